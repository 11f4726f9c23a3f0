/*
 * Builds a Swing frame with a menu bar (Datei, Ansicht, Optionen, Hilfe) and an embedded toolbar,
 * with each entry wired to one of the inner ActionListener classes. The constructor builds the
 * menus, registers the two option check boxes in _CheckBoxenUndSlider, restores their saved states
 * and a saved look and feel through FGUI and Futi, and then copies the check-box states into the
 * two boolean fields. The two end listeners write position, size, look and feel name and check-box
 * states back through Futi and FGUI before they dispose frames or exit. closeDependentAppls acts
 * only when the first option is on.
 */
package de.dorrira.jfi.Muster;

// $$$ insert imports
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FLookAndFeel;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.FSystemProperties;
import de.dorrira.jfi.Uti.Futi;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.UIManager;

/**
 * Ein Aufgabenmuster mit GUI und Menue
 */
public class Muster2GUIMenue extends JFrame
{

private static final long serialVersionUID = 1L;
/**
 * When true, closeDependentAppls disposes every frame whose title is not "Muster2GUIMenue"; it is
 * kept equal to the first option check box.
 */
private       boolean _CloseDependentAppls;
/**
 * Mirrors the second option check box; it is set by its listener and at the end of the
 * constructor, and read through is_CloseMenue.
 */
private       boolean _CloseMenue;
/**
 * Save and restore both get this array, so index 0 (CloseDependent) and index 1 (CloseMenue) must
 * stay in the same order that was used when the states were saved.
 */
JComponent[]          _CheckBoxenUndSlider; // die Checkboxen und Slider, deren Werte gespeichert werden muessen

/**
 * das Objekt fuer die Verwaltung der LookAndFeel's
 */
final FLookAndFeel _FLookAndFeel = new FLookAndFeel();

/**
 * Change-Close-Dependent-Appl - ActionListener
 */
class _ChangeCloseDepentAL implements ActionListener
{
   public void actionPerformed(ActionEvent e)
   {
      // Reads the selection after the click has toggled it, so the field always ends up equal to
      // the visible check mark.
      set_CloseDependentAppls(_ChangeCloseDepentCheckBoxMenuItem.isSelected());
   }
}
/**
 * Close-Menue-Active - ActionListener
 */
class _CloseMenueAL implements ActionListener
{
   public void actionPerformed(ActionEvent e)
   {
      set_CloseMenue(_CloseMenueCheckBoxMenuItem.isSelected());
   }
}

/**
 * Menueeintrag Ende - ActionListener
 */
class _EndeAL implements ActionListener
{
   public void actionPerformed(ActionEvent evt)
   {
               FGUI FGUI_ = FGUI.instance();
              // getX and the other size getters resolve to the enclosing frame; a frame at 100,50
              // with size 800x600 is stored as "100:50:800:600".
              Futi.instance().saveField(Futi.getClassName(this), "OrtGroesse", "" + getX()+ ":" + getY() + ":" + getWidth() + ":" + getHeight());
              Futi.instance().saveField(Futi.getClassName(this), "LookAndFeel", _FLookAndFeel.getLnFName());
              FGUI_.saveCheckBoxenUndSlider(Futi.getClassName(Muster2GUIMenue.this), _CheckBoxenUndSlider);
      // Disposes each frame titled "Muster2GUIMenue"; other frames of the same process stay open.
      for (int i=0; i < Frame.getFrames().length; i++) {if (Frame.getFrames()[i].getTitle().compareTo("Muster2GUIMenue") == 0) Frame.getFrames()[i].dispose();}
      // The JVM is ended only when Frame.getFrames reports no frames at all; otherwise the process
      // keeps running with the remaining windows.
      if (0 == Frame.getFrames().length) System.exit(0);
   }
}

/**
 * Menueeintrag Ende aller Java-Applikationen - ActionListener
 */
class _EndeAllAL implements ActionListener
{
   public void actionPerformed(ActionEvent evt)
   {
               FGUI FGUI_ = FGUI.instance();
              Futi.instance().saveField(Futi.getClassName(this), "OrtGroesse", "" + getX()+ ":" + getY() + ":" + getWidth() + ":" + getHeight());
              Futi.instance().saveField(Futi.getClassName(this), "LookAndFeel", _FLookAndFeel.getLnFName());
              FGUI_.saveCheckBoxenUndSlider(Futi.getClassName(Muster2GUIMenue.this), _CheckBoxenUndSlider);
      // Unlike Beenden, ends the whole JVM right after saving, whatever other frames are open.
      System.exit(0);
   }
}
/**
 * Menueeintrag fuer Hilfe - ActionListener
 */
class _HilfeAL implements ActionListener
{
   public void actionPerformed(ActionEvent evt)
   {
      FGUI FGUI_ = FGUI.instance();
      String Text = "";
      String HilfeText_0[] = {"Die Standardparameter sind:"};
      String HilfeText []  = {
                              "Look and Feel ... Umschalten des Look and Feel auf Windows, Metal, Motif oder Macintosh",
                              "Hilfe ... anzeigen",
                              "Ueber ... zeigen einiger Info zur JAVA-Applikation",
                              "Beenden",
      };
      // Puts the header line "Die Standardparameter sind:" in front of the entries, so the dialog
      // starts with it.
      HilfeText = FString.verbindenStringArray(HilfeText_0, HilfeText);
      // Each line, including the last, is followed by the platform line separator before the text
      // goes into the dialog.
      for (int i=0; i < HilfeText.length; i++) Text += HilfeText[i] + System.getProperty("line.separator");
      JOptionPane.showMessageDialog(_ContentPane, Text, "Hilfe", JOptionPane.INFORMATION_MESSAGE, FGUI_.makeImageIcon("Logo.jpg"));
   }
}
/**
 * Menueeintrag LookAndFeel - ActionListener
 */
class _LookAndFeelAL implements ActionListener
{
   public void actionPerformed(ActionEvent evt)
   {
      // The action command of the chosen look-and-feel menu item is the name passed on; the
      // content pane is handed over as the component to update.
      _FLookAndFeel.checkAndSetLookAndFeel(evt.getActionCommand(), _ContentPane);
   }
}
/**
 * Menueeintrag Ueber - ActionListener
 */
class _UeberAL implements ActionListener
{
   public void actionPerformed(ActionEvent evt)
   {
      Futi.instance();
      FGUI FGUI_ = FGUI.instance();
      JOptionPane.showMessageDialog(getContentPane(), Futi.getClassName(this)
                                                     + System.getProperty("line.separator")
                                                     + "VersionStand vom: 11.8.2021"
                                                     + System.getProperty("line.separator")
                                                     + "Entwickler: A.Beispiel"
                                                     + System.getProperty("line.separator"),
                                                       "Info", JOptionPane.INFORMATION_MESSAGE, FGUI_.makeImageIcon("Logo.jpg"));
   }
}

// $$$ insert ActionListener
JCheckBoxMenuItem _ChangeCloseDepentCheckBoxMenuItem = null;
JCheckBoxMenuItem _CloseMenueCheckBoxMenuItem = null;

/**
 * Main
 * @param args   Stringfeld der Startparameter
 */
public static void main(String[] args)
{
   // The local variable has the same name as the class FGUI, so from here on FGUI.xxx calls go
   // through this instance; the fully qualified name is needed because the variable is already in
   // scope in its own initializer.
   FGUI       FGUI = de.dorrira.jfi.Uti.FGUI.instance();
             Futi.instance();

   JFrame JFr = new Muster2GUIMenue();
              JFr.setTitle("Muster2GUIMenue");
   // The icon is set only when os.name is exactly "Windows XP"; the compare is case-sensitive and
   // matches no other Windows version.
   if (FSystemProperties.holenSystemProperty("os.name").compareTo("Windows XP") == 0)
   {
          JFr.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
   }
   if (FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X") == 0)
   {
   }
   // Closing with the window button only disposes this frame; position, look and feel and check
   // boxes are saved only through the Beenden entries.
   JFr.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
   // Applies the stored place and size before setVisible, so the window first appears where it was
   // left.
   FGUI.setOrtGroesse(JFr, Futi.getClassName(JFr));
       JFr.setVisible(true);
    }

/**
 * Assigned in the constructor; the Hilfe dialog uses it as parent component.
 */
Container _ContentPane = null;

/**
 * Konstruktor
 */
public Muster2GUIMenue()
{
   FGUI FGUI_ = FGUI.instance();
  Futi.instance();
  // Set the Look and Feel
  try
  {
     // If the preferred look and feel cannot be set, the exception is swallowed and the frame is
     // built with the current one; a saved look and feel may still replace it further down.
     UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
     }

  catch (Exception e)
  {
     // Fehler ignorieren, das bisherige Look and Feel bleibt
  }
  // The order of the add calls sets the order of the menus from left to right.
  JMenuBar menueLeiste     = new JMenuBar();             // Die Menue-Leiste
  JMenu    menueDatei      = new JMenu("Datei");         // Zusammenfassung fuer Menues
           menueDatei.setMnemonic('D');
           menueLeiste.add(menueDatei);
  JMenu    menueAnsicht    = new JMenu("Ansicht");       // Zusammenfassung fuer Menues
           menueAnsicht.setMnemonic('A');
           menueLeiste.add(menueAnsicht);
  JMenu    menueOptionen   = new JMenu("Optionen");      // Zusammenfassung fuer Menues
           menueOptionen.setMnemonic('O');
           menueLeiste.add(menueOptionen);
  JMenu    menueHilfe      = new JMenu("Hilfe");         // Zusammenfassung fuer Menues
           menueHilfe.setMnemonic('H');
           menueLeiste.add(menueHilfe);

  // The same icons are used for the menu items and the toolbar buttons.
  ImageIcon EndeIcon           = FGUI_.makeImageIcon("Ende.gif");
  ImageIcon EndeAllIcon        = FGUI_.makeImageIcon("EndeAll.gif");
  ImageIcon HilfeIcon          = FGUI_.makeImageIcon("Hilfe.gif");

  // Each listener is created once and shared by its menu item and toolbar button, so both run the
  // same action.
  ActionListener EndeAL        = new _EndeAL();
  ActionListener EndeAllAL     = new _EndeAllAL();
  ActionListener LookAndFeelAL = new _LookAndFeelAL();
  ActionListener ChangeCloseDepenAL = new _ChangeCloseDepentAL();
  ActionListener CloseMenueAL = new _CloseMenueAL();
  ActionListener HilfeAL       = new _HilfeAL();
  ActionListener UeberAL       = new _UeberAL();
  // $$$ erzeugen ActionListener

  menueDatei.add(FGUI.makeJMenuItem("Beenden", EndeIcon, 'B', EndeAL));      // Menueeintrag
  menueDatei.add(FGUI.makeJMenuItem("Beenden alle Java-Applikationen von A.Beispiel", EndeAllIcon, 'A', EndeAllAL));  // Menueeintrag

  // FLookAndFeel creates the look-and-feel items and hangs them under Ansicht, all wired to the
  // one LookAndFeelAL.
  _FLookAndFeel.setMenue(menueAnsicht, LookAndFeelAL); // JMenueItems fuer die Umschaltung des LookAndFeel und anhaengen des neuen Menues "LookAndFeel" an das Menue "Ansicht"

  _ChangeCloseDepentCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("CloseDepedent", "Schliessen abhaengige Appl.", ChangeCloseDepenAL);
  // The fields are still false here; the saved state is applied later by
  // restoreCheckBoxenUndSlider.
  _ChangeCloseDepentCheckBoxMenuItem.setSelected(is_CloseDependentAppls()); // Initialisieren
  menueOptionen.add(_ChangeCloseDepentCheckBoxMenuItem);

  _CloseMenueCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("CloseMenue", "Schliessen Menue bei Aufruf Appl.", CloseMenueAL);
  _CloseMenueCheckBoxMenuItem.setSelected(is_CloseMenue()); // Initialisieren
  menueOptionen.add(_CloseMenueCheckBoxMenuItem);

  menueHilfe .add(FGUI.makeJMenuItem("Hilfe", HilfeIcon, 'H', HilfeAL));      // Menueeintrag
  menueHilfe .add(FGUI.makeJMenuItem("Ueber Muster2GUIMenue", 'U', UeberAL)); // Menueeintrag

  JToolBar aJToolBar = new JToolBar();                                        // Zeile mit Toolbuttons
           aJToolBar.setFloatable(false);
           aJToolBar.add(FGUI.makeToolBarJButton(EndeIcon,     "Beenden", EndeAL));
           aJToolBar.add(FGUI.makeToolBarJButton(EndeAllIcon,  "Beenden alle Java-Applikationen von A.Beispiel", EndeAllAL));
           aJToolBar.addSeparator();
           aJToolBar.add(FGUI.makeToolBarJButton(HilfeIcon,    "Hilfe anzeigen", HilfeAL));
           // The toolbar is added to the menu bar, so its buttons appear to the right of the menus
           // and not in the content pane.
           menueLeiste.add(aJToolBar);

           setJMenuBar(menueLeiste);

  _ContentPane  = getContentPane();
  _ContentPane.setLayout(new BorderLayout());
  JPanel nJPanel = new JPanel();
  _ContentPane.add(nJPanel);
  // $$$ erzeugen GUIElemente

  // Restore Einstellungen:

  _CheckBoxenUndSlider     = new JComponent[2];
  _CheckBoxenUndSlider[ 0] = _ChangeCloseDepentCheckBoxMenuItem; // Change-CloseDepenAL
  _CheckBoxenUndSlider[ 1] = _CloseMenueCheckBoxMenuItem; // Change-CloseMenue

  // Must run after the array is filled; it sets the check boxes from the stored values under the
  // frame's class name.
  FGUI_.restoreCheckBoxenUndSlider(  Futi.getClassName(this), _CheckBoxenUndSlider);      // Restore CheckBoxen und Slider
  String  LnFNameMitFont   =         Futi.instance().restoreField1Wert(Futi.getClassName(this), "LookAndFeel");            // Restore LnFNameMitFont
  // An empty stored value means no look and feel was saved, and the current one stays.
  if (LnFNameMitFont.length() > 0) _FLookAndFeel.checkAndSetLookAndFeel(  LnFNameMitFont, getContentPane());

  // The fields are copied from the restored check boxes directly instead of relying on the
  // listeners, so both options match what the menu shows.
  set_CloseDependentAppls(_ChangeCloseDepentCheckBoxMenuItem.isSelected());
  set_CloseMenue(           _CloseMenueCheckBoxMenuItem.isSelected());
}

/**
 * Close der Dependent-Applikationen
 */
public void closeDependentAppls()
{
   // With the option off the method does nothing; with it on, the menu frame itself is kept and
   // only frames with other titles are disposed.
   if (is_CloseDependentAppls())
   {
      for (int i=0; i < Frame.getFrames().length; i++) {if (Frame.getFrames()[i].getTitle().compareTo("Muster2GUIMenue") != 0) Frame.getFrames()[i].dispose();}
      return;
   }
}

/**
 * Zugriffsmethode
 * @return Schliessen abhaengiger Applikationen beim Start der nachgeordneten
 */
public boolean is_CloseDependentAppls() {return _CloseDependentAppls;}

/**
 * Zugriffsmethode
 * @return Close Menue
 */
public boolean is_CloseMenue() {return _CloseMenue;}

/**
 * Zugriffsmethode
 * @param closingDependentAppls Schliessen abhaengiger Applikationen beim Start der nachgeordneten
 */
public void set_CloseDependentAppls(boolean closingDependentAppls) {_CloseDependentAppls = closingDependentAppls;}

/**
 * Zugriffsmethode
 * @param closeMenue Schliessen Menue bei Aufruf Appl.
 */
public void set_CloseMenue(boolean closeMenue) {_CloseMenue = closeMenue;}
}

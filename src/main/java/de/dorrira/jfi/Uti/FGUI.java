package de.dorrira.jfi.Uti;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.Point2D;
import java.awt.geom.QuadCurve2D;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.ChangeListener;

/**
 * Builds the Swing elements of all windows in one style and saves and restores what the user set
 * in them: the check boxes and sliders, the place and size of a window, the values of a window
 * and the histories of the combo boxes. Everything is kept as text files in the history folder
 * (getHistoriePfad), one set of files per application class.
 */
public class FGUI
{
   /**
    * Created once by instance(); the non-static methods (combo boxes, splash, tables) need it.
    */
   private static FGUI instance;

   /** Separator between key and value in a values file (saveWerteDatei). */
   private static final String TrennzeichenWerte = "=";

   /** Check boxes made without an explicit choice are shown as toggle buttons when this is set. */
   private static boolean CheckBoxAlsToggleButton = true;

   /** The splash window currently shown by showSplashMeldung, or null. */
   private JWindow SplashFenster = null;

   /**
    * The applications that have a command class Xxx and a window XxxG, in the order of the buttons
    * of jfiApplG.
    */
   private static final String[] ApplWithGUI = { "RenameMedien", "ManageMetadaten", "GPS", "DateiBefehl", "Datei2Tabelle",
         "Tabelle2Datei", "MultiCommands", "ManageDiashows", "Diashow", "VideoManage", "Video2GIF", "Assets", "AufbereitenRezept",
         "Ablage", "Backup", "BilderHtml", "Buecher", "ChangeChars", "CheckAppl", "DoAppl", "FCommand", "FDate", "FDir", "FMDir",
         "FTouch", "FUti", "GetProperties", "Benutzerwerte", "Spalten", "SQLBatch", "SucheStrings", "VglVerz", "Homepage",
         "MakeKalender", "Reisen2Html", "Rezepte", "SchreibenLog", "KonkatDateien", "Shutdown", "MusterZweiTextAreas", "CopyDiff",
         "TestRegDB", "TestArgs", "TestFDatei", "TestFFile" };

   /** The windows that are applications of their own, without a command class: qualified class names. */
   private static final String[] ApplWithGUIdirekt = { "de.dorrira.jfi.GUI.ExifMedien", "de.dorrira.jfi.Muster.Muster2GUICode" };

   public static synchronized FGUI instance()
   {
      if (instance == null) instance = new FGUI();
      return instance;
   }

   private FGUI()
   {
   }

   // ------------- history folder and saved values -------------------------------------------------------------------------

   /**
    * The folder of the histories and saved settings, ending with the file separator: "jfi/Historie"
    * in the user's home folder.
    */
   public static String getHistoriePfad()
   {
      // For example, user.home plus "/jfi/Historie/" with the platform's separator. Callers append
      // file names directly, so the trailing separator is required.
      String sep = System.getProperty("file.separator");
      return System.getProperty("user.home") + sep + "jfi" + sep + "Historie" + sep;
   }

   /**
    * Creates the history folder if it does not exist yet.
    */
   public static void checkHistoriePfad()
   {
      File pfad = new File(getHistoriePfad());
      // mkdirs also creates missing parents. A failure is only printed, and the following writes
      // then fail.
      if (!pfad.isDirectory() && !pfad.mkdirs())
         System.err.println("History-Pfad >" + getHistoriePfad() + "< kann nicht angelegt werden");
   }

   public static String getTrennzeichenWerte()
   {
      return TrennzeichenWerte;
   }

   /**
    * Saves the state of the given elements in the file name.CheckBoxenUndSlider.txt of the history
    * folder, one line per element in the order of the array: "true"/"false" for buttons and check
    * boxes, the value for sliders. Other elements get an empty line, so the positions stay the
    * same.
    */
   public static void saveCheckBoxenUndSlider(String name, JComponent[] elemente)
   {
      if (elemente == null) return;
      // One line per element, matched by position on restore. Inserting an element in the middle
      // of the array shifts every later saved value onto the wrong element.
      String[] Zeilen = new String[elemente.length];
      for (int i = 0 ; i < elemente.length ; i++)
      {
         JComponent element = elemente[i];
         if (element instanceof AbstractButton)
            Zeilen[i] = "" + ((AbstractButton)element).isSelected();
         else if (element instanceof JSlider)
            Zeilen[i] = "" + ((JSlider)element).getValue();
         else
            Zeilen[i] = "";
      }
      // The folder may not exist yet on the first save.
      checkHistoriePfad();
      new FFile(getCheckBoxenUndSliderDatei(name)).StringArrayToInhalt(Zeilen);
   }

   /**
    * Sets the elements to the values saved by saveCheckBoxenUndSlider, matched by position. A
    * missing file or line, or a value that does not fit the element, leaves the element as it is.
    * A slider tells its change listeners; buttons fire no action, so the caller takes their state
    * over itself.
    */
   public static void restoreCheckBoxenUndSlider(String name, JComponent[] elemente)
   {
      // Without a saved file, every element keeps its current state.
      if (elemente == null || !new File(getCheckBoxenUndSliderDatei(name)).exists()) return;
      String[] Zeilen = new FFile(getCheckBoxenUndSliderDatei(name)).inhaltToStringArray();
      // The shorter of the two counts wins: extra elements keep their state and extra lines are
      // ignored.
      for (int i = 0 ; i < elemente.length && i < Zeilen.length ; i++)
      {
         JComponent element = elemente[i];
         String wert = Zeilen[i].trim();
         // A null element is skipped but still uses up its line, so later positions stay aligned.
         if (wert.length() == 0 || element == null) continue;
         if (element instanceof AbstractButton)
         {
            // Only exact "true"/"false" counts, because parseBoolean would turn any other text
            // into false.
            if (wert.equals("true") || wert.equals("false"))
            {
               AbstractButton button = (AbstractButton)element;
               // setSelected is called only on a real change, so listeners on the button's state
               // hear nothing when the value is already right.
               if (button.isSelected() != Boolean.parseBoolean(wert)) button.setSelected(Boolean.parseBoolean(wert));
            }
         }
         else if (element instanceof JSlider)
         {
            // A non-numeric line is ignored. JSlider.setValue forces a number outside min..max to
            // the nearest limit.
            try
            {
               ((JSlider)element).setValue(Integer.parseInt(wert));
            }
            catch (NumberFormatException e)
            {
            }
         }
      }
   }

   private static String getCheckBoxenUndSliderDatei(String name)
   {
      return getHistoriePfad() + name + ".CheckBoxenUndSlider.txt";
   }

   /**
    * Places the frame where it was when its OrtGroesse ("x:y:width:height") was saved under name;
    * without a saved value the frame is packed and centred.
    */
   public static void setOrtGroesse(JFrame frame, String name)
   {
      String wert = Futi.instance().restoreField1Wert(name, "OrtGroesse");
      // For example, "100:50:800:600" gives x 100, y 50, width 800 and height 600. Any other
      // number of parts falls back to packing.
      String[] teile = wert.split(":");
      boolean gesetzt = false;
      if (teile.length == 4)
      {
         try
         {
            Rectangle ort = new Rectangle(Integer.parseInt(teile[0].trim()), Integer.parseInt(teile[1].trim()),
                  Integer.parseInt(teile[2].trim()), Integer.parseInt(teile[3].trim()));
            // A width or height of 0 or less is not used. Negative x and y are accepted, as for a
            // screen left of or above the main one.
            if (ort.width > 0 && ort.height > 0)
            {
               frame.setBounds(ort);
               gesetzt = true;
            }
         }
         catch (NumberFormatException e)
         {
         }
      }
      if (!gesetzt)
      {
         // The order matters: pack for the preferred size, then shrink to the screen, then centre
         // with the final size.
         frame.pack();
         passendZumBildschirm(frame);
         frame.setLocationRelativeTo(null);
      }
   }

   /**
    * A packed window wider or higher than the screen gets the screen's width and only the height
    * its content needs at that width (e.g. a row of buttons that then wraps into several rows).
    */
   private static void passendZumBildschirm(JFrame frame)
   {
      Rectangle bildschirm = getBildschirm();
      if (frame.getWidth() > bildschirm.width)
      {
         // Giving the frame the full screen first lets the content wrap at the screen width.
         // validate lays it out so the children's y values are current before measuring.
         frame.setSize(bildschirm.width, bildschirm.height);
         frame.validate();
         Container inhalt = frame.getContentPane();
         // The lowest content edge is converted into frame coordinates, which puts the title bar
         // and top inset in front of it.
         int unten = SwingUtilities.convertPoint(inhalt, 0, getUntereKante(inhalt), frame).y;
         // For example, a lowest edge at 400 with a bottom inset of 8 gives 400 + 5 + 8 = 413, but
         // never more than the screen height.
         frame.setSize(bildschirm.width, Math.min(bildschirm.height, unten + 5 + frame.getInsets().bottom));
      }
      // A window that is still too high after this is cut to the screen height.
      if (frame.getHeight() > bildschirm.height) frame.setSize(frame.getWidth(), bildschirm.height);
   }

   /** The lowest edge of the elements in the container, measured from its top. */
   private static int getUntereKante(Container container)
   {
      int unten = 0;
      for (Component c : container.getComponents())
      {
         // Invisible components take no room and are left out.
         if (!c.isVisible()) continue;
         // A non-empty panel is measured by its content, because a layout may stretch the panel
         // itself far beyond what it holds.
         if (c instanceof JPanel && ((JPanel)c).getComponentCount() > 0)
            unten = Math.max(unten, c.getY() + getUntereKante((JPanel)c) + ((JPanel)c).getInsets().bottom);
         else
            unten = Math.max(unten, c.getY() + c.getHeight());
      }
      return unten;
   }

   /**
    * Adds the place and size of the frame to the values lines: _ObenLinksX, _ObenLinksY,
    * _FensterBreite, _FensterHoehe (with the name part after the "_" for another window, e.g.
    * _EigenschaftenObenLinksX).
    */
   public static ArrayList<String> saveOrtGroesse(ArrayList<String> zeilen, Component frame)
   {
      return saveOrtGroesse(zeilen, frame, "");
   }

   public static ArrayList<String> saveOrtGroesse(ArrayList<String> zeilen, Component frame, String name)
   {
      if (zeilen == null) zeilen = new ArrayList<String>();
      if (frame != null)
      {
         // With name "" the keys are "_ObenLinksX" and so on. restoreOrtGroesse must be given the
         // same name.
         zeilen.add("_" + name + "ObenLinksX" + TrennzeichenWerte + frame.getX());
         zeilen.add("_" + name + "ObenLinksY" + TrennzeichenWerte + frame.getY());
         zeilen.add("_" + name + "FensterBreite" + TrennzeichenWerte + frame.getWidth());
         zeilen.add("_" + name + "FensterHoehe" + TrennzeichenWerte + frame.getHeight());
      }
      return zeilen;
   }

   /**
    * Sets place and size of the frame from the values saved by saveOrtGroesse. Without a
    * complete saved size the frame is packed and centred when it opens.
    */
   public static void restoreOrtGroesse(Component frame, HashMap<String, String> werte)
   {
      restoreOrtGroesse(frame, werte, "");
   }

   public static void restoreOrtGroesse(Component frame, HashMap<String, String> werte, String name)
   {
      try
      {
         // A missing key gives parseInt(null), which throws like non-numeric text. Any one of the
         // four missing falls back to packing.
         int x = Integer.parseInt(werte.get("_" + name + "ObenLinksX"));
         int y = Integer.parseInt(werte.get("_" + name + "ObenLinksY"));
         int breite = Integer.parseInt(werte.get("_" + name + "FensterBreite"));
         int hoehe = Integer.parseInt(werte.get("_" + name + "FensterHoehe"));
         // A non-positive saved size is treated like no saved value.
         if (breite > 0 && hoehe > 0)
         {
            frame.setBounds(x, y, breite, hoehe);
            return;
         }
      }
      catch (Exception e)
      {
         // missing or not numeric: as without saved values
      }
      // Components that are not windows simply keep their bounds.
      if (frame instanceof Window)
      {
         // packed when it opens, so content that the caller adds after this call counts too
         ((Window)frame).addWindowListener(new WindowAdapter()
         {
            // Java sends windowOpened only the first time a window is shown, so later showings
            // keep what the user set.
            public void windowOpened(WindowEvent e)
            {
               ((Window)frame).pack();
               ((Window)frame).setLocationRelativeTo(null);
            }
         });
      }
   }

   /**
    * Writes the values lines (key + getTrennzeichenWerte() + value, or a bare key for a set option)
    * to the values file of the application; empty lines are left out.
    */
   public static void saveWerteDatei(String name, ArrayList<String> zeilen)
   {
      saveWerteDatei(name, zeilen, "Werte", false);
   }

   /**
    * As saveWerteDatei(name, zeilen), into the values file name.art.txt; with mitLeerzeilen the
    * empty lines are written too.
    */
   public static void saveWerteDatei(String name, ArrayList<String> zeilen, String art, boolean mitLeerzeilen)
   {
      ArrayList<String> ausgabe = new ArrayList<String>();
      // Without mitLeerzeilen, null and empty lines are dropped. With it, null is written as an
      // empty line.
      for (String zeile : zeilen)
         if (mitLeerzeilen || (zeile != null && zeile.length() > 0)) ausgabe.add(zeile == null ? "" : zeile);
      checkHistoriePfad();
      new FFile(getWerteDatei(name, art)).StringArrayListToInhalt(ausgabe);
   }

   /**
    * Reads the values file of the application into a map key -> value; a bare key maps to "".
    * Without a file the map is empty.
    */
   public static HashMap<String, String> restoreWerteDatei(String name)
   {
      return restoreWerteDatei(name, "Werte");
   }

   public static HashMap<String, String> restoreWerteDatei(String name, String art)
   {
      HashMap<String, String> werte = new HashMap<String, String>();
      if (!new File(getWerteDatei(name, art)).exists()) return werte;
      for (String zeile : new FFile(getWerteDatei(name, art)).inhaltToStringArray())
      {
         // Empty lines carry no key and are skipped.
         if (zeile.length() == 0) continue;
         // The split is at the first "=", so values may contain "=": "Filter=a=b" gives key
         // "Filter" and value "a=b". A later line with the same key wins.
         int pos = zeile.indexOf(TrennzeichenWerte);
         if (pos < 0)
            werte.put(zeile, "");
         else
            werte.put(zeile.substring(0, pos), zeile.substring(pos + TrennzeichenWerte.length()));
      }
      return werte;
   }

   private static String getWerteDatei(String name, String art)
   {
      return getHistoriePfad() + name + "." + art + ".txt";
   }

   /**
    * The value selected last in the combo box with the history name (as given to makeFJComboBox),
    * or "" without a history.
    */
   public static String getLetztenWertAusComboBox(String name)
   {
      // A combo box that is never shown, used only to read the history file.
      FJComboBox comboBox = new FJComboBox();
      comboBox.setHistory(getHistoriePfad() + name);
      String wert = "";
      // readHistory is only called when the file exists.
      if (new File(comboBox.getHistoryFileName()).exists())
      {
         comboBox.readHistory();
         if (comboBox.getCurrentItem() != null) wert = comboBox.getCurrentItem();
      }
      return wert;
   }

   // ------------- screen --------------------------------------------------------------------------------------------------

   private static Rectangle getBildschirm()
   {
      // The area windows may use, which leaves out task bars and docks.
      return GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
   }

   public static int getBildschirmBreite()
   {
      // The full screen size, task bar included.
      return java.awt.Toolkit.getDefaultToolkit().getScreenSize().width;
   }

   public static int getBildschirmHoehe()
   {
      return getBildschirmHoehe(false);
   }

   /**
    * The screen height; with ohneTaskleiste the height left by task bar and dock.
    */
   public static int getBildschirmHoehe(boolean ohneTaskleiste)
   {
      if (ohneTaskleiste) return getBildschirm().height;
      return java.awt.Toolkit.getDefaultToolkit().getScreenSize().height;
   }

   /** Start value of the rows of an output area: a third of the screen height in lines of about 20 pixels. */
   public static int getAnzahlZeilenTextArea()
   {
      // For example, a screen 1080 pixels high gives 1080 / 3 / 20 = 18 rows; at least 5.
      return Math.max(5, getBildschirmHoehe() / 3 / 20);
   }

   /** Start value of the columns of an output area: half of the screen width in columns of about 8 pixels. */
   public static int getAnzahlSpaltenTextArea()
   {
      // For example, a screen 1920 pixels wide gives 1920 / 2 / 8 = 120 columns; at least 20.
      return Math.max(20, getBildschirmBreite() / 2 / 8);
   }

   /**
    * anzahl points on the straight line from von to bis, one step apart; the last one is bis.
    */
   public static Point2D.Float[] getPoints(Point2D.Float von, Point2D.Float bis, int anzahl)
   {
      // The start point von is not included. For example, von (0,0), bis (10,0) and anzahl 4 give
      // x = 2.5, 5, 7.5, 10. anzahl 0 gives an empty array.
      Point2D.Float[] punkte = new Point2D.Float[anzahl];
      for (int i = 0 ; i < anzahl ; i++)
      {
         // The cast makes this a float division; without it, every t before the last would be 0.
         float t = (float)(i + 1) / anzahl;
         punkte[i] = new Point2D.Float(von.x + (bis.x - von.x) * t, von.y + (bis.y - von.y) * t);
      }
      return punkte;
   }

   /**
    * anzahl points along the curve, in equal steps of its parameter; the last one is its end point.
    */
   public static Point2D.Float[] getPoints(QuadCurve2D.Float kurve, int anzahl)
   {
      Point2D.Float[] punkte = new Point2D.Float[anzahl];
      for (int i = 0 ; i < anzahl ; i++)
      {
         float t = (float)(i + 1) / anzahl;
         float u = 1 - t;
         // Quadratic Bezier: (1-t)²·start + 2(1-t)t·control + t²·end. Equal steps in t are not
         // equal distances along the curve.
         punkte[i] = new Point2D.Float(u * u * kurve.x1 + 2 * u * t * kurve.ctrlx + t * t * kurve.x2,
               u * u * kurve.y1 + 2 * u * t * kurve.ctrly + t * t * kurve.y2);
      }
      return punkte;
   }

   // ------------- making elements ----------------------------------------------------------------------------------------

   /**
    * The image of the resource name (e.g. "Logo.jpg"); a missing resource gives an empty icon.
    */
   public static ImageIcon makeImageIcon(String name)
   {
      // The context class loader is tried first, then this class's loader with an absolute "/"
      // path. A missing resource gives an empty icon of size 0.
      URL url = Thread.currentThread().getContextClassLoader().getResource(name);
      if (url == null) url = FGUI.class.getResource("/" + name);
      if (url == null)
      {
         System.err.println("Resource >" + name + "< nicht gefunden");
         return new ImageIcon();
      }
      return new ImageIcon(url, name);
   }

   private static <T extends AbstractButton> T setButton(T button, String name, Icon icon, String toolTip, ActionListener al)
   {
      // The name serves as both the component name and the action command, so listeners can tell
      // buttons apart. With a null name, Swing's default applies, which uses the button text as
      // the command.
      if (name != null)
      {
         button.setName(name);
         button.setActionCommand(name);
      }
      if (icon != null) button.setIcon(icon);
      // An empty tool tip is not set, so no empty tip box appears.
      if (toolTip != null && toolTip.length() > 0) button.setToolTipText(toolTip);
      if (al != null) button.addActionListener(al);
      return button;
   }

   public static JButton makeJButton(String text, ActionListener al)
   {
      return setButton(new JButton(text), text, null, null, al);
   }

   public static JButton makeJButton(String text, String toolTip, ActionListener al)
   {
      return setButton(new JButton(text), text, null, toolTip, al);
   }

   /** A button showing the icon only, with the text as tool tip. */
   public static JButton makeJButton(Icon icon, String toolTip, ActionListener al)
   {
      // The tool tip also becomes the name and action command, since there is no text.
      return setButton(new JButton(), toolTip, icon, toolTip, al);
   }

   public static JButton makeJButton(String name, Icon icon, String text, String toolTip, ActionListener al)
   {
      return setButton(new JButton(text), name, icon, toolTip, al);
   }

   /** A button of a tool bar: the icon only, the text as tool tip. */
   public static JButton makeToolBarJButton(String name, Icon icon, String toolTip, ActionListener al)
   {
      JButton button = setButton(new JButton(), name, icon, toolTip, al);
      // Not focusable, so a click does not take the focus away from the field being edited.
      button.setFocusable(false);
      return button;
   }

   public static JButton makeToolBarJButton(Icon icon, String toolTip, ActionListener al)
   {
      return makeToolBarJButton(toolTip, icon, toolTip, al);
   }

   public static JMenuItem makeJMenuItem(String text, ActionListener al)
   {
      return setButton(new JMenuItem(text), text, null, null, al);
   }

   public static JMenuItem makeJMenuItem(String text, char mnemonic, ActionListener al)
   {
      JMenuItem item = setButton(new JMenuItem(text), text, null, null, al);
      item.setMnemonic(mnemonic);
      return item;
   }

   public static JMenuItem makeJMenuItem(String text, Icon icon, ActionListener al)
   {
      return setButton(new JMenuItem(text), text, icon, null, al);
   }

   public static JMenuItem makeJMenuItem(String text, Icon icon, char mnemonic, ActionListener al)
   {
      return makeJMenuItem(text, text, icon, mnemonic, al);
   }

   public static JMenuItem makeJMenuItem(String name, String text, Icon icon, char mnemonic, ActionListener al)
   {
      JMenuItem item = setButton(new JMenuItem(text), name, icon, null, al);
      item.setMnemonic(mnemonic);
      return item;
   }

   /**
    * A menu item that shows its state by its icon: iconEin when selected, else iconAus (see
    * changeIcon).
    */
   public static JMenuItem makeJMenuItem(String text, Icon iconAus, Icon iconEin, ActionListener al, boolean selected)
   {
      JMenuItem item = setButton(new JMenuItem(text), text, null, null, al);
      // changeIcon and handleCombinedAbstractButtonsShort find the two icons under these keys; the
      // keys must stay the same in all three places.
      item.putClientProperty("FGUI.IconAus", iconAus);
      item.putClientProperty("FGUI.IconEin", iconEin);
      changeIcon(item, selected);
      return item;
   }

   /**
    * Sets the state of the item and the icon that shows it (iconEin / iconAus given at
    * makeJMenuItem or makeJCheckBox).
    */
   public static void changeIcon(AbstractButton item, boolean selected)
   {
      item.setSelected(selected);
      Object icon = item.getClientProperty(selected ? "FGUI.IconEin" : "FGUI.IconAus");
      // Without stored icons, only the state changes.
      if (icon instanceof Icon) item.setIcon((Icon)icon);
   }

   /** A disabled item keeps showing its icon in colour. */
   public static void ignoreDisablingIcon(AbstractButton item)
   {
      item.setDisabledIcon(item.getIcon());
      // The selected disabled icon falls back to the normal icon when no selected icon is set.
      item.setDisabledSelectedIcon(item.getSelectedIcon() != null ? item.getSelectedIcon() : item.getIcon());
   }

   public static JCheckBoxMenuItem makeJCheckBoxMenuItem(String name, String text, ActionListener al)
   {
      return setButton(new JCheckBoxMenuItem(text), name, null, null, al);
   }

   public static JCheckBoxMenuItem makeJCheckBoxMenuItem(String text, ActionListener al, boolean selected)
   {
      return makeJCheckBoxMenuItem(text, text, null, al, selected);
   }

   public static JCheckBoxMenuItem makeJCheckBoxMenuItem(String name, String text, Icon icon, ActionListener al)
   {
      return setButton(new JCheckBoxMenuItem(text), name, icon, null, al);
   }

   public static JCheckBoxMenuItem makeJCheckBoxMenuItem(String text, Icon icon, ActionListener al, boolean selected)
   {
      return makeJCheckBoxMenuItem(text, text, icon, al, selected);
   }

   public static JCheckBoxMenuItem makeJCheckBoxMenuItem(String name, String text, Icon icon, ActionListener al, boolean selected)
   {
      JCheckBoxMenuItem item = setButton(new JCheckBoxMenuItem(text), name, icon, null, null);
      item.setSelected(selected);
      if (al != null) item.addActionListener(al);
      return item;
   }

   /**
    * A check box, or with alsToggleButton a toggle button with the same text.
    */
   public static JToggleButton makeJCheckBox(String name, String text, boolean alsToggleButton, ActionListener al)
   {
      return setButton(alsToggleButton ? new JToggleButton(text) : new JCheckBox(text), name, null, null, al);
   }

   public static JToggleButton makeJCheckBox(String name, String text, ActionListener al)
   {
      return makeJCheckBox(name, text, CheckBoxAlsToggleButton, al);
   }

   public static JToggleButton makeJCheckBox(String text, ActionListener al, boolean selected)
   {
      JToggleButton box = makeJCheckBox(text, text, CheckBoxAlsToggleButton, null);
      box.setSelected(selected);
      if (al != null) box.addActionListener(al);
      return box;
   }

   public static JToggleButton makeJCheckBox(String text, Icon iconAus, Icon iconEin, ActionListener al, boolean selected)
   {
      JToggleButton box = makeJCheckBox(text, al, selected);
      box.putClientProperty("FGUI.IconAus", iconAus);
      box.putClientProperty("FGUI.IconEin", iconEin);
      // A toggle button switches between these two icons itself through setSelectedIcon; a plain
      // menu item needs changeIcon for that.
      box.setIcon(iconAus);
      box.setSelectedIcon(iconEin);
      return box;
   }

   /**
    * A check box (or toggle button) that copies the given button: text, icon, tool tip, state and
    * listeners; its name is the button's name without "MenuItem".
    */
   public static JToggleButton makeJCheckBoxCopyFromAbstractButton(AbstractButton vorlage)
   {
      return makeJCheckBoxCopyFromAbstractButton(vorlage, CheckBoxAlsToggleButton);
   }

   public static JToggleButton makeJCheckBoxCopyFromAbstractButton(AbstractButton vorlage, boolean alsToggleButton)
   {
      // For example, name "ZeigenMenuItem" gives "Zeigen". Without a name, the text is used.
      String name = vorlage.getName() == null ? vorlage.getText() : vorlage.getName().replace("MenuItem", "");
      JToggleButton box = makeJCheckBox(name, vorlage.getText(), alsToggleButton, null);
      // The copy gets the same listener objects, so both buttons run the same handlers.
      copyAbstractButton(vorlage, box);
      box.setSelected(vorlage.isSelected());
      return box;
   }

   /**
    * A button that does what the given button or menu item does: same icon, tool tip and
    * listeners; with textAusToolTip its text is the tool tip (for icon-only tool bar buttons), else
    * the text of the original; with nurIcon it shows no text.
    */
   public static JButton makeJButtonCopyFromAbstractButton(AbstractButton vorlage, boolean textAusToolTip)
   {
      return makeJButtonCopyFromAbstractButton(vorlage, textAusToolTip, false);
   }

   public static JButton makeJButtonCopyFromAbstractButton(AbstractButton vorlage, boolean textAusToolTip, boolean nurIcon)
   {
      // nurIcon takes precedence over textAusToolTip.
      JButton button = new JButton(nurIcon ? null : (textAusToolTip ? vorlage.getToolTipText() : vorlage.getText()));
      button.setName(vorlage.getName());
      copyAbstractButton(vorlage, button);
      return button;
   }

   private static void copyAbstractButton(AbstractButton vorlage, AbstractButton kopie)
   {
      kopie.setIcon(vorlage.getIcon());
      kopie.setToolTipText(vorlage.getToolTipText());
      kopie.setActionCommand(vorlage.getActionCommand());
      kopie.setEnabled(vorlage.isEnabled());
      // The listeners are shared, not copied. Events from the copy carry the copy as their source,
      // which handleCombinedAbstractButtons relies on.
      for (ActionListener al : vorlage.getActionListeners())
         kopie.addActionListener(al);
   }

   /**
    * Keeps a menu item and its check box copy in the same state: the one that fired the event
    * gives its state to the other. Returns the new state.
    */
   public static boolean handleCombinedAbstractButtons(AbstractButton menuItem, AbstractButton checkBox, ActionEvent e,
         boolean eigenschaftenAktiv)
   {
      // Every event not sent by checkBox, including a null event, counts as a change of the menu
      // item.
      return handleCombinedAbstractButtons(menuItem, checkBox, !(e != null && e.getSource() == checkBox), eigenschaftenAktiv);
   }

   /**
    * As above, with the caller telling whether the first button is the one that changed.
    */
   public static boolean handleCombinedAbstractButtons(AbstractButton menuItem, AbstractButton checkBox, boolean erstesGeaendert,
         boolean eigenschaftenAktiv)
   {
      AbstractButton quelle = erstesGeaendert ? menuItem : checkBox;
      AbstractButton ziel = quelle == checkBox ? menuItem : checkBox;
      // A plain JMenuItem does not toggle itself on a click, so its new state is the opposite of
      // its current one. Check box items and toggle buttons have already switched.
      boolean wert = quelle instanceof JMenuItem && !(quelle instanceof JCheckBoxMenuItem) ? !quelle.isSelected() : quelle.isSelected();
      // A plain menu item shows its state only by its icon, so it goes through changeIcon.
      if (ziel instanceof JMenuItem && !(ziel instanceof JCheckBoxMenuItem)) changeIcon(ziel, wert);
      else if (ziel != null && ziel.isSelected() != wert) ziel.setSelected(wert);
      // A plain menu item as the source has not changed itself, so its state and icon are switched
      // here.
      if (quelle instanceof JMenuItem && !(quelle instanceof JCheckBoxMenuItem)) changeIcon(quelle, wert);
      return wert;
   }

   /**
    * Sets both buttons to the state wert (icons of icon menu items included), without an event.
    */
   public static boolean handleCombinedAbstractButtonsShort(AbstractButton button1, AbstractButton button2, boolean wert,
         boolean eigenschaftenAktiv)
   {
      for (AbstractButton button : new AbstractButton[] { button1, button2 })
      {
         if (button == null) continue;
         // Toggle buttons are excluded because they change their icon themselves through the
         // selected icon.
         if (button.getClientProperty("FGUI.IconAus") != null && !(button instanceof JToggleButton))
            changeIcon(button, wert);
         else
            button.setSelected(wert);
      }
      return wert;
   }

   public void setCheckBoxAlsToggleButton(boolean alsToggleButton)
   {
      // A static setting: it affects every later makeJCheckBox call that does not choose the style
      // explicitly, in all windows.
      CheckBoxAlsToggleButton = alsToggleButton;
   }

   public static JLabel makeJLabel(String text, boolean mitBorder)
   {
      JLabel label = new JLabel(text);
      if (mitBorder) label.setBorder(BorderFactory.createEtchedBorder());
      return label;
   }

   public static JPanel makeJPanel(boolean mitBorder)
   {
      JPanel panel = new JPanel();
      if (mitBorder) panel.setBorder(BorderFactory.createEtchedBorder());
      return panel;
   }

   /**
    * A slider from min to max at wert, put into panel after the label text and before the label
    * that shows its value as " [wert]"; cl follows its changes. The name is used to save it.
    */
   public static JSlider makeJSlider(String name, int min, int max, int wert, String text, ChangeListener cl, JLabel label,
         JPanel panel, boolean mitBorder)
   {
      JSlider slider = makeJSlider(min, max, wert, text, cl, label, panel, mitBorder);
      // Replaces the name the inner call set from the label text.
      slider.setName(name);
      return slider;
   }

   /**
    * As makeJSlider, followed by scopeLabel showing the range " (min - max)".
    */
   public static JSlider makeJSlider(int min, int max, int wert, String text, ChangeListener cl, JLabel label, JLabel scopeLabel,
         JPanel panel, boolean mitBorder)
   {
      JSlider slider = makeJSlider(min, max, wert, text, cl, label, panel, mitBorder);
      if (scopeLabel != null)
      {
         scopeLabel.setText(" (" + min + " - " + max + ")");
         if (panel != null) panel.add(scopeLabel);
      }
      return slider;
   }

   /**
    * As makeJSlider, with the slider breiteFaktor times its usual width.
    */
   public static JSlider makeJSlider(int min, int max, int wert, String text, ChangeListener cl, JLabel label, JPanel panel,
         boolean mitBorder, double breiteFaktor)
   {
      JSlider slider = makeJSlider(min, max, wert, text, cl, label, panel, mitBorder);
      Dimension groesse = slider.getPreferredSize();
      // For example, a preferred width of 200 with factor 1.5 gives 300; the height stays the
      // same.
      slider.setPreferredSize(new Dimension((int)Math.round(groesse.width * breiteFaktor), groesse.height));
      return slider;
   }

   public static JSlider makeJSlider(int min, int max, int wert, String text, ChangeListener cl, JLabel label, JPanel panel,
         boolean mitBorder)
   {
      // wert is forced into min..max first, because JSlider's constructor throws
      // IllegalArgumentException for a value outside the range. For example, 0..10 with 15 gives
      // 10.
      JSlider slider = new JSlider(min, max, Math.max(min, Math.min(max, wert)));
      slider.setName(text);
      slider.setToolTipText(text);
      // This sets only the start value; this method does not update the label later, so cl has to
      // do it.
      if (label != null) label.setText(" [" + slider.getValue() + "]");
      if (panel != null)
      {
         if (mitBorder && panel.getBorder() == null) panel.setBorder(BorderFactory.createEtchedBorder());
         panel.add(new JLabel(text));
         panel.add(slider);
         if (label != null) panel.add(label);
      }
      // The listener is added last, so building the slider triggers no change events.
      if (cl != null) slider.addChangeListener(cl);
      return slider;
   }

   /**
    * A combo box with the history name: it shows the saved history (the value selected last on
    * top), then vorbelegung if given; al is added after that, so restoring fires nothing.
    */
   public FJComboBox makeFJComboBox(String name, String vorbelegung, ActionListener al)
   {
      return makeFJComboBox(name, vorbelegung, al, true);
   }

   public FJComboBox makeFJComboBox(String name, String vorbelegung, ActionListener al, boolean editable)
   {
      return makeFJComboBox(name, vorbelegung, al, editable, false);
   }

   /**
    * As above; with ignoreCase the preset value replaces an entry that differs only in case.
    */
   public FJComboBox makeFJComboBox(String name, String vorbelegung, ActionListener al, boolean editable, boolean ignoreCase)
   {
      return fillFJComboBox(new FJComboBox(), name, vorbelegung, al, editable, ignoreCase);
   }

   /**
    * As makeFJComboBox, with a box that keeps a blank entry in its history.
    */
   public FJComboBoxStoreBlankLine makeFJComboBoxStoreBlankLine(String name, String vorbelegung, ActionListener al)
   {
      return fillFJComboBox(new FJComboBoxStoreBlankLine(), name, vorbelegung, al, true, false);
   }

   private static <T extends FJComboBox> T fillFJComboBox(T comboBox, String name, String vorbelegung, ActionListener al,
         boolean editable, boolean ignoreCase)
   {
      comboBox.setName(name);
      comboBox.setEditable(editable);
      comboBox.setHistory(getHistoriePfad() + name);
      comboBox.readHistory();
      // The preset is added after the history has been read.
      if (vorbelegung != null && vorbelegung.length() > 0) comboBox.addStringItem(vorbelegung, ignoreCase);
      if (al != null) comboBox.addActionListener(al);
      return comboBox;
   }

   // ------------- dialogs ------------------------------------------------------------------------------------------------

   public static void displayInfoText(String text, String titel, Component parent, ImageIcon icon, int wartezeit)
   {
      displayInfoText(new String[] { text }, titel, parent, icon, null, null, wartezeit);
   }

   public static void displayInfoText(String[] text, String titel, Component parent, ImageIcon icon)
   {
      displayInfoText(text, titel, parent, icon, null, null, 0);
   }

   public static void displayInfoText(String[] text, String titel, Component parent, ImageIcon icon, ImageIcon bild, JTable tabelle)
   {
      displayInfoText(text, titel, parent, icon, bild, tabelle, 0);
   }

   /**
    * Shows the lines in a dialog with the icon, a scroll bar for long texts and, if given, a
    * picture and a table below. With wartezeit > 0 the dialog closes by itself after wartezeit
    * seconds for each begun 1000 characters of the text; else it stays until OK.
    */
   public static void displayInfoText(String[] text, String titel, Component parent, ImageIcon icon, ImageIcon bild,
         JTable tabelle, int wartezeit)
   {
      StringBuilder inhalt = new StringBuilder();
      for (int i = 0 ; text != null && i < text.length ; i++)
      {
         if (i > 0) inhalt.append(System.getProperty("line.separator"));
         inhalt.append(text[i]);
      }
      JTextArea textArea = new JTextArea(inhalt.toString());
      textArea.setEditable(false);
      // One row per line, between 1 and 30; more lines scroll. A single long line still counts as
      // one row.
      textArea.setRows(Math.min(Math.max(1, text == null ? 1 : text.length), 30));
      textArea.setColumns(Math.min(getAnzahlSpaltenTextArea(), 120));
      // The caret goes to the start, so the scroll pane shows the beginning of the text instead of
      // its end.
      textArea.setCaretPosition(0);

      JPanel panel = new JPanel(new BorderLayout());
      panel.add(new JScrollPane(textArea), BorderLayout.CENTER);
      if (bild != null || tabelle != null)
      {
         JPanel unten = new JPanel(new BorderLayout());
         if (bild != null) unten.add(new JLabel(bild), BorderLayout.NORTH);
         if (tabelle != null) unten.add(new JScrollPane(tabelle), BorderLayout.CENTER);
         panel.add(unten, BorderLayout.SOUTH);
      }

      JOptionPane pane = new JOptionPane(panel, JOptionPane.INFORMATION_MESSAGE, JOptionPane.DEFAULT_OPTION, icon);
      JDialog dialog = pane.createDialog(parent, titel);
      dialog.setResizable(true);
      if (wartezeit > 0)
      {
         // For example, wartezeit 3 with 2500 characters gives 3 · 1000 · (2 + 1) = 9000 ms.
         Timer timer = new Timer(wartezeit * 1000 * (inhalt.length() / 1000 + 1), ev -> dialog.dispose());
         timer.setRepeats(false);
         timer.start();
      }
      // The dialog from createDialog is modal, so this call returns only after OK, closing, or the
      // timer.
      dialog.setVisible(true);
      // Frees the dialog after OK; if the timer already disposed it, a second dispose does no
      // harm.
      dialog.dispose();
   }

   /**
    * Shows the message in a small window in the middle of the screen until deleteSplashMeldung.
    */
   public void showSplashMeldung(String meldung)
   {
      // Any splash that is still shown is removed first, so there is only ever one.
      deleteSplashMeldung();
      Runnable zeigen = () -> {
         JWindow fenster = new JWindow();
         JLabel label = new JLabel(meldung, makeImageIcon("Logo.jpg"), JLabel.CENTER);
         label.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createRaisedBevelBorder(),
               BorderFactory.createEmptyBorder(10, 10, 10, 10)));
         fenster.getContentPane().add(label);
         fenster.pack();
         fenster.setLocationRelativeTo(null);
         fenster.setVisible(true);
         SplashFenster = fenster;
      };
      // invokeAndWait must not be called on the event thread, hence the check. Off that thread it
      // waits, so SplashFenster is set when this method returns.
      if (SwingUtilities.isEventDispatchThread()) zeigen.run();
      else
         try
         {
            SwingUtilities.invokeAndWait(zeigen);
         }
         catch (Exception e)
         {
         }
   }

   public void deleteSplashMeldung()
   {
      JWindow fenster = SplashFenster;
      // The field is cleared before disposing, so a second call finds nothing to remove. The
      // dispose itself runs on the event thread.
      SplashFenster = null;
      if (fenster != null) SwingUtilities.invokeLater(fenster::dispose);
   }

   // ------------- applications with a window ------------------------------------------------------------------------------

   /** The names of the applications Xxx that have a window XxxG (the buttons of jfiApplG). */
   public static String[] getApplWithGUI()
   {
      return ApplWithGUI.clone();
   }

   /**
    * The windows that are applications of their own, one row each: name, source file, qualified
    * class name, class name.
    */
   public static String[][] getApplWithGUIdirekt()
   {
      String[][] liste = new String[ApplWithGUIdirekt.length][4];
      for (int i = 0 ; i < ApplWithGUIdirekt.length ; i++)
      {
         // For example, "de.dorrira.jfi.Muster.Muster2GUICode" gives "Muster2GUICode".
         String klasse = ApplWithGUIdirekt[i].substring(ApplWithGUIdirekt[i].lastIndexOf('.') + 1);
         liste[i][0] = klasse;
         // The user value is joined without a separator, so it must end with one.
         liste[i][1] = Futi.getBenutzerWert("Verzeichnis JavaSourcecode") + ApplWithGUIdirekt[i].replace(".", "/") + ".java";
         liste[i][2] = ApplWithGUIdirekt[i];
         liste[i][3] = klasse;
      }
      return liste;
   }

   /**
    * All applications with a window: a header row, then name and qualified class name of the
    * window.
    */
   public String[][] getGUIApplTabelle()
   {
      String[][] direkt = getApplWithGUIdirekt();
      // One header row plus both lists; the direct windows start at row ApplWithGUI.length + 1.
      String[][] tabelle = new String[1 + ApplWithGUI.length + direkt.length][2];
      tabelle[0][0] = "Name";
      tabelle[0][1] = "Klasse";
      for (int i = 0 ; i < ApplWithGUI.length ; i++)
      {
         tabelle[i + 1][0] = ApplWithGUI[i];
         // The window class follows the naming rule "de.dorrira.jfi.GUI." + name + "G"; for
         // example, "GPS" gives "de.dorrira.jfi.GUI.GPSG".
         tabelle[i + 1][1] = "de.dorrira.jfi.GUI." + ApplWithGUI[i] + "G";
      }
      for (int i = 0 ; i < direkt.length ; i++)
      {
         tabelle[ApplWithGUI.length + 1 + i][0] = direkt[i][0];
         tabelle[ApplWithGUI.length + 1 + i][1] = direkt[i][2];
      }
      return tabelle;
   }

   /**
    * The parameters of all applications with a window (their resource Xxx.par), one row each:
    * 0 application, 1 window class, 2 number, 3-8 the six columns of the parameter (short name,
    * name, type, description, default, values), 9 resource, 10 history present ("ja"/"nein"),
    * 11 history folder, 12 name of the history file of its combo box in the history folder. With
    * mitUeberschrift a header row comes first; with mitHistorieDateien each application also gets
    * rows for its other saved files (check boxes and sliders, place and size, look and feel).
    */
   public String[][] getGUIApplArgTabelle(boolean mitUeberschrift, boolean mitHistorieDateien)
   {
      ArrayList<String[]> tabelle = new ArrayList<String[]>();
      if (mitUeberschrift)
         tabelle.add(new String[] { "Appl", "GUIKlasse", "Nr", "Kurzname", "Name", "Typ", "Beschreibung", "Defaultwert", "Werte",
               "Resource", "HistorieVorhanden", "HistoriePfad", "HistorieDatei" });
      String sep = System.getProperty("file.separator");
      for (String appl : ApplWithGUI)
      {
         String klasse = "de.dorrira.jfi.GUI." + appl + "G";
         String[][] par = FString.convertStringArrayToTabelle(Futi.readResource(appl + ".par"), 6, true);
         int nr = 0;
         for (String[] zeile : par)
         {
            // Rows without a name in column 1 are not parameters and are skipped; nr counts only
            // the rows kept.
            if (zeile.length < 6 || zeile[1] == null || zeile[1].length() == 0) continue;
            String[] z = new String[13];
            z[0] = appl;
            z[1] = klasse;
            z[2] = "" + (++nr);
            for (int i = 0 ; i < 6 ; i++)
               z[3 + i] = zeile[i] == null ? "" : zeile[i];
            z[9] = appl + ".par";
            setHistorieSpalten(z, klasse + "." + zeile[1] + ".txt");
            tabelle.add(z);
         }
         if (mitHistorieDateien)
         {
            // CheckBoxenUndSlider lies directly in the history folder; the other two files lie in
            // a subfolder named after the window class.
            for (String datei : new String[] { klasse + ".CheckBoxenUndSlider.txt", klasse + sep + "OrtGroesse.txt",
                  klasse + sep + "LookAndFeel.txt" })
            {
               // The name column drops the class, the next character and ".txt":
               // "...GPSG.CheckBoxenUndSlider.txt" gives "CheckBoxenUndSlider". nr continues after
               // the parameters.
               String[] z = { appl, klasse, "" + (++nr), "", datei.substring(klasse.length() + 1, datei.length() - 4), "", "", "",
                     "", "", "", "", "" };
               setHistorieSpalten(z, datei);
               tabelle.add(z);
            }
         }
      }
      return tabelle.toArray(new String[0][]);
   }

   private static void setHistorieSpalten(String[] zeile, String datei)
   {
      // "ja"/"nein" reflects the files present at the moment of the call.
      zeile[10] = new File(getHistoriePfad() + datei).exists() ? "ja" : "nein";
      zeile[11] = getHistoriePfad();
      zeile[12] = datei;
   }

   /**
    * The descriptions of all applications with a window (their resource Xxx.bes), one row a line:
    * application, line number, text; with mitUeberschrift a header row comes first.
    */
   public String[][] getGUIApplBeschreibung(boolean mitUeberschrift)
   {
      ArrayList<String[]> tabelle = new ArrayList<String[]>();
      if (mitUeberschrift) tabelle.add(new String[] { "Appl", "Nr", "Beschreibung" });
      for (String appl : ApplWithGUI)
      {
         String[] zeilen = Futi.readResource(appl + ".bes");
         // Line numbers count empty lines too, so they match the lines of the resource.
         for (int i = 0 ; i < zeilen.length ; i++)
            if (zeilen[i].length() > 0) tabelle.add(new String[] { appl, "" + (i + 1), zeilen[i] });
      }
      return tabelle.toArray(new String[0][]);
   }
}

/*
 * Swing window that gathers the four parameters of a CheckAppl object (a one-letter function code,
 * an update flag, a database name and a table name) and runs that object on a SwingWorker thread.
 * All output goes through the FProt singleton into a read-only text area. The constructor builds
 * the menus, toolbar and input panels, then restores saved checkbox, slider and look-and-feel
 * states through FGUI and Futi. Check, Run and the command-line action first copy the current GUI
 * values into checkAppl with setWerte; after a run, getWerte may copy them back. Run and Cancel
 * are switched against each other, and Cancel finds the worker by the thread reference the worker
 * stores for itself.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

import de.dorrira.jfi.CheckAppl;
import de.dorrira.jfi.Uti.FDB;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FJTextArea;
import de.dorrira.jfi.Uti.FLookAndFeel;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.FSystemProperties;
import de.dorrira.jfi.Uti.Futi;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingWorker;
import javax.swing.UIManager;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Every listener below is a non-static inner class, so each reads and writes this frame's fields
 * directly; one listener instance is shared by the menu item, toolbar button and bottom-panel
 * button that trigger the same action.
 */
public class CheckApplG extends JFrame
{
   private static final long serialVersionUID = 1L;

   /** der Menue-Item, mit dem die Anzeige der Parameter geschaltet wird */
   JCheckBoxMenuItem _ZeigeParameterCheckBoxMenuItem = null;
   /** der Menue-Item, mit dem der Output reseted wird */
   JCheckBoxMenuItem _ResetOutputCheckBoxMenuItem = null;
   
   /** der Check-Box, mit dem die Anzeige der Parameter geschaltet wird */
   JToggleButton _ZeigeParameterCheckBox = null;
   /** Startzeit des SwingWorkers */
   long _SwingWorker_Start;
   /** Abbruchsignal des SwingWorkers */
   boolean _SwingWorker_Abbruch;
   /**
    * Set by the worker at the start of doInBackground and cleared in its finally block; _CancelAL
    * reads it on the event thread to pick the one thread to stop, and volatile makes the worker's
    * write visible there.
    */
   volatile Thread _SwingWorker_Thread;
   /** der Check-Box, mit dem der Output reseted wird */
   JToggleButton _ResetOutputCheckBox = null;
   /** der Slider, mit dem der MsgLevel eingestellt wird */
   JSlider _MsgLevelSlider = null;
   /** Label, der den MsgLevel anzeigt */
   JLabel _MsgLevelLabel = null;
   /** Label, der die Anzahl Zeilen der Textarea anzeigt */
   JLabel _JTextAreaLabel1 = null;
   /** Label, der die Anzahl Zeilen der Textarea anzeigt */
   JLabel _JTextAreaLabel2 = null;
   /** der Buttons-Bereich */
   JPanel _SJPanel = null;
   
   /** der Menueitem, mit dem die Buttons angzeigt werden */
   JCheckBoxMenuItem _ZeigeButtonsCheckBoxMenuItem = null;
   /** der Menueitem, mit dem das Message Level angzeigt wird */
   JCheckBoxMenuItem _MsgLevelMitAnzeigenCheckBoxMenuItem = null;

   /** der Menueitem, Reset Focus bei jedem Event */
   JCheckBoxMenuItem _ResetFocusCheckBoxMenuItem = null;
   /** der Menueitem, Zeilen Umbrechen in Textarea */
   JCheckBoxMenuItem _TextareaZeilenUmbrechenCheckBoxMenuItem = null;
   /** der Menueitem, Nummer des Durchlaufes anzeigen */
   JCheckBoxMenuItem _ZeigeDurchlaufzaehlerCheckBoxMenuItem = null;

   /** der Menueitem, mit dem die der SwingWorker gestartet wird */
   JMenuItem _RunMenuItem = null;
   /** der Menueitem, mit dem die der SwingWorker gestoppt wird */
   JMenuItem _CancelMenuItem = null;

   /** der Button, mit dem die der SwingWorker gestartet wird */
   JButton _RunButton = null;
   /** der Button, mit dem die der SwingWorker gestoppt wird */
   JButton _CancelButton = null;

   /** der Menueitem, sollen in den Meldungen die Uhrzeiten mit angezeigt werden */
   JCheckBoxMenuItem _FProtMitUhrzeitCheckBoxMenuItem = null;
   
   /** der Slider, mit dem die Anzahl der Zeilen der Textarea eingestellt wird */
   JSlider _ZeilenTextAreaSlider = null;
   /** der Slider, mit dem die Anzahl der Spalten der Textarea eingestellt wird */
   JSlider _SpaltenTextAreaSlider = null;
   /** Label, der die Anzahl der Zeilen der Textarea anzeigt */
   JLabel _ZeilenTextAreaLabel = null;
   /** Label, der die Anzahl der Spalten der Textarea anzeigt */
   JLabel _SpaltenTextAreaLabel = null;
   /** die Textarea */
   FJTextArea _JTextArea = null;
   /** eine weitere Textarea */
   FJTextArea _JTextArea1 = null;
   /** eine weitere Textarea */
   FJTextArea _JTextArea2 = null;
   /** die ContentPane */
   Container _ContentPane = null;
   /** Die auzusgabenden Objekte, die mit als CheckBoxen und Slider dargestellt werden */
   JComponent[] _CheckBoxenUndSlider;

   /** Signal, dass nach jeder Funktion der Focus wieder an das Fenster zurueckgegeben wird */
   private boolean _ResetFocus;
   /** Signal, dass in der Textarea die Zeilen umgebrochen werden */
   private boolean _TextareaZeilenUmbrechen;
   /** Signal, dass die Nummer des Durchlaufes bei jedem Run in den Meldungen mit angezeigt wird */
   private boolean _ZeigeDurchlaufzaehler;
   /** Signal, dass dieses Fenster beim Start auch den Caller schliessen soll */
   private boolean _CloseCaller;
   /** Name (Fenstertitel) des Callers */
   private String _CallerName;

   /** der LookAndFeel-Manager */
   final FLookAndFeel _FLookAndFeel = new FLookAndFeel();
   /** die Anzahl der bereits ausgefuehrten Runs */
   private int _Anzahl_Runs = 0;

   /**
    * Holds the function codes T, H, P and B plus the history stored under the key "<class
    * name>.Funktion"; setWerte passes its current item to checkAppl.
    */
   FJComboBox FunktionComboBox = null;
   /**
    * Menu twin of UpdateDBCheckBox; UpdateDBAL keeps the two in step, but setWerte reads only the
    * toggle button.
    */
   JCheckBoxMenuItem UpdateDBCheckBoxMenuItem = null;
   JToggleButton UpdateDBCheckBox = null;
   /**
    * Editable combo box whose entries DBNameComboBoxAL checks as a file or registered database,
    * and tests for a connection, before checkAppl takes them.
    */
   FJComboBox DBNameComboBox = null;
   /**
    * Rebuilt with wildcard entries and the table names of the database each time DBNameComboBoxAL
    * accepts a database.
    */
   FJComboBox TabelleComboBox = null;

   /**
    * The single object that receives the GUI values and does the work; the event thread writes it
    * in setWerte, the worker thread runs it, and done() reads it back.
    */
   CheckAppl checkAppl = new CheckAppl();

   /***************************************************************************************************************************
    * Main Methode fuer eine eigenstaendige Klasse
    * 
    * @param args der uebergebene Parameter
    */
   public static void main(String[] args)
   {
      // The title "CheckAppl" is not cosmetic: _EndeAL closes windows by comparing their titles
      // with exactly this string.
      JFrame jfw = new CheckApplG();
      jfw.setTitle("CheckAppl");
      // Exact string comparison, so any other os.name value, including other spellings of the same
      // system, takes the else branch and sets an ordinary window icon.
      if (FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X") == 0)
      {
         try
         {
            // The class is loaded by name at run time; on a runtime without it Class.forName
            // throws, the empty catch swallows that, and the window opens without a dock icon.
            @SuppressWarnings("unchecked")
            Class<Application> cApp = (Class<Application>) Class.forName("com.apple.eawt.Application");
            cApp.newInstance();
            Application.getApplication().setDockIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
         }
         catch (Exception e)
         {
         }
      }
      else
      {
         jfw.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
      }

      // Closing through the window button only disposes this frame; histories and settings are
      // saved by the Ende, Beenden-alle and Speichern actions, which call
      // saveHistorieUndEinstellungen.
      jfw.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
      // Location and size are looked up under the class name, the same key under which
      // saveHistorieUndEinstellungen stores them as "OrtGroesse".
      FGUI.setOrtGroesse(jfw, Futi.getClassName(jfw));
      jfw.setVisible(true);
   }

   /*************************************************************************************************************************
    * Konstruktor
    */
   public CheckApplG()
   {
      // fGUI is needed as an instance because makeFJComboBox is called on it below, unlike the
      // static FGUI helpers.
      FGUI fGUI;
      fGUI = FGUI.instance();
      fGUI = fGUI.hashCode() == 0 ? fGUI : fGUI;

      try
      {
         // The look and feel is set before any component is created, so all components built below
         // use it; if it fails, the exception is dropped and the default stays in effect.
         UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
      }
      catch (Exception e)
      {
      }
      // Werte holen fuer: HistoriePfad
      FGUI.instance().checkHistoriePfad();
      // check Parameter, die nicht an der GUI haengen
      loadParameterOhneGUI();

      /*
       * Menueleiste 1. Datei 2. Bearbeiten 3. Ansicht 4. Optionen 5. Extras 6. Hilfe
       */
      JMenuBar menueLeiste = new JMenuBar();

      // Six menus in bar order, each with its first letter as the keyboard mnemonic.
      JMenu menueDatei = new JMenu("Datei");
      menueDatei.setMnemonic('D');
      menueLeiste.add(menueDatei);
      JMenu menueBearbeiten = new JMenu("Bearbeiten");
      menueBearbeiten.setMnemonic('B');
      menueLeiste.add(menueBearbeiten);
      JMenu menueAnsicht = new JMenu("Ansicht");
      menueAnsicht.setMnemonic('A');
      menueLeiste.add(menueAnsicht);
      JMenu menueOptionen = new JMenu("Optionen");
      menueOptionen.setMnemonic('O');
      menueLeiste.add(menueOptionen);
      JMenu menueExtras = new JMenu("Extras");
      menueExtras.setMnemonic('E');
      menueLeiste.add(menueExtras);
      JMenu menueHilfe = new JMenu("Hilfe");
      menueHilfe.setMnemonic('H');
      menueLeiste.add(menueHilfe);

      // Each icon is loaded once and handed to both the menu item and the toolbar button of the
      // same action.
      ImageIcon ClearIcon = FGUI.makeImageIcon("Clear.gif");
      ImageIcon CheckIcon = FGUI.makeImageIcon("Check.gif");
      ImageIcon RunIcon = FGUI.makeImageIcon("Run.gif");
      ImageIcon CancelIcon = FGUI.makeImageIcon("Stop2.gif");
      ImageIcon CommandLineIcon = FGUI.makeImageIcon("CommandLine.gif");
      ImageIcon EndeIcon = FGUI.makeImageIcon("Ende.gif");
      ImageIcon EndeAllIcon = FGUI.makeImageIcon("EndeAll.gif");
      ImageIcon CopyIcon = FGUI.makeImageIcon("Copy.gif");
      ImageIcon HilfeIcon = FGUI.makeImageIcon("Hilfe.gif");
      ImageIcon SpeichernAlleIcon = FGUI.makeImageIcon("SaveAll.gif");

      // One listener object per action, created before menus, toolbar and bottom panel are built,
      // so all routes to an action share it.
      ActionListener _endeAL = new _EndeAL();
      ActionListener _endeAllAL = new _EndeAllAL();
      ActionListener _checkAL = new _CheckAL();
      ActionListener _runAL = new _RunAL();
      ActionListener _cancelAL = new _CancelAL();
      ActionListener _commandLineAL = new _CommandLineAL();
      ActionListener _copyAL = new _CopyAL();
      ActionListener _clearOutputAL = new _ClearOutputAL();
      ActionListener _resetOutputAL = new _ResetOutputAL();
      ActionListener _lookAndFeelAL = new _LookAndFeelAL();
      ActionListener _zeigeParameterAL = new _ZeigeParameterAL();
      ActionListener _zeigeButtonsAL = new _ZeigeButtonsAL();
      ActionListener _msgLevelMitAnzeigenAL = new _MsgLevelMitAnzeigenAL();
      ActionListener _zeigeDurchlaufzaehlerAL = new _ZeigeDurchlaufzaehlerAL();
      ActionListener _resetFocusAL = new _ResetFocusAL();
      ActionListener _textareaZeilenUmbrechenAL = new _TextareaZeilenUmbrechenAL();
      ActionListener _fProtMitUhrzeitAL = new _FProtMitUhrzeitAL();
      ActionListener _speichernAlleAL = new _SpeichernAlleAL();
      ActionListener _hilfeAL = new _HilfeAL();
      ActionListener _ueberAL = new _UeberAL();

      // The three slider listeners keep labels, text-area size and the FProt message level in step
      // with the slider values; the caret listener refreshes the line-count labels.
      ChangeListener _msgLevelSliderCL = new _MsgLevelSliderCL();
      ChangeListener _zeilenTextAreaSliderCL = new _ZeilenTextAreaSliderCL();
      ChangeListener _spaltenTextAreaSliderCL = new _SpaltenTextAreaSliderCL();
      CaretListener _textAreaCL = new _TextAreaCL();

      // Listeners for the four CheckAppl parameters and their Reset buttons.
      ActionListener funktionComboBoxAL = new FunktionComboBoxAL();
      ActionListener funktionButtonAL = new FunktionButtonAL();
      ActionListener updateDBAL = new UpdateDBAL();
      ActionListener dBNameAL = new DBNameAL();
      ActionListener dBNameComboBoxAL = new DBNameComboBoxAL();
      ActionListener dBNameComboBoxResetHistorieAL = new DBNameComboBoxResetHistorieAL();
      ActionListener tabelleComboBoxAL = new TabelleComboBoxAL();
      ActionListener tabelleComboBoxResetHistorieAL = new TabelleComboBoxResetHistorieAL();
      
      /*
       * Menueleiste aufbauen
       */
      menueDatei.addSeparator();
      // Ende saves and closes every "CheckAppl" window, while the second item saves this window
      // and ends the whole JVM.
      menueDatei.add(FGUI.makeJMenuItem("Ende", "Beenden", EndeIcon, 'B', _endeAL));
      menueDatei.add(FGUI.makeJMenuItem("Beenden alle Java-Applikationen von M.Beispiel", EndeAllIcon, 'A', _endeAllAL));

      menueBearbeiten.add(FGUI.makeJMenuItem("Check", "Check Parameter", CheckIcon, 'C', _checkAL));
      // Run and Cancel menu items are kept in fields because changeRunButtons switches them
      // together with the toolbar buttons.
      _RunMenuItem = FGUI.makeJMenuItem("_Run", "Ausfuehren", RunIcon, 'A', _runAL);
      menueBearbeiten.add(_RunMenuItem);
      _CancelMenuItem = FGUI.makeJMenuItem("_Cancel", "Abbrechen", CancelIcon, 'X', _cancelAL);
      menueBearbeiten.add(_CancelMenuItem);
      menueBearbeiten.add(FGUI.makeJMenuItem("CommandlineAufruf", "Commandline Aufruf in Zwischenablage kopieren", CommandLineIcon, 'L', _commandLineAL));
      menueBearbeiten.add(FGUI.makeJMenuItem("Copy", "Kopieren in Zwischenablage", CopyIcon, 'K', _copyAL));
      menueBearbeiten.add(FGUI.makeJMenuItem("ClearOutput", "Clear Output", ClearIcon, 'R', _clearOutputAL));

      // FLookAndFeel fills the Ansicht menu with one entry per look and feel; each entry fires
      // _lookAndFeelAL with the look-and-feel name as its action command.
      _FLookAndFeel.setMenue(menueAnsicht, _lookAndFeelAL);
      // CheckBox: Zeilen in der Textarea Umbrechen
      _TextareaZeilenUmbrechenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_TextareaZeilenUmbrechenCheckBoxMenuItem","Zeilen Umbrechen in Textarea",_textareaZeilenUmbrechenAL);
      // These false defaults only last until restoreCheckBoxenUndSlider near the end of the
      // constructor, which overwrites every item listed in _CheckBoxenUndSlider.
      _TextareaZeilenUmbrechenCheckBoxMenuItem.setSelected(false);
      menueAnsicht.add(_TextareaZeilenUmbrechenCheckBoxMenuItem);      
      // CheckBox: Message Level mit anzeigen
      _MsgLevelMitAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_MsgLevelMitAnzeigen", "MsgLevel bei Meldungen mit anzeigen",_msgLevelMitAnzeigenAL);
      _MsgLevelMitAnzeigenCheckBoxMenuItem.setSelected(false);
      menueAnsicht.add(_MsgLevelMitAnzeigenCheckBoxMenuItem);      
      // CheckBox: Uhrzeit bei jeder Meldung mit anzeigen
      _FProtMitUhrzeitCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_FProtMitUhrzeit","Uhrzeit bei Meldungen mit anzeigen",_fProtMitUhrzeitAL);
      _FProtMitUhrzeitCheckBoxMenuItem.setSelected(false);
      menueAnsicht.add(_FProtMitUhrzeitCheckBoxMenuItem);      
      // CheckBox: Buttons anzeigen
      _ZeigeButtonsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeButtons", "Zeige Buttons", _zeigeButtonsAL);
      _ZeigeButtonsCheckBoxMenuItem.setSelected(false);
      menueAnsicht.add(_ZeigeButtonsCheckBoxMenuItem);
      // CheckBox: Output reseten
      _ResetOutputCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetOutputCheckBoxMenuItem", "Reset Output", _resetOutputAL);
      _ResetOutputCheckBoxMenuItem.setSelected(false);
      menueAnsicht.add(_ResetOutputCheckBoxMenuItem);
      // CheckBox: Parameter anzeigen
      _ZeigeParameterCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeParameterCheckBoxMenuItem", "Zeige Parameter", _zeigeParameterAL);
      _ZeigeParameterCheckBoxMenuItem.setSelected(false);
      menueAnsicht.add(_ZeigeParameterCheckBoxMenuItem);


      // Starts from checkAppl's own UpdateDB value; the restored state can still replace it, since
      // this item is also in _CheckBoxenUndSlider.
      UpdateDBCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("UpdateDB", "Historie in Tabelle schreiben", updateDBAL);
      UpdateDBCheckBoxMenuItem.setSelected(this.checkAppl.isUpdateDB());
      menueOptionen.add(UpdateDBCheckBoxMenuItem);
      // CheckBox: Durchlaufzaehler mit anzeigen
      _ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeDurchlaufzaehler","Nummer der Verarbeitung bei jeder Meldung anzeigen",_zeigeDurchlaufzaehlerAL);
      _ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected(false);
      menueOptionen.add(_ZeigeDurchlaufzaehlerCheckBoxMenuItem);      
      // CheckBox: Reset Focus bei jedem Event
      _ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetFocus","Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden",_resetFocusAL);
      _ResetFocusCheckBoxMenuItem.setSelected(false);
      menueOptionen.add(_ResetFocusCheckBoxMenuItem);      
      // Menue : Alle Einstellungen und Werte speichern
      menueExtras.add(FGUI.makeJMenuItem("SpeichernEinstellungen", "Einstellungen und Historien speichern", SpeichernAlleIcon, 'S', _speichernAlleAL));

      menueHilfe.add(FGUI.makeJMenuItem("Help", "Hilfe", HilfeIcon, 'H', _hilfeAL));
      menueHilfe.add(FGUI.makeJMenuItem("About", "Ueber CheckAppl", null, 'U', _ueberAL));


      /*
       * Toolbar aufbauen
       */
      JToolBar aJToolBar = new JToolBar();
      // The toolbar cannot be dragged off; it is added into the menu bar further down, so it sits
      // to the right of the menus.
      aJToolBar.setFloatable(false);

      aJToolBar.add(FGUI.makeToolBarJButton("Check", CheckIcon, "Check Parameter", _checkAL));
      _RunButton = FGUI.makeToolBarJButton("Run", RunIcon, "Ausfuehren", _runAL);
      aJToolBar.add(_RunButton);
      _CancelButton = FGUI.makeToolBarJButton("Cancel", CancelIcon, "Abbrechen", _cancelAL);
      // Called as soon as both buttons and both menu items exist, because changeRunButtons needs
      // all four; the result is Run enabled and Cancel disabled.
      changeRunButtons(true);
      aJToolBar.add(_CancelButton);
      aJToolBar.add(FGUI.makeToolBarJButton("CommandlineAufruf", CommandLineIcon, "Commandline Aufruf in Zwischenablage kopieren", _commandLineAL));
      aJToolBar.addSeparator();
      aJToolBar.add(FGUI.makeToolBarJButton("Copy", CopyIcon, "Kopieren in Zwischenablage", _copyAL));

      aJToolBar.add(FGUI.makeToolBarJButton("ClearOutput", ClearIcon, "Output zuruecksetzen", _clearOutputAL));
      aJToolBar.addSeparator();
      aJToolBar.add(FGUI.makeToolBarJButton("SpeichernEinstellungen", SpeichernAlleIcon, "Einstellungen und Historien speichern", _speichernAlleAL));
      aJToolBar.addSeparator();
      aJToolBar.add(FGUI.makeToolBarJButton("Ende", EndeIcon, "Beenden", _endeAL));
      aJToolBar.add(FGUI.makeToolBarJButton(EndeAllIcon, "Beenden alle Java-Applikationen von M.Beispiel", _endeAllAL));
      aJToolBar.addSeparator();
      aJToolBar.add(FGUI.makeToolBarJButton("Help", HilfeIcon, "Hilfe anzeigen", _hilfeAL));
      menueLeiste.add(aJToolBar);

      setJMenuBar(menueLeiste);

      /*
       * Panel fuer die Eingaben usw.
       */
      _ContentPane = getContentPane();

      // allJPanel goes into the CENTER region, since add without a constraint uses CENTER in
      // BorderLayout, and changeButtons puts the bottom panel into SOUTH or removes it.
      _ContentPane.setLayout(new BorderLayout());

      JPanel allJPanel = new JPanel();
      // The cast holds because a new JPanel uses FlowLayout by default.
      FlowLayout allJPanelLayoutManager = (FlowLayout) allJPanel.getLayout();
      // Integer division halves the vertical gap, for example a gap of 5 becomes 2.
      allJPanelLayoutManager.setVgap(allJPanelLayoutManager.getVgap() / 2);

      // Passed to the make methods: checkboxes become toggle buttons, and every input panel gets a
      // border.
      boolean CheckBoxAlsToggleButton = true;
      boolean PanelsMitBorder = true;

      /*
       * Funktion
       */
      JPanel n1JPanel;
      n1JPanel = FGUI.makeJPanel(PanelsMitBorder);
      n1JPanel.add(FGUI.makeJButton("Funktion",funktionButtonAL));
      // The history of this box is stored under the class name plus ".Funktion", so it survives
      // restarts.
      this.FunktionComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Funktion", "", funktionComboBoxAL);
      this.FunktionComboBox.setEditable(false);
      // The first history entry is read before the four fixed codes are added, so it can be added
      // again after them.
      String ersterEintrag;
      if (this.FunktionComboBox.getItemCount() == 0)
      {
         ersterEintrag = "";
      }
      else
      {
         ersterEintrag = (String) this.FunktionComboBox.getItemAt(0);
      }
      // The four fixed codes are added on every start, with the same flags each time.
      this.FunktionComboBox.addStringItem("T",true,false);
      this.FunktionComboBox.addStringItem("H",true,false);
      this.FunktionComboBox.addStringItem("P",true,false);
      this.FunktionComboBox.addStringItem("B",true,false);
      // The entry read above is added once more, with the second argument true, after the fixed
      // codes.
      this.FunktionComboBox.addStringItem(ersterEintrag,true);
      // checkAppl's default function is added only when the box is still empty and the default is
      // not an empty string.
      if (this.FunktionComboBox.getItemCount() == 0 && this.checkAppl.getDefault("Funktion", "String").length()>0) this.FunktionComboBox.addStringItem(this.checkAppl.getDefault("Funktion", "String"),false);
      n1JPanel.add(this.FunktionComboBox);
      allJPanel.add(n1JPanel);

      JPanel n2JPanel;
      n2JPanel = FGUI.makeJPanel(PanelsMitBorder);
      // The same updateDBAL serves this button and the menu item, so either one mirrors its state
      // onto the other.
      this.UpdateDBCheckBox = FGUI.makeJCheckBox("UpdateDB", "Historie in Tabelle schreiben", CheckBoxAlsToggleButton, updateDBAL);
      this.UpdateDBCheckBox.setSelected(this.checkAppl.isUpdateDB());
      n2JPanel.add(this.UpdateDBCheckBox);
      allJPanel.add(n2JPanel);

      /*
       * DBName
       */
      JPanel n3JPanel;
      n3JPanel = FGUI.makeJPanel(PanelsMitBorder);
      n3JPanel.add(FGUI.makeJButton("DBName", "DBName", dBNameAL));
      // Two extra boolean flags, beyond those of the other combo boxes, configure this box in
      // makeFJComboBox.
      this.DBNameComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".DBName", "", dBNameComboBoxAL, true, true);
      // With no history, checkAppl's default database name is offered when it is not empty;
      // addItem is used here, where the other boxes use addStringItem.
      if (this.DBNameComboBox.getItemCount() == 0 && this.checkAppl.getDefault("DBName", "String").length()>0)   this.DBNameComboBox.addItem(this.checkAppl.getDefault("DBName", "String"));
      n3JPanel.add(this.DBNameComboBox);
      // Reset clears only the stored history of the DBName box; its current text is not changed
      // here.
      n3JPanel.add(FGUI.makeJButton("Reset", dBNameComboBoxResetHistorieAL));
      allJPanel.add(n3JPanel);

      /*
       * Tabelle
       */
      JPanel n4JPanel;
      n4JPanel = FGUI.makeJPanel(PanelsMitBorder);
      // Unlike Funktion and DBName, the table has a plain label and no button.
      n4JPanel.add(new JLabel("Tabelle"));
      this.TabelleComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Tabelle", "", tabelleComboBoxAL);
      if (this.TabelleComboBox.getItemCount() == 0 && this.checkAppl.getDefault("Tabelle", "String").length()>0)   this.TabelleComboBox.addStringItem(this.checkAppl.getDefault("Tabelle", "String"),false);
      n4JPanel.add(this.TabelleComboBox);
      n4JPanel.add(FGUI.makeJButton("Reset", tabelleComboBoxResetHistorieAL));
      allJPanel.add(n4JPanel);

      /*
       * Slider fuer die Anzahl der Zeilen
       */
      JPanel n95JPanel = FGUI.makeJPanel(PanelsMitBorder);
      this._ZeilenTextAreaLabel = new JLabel();
      // Rows range from 1 to 100 and start at FGUI's default; the restore step below may replace
      // the value, and the text area takes its rows from the slider afterwards.
      this._ZeilenTextAreaSlider = FGUI.makeJSlider("_ZeilenTextArea", 1, 100, FGUI.getAnzahlZeilenTextArea(), "Zeilen TextArea", _zeilenTextAreaSliderCL, this._ZeilenTextAreaLabel, n95JPanel, true);
      allJPanel.add(n95JPanel);
      /*
       * Slider fuer die Anzahl der Spalten
       */
      JPanel n96JPanel = FGUI.makeJPanel(PanelsMitBorder);
      this._SpaltenTextAreaLabel = new JLabel();
      // Columns range from 10 to 360, with the same restore order as the row slider.
      this._SpaltenTextAreaSlider = FGUI.makeJSlider("_SpaltenTextArea", 10, 360, FGUI.getAnzahlSpaltenTextArea(), "Spalten TextArea", _spaltenTextAreaSliderCL, this._SpaltenTextAreaLabel, n96JPanel, true);
      allJPanel.add(n96JPanel);
      /*
       * Slider fuer das Message-Level
       */
      JPanel n97JPanel = FGUI.makeJPanel(PanelsMitBorder);
      this._MsgLevelLabel = new JLabel();
      // Message level ranges from 0 to 30 and starts at 0; _MsgLevelSliderCL passes each change to
      // FProt.
      this._MsgLevelSlider = FGUI.makeJSlider("_MessageLevel", 0, 30, 0, "Message Level", _msgLevelSliderCL, this._MsgLevelLabel, n97JPanel, true);
      allJPanel.add(n97JPanel);
      /*
       * Label fuer die Anzahl der Zeilen in der TextArea
       */
      this._JTextAreaLabel1 = FGUI.makeJLabel("Zeilen: 0", true);
      // This label belongs to the main panel; changeButtons hides it while the bottom panel, which
      // carries a second line-count label, is shown.
      allJPanel.add(this._JTextAreaLabel1);

      /*
       * Ausgabe bekommt eine Textarea zugewiesen
       */
      this._JTextArea = new FJTextArea(FGUI.getAnzahlZeilenTextArea(), FGUI.getAnzahlSpaltenTextArea());
      // After this call every FProt.prot message, including those from the worker thread during a
      // run, is written to this text area.
      FProt.instance().setTextArea(this._JTextArea);
      // Read-only, so the area holds only program output; Copy and ClearOutput act on its whole
      // text.
      this._JTextArea.setEditable(false);
      this._JTextArea.addCaretListener(_textAreaCL);
      JScrollPane scrJTextArea;
      scrJTextArea = new JScrollPane(this._JTextArea);
      scrJTextArea.setWheelScrollingEnabled(true); // Moeglichkeit zur Mausrad-Benutzung freigeben
      allJPanel.add(scrJTextArea);

      // The main panel is added only once the text area is inside it, so the whole input and
      // output column fills the CENTER region.
      this._ContentPane.add(allJPanel);

      /*
       * Panel fuer die untere Buttonleiste
       */
      JPanel sJPanel = new JPanel();
      // The bottom panel is built complete but not added here; changeButtons decides whether it
      // appears. Its Run button is not switched by changeRunButtons, so _RunAL guards against
      // double starts.
      sJPanel.add(FGUI.makeJButton("Check", "Check Parameter", _checkAL));
      sJPanel.add(FGUI.makeJButton("Run", "Ausfuehren", _runAL));
      sJPanel.add(FGUI.makeJButton("Copy", "Kopieren", _copyAL));
      sJPanel.add(FGUI.makeJButton("ClearOutput", "Clear Output", _clearOutputAL));
      this._ResetOutputCheckBox = FGUI.makeJCheckBox("_ResetOutputCheckBox", "Reset Output", CheckBoxAlsToggleButton, _resetOutputAL);
      sJPanel.add(this._ResetOutputCheckBox);
      this._ZeigeParameterCheckBox = FGUI.makeJCheckBox("_ZeigeParameterCheckBox", "Zeige Parameter", CheckBoxAlsToggleButton, _zeigeParameterAL);
      sJPanel.add(this._ZeigeParameterCheckBox);
      /*
       * Label fuer die Anzahl der Zeilen in der TextArea
       */
      this._JTextAreaLabel2 = FGUI.makeJLabel("Zeilen: 0", true);
      sJPanel.add(this._JTextAreaLabel2);
      this._SJPanel = sJPanel;

      /*
       * Array der CheckBoxen und Slider fuellen
       */
      this._CheckBoxenUndSlider = new JComponent[15];
      // The same array goes to restoreCheckBoxenUndSlider below and to saveCheckBoxenUndSlider on
      // save, so a checkbox or slider keeps its state between sessions only if it is listed here
      // and the array size of 15 is raised with it.
      this._CheckBoxenUndSlider[0]  = this._ZeigeDurchlaufzaehlerCheckBoxMenuItem;
      this._CheckBoxenUndSlider[1]  = this._ResetFocusCheckBoxMenuItem;
      this._CheckBoxenUndSlider[2]  = this._TextareaZeilenUmbrechenCheckBoxMenuItem;
      this._CheckBoxenUndSlider[3]  = this._MsgLevelMitAnzeigenCheckBoxMenuItem;
      this._CheckBoxenUndSlider[4]  = this._FProtMitUhrzeitCheckBoxMenuItem;
      this._CheckBoxenUndSlider[5]  = this._ZeigeButtonsCheckBoxMenuItem;
      this._CheckBoxenUndSlider[6]  = this._ZeilenTextAreaSlider;
      this._CheckBoxenUndSlider[7]  = this._SpaltenTextAreaSlider;
      this._CheckBoxenUndSlider[8]  = this._MsgLevelSlider;
      this._CheckBoxenUndSlider[9]  = this._ResetOutputCheckBox;
      this._CheckBoxenUndSlider[10] = this._ResetOutputCheckBoxMenuItem;
      this._CheckBoxenUndSlider[11] = this._ZeigeParameterCheckBox;
      this._CheckBoxenUndSlider[12] = this._ZeigeParameterCheckBoxMenuItem;
      this._CheckBoxenUndSlider[13] = this.UpdateDBCheckBox;
      this._CheckBoxenUndSlider[14] = this.UpdateDBCheckBoxMenuItem;

      /*
       * letzte Stati der Objekte von GUI/Historiendatei holen
       */
      FGUI.instance().restoreCheckBoxenUndSlider(Futi.getClassName(this), this._CheckBoxenUndSlider);
      // Groesse der Textarea aus den Slidern uebernehmen
      this._JTextArea.setRows(this._ZeilenTextAreaSlider.getValue());
      this._JTextArea.setColumns(this._SpaltenTextAreaSlider.getValue());

      // Zero rows means only placement: the bottom panel is shown or hidden to match the restored
      // menu item, without changing the row count.
      this.changeButtons(0);
      // The restored checkbox states are copied into the flags and FProt here, because the
      // listeners that would normally do this are not triggered by the code above.
      this.set_ZeigeDurchlaufzaehler(this._ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
      this.set_ResetFocus(this._ResetFocusCheckBoxMenuItem.isSelected());
      this.set_TextareaZeilenUmbrechen(this._TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
      _JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
      FProt.instance().setMsgLevelMitAusgeben(this._MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
      FProt.instance().setMitUhrzeit(this._FProtMitUhrzeitCheckBoxMenuItem.isSelected());

      /*
       * letzten LnF aus der Datei lesen
       */
      String lnfNameMitFont = Futi.instance().restoreField1Wert(Futi.getClassName(this), "LookAndFeel");
      // An empty string means no look and feel was saved, and the one set at the start of the
      // constructor stays.
      if (lnfNameMitFont.length() > 0)
      {
         _FLookAndFeel.checkAndSetLookAndFeel(lnfNameMitFont, this.getContentPane());
      }
   }

   /**
    * Ends all windows titled "CheckAppl" after saving this window's state; the other windows are
    * closed without saving theirs.
    */
   class _EndeAL implements ActionListener
   {
      @Override
      public void actionPerformed(ActionEvent e)
      {
         // Saving comes first, while the window still has its position, size and component states.
         saveHistorieUndEinstellungen();
         for (int i = 0; i < Frame.getFrames().length; i++)
         {
            // getFrames() is called again on each pass, and every frame whose title exactly equals
            // "CheckAppl" is disposed, including windows opened through run().
            if (Frame.getFrames()[i].getTitle().compareTo("CheckAppl") == 0) Frame.getFrames()[i].dispose();
         }
         // Fenster-Liste ist leer, also Ende
         if (Frame.getFrames().length == 0) System.exit(0);
      }
   }

   /**
    * Saves only this window, then System.exit ends the whole JVM, closing every other window of it
    * without saving.
    */
   class _EndeAllAL implements ActionListener
   {
      @Override public void actionPerformed(ActionEvent e)
      {
         saveHistorieUndEinstellungen();
         System.exit(0);
      }
   }

   /**
    * Shows the values checkAppl holds after setWerte, without running anything, so the user can
    * check what a Run would use.
    */
   class _CheckAL implements ActionListener
   {
      @Override
      public void actionPerformed(ActionEvent e)
      {
         checkClearOutput();
         // Parameter durch Uebergabe an CheckAppl-Klasse ueberpruefen
         setWerte();
         FProt fProt = FProt.instance();
         fProt.prot("Funktion: "+CheckApplG.this.checkAppl.getFunktion());
         fProt.prot("UpdateDB: "+CheckApplG.this.checkAppl.isUpdateDB());
         fProt.prot("DBName: "+CheckApplG.this.checkAppl.getDBName());
         fProt.prot("Tabelle: "+CheckApplG.this.checkAppl.getTabelle());
         resetFocus();
      }
   }

   class _RunAL implements ActionListener
   {
      @Override
      public void actionPerformed(ActionEvent e)
      {
         // The bottom panel's Run button stays enabled during a run, so a disabled toolbar button
         // is the signal that a worker is already active; without this check a second click would
         // start a second worker on the same checkAppl.
         if (!_RunButton.isEnabled())
            return;
         changeRunButtons(false);
         execRunMitSwingWorker();
         resetFocus();
      }
   }
   /**
    * Runs on the event thread: clears the output if requested and copies the GUI values into
    * checkAppl before the worker starts, so the worker never reads Swing components.
    */
   void execRunMitSwingWorker()
   {
      /*
       * Der Befehl selbst wird in einem SwingWorker ausgefuehrt, also nicht im GUI-Thread
       */
      checkClearOutput();
      // Parameter durch Uebergabe an CheckAppl-Klasse ueberpruefen
      setWerte();
      // The toggle button is read here on the event thread and captured as a final local for
      // doInBackground; the menu twin is kept in step by _ZeigeParameterAL.
      final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();
      // The result string tells done() whether to copy values back; intermediate results are not
      // published.
      SwingWorker<String, String> worker = new SwingWorker<String, String>()
      {
         @Override
         protected String doInBackground() throws Exception
         {
            // Runs on the worker thread, and only one worker runs at a time because of the guard
            // in _RunAL.
            FProt fProt = FProt.instance();
            // The abort flag is cleared for each new run, so a Cancel from an earlier run does not
            // suppress this run's end line.
            set_SwingWorker_Abbruch(false);
            // Stored first, so Cancel can find this thread as soon as the run starts.
            _SwingWorker_Thread = Thread.currentThread();
            
            increment_Anzahl_Runs();
            // The time is added to the start line only when FProt does not already time-stamp
            // every line, for example "=========== Start 3. Verarbeitung : <time> ===========" on
            // the third run.
            fProt.prot("=========== Start " + get_Anzahl_Runs() + ". Verarbeitung" + (fProt.isMitUhrzeit()?"":" : "+Futi.getZeit()+"") + " ===========");
            // With the run counter option on, every following message of this run carries the
            // prefix "V3" for the third run; prot_SwingWorker_Ende clears it.
            if (is_ZeigeDurchlaufzaehler()) fProt.setUserPrefix("V" + get_Anzahl_Runs() + "");
            // Wall-clock start in milliseconds; prot_SwingWorker_Ende subtracts it to report the
            // duration.
            _SwingWorker_Start = new Date().getTime();
            
            try
            {
               /*
                *  Parameter anzeigen, wenn gewuenscht
                */
               if (zeigeParameter) checkAppl.zeigenParameter();
               
               // All real work happens here, off the event thread, so the window stays responsive
               // and Cancel can be clicked.
               checkAppl.run();
               
               // checkAppl decides whether its values changed in a way the GUI should show; the
               // marker makes done() call getWerte on the event thread.
               return checkAppl.isSetzenWerteInGUInachRun() ? "getWerte" : "";
            }
            catch (Exception ex)
            {
               // An exception is written to the output with one line per stack frame, and an empty
               // result skips getWerte.
               fProt.prot(ex.toString());
               for (StackTraceElement ste : ex.getStackTrace())
               {
                  fProt.prot(ste.toString());
               }
               return "";
            }
            finally
            {
               // Cleared in finally, so a Cancel after the end of the run finds no matching thread
               // and stops nothing.
               _SwingWorker_Thread = null;
            }
         }

         @Override
         protected void done()
         {
            try
            {
               // get() runs on the event thread after the worker has finished; any exception it
               // throws, such as after the thread was stopped, is ignored, and getWerte is then
               // skipped.
               if ("getWerte".equals(get())) getWerte();
            }
            catch (Exception ex)
            {
            }
            // After a Cancel the abort flag is set and _CancelAL has already written the "Abbruch"
            // line, so no second end line is written here.
            if (!is_SwingWorker_Abbruch()) prot_SwingWorker_Ende("Ende");
            // Run is enabled and Cancel disabled again however the worker ended.
            changeRunButtons(true);
         }

      };
      // execute() returns at once; from here on the event thread is free.
      worker.execute();
   }

   class _CancelAL implements ActionListener
   {
      @Override
      public void actionPerformed(ActionEvent e)
      {
         /*
          * Laufende SwingWorker-Threads werden in allen uebergeordneten Thread-Gruppen gesucht und hart beendet.
          */
         FProt.instance().prot("Abbruch durch den Benutzer veranlasst");
         // The search starts at the event thread's group and climbs; the group that has no parent
         // ends the loop.
         ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();
         ThreadGroup parent;
         // Each pass moves to the parent group and enumerates it, and enumerate also covers all
         // subgroups, so the same worker thread can be found at several levels.
         while ((parent=threadGroup.getParent())!=null)
         {
            if (threadGroup != null)
            {
               threadGroup = parent;
               if (threadGroup != null)
               {
                  // activeCount() is only an estimate; unused slots stay null, which is why the
                  // test below checks t for null.
                  Thread[] threadList = new Thread[threadGroup.activeCount()];
                  threadGroup.enumerate(threadList);
                  for (Thread t : threadList)
                  {
                     // Only this window's worker thread is stopped, and only while its state is
                     // RUNNABLE; pooled workers that are idle and waiting are left alone, so a later
                     // Run can reuse them, and so are the workers of other windows.
                     if (t != null && t == _SwingWorker_Thread && t.getName().startsWith("SwingWorker-pool") && t.getState().toString().compareToIgnoreCase("RUNNABLE") == 0) //RUNNABLE:Job
                     {
                        try
                        {
                           // Stopping a thread ends it wherever it is inside checkAppl.run(); the
                           // abort flag is set only after stop returns without an exception.
                           t.stop();
                           set_SwingWorker_Abbruch(true);
                        }
                        catch (Exception e2){FProt.instance().prot("Abbruch nicht moeglich: " + e2);}
                     }
                  }
               }
            }
         }
         // The "Abbruch" line is written here, on the event thread, because a worker that was
         // stopped does not report a normal end itself.
         // Run is enabled again here only when a worker was stopped; otherwise done() enables it
         // when the run ends.
         if (is_SwingWorker_Abbruch())
         {
            // The elapsed time in this line is measured from the start of the run that was
            // stopped.
            prot_SwingWorker_Ende("Abbruch");
            changeRunButtons(true);
         }
        resetFocus();
      }
   }

   class _CommandLineAL implements ActionListener
   {
      @Override
      public void actionPerformed(ActionEvent e)
      {
         checkClearOutput();
         // Parameter durch Uebergabe an CheckAppl-Klasse ueberpruefen
         setWerte();
        // Builds a java command line that starts CheckAppl with the current parameters, prints it
        // and copies it to the clipboard.
        String Zeile = "java ";
         // wird in Jar-File aufgerufen?
         if (FSystemProperties.holenSystemProperty("user.name").compareTo("benutzer")==0 && FSystemProperties.holenSystemProperty("os.name").compareTo("Windows XP")==0)
         {
         }
         else
         {
            // The class path is omitted only for one exact user-name and OS combination; in every
            // other case the path of the running jar is added.
            Zeile += "-cp " + Futi.getJarPfadundDateiname() + " ";
         }
         Zeile += "de.dorrira.jfi.CheckAppl";
         // The separator string placed before each option letter is read from user settings.
         String Trennzeichen = Futi.getBenutzerWert("Trennzeichen CommandlineParameter");
         // Concatenating with "" turns a null getter result into the text "null" instead of
         // throwing, and an option is written only when its value differs from the default,
         // ignoring case.
         if (("" + CheckApplG.this.checkAppl.getFunktion()).compareToIgnoreCase(CheckApplG.this.checkAppl.getDefault("Funktion", "String"))!=0)
         {
            // Quotes are added only when a space occurs after the first character, and they wrap
            // the separator as well, e.g. with a separator of "/" and DBName "my db" the option
            // becomes "/Dmy db" in double quotes.
            String wertInHochkomma = (""+CheckApplG.this.checkAppl.getFunktion()).indexOf(" ")>0?"\"":"";
            Zeile += " " + wertInHochkomma + Trennzeichen +"F"+ CheckApplG.this.checkAppl.getFunktion() + wertInHochkomma;
         }         
         // U is a flag without a value and appears only when UpdateDB is set.
         if (CheckApplG.this.checkAppl.isUpdateDB()==true) Zeile += " " + Trennzeichen +"U";
         if (("" + CheckApplG.this.checkAppl.getDBName()).compareToIgnoreCase(CheckApplG.this.checkAppl.getDefault("DBName", "String"))!=0)
         {
            String wertInHochkomma = (""+CheckApplG.this.checkAppl.getDBName()).indexOf(" ")>0?"\"":"";
            Zeile += " " + wertInHochkomma + Trennzeichen +"D"+ CheckApplG.this.checkAppl.getDBName() + wertInHochkomma;
         }         
         if (("" + CheckApplG.this.checkAppl.getTabelle()).compareToIgnoreCase(CheckApplG.this.checkAppl.getDefault("Tabelle", "String"))!=0)
         {
            String wertInHochkomma = (""+CheckApplG.this.checkAppl.getTabelle()).indexOf(" ")>0?"\"":"";
            Zeile += " " + wertInHochkomma + Trennzeichen +"T"+ CheckApplG.this.checkAppl.getTabelle() + wertInHochkomma;
         }         
         // The line is also written to the output, so it remains visible after the clipboard
         // changes.
         FProt.instance().prot(Zeile);
         Futi.instance().copyToClipboard(Zeile);
        resetFocus();
      }
   }

   class _CopyAL implements ActionListener
   {
      @Override
      public void actionPerformed(ActionEvent e)
      {
         // Copies the whole text of the area, not just a selection.
         Futi.instance().copyToClipboard(CheckApplG.this._JTextArea.getText());
         resetFocus();
      }
   }

   class _ClearOutputAL implements ActionListener
   {
      @Override
      public void actionPerformed(ActionEvent e)
      {
         clearOutput();
         resetFocus();
      }
   }

   class _ResetOutputAL implements ActionListener
   {
      @Override
      public void actionPerformed(ActionEvent e)
      {
         // Component.toString() has the form class[name,...], so the text between the first "["
         // and the first "," is the component name given at creation, e.g.
         // "_ResetOutputCheckBoxMenuItem".
         String toString = e.getSource().toString();
         String Name = "";
         try
         {
            // If the text has no "[" or ",", or a "," comes first, substring throws; the name then
            // stays empty and nothing is mirrored.
            Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
         }
         catch (Exception e1){}
         // Whichever control was clicked, its state is copied to its twin; checkClearOutput reads
         // only the toggle button, so the menu item works only through this copy.
         if (Name.compareTo("_ResetOutputCheckBoxMenuItem") == 0)  _ResetOutputCheckBox.setSelected(_ResetOutputCheckBoxMenuItem.isSelected());
         if (Name.compareTo("_ResetOutputCheckBox") == 0)          _ResetOutputCheckBoxMenuItem.setSelected(_ResetOutputCheckBox.isSelected());
        resetFocus();
      }
   }

   
   class _HilfeAL implements ActionListener
   {
      @Override
      public void actionPerformed(ActionEvent e)
      {
         callHilfe();
         resetFocus();
      }
   }

   class _UeberAL implements ActionListener
   {
      @Override public void actionPerformed(ActionEvent e)
      {
         // Lines are joined with the platform line separator; the version line comes from
         // checkAppl.getStand().
         JOptionPane.showMessageDialog(getContentPane(), Futi.getClassName(this) + System.getProperty("line.separator") + "generiert am: " + "28.02.2022,15.52.35" + System.getProperty("line.separator") + "grafische Oberflaeche fuer" + System.getProperty("line.separator") + Futi.getClassName(CheckApplG.this.checkAppl) + System.getProperty("line.separator") + "VersionStand vom: " + CheckApplG.this.checkAppl.getStand() + System.getProperty("line.separator") + "Entwickler: M.Beispiel" + System.getProperty("line.separator"),
             "Info",
             JOptionPane.INFORMATION_MESSAGE,
             FGUI.makeImageIcon("Logo.jpg"));
        resetFocus();
      }
   }

   class _TextareaZeilenUmbrechenAL implements ActionListener
   {
      @Override
      public void actionPerformed(ActionEvent e)
      {

         // The flag and the text area are updated together, so wrapping changes at once and the
         // flag stays in step for later reads.
         set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
         _JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
         resetFocus();
      }
   }

   class _ResetFocusAL implements ActionListener
   {
      @Override public void actionPerformed(ActionEvent e)
      {
         // The flag is set before resetFocus, so turning the option on already returns focus in
         // this same call.
         set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
         resetFocus();
      }
   }

   class _ZeigeDurchlaufzaehlerAL implements ActionListener
   {
      @Override public void actionPerformed(ActionEvent e)
      {
         // Takes effect at the next run, when doInBackground sets or skips the "V<n>" prefix.
         set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
         resetFocus();
      }
   }

   class _MsgLevelMitAnzeigenAL implements ActionListener
   {
      @Override public void actionPerformed(ActionEvent e)
      {
         // FProt is a single shared instance, so this also changes messages written by a run that
         // is already going.
         FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
         resetFocus();
      }
   }

   class _FProtMitUhrzeitAL implements ActionListener
   {
      @Override public void actionPerformed(ActionEvent e)
      {
         // Also applies to a running worker; the start and end lines leave out their own time once
         // FProt adds one to every line.
         FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
         resetFocus();
      }
   }

   class _ZeigeButtonsAL implements ActionListener
   {
      @Override public void actionPerformed(ActionEvent e)
      {
         // Two rows are moved between the text area and the bottom panel, so the window keeps
         // about the same height when the panel appears or disappears.
         changeButtons(2);
         resetFocus();
      }
   }

   class _LookAndFeelAL implements ActionListener
   {
      @Override public void actionPerformed(ActionEvent e)
      {

         // The action command of the menu entry is the look-and-feel name, and the new look is
         // applied to this window's content pane.
         _FLookAndFeel.checkAndSetLookAndFeel(e.getActionCommand(), CheckApplG.this.getContentPane());

         // Breite der Textarea ermitteln
         int BreiteTextArea_alt = _JTextArea.getWidth();
         int BreiteTextArea_neu = _JTextArea.getWidth();
         // calculate new columns
         if (BreiteTextArea_neu > 0)
         {
            _JTextArea.setColumns(Math.round((_JTextArea.getColumns() * BreiteTextArea_alt) / BreiteTextArea_neu));
            if (_JTextArea1 != null) _JTextArea1.setColumns(Math.round((_JTextArea1.getColumns() * BreiteTextArea_alt) / BreiteTextArea_neu));
            if (_JTextArea2 != null) _JTextArea2.setColumns(Math.round((_JTextArea2.getColumns() * BreiteTextArea_alt) / BreiteTextArea_neu));
         }
         resetFocus();
      }
   }

   class _ZeigeParameterAL implements ActionListener
   {
      @Override public void actionPerformed(ActionEvent e)
      {
         // Same component-name parsing as _ResetOutputAL, here for the Zeige Parameter pair.
         String toString = e.getSource().toString();
         String Name = "";
         try
         {
            Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
         }
         catch (Exception e1)
         {
         }
         // Only the toggle button is read when a run starts, so changes made through the menu
         // reach the run only through this copy.
         if (Name.compareTo("_ZeigeParameterCheckBoxMenuItem") == 0) _ZeigeParameterCheckBox.setSelected(_ZeigeParameterCheckBoxMenuItem.isSelected());// Check Box ruecksetzen
         if (Name.compareTo("_ZeigeParameterCheckBox") == 0) _ZeigeParameterCheckBoxMenuItem.setSelected(_ZeigeParameterCheckBox.isSelected()); // Menuepunkt ruecksetzen
        resetFocus();
      }
   }

   class _MsgLevelSliderCL implements ChangeListener
   {
      public void stateChanged(ChangeEvent e)
      {
         // JSlider fires on every value change, also while dragging, so FProt follows each
         // intermediate level.
         FProt.instance().setMsgLevel(_MsgLevelSlider.getValue());
         // The label shows the value in brackets, e.g. " [5]" for level 5.
         _MsgLevelLabel.setText(" [" + _MsgLevelSlider.getValue() + "]");
         resetFocus();
      }
   }

   class _ZeilenTextAreaSliderCL implements ChangeListener
   {
      public void stateChanged(ChangeEvent e)
      {
         // Also fired when changeButtons moves the slider, so the rows are set here and again by
         // changeButtons.
         _ZeilenTextAreaLabel.setText(" [" + _ZeilenTextAreaSlider.getValue() + "]");
         _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
        resetFocus();
      }
   }

   class _SpaltenTextAreaSliderCL implements ChangeListener
   {
      public void stateChanged(ChangeEvent e)
      {
         // Sets only the preferred width in columns; the window is not resized here.
         _SpaltenTextAreaLabel.setText(" [" + _SpaltenTextAreaSlider.getValue() + "]");
         _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
        resetFocus();
      }
   }

   class _SpeichernAlleAL implements ActionListener
   {
      @Override public void actionPerformed(ActionEvent e)
      {
         // Saves without closing, the same steps Ende performs before it closes windows.
         saveHistorieUndEinstellungen();
        resetFocus();
      }
   }

   class _TextAreaCL implements CaretListener
   {
      @Override public void caretUpdate(CaretEvent arg0)
      {
         // Each output line written by FProt moves the caret, so the count follows the output,
         // e.g. 42 lines give "Zeilen:42".
         String Text = "Zeilen:";
         // _JTextArea1 and _JTextArea2 are never assigned in this class, so these counts are added
         // only when other code sets them.
         if (CheckApplG.this._JTextArea1 != null) { Text += CheckApplG.this._JTextArea1.getLineCountExact() + ","; }
         if (CheckApplG.this._JTextArea2 != null) { Text += CheckApplG.this._JTextArea2.getLineCountExact() + ","; }
         // Both labels get the same text; only one of them is visible at a time, depending on
         // whether the bottom panel is shown.
         CheckApplG.this._JTextAreaLabel1.setText(Text + CheckApplG.this._JTextArea.getLineCountExact());
         CheckApplG.this._JTextAreaLabel2.setText(Text + CheckApplG.this._JTextArea.getLineCountExact());
         resetFocus();
      }
   }

   class FunktionComboBoxAL implements ActionListener
   {
      @Override
      public void actionPerformed(ActionEvent e)
      {
         // speichern des ausgewaehlten FunktionName
         CheckApplG.this.checkAppl.setFunktion((String)CheckApplG.this.FunktionComboBox.getSelectedItem());
         // The selected code is added to the history with the second argument false.
         CheckApplG.this.FunktionComboBox.addStringItem(""+CheckApplG.this.checkAppl.getFunktion(), false);
         resetFocus();
      }
   }

   class FunktionButtonAL implements ActionListener
   {
      @Override
      public void actionPerformed(ActionEvent e)
      {
         // Erlaeuterung der moeglichen Funktionen anzeigen
         JOptionPane.showMessageDialog(CheckApplG.this.getContentPane(),
                                       "T=Check Historiewerte (nur Test)"+System.getProperty("line.separator")+
                                       "H=Check und correct Historiewerte"+System.getProperty("line.separator")+
                                       "P=Parameter der GUIAppl in Tabelle schreiben"+System.getProperty("line.separator")+
                                       "B=Beschreibung der GUIAppl in Tabelle schreiben",
                                       "Info zu: Funktion",
                                       JOptionPane.INFORMATION_MESSAGE);
        resetFocus();
      }
   }
   
   class UpdateDBAL implements ActionListener
   {
      @Override
      public void actionPerformed(ActionEvent e)
      {
         // The source is told apart by the class-name prefix of its toString text; a JCheckBox and
         // a JToggleButton are both accepted, since the button built at startup may be either.
         if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) CheckApplG.this.UpdateDBCheckBox.setSelected(CheckApplG.this.UpdateDBCheckBoxMenuItem.isSelected());// Check Box ruecksetzen
         if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") ||
             e.getSource().toString().startsWith("javax.swing.JToggleButton[")) CheckApplG.this.UpdateDBCheckBoxMenuItem.setSelected(CheckApplG.this.UpdateDBCheckBox.isSelected()); // Menuepunkt ruecksetzen
            resetFocus();
      }
   }
   
   class DBNameAL implements ActionListener
   {
      /**
       * Created once per listener, so the chooser keeps its last directory between clicks.
       */
      JFileChooser Auswahl = new JFileChooser();

      public DBNameAL()
      {
         // Only files can be chosen; a database given as a directory would have to be typed into
         // the combo box.
         this.Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
         this.Auswahl.setApproveButtonText("Auswahl DBName");
      }

      @Override
      public void actionPerformed(ActionEvent e)
      {
         // getSelectedIndex() is -1 for text that is not in the list, and then the chooser's
         // previous directory stays; when the path names a file, JFileChooser opens its parent
         // directory.
         if (CheckApplG.this.DBNameComboBox.getSelectedIndex() >= 0) this.Auswahl.setCurrentDirectory(new File((String)CheckApplG.this.DBNameComboBox.getSelectedItem()));
         // Cancelling the dialog changes nothing.
         if (this.Auswahl.showOpenDialog(CheckApplG.this.getContentPane()) == JFileChooser.APPROVE_OPTION)
         {
            // An empty result means rejected: the file check and the connection test both return
            // or produce "" on failure, and only a non-empty result reaches the combo box.
            String Ergebnis = "";
            // DBName mit Pfad holen
            Ergebnis = FDatei.checkDatei(this.Auswahl.getSelectedFile().toString(),'R','T',"DBName",false,null);
            // Pruefen der DB-Verbindung
            if (Ergebnis.length()>0) Ergebnis = (FDB.checkDBConnection(Ergebnis))?Ergebnis:"";
            if (Ergebnis.length()>0)
            {
               CheckApplG.this.DBNameComboBox.addStringItem(Ergebnis, true);
            }
         }
      }
   }

   class DBNameComboBoxAL implements ActionListener
   {
      /**
       * The last processed entry, kept so that repeated action events for the same selection,
       * including those caused by addStringItem below, do not repeat the checks and the table
       * reload.
       */
      String LetzterEintrag = "";

      @Override
      public void actionPerformed(ActionEvent e)
      {
        resetFocus();
         // Null when nothing is selected, and then the whole check is skipped.
         String Eintrag = (String)CheckApplG.this.DBNameComboBox.getSelectedItem();
         if (Eintrag != null)
         {
            if (Eintrag.compareTo(this.LetzterEintrag) != 0)
            {
               String Ergebnis = "";
               //Pruefen ob die DB bereits registriert ist. Wenn ja, wird der Eintrag so uebernommen
               if (FString.findFirstString(FDB.getRegistrierteDBs(), Eintrag)>=0)
               {
                  // A name that is already registered is taken as it is; every other entry has to
                  // pass as a readable file.
                  Ergebnis = Eintrag;
               }
               else
               {
                  // Pruefen der DB-Datei
                  Ergebnis = FDatei.checkDatei(Eintrag, 'R', 'T', "DBName");
               }
               // Pruefen der DB-Verbindung
               if (Ergebnis.length() > 0) Ergebnis = FDB.checkDBConnection(Ergebnis) ? Ergebnis : "";
               // Only when the connection succeeds does checkAppl get the name and the table list
               // get rebuilt; a rejected entry leaves both unchanged.
               if (Ergebnis.length() > 0)
               {
                  // DBName in checkAppl uebernehmen
                  if (CheckApplG.this.DBNameComboBox.getItemCount() > 0 && CheckApplG.this.DBNameComboBox.getSelectedItem() != null)
                  {
                     CheckApplG.this.checkAppl.setDBName((String)CheckApplG.this.DBNameComboBox.getSelectedItem());
                     CheckApplG.this.DBNameComboBox.addStringItem(""+CheckApplG.this.checkAppl.getDBName(), false);
                  }

                  // The table list is built in three steps: the wildcard entries, then the tables
                  // read from the database, then the previous selection moved to the front.
                  ArrayList<String> Zeilen = new ArrayList<String>();
                  String[] Tabellen = null;
                  String DBName = null;
                  String tabelle = null;
                  // The table box is rebuilt only when the DBName box has entries and the table
                  // box already exists.
                  if (CheckApplG.this.DBNameComboBox.getItemCount() > 0 && CheckApplG.this.TabelleComboBox != null)
                  {
                     DBName = (String) CheckApplG.this.DBNameComboBox.getSelectedItem();
                     tabelle = (String) CheckApplG.this.TabelleComboBox.getSelectedItem();
                     // Wildcard entries come first, so they are offered even for the database name
                     // "*", which skips the table lookup.
                     Zeilen.add("*");
                     Zeilen.add("*,T");
                     Zeilen.add("*,TV");
                     Zeilen.add("*,V");

                     if (DBName.compareTo("*") != 0)
                     {
                        // Tabellennamen holen
                        Tabellen = FDB.getTables(DBName, "");
                        // Tabellennamen der ArrayList anhaengen
                        for (int i = 0; i < Tabellen.length; i++)
                           Zeilen.add(Tabellen[i]);
                     }
                     // Turns the list into an array, so the previous table can be moved to the
                     // front while the box still holds its old items.
                     Tabellen = FString.arrayListToStringArray(Zeilen);
                     // der bisherige Eintrag wird wieder als aktueller Inhalt gesetzt, wenn er noch drin steht
                     Tabellen = FString.setStringToFirstPosition(Tabellen, tabelle);
                     // The box is cleared and refilled from the array, so the previous selection
                     // comes first if the new database still has it.
                     CheckApplG.this.TabelleComboBox.removeAllItems();
                     for (int i = 0; i < Tabellen.length; i++)
                        CheckApplG.this.TabelleComboBox.addItem(Tabellen[i]);
                  }
                  resetFocus();
               }

               if (Ergebnis.length() > 0)
               {
                  // geprueften DBName in die ComboBox uebernehmen
                  CheckApplG.this.DBNameComboBox.addStringItem(Ergebnis, true);
               }
            }
            // Updated even when the checks failed, so selecting the same rejected entry again
            // without choosing another first does not check it again.
            this.LetzterEintrag = Eintrag;
         }
        resetFocus();
      }
   }

   class DBNameComboBoxResetHistorieAL implements ActionListener
   {
      @Override
      public void actionPerformed(ActionEvent e)
      {
         // Historie loeschen, Eintraege muessen wieder neu geholt werden
         CheckApplG.this.DBNameComboBox.resetHistory();
         // Clears only the stored history; the entries currently in the box are not removed here.
         resetFocus();
      }
   }

   class TabelleComboBoxAL implements ActionListener
   {
      @Override
      public void actionPerformed(ActionEvent e)
      {
         // speichern des ausgewaehlten TabelleName
         CheckApplG.this.checkAppl.setTabelle((String)CheckApplG.this.TabelleComboBox.getSelectedItem());
         // The selected table is added to the history with the second argument false, as
         // FunktionComboBoxAL does for the function.
         CheckApplG.this.TabelleComboBox.addStringItem(""+CheckApplG.this.checkAppl.getTabelle(), false);
         resetFocus();
      }
   }

   class TabelleComboBoxResetHistorieAL implements ActionListener
   {
      @Override
      public void actionPerformed(ActionEvent e)
      {
         // Historie loeschen, Eintraege muessen wieder neu geholt werden
         CheckApplG.this.TabelleComboBox.resetHistory();
         resetFocus();
      }
   }

   /************************************************************************************************************************
    * Zaehlt die Anzahl der ausgefuehrten Runs
    */
   void increment_Anzahl_Runs()
   {
      // Incremented on the worker thread at the start of each run and read on both threads; runs
      // never overlap because of the guard in _RunAL.
      this._Anzahl_Runs++;
   }

   /*************************************************************************************************************************
    * Liefert die Anzahl der ausgefuehrten Runs
    * 
    */
   int get_Anzahl_Runs()
   {
      return this._Anzahl_Runs;
   }

   /**************************************************************************************************************************
    * Erzeugt einen Hilfetext und zeigt diesen mit Scrollfunktion auf der GUI an.
    */
   public void callHilfe()
   {
      // The help text is assembled from checkAppl's help text, the one-entry array joined with
      // itself, checkAppl's parameter description and the standard-functions resource, in that
      // order.
      String HilfeText[] =
      { "" };
      HilfeText = FString.verbindenStringArray(HilfeText, HilfeText);
      HilfeText = FString.verbindenStringArray(this.checkAppl.getHilfeText(),HilfeText);
      HilfeText = FString.verbindenStringArray(HilfeText, this.checkAppl.getParameterBeschreibung());
      HilfeText = FString.verbindenStringArray(HilfeText, Futi.readResource("GUIStandardfunktionen"));
      // Shown in an info dialog with scrolling, since the combined text can be long.
      FGUI.displayInfoText(HilfeText, "Hilfe", this.getContentPane(), FGUI.makeImageIcon("Logo.jpg"));
   }

   /***************************************************************************************************************************
    * Wechselt die Buttonsanzeige
    * 
    * @param anzahlZeilen Anzahl Zeilen, um die die Textarea beim Ein-/Ausblenden der Buttons verkleinert bzw. vergroessert wird
    */
   void changeButtons(int anzahlZeilen)
   {
      // Showing the panel subtracts anzahlZeilen from the row slider and hiding adds it; the
      // slider keeps the value within 1..100, e.g. 1 row minus 2 stays 1, and the rows are then
      // read back from the slider.
      if (this._ZeigeButtonsCheckBoxMenuItem.isSelected())
      {
         this._ContentPane.add(this._SJPanel, BorderLayout.SOUTH);
         this._ZeilenTextAreaSlider.setValue(this._ZeilenTextAreaSlider.getValue() - anzahlZeilen);
         this._JTextArea.setRows(this._ZeilenTextAreaSlider.getValue());
         this._JTextArea.setColumns(this._SpaltenTextAreaSlider.getValue());
         this._JTextAreaLabel1.setVisible(false);
      }
      else
      {
         this._ContentPane.remove(this._SJPanel);
         this._ZeilenTextAreaSlider.setValue(this._ZeilenTextAreaSlider.getValue() + anzahlZeilen);
         this._JTextArea.setRows(this._ZeilenTextAreaSlider.getValue());
         this._JTextArea.setColumns(this._SpaltenTextAreaSlider.getValue());
         this._JTextAreaLabel1.setVisible(true);
      }
   }

   /**************************************************************************************************************************
    * Run- und Cancelbutton ab- und anschalten
    * 
    * @param enable Buttons : true=Run true, Cancel false false=Run false, Cancel true
    */
   void changeRunButtons(boolean enable)
   {
      // Run and Cancel are always switched in opposite directions; the bottom panel's Run button
      // is not part of this, which is why _RunAL tests the toolbar button.
      this._RunButton.setEnabled(enable);
      this._RunMenuItem.setEnabled(enable);
      this._CancelButton.setEnabled(!enable);
      this._CancelMenuItem.setEnabled(!enable);
   }

   /****************************************************************************************************************************
    * Setzt den Focus wieder aufs Hauptfenster der Oberflaeche, was fuer die Bearbeitung der ActionEvents notwendig ist.
    */
   void resetFocus()
   {
      // Does nothing unless the Reset Focus option is on; then the root pane requests focus so
      // keyboard input reaches the window.
      if (is_ResetFocus()) getRootPane().requestFocus();
   }

   /****************************************************************************************************************************
    * Loescht den Text in der Textarea, wenn die Checkbox auf Reset steht
    */
   void checkClearOutput()
   {
      // The decision depends on the toggle button only; _ResetOutputAL copies menu changes onto
      // it.
      if (this._ResetOutputCheckBox.isSelected()) clearOutput();
   }

   /****************************************************************************************************************************
    * Loescht den Text in der Textarea
    */
   void clearOutput()
   {
      // Setting empty text also moves the caret, so the line-count labels refresh through
      // _TextAreaCL.
      this._JTextArea.setText("");
   }

   /*****************************************************************************************************************************
    * Speichert die Historie in Dateien und die Einstellungen in der GUIHistory
    */
   void saveHistorieUndEinstellungen()
   {
      /*
       * Speichern der Historie der ComboBoxen
       */
      this.FunktionComboBox.writeHistory();
      // The combo-box histories are written first, then the window bounds as "x:y:width:height"
      // (e.g. "100:50:800:600"), then the look-and-feel name and the states of the array
      // components, all under the class name.
      this.DBNameComboBox.writeHistory();
      this.TabelleComboBox.writeHistory();


      /*
       * Ort und Groesse des Fensters speichern
       */
      Futi.instance().saveField(
                                        Futi.getClassName(this),
                                        "OrtGroesse",
                                        this.getX() + ":" + this.getY() + ":" + this.getWidth() + ":" + this.getHeight());

      /*
       * letzten LookAndFeel in Datei speichern
       */
      Futi.instance().saveField(Futi.getClassName(this), "LookAndFeel", _FLookAndFeel.getLnFName());
      /*
       * Ergebnisse der CheckBoxen und Slider in der GUIHistory speichern
       */
      FGUI.instance().saveCheckBoxenUndSlider(Futi.getClassName(this), this._CheckBoxenUndSlider);
   }

   /*****************************************************************************************************************************
    * Signal, dass bei jeder Meldung die Nummer des Durchlaufes mit angezeigt wird.
    * 
    * @return the _ZeigeDurchlaufzaehler
    */
   boolean is_ZeigeDurchlaufzaehler()
   {
      return this._ZeigeDurchlaufzaehler;
   }

   /*****************************************************************************************************************************
    * Signal, dass bei jeder Meldung die Nummer des Durchlaufes mit angezeigt wird.
    * 
    * @param zeigeDurchlaufzaehler
    *            the _ZeigeDurchlaufzaehler to set
    */
   void set_ZeigeDurchlaufzaehler(boolean zeigeDurchlaufzaehler)
   {
      this._ZeigeDurchlaufzaehler = zeigeDurchlaufzaehler;
   }

   /****************************************************************************************************************************
    * Signal, dass nach jeder Funktion der Focus wieder an das Fenster zurueckgegeben wird
    * 
    * @return the _ResetFocus
    */
   boolean is_ResetFocus()
   {
      return this._ResetFocus;
   }

   /*****************************************************************************************************************************
    * Setzt das Signal, dass nach jeder Funktion der Focus wieder an das Fenster zurueckgeben wird.
    * 
    * @param resetFocus
    *            the _ResetFocus to set
    */
   void set_ResetFocus(boolean resetFocus)
   {
      this._ResetFocus = resetFocus;
   }

   /****************************************************************************************************************************
    * Signal, dass in der Textarea die Zeilen umgebrochen werden
    * 
    * @return the _TextareaZeilenUmbrechen
    */
   boolean is_TextareaZeilenUmbrechen()
   {
      return this._TextareaZeilenUmbrechen;
   }

   /***************************************************************************************************************************
    * Signal, dass in der Textarea die Zeilen umgebrochen werden
    * 
    * @param textareaZeilenUmbrechen
    *            the _TextareaZeilenUmbrechen to set
    */
   void set_TextareaZeilenUmbrechen(boolean textareaZeilenUmbrechen)
   {
      this._TextareaZeilenUmbrechen = textareaZeilenUmbrechen;
   }

   /****************************************************************************************************************************
    * Gibt den Namen (Fenstertitel) des Callers zurueck.
    * 
    * @return the _CallerName
    */
   public String get_CallerName()
   {
      return this._CallerName;
   }

   /****************************************************************************************************************************
    * Setzt den Namen (Fenstertitel) des Callers.
    * 
    * @param callerName
    *            the _CallerName to set
    */
   void set_CallerName(String callerName)
   {
      this._CallerName = callerName;
   }

   /****************************************************************************************************************************
    * Signal, dass dieses Fenster beim Start auch den Caller schliessen soll
    * 
    * @return the _CloseCaller
    */
   public boolean is_CloseCaller()
   {
      return this._CloseCaller;
   }

   /*****************************************************************************************************************************
    * Signal, dass dieses Fenster beim Start auch den Caller schliessen soll
    * 
    * @param closeCaller
    *            the _CloseCaller to set
    */
   void set_CloseCaller(boolean closeCaller)
   {
      this._CloseCaller = closeCaller;
   }

   /***************************************************************************************************************************
    * Der Caller wird geschlossen. Entscheidend ist der Namens des Callers.
    * 
    */
   void closeCaller()
   {
      // Does nothing unless the close flag is set and the caller name is neither null nor empty;
      // both are set only through the setters, and the flag starts false.
      if (!is_CloseCaller() || get_CallerName() == null) return;
      if (get_CallerName().length() <= 0) return;
      for (int i = 0; i < Frame.getFrames().length; i++)
      {
         // Every frame whose title exactly equals the caller name is disposed, so several windows
         // with that title all close.
         if (Frame.getFrames()[i].getTitle().compareTo(get_CallerName()) == 0) Frame.getFrames()[i].dispose();
      }

   }

   /******************************************************************************************************************************
    * Wurde der SwingWorker abgebrochen?
    * 
    * @return the _SwingWorker_Abbruch
    */
   public boolean is_SwingWorker_Abbruch()
   {
      return this._SwingWorker_Abbruch;
   }

   /*****************************************************************************************************************************
    * Setzt das Abbruchsignal des SwingWorkers
    * 
    * @param _SwingWorker_Abbruch
    *            the _SwingWorker_Abbruch to set
    */
   public void set_SwingWorker_Abbruch(boolean _SwingWorker_Abbruch)
   {
      this._SwingWorker_Abbruch = _SwingWorker_Abbruch;
   }

   /******************************************************************************************************************************
    * Schreibt die End-Meldung
    */
   void prot_SwingWorker_Ende(String text)
   {
      // Runs on the event thread, from done() after a normal end or from _CancelAL after a stop.
      FProt fProt = FProt.instance();
      NumberFormat nf = NumberFormat.getInstance();
      nf.setMaximumFractionDigits(2);
      nf.setMinimumFractionDigits(2);
      // The "V<n>" prefix is cleared first, so the end line and later messages outside a run do
      // not carry it.
      if (is_ZeigeDurchlaufzaehler()) fProt.setUserPrefix("");
      // The duration has exactly two decimals in the default locale, e.g. 1500 ms give "1.50" or
      // "1,50"; the time of day is added only when FProt does not already time-stamp every line.
      fProt.prot("=========== "+text+" (" + get_Anzahl_Runs() + ") : " +
                 (fProt.isMitUhrzeit()?"":(Futi.getZeit()+", "))+
                 ""+nf.format((new Date().getTime()-_SwingWorker_Start)/1000.)+" Sek. ===========");
   }

   /*****************************************************************************************************************************
    * Oeffnet ein neues Fenster dieser Oberflaeche und schliesst ggf. den Caller.
    */
   public void run()
   {
      // Opens a new window instead of showing this one; only the flags of this instance decide
      // afterwards whether the caller is closed.
      JFrame jfw;
      jfw = new CheckApplG();
      jfw.setTitle("CheckAppl");
      // Unlike main, this always sets the window icon, without the macOS dock branch.
      jfw.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
      jfw.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
      FGUI.setOrtGroesse(jfw, Futi.getClassName(jfw));
      jfw.setVisible(true);
      // Runs after the new window is visible, so it is on screen before the caller closes.
      closeCaller();
   }

   
   /****************************************************************************************************************************
    * Liest Parameter, die nicht an der GUI haengen
    * */
   void loadParameterOhneGUI()
   {
   }

   /**
    * Uebertraegt die GUI-Eintraege an checkAppl
    * */
   void setWerte()
   {
      // A null current item makes checkAppl use its no-argument setter; otherwise the current text
      // of the box is passed.
      if (this.FunktionComboBox.getCurrentItem() == null)
         this.checkAppl.setFunktion();
      else
        this.checkAppl.setFunktion(this.FunktionComboBox.getCurrentItem());
      
      // Only the toggle button is read here, so the menu item matters only through UpdateDBAL's
      // mirroring.
      this.checkAppl.setUpdateDB(this.UpdateDBCheckBox.isSelected());
      
      if (this.DBNameComboBox.getCurrentItem() == null)
         this.checkAppl.setDBName();
      else
        this.checkAppl.setDBName(this.DBNameComboBox.getCurrentItem());
      
      if (this.TabelleComboBox.getCurrentItem() == null)
         this.checkAppl.setTabelle();
      else
        this.checkAppl.setTabelle(this.TabelleComboBox.getCurrentItem());
      
   }
   
   /**
    * Schreibt die verarbeiteten Werte aus checkAppl in das GUI zurueck
    * */
   void getWerte()
   {
      // Called from done() on the event thread; empty values are not written back, and non-empty
      // ones are added to each history with the second argument true.
      if (this.checkAppl.getFunktion().length() != 0) this.FunktionComboBox.addStringItem( this.checkAppl.getFunktion() , true);
      this.UpdateDBCheckBox.setSelected( this.checkAppl.isUpdateDB());
      // Both UpdateDB controls are set here, because this bypasses UpdateDBAL's mirroring.
      this.UpdateDBCheckBoxMenuItem.setSelected( this.checkAppl.isUpdateDB());
      if (this.checkAppl.getDBName().length() != 0) this.DBNameComboBox.addStringItem( this.checkAppl.getDBName() , true);
      if (this.checkAppl.getTabelle().length() != 0) this.TabelleComboBox.addStringItem( this.checkAppl.getTabelle() , true);
      
   }
}

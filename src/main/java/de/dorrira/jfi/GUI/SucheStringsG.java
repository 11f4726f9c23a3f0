/*
 * Builds a Swing window that collects the parameters for a SucheStrings run (function code, input,
 * check and output files, charset, separator and three text-area options), runs it on a
 * SwingWorker and shows its log. Parameter values live in history-backed combo boxes and in paired
 * toggle and menu check items. setWerte copies them into the shared sucheStrings object before
 * Check, Run or the command-line copy, and getWerte copies them back after a run when sucheStrings
 * asks for it. FProt writes every message into the read-only log area, whose caret listener keeps
 * the line-count labels current. The Run controls are disabled while a worker runs and are
 * re-enabled by done() or by a successful cancel; window bounds, look and feel, check boxes,
 * sliders and combo histories are saved on exit or on request and restored in the constructor.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

import de.dorrira.jfi.SucheStrings;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FJComboBoxStoreBlankLine;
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
 * Each instance owns its own sucheStrings object, its listeners and its run counter. The listeners
 * are inner classes, so they read and write these fields directly and need no references passed
 * in.
 */
public class SucheStringsG extends JFrame {
   private static final long serialVersionUID = 1L;

   final FLookAndFeel           _FLookAndFeel                                  = new FLookAndFeel();
   JCheckBoxMenuItem            _ZeigeParameterCheckBoxMenuItem                = null;
   JCheckBoxMenuItem            _ResetOutputCheckBoxMenuItem                   = null;
   JToggleButton                _ZeigeParameterCheckBox                        = null;
   /**
    * Start time in epoch milliseconds, taken in the worker thread and read by
    * prot_SwingWorker_Ende to print the elapsed seconds.
    */
   long                         _SwingWorker_Start;
   /**
    * Set to false at the start of each run and to true only when the cancel handler has stopped a
    * worker thread. done() and the cancel handler read it to decide which closing line to write.
    */
   boolean                      _SwingWorker_Abbruch;
   /**
    * Worker thread of the current run, or null when none runs. It is volatile because the worker
    * writes it while the cancel handler on the event thread compares against it.
    */
   volatile Thread              _SwingWorker_Thread;
   JToggleButton                _ResetOutputCheckBox                           = null;
   JSlider                      _MsgLevelSlider                                = null;
   JLabel                       _MsgLevelLabel                                 = null;
   JLabel                       _JTextAreaLabel1                               = null;
   JLabel                       _JTextAreaLabel2                               = null;
   JPanel                       _SJPanel                                       = null;
   JCheckBoxMenuItem            _ZeigeButtonsCheckBoxMenuItem                  = null;
   JCheckBoxMenuItem            _MsgLevelMitAnzeigenCheckBoxMenuItem           = null;
   JCheckBoxMenuItem            _ResetFocusCheckBoxMenuItem                    = null;
   JCheckBoxMenuItem            _TextareaZeilenUmbrechenCheckBoxMenuItem       = null;
   JCheckBoxMenuItem            _ZeigeDurchlaufzaehlerCheckBoxMenuItem         = null;
   JMenuItem                    _RunMenuItem                                   = null;
   JMenuItem                    _CancelMenuItem                                = null;
   JButton                      _RunButton                                     = null;
   JButton                      _CancelButton                                  = null;
   JCheckBoxMenuItem            _FProtMitUhrzeitCheckBoxMenuItem               = null;
   JSlider                      _ZeilenTextAreaSlider                          = null;
   JSlider                      _SpaltenTextAreaSlider                         = null;
   JLabel                       _ZeilenTextAreaLabel                           = null;
   JLabel                       _SpaltenTextAreaLabel                          = null;
   FJTextArea                   _JTextArea                                     = null;
   FJTextArea                   _JTextArea1                                    = null;
   FJTextArea                   _JTextArea2                                    = null;
   Container                    _ContentPane                                   = null;
   /**
    * Components whose selection or value is persisted. The same array is passed to
    * restoreCheckBoxenUndSlider in the constructor and to saveCheckBoxenUndSlider, so both always
    * see the same set in the same order.
    */
   JComponent[]                 _CheckBoxenUndSlider;
   private boolean              _ResetFocus;
   private boolean              _TextareaZeilenUmbrechen;
   private boolean              _ZeigeDurchlaufzaehler;
   /**
    * Together with _CallerName, decides whether run() disposes the frame that opened this window.
    */
   private boolean              _CloseCaller;
   private String               _CallerName;
   /**
    * Counts the runs of this window. The value appears in the start and end log lines and, with
    * the counter option, as the V<n> message prefix.
    */
   private int                  _Anzahl_Runs                                   = 0;
   // --- Parameter-Variablen
   FJComboBox                   FunktionComboBox                               = null;
   FJComboBoxStoreBlankLine     EingabedateiComboBox                           = null;
   FJComboBoxStoreBlankLine     CheckdateiComboBox                             = null;
   FJComboBox                   CharsetComboBox                                = null;
   FJComboBoxStoreBlankLine     AusgabedateiComboBox                           = null;
   FJComboBox                   TrennzeichenComboBox                           = null;
   JCheckBoxMenuItem            TextAreaEingabeCheckBoxMenuItem                = null;
   JToggleButton                TextAreaEingabeCheckBox                        = null;
   JCheckBoxMenuItem            TextAreaAusgabeCheckBoxMenuItem                = null;
   JToggleButton                TextAreaAusgabeCheckBox                        = null;
   JCheckBoxMenuItem            KopierenClipboardInEingabeCheckBoxMenuItem     = null;
   JToggleButton                KopierenClipboardInEingabeCheckBox             = null;

   /**
    * Shared parameter holder and engine: the GUI writes values into it, runs it on the worker
    * thread, and reads values back after a run.
    */
   SucheStrings                 sucheStrings                                   = new SucheStrings();

   // Main fuer direkten Aufruf ========================================================
   public static void main(String[] args) {
      // Entry point for a standalone window. On macOS (os.name exactly Mac OS X) the dock icon is
      // set through com.apple.eawt.Application, loaded reflectively first so that any failure is
      // swallowed and the window still opens; other systems get the frame icon instead.
      // DISPOSE_ON_CLOSE closes only this window, and the saved bounds are applied under the
      // class-name key before it is shown.
      JFrame jFrame = new SucheStringsG();

      jFrame.setTitle("SucheStrings");
      if (FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X") == 0) {
         // Logo fuer Mac
         try {
            Class.forName("com.apple.eawt.Application").newInstance();
            Application.getApplication().setDockIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
         }
         catch(Exception e) {}
      }
      else jFrame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
      jFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
      FGUI.setOrtGroesse(jFrame, Futi.getClassName(jFrame));
      jFrame.setVisible(true);
   }

   // Konstruktor ======================================================================
   public SucheStringsG() {
      // The look and feel is set before any component is created so all of them pick it up, and
      // the history path is checked before the combo boxes load their histories.
      FGUI fGUI = FGUI.instance();

      fGUI.hashCode();
      try {
         UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
      }
      catch(Exception e) {}
      FGUI.instance().checkHistoriePfad();
      loadParameterOhneGUI();

      // -----------------
      // - Menuleiste -
      // -----------------

      // Menuleiste aufbauen
      JMenuBar menueLeiste = new JMenuBar();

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

      // Icons
      ImageIcon ClearIcon          =  FGUI.makeImageIcon("Clear.gif");
      ImageIcon CheckIcon          =  FGUI.makeImageIcon("Check.gif");
      ImageIcon RunIcon            =  FGUI.makeImageIcon("Run.gif");
      ImageIcon CancelIcon         =  FGUI.makeImageIcon("Stop2.gif");
      ImageIcon CommandLineIcon    =  FGUI.makeImageIcon("CommandLine.gif");
      ImageIcon EndeIcon           =  FGUI.makeImageIcon("Ende.gif");
      ImageIcon EndeAllIcon        =  FGUI.makeImageIcon("EndeAll.gif");
      ImageIcon CopyIcon           =  FGUI.makeImageIcon("Copy.gif");
      ImageIcon HilfeIcon          =  FGUI.makeImageIcon("Hilfe.gif");
      ImageIcon SpeichernAlleIcon  =  FGUI.makeImageIcon("SaveAll.gif");
      // ActionListener
      ActionListener _endeAL                              = new _EndeAL();
      ActionListener _endeAllAL                           = new _EndeAllAL();
      ActionListener _checkAL                             = new _CheckAL();
      ActionListener _runAL                               = new _RunAL();
      ActionListener _cancelAL                            = new _CancelAL();
      ActionListener _commandLineAL                       = new _CommandLineAL();
      ActionListener _copyAL                              = new _CopyAL();
      ActionListener _clearOutputAL                       = new _ClearOutputAL();
      ActionListener _resetOutputAL                       = new _ResetOutputAL();
      ActionListener _lookAndFeelAL                       = new _LookAndFeelAL();
      ActionListener _zeigeParameterAL                    = new _ZeigeParameterAL();
      ActionListener _zeigeButtonsAL                      = new _ZeigeButtonsAL();
      ActionListener _msgLevelMitAnzeigenAL               = new _MsgLevelMitAnzeigenAL();
      ActionListener _zeigeDurchlaufzaehlerAL             = new _ZeigeDurchlaufzaehlerAL();
      ActionListener _resetFocusAL                        = new _ResetFocusAL();
      ActionListener _textareaZeilenUmbrechenAL           = new _TextareaZeilenUmbrechenAL();
      ActionListener _fProtMitUhrzeitAL                   = new _FProtMitUhrzeitAL();
      ActionListener _speichernAlleAL                     = new _SpeichernAlleAL();
      ActionListener _hilfeAL                             = new _HilfeAL();
      ActionListener _ueberAL                             = new _UeberAL();
      // ChangeListener
      ChangeListener _msgLevelSliderCL                    = new _MsgLevelSliderCL();
      ChangeListener _zeilenTextAreaSliderCL              = new _ZeilenTextAreaSliderCL();
      ChangeListener _spaltenTextAreaSliderCL             = new _SpaltenTextAreaSliderCL();
      // CaretListener
      CaretListener _textAreaCL                           = new _TextAreaCL();
      // ActionListener Parameter-Felder
      ActionListener funktionComboBoxAL                   = new FunktionComboBoxAL();
      ActionListener funktionButtonAL                     = new FunktionButtonAL();
      ActionListener eingabedateiAL                       = new EingabedateiAL();
      // The combo-box listeners keep the last checked entry as state, so each combo box must keep
      // its single listener instance.
      ActionListener eingabedateiComboBoxAL               = new EingabedateiComboBoxAL();
      ActionListener eingabedateiComboBoxResetHistorieAL  = new EingabedateiComboBoxResetHistorieAL();
      ActionListener checkdateiAL                         = new CheckdateiAL();
      ActionListener checkdateiComboBoxAL                 = new CheckdateiComboBoxAL();
      ActionListener checkdateiComboBoxResetHistorieAL    = new CheckdateiComboBoxResetHistorieAL();
      ActionListener charsetComboBoxAL                    = new CharsetComboBoxAL();
      ActionListener ausgabedateiAL                       = new AusgabedateiAL();
      ActionListener ausgabedateiComboBoxAL               = new AusgabedateiComboBoxAL();
      ActionListener ausgabedateiComboBoxResetHistorieAL  = new AusgabedateiComboBoxResetHistorieAL();
      ActionListener trennzeichenComboBoxAL               = new TrennzeichenComboBoxAL();
      ActionListener trennzeichenComboBoxResetHistorieAL  = new TrennzeichenComboBoxResetHistorieAL();
      ActionListener textAreaEingabeAL                    = new TextAreaEingabeAL();
      ActionListener textAreaAusgabeAL                    = new TextAreaAusgabeAL();
      ActionListener kopierenClipboardInEingabeAL         = new KopierenClipboardInEingabeAL();
      // Menueitem Datei
      menueDatei.add(FGUI.makeJMenuItem("Eingabedatei", eingabedateiAL));
      menueDatei.add(FGUI.makeJMenuItem("Checkdatei", checkdateiAL));
      menueDatei.add(FGUI.makeJMenuItem("Ausgabedatei", ausgabedateiAL));
      menueDatei.addSeparator();
      menueDatei.add(FGUI.makeJMenuItem("Ende", "Beenden", EndeIcon, 'B', _endeAL));
      menueDatei.add(FGUI.makeJMenuItem("Beenden alle Java-Applikationen von M.Muster", EndeAllIcon, 'A', _endeAllAL));
      // Menueitem Bearbeiten
      menueBearbeiten.add(FGUI.makeJMenuItem("Check", "Check Parameter", CheckIcon, 'C', _checkAL));
      // The Run and Cancel menu items are kept in fields so changeRunButtons can switch them
      // together with the toolbar buttons.
      _RunMenuItem = FGUI.makeJMenuItem("_Run", "Ausfuehren", RunIcon, 'A', _runAL);
      menueBearbeiten.add(_RunMenuItem);
      _CancelMenuItem = FGUI.makeJMenuItem("_Cancel", "Abbrechen", CancelIcon, 'X', _cancelAL);
      menueBearbeiten.add(_CancelMenuItem);
      menueBearbeiten.add(FGUI.makeJMenuItem("CommandlineAufruf", "Commandline Aufruf in Zwischenablage kopieren", CommandLineIcon, 'L', _commandLineAL));
      menueBearbeiten.add(FGUI.makeJMenuItem("Copy", "Kopieren in Zwischenablage", CopyIcon, 'K', _copyAL));
      menueBearbeiten.add(FGUI.makeJMenuItem("ClearOutput", "Clear Output", ClearIcon, 'R', _clearOutputAL));
      // Menueitem Ansicht
      _FLookAndFeel.setMenue(menueAnsicht, _lookAndFeelAL);
      _TextareaZeilenUmbrechenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_TextareaZeilenUmbrechenCheckBoxMenuItem", "Zeilen Umbrechen in Textarea", _textareaZeilenUmbrechenAL);
      // The view options start unselected here; the saved states are applied later by
      // restoreCheckBoxenUndSlider.
      _TextareaZeilenUmbrechenCheckBoxMenuItem.setSelected(false);
      menueAnsicht.add(_TextareaZeilenUmbrechenCheckBoxMenuItem);
      _MsgLevelMitAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_MsgLevelMitAnzeigen", "MsgLevel bei Meldungen mit anzeigen", _msgLevelMitAnzeigenAL);
      _MsgLevelMitAnzeigenCheckBoxMenuItem.setSelected(false);
      menueAnsicht.add(_MsgLevelMitAnzeigenCheckBoxMenuItem);
      _FProtMitUhrzeitCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_FProtMitUhrzeit", "Uhrzeit bei Meldungen mit anzeigen", _fProtMitUhrzeitAL);
      _FProtMitUhrzeitCheckBoxMenuItem.setSelected(false);
      menueAnsicht.add(_FProtMitUhrzeitCheckBoxMenuItem);
      _ZeigeButtonsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeButtons", "Zeige Buttons", _zeigeButtonsAL);
      _ZeigeButtonsCheckBoxMenuItem.setSelected(false);
      menueAnsicht.add(_ZeigeButtonsCheckBoxMenuItem);
      _ResetOutputCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetOutputCheckBoxMenuItem", "Reset Output", _resetOutputAL);
      _ResetOutputCheckBoxMenuItem.setSelected(false);
      menueAnsicht.add(_ResetOutputCheckBoxMenuItem);
      _ZeigeParameterCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeParameterCheckBoxMenuItem", "Zeige Parameter", _zeigeParameterAL);
      _ZeigeParameterCheckBoxMenuItem.setSelected(false);
      menueAnsicht.add(_ZeigeParameterCheckBoxMenuItem);
      // Menueitem Optionen
      TextAreaEingabeCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("TextAreaEingabe", "TextArea statt Eingabedatei verwenden", textAreaEingabeAL);
      // The option items start with the values that sucheStrings holds at construction time and
      // are then overwritten by the restored states.
      TextAreaEingabeCheckBoxMenuItem.setSelected(sucheStrings.isTextAreaEingabe());
      menueOptionen.add(TextAreaEingabeCheckBoxMenuItem);
      TextAreaAusgabeCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("TextAreaAusgabe", "TextArea statt Ausgabedatei verwenden", textAreaAusgabeAL);
      TextAreaAusgabeCheckBoxMenuItem.setSelected(sucheStrings.isTextAreaAusgabe());
      menueOptionen.add(TextAreaAusgabeCheckBoxMenuItem);
      KopierenClipboardInEingabeCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("KopierenClipboardInEingabe", "Zwischenablage fuer Eingabe in TextArea kopieren", kopierenClipboardInEingabeAL);
      KopierenClipboardInEingabeCheckBoxMenuItem.setSelected(sucheStrings.isKopierenClipboardInEingabe());
      menueOptionen.add(KopierenClipboardInEingabeCheckBoxMenuItem);
      _ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeDurchlaufzaehler", "Nummer der Verarbeitung bei jeder Meldung anzeigen",
         _zeigeDurchlaufzaehlerAL);
      _ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected(false);
      menueOptionen.add(_ZeigeDurchlaufzaehlerCheckBoxMenuItem);
      _ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetFocus", "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden", _resetFocusAL);
      _ResetFocusCheckBoxMenuItem.setSelected(false);
      menueOptionen.add(_ResetFocusCheckBoxMenuItem);
      // Menueitem Extras
      menueExtras.add(FGUI.makeJMenuItem("SpeichernEinstellungen", "Einstellungen und Historien speichern", SpeichernAlleIcon, 'S', _speichernAlleAL));
      // Menueitem Hilfe
      menueHilfe.add(FGUI.makeJMenuItem("Help", "Hilfe", HilfeIcon, 'H', _hilfeAL));
      menueHilfe.add(FGUI.makeJMenuItem("About", "Ueber SucheStrings", null, 'U', _ueberAL));
      // ToolBar einfuegen
      JToolBar aJToolBar = new JToolBar();

      aJToolBar.setFloatable(false);
      aJToolBar.add(FGUI.makeToolBarJButton("Check", CheckIcon, "Check Parameter", _checkAL));
      _RunButton = FGUI.makeToolBarJButton("Run", RunIcon, "Ausfuehren", _runAL);
      aJToolBar.add(_RunButton);
      _CancelButton = FGUI.makeToolBarJButton("Cancel", CancelIcon, "Abbrechen", _cancelAL);
      // Must run only after both _RunButton and _CancelButton exist, since changeRunButtons
      // touches both; the result is Run enabled and Cancel disabled.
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
      aJToolBar.add(FGUI.makeToolBarJButton(EndeAllIcon, "Beenden alle Java-Applikationen von M.Muster", _endeAllAL));
      aJToolBar.addSeparator();
      aJToolBar.add(FGUI.makeToolBarJButton("Help", HilfeIcon, "Hilfe anzeigen", _hilfeAL));
      // The toolbar is placed inside the menu bar, so it shares the row with the menus.
      menueLeiste.add(aJToolBar);

      setJMenuBar(menueLeiste);

      // -----------------
      // - Fenster -
      // -----------------

      _ContentPane = getContentPane();
      _ContentPane.setLayout(new BorderLayout());

      // Scroller aufbauen
      JPanel allJPanel = new JPanel();

      FlowLayout allJPanelLayoutManager = (FlowLayout)allJPanel.getLayout();

      // Halves the vertical gap of the FlowLayout by integer division, e.g. the default 5 becomes
      // 2.
      allJPanelLayoutManager.setVgap(allJPanelLayoutManager.getVgap() / 2);
      // Felder
      boolean CheckBoxAlsToggleButton = true;
      boolean PanelsMitBorder = true;

      // == Parameter-Felder ==
      JPanel n1JPanel = FGUI.makeJPanel(PanelsMitBorder);

      n1JPanel.add(FGUI.makeJButton("Funktion", funktionButtonAL));
      // Each combo box stores its history under the class name plus the field name as its key.
      FunktionComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Funktion", "", funktionComboBoxAL);
      FunktionComboBox.setEditable(false);           // Damit nichts eingegeben werden kann!
      // Erster Eintrag aus der Historie wird nach den festen Werten wieder vorne eingefuegt
      String ersterEintrag;

      // The first history entry is saved before the fixed codes are added. With an empty history
      // it is the empty string.
      if (FunktionComboBox.getItemCount() == 0) ersterEintrag = "";
      else ersterEintrag = (String)FunktionComboBox.getItemAt(0);
      // The fixed function codes E, A and F are offered on every start; the Funktion button shows
      // what they mean.
      FunktionComboBox.addStringItem("E", true, false);
      FunktionComboBox.addStringItem("A", true, false);
      FunktionComboBox.addStringItem("F", true, false);
      FunktionComboBox.addStringItem(ersterEintrag, true);
      // default Werte, wenn keine Historie vorhanden
      if (FunktionComboBox.getItemCount() == 0 && sucheStrings.getDefault("Funktion", "String").length() > 0)
         FunktionComboBox.addStringItem(sucheStrings.getDefault("Funktion", "String"), false);
      n1JPanel.add(FunktionComboBox);
      allJPanel.add(n1JPanel);

      JPanel n2JPanel = FGUI.makeJPanel(PanelsMitBorder);

      n2JPanel.add(FGUI.makeJButton("Eingabedatei", "Eingabedatei", eingabedateiAL));
      // For the file combo boxes, the default from sucheStrings is used only when the history gave
      // no entry and the default is not empty.
      EingabedateiComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".Eingabedatei", "", eingabedateiComboBoxAL);
      // default Werte, wenn keine Historie vorhanden
      if (EingabedateiComboBox.getItemCount() == 0 && sucheStrings.getDefault("Eingabedatei", "String").length() > 0)
         EingabedateiComboBox.addItem(sucheStrings.getDefault("Eingabedatei", "String"));
      n2JPanel.add(EingabedateiComboBox);
      n2JPanel.add(FGUI.makeJButton("Reset", eingabedateiComboBoxResetHistorieAL));
      allJPanel.add(n2JPanel);

      JPanel n3JPanel = FGUI.makeJPanel(PanelsMitBorder);

      n3JPanel.add(FGUI.makeJButton("Checkdatei", "Check gegen Datei", checkdateiAL));
      CheckdateiComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".Checkdatei", "", checkdateiComboBoxAL);
      // default Werte, wenn keine Historie vorhanden
      if (CheckdateiComboBox.getItemCount() == 0 && sucheStrings.getDefault("Checkdatei", "String").length() > 0)
         CheckdateiComboBox.addItem(sucheStrings.getDefault("Checkdatei", "String"));
      n3JPanel.add(CheckdateiComboBox);
      n3JPanel.add(FGUI.makeJButton("Reset", checkdateiComboBoxResetHistorieAL));
      allJPanel.add(n3JPanel);

      JPanel n4JPanel = FGUI.makeJPanel(PanelsMitBorder);

      n4JPanel.add(new JLabel("Charset (Codepage) fuer Eingabe"));
      CharsetComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Charset", "", charsetComboBoxAL);
      CharsetComboBox.setEditable(false);                  // Damit nichts eingegeben werden kann!
      // Erster Eintrag aus der Historie wird nach den festen Werten wieder vorne eingefuegt
      if (CharsetComboBox.getItemCount() == 0) ersterEintrag = "";
      else ersterEintrag = (String)CharsetComboBox.getItemAt(0);
      // The fixed charset names are added in the same way as the function codes, followed by the
      // remembered first entry.
      CharsetComboBox.addStringItem("-", true, false);
      CharsetComboBox.addStringItem("WINDOWS-1252", true, false);
      CharsetComboBox.addStringItem("MACROMAN", true, false);
      CharsetComboBox.addStringItem("US-ASCII", true, false);
      CharsetComboBox.addStringItem("UTF-8", true, false);
      CharsetComboBox.addStringItem("ISO-8859-1", true, false);
      CharsetComboBox.addStringItem("IBM00858", true, false);
      CharsetComboBox.addStringItem("IBM437", true, false);
      CharsetComboBox.addStringItem(ersterEintrag, true);
      // default Werte, wenn keine Historie vorhanden
      if (CharsetComboBox.getItemCount() == 0 && sucheStrings.getDefault("Charset", "String").length() > 0)
         CharsetComboBox.addStringItem(sucheStrings.getDefault("Charset", "String"), false);
      n4JPanel.add(CharsetComboBox);
      allJPanel.add(n4JPanel);

      JPanel n5JPanel = FGUI.makeJPanel(PanelsMitBorder);

      n5JPanel.add(FGUI.makeJButton("Ausgabedatei", "Ausgabedatei", ausgabedateiAL));
      AusgabedateiComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".Ausgabedatei", "", ausgabedateiComboBoxAL);
      // default Werte, wenn keine Historie vorhanden
      if (AusgabedateiComboBox.getItemCount() == 0 && sucheStrings.getDefault("Ausgabedatei", "String").length() > 0)
         AusgabedateiComboBox.addItem(sucheStrings.getDefault("Ausgabedatei", "String"));
      n5JPanel.add(AusgabedateiComboBox);
      n5JPanel.add(FGUI.makeJButton("Reset", ausgabedateiComboBoxResetHistorieAL));
      allJPanel.add(n5JPanel);

      JPanel n6JPanel = FGUI.makeJPanel(PanelsMitBorder);

      n6JPanel.add(new JLabel("Trennzeichen fuer Dat.Befehle"));
      // Unlike Funktion and Charset, the separator box gets no fixed values and is not set to
      // non-editable here.
      TrennzeichenComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Trennzeichen", "", trennzeichenComboBoxAL);
      // default Werte, wenn keine Historie vorhanden
      if (TrennzeichenComboBox.getItemCount() == 0 && sucheStrings.getDefault("Trennzeichen", "String").length() > 0)
         TrennzeichenComboBox.addStringItem(sucheStrings.getDefault("Trennzeichen", "String"), false);
      n6JPanel.add(TrennzeichenComboBox);
      n6JPanel.add(FGUI.makeJButton("Reset", trennzeichenComboBoxResetHistorieAL));
      allJPanel.add(n6JPanel);

      JPanel n7JPanel = FGUI.makeJPanel(PanelsMitBorder);

      // The option toggles here and the matching items in the Optionen menu are two views of one
      // setting, kept in step by the option listeners.
      TextAreaEingabeCheckBox = FGUI.makeJCheckBox("TextAreaEingabe", "TextArea statt Eingabedatei verwenden", CheckBoxAlsToggleButton, textAreaEingabeAL);
      TextAreaEingabeCheckBox.setSelected(sucheStrings.isTextAreaEingabe());
      n7JPanel.add(TextAreaEingabeCheckBox);
      allJPanel.add(n7JPanel);

      JPanel n8JPanel = FGUI.makeJPanel(PanelsMitBorder);

      TextAreaAusgabeCheckBox = FGUI.makeJCheckBox("TextAreaAusgabe", "TextArea statt Ausgabedatei verwenden", CheckBoxAlsToggleButton, textAreaAusgabeAL);
      TextAreaAusgabeCheckBox.setSelected(sucheStrings.isTextAreaAusgabe());
      n8JPanel.add(TextAreaAusgabeCheckBox);
      allJPanel.add(n8JPanel);

      JPanel n9JPanel = FGUI.makeJPanel(PanelsMitBorder);

      KopierenClipboardInEingabeCheckBox = FGUI.makeJCheckBox("KopierenClipboardInEingabe", "Zwischenablage fuer Eingabe in TextArea kopieren", CheckBoxAlsToggleButton, kopierenClipboardInEingabeAL);
      KopierenClipboardInEingabeCheckBox.setSelected(sucheStrings.isKopierenClipboardInEingabe());
      n9JPanel.add(KopierenClipboardInEingabeCheckBox);
      allJPanel.add(n9JPanel);

      JPanel n95JPanel = FGUI.makeJPanel(PanelsMitBorder);

      _ZeilenTextAreaLabel = new JLabel();
      // The row slider ranges from 1 to 100 and starts at the FGUI default; its change listener
      // resizes the log area.
      _ZeilenTextAreaSlider = FGUI.makeJSlider("_ZeilenTextArea", 1,
         100, FGUI.getAnzahlZeilenTextArea(),
         "Zeilen TextArea", _zeilenTextAreaSliderCL, _ZeilenTextAreaLabel, n95JPanel, PanelsMitBorder);
      allJPanel.add(n95JPanel);

      JPanel n96JPanel = FGUI.makeJPanel(PanelsMitBorder);

      _SpaltenTextAreaLabel = new JLabel();
      // The column slider ranges from 10 to 360 and drives the log area's column count.
      _SpaltenTextAreaSlider = FGUI.makeJSlider("_SpaltenTextArea", 10,
         360, FGUI.getAnzahlSpaltenTextArea(),
         "Spalten TextArea", _spaltenTextAreaSliderCL, _SpaltenTextAreaLabel, n96JPanel, PanelsMitBorder);
      allJPanel.add(n96JPanel);

      JPanel n97JPanel = FGUI.makeJPanel(PanelsMitBorder);

      _MsgLevelLabel = new JLabel();
      // The message level slider ranges from 0 to 30 and starts at 0 until a saved value is
      // restored; its change listener passes the level to FProt.
      _MsgLevelSlider = FGUI.makeJSlider("_MessageLevel", 0,
         30, 0,
         "Message Level", _msgLevelSliderCL, _MsgLevelLabel, n97JPanel, PanelsMitBorder);
      allJPanel.add(n97JPanel);
      // == Ende der Parameter-Felder

      _JTextAreaLabel1 = FGUI.makeJLabel("Zeilen: 0" , true);
      allJPanel.add(_JTextAreaLabel1);
      // The input and output areas each get half the default row count by integer division, e.g. a
      // default of 31 gives 15 each.
      _JTextArea1 = new FJTextArea(FGUI.getAnzahlZeilenTextArea() / 2, FGUI.getAnzahlSpaltenTextArea());
      _JTextArea1.setEditable(true);
      JScrollPane scrJTextArea1 = new JScrollPane(_JTextArea1);

      allJPanel.add(scrJTextArea1);
      // Hands this area to sucheStrings as its input area.
      sucheStrings.setJTextAreaEingabe(_JTextArea1);
      allJPanel.add(scrJTextArea1);

      _JTextArea2 = new FJTextArea(FGUI.getAnzahlZeilenTextArea() / 2, FGUI.getAnzahlSpaltenTextArea());
      _JTextArea2.setEditable(true);
      JScrollPane scrJTextArea2 = new JScrollPane(_JTextArea2);

      allJPanel.add(scrJTextArea2);
      // Hands this area to sucheStrings as its output area.
      sucheStrings.setJTextAreaAusgabe(_JTextArea2);
      allJPanel.add(scrJTextArea2);

      _JTextArea = new FJTextArea(FGUI.getAnzahlZeilenTextArea(), FGUI.getAnzahlSpaltenTextArea());
      // FProt writes all log messages into this area. It is read-only for the user, and its caret
      // listener updates both line-count labels.
      FProt.instance().setTextArea(_JTextArea);
      _JTextArea.setEditable(false);
      _JTextArea.addCaretListener(_textAreaCL);
      JScrollPane scrJTextArea = new JScrollPane(_JTextArea);

      scrJTextArea.setWheelScrollingEnabled(true);
      allJPanel.add(scrJTextArea);
      _ContentPane.add(allJPanel);

      // Bottom button bar, kept in _SJPanel and added to or removed from the south edge of the
      // content pane by changeButtons.
      JPanel sJPanel = new JPanel();

      sJPanel.add(FGUI.makeJButton("Check", "Check Parameter", _checkAL));
      sJPanel.add(FGUI.makeJButton("Run", "Ausfuehren", _runAL));
      sJPanel.add(FGUI.makeJButton("Copy", "Kopieren", _copyAL));
      sJPanel.add(FGUI.makeJButton("ClearOutput", "Clear Output", _clearOutputAL));
      // The Reset Output and Zeige Parameter toggles here mirror the menu items of the same names;
      // their listeners tell the two apart by component name.
      _ResetOutputCheckBox = FGUI.makeJCheckBox("_ResetOutputCheckBox", "Reset Output", true, _resetOutputAL);
      sJPanel.add(_ResetOutputCheckBox);
      _ZeigeParameterCheckBox = FGUI.makeJCheckBox("_ZeigeParameterCheckBox", "Zeige Parameter", true, _zeigeParameterAL);
      sJPanel.add(_ZeigeParameterCheckBox);
      _JTextAreaLabel2 = FGUI.makeJLabel("Zeilen: 0" , true);
      sJPanel.add(_JTextAreaLabel2);
      _SJPanel = sJPanel;

      // Datenstruktur fuer restoreCheckBoxenUndSlider
      _CheckBoxenUndSlider = new JComponent[]
                                        {
                                           _ZeigeDurchlaufzaehlerCheckBoxMenuItem, _ResetFocusCheckBoxMenuItem, _TextareaZeilenUmbrechenCheckBoxMenuItem, _MsgLevelMitAnzeigenCheckBoxMenuItem, _FProtMitUhrzeitCheckBoxMenuItem, _ZeigeButtonsCheckBoxMenuItem,
                                           _ZeilenTextAreaSlider, _SpaltenTextAreaSlider, _MsgLevelSlider,
                                           _ResetOutputCheckBox, _ResetOutputCheckBoxMenuItem, _ZeigeParameterCheckBox, _ZeigeParameterCheckBoxMenuItem,
                                           TextAreaEingabeCheckBox, TextAreaEingabeCheckBoxMenuItem, TextAreaAusgabeCheckBox, TextAreaAusgabeCheckBoxMenuItem,
                                           KopierenClipboardInEingabeCheckBox, KopierenClipboardInEingabeCheckBoxMenuItem
         };
      // Restores saved selections and slider values under the class-name key. Every step after
      // this line derives its state from the restored components.
      FGUI.instance().restoreCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);
      _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
      _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
      // With 0 rows, the call only adds or removes the bottom panel to match the restored Zeige
      // Buttons item, without changing the row slider.
      changeButtons(0);
      // These are plain boolean copies of the restored menu items, read by the worker and by
      // resetFocus.
      set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
      set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
      set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
      _JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
      // FProt's output options follow the restored menu items.
      FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
      FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
      // A saved look and feel is applied only when a non-empty name was stored.
      String lnfNameMitFont = Futi.instance().restoreField1Wert(Futi.getClassName(this), "LookAndFeel");

      if (lnfNameMitFont.length() > 0) {
         _FLookAndFeel.checkAndSetLookAndFeel(lnfNameMitFont, getContentPane());
      }
   }// Konstruktor

   /**
    * Shows the help dialog in this order: the sucheStrings help text, the empty lines made by
    * joining the one-element array with itself, the parameter description, and the
    * GUIStandardfunktionen resource.
    */
   public void callHilfe() {
      String[] HilfeText = new String[] { "" };

      HilfeText = FString.verbindenStringArray(HilfeText, HilfeText);
      HilfeText = FString.verbindenStringArray(sucheStrings.getHilfeText(), HilfeText);
      HilfeText = FString.verbindenStringArray(HilfeText, sucheStrings.getParameterBeschreibung());
      HilfeText = FString.verbindenStringArray(HilfeText, Futi.readResource("GUIStandardfunktionen"));
      FGUI.displayInfoText(HilfeText, "Hilfe", getContentPane(), FGUI.makeImageIcon("Logo.jpg"));
   }

   /**
    * Shows or hides the bottom bar according to the Zeige Buttons item, and moves anzahlZeilen
    * rows between the bar and the log area: showing subtracts them from the row slider, hiding
    * adds them back. The slider clamps to 1..100, so from 2 rows showing gives 1 and hiding again
    * gives 3. setValue also fires the row slider listener. The label above the input area is
    * hidden while the bar, which has its own label, is visible.
    */
   void changeButtons(int anzahlZeilen) {
      if (_ZeigeButtonsCheckBoxMenuItem.isSelected()) {
         _ContentPane.add(_SJPanel, BorderLayout.SOUTH);
         _ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() - anzahlZeilen);
         _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
         _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
         _JTextAreaLabel1.setVisible(false);
      }
      else {
         _ContentPane.remove(_SJPanel);
         _ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() + anzahlZeilen);
         _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
         _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
         _JTextAreaLabel1.setVisible(true);
      }
   }

   /**
    * Run and Cancel are always in opposite states: true enables both Run controls and disables
    * both Cancel controls, and false does the reverse.
    */
   void changeRunButtons(boolean enable) {
      _RunButton.setEnabled(enable);
      _RunMenuItem.setEnabled(enable);
      _CancelButton.setEnabled(!enable);
      _CancelMenuItem.setEnabled(!enable);
   }

   /**
    * Clears the log only when the Reset Output toggle on the bottom bar is selected; the menu item
    * is kept in step with that toggle.
    */
   void checkClearOutput() {
      if (_ResetOutputCheckBox.isSelected()) clearOutput();
   }

   void clearOutput() {
      _JTextArea.setText("");
   }

   /**
    * Does nothing unless closing was requested and a caller name is set. Otherwise it disposes
    * each frame whose title equals that name exactly.
    */
   void closeCaller() {
      if (!is_CloseCaller() || get_CallerName() == null || get_CallerName().length() == 0) return;
      for (int i = 0; i < Frame.getFrames().length; i++)
         if (Frame.getFrames()[i].getTitle().compareTo(get_CallerName()) == 0) Frame.getFrames()[i].dispose();
   }

   /**
    * The parameters are copied from the GUI, and the Zeige Parameter state is read, on the event
    * thread before the worker starts; the worker then uses only the captured flag.
    */
   void execRunMitSwingWorker() {
      checkClearOutput();
      setWerte(); // Parameter GUI in Klasse setzen
      final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();
      // Swing Worker Klasse
      final SwingWorker<String, String> worker = new SwingWorker<String, String>() {
         // Set in the background when sucheStrings asks for its values to be shown after the run;
         // read in done() on the event thread.
         boolean werteInsGUI = false;
         // Resets the abort flag and records the current thread so the cancel handler can find it,
         // then counts the run and logs a start line. The time is appended only when FProt does
         // not already prefix each line with it. Exceptions are logged with their stack trace and
         // still yield an empty result. A stop from the cancel handler raises ThreadDeath, an
         // Error that bypasses the catch but still runs the finally block.
         @Override
         protected String doInBackground() throws Exception {
            FProt fProt = FProt.instance();

            set_SwingWorker_Abbruch(false);
            _SwingWorker_Thread = Thread.currentThread();
            increment_Anzahl_Runs();
            fProt.prot("=========== Start " + get_Anzahl_Runs() + ". Verarbeitung" + (fProt.isMitUhrzeit() ? "" : " : " + Futi.getZeit()) + " ===========");
            // With the counter option, every message of this run is prefixed with V and the run
            // number, e.g. V3; prot_SwingWorker_Ende removes the prefix again.
            if (is_ZeigeDurchlaufzaehler()) fProt.setUserPrefix("V" + get_Anzahl_Runs());
            _SwingWorker_Start = new Date().getTime();
            try {
               if (zeigeParameter) sucheStrings.zeigenParameter();
               // === Funktion starten ===
               sucheStrings.run();
               if (sucheStrings.isSetzenWerteInGUInachRun()) werteInsGUI = true;
               // === Ende Funktion ===
               return "";

            }
            catch(Exception ex) {
               fProt.prot(ex.toString());
               for (StackTraceElement ste : ex.getStackTrace())
                  fProt.prot(ste.toString());
            }
            finally {
               // Clearing the field means a later cancel cannot match this thread once the run is
               // over.
               _SwingWorker_Thread = null;
            }
            return "";
         }

         // Runs on the event thread after the worker ends, whether normally or by stop. The
         // closing line is written only when no abort happened, because the cancel handler has
         // already written an Abbruch line. The Run controls are re-enabled in both cases.
         @Override
         protected void done() {
            if (werteInsGUI) getWerte();
            if (!is_SwingWorker_Abbruch()) prot_SwingWorker_Ende("Ende");
            changeRunButtons(true);
         }
      };

      worker.execute();
   }

   int get_Anzahl_Runs() {
      return _Anzahl_Runs;
   }

   public String get_CallerName() {
      return _CallerName;
   }

   /**
    * Copies values back from sucheStrings after a run. Each non-empty text value is passed to its
    * combo box through addStringItem with true. The three options are set on both the toggle and
    * the menu item, so each pair stays in step.
    */
   void getWerte() {
      if (sucheStrings.getFunktion().length() != 0) FunktionComboBox.addStringItem(sucheStrings.getFunktion(), true);
      if (sucheStrings.getEingabedatei().length() != 0) EingabedateiComboBox.addStringItem(sucheStrings.getEingabedatei(), true);
      if (sucheStrings.getCheckdatei().length() != 0) CheckdateiComboBox.addStringItem(sucheStrings.getCheckdatei(), true);
      if (sucheStrings.getCharset().length() != 0) CharsetComboBox.addStringItem(sucheStrings.getCharset(), true);
      if (sucheStrings.getAusgabedatei().length() != 0) AusgabedateiComboBox.addStringItem(sucheStrings.getAusgabedatei(), true);
      if (sucheStrings.getTrennzeichen().length() != 0) TrennzeichenComboBox.addStringItem(sucheStrings.getTrennzeichen(), true);
      TextAreaEingabeCheckBox.setSelected(sucheStrings.isTextAreaEingabe());  // Screen
      TextAreaEingabeCheckBoxMenuItem.setSelected(sucheStrings.isTextAreaEingabe());  // Menue
      TextAreaAusgabeCheckBox.setSelected(sucheStrings.isTextAreaAusgabe());  // Screen
      TextAreaAusgabeCheckBoxMenuItem.setSelected(sucheStrings.isTextAreaAusgabe());  // Menue
      KopierenClipboardInEingabeCheckBox.setSelected(sucheStrings.isKopierenClipboardInEingabe());  // Screen
      KopierenClipboardInEingabeCheckBoxMenuItem.setSelected(sucheStrings.isKopierenClipboardInEingabe());  // Menue
   }

   void increment_Anzahl_Runs() {
      _Anzahl_Runs++;
   }

   public boolean is_CloseCaller() {
      return _CloseCaller;
   }

   boolean is_ResetFocus() {
      return _ResetFocus;
   }

   public boolean is_SwingWorker_Abbruch() {
      return _SwingWorker_Abbruch;
   }
   
   boolean is_TextareaZeilenUmbrechen() {
      return _TextareaZeilenUmbrechen;
   }

   boolean is_ZeigeDurchlaufzaehler() {
      return _ZeigeDurchlaufzaehler;
   }

   void loadParameterOhneGUI() {}

   /**
    * Writes the closing log line with the run number and the seconds elapsed since
    * _SwingWorker_Start, always with two decimals in the default locale, e.g. 1234 ms gives 1.23
    * (1,23 in a German locale). The clock time is included only when FProt does not already
    * time-stamp lines. The V<n> prefix is cleared first, so the closing line itself has none.
    */
   void prot_SwingWorker_Ende(String text) {
      FProt fProt = FProt.instance();
      NumberFormat nf = NumberFormat.getInstance();

      nf.setMaximumFractionDigits(2);
      nf.setMinimumFractionDigits(2);
      if (is_ZeigeDurchlaufzaehler()) fProt.setUserPrefix("");
      fProt.prot("=========== " + text + " (" + get_Anzahl_Runs() + ") : " + (fProt.isMitUhrzeit() ? "" : Futi.getZeit() + ", ") + nf.format((new Date().getTime() - _SwingWorker_Start) / 1000.0) + " Sek. ===========");
   }

   /**
    * Moves focus to the root pane only when the Reset Focus option is set; most handlers call this
    * as their last step.
    */
   void resetFocus() {
      if (!is_ResetFocus()) return;
      getRootPane().requestFocus();
   }
   
   /**
    * Opens a fresh window with the frame icon set directly, rather than showing this instance. It
    * then disposes the calling frame if set_CloseCaller and set_CallerName asked for that on this
    * instance; closeCaller reads this instance's fields, not those of the new window.
    */
   public void run() {
      JFrame jFrame = new SucheStringsG();

      jFrame.setTitle("SucheStrings");
      jFrame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
      jFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
      FGUI.setOrtGroesse(jFrame, Futi.getClassName(jFrame));
      jFrame.setVisible(true);
      closeCaller();
   }

   /**
    * Persists the six combo histories, then the window bounds as x:y:width:height (e.g.
    * 100:50:800:600) under the class-name key that setOrtGroesse receives, then the look and feel
    * name that the constructor reads back, and finally the states in _CheckBoxenUndSlider.
    */
   void saveHistorieUndEinstellungen() {
      // Speichern Historie der ComboBoxen in der GUI
      FunktionComboBox.writeHistory();
      EingabedateiComboBox.writeHistory();
      CheckdateiComboBox.writeHistory();
      CharsetComboBox.writeHistory();
      AusgabedateiComboBox.writeHistory();
      TrennzeichenComboBox.writeHistory();
      // ----------------------------------
      Futi.instance().saveField(Futi.getClassName(this), "OrtGroesse", getX() + ":" + getY() + ":" + getWidth() + ":" + getHeight());
      Futi.instance().saveField(Futi.getClassName(this), "LookAndFeel", _FLookAndFeel.getLnFName());
      FGUI.instance().saveCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);
   }

   void set_CallerName(String callerName) {
      _CallerName = callerName;
   }

   void set_CloseCaller(boolean closeCaller) {
      _CloseCaller = closeCaller;
   }

   void set_ResetFocus(boolean resetFocus) {
      _ResetFocus = resetFocus;
   }

   public void set_SwingWorker_Abbruch(boolean _SwingWorker_Abbruch) {
      this._SwingWorker_Abbruch = _SwingWorker_Abbruch;
   }

   void set_TextareaZeilenUmbrechen(boolean textareaZeilenUmbrechen) {
      _TextareaZeilenUmbrechen = textareaZeilenUmbrechen;
   }

   void set_ZeigeDurchlaufzaehler(boolean zeigeDurchlaufzaehler) {
      _ZeigeDurchlaufzaehler = zeigeDurchlaufzaehler;
   }

   void setWerte() {
      // A null current item calls the no-argument setter instead of passing null.
      if (FunktionComboBox.getCurrentItem() == null) sucheStrings.setFunktion();
      else sucheStrings.setFunktion(FunktionComboBox.getCurrentItem());
      if (EingabedateiComboBox.getCurrentItem() == null) sucheStrings.setEingabedatei();
      else  sucheStrings.setEingabedatei(EingabedateiComboBox.getCurrentItem());
      if (CheckdateiComboBox.getCurrentItem() == null) sucheStrings.setCheckdatei();
      else sucheStrings.setCheckdatei(CheckdateiComboBox.getCurrentItem());
      if (CharsetComboBox.getCurrentItem() == null) sucheStrings.setCharset();
      else sucheStrings.setCharset(CharsetComboBox.getCurrentItem());
      if (AusgabedateiComboBox.getCurrentItem() == null) sucheStrings.setAusgabedatei();
      else sucheStrings.setAusgabedatei(AusgabedateiComboBox.getCurrentItem());
      if (TrennzeichenComboBox.getCurrentItem() == null) sucheStrings.setTrennzeichen();
      else sucheStrings.setTrennzeichen(TrennzeichenComboBox.getCurrentItem());
      // The options are read from the toggle buttons, which the option listeners keep equal to
      // their menu items.
      sucheStrings.setTextAreaEingabe(TextAreaEingabeCheckBox.isSelected());
      sucheStrings.setTextAreaAusgabe(TextAreaAusgabeCheckBox.isSelected());
      sucheStrings.setKopierenClipboardInEingabe(KopierenClipboardInEingabeCheckBox.isSelected());
   }

   /**
    * Stops the current run by finding its worker thread among the live threads and calling
    * Thread.stop on it.
    */
   class _CancelAL implements ActionListener {
      @Override
      public void actionPerformed(ActionEvent e) {
         FProt.instance().prot("Abbruch durch den Benutzer veranlasst");
         // Starting from the event thread's group, the loop moves up to each parent and enumerates
         // it. Because enumerate includes subgroups, the top group covers every live thread.
         ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();
         ThreadGroup parent;

         // Alle uebergeordneten Thread-Gruppen durchlaufen
         while ((parent = threadGroup.getParent()) != null) {
            // laufende SwingWorker-Threads abbrechen
            if (threadGroup != null && (threadGroup = parent) != null) {
               // activeCount is only an estimate: enumerate fills at most this many slots and
               // leaves the rest null, which is why the loop checks for null.
               Thread[] threadList = new Thread[threadGroup.activeCount()];

               threadGroup.enumerate(threadList);
               // Only this window's worker thread is stopped, and only in the RUNNABLE state.
               // Worker threads that are idle or waiting in the pool are left alone.
               for (Thread thread : threadList)
                  if (thread != null && thread == _SwingWorker_Thread && thread.getName().startsWith("SwingWorker-pool") &&
                     thread.getState().toString().compareToIgnoreCase(Thread.State.RUNNABLE.toString()) == 0) {
                     try {
                        thread.stop();
                        // The abort flag is set only after stop returns without an exception.
                        set_SwingWorker_Abbruch(true);
                     }
                     catch(Exception e1) {FProt.instance().prot("Abbruch nicht moeglich: " + e1);}
                  }
            }
         }
         // The abort line is only written, and the Run buttons re-enabled, if at least one worker
         // thread was actually stopped. If none was, done() re-enables them when the worker ends.
         if (is_SwingWorker_Abbruch()) prot_SwingWorker_Ende("Abbruch");
         if (is_SwingWorker_Abbruch()) changeRunButtons(true);
         resetFocus();
      }
   }

   /**
    * Logs, one line per parameter, the values sucheStrings holds after setWerte, without running
    * anything, so the user sees what a run would receive.
    */
   class _CheckAL implements ActionListener {
      @Override
      public void actionPerformed(ActionEvent e) {
         checkClearOutput();
         setWerte(); // Parameter GUI in Klasse setzen

         FProt fProt = FProt.instance();

         fProt.prot("Funktion: " + sucheStrings.getFunktion());
         fProt.prot("Eingabedatei: " + sucheStrings.getEingabedatei());
         fProt.prot("Checkdatei: " + sucheStrings.getCheckdatei());
         fProt.prot("Charset: " + sucheStrings.getCharset());
         fProt.prot("Ausgabedatei: " + sucheStrings.getAusgabedatei());
         fProt.prot("Trennzeichen: " + sucheStrings.getTrennzeichen());
         fProt.prot("TextAreaEingabe: " + sucheStrings.isTextAreaEingabe());
         fProt.prot("TextAreaAusgabe: " + sucheStrings.isTextAreaAusgabe());
         fProt.prot("KopierenClipboardInEingabe: " + sucheStrings.isKopierenClipboardInEingabe());
         resetFocus();
      }
   }

   class _ClearOutputAL implements ActionListener {
      @Override
      public void actionPerformed(ActionEvent e) {
         clearOutput();
         resetFocus();
      }
   }

   /**
    * Builds a command line that reproduces the current parameters, logs it and copies it to the
    * clipboard.
    */
   class _CommandLineAL implements ActionListener {
      @Override
      public void actionPerformed(ActionEvent e) {
         checkClearOutput();
         setWerte(); // Werte von der GUI in die Klasse uebertragen
         // The -cp option with the jar path is left out only for the user benutzer on Windows XP;
         // in every other case the line starts with java -cp and the jar path.
         String Zeile = "java " + (FSystemProperties.holenSystemProperty("user.name").compareTo("benutzer") == 0 &&
            FSystemProperties.holenSystemProperty("os.name").compareTo("Windows XP") == 0 ? "" : "-cp " + Futi.getJarPfadundDateiname() + " ");

         Zeile += "de.dorrira.jfi.SucheStrings";
         String wertInHochkomma;
         // User-configured prefix written before each parameter letter.
         String ts = Futi.getBenutzerWert("Trennzeichen CommandlineParameter");

         // A parameter is written only when it differs from its default, ignoring case; "" + turns
         // a null value into the text null before the compare. The value is quoted when a space
         // follows its first character. For example, with prefix - and Funktion A the part is -FA,
         // while an input file C:\My Data\a.txt gives "-EC:\My Data\a.txt" with the quotes around
         // both prefix and value.
         if (("" + sucheStrings.getFunktion()).compareToIgnoreCase(sucheStrings.getDefault("Funktion", "String")) != 0) {
            wertInHochkomma = (("" + sucheStrings.getFunktion()).indexOf(" ") > 0) ? "\"" : "";
            Zeile += " " + wertInHochkomma + ts + "F" + sucheStrings.getFunktion() + wertInHochkomma;
         }
         if (("" + sucheStrings.getEingabedatei()).compareToIgnoreCase(sucheStrings.getDefault("Eingabedatei", "String")) != 0) {
            wertInHochkomma = (("" + sucheStrings.getEingabedatei()).indexOf(" ") > 0) ? "\"" : "";
            Zeile += " " + wertInHochkomma + ts + "E" + sucheStrings.getEingabedatei() + wertInHochkomma;
         }
         if (("" + sucheStrings.getCheckdatei()).compareToIgnoreCase(sucheStrings.getDefault("Checkdatei", "String")) != 0) {
            wertInHochkomma = (("" + sucheStrings.getCheckdatei()).indexOf(" ") > 0) ? "\"" : "";
            // Checkdatei uses the two-letter code CD, Charset uses P and Trennzeichen uses S.
            Zeile += " " + wertInHochkomma + ts + "CD" + sucheStrings.getCheckdatei() + wertInHochkomma;
         }
         if (("" + sucheStrings.getCharset()).compareToIgnoreCase(sucheStrings.getDefault("Charset", "String")) != 0) {
            wertInHochkomma = (("" + sucheStrings.getCharset()).indexOf(" ") > 0) ? "\"" : "";
            Zeile += " " + wertInHochkomma + ts + "P" + sucheStrings.getCharset() + wertInHochkomma;
         }
         if (("" + sucheStrings.getAusgabedatei()).compareToIgnoreCase(sucheStrings.getDefault("Ausgabedatei", "String")) != 0) {
            wertInHochkomma = (("" + sucheStrings.getAusgabedatei()).indexOf(" ") > 0) ? "\"" : "";
            Zeile += " " + wertInHochkomma + ts + "A" + sucheStrings.getAusgabedatei() + wertInHochkomma;
         }
         if (("" + sucheStrings.getTrennzeichen()).compareToIgnoreCase(sucheStrings.getDefault("Trennzeichen", "String")) != 0) {
            wertInHochkomma = (("" + sucheStrings.getTrennzeichen()).indexOf(" ") > 0) ? "\"" : "";
            Zeile += " " + wertInHochkomma + ts + "S" + sucheStrings.getTrennzeichen() + wertInHochkomma;
         }
         // The three options are written as flags without a value, and only when they are set.
         if (sucheStrings.isTextAreaEingabe()) {
            Zeile += " " + ts + "TE";
         }

         if (sucheStrings.isTextAreaAusgabe()) {
            Zeile += " " + ts + "TA";
         }

         if (sucheStrings.isKopierenClipboardInEingabe()) {
            Zeile += " " + ts + "CE";
         }
         FProt.instance().prot(Zeile);
         Futi.instance().copyToClipboard(Zeile);
         resetFocus();
      }
   }

   class _CopyAL implements ActionListener {
      public void actionPerformed(ActionEvent e) {
         // Copies the whole log area to the clipboard, not the input or output area.
         Futi.instance().copyToClipboard(_JTextArea.getText());
         resetFocus();
      }
   }

   class _EndeAL implements ActionListener {
      @Override
      public void actionPerformed(ActionEvent e) {
         // Saves the settings, then disposes every frame titled SucheStrings, and ends the JVM
         // only if Frame.getFrames then reports no frame at all.
         saveHistorieUndEinstellungen();
         for (int i = 0; i < Frame.getFrames().length; i++) {// diese Application beenden
            if (Frame.getFrames()[i].getTitle().compareTo("SucheStrings") == 0)
               Frame.getFrames()[i].dispose();
         }
         if (Frame.getFrames().length == 0) // Wenn keines mehr da ist, alles beenden
            System.exit(0);
      }
   }

   class _EndeAllAL implements ActionListener {
      public void actionPerformed(ActionEvent e) {
         // Saves the settings and ends the whole JVM, which closes all its windows, not just this
         // one.
         saveHistorieUndEinstellungen();
         System.exit(0); // Alle Frames beenden!
      }
   }

   class _FProtMitUhrzeitAL implements ActionListener {
      @Override
      public void actionPerformed(ActionEvent e) {
         // Switches FProt's time stamp per message to the new state of the menu item.
         FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
         resetFocus();
      }
   }
   class _HilfeAL implements ActionListener {
      @Override
      public void actionPerformed(ActionEvent e) {
         callHilfe();
         resetFocus();
      }
   }

   class _LookAndFeelAL implements ActionListener {
      @Override
      public void actionPerformed(ActionEvent e) {
         // The action command of the Ansicht menu item carries the look and feel name passed to
         // FLookAndFeel.
         _FLookAndFeel.checkAndSetLookAndFeel(e.getActionCommand(), getContentPane());

         int BreiteTextArea_alt = _JTextArea.getWidth();
         int BreiteTextArea_neu = _JTextArea.getWidth();

         // The width check keeps the divisions below from dividing by zero while the area has no
         // size yet.
         if (BreiteTextArea_neu > 0) {
            _JTextArea.setColumns((int)Math.round(_JTextArea.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
            if (_JTextArea1 != null)
               _JTextArea1.setColumns((int)Math.round(_JTextArea1.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
            if (_JTextArea2 != null)
               _JTextArea2.setColumns((int)Math.round(_JTextArea2.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
         }
         resetFocus();
      }
   }
   class _MsgLevelMitAnzeigenAL implements ActionListener {
      @Override
      public void actionPerformed(ActionEvent e) {
         FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
         resetFocus();
      }
   }

   class _MsgLevelSliderCL implements ChangeListener {
      @Override
      public void stateChanged(ChangeEvent e) {
         // Each slider move sets FProt's message level and shows the value in brackets, e.g. [5].
         FProt.instance().setMsgLevel(_MsgLevelSlider.getValue());
         _MsgLevelLabel.setText(" [" + _MsgLevelSlider.getValue() + "]");
         resetFocus();
      }
   }
   class _ResetFocusAL implements ActionListener {
      @Override
      public void actionPerformed(ActionEvent e) {
         // Updates the flag first, so the resetFocus call right after already follows the new
         // setting.
         set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
         resetFocus();
      }
   }
   class _ResetOutputAL implements ActionListener {
      @Override
      public void actionPerformed(ActionEvent e) {
         // The component name is cut from the source's toString, which for AWT components is the
         // class name, a bracket, then the name up to the first comma. If no comma is present,
         // substring throws, the exception is caught and the name stays empty, so nothing is
         // synced.
         String toString = e.getSource().toString();
         String Name = "";
         try {
            Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
         }
         catch(Exception e1) {}
         // The names compared are the first arguments given to the factory calls in the
         // constructor; the control that did not fire is set to match the one that did.
         if (Name.compareTo("_ResetOutputCheckBoxMenuItem") == 0)
            _ResetOutputCheckBox.setSelected(_ResetOutputCheckBoxMenuItem.isSelected());
         if (Name.compareTo("_ResetOutputCheckBox") == 0)
            _ResetOutputCheckBoxMenuItem.setSelected(_ResetOutputCheckBox.isSelected());
         resetFocus();
      }
   }

   class _RunAL implements ActionListener {
      @Override
      public void actionPerformed(ActionEvent e) {
         // Ignores the event while a run is in progress, since Run stays disabled until done() or
         // a successful cancel re-enables it.
         if (!_RunButton.isEnabled())
            return;
         changeRunButtons(false);
         execRunMitSwingWorker();
         resetFocus();
      }
   }

   class _SpaltenTextAreaSliderCL implements ChangeListener {
      public void stateChanged(ChangeEvent e) {
         // Each move updates the bracketed label and the log area's column count; the input and
         // output areas keep their size.
         _SpaltenTextAreaLabel.setText(" [" + _SpaltenTextAreaSlider.getValue() + "]");
         _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
         resetFocus();
      }
   }
   class _SpeichernAlleAL implements ActionListener {
      public void actionPerformed(ActionEvent e) {
         // Saves histories and settings immediately, without closing the window.
         saveHistorieUndEinstellungen();
         resetFocus();
      }
   }

   class _TextAreaCL implements CaretListener {
      @Override
      public void caretUpdate(CaretEvent arg0) {
         // On each caret change of the log area, both labels show the exact line counts of the
         // input, output and log areas in that order, e.g. Zeilen:3,0,12.
         String Text = "Zeilen:";

         if (_JTextArea1 != null) Text += _JTextArea1.getLineCountExact() + ",";

         if (_JTextArea2 != null) Text += _JTextArea2.getLineCountExact() + ",";
         _JTextAreaLabel1.setText(Text + _JTextArea.getLineCountExact());
         _JTextAreaLabel2.setText(Text + _JTextArea.getLineCountExact());
         resetFocus();
      }
   }
   class _TextareaZeilenUmbrechenAL implements ActionListener {
      @Override
      public void actionPerformed(ActionEvent e) {
         // Stores the wrap option and applies it to the log area only; the input and output areas
         // keep their wrap setting.
         set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
         
         _JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
         resetFocus();
      }
   }
   class _UeberAL implements ActionListener {
      @Override
      public void actionPerformed(ActionEvent e) {
         // The dialog shows the class name of this listener object, the class name of sucheStrings
         // and the value of sucheStrings.getStand().
         JOptionPane.showMessageDialog(getContentPane(), Futi.getClassName(this) + System.getProperty("line.separator") + "generiert am: 28.02.2022,15.52.36" + System.getProperty("line.separator") +
            "grafische Oberflaeche fuer" + System.getProperty("line.separator") +
            Futi.getClassName(sucheStrings) + System.getProperty("line.separator") +
            "VersionStand vom: " + sucheStrings.getStand() + System.getProperty("line.separator") +
            "Entwickler: M.Muster" + System.getProperty("line.separator"),
            "Info", JOptionPane.INFORMATION_MESSAGE, FGUI.makeImageIcon("Logo.jpg"));
         resetFocus();
      }
   }
   class _ZeigeButtonsAL implements ActionListener {
      @Override
      public void actionPerformed(ActionEvent e) {
         // The menu item has already toggled when this runs, so changeButtons moves 2 rows away
         // from or back to the log area according to the item's new state.
         changeButtons(2);
         resetFocus();
      }
   }

   class _ZeigeDurchlaufzaehlerAL implements ActionListener {
      @Override
      public void actionPerformed(ActionEvent e) {
         // Takes effect at the start of the next run, when doInBackground sets the prefix.
         set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
         resetFocus();
      }
   }

   class _ZeigeParameterAL implements ActionListener {
      @Override
      public void actionPerformed(ActionEvent e) {
         // Uses the same name-based syncing as _ResetOutputAL; a run reads only the toggle on the
         // bottom bar.
         String toString = e.getSource().toString();
         String Name = "";
         try {
            Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
         } catch (Exception e1) {
         }
         if (Name.compareTo("_ZeigeParameterCheckBoxMenuItem") == 0)
            _ZeigeParameterCheckBox.setSelected(_ZeigeParameterCheckBoxMenuItem.isSelected());
         if (Name.compareTo("_ZeigeParameterCheckBox") == 0)
            _ZeigeParameterCheckBoxMenuItem.setSelected(_ZeigeParameterCheckBox.isSelected());
         resetFocus();
      }
   }
   class _ZeilenTextAreaSliderCL implements ChangeListener {
      public void stateChanged(ChangeEvent e) {
         _ZeilenTextAreaLabel.setText(" [" + _ZeilenTextAreaSlider.getValue() + "]");
         _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
         resetFocus();
      }
   }

   /**
    * One JFileChooser per listener, so the chooser keeps its last directory between uses.
    */
   class AusgabedateiAL implements ActionListener {
      // Instanz Uebergreifende Variablen
      JFileChooser Auswahl = new JFileChooser();

      public AusgabedateiAL() {
         Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
         Auswahl.setApproveButtonText("Auswahl Ausgabedatei");
      }

      public void actionPerformed(ActionEvent e) {
         // Starts in the location of the selected entry; for a file path, JFileChooser moves up to
         // the nearest directory it can open.
         if (AusgabedateiComboBox.getSelectedIndex() >= 0)
            Auswahl.setCurrentDirectory(new File((String)AusgabedateiComboBox.getSelectedItem()));
         if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
            String Inhalt = Auswahl.getSelectedFile().toString();

            // The chosen path goes through FDatei.checkDatei, and the result is added to the
            // history with addStringItem and true.
            Inhalt = FDatei.checkDatei(Inhalt, 'D', 'W', "Ausgabedatei", false, null);
            AusgabedateiComboBox.addStringItem(Inhalt, true);
         }
      }
   }

   class AusgabedateiComboBoxAL implements ActionListener {
      // Instanz Uebergreifende Variablen
      String LetzterEintrag = "";

      /**
       * Checks an entry only when it differs from the last text this listener saw, so repeated
       * events for the same text are not checked again.
       */
      public void actionPerformed(ActionEvent e) {
         resetFocus();
         String Eintrag = (String)AusgabedateiComboBox.getSelectedItem();

         if (Eintrag != null) {
            if (Eintrag.compareTo(LetzterEintrag) != 0) {// Eintrag hat sich geaendert, dann muss er ueberprueft werden
               String Ergebnis = "";

               // An empty entry is stored as an empty history item before the check.
               if (Eintrag.length() == 0) {
                  AusgabedateiComboBox.addStringItem("", true); // Wenn nichts ausgewaehlt dann ""
               }
               // hinzufuegen
               Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'W', "Ausgabedatei", true);
               // Only a non-empty check result is added to the history.
               if (Ergebnis.length() > 0)
                  AusgabedateiComboBox.addStringItem(Ergebnis, true);
            }
            // The last entry is updated even when the check gave no result, so the same text is
            // not checked twice in a row; a null selection leaves it unchanged.
            LetzterEintrag = Eintrag;
         }
         resetFocus();
      }
   }

   class AusgabedateiComboBoxResetHistorieAL implements ActionListener {
      public void actionPerformed(ActionEvent e) {
         // Clears the stored history of the output file box; the other boxes keep theirs.
         AusgabedateiComboBox.resetHistory();
         resetFocus();
      }
   }

   class CharsetComboBoxAL implements ActionListener {
      public void actionPerformed(ActionEvent e) {
         // Pushes the selected charset into sucheStrings at once, then passes the value read back
         // from sucheStrings to addStringItem with false.
         sucheStrings.setCharset((String)CharsetComboBox.getSelectedItem());
         CharsetComboBox.addStringItem("" + sucheStrings.getCharset(), false);
         resetFocus();
      }
   }

   class CheckdateiAL implements ActionListener {
      // Instanz Uebergreifende Variablen
      JFileChooser Auswahl = new JFileChooser();

      public CheckdateiAL() {
         Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
         Auswahl.setApproveButtonText("Auswahl Checkdatei");
      }

      /**
       * Same flow as AusgabedateiAL, with the Checkdatei label and its own arguments to
       * FDatei.checkDatei.
       */
      public void actionPerformed(ActionEvent e) {
         if (CheckdateiComboBox.getSelectedIndex() >= 0)
            Auswahl.setCurrentDirectory(new File((String)CheckdateiComboBox.getSelectedItem()));
         if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
            String Inhalt = Auswahl.getSelectedFile().toString();

            Inhalt = FDatei.checkDatei(Inhalt, 'D', 'R', "Checkdatei", false, null);
            CheckdateiComboBox.addStringItem(Inhalt, true);
         }
      }
   }

   class CheckdateiComboBoxAL implements ActionListener {
      // Instanz Uebergreifende Variablen
      String LetzterEintrag = "";

      /**
       * Same change-only check as AusgabedateiComboBoxAL, with the Checkdatei arguments and its
       * own remembered last entry.
       */
      public void actionPerformed(ActionEvent e) {
         resetFocus();
         String Eintrag = (String)CheckdateiComboBox.getSelectedItem();

         if (Eintrag != null) {
            if (Eintrag.compareTo(LetzterEintrag) != 0) {// Eintrag hat sich geaendert, dann muss er ueberprueft werden
               String Ergebnis = "";

               if (Eintrag.length() == 0) {
                  CheckdateiComboBox.addStringItem("", true); // Wenn nichts ausgewaehlt dann ""
               }
               // hinzufuegen
               Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'R', "Checkdatei", true);
               if (Ergebnis.length() > 0)
                  CheckdateiComboBox.addStringItem(Ergebnis, true);
            }
            LetzterEintrag = Eintrag;
         }
         resetFocus();
      }
   }

   class CheckdateiComboBoxResetHistorieAL implements ActionListener {
      public void actionPerformed(ActionEvent e) {
         CheckdateiComboBox.resetHistory();
         resetFocus();
      }
   }

   class EingabedateiAL implements ActionListener {
      // Instanz Uebergreifende Variablen
      JFileChooser Auswahl = new JFileChooser();

      public EingabedateiAL() {
         Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
         Auswahl.setApproveButtonText("Auswahl Eingabedatei");
      }

      /**
       * Same flow as AusgabedateiAL, with the Eingabedatei label and its own arguments to
       * FDatei.checkDatei.
       */
      public void actionPerformed(ActionEvent e) {
         if (EingabedateiComboBox.getSelectedIndex() >= 0)
            Auswahl.setCurrentDirectory(new File((String)EingabedateiComboBox.getSelectedItem()));
         if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
            String Inhalt = Auswahl.getSelectedFile().toString();

            Inhalt = FDatei.checkDatei(Inhalt, 'D', 'R', "Eingabedatei", false, null);
            EingabedateiComboBox.addStringItem(Inhalt, true);
         }
      }
   }

   class EingabedateiComboBoxAL implements ActionListener {
      // Instanz Uebergreifende Variablen
      String LetzterEintrag = "";

      /**
       * Same change-only check as AusgabedateiComboBoxAL, with the Eingabedatei arguments and its
       * own remembered last entry.
       */
      public void actionPerformed(ActionEvent e) {
         resetFocus();
         String Eintrag = (String)EingabedateiComboBox.getSelectedItem();

         if (Eintrag != null) {
            if (Eintrag.compareTo(LetzterEintrag) != 0) {// Eintrag hat sich geaendert, dann muss er ueberprueft werden
               String Ergebnis = "";

               if (Eintrag.length() == 0) {
                  EingabedateiComboBox.addStringItem("", true); // Wenn nichts ausgewaehlt dann ""
               }
               // hinzufuegen
               Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'R', "Eingabedatei", true);
               if (Ergebnis.length() > 0)
                  EingabedateiComboBox.addStringItem(Ergebnis, true);
            }
            LetzterEintrag = Eintrag;
         }
         resetFocus();
      }
   }

   class EingabedateiComboBoxResetHistorieAL implements ActionListener {
      public void actionPerformed(ActionEvent e) {
         EingabedateiComboBox.resetHistory();
         resetFocus();
      }
   }

   class FunktionButtonAL implements ActionListener {
      public void actionPerformed(ActionEvent e) {
         // Explains the three fixed function codes in a dialog; no value is changed.
         JOptionPane.showMessageDialog(getContentPane(),
            "E=erste Suchstelle anlisten" + System.getProperty("line.separator") +
               "A=alle Suchstelle anlisten"  + System.getProperty("line.separator") +
               "F=nur fehlende anlisten",
            "Info zu: Funktion", JOptionPane.INFORMATION_MESSAGE);
         resetFocus();
      }
   }

   class FunktionComboBoxAL implements ActionListener {
      public void actionPerformed(ActionEvent e) {
         // Pushes the selected code into sucheStrings at once, then passes the value read back to
         // addStringItem with false.
         sucheStrings.setFunktion((String)FunktionComboBox.getSelectedItem());
         FunktionComboBox.addStringItem("" + sucheStrings.getFunktion(), false);
         resetFocus();
      }
   }

   class KopierenClipboardInEingabeAL implements ActionListener {
      @Override
      public void actionPerformed(ActionEvent e) {
         // Tells the menu item from the toggle by the class name at the start of the source's
         // toString. A JCheckBoxMenuItem source copies its state to the toggle, and a JCheckBox or
         // JToggleButton source copies the other way. The bracket keeps JCheckBox[ from matching a
         // JCheckBoxMenuItem.
         if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem["))
            KopierenClipboardInEingabeCheckBox.setSelected(KopierenClipboardInEingabeCheckBoxMenuItem.isSelected());
         if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
            KopierenClipboardInEingabeCheckBoxMenuItem.setSelected(KopierenClipboardInEingabeCheckBox.isSelected());
         }
         resetFocus();
      }
   }

   class TextAreaAusgabeAL implements ActionListener {
      public void actionPerformed(ActionEvent e) {
         // Uses the same class-name syncing as KopierenClipboardInEingabeAL, for the output-area
         // option.
         if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem["))
            TextAreaAusgabeCheckBox.setSelected(TextAreaAusgabeCheckBoxMenuItem.isSelected());
         if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
            TextAreaAusgabeCheckBoxMenuItem.setSelected(TextAreaAusgabeCheckBox.isSelected());
         }
         resetFocus();
      }
   }

   class TextAreaEingabeAL implements ActionListener {
      public void actionPerformed(ActionEvent e) {
         // Uses the same class-name syncing as KopierenClipboardInEingabeAL, for the input-area
         // option.
         if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem["))
            TextAreaEingabeCheckBox.setSelected(TextAreaEingabeCheckBoxMenuItem.isSelected());
         if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton["))
            TextAreaEingabeCheckBoxMenuItem.setSelected(TextAreaEingabeCheckBox.isSelected());
         resetFocus();
      }
   }

   class TrennzeichenComboBoxAL implements ActionListener {
      public void actionPerformed(ActionEvent e) {
         // Pushes the selected separator into sucheStrings at once, then passes the value read
         // back to addStringItem with false.
         sucheStrings.setTrennzeichen((String)TrennzeichenComboBox.getSelectedItem());
         TrennzeichenComboBox.addStringItem("" + sucheStrings.getTrennzeichen(), false);
         resetFocus();
      }
   }

   class TrennzeichenComboBoxResetHistorieAL implements ActionListener {
      public void actionPerformed(ActionEvent e) {
         // Clears the stored separator history; the default is offered again only on the next
         // start with an empty history.
         TrennzeichenComboBox.resetHistory();
         resetFocus();
      }
   }
}

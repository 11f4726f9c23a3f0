/*
 * Builds a Swing window that edits the five parameters of one shared CopyDiff object (source,
 * target and backup file, minimum size difference and buffer size), prints them, exports them as a
 * command line and runs the copy in a background SwingWorker. Each parameter sits in a history
 * combo box, and setWerte copies the combo values into copyDiff before Check, command-line export
 * and Run. After a run, getWerte copies values back when CopyDiff asks for it. All output goes
 * through the FProt singleton into a read-only text area. Run and Cancel coordinate through
 * _SwingWorker_Thread, _SwingWorker_Abbruch and changeRunButtons, and window, control and history
 * states are restored in the constructor and written by saveHistorieUndEinstellungen.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

import de.dorrira.jfi.CopyDiff;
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
 * CopyDiffG<br>
 * <b>grafische Oberflaeche fuer <br>de.dorrira.jfi.CopyDiff</b><br>
 */
public class CopyDiffG extends JFrame {

  private static final long serialVersionUID = 1L;
  /**
   * Fills the Ansicht menu with look-and-feel entries and remembers the chosen name, which
   * saveHistorieUndEinstellungen stores under the key "LookAndFeel".
   */
  final FLookAndFeel         _FLookAndFeel                      = new FLookAndFeel();
  /**
   * Menu twin of _ZeigeParameterCheckBox; _ZeigeParameterAL copies the state of whichever of the
   * two was clicked into the other.
   */
  JCheckBoxMenuItem _ZeigeParameterCheckBoxMenuItem            = null;
  /**
   * Menu twin of _ResetOutputCheckBox, kept in step by _ResetOutputAL.
   */
  JCheckBoxMenuItem _ResetOutputCheckBoxMenuItem               = null;

  /**
   * Read once per run by execRunMitSwingWorker to decide whether copyDiff prints its parameters
   * before running.
   */
  JToggleButton     _ZeigeParameterCheckBox                    = null;

  // Merker fuer SwingWorker
  long              _SwingWorker_Start;
  /**
   * Set to true by Cancel after it stopped the worker, reset to false at the start of each
   * doInBackground, and checked by done() so that no "Ende" line follows an "Abbruch" line.
   */
  boolean           _SwingWorker_Abbruch;
  /**
   * Holds the worker thread only while doInBackground runs and is cleared in its finally block;
   * Cancel stops a thread only if it is this exact object. volatile makes the write from the
   * worker thread visible to the event thread that reads it.
   */
  volatile Thread   _SwingWorker_Thread;
  /**
   * When selected, checkClearOutput empties the output area before Check, command-line export and
   * Run.
   */
  JToggleButton     _ResetOutputCheckBox                       = null;
  /**
   * Range 0 to 30; each change is passed to FProt.setMsgLevel.
   */
  JSlider           _MsgLevelSlider                            = null;
  JLabel            _MsgLevelLabel                             = null;
  /**
   * Line-count label in the main panel; changeButtons hides it while the button panel with its own
   * label is shown, so one count is visible at a time.
   */
  JLabel            _JTextAreaLabel1                           = null;
  JLabel            _JTextAreaLabel2                           = null;
  /**
   * South button panel, built once and added to or removed from the content pane by changeButtons.
   */
  JPanel            _SJPanel                                   = null;
  JCheckBoxMenuItem _ZeigeButtonsCheckBoxMenuItem              = null;
  JCheckBoxMenuItem _MsgLevelMitAnzeigenCheckBoxMenuItem       = null;
  JCheckBoxMenuItem _ResetFocusCheckBoxMenuItem                = null;
  JCheckBoxMenuItem _TextareaZeilenUmbrechenCheckBoxMenuItem   = null;
  JCheckBoxMenuItem _ZeigeDurchlaufzaehlerCheckBoxMenuItem     = null;
  JMenuItem         _RunMenuItem                               = null;
  JMenuItem         _CancelMenuItem                            = null;
  JButton           _RunButton                                 = null;
  JButton           _CancelButton                              = null;
  JCheckBoxMenuItem _FProtMitUhrzeitCheckBoxMenuItem           = null;
  JSlider           _ZeilenTextAreaSlider                      = null;
  JSlider           _SpaltenTextAreaSlider                     = null;
  JLabel            _ZeilenTextAreaLabel                       = null;
  JLabel            _SpaltenTextAreaLabel                      = null;
  /**
   * Main output area; the constructor registers it with FProt, so every prot call from listeners
   * and the worker appends here.
   */
  FJTextArea        _JTextArea                                 = null;
  FJTextArea        _JTextArea1                                = null;
  FJTextArea        _JTextArea2                                = null;
  /**
   * Kept so changeButtons can add and remove the south panel without looking up the content pane
   * again.
   */
  Container         _ContentPane                               = null;
  /**
   * The 13 controls whose states are restored in the constructor and saved by
   * saveHistorieUndEinstellungen; the same array goes to both calls, so a new control must be
   * added to it and its size raised.
   */
  JComponent[] _CheckBoxenUndSlider;
  /**
   * Mirror of the menu item's state, read by resetFocus on every event.
   */
  private boolean           _ResetFocus;
  private boolean           _TextareaZeilenUmbrechen;
  private boolean           _ZeigeDurchlaufzaehler;
  /**
   * Together with _CallerName, used by closeCaller after run() to dispose the frames titled with
   * the caller's name.
   */
  private boolean           _CloseCaller;
  private String            _CallerName;
  /**
   * Raised at the start of each worker run; its value appears in the start and end lines and, if
   * enabled, as the "V<n>" prefix of every message.
   */
  private int               _Anzahl_Runs                       = 0;
  /**
   * Each of the five combo boxes stores its history under the class name plus ".Org", ".Ziel",
   * ".Backup", ".Differenz" or ".Puffer".
   */
  FJComboBox OrgComboBox                               = null;
  FJComboBox ZielComboBox                              = null;
  FJComboBox BackupComboBox                            = null;
  FJComboBox DifferenzComboBox                         = null;
  FJComboBox PufferComboBox                            = null;
  /**
   * The one CopyDiff instance shared by all listeners and the worker; setWerte writes into it and
   * Check, the command line and Run read from it.
   */
  CopyDiff   copyDiff                                  = new CopyDiff();

  /**
   * Builds the window in a fixed order: look and feel, history path, menus, toolbar, parameter
   * rows, sliders, text area and button panel, then restores saved states and applies them; the
   * restore must come after all 13 controls in _CheckBoxenUndSlider exist.
   */
  public CopyDiffG() {
    FGUI fGUI = FGUI.instance();
    fGUI.hashCode();

    try {
      // If the preferred look and feel cannot be set the exception is swallowed and Swing keeps
      // its default.
      UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
    }
    catch (Exception e) {
    }
    // stellt sicher das der Historiepfad erstellt ist
    FGUI.instance().checkHistoriePfad();
    loadParameterOhneGUI();

    // Six menus in this order, with the toolbar appended to the same bar further down.
    JMenuBar    MenueLeiste  = new JMenuBar();
    JMenu      MenueDatei   = new JMenu("Datei");
    MenueDatei.setMnemonic('D');
    MenueLeiste.add(MenueDatei);
    JMenu      MenueBearbeiten = new JMenu("Bearbeiten");
    MenueBearbeiten.setMnemonic('B');
    MenueLeiste.add(MenueBearbeiten);
    JMenu      MenueAnsicht = new JMenu("Ansicht");
    MenueAnsicht.setMnemonic('A');
    MenueLeiste.add(MenueAnsicht);
    JMenu      MenueOptionen = new JMenu("Optionen");
    MenueOptionen.setMnemonic('O');
    MenueLeiste.add(MenueOptionen);
    JMenu      MenueExtras  = new JMenu("Extras");
    MenueExtras.setMnemonic('E');
    MenueLeiste.add(MenueExtras);
    JMenu      MenueHilfe   = new JMenu("Hilfe");
    MenueHilfe.setMnemonic('H');
    MenueLeiste.add(MenueHilfe);

    // Icons are loaded once and shared by menu items and toolbar buttons.
    ImageIcon   ClearIcon          = FGUI.makeImageIcon("Clear.gif");
    ImageIcon   CheckIcon          = FGUI.makeImageIcon("Check.gif");
    ImageIcon   RunIcon            = FGUI.makeImageIcon("Run.gif");
    ImageIcon   CancelIcon         = FGUI.makeImageIcon("Stop2.gif");
    ImageIcon   CommandLineIcon    = FGUI.makeImageIcon("CommandLine.gif");
    ImageIcon   EndeIcon           = FGUI.makeImageIcon("Ende.gif");
    ImageIcon   EndeAllIcon        = FGUI.makeImageIcon("EndeAll.gif");
    ImageIcon   CopyIcon           = FGUI.makeImageIcon("Copy.gif");
    ImageIcon   HilfeIcon          = FGUI.makeImageIcon("Hilfe.gif");
    ImageIcon   SpeichernAlleIcon  = FGUI.makeImageIcon("SaveAll.gif");

    // Each listener is created once and shared by the menu item, toolbar button and panel button
    // for the same action, so all of them behave alike and share state such as the file choosers
    // and LetzterEintrag.
    ActionListener   EndeAL              = new _EndeAL();
    ActionListener   EndeAllAL           = new _EndeAllAL();
    ActionListener   CheckAL             = new _CheckAL();
    ActionListener   RunAL               = new _RunAL();
    ActionListener   CancelAL            = new _CancelAL();
    ActionListener   CommandLineAL       = new _CommandLineAL();
    ActionListener   CopyAL              = new _CopyAL();
    ActionListener   ClearOutputAL       = new _ClearOutputAL();
    ActionListener   ResetOutputAL       = new _ResetOutputAL();
    ActionListener   LookAndFeelAL       = new _LookAndFeelAL();
    ActionListener   ZeigeParameterAL    = new _ZeigeParameterAL();
    ActionListener   ZeigeButtonsAL      = new _ZeigeButtonsAL();
    ActionListener   MsgLevelMitAnzeigenAL = new _MsgLevelMitAnzeigenAL();
    ActionListener   ZeigeDurchlaufzaehlerAL = new _ZeigeDurchlaufzaehlerAL();
    ActionListener   ResetFocusAL        = new _ResetFocusAL();
    ActionListener   TextareaZeilenUmbrechenAL = new _TextareaZeilenUmbrechenAL();
    ActionListener   FProtMitUhrzeitAL      = new _FProtMitUhrzeitAL();
    ActionListener   SpeichernAlleAL = new _SpeichernAlleAL();
    ActionListener   HilfeAL             = new _HilfeAL();
    ActionListener   UeberAL             = new _UeberAL();
    ChangeListener   MsgLevelSliderCL    = new _MsgLevelSliderCL();
    ChangeListener   ZeilenTextAreaSliderCL   = new _ZeilenTextAreaSliderCL();
    ChangeListener   SpaltenTextAreaSliderCL   = new _SpaltenTextAreaSliderCL();
    CaretListener    TextAreaCL          = new _TextAreaCL();
    ActionListener   OrgAL = new OrgAL();
    ActionListener   OrgComboBoxAL = new OrgComboBoxAL();
    ActionListener   OrgComboBoxResetHistorieAL = new OrgComboBoxResetHistorieAL();
    ActionListener   ZielAL = new ZielAL();
    ActionListener   ZielComboBoxAL = new ZielComboBoxAL();
    ActionListener   ZielComboBoxResetHistorieAL = new ZielComboBoxResetHistorieAL();
    ActionListener   BackupAL = new BackupAL();
    ActionListener   BackupComboBoxAL = new BackupComboBoxAL();
    ActionListener   BackupComboBoxResetHistorieAL = new BackupComboBoxResetHistorieAL();
    ActionListener   DifferenzComboBoxAL = new DifferenzComboBoxAL();
    ActionListener   DifferenzComboBoxResetHistorieAL = new DifferenzComboBoxResetHistorieAL();
    ActionListener   PufferComboBoxAL = new PufferComboBoxAL();
    ActionListener   PufferComboBoxResetHistorieAL = new PufferComboBoxResetHistorieAL();

    MenueDatei.add(FGUI.makeJMenuItem("Org", OrgAL));
    MenueDatei.add(FGUI.makeJMenuItem("Ziel", ZielAL));
    MenueDatei.add(FGUI.makeJMenuItem("Backup", BackupAL));
    MenueDatei.addSeparator();
    MenueDatei.add(FGUI.makeJMenuItem("Ende", "Beenden", EndeIcon, 'B', EndeAL));
    MenueDatei.add(FGUI.makeJMenuItem("Beenden alle Java-Applikationen von A.Beispiel", EndeAllIcon, 'A', EndeAllAL));
    MenueBearbeiten.add(FGUI.makeJMenuItem("Check", "Check Parameter", CheckIcon, 'C', CheckAL));

    // Run and Cancel menu items are kept in fields so changeRunButtons can switch them together
    // with the toolbar buttons.
    _RunMenuItem = FGUI.makeJMenuItem("_Run", "Ausfuehren", RunIcon, 'A', RunAL);
    MenueBearbeiten.add(_RunMenuItem);
    _CancelMenuItem = FGUI.makeJMenuItem("_Cancel", "Abbrechen", CancelIcon, 'X', CancelAL);
    MenueBearbeiten.add(_CancelMenuItem);

    MenueBearbeiten.add(FGUI.makeJMenuItem("CommandlineAufruf", "Commandline Aufruf in Zwischenablage kopieren", CommandLineIcon, 'L', CommandLineAL));
    MenueBearbeiten.add(FGUI.makeJMenuItem("Copy","Kopieren in Zwischenablage", CopyIcon, 'K', CopyAL));
    MenueBearbeiten.add(FGUI.makeJMenuItem("ClearOutput", "Clear Output", ClearIcon, 'R', ClearOutputAL));

    // The entries added here carry the look-and-feel name as action command, which _LookAndFeelAL
    // passes on.
    _FLookAndFeel.setMenue(MenueAnsicht, LookAndFeelAL);

    // All check-box items start unselected; their saved states replace this when
    // restoreCheckBoxenUndSlider runs at the end of the constructor.
    _TextareaZeilenUmbrechenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_TextareaZeilenUmbrechenCheckBoxMenuItem", "Zeilen Umbrechen in Textarea", TextareaZeilenUmbrechenAL);
    _TextareaZeilenUmbrechenCheckBoxMenuItem.setSelected(false);
    MenueAnsicht.add(_TextareaZeilenUmbrechenCheckBoxMenuItem);

    _MsgLevelMitAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_MsgLevelMitAnzeigen", "MsgLevel bei Meldungen mit anzeigen", MsgLevelMitAnzeigenAL);
    _MsgLevelMitAnzeigenCheckBoxMenuItem.setSelected(false);
    MenueAnsicht.add(_MsgLevelMitAnzeigenCheckBoxMenuItem);

    _FProtMitUhrzeitCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_FProtMitUhrzeit", "Uhrzeit bei Meldungen mit anzeigen", FProtMitUhrzeitAL);
    _FProtMitUhrzeitCheckBoxMenuItem.setSelected(false);
    MenueAnsicht.add(_FProtMitUhrzeitCheckBoxMenuItem);

    _ZeigeButtonsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeButtons", "Zeige Buttons", ZeigeButtonsAL);
    _ZeigeButtonsCheckBoxMenuItem.setSelected(false);
    MenueAnsicht.add(_ZeigeButtonsCheckBoxMenuItem);

    _ResetOutputCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetOutputCheckBoxMenuItem", "Reset Output", ResetOutputAL);
    _ResetOutputCheckBoxMenuItem.setSelected(false);
    MenueAnsicht.add(_ResetOutputCheckBoxMenuItem);

    _ZeigeParameterCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeParameterCheckBoxMenuItem", "Zeige Parameter", ZeigeParameterAL);
    _ZeigeParameterCheckBoxMenuItem.setSelected(false);
    MenueAnsicht.add(_ZeigeParameterCheckBoxMenuItem);

    _ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeDurchlaufzaehler", "Nummer der Verarbeitung bei jeder Meldung anzeigen", ZeigeDurchlaufzaehlerAL);
    _ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected(false);
    MenueOptionen.add(_ZeigeDurchlaufzaehlerCheckBoxMenuItem);

    _ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetFocus", "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden", ResetFocusAL);
    _ResetFocusCheckBoxMenuItem.setSelected(false);
    MenueOptionen.add(_ResetFocusCheckBoxMenuItem);

    MenueExtras.add(FGUI.makeJMenuItem("SpeichernEinstellungen", "Einstellungen und Historien speichern", SpeichernAlleIcon, 'S', SpeichernAlleAL));
    MenueHilfe.add(FGUI.makeJMenuItem("Help", "Hilfe", HilfeIcon, 'H', HilfeAL));
    MenueHilfe.add(FGUI.makeJMenuItem("About", "Ueber CopyDiff", null, 'U', UeberAL));
    JToolBar    aJToolBar    = new JToolBar();

    // The toolbar cannot float because it is placed into the menu bar itself and sits on the same
    // row as the menus.
    aJToolBar.setFloatable(false);
    aJToolBar.add(FGUI.makeToolBarJButton("Check", CheckIcon, "Check Parameter", CheckAL));
    _RunButton = FGUI.makeToolBarJButton("Run", RunIcon, "Ausfuehren", RunAL);
    aJToolBar.add(_RunButton);
    _CancelButton = FGUI.makeToolBarJButton("Cancel", CancelIcon, "Abbrechen", CancelAL);
    // Both button fields must be assigned before this call, since it touches Run and Cancel; the
    // start state is Run enabled and Cancel disabled.
    changeRunButtons(true);
    aJToolBar.add(_CancelButton);

    aJToolBar.add(FGUI.makeToolBarJButton("CommandlineAufruf", CommandLineIcon, "Commandline Aufruf in Zwischenablage kopieren", CommandLineAL));
    aJToolBar.addSeparator();
    aJToolBar.add(FGUI.makeToolBarJButton("Copy", CopyIcon, "Kopieren in Zwischenablage", CopyAL));
    aJToolBar.add(FGUI.makeToolBarJButton("ClearOutput", ClearIcon, "Output zuruecksetzen", ClearOutputAL));
    aJToolBar.addSeparator();
    aJToolBar.add(FGUI.makeToolBarJButton("SpeichernEinstellungen", SpeichernAlleIcon, "Einstellungen und Historien speichern", SpeichernAlleAL));
    aJToolBar.addSeparator();
    aJToolBar.add(FGUI.makeToolBarJButton("Ende", EndeIcon, "Beenden", EndeAL));
    aJToolBar.add(FGUI.makeToolBarJButton(EndeAllIcon, "Beenden alle Java-Applikationen von A.Beispiel", EndeAllAL));
    aJToolBar.addSeparator();
    aJToolBar.add(FGUI.makeToolBarJButton("Help", HilfeIcon, "Hilfe anzeigen", HilfeAL));
    MenueLeiste.add(aJToolBar);

    setJMenuBar(MenueLeiste);
    _ContentPane = this.getContentPane();
    _ContentPane.setLayout(new BorderLayout());
    JPanel  allJPanel    = new JPanel();
    // The cast relies on FlowLayout being the default layout of a new JPanel; the vertical gap is
    // halved with integer division, so the default 5 becomes 2.
    FlowLayout _allJPanelLayoutManager = (FlowLayout)allJPanel.getLayout();
    _allJPanelLayoutManager.setVgap(_allJPanelLayoutManager.getVgap()/2);
  // Passed to makeJPanel for the three slider panels only.
  boolean              CheckBoxAlsToggleButton = true;
    boolean              PanelsMitBorder = true;
    
    // Each parameter row holds a button opening a file chooser, the history combo box and a Reset
    // button that clears the history.
    JPanel n1JPanel  = FGUI.makeJPanel(true);
    n1JPanel.add(FGUI.makeJButton("Org", "zu kopierende Datei", OrgAL));
    OrgComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)+".Org", "", OrgComboBoxAL);
    // CopyDiff's default is added only when the stored history is empty and the default is
    // non-empty, so a saved history always takes precedence.
    if(OrgComboBox.getItemCount() == 0) {
      if(copyDiff.getDefault("Org", "String").length() > 0) {
        OrgComboBox.addItem(copyDiff.getDefault("Org", "String"));
      }
    }
    n1JPanel.add(OrgComboBox);
    n1JPanel.add(FGUI.makeJButton("Reset", OrgComboBoxResetHistorieAL));
    allJPanel.add(n1JPanel);

    JPanel n2JPanel  = FGUI.makeJPanel(true);
    n2JPanel.add(FGUI.makeJButton("Ziel", "Zieldatei", ZielAL));
    ZielComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)+".Ziel", "", ZielComboBoxAL);
    if(ZielComboBox.getItemCount() == 0) {
      if(copyDiff.getDefault("Ziel", "String").length() > 0) {
        ZielComboBox.addItem(copyDiff.getDefault("Ziel", "String"));
      }
    }
    n2JPanel.add(ZielComboBox);
    n2JPanel.add(FGUI.makeJButton("Reset", ZielComboBoxResetHistorieAL));
    allJPanel.add(n2JPanel);

    JPanel n3JPanel  = FGUI.makeJPanel(true);
    n3JPanel.add(FGUI.makeJButton("Backup", "Backupdatei", BackupAL));
    BackupComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)+".Backup", "", BackupComboBoxAL);
    if(BackupComboBox.getItemCount() == 0) {
      if(copyDiff.getDefault("Backup", "String").length() > 0) {
        BackupComboBox.addItem(copyDiff.getDefault("Backup", "String"));
      }
    }
    n3JPanel.add(BackupComboBox);
    n3JPanel.add(FGUI.makeJButton("Reset", BackupComboBoxResetHistorieAL));
    allJPanel.add(n3JPanel);

    JPanel n4JPanel  = FGUI.makeJPanel(true);
    n4JPanel.add(new JLabel("Differenz um die sich die Datei in der Groesse mindestens geaendert haben muss"));
    // The numeric parameters ask getDefault for type "int" and add their default through
    // addStringItem with false instead of addItem.
    DifferenzComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)+".Differenz", "", DifferenzComboBoxAL);
    if(DifferenzComboBox.getItemCount() == 0) {
      if(copyDiff.getDefault("Differenz", "int").length() > 0) {
        DifferenzComboBox.addStringItem(copyDiff.getDefault("Differenz", "int"), false);
      }
    }
    n4JPanel.add(DifferenzComboBox);
    n4JPanel.add(FGUI.makeJButton("Reset", DifferenzComboBoxResetHistorieAL));
    allJPanel.add(n4JPanel);

    JPanel n5JPanel  = FGUI.makeJPanel(true);
    n5JPanel.add(new JLabel("Puffergroesse"));
    PufferComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)+".Puffer", "", PufferComboBoxAL);
    if(PufferComboBox.getItemCount() == 0) {
      if(copyDiff.getDefault("Puffer", "int").length() > 0) {
        PufferComboBox.addStringItem(copyDiff.getDefault("Puffer", "int"), false);
      }
    }
    n5JPanel.add(PufferComboBox);
    n5JPanel.add(FGUI.makeJButton("Reset", PufferComboBoxResetHistorieAL));
    allJPanel.add(n5JPanel);

    JPanel  n95JPanel        = FGUI.makeJPanel(CheckBoxAlsToggleButton);
    _ZeilenTextAreaLabel = new JLabel();
    // Rows slider from 1 to 100; its start value from FGUI is replaced by the restored value
    // later.
    _ZeilenTextAreaSlider =
      FGUI.makeJSlider("_ZeilenTextArea", 1, 100, FGUI.getAnzahlZeilenTextArea(), "Zeilen TextArea", ZeilenTextAreaSliderCL, _ZeilenTextAreaLabel, n95JPanel, PanelsMitBorder);
    allJPanel.add(n95JPanel);

    JPanel  n96JPanel        = FGUI.makeJPanel(CheckBoxAlsToggleButton);
    _SpaltenTextAreaLabel = new JLabel();
    // Columns slider from 10 to 360.
    _SpaltenTextAreaSlider =
      FGUI.makeJSlider("_SpaltenTextArea", 10, 360, FGUI.getAnzahlSpaltenTextArea(), "Spalten TextArea", SpaltenTextAreaSliderCL, _SpaltenTextAreaLabel, n96JPanel, PanelsMitBorder);
    allJPanel.add(n96JPanel);

    JPanel  n97JPanel        = FGUI.makeJPanel(CheckBoxAlsToggleButton);
    _MsgLevelLabel     = new JLabel();
    // Message level from 0 to 30, starting at 0 until a saved value is restored.
    _MsgLevelSlider    = FGUI.makeJSlider("_MessageLevel", 0, 30, 0, "Message Level", MsgLevelSliderCL, _MsgLevelLabel, n97JPanel, PanelsMitBorder);
    allJPanel.add(n97JPanel);

    _JTextAreaLabel1 = FGUI.makeJLabel("Zeilen: 0", true);
    allJPanel.add(_JTextAreaLabel1);
    // Initial size comes from FGUI; after the restore the size is taken from the slider values
    // instead.
    _JTextArea         = new FJTextArea(FGUI.getAnzahlZeilenTextArea(), FGUI.getAnzahlSpaltenTextArea());
    FProt.instance().setTextArea(_JTextArea);
    _JTextArea.setEditable(false);
    // Refreshes the line-count labels whenever the caret moves.
    _JTextArea.addCaretListener(TextAreaCL);

    JScrollPane  scrJTextArea = new JScrollPane(_JTextArea);
    scrJTextArea.setWheelScrollingEnabled(true);
    allJPanel.add(scrJTextArea);
    _ContentPane.add(allJPanel);
    // Built here but not added to the content pane; changeButtons decides whether it appears.
    JPanel sJPanel = new JPanel();
    sJPanel.add(FGUI.makeJButton("Check", "Check Parameter", CheckAL));
    sJPanel.add(FGUI.makeJButton("Run", "Ausfuehren", RunAL));
    sJPanel.add(FGUI.makeJButton("Copy", "Kopieren", CopyAL));
    sJPanel.add(FGUI.makeJButton("ClearOutput", "Clear Output", ClearOutputAL));
    // Both panel check boxes are created selected; a saved state replaces this during the restore.
    _ResetOutputCheckBox = FGUI.makeJCheckBox("_ResetOutputCheckBox", "Reset Output", true, ResetOutputAL);
    sJPanel.add(_ResetOutputCheckBox);
    _ZeigeParameterCheckBox = FGUI.makeJCheckBox("_ZeigeParameterCheckBox", "Zeige Parameter", true, ZeigeParameterAL);
    sJPanel.add(_ZeigeParameterCheckBox);
    _JTextAreaLabel2 = FGUI.makeJLabel("Zeilen: 0", true);
    sJPanel.add(_JTextAreaLabel2);
    _SJPanel = sJPanel;

    // fuer Restore Slider und Checkbox Werte
    _CheckBoxenUndSlider    = new JComponent[13];
    // The literals 00 to 07 are octal but equal the decimal values 0 to 7, so the indices run 0 to
    // 12 without gaps.
    _CheckBoxenUndSlider[00] = _ZeigeDurchlaufzaehlerCheckBoxMenuItem;
    _CheckBoxenUndSlider[01] = _ResetFocusCheckBoxMenuItem;
    _CheckBoxenUndSlider[02] = _TextareaZeilenUmbrechenCheckBoxMenuItem;
    _CheckBoxenUndSlider[03] = _MsgLevelMitAnzeigenCheckBoxMenuItem;
    _CheckBoxenUndSlider[04] = _FProtMitUhrzeitCheckBoxMenuItem;
    _CheckBoxenUndSlider[05] = _ZeigeButtonsCheckBoxMenuItem;
    _CheckBoxenUndSlider[06] = _ZeilenTextAreaSlider;
    _CheckBoxenUndSlider[07] = _SpaltenTextAreaSlider;
    _CheckBoxenUndSlider[8] = _MsgLevelSlider;
    _CheckBoxenUndSlider[9] = _ResetOutputCheckBox;
    _CheckBoxenUndSlider[10] = _ResetOutputCheckBoxMenuItem;
    _CheckBoxenUndSlider[11] = _ZeigeParameterCheckBox;
    _CheckBoxenUndSlider[12] = _ZeigeParameterCheckBoxMenuItem;

    // Saved states are looked up under the class name, the same key used by
    // saveHistorieUndEinstellungen.
    FGUI.instance().restoreCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);
    // The text area is resized from the restored slider values, not from the FGUI defaults used at
    // creation.
    _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
    _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
    // With 0 the south panel is only shown or hidden according to the restored menu state, without
    // changing the row count; the menu toggle later passes 2.
    changeButtons(0);
    // The restored states are applied directly to the flags and to FProt, independent of whether
    // restoring fired the listeners.
    set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
    set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
    set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
    _JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
    FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
    FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
    // A stored look-and-feel name is applied only if it is non-empty; otherwise the one set at the
    // start stays.
    String LnFNameMitFont = Futi.instance().restoreField1Wert(Futi.getClassName(this), "LookAndFeel");
    if(LnFNameMitFont.length() > 0) {
      _FLookAndFeel.checkAndSetLookAndFeel(LnFNameMitFont, getContentPane());
    }
  } // Konstruktor

  class _CancelAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent AE) {
      FProt.instance().prot("Abbruch durch den Benutzer veranlasst");
      // Starts from the event thread's group and climbs to each parent; enumerate(Thread[]) also
      // descends into subgroups, so every ancestor's list covers the groups below it.
      ThreadGroup threadGroup = Thread.currentThread().getThreadGroup(), parent;

      // laufende SwingWorker-Threads in den uebergeordneten Threadgruppen stoppen
      while((parent = threadGroup.getParent()) != null) {
        threadGroup = parent;
        if(threadGroup != null) {
          // activeCount is only an estimate; enumerate fills at most the array length and leaves
          // unused slots null, which the null check below skips.
          Thread[] threadList = new Thread[threadGroup.activeCount()];
          threadGroup.enumerate(threadList);

          for(Thread thread: threadList) {
            // Only this window's worker thread is stopped, and only in state RUNNABLE, so idle
            // pooled workers and the workers of other windows are left alone. Setting the abort
            // flag here keeps done() from writing a second "Ende" line after the "Abbruch" line
            // below.
            if(thread != null && thread == _SwingWorker_Thread && thread.getName().startsWith("SwingWorker-pool") && (thread.getState().toString().compareToIgnoreCase("RUNNABLE") == 0)) {
              try {
                thread.stop();
                CopyDiffG.this.set_SwingWorker_Abbruch(true);
              }
              catch(Exception E) {
                FProt.instance().prot("Abbruch nicht moeglich: " + E);
              }
            }
          }
        }
      }
      // The end line is written and the buttons are reset only if at least one worker thread was
      // actually stopped; otherwise done() resets them when the worker ends.
      if(CopyDiffG.this.is_SwingWorker_Abbruch()) {
        // The duration in this line is measured from _SwingWorker_Start, which the worker set when
        // it began.
        CopyDiffG.this.prot_SwingWorker_Ende("Abbruch");
        CopyDiffG.this.changeRunButtons(true);
      }
      resetFocus();
    }
  }

  class _CheckAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent AE) {
      // Values are copied into copyDiff first, so the lines below show what CopyDiff holds after
      // its own conversion, not the raw combo text.
      checkClearOutput();
      setWerte();
      FProt  _FProt = FProt.instance();
      _FProt.prot("Org: " + copyDiff.getOrg());
      _FProt.prot("Ziel: " + copyDiff.getZiel());
      _FProt.prot("Backup: " + copyDiff.getBackup());
      _FProt.prot("Differenz: " + copyDiff.getDifferenz());
      _FProt.prot("Puffer: " + copyDiff.getPuffer());
      resetFocus();
    }
  }

  class _ClearOutputAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent AE) {
      clearOutput();
      resetFocus();
    }
  }

  class _CommandLineAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent AE) {
      checkClearOutput();
      setWerte();
      // Builds "java", an optional -cp with the jar path, the CopyDiff class name, and one option
      // for each parameter whose value differs from CopyDiff's default, ignoring case.
      String ParameterZeile = "java ";
      // The -cp part is left out for one particular user name and operating system combination;
      // for all others the jar path from Futi is inserted.
      ParameterZeile += ((FSystemProperties.holenSystemProperty("user.name").compareTo("devuser") == 0 && FSystemProperties.holenSystemProperty("os.name").compareTo("Windows XP") == 0) ? "" : "-cp " + Futi.getJarPfadundDateiname() + " ");
      ParameterZeile += "de.dorrira.jfi.CopyDiff";
      // Each option is this user-defined separator, a letter (E Org, A Ziel, B Backup, D
      // Differenz, P Puffer) and the value.
      String TrennzeichenCommandlineParameter = Futi.getBenutzerWert("Trennzeichen CommandlineParameter");
      // Appending "" turns the value into a string, and a null value into the text "null".
      if((copyDiff.getOrg() + "").compareToIgnoreCase(copyDiff.getDefault("Org", "String")) != 0) {
        // A value containing a space after its first character is wrapped in quotes together with
        // the separator; with a separator "-" and Org "C:\a b.txt" the part becomes  "-EC:\a
        // b.txt" in quotes. A space at index 0 does not trigger quoting.
        String Schutz = (copyDiff.getOrg() + "").indexOf(" ") > 0 ? "\"" : "";
        ParameterZeile += " " + Schutz + TrennzeichenCommandlineParameter + "E" + copyDiff.getOrg() + Schutz;
      }
      if((copyDiff.getZiel() + "").compareToIgnoreCase(copyDiff.getDefault("Ziel", "String")) != 0) {
        String Schutz = (copyDiff.getZiel() + "").indexOf(" ") > 0 ? "\"" : "";
        ParameterZeile += " " + Schutz + TrennzeichenCommandlineParameter + "A" + copyDiff.getZiel() + Schutz;
      }
      if((copyDiff.getBackup() + "").compareToIgnoreCase(copyDiff.getDefault("Backup", "String")) != 0) {
        String Schutz = (copyDiff.getBackup() + "").indexOf(" ") > 0 ? "\"" : "";
        ParameterZeile += " " + Schutz + TrennzeichenCommandlineParameter + "B" + copyDiff.getBackup() + Schutz;
      }
      // The numeric values are compared as text against the default string, so "0100" would count
      // as different from "100".
      if((copyDiff.getDifferenz() + "").compareToIgnoreCase(copyDiff.getDefault("Differenz", "int")) != 0) {
        String Schutz = (copyDiff.getDifferenz() + "").indexOf(" ") > 0 ? "\"" : "";
        ParameterZeile += " " + Schutz + TrennzeichenCommandlineParameter + "D" + copyDiff.getDifferenz() + Schutz;
      }
      if((copyDiff.getPuffer() + "").compareToIgnoreCase(copyDiff.getDefault("Puffer", "int")) != 0) {
        String Schutz = (copyDiff.getPuffer() + "").indexOf(" ") > 0 ? "\"" : "";
        ParameterZeile += " " + Schutz + TrennzeichenCommandlineParameter + "P" + copyDiff.getPuffer() + Schutz;
      }
      // The line is both printed into the output and copied to the clipboard.
      FProt.instance().prot(ParameterZeile);
      Futi.instance().copyToClipboard(ParameterZeile);
      resetFocus();
    }
  }

  class _CopyAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent AE) {
      // Copies the whole output area, not just a selection.
      Futi.instance().copyToClipboard(_JTextArea.getText());
      resetFocus();
    }
  }

  class _EndeAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent AE) {
      // Settings are saved first, then every frame titled "CopyDiff" is disposed, which includes
      // other CopyDiff windows in the same JVM.
      CopyDiffG.this.saveHistorieUndEinstellungen();
      for(int i = 0; i < Frame.getFrames().length; i++) {
         if(Frame.getFrames()[i].getTitle().compareTo("CopyDiff") == 0) {
            Frame.getFrames()[i].dispose();
         }
      }
      // The JVM is ended only if Frame.getFrames() reports no frames afterwards; otherwise the
      // process keeps running.
      if(Frame.getFrames().length == 0) { 
        System.exit(0);
      }
    }
  }

  class _EndeAllAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent AE) {
      // Saves and ends the JVM at once, regardless of other open windows.
      CopyDiffG.this.saveHistorieUndEinstellungen();
      System.exit(0);
    }
  }

  class _FProtMitUhrzeitAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent AE) {
      FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
      resetFocus();
    }
  }

  class _HilfeAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent AE) {
      callHilfe();
      resetFocus();
    }
  }

  class _LookAndFeelAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent AE) {
      // The action command of the chosen menu entry is the look-and-feel name.
      _FLookAndFeel.checkAndSetLookAndFeel(AE.getActionCommand(), getContentPane());
      int BreiteTextArea_alt = _JTextArea.getWidth();
      int BreiteTextArea_neu = _JTextArea.getWidth();
      // The width check keeps the division below from running while the text area has not been
      // laid out and reports width 0.
      if(BreiteTextArea_neu > 0) {
        _JTextArea.setColumns(Math.round(_JTextArea.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
        if(_JTextArea1 != null) {
          _JTextArea1.setColumns(Math.round(_JTextArea1.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
        }
        if(_JTextArea2 != null) { //sollte nicht passieren
          _JTextArea2.setColumns(Math.round(_JTextArea2.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
        }
      }
      resetFocus();
    }
  }

  class _MsgLevelMitAnzeigenAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent AE) {
      FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
      resetFocus();
    }
  }

  class _MsgLevelSliderCL implements ChangeListener {
    @Override
    public void stateChanged(ChangeEvent CE) {
      // Sets the FProt filter level and shows the value in brackets, e.g. " [12]".
      FProt.instance().setMsgLevel(_MsgLevelSlider.getValue());
      _MsgLevelLabel.setText(" [" + _MsgLevelSlider.getValue() + "]");
      resetFocus();
    }
  }

  class _ResetFocusAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent AE) {
      // Only changes the flag; the resetFocus call right after already uses the new value.
      CopyDiffG.this.set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
      resetFocus();
    }
  }

  class _ResetOutputAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent AE) {
      // Swing's toString prints the class name, then "[" followed by the component name and ",",
      // so the text between the first "[" and the first "," is the name given to the control when
      // it was created.
      String ChangeText = AE.getSource().toString();
      String Name = "";
      try {
        Name = ChangeText.substring(ChangeText.indexOf("[") + 1, ChangeText.indexOf(","));
      }
      catch(Exception E) {
        // If the brackets or comma are missing the name stays empty and neither twin is updated.
        Name = "";
      }
      // setSelected does not fire an ActionEvent, so updating the twin does not call this listener
      // again.
      if(Name.compareTo("_ResetOutputCheckBoxMenuItem") == 0) {
        _ResetOutputCheckBox.setSelected(_ResetOutputCheckBoxMenuItem.isSelected());
      }
      if(Name.compareTo("_ResetOutputCheckBox") == 0) {
        _ResetOutputCheckBoxMenuItem.setSelected(_ResetOutputCheckBox.isSelected());
      }
      resetFocus();
    }
  }

  class _RunAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent AE) {
      // A disabled Run button means a worker is active; this guard stops a second start through
      // another trigger of the same listener.
      if (!_RunButton.isEnabled())
        return;
      // Buttons are disabled before the worker starts so that a quick second click cannot start
      // two workers.
      CopyDiffG.this.changeRunButtons(false);
      execRunMitSwingWorker();
      resetFocus();
    }
  }

  class _SpaltenTextAreaSliderCL implements ChangeListener {
    @Override
    public void stateChanged(ChangeEvent CE) {
      _SpaltenTextAreaLabel.setText(" [" + _SpaltenTextAreaSlider.getValue() + "]");
      // Resizes the output area immediately to the slider's column count.
      _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
      resetFocus();
    }
  }

  class _SpeichernAlleAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent AE) {
      CopyDiffG.this.saveHistorieUndEinstellungen();
      resetFocus();
    }
  }

  class _TextAreaCL implements CaretListener {
    @Override
    public void caretUpdate(CaretEvent CE) {
      // Builds e.g. "Zeilen:42" for 42 lines; note there is no space after the colon, unlike the
      // initial "Zeilen: 0".
      String Text = "Zeilen:";
      if(_JTextArea1 != null) {
        Text += _JTextArea1.getLineCountExact() + ",";
      }
      if(_JTextArea2 != null) { //sollte nie passieren
        Text += _JTextArea2.getLineCountExact() + ",";
      }
      _JTextAreaLabel1.setText(Text + _JTextArea.getLineCountExact());
      // Both labels get the same text because only one of them is visible at a time.
      _JTextAreaLabel2.setText(Text + _JTextArea.getLineCountExact());
      resetFocus();
    }
  }

  class _TextareaZeilenUmbrechenAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent AE) {
      CopyDiffG.this.set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
      // Line wrapping follows the flag set just above.
      _JTextArea.setLineWrap(CopyDiffG.this.is_TextareaZeilenUmbrechen());
      resetFocus();
    }
  }

  class _UeberAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent AE) {
      // Shows the class names and CopyDiff's getStand in an information dialog; the message type 1
      // is JOptionPane.INFORMATION_MESSAGE.
      JOptionPane.showMessageDialog(getContentPane(), (Futi.getClassName(this) + (System.getProperty("line.separator")) + "generiert am: " + "28.02.2022,15.52.36" + System.getProperty("line.separator")
        + "grafische Oberflaeche fuer" + System.getProperty("line.separator") + Futi.getClassName(copyDiff) + System.getProperty("line.separator") + "VersionStand vom: " + copyDiff.getStand() + System.getProperty("line.separator") + "Entwickler: A.Beispiel" + System.getProperty("line.separator")),
        "Info", 1, FGUI.makeImageIcon("Logo.jpg"));
      resetFocus();
    }
  }

  class _ZeigeButtonsAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent AE) {
      // Showing the button panel takes two rows from the text area and hiding it gives them back.
      changeButtons(2);
      resetFocus();
    }
  }

  class _ZeigeDurchlaufzaehlerAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent AE) {
      set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
      resetFocus();
    }
  }

  class _ZeigeParameterAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent AE) {
      String ChangeText = AE.getSource().toString();
      String Name = "";
      try {
        Name = ChangeText.substring(ChangeText.indexOf("[") + 1, ChangeText.indexOf(","));
      }
      catch(Exception E) {
        Name = "";
      }
      if(Name.compareTo("_ZeigeParameterCheckBoxMenuItem") == 0) {
        // Same name-based synchronisation as in _ResetOutputAL, for the parameter-display pair.
        _ZeigeParameterCheckBox.setSelected(_ZeigeParameterCheckBoxMenuItem.isSelected());
      }
      if(Name.compareTo("_ZeigeParameterCheckBox") == 0) {
        _ZeigeParameterCheckBoxMenuItem.setSelected(_ZeigeParameterCheckBox.isSelected());
      }
      resetFocus();
    }
  }

  class _ZeilenTextAreaSliderCL implements ChangeListener {
    @Override
    public void stateChanged(ChangeEvent CE) {
      _ZeilenTextAreaLabel.setText(" [" + _ZeilenTextAreaSlider.getValue() + "]");
      // Sets the text area rows to the slider value; changeButtons triggers this listener too when
      // it moves the slider.
      _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
      resetFocus();
    }
  }

  class BackupAL implements ActionListener {
    /**
     * One chooser per listener, so it keeps its last directory between openings.
     */
    JFileChooser Auswahl;
    
    public BackupAL() {
      Auswahl = new JFileChooser();
      Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
      Auswahl.setApproveButtonText("Auswahl Backup");
    }

    @Override
    public void actionPerformed(ActionEvent AE) {
      if(BackupComboBox.getSelectedIndex() >= 0) {
        // JFileChooser uses the parent directory when given a file, so the chooser opens where the
        // currently selected backup file lies.
        Auswahl.setCurrentDirectory(new File((String)BackupComboBox.getSelectedItem()));
      }
      if(Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
        // The chosen path passes through FDatei.checkDatei and the result is added and selected in
        // the history; Org passes 'R' where Ziel and Backup pass 'W'.
        BackupComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'D', 'W', "Backup", false, null), true);
      }
    }
  }

  class BackupComboBoxAL implements ActionListener {
    /**
     * Last entry processed; an action event that repeats the same selection skips the check and
     * adds nothing.
     */
    String LetzterEintrag;
    
    public BackupComboBoxAL() {
      LetzterEintrag = "";
    }

    @Override
    public void actionPerformed(ActionEvent AE) {
      resetFocus();
      String Eintrag = (String)BackupComboBox.getSelectedItem();
      if(Eintrag != null) {
        if(Eintrag.compareTo(LetzterEintrag) != 0) {
           String Ergebnis = "";
           Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'W', "Backup");
           // Only a non-empty check result is added to the history.
           if(Ergebnis.length() > 0) {
           BackupComboBox.addStringItem(Ergebnis, true);
           }
        }
        LetzterEintrag = Eintrag;
      }
      resetFocus();
    }
  }

  class BackupComboBoxResetHistorieAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent AE) {
      BackupComboBox.resetHistory();
      resetFocus();
    }
  }

  class DifferenzComboBoxAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent AE) {
      // The selected text goes into CopyDiff first, and the history then receives the value as
      // getDifferenz returns it, not the typed text.
      copyDiff.setDifferenz((String)DifferenzComboBox.getSelectedItem());
      DifferenzComboBox.addStringItem(copyDiff.getDifferenz() + "", false);
      resetFocus();
    }
  }

  class DifferenzComboBoxResetHistorieAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent AE) {
      DifferenzComboBox.resetHistory();
      resetFocus();
    }
  }

  class OrgAL implements ActionListener {
    JFileChooser Auswahl;
    
    public OrgAL() {
      Auswahl = new JFileChooser();
      Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
      Auswahl.setApproveButtonText("Auswahl Org");
    }

    @Override
    public void actionPerformed(ActionEvent AE) {
      // Same pattern as BackupAL; the chooser opens in the directory of the currently selected
      // source file.
      if(OrgComboBox.getSelectedIndex() >= 0) {
        Auswahl.setCurrentDirectory(new File((String)OrgComboBox.getSelectedItem()));
      }
      if(Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
        OrgComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'D', 'R', "Org", false, null), true);
      }
    }
  }

  class OrgComboBoxAL implements ActionListener {
    String LetzterEintrag;
    
    public OrgComboBoxAL() {
      LetzterEintrag = "";
    }

    @Override
    public void actionPerformed(ActionEvent AE) {
      resetFocus();
      String Eintrag = (String)OrgComboBox.getSelectedItem();
      if(Eintrag != null) {
        if(Eintrag.compareTo(LetzterEintrag) != 0) {
           String Ergebnis = "";
           // Source entries are checked with 'R', unlike Ziel and Backup.
           Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'R', "Org");
           if(Ergebnis.length() > 0) {
           OrgComboBox.addStringItem(Ergebnis, true);
           }
        }
        LetzterEintrag = Eintrag;
      }
      resetFocus();
    }
  }

  class OrgComboBoxResetHistorieAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent AE) {
      OrgComboBox.resetHistory();
      resetFocus();
    }
  }

  class PufferComboBoxAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent AE) {
      // Like DifferenzComboBoxAL, the history receives the value CopyDiff stored, not the raw
      // selection.
      copyDiff.setPuffer((String)PufferComboBox.getSelectedItem());
      PufferComboBox.addStringItem(copyDiff.getPuffer() + "", false);
      resetFocus();
    }
  }

  class PufferComboBoxResetHistorieAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent AE) {
      PufferComboBox.resetHistory();
      resetFocus();
    }
  }

  class ZielAL implements ActionListener {
    JFileChooser Auswahl;
    
    public ZielAL() {
      Auswahl = new JFileChooser();
      Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
      Auswahl.setApproveButtonText("Auswahl Ziel");
    }

    @Override
    public void actionPerformed(ActionEvent AE) {
      // Opens the chooser in the directory of the currently selected target file.
      if(ZielComboBox.getSelectedIndex() >= 0) {
        Auswahl.setCurrentDirectory(new File((String)ZielComboBox.getSelectedItem()));
      }
      if(Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
        ZielComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'D', 'W', "Ziel", false, null), true);
      }
    }
  }

  class ZielComboBoxAL implements ActionListener {
    String LetzterEintrag;
    
    public ZielComboBoxAL() {
      LetzterEintrag = "";
    }

    @Override
    public void actionPerformed(ActionEvent AE) {
      resetFocus();
      String Eintrag = (String)ZielComboBox.getSelectedItem();
      if(Eintrag != null) {
        if(Eintrag.compareTo(LetzterEintrag) != 0) {
           String Ergebnis = "";
           // Checked the same way as Backup entries, with 'W' and the label "Ziel".
           Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'W', "Ziel");
           if(Ergebnis.length() > 0) {
           ZielComboBox.addStringItem(Ergebnis, true);
           }
        }
        LetzterEintrag = Eintrag;
      }
      resetFocus();
    }
  }

  class ZielComboBoxResetHistorieAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent AE) {
      ZielComboBox.resetHistory();
      resetFocus();
    }
  }

  public static void main(String[] args) {
    JFrame f = new CopyDiffG();
    // The title must stay "CopyDiff", because _EndeAL disposes frames by this exact title.
    f.setTitle("CopyDiff");
    // On macOS the logo goes to the dock through Apple's Application class; any exception is
    // swallowed and the default icon stays. Other systems set the frame icon.
    if(FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X") == 0) {
      try {
        Class.forName("com.apple.eawt.Application").newInstance();
        Application.getApplication().setDockIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
      }
      catch(Exception cnfe) {
      }
    }
    else {
      f.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage()); 
    }
    // Closing through the title bar only disposes the window; no window listener is registered, so
    // settings are saved only by the Ende, Ende-all and save actions.
    f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    // Position and size are restored under the class name, matching the "OrtGroesse" value saved
    // as x:y:width:height.
    FGUI.setOrtGroesse(f, Futi.getClassName(f));
    f.setVisible(true);
  }

  /**
   * Collects the help text in this order: CopyDiff's help text, the blank entries from the start
   * array, CopyDiff's parameter description and the shared GUI help resource, then shows it in an
   * info window.
   */
  public void callHilfe() {
    String[] HilfeText = { "" };
    HilfeText = FString.verbindenStringArray(HilfeText, HilfeText);
    HilfeText = FString.verbindenStringArray(copyDiff.getHilfeText(), HilfeText);
    HilfeText = FString.verbindenStringArray(HilfeText, copyDiff.getParameterBeschreibung());
    HilfeText = FString.verbindenStringArray(HilfeText, Futi.readResource("GUIStandardfunktionen"));
    FGUI.displayInfoText(HilfeText, "Hilfe", getContentPane(), FGUI.makeImageIcon("Logo.jpg"));
  }

  /**
   * AnzahlZeilen rows are taken from the text area when the panel is shown and given back when it
   * is hidden; with the rows slider at 30 and 2 rows, showing gives 28 and hiding returns to 30.
   * The slider keeps its value within 1 to 100.
   */
  void changeButtons(int AnzahlZeilen) {
    if(_ZeigeButtonsCheckBoxMenuItem.isSelected()) {
      _ContentPane.add(_SJPanel, BorderLayout.SOUTH);
      _ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() - AnzahlZeilen);
      _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
      _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
      // The panel brings its own line-count label, so the one in the main panel is hidden
      // meanwhile.
      _JTextAreaLabel1.setVisible(false);
    }
    else {
      _ContentPane.remove(_SJPanel);
      _ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() + AnzahlZeilen);
      _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
      _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
      _JTextAreaLabel1.setVisible(true);
    }
  }

  // Run's und Cancel Buttons an/abschalten
  void changeRunButtons(boolean enable) {
    // Keeps the invariant that Run and Cancel are never enabled at the same time, in both toolbar
    // and menu.
    _RunButton.setEnabled(enable);
    _RunMenuItem.setEnabled(enable);
    _CancelButton.setEnabled(!enable);
    _CancelMenuItem.setEnabled(!enable);
  }

  void checkClearOutput() {
    if(_ResetOutputCheckBox.isSelected()) {
      clearOutput();
    }
  }

  void clearOutput() {
    _JTextArea.setText("");
  }

  void closeCaller() {
    // Acts only if the flag is set and a non-empty caller name was given; then every frame with
    // that title is disposed.
    if(is_CloseCaller() && get_CallerName() != null && get_CallerName().length() > 0) {
      for(int i = 0; i < Frame.getFrames().length; i++) {
        if(Frame.getFrames()[i].getTitle().compareTo(get_CallerName()) == 0) {
          Frame.getFrames()[i].dispose();
        }
      }
    }
  }

  // fuehrt copyDiff.run() in einem SwingWorker aus
  void execRunMitSwingWorker() {
    // Output clearing and setWerte run on the event thread before the worker starts, so the worker
    // only reads copyDiff.
    checkClearOutput();
    setWerte();
    // The check-box state is read here on the event thread and captured as a final local, so the
    // worker does not touch the Swing component.
    final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();
    SwingWorker<String, String> worker = new SwingWorker<String, String>() {
      // Written in the background thread and read in done(), which SwingWorker runs on the event
      // thread after doInBackground returns.
      boolean werteInsGUI = false;
      @Override
      protected String doInBackground() throws Exception {
        FProt fProt = FProt.instance();
        // Cleared at every start so a cancel from an earlier run cannot suppress this run's end
        // line.
        set_SwingWorker_Abbruch(false);
        _SwingWorker_Thread = Thread.currentThread();
        increment_Anzahl_Runs();
        // The time is appended only if FProt does not already prefix each line with it; the third
        // run prints e.g. "=========== Start 3. Verarbeitung : <time> ===========".
        fProt.prot("=========== Start " + get_Anzahl_Runs() + ". Verarbeitung" + (fProt.isMitUhrzeit() ? "" : " : " + Futi.getZeit())+  " ===========");
        if(is_ZeigeDurchlaufzaehler()) {
          // With the counter enabled every message of run 3 carries the prefix "V3" until
          // prot_SwingWorker_Ende resets it.
          fProt.setUserPrefix("V" + get_Anzahl_Runs());
        }
        _SwingWorker_Start = (new Date()).getTime();
        try {
          if(zeigeParameter) {
            copyDiff.zeigenParameter();
          }
          copyDiff.run();
          if(copyDiff.isSetzenWerteInGUInachRun()) {
            werteInsGUI = true;
          }
        }
        catch(Exception E) {
          fProt.prot(E.toString());
          StackTraceElement[] ste = E.getStackTrace();
          for(StackTraceElement element: ste) {
            fProt.prot(element.toString());
          }
        }
        finally {
          // Cleared whatever the outcome, so a later Cancel finds no matching thread to stop.
          _SwingWorker_Thread = null;
        }
        // The result is never read; done() does not call get().
        return "";
      }

      @Override
      protected void done() {
        if(werteInsGUI) {
          // Pushes values back into the combo boxes on the event thread, only when CopyDiff
          // requested it during run().
          getWerte();
        }
        if(!is_SwingWorker_Abbruch()) {
          prot_SwingWorker_Ende("Ende");
        }
        // Run is re-enabled after every run, including one that Cancel already ended.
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

  void getWerte() {
    // Text parameters are added back only when non-empty; the two numbers are always added.
    if(copyDiff.getOrg().length() != 0) {
      OrgComboBox.addStringItem(copyDiff.getOrg(), true);
    }
    if(copyDiff.getZiel().length() != 0) {
      ZielComboBox.addStringItem(copyDiff.getZiel(), true);
    }
    if(copyDiff.getBackup().length() != 0) {
      BackupComboBox.addStringItem(copyDiff.getBackup(), true);
    }
    DifferenzComboBox.addStringItem(new Integer(copyDiff.getDifferenz()).toString(), true);
    PufferComboBox.addStringItem(new Integer(copyDiff.getPuffer()).toString(), true);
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

  void loadParameterOhneGUI() {
  }

  void prot_SwingWorker_Ende(String TextAnfang) {
    FProt       fProt        = FProt.instance();
    NumberFormat n;
    n = NumberFormat.getInstance();
    n.setMaximumFractionDigits(2);
    n.setMinimumFractionDigits(2);
    // Undoes the "V<n>" prefix set at the start, so the end line itself carries no prefix.
    if(is_ZeigeDurchlaufzaehler()) {
      fProt.setUserPrefix("");
    }
    // The elapsed milliseconds are divided by 1000.0 and formatted with exactly two decimals in
    // the default locale, e.g. 1234 ms becomes "1.23" or "1,23"; the end line reads like
    // "=========== Ende (3) : <time>, 1.23 Sek. ===========".
    fProt.prot("=========== " + TextAnfang + " (" + get_Anzahl_Runs() + ") : " + (fProt.isMitUhrzeit() ? "" : Futi.getZeit() + ", ") + n.format((new Date().getTime() - _SwingWorker_Start) / 1000.0) + " Sek. ===========");
  }

  void resetFocus() {
    if(is_ResetFocus()) {
      // The root pane takes the focus so keyboard shortcuts keep reaching the window after clicks
      // on other controls.
      this.getRootPane().requestFocus();
    }
  }

  /**
   * Opens a new, separate CopyDiffG window and then lets this instance close its caller according
   * to its own _CloseCaller and _CallerName.
   */
  public void run() {
    JFrame DieseGUI;
    DieseGUI = new CopyDiffG();
    DieseGUI.setTitle("CopyDiff");
    DieseGUI.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
    DieseGUI.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    FGUI.setOrtGroesse(DieseGUI, Futi.getClassName(DieseGUI));
    DieseGUI.setVisible(true);
    closeCaller();
  }

  void saveHistorieUndEinstellungen() {
    // Writes the five combo histories, then the geometry as x:y:width:height (e.g.
    // "100:50:800:600"), the look-and-feel name and the 13 control states, all keyed by the class
    // name.
    OrgComboBox.writeHistory();
    ZielComboBox.writeHistory();
    BackupComboBox.writeHistory();
    DifferenzComboBox.writeHistory();
    PufferComboBox.writeHistory();
    Futi.instance().saveField(Futi.getClassName(this), "OrtGroesse", this.getX() + ":" + this.getY() + ":" + this.getWidth() + ":" + this.getHeight());
    Futi.instance().saveField(Futi.getClassName(this), "LookAndFeel", (_FLookAndFeel.getLnFName()));
    FGUI.instance().saveCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);
  }

  void set_CallerName(String CallerName) {
    this._CallerName = CallerName;
  }

  void set_CloseCaller(boolean closeCaller) {
    _CloseCaller = closeCaller;
  }

  void set_ResetFocus(boolean ResetFocus) {
    _ResetFocus = ResetFocus;
  }

  public void set_SwingWorker_Abbruch(boolean _SwingWorker_Abbruch) {
    this._SwingWorker_Abbruch = _SwingWorker_Abbruch;
  }

  void set_TextareaZeilenUmbrechen(boolean textareaZeilenUmbrechen) {
    _TextareaZeilenUmbrechen = textareaZeilenUmbrechen;
  }

  void set_ZeigeDurchlaufzaehler(boolean ZeigeDurchlaufzaehler) {
    _ZeigeDurchlaufzaehler = ZeigeDurchlaufzaehler;
  }

  void setWerte() {
    // getCurrentItem returning null makes CopyDiff's no-argument setter run; otherwise the combo's
    // current text is passed to the string setter. The same rule holds for all five parameters.
    if(OrgComboBox.getCurrentItem() == null) {
      copyDiff.setOrg();
    }
    else {
      copyDiff.setOrg(OrgComboBox.getCurrentItem());
    }
    if(ZielComboBox.getCurrentItem() == null) {
      copyDiff.setZiel();
    }
    else {
      copyDiff.setZiel(ZielComboBox.getCurrentItem());
    }
    if(BackupComboBox.getCurrentItem() == null) {
      copyDiff.setBackup();
    }
    else {
      copyDiff.setBackup(BackupComboBox.getCurrentItem());
    }
    if(DifferenzComboBox.getCurrentItem() == null) {
      copyDiff.setDifferenz();
    }
    else {
      copyDiff.setDifferenz(DifferenzComboBox.getCurrentItem());
    }
    if(PufferComboBox.getCurrentItem() == null) {
      copyDiff.setPuffer();
    }
    else {
      copyDiff.setPuffer(PufferComboBox.getCurrentItem());
    }
  }

}

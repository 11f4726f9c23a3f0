/*
 * Builds and drives a Swing window for configuring and running a Shutdown object. Two sliders set
 * hours and quarter hours, a toggle and a menu item set the Abbruch flag, and a read-only text
 * area receives all FProt output. setWerte copies the controls into shutdown before Check, Run and
 * the command-line export, and getWerte copies values back after a run when shutdown asks for it.
 * Run executes shutdown.run() on a SwingWorker thread and records that thread so Cancel can stop
 * it; the Run and Cancel controls swap their enabled states in between. Window geometry, look and
 * feel and the states of every control in _CheckBoxenUndSlider are saved through Futi and FGUI and
 * restored in the constructor.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

import de.dorrira.jfi.Shutdown;
import de.dorrira.jfi.Uti.FGUI;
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
import java.text.NumberFormat;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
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
 * Each instance is a complete window, and its constructor points FProt's output at that instance's
 * text area. The most recently constructed ShutdownG therefore receives the protocol output.
 */
public class ShutdownG extends JFrame 
{
  private static final long serialVersionUID = 1L;

  /* Deklaration Controls */
  final FLookAndFeel      _FLookAndFeel                            = new FLookAndFeel();
  /**
   * Three settings have two controls each, a menu item and a toggle button: Zeige Parameter, Reset
   * Output and Abbruch. Each pair is kept in step by its own listener.
   */
  JCheckBoxMenuItem       _ZeigeParameterCheckBoxMenuItem          = null;
  JCheckBoxMenuItem       _ResetOutputCheckBoxMenuItem             = null;
  JToggleButton           _ZeigeParameterCheckBox                  = null;
  /**
   * Start time of the current run in epoch milliseconds. doInBackground sets it, and
   * prot_SwingWorker_Ende reads it to compute the elapsed seconds in both the Ende and the Abbruch
   * message.
   */
  long                    _SwingWorker_Start;
  /**
   * Becomes true only after Cancel has stopped the worker thread. It is cleared at the start of
   * each run, and done() checks it to skip the Ende message that Cancel has already replaced with
   * Abbruch.
   */
  boolean                 _SwingWorker_Abbruch;
  /**
   * Holds the thread currently executing doInBackground, or null when no run is active. It is
   * volatile because the worker thread writes it and Cancel reads it on the event thread.
   */
  volatile Thread         _SwingWorker_Thread;
  JToggleButton           _ResetOutputCheckBox                     = null;
  JSlider                 _MsgLevelSlider                          = null;
  JLabel                  _MsgLevelLabel                           = null;
  JLabel                  _JTextAreaLabel1                         = null;
  JLabel                  _JTextAreaLabel2                         = null;
  JPanel                  _SJPanel                                 = null;
  JCheckBoxMenuItem       _ZeigeButtonsCheckBoxMenuItem            = null;
  JCheckBoxMenuItem       _MsgLevelMitAnzeigenCheckBoxMenuItem     = null;
  JCheckBoxMenuItem       _ResetFocusCheckBoxMenuItem              = null;
  JCheckBoxMenuItem       _TextareaZeilenUmbrechenCheckBoxMenuItem = null;
  JCheckBoxMenuItem       _ZeigeDurchlaufzaehlerCheckBoxMenuItem   = null;
  JMenuItem               _RunMenuItem                             = null;
  JMenuItem               _CancelMenuItem                          = null;
  JButton                 _RunButton                               = null;
  JButton                 _CancelButton                            = null;
  JCheckBoxMenuItem       _FProtMitUhrzeitCheckBoxMenuItem         = null;
  JSlider                 _ZeilenTextAreaSlider                    = null;
  JSlider                 _SpaltenTextAreaSlider                   = null;
  JLabel                  _ZeilenTextAreaLabel                     = null;
  JLabel                  _SpaltenTextAreaLabel                    = null;
  FJTextArea              _JTextArea                               = null;
  FJTextArea              _JTextArea1                              = null;
  FJTextArea              _JTextArea2                              = null;
  Container               _ContentPane                             = null;
  /**
   * Holds the seventeen controls whose states are restored in the constructor and saved by
   * saveHistorieUndEinstellungen under the class name. The same array, in the same order, is
   * handed to both calls, so adding a control means enlarging the array and filling a new slot.
   */
  JComponent[]            _CheckBoxenUndSlider;
  private boolean         _ResetFocus;
  private boolean         _TextareaZeilenUmbrechen;
  private boolean         _ZeigeDurchlaufzaehler;
  /**
   * When true, closeCaller disposes the frames titled _CallerName after run() has opened a new
   * window. Both values are set only through their setters.
   */
  private boolean         _CloseCaller;
  private String          _CallerName;
  /**
   * Counts the runs started in this window. doInBackground increments it, the start and end
   * messages show it, and it becomes the V<n> message prefix when that option is on.
   */
  private int             _Anzahl_Runs = 0;
  JSlider                 StundenSlider                            = null;
  JLabel                  StundenLabel                             = null;
  JSlider                 ViertelstundenSlider                     = null;
  JLabel                  ViertelstundenLabel                      = null;
  JCheckBoxMenuItem       AbbruchCheckBoxMenuItem                  = null;
  JToggleButton           AbbruchCheckBox                          = null;

  /** Zugrundeliegendes Objekt */
  Shutdown                shutdown                                 = new Shutdown();

  /* -------------------------------------------------------------------------- */

  /**
   * Konstruktor
   **/
  public ShutdownG()
  {
    // Order matters in this constructor. Controls are created first, then
    // restoreCheckBoxenUndSlider overwrites their states, and only after that are the restored
    // values copied into the text area, the boolean fields and FProt.
    FGUI gui = FGUI.instance();
    
    /* Standard-LookAndFeel setzen */
    try
    {
      // A failing look-and-feel switch is swallowed, so the window still opens with the default
      // look.
      UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
    }
    catch(Exception e)
    {
    }
    /* Historie-Pfad pruefen */
    FGUI.instance().checkHistoriePfad();

    // The method is empty. It runs before any control exists, so it must not touch the GUI fields.
    loadParameterOhneGUI();

    JMenuBar menueLeiste = new JMenuBar();
    /* Datei-Menu */
    JMenu menueDatei = new JMenu("Datei");
    menueDatei.setMnemonic('D');
    menueLeiste.add(menueDatei);
    /* Bearbeiten-Menu */
    JMenu menueBearbeiten = new JMenu("Bearbeiten");
    menueBearbeiten.setMnemonic('B');
    menueLeiste.add(menueBearbeiten);
    /* Ansicht-Menu */
    JMenu menueAnsicht = new JMenu("Ansicht");
    menueAnsicht.setMnemonic('A');
    menueLeiste.add(menueAnsicht);
    /* Optionen-Menu */
    JMenu menueOptionen = new JMenu("Optionen");
    menueOptionen.setMnemonic('O');
    menueLeiste.add(menueOptionen);
    /* Extras-Menu */
    JMenu menueExtras = new JMenu("Extras"); 
    menueExtras.setMnemonic('E');
    menueLeiste.add(menueExtras);
    /* Hilfe-Menu */
    JMenu menueHilfe = new JMenu("Hilfe");
    menueHilfe.setMnemonic('H');
    menueLeiste.add(menueHilfe);

    ImageIcon ClearIcon = gui.makeImageIcon("Clear.gif");
    ImageIcon CheckIcon = gui.makeImageIcon("Check.gif");
    ImageIcon RunIcon = gui.makeImageIcon("Run.gif");
    ImageIcon CancelIcon = gui.makeImageIcon("Stop2.gif");
    ImageIcon CommandLineIcon = gui.makeImageIcon("CommandLine.gif");
    ImageIcon EndeIcon = gui.makeImageIcon("Ende.gif");
    ImageIcon EndeAllIcon = gui.makeImageIcon("EndeAll.gif");
    ImageIcon CopyIcon = gui.makeImageIcon("Copy.gif");
    ImageIcon HilfeIcon = gui.makeImageIcon("Hilfe.gif");
    ImageIcon SpeichernAlleIcon = gui.makeImageIcon("SaveAll.gif");

    // The same listener instances are shared by the menu items, the toolbar buttons and the south
    // button panel, so every entry point for an action runs identical code.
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
    ChangeListener _msgLevelSliderCL = new _MsgLevelSliderCL();
    ChangeListener _zeilenTextAreaSliderCL = new _ZeilenTextAreaSliderCL();
    ChangeListener _spaltenTextAreaSliderCL = new _SpaltenTextAreaSliderCL();
    CaretListener _textAreaCL = new _TextAreaCL();
    ChangeListener stundenSliderCL = new StundenSliderCL();
    ChangeListener viertelstundenSliderCL = new ViertelstundenSliderCL();
    ActionListener abbruchAL = new AbbruchAL();

    /* Menu-Eintraege im Datei-Menu */
    /* ---------------------------- */
    menueDatei.addSeparator();

    menueDatei.add(gui.makeJMenuItem("Ende", "Beenden", EndeIcon, 'B', _endeAL));
    menueDatei.add(gui.makeJMenuItem("Beenden alle Java-Applikationen von M.Muster", EndeAllIcon, 'A',
        _endeAllAL));
    /* Menu-Eintraege im Bearbeiten-Menu */
    /* --------------------------------- */
    menueBearbeiten.add(gui.makeJMenuItem("Check", "Check Parameter", CheckIcon, 'C', _checkAL));

    /* Run-Menuitem merken */
    _RunMenuItem = gui.makeJMenuItem("_Run", "Ausfuehren", RunIcon, 'A', _runAL);
    // Kept in a field because changeRunButtons enables and disables it together with _RunButton.
    menueBearbeiten.add(_RunMenuItem);
    /* Cancel-Menuitem merken */
    _CancelMenuItem = gui.makeJMenuItem("_Cancel", "Abbrechen", CancelIcon, 'X', _cancelAL);
    menueBearbeiten.add(_CancelMenuItem);

    menueBearbeiten.add(gui.makeJMenuItem("CommandlineAufruf",
        "Commandline Aufruf in Zwischenablage kopieren", CommandLineIcon, 'L', _commandLineAL));
    menueBearbeiten.add(gui.makeJMenuItem("Copy", "Kopieren in Zwischenablage", CopyIcon, 'K', _copyAL));
    menueBearbeiten.add(gui.makeJMenuItem("ClearOutput", "Clear Output", ClearIcon, 'R', _clearOutputAL));

    /* Menu-Eintraege im Ansicht-Menu */
    /* ------------------------------ */
    _FLookAndFeel.setMenue(menueAnsicht, _lookAndFeelAL);

    /* _TextareaZeilenUmbrechenCheckBoxMenuItem merken */
    _TextareaZeilenUmbrechenCheckBoxMenuItem = gui.makeJCheckBoxMenuItem(
        "_TextareaZeilenUmbrechenCheckBoxMenuItem", "Zeilen Umbrechen in Textarea",
        _textareaZeilenUmbrechenAL);
    // These setSelected(false) calls are only defaults; restoreCheckBoxenUndSlider later replaces
    // them with the saved states.
    _TextareaZeilenUmbrechenCheckBoxMenuItem.setSelected(false);
    menueAnsicht.add(_TextareaZeilenUmbrechenCheckBoxMenuItem);

    /* _MsgLevelMitAnzeigenCheckBoxMenuItem merken */
    _MsgLevelMitAnzeigenCheckBoxMenuItem = gui.makeJCheckBoxMenuItem("_MsgLevelMitAnzeigen",
        "MsgLevel bei Meldungen mit anzeigen", _msgLevelMitAnzeigenAL);
    _MsgLevelMitAnzeigenCheckBoxMenuItem.setSelected(false);
    menueAnsicht.add(_MsgLevelMitAnzeigenCheckBoxMenuItem);

    /* _FProtMitUhrzeitCheckBoxMenuItem merken */
    _FProtMitUhrzeitCheckBoxMenuItem = gui.makeJCheckBoxMenuItem("_FProtMitUhrzeit",
        "Uhrzeit bei Meldungen mit anzeigen", _fProtMitUhrzeitAL);
    _FProtMitUhrzeitCheckBoxMenuItem.setSelected(false);
    menueAnsicht.add(_FProtMitUhrzeitCheckBoxMenuItem);

    /* _ZeigeButtonsCheckBoxMenuItem merken */
    _ZeigeButtonsCheckBoxMenuItem = gui.makeJCheckBoxMenuItem("_ZeigeButtons", "Zeige Buttons",
        _zeigeButtonsAL);
    _ZeigeButtonsCheckBoxMenuItem.setSelected(false);
    menueAnsicht.add(_ZeigeButtonsCheckBoxMenuItem);

    /* _ResetOutputCheckBoxMenuItem merken */
    _ResetOutputCheckBoxMenuItem = gui.makeJCheckBoxMenuItem("_ResetOutputCheckBoxMenuItem",
        "Reset Output", _resetOutputAL);
    _ResetOutputCheckBoxMenuItem.setSelected(false);
    menueAnsicht.add(_ResetOutputCheckBoxMenuItem);

    /* _ZeigeParameterCheckBoxMenuItem merken */
    _ZeigeParameterCheckBoxMenuItem = gui.makeJCheckBoxMenuItem("_ZeigeParameterCheckBoxMenuItem",
        "Zeige Parameter", _zeigeParameterAL);
    _ZeigeParameterCheckBoxMenuItem.setSelected(false);
    menueAnsicht.add(_ZeigeParameterCheckBoxMenuItem);

    /* Menu-Eintraege im Optionen-Menu */
    /* ------------------------------ */
    AbbruchCheckBoxMenuItem = gui.makeJCheckBoxMenuItem("Abbruch", "Shutdown abbrechen",
        abbruchAL);
    // Starts from the Shutdown object's flag and may then be overwritten by the saved state during
    // restore.
    AbbruchCheckBoxMenuItem.setSelected(shutdown.isAbbruch());
    menueOptionen.add(AbbruchCheckBoxMenuItem);

    /* _ZeigeDurchlaufzaehlerCheckBoxMenuItem merken */
    _ZeigeDurchlaufzaehlerCheckBoxMenuItem = gui.makeJCheckBoxMenuItem("_ZeigeDurchlaufzaehler",
        "Nummer der Verarbeitung bei jeder Meldung anzeigen", _zeigeDurchlaufzaehlerAL);
    _ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected(false);
    menueOptionen.add(_ZeigeDurchlaufzaehlerCheckBoxMenuItem);

    /* _ResetFocusCheckBoxMenuItem merken */
    _ResetFocusCheckBoxMenuItem = gui
        .makeJCheckBoxMenuItem("_ResetFocus",
            "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden",
            _resetFocusAL);
    _ResetFocusCheckBoxMenuItem.setSelected(false);
    menueOptionen.add(_ResetFocusCheckBoxMenuItem);

    /* Menu-Eintraege im Extras-Menu */
    /* ------------------------------ */
    menueExtras.add(gui.makeJMenuItem("SpeichernEinstellungen",
        "Einstellungen und Historien speichern", SpeichernAlleIcon, 'S', _speichernAlleAL));

    /* Menu-Eintraege im Hilfe-Menu */
    /* --------------------------------- */
    menueHilfe.add(gui.makeJMenuItem("Help", "Hilfe", HilfeIcon, 'H', _hilfeAL));
    menueHilfe.add(gui.makeJMenuItem("About", "Ueber Shutdown", null, 'U', _ueberAL));

    /* Toolbar einfuegen */
    /* ----------------- */
    JToolBar aJToolBar = new JToolBar();
    aJToolBar.setFloatable(false);
    aJToolBar.add(gui.makeToolBarJButton("Check", CheckIcon, "Check Parameter", _checkAL));
    _RunButton = gui.makeToolBarJButton("Run", RunIcon, "Ausfuehren", _runAL);
    aJToolBar.add(_RunButton);
    _CancelButton = gui.makeToolBarJButton("Cancel", CancelIcon, "Abbrechen", _cancelAL);
    // Called after _CancelButton is created, because changeRunButtons touches all four Run and
    // Cancel controls. Passing true leaves Run enabled and Cancel disabled while idle.
    changeRunButtons(true);
    aJToolBar.add(_CancelButton);
    aJToolBar.add(gui.makeToolBarJButton("CommandlineAufruf", CommandLineIcon,
        "Commandline Aufruf in Zwischenablage kopieren", _commandLineAL));
    aJToolBar.addSeparator();
    aJToolBar.add(gui.makeToolBarJButton("Copy", CopyIcon, "Kopieren in Zwischenablage", _copyAL));
    aJToolBar.add(gui.makeToolBarJButton("ClearOutput", ClearIcon, "Output zuruecksetzen",
        _clearOutputAL));
    aJToolBar.addSeparator();
    aJToolBar.add(gui.makeToolBarJButton("SpeichernEinstellungen", SpeichernAlleIcon,
        "Einstellungen und Historien speichern", _speichernAlleAL));
    aJToolBar.addSeparator();
    aJToolBar.add(gui.makeToolBarJButton("Ende", EndeIcon, "Beenden", _endeAL));
    aJToolBar.add(gui.makeToolBarJButton(EndeAllIcon, "Beenden alle Java-Applikationen von M.Muster",
        _endeAllAL));
    aJToolBar.addSeparator();
    aJToolBar.add(gui.makeToolBarJButton("Help", HilfeIcon, "Hilfe anzeigen", _hilfeAL));
    // The toolbar is placed inside the menu bar itself, after the six menus.
    menueLeiste.add(aJToolBar);
    setJMenuBar(menueLeiste);

    /* ContenPane mit Border Layout */
    _ContentPane = getContentPane();
    _ContentPane.setLayout(new BorderLayout());

    /* JTPanel, JFlowLayout */
    JPanel allJPanel = new JPanel();
    // The cast relies on JPanel's default FlowLayout. Halving its default vertical gap of 5 pixels
    // gives 2 by integer division.
    FlowLayout allJPanelLayoutManager = (FlowLayout) allJPanel.getLayout();
    /* Vertikalen Abstand im FlowLayout halbieren */
    allJPanelLayoutManager.setVgap(allJPanelLayoutManager.getVgap() / 2);

    /* Parameter fuer Aufrufe innerhalb dieses JPanels */
    boolean CheckBoxAlsToggleButton = true;
    boolean PanelsMitBorder = true;

    /* CheckBoxen/Slider aufbauen */
    JPanel n1JPanel;
    JPanel n2JPanel;
    JPanel n3JPanel;
    JPanel n95JPanel;
    JPanel n96JPanel;
    JPanel n97JPanel;

    /* neues Panel */
    n1JPanel = gui.makeJPanel(PanelsMitBorder);
    StundenLabel = new JLabel();
    // The hours slider runs from 0 to 5 and the quarter-hours slider from 0 to 3, both starting at
    // 0. setWerte passes the slider values to shutdown unchanged.
    StundenSlider = gui.makeJSlider("Stunden", 0, 5, 0, "in Stunden", stundenSliderCL, StundenLabel,
        n1JPanel, PanelsMitBorder);
    allJPanel.add(n1JPanel);
    /* neues Panel */
    n2JPanel = gui.makeJPanel(PanelsMitBorder);
    ViertelstundenLabel = new JLabel();
    ViertelstundenSlider = gui.makeJSlider("Viertelstunden", 0, 3, 0, "in Viertelstunden",
        viertelstundenSliderCL, ViertelstundenLabel, n2JPanel, PanelsMitBorder);
    allJPanel.add(n2JPanel);
    /* neues Panel */
    n3JPanel = gui.makeJPanel(PanelsMitBorder);
    AbbruchCheckBox = gui.makeJCheckBox("Abbruch", "Shutdown abbrechen", CheckBoxAlsToggleButton,
        abbruchAL);
    AbbruchCheckBox.setSelected(shutdown.isAbbruch());
    n3JPanel.add(AbbruchCheckBox);
    allJPanel.add(n3JPanel);

    /* neues Panel */
    n95JPanel = gui.makeJPanel(PanelsMitBorder);
    _ZeilenTextAreaLabel = new JLabel();
    // The rows slider allows 1 to 100 and starts at FGUI's row count for text areas; the
    // constructor applies the restored value to _JTextArea afterwards.
    _ZeilenTextAreaSlider = gui.makeJSlider("_ZeilenTextArea", 1, 100,
        gui.getAnzahlZeilenTextArea(), "Zeilen TextArea", _zeilenTextAreaSliderCL,
        _ZeilenTextAreaLabel, n95JPanel, PanelsMitBorder);
    allJPanel.add(n95JPanel);
    /* neues Panel */
    n96JPanel = gui.makeJPanel(PanelsMitBorder);
    _SpaltenTextAreaLabel = new JLabel();
    // The columns slider allows 10 to 360 and starts at FGUI's column count; its listener resizes
    // the text area directly.
    _SpaltenTextAreaSlider = gui.makeJSlider("_SpaltenTextArea", 10, 360,
        gui.getAnzahlSpaltenTextArea(), "Spalten TextArea", _spaltenTextAreaSliderCL,
        _SpaltenTextAreaLabel, n96JPanel, PanelsMitBorder);
    allJPanel.add(n96JPanel);
    /* neues Panel */
    n97JPanel = gui.makeJPanel(PanelsMitBorder);
    _MsgLevelLabel = new JLabel();
    // The message level runs from 0 to 30 and starts at 0. Each change is forwarded to
    // FProt.setMsgLevel.
    _MsgLevelSlider = gui.makeJSlider("_MessageLevel", 0, 30, 0, "Message Level",
        _msgLevelSliderCL, _MsgLevelLabel, n97JPanel, PanelsMitBorder);
    allJPanel.add(n97JPanel);

    /* Label fuer die Zeilenanzahl */
    _JTextAreaLabel1 = gui.makeJLabel("Zeilen: 0", true);
    allJPanel.add(_JTextAreaLabel1);

    /* TextArea */
    _JTextArea = new FJTextArea(gui.getAnzahlZeilenTextArea(), gui.getAnzahlSpaltenTextArea());

    /* Protokollausgabe auf TextArea lenken */
    FProt.instance().setTextArea(_JTextArea);

    /* _JTextArea */
    _JTextArea.setEditable(false);
    // Each caret move fires _TextAreaCL, which refreshes both line-count labels.
    _JTextArea.addCaretListener(_textAreaCL);
    JScrollPane scrJTextArea = new JScrollPane(_JTextArea);
    scrJTextArea.setWheelScrollingEnabled(true);
    allJPanel.add(scrJTextArea);

    // Added without a constraint, so the panel fills BorderLayout's center. The button panel goes
    // to SOUTH only while changeButtons shows it.
    _ContentPane.add(allJPanel);

    /* JTPanel mit JButtons */
    JPanel sJPanel = new JPanel();
    // These buttons are built once and are attached to the content pane only by changeButtons.
    sJPanel.add(gui.makeJButton("Check", "Check Parameter", _checkAL));
    sJPanel.add(gui.makeJButton("Run", "Ausfuehren", _runAL));
    sJPanel.add(gui.makeJButton("Copy", "Kopieren", _copyAL));
    sJPanel.add(gui.makeJButton("ClearOutput", "Clear Output", _clearOutputAL));
    // ResetOutput CheckBox
    _ResetOutputCheckBox = gui.makeJCheckBox("_ResetOutputCheckBox", "Reset Output",
        CheckBoxAlsToggleButton, _resetOutputAL);
    sJPanel.add(_ResetOutputCheckBox);
    // Zeigeparameter CheckBox
    _ZeigeParameterCheckBox = gui.makeJCheckBox("_ZeigeParameterCheckBox", "Zeige Parameter",
        CheckBoxAlsToggleButton, _zeigeParameterAL);
    sJPanel.add(_ZeigeParameterCheckBox);

    _JTextAreaLabel2 = gui.makeJLabel("Zeilen: 0", true);
    sJPanel.add(_JTextAreaLabel2);

    _SJPanel = sJPanel;

    // The length of 17 matches the seventeen assignments below. A further control needs a larger
    // array, otherwise the next i++ slot throws ArrayIndexOutOfBoundsException.
    _CheckBoxenUndSlider = new JComponent[17];
    int i = 0;
    _CheckBoxenUndSlider[i++] = _ZeigeDurchlaufzaehlerCheckBoxMenuItem;
    _CheckBoxenUndSlider[i++] = _ResetFocusCheckBoxMenuItem;
    _CheckBoxenUndSlider[i++] = _TextareaZeilenUmbrechenCheckBoxMenuItem;
    _CheckBoxenUndSlider[i++] = _MsgLevelMitAnzeigenCheckBoxMenuItem;
    _CheckBoxenUndSlider[i++] = _FProtMitUhrzeitCheckBoxMenuItem;
    _CheckBoxenUndSlider[i++] = _ZeigeButtonsCheckBoxMenuItem;
    _CheckBoxenUndSlider[i++] = _ZeilenTextAreaSlider;
    _CheckBoxenUndSlider[i++] = _SpaltenTextAreaSlider;
    _CheckBoxenUndSlider[i++] = _MsgLevelSlider;
    _CheckBoxenUndSlider[i++] = _ResetOutputCheckBox;
    _CheckBoxenUndSlider[i++] = _ResetOutputCheckBoxMenuItem;
    _CheckBoxenUndSlider[i++] = _ZeigeParameterCheckBox;
    _CheckBoxenUndSlider[i++] = _ZeigeParameterCheckBoxMenuItem;
    _CheckBoxenUndSlider[i++] = StundenSlider;
    _CheckBoxenUndSlider[i++] = ViertelstundenSlider;
    _CheckBoxenUndSlider[i++] = AbbruchCheckBox;
    _CheckBoxenUndSlider[i++] = AbbruchCheckBoxMenuItem;
    // Uses the class-name key from Futi.getClassName, the same key under which
    // saveHistorieUndEinstellungen stores the states.
    gui.restoreCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);

    /* Korrigiere Anzahl der Zeilen der TextArea */
    _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
    /* Korrigiere Anzahl der Spalten der TextArea */
    _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());

    // Zero means no row adjustment. The call only adds or removes the south panel and shows or
    // hides _JTextAreaLabel1 to match the restored Zeige Buttons state.
    changeButtons(0);
    set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
    set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
    set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
    // Wrapping is applied here once; later changes go through _TextareaZeilenUmbrechenAL.
    _JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
    FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
    FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());

    /* Look and Feel gemaess Historie setzen */
    String lnfNameMitFont = Futi.instance()
        .restoreField1Wert(Futi.getClassName(this), "LookAndFeel");
    // Nur setzen, wenn ein Wert gespeichert ist
    if(lnfNameMitFont.length() > 0)_FLookAndFeel.checkAndSetLookAndFeel(lnfNameMitFont, getContentPane());
  } /* Ende Konstruktor */

  /**
   * Hilfe anzeigen
   */
  public void callHilfe()
  {
    // The text is assembled in this order: shutdown's help text, the seed entries, the parameter
    // description and the GUIStandardfunktionen resource. Each step joins two arrays with
    // verbindenStringArray, and the result is shown in one info dialog with the logo.
    String[] HilfeText =
    { "" };
    HilfeText = FString.verbindenStringArray(HilfeText, HilfeText);
    HilfeText = FString.verbindenStringArray(shutdown.getHilfeText(), HilfeText);
    HilfeText = FString.verbindenStringArray(HilfeText, shutdown.getParameterBeschreibung());
    HilfeText = FString.verbindenStringArray(HilfeText, Futi.readResource("GUIStandardfunktionen"));
    FGUI.displayInfoText(HilfeText, "Hilfe", getContentPane(), FGUI.makeImageIcon("Logo.jpg"));
  } /* callHilfe */

  /**
   * Je nach Wunsch Buttons ein/ausblenden und Anzahl der Zeilen dynamisch anpassen
   */
  void changeButtons(int anzahlZeilen)
  {
    // Showing the panel subtracts anzahlZeilen rows and hiding it adds them back. With
    // anzahlZeilen 2, for example, 20 rows become 18 and then 20 again. JSlider clamps to 1..100,
    // so near the limits the round trip is not exact: 1 stays 1 and then becomes 3.
    if(_ZeigeButtonsCheckBoxMenuItem.isSelected())
    {
      // Adding a component that is already in this container moves it instead of duplicating it,
      // so repeated calls do not stack panels.
      _ContentPane.add(_SJPanel, BorderLayout.SOUTH);
      /* Jetzt kleiner machen als vorher */
      _ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() - anzahlZeilen);
      // setValue already triggers _ZeilenTextAreaSliderCL, which sets the rows too. This line
      // keeps the area correct when the value is unchanged and no event fires.
      _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
      _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
      // Label ausblenden
      _JTextAreaLabel1.setVisible(false);
    } else
    {
      // remove does nothing when the panel is not attached, as on the constructor's first call
      // with the option off.
      _ContentPane.remove(_SJPanel);
      /* Jetzt groesser machen als vorher */
      _ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() + anzahlZeilen);
      _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
      _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
      // Label einblenden
      _JTextAreaLabel1.setVisible(true);
    }
  } // changeButtons

  /**
   * Aenderungen am Buttons waehrend der Verarbeitung
   * 
   * @param enable Enable/Disable
   */
  void changeRunButtons(boolean enable)
  {
    // Run and Cancel are always in opposite states. They are false during a run and set back to
    // true by done(), or by Cancel after a successful stop.
    _RunButton.setEnabled(enable);
    _RunMenuItem.setEnabled(enable);
    _CancelButton.setEnabled(!enable);
    _CancelMenuItem.setEnabled(!enable);
  } // changeRunButtons

  /**
   * checkClearOutput
   */
  void checkClearOutput()
  {
    // Reads only the toggle button, not the menu item; _ResetOutputAL keeps the two equal.
    if(_ResetOutputCheckBox.isSelected())
    {
      clearOutput();
    }
  } // checkClearOutput

  /**
   * clearOutput
   */
  void clearOutput()
  {
    _JTextArea.setText("");
  } // clearOutput

  /**
   * closeCaller
   */
  void closeCaller()
  {
    /* Nur wenn Caller-Name != null und gesetzt */
    if(!is_CloseCaller() || get_CallerName() == null || get_CallerName().length() <= 0)
    {
      return;
    }
    /* Fenster schliessen */
    /* ------------------ */
    for(int i = 0; i < Frame.getFrames().length; i++)
    {
      // Titles are compared exactly, and every matching frame is disposed, not just the first one.
      if(Frame.getFrames()[i].getTitle().compareTo(get_CallerName()) == 0)
      {
        Frame.getFrames()[i].dispose();
      }
    }
  } // closeCaller

  /**
   * Run
   */
  void execRunMitSwingWorker()
  {
    /*
     * run() laeuft in einem eigenen Thread, damit die GUI NICHT blockiert.
     */
    checkClearOutput();
    /* Werte aus der GUI in das Objekt uebernehmen */
    setWerte();
    // setWerte has already copied the sliders and the toggle into shutdown on the event thread.
    // This flag is read there too and captured as a final copy, so doInBackground never reads a
    // Swing control.
    final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();
    SwingWorker<String, String> worker = new SwingWorker<String, String>()
    {
      // Set on the worker thread and read in done(), which runs on the event thread after
      // doInBackground has returned.
      boolean werteInsGUI = false;
      @Override
      protected String doInBackground() throws Exception
      {
        FProt fProt = FProt.instance();
        // Cleared at every start so that a stop from an earlier run does not suppress this run's
        // Ende message.
        set_SwingWorker_Abbruch(false);
        // Published so that _CancelAL can find and stop exactly this thread.
        _SwingWorker_Thread = Thread.currentThread();
        increment_Anzahl_Runs();
        // For the third run without FProt timestamps the header reads "=========== Start 3.
        // Verarbeitung : <time> ===========". With timestamps on, the time is left out because
        // FProt already prints one.
        fProt.prot("=========== Start " + get_Anzahl_Runs() + ". Verarbeitung"
            + (fProt.isMitUhrzeit() ? "" : " : " + Futi.getZeit())
            + " ===========");
        if (is_ZeigeDurchlaufzaehler())
        {
          // A prefix such as "V3" marks every message of the third run; prot_SwingWorker_Ende
          // clears it again.
          fProt.setUserPrefix("V" + get_Anzahl_Runs());
        }
        _SwingWorker_Start = (new Date()).getTime();

        /* Starte den Rechenlauf */
        try
        {
          if (zeigeParameter)
            shutdown.zeigenParameter();
          shutdown.run();
          // Only when shutdown asks for it are its possibly changed values copied back into the
          // sliders and toggles, later in done().
          if (shutdown.isSetzenWerteInGUInachRun())
            werteInsGUI = true;
          return "";
        } catch (Exception ex)
        {
          // Exceptions from shutdown are written to the protocol, one line per stack frame,
          // instead of propagating. done() then still resets the buttons.
          fProt.prot(ex.toString());
          StackTraceElement[] ste = ex.getStackTrace();
          for (StackTraceElement element : ste)
          {
            fProt.prot(element.toString());
          }
          return "";
        }
        finally
        {
          // Cleared on every exit path, including a stop, so that Cancel does not match a pooled
          // thread that has moved on to other work.
          _SwingWorker_Thread = null;
        }
      } // doInBackground

      @Override
      protected void done()
      {
        // Runs on the event thread, so the controls can be updated directly.
        if (werteInsGUI)
          getWerte();
        // After a stop by Cancel, done() still runs, but Cancel has already written the Abbruch
        // line, so only the Ende line is skipped here.
        if (!is_SwingWorker_Abbruch())
        {
          prot_SwingWorker_Ende("Ende");
        }
        /* Buttons zuruecksetzen */
        changeRunButtons(true);
      } // done
    };

    /* Abfeuer */
    worker.execute();
  } // execRunMitSwingWorker

  /**
   * get_Anzahl_Runs
   * 
   * @return Anzahl der bisher gestarteten Verarbeitungen/Runs
   */
  int get_Anzahl_Runs()
  {
    return _Anzahl_Runs;
  } // get_Anzahl_Runs

  /**
   * @return the callerName
   */
  public String get_CallerName()
  {
    return _CallerName;
  } // get_CallerName

  /**
   * getWerte vom Objekt
   */
  void getWerte()
  {
    // Setting slider values fires their change listeners, which refreshes the labels. Both Abbruch
    // controls are set because setSelected does not fire AbbruchAL.
    StundenSlider.setValue(shutdown.getStunden());
    ViertelstundenSlider.setValue(shutdown.getViertelstunden());
    AbbruchCheckBox.setSelected(shutdown.isAbbruch());
    AbbruchCheckBoxMenuItem.setSelected(shutdown.isAbbruch());
  } // getWerte

  /**
   * increment_Anzahl_Runs
   */
  void increment_Anzahl_Runs()
  {
    // Called on the worker thread at the start of doInBackground.
    _Anzahl_Runs++;
  } // increment_Anzahl_Runs

  /**
   * @return the _closeCaller
   */
  public boolean is_CloseCaller()
  {
    return _CloseCaller;
  } // is_CloseCaller

  /**
   * Focus nach jedem Event zuruecksetzen?
   */
  boolean is_ResetFocus()
  {
    return _ResetFocus;
  } // is_ResetFocus

  /**
   * is_SwingWorker_Abbruch
   * 
   * @return the _SwingWorker_Abbruch
   */
  public boolean is_SwingWorker_Abbruch()
  {
    return _SwingWorker_Abbruch;
  } // is_SwingWorker_Abbruch

  /**
   * Zeilenumbruch fuer TextArea gewuenscht?
   * 
   * @return the _Zeilenumbruch
   */
  boolean is_TextareaZeilenUmbrechen()
  {
    return _TextareaZeilenUmbrechen;
  } // is_TextareaZeilenUmbrechen

  /**
   * Messages mit LaufNr ausgeben?
   */
  boolean is_ZeigeDurchlaufzaehler()
  {
    return _ZeigeDurchlaufzaehler;
  } // is_ZeigeDurchlaufzaehler

  /**
   * loadParameterOhneGUI
   */
  void loadParameterOhneGUI()
  {
  } // loadParameterOhneGUI

  /**
   * prot_SwingWorker_Ende
   * 
   * @param text Text der Abschlussmeldung
   */
  void prot_SwingWorker_Ende(String text)
  {
    FProt fProt = FProt.instance();
    // NumberFormat uses the default locale. An elapsed time of 1234 ms gives 1.234 seconds,
    // printed as "1.23", or "1,23" in a German locale.
    NumberFormat nf = NumberFormat.getInstance();
    nf.setMaximumFractionDigits(2);
    nf.setMinimumFractionDigits(2);
    if (is_ZeigeDurchlaufzaehler())
    {
      // Clearing the prefix first keeps the end line itself unprefixed and stops later messages
      // from carrying the run number.
      fProt.setUserPrefix("");
    }
    // Example for run 3 without FProt timestamps: "=========== Ende (3) : <time>, 1.23 Sek.
    // ===========".
    fProt.prot("=========== " + text + " (" + get_Anzahl_Runs()
        + ") : "
        + (fProt.isMitUhrzeit() ? "" : (Futi.getZeit() + ", "))
        + nf.format((new Date().getTime() - _SwingWorker_Start) / 1000d) + " Sek. ===========");
  } // prot_SwingWorker_Ende

  /**
   * resetFocus, damit Tastatureingaben beim naechsten Key ohne Maus korrekt abgefangen werden
   */
  void resetFocus()
  {
    if (is_ResetFocus())
    {
      // Moving focus to the root pane lets keyboard input be caught again after a click on a
      // control. Most listeners in this class end with this call.
      getRootPane().requestFocus();
    }
  } // resetFocus

  /**
   * Oeffnet die GUI in einem neuen Fenster und schliesst ggf. den Aufrufer.
   */
  public void run()
  {
    // Opens a second, independent ShutdownG instead of showing this one. The new window's
    // constructor redirects FProt output to its own text area, and closeCaller afterwards uses
    // this instance's caller settings.
    JFrame jFrame = new ShutdownG();
    jFrame.setTitle("Shutdown");
    jFrame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
    jFrame.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    // Called with the same class-name key under which saveHistorieUndEinstellungen stores
    // OrtGroesse as "x:y:width:height", for example "100:50:800:600".
    FGUI.setOrtGroesse(jFrame, Futi.getClassName(jFrame));
    jFrame.setVisible(true);

    closeCaller();
  } // run

  /**
   * saveHistorieUndEinstellungen
   */
  void saveHistorieUndEinstellungen()
  {
    /* Fenster speichern */
    Futi.instance().saveField(
        Futi.getClassName(this),
        "OrtGroesse",
        getX() + ":" + getY() + ":" + getWidth() + ":" + getHeight());
    /* Look&Feel speichern */
    Futi.instance().saveField(Futi.getClassName(this), "LookAndFeel",
        _FLookAndFeel.getLnFName());
    /* CheckBoxenUndSlider speichern */
    FGUI.instance().saveCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);
  } // saveHistorieUndEinstellungen

  /**
   * @param callerName the callerName to set
   */
  void set_CallerName(String callerName)
  {
    _CallerName = callerName;
  } // set_CallerName

  /**
   * @param closeCaller the _closeCaller to set
   */
  void set_CloseCaller(boolean closeCaller)
  {
    _CloseCaller = closeCaller;
  } // set_CloseCaller

  /**
   * Focus-Reset setzen
   */
  void set_ResetFocus(boolean resetFocus)
  {
    _ResetFocus = resetFocus;
  } // set_ResetFocus

  /**
   * set_SwingWorker_Abbruch
   * 
   * @param _SwingWorker_Abbruch the _SwingWorker_Abbruch to set
   */
  public void set_SwingWorker_Abbruch(boolean _SwingWorker_Abbruch)
  {
    this._SwingWorker_Abbruch = _SwingWorker_Abbruch;
  } // set_SwingWorker_Abbruch

  /**
   * Zeilenumbruch fuer TextArea setzen
   * 
   * @param textareaZeilenUmbrechen the _TextareaZeilenUmbrechen to set
   */
  void set_TextareaZeilenUmbrechen(boolean textareaZeilenUmbrechen)
  {
    _TextareaZeilenUmbrechen = textareaZeilenUmbrechen;
  } // set_TextareaZeilenUmbrechen

  /**
   * Messages mit LaufNr ausgeben?
   */
  void set_ZeigeDurchlaufzaehler(boolean zeigeDurchlaufzaehler)
  {
    _ZeigeDurchlaufzaehler = zeigeDurchlaufzaehler;
  } // set_ZeigeDurchlaufzaehler

  /**
   * setWerte in Objekt
   */
  void setWerte()
  {

    // Copies only the three user-set values. The Abbruch toggle button is read here, and AbbruchAL
    // keeps the menu item in step with it.
    shutdown.setStunden(StundenSlider.getValue());
    shutdown.setViertelstunden(ViertelstundenSlider.getValue());
    shutdown.setAbbruch(AbbruchCheckBox.isSelected());
  } // setWerte

  /* =========================================================================================== */
  /* === Klassen fuer Reaktion auf AktionCommands ============================================== */
  /* =========================================================================================== */

  /**
   * ActionListener fuer Ende
   */
  class _EndeAL implements ActionListener
  {
    /**
     * Saves the settings and disposes every window titled "Shutdown", the title that both main and
     * run() set. It exits the JVM only when getFrames then returns an empty array.
     */
    public void actionPerformed(ActionEvent e)
    {
      /* Persistente Parameter sichern */
      saveHistorieUndEinstellungen();
      /* Alle Fenster mit dem Titel "Shutdown" freigeben */
      for(int i = 0; i < Frame.getFrames().length; i++)
      {
        if(Frame.getFrames()[i].getTitle().compareTo("Shutdown") == 0)
        {
          Frame.getFrames()[i].dispose();
        }
      }
      /* Wenn kein Fenster mehr vorhanden ist, Applikation beenden */
      if(Frame.getFrames().length == 0)
      {
        System.exit(0);
      }
    }// actionPerformed
  } // _EndeAL

  /**
   * ActionListener fuer Ende alle
   */
  class _EndeAllAL implements ActionListener
  {
    /**
     * Exits the whole JVM after saving, whatever other windows are open.
     */
    public void actionPerformed(ActionEvent e)
    {
      /* Persistente Parameter sichern */
      saveHistorieUndEinstellungen();
      /* JVM beenden */
      System.exit(0);
    }// actionPerformed
  } // _EndeAllAL

  /**
   * ActionListener fuer Check Parameter
   */
  class _CheckAL implements ActionListener
  {
    /**
     * Writes the values a run would use, after copying them from the controls, without starting
     * shutdown. The output looks like "Stunden: 2", "Viertelstunden: 3", "Abbruch: false".
     */
    public void actionPerformed(ActionEvent e)
    {
      FProt fProt;

      /* Save und Zeige */
      checkClearOutput();
      setWerte();

      fProt = FProt.instance();

      fProt.prot("Stunden: " + shutdown.getStunden());
      fProt.prot("Viertelstunden: " + shutdown.getViertelstunden());
      fProt.prot("Abbruch: " + shutdown.isAbbruch());
      resetFocus();
    }// actionPerformed
  } // _CheckAL

  /**
   * ActionListener fuer Run
   */
  class _RunAL implements ActionListener
  {
    /**
     * Returns at once while a run is active, which shows as Run being disabled, so only one worker
     * runs at a time from this window.
     */
    public void actionPerformed(ActionEvent e)
    {
      /* Buttons umschalten, bevor der SwingWorker startet */
      if (!_RunButton.isEnabled())
        return;
      // Disabled before the worker is started, so done() re-enabling the buttons always comes
      // after this call.
      changeRunButtons(false);
      execRunMitSwingWorker();
      resetFocus();
    }// actionPerformed
  } // _RunAL

  /**
   * ActionListener fuer Cancel
   */
  class _CancelAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // The request is logged even when no thread is found to stop.
      FProt.instance().prot("Abbruch durch den Benutzer veranlasst");
      // Starts at the event thread's group and walks upward. Each step moves to the parent first,
      // so the starting group is never listed itself. ThreadGroup.enumerate also includes
      // subgroups, so an ancestor's listing still covers the worker thread.
      ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();
      ThreadGroup parent;
      /* Thread-Gruppen nach oben durchlaufen und laufende SwingWorker stoppen */
      while ((parent = threadGroup.getParent()) != null)
      {
        if (threadGroup != null)
        {
          threadGroup = parent;
          if (threadGroup != null)
          {
            // activeCount is only an estimate, so the array may contain null slots; the null check
            // below skips them.
            Thread threads[] = new Thread[threadGroup.activeCount()];
            threadGroup.enumerate(threads);
            for (Thread thread : threads)
            {
              // A thread is stopped only if it is the recorded worker, its name has SwingWorker's
              // pool prefix and its state is RUNNABLE. A blocked or waiting worker is left alone,
              // the flag stays false, and done() resets the buttons later.
              if (thread != null && thread == _SwingWorker_Thread
                  && thread.getName().startsWith("SwingWorker-pool")
                  &&
                  thread.getState().toString().compareToIgnoreCase("RUNNABLE") == 0)
              {
                try {
                  // The stop ends doInBackground through its finally block, which clears
                  // _SwingWorker_Thread. The flag set next makes done() skip the Ende message.
                  thread.stop();
              	set_SwingWorker_Abbruch(true);
                } catch (Exception e1) {
                  FProt.instance().prot(e1.toString());
                }
              }
            }
          }
        }
      }
      /* Abbruch nur protokollieren, wenn ein SwingWorker gestoppt wurde */
      if(is_SwingWorker_Abbruch()) prot_SwingWorker_Ende("Abbruch");
      /* Buttons zuruecksetzen; laeuft ein Worker weiter, erledigt das done() */
      if (is_SwingWorker_Abbruch()) changeRunButtons(true);
      resetFocus();
    }// actionPerformed
  } // _CancelAL

  /**
   * ActionListener fuer Commandline
   */
  class _CommandLineAL implements ActionListener
  {
    /**
     * Builds a command line that starts Shutdown directly with the current values, logs it and
     * copies it to the clipboard.
     */
    public void actionPerformed(ActionEvent e)
    {
      /* Save und Zeige */
      checkClearOutput();
      setWerte();

      // Example with separator "-", only Stunden 2 differing from its default, and Abbruch set:
      // "java -cp <jar> de.dorrira.jfi.Shutdown -S2 -A".
      String Zeile = "java ";
      Futi gut = Futi.instance();
      /*
       * Das '-cp' wird nur fuer einen bestimmten Benutzer unter Windows XP weggelassen
       */
      Zeile += (FSystemProperties.holenSystemProperty("user.name").compareTo("muster") == 0
          && FSystemProperties.holenSystemProperty("os.name").compareTo("Windows XP") == 0 ? "" : "-cp "
          + Futi.getJarPfadundDateiname() + " ");
      Zeile += "de.dorrira.jfi.Shutdown";
      /*
       * Trennzeichen jeweils vor einem Parameter mit angeben.
       */
      String trennzeichen = gut.getBenutzerWert("Trennzeichen CommandlineParameter");
      /* bei Defaults wird kein Parameter ausgegeben */
      String hochkommata;
    	  // An option is written only when the value's text differs from getDefault's text for
    	  // that parameter, compared ignoring case. Values equal to their default are left out.
    	  if (((Integer)shutdown.getStunden()).toString().compareToIgnoreCase(shutdown.getDefault(
    		        "Stunden", "int")) != 0){ 
	    	  // A quote is added only if the text has a space after its first character, which an
	    	  // Integer's text never has, so hochkommata stays empty for these values.
	    	  hochkommata = (((Integer)shutdown.getStunden()).toString().indexOf(" ")>0?"\"":"");
	    	  Zeile += " " + hochkommata+ trennzeichen + "S" + shutdown.getStunden()+hochkommata;
    	  } 
    	  if (((Integer)shutdown.getViertelstunden()).toString().compareToIgnoreCase(shutdown.getDefault(
    		        "Viertelstunden", "int")) != 0){ 
	    	  hochkommata = (((Integer)shutdown.getViertelstunden()).toString().indexOf(" ")>0?"\"":"");
	    	  Zeile += " " + hochkommata+ trennzeichen + "V" + shutdown.getViertelstunden()+hochkommata;
    	  } 
    	  // Abbruch is a flag without a value and is written only when true.
    	  if (shutdown.isAbbruch())
    		      Zeile += " " + trennzeichen + "A";
      FProt.instance().prot(Zeile);

      // The line was logged first, so it also appears in the text area.
      gut.copyToClipboard(Zeile);
      resetFocus();
    }// actionPerformed
  } // _CommandLineAL

  /**
   * ActionListener fuer Copy
   */
  class _CopyAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // Copies the entire text area content, not just a selection.
      Futi.instance().copyToClipboard(_JTextArea.getText());
      resetFocus();
    }// actionPerformed
  } // _CopyAL

  /**
   * ActionListener fuer ClearOutput
   */
  class _ClearOutputAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      /* Output Clearen */
      clearOutput();
      resetFocus();
    }// actionPerformed
  } // _ClearOutputAL

  /**
   * ActionListener fuer ResetOutput
   */
  class _ResetOutputAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // Identifies the sender by its toString. Swing components print as "class[name,x,y,...]", so
      // the text between the first '[' and the first ',' is the name that the comparisons below
      // expect. A failed parse leaves the name empty and nothing is mirrored.
      String SourceString = e.getSource().toString();
      String ComponentName = "";
      try
      {
        ComponentName = SourceString.substring(SourceString.indexOf("[") + 1, SourceString.indexOf(","));
      } catch(Exception eInt)
      {
        // kein Abbruch
      }
      // Mirrors whichever control of the pair changed into the other one, so checkClearOutput,
      // which reads only the toggle button, also sees clicks on the menu item.
      if(ComponentName.compareTo("_ResetOutputCheckBoxMenuItem") == 0)
        _ResetOutputCheckBox.setSelected(_ResetOutputCheckBoxMenuItem.isSelected());
      if(ComponentName.compareTo("_ResetOutputCheckBox") == 0)
        _ResetOutputCheckBoxMenuItem.setSelected(_ResetOutputCheckBox.isSelected());
      resetFocus();
    }// actionPerformed
  } // _ResetOutputAL

  /**
   * ActionListener fuer Hilfe
   */
  class _HilfeAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      callHilfe();
      resetFocus();
    }// actionPerformed
  } // _HilfeAL

  /**
   * ActionListener fuer About
   */
  class _UeberAL implements ActionListener
  {
    /**
     * Shows the class names and shutdown's version stand in an info dialog with the logo.
     */
    public void actionPerformed(ActionEvent e)
    {
      /* ueber... */
      JOptionPane.showMessageDialog(getContentPane(), Futi.getClassName(this)
          + System.getProperty("line.separator") +
          "generiert am: " + "28.02.2022,15.52.36" + System.getProperty("line.separator") + "grafische Oberflaeche fuer"
          + System.getProperty("line.separator") + Futi.getClassName(shutdown) + System.getProperty("line.separator")
          + "VersionStand vom: " + shutdown.getStand() + System.getProperty("line.separator")
          + "Entwickler: M.Muster" + System.getProperty("line.separator"), "Info",
          JOptionPane.INFORMATION_MESSAGE, FGUI.makeImageIcon("Logo.jpg"));
      resetFocus();
    }// actionPerformed
  } // _UeberAL

  /**
   * ActionListener fuer Reset Focus
   */
  class _ResetFocusAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // Stores the new setting before calling resetFocus, so turning it on already takes effect
      // for this event.
      set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
      resetFocus();
    }// actionPerformed
  } // _ResetFocusAL

  /**
   * Change-Listener fuer _MsgLevelSlider
   * 
   */
  class _MsgLevelSliderCL implements ChangeListener
  {
    public void stateChanged(ChangeEvent e)
    {
      // Each slider move changes FProt's message level immediately; the label then shows it as,
      // for example, " [12]".
      FProt.instance().setMsgLevel(_MsgLevelSlider.getValue());
      _MsgLevelLabel.setText(" [" + _MsgLevelSlider.getValue() + "]");
      resetFocus();
    } // stateChanged
  } // _MsgLevelSliderCL

  /**
   * Change-Listener fuer _SpaltenTextAreaSlider
   * 
   */
  class _SpaltenTextAreaSliderCL implements ChangeListener
  {
    public void stateChanged(ChangeEvent e)
    {
      // The column count follows the slider directly, within its range of 10 to 360.
      _SpaltenTextAreaLabel.setText(" [" + _SpaltenTextAreaSlider.getValue() + "]");
      _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
      resetFocus();
    } // stateChanged
  } // _SpaltenTextAreaSliderCL

  /**
   * Change-Listener fuer _ZeilenTextAreaSlider
   * 
   */
  class _ZeilenTextAreaSliderCL implements ChangeListener
  {
    public void stateChanged(ChangeEvent e)
    {
      // Also fired by the setValue calls in changeButtons, which is how showing or hiding the
      // button panel changes the rows.
      _ZeilenTextAreaLabel.setText(" [" + _ZeilenTextAreaSlider.getValue() + "]");
      _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
      resetFocus();
    } // stateChanged
  } // _ZeilenTextAreaSliderCL

  /**
   * ActionListener fuer _ZeigeButtons
   */
  class _ZeigeButtonsAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // Two rows are traded for the button panel: showing it removes 2 rows and hiding it adds 2.
      changeButtons(2);
      resetFocus();
    }// actionPerformed
  } // _ZeigeButtonsAL

  /**
   * ActionListener fuer ZeigeDurchlaufzaehler
   */
  class _ZeigeDurchlaufzaehlerAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // Only the boolean is stored here; doInBackground sets the run prefix and
      // prot_SwingWorker_Ende clears it.
      set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
      resetFocus();
    }// actionPerformed
  } // _ZeigeDurchlaufzaehlerAL

  /**
   * ActionListener fuer ZeigeParameter
   */
  class _ZeigeParameterAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // Uses the same name-based mirroring as _ResetOutputAL, for the Zeige Parameter pair;
      // execRunMitSwingWorker reads only the toggle button.
      String SourceString = e.getSource().toString();
      String ComponentName = "";
      try
      {
        ComponentName = SourceString.substring(SourceString.indexOf("[") + 1, SourceString.indexOf(","));
      } catch(Exception eInt)
      {
        // kein Abbruch
      }
      if(ComponentName.compareTo("_ZeigeParameterCheckBoxMenuItem") == 0)
        _ZeigeParameterCheckBox.setSelected(_ZeigeParameterCheckBoxMenuItem.isSelected());
      if(ComponentName.compareTo("_ZeigeParameterCheckBox") == 0)
        _ZeigeParameterCheckBoxMenuItem.setSelected(_ZeigeParameterCheckBox.isSelected());
      resetFocus();
    }// actionPerformed
  } // _ZeigeParameterAL

  /**
   * ActionListener fuer LookAndFeel
   */
  class _LookAndFeelAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // The action command of the chosen Ansicht entry is used as the look-and-feel name and
      // applied to the whole content pane.
      _FLookAndFeel.checkAndSetLookAndFeel(e.getActionCommand(), getContentPane());
      int BreiteTextArea_alt;
      int BreiteTextArea_neu;
      BreiteTextArea_alt = _JTextArea.getWidth();
      BreiteTextArea_neu = _JTextArea.getWidth();
      // The column rescaling runs only when the text area has a nonzero width, which avoids a
      // division by zero before the area is laid out.
      if (BreiteTextArea_neu > 0) {
    	  _JTextArea.setColumns(Math.round(_JTextArea.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
    	  if(_JTextArea1 !=null){
    	    _JTextArea1.setColumns(Math.round(_JTextArea1.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
    	  }
    	  if(_JTextArea2 !=null){
      	    _JTextArea2.setColumns(Math.round(_JTextArea2.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
      	  }
      }
      resetFocus();
    }// actionPerformed
  } // _LookAndFeelAL

  /**
   * ActionListener fuer Checkboxen
   * 
   */
  class _MsgLevelMitAnzeigenAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // Passed straight to FProt, which owns this setting; this class stores nothing for it.
      FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
      resetFocus();
    }// actionPerformed
  } // _MsgLevelMitAnzeigenAL

  /**
   * ActionListener fuer _TextareaZeilenUmbrechen
   */
  class _TextareaZeilenUmbrechenAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // Stored in the field and then applied to the text area, the same path the constructor takes
      // after restore.
      set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
      _JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
      resetFocus();
    }// actionPerformed
  } // _TextareaZeilenUmbrechenAL

  /**
   * ActionListener fuer _FProtMitUhrzeit
   */
  class _FProtMitUhrzeitAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // Also affects the run's start and end lines, which leave out their own time when FProt
      // already adds one.
      FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
      resetFocus();
    }// actionPerformed
  } // _FProtMitUhrzeitAL

  /**
   * ActionListener fuer Optionen speichern
   */
  class _SpeichernAlleAL implements ActionListener
  {
    /**
     * Saves without closing the window; _EndeAL and _EndeAllAL run the same save before they
     * close.
     */
    public void actionPerformed(ActionEvent e)
    {
      /* Persistente Parameter sichern */
      saveHistorieUndEinstellungen();

      resetFocus();
    }// actionPerformed
  } // _SpeichernAlleAL

  /**
   * ActionListener fuer Number of Lines/Columns
   */
  class _TextAreaCL implements CaretListener
  {
    public void caretUpdate(CaretEvent arg0)
    {
      // Counts of the optional areas come first, each followed by a comma, then the main area's
      // count. With only the main area holding 12 lines, both labels read "Zeilen:12".
      // changeButtons keeps just one of the two labels visible at a time.
      String lineText = "Zeilen:";
      if(_JTextArea1 != null) lineText += _JTextArea1.getLineCountExact() + ",";
      if(_JTextArea2 != null) lineText += _JTextArea2.getLineCountExact() + ",";
      _JTextAreaLabel1.setText(lineText + _JTextArea.getLineCountExact());
      _JTextAreaLabel2.setText(lineText + _JTextArea.getLineCountExact());
      resetFocus();
    }
  } // _TextAreaCL

  /**
   * Change-Listener fuer StundenSlider
   * 
   */
  class StundenSliderCL implements ChangeListener
  {
    public void stateChanged(ChangeEvent e)
    {
      // Only the label follows the slider; the value reaches shutdown when setWerte runs for
      // Check, Run or the command-line export.
      StundenLabel.setText(" [" + StundenSlider.getValue() + "]");
      resetFocus();
    } // stateChanged
  } // StundenSliderCL

  /**
   * Change-Listener fuer ViertelstundenSlider
   * 
   */
  class ViertelstundenSliderCL implements ChangeListener
  {
    public void stateChanged(ChangeEvent e)
    {
      // Like the hours slider, only the label is updated here; setWerte passes the value on later.
      ViertelstundenLabel.setText(" [" + ViertelstundenSlider.getValue() + "]");
      resetFocus();
    } // stateChanged
  } // ViertelstundenSliderCL

  /**
   * ActionListener fuer Abbruch
   * 
   * Es sind 2 Controls, daher Absender bestimmen und abgleichen
   */
  class AbbruchAL implements ActionListener
  {
    /**
     * Identifies the sender by the class-name prefix of its toString. The '[' in each prefix keeps
     * JCheckBoxMenuItem from matching the JCheckBox test. The JToggleButton prefix covers the
     * Abbruch control when makeJCheckBox returns a toggle button.
     */
    public void actionPerformed(ActionEvent e)
    {
      /* CheckBoxMenuItem geaendert?, dann spiegel in 1.Button */
      if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem["))
        AbbruchCheckBox.setSelected(AbbruchCheckBoxMenuItem.isSelected());
      /* 1.CheckBox oder AbbruchToggleButton geaendert?, dann spiegel in CheckBoxMenuItem */
      if (e.getSource().toString().startsWith("javax.swing.JCheckBox[")
          || e.getSource().toString().startsWith("javax.swing.JToggleButton["))
        AbbruchCheckBoxMenuItem.setSelected(AbbruchCheckBox.isSelected());
      resetFocus();
    }// actionPerformed
  } // AbbruchAL

  /**
   * Main
   */
  public static void main(String args[])
  {
    // Starts the application with one window titled "Shutdown". The icon goes to the Dock on macOS
    // and is set through setIconImage everywhere else.
    JFrame jFrame = new ShutdownG();
    jFrame.setTitle("Shutdown");
    /* Dock-Icon, falls unter Mac OS X */
    if (FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X") == 0)
    {
      try
      {
        // Loading the class by name first means a missing macOS-specific class ends in the empty
        // catch instead of stopping startup.
        Class.forName("com.apple.eawt.Application").newInstance();
        Application.getApplication().setDockIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
      } catch (Exception ex)
      {

      }
    } else
      jFrame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
    // DISPOSE_ON_CLOSE closes only this window. The JVM then ends on its own only once no
    // displayable windows or other non-daemon threads remain, while the Ende actions exit
    // explicitly.
    jFrame.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    FGUI.setOrtGroesse(jFrame, Futi.getClassName(jFrame));
    jFrame.setVisible(true);
  }// main
} // ShutdownG

/*
 * A Swing window edits the settings of one MultiCommands model: a parallel flag plus eight command
 * slots, each with an enable flag, a command and a parameter. It runs the model on a SwingWorker
 * thread while FProt writes protocol lines into a read-only text area. The constructor builds
 * menus, a toolbar and a flowing panel, shows each option both as a menu item and as a toggle
 * button, and restores stored histories, checkbox and slider states and the look and feel.
 * setWerte copies widget values into the model before Check, Run and command-line export, and
 * getWerte copies them back after a run when the model asks for it. Run and Cancel share the
 * worker thread reference and the abort flag, and saveHistorieUndEinstellungen persists everything
 * the constructor restores.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

import de.dorrira.jfi.MultiCommands;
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
 * The window is a JFrame subclass and every listener is a non-static inner class, so each handler
 * reads and writes the widget fields and the model directly, without getters.
 */
public class MultiCommandsG extends JFrame {
  private static final long serialVersionUID = 1L;

  /**
   * Standalone entry point. The icon branch compares os.name exactly with "Mac OS X". On that
   * system the eawt Application class is loaded by name and given the logo as dock icon. Every
   * other system gets the logo as the frame icon instead.
   */
  public static void main(String[] args) {
    JFrame aGUI = new MultiCommandsG();
    aGUI.setTitle("MultiCommands");
    if (FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X") == 0) {
      try {
        // Loading and instantiating the class by name throws at once on a runtime that lacks it.
        // The catch below swallows any exception, so the window still opens, only without the dock
        // icon.
        Class.forName("com.apple.eawt.Application").newInstance();
        Application.getApplication().setDockIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
      } catch (Exception e) { /* */ }
    } else
      aGUI.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
    // DISPOSE_ON_CLOSE closes only this frame. Ending the whole process is left to the Ende and
    // Beenden-alle actions, which call System.exit.
    aGUI.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    // The class name is the storage key for the window's place and size.
    // saveHistorieUndEinstellungen writes the counterpart under that key and field OrtGroesse as
    // x:y:width:height, for example 100:40:900:700.
    FGUI.setOrtGroesse(aGUI, Futi.getClassName(aGUI));
    aGUI.setVisible(true);
  }
  /**
   * Builds the look-and-feel entries of the Ansicht menu and remembers the current choice.
   * saveHistorieUndEinstellungen stores that choice under field LookAndFeel, and the constructor
   * reapplies it at its end.
   */
  final FLookAndFeel _FLookAndFeel = new FLookAndFeel();
  JCheckBoxMenuItem _ZeigeParameterCheckBoxMenuItem = null;
  JCheckBoxMenuItem _ResetOutputCheckBoxMenuItem = null;
  JToggleButton _ZeigeParameterCheckBox = null;
   /**
    * Epoch milliseconds taken from Date.getTime just before multiCommands runs.
    * prot_SwingWorker_Ende subtracts it from the current time to print the duration of both normal
    * and cancelled runs.
    */
   long _SwingWorker_Start;
  /**
   * The worker clears this at the start of every run. The Cancel listener sets it only after
   * thread.stop returned without exception, and done() prints the Ende line only while it is still
   * false.
   */
  boolean _SwingWorker_Abbruch;    // Abbruch SwingWorker
  /**
   * Holds the thread of the running worker, or null when no run is active. It is written on the
   * worker thread at start and in its finally block, and read on the event thread by the Cancel
   * listener, which is why it is volatile.
   */
  volatile Thread _SwingWorker_Thread;
  JToggleButton _ResetOutputCheckBox = null;
  JSlider _MsgLevelSlider = null;
  JLabel _MsgLevelLabel = null;
  JLabel _JTextAreaLabel1 = null;
  JLabel _JTextAreaLabel2 = null;
  JPanel _SJPanel = null;
  JCheckBoxMenuItem _ZeigeButtonsCheckBoxMenuItem = null;
  JCheckBoxMenuItem _MsgLevelMitAnzeigenCheckBoxMenuItem = null;
  JCheckBoxMenuItem _ResetFocusCheckBoxMenuItem = null;
  JCheckBoxMenuItem _TextareaZeilenUmbrechenCheckBoxMenuItem = null;
  JCheckBoxMenuItem _ZeigeDurchlaufzaehlerCheckBoxMenuItem = null;
  JMenuItem _RunMenuItem = null;
  JMenuItem _CancelMenuItem = null;
  JButton _RunButton = null;
  JButton _CancelButton = null;
  JCheckBoxMenuItem _FProtMitUhrzeitCheckBoxMenuItem = null;
  JSlider _ZeilenTextAreaSlider = null;
  JSlider _SpaltenTextAreaSlider = null;
  JLabel _ZeilenTextAreaLabel = null;
  JLabel _SpaltenTextAreaLabel = null;
  FJTextArea _JTextArea = null;
  FJTextArea _JTextArea1 = null;
  FJTextArea _JTextArea2 = null;
  Container _ContentPane = null;
  /**
   * Thirty-one controls whose selection or value is persisted. The same array is passed to
   * restoreCheckBoxenUndSlider in the constructor and to saveCheckBoxenUndSlider on save, so a
   * control added to it is both restored and stored.
   */
  JComponent[] _CheckBoxenUndSlider;
  private boolean _ResetFocus;
  private boolean _TextareaZeilenUmbrechen;
  private boolean _ZeigeDurchlaufzaehler;
  private boolean _CloseCaller;
  private String _CallerName;
  /**
   * Counts started runs. It is incremented once per run before the start line, and numbers both
   * the Start and Ende lines and the optional per-line prefix. For example, the third run prints
   * "Start 3. Verarbeitung" and uses prefix V3.
   */
  private int _Anzahl_Runs = 0;
  /**
   * From here on, each model option has two widgets: a check menu item and a toggle button, which
   * the matching listener keeps equal. setWerte reads only the toggle buttons, while getWerte sets
   * both.
   */
  JCheckBoxMenuItem ParallelCheckBoxMenuItem = null;
  JToggleButton ParallelCheckBox = null;
  JCheckBoxMenuItem Exec1CheckBoxMenuItem = null;
  JToggleButton Exec1CheckBox = null;
  FJComboBox Befehl1ComboBox = null;
  FJComboBox Parameter1ComboBox = null;
  JCheckBoxMenuItem Exec2CheckBoxMenuItem = null;
  JToggleButton Exec2CheckBox = null;
  FJComboBox Befehl2ComboBox = null;
  FJComboBox Parameter2ComboBox = null;
  JCheckBoxMenuItem Exec3CheckBoxMenuItem = null;
  JToggleButton Exec3CheckBox = null;
  FJComboBox Befehl3ComboBox = null;
  FJComboBox Parameter3ComboBox = null;
  JCheckBoxMenuItem Exec4CheckBoxMenuItem = null;
  JToggleButton Exec4CheckBox = null;
  FJComboBox Befehl4ComboBox = null;
  FJComboBox Parameter4ComboBox = null;
  JCheckBoxMenuItem Exec5CheckBoxMenuItem = null;
  JToggleButton Exec5CheckBox = null;
  FJComboBox Befehl5ComboBox = null;
  FJComboBox Parameter5ComboBox = null;
  JCheckBoxMenuItem Exec6CheckBoxMenuItem = null;
  JToggleButton Exec6CheckBox = null;
  FJComboBox Befehl6ComboBox = null;
  FJComboBox Parameter6ComboBox = null;
  JCheckBoxMenuItem Exec7CheckBoxMenuItem = null;
  JToggleButton Exec7CheckBox = null;
  FJComboBox Befehl7ComboBox = null;
  FJComboBox Parameter7ComboBox = null;
  JCheckBoxMenuItem Exec8CheckBoxMenuItem = null;
  JToggleButton Exec8CheckBox = null;
  FJComboBox Befehl8ComboBox = null;
  FJComboBox Parameter8ComboBox = null;
  /**
   * The model holds every option and performs the actual run. It lives as long as the window and
   * is touched both from the event thread (setWerte, getWerte, listeners) and from the worker
   * thread (zeigenParameter, run).
   */
  MultiCommands multiCommands = new MultiCommands();

  /*****************************************************************************
   * Fenster-Konstruktor mit GUI Objekten Untermenue create
   */
  public MultiCommandsG() {
    /*
     * Oberflaechenobjekte constuieren
     */
    // get Instanz FGUI(Swing)
    FGUI fGUI = FGUI.instance();

    // LookAndFeel
    try {
      // The look and feel is set before any component is created, so every widget built below
      // picks it up. A failure is ignored and keeps the platform default. A stored look and feel,
      // if any, is applied separately at the end of the constructor.
      UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
    } catch (Exception e) {
      /* */
    }
    // check History-Pfad
    FGUI.instance().checkHistoriePfad();

    // Parameter ohne GUI einlesen
    loadParameterOhneGUI();
    // Dekoration
    // Menueleiste
    JMenuBar menueLeiste = new JMenuBar();

    // The six top-level menus are created in their display order. Their entries are added further
    // down, after every listener instance exists.
    JMenu menueDatei = new JMenu("Datei");
    menueDatei.setMnemonic('D'); // definiert den Buchstaben, der zu einem mit ALT ausloesbaren Menueeintrag fuehrt
    menueLeiste.add(menueDatei);

    JMenu menueBearbeiten = new JMenu("Bearbeiten");
    menueBearbeiten.setMnemonic('B'); // definiert den Buchstaben, der zu einem mit ALT ausloesbaren Menueeintrag fuehrt
    menueLeiste.add(menueBearbeiten);

    JMenu menueAnsicht = new JMenu("Ansicht");
    menueAnsicht.setMnemonic('A'); // definiert den Buchstaben, der zu einem mit ALT ausloesbaren Menueeintrag fuehrt
    menueLeiste.add(menueAnsicht);

    JMenu menueOptionen = new JMenu("Optionen");
    menueOptionen.setMnemonic('O'); // definiert den Buchstaben, der zu einem mit ALT ausloesbaren Menueeintrag fuehrt
    menueLeiste.add(menueOptionen);

    JMenu menueExtras = new JMenu("Extras");
    menueExtras.setMnemonic('E'); // definiert den Buchstaben, der zu einem mit ALT ausloesbaren Menueeintrag fuehrt
    menueLeiste.add(menueExtras);

    JMenu menueHilfe = new JMenu("Hilfe");
    menueHilfe.setMnemonic('H'); // definiert den Buchstaben, der zu einem mit ALT ausloesbaren Menueeintrag fuehrt
    menueLeiste.add(menueHilfe);

    // Icons
    final ImageIcon ClearIcon = FGUI.makeImageIcon("Clear.gif");
    // Each icon is loaded once and shared by the menu entry and the toolbar button of the same
    // action.
    final ImageIcon CheckIcon = FGUI.makeImageIcon("Check.gif");
    final ImageIcon RunIcon = FGUI.makeImageIcon("Run.gif");
    final ImageIcon CancelIcon = FGUI.makeImageIcon("Stop2.gif");
    final ImageIcon CommandLineIcon = FGUI.makeImageIcon("CommandLine.gif");
    final ImageIcon EndeIcon = FGUI.makeImageIcon("Ende.gif");
    final ImageIcon EndeAllIcon = FGUI.makeImageIcon("EndeAll.gif");
    final ImageIcon CopyIcon = FGUI.makeImageIcon("Copy.gif");
    final ImageIcon HilfeIcon = FGUI.makeImageIcon("Hilfe.gif");
    final ImageIcon SpeichernAlleIcon = FGUI.makeImageIcon("SaveAll.gif");

    // AL
    ActionListener _endeAL = new _EndeAL();
    // One listener instance per action is created here and handed to every widget for that action
    // (menu item, toolbar button, south-panel button), so all routes run identical code.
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
    // Each command slot has five listeners. ExecnAL keeps the two enable widgets equal, the Befehl
    // and Parameter combo listeners push the selected text into the model, and the two
    // ResetHistorie listeners clear one combo box's history each.
    ActionListener parallelAL = new ParallelAL();
    ActionListener exec1AL = new Exec1AL();
    ActionListener befehl1ComboBoxAL = new Befehl1ComboBoxAL();
    ActionListener befehl1ComboBoxResetHistorieAL = new Befehl1ComboBoxResetHistorieAL();
    ActionListener parameter1ComboBoxAL = new Parameter1ComboBoxAL();
    ActionListener parameter1ComboBoxResetHistorieAL = new Parameter1ComboBoxResetHistorieAL();
    ActionListener exec2AL = new Exec2AL();
    ActionListener befehl2ComboBoxAL = new Befehl2ComboBoxAL();
    ActionListener befehl2ComboBoxResetHistorieAL = new Befehl2ComboBoxResetHistorieAL();
    ActionListener parameter2ComboBoxAL = new Parameter2ComboBoxAL();
    ActionListener parameter2ComboBoxResetHistorieAL = new Parameter2ComboBoxResetHistorieAL();
    ActionListener exec3AL = new Exec3AL();
    ActionListener befehl3ComboBoxAL = new Befehl3ComboBoxAL();
    ActionListener befehl3ComboBoxResetHistorieAL = new Befehl3ComboBoxResetHistorieAL();
    ActionListener parameter3ComboBoxAL = new Parameter3ComboBoxAL();
    ActionListener parameter3ComboBoxResetHistorieAL = new Parameter3ComboBoxResetHistorieAL();
    ActionListener exec4AL = new Exec4AL();
    ActionListener befehl4ComboBoxAL = new Befehl4ComboBoxAL();
    ActionListener befehl4ComboBoxResetHistorieAL = new Befehl4ComboBoxResetHistorieAL();
    ActionListener parameter4ComboBoxAL = new Parameter4ComboBoxAL();
    ActionListener parameter4ComboBoxResetHistorieAL = new Parameter4ComboBoxResetHistorieAL();
    ActionListener exec5AL = new Exec5AL();
    ActionListener befehl5ComboBoxAL = new Befehl5ComboBoxAL();
    ActionListener befehl5ComboBoxResetHistorieAL = new Befehl5ComboBoxResetHistorieAL();
    ActionListener parameter5ComboBoxAL = new Parameter5ComboBoxAL();
    ActionListener parameter5ComboBoxResetHistorieAL = new Parameter5ComboBoxResetHistorieAL();
    ActionListener exec6AL = new Exec6AL();
    ActionListener befehl6ComboBoxAL = new Befehl6ComboBoxAL();
    ActionListener befehl6ComboBoxResetHistorieAL = new Befehl6ComboBoxResetHistorieAL();
    ActionListener parameter6ComboBoxAL = new Parameter6ComboBoxAL();
    ActionListener parameter6ComboBoxResetHistorieAL = new Parameter6ComboBoxResetHistorieAL();
    ActionListener exec7AL = new Exec7AL();
    ActionListener befehl7ComboBoxAL = new Befehl7ComboBoxAL();
    ActionListener befehl7ComboBoxResetHistorieAL = new Befehl7ComboBoxResetHistorieAL();
    ActionListener parameter7ComboBoxAL = new Parameter7ComboBoxAL();
    ActionListener parameter7ComboBoxResetHistorieAL = new Parameter7ComboBoxResetHistorieAL();
    ActionListener exec8AL = new Exec8AL();
    ActionListener befehl8ComboBoxAL = new Befehl8ComboBoxAL();
    ActionListener befehl8ComboBoxResetHistorieAL = new Befehl8ComboBoxResetHistorieAL();
    ActionListener parameter8ComboBoxAL = new Parameter8ComboBoxAL();
    ActionListener parameter8ComboBoxResetHistorieAL = new Parameter8ComboBoxResetHistorieAL();
    
    // Optionen einsetzen
    menueDatei.addSeparator();
    // Ende disposes only the windows titled MultiCommands. The entry below saves and then ends the
    // whole JVM.
    menueDatei.add(FGUI.makeJMenuItem("Ende", "Beenden", EndeIcon, 'B', _endeAL));
    menueDatei.add(FGUI.makeJMenuItem("Beenden alle Java-Applikationen von A.Beispiel", EndeAllIcon, 'A', _endeAllAL));
    
    menueBearbeiten.add(FGUI.makeJMenuItem("Check", "Check Parameter", CheckIcon, 'C', _checkAL));
    // The Run and Cancel menu items are kept in fields because changeRunButtons switches their
    // enabled state together with the matching toolbar buttons.
    _RunMenuItem = FGUI.makeJMenuItem("_Run", "Ausfuehren", RunIcon, 'A', _runAL);
    menueBearbeiten.add(_RunMenuItem);
    _CancelMenuItem = FGUI.makeJMenuItem("_Cancel", "Abbrechen", CancelIcon, 'X', _cancelAL);
    menueBearbeiten.add(_CancelMenuItem);
    menueBearbeiten.add(FGUI.makeJMenuItem("CommandlineAufruf", "Commandline Aufruf in Zwischenablage kopieren", CommandLineIcon, 'L', _commandLineAL));    
    menueBearbeiten.add(FGUI.makeJMenuItem("Copy", "Kopieren in Zwischenablage", CopyIcon, 'K', _copyAL));
    menueBearbeiten.add(FGUI.makeJMenuItem("ClearOutput", "Clear Output", ClearIcon, 'R', _clearOutputAL));
    
    // setMenue fills Ansicht with look-and-feel entries. Their action command is what
    // _LookAndFeelAL later passes to checkAndSetLookAndFeel.
    _FLookAndFeel.setMenue(menueAnsicht, _lookAndFeelAL);
   
    _TextareaZeilenUmbrechenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_TextareaZeilenUmbrechenCheckBoxMenuItem", "Zeilen Umbrechen in Textarea", _textareaZeilenUmbrechenAL);
    // These check items start unselected, but restoreCheckBoxenUndSlider near the end of the
    // constructor may select them from stored state. The flags derived from them are therefore set
    // only after that restore.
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
    
    _ResetOutputCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetOutputCheckBoxMenuItem", "Reset Output",  _resetOutputAL);
    _ResetOutputCheckBoxMenuItem.setSelected(false);
    menueAnsicht.add(_ResetOutputCheckBoxMenuItem);
    
    _ZeigeParameterCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeParameterCheckBoxMenuItem","Zeige Parameter", _zeigeParameterAL);
    _ZeigeParameterCheckBoxMenuItem.setSelected(false);
    menueAnsicht.add(_ZeigeParameterCheckBoxMenuItem);
    
    ParallelCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("Parallel", "Befehle parallel ausfuehren", parallelAL);
    // The Parallel and Exec menu items start from the model's current values. Restore may later
    // overwrite the item and its toggle twin, each from its own stored entry in the array.
    ParallelCheckBoxMenuItem.setSelected(multiCommands.isParallel());
    menueOptionen.add(ParallelCheckBoxMenuItem);
    
    Exec1CheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("Exec1", "1.Befehl ausfuehren", exec1AL);
    Exec1CheckBoxMenuItem.setSelected(multiCommands.isExec1());
    menueOptionen.add(Exec1CheckBoxMenuItem);
    
    Exec2CheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("Exec2", "2.Befehl ausfuehren", exec2AL);
    Exec2CheckBoxMenuItem.setSelected(multiCommands.isExec2());
    menueOptionen.add(Exec2CheckBoxMenuItem);
    
    Exec3CheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("Exec3", "3.Befehl ausfuehren", exec3AL);
    Exec3CheckBoxMenuItem.setSelected(multiCommands.isExec3());
    menueOptionen.add(Exec3CheckBoxMenuItem);
    
    Exec4CheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("Exec4", "4.Befehl ausfuehren", exec4AL);
    Exec4CheckBoxMenuItem.setSelected(multiCommands.isExec4());
    menueOptionen.add(Exec4CheckBoxMenuItem);
    
    Exec5CheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("Exec5", "5.Befehl ausfuehren", exec5AL);
    Exec5CheckBoxMenuItem.setSelected(multiCommands.isExec5());
    menueOptionen.add(Exec5CheckBoxMenuItem);
    
    Exec6CheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("Exec6", "6.Befehl ausfuehren", exec6AL);
    Exec6CheckBoxMenuItem.setSelected(multiCommands.isExec6());
    menueOptionen.add(Exec6CheckBoxMenuItem);
    
    Exec7CheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("Exec7", "7.Befehl ausfuehren", exec7AL);
    Exec7CheckBoxMenuItem.setSelected(multiCommands.isExec7());
    menueOptionen.add(Exec7CheckBoxMenuItem);
    
    Exec8CheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("Exec8", "8.Befehl ausfuehren", exec8AL);
    Exec8CheckBoxMenuItem.setSelected(multiCommands.isExec8());
    menueOptionen.add(Exec8CheckBoxMenuItem);
    
    // Both option items below are mirrored into private flags, through set_ZeigeDurchlaufzaehler
    // and set_ResetFocus, on every click and once after restore. Code reads the flags, not the
    // items.
    _ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeDurchlaufzaehler", "Nummer der Verarbeitung bei jeder Meldung anzeigen", _zeigeDurchlaufzaehlerAL);
    _ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected(false);
    menueOptionen.add(_ZeigeDurchlaufzaehlerCheckBoxMenuItem);
    
    _ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetFocus", "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden", _resetFocusAL);
    _ResetFocusCheckBoxMenuItem.setSelected(false);
    menueOptionen.add(_ResetFocusCheckBoxMenuItem);
    
    menueExtras.add(FGUI.makeJMenuItem("SpeichernEinstellungen", "Einstellungen und Historien speichern", SpeichernAlleIcon, 'S', _speichernAlleAL));
    
    menueHilfe.add(FGUI.makeJMenuItem("Help", "Hilfe", HilfeIcon, 'H', _hilfeAL));
    menueHilfe.add(FGUI.makeJMenuItem("About", "Ueber MultiCommands", null, 'U', _ueberAL));
    
    // ToolBar
    final JToolBar aJToolBar = new JToolBar();
    // The toolbar cannot be dragged off and sits inside the menu bar itself, to the right of the
    // menus.
    aJToolBar.setFloatable(false);
    aJToolBar.add(FGUI.makeToolBarJButton("Check", CheckIcon, "Check Parameter", _checkAL));
    _RunButton = FGUI.makeToolBarJButton("Run", RunIcon, "Ausfuehren", _runAL);
    aJToolBar.add(_RunButton);
    _CancelButton = FGUI.makeToolBarJButton("Cancel", CancelIcon, "Abbrechen", _cancelAL);
    // changeRunButtons dereferences _RunButton, _CancelButton, _RunMenuItem and _CancelMenuItem,
    // so this call must stay after all four are created. It starts the window idle: Run enabled,
    // Cancel disabled.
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
    aJToolBar.add(FGUI.makeToolBarJButton(EndeAllIcon, "Beenden alle Java-Applikationen von A.Beispiel", _endeAllAL));
    aJToolBar.addSeparator();
    aJToolBar.add(FGUI.makeToolBarJButton("Help", HilfeIcon, "Hilfe anzeigen", _hilfeAL));
    menueLeiste.add(aJToolBar);
    
    setJMenuBar(menueLeiste);

    _ContentPane = getContentPane();
    _ContentPane.setLayout(new BorderLayout());
    JPanel allJPanel = new JPanel();
    FlowLayout allJPanelLayoutManager = ((FlowLayout) allJPanel.getLayout());
    // The FlowLayout vertical gap is halved with integer division, so the default 5 becomes 2.
    allJPanelLayoutManager.setVgap(allJPanelLayoutManager.getVgap() / 2);

    // Both flags go to the FGUI factory calls below. Every checkbox is made as a toggle button,
    // which matches the JToggleButton field type, and every group panel gets a border.
    boolean CheckBoxAlsToggleButton = true;
    boolean PanelsMitBorder = true;
    
    JPanel n1JPanel = null;
    // Each panel below holds one control group. Because allJPanel uses FlowLayout, the groups wrap
    // into new rows as the window width changes.
    n1JPanel = FGUI.makeJPanel(PanelsMitBorder);
    ParallelCheckBox = FGUI.makeJCheckBox("Parallel", "Befehle parallel ausfuehren", CheckBoxAlsToggleButton, parallelAL);
    ParallelCheckBox.setSelected(multiCommands.isParallel());
    n1JPanel.add(ParallelCheckBox);
    allJPanel.add(n1JPanel);
    
    JPanel n2JPanel = null;
    n2JPanel = FGUI.makeJPanel(PanelsMitBorder);
    Exec1CheckBox = FGUI.makeJCheckBox("Exec1", "1.Befehl ausfuehren", CheckBoxAlsToggleButton, exec1AL);
    Exec1CheckBox.setSelected(multiCommands.isExec1());
    n2JPanel.add(Exec1CheckBox);
    allJPanel.add(n2JPanel);
    
    JPanel n3JPanel = null;
    n3JPanel = FGUI.makeJPanel(PanelsMitBorder);
    n3JPanel.add(new JLabel("1.Befehl"));
    // The history key is the class name plus .Befehl1, so each combo box keeps its own history.
    // The model's Befehl1 default is added as the only entry only when the box comes back empty
    // and that default is non-empty. Otherwise the box keeps what makeFJComboBox gave it.
    Befehl1ComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)+".Befehl1", "", befehl1ComboBoxAL);
    if (Befehl1ComboBox.getItemCount() == 0 && multiCommands.getDefault("Befehl1", "String").length() > 0) Befehl1ComboBox.addStringItem(multiCommands.getDefault("Befehl1", "String"), false);
    n3JPanel.add(Befehl1ComboBox);
    n3JPanel.add(FGUI.makeJButton("Reset", befehl1ComboBoxResetHistorieAL));
    allJPanel.add(n3JPanel);
    
    JPanel n4JPanel = null;
    n4JPanel = FGUI.makeJPanel(PanelsMitBorder);
    n4JPanel.add(new JLabel("Parameter 1.Befehl"));
    // Parameter boxes follow the same pattern, with key suffix .Parameter1 and default name
    // Parameter1. Slots 2 to 8 below repeat both patterns with their own numbers.
    Parameter1ComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)+".Parameter1", "", parameter1ComboBoxAL);
    if (Parameter1ComboBox.getItemCount() == 0 && multiCommands.getDefault("Parameter1", "String").length() > 0) Parameter1ComboBox.addStringItem(multiCommands.getDefault("Parameter1", "String"), false);
    n4JPanel.add(Parameter1ComboBox);
    n4JPanel.add(FGUI.makeJButton("Reset", parameter1ComboBoxResetHistorieAL));
    allJPanel.add(n4JPanel);
    
    JPanel n5JPanel = null;
    n5JPanel = FGUI.makeJPanel(PanelsMitBorder);
    Exec2CheckBox = FGUI.makeJCheckBox("Exec2", "2.Befehl ausfuehren", CheckBoxAlsToggleButton, exec2AL);
    Exec2CheckBox.setSelected(multiCommands.isExec2());
    n5JPanel.add(Exec2CheckBox);
    allJPanel.add(n5JPanel);
    
    JPanel n6JPanel = null;
    n6JPanel = FGUI.makeJPanel(PanelsMitBorder);
    n6JPanel.add(new JLabel("2.Befehl"));
    Befehl2ComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)+".Befehl2", "", befehl2ComboBoxAL);
    if (Befehl2ComboBox.getItemCount() == 0 && multiCommands.getDefault("Befehl2", "String").length() > 0) Befehl2ComboBox.addStringItem(multiCommands.getDefault("Befehl2", "String"), false);
    n6JPanel.add(Befehl2ComboBox);
    n6JPanel.add(FGUI.makeJButton("Reset", befehl2ComboBoxResetHistorieAL));
    allJPanel.add(n6JPanel);
    
    JPanel n7JPanel = null;
    n7JPanel = FGUI.makeJPanel(PanelsMitBorder);
    n7JPanel.add(new JLabel("Parameter 2.Befehl"));
    Parameter2ComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)+".Parameter2", "", parameter2ComboBoxAL);
    if (Parameter2ComboBox.getItemCount() == 0 && multiCommands.getDefault("Parameter2", "String").length() > 0) Parameter2ComboBox.addStringItem(multiCommands.getDefault("Parameter2", "String"), false);
    n7JPanel.add(Parameter2ComboBox);
    n7JPanel.add(FGUI.makeJButton("Reset", parameter2ComboBoxResetHistorieAL));
    allJPanel.add(n7JPanel);
    
    JPanel n8JPanel = null;
    n8JPanel = FGUI.makeJPanel(PanelsMitBorder);
    Exec3CheckBox = FGUI.makeJCheckBox("Exec3", "3.Befehl ausfuehren", CheckBoxAlsToggleButton, exec3AL);
    Exec3CheckBox.setSelected(multiCommands.isExec3());
    n8JPanel.add(Exec3CheckBox);
    allJPanel.add(n8JPanel);
    
    JPanel n9JPanel = null;
    n9JPanel = FGUI.makeJPanel(PanelsMitBorder);
    n9JPanel.add(new JLabel("3.Befehl"));
    Befehl3ComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)+".Befehl3", "", befehl3ComboBoxAL);
    if (Befehl3ComboBox.getItemCount() == 0 && multiCommands.getDefault("Befehl3", "String").length() > 0) Befehl3ComboBox.addStringItem(multiCommands.getDefault("Befehl3", "String"), false);
    n9JPanel.add(Befehl3ComboBox);
    n9JPanel.add(FGUI.makeJButton("Reset", befehl3ComboBoxResetHistorieAL));
    allJPanel.add(n9JPanel);
    
    JPanel n10JPanel = null;
    n10JPanel = FGUI.makeJPanel(PanelsMitBorder);
    n10JPanel.add(new JLabel("Parameter 3.Befehl"));
    Parameter3ComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)+".Parameter3", "", parameter3ComboBoxAL);
    if (Parameter3ComboBox.getItemCount() == 0 && multiCommands.getDefault("Parameter3", "String").length() > 0) Parameter3ComboBox.addStringItem(multiCommands.getDefault("Parameter3", "String"), false);
    n10JPanel.add(Parameter3ComboBox);
    n10JPanel.add(FGUI.makeJButton("Reset", parameter3ComboBoxResetHistorieAL));
    allJPanel.add(n10JPanel);
    
    JPanel n11JPanel = null;
    n11JPanel = FGUI.makeJPanel(PanelsMitBorder);
    Exec4CheckBox = FGUI.makeJCheckBox("Exec4", "4.Befehl ausfuehren", CheckBoxAlsToggleButton, exec4AL);
    Exec4CheckBox.setSelected(multiCommands.isExec4());
    n11JPanel.add(Exec4CheckBox);
    allJPanel.add(n11JPanel);
    
    JPanel n12JPanel = null;
    n12JPanel = FGUI.makeJPanel(PanelsMitBorder);
    n12JPanel.add(new JLabel("4.Befehl"));
    Befehl4ComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)+".Befehl4", "", befehl4ComboBoxAL);
    if (Befehl4ComboBox.getItemCount() == 0 && multiCommands.getDefault("Befehl4", "String").length() > 0) Befehl4ComboBox.addStringItem(multiCommands.getDefault("Befehl4", "String"), false);
    n12JPanel.add(Befehl4ComboBox);
    n12JPanel.add(FGUI.makeJButton("Reset", befehl4ComboBoxResetHistorieAL));
    allJPanel.add(n12JPanel);
    
    JPanel n13JPanel = null;
    n13JPanel = FGUI.makeJPanel(PanelsMitBorder);
    n13JPanel.add(new JLabel("Parameter 4.Befehl"));
    Parameter4ComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)+".Parameter4", "", parameter4ComboBoxAL);
    if (Parameter4ComboBox.getItemCount() == 0 && multiCommands.getDefault("Parameter4", "String").length() > 0) Parameter4ComboBox.addStringItem(multiCommands.getDefault("Parameter4", "String"), false);
    n13JPanel.add(Parameter4ComboBox);
    n13JPanel.add(FGUI.makeJButton("Reset", parameter4ComboBoxResetHistorieAL));
    allJPanel.add(n13JPanel);
    
    JPanel n14JPanel = null;
    n14JPanel = FGUI.makeJPanel(PanelsMitBorder);
    Exec5CheckBox = FGUI.makeJCheckBox("Exec5", "5.Befehl ausfuehren", CheckBoxAlsToggleButton, exec5AL);
    Exec5CheckBox.setSelected(multiCommands.isExec5());
    n14JPanel.add(Exec5CheckBox);
    allJPanel.add(n14JPanel);
    
    JPanel n15JPanel = null;
    n15JPanel = FGUI.makeJPanel(PanelsMitBorder);
    n15JPanel.add(new JLabel("5.Befehl"));
    Befehl5ComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)+".Befehl5", "", befehl5ComboBoxAL);
    if (Befehl5ComboBox.getItemCount() == 0 && multiCommands.getDefault("Befehl5", "String").length() > 0) Befehl5ComboBox.addStringItem(multiCommands.getDefault("Befehl5", "String"), false);
    n15JPanel.add(Befehl5ComboBox);
    n15JPanel.add(FGUI.makeJButton("Reset", befehl5ComboBoxResetHistorieAL));
    allJPanel.add(n15JPanel);
    
    JPanel n16JPanel = null;
    n16JPanel = FGUI.makeJPanel(PanelsMitBorder);
    n16JPanel.add(new JLabel("Parameter 5.Befehl"));
    Parameter5ComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)+".Parameter5", "", parameter5ComboBoxAL);
    if (Parameter5ComboBox.getItemCount() == 0 && multiCommands.getDefault("Parameter5", "String").length() > 0) Parameter5ComboBox.addStringItem(multiCommands.getDefault("Parameter5", "String"), false);
    n16JPanel.add(Parameter5ComboBox);
    n16JPanel.add(FGUI.makeJButton("Reset", parameter5ComboBoxResetHistorieAL));
    allJPanel.add(n16JPanel);
    
    JPanel n17JPanel = null;
    n17JPanel = FGUI.makeJPanel(PanelsMitBorder);
    Exec6CheckBox = FGUI.makeJCheckBox("Exec6", "6.Befehl ausfuehren", CheckBoxAlsToggleButton, exec6AL);
    Exec6CheckBox.setSelected(multiCommands.isExec6());
    n17JPanel.add(Exec6CheckBox);
    allJPanel.add(n17JPanel);
    
    JPanel n18JPanel = null;
    n18JPanel = FGUI.makeJPanel(PanelsMitBorder);
    n18JPanel.add(new JLabel("6.Befehl"));
    Befehl6ComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)+".Befehl6", "", befehl6ComboBoxAL);
    if (Befehl6ComboBox.getItemCount() == 0 && multiCommands.getDefault("Befehl6", "String").length() > 0) Befehl6ComboBox.addStringItem(multiCommands.getDefault("Befehl6", "String"), false);
    n18JPanel.add(Befehl6ComboBox);
    n18JPanel.add(FGUI.makeJButton("Reset", befehl6ComboBoxResetHistorieAL));
    allJPanel.add(n18JPanel);
    
    JPanel n19JPanel = null;
    n19JPanel = FGUI.makeJPanel(PanelsMitBorder);
    n19JPanel.add(new JLabel("Parameter 6.Befehl"));
    Parameter6ComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)+".Parameter6", "", parameter6ComboBoxAL);
    if (Parameter6ComboBox.getItemCount() == 0 && multiCommands.getDefault("Parameter6", "String").length() > 0) Parameter6ComboBox.addStringItem(multiCommands.getDefault("Parameter6", "String"), false);
    n19JPanel.add(Parameter6ComboBox);
    n19JPanel.add(FGUI.makeJButton("Reset", parameter6ComboBoxResetHistorieAL));
    allJPanel.add(n19JPanel);
    
    JPanel n20JPanel = null;
    n20JPanel = FGUI.makeJPanel(PanelsMitBorder);
    Exec7CheckBox = FGUI.makeJCheckBox("Exec7", "7.Befehl ausfuehren", CheckBoxAlsToggleButton, exec7AL);
    Exec7CheckBox.setSelected(multiCommands.isExec7());
    n20JPanel.add(Exec7CheckBox);
    allJPanel.add(n20JPanel);
    
    JPanel n21JPanel = null;
    n21JPanel = FGUI.makeJPanel(PanelsMitBorder);
    n21JPanel.add(new JLabel("7.Befehl"));
    Befehl7ComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)+".Befehl7", "", befehl7ComboBoxAL);
    if (Befehl7ComboBox.getItemCount() == 0 && multiCommands.getDefault("Befehl7", "String").length() > 0) Befehl7ComboBox.addStringItem(multiCommands.getDefault("Befehl7", "String"), false);
    n21JPanel.add(Befehl7ComboBox);
    n21JPanel.add(FGUI.makeJButton("Reset", befehl7ComboBoxResetHistorieAL));
    allJPanel.add(n21JPanel);
    
    JPanel n22JPanel = null;
    n22JPanel = FGUI.makeJPanel(PanelsMitBorder);
    n22JPanel.add(new JLabel("Parameter 7.Befehl"));
    Parameter7ComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)+".Parameter7", "", parameter7ComboBoxAL);
    if (Parameter7ComboBox.getItemCount() == 0 && multiCommands.getDefault("Parameter7", "String").length() > 0) Parameter7ComboBox.addStringItem(multiCommands.getDefault("Parameter7", "String"), false);
    n22JPanel.add(Parameter7ComboBox);
    n22JPanel.add(FGUI.makeJButton("Reset", parameter7ComboBoxResetHistorieAL));
    allJPanel.add(n22JPanel);
    
    JPanel n23JPanel = null;
    n23JPanel = FGUI.makeJPanel(PanelsMitBorder);
    Exec8CheckBox = FGUI.makeJCheckBox("Exec8", "8.Befehl ausfuehren", CheckBoxAlsToggleButton, exec8AL);
    Exec8CheckBox.setSelected(multiCommands.isExec8());
    n23JPanel.add(Exec8CheckBox);
    allJPanel.add(n23JPanel);
    
    JPanel n24JPanel = null;
    n24JPanel = FGUI.makeJPanel(PanelsMitBorder);
    n24JPanel.add(new JLabel("8.Befehl"));
    Befehl8ComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)+".Befehl8", "", befehl8ComboBoxAL);
    if (Befehl8ComboBox.getItemCount() == 0 && multiCommands.getDefault("Befehl8", "String").length() > 0) Befehl8ComboBox.addStringItem(multiCommands.getDefault("Befehl8", "String"), false);
    n24JPanel.add(Befehl8ComboBox);
    n24JPanel.add(FGUI.makeJButton("Reset", befehl8ComboBoxResetHistorieAL));
    allJPanel.add(n24JPanel);
    
    JPanel n25JPanel = null;
    n25JPanel = FGUI.makeJPanel(PanelsMitBorder);
    n25JPanel.add(new JLabel("Parameter 8.Befehl"));
    Parameter8ComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)+".Parameter8", "", parameter8ComboBoxAL);
    if (Parameter8ComboBox.getItemCount() == 0 && multiCommands.getDefault("Parameter8", "String").length() > 0) Parameter8ComboBox.addStringItem(multiCommands.getDefault("Parameter8", "String"), false);
    n25JPanel.add(Parameter8ComboBox);
    n25JPanel.add(FGUI.makeJButton("Reset", parameter8ComboBoxResetHistorieAL));
    allJPanel.add(n25JPanel);
    
    JPanel n95JPanel = null;
    n95JPanel = FGUI.makeJPanel(PanelsMitBorder);
    _ZeilenTextAreaLabel = new JLabel();
    // The row slider spans 1 to 100 and starts at FGUI's default row count until restore. The
    // label and panel are passed to makeJSlider, and moving the slider resizes the text area
    // through _ZeilenTextAreaSliderCL.
    _ZeilenTextAreaSlider = FGUI.makeJSlider("_ZeilenTextArea", 1, 100, FGUI.getAnzahlZeilenTextArea(), "Zeilen TextArea", _zeilenTextAreaSliderCL, _ZeilenTextAreaLabel, n95JPanel, PanelsMitBorder);
    allJPanel.add(n95JPanel);
    JPanel n96JPanel = null;
    n96JPanel = FGUI.makeJPanel(PanelsMitBorder);
    _SpaltenTextAreaLabel = new JLabel();
    // The column slider spans 10 to 360 and starts at FGUI's default column count.
    // _SpaltenTextAreaSliderCL applies it to the text area.
    _SpaltenTextAreaSlider = FGUI.makeJSlider("_SpaltenTextArea", 10, 360, FGUI.getAnzahlSpaltenTextArea(), "Spalten TextArea", _spaltenTextAreaSliderCL, _SpaltenTextAreaLabel, n96JPanel, PanelsMitBorder);
    allJPanel.add(n96JPanel);
    JPanel n97JPanel = null;
    n97JPanel = FGUI.makeJPanel(PanelsMitBorder);
    _MsgLevelLabel = new JLabel();
    // The message-level slider spans 0 to 30 and starts at 0 until restore. Its listener passes
    // the value to FProt.setMsgLevel.
    _MsgLevelSlider = FGUI.makeJSlider("_MessageLevel", 0, 30, 0, "Message Level", _msgLevelSliderCL, _MsgLevelLabel, n97JPanel, PanelsMitBorder);
    allJPanel.add(n97JPanel);
    
    // This line-count label sits in the main panel and is visible only while the south button
    // panel is hidden. changeButtons switches its visibility, and _JTextAreaLabel2 in the south
    // panel shows the same text.
    _JTextAreaLabel1 = FGUI.makeJLabel("Zeilen: 0", PanelsMitBorder);
    allJPanel.add(_JTextAreaLabel1);
    // The area is created with FGUI's default size and is set to the restored slider values once
    // restoreCheckBoxenUndSlider has run.
    _JTextArea = new FJTextArea(FGUI.getAnzahlZeilenTextArea(), FGUI.getAnzahlSpaltenTextArea());
    // FProt, obtained through instance(), is handed this area for its protocol output. The user
    // cannot edit the area, and every caret move refreshes the line-count labels.
    FProt.instance().setTextArea(_JTextArea);
    _JTextArea.setEditable(false); 
    _JTextArea.addCaretListener(_textAreaCL);
    
    // Inside the scroll pane, the rows and columns set on the area determine its preferred size,
    // and output beyond that size scrolls. The mouse wheel scrolls it.
    JScrollPane scrJTextArea = new JScrollPane(_JTextArea);
    scrJTextArea.setWheelScrollingEnabled(true);
    allJPanel.add(scrJTextArea);
    // Without a constraint, BorderLayout puts allJPanel in CENTER. The south button panel is
    // attached or detached later by changeButtons.
    _ContentPane.add(allJPanel);
    
    //////////////////////////////////////////////////////////
    // SouthJPanel
    //////////////////////////////////////////////////////////
    JPanel sJPanel = new JPanel();
    // The south panel holds plain buttons sharing listeners with the toolbar. Its Run button is
    // not touched by changeRunButtons, so _RunAL checks the toolbar button's state itself.
    sJPanel.add(FGUI.makeJButton("Check", "Check Parameter", _checkAL));
    sJPanel.add(FGUI.makeJButton("Run", "Ausfuehren", _runAL));
    sJPanel.add(FGUI.makeJButton("Copy", "Kopieren", _copyAL));
    sJPanel.add(FGUI.makeJButton("ClearOutput", "Clear Output", _clearOutputAL));
    // These two toggles are the ones checkClearOutput and execRunMitSwingWorker read. Their menu
    // twins are synced by _ResetOutputAL and _ZeigeParameterAL, which tell the widgets apart by
    // the component names given here.
    _ResetOutputCheckBox = FGUI.makeJCheckBox("_ResetOutputCheckBox", "Reset Output", true, _resetOutputAL);
    sJPanel.add(_ResetOutputCheckBox);
    _ZeigeParameterCheckBox = FGUI.makeJCheckBox("_ZeigeParameterCheckBox", "Zeige Parameter", true, _zeigeParameterAL);
    sJPanel.add(_ZeigeParameterCheckBox);
    _JTextAreaLabel2 = FGUI.makeJLabel("Zeilen: 0", PanelsMitBorder);
    sJPanel.add(_JTextAreaLabel2);
    _SJPanel = sJPanel;
    
    //////////////////////////////////////////////////////////
    // Restore Parameter
    //////////////////////////////////////////////////////////
    _CheckBoxenUndSlider = new JComponent[31];
    // Slots 0 to 8 hold six menu items and three sliders. Slots 9 to 30 hold each toggle followed
    // by its menu twin, so even index means toggle and odd means menu item in that range.
    _CheckBoxenUndSlider[0] = _ZeigeDurchlaufzaehlerCheckBoxMenuItem;
    _CheckBoxenUndSlider[1] = _ResetFocusCheckBoxMenuItem;
    _CheckBoxenUndSlider[2] = _TextareaZeilenUmbrechenCheckBoxMenuItem;
    _CheckBoxenUndSlider[3] = _MsgLevelMitAnzeigenCheckBoxMenuItem;
    _CheckBoxenUndSlider[4] = _FProtMitUhrzeitCheckBoxMenuItem;
    _CheckBoxenUndSlider[5] = _ZeigeButtonsCheckBoxMenuItem;
    _CheckBoxenUndSlider[6] = _ZeilenTextAreaSlider;
    _CheckBoxenUndSlider[7] = _SpaltenTextAreaSlider;
    _CheckBoxenUndSlider[8] = _MsgLevelSlider;
    _CheckBoxenUndSlider[9] = _ResetOutputCheckBox;
    _CheckBoxenUndSlider[10] = _ResetOutputCheckBoxMenuItem;
    _CheckBoxenUndSlider[11] = _ZeigeParameterCheckBox;
    _CheckBoxenUndSlider[12] = _ZeigeParameterCheckBoxMenuItem;
    _CheckBoxenUndSlider[13] = ParallelCheckBox;
    _CheckBoxenUndSlider[14] = ParallelCheckBoxMenuItem;
    _CheckBoxenUndSlider[15] = Exec1CheckBox;
    _CheckBoxenUndSlider[16] = Exec1CheckBoxMenuItem;
    _CheckBoxenUndSlider[17] = Exec2CheckBox;
    _CheckBoxenUndSlider[18] = Exec2CheckBoxMenuItem;
    _CheckBoxenUndSlider[19] = Exec3CheckBox;
    _CheckBoxenUndSlider[20] = Exec3CheckBoxMenuItem;
    _CheckBoxenUndSlider[21] = Exec4CheckBox;
    _CheckBoxenUndSlider[22] = Exec4CheckBoxMenuItem;
    _CheckBoxenUndSlider[23] = Exec5CheckBox;
    _CheckBoxenUndSlider[24] = Exec5CheckBoxMenuItem;
    _CheckBoxenUndSlider[25] = Exec6CheckBox;
    _CheckBoxenUndSlider[26] = Exec6CheckBoxMenuItem;
    _CheckBoxenUndSlider[27] = Exec7CheckBox;
    _CheckBoxenUndSlider[28] = Exec7CheckBoxMenuItem;
    _CheckBoxenUndSlider[29] = Exec8CheckBox;
    _CheckBoxenUndSlider[30] = Exec8CheckBoxMenuItem;
    
    //////////////////////////////////////////////////////////
    FGUI.instance().restoreCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);
    // Restore has run by now, so the rows, columns, flags and FProt options below come from the
    // restored selections and slider values rather than from the defaults set earlier.
    _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
    _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());

    // With a change of 0 rows, changeButtons only attaches or detaches the south panel to match
    // the restored Zeige Buttons item, and leaves the restored row count unchanged.
    changeButtons(0);
    set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
    set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
    set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
    _JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
    FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
    FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
    // If the stored look-and-feel value is empty, the look and feel chosen at the top of the
    // constructor stays in effect.
    String lnfNameMitFont = Futi.instance().restoreField1Wert(Futi.getClassName(this), "LookAndFeel");
    if (lnfNameMitFont.length() > 0)
      _FLookAndFeel.checkAndSetLookAndFeel(lnfNameMitFont, getContentPane());
  }

  /*******************************************************************************************************************
   * Hilfe-Text anzeigen
   ******************************************************************************************************************/
  public void callHilfe() {
    // The dialog text is built by chaining joins. The blank start array is first joined with
    // itself, then placed after the model's help text, followed by the parameter description and
    // the GUIStandardfunktionen resource. The result is shown in an info dialog with the logo.
    String[] HilfeText = { "" };
    HilfeText = FString.verbindenStringArray(HilfeText,HilfeText);
    HilfeText = FString.verbindenStringArray(multiCommands.getHilfeText(), HilfeText);
    HilfeText = FString.verbindenStringArray(HilfeText,multiCommands.getParameterBeschreibung());
    HilfeText = FString.verbindenStringArray(HilfeText,Futi.readResource("GUIStandardfunktionen"));
    FGUI.displayInfoText(HilfeText, "Hilfe", getContentPane(),FGUI.makeImageIcon("Logo.jpg"));
  }

  
  
  /*******************************************************************************************************************
   * changeButtons: Button-Panel ein-/ausblenden und Zeilenzahl der TextArea um anzahlZeilen anpassen
   ******************************************************************************************************************/
  void changeButtons(int anzahlZeilen) {
    // Showing the south panel takes anzahlZeilen rows from the row slider, and hiding it gives
    // them back. For example, slider 20 with anzahlZeilen 2 becomes 18 when shown and 20 again
    // when hidden. The slider clamps to 1..100, so at 1, showing stays at 1 and a later hide
    // yields 3.
    if (_ZeigeButtonsCheckBoxMenuItem.isSelected()) {
      _ContentPane.add(_SJPanel, BorderLayout.SOUTH);
      _ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() - anzahlZeilen);
      _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
      _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
      _JTextAreaLabel1.setVisible(false);
    } else {
      _ContentPane.remove(_SJPanel);
      _ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() + anzahlZeilen);
      _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
      _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
      _JTextAreaLabel1.setVisible(true);
    }
  }
  /*******************************************************************************************************************
   * changeRunButtons
   ******************************************************************************************************************/
  void changeRunButtons(boolean enable) {
    // enable true means idle: Run is enabled and Cancel disabled on both the toolbar and the menu.
    // false means a worker is running and reverses all four.
    _RunButton.setEnabled(enable);
    _RunMenuItem.setEnabled(enable);
    _CancelButton.setEnabled(!enable);
    _CancelMenuItem.setEnabled(!enable);
  }

  /*******************************************************************************************************************
   * checkClearOutput
   */
  void checkClearOutput() {
    // Reads the south-panel toggle rather than the menu item. _ResetOutputAL keeps the two equal
    // whichever one the user clicks.
    if (_ResetOutputCheckBox.isSelected()) {
      clearOutput();
    }
  }

  /*******************************************************************************************************************
   * loadParameterOhneGUI
   */
  void loadParameterOhneGUI() {
  }

  /*******************************************************************************************************************
   * clearOutput
   */
  void clearOutput() {
    _JTextArea.setText("");
  }

  /*******************************************************************************************************************
   * closeCaller
   */
  void closeCaller() {
    // close Caller?
    if (is_CloseCaller() && get_CallerName() != null && get_CallerName().length() > 0) {
      // Disposes every frame whose title equals the caller name exactly. Nothing happens unless
      // the close flag is set and the name is non-null and non-empty.
      for (int i = 0; i < Frame.getFrames().length; i++) {
        if (Frame.getFrames()[i].getTitle().compareTo(get_CallerName()) == 0) {
          Frame.getFrames()[i].dispose();
        }
      }
    }
  }

  /*******************************************************************************************************************
   * execRunMitSwingWorker
   */
  void execRunMitSwingWorker() {
    // Output is cleared and the model is filled on the event thread before the worker starts, so
    // multiCommands.run sees the widget values as they were when Run was pressed.
    checkClearOutput();
    setWerte();
    // The toggle is read here on the event thread and captured as a final local, so doInBackground
    // needs no Swing access to decide whether to show parameters.
    final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();
    // Anfang Verarbeitung
    SwingWorker<String, String> worker = new SwingWorker<String, String>() {
      // Set on the worker thread and read in done(). SwingWorker calls done() only after
      // doInBackground has returned.
      boolean werteInsGUI = false;
      protected String doInBackground() throws Exception {
        final FProt fProt = FProt.instance();
        // Each run starts with the abort flag cleared and publishes its thread for the Cancel
        // listener before writing any output.
        set_SwingWorker_Abbruch(false);
        _SwingWorker_Thread = Thread.currentThread();
        increment_Anzahl_Runs();
        // If FProt already stamps each line with the time, the start line adds no time of its own.
        // Otherwise it ends with " : " followed by Futi.getZeit.
        fProt.prot("=========== Start " + get_Anzahl_Runs() + ". Verarbeitung" + (fProt.isMitUhrzeit() ? "" : " : " + Futi.getZeit()) + " ===========");
        // With the counter option on, every protocol line of this run carries prefix V plus the
        // run number, until prot_SwingWorker_Ende clears it.
        if (is_ZeigeDurchlaufzaehler()) fProt.setUserPrefix("V" + get_Anzahl_Runs());
        _SwingWorker_Start = new Date().getTime();
        // Start Run
        try {
          // zeigenParameter runs only when Zeige Parameter was selected at start. Both it and
          // run() execute on the worker thread, not the event thread.
          if (zeigeParameter) multiCommands.zeigenParameter();
          multiCommands.run();
          // The model decides after the run whether its values flow back to the widgets. Only then
          // does done() call getWerte.
          if (multiCommands.isSetzenWerteInGUInachRun()) werteInsGUI = true;
        } catch (Exception e) {
          // Fehler
          fProt.prot(e.toString());
          // An exception is written to the protocol as its text, followed by one line per stack
          // frame. doInBackground still returns normally, so done() performs its usual ending.
          for (StackTraceElement ste : e.getStackTrace()) {
            fProt.prot(ste.toString());
          }
        } finally {
          // The finally block clears the reference however the run ended. After that, Cancel finds
          // no matching thread and stops nothing.
          _SwingWorker_Thread = null;
        }
        return "";
      }

      // Ende Verarbeitung
      protected void done() {
        // done() runs on the event thread, so getWerte may touch widgets here. The Ende line is
        // skipped when Cancel has already printed Abbruch, and Run is re-enabled in either case.
        if (werteInsGUI) getWerte();
        if (!is_SwingWorker_Abbruch()) prot_SwingWorker_Ende("Ende");
        changeRunButtons(true);
      }
    };
    // execute returns at once. The event thread stays free, so Cancel and the other widgets keep
    // responding while the worker runs.
    worker.execute();
  }

  int get_Anzahl_Runs() {
    return _Anzahl_Runs;
  }

  public String get_CallerName() {
    return _CallerName;
  }

  /*******************************************************************************************************************
   * getWerte
   */
  void getWerte() {
    // Each model value goes to both widgets of its pair. Command and parameter strings are added
    // to their combo boxes only when non-empty, with true as the second argument, whereas the
    // combo listeners pass false.
    ParallelCheckBox.setSelected(multiCommands.isParallel());
    ParallelCheckBoxMenuItem.setSelected(multiCommands.isParallel());
    Exec1CheckBox.setSelected(multiCommands.isExec1());
    Exec1CheckBoxMenuItem.setSelected(multiCommands.isExec1());
    if (multiCommands.getBefehl1().length() != 0) Befehl1ComboBox.addStringItem(multiCommands.getBefehl1(), true);
    if (multiCommands.getParameter1().length() != 0) Parameter1ComboBox.addStringItem(multiCommands.getParameter1(), true);
    Exec2CheckBox.setSelected(multiCommands.isExec2());
    Exec2CheckBoxMenuItem.setSelected(multiCommands.isExec2());
    if (multiCommands.getBefehl2().length() != 0) Befehl2ComboBox.addStringItem(multiCommands.getBefehl2(), true);
    if (multiCommands.getParameter2().length() != 0) Parameter2ComboBox.addStringItem(multiCommands.getParameter2(), true);
    Exec3CheckBox.setSelected(multiCommands.isExec3());
    Exec3CheckBoxMenuItem.setSelected(multiCommands.isExec3());
    if (multiCommands.getBefehl3().length() != 0) Befehl3ComboBox.addStringItem(multiCommands.getBefehl3(), true);
    if (multiCommands.getParameter3().length() != 0) Parameter3ComboBox.addStringItem(multiCommands.getParameter3(), true);
    Exec4CheckBox.setSelected(multiCommands.isExec4());
    Exec4CheckBoxMenuItem.setSelected(multiCommands.isExec4());
    if (multiCommands.getBefehl4().length() != 0) Befehl4ComboBox.addStringItem(multiCommands.getBefehl4(), true);
    if (multiCommands.getParameter4().length() != 0) Parameter4ComboBox.addStringItem(multiCommands.getParameter4(), true);
    Exec5CheckBox.setSelected(multiCommands.isExec5());
    Exec5CheckBoxMenuItem.setSelected(multiCommands.isExec5());
    if (multiCommands.getBefehl5().length() != 0) Befehl5ComboBox.addStringItem(multiCommands.getBefehl5(), true);
    if (multiCommands.getParameter5().length() != 0) Parameter5ComboBox.addStringItem(multiCommands.getParameter5(), true);
    Exec6CheckBox.setSelected(multiCommands.isExec6());
    Exec6CheckBoxMenuItem.setSelected(multiCommands.isExec6());
    if (multiCommands.getBefehl6().length() != 0) Befehl6ComboBox.addStringItem(multiCommands.getBefehl6(), true);
    if (multiCommands.getParameter6().length() != 0) Parameter6ComboBox.addStringItem(multiCommands.getParameter6(), true);
    Exec7CheckBox.setSelected(multiCommands.isExec7());
    Exec7CheckBoxMenuItem.setSelected(multiCommands.isExec7());
    if (multiCommands.getBefehl7().length() != 0) Befehl7ComboBox.addStringItem(multiCommands.getBefehl7(), true);
    if (multiCommands.getParameter7().length() != 0) Parameter7ComboBox.addStringItem(multiCommands.getParameter7(), true);
    Exec8CheckBox.setSelected(multiCommands.isExec8());
    Exec8CheckBoxMenuItem.setSelected(multiCommands.isExec8());
    if (multiCommands.getBefehl8().length() != 0) Befehl8ComboBox.addStringItem(multiCommands.getBefehl8(), true);
    if (multiCommands.getParameter8().length() != 0) Parameter8ComboBox.addStringItem(multiCommands.getParameter8(), true);
  }

  /**
   * Called only from doInBackground, so the count rises once per started run, cancelled runs
   * included, and never resets while the window lives.
   */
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

  /*******************************************************************************************************************
   * prot_SwingWorker_Ende
   */
  void prot_SwingWorker_Ende(String text) {
    // The duration is printed with exactly two decimals in the default locale's format. Start at
    // 1000 ms and end at 3456 ms gives 2.456 seconds, printed as 2.46, or 2,46 in a locale with a
    // decimal comma.
    final FProt fProt = FProt.instance();
    NumberFormat nf = NumberFormat.getInstance();
    nf.setMaximumFractionDigits(2);
    nf.setMinimumFractionDigits(2);

    // The run prefix is cleared before the end line, so this line and later output carry no V
    // prefix.
    if (is_ZeigeDurchlaufzaehler()) fProt.setUserPrefix("");
    // The line holds the given text (Ende or Abbruch), the run number in parentheses, the time
    // unless FProt prints its own, and the seconds followed by "Sek.".
    fProt.prot("=========== " + text + " (" + get_Anzahl_Runs() + ") : " + (fProt.isMitUhrzeit() ? "" : Futi.getZeit() + ", ") + nf.format((new Date().getTime() - _SwingWorker_Start) / 1000.0) + " Sek. ===========");
  }

  /*******************************************************************************************************************
   * resetFocus
   */
  void resetFocus() {
    // Every listener ends with this call. When the option is on, the root pane takes the keyboard
    // focus back from the widget that was just used.
    if (is_ResetFocus()) this.getRootPane().requestFocus();
  }

  /*******************************************************************************************************************
   * run
   */
  public void run() {
    // Opens a further window set up like main, except that the logo always becomes the frame icon.
    // closeCaller then runs on the instance run() was called on, so that instance's caller name
    // and close flag decide which frame is disposed.
    JFrame aGUI = new MultiCommandsG();
    aGUI.setTitle("MultiCommands");
    aGUI.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
    aGUI.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    FGUI.setOrtGroesse(aGUI, Futi.getClassName(aGUI));
    aGUI.setVisible(true);
    closeCaller();
  }

  /*******************************************************************************************************************
   * saveHistorieUndEinstellungen
   */
  void saveHistorieUndEinstellungen() {
    // Each of the sixteen combo boxes writes its own history under the key it was created with. A
    // Reset button clears one history without touching the others.
    Befehl1ComboBox.writeHistory();
    Parameter1ComboBox.writeHistory();
    Befehl2ComboBox.writeHistory();
    Parameter2ComboBox.writeHistory();
    Befehl3ComboBox.writeHistory();
    Parameter3ComboBox.writeHistory();
    Befehl4ComboBox.writeHistory();
    Parameter4ComboBox.writeHistory();
    Befehl5ComboBox.writeHistory();
    Parameter5ComboBox.writeHistory();
    Befehl6ComboBox.writeHistory();
    Parameter6ComboBox.writeHistory();
    Befehl7ComboBox.writeHistory();
    Parameter7ComboBox.writeHistory();
    Befehl8ComboBox.writeHistory();
    Parameter8ComboBox.writeHistory();
    
    // The window bounds are stored as x:y:width:height, for example 120:80:1024:768, under the
    // class name and field OrtGroesse.
    Futi.instance().saveField(Futi.getClassName(this), "OrtGroesse", getX() + ":" + getY() + ":" + getWidth() + ":" + getHeight());
    Futi.instance().saveField(Futi.getClassName(this), "LookAndFeel",_FLookAndFeel.getLnFName());
    FGUI.instance().saveCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);
  }

  /**
   * The caller name and the close flag can be set only through these package-private setters.
   * closeCaller, called from run(), is their only reader here.
   */
  void set_CallerName(String callerName) {
    _CallerName = callerName;
  }

  void set_CloseCaller(boolean closeCaller) {
    _CloseCaller = closeCaller;
  }

  void set_ResetFocus(boolean resetFocus) {
    this._ResetFocus = resetFocus;
  }

  public void set_SwingWorker_Abbruch(boolean _SwingWorker_Abbruch) {
    this._SwingWorker_Abbruch = _SwingWorker_Abbruch;
  }

  void set_TextareaZeilenUmbrechen(boolean textareaZeilenUmbrechen) {
    this._TextareaZeilenUmbrechen = textareaZeilenUmbrechen;
  }

  void set_ZeigeDurchlaufzaehler(boolean zeigeDurchlaufzaehler) {
    this._ZeigeDurchlaufzaehler = zeigeDurchlaufzaehler;
  }

  /*******************************************************************************************************************
   * setWerte
   */
  void setWerte() {
    // The model takes its values from the toggle buttons and the combo boxes' current items. A
    // null current item calls the slot's no-argument setter instead of passing null.
    multiCommands.setParallel(ParallelCheckBox.isSelected());
    multiCommands.setExec1(Exec1CheckBox.isSelected());
    if (Befehl1ComboBox.getCurrentItem() == null) multiCommands.setBefehl1(); else multiCommands.setBefehl1(Befehl1ComboBox.getCurrentItem());
    if (Parameter1ComboBox.getCurrentItem() == null) multiCommands.setParameter1(); else multiCommands.setParameter1(Parameter1ComboBox.getCurrentItem());
    multiCommands.setExec2(Exec2CheckBox.isSelected());
    if (Befehl2ComboBox.getCurrentItem() == null) multiCommands.setBefehl2(); else multiCommands.setBefehl2(Befehl2ComboBox.getCurrentItem());
    if (Parameter2ComboBox.getCurrentItem() == null) multiCommands.setParameter2(); else multiCommands.setParameter2(Parameter2ComboBox.getCurrentItem());
    multiCommands.setExec3(Exec3CheckBox.isSelected());
    if (Befehl3ComboBox.getCurrentItem() == null) multiCommands.setBefehl3(); else multiCommands.setBefehl3(Befehl3ComboBox.getCurrentItem());
    if (Parameter3ComboBox.getCurrentItem() == null) multiCommands.setParameter3(); else multiCommands.setParameter3(Parameter3ComboBox.getCurrentItem());
    multiCommands.setExec4(Exec4CheckBox.isSelected());
    if (Befehl4ComboBox.getCurrentItem() == null) multiCommands.setBefehl4(); else multiCommands.setBefehl4(Befehl4ComboBox.getCurrentItem());
    if (Parameter4ComboBox.getCurrentItem() == null) multiCommands.setParameter4(); else multiCommands.setParameter4(Parameter4ComboBox.getCurrentItem());
    multiCommands.setExec5(Exec5CheckBox.isSelected());
    if (Befehl5ComboBox.getCurrentItem() == null) multiCommands.setBefehl5(); else multiCommands.setBefehl5(Befehl5ComboBox.getCurrentItem());
    if (Parameter5ComboBox.getCurrentItem() == null) multiCommands.setParameter5(); else multiCommands.setParameter5(Parameter5ComboBox.getCurrentItem());
    multiCommands.setExec6(Exec6CheckBox.isSelected());
    if (Befehl6ComboBox.getCurrentItem() == null) multiCommands.setBefehl6(); else multiCommands.setBefehl6(Befehl6ComboBox.getCurrentItem());
    if (Parameter6ComboBox.getCurrentItem() == null) multiCommands.setParameter6(); else multiCommands.setParameter6(Parameter6ComboBox.getCurrentItem());
    multiCommands.setExec7(Exec7CheckBox.isSelected());
    if (Befehl7ComboBox.getCurrentItem() == null) multiCommands.setBefehl7(); else multiCommands.setBefehl7(Befehl7ComboBox.getCurrentItem());
    if (Parameter7ComboBox.getCurrentItem() == null) multiCommands.setParameter7(); else multiCommands.setParameter7(Parameter7ComboBox.getCurrentItem());
    multiCommands.setExec8(Exec8CheckBox.isSelected());
    if (Befehl8ComboBox.getCurrentItem() == null) multiCommands.setBefehl8(); else multiCommands.setBefehl8(Befehl8ComboBox.getCurrentItem());
    if (Parameter8ComboBox.getCurrentItem() == null) multiCommands.setParameter8(); else multiCommands.setParameter8(Parameter8ComboBox.getCurrentItem());
  }

  /*********************************************************************************************************
   * _EndeAL
   */
  class _EndeAL implements ActionListener {
    /**
     * Saves first, then disposes every frame titled MultiCommands, which includes windows opened
     * through run().
     */
    public void actionPerformed(ActionEvent e) {
      saveHistorieUndEinstellungen();
      for (int i = 0; i < Frame.getFrames().length; i++) {
        if (Frame.getFrames()[i].getTitle().compareTo("MultiCommands") == 0) {
          Frame.getFrames()[i].dispose();
        }
      }
      // The JVM exits here only when Frame.getFrames() reports no frames. Otherwise the process
      // keeps running for the frames that remain.
      if (Frame.getFrames().length == 0) System.exit(0);
    }
  }

  /*********************************************************************************************************
   * _EndeAllAL
   */
  class _EndeAllAL implements ActionListener {
    /**
     * Saves this window's state and then ends the JVM at once, closing every window regardless of
     * its title.
     */
    public void actionPerformed(ActionEvent e) {
      saveHistorieUndEinstellungen();
      System.exit(0);
    }
  }

  /*********************************************************************************************************
   * _CheckAL
   */
  class _CheckAL implements ActionListener {
    /**
     * Fills the model from the widgets and lets it print its parameters through
     * zeigenParameterSpezial, on the event thread and without starting a worker.
     */
    public void actionPerformed(ActionEvent e) {
      checkClearOutput();
      setWerte();
      multiCommands.zeigenParameterSpezial();
      resetFocus();
    }
  }

  /*********************************************************************************************************
   * _RunAL
   */
  class _RunAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // The south-panel Run button stays enabled during a run. This check on the toolbar button's
      // state is what keeps a second run from starting while one is active.
      if (!_RunButton.isEnabled())
        return;
      // The buttons switch to the running state before the worker starts. Either done() or a
      // successful Cancel switches them back.
      changeRunButtons(false);
      execRunMitSwingWorker();
      resetFocus();
    }
  }

  /*********************************************************************************************************
   * _CancelAL
   */
  class _CancelAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // Verarbeitung abbrechen: laufende SwingWorker-Threads in allen uebergeordneten Thread-Gruppen stoppen
      FProt.instance().prot("Abbruch durch den Benutzer veranlasst");
      // The message above is written whether or not a thread is actually stopped. The search
      // begins from the current thread's group.
      ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();
      ThreadGroup parent;
      // The walk climbs from the parent of that group to the root. enumerate also descends into
      // subgroups, so each level lists every active thread beneath it, and the root level covers
      // all of them.
      while ((parent = threadGroup.getParent()) != null) {
        threadGroup = parent;
        Thread[] threadList = new Thread[threadGroup.activeCount()];
        threadGroup.enumerate(threadList);
        for (Thread thread : threadList) {
          // Only this window's worker thread is affected, and only while its state is exactly
          // RUNNABLE. A worker that is WAITING or BLOCKED, for example on I/O, does not match and
          // keeps running.
          if (thread != null && thread == _SwingWorker_Thread && thread.getName().startsWith("SwingWorker-pool") && thread.getState().toString().compareToIgnoreCase("RUNNABLE") == 0) {
            try {
              thread.stop();
              // The flag is set only when stop() returned without exception. A failure is written
              // to the protocol and leaves the flag unchanged.
              set_SwingWorker_Abbruch(true);
            } catch (Exception eStop) {
              FProt.instance().prot("Abbruch nicht moeglich: " + eStop);
            }
          }
        }
      }
      // The Abbruch line reports the elapsed time and clears the run prefix, taking the place of
      // the Ende line that done() then skips.
      if (is_SwingWorker_Abbruch()) prot_SwingWorker_Ende("Abbruch");
      // Run is enabled here only when a worker was stopped. Otherwise done() enables it when the
      // still running worker ends.
      if (is_SwingWorker_Abbruch()) changeRunButtons(true);
      resetFocus();
    }
  }

  /*********************************************************************************************************
   * _CommandLineAL
   */
  class _CommandLineAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      checkClearOutput();
      setWerte();
      // Builds a java call that reproduces the current settings. It names the main class
      // de.dorrira.jfi.MultiCommands, then adds flags made of the separator from
      // Futi.getBenutzerWert and a code. setWerte has just refreshed the model, so the line
      // reflects the widgets as they stand now.
      String Zeile = "java ";
      // The -cp option with the jar path is left out only when both one specific user name and
      // Windows XP match. In every other case, -cp, the jar path and a space follow "java ".
      Zeile += (FSystemProperties.holenSystemProperty("user.name").compareTo("muster") == 0 && FSystemProperties.holenSystemProperty("os.name").compareTo("Windows XP") == 0) ? "" : "-cp "+Futi.getJarPfadundDateiname()+" ";
      Zeile += "de.dorrira.jfi.MultiCommands"; 
      String trennzeichenCommandlineParameter = Futi.getBenutzerWert("Trennzeichen CommandlineParameter");
      // A selected option becomes a bare flag: PP for parallel, and E1 to E8 for each enabled
      // slot.
      if (multiCommands.isParallel()) Zeile += " "+trennzeichenCommandlineParameter+"PP";
      if (multiCommands.isExec1()) Zeile += " "+trennzeichenCommandlineParameter+"E1";
      // A command or parameter is added only when it differs from its default, ignoring case. A
      // value with a space after its first character is quoted together with its flag. For
      // example, separator "-" and command "ls -l" give "-B1ls -l" in double quotes.
      if ((multiCommands.getBefehl1()+"").compareToIgnoreCase(multiCommands.getDefault("Befehl1", "String")) != 0) Zeile += " " + ((multiCommands.getBefehl1()+"").indexOf(" ") > 0 ? "\"" : "")+trennzeichenCommandlineParameter+"B1"+multiCommands.getBefehl1()+ ((multiCommands.getBefehl1()+"").indexOf(" ") > 0 ? "\"" : "");
      if ((multiCommands.getParameter1()+"").compareToIgnoreCase(multiCommands.getDefault("Parameter1", "String")) != 0) Zeile += " " + ((multiCommands.getParameter1()+"").indexOf(" ") > 0 ? "\"" : "")+trennzeichenCommandlineParameter+"P1"+multiCommands.getParameter1()+ ((multiCommands.getParameter1()+"").indexOf(" ") > 0 ? "\"" : "");
      // Slots 2 to 8 repeat the pattern, with flags E, B and P each followed by the slot number.
      if (multiCommands.isExec2()) Zeile += " "+trennzeichenCommandlineParameter+"E2";
      if ((multiCommands.getBefehl2()+"").compareToIgnoreCase(multiCommands.getDefault("Befehl2", "String")) != 0) Zeile += " " + ((multiCommands.getBefehl2()+"").indexOf(" ") > 0 ? "\"" : "")+trennzeichenCommandlineParameter+"B2"+multiCommands.getBefehl2()+ ((multiCommands.getBefehl2()+"").indexOf(" ") > 0 ? "\"" : "");
      if ((multiCommands.getParameter2()+"").compareToIgnoreCase(multiCommands.getDefault("Parameter2", "String")) != 0) Zeile += " " + ((multiCommands.getParameter2()+"").indexOf(" ") > 0 ? "\"" : "")+trennzeichenCommandlineParameter+"P2"+multiCommands.getParameter2()+ ((multiCommands.getParameter2()+"").indexOf(" ") > 0 ? "\"" : "");
      if (multiCommands.isExec3()) Zeile += " "+trennzeichenCommandlineParameter+"E3";
      if ((multiCommands.getBefehl3()+"").compareToIgnoreCase(multiCommands.getDefault("Befehl3", "String")) != 0) Zeile += " " + ((multiCommands.getBefehl3()+"").indexOf(" ") > 0 ? "\"" : "")+trennzeichenCommandlineParameter+"B3"+multiCommands.getBefehl3()+ ((multiCommands.getBefehl3()+"").indexOf(" ") > 0 ? "\"" : "");
      if ((multiCommands.getParameter3()+"").compareToIgnoreCase(multiCommands.getDefault("Parameter3", "String")) != 0) Zeile += " " + ((multiCommands.getParameter3()+"").indexOf(" ") > 0 ? "\"" : "")+trennzeichenCommandlineParameter+"P3"+multiCommands.getParameter3()+ ((multiCommands.getParameter3()+"").indexOf(" ") > 0 ? "\"" : "");
      if (multiCommands.isExec4()) Zeile += " "+trennzeichenCommandlineParameter+"E4";
      if ((multiCommands.getBefehl4()+"").compareToIgnoreCase(multiCommands.getDefault("Befehl4", "String")) != 0) Zeile += " " + ((multiCommands.getBefehl4()+"").indexOf(" ") > 0 ? "\"" : "")+trennzeichenCommandlineParameter+"B4"+multiCommands.getBefehl4()+ ((multiCommands.getBefehl4()+"").indexOf(" ") > 0 ? "\"" : "");
      if ((multiCommands.getParameter4()+"").compareToIgnoreCase(multiCommands.getDefault("Parameter4", "String")) != 0) Zeile += " " + ((multiCommands.getParameter4()+"").indexOf(" ") > 0 ? "\"" : "")+trennzeichenCommandlineParameter+"P4"+multiCommands.getParameter4()+ ((multiCommands.getParameter4()+"").indexOf(" ") > 0 ? "\"" : "");
      if (multiCommands.isExec5()) Zeile += " "+trennzeichenCommandlineParameter+"E5";
      if ((multiCommands.getBefehl5()+"").compareToIgnoreCase(multiCommands.getDefault("Befehl5", "String")) != 0) Zeile += " " + ((multiCommands.getBefehl5()+"").indexOf(" ") > 0 ? "\"" : "")+trennzeichenCommandlineParameter+"B5"+multiCommands.getBefehl5()+ ((multiCommands.getBefehl5()+"").indexOf(" ") > 0 ? "\"" : "");
      if ((multiCommands.getParameter5()+"").compareToIgnoreCase(multiCommands.getDefault("Parameter5", "String")) != 0) Zeile += " " + ((multiCommands.getParameter5()+"").indexOf(" ") > 0 ? "\"" : "")+trennzeichenCommandlineParameter+"P5"+multiCommands.getParameter5()+ ((multiCommands.getParameter5()+"").indexOf(" ") > 0 ? "\"" : "");
      if (multiCommands.isExec6()) Zeile += " "+trennzeichenCommandlineParameter+"E6";
      if ((multiCommands.getBefehl6()+"").compareToIgnoreCase(multiCommands.getDefault("Befehl6", "String")) != 0) Zeile += " " + ((multiCommands.getBefehl6()+"").indexOf(" ") > 0 ? "\"" : "")+trennzeichenCommandlineParameter+"B6"+multiCommands.getBefehl6()+ ((multiCommands.getBefehl6()+"").indexOf(" ") > 0 ? "\"" : "");
      if ((multiCommands.getParameter6()+"").compareToIgnoreCase(multiCommands.getDefault("Parameter6", "String")) != 0) Zeile += " " + ((multiCommands.getParameter6()+"").indexOf(" ") > 0 ? "\"" : "")+trennzeichenCommandlineParameter+"P6"+multiCommands.getParameter6()+ ((multiCommands.getParameter6()+"").indexOf(" ") > 0 ? "\"" : "");
      if (multiCommands.isExec7()) Zeile += " "+trennzeichenCommandlineParameter+"E7";
      if ((multiCommands.getBefehl7()+"").compareToIgnoreCase(multiCommands.getDefault("Befehl7", "String")) != 0) Zeile += " " + ((multiCommands.getBefehl7()+"").indexOf(" ") > 0 ? "\"" : "")+trennzeichenCommandlineParameter+"B7"+multiCommands.getBefehl7()+ ((multiCommands.getBefehl7()+"").indexOf(" ") > 0 ? "\"" : "");
      if ((multiCommands.getParameter7()+"").compareToIgnoreCase(multiCommands.getDefault("Parameter7", "String")) != 0) Zeile += " " + ((multiCommands.getParameter7()+"").indexOf(" ") > 0 ? "\"" : "")+trennzeichenCommandlineParameter+"P7"+multiCommands.getParameter7()+ ((multiCommands.getParameter7()+"").indexOf(" ") > 0 ? "\"" : "");
      if (multiCommands.isExec8()) Zeile += " "+trennzeichenCommandlineParameter+"E8";
      if ((multiCommands.getBefehl8()+"").compareToIgnoreCase(multiCommands.getDefault("Befehl8", "String")) != 0) Zeile += " " + ((multiCommands.getBefehl8()+"").indexOf(" ") > 0 ? "\"" : "")+trennzeichenCommandlineParameter+"B8"+multiCommands.getBefehl8()+ ((multiCommands.getBefehl8()+"").indexOf(" ") > 0 ? "\"" : "");
      if ((multiCommands.getParameter8()+"").compareToIgnoreCase(multiCommands.getDefault("Parameter8", "String")) != 0) Zeile += " " + ((multiCommands.getParameter8()+"").indexOf(" ") > 0 ? "\"" : "")+trennzeichenCommandlineParameter+"P8"+multiCommands.getParameter8()+ ((multiCommands.getParameter8()+"").indexOf(" ") > 0 ? "\"" : "");
      // The finished line is written to the protocol and copied to the clipboard, so it stays
      // visible after the clipboard changes.
      FProt.instance().prot(Zeile);
      Futi.instance().copyToClipboard(Zeile);
      resetFocus();
    }
  }

  /*********************************************************************************************************
   * _CopyAL
   */
  class _CopyAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // Copies the whole protocol text, not the current selection.
      Futi.instance().copyToClipboard(_JTextArea.getText());
      resetFocus();
    }
  }

  /*********************************************************************************************************
   * _ClearOutputAL
   */
  class _ClearOutputAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      clearOutput();
      resetFocus();
    }
  }

  /*********************************************************************************************************
   * _ResetOutputAL
   */
  class _ResetOutputAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // The component name is cut from the source's toString, where the class name, "[", the name
      // and a comma come first. For example,
      // javax.swing.JCheckBoxMenuItem[_ResetOutputCheckBoxMenuItem,0,0,... yields
      // _ResetOutputCheckBoxMenuItem. Without a comma, substring throws, the name stays empty and
      // neither widget changes.
      String toString = e.getSource().toString();
      String Name = "";
      try { Name = toString.substring(toString.indexOf("[")+1, toString.indexOf(",")); } catch (Exception eName) {/**/}
      // The widget that fired copies its state to its twin. setSelected fires no ActionEvent, so
      // updating the twin does not call this listener again.
      if (Name.compareTo("_ResetOutputCheckBoxMenuItem") == 0)
        _ResetOutputCheckBox.setSelected(_ResetOutputCheckBoxMenuItem.isSelected());
      if (Name.compareTo("_ResetOutputCheckBox") == 0)
        _ResetOutputCheckBoxMenuItem.setSelected(_ResetOutputCheckBox.isSelected());
      resetFocus();
    }
  }
  
  /*********************************************************************************************************
   * _LookAndFeelAL
   */
  class _LookAndFeelAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // The action command of the chosen Ansicht entry selects the new look and feel, which
      // checkAndSetLookAndFeel applies to this window's content pane.
      _FLookAndFeel.checkAndSetLookAndFeel(e.getActionCommand(), getContentPane());
            
      int BreiteTextArea_alt = _JTextArea.getWidth();
      int BreiteTextArea_neu = _JTextArea.getWidth();
      if (BreiteTextArea_neu > 0) {
	_JTextArea.setColumns(Math.round(_JTextArea.getColumns()*BreiteTextArea_alt/BreiteTextArea_neu));
	if (_JTextArea1 != null) _JTextArea1.setColumns(Math.round(_JTextArea1.getColumns()*BreiteTextArea_alt/BreiteTextArea_neu));
	if (_JTextArea2 != null) _JTextArea2.setColumns(Math.round(_JTextArea2.getColumns()*BreiteTextArea_alt/BreiteTextArea_neu));
      }
            
      resetFocus();
    }
  }

  /*********************************************************************************************************
   * _ZeigeParameterAL
   */
  class _ZeigeParameterAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // The same name-based twin sync as _ResetOutputAL, for the Zeige Parameter pair. The toggle
      // is the widget execRunMitSwingWorker reads when a run starts.
      String toString = e.getSource().toString();
      String Name = "";
      try { Name = toString.substring(toString.indexOf("[")+1, toString.indexOf(",")); } catch (Exception eName) {/**/}
      if (Name.compareTo("_ZeigeParameterCheckBoxMenuItem") == 0)
        _ZeigeParameterCheckBox.setSelected(_ZeigeParameterCheckBoxMenuItem.isSelected());
      if (Name.compareTo("_ZeigeParameterCheckBox") == 0)
        _ZeigeParameterCheckBoxMenuItem.setSelected(_ZeigeParameterCheckBox.isSelected());
      resetFocus();
    }
  }
  
  /*********************************************************************************************************
   * _ZeigeButtonsAL
   */
  class _ZeigeButtonsAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // Passes 2 rows, so showing the button panel shrinks the text area by two rows and hiding it
      // restores them. The menu item's new state chooses the direction.
      changeButtons(2);
      resetFocus();
    }
  }
  
  /*********************************************************************************************************
   * _MsgLevelMitAnzeigenAL
   */
  class _MsgLevelMitAnzeigenAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // FProt applies this option to later protocol lines. The menu item is the only widget for
      // it, and its state is restored at startup.
      FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
      resetFocus();
    }
  }
  
  /*********************************************************************************************************
   * _ZeigeDurchlaufzaehlerAL
   */
  class _ZeigeDurchlaufzaehlerAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // The flag is read when a run starts, to set the prefix, and again when it ends, to clear
      // it.
      set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
      resetFocus();
    }
  }
  
  /*********************************************************************************************************
   * _ResetFocusAL
   */
  class _ResetFocusAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // Takes effect at once: the resetFocus call below already uses the new value.
      set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
      resetFocus();
    }
  }
  
  /*********************************************************************************************************
   * _TextareaZeilenUmbrechenAL
   */
  class _TextareaZeilenUmbrechenAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
      // Line wrap is switched on the main text area immediately, without waiting for new output.
      _JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
      resetFocus();
    }
  }
  
  /*********************************************************************************************************
   * _FProtMitUhrzeitAL
   */
  class _FProtMitUhrzeitAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // Besides FProt's own time stamps, this option decides whether the start and end lines add a
      // time of their own.
      FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
      resetFocus();
    }
  }
  
  /*********************************************************************************************************
   * _SpeichernAlleAL
   */
  class _SpeichernAlleAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // Saves histories, window bounds, look and feel and all array states on demand, the same
      // data Ende saves before closing.
      saveHistorieUndEinstellungen();
      resetFocus();
    }
  }

  /*********************************************************************************************************
   * _HilfeAL
   */
  class _HilfeAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // Help is rebuilt from the model and the resource on every call, so it always reflects the
      // current parameter description.
      callHilfe();
      resetFocus();
    }  
  }
  
  /*********************************************************************************************************
   * _UeberAL
   */
  class _UeberAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // The info dialog joins its lines with the platform line separator and includes the model's
      // class name and its getStand value.
      JOptionPane.showMessageDialog(getContentPane(), Futi.getClassName(this) + System.getProperty("line.separator") + "generiert am: " + "28.02.2022,15.52.35" + System.getProperty("line.separator") + "grafische Oberflaeche fuer" + System.getProperty("line.separator") + Futi.getClassName(multiCommands) + System.getProperty("line.separator") + "VersionStand vom: " + multiCommands.getStand() + System.getProperty("line.separator") + "Entwickler: A.Beispiel" + System.getProperty("line.separator"), "Info", JOptionPane.INFORMATION_MESSAGE, FGUI.makeImageIcon("Logo.jpg"));
      resetFocus();
    }
  }
  
  /*********************************************************************************************************
   * _TextAreaCL
   */
  class _TextAreaCL implements CaretListener {
    public void caretUpdate(CaretEvent e) {
      // The label text is "Zeilen:", followed by the exact line counts of any non-null extra
      // areas, each ending in a comma, and then the main area's count. With only the main area
      // holding 42 lines, both labels read Zeilen:42. Both labels get the same text, whichever is
      // visible.
      String Text = "Zeilen:";
      if (_JTextArea1 != null) Text+=_JTextArea1.getLineCountExact()+",";
      if (_JTextArea2 != null) Text+=_JTextArea2.getLineCountExact()+",";
      _JTextAreaLabel1.setText(Text+_JTextArea.getLineCountExact());
      _JTextAreaLabel2.setText(Text+_JTextArea.getLineCountExact());
      resetFocus();
    }  
  }
  
  /*********************************************************************************************************
   * _ZeilenTextAreaSliderCL
   */
  class _ZeilenTextAreaSliderCL implements ChangeListener {
    public void stateChanged(ChangeEvent e) {
      // The label shows the value in brackets, for example " [25]". The new row count changes the
      // area's preferred height inside its scroll pane.
      _ZeilenTextAreaLabel.setText(" [" + _ZeilenTextAreaSlider.getValue() + "]");
      _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
      resetFocus();
    }
  }
  
  /*********************************************************************************************************
   * _SpaltenTextAreaSliderCL
   */
  class _SpaltenTextAreaSliderCL implements ChangeListener {
    public void stateChanged(ChangeEvent e) {
      // The label shows the value in brackets, for example " [120]". The new column count changes
      // the area's preferred width inside its scroll pane.
      _SpaltenTextAreaLabel.setText(" [" + _SpaltenTextAreaSlider.getValue() + "]");
      _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
      resetFocus();
    }
  }
  
  /*********************************************************************************************************
   * _MsgLevelSliderCL
   */
  class _MsgLevelSliderCL implements ChangeListener {
    public void stateChanged(ChangeEvent e) {
      // Every slider change sends the new level straight to FProt, then mirrors it in the label.
      FProt.instance().setMsgLevel(_MsgLevelSlider.getValue());
      _MsgLevelLabel.setText(" [" + _MsgLevelSlider.getValue() + "]");
      resetFocus();
    }
  }
  /*********************************************************************************************************
   * ParallelAL
   */
  class ParallelAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // The source is identified by the start of its toString, which is its exact class name. A
      // menu item updates the toggle, and a JCheckBox or JToggleButton updates the menu item, so a
      // subclass would match neither test. Exec1AL to Exec8AL use the same scheme.
      if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) { ParallelCheckBox.setSelected(ParallelCheckBoxMenuItem.isSelected());}
      if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) { ParallelCheckBoxMenuItem.setSelected(ParallelCheckBox.isSelected());}
  resetFocus();
    }
  }
  /*********************************************************************************************************
   * Exec1AL
   */
  class Exec1AL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) { Exec1CheckBox.setSelected(Exec1CheckBoxMenuItem.isSelected());}
      if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) { Exec1CheckBoxMenuItem.setSelected(Exec1CheckBox.isSelected());}
  resetFocus();
    }
  }
  /*********************************************************************************************************
   * Befehl1ComboBoxAL
   */
  class Befehl1ComboBoxAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // The model takes the selected item at once, and the value read back from the model is added
      // to the box's list with false as the second argument.
      multiCommands.setBefehl1((String) Befehl1ComboBox.getSelectedItem());
      Befehl1ComboBox.addStringItem("" + multiCommands.getBefehl1(), false);
  resetFocus();
    }
  }
  /*********************************************************************************************************
   * Befehl1ComboBoxResetHistorieAL
   */
  class Befehl1ComboBoxResetHistorieAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // Clears only this box's history. The model keeps the value that was last set from it.
      Befehl1ComboBox.resetHistory();
  resetFocus();
    }
  }
  /*********************************************************************************************************
   * Parameter1ComboBoxAL
   */
  class Parameter1ComboBoxAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // setWerte overwrites this value from getCurrentItem before each Check, Run and command-line
      // export, so those actions use whatever the box shows at that moment.
      multiCommands.setParameter1((String) Parameter1ComboBox.getSelectedItem());
      Parameter1ComboBox.addStringItem("" + multiCommands.getParameter1(), false);
  resetFocus();
    }
  }
  /*********************************************************************************************************
   * Parameter1ComboBoxResetHistorieAL
   */
  class Parameter1ComboBoxResetHistorieAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // Clears only the history of the first parameter box. The other fifteen histories stay as
      // they are.
      Parameter1ComboBox.resetHistory();
  resetFocus();
    }
  }
  /*********************************************************************************************************
   * Exec2AL
   */
  class Exec2AL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) { Exec2CheckBox.setSelected(Exec2CheckBoxMenuItem.isSelected());}
      if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) { Exec2CheckBoxMenuItem.setSelected(Exec2CheckBox.isSelected());}
  resetFocus();
    }
  }
  /*********************************************************************************************************
   * Befehl2ComboBoxAL
   */
  class Befehl2ComboBoxAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // Slot 2 repeats slot 1's combo pattern with its own model setter and getter.
      multiCommands.setBefehl2((String) Befehl2ComboBox.getSelectedItem());
      Befehl2ComboBox.addStringItem("" + multiCommands.getBefehl2(), false);
  resetFocus();
    }
  }
  /*********************************************************************************************************
   * Befehl2ComboBoxResetHistorieAL
   */
  class Befehl2ComboBoxResetHistorieAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      Befehl2ComboBox.resetHistory();
  resetFocus();
    }
  }
  /*********************************************************************************************************
   * Parameter2ComboBoxAL
   */
  class Parameter2ComboBoxAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      multiCommands.setParameter2((String) Parameter2ComboBox.getSelectedItem());
      Parameter2ComboBox.addStringItem("" + multiCommands.getParameter2(), false);
  resetFocus();
    }
  }
  /*********************************************************************************************************
   * Parameter2ComboBoxResetHistorieAL
   */
  class Parameter2ComboBoxResetHistorieAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      Parameter2ComboBox.resetHistory();
  resetFocus();
    }
  }
  /*********************************************************************************************************
   * Exec3AL
   */
  class Exec3AL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) { Exec3CheckBox.setSelected(Exec3CheckBoxMenuItem.isSelected());}
      if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) { Exec3CheckBoxMenuItem.setSelected(Exec3CheckBox.isSelected());}
  resetFocus();
    }
  }
  /*********************************************************************************************************
   * Befehl3ComboBoxAL
   */
  class Befehl3ComboBoxAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      multiCommands.setBefehl3((String) Befehl3ComboBox.getSelectedItem());
      Befehl3ComboBox.addStringItem("" + multiCommands.getBefehl3(), false);
  resetFocus();
    }
  }
  /*********************************************************************************************************
   * Befehl3ComboBoxResetHistorieAL
   */
  class Befehl3ComboBoxResetHistorieAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      Befehl3ComboBox.resetHistory();
  resetFocus();
    }
  }
  /*********************************************************************************************************
   * Parameter3ComboBoxAL
   */
  class Parameter3ComboBoxAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      multiCommands.setParameter3((String) Parameter3ComboBox.getSelectedItem());
      Parameter3ComboBox.addStringItem("" + multiCommands.getParameter3(), false);
  resetFocus();
    }
  }
  /*********************************************************************************************************
   * Parameter3ComboBoxResetHistorieAL
   */
  class Parameter3ComboBoxResetHistorieAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      Parameter3ComboBox.resetHistory();
  resetFocus();
    }
  }
  /*********************************************************************************************************
   * Exec4AL
   */
  class Exec4AL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) { Exec4CheckBox.setSelected(Exec4CheckBoxMenuItem.isSelected());}
      if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) { Exec4CheckBoxMenuItem.setSelected(Exec4CheckBox.isSelected());}
  resetFocus();
    }
  }
  /*********************************************************************************************************
   * Befehl4ComboBoxAL
   */
  class Befehl4ComboBoxAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      multiCommands.setBefehl4((String) Befehl4ComboBox.getSelectedItem());
      Befehl4ComboBox.addStringItem("" + multiCommands.getBefehl4(), false);
  resetFocus();
    }
  }
  /*********************************************************************************************************
   * Befehl4ComboBoxResetHistorieAL
   */
  class Befehl4ComboBoxResetHistorieAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      Befehl4ComboBox.resetHistory();
  resetFocus();
    }
  }
  /*********************************************************************************************************
   * Parameter4ComboBoxAL
   */
  class Parameter4ComboBoxAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      multiCommands.setParameter4((String) Parameter4ComboBox.getSelectedItem());
      Parameter4ComboBox.addStringItem("" + multiCommands.getParameter4(), false);
  resetFocus();
    }
  }
  /*********************************************************************************************************
   * Parameter4ComboBoxResetHistorieAL
   */
  class Parameter4ComboBoxResetHistorieAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      Parameter4ComboBox.resetHistory();
  resetFocus();
    }
  }
  /*********************************************************************************************************
   * Exec5AL
   */
  class Exec5AL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) { Exec5CheckBox.setSelected(Exec5CheckBoxMenuItem.isSelected());}
      if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) { Exec5CheckBoxMenuItem.setSelected(Exec5CheckBox.isSelected());}
  resetFocus();
    }
  }
  /*********************************************************************************************************
   * Befehl5ComboBoxAL
   */
  class Befehl5ComboBoxAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      multiCommands.setBefehl5((String) Befehl5ComboBox.getSelectedItem());
      Befehl5ComboBox.addStringItem("" + multiCommands.getBefehl5(), false);
  resetFocus();
    }
  }
  /*********************************************************************************************************
   * Befehl5ComboBoxResetHistorieAL
   */
  class Befehl5ComboBoxResetHistorieAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      Befehl5ComboBox.resetHistory();
  resetFocus();
    }
  }
  /*********************************************************************************************************
   * Parameter5ComboBoxAL
   */
  class Parameter5ComboBoxAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      multiCommands.setParameter5((String) Parameter5ComboBox.getSelectedItem());
      Parameter5ComboBox.addStringItem("" + multiCommands.getParameter5(), false);
  resetFocus();
    }
  }
  /*********************************************************************************************************
   * Parameter5ComboBoxResetHistorieAL
   */
  class Parameter5ComboBoxResetHistorieAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      Parameter5ComboBox.resetHistory();
  resetFocus();
    }
  }
  /*********************************************************************************************************
   * Exec6AL
   */
  class Exec6AL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) { Exec6CheckBox.setSelected(Exec6CheckBoxMenuItem.isSelected());}
      if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) { Exec6CheckBoxMenuItem.setSelected(Exec6CheckBox.isSelected());}
  resetFocus();
    }
  }
  /*********************************************************************************************************
   * Befehl6ComboBoxAL
   */
  class Befehl6ComboBoxAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      multiCommands.setBefehl6((String) Befehl6ComboBox.getSelectedItem());
      Befehl6ComboBox.addStringItem("" + multiCommands.getBefehl6(), false);
  resetFocus();
    }
  }
  /*********************************************************************************************************
   * Befehl6ComboBoxResetHistorieAL
   */
  class Befehl6ComboBoxResetHistorieAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      Befehl6ComboBox.resetHistory();
  resetFocus();
    }
  }
  /*********************************************************************************************************
   * Parameter6ComboBoxAL
   */
  class Parameter6ComboBoxAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      multiCommands.setParameter6((String) Parameter6ComboBox.getSelectedItem());
      Parameter6ComboBox.addStringItem("" + multiCommands.getParameter6(), false);
  resetFocus();
    }
  }
  /*********************************************************************************************************
   * Parameter6ComboBoxResetHistorieAL
   */
  class Parameter6ComboBoxResetHistorieAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      Parameter6ComboBox.resetHistory();
  resetFocus();
    }
  }
  /*********************************************************************************************************
   * Exec7AL
   */
  class Exec7AL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) { Exec7CheckBox.setSelected(Exec7CheckBoxMenuItem.isSelected());}
      if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) { Exec7CheckBoxMenuItem.setSelected(Exec7CheckBox.isSelected());}
  resetFocus();
    }
  }
  /*********************************************************************************************************
   * Befehl7ComboBoxAL
   */
  class Befehl7ComboBoxAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      multiCommands.setBefehl7((String) Befehl7ComboBox.getSelectedItem());
      Befehl7ComboBox.addStringItem("" + multiCommands.getBefehl7(), false);
  resetFocus();
    }
  }
  /*********************************************************************************************************
   * Befehl7ComboBoxResetHistorieAL
   */
  class Befehl7ComboBoxResetHistorieAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      Befehl7ComboBox.resetHistory();
  resetFocus();
    }
  }
  /*********************************************************************************************************
   * Parameter7ComboBoxAL
   */
  class Parameter7ComboBoxAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      multiCommands.setParameter7((String) Parameter7ComboBox.getSelectedItem());
      Parameter7ComboBox.addStringItem("" + multiCommands.getParameter7(), false);
  resetFocus();
    }
  }
  /*********************************************************************************************************
   * Parameter7ComboBoxResetHistorieAL
   */
  class Parameter7ComboBoxResetHistorieAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      Parameter7ComboBox.resetHistory();
  resetFocus();
    }
  }
  /*********************************************************************************************************
   * Exec8AL
   */
  class Exec8AL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // The last enable pair. Its menu item and toggle occupy slots 30 and 29 of the persisted
      // array.
      if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) { Exec8CheckBox.setSelected(Exec8CheckBoxMenuItem.isSelected());}
      if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) { Exec8CheckBoxMenuItem.setSelected(Exec8CheckBox.isSelected());}
  resetFocus();
    }
  }
  /*********************************************************************************************************
   * Befehl8ComboBoxAL
   */
  class Befehl8ComboBoxAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // Slot 8 ends the repeated groups. A further slot would need its own widgets, listeners,
      // array entries (and a larger array), and matching lines in setWerte, getWerte, the save
      // method and the command-line export.
      multiCommands.setBefehl8((String) Befehl8ComboBox.getSelectedItem());
      Befehl8ComboBox.addStringItem("" + multiCommands.getBefehl8(), false);
  resetFocus();
    }
  }
  /*********************************************************************************************************
   * Befehl8ComboBoxResetHistorieAL
   */
  class Befehl8ComboBoxResetHistorieAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      Befehl8ComboBox.resetHistory();
  resetFocus();
    }
  }
  /*********************************************************************************************************
   * Parameter8ComboBoxAL
   */
  class Parameter8ComboBoxAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // Like the other parameter listeners, this one updates the model immediately and records the
      // value in the box's list.
      multiCommands.setParameter8((String) Parameter8ComboBox.getSelectedItem());
      Parameter8ComboBox.addStringItem("" + multiCommands.getParameter8(), false);
  resetFocus();
    }
  }
  /*********************************************************************************************************
   * Parameter8ComboBoxResetHistorieAL
   */
  class Parameter8ComboBoxResetHistorieAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // Reset affects only this box. Its history is rewritten the next time
      // saveHistorieUndEinstellungen runs.
      Parameter8ComboBox.resetHistory();
  resetFocus();
    }
  }
}

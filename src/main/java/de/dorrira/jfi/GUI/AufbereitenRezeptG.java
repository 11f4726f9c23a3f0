/*
 * Builds a Swing window that collects the options for an AufbereitenRezept object, runs its
 * processing on a SwingWorker thread and shows the log, the input text and the output text. Each
 * on/off option exists twice, as a toggle in the main panel and as a menu item, and small
 * listeners keep each pair in step. Before Check, Run and the command-line export, setWerte copies
 * the panel toggles and combo boxes into aufbereitenRezept; after a run that asks for it, getWerte
 * copies the values back. The constructor restores the combo histories, the look and feel and the
 * 33 controls in _CheckBoxenUndSlider, and saveHistorieUndEinstellungen writes them again. Run and
 * Cancel share the worker thread reference, the abort flag and the start time, so Cancel can stop
 * a running worker and done() knows whether to log the normal end.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

import de.dorrira.jfi.AufbereitenRezept;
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

public class AufbereitenRezeptG extends JFrame {

private static final long serialVersionUID = 1L;
/**
 * Provides the look-and-feel menu entries built in the constructor and the current look-and-feel
 * name that saveHistorieUndEinstellungen stores.
 */
final FLookAndFeel _FLookAndFeel = new FLookAndFeel();


//
// interne Globalvariable
//

JCheckBoxMenuItem _ZeigeParameterCheckBoxMenuItem = null;
/**
 * The Reset Output setting has both this menu item and a panel toggle. _ResetOutputAL mirrors them
 * by component name, and checkClearOutput reads only the toggle.
 */
JCheckBoxMenuItem _ResetOutputCheckBoxMenuItem = null;
/**
 * Read once per run on the event thread, before the worker starts, to decide whether the
 * parameters are logged ahead of the processing.
 */
JToggleButton _ZeigeParameterCheckBox = null;

/**
 * Start time of the current run in milliseconds, set by the worker and used by
 * prot_SwingWorker_Ende for the elapsed seconds.
 */
long _SwingWorker_Start;
/**
 * Set by _CancelAL when it has stopped a worker and cleared at the start of each run; done() skips
 * the normal end line while it is true.
 */
boolean _SwingWorker_Abbruch;
/**
 * Thread running doInBackground, or null between runs. It is volatile because the worker writes it
 * while _CancelAL on the event thread compares threads against it.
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
/**
 * Main log area; FProt writes every message here, and the user cannot edit it.
 */
FJTextArea _JTextArea = null;
/**
 * Input area that is handed to aufbereitenRezept as its input text area.
 */
FJTextArea _JTextArea1 = null;
/**
 * Output area that is handed to aufbereitenRezept as its output text area.
 */
FJTextArea _JTextArea2 = null;
Container _ContentPane = null;
/**
 * Every control whose state is persisted. The same array goes to both restore and save, so a new
 * control needs a slot here and a larger array size in the constructor.
 */
JComponent _CheckBoxenUndSlider[];
/**
 * Cached copies of menu-item states, so the listeners and the worker need not read the menu items.
 * Each is updated by its own listener and once after the restore in the constructor.
 */
private boolean _ResetFocus;
private boolean _TextareaZeilenUmbrechen;
private boolean _ZeigeDurchlaufzaehler;
/**
 * Read only by closeCaller: when true, frames whose title equals _CallerName are disposed after
 * run() opens a new window.
 */
private boolean _CloseCaller;
private String _CallerName;
/**
 * Counts the runs of this window and is never reset. The number appears in the start and end log
 * lines and, if the option is on, as a V prefix on each message.
 */
private int _Anzahl_Runs = 0;


//
// spezielle Komponenten der graphischen Oberflaeche
//

FJComboBox FunktionComboBox = null;
FJComboBox CharsetComboBox = null;
JCheckBoxMenuItem BlanksEntfernenCheckBoxMenuItem = null;
JToggleButton BlanksEntfernenCheckBox = null;
JCheckBoxMenuItem StrichBlankEntfernenCheckBoxMenuItem = null;
JToggleButton StrichBlankEntfernenCheckBox = null;
JCheckBoxMenuItem Komma2NeueZeileCheckBoxMenuItem = null;
JToggleButton Komma2NeueZeileCheckBox = null;
JCheckBoxMenuItem VerbindenZeilenCheckBoxMenuItem = null;
JToggleButton VerbindenZeilenCheckBox = null;
JCheckBoxMenuItem TabsNichtSetzenCheckBoxMenuItem = null;
JToggleButton TabsNichtSetzenCheckBox = null;
JCheckBoxMenuItem NummerierungSetzenCheckBoxMenuItem = null;
JToggleButton NummerierungSetzenCheckBox = null;
/**
 * History-backed combo boxes for the input and output paths. A value is passed through
 * FDatei.checkDatei before it is added as an entry.
 */
FJComboBoxStoreBlankLine EingabedateiComboBox = null;
FJComboBoxStoreBlankLine AusgabedateiComboBox = null;
JCheckBoxMenuItem TextAreaEingabeCheckBoxMenuItem = null;
JToggleButton TextAreaEingabeCheckBox = null;
JCheckBoxMenuItem TextAreaAusgabeCheckBoxMenuItem = null;
JToggleButton TextAreaAusgabeCheckBox = null;
JCheckBoxMenuItem KopierenClipboardInEingabeCheckBoxMenuItem = null;
JToggleButton KopierenClipboardInEingabeCheckBox = null;
JCheckBoxMenuItem KopierenAusgabeInClipboardCheckBoxMenuItem = null;
JToggleButton KopierenAusgabeInClipboardCheckBox = null;


//
// Objekt mit den eigentlichen Methoden
//

AufbereitenRezept aufbereitenRezept = new AufbereitenRezept();


//
// main Methode
//

public static void main(String[] args) {
  // The constructor restores the saved controls and look and feel, so the frame already has its
  // final state when it is shown.
  JFrame jf = new AufbereitenRezeptG();
  jf.setTitle("AufbereitenRezept");
  // Only an exact match of the os.name property takes the dock-icon branch; any other system gets
  // the window icon instead.
  if (FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X") == 0) {
    try {
      // Loading the class by name means a missing Apple extension throws into the empty catch
      // block, which leaves the default dock icon and lets startup continue.
      Class<?> c = Class.forName("com.apple.eawt.Application");
      c.newInstance();
      Application.getApplication().setDockIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
    }
    catch(Exception e) {;}
  }
  else {
    jf.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
  }
  // Closing the window only disposes it, so other frames in the same JVM keep running. Whether the
  // JVM exits is decided by _EndeAL and _EndeAllAL.
  jf.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
  // Position and size are looked up under the class name. saveHistorieUndEinstellungen stores them
  // under that name in the field OrtGroesse as x:y:width:height, e.g. 100:50:800:600.
  FGUI.setOrtGroesse(jf, Futi.getClassName(jf));
  jf.setVisible(true);
}


/**
 * Builds the menus, toolbar, option panels and text areas, then restores the persisted control
 * states and the look and feel. The order matters: every control must exist before
 * _CheckBoxenUndSlider is filled and restored, and the cached flags and the text-area size are
 * taken only from the restored values.
 */
public AufbereitenRezeptG() {
  FGUI instance = FGUI.instance();
  instance.hashCode();
  try {
    // If the preferred look and feel cannot be set, the failure is ignored and the window is built
    // with the default one.
    UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
  }
  catch (Exception e) { ; }

  FGUI.instance().checkHistoriePfad();
  loadParameterOhneGUI();

  // Six menus go into the bar. The toolbar is added to the same menu bar further down rather than
  // to the content pane.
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

  // One listener instance per action is shared by the menu item, the toolbar button and the panel
  // button, so all three paths run the same code.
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

  // The option listeners below are each shared by a toggle and its menu item; the event source
  // tells them which of the two changed.
  ActionListener funktionComboBoxAL = new FunktionComboBoxAL();
  ActionListener funktionButtonAL = new FunktionButtonAL();
  ActionListener charsetComboBoxAL = new CharsetComboBoxAL();
  ActionListener blanksEntfernenAL = new BlanksEntfernenAL();
  ActionListener strichBlankEntfernenAL = new StrichBlankEntfernenAL();
  ActionListener komma2NeueZeileAL = new Komma2NeueZeileAL();
  ActionListener verbindenZeilenAL = new VerbindenZeilenAL();
  ActionListener tabsNichtSetzenAL = new TabsNichtSetzenAL();
  ActionListener nummerierungSetzenAL = new NummerierungSetzenAL();
  ActionListener eingabedateiAL = new EingabedateiAL();
  ActionListener eingabedateiComboBoxAL = new EingabedateiComboBoxAL();
  ActionListener eingabedateiComboBoxResetHistorieAL = new EingabedateiComboBoxResetHistorieAL();
  ActionListener ausgabedateiAL = new AusgabedateiAL();
  ActionListener ausgabedateiComboBoxAL = new AusgabedateiComboBoxAL();
  ActionListener ausgabedateiComboBoxResetHistorieAL = new AusgabedateiComboBoxResetHistorieAL();
  ActionListener textAreaEingabeAL = new TextAreaEingabeAL();
  ActionListener textAreaAusgabeAL = new TextAreaAusgabeAL();
  ActionListener kopierenClipboardInEingabeAL = new KopierenClipboardInEingabeAL();
  ActionListener kopierenAusgabeInClipboardAL = new KopierenAusgabeInClipboardAL();

  menueDatei.add(FGUI.makeJMenuItem("Eingabedatei", eingabedateiAL));
  menueDatei.add(FGUI.makeJMenuItem("Ausgabedatei", ausgabedateiAL));

  menueDatei.addSeparator();

  menueDatei.add(FGUI.makeJMenuItem("Ende", "Beenden", EndeIcon, 'B', _endeAL));
  menueDatei.add(FGUI.makeJMenuItem("Beenden alle Java-Applikationen von M.Muster", EndeAllIcon, 'A', _endeAllAL));
  menueBearbeiten.add(FGUI.makeJMenuItem("Check", "Check Parameter", CheckIcon, 'C', _checkAL));
  // The Run and Cancel menu items are kept in fields because changeRunButtons enables and disables
  // them together with the toolbar buttons.
  _RunMenuItem = FGUI.makeJMenuItem("_Run", "Ausfuehren", RunIcon, 'A', _runAL);
  menueBearbeiten.add(_RunMenuItem);
  _CancelMenuItem = FGUI.makeJMenuItem("_Cancel", "Abbrechen", CancelIcon, 'X', _cancelAL);
  menueBearbeiten.add(_CancelMenuItem);
  menueBearbeiten.add(FGUI.makeJMenuItem("CommandlineAufruf", "Commandline Aufruf in Zwischenablage kopieren", CommandLineIcon, 'L', _commandLineAL));
  menueBearbeiten.add(FGUI.makeJMenuItem("Copy", "Kopieren in Zwischenablage", CopyIcon, 'K', _copyAL));
  menueBearbeiten.add(FGUI.makeJMenuItem("ClearOutput", "Clear Output", ClearIcon, 'R', _clearOutputAL));
  // Fills the Ansicht menu with look-and-feel entries. The action command of a chosen entry is
  // what _LookAndFeelAL passes to checkAndSetLookAndFeel.
  _FLookAndFeel.setMenue(menueAnsicht, _lookAndFeelAL);

  // The view settings start unselected here; the restore at the end of the constructor may select
  // them from the saved state.
  _TextareaZeilenUmbrechenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_TextareaZeilenUmbrechenCheckBoxMenuItem", "Zeilen Umbrechen in Textarea", _textareaZeilenUmbrechenAL);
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
  // The option menu items start from aufbereitenRezept's own values, the same values the panel
  // toggles built below start from.
  BlanksEntfernenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("BlanksEntfernen", "Blanks entfernen", blanksEntfernenAL);
  BlanksEntfernenCheckBoxMenuItem.setSelected(aufbereitenRezept.isBlanksEntfernen());
  menueOptionen.add(BlanksEntfernenCheckBoxMenuItem);
  StrichBlankEntfernenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("StrichBlankEntfernen", "Strich mit folgendem Blank entfernen", strichBlankEntfernenAL);
  StrichBlankEntfernenCheckBoxMenuItem.setSelected(aufbereitenRezept.isStrichBlankEntfernen());
  menueOptionen.add(StrichBlankEntfernenCheckBoxMenuItem);
  Komma2NeueZeileCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("Komma2NeueZeile", "bei Komma Zeilenumbruch einfuegen", komma2NeueZeileAL);
  Komma2NeueZeileCheckBoxMenuItem.setSelected(aufbereitenRezept.isKomma2NeueZeile());
  menueOptionen.add(Komma2NeueZeileCheckBoxMenuItem);
  VerbindenZeilenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("VerbindenZeilen", "Zeilen verbinden (Ende bei Leerzeile)", verbindenZeilenAL);
  VerbindenZeilenCheckBoxMenuItem.setSelected(aufbereitenRezept.isVerbindenZeilen());
  menueOptionen.add(VerbindenZeilenCheckBoxMenuItem);
  TabsNichtSetzenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("TabsNichtSetzen", "Tabs nicht setzen", tabsNichtSetzenAL);
  TabsNichtSetzenCheckBoxMenuItem.setSelected(aufbereitenRezept.isTabsNichtSetzen());
  menueOptionen.add(TabsNichtSetzenCheckBoxMenuItem);
  NummerierungSetzenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("NummerierungSetzen", "Nummerierung (fuer Zutaten) setzen", nummerierungSetzenAL);
  NummerierungSetzenCheckBoxMenuItem.setSelected(aufbereitenRezept.isNummerierungSetzen());
  menueOptionen.add(NummerierungSetzenCheckBoxMenuItem);
  TextAreaEingabeCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("TextAreaEingabe", "TextArea statt Eingabedatei verwenden", textAreaEingabeAL);
  TextAreaEingabeCheckBoxMenuItem.setSelected(aufbereitenRezept.isTextAreaEingabe());
  menueOptionen.add(TextAreaEingabeCheckBoxMenuItem);
  TextAreaAusgabeCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("TextAreaAusgabe", "TextArea statt Ausgabedatei verwenden", textAreaAusgabeAL);
  TextAreaAusgabeCheckBoxMenuItem.setSelected(aufbereitenRezept.isTextAreaAusgabe());
  menueOptionen.add(TextAreaAusgabeCheckBoxMenuItem);
  KopierenClipboardInEingabeCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("KopierenClipboardInEingabe", "Zwischenablage fuer Eingabe in TextArea kopieren", kopierenClipboardInEingabeAL);
  KopierenClipboardInEingabeCheckBoxMenuItem.setSelected(aufbereitenRezept.isKopierenClipboardInEingabe());
  menueOptionen.add(KopierenClipboardInEingabeCheckBoxMenuItem);
  KopierenAusgabeInClipboardCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("KopierenAusgabeInClipboard", "TextArea fuer Ausgabe in Zwischenablage kopieren", kopierenAusgabeInClipboardAL);
  KopierenAusgabeInClipboardCheckBoxMenuItem.setSelected(aufbereitenRezept.isKopierenAusgabeInClipboard());
  menueOptionen.add(KopierenAusgabeInClipboardCheckBoxMenuItem);
  _ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeDurchlaufzaehler", "Nummer der Verarbeitung bei jeder Meldung anzeigen", _zeigeDurchlaufzaehlerAL);
  _ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected(false);
  menueOptionen.add(_ZeigeDurchlaufzaehlerCheckBoxMenuItem);
  _ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetFocus", "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden", _resetFocusAL);
  _ResetFocusCheckBoxMenuItem.setSelected(false);
  menueOptionen.add(_ResetFocusCheckBoxMenuItem);
  menueExtras.add(FGUI.makeJMenuItem("SpeichernEinstellungen", "Einstellungen und Historien speichern", SpeichernAlleIcon, 'S', _speichernAlleAL));
  menueHilfe.add(FGUI.makeJMenuItem("Help", "Hilfe", HilfeIcon, 'H', _hilfeAL));
  menueHilfe.add(FGUI.makeJMenuItem("About", "Ueber AufbereitenRezept", null, 'U', _ueberAL));

  // A fixed, non-floating toolbar whose buttons reuse the menu listeners.
  JToolBar aJToolBar = new JToolBar();
  aJToolBar.setFloatable(false);
  aJToolBar.add(FGUI.makeToolBarJButton("Check", CheckIcon, "Check Parameter", _checkAL));
  _RunButton = FGUI.makeToolBarJButton("Run", RunIcon, "Ausfuehren", _runAL);
  aJToolBar.add(_RunButton);
  _CancelButton = FGUI.makeToolBarJButton("Cancel", CancelIcon, "Abbrechen", _cancelAL);
  // This call must come after _CancelButton is assigned, because changeRunButtons touches all four
  // Run and Cancel controls. True leaves Run enabled and Cancel disabled at startup.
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
  menueLeiste.add(aJToolBar);
  setJMenuBar(menueLeiste);

  _ContentPane = getContentPane();
  _ContentPane.setLayout(new BorderLayout());
  JPanel allJPanel = new JPanel();
  // A JPanel's default layout is FlowLayout, so the cast holds. Halving the vertical gap, e.g.
  // from the default 5 to 2 by integer division, packs the many small panels closer together.
  FlowLayout allJPanelLayoutManager = (FlowLayout)allJPanel.getLayout();
  allJPanelLayoutManager.setVgap(allJPanelLayoutManager.getVgap()/2);
  { // 1
    boolean CheckBoxAlsToggleButton = true;
    boolean PanelsMitBorder = true;
    JPanel n1JPanel = FGUI.makeJPanel(true);
    n1JPanel.add(FGUI.makeJButton("Zusammenfassen von Schaltern", funktionButtonAL));
    // Its history is stored under the class name plus .Funktion. The box is not editable, so only
    // listed entries can be chosen.
    FunktionComboBox = instance.makeFJComboBox(Futi.getClassName(this) + ".Funktion", "", funktionComboBoxAL);
    FunktionComboBox.setEditable(false);
    String ersterEintrag;
    // Reads the first entry from the restored history before the fixed codes are added. It is then
    // added again after them, with the same two-argument call getWerte uses to show a value.
    if (FunktionComboBox.getItemCount() == 0) {ersterEintrag = "";} else {ersterEintrag = (String)FunktionComboBox.getItemAt(0);};
    FunktionComboBox.addStringItem("Z", true, false);
    FunktionComboBox.addStringItem("VZ", true, false);
    FunktionComboBox.addStringItem("VB", true, false);
    FunktionComboBox.addStringItem("K", true, false);
    FunktionComboBox.addStringItem(ersterEintrag, true);
    // If the list is still empty, the processing class's default for Funktion is added, but only
    // when that default is non-empty.
    if (FunktionComboBox.getItemCount() == 0 && aufbereitenRezept.getDefault("Funktion", "String").length() > 0) {FunktionComboBox.addStringItem(aufbereitenRezept.getDefault("Funktion", "String"), false);};
    n1JPanel.add(FunktionComboBox);
    allJPanel.add(n1JPanel);
  } // 1
  { // 2
    JPanel n2JPanel = FGUI.makeJPanel(true);
    n2JPanel.add(new JLabel("Charset (Codepage) fuer Eingabe"));
    // Same pattern as the Funktion box, with its history under the class name plus .Charset.
    CharsetComboBox = instance.makeFJComboBox(Futi.getClassName(this) + ".Charset", "", charsetComboBoxAL);
    CharsetComboBox.setEditable(false);
    String ersterEintrag;
    if (CharsetComboBox.getItemCount() == 0) {ersterEintrag = "";} else {ersterEintrag = (String)CharsetComboBox.getItemAt(0);};
    // The fixed codepage names use the three-argument form. The restored first entry follows with
    // the two-argument form, as in the Funktion box.
    CharsetComboBox.addStringItem("-", true, false);
    CharsetComboBox.addStringItem("WINDOWS-1252", true, false);  
    CharsetComboBox.addStringItem("MACROMAN", true, false);  
    CharsetComboBox.addStringItem("US-ASCII", true, false);  
    CharsetComboBox.addStringItem("UTF-8", true, false);
    CharsetComboBox.addStringItem("ISO-8859-1", true, false);  
    CharsetComboBox.addStringItem("IBM00858", true, false);  
    CharsetComboBox.addStringItem("IBM437", true, false);
    CharsetComboBox.addStringItem(ersterEintrag, true);
    // The default codepage is added only when the list is still empty and the default is
    // non-empty.
    if (CharsetComboBox.getItemCount() == 0  && aufbereitenRezept.getDefault("Charset", "String").length() > 0) {CharsetComboBox.addStringItem(aufbereitenRezept.getDefault("Charset", "String"), false);};
    n2JPanel.add(CharsetComboBox);
    allJPanel.add(n2JPanel);
  } // 2
  { // 3
    JPanel n3JPanel = FGUI.makeJPanel(true);
    // Each option gets its own bordered panel. The toggle starts from aufbereitenRezept's value,
    // as its menu item does, and shares blanksEntfernenAL with that menu item.
    BlanksEntfernenCheckBox = FGUI.makeJCheckBox("BlanksEntfernen", "Blanks entfernen", true, blanksEntfernenAL);
    BlanksEntfernenCheckBox.setSelected(aufbereitenRezept.isBlanksEntfernen());
    n3JPanel.add(BlanksEntfernenCheckBox);
    allJPanel.add(n3JPanel);
  } // 3
  { // 4 
    JPanel n4JPanel = FGUI.makeJPanel(true);
    StrichBlankEntfernenCheckBox = FGUI.makeJCheckBox("StrichBlankEntfernen", "Strich mit folgendem Blank entfernen", true, strichBlankEntfernenAL);
    StrichBlankEntfernenCheckBox.setSelected(aufbereitenRezept.isStrichBlankEntfernen());
    n4JPanel.add(StrichBlankEntfernenCheckBox);
    allJPanel.add(n4JPanel);
  } // 4 
  { // 5 
    JPanel n5JPanel = FGUI.makeJPanel(true);
    Komma2NeueZeileCheckBox = FGUI.makeJCheckBox("Komma2NeueZeile", "bei Komma Zeilenumbruch einfuegen", true, komma2NeueZeileAL);
    Komma2NeueZeileCheckBox.setSelected(aufbereitenRezept.isKomma2NeueZeile());
    n5JPanel.add(Komma2NeueZeileCheckBox);
    allJPanel.add(n5JPanel);
  } // 5 
  { // 6 
    JPanel n6JPanel = FGUI.makeJPanel(true);
    VerbindenZeilenCheckBox = FGUI.makeJCheckBox("VerbindenZeilen", "Zeilen verbinden (Ende bei Leerzeile)", true, verbindenZeilenAL);
    VerbindenZeilenCheckBox.setSelected(aufbereitenRezept.isVerbindenZeilen());
    n6JPanel.add(VerbindenZeilenCheckBox);
    allJPanel.add(n6JPanel);
  } // 6 
  { // 7 
    JPanel n7JPanel = FGUI.makeJPanel(true);
    TabsNichtSetzenCheckBox = FGUI.makeJCheckBox("TabsNichtSetzen", "Tabs nicht setzen", true, tabsNichtSetzenAL);
    TabsNichtSetzenCheckBox.setSelected(aufbereitenRezept.isTabsNichtSetzen());
    n7JPanel.add(TabsNichtSetzenCheckBox);
    allJPanel.add(n7JPanel);
  } // 7 
  { // 8 
    JPanel n8JPanel = FGUI.makeJPanel(true);
    NummerierungSetzenCheckBox = FGUI.makeJCheckBox("NummerierungSetzen", "Nummerierung (fuer Zutaten) setzen", true, nummerierungSetzenAL);
    NummerierungSetzenCheckBox.setSelected(aufbereitenRezept.isNummerierungSetzen());
    n8JPanel.add(NummerierungSetzenCheckBox);
    allJPanel.add(n8JPanel);
  } // 8 
  { // 9 
    JPanel n9JPanel = FGUI.makeJPanel(true);
    // The button opens a file chooser. The combo box keeps a path history under the class name
    // plus .Eingabedatei and uses the processing default only when that history is empty.
    n9JPanel.add(FGUI.makeJButton("Eingabedatei", "Eingabedatei", eingabedateiAL));
    EingabedateiComboBox = instance.makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".Eingabedatei", "", eingabedateiComboBoxAL);
    if (EingabedateiComboBox.getItemCount() == 0 && aufbereitenRezept.getDefault("Eingabedatei", "String").length() > 0) {EingabedateiComboBox.addItem(aufbereitenRezept.getDefault("Eingabedatei", "String"));};
    n9JPanel.add(EingabedateiComboBox);
    // Reset clears the stored history of the input combo box only.
    n9JPanel.add(FGUI.makeJButton("Reset", eingabedateiComboBoxResetHistorieAL));
    allJPanel.add(n9JPanel);
  } // 9 
  { // 10 
    JPanel n10JPanel = FGUI.makeJPanel(true);
    // Same layout for the output path, with its history under the class name plus .Ausgabedatei.
    n10JPanel.add(FGUI.makeJButton("Ausgabedatei", "Ausgabedatei", ausgabedateiAL));
    AusgabedateiComboBox = instance.makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".Ausgabedatei", "", ausgabedateiComboBoxAL);
    if (AusgabedateiComboBox.getItemCount() == 0 && aufbereitenRezept.getDefault("Ausgabedatei", "String").length() > 0) {AusgabedateiComboBox.addItem(aufbereitenRezept.getDefault("Ausgabedatei", "String"));};
    n10JPanel.add(AusgabedateiComboBox);
    n10JPanel.add(FGUI.makeJButton("Reset", ausgabedateiComboBoxResetHistorieAL));
    allJPanel.add(n10JPanel);
  } // 10 
  { // 11 
    JPanel n11JPanel = FGUI.makeJPanel(true);
    TextAreaEingabeCheckBox = FGUI.makeJCheckBox("TextAreaEingabe", "TextArea statt Eingabedatei verwenden", true, textAreaEingabeAL);
    TextAreaEingabeCheckBox.setSelected(aufbereitenRezept.isTextAreaEingabe());
    n11JPanel.add(TextAreaEingabeCheckBox);
    allJPanel.add(n11JPanel);
  } // 11 
  { // 12
    JPanel n12JPanel = FGUI.makeJPanel(true);
    TextAreaAusgabeCheckBox = FGUI.makeJCheckBox("TextAreaAusgabe", "TextArea statt Ausgabedatei verwenden", true, textAreaAusgabeAL);
    TextAreaAusgabeCheckBox.setSelected(aufbereitenRezept.isTextAreaAusgabe());
    n12JPanel.add(TextAreaAusgabeCheckBox);
    allJPanel.add(n12JPanel);
  } // 12
  { // 13 
    JPanel n13JPanel = FGUI.makeJPanel(true);
    KopierenClipboardInEingabeCheckBox = FGUI.makeJCheckBox("KopierenClipboardInEingabe", "Zwischenablage fuer Eingabe in TextArea kopieren", true, kopierenClipboardInEingabeAL);
    KopierenClipboardInEingabeCheckBox.setSelected(aufbereitenRezept.isKopierenClipboardInEingabe());
    n13JPanel.add(KopierenClipboardInEingabeCheckBox);
    allJPanel.add(n13JPanel);
  } // 13 
  { // 14 
    JPanel n14JPanel = FGUI.makeJPanel(true);
    KopierenAusgabeInClipboardCheckBox = FGUI.makeJCheckBox("KopierenAusgabeInClipboard", "TextArea fuer Ausgabe in Zwischenablage kopieren", true, kopierenAusgabeInClipboardAL);
    KopierenAusgabeInClipboardCheckBox.setSelected(aufbereitenRezept.isKopierenAusgabeInClipboard());
    n14JPanel.add(KopierenAusgabeInClipboardCheckBox);
    allJPanel.add(n14JPanel);
  } // 14 
  { // 95
    JPanel n95JPanel = FGUI.makeJPanel(true);
    _ZeilenTextAreaLabel = new JLabel();
    // Rows of the main area, from 1 to 100, starting from FGUI's configured count. The label shows
    // the value, and the change listener resizes the area.
    _ZeilenTextAreaSlider = FGUI.makeJSlider("_ZeilenTextArea", 1, 100, FGUI.getAnzahlZeilenTextArea(), "Zeilen TextArea", _zeilenTextAreaSliderCL, _ZeilenTextAreaLabel, n95JPanel, true);
    allJPanel.add(n95JPanel);
  } // 95
  { // 96
    JPanel n96JPanel = FGUI.makeJPanel(true);
    _SpaltenTextAreaLabel = new JLabel();
    // Columns of the main area, from 10 to 360. Only the main area follows this slider.
    _SpaltenTextAreaSlider = FGUI.makeJSlider("_SpaltenTextArea", 10, 360, FGUI.getAnzahlSpaltenTextArea(), "Spalten TextArea", _spaltenTextAreaSliderCL, _SpaltenTextAreaLabel, n96JPanel, true);
    allJPanel.add(n96JPanel);
  } // 96
  { // 97
    JPanel n97JPanel = FGUI.makeJPanel(true);
    _MsgLevelLabel = new JLabel();
    // Message level from 0 to 30, starting at 0 until the restore below may change it. Its
    // listener passes the value to FProt.
    _MsgLevelSlider = FGUI.makeJSlider("_MessageLevel", 0, 30, 0, "Message Level", _msgLevelSliderCL, _MsgLevelLabel, n97JPanel, true);
    allJPanel.add(n97JPanel);
  } // 97
  { // JTextArea1
    // Line-count label shown above the text areas while the button panel is hidden; changeButtons
    // switches its visibility.
    _JTextAreaLabel1 = FGUI.makeJLabel("Zeilen: 0", true);
    allJPanel.add(_JTextAreaLabel1);
    // The input and output areas each get half of the configured rows, by integer division, e.g.
    // 40 rows give 20 each. They use the same column count as the main area.
    _JTextArea1 = new FJTextArea(FGUI.getAnzahlZeilenTextArea()/2 , FGUI.getAnzahlSpaltenTextArea());
    _JTextArea1.setEditable(true);
    JScrollPane scrJTextArea1 = new JScrollPane(_JTextArea1);
    allJPanel.add(scrJTextArea1);
    // Registers the area with aufbereitenRezept as its input text area.
    aufbereitenRezept.setJTextAreaEingabe(_JTextArea1);
    allJPanel.add(scrJTextArea1);
  } // JTextArea1
  { // JTextArea2
    _JTextArea2 = new FJTextArea(FGUI.getAnzahlZeilenTextArea()/2 , FGUI.getAnzahlSpaltenTextArea());
    _JTextArea2.setEditable(true);
    JScrollPane scrJTextArea2 = new JScrollPane(_JTextArea2);
    allJPanel.add(scrJTextArea2);
    // Registers the second area with aufbereitenRezept as its output text area.
    aufbereitenRezept.setJTextAreaAusgabe(_JTextArea2);
    allJPanel.add(scrJTextArea2);
  } // JTextArea2
  { // Haupt-TextArea
    _JTextArea = new FJTextArea(FGUI.getAnzahlZeilenTextArea() , FGUI.getAnzahlSpaltenTextArea());
    // From here on FProt writes all log messages into the main area, including those produced
    // during a worker run.
    FProt.instance().setTextArea(_JTextArea);
    _JTextArea.setEditable(false);
    // Both line-count labels are refreshed whenever the caret in the main area moves.
    _JTextArea.addCaretListener(_textAreaCL);
    JScrollPane scrJTextArea = new JScrollPane(_JTextArea);
    scrJTextArea.setWheelScrollingEnabled(true);
    allJPanel.add(scrJTextArea);
    _ContentPane.add(allJPanel);
  } // Haupt-TextArea
  { // SJPanel
    // The bottom button panel is built now, but changeButtons adds it to the content pane only
    // while Zeige Buttons is selected. It carries its own Reset Output and Zeige Parameter toggles
    // and a second line-count label.
    JPanel sJPanel = new JPanel();
    sJPanel.add(FGUI.makeJButton("Check", "Check Parameter", _checkAL));
    sJPanel.add(FGUI.makeJButton("Run", "Ausfuehren", _runAL));
    sJPanel.add(FGUI.makeJButton("Copy", "Kopieren", _copyAL));
    sJPanel.add(FGUI.makeJButton("ClearOutput", "Clear Output", _clearOutputAL));
    _ResetOutputCheckBox = FGUI.makeJCheckBox("_ResetOutputCheckBox", "Reset Output", true, _resetOutputAL);
    sJPanel.add(_ResetOutputCheckBox);
    _ZeigeParameterCheckBox = FGUI.makeJCheckBox("_ZeigeParameterCheckBox", "Zeige Parameter", true, _zeigeParameterAL);
    sJPanel.add(_ZeigeParameterCheckBox);
    _JTextAreaLabel2 = FGUI.makeJLabel("Zeilen: 0", true);
    sJPanel.add(_JTextAreaLabel2);
    _SJPanel = sJPanel;
  } // SJPanel
  { // check
    // Slots 0 to 32 list every control whose state is saved and restored.
    // restoreCheckBoxenUndSlider and saveCheckBoxenUndSlider take this same array.
    _CheckBoxenUndSlider = new JComponent[33];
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
    _CheckBoxenUndSlider[13] = BlanksEntfernenCheckBox;
    _CheckBoxenUndSlider[14] = BlanksEntfernenCheckBoxMenuItem;
    _CheckBoxenUndSlider[15] = StrichBlankEntfernenCheckBox;
    _CheckBoxenUndSlider[16] = StrichBlankEntfernenCheckBoxMenuItem;
    _CheckBoxenUndSlider[17] = Komma2NeueZeileCheckBox;
    _CheckBoxenUndSlider[18] = Komma2NeueZeileCheckBoxMenuItem;
    _CheckBoxenUndSlider[19] = VerbindenZeilenCheckBox;
    _CheckBoxenUndSlider[20] = VerbindenZeilenCheckBoxMenuItem;
    _CheckBoxenUndSlider[21] = TabsNichtSetzenCheckBox;
    _CheckBoxenUndSlider[22] = TabsNichtSetzenCheckBoxMenuItem;
    _CheckBoxenUndSlider[23] = NummerierungSetzenCheckBox;
    _CheckBoxenUndSlider[24] = NummerierungSetzenCheckBoxMenuItem;
    _CheckBoxenUndSlider[25] = TextAreaEingabeCheckBox;
    _CheckBoxenUndSlider[26] = TextAreaEingabeCheckBoxMenuItem;
    _CheckBoxenUndSlider[27] = TextAreaAusgabeCheckBox;
    _CheckBoxenUndSlider[28] = TextAreaAusgabeCheckBoxMenuItem;
    _CheckBoxenUndSlider[29] = KopierenClipboardInEingabeCheckBox;
    _CheckBoxenUndSlider[30] = KopierenClipboardInEingabeCheckBoxMenuItem;
    _CheckBoxenUndSlider[31] = KopierenAusgabeInClipboardCheckBox;
    _CheckBoxenUndSlider[32] = KopierenAusgabeInClipboardCheckBoxMenuItem;
    // Restores the saved states of all 33 controls under the class name; every step below reads
    // the restored values.
    FGUI.instance().restoreCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);
    // Applies the restored slider values, because the rows and columns were first set from FGUI's
    // configured counts.
    _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
    _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
    // Applies the restored Zeige Buttons state to the layout. Zero rows are moved, so the restored
    // row count stays as it is.
    changeButtons(0);
    // Copies the restored menu-item states into the cached flags; their listeners run only on user
    // actions, not on the restore.
    set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
    set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
    set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
    _JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
  } // check.
  // Gives FProt the restored choices for showing the message level and the time.
  FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
  FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
  // The look and feel is saved under LookAndFeel. An empty value keeps the one set at the start of
  // the constructor.
  String lnfNameMitFont = Futi.instance().restoreField1Wert(Futi.getClassName(this), "LookAndFeel");
  if (lnfNameMitFont.length() > 0) {_FLookAndFeel.checkAndSetLookAndFeel(lnfNameMitFont, getContentPane());};

} // Konstruktor


/**
 * Joins the help sources into one array and shows it in a dialog with the logo. The resulting
 * order is the processing class's help text, the joined empty start array, the parameter
 * description and the GUI standard-functions resource.
 */
public void callHilfe() {
  String HilfeText[] = {""};
  HilfeText = FString.verbindenStringArray(HilfeText, HilfeText);
  HilfeText = FString.verbindenStringArray(aufbereitenRezept.getHilfeText(), HilfeText);
  HilfeText = FString.verbindenStringArray(HilfeText, aufbereitenRezept.getParameterBeschreibung());
  HilfeText = FString.verbindenStringArray(HilfeText, Futi.readResource("GUIStandardfunktionen"));
  FGUI.displayInfoText(HilfeText, "Hilfe", getContentPane(), FGUI.makeImageIcon("Logo.jpg"));
}


/**
 * Shows or hides the bottom button panel according to the Zeige Buttons menu item, moving
 * anzahlZeilen rows between the main area and the panel. Showing subtracts the rows and hiding
 * adds them back: with 40 rows and anzahlZeilen 2, showing gives 38 and hiding gives 40 again. The
 * slider keeps its value within 1 to 100, so at 1 row showing stays at 1 and a later hide gives 3.
 */
void changeButtons(int anzahlZeilen) {
  if (_ZeigeButtonsCheckBoxMenuItem.isSelected()) {
    _ContentPane.add(_SJPanel, BorderLayout.SOUTH);
    // Setting the slider also fires _ZeilenTextAreaSliderCL, which updates the row label.
    _ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() - anzahlZeilen);
    _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
    _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
    // Only one of the two line-count labels is visible at a time: the top one while the panel is
    // hidden, the panel's own while it is shown.
    _JTextAreaLabel1.setVisible(false);
  }
  else {
    _ContentPane.remove(_SJPanel);
    _ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() + anzahlZeilen);
    _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
    _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
    _JTextAreaLabel1.setVisible(true);
  }
} // changeButtons


/**
 * Keeps Run and Cancel opposite to each other. True enables Run in the toolbar and the menu and
 * disables Cancel in both; false does the reverse while a worker runs.
 */
void changeRunButtons(boolean enable) {
  _RunButton.setEnabled(enable);
  _RunMenuItem.setEnabled(enable);
  _CancelButton.setEnabled(!enable);
  _CancelMenuItem.setEnabled(!enable);
}

//////////////////////////////////////////////////////
// innere Klassen fuer Menueleiste und Aktionen
//////////////////////////////////////////////////////
class AusgabedateiAL implements ActionListener {
  /**
   * One chooser is kept per listener, so it remembers its last directory between uses. It accepts
   * files only.
   */
  JFileChooser Auswahl;


  public AusgabedateiAL() {
    Auswahl = new JFileChooser();
    Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
    Auswahl.setApproveButtonText("Auswahl Ausgabedatei");
  }


  /**
   * Opens the chooser at the selected combo entry. When given a file, JFileChooser uses the file's
   * parent, so /tmp/out.txt starts it in /tmp. An approved file goes through FDatei.checkDatei
   * with 'W', and the result is added to the combo box; a cancelled dialog changes nothing.
   */
  public void actionPerformed(ActionEvent event) {
    if (AusgabedateiComboBox.getSelectedIndex() >= 0) {
      Auswahl.setCurrentDirectory(new File((String)AusgabedateiComboBox.getSelectedItem()));
    }
    int retVal = Auswahl.showOpenDialog(getContentPane());
    if (retVal == JFileChooser.APPROVE_OPTION) {
      AusgabedateiComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'D', 'W', "Ausgabedatei", false, null), true);
    }
  }
} // AusgabedateiAL


/**
 * Validates a path typed or chosen in the output combo box and adds the checked result as an
 * entry.
 */
class AusgabedateiComboBoxAL implements ActionListener {
  /**
   * The last entry handled. Repeated events for the same text skip the check and do not add it
   * again.
   */
  String LetzterEintrag = "";
  
  
  public void actionPerformed(ActionEvent event) {
    resetFocus();
    String Eintrag = (String)AusgabedateiComboBox.getSelectedItem();
    if (Eintrag != null) {
      if (Eintrag.compareTo(LetzterEintrag) != 0) {
        String Ergebnis = "";
        // An empty entry is stored as an empty item before the check runs on it.
        if (Eintrag.length() == 0) {
          AusgabedateiComboBox.addStringItem("", true);
        }
        // Five-argument form of the check, with 'W'. Only a non-empty result is added to the combo
        // box.
        Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'W', "Ausgabedatei", true);
        if (Ergebnis.length() > 0) {
          AusgabedateiComboBox.addStringItem(Ergebnis, true);
        }
      }
      // Remembered only for non-null selections, so an event with no selection leaves the previous
      // entry in place.
      LetzterEintrag = Eintrag;
    }
    resetFocus();
  }
} // AusgabedateiComboBoxAL


/**
 * Clears the output path history, then hands the focus back if Reset Focus is on.
 */
class AusgabedateiComboBoxResetHistorieAL implements ActionListener {
  
  
  public void actionPerformed(ActionEvent event) {
    AusgabedateiComboBox.resetHistory();
    resetFocus();
  }
} // AusgabedateiComboBoxResetHistorieAL


/**
 * Keeps the Blanks entfernen toggle and its menu item in step. The source is recognised by the
 * class-name prefix of its toString, e.g. javax.swing.JCheckBoxMenuItem[, and the state of the
 * clicked control is copied to the other one. setSelected does not fire an action event, so the
 * copy does not call this listener again.
 */
class BlanksEntfernenAL implements ActionListener {
  
  
  public void actionPerformed(ActionEvent event) {
    if (event.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
      BlanksEntfernenCheckBox.setSelected(BlanksEntfernenCheckBoxMenuItem.isSelected());
    }
    if ((event.getSource().toString().startsWith("javax.swing.JCheckBox[")) || (event.getSource().toString().startsWith("javax.swing.JToggleButton["))) {
      BlanksEntfernenCheckBoxMenuItem.setSelected(BlanksEntfernenCheckBox.isSelected());
    }
    resetFocus();
  }
} // BlanksEntfernenAL


/**
 * Passes the selected codepage to aufbereitenRezept and adds to the list the value the object then
 * reports.
 */
class CharsetComboBoxAL implements ActionListener {
  
  
  public void actionPerformed(ActionEvent event) {
    aufbereitenRezept.setCharset((String)CharsetComboBox.getSelectedItem());
    CharsetComboBox.addStringItem(aufbereitenRezept.getCharset()+"", false);
    resetFocus();
  }
} // CharsetComboBoxAL


/**
 * Same chooser behaviour as AusgabedateiAL, but for the input path, and the check uses 'R' in
 * place of 'W'.
 */
class EingabedateiAL implements ActionListener {
  JFileChooser Auswahl;


  public EingabedateiAL() {
    Auswahl = new JFileChooser();
    Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
    Auswahl.setApproveButtonText("Auswahl Eingabedatei");
  }


  /**
   * An approved file is checked with 'R' and added to the input combo box; a cancelled dialog
   * changes nothing.
   */
  public void actionPerformed(ActionEvent event) {
    if (EingabedateiComboBox.getSelectedIndex() >= 0) {
      Auswahl.setCurrentDirectory(new File((String)EingabedateiComboBox.getSelectedItem()));
    }
    int retVal = Auswahl.showOpenDialog(getContentPane());
    if (retVal == JFileChooser.APPROVE_OPTION) {
      EingabedateiComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'D', 'R', "Eingabedatei", false, null), true);
    }
  }
} // EingabedateiAL


/**
 * Same handling as AusgabedateiComboBoxAL, for the input path, with 'R' in place of 'W' in the
 * check.
 */
class EingabedateiComboBoxAL implements ActionListener {
  String LetzterEintrag = "";
  
  
  public void actionPerformed(ActionEvent event) {
    resetFocus();
    String Eintrag = (String)EingabedateiComboBox.getSelectedItem();
    if (Eintrag != null) {
      if (Eintrag.compareTo(LetzterEintrag) != 0) {
        String Ergebnis = "";
        if (Eintrag.length() == 0) {
          EingabedateiComboBox.addStringItem("", true);
        }
        Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'R', "Eingabedatei", true);
        if (Ergebnis.length() > 0) {
          EingabedateiComboBox.addStringItem(Ergebnis, true);
        }
      }
      LetzterEintrag = Eintrag;
    }
    resetFocus();
  }
} // EingabedateiComboBoxAL


/**
 * Clears the input path history, then hands the focus back if Reset Focus is on.
 */
class EingabedateiComboBoxResetHistorieAL implements ActionListener {
  
  
  public void actionPerformed(ActionEvent event) {
    EingabedateiComboBox.resetHistory();
    resetFocus();
  }
} // EingabedateiComboBoxResetHistorieAL


/**
 * Only shows which switches each Funktion code stands for. Choosing a code happens in
 * FunktionComboBoxAL, and no switch is changed here.
 */
class FunktionButtonAL implements ActionListener {


  public void actionPerformed(ActionEvent _i_ac) {
    JOptionPane.showMessageDialog(getContentPane(),"Z: ein: Nummerierung setzen, aus: Rest"+
                                  System.getProperty("line.separator")+
                                  "VZ (1/2): ein: Blanks entfernen, Strich mit folgendem Blank entfernen,"+
                                  System.getProperty("line.separator")+
                                  "VZ (2/2): ein: bei Komma Zeilenumbruch einfuegen, Nummerierung setzen, aus: Rest"+
                                  System.getProperty("line.separator")+
                                  "VB (1/2): ein: Blanks entfernen, Strich mit folgendem Blank entfernen,"+
                                  System.getProperty("line.separator")+
                                  "VB (2/2): ein: Zeilen verbinden, Tabs nicht setzen, aus: Rest"+
                                  System.getProperty("line.separator")+
                                  "K: Schalter bleiben unveraendert"
                                  ,"Info zu: Zusammenfassen von Schaltern",JOptionPane.INFORMATION_MESSAGE);
    resetFocus();
  }
} // FunktionButtonAL


/**
 * Passes the chosen code to aufbereitenRezept and adds back the value the object then reports, so
 * the list shows what it accepted. The +"" makes that value a String even when it is null.
 */
class FunktionComboBoxAL implements ActionListener {
  
  
  public void actionPerformed(ActionEvent event) {
    aufbereitenRezept.setFunktion((String)FunktionComboBox.getSelectedItem());
    FunktionComboBox.addStringItem(aufbereitenRezept.getFunktion()+"", false);
    resetFocus();
  }
} // FunktionComboBoxAL


/**
 * Same mirroring as BlanksEntfernenAL, for the Komma2NeueZeile pair.
 */
class Komma2NeueZeileAL implements ActionListener {
  
  
  public void actionPerformed(ActionEvent event) {
    if (event.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
      Komma2NeueZeileCheckBox.setSelected(Komma2NeueZeileCheckBoxMenuItem.isSelected());
    }
    if ((event.getSource().toString().startsWith("javax.swing.JCheckBox[")) || (event.getSource().toString().startsWith("javax.swing.JToggleButton["))) {
      Komma2NeueZeileCheckBoxMenuItem.setSelected(Komma2NeueZeileCheckBox.isSelected());
    }
    resetFocus();
  }
} // Komma2NeueZeileAL


/**
 * Same mirroring as BlanksEntfernenAL, for the KopierenClipboardInEingabe pair.
 */
class KopierenClipboardInEingabeAL implements ActionListener {
  
  
  public void actionPerformed(ActionEvent event) {
    if (event.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
      KopierenClipboardInEingabeCheckBox.setSelected(KopierenClipboardInEingabeCheckBoxMenuItem.isSelected());
    }
    if ((event.getSource().toString().startsWith("javax.swing.JCheckBox[")) || (event.getSource().toString().startsWith("javax.swing.JToggleButton["))) {
      KopierenClipboardInEingabeCheckBoxMenuItem.setSelected(KopierenClipboardInEingabeCheckBox.isSelected());
    }
    resetFocus();
  }
} // KopierenClipboardInEingabeAL


/**
 * Same mirroring as BlanksEntfernenAL, for the KopierenAusgabeInClipboard pair.
 */
class KopierenAusgabeInClipboardAL implements ActionListener {
  
  
  public void actionPerformed(ActionEvent event) {
    if (event.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
      KopierenAusgabeInClipboardCheckBox.setSelected(KopierenAusgabeInClipboardCheckBoxMenuItem.isSelected());
    }
    if ((event.getSource().toString().startsWith("javax.swing.JCheckBox[")) || (event.getSource().toString().startsWith("javax.swing.JToggleButton["))) {
      KopierenAusgabeInClipboardCheckBoxMenuItem.setSelected(KopierenAusgabeInClipboardCheckBox.isSelected());
    }
    resetFocus();
  }
} // KopierenAusgabeInClipboardAL


/**
 * Same mirroring as BlanksEntfernenAL, for the NummerierungSetzen pair.
 */
class NummerierungSetzenAL implements ActionListener {
  
  
  public void actionPerformed(ActionEvent event) {
    if (event.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
      NummerierungSetzenCheckBox.setSelected(NummerierungSetzenCheckBoxMenuItem.isSelected());
    }
    if ((event.getSource().toString().startsWith("javax.swing.JCheckBox[")) || (event.getSource().toString().startsWith("javax.swing.JToggleButton["))) {
      NummerierungSetzenCheckBoxMenuItem.setSelected(NummerierungSetzenCheckBox.isSelected());
    }
    resetFocus();
  }
} // NummerierungSetzenAL


/**
 * Same mirroring as BlanksEntfernenAL, for the StrichBlankEntfernen pair.
 */
class StrichBlankEntfernenAL implements ActionListener {
  
  
  public void actionPerformed(ActionEvent event) {
    if (event.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
      StrichBlankEntfernenCheckBox.setSelected(StrichBlankEntfernenCheckBoxMenuItem.isSelected());
    }
    if ((event.getSource().toString().startsWith("javax.swing.JCheckBox[")) || (event.getSource().toString().startsWith("javax.swing.JToggleButton["))) {
      StrichBlankEntfernenCheckBoxMenuItem.setSelected(StrichBlankEntfernenCheckBox.isSelected());
    }
    resetFocus();
  }
} // StrichBlankEntfernenAL


/**
 * Same mirroring as BlanksEntfernenAL, for the TabsNichtSetzen pair.
 */
class TabsNichtSetzenAL implements ActionListener {
  
  
  public void actionPerformed(ActionEvent event) {
    if (event.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
      TabsNichtSetzenCheckBox.setSelected(TabsNichtSetzenCheckBoxMenuItem.isSelected());
    }
    if ((event.getSource().toString().startsWith("javax.swing.JCheckBox[")) || (event.getSource().toString().startsWith("javax.swing.JToggleButton["))) {
      TabsNichtSetzenCheckBoxMenuItem.setSelected(TabsNichtSetzenCheckBox.isSelected());
    }
    resetFocus();
  }
} // TabsNichtSetzenAL


/**
 * Same mirroring as BlanksEntfernenAL, for the TextAreaAusgabe pair.
 */
class TextAreaAusgabeAL implements ActionListener {
  
  
  public void actionPerformed(ActionEvent event) {
    if (event.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
      TextAreaAusgabeCheckBox.setSelected(TextAreaAusgabeCheckBoxMenuItem.isSelected());
    }
    if ((event.getSource().toString().startsWith("javax.swing.JCheckBox[")) || (event.getSource().toString().startsWith("javax.swing.JToggleButton["))) {
      TextAreaAusgabeCheckBoxMenuItem.setSelected(TextAreaAusgabeCheckBox.isSelected());
    }
    resetFocus();
  }
} // TextAreaAusgabeAL


/**
 * Same mirroring as BlanksEntfernenAL, for the TextAreaEingabe pair.
 */
class TextAreaEingabeAL implements ActionListener {
  
  
  public void actionPerformed(ActionEvent event) {    
    if (event.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
      TextAreaEingabeCheckBox.setSelected(TextAreaEingabeCheckBoxMenuItem.isSelected());
    }
    if ((event.getSource().toString().startsWith("javax.swing.JCheckBox[")) || (event.getSource().toString().startsWith("javax.swing.JToggleButton["))) {
      TextAreaEingabeCheckBoxMenuItem.setSelected(TextAreaEingabeCheckBox.isSelected());
    }
    resetFocus();
  }
} // TextAreaEingabeAL


/**
 * Same mirroring as BlanksEntfernenAL, for the VerbindenZeilen pair.
 */
class VerbindenZeilenAL implements ActionListener {
  
  
  public void actionPerformed(ActionEvent event) {
    if (event.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
      VerbindenZeilenCheckBox.setSelected(VerbindenZeilenCheckBoxMenuItem.isSelected());
    }
    if ((event.getSource().toString().startsWith("javax.swing.JCheckBox[")) || (event.getSource().toString().startsWith("javax.swing.JToggleButton["))) {
      VerbindenZeilenCheckBoxMenuItem.setSelected(VerbindenZeilenCheckBox.isSelected());
    }
    resetFocus();
  }
} // VerbindenZeilenAL


/**
 * Stops the running worker thread. A thread is stopped only when it is the one stored in
 * _SwingWorker_Thread, its name starts with SwingWorker-pool and its state is RUNNABLE. A worker
 * that is waiting or blocked is left alone, and the abort flag then stays false. Between runs the
 * field is null, so no thread matches.
 */
class _CancelAL implements ActionListener {
  
  
  public void actionPerformed(ActionEvent _i_ac) {
    // Logged before the search, so the request appears in the log even when no worker is stopped.
    FProt.instance().prot("Abbruch durch den Benutzer veranlasst");
    ThreadGroup tg;
    ThreadGroup tgp;
    tgp = null;
    // Walks up from the parent of the current thread's group to the root group. enumerate also
    // lists the threads of subgroups, so the groups near the root cover the threads below them.
    tg = Thread.currentThread().getThreadGroup();
    while ((tgp = tg.getParent()) != null) { if (tg == null) {continue;}; tg = tgp; if (tg == null) {continue;}; Thread[] tduList = new Thread[tg.activeCount()]; tg.enumerate(tduList); for (Thread tdu : tduList) {if (tdu != null && tdu == _SwingWorker_Thread && tdu.getName().startsWith("SwingWorker-pool")) {if (tdu.getState().toString().compareToIgnoreCase("RUNNABLE") == 0) {try {tdu.stop(); set_SwingWorker_Abbruch(true);} catch (Exception e) {FProt.instance().prot("Abbruch nicht moeglich: " + e);}}}}};
    // The "Abbruch" closing line is written only if a worker was actually stopped. done() checks
    // the same flag, so a cancelled run never also reports "Ende".
    // Run is enabled again only when a worker was stopped; otherwise done() enables it.
    if (is_SwingWorker_Abbruch()) {prot_SwingWorker_Ende("Abbruch"); changeRunButtons(true);};
    resetFocus();
  }
} // _CancelAL


/**
 * Copies the GUI values into aufbereitenRezept and logs each parameter as the object reports it,
 * without running the processing. When Reset Output is on, the log is cleared first.
 */
class _CheckAL implements ActionListener {
  
  
  public void actionPerformed(ActionEvent _i_ac) {
    checkClearOutput();
    setWerte();
    FProt fProt = FProt.instance();
    fProt.prot("Funktion: "+aufbereitenRezept.getFunktion());
    fProt.prot("Charset: "+aufbereitenRezept.getCharset());
    fProt.prot("BlanksEntfernen: "+aufbereitenRezept.isBlanksEntfernen());
    fProt.prot("StrichBlankEntfernen: "+aufbereitenRezept.isStrichBlankEntfernen());
    fProt.prot("Komma2NeueZeile: "+aufbereitenRezept.isKomma2NeueZeile());
    fProt.prot("VerbindenZeilen: "+aufbereitenRezept.isVerbindenZeilen());
    fProt.prot("TabsNichtSetzen: "+aufbereitenRezept.isTabsNichtSetzen());
    fProt.prot("NummerierungSetzen: "+aufbereitenRezept.isNummerierungSetzen());
    fProt.prot("Eingabedatei: "+aufbereitenRezept.getEingabedatei());
    fProt.prot("Ausgabedatei: "+aufbereitenRezept.getAusgabedatei());
    fProt.prot("TextAreaEingabe: "+aufbereitenRezept.isTextAreaEingabe());
    fProt.prot("TextAreaAusgabe: "+aufbereitenRezept.isTextAreaAusgabe());
    fProt.prot("KopierenClipboardInEingabe: "+aufbereitenRezept.isKopierenClipboardInEingabe());
    fProt.prot("KopierenAusgabeInClipboard: "+aufbereitenRezept.isKopierenAusgabeInClipboard());
    resetFocus();
  }
} // _CheckAL


class _ClearOutputAL implements ActionListener {
  
  
  public void actionPerformed(ActionEvent _i_ac) {
    clearOutput();
    resetFocus();
  }
} // _ClearOutputAL


/**
 * Builds a command line that starts the processing class with the current settings, logs it and
 * copies it to the clipboard.
 */
class _CommandLineAL implements ActionListener {
  
  
  public void actionPerformed(ActionEvent _i_ac) {
    checkClearOutput();
    setWerte();
    // The class path option names this program's jar. It is left out only for one specific user
    // name together with os.name Windows XP.
    String Zeile = "java "+((FSystemProperties.holenSystemProperty("user.name").compareTo("mmuster")==0 && FSystemProperties.holenSystemProperty("os.name").compareTo("Windows XP")==0) ? "" : "-cp "+Futi.getJarPfadundDateiname()+" ")+"de.dorrira.jfi.AufbereitenRezept";
    // Prefix placed before every option letter, taken from a user setting.
    String trennzeichenCommandlineParameter = Futi.getBenutzerWert("Trennzeichen CommandlineParameter");
    // String options are added only when they differ, ignoring case, from aufbereitenRezept's
    // default. A value with a space after its first character is wrapped in double quotes together
    // with the prefix. With prefix - and Funktion V Z, the line gets "-FV Z".
    if ((aufbereitenRezept.getFunktion()+"").compareToIgnoreCase(aufbereitenRezept.getDefault("Funktion", "String")) != 0) {String wertInHochkomma = ((aufbereitenRezept.getFunktion()+"").indexOf(" ") > 0) ? "\"" : ""; Zeile = Zeile + " "+wertInHochkomma+trennzeichenCommandlineParameter+"F"+aufbereitenRezept.getFunktion()+wertInHochkomma;};
    if ((aufbereitenRezept.getCharset()+"").compareToIgnoreCase(aufbereitenRezept.getDefault("Charset", "String")) != 0) {String wertInHochkomma = ((aufbereitenRezept.getCharset()+"").indexOf(" ") > 0) ? "\"" : ""; Zeile = Zeile + " "+wertInHochkomma+trennzeichenCommandlineParameter+"O"+aufbereitenRezept.getCharset()+wertInHochkomma;};

    // Boolean options are added as bare letters only when they are on, e.g. -B for Blanks
    // entfernen with prefix -.
    if (aufbereitenRezept.isBlanksEntfernen()) {Zeile = Zeile + " "+trennzeichenCommandlineParameter+"B";};
    if (aufbereitenRezept.isStrichBlankEntfernen()) {Zeile = Zeile + " "+trennzeichenCommandlineParameter+"S";};
    if (aufbereitenRezept.isKomma2NeueZeile()) {Zeile = Zeile + " "+trennzeichenCommandlineParameter+"K";};
    if (aufbereitenRezept.isVerbindenZeilen()) {Zeile = Zeile + " "+trennzeichenCommandlineParameter+"V";};
    if (aufbereitenRezept.isTabsNichtSetzen()) {Zeile = Zeile + " "+trennzeichenCommandlineParameter+"TS";};
    if (aufbereitenRezept.isNummerierungSetzen()) {Zeile = Zeile + " "+trennzeichenCommandlineParameter+"N";};
    // Paths follow the same rule: with prefix -, an input path my recipe.txt becomes "-Emy
    // recipe.txt".
    if ((aufbereitenRezept.getEingabedatei()+"").compareToIgnoreCase(aufbereitenRezept.getDefault("Eingabedatei", "String")) != 0) {String wertInHochkomma = ((aufbereitenRezept.getEingabedatei()+"").indexOf(" ") > 0) ? "\"" : ""; Zeile = Zeile + " "+wertInHochkomma+trennzeichenCommandlineParameter+"E"+aufbereitenRezept.getEingabedatei()+wertInHochkomma;};
    if ((aufbereitenRezept.getAusgabedatei()+"").compareToIgnoreCase(aufbereitenRezept.getDefault("Ausgabedatei", "String")) != 0) {String wertInHochkomma = ((aufbereitenRezept.getAusgabedatei()+"").indexOf(" ") > 0) ? "\"" : ""; Zeile = Zeile + " "+wertInHochkomma+trennzeichenCommandlineParameter+"A"+aufbereitenRezept.getAusgabedatei()+wertInHochkomma;};
    if (aufbereitenRezept.isTextAreaEingabe()) {Zeile = Zeile + " "+trennzeichenCommandlineParameter+"TE";};
    if (aufbereitenRezept.isTextAreaAusgabe()) {Zeile = Zeile + " "+trennzeichenCommandlineParameter+"TA";};
    if (aufbereitenRezept.isKopierenClipboardInEingabe()) {Zeile = Zeile + " "+trennzeichenCommandlineParameter+"CE";};
    if (aufbereitenRezept.isKopierenAusgabeInClipboard()) {Zeile = Zeile + " "+trennzeichenCommandlineParameter+"CA";};

    FProt.instance().prot(Zeile);
    // The finished line is both logged and placed in the clipboard.
    Futi.instance().copyToClipboard(Zeile);
    resetFocus();
  }
} // _CommandLineAL


/**
 * Copies the whole main log area, not the input or output area.
 */
class _CopyAL implements ActionListener {
  
  
  public void actionPerformed(ActionEvent _i_ac) {
    Futi.instance().copyToClipboard(_JTextArea.getText());
    resetFocus();
  }
} // _CopyAL


/**
 * Saves the settings, then disposes every frame titled AufbereitenRezept, which includes other
 * windows of this program in the same JVM. System.exit is called only when Frame.getFrames then
 * returns an empty array.
 */
class _EndeAL implements ActionListener {
  
  
  public void actionPerformed(ActionEvent _i_ac) {
    saveHistorieUndEinstellungen();
    for (int i=0; i < Frame.getFrames().length; i++) {if (Frame.getFrames()[i].getTitle().compareTo("AufbereitenRezept") == 0) {Frame.getFrames()[i].dispose();};};
    if (Frame.getFrames().length == 0) {System.exit(0);};
  }
} // _EndeAL


/**
 * Saves this window's settings and ends the whole JVM, closing every other window in it too; only
 * this window's settings are saved.
 */
class _EndeAllAL implements ActionListener {
  
  
  public void actionPerformed(ActionEvent _i_ac) {
    saveHistorieUndEinstellungen();
    System.exit(0);
  }
} // _EndeAllAL


/**
 * Switches whether FProt adds the time to each message. The start and end lines of a run then
 * leave out their own time.
 */
class _FProtMitUhrzeitAL implements ActionListener {


  public void actionPerformed(ActionEvent _i_ac) {
    FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
    resetFocus();
  }
} // _FProtMitUhrzeitAL


/**
 * Opens the help dialog built by callHilfe.
 */
class _HilfeAL implements ActionListener {
  
  
  public void actionPerformed(ActionEvent _i_ac) {
    callHilfe();
    resetFocus();
  }
} // _HilfeAL


/**
 * Switches to the look and feel named by the menu entry's action command. It then scales the
 * column count of each text area by BreiteTextArea_alt / BreiteTextArea_neu, rounded to the
 * nearest int. The check skips the scaling while the area has no width yet.
 */
class _LookAndFeelAL implements ActionListener {


  public void actionPerformed(ActionEvent _i_ac) {
    _FLookAndFeel.checkAndSetLookAndFeel(_i_ac.getActionCommand(), getContentPane());
    int BreiteTextArea_alt = _JTextArea.getWidth();
    int BreiteTextArea_neu = _JTextArea.getWidth();
    if (BreiteTextArea_neu > 0) {
      _JTextArea.setColumns(Math.round(( (float)_JTextArea.getColumns()) * BreiteTextArea_alt / BreiteTextArea_neu));
      if (_JTextArea1 != null) {_JTextArea1.setColumns(Math.round(( (float)_JTextArea1.getColumns()) * BreiteTextArea_alt / BreiteTextArea_neu));};
      if (_JTextArea2 != null) {_JTextArea2.setColumns(Math.round(( (float)_JTextArea2.getColumns()) * BreiteTextArea_alt / BreiteTextArea_neu));};
    }
    resetFocus();
  }
} // _LookAndFeelAL


/**
 * Switches whether FProt shows the message level in each message.
 */
class _MsgLevelMitAnzeigenAL implements ActionListener {


  public void actionPerformed(ActionEvent _i_ac) {
    FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
    resetFocus();
  }
} // _MsgLevelMitAnzeigenAL


/**
 * Passes the level, 0 to 30, to FProt and shows it in the label, e.g. as " [5]".
 */
class _MsgLevelSliderCL implements ChangeListener {


  public void stateChanged(ChangeEvent _i_ce) {
    FProt.instance().setMsgLevel(_MsgLevelSlider.getValue());
    _MsgLevelLabel.setText(" ["+_MsgLevelSlider.getValue()+"]");
    resetFocus();
  }
} // _MsgLevelSliderCL


/**
 * Updates the cached Reset Focus flag that resetFocus reads.
 */
class _ResetFocusAL implements ActionListener {


  public void actionPerformed(ActionEvent _i_ac) {
    set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
    resetFocus();
  }
} // _ResetFocusAL


/**
 * Mirrors the Reset Output pair by component name: the text between the first '[' and the first
 * ',' of the source's toString. For example,
 * javax.swing.JToggleButton[_ResetOutputCheckBox,0,0,... gives _ResetOutputCheckBox. If either
 * character is missing, substring throws, the catch keeps Name empty and nothing is mirrored.
 */
class _ResetOutputAL implements ActionListener {


  public void actionPerformed(ActionEvent _i_ac) {
    String toString = _i_ac.getSource().toString();
    String Name = "";
    try {Name = toString.substring(toString.indexOf("[")+1, toString.indexOf(","));} catch(Exception e) {;};
    if (Name.compareTo("_ResetOutputCheckBoxMenuItem") == 0) {_ResetOutputCheckBox.setSelected(_ResetOutputCheckBoxMenuItem.isSelected());}
    if (Name.compareTo("_ResetOutputCheckBox") == 0) {_ResetOutputCheckBoxMenuItem.setSelected(_ResetOutputCheckBox.isSelected());}
    resetFocus();
  }
} // _ResetOutputAL


/**
 * The enabled check stops a second start while a worker runs. This matters for the panel Run
 * button, which changeRunButtons does not disable.
 */
class _RunAL implements ActionListener {
  
  
  public void actionPerformed(ActionEvent _i_ac) {
    if (!_RunButton.isEnabled())
      return;
    // The buttons are switched before the worker starts, so Cancel can be used at once; done()
    // switches them back.
    changeRunButtons(false);
    execRunMitSwingWorker();
    resetFocus();
  }
} // _RunAL


/**
 * Resizes only the main area; the input and output areas keep their first column count.
 */
class _SpaltenTextAreaSliderCL implements ChangeListener {


  public void stateChanged(ChangeEvent _i_ce) {
    _SpaltenTextAreaLabel.setText(" ["+_SpaltenTextAreaSlider.getValue()+"]");
    _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
    resetFocus();
  }
} // _SpaltenTextAreaSliderCL


/**
 * Saves the histories and settings without closing the window.
 */
class _SpeichernAlleAL implements ActionListener {
  
  
  public void actionPerformed(ActionEvent _i_ac) {
    saveHistorieUndEinstellungen();
    resetFocus();
  }
} // _SpeichernAlleAL


/**
 * Builds a label such as Zeilen:12,5,130 from the exact line counts of the input, output and main
 * areas and writes it to both labels. Only the main area's caret triggers it.
 */
class _TextAreaCL implements CaretListener {

  
  public void caretUpdate(CaretEvent ce) {
    String Text = "Zeilen:";
    if (_JTextArea1 != null) {Text = Text + _JTextArea1.getLineCountExact()+",";};
    if (_JTextArea2 != null) {Text = Text + _JTextArea2.getLineCountExact()+",";};
    _JTextAreaLabel1.setText(Text + _JTextArea.getLineCountExact());
    _JTextAreaLabel2.setText(Text + _JTextArea.getLineCountExact());
    resetFocus();
  }
} // _TextAreaCL


/**
 * Updates the cached wrap flag and applies it to the main area only.
 */
class _TextareaZeilenUmbrechenAL implements ActionListener {


  public void actionPerformed(ActionEvent _i_ac) {
    set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
    _JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
    resetFocus();
  }
} // _TextareaZeilenUmbrechenAL


/**
 * Shows an info box with class names, the processing class's version stand from getStand and the
 * logo. Inside this inner class, this refers to the listener object, so the first name is the one
 * Futi.getClassName gives for the listener.
 */
class _UeberAL implements ActionListener {
  
  
  public void actionPerformed(ActionEvent _i_ac) {
    JOptionPane.showMessageDialog(getContentPane(), Futi.getClassName(this)+System.getProperty("line.separator")+
                                                    "generiert am: 28.02.2022,15.52.35"+System.getProperty("line.separator")+
                                                    "grafische Oberflaeche fuer"+System.getProperty("line.separator")+
                                                    Futi.getClassName(aufbereitenRezept)+System.getProperty("line.separator")+
                                                    "VersionStand vom: "+aufbereitenRezept.getStand()+System.getProperty("line.separator")+
                                                    "Entwickler: M.Muster"+System.getProperty("line.separator"),"Info",JOptionPane.INFORMATION_MESSAGE,FGUI.makeImageIcon("Logo.jpg"));
    resetFocus();
  }
} // _UeberAL


/**
 * Two rows are moved between the main area and the button panel on each toggle. The menu item's
 * new state decides the direction inside changeButtons.
 */
class _ZeigeButtonsAL implements ActionListener {
  
  
  public void actionPerformed(ActionEvent _i_ac) {
    changeButtons(2);
    resetFocus();
  }
} // _ZeigeButtonsAL


/**
 * Updates the cached flag that decides, at the next run's start, whether messages get the V
 * prefix.
 */
class _ZeigeDurchlaufzaehlerAL implements ActionListener {


  public void actionPerformed(ActionEvent _i_ac) {
    set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
    resetFocus();
  }
} // _ZeigeDurchlaufzaehlerAL


/**
 * Same name-based mirroring as _ResetOutputAL, for the Zeige Parameter pair.
 */
class _ZeigeParameterAL implements ActionListener {


  public void actionPerformed(ActionEvent _i_ac) {
    String toString = _i_ac.getSource().toString();
    String Name = "";
    try {Name = toString.substring(toString.indexOf("[")+1, toString.indexOf(","));} catch(Exception e) {;};
    if (Name.compareTo("_ZeigeParameterCheckBoxMenuItem") == 0) {_ZeigeParameterCheckBox.setSelected(_ZeigeParameterCheckBoxMenuItem.isSelected());}
    if (Name.compareTo("_ZeigeParameterCheckBox") == 0) {_ZeigeParameterCheckBoxMenuItem.setSelected(_ZeigeParameterCheckBox.isSelected());}
    resetFocus();
  }
} // _ZeigeParameterAL


/**
 * Sets the rows of the main area and the row label. changeButtons also drives this listener when
 * it moves the slider.
 */
class _ZeilenTextAreaSliderCL implements ChangeListener {


  public void stateChanged(ChangeEvent _i_ce) {
    _ZeilenTextAreaLabel.setText(" ["+_ZeilenTextAreaSlider.getValue()+"]");
    _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
    resetFocus();
  }
} // _ZeilenTextAreaSliderCL


//////////////////////////////////////////////////////
// weitere Methoden
//////////////////////////////////////////////////////

void checkClearOutput() {
  // Reads the panel toggle. Its menu item is kept equal by _ResetOutputAL, so the toggle reflects
  // either click.
  if (_ResetOutputCheckBox.isSelected()) {clearOutput();};
} // checkClearOutput


/**
 * Clears only the main log area; the input and output areas keep their text.
 */
void clearOutput() {
  _JTextArea.setText("");
} // clearOutput


/**
 * Does nothing unless set_CloseCaller(true) was called and a non-empty caller name is set. In that
 * case every frame whose title exactly equals the caller name is disposed.
 */
void closeCaller() {
  if (!is_CloseCaller()) {return;};
  if ((get_CallerName() == null) || (get_CallerName().length() == 0)) {return;};
  for (int i=0; i < Frame.getFrames().length; i++) {if (Frame.getFrames()[i].getTitle().compareTo(get_CallerName()) == 0) {Frame.getFrames()[i].dispose();};};
} // closeCaller


/**
 * Prepares the run on the event thread and starts the processing on a SwingWorker. setWerte and
 * the read of Zeige Parameter happen here, before execute, so the worker does not read the
 * controls itself. done() runs on the event thread again.
 */
void execRunMitSwingWorker() {
  checkClearOutput();
  setWerte();
  // Captured as a final local because the anonymous worker reads it later, on another thread.
  final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();
  SwingWorker<String, String> execRunSwingWorker = new SwingWorker<String, String>() {
    // Set by the worker when aufbereitenRezept asks for its values to be copied back into the
    // controls.
    boolean werteInsGUI = false;

    @Override
    protected String doInBackground() throws Exception {
      FProt _FProt = FProt.instance();
      // Cleared at each start, so an earlier cancel does not suppress this run's end line.
      set_SwingWorker_Abbruch(false);
      // Published for _CancelAL, which compares live threads against it.
      _SwingWorker_Thread = Thread.currentThread();
      increment_Anzahl_Runs();
      // The third run, for example, logs Start 3. Verarbeitung. Futi.getZeit is appended only when
      // FProt does not already add the time itself.
      _FProt.prot("=========== Start "+get_Anzahl_Runs()+". Verarbeitung"+(_FProt.isMitUhrzeit() ? "" : (" : " + Futi.getZeit()))+" ===========");
      // With the counter option on, each later message gets V plus the run number as prefix, e.g.
      // V3; prot_SwingWorker_Ende removes it again.
      if (is_ZeigeDurchlaufzaehler()) {_FProt.setUserPrefix("V"+get_Anzahl_Runs());};
      _SwingWorker_Start = new Date().getTime();
      try {
        if (zeigeParameter) {aufbereitenRezept.zeigenParameter();};
        aufbereitenRezept.run();
        // The processing may change its own parameters. When it asks for it, they are copied back
        // into the controls in done(), on the event thread.
        if (aufbereitenRezept.isSetzenWerteInGUInachRun()) {werteInsGUI = true;};
      }
      catch(Exception ex) {
        // Exceptions from the processing are logged with their stack trace, and the worker then
        // returns normally, so done() still logs Ende.
        _FProt.prot(ex.toString());
        for(StackTraceElement ste : ex.getStackTrace()) {_FProt.prot(ste.toString());};
      }
      finally {
        // Cleared in finally, which also runs when _CancelAL stops the thread, so a later Cancel
        // finds nothing to stop.
        _SwingWorker_Thread = null;
      }
      // The result string is not read by done().
      return "";
    } // doInBackground


    @Override
    protected void done() {
      // Runs on the event thread, so the values are copied into the controls here rather than in
      // doInBackground.
      if (werteInsGUI) {getWerte();};
      if (!is_SwingWorker_Abbruch()) {prot_SwingWorker_Ende("Ende");};
      // Run is enabled again after a cancel as well. A second changeRunButtons(true) after
      // _CancelAL's call changes nothing further.
      changeRunButtons(true);
    } // done
  };
  execRunSwingWorker.execute();
} // execRunMitSwingWorker


int get_Anzahl_Runs() {
  return _Anzahl_Runs;
} // get_Anzahl_Runs


public String get_CallerName() {
  return _CallerName;
} // get_CallerName


/**
 * Copies the values from aufbereitenRezept back into the controls after a run. Strings are shown
 * only when non-empty. Each boolean is written to both the toggle and its menu item, because
 * setSelected does not fire the mirroring listeners.
 */
void getWerte() {
  if (aufbereitenRezept.getFunktion().length() != 0) {FunktionComboBox.addStringItem(aufbereitenRezept.getFunktion()+"", true);};
  if (aufbereitenRezept.getCharset().length() != 0) {CharsetComboBox.addStringItem(aufbereitenRezept.getCharset()+"", true);};
  BlanksEntfernenCheckBox.setSelected(aufbereitenRezept.isBlanksEntfernen());
  BlanksEntfernenCheckBoxMenuItem.setSelected(aufbereitenRezept.isBlanksEntfernen());
  StrichBlankEntfernenCheckBox.setSelected(aufbereitenRezept.isStrichBlankEntfernen());
  StrichBlankEntfernenCheckBoxMenuItem.setSelected(aufbereitenRezept.isStrichBlankEntfernen());
  Komma2NeueZeileCheckBox.setSelected(aufbereitenRezept.isKomma2NeueZeile());
  Komma2NeueZeileCheckBoxMenuItem.setSelected(aufbereitenRezept.isKomma2NeueZeile());
  VerbindenZeilenCheckBox.setSelected(aufbereitenRezept.isVerbindenZeilen());
  VerbindenZeilenCheckBoxMenuItem.setSelected(aufbereitenRezept.isVerbindenZeilen());
  TabsNichtSetzenCheckBox.setSelected(aufbereitenRezept.isTabsNichtSetzen());
  TabsNichtSetzenCheckBoxMenuItem.setSelected(aufbereitenRezept.isTabsNichtSetzen());
  NummerierungSetzenCheckBox.setSelected(aufbereitenRezept.isNummerierungSetzen());
  NummerierungSetzenCheckBoxMenuItem.setSelected(aufbereitenRezept.isNummerierungSetzen());
  if (aufbereitenRezept.getEingabedatei().length() != 0) {EingabedateiComboBox.addStringItem(aufbereitenRezept.getEingabedatei()+"", true);};
  if (aufbereitenRezept.getAusgabedatei().length() != 0) {AusgabedateiComboBox.addStringItem(aufbereitenRezept.getAusgabedatei()+"", true);};
  TextAreaEingabeCheckBox.setSelected(aufbereitenRezept.isTextAreaEingabe());
  TextAreaEingabeCheckBoxMenuItem.setSelected(aufbereitenRezept.isTextAreaEingabe());
  TextAreaAusgabeCheckBox.setSelected(aufbereitenRezept.isTextAreaAusgabe());
  TextAreaAusgabeCheckBoxMenuItem.setSelected(aufbereitenRezept.isTextAreaAusgabe());
  KopierenClipboardInEingabeCheckBox.setSelected(aufbereitenRezept.isKopierenClipboardInEingabe());
  KopierenClipboardInEingabeCheckBoxMenuItem.setSelected(aufbereitenRezept.isKopierenClipboardInEingabe());
  KopierenAusgabeInClipboardCheckBox.setSelected(aufbereitenRezept.isKopierenAusgabeInClipboard());
  KopierenAusgabeInClipboardCheckBoxMenuItem.setSelected(aufbereitenRezept.isKopierenAusgabeInClipboard());
} // getWerte


void increment_Anzahl_Runs() {
  _Anzahl_Runs++;
} // increment_Anzahl_Runs


public boolean is_CloseCaller() {
  return _CloseCaller;
} // is_CloseCaller


boolean is_ResetFocus() {
  return _ResetFocus;
} // is_ResetFocus


public boolean is_SwingWorker_Abbruch() {
  return _SwingWorker_Abbruch;
} // is_SwingWorker_Abbruch


boolean is_TextareaZeilenUmbrechen() {
  return _TextareaZeilenUmbrechen;
} // is_TextareaZeilenUmbrechen


boolean is_ZeigeDurchlaufzaehler() {
  return _ZeigeDurchlaufzaehler;
} // is_ZeigeDurchlaufzaehler


void loadParameterOhneGUI() {
} // loadParameterOhneGUI


/**
 * Logs the end line with the run number and the elapsed seconds, using exactly two decimals in the
 * default locale. For example, a start at 1000 ms and an end at 3456 ms give 2.456 seconds, shown
 * as 2.46, or as 2,46 in a German locale.
 */
void prot_SwingWorker_Ende(String Anfuegen) {
  FProt _FProt = FProt.instance();
  NumberFormat nf = NumberFormat.getInstance();
  nf.setMaximumFractionDigits(2);
  nf.setMinimumFractionDigits(2);
  // The V prefix is removed first, so the end line and later messages carry none.
  if (is_ZeigeDurchlaufzaehler()) {_FProt.setUserPrefix("");};
  // Futi.getZeit is included only when FProt does not add the time itself, as for the start line.
  _FProt.prot("=========== "+Anfuegen+" ("+get_Anzahl_Runs()+") : "+(_FProt.isMitUhrzeit() ? "" : (Futi.getZeit()+", "))+nf.format((new Date().getTime()-_SwingWorker_Start)/(double)1000)+" Sek. ===========");
} // prot_SwingWorker_Ende


/**
 * When Reset Focus is on, moves the focus to the root pane after each event, taking it away from
 * the control just used.
 */
void resetFocus() {
  if (is_ResetFocus()) {getRootPane().requestFocus();};
} // resetFocus


/**
 * Opens a new window of this class rather than showing this instance, with the same title and icon
 * as main but without the Mac dock branch. It then disposes the caller's frame, according to this
 * instance's closeCaller settings.
 */
public void run() {
  JFrame jf = new AufbereitenRezeptG();
  jf.setTitle("AufbereitenRezept");
  jf.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
  jf.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
  FGUI.setOrtGroesse(jf, Futi.getClassName(jf));
  jf.setVisible(true);
  closeCaller();
} // run


/**
 * Writes the four combo histories, the window bounds as x:y:width:height (e.g. 100:50:800:600),
 * the look-and-feel name and the 33 control states, all under the class name. The constructor and
 * main read these back on the next start.
 */
void saveHistorieUndEinstellungen() {
  FunktionComboBox.writeHistory();
  CharsetComboBox.writeHistory();
  EingabedateiComboBox.writeHistory();
  AusgabedateiComboBox.writeHistory();
  Futi.instance().saveField(Futi.getClassName(this), "OrtGroesse", ""+getX()+":"+getY()+":"+getWidth()+":"+getHeight());
  Futi.instance().saveField(Futi.getClassName(this), "LookAndFeel", _FLookAndFeel.getLnFName());
  FGUI.instance().saveCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);
} // saveHistorieUndEinstellungen


//////////////////////////////////////////////////////
// Setter
//////////////////////////////////////////////////////

void set_CallerName(String CallerName) {
  _CallerName = CallerName;
} // set_CallerName


void set_CloseCaller(boolean CloseCaller) {
  _CloseCaller = CloseCaller;
} // set_CloseCaller


void set_ResetFocus(boolean ResetFocus) {
  _ResetFocus = ResetFocus;
} // set_ResetFocus


public void set_SwingWorker_Abbruch(boolean b) {
  _SwingWorker_Abbruch = b;
} // set_SwingWorker_Abbruch


void set_TextareaZeilenUmbrechen(boolean TextareaZeilenUmbrechen) {
  _TextareaZeilenUmbrechen = TextareaZeilenUmbrechen;
} // set_TextareaZeilenUmbrechen


void set_ZeigeDurchlaufzaehler(boolean ZeigeDurchlaufzaehler) {
  _ZeigeDurchlaufzaehler = ZeigeDurchlaufzaehler;
} // set_ZeigeDurchlaufzaehler


/**
 * Copies the GUI state into aufbereitenRezept. A combo box without a current item leads to the
 * no-argument setter. The boolean options are read from the panel toggles, which the listeners
 * keep equal to the menu items.
 */
void setWerte() {
  if (FunktionComboBox.getCurrentItem() == null) {
    aufbereitenRezept.setFunktion();
  }
  else {
    aufbereitenRezept.setFunktion(FunktionComboBox.getCurrentItem());
  }
  if (CharsetComboBox.getCurrentItem() == null) {
    aufbereitenRezept.setCharset();
  }
  else {
    aufbereitenRezept.setCharset(CharsetComboBox.getCurrentItem());
  }
  aufbereitenRezept.setBlanksEntfernen(BlanksEntfernenCheckBox.isSelected());
  aufbereitenRezept.setStrichBlankEntfernen(StrichBlankEntfernenCheckBox.isSelected());
  aufbereitenRezept.setKomma2NeueZeile(Komma2NeueZeileCheckBox.isSelected());
  aufbereitenRezept.setVerbindenZeilen(VerbindenZeilenCheckBox.isSelected());
  aufbereitenRezept.setTabsNichtSetzen(TabsNichtSetzenCheckBox.isSelected());
  aufbereitenRezept.setNummerierungSetzen(NummerierungSetzenCheckBox.isSelected());
  if (EingabedateiComboBox.getCurrentItem() == null) {
    aufbereitenRezept.setEingabedatei();
  }
  else {
    aufbereitenRezept.setEingabedatei(EingabedateiComboBox.getCurrentItem());
  }
  if (AusgabedateiComboBox.getCurrentItem() == null) {
    aufbereitenRezept.setAusgabedatei();
  }
  else {
    aufbereitenRezept.setAusgabedatei(AusgabedateiComboBox.getCurrentItem());
  }
  aufbereitenRezept.setTextAreaEingabe(TextAreaEingabeCheckBox.isSelected());
  aufbereitenRezept.setTextAreaAusgabe(TextAreaAusgabeCheckBox.isSelected());
  aufbereitenRezept.setKopierenClipboardInEingabe(KopierenClipboardInEingabeCheckBox.isSelected());
  aufbereitenRezept.setKopierenAusgabeInClipboard(KopierenAusgabeInClipboardCheckBox.isSelected());
} // setWerte


} // AufbereitenRezeptG

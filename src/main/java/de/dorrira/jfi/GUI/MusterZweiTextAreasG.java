/*
 * Shows a Swing window that collects settings for a MusterZweiTextAreas instance, runs it on a
 * background SwingWorker and shows its protocol lines in a read-only log area. Each option exists
 * twice, as a menu item and as a toggle button; the listeners copy the clicked control's state to
 * its partner, and setWerte reads the toggle buttons into the processing object just before Check,
 * CommandlineAufruf or Run. During a run, done() can copy results back with getWerte when the
 * processing object asks for it. The worker, _CancelAL and prot_SwingWorker_Ende share the thread
 * reference, the abort flag, the start time and the run counter. Control states, combo histories,
 * look and feel and window bounds are saved by saveHistorieUndEinstellungen and restored in the
 * constructor.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

import de.dorrira.jfi.Muster.MusterZweiTextAreas;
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
 * grafische Oberflaeche fuer MusterZweiTextAreas
 */

public class MusterZweiTextAreasG extends JFrame
{
  private static final long serialVersionUID = 1L;
  
  /** FLookAndFeel fuer die Verwaltung des Look And Feel */
  final FLookAndFeel              _FLookAndFeel           = new FLookAndFeel ();
  /** CheckBox fuer Anzeige der Parameter */
  JCheckBoxMenuItem _ZeigeParameterCheckBoxMenuItem       = null;
  /** CheckBox fuer das Reset des Outputs */
  JCheckBoxMenuItem _ResetOutputCheckBoxMenuItem          = null;

  /** CheckBox fuer Anzeige der Parameter */
  JToggleButton     _ZeigeParameterCheckBox               = null;
  /** Startwert fuer die Ermittlung der Dauer des SwingWorker */
  long    _SwingWorker_Start;
  /** Flag fuer SwingWorker Abbruch */
  boolean _SwingWorker_Abbruch;
  /**
   * Set by the worker thread in doInBackground and read by _CancelAL on the event thread; volatile
   * so the event thread sees both the assignment and the null written in the finally block once
   * the run ends.
   */
  volatile Thread _SwingWorker_Thread;

  /** CheckBox fuer das Reset des Outputs */
  JToggleButton     _ResetOutputCheckBox                  = null;
  /** Slider fuer MessageLevel */
  JSlider           _MsgLevelSlider                       = null;
  /** MsgLevelLabel ... */
  JLabel            _MsgLevelLabel                        = null;
  /** JLabel fuer Zeilenanzahl TextArea */
  JLabel            _JTextAreaLabel1                      = null;
  /** JLabel fuer Zeilenanzahl TextArea */
  JLabel            _JTextAreaLabel2                      = null;
  /** Panel am Ende (SOUTH) */
  JPanel            _SJPanel                              = null;

  /** CheckBox fuer das Anzeigen den Buttons */
  JCheckBoxMenuItem _ZeigeButtonsCheckBoxMenuItem         = null;
  /** CheckBox fuer das Anzeigen in Meldungen */
  JCheckBoxMenuItem _MsgLevelMitAnzeigenCheckBoxMenuItem  = null;
  /** CheckBox fuer das ResetFocus */
  JCheckBoxMenuItem _ResetFocusCheckBoxMenuItem           = null;
  /** CheckBox fuer das Umbrechen von Zeilen in der TextArea */
  JCheckBoxMenuItem _TextareaZeilenUmbrechenCheckBoxMenuItem = null;
  /** CheckBox fuer das Anzeigen eines Durchlaufzaehlers */
  JCheckBoxMenuItem _ZeigeDurchlaufzaehlerCheckBoxMenuItem= null;

  /** MenuItem fuer Run */
  JMenuItem         _RunMenuItem                          = null;
  /** MenuItem fuer Cancel */
  JMenuItem         _CancelMenuItem                       = null;

  /** Button fuer Run */
  JButton           _RunButton                            = null;
  /** Button fuer Cancel */
  JButton           _CancelButton                         = null;

  /** CheckBox fuer das Anzeigen der Uhrzeit in den Protokollmeldungen */
  JCheckBoxMenuItem _FProtMitUhrzeitCheckBoxMenuItem      = null;

  /** Slider fuer Anzeigen der ZeilenJTextArea */
  JSlider           _ZeilenTextAreaSlider                 = null;
  /** Slider fuer Anzeigen der SpaltenJTextArea */
  JSlider           _SpaltenTextAreaSlider                = null;

  /** JLabel fuer _ZeilenTextAreaSlider */
  JLabel            _ZeilenTextAreaLabel                  = null;
  /** JLabel fuer _SpaltenTextAreaSlider */
  JLabel            _SpaltenTextAreaLabel                 = null;

  /** JTextArea fuer Anzeige einer Eingabedatei */
  FJTextArea        _JTextArea1                           = null;
  /** JTextArea fuer Anzeige einer Ausgabedatei */
  FJTextArea        _JTextArea2                           = null;
  /** JTextArea fuer Anzeige der Ausgaben */
  FJTextArea        _JTextArea                            = null;
  /** ContentPane */
  Container         _ContentPane                          = null;

  /** Alle CheckBoxen fuer die Speicherung der Einstellungen */
  JComponent[]      _CheckBoxenUndSlider;
  /**
   * Flag fuer Focus zuruecksetzen<br>
   * dadurch werden im Keyboard Listener eigene Enter-Sequenzen erkannt
   */
  private boolean _ResetFocus;
  /** Flag fuer TextareaZeilenUmbrechen */
  private boolean _TextareaZeilenUmbrechen;
  /** Flag fuer Durchlaufzaehlerzeigen */
  private boolean _ZeigeDurchlaufzaehler;
  /** Fenster schliessen, on Aufrufer */
  private boolean _CloseCaller;
  /** Name des Fensters des Aufrufers */
  private String  _CallerName;
  
  /**
   * Counts started runs for this window; incremented at the start of every doInBackground, so the
   * first run logs as number 1 and the end or abort line repeats the same number.
   */
  private int _Anzahl_Runs = 0;

  /**
   * History combo for the input file, keyed by class name plus ".Eingabedatei"; setWerte hands its
   * current item to the processing object, and getWerte may add the value the processing object
   * reports back.
   */
  FJComboBox          EingabedateiComboBox                = null;
  /**
   * History combo for the output file, handled like the input combo but with its own history key
   * and its own reset button.
   */
  FJComboBox          AusgabedateiComboBox                = null;
  /**
   * Option pairs: the menu item and the toggle button of one option are kept equal by a shared
   * listener, but setWerte and getWerte treat the toggle button as the one that counts.
   */
  JCheckBoxMenuItem   EingabeGleichAusgabedateiCheckBoxMenuItem = null;
  JToggleButton       EingabeGleichAusgabedateiCheckBox   = null;
  JCheckBoxMenuItem   TextAreaEingabeCheckBoxMenuItem     = null;
  JToggleButton       TextAreaEingabeCheckBox             = null;
  JCheckBoxMenuItem   TextAreaAusgabeCheckBoxMenuItem     = null;
  JToggleButton       TextAreaAusgabeCheckBox             = null;
  JCheckBoxMenuItem   KopierenClipboardInEingabeCheckBoxMenuItem = null;
  JToggleButton       KopierenClipboardInEingabeCheckBox  = null;
  JCheckBoxMenuItem   KopierenAusgabeInClipboardCheckBoxMenuItem = null;
  JToggleButton       KopierenAusgabeInClipboardCheckBox  = null;

  /**
   * The processing object; its options are written by setWerte before each run and read back by
   * getWerte, and the constructor gives it the two editable text areas.
   */
  MusterZweiTextAreas               musterZweiTextAreas   = new MusterZweiTextAreas (); 

  /**
   * Konstruktor
   */
  public MusterZweiTextAreasG ()
  {

    // Kept in a local because makeFJComboBox is called on the instance, while most other helpers
    // are called statically on FGUI.
    FGUI fGUI = FGUI.instance ();
    int        i;

    // The look and feel is set before any component is made so every widget is created with it; a
    // failure is swallowed and the default look and feel stays.
    try
    {
      UIManager.setLookAndFeel (FLookAndFeel.getPreferredLookAndFeel ());
    }
    catch (Exception e)
    {
    }

    // Called before the combo boxes are built, since they load their history when created.
    FGUI.instance ().checkHistoriePfad ();

    // Runs before the GUI exists; the method body is empty, so this step has no effect yet.
    loadParameterOhneGUI ();
    
    // The menu bar also carries the toolbar (added near the end of the menu setup), so menus and
    // icon buttons share one row.
    JMenuBar menueLeiste = new JMenuBar ();

    JMenu menueDatei = new JMenu ("Datei");
    menueDatei.setMnemonic ('D');
    menueLeiste.add (menueDatei);

    JMenu menueBearbeiten = new JMenu ("Bearbeiten");
    menueBearbeiten.setMnemonic ('B');
    menueLeiste.add (menueBearbeiten);

    JMenu menueAnsicht = new JMenu ("Ansicht");
    menueAnsicht.setMnemonic ('A');
    menueLeiste.add (menueAnsicht);

    JMenu menueOptionen = new JMenu ("Optionen");
    menueOptionen.setMnemonic ('O');
    menueLeiste.add (menueOptionen);

    JMenu menueExtras = new JMenu ("Extras");
    menueExtras.setMnemonic ('E');
    menueLeiste.add (menueExtras);

    JMenu menueHilfe = new JMenu ("Hilfe");
    menueHilfe.setMnemonic ('H');
    menueLeiste.add (menueHilfe);

    // Each icon is loaded once here and reused by both the menu item and the toolbar button of the
    // same action.
    ImageIcon ClearIcon = FGUI.makeImageIcon ("Clear.gif");
    ImageIcon CheckIcon = FGUI.makeImageIcon ("Check.gif");
    ImageIcon RunIcon = FGUI.makeImageIcon ("Run.gif");
    ImageIcon CancelIcon = FGUI.makeImageIcon ("Stop2.gif");
    ImageIcon CommandLineIcon = FGUI.makeImageIcon ("CommandLine.gif");
    ImageIcon EndeIcon = FGUI.makeImageIcon ("Ende.gif");
    ImageIcon EndeAllIcon = FGUI.makeImageIcon ("EndeAll.gif");
    ImageIcon CopyIcon = FGUI.makeImageIcon ("Copy.gif");
    ImageIcon HilfeIcon = FGUI.makeImageIcon ("Hilfe.gif");
    ImageIcon SpeichernAlleIcon = FGUI.makeImageIcon ("SaveAll.gif");

    // One listener object per action, shared by menu item, toolbar button and south-panel button,
    // so an action behaves the same from every entry point and keeps per-listener state such as
    // the last combo entry in one place.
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

    ActionListener eingabedateiAL = 
      new EingabedateiAL();
    ActionListener eingabedateiComboBoxAL = 
      new EingabedateiComboBoxAL();
    ActionListener eingabedateiComboBoxResetHistorieAL = 
      new EingabedateiComboBoxResetHistorieAL();
    
    ActionListener ausgabedateiAL = 
      new AusgabedateiAL();
    ActionListener ausgabedateiComboBoxAL = 
      new AusgabedateiComboBoxAL();
    ActionListener ausgabedateiComboBoxResetHistorieAL = 
      new AusgabedateiComboBoxResetHistorieAL();
    
    ActionListener eingabeGleichAusgabedateiAL = 
      new EingabeGleichAusgabedateiAL();
    
    ActionListener textAreaEingabeAL = 
      new TextAreaEingabeAL();
    ActionListener textAreaAusgabeAL = 
      new TextAreaAusgabeAL();
    
    ActionListener kopierenClipboardInEingabeAL = 
      new KopierenClipboardInEingabeAL();
    ActionListener kopierenAusgabeInClipboardAL = 
      new KopierenAusgabeInClipboardAL();
    
    // Menu Datei
    menueDatei.add (FGUI.makeJMenuItem ("Eingabedatei", eingabedateiAL));
    menueDatei.add (FGUI.makeJMenuItem ("Ausgabedatei", ausgabedateiAL));
    menueDatei.addSeparator ();
    menueDatei.add (FGUI.makeJMenuItem ("Ende", "Beenden", EndeIcon, 'B', _endeAL));
    menueDatei.add (FGUI.makeJMenuItem ("Beenden alle Java-Applikationen von M.Muster", EndeAllIcon, 'A', _endeAllAL));

    // Menu Bearbeiten
    menueBearbeiten.add (FGUI.makeJMenuItem ("Check", "Check Parameter", CheckIcon, 'C', _checkAL));
    // Run and Cancel menu items are kept in fields because changeRunButtons enables and disables
    // them together with the toolbar buttons.
    _RunMenuItem = FGUI.makeJMenuItem ("_Run", "Ausfuehren", RunIcon, 'A', _runAL);
    menueBearbeiten.add (_RunMenuItem);
    _CancelMenuItem = FGUI.makeJMenuItem ("_Cancel", "Abbrechen", CancelIcon, 'X', _cancelAL);
    menueBearbeiten.add (_CancelMenuItem);
    menueBearbeiten.add (FGUI.makeJMenuItem ("CommandlineAufruf", "Commandline Aufruf in Zwischenablage kopieren", CommandLineIcon, 'L', _commandLineAL));
    menueBearbeiten.add (FGUI.makeJMenuItem ("Copy", "Kopieren in Zwischenablage", CopyIcon, 'K', _copyAL));
    menueBearbeiten.add (FGUI.makeJMenuItem ("ClearOutput", "Clear Output", ClearIcon, 'R', _clearOutputAL));

    // Menu Ansicht
    _FLookAndFeel.setMenue (menueAnsicht, _lookAndFeelAL);

    // The view options start unselected here; the saved states are applied later by
    // restoreCheckBoxenUndSlider, and only then are they copied into the flags and FProt.
    _TextareaZeilenUmbrechenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ("_TextareaZeilenUmbrechenCheckBoxMenuItem", "Zeilen Umbrechen in Textarea", _textareaZeilenUmbrechenAL);
    _TextareaZeilenUmbrechenCheckBoxMenuItem.setSelected (false);
    menueAnsicht.add (_TextareaZeilenUmbrechenCheckBoxMenuItem);

    _MsgLevelMitAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ("_MsgLevelMitAnzeigen", "MsgLevel bei Meldungen mit anzeigen", _msgLevelMitAnzeigenAL);
    _MsgLevelMitAnzeigenCheckBoxMenuItem.setSelected (false);
    menueAnsicht.add (_MsgLevelMitAnzeigenCheckBoxMenuItem);

    _FProtMitUhrzeitCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ("_FProtMitUhrzeit", "Uhrzeit bei Meldungen mit anzeigen", _fProtMitUhrzeitAL);
    _FProtMitUhrzeitCheckBoxMenuItem.setSelected (false);
    menueAnsicht.add (_FProtMitUhrzeitCheckBoxMenuItem);

    _ZeigeButtonsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ("_ZeigeButtons", "Zeige Buttons", _zeigeButtonsAL);
    _ZeigeButtonsCheckBoxMenuItem.setSelected (false);
    menueAnsicht.add (_ZeigeButtonsCheckBoxMenuItem);

    _ResetOutputCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ("_ResetOutputCheckBoxMenuItem", "Reset Output", _resetOutputAL);
    _ResetOutputCheckBoxMenuItem.setSelected (false);
    menueAnsicht.add (_ResetOutputCheckBoxMenuItem);

    _ZeigeParameterCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ("_ZeigeParameterCheckBoxMenuItem", "Zeige Parameter", _zeigeParameterAL);
    _ZeigeParameterCheckBoxMenuItem.setSelected (false);
    menueAnsicht.add (_ZeigeParameterCheckBoxMenuItem);

    // Menu Optionen
    EingabeGleichAusgabedateiCheckBoxMenuItem = 
      FGUI.makeJCheckBoxMenuItem ("EingabeGleichAusgabedatei", "Eingabedatei ueberschreiben", eingabeGleichAusgabedateiAL);
    // Option menu items start from the processing object's current values;
    // restoreCheckBoxenUndSlider may later overwrite them with the saved states.
    EingabeGleichAusgabedateiCheckBoxMenuItem.setSelected (musterZweiTextAreas.isEingabeGleichAusgabedatei ());
    menueOptionen.add (EingabeGleichAusgabedateiCheckBoxMenuItem);

    TextAreaEingabeCheckBoxMenuItem = 
      FGUI.makeJCheckBoxMenuItem ("TextAreaEingabe", "TextArea statt Eingabedatei verwenden", textAreaEingabeAL);
    TextAreaEingabeCheckBoxMenuItem.setSelected (musterZweiTextAreas.isTextAreaEingabe ());
    menueOptionen.add (TextAreaEingabeCheckBoxMenuItem);

    TextAreaAusgabeCheckBoxMenuItem = 
      FGUI.makeJCheckBoxMenuItem ("TextAreaAusgabe", "TextArea statt Ausgabedatei verwenden", textAreaAusgabeAL);
    TextAreaAusgabeCheckBoxMenuItem.setSelected (musterZweiTextAreas.isTextAreaAusgabe ());
    menueOptionen.add (TextAreaAusgabeCheckBoxMenuItem);

    KopierenClipboardInEingabeCheckBoxMenuItem = 
      FGUI.makeJCheckBoxMenuItem ("KopierenClipboardInEingabe", "Zwischenablage fuer Eingabe in TextArea kopieren", kopierenClipboardInEingabeAL);
    KopierenClipboardInEingabeCheckBoxMenuItem.setSelected (musterZweiTextAreas.isKopierenClipboardInEingabe ());
    menueOptionen.add (KopierenClipboardInEingabeCheckBoxMenuItem);

    KopierenAusgabeInClipboardCheckBoxMenuItem = 
      FGUI.makeJCheckBoxMenuItem ("KopierenAusgabeInClipboard", "TextArea fuer Ausgabe in Zwischenablage kopieren", kopierenAusgabeInClipboardAL);
    KopierenAusgabeInClipboardCheckBoxMenuItem.setSelected (musterZweiTextAreas.isKopierenAusgabeInClipboard ());
    menueOptionen.add (KopierenAusgabeInClipboardCheckBoxMenuItem);

    // Takes effect only at the next run start, where the run number is put in front of every
    // protocol line.
    _ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ("_ZeigeDurchlaufzaehler", "Nummer der Verarbeitung bei jeder Meldung anzeigen", _zeigeDurchlaufzaehlerAL);
    _ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected (false);
    menueOptionen.add (_ZeigeDurchlaufzaehlerCheckBoxMenuItem);

    _ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ("_ResetFocus", "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden", _resetFocusAL);
    _ResetFocusCheckBoxMenuItem.setSelected (false);
    menueOptionen.add (_ResetFocusCheckBoxMenuItem);

    // Same action as the toolbar save button and part of what both exit actions do before closing.
    menueExtras.add (FGUI.makeJMenuItem ("SpeichernEinstellungen", "Einstellungen und Historien speichern", SpeichernAlleIcon, 'S', _speichernAlleAL));
    
    // Menu Hilfe
    menueHilfe.add (FGUI.makeJMenuItem ("Help", "Hilfe", HilfeIcon, 'H', _hilfeAL));
    menueHilfe.add (FGUI.makeJMenuItem ("About", "Ueber MusterZweiTextAreas", null, 'U', _ueberAL));

    // Not floatable because the toolbar is placed inside the menu bar and not in a docking area.
    JToolBar aJToolBar = new JToolBar ();
    aJToolBar.setFloatable (false);
    aJToolBar.add (FGUI.makeToolBarJButton ("Check", CheckIcon, "Check Parameter", _checkAL));
    _RunButton = FGUI.makeToolBarJButton ("Run", RunIcon, "Ausfuehren", _runAL);
    aJToolBar.add (_RunButton);
    _CancelButton = FGUI.makeToolBarJButton ("Cancel", CancelIcon, "Abbrechen", _cancelAL);
    // Must come after the Cancel button is created, since it sets both buttons and both menu
    // items; at start Run is enabled and Cancel disabled.
    changeRunButtons (true);

    aJToolBar.add (_CancelButton);
    aJToolBar.add (FGUI.makeToolBarJButton ("CommandlineAufruf", CommandLineIcon, "Commandline Aufruf in Zwischenablage kopieren", _commandLineAL));
    aJToolBar.addSeparator ();
    aJToolBar.add (FGUI.makeToolBarJButton ("Copy", CopyIcon, "Kopieren in Zwischenablage", _copyAL));
    aJToolBar.add (FGUI.makeToolBarJButton ("ClearOutput", ClearIcon, "Output zuruecksetzen", _clearOutputAL));
    aJToolBar.addSeparator ();
    aJToolBar.add (FGUI.makeToolBarJButton ("SpeichernEinstellungen", SpeichernAlleIcon, "Einstellungen und Historien speichern", _speichernAlleAL));
    aJToolBar.addSeparator ();
    aJToolBar.add (FGUI.makeToolBarJButton ("Ende", EndeIcon, "Beenden", _endeAL));
    aJToolBar.add (FGUI.makeToolBarJButton (EndeAllIcon, "Beenden alle Java-Applikationen von M.Muster", _endeAllAL));
    aJToolBar.addSeparator ();
    aJToolBar.add (FGUI.makeToolBarJButton ("Help", HilfeIcon, "Hilfe anzeigen", _hilfeAL));
    menueLeiste.add (aJToolBar);

    setJMenuBar (menueLeiste);

    _ContentPane = getContentPane ();
    _ContentPane.setLayout (new BorderLayout ());
    FlowLayout allJPanelLayoutManager = null;

    // The main panel uses its default FlowLayout with half the vertical gap, for example 5 becomes
    // 2 through integer division.
    JPanel allJPanel = new JPanel ();
    allJPanelLayoutManager = (FlowLayout) allJPanel.getLayout ();
    allJPanelLayoutManager.setVgap (allJPanelLayoutManager.getVgap () / 2);
    // True makes FGUI create the option controls as toggle buttons, which is why those fields are
    // typed JToggleButton; the same flag is passed on to the second line-count label.
    boolean CheckBoxAlsToggleButton = true;
    boolean PanelsMitBorder = true;
    JPanel n1JPanel;
    JPanel n2JPanel;
    JPanel n3JPanel;
    JPanel n4JPanel;
    JPanel n5JPanel;
    JPanel n6JPanel;
    JPanel n7JPanel;
    JPanel n95JPanel;
    JPanel n96JPanel;
    JPanel n97JPanel;

    n1JPanel = FGUI.makeJPanel (PanelsMitBorder);
    n1JPanel.add (FGUI.makeJButton ("Eingabedatei", "Eingabedatei", eingabedateiAL));
    EingabedateiComboBox 
      = fGUI.makeFJComboBox ((Futi.getClassName (this) + ".Eingabedatei"), "", eingabedateiComboBoxAL);
    // A default file name is added only when the loaded history is empty and the processing
    // object's default is not empty, so a saved history is never mixed with the default.
    if (EingabedateiComboBox.getItemCount () == 0 
      && musterZweiTextAreas.getDefault ("Eingabedatei", "String").length () > 0)
    {
      EingabedateiComboBox.addItem (musterZweiTextAreas.getDefault ("Eingabedatei", "String"));
    }
    n1JPanel.add (EingabedateiComboBox);
    n1JPanel.add (FGUI.makeJButton ("Reset", eingabedateiComboBoxResetHistorieAL));
    allJPanel.add (n1JPanel);
    
    n2JPanel = FGUI.makeJPanel (PanelsMitBorder);
    n2JPanel.add (FGUI.makeJButton ("Ausgabedatei", "Ausgabedatei", ausgabedateiAL));
    AusgabedateiComboBox 
      = fGUI.makeFJComboBox ((Futi.getClassName (this) + ".Ausgabedatei"), "", ausgabedateiComboBoxAL);
    if (AusgabedateiComboBox.getItemCount () == 0 
      && musterZweiTextAreas.getDefault ("Ausgabedatei", "String").length () > 0)
    {
      AusgabedateiComboBox.addItem (musterZweiTextAreas.getDefault ("Ausgabedatei", "String"));
    }
    n2JPanel.add (AusgabedateiComboBox);
    n2JPanel.add (FGUI.makeJButton ("Reset", ausgabedateiComboBoxResetHistorieAL));
    allJPanel.add (n2JPanel);

    n3JPanel = FGUI.makeJPanel (PanelsMitBorder);
    EingabeGleichAusgabedateiCheckBox = 
      FGUI.makeJCheckBox ("EingabeGleichAusgabedatei", "Eingabedatei ueberschreiben", CheckBoxAlsToggleButton, eingabeGleichAusgabedateiAL);
    EingabeGleichAusgabedateiCheckBox.setSelected (musterZweiTextAreas.isEingabeGleichAusgabedatei ());
    n3JPanel.add (EingabeGleichAusgabedateiCheckBox);
    // The tooltip is set on the panel and on every child, because a child with no tooltip of its
    // own shows none while the pointer is over it; the loop assumes each child is a JComponent.
    String ToolTipText = "Ausgabedatei wird ignoriert";
    n3JPanel.setToolTipText (ToolTipText);
    for (i = 0; i < n3JPanel.getComponentCount (); i++)
    {
      JComponent JComponent4ToolTipText = ((JComponent) n3JPanel.getComponent (i));
      JComponent4ToolTipText.setToolTipText (ToolTipText);
    }
    allJPanel.add (n3JPanel);
    

    n4JPanel = FGUI.makeJPanel (PanelsMitBorder);
    TextAreaEingabeCheckBox = 
      FGUI.makeJCheckBox ("TextAreaEingabe", "TextArea statt Eingabedatei verwenden", CheckBoxAlsToggleButton, textAreaEingabeAL);
    TextAreaEingabeCheckBox.setSelected (musterZweiTextAreas.isTextAreaEingabe ());
    n4JPanel.add (TextAreaEingabeCheckBox);
    allJPanel.add (n4JPanel);
    
    n5JPanel = FGUI.makeJPanel (PanelsMitBorder);
    TextAreaAusgabeCheckBox = 
      FGUI.makeJCheckBox ("TextAreaAusgabe", "TextArea statt Ausgabedatei verwenden", CheckBoxAlsToggleButton, textAreaAusgabeAL);
    TextAreaAusgabeCheckBox.setSelected (musterZweiTextAreas.isTextAreaAusgabe ());
    n5JPanel.add (TextAreaAusgabeCheckBox);
    allJPanel.add (n5JPanel);
    
    n6JPanel = FGUI.makeJPanel (PanelsMitBorder);
    KopierenClipboardInEingabeCheckBox = 
      FGUI.makeJCheckBox ("KopierenClipboardInEingabe", "Zwischenablage fuer Eingabe in TextArea kopieren", CheckBoxAlsToggleButton, kopierenClipboardInEingabeAL);
    KopierenClipboardInEingabeCheckBox.setSelected (musterZweiTextAreas.isKopierenClipboardInEingabe ());
    n6JPanel.add (KopierenClipboardInEingabeCheckBox);
    allJPanel.add (n6JPanel);
    
    n7JPanel = FGUI.makeJPanel (PanelsMitBorder);
    KopierenAusgabeInClipboardCheckBox = 
      FGUI.makeJCheckBox ("KopierenAusgabeInClipboard", "TextArea fuer Ausgabe in Zwischenablage kopieren", CheckBoxAlsToggleButton, kopierenAusgabeInClipboardAL);
    KopierenAusgabeInClipboardCheckBox.setSelected (musterZweiTextAreas.isKopierenAusgabeInClipboard ());
    n7JPanel.add (KopierenAusgabeInClipboardCheckBox);
    allJPanel.add (n7JPanel);
    
    // -----------------------------------------------------------------------
    n95JPanel = FGUI.makeJPanel (PanelsMitBorder);
    _ZeilenTextAreaLabel = new JLabel ();
    // Row count for the log area, from 1 to 100, starting at FGUI's default; the label passed in
    // shows the value and is updated by _ZeilenTextAreaSliderCL.
    _ZeilenTextAreaSlider = FGUI.makeJSlider ("_ZeilenTextArea", 1, 100, 
      FGUI.getAnzahlZeilenTextArea (), "Zeilen TextArea", _zeilenTextAreaSliderCL,
      _ZeilenTextAreaLabel, n95JPanel, PanelsMitBorder);
    allJPanel.add (n95JPanel);
    // -----------------------------------------------------------------------
    n96JPanel = FGUI.makeJPanel (PanelsMitBorder);
    _SpaltenTextAreaLabel = new JLabel ();
    // Column count for the log area, from 10 to 360; only the log area follows this slider, the
    // two editable areas keep the columns they got at creation.
    _SpaltenTextAreaSlider = FGUI.makeJSlider ("_SpaltenTextArea", 10, 360, 
      FGUI.getAnzahlSpaltenTextArea (), "Spalten TextArea", _spaltenTextAreaSliderCL,
      _SpaltenTextAreaLabel, n96JPanel, PanelsMitBorder);
    allJPanel.add (n96JPanel);
    // -----------------------------------------------------------------------
    n97JPanel = FGUI.makeJPanel (PanelsMitBorder);
    _MsgLevelLabel = new JLabel ();
    // Message level from 0 to 30, starting at 0; each change is forwarded to FProt by
    // _MsgLevelSliderCL.
    _MsgLevelSlider = FGUI.makeJSlider ("_MessageLevel", 0, 30, 0, "Message Level", 
      _msgLevelSliderCL, _MsgLevelLabel, n97JPanel, PanelsMitBorder);
    allJPanel.add (n97JPanel);
    // -----------------------------------------------------------------------

    _JTextAreaLabel1 = FGUI.makeJLabel ("Zeilen: 0", PanelsMitBorder);
    allJPanel.add (_JTextAreaLabel1);
    // Each editable area gets half the default row count of the log area, for example 20 rows give
    // 10 rows each through integer division.
    _JTextArea1 = new FJTextArea (FGUI.getAnzahlZeilenTextArea () / 2, FGUI.getAnzahlSpaltenTextArea ());
    _JTextArea1.setEditable (true);
    JScrollPane scrJTextArea1 = new JScrollPane (_JTextArea1);
    allJPanel.add (scrJTextArea1);
    
    // Passes this area to the processing object as its input text area, so the run reads from and
    // writes to the same widget the user sees.
    musterZweiTextAreas.setJTextAreaEingabe(_JTextArea1);
    
    allJPanel.add (scrJTextArea1);

    _JTextArea2 = new FJTextArea (FGUI.getAnzahlZeilenTextArea () / 2, FGUI.getAnzahlSpaltenTextArea ());
    _JTextArea2.setEditable (true);
    JScrollPane scrJTextArea2 = new JScrollPane (_JTextArea2);
    allJPanel.add (scrJTextArea2);

    // Passes the second area to the processing object as its output text area.
    musterZweiTextAreas.setJTextAreaAusgabe(_JTextArea2);
    
    allJPanel.add (scrJTextArea2);

    // Log area: FProt writes every protocol line here, it is read-only, and its caret listener
    // refreshes the line-count labels.
    _JTextArea = new FJTextArea (FGUI.getAnzahlZeilenTextArea (), FGUI.getAnzahlSpaltenTextArea ());
    FProt.instance().setTextArea (_JTextArea);

    _JTextArea.setEditable (false);
    _JTextArea.addCaretListener (_textAreaCL);
    JScrollPane scrJTextArea = new JScrollPane (_JTextArea);
    scrJTextArea.setWheelScrollingEnabled (true);
    allJPanel.add (scrJTextArea);

    _ContentPane.add (allJPanel);

    // The south panel is built but not added here; changeButtons adds or removes it depending on
    // the Zeige Buttons setting.
    JPanel sJPanel = new JPanel ();
    sJPanel.add (FGUI.makeJButton ("Check", "Check Parameter", _checkAL));

    // JButton der die Applikation anstösst ...
    sJPanel.add (FGUI.makeJButton ("Run", "Ausfuehren", _runAL));

    sJPanel.add (FGUI.makeJButton ("Copy", "Kopieren", _copyAL));
    sJPanel.add (FGUI.makeJButton ("ClearOutput", "Clear Output", _clearOutputAL));

    _ResetOutputCheckBox = FGUI.makeJCheckBox ("_ResetOutputCheckBox", "Reset Output", CheckBoxAlsToggleButton, _resetOutputAL);
    sJPanel.add (_ResetOutputCheckBox);

    _ZeigeParameterCheckBox = FGUI.makeJCheckBox ("_ZeigeParameterCheckBox", "Zeige Parameter", CheckBoxAlsToggleButton, _zeigeParameterAL);
    sJPanel.add (_ZeigeParameterCheckBox);

    _JTextAreaLabel2 = FGUI.makeJLabel ("Zeilen: 0", CheckBoxAlsToggleButton);
    sJPanel.add (_JTextAreaLabel2);

    _SJPanel = sJPanel;
    // -----------------------------------------------------------------------

    _CheckBoxenUndSlider = new JComponent [23];
    // The same array is passed to restoreCheckBoxenUndSlider and to saveCheckBoxenUndSlider, so
    // both see the same components in the same order; a new persistent control must be added here
    // and the array size raised.
    _CheckBoxenUndSlider [ 0] = _ZeigeDurchlaufzaehlerCheckBoxMenuItem;
    _CheckBoxenUndSlider [ 1] = _ResetFocusCheckBoxMenuItem;
    _CheckBoxenUndSlider [ 2] = _TextareaZeilenUmbrechenCheckBoxMenuItem;
    _CheckBoxenUndSlider [ 3] = _MsgLevelMitAnzeigenCheckBoxMenuItem;
    _CheckBoxenUndSlider [ 4] = _FProtMitUhrzeitCheckBoxMenuItem;
    _CheckBoxenUndSlider [ 5] = _ZeigeButtonsCheckBoxMenuItem;
    _CheckBoxenUndSlider [ 6] = _ZeilenTextAreaSlider;
    _CheckBoxenUndSlider [ 7] = _SpaltenTextAreaSlider;
    _CheckBoxenUndSlider [ 8] = _MsgLevelSlider;
    _CheckBoxenUndSlider [ 9] = _ResetOutputCheckBox;
    _CheckBoxenUndSlider [10] = _ResetOutputCheckBoxMenuItem;
    _CheckBoxenUndSlider [11] = _ZeigeParameterCheckBox;
    _CheckBoxenUndSlider [12] = _ZeigeParameterCheckBoxMenuItem;
    _CheckBoxenUndSlider [13] = EingabeGleichAusgabedateiCheckBox;
    _CheckBoxenUndSlider [14] = EingabeGleichAusgabedateiCheckBoxMenuItem;
    _CheckBoxenUndSlider [15] = TextAreaEingabeCheckBox;
    _CheckBoxenUndSlider [16] = TextAreaEingabeCheckBoxMenuItem;
    _CheckBoxenUndSlider [17] = TextAreaAusgabeCheckBox;
    _CheckBoxenUndSlider [18] = TextAreaAusgabeCheckBoxMenuItem;
    _CheckBoxenUndSlider [19] = KopierenClipboardInEingabeCheckBox;
    _CheckBoxenUndSlider [20] = KopierenClipboardInEingabeCheckBoxMenuItem;
    _CheckBoxenUndSlider [21] = KopierenAusgabeInClipboardCheckBox;
    _CheckBoxenUndSlider [22] = KopierenAusgabeInClipboardCheckBoxMenuItem;
    // Overwrites the initial selections and slider values with the saved ones for this class name;
    // everything below reads the restored states.
    FGUI.instance().restoreCheckBoxenUndSlider (Futi.getClassName (this), _CheckBoxenUndSlider);

    // Applies the restored slider values to the log area, since the area was created with FGUI's
    // defaults.
    _JTextArea.setRows (_ZeilenTextAreaSlider.getValue ());
    _JTextArea.setColumns (_SpaltenTextAreaSlider.getValue ());

    // An offset of 0 only shows or hides the south panel according to the restored setting and
    // leaves the row count as restored.
    changeButtons (0);
    // The flags are copied from the restored menu items because the listeners that normally set
    // them do not fire on restore.
    set_ZeigeDurchlaufzaehler (_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected ());
    set_ResetFocus (_ResetFocusCheckBoxMenuItem.isSelected ());
    set_TextareaZeilenUmbrechen (_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected ());
    _JTextArea.setLineWrap (is_TextareaZeilenUmbrechen ());

    // FProt is told the restored message display options so the first protocol lines already
    // follow them.
    FProt.instance ().setMsgLevelMitAusgeben (_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected ());
    FProt.instance ().setMitUhrzeit (_FProtMitUhrzeitCheckBoxMenuItem.isSelected ());

    // An empty saved value means no look and feel was stored, and the one set at the start of the
    // constructor stays.
    String lnfNameMitFont = Futi.instance().restoreField1Wert (Futi.getClassName(this), "LookAndFeel");
    if (lnfNameMitFont.length () > 0)
    {
      _FLookAndFeel.checkAndSetLookAndFeel (lnfNameMitFont, getContentPane ());
    }

  }
  
  
  /**
   * Hilfetext anzeigen
   */
  public void callHilfe ()
  {
    // The help text is joined from arrays: a one-element array holding an empty string joined with
    // itself, placed after the processing object's help text, followed by its parameter
    // description and the resource "GUIStandardfunktionen".
    String [] HilfeText = {""};
    HilfeText = FString.verbindenStringArray (HilfeText, HilfeText);
    HilfeText = FString.verbindenStringArray (musterZweiTextAreas.getHilfeText (), HilfeText);
    HilfeText = FString.verbindenStringArray (HilfeText, musterZweiTextAreas.getParameterBeschreibung ());
    HilfeText = FString.verbindenStringArray (HilfeText, Futi.readResource ("GUIStandardfunktionen"));
    FGUI.displayInfoText (HilfeText, "Hilfe", getContentPane (), FGUI.makeImageIcon ("Logo.jpg"));
  }

  /**
   * mach sichtbar oder unsichtbar
   */
  void changeButtons (int anzahlZeilen)
  {
    // Showing the south panel takes rows from the log area and hiding it gives them back, so the
    // window keeps its height; for example rows 20 with an offset of 2 become 18 and then 20
    // again, while setValue keeps the slider within 1 to 100.
    if (_ZeigeButtonsCheckBoxMenuItem.isSelected ())
    {
      _ContentPane.add (_SJPanel, BorderLayout.SOUTH);
      _ZeilenTextAreaSlider.setValue (_ZeilenTextAreaSlider.getValue () - anzahlZeilen);
      _JTextArea.setRows (_ZeilenTextAreaSlider.getValue ());
      _JTextArea.setColumns (_SpaltenTextAreaSlider.getValue ());
      // The panel label is hidden while the south panel is shown, because that panel has its own
      // line-count label.
      _JTextAreaLabel1.setVisible (false);
    }
    else
    {
      _ContentPane.remove (_SJPanel);
      _ZeilenTextAreaSlider.setValue (_ZeilenTextAreaSlider.getValue () + anzahlZeilen);
      _JTextArea.setRows (_ZeilenTextAreaSlider.getValue ());
      _JTextArea.setColumns (_SpaltenTextAreaSlider.getValue ());
      _JTextAreaLabel1.setVisible (true);
    }

  }

  /**
   * Buttons und Menues zum Starten/Abbrechen des Runs aktivieren bzw. deaktivieren
   */
  void changeRunButtons (boolean enable)
  {
    // Run and Cancel are always set to opposite states: true allows a new run and blocks Cancel,
    // false does the reverse while a worker is active.
    _RunButton.setEnabled (enable);

    _RunMenuItem.setEnabled (enable);
    _CancelButton.setEnabled (!enable);
    _CancelMenuItem.setEnabled (!enable);
  }
  /**
   * Check ob der Output zurueckgesetzt werden soll
   */
  void checkClearOutput ()
  {
    // Reads the toggle button only; _ResetOutputAL keeps the menu item equal to it.
    if (_ResetOutputCheckBox.isSelected ())
    {
      clearOutput ();
    }
  }
  /**
   * Output zuruecksetzen
   */
  void clearOutput ()
  {
    _JTextArea.setText ("");
  }

  /**
   * Aufrufer close, wenn entsprechend eingestellt
   */
  void closeCaller ()
  {
    int i;
    // Does nothing unless closing the caller was enabled and a non-empty caller window name was
    // set; then it disposes every frame whose title equals that name exactly.
    if (is_CloseCaller () == false)
    {
      return;
    }

    if (get_CallerName () == null || get_CallerName ().length () <= 0)
    {
      return;
    }

    for (i = 0; i < Frame.getFrames ().length; i++)
    {
      if (Frame.getFrames () [i].getTitle ().compareTo (get_CallerName ()) == 0)
      {
        Frame.getFrames () [i].dispose ();
      }
    }

  }

  /**
   * Zugeschnittene Daten verarbeiten
   */
  void execRunMitSwingWorker ()
  {
    // Clearing and setWerte run on the event thread before the worker starts, so the worker uses
    // the settings as they were at the click; the parameter display flag is captured in a final
    // local for the anonymous class.
    checkClearOutput ();
    setWerte ();
    final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected ();
    SwingWorker<String, String> worker;
    worker = new SwingWorker<String, String> ()
// -----------------------------------
    {
      // Set in the background thread and read in done(), which SwingWorker calls on the event
      // thread after doInBackground has finished.
      boolean werteInsGUI = false;

      // Zugeschnittene Daten verarbeiten
      @Override
      protected String doInBackground () throws Exception
      {
        FProt fProt = FProt.instance ();

        // Resetting the abort flag at start keeps an earlier Cancel from suppressing this run's
        // end message.
        set_SwingWorker_Abbruch (false);
        // Records the pool thread so _CancelAL can find exactly this window's worker among all
        // running threads.
        _SwingWorker_Thread = Thread.currentThread ();
                
        increment_Anzahl_Runs ();
        
        // The header carries the run number and, only when FProt does not stamp the time itself,
        // the current time; for example the third run logs "Start 3. Verarbeitung" followed by the
        // time.
        fProt.prot ("=========== Start " + get_Anzahl_Runs () + ". Verarbeitung" 
          + (fProt.isMitUhrzeit () ? "" : " : " + Futi.getZeit ()) + " ===========");

        if (is_ZeigeDurchlaufzaehler ())
        {
          // With the counter option on, every protocol line of this run gets the prefix "V" plus
          // the run number, such as "V3"; prot_SwingWorker_Ende clears it.
          fProt.setUserPrefix ("V" + get_Anzahl_Runs ());
        }

        // Start time in milliseconds, used by prot_SwingWorker_Ende to compute the run's duration.
        _SwingWorker_Start = new java.util.Date ().getTime ();
        
        try
        {
          if (zeigeParameter)
          {
          	musterZweiTextAreas.zeigenParameter();
          }
          // Any exception from the processing is logged with its stack trace instead of being
          // thrown, so doInBackground always returns normally unless the thread is stopped.
          musterZweiTextAreas.run ();
          if (musterZweiTextAreas.isSetzenWerteInGUInachRun ())
          {
            werteInsGUI = true;
          }
        }
        catch (Exception ex)
        {
          fProt.prot (ex.toString ());
          StackTraceElement[] ste = ex.getStackTrace ();
          for (StackTraceElement se : ste)
          {
            fProt.prot (se.toString ());
          }
        }
        finally
        {
          // Clearing the reference in finally means a later Cancel finds no worker to stop once
          // this run has ended, even after an exception or a stop.
          _SwingWorker_Thread = null;
        }
        return "";
      }

      // SwingWorker End
      @Override
      protected void done ()
      {
        // Copies the processing object's values back into the controls only when the processing
        // object asked for it after the run.
        if (werteInsGUI)
        {
          getWerte ();
        }
        // After an abort _CancelAL has already logged "Abbruch", so the end line is written only
        // for a normal finish.
        if (is_SwingWorker_Abbruch () == false)
        {
          prot_SwingWorker_Ende ("Ende");
        }
        changeRunButtons (true);
      }

    };
// -----------------------------------
    worker.execute ();

  }
  /**
   * liefer Anzahl_Runs
   * @return int
   */
  int get_Anzahl_Runs ()
  {
  	return _Anzahl_Runs;
  }
  /**
   * _CallerName
   */
  public String get_CallerName ()
  {
    return _CallerName;
  }

  /**
   * Eingabeparameter anzeigen ...
   */
  void getWerte ()
  {
      // ACHTUNG: nur hinzufuegen, nicht hier loeschen ...
      if (musterZweiTextAreas.getEingabedatei ().length () != 0)
        EingabedateiComboBox.addStringItem (musterZweiTextAreas.getEingabedatei (), true);
      if (musterZweiTextAreas.getAusgabedatei ().length () != 0)
        AusgabedateiComboBox.addStringItem (musterZweiTextAreas.getAusgabedatei (), true);
      // Options are written to both the toggle button and the menu item, because setSelected does
      // not fire an ActionEvent and the mirroring listeners would not run.
      EingabeGleichAusgabedateiCheckBox.setSelected (musterZweiTextAreas.isEingabeGleichAusgabedatei ());
      EingabeGleichAusgabedateiCheckBoxMenuItem.setSelected (musterZweiTextAreas.isEingabeGleichAusgabedatei ());
      TextAreaEingabeCheckBox.setSelected (musterZweiTextAreas.isTextAreaEingabe ());
      TextAreaEingabeCheckBoxMenuItem.setSelected (musterZweiTextAreas.isTextAreaEingabe ());
      TextAreaAusgabeCheckBox.setSelected (musterZweiTextAreas.isTextAreaAusgabe ());
      TextAreaAusgabeCheckBoxMenuItem.setSelected (musterZweiTextAreas.isTextAreaAusgabe ());
      KopierenClipboardInEingabeCheckBox.setSelected (musterZweiTextAreas.isKopierenClipboardInEingabe ());
      KopierenClipboardInEingabeCheckBoxMenuItem.setSelected (musterZweiTextAreas.isKopierenClipboardInEingabe ());
      KopierenAusgabeInClipboardCheckBox.setSelected (musterZweiTextAreas.isKopierenAusgabeInClipboard ());
      KopierenAusgabeInClipboardCheckBoxMenuItem.setSelected (musterZweiTextAreas.isKopierenAusgabeInClipboard ());
  }  
  
  /**
   * inkrementiere Anzahl_Runs 
   */
  void increment_Anzahl_Runs ()
  {
  	// Called from the worker thread at the start of each run; the counter is never reset while the
  	// window exists.
  	_Anzahl_Runs++;
  }
  /**
   * _CloseCaller
   */
  public boolean is_CloseCaller ()
  {
    return _CloseCaller;
  }
  /**
   * _ResetFocus
   */  
  boolean is_ResetFocus ()
  {
    return _ResetFocus;
  }
  /**
   * _SwingWorker_Abbruch
   */  
  public boolean is_SwingWorker_Abbruch ()
  {
    return _SwingWorker_Abbruch;
  }
  /**
   * _TextareaZeilenUmbrechen
   */
  boolean is_TextareaZeilenUmbrechen ()
  {
    return _TextareaZeilenUmbrechen;
  }
  /**
   * _ZeigeDurchlaufzaehler
   */
  boolean is_ZeigeDurchlaufzaehler ()
  {
    return _ZeigeDurchlaufzaehler;
  }

  
  /**
   * Platzhalter fuer das Laden von Parametern ohne GUI (derzeit leer)
   */
  void loadParameterOhneGUI ()
  {
  }  
  
  /**
   * Protokolliere Ende SwingWorker
   */
  void prot_SwingWorker_Ende (String text)
  {
    // Writes the closing line with run number and duration; the time is added only when FProt does
    // not stamp it itself.
    FProt fProt = FProt.instance();
    NumberFormat nf = NumberFormat.getInstance ();
    // Duration is shown with exactly two decimals in the default locale, for example 1234 ms gives
    // 1.234 seconds, shown as "1.23" or "1,23".
    nf.setMaximumFractionDigits (2);
    nf.setMinimumFractionDigits (2);
    
    // Clears the run prefix set in doInBackground so later lines from Check or other actions do
    // not carry it.
    if (is_ZeigeDurchlaufzaehler ())
    {
      fProt.setUserPrefix ("");
    }
    fProt.prot ("=========== " + text + " (" + get_Anzahl_Runs () 
        + ") : " + (fProt.isMitUhrzeit () ? "" : Futi.getZeit () + ", ") 
        + nf.format ((new java.util.Date ().getTime () - _SwingWorker_Start) / 1000.) + " Sek. ===========");
  }
  
  /**
   * Focus zuruecksetzen, damit Tastatureingaben das richtige Fenster erreichen ...
   * Es processedKeyEvent nicht in allen nested Frames (z.B. in der JTextArea)
   */
  void resetFocus ()
  {
    // Only when the reset-focus option is on; the root pane then takes the focus back from inner
    // components such as the text areas.
    if (is_ResetFocus ())
    {
      getRootPane ().requestFocus ();
    }
  }  
  
  /**
   * Aufruf der GUI-Oberflaeche<p>*
   * (getrennt, damit Aufrufer die GUI-Oberflaeche intern aufrufen kann)
   */
  public void run ()
  {
    // Builds and shows a new window instead of showing this object, then uses this object's caller
    // settings to close the calling window.
    JFrame jFrame = new MusterZweiTextAreasG ();
    jFrame.setTitle ("MusterZweiTextAreas");
    jFrame.setIconImage (FGUI.makeImageIcon ("Logo.jpg").getImage ());
    // DISPOSE_ON_CLOSE closes only this window; the JVM keeps running while other windows are
    // open.
    jFrame.setDefaultCloseOperation (JFrame.DISPOSE_ON_CLOSE);
    FGUI.setOrtGroesse (jFrame, Futi.getClassName (jFrame));
    jFrame.setVisible (true);
    closeCaller();
  }  
  
  /**
   * Historie und Einstellungen speichern
   */
  void saveHistorieUndEinstellungen ()
  {
    // Both combo histories are written before the other settings, and all entries are stored under
    // this class's name.
    EingabedateiComboBox.writeHistory();
    AusgabedateiComboBox.writeHistory();
    // Window bounds are stored as "x:y:width:height", for example "100:50:800:600".
    Futi.instance().saveField (Futi.getClassName (this), "OrtGroesse", 
        getX () + ":" + getY () + ":" + getWidth () + ":" + getHeight ());
    Futi.instance().saveField (Futi.getClassName (this), "LookAndFeel", _FLookAndFeel.getLnFName ());
    FGUI.instance().saveCheckBoxenUndSlider (Futi.getClassName (this), _CheckBoxenUndSlider);
  }  
  
  /**
   * _CallerName
   */
  void set_CallerName (String callerName)
  {
    _CallerName = callerName;
  }

  /**
   * _CloseCaller
   */
  void set_CloseCaller (boolean closeCaller)
  {
    _CloseCaller = closeCaller;
  }
  /**
   * _ResetFocus
   */
  void set_ResetFocus (boolean resetFocus)
  {
    _ResetFocus = resetFocus;
  }
  /**
   * _SwingWorker_Abbruch
   */
  public void set_SwingWorker_Abbruch (boolean _SwingWorker_Abbruch)
  {
    this._SwingWorker_Abbruch = _SwingWorker_Abbruch;
  }

  /**
   * _TextareaZeilenUmbrechen
   */
  void set_TextareaZeilenUmbrechen (boolean textareaZeilenUmbrechen)
  {
    _TextareaZeilenUmbrechen = textareaZeilenUmbrechen;
  }
  /**
   * _ZeigeDurchlaufzaehler
   */
  void set_ZeigeDurchlaufzaehler (boolean zeigeDurchlaufzaehler)
  {
    _ZeigeDurchlaufzaehler = zeigeDurchlaufzaehler;
  }

  
  /**
   * Interne Parameter setzen ...
   */
  void setWerte ()
  {
    
    // An empty combo yields a null current item; then the setter without an argument is used
    // instead of passing null.
    if (EingabedateiComboBox.getCurrentItem () == null)
      musterZweiTextAreas.setEingabedatei ();
    else
      musterZweiTextAreas.setEingabedatei (EingabedateiComboBox.getCurrentItem ());
    if (AusgabedateiComboBox.getCurrentItem () == null)
      musterZweiTextAreas.setAusgabedatei ();
    else
      musterZweiTextAreas.setAusgabedatei (AusgabedateiComboBox.getCurrentItem ());
    // Only the toggle buttons are read; their menu items are kept equal by the option listeners.
    musterZweiTextAreas.setEingabeGleichAusgabedatei (EingabeGleichAusgabedateiCheckBox.isSelected ());
    musterZweiTextAreas.setTextAreaEingabe (TextAreaEingabeCheckBox.isSelected ());
    musterZweiTextAreas.setTextAreaAusgabe (TextAreaAusgabeCheckBox.isSelected ());
    musterZweiTextAreas.setKopierenClipboardInEingabe (KopierenClipboardInEingabeCheckBox.isSelected ());
    musterZweiTextAreas.setKopierenAusgabeInClipboard (KopierenAusgabeInClipboardCheckBox.isSelected ());
  }
    
  class AusgabedateiAL implements ActionListener
  {
    /**
     * One chooser per listener, created once, so it keeps its last directory between openings.
     */
    JFileChooser Auswahl = new JFileChooser ();

    public AusgabedateiAL()
    {
      Auswahl.setFileSelectionMode (JFileChooser.FILES_ONLY);
      Auswahl.setApproveButtonText ("Auswahl Ausgabedatei");
    }

    @Override
    public void actionPerformed (ActionEvent e)
    {
      if (AusgabedateiComboBox.getSelectedIndex () >= 0)
      {
        // Starts the chooser at the selected entry; JFileChooser uses the parent directory when
        // the path is not a directory.
        Auswahl.setCurrentDirectory (new File((String) AusgabedateiComboBox.getSelectedItem ()));
      }
      if (Auswahl.showOpenDialog (getContentPane ()) == JFileChooser.APPROVE_OPTION)
      {
        // The chosen path is checked by FDatei.checkDatei for use as output file and the result is
        // added to the combo.
        AusgabedateiComboBox.addStringItem (FDatei.checkDatei (Auswahl.getSelectedFile ().toString (),
          'D', 'W', "Ausgabedatei", false, null), true);
      }
    }
  }
  // New item ...
  class AusgabedateiComboBoxAL implements ActionListener
  {
    /**
     * Last entry that was handled; it starts empty so the first selection is always checked.
     */
    String LetzterEintrag = "";

    @Override
    public void actionPerformed (ActionEvent e)
    {
      String Eintrag;
      String Ergebnis;
      resetFocus();
      // A null selection, as in an empty combo, is ignored.
      Eintrag = (String) AusgabedateiComboBox.getSelectedItem ();
      if (Eintrag != null)
      {
        // The check runs only when the entry differs from the last handled one, so selecting the
        // same entry again does not repeat it; an empty check result leaves the combo unchanged.
        if (Eintrag.compareTo (LetzterEintrag) != 0)
        {
          Ergebnis = "";
          Ergebnis = FDatei.checkDatei (Eintrag, 'D', 'W', "Ausgabedatei");
          if (Ergebnis.length () > 0)
          {
            AusgabedateiComboBox.addStringItem (Ergebnis, true);
          }
        }
        LetzterEintrag = Eintrag;
      }
      resetFocus();
    }
  }

  class AusgabedateiComboBoxResetHistorieAL implements ActionListener
  {
    @Override
    public void actionPerformed (ActionEvent e)
    {
      // Clears the stored history of the output combo; resetFocus follows as in every action.
      AusgabedateiComboBox.resetHistory ();
      resetFocus();
    }
  }

  class _CheckAL implements ActionListener
  {
    @Override
    public void actionPerformed (ActionEvent e)
    {
    	// Check puts the current settings into the processing object and logs them without
    	// starting a run, so the values a run would use can be seen first.
    	checkClearOutput ();
      setWerte ();
      FProt fProt = FProt.instance();
      fProt.prot ("Eingabedatei: " + musterZweiTextAreas.getEingabedatei ());
      fProt.prot ("Ausgabedatei: " + musterZweiTextAreas.getAusgabedatei ());
      fProt.prot ("EingabeGleichAusgabedatei: " + musterZweiTextAreas.isEingabeGleichAusgabedatei ());
      fProt.prot ("TextAreaEingabe: " + musterZweiTextAreas.isTextAreaEingabe ());
      fProt.prot ("TextAreaAusgabe: " + musterZweiTextAreas.isTextAreaAusgabe ());
      fProt.prot ("KopierenClipboardInEingabe: " + musterZweiTextAreas.isKopierenClipboardInEingabe ());
      fProt.prot ("KopierenAusgabeInClipboard: " + musterZweiTextAreas.isKopierenAusgabeInClipboard ());
      
      resetFocus();
    }
  }

  class _CancelAL implements ActionListener
  {
    @SuppressWarnings ("deprecation")
    @Override
    public void actionPerformed (ActionEvent e)
    {
      FProt.instance().prot ("Abbruch durch den Benutzer veranlasst");
      // Starts at the event thread's own thread group and moves up to each parent; only parent
      // groups are enumerated, each including its subgroups, so with one parent level the loop
      // runs once over that whole tree.
      ThreadGroup tg = Thread.currentThread ().getThreadGroup ();
      ThreadGroup pg;
      // jede uebergeordnete Thread Group bis zur obersten durchlaufen
      while ((pg = tg.getParent ()) != null)
      {
        if (tg != null)
        {
          tg = pg;
          if (tg != null)
          {
            // laufende SwingWorker terminieren
            Thread[] tlist = new Thread [tg.activeCount ()];
            // The array is sized by activeCount, which is only an estimate; unused slots stay null
            // and are skipped below.
            tg.enumerate (tlist);
            for (Thread t : tlist)
            {
              // Only the worker thread started by this window is stopped, and only while it is
              // RUNNABLE; empty slots and the workers of other windows are skipped.
              if (t != null && t == _SwingWorker_Thread && t.getName ().startsWith ("SwingWorker-pool")
                && t.getState ().toString ().compareToIgnoreCase ("RUNNABLE") == 0)
              {
                try
                {
                  // Stopping raises ThreadDeath in the worker, which the catch of Exception in
                  // doInBackground does not handle; its finally still clears the thread reference
                  // and done() re-enables the buttons.
                  t.stop ();
                  set_SwingWorker_Abbruch (true);
                }
                catch (Exception ex)
                {
                  // Thread laeuft weiter; done() des Workers gibt die Run-Buttons wieder frei
                  FProt.instance().prot (ex.toString ());
                }
              }
            }
          }
        }
      }
      // The flag stays false when no matching worker was found, so neither the abort line nor the
      // button change happens then.
      if (is_SwingWorker_Abbruch ())
      {
        prot_SwingWorker_Ende ("Abbruch");
      }
      
      if (is_SwingWorker_Abbruch ())
      {
        changeRunButtons (true);
      }
      resetFocus();
    }
  }  

  class _ClearOutputAL implements ActionListener
  {
    @Override
    public void actionPerformed (ActionEvent e)
    {
      // Clears only the log area; the two editable text areas keep their content.
      clearOutput ();
      resetFocus();
    }
  }
  
  class _CommandLineAL implements ActionListener
  {
    @Override
    public void actionPerformed (ActionEvent e)
    {
    	// setWerte um die aktuellen Daten zu uebernehmen
      checkClearOutput ();
      // setWerte runs first so the command line reflects the controls' current state and not the
      // last run's.
      setWerte ();
      String Zeile = "java ";
      // Alternative Schreibweise in der Entwicklungsumgebung
      if (FSystemProperties.holenSystemProperty ("user.name").compareTo ("mmuster") == 0
      && FSystemProperties.holenSystemProperty ("os.name").compareTo ("Windows XP") == 0)
      {
      	Zeile = Zeile;
      }
      else
      {
      	// The class path is the application's own jar, unless the user name and operating system
      	// match one fixed development setup.
      	Zeile = Zeile + "-cp " + Futi.getJarPfadundDateiname () + " ";
      }
      
      Zeile = Zeile + "de.dorrira.jfi.Muster.MusterZweiTextAreas";
      // Every parameter starts with this user-defined separator followed by a letter code.
      String trennzeichenCommandlineParameter = Futi.getBenutzerWert ("Trennzeichen CommandlineParameter");
      String wertInHochkomma;
      
      // Eingabedatei uebergeben, wenn verschieden von Im Programm hinterlegten Default ...
      if (("" + musterZweiTextAreas.getEingabedatei ()) .compareToIgnoreCase 
          (musterZweiTextAreas.getDefault ("Eingabedatei", "String")) != 0)
      {
        // Values containing a space after the first character get double quotes around separator,
        // code and value, for example with "-" as separator an input file "C:\a b.txt" gives
        // "-EC:\a b.txt" in quotes.
        wertInHochkomma = ("" + musterZweiTextAreas.getEingabedatei ()).indexOf (" ") > 0 ? "\"" : "";
        Zeile = Zeile + " " + wertInHochkomma + trennzeichenCommandlineParameter + "E" + musterZweiTextAreas.getEingabedatei () + wertInHochkomma;
      }
      
      // Ausgabedatei uebergeben, wenn verschieden von Im Programm hinterlegten Default ...
      if (("" + musterZweiTextAreas.getAusgabedatei ()).compareToIgnoreCase 
          (musterZweiTextAreas.getDefault ("Ausgabedatei", "String")) != 0)
      {
        wertInHochkomma = ("" + musterZweiTextAreas.getAusgabedatei ()).indexOf (" ") > 0 ? "\"" : "";
        Zeile = Zeile + " " + wertInHochkomma + trennzeichenCommandlineParameter + "A" + musterZweiTextAreas.getAusgabedatei () + wertInHochkomma;
      }
      
      // Eingabedatei ueberschreiben ist immer anzugeben ...
      if (musterZweiTextAreas.isEingabeGleichAusgabedatei ())
      {
        Zeile = Zeile + " " + trennzeichenCommandlineParameter + "O";
      }
      
      // Textarea als Eingabe verwenden ist immer anzugeben ...
      if (musterZweiTextAreas.isTextAreaEingabe ())
      {
        Zeile = Zeile + " " + trennzeichenCommandlineParameter + "TE";
      }
      
      // Textarea als Ausgabe verwenden ist immer anzugeben ...
      if (musterZweiTextAreas.isTextAreaAusgabe ())
      {
        Zeile = Zeile + " " + trennzeichenCommandlineParameter + "TA";
      }
      
      // Zwischenablage in Eingabe kopieren ist immer anzugeben ...
      if (musterZweiTextAreas.isKopierenClipboardInEingabe ())
      {
        Zeile = Zeile + " " + trennzeichenCommandlineParameter + "C";
      }
      
      // Ausgabe in Zwischenablage kopieren ist immer anzugeben ...
      if (musterZweiTextAreas.isKopierenAusgabeInClipboard ())
      {
        Zeile = Zeile + " " + trennzeichenCommandlineParameter + "K";
      }
      
      // The finished line is logged and placed on the clipboard so it can be pasted into a shell.
      FProt.instance().prot (Zeile);
      Futi.instance().copyToClipboard (Zeile);
      resetFocus();
    }
  }
  
  class _CopyAL implements ActionListener
  {
    @Override
    public void actionPerformed (ActionEvent e)
    {
      // Copies the whole log area text, not the input or output area.
      Futi.instance().copyToClipboard (_JTextArea.getText ());
      resetFocus();
    }
  }

  class _EndeAL implements ActionListener
  {
    @Override
    public void actionPerformed (ActionEvent e)
    {
      int i;
      // Settings are saved before closing; every window titled "MusterZweiTextAreas" is disposed,
      // not only this one.
      saveHistorieUndEinstellungen ();
      
      for (i = 0; i < Frame.getFrames ().length; i++)
      {
        if (Frame.getFrames () [i].getTitle ().compareTo("MusterZweiTextAreas") == 0)
        {
          Frame.getFrames () [i].dispose ();
        }
      }

      // The JVM exits only when no frames are reported any more; otherwise other windows keep
      // running.
      if (Frame.getFrames ().length == 0)
      {
        System.exit (0);
      }
    }
  }

  class _EndeAllAL implements ActionListener
  {
    @Override
    public void actionPerformed (ActionEvent e)
    {
      // Saves this window's settings and then ends the whole JVM, closing every window of every
      // application in it.
      saveHistorieUndEinstellungen ();
      System.exit (0);
    }
  }

  class _FProtMitUhrzeitAL implements ActionListener
  {
    @Override
    public void actionPerformed (ActionEvent e)
    {
      // Also changes the start and end lines of runs, which add their own time only when FProt
      // does not.
      FProt.instance ().setMitUhrzeit (_FProtMitUhrzeitCheckBoxMenuItem.isSelected ());
      resetFocus();
    }
  }

  /**
   * Hilfetext anzeigen
   */
  class _HilfeAL implements ActionListener
  {
    @Override
    public void actionPerformed (ActionEvent e)
    {
      // Shows the joined help text built by callHilfe in an info dialog.
      callHilfe ();
      resetFocus();
    }
  }  
  
  /**
   * Look and Feel anpassen und Spalten der TextAreas nachfuehren
   */
  class _LookAndFeelAL implements ActionListener
  {
    @Override
    public void actionPerformed (ActionEvent e)
    {
      // The new look and feel is chosen by the menu item's action command and applied to this
      // window's content pane.
      _FLookAndFeel.checkAndSetLookAndFeel (e.getActionCommand (), getContentPane ());
      int BreiteTextArea_alt = _JTextArea.getWidth();
      int BreiteTextArea_neu = _JTextArea.getWidth();
      // The width check keeps the division from running with a zero width, as before the window is
      // laid out.
      if (BreiteTextArea_neu > 0)
      {
        _JTextArea.setColumns (Math.round (_JTextArea.getColumns () * BreiteTextArea_alt / BreiteTextArea_neu));
        if (_JTextArea1 != null)
        {
          _JTextArea1.setColumns (Math.round (_JTextArea1.getColumns () * BreiteTextArea_alt / BreiteTextArea_neu));
        }
        if (_JTextArea2 != null)
        {
          _JTextArea2.setColumns (Math.round (_JTextArea2.getColumns () * BreiteTextArea_alt / BreiteTextArea_neu));
        }
      }

      resetFocus();
    }

  }

  class _MsgLevelMitAnzeigenAL implements ActionListener
  {
    @Override
    public void actionPerformed (ActionEvent e)
    {
      FProt.instance ().setMsgLevelMitAusgeben (_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected ());
      resetFocus();
    }
  }
  
  class _MsgLevelSliderCL implements ChangeListener
  {
    @Override
    public void stateChanged (ChangeEvent e)
    {
      // FProt gets the new level at once, so it applies to the next protocol line, even during a
      // run; the label shows it as " [n]".
      FProt.instance ().setMsgLevel (_MsgLevelSlider.getValue ());
      _MsgLevelLabel.setText (" [" + _MsgLevelSlider.getValue () + "]");
      resetFocus();
    }
  }

  class _ResetFocusAL implements ActionListener
  {
    @Override
    public void actionPerformed (ActionEvent e)
    {
      // The flag is set before resetFocus is called, so switching the option on takes effect at
      // once.
      set_ResetFocus (_ResetFocusCheckBoxMenuItem.isSelected ());
      resetFocus();
    }
  }

  class _ResetOutputAL implements ActionListener
  {
    @Override
    public void actionPerformed (ActionEvent e)
    {
      // The sender is found from its toString, the text between the first "[" and the first comma,
      // which for a Swing component starts with its name; for example
      // "javax.swing.JToggleButton[_ResetOutputCheckBox,0,0,..." gives "_ResetOutputCheckBox".
      String toString = e.getSource ().toString ();
      String Name = "";
      try
      {
        // When no "[" or comma is found, substring throws, the name stays empty and neither
        // control is changed.
        Name = toString.substring (toString.indexOf ("[") + 1, toString.indexOf (","));
      }
      catch (Exception e1)
      {
        // nicht weiter behandeln ...
      }
      // The state of the clicked control is copied to its partner; setSelected fires no
      // ActionEvent, so this does not call the listener again.
      if (Name.compareTo ("_ResetOutputCheckBoxMenuItem") == 0)
        {
          _ResetOutputCheckBox.setSelected (_ResetOutputCheckBoxMenuItem.isSelected ());
        }
        if (Name.compareTo ("_ResetOutputCheckBox") == 0)
        {
          _ResetOutputCheckBoxMenuItem.setSelected (_ResetOutputCheckBox.isSelected ());
        }
      resetFocus();
    }
  }

  // Zugeschnittene Daten verarbeiten
  class _RunAL implements ActionListener
  {
    @Override
    public void actionPerformed (ActionEvent e)
    {
      // Ignores the click while the toolbar Run button is disabled, which also blocks the
      // south-panel Run button and keyboard shortcuts during a run.
      if (!_RunButton.isEnabled ())
        return;
      // Buttons are switched before the worker starts, so Cancel is already available when the run
      // begins.
      changeRunButtons (false);
      execRunMitSwingWorker ();
      resetFocus();
    }
  }

  class _SpaltenTextAreaSliderCL implements ChangeListener
  {
    @Override
    public void stateChanged (ChangeEvent e)
    {
      _SpaltenTextAreaLabel.setText (" [" + _SpaltenTextAreaSlider.getValue () + "]");
      // Only the log area follows the column slider; the editable areas keep their columns.
      _JTextArea.setColumns (_SpaltenTextAreaSlider.getValue ());
      resetFocus();
    }
  }

  class _SpeichernAlleAL implements ActionListener
  {
    @Override
    public void actionPerformed (ActionEvent e)
    {
      // Same saving as the exit actions, but the window stays open.
      saveHistorieUndEinstellungen ();
      resetFocus();
    }
  }
  
  class _TextAreaCL implements CaretListener
  {
    @Override
    public void caretUpdate (CaretEvent e)
    {
      // Builds "Zeilen:" followed by the line counts of input, output and log area, for example
      // "Zeilen:12,3,40"; both labels get the same text.
      String Text = "Zeilen:";
      if (_JTextArea1 != null)
      {
        Text = Text + _JTextArea1.getLineCountExact() + ",";
      }
      if (_JTextArea2 != null)
      {
        Text = Text + _JTextArea2.getLineCountExact() + ",";
      }
      // The listener is attached only to the log area, so edits in the input or output area show
      // up at the next log update.
      _JTextAreaLabel1.setText (Text + _JTextArea.getLineCountExact ());
      _JTextAreaLabel2.setText (Text + _JTextArea.getLineCountExact ());
      resetFocus();       
    }
  }
  
  class _TextareaZeilenUmbrechenAL implements ActionListener
  {
    @Override
    public void actionPerformed (ActionEvent e)
    {
      set_TextareaZeilenUmbrechen (_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected ());
      // Line wrap applies only to the log area; the editable areas are not changed.
      _JTextArea.setLineWrap (is_TextareaZeilenUmbrechen ());
      resetFocus();
    }
  }  
  
  /**
   * Version und Entwickler anzeigen
   */
  class _UeberAL implements ActionListener
  {
    @Override
    public void actionPerformed (ActionEvent e)
    {
      // The dialog lists the class name, the processing class's name and its version state taken
      // from getStand.
      JOptionPane.showMessageDialog (getContentPane (), Futi.getClassName (this) + System.getProperty ("line.separator") +
  			"generiert am: " + "28.02.2022,15.52.36" + System.getProperty ("line.separator") +
        "grafische Oberflaeche fuer" + System.getProperty ("line.separator") +
        (Futi.getClassName (musterZweiTextAreas)) + System.getProperty ("line.separator") +
        "VersionStand vom: " + musterZweiTextAreas.getStand () + System.getProperty ("line.separator") +
        "Entwickler: M.Muster" + System.getProperty ("line.separator"), 
        "Info", JOptionPane.INFORMATION_MESSAGE, FGUI.makeImageIcon ("Logo.jpg"));

      resetFocus();
    }
  }
  
  class _ZeigeButtonsAL implements ActionListener
  {
    @Override
    public void actionPerformed (ActionEvent e)
    {
      // Anzahl Zeilen vergrößern/verkleinern bei Anzeige/Löschung des Panels
      changeButtons (2);
      resetFocus();
    }
  }

  class _ZeigeDurchlaufzaehlerAL implements ActionListener
  {
    @Override
    public void actionPerformed (ActionEvent e)
    {
      // Changing the option affects the prefix only from the next run start; a prefix set by a
      // running run stays until its end.
      set_ZeigeDurchlaufzaehler (_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected ());
      resetFocus();
    }
  }  

  class _ZeigeParameterAL implements ActionListener
  {
    @Override
    public void actionPerformed (ActionEvent e)
    {
      // Same name parsing and mirroring as in _ResetOutputAL, for the parameter display pair; only
      // the toggle button is read when a run starts.
      String toString = e.getSource ().toString ();
      String Name = "";
      try
      {
        Name = toString.substring (toString.indexOf ("[") + 1, toString.indexOf (","));
      }
      catch (Exception e1)
      {
        // nicht weiter behandeln ...
      }
      if (Name.compareTo ("_ZeigeParameterCheckBoxMenuItem") == 0)
      {
        _ZeigeParameterCheckBox.setSelected (_ZeigeParameterCheckBoxMenuItem.isSelected ());
      }
      if (Name.compareTo ("_ZeigeParameterCheckBox") == 0)
      {
        _ZeigeParameterCheckBoxMenuItem.setSelected (_ZeigeParameterCheckBox.isSelected ());
      }
      resetFocus();
    }
  }

  class _ZeilenTextAreaSliderCL implements ChangeListener
  {
    @Override
    public void stateChanged (ChangeEvent e)
    {
      _ZeilenTextAreaLabel.setText (" [" + _ZeilenTextAreaSlider.getValue () + "]");
      // Also called when changeButtons moves the slider, so the log area follows those changes
      // too.
      _JTextArea.setRows (_ZeilenTextAreaSlider.getValue ());
      resetFocus();
    }
  }



  class EingabedateiAL implements ActionListener
  {
    /**
     * One chooser per listener, kept between openings; the selected path is checked for use as
     * input file.
     */
    JFileChooser Auswahl = new JFileChooser ();

    public EingabedateiAL()
    {
      Auswahl.setFileSelectionMode (JFileChooser.FILES_ONLY);
      Auswahl.setApproveButtonText ("Auswahl Eingabedatei");
    }

    @Override
    public void actionPerformed (ActionEvent e)
    {
      if (EingabedateiComboBox.getSelectedIndex () >= 0)
      {
        // Starts the chooser at the selected entry; a file path makes JFileChooser open its parent
        // directory.
        Auswahl.setCurrentDirectory (new File((String) EingabedateiComboBox.getSelectedItem ()));
      }
      if (Auswahl.showOpenDialog (getContentPane ()) == JFileChooser.APPROVE_OPTION)
      {
        EingabedateiComboBox.addStringItem (FDatei.checkDatei (Auswahl.getSelectedFile ().toString (),
          'D', 'R', "Eingabedatei", false, null), true);
      }
    }
  }
  // New item ...
  class EingabedateiComboBoxAL implements ActionListener
  {
    /**
     * Last handled entry, as in the output combo listener; the first selection is always checked.
     */
    String LetzterEintrag = "";

    @Override
    public void actionPerformed (ActionEvent e)
    {
      String Eintrag;
      String Ergebnis;
      resetFocus();
      Eintrag = (String) EingabedateiComboBox.getSelectedItem ();
      if (Eintrag != null)
      {
        if (Eintrag.compareTo (LetzterEintrag) != 0)
        {
          Ergebnis = "";
          // The entry is checked for use as input file; only a non-empty result is added to the
          // history.
          Ergebnis = FDatei.checkDatei (Eintrag, 'D', 'R', "Eingabedatei");
          if (Ergebnis.length () > 0)
          {
            EingabedateiComboBox.addStringItem (Ergebnis, true);
          }
        }
        LetzterEintrag = Eintrag;
      }
      resetFocus();
    }
  }

  class EingabedateiComboBoxResetHistorieAL implements ActionListener
  {
    @Override
    public void actionPerformed (ActionEvent e)
    {
      // Clears the stored history of the input combo.
      EingabedateiComboBox.resetHistory ();
      resetFocus();
    }
  }

  class EingabeGleichAusgabedateiAL implements ActionListener
  {
    @Override
    public void actionPerformed (ActionEvent e)
    {
      // The source is identified by the class name prefix of its toString; the "[" keeps
      // "javax.swing.JCheckBox[" from matching a JCheckBoxMenuItem.
      if (e.getSource ().toString ().startsWith ("javax.swing.JCheckBoxMenuItem["))
      {
        EingabeGleichAusgabedateiCheckBox.setSelected (EingabeGleichAusgabedateiCheckBoxMenuItem.isSelected ());
      }
      // Toggle buttons and plain check boxes both count as the panel control, so the mirroring
      // works whichever kind FGUI created.
      if (e.getSource ().toString ().startsWith ("javax.swing.JCheckBox[")
      ||  e.getSource ().toString ().startsWith ("javax.swing.JToggleButton["))
      {
      	EingabeGleichAusgabedateiCheckBoxMenuItem.setSelected (EingabeGleichAusgabedateiCheckBox.isSelected ());
      }
      resetFocus();
    }
  }

  class TextAreaEingabeAL implements ActionListener
  {
    @Override
    public void actionPerformed (ActionEvent e)
    {
      // Same source check and mirroring for the text-area-as-input option.
      if (e.getSource ().toString ().startsWith ("javax.swing.JCheckBoxMenuItem["))
      {
        TextAreaEingabeCheckBox.setSelected (TextAreaEingabeCheckBoxMenuItem.isSelected ());
      }
      if (e.getSource ().toString ().startsWith ("javax.swing.JCheckBox[")
      ||  e.getSource ().toString ().startsWith ("javax.swing.JToggleButton["))
      {
        TextAreaEingabeCheckBoxMenuItem.setSelected (TextAreaEingabeCheckBox.isSelected ());
      }
      resetFocus();
    }
  }

  class TextAreaAusgabeAL implements ActionListener
  {
    @Override
    public void actionPerformed (ActionEvent e)
    {
      // Same source check and mirroring for the text-area-as-output option.
      if (e.getSource ().toString ().startsWith ("javax.swing.JCheckBoxMenuItem["))
      {
        TextAreaAusgabeCheckBox.setSelected (TextAreaAusgabeCheckBoxMenuItem.isSelected ());
      }
      if (e.getSource ().toString ().startsWith ("javax.swing.JCheckBox[")
      ||  e.getSource ().toString ().startsWith ("javax.swing.JToggleButton["))
      {
        TextAreaAusgabeCheckBoxMenuItem.setSelected (TextAreaAusgabeCheckBox.isSelected ());
      }
      resetFocus();
    }
  }

  class KopierenClipboardInEingabeAL implements ActionListener
  {
    @Override
    public void actionPerformed (ActionEvent e)
    {
      // Same source check and mirroring for copying the clipboard into the input.
      if (e.getSource ().toString ().startsWith ("javax.swing.JCheckBoxMenuItem["))
      {
        KopierenClipboardInEingabeCheckBox.setSelected (KopierenClipboardInEingabeCheckBoxMenuItem.isSelected ());
      }
      if (e.getSource ().toString ().startsWith ("javax.swing.JCheckBox[")
      ||  e.getSource ().toString ().startsWith ("javax.swing.JToggleButton["))
      {
        KopierenClipboardInEingabeCheckBoxMenuItem.setSelected (KopierenClipboardInEingabeCheckBox.isSelected ());
      }
      resetFocus();
    }
  }

  class KopierenAusgabeInClipboardAL implements ActionListener
  {
    @Override
    public void actionPerformed (ActionEvent e)
    {
      // Same source check and mirroring for copying the output to the clipboard.
      if (e.getSource ().toString ().startsWith ("javax.swing.JCheckBoxMenuItem["))
      {
        KopierenAusgabeInClipboardCheckBox.setSelected (KopierenAusgabeInClipboardCheckBoxMenuItem.isSelected ());
      }
      if (e.getSource ().toString ().startsWith ("javax.swing.JCheckBox[")
      ||  e.getSource ().toString ().startsWith ("javax.swing.JToggleButton["))
      {
        KopierenAusgabeInClipboardCheckBoxMenuItem.setSelected (KopierenAusgabeInClipboardCheckBox.isSelected ());
      }
      resetFocus();
    }
  }

  
  
  /**
   * statischer Aufruf der GUI-Oberflaeche<p>*
   * @param args String[]
   */
  public static void main (String[] args)
  {
    // Unlike run(), the static start does not close any caller window.
    JFrame jFrame = new MusterZweiTextAreasG ();
    jFrame.setTitle ("MusterZweiTextAreas");
    // On macOS the icon is put in the dock through the Apple extension class; any failure there is
    // ignored and the window runs without a dock icon.
    if (FSystemProperties.holenSystemProperty ("os.name").compareTo ("Mac OS X") == 0)
    {
      try
      {
        // Dock-Icon fuer MacOS X ...
        Class.forName ("com.apple.eawt.Application").newInstance ();
        Application
        .getApplication ().setDockIconImage (FGUI.makeImageIcon ("Logo.jpg").getImage ());
      }
      catch (Exception ex)
      {
        // nicht weiter behandeln ...
      }

    }
    else
    {
      // On other systems the logo becomes the window icon.
      jFrame.setIconImage (FGUI.makeImageIcon ("Logo.jpg").getImage ());
    }

    jFrame.setDefaultCloseOperation (JFrame.DISPOSE_ON_CLOSE);
    // Position and size are applied through FGUI under the frame's class name before the window is
    // shown.
    FGUI.setOrtGroesse (jFrame, Futi.getClassName (jFrame));
    jFrame.setVisible (true);
  }

}

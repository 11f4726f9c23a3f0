/*
 * Builds the Swing window that edits the parameters of one Datei2Tabelle object and runs it in the
 * background. The constructor builds the menus, toolbar and parameter panels, then restores saved
 * histories, toggle states and slider values. Before Check, Run or building a command line,
 * setWerte copies the combo boxes and toggle buttons into datei2Tabelle; after a run, getWerte can
 * copy values back when datei2Tabelle asks for it. A run goes through a SwingWorker whose thread
 * is kept in a field so Cancel can find it, and log lines go through FProt, which is handed the
 * output text area. Histories, window geometry, look and feel and control states are written only
 * by the Ende, EndeAll and save actions.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

import de.dorrira.jfi.Datei2Tabelle;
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
 * Datei2Tabelle als GUI, grafische Oberflaeche zu Datei2Tabelle
 * 
 */

public class Datei2TabelleG extends JFrame {

	private static final long serialVersionUID = 1L;

	// Start zentrale Elemente

	final FLookAndFeel					_FLookAndFeel					= new FLookAndFeel();
	/**
	 * The show-parameters menu item and toggle button form a pair kept in step by
	 * _ZeigeParameterAL. A run reads only the toggle button, and it reads it once, when the run
	 * starts.
	 */
	JCheckBoxMenuItem					_ZeigeParameterCheckBoxMenuItem	= null;
	JCheckBoxMenuItem					_ResetOutputCheckBoxMenuItem	= null;
	JToggleButton						_ZeigeParameterCheckBox			= null;
	/**
	 * Wall-clock milliseconds taken when a background run begins. prot_SwingWorker_Ende subtracts
	 * it from the current time to print the elapsed seconds.
	 */
	long								_SwingWorker_Start;
	/**
	 * Cleared at the start of every run and set by _CancelAL only after a stop call returns.
	 * done() checks it so that a cancelled run does not also log an "Ende" line.
	 */
	boolean								_SwingWorker_Abbruch;
	/**
	 * Written by the worker thread, set on start and cleared in its finally block, and read by
	 * _CancelAL on the event thread. volatile makes the write visible across those threads, and
	 * null means no run is in progress.
	 */
	volatile Thread						_SwingWorker_Thread;
	JToggleButton						_ResetOutputCheckBox			= null;
	/**
	 * Slider from 0 to 30 whose value is passed to FProt as the message level, with the label
	 * showing it in brackets.
	 */
	JSlider								_MsgLevelSlider					= null;
	JLabel								_MsgLevelLabel					= null;
	/**
	 * Line-count labels: the first sits in the main panel and the second in the south button
	 * panel. changeButtons hides the first while the south panel is shown, so only one count is
	 * visible at a time.
	 */
	JLabel								_JTextAreaLabel1				= null;
	JLabel								_JTextAreaLabel2				= null;
	/**
	 * South panel with Check, Run, Copy and toggle buttons. It is built once and only added to or
	 * removed from the content pane by changeButtons.
	 */
	JPanel								_SJPanel						= null;
	JCheckBoxMenuItem					_ZeigeButtonsCheckBoxMenuItem	= null;
	JCheckBoxMenuItem					_MsgLevelMitAnzeigenCheckBoxMenuItem	= null;
	JCheckBoxMenuItem					_ResetFocusCheckBoxMenuItem		= null;
	JCheckBoxMenuItem					_TextareaZeilenUmbrechenCheckBoxMenuItem	= null;
	JCheckBoxMenuItem					_ZeigeDurchlaufzaehlerCheckBoxMenuItem	= null;
	/**
	 * Run and Cancel entries exist in both menu and toolbar. changeRunButtons always sets Run and
	 * Cancel to opposite enabled states.
	 */
	JMenuItem							_RunMenuItem					= null;
	JMenuItem							_CancelMenuItem					= null;
	JButton								_RunButton						= null;
	JButton								_CancelButton					= null;
	JCheckBoxMenuItem					_FProtMitUhrzeitCheckBoxMenuItem	= null;

	/**
	 * Sliders for the rows (1 to 100) and columns (10 to 360) of the output text area. Their
	 * change listeners resize the text area and update their labels.
	 */
	JSlider								_ZeilenTextAreaSlider			= null;
	JSlider								_SpaltenTextAreaSlider			= null;
	JLabel								_ZeilenTextAreaLabel			= null;
	JLabel								_SpaltenTextAreaLabel			= null;

	/**
	 * Main output area. FProt writes into it, and its caret listener refreshes the line-count
	 * labels.
	 */
	FJTextArea							_JTextArea						= null;
	FJTextArea							_JTextArea1						= null;
	FJTextArea							_JTextArea2						= null;
	Container							_ContentPane					= null;

	/**
	 * Every toggle, menu check item and slider whose state is persisted. The same array is handed
	 * to restoreCheckBoxenUndSlider in the constructor and to saveCheckBoxenUndSlider when saving.
	 * A new persisted control therefore needs a larger array size and its own index.
	 */
	JComponent[]						_CheckBoxenUndSlider;
	/**
	 * Cached copies of menu-item states, so the listeners and the worker read a plain field
	 * instead of the component.
	 */
	private boolean						_ResetFocus;
	private boolean						_TextareaZeilenUmbrechen;
	private boolean						_ZeigeDurchlaufzaehler;
	/**
	 * Used only by closeCaller. When the flag is set and the name is not empty, frames titled with
	 * that name are disposed after this window is shown.
	 */
	private boolean						_CloseCaller;
	private String						_CallerName;
	/**
	 * Counts runs started in this window. It numbers the start and end log lines and forms the "V"
	 * prefix, so the third run logs with prefix "V3".
	 */
	private int							_Anzahl_Runs						= 0;

	// Ende zentrale Elemente

	// Start spezifische Elemente und ggfs.objecte

	FJComboBox							EingabedateiComboBox				= null;
	/**
	 * Each combo box is created with a history key made from the class name plus the parameter
	 * name. The constructor seeds it from datei2Tabelle's default only when no history was loaded.
	 */
	FJComboBox							CharsetComboBox						= null;
	FJComboBox							TrennzeichenComboBox				= null;
	FJComboBox							ZusaetzlichesTrennzeichenComboBox	= null;
	FJComboBox							DBNameComboBox						= null;
	FJComboBox							TabelleComboBox						= null;

	/**
	 * Every option has a menu check item and a toggle button; the option listeners copy the state
	 * of whichever one was clicked to its twin. setWerte reads only the toggle buttons, so the
	 * menu item affects a run only through that mirroring.
	 */
	JCheckBoxMenuItem					LeereSpaltenUebernehmenCheckBoxMenuItem	= null;
	JToggleButton						LeereSpaltenUebernehmenCheckBox					= null;
	JCheckBoxMenuItem					NichtLoeschenCheckBoxMenuItem					= null;
	JToggleButton						NichtLoeschenCheckBox							= null;
	JCheckBoxMenuItem					ZeilenAnfuegenCheckBoxMenuItem					= null;
	JToggleButton						ZeilenAnfuegenCheckBox							= null;
	JCheckBoxMenuItem					OhneFeldnamenCheckBoxMenuItem					= null;
	JToggleButton						OhneFeldnamenCheckBox							= null;
	JCheckBoxMenuItem					OhneStandCheckBoxMenuItem						= null;
	JToggleButton						OhneStandCheckBox								= null;

	/**
	 * History combo box for the VersionStand field name, handled like the other text parameters in
	 * setWerte and getWerte.
	 */
	FJComboBox							VersionStandFeldnameComboBox					= null;

	/**
	 * The single processing object shared by the event thread (listeners, setWerte, getWerte) and
	 * the background run.
	 */
	Datei2Tabelle						datei2Tabelle									= new Datei2Tabelle();

	// Ende spezifische Elemente und ggfs.objecte

	// Start GUI-Elemente

	/**
	 * Kontruktor von der grafischen Oberflaeche von Datei2Tabelle
	 */
	public Datei2TabelleG() {

		// Fetches the FGUI singleton once; the local fGUI is then used to build every history
		// combo box.
		FGUI fGUI = FGUI.instance(); fGUI.hashCode();

		// LookAndFeel vorbereiten

		try {
			// Any failure while setting the preferred look and feel is swallowed, so the window
			// opens with Swing's current look and feel.
			UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
		} catch(Exception exception) {
		}

		// Runs before any history combo box is built, so the history location is checked before
		// the first makeFJComboBox call.
		FGUI.instance().checkHistoriePfad();

		// Parameter des Objecte vorbereiten oder setzen

		loadParameterOhneGUI();

		// Menue erstellen

		JMenuBar menueLeiste = new JMenuBar();

		// Top-level menus, each with a mnemonic letter. The toolbar is later placed in the same
		// menu bar.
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

		// Icons fuer Menue und Toolbar

		ImageIcon ClearIcon         = FGUI.makeImageIcon("Clear.gif");
		// Icons are loaded by file name through FGUI and shared by menu entries and toolbar
		// buttons.
		ImageIcon CheckIcon         = FGUI.makeImageIcon("Check.gif");
		ImageIcon RunIcon           = FGUI.makeImageIcon("Run.gif");
		ImageIcon CancelIcon        = FGUI.makeImageIcon("Stop2.gif");
		ImageIcon CommandLineIcon   = FGUI.makeImageIcon("CommandLine.gif");
		ImageIcon EndeIcon          = FGUI.makeImageIcon("Ende.gif");
		ImageIcon EndeAllIcon       = FGUI.makeImageIcon("EndeAll.gif");
		ImageIcon CopyIcon          = FGUI.makeImageIcon("Copy.gif");
		ImageIcon HilfeIcon         = FGUI.makeImageIcon("Hilfe.gif");
		ImageIcon SpeichernAlleIcon = FGUI.makeImageIcon("SaveAll.gif");

		// ActionListener festlegen

		ActionListener _endeAL                                     = new _EndeAL();
		// Each listener is created once and attached to every menu entry, toolbar button and
		// south-panel button for the same action. A click in any of those places therefore runs
		// the same code.
		ActionListener _endeAllAL                                  = new _EndeAllAL();
		ActionListener _checkAL                                    = new _CheckAL();
		ActionListener _runAL                                      = new _RunAL();
		ActionListener _cancelAL                                   = new _CancelAL();
		ActionListener _commandLineAL                              = new _CommandLineAL();
		ActionListener _copyAL                                     = new _CopyAL();
		ActionListener _clearOutputAL                              = new _ClearOutputAL();
		ActionListener _resetOutputAL                              = new _ResetOutputAL();
		ActionListener _lookAndFeelAL                              = new _LookAndFeelAL();
		ActionListener _zeigeParameterAL                           = new _ZeigeParameterAL();
		ActionListener _zeigeButtonsAL                             = new _ZeigeButtonsAL();
		ActionListener _msgLevelMitAnzeigenAL                      = new _MsgLevelMitAnzeigenAL();
		ActionListener _zeigeDurchlaufzaehlerAL                    = new _ZeigeDurchlaufzaehlerAL();
		ActionListener _resetFocusAL                               = new _ResetFocusAL();
		ActionListener _textareaZeilenUmbrechenAL                  = new _TextareaZeilenUmbrechenAL();
		ActionListener _fProtMitUhrzeitAL                          = new _FProtMitUhrzeitAL();
		ActionListener _speichernAlleAL                            = new _SpeichernAlleAL();
		ActionListener _hilfeAL                                    = new _HilfeAL();
		ActionListener _ueberAL                                    = new _UeberAL();

		// The slider listeners react to value changes, including programmatic ones such as
		// changeButtons adjusting the rows slider. The caret listener refreshes the line counts
		// whenever the output area's caret moves.
		ChangeListener _msgLevelSliderCL                           = new _MsgLevelSliderCL();
		ChangeListener _zeilenTextAreaSliderCL                     = new _ZeilenTextAreaSliderCL();
		ChangeListener _spaltenTextAreaSliderCL                    = new _SpaltenTextAreaSliderCL();
		CaretListener  _textAreaCL                                 = new _TextAreaCL();

		// Listeners for the Datei2Tabelle-specific parameters: file choosers, combo box handlers
		// and history resets.
		ActionListener eingabedateiAL                              = new EingabedateiAL();
		ActionListener eingabedateiComboBoxAL                      = new EingabedateiComboBoxAL();
		ActionListener eingabedateiComboBoxResetHistorieAL         = new EingabedateiComboBoxResetHistorieAL();
		ActionListener charsetComboBoxAL                           = new CharsetComboBoxAL();
		ActionListener trennzeichenComboBoxAL                      = new TrennzeichenComboBoxAL();
		ActionListener trennzeichenComboBoxResetHistorieAL         = new TrennzeichenComboBoxResetHistorieAL();
		ActionListener zusaetzlichesTrennzeichenComboBoxAL         = new ZusaetzlichesTrennzeichenComboBoxAL();
		ActionListener zusaetzlichesTrennzeichenComboBoxResetHistorieAL = new ZusaetzlichesTrennzeichenComboBoxResetHistorieAL();
		ActionListener dBNameAL                                    = new DBNameAL();
		ActionListener dBNameComboBoxAL                            = new DBNameComboBoxAL();
		ActionListener dBNameComboBoxResetHistorieAL               = new DBNameComboBoxResetHistorieAL();
		ActionListener tabelleComboBoxAL                           = new TabelleComboBoxAL();
		ActionListener tabelleComboBoxResetHistorieAL              = new TabelleComboBoxResetHistorieAL();

		// One listener per option pair; each is attached to both the menu item and the toggle
		// button of its option.
		ActionListener leereSpaltenUebernehmenAL                   = new LeereSpaltenUebernehmenAL();
		ActionListener nichtLoeschenAL                             = new NichtLoeschenAL();
		ActionListener zeilenAnfuegenAL                            = new ZeilenAnfuegenAL();
		ActionListener ohneFeldnamenAL                             = new OhneFeldnamenAL();
		ActionListener ohneStandAL                                 = new OhneStandAL();

		ActionListener versionStandFeldnameComboBoxAL                   = new VersionStandFeldnameComboBoxAL();
		ActionListener versionStandFeldnameComboBoxResetHistorieAL      = new VersionStandFeldnameComboBoxResetHistorieAL();

		// Menue

		menueDatei.add(FGUI .makeJMenuItem("Eingabedatei",           eingabedateiAL));
		// Separates the input-file chooser from the two exit entries.
		menueDatei.addSeparator();
		menueDatei.add(FGUI .makeJMenuItem("Ende",                   "Beenden", EndeIcon, 'B', _endeAL));
		menueDatei.add(FGUI .makeJMenuItem("Beenden alle Java-Applikationen von M.Beispiel", EndeAllIcon, 'A', _endeAllAL));

		menueBearbeiten.add(FGUI.makeJMenuItem("Check",              "Check Parameter", CheckIcon, 'C', _checkAL));
		// The Run and Cancel menu items are kept in fields because changeRunButtons enables and
		// disables them together with the toolbar buttons.
		_RunMenuItem    = FGUI.makeJMenuItem("_Run",                 "Ausfuehren",      RunIcon,   'A', _runAL);
		menueBearbeiten.add(_RunMenuItem);
		_CancelMenuItem = FGUI.makeJMenuItem("_Cancel",              "Abbrechen",       CancelIcon, 'X', _cancelAL);
		menueBearbeiten.add(_CancelMenuItem);
		menueBearbeiten.add(FGUI.makeJMenuItem("CommandlineAufruf",  "Commandline Aufruf in Zwischenablage kopieren", CommandLineIcon, 'L', _commandLineAL));
		menueBearbeiten.add(FGUI.makeJMenuItem("Copy",               "Kopieren in Zwischenablage", CopyIcon, 'K', _copyAL));
		menueBearbeiten.add(FGUI.makeJMenuItem("ClearOutput",        "Clear Output",    ClearIcon, 'R', _clearOutputAL));

		// _FLookAndFeel fills the Ansicht menu with look-and-feel entries. Their action command is
		// what _LookAndFeelAL hands to checkAndSetLookAndFeel.
		_FLookAndFeel.setMenue(menueAnsicht, _lookAndFeelAL);

		_TextareaZeilenUmbrechenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_TextareaZeilenUmbrechenCheckBoxMenuItem", "Zeilen Umbrechen in Textarea",          _textareaZeilenUmbrechenAL);
		// The false preset only holds until restoreCheckBoxenUndSlider later in this constructor
		// applies any saved state.
		_TextareaZeilenUmbrechenCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_TextareaZeilenUmbrechenCheckBoxMenuItem);

		_MsgLevelMitAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_MsgLevelMitAnzeigen", "MsgLevel bei Meldungen mit anzeigen",          _msgLevelMitAnzeigenAL);
		_MsgLevelMitAnzeigenCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_MsgLevelMitAnzeigenCheckBoxMenuItem);
		_FProtMitUhrzeitCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_FProtMitUhrzeit", "Uhrzeit bei Meldungen mit anzeigen", _fProtMitUhrzeitAL);
		_FProtMitUhrzeitCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_FProtMitUhrzeitCheckBoxMenuItem);

		_ZeigeButtonsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ("_ZeigeButtons",         "Zeige Buttons",                           _zeigeButtonsAL);
		_ZeigeButtonsCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_ZeigeButtonsCheckBoxMenuItem);

		_ResetOutputCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetOutputCheckBoxMenuItem", "Reset Output",                              _resetOutputAL);
		_ResetOutputCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_ResetOutputCheckBoxMenuItem);

		_ZeigeParameterCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeParameterCheckBoxMenuItem", "Zeige Parameter",                           _zeigeParameterAL);
		_ZeigeParameterCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_ZeigeParameterCheckBoxMenuItem);

		LeereSpaltenUebernehmenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("LeereSpaltenUebernehmen", "auch leere Spalten uebernehmen",       leereSpaltenUebernehmenAL);
		// Option menu items start from datei2Tabelle's current flags; saved states restored later
		// can override them.
		LeereSpaltenUebernehmenCheckBoxMenuItem.setSelected(datei2Tabelle.isLeereSpaltenUebernehmen());
		menueOptionen.add(LeereSpaltenUebernehmenCheckBoxMenuItem);

		NichtLoeschenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("NichtLoeschen", "Tabelle nicht loeschen",          nichtLoeschenAL);
		NichtLoeschenCheckBoxMenuItem.setSelected(datei2Tabelle.isNichtLoeschen());
		menueOptionen.add(NichtLoeschenCheckBoxMenuItem);

		ZeilenAnfuegenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("ZeilenAnfuegen", "Zeilen anfuegen, falls Tabelle nicht geloescht wird",          zeilenAnfuegenAL);
		ZeilenAnfuegenCheckBoxMenuItem.setSelected(datei2Tabelle.isZeilenAnfuegen());
		menueOptionen.add(ZeilenAnfuegenCheckBoxMenuItem);

		OhneFeldnamenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("OhneFeldnamen", "Ohne Feldnamen, dies impliziert Tabelle nicht loeschen",          ohneFeldnamenAL);
		OhneFeldnamenCheckBoxMenuItem.setSelected(datei2Tabelle.isOhneFeldnamen());
		menueOptionen.add(OhneFeldnamenCheckBoxMenuItem);

		OhneStandCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("OhneStand", "Ohne Stand, Timestamp",                    ohneStandAL);
		OhneStandCheckBoxMenuItem.setSelected(datei2Tabelle.isOhneStand());
		menueOptionen.add(OhneStandCheckBoxMenuItem);

		_ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeDurchlaufzaehler", "Nummer der Verarbeitung bei jeder Meldung anzeigen", _zeigeDurchlaufzaehlerAL);
		_ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(_ZeigeDurchlaufzaehlerCheckBoxMenuItem);

		_ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetFocus", "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden",          _resetFocusAL);
		_ResetFocusCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(_ResetFocusCheckBoxMenuItem);

		// Saving histories and settings is available from the menu and toolbar as well as implied
		// by the two exit actions.
		menueExtras.add(FGUI.makeJMenuItem("SpeichernEinstellungen", "Einstellungen und Historien speichern", SpeichernAlleIcon, 'S', _speichernAlleAL));

		menueHilfe.add(FGUI.makeJMenuItem("Help",             "Hilfe",                  HilfeIcon, 'H', _hilfeAL));
		menueHilfe.add(FGUI.makeJMenuItem("About",            "Ueber Datei2Tabelle",    null,      'U', _ueberAL));

		// Toolbar mit Icons und ToolTipText

		JToolBar aJToolBar = new JToolBar();
		aJToolBar.setFloatable(false);
		// The toolbar offers the same actions as the menus, using the shared listener instances.
		aJToolBar.add(FGUI.makeToolBarJButton("Check",             CheckIcon, "Check Parameter",      _checkAL));
		_RunButton    = FGUI.makeToolBarJButton("Run",             RunIcon,   "Ausfuehren",           _runAL);
		aJToolBar.add(_RunButton);
		_CancelButton = FGUI.makeToolBarJButton("Cancel",          CancelIcon,"Abbrechen",            _cancelAL);
		// Must come after _CancelButton is assigned on the previous line. changeRunButtons touches
		// all four Run and Cancel fields and would hit a null reference if called earlier.
		changeRunButtons(true);
		aJToolBar.add(_CancelButton);
		aJToolBar.add(FGUI.makeToolBarJButton("CommandlineAufruf", CommandLineIcon,"Commandline Aufruf in Zwischenablage kopieren", _commandLineAL));
		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("Copy",              CopyIcon,  "Kopieren in Zwischenablage", _copyAL));
		aJToolBar.add(FGUI.makeToolBarJButton("ClearOutput",       ClearIcon, "Output zuruecksetzen", _clearOutputAL));
		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("SpeichernEinstellungen",      SpeichernAlleIcon,  "Einstellungen und Historien speichern", _speichernAlleAL));
		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("Ende",              EndeIcon,  "Beenden",              _endeAL));
		aJToolBar.add(FGUI.makeToolBarJButton(EndeAllIcon,  "Beenden alle Java-Applikationen von M.Beispiel", _endeAllAL));
		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("Help",              HilfeIcon, "Hilfe anzeigen",       _hilfeAL));
		// The toolbar is placed inside the menu bar, so it sits on the same row as the menus.
		menueLeiste.add(aJToolBar);
		this.setJMenuBar(menueLeiste);

		// GUI fuer Parameter

		_ContentPane =  this.getContentPane();
		_ContentPane.setLayout(new BorderLayout());

		JPanel allJPanel = new JPanel();
		// A new JPanel uses FlowLayout by default, which makes this cast valid. The vertical gap
		// is halved with integer division, for example 5 becomes 2.
		FlowLayout allJPanelLayoutManager = (FlowLayout) allJPanel.getLayout();
		allJPanelLayoutManager.setVgap(allJPanelLayoutManager.getVgap() / 2);

		// With true, makeJCheckBox is used here to produce the JToggleButton fields declared
		// above, and every parameter panel gets a border.
		boolean CheckBoxAlsToggleButton = true;
		boolean PanelsMitBorder         = true;

		// Start spezifische Bereiche

		JPanel n1JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n1JPanel.add(FGUI.makeJButton("Eingabedatei", "Eingabedatei",   eingabedateiAL));
		// Builds the input-file history combo box. Only when it is empty and the default is
		// non-empty is the default added, so a saved history always wins over the default.
		EingabedateiComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)+".Eingabedatei", "", eingabedateiComboBoxAL);
		if(EingabedateiComboBox.getItemCount() == 0) {
			if(datei2Tabelle.getDefault("Eingabedatei", "String").length() > 0) {
				EingabedateiComboBox.addItem(datei2Tabelle.getDefault("Eingabedatei", "String"));
			}
		}
		n1JPanel.add(EingabedateiComboBox);
		n1JPanel.add(FGUI.makeJButton("Reset",             eingabedateiComboBoxResetHistorieAL));
		allJPanel.add(n1JPanel);  // N01

		JPanel n2JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n2JPanel.add(new JLabel("Charset (Codepage) fuer Eingabe"));
		// The charset box is not editable: the user can only pick from the entries added below or
		// from its history.
		CharsetComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)+".Charset", "", charsetComboBoxAL);
		CharsetComboBox.setEditable(false);
		String ersterEintrag = "";
		// The history's first entry is captured before the fixed list is added and passed again
		// last with true. This hands the earlier choice back after the fixed entries.
		if(CharsetComboBox.getItemCount() != 0) {
			ersterEintrag = (String) CharsetComboBox.getItemAt(0);
		}
		CharsetComboBox.addStringItem("-", true, false);
		CharsetComboBox.addStringItem("WINDOWS-1252", true, false);
		CharsetComboBox.addStringItem("MACROMAN", true, false);
		CharsetComboBox.addStringItem("US-ASCII", true, false);
		CharsetComboBox.addStringItem("UTF-8", true, false);
		CharsetComboBox.addStringItem("ISO-8859-1", true, false);
		CharsetComboBox.addStringItem("IBM00858", true, false);
		CharsetComboBox.addStringItem("IBM437", true, false);
		CharsetComboBox.addStringItem(ersterEintrag, true);

		// The default charset is used only when the box is still empty at this point.
		if(CharsetComboBox.getItemCount() == 0 && datei2Tabelle.getDefault("Charset", "String").length() > 0) {
			CharsetComboBox.addStringItem(datei2Tabelle.getDefault("Charset", "String"), false);
		}
		n2JPanel.add(CharsetComboBox);
		allJPanel.add(n2JPanel);  // N02

		JPanel n3JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n3JPanel.add(new JLabel("Trennzeichen (Separator)"));
		TrennzeichenComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)+".Trennzeichen", "", trennzeichenComboBoxAL);
		// Same seeding rule as the input file: the default is added only when the history is empty
		// and the default is non-empty.
		if(TrennzeichenComboBox.getItemCount() == 0) {
			if(datei2Tabelle.getDefault("Trennzeichen", "String").length() > 0) {
				TrennzeichenComboBox.addStringItem(datei2Tabelle.getDefault("Trennzeichen", "String"), false);
			}
		}
		n3JPanel.add(TrennzeichenComboBox);
		n3JPanel.add(FGUI.makeJButton("Reset",             trennzeichenComboBoxResetHistorieAL));
		allJPanel.add(n3JPanel);  // N03

		JPanel n4JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n4JPanel.add(new JLabel("zusaetzliches Trennzeichen (Separator)"));
		ZusaetzlichesTrennzeichenComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)+".ZusaetzlichesTrennzeichen", "", zusaetzlichesTrennzeichenComboBoxAL);
		if(ZusaetzlichesTrennzeichenComboBox.getItemCount() == 0) {
			if(datei2Tabelle.getDefault("ZusaetzlichesTrennzeichen", "String").length() > 0) {
				ZusaetzlichesTrennzeichenComboBox.addStringItem(datei2Tabelle.getDefault("ZusaetzlichesTrennzeichen", "String"), false);
			}
		}
		n4JPanel.add(ZusaetzlichesTrennzeichenComboBox);
		n4JPanel.add(FGUI.makeJButton("Reset",             zusaetzlichesTrennzeichenComboBoxResetHistorieAL));
		allJPanel.add(n4JPanel);  // N04

		JPanel n5JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n5JPanel.add(FGUI.makeJButton("DBName", "DBName",   dBNameAL));
		// The database-name combo box is created with two extra true flags, unlike the other combo
		// boxes.
		DBNameComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)+".DBName", "", dBNameComboBoxAL, true, true);
		if(DBNameComboBox.getItemCount() == 0) {
			if(datei2Tabelle.getDefault("DBName", "String").length() > 0) {
				DBNameComboBox.addItem(datei2Tabelle.getDefault("DBName", "String"));
			}
		}
		n5JPanel.add(DBNameComboBox);
		n5JPanel.add(FGUI.makeJButton("Reset",             dBNameComboBoxResetHistorieAL));
		allJPanel.add(n5JPanel);  // N05

		JPanel n6JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n6JPanel.add(new JLabel("Tabelle"));
		TabelleComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)+".Tabelle", "", tabelleComboBoxAL);
		if(TabelleComboBox.getItemCount() == 0) {
			if(datei2Tabelle.getDefault("Tabelle", "String").length() > 0) {
				TabelleComboBox.addStringItem(datei2Tabelle.getDefault("Tabelle", "String"), false);
			}
		}
		n6JPanel.add(TabelleComboBox);
		n6JPanel.add(FGUI.makeJButton("Reset",             tabelleComboBoxResetHistorieAL));
		allJPanel.add(n6JPanel);  // N06

		JPanel n7JPanel = FGUI.makeJPanel(PanelsMitBorder);
		// Each option toggle starts from datei2Tabelle's flag and shares its listener with the
		// matching menu item.
		LeereSpaltenUebernehmenCheckBox = FGUI.makeJCheckBox("LeereSpaltenUebernehmen", "auch leere Spalten uebernehmen", CheckBoxAlsToggleButton, leereSpaltenUebernehmenAL);
		LeereSpaltenUebernehmenCheckBox.setSelected(datei2Tabelle.isLeereSpaltenUebernehmen());
		n7JPanel.add(LeereSpaltenUebernehmenCheckBox);
		allJPanel.add(n7JPanel);  // N07

		JPanel n8JPanel = FGUI.makeJPanel(PanelsMitBorder);
		NichtLoeschenCheckBox = FGUI.makeJCheckBox("NichtLoeschen", "Tabelle nicht loeschen", CheckBoxAlsToggleButton, nichtLoeschenAL);
		NichtLoeschenCheckBox.setSelected(datei2Tabelle.isNichtLoeschen());
		n8JPanel.add(NichtLoeschenCheckBox);
		allJPanel.add(n8JPanel);  // N08

		JPanel n9JPanel = FGUI.makeJPanel(PanelsMitBorder);
		ZeilenAnfuegenCheckBox = FGUI.makeJCheckBox("ZeilenAnfuegen", "Zeilen anfuegen, falls Tabelle nicht geloescht wird", CheckBoxAlsToggleButton, zeilenAnfuegenAL);
		ZeilenAnfuegenCheckBox.setSelected(datei2Tabelle.isZeilenAnfuegen());
		n9JPanel.add(ZeilenAnfuegenCheckBox);
		allJPanel.add(n9JPanel);  // N09

		JPanel n10JPanel = FGUI.makeJPanel(PanelsMitBorder);
		OhneFeldnamenCheckBox = FGUI.makeJCheckBox("OhneFeldnamen", "Ohne Feldnamen, dies impliziert Tabelle nicht loeschen", CheckBoxAlsToggleButton, ohneFeldnamenAL);
		OhneFeldnamenCheckBox.setSelected(datei2Tabelle.isOhneFeldnamen());
		n10JPanel.add(OhneFeldnamenCheckBox);

		// The tooltip is set on the panel and on every child in the loop, so hovering over the
		// toggle button itself also shows it. The cast holds because only Swing components were
		// added to this panel.
		String ToolTipText = "bisher sind nur nicht numerische Datentypen unterstuetzt";
		n10JPanel.setToolTipText(ToolTipText);
		for(int i = 0; i < n10JPanel.getComponentCount(); i++) {
			JComponent JComponent4ToolTipText = (JComponent) n10JPanel.getComponent(i);
			JComponent4ToolTipText.setToolTipText(ToolTipText);
		}

		allJPanel.add(n10JPanel);  // N10

		JPanel n11JPanel = FGUI.makeJPanel(PanelsMitBorder);
		OhneStandCheckBox = FGUI.makeJCheckBox("OhneStand", "Ohne Stand, Timestamp", CheckBoxAlsToggleButton, ohneStandAL);
		OhneStandCheckBox.setSelected(datei2Tabelle.isOhneStand());
		n11JPanel.add(OhneStandCheckBox);
		allJPanel.add(n11JPanel);  // N11

		JPanel n12JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n12JPanel.add(new JLabel("Feldname von VersionStand"));
		VersionStandFeldnameComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)+".VersionStandFeldname", "", versionStandFeldnameComboBoxAL);
		if(VersionStandFeldnameComboBox.getItemCount() == 0) {
			if(datei2Tabelle.getDefault("VersionStandFeldname", "String").length() > 0) {
				VersionStandFeldnameComboBox.addStringItem(datei2Tabelle.getDefault("VersionStandFeldname", "String"), false);
			}
		}
		n12JPanel.add(VersionStandFeldnameComboBox);
		n12JPanel.add(FGUI.makeJButton("Reset",             versionStandFeldnameComboBoxResetHistorieAL));
		allJPanel.add(n12JPanel);  // N12

		// Ende spezifische Bereiche

		JPanel n95JPanel = FGUI.makeJPanel(PanelsMitBorder);
		_ZeilenTextAreaLabel  = new JLabel();
		// Rows slider from 1 to 100, starting at FGUI's default row count. Its label and host
		// panel are passed in, so FGUI can place them next to the slider.
		_ZeilenTextAreaSlider = FGUI.makeJSlider("_ZeilenTextArea", 1, 100, FGUI.getAnzahlZeilenTextArea(), "Zeilen TextArea", _zeilenTextAreaSliderCL, _ZeilenTextAreaLabel, n95JPanel, true);
		allJPanel.add(n95JPanel);  // N95

		JPanel n96JPanel = FGUI.makeJPanel(PanelsMitBorder);
		_SpaltenTextAreaLabel  = new JLabel();
		_SpaltenTextAreaSlider = FGUI.makeJSlider("_SpaltenTextArea", 10, 360, FGUI.getAnzahlSpaltenTextArea(), "Spalten TextArea", _spaltenTextAreaSliderCL, _SpaltenTextAreaLabel, n96JPanel, true);
		allJPanel.add(n96JPanel);  // N96

		JPanel n97JPanel = FGUI.makeJPanel(PanelsMitBorder);
		_MsgLevelLabel  = new JLabel();
		// Message-level slider from 0 to 30, starting at 0. The restore call below may replace
		// that value.
		_MsgLevelSlider = FGUI.makeJSlider("_MessageLevel", 0, 30, 0, "Message Level", _msgLevelSliderCL, _MsgLevelLabel, n97JPanel, true);
		allJPanel.add(n97JPanel);  // N97

		// Placeholder count text; _TextAreaCL replaces it with "Zeilen:" followed by the counts on
		// the first caret move.
		_JTextAreaLabel1 = FGUI.makeJLabel("Zeilen: 0", true);
		allJPanel.add(_JTextAreaLabel1);

		// The text area is handed to FProt, so log lines from any thread land here. It is
		// read-only, so the caret listener only reacts to appended or cleared text and caret
		// moves.
		_JTextArea  = new FJTextArea(FGUI.getAnzahlZeilenTextArea(), FGUI.getAnzahlSpaltenTextArea());
		FProt.instance().setTextArea(_JTextArea);
		_JTextArea.setEditable(false);
		_JTextArea.addCaretListener(_textAreaCL);
		JScrollPane scrJTextArea = new JScrollPane(_JTextArea);
		scrJTextArea.setWheelScrollingEnabled(true);
		allJPanel.add(scrJTextArea);

		_ContentPane.add(allJPanel);

		// The south panel is filled but not added to the content pane here. changeButtons decides
		// whether it is shown.
		JPanel sJPanel = new JPanel();
		sJPanel.add(FGUI.makeJButton("Check",                 "Check Parameter", _checkAL));
		sJPanel.add(FGUI.makeJButton("Run",                   "Ausfuehren",      _runAL));
		sJPanel.add(FGUI.makeJButton("Copy",                  "Kopieren",        _copyAL));
		sJPanel.add(FGUI.makeJButton("ClearOutput",           "Clear Output",    _clearOutputAL));
		_ResetOutputCheckBox = FGUI.makeJCheckBox("_ResetOutputCheckBox", "Reset Output", CheckBoxAlsToggleButton, _resetOutputAL);
		sJPanel.add(_ResetOutputCheckBox);
		_ZeigeParameterCheckBox = FGUI.makeJCheckBox ("_ZeigeParameterCheckBox", "Zeige Parameter", CheckBoxAlsToggleButton, _zeigeParameterAL);
		sJPanel.add(_ZeigeParameterCheckBox);

		_JTextAreaLabel2 = FGUI.makeJLabel("Zeilen: 0", true);
		sJPanel.add(_JTextAreaLabel2);

		_SJPanel = sJPanel;

		// Fixed size of 23, matching the indices 0 to 22 assigned below.
		_CheckBoxenUndSlider = new JComponent[23];

		_CheckBoxenUndSlider[0] = _ZeigeDurchlaufzaehlerCheckBoxMenuItem;
		_CheckBoxenUndSlider[1] = _ResetFocusCheckBoxMenuItem;
		_CheckBoxenUndSlider[2] = _TextareaZeilenUmbrechenCheckBoxMenuItem;
		_CheckBoxenUndSlider[3] = _MsgLevelMitAnzeigenCheckBoxMenuItem;
		_CheckBoxenUndSlider[4] = _FProtMitUhrzeitCheckBoxMenuItem;
		_CheckBoxenUndSlider[5] = _ZeigeButtonsCheckBoxMenuItem;
		_CheckBoxenUndSlider[6] =                     _ZeilenTextAreaSlider;
		_CheckBoxenUndSlider[7] =                     _SpaltenTextAreaSlider;
		_CheckBoxenUndSlider[8] =                     _MsgLevelSlider;
		_CheckBoxenUndSlider[9] =                     _ResetOutputCheckBox;
		_CheckBoxenUndSlider[10] =                    _ResetOutputCheckBoxMenuItem;
		_CheckBoxenUndSlider[11] =                    _ZeigeParameterCheckBox;
		_CheckBoxenUndSlider[12] =                    _ZeigeParameterCheckBoxMenuItem;

		_CheckBoxenUndSlider[13] =                    LeereSpaltenUebernehmenCheckBox;
		_CheckBoxenUndSlider[14] =                    LeereSpaltenUebernehmenCheckBoxMenuItem;
		_CheckBoxenUndSlider[15] =                    NichtLoeschenCheckBox;
		_CheckBoxenUndSlider[16] =                    NichtLoeschenCheckBoxMenuItem;
		_CheckBoxenUndSlider[17] =                    ZeilenAnfuegenCheckBox;
		_CheckBoxenUndSlider[18] =                    ZeilenAnfuegenCheckBoxMenuItem;
		_CheckBoxenUndSlider[19] =                    OhneFeldnamenCheckBox;
		_CheckBoxenUndSlider[20] =                    OhneFeldnamenCheckBoxMenuItem;
		_CheckBoxenUndSlider[21] =                    OhneStandCheckBox;
		_CheckBoxenUndSlider[22] =                    OhneStandCheckBoxMenuItem;

		// Restoring runs after every listed control exists and before their states are read below,
		// so the cached flags match the restored controls.
		FGUI.instance().restoreCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);

		// Reapplies rows and columns, because restoring the sliders may have changed values set
		// when the text area was built.
		_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
		_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
		// With 0, changeButtons only adds or removes the south panel according to the restored
		// Zeige Buttons item. The rows slider value is left unchanged.
		changeButtons(0);   // damit es ein Refresh gibt
		// The cached flags and FProt settings are copied explicitly from the restored menu items
		// instead of relying on their listeners.
		set_ZeigeDurchlaufzaehler                    (_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
		set_ResetFocus                               (_ResetFocusCheckBoxMenuItem.isSelected());
		set_TextareaZeilenUmbrechen                  (_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
		_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
		FProt.instance().setMsgLevelMitAusgeben      (_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
		FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());

		// LookAndFeel setzen
		String lnfNameMitFont = Futi.instance().restoreField1Wert(Futi.getClassName(this), "LookAndFeel");
		// An empty stored value means no look and feel was saved, so the one set at the start of
		// the constructor stays.
		if(lnfNameMitFont.length() > 0) {
			_FLookAndFeel.checkAndSetLookAndFeel(lnfNameMitFont, getContentPane());
		}

	} // End Datei2TabelleG()

	/**
	 * Hilfe anzeigen
	 * 
	 */
	public void callHilfe() {

		// Builds the help text by array concatenation. The single empty string is doubled into two
		// blank lines, which then follow datei2Tabelle's help text. The parameter description and
		// the "GUIStandardfunktionen" resource are appended after those blank lines.
		String[] HilfeText = {""};

		HilfeText = FString.verbindenStringArray(HilfeText, HilfeText);
		HilfeText = FString.verbindenStringArray(datei2Tabelle.getHilfeText(), HilfeText);
		HilfeText = FString.verbindenStringArray(HilfeText, datei2Tabelle.getParameterBeschreibung());
		HilfeText = FString.verbindenStringArray(HilfeText, Futi.readResource("GUIStandardfunktionen"));
		FGUI.displayInfoText(HilfeText, "Hilfe", getContentPane(), FGUI.makeImageIcon("Logo.jpg"));

	} // End callHilfe()

	/**
	 * Moves anzahlZeilen rows between the output area and the south panel. Example: with the rows
	 * slider at 30 and anzahlZeilen 2, showing the buttons sets it to 28 and hiding them sets it
	 * to 32. JSlider clamps to 1..100, so from 1 it stays at 1. The slider listener resizes the
	 * text area too; the explicit setRows and setColumns apply the values directly.
	 */
	void changeButtons(int anzahlZeilen) {
		if(_ZeigeButtonsCheckBoxMenuItem.isSelected()) {
			_ContentPane.add(_SJPanel,BorderLayout.SOUTH);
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
	} // End changeButtons()

	/**
	 * Run and Cancel always end in opposite states: true means idle (Run on, Cancel off), false
	 * means a run is active.
	 */
	void changeRunButtons(boolean enable) {
		_RunButton.setEnabled(enable);
		_RunMenuItem.setEnabled(enable);
		_CancelButton.setEnabled(!enable);
		_CancelMenuItem.setEnabled(!enable);
	} // End changeRunButtons()

	/**
	 * Reads the toggle button; _ResetOutputAL keeps it equal to the menu item, so either control
	 * decides whether output is cleared.
	 */
	void checkClearOutput() {
		if(_ResetOutputCheckBox.isSelected()) {
			clearOutput();
		}
	} // End checkClearOutput()

	/**
	 * Empties the output area, which also makes the caret listener recount lines.
	 */
	void clearOutput() {
		_JTextArea.setText("");
	} // End clearOutput()

	/**
	 * Disposes every frame whose title equals the caller name, and does so only when the flag is
	 * set and the name is non-empty. run() calls it after the new window is visible.
	 */
	void closeCaller() {
		if(is_CloseCaller() && get_CallerName() != null && get_CallerName().length() > 0) {
			for(int i = 0; i < Frame.getFrames().length; i++) {

				if(Frame.getFrames()[i].getTitle().compareTo(get_CallerName()) == 0) {
					Frame.getFrames()[i].dispose();
				}

			} // End for()
		}
	} // End closeCaller()

	/**
	 * Start der Verarbeitung von Datei2Tabelle mit SwingWorker.<br>
	 * 
	 */
	void execRunMitSwingWorker() {

		// Clearing and copying the GUI values happen on the event thread before the worker starts.
		// The show-parameters state is captured into a final local so the background code never
		// touches Swing components.
		checkClearOutput();
		setWerte();
		final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();
		// The GUI has been read into datei2Tabelle above; the background part runs it. done()
		// runs on the event thread and always re-enables Run.
		SwingWorker<String, String> worker = new SwingWorker<String, String>() {
			// Set in the background only when datei2Tabelle asks for its values to be put back,
			// and read in done(), which runs after doInBackground has returned.
			boolean werteInsGUI = false;

			@Override
			protected String doInBackground() throws Exception {
				FProt fProt = FProt.instance();
				// Resetting the abort flag first keeps a cancel from an earlier run from
				// suppressing this run's end line.
				set_SwingWorker_Abbruch(false);
				_SwingWorker_Thread = Thread.currentThread();
				increment_Anzahl_Runs();
				// The start line carries the run number; the clock time is appended only when
				// FProt does not already add a time to each line.
				fProt.prot("=========== Start " + get_Anzahl_Runs() + ". Verarbeitung" + (fProt.isMitUhrzeit() ? "" : " : "+Futi.getZeit()) + " ===========");
				// With the run counter option on, every log line of this run gets the prefix "V"
				// plus the run number. prot_SwingWorker_Ende clears it again.
				if(is_ZeigeDurchlaufzaehler()) {fProt.setUserPrefix("V" + get_Anzahl_Runs());}
				_SwingWorker_Start = (new Date()).getTime();
				// Exceptions are logged with one line per stack frame and not rethrown.
				// doInBackground returns normally and done() still runs its usual steps.
				try { // Fehler abfangen und lesbar darstellen
					if(zeigeParameter) {datei2Tabelle.zeigenParameter();}
					datei2Tabelle.run();
					if(datei2Tabelle.isSetzenWerteInGUInachRun()) {werteInsGUI = true;}
				} catch(Exception ex) {
					fProt.prot(ex.toString());
					StackTraceElement[] ste = ex.getStackTrace();
					for(StackTraceElement element: ste) {
						fProt.prot(element.toString());
					}
				} finally {
					// Clearing the field in finally means _CancelAL finds no thread to stop once
					// the run has ended, including after an exception.
					_SwingWorker_Thread = null;
				}
				return "";
			} // End doInBackground()

			@Override
			protected void done() {
				// Writes datei2Tabelle's values back into the controls on the event thread, and
				// only when the run asked for it.
				if(werteInsGUI) {getWerte();}
				if(!is_SwingWorker_Abbruch()) {prot_SwingWorker_Ende("Ende");}
				changeRunButtons(true);
			} // End done()
		};
		worker.execute();

	} // End execRunMitSwingWorker()

	int get_Anzahl_Runs() {
		return _Anzahl_Runs;
	}

	public String get_CallerName() {
		return _CallerName;
	}

	/**
	 * Reverse of setWerte. Non-empty strings are pushed into the combo boxes with true, and each
	 * option flag is set on both its toggle button and its menu item. setSelected does not fire
	 * ActionListeners, so no listener echoes these changes.
	 */
	void getWerte() {
		if(datei2Tabelle.getEingabedatei().length() != 0) {EingabedateiComboBox.addStringItem(datei2Tabelle.getEingabedatei(), true);}
		if(datei2Tabelle.getCharset().length() != 0) {CharsetComboBox.addStringItem(datei2Tabelle.getCharset(), true);}
		if(datei2Tabelle.getTrennzeichen().length() != 0) {TrennzeichenComboBox.addStringItem(datei2Tabelle.getTrennzeichen(), true);}
		if(datei2Tabelle.getZusaetzlichesTrennzeichen().length() != 0) {ZusaetzlichesTrennzeichenComboBox.addStringItem(datei2Tabelle.getZusaetzlichesTrennzeichen(), true);}
		if(datei2Tabelle.getDBName().length() != 0) {DBNameComboBox.addStringItem(datei2Tabelle.getDBName(), true);}
		if(datei2Tabelle.getTabelle().length() != 0) {TabelleComboBox.addStringItem(datei2Tabelle.getTabelle(), true);}

		LeereSpaltenUebernehmenCheckBox.setSelected(datei2Tabelle.isLeereSpaltenUebernehmen());
		LeereSpaltenUebernehmenCheckBoxMenuItem.setSelected(datei2Tabelle.isLeereSpaltenUebernehmen());

		NichtLoeschenCheckBox.setSelected(datei2Tabelle.isNichtLoeschen());
		NichtLoeschenCheckBoxMenuItem.setSelected(datei2Tabelle.isNichtLoeschen());

		ZeilenAnfuegenCheckBox.setSelected(datei2Tabelle.isZeilenAnfuegen());
		ZeilenAnfuegenCheckBoxMenuItem.setSelected(datei2Tabelle.isZeilenAnfuegen());

		OhneFeldnamenCheckBox.setSelected(datei2Tabelle.isOhneFeldnamen());
		OhneFeldnamenCheckBoxMenuItem.setSelected(datei2Tabelle.isOhneFeldnamen());

		OhneStandCheckBox.setSelected(datei2Tabelle.isOhneStand());
		OhneStandCheckBoxMenuItem.setSelected(datei2Tabelle.isOhneStand());

		if(datei2Tabelle.getVersionStandFeldname().length() != 0) {VersionStandFeldnameComboBox.addStringItem(datei2Tabelle.getVersionStandFeldname(), true);}
	} // End getWerte()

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
	} // End loadParameterOhneGUI()

	/**
	 * Prints the run's end line with elapsed seconds to two decimals in the default locale.
	 * Example: start 1000 ms and end 3456 ms give 2456 / 1000.0 = 2.456, printed as 2.46 or 2,46.
	 * The user prefix is cleared first, so this line is never prefixed.
	 */
	void prot_SwingWorker_Ende(String text) {

		FProt fProt = FProt.instance();
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);
		if(is_ZeigeDurchlaufzaehler()) {fProt.setUserPrefix("");}
		fProt.prot("=========== " + text + " " + "(" + get_Anzahl_Runs() + ") : " + (fProt.isMitUhrzeit() ? "" : Futi.getZeit() + ", ") + nf.format(((new Date()).getTime() - _SwingWorker_Start) / 1000.0) + " Sek. ===========");

	} // End prot_SwingWorker_Ende()

	/**
	 * Hands focus back to the root pane only when the reset-focus option is on. Nearly every
	 * listener ends with this call.
	 */
	void resetFocus() {
		if(is_ResetFocus()) {
			getRootPane().requestFocus();
		}
	} // End resetFocus()

	/**
	 * Ausfuehren der grafischen Oberflaeche von Datei2Tabelle
	 */
	public void run() {

		JFrame aJFrame = new Datei2TabelleG();
		aJFrame.setTitle("Datei2Tabelle");
		aJFrame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
		aJFrame.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		FGUI.setOrtGroesse(aJFrame, Futi.getClassName(aJFrame));
		aJFrame.setVisible(true);

		closeCaller();

	} // End run()

	/**
	 * Writes every combo box history, the geometry as "x:y:w:h" under "OrtGroesse", the
	 * look-and-feel name and the states of _CheckBoxenUndSlider. The constructor restores the
	 * histories, look and feel and control states.
	 */
	void saveHistorieUndEinstellungen() {

		EingabedateiComboBox.writeHistory();
		CharsetComboBox.writeHistory();
		TrennzeichenComboBox.writeHistory();
		ZusaetzlichesTrennzeichenComboBox.writeHistory();
		DBNameComboBox.writeHistory();
		TabelleComboBox.writeHistory();
		VersionStandFeldnameComboBox.writeHistory();
		Futi.instance().saveField(Futi.getClassName(this), "OrtGroesse", this.getX() + ":" + this.getY() + ":" + this.getWidth() + ":" + this.getHeight());
		Futi.instance().saveField(Futi.getClassName(this), "LookAndFeel",  _FLookAndFeel.getLnFName());
		FGUI.instance().saveCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);

	} // End saveHistorieUndEinstellungen()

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

	/**
	 * When a combo box has no current item, the setter without arguments is called instead. Option
	 * flags come only from the toggle buttons.
	 */
	void setWerte() {
		if (EingabedateiComboBox.getCurrentItem()        == null) {datei2Tabelle.setEingabedatei();}         else {datei2Tabelle.setEingabedatei(EingabedateiComboBox.getCurrentItem());}
		if (CharsetComboBox.getCurrentItem()        == null) {datei2Tabelle.setCharset();}         else {datei2Tabelle.setCharset(CharsetComboBox.getCurrentItem());}
		if (TrennzeichenComboBox.getCurrentItem()        == null) {datei2Tabelle.setTrennzeichen();}         else {datei2Tabelle.setTrennzeichen(TrennzeichenComboBox.getCurrentItem());}
		if (ZusaetzlichesTrennzeichenComboBox.getCurrentItem()        == null) {datei2Tabelle.setZusaetzlichesTrennzeichen();}         else {datei2Tabelle.setZusaetzlichesTrennzeichen(ZusaetzlichesTrennzeichenComboBox.getCurrentItem());}
		if (DBNameComboBox.getCurrentItem()        == null) {datei2Tabelle.setDBName();}         else {datei2Tabelle.setDBName(DBNameComboBox.getCurrentItem());}
		if (TabelleComboBox.getCurrentItem()        == null) {datei2Tabelle.setTabelle();}         else {datei2Tabelle.setTabelle(TabelleComboBox.getCurrentItem());}

		datei2Tabelle.setLeereSpaltenUebernehmen(LeereSpaltenUebernehmenCheckBox.isSelected());
		datei2Tabelle.setNichtLoeschen(NichtLoeschenCheckBox.isSelected());
		datei2Tabelle.setZeilenAnfuegen(ZeilenAnfuegenCheckBox.isSelected());
		datei2Tabelle.setOhneFeldnamen(OhneFeldnamenCheckBox.isSelected());
		datei2Tabelle.setOhneStand(OhneStandCheckBox.isSelected());

		if (VersionStandFeldnameComboBox.getCurrentItem()        == null) {datei2Tabelle.setVersionStandFeldname();}         else {datei2Tabelle.setVersionStandFeldname(VersionStandFeldnameComboBox.getCurrentItem());}

	} // End setWerte()

	// Start Content Listener

	class _ZeigeDurchlaufzaehlerAL implements ActionListener {
		/**
		 * The cached flag is read at the start of the next run, so switching it mid-run does not
		 * change the current run's prefix.
		 */
		public void actionPerformed(ActionEvent _ZeigeDurchlaufzaehlerEvent) {
			set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	} // End _ZeigeDurchlaufzaehlerAL

	class _ResetFocusAL implements ActionListener {
		public void actionPerformed(ActionEvent _ResetFocusEvent) {
			// resetFocus runs right after the flag changes, so turning the option on takes effect
			// at once.
			set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	} // End _ResetFocusAL

	class _TextareaZeilenUmbrechenAL implements ActionListener {
		public void actionPerformed(ActionEvent _TextareaZeilenUmbrechenEvent) {
			set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
			// Line wrapping follows the menu item immediately.
			_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
			resetFocus();
		}
	} // End _TextareaZeilenUmbrechenAL

	class _FProtMitUhrzeitAL implements ActionListener {
		public void actionPerformed(ActionEvent _FProtMitUhrzeitEvent) {
			// FProt is told whether to prefix each message with the time. The start and end lines
			// then omit their own time.
			FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	} // End _FProtMitUhrzeitAL

	class _ClearOutputAL implements ActionListener {
		public void actionPerformed(ActionEvent _ClearOutputEvent){
			// Clears only the main output area.
			clearOutput();
			resetFocus();
		}
	} // End _ClearOutputAL

	class _ResetOutputAL implements ActionListener {
		public void actionPerformed(ActionEvent _ResetOutputEvent){
			// Finds the clicked control by the text between the first "[" and the first "," of its
			// toString, for example "javax.swing.JToggleButton[_ResetOutputCheckBox,0,0,…" gives
			// "_ResetOutputCheckBox". This needs the component name to be set; otherwise Name is a
			// coordinate and neither branch runs. A parse exception leaves Name empty.
			String toString = _ResetOutputEvent.getSource().toString();
			String Name ="";
			try {Name = toString.substring(toString.indexOf("[")+1, toString.indexOf(","));} catch (Exception e) {}
			if(Name.compareTo("_ResetOutputCheckBoxMenuItem") == 0) {_ResetOutputCheckBox.setSelected(_ResetOutputCheckBoxMenuItem.isSelected());}
			if(Name.compareTo("_ResetOutputCheckBox") == 0)         {_ResetOutputCheckBoxMenuItem.setSelected(_ResetOutputCheckBox.isSelected());}
			resetFocus();
		}
	} // End _ResetOutputAL

	class _ZeigeParameterAL implements ActionListener {
		public void actionPerformed(ActionEvent _ZeigeParameterEvent) {
			// Same name parsing as _ResetOutputAL, mirroring the show-parameters state between the
			// menu item and the toggle button.
			String toString = _ZeigeParameterEvent.getSource().toString();
			String Name ="";
			try {Name = toString.substring(toString.indexOf("[")+1, toString.indexOf(","));} catch (Exception e) {}
			if(Name.compareTo("_ZeigeParameterCheckBoxMenuItem") == 0) {_ZeigeParameterCheckBox.setSelected(_ZeigeParameterCheckBoxMenuItem.isSelected());}
			if(Name.compareTo("_ZeigeParameterCheckBox") == 0)         {_ZeigeParameterCheckBoxMenuItem.setSelected(_ZeigeParameterCheckBox.isSelected());}
			resetFocus();
		}
	} // End _ZeigeParameterAL

	class _ZeigeButtonsAL implements ActionListener {
		public void actionPerformed(ActionEvent _ZeigeButtonsEvent) {
			// Two rows are traded between the output area and the south panel. The menu item has
			// already flipped when this runs, so changeButtons sees the new state.
			changeButtons(2); // feste Anzahl dazu
			resetFocus();
		}
	} // End _ZeigeButtonsAL

	class _MsgLevelMitAnzeigenAL implements ActionListener {
		public void actionPerformed(ActionEvent _MsgLevelMitAnzeigenEvent) {
			FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	} // End _MsgLevelMitAnzeigenAL

	class _MsgLevelSliderCL implements ChangeListener {
		public void stateChanged(ChangeEvent e) {
			// Forwards the level to FProt and shows it in brackets, for example " [5]".
			FProt.instance().setMsgLevel(_MsgLevelSlider.getValue());
			_MsgLevelLabel.setText(" [" + _MsgLevelSlider.getValue() + "]");
			resetFocus();
		}
	} // End _MsgLevelSliderCL

	class _SpaltenTextAreaSliderCL implements ChangeListener {
		public void stateChanged(ChangeEvent e) {
			// Resizes the output width to the slider's column count and updates its label.
			_SpaltenTextAreaLabel.setText(" [" + _SpaltenTextAreaSlider.getValue() + "]");
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			resetFocus();
		}
	} // End _SpaltenTextAreaSliderCL

	class _ZeilenTextAreaSliderCL implements ChangeListener {
		public void stateChanged(ChangeEvent e) {
			// Resizes the output height to the slider's row count and updates its label.
			_ZeilenTextAreaLabel.setText(" [" + _ZeilenTextAreaSlider.getValue() + "]");
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			resetFocus();
		}
	} // End _ZeilenTextAreaSliderCL

	class _CheckAL implements ActionListener {
		public void actionPerformed(ActionEvent _CheckEvent){
			// Copies the GUI into datei2Tabelle and logs each value as datei2Tabelle now holds it,
			// without running anything.
			FProt fProt = FProt.instance();
			checkClearOutput();
			setWerte();
			fProt.prot("Eingabedatei: " + datei2Tabelle.getEingabedatei());
			fProt.prot("Charset: " + datei2Tabelle.getCharset());
			fProt.prot("Trennzeichen: " + datei2Tabelle.getTrennzeichen());
			fProt.prot("ZusaetzlichesTrennzeichen: " + datei2Tabelle.getZusaetzlichesTrennzeichen());
			fProt.prot("DBName: " + datei2Tabelle.getDBName());
			fProt.prot("Tabelle: " + datei2Tabelle.getTabelle());
			fProt.prot("LeereSpaltenUebernehmen: " + datei2Tabelle.isLeereSpaltenUebernehmen());
			fProt.prot("NichtLoeschen: " + datei2Tabelle.isNichtLoeschen());
			fProt.prot("ZeilenAnfuegen: " + datei2Tabelle.isZeilenAnfuegen());
			fProt.prot("OhneFeldnamen: " + datei2Tabelle.isOhneFeldnamen());
			fProt.prot("OhneStand: " + datei2Tabelle.isOhneStand());
			fProt.prot("VersionStandFeldname: " + datei2Tabelle.getVersionStandFeldname());
			resetFocus();
		}
	} // End _CheckAL

	class _RunAL implements ActionListener {
		public void actionPerformed(ActionEvent _RunEvent){
			// Ignores the event while Run is disabled. The controls are switched to running before
			// the worker starts, and done() switches them back.
			if (!_RunButton.isEnabled())
				return;
			changeRunButtons(false);
			execRunMitSwingWorker();
			resetFocus();
		}
	} // End _RunAL

	/**
	 * Cancels a run by walking up the thread groups, starting from the parent of the current
	 * thread's group. In each group it enumerates the threads and stops the thread of this window's
	 * worker when its name starts with "SwingWorker-pool" and its state is RUNNABLE. The abort flag
	 * is set only when at least one stop call returns normally. That flag makes done() skip its
	 * "Ende" line, so the log shows "Abbruch" instead.
	 */
	class _CancelAL implements ActionListener {

		public void actionPerformed(ActionEvent _CancelEvent){
			FProt.instance().prot("Abbruch durch den Benutzer veranlasst");
			ThreadGroup TGs = Thread.currentThread().getThreadGroup();
			ThreadGroup TG = TGs;
			while((TG = TGs.getParent()) != null) {
				if(TGs != null) {
					TGs = TG;
					if(TGs != null) {
						// The array is sized from activeCount, and enumerate fills only as many
						// slots as it finds. Unused slots stay null, which is why the loop checks
						// t != null.
						Thread Ts[] = new Thread[TGs.activeCount()];
						TGs.enumerate(Ts);
						for(Thread t : Ts) {
							if(t != null && t == _SwingWorker_Thread && t.getName().startsWith("SwingWorker-pool") && t.getState().toString().compareToIgnoreCase("RUNNABLE") == 0) {
								try {t.stop(); set_SwingWorker_Abbruch(true);} catch (Exception e) {FProt.instance().prot("Abbruch nicht moeglich: " + e);}
							} // End if
						} // End for
					} // End if
				} // End if
			} // End while
			// When no worker thread was stopped, no end line is written here. done() writes its
			// own line and enables Run when the worker finishes.
			if(is_SwingWorker_Abbruch()) {prot_SwingWorker_Ende("Abbruch"); changeRunButtons(true);}
			resetFocus();
		} // End actionPerformed()

	} // End _CancelAL

	class _CommandLineAL implements ActionListener {
		public void actionPerformed(ActionEvent _CommandLineEvent){

			checkClearOutput();
			setWerte();
			// The command begins with "java", then "-cp" with the jar path, then the main class.
			// The -cp part is left out only when two system properties match fixed values.
			String Zeile = "java " + (((FSystemProperties.holenSystemProperty("user.name").compareTo("mbeispiel") == 0) && (FSystemProperties.holenSystemProperty("os.name").compareTo("Windows XP") == 0)) ? "" : "-cp " + Futi.getJarPfadundDateiname() + " ");
			Zeile += "de.dorrira.jfi.Datei2Tabelle";
			// Prefix placed before each option letter; it comes from a user setting.
			String trennzeichenCommandlineParameter = Futi.getBenutzerWert("Trennzeichen CommandlineParameter");

			// Parameter nur ausgeben, wenn sie vom Default abweichen
			if(String.valueOf(datei2Tabelle.getEingabedatei()).compareToIgnoreCase(datei2Tabelle.getDefault("Eingabedatei", "String")) != 0) {
				String wertInHochkomma = (new StringBuilder().append(datei2Tabelle.getEingabedatei()).toString().indexOf(" ") > 0 ? "\""   : ""); 
				Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "E" + datei2Tabelle.getEingabedatei() + wertInHochkomma;
			}
			if(String.valueOf(datei2Tabelle.getCharset()).compareToIgnoreCase(datei2Tabelle.getDefault("Charset", "String")) != 0) {
				String wertInHochkomma = (new StringBuilder().append(datei2Tabelle.getCharset()).toString().indexOf(" ")        > 0 ? "\""   : ""); 
				Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "C" + datei2Tabelle.getCharset() + wertInHochkomma;
			}
			if(String.valueOf(datei2Tabelle.getTrennzeichen()).compareToIgnoreCase(datei2Tabelle.getDefault("Trennzeichen", "String")) != 0) {
				String wertInHochkomma = (new StringBuilder().append(datei2Tabelle.getTrennzeichen()).toString().indexOf(" ")        > 0 ? "\""   : ""); 
				Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "S" + datei2Tabelle.getTrennzeichen() + wertInHochkomma;
			}
			if(String.valueOf(datei2Tabelle.getZusaetzlichesTrennzeichen()).compareToIgnoreCase(datei2Tabelle.getDefault("ZusaetzlichesTrennzeichen", "String")) != 0) {
				String wertInHochkomma = (new StringBuilder().append(datei2Tabelle.getZusaetzlichesTrennzeichen()).toString().indexOf(" ")        > 0 ? "\""   : ""); 
				Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "R" + datei2Tabelle.getZusaetzlichesTrennzeichen() + wertInHochkomma;
			}
			if(String.valueOf(datei2Tabelle.getDBName()).compareToIgnoreCase(datei2Tabelle.getDefault("DBName", "String")) != 0) {
				String wertInHochkomma = (new StringBuilder().append(datei2Tabelle.getDBName()).toString().indexOf(" ")        > 0 ? "\""   : ""); 
				Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "D" + datei2Tabelle.getDBName() + wertInHochkomma;
			}
			if(String.valueOf(datei2Tabelle.getTabelle()).compareToIgnoreCase(datei2Tabelle.getDefault("Tabelle", "String")) != 0) {
				String wertInHochkomma = (new StringBuilder().append(datei2Tabelle.getTabelle()).toString().indexOf(" ")        > 0 ? "\""   : ""); 
				Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "T" + datei2Tabelle.getTabelle() + wertInHochkomma;
			}
			// Option flags are emitted only when true, as the prefix plus one letter: L, N, A, F
			// or O.
			if(datei2Tabelle.isLeereSpaltenUebernehmen() == false) {} else {
				Zeile += " " + trennzeichenCommandlineParameter + "L";
			}
			if(datei2Tabelle.isNichtLoeschen() == false) {} else {
				Zeile += " " + trennzeichenCommandlineParameter + "N";
			}
			if(datei2Tabelle.isZeilenAnfuegen() == false) {} else {
				Zeile += " " + trennzeichenCommandlineParameter + "A";
			}
			if(datei2Tabelle.isOhneFeldnamen() == false) {} else {
				Zeile += " " + trennzeichenCommandlineParameter + "F";
			}
			if(datei2Tabelle.isOhneStand() == false) {} else {
				Zeile += " " + trennzeichenCommandlineParameter + "O";
			}
			if(String.valueOf(datei2Tabelle.getVersionStandFeldname()).compareToIgnoreCase(datei2Tabelle.getDefault("VersionStandFeldname", "String")) != 0) {
				String wertInHochkomma = (new StringBuilder().append(datei2Tabelle.getVersionStandFeldname()).toString().indexOf(" ")        > 0 ? "\""   : ""); 
				Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "V" + datei2Tabelle.getVersionStandFeldname() + wertInHochkomma;
			}

			// The finished command is both logged and copied to the clipboard.
			FProt.instance().prot(Zeile);
			Futi.instance().copyToClipboard(Zeile);
			resetFocus();

		} // End _CommandLineEvent()

	} // End _CommandLineAL

	class _CopyAL implements ActionListener {
		public void actionPerformed(ActionEvent _CopyEvent) {
			// Copies the whole output area to the clipboard.
			Futi.instance().copyToClipboard(_JTextArea.getText());
			resetFocus();
		} // End _CopyEvent()
	}  // End _CopyAL

	class _EndeAL implements ActionListener {
		public void actionPerformed(ActionEvent _EndeEvent){

			// Saves first, then disposes every frame titled "Datei2Tabelle", so all windows of
			// this kind close. The JVM exits only when Frame.getFrames reports none left.
			saveHistorieUndEinstellungen();
			for(int i = 0; i < Frame.getFrames().length; i++) {
				if(Frame.getFrames()[i].getTitle().compareTo("Datei2Tabelle") == 0) {Frame.getFrames()[i].dispose();}
			}
			if(Frame.getFrames().length == 0) {
				System.exit(0);
			}

		} // End _EndeEvent()
	}  // End _EndeAL

	class _EndeAllAL implements ActionListener {
		public void actionPerformed(ActionEvent _EndeAllEvent){

			// Saves, then ends the JVM regardless of other open windows.
			saveHistorieUndEinstellungen();
			System.exit(0);

		} // End _EndeAllEvent()
	}  // End _EndeAllAL

	class _LookAndFeelAL implements ActionListener {
		public void actionPerformed(ActionEvent _LookAndFeelEvent) {
			// The chosen menu entry's action command names the look and feel and is applied to the
			// whole content pane.
			_FLookAndFeel.checkAndSetLookAndFeel(_LookAndFeelEvent.getActionCommand(), getContentPane());
			// Change Width of Textareas if Change the LnF and Font
			int BreiteTextArea_alt =_JTextArea.getWidth();
			int BreiteTextArea_neu =_JTextArea.getWidth();
			if(BreiteTextArea_neu > 0) {
				_JTextArea.setColumns(Math.round(_JTextArea.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
				if(_JTextArea1 != null) {_JTextArea1.setColumns(Math.round(_JTextArea1.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));}
				if(_JTextArea2 != null) {_JTextArea2.setColumns(Math.round(_JTextArea2.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));}
			} // End if zu Change Width of Textareas if Change the LnF and Font
			resetFocus();
		} // End _FLookAndFeelEvent()
	} // End _LookAndFeelAL

	class _SpeichernAlleAL implements ActionListener {
		public void actionPerformed(ActionEvent _SpeichernAlleEvent){
			// Saves without closing the window.
			saveHistorieUndEinstellungen();
			resetFocus();
		} // End _SpeichernAlle()
	}  // End _SpeichernAlleAL

	class _HilfeAL implements ActionListener {
		public void actionPerformed(ActionEvent _HilfeAlleEvent){
			// Shows the combined help text built by callHilfe.
			callHilfe();
			resetFocus();
		} // End _HilfeAlle()
	}  // End _HilfeAL

	class _UeberAL implements ActionListener {
		public void actionPerformed(ActionEvent _UeberEvent){
			// Shows the class names of this window and of datei2Tabelle, plus datei2Tabelle's
			// VersionStand, in an information dialog with the logo icon.
			JOptionPane.showMessageDialog
			(getContentPane(),
					Futi.getClassName(this)                                                                            + System.getProperty("line.separator") +
					"generiert am: "                   + "28.02.2022,15.52.35"                                         + System.getProperty("line.separator") +
					"grafische Oberflaeche fuer"                                                                       + System.getProperty("line.separator") +
					Futi.getClassName(Datei2TabelleG.this.datei2Tabelle)                                                          + System.getProperty("line.separator") +
					"VersionStand vom: "               + Datei2TabelleG.this.datei2Tabelle.getStand()                                     + System.getProperty("line.separator") +
					"Entwickler: M.Beispiel"                                                                           + System.getProperty("line.separator"),
					"Info",
					JOptionPane.INFORMATION_MESSAGE,
					FGUI.makeImageIcon("Logo.jpg"));
			resetFocus();
		} // End _UeberEvent()
	} //  End _UeberAL

	class _TextAreaCL implements CaretListener {
		public void caretUpdate(CaretEvent arg0) {
			// Builds text such as "Zeilen:42" from the output area's line count and writes it to
			// both labels, so the count stays right whichever label is visible.
			String Text = "Zeilen:";
			if(_JTextArea1 != null) {Text = Text + _JTextArea1.getLineCountExact() + ",";}
			if(_JTextArea2 != null) {Text = Text + _JTextArea2.getLineCountExact() + ",";}
			_JTextAreaLabel1.setText(Text + _JTextArea.getLineCountExact());
			_JTextAreaLabel2.setText(Text + _JTextArea.getLineCountExact());
			resetFocus();
		} // End caretUpdate()
	} // End _TextAreaCL

	// Ende Content Listener

	// Start spezifische Listener fuer Button, Slider, CheckBoxes, ...

	class EingabedateiAL implements ActionListener {
		/**
		 * The chooser is kept for the listener's lifetime, so it keeps its directory between
		 * openings and only files can be picked.
		 */
		JFileChooser Auswahl = new JFileChooser();
		public EingabedateiAL() {
			Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
			Auswahl.setApproveButtonText("Auswahl Eingabedatei");
		}
		@Override
		public void actionPerformed(ActionEvent arg0) {
			// When an entry is selected, the chooser starts there. JFileChooser uses the parent
			// folder when that path is a file rather than a directory.
			if(EingabedateiComboBox.getSelectedIndex() >= 0) {Auswahl.setCurrentDirectory(new File((String)EingabedateiComboBox.getSelectedItem()));}
			if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
				EingabedateiComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'D', 'R', "Eingabedatei", false, null), true);
			}
		}
	} // End EingabedateiAL

	class EingabedateiComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Clears the input-file history list.
			EingabedateiComboBox.resetHistory();
			resetFocus();
		}
	} // End EingabedateiComboBoxResetHistorieAL

	class EingabedateiComboBoxAL implements ActionListener {
		/**
		 * Last value handled by this listener. Repeated events for the same selection skip the
		 * check, and the value is stored even when the check fails.
		 */
		String LetzterEintrag = "";

		public void actionPerformed(ActionEvent e) {
			resetFocus();
			String Eintrag = (String) EingabedateiComboBox.getSelectedItem();
			if(Eintrag != null) {
				if(Eintrag.compareTo(LetzterEintrag) != 0) {
					String Ergebnis = "";
					// Only a non-empty check result is added to the history with true.
					Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'R', "Eingabedatei"); 
					if(Ergebnis.length() > 0) {EingabedateiComboBox.addStringItem(Ergebnis, true);}
				} // End if Eintrag != LetzterEintrag
				LetzterEintrag = Eintrag;
			} // End if get...Item nicht null
			resetFocus();
		} // End actionPerformed()
	} // End EingabedateiComboBoxAL

	class CharsetComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// The value added to the history is the one datei2Tabelle returns after setting, not
			// the raw selection.
			datei2Tabelle.setCharset((String) CharsetComboBox.getSelectedItem());
			CharsetComboBox.addStringItem("" + datei2Tabelle.getCharset(), false);
			resetFocus();
		} // End actionPerformed()
	} // End CharsetComboBoxAL

	class TrennzeichenComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			TrennzeichenComboBox.resetHistory();
			resetFocus();
		}
	} // End TrennzeichenComboBoxResetHistorieAL

	class TrennzeichenComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Same write-then-read-back step as the charset, for the separator.
			datei2Tabelle.setTrennzeichen((String) TrennzeichenComboBox.getSelectedItem());
			TrennzeichenComboBox.addStringItem("" + datei2Tabelle.getTrennzeichen(), false);
			resetFocus();
		} // End actionPerformed()
	} // End TrennzeichenComboBoxAL

	class ZusaetzlichesTrennzeichenComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			ZusaetzlichesTrennzeichenComboBox.resetHistory();
			resetFocus();
		}
	} // End ZusaetzlichesTrennzeichenComboBoxResetHistorieAL

	class ZusaetzlichesTrennzeichenComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Same write-then-read-back step for the additional separator.
			datei2Tabelle.setZusaetzlichesTrennzeichen((String) ZusaetzlichesTrennzeichenComboBox.getSelectedItem());
			ZusaetzlichesTrennzeichenComboBox.addStringItem("" + datei2Tabelle.getZusaetzlichesTrennzeichen(), false);
			resetFocus();
		} // End actionPerformed()
	} // End ZusaetzlichesTrennzeichenComboBoxAL

	class DBNameComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Clears the database-name history list.
			DBNameComboBox.resetHistory();
			resetFocus();
		}
	} // End DBNameComboBoxResetHistorieAL

	class DBNameComboBoxAL implements ActionListener {
		String LetzterEintrag = "";

		public void actionPerformed(ActionEvent e) {
			resetFocus();
			// A new name counts as valid when FDB lists it as a registered database; otherwise it
			// is checked as a file path. Either way the connection is then tested, and any failure
			// leaves Ergebnis empty so nothing below happens.
			String Eintrag = (String) DBNameComboBox.getSelectedItem();
			if(Eintrag != null) {
				if(Eintrag.compareTo(LetzterEintrag) != 0) {
					String Ergebnis = "";
					if(FString.findFirstString(FDB.getRegistrierteDBs(), Eintrag) >= 0) {
						Ergebnis = Eintrag;
					} else {
						Ergebnis = FDatei.checkDatei(Eintrag, 'R', 'T', "DBName"); 
					}
					if(Ergebnis.length() > 0) {
						Ergebnis = FDB.checkDBConnection(Ergebnis) ? Ergebnis : "";
					}
					if(Ergebnis.length() > 0) {
						if(DBNameComboBox.getItemCount() > 0 && DBNameComboBox.getSelectedItem() != null) {
							datei2Tabelle.setDBName((String) DBNameComboBox.getSelectedItem());
							DBNameComboBox.addStringItem("" + datei2Tabelle.getDBName(), false);
						}

						// Tabellen der Datenbank in die Auswahl uebernehmen
						ArrayList<String> Zeilen = new ArrayList<String>();
						String[] Tabellen = null;
						if(DBNameComboBox.getItemCount() > 0 && TabelleComboBox != null) {
							String DBName  = (String) DBNameComboBox.getSelectedItem();
							String Tabelle = (String) TabelleComboBox.getSelectedItem();
							Zeilen.add("*");
							Zeilen.add("*,T");
							Zeilen.add("*,TV");
							Zeilen.add("*,V");
							
							if(DBName.compareTo("*") != 0) {
								Tabellen = FDB.getTables(DBName,  "");
								for(int i = 0; i < Tabellen.length; i++) {
									Zeilen.add(Tabellen[i]);
								}
							}
							Tabellen= FString.arrayListToStringArray(Zeilen);
							Tabellen = FString.setStringToFirstPosition(Tabellen, Tabelle);
							TabelleComboBox.removeAllItems();
							for(int i = 0; i < Tabellen.length; i++) {
								TabelleComboBox.addItem(Tabellen[i]);
							}
						}

						resetFocus();

					} // End if Ergebnis.length() > 0

					// After the table list is refreshed, a valid name is also added to the history
					// with true.
					if(Ergebnis.length() > 0) {DBNameComboBox.addStringItem(Ergebnis, true);}
				} // End if Eintrag != LetzterEintrag
				LetzterEintrag = Eintrag;
			} // End if get...Item nicht null
			resetFocus();
		} // End actionPerformed()
	} // End DBNameComboBoxAL

	class DBNameAL implements ActionListener {
		JFileChooser Auswahl = new JFileChooser();
		public DBNameAL() {
			Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
			Auswahl.setApproveButtonText("Auswahl DBName");
		}
		@Override
		public void actionPerformed(ActionEvent arg0) {
			// Same start-directory rule as the input-file chooser. A picked file is checked as a
			// file and then by a connection test, and only then added to the history.
			if(DBNameComboBox.getSelectedIndex() >= 0) {Auswahl.setCurrentDirectory(new File((String)DBNameComboBox.getSelectedItem()));}
			if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
				String Ergebnis = ""; 
				Ergebnis = FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'R', 'T', "DBName", false, null); 
				if(Ergebnis.length() > 0) {Ergebnis = FDB.checkDBConnection(Ergebnis) ? Ergebnis : "";}
				if(Ergebnis.length() > 0) {DBNameComboBox.addStringItem(Ergebnis, true);}
			}
		}
	} // End DBNameAL

	class TabelleComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Clears the table history list.
			TabelleComboBox.resetHistory();
			resetFocus();
		}
	} // End TabelleComboBoxResetHistorieAL

	class TabelleComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Same write-then-read-back step for the table name.
			datei2Tabelle.setTabelle((String) TabelleComboBox.getSelectedItem());
			TabelleComboBox.addStringItem("" + datei2Tabelle.getTabelle(), false);
			resetFocus();
		} // End actionPerformed()
	} // End TabelleComboBoxAL

	class VersionStandFeldnameComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			VersionStandFeldnameComboBox.resetHistory();
			resetFocus();
		}
	} // End VersionStandFeldnameComboBoxResetHistorieAL

	class VersionStandFeldnameComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Same write-then-read-back step for the VersionStand field name.
			datei2Tabelle.setVersionStandFeldname((String) VersionStandFeldnameComboBox.getSelectedItem());
			VersionStandFeldnameComboBox.addStringItem("" + datei2Tabelle.getVersionStandFeldname(), false);
			resetFocus();
		} // End actionPerformed()
	} // End VersionStandFeldnameComboBoxAL

	class LeereSpaltenUebernehmenAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Identifies the source by its toString prefix. "javax.swing.JCheckBoxMenuItem["
			// cannot match "javax.swing.JCheckBox[" because the character after "JCheckBox"
			// differs, so at most one branch runs. The clicked control's state is copied to its
			// twin.
			if(e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {LeereSpaltenUebernehmenCheckBox.setSelected(LeereSpaltenUebernehmenCheckBoxMenuItem.isSelected());}
			if(e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {LeereSpaltenUebernehmenCheckBoxMenuItem.setSelected(LeereSpaltenUebernehmenCheckBox.isSelected());}
			resetFocus();
		}
	} // End LeereSpaltenUebernehmenAL

	class NichtLoeschenAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Same source test and mirroring for the keep-table option.
			if(e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {NichtLoeschenCheckBox.setSelected(NichtLoeschenCheckBoxMenuItem.isSelected());}
			if(e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {NichtLoeschenCheckBoxMenuItem.setSelected(NichtLoeschenCheckBox.isSelected());}
			resetFocus();
		}
	} // End NichtLoeschenAL

	class ZeilenAnfuegenAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Same source test and mirroring for the append-rows option.
			if(e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {ZeilenAnfuegenCheckBox.setSelected(ZeilenAnfuegenCheckBoxMenuItem.isSelected());}
			if(e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {ZeilenAnfuegenCheckBoxMenuItem.setSelected(ZeilenAnfuegenCheckBox.isSelected());}
			resetFocus();
		}
	} // End ZeilenAnfuegenAL

	class OhneFeldnamenAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Same source test and mirroring for the without-field-names option.
			if(e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {OhneFeldnamenCheckBox.setSelected(OhneFeldnamenCheckBoxMenuItem.isSelected());}
			if(e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {OhneFeldnamenCheckBoxMenuItem.setSelected(OhneFeldnamenCheckBox.isSelected());}
			resetFocus();
		}
	} // End OhneFeldnamenAL

	class OhneStandAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Same source test and mirroring for the without-timestamp option.
			if(e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {OhneStandCheckBox.setSelected(OhneStandCheckBoxMenuItem.isSelected());}
			if(e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {OhneStandCheckBoxMenuItem.setSelected(OhneStandCheckBox.isSelected());}
			resetFocus();
		}
	} // End OhneStandAL

	// Ende spezifische Listener fuer Button, Slider, CheckBoxes, ...

	public static void main(String[] args) {

		// Builds the window on the thread that calls main. On macOS the dock icon is set through
		// the Apple application class, with failures ignored; elsewhere the frame icon is set.
		// Closing through the title bar only disposes the window, and nothing is saved then.
		JFrame aJFrame = new Datei2TabelleG();
		aJFrame.setTitle("Datei2Tabelle");
		if(FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X") == 0) {
			try {
				Class.forName("com.apple.eawt.Application").newInstance();
				Application application = Application.getApplication();
				application.setDockIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
			} catch (Exception e) {
			}
		} else {
			aJFrame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
		}
		aJFrame.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		// Position and size are applied under the frame's class name before the window becomes
		// visible.
		FGUI.setOrtGroesse(aJFrame, Futi.getClassName(aJFrame));

		aJFrame.setVisible(true);
	} // End main()

	// Ende GUI-Elemente

} // End Datei2TabelleG

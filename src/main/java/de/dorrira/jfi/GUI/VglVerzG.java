/*
 * Swing front end that collects the settings for a VglVerz run, hands them to that object and runs
 * it off the event thread, while its messages land in a text area registered with FProt. The
 * constructor builds the menus, the toolbar and a panel of combo boxes, toggle buttons and
 * sliders, then restores the persisted control states and window settings. Most options exist
 * twice, as a menu item and as a toggle, and their listeners copy the state from whichever one
 * fired to its twin. setWerte pushes the toggles into vglVerz before Check, Command line and Run,
 * and getWerte pulls values back after a run when vglVerz asks for it. Settings and combo
 * histories are saved only by the save, Ende and EndeAll actions.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FJTextArea;
import de.dorrira.jfi.Uti.FLookAndFeel;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.FSystemProperties;
import de.dorrira.jfi.Uti.Futi;
import de.dorrira.jfi.VglVerz;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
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
import javax.swing.WindowConstants;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class VglVerzG extends JFrame {
	private static final long serialVersionUID = 1L;

	// statics ----------------------------------------------------------------------------------------------------------------------

	public static void main(String args[]) {
		// Starts a standalone window; the title set here is the one _EndeAL matches when it
		// disposes windows.
		final String AnwendungsName = "VglVerz";

		final JFrame GUI = new VglVerzG();
		GUI.setTitle(AnwendungsName);
		// On Mac OS X the icon goes to the dock through the Apple extension class; if that class
		// cannot be loaded, the exception is swallowed and no icon is set. Other systems get the
		// icon on the frame instead.
		if (FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X") == 0) {
			try {
				Class.forName("com.apple.eawt.Application").newInstance();
				Application.getApplication().setDockIconImage(FGUI.makeImageIcon("Logo.jpg").getImage()); // Icon
																											// Dock
			} catch (final Exception e) {
				// do nothing
			}
		} else {
			GUI.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage()); // Icon Dialog
		}
		// DISPOSE_ON_CLOSE only disposes the frame, so closing the window does not run
		// saveHistorieUndEinstellungen; only the Ende, EndeAll and save actions call it.
		GUI.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		// Position and size are restored under the class name, the same key
		// saveHistorieUndEinstellungen uses for its OrtGroesse entry.
		FGUI.setOrtGroesse(GUI, Futi.getClassName(GUI));
		GUI.setVisible(true);
	}

	// Objekte ----------------------------------------------------------------------------------------------------------------------
	final FLookAndFeel _FLookAndFeel = new FLookAndFeel();

	// MenuItems etc. ---------------------------------------------------------------------------------------------------------------
	JCheckBoxMenuItem _ZeigeParameterCheckBoxMenuItem = null;
	JCheckBoxMenuItem _ResetOutputCheckBoxMenuItem = null;
	JToggleButton _ZeigeParameterCheckBox = null;
	/**
	 * Start time of the current run in epoch milliseconds, set on the worker thread and read by
	 * prot_SwingWorker_Ende to compute the elapsed seconds.
	 */
	long _SwingWorker_Start;
	/**
	 * True once _CancelAL has stopped the worker; it is reset at the start of every run and
	 * checked in done() so an aborted run logs only its abort line.
	 */
	boolean _SwingWorker_Abbruch;
	/**
	 * Worker thread of the running job, null when idle; volatile because the worker writes it
	 * while _CancelAL on the event thread reads it to pick the thread to target.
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
	 * Output area handed to FProt; the two extra areas below are null-checked wherever they are
	 * read.
	 */
	FJTextArea _JTextArea = null;
	FJTextArea _JTextArea1 = null;
	FJTextArea _JTextArea2 = null;
	Container _ContentPane = null;
	/**
	 * Controls whose state is persisted; filled in the constructor and passed, in this order, to
	 * both restoreCheckBoxenUndSlider and saveCheckBoxenUndSlider.
	 */
	JComponent _CheckBoxenUndSlider[];
	/**
	 * Cached copies of the matching menu item selections, refreshed by their listeners and once
	 * after the restore in the constructor.
	 */
	private boolean _ResetFocus;
	private boolean _TextareaZeilenUmbrechen;
	private boolean _ZeigeDurchlaufzaehler;

	public VglVerzG() {
		final FGUI fGUI = FGUI.instance();
		fGUI.hashCode();
		final ActionListener _endeAL;
		final ActionListener _endeAllAL;
		final ActionListener _checkAL;
		final ActionListener _runAL;
		final ActionListener _cancelAL;
		final ActionListener _commandLineAL;
		final ActionListener _copyAL;
		final ActionListener _clearOutputAL;
		final ActionListener _resetOutputAL;
		final ActionListener _lookAndFeelAL;
		final ActionListener _zeigeParameterAL;
		final ActionListener _zeigeButtonsAL;
		final ActionListener _msgLevelMitAnzeigenAL;
		final ActionListener _zeigeDurchlaufzaehlerAL;
		final ActionListener _resetFocusAL;
		final ActionListener _textareaZeilenUmbrechenAL;
		final ActionListener _fProtMitUhrzeitAL;
		final ActionListener _speichernAlleAL;
		final ActionListener _hilfeAL;
		final ActionListener _ueberAL;
		final ChangeListener _msgLevelSliderCL;
		final ChangeListener _zeilenTextAreaSliderCL;
		final ChangeListener _spaltenTextAreaSliderCL;
		final CaretListener _textAreaCL;
		final JMenuBar menueLeiste;
		final JMenu menueDatei;
		final JMenu menueBearbeiten;
		final JMenu menueAnsicht;
		final JMenu menueOptionen;
		final JMenu menueExtras;
		final JMenu menueHilfe;
		final ImageIcon ClearIcon;
		final ImageIcon CheckIcon;
		final ImageIcon RunIcon;
		final ImageIcon CancelIcon;
		final ImageIcon CommandLineIcon;
		final ImageIcon EndeIcon;
		final ImageIcon EndeAllIcon;
		final ImageIcon CopyIcon;
		final ImageIcon HilfeIcon;
		final ImageIcon SpeichernAlleIcon;
		final JToolBar aJToolBar;
		JPanel allJPanel;
		JPanel n1JPanel;

		JPanel n3JPanel;
		JPanel n4JPanel;
		JPanel n5JPanel;
		JPanel n6JPanel;

		JPanel n8JPanel;
		JPanel n9JPanel;
		JPanel n95JPanel;
		JPanel n96JPanel;
		JPanel n97JPanel;

		// A failing look and feel is ignored and Swing keeps its current one; a saved look and
		// feel is applied again at the end of the constructor.
		try {
			UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
		} catch (final Exception e) {
			// do nothing
		}

		// Called before any combo box below is created from its class-name history key.
		FGUI.instance().checkHistoriePfad();
		loadParameterOhneGUI();

		// --- Top Level Elemente schaffen

		menueLeiste = new JMenuBar();

		menueDatei = new JMenu("Datei");
		menueDatei.setMnemonic(KeyEvent.VK_D);
		menueLeiste.add(menueDatei);

		menueBearbeiten = new JMenu("Bearbeiten");
		menueBearbeiten.setMnemonic(KeyEvent.VK_B);
		menueLeiste.add(menueBearbeiten);

		menueAnsicht = new JMenu("Ansicht");
		menueAnsicht.setMnemonic(KeyEvent.VK_A);
		menueLeiste.add(menueAnsicht);

		menueOptionen = new JMenu("Optionen");
		menueOptionen.setMnemonic(KeyEvent.VK_O);
		menueLeiste.add(menueOptionen);

		menueExtras = new JMenu("Extras");
		menueExtras.setMnemonic(KeyEvent.VK_E);
		menueLeiste.add(menueExtras);

		menueHilfe = new JMenu("Hilfe");
		menueHilfe.setMnemonic(KeyEvent.VK_H);
		menueLeiste.add(menueHilfe);

		// --- ImageIcons holen (EndeIcon==AusfahrtIcon)

		ClearIcon = FGUI.makeImageIcon("Clear.gif");
		CheckIcon = FGUI.makeImageIcon("Check.gif");
		RunIcon = FGUI.makeImageIcon("Run.gif");
		CancelIcon = FGUI.makeImageIcon("Stop2.gif");
		CommandLineIcon = FGUI.makeImageIcon("CommandLine.gif");
		EndeIcon = FGUI.makeImageIcon("Ende.gif");
		EndeAllIcon = FGUI.makeImageIcon("EndeAll.gif");
		CopyIcon = FGUI.makeImageIcon("Copy.gif");
		HilfeIcon = FGUI.makeImageIcon("Hilfe.gif");
		SpeichernAlleIcon = FGUI.makeImageIcon("SaveAll.gif");

		// --- ActionListeners definieren

		_endeAL = new _EndeAL();
		_endeAllAL = new _EndeAllAL();
		_checkAL = new _CheckAL();
		_runAL = new _RunAL();
		_cancelAL = new _CancelAL();
		_commandLineAL = new _CommandLineAL();
		_copyAL = new _CopyAL();
		_clearOutputAL = new _ClearOutputAL();
		_resetOutputAL = new _ResetOutputAL();
		_lookAndFeelAL = new _LookAndFeelAL();
		_zeigeParameterAL = new _ZeigeParameterAL();
		_zeigeButtonsAL = new _ZeigeButtonsAL();
		_msgLevelMitAnzeigenAL = new _MsgLevelMitAnzeigenAL();
		_zeigeDurchlaufzaehlerAL = new _ZeigeDurchlaufzaehlerAL();
		_resetFocusAL = new _ResetFocusAL();
		_textareaZeilenUmbrechenAL = new _TextareaZeilenUmbrechenAL();
		_fProtMitUhrzeitAL = new _FProtMitUhrzeitAL();
		_speichernAlleAL = new _SpeichernAlleAL();
		_hilfeAL = new _HilfeAL();
		_ueberAL = new _UeberAL();

		// --- ChangeListeners definieren

		_msgLevelSliderCL = new _MsgLevelSliderCL();
		_zeilenTextAreaSliderCL = new _ZeilenTextAreaSliderCL();
		_spaltenTextAreaSliderCL = new _SpaltenTextAreaSliderCL();

		// --- CaretListener definieren

		_textAreaCL = new _TextAreaCL();

		// --- ActionListeners definieren verzeichnis

		final ActionListener primaerVerzAL;
		final ActionListener primaerVerzComboBoxAL;
		final ActionListener primaerVerzComboBoxResetHistorieAL;

		primaerVerzAL = new PrimaerVerzAL();
		primaerVerzComboBoxAL = new PrimaerVerzComboBoxAL();
		primaerVerzComboBoxResetHistorieAL = new PrimaerVerzComboBoxResetHistorieAL();

		final ActionListener sekundaerVerzAL;
		final ActionListener sekundaerVerzComboBoxAL;
		final ActionListener sekundaerVerzComboBoxResetHistorieAL;

		sekundaerVerzAL = new SekundaerVerzAL();
		sekundaerVerzComboBoxAL = new SekundaerVerzComboBoxAL();
		sekundaerVerzComboBoxResetHistorieAL = new SekundaerVerzComboBoxResetHistorieAL();

		// --- ActionListeners definieren non verzeichnis

		final ActionListener benutzenXCOPYAL;
		final ActionListener testAL;
		final ActionListener toleranzComboBoxAL;
		final ActionListener toleranzComboBoxResetHistorieAL;

		benutzenXCOPYAL = new BenutzenXCOPYAL();
		testAL = new TestAL();
		toleranzComboBoxAL = new ToleranzComboBoxAL();
		toleranzComboBoxResetHistorieAL = new ToleranzComboBoxResetHistorieAL();

		// --- ChangeListeners definieren non verzeichnis

		final ChangeListener kuerzenAufLaengeSliderCL;

		kuerzenAufLaengeSliderCL = new KuerzenAufLaengeSliderCL();

		// --- ActionListeners definieren non verzeichnis

		final ActionListener sekundaerGrenzenBeachtenAL;
		final ActionListener ignoreCaseAL;
		final ActionListener protokollohneHeaderAL;

		sekundaerGrenzenBeachtenAL = new SekundaerGrenzenBeachtenAL();
		ignoreCaseAL = new IgnoreCaseAL();
		protokollohneHeaderAL = new ProtokollohneHeaderAL();

		// --- Menue definieren

		menueDatei.add(FGUI.makeJMenuItem("PrimaerVerz", primaerVerzAL));
		menueDatei.add(FGUI.makeJMenuItem("SekundaerVerz", sekundaerVerzAL));
		menueDatei.addSeparator();
		menueDatei.add(FGUI.makeJMenuItem("Ende", "Beenden", EndeIcon, 'B', _endeAL));
		menueDatei.add(FGUI.makeJMenuItem("Beenden alle Java-Applikationen von M.Muster", EndeAllIcon, 'A', _endeAllAL));

		menueBearbeiten.add(FGUI.makeJMenuItem("Check", "Check Parameter", CheckIcon, 'C', _checkAL));

		// Run and Cancel are kept in fields so changeRunButtons can switch the menu item and the
		// toolbar button of each pair together.
		_RunMenuItem = FGUI.makeJMenuItem("_Run", "Ausfuehren", RunIcon, 'A', _runAL);
		menueBearbeiten.add(_RunMenuItem);
		_CancelMenuItem = FGUI.makeJMenuItem("_Cancel", "Abbrechen", CancelIcon, 'X', _cancelAL);
		menueBearbeiten.add(_CancelMenuItem);

		menueBearbeiten.add(FGUI.makeJMenuItem("CommandlineAufruf", "Commandline Aufruf in Zwischenablage kopieren",
				CommandLineIcon, 'L', _commandLineAL));
		menueBearbeiten.add(FGUI.makeJMenuItem("Copy", "Kopieren in Zwischenablage", CopyIcon, 'K', _copyAL));

		menueBearbeiten.add(FGUI.makeJMenuItem("ClearOutput", "Clear Output", ClearIcon, 'R', _clearOutputAL));

		// FLookAndFeel fills the Ansicht menu with its entries; _LookAndFeelAL passes each entry's
		// action command to checkAndSetLookAndFeel, the same call that applies a saved name at the
		// end of the constructor.
		_FLookAndFeel.setMenue(menueAnsicht, _lookAndFeelAL);

		_TextareaZeilenUmbrechenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_TextareaZeilenUmbrechenCheckBoxMenuItem",
				"Zeilen Umbrechen in Textarea", _textareaZeilenUmbrechenAL);
		// These view options start unselected here; restoreCheckBoxenUndSlider later replaces them
		// with the stored selections, since each one has a slot in _CheckBoxenUndSlider.
		_TextareaZeilenUmbrechenCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_TextareaZeilenUmbrechenCheckBoxMenuItem);

		_MsgLevelMitAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_MsgLevelMitAnzeigen",
				"MsgLevel bei Meldungen mit anzeigen", _msgLevelMitAnzeigenAL);
		_MsgLevelMitAnzeigenCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_MsgLevelMitAnzeigenCheckBoxMenuItem);

		_FProtMitUhrzeitCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_FProtMitUhrzeit",
				"Uhrzeit bei Meldungen mit anzeigen", _fProtMitUhrzeitAL);
		_FProtMitUhrzeitCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_FProtMitUhrzeitCheckBoxMenuItem);

		_ZeigeButtonsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeButtons", "Zeige Buttons", _zeigeButtonsAL);
		_ZeigeButtonsCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_ZeigeButtonsCheckBoxMenuItem);

		_ResetOutputCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetOutputCheckBoxMenuItem", "Reset Output",
				_resetOutputAL);
		_ResetOutputCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_ResetOutputCheckBoxMenuItem);

		_ZeigeParameterCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeParameterCheckBoxMenuItem", "Zeige Parameter",
				_zeigeParameterAL);
		_ZeigeParameterCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_ZeigeParameterCheckBoxMenuItem);

		BenutzenXCOPYCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("BenutzenXCOPY", "Benutzen XCOPY", benutzenXCOPYAL);
		// Option items start from the values vglVerz holds when the window is created; the later
		// restore step may override them.
		BenutzenXCOPYCheckBoxMenuItem.setSelected(vglVerz.isBenutzenXCOPY());
		menueOptionen.add(BenutzenXCOPYCheckBoxMenuItem);
		TestCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("Test", "Testmodus", testAL);
		TestCheckBoxMenuItem.setSelected(vglVerz.isTest());
		menueOptionen.add(TestCheckBoxMenuItem);
		SekundaerGrenzenBeachtenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("SekundaerGrenzenBeachten",
				"Sekundaer Verzeichnisgrenzen beachten", sekundaerGrenzenBeachtenAL);
		SekundaerGrenzenBeachtenCheckBoxMenuItem.setSelected(vglVerz.isSekundaerGrenzenBeachten());
		menueOptionen.add(SekundaerGrenzenBeachtenCheckBoxMenuItem);
		IgnoreCaseCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("IgnoreCase", "Ignore Case", ignoreCaseAL);
		IgnoreCaseCheckBoxMenuItem.setSelected(vglVerz.isIgnoreCase());
		menueOptionen.add(IgnoreCaseCheckBoxMenuItem);
		ProtokollohneHeaderCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("ProtokollohneHeader", "Protokoll ohne Header",
				protokollohneHeaderAL);
		ProtokollohneHeaderCheckBoxMenuItem.setSelected(vglVerz.isProtokollohneHeader());
		menueOptionen.add(ProtokollohneHeaderCheckBoxMenuItem);

		_ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeDurchlaufzaehler",
				"Nummer der Verarbeitung bei jeder Meldung anzeigen", _zeigeDurchlaufzaehlerAL);
		_ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(_ZeigeDurchlaufzaehlerCheckBoxMenuItem);

		_ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetFocus",
				"Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden", _resetFocusAL);
		_ResetFocusCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(_ResetFocusCheckBoxMenuItem);

		menueExtras.add(FGUI.makeJMenuItem("SpeichernEinstellungen", "Einstellungen und Historien speichern", SpeichernAlleIcon,
				'S', _speichernAlleAL));

		menueHilfe.add(FGUI.makeJMenuItem("Help", "Hilfe", HilfeIcon, 'H', _hilfeAL));
		menueHilfe.add(FGUI.makeJMenuItem("About", "Ueber VglVerz", null, 'U', _ueberAL));

		// --- ToolBar definieren

		aJToolBar = new JToolBar();
		aJToolBar.setFloatable(false);
		aJToolBar.add(FGUI.makeToolBarJButton("Check", CheckIcon, "Check Parameter", _checkAL));
		_RunButton = FGUI.makeToolBarJButton("Run", RunIcon, "Ausfuehren", _runAL);
		aJToolBar.add(_RunButton);
		_CancelButton = FGUI.makeToolBarJButton("Cancel", CancelIcon, "Abbrechen", _cancelAL);
		// Needs _RunButton, _CancelButton and both menu items to exist, so it cannot move above
		// this line; true means Run enabled and Cancel disabled.
		changeRunButtons(true);
		aJToolBar.add(_CancelButton);

		aJToolBar.add(FGUI.makeToolBarJButton("CommandlineAufruf", CommandLineIcon,
				"Commandline Aufruf in Zwischenablage kopieren", _commandLineAL));
		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("Copy", CopyIcon, "Kopieren in Zwischenablage", _copyAL));
		aJToolBar.add(FGUI.makeToolBarJButton("ClearOutput", ClearIcon, "Output zuruecksetzen", _clearOutputAL));
		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("SpeichernEinstellungen", SpeichernAlleIcon,
				"Einstellungen und Historien speichern", _speichernAlleAL));
		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("Ende", EndeIcon, "Beenden", _endeAL));
		aJToolBar.add(FGUI.makeToolBarJButton(EndeAllIcon, "Beenden alle Java-Applikationen von M.Muster", _endeAllAL));
		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("Help", HilfeIcon, "Hilfe anzeigen", _hilfeAL));

		// The toolbar is added to the menu bar, so it sits on the same row as the menus rather
		// than in the content pane.
		menueLeiste.add(aJToolBar);

		// --- Alle Top-Elemente verteilen

		setJMenuBar(menueLeiste);

		_ContentPane = getContentPane();
		_ContentPane.setLayout(new BorderLayout());

		// --- Inhalt schaffen

		allJPanel = new JPanel();
		// A plain JPanel uses FlowLayout, so the cast holds; halving the vertical gap with integer
		// division, e.g. 5 to 2, packs the rows of panels closer.
		final FlowLayout allJPanelLayoutManager = (FlowLayout) allJPanel.getLayout();
		allJPanelLayoutManager.setVgap(allJPanelLayoutManager.getVgap() / 2);

		// ab hier die Eingabefelder, Checkboxen und Slider in Panels mit Labels ------------------------------------------

		boolean CheckBoxAlsToggleButton = true;
		// Both flags go to every FGUI factory below, so every check box is built as a toggle
		// button, matching the JToggleButton fields, and every panel gets a border.
		boolean PanelsMitBorder = true;

		// FJComboBox
		n1JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n1JPanel.add(FGUI.makeJButton("PrimaerVerz", "Verzeichnis (Primaer, fuehrend)", primaerVerzAL));
		// The history key is the class name plus the option name; when that history is empty, the
		// vglVerz default is offered as the only entry, and an empty default adds nothing.
		PrimaerVerzComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".PrimaerVerz", "", primaerVerzComboBoxAL);
		if (PrimaerVerzComboBox.getItemCount() == 0 && vglVerz.getDefault("PrimaerVerz", "String").length() > 0) {
			PrimaerVerzComboBox.addItem(vglVerz.getDefault("PrimaerVerz", "String"));
		}
		n1JPanel.add(PrimaerVerzComboBox);
		n1JPanel.add(FGUI.makeJButton("Reset", primaerVerzComboBoxResetHistorieAL));
		allJPanel.add(n1JPanel);

		n3JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n3JPanel.add(FGUI.makeJButton("SekundaerVerz", "Spiegelverzeichnis (nach Ausf. gleicher Inhalt wie Primaer)",
				sekundaerVerzAL));
		SekundaerVerzComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".SekundaerVerz", "", sekundaerVerzComboBoxAL);
		if (SekundaerVerzComboBox.getItemCount() == 0 && vglVerz.getDefault("SekundaerVerz", "String").length() > 0) {
			SekundaerVerzComboBox.addItem(vglVerz.getDefault("SekundaerVerz", "String"));
		}
		n3JPanel.add(SekundaerVerzComboBox);
		n3JPanel.add(FGUI.makeJButton("Reset", sekundaerVerzComboBoxResetHistorieAL));
		allJPanel.add(n3JPanel);

		n4JPanel = FGUI.makeJPanel(PanelsMitBorder);
		BenutzenXCOPYCheckBox = FGUI.makeJCheckBox("BenutzenXCOPY", "Benutzen XCOPY", CheckBoxAlsToggleButton,
				benutzenXCOPYAL);
		BenutzenXCOPYCheckBox.setSelected(vglVerz.isBenutzenXCOPY());
		n4JPanel.add(BenutzenXCOPYCheckBox);
		allJPanel.add(n4JPanel);

		n5JPanel = FGUI.makeJPanel(PanelsMitBorder);
		TestCheckBox = FGUI.makeJCheckBox("Test", "Testmodus", CheckBoxAlsToggleButton, testAL);
		TestCheckBox.setSelected(vglVerz.isTest());
		n5JPanel.add(TestCheckBox);
		allJPanel.add(n5JPanel);

		n6JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n6JPanel.add(new JLabel("Toleranz (in Minuten)"));
		// Unlike the directory boxes, the tolerance default is added through addStringItem with
		// false, the same flag ToleranzComboBoxAL uses.
		ToleranzComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Toleranz", "", toleranzComboBoxAL);
		if (ToleranzComboBox.getItemCount() == 0 && vglVerz.getDefault("Toleranz", "int").length() > 0) {
			ToleranzComboBox.addStringItem(vglVerz.getDefault("Toleranz", "int"), false);
		}
		n6JPanel.add(ToleranzComboBox);
		n6JPanel.add(FGUI.makeJButton("Reset", toleranzComboBoxResetHistorieAL));
		allJPanel.add(n6JPanel);

		// n6JPanel is reused for a fresh panel; the previous one is already inside allJPanel.
		n6JPanel = FGUI.makeJPanel(PanelsMitBorder);
		KuerzenAufLaengeLabel = new JLabel();
		// Range 0 to 10, starting at 0; the value reaches vglVerz only in setWerte, because its
		// listener just updates the label.
		KuerzenAufLaengeSlider = FGUI.makeJSlider("KuerzenAufLaenge", 0, 10, 0,
				"Dateinamen fuer Vergleich kuerzen auf (ohne Extent), Kuerzung nur falls Wert >0", kuerzenAufLaengeSliderCL,
				KuerzenAufLaengeLabel, n6JPanel, PanelsMitBorder);
		allJPanel.add(n6JPanel);

		n8JPanel = FGUI.makeJPanel(PanelsMitBorder);
		SekundaerGrenzenBeachtenCheckBox = FGUI.makeJCheckBox("SekundaerGrenzenBeachten", "Sekundaer Verzeichnisgrenzen beachten", CheckBoxAlsToggleButton,
				sekundaerGrenzenBeachtenAL);
		SekundaerGrenzenBeachtenCheckBox.setSelected(vglVerz.isSekundaerGrenzenBeachten());
		n8JPanel.add(SekundaerGrenzenBeachtenCheckBox);
		allJPanel.add(n8JPanel);

		n8JPanel = FGUI.makeJPanel(PanelsMitBorder);
		IgnoreCaseCheckBox = FGUI.makeJCheckBox("IgnoreCase", "Ignore Case", CheckBoxAlsToggleButton, ignoreCaseAL);
		IgnoreCaseCheckBox.setSelected(vglVerz.isIgnoreCase());
		n8JPanel.add(IgnoreCaseCheckBox);
		allJPanel.add(n8JPanel);

		n9JPanel = FGUI.makeJPanel(PanelsMitBorder);
		ProtokollohneHeaderCheckBox = FGUI.makeJCheckBox("ProtokollohneHeader", "Protokoll ohne Header", CheckBoxAlsToggleButton,
				protokollohneHeaderAL);
		ProtokollohneHeaderCheckBox.setSelected(vglVerz.isProtokollohneHeader());
		n9JPanel.add(ProtokollohneHeaderCheckBox);
		allJPanel.add(n9JPanel);

		n95JPanel = FGUI.makeJPanel(PanelsMitBorder);
		_ZeilenTextAreaLabel = new JLabel();
		// Rows range from 1 to 100 and columns from 10 to 360, both starting at the FGUI defaults;
		// restored values may replace them, after which the area is resized to match.
		_ZeilenTextAreaSlider = FGUI.makeJSlider("_ZeilenTextArea", 1, 100, FGUI.getAnzahlZeilenTextArea(), "Zeilen TextArea",
				_zeilenTextAreaSliderCL, _ZeilenTextAreaLabel, n95JPanel, PanelsMitBorder);
		allJPanel.add(n95JPanel);

		n96JPanel = FGUI.makeJPanel(PanelsMitBorder);
		_SpaltenTextAreaLabel = new JLabel();
		_SpaltenTextAreaSlider = FGUI.makeJSlider("_SpaltenTextArea", 10, 360, FGUI.getAnzahlSpaltenTextArea(),
				"Spalten TextArea", _spaltenTextAreaSliderCL, _SpaltenTextAreaLabel, n96JPanel, PanelsMitBorder);
		allJPanel.add(n96JPanel);

		n97JPanel = FGUI.makeJPanel(PanelsMitBorder);
		_MsgLevelLabel = new JLabel();
		// Message level from 0 to 30; each change goes straight to FProt through
		// _MsgLevelSliderCL.
		_MsgLevelSlider = FGUI.makeJSlider("_MessageLevel", 0, 30, 0, "Message Level", _msgLevelSliderCL, _MsgLevelLabel,
				n97JPanel, PanelsMitBorder);
		allJPanel.add(n97JPanel);

		// Line count label shown above the output while the bottom panel is hidden; changeButtons
		// swaps its visibility against _JTextAreaLabel2 in that panel.
		_JTextAreaLabel1 = FGUI.makeJLabel("Zeilen: 0", PanelsMitBorder);
		allJPanel.add(_JTextAreaLabel1);
		// neueTextArea
		_JTextArea = new FJTextArea(FGUI.getAnzahlZeilenTextArea(), FGUI.getAnzahlSpaltenTextArea());
		// Registered with FProt before any run so FProt output lands here; the area is read-only
		// for the user and is emptied only through clearOutput.
		FProt.instance().setTextArea(_JTextArea);
		_JTextArea.setEditable(false);
		// Every caret move recomputes the line counts shown in both labels.
		_JTextArea.addCaretListener(_textAreaCL);
		final JScrollPane scrJTextArea = new JScrollPane(_JTextArea);
		scrJTextArea.setWheelScrollingEnabled(true);
		allJPanel.add(scrJTextArea);

		_ContentPane.add(allJPanel);

		// Bottom panel with duplicates of the main actions; it is not added here, because
		// changeButtons attaches it at SOUTH or removes it.
		final JPanel sJPanel = new JPanel();
		sJPanel.add(FGUI.makeJButton("Check", "Check Parameter", _checkAL));
		sJPanel.add(FGUI.makeJButton("Run", "Ausfuehren", _runAL));
		sJPanel.add(FGUI.makeJButton("Copy", "Kopieren", _copyAL));
		sJPanel.add(FGUI.makeJButton("ClearOutput", "Clear Output", _clearOutputAL));
		_ResetOutputCheckBox = FGUI.makeJCheckBox("_ResetOutputCheckBox", "Reset Output", CheckBoxAlsToggleButton,
				_resetOutputAL);
		sJPanel.add(_ResetOutputCheckBox);
		_ZeigeParameterCheckBox = FGUI.makeJCheckBox("_ZeigeParameterCheckBox", "Zeige Parameter", CheckBoxAlsToggleButton,
				_zeigeParameterAL);
		sJPanel.add(_ZeigeParameterCheckBox);
		_JTextAreaLabel2 = FGUI.makeJLabel("Zeilen: 0", PanelsMitBorder);
		sJPanel.add(_JTextAreaLabel2);
		_SJPanel = sJPanel;

		// Fixed size of 24 with every slot filled below; a new persisted control needs both a
		// larger array and a slot of its own.
		_CheckBoxenUndSlider = new JComponent[24];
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
		_CheckBoxenUndSlider[13] = BenutzenXCOPYCheckBox;
		_CheckBoxenUndSlider[14] = BenutzenXCOPYCheckBoxMenuItem;
		_CheckBoxenUndSlider[15] = TestCheckBox;
		_CheckBoxenUndSlider[16] = TestCheckBoxMenuItem;
		_CheckBoxenUndSlider[17] = KuerzenAufLaengeSlider;
		_CheckBoxenUndSlider[18] = SekundaerGrenzenBeachtenCheckBox;
		_CheckBoxenUndSlider[19] = SekundaerGrenzenBeachtenCheckBoxMenuItem;
		_CheckBoxenUndSlider[20] = IgnoreCaseCheckBox;
		_CheckBoxenUndSlider[21] = IgnoreCaseCheckBoxMenuItem;
		_CheckBoxenUndSlider[22] = ProtokollohneHeaderCheckBox;
		_CheckBoxenUndSlider[23] = ProtokollohneHeaderCheckBoxMenuItem;
		// Restores stored selections and slider values into these controls; every line after this
		// reads the restored states, which is why the fields and FProt are set only now.
		FGUI.instance().restoreCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);

		// The text area was built with the FGUI defaults, so it is resized to the possibly
		// restored slider values.
		_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
		_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());

		// Zero rows changes nothing in size; the call only attaches or removes the bottom panel to
		// match the restored Zeige Buttons item.
		changeButtons(0);
		set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
		set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
		set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
		_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
		FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
		FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
		// An empty stored name leaves in place the look and feel set at the start of the
		// constructor.
		final String lnfNameMitFont = Futi.instance().restoreField1Wert(Futi.getClassName(this), "LookAndFeel");
		if (lnfNameMitFont.length() > 0) {
			_FLookAndFeel.checkAndSetLookAndFeel(lnfNameMitFont, getContentPane());
		}
	}

	public void callHilfe() {

		// The parts are chained in this order: the help text of vglVerz, these starting lines, the
		// parameter description, then the GUI standard functions resource.
		String[] HilfeText = {""};

		HilfeText = FString.verbindenStringArray(HilfeText, HilfeText);
		HilfeText = FString.verbindenStringArray(vglVerz.getHilfeText(), HilfeText);
		HilfeText = FString.verbindenStringArray(HilfeText, vglVerz.getParameterBeschreibung());
		HilfeText = FString.verbindenStringArray(HilfeText, Futi.readResource("GUIStandardfunktionen"));

		FGUI.displayInfoText(HilfeText, "Hilfe", getContentPane(), FGUI.makeImageIcon("Logo.jpg"));
	}

	void changeButtons(int anzahlZeilen) {
		// The menu item has already toggled by the time a listener calls this, so the branch
		// follows its new state.
		if (_ZeigeButtonsCheckBoxMenuItem.isSelected()) {
			_ContentPane.add(_SJPanel, BorderLayout.SOUTH);

			// Showing the panel takes anzahlZeilen rows from the text area and hiding it gives
			// them back: with the slider at 20 and _ZeigeButtonsAL's 2, showing makes 18 and
			// hiding makes 20 again. The slider clamps to 1..100, so near the limits the round
			// trip differs, e.g. 1 stays 1 and then becomes 3. setValue also fires
			// _ZeilenTextAreaSliderCL, which updates the label.
			_ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() - anzahlZeilen);
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			_JTextAreaLabel1.setVisible(false);
		} else {
			// Removing a panel that was never added, as on the first call from the constructor,
			// leaves the pane unchanged.
			_ContentPane.remove(_SJPanel);

			_ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() + anzahlZeilen);
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			_JTextAreaLabel1.setVisible(true);
		}

	}

	void changeRunButtons(boolean enable) {
		_RunButton.setEnabled(enable);
		_RunMenuItem.setEnabled(enable);
		// Cancel is always the opposite of Run, so only one of the two actions is available at a
		// time in the menu and the toolbar.
		_CancelButton.setEnabled(!enable);
		_CancelMenuItem.setEnabled(!enable);
	}

	void checkClearOutput() {
		// Follows the toggle, which _ResetOutputAL keeps in step with its menu item.
		if (_ResetOutputCheckBox.isSelected()) {
			clearOutput();
		}
	}

	void clearOutput() {
		_JTextArea.setText("");
	}

	void closeCaller() {
		// Does nothing unless set_CloseCaller(true) was called and a non-empty caller name was
		// set; then every frame whose title equals that name is disposed.
		if (!this.is_CloseCaller() || this.get_CallerName() == null || this.get_CallerName().length() <= 0) {
			return;
		}

		for (int i = 0; i < Frame.getFrames().length; i++) {
			if (Frame.getFrames()[i].getTitle().compareTo(this.get_CallerName()) == 0) {
				Frame.getFrames()[i].dispose();
			}
		}
	}

	void execRunMitSwingWorker() {
		final SwingWorker<String, String> worker;

		// Both steps run on the event thread before the worker starts, so the worker reads only
		// vglVerz and the captured zeigeParameter flag, never Swing controls.
		checkClearOutput();
		setWerte();
		final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();
		worker = new SwingWorker<String, String>() {
			// Written on the worker thread and read in done(); done() runs on the event thread
			// only after doInBackground has returned, so the write comes first.
			boolean werteInsGUI = false;
			@Override
			protected String doInBackground() throws Exception {
				final FProt fProt = FProt.instance();

				// The abort flag is cleared and the thread published before any work, so _CancelAL
				// can find and target this run.
				set_SwingWorker_Abbruch(false);
				_SwingWorker_Thread = Thread.currentThread();
				increment_Anzahl_Runs();
				// The start line adds its own time only when FProt is not already stamping every
				// message with one.
				fProt.prot("=========== Start " + get_Anzahl_Runs() + ". Verarbeitung"
						+ (fProt.isMitUhrzeit() ? "" : (" : " + Futi.getZeit())) + " ===========");
				// The prefix is V plus the run number, e.g. V3 on the third run, and tags every
				// message until prot_SwingWorker_Ende clears it.
				if (is_ZeigeDurchlaufzaehler()) {
					fProt.setUserPrefix("V" + get_Anzahl_Runs());
				}
				_SwingWorker_Start = new Date().getTime();
				try {
					if (zeigeParameter) {
						vglVerz.zeigenParameter();
					}
					vglVerz.run();
					if (vglVerz.isSetzenWerteInGUInachRun()) {
						werteInsGUI = true;
					}
					return "";
				} catch (Exception ex) {
					fProt.prot(ex.toString());
					StackTraceElement[] ste = ex.getStackTrace();
					for (StackTraceElement s : ste) {
						fProt.prot(s.toString());
					}
					return "";
				} finally {
					// Cleared on every outcome, so a later cancel cannot match a finished worker.
					_SwingWorker_Thread = null;
				}
			}

			@Override
			protected void done() {
				if (werteInsGUI) {
					getWerte();
				}
				// An aborted run was already closed by _CancelAL with its Abbruch line, so only a
				// normal end logs Ende here.
				if (!is_SwingWorker_Abbruch()) {
					prot_SwingWorker_Ende("Ende");
				}
				changeRunButtons(true);
			}
		};

		worker.execute();
	}

	int get_Anzahl_Runs() {
		return _Anzahl_Runs;
	}

	// public -----------------------------------------------------------------------------------------------------------------------

	public String get_CallerName() {
		return _CallerName;
	}

	// private ----------------------------------------------------------------------------------------------------------------------
	private int _Anzahl_Runs = 0;
	private boolean _CloseCaller;
	private String _CallerName;

	FJComboBox PrimaerVerzComboBox = null;
	FJComboBox SekundaerVerzComboBox = null;
	JCheckBoxMenuItem BenutzenXCOPYCheckBoxMenuItem = null;
	JToggleButton BenutzenXCOPYCheckBox = null;
	JCheckBoxMenuItem TestCheckBoxMenuItem = null;
	JToggleButton TestCheckBox = null;
	FJComboBox ToleranzComboBox = null;
	JSlider KuerzenAufLaengeSlider = null;
	JLabel KuerzenAufLaengeLabel = null;
	JCheckBoxMenuItem SekundaerGrenzenBeachtenCheckBoxMenuItem = null;
	JToggleButton SekundaerGrenzenBeachtenCheckBox = null;
	JCheckBoxMenuItem IgnoreCaseCheckBoxMenuItem = null;
	JToggleButton IgnoreCaseCheckBox = null;
	JCheckBoxMenuItem ProtokollohneHeaderCheckBoxMenuItem = null;
	JToggleButton ProtokollohneHeaderCheckBox = null;
	VglVerz vglVerz = new VglVerz();

	void getWerte() {
		// Empty directory strings are not pushed into the combo boxes; a non-empty one is added
		// with true, the same flag the file choosers use.
		if (vglVerz.getPrimaerVerz().length() != 0) {
			PrimaerVerzComboBox.addStringItem(vglVerz.getPrimaerVerz(), true);
		}
		if (vglVerz.getSekundaerVerz().length() != 0) {
			SekundaerVerzComboBox.addStringItem(vglVerz.getSekundaerVerz(), true);
		}
		BenutzenXCOPYCheckBox.setSelected(vglVerz.isBenutzenXCOPY());
		BenutzenXCOPYCheckBoxMenuItem.setSelected(vglVerz.isBenutzenXCOPY());
		TestCheckBox.setSelected(vglVerz.isTest());
		TestCheckBoxMenuItem.setSelected(vglVerz.isTest());
		// The tolerance is always added, converted through Integer to its decimal text.
		ToleranzComboBox.addStringItem(new Integer(vglVerz.getToleranz()).toString(), true);
		// JSlider.setValue clamps to the 0..10 range, so a larger length from vglVerz shows as 10.
		KuerzenAufLaengeSlider.setValue(vglVerz.getKuerzenAufLaenge());
		SekundaerGrenzenBeachtenCheckBox.setSelected(vglVerz.isSekundaerGrenzenBeachten());
		SekundaerGrenzenBeachtenCheckBoxMenuItem.setSelected(vglVerz.isSekundaerGrenzenBeachten());
		IgnoreCaseCheckBox.setSelected(vglVerz.isIgnoreCase());
		IgnoreCaseCheckBoxMenuItem.setSelected(vglVerz.isIgnoreCase());
		ProtokollohneHeaderCheckBox.setSelected(vglVerz.isProtokollohneHeader());
		ProtokollohneHeaderCheckBoxMenuItem.setSelected(vglVerz.isProtokollohneHeader());
	}

	void increment_Anzahl_Runs() {
		_Anzahl_Runs += 1;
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

	void prot_SwingWorker_Ende(String text) {
		final FProt fProt = FProt.instance();
		// Default-locale format with exactly two decimals: a run of 1234 ms shows as 1.23 or 1,23,
		// depending on the locale.
		final NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);

		// Removes the V<n> prefix before the end line, so that line prints without it.
		if (is_ZeigeDurchlaufzaehler()) {
			fProt.setUserPrefix("");
		}
		// The run number goes in parentheses, then the clock time only when FProt omits it, then
		// the seconds elapsed since _SwingWorker_Start.
		fProt.prot("=========== " + text + " (" + get_Anzahl_Runs() + ") : "
				+ (fProt.isMitUhrzeit() ? "" : (Futi.getZeit() + ", "))
				+ nf.format((new Date().getTime() - _SwingWorker_Start) / 1000D) + " Sek. ===========");
	}

	void resetFocus() {
		// With the option off this does nothing; with it on, every listener that calls it returns
		// focus to the root pane after its work.
		if (is_ResetFocus()) {
			getRootPane().requestFocus();
		}
	}

	public void run() {
		final String AnwendungsName = "VglVerz";

		// Opens a new window instance instead of showing this one; closeCaller afterwards uses
		// this instance's caller name and flag.
		final JFrame GUI = new VglVerzG();
		GUI.setTitle(AnwendungsName);
		// Unlike main, the icon always goes on the frame, with no dock handling.
		GUI.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage()); // Icon Dialog
		GUI.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		FGUI.setOrtGroesse(GUI, Futi.getClassName(GUI));
		GUI.setVisible(true);

		closeCaller();
	}

	void saveHistorieUndEinstellungen() {
		PrimaerVerzComboBox.writeHistory();
		SekundaerVerzComboBox.writeHistory();
		ToleranzComboBox.writeHistory();
		// Stored as x:y:width:height, e.g. 100:50:800:600 for a frame at (100,50) sized 800 by
		// 600.
		Futi.instance().saveField(Futi.getClassName(this), "OrtGroesse",
				"" + getX() + ":" + getY() + ":" + getWidth() + ":" + getHeight());
		Futi.instance().saveField(Futi.getClassName(this), "LookAndFeel", _FLookAndFeel.getLnFName());
		// Uses the same array and class-name key as the restore in the constructor.
		FGUI.instance().saveCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);
	}

	void set_CallerName(String callerName) {
		this._CallerName = callerName;
	}

	void set_CloseCaller(boolean closeCaller) {
		this._CloseCaller = closeCaller;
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
		// A null current item falls back to the no-argument setter of vglVerz; the same rule holds
		// for the secondary directory and the tolerance below.
		if (PrimaerVerzComboBox.getCurrentItem() == null) {
			vglVerz.setPrimaerVerz();
		} else {
			vglVerz.setPrimaerVerz(PrimaerVerzComboBox.getCurrentItem());
		}

		if (SekundaerVerzComboBox.getCurrentItem() == null) {
			vglVerz.setSekundaerVerz();
		} else {
			vglVerz.setSekundaerVerz(SekundaerVerzComboBox.getCurrentItem());
		}

		// The toggle buttons, not the menu items, are the source here; the twin listeners keep the
		// menu items matching them.
		vglVerz.setBenutzenXCOPY(BenutzenXCOPYCheckBox.isSelected());
		vglVerz.setTest(TestCheckBox.isSelected());
		if (ToleranzComboBox.getCurrentItem() == null) {
			vglVerz.setToleranz();
		} else {
			vglVerz.setToleranz(ToleranzComboBox.getCurrentItem());
		}
		vglVerz.setKuerzenAufLaenge(KuerzenAufLaengeSlider.getValue());
		vglVerz.setSekundaerGrenzenBeachten(SekundaerGrenzenBeachtenCheckBox.isSelected());
		vglVerz.setIgnoreCase(IgnoreCaseCheckBox.isSelected());
		vglVerz.setProtokollohneHeader(ProtokollohneHeaderCheckBox.isSelected());
	}

	// Klassen ----------------------------------------------------------------------------------------------------------------------

	// CommonListener

	class _CancelAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Logged before the search, so the line appears even when no worker is found.
			FProt.instance().prot("Abbruch durch den Benutzer veranlasst");
			Thread[] threadList;
			ThreadGroup threadGroup;
			ThreadGroup parent;

			// jede uebergeordnete Thread-Gruppe nach laufenden SwingWorker-Threads durchsuchen
			threadGroup = Thread.currentThread().getThreadGroup();
			// Each pass moves one group up and enumerates it; enumerate(Thread[]) includes
			// subgroups, so the first pass already covers the current group, and the loop ends
			// after scanning the root group, which has no parent.
			while ((parent = threadGroup.getParent()) != null) {
				threadGroup = parent;

				if (threadGroup != null) {
					// activeCount is only an estimate; threads beyond the array length are left
					// out, and unused slots stay null, which the null check below handles.
					threadList = new Thread[threadGroup.activeCount()];
					threadGroup.enumerate(threadList);

					for (Thread thread : threadList) {
						// Only the worker thread of this window is matched, and only in state
						// RUNNABLE. A worker that is blocked or waiting is not stopped, and the
						// abort flag then stays false.
						if (thread != null && thread == _SwingWorker_Thread
								&& thread.getName().startsWith("SwingWorker-pool")
								&& thread.getState().toString().compareToIgnoreCase("RUNNABLE") == 0) {
							try {
								thread.stop();
								set_SwingWorker_Abbruch(true);
							} catch (Exception e1) {
								FProt.instance().prot("Abbruch nicht moeglich: " + e1);
							}
						}
					}
				}
			}

			// Only when a worker was actually stopped is the abort logged and Run re-enabled;
			// otherwise the buttons stay as they are.
			if (is_SwingWorker_Abbruch()) {
				prot_SwingWorker_Ende("Abbruch");
				changeRunButtons(true);
			}
			resetFocus();
		}
	} // _CANCEL

	class _CheckAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Pushes the controls into vglVerz first, so the lines below show the values a Run
			// would use, including any fallbacks chosen by setWerte.
			final FProt fProt;

			checkClearOutput();
			setWerte();

			fProt = FProt.instance();
			fProt.prot("PrimaerVerz: " + vglVerz.getPrimaerVerz());
			fProt.prot("SekundaerVerz: " + vglVerz.getSekundaerVerz());
			fProt.prot("BenutzenXCOPY: " + vglVerz.isBenutzenXCOPY());
			fProt.prot("Test: " + vglVerz.isTest());
			fProt.prot("Toleranz: " + vglVerz.getToleranz());
			fProt.prot("KuerzenAufLaenge: " + vglVerz.getKuerzenAufLaenge());
			fProt.prot("SekundaerGrenzenBeachten: " + vglVerz.isSekundaerGrenzenBeachten());
			fProt.prot("IgnoreCase: " + vglVerz.isIgnoreCase());
			fProt.prot("ProtokollohneHeader: " + vglVerz.isProtokollohneHeader());
			resetFocus();
		}
	} // _CHECK

	class _ClearOutputAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			clearOutput();
			resetFocus();
		}
	} // _ClearOutput

	class _CommandLineAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Builds a java call with the same settings, then both logs it and copies it to the
			// clipboard; options equal to their vglVerz default are left out.
			checkClearOutput();
			setWerte();

			String Zeile = "java ";

			// For that one user name on that operating system the -cp part is left out, and only
			// the class name follows java.
			if (FSystemProperties.holenSystemProperty("user.name").compareTo("anwender") == 0
					&& FSystemProperties.holenSystemProperty("os.name").compareTo("Windows XP") == 0) {
				Zeile += "";
			} else {
				Zeile += "-cp " + Futi.getJarPfadundDateiname() + " ";
			}
			Zeile += "de.dorrira.jfi.VglVerz";

			// Each option is written as this separator from the user settings, then a letter, then
			// the value, with no space between them.
			String trennzeichenCommandlineParameter = Futi.getBenutzerWert("Trennzeichen CommandlineParameter");

			// Compared case-insensitively with the default, and + "" turns a null value into the
			// text null. With separator - and the directory C:\My Dir the line gains "-PC:\My Dir"
			// in quotes, because a space occurs after the first character; a space only at index 0
			// would not trigger quoting.
			if ((vglVerz.getPrimaerVerz() + "").compareToIgnoreCase(vglVerz.getDefault("PrimaerVerz", "String")) != 0) {
				String wertInHochkomma = (vglVerz.getPrimaerVerz() + "").indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "P" + vglVerz.getPrimaerVerz()
						+ wertInHochkomma;
			}

			if ((vglVerz.getSekundaerVerz() + "").compareToIgnoreCase(vglVerz.getDefault("SekundaerVerz", "String")) != 0) {
				String wertInHochkomma = (vglVerz.getSekundaerVerz() + "").indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "S" + vglVerz.getSekundaerVerz()
						+ wertInHochkomma;
			}

			// Boolean options are bare flags written only when set, e.g. the separator followed by
			// X.
			if (vglVerz.isBenutzenXCOPY()) {
				Zeile += " " + trennzeichenCommandlineParameter + "X";
			}

			if (vglVerz.isTest()) {
				Zeile += " " + trennzeichenCommandlineParameter + "T";
			}

			// The tolerance is compared as text with the default fetched with type int; e.g. 5
			// against a default of 0 appends the separator, R and 5.
			if ((vglVerz.getToleranz() + "").compareToIgnoreCase(vglVerz.getDefault("Toleranz", "int")) != 0) {
				String wertInHochkomma = (vglVerz.getToleranz() + "").indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "R" + vglVerz.getToleranz()
						+ wertInHochkomma;
			}

			// The same default test for the shortening length, written with the letter K.
			if ((vglVerz.getKuerzenAufLaenge() + "").compareToIgnoreCase(vglVerz.getDefault("KuerzenAufLaenge", "int")) != 0) {
				String wertInHochkomma = (vglVerz.getKuerzenAufLaenge() + "").indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "K"
						+ vglVerz.getKuerzenAufLaenge() + wertInHochkomma;
			}

			if (vglVerz.isSekundaerGrenzenBeachten()) {
				Zeile += " " + trennzeichenCommandlineParameter + "G";
			}

			if (vglVerz.isIgnoreCase()) {
				Zeile += " " + trennzeichenCommandlineParameter + "I";
			}

			if (vglVerz.isProtokollohneHeader()) {
				Zeile += " " + trennzeichenCommandlineParameter + "Q";
			}

			FProt.instance().prot(Zeile);
			Futi.instance().copyToClipboard(Zeile);
			resetFocus();
		}
	} // _CommandLine

	class _CopyAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Copies the whole output text, not just a selection.
			Futi.instance().copyToClipboard(_JTextArea.getText());

			resetFocus();
		}
	} // _Copy

	class _EndeAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Saves first, then disposes every frame titled VglVerz, including other windows of
			// this program opened by main or run; the JVM exits only when Frame.getFrames reports
			// no frames left.
			saveHistorieUndEinstellungen();
			for (int i = 0; i < Frame.getFrames().length; i++) {
				if (Frame.getFrames()[i].getTitle().compareTo("VglVerz") == 0) {
					Frame.getFrames()[i].dispose();
				}
			}
			if (Frame.getFrames().length == 0) {
				System.exit(0);
			}
		}
	} // _ENDE

	class _EndeAllAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Saves this window's settings, then ends the whole JVM, closing every window in it.
			saveHistorieUndEinstellungen();
			System.exit(0);
		}
	} // _ENDEALL

	class _FProtMitUhrzeitAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Switches per-message time stamps in FProt; the start and end lines of a run then
			// leave out their own time.
			FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	} // _FProtMitUhrzeit

	class _HilfeAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			callHilfe();
			resetFocus();
		}
	} // _Hilfe

	class _LookAndFeelAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			int BreiteTextArea_alt;
			int BreiteTextArea_neu;

			// The action command of the chosen menu entry is passed on as the look-and-feel name.
			_FLookAndFeel.checkAndSetLookAndFeel(e.getActionCommand(), getContentPane());
			BreiteTextArea_alt = _JTextArea.getWidth();
			BreiteTextArea_neu = _JTextArea.getWidth();
			// Skipped while the area has zero width, e.g. before the frame is laid out, which also
			// keeps the divisions below from dividing by zero.
			if (BreiteTextArea_neu > 0) {
				_JTextArea.setColumns(Math.round(_JTextArea.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
				if (_JTextArea1 != null) {
					_JTextArea1.setColumns(Math.round(_JTextArea1.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
				}
				if (_JTextArea2 != null) {
					_JTextArea2.setColumns(Math.round(_JTextArea2.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
				}
			}
			resetFocus();
		}
	} // _LOOKANDFEEL

	class _MsgLevelMitAnzeigenAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Tells FProt whether each message shows its level.
			FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	} // _MsgLevelMitAnzeigen

	class _MsgLevelSliderCL implements ChangeListener {
		@Override
		public void stateChanged(ChangeEvent e) {
			// Fires for every intermediate value while dragging, so FProt's level follows the knob
			// live; the label then shows e.g. [12].
			FProt.instance().setMsgLevel(_MsgLevelSlider.getValue());
			_MsgLevelLabel.setText(" [" + _MsgLevelSlider.getValue() + "]");
			resetFocus();
		}
	} // _MsgLevelSliderCL

	class _ResetFocusAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Updates the cached flag first, so the resetFocus call right after already follows
			// the new setting.
			set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	} // _ResetFocus

	class _ResetOutputAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Component.toString puts the component name right after the opening bracket, followed
			// by a comma, so the text between them is the name.
			String toString = e.getSource().toString();
			String Name = "";

			// A source string without a comma makes substring throw; the name then stays empty and
			// neither twin is updated.
			try {
				Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
			} catch (Exception e1) {
				// DO NOTHING
			}
			// The control that fired is copied onto its twin; setSelected fires no ActionEvent, so
			// this does not loop back into the listener.
			if (Name.compareTo("_ResetOutputCheckBoxMenuItem") == 0) {
				_ResetOutputCheckBox.setSelected(_ResetOutputCheckBoxMenuItem.isSelected());
			} ;

			if (Name.compareTo("_ResetOutputCheckBox") == 0) {
				_ResetOutputCheckBoxMenuItem.setSelected(_ResetOutputCheckBox.isSelected());
			} ;

			resetFocus();
		}
	} // _ResetOutput

	class _RunAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// The bottom panel's Run button shares this listener but is not disabled by
			// changeRunButtons, so this check on the toolbar button keeps a second run from
			// starting while one is active.
			if (!_RunButton.isEnabled())
				return;
			// Buttons switch before the worker starts; done() or a successful cancel switches them
			// back.
			changeRunButtons(false);
			execRunMitSwingWorker();
			resetFocus();
		}
	} // _RUN

	class _SpaltenTextAreaSliderCL implements ChangeListener {
		@Override
		public void stateChanged(ChangeEvent e) {
			// Any value change, including a programmatic setValue, resizes the area's columns, so
			// they always follow the slider.
			_SpaltenTextAreaLabel.setText(" [" + _SpaltenTextAreaSlider.getValue() + "]");
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			resetFocus();
		}
	} // _SpaltenTextAreaSliderCL

	class _SpeichernAlleAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			saveHistorieUndEinstellungen();
			resetFocus();
		}
	} // _SpeichernAlle

	class _TextAreaCL implements CaretListener {
		@Override
		public void caretUpdate(CaretEvent e) {
			// Builds e.g. Zeilen:12 for the main area alone; each extra area that is set adds its
			// count and a comma in front, as in Zeilen:3,12. Both labels get the same text, since
			// only one of them is visible at a time.
			String Text = "Zeilen:";

			if (_JTextArea1 != null) {
				Text += _JTextArea1.getLineCountExact() + ",";
			}
			if (_JTextArea2 != null) {
				Text += _JTextArea2.getLineCountExact() + ",";
			}
			_JTextAreaLabel1.setText(Text + _JTextArea.getLineCountExact());
			_JTextAreaLabel2.setText(Text + _JTextArea.getLineCountExact());
			resetFocus();
		}
	} // _TextAreaCL

	class _TextareaZeilenUmbrechenAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Stores the flag, then applies it; wrapping changes only the display, not the text
			// Copy puts on the clipboard.
			set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
			_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
			resetFocus();
		}
	} // _TextareaZeilenUmbrechen

	class _UeberAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Inside this inner class, this is the listener object, so the first getClassName call
			// names the listener; the second one names the class of vglVerz.
			JOptionPane.showMessageDialog(getContentPane(),
					Futi.getClassName(this) + System.getProperty("line.separator") + "generiert am: " + "28.02.2022,15.52.36"
							+ System.getProperty("line.separator") + "grafische Oberflaeche fuer" + System.getProperty("line.separator")
							+ Futi.getClassName(vglVerz) + System.getProperty("line.separator") + "VersionStand vom: "
							+ vglVerz.getStand() + System.getProperty("line.separator") + "Entwickler: M.Muster"
							+ System.getProperty("line.separator"),
					"Info", JOptionPane.INFORMATION_MESSAGE, FGUI.makeImageIcon("Logo.jpg"));

			resetFocus();
		}
	} // _Ueber

	class _ZeigeButtonsAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// The item has already toggled when this runs, so changeButtons sees the new state; 2
			// rows are traded between the text area and the bottom panel.
			changeButtons(2);
			resetFocus();
		}
	} // _ZeigeButtons

	class _ZeigeDurchlaufzaehlerAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// The flag is read at run start and again by prot_SwingWorker_Ende, which clears the
			// prefix only while the flag is set.
			set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	} // _ZeigeDurchlaufzaehler

	class _ZeigeParameterAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Same name extraction as in _ResetOutputAL; the toggle is what execRunMitSwingWorker
			// reads to decide whether vglVerz lists its parameters.
			String toString = e.getSource().toString();
			String Name = "";

			try {
				Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
			} catch (Exception e1) {
				// DO NOTHING
			}

			if (Name.compareTo("_ZeigeParameterCheckBoxMenuItem") == 0) {
				_ZeigeParameterCheckBox.setSelected(_ZeigeParameterCheckBoxMenuItem.isSelected());
			} ;

			if (Name.compareTo("_ZeigeParameterCheckBox") == 0) {
				_ZeigeParameterCheckBoxMenuItem.setSelected(_ZeigeParameterCheckBox.isSelected());
			} ;

			resetFocus();
		}
	} // _ZeigeParameter

	class _ZeilenTextAreaSliderCL implements ChangeListener {
		@Override
		public void stateChanged(ChangeEvent e) {
			// Also reached from changeButtons, whose setValue fires this listener.
			_ZeilenTextAreaLabel.setText(" [" + _ZeilenTextAreaSlider.getValue() + "]");
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			resetFocus();
		}
	} // _ZeilenTextAreaSliderCL

	// callbacks auf die Nutzer Objekte

	class BenutzenXCOPYAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// The source is told apart by the class name in its toString; the opening bracket in
			// each prefix keeps JCheckBoxMenuItem from matching the JCheckBox test. The twin is
			// set with setSelected, which fires no ActionEvent, so there is no echo.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
				BenutzenXCOPYCheckBox.setSelected(BenutzenXCOPYCheckBoxMenuItem.isSelected());
			} ;

			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[")
					|| e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
				BenutzenXCOPYCheckBoxMenuItem.setSelected(BenutzenXCOPYCheckBox.isSelected());
			} ;
			resetFocus();
		}
	}

	class IgnoreCaseAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Same source test and twin copy as BenutzenXCOPYAL.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
				IgnoreCaseCheckBox.setSelected(IgnoreCaseCheckBoxMenuItem.isSelected());
			} ;

			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[")
					|| e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
				IgnoreCaseCheckBoxMenuItem.setSelected(IgnoreCaseCheckBox.isSelected());
			} ;
			resetFocus();
		}
	}

	class KuerzenAufLaengeSliderCL implements ChangeListener {
		@Override
		public void stateChanged(ChangeEvent e) {
			// Only the label changes here; the value reaches vglVerz in setWerte.
			KuerzenAufLaengeLabel.setText(" [" + KuerzenAufLaengeSlider.getValue() + "]");
			resetFocus();
		}
	}

	class PrimaerVerzAL implements ActionListener { // Button PrimaerVerz
		/**
		 * One chooser per listener, created along with it, so it keeps its state between openings.
		 */
		JFileChooser Auswahl = new JFileChooser();

		public PrimaerVerzAL() {
			Auswahl.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			Auswahl.setApproveButtonText("Auswahl PrimaerVerz");
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// Starts in the directory currently selected in the combo box, if there is one.
			if (PrimaerVerzComboBox.getSelectedIndex() >= 0) {
				Auswahl.setCurrentDirectory(new File((String) PrimaerVerzComboBox.getSelectedItem()));
			}
			if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
				// The chosen path goes through FDatei.checkDatei, and its result is added to the
				// combo box with true.
				PrimaerVerzComboBox.addStringItem(
						FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'V', 'R', "PrimaerVerz", false, null), true);
			}
		}
	} // PrimaerVerz

	class PrimaerVerzComboBoxAL implements ActionListener { // ComboBox
		/**
		 * LetzterEintrag remembers the last handled selection and starts empty, so an empty
		 * selection is never checked.
		 */
		String Ergebnis, LetzterEintrag = "";

		@Override
		public void actionPerformed(ActionEvent e) {
			resetFocus();
			String Eintrag = (String) PrimaerVerzComboBox.getSelectedItem();
			if (Eintrag != null) {
				// Firing again with the same entry skips the check; only a different entry is
				// passed to FDatei.checkDatei, and only a non-empty result is added back.
				if (Eintrag.compareTo(LetzterEintrag) != 0) { // letzter Eintrag War ja auch schon in Combobox
					Ergebnis = "";
					Ergebnis = FDatei.checkDatei(Eintrag, 'V', 'R', "PrimaerVerz");
					if (Ergebnis.length() > 0) { // real Path...
						PrimaerVerzComboBox.addStringItem(Ergebnis, true);
					}
				}
				LetzterEintrag = Eintrag;
			}
			resetFocus();
		}
	} // PrimaerVerz

	class PrimaerVerzComboBoxResetHistorieAL implements ActionListener { // Button ComnboBoxReset
		@Override
		public void actionPerformed(ActionEvent e) {
			// Clears the stored history of this combo box.
			PrimaerVerzComboBox.resetHistory();
			resetFocus();
		}
	}

	class ProtokollohneHeaderAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Same source test and twin copy as BenutzenXCOPYAL.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
				ProtokollohneHeaderCheckBox.setSelected(ProtokollohneHeaderCheckBoxMenuItem.isSelected());
			} ;

			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[")
					|| e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
				ProtokollohneHeaderCheckBoxMenuItem.setSelected(ProtokollohneHeaderCheckBox.isSelected());
			} ;
			resetFocus();
		}
	}

	class SekundaerGrenzenBeachtenAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Same source test and twin copy as BenutzenXCOPYAL.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
				SekundaerGrenzenBeachtenCheckBox.setSelected(SekundaerGrenzenBeachtenCheckBoxMenuItem.isSelected());
			} ;

			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[")
					|| e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
				SekundaerGrenzenBeachtenCheckBoxMenuItem.setSelected(SekundaerGrenzenBeachtenCheckBox.isSelected());
			} ;
			resetFocus();
		}
	}

	class SekundaerVerzAL implements ActionListener { // Button SekundaerVerz
		JFileChooser Auswahl = new JFileChooser();

		public SekundaerVerzAL() {
			Auswahl.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			Auswahl.setApproveButtonText("Auswahl SekundaerVerz");
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			if (SekundaerVerzComboBox.getSelectedIndex() >= 0) {
				Auswahl.setCurrentDirectory(new File((String) SekundaerVerzComboBox.getSelectedItem()));
			}
			if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
				// The same as the primary chooser, except that checkDatei gets W instead of R as
				// its third argument.
				SekundaerVerzComboBox.addStringItem(
						FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'V', 'W', "SekundaerVerz", false, null), true);
			}
		}
	} // button SekundaerVerz

	class SekundaerVerzComboBoxAL implements ActionListener { // ComboBox
		String Ergebnis, LetzterEintrag = "";

		@Override
		public void actionPerformed(ActionEvent e) {
			resetFocus();
			String Eintrag = (String) SekundaerVerzComboBox.getSelectedItem();
			if (Eintrag != null) {
				// Same last-entry guard as PrimaerVerzComboBoxAL, with W instead of R for
				// checkDatei.
				if (Eintrag.compareTo(LetzterEintrag) != 0) { // letzter Eintrag War ja auch schon in Combobox
					Ergebnis = "";
					Ergebnis = FDatei.checkDatei(Eintrag, 'V', 'W', "SekundaerVerz");
					if (Ergebnis.length() > 0) { // real Path...
						SekundaerVerzComboBox.addStringItem(Ergebnis, true);
					}
				}
				LetzterEintrag = Eintrag;
			}
			resetFocus();
		}
	} // ComboBox

	class SekundaerVerzComboBoxResetHistorieAL implements ActionListener { // Button ComnboBoxReset
		@Override
		public void actionPerformed(ActionEvent e) {
			SekundaerVerzComboBox.resetHistory();
			resetFocus();
		}
	}

	class TestAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Same source test and twin copy as BenutzenXCOPYAL.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
				TestCheckBox.setSelected(TestCheckBoxMenuItem.isSelected());
			} ;

			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[")
					|| e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
				TestCheckBoxMenuItem.setSelected(TestCheckBox.isSelected());
			} ;
			resetFocus();
		}
	}

	class ToleranzComboBoxAL implements ActionListener { // ComboBox
		@Override
		public void actionPerformed(ActionEvent e) {
			// Hands the selection to vglVerz right away, so the tolerance is set even before
			// setWerte runs; the value vglVerz then holds is added back as text with false.
			vglVerz.setToleranz((String) ToleranzComboBox.getSelectedItem());
			ToleranzComboBox.addStringItem(new Integer(vglVerz.getToleranz()).toString(), false);
			resetFocus();
		}
	} // ComboBox

	class ToleranzComboBoxResetHistorieAL implements ActionListener { // Button ComnboBoxReset
		@Override
		public void actionPerformed(ActionEvent e) {
			ToleranzComboBox.resetHistory();
			resetFocus();
		}
	}
}

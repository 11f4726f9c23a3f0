/*
 * Builds a Swing window for editing and running the parameters of a Rezepte object, with
 * history-backed combo boxes, toggle options, sliders and a log text area that is handed to the
 * FProt singleton. The constructor lays out menus, a toolbar inside the menu bar and a panel of
 * controls. It fills empty combo boxes from rezepte defaults, then restores saved checkbox and
 * slider states and copies them into fields and FProt. Check, Run and the command-line action
 * first call setWerte to copy every control into rezepte; Run then calls rezepte.run on a
 * SwingWorker thread, and done() can copy values back with getWerte before re-enabling Run. The
 * worker, the Cancel handler and prot_SwingWorker_Ende share the run counter, the start time, the
 * cancel flag and the worker-thread reference, while histories, window geometry, look and feel and
 * control states are saved by saveHistorieUndEinstellungen, which Ende, EndeAll and the save
 * action call.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

import de.dorrira.jfi.Rezepte;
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
 * Each instance is one window with its own Rezepte object and its own controls, and its non-static
 * inner listener classes read and change the frame's fields directly; FProt, FGUI and Futi are
 * reached through static instance() calls instead of fields.
 */
public class RezepteG extends JFrame {

	private static final long serialVersionUID = 1L;
	
	// Klassenvariable, die verwendet werden
	final FLookAndFeel _FLookAndFeel = new FLookAndFeel();
	/**
	 * Each option exists twice, as a menu item and as a toolbar-style toggle button; the matching
	 * action listener copies the state from whichever one was clicked to the other, so both show
	 * the same selection.
	 */
	JCheckBoxMenuItem _ZeigeParameterCheckBoxMenuItem = null;
	JCheckBoxMenuItem _ResetOutputCheckBoxMenuItem = null;
	JToggleButton _ZeigeParameterCheckBox = null;
	
	/**
	 * Wall-clock milliseconds taken in doInBackground just after the start line;
	 * prot_SwingWorker_Ende subtracts it from the current time to print the run duration.
	 */
	long _SwingWorker_Start;
	/**
	 * Cleared at the start of each worker run and set by the Cancel handler after stopping the
	 * thread; done() then skips its "Ende" line because Cancel has already written the "Abbruch"
	 * line.
	 */
	boolean _SwingWorker_Abbruch;
	/**
	 * Written by the worker thread with its own Thread and reset to null in its finally block,
	 * then read on the event thread by the Cancel handler, which stops a thread only when it is
	 * this exact object; volatile makes the worker's writes visible to that handler.
	 */
	volatile Thread _SwingWorker_Thread;
	JToggleButton _ResetOutputCheckBox = null;
	JSlider _MsgLevelSlider = null;
	JLabel _MsgLevelLabel = null;
	/**
	 * Label 1 sits in the main panel and label 2 in the bottom panel; the caret listener writes
	 * the same line count into both, and changeButtons hides label 1 while the bottom panel is
	 * shown.
	 */
	JLabel _JTextAreaLabel1 = null;
	JLabel _JTextAreaLabel2 = null;
	JPanel _SJPanel = null;
	JCheckBoxMenuItem _ZeigeButtonsCheckBoxMenuItem = null;
	JCheckBoxMenuItem _MsgLevelMitAnzeigenCheckBoxMenuItem = null;
	JCheckBoxMenuItem _ResetFocusCheckBoxMenuItem = null;
	JCheckBoxMenuItem _TextareaZeilenUmbrechenCheckBoxMenuItem = null;
	JCheckBoxMenuItem _ZeigeDurchlaufzaehlerCheckBoxMenuItem = null;
	/**
	 * Run and Cancel each exist as a menu item and a toolbar button; changeRunButtons enables one
	 * pair and disables the other.
	 */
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
	 * Only _JTextArea is created in the constructor; the code that reads _JTextArea1 or
	 * _JTextArea2 tests each for null first.
	 */
	FJTextArea _JTextArea = null;
	FJTextArea _JTextArea1 = null;
	FJTextArea _JTextArea2 = null;
	Container _ContentPane = null;
	
	/**
	 * Holds the 17 components whose selection or value is restored in the constructor and written
	 * by saveHistorieUndEinstellungen under the class name; both calls receive this same array, so
	 * the index order decides which stored entry goes to which control and should stay stable.
	 */
	JComponent _CheckBoxenUndSlider[];
	
	/**
	 * Mirrors of menu selections, set from the restored menu items at the end of the constructor
	 * and afterwards by their action listeners; resetFocus, the worker and the wrap handler read
	 * these fields rather than the menu items.
	 */
	private boolean _ResetFocus;
	private boolean _TextareaZeilenUmbrechen;
	private boolean _ZeigeDurchlaufzaehler;
	private boolean _CloseCaller;			// Aufrufende JFrame-Anwendung schließen
	private String  _CallerName;			// Aufruf von der angegebenen JFrame-Anwendung 
	/**
	 * Incremented on the worker thread at each start; the number appears in the start and end
	 * lines and in the optional "V" prefix of messages.
	 */
	private int _Anzahl_Runs = 0;				// Anzahl der run-Aufrufe durch Button oder Menuepunkt
	
	// Klassenvariable für diese spezielle Klasse
	FJComboBox FunktionComboBox = null;
	/**
	 * Each combo box feeds the Rezepte parameter of the same name: its listener stores the
	 * selection into rezepte, and setWerte copies getCurrentItem into rezepte before Check, Run
	 * and the command-line action.
	 */
	FJComboBox DBNameComboBox = null;
	FJComboBox RezeptTabelleComboBox = null;
	FJComboBox SchlagwortTabelleComboBox = null;
	FJComboBox SchlagwortAusnahmenTabelleComboBox = null;
	JCheckBoxMenuItem Schlagworte_loeschenCheckBoxMenuItem = null;
	JToggleButton Schlagworte_loeschenCheckBox = null;
	JCheckBoxMenuItem Zubereitung_in_SchlagworteCheckBoxMenuItem = null;
	JToggleButton Zubereitung_in_SchlagworteCheckBox = null;
	FJComboBox VerzeichnisComboBox = null;
	FJComboBox Auswahl_neuesteComboBox = null;
	FJComboBox Auswahl_letzte_TageComboBox = null;
	FJComboBox VonComboBox = null;
	FJComboBox BisComboBox = null;
	
    // Objekt der speziellen Klasse
    Rezepte rezepte;
    
	// Logik für das JFrame-Objekt aufbauen
	public RezepteG() {
		// rezepte must exist before the controls are built, because their initial entries and
		// selections come from rezepte.getDefault and its is... getters.
		rezepte = new Rezepte();
		FGUI fGUI = FGUI.instance();
		fGUI.hashCode();
		try {
			// The look and feel is set before any component is created, so the components made
			// below pick it up; if it cannot be set, the exception is ignored and the current look
			// and feel stays.
			UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
		} catch (Exception exception) {
		}

		// Default und SessionHistoriePfad festlegen
		FGUI.instance().checkHistoriePfad();
		
		// Parameter vorbelegen vor dem setzen in die GUI
		loadParameterOhneGUI();
		
		// Menues und ToolBar definieren
		JMenuBar menueLeiste = new JMenuBar();
		JMenu menueDatei = new JMenu("Datei"); 
		menueDatei.setMnemonic('D'); menueLeiste.add(menueDatei);
		JMenu menueBearbeiten = new JMenu("Bearbeiten"); menueDatei.setMnemonic('B'); menueLeiste.add(menueBearbeiten);
		JMenu menueAnsicht = new JMenu("Ansicht"); menueDatei.setMnemonic('A'); menueLeiste.add(menueAnsicht);
		JMenu menueOptionen = new JMenu("Optionen"); menueDatei.setMnemonic('O'); menueLeiste.add(menueOptionen);
		JMenu menueExtras = new JMenu("Extras"); menueDatei.setMnemonic('E'); menueLeiste.add(menueOptionen);
		JMenu menueHilfe = new JMenu("Hilfe"); menueDatei.setMnemonic('H'); menueLeiste.add(menueHilfe);
		
		// Each icon is loaded once and shared between the menu item and the toolbar button of the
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
		
		// One listener object per action, passed to the menu item, toolbar button and bottom-panel
		// button alike, so these routes to an action run the same handler.
		ActionListener _endeAL   = new _EndeAL();
		ActionListener _endeAllAL   = new _EndeAllAL();
		ActionListener _checkAL     = new _CheckAL();
		ActionListener _runAL    = new _RunAL();
		ActionListener _cancelAL    = new _CancelAL();
		ActionListener _commandLineAL = new _CommandLineAL();
		ActionListener _copyAL      = new _CopyAL();
		ActionListener _clearOutputAL           = new _ClearOutputAL();
		ActionListener _resetOutputAL           = new _ResetOutputAL();
		ActionListener _lookAndFeelAL           = new _LookAndFeelAL();
		ActionListener _zeigeParameterAL 	    = new _ZeigeParameterAL();
		ActionListener _zeigeButtonsAL          = new _ZeigeButtonsAL();
		ActionListener _msgLevelMitAnzeigenAL   = new _MsgLevelMitAnzeigenAL();
		ActionListener _zeigeDurchlaufzaehlerAL = new _ZeigeDurchlaufzaehlerAL();
		ActionListener _resetFocusAL            = new _ResetFocusAL();
		ActionListener _textareaZeilenUmbrechenAL=new _TextareaZeilenUmbrechenAL();
		ActionListener _fProtMitUhrzeitAL       = new _FProtMitUhrzeitAL();
		ActionListener _speichernAlleAL         = new _SpeichernAlleAL();
		ActionListener _hilfeAL      = new _HilfeAL();
		ActionListener _ueberAL      = new _UeberAL();
		ChangeListener _msgLevelSliderCL = new _MsgLevelSliderCL();
		ChangeListener _zeilenTextAreaSliderCL = new _ZeilenTextAreaSliderCL();
		ChangeListener _spaltenTextAreaSliderCL = new _SpaltenTextAreaSliderCL();
		CaretListener  _textAreaCL = new _TextAreaCL();
		
		// zusaetzliche Listener fuer diese spezielle Klasse
		ActionListener funktionComboBoxAL = new FunktionComboBoxAL();
		ActionListener funktionButtonAL = new FunktionButtonAL();
		ActionListener dBNameAL = new DBNameAL();
		ActionListener dBNameComboBoxAL = new DBNameComboBoxAL();
		ActionListener dBNameComboBoxResetHistorieAL = new DBNameComboBoxResetHistorieAL();
		ActionListener rezeptTabelleComboBoxAL = new RezeptTabelleComboBoxAL();
		ActionListener schlagwortTabelleComboBoxAL = new SchlagwortTabelleComboBoxAL();
		ActionListener schlagwortAusnahmenTabelleComboBoxAL = new SchlagwortAusnahmenTabelleComboBoxAL();
		ActionListener schlagworte_loeschenAL = new Schlagworte_loeschenAL();
		ActionListener zubereitung_in_SchlagworteAL = new Zubereitung_in_SchlagworteAL();
		ActionListener verzeichnisAL = new VerzeichnisAL();
		ActionListener verzeichnisComboBoxAL = new VerzeichnisComboBoxAL();
		ActionListener verzeichnisComboBoxResetHistorieAL = new VerzeichnisComboBoxResetHistorieAL();
		ActionListener auswahl_neuesteComboBoxAL = new Auswahl_neuesteComboBoxAL();
		ActionListener auswahl_neuesteComboBoxResetHistorieAL = new Auswahl_neuesteComboBoxResetHistorieAL();
		ActionListener auswahl_letzte_TageComboBoxAL = new Auswahl_letzte_TageComboBoxAL();
		ActionListener auswahl_letzte_TageComboBoxResetHistorieAL = new Auswahl_letzte_TageComboBoxResetHistorieAL();
		ActionListener vonComboBoxAL = new VonComboBoxAL();
		ActionListener vonComboBoxResetHistorieAL = new VonComboBoxResetHistorieAL();
		ActionListener bisComboBoxAL = new BisComboBoxAL();
		ActionListener bisComboBoxResetHistorieAL = new BisComboBoxResetHistorieAL();
		
		// Menuepunkte definieren
		menueDatei.add(FGUI.makeJMenuItem("Verzeichnis", verzeichnisAL));
		menueDatei.addSeparator();
		// Ende saves and closes the windows titled "Rezepte"; the next item saves and then ends
		// the whole process.
		menueDatei.add(FGUI.makeJMenuItem("Ende", "Beenden", EndeIcon, 'B', _endeAL));
		menueDatei.add(FGUI.makeJMenuItem("Beenden alle Java-Applikationen von M.Muster", EndeAllIcon, 'A', _endeAllAL));
		menueBearbeiten.add(FGUI.makeJMenuItem("Check", "Check Parameter", CheckIcon, 'C', _checkAL));
		// The Run and Cancel menu items are kept in fields because changeRunButtons toggles them
		// together with the toolbar buttons.
		_RunMenuItem = FGUI.makeJMenuItem("_Run", "Ausfuehren", RunIcon, 'A', _runAL); menueBearbeiten.add(_RunMenuItem);
		_CancelMenuItem = FGUI.makeJMenuItem("_Cancel", "Abbrechen", CancelIcon, 'X', _cancelAL);
		menueBearbeiten.add(_CancelMenuItem);
		menueBearbeiten.add(FGUI.makeJMenuItem("CommandlineAufruf", "Commandline Aufruf in Zwischenablage kopieren", CommandLineIcon, 'L', _commandLineAL));
		menueBearbeiten.add(FGUI.makeJMenuItem("Copy", "Kopieren in Zwischenablage", CopyIcon, 'K', _copyAL));
		menueBearbeiten.add(FGUI.makeJMenuItem("ClearOutput", "Clear Output", ClearIcon, 'R', _clearOutputAL));
		// FLookAndFeel adds its look-and-feel entries to the view menu and wires them to
		// _LookAndFeelAL, which reads the choice from the event's action command.
		_FLookAndFeel.setMenue(menueAnsicht, _lookAndFeelAL);
		// These menu items start unselected; their saved state is put back later by
		// restoreCheckBoxenUndSlider, and only after that is it copied into the fields and FProt.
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
		// The two Rezepte options start from rezepte's current values; the restore step can
		// overwrite them with saved states, and setWerte later reads the toggle buttons, not these
		// menu items.
		Schlagworte_loeschenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("Schlagworte_loeschen", "Schlagworte loeschen (bei Funktion=S)", schlagworte_loeschenAL);
		Schlagworte_loeschenCheckBoxMenuItem.setSelected(rezepte.isSchlagworte_loeschen());
		menueOptionen.add(Schlagworte_loeschenCheckBoxMenuItem);
		Zubereitung_in_SchlagworteCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("Zubereitung_in_Schlagworte", "Zubereitung in Schlagworte (bei Funktion=S)", zubereitung_in_SchlagworteAL);
		Zubereitung_in_SchlagworteCheckBoxMenuItem.setSelected(rezepte.isZubereitung_in_Schlagworte());
		menueOptionen.add(Zubereitung_in_SchlagworteCheckBoxMenuItem);
		_ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeDurchlaufzaehler", "Nummer der Verarbeitung bei jeder Meldung anzeigen", _zeigeDurchlaufzaehlerAL);
		_ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(_ZeigeDurchlaufzaehlerCheckBoxMenuItem);
		_ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetFocus", "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden", _resetFocusAL);
		_ResetFocusCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(_ResetFocusCheckBoxMenuItem);
		menueExtras.add(FGUI.makeJMenuItem("SpeichernEinstellungen", "Einstellungen und Historien speichern", SpeichernAlleIcon, 'S', _speichernAlleAL)); 
		menueHilfe.add(FGUI.makeJMenuItem("Help", "Hilfe", HilfeIcon, 'H', _hilfeAL));
		menueHilfe.add(FGUI.makeJMenuItem("About", "Ueber Rezepte", null, 'U', _ueberAL));
		
		// ToolBar mit Details versehen
		JToolBar aJToolBar = new JToolBar();
		// The toolbar cannot be dragged off and is added to the menu bar itself, so its buttons
		// sit in the same row as the menus.
		aJToolBar.setFloatable(false);
		aJToolBar.add(FGUI.makeToolBarJButton("Check", CheckIcon, "Check Parameter", _checkAL));
		_RunButton = FGUI.makeToolBarJButton("Run",RunIcon,"Ausfuehren", _runAL);aJToolBar.add(_RunButton);
		// changeRunButtons needs both Run controls and both Cancel controls, so it is called right
		// after _CancelButton exists; it leaves Run enabled and Cancel disabled for the idle
		// state.
		_CancelButton = FGUI.makeToolBarJButton("Cancel",CancelIcon,"Abbrechen", _cancelAL); changeRunButtons(true); aJToolBar.add(_CancelButton);
		aJToolBar.add(FGUI.makeToolBarJButton("CommandlineAufruf", CommandLineIcon, "Commandline Aufruf in Zwischenablage kopieren", _commandLineAL));
		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("Copy", CopyIcon, "Kopieren in Zwischenablage", _copyAL));
		aJToolBar.add(FGUI.makeToolBarJButton("ClearOutput", ClearIcon,"Output zuruecksetzen", _clearOutputAL));
		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("SpeichernEinstellungen", SpeichernAlleIcon,"Einstellungen und Historien speichern", _speichernAlleAL));
		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("Ende", EndeIcon,"Beenden", _endeAL));
		aJToolBar.add(FGUI.makeToolBarJButton(EndeAllIcon, "Beenden alle Java-Applikationen von M.Muster", _endeAllAL));
		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("Help", HilfeIcon,"Hilfe anzeigen", _hilfeAL));
		menueLeiste.add(aJToolBar);
		
		// Menuleiste und ToolBar zufuegen
		this.setJMenuBar(menueLeiste);
		
		// Logik fuer das JPanel-Objekt aufbauen
		_ContentPane = this.getContentPane();
		// Steuerfelder definieren
		_ContentPane.setLayout(new BorderLayout());
		JPanel allJPanel = new JPanel();
		// The cast holds because a new JPanel uses FlowLayout; halving uses integer division, so
		// the default vertical gap of 5 becomes 2.
		FlowLayout allJPanelLayoutManager = (FlowLayout)allJPanel.getLayout();					// Damit halbieren wir den vertikalen Gap
		allJPanelLayoutManager.setVgap(allJPanelLayoutManager.getVgap()/2);
		// Local switches passed to FGUI: toggle buttons instead of plain check boxes, and a border
		// around each control group.
		boolean CheckBoxAlsToggleButton = true;	// Wenn true, wird der Button als ToggleButton dargestellt
		boolean PanelsMitBorder = true;			// Wenn true, werden die Panels mit Border erzeugt
		
		// Definition der einzelnen Komponenten, entweder einzeln, oder als Gruppe von Komponenten in einem Panel
		JPanel n1JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n1JPanel.add(FGUI.makeJButton("Funktion", funktionButtonAL));
		// The first entry of the saved history, or "" when the history is empty, is read before
		// the fixed codes S, B and A are added with the flags true, false; that entry is then
		// added again with true, the same form getWerte uses to put a value into a combo box. The
		// box is not editable, so the user can only pick from its entries.
		FunktionComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)+".Funktion", "", funktionComboBoxAL, false); FunktionComboBox.setEditable(false); String ersterEintrag; if (FunktionComboBox.getItemCount()==0) ersterEintrag=""; else ersterEintrag = (String) FunktionComboBox.getItemAt(0); FunktionComboBox.addStringItem("S", true, false); FunktionComboBox.addStringItem("B", true, false); FunktionComboBox.addStringItem("A", true, false); FunktionComboBox.addStringItem(ersterEintrag,true);
		// Falls back to the Rezepte default only when the box has no entries at all and the
		// default text is not empty.
		if (FunktionComboBox.getItemCount() == 0 && rezepte.getDefault("Funktion", "String").length() > 0) {FunktionComboBox.addStringItem(rezepte.getDefault("Funktion", "String"), false);};
		n1JPanel.add(FunktionComboBox); allJPanel.add(n1JPanel);
		
		JPanel n2JPanel = FGUI.makeJPanel(PanelsMitBorder);
		// The DBName box is built with two extra true arguments next to a button that opens a file
		// chooser; its history is stored under the class name plus ".DBName", the key pattern
		// every combo box here follows.
		n2JPanel.add(FGUI.makeJButton("DBName", "DBName", dBNameAL)); DBNameComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)+".DBName", "", dBNameComboBoxAL, true, true);
		// Each combo box below repeats this rule: when its history yields no entries, the
		// non-empty default from rezepte.getDefault is added as its only entry. Numeric parameters
		// ask for the default with type "int", which still comes back as text.
		if (DBNameComboBox.getItemCount() == 0 && rezepte.getDefault("DBName", "String").length() > 0) {DBNameComboBox.addItem(rezepte.getDefault("DBName", "String"));};
		n2JPanel.add(DBNameComboBox); n2JPanel.add(FGUI.makeJButton("Reset", dBNameComboBoxResetHistorieAL)); allJPanel.add(n2JPanel);
		
		JPanel n3JPanel = FGUI.makeJPanel(PanelsMitBorder);
		// The three table boxes are not editable; after a DBName change, DBNameComboBoxAL replaces
		// their entries with fixed choices and the tables read from the database.
		n3JPanel.add(new JLabel("Name der Tabelle mit Rezepten")); RezeptTabelleComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)+".RezeptTabelle", "", rezeptTabelleComboBoxAL); RezeptTabelleComboBox.setEditable(false);
		if (RezeptTabelleComboBox.getItemCount() == 0 && rezepte.getDefault("RezeptTabelle", "String").length() > 0) {RezeptTabelleComboBox.addStringItem(rezepte.getDefault("RezeptTabelle", "String"), false);};
		n3JPanel.add(RezeptTabelleComboBox); allJPanel.add(n3JPanel);
		
		JPanel n4JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n4JPanel.add(new JLabel("Name der Tabelle mit Schlagworten")); SchlagwortTabelleComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)+".SchlagwortTabelle", "", schlagwortTabelleComboBoxAL); SchlagwortTabelleComboBox.setEditable(false);
		if (SchlagwortTabelleComboBox.getItemCount() == 0 && rezepte.getDefault("SchlagwortTabelle", "String").length() > 0) {SchlagwortTabelleComboBox.addStringItem(rezepte.getDefault("SchlagwortTabelle", "String"), false);};
		n4JPanel.add(SchlagwortTabelleComboBox); allJPanel.add(n4JPanel);
		
		JPanel n5JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n5JPanel.add(new JLabel("Name der Tabelle unbedeutenden Schlagworten")); SchlagwortAusnahmenTabelleComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)+".SchlagwortAusnahmenTabelle", "", schlagwortAusnahmenTabelleComboBoxAL); SchlagwortAusnahmenTabelleComboBox.setEditable(false);
		if (SchlagwortAusnahmenTabelleComboBox.getItemCount() == 0 && rezepte.getDefault("SchlagwortAusnahmenTabelle", "String").length() > 0) {SchlagwortAusnahmenTabelleComboBox.addStringItem(rezepte.getDefault("SchlagwortAusnahmenTabelle", "String"), false);};
		n5JPanel.add(SchlagwortAusnahmenTabelleComboBox); allJPanel.add(n5JPanel);
		
		JPanel n6JPanel = FGUI.makeJPanel(PanelsMitBorder);
		// Schlagworte_loeschenAL is shared by this toggle and its menu item and keeps the two in
		// step; the start state comes from rezepte, like the menu item's.
		Schlagworte_loeschenCheckBox = FGUI.makeJCheckBox("Schlagworte_loeschen", "Schlagworte loeschen (bei Funktion=S)", CheckBoxAlsToggleButton, schlagworte_loeschenAL); Schlagworte_loeschenCheckBox.setSelected(rezepte.isSchlagworte_loeschen()); n6JPanel.add(Schlagworte_loeschenCheckBox); allJPanel.add(n6JPanel);
		
		JPanel n7JPanel = FGUI.makeJPanel(PanelsMitBorder);
		Zubereitung_in_SchlagworteCheckBox = FGUI.makeJCheckBox("Zubereitung_in_Schlagworte", "Zubereitung in Schlagworte (bei Funktion=S)", CheckBoxAlsToggleButton, zubereitung_in_SchlagworteAL); Zubereitung_in_SchlagworteCheckBox.setSelected(rezepte.isZubereitung_in_Schlagworte()); n7JPanel.add(Zubereitung_in_SchlagworteCheckBox); allJPanel.add(n7JPanel);
		
		JPanel n8JPanel = FGUI.makeJPanel(PanelsMitBorder);
		// Entries typed into the directory box are checked by VerzeichnisComboBoxAL; the button
		// picks one through a directory chooser instead.
		n8JPanel.add(FGUI.makeJButton("Verzeichnis", "Verzeichnis fuer Ausgabe (bei Funktion=B, H, V)", verzeichnisAL)); VerzeichnisComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)+".Verzeichnis", "", verzeichnisComboBoxAL); if (VerzeichnisComboBox.getItemCount() == 0 && rezepte.getDefault("Verzeichnis", "String").length() > 0) {VerzeichnisComboBox.addItem(rezepte.getDefault("Verzeichnis", "String"));};
		n8JPanel.add(VerzeichnisComboBox); n8JPanel.add(FGUI.makeJButton("Reset", verzeichnisComboBoxResetHistorieAL)); allJPanel.add(n8JPanel);
		
		JPanel n9JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n9JPanel.add(new JLabel("Auswahl neueste Rezepte")); Auswahl_neuesteComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)+".Auswahl_neueste", "", auswahl_neuesteComboBoxAL);
		if (Auswahl_neuesteComboBox.getItemCount() == 0 && rezepte.getDefault("Auswahl_neueste", "int").length() > 0) {Auswahl_neuesteComboBox.addStringItem(rezepte.getDefault("Auswahl_neueste", "int"), false);};
		n9JPanel.add(Auswahl_neuesteComboBox); n9JPanel.add(FGUI.makeJButton("Reset", auswahl_neuesteComboBoxResetHistorieAL)); allJPanel.add(n9JPanel);
		
		JPanel n10JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n10JPanel.add(new JLabel("Auswahl Rezepte der letzten Tage")); Auswahl_letzte_TageComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)+".Auswahl_letzte_Tage", "", auswahl_letzte_TageComboBoxAL);
		if (Auswahl_letzte_TageComboBox.getItemCount() == 0 && rezepte.getDefault("Auswahl_letzte_Tage", "int").length() > 0) {Auswahl_letzte_TageComboBox.addStringItem(rezepte.getDefault("Auswahl_letzte_Tage", "int"), false);};
		n10JPanel.add(Auswahl_letzte_TageComboBox); n10JPanel.add(FGUI.makeJButton("Reset", auswahl_letzte_TageComboBoxResetHistorieAL)); allJPanel.add(n10JPanel);
		
		JPanel n11JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n11JPanel.add(new JLabel("von Rezepte Nr.")); VonComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)+".Von", "", vonComboBoxAL);
		if (VonComboBox.getItemCount() == 0 && rezepte.getDefault("Von", "int").length() > 0) {VonComboBox.addStringItem(rezepte.getDefault("Von", "int"), false);};
		n11JPanel.add(VonComboBox); n11JPanel.add(FGUI.makeJButton("Reset", vonComboBoxResetHistorieAL)); allJPanel.add(n11JPanel);
		
		JPanel n12JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n12JPanel.add(new JLabel("bis Rezepte Nr.")); BisComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)+".Bis", "", bisComboBoxAL);
		if (BisComboBox.getItemCount() == 0 && rezepte.getDefault("Bis", "int").length() > 0) {BisComboBox.addStringItem(rezepte.getDefault("Bis", "int"), false);};
		n12JPanel.add(BisComboBox); n12JPanel.add(FGUI.makeJButton("Reset", bisComboBoxResetHistorieAL)); allJPanel.add(n12JPanel);
		
		JPanel n95JPanel = FGUI.makeJPanel(PanelsMitBorder);
		// Row slider range 1 to 100 and column slider range 10 to 360, starting at FGUI's stored
		// text-area size; their change listeners resize the text area and write the value into the
		// label.
		_ZeilenTextAreaLabel = new JLabel(); _ZeilenTextAreaSlider = FGUI.makeJSlider("_ZeilenTextArea", 1, 100, FGUI.getAnzahlZeilenTextArea(), "Zeilen TextArea", _zeilenTextAreaSliderCL, _ZeilenTextAreaLabel, n95JPanel, true);
		allJPanel.add(n95JPanel);
		
		JPanel n96JPanel = FGUI.makeJPanel(PanelsMitBorder);
		_SpaltenTextAreaLabel = new JLabel(); _SpaltenTextAreaSlider = FGUI.makeJSlider("_SpaltenTextArea", 10, 360, FGUI.getAnzahlSpaltenTextArea(), "Spalten TextArea", _spaltenTextAreaSliderCL, _SpaltenTextAreaLabel, n96JPanel, true);
		allJPanel.add(n96JPanel);
		
		JPanel n97JPanel = FGUI.makeJPanel(PanelsMitBorder);
		// The message level slider runs from 0 to 30 and starts at 0 before the restore step; its
		// listener passes each value to FProt.setMsgLevel.
		_MsgLevelLabel = new JLabel(); _MsgLevelSlider = FGUI.makeJSlider("_MessageLevel", 0, 30, 0, "Message Level", _msgLevelSliderCL, _MsgLevelLabel, n97JPanel, true);
		allJPanel.add(n97JPanel);
		
		// This label shows the line count while the bottom panel is hidden; changeButtons hides it
		// when the bottom panel, with its own count label, is shown.
		_JTextAreaLabel1=FGUI.makeJLabel("Zeilen: 0", true); allJPanel.add(_JTextAreaLabel1);
		
		// TextArea: Dauerhafte Ausgabe der Logausgaben
		_JTextArea = new FJTextArea(FGUI.getAnzahlZeilenTextArea(),FGUI.getAnzahlSpaltenTextArea()); FProt.instance().setTextArea(_JTextArea);
		// The area is read-only for the user; its caret listener recounts lines for both count
		// labels on each caret update.
		_JTextArea.setEditable(false); _JTextArea.addCaretListener(_textAreaCL); JScrollPane scrJTextArea = new JScrollPane(_JTextArea);
		scrJTextArea.setWheelScrollingEnabled(true); allJPanel.add(scrJTextArea);
		
		// Panel _ContenPane mit allen hinzugefuegten Komponenten wiederaufbauen
		_ContentPane.add(allJPanel);
		
		// The bottom panel is built here but not added; changeButtons adds it at
		// BorderLayout.SOUTH or removes it according to the "Zeige Buttons" menu item.
		JPanel sJPanel = new JPanel();
		sJPanel.add(FGUI.makeJButton("Check", "Check Parameter", _checkAL));
		sJPanel.add(FGUI.makeJButton("Run", "Ausfuehren", _runAL));
		sJPanel.add(FGUI.makeJButton("Copy", "Kopieren", _copyAL));
		sJPanel.add(FGUI.makeJButton("ClearOutput", "Clear Output", _clearOutputAL));
		// The names "_ResetOutputCheckBox" and "_ZeigeParameterCheckBox" are what _ResetOutputAL
		// and _ZeigeParameterAL look for in the event source's text, so renaming them here breaks
		// the sync with the menu items.
		_ResetOutputCheckBox = FGUI.makeJCheckBox("_ResetOutputCheckBox", "Reset Output", CheckBoxAlsToggleButton, _resetOutputAL); sJPanel.add(_ResetOutputCheckBox);
		_ZeigeParameterCheckBox = FGUI.makeJCheckBox("_ZeigeParameterCheckBox", "Zeige Parameter", CheckBoxAlsToggleButton, _zeigeParameterAL); sJPanel.add(_ZeigeParameterCheckBox);
		_JTextAreaLabel2=FGUI.makeJLabel("Zeilen: 0", true); sJPanel.add(_JTextAreaLabel2);
		_SJPanel = sJPanel;
		
		// The array is filled only after every listed control exists; restoreCheckBoxenUndSlider
		// may then replace the selections and slider values set above.
		_CheckBoxenUndSlider = new JComponent[17];
		_CheckBoxenUndSlider[ 0] = _ZeigeDurchlaufzaehlerCheckBoxMenuItem;
		_CheckBoxenUndSlider[ 1] = _ResetFocusCheckBoxMenuItem;
		_CheckBoxenUndSlider[ 2] = _TextareaZeilenUmbrechenCheckBoxMenuItem;
		_CheckBoxenUndSlider[ 3] = _MsgLevelMitAnzeigenCheckBoxMenuItem;
		_CheckBoxenUndSlider[ 4] = _FProtMitUhrzeitCheckBoxMenuItem;
		_CheckBoxenUndSlider[ 5] = _ZeigeButtonsCheckBoxMenuItem;
		_CheckBoxenUndSlider[ 6] = _ZeilenTextAreaSlider;
		_CheckBoxenUndSlider[ 7] = _SpaltenTextAreaSlider;
		_CheckBoxenUndSlider[ 8] = _MsgLevelSlider;
		_CheckBoxenUndSlider[ 9] = _ResetOutputCheckBox;
		_CheckBoxenUndSlider[10] = _ResetOutputCheckBoxMenuItem;
		_CheckBoxenUndSlider[11] = _ZeigeParameterCheckBox;
		_CheckBoxenUndSlider[12] = _ZeigeParameterCheckBoxMenuItem;
		_CheckBoxenUndSlider[13] = Schlagworte_loeschenCheckBox;
		_CheckBoxenUndSlider[14] = Schlagworte_loeschenCheckBoxMenuItem;
		_CheckBoxenUndSlider[15] = Zubereitung_in_SchlagworteCheckBox;
		_CheckBoxenUndSlider[16] = Zubereitung_in_SchlagworteCheckBoxMenuItem;
		FGUI.instance().restoreCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);
		
		// Re-applies the slider values to the text area, since the restore may have changed them.
		_JTextArea.setRows(_ZeilenTextAreaSlider.getValue()); _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
		// With 0 rows to move, changeButtons only adds or removes the bottom panel and label 1 to
		// match the restored "Zeige Buttons" state.
		changeButtons(0);
		// The restored menu selections are copied into the fields and FProt here, because
		// otherwise these settings only change when the user triggers the menu items' action
		// listeners.
		this.set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
		this.set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
		this.set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
		_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
		FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
		FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
		
		// Reads the look and feel saved under "LookAndFeel" by saveHistorieUndEinstellungen; an
		// empty value leaves the look and feel set at the top of the constructor.
		String lnfNameMitFont = Futi.instance().restoreField1Wert(Futi.getClassName(this), "LookAndFeel");
		if (lnfNameMitFont.length() > 0) {
			_FLookAndFeel.checkAndSetLookAndFeel(lnfNameMitFont,this.getContentPane());
		}
	}
	
    // Callback Routinen fuer die Eventsteuerung
	class _ClearOutputAL implements ActionListener {
		public void actionPerformed(ActionEvent a_o_ActionEvent) {clearOutput(); resetFocus();}}

	class _RunAL implements ActionListener {													// Run
		public void actionPerformed(ActionEvent a_o_ActionEvent) {
			// The early return drops a Run request that arrives while the Run button is disabled
			// during a run; disabling Run and enabling Cancel before the worker starts keeps two
			// runs from overlapping in this window.
			if (!_RunButton.isEnabled()) return;
			changeRunButtons(false); execRunMitSwingWorker(); resetFocus();}}
	
	class _CancelAL implements ActionListener {
		public void actionPerformed(ActionEvent a_o_ActionEvent) {
			// Logs the request, then looks for this window's worker thread in the thread groups
			// above the current one; the run is marked as cancelled only when Thread.stop on it
			// returns without an exception.
			FProt.instance().prot("Abbruch durch den Benutzer veranlasst");
			/*	Alle laufenden SwingWorker-Threads abbrechen */
  			ThreadGroup threadGroup=Thread.currentThread().getThreadGroup(); ThreadGroup parent=null; while (true) {if ((parent=threadGroup.getParent())==null) {break;} threadGroup=parent;
  			// Each pass of the while loop moves one group up and searches that group, subgroups
  			// included; the loop ends when the group has no parent. activeCount is only an
  			// estimate, so the array can keep null slots, which the null test skips.
  			if (threadGroup != null) {Thread[] threadList=new Thread[threadGroup.activeCount()]; threadGroup.enumerate(threadList);
  				// Only this window's worker thread is stopped, and only in state RUNNABLE. Idle
  				// pool threads and the workers of other windows are left alone.
  				for (Thread thread : threadList) {if (thread != null && thread == _SwingWorker_Thread && thread.getName().startsWith("SwingWorker-pool") && thread.getState().toString().compareToIgnoreCase("RUNNABLE")==0) {
  					try {thread.stop(); set_SwingWorker_Abbruch(true);} catch (Exception e) {FProt.instance().prot("Abbruch nicht moeglich: " + e);}}}}}
  			/* Schreiben des Beendigungsprotokolls, wenn ein Thread abgebrochen wurde */
  			/* Run erst wieder freigeben, wenn der Thread abgebrochen wurde, sonst macht das done() */
  			if (is_SwingWorker_Abbruch()) {prot_SwingWorker_Ende("Abbruch"); changeRunButtons(true);}
			resetFocus();}}

	class _CheckAL implements ActionListener {													// Check
		public void actionPerformed(ActionEvent a_o_ActionEvent) {
			// setWerte copies the controls into rezepte first, so the lines show the values as
			// rezepte holds them after its setters; an empty combo box reaches rezepte through the
			// setter without argument.
			checkClearOutput(); setWerte(); FProt fProt = FProt.instance();
			fProt.prot("Funktion: "+rezepte.getFunktion());
			fProt.prot("DBName: "+rezepte.getDBName());
			fProt.prot("RezeptTabelle: "+rezepte.getRezeptTabelle());
			fProt.prot("SchlagwortTabelle: "+rezepte.getSchlagwortTabelle());
			fProt.prot("SchlagwortAusnahmenTabelle: "+rezepte.getSchlagwortAusnahmenTabelle());
			fProt.prot("Schlagworte_loeschen: "+rezepte.isSchlagworte_loeschen());
			fProt.prot("Zubereitung_in_Schlagworte: "+rezepte.isZubereitung_in_Schlagworte());
			fProt.prot("Verzeichnis: "+rezepte.getVerzeichnis());
			fProt.prot("Auswahl_neueste: "+rezepte.getAuswahl_neueste());
			fProt.prot("Auswahl_letzte_Tage: "+rezepte.getAuswahl_letzte_Tage());
			fProt.prot("Von: "+rezepte.getVon());
			fProt.prot("Bis: "+rezepte.getBis());
			resetFocus();}}
	
	class _CommandLineAL implements ActionListener {											// Commandline in Zwischenablage kopieren
		public void actionPerformed(ActionEvent a_o_ActionEvent) {
			// Builds a command line that starts the Rezepte class directly with the current
			// values; only parameters whose text differs from the Rezepte default are appended, so
			// with all defaults and both options off just the java call remains.
			checkClearOutput(); setWerte(); String Zeile = "java ";
				// The "-cp" part with the jar path from Futi is left out for one fixed user-name
				// and operating-system pair and added in every other case.
				Zeile = Zeile + (FSystemProperties.holenSystemProperty("user.name").compareTo("muster") == 0 && FSystemProperties.holenSystemProperty("os.name").compareTo("Windows XP") == 0 ? "" : "-cp " + Futi.getJarPfadundDateiname() + " "); 				// Java Aufruf vorbereiten
				Zeile = Zeile + "de.dorrira.jfi.Rezepte";
				// The separator placed before each option letter is a user setting read through
				// Futi.getBenutzerWert.
				String trennzeichenCommandlineParameter = Futi.getBenutzerWert("Trennzeichen CommandlineParameter");
			// Each parameter becomes quote, separator, letter, value, quote, with the quotes only
			// when the value has a space after its first character; with a separator "-", DBName
			// "Meine DB" gives "-DMeine DB" in double quotes and Funktion B gives -FB. The
			// comparison ignores case, so "b" against a default "B" adds nothing.
			if ((""+rezepte.getFunktion()).compareToIgnoreCase(rezepte.getDefault("Funktion","String")) != 0) {
				String wertInHochkomma = (""+rezepte.getFunktion()).indexOf(" ")>0?"\"":""; Zeile = Zeile + " " + wertInHochkomma + trennzeichenCommandlineParameter +  "F" + rezepte.getFunktion() + wertInHochkomma;}
			if ((""+rezepte.getDBName()).compareToIgnoreCase(rezepte.getDefault("DBName","String")) != 0) {
				String wertInHochkomma = (""+rezepte.getDBName()).indexOf(" ")>0?"\"":""; Zeile = Zeile + " " + wertInHochkomma + trennzeichenCommandlineParameter +  "D" + rezepte.getDBName() + wertInHochkomma;}
			if ((""+rezepte.getRezeptTabelle()).compareToIgnoreCase(rezepte.getDefault("RezeptTabelle","String")) != 0) {
				String wertInHochkomma = (""+rezepte.getRezeptTabelle()).indexOf(" ")>0?"\"":""; Zeile = Zeile + " " + wertInHochkomma + trennzeichenCommandlineParameter +  "R" + rezepte.getRezeptTabelle() + wertInHochkomma;}
			if ((""+rezepte.getSchlagwortTabelle()).compareToIgnoreCase(rezepte.getDefault("SchlagwortTabelle","String")) != 0) {
				String wertInHochkomma = (""+rezepte.getSchlagwortTabelle()).indexOf(" ")>0?"\"":""; Zeile = Zeile + " " + wertInHochkomma + trennzeichenCommandlineParameter +  "T" + rezepte.getSchlagwortTabelle() + wertInHochkomma;}
			if ((""+rezepte.getSchlagwortAusnahmenTabelle()).compareToIgnoreCase(rezepte.getDefault("SchlagwortAusnahmenTabelle","String")) != 0) {
				String wertInHochkomma = (""+rezepte.getSchlagwortAusnahmenTabelle()).indexOf(" ")>0?"\"":""; Zeile = Zeile + " " + wertInHochkomma + trennzeichenCommandlineParameter +  "A" + rezepte.getSchlagwortAusnahmenTabelle() + wertInHochkomma;}
			// The two boolean options are not compared with a default: L or U is appended whenever
			// the option is selected, and nothing when it is not.
			if (rezepte.isSchlagworte_loeschen() == true) {
				Zeile = Zeile + " " + (trennzeichenCommandlineParameter) +  "L";}
			if (rezepte.isZubereitung_in_Schlagworte() == true) {
				Zeile = Zeile + " " + (trennzeichenCommandlineParameter) +  "U";}
			if ((""+rezepte.getVerzeichnis()).compareToIgnoreCase(rezepte.getDefault("Verzeichnis","String")) != 0) {
				String wertInHochkomma = (""+rezepte.getVerzeichnis()).indexOf(" ")>0?"\"":""; Zeile = Zeile + " " + wertInHochkomma + trennzeichenCommandlineParameter +  "W" + rezepte.getVerzeichnis() + wertInHochkomma;}
			// Numeric values are turned into text by the concatenation with "" and compared with
			// the default fetched as type "int".
			if ((""+rezepte.getAuswahl_neueste()).compareToIgnoreCase(rezepte.getDefault("Auswahl_neueste","int")) != 0) {
				String wertInHochkomma = (""+rezepte.getAuswahl_neueste()).indexOf(" ")>0?"\"":""; Zeile = Zeile + " " + wertInHochkomma + trennzeichenCommandlineParameter +  "N" + rezepte.getAuswahl_neueste() + wertInHochkomma;}
			if ((""+rezepte.getAuswahl_letzte_Tage()).compareToIgnoreCase(rezepte.getDefault("Auswahl_letzte_Tage","int")) != 0) {
				String wertInHochkomma = (""+rezepte.getAuswahl_letzte_Tage()).indexOf(" ")>0?"\"":""; Zeile = Zeile + " " + wertInHochkomma + trennzeichenCommandlineParameter +  "S" + rezepte.getAuswahl_letzte_Tage() + wertInHochkomma;}
			if ((""+rezepte.getVon()).compareToIgnoreCase(rezepte.getDefault("Von","int")) != 0) {
				String wertInHochkomma = (""+rezepte.getVon()).indexOf(" ")>0?"\"":""; Zeile = Zeile + " " + wertInHochkomma + trennzeichenCommandlineParameter +  "V" + rezepte.getVon() + wertInHochkomma;}
			if ((""+rezepte.getBis()).compareToIgnoreCase(rezepte.getDefault("Bis","int")) != 0) {
				String wertInHochkomma = (""+rezepte.getBis()).indexOf(" ")>0?"\"":""; Zeile = Zeile + " " + wertInHochkomma + trennzeichenCommandlineParameter +  "B" + rezepte.getBis() + wertInHochkomma;}
			
			// The finished command is written to the output and also put on the clipboard.
			FProt.instance().prot(Zeile);
			Futi.instance().copyToClipboard(Zeile);

			resetFocus();}}

	class _CopyAL implements ActionListener {													// Copy
		public void actionPerformed(ActionEvent a_o_ActionEvent) {
			// Copies the whole text of the output area, not only a selection.
			Futi.instance().copyToClipboard(_JTextArea.getText());
			resetFocus();}}
	
	class _EndeAL implements ActionListener {													// Ende
		public void actionPerformed(ActionEvent a_o_ActionEvent) {
			// Saves first, then disposes every frame titled "Rezepte", the title main and run give
			// the windows of this class, and ends the JVM when Frame.getFrames returns no frame
			// afterwards.
			saveHistorieUndEinstellungen();
			for (int i=0; i<Frame.getFrames().length; i++) {	//dispose aller Frames mit diesem Namen
				if (Frame.getFrames()[i].getTitle().compareTo("Rezepte")==0) {Frame.getFrames()[i].dispose();}}
	        if (Frame.getFrames().length==0) {System.exit(0);}}}

	class _EndeAllAL implements ActionListener {													// EndeAll
		public void actionPerformed(ActionEvent a_o_ActionEvent) {
			saveHistorieUndEinstellungen();
			// Saves the settings of this window and ends the JVM, which closes every window of the
			// process.
			System.exit(0);}}

	class _HilfeAL implements ActionListener {													// Hilfe
		public void actionPerformed(ActionEvent a_o_ActionEvent) {
			callHilfe(); resetFocus();}}
	
	class _LookAndFeelAL implements ActionListener {											// LookAndFeel
		public void actionPerformed(ActionEvent a_o_ActionEvent) {
			// The chosen look and feel arrives as the action command and is applied to the content
			// pane.
			_FLookAndFeel.checkAndSetLookAndFeel(a_o_ActionEvent.getActionCommand(),getContentPane());
			int BreiteTextArea_alt = _JTextArea.getWidth(); int BreiteTextArea_neu = _JTextArea.getWidth();
			if (BreiteTextArea_neu > 0) {_JTextArea.setColumns(Math.round(_JTextArea.getColumns()*BreiteTextArea_alt/BreiteTextArea_neu));
				if (_JTextArea1 != null) {_JTextArea1.setColumns(Math.round(_JTextArea1.getColumns()*BreiteTextArea_alt/BreiteTextArea_neu));}
				if (_JTextArea2 != null) {_JTextArea2.setColumns(Math.round(_JTextArea2.getColumns()*BreiteTextArea_alt/BreiteTextArea_neu));}}
			resetFocus();}}

	class _MsgLevelSliderCL implements ChangeListener {											// Message Level
		public void stateChanged(ChangeEvent a_o_ChangeEvent) {
			// The label shows the value in brackets, for example " [5]" for level 5.
			FProt.instance().setMsgLevel(_MsgLevelSlider.getValue());
			_MsgLevelLabel.setText(" ["+_MsgLevelSlider.getValue()+"]");
			resetFocus();}}

	class _MsgLevelMitAnzeigenAL implements ActionListener {									// MsgLevelMitAnzeigen
		public void actionPerformed(ActionEvent a_o_ActionEvent) {
			FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
			resetFocus();}}

	class _ResetFocusAL implements ActionListener {												// Menuepunkt ResetFocus
		public void actionPerformed(ActionEvent a_o_ActionEvent) {
			// resetFocus reads this field, so the change takes effect from the next handled event.
			set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
			resetFocus();}}

	class _ResetOutputAL implements ActionListener {											// Reset Output ckeckBox
		public void actionPerformed(ActionEvent a_o_ActionEvent) {
			// A named Swing component prints as its class name, "[", its name and ","; the text
			// between the first "[" and the first "," is taken as the name, e.g.
			// "_ResetOutputCheckBox". If cutting fails the name stays empty or matches neither
			// name, and nothing is synced.
			String toString = a_o_ActionEvent.getSource().toString(); String Name = "";
			try {Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));} catch(Exception e) {}
			// Only the other control is updated; setSelected fires no action event, so this
			// handler does not run again for it.
			if (Name.compareTo("_ResetOutputCheckBoxMenuItem")==0) _ResetOutputCheckBox.setSelected(_ResetOutputCheckBoxMenuItem.isSelected());
			if (Name.compareTo("_ResetOutputCheckBox")==0)_ResetOutputCheckBoxMenuItem.setSelected(_ResetOutputCheckBox.isSelected());
			resetFocus();}}

	class _ZeigeButtonsAL implements ActionListener {											// Menuepunkt ZeigeButtons
		public void actionPerformed(ActionEvent a_o_ActionEvent) {
			// Passes 2 rows: showing the bottom panel takes 2 rows from the row slider and hiding
			// gives them back, so 30 becomes 28 and then 30 again. JSlider keeps its value within
			// 1 to 100, so at 1 showing stays at 1 and hiding then gives 3.
			changeButtons(1*2); resetFocus();}}

	class _ZeigeDurchlaufzaehlerAL implements ActionListener {									// Durchlaufzaehler anzeigen
		public void actionPerformed(ActionEvent a_o_ActionEvent) {
			set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
			resetFocus();}}

	class _ZeigeParameterAL implements ActionListener {											// ZeigeParameter ckeckBox
		public void actionPerformed(ActionEvent a_o_ActionEvent) {
			String toString = a_o_ActionEvent.getSource().toString(); String Name = "";
			try {Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));} catch(Exception e) {}
			if (Name.compareTo("_ZeigeParameterCheckBoxMenuItem")==0) _ZeigeParameterCheckBox.setSelected(_ZeigeParameterCheckBoxMenuItem.isSelected());
			if (Name.compareTo("_ZeigeParameterCheckBox")==0)_ZeigeParameterCheckBoxMenuItem.setSelected(_ZeigeParameterCheckBox.isSelected());
			resetFocus();}}

	class _ZeilenTextAreaSliderCL implements ChangeListener {									// Zeilen in der TextArea
		public void stateChanged(ChangeEvent a_o_ChangeEvent) {
			_ZeilenTextAreaLabel.setText(" ["+_ZeilenTextAreaSlider.getValue()+"]");
			// The row count follows the slider directly.
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			resetFocus();}}

	class _SpaltenTextAreaSliderCL implements ChangeListener {									// Spalten in der TextArea
		public void stateChanged(ChangeEvent a_o_ChangeEvent) {
			_SpaltenTextAreaLabel.setText(" ["+_SpaltenTextAreaSlider.getValue()+"]");
			// The column count follows the slider directly.
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			resetFocus();}}

	class _TextareaZeilenUmbrechenAL implements ActionListener {								// Menuepunkt Zeilen in Textarea Umbrechen
		public void actionPerformed(ActionEvent a_o_ActionEvent) {
			set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
			// Line wrap follows the field, which mirrors the menu item.
			_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
			resetFocus();}}

	class _TextAreaCL implements CaretListener {												// Eventbehandlung TextArea
		public void caretUpdate(CaretEvent a_o_CaretEvent) {
			String Text = "Zeilen:";
			// The label text starts with "Zeilen:", lists the count of each extra text area that
			// exists followed by a comma, and ends with the main area's count; with only the main
			// area at 120 lines, both labels read "Zeilen:120".
			if (_JTextArea1 != null) {Text = Text + _JTextArea1.getLineCountExact()+",";}
			if (_JTextArea2 != null) {Text = Text + _JTextArea2.getLineCountExact()+",";}
			_JTextAreaLabel1.setText(Text+_JTextArea.getLineCountExact());
			_JTextAreaLabel2.setText(Text+_JTextArea.getLineCountExact());
			resetFocus();}}

	class _SpeichernAlleAL implements ActionListener {											// SpeichernEinstellungen
		public void actionPerformed(ActionEvent a_o_ActionEvent) {
			saveHistorieUndEinstellungen(); resetFocus();}}

	class _FProtMitUhrzeitAL implements ActionListener {										// FProtMitUhrzeit
		public void actionPerformed(ActionEvent a_o_ActionEvent) {
			FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
			resetFocus();}}

	class _UeberAL implements ActionListener {													// Ueber
		public void actionPerformed(ActionEvent a_o_ActionEvent) {
	        // The About dialog shows class names, the version stand reported by rezepte.getStand
	        // and the logo as an information message over the content pane.
	        JOptionPane.showMessageDialog(
	        		getContentPane(),
	        		Futi.getClassName(this)+System.getProperty("line.separator")
	        			+"generiert am: "+"28.02.2022,15.52.36"+System.getProperty("line.separator")
	        			+"grafische Oberflaeche fuer"+System.getProperty("line.separator")
	        			+Futi.getClassName(rezepte)+System.getProperty("line.separator")
	        			+"VersionStand vom: "+rezepte.getStand()+System.getProperty("line.separator")
	        			+"Entwickler: M.Muster"+System.getProperty("line.separator")
	        		,"Info"
	        		,JOptionPane.INFORMATION_MESSAGE
	        		,FGUI.makeImageIcon("Logo.jpg"));
    	    resetFocus();}}

    // Callback Routinen für diese spezielle Klasse
	class DBNameAL implements ActionListener {  	// Button DBName
		/**
		 * One chooser per listener object, so it keeps the last directory between clicks; it
		 * accepts files only.
		 */
		JFileChooser Auswahl = new JFileChooser();
		public DBNameAL() {
			Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
			Auswahl.setApproveButtonText("Auswahl DBName");
        }
		public void actionPerformed(ActionEvent ae) {
			// When the box has a selection, the chooser opens at that path.
			if (DBNameComboBox.getSelectedIndex() >= 0) {Auswahl.setCurrentDirectory(new File((String) DBNameComboBox.getSelectedItem()));}
			if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION){
				// A chosen file is kept only if FDatei.checkDatei returns a non-empty result and
				// FDB.checkDBConnection accepts it; otherwise the result becomes "" and the box is
				// left unchanged.
				String Ergebnis = FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'R','R', "DBName", false, null);
				Ergebnis = Ergebnis.length()>0?(FDB.checkDBConnection(Ergebnis)?Ergebnis:""):"";
				if (Ergebnis.length() > 0) DBNameComboBox.addStringItem(Ergebnis, true);
			}
		}
	}

	class DBNameComboBoxAL implements ActionListener {
		/**
		 * Remembers the last entry handled, so further action events for the same entry, which an
		 * editable combo box can fire, do not rerun the checks and the table reload.
		 */
		String LetzterEintrag = "";
		public void actionPerformed(ActionEvent e) {
			resetFocus();
			String Eintrag = (String) DBNameComboBox.getSelectedItem();
			if (Eintrag != null){
				if (Eintrag.compareTo(LetzterEintrag) != 0){		// neuen Eintrag erkannt
					// A name listed by FDB.getRegistrierteDBs is taken as it is; any other entry
					// must pass FDatei.checkDatei as a file.
					String Ergebnis = ""; {if (FString.findFirstString(FDB.getRegistrierteDBs(),Eintrag) >= 0) Ergebnis = Eintrag; else Ergebnis = FDatei.checkDatei(Eintrag, 'R', 'R', "DBName");}
					Ergebnis = Ergebnis.length()>0?(FDB.checkDBConnection(Ergebnis)?Ergebnis:""):"";
					if (Ergebnis.length() > 0){
						// Start Speziallogik bei Change des Eintrages in der ComboBox
						if (DBNameComboBox.getItemCount()>0 && DBNameComboBox.getSelectedItem() != null) {rezepte.setDBName((String) DBNameComboBox.getSelectedItem()); DBNameComboBox.addStringItem(""+rezepte.getDBName(), false);}
						// Tabellennamen lesen und generieren
						ArrayList<String> Zeilen = new ArrayList<String>(); String[] Tabellen = null;
						// Each table box is refilled with the fixed choices "*", "*,T", "*,TV" and
						// "*,V" followed by the tables from FDB.getTables, which is skipped when
						// DBName is "*". The entry selected before the refill is passed to
						// FString.setStringToFirstPosition with the new list, and the box is then
						// emptied and filled again.
						if (DBNameComboBox.getItemCount()>0 && RezeptTabelleComboBox != null) {
							String DBName = (String) DBNameComboBox.getSelectedItem();
							String tabelle = (String) RezeptTabelleComboBox.getSelectedItem(); Zeilen.add("*"); Zeilen.add("*,T"); Zeilen.add("*,TV"); 
							Zeilen.add("*,V"); if (!(DBName.compareTo("*")==0)){Tabellen = FDB.getTables(DBName, ""); for (int i=0;i<Tabellen.length;i++) Zeilen.add(Tabellen[i]);}
							Tabellen = FString.arrayListToStringArray(Zeilen); Tabellen = FString.setStringToFirstPosition(Tabellen, tabelle); RezeptTabelleComboBox.removeAllItems();
							for (int i=0; i < Tabellen.length; i++) RezeptTabelleComboBox.addItem(Tabellen[i]);}
						// The same list object is cleared before it is rebuilt for this box and
						// the next one, so no entries carry over from the previous box.
						if (DBNameComboBox.getItemCount()>0 && SchlagwortTabelleComboBox != null) {
							String DBName = (String) DBNameComboBox.getSelectedItem();
							String tabelle = (String) SchlagwortTabelleComboBox.getSelectedItem(); Zeilen.clear(); Zeilen.add("*"); Zeilen.add("*,T"); Zeilen.add("*,TV"); 
							Zeilen.add("*,V"); if (!(DBName.compareTo("*")==0)){Tabellen = FDB.getTables(DBName, ""); for (int i=0;i<Tabellen.length;i++) Zeilen.add(Tabellen[i]);}
							Tabellen = FString.arrayListToStringArray(Zeilen); Tabellen = FString.setStringToFirstPosition(Tabellen, tabelle); SchlagwortTabelleComboBox.removeAllItems();
							for (int i=0; i < Tabellen.length; i++) SchlagwortTabelleComboBox.addItem(Tabellen[i]);}
						if (DBNameComboBox.getItemCount()>0 && SchlagwortAusnahmenTabelleComboBox != null) {
							String DBName = (String) DBNameComboBox.getSelectedItem();
							String tabelle = (String) SchlagwortAusnahmenTabelleComboBox.getSelectedItem(); Zeilen.clear(); Zeilen.add("*"); Zeilen.add("*,T"); Zeilen.add("*,TV"); 
							Zeilen.add("*,V"); if (!(DBName.compareTo("*")==0)){Tabellen = FDB.getTables(DBName, ""); for (int i=0;i<Tabellen.length;i++) Zeilen.add(Tabellen[i]);}
							Tabellen = FString.arrayListToStringArray(Zeilen); Tabellen = FString.setStringToFirstPosition(Tabellen, tabelle); SchlagwortAusnahmenTabelleComboBox.removeAllItems();
							for (int i=0; i < Tabellen.length; i++) SchlagwortAusnahmenTabelleComboBox.addItem(Tabellen[i]);}
						// Ende Speziallogik		
						resetFocus();}
					// The accepted name is added again with the flag true, the form getWerte uses
					// to put a value into a box.
					if (Ergebnis.length() > 0) DBNameComboBox.addStringItem(Ergebnis, true);
				}
				// Updated even when the checks failed, so choosing the same rejected entry again
				// is not rechecked until a different entry has been handled.
				LetzterEintrag = Eintrag;
			}
			resetFocus();
		}
	}

	/**
	 * Clears the saved history of the DBName box; the other Reset buttons do the same for their
	 * own boxes.
	 */
	class DBNameComboBoxResetHistorieAL implements ActionListener { public void actionPerformed(ActionEvent e) {DBNameComboBox.resetHistory(); resetFocus();}}
	
	class FunktionButtonAL implements ActionListener {
		public void actionPerformed(ActionEvent e) { 
			// Explains the three codes S, B and A offered in the Funktion box.
			JOptionPane.showMessageDialog(getContentPane(),"S=Schlagworte aktualisieren"+System.getProperty("line.separator")+"B=Output fuer Bento erzeugen"+System.getProperty("line.separator")+"A=Output fuer Bento erzeugen, nach Art aufgeteilt", "Info zu: Funktion" , JOptionPane.INFORMATION_MESSAGE);
			resetFocus();}}
	
	class FunktionComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Stores the selection in rezepte and adds the value read back from rezepte with the
			// flag false; the concatenation with "" turns a null value into the text "null". The
			// other table and number boxes follow the same steps.
			rezepte.setFunktion((String) FunktionComboBox.getSelectedItem());
			FunktionComboBox.addStringItem(""+rezepte.getFunktion(), false);
			resetFocus();}}
	
	class RezeptTabelleComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			rezepte.setRezeptTabelle((String) RezeptTabelleComboBox.getSelectedItem());
			RezeptTabelleComboBox.addStringItem(""+rezepte.getRezeptTabelle(), false);
			resetFocus();}}
	
	class SchlagwortTabelleComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			rezepte.setSchlagwortTabelle((String) SchlagwortTabelleComboBox.getSelectedItem());
			SchlagwortTabelleComboBox.addStringItem(""+rezepte.getSchlagwortTabelle(), false);
			resetFocus();}}
	
	class SchlagwortAusnahmenTabelleComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			rezepte.setSchlagwortAusnahmenTabelle((String) SchlagwortAusnahmenTabelleComboBox.getSelectedItem());
			SchlagwortAusnahmenTabelleComboBox.addStringItem(""+rezepte.getSchlagwortAusnahmenTabelle(), false);
			resetFocus();}}
	
	class Schlagworte_loeschenAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
          	// The source is told apart by the start of its toString text: a JCheckBoxMenuItem
          	// copies its state to the toggle, while a JCheckBox or JToggleButton, whichever FGUI
          	// made, copies to the menu item. The "[" after the class name keeps "JCheckBox[" from
          	// matching the menu item.
          	if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {Schlagworte_loeschenCheckBox.setSelected(Schlagworte_loeschenCheckBoxMenuItem.isSelected());}
          	if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {Schlagworte_loeschenCheckBoxMenuItem.setSelected(Schlagworte_loeschenCheckBox.isSelected());}
          	resetFocus();}}
	
	class Zubereitung_in_SchlagworteAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
          	// Same two-way sync as Schlagworte_loeschenAL, for the second Rezepte option.
          	if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {Zubereitung_in_SchlagworteCheckBox.setSelected(Zubereitung_in_SchlagworteCheckBoxMenuItem.isSelected());}
          	if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {Zubereitung_in_SchlagworteCheckBoxMenuItem.setSelected(Zubereitung_in_SchlagworteCheckBox.isSelected());}
          	resetFocus();}}
	
	class VerzeichnisAL implements ActionListener {  	// Button Verzeichnis
		/**
		 * Accepts directories only; like the DBName chooser it is kept by the listener, so the
		 * last directory is remembered.
		 */
		JFileChooser Auswahl = new JFileChooser();
		public VerzeichnisAL() {
			Auswahl.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			Auswahl.setApproveButtonText("Auswahl Verzeichnis");
    	}
		@Override
		public void actionPerformed(ActionEvent ae) {
			if (VerzeichnisComboBox.getSelectedIndex() >= 0) {Auswahl.setCurrentDirectory(new File((String) VerzeichnisComboBox.getSelectedItem()));}
			if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION){
				// The result of FDatei.checkDatei with the codes 'V' and 'W' is added with the
				// flag true without a further test.
				VerzeichnisComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'V','W', "Verzeichnis", false, null), true);
			}
		}
	}
	
	class VerzeichnisComboBoxAL implements ActionListener {
		/**
		 * Same last-entry rule as in DBNameComboBoxAL; a typed directory is added with the flag
		 * true only when FDatei.checkDatei returns a non-empty result.
		 */
		String LetzterEintrag = "";
		public void actionPerformed(ActionEvent e) {
			resetFocus();
			String Eintrag = (String) VerzeichnisComboBox.getSelectedItem();
			if (Eintrag != null){
				if (Eintrag.compareTo(LetzterEintrag) != 0){		// neuen Eintrag erkannt
					String Ergebnis = ""; {Ergebnis = FDatei.checkDatei(Eintrag, 'V', 'W', "Verzeichnis");}
					if (Ergebnis.length() > 0) VerzeichnisComboBox.addStringItem(Ergebnis, true);
				}
				LetzterEintrag = Eintrag;
			}
			resetFocus();
		}
	}
	
	class VerzeichnisComboBoxResetHistorieAL implements ActionListener { public void actionPerformed(ActionEvent e) {VerzeichnisComboBox.resetHistory(); resetFocus();}}
	
	class Auswahl_neuesteComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// The text goes to rezepte's String setter; what is added back to the history is
			// rezepte's value after that setter, turned into text.
			rezepte.setAuswahl_neueste((String) Auswahl_neuesteComboBox.getSelectedItem());
			Auswahl_neuesteComboBox.addStringItem(""+rezepte.getAuswahl_neueste(), false);
			resetFocus();}}
	
	class Auswahl_neuesteComboBoxResetHistorieAL implements ActionListener { public void actionPerformed(ActionEvent e) {Auswahl_neuesteComboBox.resetHistory(); resetFocus();}}
	
	class Auswahl_letzte_TageComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			rezepte.setAuswahl_letzte_Tage((String) Auswahl_letzte_TageComboBox.getSelectedItem());
			Auswahl_letzte_TageComboBox.addStringItem(""+rezepte.getAuswahl_letzte_Tage(), false);
			resetFocus();}}
	
	class Auswahl_letzte_TageComboBoxResetHistorieAL implements ActionListener { public void actionPerformed(ActionEvent e) {Auswahl_letzte_TageComboBox.resetHistory(); resetFocus();}}
	
	class VonComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			rezepte.setVon((String) VonComboBox.getSelectedItem());
			VonComboBox.addStringItem(""+rezepte.getVon(), false);
			resetFocus();}}
	
	class VonComboBoxResetHistorieAL implements ActionListener { public void actionPerformed(ActionEvent e) {VonComboBox.resetHistory(); resetFocus();}}
	
	class BisComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			rezepte.setBis((String) BisComboBox.getSelectedItem());
			BisComboBox.addStringItem(""+rezepte.getBis(), false);
			resetFocus();}}
	
	class BisComboBoxResetHistorieAL implements ActionListener { public void actionPerformed(ActionEvent e) {BisComboBox.resetHistory(); resetFocus();}}

    // Allgemeine Funktionen
    public void callHilfe() {
    	// The text is assembled by FString.verbindenStringArray calls in this order: rezepte's
    	// help text, the array of one "" joined with itself, rezepte's parameter description, and
    	// the resource "GUIStandardfunktionen"; the result is shown with the logo.
    	String HilfeText[] = {""}; HilfeText = FString.verbindenStringArray(HilfeText, HilfeText);
    	HilfeText = FString.verbindenStringArray(rezepte.getHilfeText(), HilfeText);
    	HilfeText = FString.verbindenStringArray(HilfeText, rezepte.getParameterBeschreibung());
    	HilfeText = FString.verbindenStringArray(HilfeText, Futi.readResource("GUIStandardfunktionen"));
    	FGUI.displayInfoText(HilfeText, "Hilfe", this.getContentPane(),FGUI.makeImageIcon("Logo.jpg"));
    }
	
    /**
     * anzahlZeilen is the number of text-area rows traded for the bottom panel: it is taken from
     * the row slider when the panel is shown and added back when it is hidden, and rows and
     * columns are then reapplied from the sliders. With 0, as at startup, only the panel and label
     * 1 change.
     */
    void changeButtons(int anzahlZeilen) {
    	if (_ZeigeButtonsCheckBoxMenuItem.isSelected()) {
    		_ContentPane.add(_SJPanel, BorderLayout.SOUTH); _ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue()-anzahlZeilen); _JTextArea.setRows(_ZeilenTextAreaSlider.getValue()); _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());_JTextAreaLabel1.setVisible(false);
    	} else {
    		_ContentPane.remove(_SJPanel); _ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue()+anzahlZeilen); _JTextArea.setRows(_ZeilenTextAreaSlider.getValue()); _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());_JTextAreaLabel1.setVisible(true);}}
    
    /**
     * Keeps Run and Cancel opposite: when Run and its menu item are enabled, Cancel and its menu
     * item are disabled, and the reverse.
     */
    void changeRunButtons(boolean enable) {
    	_RunButton.setEnabled(enable); _RunMenuItem.setEnabled(enable); _CancelButton.setEnabled(!enable); _CancelMenuItem.setEnabled(!enable);
    }
    
    /**
     * Clears the output before Check, Run and the command-line action when the "Reset Output"
     * toggle is selected.
     */
    void checkClearOutput() {if (_ResetOutputCheckBox.isSelected()) {clearOutput();}}
    
    void clearOutput() {_JTextArea.setText("");}
    
    /**
     * Disposes every frame whose title equals the caller name, but only when closing the caller
     * was switched on and a non-empty name was set; both are only set through set_CloseCaller and
     * set_CallerName, so by default nothing happens.
     */
    void closeCaller() {
    	if (this.is_CloseCaller() && this.get_CallerName() != null && this.get_CallerName().length() > 0) {
    		for (int i=0; i<Frame.getFrames().length; i++) {		//dispose aller Frames mit diesem Namen
				if (Frame.getFrames()[i].getTitle().compareTo(this.get_CallerName())==0) {Frame.getFrames()[i].dispose();}}
        }
    }
    
    void execRunMitSwingWorker() {	// Vorbereitete Routine, um dauerhaft laufende Tasks ablaufen zu lassen. Startet einen eigenen Thread
	    // Output clearing and setWerte run on the event thread before the worker starts, so the
	    // worker sees values taken before it began; the "Zeige Parameter" state is captured in a
	    // final local for the worker to read.
	    checkClearOutput(); setWerte(); final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();
	    // werteInsGUI is set in doInBackground and read in done(), which SwingWorker runs on the
	    // event thread after doInBackground has finished.
	    SwingWorker<String, String> worker = new SwingWorker<String, String>() { boolean werteInsGUI = false;
				@Override
				protected String doInBackground() throws Exception {
					// The output is cleared and the GUI copied into rezepte before the worker
					// starts. Steps here in order: reset the cancel flag, count the run. Counting
					// comes before the start line so the line and the prefix show the same number.
					// When the time of day is not already added to each message, it is shown here.
					FProt fProt = FProt.instance(); set_SwingWorker_Abbruch(false); _SwingWorker_Thread = Thread.currentThread(); increment_Anzahl_Runs(); fProt.prot("=========== Start "+get_Anzahl_Runs()+". Verarbeitung"+(fProt.isMitUhrzeit() ? "" : " : "+Futi.getZeit())+" ===========");
					// With the counter option on, following messages get the prefix "V" plus the
					// run number, for example "V3" in the third run; prot_SwingWorker_Ende clears
					// it.
					if (is_ZeigeDurchlaufzaehler()) fProt.setUserPrefix("V"+(get_Anzahl_Runs()));
					_SwingWorker_Start = new Date().getTime();
    				// Exceptions from rezepte.run are logged with their stack trace and the worker
    				// still returns normally, so done() writes the "Ende" line. Thread.stop from
    				// Cancel raises ThreadDeath, an Error this catch does not take, but the
    				// finally block still clears _SwingWorker_Thread.
    				try { if (zeigeParameter) {rezepte.zeigenParameter();} rezepte.run(); if (rezepte.isSetzenWerteInGUInachRun()) {werteInsGUI = true;} return "";}
    				catch (Exception e) { fProt.prot(e.toString()); for (StackTraceElement ste : e.getStackTrace()) {fProt.prot(ste.toString());} return "";}
    				finally { _SwingWorker_Thread = null;}}
				// done() copies rezepte back into the controls only when rezepte asked for it
				// after a run without exception, writes the end line unless Cancel already wrote
				// one, and re-enables Run in every case, also after a cancel.
				@Override
    			protected void done() { if (werteInsGUI) {getWerte();} if (!is_SwingWorker_Abbruch()) {prot_SwingWorker_Ende("Ende");} changeRunButtons(true);}};
    		worker.execute();		// Ausgaben erscheinen in der TextArea
    }
    
    int get_Anzahl_Runs() {
		return _Anzahl_Runs;
	}
    
    public String get_CallerName() {
		return _CallerName;
	}
    
    /**
     * Copies rezepte back into the controls with the flag true: text parameters only when
     * non-empty, both options into toggle and menu item, and the four numbers in every case, as
     * decimal text.
     */
    void getWerte() {
		if (rezepte.getFunktion().length() != 0) { FunktionComboBox.addStringItem(rezepte.getFunktion(), true);}
		if (rezepte.getDBName().length() != 0) { DBNameComboBox.addStringItem(rezepte.getDBName(), true);}
		if (rezepte.getRezeptTabelle().length() != 0) { RezeptTabelleComboBox.addStringItem(rezepte.getRezeptTabelle(), true);}
		if (rezepte.getSchlagwortTabelle().length() != 0) { SchlagwortTabelleComboBox.addStringItem(rezepte.getSchlagwortTabelle(), true);}
		if (rezepte.getSchlagwortAusnahmenTabelle().length() != 0) { SchlagwortAusnahmenTabelleComboBox.addStringItem(rezepte.getSchlagwortAusnahmenTabelle(), true);}
		Schlagworte_loeschenCheckBox.setSelected(rezepte.isSchlagworte_loeschen()); Schlagworte_loeschenCheckBoxMenuItem.setSelected(rezepte.isSchlagworte_loeschen());
		Zubereitung_in_SchlagworteCheckBox.setSelected(rezepte.isZubereitung_in_Schlagworte()); Zubereitung_in_SchlagworteCheckBoxMenuItem.setSelected(rezepte.isZubereitung_in_Schlagworte());
		if (rezepte.getVerzeichnis().length() != 0) { VerzeichnisComboBox.addStringItem(rezepte.getVerzeichnis(), true);}
		Auswahl_neuesteComboBox.addStringItem((new Integer(rezepte.getAuswahl_neueste())).toString(), true);
		Auswahl_letzte_TageComboBox.addStringItem((new Integer(rezepte.getAuswahl_letzte_Tage())).toString(), true);
		VonComboBox.addStringItem((new Integer(rezepte.getVon())).toString(), true);
		BisComboBox.addStringItem((new Integer(rezepte.getBis())).toString(), true);
	}

	/**
	 * Called on the worker thread from doInBackground, once per run.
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
    
    void loadParameterOhneGUI() {}
    
    /**
     * The end line holds the label, the run number, the time of day unless FProt already adds it,
     * and the duration with exactly two decimals in the default locale; 4500 ms gives "4,50" under
     * a German locale or "4.50" under an English one.
     */
    void prot_SwingWorker_Ende(String text) {
		FProt fProt = FProt.instance();
 		NumberFormat nf = NumberFormat.getInstance(); nf.setMaximumFractionDigits(2); nf.setMinimumFractionDigits(2);
 		// The "V" prefix is removed before the end line is written, so the end line itself carries
 		// no prefix.
 		if (is_ZeigeDurchlaufzaehler()) fProt.setUserPrefix("");
		fProt.prot("=========== "+text+" ("+get_Anzahl_Runs()+") : "+(fProt.isMitUhrzeit() ? "" : Futi.getZeit()+", ")+nf.format((new Date().getTime()-_SwingWorker_Start)/1000.)+" Sek. ===========");
	}
    
    /**
     * Most handlers call this; it moves focus to the root pane only when the "Reset Focus" option
     * is on.
     */
    void resetFocus() {if (is_ResetFocus()) {this.getRootPane().requestFocus();}}
    
    /**
     * Opens a new, separate window of this class, gives it the title "Rezepte" that _EndeAL looks
     * for, the icon and the stored location and size, then applies closeCaller on this instance.
     */
    public void run() {
    	JFrame f = new RezepteG(); f.setTitle("Rezepte"); f.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage()); f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE); FGUI.setOrtGroesse(f, Futi.getClassName(f)); f.setVisible(true); closeCaller();	// Speziellen Frame erzeugen
    }
    
    /**
     * The keys "OrtGroesse" and "LookAndFeel" are written under the class name, and "LookAndFeel"
     * is read back in the constructor; the geometry is stored as x:y:width:height, for example
     * "100:50:800:600".
     */
    void saveHistorieUndEinstellungen() {
    	FunktionComboBox.writeHistory(); DBNameComboBox.writeHistory(); RezeptTabelleComboBox.writeHistory(); SchlagwortTabelleComboBox.writeHistory(); SchlagwortAusnahmenTabelleComboBox.writeHistory(); VerzeichnisComboBox.writeHistory(); Auswahl_neuesteComboBox.writeHistory(); Auswahl_letzte_TageComboBox.writeHistory(); VonComboBox.writeHistory(); BisComboBox.writeHistory();
    	Futi.instance().saveField(Futi.getClassName(this), "OrtGroesse", this.getX()+":"+this.getY()+":"+this.getWidth()+":"+this.getHeight());
    	Futi.instance().saveField(Futi.getClassName(this), "LookAndFeel", _FLookAndFeel.getLnFName());
    	FGUI.instance().saveCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);
    }
    
    void set_CallerName(String callerName) {
		this._CallerName = callerName;
	}

    void set_CloseCaller(boolean closeCaller) {
		this._CloseCaller = closeCaller;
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
    
    /**
     * A null getCurrentItem sends the setter without argument to rezepte; otherwise the box text
     * is passed on. The booleans are taken from the toggle buttons, which their listeners keep
     * equal to the menu items.
     */
    void setWerte() {
 		if (FunktionComboBox.getCurrentItem() == null ) rezepte.setFunktion(); else rezepte.setFunktion(FunktionComboBox.getCurrentItem());
 		if (DBNameComboBox.getCurrentItem() == null ) rezepte.setDBName(); else rezepte.setDBName(DBNameComboBox.getCurrentItem());
 		if (RezeptTabelleComboBox.getCurrentItem() == null ) rezepte.setRezeptTabelle(); else rezepte.setRezeptTabelle(RezeptTabelleComboBox.getCurrentItem());
 		if (SchlagwortTabelleComboBox.getCurrentItem() == null ) rezepte.setSchlagwortTabelle(); else rezepte.setSchlagwortTabelle(SchlagwortTabelleComboBox.getCurrentItem());
 		if (SchlagwortAusnahmenTabelleComboBox.getCurrentItem() == null ) rezepte.setSchlagwortAusnahmenTabelle(); else rezepte.setSchlagwortAusnahmenTabelle(SchlagwortAusnahmenTabelleComboBox.getCurrentItem());
 		rezepte.setSchlagworte_loeschen(Schlagworte_loeschenCheckBox.isSelected());
 		rezepte.setZubereitung_in_Schlagworte(Zubereitung_in_SchlagworteCheckBox.isSelected());
 		if (VerzeichnisComboBox.getCurrentItem() == null ) rezepte.setVerzeichnis(); else rezepte.setVerzeichnis(VerzeichnisComboBox.getCurrentItem());
 		if (Auswahl_neuesteComboBox.getCurrentItem() == null ) rezepte.setAuswahl_neueste(); else rezepte.setAuswahl_neueste(Auswahl_neuesteComboBox.getCurrentItem());
 		if (Auswahl_letzte_TageComboBox.getCurrentItem() == null ) rezepte.setAuswahl_letzte_Tage(); else rezepte.setAuswahl_letzte_Tage(Auswahl_letzte_TageComboBox.getCurrentItem());
 		if (VonComboBox.getCurrentItem() == null ) rezepte.setVon(); else rezepte.setVon(VonComboBox.getCurrentItem());
 		if (BisComboBox.getCurrentItem() == null ) rezepte.setBis(); else rezepte.setBis(BisComboBox.getCurrentItem());
	}

	/**
	 * Starts one window; its title "Rezepte" is what _EndeAL uses to find the windows to dispose.
	 */
	public static void main(String[] args) {
		// Adhoc Frame fuer diese spezielle Klasse
		JFrame f = new RezepteG();
		f.setTitle("Rezepte");
		// On macOS the icon goes to the dock through com.apple.eawt.Application, and any failure
		// there, such as the class being absent, is ignored; on other systems it becomes the
		// window icon.
		if (FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X")==0){
			try { Class.forName("com.apple.eawt.Application").newInstance(); Application.getApplication().setDockIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());} catch (Exception e) {}// ClassNotFoundException, InstantiationException, IllegalAccessException 
		} else {
			f.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
		}
		// Closing the window only disposes it and does not call saveHistorieUndEinstellungen;
		// Ende, EndeAll and the save action do.
		f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		FGUI.setOrtGroesse(f, Futi.getClassName(f)); f.setVisible(true);
	}
	
}

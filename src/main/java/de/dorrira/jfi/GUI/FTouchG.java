/*
 * Builds a Swing window around the shared fTouch engine: menus, a toolbar, one history combo box
 * per parameter, sliders that size the output area registered with FProt, and check box and slider
 * states restored from the settings. Check, Run and the command-line action first copy widget
 * values into fTouch through setWerte. Run executes fTouch.run on a SwingWorker thread, which
 * Cancel can find through _SwingWorker_Thread and stop; done re-enables the buttons. Paired check
 * boxes and menu items are kept in step by listeners that inspect the event source, and
 * saveHistorieUndEinstellungen writes histories, window bounds, look and feel and widget states.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

import de.dorrira.jfi.FTouch;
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
 * Every listener is an inner class, so it reaches the frame's widgets and fTouch directly; most of
 * them end by calling resetFocus.
 */
public class FTouchG extends JFrame {
	private static final long					serialVersionUID					= 1L;

	/**
	 * Receives the Ansicht menu together with _LookAndFeelAL, applies the look and feel saved
	 * under LookAndFeel at the end of the constructor, and supplies the name that
	 * saveHistorieUndEinstellungen stores again.
	 */
	final FLookAndFeel			_FLookAndFeel						= new FLookAndFeel( );

	JCheckBoxMenuItem			_ZeigeParameterCheckBoxMenuItem		= null;
	JCheckBoxMenuItem			_ResetOutputCheckBoxMenuItem		= null;
	JToggleButton				_ZeigeParameterCheckBox				= null;
	/**
	 * Start time in epoch milliseconds, set on the worker thread after the Start line is logged
	 * and read by prot_SwingWorker_Ende to print the elapsed seconds.
	 */
	long						_SwingWorker_Start;
	/**
	 * True once Cancel has stopped the worker. It is reset at each run start and checked in done,
	 * so a cancelled run logs only its Abbruch line and not a second Ende line.
	 */
	boolean						_SwingWorker_Abbruch;
	/**
	 * Holds the worker's thread while fTouch runs and is cleared in the finally block; volatile
	 * because the worker thread writes it and _CancelAL on the event thread reads it, stopping
	 * only a thread identical to this one.
	 */
	volatile Thread				_SwingWorker_Thread;
	JToggleButton				_ResetOutputCheckBox				= null;
	JSlider						_MsgLevelSlider						= null;
	JLabel						_MsgLevelLabel						= null;
	JLabel						_JTextAreaLabel1					= null;
	JLabel						_JTextAreaLabel2					= null;
	JPanel						_SJPanel							= null;
	JCheckBoxMenuItem			_ZeigeButtonsCheckBoxMenuItem		= null;
	JCheckBoxMenuItem			_MsgLevelMitAnzeigenCheckBoxMenuItem;
	JCheckBoxMenuItem			_ResetFocusCheckBoxMenuItem			= null;
	JCheckBoxMenuItem			_TextareaZeilenUmbrechenCheckBoxMenuItem	= null;
	JCheckBoxMenuItem			_ZeigeDurchlaufzaehlerCheckBoxMenuItem			= null;
	JMenuItem					_RunMenuItem						= null;
	JMenuItem					_CancelMenuItem						= null;
	JButton						_RunButton							= null;
	JButton						_CancelButton						= null;
	JCheckBoxMenuItem			_FProtMitUhrzeitCheckBoxMenuItem					= null;
	JSlider						_ZeilenTextAreaSlider				= null;
	JSlider						_SpaltenTextAreaSlider				= null;
	JLabel						_ZeilenTextAreaLabel				= null;
	JLabel						_SpaltenTextAreaLabel				= null;
	/**
	 * Optional extra text areas; they stay null in this class, and every use checks for null
	 * first.
	 */
	FJTextArea					_JTextArea							= null;
	FJTextArea					_JTextArea1							= null;
	FJTextArea					_JTextArea2							= null;
	Container					_ContentPane						= null;
	/**
	 * Fifteen widgets whose states are restored from the settings and saved to them as one array;
	 * the constructor fixes their order.
	 */
	JComponent					_CheckBoxenUndSlider[];
	
	/**
	 * Mirrors of menu options, set from the menu items at construction and again by their
	 * listeners.
	 */
	private boolean				_ResetFocus;
	private boolean				_TextareaZeilenUmbrechen;
	private boolean				_ZeigeDurchlaufzaehler;
	/**
	 * Set only through set_CloseCaller and set_CallerName and read only by closeCaller.
	 */
	private boolean				_CloseCaller;
	private String				_CallerName;
	/**
	 * Counts the runs started in this window; it numbers the Start and end log lines and the V
	 * prefix, and it is incremented on the worker thread.
	 */
	private int					_Anzahl_Runs						= 0;

	/**
	 * Each combo box keeps a history stored under Futi.getClassName(this) plus a dot and the
	 * parameter name, given when the box is made.
	 */
	FJComboBox					DateiComboBox						= null;
	FJComboBox					ListeComboBox						= null;
	FJComboBox					AddMinutenComboBox					= null;
	FJComboBox					AddSekundenComboBox					= null;
	FJComboBox					AddMillisekundenComboBox			= null;
	FJComboBox					RandomMinutenComboBox				= null;
	FJComboBox					TagComboBox							= null;
	FJComboBox					ZeitComboBox						= null;
	JCheckBoxMenuItem			MitUnterverzeichnissenCheckBoxMenuItem		= null;
	JToggleButton				MitUnterverzeichnissenCheckBox		= null;

	/**
	 * The engine that does the work; the GUI writes parameters into it before Check, Run and the
	 * command-line action, and reads them back after runs that ask for it.
	 */
	FTouch						fTouch								= new FTouch ( );

	public FTouchG ( ) {
		/* GUI-Eigenschaften suchen und setzen */
		FGUI fGUI = FGUI.instance( );
		fGUI.hashCode( );

		/* Look And Feel auf dem Betriebssystem angemessenes Standardwert setzen */
		try {
			// Set before any component is created, so every widget built below gets this look and
			// feel; a failure is ignored and leaves the default in place.
			UIManager.setLookAndFeel( FLookAndFeel.getPreferredLookAndFeel( ) );
		} catch ( Exception exception ) {
		} // end try-catch

		/* History Verzeichnis pruefen */
		FGUI.instance( ).checkHistoriePfad( );
		
		/* Parameter einlesen ohne besondere Funktionalitaet */
		loadParameterOhneGUI( );
		
		/* Menue anlegen */
		JMenuBar menueLeiste = new JMenuBar( );
		// Each top-level menu gets a keyboard mnemonic from its first letter; the toolbar is later
		// added to this same menu bar rather than to the content pane.
		JMenu menueDatei = new JMenu( "Datei" );
		menueDatei.setMnemonic( 'D' );
		menueLeiste.add( menueDatei );
		JMenu menueBearbeiten = new JMenu( "Bearbeiten" );
		menueBearbeiten.setMnemonic( 'B' );
		menueLeiste.add( menueBearbeiten );
		JMenu menueAnsicht = new JMenu( "Ansicht" );
		menueAnsicht.setMnemonic( 'A' );
		menueLeiste.add( menueAnsicht );
		JMenu menueOptionen = new JMenu( "Optionen" );
		menueOptionen.setMnemonic( 'O' );
		menueLeiste.add( menueOptionen );
		JMenu menueExtras = new JMenu( "Extras" );
		menueExtras.setMnemonic( 'E' );
		menueLeiste.add( menueExtras );
		JMenu menueHilfe = new JMenu( "Hilfe" );
		menueHilfe.setMnemonic( 'H' );
		menueLeiste.add( menueHilfe );

		/* Icons fuer Menue und Toolsbar sowie jeweilige ActionListener anlegen */
		ImageIcon ClearIcon = FGUI.makeImageIcon( "Clear.gif" );
		ImageIcon CheckIcon = FGUI.makeImageIcon( "Check.gif" );
		ImageIcon RunIcon = FGUI.makeImageIcon( "Run.gif" );
		ImageIcon CancelIcon = FGUI.makeImageIcon( "Stop2.gif" );
		ImageIcon CommandLineIcon = FGUI.makeImageIcon( "CommandLine.gif" );
		ImageIcon EndeIcon = FGUI.makeImageIcon( "Ende.gif" );
		ImageIcon EndeAllIcon = FGUI.makeImageIcon( "EndeAll.gif" );
		ImageIcon CopyIcon = FGUI.makeImageIcon( "Copy.gif" );
		ImageIcon HilfeIcon = FGUI.makeImageIcon( "Hilfe.gif" );
		ImageIcon SpeichernAlleIcon = FGUI.makeImageIcon( "SaveAll.gif" );

		// Listener objects are created once and shared, so a menu item, a toolbar button and a
		// panel button that trigger the same action run the same object.
		ActionListener _endeAL = new _EndeAL ( );
		ActionListener _endeAllAL = new _EndeAllAL ( );
		ActionListener _checkAL = new _CheckAL ( );
		ActionListener _runAL = new _RunAL ( );
		ActionListener _cancelAL = new _CancelAL( );
		ActionListener _commandLineAL = new _CommandLineAL ( );
		ActionListener _copyAL = new _CopyAL ( );
		ActionListener _clearOutputAL = new _ClearOutputAL ( );
		ActionListener _resetOutputAL = new _ResetOutputAL ( );
		ActionListener _lookAndFeelAL = new _LookAndFeelAL ( );
		ActionListener _zeigeParameterAL = new _ZeigeParameterAL ( );
		ActionListener _zeigeButtonsAL = new _ZeigeButtonsAL ( );
		ActionListener _msgLevelMitAnzeigenAL = new _MsgLevelMitAnzeigenAL ( );
		ActionListener _zeigeDurchlaufzaehlerAL = new _ZeigeDurchlaufzaehlerAL ( );
		ActionListener _resetFocusAL = new _ResetFocusAL ( );
		ActionListener _textareaZeilenUmbrechenAL = new _TextareaZeilenUmbrechenAL ( );
		ActionListener _fProtMitUhrzeitAL = new _FProtMitUhrzeitAL ( );
		ActionListener _speichernAlleAL = new _SpeichernAlleAL ( );
		ActionListener _hilfeAL = new _HilfeAL ( );
		ActionListener _ueberAL = new _UeberAL ( );
		/* Listener der GUI-Elemente */
		ChangeListener _msgLevelSliderCL = new _MsgLevelSliderCL ( );
		ChangeListener _zeilenTextAreaSliderCL = new _ZeilenTextAreaSliderCL ( );
		ChangeListener _spaltenTextAreaSliderCL = new _SpaltenTextAreaSliderCL ( );
		CaretListener _textAreaCL = new _TextAreaCL ( );

		// One DateiAL serves both the Datei menu item and the Datei button, so both open the same
		// JFileChooser, which remembers its last folder between openings; the same holds for
		// ListeAL.
		ActionListener dateiAL = new DateiAL ( );
		ActionListener dateiComboBoxAL = new DateiComboBoxAL ( );
		ActionListener dateiComboBoxResetHistorieAL = new DateiComboBoxResetHistorieAL ( );

		ActionListener listeAL	= new ListeAL ( );
		ActionListener listeComboBoxAL = new ListeComboBoxAL ( );
		ActionListener listeComboBoxResetHistorieAL = new ListeComboBoxResetHistorieAL ( );

		ActionListener addMinutenComboBoxAL = new AddMinutenComboBoxAL ( );
		ActionListener addMinutenComboBoxResetHistorieAL = new AddMinutenComboBoxResetHistorieAL ( );

		ActionListener addSekundenComboBoxAL = new AddSekundenComboBoxAL ( );
		ActionListener addSekundenComboBoxResetHistorieAL = new AddSekundenComboBoxResetHistorieAL ( );

		ActionListener addMillisekundenComboBoxAL = new AddMillisekundenComboBoxAL ( );
		ActionListener addMillisekundenComboBoxResetHistorieAL = new AddMillisekundenComboBoxResetHistorieAL ( );

		ActionListener randomMinutenComboBoxAL = new RandomMinutenComboBoxAL ( );
		ActionListener randomMinutenComboBoxResetHistorieAL = new RandomMinutenComboBoxResetHistorieAL ( );

		ActionListener tagComboBoxAL = new TagComboBoxAL ( );
		ActionListener tagComboBoxResetHistorieAL = new TagComboBoxResetHistorieAL ( );

		ActionListener zeitComboBoxAL = new ZeitComboBoxAL ( );
		ActionListener zeitComboBoxResetHistorieAL = new ZeitComboBoxResetHistorieAL ( );

		ActionListener mitUnterverzeichnissenAL = new MitUnterverzeichnissenAL ( );

		/* Menue und Toolbar definieren */
		menueDatei.add( FGUI.makeJMenuItem( "Datei", dateiAL ) );
		menueDatei.add( FGUI.makeJMenuItem( "Liste", listeAL ) );
		menueDatei.addSeparator( );
		menueDatei.add( FGUI.makeJMenuItem( "Ende", "Beenden", EndeIcon, 'B', _endeAL ) );
		menueDatei.add( FGUI.makeJMenuItem( "Beenden alle Java-Applikationen von M.Muster",
				EndeAllIcon, 'A', _endeAllAL ) );

		menueBearbeiten.add( FGUI.makeJMenuItem( "Check", "Check Parameter", CheckIcon, 'C', _checkAL) );
		// Kept in fields because changeRunButtons switches these menu items together with the
		// toolbar buttons; both must exist before changeRunButtons is first called.
		_RunMenuItem = FGUI.makeJMenuItem( "_Run", "Ausfuehren", RunIcon, 'A', _runAL );
		menueBearbeiten.add( _RunMenuItem );
		_CancelMenuItem = FGUI.makeJMenuItem( "_Cancel", "Abbrechen", CancelIcon, 'X', _cancelAL );
		menueBearbeiten.add( _CancelMenuItem );
		menueBearbeiten.add( FGUI.makeJMenuItem( "CommandlineAufruf", "Commandline Aufruf in Zwischenablage kopieren",
				CommandLineIcon, 'L', _commandLineAL ) );
		menueBearbeiten.add( FGUI.makeJMenuItem( "Copy", "Kopieren in Zwischenablage",
				CopyIcon, 'K', _copyAL ) );
		menueBearbeiten.add( FGUI.makeJMenuItem( "ClearOutput", "Clear Output", ClearIcon, 'R', _clearOutputAL ) );

		// Fills the Ansicht menu with look-and-feel entries first; the view check boxes are
		// appended after them.
		_FLookAndFeel.setMenue( menueAnsicht, _lookAndFeelAL );
		_TextareaZeilenUmbrechenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ( "_TextareaZeilenUmbrechenCheckBoxMenuItem",
				"Zeilen Umbrechen in Textarea", _textareaZeilenUmbrechenAL );
		// All view options start deselected here; their saved states are applied later by
		// restoreCheckBoxenUndSlider, since each of them is in _CheckBoxenUndSlider.
		_TextareaZeilenUmbrechenCheckBoxMenuItem.setSelected( false );
		menueAnsicht.add( _TextareaZeilenUmbrechenCheckBoxMenuItem );
		_MsgLevelMitAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ( "_MsgLevelMitAnzeigen",
				"MsgLevel bei Meldungen mit anzeigen", _msgLevelMitAnzeigenAL );
		_MsgLevelMitAnzeigenCheckBoxMenuItem.setSelected( false );
		menueAnsicht.add( _MsgLevelMitAnzeigenCheckBoxMenuItem );
		_FProtMitUhrzeitCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ( "_FProtMitUhrzeit",
				"Uhrzeit bei Meldungen mit anzeigen", _fProtMitUhrzeitAL );
		_FProtMitUhrzeitCheckBoxMenuItem.setSelected( false );
		menueAnsicht.add( _FProtMitUhrzeitCheckBoxMenuItem );
		_ZeigeButtonsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ( "_ZeigeButtons", "Zeige Buttons", _zeigeButtonsAL );
		_ZeigeButtonsCheckBoxMenuItem.setSelected( false );
		menueAnsicht.add( _ZeigeButtonsCheckBoxMenuItem );
		_ResetOutputCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ( "_ResetOutputCheckBoxMenuItem", "Reset Output", _resetOutputAL );
		_ResetOutputCheckBoxMenuItem.setSelected( false );
		menueAnsicht.add( _ResetOutputCheckBoxMenuItem );
		_ZeigeParameterCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ( "_ZeigeParameterCheckBoxMenuItem", "Zeige Parameter", _zeigeParameterAL );
		_ZeigeParameterCheckBoxMenuItem.setSelected( false );
		menueAnsicht.add( _ZeigeParameterCheckBoxMenuItem );

		MitUnterverzeichnissenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ( "MitUnterverzeichnissen",
				"mit Unterverzeichnissen, nur relevant, falls Basis Verzeichnis", mitUnterverzeichnissenAL );
		// Both MitUnterverzeichnissen widgets start from fTouch's current value and may be
		// overridden by the array restore, in which they hold indices 13 and 14.
		MitUnterverzeichnissenCheckBoxMenuItem.setSelected( fTouch.isMitUnterverzeichnissen( ) );
		menueOptionen.add( MitUnterverzeichnissenCheckBoxMenuItem );
		
		_ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ( "_ZeigeDurchlaufzaehler",
				"Nummer der Verarbeitung bei jeder Meldung anzeigen", _zeigeDurchlaufzaehlerAL );
		_ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected( false );
		
		menueOptionen.add( _ZeigeDurchlaufzaehlerCheckBoxMenuItem );
		_ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ( "_ResetFocus",
				"Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden",
				_resetFocusAL
				);

		_ResetFocusCheckBoxMenuItem.setSelected( false );
		menueOptionen.add( _ResetFocusCheckBoxMenuItem );

		menueExtras.add( FGUI.makeJMenuItem( "SpeichernEinstellungen", "Einstellungen und Historien speichern",
				SpeichernAlleIcon, 'S', _speichernAlleAL ) );

		menueHilfe.add( FGUI.makeJMenuItem( "Help", "Hilfe", HilfeIcon, 'H', _hilfeAL ) );
		// Passes a null icon, so the About item has no image.
		menueHilfe.add( FGUI.makeJMenuItem( "About", "Ueber FTouch", null, 'U', _ueberAL ) );

		/* Toolsbar anlegen */
		JToolBar aJToolBar = new JToolBar( );
		// A fixed toolbar; it is added to the menu bar at the end, so its buttons sit in the same
		// row as the menus.
		aJToolBar.setFloatable( false );
		aJToolBar.add( FGUI.makeToolBarJButton( "Check", CheckIcon, "Check Parameter", _checkAL ) );
		_RunButton = FGUI.makeToolBarJButton( "Run", RunIcon, "Ausfuehren", _runAL );
		aJToolBar.add( _RunButton );
		_CancelButton = FGUI.makeToolBarJButton( "Cancel", CancelIcon, "Abbrechen", _cancelAL);
		// Enables Run and disables Cancel for the idle state; this must come after _CancelButton
		// is created, because changeRunButtons touches all four run and cancel controls.
		changeRunButtons( true );
		aJToolBar.add( _CancelButton );
		aJToolBar.add( FGUI.makeToolBarJButton( "CommandlineAufruf", CommandLineIcon,
				"Commandline Aufruf in Zwischenablage kopieren", _commandLineAL ) );
		aJToolBar.addSeparator( );
		aJToolBar.add( FGUI.makeToolBarJButton( "Copy", CopyIcon, "Kopieren in Zwischenablage", _copyAL ) );
		aJToolBar.add( FGUI.makeToolBarJButton( "ClearOutput", ClearIcon, "Output zuruecksetzen", _clearOutputAL ) );
		aJToolBar.addSeparator( );
		aJToolBar.add( FGUI.makeToolBarJButton( "SpeichernEinstellungen", SpeichernAlleIcon,
				"Einstellungen und Historien speichern", _speichernAlleAL ) );
		aJToolBar.addSeparator( );
		aJToolBar.add( FGUI.makeToolBarJButton( "Ende", EndeIcon, "Beenden", _endeAL ) );
		// Called without a text argument, unlike the other toolbar buttons.
		aJToolBar.add( FGUI.makeToolBarJButton( EndeAllIcon,
				"Beenden alle Java-Applikationen von M.Muster", _endeAllAL ) );
		aJToolBar.addSeparator( );
		aJToolBar.add( FGUI.makeToolBarJButton( "Help", HilfeIcon, "Hilfe anzeigen", _hilfeAL ) );
		menueLeiste.add( aJToolBar );
		setJMenuBar( menueLeiste );

		/* Panels definieren */
		_ContentPane = getContentPane( );
		// BorderLayout lets changeButtons put the button bar at SOUTH, while allJPanel, added
		// without a constraint, fills CENTER.
		_ContentPane.setLayout( new BorderLayout( ) );
		JPanel allJPanel = new JPanel( );
		// A plain JPanel uses FlowLayout by default, so the cast holds; halving the vertical gap
		// with integer division, for example 5 to 2, packs the parameter rows closer together.
		FlowLayout allJPanelLayoutManager = ( FlowLayout ) allJPanel.getLayout( );
		allJPanelLayoutManager.setVgap( allJPanelLayoutManager.getVgap( ) / 2 );

		/* Eintraege anlegen */
		boolean CheckBoxAlsToggleButton = true;
		boolean PanelsMitBorder = true;

		JPanel n1JPanel = FGUI.makeJPanel( PanelsMitBorder );
		n1JPanel.add( FGUI.makeJButton( "Datei", "Basis: Datei oder Verzeichnis, bei Verz. alle Dateien des Verz.", dateiAL ) );
		// When no history was found under the key and fTouch has a non-empty default, that default
		// becomes the only entry; an existing history is left as it is.
		DateiComboBox = fGUI.makeFJComboBox( Futi.getClassName( this ) + ".Datei", "", dateiComboBoxAL );
		if ( DateiComboBox.getItemCount( ) == 0 && fTouch.getDefault( "Datei", "String" ).length( ) > 0 )
			DateiComboBox.addItem( fTouch.getDefault( "Datei", "String" ) );
		n1JPanel.add( DateiComboBox );
		n1JPanel.add( FGUI.makeJButton( "Reset", dateiComboBoxResetHistorieAL ) );
		allJPanel.add( n1JPanel );

		JPanel n2JPanel = FGUI.makeJPanel( PanelsMitBorder );
		n2JPanel.add( FGUI.makeJButton( "Liste", "Liste von Dateien, hat hoehere Prioritaet als /B", listeAL ) );
		ListeComboBox = fGUI.makeFJComboBox( Futi.getClassName( this ) + ".Liste", "", listeComboBoxAL );
		if ( ListeComboBox.getItemCount( ) == 0 && fTouch.getDefault( "Liste", "String" ).length( ) > 0 )
			ListeComboBox.addItem( fTouch.getDefault( "Liste", "String" ) );
		n2JPanel.add( ListeComboBox );
		n2JPanel.add( FGUI.makeJButton( "Reset", listeComboBoxResetHistorieAL ) );
		allJPanel.add( n2JPanel );

		JPanel n3JPanel = FGUI.makeJPanel( PanelsMitBorder );
		n3JPanel.add( new JLabel( "Minuten, um die das Last Modified erhoeht wird" ) );
		AddMinutenComboBox = fGUI.makeFJComboBox( Futi.getClassName( this ) + ".AddMinuten", "", addMinutenComboBoxAL );
		// Numeric rows ask fTouch for the default with type int and seed it through addStringItem
		// instead of addItem.
		if ( AddMinutenComboBox.getItemCount( ) == 0 && fTouch.getDefault( "AddMinuten", "int" ).length( ) > 0 )
			AddMinutenComboBox.addStringItem( fTouch.getDefault( "AddMinuten", "int" ), false );
		n3JPanel.add( AddMinutenComboBox );
		n3JPanel.add( FGUI.makeJButton( "Reset", addMinutenComboBoxResetHistorieAL ) );
		allJPanel.add( n3JPanel );

		JPanel n4JPanel = FGUI.makeJPanel( PanelsMitBorder );
		n4JPanel.add( new JLabel( "Sekunden, um die das Last Modified erhoeht wird" ) );
		AddSekundenComboBox = fGUI.makeFJComboBox( Futi.getClassName( this ) + ".AddSekunden", "", addSekundenComboBoxAL );
		if ( AddSekundenComboBox.getItemCount( ) == 0 && fTouch.getDefault( "AddSekunden", "int" ).length( ) > 0 )
			AddSekundenComboBox.addStringItem( fTouch.getDefault( "AddSekunden", "int" ), false );
		n4JPanel.add( AddSekundenComboBox );
		n4JPanel.add( FGUI.makeJButton( "Reset", addSekundenComboBoxResetHistorieAL ) );
		allJPanel.add( n4JPanel );

		JPanel n5JPanel = FGUI.makeJPanel( PanelsMitBorder );
		n5JPanel.add( new JLabel( "Millisekunden, um die das Last Modified erhoeht wird" ) );
		AddMillisekundenComboBox = fGUI.makeFJComboBox( Futi.getClassName( this ) + ".AddMillisekunden", "", addMillisekundenComboBoxAL );
		if ( AddMillisekundenComboBox.getItemCount( ) == 0 && fTouch.getDefault( "AddMillisekunden", "int" ).length( ) > 0 )
			AddMillisekundenComboBox.addStringItem( fTouch.getDefault( "AddMillisekunden", "int" ), false );
		n5JPanel.add( AddMillisekundenComboBox );
		n5JPanel.add( FGUI.makeJButton( "Reset", addMillisekundenComboBoxResetHistorieAL ) );
		allJPanel.add( n5JPanel );

		JPanel n6JPanel = FGUI.makeJPanel( PanelsMitBorder );
		n6JPanel.add( new JLabel( "+/-Minuten, innerhalb dessen das Last Modified streut" ) );
		RandomMinutenComboBox = fGUI.makeFJComboBox( Futi.getClassName( this ) + ".RandomMinuten", "", randomMinutenComboBoxAL );
		if ( RandomMinutenComboBox.getItemCount( ) == 0 && fTouch.getDefault( "RandomMinuten", "int" ).length( ) > 0 )
			RandomMinutenComboBox.addStringItem( fTouch.getDefault( "RandomMinuten", "int" ), false );
		n6JPanel.add( RandomMinutenComboBox );
		n6JPanel.add( FGUI.makeJButton( "Reset", randomMinutenComboBoxResetHistorieAL ) );
		allJPanel.add( n6JPanel );

		JPanel n7JPanel = FGUI.makeJPanel( PanelsMitBorder );
		n7JPanel.add( new JLabel( "Tag, wird ignoriert bei /R" ) );
		// Created without a listener, and TagComboBoxAL is attached only after the default is
		// seeded, so seeding cannot trigger fTouch.setTag during construction.
		TagComboBox = fGUI.makeFJComboBox( Futi.getClassName( this ) + ".Tag", "", null );
		if ( TagComboBox.getItemCount( ) == 0 && fTouch.getDefault( "Tag", "Date" ).length( ) > 0 )
			TagComboBox.addStringItem( fTouch.getDefault( "Tag", "Date" ), false );
		TagComboBox.addActionListener( tagComboBoxAL );
		n7JPanel.add( TagComboBox );
		n7JPanel.add( FGUI.makeJButton( "Reset", tagComboBoxResetHistorieAL ) );
		allJPanel.add( n7JPanel );

		JPanel n8JPanel = FGUI.makeJPanel( PanelsMitBorder );
		n8JPanel.add( new JLabel( "Zeit, wird ignoriert bei /R" ) );
		// Same order as for Tag: seed first, then attach ZeitComboBoxAL.
		ZeitComboBox = fGUI.makeFJComboBox( Futi.getClassName( this ) + ".Zeit", "", null );
		if ( ZeitComboBox.getItemCount( ) == 0 && fTouch.getDefault( "Zeit", "Time" ).length( ) > 0 )
			ZeitComboBox.addStringItem( fTouch.getDefault( "Zeit", "Time" ), false );
		ZeitComboBox.addActionListener( zeitComboBoxAL );
		n8JPanel.add( ZeitComboBox );
		n8JPanel.add( FGUI.makeJButton( "Reset", zeitComboBoxResetHistorieAL ) );
		allJPanel.add( n8JPanel );

		JPanel n9JPanel = FGUI.makeJPanel( PanelsMitBorder );
		// The panel widget and the Optionen menu item share mitUnterverzeichnissenAL, which copies
		// the state from whichever one fired to the other.
		MitUnterverzeichnissenCheckBox  = FGUI.makeJCheckBox( "MitUnterverzeichnissen",
				"mit Unterverzeichnissen, nur relevant, falls Basis Verzeichnis",
				CheckBoxAlsToggleButton, mitUnterverzeichnissenAL );
		MitUnterverzeichnissenCheckBox.setSelected( fTouch.isMitUnterverzeichnissen( ) );
		n9JPanel.add( MitUnterverzeichnissenCheckBox );
		allJPanel.add( n9JPanel );
				
		JPanel n95JPanel = FGUI.makeJPanel( PanelsMitBorder );
		_ZeilenTextAreaLabel = new JLabel( );
		// Row slider from 1 to 100, starting at FGUI's stored row count; its label shows the value
		// in brackets once the listener fires.
		_ZeilenTextAreaSlider = FGUI.makeJSlider( "_ZeilenTextArea", 1, 100, FGUI.getAnzahlZeilenTextArea( ), "Zeilen TextArea",
				_zeilenTextAreaSliderCL, _ZeilenTextAreaLabel, n95JPanel, PanelsMitBorder );
		allJPanel.add( n95JPanel );
		JPanel n96JPanel = FGUI.makeJPanel( PanelsMitBorder );
		_SpaltenTextAreaLabel = new JLabel( );
		// Column slider from 10 to 360, starting at FGUI's stored column count.
		_SpaltenTextAreaSlider = FGUI.makeJSlider( "_SpaltenTextArea", 10, 360, FGUI.getAnzahlSpaltenTextArea( ), "Spalten TextArea",
				_spaltenTextAreaSliderCL, _SpaltenTextAreaLabel, n96JPanel,
				PanelsMitBorder );
		allJPanel.add( n96JPanel );
		JPanel n97JPanel = FGUI.makeJPanel( PanelsMitBorder );
		_MsgLevelLabel = new JLabel( );
		// Message level from 0 to 30, starting at 0; _MsgLevelSliderCL passes each value to
		// FProt.setMsgLevel.
		_MsgLevelSlider = FGUI.makeJSlider( "_MessageLevel", 0, 30, 0, "Message Level", _msgLevelSliderCL, _MsgLevelLabel, n97JPanel,
				PanelsMitBorder );
		allJPanel.add( n97JPanel );
		// Line counter shown above the output while the button bar is hidden; _JTextAreaLabel2
		// inside the bar receives the same text.
		_JTextAreaLabel1 = FGUI.makeJLabel( "Zeilen: 0", PanelsMitBorder );
		allJPanel.add( _JTextAreaLabel1 );
		_JTextArea = new FJTextArea( FGUI.getAnzahlZeilenTextArea( ), FGUI.getAnzahlSpaltenTextArea( ) );
		// Registers the output area with the shared FProt instance that every message in this
		// class goes through; clearOutput, _CopyAL and the line counters all work on this same
		// area.
		FProt.instance( ).setTextArea( _JTextArea );
		// Read-only for the user; its caret events drive _TextAreaCL.
		_JTextArea.setEditable( false );
		_JTextArea.addCaretListener( _textAreaCL );
		JScrollPane scrJTextArea = new JScrollPane( _JTextArea );
		scrJTextArea.setWheelScrollingEnabled( true );
		allJPanel.add( scrJTextArea );
		_ContentPane.add( allJPanel );

		// Button bar for the bottom edge; it is built here but only added to the content pane by
		// changeButtons while Zeige Buttons is selected.
		JPanel sJPanel = new JPanel( );
		sJPanel.add( FGUI.makeJButton( "Check", "Check Parameter", _checkAL ) );
		sJPanel.add( FGUI.makeJButton( "Run", "Ausfuehren", _runAL ) );
		sJPanel.add( FGUI.makeJButton( "Copy", "Kopieren", _copyAL ) );
		sJPanel.add( FGUI.makeJButton( "ClearOutput", "Clear Output", _clearOutputAL ) );
		// Paired with _ResetOutputCheckBoxMenuItem through _ResetOutputAL; checkClearOutput reads
		// only this widget, so the pairing is what makes the menu item take effect.
		_ResetOutputCheckBox = FGUI.makeJCheckBox( "_ResetOutputCheckBox",
				"Reset Output", CheckBoxAlsToggleButton, _resetOutputAL );
		sJPanel.add( _ResetOutputCheckBox );
		// Paired with _ZeigeParameterCheckBoxMenuItem; execRunMitSwingWorker reads only this
		// widget.
		_ZeigeParameterCheckBox = FGUI.makeJCheckBox( "_ZeigeParameterCheckBox",
				"Zeige Parameter", CheckBoxAlsToggleButton, _zeigeParameterAL );
		sJPanel.add( _ZeigeParameterCheckBox );
		_JTextAreaLabel2 = FGUI.makeJLabel( "Zeilen: 0", PanelsMitBorder );
		sJPanel.add( _JTextAreaLabel2 );
		_SJPanel = sJPanel;

		// The index order fixes which stored value goes to which widget. The same array, in the
		// same order, is passed to saveCheckBoxenUndSlider, so both calls see identical
		// components; both halves of each pair (9/10, 11/12, 13/14) are stored.
		_CheckBoxenUndSlider = new JComponent[ 15 ];
		_CheckBoxenUndSlider[ 0 ] = _ZeigeDurchlaufzaehlerCheckBoxMenuItem;
		_CheckBoxenUndSlider[ 1 ] = _ResetFocusCheckBoxMenuItem;
		_CheckBoxenUndSlider[ 2 ] = _TextareaZeilenUmbrechenCheckBoxMenuItem;
		_CheckBoxenUndSlider[ 3 ] = _MsgLevelMitAnzeigenCheckBoxMenuItem;
		_CheckBoxenUndSlider[ 4 ] = _FProtMitUhrzeitCheckBoxMenuItem;
		_CheckBoxenUndSlider[ 5 ] = _ZeigeButtonsCheckBoxMenuItem;
		_CheckBoxenUndSlider[ 6 ] = _ZeilenTextAreaSlider;
		_CheckBoxenUndSlider[ 7 ] = _SpaltenTextAreaSlider;
		_CheckBoxenUndSlider[ 8 ] = _MsgLevelSlider;
		_CheckBoxenUndSlider[ 9 ] = _ResetOutputCheckBox;
		_CheckBoxenUndSlider[ 10 ] = _ResetOutputCheckBoxMenuItem;
		_CheckBoxenUndSlider[ 11 ] = _ZeigeParameterCheckBox;
		_CheckBoxenUndSlider[ 12 ] = _ZeigeParameterCheckBoxMenuItem;
		_CheckBoxenUndSlider[ 13 ] = MitUnterverzeichnissenCheckBox;
		_CheckBoxenUndSlider[ 14 ] = MitUnterverzeichnissenCheckBoxMenuItem;

		// The restore runs after all listeners are attached; the calls below then apply the
		// restored states explicitly, whether or not restoring fired any listener.
		FGUI.instance( ).restoreCheckBoxenUndSlider( Futi.getClassName( this ), _CheckBoxenUndSlider );

		/* Startwerte in GUI-Eigenschaften setzen */
		_JTextArea.setRows( _ZeilenTextAreaSlider.getValue( ) );
		_JTextArea.setColumns( _SpaltenTextAreaSlider.getValue( ) );
		// With 0 rows this only shows or hides the button bar to match the restored Zeige Buttons
		// state and leaves the row count unchanged.
		changeButtons( 0 );
		set_ZeigeDurchlaufzaehler ( _ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected( ) );
		set_ResetFocus ( _ResetFocusCheckBoxMenuItem.isSelected( ) );
		set_TextareaZeilenUmbrechen ( _TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected( ) );
		_JTextArea.setLineWrap( is_TextareaZeilenUmbrechen( ) );
		FProt.instance( ).setMsgLevelMitAusgeben( _MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected( ) );
		FProt.instance( ).setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected( ) );

		// An empty result means no look and feel was saved, and the one set at the top of the
		// constructor stays.
		String lnfNameMitFont = Futi.instance( ).restoreField1Wert( Futi.getClassName( this ), "LookAndFeel" );
		if ( lnfNameMitFont.length( ) > 0 ) _FLookAndFeel.checkAndSetLookAndFeel( lnfNameMitFont, getContentPane( ) );		
	}

	/* Hilfe anzeigen */
	public void callHilfe() {
		// The pieces are joined in this order: fTouch's help text, the starting one-blank array
		// joined with itself, the parameter description, and the GUIStandardfunktionen resource.
		String HilfeText[] = { "" };
		HilfeText = FString.verbindenStringArray( HilfeText, HilfeText );
		HilfeText = FString.verbindenStringArray( fTouch.getHilfeText(), HilfeText);
		HilfeText = FString.verbindenStringArray( HilfeText, fTouch.getParameterBeschreibung( ) );
		HilfeText = FString.verbindenStringArray( HilfeText, Futi.readResource( "GUIStandardfunktionen" ) );
		
		/* anzuzeigenden Hilfetext in ScrollPane anzeigen */
		FGUI.displayInfoText( HilfeText, "Hilfe", getContentPane(), FGUI.makeImageIcon( "Logo.jpg" ) );
	}

	/* Buttonzeile ein- bzw. ausblenden */
	void changeButtons( int anzahlZeilen ) {
		// The rows given as anzahlZeilen are taken from the row slider when the bar appears and
		// added back when it goes. Example: slider at 20 and _ZeigeButtonsAL passing 2 gives 18
		// rows when showing and 20 again when hiding. JSlider clamps to 1..100, so at 1 row
		// showing keeps 1 while hiding still adds 2.
		if ( _ZeigeButtonsCheckBoxMenuItem.isSelected( ) ) {
			_ContentPane.add( _SJPanel, BorderLayout.SOUTH );
			// setValue also fires _ZeilenTextAreaSliderCL when the value changes, which sets the
			// rows as well; the explicit setRows covers the case where the value stays the same.
			_ZeilenTextAreaSlider.setValue( _ZeilenTextAreaSlider.getValue( ) - anzahlZeilen );
			_JTextArea.setRows( _ZeilenTextAreaSlider.getValue( ) );
			_JTextArea.setColumns( _SpaltenTextAreaSlider.getValue( ) );
			_JTextAreaLabel1.setVisible( false );
		} else {
			// Removing the bar when it was never added does nothing, so the first call during
			// construction needs no check.
			_ContentPane.remove( _SJPanel );
			_ZeilenTextAreaSlider.setValue( _ZeilenTextAreaSlider.getValue( ) + anzahlZeilen );
			_JTextArea.setRows( _ZeilenTextAreaSlider.getValue( ) );
			_JTextArea.setColumns( _SpaltenTextAreaSlider.getValue( ) );
			_JTextAreaLabel1.setVisible( true );
		}
	}
	
	/* Run- bzw. Cancel-Buttons ein- bzw. ausschalten */
	void changeRunButtons ( boolean enable ) {
		// Run and Cancel are always in opposite states: true means idle (Run on, Cancel off), and
		// false means a run is active.
		_RunButton.setEnabled( enable );
		_RunMenuItem.setEnabled( enable );
		_CancelButton.setEnabled( ! enable );
		_CancelMenuItem.setEnabled( ! enable );		
	}
	
	/* Output vor Verarbeitung loeschen, falls Reset Output gewaehlt */
	void checkClearOutput( ) {
		if ( _ResetOutputCheckBox.isSelected( ) ) clearOutput( );
	}

	/* Output loeschen */
	void clearOutput( ) {
		_JTextArea.setText( "" );
	}
	
	void closeCaller( ) {
		// Acts only when set_CloseCaller(true) was given and set_CallerName holds a non-empty
		// name.
		if ( ! is_CloseCaller( ) ) return;
		if ( get_CallerName( ) == null ) return;
		if ( get_CallerName( ).length( ) == 0 ) return;
		
		// Disposes every frame whose title equals the caller name exactly, comparing
		// case-sensitively, so more than one frame can be closed.
		for ( int i=0; i < Frame.getFrames( ).length;i++) {
			if ( Frame.getFrames( )[ i ].getTitle( ).compareTo( get_CallerName( ) ) == 0 ) {
				Frame.getFrames( )[ i ].dispose( );
			}
		}
	}

	/**
	 * Widget values are read on the event thread before the worker starts: setWerte fills fTouch,
	 * and the Zeige Parameter state is captured in a final local, so the worker reads no widget
	 * for its inputs. _RunAL has already disabled Run before this call.
	 */
	void execRunMitSwingWorker ( ) {
		checkClearOutput( );
		setWerte( );
		final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected( );
		SwingWorker < String, String > worker = new SwingWorker < String, String > ( ) {
			// Written on the worker thread and read in done, which SwingWorker runs after
			// doInBackground has finished, so done sees the value.
			boolean werteInsGUI = false;
			@Override
			protected String doInBackground ( ) throws Exception {
				FProt fProt = FProt.instance( );
				// Clears any earlier cancel, so this run's done logs Ende unless this run itself
				// is cancelled.
				set_SwingWorker_Abbruch( false );
				// Published for _CancelAL, which stops only a thread equal to this reference.
				_SwingWorker_Thread = Thread.currentThread( );
				increment_Anzahl_Runs( );
				// Example for run 3 when FProt adds no time of its own: '=========== Start 3.
				// Verarbeitung : <time> ==========='; when FProt stamps times, the ' : time' part
				// is left out so the time does not appear twice.
				fProt.prot( "=========== Start " + get_Anzahl_Runs( ) + ". Verarbeitung"
						+ ( fProt.isMitUhrzeit( ) ? "" : " : " + Futi.getZeit( ) ) + " ===========" );
				// With Durchlaufzaehler on, FProt's user prefix becomes V3 for run 3;
				// prot_SwingWorker_Ende sets it back to empty.
				if ( is_ZeigeDurchlaufzaehler( ) ) fProt.setUserPrefix( "V" + get_Anzahl_Runs( ) );

				// Timing starts after the Start line has been logged.
				_SwingWorker_Start = new java.util.Date( ).getTime( );

				/* Parameter zeigen, falls Zeige Parameter gewaehlt */
				try {
					if ( zeigeParameter )
						fTouch.zeigenParameter( );
					fTouch.run( );
					// done copies values back into the widgets only when fTouch asks for it after
					// the run.
					if ( fTouch.isSetzenWerteInGUInachRun( ) )
						werteInsGUI = true;
				} catch ( Exception ex ) {
					// Any exception from fTouch is written to the output with its stack trace, one
					// frame per line, instead of propagating; the run then ends with the normal
					// Ende line.
					fProt.prot( ex.toString( ) );
					StackTraceElement [ ] ste = ex.getStackTrace( );
					for ( StackTraceElement element : ste ) fProt.prot( element.toString( ) );
				} finally {
					// Cleared whether the run succeeded or failed, so a later Cancel cannot match
					// this pooled thread while it serves other work.
					_SwingWorker_Thread = null;
				} // end try-catch
				return "";
			}

			/*
			 * executed on the EDT (Event Dispatching Thread) when doInBackground()
			 * method is finished i.e. it returns the new computed value, so the
			 * method is just like doInBackground's +
			 * "finished" or done listener;
			 */
			@Override
			protected void done() {
					// done runs on the event thread, so getWerte may update the combo boxes
					// directly.
					if ( werteInsGUI )
						getWerte( );
					// A cancelled run has already logged its Abbruch line in _CancelAL.
					if ( ! is_SwingWorker_Abbruch( ) ) prot_SwingWorker_Ende( "Ende" );
					// Re-enables Run after success, exception or cancel alike.
					changeRunButtons( true );				
			}
		};
		/* executes the SwingWorker's doInBackground method */
		worker.execute( );  
	}

	int get_Anzahl_Runs( ) {
		return _Anzahl_Runs;
	}
	
	public String get_CallerName() {
		return _CallerName;
	}

	/* aktuelle Parameter eintragen */
	void getWerte( ) {
		// String values are added back only when non-empty; the four numbers are always added as
		// text.
		if ( fTouch.getDatei( ).length( ) != 0 ) DateiComboBox.addStringItem( fTouch.getDatei( ), true );
		if ( fTouch.getListe( ).length( ) != 0 ) ListeComboBox.addStringItem( fTouch.getListe( ), true );
		AddMinutenComboBox.addStringItem( new Integer ( fTouch.getAddMinuten( ) ).toString( ), true );
		AddSekundenComboBox.addStringItem( new Integer ( fTouch.getAddSekunden( ) ).toString( ), true );
		AddMillisekundenComboBox.addStringItem( new Integer ( fTouch.getAddMillisekunden( ) ).toString( ), true );
		RandomMinutenComboBox.addStringItem( new Integer ( fTouch.getRandomMinuten( ) ).toString( ), true );
		if ( fTouch.getTag( ).length( ) != 0 ) TagComboBox.addStringItem( fTouch.getTag( ), true );
		if ( fTouch.getZeit( ).length( ) != 0 ) ZeitComboBox.addStringItem( fTouch.getZeit( ), true );
		MitUnterverzeichnissenCheckBox.setSelected( fTouch.isMitUnterverzeichnissen( ) );
		MitUnterverzeichnissenCheckBoxMenuItem.setSelected( fTouch.isMitUnterverzeichnissen( ) );
	}

	void increment_Anzahl_Runs( ) {
		_Anzahl_Runs++;
	}

	public boolean is_CloseCaller() {
		return _CloseCaller;
	}

	boolean is_ResetFocus( ) {
		return _ResetFocus;
	}

	public boolean is_SwingWorker_Abbruch() {
		return _SwingWorker_Abbruch;
	}

	boolean is_TextareaZeilenUmbrechen( ) {
		return _TextareaZeilenUmbrechen;
	}

	boolean is_ZeigeDurchlaufzaehler( ) {
		return _ZeigeDurchlaufzaehler;
	}
	
	/* dummy, kann von Ableitung ueberschrieben werden */
	void loadParameterOhneGUI ( ) {} 

	/**
	 * Writes the closing line of a run. Example: 1234 ms after _SwingWorker_Start, run 3, text
	 * Ende, FProt without its own timestamps gives '=========== Ende (3) : <time>, 1.23 Sek.
	 * ===========', using the locale's decimal separator.
	 */
	void prot_SwingWorker_Ende ( String text ) {
		FProt fProt = FProt.instance( );

		NumberFormat nf = NumberFormat.getInstance( );
		// Exactly two fraction digits, so 2 seconds prints as 2.00.
		nf.setMaximumFractionDigits( 2 );
		nf.setMinimumFractionDigits( 2 );

		// Clears the user prefix set at run start before the end line is written.
		if ( is_ZeigeDurchlaufzaehler( ) ) fProt.setUserPrefix( "" );
		fProt.prot( "=========== " + text + " (" + get_Anzahl_Runs( ) + ") : " 
				+ ( fProt.isMitUhrzeit( ) ? "" : Futi.getZeit( ) + ", " ) 
				+ nf.format( ( new java.util.Date( ).getTime( ) - _SwingWorker_Start ) / 1000.0 ) + " Sek. ===========" );
	}
	
	/* Focus auf RootPane setzen */
	void resetFocus ( ) {
		// Does nothing unless Reset Focus is selected, so every listener's call to resetFocus is
		// then a no-op.
		if ( is_ResetFocus( ) ) getRootPane( ).requestFocus( ); 
	}

	/* Hauptprogramm */
	public static void main( String[ ] args ) {
		// The constructor does all layout and restore work; main only adds the title, icon, close
		// behaviour and saved bounds before showing the window.
		JFrame jFrame = new FTouchG( );

		jFrame.setTitle( "FTouch" );
		// Only the exact os.name Mac OS X takes this branch. The Apple class is loaded first, so a
		// missing class fails into the empty catch and the dock keeps its default icon.
		if ( FSystemProperties.holenSystemProperty( "os.name" ).compareTo( "Mac OS X" ) == 0 ) {
			/* falls Mac, entsprechend Icon setzen */
			try {
				Class.forName( "com.apple.eawt.Application" ).newInstance( );
				Application macApp = com.apple.eawt.Application.getApplication( );
				macApp.setDockIconImage( FGUI.makeImageIcon( "Logo.jpg" ).getImage( ) );
			} catch ( Exception e ) {
			}
		} else
			jFrame.setIconImage( FGUI.makeImageIcon( "Logo.jpg" ).getImage( ) );
		// Closing disposes only this window and does not exit the JVM by itself.
		jFrame.setDefaultCloseOperation( JFrame.DISPOSE_ON_CLOSE );

		/* Fensterposition und -groesse setzen */
		FGUI.setOrtGroesse( jFrame, Futi.getClassName( jFrame ) );

		jFrame.setVisible( true );
	} // end main

	/**
	 * Opens a new FTouchG window rather than showing this instance, then calls closeCaller, which
	 * uses this instance's caller flag and name. Unlike main, it always sets the frame icon and
	 * has no Mac branch.
	 */
	public void run ( ) {
		JFrame jFrame = new FTouchG( );

		jFrame.setTitle( "FTouch" );
		jFrame.setIconImage( FGUI.makeImageIcon( "Logo.jpg" ).getImage( ) );
		jFrame.setDefaultCloseOperation( JFrame.DISPOSE_ON_CLOSE );

		/* Fensterposition und -groesse setzen */
		FGUI.setOrtGroesse( jFrame, Futi.getClassName( jFrame ) );

		jFrame.setVisible( true );

		/* gibt es evtl. einen Aufrufer ? */
		closeCaller( );
	} // end run

	/* History aller ComboBoxen sowie Einstellungen wegschreiben */
	void saveHistorieUndEinstellungen ( ) {
		// Each combo box writes its own history under the key given at construction.
		DateiComboBox.writeHistory( );
		ListeComboBox.writeHistory( );
		AddMinutenComboBox.writeHistory( );
		AddSekundenComboBox.writeHistory( );
		AddMillisekundenComboBox.writeHistory( );
		RandomMinutenComboBox.writeHistory( );
		TagComboBox.writeHistory( );
		ZeitComboBox.writeHistory( );
		// Window bounds are saved as x:y:width:height, for example 100:50:800:600, under
		// OrtGroesse.
		Futi.instance( )
				.saveField( Futi.getClassName( this ), "OrtGroesse", getX( ) + ":" + getY( ) + ":" + getWidth( ) + ":" + getHeight( ) );
		Futi.instance( ).saveField( Futi.getClassName( this ), "LookAndFeel", _FLookAndFeel.getLnFName( ) );
		FGUI.instance( ).saveCheckBoxenUndSlider( Futi.getClassName( this ), _CheckBoxenUndSlider );
	}

	void set_CallerName(String callerName) {
		this._CallerName = callerName;
	}

	void set_CloseCaller(boolean closeCaller) {
		_CloseCaller = closeCaller;
	}
	
	void set_ResetFocus ( boolean resetFocus ) {
		_ResetFocus = resetFocus;
	}

	public void set_SwingWorker_Abbruch(boolean _SwingWorker_Abbruch) {
		this._SwingWorker_Abbruch = _SwingWorker_Abbruch;
	}

	void set_TextareaZeilenUmbrechen ( boolean textareaZeilenUmbrechen ) {
		_TextareaZeilenUmbrechen = textareaZeilenUmbrechen;
	}
  
	void set_ZeigeDurchlaufzaehler ( boolean zeigeDurchlaufzaehler ) {
		_ZeigeDurchlaufzaehler = zeigeDurchlaufzaehler;
	}
	
	/* aktuelle Parameter setzen */
	void setWerte( ) {
		// For each combo box, no current item means fTouch's no-argument setter is used; otherwise
		// the entry text is passed on for fTouch to interpret.
		if ( DateiComboBox.getCurrentItem( ) == null )
			fTouch.setDatei( );
		else
			fTouch.setDatei( DateiComboBox.getCurrentItem( ) );
		
		if ( ListeComboBox.getCurrentItem( ) == null )
			fTouch.setListe( );
		else
			fTouch.setListe( ListeComboBox.getCurrentItem( ) );
				
		if ( AddMinutenComboBox.getCurrentItem( ) == null )
			fTouch.setAddMinuten( );
		else
			fTouch.setAddMinuten( AddMinutenComboBox.getCurrentItem(  ) );
		
		if ( AddSekundenComboBox.getCurrentItem( ) == null )
			fTouch.setAddSekunden( );
		else
			fTouch.setAddSekunden( AddSekundenComboBox.getCurrentItem( ) );
		
		if ( AddMillisekundenComboBox.getCurrentItem( ) == null )
			fTouch.setAddMillisekunden( );
		else
			fTouch.setAddMillisekunden( AddMillisekundenComboBox.getCurrentItem( ) );
		
		if ( RandomMinutenComboBox.getCurrentItem( ) == null )
			fTouch.setRandomMinuten( );
		else
			fTouch.setRandomMinuten( RandomMinutenComboBox.getCurrentItem( ) );
		
		if ( TagComboBox.getCurrentItem( ) == null )
			fTouch.setTag( );
		else
			fTouch.setTag( TagComboBox.getCurrentItem( ), true );
		
		if ( ZeitComboBox.getCurrentItem( ) == null )
			fTouch.setZeit( );
		else
			fTouch.setZeit( ZeitComboBox.getCurrentItem( ), true );
		
		// Reads the panel widget; the menu item is kept in step by MitUnterverzeichnissenAL.
		fTouch.setMitUnterverzeichnissen( MitUnterverzeichnissenCheckBox.isSelected( ) );		
	}

	/**
	 * Logs the request, then searches the thread groups for this window's worker thread and stops
	 * it.
	 */
	class _CancelAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			FProt.instance( ).prot( "Abbruch durch den Benutzer veranlasst" );
			
			// The walk starts at the event thread's own group but enumerates only its ancestors.
			// enumerate is recursive, so each ancestor's listing also covers the groups below it,
			// and the loop ends after the root group, which has no parent.
			ThreadGroup threadGroup = Thread.currentThread( ).getThreadGroup( );
			ThreadGroup parent;
			
			/* laufende SwingWorker-Threads in allen uebergeordneten ThreadGroups stoppen */
			while( ( parent = threadGroup.getParent( ) ) != null ) {
				if ( threadGroup != null ) {
					threadGroup = parent;
					if ( threadGroup != null ) {
						// The array is sized by activeCount, which is an estimate; threads beyond
						// the array length are not listed.
						Thread [ ] threadList = new Thread [ threadGroup.activeCount( ) ];
						threadGroup.enumerate( threadList );
						for ( Thread thread : threadList ) {
							// Only this window's worker thread is stopped, and only while its
							// state is RUNNABLE. A worker that is blocked or waiting keeps running.
							if ( thread != null && thread == _SwingWorker_Thread && thread.getName( ).startsWith( "SwingWorker-pool" ) &&
									thread.getState( ).toString( ).compareToIgnoreCase( "RUNNABLE" ) == 0 ) {
								try {
									thread.stop( );
									// Marks the run as cancelled, so done skips its Ende line and
									// the code below logs Abbruch.
									set_SwingWorker_Abbruch( true );
								} catch ( Exception e1 ) {
									FProt.instance( ).prot( e1.toString( ) );
								}
							}
						}					
					}
				}
			}

			// If no worker was stopped, nothing about the cancel is logged beyond the first
			// message. The run buttons are enabled again only when a worker was stopped;
			// otherwise done() enables them when the worker ends.
			if ( is_SwingWorker_Abbruch( ) )
				prot_SwingWorker_Ende ( "Abbruch" );
			
			if ( is_SwingWorker_Abbruch( ) )
				changeRunButtons( true );
			resetFocus( );
		}
	}
	
	class _CheckAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Takes the same first steps as Run (clear if chosen, then setWerte) but only lists
			// the values fTouch now holds, so the way the entries are interpreted can be seen
			// without running.
			checkClearOutput( );
			setWerte( );
			FProt fProt = FProt.instance( );
			fProt.prot( "Datei: " + fTouch.getDatei( ) );
			fProt.prot( "Liste: " + fTouch.getListe( ) );
			fProt.prot( "AddMinuten: " + fTouch.getAddMinuten( ) );
			fProt.prot( "AddSekunden: " + fTouch.getAddSekunden( ) );
			fProt.prot( "AddMillisekunden: " + fTouch.getAddMillisekunden( ) );
			fProt.prot( "RandomMinuten: " + fTouch.getRandomMinuten( ) );
			fProt.prot( "Tag: " + fTouch.getTag( ) );
			fProt.prot( "Zeit: " + fTouch.getZeit( ) );
			fProt.prot( "MitUnterverzeichnissen: " + fTouch.isMitUnterverzeichnissen( ) );
			resetFocus( );
		}
	}

	class _ClearOutputAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			clearOutput( );
			resetFocus( );
		}
	}
	
	class _CommandLineAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			checkClearOutput( );
			setWerte( );
			/* fuer einen bestimmten Benutzer unter Windows XP ohne Classpath */
			String Zeile = "java " + ( FSystemProperties.holenSystemProperty( "user.name" ).compareTo( "benutzer" ) == 0
					&&FSystemProperties.holenSystemProperty( "os.name" ).compareTo( "Windows XP" ) == 0 ? "" : "-cp "
					+ Futi.getJarPfadundDateiname( ) + " " );
			Zeile += "de.dorrira.jfi.FTouch";
			// The option prefix comes from the user settings; each option is written as that
			// prefix, a letter code and the value.
			String trennzeichen = Futi.getBenutzerWert( "Trennzeichen CommandlineParameter" );
			// An option is written only when its value differs from fTouch's default, compared as
			// text while ignoring case; '' + value turns a null into 'null' instead of throwing.
			if ( ( ( "" + fTouch.getDatei( ) ).compareToIgnoreCase( fTouch.getDefault( "Datei", "String" ) ) ) != 0 ) {
				// A space after the first character wraps the whole option in quotes. Example with
				// prefix '/' and Datei 'C:\My Files': ' "/BC:\My Files"'.
				String Hochkomma = ( String.valueOf( fTouch.getDatei( ) ).indexOf( " " ) > 0 ? "\"" : "" );
				Zeile += " " + Hochkomma + trennzeichen + "B" + fTouch.getDatei( ) + Hochkomma;
			}
			if ( ( "" + fTouch.getListe( ) ).compareToIgnoreCase( fTouch.getDefault( "Liste", "String" ) ) != 0 ) {
				String Hochkomma = ( String.valueOf( fTouch.getListe( ) ).indexOf( " " ) > 0 ? "\"" : "" );
				Zeile += " " + Hochkomma + trennzeichen + "L" + fTouch.getListe( ) + Hochkomma;
			}
			// An int's text never contains a space, so the quote string for the numeric options is
			// always empty.
			if ( ( ( "" + fTouch.getAddMinuten( ) ).compareToIgnoreCase( fTouch.getDefault( "AddMinuten", "int" ) ) ) != 0 ) {
				String Hochkomma = ( String.valueOf( fTouch.getAddMinuten( ) ).indexOf( " " ) > 0 ? "\"" : "" );
				Zeile += " " + Hochkomma + trennzeichen + "AMN" + fTouch.getAddMinuten( ) + Hochkomma;
			}
			if ( ( ( "" + fTouch.getAddSekunden( ) ).compareToIgnoreCase( fTouch.getDefault( "AddSekunden", "int" ) ) ) != 0 ) {
				String Hochkomma = ( String.valueOf( fTouch.getAddSekunden( ) ).indexOf( " " ) > 0 ? "\"" : "" );
				Zeile += " " + Hochkomma + trennzeichen + "AS" + fTouch.getAddSekunden( ) + Hochkomma;
			}
			if ( ( ( "" + fTouch.getAddMillisekunden( ) ).compareToIgnoreCase( fTouch.getDefault( "AddMillisekunden", "int" ) ) ) != 0 ) {
				String Hochkomma = ( String.valueOf( fTouch.getAddMillisekunden( ) ).indexOf( " " ) > 0 ? "\"" : "" );
				Zeile += " " + Hochkomma + trennzeichen + "AMS" + fTouch.getAddMillisekunden( ) + Hochkomma;
			}
			if ( ( ( "" + fTouch.getRandomMinuten( ) ).compareToIgnoreCase( fTouch.getDefault( "RandomMinuten", "int" ) ) ) != 0 ) {
				String Hochkomma = ( String.valueOf( fTouch.getRandomMinuten( ) ).indexOf( " " ) > 0 ? "\"" : "" );
				Zeile += " " + Hochkomma + trennzeichen + "R" + fTouch.getRandomMinuten( ) + Hochkomma;
			}
			if ( ( ( "" + fTouch.getTag( ) ).compareToIgnoreCase( fTouch.getDefault( "Tag", "Date" ) ) ) != 0 ) {
				String Hochkomma = ( String.valueOf( fTouch.getTag( ) ).indexOf( " " ) > 0 ? "\"" : "" );
				Zeile += " " + Hochkomma + trennzeichen + "T" + fTouch.getTag( ) + Hochkomma;
			}
			if ( ( ( "" + fTouch.getZeit( ) ).compareToIgnoreCase( fTouch.getDefault( "Zeit", "Time" ) ) ) != 0 ) {
				String Hochkomma = ( String.valueOf( fTouch.getZeit( ) ).indexOf( " " ) > 0 ? "\"" : "" );
				Zeile += " " + Hochkomma + trennzeichen + "U" + fTouch.getZeit( ) + Hochkomma;
			}
			// Subdirectories are written as a flag without a value and only when selected.
			if ( fTouch.isMitUnterverzeichnissen( ) ) Zeile += " " + trennzeichen + "D";
			FProt.instance( ).prot( Zeile );
			// The line is both logged and copied, so it stays visible in the output.
			Futi.instance( ).copyToClipboard( Zeile );
			resetFocus( );
		}
	}

	class _CopyAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Copies the whole output text, not only a selection.
			Futi.instance( ).copyToClipboard( _JTextArea.getText( ) );
			resetFocus( );
		}
	}

	class _EndeAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Saves first, then disposes every frame titled FTouch, including other FTouch windows
			// in this JVM, and exits only when Frame.getFrames reports no frames left.
			saveHistorieUndEinstellungen( );
			for ( int i = 0; i < Frame.getFrames( ).length; i++ ) {
				if ( Frame.getFrames( )[ i ].getTitle( ).compareTo( "FTouch" ) == 0 )
					Frame.getFrames( )[ i ].dispose( );
			}
			if ( Frame.getFrames( ).length == 0 ) System.exit( 0 );
		}
	}

	class _EndeAllAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Saves this window's settings and then ends the whole JVM.
			saveHistorieUndEinstellungen( );
			System.exit( 0 );
		}
	}

	class _FProtMitUhrzeitAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// This also affects the Start and end lines, which leave out their own time while
			// FProt stamps times.
			FProt.instance( ).setMitUhrzeit( _FProtMitUhrzeitCheckBoxMenuItem.isSelected( ) );
			resetFocus( );
		}
	}

	class _HilfeAL implements ActionListener {
		public void actionPerformed( ActionEvent e ) {
			callHilfe( );
			resetFocus( );
		}
	}

	class _LookAndFeelAL implements ActionListener {
		public void actionPerformed( ActionEvent e ) {
			/* LookAndFeel mit evtl. Parameter setzen */
			_FLookAndFeel.checkAndSetLookAndFeel( e.getActionCommand( ), getContentPane( ) );
			/* Look and Feel gewechelt, Spaltenbreite der TextArea muss bei GroesseWechsel angepasst werden */
			__AnzahlZeichen:
			{
				int BreiteTextArea_alt = _JTextArea.getWidth( );
				int BreiteTextArea_neu = _JTextArea.getWidth( );
				// A width of zero or less, as before the area is first laid out, skips the
				// rescaling and keeps the divisions below from dividing by zero.
				if ( BreiteTextArea_neu <= 0 ) break __AnzahlZeichen;
				_JTextArea.setColumns( Math.round( _JTextArea.getColumns( ) * BreiteTextArea_alt / BreiteTextArea_neu ) );
				// The extra text areas are rescaled only when present.
				if ( _JTextArea1 != null )	
					_JTextArea1.setColumns( Math.round( _JTextArea1.getColumns( ) * BreiteTextArea_alt / BreiteTextArea_neu ) );
				if ( _JTextArea2 != null )	
					_JTextArea2.setColumns( Math.round( _JTextArea2.getColumns( ) * BreiteTextArea_alt / BreiteTextArea_neu ) );
			} /* Spaltenbreite der TextArea */
			resetFocus( );
		}
	}

	class _MsgLevelMitAnzeigenAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			FProt.instance( ).setMsgLevelMitAusgeben( _MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected( ) );
			resetFocus( );
		}
	}

	class _MsgLevelSliderCL implements ChangeListener {
		public void stateChanged( ChangeEvent e ) {
			// Fires on every slider step, so FProt's level follows the slider while it is dragged.
			FProt.instance( ).setMsgLevel( _MsgLevelSlider.getValue( ) );
			_MsgLevelLabel.setText( " [" + _MsgLevelSlider.getValue( ) + "]" );
			resetFocus( );
		}
	}

	class _ResetFocusAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			set_ResetFocus ( _ResetFocusCheckBoxMenuItem.isSelected( ) );
			resetFocus( );
		}
	}

	class _ResetOutputAL implements ActionListener {
		public void actionPerformed( ActionEvent e ) {
			// The source is found by name: a Swing component's toString is its class name, '[',
			// then the component name when one is set, and a comma, so the text between the first
			// '[' and the first ',' is the name, for example _ResetOutputCheckBox.
			String toString = e.getSource( ).toString( );
			String Name = "";
			// If either character is missing or the comma comes first, substring throws and Name
			// stays empty, so neither widget is changed.
			try {
				Name = toString.substring( toString.indexOf( "[" ) + 1, toString.indexOf( "," ) );
			} catch ( Exception e1 ) {
			} // end try-catch
			// The other widget is set to match; setSelected fires no ActionEvent, so this cannot
			// loop back into this listener.
			if ( Name.compareTo( "_ResetOutputCheckBoxMenuItem" ) == 0 )
				_ResetOutputCheckBox.setSelected( _ResetOutputCheckBoxMenuItem.isSelected( ) );
			if ( Name.compareTo( "_ResetOutputCheckBox" ) == 0 )
				_ResetOutputCheckBoxMenuItem.setSelected( _ResetOutputCheckBox.isSelected( ) );
			resetFocus( );
		}
	}

	class _RunAL implements ActionListener {
		public void actionPerformed( ActionEvent e ) {
			// The panel Run button and the menu accelerator can still fire while a run is active;
			// the disabled toolbar button is the guard against that.
			if ( !_RunButton.isEnabled() )
				return;
			// Disabled before the worker starts, so a second press cannot start a parallel run on
			// the same fTouch.
			changeRunButtons( false );
			execRunMitSwingWorker( );
			resetFocus( );
		}
	}

	class _SpaltenTextAreaSliderCL implements ChangeListener {
		public void stateChanged( ChangeEvent e ) {
			_SpaltenTextAreaLabel.setText( " [" + _SpaltenTextAreaSlider.getValue( ) + "]" );
			_JTextArea.setColumns( _SpaltenTextAreaSlider.getValue( ) );
			resetFocus( );
		}
	}

	class _SpeichernAlleAL implements ActionListener {
		public void actionPerformed( ActionEvent e ) {
			saveHistorieUndEinstellungen( );
			resetFocus( );
		}
	}

	class _TextAreaCL implements CaretListener {
		public void caretUpdate( CaretEvent arg0 ) {
			// Example with only the main area holding 12 lines: both labels read 'Zeilen:12'; with
			// _JTextArea1 at 3 lines they read 'Zeilen:3,12'. Both get the same text, so the count
			// is right whichever label is visible.
			String Text = "Zeilen:";
			if ( _JTextArea1 != null ) Text += _JTextArea1.getLineCountExact( ) + ",";
			if ( _JTextArea2 != null ) Text += _JTextArea2.getLineCountExact( ) + ",";
			_JTextAreaLabel1.setText( Text + _JTextArea.getLineCountExact( ) );
			_JTextAreaLabel2.setText( Text + _JTextArea.getLineCountExact( ) );
			resetFocus( );
		}
	}

	class _TextareaZeilenUmbrechenAL implements ActionListener {
		public void actionPerformed( ActionEvent e ) {
			set_TextareaZeilenUmbrechen ( _TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected( ) );
			_JTextArea.setLineWrap( is_TextareaZeilenUmbrechen( ) );
			resetFocus( );
		}
	}

	class _UeberAL implements ActionListener {
		public void actionPerformed( ActionEvent e ) {
			// Shows an information dialog whose lines are joined with the platform line separator,
			// naming the class, fTouch's class and fTouch.getStand().
			JOptionPane.showMessageDialog(
					getContentPane( ), Futi.getClassName( this ) + System.getProperty( "line.separator" ) + "generiert am: " + "28.02.2022,15.52.36"
							+ System.getProperty( "line.separator" ) + "grafische Oberflaeche fuer" + System.getProperty( "line.separator" )
							+ Futi.getClassName( fTouch ) + System.getProperty( "line.separator" ) + "VersionStand vom: " + fTouch.getStand( ) + System.getProperty( "line.separator" ) + "Entwickler: M.Muster"
							+ System.getProperty( "line.separator" ), "Info", JOptionPane.INFORMATION_MESSAGE,
					FGUI.makeImageIcon( "Logo.jpg" ) );
			resetFocus( );
		}
	}

	class _ZeigeButtonsAL implements ActionListener {
		public void actionPerformed( ActionEvent e ) {
			// Two rows are traded between the output area and the button bar; see changeButtons.
			changeButtons( 2 );
			resetFocus( );
		}
	}

	class _ZeigeDurchlaufzaehlerAL implements ActionListener {
		public void actionPerformed( ActionEvent e ) {
			// Takes effect at the next run start; the end line checks the flag again.
			set_ZeigeDurchlaufzaehler ( _ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected( ) );
			resetFocus( );
		}
	}

	class _ZeigeParameterAL implements ActionListener {
		public void actionPerformed( ActionEvent e ) {
			// Uses the same name-based pairing as _ResetOutputAL, for the Zeige Parameter pair.
			String toString = e.getSource( ).toString( );
			String Name = "";
			try {
				Name = toString.substring( toString.indexOf( "[" ) + 1, toString.indexOf( "," ) );
			} catch ( Exception e1 ) {
			} // end try-catch
			if ( Name.compareTo( "_ZeigeParameterCheckBoxMenuItem" ) == 0 )
				_ZeigeParameterCheckBox.setSelected( _ZeigeParameterCheckBoxMenuItem.isSelected( ) );
			if ( Name.compareTo( "_ZeigeParameterCheckBox" ) == 0 )
				_ZeigeParameterCheckBoxMenuItem.setSelected( _ZeigeParameterCheckBox.isSelected( ) );
			resetFocus( );
		}
	}

	class _ZeilenTextAreaSliderCL implements ChangeListener {
		public void stateChanged( ChangeEvent e ) {
			_ZeilenTextAreaLabel.setText( " [" + _ZeilenTextAreaSlider.getValue( ) + "]" );
			_JTextArea.setRows( _ZeilenTextAreaSlider.getValue( ) );
			resetFocus( );
		}
	}

	class AddMillisekundenComboBoxAL implements ActionListener {
		public void actionPerformed( ActionEvent e ) {
			// The selected text goes to fTouch first; the value fTouch then reports is turned back
			// into text and added, so the history records fTouch's value rather than the raw
			// entry.
			fTouch.setAddMillisekunden( ( String ) AddMillisekundenComboBox.getSelectedItem( ) );
			AddMillisekundenComboBox.addStringItem( "" + fTouch.getAddMillisekunden( ), false );
			resetFocus( );
		}
	}

	class AddMillisekundenComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed( ActionEvent e ) {
			// Clears the history of this one box only.
			AddMillisekundenComboBox.resetHistory( );
			resetFocus( );
		}
	}

	class AddMinutenComboBoxAL implements ActionListener {
		public void actionPerformed( ActionEvent e ) {
			// Same pattern as for milliseconds: fTouch parses the entry, and its resulting int is
			// added back as text.
			fTouch.setAddMinuten( ( String ) AddMinutenComboBox.getSelectedItem( ) );
			AddMinutenComboBox.addStringItem( "" + fTouch.getAddMinuten( ), false );
			resetFocus( );
		}
	}

	class AddMinutenComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed( ActionEvent e ) {
			AddMinutenComboBox.resetHistory( );
			resetFocus( );
		}
	}

	class AddSekundenComboBoxAL implements ActionListener {
		public void actionPerformed( ActionEvent e ) {
			fTouch.setAddSekunden( ( String ) AddSekundenComboBox.getSelectedItem( ) );
			AddSekundenComboBox.addStringItem( "" + fTouch.getAddSekunden( ), false );
			resetFocus( );
		}
	}

	class AddSekundenComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed( ActionEvent e ) {
			AddSekundenComboBox.resetHistory( );
			resetFocus( );
		}
	}

	class DateiAL implements ActionListener {
		/**
		 * One chooser per listener, kept between openings; both files and directories may be
		 * chosen.
		 */
		JFileChooser Auswahl = new JFileChooser( );

		public DateiAL( ) {
			Auswahl.setFileSelectionMode( JFileChooser.FILES_AND_DIRECTORIES );
			Auswahl.setApproveButtonText( "Auswahl Datei" );
		} // end public DateiAL

		public void actionPerformed( ActionEvent e ) {
			// Opens at the selected entry; for a file entry JFileChooser falls back to its parent
			// directory.
			if ( DateiComboBox.getSelectedIndex( ) >= 0 ) {
				Auswahl.setCurrentDirectory( new File( ( String ) DateiComboBox.getSelectedItem( ) ) );
			} // end if
			if ( Auswahl.showOpenDialog( getContentPane( ) ) == JFileChooser.APPROVE_OPTION ) {
				// The picked path is passed through FDatei.checkDatei before it is added.
				DateiComboBox.addStringItem(FDatei. checkDatei( Auswahl.getSelectedFile( ).toString( ), 'F', 'R', "Datei", false, null ), true );
			} // end if
		} // end action
	}

	class DateiComboBoxAL implements ActionListener {
		/**
		 * The last entry already handled; repeated action events for the same entry skip the
		 * check.
		 */
		String LetzterEintrag = "";

		public void actionPerformed( ActionEvent e ) {
			resetFocus( );
			String Eintrag = ( String ) DateiComboBox.getSelectedItem( );
			if ( Eintrag != null ) {
				if ( Eintrag.compareTo( LetzterEintrag ) != 0 ) {
					String Ergebnis = "";
					Ergebnis = FDatei.checkDatei( Eintrag, 'F', 'R', "Datei" );
					// An empty check result adds nothing.
					if ( Ergebnis.length( ) > 0 ) DateiComboBox.addStringItem( Ergebnis, true );
				}
				// Remembered even when the check failed, so the same entry is not checked again
				// until another one has been chosen.
				LetzterEintrag = Eintrag;
			}
			resetFocus( );
		}
	}

	class DateiComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed( ActionEvent e ) {
			DateiComboBox.resetHistory( );
			resetFocus( );
		}
	}

	class ListeAL implements ActionListener {
		JFileChooser Auswahl = new JFileChooser( );

		public ListeAL( ) {
			// Only files can be chosen for a list, so directories are not selectable.
			Auswahl.setFileSelectionMode( JFileChooser.FILES_ONLY );
			Auswahl.setApproveButtonText( "Auswahl Liste" );
		} // end public ListeAL

		public void actionPerformed( ActionEvent e ) {
			if ( ListeComboBox.getSelectedIndex( ) >= 0 ) {
				Auswahl.setCurrentDirectory( new File( ( String ) ListeComboBox.getSelectedItem( ) ) );
			} // end if
			if ( Auswahl.showOpenDialog( getContentPane( ) ) == JFileChooser.APPROVE_OPTION ) {
				ListeComboBox.addStringItem( FDatei.checkDatei( Auswahl.getSelectedFile( ).toString( ), 'D', 'R', "Liste", false, null ), true );
			} // end if
		} // end action
	}

	class ListeComboBoxAL implements ActionListener {
		String LetzterEintrag = "";

		public void actionPerformed( ActionEvent e ) {
			resetFocus( );
			String Eintrag = ( String ) ListeComboBox.getSelectedItem( );
			if ( Eintrag != null ) {
				if ( Eintrag.compareTo( LetzterEintrag ) != 0 ) {
					String Ergebnis = "";
					// Same rules as DateiComboBoxAL: checked only when the entry changed, and
					// added only on a non-empty result.
					Ergebnis = FDatei.checkDatei( Eintrag, 'D', 'R', "Liste" );
					if ( Ergebnis.length( ) > 0 ) ListeComboBox.addStringItem( Ergebnis, true );
				}
				LetzterEintrag = Eintrag;
			}
			resetFocus( );
		}
	}

	class ListeComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed( ActionEvent e ) {
			ListeComboBox.resetHistory( );
			resetFocus( );
		}
	}

	class MitUnterverzeichnissenAL implements ActionListener {
		public void actionPerformed( ActionEvent e ) {
			/* Wert zwischen CheckBox und MenuItem abgleichen */
			if ( e.getSource( ).toString( ).startsWith( "javax.swing.JCheckBoxMenuItem[" ) )
				MitUnterverzeichnissenCheckBox.setSelected( MitUnterverzeichnissenCheckBoxMenuItem.isSelected( ) );
			if ( e.getSource( ).toString( ).startsWith( "javax.swing.JCheckBox[" ) 
					|| e.getSource( ).toString( ).startsWith( "javax.swing.JToggleButton[" ) )
				MitUnterverzeichnissenCheckBoxMenuItem.setSelected( MitUnterverzeichnissenCheckBox.isSelected( ) );
			resetFocus( );
		}
	}
	
	class RandomMinutenComboBoxAL implements ActionListener {
		public void actionPerformed( ActionEvent e ) {
			// Same pattern as the other numeric boxes: the entry goes to fTouch, and fTouch's
			// value returns to the history as text.
			fTouch.setRandomMinuten( ( String ) RandomMinutenComboBox.getSelectedItem( ) );
			RandomMinutenComboBox.addStringItem( "" + fTouch.getRandomMinuten( ), false );
			resetFocus( );
		}
	}

	class RandomMinutenComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed( ActionEvent e ) {
			RandomMinutenComboBox.resetHistory( );
			resetFocus( );
		}
	}

	class TagComboBoxAL implements ActionListener {
		public void actionPerformed( ActionEvent e ) {
			// Unlike setWerte, no extra true flag is passed here.
			fTouch.setTag( ( String ) TagComboBox.getSelectedItem( ) );
			TagComboBox.addStringItem( "" + fTouch.getTag( ), false );
			resetFocus( );
		}
	}

	class TagComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed( ActionEvent e ) {
			TagComboBox.resetHistory( );
			resetFocus( );
		}
	}

	class ZeitComboBoxAL implements ActionListener {
		public void actionPerformed( ActionEvent e ) {
			// Same as Tag: fTouch takes the entry, and its reported Zeit is added back to the box.
			fTouch.setZeit( ( String ) ZeitComboBox.getSelectedItem( ) );
			ZeitComboBox.addStringItem( "" + fTouch.getZeit( ), false );
			resetFocus( );
		}
	}

	class ZeitComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed( ActionEvent e ) {
			ZeitComboBox.resetHistory( );
			resetFocus( );
		}
	}
}

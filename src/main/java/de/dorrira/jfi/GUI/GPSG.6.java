/*
 * Builds the main window of the GPS tool as a Swing frame. The constructor loads parameters and
 * the look and feel, then creates a menu bar with an embedded toolbar and a column of bordered
 * panels holding combo boxes, toggle buttons and sliders, plus a read-only output text area. Each
 * processing option backed by a GPS getter appears twice, as a menu check item and as a toggle
 * button; both share one listener and start from that same getter. Once every control exists, FGUI
 * restores stored states into a 38-element array. The text area is then resized from the restored
 * sliders, the restored check states are pushed into the frame and the FProt singleton, and a
 * stored look and feel is applied last.
 */
package de.dorrira.jfi.GUI;

import de.dorrira.jfi.GPS;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FJTextArea;
import de.dorrira.jfi.Uti.FLookAndFeel;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.Futi;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.UIManager;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeListener;

/**
 * JFrame is Serializable and the class declares no serialVersionUID, so the annotation silences
 * the compiler warning. The inner classes below reach the outer frame through GPSG.this, so each
 * listener instance must be created inside a GPSG instance, as the constructor does.
 */
@SuppressWarnings("serial")
public class GPSG extends JFrame
{
	/**
	 * Button and menu listener for clearing the output; the same instance is registered on the
	 * menu item, the toolbar button and the lower button.
	 */
	class _ClearOutputAL implements ActionListener
	{
		@Override
		public void actionPerformed ( ActionEvent e )
		{
			// The output is cleared before the focus reset, so the reset runs against the already
			// emptied text area.
			GPSG.this.clearOutput() ;
			GPSG.this.resetFocus() ;
		}
	}

	/**
	 * Copies the complete text of the output area, not only a selection, because it reads
	 * getText() rather than getSelectedText().
	 */
	class _CopyAL implements ActionListener
	{
		@Override
		public void actionPerformed ( ActionEvent e )
		{
			// Reads the shared _JTextArea field at click time, so the copy always reflects the
			// output as it is at that moment; the field is assigned in the constructor before any
			// listener can fire.
			Futi.instance().copyToClipboard ( GPSG.this._JTextArea.getText() ) ;
			GPSG.this.resetFocus() ;
		}
	}

	/**
	 * Shared by the Hilfe menu item and the toolbar help button; it opens the help through
	 * callHilfe and then resets the focus like the other inner listeners.
	 */
	class _HilfeAL implements ActionListener
	{
		@Override
		public void actionPerformed ( ActionEvent e )
		{
			GPSG.this.callHilfe() ;
			GPSG.this.resetFocus() ;
		}
	}

	/**
	 * Final and created with the frame; the constructor uses it twice, first to fill the Ansicht
	 * menu and at the end to apply a stored look and feel to the content pane.
	 */
	final FLookAndFeel _FLookAndFeel = new FLookAndFeel();

//Menue

	//Ansicht

	JCheckBoxMenuItem _ZeigeParameterCheckBoxMenuItem = null ;
	/**
	 * Menu twin of _ResetOutputCheckBox; both are registered with the same _resetOutputAL and sit
	 * at indices 10 and 9 of the restore array.
	 */
	JCheckBoxMenuItem _ResetOutputCheckBoxMenuItem = null ;
	/**
	 * Typed as JToggleButton because makeJCheckBox is called with CheckBoxAlsToggleButton set to
	 * true.
	 */
	JToggleButton _ZeigeParameterCheckBox = null ;
	JToggleButton _ResetOutputCheckBox = null ;
	/**
	 * Range 0 to 30 with start value 0; its label is kept in _MsgLevelLabel and both are passed
	 * together to makeJSlider.
	 */
	JSlider _MsgLevelSlider = null ;
	JLabel _MsgLevelLabel = null ;
	/**
	 * Two line-count labels, one in the main panel and one in the lower button panel; both start
	 * with the text "Zeilen: 0".
	 */
	JLabel _JTextAreaLabel1 = null ;
	JLabel _JTextAreaLabel2 = null ;

	/**
	 * Holds the lower button panel built at the end of the constructor; the constructor only
	 * stores it here and does not add it to the content pane itself.
	 */
	JPanel _SJPanel = null ;
	/**
	 * Starts unselected; restoreCheckBoxenUndSlider may overwrite that from index 5 of the restore
	 * array.
	 */
	JCheckBoxMenuItem _ZeigeButtonsCheckBoxMenuItem = null ;
	JCheckBoxMenuItem _MsgLevelMitAnzeigenCheckBoxMenuItem = null ;
	JCheckBoxMenuItem _ResetFocusCheckBoxMenuItem = null ;
	JCheckBoxMenuItem _TextareaZeilenUmbrechenCheckBoxMenuItem = null ;
	/**
	 * Placed in the Optionen menu, not in Ansicht, even though the field sits in this group; it is
	 * index 0 of the restore array.
	 */
	JCheckBoxMenuItem _ZeigeDurchlaufzaehlerCheckBoxMenuItem = null ;

	//Bearbeiten

	JMenuItem _RunMenuItem = null ;
	/**
	 * Run and cancel items are kept in fields, unlike most menu items, so code outside the
	 * constructor can reach them; they are assigned before changeRunButtons is first called.
	 */
	JMenuItem _CancelMenuItem = null ;

	JButton _RunButton = null ;
	JButton _CancelButton = null ;

	/**
	 * Its selection is passed to FProt.setMitUhrzeit after the restore step, so the stored value
	 * takes effect at start-up.
	 */
	JCheckBoxMenuItem _FProtMitUhrzeitCheckBoxMenuItem = null ;

	/**
	 * Row range 1 to 100 and column range 10 to 360; after restore, their values set the text area
	 * size.
	 */
	JSlider _ZeilenTextAreaSlider = null ;
	JSlider _SpaltenTextAreaSlider = null ;
	JLabel _ZeilenTextAreaLabel = null ;
	JLabel _SpaltenTextAreaLabel = null ;

//Other stuff

	FJTextArea _JTextArea = null ;

	Container _ContentPane = null ;

	/**
	 * Collects every check item, toggle button and slider whose state is restored; the combo boxes
	 * are not part of it. Size and index order are fixed in the constructor.
	 */
	JComponent _CheckBoxenUndSlider[] ;

	/**
	 * The five top combos are built by fGUI.makeFJComboBox with a key of the class name plus a
	 * suffix such as ".Funktion", which gives each combo its own key.
	 */
	FJComboBox FunktionComboBox = null ;
	FJComboBox EingabedateiComboBox = null ;
	FJComboBox CharsetEingabeComboBox = null ;
	FJComboBox AusgabedateiComboBox = null ;
	FJComboBox CharsetAusgabeComboBox = null ;

	/**
	 * Each option below has a menu item and a toggle button; both are created with the same
	 * listener and the same GPS getter as start value, so they begin in agreement.
	 */
	JCheckBoxMenuItem GeonameOfflineCheckBoxMenuItem = null ;
	JToggleButton GeonameOfflineCheckBox = null ;

	JCheckBoxMenuItem NoCVSCheckBoxMenuItem = null ;
	JToggleButton NoCVSCheckBox = null ;

	JCheckBoxMenuItem NoTimeStampCheckBoxMenuItem = null ;
	JToggleButton NoTimeStampCheckBox = null ;

	JCheckBoxMenuItem NoNullSpeedCheckBoxMenuItem = null ;
	JToggleButton NoNullSpeedCheckBox = null ;

	JCheckBoxMenuItem NoFreeStandingCheckBoxMenuItem = null ;
	JToggleButton NoFreeStandingCheckBox = null ;

	JCheckBoxMenuItem NichtUebernommeneProtokollierenCheckBoxMenuItem = null ;
	JToggleButton NichtUebernommeneProtokollierenCheckBox = null ;

	JCheckBoxMenuItem SortTimeStampCheckBoxMenuItem = null ;
	JToggleButton SortTimeStampCheckBox = null ;

	JCheckBoxMenuItem OnlyTimeStampCheckBoxMenuItem = null ;
	JToggleButton OnlyTimeStampCheckBox = null ;

	/**
	 * Slider and label pairs are created together by makeJSlider, which receives the label and the
	 * panel the pair goes into.
	 */
	JSlider WaypointsSlider = null ;
	JLabel WaypointsLabel = null ;

	JSlider POIsSlider = null ;
	JLabel POIsLabel = null ;

	JSlider RundenPOIsSlider = null ;
	JLabel RundenPOIsLabel = null ;

	/**
	 * Unlike the Siesta and Mokka combos, this one gets its listener directly from makeFJComboBox.
	 */
	FJComboBox KommentarWaypointsComboBox = null ;

	JSlider KorrekturZeitTrackSlider = null ;
	JLabel KorrekturZeitTrackLabel = null ;

	JSlider KorrekturZeitPOISlider = null ;
	JLabel KorrekturZeitPOILabel = null ;

	JSlider BreakDauerSlider = null ;
	JLabel BreakDauerLabel = null ;

	/**
	 * These four combos are created with a null listener, and the listener is attached only after
	 * an optional default value is inserted.
	 */
	FJComboBox SiestaVonComboBox = null ;
	FJComboBox SiestaBisComboBox = null ;
	FJComboBox MokkaVonComboBox = null ;
	FJComboBox MokkaBisComboBox = null ;

	JCheckBoxMenuItem AllePauseCheckBoxMenuItem = null ;
	JToggleButton AllePauseCheckBox = null ;

	JSlider RundenEtappeSlider = null ;
	JLabel RundenEtappeLabel = null ;

	/**
	 * Created as a field initializer, so it already exists when the constructor body runs and
	 * reads its getters and defaults.
	 */
	GPS gPS = new GPS() ;

//GUI Methoden

	public GPSG()
	{
		// The same singleton is later used for makeFJComboBox, while the static FGUI helpers build
		// the other widgets.
		FGUI fGUI = FGUI.instance() ;
		fGUI.hashCode() ;
	
		// Any exception while setting the preferred look and feel is swallowed, so the frame is
		// built with whatever look and feel was active before.
		try { UIManager.setLookAndFeel ( FLookAndFeel.getPreferredLookAndFeel() ) ; } catch ( Exception exc ) {}
		
		// Runs before any combo box is created with makeFJComboBox, which takes keys for stored
		// history.
		FGUI.instance().checkHistoriePfad() ;
	
		// Called before any widget is built, so every later gPS.isXxx() and getDefault call sees
		// the parameters this load sets.
		loadParameterOhneGUI() ;
		
		// Menus are added left to right in the order Datei, Bearbeiten, Ansicht, Optionen, Extras,
		// Hilfe; each gets the mnemonic of its first letter.
		JMenuBar menueLeiste = new JMenuBar() ;

//Menue Datei

		JMenu menueDatei = new JMenu ( "Datei" ) ;
		menueDatei.setMnemonic ( 'D' ) ;
		menueLeiste.add ( menueDatei ) ;

		JMenu menueBearbeiten = new JMenu ( "Bearbeiten" ) ;
		menueBearbeiten.setMnemonic ( 'B' ) ;
		menueLeiste.add ( menueBearbeiten ) ;

		JMenu menueAnsicht = new JMenu ( "Ansicht" ) ;
		menueAnsicht.setMnemonic ( 'A' ) ;
		menueLeiste.add ( menueAnsicht ) ;

		JMenu menueOptionen = new JMenu ( "Optionen" ) ;
		menueOptionen.setMnemonic ( 'O' ) ;
		menueLeiste.add ( menueOptionen ) ;

		JMenu menueExtras = new JMenu ( "Extras" ) ;
		menueExtras.setMnemonic ( 'E' ) ;
		menueLeiste.add ( menueExtras ) ;

		JMenu menueHilfe = new JMenu ( "Hilfe" ) ;
		menueHilfe.setMnemonic ( 'H' ) ;
		menueLeiste.add ( menueHilfe ) ;

//Menue Icons

		ImageIcon ClearIcon = FGUI.makeImageIcon ( "Clear.gif" ) ;
		ImageIcon CheckIcon = FGUI.makeImageIcon ( "Check.gif" ) ;
		ImageIcon RunIcon = FGUI.makeImageIcon ( "Run.gif" ) ;
		ImageIcon CancelIcon = FGUI.makeImageIcon ( "Stop2.gif" ) ;
		ImageIcon CommandLineIcon = FGUI.makeImageIcon ( "CommandLine.gif" ) ;
		ImageIcon EndeIcon = FGUI.makeImageIcon ( "Ende.gif" ) ;
		ImageIcon EndeAllIcon = FGUI.makeImageIcon ( "EndeAll.gif" ) ;
		ImageIcon CopyIcon = FGUI.makeImageIcon ( "Copy.gif" ) ;
		ImageIcon HilfeIcon = FGUI.makeImageIcon ( "Hilfe.gif" ) ;
		ImageIcon SpeichernAlleIcon = FGUI.makeImageIcon ( "SaveAll.gif" ) ;

		// Each listener is created once and attached to every widget that triggers the same
		// action, such as _runAL on the menu item, the toolbar button and the lower Run button.
		ActionListener _endeAL = new _EndeAL() ;
		ActionListener _endeAllAL = new _EndeAllAL() ;
		ActionListener _checkAL = new _CheckAL() ;
		ActionListener _runAL = new _RunAL() ;
		ActionListener _cancelAL = new _CancelAL() ;
		ActionListener _commandLineAL = new _CommandLineAL() ;
		ActionListener _copyAL = new _CopyAL() ;
		ActionListener _clearOutputAL = new _ClearOutputAL() ;
		ActionListener _resetOutputAL = new _ResetOutputAL() ;
		ActionListener _lookAndFeelAL = new _LookAndFeelAL() ;
		ActionListener _zeigeParameterAL = new _ZeigeParameterAL() ;
		ActionListener _zeigeButtonsAL = new _ZeigeButtonsAL() ;
		ActionListener _msgLevelMitAnzeigenAL = new _MsgLevelMitAnzeigenAL() ;
		ActionListener _zeigeDurchlaufzaehlerAL = new _ZeigeDurchlaufzaehlerAL() ;
		ActionListener _resetFocusAL = new _ResetFocusAL() ;
		ActionListener _textareaZeilenUmbrechenAL = new _TextareaZeilenUmbrechenAL() ;
		ActionListener _fProtMitUhrzeitAL = new _FProtMitUhrzeitAL() ;
		ActionListener _speichernAlleAL = new _SpeichernAlleAL() ;
		ActionListener _hilfeAL = new _HilfeAL() ;
		ActionListener _ueberAL = new _UeberAL() ;

		// Sliders report through ChangeListener and the output area through a CaretListener; all
		// other controls use ActionListener.
		ChangeListener _msgLevelSliderCL = new _MsgLevelSliderCL() ;
		ChangeListener _zeilenTextAreaSliderCL = new _ZeilenTextAreaSliderCL() ;
		ChangeListener _spaltenTextAreaSliderCL = new _SpaltenTextAreaSliderCL() ;
		CaretListener _textAreaCL = new _TextAreaCL() ;

		// The Funktion button and the Funktion combo get separate listeners.
		ActionListener funktionComboBoxAL = new FunktionComboBoxAL() ;
		ActionListener funktionButtonAL = new FunktionButtonAL() ;

		ActionListener eingabedateiAL = new EingabedateiAL() ;
		ActionListener eingabedateiComboBoxAL = new EingabedateiComboBoxAL() ;
		// Each editable history combo has a second listener for its Reset button.
		ActionListener eingabedateiComboBoxResetHistorieAL = new EingabedateiComboBoxResetHistorieAL() ;
		ActionListener charsetEingabeComboBoxAL = new CharsetEingabeComboBoxAL() ;

		ActionListener ausgabedateiAL = new AusgabedateiAL() ;
		ActionListener ausgabedateiComboBoxAL = new AusgabedateiComboBoxAL() ;
		ActionListener ausgabedateiComboBoxResetHistorieAL = new AusgabedateiComboBoxResetHistorieAL() ;
		ActionListener charsetAusgabeComboBoxAL = new CharsetAusgabeComboBoxAL() ;

		// Each of these listeners is later shared by the menu check item and the toggle button of
		// the same option.
		ActionListener geonameOfflineAL = new GeonameOfflineAL() ;
		ActionListener noCVSAL = new NoCVSAL() ;
		ActionListener noTimeStampAL = new NoTimeStampAL() ;
		ActionListener noNullSpeedAL = new NoNullSpeedAL() ;
		ActionListener noFreeStandingAL = new NoFreeStandingAL() ;
		ActionListener nichtUebernommeneProtokollierenAL = new NichtUebernommeneProtokollierenAL() ;
		ActionListener sortTimeStampAL = new SortTimeStampAL() ;
		ActionListener onlyTimeStampAL = new OnlyTimeStampAL() ;

		// One change listener per option slider; the two-time combos each have a selection
		// listener and a reset listener.
		ChangeListener waypointsSliderCL = new WaypointsSliderCL() ;
		ChangeListener pOIsSliderCL = new POIsSliderCL() ;
		ChangeListener rundenPOIsSliderCL = new RundenPOIsSliderCL() ;
		ActionListener kommentarWaypointsComboBoxAL = new KommentarWaypointsComboBoxAL() ;
		ActionListener kommentarWaypointsComboBoxResetHistorieAL = new KommentarWaypointsComboBoxResetHistorieAL() ;
		ChangeListener korrekturZeitTrackSliderCL = new KorrekturZeitTrackSliderCL() ;
		ChangeListener korrekturZeitPOISliderCL = new KorrekturZeitPOISliderCL() ;
		ChangeListener breakDauerSliderCL = new BreakDauerSliderCL() ;
		ActionListener siestaVonComboBoxAL = new SiestaVonComboBoxAL() ;
		ActionListener siestaVonComboBoxResetHistorieAL = new SiestaVonComboBoxResetHistorieAL() ;
		ActionListener siestaBisComboBoxAL = new SiestaBisComboBoxAL() ;
		ActionListener siestaBisComboBoxResetHistorieAL = new SiestaBisComboBoxResetHistorieAL() ;
		ActionListener mokkaVonComboBoxAL = new MokkaVonComboBoxAL() ;
		ActionListener mokkaVonComboBoxResetHistorieAL = new MokkaVonComboBoxResetHistorieAL() ;
		ActionListener mokkaBisComboBoxAL = new MokkaBisComboBoxAL() ;
		ActionListener mokkaBisComboBoxResetHistorieAL = new MokkaBisComboBoxResetHistorieAL() ;
		ActionListener allePauseAL = new AllePauseAL() ;
		ChangeListener rundenEtappeSliderCL = new RundenEtappeSliderCL() ;

//Menue File

		menueDatei.add ( FGUI.makeJMenuItem ( "Eingabedatei", eingabedateiAL ) ) ;
		menueDatei.add ( FGUI.makeJMenuItem ( "Ausgabedatei", ausgabedateiAL ) ) ;

	menueDatei.addSeparator() ;

		// The five-argument overload takes name, text, icon, mnemonic and listener; 'B' here is
		// the item mnemonic inside Datei, independent of the Bearbeiten menu mnemonic.
		menueDatei.add ( FGUI.makeJMenuItem ( "Ende", "Beenden", EndeIcon, 'B', _endeAL ) ) ;
		menueDatei.add ( FGUI.makeJMenuItem ( "Beenden alle Java-Applikationen von A.Beispiel", EndeAllIcon, 'A', _endeAllAL ) ) ;

//Menue Bearbeiten

		menueBearbeiten.add ( FGUI.makeJMenuItem ( "Check", "Check Parameter", CheckIcon, 'C', _checkAL ) ) ;

		// The names "_Run" and "_Cancel" differ from the toolbar names "Run" and "Cancel"; the
		// items are kept in fields for later enabling and disabling.
		_RunMenuItem = FGUI.makeJMenuItem ( "_Run", "Ausfuehren", RunIcon, 'A', _runAL ) ;
		menueBearbeiten.add ( _RunMenuItem ) ;

		_CancelMenuItem = FGUI.makeJMenuItem ( "_Cancel", "Abbrechen", CancelIcon, 'X', _cancelAL ) ;
		menueBearbeiten.add ( _CancelMenuItem ) ;

		// This is the only item whose listener is created inline and whose icon is a PNG rather
		// than a GIF.
		menueBearbeiten.add ( FGUI.makeJMenuItem ( "Reload Parameter ohne GUI", FGUI.makeImageIcon("reload.png"), new ReloadParameterOhneGUIAL() ) ) ;

		menueBearbeiten.add ( FGUI.makeJMenuItem ( "CommandlineAufruf", "Commandline Aufruf in Zwischenablage kopieren", CommandLineIcon, 'L', _commandLineAL ) ) ;
		menueBearbeiten.add ( FGUI.makeJMenuItem ( "Copy", "Kopieren in Zwischenablage", CopyIcon, 'K', _copyAL ) ) ;
		menueBearbeiten.add ( FGUI.makeJMenuItem ( "ClearOutput", "Clear Output", ClearIcon, 'R', _clearOutputAL ) ) ;

//Menue Ansicht

		_FLookAndFeel.setMenue ( menueAnsicht, _lookAndFeelAL ) ;

		_TextareaZeilenUmbrechenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ( "_TextareaZeilenUmbrechenCheckBoxMenuItem", "Zeilen Umbrechen in Textarea", _textareaZeilenUmbrechenAL ) ;
		// Each Ansicht item starts unselected; the restore step near the end of the constructor
		// may change that.
		_TextareaZeilenUmbrechenCheckBoxMenuItem.setSelected(false) ;
		menueAnsicht.add ( _TextareaZeilenUmbrechenCheckBoxMenuItem ) ;

		_MsgLevelMitAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ( "_MsgLevelMitAnzeigen", "MsgLevel bei Meldungen mit anzeigen", _msgLevelMitAnzeigenAL ) ;
		_MsgLevelMitAnzeigenCheckBoxMenuItem.setSelected(false) ;
		menueAnsicht.add ( _MsgLevelMitAnzeigenCheckBoxMenuItem ) ;

		_FProtMitUhrzeitCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ( "_FProtMitUhrzeit", "Uhrzeit bei Meldungen mit anzeigen", _fProtMitUhrzeitAL ) ;
		_FProtMitUhrzeitCheckBoxMenuItem.setSelected(false) ;
		menueAnsicht.add ( _FProtMitUhrzeitCheckBoxMenuItem ) ;

		_ZeigeButtonsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ( "_ZeigeButtons", "Zeige Buttons", _zeigeButtonsAL ) ;
		_ZeigeButtonsCheckBoxMenuItem.setSelected(false) ;
		menueAnsicht.add ( _ZeigeButtonsCheckBoxMenuItem ) ;

		_ResetOutputCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ( "_ResetOutputCheckBoxMenuItem", "Reset Output", _resetOutputAL ) ;
		_ResetOutputCheckBoxMenuItem.setSelected(false) ;
		menueAnsicht.add ( _ResetOutputCheckBoxMenuItem ) ;

		_ZeigeParameterCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ( "_ZeigeParameterCheckBoxMenuItem", "Zeige Parameter", _zeigeParameterAL ) ;
		_ZeigeParameterCheckBoxMenuItem.setSelected(false) ;
		menueAnsicht.add ( _ZeigeParameterCheckBoxMenuItem ) ;

//Menue Optionen

		GeonameOfflineCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ( "GeonameOffline", "GeonamesOffline", geonameOfflineAL ) ;
		// Start state comes from the GPS instance loaded by loadParameterOhneGUI; the toggle
		// button of the same option reads the same getter.
		GeonameOfflineCheckBoxMenuItem.setSelected ( gPS.isGeonameOffline() ) ;
		menueOptionen.add ( GeonameOfflineCheckBoxMenuItem ) ;

		NoCVSCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ( "NoCVS", "NoCVS", noCVSAL ) ;
		NoCVSCheckBoxMenuItem.setSelected ( gPS.isNoCVS() ) ;
		menueOptionen.add ( NoCVSCheckBoxMenuItem ) ;

		NoTimeStampCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ( "NoTimeStamp", "NoTimeStamp", noTimeStampAL ) ;
		NoTimeStampCheckBoxMenuItem.setSelected ( gPS.isNoTimeStamp() ) ;
		menueOptionen.add ( NoTimeStampCheckBoxMenuItem ) ;

		NoNullSpeedCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ( "NoNullSpeed", "NoNullSpeed", noNullSpeedAL ) ;
		NoNullSpeedCheckBoxMenuItem.setSelected ( gPS.isNoNullSpeed() ) ;
		menueOptionen.add ( NoNullSpeedCheckBoxMenuItem ) ;

		NoFreeStandingCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ( "NoFreeStanding", "keine freistehenden Punkte", noFreeStandingAL ) ;
		NoFreeStandingCheckBoxMenuItem.setSelected ( gPS.isNoFreeStanding() ) ;
		menueOptionen.add ( NoFreeStandingCheckBoxMenuItem ) ;

		NichtUebernommeneProtokollierenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ( "NichtUebernommeneProtokollieren", "Protokoll Skip", nichtUebernommeneProtokollierenAL ) ;
		NichtUebernommeneProtokollierenCheckBoxMenuItem.setSelected ( gPS.isNichtUebernommeneProtokollieren() ) ;
		menueOptionen.add ( NichtUebernommeneProtokollierenCheckBoxMenuItem ) ;

		SortTimeStampCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ( "SortTimeStamp", "SortTimeStamp", sortTimeStampAL ) ;
		SortTimeStampCheckBoxMenuItem.setSelected ( gPS.isSortTimeStamp() ) ;
		menueOptionen.add ( SortTimeStampCheckBoxMenuItem ) ;

		OnlyTimeStampCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ( "OnlyTimeStamp", "OnlyTimeStamp", onlyTimeStampAL ) ;
		OnlyTimeStampCheckBoxMenuItem.setSelected ( gPS.isOnlyTimeStamp() ) ;
		menueOptionen.add ( OnlyTimeStampCheckBoxMenuItem ) ;

		// Shares allePauseAL with AllePauseCheckBox; the pair sits at indices 35 and 36 of the
		// restore array.
		AllePauseCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ( "AllePause", "Siesta und Mokka ist Pause", allePauseAL ) ;
		AllePauseCheckBoxMenuItem.setSelected ( gPS.isAllePause() ) ;
		menueOptionen.add ( AllePauseCheckBoxMenuItem ) ;

		_ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ( "_ZeigeDurchlaufzaehler", "Nummer der Verarbeitung bei jeder Meldung anzeigen", _zeigeDurchlaufzaehlerAL ) ;
		_ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected(false) ;
		menueOptionen.add ( _ZeigeDurchlaufzaehlerCheckBoxMenuItem ) ;

		// Starts unselected; after restore its state is passed to set_ResetFocus, which decides
		// the setting actually used.
		_ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ( "_ResetFocus", "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden", _resetFocusAL ) ;
		_ResetFocusCheckBoxMenuItem.setSelected(false) ;
		menueOptionen.add ( _ResetFocusCheckBoxMenuItem ) ;

//Menu Extras

		menueExtras.add ( FGUI.makeJMenuItem ( "SpeichernEinstellungen", "Einstellungen und Historien speichern", SpeichernAlleIcon, 'S', _speichernAlleAL ) ) ;

//Menue Hilfe

		menueHilfe.add ( FGUI.makeJMenuItem ( "Help", "Hilfe", HilfeIcon, 'H', _hilfeAL ) ) ;
		// About is the only item built with a null icon.
		menueHilfe.add ( FGUI.makeJMenuItem ( "About", "Ueber GPS", null, 'U', _ueberAL ) ) ;
	
//ToolBar

		JToolBar aJToolBar = new JToolBar() ;
		aJToolBar.setFloatable ( false ) ;

		aJToolBar.add ( FGUI.makeToolBarJButton ( "Check", CheckIcon, "Check Parameter", _checkAL ) ) ;
		_RunButton = FGUI.makeToolBarJButton ( "Run", RunIcon, "Ausfuehren", _runAL ) ;
		aJToolBar.add ( _RunButton ) ;
		_CancelButton = FGUI.makeToolBarJButton ( "Cancel", CancelIcon, "Abbrechen", _cancelAL ) ;
		// Called after both _RunButton and _CancelButton and both run and cancel menu items are
		// assigned, so none of those four fields is still null at this point.
		changeRunButtons(true) ;
		aJToolBar.add ( _CancelButton ) ;
		aJToolBar.add ( FGUI.makeToolBarJButton ( "CommandlineAufruf", CommandLineIcon, "Commandline Aufruf in Zwischenablage kopieren", _commandLineAL ) ) ;

	aJToolBar.addSeparator() ;

		aJToolBar.add ( FGUI.makeToolBarJButton ( "Copy", CopyIcon, "Kopieren in Zwischenablage", _copyAL ) ) ;
		aJToolBar.add ( FGUI.makeToolBarJButton ( "ClearOutput", ClearIcon, "Output zuruecksetzen", _clearOutputAL ) ) ;

	aJToolBar.addSeparator() ;

		aJToolBar.add ( FGUI.makeToolBarJButton ( "SpeichernEinstellungen", SpeichernAlleIcon, "Einstellungen und Historien speichern", _speichernAlleAL ) ) ;

	aJToolBar.addSeparator() ;

		aJToolBar.add ( FGUI.makeToolBarJButton ( "Ende", EndeIcon, "Beenden", _endeAL ) ) ;
		// This overload gets no name string, only icon, tooltip and listener.
		aJToolBar.add ( FGUI.makeToolBarJButton ( EndeAllIcon, "Beenden alle Java-Applikationen von A.Beispiel", _endeAllAL ) ) ;

	aJToolBar.addSeparator() ;

		aJToolBar.add ( FGUI.makeToolBarJButton ( "Help", HilfeIcon, "Hilfe anzeigen", _hilfeAL ) ) ;

		// Adding the toolbar into the menu bar puts the tool buttons on the same row as the menus,
		// to the right of Hilfe.
		menueLeiste.add(aJToolBar) ;
		setJMenuBar ( menueLeiste ) ;

// Ende Menues

		_ContentPane = getContentPane() ;

		// A JFrame content pane uses BorderLayout by default; setting it explicitly keeps the add
		// at the end of the constructor placing allJPanel in the center.
		_ContentPane.setLayout ( new BorderLayout() ) ;

	JPanel allJPanel = new JPanel() ;
	// A new JPanel uses FlowLayout by default, so the cast holds; the default vertical gap of 5
	// becomes 5 / 2 = 2 by integer division, packing the panels closer.
	FlowLayout allJPanelLayoutManager = (FlowLayout)allJPanel.getLayout() ;
	allJPanelLayoutManager.setVgap ( allJPanelLayoutManager.getVgap() / 2 ) ;

	// Both flags are passed to every makeJCheckBox, makeJSlider and makeJPanel call below, so
	// changing one here changes every panel and toggle at once.
	boolean CheckBoxAlsToggleButton = true ;
	boolean PanelsMitBorder = true ;

	JPanel n1JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		n1JPanel.add ( FGUI.makeJButton ( "Funktion", funktionButtonAL ) ) ;
		// setEditable(false) follows, so the user can only pick from the codes added below and
		// what makeFJComboBox already loaded.
		FunktionComboBox = fGUI.makeFJComboBox ( Futi.getClassName ( this ) + ".Funktion", "", funktionComboBoxAL ) ;
		FunktionComboBox.setEditable ( false ) ;
		// Captures the item at index 0 before the fixed codes are added, or "" when the combo is
		// empty; the two-argument call at the end adds it again.
		String ersterEintrag = FunktionComboBox.getItemCount() == 0 ? "" : (String) FunktionComboBox.getItemAt(0) ;
			// The fixed function codes are added in this order; the deeper indentation groups
			// codes under the shorter code they extend, as GS under G.
			FunktionComboBox.addStringItem ( "C", true, false ) ;
			FunktionComboBox.addStringItem ( "CK", true, false ) ;
			FunktionComboBox.addStringItem ( "P", true, false ) ;
			FunktionComboBox.addStringItem ( "G", true, false ) ;
				FunktionComboBox.addStringItem ( "GS", true, false ) ;
			FunktionComboBox.addStringItem ( "GT", true, false ) ;
				FunktionComboBox.addStringItem ( "GTH", true, false ) ;
				FunktionComboBox.addStringItem ( "GTZ", true, false ) ;
				FunktionComboBox.addStringItem ( "GTZH", true, false ) ;
			FunktionComboBox.addStringItem ( "GV", true, false ) ;
			FunktionComboBox.addStringItem ( "GG", true, false ) ;
				FunktionComboBox.addStringItem ( "GGK", true, false ) ;
				FunktionComboBox.addStringItem ( "GGR", true, false ) ;
				FunktionComboBox.addStringItem ( "GGH", true, false ) ;
				FunktionComboBox.addStringItem ( "GGS", true, false ) ;
				FunktionComboBox.addStringItem ( "GGSH", true, false ) ;
			FunktionComboBox.addStringItem ( "K", true, false ) ;
				FunktionComboBox.addStringItem ( "KX", true, false ) ;
			FunktionComboBox.addStringItem ( "KT", true, false ) ;
			FunktionComboBox.addStringItem ( "L", true, false ) ;
			FunktionComboBox.addStringItem ( "M", true, false ) ;
			FunktionComboBox.addStringItem ( "MV", true, false ) ;
			FunktionComboBox.addStringItem ( "B", true, false ) ;
				FunktionComboBox.addStringItem ( "BO", true, false ) ;
				FunktionComboBox.addStringItem ( "BG", true, false ) ;
				FunktionComboBox.addStringItem ( "BW", true, false ) ;
			FunktionComboBox.addStringItem ( "F", true, false ) ;
				FunktionComboBox.addStringItem ( "FG", true, false ) ;
			FunktionComboBox.addStringItem ( "E1", true, false ) ;
			FunktionComboBox.addStringItem ( "E2", true, false ) ;
				FunktionComboBox.addStringItem ( "E3", true, false ) ;
			FunktionComboBox.addStringItem ( "H", true, false ) ;
				FunktionComboBox.addStringItem ( "HN", true, false ) ;
			FunktionComboBox.addStringItem ( "O", true, false ) ;
			FunktionComboBox.addStringItem ( "N", true, false ) ;
			FunktionComboBox.addStringItem ( "R", true, false ) ;
			FunktionComboBox.addStringItem ( "Q", true, false ) ;
			FunktionComboBox.addStringItem ( "T", true, false ) ;
			FunktionComboBox.addStringItem ( "W", true, false ) ;
			// Uses the two-argument overload, unlike the fixed codes above, for the entry captured
			// before them.
			FunktionComboBox.addStringItem ( ersterEintrag, true ) ;
		// A stored default from gPS is added only if the combo has no items at all and that
		// default is a non-empty string.
		if ( FunktionComboBox.getItemCount() == 0 && gPS.getDefault("Funktion","String").length() > 0 )
			FunktionComboBox.addStringItem ( gPS.getDefault("Funktion","String"), false ) ;
		n1JPanel.add ( FunktionComboBox ) ;
		allJPanel.add(n1JPanel) ;

	JPanel n2JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		n2JPanel.add ( FGUI.makeJButton ( "Eingabedatei", "Eingabedatei", eingabedateiAL ) ) ;
		EingabedateiComboBox = fGUI.makeFJComboBox ( Futi.getClassName ( this ) + ".Eingabedatei", "", eingabedateiComboBoxAL ) ;
		// Uses addItem directly instead of addStringItem; a non-empty default is added only to an
		// empty combo.
		if ( EingabedateiComboBox.getItemCount() == 0 && gPS.getDefault("Eingabedatei","String").length() > 0 )
			EingabedateiComboBox.addItem ( gPS.getDefault("Eingabedatei","String") ) ;
		n2JPanel.add ( EingabedateiComboBox ) ;
		// The Reset button next to the combo triggers the history reset listener for this combo.
		n2JPanel.add ( FGUI.makeJButton ( "Reset", eingabedateiComboBoxResetHistorieAL ) ) ;
		allJPanel.add(n2JPanel) ;

	JPanel n3JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		n3JPanel.add ( new JLabel ( "Charset Eingabe" ) ) ;
		CharsetEingabeComboBox = fGUI.makeFJComboBox ( Futi.getClassName ( this ) + ".CharsetEingabe", "", charsetEingabeComboBoxAL ) ;
		CharsetEingabeComboBox.setEditable ( false ) ;
		// ersterEintrag is reused from the Funktion panel and refilled from this combo before its
		// fixed entries are added.
		ersterEintrag = CharsetEingabeComboBox.getItemCount() == 0 ? "" : (String) CharsetEingabeComboBox.getItemAt(0) ;
			// The first fixed entry "-" sits before the charset names; the same list is repeated
			// for the output charset combo.
			CharsetEingabeComboBox.addStringItem ( "-", true, false ) ;
			CharsetEingabeComboBox.addStringItem ( "WINDOWS-1252", true, false ) ;
			CharsetEingabeComboBox.addStringItem ( "MACROMAN", true, false ) ;
			CharsetEingabeComboBox.addStringItem ( "US-ASCII", true, false ) ;
			CharsetEingabeComboBox.addStringItem ( "UTF-8", true, false ) ;
			CharsetEingabeComboBox.addStringItem ( "ISO-8859-1", true, false ) ;
			CharsetEingabeComboBox.addStringItem ( "IBM00858", true, false ) ;
			CharsetEingabeComboBox.addStringItem ( "IBM437", true, false ) ;
			CharsetEingabeComboBox.addStringItem ( ersterEintrag, true ) ;
		if ( CharsetEingabeComboBox.getItemCount() == 0 && gPS.getDefault("CharsetEingabe","String").length() > 0 )
			CharsetEingabeComboBox.addStringItem ( gPS.getDefault("CharsetEingabe","String"), false ) ;
		n3JPanel.add ( CharsetEingabeComboBox ) ;
	String ToolTipText = "Charset (Codepage) fuer Eingabe " ;
	n3JPanel.setToolTipText ( ToolTipText ) ;
	// Copies the panel tooltip to every child, since a child under the mouse shows its own tooltip
	// and not the panel's; the cast assumes every child is a JComponent.
	for(int i = 0 ; i < n3JPanel.getComponentCount() ; i++)
		( (JComponent) n3JPanel.getComponent(i) ).setToolTipText ( ToolTipText )  ;
		allJPanel.add(n3JPanel) ;

	JPanel n4JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		n4JPanel.add ( FGUI.makeJButton ( "Ausgabedatei", "Ausgabedatei", ausgabedateiAL ) ) ;
		// Same pattern as the input file combo: a non-empty default is added only when the combo
		// is still empty.
		AusgabedateiComboBox = fGUI.makeFJComboBox ( Futi.getClassName ( this ) + ".Ausgabedatei", "", ausgabedateiComboBoxAL ) ;
		if ( AusgabedateiComboBox.getItemCount() == 0 && gPS.getDefault("Ausgabedatei","String").length() > 0 )
			AusgabedateiComboBox.addItem ( gPS.getDefault("Ausgabedatei","String") ) ;
		n4JPanel.add ( AusgabedateiComboBox ) ;
		n4JPanel.add ( FGUI.makeJButton ( "Reset", ausgabedateiComboBoxResetHistorieAL ) ) ;
		allJPanel.add(n4JPanel) ;

	JPanel n5JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		n5JPanel.add ( new JLabel ( "Charset Ausgabe" ) ) ;
		CharsetAusgabeComboBox = fGUI.makeFJComboBox ( Futi.getClassName ( this ) + ".CharsetAusgabe", "", charsetAusgabeComboBoxAL ) ;
		CharsetAusgabeComboBox.setEditable ( false ) ;
		// Same capture-and-re-add sequence as for the input charset, applied to the output charset
		// combo.
		ersterEintrag = CharsetAusgabeComboBox.getItemCount() == 0 ? "" : (String) CharsetAusgabeComboBox.getItemAt(0) ;
			CharsetAusgabeComboBox.addStringItem ( "-", true, false ) ;
			CharsetAusgabeComboBox.addStringItem ( "WINDOWS-1252", true, false ) ;
			CharsetAusgabeComboBox.addStringItem ( "MACROMAN", true, false ) ;
			CharsetAusgabeComboBox.addStringItem ( "US-ASCII", true, false ) ;
			CharsetAusgabeComboBox.addStringItem ( "UTF-8", true, false ) ;
			CharsetAusgabeComboBox.addStringItem ( "ISO-8859-1", true, false ) ;
			CharsetAusgabeComboBox.addStringItem ( "IBM00858", true, false ) ;
			CharsetAusgabeComboBox.addStringItem ( "IBM437", true, false ) ;
			CharsetAusgabeComboBox.addStringItem ( ersterEintrag, true ) ;
		if ( CharsetAusgabeComboBox.getItemCount() == 0 && gPS.getDefault("CharsetAusgabe","String").length() > 0 )
			CharsetAusgabeComboBox.addStringItem ( gPS.getDefault("CharsetAusgabe","String"), false ) ;
		n5JPanel.add ( CharsetAusgabeComboBox ) ;
	ToolTipText = "Charset (Codepage) fuer Ausgabe " ;
	n5JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n5JPanel.getComponentCount() ; i++)
		( (JComponent) n5JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n5JPanel) ;

	JPanel n6JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		// Shares geonameOfflineAL with the menu item, and the start value comes from the same
		// getter as the menu item, so both show the same state.
		GeonameOfflineCheckBox = FGUI.makeJCheckBox ( "GeonameOffline", "GeonamesOffline", CheckBoxAlsToggleButton, geonameOfflineAL ) ;
		GeonameOfflineCheckBox.setSelected ( gPS.isGeonameOffline() ) ;
		n6JPanel.add ( GeonameOfflineCheckBox ) ;
	ToolTipText = "auf Geonames offline ueber Sqlite-Datenbank zugreifen " ;
	n6JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n6JPanel.getComponentCount() ; i++)
		( (JComponent) n6JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n6JPanel) ;

	JPanel n7JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		// The tooltip ties this option to functions K[X] and GT[Z], both in the Funktion list
		// above.
		NoCVSCheckBox = FGUI.makeJCheckBox ( "NoCVS", "NoCVS", CheckBoxAlsToggleButton, noCVSAL ) ;
		NoCVSCheckBox.setSelected ( gPS.isNoCVS() ) ;
		n7JPanel.add ( NoCVSCheckBox ) ;
	ToolTipText = "CVS-Zwischendateien bei den Funktionen K[X] und GT[Z] nicht schreiben " ;
	n7JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n7JPanel.getComponentCount() ; i++)
		( (JComponent) n7JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n7JPanel) ;

	JPanel n8JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		NoTimeStampCheckBox = FGUI.makeJCheckBox ( "NoTimeStamp", "NoTimeStamp", CheckBoxAlsToggleButton, noTimeStampAL ) ;
		NoTimeStampCheckBox.setSelected ( gPS.isNoTimeStamp() ) ;
		n8JPanel.add ( NoTimeStampCheckBox ) ;
	ToolTipText = "Timestamps bei GPX -> CSV nicht uebernehmen " ;
	n8JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n8JPanel.getComponentCount() ; i++)
		( (JComponent) n8JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n8JPanel) ;

	JPanel n9JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		NoNullSpeedCheckBox = FGUI.makeJCheckBox ( "NoNullSpeed", "NoNullSpeed", CheckBoxAlsToggleButton, noNullSpeedAL ) ;
		NoNullSpeedCheckBox.setSelected ( gPS.isNoNullSpeed() ) ;
		n9JPanel.add ( NoNullSpeedCheckBox ) ;
	// The text is built from three pieces joined with ", ", so the tooltip reads as one long line
	// listing cases a) and b).
	ToolTipText = "Punkte, die mit Speed=0.0 beginnen bei CSV -> GPX bei einer der folgenden Umgebungskonstellationen nicht uebernehmen:" ;
	ToolTipText += ", a) ein Punkte mit Speed=0.0 beginnend folgt oder geht voran" ;
	ToolTipText += ", b) der zeitliche Abstand zum vorigen oder naechsten Punkt ist groesser als 5 Minuten";
	n9JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n9JPanel.getComponentCount() ; i++)
		( (JComponent) n9JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n9JPanel) ;

	JPanel n10JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		// The tooltip refers to the break length slider further down, whose value this option also
		// uses.
		NoFreeStandingCheckBox = FGUI.makeJCheckBox ( "NoFreeStanding", "keine freistehenden Punkte", CheckBoxAlsToggleButton, noFreeStandingAL ) ;
		NoFreeStandingCheckBox.setSelected ( gPS.isNoFreeStanding() ) ;
		n10JPanel.add ( NoFreeStandingCheckBox ) ;
	ToolTipText = "Punkte, die im zeitlichen Umkreis von der Pausenlaenge (Wert siehe dort) keinen Nachbarpunkt haben bei CSV -> GPX nicht uebernehmen " ;
	n10JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n10JPanel.getComponentCount() ; i++)
		( (JComponent) n10JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n10JPanel) ;

	JPanel n11JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		NichtUebernommeneProtokollierenCheckBox = FGUI.makeJCheckBox ( "NichtUebernommeneProtokollieren", "Protokoll Skip", CheckBoxAlsToggleButton, nichtUebernommeneProtokollierenAL ) ;
		NichtUebernommeneProtokollierenCheckBox.setSelected ( gPS.isNichtUebernommeneProtokollieren() ) ;
		n11JPanel.add ( NichtUebernommeneProtokollierenCheckBox ) ;
	ToolTipText = "Punkte, die nicht uebernommen wurden bei CSV -> GPX protokollieren " ;
	n11JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n11JPanel.getComponentCount() ; i++)
		( (JComponent) n11JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n11JPanel) ;

	JPanel n12JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		SortTimeStampCheckBox = FGUI.makeJCheckBox ( "SortTimeStamp", "SortTimeStamp", CheckBoxAlsToggleButton, sortTimeStampAL ) ;
		SortTimeStampCheckBox.setSelected ( gPS.isSortTimeStamp() ) ;
		n12JPanel.add ( SortTimeStampCheckBox ) ;
	ToolTipText = "Timestamps aufsteigend bei CSV -> GPX checken und anpassen " ;
	n12JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n12JPanel.getComponentCount() ; i++)
		( (JComponent) n12JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n12JPanel) ;

	JPanel n13JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		OnlyTimeStampCheckBox = FGUI.makeJCheckBox ( "OnlyTimeStamp", "OnlyTimeStamp", CheckBoxAlsToggleButton, onlyTimeStampAL ) ;
		OnlyTimeStampCheckBox.setSelected ( gPS.isOnlyTimeStamp() ) ;
		n13JPanel.add ( OnlyTimeStampCheckBox ) ;
	ToolTipText = "Nur Punkte mit Timestamps bei CSV -> GPX uebernehmen " ;
	n13JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n13JPanel.getComponentCount() ; i++)
		( (JComponent) n13JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n13JPanel) ;
	
	JPanel n14JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		WaypointsLabel = new JLabel() ;
		// Range 0 to 4 with start value 0, one step for each level named in the tooltip, 0 for
		// none up to 4 for all.
		WaypointsSlider = FGUI.makeJSlider ( "Waypoints", 0, 4, 0, "Waypoints", waypointsSliderCL, WaypointsLabel, n14JPanel, CheckBoxAlsToggleButton ) ;
	ToolTipText = "Wegpunkte ausgeben (bei CSV -> GPX): 0=keine, 1=Uebern., 2=1+Siesta, 3=2+Mokkatr, 4=alle " ;
	n14JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n14JPanel.getComponentCount() ; i++)
		( (JComponent) n14JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n14JPanel) ;

	JPanel n15JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		POIsLabel = new JLabel() ;
		// Same 0 to 4 scale as the waypoint slider, applied to POIs.
		POIsSlider = FGUI.makeJSlider ( "POIs", 0, 4, 0, "POIs", pOIsSliderCL, POIsLabel, n15JPanel, CheckBoxAlsToggleButton ) ;
	ToolTipText = "POIs ausgeben (bei CSV -> GPX): 0=keine, 1=Uebern., 2=1+Siesta, 3=2+Mokkatr, 4=alle " ;
	n15JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n15JPanel.getComponentCount() ; i++)
		( (JComponent) n15JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n15JPanel) ;

	JPanel n16JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		RundenPOIsLabel = new JLabel() ;
		// Range 0 to 3; per the tooltip times round to n times 5 minutes, so 2 gives 10 and 3
		// gives 15 minutes.
		RundenPOIsSlider = FGUI.makeJSlider ( "RundenPOIs", 0, 3, 0, "RundenPOIs", rundenPOIsSliderCL, RundenPOIsLabel, n16JPanel, CheckBoxAlsToggleButton ) ;
	ToolTipText = "Zeiten bei POIs runden auf n-mal 5 Minuten " ;
	n16JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n16JPanel.getComponentCount() ; i++)
		( (JComponent) n16JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n16JPanel) ;

	JPanel n17JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		n17JPanel.add ( new JLabel ( "Kommentar Wegpunkte" ) ) ;
		// The editable comment combo keeps a history with a Reset button; a non-empty default is
		// added only to an empty combo.
		KommentarWaypointsComboBox = fGUI.makeFJComboBox ( Futi.getClassName ( this ) + ".KommentarWaypoints", "", kommentarWaypointsComboBoxAL ) ;
		if ( KommentarWaypointsComboBox.getItemCount() == 0 && gPS.getDefault("KommentarWaypoints","String").length() > 0 )
			KommentarWaypointsComboBox.addStringItem ( gPS.getDefault("KommentarWaypoints","String"), false ) ;
		n17JPanel.add ( KommentarWaypointsComboBox ) ;
		n17JPanel.add ( FGUI.makeJButton ( "Reset", kommentarWaypointsComboBoxResetHistorieAL ) ) ;
	ToolTipText = "Kommentar fuer Wegpunkte " ;
	n17JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n17JPanel.getComponentCount() ; i++)
		( (JComponent) n17JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n17JPanel) ;

	JPanel n18JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		KorrekturZeitTrackLabel = new JLabel() ;
		// Range -3 to 3 hours with start value -3, the lowest end; the POI slider below uses the
		// same range.
		KorrekturZeitTrackSlider = FGUI.makeJSlider ( "KorrekturZeitTrack", -3, 3, -3, "Korrekturzeit Track", korrekturZeitTrackSliderCL, KorrekturZeitTrackLabel, n18JPanel, CheckBoxAlsToggleButton ) ;
	ToolTipText = "Korrektur der Zeit in Stunden bei CSV -> GPX oder GPX -> CSV fuer Tracks " ;
	n18JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n18JPanel.getComponentCount() ; i++)
		( (JComponent) n18JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n18JPanel) ;

	JPanel n19JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		KorrekturZeitPOILabel = new JLabel() ;
		KorrekturZeitPOISlider = FGUI.makeJSlider ( "KorrekturZeitPOI", -3, 3, -3, "Korrekturzeit POI", korrekturZeitPOISliderCL, KorrekturZeitPOILabel, n19JPanel, CheckBoxAlsToggleButton ) ;
	ToolTipText = "Korrektur der Zeit in Stunden bei CSV -> GPX fuer POI " ;
	n19JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n19JPanel.getComponentCount() ; i++)
		( (JComponent) n19JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n19JPanel) ;

	JPanel n20JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		BreakDauerLabel = new JLabel() ;
		// Range 5 to 120 minutes with start value 5; the value is the gap between two points that
		// counts as a break.
		BreakDauerSlider = FGUI.makeJSlider ( "BreakDauer", 5, 120, 5, "Pausenlaenge", breakDauerSliderCL, BreakDauerLabel, n20JPanel, CheckBoxAlsToggleButton ) ;
	ToolTipText = "Zeitabstand in Minuten zwischen zwei Punkten, damit dies als Pause gilt, (bei Reisebericht); Wert wirkt auch beim Schalter keine freistehenden Punkte " ;
	n20JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n20JPanel.getComponentCount() ; i++)
		( (JComponent) n20JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n20JPanel) ;

	JPanel n21JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		n21JPanel.add ( new JLabel ( "SiestaVon" ) ) ;
		// Default values come from getDefault with type "Time" instead of "String".
		SiestaVonComboBox = fGUI.makeFJComboBox ( Futi.getClassName ( this ) + ".SiestaVon", "", null) ;
		if ( SiestaVonComboBox.getItemCount() == 0 && gPS.getDefault("SiestaVon","Time").length() > 0 )
			SiestaVonComboBox.addStringItem ( gPS.getDefault("SiestaVon","Time"), false ) ;
		// Attached only after the optional default is inserted, so that insertion happens with no
		// listener from this frame registered on the combo.
		SiestaVonComboBox.addActionListener(siestaVonComboBoxAL);
		n21JPanel.add ( SiestaVonComboBox ) ;
		n21JPanel.add ( FGUI.makeJButton ( "Reset", siestaVonComboBoxResetHistorieAL ) ) ;
	ToolTipText = "Siesta bei Pause nach (bei Reisebericht) " ;
	n21JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n21JPanel.getComponentCount() ; i++)
		( (JComponent) n21JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n21JPanel) ;

	JPanel n22JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		n22JPanel.add ( new JLabel ( "SiestaBis" ) ) ;
		SiestaBisComboBox = fGUI.makeFJComboBox ( Futi.getClassName ( this ) + ".SiestaBis", "", null ) ;
		if ( SiestaBisComboBox.getItemCount() == 0 && gPS.getDefault("SiestaBis","Time").length() > 0 )
			SiestaBisComboBox.addStringItem ( gPS.getDefault("SiestaBis","Time"), false ) ;
		// Same order as for SiestaVon: insert default first, then attach the listener.
		SiestaBisComboBox.addActionListener(siestaBisComboBoxAL);
		n22JPanel.add ( SiestaBisComboBox ) ;
		n22JPanel.add ( FGUI.makeJButton ( "Reset", siestaBisComboBoxResetHistorieAL ) ) ;
	ToolTipText = "Siesta bei Pause vor (bei Reisebericht)" ;
	n22JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n22JPanel.getComponentCount() ; i++)
		( (JComponent) n22JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n22JPanel) ;

	JPanel n23JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		n23JPanel.add ( new JLabel ( "MokkaVon" ) ) ;
		MokkaVonComboBox = fGUI.makeFJComboBox ( Futi.getClassName ( this ) + ".MokkaVon", "", null ) ;
		if ( MokkaVonComboBox.getItemCount() == 0 && gPS.getDefault("MokkaVon","Time").length() > 0 )
			MokkaVonComboBox.addStringItem ( gPS.getDefault("MokkaVon","Time"), false ) ;
		// Same order as for the Siesta combos, applied to the MokkaVon combo.
		MokkaVonComboBox.addActionListener(mokkaVonComboBoxAL);
		n23JPanel.add ( MokkaVonComboBox ) ;
		n23JPanel.add ( FGUI.makeJButton ( "Reset", mokkaVonComboBoxResetHistorieAL ) ) ;
	ToolTipText = "Mokkatrinken bei Pause nach (bei Reisebericht)" ;
	n23JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n23JPanel.getComponentCount() ; i++)
		( (JComponent) n23JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n23JPanel) ;

	JPanel n24JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		n24JPanel.add ( new JLabel ( "MokkaBis" ) ) ;
		MokkaBisComboBox = fGUI.makeFJComboBox ( Futi.getClassName ( this ) + ".MokkaBis", "", null ) ;
		if ( MokkaBisComboBox.getItemCount() == 0 && gPS.getDefault("MokkaBis","Time").length() > 0 )
			MokkaBisComboBox.addStringItem ( gPS.getDefault("MokkaBis","Time"), false ) ;
		// Same late attachment of the listener as the other three time combos.
		MokkaBisComboBox.addActionListener(mokkaBisComboBoxAL);
		n24JPanel.add ( MokkaBisComboBox ) ;
		n24JPanel.add(FGUI.makeJButton ( "Reset", mokkaBisComboBoxResetHistorieAL ) ) ;
	ToolTipText = "Mokkatrinken bei Pause vor (bei Reisebericht)" ;
	n24JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n24JPanel.getComponentCount() ; i++)
		( (JComponent) n24JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n24JPanel) ;

	JPanel n25JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		// Toggle twin of AllePauseCheckBoxMenuItem, sharing allePauseAL and the isAllePause start
		// value.
		AllePauseCheckBox = FGUI.makeJCheckBox ( "AllePause", "Siesta und Mokka ist Pause", CheckBoxAlsToggleButton, allePauseAL ) ;
		AllePauseCheckBox.setSelected ( gPS.isAllePause() ) ;
		n25JPanel.add ( AllePauseCheckBox ) ;
	ToolTipText = "alle Siesta und Mokkatrinken heissen Pause (fuer Kurt) " ;
	n25JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n25JPanel.getComponentCount() ; i++)
		( (JComponent) n25JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n25JPanel) ;

	JPanel n26JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		RundenEtappeLabel = new JLabel() ;
		// Same 0 to 3 scale as the POI rounding, applied to stage times, for example 1 gives 5
		// minutes.
		RundenEtappeSlider = FGUI.makeJSlider ( "RundenEtappe", 0, 3, 0, "Runden Etappe", rundenEtappeSliderCL, RundenEtappeLabel, n26JPanel, CheckBoxAlsToggleButton ) ;
	ToolTipText = "Zeiten bei Etappen runden auf n-mal 5 Minuten (bei Reisebericht) " ;
	n26JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n26JPanel.getComponentCount() ; i++)
		( (JComponent) n26JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n26JPanel) ;

//Zeilen, Spalten und MessageLevel

	JPanel n95JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		_ZeilenTextAreaLabel = new JLabel() ;
		// Start value comes from FGUI.getAnzahlZeilenTextArea, the same source used for the text
		// area rows a few lines below.
		_ZeilenTextAreaSlider = FGUI.makeJSlider ( "_ZeilenTextArea", 1, 100, FGUI.getAnzahlZeilenTextArea(), "Zeilen TextArea", _zeilenTextAreaSliderCL, _ZeilenTextAreaLabel, n95JPanel, CheckBoxAlsToggleButton ) ;
		allJPanel.add(n95JPanel) ;

	JPanel n96JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		_SpaltenTextAreaLabel = new JLabel() ;
		// Range 10 to 360 columns, started from FGUI.getAnzahlSpaltenTextArea like the text area
		// itself.
		_SpaltenTextAreaSlider = FGUI.makeJSlider ( "_SpaltenTextArea", 10, 360, FGUI.getAnzahlSpaltenTextArea(), "Spalten TextArea", _spaltenTextAreaSliderCL, _SpaltenTextAreaLabel, n96JPanel, CheckBoxAlsToggleButton ) ;
		allJPanel.add(n96JPanel) ;

	JPanel n97JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		_MsgLevelLabel = new JLabel() ;
		// Range 0 to 30 with start value 0; after restore the value may differ.
		_MsgLevelSlider = FGUI.makeJSlider ( "_MessageLevel", 0, 30, 0, "Message Level", _msgLevelSliderCL, _MsgLevelLabel, n97JPanel, CheckBoxAlsToggleButton ) ;
		allJPanel.add(n97JPanel) ;

// GUI Output

		_JTextAreaLabel1 = FGUI.makeJLabel ( "Zeilen: 0", true ) ;
		allJPanel.add(_JTextAreaLabel1) ;
		// Built with the same row and column sources as the two sliders, so window and sliders
		// agree before restore.
		_JTextArea = new FJTextArea ( FGUI.getAnzahlZeilenTextArea(), FGUI.getAnzahlSpaltenTextArea() ) ;
		// Registered with FProt before its options are set further down, so the later
		// setMsgLevelMitAusgeben and setMitUhrzeit calls reach the same FProt instance that holds
		// this area.
		FProt.instance().setTextArea ( _JTextArea ) ; 
		// Read-only for the user; the caret listener attached next still fires when the caret
		// moves.
		_JTextArea.setEditable ( false ) ;
		_JTextArea.addCaretListener(_textAreaCL) ;
		// The text area goes into a scroll pane, so output longer than the set rows and columns
		// can be scrolled.
		JScrollPane scrJTextArea = new JScrollPane ( _JTextArea ) ;
		scrJTextArea.setWheelScrollingEnabled(true) ;
		allJPanel.add(scrJTextArea) ;

		// Added without a constraint, so BorderLayout places allJPanel in the center.
		_ContentPane.add(allJPanel) ;

		// This panel repeats Check, Run, Copy and ClearOutput with the same listeners as the
		// toolbar, plus the reset and parameter toggles.
		JPanel sJPanel = new JPanel() ;

		sJPanel.add ( FGUI.makeJButton ( "Check", "Check Parameter", _checkAL ) ) ;
		sJPanel.add ( FGUI.makeJButton ( "Run", "Ausfuehren", _runAL ) ) ;
		sJPanel.add ( FGUI.makeJButton ( "Copy", "Kopieren", _copyAL ) ) ;
		sJPanel.add ( FGUI.makeJButton ( "ClearOutput", "Clear Output", _clearOutputAL ) ) ;

		// Toggle twins of the Ansicht items, sharing _resetOutputAL and _zeigeParameterAL; they
		// start unselected until restore.
		_ResetOutputCheckBox = FGUI.makeJCheckBox ( "_ResetOutputCheckBox", "Reset Output", CheckBoxAlsToggleButton, _resetOutputAL ) ;
		sJPanel.add ( _ResetOutputCheckBox ) ;
		_ZeigeParameterCheckBox = FGUI.makeJCheckBox ( "_ZeigeParameterCheckBox", "Zeige Parameter", CheckBoxAlsToggleButton, _zeigeParameterAL ) ;
		sJPanel.add ( _ZeigeParameterCheckBox ) ;

		_JTextAreaLabel2 = FGUI.makeJLabel ( "Zeilen: 0", true ) ;
		sJPanel.add ( _JTextAreaLabel2 ) ;

		_SJPanel = sJPanel ;

//Restore und change Buttons

		_CheckBoxenUndSlider = new JComponent [38] ;
			_CheckBoxenUndSlider[0] =  _ZeigeDurchlaufzaehlerCheckBoxMenuItem ;
			_CheckBoxenUndSlider[1] =  _ResetFocusCheckBoxMenuItem ;
			_CheckBoxenUndSlider[2] =  _TextareaZeilenUmbrechenCheckBoxMenuItem ;
			_CheckBoxenUndSlider[3] =  _MsgLevelMitAnzeigenCheckBoxMenuItem ;
			_CheckBoxenUndSlider[4] =  _FProtMitUhrzeitCheckBoxMenuItem ;
			_CheckBoxenUndSlider[5] =  _ZeigeButtonsCheckBoxMenuItem ;
			_CheckBoxenUndSlider[6] =  _ZeilenTextAreaSlider ;
			_CheckBoxenUndSlider[7] =  _SpaltenTextAreaSlider ;
			_CheckBoxenUndSlider[8] =  _MsgLevelSlider ;
			_CheckBoxenUndSlider[9] =  _ResetOutputCheckBox ;
			_CheckBoxenUndSlider[10] =  _ResetOutputCheckBoxMenuItem ;
			_CheckBoxenUndSlider[11] =  _ZeigeParameterCheckBox ;
			_CheckBoxenUndSlider[12] =  _ZeigeParameterCheckBoxMenuItem ;
			// From here on, toggle button and menu item of the same option sit next to each other,
			// for example GeonameOffline at 13 and 14.
			_CheckBoxenUndSlider[13] =  GeonameOfflineCheckBox ;
			_CheckBoxenUndSlider[14] =  GeonameOfflineCheckBoxMenuItem ;
			_CheckBoxenUndSlider[15] =  NoCVSCheckBox ;
			_CheckBoxenUndSlider[16] =  NoCVSCheckBoxMenuItem ;
			_CheckBoxenUndSlider[17] =  NoTimeStampCheckBox ;
			_CheckBoxenUndSlider[18] =  NoTimeStampCheckBoxMenuItem ;
			_CheckBoxenUndSlider[19] =  NoNullSpeedCheckBox ;
			_CheckBoxenUndSlider[20] =  NoNullSpeedCheckBoxMenuItem ;
			_CheckBoxenUndSlider[21] =  NoFreeStandingCheckBox ;
			_CheckBoxenUndSlider[22] =  NoFreeStandingCheckBoxMenuItem ;
			_CheckBoxenUndSlider[23] =  NichtUebernommeneProtokollierenCheckBox ;
			_CheckBoxenUndSlider[24] =  NichtUebernommeneProtokollierenCheckBoxMenuItem ;
			_CheckBoxenUndSlider[25] =  SortTimeStampCheckBox ;
			_CheckBoxenUndSlider[26] =  SortTimeStampCheckBoxMenuItem ;
			_CheckBoxenUndSlider[27] =  OnlyTimeStampCheckBox ;
			_CheckBoxenUndSlider[28] =  OnlyTimeStampCheckBoxMenuItem ;
			_CheckBoxenUndSlider[29] =  WaypointsSlider ;
			_CheckBoxenUndSlider[30] =  POIsSlider ;
			_CheckBoxenUndSlider[31] =  RundenPOIsSlider ;
			_CheckBoxenUndSlider[32] =  KorrekturZeitTrackSlider ;
			_CheckBoxenUndSlider[33] =  KorrekturZeitPOISlider ;
			_CheckBoxenUndSlider[34] =  BreakDauerSlider ;
			_CheckBoxenUndSlider[35] =  AllePauseCheckBox ;
		// AllePause and the stage slider were added last, after the break length slider at index
		// 34.
		_CheckBoxenUndSlider[36] =  AllePauseCheckBoxMenuItem ;
		_CheckBoxenUndSlider[37] =  RundenEtappeSlider ;
		// Runs only after every control and its listener exist, so restored states can replace the
		// start values set above.
		FGUI.instance().restoreCheckBoxenUndSlider(Futi.getClassName(this),_CheckBoxenUndSlider);

		// The sliders may hold restored values now, so the text area size is taken from them; for
		// example a restored row value of 40 sets 40 rows.
		_JTextArea.setRows ( _ZeilenTextAreaSlider.getValue() ) ;
		_JTextArea.setColumns ( _SpaltenTextAreaSlider.getValue() ) ;

		// Called after restore so it sees the restored controls.
		changeButtons ( 0 ) ;

// ALListener empfangen von restore das selected in "set" uebergeben

		set_ZeigeDurchlaufzaehler ( _ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected() ) ;
		set_ResetFocus ( _ResetFocusCheckBoxMenuItem.isSelected() ) ;
		set_TextareaZeilenUmbrechen ( _TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected() ) ;
		FProt.instance().setMsgLevelMitAusgeben ( _MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected() ) ;
		FProt.instance().setMitUhrzeit ( _FProtMitUhrzeitCheckBoxMenuItem.isSelected() ) ;

// LookAndFeel

		String lnfNameMitFont = Futi.instance().restoreField1Wert ( Futi.getClassName ( this ), "LookAndFeel" ) ;
		if ( lnfNameMitFont.length() > 0 ) _FLookAndFeel.checkAndSetLookAndFeel ( lnfNameMitFont, getContentPane() ) ;
	}
}

package de.dorrira.jfi.GUI;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FJComboBoxStoreBlankLine;
import de.dorrira.jfi.Uti.FJTextArea;
import de.dorrira.jfi.Uti.FLookAndFeel;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.Futi;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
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
 * Main window of the FDir tool. It builds the menus, the toolbar, one bordered panel per parameter
 * and the output text area, then restores the saved control states. Most parameter controls come
 * in pairs, a menu item and a toggle button, and both are driven by the same listener.
 */
public class FDirG extends JFrame {

	/**
	 * One instance serves both the "Ansicht" menu entries and the look and feel restored at the
	 * end of the constructor.
	 */
	final FLookAndFeel _FLookAndFeel = new FLookAndFeel();

	JCheckBoxMenuItem _ZeigeParameterCheckBoxMenuItem = null;
	JCheckBoxMenuItem _ResetOutputCheckBoxMenuItem = null;
	JToggleButton _ZeigeParameterCheckBox = null;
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
	Container _ContentPane = null;
	JComponent[] _CheckBoxenUndSlider;

	FJComboBox VerzeichnisComboBox = null;
	FJComboBox FunktionComboBox = null;
	JCheckBoxMenuItem NurTestCheckBoxMenuItem = null;
	JToggleButton NurTestCheckBox = null;
	FJComboBoxStoreBlankLine AusgabedateiComboBox = null;
	FJComboBox CharsetAusgabeDateiComboBox = null;
	FJComboBoxStoreBlankLine DateiListeComboBox = null;
	JCheckBoxMenuItem AusgabeNurInDateiCheckBoxMenuItem = null;
	JToggleButton AusgabeNurInDateiCheckBox = null;
	JCheckBoxMenuItem AusgabeInTabelleCheckBoxMenuItem = null;
	JToggleButton AusgabeInTabelleCheckBox = null;
	FJComboBox DBNameComboBox = null;
	FJComboBoxStoreBlankLine TabelleComboBox = null;
	FJComboBoxStoreBlankLine KopierVerzeichnisComboBox = null;
	JCheckBoxMenuItem LeereDateienCheckBoxMenuItem = null;
	JToggleButton LeereDateienCheckBox = null;
	JCheckBoxMenuItem BeimKopierenNichtUeberschriebenCheckBoxMenuItem = null;
	JToggleButton BeimKopierenNichtUeberschriebenCheckBox = null;
	JCheckBoxMenuItem NurDirectoriesCheckBoxMenuItem = null;
	JToggleButton NurDirectoriesCheckBox = null;
	JCheckBoxMenuItem NurBilderCheckBoxMenuItem = null;
	JToggleButton NurBilderCheckBox = null;
	JCheckBoxMenuItem NurVideosCheckBoxMenuItem = null;
	JToggleButton NurVideosCheckBox = null;
	JCheckBoxMenuItem EndSummeCheckBoxMenuItem = null;
	JToggleButton EndSummeCheckBox = null;
	FJComboBoxStoreBlankLine AuswahlDateiComboBox = null;
	JCheckBoxMenuItem AuswahlDatExcludeCheckBoxMenuItem = null;
	JToggleButton AuswahlDatExcludeCheckBox = null;
	FJComboBoxStoreBlankLine AuswahlVerzeichnisComboBox = null;
	JCheckBoxMenuItem AuswahlVerzExcludeCheckBoxMenuItem = null;
	JToggleButton AuswahlVerzExcludeCheckBox = null;
	FJComboBoxStoreBlankLine StichtagAlsDatumComboBox = null;
	FJComboBoxStoreBlankLine StichtagUhrzeitZumDatumComboBox = null;
	FJComboBox StichtagInTagenComboBox = null;
	JCheckBoxMenuItem StichtagVergleichAelterCheckBoxMenuItem = null;
	JToggleButton StichtagVergleichAelterCheckBox = null;
	FJComboBox GroesseComboBox = null;
	FJComboBox AnzahlDateienInVerzeichnisComboBox = null;
	FJComboBox HardLinkCountComboBox = null;
	JSlider TiefeSlider = null;
	JLabel TiefeLabel = null;
	FJComboBox FormatComboBox = null;
	FJComboBox MusterFormatComboBox = null;
	FJComboBox AuswahlDatumZeitFormatComboBox = null;

	/**
	 * Default Constructor
	 */
	public FDirG() {
		// Held in a local because the combo box factories below are instance methods of this
		// object.
		final FGUI fGUI = FGUI.instance();
		fGUI.hashCode();

		try {
			// If the preferred look and feel cannot be set, the exception is ignored and the
			// window keeps the current look and feel.
			UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
		}
		catch (Exception exc) {
		}
		// This runs before any combo box is created, because every combo box below is built from a
		// history stored under a key.
		FGUI.instance().checkHistoriePfad();

		// The parameters must be loaded before the menu items and toggle buttons are built,
		// because their initial state is read from fDir through the is...() getters.
		this.loadParameterOhneGUI();

		/*
		 * Anlage MenueBar
		 */
		final JMenuBar menueLeiste = new JMenuBar();
		// Each menu gets a mnemonic equal to the first letter of its label. A new menu should use
		// a letter not already taken by these six.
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

		final ImageIcon ClearIcon = FGUI.makeImageIcon("Clear.gif");
		final ImageIcon CheckIcon = FGUI.makeImageIcon("Check.gif");
		final ImageIcon RunIcon = FGUI.makeImageIcon("Run.gif");
		final ImageIcon CancelIcon = FGUI.makeImageIcon("Stop2.gif");
		final ImageIcon CommandLineIcon = FGUI.makeImageIcon("CommandLine.gif");
		final ImageIcon EndeIcon = FGUI.makeImageIcon("Ende.gif");
		final ImageIcon EndeAllIcon = FGUI.makeImageIcon("EndeAll.gif");
		final ImageIcon CopyIcon = FGUI.makeImageIcon("Copy.gif");
		final ImageIcon HilfeIcon = FGUI.makeImageIcon("Hilfe.gif");
		final ImageIcon SpeichernAlleIcon = FGUI.makeImageIcon("SaveAll.gif");

		final ActionListener _endeAL = new _EndeAL();
		final ActionListener _endeAllAL = new _EndeAllAL();
		final ActionListener _checkAL = new _CheckAL();
		final ActionListener _runAL = new _RunAL();
		final ActionListener _cancelAL = new _CancelAL();
		final ActionListener _commandLineAL = new _CommandLineAL();
		final ActionListener _copyAL = new _CopyAL();
		final ActionListener _clearOutputAL = new _ClearOutputAL();
		final ActionListener _resetOutputAL = new _ResetOutputAL();
		final ActionListener _lookAndFeelAL = new _LookAndFeelAL();
		final ActionListener _zeigeParameterAL = new _ZeigeParameterAL();
		final ActionListener _zeigeButtonsAL = new _ZeigeButtonsAL();
		final ActionListener _msgLevelMitAnzeigenAL = new _MsgLevelMitAnzeigenAL();
		final ActionListener _zeigeDurchlaufzaehlerAL = new _ZeigeDurchlaufzaehlerAL();
		final ActionListener _resetFocusAL = new _ResetFocusAL();
		final ActionListener _textareaZeilenUmbrechenAL = new _TextareaZeilenUmbrechenAL();
		final ActionListener _fProtMitUhrzeitAL = new _FProtMitUhrzeitAL();

		final ActionListener _speichernAlleAL = new _SpeichernAlleAL();
		final ActionListener _hilfeAL = new _HilfeAL();
		final ActionListener _ueberAL = new _UeberAL();

		final ChangeListener _msgLevelSliderCL = new _MsgLevelSliderCL();
		final ChangeListener _zeilenTextAreaSliderCL = new _ZeilenTextAreaSliderCL();
		final ChangeListener _spaltenTextAreaSliderCL = new _SpaltenTextAreaSliderCL();
		final CaretListener _textAreaCL = new _TextAreaCL();

		final ActionListener verzeichnisAL = new VerzeichnisAL();
		final ActionListener verzeichnisComboBoxAL = new VerzeichnisComboBoxAL();
		final ActionListener verzeichnisComboBoxResetHistorieAL = new VerzeichnisComboBoxResetHistorieAL();
		final ActionListener funktionComboBoxAL = new FunktionComboBoxAL();
		final ActionListener funktionButtonAL = new FunktionButtonAL();
		final ActionListener nurTestAL = new NurTestAL();

		final ActionListener ausgabedateiAL = new AusgabedateiAL();
		final ActionListener ausgabedateiComboBoxAL = new AusgabedateiComboBoxAL();
		final ActionListener ausgabedateiComboBoxResetHistorieAL = new AusgabedateiComboBoxResetHistorieAL();
		final ActionListener charsetAusgabeDateiComboBoxAL = new CharsetAusgabeDateiComboBoxAL();
		final ActionListener dateiListeAL = new DateiListeAL();
		final ActionListener dateiListeComboBoxAL = new DateiListeComboBoxAL();
		final ActionListener dateiListeComboBoxResetHistorieAL = new DateiListeComboBoxResetHistorieAL();
		final ActionListener ausgabeNurInDateiAL = new AusgabeNurInDateiAL();
		final ActionListener ausgabeInTabelleAL = new AusgabeInTabelleAL();
		final ActionListener dBNameAL = new DBNameAL();
		final ActionListener dBNameComboBoxAL = new DBNameComboBoxAL();
		final ActionListener dBNameComboBoxResetHistorieAL = new DBNameComboBoxResetHistorieAL();
		final ActionListener tabelleComboBoxAL = new TabelleComboBoxAL();
		final ActionListener tabelleComboBoxResetHistorieAL = new TabelleComboBoxResetHistorieAL();

		final ActionListener kopierVerzeichnisAL = new KopierVerzeichnisAL();
		final ActionListener kopierVerzeichnisComboBoxAL = new KopierVerzeichnisComboBoxAL();
		final ActionListener kopierVerzeichnisComboBoxResetHistorieAL = new KopierVerzeichnisComboBoxResetHistorieAL();
		final ActionListener leereDateienAL = new LeereDateienAL();
		final ActionListener beimKopierenNichtUeberschriebenAL = new BeimKopierenNichtUeberschriebenAL();
		final ActionListener nurDirectoriesAL = new NurDirectoriesAL();
		final ActionListener nurBilderAL = new NurBilderAL();
		final ActionListener nurVideosAL = new NurVideosAL();
		final ActionListener endSummeAL = new EndSummeAL();

		final ActionListener auswahlDateiComboBoxAL = new AuswahlDateiComboBoxAL();
		final ActionListener auswahlDateiComboBoxResetHistorieAL = new AuswahlDateiComboBoxResetHistorieAL();
		final ActionListener auswahlDatExcludeAL = new AuswahlDatExcludeAL();
		final ActionListener auswahlVerzeichnisComboBoxAL = new AuswahlVerzeichnisComboBoxAL();
		final ActionListener auswahlVerzeichnisComboBoxResetHistorieAL = new AuswahlVerzeichnisComboBoxResetHistorieAL();
		final ActionListener auswahlVerzExcludeAL = new AuswahlVerzExcludeAL();

		ActionListener stichtagAlsDatumComboBoxAL = new StichtagAlsDatumComboBoxAL();
		ActionListener stichtagAlsDatumComboBoxResetHistorieAL = new StichtagAlsDatumComboBoxResetHistorieAL();
		ActionListener stichtagUhrzeitZumDatumComboBoxAL = new StichtagUhrzeitZumDatumComboBoxAL();
		ActionListener stichtagUhrzeitZumDatumComboBoxResetHistorieAL = new StichtagUhrzeitZumDatumComboBoxResetHistorieAL();
		ActionListener stichtagInTagenComboBoxAL = new StichtagInTagenComboBoxAL();
		ActionListener stichtagInTagenComboBoxResetHistorieAL = new StichtagInTagenComboBoxResetHistorieAL();
		final ActionListener stichtagVergleichAelterAL = new StichtagVergleichAelterAL();

		final ActionListener groesseComboBoxAL = new GroesseComboBoxAL();
		final ActionListener groesseComboBoxResetHistorieAL = new GroesseComboBoxResetHistorieAL();
		final ActionListener anzahlDateienInVerzeichnisComboBoxAL = new AnzahlDateienInVerzeichnisComboBoxAL();
		final ActionListener anzahlDateienInVerzeichnisComboBoxResetHistorieAL = new AnzahlDateienInVerzeichnisComboBoxResetHistorieAL();
		final ActionListener hardLinkCountComboBoxAL = new HardLinkCountComboBoxAL();
		final ActionListener hardLinkCountComboBoxResetHistorieAL = new HardLinkCountComboBoxResetHistorieAL();

		final ChangeListener tiefeSliderCL = new TiefeSliderCL();

		final ActionListener formatComboBoxAL = new FormatComboBoxAL();
		final ActionListener formatComboBoxResetHistorieAL = new FormatComboBoxResetHistorieAL();
		final ActionListener formatButtonAL = new FormatButtonAL();

		final ActionListener musterFormatComboBoxAL = new MusterFormatComboBoxAL();
		final ActionListener musterFormatButtonAL = new MusterFormatButtonAL();

		final ActionListener auswahlDatumZeitFormatComboBoxAL = new AuswahlDatumZeitFormatComboBoxAL();
		final ActionListener auswahlDatumZeitFormatButtonAL = new AuswahlDatumZeitFormatButtonAL();

		final ActionListener headerBeiFormatAL = new HeaderBeiFormatAL();

		final ActionListener renameNameComboBoxAL = new RenameNameComboBoxAL();
		final ActionListener renameNameComboBoxResetHistorieAL = new RenameNameComboBoxResetHistorieAL();
		final ActionListener renameTrennzeichenComboBoxAL = new RenameTrennzeichenComboBoxAL();
		final ActionListener renameTrennzeichenComboBoxResetHistorieAL = new RenameTrennzeichenComboBoxResetHistorieAL();
		final ChangeListener renameLaengeNummerSliderCL = new RenameLaengeNummerSliderCL();
		final ActionListener renameStartComboBoxAL = new RenameStartComboBoxAL();
		final ActionListener renameStartComboBoxResetHistorieAL = new RenameStartComboBoxResetHistorieAL();
		final ChangeListener renameAnzahlDurchlaeufeSliderCL = new RenameAnzahlDurchlaeufeSliderCL();

		/*
		 * MenueDatei
		 */
		menueDatei.add(FGUI.makeJMenuItem("Verzeichnis",
		                                  verzeichnisAL));
		menueDatei.add(FGUI.makeJMenuItem("Ausgabedatei",
		                                  ausgabedateiAL));
		menueDatei.add(FGUI.makeJMenuItem("DateiListe",
		                                  dateiListeAL));
		menueDatei.add(FGUI.makeJMenuItem("KopierVerzeichnis",
		                                  kopierVerzeichnisAL));
		menueDatei.addSeparator();
		menueDatei.add(FGUI.makeJMenuItem("Ende",
		                                  "Beenden",
		                                  EndeIcon,
		                                  'B',
		                                  _endeAL));
		menueDatei.add(FGUI.makeJMenuItem("Beenden alle Java-Applikationen von M.Beispiel",
		                                  EndeAllIcon,
		                                  'A',
		                                  _endeAllAL));

		/*
		 * MenueBearbeiten
		 */
		menueBearbeiten.add(FGUI.makeJMenuItem("Check",
		                                       "Check Parameter",
		                                       CheckIcon,
		                                       'C',
		                                       _checkAL));
		// The Run and Cancel menu items are kept in fields, unlike the other items, so their
		// enabled state can be switched later together with the toolbar buttons.
		_RunMenuItem = FGUI.makeJMenuItem("_Run",
		                                  "Ausfuehren",
		                                  RunIcon,
		                                  'A',
		                                  _runAL);
		menueBearbeiten.add(_RunMenuItem);
		_CancelMenuItem = FGUI.makeJMenuItem("_Cancel",
		                                     "Abbrechen",
		                                     CancelIcon,
		                                     'X',
		                                     _cancelAL);
		menueBearbeiten.add(_CancelMenuItem);
		menueBearbeiten.add(FGUI.makeJMenuItem("CommandlineAufruf",
		                                       "Commandline Aufruf in Zwischenablage kopieren",
		                                       CommandLineIcon,
		                                       'L',
		                                       _commandLineAL));
		menueBearbeiten.add(FGUI.makeJMenuItem("Copy",
		                                       "Kopieren in Zwischenablage",
		                                       CopyIcon,
		                                       'K',
		                                       _copyAL));
		menueBearbeiten.add(FGUI.makeJMenuItem("ClearOutput",
		                                       "Clear Output",
		                                       ClearIcon,
		                                       'R',
		                                       _clearOutputAL));

		/*
		 * MenueAnsicht
		 */
		_FLookAndFeel.setMenue(menueAnsicht,
		                       _lookAndFeelAL);
		_TextareaZeilenUmbrechenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_TextareaZeilenUmbrechenCheckBoxMenuItem",
		                                                                      "Zeilen Umbrechen in Textarea",
		                                                                      _textareaZeilenUmbrechenAL);
		// This starts off but is overwritten by the saved state in restoreCheckBoxenUndSlider,
		// because the item is slot 2 of _CheckBoxenUndSlider.
		_TextareaZeilenUmbrechenCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_TextareaZeilenUmbrechenCheckBoxMenuItem);

		_MsgLevelMitAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_MsgLevelMitAnzeigen",
		                                                                  "MsgLevel bei Meldungen mit anzeigen",
		                                                                  _msgLevelMitAnzeigenAL);
		_MsgLevelMitAnzeigenCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_MsgLevelMitAnzeigenCheckBoxMenuItem);

		_FProtMitUhrzeitCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_FProtMitUhrzeit",
		                                                               "Uhrzeit bei Meldungen mit anzeigen",
		                                                               _fProtMitUhrzeitAL);
		_FProtMitUhrzeitCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_FProtMitUhrzeitCheckBoxMenuItem);

		_ZeigeButtonsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeButtons",
		                                                           "Zeige Buttons",
		                                                           _zeigeButtonsAL);
		_ZeigeButtonsCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_ZeigeButtonsCheckBoxMenuItem);

		_ResetOutputCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetOutputCheckBoxMenuItem",
		                                                          "Reset Output",
		                                                          _resetOutputAL);
		_ResetOutputCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_ResetOutputCheckBoxMenuItem);

		_ZeigeParameterCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeParameterCheckBoxMenuItem",
		                                                             "Zeige Parameter",
		                                                             _zeigeParameterAL);
		_ZeigeParameterCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_ZeigeParameterCheckBoxMenuItem);

		/*
		 * MenueOptionen
		 */
		NurTestCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("NurTest",
		                                                     "Testmodus",
		                                                     nurTestAL);
		// The menu item and the toggle button built later both start from the same fDir value, so
		// they agree before the saved states are restored.
		NurTestCheckBoxMenuItem.setSelected(fDir.isNurTest());
		menueOptionen.add(NurTestCheckBoxMenuItem);

		AusgabeNurInDateiCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("AusgabeNurInDatei",
		                                                               "Ausgabe nur in Datei (ohne Format)",
		                                                               ausgabeNurInDateiAL);
		AusgabeNurInDateiCheckBoxMenuItem.setSelected(fDir.isAusgabeNurInDatei());
		menueOptionen.add(AusgabeNurInDateiCheckBoxMenuItem);

		AusgabeInTabelleCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("AusgabeInTabelle",
		                                                              "Ausgabe zus. in Tabelle",
		                                                              ausgabeInTabelleAL);
		AusgabeInTabelleCheckBoxMenuItem.setSelected(fDir.isAusgabeInTabelle());
		menueOptionen.add(AusgabeInTabelleCheckBoxMenuItem);

		LeereDateienCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("LeereDateien",
		                                                          "bei Kopieren nur leere Dateien erstellen",
		                                                          leereDateienAL);
		LeereDateienCheckBoxMenuItem.setSelected(fDir.isLeereDateien());
		menueOptionen.add(LeereDateienCheckBoxMenuItem);

		BeimKopierenNichtUeberschriebenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("BeimKopierenNichtUeberschrieben",
		                                                                             "bei Kopieren vorh. Dateien nicht ueberschr.",
		                                                                             beimKopierenNichtUeberschriebenAL);
		BeimKopierenNichtUeberschriebenCheckBoxMenuItem.setSelected(fDir.isBeimKopierenNichtUeberschrieben());
		menueOptionen.add(BeimKopierenNichtUeberschriebenCheckBoxMenuItem);

		NurDirectoriesCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("NurDirectories",
		                                                            "Ausgabe: nur Verz.",
		                                                            nurDirectoriesAL);
		NurDirectoriesCheckBoxMenuItem.setSelected(fDir.isNurDirectories());
		menueOptionen.add(NurDirectoriesCheckBoxMenuItem);

		NurBilderCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("NurBilder",
		                                                       "Ausw.: nur Bilder",
		                                                       nurBilderAL);
		NurBilderCheckBoxMenuItem.setSelected(fDir.isNurBilder());
		menueOptionen.add(NurBilderCheckBoxMenuItem);

		NurVideosCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("NurVideos",
		                                                       "Ausw.: nur Videos",
		                                                       nurVideosAL);
		NurVideosCheckBoxMenuItem.setSelected(fDir.isNurVideos());
		menueOptionen.add(NurVideosCheckBoxMenuItem);

		EndSummeCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("EndSumme",
		                                                      "Groesse aller Dateien gesamt",
		                                                      endSummeAL);
		EndSummeCheckBoxMenuItem.setSelected(fDir.isEndSumme());
		menueOptionen.add(EndSummeCheckBoxMenuItem);

		AuswahlDatExcludeCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("AuswahlDatExclude",
		                                                               "Ausw. Dat. Excl.",
		                                                               auswahlDatExcludeAL);
		AuswahlDatExcludeCheckBoxMenuItem.setSelected(fDir.isAuswahlDatExclude());
		menueOptionen.add(AuswahlDatExcludeCheckBoxMenuItem);

		AuswahlVerzExcludeCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("AuswahlVerzExclude",
		                                                                "Ausw. Verz. Excl.",
		                                                                auswahlVerzExcludeAL);
		AuswahlVerzExcludeCheckBoxMenuItem.setSelected(fDir.isAuswahlVerzExclude());
		menueOptionen.add(AuswahlVerzExcludeCheckBoxMenuItem);

		StichtagVergleichAelterCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("StichtagVergleichAelter",
		                                                                     "aelter als Stichtag, sonst juenger",
		                                                                     stichtagVergleichAelterAL);
		StichtagVergleichAelterCheckBoxMenuItem.setSelected(fDir.isStichtagVergleichAelter());
		menueOptionen.add(StichtagVergleichAelterCheckBoxMenuItem);

		// HeaderBeiFormat has no field declaration in this class.
		HeaderBeiFormatCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("HeaderBeiFormat",
		                                                             "Header ausgeben",
		                                                             headerBeiFormatAL);
		HeaderBeiFormatCheckBoxMenuItem.setSelected(fDir.isHeaderBeiFormat());
		menueOptionen.add(HeaderBeiFormatCheckBoxMenuItem);

		// Starts off. The saved state is restored later through slot 0, and then applied by
		// set_ZeigeDurchlaufzaehler.
		_ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeDurchlaufzaehler",
		                                                                    "Nummer der Verarbeitung bei jeder Meldung anzeigen",
		                                                                    _zeigeDurchlaufzaehlerAL);
		_ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(_ZeigeDurchlaufzaehlerCheckBoxMenuItem);

		// Starts off. The saved state is restored through slot 1 and applied by set_ResetFocus.
		_ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetFocus",
		                                                         "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden",
		                                                         _resetFocusAL);
		_ResetFocusCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(_ResetFocusCheckBoxMenuItem);

		/*
		 * MenueExtras
		 */
		menueExtras.add(FGUI.makeJMenuItem("SpeichernEinstellungen",
		                                   "Einstellungen und Historien speichern",
		                                   SpeichernAlleIcon,
		                                   'S',
		                                   _speichernAlleAL));

		/*
		 * MenueHilfe
		 */
		menueHilfe.add(FGUI.makeJMenuItem("Help",
		                                  "Hilfe",
		                                  HilfeIcon,
		                                  'H',
		                                  _hilfeAL));
		// The About item is passed a null icon.
		menueHilfe.add(FGUI.makeJMenuItem("About",
		                                  "Ueber FDir",
		                                  null,
		                                  'U',
		                                  _ueberAL));

		/*
		 * JMenuBar und ToolBar
		 */
		JToolBar aJToolBar = new JToolBar();
		// A fixed toolbar keeps it inside the menu bar, where it is added below.
		aJToolBar.setFloatable(false);
		aJToolBar.add(FGUI.makeToolBarJButton("Check",
		                                      CheckIcon,
		                                      "Check Parameter",
		                                      _checkAL));
		_RunButton = FGUI.makeToolBarJButton("Run",
		                                     RunIcon,
		                                     "Ausfuehren",
		                                     _runAL);
		aJToolBar.add(_RunButton);
		_CancelButton = FGUI.makeToolBarJButton("Cancel",
		                                        CancelIcon,
		                                        "Abbrechen",
		                                        _cancelAL);
		// Both _RunButton and _CancelButton must exist before this call, so it cannot move above
		// the creation of _CancelButton. It does not need the button to be added to the toolbar
		// yet.
		changeRunButtons(true);
		aJToolBar.add(_CancelButton);
		aJToolBar.add(FGUI.makeToolBarJButton("CommandlineAufruf",
		                                      CommandLineIcon,
		                                      "Commandline Aufruf in Zwischenablage kopieren",
		                                      _commandLineAL));
		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("Copy",
		                                      CopyIcon,
		                                      "Kopieren in Zwischenablage",
		                                      _copyAL));
		aJToolBar.add(FGUI.makeToolBarJButton("ClearOutput",
		                                      ClearIcon,
		                                      "Output zuruecksetzen",
		                                      _clearOutputAL));
		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("SpeichernEinstellungen",
		                                      SpeichernAlleIcon,
		                                      "Einstellungen und Historien speichern",
		                                      _speichernAlleAL));
		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("Ende",
		                                      EndeIcon,
		                                      "Beenden",
		                                      _endeAL));
		// This is the only toolbar button without a text argument.
		aJToolBar.add(FGUI.makeToolBarJButton(EndeAllIcon,
		                                      "Beenden alle Java-Applikationen von M.Beispiel",
		                                      _endeAllAL));
		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("Help",
		                                      HilfeIcon,
		                                      "Hilfe anzeigen",
		                                      _hilfeAL));
		// The toolbar is put into the menu bar, not into the content pane, so it shares the menu
		// row.
		menueLeiste.add(aJToolBar);

		setJMenuBar(menueLeiste);

		/*
		 * Main-Panel
		 */
		_ContentPane = this.getContentPane();
		// A BorderLayout with a single add puts allJPanel in the center, where it gets all the
		// free space.
		_ContentPane.setLayout(new BorderLayout());
		JPanel allJPanel = new JPanel();

		/*
		 * Parameter im Main-Panel und damit im allJPanel
		 */
		FlowLayout allJPanelLayoutManager = (FlowLayout) allJPanel.getLayout();
		/*
		 * den vertikalen Layout gap halbieren
		 */
		allJPanelLayoutManager.setVgap(allJPanelLayoutManager.getVgap() / 2);

		// Every toggle control in the parameter panels is created as a toggle button, not as a
		// plain check box.
		final boolean CheckBoxAlsToggleButton = true;
		final boolean PanelsMitBorder = true;
		JPanel n1JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n1JPanel.add(FGUI.makeJButton("Verzeichnis",
		                              "Eingabeverzeichnis",
		                              verzeichnisAL));
		// The history key is the class name plus the parameter name. Renaming either key loses the
		// stored history.
		VerzeichnisComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Verzeichnis",
		                                          "",
		                                          verzeichnisComboBoxAL);
		// The default from fDir is used only when the history is empty, so it never displaces
		// entries a user has saved. An empty default adds nothing.
		if (VerzeichnisComboBox.getItemCount() == 0 && fDir.getDefault("Verzeichnis", "String").length() > 0) {
			VerzeichnisComboBox.addItem(fDir.getDefault("Verzeichnis", "String"));
		}

		n1JPanel.add(VerzeichnisComboBox);
		n1JPanel.add(FGUI.makeJButton("Reset",
		                              verzeichnisComboBoxResetHistorieAL));
		allJPanel.add(n1JPanel);

		JPanel n2JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n2JPanel.add(FGUI.makeJButton("Funktion",
		                              funktionButtonAL));
		// Unlike the other history combo boxes, this one and the other fixed-choice combo boxes
		// get a trailing false.
		FunktionComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Funktion",
		                                       "",
		                                       funktionComboBoxAL,
		                                       false);
		// Not editable, so only the fixed codes below and restored history entries can be chosen.
		FunktionComboBox.setEditable(false);

		// The first restored history entry is remembered before the fixed codes are added, and
		// added once more after them. With an empty history it is the empty string.
		String ersterEintrag;
		if (FunktionComboBox.getItemCount() == 0) {
			ersterEintrag = "";
		}
		else {
			ersterEintrag = (String) FunktionComboBox.getItemAt(0);
		}
		// The fixed function codes are kept as they stand. Their meaning is defined where fDir
		// evaluates the function.
		FunktionComboBox.addStringItem("L", true, false);
		FunktionComboBox.addStringItem("D", true, false);
		FunktionComboBox.addStringItem("E", true, false);
		FunktionComboBox.addStringItem("V", true, false);
		FunktionComboBox.addStringItem("K", true, false);
		FunktionComboBox.addStringItem("KV", true, false);
		FunktionComboBox.addStringItem("R", true, false);
		FunktionComboBox.addStringItem("RD", true, false);
		// This call passes one flag fewer than the fixed codes, so the remembered entry is added
		// in a different mode from them.
		FunktionComboBox.addStringItem(ersterEintrag, true);

		// The count is checked after the fixed codes were added, so the fDir default is used only
		// if the box is still empty.
		if (FunktionComboBox.getItemCount() == 0 && fDir.getDefault("Funktion", "String").length() > 0) {
			FunktionComboBox.addStringItem(fDir.getDefault("Funktion", "String"), false);
		}

		n2JPanel.add(FunktionComboBox);
		allJPanel.add(n2JPanel);

		JPanel n3JPanel = FGUI.makeJPanel(PanelsMitBorder);
		NurTestCheckBox = FGUI.makeJCheckBox("NurTest",
		                                     "Testmodus",
		                                     CheckBoxAlsToggleButton,
		                                     nurTestAL);
		NurTestCheckBox.setSelected(fDir.isNurTest());
		n3JPanel.add(NurTestCheckBox);
		allJPanel.add(n3JPanel);

		JPanel n4JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n4JPanel.add(FGUI.makeJButton("Ausgabedatei",
		                              "Ausgabedatei",
		                              ausgabedateiAL));
		// The StoreBlankLine variant is used for optional paths. Judging by its name, a blank
		// entry is kept in its history.
		AusgabedateiComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".Ausgabedatei",
		                                                         "",
		                                                         ausgabedateiComboBoxAL);
		if (AusgabedateiComboBox.getItemCount() == 0 && fDir.getDefault("Ausgabedatei", "String").length() > 0) {
			AusgabedateiComboBox.addItem(fDir.getDefault("Ausgabedatei", "String"));
		}

		n4JPanel.add(AusgabedateiComboBox);
		n4JPanel.add(FGUI.makeJButton("Reset",
		                              ausgabedateiComboBoxResetHistorieAL));
		allJPanel.add(n4JPanel);

		JPanel n5JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n5JPanel.add(new JLabel("Charset (Codepage) fuer Ausgabedatei"));
		// This follows the same pattern as the function box. The first history entry is
		// remembered, the fixed charset names are added, and then the entry is added again.
		CharsetAusgabeDateiComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".CharsetAusgabeDatei",
		                                                  "",
		                                                  charsetAusgabeDateiComboBoxAL);
		CharsetAusgabeDateiComboBox.setEditable(false);

		if (CharsetAusgabeDateiComboBox.getItemCount() == 0) {
			ersterEintrag = "";
		}
		else {
			ersterEintrag = (String) CharsetAusgabeDateiComboBox.getItemAt(0);
		}
		// "-" is one of the choices, next to the charset names that the Java platform supports.
		CharsetAusgabeDateiComboBox.addStringItem("-", true, false);
		CharsetAusgabeDateiComboBox.addStringItem("WINDOWS-1252", true, false);
		CharsetAusgabeDateiComboBox.addStringItem("MACROMAN", true, false);
		CharsetAusgabeDateiComboBox.addStringItem("US-ASCII", true, false);
		CharsetAusgabeDateiComboBox.addStringItem("UTF-8", true, false);
		CharsetAusgabeDateiComboBox.addStringItem("ISO-8859-1", true, false);
		CharsetAusgabeDateiComboBox.addStringItem("IBM00858", true, false);
		CharsetAusgabeDateiComboBox.addStringItem("IBM437", true, false);
		CharsetAusgabeDateiComboBox.addStringItem(ersterEintrag, true);

		if (CharsetAusgabeDateiComboBox.getItemCount() == 0 && fDir.getDefault("CharsetAusgabeDatei", "String").length() > 0) {
			CharsetAusgabeDateiComboBox.addStringItem(fDir.getDefault("CharsetAusgabeDatei", "String"), false);
		}

		n5JPanel.add(CharsetAusgabeDateiComboBox);
		allJPanel.add(n5JPanel);

		final JPanel n6JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n6JPanel.add(FGUI.makeJButton("DateiListe",
		                              "Liste von Dateien",
		                              dateiListeAL));
		DateiListeComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".DateiListe",
		                                                       "",
		                                                       dateiListeComboBoxAL);
		if (DateiListeComboBox.getItemCount() == 0 && fDir.getDefault("DateiListe", "String").length() > 0) {
			DateiListeComboBox.addItem(fDir.getDefault("DateiListe", "String"));
		}

		n6JPanel.add(DateiListeComboBox);
		n6JPanel.add(FGUI.makeJButton("Reset",
		                              dateiListeComboBoxResetHistorieAL));
		allJPanel.add(n6JPanel);

		final JPanel n7JPanel = FGUI.makeJPanel(PanelsMitBorder);
		AusgabeNurInDateiCheckBox = FGUI.makeJCheckBox("AusgabeNurInDatei",
		                                               "Ausgabe nur in Datei (ohne Format)",
		                                               CheckBoxAlsToggleButton,
		                                               ausgabeNurInDateiAL);

		AusgabeNurInDateiCheckBox.setSelected(fDir.isAusgabeNurInDatei());
		n7JPanel.add(AusgabeNurInDateiCheckBox);
		allJPanel.add(n7JPanel);

		JPanel n8JPanel = FGUI.makeJPanel(PanelsMitBorder);
		AusgabeInTabelleCheckBox = FGUI.makeJCheckBox("AusgabeInTabelle",
		                                              "Ausgabe zus. in Tabelle",
		                                              CheckBoxAlsToggleButton,
		                                              ausgabeInTabelleAL);
		AusgabeInTabelleCheckBox.setSelected(fDir.isAusgabeInTabelle());
		n8JPanel.add(AusgabeInTabelleCheckBox);
		allJPanel.add(n8JPanel);

		final JPanel n9JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n9JPanel.add(FGUI.makeJButton("DBName",
		                              "DBName fuer zusaetzliche Ausgabe",
		                              dBNameAL));
		// This is the only history combo box built with two trailing true flags.
		DBNameComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".DBName",
		                                     "",
		                                     dBNameComboBoxAL,
		                                     true,
		                                     true);
		if (DBNameComboBox.getItemCount() == 0 && fDir.getDefault("DBName", "String").length() > 0) {
			DBNameComboBox.addItem(fDir.getDefault("DBName", "String"));
		}

		n9JPanel.add(DBNameComboBox);
		n9JPanel.add(FGUI.makeJButton("Reset",
		                              dBNameComboBoxResetHistorieAL));
		allJPanel.add(n9JPanel);

		JPanel n10JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n10JPanel.add(new JLabel("Tabelle fuer zusaetzliche Ausgabe"));
		TabelleComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".Tabelle",
		                                                    "",
		                                                    tabelleComboBoxAL);
		if (TabelleComboBox.getItemCount() == 0 && fDir.getDefault("Tabelle", "String").length() > 0) {
			// Here and for the other selection boxes, the default goes in through
			// addStringItem(..., false) instead of addItem.
			TabelleComboBox.addStringItem(fDir.getDefault("Tabelle", "String"), false);
		}

		n10JPanel.add(TabelleComboBox);
		n10JPanel.add(FGUI.makeJButton("Reset",
		                               tabelleComboBoxResetHistorieAL));
		allJPanel.add(n10JPanel);

		JPanel n11JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n11JPanel.add(FGUI.makeJButton("KopierVerzeichnis",
		                               "Zielverzeichnis (Funktion Kopieren)",
		                               kopierVerzeichnisAL));
		KopierVerzeichnisComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".KopierVerzeichnis",
		                                                              "",
		                                                              kopierVerzeichnisComboBoxAL);

		if (KopierVerzeichnisComboBox.getItemCount() == 0 && fDir.getDefault("KopierVerzeichnis",
		                                                                     "String").length() > 0) {
			KopierVerzeichnisComboBox.addItem(fDir.getDefault("KopierVerzeichnis", "String"));
		}

		n11JPanel.add(KopierVerzeichnisComboBox);
		n11JPanel.add(FGUI.makeJButton("Reset",
		                               kopierVerzeichnisComboBoxResetHistorieAL));
		allJPanel.add(n11JPanel);

		final JPanel n12JPanel = FGUI.makeJPanel(PanelsMitBorder);
		LeereDateienCheckBox = FGUI.makeJCheckBox("LeereDateien",
		                                          "bei Kopieren nur leere Dateien erstellen",
		                                          CheckBoxAlsToggleButton,
		                                          leereDateienAL);
		LeereDateienCheckBox.setSelected(fDir.isLeereDateien());
		n12JPanel.add(LeereDateienCheckBox);
		allJPanel.add(n12JPanel);

		final JPanel n13JPanel = FGUI.makeJPanel(PanelsMitBorder);
		BeimKopierenNichtUeberschriebenCheckBox = FGUI.makeJCheckBox("BeimKopierenNichtUeberschrieben",
		                                                             "bei Kopieren vorh. Dateien nicht ueberschr.",
		                                                             CheckBoxAlsToggleButton,
		                                                             beimKopierenNichtUeberschriebenAL);
		BeimKopierenNichtUeberschriebenCheckBox.setSelected(fDir.isBeimKopierenNichtUeberschrieben());
		n13JPanel.add(BeimKopierenNichtUeberschriebenCheckBox);
		allJPanel.add(n13JPanel);

		final JPanel n14JPanel = FGUI.makeJPanel(PanelsMitBorder);
		NurDirectoriesCheckBox = FGUI.makeJCheckBox("NurDirectories",
		                                            "Ausgabe: nur Verz.",
		                                            CheckBoxAlsToggleButton,
		                                            nurDirectoriesAL);
		NurDirectoriesCheckBox.setSelected(fDir.isNurDirectories());
		n14JPanel.add(NurDirectoriesCheckBox);
		allJPanel.add(n14JPanel);

		final JPanel n15JPanel = FGUI.makeJPanel(PanelsMitBorder);
		NurBilderCheckBox = FGUI.makeJCheckBox("NurBilder",
		                                       "Ausw.: nur Bilder",
		                                       CheckBoxAlsToggleButton,
		                                       nurBilderAL);
		NurBilderCheckBox.setSelected(fDir.isNurBilder());
		n15JPanel.add(NurBilderCheckBox);
		allJPanel.add(n15JPanel);

		final JPanel n16JPanel = FGUI.makeJPanel(PanelsMitBorder);
		NurVideosCheckBox = FGUI.makeJCheckBox("NurVideos",
		                                       "Ausw.: nur Videos",
		                                       CheckBoxAlsToggleButton,
		                                       nurVideosAL);
		NurVideosCheckBox.setSelected(fDir.isNurVideos());
		n16JPanel.add(NurVideosCheckBox);
		allJPanel.add(n16JPanel);

		final JPanel n17JPanel = FGUI.makeJPanel(PanelsMitBorder);
		EndSummeCheckBox = FGUI.makeJCheckBox("EndSumme",
		                                      "Groesse aller Dateien gesamt",
		                                      CheckBoxAlsToggleButton,
		                                      endSummeAL);
		EndSummeCheckBox.setSelected(fDir.isEndSumme());
		n17JPanel.add(EndSummeCheckBox);
		allJPanel.add(n17JPanel);

		final JPanel n18JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n18JPanel.add(new JLabel("Ausw. Dat"));
		AuswahlDateiComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".AuswahlDatei",
		                                                         "",
		                                                         auswahlDateiComboBoxAL);
		if (AuswahlDateiComboBox.getItemCount() == 0 && fDir.getDefault("AuswahlDatei", "String").length() > 0) {
			AuswahlDateiComboBox.addStringItem(fDir.getDefault("AuswahlDatei", "String"), false);
		}

		n18JPanel.add(AuswahlDateiComboBox);
		n18JPanel.add(FGUI.makeJButton("Reset",
		                               auswahlDateiComboBoxResetHistorieAL));
		// The same tooltip text is set on the panel and on every child. Swing does not pass a
		// container's tooltip on to its children, so without the loop hovering over the combo box
		// would show nothing.
		String ToolTipText = "nur Dateien, die diesem Vergleichsausdruck entsprechen werden ausgewaehlt, keine Angabe -> alle Dateien";
		ToolTipText += ", der Vergleichsausdruck muss den regular expressions gemaess java.util.regex.Pattern entsprechen";
		ToolTipText += ", insbesondere entspricht .* beliebigen Zeichen";
		n18JPanel.setToolTipText(ToolTipText);
		// The cast holds because every child added to these panels is a Swing component.
		for (int i = 0; i < n18JPanel.getComponentCount(); i++) {
			JComponent JComponent4ToolTipText = (JComponent) n18JPanel.getComponent(i);
			JComponent4ToolTipText.setToolTipText(ToolTipText);
		}
		allJPanel.add(n18JPanel);

		final JPanel n19JPanel = FGUI.makeJPanel(PanelsMitBorder);
		AuswahlDatExcludeCheckBox = FGUI.makeJCheckBox("AuswahlDatExclude",
		                                               "Ausw. Dat. Excl.",
		                                               CheckBoxAlsToggleButton,
		                                               auswahlDatExcludeAL);
		AuswahlDatExcludeCheckBox.setSelected(fDir.isAuswahlDatExclude());
		n19JPanel.add(AuswahlDatExcludeCheckBox);
		allJPanel.add(n19JPanel);

		final JPanel n20JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n20JPanel.add(new JLabel("Ausw. Verz"));
		AuswahlVerzeichnisComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this)
		                                                                       + ".AuswahlVerzeichnis",
		                                                               "",
		                                                               auswahlVerzeichnisComboBoxAL);

		if (AuswahlVerzeichnisComboBox.getItemCount() == 0 && fDir.getDefault("AuswahlVerzeichnis",
		                                                                      "String").length() > 0) {
			AuswahlVerzeichnisComboBox.addStringItem(fDir.getDefault("AuswahlVerzeichnis", "String"),
			                                         false);
		}

		n20JPanel.add(AuswahlVerzeichnisComboBox);
		n20JPanel.add(FGUI.makeJButton("Reset",
		                               auswahlVerzeichnisComboBoxResetHistorieAL));

		ToolTipText = "nur Verzeichnisse, die diesem Vergleichsausdruck entsprechen werden ausgewaehlt, keine Angabe -> alle Verzeichnisse";
		ToolTipText += ", der Vergleichsausdruck muss den regular expressions gemaess java.util.regex.Pattern entsprechen";
		ToolTipText += ", insbesondere entspricht .* beliebigen Zeichen";
		n20JPanel.setToolTipText(ToolTipText);
		for (int i = 0; i < n20JPanel.getComponentCount(); i++) {
			JComponent JComponent4ToolTipText = (JComponent) n20JPanel.getComponent(i);
			JComponent4ToolTipText.setToolTipText(ToolTipText);
		}
		allJPanel.add(n20JPanel);

		final JPanel n21JPanel = FGUI.makeJPanel(PanelsMitBorder);
		AuswahlVerzExcludeCheckBox = FGUI.makeJCheckBox("AuswahlVerzExclude",
		                                                "Ausw. Verz. Excl.",
		                                                CheckBoxAlsToggleButton,
		                                                auswahlVerzExcludeAL);
		AuswahlVerzExcludeCheckBox.setSelected(fDir.isAuswahlVerzExclude());
		n21JPanel.add(AuswahlVerzExcludeCheckBox);
		allJPanel.add(n21JPanel);

		final JPanel n22JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n22JPanel.add(new JLabel("Ausw. Dat.: Stichtag (Datum)"));
		// The combo box is created without a listener. The listener is attached only after the
		// default item is added, so adding that item does not fire the handler while the window is
		// still being built.
		StichtagAlsDatumComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this)
		                                                                     + ".StichtagAlsDatum",
		                                                             "",
		                                                             null);
		// The default is requested with type "Date", not "String".
		if (StichtagAlsDatumComboBox.getItemCount() == 0 && fDir.getDefault("StichtagAlsDatum",
		                                                                    "Date").length() > 0) {
			StichtagAlsDatumComboBox.addStringItem(fDir.getDefault("StichtagAlsDatum", "Date"), false);
		}

		// Attached only now; see the creation of the combo box above.
		StichtagAlsDatumComboBox.addActionListener(stichtagAlsDatumComboBoxAL);
		n22JPanel.add(StichtagAlsDatumComboBox);
		n22JPanel.add(FGUI.makeJButton("Reset",
		                               stichtagAlsDatumComboBoxResetHistorieAL));
		allJPanel.add(n22JPanel);

		final JPanel n23JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n23JPanel.add(new JLabel("Ausw. Dat.: Uhrzeit zum Stichtag"));
		// Created without a listener for the same reason as the date box. The default is requested
		// as "Time".
		StichtagUhrzeitZumDatumComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this)
		                                                                            + ".StichtagUhrzeitZumDatum",
		                                                                    "",
		                                                                    null);
		if (StichtagUhrzeitZumDatumComboBox.getItemCount() == 0 && fDir.getDefault("StichtagUhrzeitZumDatum",
		                                                                           "Time").length() > 0) {
			StichtagUhrzeitZumDatumComboBox.addStringItem(fDir.getDefault("StichtagUhrzeitZumDatum",
			                                                              "Time"),
			                                              false);
		}

		StichtagUhrzeitZumDatumComboBox.addActionListener(stichtagUhrzeitZumDatumComboBoxAL);
		n23JPanel.add(StichtagUhrzeitZumDatumComboBox);
		n23JPanel.add(FGUI.makeJButton("Reset",
		                               stichtagUhrzeitZumDatumComboBoxResetHistorieAL));
		allJPanel.add(n23JPanel);

		final JPanel n24JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n24JPanel.add(new JLabel("Ausw. Dat.: Stichtag in Tagen"));
		StichtagInTagenComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".StichtagInTagen",
		                                              "",
		                                              stichtagInTagenComboBoxAL);
		// Numeric parameters ask fDir for their default with type "int". The value still arrives
		// as a string and is stored as text.
		if (StichtagInTagenComboBox.getItemCount() == 0 && fDir.getDefault("StichtagInTagen", "int").length() > 0) {
			StichtagInTagenComboBox.addStringItem(fDir.getDefault("StichtagInTagen", "int"), false);
		}

		n24JPanel.add(StichtagInTagenComboBox);
		n24JPanel.add(FGUI.makeJButton("Reset",
		                               stichtagInTagenComboBoxResetHistorieAL));
		// Per the tooltip, the day offset applies only when no date is given in the Stichtag date
		// box.
		ToolTipText = "wirkt nur falls Stichtag als Datum nicht angegeben";
		n24JPanel.setToolTipText(ToolTipText);
		for (int i = 0; i < n24JPanel.getComponentCount(); i++) {
			JComponent JComponent4ToolTipText = (JComponent) n24JPanel.getComponent(i);
			JComponent4ToolTipText.setToolTipText(ToolTipText);
		}
		allJPanel.add(n24JPanel);

		final JPanel n25JPanel = FGUI.makeJPanel(PanelsMitBorder);
		StichtagVergleichAelterCheckBox = FGUI.makeJCheckBox("StichtagVergleichAelter",
		                                                     "aelter als Stichtag, sonst juenger",
		                                                     CheckBoxAlsToggleButton,
		                                                     stichtagVergleichAelterAL);
		StichtagVergleichAelterCheckBox.setSelected(fDir.isStichtagVergleichAelter());
		n25JPanel.add(StichtagVergleichAelterCheckBox);
		allJPanel.add(n25JPanel);

		final JPanel n26JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n26JPanel.add(new JLabel("Ausw. Dat.: Groesse"));
		GroesseComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Groesse",
		                                      "",
		                                      groesseComboBoxAL);
		if (GroesseComboBox.getItemCount() == 0 && fDir.getDefault("Groesse", "int").length() > 0) {
			GroesseComboBox.addStringItem(fDir.getDefault("Groesse", "int"), false);
		}

		n26JPanel.add(GroesseComboBox);
		n26JPanel.add(FGUI.makeJButton("Reset",
		                               groesseComboBoxResetHistorieAL));
		// Sign rule from the tooltip: 100 selects files of at least 100 bytes, and -100 selects
		// files under 100 bytes. The text starts with a comma.
		ToolTipText = ", Eingabe in Byte; G>0: Dateien muessen >= G sein, G<0: Dateien muessen < -G sein";
		n26JPanel.setToolTipText(ToolTipText);
		for (int i = 0; i < n26JPanel.getComponentCount(); i++) {
			JComponent JComponent4ToolTipText = (JComponent) n26JPanel.getComponent(i);
			JComponent4ToolTipText.setToolTipText(ToolTipText);
		}

		allJPanel.add(n26JPanel);

		final JPanel n27JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n27JPanel.add(new JLabel("Ausw. Verz.: Anz. Dateien"));
		AnzahlDateienInVerzeichnisComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)
		                                                                 + ".AnzahlDateienInVerzeichnis",
		                                                         "",
		                                                         anzahlDateienInVerzeichnisComboBoxAL);
		if (AnzahlDateienInVerzeichnisComboBox.getItemCount() == 0 && fDir.getDefault("AnzahlDateienInVerzeichnis",
		                                                                              "int").length() > 0) {
			AnzahlDateienInVerzeichnisComboBox.addStringItem(fDir.getDefault("AnzahlDateienInVerzeichnis",
			                                                                 "int"),
			                                                 false);
		}

		n27JPanel.add(AnzahlDateienInVerzeichnisComboBox);
		n27JPanel.add(FGUI.makeJButton("Reset",
		                               anzahlDateienInVerzeichnisComboBoxResetHistorieAL));
		// The same sign rule for the file count: 3 means at least 3, and -3 means fewer than 3.
		ToolTipText = "N>0: Anzahl Dateien muss >= N sein, N<0: Anzahl Dateien muss < -G sein";
		n27JPanel.setToolTipText(ToolTipText);
		for (int i = 0; i < n27JPanel.getComponentCount(); i++) {
			JComponent JComponent4ToolTipText = (JComponent) n27JPanel.getComponent(i);
			JComponent4ToolTipText.setToolTipText(ToolTipText);
		}
		allJPanel.add(n27JPanel);

		final JPanel n28JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n28JPanel.add(new JLabel("Anzahl Hardlinks"));
		HardLinkCountComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".HardLinkCount",
		                                            "",
		                                            hardLinkCountComboBoxAL);
		if (HardLinkCountComboBox.getItemCount() == 0 && fDir.getDefault("HardLinkCount", "int").length() > 0) {
			HardLinkCountComboBox.addStringItem(fDir.getDefault("HardLinkCount", "int"), false);
		}

		n28JPanel.add(HardLinkCountComboBox);
		n28JPanel.add(FGUI.makeJButton("Reset",
		                               hardLinkCountComboBoxResetHistorieAL));
		ToolTipText = "N>0: Anzahl Hardlinks muss >= N sein, N<0: Anzahl Hardlinks muss < -G sein";
		n28JPanel.setToolTipText(ToolTipText);
		for (int i = 0; i < n28JPanel.getComponentCount(); i++) {
			JComponent JComponent4ToolTipText = (JComponent) n28JPanel.getComponent(i);
			JComponent4ToolTipText.setToolTipText(ToolTipText);
		}
		allJPanel.add(n28JPanel);

		/*
		 * Tiefe
		 */
		final JPanel n29JPanel = FGUI.makeJPanel(PanelsMitBorder);
		TiefeLabel = new JLabel();
		// The range is -1 to 20 and it starts at -1. According to the tooltip, -1 means no limit,
		// 0 means no subdirectories, and T means at most T levels. The value is overwritten by the
		// saved state in slot 37.
		TiefeSlider = FGUI.makeJSlider("Tiefe",
		                               -1,
		                               20,
		                               -1,
		                               "Ausw. Verz.: Tiefe der Rekurs.",
		                               tiefeSliderCL,
		                               TiefeLabel,
		                               n29JPanel,
		                               true);
		// The ", " prefix matches the Groesse tooltip text.
		ToolTipText = ", -1: ohne Begrenzung; 0: Keine Unterverzeichnisse, T>0: maximal T Rekursionen";
		n29JPanel.setToolTipText(ToolTipText);
		for (int i = 0; i < n29JPanel.getComponentCount(); i++) {
			JComponent JComponent4ToolTipText = (JComponent) n29JPanel.getComponent(i);
			JComponent4ToolTipText.setToolTipText(ToolTipText);
		}
		allJPanel.add(n29JPanel);

		/*
		 * Format fuer Ausgabe
		 */
		JPanel n30JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n30JPanel.add(FGUI.makeJButton("Format fuer Ausgabe",
		                               formatButtonAL));
		FormatComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Format",
		                                     "",
		                                     formatComboBoxAL);
		if (FormatComboBox.getItemCount() == 0 && fDir.getDefault("Format", "String").length() > 0) {
			FormatComboBox.addStringItem(fDir.getDefault("Format", "String"), false);
		}

		n30JPanel.add(FormatComboBox);
		n30JPanel.add(FGUI.makeJButton("Reset",
		                               formatComboBoxResetHistorieAL));
		allJPanel.add(n30JPanel);

		/*
		 * Musterformate
		 */
		JPanel n31JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n31JPanel.add(FGUI.makeJButton("Musterformate",
		                               musterFormatButtonAL));
		// This is a fixed-choice box again. The remembered first history entry is added after the
		// fixed codes.
		MusterFormatComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".MusterFormat",
		                                           "",
		                                           musterFormatComboBoxAL,
		                                           false);
		MusterFormatComboBox.setEditable(false);
		if (MusterFormatComboBox.getItemCount() == 0) {
			ersterEintrag = "";
		}
		else {
			ersterEintrag = (String) MusterFormatComboBox.getItemAt(0);
		}
		MusterFormatComboBox.addStringItem("K", true, false);
		MusterFormatComboBox.addStringItem("S", true, false);
		MusterFormatComboBox.addStringItem("T", true, false);
		MusterFormatComboBox.addStringItem("D", true, false);
		MusterFormatComboBox.addStringItem("E", true, false);
		MusterFormatComboBox.addStringItem("B", true, false);
		MusterFormatComboBox.addStringItem("F", true, false);
		MusterFormatComboBox.addStringItem(ersterEintrag, true);
		if (MusterFormatComboBox.getItemCount() == 0 && fDir.getDefault("MusterFormat",
		                                                                "String").length() > 0) {
			MusterFormatComboBox.addStringItem(fDir.getDefault("MusterFormat", "String"), false);
		}

		n31JPanel.add(MusterFormatComboBox);
		allJPanel.add(n31JPanel);

		/*
		 * Format fuer Datum
		 */
		JPanel n32JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n32JPanel.add(FGUI.makeJButton("Format fuer Datum",
		                               auswahlDatumZeitFormatButtonAL));
		// Set to not editable like the other fixed-choice boxes, but created without the trailing
		// false flag they use.
		AuswahlDatumZeitFormatComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)
		                                                             + ".AuswahlDatumZeitFormat",
		                                                     "",
		                                                     auswahlDatumZeitFormatComboBoxAL);
		AuswahlDatumZeitFormatComboBox.setEditable(false);
		if (AuswahlDatumZeitFormatComboBox.getItemCount() == 0) {
			ersterEintrag = "";
		}
		else {
			ersterEintrag = (String) AuswahlDatumZeitFormatComboBox.getItemAt(0);
		}
		AuswahlDatumZeitFormatComboBox.addStringItem("D", true, false);
		AuswahlDatumZeitFormatComboBox.addStringItem("A", true, false);
		AuswahlDatumZeitFormatComboBox.addStringItem("S", true, false);
		AuswahlDatumZeitFormatComboBox.addStringItem("L", true, false);
		AuswahlDatumZeitFormatComboBox.addStringItem("C", true, false);
		AuswahlDatumZeitFormatComboBox.addStringItem("K", true, false);
		AuswahlDatumZeitFormatComboBox.addStringItem("B", true, false);
		AuswahlDatumZeitFormatComboBox.addStringItem("O", true, false);
		AuswahlDatumZeitFormatComboBox.addStringItem("F", true, false);
		AuswahlDatumZeitFormatComboBox.addStringItem("N", true, false);
		AuswahlDatumZeitFormatComboBox.addStringItem(ersterEintrag, true);
		if (AuswahlDatumZeitFormatComboBox.getItemCount() == 0 && fDir.getDefault("AuswahlDatumZeitFormat",
		                                                                          "String").length() > 0) {
			AuswahlDatumZeitFormatComboBox.addStringItem(fDir.getDefault("AuswahlDatumZeitFormat",
			                                                             "String"),
			                                             false);
		}

		n32JPanel.add(AuswahlDatumZeitFormatComboBox);
		allJPanel.add(n32JPanel);

		JPanel n33JPanel = FGUI.makeJPanel(PanelsMitBorder);
		HeaderBeiFormatCheckBox = FGUI.makeJCheckBox("HeaderBeiFormat",
		                                             "Header ausgeben",
		                                             CheckBoxAlsToggleButton,
		                                             headerBeiFormatAL);

		HeaderBeiFormatCheckBox.setSelected(fDir.isHeaderBeiFormat());
		n33JPanel.add(HeaderBeiFormatCheckBox);
		allJPanel.add(n33JPanel);

		JPanel n34JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n34JPanel.add(new JLabel("Rename: Suffix"));
		// The Rename controls are assigned here but have no field declarations in this class.
		RenameNameComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".RenameName",
		                                                       "",
		                                                       renameNameComboBoxAL);
		if (RenameNameComboBox.getItemCount() == 0 && fDir.getDefault("RenameName", "String").length() > 0) {
			RenameNameComboBox.addStringItem(fDir.getDefault("RenameName", "String"), false);
		}

		n34JPanel.add(RenameNameComboBox);
		n34JPanel.add(FGUI.makeJButton("Reset",
		                               renameNameComboBoxResetHistorieAL));
		// Per the tooltip, an empty suffix falls back to the path name.
		ToolTipText = "default ist Pfadname";
		n34JPanel.setToolTipText(ToolTipText);
		for (int i = 0; i < n34JPanel.getComponentCount(); i++) {
			JComponent JComponent4ToolTipText = (JComponent) n34JPanel.getComponent(i);
			JComponent4ToolTipText.setToolTipText(ToolTipText);
		}
		allJPanel.add(n34JPanel);

		JPanel n35JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n35JPanel.add(new JLabel("Rename: Trennz."));
		RenameTrennzeichenComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this)
		                                                                       + ".RenameTrennzeichen",
		                                                               "",
		                                                               renameTrennzeichenComboBoxAL);
		if (RenameTrennzeichenComboBox.getItemCount() == 0 && fDir.getDefault("RenameTrennzeichen",
		                                                                      "String").length() > 0) {
			RenameTrennzeichenComboBox.addStringItem(fDir.getDefault("RenameTrennzeichen", "String"),
			                                         false);
		}

		n35JPanel.add(RenameTrennzeichenComboBox);
		n35JPanel.add(FGUI.makeJButton("Reset",
		                               renameTrennzeichenComboBoxResetHistorieAL));
		allJPanel.add(n35JPanel);

		JPanel n36JPanel = FGUI.makeJPanel(PanelsMitBorder);
		RenameLaengeNummerLabel = new JLabel();
		// The number length ranges from 1 to 9 and starts at 1. It is restored later from slot 40.
		RenameLaengeNummerSlider = FGUI.makeJSlider("RenameLaengeNummer",
		                                            1,
		                                            9,
		                                            1,
		                                            "Rename:  Len Nr",
		                                            renameLaengeNummerSliderCL,
		                                            RenameLaengeNummerLabel,
		                                            n36JPanel,
		                                            true);

		allJPanel.add(n36JPanel);

		JPanel n37JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n37JPanel.add(new JLabel("Rename: Start bei Nr."));
		RenameStartComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".RenameStart",
		                                          "",
		                                          renameStartComboBoxAL);
		if (RenameStartComboBox.getItemCount() == 0 && fDir.getDefault("RenameStart", "int").length() > 0) {
			RenameStartComboBox.addStringItem(fDir.getDefault("RenameStart", "int"), false);
		}

		n37JPanel.add(RenameStartComboBox);
		n37JPanel.add(FGUI.makeJButton("Reset",
		                               renameStartComboBoxResetHistorieAL));
		allJPanel.add(n37JPanel);

		JPanel n38JPanel = FGUI.makeJPanel(PanelsMitBorder);
		RenameAnzahlDurchlaeufeLabel = new JLabel();
		// The number of passes ranges from 1 to 20 and starts at 1. It is restored from slot 41.
		RenameAnzahlDurchlaeufeSlider = FGUI.makeJSlider("RenameAnzahlDurchlaeufe",
		                                                 1,
		                                                 20,
		                                                 1,
		                                                 "Rename: Anz. Durchlauefe",
		                                                 renameAnzahlDurchlaeufeSliderCL,
		                                                 RenameAnzahlDurchlaeufeLabel,
		                                                 n38JPanel,
		                                                 true);
		ToolTipText = "bei manchen Konstellationen sind mehr als ein Durchlauf notwendig";
		n38JPanel.setToolTipText(ToolTipText);
		for (int i = 0; i < n38JPanel.getComponentCount(); i++) {
			JComponent JComponent4ToolTipText = (JComponent) n38JPanel.getComponent(i);
			JComponent4ToolTipText.setToolTipText(ToolTipText);
		}
		allJPanel.add(n38JPanel);

		JPanel n95JPanel = FGUI.makeJPanel(PanelsMitBorder);
		_ZeilenTextAreaLabel = new JLabel();
		// The start value comes from FGUI's stored row count. The range is 1 to 100, and values
		// outside it depend on how JSlider handles them.
		_ZeilenTextAreaSlider = FGUI.makeJSlider("_ZeilenTextArea",
		                                         1,
		                                         100,
		                                         FGUI.getAnzahlZeilenTextArea(),
		                                         "Zeilen TextArea",
		                                         _zeilenTextAreaSliderCL,
		                                         _ZeilenTextAreaLabel,
		                                         n95JPanel,
		                                         true);
		allJPanel.add(n95JPanel);

		JPanel n96JPanel = FGUI.makeJPanel(PanelsMitBorder);
		_SpaltenTextAreaLabel = new JLabel();
		// The column slider ranges from 10 to 360 and starts from FGUI's stored column count.
		_SpaltenTextAreaSlider = FGUI.makeJSlider("_SpaltenTextArea",
		                                          10,
		                                          360,
		                                          FGUI.getAnzahlSpaltenTextArea(),
		                                          "Spalten TextArea",
		                                          _spaltenTextAreaSliderCL,
		                                          _SpaltenTextAreaLabel,
		                                          n96JPanel,
		                                          true);
		allJPanel.add(n96JPanel);

		JPanel n97JPanel = FGUI.makeJPanel(PanelsMitBorder);
		_MsgLevelLabel = new JLabel();
		// The message level ranges from 0 to 30 and starts at 0. It is restored later from slot 8.
		_MsgLevelSlider = FGUI.makeJSlider("_MessageLevel",
		                                   0,
		                                   30,
		                                   0,
		                                   "Message Level",
		                                   _msgLevelSliderCL,
		                                   _MsgLevelLabel,
		                                   n97JPanel,
		                                   true);

		allJPanel.add(n97JPanel);

		// Two "Zeilen" labels exist, this one and the one in the button panel, so a line count is
		// visible in both layouts.
		_JTextAreaLabel1 = FGUI.makeJLabel("Zeilen: 0",
		                                   true);
		allJPanel.add(_JTextAreaLabel1);

		// The initial size comes from FGUI. It is replaced by the restored slider values after
		// restoreCheckBoxenUndSlider runs.
		_JTextArea = new FJTextArea(FGUI.getAnzahlZeilenTextArea(),
		                            FGUI.getAnzahlSpaltenTextArea());
		// FProt is pointed at this area before any state is restored, so messages from the steps
		// below already land in the window.
		FProt.instance().setTextArea(_JTextArea);

		// The area is output only. The caret listener still fires on selection and scrolling.
		_JTextArea.setEditable(false);
		_JTextArea.addCaretListener(_textAreaCL);

		// Without the scroll pane, a growing output would stretch the FlowLayout panel instead of
		// scrolling.
		final JScrollPane scrJTextArea = new JScrollPane(_JTextArea);
		scrJTextArea.setWheelScrollingEnabled(true);

		allJPanel.add(scrJTextArea);

		_ContentPane.add(allJPanel);

		/*
		 * SJPanel
		 */
		final JPanel sJPanel = new JPanel();
		sJPanel.add(FGUI.makeJButton("Check",
		                             "Check Parameter",
		                             _checkAL));
		sJPanel.add(FGUI.makeJButton("Run",
		                             "Ausfuehren",
		                             _runAL));
		sJPanel.add(FGUI.makeJButton("Copy",
		                             "Kopieren",
		                             _copyAL));
		sJPanel.add(FGUI.makeJButton("ClearOutput",
		                             "Clear Output",
		                             _clearOutputAL));
		// This check box and the menu item _ResetOutputCheckBoxMenuItem share _resetOutputAL. Both
		// are in _CheckBoxenUndSlider, slots 9 and 10.
		_ResetOutputCheckBox = FGUI.makeJCheckBox("_ResetOutputCheckBox",
		                                          "Reset Output",
		                                          true,
		                                          _resetOutputAL);
		sJPanel.add(_ResetOutputCheckBox);
		_ZeigeParameterCheckBox = FGUI.makeJCheckBox("_ZeigeParameterCheckBox",
		                                             "Zeige Parameter",
		                                             true,
		                                             _zeigeParameterAL);
		sJPanel.add(_ZeigeParameterCheckBox);
		_JTextAreaLabel2 = FGUI.makeJLabel("Zeilen: 0",
		                                   true);
		sJPanel.add(_JTextAreaLabel2);
		// The button panel is only stored here and is not added to the content pane. Whatever
		// shows it works through _SJPanel.
		_SJPanel = sJPanel;

		/*
		 * die CheckBoxMenus, CheckBoxes und Slider sammeln und ihre
		 * gespeicherten Werte wiederherstellen
		 */
		_CheckBoxenUndSlider = new JComponent[42];
		// Paired controls sit in neighbouring slots, the toggle button first and then its menu
		// item.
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
		_CheckBoxenUndSlider[13] = NurTestCheckBox;
		_CheckBoxenUndSlider[14] = NurTestCheckBoxMenuItem;
		_CheckBoxenUndSlider[15] = AusgabeNurInDateiCheckBox;
		_CheckBoxenUndSlider[16] = AusgabeNurInDateiCheckBoxMenuItem;
		_CheckBoxenUndSlider[17] = AusgabeInTabelleCheckBox;
		_CheckBoxenUndSlider[18] = AusgabeInTabelleCheckBoxMenuItem;
		_CheckBoxenUndSlider[19] = LeereDateienCheckBox;
		_CheckBoxenUndSlider[20] = LeereDateienCheckBoxMenuItem;
		_CheckBoxenUndSlider[21] = BeimKopierenNichtUeberschriebenCheckBox;
		_CheckBoxenUndSlider[22] = BeimKopierenNichtUeberschriebenCheckBoxMenuItem;
		_CheckBoxenUndSlider[23] = NurDirectoriesCheckBox;
		_CheckBoxenUndSlider[24] = NurDirectoriesCheckBoxMenuItem;
		_CheckBoxenUndSlider[25] = NurBilderCheckBox;
		_CheckBoxenUndSlider[26] = NurBilderCheckBoxMenuItem;
		_CheckBoxenUndSlider[27] = NurVideosCheckBox;
		_CheckBoxenUndSlider[28] = NurVideosCheckBoxMenuItem;
		_CheckBoxenUndSlider[29] = EndSummeCheckBox;
		_CheckBoxenUndSlider[30] = EndSummeCheckBoxMenuItem;
		_CheckBoxenUndSlider[31] = AuswahlDatExcludeCheckBox;
		_CheckBoxenUndSlider[32] = AuswahlDatExcludeCheckBoxMenuItem;
		_CheckBoxenUndSlider[33] = AuswahlVerzExcludeCheckBox;
		_CheckBoxenUndSlider[34] = AuswahlVerzExcludeCheckBoxMenuItem;
		_CheckBoxenUndSlider[35] = StichtagVergleichAelterCheckBox;
		_CheckBoxenUndSlider[36] = StichtagVergleichAelterCheckBoxMenuItem;
		_CheckBoxenUndSlider[37] = TiefeSlider;
		_CheckBoxenUndSlider[38] = HeaderBeiFormatCheckBox;
		_CheckBoxenUndSlider[39] = HeaderBeiFormatCheckBoxMenuItem;
		_CheckBoxenUndSlider[40] = RenameLaengeNummerSlider;
		_CheckBoxenUndSlider[41] = RenameAnzahlDurchlaeufeSlider;

		// Restoring has to come after every control exists and before the steps below, which read
		// the restored states.
		FGUI.instance().restoreCheckBoxenUndSlider(Futi.getClassName(this),
		                                           _CheckBoxenUndSlider);

		// Rows and columns are taken from the restored sliders. This overrides the FGUI values
		// used when the area was created.
		_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
		_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
		// The argument 0 is passed as it stands. Button visibility is set after restore, so it can
		// follow the restored state of "Zeige Buttons".
		changeButtons(0);

		// The restored menu states are applied to the behaviour here. Restoring only changes the
		// check marks and does not run these setters.
		set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
		set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
		set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
		// FProt is given the restored "MsgLevel" and "Uhrzeit" flags directly, not through the
		// listeners.
		FProt.instance().setMsgLevelMitAusgeben(this._MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
		FProt.instance().setMitUhrzeit(this._FProtMitUhrzeitCheckBoxMenuItem.isSelected());

		// The look and feel name is stored separately from the control states. It is applied last,
		// with the content pane, so the finished component tree takes it on. An empty value keeps
		// the look and feel set at the start.
		String lnfNameMitFont = Futi.instance().restoreField1Wert(Futi.getClassName(this),
		                                                          "LookAndFeel");
		if (lnfNameMitFont.length() > 0) {
			_FLookAndFeel.checkAndSetLookAndFeel(lnfNameMitFont,
			                                     this.getContentPane());
		}
	} // Ende this()

}

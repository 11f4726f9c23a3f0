/*
 * Builds the main window for browsing media files and changing their metadata tags, all in one
 * constructor. It sets the look-and-feel and loads parameters first. It then creates six menus and
 * a toolbar, wiring shared action listeners to them, and restores the last inputs and the saved
 * states of the checkbox items and sliders. Next it feeds those restored states into the matching
 * setters, assembles the content pane and reapplies any stored look-and-feel. The order matters:
 * every control must exist before the restore array is filled, and the setters must run after the
 * restore so they see saved values rather than defaults.
 */
package de.dorrira.jfi.GUI;

import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJTextArea;
import de.dorrira.jfi.Uti.FLookAndFeel;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.Futi;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.UIManager;

public class ExifMedien extends JFrame
	{
	/**
	 * Listener whose actionPerformed does nothing, so toggling the attached checkbox item changes
	 * only that item's own selected state. The constructor reads that state at restore slot 21 and
	 * passes it, inverted, to setFreieOptionUnbenutzt.
	 */
	class FreieOptionUnbenutztAL implements ActionListener
		{
		@Override
		public void actionPerformed(final ActionEvent ev)
			{
			// Option derzeit ohne Funktion
			}
		}

	public ExifMedien()
		{
		// Both helpers come from instance() accessors and are used throughout construction to
		// restore stored field values and checkbox states under this class's name.
		final Futi futi = Futi.instance();
		final FGUI fGUI = FGUI.instance();

		try
			{
			// Runs before any component is created, so every menu, button and table below is built
			// with the preferred look-and-feel. If setting it fails, the exception is swallowed
			// and the default look-and-feel stays in effect.
			UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
			}
		catch (final Exception ex)
			{
			}

		// Runs before any of the restoreField or restoreCheckBoxenUndSlider calls below.
		fGUI.checkHistoriePfad();

		// Must come before the menus are built, because the tooltips of the reload and dump menu
		// items read getExifDumpVerboseLevel, getExifDumpAnzahlSpalten and getExiftoolFast at
		// construction time.
		loadParameterOhneGUI();

		/****************************************
		 * setzen Menueleiste
		 ****************************************/
		final JMenuBar menueLeiste = new JMenuBar();

		// Each top-level menu gets a distinct mnemonic letter (D, B, A, O, E, H), so Alt plus that
		// letter opens exactly one menu.
		final JMenu menueDatei = new JMenu("Datei");
		menueDatei.setMnemonic('D');
		menueLeiste.add(menueDatei);

		final JMenu menueBearbeiten = new JMenu("Bearbeiten");
		menueBearbeiten.setMnemonic('B');
		menueLeiste.add(menueBearbeiten);

		final JMenu menueAnsicht = new JMenu("Ansicht");
		menueAnsicht.setMnemonic('A');
		menueLeiste.add(menueAnsicht);

		final JMenu menueOptionen = new JMenu("Optionen");
		menueOptionen.setMnemonic('O');
		menueLeiste.add(menueOptionen);

		final JMenu menueExtras = new JMenu("Extras");
		menueExtras.setMnemonic('E');
		menueLeiste.add(menueExtras);

		final JMenu menueHilfe = new JMenu("Hilfe");
		menueHilfe.setMnemonic('H');
		menueLeiste.add(menueHilfe);

		/****************************************
		 * holen Bilder
		 ****************************************/

		// Icons
		final ImageIcon ClearIcon = FGUI.makeImageIcon("Clear.gif");
		final ImageIcon CheckChangesIcon = FGUI.makeImageIcon("Check.gif");
		final ImageIcon ShowBefehleIcon = FGUI.makeImageIcon("Auswahl.gif");
		final ImageIcon ShowBeschreibungSourceOnlyIcon = FGUI.makeImageIcon("Beschreibung.png");
		final ImageIcon ShowOrteSourceOnlyIcon = FGUI.makeImageIcon("Orte.png");
		final ImageIcon Sonderfunktion1Icon = FGUI.makeImageIcon("eins.png");
		final ImageIcon Sonderfunktion2Icon = FGUI.makeImageIcon("zwei.png");
		final ImageIcon RunIcon = FGUI.makeImageIcon("Run.gif");
		final ImageIcon CancelIcon = FGUI.makeImageIcon("Stop2.gif");
		final ImageIcon EndeIcon = FGUI.makeImageIcon("Ende.gif");
		final ImageIcon EndeAllIcon = FGUI.makeImageIcon("EndeAll.gif");
		final ImageIcon CopyIcon = FGUI.makeImageIcon("Copy.gif");
		final ImageIcon HilfeIcon = FGUI.makeImageIcon("Hilfe.gif");
		FGUI.makeImageIcon("Reset.gif");
		final ImageIcon SpeichernAlleIcon = FGUI.makeImageIcon("SaveAll.gif");

		// Events
		final ActionListener _endeAL = new _EndeAL();
		// Each listener is created once and reused wherever the same action appears. For example,
		// _runAL serves both the Bearbeiten menu item and the Run toolbar button, so both trigger
		// the identical handler.
		final ActionListener _endeAllAL = new _EndeAllAL();
		final ActionListener _runAL = new _RunAL();
		final ActionListener checkChangesAL = new CheckChangesAL();
		final ActionListener showBefehleAL = new ShowBefehleAL();
		final ActionListener showBeschreibungSourceOnlyAL = new ShowBeschreibungSourceOnlyAL();
		final ActionListener showOrteSourceOnlyAL = new ShowOrteSourceOnlyAL();
		final ActionListener sonderfunktion1AL = new Sonderfunktion1AL();
		final ActionListener sonderfunktion2AL = new Sonderfunktion2AL();
		final ActionListener reloadMedienAL = new ReloadMedienAL();
		final ActionListener _cancelAL = new _CancelAL();
		final ActionListener _copyAL = new _CopyAL();
		final ActionListener _clearOutputAL = new _ClearOutputAL();
		final ActionListener _resetOutputAL = new _ResetOutputAL();
		final ActionListener _lookAndFeelAL = new _LookAndFeelAL();
		final ActionListener _msgLevelMitAnzeigenAL = new _MsgLevelMitAnzeigenAL();
		final ActionListener _zeigeDurchlaufzaehlerAL = new _ZeigeDurchlaufzaehlerAL();
		final ActionListener _resetFocusAL = new _ResetFocusAL();
		final ActionListener _textareaZeilenUmbrechenAL = new _TextareaZeilenUmbrechenAL();
		final ActionListener _fProtMitUhrzeitAL = new _FProtMitUhrzeitAL();
		final ActionListener _speichernAlleAL = new _SpeichernAlleAL();
		final ActionListener _hilfeAL = new _HilfeAL();
		final ActionListener _ueberAL = new _UeberAL();
		final ActionListener showChangeableAL = new ShowChangeableAL();
		final ActionListener showChangeableButtonAL = new ShowChangeableButtonAL();
		final ActionListener rekursivEnableAL = new RekursivEnableAL();
		final ActionListener enableSetAuswahlAL = new EnableSetAuswahlAL();
		final ActionListener overwriteOriginalMediumAL = new OverwriteOriginalMediumAL();
		final ActionListener enableSonderfunktionenAL = new EnableSonderfunktionenAL();
		final ActionListener rekursivEnableButtonAL = new RekursivEnableButtonAL();
		final ActionListener copyEnableAL = new CopyEnableAL();
		final ActionListener copyEnableButtonAL = new CopyEnableButtonAL();
		final ActionListener previewAL = new PreviewAL();
		final ActionListener freieOptionUnbenutztAL = new FreieOptionUnbenutztAL();
		final ActionListener atChangeDontShowBothColumnsAL = new AtChangeDontShowBothColumnsAL();
		final ActionListener selectAllFileTypesAL = new SelectAllFileTypesAL();
		final ActionListener previewButtonAL = new PreviewButtonAL();
		final ActionListener splashBildDisableAL = new SplashBildDisableAL();
		final ActionListener copyTabelleAL = new CopyTabelleAL();

		/****************************************
		 * Menüeinträge "Datei"
		 ****************************************/

		menueDatei.addSeparator();

		// These three items get their listeners from getter methods instead of from the local
		// listener instances created above.
		menueDatei.add(FGUI.makeJMenuItem("Verzeichnis Medien", getMedienVerzeichnisAL()));
		menueDatei.add(FGUI.makeJMenuItem("Datei mit Exiftags", getTagDateiAL()));
		menueDatei.add(FGUI.makeJMenuItem("Verzeichnis ausgewaehlter Medien", getCopyVerzeichnisAL()));

		menueDatei.add(FGUI.makeJMenuItem("Ende", "Beenden", EndeIcon, 'B', _endeAL));
		menueDatei.add(FGUI.makeJMenuItem("Beenden alle Java-Applikationen von M.Muster", EndeAllIcon, 'A', _endeAllAL));

		/****************************************
		 * Menüeinträge "Bearbeiten"
		 ****************************************/

		_RunMenuItem = FGUI.makeJMenuItem("_Run", "Ausfuehren", RunIcon, 'A', _runAL);
		// The run and cancel menu items are kept in fields, unlike most menu items, so they stay
		// reachable after construction.
		menueBearbeiten.add(_RunMenuItem);

		_CancelMenuItem = FGUI.makeJMenuItem("_Cancel", "Abbrechen", CancelIcon, 'X', _cancelAL);
		menueBearbeiten.add(_CancelMenuItem);

		ReloadParameterOhneGUIMenuItem = FGUI.makeJMenuItem("Reload Parameter ohne GUI", FGUI.makeImageIcon("reload.png"), new ReloadParameterOhneGUIAL());
		// The tooltip is a snapshot of the values loaded a moment earlier. With verbose level 2, 3
		// columns and fast mode true, it reads "ExifDumpVerboseLevel: 2, ExifDumpAnzahlSpalten: 3,
		// ExiftoolFast: true".
		ReloadParameterOhneGUIMenuItem.setToolTipText("ExifDumpVerboseLevel: ".concat(String.valueOf(getExifDumpVerboseLevel())).concat(", ExifDumpAnzahlSpalten: ")
				.concat(String.valueOf(getExifDumpAnzahlSpalten())).concat(", ExiftoolFast: ").concat(String.valueOf(getExiftoolFast())));
		menueBearbeiten.add(ReloadParameterOhneGUIMenuItem);

		ShowExifDumpMenuItem = FGUI.makeJMenuItem("Dump Exifdaten", FGUI.makeImageIcon("Liste2.gif"), new ShowExifDumpAL());
		// Same snapshot as the reload tooltip, but without the ExiftoolFast value.
		ShowExifDumpMenuItem.setToolTipText("ExifDumpVerboseLevel: ".concat(String.valueOf(getExifDumpVerboseLevel())).concat(", ExifDumpAnzahlSpalten: ")
				.concat(String.valueOf(getExifDumpAnzahlSpalten())));
		menueBearbeiten.add(ShowExifDumpMenuItem);

		menueBearbeiten.add(FGUI.makeJMenuItem("Copy", "Kopieren in Zwischenablage", CopyIcon, 'K', _copyAL));

		menueBearbeiten.add(FGUI.makeJMenuItem("ClearOutput", "Clear Output", ClearIcon, 'R', _clearOutputAL));

		/****************************************
		 * Menüeinträge "Ansicht"
		 ****************************************/

		_FLookAndFeel.setMenue(menueAnsicht, _lookAndFeelAL);

		FreieOptionUnbenutztCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("FreieOptionUnbenutztCheckBoxMenuItem", "FreieOptionUnbenutzt Spalten",
				FreieOptionUnbenutztIcon, freieOptionUnbenutztAL);
		FreieOptionUnbenutztCheckBoxMenuItem.setSelected(false); // wird später eventuell durch restore gesetzt

		// Each checkbox item starts unselected here. restoreCheckBoxenUndSlider further down may
		// override that with the saved state.
		ChangeableCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("ChangeableCheckBoxMenuItem", "Show Changeable Columns", ChangeableShowIcon, showChangeableAL);
		ChangeableCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(ChangeableCheckBoxMenuItem);

		AtChangeDontShowBothColumnsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("AtChangeDontShowBothColumnsCheckBoxMenuItem", "bei Change nur eine Spalte zeigen",
				atChangeDontShowBothColumnsAL);
		AtChangeDontShowBothColumnsCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(AtChangeDontShowBothColumnsCheckBoxMenuItem);

		SelectAllFileTypesCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("SelectAllFileTypesCheckBoxMenuItem", "Alle Dateitypen anzeigen", selectAllFileTypesAL);
		SelectAllFileTypesCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(SelectAllFileTypesCheckBoxMenuItem);

		RekursivCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("RekursivCheckBoxMenuItem", "Medien in Unterverzeichnisse anzeigen", RekursivShowIcon, rekursivEnableAL);
		RekursivCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(RekursivCheckBoxMenuItem);

		EnableSetAuswahlCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("EnableSetAuswahlCheckBoxMenuItem", "Auswahl Beschreibung/Orte anzeigen", enableSetAuswahlAL);
		// Unlike its neighbours, this item gets no explicit setSelected(false); its state is left
		// to the factory method and the later restore.
		menueAnsicht.add(EnableSetAuswahlCheckBoxMenuItem);

		EnableSonderfunktionenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("EnableSonderfunktionenCheckBoxMenuItem", "Sonderfunktionen anzeigen", enableSonderfunktionenAL);
		menueAnsicht.add(EnableSonderfunktionenCheckBoxMenuItem);

		PreviewCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("PreviewCheckBoxMenuItem", "Show Preview", PreviewShowIcon, previewAL);
		PreviewCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(PreviewCheckBoxMenuItem);

		SplashBildCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("SplashBildCheckBoxMenuItem", "Hide Splash bei Bild und Preview", SplashBildShowIcon, splashBildDisableAL);
		SplashBildCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(SplashBildCheckBoxMenuItem);

		_TextareaZeilenUmbrechenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_TextareaZeilenUmbrechenCheckBoxMenuItem", "Zeilen Umbrechen in Textarea",
				_textareaZeilenUmbrechenAL);
		_TextareaZeilenUmbrechenCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_TextareaZeilenUmbrechenCheckBoxMenuItem);

		_MsgLevelMitAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_MsgLevelMitAnzeigen", "MsgLevel bei Meldungen mit anzeigen", _msgLevelMitAnzeigenAL);
		_MsgLevelMitAnzeigenCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_MsgLevelMitAnzeigenCheckBoxMenuItem);

		_FProtMitUhrzeitCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_FProtMitUhrzeit", "Uhrzeit bei Meldungen mit anzeigen", _fProtMitUhrzeitAL);
		_FProtMitUhrzeitCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_FProtMitUhrzeitCheckBoxMenuItem);

		_ResetOutputCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetOutputCheckBoxMenuItem", "Reset Output", _resetOutputAL);
		_ResetOutputCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_ResetOutputCheckBoxMenuItem);

		/****************************************
		 * Menüeinträge "Optionen"
		 ****************************************/

		CopyEnableCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("CopyEnableCheckBoxMenuItem", "Kopieren Medien moeglich", CopyEnableIcon, copyEnableAL);
		// The Optionen items follow the same pattern: they start deselected, and their real state
		// comes from the restore and the setter calls after it.
		CopyEnableCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(CopyEnableCheckBoxMenuItem);

		ShowExifTagsSortedCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("ShowExifTagsSorted", "ExifTags sortiert ausgeben", new ShowExifTagsSortedAL());
		ShowExifTagsSortedCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(ShowExifTagsSortedCheckBoxMenuItem);

		OverwriteOriginalMediumCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("OverwriteOriginalMediumCheckBoxMenuItem", "Bei Foto- oder Videoaktionen Originalmedium ueberschreiben", overwriteOriginalMediumAL);
		menueOptionen.add(OverwriteOriginalMediumCheckBoxMenuItem);

		_ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeDurchlaufzaehler", "Nummer der Verarbeitung bei jeder Meldung anzeigen",
				_zeigeDurchlaufzaehlerAL);
		_ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(_ZeigeDurchlaufzaehlerCheckBoxMenuItem);

		_ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetFocus", "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden", _resetFocusAL);
		_ResetFocusCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(_ResetFocusCheckBoxMenuItem);

		CopyExifTags2ClipboardCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("CopyExifTags2Clipboard", "ExifTags in Zwischenablage kopieren", new CopyExifTags2ClipboardAL());
		CopyExifTags2ClipboardCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(CopyExifTags2ClipboardCheckBoxMenuItem);

		/****************************************
		 * Menüeinträge "Extras"
		 ****************************************/

		menueExtras.add(FGUI.makeJMenuItem("SpeichernEinstellungen", "Einstellungen und Historien speichern", SpeichernAlleIcon, 'S', _speichernAlleAL));

		DateTimeTagsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("DateTimeTags", "Date- und Time-Tags zeigen", new DateTimeTagsAL());
		// The Extras tag-set items appear in the menu in the order DateTime, Exif, XMP, GPS,
		// Composite, Maker, File, IPTC. In the restore array, however, GPS sits at slot 14 and XMP
		// at slot 15, so menu order and slot order differ.
		DateTimeTagsCheckBoxMenuItem.setSelected(false);
		menueExtras.add(DateTimeTagsCheckBoxMenuItem);

		ExifTagsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("ExifTags", "Exif-Tags zeigen", new ExifTagsAL());
		ExifTagsCheckBoxMenuItem.setSelected(false);
		menueExtras.add(ExifTagsCheckBoxMenuItem);

		XMPTagsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("XMPTags", "XMP-Tags zeigen", new XMPTagsAL());
		XMPTagsCheckBoxMenuItem.setSelected(false);
		menueExtras.add(XMPTagsCheckBoxMenuItem);

		GPSTagsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("GPSTags", "GPS-Tags zeigen", new GPSTagsAL());
		GPSTagsCheckBoxMenuItem.setSelected(false);
		menueExtras.add(GPSTagsCheckBoxMenuItem);

		CompositeTagsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("CompositeTags", "Composite-Tags zeigen", new CompositeTagsAL());
		CompositeTagsCheckBoxMenuItem.setSelected(false);
		menueExtras.add(CompositeTagsCheckBoxMenuItem);

		MakerTagsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("MakerTags", "Maker-Tags zeigen", new MakerTagsAL());
		MakerTagsCheckBoxMenuItem.setSelected(false);
		menueExtras.add(MakerTagsCheckBoxMenuItem);

		FileTagsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("FileTags", "File-Tags zeigen", new FileTagsAL());
		FileTagsCheckBoxMenuItem.setSelected(false);
		menueExtras.add(FileTagsCheckBoxMenuItem);

		IPTCTagsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("IPTCTags", "IPTC-Tags zeigen", new IPTCTagsAL());
		IPTCTagsCheckBoxMenuItem.setSelected(false);
		menueExtras.add(IPTCTagsCheckBoxMenuItem);

		/****************************************
		 * Menüeinträge "Hilfe"
		 ****************************************/

		menueHilfe.add(FGUI.makeJMenuItem("Help", "Hilfe", HilfeIcon, 'H', _hilfeAL));

		menueHilfe.add(FGUI.makeJMenuItem("About", "Ueber ExifMedien", null, 'U', _ueberAL));

		/****************************************
		 * Toolbar
		 ****************************************/

		final JToolBar aJToolBar = new JToolBar();
		// The toolbar is not floatable because it is embedded in the menu bar below, not docked in
		// a container.
		aJToolBar.setFloatable(false);
		aJToolBar.add(FGUI.makeToolBarJButton("ExiftagsZeigen", FGUI.makeImageIcon("Liste3.gif"), "Exiftags anzeigen", new ShowExifTagsAL()));

		aJToolBar.addSeparator();
		CheckChangesButton = FGUI.makeToolBarJButton("CheckChanges", CheckChangesIcon, "Changes checken", checkChangesAL);
		aJToolBar.add(CheckChangesButton);

		aJToolBar.addSeparator();
		ShowBefehleButton = FGUI.makeToolBarJButton("ShowBefehle", ShowBefehleIcon, "Befehle zeigen", showBefehleAL);
		aJToolBar.add(ShowBefehleButton);

		aJToolBar.addSeparator();
		_RunButton = FGUI.makeToolBarJButton("Run", RunIcon, "Exiftags aendern", _runAL);
		aJToolBar.add(_RunButton);

		_CancelButton = FGUI.makeToolBarJButton("Cancel", CancelIcon, "Abbrechen", _cancelAL);
		// Called only after both _RunButton and _CancelButton, as well as the two run and cancel
		// menu items, have been assigned.
		changeRunButtons(true);
		aJToolBar.add(_CancelButton);

		aJToolBar.addSeparator();
		ShowBeschreibungSourceOnlyButton = FGUI.makeToolBarJButton("ShowBeschreibungSourceOnly", ShowBeschreibungSourceOnlyIcon, "nur Beschreibung (Quelle, ImageRef leer) anzeigen",
				showBeschreibungSourceOnlyAL);
		aJToolBar.add(ShowBeschreibungSourceOnlyButton);

		ShowOrteSourceOnlyButton = FGUI.makeToolBarJButton("ShowOrteSourceOnly", ShowOrteSourceOnlyIcon, "nur Orte (Quelle, GPSAreaInformation leer) anzeigen", showOrteSourceOnlyAL);
		aJToolBar.add(ShowOrteSourceOnlyButton);

		Sonderfunktion1Button = FGUI.makeToolBarJButton("Sonderfunktion1", Sonderfunktion1Icon, "Sonderfunktion 1", sonderfunktion1AL);
		aJToolBar.add(Sonderfunktion1Button);
		Sonderfunktion2Button = FGUI.makeToolBarJButton("Sonderfunktion2", Sonderfunktion2Icon, "Sonderfunktion 2", sonderfunktion2AL);
		aJToolBar.add(Sonderfunktion2Button);

		aJToolBar.addSeparator();
		ChangeableButton = FGUI.makeToolBarJButton("Changeable", ChangeableHideIcon, "Show changeable Columns", showChangeableButtonAL);
		aJToolBar.add(ChangeableButton);

		RekursivButton = FGUI.makeToolBarJButton("Rekursiv", RekursivHideIcon, "Medien in Unterverzeichnisse anzeigen", rekursivEnableButtonAL);
		aJToolBar.add(RekursivButton);

		PreviewButton = FGUI.makeToolBarJButton("Preview", PreviewShowIcon, "Hide Preview", previewButtonAL);
		aJToolBar.add(PreviewButton);

		aJToolBar.addSeparator();
		CopyEnableButton = FGUI.makeToolBarJButton("CopyEnable", CopyEnableClickedIcon, "Kopiermoeglichkeit starten", copyEnableButtonAL);
		aJToolBar.add(CopyEnableButton);

		aJToolBar.addSeparator();
		ReloadMedienButton = FGUI.makeToolBarJButton("ReloadMedien", ReloadMedienIcon, "Reload Medien", reloadMedienAL);
		aJToolBar.add(ReloadMedienButton);

		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("Copy", CopyIcon, "Kopieren in Zwischenablage", _copyAL));

		aJToolBar.add(FGUI.makeToolBarJButton("ClearOutput", ClearIcon, "Output zuruecksetzen", _clearOutputAL));

		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("CopyTable", FGUI.makeImageIcon("CopyTabelle.gif"), "Kopieren Tabelle in Zwischenablage", copyTabelleAL));

		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("SpeichernEinstellungen", SpeichernAlleIcon, "Einstellungen und Historien speichern", _speichernAlleAL));

		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("Ende", EndeIcon, "Beenden", _endeAL));
		aJToolBar.add(FGUI.makeToolBarJButton(EndeAllIcon, "Beenden alle Java-Applikationen von M.Muster", _endeAllAL));

		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("Help", HilfeIcon, "Hilfe anzeigen", _hilfeAL));

		// Adding the toolbar to the menu bar places it on the same row, to the right of the six
		// menus.
		menueLeiste.add(aJToolBar);

		setJMenuBar(menueLeiste);

		/****************************************
		 * Textausgabe einrichten
		 ****************************************/

		getTextausgabe();

		// mit den letzten Eingaben belegen
		setMedienVerzeichnis(futi.restoreFieldLastWert(Futi.getClassName(this), "MedienVerzeichnisComboBox"));
		// Restores the last stored value under the key "TagDateiComboBox", scoped by this class's
		// name, just as the media directory is restored under "MedienVerzeichnisComboBox".
		setTagDatei(futi.restoreFieldLastWert(Futi.getClassName(this), "TagDateiComboBox"));

		// The array holds 29 slots, indices 0 to 28, and each one is filled below. Adding a
		// control means enlarging the size and appending it at a new index. Keeping existing
		// positions stable keeps each control at the same slot when the array is handed to
		// restoreCheckBoxenUndSlider.
		_CheckBoxenUndSlider = new JComponent[29];
		_CheckBoxenUndSlider[0] = _ZeigeDurchlaufzaehlerCheckBoxMenuItem;
		_CheckBoxenUndSlider[1] = _ResetFocusCheckBoxMenuItem;
		_CheckBoxenUndSlider[2] = _TextareaZeilenUmbrechenCheckBoxMenuItem;
		_CheckBoxenUndSlider[3] = _MsgLevelMitAnzeigenCheckBoxMenuItem;
		_CheckBoxenUndSlider[4] = _FProtMitUhrzeitCheckBoxMenuItem;
		// The two text-area sliders are restored together with the checkbox items. Their restored
		// values later set the rows and columns of _JTextArea.
		_CheckBoxenUndSlider[5] = _ZeilenTextAreaSlider;
		_CheckBoxenUndSlider[6] = _SpaltenTextAreaSlider;
		_CheckBoxenUndSlider[7] = _MsgLevelSlider;
		_CheckBoxenUndSlider[8] = _ResetOutputCheckBoxMenuItem;

		_CheckBoxenUndSlider[9] = ChangeableCheckBoxMenuItem;
		_CheckBoxenUndSlider[10] = PreviewCheckBoxMenuItem;
		_CheckBoxenUndSlider[11] = SplashBildCheckBoxMenuItem;

		_CheckBoxenUndSlider[12] = DateTimeTagsCheckBoxMenuItem;
		_CheckBoxenUndSlider[13] = ExifTagsCheckBoxMenuItem;
		_CheckBoxenUndSlider[14] = GPSTagsCheckBoxMenuItem;
		_CheckBoxenUndSlider[15] = XMPTagsCheckBoxMenuItem;
		_CheckBoxenUndSlider[16] = CompositeTagsCheckBoxMenuItem;
		_CheckBoxenUndSlider[17] = MakerTagsCheckBoxMenuItem;
		_CheckBoxenUndSlider[18] = FileTagsCheckBoxMenuItem;
		_CheckBoxenUndSlider[19] = IPTCTagsCheckBoxMenuItem;

		// UseBuiltinTagsCheckBox is a JToggleButton, not a menu item, but it is restored through
		// the same array.
		_CheckBoxenUndSlider[20] = UseBuiltinTagsCheckBox;
		_CheckBoxenUndSlider[21] = FreieOptionUnbenutztCheckBoxMenuItem;
		_CheckBoxenUndSlider[22] = AtChangeDontShowBothColumnsCheckBoxMenuItem;
		_CheckBoxenUndSlider[23] = ShowExifTagsSortedCheckBoxMenuItem;
		_CheckBoxenUndSlider[24] = EnableSetAuswahlCheckBoxMenuItem;
		_CheckBoxenUndSlider[25] = EnableSonderfunktionenCheckBoxMenuItem;
		_CheckBoxenUndSlider[26] = OverwriteOriginalMediumCheckBoxMenuItem;

		_CheckBoxenUndSlider[27] = MsgLevelFDateiSlider;
		_CheckBoxenUndSlider[28] = CopyExifTags2ClipboardCheckBoxMenuItem;

		// The restore must happen after every slot is filled and before the setters below, which
		// read isSelected() and would otherwise see only construction-time defaults.
		fGUI.restoreCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);

		// UseBuiltinTagsCheckBox is dereferenced here, so it must already be assigned by this
		// point.
		setUseBuiltinTags(UseBuiltinTagsCheckBox.isSelected());
		// The state is inverted on purpose. A selected item passes false and an unselected item
		// passes true.
		setFreieOptionUnbenutzt(!FreieOptionUnbenutztCheckBoxMenuItem.isSelected());
		setAtChangeDontShowBothColumns(AtChangeDontShowBothColumnsCheckBoxMenuItem.isSelected());

		// Runs after the built-in-tags, free-option and column setters above.
		doTagsLaden(false);

		/****************************************
		 * Contentpane zusammensetzen
		 ****************************************/

		setChangeable(ChangeableCheckBoxMenuItem.isSelected());
		// Changeable, preview and splash states are applied from the restored checkbox items.
		setPreview(PreviewCheckBoxMenuItem.isSelected());
		setSplashBild(SplashBildCheckBoxMenuItem.isSelected());

		// Sets anhand des Restore setzen
		setDateTimeTagsSet(DateTimeTagsCheckBoxMenuItem.isSelected());
		// Each tag-set flag mirrors its restored Extras menu item.
		setExifTagsSet(ExifTagsCheckBoxMenuItem.isSelected());
		setGPSTagsSet(GPSTagsCheckBoxMenuItem.isSelected());
		setXMPTagsSet(XMPTagsCheckBoxMenuItem.isSelected());
		setCompositeTagsSet(CompositeTagsCheckBoxMenuItem.isSelected());
		setMakerTagsSet(MakerTagsCheckBoxMenuItem.isSelected());
		setFileTagsSet(FileTagsCheckBoxMenuItem.isSelected());
		setIPTCTagsSet(IPTCTagsCheckBoxMenuItem.isSelected());
		setShowExifTagsSorted(ShowExifTagsSortedCheckBoxMenuItem.isSelected());

		setCopyExifTags2Clipboard(CopyExifTags2ClipboardCheckBoxMenuItem.isSelected());

		setEnableSetAuswahl(EnableSetAuswahlCheckBoxMenuItem.isSelected());
		setEnableSonderfunktionen(EnableSonderfunktionenCheckBoxMenuItem.isSelected());
		// These three flags come from restored items that never received an explicit
		// setSelected(false) above.
		setOverwriteOriginalMedium(OverwriteOriginalMediumCheckBoxMenuItem.isSelected());

		// The copy directory is restored before the divider and grid values, and all of these come
		// before getSplitPane is added to the content pane.
		setCopyVerzeichnis(futi.restoreFieldLastWert(Futi.getClassName(this), "CopyVerzeichnisComboBox"));
		try
			{
			// The stored value holds five colon-separated integers. For example, "300:200:150:4:3"
			// sets the split pane to 300, the image-text divider to 200, the info-text divider to
			// 150, the copy columns to 4 and the copy rows to 3. If there are fewer parts or a
			// part is not a number, the exception is swallowed and only the values parsed before
			// the failure stay set. An empty stored value yields [""], which fails on the first
			// parse and sets none of them.
			final String teil[] = futi.restoreField1Wert(Futi.getClassName(this), "CopyDividerlokation").split(":");
			setCopyDividerlokationSplitpane(Integer.parseInt(teil[0]));
			setCopyDividerlokationSplitPaneBildText(Integer.parseInt(teil[1]));
			setCopyDividerlokationSplitPaneInfoText(Integer.parseInt(teil[2]));
			setCopySpalten(Integer.parseInt(teil[3]));
			setCopyZeilen(Integer.parseInt(teil[4]));
			}
		catch (final Exception ex)
			{
			}

		// The content pane receives the split pane only after the copy divider and grid values
		// have been set.
		getContentPane().add(getSplitPane());

		// Text-area size follows the slider values as restored, not the slider defaults. A
		// restored row slider of 20 gives a 20-row text area.
		_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
		_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());

		// Output options are applied from their restored items. The message-level and time-of-day
		// flags go straight to the FProt singleton.
		set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
		set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
		set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
		FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
		FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());

		/****************************************
		 * LookAndFeel wiederherstellen
		 ****************************************/

		final String lnfNameMitFont = futi.restoreField1Wert(Futi.getClassName(this), "LookAndFeel");
		// An empty stored value means no look-and-feel was saved, so the one set at the start
		// stays in effect.
		if (lnfNameMitFont.length() > 0)
			{
			_FLookAndFeel.checkAndSetLookAndFeel(lnfNameMitFont, ExifMedien.this.getContentPane());
			// After the look-and-feel change, the table and its header take the content pane's
			// font, and doLayout recomputes the table's layout under that font.
			getTable().setFont(getContentPane().getFont());
			getTable().getTableHeader().setFont(getContentPane().getFont());
			getTable().doLayout();
			}

		// Cleared only after every restore-driven setter above has run.
		setImKonstruktor(false);

		// Table is dereferenced here, so it must already be assigned. The key and mouse listeners
		// are attached only once the window is fully built.
		Table.addKeyListener(getCheckLeertastePlayVideoKL());
		Table.addMouseListener(getCheckMousePlayVideoML());

		// The column widths are readjusted first and then set.
		reAdjustSpaltenbreite();
		setzenSpaltenbreite();
		}

	/**
	 * A single instance serves both building the Ansicht menu and reapplying the stored
	 * look-and-feel in the constructor.
	 */
	final FLookAndFeel _FLookAndFeel = new FLookAndFeel();
	JCheckBoxMenuItem _ResetOutputCheckBoxMenuItem = null;
	JSlider _MsgLevelSlider = null;
	JSlider MsgLevelFDateiSlider = null;
	JCheckBoxMenuItem _MsgLevelMitAnzeigenCheckBoxMenuItem = null;
	JCheckBoxMenuItem _ResetFocusCheckBoxMenuItem = null;
	JCheckBoxMenuItem _TextareaZeilenUmbrechenCheckBoxMenuItem = null;
	JCheckBoxMenuItem _ZeigeDurchlaufzaehlerCheckBoxMenuItem = null;
	JMenuItem _RunMenuItem = null;
	JMenuItem _CancelMenuItem = null;
	JButton _RunButton = null;
	JButton ShowBefehleButton = null;
	JButton ShowBeschreibungSourceOnlyButton = null;
	JButton ShowOrteSourceOnlyButton = null;
	JButton Sonderfunktion1Button = null;
	JButton Sonderfunktion2Button = null;
	JButton _CancelButton = null;
	JCheckBoxMenuItem _FProtMitUhrzeitCheckBoxMenuItem = null;
	JSlider _ZeilenTextAreaSlider = null;
	JSlider _SpaltenTextAreaSlider = null;
	FJTextArea _JTextArea = null;
	/**
	 * Holds the 29 controls whose states are restored together in the constructor. Each slot index
	 * is fixed by its assignment there.
	 */
	JComponent[] _CheckBoxenUndSlider = null;
	JCheckBoxMenuItem DateTimeTagsCheckBoxMenuItem = null;
	JCheckBoxMenuItem ShowExifTagsSortedCheckBoxMenuItem = null;
	JCheckBoxMenuItem CopyExifTags2ClipboardCheckBoxMenuItem = null;
	JCheckBoxMenuItem ExifTagsCheckBoxMenuItem = null;
	JCheckBoxMenuItem FileTagsCheckBoxMenuItem = null;
	JCheckBoxMenuItem GPSTagsCheckBoxMenuItem = null;
	JCheckBoxMenuItem MakerTagsCheckBoxMenuItem = null;
	JCheckBoxMenuItem XMPTagsCheckBoxMenuItem = null;
	JCheckBoxMenuItem CompositeTagsCheckBoxMenuItem = null;
	/**
	 * The only private field. Key and mouse listeners are added to it at the end of construction.
	 */
	private JTable Table = null;
	/**
	 * Instance field initializers run before the constructor body, so icons such as this one are
	 * already set when the constructor uses them, even though they are declared after it.
	 */
	final ImageIcon ChangeableShowIcon = FGUI.makeImageIcon("Merken.gif");
	final ImageIcon ReloadMedienIcon = FGUI.makeImageIcon("Refresh.gif");
	final ImageIcon FreieOptionUnbenutztIcon = FGUI.makeImageIcon("noAutoFit.png");
	final ImageIcon CopyEnableClickedIcon = FGUI.makeImageIcon("KopierenBeenden.gif");
	JCheckBoxMenuItem SplashBildCheckBoxMenuItem = null;
	JCheckBoxMenuItem FreieOptionUnbenutztCheckBoxMenuItem = null;
	/**
	 * A toggle button despite its name. Its isSelected() state feeds setUseBuiltinTags and
	 * occupies restore slot 20.
	 */
	JToggleButton UseBuiltinTagsCheckBox = null;
	JButton RekursivButton = null;
	JButton ReloadMedienButton = null;
	JCheckBoxMenuItem ChangeableCheckBoxMenuItem = null;
	JMenuItem ShowExifDumpMenuItem = null;
	JMenuItem ReloadParameterOhneGUIMenuItem = null;
	final ImageIcon ChangeableHideIcon = FGUI.makeImageIcon("NichtMerken.gif");
	final ImageIcon SplashBildShowIcon = FGUI.makeImageIcon("Splash.gif");
	JButton CopyEnableButton = null;
	JCheckBoxMenuItem CopyEnableCheckBoxMenuItem = null;
	final ImageIcon CopyEnableIcon = FGUI.makeImageIcon("Kopieren.gif");
	JButton PreviewButton = null;
	JCheckBoxMenuItem PreviewCheckBoxMenuItem = null;
	final ImageIcon PreviewShowIcon = FGUI.makeImageIcon("Preview.gif");
	JButton CheckChangesButton = null;
	JButton ChangeableButton = null;
	JCheckBoxMenuItem RekursivCheckBoxMenuItem = null;
	JCheckBoxMenuItem EnableSetAuswahlCheckBoxMenuItem = null;
	JCheckBoxMenuItem OverwriteOriginalMediumCheckBoxMenuItem = null;
	JCheckBoxMenuItem EnableSonderfunktionenCheckBoxMenuItem = null;
	/**
	 * Paired icons. The hide variant is the toolbar button's starting icon, and the show variant
	 * decorates the recursive checkbox menu item.
	 */
	final ImageIcon RekursivHideIcon = FGUI.makeImageIcon("nichtRekursiv.gif");
	final ImageIcon RekursivShowIcon = FGUI.makeImageIcon("rekursiv.gif");
	JCheckBoxMenuItem AtChangeDontShowBothColumnsCheckBoxMenuItem = null;
	JCheckBoxMenuItem SelectAllFileTypesCheckBoxMenuItem = null;
	JCheckBoxMenuItem IPTCTagsCheckBoxMenuItem = null;
	}

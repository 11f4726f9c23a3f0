/*
 * Keeps the option controls of a Swing applet that plays a drawing, and rebuilds its layout when
 * the display or settings change. changeBildanzeige switches between a full-size drawing and a
 * split view. In split view it calls changeAllPanel to refill the control panel and adds that
 * panel to the split pane under the drawing; in full view it removes the panel. changeAllPanel
 * picks which buttons appear, and in what order, from expert mode and from whether the program
 * runs as an application or an applet. changeEigenschaften drops the cached option controls and
 * resets value settings before the properties tab pane is added again. callRun flips the running
 * flag and starts a SwingWorker only when playback is switched on.
 */
package de.dorrira.jfi.Taekwondo;

import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FProt;
import java.sql.Time;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * Every reference field below starts as null, whether or not it has an explicit initializer;
 * changeEigenschaften sets most of the option fields back to null when the properties pane is
 * rebuilt.
 */
public class HyongPlayer extends JApplet {

	private JToggleButton AbschnitteAnzeigenCheckBox = null;

	private JToggleButton AlleVorigenTeilschritteAnzeigenCheckBox = null;
	private JToggleButton AlleVorigenTeilschritteEinerBewegungAnzeigenCheckBox = null;
	private JToggleButton AlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBox = null;
	private JToggleButton VorigeTeilschritteNurTextAnzeigenCheckBox = null;
	private JToggleButton AngreiferAnzeigenCheckBox = null;

	private JButton BilderFuerBildschirmshowButton = null;
	private JToggleButton BemerkungNichtAnzeigenCheckBox = null;

	private JToggleButton BeschreibungInaktiverAngreiferZeigenCheckBox = null;

	private JToggleButton BewegungenAusgewaehltCheckBox = null;
	private JToggleButton BewegungenAuswahlFesteAnzahlCheckBox;
	private JToggleButton BewegungNrMerkenCheckBox = null;

	private JButton ErzeugenBilderFuerBildschirmshowButton = null;

	private JToggleButton DateiInStandardApplikationOeffnenCheckBox;
	private JToggleButton DauerLinksZeigenCheckBox = null;
	private JToggleButton DauerNichtVerwendenCheckBox = null;
	private JToggleButton DauerNichtAnzeigenCheckBox = null;

	private JToggleButton EndlosAbspielenCheckBox = null;

	private JToggleButton EingebauteSchritteLastUsedMerkenCheckBox = null;

	private JToggleButton ErstellungGUIElementeTracenCheckBox = null;

	private JToggleButton ErzeugeBilderFuerBildschirmshowLfdNrCheckBox;
	private JLabel HoeheBilderFuerBildschirmshowScopeLabel;

	private JToggleButton SchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBox = null;
	private JToggleButton TitelundBewegungInZeichnungAnzeigenCheckBox = null;
	private JToggleButton MakkiNichtAnzeigenCheckBox = null;
	private JToggleButton SogiNichtAnzeigenCheckBox = null;
	private JToggleButton PlaylisteBeiVollbildInToolbarCheckBox = null;
	private JToggleButton ZeigeKurveCheckBox = null;

	/**
	 * Used without a null check by callRichtungWechseln and changeBildanzeige, so it must be
	 * assigned before either of them runs.
	 */
	ZeichnenBewegung zeichnen = null;

	private JToggleButton HuefteNichtAnzeigenCheckBox = null;
	private JToggleButton NichtAlsFilmAbspielenCheckBox = null;
	private JToggleButton PlaylisteBeiStartAutomatischAbspielenCheckBox = null;
	private JToggleButton PlaylisteZufaelligAbspielenCheckBox = null;
	private JToggleButton ZufaelligDrehenCheckBox = null;
	private JButton ResetFenstergroesseButton = null;
	private JPanel VerzeichnisPanel = null;
	private JToggleButton _TextareaZeilenUmbrechenCheckBox = null;
	private JToggleButton InfoBeiPlaylisteWechselNichtAnzeigenCheckBox = null;
	private JToggleButton RasterCheckBox = null;
	private JToggleButton PlaylisteEndlosAbspielenCheckBox = null;
	private JToggleButton SchulterNichtAnzeigenCheckBox = null;
	private JToggleButton ZeigeNummerCheckBox = null;
	private JToggleButton KonterNichtAnzeigenCheckBox = null;
	private JToggleButton KopfNichtAnzeigenCheckBox = null;
	private JToggleButton KennzeichnungUrsprungCheckBox = null;
	private JToggleButton HaendeNichtAnzeigenCheckBox = null;
	private JToggleButton GewichtCheckBox = null;

	private JPanel FussabdruckPanel = null;
	private JPanel FussballenPanel = null;
	private JPanel FussInDerLuftPanel = null;
	private JPanel KopfPanel = null;
	private JPanel FaustPanel = null;
	private JPanel HandPanel = null;
	private JPanel FaustabwehrPanel = null;
	private JPanel ShinaiabwehrPanel = null;
	private JPanel TrennzeichenPanel = null;

	private JToggleButton ReaktionAufNichtAnzeigenCheckBox = null;

	private JToggleButton CheckBoxAlsToggleButtonCheckBox;

	private JToggleButton ErzeugeBildOptionalDrehenCheckBox;

	private JToggleButton HaendeAlsOffeneHandAnzeigenCheckBox;

	private JPanel HtmlIncludePanel;


	/**
	 * Wraps one playlist entry in a new Schrittfolge, passing the current maximum wait between
	 * playlist changes along with the entry's own wait time, and appends it. No check for an equal
	 * entry already in the list is made here.
	 */
	private void addPlayliste(String eintrag, String herkunft, int wartezeit, boolean beschreibungAnzeigen) {
		Schrittfolge schrittfolge = new Schrittfolge();
		schrittfolge.setValue(eintrag, herkunft, wartezeit, getWartePlaylisteWechselMax(), beschreibungAnzeigen);
		getPlaylistEintraege().add(schrittfolge);
	}

	/**
	 * Sets the direction on the drawing first, then gives both direction buttons the same icon so
	 * the toolbar button and the panel button never disagree.
	 */
	void callRichtungWechseln(boolean vorwaerts) {
		zeichnen.setAbspielenVorwaerts(vorwaerts);
		if (vorwaerts) {
			getRichtungButton1().setIcon(getRichtungVorwaertsIcon());
			getRichtungButton2().setIcon(getRichtungVorwaertsIcon());
		} else {
			getRichtungButton1().setIcon(getRichtungRueckwaertsIcon());
			getRichtungButton2().setIcon(getRichtungRueckwaertsIcon());
		}
	}

	/**
	 * Acts as a toggle: a call while running only clears the flag and logs the stop, and a call
	 * while stopped sets the flag, logs the start and launches the worker.
	 */
	void callRun() {
		FProt fProt = FProt.instance();
		// Timestamps are switched on only for the one log message below and switched off again at
		// the end, so other log output keeps its usual format.
		fProt.setMitUhrzeit(true);

		if (is_Running()) {
			set_Running(false);
			fProt.prot("Stop Run [Thread 1]", 2);
		} else {
			set_Running(true);
			fProt.prot("Start Run [Thread 1]", 2);

			// The flag is set before the worker starts, so the worker already sees the running
			// state when it begins.
			execRunMitSwingWorker();
		}

		fProt.setMitUhrzeit(false);
	}

	private void changeAllPanel() {
		// The start time is kept so the elapsed milliseconds can be logged at the end of the
		// method.
		long start = System.currentTimeMillis();
		measureGUICreation("## " + new Time(start).toString() + " Start changeAllPanel: " + (is_Applikation() ? Texte.get("Applikation") : "Applet") + ", " + Texte.get("Expertenmodus") + ":" + isExpertenmodus() + ", " + Texte.get("Vollbild") + ":"
				+ isVollbild());

		// The panel is emptied first because every call rebuilds it from scratch; without this,
		// buttons would be added a second time.
		getAllePanel().removeAll();

		if (isExpertenmodus() && is_Applikation()) {
			getAllePanel().add(getRunButton2());
			getAllePanel().add(getRunPlaylisteButton2());
			if (is_Applikation()) {
				getAllePanel().add(getReloadButton());
			}
			getAllePanel().add(getLangsamerButton2());
			getAllePanel().add(getZumAnfangButton2());
			// The two section-jump buttons are added only when the current sequence has sections,
			// so the button row changes when a sequence with or without sections is loaded.
			if (isSchrittfolgeHatAbschnitte()) {
				getAllePanel().add(getAbschnittZurueckButton2());
			}
			getAllePanel().add(getRueckwaertsButton2());
			getAllePanel().add(getRichtungButton2());
			getAllePanel().add(getSchrittPanel());
			getAllePanel().add(getVorwaertsButton2());
			if (isSchrittfolgeHatAbschnitte()) {
				getAllePanel().add(getAbschnittVorButton2());
			}
			getAllePanel().add(getZumEndeButton2());
			getAllePanel().add(getSchnellerButton2());
			getAllePanel().add(getDrehenRichtungPanel());
			getAllePanel().add(getDrehenRichtungAnzahlComboBox());
			getAllePanel().add(getResetSlidersButton());
			// the speed slider has a different maximum in expert mode and in normal mode
			int maximum = getSpeedSlider().getMaximum();
			// Both branches call getSpeedSliderCL, and the maximum was read before that call.
			// Expert mode expects 26 and normal mode 22. For example, coming from normal mode the
			// slider maximum is 22, which differs from 26, so resetSpeed runs.
			int erwartetesMaximum;
			if (isExpertenmodus()) {
				getSpeedSliderCL();
				erwartetesMaximum = 26;
			} else {
				getSpeedSliderCL();
				erwartetesMaximum = 22;
			}
			// resetSpeed runs only when the maximum read above differs from the expected one, so a
			// slider that already fits the mode keeps its value.
			if (maximum != erwartetesMaximum) {
				resetSpeed();
			}
			getAllePanel().add(getSpeedPanel());
			getAllePanel().add(getLetzteSchrittePanel());
			getAllePanel().add(getEingebauteSchrittePanel());
			// In expert mode the label of the built-in steps is shown and the second show-sequence
			// button is hidden; the normal branch does the reverse.
			getEingebauteSchritteLabel().setVisible(true);
			getZeigeSchrittfolgeButton2().setVisible(false);
			// The file panel and the playlist button are added only in the application.
			if (is_Applikation()) {
				getAllePanel().add(getDateiPanel());
				getAllePanel().add(getPlaylistePanel());
				getPlaylisteButton().setVisible(true);
			}
			getAllePanel().add(get_TextareaPanel());
		} else {
			// In this branch the built-in steps panel comes first, ahead of the playback buttons,
			// instead of after the speed controls.
			getAllePanel().add(getEingebauteSchrittePanel());
			getEingebauteSchritteLabel().setVisible(false);
			getZeigeSchrittfolgeButton2().setVisible(true);

			getAllePanel().add(getRunButton2());
			getAllePanel().add(getRunPlaylisteButton2());
			getAllePanel().add(getLangsamerButton2());
			getAllePanel().add(getZumAnfangButton2());
			if (isSchrittfolgeHatAbschnitte()) {
				getAllePanel().add(getAbschnittZurueckButton2());
			}
			getAllePanel().add(getRueckwaertsButton2());
			getAllePanel().add(getRichtungButton2());
			getAllePanel().add(getSchrittPanel());
			getAllePanel().add(getVorwaertsButton2());
			if (isSchrittfolgeHatAbschnitte()) {
				getAllePanel().add(getAbschnittVorButton2());
			}
			getAllePanel().add(getZumEndeButton2());
			getAllePanel().add(getSchnellerButton2());
			getAllePanel().add(getDrehenRichtungPanel());
			getAllePanel().add(getDrehenRichtungAnzahlComboBox());
			getAllePanel().add(getResetSlidersButton());
			int maximum = getSpeedSlider().getMaximum();
			int erwartetesMaximum;
			// In this branch expert mode can only be true when running as an applet, since the
			// expert application case took the branch above.
			if (isExpertenmodus()) {
				getSpeedSliderCL();
				erwartetesMaximum = 26;
			} else {
				getSpeedSliderCL();
				erwartetesMaximum = 22;
			}
			if (maximum != erwartetesMaximum) {
				resetSpeed();
			}
			getAllePanel().add(getSpeedPanel());
			getAllePanel().add(getLetzteSchrittePanel());
			// The application still gets the playlist panel here, but its playlist button is
			// hidden.
			if (is_Applikation()) {
				getAllePanel().add(getPlaylistePanel());
				getPlaylisteButton().setVisible(false);
			}

			// The text area appears only for an applet in expert mode; in every other case of this
			// branch the message level is set to 0 instead.
			if (is_Applet() && isExpertenmodus()) {
				getAllePanel().add(get_TextareaPanel());
			} else {
				FProt.instance().setMsgLevel(0);
			}
		}

		// When the curve is shown, the last-steps slider is set to 1.
		if (isZeigeKurve()) {
			getLetzteSchritteSlider().setValue(1);
		}

		long ende = System.currentTimeMillis();
		measureGUICreation("## " + new Time(ende).toString() + " " + Texte.get("Ende") + " changeAllPanel: " + Texte.get("Zeit") + " (ms): " + (ende - start));
	}

	/**
	 * The showSplash flag controls only the splash message shown while switching to split view.
	 */
	void changeBildanzeige(boolean showSplash) {
		long start = System.currentTimeMillis();
		measureGUICreation("## " + new Time(start).toString() + " Start changeBildanzeige: " + (is_Applikation() ? Texte.get("Applikation") : "Applet") + ", " + Texte.get("Expertenmodus") + ":" + isExpertenmodus() + ", " + Texte.get("Vollbild") + ":"
				+ isVollbild());

		// Because && binds tighter than ||, this is three separate cases: mode '-' always leads to
		// changeExpertenmodus(false), 'E' does so only while expert mode is off, and 'N' only
		// while it is on.
		if (getModus() == '-' || getModus() == 'E' && !isExpertenmodus() || getModus() == 'N' && isExpertenmodus()) {
			changeExpertenmodus(false);
		}

		if (isVollbild()) {
			getVollbildButton().setToolTipText(getUmschaltenGeteilteAnzeigeText());
			getVollbildButton().setIcon(getVollbildZurueckIcon());
			getVollbildMenuItem().setText(getUmschaltenGeteilteAnzeigeText());
			getVollbildMenuItem().setIcon(getVollbildZurueckIcon());
			if (is_Applikation()) {
				getPlaylisteToolBarComboBox().setVisible(isPlaylisteBeiVollbildInToolbar());
			}
			getZeigeSchrittfolgeButton1().setVisible(true);
			getZeigePlaylisteButton1().setVisible(true);

			// The divider height is saved only when it is positive, so a collapsed divider never
			// overwrites the stored split height.
			if (getSplitpane().getDividerLocation() > 0) {
				setHoeheZeichnenGeteilt(getSplitpane().getDividerLocation());
			}
			// The existence check avoids creating the panel only to remove it.
			if (existsAllePanel()) {
				getSplitpane().remove(getAllePanel());
			}
		} else {
			FGUI fGUI = FGUI.instance();
			// The splash appears only on the first switch to split view, and only if requested;
			// the flag set below suppresses it on every later call.
			if (showSplash && !isWiederholterAufrufGeteilteAnzeige()) {
				fGUI.showSplashMeldung(Texte.get("Umschalten_in_geteilten_Bildschirmanzeige") + "!");
			}
			if (!isWiederholterAufrufGeteilteAnzeige()) {
				setWiederholterAufrufGeteilteAnzeige(true);
			}

			getVollbildButton().setToolTipText(getUmschaltenVollbildText());
			getVollbildButton().setIcon(getVollbildIcon());
			getVollbildMenuItem().setText(getUmschaltenVollbildText());
			getVollbildMenuItem().setIcon(getVollbildIcon());
			getPlaylisteToolBarComboBox().setVisible(false);
			getZeigeSchrittfolgeButton1().setVisible(isExpertenmodus() && is_Applikation());
			getZeigePlaylisteButton1().setVisible(is_Applet());
			changeAllPanel();
			getSplitpane().add(getAllePanel());

			// A stored height below 1 means none was saved yet, so 70% of the drawing height is
			// used instead. For example, a drawing 500 px high gives 500 * 7 / 10 = 350.
			getSplitpane().setDividerLocation(getHoeheZeichnenGeteilt() < 1 ? zeichnen.getHeight() * 7 / 10 : getHoeheZeichnenGeteilt());
			// deleteSplashMeldung is called whenever showSplash is true, even on repeated calls
			// where no splash was shown.
			if (showSplash) {
				fGUI.deleteSplashMeldung();
			}
		}

		// The control file is reloaded after every display switch except during construction, and
		// only when a file name is set.
		if (!isImConstructor() && getDatei().length() > 0) {
			reloadSteuerdatei();
		}

		// The label is updated only if it already exists.
		if (existsHoeheBilderFuerBildschirmshowScopeLabel()) {
			HoeheBilderFuerBildschirmshowScopeLabel.setText(getHoeheBilderFuerBildschirmshowScopeLabelText());
		}

		long ende = System.currentTimeMillis();
		measureGUICreation("## " + new Time(ende).toString() + " " + Texte.get("Ende") + " changeBildanzeige: " + Texte.get("Zeit") + " (ms): " + (ende - start));
	}

	private void changeEigenschaften() {
		// Nothing happens unless the properties pane is active.
		if (is_EigenschaftenAktiv()) {
			// The selected tab index is read from the pane itself, so it must be saved before the
			// pane is removed.
			set_EigenschaftenTabbedPaneSelectedIndex(get_EigenschaftenTabbedPane().getSelectedIndex());
			get_EigenschaftenPanel().remove(get_EigenschaftenTabbedPane());
			// Component references are cleared, and value settings go through their reset methods.
			// Labels that are kept as objects, such as the separator, image-type and aspect
			// labels, instead get their text set again from Texte.
			AlleVorigenTeilschritteAnzeigenCheckBox = null;
			AlleVorigenTeilschritteEinerBewegungAnzeigenCheckBox = null;
			AlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBox = null;
			VorigeTeilschritteNurTextAnzeigenCheckBox = null;
			GewichtCheckBox = null;
			HaendeNichtAnzeigenCheckBox = null;
			KopfNichtAnzeigenCheckBox = null;
			SchulterNichtAnzeigenCheckBox = null;
			HuefteNichtAnzeigenCheckBox = null;
			RasterCheckBox = null;
			TitelundBewegungInZeichnungAnzeigenCheckBox = null;
			ReaktionAufNichtAnzeigenCheckBox = null;
			KonterNichtAnzeigenCheckBox = null;
			MakkiNichtAnzeigenCheckBox = null;
			SogiNichtAnzeigenCheckBox = null;
			BemerkungNichtAnzeigenCheckBox = null;
			AngreiferAnzeigenCheckBox = null;
			BeschreibungInaktiverAngreiferZeigenCheckBox = null;
			DauerLinksZeigenCheckBox = null;
			DauerNichtAnzeigenCheckBox = null;
			resetAspekt();
			resetRand();
			resetGroesseTitelInZeichnung();
			resetFussAmBodenBeiMoving();
			SchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBox = null;
			ZeigeNummerCheckBox = null;
			ZeigeKurveCheckBox = null;
			CheckBoxAlsToggleButtonCheckBox = null;
			resetMaximaleAnzahlBilderHandBeiStandbild();
			resetMaximaleAnzahlBilderHandBeiMoving();
			EndlosAbspielenCheckBox = null;
			AbschnitteAnzeigenCheckBox = null;
			DauerNichtVerwendenCheckBox = null;
			KennzeichnungUrsprungCheckBox = null;
			NichtAlsFilmAbspielenCheckBox = null;
			resetBilderProSekunde();
			EingebauteSchritteLastUsedMerkenCheckBox = null;
			BewegungNrMerkenCheckBox = null;
			DateiInStandardApplikationOeffnenCheckBox = null;
			getTrennzeichenLabel().setText(Texte.get("Trennzeichen_fuer_Schrittfolgen_und_Playlisten"));
			TrennzeichenPanel = null;
			resetWartezeitZeichnen();
			resetWartePlaylisteWechsel();
			PlaylisteEndlosAbspielenCheckBox = null;
			ZufaelligDrehenCheckBox = null;
			PlaylisteZufaelligAbspielenCheckBox = null;
			InfoBeiPlaylisteWechselNichtAnzeigenCheckBox = null;
			PlaylisteBeiStartAutomatischAbspielenCheckBox = null;
			PlaylisteBeiVollbildInToolbarCheckBox = null;
			resetMindestTextBereich();
			reset_MsgLevel();
			reset_ZeilenTextArea();
			HtmlIncludePanel = null;
			_TextareaZeilenUmbrechenCheckBox = null;
			ErstellungGUIElementeTracenCheckBox = null;
			FussabdruckPanel = null;
			FussballenPanel = null;
			FussInDerLuftPanel = null;
			KopfPanel = null;
			FaustPanel = null;
			HandPanel = null;
			FaustabwehrPanel = null;
			ShinaiabwehrPanel = null;
			resetVerwischungsfaktor1();
			resetVerwischungsfaktor2();
			resetVerwischungsfaktor3();
			resetVerwischungsfaktor4();
			resetVerwischungsfaktor5();
			resetVerwischungsfaktor6();
			ErzeugeBildOptionalDrehenCheckBox = null;
			HaendeAlsOffeneHandAnzeigenCheckBox = null;
			BewegungenAusgewaehltCheckBox = null;
			BewegungenAuswahlFesteAnzahlCheckBox = null;
			resetBewegungAuswahlVon();
			resetBewegungAuswahlBis();
			VerzeichnisPanel = null;
			getBildTypLabel().setText(Texte.get("Bildtyp_fuer_Ausgabe"));
			getAspectLabel().setText(Texte.get("Aspekt_fuer_Anzeige"));
			ErzeugeBilderFuerBildschirmshowLfdNrCheckBox = null;
			getNameBilderFuerBildschirmshowLabel().setText(Texte.get("Erzeugen_Bilder_Fuer_Bildschirmshow_Name"));
			getAnzahlStellenBilderFuerBildschirmshowLabel().setText(Texte.get("Erzeugen_Bilder_Fuer_Bildschirmshow_Anzahl_Stellen"));
			ErzeugenBilderFuerBildschirmshowButton = null;
			BilderFuerBildschirmshowButton = null;
			resetHoeheBilderFuerBildschirmshow();
			ResetFenstergroesseButton = null;
			resetWartezeitInfotexte();
			// The pane is added again only as the last step, after every reference above has been
			// cleared.
			add_EigenschaftenTabbedPane();
		}
	}
}

/*
 * Part of the Taekwondo form player applet that persists and restores user settings and switches
 * the run buttons. saveWerte turns the current window geometry, combo box selections, numeric
 * options and on/off flags into a list of strings, and has every combo box that exists write its
 * history. set_DefaultWerte puts a fixed set of starting values in place. Most other methods are
 * plain setters for instance fields. set_Running keeps the icons, tooltips and enabled states of
 * the two run buttons and the two playlist buttons in step with the playback state. setAspect
 * parses an aspect ratio text into two integers.
 */
package de.dorrira.jfi.Taekwondo;

import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FProt;
import java.sql.Time;
import java.util.ArrayList;
import java.util.HashMap;
import javax.swing.JApplet;
import javax.swing.JFrame;

/**
 * Swing applet class; the settings and state members below belong to it, while the widgets and
 * getters they rely on are reached through calls such as getRunButton1 and getDateiComboBox.
 */
public class HyongPlayer extends JApplet {

	/**
	 * Static holder whose fields are shared by every HyongPlayer instance instead of being copied
	 * per object.
	 */
	static class ValueHolder {
		/**
		 * Main window whose position and size saveWerte writes first; it stays null until
		 * something assigns it.
		 */
		static JFrame _MainFrame = null;

		static boolean _Applet = true;

		static HashMap<String, String> _GespeicherteWerte;

		static HashMap<String, String> _Positionen;

		public static HashMap<String, String> _Bewegungen;
	}

	/**
	 * Boolean options start as false, so an option stays off until a setter or set_DefaultWerte
	 * turns it on.
	 */
	private boolean _EigenschaftenExpertenmodus = false;

	private boolean AlleVorigenTeilschritteAnzeigen = false;

	private boolean _EigenschaftenAktiv = false;

	private boolean _Running = false;
	private boolean _Moving = false;

	/**
	 * Text area sizes start at 8, 50 columns and 5 rows until their setters replace them.
	 */
	private int _TextAreaSpaltenbreite = 8;

	/**
	 * Drawing component that saveWerte reads for the current step position and, outside full
	 * screen, the drawing height; it must be assigned before saveWerte runs.
	 */
	ZeichnenBewegung zeichnen = null;

	private boolean AktiveAngreifer = false;

	private int _SpaltenTextArea = 50;

	private boolean _TextareaZeilenUmbrechen = false;

	private int _ZeilenTextArea = 5;


	private boolean AngreiferAnzeigen = false;

	private boolean AlleVorigenTeilschritteEinesAbschnittesAnzeigen = false;

	private boolean AlleVorigenTeilschritteEinerBewegungAnzeigen = false;

	/**
	 * Digit count kept as text rather than as an int, matching what
	 * setAnzahlStellenBilderFuerBildschirmshow accepts.
	 */
	private String AnzahlStellenBilderFuerBildschirmshow = "4";

	private boolean AbschnitteAnzeigen = false;

	/**
	 * Width part of the aspect ratio set by setAspect; 0 together with AspectY means no ratio was
	 * given.
	 */
	private int AspectX;

	private int AnzahlBewegungen;

	private int AspectY;

	/**
	 * Remembered geometry of the properties window, used for saving while that window does not
	 * exist.
	 */
	private int _EigenschaftenFensterBreite;

    private int _EigenschaftenFensterHoehe;

    private int _EigenschaftenObenLinksX;

    private int _EigenschaftenObenLinksY;

    private int _EigenschaftenTabbedPaneSelectedIndex;

    private boolean _EigenschaftenWerteVorhanden;

    /**
     * Builds the list of settings to persist. Value entries have the form key + FGUI separator +
     * value, for example "Speed" followed by the separator and 12. Each boolean option takes
     * exactly one position, holding its name when on and an empty string when off. The method also
     * writes combo box histories as a side effect, so it changes state beyond the list it returns.
     */
    ArrayList<String> saveWerte() {
    	final FGUI fGUI = FGUI.instance();

		ArrayList<String> zeile = new ArrayList<>();

		// FGUI.saveOrtGroesse returns the list to keep using, so its result is assigned back each
		// time instead of the earlier list being reused.
		zeile = FGUI
				.saveOrtGroesse(zeile, HyongPlayer.ValueHolder._MainFrame);

		// With the properties window open, its live bounds are saved under the "Eigenschaften"
		// label. Otherwise the four stored fields are written as separate keys, so the last known
		// geometry is kept even while the window is closed.
		if (exists_EigenschaftenFrame()) {
			zeile = FGUI.saveOrtGroesse(zeile, get_EigenschaftenFrame(),
					"Eigenschaften");
		} else {
			zeile.add(
					  "_EigenschaftenObenLinksX"
					+ fGUI.getTrennzeichenWerte()
					+ get_EigenschaftenObenLinksX());
			zeile.add(
					  "_EigenschaftenObenLinksY"
					+ fGUI.getTrennzeichenWerte()
					+ get_EigenschaftenObenLinksY());
			zeile.add(
					  "_EigenschaftenFensterBreite"
					+ fGUI.getTrennzeichenWerte()
					+ get_EigenschaftenFensterBreite());
			zeile.add(
					  "_EigenschaftenFensterHoehe"
					+ fGUI.getTrennzeichenWerte()
					+ get_EigenschaftenFensterHoehe());
		}
        // The selected tab of the properties window is saved in both cases, outside the if/else.
        zeile.add(
              "_EigenschaftenTabbedPaneSelectedIndex"
            + fGUI.getTrennzeichenWerte()
            + get_EigenschaftenTabbedPaneSelectedIndex());

		zeile.add(
		          "_LookAndFeel"
		        + fGUI.getTrennzeichenWerte()
		        + get_LookAndFeel().getLnFClassName());

		// Reads zeichnen directly, so a null zeichnen ends this method with a NullPointerException
		// before any history is written.
		zeile.add(
		          "BewegungNr"
		        + fGUI.getTrennzeichenWerte()
		        + zeichnen.SchrittePos);

		// In full-screen mode the saved height comes from getHoeheZeichnenGeteilt instead of the
		// drawing's own Hoehe.
		zeile.add(
		          "HoeheZeichnenBereich"
		        + fGUI.getTrennzeichenWerte()
				+ (isVollbild() ? getHoeheZeichnenGeteilt()
								: zeichnen.Hoehe));

		zeile.add(
		          "EingebauteSchritte"
		        + fGUI.getTrennzeichenWerte()
		        + getEingebauteSchritte());

		// These three entries save the combo box's selected item as text, not a separately stored
		// field.
		zeile.add(
		          "DrehenRichtungAnzahl"
		        + fGUI.getTrennzeichenWerte()
		        + getDrehenRichtungAnzahlComboBox().getSelectedItem());

		zeile.add(
		          "Aspekt"
		        + fGUI.getTrennzeichenWerte()
		        + getAspectComboBox().getSelectedItem());

		zeile.add(
		          "AnzahlStellenBilderFuerBildschirmshow"
		        + fGUI.getTrennzeichenWerte()
		        + getAnzahlStellenBilderFuerBildschirmshowComboBox().getSelectedItem());

		// Flag entries: with isRaster true the entry is "Raster", with it false the entry is "",
		// so each flag keeps its slot either way.
		zeile.add(isAbschnitteAnzeigen() ? "AbschnitteAnzeigen" : "");
		zeile.add(isAlleVorigenTeilschritteAnzeigen() ? "AlleVorigenTeilschritteAnzeigen" : "");
		zeile.add(isAlleVorigenTeilschritteEinerBewegungAnzeigen() ? "AlleVorigenTeilschritteEinerBewegungAnzeigen" : "");
		zeile.add(isAlleVorigenTeilschritteEinesAbschnittesAnzeigen() ? "AlleVorigenTeilschritteEinesAbschnittesAnzeigen" : "");
		zeile.add(isAngreiferAnzeigen() ? "AngreiferAnzeigen" : "");
		zeile.add(isAuswahlAlle() ? "AuswahlAlle" : "");
		zeile.add(isAuswahlDeutsch() ? "AuswahlDeutsch" : "");
		zeile.add(isAuswahlEnglisch() ? "AuswahlEnglisch" : "");
		zeile.add(isAuswahlHyongs() ? "AuswahlHyongs" : "");
		zeile.add(isAuswahlIlboTaeryeon() ? "AuswahlIlboTaeryeon" : "");
		zeile.add(isAuswahlPfrontnerisch() ? "AuswahlPfrontnerisch" : "");
		zeile.add(isBemerkungNichtAnzeigen() ? "BemerkungNichtAnzeigen" : "");
		zeile.add(isBeschreibungInaktiverAngreiferZeigen() ? "BeschreibungInaktiverAngreiferZeigen" : "");
		zeile.add(isBewegungNrMerken() ? "BewegungNrMerken" : "");
		zeile.add(isBewegungenAusgewaehlt() ? "BewegungenAusgewaehlt" : "");
		zeile.add(isBewegungenAuswahlFesteAnzahl() ? "BewegungenAuswahlFesteAnzahl" : "");
		zeile.add(isCheckBoxAlsToggleButton() ? "CheckBoxAlsToggleButton" : "");
		zeile.add(isDauerLinksZeigen() ? "DauerLinksZeigen" : "");
		zeile.add(isDauerNichtAnzeigen() ? "DauerNichtAnzeigen" : "");
		zeile.add(isDauerNichtVerwenden() ? "DauerNichtVerwenden" : "");
		zeile.add(isEingebauteSchritteLastUsedMerken() ? "EingebauteSchritteLastUsedMerken" : "");
		zeile.add(isEndlosAbspielen() ? "EndlosAbspielen" : "");
		zeile.add(isErstellungGUIElementeTracen() ? "ErstellungGUIElementeTracen" : "");
		zeile.add(isErzeugeBildOptionalDrehen() ? "ErzeugeBildOptionalDrehen" : "");
		zeile.add(isErzeugeBilderFuerBildschirmshowLfdNr() ? "ErzeugeBilderFuerBildschirmshowLfdNr" : "");
		zeile.add(isExpertenmodus() ? "Expertenmodus" : "");
		zeile.add(isGewicht() ? "Gewicht" : "");
		zeile.add(isHaendeAlsOffeneHandAnzeigen() ? "HaendeAlsOffeneHandAnzeigen" : "");
		zeile.add(isHaendeNichtAnzeigen() ? "HaendeNichtAnzeigen" : "");
		zeile.add(isDateiInStandardApplikationOeffnen() ? "DateiInStandardApplikationOeffnen" : "");
		zeile.add(isHuefteNichtAnzeigen() ? "HuefteNichtAnzeigen" : "");
		zeile.add(isInfoBeiPlaylisteWechselNichtAnzeigen() ? "InfoBeiPlaylisteWechselNichtAnzeigen" : "");
		zeile.add(isKennzeichnungUrsprung() ? "KennzeichnungUrsprung" : "");
		zeile.add(isKonterNichtAnzeigen() ? "KonterNichtAnzeigen" : "");
		zeile.add(isKopfNichtAnzeigen() ? "KopfNichtAnzeigen" : "");
		zeile.add(isMakkiNichtAnzeigen() ? "MakkiNichtAnzeigen" : "");
		zeile.add(isNichtAlsFilmAbspielen() ? "NichtAlsFilmAbspielen" : "");
		zeile.add(isPlaylisteBeiStartAutomatischAbspielen() ? "PlaylisteBeiStartAutomatischAbspielen" : "");
		zeile.add(isPlaylisteBeiVollbildInToolbar() ? "PlaylisteBeiVollbildInToolbar" : "");
		zeile.add(isPlaylisteEndlosAbspielen() ? "PlaylisteEndlosAbspielen" : "");
		zeile.add(isPlaylisteZufaelligAbspielen() ? "PlaylisteZufaelligAbspielen" : "");
		zeile.add(isRaster() ? "Raster" : "");
		zeile.add(isReaktionAufNichtAnzeigen() ? "ReaktionAufNichtAnzeigen" : "");
		zeile.add(isSchulterKopfHuefteHaendeZeigeLetzteBewegungen() ? "SchulterKopfHuefteHaendeZeigeLetzteBewegungen" : "");
		zeile.add(isSchulterNichtAnzeigen() ? "SchulterNichtAnzeigen" : "");
		zeile.add(isSogiNichtAnzeigen() ? "SogiNichtAnzeigen" : "");
		zeile.add(isTitelundBewegungInZeichnungAnzeigen() ? "TitelundBewegungInZeichnungAnzeigen" : "");
		zeile.add(isVollbild() ? "Vollbild" : "");
		zeile.add(isVorigeTeilschritteNurTextAnzeigen() ? "VorigeTeilschritteNurTextAnzeigen" : "");
		zeile.add(isZeigeKurve() ? "ZeigeKurve" : "");
		zeile.add(isZeigeNummer() ? "ZeigeNummer" : "");
		zeile.add(isZufaelligDrehen() ? "ZufaelligDrehen" : "");
		zeile.add(is_TextareaZeilenUmbrechen() ? "TextareaZeilenUmbrechen" : "");

		// Numeric and text options follow, each as key, separator and the value returned by its
		// getter.
		zeile.add(
		          "BewegungAuswahlVon"
		        + fGUI.getTrennzeichenWerte()
		        + getBewegungAuswahlVon());

		zeile.add(
		          "BewegungAuswahlBis"
		        + fGUI.getTrennzeichenWerte()
		        + getBewegungAuswahlBis());

		zeile.add(
		          "BewegungenAuswahlAnzahl"
		        + fGUI.getTrennzeichenWerte()
		        + getBewegungenAuswahlAnzahl());

		zeile.add(
		          "BilderProSekunde"
		        + fGUI.getTrennzeichenWerte()
		        + getBilderProSekunde());

		zeile.add(
		          "DrehenRichtung"
		        + fGUI.getTrennzeichenWerte()
		        + getDrehenRichtung());

		zeile.add(
		          "FussAmBodenBeiMoving"
		        + fGUI.getTrennzeichenWerte()
		        + getFussAmBodenBeiMoving());

		zeile.add(
		          "GroesseTitelInZeichnung"
		        + fGUI.getTrennzeichenWerte()
		        + getGroesseTitelInZeichnung());

		zeile.add(
		          "HoeheBilderFuerBildschirmshow"
		        + fGUI.getTrennzeichenWerte()
		        + getHoeheBilderFuerBildschirmshow());

		zeile.add(
		          "LetzteSchritte"
		        + fGUI.getTrennzeichenWerte()
		        + getLetzteSchritte());

		zeile.add(
		          "MaximaleAnzahlBilderHandBeiMoving"
	            + fGUI.getTrennzeichenWerte()
	            + getMaximaleAnzahlBilderHandBeiMoving());

        zeile.add(
                  "MaximaleAnzahlBilderHandBeiStandbild"
                + fGUI.getTrennzeichenWerte()
                + getMaximaleAnzahlBilderHandBeiStandbild());

		zeile.add(
		          "MindestTextBereich"
		        + fGUI.getTrennzeichenWerte()
		        + getMindestTextBereich());

		// The message level comes from the FProt singleton, not from a field of this class.
		zeile.add(
		          "MsgLevel"
		        + fGUI.getTrennzeichenWerte()
		        + FProt.instance().getMsgLevel());

		zeile.add(
		          "Rand"
		        + fGUI.getTrennzeichenWerte()
		        + getRand());

		zeile.add(
		          "SpaltenTextArea"
		        + fGUI.getTrennzeichenWerte()
			    + get_SpaltenTextArea());

		zeile.add(
		          "Speed"
		        + fGUI.getTrennzeichenWerte()
		        + getSpeed());

		zeile.add(
                  "Verwischungsfaktor1"
                + fGUI.getTrennzeichenWerte()
                + getVerwischungsfaktor1());

        zeile.add(
                  "Verwischungsfaktor2"
                + fGUI.getTrennzeichenWerte()
                + getVerwischungsfaktor2());

        zeile.add(
                  "Verwischungsfaktor3"
                + fGUI.getTrennzeichenWerte()
                + getVerwischungsfaktor3());

        zeile.add(
                  "Verwischungsfaktor4"
                + fGUI.getTrennzeichenWerte()
                + getVerwischungsfaktor4());

        zeile.add(
                  "Verwischungsfaktor5"
                + fGUI.getTrennzeichenWerte()
                + getVerwischungsfaktor5());

        zeile.add(
                  "Verwischungsfaktor6"
                + fGUI.getTrennzeichenWerte()
                + getVerwischungsfaktor6());

		zeile.add(
		          "WartePlaylisteWechsel"
	            + fGUI.getTrennzeichenWerte()
	            + getWartePlaylisteWechsel());

		zeile.add(
		          "WartezeitInfotexte"
	            + fGUI.getTrennzeichenWerte()
	            + getWartezeitInfotexte());

		zeile.add(
		          "WartezeitZeichnen"
	            + fGUI.getTrennzeichenWerte()
	            + getWartezeitZeichnen());

		zeile.add(
		          "ZeilenTextArea"
		        + fGUI.getTrennzeichenWerte()
		        + get_ZeilenTextArea());

		// Each history is written only if its combo box already exists, so saving never creates a
		// widget as a side effect; the order of these calls does not affect the returned list.
		if(existsDateiComboBox())
		    getDateiComboBox().writeHistory();
		if(existsPlaylisteComboBox())
            getPlaylisteComboBox().writeHistory();
		if(existsVerzeichnisComboBox())
            getVerzeichnisComboBox().writeHistory();
		if(existsTrennzeichenComboBox())
            getTrennzeichenComboBox().writeHistory();
		if(existsFussabdruckComboBox())
            getFussabdruckComboBox().writeHistory();
		if(existsFussballenComboBox())
            getFussballenComboBox().writeHistory();
		if(existsFussInDerLuftComboBox())
            getFussInDerLuftComboBox().writeHistory();
		if(existsKopfComboBox())
            getKopfComboBox().writeHistory();
		if(existsFaustComboBox())
            getFaustComboBox().writeHistory();
		if(existsHandComboBox())
            getHandComboBox().writeHistory();
		if(existsFaustabwehrComboBox())
            getFaustabwehrComboBox().writeHistory();
		if(existsShinaiabwehrComboBox())
            getShinaiabwehrComboBox().writeHistory();
		if(existsBildTypComboBox())
            getBildTypComboBox().writeHistory();
        if(existsNameBilderFuerBildschirmshowComboBox())
            getNameBilderFuerBildschirmshowComboBox().writeHistory();
        getHtmlIncludeComboBox().writeHistory();
		return zeile;
	}

    /**
     * Sets the starting configuration: full screen, grid, weight, German selection and text-only
     * previous partial steps are switched on, along with numeric defaults such as speed 12 and 25
     * frames per second. A timing line is then logged. Settings not named here keep their current
     * values.
     */
    void set_DefaultWerte() {
		setRaster( true);
		setGewicht(true);
		setVollbild(true);
		setAuswahlDeutsch(true);
		setAlleVorigenTeilschritteAnzeigen(true);
		setVorigeTeilschritteNurTextAnzeigen(true);

		// Called only for its side effect and placed before setSpeed(12); its return value is not
		// used.
		getSpeedSliderCL();
		setSpeed(12);
		setFussAmBodenBeiMoving(20);
		setTitelundBewegungInZeichnungAnzeigen(true);
		setGroesseTitelInZeichnung(25);
		setBilderProSekunde(25);
		setWartePlaylisteWechsel(3);
		setWartezeitInfotexte(3);
		setMindestTextBereich(25);
		setWartezeitZeichnen(2);
		setMaximaleAnzahlBilderHandBeiStandbild(1);
		setMaximaleAnzahlBilderHandBeiMoving(1);
		setErzeugeBilderFuerBildschirmshowLfdNr(true);
		setNameBilderFuerBildschirmshow("Bild");

		// java.sql.Time prints the current time as hh:mm:ss, so the message reads "## hh:mm:ss
		// set_DefaultWerte" followed by the localized text for "aufgerufen".
		measureGUICreation("## " +
				           new Time(System.currentTimeMillis()).toString() +
				           " set_DefaultWerte" +
				           " " +
				           Texte.get("aufgerufen"));
	}

	/**
	 * Stores only the flag and makes no change to any window.
	 */
	void set_EigenschaftenAktiv(boolean eigenschaftenAktiv) {
        _EigenschaftenAktiv = eigenschaftenAktiv;
    }

    void set_EigenschaftenExpertenmodus(
            boolean eigenschaftenExpertenmodus) {
        _EigenschaftenExpertenmodus = eigenschaftenExpertenmodus;
    }

    private void set_EigenschaftenFensterBreite(int _EigenschaftenFensterBreite) {
        this._EigenschaftenFensterBreite = _EigenschaftenFensterBreite;
    }

    private void set_EigenschaftenFensterHoehe(int _EigenschaftenFensterHoehe) {
        this._EigenschaftenFensterHoehe = _EigenschaftenFensterHoehe;
    }

    private void set_EigenschaftenObenLinksX(int _EigenschaftenObenLinksX) {
        this._EigenschaftenObenLinksX = _EigenschaftenObenLinksX;
    }

    private void set_EigenschaftenObenLinksY(int _EigenschaftenObenLinksY) {
        this._EigenschaftenObenLinksY = _EigenschaftenObenLinksY;
    }

    void set_EigenschaftenTabbedPaneSelectedIndex(int selectedIndex) {
        _EigenschaftenTabbedPaneSelectedIndex = selectedIndex;
    }

    private void set_EigenschaftenWerteVorhanden(
            boolean eigenschaftenWerteVorhanden) {
        _EigenschaftenWerteVorhanden = eigenschaftenWerteVorhanden;
    }

    void set_JTextAreaSpaltenbreite(int jTextAreaSpaltenbreite) {
        _TextAreaSpaltenbreite = jTextAreaSpaltenbreite;
    }

    /**
     * Stores only the flag; unlike set_Running it leaves the buttons as they are.
     */
    void set_Moving(boolean _moving) {
        this._Moving = _moving;
    }

    /**
     * Stores the state and then updates both copies of each button, labeled 1 and 2, together.
     * When not playing a playlist, starting gives the run buttons the stop icon and text and
     * disables the playlist buttons, and stopping reverses this. In playlist mode the roles swap.
     * isRunPlayliste has to give the same answer when playback starts and when it stops, otherwise
     * the buttons disabled at the start are not enabled again.
     */
    void set_Running(boolean running) {
		_Running = running;

		if (running) {
			if (!isRunPlayliste()) {
				getRunButton1().setIcon(getStopIcon());
				getRunButton1().setToolTipText(getStopText());
				getRunButton2().setIcon(getStopIcon());
				getRunButton2().setToolTipText(getStopText());
				getRunPlaylisteButton1().setEnabled(false);
				getRunPlaylisteButton2().setEnabled(false);
			} else {
				getRunButton1().setEnabled(false);
				getRunButton2().setEnabled(false);
				getRunPlaylisteButton1().setIcon(getStopIcon());
				getRunPlaylisteButton1().setToolTipText(getStopPlaylisteText());
				getRunPlaylisteButton2().setIcon(getStopIcon());
				getRunPlaylisteButton2().setToolTipText(getStopPlaylisteText());
			}
		} else {
			if (!isRunPlayliste()) {
				getRunButton1().setIcon(getRunIcon());
				getRunButton1().setToolTipText(getRunText());
				getRunButton2().setIcon(getRunIcon());
				getRunButton2().setToolTipText(getRunText());
				getRunPlaylisteButton1().setEnabled(true);
				getRunPlaylisteButton2().setEnabled(true);
			} else {
				// Enables the run buttons that were disabled when the playlist started.
				getRunButton1().setEnabled(true);
				getRunButton2().setEnabled(true);
				getRunPlaylisteButton1().setIcon(getRunPlaylisteIcon());
				getRunPlaylisteButton1().setToolTipText(getRunPlaylisteText());
				getRunPlaylisteButton2().setIcon(getRunPlaylisteIcon());
				getRunPlaylisteButton2().setToolTipText(getRunPlaylisteText());
			}
		}
	}

	void set_SpaltenTextArea(int _spaltenTextArea) {
        _SpaltenTextArea = _spaltenTextArea;
    }

    void set_TextareaZeilenUmbrechen(boolean _TextareaZeilenUmbrechen1) {
        this._TextareaZeilenUmbrechen = _TextareaZeilenUmbrechen1;
    }

    void set_ZeilenTextArea(int _zeilenTextArea) {
        _ZeilenTextArea = _zeilenTextArea;
    }


    void setAbschnitteAnzeigen(boolean abschnitteAnzeigen) {
        AbschnitteAnzeigen = abschnitteAnzeigen;
    }

    void setAktiveAngreifer(boolean aktiveAngreifer) {
        AktiveAngreifer = aktiveAngreifer;
    }

    void setAlleVorigenTeilschritteAnzeigen(
            boolean alleVorigenTeilschritteAnzeigen) {
        AlleVorigenTeilschritteAnzeigen = alleVorigenTeilschritteAnzeigen;
    }

    void setAlleVorigenTeilschritteEinerBewegungAnzeigen(
            boolean alleBilderEinerBewegungAnzeigen) {
        AlleVorigenTeilschritteEinerBewegungAnzeigen = alleBilderEinerBewegungAnzeigen;
    }

    void setAlleVorigenTeilschritteEinesAbschnittesAnzeigen(
            boolean alleVorigenTeilschritteEinesAbschnittesAnzeigen) {
        AlleVorigenTeilschritteEinesAbschnittesAnzeigen = alleVorigenTeilschritteEinesAbschnittesAnzeigen;
    }

	/**
	 * Writes AngreiferAnzeigen, the field that controls showing attackers; AktiveAngreifer is a
	 * separate field set only by setAktiveAngreifer.
	 */
	void setAngreifer(boolean angreifer) {
		AngreiferAnzeigen = angreifer;
	}

	public void setAnzahlBewegungen(int anzahlBewegungen) {
		AnzahlBewegungen = anzahlBewegungen;
	}

	void setAnzahlStellenBilderFuerBildschirmshow(
			String anzahlStellenBilderFuerBildschirmshow) {
		AnzahlStellenBilderFuerBildschirmshow = anzahlStellenBilderFuerBildschirmshow;
	}

	/**
	 * Parses a ratio such as "16:9" into AspectX 16 and AspectY 9. "4:3:2" uses only the first two
	 * parts. A null argument throws a NullPointerException, and a part that is not a number throws
	 * a NumberFormatException.
	 */
	void setAspect(final String aspect) {
		final String[] teile = aspect.split(":");

		// String.split drops trailing empty strings, so "16:" also gives one part and resets the
		// ratio to 0:0, while ":9" gives an empty first part and throws in parseInt.
		if (teile.length == 1) {
		    // Ohne ":" wird kein Seitenverhaeltnis gesetzt.
			AspectX = 0;
			AspectY = 0;
		} else {
			AspectX = Integer.parseInt(teile[0]);
			AspectY = Integer.parseInt(teile[1]);
		}
	}
}

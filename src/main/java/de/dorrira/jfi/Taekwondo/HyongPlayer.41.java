/*
 * Holds the display and playback settings of a Swing applet that animates Taekwondo step
 * sequences, which the drawing component in zeichnen reads while painting. Most setters only store
 * a value. Others pass it on: to the language of Texte, to the FGUI singleton, to enabled states
 * of controls, or into zeichnen followed by a reload of the control file and a repaint. The
 * step-sequence and image setters skip those side effects while imConstructor is still true or
 * zeichnen is null, so they only take effect once the drawing component exists and setup has
 * ended. The list of built-in sequences is read from a class resource when the applet is
 * constructed.
 */
package de.dorrira.jfi.Taekwondo;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FMath;
import de.dorrira.jfi.Uti.Futi;
import java.awt.Font;
import javax.swing.JApplet;

/**
 * Class to show Taekwondo-Hyong (Formen)
 */
public class HyongPlayer extends JApplet {

	// global data, to be accessed from zeichnen
	private int					BewegungAuswahlVon									= 0;
	/**
	 * Kept at no less than a quarter of the applet height by its setter.
	 */
	private int					HoeheZeichnenGeteilt								= 0;
	private String				Playliste											= "";
	/**
	 * Index of the last step shown; the setter keeps it between 0 and the last index of
	 * zeichnen.Schritte when that list exists.
	 */
	private int					LetzteSchritte										= 0;
	private int					LetzteSchritteLetztesPaint							= 0;
	private String				NameSchrittfolge									= "";
	private long				Geschwindigkeitsfaktor								= 1000;
	private String				GeschwindigkeitsfaktorString						= "1,0";
	private String				Fussballen											= "";
	private String				Kopf												= "";
	private String				Faust												= "";
	private String				Hand												= "";
	/**
	 * Uses the runtime class name, so a subclass would load the resource named after itself plus
	 * ".Schritte".
	 */
	private String[]			EingebauteSchritteAuswahl							= Futi.readResource(this.getClass().getSimpleName()+".Schritte");
	/**
	 * Field initializers run in declaration order, so this runs after the resource above is
	 * loaded; an empty array from getEingebauteSchritteAlle would throw here during construction.
	 */
	private String				EingebauteSchritte									= getEingebauteSchritteAlle()[0];
	private boolean				NutzeEingebauteSchritte								= false;
	private boolean				BewegungNrMerken									= false;
	private boolean				NichtAlsFilmAbspielen								= false;
	private boolean				PlaylisteBeiStartAutomatischAbspielen				= false;
	private String				Fussabdruck											= "";
	private boolean				ErsterSchrittBeiRunning								= false;
	private int					PlaylisteAnzahlNochNichtAusgewaehlt					= 0;
	/**
	 * Stays null until assigned outside these setters; every setter that forwards to it checks for
	 * null first.
	 */
	ZeichnenBewegung			zeichnen											= null;
	private String				FussInDerLuft										= "";
	private boolean				CheckBoxAlsToggleButton								= false;
	private int					FussAmBodenBeiMoving								= 0;
	private boolean				EingebauteSchritteLastUsedMerken					= false;
	private boolean				KonterNichtAnzeigen									= false;
	private boolean				BemerkungNichtAnzeigen								= false;
	private boolean				KopfNichtAnzeigen									= false;
	private boolean				BeschreibungInaktiverAngreiferZeigen				= false;
	private boolean				AuswahlIlboTaeryeon									= false;
	private boolean				AuswahlHyongs										= false;
	private boolean				AuswahlAlle											= false;
	private boolean				AuswahlDeutsch										= false;
	private boolean				AuswahlPfrontnerisch								= false;
	private boolean				Gewicht												= false;
	private boolean				PlaylisteBeiVollbildInToolbar						= false;
	private boolean				Expertenmodus										= false;
	private int					DrehenRichtung										= 0;
	/**
	 * Starts true and is cleared through setImConstructor; while true, the file, step and image
	 * setters only store their value.
	 */
	private boolean				imConstructor										= true;
	private int					BilderProSekunde									= 25;
	private String				Datei												= "";
	private boolean				ErzeugeBildHTMLmitDetails							= false;
	private boolean				ErzeugeBilderFuerBildschirmshow						= false;
	private boolean				ErzeugeBilderFuerBildschirmshowLfdNr				= false;
	private boolean				ErzeugeBildAktuell									= false;
	private boolean				ErzeugeBildOptionalDrehen							= false;
	private boolean				ErzeugeBildPlayliste								= false;
	private String				BildTyp												= "png";
	private boolean				InfoBeiPlaylisteWechselNichtAnzeigen				= false;
	private boolean				DauerNichtVerwenden									= false;
	private boolean				DauerNichtAnzeigen									= false;
	private boolean				DauerLinksZeigen									= false;
	private int					HoeheBilderFuerBildschirmshow						= 300;
	private boolean				ErstellungGUIElementeTracen							= false;
	private char				Modus												= '-';
	private int					MaximaleAnzahlBilderHandBeiMoving					= 2;
	private boolean				EndlosAbspielen										= false;
	private boolean				MakkiNichtAnzeigen									= false;
	private boolean				HuefteNichtAnzeigen									= false;
	private String				Faustabwehr											= "";
	private boolean				KennzeichnungUrsprung								= false;
	private boolean				HaendeNichtAnzeigen									= false;
	private int					MaximaleAnzahlBilderHandBeiStandbild				= 1;
	private boolean				AuswahlEnglisch										= false;
	private int					MindestTextBereich									= 0;
	/**
	 * These fields have no initializer, so they start as false, 0 or null; HtmlInclude is null,
	 * not the empty string the other text fields start with.
	 */
	private int					GroesseTitelInZeichnung;
	private boolean				AspectOK;
	private String				NameKurzSchrittfolge								= "";
	private String				NameMittelSchrittfolge								= "";
	private String				NameBilderFuerBildschirmshow						= "";
	private boolean				BewegungenAusgewaehlt;
	/**
	 * Package-private, unlike its neighbours, so other classes in the package can read it
	 * directly.
	 */
	boolean						BewegungenAusgewaehltPending						= false;
	private boolean				HaendeAlsOffeneHandAnzeigen							= false;
	private int					BewegungAuswahlBis;
	private boolean				BewegungenPerSteuerungGesetzt;
	private boolean				BewegungenAuswahlFesteAnzahl;
	private int					BewegungenAuswahlAnzahl;
	private boolean				DateiInStandardApplikationOeffnen;
	private String				HtmlInclude;

	//////////////////////////////////////////////////////// Parameter and their setters ///////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * set whether AspectRatio is OK
	 *
	 * @param b whether AspectRatio is OK
	 */
	void setAspectOK(boolean b) {
		// The label shows nothing while the ratio is acceptable; otherwise it shows the message
		// and, if zeichnen exists, the two values FMath.bruchKuerzen returns for its width and
		// height, joined by a colon.
		this.AspectOK = b;
		if (existsAspectOKLabel()) {
			getAspectOKLabel().setText(this.AspectOK ? ""
					: Texte.get("kann_nicht_angezeigt_werden") + ". " + (this.zeichnen != null ? Texte.get("Aspekt") //
							+ " " + Texte.get("ist") + ": " //
							+ FMath.bruchKuerzen(this.zeichnen.getWidth(), this.zeichnen.getHeight())[0] + ":" //
							+ FMath.bruchKuerzen(this.zeichnen.getWidth(), this.zeichnen.getHeight())[1] : ""));
		}
	}

	/**
	 * Setze AuswahlAlle
	 *
	 * @param b
	 */
	void setAuswahlAlle(boolean b) {
		this.AuswahlAlle = b;
	}

	/**
	 * Setze AuswahlDeutsch
	 *
	 * @param b
	 */
	void setAuswahlDeutsch(boolean b) {
		this.AuswahlDeutsch = b;
		// Only true changes the language; false leaves it as it was, so among the three language
		// setters the last one called with true decides.
		if (b) {
			Texte.setSprache('d');
		}
	}

	/**
	 * Setze AuswahlEnglisch
	 *
	 * @param b
	 */
	void setAuswahlEnglisch(boolean b) {
		this.AuswahlEnglisch = b;
		if (b) {
			Texte.setSprache('e');
		}
	}

	/**
	 * Setze AuswahlHyongs
	 *
	 * @param b
	 */
	void setAuswahlHyongs(boolean b) {
		this.AuswahlHyongs = b;
	}

	/**
	 * Setze AuswahlIlboTaeryeon
	 *
	 * @param b
	 */
	void setAuswahlIlboTaeryeon(boolean b) {
		this.AuswahlIlboTaeryeon = b;
	}

	/**
	 * Setze AuswahlPfrontnerisch
	 *
	 * @param b
	 */
	void setAuswahlPfrontnerisch(boolean b) {
		this.AuswahlPfrontnerisch = b;
		if (b) {
			Texte.setSprache('p');
		}
	}

	/**
	 * Setze BemerkungNichtAnzeigen
	 *
	 * @param b
	 */
	void setBemerkungNichtAnzeigen(boolean b) {
		this.BemerkungNichtAnzeigen = b;
	}

	/**
	 * Setze BeschreibungInaktiverAngreiferZeigen
	 *
	 * @param b
	 */
	void setBeschreibungInaktiverAngreiferZeigen(boolean b) {
		this.BeschreibungInaktiverAngreiferZeigen = b;
	}

	/**
	 * Setze BewegungAuswahlBis
	 *
	 * @param i
	 */
	void setBewegungAuswahlBis(int i) {
		this.BewegungAuswahlBis = i;
	}

	/**
	 * Setze BewegungAuswahlVon
	 *
	 * @param i
	 */
	void setBewegungAuswahlVon(int i) {
		this.BewegungAuswahlVon = i;
	}

	/**
	 * Returns nothing and has no javadoc; the slider states and changeEigenschaften are only
	 * touched while the properties view is active.
	 */
	void setBewegungenAusgewaehlt(boolean b) {
		this.BewegungenAusgewaehlt = b;
		if (is_EigenschaftenAktiv()) {
			if (existsBewegungAuswahlVonSlider()) {
				// Both range sliders follow the flag, so the from/to range can only be edited
				// while a selection of movements is on.
				getBewegungAuswahlVonSlider().setEnabled(b);
			}
			if (existsBewegungAuswahlBisSlider()) {
				getBewegungAuswahlBisSlider().setEnabled(b);
			}
			changeEigenschaften();
		}
	}

	/**
	 * Setze BewegungenAusgewaehltPending
	 *
	 * @param b
	 */
	void setBewegungenAusgewaehltPending(boolean b) {
		this.BewegungenAusgewaehltPending = b;
	}

	/**
	 * Setze BewegungenAuswahlAnzahl
	 *
	 * @param i
	 */
	void setBewegungenAuswahlAnzahl(int i) {
		// A count below 1 is raised to 1; for example 0 or -3 both become 1.
		this.BewegungenAuswahlAnzahl = Math.max(1, i);
	}

	/**
	 * Setze BewegungenAuswahlFesteAnzahl
	 *
	 * @param b
	 */
	void setBewegungenAuswahlFesteAnzahl(boolean b) {
		this.BewegungenAuswahlFesteAnzahl = b;
	}

	/**
	 * Setze BewegungenPerSteuerungGesetzt
	 *
	 * @param b
	 */
	void setBewegungenPerSteuerungGesetzt(boolean b) {
		this.BewegungenPerSteuerungGesetzt = b;
	}

	/**
	 * Setze BewegungNrMerken
	 *
	 * @param b
	 */
	void setBewegungNrMerken(boolean b) {
		this.BewegungNrMerken = b;
	}

	/**
	 * Setze BilderProSekunde
	 *
	 * @param i
	 */
	void setBilderProSekunde(int i) {
		this.BilderProSekunde = i;
	}

	void setBildTyp(String s) {
		this.BildTyp = s;
	}

	/**
	 * Setze CheckBoxAlsToggleButton
	 *
	 * @param b
	 */
	void setCheckBoxAlsToggleButton(boolean b) {
		this.CheckBoxAlsToggleButton = b;
		// The choice is also passed to the shared FGUI instance before the properties view is
		// rebuilt through changeEigenschaften.
		FGUI.instance().setCheckBoxAlsToggleButton(b);
		changeEigenschaften();
	}

	/**
	 * Setze Datei
	 *
	 * @param s
	 */
	void setDatei(String s) {
		String dateiAlt = this.Datei;
		this.Datei = s;
		// Reloads only when the name really changed, zeichnen exists and setup has ended; setting
		// the same name again does nothing. A null argument throws at compareTo.
		if (this.Datei.compareTo(dateiAlt) != 0 & this.zeichnen != null && !isImConstructor()) {
			// The control file is prepared again before the repaint, so the drawing shows the
			// sequence of the new file.
			prepareSteuerdatei();
			this.zeichnen.repaint();
		}
	}

	/**
	 * Setze DateiInStandardApplikationOeffnen
	 *
	 * @param b
	 */
	void setDateiInStandardApplikationOeffnen(boolean b) {
		this.DateiInStandardApplikationOeffnen = b;
	}

	/**
	 * Setze DauerLinksZeigen
	 *
	 * @param b
	 */
	void setDauerLinksZeigen(boolean b) {
		this.DauerLinksZeigen = b;
	}

	/**
	 * Setze DauerNichtAnzeigen
	 *
	 * @param b
	 */
	void setDauerNichtAnzeigen(boolean b) {
		this.DauerNichtAnzeigen = b;
	}

	/**
	 * Setze DauerNichtVerwenden
	 *
	 * @param b
	 */
	void setDauerNichtVerwenden(boolean b) {
		this.DauerNichtVerwenden = b;
	}

	void setDrehenRichtung(int richtung) {
		this.DrehenRichtung = richtung;
	}

	void setEingebauteSchritte(String s) {
		String eingebauteSchritteAlt = this.EingebauteSchritte;
		this.EingebauteSchritte = s;
		// Same rule as for Datei: only a real change of the built-in sequence, after setup,
		// triggers a new preparation and a repaint.
		if (this.EingebauteSchritte.compareTo(eingebauteSchritteAlt) != 0 & this.zeichnen != null && !isImConstructor()) {
			prepareSteuerdatei();
			this.zeichnen.repaint();
		}
	}

	void setEingebauteSchritteAuswahl(String[] eingebauteSchritteA) {
		this.EingebauteSchritteAuswahl = eingebauteSchritteA;
	}

	/**
	 * Setze EingebauteSchritteLastUsedMerken
	 *
	 * @param b
	 */
	void setEingebauteSchritteLastUsedMerken(boolean b) {
		this.EingebauteSchritteLastUsedMerken = b;
	}

	void setEndlosAbspielen(boolean b) {
		this.EndlosAbspielen = b;
	}

	/**
	 * Setze ErstellungGUIElementeTracen
	 *
	 * @param b
	 */
	void setErstellungGUIElementeTracen(boolean b) {
		this.ErstellungGUIElementeTracen = b;
	}

	/**
	 * Setze ErsterSchrittBeiRunning
	 *
	 * @param b
	 */
	void setErsterSchrittBeiRunning(boolean b) {
		this.ErsterSchrittBeiRunning = b;
	}

	void setErzeugeBildAktuell(boolean b) {
		this.ErzeugeBildAktuell = b;
	}

	/**
	 * Setze ErzeugeBilderFuerBildschirmshow
	 *
	 * @param b
	 */
	void setErzeugeBilderFuerBildschirmshow(boolean b) {
		this.ErzeugeBilderFuerBildschirmshow = b;
	}

	void setErzeugeBilderFuerBildschirmshowLfdNr(boolean b) {
		this.ErzeugeBilderFuerBildschirmshowLfdNr = b;
		// Storing the flag first matters because the enable/disable step runs right after and may
		// depend on its new value.
		enableDisableFuerErzeugeBilderFuerBildschirmshowLfdNr();
	}

	/**
	 * Setze ErzeugeBildHTMLmitDetails
	 *
	 * @param b
	 */
	void setErzeugeBildHTMLmitDetails(boolean b) {
		this.ErzeugeBildHTMLmitDetails = b;
	}

	void setErzeugeBildOptionalDrehen(boolean b) {
		this.ErzeugeBildOptionalDrehen = b;
	}

	/**
	 * Setze ErzeugeBildPlayliste
	 *
	 * @param b
	 */
	void setErzeugeBildPlayliste(boolean b) {
		this.ErzeugeBildPlayliste = b;
	}

	/**
	 * Setze Expertenmodus
	 *
	 * @param b
	 */
	void setExpertenmodus(boolean b) {
		this.Expertenmodus = b;
	}

	/**
	 * Setze Faust
	 *
	 * @param s
	 */
	void setFaust(String s) {
		this.Faust = s;
		if (this.zeichnen != null && !isImConstructor()) {
			// The shape is stored under the key "Faust", then the control file is reloaded; unlike
			// the file setters, no check for an unchanged value is made.
			this.zeichnen.setQuader(this.Faust, "Faust");
			reloadSteuerdatei();
		}
	}

	/**
	 * Setze Faustabwehr
	 *
	 * @param s
	 */
	void setFaustabwehr(String s) {
		this.Faustabwehr = s;
		if (this.zeichnen != null && !isImConstructor()) {
			this.zeichnen.setQuader(this.Faustabwehr, "Faustabwehr");
			reloadSteuerdatei();
		}
	}

	/**
	 * Setze Fussabdruck
	 *
	 * @param s
	 */
	void setFussabdruck(String s) {
		this.Fussabdruck = s;
		if (this.zeichnen != null && !isImConstructor()) {
			// The width is read from FussabdruckImageOrg right after setImage, so it belongs to
			// the newly loaded image; scaling then uses it, and the control file is not reloaded.
			this.zeichnen.setImage(this.Fussabdruck, "Fussabdruck");
			this.zeichnen.FussabdruckBreite = this.zeichnen.FussabdruckImageOrg.getWidth();
			skalieren();
			this.zeichnen.repaint();
		}
	}

	void setFussAmBodenBeiMoving(int i) {
		this.FussAmBodenBeiMoving = i;
	}

	/**
	 * Setze Fussballen
	 *
	 * @param s
	 */
	void setFussballen(String s) {
		this.Fussballen = s;
		if (this.zeichnen != null && !isImConstructor()) {
			this.zeichnen.setImage(this.Fussballen, "Fussballen");
			reloadSteuerdatei();
		}
	}

	/**
	 * Setze FussInDerLuft
	 *
	 * @param s
	 */
	void setFussInDerLuft(String s) {
		this.FussInDerLuft = s;
		if (this.zeichnen != null && !isImConstructor()) {
			this.zeichnen.setImage(this.FussInDerLuft, "FussInDerLuft");
			reloadSteuerdatei();
		}
	}

	/**
	 * Setze Geschwindigkeitsfaktor
	 *
	 * @param d
	 */
	void setGeschwindigkeitsfaktor(long d) {
		this.Geschwindigkeitsfaktor = d;
	}

	/**
	 * Setze GeschwindigkeitsfaktorString
	 *
	 * @param d
	 */
	void setGeschwindigkeitsfaktorString(String d) {
		this.GeschwindigkeitsfaktorString = d;
	}

	/**
	 * Setze Gewicht
	 *
	 * @param b
	 */
	void setGewicht(boolean b) {
		this.Gewicht = b;
	}

	/**
	 * Derives a bold title font from the drawing height: Hoehe * GroesseTitelInZeichnung / 1000,
	 * passed through FMath.checkRange with bounds of 1.2 and 5.5 times the current font size.
	 * Example: Hoehe 600, setting 50, font size 12 give 30 with bounds 14 and 66 (integer
	 * division). Does nothing while zeichnen is null.
	 */
	void setGroesseTitelInZeichnung() {
		if (this.zeichnen != null) {
			this.zeichnen.FontTitelBewegung = this.zeichnen.getFont().deriveFont(Font.BOLD, FMath.checkRange(//
					this.zeichnen.Hoehe * getGroesseTitelInZeichnung() / 1000,
					this.zeichnen.getFont().getSize()*12/10,//
					this.zeichnen.getFont().getSize()*55/10));
			// The check box text is refreshed after the font changes, so it reflects the new size.
			updateTitelundBewegungInZeichnungAnzeigenCheckBoxText();
		}
	}

	/**
	 * Setze GroesseTitelInZeichnung
	 *
	 * @param i
	 */
	void setGroesseTitelInZeichnung(int i) {
		this.GroesseTitelInZeichnung = i;
		setGroesseTitelInZeichnung();
	}

	/**
	 * Setze HaendeAlsOffeneHandAnzeigen
	 *
	 * @param b
	 */
	void setHaendeAlsOffeneHandAnzeigen(boolean b) {
		this.HaendeAlsOffeneHandAnzeigen = b;
	}

	/**
	 * Setze HaendeNichtAnzeigen
	 *
	 * @param b
	 */
	void setHaendeNichtAnzeigen(boolean b) {
		this.HaendeNichtAnzeigen = b;
	}

	/**
	 * Setze Hand
	 *
	 * @param s
	 */
	void setHand(String s) {
		this.Hand = s;
		if (this.zeichnen != null && !isImConstructor()) {
			// Takes the value through getHand() rather than the field just set.
			this.zeichnen.setQuader(getHand(), "Hand");
			reloadSteuerdatei();
		}
	}

	void setHoeheBilderFuerBildschirmshow(int i) {
		this.HoeheBilderFuerBildschirmshow = i;
	}

	void setHoeheZeichnenGeteilt(int i) {
		// Example: an applet 800 pixels high gives a minimum of 200, so 150 is stored as 200 and
		// 300 stays 300.
		this.HoeheZeichnenGeteilt = Math.max(i, getHeight() / 4);
	}

	/**
	 * Setze HtmlInclude
	 *
	 * @param s
	 */
	void setHtmlInclude(String s) {
		this.HtmlInclude = s;
	}

	/**
	 * Setze HuefteNichtAnzeigen
	 *
	 * @param b
	 */
	void setHuefteNichtAnzeigen(boolean b) {
		this.HuefteNichtAnzeigen = b;
	}

	/**
	 * Setze ImConstructor
	 *
	 * @param b
	 */
	void setImConstructor(boolean b) {
		this.imConstructor = b;
	}

	/**
	 * Setze InfoBeiPlaylisteWechselNichtAnzeigen
	 *
	 * @param b
	 */
	void setInfoBeiPlaylisteWechselNichtAnzeigen(boolean b) {
		this.InfoBeiPlaylisteWechselNichtAnzeigen = b;
	}

	/**
	 * Setze KennzeichnungUrsprung
	 *
	 * @param b
	 */
	void setKennzeichnungUrsprung(boolean b) {
		this.KennzeichnungUrsprung = b;
		// The flag is passed on to Texte through its getter right after it is stored.
		Texte.setKennzeichnungUrsprung(isKennzeichnungUrsprung());
	}

	/**
	 * Setze KonterNichtAnzeigen
	 *
	 * @param b
	 */
	void setKonterNichtAnzeigen(boolean b) {
		this.KonterNichtAnzeigen = b;
	}

	/**
	 * Setze Kopf
	 *
	 * @param s
	 */
	void setKopf(String s) {
		this.Kopf = s;
		if (this.zeichnen != null && !isImConstructor()) {
			this.zeichnen.setImage(this.Kopf, "Kopf");
			reloadSteuerdatei();
		}
	}

	/**
	 * Setze KopfNichtAnzeigen
	 *
	 * @param b
	 */
	void setKopfNichtAnzeigen(boolean b) {
		this.KopfNichtAnzeigen = b;
	}

	/**
	 * Setze LetzteSchritte
	 *
	 * @param i
	 */
	void setLetzteSchritte(int i) {
		// With a step list of 10 entries, -1 selects the last step (9), and 15 goes through
		// FMath.checkRange with bounds 0 and 9.
		if (this.zeichnen != null && this.zeichnen.Schritte != null) {
			if (i < 0) {
				this.LetzteSchritte = this.zeichnen.Schritte.size() - 1;
			} else {
				this.LetzteSchritte = FMath.checkRange(i, 0, this.zeichnen.Schritte.size() - 1);
			}
		} else {
			// Without zeichnen or its step list, the raw value is kept and only the negative check
			// below applies.
			this.LetzteSchritte = i;
		}
		// Catches both a negative raw value and an empty step list, where size() - 1 gives -1;
		// either way the index ends at 0.
		if (getLetzteSchritte() < 0) {
			this.LetzteSchritte = 0;
		}
	}

	void setLetzteSchritteLetztesPaint(int letzteSchritteLetztesPaint) {
		this.LetzteSchritteLetztesPaint = letzteSchritteLetztesPaint;
	}

	void setMakkiNichtAnzeigen(boolean b) {
		this.MakkiNichtAnzeigen = b;
	}

	/**
	 * Setze MaximaleAnzahlBilderHandBeiMoving
	 *
	 * @param i
	 */
	void setMaximaleAnzahlBilderHandBeiMoving(int i) {
		this.MaximaleAnzahlBilderHandBeiMoving = i;
	}

	/**
	 * Setze MaximaleAnzahlBilderHandBeiStandbild
	 *
	 * @param i
	 */
	void setMaximaleAnzahlBilderHandBeiStandbild(int i) {
		this.MaximaleAnzahlBilderHandBeiStandbild = i;
	}

	/**
	 * Setze MindestTextBereich
	 *
	 * @param i
	 */
	void setMindestTextBereich(int i) {
		this.MindestTextBereich = i;
	}

	private void setModus(char modus) {
		this.Modus = modus;
	}

	/**
	 * Naechste eingebaute Schrittfolge
	 */
	void setNaechsteEingebauteSchrittfolge(boolean vor) {
		// Each table row holds a name in column 0 and a kind in column 1; the playlist position
		// moves within 0..length-1 in the direction given by vor. A table with no rows leaves no
		// valid row to read below.
		String[][] schrittFolgen = getPlaylisteintraegeAsTable();
		setPlaylistePos(FMath.rollenUeberZahlenmenge(getPlaylistePos(), 0, schrittFolgen.length - 1, vor));
		// aktualisieren
		if (schrittFolgen[getPlaylistePos()][1].compareToIgnoreCase("intern") == 0) {
			// A built-in sequence is chosen by selecting its name in the combo box; in the
			// application an empty file entry is added as well, which switches off the user's own
			// steps.
			getEingebauteSchritteComboBox().setSelectedItem(schrittFolgen[getPlaylistePos()][0]);
			if (is_Applikation()) // Benutzerschritte ausschalten
			{
				getDateiComboBox().addStringItem("", true);
			}
		} else if (schrittFolgen[getPlaylistePos()][1].compareToIgnoreCase("Datei") == 0) {
			if (is_Applikation()) {
				// A file entry is added to the file combo box only in the application; elsewhere
				// only the position changes.
				getDateiComboBox().addStringItem(schrittFolgen[getPlaylistePos()][0], true);
			}
		}
	}

	/**
	 * Setze NameBilderFuerBildschirmshow
	 *
	 * @param s
	 */
	void setNameBilderFuerBildschirmshow(String s) {
		this.NameBilderFuerBildschirmshow = s;
	}

	/**
	 * Setze NameKurzSchrittfolge
	 *
	 * @param s
	 */
	void setNameKurzSchrittfolge(String s) {
		this.NameKurzSchrittfolge = s;
	}

	/**
	 * Setze NameMittelSchrittfolge
	 *
	 * @param s
	 */
	void setNameMittelSchrittfolge(String s) {
		this.NameMittelSchrittfolge = s;
	}

	/**
	 * Setze NameSchrittfolge
	 *
	 * @param s
	 */
	void setNameSchrittfolge(String s) {
		this.NameSchrittfolge = s;
	}

	/**
	 * Setze NichtAlsFilmAbspielen
	 *
	 * @param b
	 */
	void setNichtAlsFilmAbspielen(boolean b) {
		this.NichtAlsFilmAbspielen = b;
	}

	/**
	 * Setze NutzeEingebauteSchritte
	 *
	 * @param b
	 */
	void setNutzeEingebauteSchritte(boolean b) {
		this.NutzeEingebauteSchritte = b;
	}

	/**
	 * Setze Playliste
	 *
	 * @param s
	 */
	void setPlayliste(String s) {
		this.Playliste = s;
	}

	/**
	 * Setze PlaylisteAnzahlNochNichtAusgewaehlt
	 *
	 * @param i
	 */
	void setPlaylisteAnzahlNochNichtAusgewaehlt(int i) {
		this.PlaylisteAnzahlNochNichtAusgewaehlt = i;
	}

	/**
	 * Setze PlaylisteBeiStartAutomatischAbspielen
	 *
	 * @param b
	 */
	void setPlaylisteBeiStartAutomatischAbspielen(boolean b) {
		this.PlaylisteBeiStartAutomatischAbspielen = b;
	}

	/**
	 * Setze PlaylisteBeiVollbildInToolbar
	 *
	 * @param b
	 */
	void setPlaylisteBeiVollbildInToolbar(boolean b) {
		this.PlaylisteBeiVollbildInToolbar = b;
	}
}

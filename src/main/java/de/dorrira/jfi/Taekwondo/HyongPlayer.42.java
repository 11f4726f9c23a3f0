/*
 * Holds the settings of a Swing applet that plays step sequences through the animation object in
 * zeichnen, and moves through a playlist of those sequences. setPlaylisteZeile picks the next
 * playlist entry: in order, at random without repeats, or wrapping around in endless mode.
 * setPlaylisteEintrag2Schrittfolge then loads that entry into the combo boxes as a built-in
 * sequence or an external file, and the animation start time is reset. Some setters keep linked
 * controls consistent, and setTableRow builds the table text for one step; most other members only
 * store a value.
 */
package de.dorrira.jfi.Taekwondo;

import de.dorrira.jfi.Uti.FMath;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.Futi;
import javax.swing.JApplet;

public class HyongPlayer extends JApplet {

	/*------------------------------------------------------------------------------------
	 * Allgemeines
	 *------------------------------------------------------------------------------------*/

	private       String             Verzeichnis                  = "";              // Verzeichnis
	/**
	 * The setter does not store this value directly; it passes it through Futi.checkTrennzeichen
	 * first.
	 */
	private       String             Trennzeichen                 = "\t";            // Trennzeichen
	private       int                WartePlaylisteWechsel        = 3;               // Wartezeit vor Wechsel des Eintrags in der Playliste
	private       boolean            ZeigeNummer                  = false;           // Nummer anzeigen
	private       boolean            Vollbild                     = false;           // Vollbild
	private       boolean            PlaylisteZufaelligAbspielen  = false;           // Zufällige Schrittfolgen aus der Liste abspielen
	private       boolean            ZufaelligDrehen              = false;           // Zufällig drehen
	private       long               WartezeitZeichnen            = 0;               // Wartezeit beim Zeichnen
	/**
	 * The six Verwischungsfaktor fields, declared out of numeric order, are only written through
	 * their setters in the code shown.
	 */
	private       int                Verwischungsfaktor1          = 0;
	private       int                Verwischungsfaktor2          = 0;
	private       int                Verwischungsfaktor5          = 0;
	private       int                Verwischungsfaktor4          = 0;
	/**
	 * Index into getPlaylistEintraege(); setPlaylistePos keeps it within 0 to size-1.
	 */
	private       int                PlaylistePos                 = 0;               // Position des aktuellen Eintrags in der Playliste
	/**
	 * Package-private and null until assigned; setPlaylisteZeile uses it without a null check, so
	 * it must be set before the playlist advances, while setShinaiabwehr checks it first.
	 */
	ZeichnenBewegung                 zeichnen                     = null;            // Animation
	private       boolean            SogiNichtAnzeigen            = false;           // Sogi nicht anzeigen
	private       int                Speed                        = 0;               // Geschwindigkeit der Bewegung
	private       boolean            TitelundBewegungInZeichnungAnzeigen   = false;  // Zeichnung mit Titel und Bewegung
	private       boolean            RunPlayliste                 = false;
	private       boolean            SchluesselInkonsistent       = false;
	private       boolean            SchrittfolgeHatAngreifer     = false;           // Schrittfolge hat Angreifer
	private       boolean            SchrittfolgeHatAbschnitte    = false;           // Schrittfolge hat Abschnitte
	private       boolean            SchulterKopfHuefteHaendeZeigeLetzteBewegungen    = false; // Die letzten Bewegungen von Schulter, Kopf, Hüfte und Händen anzeigen
	private       boolean            DauerLinksZeigen             = false;
	private       boolean            PlaylisteEndlosAbspielen     = false;           // Playliste endlos abspielen
	private       boolean            SchulterNichtAnzeigen        = false;           // Schulter nicht anzeigen
	private       boolean            ZeigeKurve                   = false;           // Kurve anzeigen
	/**
	 * These three flags are written only through private setters.
	 */
	private       boolean            WiederholterAufrufGeteilteAnzeige       = false; // Wiederholter Aufruf nach Änderung
	private       boolean            WiederholterExpertenmodus    = false;           // Wiederholter Aufruf nach Änderung
	private       boolean            WiederholterAufrufEigenschaftenfenster       = false;        // Wiederholter Aufruf nach Änderung
	private       String             Shinaiabwehr                 = "";
	private       boolean            VorigeTeilschritteNurTextAnzeigen   = false;    // In der Anzeige für die vorigen Bewegungen nur den Text anzeigen
	private       boolean            SchrittfolgeHatStuetzpunkte = false;            // Schrittfolge hat Stützpunkte
	private       boolean            SchrittfolgeHatPositionenFuerHaende = false;    // Schrittfolge hat Positionen für die Hände
	/**
	 * These three values start at 0, 1 and 1 and are changed only through private setters.
	 */
	private       float              xMinPos                      = (float) 0;
	private       float              xScaleFuss                   = (float) 1;
	private       float              yMaxPos                      = (float) 1;
	private       boolean            ReaktionAufNichtAnzeigen     = false;           // Reaktion auf nicht anzeigen
	private       int                Verwischungsfaktor3          = 0;
	private       int                Verwischungsfaktor6          = 0;
	private       boolean            Raster                       = false;           // Hintergrundraster
	/**
	 * setRand stores its argument unchanged.
	 */
	private       int                Rand                         = 5;               // Rand
	/**
	 * Has no initializer, so it is 0 until setWartezeitInfotexte is called.
	 */
	private       int                WartezeitInfotexte;                             // Wartezeit für die Infotexte in Prozent


	/**
	* Setzt den aktuellen Eintrag der Playliste als Schrittfolge
	*
	*/
	void setPlaylisteEintrag2Schrittfolge() {
		// Messages from this method are logged at level 3.
		FProt fProt = FProt.instance();

		// Entries whose Herkunft is "intern", ignoring case, are built-in sequences; an entry that
		// matches neither this check nor the "Datei" check below leaves every selection as it was.
		if (getPlaylistEintraege().get(getPlaylistePos()).getHerkunft().compareToIgnoreCase("intern") == 0) {
			String selItem = getPlaylistEintraege().get(getPlaylistePos()).getName();
			// The item is added to both combo boxes before selecting, because the toolbar box is
			// then selected by the main box's index and relies on both holding the same items in
			// the same order.
			getEingebauteSchritteComboBox().addStringItem(selItem, true, true);
			getEingebauteSchritteComboBox().setSelectedItem(selItem);
			if (existsEingebauteSchritteToolBarComboBox()) {
				getEingebauteSchritteToolBarComboBox().addStringItem(selItem, true, true);
				getEingebauteSchritteToolBarComboBox().setSelectedIndex(getEingebauteSchritteComboBox().getSelectedIndex());
			}
			setEingebauteSchritte(selItem);
			getDateiComboBox().addStringItem("", true);
	
			fProt.prot("Playliste: Schrittfolge gesetzt auf interne Datei:" + getEingebauteSchritte(), 3);
		}

		// For an external file only the file combo box is updated; the built-in combo boxes keep
		// their current selection.
		if (getPlaylistEintraege().get(getPlaylistePos()).getHerkunft().compareToIgnoreCase("Datei") == 0) {
			getDateiComboBox().addStringItem(getPlaylistEintraege().get(getPlaylistePos()).getName(), true);

			fProt.prot("Playliste: Schrittfolge gesetzt auf externe Datei:" + getDatei(), 3);
		}
	}

	void setPlaylisteEndlosAbspielen(boolean endlosAbspielenPlayliste) {
		PlaylisteEndlosAbspielen = endlosAbspielenPlayliste;
	}

	void setPlaylistePos(int playlistePos) {
		// Bounded by FMath.checkRange to the valid indices; with an empty list the upper bound
		// would be -1, and setPlaylisteZeile only calls this after checking that entries exist.
		PlaylistePos = FMath.checkRange(playlistePos, 0, getPlaylistEintraege().size() - 1);
	}

	/**
	* Wählt den nächsten Eintrag der Playliste und setzt ihn als Schrittfolge
	* Liefert true, wenn ein weiterer Eintrag vorhanden ist
	*/
	boolean setPlaylisteZeile() {
		FProt fProt = FProt.instance();

		// Stays false for an empty playlist, so the caller stops.
		boolean weitererPlaylistenEintragVorhanden = false;
		int playlistePosNeu = 0;

		if (getPlaylistEintraege().size() > 0) {

			// With one entry playlistePosNeu stays 0, the only index, and whether it repeats
			// depends only on endless mode.
			if (getPlaylistEintraege().size() == 1) {		// nur 1 Eintrag -> endlos abspielen oder nicht
				weitererPlaylistenEintragVorhanden = isPlaylisteEndlosAbspielen();
			} else if (isPlaylisteZufaelligAbspielen()) {			// Playliste zufällig abspielen
				// The entry just played is marked and the count of unplayed entries drops by one;
				// when the count reaches 0 and endless mode is off, neither branch below runs and
				// the method returns false.
				getPlaylistEintraege().get(getPlaylistePos()).setSchonAusgewaehlt(true);
				setPlaylisteAnzahlNochNichtAusgewaehlt(getPlaylisteAnzahlNochNichtAusgewaehlt() - 1);

				// Once every entry has been played, endless mode starts a new round. The entry
				// just played stays marked so it does not come up twice in a row, and the
				// counter is reset to the number of entries left unmarked.
				if (getPlaylisteAnzahlNochNichtAusgewaehlt() < 1 && isPlaylisteEndlosAbspielen()) {
					for (int i = 0; i < getPlaylistEintraege().size(); i++) {
						if (i != getPlaylistePos()) {
							getPlaylistEintraege().get(i).setSchonAusgewaehlt(false);
						}
					}
					setPlaylisteAnzahlNochNichtAusgewaehlt(getPlaylistEintraege().size() - 1);
					FProt.instance().prot("Playliste: Random: Reset", 3);
				}

				// Math.round(random * (size-1)) yields 0 to size-1, with the two end indices half
				// as likely as the others; with 4 entries, [0, 0.5) gives 0 and [2.5, 3) gives 3.
				// The draw repeats until it hits an unmarked entry.
				if (getPlaylisteAnzahlNochNichtAusgewaehlt() > 1) {
					// Zufällig einen Index für die Playliste wählen
					do {
						playlistePosNeu = (int) Math.round(Math.random() * (getPlaylistEintraege().size() - 1));
					} while (getPlaylistEintraege().get(playlistePosNeu).isSchonAusgewaehlt());

					weitererPlaylistenEintragVorhanden = true;

				} else if (getPlaylisteAnzahlNochNichtAusgewaehlt() == 1) {

					// With exactly one unplayed entry left, a linear scan finds it instead of
					// drawing at random.
					for (int i = 0; i < getPlaylistEintraege().size(); i++) {
						if (!getPlaylistEintraege().get(i).isSchonAusgewaehlt()) {
							playlistePosNeu = i;
							break;
						}
					}

					weitererPlaylistenEintragVorhanden = true;
				}

			} else {		// der Reihe nach
				// Steps forward or backward depending on the animation's play direction. At either
				// end the range check returns the current position, which is how the end of the
				// list is detected below.
				playlistePosNeu = FMath.checkRange(zeichnen.isAbspielenVorwaerts() ? getPlaylistePos() + 1 : getPlaylistePos() - 1, 0, getPlaylistEintraege().size() - 1);
				if  (playlistePosNeu != getPlaylistePos()) {
					weitererPlaylistenEintragVorhanden = true;
				} else if (isPlaylisteEndlosAbspielen() || isErsterSchrittBeiRunning()) {
					if (is_Running()) {
						weitererPlaylistenEintragVorhanden = true;
						playlistePosNeu = playlistePosNeu != 0 ? 0 : getPlaylistEintraege().size() - 1;
					}
				}
			}

			// Both lines are logged even when no switch follows; the duration uses the start time
			// of the sequence that just ended, so it must be logged before setStartZeitms resets
			// it.
			fProt.prot("Playliste: Zeile alt:" + getPlaylistePos() + ", Zeile neu:" + playlistePosNeu, 1);
			fProt.prot("Ende " + getNameSchrittfolge() + ": " + (System.currentTimeMillis() - zeichnen.getStartZeitms()) + " Millisekunden", 1);


			if (weitererPlaylistenEintragVorhanden) {
				// Order matters: the position is set first so the entry load reads the new index,
				// and the start time is reset after loading so the next duration covers only the
				// new sequence.
				setPlaylistePos(playlistePosNeu);

				setPlaylisteEintrag2Schrittfolge();
				zeichnen.setStartZeitms();
				
				fProt.prot("Start " + getNameSchrittfolge(), 1);

			}
		}

		return weitererPlaylistenEintragVorhanden;
	}

 	void setPlaylisteZufaelligAbspielen(boolean playlisteZufaelligAbspielen) {
 		PlaylisteZufaelligAbspielen = playlisteZufaelligAbspielen;
 	}


	void setRand(int groesseTitelInZeichnung) {
		Rand = groesseTitelInZeichnung;
	}

	void setRaster(boolean raster) {
		Raster = raster;
	}

	void setReaktionAufNichtAnzeigen(boolean reaktionAufNichtAnzeigen) {
		ReaktionAufNichtAnzeigen = reaktionAufNichtAnzeigen;
	}

	void setRunPlayliste(boolean runPlayliste) {
		RunPlayliste = runPlayliste;
	}

	void setSchluesselInkonsistent(boolean schluesselInkonsistent) {
		SchluesselInkonsistent = schluesselInkonsistent;
	}
 
	void setSchrittfolgeHatAbschnitte(boolean schrittfolgeHatAbschnitte) {
		SchrittfolgeHatAbschnitte = schrittfolgeHatAbschnitte;
	}

	/**
	* Die Schrittfolge hat Angreifer
	*/
	void setSchrittfolgeHatAngreifer(boolean schrittfolgeHatAngreifer) {
		SchrittfolgeHatAngreifer = schrittfolgeHatAngreifer;
	}

	/**
	* Die Schrittfolge hat Positionen für die Hände
	*/
	private void setSchrittfolgeHatPositionenFuerHaende(boolean schrittfolgeHatPositionenFuerHaende) {
		SchrittfolgeHatPositionenFuerHaende = schrittfolgeHatPositionenFuerHaende;
	}

	/**
	* Die Schrittfolge hat Stützpunkte
	*/
	private void setSchrittfolgeHatStuetzpunkte(boolean schrittfolgeHatStuetzpunkte) {
		SchrittfolgeHatStuetzpunkte = schrittfolgeHatStuetzpunkte;
	}

	/**
	* Die letzten Bewegungen von Schulter, Kopf, Hüfte und Händen anzeigen
	*/
	void setSchulterKopfHuefteHaendeZeigeLetzteBewegungen(boolean schulterKopfHuefteHaendeZeigeLetzteBewegungen) {
		SchulterKopfHuefteHaendeZeigeLetzteBewegungen = schulterKopfHuefteHaendeZeigeLetzteBewegungen;
	}

	/**
	* Schulter nicht anzeigen; solange gesetzt, ist die Auswahl für den Kopf gesperrt
	*/
	void setSchulterNichtAnzeigen(boolean schulterNichtAnzeigen) {
		SchulterNichtAnzeigen = schulterNichtAnzeigen;

		// If the head is already hidden, both head controls are ticked to match. Either way, the
		// head controls are then disabled so the head setting stays fixed while the shoulder is
		// hidden. Each control is touched only if it exists.
		if (schulterNichtAnzeigen) {
			if (isKopfNichtAnzeigen()) {
				if (existsKopfNichtAnzeigenCheckBoxMenuItem()) {
					getKopfNichtAnzeigenMenuItem().setSelected(true);
				}
				if (existsKopfNichtAnzeigenCheckBox()) {
					getKopfNichtAnzeigenCheckBox().setSelected(true);
				}
				setKopfNichtAnzeigen(true);
			}

			if (existsKopfNichtAnzeigenCheckBoxMenuItem()) {
				getKopfNichtAnzeigenMenuItem().setEnabled(false);
			}
			if (existsKopfNichtAnzeigenCheckBox()) {
				getKopfNichtAnzeigenCheckBox().setEnabled(false);
			}
		} else {
			// Showing the shoulder again only re-enables the head controls; the head setting
			// itself is not changed.
			if (existsKopfNichtAnzeigenCheckBoxMenuItem()) {
				getKopfNichtAnzeigenMenuItem().setEnabled(true);
			}
			if (existsKopfNichtAnzeigenCheckBox()) {
				getKopfNichtAnzeigenCheckBox().setEnabled(true);
			}
		}
	}

	void setShinaiabwehr(String shinaiabwehr) {
		Shinaiabwehr = shinaiabwehr;

		// Nicht im Konstruktor: Quader setzen und Steuerdatei neu laden
		if (zeichnen != null && ! isImConstructor()) {
			zeichnen.setQuader(getShinaiabwehr(), "Shinaiabwehr");
			reloadSteuerdatei();
		}
	}

	/**
	* Sogi nicht anzeigen
	*/
	void setSogiNichtAnzeigen(boolean sogiNichtAnzeigen) {
		SogiNichtAnzeigen = sogiNichtAnzeigen;
	}

	/**
	* Geschwindigkeit der Bewegung
	*/
	void setSpeed(int speed) {
		Speed = speed;
	}

	/**
	* Sprache einstellen und anzeigen 
	*/
	void setSprache(char sprache) {
		// Letters are matched in either case. Each branch sets exactly one of the three language
		// flags, and any other character selects German. checkAuswahlSprache and changeSprache run
		// in every case.
		switch (sprache) {
		case 'D':
		case 'd':
			setAuswahlDeutsch(true);
			setAuswahlEnglisch(false);
			setAuswahlPfrontnerisch(false);
			break;
		case 'E':
		case 'e':
			setAuswahlDeutsch(false);
			setAuswahlEnglisch(true);
			setAuswahlPfrontnerisch(false);
			break;
		case 'P':
		case 'p':
			setAuswahlDeutsch(false);
			setAuswahlEnglisch(false);
			setAuswahlPfrontnerisch(true);
			break;
		// Unbekannte Sprache -> Deutsch
		default:
		setAuswahlDeutsch(true);
			setAuswahlEnglisch(false);
			setAuswahlPfrontnerisch(false);
		}
		checkAuswahlSprache();
		changeSprache();
	}

	/**
	* Baut die Tabellenzeile für einen Schritt
	*/
	private Object[] setTableRow(Schritt schritt, Schritt schrittBasis, int schrittNr) {

		// Columns: step number, attacker number, step label and description text.
		Object[] row = new Object[4];

		row[0] = new Integer(schrittNr);

		// Without an attacker the value is 0; an inactive attacker 2 becomes -2.
		row[1] = new Integer((schritt.AngreiferNr == 0) ? 0 :
				(schritt.AngreiferInaktiv ? -schritt.AngreiferNr : schritt.AngreiferNr));	// inaktive Angreifer negativ

		// Without a base step the label comes from the step itself and the description has no
		// prefix. With a base step the label comes from the base step, and the description is
		// prefixed with the localized word for attacker and the attacker number.
		if (schrittBasis == null) {
			row[2] = schritt.NrText + (schritt.Teil.length() > 0 ? " " + schritt.Teil : "");
			row[3] = "";
		} else {
			row[2] = schrittBasis.NrText + (schrittBasis.Teil.length() > 0 ? " " + schrittBasis.Teil : "");
			row[3] = Texte.get("Angreifer") + " " + schritt.AngreiferNr + ": ";
		}

		// Parts are appended in a fixed order, each only if non-empty and not hidden by its
		// option. For example, Beschreibung "a", Makki "b" and Sogi "c" with nothing else set give
		// "a, b-Makki, c-Sogi".
		row[3] = row[3] + schritt.Beschreibung 
				+ (schritt.Bewegung.length()  > 0                                                                    ? ", " + schritt.Bewegung        : "");
		row[3] = row[3] + (! isReaktionAufNichtAnzeigen() && schritt.ReaktionAuf.length() > 0                        ? ", " + Texte.get("Reaktion_auf") + " " + schritt.ReaktionAuf  : "");
		// Konter is a flag rather than text; when set it adds a parenthesis, and the counter kind
		// is included only if KonterArt is non-empty.
		row[3] = row[3] + (! isKonterNichtAnzeigen()      &&  schritt.Konter                                         ? " (" + Texte.get("Konter") + (schritt.KonterArt.length() > 0 ? ": " + schritt.KonterArt : "") + ")" : "");
		row[3] = row[3] + (! isMakkiNichtAnzeigen()       && schritt.Makki.length() > 0                              ? ", " + schritt.Makki    + "-Makki"     : "");
		row[3] = row[3] + (! isSogiNichtAnzeigen()        && schritt.Sogi.length()  > 0                              ? ", " + schritt.Sogi     + "-Sogi"      : "");
		row[3] = row[3] + (! isBemerkungNichtAnzeigen()   && schritt.Bemerkung.length() > 0                          ? ", " + schritt.Bemerkung                : "");

		return row;
	}

	/**
	* Titel und Bewegung in der Zeichnung anzeigen; schließt DauerLinksZeigen aus
	*/
	void setTitelundBewegungInZeichnungAnzeigen(boolean titelundBewegungInZeichnungAnzeigen) {
		TitelundBewegungInZeichnungAnzeigen = titelundBewegungInZeichnungAnzeigen;

		// Turning this on recalculates the title size, then clears DauerLinksZeigen in the field
		// and in both of its controls. Turning it off does not set DauerLinksZeigen again.
		if (TitelundBewegungInZeichnungAnzeigen) {
			setGroesseTitelInZeichnung();

			if (DauerLinksZeigen) {
				setDauerLinksZeigen(false);
			}
			if (existsDauerLinksZeigenCheckBoxMenuItem()) {
				getDauerLinksZeigenCheckBoxMenuItem().setSelected(false);
			}
			if (existsDauerLinksZeigenCheckBox()) {
				getDauerLinksZeigenCheckBox().setSelected(false);
			}
		}

		// The DauerLinksZeigen controls stay disabled for as long as this option is on.
		if (existsDauerLinksZeigenCheckBoxMenuItem()) {
			getDauerLinksZeigenCheckBoxMenuItem().setEnabled(! TitelundBewegungInZeichnungAnzeigen);
		}
		if (existsDauerLinksZeigenCheckBox()) {
			getDauerLinksZeigenCheckBox().setEnabled(! TitelundBewegungInZeichnungAnzeigen);
		}

		// The slider state and the check box text are refreshed whether the option was turned on
		// or off.
		enableDisableGroesseTitelInZeichnungSlider();

		updateTitelundBewegungInZeichnungAnzeigenCheckBoxText();
	}

	void setTrennzeichen(String trennzeichen) {
		Trennzeichen = Futi.checkTrennzeichen(trennzeichen);
	}

	void setVerwischungsfaktor1(int verwischungsfaktor1) {
		Verwischungsfaktor1 = verwischungsfaktor1;
	}

	void setVerwischungsfaktor2(int verwischungsfaktor2) {
		Verwischungsfaktor2 = verwischungsfaktor2;
	}

	void setVerwischungsfaktor3(int verwischungsfaktor3) {
		Verwischungsfaktor3 = verwischungsfaktor3;
	}

	void setVerwischungsfaktor4(int verwischungsfaktor4) {
		Verwischungsfaktor4 = verwischungsfaktor4;
	}

	void setVerwischungsfaktor5(int verwischungsfaktor5) {
		Verwischungsfaktor5 = verwischungsfaktor5;
	}

	void setVerwischungsfaktor6(int verwischungsfaktor6) {
		Verwischungsfaktor6 = verwischungsfaktor6;
	}

	void setVerzeichnis(String verzeichnis) {
		Verzeichnis = verzeichnis;
	}

	void setVollbild(boolean vollbild) {
		Vollbild = vollbild;
	}

	void setVorigeTeilschritteNurTextAnzeigen(boolean vorigeTeilschritteNurTextAnzeigen) {
		VorigeTeilschritteNurTextAnzeigen = vorigeTeilschritteNurTextAnzeigen;
	}

	void setWartePlaylisteWechsel(int wartePlaylisteWechsel) {
		WartePlaylisteWechsel = wartePlaylisteWechsel;
	}

	/**
	 * The value is a percentage and is stored unchanged.
	 */
	void setWartezeitInfotexte(int wartezeitInfotexteProzent) {
		WartezeitInfotexte = wartezeitInfotexteProzent;
	}

	/**
	 * The int argument is widened into the long field.
	 */
	void setWartezeitZeichnen(int wartezeitZeichnen) {
		WartezeitZeichnen = wartezeitZeichnen;
	}

	/**
	* Wiederholter Aufruf nach Änderung Eigenschaftenfenster
	*
	*/
	private void setWiederholterAufrufEigenschaftenfenster(boolean wiederholterAufrufEigenschaftenfenster) {
		WiederholterAufrufEigenschaftenfenster = wiederholterAufrufEigenschaftenfenster;
	}

	/**
	* Wiederholter Aufruf nach Änderung geteilte Anzeige
	*
	*/
	private void setWiederholterAufrufGeteilteAnzeige(boolean wiederholterAufrufGeteilteAnzeige) {
		WiederholterAufrufGeteilteAnzeige = wiederholterAufrufGeteilteAnzeige;
	}

	/*
	* Wiederholter Aufruf nach Änderung Expertenmodus
	*
	*/
	private void setWiederholterExpertenmodus(boolean wiederholterExpertenmodus) {
		WiederholterExpertenmodus = wiederholterExpertenmodus;
	}

	private void setxMinPos(float xMinPos1) {
		xMinPos = xMinPos1;
	}

	private void setxScaleFuss(float xScaleFuss1) {
		xScaleFuss = xScaleFuss1;
	}

	private void setyMaxPos(float yMaxPos1) {
		yMaxPos = yMaxPos1;
	}

	/*
	* Kurve anzeigen
	*/
	void setZeigeKurve(boolean zeigeKurve) {
		ZeigeKurve = zeigeKurve;
	}

	/*
	* Nummer anzeigen
	*/
	void setZeigeNummer(boolean zeigeNummer) {
		ZeigeNummer = zeigeNummer;
	}

	/*
	* Zufällig drehen
	*/
	void setZufaelligDrehen(boolean zufaelligDrehen) {
		ZufaelligDrehen = zufaelligDrehen;
	}
}

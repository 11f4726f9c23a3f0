package de.dorrira.jfi.Taekwondo;
import java.sql.Time;
import javax.swing.JApplet;

public class HyongPlayer extends JApplet
{

    /**
     * Re-applies every visible label, tooltip and file-chooser button text from Texte after the
     * language has been switched, so the whole interface shows the new language without being
     * rebuilt. Because each lookup goes through Texte.get at call time, this method has to run
     * after Texte's current language is changed; run earlier, it would just write the old texts
     * again.
     */
    void changeSprache()
    {
        // The start time is kept so the closing measureGUICreation call can report how long the
        // relabelling took, in milliseconds, as t_end minus t.
        long t = System.currentTimeMillis();
        // The log line is built with Texte.get, so even the words of the timing message come out
        // in the newly selected language.
        measureGUICreation("## " + new Time(t).toString() + " Start changeSprache: " + (is_Applikation() ? Texte.get( "Applikation") : "Applet") + ", " + Texte.get( "Sprache") + ":" + Texte.getSprache() +
                                       ", " + Texte.get( "Expertenmodus") + ":" + isExpertenmodus() + ", " + Texte.get( "Vollbild") + ":" +
                                       isVollbild());
        // The title is rebuilt through getTitel rather than set from a fixed key, so whatever
        // getTitel composes is recomputed in the new language.
        setTitel( getTitel());
        getMenueDatei().setText( Texte.get( "Datei"));
        // Optional menu items are only relabelled when their exists check says they are there; the
        // get call alone is not guarded here, so dropping an exists check could touch an item this
        // configuration never shows.
        if( existsDateiMenuItem()) {
            getDateiMenuItem().setText( Texte.get( "Datei_mit_Schrittfolge"));
            // A file chooser may not have been opened yet; its approve button is only relabelled
            // when it already exists, and one created later has to pick up the current texts by
            // itself.
            if( getDateiAL().existsFileChooser()) {
                // The approve button text is composed from two keys, the generic "Auswahl" plus
                // the target, so each chooser reads as a selection of its own kind in every
                // language.
                getDateiAL().Auswahl.setApproveButtonText( Texte.get( "Auswahl") + " " + Texte.get( "externe_Schrittfolge"));
            }
        }
        if( existsPlaylisteMenuItem()) {
            getPlaylisteMenuItem().setText( Texte.get( "Playliste"));
            if( getPlaylisteAL().existsFileChooser())
                getPlaylisteAL().Auswahl.setApproveButtonText( Texte.get( "Auswahl") + " " + Texte.get( "Playliste"));
        }
        if( existsVerzeichnisMenuItem()) {
            getVerzeichnisMenuItem().setText( Texte.get( "Verzeichnis_fuer_Ausgaben"));
            if( getVerzeichnisAL().existsFileChooser()) {
                getVerzeichnisAL().Auswahl.setApproveButtonText( Texte.get( "Auswahl") + " " + Texte.get( "Ausgabeverzeichnis"));
            }
        }
        if( existsFussabdruckMenuItem()) {
            getFussabdruckMenuItem().setText( Texte.get( "Fussabdruck"));
            if( getFussabdruckAL().existsFileChooser()) {
                getFussabdruckAL().Auswahl.setApproveButtonText( Texte.get( "Auswahl") + " " + Texte.get( "Fussabdruck"));
            }
        }
        if( existsFussballenMenuItem()) {
            getFussballenMenuItem().setText( Texte.get( "Fussballen"));
            if( getFussballenAL().existsFileChooser()) {
                getFussballenAL().Auswahl.setApproveButtonText( Texte.get( "Auswahl") + " " + Texte.get( "Fussballen"));
            }
        }
        if( existsFussInDerLuftMenuItem()) {
            getFussInDerLuftMenuItem().setText( Texte.get( "Fuss_in_der_Luft"));
            if( getFussInDerLuftAL().existsFileChooser()) {
                getFussInDerLuftAL().Auswahl.setApproveButtonText( Texte.get( "Auswahl") + " " + Texte.get( "Fuss_in_der_Luft"));
            }
        }
        if( existsKopfMenuItem()) {
            getKopfMenuItem().setText( Texte.get( "Kopf"));
            if( getKopfAL().existsFileChooser()) {
                getKopfAL().Auswahl.setApproveButtonText( Texte.get( "Auswahl") + " " + Texte.get( "Kopf"));
            }
        }
        if( existsHandMenuItem()) {
            getHandMenuItem().setText( Texte.get( "Hand"));
            if( getHandAL().existsFileChooser()) {
                getHandAL().Auswahl.setApproveButtonText( Texte.get( "Auswahl") + " " + Texte.get( "Hand"));
            }
        }
        if( existsFaustMenuItem()) {
            getFaustMenuItem().setText( Texte.get( "Faust"));
            if( getFaustAL().existsFileChooser()) {
                getFaustAL().Auswahl.setApproveButtonText( Texte.get( "Auswahl") + " " + Texte.get( "Faust"));
            }
        }
        if( existsFaustabwehrMenuItem()) {
            getFaustabwehrMenuItem().setText( Texte.get( "Faustabwehr"));
            if( getFaustabwehrAL().existsFileChooser()) {
                getFaustabwehrAL().Auswahl.setApproveButtonText( Texte.get( "Auswahl") + " " + Texte.get( "Faustabwehr"));
            }
        }
        if( existsShinaiabwehrMenuItem()) {
            getShinaiabwehrMenuItem().setText( Texte.get( "Shinaiabwehr"));
            if( getShinaiabwehrAL().existsFileChooser()) {
                getShinaiabwehrAL().Auswahl.setApproveButtonText( Texte.get( "Auswahl") + " " + Texte.get( "Shinaiabwehr"));
            }
        }
        // Unlike the surrounding items, the properties item is relabelled without an exists check,
        // so it is expected to be there in every mode.
        get_EigenschaftenMenuItem().setText( Texte.get( "Eigenschaften"));
        if( existsEndeMenuItem()) {
            getEndeMenuItem().setText( Texte.get( "Beenden"));
        }
        getMenueBearbeiten().setText( Texte.get( "Bearbeiten"));
        if( existsCopySteuerdateiMenuItem())
            getCopySteuerdateiMenuItem().setText( Texte.get( "Parameterdatei_in_Zwischenablage_kopieren"));
        if( existsCopyBeschreibungMenuItem()) {
            getCopyBeschreibungMenuItem().setText( Texte.get( "Beschreibung_in_Zwischenablage_kopieren"));
        }
        if( existsCopyBildMenuItem())
            getCopyBildMenuItem().setText( Texte.get( "Zeichnung_als_Bild_in_Zwischenablage_kopieren"));
        if( existsSpeichernBildMenuItem())
            getSpeichernBildMenuItem().setText( Texte.get( "Zeichnung_als") + " " + getBildTyp() + Texte.get( "Bild_speichern"));
        if( existsErzeugenHTMLBeschreibungMenuItem()) {
            getErzeugenHTMLBeschreibungMenuItem().setText( Texte.get( "Erzeugen_Beschreibung_in_HMTL_Format"));
        }
        if( existsErzeugenHTMLBeschreibungMitDetailsMenuItem()) {
            // The detail and playlist variants reuse the base HTML key and append further keys
            // with single spaces, so changing the base text changes all four menu entries at once.
            getErzeugenHTMLBeschreibungMitDetailsMenuItem().setText( Texte.get( "Erzeugen_Beschreibung_in_HMTL_Format") + " " + Texte.get( "mit_Details"));
        }
        if( existsErzeugenHTMLBeschreibungFuerPlaylisteMenuItem()) {
            getErzeugenHTMLBeschreibungFuerPlaylisteMenuItem()
                    .setText( Texte.get( "Erzeugen_Beschreibung_in_HMTL_Format") + " " + Texte.get( "fuer_Playliste"));
        }
        if( existsErzeugenHTMLBeschreibungFuerPlaylisteMitDetailsMenuItem()) {
            getErzeugenHTMLBeschreibungFuerPlaylisteMitDetailsMenuItem().setText( Texte.get( "Erzeugen_Beschreibung_in_HMTL_Format") + " " +
                                                                                  Texte.get( "fuer_Playliste") + " " + Texte.get( "mit_Details"));
        }
        if( existsHtmlIncludeMenuItem()) {
            getHtmlIncludeMenuItem().setText( Texte.get( "HtmlInclude"));
            if( getHtmlIncludeAL().existsFileChooser()) {
                getHtmlIncludeAL().Auswahl.setApproveButtonText( Texte.get( "Auswahl") + " " + Texte.get( "HtmlInclude"));
            }
        }
        if( existsCopyOutputMenuItem()) {
            getCopyOutputMenuItem().setText( Texte.get( "Output_in_Zwischenablage_kopieren"));
        }
        if( existsClearOutputMenuItem()) {
            getClearOutputMenuItem().setText( Texte.get( "Output_loeschen"));
        }
        // The view and options menus are relabelled mostly without exists checks; only the
        // optional entries are guarded.
        getMenueAnsicht().setText( Texte.get( "Ansicht"));
        getVollbildMenuItem().setText( Texte.get( "Vollbild"));
        getRasterCheckBoxMenuItem().setText( Texte.get( "Raster_anzeigen"));
        getMenueAuswahlVorigeSchritte().setText( Texte.get( "Vorige_Teilschritte_anzeigen"));
        getAlleVorigenTeilschritteAnzeigenCheckBoxMenuItem().setText( Texte.get( "Alle_vorigen_Teilschritte_anzeigen"));
        getAlleVorigenTeilschritteEinerBewegungAnzeigenCheckBoxMenuItem().setText( Texte.get( "Alle_vorigen_Teilschritte_einer_Bewegung_anzeigen"));
        getAlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBoxMenuItem().setText( Texte.get( "Alle_vorigen_Teilschritte_eines_Abschnittes_anzeigen"));
        getVorigeTeilschritteNurTextAnzeigenCheckBoxMenuItem().setText( Texte.get( "Bei_vorigen_Teilschritten_nur_Beschreibung_anzeigen"));
        getGewichtCheckBoxMenuItem().setText( Texte.get( "Gewichtsverteilung_anzeigen"));
        getHaendeNichtAnzeigenMenuItem().setText( Texte.get( "Haende_nicht_anzeigen"));
        getKopfNichtAnzeigenMenuItem().setText( Texte.get( "Kopfhaltung_nicht_anzeigen"));
        getSchulterNichtAnzeigenMenuItem().setText( Texte.get( "Schulterstellung_nicht_anzeigen"));
        getHuefteNichtAnzeigenMenuItem().setText( Texte.get( "Hueftstellung_nicht_anzeigen"));
        getReaktionAufNichtAnzeigenCheckBoxMenuItem().setText( Texte.get( "Reaktion_auf_nicht_anzeigen"));
        getKonterNichtAnzeigenCheckBoxMenuItem().setText( Texte.get( "Konter_nicht_anzeigen"));
        getMakkiNichtAnzeigenCheckBoxMenuItem().setText( Texte.get( "Makki_nicht_anzeigen"));
        getSogiNichtAnzeigenCheckBoxMenuItem().setText( Texte.get( "Sogi_nicht_anzeigen"));
        getBemerkungNichtAnzeigenCheckBoxMenuItem().setText( Texte.get( "Bemerkung_nicht_anzeigen"));
        getAngreiferAnzeigenCheckBoxMenuItem().setText( Texte.get( "Angreifer_anzeigen"));
        getBeschreibungInaktiverAngreiferZeigenCheckBoxMenuItem().setText( Texte.get( "Beschreibung_inaktiver_Angreifer_anzeigen"));
        getTitelundBewegungInZeichnungAnzeigenCheckBoxMenuItem().setText( Texte.get( "Titel_und_Bewegung_in_Zeichnung_anzeigen"));
        getDauerLinksZeigenCheckBoxMenuItem().setText( Texte.get( "Dauer_links_unten_anzeigen"));
        getDauerNichtAnzeigenCheckBoxMenuItem().setText( Texte.get( "Dauer_nicht_anzeigen"));
        if( existsPlaylisteBeiVollbildInToolbarCheckBoxMenuItem()) {
            getPlaylisteBeiVollbildInToolbarCheckBoxMenuItem().setText( Texte.get( "Playliste_bei_Ansicht_Vollbild_in_der_Menuezeile_anzeigen"));
        }
        if( existsSchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBoxMenuItem()) {
            getSchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBoxMenuItem()
                    .setText( Texte.get( "Schulter_Kopf_Hueft_und_Handstellungen_bei_vorigen_Bewegungen_anzeigen"));
        }
        if( existsZeigeNummerCheckBoxMenuItem()) {
            getZeigeNummerCheckBoxMenuItem().setText( Texte.get( "Schrittnummer_bei_vorigen_Bewegungen_anzeigen"));
        }
        if( existsZeigeKurveCheckBoxMenuItem()) {
            getZeigeKurveCheckBoxMenuItem().setText( Texte.get( "Bewegungskurven_anzeigen"));
        }
        getMenueOptionen().setText( Texte.get( "Optionen"));
        if( existsEndlosAbspielenCheckBoxMenuItem()) {
            getEndlosAbspielenMenuItem().setText( Texte.get( "Schrittfolge_endlos_abspielen"));
        }
        if( existsAbschnitteAnzeigenCheckBoxMenuItem()) {
            getAbschnitteAnzeigenMenuItem().setText( Texte.get( "Abschnitte_verwenden"));
        }
        if( existsDauerNichtVerwendenCheckBoxMenuItem()) {
            getDauerNichtVerwendenCheckBoxMenuItem().setText( Texte.get( "Dauer_aus_Parameterdatei_nicht_verwenden"));
        }
        if( existsPlaylisteEndlosAbspielenCheckBoxMenuItem())
            getPlaylisteEndlosAbspielenMenuItem().setText( Texte.get( "Playliste_endlos_abspielen"));
        if( existsZufaelligDrehenCheckBoxMenuItem()) {
            getZufaelligDrehenCheckBoxMenuItem().setText( Texte.get( "Zwischen_Playlisteintraegen_zufaellig_drehen"));
        }
        if( existsPlaylisteZufaelligAbspielenCheckBoxMenuItem()) {
            getPlaylisteZufaelligAbspielenMenuItem().setText( Texte.get( "Playliste_zufaellig_abspielen"));
        }
        if( existsInfoBeiPlaylisteWechselNichtAnzeigenCheckBoxMenuItem()) {
            getInfoBeiPlaylisteWechselNichtAnzeigenCheckBoxMenuItem().setText( Texte.get( "Info_bei_Wechsel_Playlisteintraegen_nicht_verwenden"));
        }
        if( existsPlaylisteBeiStartAutomatischAbspielenCheckBoxMenuItem()) {
            getPlaylisteBeiStartAutomatischAbspielenCheckBoxMenuItem().setText( Texte.get( "Playliste_beim_Start_automatisch_abspielen"));
        }
        if( existsKennzeichnungUrsprungCheckBoxMenuItem()) {
            getKennzeichnungUrsprungCheckBoxMenuItem()
                    .setText( Texte.get( "Texte_kennzeichnen_falls_nicht_in_Sprache_vorhanden"));
        }
        if( existsBewegungenAusgewaehltMenuItem()) {
            getBewegungenAusgewaehltMenuItem().setText( Texte.get( "Bewegungen_auswaehlen"));
        }
        if( existsNichtAlsFilmAbspielenCheckBoxMenuItem()) {
            getNichtAlsFilmAbspielenMenuItem().setText( Texte.get( "nicht_als_Film_abspielen"));
        }
        if( existsEingebauteSchritteLastUsedMerkenCheckBoxMenuItem()) {
            getEingebauteSchritteLastUsedMerkenMenuItem().setText( Texte.get( "Letzte_Benutzung_der_Schritte_merken"));
        }
        getMenueExtras().setText( Texte.get( "Extras"));
        getExpertenmodusMenuItem().setText( Texte.get( "Expertenmodus"));
        getMenueSprache().setText( Texte.get( "Sprache"));
        // Each language entry gets both its text and a tooltip, and the tooltips are also
        // translated, so switching to one language labels the way back in that same language.
        getAuswahlSpracheDeutschCheckBoxMenuItem().setText( Texte.get( "Deutsch"));
        getAuswahlSpracheDeutschCheckBoxMenuItem().setToolTipText( Texte.get( "Umschalten_auf_deutsche_Sprachversion"));
        getAuswahlSpracheEnglischCheckBoxMenuItem().setText( Texte.get( "Englisch"));
        getAuswahlSpracheEnglischCheckBoxMenuItem().setToolTipText( Texte.get( "Umschalten_auf_englische_Sprachversion"));
        getAuswahlSprachePfrontnerischCheckBoxMenuItem().setText( Texte.get( "Pfrontnerisch"));
        getAuswahlSprachePfrontnerischCheckBoxMenuItem().setToolTipText( Texte.get( "Umschalten_auf_pfrontnerische_Sprachversion"));
        if( existsSpeichernEinstellungenMenuItem()) {
            get_SpeichernEinstellungenMenuItem().setText( Texte.get( "Einstellungen_speichern"));
        }
        getMenueHilfe().setText( Texte.get( "Hilfe"));
        getHilfeMenuItem().setText( Texte.get( "Hilfe"));
        getUeberMenuItem().setText( Texte.get( "Ueber"));
        // The run buttons take their tooltip from getRunText and getRunPlaylisteText rather than a
        // fixed key, since those texts are computed by the class itself.
        getRunButton1().setToolTipText( getRunText());
        getRunPlaylisteButton1().setToolTipText( getRunPlaylisteText());
        getLangsamerButton1().setToolTipText( Texte.get( "langsamer"));
        getZumAnfangButton1().setToolTipText( Texte.get( "Zum_Anfang"));
        if( existsAbschnittZurueckButton1())
            getAbschnittZurueckButton1().setToolTipText( Texte.get( "Abschnitt_zurueck"));
        getRueckwaertsButton1().setToolTipText( Texte.get( "Rueckwaerts"));
        getRichtungButton1().setToolTipText( Texte.get( "Richtung_wechseln"));
        getVorwaertsButton1().setToolTipText( Texte.get( "Vorwaerts"));
        if( existsAbschnittVorButton1())
            getAbschnittVorButton1().setToolTipText( Texte.get( "Abschnitt_vor"));
        getZumEndeButton1().setToolTipText( Texte.get( "Zum_Ende"));
        getSchnellerButton1().setToolTipText( Texte.get( "schneller"));
        // The full-screen tooltip comes from getUmschaltenVollbildText for the same reason.
        getVollbildButton().setToolTipText( getUmschaltenVollbildText());
        getZeigeSchrittfolgeButton1().setToolTipText( Texte.get( "Beschreibung_zu_aktueller_Schrittfolge"));
        getZeigePlaylisteButton1().setToolTipText( Texte.get( "Zeige_Playliste"));
        get_EigenschaftenButton().setToolTipText( Texte.get( "Eigenschaften"));
        getAuswahlSpracheButton().setToolTipText( Texte.get( "Sprache_wechseln_Deutsch_Englisch"));
        get_LookAndFeelButton().setToolTipText( Texte.get( "Wechseln_LookAndFeel"));
        getListeZurueckButton().setToolTipText( Texte.get( "Vorige_Schrittfolge_der_Playliste_laden"));
        getListeVorButton().setToolTipText( Texte.get( "Naechste_Schrittfolge_der_Playliste_laden"));
        if( existsEndeButton())
            getEndeButton().setToolTipText( Texte.get( "Beenden"));
        getHilfeButton().setToolTipText( Texte.get( "Hilfe"));
        if( existsRunButton2())
            getRunButton2().setToolTipText( getRunText());
        if( existsRunPlaylisteButton2())
            getRunPlaylisteButton2().setToolTipText( getRunPlaylisteText());
        if( existsReloadButton())
            getReloadButton().setToolTipText( Texte.get( "Daten_neu_Laden"));
        if( existsLangsamerButton2())
            getLangsamerButton2().setToolTipText( Texte.get( "langsamer"));
        if( existsZumAnfangButton2())
            getZumAnfangButton2().setToolTipText( Texte.get( "Zum_Anfang"));
        if( existsAbschnittZurueckButton2())
            getAbschnittZurueckButton2().setToolTipText( Texte.get( "Abschnitt_zurueck"));
        if( existsRueckwaertsButton2())
            getRueckwaertsButton2().setToolTipText( Texte.get( "Rueckwaerts"));
        if( existsRichtungButton2())
            getRichtungButton2().setToolTipText( Texte.get( "Richtung_wechseln"));
        // resetSchritt, resetDrehenRichtung, resetSpeed and resetLetzteSchritte are called in
        // between the tooltip updates; they run after the language has changed, so any text they
        // produce comes out in the new language.
        resetSchritt();
        if( existsVorwaertsButton2())
            getVorwaertsButton2().setToolTipText( Texte.get( "Vorwaerts"));
        if( existsAbschnittVorButton2())
            getAbschnittVorButton2().setToolTipText( Texte.get( "Abschnitt_vor"));
        if( existsZumEndeButton2())
            getZumEndeButton2().setToolTipText( Texte.get( "Zum_Ende"));
        if( existsSchnellerButton2())
            getSchnellerButton2().setToolTipText( Texte.get( "schneller"));
        resetDrehenRichtung();
        getDrehenRichtungAnzahlComboBox().setToolTipText( Texte.get( "Anzahl_Moeglichkeiten_fuer_Drehwinkel"));
        resetSpeed();
        resetLetzteSchritte();
        // The panels are only rebuilt through changeAllPanel outside full-screen mode; in
        // full-screen mode this call is skipped.
        if( !isVollbild())
            changeAllPanel();
        if( existsResetSlidersButton()) {
            getResetSlidersButton().setToolTipText( Texte.get( "Reset_Drehen_und_Geschwindigkeit"));
        }
        if( existsZeigeSchrittfolgeButton2()) {
            getZeigeSchrittfolgeButton2().setToolTipText( Texte.get( "Beschreibung_zu_aktueller_Schrittfolge"));
        }
        if( existsAuswahlButton()) {
            getAuswahlButton().setText( Texte.get( "Auswahl"));
            getAuswahlAlleCheckBoxMenuItem().setText( Texte.get( "Alle"));
            // The tooltip for "Alle" joins two translated sentences with "; ", which describe how
            // the selection is meant to behave when "Alle" is chosen or cleared.
            getAuswahlAlleCheckBoxMenuItem().setToolTipText( Texte.get( "Bei_Auswahl_alle_werden_die_anderen_Schalter_auf_aus_gesetzt") + "; " +
                                                             Texte.get( "wird_alle_explizit_abgewaehlt_wird_Auswahl_auf_Hyongs_gesetzt_damit_die_Auswahl_nicht_leer_ist"));
        }
        // The playlist panel's chooser is relabelled again here with the same text as the playlist
        // menu item above, so the playlist chooser gets the same label whichever of the two places
        // leads to it.
        if( existsPlaylistePanel()) {
            getPlaylisteButton().setText( Texte.get( "Playliste"));
            getZeigePlaylisteButton2().setToolTipText( Texte.get( "Zeige_Playliste"));
            if( getPlaylisteAL().existsFileChooser()) {
                getPlaylisteAL().Auswahl.setApproveButtonText( Texte.get( "Auswahl") + " " + Texte.get( "Playliste"));
            }
        }
        // changeEigenschaften and reloadSteuerdatei come last, after every label has been set, so
        // anything they display or reload is built with the new language already in effect.
        changeEigenschaften();
        reloadSteuerdatei();
        long t_end = System.currentTimeMillis();
        // The end log line reports the elapsed time t_end minus t in milliseconds; for example, a
        // start at 1000 and an end at 1250 logs 250.
        measureGUICreation("## " + new Time( t_end).toString() + " " + Texte.get( "Ende") + " changeSprache: " + Texte.get( "Zeit") + " (ms): " +
                                       (t_end - t));
    }
}

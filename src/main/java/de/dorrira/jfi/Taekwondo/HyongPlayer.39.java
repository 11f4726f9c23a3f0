/*
 * Restores and saves the player's settings as string key-value maps. restoreWerte passes each
 * entry of a stored map to a setter, parsing numbers with Integer.parseInt and treating flags as
 * set when their key is present, then fetches the last combo-box selections from the FGUI
 * singleton. saveBewegungen and savePositionen first fold the current selection or drawing
 * position into the static maps in ValueHolder, then turn each map entry into a line of name, FGUI
 * separator and value. saveFenstergroesse records the main frame size and divider position only
 * while nothing has been captured yet.
 */
package de.dorrira.jfi.Taekwondo;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.Futi;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import javax.swing.JApplet;
import javax.swing.JFrame;

public class HyongPlayer extends JApplet {

/**
 * Statisch gehaltene Werte der Applikation
 */
static class ValueHolder {
	/**
	 * saveFenstergroesse reads width and height from this frame, so it must be assigned before
	 * that method runs.
	 */
	static JFrame _MainFrame = null;
	static boolean _Applet = true;
	/** Gespeicherte Einstellungen als HashMap */
	static HashMap<String, String> _GespeicherteWerte;
	/** Positionen je Schrittfolge als HashMap */
	static HashMap<String, String> _Positionen;
	/** Bewegungen je Schrittfolge als HashMap */
	public static HashMap<String, String> _Bewegungen;
}

/**
 * Zero in both width and height means no size has been captured yet. saveFenstergroesse fills all
 * three fields in one go and leaves them unchanged afterwards.
 */
private int SaveFensterBreite = 0;
private int SaveFensterHoehe = 0;
private int SaveZeichnenHoehe = 0;
/**
 * Its SchrittePos is read by saveEinzelPosition. The field starts as null, so it must be assigned
 * before savePositionen is called, or the field access throws NullPointerException.
 */
ZeichnenBewegung zeichnen = null;

/**
 * Applies a stored settings map to this player. Integer entries go through Integer.parseInt, so a
 * non-numeric value such as "abc" throws NumberFormatException and stops the restore at that key.
 * A missing numeric key leaves the current value untouched. The flag setters further down are
 * called on every run and are set to false when their key is absent.
 */
void restoreWerte(HashMap<String, String> werte) {
	FGUI fGUI = FGUI.instance();
	// Used as the prefix for the combo-box keys looked up at the end, joined with a dot and the
	// name of the box.
	String basisName = Futi.getClassName(this);
	
	//Position und Größen des Eigenschaftenfensters
	if ( werte.containsKey( "_EigenschaftenObenLinksX") ) {
		// Each position and size value of the properties window is set only when its key is
		// present.
		set_EigenschaftenObenLinksX( Integer.parseInt( werte.get( "_EigenschaftenObenLinksX" ) ) );
	}
	if ( werte.containsKey( "_EigenschaftenObenLinksY") ) {
		set_EigenschaftenObenLinksY( Integer.parseInt( werte.get( "_EigenschaftenObenLinksY" ) ) );
	}
	if ( werte.containsKey( "_EigenschaftenFensterBreite") ) {
		set_EigenschaftenFensterBreite( Integer.parseInt( werte.get( "_EigenschaftenFensterBreite" ) ) );
	}
	if ( werte.containsKey( "_EigenschaftenFensterHoehe") ) {
		set_EigenschaftenFensterHoehe( Integer.parseInt( werte.get( "_EigenschaftenFensterHoehe" ) ) );
	}
	if ( werte.containsKey( "_EigenschaftenTabbedPaneSelectedIndex") ) {
		set_EigenschaftenTabbedPaneSelectedIndex( Integer.parseInt( werte.get( "_EigenschaftenTabbedPaneSelectedIndex" ) ) );
	}
	
	//Aspect vor Bildtyp und Schrittfolgen setzen
	if ( werte.containsKey( "Aspekt") ) {
		setAspect( werte.get( "Aspekt" ) );
	}
	if ( werte.containsKey( "Erzeugen_Bilder_Fuer_Bildschirmshow_Anzahl_Stellen") ) {
		// Passed on as the raw string, not parsed here, unlike the numeric keys below.
		setAnzahlStellenBilderFuerBildschirmshow( werte.get( "Erzeugen_Bilder_Fuer_Bildschirmshow_Anzahl_Stellen" ) );
	}
	//Boolean Eigenschaften: gesetzt, wenn der Schlüssel vorhanden ist
	setAbschnitteAnzeigen( werte.containsKey( "AbschnitteAnzeigen") );
	setAlleVorigenTeilschritteAnzeigen( werte.containsKey( "AlleVorigenTeilschritteAnzeigen") );
	setAlleVorigenTeilschritteEinerBewegungAnzeigen( werte.containsKey( "AlleVorigenTeilschritteEinerBewegungAnzeigen") );
	setAlleVorigenTeilschritteEinesAbschnittesAnzeigen( werte.containsKey( "AlleVorigenTeilschritteEinesAbschnittesAnzeigen") );
	
	setAngreifer( werte.containsKey( "AngreiferAnzeigen") );
	setAuswahlAlle( werte.containsKey( "AuswahlAlle") );
	setAuswahlHyongs( werte.containsKey( "AuswahlHyongs") );
	setAuswahlIlboTaeryeon( werte.containsKey( "AuswahlIlboTaeryeon") );
	setAuswahlDeutsch( werte.containsKey( "AuswahlDeutsch") );
	setAuswahlEnglisch( werte.containsKey( "AuswahlEnglisch") );
	setAuswahlPfrontnerisch( werte.containsKey( "AuswahlPfrontnerisch") );
	setBemerkungNichtAnzeigen( werte.containsKey( "BemerkungNichtAnzeigen") );
	setBeschreibungInaktiverAngreiferZeigen( werte.containsKey( "BeschreibungInaktiverAngreiferZeigen" ) );
	setTitelundBewegungInZeichnungAnzeigen( werte.containsKey( "TitelundBewegungInZeichnungAnzeigen" ) );
	setBewegungNrMerken( werte.containsKey( "BewegungNrMerken") );
	setBewegungenAusgewaehlt( werte.containsKey( "BewegungenAusgewaehlt") );
	setBewegungenAuswahlFesteAnzahl( werte.containsKey( "BewegungenAuswahlFesteAnzahl") );
	setCheckBoxAlsToggleButton( werte.containsKey( "CheckBoxAlsToggleButton") );
	
	setDauerLinksZeigen( werte.containsKey( "DauerLinksZeigen") );
	setDauerNichtAnzeigen( werte.containsKey( "DauerNichtAnzeigen") );
	setDauerNichtVerwenden( werte.containsKey( "DauerNichtVerwenden") );
	setEingebauteSchritteLastUsedMerken( werte.containsKey( "EingebauteSchritteLastUsedMerken") );
	setEndlosAbspielen( werte.containsKey( "EndlosAbspielen") );
	setErzeugeBildOptionalDrehen( werte.containsKey( "ErzeugeBildOptionalDrehen") );
	setErzeugeBilderFuerBildschirmshowLfdNr( werte.containsKey( "ErzeugeBilderFuerBildschirmshowLfdNr") );
	setExpertenmodus( werte.containsKey( "Expertenmodus") );
	// The single Expertenmodus key drives both the general expert mode and the one for the
	// properties window, so the two are always restored to the same state.
	set_EigenschaftenExpertenmodus( werte.containsKey( "Expertenmodus") );
	setErstellungGUIElementeTracen( werte.containsKey( "ErstellungGUIElementeTracen") );
	setGewicht( werte.containsKey( "Gewicht") );
	setHaendeNichtAnzeigen( werte.containsKey( "HaendeNichtAnzeigen") );
	setHaendeAlsOffeneHandAnzeigen( werte.containsKey( "HaendeAlsOffeneHandAnzeigen") );
	setDateiInStandardApplikationOeffnen( werte.containsKey( "DateiInStandardApplikationOeffnen") );
	setHuefteNichtAnzeigen( werte.containsKey( "HuefteNichtAnzeigen") );
	setInfoBeiPlaylisteWechselNichtAnzeigen( werte.containsKey( "InfoBeiPlaylisteWechselNichtAnzeigen") );
	setKennzeichnungUrsprung( werte.containsKey( "KennzeichnungUrsprung") );
	setKonterNichtAnzeigen( werte.containsKey( "KonterNichtAnzeigen") );
	setKopfNichtAnzeigen( werte.containsKey( "KopfNichtAnzeigen") );
	setMakkiNichtAnzeigen( werte.containsKey( "MakkiNichtAnzeigen") );
	setNichtAlsFilmAbspielen( werte.containsKey( "NichtAlsFilmAbspielen") );
	setPlaylisteBeiStartAutomatischAbspielen( werte.containsKey( "PlaylisteBeiStartAutomatischAbspielen") );
	setPlaylisteBeiVollbildInToolbar( werte.containsKey( "PlaylisteBeiVollbildInToolbar") );
	setPlaylisteEndlosAbspielen( werte.containsKey( "PlaylisteEndlosAbspielen") );
	setPlaylisteZufaelligAbspielen( werte.containsKey( "PlaylisteZufaelligAbspielen") );
	setRaster( werte.containsKey( "Raster") );
	setReaktionAufNichtAnzeigen( werte.containsKey( "ReaktionAufNichtAnzeigen") );
	setSchulterKopfHuefteHaendeZeigeLetzteBewegungen( werte.containsKey( "SchulterKopfHuefteHaendeZeigeLetzteBewegungen") );
	setSchulterNichtAnzeigen( werte.containsKey( "SchulterNichtAnzeigen") );
	setSogiNichtAnzeigen( werte.containsKey( "SogiNichtAnzeigen") );
	setVollbild( werte.containsKey( "Vollbild") );
	setVorigeTeilschritteNurTextAnzeigen( werte.containsKey( "VorigeTeilschritteNurTextAnzeigen") );
	
	setZeigeKurve( werte.containsKey( "ZeigeKurve") );
	setZeigeNummer( werte.containsKey( "ZeigeNummer") );
	setZufaelligDrehen( werte.containsKey( "ZufaelligDrehen") );
	set_TextareaZeilenUmbrechen( werte.containsKey( "TextareaZeilenUmbrechen") );
	
	//Zahlenwerte
	if ( werte.containsKey( "BilderProSekunde") ) {
		setBilderProSekunde( Integer.parseInt( werte.get( "BilderProSekunde" ) ) );
	}
	if ( werte.containsKey( "BewegungAuswahlVon") ) {
		setBewegungAuswahlVon( Integer.parseInt( werte.get( "BewegungAuswahlVon" ) ) );
	}
	if ( werte.containsKey( "BewegungAuswahlBis") ) {
		setBewegungAuswahlBis( Integer.parseInt( werte.get( "BewegungAuswahlBis" ) ) );
	}
	if ( werte.containsKey( "BewegungenAuswahlAnzahl") ) {
		setBewegungenAuswahlAnzahl( Integer.parseInt( werte.get( "BewegungenAuswahlAnzahl" ) ) );
	}
	if ( werte.containsKey( "DrehenRichtung") ) {
		setDrehenRichtung( Integer.parseInt( werte.get( "DrehenRichtung" ) ) );
	}
	if ( werte.containsKey( "FussAmBodenBeiMoving") ) {
		setFussAmBodenBeiMoving( Integer.parseInt( werte.get( "FussAmBodenBeiMoving" ) ) );
	}
	if ( werte.containsKey( "GroesseTitelInZeichnung") ) {
		setGroesseTitelInZeichnung( Integer.parseInt( werte.get( "GroesseTitelInZeichnung" ) ) );
	}
	if ( werte.containsKey( "HoeheBilderFuerBildschirmshow") ) {
		setHoeheBilderFuerBildschirmshow( Integer.parseInt( werte.get( "HoeheBilderFuerBildschirmshow" ) ) );
	}
	if ( werte.containsKey( "HoeheZeichnenBereich") ) {
		// The stored key HoeheZeichnenBereich feeds setHoeheZeichnenGeteilt. The key and the
		// setter name differ, so renaming either side must keep this pairing.
		setHoeheZeichnenGeteilt( Integer.parseInt( werte.get( "HoeheZeichnenBereich" ) ) );
	}
	if ( werte.containsKey( "MaximaleAnzahlBilderHandBeiMoving") ) {
		setMaximaleAnzahlBilderHandBeiMoving( Integer.parseInt( werte.get( "MaximaleAnzahlBilderHandBeiMoving" ) ) );
	}
	if ( werte.containsKey( "MaximaleAnzahlBilderHandBeiStandbild") ) {
		setMaximaleAnzahlBilderHandBeiStandbild( Integer.parseInt( werte.get( "MaximaleAnzahlBilderHandBeiStandbild" ) ) );
	}
	if ( werte.containsKey( "MindestTextBereich") ) {
		setMindestTextBereich( Integer.parseInt( werte.get( "MindestTextBereich" ) ) );
	}
	if ( werte.containsKey( "Rand") ) {
		setRand( Integer.parseInt( werte.get( "Rand" ) ) );
	}
	if ( werte.containsKey( "Speed") ) {
		setSpeed( Integer.parseInt( werte.get( "Speed" ) ) );
	}
	if ( werte.containsKey( "Verwischungsfaktor1") ) {
		setVerwischungsfaktor1( Integer.parseInt( werte.get( "Verwischungsfaktor1" ) ) );
	}
	if ( werte.containsKey( "Verwischungsfaktor2") ) {
		setVerwischungsfaktor2( Integer.parseInt( werte.get( "Verwischungsfaktor2" ) ) );
	}
	if ( werte.containsKey( "Verwischungsfaktor3") ) {
		setVerwischungsfaktor3( Integer.parseInt( werte.get( "Verwischungsfaktor3" ) ) );
	}
	if ( werte.containsKey( "Verwischungsfaktor4") ) {
		setVerwischungsfaktor4( Integer.parseInt( werte.get( "Verwischungsfaktor4" ) ) );
	}
	if ( werte.containsKey( "Verwischungsfaktor5") ) {
		setVerwischungsfaktor5( Integer.parseInt( werte.get( "Verwischungsfaktor5" ) ) );
	}
	if ( werte.containsKey( "Verwischungsfaktor6") ) {
		setVerwischungsfaktor6( Integer.parseInt( werte.get( "Verwischungsfaktor6" ) ) );
	}
	if ( werte.containsKey( "WartezeitZeichnen") ) {
		setWartezeitZeichnen( Integer.parseInt( werte.get( "WartezeitZeichnen" ) ) );
	}
	if ( werte.containsKey( "MsgLevel") ) {
		// The message level is applied to the shared FProt instance instead of this player.
		FProt.instance().setMsgLevel( Integer.parseInt( werte.get( "MsgLevel" ) ) );
	}
	if ( werte.containsKey( "WartePlaylisteWechsel") ) {
		setWartePlaylisteWechsel( Integer.parseInt( werte.get( "WartePlaylisteWechsel" ) ) );
	}
	if ( werte.containsKey( "WartezeitInfotexte") ) {
		setWartezeitInfotexte( Integer.parseInt( werte.get( "WartezeitInfotexte" ) ) );
	}

	//Größe der Textarea
	if ( werte.containsKey( "SpaltenTextArea") ) {
		set_SpaltenTextArea( Integer.parseInt( werte.get( "SpaltenTextArea" ) ) );
	}
	if ( werte.containsKey( "ZeilenTextArea") ) {
		set_ZeilenTextArea( Integer.parseInt( werte.get( "ZeilenTextArea" ) ) );
	}
	
	//jetzt die zuletzt verwendeten Werte der ComboBoxen
	String letzterWert;
	// Combo-box values come from FGUI, not from the passed map. An empty string means there is no
	// previous value and leaves the current setting as it is. For example, an empty result for
	// basisName + ".Datei" skips setDatei.
	letzterWert = fGUI.getLetztenWertAusComboBox( basisName + ".BildTyp" );
	if ( letzterWert.length() > 0 ) {
		setBildTyp( letzterWert );
	}
	letzterWert = fGUI.getLetztenWertAusComboBox( basisName + ".Datei" );
	if ( letzterWert.length() > 0 ) {
		setDatei( letzterWert );
	}
	letzterWert = fGUI.getLetztenWertAusComboBox( basisName + ".Faust" );
	if ( letzterWert.length() > 0 ) {
		setFaust( letzterWert );
	}
	letzterWert = fGUI.getLetztenWertAusComboBox( basisName + ".Faustabwehr" );
	if ( letzterWert.length() > 0 ) {
		setFaustabwehr( letzterWert );
	}
	letzterWert = fGUI.getLetztenWertAusComboBox( basisName + ".FussInDerLuft" );
	if ( letzterWert.length() > 0 ) {
		setFussInDerLuft( letzterWert );
	}
	letzterWert = fGUI.getLetztenWertAusComboBox( basisName + ".Fussabdruck" );
	if ( letzterWert.length() > 0 ) {
		setFussabdruck( letzterWert );
	}
	letzterWert = fGUI.getLetztenWertAusComboBox( basisName + ".Fussballen" );
	if ( letzterWert.length() > 0 ) {
		setFussballen( letzterWert );
	}
	letzterWert = fGUI.getLetztenWertAusComboBox( basisName + ".Hand" );
	if ( letzterWert.length() > 0 ) {
		setHand( letzterWert );
	}
	letzterWert = fGUI.getLetztenWertAusComboBox( basisName + ".Kopf" );
	if ( letzterWert.length() > 0 ) {
		setKopf( letzterWert );
	}
	letzterWert = fGUI.getLetztenWertAusComboBox( basisName + ".Playliste" );
	if ( letzterWert.length() > 0 ) {
		setPlayliste( letzterWert );
	}
	letzterWert = fGUI.getLetztenWertAusComboBox( basisName + ".Shinaiabwehr" );
	if ( letzterWert.length() > 0 ) {
		setShinaiabwehr( letzterWert );
	}
	letzterWert = fGUI.getLetztenWertAusComboBox( basisName + ".HtmlInclude" );
	if ( letzterWert.length() > 0 ) {
		setHtmlInclude( letzterWert );
	}
	letzterWert = fGUI.getLetztenWertAusComboBox( basisName + ".Trennzeichen" );
	if ( letzterWert.length() > 0 ) {
		setTrennzeichen( letzterWert );
	}
	letzterWert = fGUI.getLetztenWertAusComboBox( basisName + ".Verzeichnis" );
	if ( letzterWert.length() > 0 ) {
		setVerzeichnis( letzterWert );
	}
	
}

/**
 * Übernimmt die gemerkten Bewegungen in eine Liste zum Abspeichern
 * 
 * @return Zeilen aus Name, Trennzeichen und Bewegungsbereich
 */
ArrayList<String> saveBewegungen() {
	// The lines follow the key order of the HashMap, which is neither sorted nor in insertion
	// order.
	ArrayList<String> zeile = new ArrayList<String>();
	// Stores the current range first, so it is included in the lines built below.
	saveEinzelBewegung( "S" );
	
	Set<String> set = getBewegungen().keySet();
	Iterator<String> iterator = set.iterator();
	String name;
	while ( iterator.hasNext() ) {
		name = iterator.next();
		// Example: the name X with the stored range 3-7 and ; as separator gives the line X;3-7.
		zeile.add(name + FGUI.instance().getTrennzeichenWerte() + getBewegungen().get( name ) );
	}
	
	return zeile;
}

private void saveEinzelBewegung(String prefix) {
	// Records only when a short step-sequence name exists, a range is selected and the range was
	// not set by the control. Otherwise the map keeps its previous entry for that name. Example:
	// Von 3 and Bis 7 store the value "3-7", replacing any older value under the same name.
	if ( getNameKurzSchrittfolge().length() > 0 && isBewegungenAusgewaehlt() && ! isBewegungenPerSteuerungGesetzt() ) { 
		getBewegungen().put(getNameKurzSchrittfolge(), getBewegungAuswahlVon() + "-" + getBewegungAuswahlBis() );
	}
}

private void saveEinzelPosition() {
	// A SchrittePos of zero or less is not stored, so an earlier saved position for the same name
	// stays in the map. A positive value is stored as its decimal string, for example 12 becomes
	// "12".
	if ( getNameMittelSchrittfolge().length() > 0 && zeichnen.SchrittePos > 0 ) { 
		getPositionen().put(getNameMittelSchrittfolge(), "" + zeichnen.SchrittePos );
	}
}

void saveFenstergroesse() {
	// Component width and height are never negative, so a zero sum means nothing has been captured
	// yet. Later calls do nothing unless both fields are zero again.
	if ( SaveFensterBreite + SaveFensterHoehe == 0 ) {
		SaveFensterBreite = ValueHolder._MainFrame.getWidth();
		SaveFensterHoehe = ValueHolder._MainFrame.getHeight();
		// The divider location of the split pane is kept as the saved drawing height.
		SaveZeichnenHoehe = getSplitpane().getDividerLocation();
	}
}
	
/**
 * Übernimmt die gemerkten Positionen in eine Liste zum Abspeichern
 * 
 * @return Zeilen aus Name, Trennzeichen und Position
 */
ArrayList<String> savePositionen() {
	ArrayList<String> zeile = new ArrayList<String>();
	// Stores the current position first, so it appears among the returned lines.
	saveEinzelPosition();
	
	Set<String> set = getPositionen().keySet();
	Iterator<String> iterator = set.iterator();
	String name;
	while ( iterator.hasNext() ) {
		name = iterator.next();
		//Namen mit "[" werden nicht gespeichert
		if ( ! name.contains("[") ) {
			// Entries whose name contains "[" stay in the map and are only left out of the
			// returned lines. For example, "A[1]" is skipped, while "A" is written as name,
			// separator and value.
			zeile.add(name + FGUI.instance().getTrennzeichenWerte() + getPositionen().get( name ) );
		}
	}
	
	return zeile;
}

}

package de.dorrira.jfi.Taekwondo;

import de.dorrira.jfi.Uti.FBild;
import de.dorrira.jfi.Uti.FString;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Hashtable;
import javax.swing.JApplet;
import javax.swing.JLabel;

public class HyongPlayer extends JApplet {

  ZeichnenBewegung zeichnen = null;
  
  /**
   * Rebuilds the step lists for the defender and the attackers, the drawing bounds, the section
   * marks and the dependent menu, checkbox and slider states from the current control file, and
   * restores the playback position where the settings ask for it.
   */
  void prepareSteuerdatei() {
    // - Steuerdatei aufbereiten
    // . Verschiebungen der Abmessungen
    float yMinPos = 100;
    // These start values act as sentinels: a min starting at 100 and a max at -100 are replaced by
    // the first real coordinate, assuming all coordinates lie within plus or minus 100.
    float xMaxPos = -100;
    // . Index des aktuellen Schritts je Angreifer (-1 = noch keiner)
    int[] Angreifer = {-1, -1, -1, -1};
    // . aktive String-Mittelteil der letzten Schrittfolge heben
    String NameMittelSchrittfolgeAlt = getNameMittelSchrittfolge();
    // . letzte Schrittfolge heben
    int BewegungNrLetzteSchrittfolge = zeichnen.AktuellerSchritt.Nr;
    // Position and movement number are saved before the lists are cleared, so that when the same
    // step sequence is reloaded the player can go back to the same point.
    int PosLetzteSchrittfolge = zeichnen.SchrittePos;
    // . Zeilen der Steuerdatei bestimmen
    String[] zeile = getSteuerdatei();
    // . Anzahl an Verschiebungen
    int nachjustiert = 0;
    // . Speicher aufraeumen
    Runtime.getRuntime().gc();
    // Everything below runs only when the control file has at least one line; with zero lines the
    // step lists, bounds, sliders and section data are left exactly as they were before the call.
    if (zeile.length > 0) {
      // . Zeilen der Steuerdatei in Tabelle verwandeln
      String zeilen[][] = FString.convertStringArrayToTabelle(zeile, getTrennzeichen(isNutzeEingebauteSchritte()), getTrennzeichen(true));
      // . Aenderung der Richtungen durchführen
      zeilen = checkRichtung(zeilen);
      // . Startposition abhaengig von der Abspielrichtung
      zeichnen.SchrittePos = zeichnen.isAbspielenVorwaerts() ? -1 : 999;
      // . einige Werte initialisieren
      setxMinPos(100f);
      // The bounds are reset again here because setxMinPos/setyMaxPos hold state from the previous
      // call; the local y and x values must start with the same sentinels.
      yMinPos = 100;
      xMaxPos = -100;
      setyMaxPos(-100f);      
      // . Breiten in Hundertsteln der Hoehe ermitteln
      int fussabdruckBreiteZuHoehe_100 = Math.round(zeichnen.FussabdruckBreiteZuHoehe * 100);
      // Shoulder and hip widths are scaled from the footprint width, not from the height. For
      // example, a footprint ratio of 0.4 gives 40, and a shoulder factor of 2.5 then gives 100
      // hundredths.
      int schulterBreiteZuHoehe_100 = Math.round(fussabdruckBreiteZuHoehe_100 * zeichnen.SchulterBreiteZuFussabdruckHoehe);
      int huefteBreiteZuHoehe_100 = Math.round(fussabdruckBreiteZuHoehe_100 * zeichnen.HuefteBreiteZuFussabdruckHoehe);
      float AnzahlMSekVerbraucht = 0f;
      // . Schrittfolge leeren fuer neu Befuellen
      zeichnen.Schritte.clear();
      // . Angreifer leeren fuer neu Befuellen
      zeichnen.SchritteAngreifer.clear();
      // AngreiferNrMax is rebuilt from scratch as the highest attacker number seen in the loop
      // below.
      zeichnen.AngreiferNrMax = 0;
      // . Stuetzpunkte aufbereitet
      setSchrittfolgeHatStuetzpunkte(false);
      // . Positionen fuer Haende checken
      setSchrittfolgeHatPositionenFuerHaende(false);
      // . Abschnitte aufbereiten
      ArrayList<Integer> AbschnitteBewegung = new ArrayList<Integer>();
      // The two lists are filled in step: entry k holds the movement number and the index in
      // Schritte where section k starts.
      ArrayList<Integer> AbschnitteTeilschritte = new ArrayList<Integer>();
      // . Schluessel zur Pruefung auf Doppelte
      String[] checkDoppelte = new String[zeilen.length];
      // . eigentlichen Vektoren befuellen
      for (int i = 0; i < zeilen.length; i++) {
        // A Schritt is created for every row, but rows outside the selected movement range are
        // skipped and are not stored.
        Schritt schritt = new Schritt();
        schritt.setValue(zeilen[i], zeichnen.HuefteBreiteZuFussabdruckHoehe, zeichnen.FussabdruckBreiteZuHoehe);
        // . falsche Bewegungen nicht bearbeiten
        if (!isBewegungenAusgewaehlt() || (isBewegungenAusgewaehlt() && schritt.Nr >= getBewegungAuswahlVon() && schritt.Nr <= getBewegungAuswahlBis())) {
          // The key combines movement text, part and attacker; rows that were filtered out leave
          // null entries in checkDoppelte.
          checkDoppelte[i] = schritt.NrText + ";" + schritt.Teil + ";" + schritt.AngreiferNr;
          // . evtl. checken, ob die Schrittfolge Stuetzpunkte uebergibt
          if (!isSchrittfolgeHatStuetzpunkte()) {
            // Once one step has shown support points the check is skipped for the rest, so the
            // flag can only go from false to true during the loop.
            checkStuetzpunkte(schritt);
          }
          // . evtl. checken, ob die Schrittfolge Haende uebergibt
          if (!isSchrittfolgeHatPositionenFuerHaende()) {
            checkPositionenFuerHaende(zeilen[i]);
          }
          // Attacker number 0 is the defender's own step; only these steps add to the cumulative
          // time and to the sections.
          if (schritt.AngreiferNr == 0) {
            // . Zeit alles Teilschritte der Bewegung bestimmen
            AnzahlMSekVerbraucht += schritt.Dauer;
            // . verbrauchte Zeit zuweisen
            schritt.DauerKumuliert = AnzahlMSekVerbraucht;
            // . Teilschritte zuweisen
            zeichnen.Schritte.add(schritt);
            // . Abschnitte
            if (schritt.AbschnittBeginn) {
              AbschnitteBewegung.add(new Integer(schritt.Nr));
              AbschnitteTeilschritte.add(new Integer(zeichnen.Schritte.size() - 1));
            }
            // Steps before the first section start get section 0; after that the value is the
            // 1-based number of the section they belong to.
            schritt.Abschnitt = AbschnitteBewegung.size();
            // . Angreifer zuweisen
            for (int j = 0; j < Angreifer.length; j++) {
              if (Angreifer[j] >= 0) {
                // Each defender step records the index of the latest step seen so far for each of
                // the four attackers; -1 means that attacker has not appeared yet.
                schritt.Angreifer[j] = Angreifer[j];
              }
            }
          }
          else {
            zeichnen.SchritteAngreifer.add(schritt);
            zeichnen.AngreiferNrMax = Math.max(zeichnen.AngreiferNrMax, schritt.AngreiferNr);
            // . Angreifer mit Ort zuweisen 
            if (schritt.AngreiferNr > 0) {
              // Attacker numbers must lie between 1 and 4; a higher value overruns the
              // four-element Angreifer array.
              Angreifer[schritt.AngreiferNr - 1] = zeichnen.SchritteAngreifer.size() - 1;
            }
          }
          // . Abmessungen ermitteln
          // . Fuß, linkes
          Rectangle r = FBild.getSurroundingRectangle(fussabdruckBreiteZuHoehe_100, 100, schritt.FussLinksRichtung, fussabdruckBreiteZuHoehe_100 / 2, fussabdruckBreiteZuHoehe_100 / 2);
          // Each body part widens the bounding box by its footprint rotated by its direction; r is
          // measured in hundredths of the footprint height, so r.x / 100f converts it back into
          // footprint units before it is added to the position.
          setxMinPos(Math.min(getxMinPos(), schritt.FussLinksPosX - zeichnen.FussabdruckBreiteZuHoehe / 2 + r.x / 100f));
          // The y bound is taken from the lower edge of the rotated rectangle, (r.y + r.height) /
          // 100f below the centre, so yMinPos tracks the lowest point that is drawn, not the
          // foot's centre.
          yMinPos = Math.min(yMinPos, schritt.FussLinksPosY + zeichnen.FussabdruckBreiteZuHoehe / 2 - (r.y + r.height) / 100f );
          xMaxPos = Math.max(xMaxPos, schritt.FussLinksPosX - zeichnen.FussabdruckBreiteZuHoehe / 2 + r.x / 100f + zeichnen.FussabdruckBreiteZuHoehe + r.width / 100f);
          setyMaxPos(Math.max(getyMaxPos(), schritt.FussLinksPosY + zeichnen.FussabdruckBreiteZuHoehe / 2 - (r.y + r.height) / 100f + r.height / 100f));
          
          // . Fuß, rechtes
          r = FBild.getSurroundingRectangle(fussabdruckBreiteZuHoehe_100, 100, schritt.FussRechtsRichtung, fussabdruckBreiteZuHoehe_100 / 2, fussabdruckBreiteZuHoehe_100 / 2);
          setxMinPos(Math.min(getxMinPos(), schritt.FussRechtsPosX - zeichnen.FussabdruckBreiteZuHoehe / 2 + r.x / 100f ));
          yMinPos = Math.min(yMinPos, schritt.FussRechtsPosY + zeichnen.FussabdruckBreiteZuHoehe / 2 - (r.y + r.height) / 100f );
          xMaxPos = Math.max(xMaxPos, schritt.FussRechtsPosX - zeichnen.FussabdruckBreiteZuHoehe / 2 + r.x / 100f + zeichnen.FussabdruckBreiteZuHoehe + r.width / 100f);
          setyMaxPos(Math.max(getyMaxPos(), schritt.FussRechtsPosY + zeichnen.FussabdruckBreiteZuHoehe / 2 - (r.y + r.height) / 100f + r.height / 100f));
          
          // . Hand, linke
          if (!isHaendeNichtAnzeigen() && (schritt.SchulterRelFussLinksPosX != 0 || schritt.SchulterRelFussLinksPosY != 0 || schritt.HandLinksRelSchulterPosX != 0 || schritt.HandLinksRelSchulterPosY != 0)) {
            r = FBild.getSurroundingRectangle(fussabdruckBreiteZuHoehe_100, 100, schritt.HandLinksRichtung, fussabdruckBreiteZuHoehe_100 / 2, fussabdruckBreiteZuHoehe_100 / 2);
            setxMinPos(Math.min(getxMinPos(), schritt.FussLinksPosX + schritt.SchulterRelFussLinksPosX + schritt.HandLinksRelSchulterPosX - zeichnen.FussabdruckBreiteZuHoehe / 2 + r.x / 100f));
            yMinPos = Math.min(yMinPos, schritt.FussLinksPosY + schritt.SchulterRelFussLinksPosY + schritt.HandLinksRelSchulterPosY + zeichnen.FussabdruckBreiteZuHoehe / 2 - (r.y + r.height) / 100f);
            xMaxPos = Math.max(xMaxPos, schritt.FussLinksPosX + schritt.SchulterRelFussLinksPosX + schritt.HandLinksRelSchulterPosX - zeichnen.FussabdruckBreiteZuHoehe / 2 + r.x / 100f + zeichnen.FussabdruckBreiteZuHoehe + r.width / 100f);
            setyMaxPos(Math.max(getyMaxPos(), schritt.FussLinksPosY + schritt.SchulterRelFussLinksPosY + schritt.HandLinksRelSchulterPosY + zeichnen.FussabdruckBreiteZuHoehe / 2 - (r.y + r.height) / 100f + r.height / 100f));
          }
          
          // . Hand, rechte
          if (!isHaendeNichtAnzeigen() && (schritt.SchulterRelFussLinksPosX != 0 || schritt.SchulterRelFussLinksPosY != 0 || schritt.HandRechtsRelSchulterPosX != 0 || schritt.HandRechtsRelSchulterPosY != 0)) {
            r = FBild.getSurroundingRectangle(fussabdruckBreiteZuHoehe_100, 100, schritt.HandRechtsRichtung, fussabdruckBreiteZuHoehe_100 / 2, fussabdruckBreiteZuHoehe_100 / 2);
            setxMinPos(Math.min(getxMinPos(), schritt.FussLinksPosX + schritt.SchulterRelFussLinksPosX + schritt.HandRechtsRelSchulterPosX - zeichnen.FussabdruckBreiteZuHoehe / 2 + r.x / 100f));
            yMinPos = Math.min(yMinPos, schritt.FussLinksPosY + schritt.SchulterRelFussLinksPosY + schritt.HandRechtsRelSchulterPosY + zeichnen.FussabdruckBreiteZuHoehe / 2 - (r.y + r.height) / 100f);
            xMaxPos = Math.max(xMaxPos, schritt.FussLinksPosX + schritt.SchulterRelFussLinksPosX + schritt.HandRechtsRelSchulterPosX - zeichnen.FussabdruckBreiteZuHoehe / 2 + r.x / 100f + zeichnen.FussabdruckBreiteZuHoehe + r.width / 100f);
            setyMaxPos(Math.max(getyMaxPos(), schritt.FussLinksPosY + schritt.SchulterRelFussLinksPosY + schritt.HandRechtsRelSchulterPosY + zeichnen.FussabdruckBreiteZuHoehe / 2 - (r.y + r.height) / 100f + r.height / 100f));
          }
          
          // . Schulter
          if (!isSchulterNichtAnzeigen() && (schritt.SchulterRelFussLinksPosX != 0 || schritt.SchulterRelFussLinksPosY != 0)) {
            r = FBild.getSurroundingRectangle(schulterBreiteZuHoehe_100, 100, schritt.SchulterRichtung, schulterBreiteZuHoehe_100 / 2, schulterBreiteZuHoehe_100 / 2);
            setxMinPos(Math.min(getxMinPos(), schritt.FussLinksPosX + schritt.SchulterRelFussLinksPosX - zeichnen.SchulterBreiteZuFussabdruckHoehe / 2 + r.x / 100f));
            yMinPos = Math.min(yMinPos, schritt.FussLinksPosY + schritt.SchulterRelFussLinksPosY + zeichnen.SchulterBreiteZuFussabdruckHoehe / 2 - (r.y + r.height) / 100f);
            xMaxPos = Math.max(xMaxPos, schritt.FussLinksPosX + schritt.SchulterRelFussLinksPosX - zeichnen.SchulterBreiteZuFussabdruckHoehe / 2 + r.x / 100f + zeichnen.SchulterBreiteZuFussabdruckHoehe + r.width / 100f);
            setyMaxPos(Math.max(getyMaxPos(), schritt.FussLinksPosY + schritt.SchulterRelFussLinksPosY + zeichnen.SchulterBreiteZuFussabdruckHoehe / 2 - (r.y + r.height) / 100f + r.height / 100f));
          }
          
          // . Huefte
          if (!isHuefteNichtAnzeigen() && (schritt.SchulterRelFussLinksPosX != 0 || schritt.SchulterRelFussLinksPosY != 0 || schritt.HuefteRelSchulterPosX != 0 || schritt.HuefteRelSchulterPosY != 0)) {
            r = FBild.getSurroundingRectangle(huefteBreiteZuHoehe_100, 100, schritt.HuefteRichtung, huefteBreiteZuHoehe_100 / 2, huefteBreiteZuHoehe_100 / 2);
            setxMinPos(Math.min(getxMinPos(), schritt.FussLinksPosX + schritt.SchulterRelFussLinksPosX + schritt.HuefteRelSchulterPosX - zeichnen.HuefteBreiteZuFussabdruckHoehe / 2 + r.x / 100f));
            yMinPos = Math.min(yMinPos, schritt.FussLinksPosY + schritt.SchulterRelFussLinksPosY + schritt.HuefteRelSchulterPosY + zeichnen.HuefteBreiteZuFussabdruckHoehe / 2 - (r.y + r.height) / 100f);
            xMaxPos = Math.max(xMaxPos, schritt.FussLinksPosX + schritt.SchulterRelFussLinksPosX + schritt.HuefteRelSchulterPosX - zeichnen.HuefteBreiteZuFussabdruckHoehe / 2 + r.x / 100f + zeichnen.HuefteBreiteZuFussabdruckHoehe + r.width / 100f);
            setyMaxPos(Math.max(getyMaxPos(), schritt.FussLinksPosY + schritt.SchulterRelFussLinksPosY + schritt.HuefteRelSchulterPosY + zeichnen.HuefteBreiteZuFussabdruckHoehe / 2 - (r.y + r.height) / 100f + r.height / 100f));
          }
        }
      }
      // . Position ggf. anpassen
      if (yMinPos > 0) {
        // . Verschiebung der Fuesse durchfuehren
        for (int i = 0; i < zeichnen.Schritte.size(); i++) {
          // Only the foot positions are shifted; shoulder, hand and hip positions are stored
          // relative to the left foot, so they move along with it. Attacker steps are not shifted.
          zeichnen.Schritte.get(i).FussLinksPosY -= yMinPos;
          zeichnen.Schritte.get(i).FussRechtsPosY -= yMinPos;
        }
        // If the whole figure lies above 0 it is moved down so that the lower bound becomes 0.
        // Only one of the two y corrections can run, so a figure that crosses 0 is left where it
        // is.
        setyMaxPos(getyMaxPos() - yMinPos);
        yMinPos = 0;
        nachjustiert++;
      }
      else if (getyMaxPos() < 0) {
        // . Verschiebung der Fuesse durchfuehren
        for (int i = 0; i < zeichnen.Schritte.size(); i++) {
          zeichnen.Schritte.get(i).FussLinksPosY -= getyMaxPos();
          zeichnen.Schritte.get(i).FussRechtsPosY -= getyMaxPos();
        }
        // The figure is moved up by -yMax. For example, with yMax = -3 and yMin = -8, the new
        // bounds become 0 and -5.
        yMinPos -= getyMaxPos();
        setyMaxPos(0);
        nachjustiert++;
      }
      // The x axis gets the same treatment: the figure is moved so that one bound touches 0 when
      // the whole figure lies on one side of it.
      if (getxMinPos() > 0) {
        // . Verschiebung der Fuesse durchfuehren
        for (int i = 0; i < zeichnen.Schritte.size(); i++) {
          zeichnen.Schritte.get(i).FussLinksPosX -= getxMinPos();
          zeichnen.Schritte.get(i).FussRechtsPosX -= getxMinPos();
        }
        xMaxPos -= getxMinPos();
        setxMinPos(0);
        nachjustiert++;
      }
      else if (xMaxPos < 0) {
        // . Verschiebung der Fuesse durchfuehren
        for (int i = 0; i < zeichnen.Schritte.size(); i++) {
          zeichnen.Schritte.get(i).FussLinksPosX -= xMaxPos;
          zeichnen.Schritte.get(i).FussRechtsPosX -= xMaxPos;
        }
        setxMinPos(getxMinPos() - xMaxPos);
        xMaxPos = 0;
        nachjustiert++;
      }
      // setze Kennzeichen der Konsistenz der Steuerdatei
      setSchluesselInkonsistent(FString.hasDeleteDoppelte(checkDoppelte));
      // . Anzahl an Bewegungen ermittelt
      zeichnen.letzteBewegung = zeichnen.Schritte.get(zeichnen.Schritte.size() - 1).Nr;
      // . überflüssige Bewegungsnummern mit anderem Text belegen
      if (!isBewegungenAusgewaehlt()) {
        // The trailing steps that share the final movement number are labelled "Ende" instead of
        // showing their number.
        for (int i = zeichnen.Schritte.size() - 1; i >= 0 && zeichnen.Schritte.get(i).Nr == zeichnen.letzteBewegung; i--) {
          zeichnen.Schritte.get(i).NrText = Texte.get("Ende");
        }
        for (int i = zeichnen.SchritteAngreifer.size() - 1; i >= 0 && zeichnen.SchritteAngreifer.get(i).Nr == zeichnen.letzteBewegung; i--) {
          zeichnen.SchritteAngreifer.get(i).NrText = Texte.get("Ende");
        }
      }
      // - ggf. Wahl erzwingen
      if (isBewegungNrMerken()) {
        // The saved position is used only when the step sequence has changed since the last load;
        // parse errors and missing entries both leave pos at -1.
        if (NameMittelSchrittfolgeAlt.compareTo(getNameMittelSchrittfolge()) != 0) {
          // . es wurde eine andere Schrittfolge gewaehlt -> gemerkte Position dieser Schrittfolge suchen
          int pos = -1;
          try {
            pos = Integer.parseInt((String) getPositionen().get(getNameMittelSchrittfolge())); 
          }
          catch (Exception e) { }
          // A stored position of 0 is treated as not found, just like -1.
          if (pos > 0) {
            zeichnen.SchrittePos = pos;
          }
          // . sonst zur zuletzt gewaehlten Bewegung springen, hoechstens zur letzten
          else {
            // The jump goes to the movement that was last selected, limited to the last movement
            // of the new sequence.
            zeichnen.setBewegung(Math.min(BewegungNrLetzteSchrittfolge, zeichnen.letzteBewegung), !zeichnen.isAbspielenVorwaerts());
          }
        }
        else {
          // . es wurde die gleiche Schrittfolge gelassen -> keine Aenderung des Schrittes
          zeichnen.SchrittePos = PosLetzteSchrittfolge;
        }
      }
      // . Gesamtdauer bestimmen
      zeichnen.DauerGesamt = zeichnen.DauerFormatiert.format(AnzahlMSekVerbraucht);
      // . Skalierung ermitteln
      setxScaleFuss(Math.abs(getxMinPos()) + Math.abs(xMaxPos));
      // The scale is the total extent across both axes, using absolute values, so it assumes the
      // two bounds lie on opposite sides of 0 or touch it after the shifts above.
      zeichnen.yScaleFuss = Math.abs(yMinPos) + Math.abs(getyMaxPos());
      // . Abschnitte
      boolean SchrittfolgeHatAbschnitteAlt = isSchrittfolgeHatAbschnitte();
      // At this point the flag means that the file has sections; it is narrowed below to mean that
      // sections exist and are shown.
      setSchrittfolgeHatAbschnitte(AbschnitteBewegung.size() > 0);
      getAbschnitteAnzeigenMenuItem().setEnabled(isSchrittfolgeHatAbschnitte());
      if (existsAbschnitteAnzeigenCheckBox()) {
        getAbschnitteAnzeigenCheckBox().setEnabled(isSchrittfolgeHatAbschnitte());
      }
      setSchrittfolgeHatAbschnitte(isSchrittfolgeHatAbschnitte() && isAbschnitteAnzeigen());
      if (isSchrittfolgeHatAbschnitte()) {
        zeichnen.AbschnitteBewegung = new int[AbschnitteBewegung.size()];
        zeichnen.AbschnitteTeilschritte = new int[AbschnitteBewegung.size()];
        for (int i = 0; i < AbschnitteBewegung.size(); i++) {
          zeichnen.AbschnitteBewegung[i] = AbschnitteBewegung.get(i);
          zeichnen.AbschnitteTeilschritte[i] = AbschnitteTeilschritte.get(i);
        }
      }
      else {
        zeichnen.AbschnitteBewegung = null;
        zeichnen.AbschnitteTeilschritte = null;
      }
      // The toolbar and panels are rebuilt only when the effective section flag changes. The
      // toolbar is skipped while the constructor is running, and the panels are skipped in
      // full-screen mode.
      if (SchrittfolgeHatAbschnitteAlt != isSchrittfolgeHatAbschnitte()) {
        if (!isImConstructor()) {
          changeToolBar();
        }
        if (!isVollbild()) {
          changeAllPanel();
        }
      }
      
      // . Alle Teilschritte an einem Abschnitt
      getAlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBoxMenuItem().setEnabled(isSchrittfolgeHatAbschnitte());
      if (existsAlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBox()) {
        getAlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBox().setEnabled(isSchrittfolgeHatAbschnitte());
      }
      // . nur an Abschnitten aktiv
      if (isAlleVorigenTeilschritteEinesAbschnittesAnzeigen() && !isSchrittfolgeHatAbschnitte()) {
        setAlleVorigenTeilschritteEinesAbschnittesAnzeigen(false);
        checkAnzeigeLetzteSchritte();
      }
      
      // . Angreifer anzeigen aktiv
      getAngreiferAnzeigenCheckBoxMenuItem().setEnabled(isSchrittfolgeHatAngreifer());
      if (existsAngreiferAnzeigenCheckBox()) {
        getAngreiferAnzeigenCheckBox().setEnabled(isSchrittfolgeHatAngreifer());
      }
      // . Beschreibung inaktiver Angeifer zeigen
      getBeschreibungInaktiverAngreiferZeigenCheckBoxMenuItem().setEnabled(getAngreiferAnzeigenCheckBoxMenuItem().isEnabled() && getAngreiferAnzeigenCheckBoxMenuItem().isSelected());
      if (existsBeschreibungInaktiverAngreiferZeigenCheckBox()) {
        getBeschreibungInaktiverAngreiferZeigenCheckBox().setEnabled(getAngreiferAnzeigenCheckBoxMenuItem().isEnabled() && getAngreiferAnzeigenCheckBoxMenuItem().isSelected());
      }
      // . Wahl der aktiven Angreifer setzen
      setAktiveAngreifer(isSchrittfolgeHatAngreifer() && isAngreiferAnzeigen());
      
      // . Bewegung als Film abspielen
      getNichtAlsFilmAbspielenMenuItem().setEnabled(isSchrittfolgeHatStuetzpunkte());
      if (existsNichtAlsFilmAbspielenCheckBox()) {
        getNichtAlsFilmAbspielenCheckBox().setEnabled(isSchrittfolgeHatStuetzpunkte());
      }
      // . Haende anzeigen
      getHaendeNichtAnzeigenMenuItem().setEnabled(isSchrittfolgeHatPositionenFuerHaende());
      if (existsHaendeNichtAnzeigenCheckBox()) {
        getHaendeNichtAnzeigenCheckBox().setEnabled(isSchrittfolgeHatPositionenFuerHaende());
      }      
      // . Gesamt-Slider mit entsprechenden Werten vorbelegen
      if (isBewegungenAusgewaehlt() && getBewegungAuswahlVon() > 0) {
        getSchrittSlider().setMinimum(getBewegungAuswahlVon());
      }
      else {
        getSchrittSlider().setMinimum(0);
      }
      getSchrittSlider().setMaximum(zeichnen.letzteBewegung);
      getSchrittSlider().setMajorTickSpacing(zeichnen.letzteBewegung);
      getSchrittSlider().setLabelTable(getSchrittSlider().createStandardLabels(getSchrittSlider().getMajorTickSpacing()));
      if (!isBewegungenAusgewaehlt()) {
        Hashtable<Integer, JLabel> table = new Hashtable<Integer, JLabel>();
        if (isSchrittfolgeHatAbschnitte()) {
          table.put(new Integer(0), new JLabel(Texte.get("Start_Abschnitte") + ":"));
          for (int i = 0; i < zeichnen.AbschnitteBewegung.length; i++) {
            int element = zeichnen.AbschnitteBewegung[i];
            // Section labels that fall within 2 of the start or end are left out, so they do not
            // overlap the "Start" and "Ende" labels.
            if (element > 2 && element < zeichnen.letzteBewegung - 2) {
              table.put(new Integer(element), new JLabel(String.valueOf(i + 1)));
            }
          }
        }
        else {
          table.put(new Integer(0), new JLabel(Texte.get("Start")));
          // Numbers are shown every 5 movements and stop 4 before the end, which keeps them clear
          // of the "Ende" label.
          for (int i = 5; i < zeichnen.letzteBewegung - 4; i += 5) {
            table.put(new Integer(i), new JLabel("" + i));
          }
        }
        table.put(new Integer(zeichnen.letzteBewegung), new JLabel(Texte.get("Ende")));
        getSchrittSlider().setLabelTable(table);
      }
      
      // The slider allows at most 15 previous steps; with a single step its maximum is 0.
      getLetzteSchritteSlider().setMaximum(Math.min(zeichnen.Schritte.size() - 1, 15));
      getLetzteSchritteSlider().setMajorTickSpacing(getLetzteSchritteSlider().getMaximum() + 1);
      // . Neu erzeugen des Arbeitsbereichs der letzten Teilschritte
      prepareSchritteTable();
      // Width and height are set to zero so that the drawing size is worked out again on the next
      // paint.
      zeichnen.Breite = 0;
      zeichnen.Hoehe = 0;
      setLetzteSchritte(getLetzteSchritteSlider().getValue());        
    }
  }
}

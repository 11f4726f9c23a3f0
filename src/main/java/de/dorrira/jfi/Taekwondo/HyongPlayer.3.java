package de.dorrira.jfi.Taekwondo;
import de.dorrira.jfi.Uti.Quader;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.text.DecimalFormat;
import java.util.ArrayList;
import javax.swing.JApplet;
import javax.swing.JPanel;

public class HyongPlayer extends JApplet {
  /**
   * Zeichnen der Schrittabfolge und des Textes dazu
   */
  class ZeichnenBewegung extends JPanel {
    /**
     * Holds the step being drawn. doSchritt reads every position and flag from it, so it must be
     * set before each call.
     */
    Schritt AktuellerSchritt = new Schritt();        // der aktuelle Schritt
    private boolean BewegungHatBemerkungen = false;  // hat diese Bewegung Bemerkungen
    final DecimalFormat DauerFormatiert = new DecimalFormat();
    float HuefteBreiteZuHoehe = 2.5F;      // Verhältnis zwischen Hüftbreite und Hüfthöhe
    float SchulterBreiteZuFussabdruckHoehe = 1.74F;
    float SchulterBreiteZuHoehe = 4.0F;
    int AngreiferNrMax = 0;
    final Color FarbeHintergrund = Color.white;
    int FussabdruckBreite = 42;         // Breite eines Fußabdrucks
    int FussabdruckHoehe = 100;           // Höhe *LÄNGE* eines Fussabdrucks
    int HuefteHoehe;  // Hüfthöhe
    int HuefteRundung = 15;               // Hüftrundung
    private int ImageBreiteLinks = 0;
    private int ImageBreiteRechts = 0;
    private int ImageHoeheLinks = 0;
    private int ImageHoeheRechts = 0;
    int Breite1Spalte = 0;  // Breite pro Spalte
    int HoeheZeile = 0;     // Höhe pro Zeile
    /**
     * Read by the painting code while other threads may update the current position, hence
     * volatile.
     */
    volatile int PunkteIndex = 0;
    Punkte[] aPunkte = null;    // Punkte je Angreifer (Index 0: kein Angreifer)
    /**
     * -1 means no step is selected yet. Code that reads Schritte.get(SchrittePos) needs it set to
     * a real index first.
     */
    volatile int SchrittePos = -1;   // Aktuelle Schrittposition
    int SchrittePosLetztesPaint = -1; // Schrittposition beim letzten Zeichnen
    /**
     * 100 * 1.74 = 174, so the shoulder is 174 pixels wide with the default footprint height.
     */
    int SchulterBreite = (int) Math.round(this.FussabdruckHoehe * this.SchulterBreiteZuFussabdruckHoehe);  // Breite der Schulter
    int SchulterHoehe = (int) Math.round(this.SchulterBreite / this.SchulterBreiteZuHoehe);  // Höhe der Schulter
    int SchulterRundung = 10;             // Schulterrundung

    int letzteBewegung = 0;
    int xMax = 0;
    int xNull = 0;
    int yMin = 0;
    int yNull = 0;
    volatile ArrayList<Schritt> Schritte = new ArrayList<Schritt>();
    volatile ArrayList<Schritt> SchritteAngreifer = new ArrayList<Schritt>();
    volatile int[] AbschnitteTeilschritte = null;
    volatile int[] AbschnitteBewegung = null;
    private Quader AngreiferShinaiabwehrLinksQuader = null; // Helfer: um es zu Zeichnen
    private Quader ShinaiabwehrRechtsQuader = null; // Helfer: um es zu Zeichnen
    private Quader ShinaiabwehrLinksQuader = null; // Helfer: um es zu Zeichnen
    private Quader AngreiferShinaiabwehrRechtsQuader = null; // Helfer: um es zu Zeichnen
    private Quader FaustabwehrLinksQuader = null; // Helfer: um es zu Zeichnen
    private Quader FaustabwehrRechtsQuader = null; // Helfer: um es zu Zeichnen
    private Quader FaustLinksQuader = null; // Helfer: um es zu Zeichnen
    private Quader FaustRechtsQuader = null; // Helfer: um es zu Zeichnen
    volatile boolean painting = false;
    volatile long paintCount = 0;
    private boolean BewegungIstNeu = false; // hat diese Bewegung Neuigkeiten

    ZeichnenBewegung() {
      // Hüfte
      this.HuefteHoehe = (int) Math.round(HuefteBreite / HuefteBreiteZuHoehe);
      // Angriffpositionen auf default setzen
      Schritt taekwondoSchritt = new Schritt();  // für Anzahl der Standardangriffe
      // Index 0 stands for "no attacker", so AngreiferNr can index aPunkte directly and needs one
      // more slot than there are attackers.
      this.aPunkte = new Punkte[taekwondoSchritt.Angreifer.length+1];  // +1, da Index 0 für keinen Angreifer steht
      // Every slot is filled so that doSchritt can read aPunkte[AngreiferNr] fields without its
      // own null check on the slot.
      for(int i=0;i<this.aPunkte.length;i++) this.aPunkte[i] = new Punkte();
      this.setBackground(FarbeHintergrund);  // die Hintergrundfarbe
      // Mindestgröße: fast die ganze Bildschirmbreite, ein Viertel der Bildschirmhöhe
      this.setMinimumSize(new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width - 10, Toolkit.getDefaultToolkit().getScreenSize().height / 4));
      // höchstens 1 Stelle nach Punkt
      this.DauerFormatiert.setMaximumFractionDigits(1);
      // mindestens 1 Stelle nach Punkt
      this.DauerFormatiert.setMinimumFractionDigits(1);
      // Must run after the panel's size and format are set, because it reads back into the
      // enclosing player. It also relies on the enclosing instance already existing.
      HyongPlayer.this.setGroesseTitelInZeichnung();
      getSchritteTable();
    }

    /**
     * prüfen ob diese Bewegung Bemerkungen hat
     */
    private void checkBewegungHatBemerkungen() {
      this.checkBewegungHatBemerkungen(false);
    }

    /**
     * prüfen ob diese Bewegung Bemerkungen hat
     *
     * @param alleZeilen alle Zeilen oder nur die aktuelle anschauen
     */
    private void checkBewegungHatBemerkungen(boolean alleZeilen) {
      int bemerkungLaenge = 0;
      for (int i = 0; i < this.Schritte.size(); i++) {
        // Without alleZeilen, SchrittePos must be a valid index into Schritte. All rows with the
        // same Nr as the current step count as one movement, so a remark on any row of that
        // movement counts.
        if (alleZeilen || this.Schritte.get(i).Nr == this.Schritte.get(this.SchrittePos).Nr) {
          bemerkungLaenge += this.Schritte.get(i).Bemerkung.length();
        }
      }
      // Only the total length is tested, so one non-empty Bemerkung in the chosen rows is enough.
      this.BewegungHatBemerkungen = bemerkungLaenge != 0;
    }

    /**
     * prüfen ob diese Bewegung Neuigkeiten hat
     */
    private void checkBewegungIstNeu() {
      this.checkBewegungIstNeu(false);
    }

    /**
     * prüfen ob diese Bewegung Neues hat
     *
     * @param alleZeilen alle Zeilen oder nur die aktuelle anschauen
     */
    private void checkBewegungIstNeu(boolean alleZeilen) {
      int neuLaenge = 0;
      for (int i = 0; i < this.Schritte.size(); i++) {
        // Uses the same grouping by Nr as checkBewegungHatBemerkungen, with the same need for a
        // valid SchrittePos.
        if (alleZeilen || this.Schritte.get(i).Nr == this.Schritte.get(this.SchrittePos).Nr) {
          neuLaenge += this.Schritte.get(i).NeuArt.length();
        }
      }
      this.BewegungIstNeu = neuLaenge != 0;
    }

    /**
     * Prüfung auf mögliche Überschneidung der String-Belegung
     *
     * @param check   das vorhandene aktuelle Rechteck
     * @param nrSpace die übrigen, nicht überschreibbaren Rechtecke
     * @param hoch    in y-Richtung statt in x-Richtung verschieben
     * @return das verschobene Rechteck
     */
    private Rectangle checkRechteck(Rectangle check, ArrayList<Rectangle> nrSpace, boolean hoch) {
      // Works on a copy, so the caller's rectangle is left unchanged. An empty nrSpace returns the
      // copy at its original position.
      Rectangle rechteck = new Rectangle(check);
      boolean ueberschneidung = false;
      // The search gives up after about three footprint heights of one-pixel shifts (300 with the
      // default height of 100), so with crowded rectangles the result may still overlap one of
      // them.
      int maxSuche = this.FussabdruckHoehe * 3;  // höchstens dreimal die Fußabdruckhöhe
      int anzahlSuche = 0;
      // Each pass checks the rectangles in order from the first. On the first overlap it shifts
      // one pixel and starts over, so a shift that clears one rectangle is checked again against
      // all the earlier ones.
      do {
        int i = 0;
        while (i < nrSpace.size()) {
          ueberschneidung = rechteck.intersects(nrSpace.get(i));
          if (!ueberschneidung) {
            // nächsten Eintrag ansehen
            i++;
            continue;
          }
          // um ein Pixel in y- bzw. x-Richtung verschieben
          if (hoch) rechteck.setLocation(rechteck.x, rechteck.y + 1);
          else rechteck.setLocation(rechteck.x + 1, rechteck.y);
          // es war ein Treffer, breche jetzt ab und suche von Vorn
          break;
        }
      } while (ueberschneidung && anzahlSuche++ <= maxSuche);
      return rechteck;
    }

    /**
     * Zeichnet den Schritt an der Position aktuellePos
     */
    private void doSchritt(Graphics2D g2d, int aktuellePos) {
      // AngreiferNr 0 is the performer; any positive number is one of the attackers.
      boolean isAngreifer = this.AktuellerSchritt.AngreiferNr > 0;

      // -------------- links, rechts ----------------

      // Fußpositionen in Pixel, relativ zum Nullpunkt und zum Drehpunkt
      int linksX = this.xNull + Math.round(this.AktuellerSchritt.FussLinksPosX * this.FussabdruckHoehe) - getDrehpunktRelativ();
      int linksY = this.yNull - Math.round(this.AktuellerSchritt.FussLinksPosY * this.FussabdruckHoehe) - getDrehpunktRelativ();
      int rechtsX = this.xNull + Math.round(this.AktuellerSchritt.FussRechtsPosX * this.FussabdruckHoehe) - getDrehpunktRelativ();
      int rechtsY = this.yNull - Math.round(this.AktuellerSchritt.FussRechtsPosY * this.FussabdruckHoehe) - getDrehpunktRelativ();

      // A foot is skipped only for the current step while moving, and only once its animated
      // points exist. The animation draws it then, and drawing it here too would show it twice.
      if (this.SchrittePos != aktuellePos || !HyongPlayer.this.is_Moving() || aPunkte[AktuellerSchritt.AngreiferNr].PunkteFussLinks == null) {
        zeichnenFuss(g2d, this.AktuellerSchritt.FussLinksArt, true, aktuellePos, linksX, linksY, this.AktuellerSchritt.FussLinksRichtung, this.AktuellerSchritt.FussLinksDrehen3DX, this.AktuellerSchritt.FussLinksDrehen3DY, false);
      }
      if (this.SchrittePos != aktuellePos || !HyongPlayer.this.is_Moving() || aPunkte[AktuellerSchritt.AngreiferNr].PunkteFussRechts == null) {
        zeichnenFuss(g2d, this.AktuellerSchritt.FussRechtsArt, false, aktuellePos, rechtsX, rechtsY, this.AktuellerSchritt.FussRechtsRichtung, this.AktuellerSchritt.FussRechtsDrehen3DX, this.AktuellerSchritt.FussRechtsDrehen3DY, false);
      }

      // -------------- aktueller Schritt: Hände, Hüfte, Schulter und Kopf ----------------
      if (this.SchrittePos == aktuellePos) {

        // -------------------- zeichnen Hände ---------------------
        if (!HyongPlayer.this.isHaendeNichtAnzeigen()) {
          boolean hatPosition = HyongPlayer.this.isSchrittfolgeHatPositionenFuerHaende();
          if (hatPosition) {

            // -------------- linke Hand ----------------
            // nur zeichnen, wenn keine Bewegung läuft oder noch keine Punkte berechnet sind
            if (!HyongPlayer.this.is_Moving() || aPunkte[AktuellerSchritt.AngreiferNr].PunkteHandLinks == null) {
              // linke Hand unten: vor der rechten Hand zeichnen
              if (!this.AktuellerSchritt.HandLinksOben) {
                // Hands are placed from the left foot plus the shoulder offset and the hand
                // offset. The right hand uses the left-foot and shoulder values as well, so both
                // hands share one body anchor.
                zeichnenHand(g2d, aktuellePos, this.AktuellerSchritt.HandLinksArt, true, this.AktuellerSchritt.FussLinksPosX, this.AktuellerSchritt.SchulterRelFussLinksPosX, this.AktuellerSchritt.HandLinksRelSchulterPosX, this.AktuellerSchritt.FussLinksPosY, this.AktuellerSchritt.SchulterRelFussLinksPosY, this.AktuellerSchritt.HandLinksRelSchulterPosY, this.AktuellerSchritt.HandLinksRichtung, this.AktuellerSchritt.HandLinksDrehen3DX, this.AktuellerSchritt.HandLinksDrehen3DY, isAngreifer);
              }
            }

            // -------------- rechte Hand ----------------
            // nur zeichnen, wenn keine Bewegung läuft oder noch keine Punkte berechnet sind
            if (!HyongPlayer.this.is_Moving() || aPunkte[AktuellerSchritt.AngreiferNr].PunkteHandRechts == null) {
              // The right hand always lies between the two possible left-hand passes, so the left
              // hand's HandLinksOben alone decides the stacking.
              zeichnenHand(g2d, aktuellePos, this.AktuellerSchritt.HandRechtsArt, false, this.AktuellerSchritt.FussLinksPosX, this.AktuellerSchritt.SchulterRelFussLinksPosX, this.AktuellerSchritt.HandRechtsRelSchulterPosX, this.AktuellerSchritt.FussLinksPosY, this.AktuellerSchritt.SchulterRelFussLinksPosY, this.AktuellerSchritt.HandRechtsRelSchulterPosY, this.AktuellerSchritt.HandRechtsRichtung, this.AktuellerSchritt.HandRechtsDrehen3DX, this.AktuellerSchritt.HandRechtsDrehen3DY, isAngreifer);
            }

            // -------------- linke Hand ----------------
            // nur zeichnen, wenn keine Bewegung läuft oder noch keine Punkte berechnet sind
            if (!HyongPlayer.this.is_Moving() || aPunkte[AktuellerSchritt.AngreiferNr].PunkteHandLinks == null) {
              // linke Hand oben: nach der rechten Hand zeichnen
              if (this.AktuellerSchritt.HandLinksOben) {
                zeichnenHand(g2d, aktuellePos, this.AktuellerSchritt.HandLinksArt, true, this.AktuellerSchritt.FussLinksPosX, this.AktuellerSchritt.SchulterRelFussLinksPosX, this.AktuellerSchritt.HandLinksRelSchulterPosX, this.AktuellerSchritt.FussLinksPosY, this.AktuellerSchritt.SchulterRelFussLinksPosY, this.AktuellerSchritt.HandLinksRelSchulterPosY, this.AktuellerSchritt.HandLinksRichtung, this.AktuellerSchritt.HandLinksDrehen3DX, this.AktuellerSchritt.HandLinksDrehen3DY, isAngreifer);
              }
            }
          }
        }

        if (!HyongPlayer.this.isHuefteNichtAnzeigen()) {

          // -------------- Hüfte ----------------
          // nur zeichnen, wenn keine Bewegung läuft oder noch keine Punkte berechnet sind
          if (!HyongPlayer.this.is_Moving() || aPunkte[AktuellerSchritt.AngreiferNr].PunkteHuefte == null) {
            // The hip and the shoulder follow the same rule as the hands. The static drawing is
            // used only when no motion is running or the animated points are missing.
            zeichnenHuefte(g2d, aktuellePos, this.AktuellerSchritt.FussLinksPosX, this.AktuellerSchritt.SchulterRelFussLinksPosX, this.AktuellerSchritt.HuefteRelSchulterPosX, this.AktuellerSchritt.FussLinksPosY, this.AktuellerSchritt.SchulterRelFussLinksPosY, this.AktuellerSchritt.HuefteRelSchulterPosY, this.AktuellerSchritt.HuefteRichtung, this.AktuellerSchritt.HuefteDrehen3DX, this.AktuellerSchritt.HuefteDrehen3DY);
          }

        }

        if (!HyongPlayer.this.isSchulterNichtAnzeigen()) {
          // -------------- Schulter ----------------
          // nur zeichnen, wenn keine Bewegung läuft oder noch keine Punkte berechnet sind
          if (!HyongPlayer.this.is_Moving() || aPunkte[AktuellerSchritt.AngreiferNr].PunkteSchulter == null) {
            zeichnenSchulterUndKopf(g2d, aktuellePos, this.AktuellerSchritt.FussLinksPosX, this.AktuellerSchritt.SchulterRelFussLinksPosX, this.AktuellerSchritt.FussLinksPosY, this.AktuellerSchritt.SchulterRelFussLinksPosY, this.AktuellerSchritt.SchulterRichtung, this.AktuellerSchritt.KopfRichtung, this.AktuellerSchritt.SchulterDrehen3DX, this.AktuellerSchritt.SchulterDrehen3DY);
          }
        }
      }

      // -------------- vorige Schritte (Ghosting) ----------------
      if (this.SchrittePos != aktuellePos) {
        if (HyongPlayer.this.isSchulterKopfHuefteHaendeZeigeLetzteBewegungen()) {
          // When earlier steps are to show only text, their hands, hip and shoulder are left out,
          // while their feet were still drawn above.
          if (!HyongPlayer.this.isVorigeTeilschritteNurTextAnzeigen()) {
            // -------------- linke Hand ghosting ----------------
            if (!HyongPlayer.this.isHaendeNichtAnzeigen() && HyongPlayer.this.isSchrittfolgeHatPositionenFuerHaende()) {
              // linke Hand unten: vor der rechten Hand zeichnen
              if (!this.AktuellerSchritt.HandLinksOben) {
                zeichnenHand(g2d, aktuellePos, this.AktuellerSchritt.HandLinksArt, true, this.AktuellerSchritt.FussLinksPosX, this.AktuellerSchritt.SchulterRelFussLinksPosX, this.AktuellerSchritt.HandLinksRelSchulterPosX, this.AktuellerSchritt.FussLinksPosY, this.AktuellerSchritt.SchulterRelFussLinksPosY, this.AktuellerSchritt.HandLinksRelSchulterPosY, this.AktuellerSchritt.HandLinksRichtung, this.AktuellerSchritt.HandLinksDrehen3DX, this.AktuellerSchritt.HandLinksDrehen3DY, isAngreifer);
              }
              // -------------- rechte Hand ghosting ----------------
              zeichnenHand(g2d, aktuellePos, this.AktuellerSchritt.HandRechtsArt, false, this.AktuellerSchritt.FussLinksPosX, this.AktuellerSchritt.SchulterRelFussLinksPosX, this.AktuellerSchritt.HandRechtsRelSchulterPosX, this.AktuellerSchritt.FussLinksPosY, this.AktuellerSchritt.SchulterRelFussLinksPosY, this.AktuellerSchritt.HandRechtsRelSchulterPosY, this.AktuellerSchritt.HandRechtsRichtung, this.AktuellerSchritt.HandRechtsDrehen3DX, this.AktuellerSchritt.HandRechtsDrehen3DY, isAngreifer);
              if (this.AktuellerSchritt.HandLinksOben) {
                // -------------- linke Hand ghosting ----------------
                zeichnenHand(g2d, aktuellePos, this.AktuellerSchritt.HandLinksArt, true, this.AktuellerSchritt.FussLinksPosX, this.AktuellerSchritt.SchulterRelFussLinksPosX, this.AktuellerSchritt.HandLinksRelSchulterPosX, this.AktuellerSchritt.FussLinksPosY, this.AktuellerSchritt.SchulterRelFussLinksPosY, this.AktuellerSchritt.HandLinksRelSchulterPosY, this.AktuellerSchritt.HandLinksRichtung, this.AktuellerSchritt.HandLinksDrehen3DX, this.AktuellerSchritt.HandLinksDrehen3DY, isAngreifer);
              }
            }

            if (!HyongPlayer.this.isHuefteNichtAnzeigen()) {
              // -------------- Hüfte ----------------
              zeichnenHuefte(g2d, aktuellePos, this.AktuellerSchritt.FussLinksPosX, this.AktuellerSchritt.SchulterRelFussLinksPosX, this.AktuellerSchritt.HuefteRelSchulterPosX, this.AktuellerSchritt.FussLinksPosY, this.AktuellerSchritt.SchulterRelFussLinksPosY, this.AktuellerSchritt.HuefteRelSchulterPosY, this.AktuellerSchritt.HuefteRichtung, this.AktuellerSchritt.HuefteDrehen3DX, this.AktuellerSchritt.HuefteDrehen3DY);
            }

            if (!HyongPlayer.this.isSchulterNichtAnzeigen()) {
              // -------------- Schulter ----------------
              zeichnenSchulterUndKopf(g2d, aktuellePos, this.AktuellerSchritt.FussLinksPosX, this.AktuellerSchritt.SchulterRelFussLinksPosX, this.AktuellerSchritt.FussLinksPosY, this.AktuellerSchritt.SchulterRelFussLinksPosY, this.AktuellerSchritt.SchulterRichtung, this.AktuellerSchritt.KopfRichtung, this.AktuellerSchritt.SchulterDrehen3DX, this.AktuellerSchritt.SchulterDrehen3DY);
            }
          }
        }
      }

      // Weights, attacker labels and motion curves are shown only for the current step at rest, so
      // they never sit on top of a running animation.
      if (this.SchrittePos == aktuellePos && !HyongPlayer.this.is_Moving()) {
        // -------------- links, rechts Gewicht ----------------
        if (HyongPlayer.this.isGewicht()) {
          // Weight is written for the performer and for active attackers. An inactive attacker
          // gets an attacker label instead.
          if (!isAngreifer || (isAngreifer && !this.AktuellerSchritt.AngreiferInaktiv)) {
            schreibenGewicht(g2d, true, linksX, linksY, this.AktuellerSchritt.FussLinksRichtung);
            schreibenGewicht(g2d, false, rechtsX, rechtsY, this.AktuellerSchritt.FussRechtsRichtung);
          }
        }

        // inaktiver Angreifer
        if (isAngreifer && this.AktuellerSchritt.AngreiferInaktiv) {
          // With a single attacker there is nothing to tell apart, so no label is written.
          if (this.AngreiferNrMax > 1) { // nur bei mehr als einem Angreifer
            schreibenAngreifer(g2d, true, linksX, linksY, this.AktuellerSchritt.FussLinksRichtung);
            schreibenAngreifer(g2d, false, rechtsX, rechtsY, this.AktuellerSchritt.FussRechtsRichtung);
          }
        }

        // Curves belong to the performer only; an attacker's current step never triggers them.
        if (HyongPlayer.this.isZeigeKurve() && !HyongPlayer.this.is_Moving() && !isAngreifer) {
          zeichnenBewegungskurven(g2d);
        } // if ZeigeKurve
      } // if SchrittePos

      // -------------- links, rechts Schrittnummer ----------------
      if (HyongPlayer.this.isZeigeNummer()) {
        // Step numbers are only worked out for earlier steps, so the current step's feet carry no
        // number.
        if (aktuellePos != this.SchrittePos) {
          kalkulierenZeigeNr(true, linksX, linksY);
          kalkulierenZeigeNr(false, rechtsX, rechtsY);
        }
      }
    }

  }

}

/*
 * Draws the steps of a recorded movement as rotated foot images and keeps a filtered steps table
 * in sync with the drawing. Each paint draws a window of steps that ends at SchrittePos, then the
 * current step of any active attackers, and, while a move is being animated, interpolated feet,
 * hands, hip and shoulders taken from the Punkte arrays at PunkteIndex. When the pane size
 * changes, the split panes are first re-laid out around the drawing's bounds xMax and yMin. After
 * drawing, the row filter of the steps table is rebuilt whenever position, window length or
 * direction differ from the previous paint.
 */
package de.dorrira.jfi.Taekwondo;

import de.dorrira.jfi.Uti.FBild;
import de.dorrira.jfi.Uti.FMath;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.Quader;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import javax.swing.JApplet;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.RowFilter;
import javax.swing.RowFilter.ComparisonType;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * Applet holding the movement drawing panel; the panel calls many of its helpers and settings
 * directly.
 */
public class HyongPlayer extends JApplet {

   /**
    * Panel whose fields hold the play state shared between paints: the position, the animation
    * frame, the direction and the values recorded at the previous paint.
    */
   class ZeichnenBewegung extends JPanel {

      /**
       * Graphics transform captured at the start of each step drawing, before any step is
       * rendered.
       */
      private AffineTransform XformStandard = null;
      BufferedImage FussabdruckImage = null;
      /**
       * Step currently being rendered; the paint loop reassigns it and restores it to the main
       * figure's step at SchrittePos before later code reads it.
       */
      Schritt AktuellerSchritt = new Schritt();
      TableRowSorter<TableModel> SchritteTableSorter = null;
      private boolean AbspielenVorwaerts = true;
      /**
       * Direction at the previous paint; a change forces the table filter to be rebuilt.
       */
      private boolean AbspielenVorwaertsLetztesPaint = true;
      private boolean BewegungHatBemerkungen = false;
      private boolean ErzeugenHTMLZeileRowSpan = false;
      /**
       * ImageSpace, NrSpace and NrText are parallel lists filled by kalkulierenZeigeNr and cleared
       * at each paint while numbers are shown.
       */
      private final ArrayList<Rectangle> ImageSpace = new ArrayList<Rectangle>();
      final ArrayList<RowFilter<Object, Object>> HauptHilfsFilter = new ArrayList<RowFilter<Object, Object>>(2);
      RowFilter<Object, Object> HauptFilter = null;
      final ArrayList<RowFilter<Object, Object>> TableFilter = new ArrayList<RowFilter<Object, Object>>(2);
      final ArrayList<RowFilter<Object, Object>> AngreiferHilfsFilter = new ArrayList<RowFilter<Object, Object>>(2);
      RowFilter<Object, Object> AngreiferFilter = null;
      private final ArrayList<Rectangle> NrSpace = new ArrayList<Rectangle>();
      private final ArrayList<String> NrText = new ArrayList<String>();
      int xMin = 0;
      /**
       * Per-step blur increment, recomputed on every paint from the two blur factors and the
       * length of the drawn window.
       */
      private float VerwischungsfaktorAbstand = 0f;
      int Breite = 0;
      float FaktorKopfSchnellerDrehenAlsSchulter = 0F;
      private long StartZeitms = 0L;
      private final Color FarbeRaster = Color.LIGHT_GRAY;
      int FussabdruckBreite = 42;
      int Hoehe = 0;
      int Breite1Spalte;
      /**
       * Frame index into every Punkte array; volatile so a value written from another thread is
       * seen by the paint.
       */
      volatile int PunkteIndex;
      Punkte[] aPunkte;
      /**
       * Index of the newest step drawn; clamped to 0..Schritte.size()-1 on each paint.
       */
      volatile int SchrittePos;
      int SchrittePosLetztesPaint;
      int xMax;
      int yMin;
      volatile ArrayList<Schritt> Schritte;
      volatile ArrayList<Schritt> SchritteAngreifer;
      private Quader ShinaiabwehrRechtsQuader;
      private Quader ShinaiabwehrLinksQuader;
      /**
       * True while paintGraphics2D is running.
       */
      volatile boolean painting = false;
      private boolean BewegungIstNeu;

      /**
       * Calls setQuader while ShinaiabwehrLinksQuader is still null, then returns the right-hand
       * quader.
       */
      Quader getShinaiabwehrRechtsQuader() {
         if (ShinaiabwehrLinksQuader == null) {
            setQuader(getShinaiabwehr(), "Shinaiabwehr");
         }
         return ShinaiabwehrRechtsQuader;
      }

      long getStartZeitms() {
         return StartZeitms;
      }

      private float getVerwischungsfaktorAbstand() {
         return VerwischungsfaktorAbstand;
      }

      boolean isAbspielenVorwaerts() {
         return AbspielenVorwaerts;
      }

      private boolean isAbspielenVorwaertsLetztesPaint() {
         return AbspielenVorwaertsLetztesPaint;
      }

      private boolean isBewegungHatBemerkungen() {
         return BewegungHatBemerkungen;
      }

      private boolean isBewegungIstNeu() {
         return BewegungIstNeu;
      }

      private boolean isErzeugenHTMLZeileRowSpan() {
         return ErzeugenHTMLZeileRowSpan;
      }

      /**
       * Records the label for one foot: the text is Nr plus Teil when Teil is not blank (Nr 5,
       * Teil "a" gives "5 a"; a blank Teil gives "5"), and the bounding box of the foot image
       * rotated by that foot's direction around the pivot.
       */
      private void kalkulierenZeigeNr(boolean links, 
                                      int posX, 
                                      int posY) {
         String schrittText = AktuellerSchritt.Nr + (AktuellerSchritt.Teil.trim().length() > 0 ? " " + AktuellerSchritt.Teil : "");
         NrText.add(schrittText);
         Rectangle imageRechteck = FBild.getSurroundingRectangle(links
             ? getImageBreiteLinks()
             : getImageBreiteRechts(), links
             ? getImageHoeheLinks()
             : getImageHoeheRechts(), links
             ? AktuellerSchritt.FussLinksRichtung
             : AktuellerSchritt.FussRechtsRichtung, getDrehpunktRelativ(), getDrehpunktRelativ());
         // The rectangle from getSurroundingRectangle is relative, so it is moved to the foot's
         // drawing position.
         imageRechteck.setLocation(imageRechteck.x + posX, imageRechteck.y + posY);
         ImageSpace.add(imageRechteck);
         // The label box sits 5 px inside the image corner; with font size 12 and "5 a", the width
         // is 12*(3+1)/2 = 24 and the height is 12.
         Rectangle nrRechteck = new Rectangle(imageRechteck.x + 10/2, imageRechteck.y + 10/2,
             getFont().getSize() * (schrittText.length() + 1) / 2, getFont().getSize());
         // checkRechteck receives the labels placed so far and whether the image is taller than
         // wide; what it returns is stored.
         NrSpace.add(checkRechteck(nrRechteck, NrSpace, imageRechteck.height > imageRechteck.width));
      }

      @Override
      protected void paintComponent(Graphics g) {
         // Lets the superclass paint the background before the movement is drawn on top.
         super.paintComponent(g);
         paintGraphics2D((Graphics2D) g);
      }

      /**
       * Synchronized on the panel, so two paints never interleave; the outer catch logs any
       * failure instead of letting it escape from painting.
       */
      private synchronized void paintGraphics2D(Graphics2D g2d) {
         try {
            painting = true;
            // Re-layout happens only when the content width or the divider location differs from
            // the values stored at the last re-layout.
            if (Breite != getContentPane().getWidth() || Hoehe != getSplitpane().getDividerLocation()) {
               skalieren();
               // In expert mode outside full screen, the text area gains one column plus as many
               // columns as the spare pixels allow, within 10..300: 40 columns, 280 spare px and 8
               // px per column give 40+1+35 = 76.
               if (!isVollbild() && isExpertenmodus() && exists_JTextArea() && Breite != getContentPane().getWidth()) {
                  get_TextArea().setColumns(FMath.checkRange(get_TextArea().getColumns() //
                      + 1 //
                      + (getContentPane().getWidth() - get_TextArea().getPreferredSize().width - get_TextAreaBreiteKleinerAlsFenster()) / get_TextAreaSpaltenbreite(), 10, 300));
               }
               // Storing the new size makes later paints skip this block until the size changes
               // again.
               Breite = getContentPane().getWidth();
               Hoehe = getSplitpane().getDividerLocation();
               if (isAspect() && isAspectOK()) { // falls immer auf richtigem Verhaeltnis bestehen
                  // Stretches xMax to match yMin in the required ratio: aspect 4:3, yMin 300 and
                  // xMax 350 give (1200-1050)/3 = 50, so xMax becomes 400.
                  xMax += (yMin * getAspectX() - xMax * getAspectY()) / getAspectY();
               }
               // Splits vertically when more than one row fits below the drawing and the unused
               // width share is smaller than the unused height share: Breite 1000, xMax 900, Hoehe
               // 800 and yMin 500 give 80000 < 300000.
               if (Hoehe > yMin + getHoeheZeile() && (Breite - xMax) * Hoehe < Breite * (Hoehe - yMin)) {
                  getSplitpaneZeichnung().setOrientation(JSplitPane.VERTICAL_SPLIT);
                  // If fewer than three table rows would fit below the drawing, the whole height
                  // goes to the drawing.
                  getSplitpaneZeichnung().setDividerLocation(Hoehe - yMin < 3 * getSchritteTable().getRowHeight() ? Hoehe : yMin);
               }
               else {
                  getSplitpaneZeichnung().setOrientation(JSplitPane.HORIZONTAL_SPLIT);
                  // Likewise, if fewer than two columns fit beside the drawing, the whole width
                  // goes to the drawing.
                  getSplitpaneZeichnung().setDividerLocation(Breite - xMax < 2 * Breite1Spalte ? Breite : xMax);
                  if (isAspect() && isAspectOK()) {
                     // Here the ratio is applied to the panel's actual height, and the panel is
                     // resized to it.
                     xMax += (getHeight() * getAspectX() - xMax * getAspectY()) / getAspectY();
                     setSize(xMax, getHeight());
                  }
               }
               if (existsBilderFuerBildschirmshowButton()) {
                  updateBilderFuerBildschirmshowButtonText();
               }
               if (isTitelundBewegungInZeichnungAnzeigen()) {
                  setGroesseTitelInZeichnung();
               }
            }
            // Nothing is drawn until the footprint image and the step list both exist.
            if (FussabdruckImage != null && Schritte != null) {
               XformStandard = g2d.getTransform();
               if (isZeigeNummer()) {
                  ImageSpace.clear();
                  NrSpace.clear();
                  NrText.clear();
               }
               g2d.setPaint(FarbeRaster);
               // Frame around the drawing area, xMax wide and yMin high.
               g2d.drawRoundRect(xMin, 0, xMax, yMin, 10, 10);
               if (isRaster()) {
                  zeichnenRaster(g2d);
               }

               // The pivot is half the footprint width: 42 gives 21.
               setDrehpunktRelativ(FussabdruckBreite / 2);
               SchrittePos = FMath.checkRange(SchrittePos, 0, Schritte.size() - 1);

               // The slider is set before getLetzteSchritte() is read below, so the window covers
               // all previous sub-steps of the movement, or of the section.
               if (isAlleVorigenTeilschritteEinerBewegungAnzeigen()) {
                  getLetzteSchritteSlider().setValue(getAnzahlVorigeTeilschritte(isAbspielenVorwaerts()));
               }
               else
                  if (isAlleVorigenTeilschritteEinesAbschnittesAnzeigen()) {
                     getLetzteSchritteSlider().setValue(getAnzahlVorigeTeilschritteAbschnitt(isAbspielenVorwaerts()));
                  }

               // First step of the window: with SchrittePos 10 and 3 previous steps, forward play
               // starts at 7 and backward play starts at 13, clamped to the list.
               int aktuellePos = FMath.checkRange(isAbspielenVorwaerts() ? SchrittePos - getLetzteSchritte() : SchrittePos + getLetzteSchritte(), 0, Schritte.size() - 1);

               // Blur factors 20 and 80 over a window of 3 steps give (80-20)/100/3 = 0.2 per
               // step, clamped to 0..1.
               setVerwischungsfaktorAbstand(FMath.checkRange((getVerwischungsfaktor2() - getVerwischungsfaktor1()) / 100f / Math.abs(SchrittePos - aktuellePos), 0f, 1f));
               // Walks from the window start toward SchrittePos and stops after drawing it; the
               // loop condition also stops at either end of the list.
               do {
                  AktuellerSchritt = Schritte.get(aktuellePos);
                  doSchritt(g2d, aktuellePos);
                  if (aktuellePos == SchrittePos) break;

                  aktuellePos = isAbspielenVorwaerts() ? aktuellePos + 1 : aktuellePos - 1;
               } while (aktuellePos >= 0 && (Schritte == null || aktuellePos < Schritte.size()));
               // Each non-negative entry in the step's Angreifer list indexes an attacker step,
               // which is drawn at the main position; AktuellerSchritt is then restored for the
               // slider and the hand order.
               if (hasAktiveAngreifer()) {
                  for (int element: AktuellerSchritt.Angreifer) {
                     if (element >= 0) {
                        AktuellerSchritt = SchritteAngreifer.get(element);
                        doSchritt(g2d, aktuellePos);
                     }
                  }
                  AktuellerSchritt = Schritte.get(aktuellePos);
               }

               schreibenTitelundBewegung(g2d);
               schreibenDauer(g2d);

               getSchrittSlider().setValue(AktuellerSchritt.Nr);
               // During a move, the first Punkte entry is the main figure and any further entries
               // are attackers; without active attackers the loop ends after the first entry.
               if (is_Moving()) {
                  boolean istAngreifer = false;
                  for (Punkte aPunkte2: aPunkte) {
                     if (aPunkte2.PunkteFussLinks != null) {
                        try {
                           // Picks the foot image: the target image when the foot turns on the
                           // ground, the original image before PunkteBisBoden, the target image
                           // after PunkteAbBoden, and "FussInDerLuft" in between. Angles rise
                           // linearly: Org 0, Delta 90 and index 5 of 10 give 45. Subtracting the
                           // pivot centres the image on the point.
                           zeichnenFuss(g2d, aPunkte2.DrehenFussNichtInDerLuftLinks
                               ? aPunkte2.MovingZielFussLinks
                               : PunkteIndex < aPunkte2.PunkteBisBoden
                                   ? aPunkte2.MovingOrgFussLinks
                                   : PunkteIndex > aPunkte2.PunkteAbBoden ? aPunkte2.MovingZielFussLinks : "FussInDerLuft",
                               true, SchrittePos, Math.round(aPunkte2.PunkteFussLinks[PunkteIndex].x - getDrehpunktRelativ()), Math.round(aPunkte2.PunkteFussLinks[PunkteIndex].y - getDrehpunktRelativ()), aPunkte2.DrehenEbeneOrgFussLinks + aPunkte2.DrehenEbeneDeltaFussLinks * PunkteIndex / aPunkte2.PunkteFussLinks.length, aPunkte2.Drehen3DXOrgFussLinks + aPunkte2.Drehen3DXDeltaFussLinks * PunkteIndex / aPunkte2.PunkteFussLinks.length,
                               aPunkte2.Drehen3DYOrgFussLinks + aPunkte2.Drehen3DYDeltaFussLinks * PunkteIndex / aPunkte2.PunkteFussLinks.length, istAngreifer);
                        } catch (Exception e) {}
                     }
                     if (aPunkte2.PunkteFussRechts != null) {
                        try {
                           zeichnenFuss(g2d, aPunkte2.DrehenFussNichtInDerLuftRechts
                               ? aPunkte2.MovingZielFussRechts
                               : PunkteIndex < aPunkte2.PunkteBisBoden
                                   ? aPunkte2.MovingOrgFussRechts
                                   : PunkteIndex > aPunkte2.PunkteAbBoden ? aPunkte2.MovingZielFussRechts : "FussInDerLuft", false, SchrittePos, Math.round(aPunkte2.PunkteFussRechts[PunkteIndex].x - getDrehpunktRelativ()), Math.round(aPunkte2.PunkteFussRechts[PunkteIndex].y - getDrehpunktRelativ()), aPunkte2.DrehenEbeneOrgFussRechts
                               + aPunkte2.DrehenEbeneDeltaFussRechts * PunkteIndex / aPunkte2.PunkteFussRechts.length, aPunkte2.Drehen3DXOrgFussRechts + aPunkte2.Drehen3DXDeltaFussRechts * PunkteIndex / aPunkte2.PunkteFussRechts.length, aPunkte2.Drehen3DYOrgFussRechts + aPunkte2.Drehen3DYDeltaFussRechts * PunkteIndex / aPunkte2.PunkteFussRechts.length, istAngreifer);
                        } catch (Exception e) {}
                     }
                     // The left hand is drawn before the right unless HandLinksOben is set, in
                     // which case it is drawn after the right (the block below) and so paints over
                     // it.
                     if (!AktuellerSchritt.HandLinksOben && aPunkte2.PunkteHandLinks != null) {
                        try {
                           // Hands switch from the original to the target image at PunkteBisBoden
                           // and, unlike feet, are not offset by the pivot.
                           zeichnenHand(g2d, SchrittePos, PunkteIndex < aPunkte2.PunkteBisBoden ? aPunkte2.MovingOrgHandLinks : aPunkte2.MovingZielHandLinks, true, Math.round(aPunkte2.PunkteHandLinks[PunkteIndex].x), Math.round(aPunkte2.PunkteHandLinks[PunkteIndex].y),
                               aPunkte2.DrehenEbeneOrgHandLinks + aPunkte2.DrehenEbeneDeltaHandLinks * PunkteIndex / aPunkte2.PunkteHandLinks.length, aPunkte2.Drehen3DXOrgHandLinks + aPunkte2.Drehen3DXDeltaHandLinks * PunkteIndex / aPunkte2.PunkteHandLinks.length,
                               aPunkte2.Drehen3DYOrgHandLinks + aPunkte2.Drehen3DYDeltaHandLinks * PunkteIndex / aPunkte2.PunkteHandLinks.length, istAngreifer);
                        } catch (Exception e) {}
                     }
                     if (aPunkte2.PunkteHandRechts != null) {
                        try {
                           zeichnenHand(g2d, SchrittePos,
                               PunkteIndex < aPunkte2.PunkteBisBoden ? aPunkte2.MovingOrgHandRechts : aPunkte2.MovingZielHandRechts,
                               false, Math.round(aPunkte2.PunkteHandRechts[PunkteIndex].x), Math.round(aPunkte2.PunkteHandRechts[PunkteIndex].y), aPunkte2.DrehenEbeneOrgHandRechts + aPunkte2.DrehenEbeneDeltaHandRechts * PunkteIndex / aPunkte2.PunkteHandRechts.length,
                               aPunkte2.Drehen3DXOrgHandRechts + aPunkte2.Drehen3DXDeltaHandRechts * PunkteIndex / aPunkte2.PunkteHandRechts.length, aPunkte2.Drehen3DYOrgHandRechts + aPunkte2.Drehen3DYDeltaHandRechts * PunkteIndex / aPunkte2.PunkteHandRechts.length, istAngreifer);
                        } catch (Exception e) {}
                     }
                     if (AktuellerSchritt.HandLinksOben && aPunkte2.PunkteHandLinks != null) {
                        try {
                           zeichnenHand(g2d, SchrittePos, PunkteIndex < aPunkte2.PunkteBisBoden ? aPunkte2.MovingOrgHandLinks : aPunkte2.MovingZielHandLinks, true, Math.round(aPunkte2.PunkteHandLinks[PunkteIndex].x), Math.round(aPunkte2.PunkteHandLinks[PunkteIndex].y),
                               aPunkte2.DrehenEbeneOrgHandLinks + aPunkte2.DrehenEbeneDeltaHandLinks * PunkteIndex / aPunkte2.PunkteHandLinks.length, aPunkte2.Drehen3DXOrgHandLinks + aPunkte2.Drehen3DXDeltaHandLinks * PunkteIndex / aPunkte2.PunkteHandLinks.length,
                               aPunkte2.Drehen3DYOrgHandLinks + aPunkte2.Drehen3DYDeltaHandLinks * PunkteIndex / aPunkte2.PunkteHandLinks.length, istAngreifer);
                        } catch (Exception e) {}
                     }
                     if (aPunkte2.PunkteHuefte != null) {
                        try {
                           zeichnenHuefte(g2d, SchrittePos, Math.round(aPunkte2.PunkteHuefte[PunkteIndex].x), Math.round(aPunkte2.PunkteHuefte[PunkteIndex].y), aPunkte2.DrehenEbeneOrgHuefte + aPunkte2.DrehenEbeneDeltaHuefte * PunkteIndex / aPunkte2.PunkteHuefte.length,
                               aPunkte2.Drehen3DXOrgHuefte + aPunkte2.Drehen3DXDeltaHuefte * PunkteIndex / aPunkte2.PunkteHuefte.length, aPunkte2.Drehen3DYOrgHuefte + aPunkte2.Drehen3DYDeltaHuefte * PunkteIndex / aPunkte2.PunkteHuefte.length);
                        } catch (Exception e) {}
                     }
                     if (aPunkte2.PunkteSchulter != null) {
                        try {
                           // The head's progress runs faster by
                           // FaktorKopfSchnellerDrehenAlsSchulter and is capped at the array
                           // length: with factor 2 and length 10, index 3 uses 6/10 of DeltaKopf
                           // and index 7 already uses the full delta.
                           zeichnenSchulterUndKopf(g2d, SchrittePos, Math.round(aPunkte2.PunkteSchulter[PunkteIndex].x), Math.round(aPunkte2.PunkteSchulter[PunkteIndex].y), aPunkte2.DrehenEbeneOrgSchulter + aPunkte2.DrehenEbeneDeltaSchulter * PunkteIndex / aPunkte2.PunkteSchulter.length,
                               aPunkte2.DrehenEbeneOrgKopf + aPunkte2.DrehenEbeneDeltaKopf * Math.min(Math.round(PunkteIndex * FaktorKopfSchnellerDrehenAlsSchulter), aPunkte2.PunkteSchulter.length) / aPunkte2.PunkteSchulter.length, aPunkte2.Drehen3DXOrgSchulter + aPunkte2.Drehen3DXDeltaSchulter * PunkteIndex / aPunkte2.PunkteSchulter.length,
                               aPunkte2.Drehen3DYOrgSchulter + aPunkte2.Drehen3DYDeltaSchulter * PunkteIndex / aPunkte2.PunkteSchulter.length);
                        } catch (Exception e) {}
                     }
                     if (!hasAktiveAngreifer()) {
                        break;
                     }
                     istAngreifer = true;
                  }
               }
               // Numbers are written after all figures, so they lie on top.
               if (isZeigeNummer()) {
                  schreibenZeigeNr(g2d);
               }
            }

            // The table filter is rebuilt only when the position, the window length or the
            // direction changed since the last paint.
            if (SchrittePos != SchrittePosLetztesPaint || getLetzteSchritte() != getLetzteSchritteLetztesPaint() || isAbspielenVorwaerts() != isAbspielenVorwaertsLetztesPaint()) {
               HauptHilfsFilter.clear();
               // Column 0 must lie in SchrittePos-n..SchrittePos (SchrittePos 10 and n 3 give >6
               // and <11, so rows 7 to 10), or be any value above -1 when n is -1; column 1 must
               // equal 0.
               HauptHilfsFilter.add(RowFilter.numberFilter(ComparisonType.AFTER, new Integer(getLetzteSchritte() == -1 ? -1 : SchrittePos - getLetzteSchritte() - 1), 0));
               HauptHilfsFilter.add(RowFilter.numberFilter(ComparisonType.BEFORE, new Integer(SchrittePos + 1), 0));
               HauptHilfsFilter.add(RowFilter.numberFilter(ComparisonType.EQUAL, new Integer(0), 1));
               HauptFilter = RowFilter.andFilter(HauptHilfsFilter);
               // Attacker rows show column 0 equal to SchrittePos, and also need column 1 above -1
               // unless inactive attackers' descriptions are shown; they are OR-combined with the
               // main filter.
               if (isAngreiferAnzeigen()) {
                  AngreiferHilfsFilter.clear();
                  AngreiferHilfsFilter.add(RowFilter.numberFilter(ComparisonType.EQUAL, new Integer(SchrittePos), 0));
                  if (!isBeschreibungInaktiverAngreiferZeigen()) {
                     AngreiferHilfsFilter.add(RowFilter.numberFilter(ComparisonType.AFTER, new Integer(-1), 1));
                  }
                  AngreiferFilter = RowFilter.andFilter(AngreiferHilfsFilter);
                  TableFilter.clear();
                  TableFilter.add(HauptFilter);
                  TableFilter.add(AngreiferFilter);
                  SchritteTableSorter.setRowFilter(RowFilter.orFilter(TableFilter));
               }
               else {
                  SchritteTableSorter.setRowFilter(HauptFilter);
               }
            }
            try {
               // Scrolls to the last visible row in forward play and to the first in backward
               // play; any exception here, for example with an empty view, is ignored.
               getSchritteTable().scrollRectToVisible(new Rectangle(getSchritteTable().getCellRect((isAbspielenVorwaerts() ? SchritteTableSorter.getViewRowCount() - 1 : 0), 3, true)));
            } catch (Exception e) {}
            // These values are the baseline for the change test on the next paint.
            SchrittePosLetztesPaint = SchrittePos;
            setLetzteSchritteLetztesPaint(getLetzteSchritte());
            setAbspielenVorwaertsLetztesPaint(isAbspielenVorwaerts());
            painting = false;
         } catch (Exception e) {
            // Logs the error together with the current separator string, then prints the stack
            // trace.
            FProt.instance().prot(Texte.get("Fehler") + " in Paint: " + Texte.get("Trennzeichen") + " >" + getTrennzeichenString() + "<");
            e.printStackTrace();
         }
      }

      /**
       * Shorthand for saveGraphics2D with the flag set to false.
       */
      void saveGraphics2D() {
         saveGraphics2D(false);
      }
   }

}

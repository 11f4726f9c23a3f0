/*
 * Draws one frame of a recorded step sequence on a Swing panel: foot images, hand boxes, hip
 * markers and the curves linking one step to its neighbour. The list Schritte and the index
 * SchrittePos are the shared state, and every drawing method compares its own step index with
 * SchrittePos to decide whether to draw that step and how strongly to blur it. Model positions are
 * in units of FussabdruckHoehe pixels. They are offset from xNull/yNull, with y flipped so that
 * larger model y values appear higher on screen. The playback direction decides whether curves
 * come from the previous step or the next one.
 */
package de.dorrira.jfi.Taekwondo;

import de.dorrira.jfi.Uti.FBild;
import de.dorrira.jfi.Uti.Quader;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.FilteredImageSource;
import java.util.ArrayList;
import javax.swing.JApplet;
import javax.swing.JPanel;

/**
 * Applet that holds the ZeichnenBewegung drawing panel declared inside it.
 */
public class HyongPlayer extends JApplet {

    /**
     * Panel that renders the current step: feet as rotated and mirrored images, hands as Quader
     * boxes, and curves between steps; earlier steps and attacker parts are drawn blurred.
     */
    class ZeichnenBewegung extends JPanel {
        /**
         * Transform restored after each rotated foot; because it is set back rather than inverted,
         * whatever it holds becomes the transform for all later drawing.
         */
        private AffineTransform XformStandard = null;
        
        /**
         * Source images for the three foot kinds; zeichnenFuss picks one by its art string and
         * derives blurred, filtered, 3D-rotated or mirrored copies from it per call.
         */
        BufferedImage FussInDerLuftImage = null;
        BufferedImage FussabdruckImage = null;
        BufferedImage FussballenImage = null;
        /**
         * Step whose AngreiferNr and AngreiferInaktiv decide which blur factors apply to attacker
         * feet and hands.
         */
        Schritt AktuellerSchritt = new Schritt();

        /**
         * Box chosen by the int overload of zeichnenHand on every call; it keeps the last chosen
         * box between calls.
         */
        private Quader HandZeichnen = null;

        /* Hintergrund-Farben */
        private final Color FarbeHintergrundDauer = Color.LIGHT_GRAY;
        /** Huefte */
        private final Color FarbeHuefte = Color.BLUE;
        /** Schulter */
        private final Color FarbeSchulter = Color.BLACK;
        
        /** Text-Farben der Angreifer-Daten */
        private final Color FarbeTextAngreifer = Color.RED;

        /** Text-Farben der Gewichts-Daten */
        private final Color FarbeTextGewicht = Color.BLACK;
        
        /**
         * Pixels per model unit; every relative position is multiplied by this before rounding,
         * e.g. 0.35 becomes 35 pixels.
         */
        int FussabdruckHoehe = 100;
        /**
         * Index into Schritte of the step being shown; volatile so that a change made on another
         * thread is seen by the painting code.
         */
        volatile int SchrittePos;
        
        /**
         * Screen origin for model coordinates; x is added to xNull, while y is subtracted from
         * yNull.
         */
        int xNull, yNull;

        /**
         * Ordered steps of the sequence; curves read the element at SchrittePos and the one before
         * or after it.
         */
        volatile ArrayList<Schritt> Schritte;

        /**
         * Draws curves from the neighbouring step to the current one. The guard keeps the
         * neighbour index in range: forwards needs SchrittePos > 0 to read SchrittePos-1,
         * backwards needs SchrittePos < size-1 to read SchrittePos+1, so with one step or at
         * either end nothing is drawn.
         */
        private void zeichnenBewegungskurven(Graphics2D g2d) {
            // Bewegungskurven vom vorigen (beim Rueckwaertsabspielen vom naechsten) Teilschritt zum aktuellen einzeichnen

            if ((isAbspielenVorwaerts() && SchrittePos > 0) || (!isAbspielenVorwaerts() && SchrittePos < Schritte.size()-1)) {
            	
                // Sets a default colour before the calls; each call below also passes its own
                // colour.
                g2d.setColor(FarbeTextGewicht);
                // Forwards, each curve starts at step SchrittePos-1, ends at SchrittePos and bends
                // through the Stuetzpunkt values stored on the current step; e.g. at SchrittePos 3
                // the curves run from step 2 to step 3.
                if (isAbspielenVorwaerts()) {
                	// Left foot curve: start is the previous left foot position, end is the
                	// current one, both taken directly in model units.
                	zeichnenBewegungskurve(g2d, Schritte.get(SchrittePos-1).FussLinksPosX, 
                			Schritte.get(SchrittePos-1).FussLinksPosY, 
                			Schritte.get(SchrittePos).StuetzpunktFussLinksRelMitteLiniePosX, 
                			Schritte.get(SchrittePos).StuetzpunktFussLinksRelMitteLiniePosY, 
                			Schritte.get(SchrittePos).FussLinksPosX, 
                			Schritte.get(SchrittePos).FussLinksPosY,
                			FarbeHintergrundDauer);

                	// Right foot curve, built the same way from the FussRechts fields.
                	zeichnenBewegungskurve(g2d, Schritte.get(SchrittePos-1).FussRechtsPosX, 
                			Schritte.get(SchrittePos-1).FussRechtsPosY, 
                			Schritte.get(SchrittePos).StuetzpunktFussRechtsRelMitteLiniePosX, 
                			Schritte.get(SchrittePos).StuetzpunktFussRechtsRelMitteLiniePosY, 
                			Schritte.get(SchrittePos).FussRechtsPosX, 
                			Schritte.get(SchrittePos).FussRechtsPosY,
                			FarbeHintergrundDauer);
                	
                    // Hand-, Schulter- und Hueftkurven nur, wenn beide Schritte Schulterdaten haben
                    if (!isHaendeNichtAnzeigen() 
                    		&& Schritte.get(SchrittePos-1).SchulterDatenVorhanden && Schritte.get(SchrittePos).SchulterDatenVorhanden) {
                    	// Left hand point is the left foot plus the shoulder offset from the left
                    	// foot plus the hand offset from the shoulder, for both the start and the
                    	// end step.
                    	zeichnenBewegungskurve(g2d, Schritte.get(SchrittePos-1).FussLinksPosX + Schritte.get(SchrittePos-1).SchulterRelFussLinksPosX + Schritte.get(SchrittePos-1).HandLinksRelSchulterPosX, 
                    			Schritte.get(SchrittePos-1).FussLinksPosY + Schritte.get(SchrittePos-1).SchulterRelFussLinksPosY + Schritte.get(SchrittePos-1).HandLinksRelSchulterPosY, 
                    			Schritte.get(SchrittePos).StuetzpunktHandLinksRelMitteLiniePosX, 
                    			Schritte.get(SchrittePos).StuetzpunktHandLinksRelMitteLiniePosY, 
                    			Schritte.get(SchrittePos).FussLinksPosX + Schritte.get(SchrittePos).SchulterRelFussLinksPosX + Schritte.get(SchrittePos).HandLinksRelSchulterPosX, 
                    			Schritte.get(SchrittePos).FussLinksPosY + Schritte.get(SchrittePos).SchulterRelFussLinksPosY + Schritte.get(SchrittePos).HandLinksRelSchulterPosY, 
                    			FarbeTextAngreifer);

                    	// The right hand is also anchored on the left foot plus shoulder offset;
                    	// only the hand offset switches to HandRechtsRelSchulter.
                    	zeichnenBewegungskurve(g2d, Schritte.get(SchrittePos-1).FussLinksPosX + Schritte.get(SchrittePos-1).SchulterRelFussLinksPosX + Schritte.get(SchrittePos-1).HandRechtsRelSchulterPosX, 
                    			Schritte.get(SchrittePos-1).FussLinksPosY + Schritte.get(SchrittePos-1).SchulterRelFussLinksPosY + Schritte.get(SchrittePos-1).HandRechtsRelSchulterPosY, 
                    			Schritte.get(SchrittePos).StuetzpunktHandRechtsRelMitteLiniePosX, 
                    			Schritte.get(SchrittePos).StuetzpunktHandRechtsRelMitteLiniePosY, 
                    			Schritte.get(SchrittePos).FussLinksPosX + Schritte.get(SchrittePos).SchulterRelFussLinksPosX + Schritte.get(SchrittePos).HandRechtsRelSchulterPosX, 
                    			Schritte.get(SchrittePos).FussLinksPosY + Schritte.get(SchrittePos).SchulterRelFussLinksPosY + Schritte.get(SchrittePos).HandRechtsRelSchulterPosY, 
                    			FarbeTextAngreifer);
                    }
                    if (!isSchulterNichtAnzeigen() 
                    		&& Schritte.get(SchrittePos-1).SchulterDatenVorhanden && Schritte.get(SchrittePos).SchulterDatenVorhanden) {
                    	// Shoulder point is the left foot plus SchulterRelFussLinks, drawn only
                    	// when both steps carry shoulder data and shoulders are not hidden.
                    	zeichnenBewegungskurve(g2d, Schritte.get(SchrittePos-1).FussLinksPosX + Schritte.get(SchrittePos-1).SchulterRelFussLinksPosX, 
                    			Schritte.get(SchrittePos-1).FussLinksPosY + Schritte.get(SchrittePos-1).SchulterRelFussLinksPosY, 
                    			Schritte.get(SchrittePos).StuetzpunktSchulterRelMitteLiniePosX, 
                    			Schritte.get(SchrittePos).StuetzpunktSchulterRelMitteLiniePosY, 
                    			Schritte.get(SchrittePos).FussLinksPosX + Schritte.get(SchrittePos).SchulterRelFussLinksPosX, 
                    			Schritte.get(SchrittePos).FussLinksPosY + Schritte.get(SchrittePos).SchulterRelFussLinksPosY,
                    			FarbeSchulter);
                    }
                    if (!isHuefteNichtAnzeigen() 
                    		&& Schritte.get(SchrittePos-1).SchulterDatenVorhanden && Schritte.get(SchrittePos).SchulterDatenVorhanden) {
                    	// Hip point adds HuefteRelSchulter on top of the shoulder point; this call
                    	// alone passes the extra argument 56.
                    	zeichnenBewegungskurve(g2d, Schritte.get(SchrittePos-1).FussLinksPosX + Schritte.get(SchrittePos-1).SchulterRelFussLinksPosX + Schritte.get(SchrittePos-1).HuefteRelSchulterPosX, 
                    			Schritte.get(SchrittePos-1).FussLinksPosY + Schritte.get(SchrittePos-1).SchulterRelFussLinksPosY + Schritte.get(SchrittePos-1).HuefteRelSchulterPosY, 
                    			Schritte.get(SchrittePos).StuetzpunktHuefteRelMitteLiniePosX, 
                    			Schritte.get(SchrittePos).StuetzpunktHuefteRelMitteLiniePosY, 
                    			Schritte.get(SchrittePos).FussLinksPosX + Schritte.get(SchrittePos).SchulterRelFussLinksPosX + Schritte.get(SchrittePos).HuefteRelSchulterPosX, 
                    			Schritte.get(SchrittePos).FussLinksPosY + Schritte.get(SchrittePos).SchulterRelFussLinksPosY + Schritte.get(SchrittePos).HuefteRelSchulterPosY,
                    			FarbeHuefte, 56);
                    }
                } else {
                	// Backwards, each curve starts at step SchrittePos+1 and ends at SchrittePos,
                	// and the Stuetzpunkt values come from step SchrittePos+1 instead of the
                	// current step; both foot curves here use FarbeTextAngreifer.
                	zeichnenBewegungskurve(g2d, Schritte.get(SchrittePos+1).FussLinksPosX, 
                			Schritte.get(SchrittePos+1).FussLinksPosY, 
                			Schritte.get(SchrittePos+1).StuetzpunktFussLinksRelMitteLiniePosX, 
                			Schritte.get(SchrittePos+1).StuetzpunktFussLinksRelMitteLiniePosY, 
                			Schritte.get(SchrittePos).FussLinksPosX, 
                			Schritte.get(SchrittePos).FussLinksPosY,
                			FarbeTextAngreifer);

                	// Right foot curve from the following step back to the current one.
                	zeichnenBewegungskurve(g2d, Schritte.get(SchrittePos+1).FussRechtsPosX, 
                			Schritte.get(SchrittePos+1).FussRechtsPosY, 
                			Schritte.get(SchrittePos+1).StuetzpunktFussRechtsRelMitteLiniePosX, 
                			Schritte.get(SchrittePos+1).StuetzpunktFussRechtsRelMitteLiniePosY, 
                			Schritte.get(SchrittePos).FussRechtsPosX, 
                			Schritte.get(SchrittePos).FussRechtsPosY,
                			FarbeTextAngreifer);
                	
                    // Hand-, Schulter- und Hueftkurven nur, wenn beide Schritte Schulterdaten haben
                    if (!isHaendeNichtAnzeigen() 
                    		&& Schritte.get(SchrittePos+1).SchulterDatenVorhanden && Schritte.get(SchrittePos).SchulterDatenVorhanden) {
                    	// Left hand curve for backward play, using the same foot plus shoulder
                    	// plus hand sum as in forward play.
                    	zeichnenBewegungskurve(g2d, Schritte.get(SchrittePos+1).FussLinksPosX + Schritte.get(SchrittePos+1).SchulterRelFussLinksPosX + Schritte.get(SchrittePos+1).HandLinksRelSchulterPosX, 
                    			Schritte.get(SchrittePos+1).FussLinksPosY + Schritte.get(SchrittePos+1).SchulterRelFussLinksPosY + Schritte.get(SchrittePos+1).HandLinksRelSchulterPosY, 
                    			Schritte.get(SchrittePos+1).StuetzpunktHandLinksRelMitteLiniePosX, 
                    			Schritte.get(SchrittePos+1).StuetzpunktHandLinksRelMitteLiniePosY, 
                    			Schritte.get(SchrittePos).FussLinksPosX + Schritte.get(SchrittePos).SchulterRelFussLinksPosX + Schritte.get(SchrittePos).HandLinksRelSchulterPosX, 
                    			Schritte.get(SchrittePos).FussLinksPosY + Schritte.get(SchrittePos).SchulterRelFussLinksPosY + Schritte.get(SchrittePos).HandLinksRelSchulterPosY, 
                    			FarbeTextAngreifer);

                    	// Right hand curve for backward play, again anchored on the left foot and
                    	// shoulder.
                    	zeichnenBewegungskurve(g2d, Schritte.get(SchrittePos+1).FussLinksPosX + Schritte.get(SchrittePos+1).SchulterRelFussLinksPosX + Schritte.get(SchrittePos+1).HandRechtsRelSchulterPosX, 
                    			Schritte.get(SchrittePos+1).FussLinksPosY + Schritte.get(SchrittePos+1).SchulterRelFussLinksPosY + Schritte.get(SchrittePos+1).HandRechtsRelSchulterPosY, 
                    			Schritte.get(SchrittePos+1).StuetzpunktHandRechtsRelMitteLiniePosX, 
                    			Schritte.get(SchrittePos+1).StuetzpunktHandRechtsRelMitteLiniePosY, 
                    			Schritte.get(SchrittePos).FussLinksPosX + Schritte.get(SchrittePos).SchulterRelFussLinksPosX + Schritte.get(SchrittePos).HandRechtsRelSchulterPosX, 
                    			Schritte.get(SchrittePos).FussLinksPosY + Schritte.get(SchrittePos).SchulterRelFussLinksPosY + Schritte.get(SchrittePos).HandRechtsRelSchulterPosY, 
                    			FarbeTextAngreifer);
                    }
                    if (!isSchulterNichtAnzeigen() 
                    		&& Schritte.get(SchrittePos+1).SchulterDatenVorhanden && Schritte.get(SchrittePos).SchulterDatenVorhanden) {
                    	// Shoulder curve for backward play, gated on both steps having shoulder
                    	// data.
                    	zeichnenBewegungskurve(g2d, Schritte.get(SchrittePos+1).FussLinksPosX + Schritte.get(SchrittePos+1).SchulterRelFussLinksPosX, 
                    			Schritte.get(SchrittePos+1).FussLinksPosY + Schritte.get(SchrittePos+1).SchulterRelFussLinksPosY, 
                    			Schritte.get(SchrittePos+1).StuetzpunktSchulterRelMitteLiniePosX, 
                    			Schritte.get(SchrittePos+1).StuetzpunktSchulterRelMitteLiniePosY, 
                    			Schritte.get(SchrittePos).FussLinksPosX + Schritte.get(SchrittePos).SchulterRelFussLinksPosX, 
                    			Schritte.get(SchrittePos).FussLinksPosY + Schritte.get(SchrittePos).SchulterRelFussLinksPosY, 
                    			FarbeSchulter);
                    }
                    if (!isHuefteNichtAnzeigen() 
                    		&& Schritte.get(SchrittePos+1).SchulterDatenVorhanden && Schritte.get(SchrittePos).SchulterDatenVorhanden) {
                    	// Hip curve for backward play, with the same extra argument 56 as in
                    	// forward play.
                    	zeichnenBewegungskurve(g2d, Schritte.get(SchrittePos+1).FussLinksPosX + Schritte.get(SchrittePos+1).SchulterRelFussLinksPosX + Schritte.get(SchrittePos+1).HuefteRelSchulterPosX, 
                    			Schritte.get(SchrittePos+1).FussLinksPosY + Schritte.get(SchrittePos+1).SchulterRelFussLinksPosY + Schritte.get(SchrittePos+1).HuefteRelSchulterPosY, 
                    			Schritte.get(SchrittePos+1).StuetzpunktHuefteRelMitteLiniePosX, 
                    			Schritte.get(SchrittePos+1).StuetzpunktHuefteRelMitteLiniePosY, 
                    			Schritte.get(SchrittePos).FussLinksPosX + Schritte.get(SchrittePos).SchulterRelFussLinksPosX + Schritte.get(SchrittePos).HuefteRelSchulterPosX, 
                    			Schritte.get(SchrittePos).FussLinksPosY + Schritte.get(SchrittePos).SchulterRelFussLinksPosY + Schritte.get(SchrittePos).HuefteRelSchulterPosY,
                    			FarbeHuefte, 56);
                    }
                	
                }

            }
        }
        

        /**
         * Zeichnet einen Fuss; vorige Teilschritte und Angreifer werden verwischt dargestellt.
         */
        private void zeichnenFuss(Graphics2D g2d, String art, boolean links, int aktuellePos, int posX, int posY, int richtung, int drehen3DX, int drehen3DY, boolean istAngreifer) {
            // Vorige Teilschritte nur zeichnen, wenn sie nicht nur als Text angezeigt werden sollen
            if (SchrittePos == aktuellePos || (SchrittePos != aktuellePos && !isVorigeTeilschritteNurTextAnzeigen())) {
            	// The pivot is filled in only when richtung is non-zero; otherwise the image is
            	// drawn without any rotation.
            	int drehPunktX = 0, drehPunktY = 0;

                BufferedImage image = null;
                // Case-insensitive match on art; any value other than the two named kinds,
                // including an unknown one, falls back to the footprint image.
                if (art.compareToIgnoreCase("FussInDerLuft") == 0) {
                	image = FussInDerLuftImage;
                } else if (art.compareToIgnoreCase("Fussballen") == 0) {
                	image = FussballenImage;
                } else {
                	image = FussabdruckImage;
                }
                // A defender step is blurred only when it is not the current step. Once the
                // current step has an attacker (AngreiferNr > 0), or the foot belongs to the
                // attacker, the else branch filters and blurs every foot, the current one
                // included.
                if (AktuellerSchritt.AngreiferNr <= 0 && !istAngreifer) {
                	// Je weiter der Teilschritt zurueckliegt, desto staerker verwischen
                	if (SchrittePos != aktuellePos) {
    	            	// Blur grows with distance from the current step: factor 1 is a
    	            	// percentage, while the distance step is added unscaled. For example, with
    	            	// factor 1 at 30, a step 0.1 and a distance of 3, the result is 0.30 +
    	            	// 2*0.1 = 0.50.
    	            	image = FBild.verwischen(image, getVerwischungsfaktor1()/100.0f + (Math.abs(SchrittePos-aktuellePos)-1)*getVerwischungsfaktorAbstand());
                	}
                } else {
    				// Runs the image through Filter via FilteredImageSource, converts it back to a
    				// BufferedImage, then blurs it with factor 4 when the attacker is inactive and
    				// factor 3 otherwise, each divided by 100.
    				image = FBild.verwischen(FBild.image2BufferedImage(Toolkit.getDefaultToolkit().createImage(new FilteredImageSource(image.getSource(), Filter))), (AktuellerSchritt.AngreiferInaktiv ? getVerwischungsfaktor4() : getVerwischungsfaktor3())/100.0f);
                }
                // The 3D tilt is applied after blurring and before the plane rotation; a zero tilt
                // on both axes leaves the image as it is.
                if (drehen3DX != 0 || drehen3DY != 0) {
                	image = FBild.drehen3D(image, drehen3DX, drehen3DY);
                }

                // Um den Drehpunkt rotieren
                if (richtung != 0) {
                	// The pivot uses the same relative offset on both axes, so it lies on the
                	// diagonal from the image's top-left corner at posX/posY.
                	drehPunktX = posX+getDrehpunktRelativ();
                	drehPunktY = posY+getDrehpunktRelativ();
                	AffineTransform newXform = new AffineTransform();
                	newXform.rotate(Math.toRadians(richtung), drehPunktX, drehPunktY);
                	// Composes the rotation onto the current transform, so drawImage below is
                	// rotated about the pivot by richtung degrees.
                	g2d.transform(newXform);
                }

                // Rechter Fuss wird gespiegelt
                g2d.drawImage(links ? image : FBild.spiegeln(image), posX, posY, this);

                // Bildgroesse merken
                if (links) {
                	// Stores the size of the processed image, after blur and 3D tilt and before
                	// mirroring, separately for each side.
                	setImageBreiteLinks(image.getWidth());
                	setImageHoeheLinks(image.getHeight());
                } else {
                	setImageBreiteRechts(image.getWidth());
                	setImageHoeheRechts(image.getHeight());
                }

                // Transformation nach dem Zeichnen zuruecksetzen
                if (richtung != 0) {
                	// Only rotated draws changed the transform, so only they reset it.
                	g2d.setTransform(XformStandard);
                }
            }
        }
        
        /**
         * Rechnet die relative Handposition in Bildschirmkoordinaten um und zeichnet die Hand.
         */
        private void zeichnenHand(Graphics2D g2d, int aktuellePos, String art, boolean links, float posX, float relPosSchulterX, float relPosHandX, float posY, float relPosSchulterY, float relPosHandY, int richtung, int drehen3DX, int drehen3DY, boolean istAngreifer) {
            // Nur zeichnen, wenn Schulter- und Handposition gesetzt sind
            if ((relPosSchulterX != 0 || relPosSchulterY != 0) && (relPosHandX != 0 || relPosHandY != 0)) {
                // Converts to screen pixels by summing the foot, shoulder and hand offsets,
                // scaling and rounding. For example, 1.2 + 0.3 + 0.25 = 1.75 gives xNull + 175,
                // and 0.5 + 0.2 + 0.1 = 0.8 gives yNull - 80. Because Math.round on a float yields
                // an int, this resolves to the int overload. The guard skips the hand when either
                // the shoulder offset or the hand offset is zero on both axes.
                zeichnenHand(g2d, aktuellePos, art, links,
                		xNull + Math.round((posX + relPosSchulterX + relPosHandX) * FussabdruckHoehe), 
                		yNull - Math.round((posY + relPosSchulterY + relPosHandY) * FussabdruckHoehe), 
                		richtung, 
                		drehen3DX,
                		drehen3DY,
                		istAngreifer);
            }
        }
        
        /**
         * Waehlt den passenden Hand-Quader und zeichnet ihn.
         */
        private void zeichnenHand(Graphics2D g2d, int aktuellePos, String art, boolean links, int posX, int posY, int richtung, int drehen3DX, int drehen3DY, boolean istAngreifer) {
            // Placeholder only: every branch below assigns HandZeichnen again, so the left open
            // hand is not a fallback.
            HandZeichnen = getHandLinksQuader();

            if (!istAngreifer) {
	            // For the defender, the art string picks the box only when it is not "Hand" and
	            // open-hand display is off; in every other case the open hand of the matching side
	            // is used.
	            if (art.compareToIgnoreCase("Hand") != 0 && !isHaendeAlsOffeneHandAnzeigen()) {
	                if (art.compareToIgnoreCase("Faustabwehr") == 0) {
	                    if (links) {
	                        HandZeichnen = getFaustabwehrLinksQuader();
	                    } else {
	                        HandZeichnen = getFaustabwehrRechtsQuader();
	                    }
	                } else if (art.compareToIgnoreCase("Shinaiabwehr") == 0) {
	                    if (links) {
	                        HandZeichnen = getShinaiabwehrLinksQuader();
	                    } else {
	                        HandZeichnen = getShinaiabwehrRechtsQuader();
	                    }
	                } else if (links) {
	                    HandZeichnen = getFaustLinksQuader();
	                } else {
	                    HandZeichnen = getFaustRechtsQuader();
	                }
	            } else {
	                if (links) {
	                    HandZeichnen = getHandLinksQuader();
	                } else {
	                    HandZeichnen = getHandRechtsQuader();
	                }
	            }
            } else {
                // Attacker boxes follow the art string alone and ignore the open-hand display
                // setting; unknown art values fall back to a fist.
                if (art.compareToIgnoreCase("Hand") == 0) {
                    if (links) {
                        HandZeichnen = getAngreiferHandLinksQuader();
                    } else {
                        HandZeichnen = getAngreiferHandRechtsQuader();
                    }
                } else if (art.compareToIgnoreCase("Faustabwehr") == 0) {
                    if (links) {
                        HandZeichnen = getAngreiferFaustabwehrLinksQuader();
                    } else {
                        HandZeichnen = getAngreiferFaustabwehrRechtsQuader();
                    }
                } else if (art.compareToIgnoreCase("Shinaiabwehr") == 0) {
                    if (links) {
                        HandZeichnen = getAngreiferShinaiabwehrLinksQuader();
                    } else {
                        HandZeichnen = getAngreiferShinaiabwehrRechtsQuader();
                    }
                } else if (links) {
                    HandZeichnen = getAngreiferFaustLinksQuader();
                } else {
                    HandZeichnen = getAngreiferFaustRechtsQuader();
                }
            }
            
            // The image limit depends on whether playback is moving. Blur for attacker hands uses
            // factor 6 when inactive and factor 5 otherwise. Defender hands use 0 on the current
            // step and otherwise the same distance formula as the feet; here only istAngreifer
            // matters, not AngreiferNr.
            HandZeichnen.zeichnenQuader(g2d, posX, posY, richtung, drehen3DX, drehen3DY,
            		(is_Moving() ? getMaximaleAnzahlBilderHandBeiMoving() : getMaximaleAnzahlBilderHandBeiStandbild()), 
            		(istAngreifer ? (AktuellerSchritt.AngreiferInaktiv ? getVerwischungsfaktor6() : getVerwischungsfaktor5()) / 100.0f : 
            			(SchrittePos == aktuellePos ? 0.0f : getVerwischungsfaktor1() / 100.0f + (Math.abs(SchrittePos-aktuellePos)-1)*getVerwischungsfaktorAbstand())));
        }
        
        /**
         * Rechnet die relative Hueftposition in Bildschirmkoordinaten um und zeichnet die Huefte.
         */
        private void zeichnenHuefte(Graphics2D g2d, int aktuellePos, float posX, float relPosSchulterX, float relPosHuefteX, float posY, float relPosSchulterY, float relPosHuefteY, int richtung, int drehen3DX, int drehen3DY) {
            // Nur zeichnen, wenn eine relative Position gesetzt ist
            if (relPosSchulterX != 0 || relPosSchulterY != 0 || relPosHuefteX != 0 || relPosHuefteY != 0) {
                // Unlike the hand, the hip is drawn as soon as any one of the four offsets is
                // non-zero. It is scaled the same way and passed to the int overload.
                zeichnenHuefte(g2d, aktuellePos,
                		xNull + Math.round((posX + relPosSchulterX + relPosHuefteX) * FussabdruckHoehe), 
                		yNull - Math.round((posY + relPosSchulterY + relPosHuefteY) * FussabdruckHoehe), 
                		richtung, 
                		drehen3DX,
                		drehen3DY);
            }
        }
        
        
    }
}

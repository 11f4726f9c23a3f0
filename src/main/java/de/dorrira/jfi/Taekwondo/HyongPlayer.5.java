/*
 * Lays out and draws the steps of a form sequence inside an applet panel. The panel keeps the step
 * lists, the current position SchrittePos and pixel geometry (origin xNull/yNull, width xMax,
 * scale FussabdruckHoehe). Hand, fist and block shapes, the step JTable and measured sizes are
 * built lazily on first request and cached in fields. Around SchrittePos, it counts sub-steps
 * within a movement number or a section, maps footprint coordinates to pixel points on straight or
 * curved paths, and writes HTML table rows. It also builds output paths and image buffers whose
 * width can follow an aspect ratio.
 */
package de.dorrira.jfi.Taekwondo;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.Quader;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.geom.Point2D;
import java.awt.geom.QuadCurve2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import javax.swing.JApplet;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Applet whose drawing work is held by the inner panel in the zeichnen field.
 */
public class HyongPlayer extends JApplet {
	/**
	 * Null until assigned; getPunkteArray reads xNull, yNull and FussabdruckHoehe through this
	 * field rather than through its own instance.
	 */
	ZeichnenBewegung zeichnen = null;
	class ZeichnenBewegung extends JPanel {
		JTable SchritteTable = null; 
		private final ArrayList<String> NrText = new ArrayList<>();
		/**
		 * Passed to getBeschreibung as the test AngreiferNrMax<=1, so zero or one attacker gives
		 * the same description format.
		 */
		int AngreiferNrMax = 0;
		
		private Quader AngreiferFaustLinksQuader = null;
		private Quader AngreiferFaustRechtsQuader = null;
		private Quader AngreiferHandLinksQuader = null;
		private Quader AngreiferHandRechtsQuader = null;
		private Quader HandLinksQuader = null;
		private Quader HandRechtsQuader = null;
		private Quader AngreiferFaustabwehrLinksQuader = null;
		private Quader AngreiferFaustabwehrRechtsQuader = null;
		private int DrehpunktRelativ = 0;
		/**
		 * Pixels per footprint unit: with 100, a coordinate of 0.5 lands 50 px from the origin.
		 */
		int FussabdruckHoehe = 100;
		private int ImageBreiteLinks;
		private int ImageBreiteRechts;
		private int ImageHoeheLinks;
		private int ImageHoeheRechts;
		/**
		 * Zero means not measured yet; getBreite1Spalte fills it on first use.
		 */
		int Breite1Spalte;
		int HoeheZeile;
		/**
		 * Index into Schritte that all the counting methods work around; it must be valid for
		 * Schritte whenever they are called.
		 */
		volatile int SchrittePos;
		/**
		 * forceRepaintTabelle sets this to -1, a value that no step index can equal.
		 */
		int SchrittePosLetztesPaint;
		int xMax;
		/**
		 * Pixel origin for footprint coordinates; y is subtracted, so larger step y values are
		 * drawn higher up.
		 */
		int xNull;
		int yNull;

		volatile ArrayList<Schritt> Schritte ;
		volatile ArrayList<Schritt> SchritteAngreifer ;
		/**
		 * Step indices that mark section boundaries; getAnzahlVorigeTeilschritteAbschnitt indexes
		 * it by a step's Abschnitt value.
		 */
		volatile int[] AbschnitteTeilschritte;
		private Quader ShinaiabwehrRechtsQuader;
		private Quader ShinaiabwehrLinksQuader;
		private Quader AngreiferShinaiabwehrRechtsQuader;
		private Quader AngreiferShinaiabwehrLinksQuader;
		private Quader FaustabwehrLinksQuader;
		private Quader FaustabwehrRechtsQuader;
		private Quader FaustLinksQuader;
		private Quader FaustRechtsQuader;

		/**
		 * Opens the table and writes its header row; the table is not closed here. The Neu and
		 * Bemerkung columns depend on the same flags that erzeugeHtmlTabellenZeile checks, so
		 * header and rows keep the same columns only while those flags do not change in between.
		 */
		private void erzeugeHtmlTabellenTitel(final ArrayList<String> html, final boolean ohneNr,
				final boolean ohneTeil) {
			html.add("<table border=\"1\"><tr>");
			if (!ohneNr) {
				html.add("<td>" + Texte.get("Bewegung")+ "</td>");
			}
			if (!ohneTeil) {
				html.add("<td>" + Texte.get("Teil")+ "</td>");
			}
			html.add(
					"<td>" + Texte.get("Beschreibung") + "</td><td>" + Texte.get("Reaktion_auf") + "</td>"
					+ "<td>Makki</td><td>Sogi</td><td>" + Texte.get("Koerperdrehung_bzw_bewegung") + "</td>"
					+ "<td align=\"center\">" + Texte.get("Gewicht") + " " + Texte.get("links") + ":" + Texte.get("rechts") + "</td>"
					+ "<td align=\"center\">" + Texte.get("Dauer") + " (" + Texte.get("Sek") + ".)</td>");
			if (isBewegungIstNeu()) {
				html.add("<td align=\"center\">" + Texte.get("Neu") + "</td>");
			}
			if (isBewegungHatBemerkungen()) {
				html.add("<td>" + Texte.get("Bemerkung") + "</td>");
			}
			html.add("</tr>");
		}
		private void erzeugeHtmlTabellenZeile(final ArrayList<String> html, final Schritt schritt, final boolean ohneNr,
				final boolean ohneTeil) {
				erzeugeHtmlTabellenZeile(html, schritt, ohneNr, ohneTeil, 1);
		}
		/**
		 * Writes one table row; rowSpan is used only for the number cell.
		 */
		private void erzeugeHtmlTabellenZeile(final ArrayList<String> html, final Schritt schritt, final boolean ohneNr,
				final boolean ohneTeil, final int rowSpan) {
			// Element 0 holds the movement number text and element 1 the part text.
			final String[] schrittTeile = schritt.getBeschreibung(false, false, AngreiferNrMax<=1);
			html.add("<tr>");
			// The number cell is written only while the row-span flag is set, and the flag is
			// cleared right after. With rowSpan 3, the first row writes rowspan="3" and the next
			// rows leave the cell out, so the spanned cell covers them.
			if (!ohneNr && isErzeugenHTMLZeileRowSpan()) {
				html.add("<td" + (rowSpan > 1 && isErzeugenHTMLZeileRowSpan() ? " rowspan=\"" + rowSpan + "\"" : "") + ">" + schrittTeile[0] + "</td>");
				if (isErzeugenHTMLZeileRowSpan()) {
					setErzeugenHTMLZeileRowSpan(false);
				}
			}
			if (!ohneTeil) {
				// Empty cells get &nbsp; so that the bordered HTML cell still renders.
				html.add("<td>" + (schrittTeile[1].length()>0 ? schrittTeile[1] : "&nbsp;") + "</td>");
			}
			// A counter step appends the localised word and an optional kind, e.g. KonterArt "X"
			// gives " (Konter: X)" with the word taken from Texte.
			html.add("<td>" + (schritt.Beschreibung.length()>0 ? schritt.Beschreibung : "&nbsp;") + (schritt.Konter ? " (" + Texte.get("Konter") + (schritt.KonterArt.length()>0 ? ": " + schritt.KonterArt : "") + ")" : "") + "</td>");
			html.add("<td>" + (schritt.ReaktionAuf.length()>0 ? schritt.ReaktionAuf : "&nbsp;") + "</td>");
			html.add("<td>" + (schritt.Makki.length()>0 ? schritt.Makki : "&nbsp;") + "</td>");
			html.add("<td>" + (schritt.Sogi.length()>0 ? schritt.Sogi : "&nbsp;") + "</td>");
			html.add("<td>" + (schritt.Bewegung.length()>0 ? schritt.Bewegung : "&nbsp;") + "</td>");
			html.add("<td align=\"center\">" + schritt.GewichtLinks + ":" + schritt.GewichtRechts + "</td>");
			// Duration stays blank for attacker steps (AngreiferNr>0) and uses a decimal comma, so
			// 1.5 becomes "1,5".
			html.add("<td align=\"center\">" + (schritt.AngreiferNr>0 ? "" : (schritt.Dauer + "").replace('.',',')) + "&nbsp;" + "</td>");
			if (isBewegungIstNeu()) {
				html.add("<td align=\"center\">" + (schritt.Neu ? schritt.NeuArt : "&nbsp;") + "</td>");
			}
			if (isBewegungHatBemerkungen()) {
				html.add("<td>" + (schritt.Bemerkung.length()>0 ? schritt.Bemerkung : "&nbsp;") + "</td>");
			}
			html.add("</tr>");
		}
		/**
		 * Each exists method tests its field directly, so unlike the getters it never starts the
		 * lazy loading through setQuader.
		 */
		boolean existsAngreiferFaustabwehrLinksQuader() {
			if (AngreiferFaustabwehrLinksQuader != null) {
				return true;
			}
			return false;
		}

		boolean existsAngreiferFaustabwehrRechtsQuader() {
			if (AngreiferFaustabwehrRechtsQuader != null) {
				return true;
			}
			return false;
		}

		boolean existsAngreiferFaustLinksQuader() {
			if (AngreiferFaustLinksQuader != null) {
				return true;
			}
			return false;
		}

		boolean existsAngreiferFaustRechtsQuader() {
			if (AngreiferFaustRechtsQuader != null) {
				return true;
			}
			return false;
		}

		boolean existsAngreiferHandLinksQuader() {
			if (AngreiferHandLinksQuader != null) {
				return true;
			}
			return false;
		}

		boolean existsAngreiferHandRechtsQuader() {
			if (AngreiferHandRechtsQuader != null) {
				return true;
			}
			return false;
		}

		boolean existsAngreiferShinaiabwehrLinksQuader() {
			if (AngreiferShinaiabwehrLinksQuader != null) {
				return true;
			}
			return false;
		}

		boolean existsAngreiferShinaiabwehrRechtsQuader() {
			if (AngreiferShinaiabwehrRechtsQuader != null) {
				return true;
			}
			return false;
		}

		boolean existsFaustabwehrLinksQuader() {
			if (FaustabwehrLinksQuader != null) {
				return true;
			}
			return false;
		}

		boolean existsFaustabwehrRechtsQuader() {
			if (FaustabwehrRechtsQuader != null) {
				return true;
			}
			return false;
		}

		boolean existsFaustLinksQuader() {
			if (FaustLinksQuader != null) {
				return true;
			}
			return false;
		}

		boolean existsFaustRechtsQuader() {
			if (FaustRechtsQuader != null) {
				return true;
			}
			return false;
		}

		boolean existsHandLinksQuader() {
			if (HandLinksQuader != null) {
				return true;
			}
			return false;
		}

		boolean existsHandRechtsQuader() {
			if (HandRechtsQuader != null) {
				return true;
			}
			return false;
		}

		boolean existsShinaiabwehrLinksQuader() {
			if (ShinaiabwehrLinksQuader != null) {
				return true;
			}
			return false;
		}

		boolean existsShinaiabwehrRechtsQuader() {
			if (ShinaiabwehrRechtsQuader != null) {
				return true;
			}
			return false;
		}

		/**
		 * Makes the next comparison against the last painted position fail, so the table counts as
		 * changed.
		 */
		void forceRepaintTabelle() {
			SchrittePosLetztesPaint = -1;
		}

		/**
		 * Each getter loads the shapes on first use through setQuader, with the shape from the
		 * outer applet and a type key.
		 */
		Quader getAngreiferFaustabwehrLinksQuader() {
			if (AngreiferFaustabwehrLinksQuader == null) {
				setQuader(HyongPlayer.this.getFaustabwehr(), "Faustabwehr");
			}
			return AngreiferFaustabwehrLinksQuader;
		}

		/**
		 * The null test is on the left field: setQuader runs only while the left shape is unset,
		 * and the right field is then returned as it stands.
		 */
		Quader getAngreiferFaustabwehrRechtsQuader() {
			if (AngreiferFaustabwehrLinksQuader == null) {
				setQuader(HyongPlayer.this.getFaustabwehr(), "Faustabwehr");
			}
			return AngreiferFaustabwehrRechtsQuader;
		}

		Quader getAngreiferFaustLinksQuader() {
			if (AngreiferFaustLinksQuader == null) {
				setQuader(HyongPlayer.this.getFaust(), "Faust");
			}
			return AngreiferFaustLinksQuader;
		}

		Quader getAngreiferFaustRechtsQuader() {
			if (AngreiferFaustLinksQuader == null) {
				setQuader(HyongPlayer.this.getFaust(), "Faust");
			}
			return AngreiferFaustRechtsQuader;
		}

		Quader getAngreiferHandLinksQuader() {
			if (AngreiferHandLinksQuader == null) {
				setQuader(HyongPlayer.this.getHand(), "Hand");
			}
			return AngreiferHandLinksQuader;
		}

		Quader getAngreiferHandRechtsQuader() {
			if (AngreiferHandLinksQuader == null) {
				setQuader(HyongPlayer.this.getHand(), "Hand");
			}
			return AngreiferHandRechtsQuader;
		}

		Quader getAngreiferShinaiabwehrLinksQuader() {
			if (AngreiferShinaiabwehrLinksQuader == null) {
				setQuader(HyongPlayer.this.getShinaiabwehr(), "Shinaiabwehr");
			}
			return AngreiferShinaiabwehrLinksQuader;
		}

		Quader getAngreiferShinaiabwehrRechtsQuader() {
			if (AngreiferShinaiabwehrLinksQuader == null) {
				setQuader(HyongPlayer.this.getShinaiabwehr(), "Shinaiabwehr");
			}
			return AngreiferShinaiabwehrRechtsQuader;
		}
		/**
		 * Scans up to 20 entries on each side of SchrittePos and counts those with the same Nr.
		 * When attackers are active, it adds each attacker index of a counted step whose
		 * NrText+Teil text equals that step's own. Example: entries 4, 5 and 6 share Nr 3 and
		 * SchrittePos is 5, so without attackers the result is 3.
		 */
		private int getAnzahlTeilschritte(final boolean mitAngreifer) {
			int anzahl = 0;
			for (int i = -20; i <= 20; i++) {
				if (SchrittePos+i >= 0 && SchrittePos+i < Schritte.size()
						&& Schritte.get(SchrittePos+i).Nr == Schritte.get(SchrittePos).Nr) {
					anzahl++;
					if (mitAngreifer && HyongPlayer.this.hasAktiveAngreifer()) {
						for (final int element : Schritte.get(SchrittePos+i).Angreifer) {
							if (element  >= 0 &&
									(SchritteAngreifer.get(element).NrText+SchritteAngreifer.get(element).Teil)
									.compareTo(Schritte.get(SchrittePos+i).NrText+Schritte.get(SchrittePos+i).Teil)
									== 0) {
								anzahl++;
							}
						}
					}
					if (Schritte.get(SchrittePos+i).Nr > Schritte.get(SchrittePos).Nr) {
						break;
					}
				}
			}
			return anzahl;
		}
		/**
		 * Forwards, it counts the unbroken run of earlier entries with the current Nr; backwards,
		 * it counts the run of later ones. Example: SchrittePos 5, entries 3 and 4 share its Nr
		 * and entry 2 does not, so forwards gives 2.
		 */
		private int getAnzahlVorigeTeilschritte(final boolean richtungVorwaerts) {
			int anzahl = 0;
			if (richtungVorwaerts) {
				if (SchrittePos > 0) {
					for (int i = SchrittePos-1; i >= 0; --i) {
						if (Schritte.get(SchrittePos).Nr == Schritte.get(i).Nr) {
							anzahl++;
						} else {
							break;
						}
					}
				}
			} else {
				if (SchrittePos < Schritte.size()+1) {
					for (int i = SchrittePos+1; i < Schritte.size(); ++i) {
						if (Schritte.get(SchrittePos).Nr == Schritte.get(i).Nr) {
							anzahl++;
						} else {
							break;
						}
					}
				}
			}
			return anzahl;
		}
		/**
		 * Returns -1 when the sequence has no sections. Forwards, it gives the distance from the
		 * boundary of the previous section, e.g. Abschnitt 2, boundary[1]=10, SchrittePos 14 gives
		 * 4; section 0 gives -1 and position 0 gives 0.
		 */
		private int getAnzahlVorigeTeilschritteAbschnitt(final boolean richtungVorwaerts) {
			int anzahl = 0;
			if (!HyongPlayer.this.isSchrittfolgeHatAbschnitte()) {
				anzahl = -1;
			} else if (richtungVorwaerts) {
				if (SchrittePos > 0) {
					if (Schritte.get(SchrittePos).Abschnitt > 0) {
						anzahl = SchrittePos - AbschnitteTeilschritte[Schritte.get(SchrittePos).Abschnitt-1];
					} else {
						anzahl = -1;
					}
				}
			} else {
				// Backwards, it counts to the section's boundary less one, e.g. boundary[2]=20 at
				// position 14 gives 5. When Abschnitt is past the array, the previous boundary is
				// used.
				if (SchrittePos < Schritte.size()+1) {
					if (Schritte.get(SchrittePos).Abschnitt < AbschnitteTeilschritte.length) {
						anzahl = AbschnitteTeilschritte[Schritte.get(SchrittePos).Abschnitt] - SchrittePos - 1;
					} else {
						anzahl = AbschnitteTeilschritte[Schritte.get(SchrittePos).Abschnitt-1] - SchrittePos - 1;
					}
				}
			}
			return anzahl;
		}
		/**
		 * Measured once with the table font on a fixed sample string and cached while non-zero.
		 */
		int getBreite1Spalte() {
			if (Breite1Spalte == 0) {
				final FontMetrics metrics = getSchritteTable().getFontMetrics(getSchritteTable().getFont());
				Breite1Spalte = metrics.stringWidth("BewegungBew");
			}
			return Breite1Spalte;
		}
		/**
		 * Starts from the panel size; BufferedImage rejects a width or height of zero. With the
		 * aspect setting on and valid, xMax becomes about height*aspectX/aspectY: h=600, 16:9,
		 * xMax=800 gives 800+(9600-7200)/9=1066. That changed xMax also goes into the size suffix
		 * of getPfad.
		 */
		private BufferedImage getBufferedImage() {
			BufferedImage bufferedImage = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_ARGB);
			if (HyongPlayer.this.isAspect() && HyongPlayer.this.isAspectOK()) {
				xMax = xMax + (getHeight()*HyongPlayer.this.getAspectX()-xMax*HyongPlayer.this.getAspectY())/HyongPlayer.this.getAspectY();
				bufferedImage = new BufferedImage(xMax, getHeight(), BufferedImage.TYPE_INT_ARGB);
			}
			return bufferedImage;
		}
		private int getDrehpunktRelativ() {
			return DrehpunktRelativ;
		}
		Quader getFaustabwehrLinksQuader() {
			if (FaustabwehrLinksQuader == null) {
				setQuader(HyongPlayer.this.getFaustabwehr(), "Faustabwehr");
			}
			return FaustabwehrLinksQuader;
		}
		Quader getFaustabwehrRechtsQuader() {
			if (FaustabwehrLinksQuader == null) {
				setQuader(HyongPlayer.this.getFaustabwehr(), "Faustabwehr");
			}
			return FaustabwehrRechtsQuader;
		}
		Quader getFaustLinksQuader() {
			if (FaustLinksQuader == null) {
				setQuader(HyongPlayer.this.getFaust(), "Faust");
			}
			return FaustLinksQuader;
		}
		Quader getFaustRechtsQuader() {
			if (FaustLinksQuader == null) {
				setQuader(HyongPlayer.this.getFaust(), "Faust");
			}
			return FaustRechtsQuader;
		}
		Quader getHandLinksQuader() {
			if (HandLinksQuader == null) {
				setQuader(HyongPlayer.this.getHand(), "Hand");
			}
			return HandLinksQuader;
		}
		Quader getHandRechtsQuader() {
			if (HandLinksQuader == null) {
				setQuader(HyongPlayer.this.getHand(), "Hand");
			}
			return HandRechtsQuader;
		}
		private int getHoeheZeile() {
			if (HoeheZeile == 0) {
				HoeheZeile = getSchritteTable().getRowHeight();
			}
			return HoeheZeile;
		}
		private int getImageBreiteLinks() {
			return ImageBreiteLinks;
		}
		private int getImageBreiteRechts() {
			return ImageBreiteRechts;
		}
		private int getImageHoeheLinks() {
			return ImageHoeheLinks;
		}
		private int getImageHoeheRechts() {
			return ImageHoeheRechts;
		}
		private String getPfad() {
			return getPfad(false, false, false);
		}
		/**
		 * Builds the path from the directory and the short name with spaces turned to underscores.
		 * It adds the attacker tag when attackers are shown, a language suffix only when the
		 * choice is not German and that tag is absent, and optional type, size and frame-rate
		 * parts. Width 1066 and height 600 give "_1066x600".
		 */
		private String getPfad(final boolean mitBildtyp, final boolean mitBildgroesse, final boolean mitBilderProSekunde) {
			return FDatei.checkDatei(HyongPlayer.this.getVerzeichnis() + HyongPlayer.this.getNameKurzSchrittfolge().replace(' ', '_')
							+ (HyongPlayer.this.isSchrittfolgeHatAngreifer() && HyongPlayer.this.isAngreiferAnzeigen()? Texte.get("mit_Angreifer") : "")
							+ (!HyongPlayer.this.isAuswahlDeutsch() && (!(HyongPlayer.this.isSchrittfolgeHatAngreifer() && HyongPlayer.this.isAngreiferAnzeigen()))? "_" + HyongPlayer.this.getSprache() : "")
							+ (mitBildtyp ? "_" + HyongPlayer.this.getBildTyp() : "")
							+ (mitBildgroesse ? "_" + (xMax) +"x"+(getHeight()) : "")
							+ (mitBilderProSekunde ? "_" + HyongPlayer.this.getBilderProSekunde() + "_fps" : ""),
					'V', 'W', "Ausgabeverzeichnis Bilder einer Bildfolge");
		}
		/**
		 * Returns anzahl separate copies of one pixel point, for a foot that does not move. With
		 * xNull 200, scale 100 and x 0.5, the x value is 250.
		 */
		Point2D.Float[] getPunkteArray(final float x, final float y, final int anzahl) {
			final Point2D.Float[] punkte = new Point2D.Float[anzahl];
			final Point2D.Float point = new Point2D.Float(zeichnen.xNull +
					Math.round(x*zeichnen.FussabdruckHoehe),
					zeichnen.yNull -
					Math.round(y*zeichnen.FussabdruckHoehe));
			for (int i = 0; i < anzahl; i++) {
				punkte[i] = new Point2D.Float(point.x, point.y);
			}
			return punkte;
		}
		/**
		 * Returns null when origin and target are equal. A zero support vector gives a straight
		 * segment. Otherwise the control point is the midpoint shifted by twice the support:
		 * origin (0,0), target (1,0), support (0,0.25) give control (0.5,0.5), that is xNull+50,
		 * yNull-50 at scale 100.
		 */
		Point2D.Float[] getPunkteEinerBewegungskurve(final float ursprungX, final float ursprungY,
				final float stuetzX, final float stuetzY, final float zielX,
				final float zielY, final int anzahl) {
			Point2D.Float[] punkte = null;
			if (ursprungX != zielX || ursprungY != zielY) {
				if (stuetzX == 0 && stuetzY == 0) {
					// gerade Linie
					punkte = FGUI.getPoints(new Point2D.Float(xNull +
									Math.round(ursprungX*FussabdruckHoehe),
							yNull -
							Math.round(ursprungY*FussabdruckHoehe)),
							new Point2D.Float(xNull +
									Math.round(zielX*FussabdruckHoehe),
									yNull -
									Math.round(zielY*FussabdruckHoehe)),
									anzahl);
				} else {
					// ungerade Linie -> geschwungene Linie
					punkte = FGUI.getPoints(new QuadCurve2D.Float(xNull +
									Math.round(ursprungX*FussabdruckHoehe),
							yNull -
							Math.round(ursprungY*FussabdruckHoehe),
							xNull +
							Math.round((ursprungX+(zielX-ursprungX)/2+stuetzX*2)*FussabdruckHoehe),
							yNull -
							Math.round((ursprungY+(zielY-ursprungY)/2+stuetzY*2)*FussabdruckHoehe),
							xNull +
							Math.round(zielX*FussabdruckHoehe),
							yNull -
							Math.round(zielY*FussabdruckHoehe)),
							anzahl);
				}
			}
			return punkte;
		}
		/**
		 * Created on first call; the renderer colours each row by the Integer in model column 1. A
		 * negative value marks an inactive attacker, a positive one an active attacker, and zero a
		 * step of the performer.
		 */
		JTable getSchritteTable() {
			if (SchritteTable == null) {
				SchritteTable = new JTable(){
					private static final long serialVersionUID = 1L;
					Font Font = getFont();
					Color FarbeLetzteSchritte = Color.GRAY;
					Color FarbeAktuellerSchritte = Color.BLACK;
					Color FarbeTextAngreiferInaktiv = (new Color(255,204,153));
					Color FarbeTextAngreiferAktiv = Color.RED;
					@Override
					public Component prepareRenderer(final TableCellRenderer renderer, final int rowIndex, final int vColIndex) {
						Component cell = null;
						try {
							cell = super.prepareRenderer(renderer, rowIndex, vColIndex);
							cell.setFont(Font);
							final Integer wert = (Integer)getModel().getValueAt(getRowSorter().convertRowIndexToModel(rowIndex),1);
							if (wert < 0) {
								// Angreifer die nicht aktiv sind
								cell.setForeground(FarbeTextAngreiferInaktiv);
							} else  if (wert > 0) {
								// aktive Angreifer
								cell.setForeground(FarbeTextAngreiferAktiv);
							} else {
								// The current step is the last view row when playing forwards and
								// the first row when playing backwards; other own steps are grey.
								if (isAbspielenVorwaerts() && rowIndex == getRowSorter().getViewRowCount()-1 || !isAbspielenVorwaerts() && rowIndex == 0) {
									cell.setForeground(FarbeAktuellerSchritte);
								} else {
									cell.setForeground(FarbeLetzteSchritte);
								}
							}
						} catch (final Exception e) {
						}
						return cell;
					}
				};
				// The table only displays; disabling it blocks selection and editing.
				SchritteTable.setEnabled(false);
				SchritteTable.getTableHeader().setFont(getFont().deriveFont(Font.BOLD));
				SchritteTable.getTableHeader().setEnabled(false);
			}
			return SchritteTable;
		}
		/**
		 * Loads the shapes through setQuader only while the left shape is still unset.
		 */
		Quader getShinaiabwehrLinksQuader() {
			if (ShinaiabwehrLinksQuader == null) {
				setQuader(HyongPlayer.this.getShinaiabwehr(), "Shinaiabwehr");
			}
			return ShinaiabwehrLinksQuader;
		}
	}
}

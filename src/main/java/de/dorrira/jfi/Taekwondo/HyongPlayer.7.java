/*
 * A Swing applet with an inner panel, ZeichnenBewegung, that draws the steps of a sequence and
 * exports them as images. For a single image, saveGraphics2D paints the current step into a
 * buffered image and either copies it to the clipboard or writes it to a file. For a batch, it
 * switches many display options on the outer applet to fixed values, generates images for every
 * step, a whole playlist or a screen show, and restores all options in a finally block. The
 * schreiben* helpers draw text overlays onto a given Graphics2D using the shared AktuellerSchritt
 * and the xMin/xMax/yMin bounds. setBewegung moves SchrittePos through Schritte, either by step
 * number or one step at a time, with wrap or clamp at the ends.
 */
package de.dorrira.jfi.Taekwondo;

import de.dorrira.jfi.Uti.FBild;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JPanel;

@SuppressWarnings("serial")
public class HyongPlayer extends JApplet {
	/**
	 * Static state shared by all instances; _MainFrame is the parent window for the batch
	 * completion dialog in saveGraphics2D.
	 */
	static class ValueHolder {
		static JFrame _MainFrame = null;
		static boolean _Applet = true;
		static HashMap<String, String> _GespeicherteWerte;
		static HashMap<String, String> _Positionen;
		public static HashMap<String, String> _Bewegungen;
	}
	ZeichnenBewegung zeichnen = null;
	class ZeichnenBewegung extends JPanel {
		Font FontAngreifer = null;
		private Font FontZeichnenSave = null;
		Font FontTitelBewegung = null;
		private Color FarbeZeichnenSave = null;
		Font FontGewicht = null;
		int xMax;
		int xMin = 0;
		int yMin;
		String[] Beschreibung = null;
		String DauerGesamt = "0";
		/**
		 * Step the overlay helpers read from: number, part, description, weights, attacker number
		 * and durations.
		 */
		Schritt AktuellerSchritt = new Schritt();
		private boolean AbspielenVorwaerts = true;
		private boolean AbspielenVorwaertsLetztesPaint = true;
		private boolean ErzeugenHTMLZeileRowSpan=false;
		/**
		 * Parallel to NrSpace: schreibenZeigeNr loops over ImageSpace's size but reads the
		 * rectangle at the same index from NrSpace.
		 */
		private final ArrayList<Rectangle> ImageSpace = new ArrayList<Rectangle>(); 
		/** Speichert die Umrechtecke der Nr. */
		private final ArrayList<Rectangle> NrSpace = new ArrayList<Rectangle>(); 
		/**
		 * Each entry serves two consecutive rectangles, because schreibenZeigeNr reads index i / 2
		 * (i = 0 and 1 both use entry 0).
		 */
		private final ArrayList<String> NrText = new ArrayList<String>(); 
		/**
		 * Point index within the current step's movement; multiplied by DauerProPunkt to get the
		 * elapsed time shown while moving. Volatile, so a write from one thread is seen by other
		 * threads reading it.
		 */
		volatile int PunkteIndex;
		/**
		 * Index into Schritte, moved by setBewegung; saveGraphics2D saves it before batch
		 * generation and puts it back afterwards.
		 */
		volatile int SchrittePos;
		volatile ArrayList<Schritt> Schritte;
		final DecimalFormat DauerFormatiert = new DecimalFormat();
		/**
		 * Cumulative duration at the start of the current step; while moving, the point time is
		 * added to it when playing forward and subtracted when playing backward.
		 */
		float DauerKumuliert = 0;
		float DauerProPunkt = 0;
		private int DrehpunktRelativ = 0;
		/**
		 * Also fills the whole exported image before painting, so areas left unpainted come out
		 * white.
		 */
		final Color FarbeHintergrund = Color.WHITE;
		private final Color FarbeHintergrundDauer = Color.LIGHT_GRAY;
		private final Color FarbeTextAktuellerSchritt = Color.BLACK;
		private final Color FarbeTextAngreifer = Color.RED;
		private final Color FarbeTextGewicht = Color.BLACK;
		private final Color FarbeTextNummer = Color.BLACK;
		/**
		 * The single-image branch paints only the current step; the other branch changes global
		 * display settings and must restore them, so every override sits inside try/finally.
		 */
		void saveGraphics2D(final boolean bildInZwischenablageIn) {
			try {
				if ( HyongPlayer.this.isErzeugeBildAktuell() ) {
					final BufferedImage bufferedImage = getBufferedImage();
					final Graphics2D d2gSave;
					d2gSave = bufferedImage.createGraphics();
					d2gSave.setColor(FarbeHintergrund);
					d2gSave.fillRect(0, 0, bufferedImage.getWidth(), bufferedImage.getHeight());
					final String pfad = getPfad();
					// Example: Nr 7 with part "a" gives the "Aktuell" text followed by "_07_a";
					// numbers below 10 get a leading zero, and an empty part adds no suffix.
					final String bildName = Texte.get("Aktuell") + "_" + (AktuellerSchritt.Nr < 10 ? "0" : "") + AktuellerSchritt.Nr + (AktuellerSchritt.Teil.length() > 0 ? "_" + AktuellerSchritt.Teil : "");
					paintGraphics2D(d2gSave);
					// Clipboard mode may also open a temporary copy; file mode writes into
					// getPfad() and reports the location in an info dialog.
					if (bildInZwischenablageIn) {
						Futi.instance().copyToClipboard(bufferedImage);
						if ( HyongPlayer.this.isDateiInStandardApplikationOeffnen() ) {
							// The temp file has an empty suffix; the file then opened is the temp
							// path with "." and the image type appended. A failure to open is
							// swallowed.
							final File temp  = File.createTempFile("HyongPlayer-" + HyongPlayer.this.getNameKurzSchrittfolge() + ".", "");
							FBild.schreibenBufferedImage2File(bufferedImage, temp.getCanonicalPath(), HyongPlayer.this.getBildTyp());
							try {
								Desktop.getDesktop().open(new File(temp.getCanonicalPath() + "." + HyongPlayer.this.getBildTyp()));
							}
							catch (IOException iE) {
								// Datei konnte nicht geöffnet werden.
							}
						}
					} else {
						FBild.schreibenBufferedImage2File(bufferedImage, pfad + bildName, HyongPlayer.this.getBildTyp());
						if ( HyongPlayer.this.isDateiInStandardApplikationOeffnen() ) {
							try {
								Desktop.getDesktop().open(new File(pfad, bildName + "." + HyongPlayer.this.getBildTyp()));
							}
							catch (IOException iE) {
								// Datei konnte nicht geöffnet werden.
							}
						}
						FGUI.displayInfoText(Texte.get("Zeichenbereich_in") + " >" + bildName + "." + HyongPlayer.this.getBildTyp() + "< in >" + pfad + "< " + Texte.get("gespeichert") + ".", Texte.get("Erstellen_BildFunktionen_erledigt"), HyongPlayer.this.getContentPane(), HyongPlayer.this.getUeberIconKlein(), HyongPlayer.this.getWartezeitInfotexte());
					}
				} else {
					// Alle Bilder der Schrittfolge zeichnen.
					final int savePos = SchrittePos;
					// Every setting overridden below is captured first so the finally block can
					// put it back, even when generation throws.
					final int saveLetzteSchritte= HyongPlayer.this.getLetzteSchritte();
					final boolean saveAlleVorigenTeilschritteAnzeigen = HyongPlayer.this.isAlleVorigenTeilschritteAnzeigen();
					final boolean saveAlleVorigenTeilschritteEinesAbschnittesAnzeigen = HyongPlayer.this.isAlleVorigenTeilschritteEinesAbschnittesAnzeigen();
					final boolean saveAlleVorigenTeilschritteEinerBewegungAnzeigen = HyongPlayer.this.isAlleVorigenTeilschritteEinerBewegungAnzeigen();
					final boolean saveVorigeTeilschritteNurTextAnzeigen = HyongPlayer.this.isVorigeTeilschritteNurTextAnzeigen();
					final int saveDrehenRichtung = HyongPlayer.this.getDrehenRichtung();
					final int saveHoehe = getHeight(); 
					final boolean saveRaster = HyongPlayer.this.isRaster();
					final boolean saveGewicht = HyongPlayer.this.isGewicht();
					final boolean saveSchulter = HyongPlayer.this.isSchulterNichtAnzeigen();
					final boolean saveHuefte = HyongPlayer.this.isHuefteNichtAnzeigen();
					final boolean saveSchulterKopfHuefteHaendeZeigeLetzteBewegungen = HyongPlayer.this.isSchulterKopfHuefteHaendeZeigeLetzteBewegungen();
					final boolean saveDauerNichtAnZeigen= HyongPlayer.this.isDauerNichtAnzeigen();
					final boolean saveTitelundBewegungInZeichnungAnzeigen = HyongPlayer.this.isTitelundBewegungInZeichnungAnzeigen();
					final ArrayList<String> bilder = new ArrayList<String>();
					try {
					// HTML description mode shows only the earlier parts of the same movement;
					// screen show mode instead sets the number of last steps shown to 0.
					if ( !HyongPlayer.this.isErzeugeBilderFuerBildschirmshow() ) {
						HyongPlayer.this.setAlleVorigenTeilschritteAnzeigen(false);
						HyongPlayer.this.setAlleVorigenTeilschritteEinerBewegungAnzeigen(true);
						HyongPlayer.this.setAlleVorigenTeilschritteEinesAbschnittesAnzeigen(false);
					} else {
						HyongPlayer.this.setLetzteSchritte(0);
					}
					// The grid is drawn only in HTML mode and the title only in screen show mode,
					// since both flags derive from isErzeugeBilderFuerBildschirmshow.
					HyongPlayer.this.setRaster(!HyongPlayer.this.isErzeugeBilderFuerBildschirmshow());
					HyongPlayer.this.setVorigeTeilschritteNurTextAnzeigen(false);
					HyongPlayer.this.setGewicht(false);
					HyongPlayer.this.setSchulterNichtAnzeigen(false);
					HyongPlayer.this.setHuefteNichtAnzeigen(false);
					HyongPlayer.this.setSchulterKopfHuefteHaendeZeigeLetzteBewegungen(true);
					HyongPlayer.this.setDauerNichtAnzeigen(true);
					HyongPlayer.this.setTitelundBewegungInZeichnungAnzeigen(HyongPlayer.this.isErzeugeBilderFuerBildschirmshow());
					if ( HyongPlayer.this.isErzeugeBildPlayliste() ) {
						// Schrittfolgen der Playliste erzeugen. Original-Schrittfolge merken und Datei temporär leeren
						final String saveEingebauterSchritt = HyongPlayer.this.getEingebauteSchritte();
						final String saveDatei = HyongPlayer.this.getDatei();
						// The file setting is cleared while playlist entries are loaded, and
						// restored with the built-in step and playlist position in the inner
						// finally.
						HyongPlayer.this.setDatei("");
						final int savePlaylistePos = HyongPlayer.this.getPlaylistePos();
						try {
						final int anzPlaylisteEintraege = HyongPlayer.this.getPlaylistEintraege().size();
						// For each playlist entry: select it, turn it into the current sequence,
						// rescale, then append its description images to bilder.
						for (int i=0; i<anzPlaylisteEintraege; i++ ) {
							HyongPlayer.this.setPlaylistePos(i);
							HyongPlayer.this.setPlaylisteEintrag2Schrittfolge();
							HyongPlayer.this.skalieren();
							erzeugeHtmlBeschreibungEinerSchrittfolge(bilder);
						}
						} finally {
						HyongPlayer.this.setEingebauteSchritte(saveEingebauterSchritt);
						HyongPlayer.this.getEingebauteSchritteComboBox().addStringItem(saveEingebauterSchritt, true);
						HyongPlayer.this.setDatei(saveDatei);
						HyongPlayer.this.getDateiComboBox().addStringItem(saveDatei, true);
						HyongPlayer.this.setPlaylistePos(savePlaylistePos);
						}
					} else {
						if ( HyongPlayer.this.isErzeugeBilderFuerBildschirmshow() ) {
							erzeugeBilderEinerSchrittfolgeFuerBildschirmschow(bilder);
						} else {
							erzeugeHtmlBeschreibungEinerSchrittfolge(bilder);
						}
					}
					} finally {
					// The panel height saved before generation is put back only outside screen
					// show mode.
					if ( !HyongPlayer.this.isErzeugeBilderFuerBildschirmshow() ) {
						setSize(getWidth(),saveHoehe);
					}
					SchrittePos = savePos;
					HyongPlayer.this.setLetzteSchritte(saveLetzteSchritte);
					HyongPlayer.this.setAlleVorigenTeilschritteAnzeigen(saveAlleVorigenTeilschritteAnzeigen);
					HyongPlayer.this.setAlleVorigenTeilschritteEinesAbschnittesAnzeigen(saveAlleVorigenTeilschritteEinesAbschnittesAnzeigen);
					HyongPlayer.this.setAlleVorigenTeilschritteEinerBewegungAnzeigen(saveAlleVorigenTeilschritteEinerBewegungAnzeigen);
					HyongPlayer.this.setVorigeTeilschritteNurTextAnzeigen(saveVorigeTeilschritteNurTextAnzeigen);
					// Rotation direction is restored through its slider rather than a setter.
					HyongPlayer.this.getDrehenRichtungSlider().setValue(saveDrehenRichtung);
					HyongPlayer.this.setRaster(saveRaster);
					HyongPlayer.this.setGewicht(saveGewicht);
					HyongPlayer.this.setSchulterNichtAnzeigen(saveSchulter);
					HyongPlayer.this.setHuefteNichtAnzeigen(saveHuefte);
					HyongPlayer.this.setSchulterKopfHuefteHaendeZeigeLetzteBewegungen(saveSchulterKopfHuefteHaendeZeigeLetzteBewegungen);
					HyongPlayer.this.setDauerNichtAnzeigen(saveDauerNichtAnZeigen);
					HyongPlayer.this.setTitelundBewegungInZeichnungAnzeigen(saveTitelundBewegungInZeichnungAnzeigen);
					// Rescaling and repainting after the restore lets the panel show the restored
					// step with the original settings.
					HyongPlayer.this.skalieren();
					repaint();
					}
					// Lists all generated names collected in bilder. It sits outside the finally,
					// so it appears only when generation did not throw.
					FGUI.displayInfoText(FString.arrayListToStringArray(bilder), Texte.get("Erstellen_Dateien_erledigt"), ValueHolder._MainFrame, HyongPlayer.this.getUeberIconKlein(), null, null, HyongPlayer.this.getWartezeitInfotexte());
				}
			} 
			catch (Exception e) {
				FProt.instance().prot("Fehler in Erzeugen Bild");
				e.printStackTrace();
				FGUI.displayInfoText("Fehler in Erzeugen Bild: " + e.getMessage(), "Fehler", HyongPlayer.this.getContentPane(), HyongPlayer.this.getUeberIconKlein(), HyongPlayer.this.getWartezeitInfotexte());
			}
		}
		/**
		 * Centers the attacker number on the bounding rectangle of the figure image, rotated about
		 * the relative pivot at ZeichenGroesse and shifted by x,y. The previous font is restored
		 * afterwards.
		 */
		private void schreibenAngreifer(final Graphics2D g2dIn, final boolean angreiferLinks, final int x, final int y, final int ZeichenGroesse) {
			FontZeichnenSave = g2dIn.getFont();
			g2dIn.setFont(FontAngreifer);
			g2dIn.setColor(AktuellerSchritt.AngreiferInaktiv ? FarbeTextAngreifer :  FarbeTextAngreifer);
			final Rectangle imageRechteck = FBild.getSurroundingRectangle(angreiferLinks ? getImageBreiteLinks() : getImageBreiteLinks(), angreiferLinks ? getImageHoeheLinks() : getImageHoeheLinks(), ZeichenGroesse, getDrehpunktRelativ(), getDrehpunktRelativ());
			imageRechteck.setLocation(imageRechteck.x + x, imageRechteck.y + y);
			final String angreiferText = "" + AktuellerSchritt.AngreiferNr;
			final FontMetrics metrics = g2dIn.getFontMetrics();
			// The baseline sits half a font height below the rectangle's center, and the text is
			// shifted left by half its width.
			g2dIn.drawString(angreiferText, imageRechteck.x + imageRechteck.width / 2 - metrics.stringWidth(angreiferText) / 2, imageRechteck.y + imageRechteck.height / 2 + metrics.getHeight() / 2);
			g2dIn.setFont(FontZeichnenSave);
		}
		private void schreibenDauer(final Graphics2D g2dIn) {
			// Text format is speed factor, direction arrow, time within the step, then cumulative
			// time and total. While moving forward, the step time is DauerProPunkt * PunkteIndex;
			// backward, it is Dauer minus that. Example: 0.1 per point, index 5 and Dauer 2 show
			// 0.5 forward and 1.5 backward.
			if ( !HyongPlayer.this.isDauerNichtAnzeigen() ) {
				// Anzeige der Dauer unten
				final String ZeitAnzeige = " " + HyongPlayer.this.getGeschwindigkeitsfaktorString() +" " + (isAbspielenVorwaerts() ? ">" : "<") + " " + DauerFormatiert.format(HyongPlayer.this.is_Moving() ? (isAbspielenVorwaerts() ? DauerProPunkt * PunkteIndex : AktuellerSchritt.Dauer - DauerProPunkt * PunkteIndex) : AktuellerSchritt.Dauer) + ":" + DauerFormatiert.format(HyongPlayer.this.is_Moving() ? (isAbspielenVorwaerts() ? DauerKumuliert + DauerProPunkt * PunkteIndex : DauerKumuliert - DauerProPunkt * PunkteIndex) : AktuellerSchritt.DauerKumuliert) + "/" + DauerGesamt + " ";
				final Rectangle TextRechteck = g2dIn.getFontMetrics().getStringBounds(ZeitAnzeige, g2dIn).getBounds();
				final int textOffsetUnten = g2dIn.getFontMetrics().getDescent();
				// Left-aligned at xMin, or right-aligned so the box ends at xMax.
				final int x = HyongPlayer.this.isDauerLinksZeigen() ? xMin : xMax - TextRechteck.width;
				final int y = yMin - textOffsetUnten;
				g2dIn.setColor(FarbeHintergrundDauer);
				// The box runs from y minus the text height down to y plus the descent, so its
				// bottom edge lies exactly on yMin.
				g2dIn.fill3DRect(x, y - TextRechteck.height, TextRechteck.width, TextRechteck.height + textOffsetUnten, true);
				g2dIn.setColor(FarbeTextAktuellerSchritt);
				g2dIn.drawString(ZeitAnzeige, x, y - textOffsetUnten);
			}
		}
		/**
		 * Same placement as the attacker number, but shows the left or right weight; both font and
		 * color are saved and restored.
		 */
		private void schreibenGewicht(Graphics2D g2dIn, final boolean linksGewichtIn, final int x, final int y, final int ZeichenGroesse) {
			FontZeichnenSave = g2dIn.getFont();
			FarbeZeichnenSave = g2dIn.getColor();
			g2dIn.setFont(FontGewicht);
			g2dIn.setColor(  FarbeTextGewicht);
			final Rectangle imageRechteck = FBild.getSurroundingRectangle(linksGewichtIn ? getImageBreiteLinks() : getImageBreiteLinks(), linksGewichtIn ? getImageHoeheLinks() : getImageHoeheLinks(), ZeichenGroesse, getDrehpunktRelativ(), getDrehpunktRelativ());
			imageRechteck.setLocation(imageRechteck.x + x, imageRechteck.y + y);
			final String GewichtText = "" + (linksGewichtIn ? AktuellerSchritt.GewichtLinks : AktuellerSchritt.GewichtRechts);
			final FontMetrics metrics = g2dIn.getFontMetrics();
			g2dIn.drawString(GewichtText, imageRechteck.x + imageRechteck.width / 2 - metrics.stringWidth(GewichtText) / 2, imageRechteck.y + imageRechteck.height / 2 + metrics.getHeight() / 2);
			g2dIn.setFont(FontZeichnenSave);
			g2dIn.setColor(FarbeZeichnenSave);
		}
		
		private void schreibenTitelundBewegung(final Graphics2D g2dIn) {
			// Anzeige des Titels unten links und der Bewegung oben links
			if ( HyongPlayer.this.isTitelundBewegungInZeichnungAnzeigen() ) {
				FontZeichnenSave = g2dIn.getFont();
				g2dIn.setFont(FontTitelBewegung);
				// The sequence title is drawn in a grey box whose bottom edge is at yMin, in the
				// lower left.
				String TextAnzeige = " " + HyongPlayer.this.getNameSchrittfolge() + " ";
				Rectangle TextRechteck = g2dIn.getFontMetrics().getStringBounds(TextAnzeige, g2dIn).getBounds();
				final int textOffsetUnten = g2dIn.getFontMetrics().getDescent();
				int xTemp = xMin; 
				int yTemp = yMin - textOffsetUnten;
				g2dIn.setColor(FarbeHintergrundDauer);
				g2dIn.fill3DRect(xTemp, yTemp - TextRechteck.height, TextRechteck.width, TextRechteck.height + textOffsetUnten, true);
				g2dIn.setColor(FarbeTextAktuellerSchritt);
				g2dIn.drawString(TextAnzeige, xTemp, yTemp - textOffsetUnten);
				TextAnzeige = " " + AktuellerSchritt.NrText + (AktuellerSchritt.Teil.length() > 0 ? " " + AktuellerSchritt.Teil : "") + ": " + AktuellerSchritt.Beschreibung + " ";
				TextRechteck = g2dIn.getFontMetrics().getStringBounds(TextAnzeige, g2dIn).getBounds();
				// Setting yTemp to the text height puts the movement box's top edge at 0, at the
				// upper left.
				yTemp = TextRechteck.height;
				g2dIn.setColor(FarbeHintergrundDauer);
				g2dIn.fill3DRect(xTemp, yTemp - TextRechteck.height, TextRechteck.width, TextRechteck.height + textOffsetUnten, true);
				g2dIn.setColor(FarbeTextAktuellerSchritt);			
				g2dIn.drawString(TextAnzeige, xTemp, yTemp - textOffsetUnten);
				g2dIn.setFont(FontZeichnenSave);
			}			
		}
		
		/**
		 * Draws each number text at its rectangle's left edge, one font size below the rectangle's
		 * top, using the panel's font size.
		 */
		private void schreibenZeigeNr(final Graphics2D g2dIn) {
			g2dIn.setPaint(FarbeTextNummer );
			for ( int i=0; i<ImageSpace.size(); i++) {
				final Rectangle nrRechteck =  NrSpace.get(i);
				g2dIn.drawString(NrText.get(i / 2), nrRechteck.x, nrRechteck.y + getFont().getSize());
			}
		}
		void setAbspielenVorwaerts(final boolean abspielenVorwaertsIn) {
			AbspielenVorwaerts = abspielenVorwaertsIn;
		}
		private void setAbspielenVorwaertsLetztesPaint(boolean abspielenVorwaertsIn) {
			AbspielenVorwaertsLetztesPaint = abspielenVorwaertsIn;
		}
		void setBewegung() {
			setBewegung(-1, false);
		}
		void setBewegung(final int NrIn) {
			setBewegung(NrIn, false);
		}
		/**
		 * With NrIn >= 0 it searches by step number; a negative NrIn steps one position instead.
		 * The end-of-run log is written only while running.
		 */
		void setBewegung(final int NrIn, final boolean MarkierterTeilschrittIn) {
			boolean setBewegungBeendet = false;
			if (Schritte != null) {
				if (NrIn >= 0) {
					SchrittePos = 0;
					// Example with Nr values 1,2,2,3 and NrIn 2: the marked search from the end
					// picks index 2 (last Nr <= 2), and the other search picks index 1 (first Nr
					// >= 2). If nothing matches, the position stays 0.
					if ( MarkierterTeilschrittIn ) {
						for (int i = Schritte.size() - 1; i >= 0; i--) {
							if (Schritte.get(i).Nr <= NrIn) {
								SchrittePos = i;
								break;
							}
						}
					} else {
						for (int i = 0; i < Schritte.size(); i++) {
							if (Schritte.get(i).Nr >= NrIn) {
								SchrittePos = i;
								break;
							}
						}
					}
				} else {
					// -100 always steps backward; any other negative value steps in the current
					// play direction.
					SchrittePos = NrIn != -100 && isAbspielenVorwaerts() ? SchrittePos + 1 : SchrittePos - 1;
					if (SchrittePos >= Schritte.size()) {
						// Example with 5 steps: stepping forward from index 4 wraps to 0 when
						// running with endless play or first-step-at-running enabled, and
						// otherwise stays at 4. Either way the run counts as ended.
						SchrittePos = (HyongPlayer.this.isEndlosAbspielen() || HyongPlayer.this.isErsterSchrittBeiRunning()) && HyongPlayer.this.is_Running() ? 0 : Schritte.size() - 1;
						setBewegungBeendet = true;
					} else if (SchrittePos < 0) {
						SchrittePos = (HyongPlayer.this.isEndlosAbspielen() || HyongPlayer.this.isErsterSchrittBeiRunning()) && HyongPlayer.this.is_Running() ? Schritte.size() - 1 : 0;
						setBewegungBeendet = true;
					}
				}
			}
			if ( HyongPlayer.this.is_Running() && setBewegungBeendet ) {
				// Protokollieren, wenn ein Durchlauf fertig.
				FProt fProt = FProt.instance();
				// Logs the elapsed time since the stored start time, then resets the start time so
				// the next pass is measured from here.
				fProt.prot("Ende " + HyongPlayer.this.getNameSchrittfolge() + ": " + (System.currentTimeMillis() - HyongPlayer.this.zeichnen.getStartZeitms()) + " Millisekunden", 1);
				setStartZeitms(); 
				fProt.prot("Start " + HyongPlayer.this.getNameSchrittfolge(), 1);
			}
		}
		private void setDrehpunktRelativ(int drehpunktRelativIn) {
			DrehpunktRelativ = drehpunktRelativIn;
		}
		private void setErzeugenHTMLZeileRowSpan(boolean erzeugenHTMLZeileRowSpanIn) {
			ErzeugenHTMLZeileRowSpan = erzeugenHTMLZeileRowSpanIn;
		}
	}
}

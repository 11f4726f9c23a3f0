/*
 * Shows the medium selected in a tag table as a scaled image and preview, and turns edits in that
 * table into exiftool and other command statements. getDateinameAusTable picks the file from the
 * selected row, never row 0. getAndResizeBild sorts the file by extension, may extract a poster
 * JPEG through getPreview, loads it with ImageIO and scales it to the Bild label.
 * getAndResizePreview can reuse a poster that getAndResizeBild kept in BigThumbnailName and then
 * deletes it, so it must run after getAndResizeBild. getChanges compares original and edited
 * cells, applies row-0 values and commands to every row, and fills getExifStatements and
 * BefehleStatements.
 */
package de.dorrira.jfi.GUI;
import de.dorrira.jfi.Uti.FBild;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;
import java.awt.Dimension;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class ExifMedien extends JFrame {

	/**
	 * Registered on the Bild label, but its propertyChange body is empty, so property changes on
	 * the label trigger nothing.
	 */
	class BildPCL implements PropertyChangeListener {

		@Override
		public void propertyChange(final PropertyChangeEvent e) {
		}

	}

	JButton DateiMitExiftags = null;

	String DateiMitExiftagsText = "Datei mit Exiftags";

	KeyListener checkLeertasteCopyMediumKL = null;

	KeyListener checkLeertastePlayVideoKL = null;

	MouseListener checkMousePlayVideoML = null;

	/**
	 * getAndResizeBild sets this when it keeps a poster file, and getAndResizePreview reads that
	 * file and then deletes it.
	 */
	private String BigThumbnailName = null; // used, if thumbnailimage contains ThumbnailImage AND a Preview-Image

	/**
	 * getChanges turns this list into a table and looks up rows by the same index pos, so the list
	 * order and the table row order must stay the same.
	 */
	private ArrayList<String[]> Befehle;

	/**
	 * Built during instance initialisation from a resource named after the runtime class's simple
	 * name plus ".BefehleBuiltIn", with each line split at tabs into one row.
	 */
	final String[][] BefehleBuiltIn = FString.instance().convertStringArrayToTabelle(
			Futi.readResource(getClass().getSimpleName() + ".BefehleBuiltIn"), "\t");

	int get_Anzahl_Runs() {
		return _Anzahl_Runs;
	}

	private String _CallerName = null;
	private int _Anzahl_Runs = 0;

	public String get_CallerName() {
		return _CallerName;
	}

	private JLabel Bild = null;

	private int DividerlokationSplitpane = 0;

	private int DividerlokationSplitPaneBildText = 0;

	private int DividerlokationSplitPaneInfoText = 0;

	private int CopyDividerlokationSplitpane = 0;

	private int CopyDividerlokationSplitPaneBildText = 0;

	private int CopyDividerlokationSplitPaneInfoText = 0;

	private int ExifDumpVerboseLevel = 3;
	private int ExifDumpAnzahlSpalten = 2;
	private int CopyZeilen = 0;
	private int CopySpalten = 0;

	/**
	 * getChanges fills this with tab-separated statements for commands other than exiftool; each
	 * ends with a full file path or with the media directory.
	 */
	final ArrayList<String> BefehleStatements = new ArrayList<>();

	private String CopyVerzeichnis = null;

	private CopyVerzeichnisAL CopyVerzeichnisAL = null;

	private boolean UseBuiltinTags;

	/**
	 * Loads the image of the selected medium and scales it to the label <br>
	 */
	void getAndResizeBild() {
		final FGUI fGUI = FGUI.instance();
		final FProt fProt = FProt.instance();
		final String dateiname = getDateinameAusTable();
		final String pfad = getPfadAusTable();

		boolean bildAusPreviewImageBig = false;
		// An empty file name, meaning the table has no usable row, leaves the label and the media
		// flags unchanged.
		if (dateiname.length() > 0) {
			String imageName = dateiname;

			// check, if image
			setMediumImage(dateiname.toUpperCase().endsWith(".JPG") || dateiname.toUpperCase().endsWith(".JPEG") //
					|| dateiname.toUpperCase().endsWith(".PNG") || dateiname.toUpperCase().endsWith(".GIF") //
					|| dateiname.toUpperCase().endsWith(".CR2") || dateiname.toUpperCase().endsWith(".CR3"));

			// it is image format => check, if bigger preview image available
			if (isMediumImage()) {
				// check, if PreviewBig available
				final String[] tags = //
						FDatei.getExiftags(pfad + dateiname, new String[] { "PreviewImageBigSize", "ThumbnailImageContainsSmallThumbnail" });

				// check, if big preview is available
				setMediumLargePreview(tags[0] != null && tags[0].length() >= 5 && tags[0].compareTo("2") >= 0);

				// check if ThumbnailImage contains the small thumbnail
				setThumbnailImageContainsSmallThumbnail(tags[1] != null && tags[1].compareTo("1") == 0);
			}

			// check, if video format
			setMediumVideo(dateiname.toUpperCase().endsWith(".MP4") || dateiname.toUpperCase().endsWith(".MOV"));

			// check, if audio format
			setMediumAudio(dateiname.toUpperCase().endsWith(".MP3"));

			// check, if PDF
			setMediumPDF(dateiname.toUpperCase().endsWith(".PDF"));

			// should we create a preview file
			if (isMediumLargePreview() || isMediumVideo() || isMediumAudio() || isMediumPDF()) {
				// The poster sits beside the medium, so "clip.mp4" gives "clip.mp4_poster.jpg";
				// any older copy is deleted first so that a failed getPreview cannot leave a stale
				// image to be read.
				imageName = dateiname + "_poster.jpg";

				// delete old poster file, if existing
				FDatei.deleteFileIfExists(pfad, imageName);

				if (getPreview(dateiname, imageName))
					bildAusPreviewImageBig = true;
				else
					imageName = dateiname; // preview not possible => show the medium itself
			}

			if (!isSplashBild()) fGUI.showSplashMeldung("Bild " + imageName + " wird geladen");

			// A label that has not been laid out yet reports width 0, so both target sides have a
			// floor of 100, giving a 100x100 target in that case.
			int breite = Math.max(100, getBild().getWidth());
			int hoehe = Math.max(100, getBild().getHeight());

			BufferedImage org = null;
			// Read errors are only printed; org then stays null and the label shows "kein Bild".
			try {
				org = ImageIO.read(new File(pfad, imageName));
			} catch (final Exception e) {
				e.printStackTrace();
			}
			if (org == null) {
				// The failure is logged at level 0 for real image formats and at level 2 for
				// video, audio or PDF, where a missing picture is less surprising.
				fProt.prot("Bild aus Medium " + dateiname + " (" + pfad + ") konnte nicht geladen werden", isMediumImage() ? 0 : 2);
				getBild().setIcon(null);
				getBild().setText("kein Bild");
			} else {
				final BufferedImage resized = FBild.setzenGroesse(org, breite, hoehe);
				getBild().setIcon(new ImageIcon(resized));
				getBild().setText("");

				// force the display
				getSplitPaneInfoText().repaint();

				fProt.prot("Bild aus " + (bildAusPreviewImageBig ? "groe\u00dften Preview-Image von " : "") + "Medium " + dateiname
						+ " (" + pfad + "), Groesse: " + org.getWidth() + "x" + org.getHeight() + " -> "
						+ getBild().getIcon().getIconWidth() + "x" + getBild().getIcon().getIconHeight(), 2);
			}

			// if we created a big preview image => delete it, unless it is kept as source for the preview
			if ((isMediumLargePreview() || isMediumVideo() || isMediumAudio() || isMediumPDF()) && //
					imageName.compareTo(dateiname) != 0) {
				// The poster is kept only outside the constructor, when ThumbnailImage holds the
				// small thumbnail and a preview is shown; in that case getAndResizePreview uses
				// the file as its source and deletes it afterwards.
				if (isImKonstruktor() //
						|| !isThumbnailImageContainsSmallThumbnail() //
						|| !isPreview())
					FDatei.deleteFileIfExists(pfad, imageName);
				else
					setBigThumbnailName(imageName);
			}
			fGUI.deleteSplashMeldung();
		}
	}

	/**
	 * Does nothing unless the preview is enabled, and it relies on the media flags and
	 * BigThumbnailName that getAndResizeBild set for the same file.
	 */
	void getAndResizePreview() {
		if (isPreview()) {
			final FGUI fGUI = FGUI.instance();
			final FProt fProt = FProt.instance();
			final String dateiname = getDateinameAusTable();
			final String pfad = getPfadAusTable();

			if (dateiname.length() > 0) {
				// audio medium => no preview available
				if (isMediumAudio()) {
					fProt.prot("Preview fuer Medium " + dateiname + " (" + pfad + ") nicht vorhanden", 2);
					getPreviewLabel().setIcon(null);
					getPreviewLabel().setText("kein Preview");
				} else {
					if (!isSplashBild()) fGUI.showSplashMeldung("Preview fuer " + dateiname + " wird geladen");

					// The width takes the label width only when it is above 100, while the height
					// takes any positive label height; a 300x40 label gives a 300x40 target, and a
					// 0x0 label gives 100x100.
					int breite = 100;
					if (getPreviewLabel().getWidth() > 100) breite = getPreviewLabel().getWidth();
					int hoehe = 100;
					if (getPreviewLabel().getHeight() > 0) hoehe = getPreviewLabel().getHeight();

					final String previewFilename = dateiname + "_preview.jpg";
					BufferedImage previewImage = null;
					// When ThumbnailImage holds only the small thumbnail, the poster kept by
					// getAndResizeBild is used as the source; otherwise the medium itself is used.
					final String imageName = isThumbnailImageContainsSmallThumbnail() ? //
							getBigThumbnailName() : //
							dateiname;

					// create preview
					if (getPreview(imageName, previewFilename, !isMediumVideo())) {
						// read it
						try {
							// The temporary "_preview.jpg" file is read and then deleted at once,
							// so only the scaled icon stays in memory.
							final File previewFile = new File(pfad, previewFilename);
							previewImage = ImageIO.read(previewFile);

							// and delete it
							previewFile.delete();
						} catch (final IOException e) {
							e.printStackTrace();
						}
					}

					if (previewImage == null) {
						fProt.prot("Preview aus Medium " + (isThumbnailImageContainsSmallThumbnail() ? getBigThumbnailName() : dateiname) + " (" + pfad
								+ ") konnte nicht geladen werden", isMediumImage() ? 0 : 2);
						getPreviewLabel().setIcon(null);
						getPreviewLabel().setText("kein Preview");
					} else {
						final BufferedImage resized = FBild.setzenGroesse(previewImage, breite, hoehe);
						getPreviewLabel().setIcon(new ImageIcon(resized));
						getPreviewLabel().setText("");

						// force the display
						getSplitPaneInfoText().repaint();

						fProt.prot("Preview aus Medium " + (isThumbnailImageContainsSmallThumbnail() ? getBigThumbnailName() : dateiname) + " (" + pfad
								+ "), Groesse: " + previewImage.getWidth() + "x" + previewImage.getHeight() + " -> "
								+ getPreviewLabel().getIcon().getIconWidth() + "x" + getPreviewLabel().getIcon().getIconHeight(), 2);
					}

					// if we kept a big preview image as source => now we can delete it
					if (isThumbnailImageContainsSmallThumbnail())
						FDatei.deleteFileIfExists(pfad, getBigThumbnailName());

					fGUI.deleteSplashMeldung();
				}
			} else
				getPreviewLabel().setText("kein Preview");
		}
	}

	/**
	 * Columns 0 to 2 are fixed; tag columns start at index 3 and come in pairs, with the original
	 * value followed by the edited value.
	 */
	int getAnzahlFesteSpalten() {
		return 3;
	}

	/**
	 * Returns exiftool-style "-ext" arguments, either one wildcard pair or one pair for each
	 * listed media extension.
	 */
	String[] getAuswahlMedien() {
		final String[] auswahlAlle = new String[] { "-ext", "*" };

		final String[] auswahlMedien = new String[] { "-ext", "JPEG", "-ext", //
				"JPG",						// Standard Bildformat
				"-ext", "CR2",				// Kameraformat
				"-ext", "CR3", "-ext", "PNG", "-ext", "TIF", "-ext", //
				"MP4",						// Standard Videoformat
				"-ext", "MOV", "-ext", //
				"M4V", "-ext", "GIF", "-ext", //
				"MP3",						// Standard Audioformat
				"-ext", "AIFF", "-ext", //
				"WAV", "-ext", "FLAC", "-ext", //
				"PDF" };

		return isSelectAllFileTypes() ? auswahlAlle : auswahlMedien;
	}

	/**
	 * The date and GPS options both add "-*date*" and "-*timestamp*", so when both are selected
	 * these entries appear twice.
	 */
	ArrayList<String> getAuswahlTags() {
		final ArrayList<String> auswahl = new ArrayList<>();

		// date time
		if (isDateTimeTagsSet()) {
			auswahl.add("-*date*");
			auswahl.add("-*timestamp*");
		}

		// *EXIF*
		if (isExifTagsSet()) auswahl.add("-Exif:all");

		// GPS
		if (isGPSTagsSet()) {
			auswahl.add("-GPS*");
			auswahl.add("-*date*");
			auswahl.add("-*timestamp*");
		}

		// XMP
		if (isXMPTagsSet()) auswahl.add("-XMP:all");

		// Makernotes
		if (isMakerTagsSet()) auswahl.add("-Makernotes:all");

		// Composite
		if (isCompositeTagsSet()) auswahl.add("-Composite:all");

		// *File*
		if (isFileTagsSet()) auswahl.add("-File:all");

		// IPTC
		if (isIPTCTagsSet()) auswahl.add("-IPTC:all");

		return auswahl;
	}

	private ArrayList<String[]> getBefehle() {
		return Befehle;
	}

	private String[][] getBefehleBuiltIn() {
		return BefehleBuiltIn;
	}

	ArrayList<String> getBefehleStatements() {
		return BefehleStatements;
	}

	private String getBigThumbnailName() {
		return BigThumbnailName;
	}

	JLabel getBild() {
		if (Bild == null) {
			Bild = new JLabel("", null, SwingConstants.CENTER);		// kein Bild zunaechst
			Bild.setMinimumSize(new Dimension(50, 50));
			final PropertyChangeListener bildPCL = new BildPCL();
			Bild.addPropertyChangeListener(bildPCL);
			getAndResizeBild();
		}
		return Bild;
	}

	void getChanges() {
		getTable().requestFocus(false);
		// Row pos of this table matches getBefehle().get(pos), and the tag loop further down uses
		// both.
		final String[][] befehleTabelle = FString.arrayListToTabelle(getBefehle());

		final FProt fProt = FProt.instance();

		String datei = "";
		String relPfad = "";
		String tag = "";
		String org = "";
		String befehl = "";
		String changeKandidat = "";
		String changeKandidatAlle = "";
		String toChange = "";
		String befehlStatement = "";
		int pos = 0;

		// true, if the befehl is only for the complete folder
		boolean befehlNurFuerVerzeichnis = false;
		String checkGPS = "";

		// schleuse ueber Tabellenzeilen
		for (int i = 1; i < getTableData().length; i++) {
			toChange = "";
			datei = (String) getTableData()[i][getSpaltenNrFilename()];
			// The relative path gets a trailing separator only when it is not empty, so it can be
			// put straight in front of the file name.
			relPfad = ((String) getTableData()[i][getSpaltenNrRelPfad()]).length() == 0 ? "" : ((String) getTableData()[i][getSpaltenNrRelPfad()] + System.getProperty("file.separator"));

			// schleuse ueber die Zellen einer Tabellenzeile => alle Tags
			for (int j = getAnzahlFesteSpalten(); j < getTableData()[i].length; j += 2) {
				tag = getTags()[(j + 1) / 2];
				org = (String) getTableData()[i][j];
				changeKandidat = (String) getTableData()[i][j + 1];

				// wenn Original ungleich Changekandidat => unterschiedlich => zu veraendern
				if (org.compareTo(changeKandidat) != 0) {
					toChange = toChange + "\t" + tag + "=" + changeKandidat;
					fProt.prot("  " + tag + " : " + org + " : " + changeKandidat, 2);
				} else {
					// Wert fuer alle Dateien aus Zeile 0
					changeKandidatAlle = (String) getTableData()[0][j + 1];		// in Zeile 0
					changeKandidatAlle = changeKandidatAlle == null ? "" : changeKandidatAlle.trim();
					if (changeKandidatAlle.length() > 0) {

						boolean overwrite;

						// fuehrendes = => vorhandene Werte ueberschreiben
						if (changeKandidatAlle.startsWith("=")) {
							overwrite = true;
							changeKandidatAlle = changeKandidatAlle.length() > 1 ? changeKandidatAlle.substring(1) : "";
						} else
							overwrite = false;

						// suche nicht nur =
						if (changeKandidatAlle.length() > 0) {
							// == => Wert loeschen
							if (changeKandidatAlle.compareTo("=") == 0) changeKandidatAlle = "";

							// only if cell is empty or overwrite requested, and value differs
							if (changeKandidat.length() == 0 || overwrite)
								if (changeKandidatAlle.compareTo(changeKandidat) != 0) {
									toChange = toChange + "\t" + tag + "=" + changeKandidatAlle;
									fProt.prot("  " + tag + " : " + org + " : " + changeKandidatAlle, 2);
								}
						}
					}
				}
			} // for (int j = getAnzahlFesteSpalten(); ...

			// pruefe, ob an vorhandenen GPS-Daten etwas geaendert wurde
			// wenn ja => update datetime-data for gps datetime
			if (toChange.length() > 0) {
				// toChange always starts with a tab, so a real match has an index above 0;
				// lower-casing makes the tag match independent of case.
				checkGPS = toChange.toLowerCase();
				if (checkGPS.indexOf("-gpslatitude=") > 0 || //
						checkGPS.indexOf("-gpslongitude=") > 0 || //
						checkGPS.indexOf("-gpsaltitude=") > 0 || //
						checkGPS.indexOf("-gpsaltitude#=") > 0)
					toChange = toChange + "\t-GPSDateStamp=" + Futi.getZeit('E') + "\t-GPSTimeStamp=" + Futi.getZeit('Y');

				// A negative latitude or longitude value gets an explicit south or west reference
				// added, since the sign alone is not written as the hemisphere.
				if (checkGPS.indexOf("-gpslatitude=-") > 0) //
					toChange = toChange + "\t-GPSLatitudeRef=S";
				// The checks look for a minus sign right after the equals sign, for example
				// "-GPSLongitude=-12.5" adds "-GPSLongitudeRef=W".
				if (checkGPS.indexOf("-gpslongitude=-") > 0) //
					toChange = toChange + "\t-GPSLongitudeRef=W";

				// Zeilenaenderungen umgesetzt
				fProt.prot("exiftool " + toChange.replaceAll("\t", " ") + " " + datei, 0);
				// Statements built from value edits put the file path first, followed by the
				// tab-separated tag assignments.
				getExifStatements().add(getMedienVerzeichnis() + relPfad + datei + toChange);
			}
		} // "for (int i..."

		// Befehl fuer alle Zeilen aus Zeile 0 oder Sonderfunktion
		String befehlAlle = (String) getTableData()[0][getSpaltenNrBefehl()];
		befehlAlle = befehlAlle == null ? "" : befehlAlle;

		if (getSonderfunktion() == 1)
			befehlAlle = getSonderfunktion1();
		else if (getSonderfunktion() == 2) befehlAlle = getSonderfunktion2();

		if (!befehlAlle.isEmpty()) {
			// befehl in Tabelle suchen
			pos = FString.findFirstString(befehleTabelle, 0, befehlAlle, true, true);

			// pruefe, ob befehl fuer Gesamtverzeichnis
			if (pos >= 0) {
				// A command counts as directory-only when its third column reads "ganzes
				// Verzeichnis" or "auch Verzeichnisse", compared without case; this can only
				// become true when pos was found.
				befehlNurFuerVerzeichnis = befehleTabelle[pos][2].compareToIgnoreCase("ganzes Verzeichnis") == 0 ||
						befehleTabelle[pos][2].compareToIgnoreCase("auch Verzeichnisse") == 0;
			}
		}

		// When the default command is directory-only, the per-row loop is skipped and the else
		// branch adds one statement for the whole media directory.
		if (!befehlNurFuerVerzeichnis)
			// schleuse ueber Tabellenzeilen, wenn nicht nur fuer Verzeichnis
			for (int i = 1; i < getTableData().length; i++) {
				toChange = "";
				befehlStatement = ""; // fuer jede Zeile NEU
				datei = (String) getTableData()[i][getSpaltenNrFilename()];
				relPfad = ((String) getTableData()[i][getSpaltenNrRelPfad()]).length() == 0 ? "" : ((String) getTableData()[i][getSpaltenNrRelPfad()] + System.getProperty("file.separator"));
				fProt.prot("== " + datei, 2);

				// hole Tabellenbefehl oder gebe DefaultBefehl mit
				befehl = (String) getTableData()[i][getSpaltenNrBefehl()];
				// A row without its own command falls back to the default from row 0 or from the
				// special function.
				if (befehl == null || befehl.length() == 0) {
					befehl = befehlAlle;
				}

				// wenn Befehl angegeben, soll dieser ausgefuehrt werden
				if (befehl.length() > 0) {
					// befehl in Tabelle suchen
					befehl = befehl.trim();
					pos = FString.findFirstString(befehleTabelle, 0, befehl, true, true);

					// Befehl in Tabelle gefunden an Position pos
					if (pos >= 0) {
						// A command marked "ganzes Verzeichnis" is refused for single files and
						// only logged.
						if (befehleTabelle[pos][2].compareToIgnoreCase("ganzes Verzeichnis") != 0) { // only, if not fuer Directory
							// exiftool => tags go into toChange, else into befehlStatement
							if (befehleTabelle[pos][1].compareToIgnoreCase("exiftool") != 0)
								befehlStatement = befehleTabelle[pos][1];

							// and tags
							for (int k = befehleTabelle[pos][2].compareToIgnoreCase("auch Verzeichnisse") == 0 ? 3 : 2; k < getBefehle().get(pos).length; k++) {
								if (befehleTabelle[pos][1].compareToIgnoreCase("exiftool") == 0)
									toChange = toChange + "\t" + befehleTabelle[pos][k];
								else
									// Leerzeichen trennen Parameter => durch Tab ersetzen
									befehlStatement = befehlStatement + "\t" + befehleTabelle[pos][k].replaceAll(" ", "\t");
							}
						} else
							fProt.prot("Befehl " + befehl + " (" + befehleTabelle[pos][1] + ") nur fuer ganzes Verzeichnis erlaubt");
					}
				}

				// Zeilenaenderungen umgesetzt, fuege mittels \t ein, wegen Trennung fuer exiftool
				if (toChange.length() > 0) {
					fProt.prot(datei + " -> " + toChange.replaceAll("\t", " "), 0);
					// Command-based exiftool statements put the arguments first and the file path
					// last, the reverse of the value-edit statements above.
					getExifStatements().add(toChange + "\t" + getMedienVerzeichnis() + relPfad + datei);
				}

				if (befehlStatement.length() > 0) {
					fProt.prot(datei + " -> " + befehlStatement.replaceAll("\t", " "), 0);
					getBefehleStatements().add(befehlStatement + "\t" + getMedienVerzeichnis() + relPfad + datei);
				}
			} else {
			// pos is valid here, because the directory-only flag is set only after a successful
			// lookup.
			fProt.prot(getMedienVerzeichnis() + " -> " + befehleTabelle[pos][1] + "\t" + befehleTabelle[pos][2], 0);
			getBefehleStatements().add(befehleTabelle[pos][1] + "\t" + getMedienVerzeichnis());
		}
	}

	/**
	 * Each listener is created once on first request and then shared by every component that asks
	 * for it.
	 */
	KeyListener getCheckLeertasteCopyMediumKL() {
		if (checkLeertasteCopyMediumKL == null) checkLeertasteCopyMediumKL = new CheckLeertasteCopyMediumKL();
		return checkLeertasteCopyMediumKL;
	}

	KeyListener getCheckLeertastePlayVideoKL() {
		if (checkLeertastePlayVideoKL == null) checkLeertastePlayVideoKL = new CheckLeertastePlayVideoKL();
		return checkLeertastePlayVideoKL;
	}

	MouseListener getCheckMousePlayVideoML() {
		if (checkMousePlayVideoML == null) checkMousePlayVideoML = new CheckMousePlayVideoML();
		return checkMousePlayVideoML;
	}

	private int getCopyDividerlokationSplitpane() {
		return CopyDividerlokationSplitpane;
	}

	private int getCopyDividerlokationSplitPaneBildText() {
		return CopyDividerlokationSplitPaneBildText;
	}

	private int getCopyDividerlokationSplitPaneInfoText() {
		return CopyDividerlokationSplitPaneInfoText;
	}

	private int getCopySpalten() {
		return CopySpalten;
	}

	String getCopyVerzeichnis() {
		return CopyVerzeichnis;
	}

	private CopyVerzeichnisAL getCopyVerzeichnisAL() {
		if (CopyVerzeichnisAL == null) CopyVerzeichnisAL = new CopyVerzeichnisAL();
		return CopyVerzeichnisAL;
	}

	private int getCopyZeilen() {
		return CopyZeilen;
	}

	private JButton getDateiMitExiftags() {
		if (DateiMitExiftags == null)
			DateiMitExiftags = FGUI.makeJButton("TagDatei", //
					getDateiMitExiftagsText(), //
					getTagDateiAL());

		return DateiMitExiftags;
	}

	private String getDateiMitExiftagsText() {
		// The asterisk shows that neither all tags nor the built-in tag list is in use.
		return DateiMitExiftagsText + (!isUseAllTags() && !UseBuiltinTags ? "*" : "");
	}

	String getDateinameAusTable() {
		String dateiname = "";
		// Math.max keeps row 0, which is the all-files row, and an unselected row of -1 out of the
		// lookup; both fall back to row 1.
		Object zelle = getTable().getModel().getValueAt(Math.max(1, getSelRow()), getSpaltenNrFilename()); // never row 0

		// not found? => take first file
		if (zelle == null) zelle = getTable().getModel().getValueAt(1, getSpaltenNrFilename());

		// convert to string
		if (zelle != null) {
			// As a side effect this also sets the video flag, so callers see it match the returned
			// name.
			dateiname = zelle.toString();

			// check, if video format
			setMediumVideo(dateiname.toUpperCase().endsWith(".MP4") || dateiname.toUpperCase().endsWith(".MOV"));
		}
		return dateiname;
	}

	private int getDividerlokationSplitpane() {
		return DividerlokationSplitpane;
	}

	private int getDividerlokationSplitPaneBildText() {
		return DividerlokationSplitPaneBildText;
	}

	private int getDividerlokationSplitPaneInfoText() {
		return DividerlokationSplitPaneInfoText;
	}

	int getExifDumpAnzahlSpalten() {
		return ExifDumpAnzahlSpalten;
	}

	int getExifDumpVerboseLevel() {
		return ExifDumpVerboseLevel;
	}

}

package de.dorrira.jfi.Uti;
import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.NumberFormat;
import java.util.ArrayList;

public class FDatei {

	/**
	 * Number of rows and columns of posters, read through getAnzahlZeilenSpaltenPoster.
	 */
	private static int			AnzahlZeilenSpaltenPoster		= 3;
	private static FDatei instance;

	public static int createStandbilder(String videoName, int bildAlleXSekunden) {
		int anzBilder = 0;
		String zielVerz = instance().zerlegeDateiname(videoName).getPfadPlusName() + "_Standbilder_alle_"
				+ bildAlleXSekunden + "_Sek";
		int laengeVideo = 0;
		NumberFormat nf = NumberFormat.getInstance();
		// Five minimum integer digits make the file names sort in time order, e.g. second 60
		// becomes 00060.jpg, assuming the default locale's formatter adds no grouping below 1000.
		nf.setMinimumIntegerDigits(5);

		try {
			// If exiftool yields no parseable duration, laengeVideo stays 0 and the loop below
			// still grabs exactly one frame at second 0, so at least one image is always
			// attempted.
			laengeVideo = (int) Float.parseFloat(getExiftag(videoName, "Duration#"));
		} catch (Exception e) {
		}

		FProt.instance().prot(videoName + ", Laenge " + (int) laengeVideo + " Sekunden", 1);
		// The target folder is emptied first, so frames from an earlier run with the same interval
		// are not mixed with the new ones.
		createAndClearVerzeichnis(zielVerz);
		// Frames are taken at 0, step, 2*step, ... up to and including the length; for a 125 s
		// video with step 60 that is seconds 0, 60 and 120, three images. A step of 0 or less
		// never advances, so the loop does not end.
		for (int i = 0; i <= laengeVideo; i += bildAlleXSekunden) {
			FBefehl.aufrufBefehl("ffmpeg",
				new String[] { "-y", (getMsgLevelMedien() <= 1 ? "-stats" : ""), "-loglevel", "panic",
					"-noaccurate_seek", "-ss", i + "", "-i", videoName, "-vframes", "1", zielVerz + "/"
							+ nf.format(i) + ".jpg" }, getMsgLevelMedien());
			// Counts ffmpeg calls, not files actually written; a failed extraction is still
			// counted.
			anzBilder++;
		}
		return anzBilder;
	}

	public static void deleteFileIfExists(String verz, String datei) {
		File imageFile = new File(verz, datei);
		if (imageFile.exists()) {
			imageFile.delete();
		}
	}

	/**
	 * Löscht einen Wert
	 *
	 * @param mediumName
	 *            der Wert wird in dieser Datei gelöscht
	 * @param tagName
	 *            der Wert dieses Exiftags wird gelöscht
	 */
	public static void delValueExiftag(String mediumName, String tagName) {
		FFile medium = new FFile(mediumName);

		if (medium.exists()) {
			FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter")
					.split(" "), new String[] { "-" + tagName + "=", "-T", medium.getAbsolutePath() }));
		}
	}

	/**
	 * Löscht die Werte mehrerer Exiftags
	 *
	 * @param mediumName
	 *            die Werte werden in dieser Datei gelöscht
	 * @param tagNamen
	 *            die Werte dieser Exiftags werden gelöscht
	 */
	public static void delValueExiftags(String mediumName, String[] tagNamen) {
		FFile medium = new FFile(mediumName);

		if (!medium.exists() || (tagNamen.length <= 0)) {
			return;
		}
		String[] listeTags = new String[tagNamen.length];
		for (int i = 0; i < tagNamen.length; i++) {
			listeTags[i] = "-" + tagNamen[i] + "=";
		}
		FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "),
				FString.verbindenStringArray(listeTags, new String[] { "-T", medium.getAbsolutePath() })));
	}

	/**
	 * 
	 * @param dateiname
	 * @param gradIn
	 *            0-359 Grad
	 */
	public static void drehen(String dateiname, int gradIn) {
		drehen(dateiname, gradIn, false);
	}

	/**
	 * Foto drehen mit Hilfe von mogrify, Video drehen mit Hilfe von ffmpeg
	 *
	 * @param dateiname
	 *            String Dateiname
	 * @param gradIn
	 *            int Grad
	 */
	public static void drehen(String dateiname, int gradIn, boolean overwriteOriginal) {
		FFile medium = new FFile(dateiname);
		// Angles outside 0..359 are clamped by FMath.checkRange before use, so only the clamped
		// value decides which branch runs.
		int grad = FMath.checkRange(gradIn, 0, 359);

		if (grad == 0) {
			FProt.instance().prot("Drehen nicht bei 0 Grad nicht notwendig: " + medium.getAbsolutePath(), 0);
		} else if (medium.isPicture()) {
			FBefehl.aufrufBefehl("mogrify", new String[] { "-rotate", grad + "", medium.getAbsolutePath() },
					getMsgLevelMedien());
			// After mogrify has turned the pixels, the orientation tag is reset to 1 so viewers do
			// not rotate the image a second time.
			FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter")
					.split(" "), new String[] { "-orientation#=1", "-overwrite_original_in_place", medium
					.getAbsolutePath() }), getMsgLevelMedien());
			// The thumbnail is rebuilt because the old one still shows the unrotated picture.
			makeThumbnail(medium.getAbsolutePath(), true, 0, 999);

			FProt.instance().prot("Foto " + medium.getAbsolutePath() + " um " + grad + " Grad gedreht", 0);
		} else if (medium.isVideo()) {
			// Only 90, 180 and 270 map to an ffmpeg filter: transpose=1 turns clockwise,
			// transpose=2 counterclockwise, and hflip,vflip gives the half turn. Any other angle
			// leaves vfWert empty and is only logged.
			String vfWert = (grad == 270 ? "transpose=2" : grad == 90 ? "transpose=1" : grad == 180 ? "hflip,vflip" : "");
			if (vfWert.length() == 0) {
				FProt.instance()
						.prot(
								"Drehen Video " + medium.getAbsolutePath() + " um " + grad
										+ " Grad nicht implementiert", 0);
			} else {
				DateinamenTeile dateinamenTeile = instance().zerlegeDateiname(dateiname);
				FFile output = new FFile(dateinamenTeile.getPfadPlusName() + "_gedreht_" + grad + "_Grad."
						+ dateinamenTeile.getExtend());

				// The output is cleared before ffmpeg runs so a stale file from an earlier run
				// cannot be taken for the result.
				output.deleteIfExits();
				FBefehl.aufrufBefehl("ffmpeg",
					new String[] { "-y", ((getMsgLevelMedien() <= 1) ? "-stats" : ""), "-loglevel", "panic", "-i",
						medium.getAbsolutePath(), "-vf", vfWert, output.getAbsolutePath() }, getMsgLevelMedien());
				nachbereitenVideo(medium.getAbsolutePath(), output.getAbsolutePath(), overwriteOriginal, true);
				FProt.instance().prot("Video " + medium.getAbsolutePath() + " um " + grad + " Grad gedreht", 0);
			}
		} else {
			FProt.instance().prot(
					"Drehen nicht implementiert, " + medium.getAbsolutePath() + " kein Foto und kein Video", 0);
		}
	}

	/**
	 * Foto nach Exif-Orientation drehen
	 *
	 * @param dateiname
	 *            String Dateiname
	 */
	public static void drehenNachExif(String dateiname) {
		FFile medium = new FFile(dateiname);

		if (medium.isPicture()) {
			String[] tags = FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi
					.getBenutzerWert("ExiftoolParameter").split(" "), new String[] { "-Orientation#", "-T",
					medium.getAbsolutePath() }), getMsgLevelMedien());

			if ((tags.length > 0) && (tags[0].length() > 0)) {
				// Only the first character of the numeric orientation is read: 6 needs 90 degrees,
				// 8 needs 270 and 3 needs 180. Every other value, including 1, leaves the file as
				// it is.
				char orientNr = tags[0].charAt(0);

				if (orientNr == '6') {
					// Goes through drehen, which resets the orientation to 1, so a second run over
					// the same photo does nothing.
					drehen(medium.getAbsolutePath(), 90);
				} else if (orientNr == '8') {
					drehen(medium.getAbsolutePath(), 270);
				} else if (orientNr == '3') {
					drehen(medium.getAbsolutePath(), 180);
				}
			}
		} else {
			FProt.instance().prot(
					"Drehen nach Exif nicht implementiert, " + medium.getAbsolutePath() + " kein Foto", 0);
		}
	}

	/**
	 * Drehen aller Fotos in Verzeichnis nach Exif-Angaben
	 *
	 * @param name
	 *            String Dateiname
	 */
	public static void drehenNachExifVerzeichnis(String name) {
		FFile verz = new FFile(name);

		if (verz.isDirectory()) {
			verz.setAusgabeNurNamen(true);
			// Files are checked separately for picture and video; videos get their rotation and
			// create date checked instead of an Exif-based turn.
			for (String element : verz.listjfi()) {
				FFile test = new FFile(element);
				if (test.isPicture()) {
					drehenNachExif(element);
				}
				if (test.isVideo()) {
					checkVideoRotationAndCreateDate(element);
				}
			}
		} else {
			// A single file may also be passed; then only a picture is handled, and a video name
			// passed alone is ignored.
			if (verz.isPicture()) {
				drehenNachExif(name);
			}
		}
	}

	public static void extraktCoverArtOrUnknownThumbnail(String videoName) {
		extraktCoverArtOrUnknownThumbnail(videoName, 'c', null, 0, null, null);
	}

	public static void extraktCoverArtOrUnknownThumbnail(String videoName, char art) {
		extraktCoverArtOrUnknownThumbnail(videoName, art, null, 0, null, null);
	}

	public static void extraktCoverArtOrUnknownThumbnail(String videoName, char art, int overwrite) {
		extraktCoverArtOrUnknownThumbnail(videoName, art, null, overwrite, null, null);
	}

	public static void extraktCoverArtOrUnknownThumbnail(String videoName, char art, String verzPreviewName) {
		extraktCoverArtOrUnknownThumbnail(videoName, art, verzPreviewName, 0, null, null);
	}

	public static void extraktCoverArtOrUnknownThumbnail(String videoName, char art, String verzPreviewName,
			int overwrite) {
		extraktCoverArtOrUnknownThumbnail(videoName, art, verzPreviewName, overwrite, null, null);
	}

	/**
	 * Extrahiert das "CoverArt" bzw. "UnknownThumbnail" eines Videos
	 *
	 * @param videoName
	 *            String Dateiname des Videos
	 * @param overwrite
	 *            >1 vorhandenes Poster überschreiben <br>
	 *            =1 vorhandenes Poster überschreiben wenn Video neuer als Poster <br>
	 *            <1 vorhandenes Poster nicht überschreiben
	 * @param art
	 *            c=CoverArt, sonst UnknownThumbnail
	 */
	public static void extraktCoverArtOrUnknownThumbnail(String videoName, char art, String verzPreviewName,
			int overwrite, int[] dimensionSoll, String previewNameIn) {
		final FFile video = new FFile(videoName);
		if (video.isVideo()) {
			boolean createPoster = true;
			final DateinamenTeile name = instance().zerlegeDateiname(video.getAbsolutePath());
			final String extraktArt = (art == 'c' ? "CoverArt" : "UnknownThumbnail");
			final String extraktDisplayName = (art == 'c' ? "Poster" : "Thumbnail");
			// A null or empty previewNameIn both fall back to the video's own base name.
			final String previewName = (previewNameIn == null ? name.getName()
					: previewNameIn.isEmpty() ? name.getName() : previewNameIn);
			String extraktName = name.getPfad() + System.getProperty("file.separator") + previewName + "_"
					+ extraktArt + ".jpg";

			if ((verzPreviewName != null) && !verzPreviewName.isEmpty()) {
				// Wenn Verzeichnis angegeben dann prüfen und verwenden
				final File verzPreview = new File(verzPreviewName);
				if (!verzPreview.exists()) {
					verzPreview.mkdirs();
				}

				// The preview folder is used only if it exists and is writable after mkdirs;
				// otherwise the file goes next to the video with the _CoverArt or
				// _UnknownThumbnail suffix.
				if (verzPreview.exists() && verzPreview.canWrite()) {
					extraktName = verzPreview.getAbsolutePath() + System.getProperty("file.separator")
							+ previewName + ".jpg";
				}
			}

			File fileCheck = new File(extraktName);
			// overwrite above 1 always replaces, 1 replaces only when the video was modified after
			// the existing preview, and below 1 keeps an existing file.
			if (fileCheck.exists()) {
				if (overwrite > 1) {
					fileCheck.delete();
				} else if ((overwrite == 1) && (video.lastModified() > fileCheck.lastModified())) {
					// Videodatum neuer als Preview --> Preview überschreiben
					fileCheck.delete();
					FProt.instance().prot(extraktDisplayName + " vorhanden, Update notwendig, da Video neuer als extrahiertes " + extraktArt + "\t" + fileCheck.getAbsolutePath(), 1);
				} else {
					FProt.instance().prot(extraktDisplayName + " vorhanden, Erstellung nicht notwendig" + "\t" + fileCheck.getAbsolutePath(), 1);
					createPoster = false;
				}
			}
			if (createPoster) {
				FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi
						.getBenutzerWert("ExiftoolParameter").split(" "), new String[] { "-b", "-" + extraktArt,
						"-W", extraktName, video.getAbsolutePath() }), 5);

				// fileCheck was created before the extraction, but exists() asks the file system
				// again, so this tells whether exiftool actually wrote the image.
				if (fileCheck.exists()) {
					FProt.instance().prot(extraktDisplayName + " erstellt (Preview " + extraktArt + " extrahiert)" + "\t" + extraktName);
					if (art == 'c') {
						// Metadaten (u.a. GPS-Koordinaten) des Videos im CoverArt einbetten
						FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi
								.getBenutzerWert("ExiftoolParameter").split(" "), new String[] { "-tagsFromFile",
								video.getAbsolutePath(), "-all:all", "-GPSLatitude<GPSLatitude",
								"-GPSLongitude<GPSLongitude", "-GPSAltitude<GPSAltitude", "-Model<Model",
								"-Make<Make", "-CreationDate<CreateDate", "-DateTimeOriginal<CreateDate", "-m",
								" -overwrite_original_in_place", extraktName }), 0);
					}
				} else {
					FProt.instance().prot(extraktDisplayName + " nicht erstellt (Preview " + extraktArt + " konnte nicht extrahiert werden)" + "\t"
							+ extraktName);
				}
			}

			// Runs even when no new image was made, so an existing preview with the wrong size is
			// still brought to the target size.
			if (fileCheck.exists() && (dimensionSoll != null) && (dimensionSoll.length == 2)) {
				// Expects a two-element array, width first and height second, in the same order as
				// dimensionSoll.
				int[] dimensionIst = getImageDimension(extraktName);
				if ((dimensionIst[0] != dimensionSoll[0]) || (dimensionIst[1] != dimensionSoll[1])) {
					// Auf Solldimension verkleinern und mit grauem Hintergrund auffüllen
					String[] parmResizeAndFillPreview = new String[] {
							"-define",
							"jpeg:size=" + dimensionSoll[0] + "x" + dimensionSoll[1],
							extraktName,
							"-thumbnail",
							"" + dimensionSoll[0] + "x" + dimensionSoll[1],
							"-background",
							"grey",
							"-gravity",
							"center",
							"-extent",
							"" + dimensionSoll[0] + "x" + dimensionSoll[1],
							extraktName + ".resize.jpg"
					};
					String befehl = Futi.getBenutzerWert("ImageMagickConvert");
					// ImageMagick writes into a separate .resize.jpg because input and output must
					// differ; only then is the original removed and the resized file moved into
					// its place.
					FBefehl.aufrufBefehl(befehl, parmResizeAndFillPreview, 0);
					fileCheck.delete();
					new FFile(extraktName + ".resize.jpg").renameTo(extraktName);
				}
			}
		}
	}

	public static void extraktCoverArtOrUnknownThumbnail(String videoName, int overwrite) {
		extraktCoverArtOrUnknownThumbnail(videoName, 'c', null, overwrite, null, null);
	}

	public static void extraktCoverArtOrUnknownThumbnail(String videoName, String verzPreviewName) {
		extraktCoverArtOrUnknownThumbnail(videoName, 'c', verzPreviewName, 0, null, null);
	}

	public static void extraktCoverArtOrUnknownThumbnail(String videoName, String verzPreviewName, int overwrite) {
		extraktCoverArtOrUnknownThumbnail(videoName, 'c', verzPreviewName, overwrite, null, null);
	}

	public static void extraktCoverArtOrUnknownThumbnail(String videoName, String verzPreviewName, int overwrite,
			String previewName) {
		extraktCoverArtOrUnknownThumbnail(videoName, 'c', verzPreviewName, overwrite, null, previewName);
	}

	/**
	 * Alle eingebetteten Preview-Bilder aus videoName extrahieren
	 * 
	 * @param videoName
	 */
	public static void extraktPreviewFiles(String videoName) {
		FFile video = new FFile(videoName);
		// %d= Directory
		// %f= Dateiname
		// %t= Tag-Name
		// %c= Kopieranzahl
		// %s= vorgeschlagene Dateiendung
		FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(
				" "), new String[] { "-a", "-b", "-W!", "%d%f_%t%-c.%s", "-preview:all", video.getAbsolutePath() }),
				5);
	}

	/**
	 * Poster und Preview aller Medien in einem Verzeichnis erzeugen
	 *
	 * @param verz
	 *            String
	 */
	public static void extraktPreviewUndPoster(String verz) {
		extraktPreviewUndPoster(verz, "poster und preview");
	}

	/**
	 * Poster und/oder Preview und/oder IndexDatei aller Medien in einem Verzeichnis erzeugen
	 *
	 * @param verzIn
	 *            String
	 */
	public static void extraktPreviewUndPoster(String verzIn, String funktion) {
		String verz = FDatei.checkFileSeperator(verzIn, true);
		final FFile verzFile = new FFile(verz);
		if (verzFile.isDirectory()) {
			// Names returned here are appended to verz, which is why checkFileSeperator is asked
			// to end the path with a separator.
			final String[] dateien = verzFile.listFileNames('d', false);
			final ArrayList<String> files = new ArrayList<>();
			for (final String element : dateien) {
				extraktPreviewUndPoster1Medium(verz + element, funktion, files);
			}
			// The file list and index.php are only written for the beschreibung mode and when at
			// least one medium was found.
			if ((funktion.contains("beschreibung")) && (files.size() > 0)) {
				// Liste der Dateien erzeugen
				new FFile(verz, "_files.txt").StringArrayListToInhalt(files);

				// Index-Datei kopieren
				String indexOrgName = Futi.instance().restoreField1Wert("FDatei", "index.php");
				// An empty value means the index template is not configured; the file list has
				// already been written at this point.
				if (indexOrgName.isEmpty()) {
					FProt.instance().prot("Parameterdatei ../FDatei/index.php.txt nicht gefunden");
					return;
				}
				FFile indexFileOrg = new FFile(indexOrgName);
				if (!indexFileOrg.exists()) {
					FProt.instance().prot(indexOrgName + " nicht gefunden");
					return;
				}
				File indexFile = new File(verz, "index.php");
				indexFileOrg.copyFile(indexFile.getAbsolutePath());
			}
		} else {
			FProt.instance().prot(verzIn + " ist kein Verzeichnis");
		}
	}

	/**
	 * Poster und Preview eines Mediums erzeugen
	 *
	 * @param mediumName
	 *            String
	 */
	public static void extraktPreviewUndPoster1Medium(String mediumName, String funktion) {
		extraktPreviewUndPoster1Medium(mediumName, funktion, null);
	}

	/**
	 * Poster und Preview und ergänzender Beschreibungstext eines Mediums erzeugen
	 *
	 * @param mediumName
	 *            String
	 * @param files
	 *            ArrayList<String>
	 */
	public static void extraktPreviewUndPoster1Medium(String mediumName, String funktion, ArrayList<String> files) {
		FFile medium = new FFile(mediumName);
		String postername;
		String previewname;
		DateinamenTeile name = instance().zerlegeDateiname(medium.getAbsolutePath());

		if (medium.isPicture() || medium.isVideo()) {
			// Medium darf nicht im Poster- bzw. Preview-Verz. liegen
			if (name.getParent().compareToIgnoreCase("Poster") == 0) {
				FProt.instance().prot(medium.getAbsolutePath() + " ist im Verzeichnis Poster, keine Verarbeitung", 2);
			} else if (name.getParent().compareToIgnoreCase("Preview") == 0) {
				FProt.instance().prot(medium.getAbsolutePath() + " ist im Verzeichnis Preview, keine Verarbeitung", 2);
			} else {
				// Dateiname des Posters bauen
				postername = name.getPfad() + System.getProperty("file.separator") + "Poster"
						+ System.getProperty("file.separator") + name.getName() + ".jpg";
				if (medium.isPicture()) {
					// GIFs are skipped. The geometry 160x160> only shrinks: images smaller than
					// 160 pixels keep their size.
					if (!medium.isGIF() && funktion.contains("poster")) {
						// Erzeugen eines Thumbnails des Fotos als Poster
						new File(name.getPfad(), "Poster").mkdirs();
						FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"), new String[] {
								mediumName, "-thumbnail", "160x160>", postername }, getMsgLevelMedien());
					}
				} else { // Video
					if (funktion.contains("poster")) {
						// Extrahieren des eingebetteten Bildes als Thumbnail
						// mit Exiftool und größentechnische Anpassung mit ImageMagick
						FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi
								.getBenutzerWert("ExiftoolParameter").split(" "), new String[] { "-a", "-b", "-W!",
								postername, "-UnknownThumbnail", mediumName }));
						FBefehl.aufrufBefehl("mogrify", new String[] { "-thumbnail", "160x160>", postername },
								getMsgLevelMedien());
					}

					if (funktion.contains("preview")) {
						// Dateiname der Preview bauen
						previewname = name.getPfad() + System.getProperty("file.separator") + "Preview"
								+ System.getProperty("file.separator") + name.getName() + ".jpg";
						FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi
								.getBenutzerWert("ExiftoolParameter").split(" "), new String[] { "-a", "-b", "-W!",
								previewname, "-CoverArt", mediumName }));
					}
				}
			}
			// Entries are added even for media inside Poster or Preview. The format is name$ for
			// photos and name$$duration for videos.
			if (funktion.contains("beschreibung") && (files != null)) {
				files.add(name.getName()
						+ "$"
						+ (medium.isVideo() ? "$" + FDatei.getExiftag(mediumName, "duration#") : ""));
			}
		}
	}

	public static void extraktPreviewUndPosterCreateBeschreibung(String verz) {
		extraktPreviewUndPoster(verz, "poster und preview und beschreibung");
	}

	/**
	 * Gibt die erste Datei aus der Liste zurück, welche existiert
	 *
	 * @param Datei
	 *            String[]
	 * @return String
	 */
	public static String findDateien(String[] Datei) {
		// Returns an empty string when none of the names exists, never null.
		final String DatChecked = "";

		for (int i = 0; i < Datei.length; i++) {
			File TestDatei = new File(Datei[i]);

			if (TestDatei.exists()) {
				return Datei[i];
			}
		}
		return DatChecked;
	}

	private static String getAlbumFromDatabase(String mediumName) {
		FProt fProt = FProt.instance();
		String album = "";
		FFile medium = new FFile(mediumName);

		if (medium.exists()) {
			// For a folder its own name is matched, for a file the name of its parent folder; the
			// LIKE pattern with a leading % matches any stored path ending in that name.
			String verzQuelle = (medium.isDirectory() ? medium.getName() : FDatei.instance().zerlegeDateiname(
				mediumName).getParent());
			String selectStatement = "SELECT DiashowName FROM Verzeichnisse_Diashow WHERE verzQuelle like \"%"
					+ verzQuelle.replace("\"", "\"\"") + "\"";
			Statement dBStatement = FDB.createDBStatement("/Volumes/User-Dokumente/BilderOverview/bilder.sqlite");
			ResultSet rs = FDB.executeQuery(dBStatement, selectStatement, 2);
			if (rs != null) {
				try {
					// Only the first matching row is used; with no match the album stays empty.
					if (rs.next()) {
						album = rs.getString("DiashowName").trim();
					}
				} catch (SQLException SQLe) {
					fProt.prot("Fehler bei SQL-Statement: " + selectStatement);
					FDB.handleException(SQLe);
				} catch (Exception e) {
					fProt.prot(e.toString());
				}
			}
			// The statement is closed on every path that opened it, including after an SQL error.
			FDB.closeDBStatement(dBStatement);
		}
		return album;
	}

	public static int getAnzahlZeilenSpaltenPoster() {
		return AnzahlZeilenSpaltenPoster;
	}

	public static String getAppleKommentar(String dateiName) {
		// -1 is passed as the default second argument of the overload.
		return getAppleKommentar(dateiName, -1);
	}

}

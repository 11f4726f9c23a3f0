package de.dorrira.jfi.Uti;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.NumberFormat;
import java.util.ArrayList;

public class FDatei {

	private static FDatei instance = null;

	/**
	 * Diese Methode kopiert Metadaten von einem Medium zum anderen, solange des Original Filename, FileNamen oder Datum identisch sind
	 */
	public static int copyMetadaten(String medium, String refVerzIn, boolean test, boolean refVerzRekursiv) {
		// test == true -> keine Aktionen nur Protokoll
		int anzChangedMedien = 0;
		String verz = instance().zerlegeDateiname(medium).getPfad();
		verz = checkFileSeperator(verz, true);
		File f = new File(medium);
		if (f.isDirectory()) {
			verz = checkFileSeperator(medium, true);
		}
		String refVerz = checkFileSeperator(refVerzIn, true);

		String[] tags = { "-Filename", "-MimeType", "-OriginalFileName", "-DateTimeOriginal", "-Directory", medium };
		String[][] toChange = FString.convertStringArrayToTabelle(FString.convertStringArrayFromCharset(FBefehl.aufrufBefehl(
				"exiftool", FString.verbindenStringArray(
						Futi.getBenutzerWert("ExiftoolParameter").split(" "),
						FString.verbindenStringArray(new String[] { "-T", "-ext", "JPEG", "-ext", "JPG", "-ext", "PNG", "-ext",
								"MP4", "-ext", "MOV" }, tags)),
						5), "UTF-8"), tags.length, true);
		toChange = clearTags(toChange);
		for (int i = 0; i < toChange.length; i++) {
			// Reduce the MimeType column to its major type, e.g. "image/jpeg" becomes "image".
			// This way JPEG and PNG counterparts count as the same file type. Values without a
			// slash stay unchanged.
			toChange[i][1] = toChange[i][1].lastIndexOf("/") > 0 ? toChange[i][1].substring(0, toChange[i][1].lastIndexOf("/")) : toChange[i][1];
		}
		// Reuse the same tag list for the reference query. Only the last element, the target path,
		// is swapped for the reference directory.
		tags[tags.length - 1] = refVerz;
		String[][] referenz = FString.convertStringArrayToTabelle(FString.convertStringArrayFromCharset(
				FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(
						Futi.getBenutzerWert("ExiftoolParameter").split(" "),
						FString.verbindenStringArray(
								new String[] { "-T", refVerzRekursiv ? "-R" : "", "-ext", "JPEG", "-ext", "JPG", "-ext", "PNG", "-ext",
										"MP4", "-ext", "MOV" },
										tags)),
						5), "UTF-8"), tags.length, true);
		referenz = clearTags(referenz);
		for (int i = 0; i < referenz.length; i++) {
			referenz[i][1] = referenz[i][1].lastIndexOf("/") > 0 ? referenz[i][1].substring(0, referenz[i][1].lastIndexOf("/")) : referenz[i][1];
		}

		int[] found = null;
		String duplikate = "";
		String ref = "";
		String art = "";

		// Lookup order is OriginalFileName, then FileName, then DateTimeOriginal. An empty
		// OriginalFileName skips the first step, because it would match every reference without
		// one.
		for (int i = 0; i < toChange.length; i++) {
			art = "OriginalFileName " + toChange[i][2];
			found = toChange[i][2].isEmpty() ? null : FString.findString(referenz, 2, toChange[i][2], true, true);
			if (found == null) {
				art = "FileName";
				found = FString.findString(referenz, 0, toChange[i][0], true, true);
			}
			if (found == null) {
				art = "DateTimeOriginal " + toChange[i][3];
				found = FString.findString(referenz, 3, toChange[i][3], true, true);
			}
			if (found == null) {
				FProt.instance().prot(
						"Error in Zeile\t" + (i + 1) + "\t" + toChange[i][0] + "\t" + toChange[i][2] + "\tReferenz nicht gefunden",
						0);
				continue;
			} else if (found.length > 1) {
				// mehrere Eintraege gefunden -> manueller Eingriff notwendig
				duplikate = "";
				for (int element : found) {
					duplikate += "\t" + referenz[element][4] + (art.startsWith("FileName") ? "" : ": " + referenz[element][0]);
				}
				FProt.instance().prot("Error in Zeile\t" + (i + 1) + "\t" + toChange[i][0] + "\t" + toChange[i][2] + "\t" + found.length
						+ " Referenzen (" + art + ") gefunden, nicht eindeutig" + duplikate, 0);
				continue;
			} else {
				// ein Eintrag gefunden -> Daten kopieren
				if (toChange[i][1].compareToIgnoreCase(referenz[found[0]][1]) != 0) {
					FProt.instance().prot("Error in Zeile\t" + (i + 1) + "\t" + toChange[i][0] + "\t" + toChange[i][1]
							+ "\tFiletyp nicht uebereinstimmend mit\t" + referenz[found[0]][1], 0);
				} else {
					ref = checkFileSeperator(referenz[found[0]][4], true) + referenz[found[0]][0];
					// A different DateTimeOriginal only produces a warning. The copy below
					// excludes exif:DateTimeOriginal, so the target keeps its own date.
					if (toChange[i][3].compareTo(referenz[found[0]][3]) != 0) {
						FProt.instance().prot("Warning in Zeile\t" + (i + 1) + "\t" + toChange[i][1] + "\t" + toChange[i][3]
								+ "\tDateTimeOriginal nicht uebereinstimmend mit\t" + referenz[found[0]][3], 0);
					}
					FProt.instance().prot("Doing in Zeile\t" + (i + 1) + "\tcopy Metadaten via " + art + " " + ref + "\t==>\t" + toChange[i][4] + ": "
							+ toChange[i][0], 5);
					// In test mode only the intended copy is logged. It still counts toward the
					// returned number.
					if (test) {
						FProt.instance().prot("copy Metadaten via " + art + " " + ref + "\t==>\t" + toChange[i][4] + ": " + toChange[i][0],
								0);
					} else {
						// The first exiftool step strips XMP and IPTC from the target. After
						// "-execute" the second step copies all tags from the reference.
						FBefehl.aufrufBefehl("exiftool",
								FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "),
										new String[] { "-XMP=", "-IPTC=", "-m", verz + toChange[i][0], "-execute", "-tagsFromFile", ref,
												"-all:all", "--exif:datetimeoriginal", "--exif:ThumbnailImage", "-m",
												" -overwrite_original_in_place", verz + toChange[i][0] }),
								0);
					}
					anzChangedMedien++;
				}
			}
		}

		FProt.instance().prot("Metadaten von " + anzChangedMedien + " (" + toChange.length + ") Medien aus " + medium + " kopiert aus "
				+ refVerzIn);

		return anzChangedMedien;
	}

	/**
	 * Diese Methode kopiert das Tag XMP:ProjectName in die GPS-Koordinaten
	 */
	public static int copyProjectName2GPSKoordinaten(String medium) {
		int anzChangedMedien = 0;
		String verz = instance().zerlegeDateiname(medium).getPfad();
		verz = checkFileSeperator(verz, true);
		File f = new File(medium);
		if (f.isDirectory()) {
			verz = checkFileSeperator(medium, true);
		}

		String[] namen = { "-Filename", "-GPSLatitude", "-GPSLongitude", "-xmp:ProjectName", medium };
		String[][] medien = FString.convertStringArrayToTabelle(FString.convertStringArrayFromCharset(FBefehl.aufrufBefehl("exiftool",
				FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "),
						FString.verbindenStringArray(
								new String[] { "-c", "%+.8g", "-T", "-ext", "JPEG", "-ext", "JPG", "-ext", "PNG", "-ext", "MP4", "-ext",
										"MOV" },
										namen)),
						5), "UTF-8"), namen.length, true);

		// Auswahlsuche vorbereiten
		medien = clearTags(medien);
		// The unmodified copy serves as the baseline. Only columns that differ from it are written
		// back.
		String[][] org = FString.copyTabelle(medien);
		for (int i = 0; i < medien.length; i++) {
			// ProjectName is expected as "latitude,longitude". A value without a comma leaves the
			// GPS columns as they are, so that medium produces no change.
			String[] teile = medien[i][3].split(",");
			if (teile.length > 1) {
				medien[i][1] = teile[0];
				medien[i][2] = teile[1].trim();
			}
		}

		ArrayList<String> parm = new ArrayList<String>();
		for (int i = 0; i < medien.length; i++) {
			FProt.instance().prot("\t" + FString.stringArrayToString(medien[i], "\t"), 5);
			FProt.instance().prot("O\t" + FString.stringArrayToString(org[i], "\t"), 5);
			// The file name columns of both tables must match row for row. A mismatch is logged
			// and that row is skipped.
			if (medien[i][0].compareTo(org[i][0]) == 0) {
				parm.clear();
				for (int j = 1; j < medien[i].length; j++) {
					if (org[i][j].compareTo(medien[i][j]) != 0) {
						parm.add(namen[j] + "=" + medien[i][j]);
					}
				}
				if (parm.size() > 0) {
					FProt.instance().prot("Change " + medien[i][0] + ": " + FString.stringArrayToString(FString.arrayListToStringArray(parm), "\t"),
							0);
					parm.add(verz + medien[i][0]);
					FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.arrayListToStringArray(parm)), 5);
					anzChangedMedien++;
				}
			} else {
				FProt.instance().prot("Error in Zeile\t" + i + "\t" + medien[i][0] + "\t" + org[i][0] + "\t", 0);
			}
		}

		FProt.instance().prot(medium + ": " + medien.length + " Medien, " + anzChangedMedien + " geaenderte Medien");
		return anzChangedMedien;
	}

	/**
	 * Diese Methode leert ein vorhandenes Verzeichnis oder legt es an, wenn es nicht vorhanden ist
	 */
	private static void createAndClearVerzeichnis(String verzeichnisName) {

		FFile verz = new FFile(verzeichnisName);
		if (verz.exists()) {
			// Dateien im Verzeichnis löschen
			for (String element : verz.listFileNames()) {
				// Only entries directly in the directory are deleted. Deleting non-empty
				// subdirectories fails, and the failure is not reported.
				new File(verz, element).delete();
			}
		} else {
			verz.mkdirs();
		}
	}

	/**
	 * Diese Methode erzeugt eine Bookmarks Datei fuer QuickPic aus GPS-Koordinaten und Medien mit Namen
	 */
	public static void createBookmarks(String verzIn) {
		String verz = checkFileSeperator(verzIn, true);

		// Auswahlsuche vorbereiten
		String[] namen = { "-GPSMapDatum", "-GPSLatitude", "-GPSLongitude", "-OriginalFileName", "-Basename", verz };
		ArrayList<String[]> medienAlle = FString.convertTabelleToArrayList(FString.convertStringArrayToTabelle(FString.convertStringArrayFromCharset(FBefehl.aufrufBefehl(
				"exiftool",
				FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "),
						FString.verbindenStringArray(new String[] { "-c", "%+.8g", "-T", "-ext", "JPEG", "-ext", "JPG", "-ext", "PNG",
								"-ext", "MP4", "-ext", "MOV" },
								namen)),
						5), "UTF-8"), namen.length, true));
		ArrayList<String[]> medienRelevant = new ArrayList<>();
		ArrayList<String> bookmarks = new ArrayList<>();

		if (medienAlle.size() != 0) {
			for (int i = 0; i < medienAlle.size(); i++) {
				String[] zeile = clearTags(medienAlle.get(i));
				if (!zeile[1].isEmpty() && !zeile[2].isEmpty()) {
					// aktuelle Medien bearbeiten
					if (zeile[3].isEmpty()) {
						zeile[3] = zeile[4];
					}
					// The combined latitude and longitude strings become the sort and grouping
					// key. Media with exactly equal coordinate text end up adjacent after sorting
					// and are merged into one bookmark.
					zeile[0] = zeile[1] + zeile[2];
					medienRelevant.add(zeile);
				}
			}
			// ein letztes Objekt mit hoechstem 1. Eintrag einfuegen, damit nach der Sortierung auch die letzte Koordinate ausgegeben wird
			medienRelevant.add(new String[] { "9999999.99999", "-GPSLatitude", "-GPSLongitude", "-OriginalFileName", "-Basename", verz });

			// Sortieren und in Tabelle Umwandeln
			String[][] medien = FString.instance().convertStringArrayToTabelle(FQuickSort.instance()
					.quickSort(FString.convertTabelleToStringArray(FString.convertArrayListToTabelle(medienRelevant))), namen.length);

			// Medien mit gleichen Koordinaten zusammenfassen
			String filenames = medien[0][3];
			for (int i = 1; i < medien.length; i++) {
				if (medien[i][0].compareTo(medien[i - 1][0]) == 0) {
					// weiteres Medium mit selben Koordinaten
					filenames += ", " + medien[i][3];
				} else {
					// Neue Koordinate mit wartendem Medium drucken
					bookmarks.add("{\"name\":\"" + filenames + "\"," + "\"latitude\":" + medien[i - 1][1].replace('+', ' ').trim()
							+ "," + "\"longitude\":" + medien[i - 1][2].replace('+', ' ').trim() + "}");
					// Start the next group with the current medium. Its bookmark is only written
					// when a later row has a different key.
					filenames = medien[i][3];
				}
			}
			String bookmarksString = "[" + FString.arrayListToString(bookmarks, true, ",") + "]";
			final FFile ausgabe = new FFile(verz + "fotos.bookmark");
			ausgabe.StringToInhalt(bookmarksString);
			FProt.instance().prot(verzIn + ": " + medienAlle.size() + " Medien, " + medienRelevant.size() + " relevanten Medien, " + bookmarks.size() + " Bookmarks");
		} else {
			FProt.instance().prot(verzIn + " hat keine relevanten Medien");
		}
	}

	/**
	 * Diese Methode erzeugt JPEG aus den ersten x Sekunden eines Videos (mit ffmpeg)
	 */
	public static void createErsteBilder(String videoName, int ersteXSekunden) {

		String zielVerz = FDatei.instance().zerlegeDateiname(videoName).getPfadPlusName();
		zielVerz += "_Bilder_erste_" + ersteXSekunden + "_Sek";
		int laengeVideo = 0;
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumIntegerDigits(5);

		try {
			// "Duration#" asks exiftool for the plain numeric value in seconds. If it is missing
			// or unparseable, the length stays 0 and no frames are extracted.
			laengeVideo = (int) (Float.parseFloat(getExiftag(videoName, "Duration#")));
		} catch (Exception e) {
			// Laenge konnte nur ggf. nicht festgestellt werden -> 0 setzen
		}
		FProt.instance().prot(videoName + ", Laenge " + laengeVideo + " Sekunden", 1);

		// Verzeichnis leeren
		createAndClearVerzeichnis(zielVerz);

		// One frame per second, starting at second 1, never beyond the video length. The 5-digit
		// minimum yields names like 00001.jpg, which sort in order.
		for (int i = 1; i <= Math.min(laengeVideo, ersteXSekunden); i++) {
			FBefehl.aufrufBefehl("ffmpeg",
					new String[] { "-y", getMsgLevelMedien() <= 1 ? "-stats" : "", "-loglevel", "panic", "-noaccurate_seek",
							"-ss", "" + i, "-i", videoName, "-qmin", "1", "-q:v", "1", "-vframes", "1",
							zielVerz + "/" + nf.format(i) + ".jpg" }, getMsgLevelMedien());
		}

	}

	/**
	 * Diese Methode erzeugt einen symbolischen oder harten Link, wenn das Dateisystem das zulaesst
	 */
	public static boolean createLink(String originalDateiname, String linkDateiname, boolean symbolic) {
		boolean ok = true;
		try {
			Path original = Paths.get(originalDateiname);
			if (Files.exists(original)) {
				Path link = Paths.get(linkDateiname);
				if (symbolic) {
					Files.createSymbolicLink(link, original);
				} else {
					Files.createLink(link, original);
				}
			} else {
				FProt.instance().prot(
						"Fehler bei Erstellung " + (symbolic ? "Symbolic" : "Hard") + "Link: '" + originalDateiname + "' -> '" + linkDateiname
						+ "' : Original nicht vorhanden");
			}
		} catch (IOException ex) {
			FProt.instance().prot("Fehler bei Erstellung " + (symbolic ? "Symbolic" : "Hard") + "Link: '" + originalDateiname + "' -> '" + linkDateiname
					+ "' :" + ex.toString().split(":")[0]);
			ok = false;
		}
		catch (UnsupportedOperationException x) {
			FProt.instance().prot(x.toString());
		}
		return ok;
	}

	/**
	 * Diese Methode errechnet den in der Mediadatei nach dem Kopieren gespeicherten Original Filename anhand der Dateibenennung
	 */
	public static String createOriginalFilename(String name) {
		String originalFileName = "";
		String nummer = getNummer(name);
		String stamm = "";
		// Names from these sources map to the stem "IMG". Otherwise a known WebDl or Scrsh prefix
		// picks the stem.
		if (name.startsWith("IMG_") || name.indexOf("_E400_") >= 0 || name.indexOf("_iPhSE_") >= 0) {
			stamm = "IMG";
		} else if (name.indexOf("WebDl_") >= 0) {
			stamm = "WebDl";
		} else if (name.indexOf("Scrsh_") >= 0) {
			stamm = "Scrsh";
		}

		// Without a known stem and with a number of 4 or more characters, the name counts as
		// already renamed, and an empty string is returned.
		if (stamm.isEmpty() && nummer.length() >= 4) {
			// Benennung entspricht kopierten anderen Medien -> kein OriginalFileName
		} else {
			originalFileName = stamm + "_" + nummer;
		}
		return originalFileName;
	}

	/**
	 * Diese Methode schreibt eine Zeile auf ein Image
	 * @param nurTest true = nur Protokoll, keine Bilder erzeugen
	 */
	public static int createSingleTextOnImages(final String medium, final boolean nurTest) {

		int anzMedien = 0;

		// Auswahlsuche vorbereiten
		final String[] namen = { "-xmp:ImageDescription", "-xmp:Label", "-xmp:Nickname", "-composite:ImageSize", "-FileName", "-Directory",
				medium };
		String[][] medien;

		medien = FString.convertStringArrayToTabelle(FQuickSort.instance()
				.quickSort(FBefehl.aufrufBefehl("exiftool",
						FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "),
								FString.verbindenStringArray(new String[] { "-r", "-T", "-ext", "JPEG", "-ext", "JPG", "-ext", "PNG" },
										namen)),
						5), true, true),
				namen.length, true);

		medien = clearTags(medien);
		String letzt = "";
		String aktuell = "";
		for (final String[] element : medien) {
			aktuell = element[0] + (element[1].isEmpty() ? "" : "\t" + element[1]) + (element[2].isEmpty() ? "" : "\t" + element[2]) + "\t"
					+ element[3];
			// Consecutive rows with the same description, label, nickname and size are treated as
			// one. Only the first of each run gets text, and the sort above groups equal keys
			// together.
			if (aktuell.compareTo(letzt) != 0) {
				if (!nurTest) {
					instance().textOnImage(element[5] + "/" + element[4], 1920);
				}
				FProt.instance().prot(element[5] + "/" + element[4] + "\t" + aktuell);
				anzMedien++;
				letzt = aktuell;
			}
		}

		FProt.instance().prot(medium + ": " + medien.length + " Medien, " + anzMedien + " Medien ausgewaehlt");
		return anzMedien;
	}

	/**
	 * Diese Methode erzeugt ein Titelbild aus dem ersten Bild mit PreSelectedTitle, sonst aus dem ersten Bild
	 */
	public static void createSingleTitleImage(final String verzIn) {
		createSingleTitleImage(verzIn, 0);
	}

	/**
	 * Diese Methode erzeugt ein Titelbild aus dem ersten Bild mit PreSelectedTitle, sonst aus dem ersten Bild
	 */
	public static void createSingleTitleImage(final String verzIn, final int titelUmbrechenNach) {
		final String verz = checkFileSeperator(verzIn, true);

		final String[] namen = { "-PreSelectedTitle", "-Filename", verz };
		final String[][] images = FString.convertStringArrayToTabelle(FQuickSort.instance()
				.quickSort(FString.convertStringArrayFromCharset(FBefehl.aufrufBefehl("exiftool",
						FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "),
								FString.verbindenStringArray(new String[] { "-T", "-ext", "JPEG", "-ext", "JPG", "-ext", "PNG" }, namen)),
						5), "UTF-8")),
				namen.length, true);

		if (images.length > 0) {
			int preSelTitlePos = 0;
			// Pick the first image whose PreSelectedTitle is neither empty nor "-". If none
			// qualifies, the index stays 0 and the first image is used.
			for (int i = 0; i < images.length; i++) {
				// solange durch die Names durchgehen, bis ein Name non ' ' oder '-' ist
				if (images[i][0].isEmpty() || images[i][0].compareTo("-") == 0) {
					// nix machen, gleich zum nächsten Bild
				} else {
					preSelTitlePos = i;
					break;
				}
			}
			instance().textOnImage(verz + images[preSelTitlePos][1], 1920, "_mit_Titel", "Titel", false, 0, 0, false, false,
					titelUmbrechenNach);
			FProt.instance().prot("Titelbild fuer " + verzIn + " aus " + images[preSelTitlePos][1] + " erzeugt");
		} else {
			FProt.instance().prot("keine Images in " + verzIn + ", kein Titelbild erzeugt");
		}

	}

}

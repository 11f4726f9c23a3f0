package de.dorrira.jfi.Uti;
import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class FDatei {
	private static boolean		copyStattRecode			= false;

	/**
	 * Copy iOS-Medien mit Dateidatum auf YYYY-MM-DD-HH-MI-SS-SSS
	 * 
	 * @param vonVerz
	 * @param zielVerz
	 * @param nurAktuelleMedien
	 *            true=nur aktuelles und/-oder Vorjahr
	 * @return Anzahl kopierter Medien
	 */
	public static int iOSMediathekCopy(String vonVerz, String zielVerz, boolean nurAktuelleMedien) {
		int anzWorkedOnMedien = 0;
		int anzErrorOnMedien = 0;
		int anzUntouchedMedien = 0;

		if (new File(zielVerz).exists() && new File(zielVerz).isDirectory()) {
			String dateiname;
			String datumRelevant;
			String datumRelevantDatum;
			String datumRelevantJahr;
			String datumRelevantOriginalFormat = "";
			String datum;
			String datumMitMillisekunden;
			String dateinameNeu;
			String letztesJahr = "" + (new FGregorianCalendar(System.currentTimeMillis()).get(Calendar.YEAR) - 1);

			final DateFormat getShortDate = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
			final DateFormat getLongDate = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS");
			boolean dateinameImDatumformat;
			boolean copyNotwendig;
			boolean datumFound;
			FFile dateiFile;
			FFile dateiNeuFile;
			ArrayList<String> parm = new ArrayList<String>();

			// Alle Dateien ermitteln
			String[] namen = new String[] {/*00*/"-Filename",/*01*/ "-Basename",/*02*/ "-FileTypeExtension",/*03*/ "-Directory",/*04*/ "-SubSecDateTimeOriginal",/*05*/ "-SubSecCreateDate", "-DateTimeOriginal",
					/*07*/ "-CreateDate", "-DateTimeCreated", "-xmp:DateCreated", "-DigitalCreationDateTime", "-FileCreateDate", "-RawFileName", "-Make",
					/*14*/ "-Model", "-ImageSize", "-UserComment", "-SerialNumber",/*18*/ vonVerz };

			// Each row of medien holds one exiftool tab-separated (-T) output line split into
			// namen.length columns, so element[k] matches namen[k]. Rows are sorted with the
			// Filename first, and vonVerz as the last column is the directory read recursively
			// (-R).
			String[][] medien = clearTags(FString.convertStringArrayToTabelle(FQuickSort.instance().quickSort(
					FString.convertStringArrayFromCharset(FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "),
							FString.verbindenStringArray(new String[] { "-T", "-R", "-ext", "JPEG", "-ext", "HEIC", "-ext", "JPG", "-ext", "PNG", "-ext", "MP4", "-ext", "MOV" }, namen)), 5), "UTF-8")), namen.length, true));
			for (String[] element : medien) {
				dateiname = checkFileSeperator(element[3], true) + element[0];
				dateinameImDatumformat = false;
				try {
					// A basename in the form 2019-05-01-12-30-45 (with or without -SSS) is taken
					// as already renamed, and its name is used as the date. A name that does not
					// parse throws, and the catch leaves the flag false.
					dateinameImDatumformat = getShortDate.parse(element[1]).getTime() > 0;
					if (!dateinameImDatumformat) {
						dateinameImDatumformat = getLongDate.parse(element[1]).getTime() > 0;
						if (!dateinameImDatumformat && element[1].length() > 19) {
							dateinameImDatumformat = getLongDate.parse(element[1].substring(0, 19)).getTime() > 0;
						}
					}
				} catch (Exception e) {
				}

				if (!dateinameImDatumformat) {
					datumMitMillisekunden = "";
					datumFound = false;
					for (int j = 4; j < 6; j++) {
						// SubSec dates are taken only if they have at least 23 characters, e.g.
						// "2019:05:01 12:30:45.123". The first of columns 4 and 5 that qualifies
						// wins.
						if (element[j].length() > 22) {
							datumMitMillisekunden = element[j].substring(0, 23);
							datumFound = true;
						}

						if (datumFound) {
							break;
						}
					} // for j
					datum = "";
					datumFound = false;
					for (int j = 6; j < 12; j++) {
						// Columns 6..11 are tried in order, skipping all-zero dates. Only the
						// first 19 characters "yyyy:MM:dd HH:mm:ss" are kept, cutting off any time
						// zone.
						if (element[j].length() > 18 && !element[j].startsWith("0000:00:00 00:00:00")) {
							datum = element[j].substring(0, 19);
							datumFound = true;
						}

						if (datumFound) {
							break;
						}
					} // for j

					// A millisecond date wins over a plain date. An empty result makes the file
					// count as an error further down.
					datumRelevantOriginalFormat = datumMitMillisekunden.isEmpty() ? datum.isEmpty() ? "" : datum : datumMitMillisekunden;
					// "2019:05:01 12:30:45.123" becomes "2019-05-01-12-30-45.123". The dot remains
					// in the new file name.
					datumRelevant = datumRelevantOriginalFormat.replaceAll(":", "-").replaceAll(" ", "-");

					FProt.instance().prot(dateiname + "\t" + datumRelevant + "\t" + datum + "\t" + datumMitMillisekunden, 2);
				} else {
					datumRelevant = element[1];
				}

				if (!datumRelevant.isEmpty()) {
					// The substrings assume the date is at least 10 characters long, which holds
					// for every path that sets datumRelevant.
					datumRelevantJahr = datumRelevant.substring(0, 4);
					datumRelevantDatum = datumRelevant.substring(0, 10);

					// Media from this camera model are only counted as untouched, never renamed or
					// copied.
					if (element[13].compareToIgnoreCase("Canon") == 0 && element[14].compareToIgnoreCase("Canon EOS 400D DIGITAL") == 0) {
						FProt.instance().prot(dateiname + " von Canon EOS 400D schon gesichert", 2);
						anzUntouchedMedien++;
					} else if (nurAktuelleMedien && datumRelevantJahr.compareTo(letztesJahr) < 0) {
						FProt.instance().prot(dateiname + " aelter als Vorjahr " + datumRelevantDatum, 2);
						anzUntouchedMedien++;
					} else {
						copyNotwendig = false;
						// The target is zielVerz/<year>/<date>.<extension>, with the extension in
						// the case exiftool reports.
						dateinameNeu = checkFileSeperator(zielVerz, true) + datumRelevantJahr + System.getProperty("file.separator") + datumRelevant + "." + element[2];
						dateiFile = new FFile(dateiname);
						dateiNeuFile = new FFile(dateinameNeu);

						if (dateiNeuFile.exists()) {
							if (dateiNeuFile.isPicture()) {
								// An existing picture at the target is compared by content. Any
								// other file counts as equal only when its size and modification
								// time match.
								copyNotwendig = !FBild.vergleicheImages(dateiname, dateinameNeu);
							} else {
								copyNotwendig = dateiFile.length() != dateiNeuFile.length() || dateiFile.lastModified() != dateiNeuFile.lastModified();
							}

							if (copyNotwendig) {
								// On a clash the basename is appended, so differing media with the
								// same timestamp keep separate targets. copyNotwendig is then
								// worked out again against that second name.
								dateinameNeu = checkFileSeperator(zielVerz, true) + datumRelevantJahr + System.getProperty("file.separator") + datumRelevant + "-" + element[1] + "." + element[2];

								copyNotwendig = dateiFile.length() != new FFile(dateinameNeu).length() || dateiFile.lastModified() != new FFile(dateinameNeu).lastModified();
							}

							FProt.instance().prot(dateinameNeu + " vorhanden, " + (copyNotwendig ? "" : "keine ") + "Aktion notwendig", copyNotwendig ? 0 : 2);
						} else {
							copyNotwendig = true;
						}

						// Keine Exif-Daten vollständig
						parm.clear();
						if (element[7].isEmpty()) {
							parm.add(namen[7] + "=" + datumRelevantOriginalFormat);
						}

						if (element[12].isEmpty()) {
							parm.add(namen[12] + "=" + element[0]);
						}

						if (element[13].isEmpty() || element[14].isEmpty()) {
							if (element[16].compareToIgnoreCase("Screenshot") == 0) {
								parm.add(namen[13] + "=" + "Apple");
								// A screenshot size of 2048x1536 in either orientation is marked
								// as iPad 4. Any other size is marked as iPhone, 5S before
								// 2018-02-09 and SE from then on (string date compare).
								parm.add(namen[14] + "=" + (element[15].compareTo("2048x1536") != 0 && element[15].compareTo("1536x2048") != 0 ? ("iPhone " + (datumRelevantDatum.compareTo("2018-02-09") < 0 ? "5S" : "SE")) : "iPad 4"));
							}
							if (element[2].compareToIgnoreCase("MP4") == 0 && element[17].isEmpty()) {
								parm.add(namen[17] + "=" + "DownloadFromWeb");
							}
						}
						if (element[17].isEmpty() && element[16].compareToIgnoreCase("Screenshot") == 0) {
							parm.add(namen[17] + "=" + "Screenshot");
						}

						if (parm.size() > 0) {
							FProt.instance().prot("Change " + dateiname + ": " + FString.stringArrayToString(FString.arrayListToStringArray(parm), "\t"), 0);
							// The file name must come last, after all tag assignments, in the
							// exiftool argument list.
							parm.add(dateiname);

							FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.arrayListToStringArray(parm)), 5);
						}

						// Kopieren
						if (copyNotwendig) {
							dateiFile.copyFile(dateinameNeu, true);
							FProt.instance().prot("Copy: " + dateiname + " -> " + dateinameNeu);

							anzWorkedOnMedien++;
						} else {
							anzUntouchedMedien++;
						}
					}
				} else {
					FProt.instance().prot(dateiname + " kein relevantes Datum feststellbar");
					anzErrorOnMedien++;
				}
			} // for

			FProt.instance().prot(vonVerz + ": " + medien.length + " Medien" + ", " + anzWorkedOnMedien + " Medien kopiert, " + anzUntouchedMedien + " Medien O.K., " + anzErrorOnMedien + " Medien mit Problemen");
		} else {
			FProt.instance().prot(zielVerz + " nicht vorhanden oder kein Verzeichnis");
		}

		// Only copied media are counted here. Untouched and failed media appear only in the log.
		return (anzWorkedOnMedien);
	}

	/**
	 * @return the copyStattRecode
	 */
	private static boolean isCopyStattRecode() {
		return copyStattRecode;
	}

	/**
	 * Überlagerung
	 * 
	 * @param verzIn
	 * @param breite
	 * @param hoehe
	 * @param anzahlZeilen
	 */
	public static String[] makeKontaktAbzuege(String verzIn, int breite, int hoehe, int anzahlZeilen) {
		return makeKontaktAbzuege(verzIn, breite, hoehe, anzahlZeilen, 99, false);
	}

	/**
	 * 
	 * @param verzIn
	 * @param breite
	 *            der Kontaktabzuege
	 * @param hoehe
	 *            der Kontaktabzuege
	 * @param anzahlZeilen
	 *            der Kontaktabzuege
	 * @param anzahlMaxKontaktAbzugIn
	 *            maximal zu erstellende Kontaktabzuege
	 * @param nameAufImage
	 *            Name ein oder nicht
	 */
	public static String[] makeKontaktAbzuege(String verzIn, int breite, int hoehe, int anzahlZeilen, int anzahlMaxKontaktAbzugIn, boolean nameAufImage) {
		final String verz = checkFileSeperator(verzIn, true);
		final String verzOutput = checkFileSeperator(verzIn, true) + "_" + "Kontaktabzuege" + "/";
		checkDatei(verzOutput, 'V', 'W', "Kontaktabzuege");

		FFile verzFile;
		String[] liste;
		ArrayList<String> parm;
		// The count of contact sheets is limited to 1..99, matching the 99 numbered sheet names
		// that are cleared below.
		int anzahlMaxKontaktAbzug = FMath.checkRange(anzahlMaxKontaktAbzugIn, 1, 99);

		ArrayList<String> kontaktAbzug = new ArrayList<String>();

		// Each row gets hoehe/anzahlZeilen pixels. For example 1000/4 = 250, giving pointsize 17,
		// strokewidth 2 and offset 4.
		int hoeheThumb = Math.round((hoehe * 1.0f) / anzahlZeilen);
		int breiteThumb = 0;
		int breiteRest = 0;

		int zeile = 1;
		int anzahlThumbs = 0;
		int anzahlThumbsMax = 0;
		int breiteThumbsGesamt = 0;
		int pointsize = Math.round((hoeheThumb * 1.0f) / 15.0f);
		int strokewidth = Math.round((pointsize * 1.0f) / 7.5f);
		int annotate = pointsize / 4;

		String name = "";
		String nummer = "";
		String nameThumbStamm = "_" + "Thumb" + "_";
		String nameThumb = "";
		String nameThumbAlt = "";
		String nameKontaktAbzugStamm = "_" + "KontaktAbzug" + "_";
		String nameKontaktAbzug = "";
		boolean imageWiederholen;
		int anzahlImages = 0;

		ArrayList<String> append = new ArrayList<String>();
		append.add("(");

		verzFile = new FFile(verz);
		verzFile.setAuswahlNurBilder(true);
		verzFile.setAuswahlTiefe(0);
		verzFile.setAusgabeNurNamen(true);
		liste = verzFile.listjfi();
		parm = new ArrayList<String>();
		for (String element : liste) {
			if (kontaktAbzug.size() >= anzahlMaxKontaktAbzug) {
				break;
			}

			name = element.substring(verz.length());
			if (!name.startsWith(nameKontaktAbzugStamm) && !name.startsWith(nameThumbStamm)) {
				anzahlImages++;
				anzahlThumbs++;
				anzahlThumbsMax = Math.max(anzahlThumbsMax, anzahlThumbs);
				// Thumbs are numbered files in the output folder and get reused. Files already
				// starting with the thumb or sheet prefix are skipped.
				nameThumb = verzOutput + nameThumbStamm + anzahlThumbs + ".jpg";

				parm.clear();
				parm.add(element);
				parm.add("-thumbnail");
				parm.add(breite + "x" + hoeheThumb);

				if (nameAufImage) {
					nummer = getNummer(name);
					if (nummer.isEmpty()) {
						nummer = name;
					}

					// The caption is drawn twice, black with a stroke and then white without one,
					// so it can be read on any background.
					parm.add("-gravity");
					parm.add("Southwest");

					parm.add("-font");
					parm.add(Futi.getBenutzerWert("ExiftoolTAHOMA"));

					parm.add("-pointsize");
					parm.add("" + pointsize);

					parm.add("-fill");
					parm.add("black");
					parm.add("-stroke");
					parm.add("#000C");
					parm.add("-strokewidth");
					parm.add("" + strokewidth);
					parm.add("-annotate");
					parm.add("+" + annotate + "+" + annotate);
					parm.add(nummer);

					parm.add("-stroke");
					parm.add("none");
					parm.add("-fill");
					parm.add("white");
					parm.add("-annotate");
					parm.add("+" + annotate + "+" + annotate);
					parm.add(nummer);
				}
				parm.add(nameThumb);

				FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"), FString.arrayListToStringArray(parm), 5);

				breiteThumb = getImageDimension(nameThumb)[0];
				breiteRest = breite - breiteThumbsGesamt;

				// If the thumb does not fit into the rest of the row, a left piece breiteRest wide
				// is cropped to fill the row. The full thumb moves to the next number and is
				// placed again at the start of the next row only if the cut-off part is at least a
				// quarter of the thumb (rest <= 75%).
				if (breiteRest < breiteThumb) {
					imageWiederholen = breiteRest > 0 && breiteRest <= breiteThumb * 0.75f;

					if (breiteRest > 0) {
						nameThumbAlt = nameThumb;
						anzahlThumbs++;
						anzahlThumbsMax = Math.max(anzahlThumbsMax, anzahlThumbs);
						nameThumb = verzOutput + nameThumbStamm + anzahlThumbs + ".jpg";
						new FFile(nameThumb).deleteIfExits();
						new FFile(nameThumbAlt).renameTo(nameThumb);

						FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"), new String[] { nameThumb, "-crop", breiteRest + "x" + hoeheThumb + "+0+0", nameThumbAlt }, 5);

						append.add(nameThumbAlt);
						breiteThumbsGesamt = breiteThumbsGesamt + breiteRest;

						if (!imageWiederholen) {
							anzahlThumbs--;
						}
					}

					append.add("+append");
					append.add(")");
					zeile++;
					// After the last row the rows are stacked vertically (-append) into one
					// contact sheet. The pending thumb is renamed to number 1 so the next sheet
					// can still use it.
					if (zeile > anzahlZeilen) {
						append.add("-append");
						nameKontaktAbzug = verzOutput + nameKontaktAbzugStamm + (kontaktAbzug.size() + 1) + ".jpg";
						append.add(nameKontaktAbzug);

						FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"), FString.arrayListToStringArray(append), getMsgLevelMedien());
						makeThumbnail(nameKontaktAbzug);
						append.clear();
						kontaktAbzug.add(nameKontaktAbzug.substring(verzOutput.length()));

						// Thumbs behalten
						nameThumbAlt = nameThumb;
						anzahlThumbs = 1;
						nameThumb = verzOutput + nameThumbStamm + anzahlThumbs + ".jpg";
						new FFile(nameThumb).deleteIfExits();
						new FFile(nameThumbAlt).renameTo(nameThumb);

						zeile = 1;
					}
					breiteThumbsGesamt = 0;

					if (zeile <= anzahlZeilen) {
						append.add("(");
					}
					if (imageWiederholen) {
						append.add(nameThumb);
						breiteThumbsGesamt = breiteThumbsGesamt + breiteThumb;
					}
				} else {
					append.add(nameThumb);
					breiteThumbsGesamt = breiteThumbsGesamt + breiteThumb;
				}
			}
		}

		// Whatever rows are left make up one last sheet. A row is closed only if it is not already
		// closed.
		if (anzahlThumbs > 0) {
			if (append.get(append.size() - 1).compareToIgnoreCase(")") != 0) {
				append.add("+append");
				append.add(")");
			}

			append.add("-append");
			nameKontaktAbzug = verzOutput + nameKontaktAbzugStamm + (kontaktAbzug.size() + 1) + ".jpg";
			append.add(nameKontaktAbzug);

			FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"), FString.arrayListToStringArray(append), getMsgLevelMedien());
			makeThumbnail(nameKontaktAbzug);
			kontaktAbzug.add(nameKontaktAbzug.substring(verzOutput.length()));
		}

		// Alle unnötigen Thumbs löschen
		for (int i = 0; i <= anzahlThumbsMax; i++) {
			new FFile(verzOutput + nameThumbStamm + i + ".jpg").deleteIfExits();
		}

		// Alle alten KontaktAbzuege löschen
		for (int i = kontaktAbzug.size() + 1; i <= 99; i++) {
			new FFile(verzOutput + nameKontaktAbzugStamm + i + ".jpg").deleteIfExits();
			new FFile(verzOutput + nameKontaktAbzugStamm + "0" + i + ".jpg").deleteIfExits();
		}

		// Umbenennen der ersten neun
		if (kontaktAbzug.size() > 9) {
			String nameNeu = "";
			String nameAlt = "";
			for (int i = 0; i < 9; i++) {
				nameAlt = kontaktAbzug.get(i);
				nameNeu = nameAlt.replaceAll(nameKontaktAbzugStamm, nameKontaktAbzugStamm + "0");

				new FFile(verzOutput + nameNeu).deleteIfExits();

				if (new FFile(verzOutput + nameAlt).renameTo(verzOutput + nameNeu).compareTo(verzOutput + nameNeu) == 0) {
					kontaktAbzug.set(i, nameNeu);
				}
			}
		}

		FProt.instance().prot(verzIn + ": " + kontaktAbzug.size() + " Kontaktabzuege" + " fuer " + anzahlImages + " Bilder erstellt");

		return (FString.arrayListToStringArray(kontaktAbzug));
	}


	/**
	 * @param dateiname
	 * @param posterNameIn
	 * @param anzTeileIn
	 */
	private static String makePoster(String dateiname, String posterNameIn, int anzTeileIn) {
		return makePoster(dateiname, posterNameIn, anzTeileIn, -1, true);
	}

}

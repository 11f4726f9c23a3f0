package de.dorrira.jfi.Uti;
import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class FDatei {
	static private FDatei instance;

	/**************************************************************************
	 *
	 * Suche Beschreibung mit Markierung und uebertrage auf Fotos
	 * 
	 * @param verzIn Verzeichnis der Medien
	 * @return Anzahl geaenderter Medien
	 *
	 **************************************************************************/
	public static int copyBeschreibungMarkierung(String verzIn) {
		int anzChangedMedien = 0;
		String verz = checkFileSeperator(verzIn, true);
		// Each entry is an exiftool argument in column order, and the row index used below follows
		// it: 0 marker, 1 description, 2 scene, 3 file name, 4 original file name, 5 image
		// reference, 6 label, 7 nickname. The last entry is the directory exiftool reads.
		final String[] namen = { "-xmp:ProjectName", "-xmp:ImageDescription", "-xmp:Scene", "-Filename", "-OriginalFilename", "-xmp:ImageRef", "-xmp:Label", "-xmp:Nickname", verzIn };
		ArrayList<String[]> medienAlle = null;
		// exiftool is run in tab mode (-T), so each output line splits into one row with
		// namen.length fields.
		medienAlle = FString.convertTabelleToArrayList(FString.convertStringArrayToTabelle(FString.convertStringArrayFromCharset(FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.verbindenStringArray(new String[] { "-T", "-ext", "JPEG", "-ext", "JPG", "-ext", "PNG", "-ext", "MP4", "-ext", "MOV" }, namen)), 5), "UTF-8"), namen.length, true));
		// Verdichte Informationen pro Foto, nur Fotos mit Markierung uebernehmen
		ArrayList<String[]> medienToChange = new ArrayList<String[]>();
		if (medienAlle.size() != 0) {
			for (int i = 0; i < medienAlle.size(); i++) {
				String[] zeile = clearTags(medienAlle.get(i));
				if (!zeile[0].isEmpty())
					medienToChange.add(zeile);
			}
			// A group needs at least two marked media, the targets plus the one carrying the
			// description. Fewer than two in the whole directory stops the method early and
			// returns 0.
			if (medienToChange.size() < 2) {
				FProt.instance().prot(verzIn + " zu wenig Markierungen vorhanden, keine Verarbeitung");
				return (anzChangedMedien);
			}
			// Fuege Endemarkierung ein
			medienToChange.add(new String[] { "ZZZZZZZ", "-xmp:ImageDescription", "-xmp:Scene", "-Filename", "-OriginalFilename", "-xmp:ImageRef", "-xmp:Label", "-xmp:Nickname" });

			// The sort groups rows by marker in column 0. Within a group, rows with an empty
			// description sort before the one that has it. The checks below rely on that source
			// row being the group's last row.
			String[][] medien = FString.instance().convertStringArrayToTabelle(FQuickSort.instance().quickSort(FString.convertTabelleToStringArray(FString.convertArrayListToTabelle(medienToChange))), namen.length);
			final String[][] org = FString.copyTabelle(medien);
			// Aendere Beschreibung und Szene
			String letzteMarkierung = medien[0][0];
			int startMarkierung = 0;
			int endeMarkierung = 0;
			// Each time the marker changes, the group just ended runs from startMarkierung to
			// endeMarkierung, inclusive. The comparison ignores case, so "Ab" and "AB" form one
			// group.
			for (int i = 1; i < medien.length; i++) {
				if (letzteMarkierung.compareToIgnoreCase(medien[i][0]) != 0) { // Neue Markierung
					endeMarkierung = i - 1;
					if (endeMarkierung - startMarkierung < 1) {
						FProt.instance().prot(letzteMarkierung + " zu wenig Markierungen vorhanden, keine Verarbeitung");
					} else {
						if (medien[endeMarkierung][1].isEmpty()) {
							FProt.instance().prot(letzteMarkierung + " keine Beschreibung vorhanden, keine Verarbeitung");
						} else {
							// If the second-to-last row also had a description and a scene, more
							// than one source would exist, so the group is skipped.
							if (medien[endeMarkierung - 1][1].isEmpty() || medien[endeMarkierung - 1][2].isEmpty()) {
								for (int j = startMarkierung; j < endeMarkierung; j++) {
									medien[j][0] = "";
									medien[j][1] = medien[endeMarkierung][1];
									medien[j][2] = medien[endeMarkierung][2];
									// The source's original file name (column 4) becomes each
									// target's image reference (column 5).
									medien[j][5] = medien[endeMarkierung][4];
									medien[j][6] = medien[endeMarkierung][6];
									medien[j][7] = medien[endeMarkierung][7];
								}
								// Removing the marker from the source too means a later run no
								// longer sees this group.
								medien[endeMarkierung][0] = "";
								medien[endeMarkierung][5] = "";
							} else {
								FProt.instance().prot(letzteMarkierung + " zu viele Beschreibungen mit Szene vorhanden, keine Verarbeitung");
							}
						}
					}
					startMarkierung = i;
					endeMarkierung = i;
					letzteMarkierung = medien[i][0];
				}
			}
			ArrayList<String> parm = new ArrayList<String>();
			for (int i = 0; i < medien.length; i++) {
				FProt.instance().prot("\t" + FString.stringArrayToString(medien[i], "\t"), 5);
				FProt.instance().prot("O\t" + FString.stringArrayToString(org[i], "\t"), 5);
				parm.clear();
				// Only columns that differ from the copy taken before the edits are written. A row
				// without changes starts no exiftool call.
				if (org[i][0].compareTo(medien[i][0]) != 0) {
					parm.add(namen[0] + "=" + medien[i][0]);
				}
				for (int j = 1; j < 3; j++) {
					if (org[i][j].compareTo(medien[i][j]) != 0) {
						parm.add(namen[j] + "=" + medien[i][j]);
					}
				}
				for (int j = 4; j < 7; j++) {
					if (org[i][j].compareTo(medien[i][j]) != 0) {
						parm.add(namen[j] + "=" + medien[i][j]);
					}
				}
				if (parm.size() > 0) {
					FProt.instance().prot("Change " + medien[i][3] + ": " + medien[i][0] + ": " + FString.stringArrayToString(FString.arrayListToStringArray(parm), "\t"), 0);
					// The file path is appended last, after all tag=value arguments.
					parm.add(verz + medien[i][3]);
					FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.arrayListToStringArray(parm)), 5);
					anzChangedMedien++;
				}
			}
			FProt.instance().prot(verzIn + ": " + medienAlle.size() + " Medien, " + medienToChange.size() + " relevanten Medien, " + anzChangedMedien + " geaenderte Medien");
		} else {
			FProt.instance().prot(verzIn + " hat keine relevanten Medien");
		}
		return (anzChangedMedien);
	}

	/**************************************************************************
	 *
	 * Suche Koordinaten mit Markierung und uebertrage auf Fotos
	 * 
	 * @param verzIn Verzeichnis der Medien
	 * @return Anzahl geaenderter Medien
	 *
	 **************************************************************************/
	public static int copyKoordinatenMarkierung(String verzIn) {
		int anzChangedMedien = 0;
		String verz = checkFileSeperator(verzIn, true);
		// Columns: 0 marker, 1 latitude, 2 longitude, 3 file name, 4 city, 5 location, 6 altitude
		// (# asks exiftool for the numeric value), 7 and 8 latitude and longitude reference. The
		// "%+.8g" coordinate format gives signed decimal degrees.
		final String[] namen = { "-xmp:ProjectName", "-GPSLatitude", "-GPSLongitude", "-Filename", "-xmp:City", "-xmp:Location", "-GPSAltitude#", "-GPSLatitudeRef", "-GPSLongitudeRef", verzIn };
		ArrayList<String[]> medienAlle = null;
		medienAlle = FString.convertTabelleToArrayList(FString.convertStringArrayToTabelle(FString.convertStringArrayFromCharset(FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.verbindenStringArray(new String[] { "-c", "%+.8g", "-T", "-ext", "JPEG", "-ext", "JPG", "-ext", "PNG", "-ext", "MP4", "-ext", "MOV" }, namen)), 5), "UTF-8"), namen.length, true));
		// Verdichte Informationen pro Foto, nur Fotos mit Markierung uebernehmen
		ArrayList<String[]> medienToChange = new ArrayList<String[]>();
		if (medienAlle.size() != 0) {
			for (int i = 0; i < medienAlle.size(); i++) {
				String[] zeile = clearTags(medienAlle.get(i));
				if (!zeile[0].isEmpty())
					medienToChange.add(zeile);
			}
			if (medienToChange.size() < 2) {
				FProt.instance().prot(verzIn + " zu wenig Markierungen vorhanden, keine Verarbeitung");
				return (anzChangedMedien);
			}
			// Fuege Endemarkierung ein
			medienToChange.add(new String[] { "ZZZZZZZ", "-GPSLatitude", "-GPSLongitude", "-Filename", "-xmp:City", "-xmp:Location" });

			String[][] medien = FString.instance().convertStringArrayToTabelle(FQuickSort.instance().quickSort(FString.convertTabelleToStringArray(FString.convertArrayListToTabelle(medienToChange))), namen.length);
			final String[][] org = FString.copyTabelle(medien);
			// Aendere Koordinaten
			String letzteMarkierung = medien[0][0];
			int startMarkierung = 0;
			int endeMarkierung = 0;
			for (int i = 1; i < medien.length; i++) {
				if (letzteMarkierung.compareToIgnoreCase(medien[i][0]) != 0) { // Neue Markierung
					endeMarkierung = i - 1;
					if (endeMarkierung - startMarkierung < 1) {
						FProt.instance().prot(letzteMarkierung + " zu wenig Markierungen vorhanden, keine Verarbeitung");
					} else {
						// The source is the group's last row after sorting. It must have both
						// latitude and longitude.
						if (medien[endeMarkierung][1].isEmpty() || medien[endeMarkierung][2].isEmpty()) {
							FProt.instance().prot(letzteMarkierung + " keine Koordinaten vorhanden, keine Verarbeitung");
						} else {
							if (medien[endeMarkierung - 1][1].isEmpty() || medien[endeMarkierung - 1][2].isEmpty()) {
								try {
									// The altitude is rounded to whole units, for example 312.6
									// becomes 313. If the value does not parse, it is copied
									// unchanged.
									medien[endeMarkierung][6] = Math.round(Double.parseDouble(medien[endeMarkierung][6])) + "";
								} catch (Exception e) {
									// Ueberspringen
								}
								for (int j = startMarkierung; j < endeMarkierung; j++) {
									medien[j][0] = "";
									medien[j][1] = medien[endeMarkierung][1]; // GPS Latitude
									medien[j][2] = medien[endeMarkierung][2]; // GPS Longitude
									medien[j][6] = medien[endeMarkierung][6]; // GPS Altitude
									medien[j][7] = medien[endeMarkierung][7]; // GPS Latitude Ref
									medien[j][8] = medien[endeMarkierung][8]; // GPS Longitude Ref
								}
								medien[endeMarkierung][0] = "";
							} else {
								FProt.instance().prot(letzteMarkierung + " zu viele (mehr als ein Punkt) Koordinaten vorhanden, keine Verarbeitung");
							}
						}
					}
					startMarkierung = i;
					endeMarkierung = i;
					letzteMarkierung = medien[i][0];
				}
			}
			ArrayList<String> parm = new ArrayList<String>();
			for (int i = 0; i < medien.length; i++) {
				FProt.instance().prot("\t" + FString.stringArrayToString(medien[i], "\t"), 5);
				FProt.instance().prot("O\t" + FString.stringArrayToString(org[i], "\t"), 5);
				parm.clear();
				// Column 0 is included, so removing the marker is written back too.
				for (int j = 0; j < 3; j++) {
					if (org[i][j].compareTo(medien[i][j]) != 0) {
						parm.add(namen[j] + "=" + medien[i][j]);
					}
				}
				for (int j = 6; j < 9; j++) {
					if (org[i][j].compareTo(medien[i][j]) != 0) {
						parm.add(namen[j] + "=" + medien[i][j]);
					}
				}
				if (parm.size() > 0) {
					FProt.instance().prot("Change " + medien[i][3] + ": " + medien[i][0] + ": " + FString.stringArrayToString(FString.arrayListToStringArray(parm), "\t"), 0);
					parm.add(verz + medien[i][3]);
					FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.arrayListToStringArray(parm)), 5);
					anzChangedMedien++;
				}
			}
			FProt.instance().prot(verzIn + ": " + medienAlle.size() + " Medien, " + medienToChange.size() + " relevanten Medien, " + anzChangedMedien + " geaenderte Medien");
		} else {
			FProt.instance().prot(verzIn + " hat keine relevanten Medien");
		}
		return (anzChangedMedien);
	}

	/**************************************************************************
	 *
	 * Setzt Koordinaten folgender und vorhergehender Medien, Max Abstand in Min
	 * 
	 * @param medium Verzeichnis oder einzelne Datei
	 * @param abstandMaxIn maximaler Abstand in Minuten
	 * @return Anzahl geaenderter Medien
	 *
	 **************************************************************************/
	public static int copyKoordinatenUmgebung(String medium, int abstandMaxIn) {
		int anzChangedMedien = 0;
		// The allowed gap is clamped to 1..30 minutes and turned into seconds. For example, 45
		// becomes 30, which is 1800 seconds.
		int abstandMax = FMath.checkRange(abstandMaxIn, 1, 30) * 60;
		// If medium is a single file, the directory comes from its path and only that file is
		// filled in. If it is a directory, every media file in it is a candidate.
		String verz = checkFileSeperator(instance().zerlegeDateiname(medium).getPfad(), true);
		String dateiname = "";
		if (new File(medium).isDirectory()) { // Check if verzeichnis
			verz = checkFileSeperator(medium, true);
		}
		if (new File(medium).isFile()) {
			dateiname = instance().zerlegeDateiname(medium).getNamePlusExtend();
		}
		// Columns: 0 date taken (replaced below by epoch seconds), 1 creation date, 2 and 3
		// latitude and longitude, 4 file name, 5 original file name, 6 GPS processing method, 7
		// altitude, 8 and 9 latitude and longitude reference.
		final String[] namen = { "-DateTimeOriginal", "-CreateDate", "-GPSLatitude", "-GPSLongitude", "-Filename", "-OriginalFilename", "-GPSProcessingMethod", "-GPSAltitude#", "-GPSLatitudeRef", "-GPSLongitudeRef", verz };
		ArrayList<String[]> medienAlle = null;
		medienAlle = FString.convertTabelleToArrayList(FString.convertStringArrayToTabelle(FString.convertStringArrayFromCharset(FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.verbindenStringArray(new String[] { "-c", "%+.8g", "-T", "-ext", "JPEG", "-ext", "JPG", "-ext", "PNG", "-ext", "MP4", "-ext", "MOV" }, namen)), 5), "UTF-8"), namen.length, true));
		// Verdichte Informationen pro Foto
		ArrayList<String[]> medienToChange = new ArrayList<String[]>();
		if (medienAlle.size() != 0) {
			FGregorianCalendar datum = new FGregorianCalendar();
			DateFormat dateFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
			boolean zeileMitKoordinatengefunden = false;
			int anzahlOhneKoordinaten = 0;
			for (int i = 0; i < medienAlle.size(); i++) {
				String[] zeile = clearTags(medienAlle.get(i));
				try {
					datum.setTime(dateFormat.parse(zeile[1]));
					// The creation date in epoch seconds is put into column 0, so the later sort
					// orders rows by time. A date that does not parse gets an all-zero value,
					// which parses as 0 below.
					zeile[0] = datum.getTimeInMillis() / 1000 + "";
				} catch (Exception e) {
					zeile[0] = "0000000000000000000000";
				}
				medienToChange.add(zeile);
				// Only rows missing both coordinates count as targets. A row with just one
				// coordinate counts as a source candidate.
				if (zeile[2].isEmpty() && zeile[3].isEmpty())
					anzahlOhneKoordinaten++;
				else
					zeileMitKoordinatengefunden = true;
			}
			// Work is only possible with at least one target and at least one source, otherwise
			// the method returns 0.
			if (anzahlOhneKoordinaten == 0) {
				FProt.instance().prot(medium + " keine Medien ohne Koordinaten");
				return (anzChangedMedien);
			}
			if (!zeileMitKoordinatengefunden) {
				FProt.instance().prot(medium + " keine Medien mit Koordinaten");
				return (anzChangedMedien);
			}

			String[][] medien = FString.instance().convertStringArrayToTabelle(FQuickSort.instance().quickSort(FString.convertTabelleToStringArray(FString.convertArrayListToTabelle(medienToChange))), namen.length);
			final String[][] org = FString.copyTabelle(medien);
			// Fuege Koordinaten ein
			long suche = -1;
			long sucheWork = -1;
			// "Not found" is twice the limit, so any real match within abstandMax is smaller and
			// wins the comparison at the selection step.
			int abstandNichtGefunden = abstandMax * 2;
			int abstandZurueck = abstandNichtGefunden;
			int abstandVor = abstandNichtGefunden;
			int gefundenZurueck = -1;
			int gefundenVor = -1;
			int gefunden = -1;
			for (int i = 0; i < medien.length; i++) {
				if (dateiname.isEmpty() || dateiname.compareToIgnoreCase(medien[i][4]) == 0) { // Filename muss uebereinstimmen wenn angegeben
					if (medien[i][2].isEmpty() && medien[i][3].isEmpty()) {
						suche = Long.parseLong(medien[i][0]);
						abstandZurueck = abstandNichtGefunden;
						abstandVor = abstandNichtGefunden;
						gefundenZurueck = -1;
						gefundenVor = -1;
						if (i > 0) { // Suche zurueck
							for (int j = i - 1; j >= 0; j--) {
								// A source needs both coordinates and an empty processing method.
								// Rows filled in this run get column 6 set, so their coordinates
								// are never passed on again.
								if (!medien[j][2].isEmpty() && !medien[j][3].isEmpty() && medien[j][6].isEmpty()) {
									sucheWork = Long.parseLong(medien[j][0]);
									// The scan stops at the nearest valid source in time within
									// the limit. A source beyond the limit is passed over, not
									// ended on.
									if (Math.abs(suche - sucheWork) <= abstandMax) {
										abstandZurueck = (int) Math.abs(suche - sucheWork);
										gefundenZurueck = j;
										break;
									}
								}
							}
						}
						if (i < medien.length - 1) { // Suche vorwaerts
							for (int j = i + 1; j < medien.length; j++) {
								if (!medien[j][2].isEmpty() && !medien[j][3].isEmpty() && medien[j][6].isEmpty()) {
									sucheWork = Long.parseLong(medien[j][0]);
									if (Math.abs(suche - sucheWork) <= abstandMax) {
										abstandVor = (int) Math.abs(suche - sucheWork);
										gefundenVor = j;
										break;
									}
								}
							}
						}
						if (Math.min(abstandZurueck, abstandVor) <= abstandMax) {
							// On equal distance the following medium is used.
							gefunden = abstandZurueck < abstandVor ? gefundenZurueck : gefundenVor;
							medien[i][2] = medien[gefunden][2];
							medien[i][3] = medien[gefunden][3];
							// substring(11) cuts "yyyy:MM:dd HH:mm:ss" down to the time
							// "HH:mm:ss". The note records the source, the gap in seconds and both
							// times.
							medien[i][6] = "Koordinaten und H\u00f6he \u00fcbernommen von " + medien[gefunden][5] + ", Abstand " + Math.min(abstandZurueck, abstandVor) + " Sekunden, " + medien[gefunden][1].substring(11) + " => " + medien[i][1].substring(11);
							try {
								// The source's altitude is rounded before copying, so both files
								// get the same whole value.
								medien[gefunden][7] = Math.round(Double.parseDouble(medien[gefunden][7])) + "";
							} catch (Exception e) {
								// Ueberspringen
							}
							medien[i][7] = medien[gefunden][7];
							medien[i][8] = medien[gefunden][8];
							medien[i][9] = medien[gefunden][9];
						}
					}
				}
			}
			ArrayList<String> parm = new ArrayList<String>();
			for (int i = 0; i < medien.length; i++) {
				FProt.instance().prot("\t" + FString.stringArrayToString(medien[i], "\t"), 5);
				FProt.instance().prot("O\t" + FString.stringArrayToString(org[i], "\t"), 5);
				parm.clear();
				// Only coordinates, processing method, altitude and the reference columns are
				// written back. Time columns are never written back.
				for (int j = 2; j <= 3; j++) {
					if (org[i][j].compareTo(medien[i][j]) != 0) {
						parm.add(namen[j] + "=" + medien[i][j]);
					}
				}
				for (int j = 6; j <= 9; j++) {
					if (org[i][j].compareTo(medien[i][j]) != 0) {
						parm.add(namen[j] + "=" + medien[i][j]);
					}
				}
				if (parm.size() > 0) {
					FProt.instance().prot("Change " + medien[i][4] + ": " + medien[i][5] + ": " + FString.stringArrayToString(FString.arrayListToStringArray(parm), "\t"), 0);
					parm.add(verz + medien[i][4]);
					FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.arrayListToStringArray(parm)), 5);
					anzChangedMedien++;
				}
			}
			FProt.instance().prot(medium + ": " + medienAlle.size() + " Medien, " + medienToChange.size() + " relevanten Medien, " + anzChangedMedien + " geaenderte Medien");
		} else {
			FProt.instance().prot(medium + " hat keine relevanten Medien");
		}
		return (anzChangedMedien);
	}
}

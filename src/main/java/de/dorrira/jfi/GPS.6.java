package de.dorrira.jfi;

import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FGregorianCalendar;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class GPS {
	/**
	 * Turns a two-column list of stages (timestamp, description of places) into timed track
	 * points, one per place, and writes them to the output file.
	 */
	private void createCSVTrackAusEtappen() {
		FProt fProt = FProt.instance();
		ArrayList<String> work = new ArrayList<>();
		ArrayList<String> ausgabe = new ArrayList<>();
		FGregorianCalendar zeitpunkt = new FGregorianCalendar();
		FGregorianCalendar endeEtappe = new FGregorianCalendar();
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		ArrayList<String> orte = new ArrayList<>();
		String[][] in = FString.convertStringArrayToTabelle(new FFile(getEingabedatei()).inhaltToStringArray(getCharsetEingabe()), 2, true);
		for (int i = 0; i < in.length; i++) {
			// Removes filler words so only comma-separated place names remain, "nach", "zurück"
			// and "und" becoming separators; the replacements run in this order, so "bis kurz vor
			// " is removed before "kurz vor ".
			in[i][1] = in[i][1].replaceAll("über ", "").replaceAll("bis kurz vor ", "").replaceAll("kurz vor ", "").replaceAll("nach ", ",").replaceAll("zurück ", ",").replaceAll(" und ", ",").replaceAll(";", "").replaceAll("\"", "");
			// Text from the first colon on is dropped; a colon at index 0 is kept.
			if (in[i][1].indexOf(":") > 0)
				in[i][1] = in[i][1].substring(0, in[i][1].indexOf(":"));
			boolean zeitpunktValid;
			try {
				zeitpunkt.setTime(dateFormat.parse(in[i][0].replace('T', ' ')));
				zeitpunktValid = true;
			} catch (Exception e) {
				zeitpunktValid = false;
			}
			boolean endeEtappeValid;
			try {
				// For the last row, in[i + 1] throws ArrayIndexOutOfBoundsException, which is
				// caught here, so the last stage always falls back to the fixed 30 ms increment.
				endeEtappe.setTime(dateFormat.parse(in[i + 1][0].replace('T', ' ')));
				endeEtappeValid = true;
			} catch (Exception e) {
				endeEtappeValid = false;
			}
			if ((!endeEtappeValid) && i < in.length - 1)
				fProt.prot("EndeEtappe nicht vorhanden " + in[i][1]);
			if (zeitpunktValid) {
				String[] teile = in[i][1].split(",");
				orte.clear();
				for (String element : teile)
					if (element.trim().length() > 0)
						orte.add(element.trim());
				if (orte.size() > 0) {
					// Spreads the stage duration evenly over its places: 2 hours to the next stage
					// over 4 places gives 1,800,000 ms between points. The int cast truncates, and
					// a stage longer than about 24 days overflows int.
					int zeitIncrement = endeEtappeValid ? (int) (((endeEtappe.getTimeInMillis() - zeitpunkt.getTimeInMillis()) / orte.size())) : 30;
					for (int j = 0; j < orte.size(); j++) {
						if (j > 0)
							zeitpunkt.add(Calendar.MILLISECOND, zeitIncrement);
						// Indexes teile, not orte, so empty parts between commas shift which name
						// each time is paired with, and fewer parts than orte can throw.
						fProt.prot(zeitpunkt.toGermanFormat('G') + " " + teile[j].trim(), 2);
						if (teile[j].trim().length() > 0)
							work.add("\t\t\t" + zeitpunkt.toGermanFormat('G').replace("T", " ") + "\t" + "\t" + teile[j].trim());
					}
				}
			} else
				fProt.prot("uebersprungen, da kein Timestamp " + in[i][1]);
		}
		if (work.size() > 0)
			for (int i = 0; i < work.size(); i++) {
				String zeile = work.get(i);
				// Cuts off any parenthesised remark, unless the line starts with "(".
				if (zeile.indexOf("(") > 0)
					zeile = zeile.substring(0, zeile.indexOf("("));
				// The first line is always kept; later lines need more than 23 characters and no
				// "Richtung ". The leading tabs and timestamp already take up most of those 23
				// characters, so this drops lines whose place name is empty or very short.
				if (i == 0 || zeile.length() > 23 && zeile.indexOf("Richtung ") < 0)
					ausgabe.add(zeile);
			}
		new FFile(getAusgabedatei()).StringArrayListToInhalt(ausgabe, getCharsetAusgabe());
		fProt.prot("Aus " + in.length + " Etappen in " + getEingabedatei() + " " + ausgabe.size() + " Trackpunkte in " + getAusgabedatei() + " erstellt");
	}

	/**
	 * Extracts points from "deviceUtcDate:" records, read from the clipboard when the third
	 * character of the function is Z, otherwise from the input file. A final H in the function
	 * also looks up the elevation of each point.
	 */
	private final String[] convertTKStar2CSV(final String nameAusgabedateiOhneExtend) {
		ArrayList<String> kml = new ArrayList<>();
		boolean isGetHoehe = getFunktion().charAt(getFunktion().length() - 1) == 'H';
		if (getFunktion().length() > 2 && getFunktion().toUpperCase().charAt(2) == 'Z') {
			String data = "";
			try {
				data = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
				kml.add(data);
			} catch (Exception e) {
			}
		} else
			kml = new FFile(getEingabedatei()).inhaltToStringArrayList(getCharsetEingabe());
		ArrayList<String> csv = new ArrayList<>();
		int posPoint = 0;
		int lastPosPoint = 0;
		String punkt = "";
		String lat = "";
		String lon = "";
		String zeit = "";
		String speed = "";
		for (int i = 0; i < kml.size(); i++) {
			posPoint = -1;
			lastPosPoint = -1;
			do {
				posPoint = kml.get(i).indexOf("deviceUtcDate:", posPoint + 1);
				if (lastPosPoint >= 0) {
					// The 16 skips past the marker and its following characters; the last record
					// on a line runs to the end of the line.
					punkt = kml.get(i).substring(lastPosPoint + 16, posPoint > lastPosPoint + 16 ? posPoint : kml.get(i).length());
					String[] teile = punkt.split(",");
					// Fields are taken at fixed offsets, so records with three or fewer
					// comma-separated parts are skipped.
					if (teile.length > 3) {
						zeit = teile[0].substring(0, 10) + "T" + (teile[0].substring(11, 19)) + "Z";
						lat = teile[1].substring(11);
						lat = lat.substring(0, lat.length() - 2);
						lon = teile[2].substring(12);
						lon = lon.substring(0, lon.length() - 2);
						speed = teile[3].substring(8);
						speed = speed.substring(0, speed.length() - 2);
						csv.add(lat + "\t" + lon + "\t" + (isGetHoehe ? Futi.getGeoHoehe(lat, lon, "0", false, true, zeit + " (Zeile " + i + "): ") : "") + "\t" + zeit + "\t" + speed);
					}
				}
				// The loop works one marker behind: each record is cut out only once the start of
				// the next one is known.
				lastPosPoint = posPoint;
			} while (posPoint >= 0);
		}
		if (!isNoCVS())
			new FFile(nameAusgabedateiOhneExtend + ".csv").StringArrayListToInhalt(csv, getCharsetAusgabe());
		return FString.arrayListToStringArray(csv);
	}

	/**
	 * Marks pauses in a csv or gpx track, looks up the place of each pause beginning and writes
	 * the pauses to a file and to the table "Fotopausen" in the photo database.
	 */
	private void createFotopausen() {
		FProt fProt = FProt.instance();
		if (getDBNameFotos().length() <= 1) {
			fProt.prot("keine Foto-DB benannt.");
			return;
		}
		// Spaltenanzahl der Tabelle
		final int N = 35;
		boolean eingabeOK = false;
		FGregorianCalendar pauseBeginn = new FGregorianCalendar();
		FGregorianCalendar pauseEnde = new FGregorianCalendar();
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String[][] csv = null;
		int abstandAlles = 10000000;
		ArrayList<String> work;
		ArrayList<String> fotopausen = new ArrayList<>();
		Datei2Tabelle datei2Tabelle = new Datei2Tabelle();

		if (getFunktion().compareTo("F") == 0)
			if (getEingabedatei().endsWith("csv"))
				eingabeOK = true;
			else
				fProt.prot(getEingabedatei() + " ist keine Datei mit Endung .csv");
		if (getFunktion().compareTo("FG") == 0)
			if (getEingabedatei().endsWith("gpx"))
				eingabeOK = true;
			else
				fProt.prot(getEingabedatei() + " ist keine Datei mit Endung .gpx");
		if (eingabeOK) {
			if (!getAusgabedatei().endsWith("csv"))
				fProt.prot(getAusgabedatei() + " ist keine Datei mit Endung .csv");
			else {
				work = new FFile(getEingabedatei()).inhaltToStringArrayList(getCharsetEingabe());
				if (getFunktion().compareTo("FG") == 0)
					csv = (FString.instance().convertStringArrayToTabelle(FString.arrayListToStringArray(convertGPX2CSVInnerLoop(work)), N));
				else
					csv = FString.instance().convertStringArrayToTabelle(FString.arrayListToStringArray(work), N);
				if (csv != null && csv.length != 0) {
					findAndMarkPause(csv, null);
					// Only runs when findAndMarkPause has marked both the first row as Start and
					// the last row as Ende.
					if (csv[0][5].startsWith("Start") && csv[csv.length - 1][5].startsWith("Ende")) {
						for (int i = 0; i < csv.length; i++)
							if (csv[i][5].startsWith("Pause, Beginn")) {
								// Ortsteil, Ort
								String[] geoData;
								if (isGeonameOffline())
									geoData = Futi.getGeoDataOffline(Double.parseDouble(csv[i][0]), Double.parseDouble(csv[i][1]), getDBNameGeonames(), getEinwohnerStadtGross(), abstandAlles, getEinwohnerStadtMittel(), abstandAlles, getEinwohnerStadtKlein(), abstandAlles, true, false);
								else
									geoData = Futi.getGeoDataOnline(Double.parseDouble(csv[i][0]), Double.parseDouble(csv[i][1]), getDBNameGeonames(), Math.min(getAbstandPunkteMeter() / 1000., 1.0), false, 'S', true, false);
								csv[i][8] = geoData[5];
								csv[i][9] = geoData[6];
								csv[i][10] = geoData[13];
								csv[i][17] = FString.stringArrayToString(geoData, "\t");
							}
						for (int i = 0; i < csv.length; i++)
							if (csv[i][5].startsWith("Pause, Beginn")) {
								try {
									pauseBeginn.setTime(dateFormat.parse(csv[i][3].replace('T', ' ')));
									// A pause beginning is never the last row here, because the
									// last row starts with "Ende", so i + 1 stays inside the
									// table.
									pauseEnde.setTime(dateFormat.parse(csv[i + 1][3].replace('T', ' ')));
								} catch (ParseException e) {
								}
								// The end shows time only ('z') when it falls on the same day as
								// the beginning; the epoch seconds are shifted by
								// getKorrekturZeitPOI() hours, e.g. 2 adds 7200.
								fotopausen.add(pauseBeginn.toGermanFormat('F') + "\t" + pauseEnde.toGermanFormat(pauseBeginn.toGermanFormat('S').compareTo(pauseEnde.toGermanFormat('S')) == 0 ? 'z' : 'F') + "\t" + formatiereOrtundOrtsteil(csv[i][8], csv[i][9], 'M') + (csv[i][10].length() > 0 ? ", " + csv[i][10] : "") + ": " + csv[i][5].replaceAll("Pause, Beginn - Übernachtung", "Übernachtungsplatz").replaceAll("Pause, Beginn - ", "") + "\t" + (pauseBeginn.getTimeInMillis() / 1000 + getKorrekturZeitPOI() * 3600) + "\t" + (pauseEnde.getTimeInMillis() / 1000 + getKorrekturZeitPOI() * 3600));
							}
						new FFile(getAusgabedatei()).StringArrayListToInhalt(fotopausen, getCharsetAusgabe());
						fProt.prot(fotopausen.size() + " Etappen in " + getAusgabedatei() + " erstellt");
						datei2Tabelle.setTabelle("Fotopausen");
						datei2Tabelle.setExterneListe(FString.instance().convertStringArrayToTabelle(FString.arrayListToStringArray(fotopausen)));
						datei2Tabelle.setDBName(getDBNameFotos());
						datei2Tabelle.setOhneFeldnamen(true);
						datei2Tabelle.setOhneStand(true);
						datei2Tabelle.setLeereSpaltenUebernehmen(true);
						datei2Tabelle.run();
					} else
						fProt.prot("fehlerhafte Eingabedatei, moeglicherweise zu wenige Punkte oder zu kurze Etappen, Erstellung Reisebericht nicht moeglich");
				} else
					fProt.prot("fehlerhafte Eingabedatei, keine Punkte vorhanden");
			}
		}
	}
}

package de.dorrira.jfi;

import de.dorrira.jfi.Uti.FBefehl;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FGregorianCalendar;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class GPS {

	private void convertCSV2GPX(String eingabedatei, String[] eingabeArray, String eingabeName, String ausgabedateiIn) {
		FProt fProt = FProt.instance();
		String trackName = "";
		String[] csv = eingabeArray;

		// checke Eingabe
		boolean eingabeOK = false;
		if (eingabedatei != null) {
			FDatei.DateinamenTeile dateinameEingabe = FDatei.instance().zerlegeDateiname(eingabedatei);
			if (dateinameEingabe.getExtend().compareToIgnoreCase("csv") != 0) {
				fProt.prot(eingabedatei + " ist keine Datei mit Endung .csv");
			} else {
				csv = new FFile(eingabedatei).inhaltToStringArray(getCharsetEingabe());
				eingabeOK = true;
				trackName = dateinameEingabe.getName();
			}
		} else if (eingabeArray != null && eingabeName != null) {
			eingabeOK = true;
			trackName = eingabeName;
		}
		if (!eingabeOK) {
			return;
		} // if

		// verarbeite
		ArrayList<String> gpx = new ArrayList<>();
		gpx.add("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		gpx.add("<gpx version=\"1.1\" xmlns=\"http://www.topografix.com/GPX/1/1\" creator=\"de.dorrira.jfi\" xsi:schemaLocation=\"http://www.topografix.com/GPX/1/1 http://www.topografix.com/GPX/1/1/gpx.xsd\">");
		ArrayList<String> wayPoints = new ArrayList<>();
		ArrayList<String> poi = new ArrayList<>();
		poi.add("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		poi.add("<gpx version=\"1.1\" xmlns=\"http://www.topografix.com/GPX/1/1\" creator=\"de.dorrira.jfi\" xsi:schemaLocation=\"http://www.topografix.com/GPX/1/1 http://www.topografix.com/GPX/1/1/gpx.xsd\">");
		FDatei.DateinamenTeile dateinameAusgabe = FDatei.instance().zerlegeDateiname(ausgabedateiIn);
		String ausgabedatei = ausgabedateiIn + (dateinameAusgabe.getExtend().compareToIgnoreCase("gpx") != 0 ? ".gpx" : "");
		String ausgabedateiReduce = dateinameAusgabe.getPfad() + System.getProperty("file.separator") + dateinameAusgabe.getName() + "-vereinfacht um Faktor " + getReduceFaktor() + "." + dateinameAusgabe.getExtend() + (dateinameAusgabe.getExtend().compareToIgnoreCase("gpx") != 0 ? ".gpx" : "");
		String ausgabedateiPOI = dateinameAusgabe.getPfad() + System.getProperty("file.separator") + dateinameAusgabe.getName() + "-POI." + dateinameAusgabe.getExtend() + (dateinameAusgabe.getExtend().compareToIgnoreCase("gpx") != 0 ? ".gpx" : "");
		String ausgabedateiPOIWindows = dateinameAusgabe.getPfad() + System.getProperty("file.separator") + dateinameAusgabe.getName() + "-POI-Windows." + dateinameAusgabe.getExtend() + (dateinameAusgabe.getExtend().compareToIgnoreCase("gpx") != 0 ? ".gpx" : "");
		// The starting value is earlier than any expected track time, so the first real timestamp
		// always becomes the maximum.
		String maxTimeStamp = "1980-01-01T01:00:00";
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(0);
		nf.setGroupingUsed(true);
		DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		int azPoints = 0;
		int azPOIs = 0;
		int azWayPoints = 0;
		FGregorianCalendar zeit = new FGregorianCalendar();

		// skipNichtrelevante, sortTimeStamp, Pause-Ende, Pause-Ausgabe, Wegpunkte
		if (getFunktion().startsWith("G") || getFunktion().startsWith("E3")) {
			if (isNoNullSpeed() || isOnlyTimeStamp() || isNoFreeStanding()) {
				csv = skipNichtrelevante(csv);
				if (!isNoCVS()) {
					// The last four characters are assumed to be ".gpx", which line 53 guarantees
					// for ausgabedatei.
					new FFile(ausgabedatei.substring(0, ausgabedatei.length() - 4) + "-cleared.csv").StringArrayToInhalt(csv, getCharsetAusgabe());
				} // if
			} // if
			if (isSortTimeStamp()) {
				for (int i = 0; i < csv.length; i++) {
					String teile[] = csv[i].split("\t");
					// A line with exactly three columns has no timestamp and receives the running
					// maximum, so it sorts after the previous point.
					if (teile.length == 3) {
						csv[i] = changeTimeStampCSV(csv[i], maxTimeStamp);
					} // if
					if (teile.length > 3) {
						// ISO timestamps compare correctly as strings; a point earlier than any
						// before it is given the running maximum instead of being reordered, so
						// the line count and order stay the same.
						if (teile[3].compareToIgnoreCase(maxTimeStamp) < 0) {
							fProt.prot("Sortierfehler bei Punkt Nr. " + (i + 1) + "; Zeit: " + teile[3] + "; Zeit max: " + maxTimeStamp + " !! korrigiert !!");
							csv[i] = changeTimeStampCSV(csv[i], maxTimeStamp);
						} else {
							maxTimeStamp = teile[3];
						} // if
					} // if
				} // for i
			} // if
			if (getWaypoints() > 0 || getPOIs() > 0) {
				// Pauses are searched in an 11-column table; the waypoints found are written both
				// into the track file and, when POIs are requested, into separate POI files.
				findAndMarkPause(FString.instance().convertStringArrayToTabelle(csv, 11), wayPoints);
				if (wayPoints.size() > 0) {
					addGeodata2WayPoints(wayPoints);
					azWayPoints = addWayPoints(gpx, wayPoints, 'W');
					if (getPOIs() > 0) {
						azPOIs = addWayPoints(poi, wayPoints, 'P');
					} // if
					fProt.prot(FString.arrayListToStringArray(wayPoints), 2);
					if (azPOIs > 0) {
						poi.add("</gpx>");
						new FFile(ausgabedateiPOI).StringArrayListToInhalt(poi, getCharsetAusgabe());
						// The same POI list is written twice, once in the output charset and once
						// as WINDOWS-1252.
						new FFile(ausgabedateiPOIWindows).StringArrayListToInhalt(poi, "WINDOWS-1252");
						fProt.prot(azPOIs + " POIs in " + ausgabedateiPOI + " (" + ausgabedateiPOIWindows + ")");
					} // if
				} // if
			} // if
		} // if

		// header
		gpx.add("\t<trk>");
		gpx.add("\t\t<name>" + trackName + "</name>");
		gpx.add("\t\t<extensions><mytracks:timezone offset=\"0\"></mytracks:timezone></extensions>");
		gpx.add("\t\t<trkseg>");

		// Track
		for (int i = 0; i < csv.length; i++) {
			String teile[] = csv[i].split("\t");
			// Lines with fewer than three columns are skipped and not counted, so azPoints can be
			// smaller than csv.length.
			if (teile.length > 2) {
				azPoints++;
				gpx.add("\t\t\t<trkpt lat=\"" + teile[0] + "\" lon=\"" + teile[1] + "\">");
				if (getFunktion().compareTo("GGH") == 0 || getFunktion().compareTo("GGSH") == 0) {
					teile[2] = Futi.getGeoHoehe(teile[0], teile[1], teile[2], true, true, "Zeile " + i + ": ");
				} // if
				gpx.add("\t\t\t\t<ele>" + teile[2] + "</ele>");
				if (teile.length > 3) {
					if (getKorrekturZeitTrack() != 0) {
						try {
							// 'T' and 'Z' are replaced by spaces so the ISO stamp fits "yyyy-MM-dd
							// HH:mm:ss"; the trailing space is ignored by parse. If parsing fails,
							// the original text is kept unchanged.
							zeit.setTime(dateTimeFormat.parse(teile[3].replace('T', ' ').replace('Z', ' ')));
							zeit.add(Calendar.HOUR, getKorrekturZeitTrack());
							teile[3] = zeit.toGermanFormat('G');
						} catch (ParseException e) {}// try; do nothing
					}// if
					gpx.add("\t\t\t\t<time>" + teile[3] + "</time>");
				} // if
				if (teile.length > 4) {
					gpx.add("\t\t\t\t<desc>Lat.=" + teile[0] + ", Long.=" + teile[1] + ", Alt.=" + teile[2] + ".0m, Speed=" + teile[4] + "Km/h</desc>");
				} // if
				gpx.add("\t\t\t</trkpt>");
			} // if
		} // for i

		// trailing
		gpx.add("\t\t</trkseg>");
		gpx.add("\t</trk>");
		gpx.add("</gpx>");

		// write GPX
		if (azPoints == 0) {
			fProt.prot(eingabedatei + " enthaelt keine Punkte");
			return;
		} // if
		new FFile(ausgabedatei).StringArrayListToInhalt(gpx, getCharsetAusgabe());
		fProt.prot(nf.format(azPoints) + " Trackpoints" + (azWayPoints > 0 ? " und " + azWayPoints + " Wegpunkte" : "") + " in " + ausgabedatei);

		// reduceTrackpoints
		if (getFunktion().compareTo("G") == 0 && isReduceTrackpoints() && getReduceFaktor() > 1) {
			// Integer division: 1234 points with a factor of 100 gives 12, which is enough for
			// simplification; factor 200 gives 6 and is refused.
			if (azPoints / getReduceFaktor() > 10) {
				// The arguments are built tab-separated and then split, so a path containing
				// spaces still stays one argument; a tab inside a path would break it.
				FBefehl.aufrufBefehl("GPSBabel", ("-i\tgpx\t-f\t" + ausgabedatei + "\t-x\tsimplify,count=" + (azPoints / getReduceFaktor()) + "\t-o\tgpx\t-F\t" + ausgabedateiReduce).split("\t"), 5);
				changeNameInVereinfacht(ausgabedateiReduce);
				fProt.prot(ausgabedatei + " mit " + nf.format(azPoints) + " Trackpoints auf " + nf.format(azPoints / getReduceFaktor()) + " in " + ausgabedateiReduce + " reduziert");
			} else {
				fProt.prot("Reduktion auf " + (azPoints / getReduceFaktor()) + " (weniger als 10) Punkte nicht sinnvoll");
			} // if
		} // if
	} // convertCSV2GPX

	private void convertCSV2GPXLoop() {
		FProt fProt = FProt.instance();
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(0);
		int azCsvFiles = 0;
		ArrayList<String> work = new ArrayList<>();

		FDatei.DateinamenTeile dateinameTeile = FDatei.instance().zerlegeDateiname(getAusgabedatei());
		if (dateinameTeile.getExtend().compareToIgnoreCase("gpx") != 0) {
			setAusgabedatei(dateinameTeile.getPfad() + System.getProperty("file.separator") + dateinameTeile.getName() + ".gpx");
		} // if
		dateinameTeile = FDatei.instance().zerlegeDateiname(getEingabeverzeichnis());
		// If the input directory is named CSV, its last four characters (separator plus "CSV") are
		// replaced by "GPX", making GPX a sibling directory; otherwise GPX becomes a subdirectory.
		String ausgabeverzeichnis = dateinameTeile.getParent().compareToIgnoreCase("CSV") == 0 ?
						getEingabeverzeichnis().substring(0, getEingabeverzeichnis().length() - 4) + "GPX" + System.getProperty("file.separator")
						: getEingabeverzeichnis() + System.getProperty("file.separator") + "GPX" + System.getProperty("file.separator");
		String[] filenames = new FFile(ausgabeverzeichnis).listFileNames();
		// Every file in the output directory is deleted before converting, so earlier results do
		// not survive a run.
		for (String filename : filenames) {
			new FFile(ausgabeverzeichnis, filename).delete();
		} // for
		filenames = new FFile(getEingabeverzeichnis()).listFileNames();
		for (String dateiname : filenames) {
			if (dateiname.endsWith(".csv")) {
				azCsvFiles++;
				ArrayList<String> csv = new FFile(getEingabeverzeichnis(), dateiname).inhaltToStringArrayList(getCharsetEingabe());
				// All lines of every CSV file are also collected, so that after the per-file
				// conversion one combined CSV and one combined GPX are written.
				for (String element : csv) {
					work.add(element);
				} // for element
				convertCSV2GPX(null, FString.arrayListToStringArray(csv), dateiname.substring(0, dateiname.length() - 4), ausgabeverzeichnis + dateiname.substring(0, dateiname.length() - 4) + ".gpx");
			} // if
		} // for datei
		fProt.prot(azCsvFiles + " csv-files in " + getEingabeverzeichnis());
		dateinameTeile = FDatei.instance().zerlegeDateiname(getAusgabedatei());
		setZusaetzlicheAusgabedatei(dateinameTeile.getPfad() + System.getProperty("file.separator") + dateinameTeile.getName() + ".csv");

		// eine Datei
		new FFile(getZusaetzlicheAusgabedatei()).StringArrayListToInhalt(work, getCharsetAusgabe());
		fProt.prot(nf.format(work.size()) + " Trackpoints in " + getZusaetzlicheAusgabedatei());
		convertCSV2GPX(null, FString.arrayListToStringArray(work), dateinameTeile.getName(), getAusgabedatei());
	} // convertCSV2GPXLoop

	private void convertGPX2CSV(ArrayList<String> filenames) {
		for (String filename : filenames) {
			// Each entry is "input TAB output"; entries without a tab are ignored.
			String[] teile = filename.split("\t");
			if (teile.length > 1) {
				String eingabedatei = teile[0];
				String ausgabedatei = teile[1];
				FDatei.DateinamenTeile dateinameEingabe = FDatei.instance().zerlegeDateiname(eingabedatei);
				FProt fProt = FProt.instance();
				if (dateinameEingabe.getExtend().compareToIgnoreCase("gpx") != 0) {
					fProt.prot(eingabedatei + " ist keine Datei mit Endung .gpx");
					continue; // next filename
				} else {
					ArrayList<String> gpx = new FFile(eingabedatei).inhaltToStringArrayList(getCharsetEingabe());
					FDatei.DateinamenTeile dateinameAusgabe = FDatei.instance().zerlegeDateiname(ausgabedatei);
					if (dateinameAusgabe.getExtend().compareToIgnoreCase("csv") != 0 &&
							dateinameAusgabe.getExtend().compareToIgnoreCase("kmlx") != 0) {
						// This only changes the configured output name; the file itself is still
						// written to the unchanged ausgabedatei path.
						setAusgabedatei(ausgabedatei + ".csv");
					} // if
					NumberFormat nf = NumberFormat.getInstance();
					nf.setMaximumFractionDigits(0);
					ArrayList<String> csv = convertGPX2CSVInnerLoop(gpx);
					if (csv.size() == 0) {
						fProt.prot(eingabedatei + " enthaelt keine Punkte");
						continue; // next filename
					} // if
					new FFile(ausgabedatei).StringArrayListToInhalt(csv, getCharsetAusgabe());
					FProt.instance().prot(nf.format(csv.size()) + " Trackpoints in " + ausgabedatei);
				} // if
			} // if
		} // for filename
	} // convertGPX2CSV

	private final ArrayList<String> convertGPX2CSVInnerLoop(ArrayList<String> gpx) {
		ArrayList<String> trkpts = new ArrayList<>();
		ArrayList<String> rtepts = new ArrayList<>();
		ArrayList<String> wpts =   new ArrayList<>();
		FGregorianCalendar zeit = new FGregorianCalendar();
		DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String lat = "";
		String lon = "";
		String ele = "";
		String timeStamp = "";
		String speed = "";
		String desc = "";
		String point = "";
		for (String rawElement : gpx) {
			String element = rawElement.trim();
			// ----------------------
			// lat
			// lon
			// ele
			// timeStamp
			// speed
			// desc
			// ----------------------
			if (element.startsWith("<trkpt") || element.startsWith("<rtept") || element.startsWith("<wpt")) {
				// Only the second and third space-separated tokens are checked for lat= and lon=;
				// a point tag with other attributes in front of them yields no coordinates.
				String[] teile = element.trim().split(" ");
				if (teile.length > 2) {
					for (int i = 1; i <= 2; i++) {
						if (teile[i].startsWith("lat=")) {
							String[] work = teile[i].split("\"");
							lat = Futi.clearGrad(work[1]);
						} // if
						if (teile[i].startsWith("lon=")) {
							String[] work = teile[i].split("\"");
							lon = Futi.clearGrad(work[1]);
						} // if
					} // for i
				} // if
			} // if
			if (element.startsWith("<ele>")) {
				String[] teile = element.split("<");
				if (teile.length > 1) {
					// "ele>123.4" loses its first four characters, giving "123.4", and the
					// fraction is then cut off, so heights are always whole metres, truncated
					// rather than rounded.
					ele = teile[1].substring(4);
					if (ele.indexOf(".") > 0) {
						ele = ele.substring(0, ele.indexOf("."));
					} // if
				} // if
			} // if
			if (element.startsWith("<time>") && getFunktion().compareToIgnoreCase("GGR") != 0) {
				if (isNoTimeStamp()) {
					timeStamp = "";
				} else {
					// A GPX time such as "2020-05-01T10:20:30Z" between the 6-character "<time>"
					// tag and its closing tag is cut to characters 6..24 plus "Z"; shorter lines
					// leave the previous timestamp in place.
					if (element.length() > 25) {
						timeStamp = element.substring(6, 25) + "Z";
						// Time correction is skipped for functions starting with "GG", because
						// convertCSV2GPX applies the same hour offset again when the CSV is
						// written back out as GPX.
						if (getKorrekturZeitTrack() != 0 && !getFunktion().startsWith("GG")) {
							try {
								zeit.setTime(dateTimeFormat.parse(timeStamp.replace('T', ' ').replace('Z', ' ')));
								zeit.add(Calendar.HOUR, getKorrekturZeitTrack());
								timeStamp = zeit.toGermanFormat('G');
							} catch (ParseException e) {} // try; do nothing
						}// if
					}// if
				}// if
			} // if
			if (element.startsWith("<desc>")) {
				String[] teile = element.split("<");
				if (teile.length > 2) {
					desc = teile[1].substring(5);
					teile = desc.split("Speed=");
					if (teile.length > 1) {
						speed = teile[1].replaceAll("Km/h", "").replaceAll("km/h", "").replaceAll(",", ".");
					} // if
				} // if
			} // if
			// ----------------------
			// so ermittelte Daten in trkpts speichern
			// trkpts, rtepts, wpts
			// ----------------------
			if (!element.trim().startsWith("</trkpt") && !element.trim().startsWith("</rtept") && !element.trim().startsWith("</wpt")) {
				continue;
			} // if
			if (lat.length() > 0 && lon.length() > 0) {
				if (getFunktion().compareTo("M") == 0 || getFunktion().compareTo("MV") == 0) {
					// Functions M and MV produce "lon,lat[,ele]" with longitude first; all others
					// produce tab-separated fields starting with latitude.
					point = lon + "," + lat + (ele.length() > 0 ? "," + ele : "");
				} else {
					// For CK, GGK and any function starting with 'B', the line ends after the
					// timestamp, leaving four columns with no speed or description.
					point = lat + "\t" + lon + "\t" + ele + "\t" + timeStamp + (getFunktion().compareTo("CK") == 0 || getFunktion().compareTo("GGK") == 0 || getFunktion().charAt(0) == 'B' ? "" : "\t" + speed + "\t" + desc);
				} // if
				if (element.trim().startsWith("</trkpt")) {
					trkpts.add(point);
				} else if (element.trim().startsWith("</rtept")) {
					rtepts.add(point);
				} else if (element.trim().startsWith("</wpt")) {
					wpts.add(point);
				} // if
			} // if
			// Fields are reset after every closing tag, even when lat or lon was missing and
			// nothing was added, so values never leak into the next point.
			lat = "";
			lon = "";
			ele = "";
			timeStamp = "";
			speed = "";
			desc = "";
		} // for line
		// Track points win over route points, and route points over waypoints; the lists are never
		// merged, so a file holding both trkpt and wpt elements yields only its track points.
		return trkpts.size() > 0 ? trkpts : rtepts.size() > 0 ? rtepts : wpts;
	} // convertGPX2CSVInnerLoop

	private void convertGPX2CSVOuterLoop() {
		ArrayList<String> gpxfilenames = new ArrayList<>();
		if (getFunktion().compareTo("MV") == 0) {
			// alle gpx-Files nach Schema yyMMdd_HHmm_HHmm
			String[] filenames = new FFile(getEingabeverzeichnis()).listFileNames();
			DateFormat formatKmlx = new SimpleDateFormat("yyMMdd_HHmm_HHmm");
			for (String dateiname : filenames) {
				if (dateiname.endsWith(".gpx")) {
					try {
						// Only the first 17 characters are parsed, so any .gpx file whose name
						// starts with the yyMMdd_HHmm_HHmm pattern is accepted; names that are
						// shorter or do not match are skipped silently.
						formatKmlx.parse(dateiname.substring(0, 17));
						gpxfilenames.add(getEingabeverzeichnis() +
										System.getProperty("file.separator") +
										dateiname +
										"\t" +
										getEingabeverzeichnis() +
										System.getProperty("file.separator") +
										dateiname.substring(0, dateiname.length() - 4) + ".kmlx");
					} catch (Exception e) {
						// do nothing -> next
					}// try
				} // if endsWith gpx
			} // for
		} else {
			// 1 Datei
			gpxfilenames.add(getEingabedatei() + "\t" + getAusgabedatei());
		} // if
		convertGPX2CSV(gpxfilenames);
		if (getFunktion().compareTo("MV") == 0) {
			convertKML();
		} // if
	} // convertGPX2CSVOuterLoop
} // class GPS

/*
 * Builds an object from the command-line arguments and runs its processing step, with optional
 * timing output through FProt. The argument table comes from stored parameters, and the given args
 * overwrite it. main then lets FParam.runVorlauf check the table, copies its values into the
 * fields and calls run. The helpers work on tab-separated waypoint lines and GPX files. They add
 * place data from a database or a geoname lookup, turn lines into GPX wpt blocks, and compare or
 * rewrite track names in the input .gpx files against their file names.
 */
package de.dorrira.jfi;
import de.dorrira.jfi.Uti.FDB;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FGregorianCalendar;
import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;
import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;


public class GPS {

	/**
	 * The order matters: setWerteAusArgTab must run before run, because the args constructor never
	 * copies the table into the fields. Any exception is printed to stderr and is not rethrown, so
	 * the process still ends normally.
	 */
	public static void main(String[] args)  {
		GPS gPS   = new GPS(args);
		
		FProt fProt  = FProt.instance();
		FParam fParam = FParam.instance();

		double start = 0;

		if (fParam.runVorlauf(gPS.ArgTab,gPS.ArgTabDefault,gPS.getHilfeText())) {
			try { 
				gPS.setWerteAusArgTab();
				if (fParam.isZeigeZeit()) {
					fProt.prot("Start Verarbeitung " + gPS.getClass().getSimpleName() + ": "+Futi.getZeit());
					start = new Date().getTime();
				}

				gPS.run();
				
				if (fParam.isZeigeZeit()) { 
					// The elapsed time in milliseconds is divided by 1000 and shown with exactly
					// two fraction digits, so 1234 ms prints as 1.23 or 1,23, depending on the
					// default locale.
					double ende = new Date().getTime();
					NumberFormat  nf = NumberFormat.getInstance();
					nf.setMaximumFractionDigits(2);
					nf.setMinimumFractionDigits(2);
					fProt.prot("Ende  Verarbeitung " + gPS.getClass().getSimpleName() + ": "+Futi.getZeit()+", "+nf.format((ende - start) / 1000)+" Sek.");
				}
			} catch (Exception e) {
				System.err.println("Fehler in "+gPS.getClass().toString());
				e.printStackTrace();
			}
		}
	}

	private boolean freistehendePunktePruefen = true;
	private String DBNameFotos;
	private String MokkaBis;
	private String Ausgabedatei;
	private String GeoDataArt;
	private String ZusaetzlicheAusgabedatei;
	private String OrtAnordnung;
	private boolean NoTimeStamp;
	private boolean GeonameOffline;
	private boolean NoCVS;
	private int KorrekturZeitPOI;
	private int KorrekturZeitTrack;
	private int BreakDauer;
	private int ReduceFaktor;
	private int AbstandPunkte;
	private int AbstandPunkteMeter;
	private int RundenPOIs;
	private int RundenPOIsMinuten;
	private int RundenEtappe;
	private int RundenEtappeMinuten;
	private int Waypoints;
	private int GeoDataAbSpalteAbEins;
	private int GeoDataAbSpalte;
	private int AbstandStadtGross;
	private int AbstandStadtMittel;
	private int AbstandStadtKlein;
	private int EinwohnerStadtGross10T;
	private int EinwohnerStadtMittel1T;
	private int EinwohnerStadtKlein100;
	private int EinwohnerStadtKlein;
	private int EinwohnerStadtGross;
	private int EinwohnerStadtMittel;
	private boolean ReduceTrackpoints;
	private boolean NoFreeStanding;
	private boolean IgnoreGeoData;
	private boolean AllePause;
	private boolean NichtUebernommeneProtokollieren;
	private int POIs;
	private boolean CVSVerzeichnisNichtLeer;
	private boolean NoNullSpeed;
	private boolean OnlyTimeStamp;
	private boolean SortTimeStamp;
	/**
	 * Copy of the parameter table taken before the command-line args are applied, so it keeps the
	 * stored values.
	 */
	private final String[][] ArgTabDefault;
	private final boolean SetzenWerteInGUInachRun = true;
	private String[][] ArgTab;
	private final String Stand = "19.12.2018";

	/**
	 * Unlike the args constructor, this one copies the table into the fields at once.
	 */
	public GPS() {
		String[][] Tab = FParam.readParameter(getClass().getSimpleName());
		ArgTab = FParam.instance().setArgTab(Tab);
		ArgTabDefault = FParam.copyArgTab(Tab);
		setWerteAusArgTab();
	}

	public GPS(String[] args) {
		String[][] Tab = FParam.readParameter(getClass().getSimpleName());
		ArgTab = FParam.instance().setArgTab(Tab);
		ArgTabDefault = FParam.copyArgTab(ArgTab);
		// The args are applied after ArgTabDefault was copied, so only ArgTab carries the
		// overrides.
		ArgTab = FParam.pruefenUndSpeichernParameter(args, ArgTab);
	}

	
	@SuppressWarnings("boxing")
	private void addGeodata2WayPoints(ArrayList<String> wayPoints) {
		FProt fProt = FProt.instance();
		String[] geoData = {"","","","","","","","","","","","","","","",};
		double lat = 0;
		double lon = 0;
		Statement DBStatement = null;
		FGregorianCalendar jetzt = new FGregorianCalendar(); 
		String teile[];
		boolean POIFound = false;
		// A database name of one character or less leaves DBStatement null, so only the geoname
		// lookup is used.
		if (this.getDBNameReisen().length() > 1) {
			DBStatement = FDB.createDBStatement(this.getDBNameReisen());
		}

		for (int i=0;i<wayPoints.size();i++) {
			teile = wayPoints.get(i).split("\t");
			if (teile[5].indexOf("Start") < 0 && teile[5].indexOf("Ende") < 0) {
				lat = Double.parseDouble(teile[0]);
				lon = Double.parseDouble(teile[1]);
				POIFound = false;
				if (DBStatement != null) {
					geoData = FDB.resultSet2StringArray(FDB.executeQuery(DBStatement,"SELECT CountryId,Country,State,Bezirk,Landkreis,City,Location,Altitude,POI1,POI2,POI3,POI4,POI5,Street1,Street2,Street3,Street4,Street5,Stichworte FROM POIPlus WHERE Latitude="+lat+" and Longitude="+lon,2));
					if (geoData.length > 0) {
						geoData = geoData[0].split("\t");
						// A POIPlus row counts as found only with more than 16 columns. A shorter
						// row falls through to the geoname lookup.
						POIFound = (geoData.length > 16);
						fProt.prot("Punkt "+lat+" "+lon+" aus "+this.getDBNameReisen()+" geholt: "+FString.stringArrayToString(geoData,", ",true));
					}
				}
				if (POIFound == false) {
					if (this.isGeonameOffline()) {
						// The distance settings are multiplied by 1000 for the lookup, so a
						// setting of 5 is passed as 5000.
						geoData = Futi.getGeoDataOffline(lat, lon, this.getDBNameGeonames(),this.getEinwohnerStadtGross(),this.getAbstandStadtGross()*1000,this.getEinwohnerStadtMittel(),this.getAbstandStadtMittel()*1000,this.getEinwohnerStadtKlein(),this.getAbstandStadtKlein()*1000,true,false);
					} else {
						geoData = Futi.getGeoDataOnline(lat, lon, this.getDBNameGeonames(), 1.0,false,'A',true,false);
					}
					geoData[5] = geoData[5].replaceAll(", Markt", ""); geoData[6] = geoData[6].replaceAll(", Markt", "");
					// Lookup results are stored in POI with the current timestamp only in online
					// mode and when the internet is reachable.
					if (this.isGeonameOffline() == false && Futi.isInternetVerfuegbar()) {
						try {
							jetzt.setTimeToNow();
							FDB.executeUpdate(DBStatement,
									"INSERT INTO POI "
											+ "(Latitude"
											+ ",Longitude"
											+ ",CountryId,Country,State,Bezirk,Landkreis,City,Location,Altitude"
											+ ",POI1,POI2,POI3,POI4,POI5"
											+ ",Street1,Street2,Street3,Street4,Street5"
											+ ",UpdateTimestamp) "
											+ " VALUES (\""+lat+"\""
											+ ",\""+lon+"\""
											+ ",\""+FString.stringArrayToString(geoData,"\",\"").replaceAll("&", "")+"\""
											+ ",\""+jetzt.toGermanFormat('Q')+"\")");
							fProt.prot("Punkt "+lat+" "+lon+" in "+this.getDBNameReisen()+" geschrieben");
						} catch (NumberFormatException e) {
						}
					}
				}
				// Appends the first place name, followed by field 13 if that is non-empty, all in
				// parentheses. The last field is field 18 for a POIPlus hit, or else fields 0 to 6
				// joined by spaces.
				wayPoints.set(i, wayPoints.get(i) 
						+ "\t"+"("+getErstenOrt(geoData[5],geoData[6],geoData[15],geoData[16],geoData[16], "") + (geoData[13].length() > 0 ? ", "+geoData[13] : "") +")"  
						+ "\t"+(POIFound ? geoData[18] : geoData[0]+" "+geoData[1]+" "+geoData[2]+" "+geoData[3]+" "+geoData[4]+" "+geoData[5]+" "+geoData[6]));
			}
		}
		if (DBStatement != null) {
			try { DBStatement.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
	@SuppressWarnings("boxing")
	private int addWayPoints(ArrayList<String> trackOrPoiArrayList,ArrayList<String> wayPoints,char trackOrPoi) {
		DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		FGregorianCalendar zeitCoord = new FGregorianCalendar(); 
		FGregorianCalendar zeitText  = new FGregorianCalendar(); 
		boolean dateTimeValid = false;
		int maxPausenArt = 4;
		int pausenArt    = 0;
		int korrekturZeit;
		int anzahl = 0;
		String teile[];
		String name = "";
		if (trackOrPoi == 'W') { maxPausenArt = getWaypoints();
		}
		if (trackOrPoi == 'P') { maxPausenArt=getPOIs();
		}
		// The correction is in hours: the track correction for 'W', the POI correction for 'P' and
		// none otherwise.
		korrekturZeit = trackOrPoi == 'W' ? getKorrekturZeitTrack() : trackOrPoi == 'P' ? getKorrekturZeitPOI() : 0;
		for (String element:FString.arrayListToStringArray(wayPoints)) {
			teile = element.split("\t");
			if (teile.length > 8) {
				pausenArt = Integer.parseInt(teile[6]);
				if (pausenArt <= maxPausenArt) {
					anzahl++;
					trackOrPoiArrayList.add("\t<wpt lat=\""+teile[0]+"\" lon=\""+teile[1]+"\">");
					trackOrPoiArrayList.add("\t\t<ele>"+teile[2]+"</ele>");
					try {
						// 'T' and 'Z' become spaces. The trailing space left by 'Z' does no harm,
						// because parse ignores text after the pattern.
						zeitCoord.setTime(dateTimeFormat.parse(teile[3].replace('T', ' ').replace('Z', ' '))); 
						// A second calendar is needed because the time element uses korrekturZeit
						// unchanged, while name and desc use the POI correction and the minute
						// rounding.
						zeitText.setTime(dateTimeFormat.parse(teile[3].replace('T', ' ').replace('Z', ' '))); 
						dateTimeValid = true;
						if (korrekturZeit != 0) {
							zeitCoord.add(Calendar.HOUR,korrekturZeit);
						}
						teile[3] = zeitCoord.toGermanFormat('G');
						if (getKorrekturZeitPOI() != 0) {
							zeitText.add(Calendar.HOUR,getKorrekturZeitPOI());
						}
						zeitText.roundTimetoMinutes(getRundenPOIsMinuten());
					} catch (ParseException e) {
							// On a parse error the time element keeps the raw text, and name and
							// desc use field 2 where the formatted time would go.
							dateTimeValid = false;
					}
					trackOrPoiArrayList.add("\t\t<time>"+teile[3]+"</time>");
					// The name is the time, field 5 and field 7. Lines whose label starts with
					// Übernachtung use the 'w' format and get weather data for that day appended.
					name = (dateTimeValid ? (teile[5].startsWith("Übernachtung") ? zeitText.toGermanFormat('w') : zeitText.toGermanFormat('W')) : teile[2])
							+ " " +teile[5]
									+ " " +teile[7]+
									(dateTimeValid ? (teile[5].startsWith("Übernachtung") ? getWetterDaten(zeitText.toGermanFormat('b')) : "") : teile[2]);
					trackOrPoiArrayList.add("\t\t<name>"+name.trim()+"</name>");
					trackOrPoiArrayList.add("\t\t<desc>"+(dateTimeValid ? (teile[5].startsWith("Übernachtung") ? zeitText.toGermanFormat('f') : zeitText.toGermanFormat('F')) : teile[2])+(" " +teile[5]).trim()+"</desc>");
					trackOrPoiArrayList.add("\t\t<cmt>"+getKommentarWaypoints().trim()+"</cmt>");
					trackOrPoiArrayList.add("\t\t<sym>Flag,"+Futi.getSymbolFarbe(teile[6])+"</sym>");
					// The tags extension is written only when field 8 is non-empty, with '&'
					// removed.
					if (teile[8].length() > 0) {
						trackOrPoiArrayList.add("\t\t<extensions>");
						trackOrPoiArrayList.add("\t\t\t<mytracks:tags>"+teile[8].replaceAll("&", "").trim()+"</mytracks:tags>");
						trackOrPoiArrayList.add("\t\t</extensions>");
					}
					trackOrPoiArrayList.add("\t</wpt>");
				}
			}
		}
		return anzahl;
	}

	/**
	 * Edits only the first line ending in </name> that comes after a line ending in <trk>, so a
	 * metadata name before the track is left as it is. The 7 cut characters are "</name>": with
	 * factor 5, <name>Tour</name> becomes <name>Tour (vereinfacht um Faktor 5)</name>.
	 */
	private void changeNameInVereinfacht(String dateiname) {
		ArrayList<String> gpx;
		gpx = new FFile(dateiname).inhaltToStringArrayList(getCharsetEingabe());
		boolean inTrack = false;
		for (int i=0;i<gpx.size();i++) {
			if (gpx.get(i).endsWith("<trk>")) inTrack = true;
			if (gpx.get(i).endsWith("</name>") && inTrack) {
				gpx.set( i ,gpx.get(i).substring(0,gpx.get(i).length()-7) + " (vereinfacht um Faktor "+getReduceFaktor()+")</name>");
				break;
			}
		}
		new FFile(dateiname).StringArrayListToInhalt(gpx,this.getCharsetAusgabe());
	}

	
	/**
	 * For each .gpx file in the input directory, finds the first <name> after a <trk> or <rte> tag
	 * and records it as file@track. The list is written to the output file at the end, even when
	 * it is empty. Function R renames the file after the track, Q writes the file name into the
	 * track, and T sets both to the name from getBeginnEnde.
	 */
	private void checkTrackName() {
		FProt fProt  = FProt.instance();
		String [] filenames = new FFile(this.getEingabeverzeichnis()).listFileNames();
		ArrayList<String> gpxfilenames = new ArrayList<String>();
		ArrayList<String> liste = new ArrayList<String>();
		ArrayList<String> gpx   = new ArrayList<String>();
		String nameDatei = "";
		String nameTrack = "";
		String nameBeginnEnde = "";
		int namePos    = 0;
		int nameEndePos= 0;
		boolean inTrackOrRoute = false;
		boolean nameFound = false;
		for (String dateiname:filenames) {
			if (dateiname.endsWith(".gpx")) {
				gpxfilenames.add(dateiname);
			}
		}
		for (String gpxfile:gpxfilenames) {
			nameDatei = FDatei.instance().zerlegeDateiname(gpxfile).getName();
			nameTrack = "";
			nameBeginnEnde = "";
			inTrackOrRoute = false;
			nameFound = false;
			gpx = new FFile(this.getEingabeverzeichnis(),gpxfile).inhaltToStringArrayList(getCharsetEingabe());
			// If getBeginnEnde fails, nameBeginnEnde stays empty and the T branch below does
			// nothing for this file.
			if (this.getFunktion().compareTo("T") == 0) {
				try {
					nameBeginnEnde = getBeginnEnde(gpx);
				} catch (Exception e) {
					fProt.prot("Rename nicht erfolgreich für: "+gpxfile);
				}
			}
			for (int i=0;i<gpx.size();i++) {
				String element = gpx.get(i);

				// The tag must not stand at the very start of the line: indexOf returns 0 there,
				// so only an indented tag counts.
				if (element.indexOf("<trk>") > 0 || element.indexOf("<rte>") > 0) {
					inTrackOrRoute = true;
				}
				if (inTrackOrRoute && element.indexOf("<name>") >= 0) {
					// The offset 6 skips "<name>". Tabs become spaces, and without a closing tag
					// on the same line the rest of the line is taken.
					nameTrack = element.substring(element.indexOf("<name>")+6).replaceAll("\t", " ");
					if (nameTrack.indexOf("</name>") > 0) {
						nameTrack = nameTrack.substring(0,nameTrack.indexOf("</name>"));
					}
					nameFound = true;
				}
				if (nameFound == true) {
					liste.add(nameDatei+"@"+nameTrack);
					// Logs at level 2 when file name and track name match, and at level 0
					// otherwise.
					fProt.prot("Dateiname: <"+nameDatei+"> Name Track: <"+nameTrack+">"+ (nameBeginnEnde.length() > 0 ? " Soll Name <"+nameBeginnEnde+">" : ""),(nameDatei.compareTo(nameTrack) == 0 ? 2 : 0));
					if (this.getFunktion().compareTo("R") == 0 && nameTrack.length() > 0 && (nameDatei.compareTo(nameTrack) != 0)) {
						// The rename runs only if the target stays in the input directory, so a
						// track name containing path parts is refused.
						if (bleibtImVerzeichnis(this.getEingabeverzeichnis(), nameTrack+".gpx")) {
							new FFile(this.getEingabeverzeichnis(),gpxfile).renameTo(this.getEingabeverzeichnis(), nameTrack+".gpx");
							fProt.prot("Dateiname: <"+gpxfile+"> renamed to: <"+nameTrack+".gpx> in Verzeichnis: "+getEingabeverzeichnis());
						} else {
							fProt.prot("Rename nicht erfolgreich für: "+gpxfile);
						}
					}
					if (this.getFunktion().compareTo("Q") == 0 && nameTrack.length() > 0 && (nameDatei.compareTo(nameTrack) != 0)) {
						fProt.prot(element+" in: <"+this.getEingabeverzeichnis()+gpxfile,30);
						// Replaces exactly nameTrack.length() characters after <name>. Tabs in the
						// name were turned into spaces, so that length still matches the original
						// text.
						gpx.set(i, 
								element.substring(0 ,element.indexOf("<name>")+6) 
								+nameDatei
								+ element.substring(element.indexOf("<name>")+6+nameTrack.length()));
						fProt.prot(element+" in: <"+this.getEingabeverzeichnis()+gpxfile,10);
						new FFile(this.getEingabeverzeichnis(),gpxfile).StringArrayListToInhalt(gpx, this.getCharsetAusgabe());
						fProt.prot("Trackname: <"+nameTrack+"> changed to: <"+nameDatei+"> in: <"+this.getEingabeverzeichnis()+gpxfile);
					}
					if (this.getFunktion().compareTo("T") == 0 && nameBeginnEnde.length() > 0) {
						if (nameTrack.compareTo(nameBeginnEnde) != 0) {
							fProt.prot(element+" in: <"+this.getEingabeverzeichnis()+gpxfile,30);
							gpx.set(i, 
									element.substring(0 ,element.indexOf("<name>")+6) 
									+nameBeginnEnde
									+ element.substring(element.indexOf("<name>")+6+nameTrack.length()));
							fProt.prot(element+" in: <"+this.getEingabeverzeichnis()+gpxfile,10);
							new FFile(this.getEingabeverzeichnis(),gpxfile).StringArrayListToInhalt(gpx, this.getCharsetAusgabe());
							fProt.prot("Trackname: <"+nameTrack+"> changed to: <"+nameBeginnEnde+"> in: <"+this.getEingabeverzeichnis()+gpxfile);
						}
						if (nameDatei.compareTo(nameBeginnEnde) != 0) {
							if (bleibtImVerzeichnis(this.getEingabeverzeichnis(), nameBeginnEnde+".gpx")) {
								new FFile(this.getEingabeverzeichnis(),gpxfile).renameTo(this.getEingabeverzeichnis(), nameBeginnEnde+".gpx");
								fProt.prot("Dateiname: <"+gpxfile+"> renamed to: <"+nameBeginnEnde+".gpx> in Verzeichnis: "+getEingabeverzeichnis());
							} else {
								fProt.prot("Rename nicht erfolgreich für: "+gpxfile);
							}
						}
					}
					// Only the first track or route name of each file is handled.
					break;
				}
			}
		}
		new FFile(this.getAusgabedatei()).StringArrayListToInhalt(liste, this.getCharsetAusgabe());
	}

	/**
	 * Compares canonical paths: "../x.gpx" has a different parent than the base, so it returns
	 * false. An IOException also gives false.
	 */
	private boolean bleibtImVerzeichnis(String verzeichnis, String dateiname) {
		try {
			File basis = new File(verzeichnis).getCanonicalFile();
			return basis.equals(new File(basis, dateiname).getCanonicalFile().getParentFile());
		} catch (IOException e) {
			return false;
		}
	}
	
	/**
	 * Parses the timestamp into zeitpunkt and rounds it to the configured minutes. If the rounded
	 * value equals the last point's string, the exact time is restored so the two points do not
	 * collapse into one. On a parse error zeitpunkt keeps its previous value.
	 */
	private void checkZeitpunkt(FGregorianCalendar zeitpunkt,String timeStamp,String letzterZeitpunktString) {
		
		DateFormat dateFormat  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		try {
			zeitpunkt.setTime(dateFormat.parse(timeStamp.replace('T', ' '))); 
			zeitpunkt.roundTimetoMinutes(this.getRundenEtappeMinuten());
			
			if (zeitpunkt.toGermanFormat('A').compareTo(letzterZeitpunktString) == 0) {
				zeitpunkt.setTime(dateFormat.parse(timeStamp.replace('T', ' '))); 
			}
		} catch (ParseException e) {
		}
	}
	
}

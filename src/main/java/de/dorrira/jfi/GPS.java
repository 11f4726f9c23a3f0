/*
 * Converts and annotates GPS tracks for a command-line tool. The first letter of the Funktion
 * parameter picks the routine in run, which reads GPX, CSV, KML, binary logs or clipboard text and
 * writes GPX, tab-separated point lines, waypoint files, travel-report tables or photo-pause rows.
 * main builds the object from the arguments, loads the parameter fields through setWerteAusArgTab
 * and then calls run, which first derives meter, minute and population values from the raw
 * parameters. Most routines end in convertCSV2GPX, whose point lines are lat, lon, elevation,
 * timestamp, speed and description; it can filter points, enforce ascending times, mark pauses
 * with findAndMarkPause and add place names to pause waypoints. Two inner classes decode track
 * files into that line format and carry the previous track's last point and destination forward
 * for gap checks.
 */
package de.dorrira.jfi;

import de.dorrira.jfi.Uti.FGregorianCalendar;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import net.java.frej.fuzzy.Fuzzy;

import org.geonames.utils.Distance;
import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FMath;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Calendar;
import javax.xml.bind.DatatypeConverter;
import java.sql.ResultSet;
import de.dorrira.jfi.Uti.FDB;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FParam;
import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import de.dorrira.jfi.Uti.FBefehl;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;

public class GPS {//NOSONAR
   /**
    * Funktion is matched by its first character in run and by full strings such as "G", "GS",
    * "GGH", "KX" or "MV" elsewhere; run upper-cases it before dispatching, so every later
    * comparison assumes capitals.
    */
   private String Funktion;
	private String						Eingabedatei;
	private String						KommentarWaypoints;
	private String						Eingabeverzeichnis;
	
	private String						CharsetEingabe;
	private String						CharsetAusgabe;
	
	/**
	 * SiestaVon, SiestaBis and MokkaVon, with MokkaBis further down, are compared as strings with
	 * the midpoint of a pause in getPausenart, so they must use the same text form that
	 * toGermanFormat('Y') produces for the comparison to follow the clock.
	 */
	private String						SiestaVon;
	private String						SiestaBis;
	private String						MokkaVon;
	
	/**
	 * DBNameGeonames goes to every geodata lookup; DBNameReisen is only used when it is longer
	 * than one character, both for the POI cache in addGeodata2WayPoints and for the weather query
	 * in getWetterDaten.
	 */
	private String						DBNameGeonames;
	private String						DBNameReisen;
	
	
	// liest Kopf und Punkte eines Sygic-KML-Tracks
	private class SygicKml {
		
		/**
		 * Scratch array shared by every split in this class; its content only matters between a
		 * split and the reads right after it, so two uses must not overlap.
		 */
		private String[]				teile						= null;
		
		/**
		 * Place texts from the Start and End rows of the description table; init sets them to
		 * "unbekannt" before each file, so a file without those rows still prints a value.
		 */
		private	String					start						= "";
		private	String					ziel						= "";
		private	String					startTimeString				= "";				// dd.MM.yyyy HH:mm:ss
		private	String					startTimeFormatiert			= "";
		/**
		 * Start in epoch milliseconds; it is not reset by init, so getPoint relies on startValid,
		 * not on this value, to know whether it belongs to the current file.
		 */
		private	long					startTime					= 0l;
		/**
		 * Both flags must be true before getPoint assigns per-point times; init clears them for
		 * each file.
		 */
		private	boolean					startValid					= false;
		private	String					logDurationString			= "";				// 0h 1min 42s
		private	String					logDurationFormatiert		= "";
		/**
		 * Track length in milliseconds (end minus start); getPoint spreads it evenly over the
		 * point lines.
		 */
		private	long					logDuration					= 0l;
		private	long					endTime						= 0l;
		private	boolean					endValid					= false;
		private	String					endTimeFormatiert			= "";
		
		private	String					distance					= "";				// 0.158km
		private	String					maxSpeed					= "";				// 17.6km/h
		private	String					avgSpeed					= "";				// 5.8km/h
        private double lon = 0.0d;
        private double lat = 0.0d;
		private String					alt							= "";
		
		private String					time						= "";
		
		/**
		 * Both indices point into the line list of the current file; when endePoints is not
		 * greater than startPoints, getHeader reports the file as having no points.
		 */
		private	int						startPoints					= 0;				// erste Punktzeile in der KML-Datei
		private	int						endePoints					= 0;				// letzte Punktzeile in der KML-Datei
		
		/**
		 * One calendar is reused for parsing, adding durations and per-point times; each method
		 * sets it before use, so nothing is expected to carry over between calls through it.
		 */
		private final					FGregorianCalendar	zeit	= new FGregorianCalendar();
		
		/**
		 * Set by getHeader whenever it replaces the Date or Duration row in the line list;
		 * convertKML then writes the changed list back over the source file.
		 */
		private boolean					rewriteKmlfile				= false;
		
		
		
		/**
		 * -999 marks that no previous track exists; getHeader computes the distance to the
		 * previous track only when this latitude is at least -180.
		 */
		private	double					lastTrackLastLat			= -999d;
		private	double					lastTrackLastLon			= -999d;

        /**
         * startLat and startLon come from the <latitude> and <longitude> header tags; firstLat and
         * firstLon come from the point at offset 0 in getPoint.
         */
        private double startLat = 0.0d;
        private double startLon = 0.0d;
        private double firstLat = 0.0d;
        private double firstLon = 0.0d;
																
		/**
		 * Destination of the previous track; "-" until convertKML copies the destination of a
		 * finished file here.
		 */
		private	String					lastTrackZiel				= "-";
        /**
         * Holds Fuzzy.similarity of the previous destination text and this start text, not a
         * geometric value; the Start2LastTrackPt column carries the geometric gap.
         */
        private double abstandZuZielLastTrack = 0.0d;
        private double abstandZuLastPointLastTrack = 0.0d;
		private	double					abstandFirstPointZuStartPoint = 0;					// Dist first-Point/Start
		private	double					abstandFirstPointZuLastPointLastTrack = 0;			// Dist first-Point/last Point letzter Track
		
		
		/**
		 * A new reader starts with the header texts at "unbekannt" and both validity flags false.
		 */
		SygicKml() {
			this.init() ;
			return ;						}				// Konstruktor


		private double getAbstandFirstPointZuLastPointLastTrack() {
			return this.abstandFirstPointZuLastPointLastTrack;	}
	
		private double getAbstandFirstPointZuStartPoint() {
			return this.abstandFirstPointZuStartPoint;	}
	
		private double getAbstandZuLastPointLastTrack() {
			return this.abstandZuLastPointLastTrack;	}
	
		private double getAbstandZuZielLastTrack() {
			return this.abstandZuZielLastTrack;	}
	
		private String getAlt() {
			return this.alt;	}
	
		String getAvgSpeed() {
			return this.avgSpeed;	}
	
		String getDistance() {
			return this.distance;	}
	
		int getEndePoints() {
			return this.endePoints;	}
	
		long getEndTime() {
			return this.endTime;	}
	
		String getEndTimeFormatiert() {
			return this.endTimeFormatiert;	}
	
		private double getFirstLat() {
			return this.firstLat;	}
	
		private double getFirstLon() {
			return this.firstLon;	}
	
		
		/**
		 * Reads the header of one KML file and returns whether it has point lines. For KX, MV and
		 * KT the times come from the file name; otherwise the Date, Duration, Start, End, Distance
		 * and speed rows of the description table are parsed, and the Date and Duration rows may
		 * be corrected in kml with rewriteKmlfile set. The scan stops at the first <coordinates>
		 * line, so the header rows must come before the points. kmlfilenames with kmlfilenamesPos
		 * let the end be bounded by the start of the next file in name order.
		 */
		boolean getHeader(ArrayList<String> kml, String kmlfile, String[] kmlfilenames, int kmlfilenamesPos) {
			
			FProt							fProt								= FProt.instance();
			
			boolean							KmlfileHatPunkte					= false; 
			String							beginnCheck							= "";
			String							dauerCheck							= "";
			String							s1									= "";
			DateFormat						dateFormat							= new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
			DateFormat						endeMaxFormat						= new SimpleDateFormat("yyMMdd_HHmmss");
			int 							zPos								= 0;
			int 							posLatLon							= 0;
			long							endeMax								= 0l;
			
			
			this.setAzPoints(kml);                                     // ermittelt aus der KML-Datei die Start- und Endpunkte der Punktzeilen
			
			// With an empty block, for example <coordinates> at index 10 and </coordinates> at 11,
			// setAzPoints gives start 11 and end 10, which lands here.
			if (this.getEndePoints() <= this.getStartPoints()) {
				fProt.prot(kmlfile + " enthaelt keine Punkte");
			}
			else {
				
				KmlfileHatPunkte = true;
				
				// These three functions read plain point lists (.kmlx) without a description
				// table, so both times are taken from a file name such as "230415_0830_1015.kmlx".
				if(GPS.this.getFunktion() .compareTo("KX") == 0
				|| GPS.this.getFunktion() .compareTo("MV") == 0
				
				|| GPS.this.getFunktion() .compareTo("KT") == 0) {
					
					
					// Start- und Endezeit werden aus dem Datei-Namen gelesen (yyMMdd_HHmm, Endezeit ab Stelle 12)

					s1 = kmlfile.substring(0, 11);
					// The first 11 characters, "230415_0830" in the example, give the start; the
					// name needs at least 16 characters in this layout for the end part below.
					dateFormat = new SimpleDateFormat("yyMMdd_HHmm");
					
					try {
						this.getZeit() .setTime(dateFormat.parse(s1));
						this.setStartTime(this.getZeit() .getTimeInMillis()) ;
						this.setStartTimeFormatiert(this.getZeit() .toGermanFormat()) ;
						this.setStartValid(true);
						
						// The end takes the date part "230415_" and characters 12 to 15, giving
						// "230415_1015", so the end is always read on the start's date.
						s1 = kmlfile.substring(0, 7) + kmlfile.substring(12, 16);
						
						this.getZeit() .setTime(dateFormat.parse(s1));
						this.setEndTime(this.getZeit() .getTimeInMillis()) ;
						this.setEndTimeFormatiert(this.getZeit() .toGermanFormat()) ;
						
						this.setEndValid(true);
						
						// Example: 08:30 to 10:15 gives 6300000 ms; the formatted text comes from
						// the same two instants.
						this.setLogDuration(this.getEndTime() - this.getStartTime()); 
						this.setLogDurationFormatiert(Futi.formatDauerMilliSeconds(this.getStartTime(), this.getEndTime(), 'D'));
					}
					catch (ParseException e) {	}						// Format nicht erkannt
				}
				else {
					
					// zPos is incremented at the end of each pass and nothing skips that step, so
					// it always equals the index of s and kml.set replaces exactly the current
					// row.
					for(String s :  kml) {
						// substring(21, 40) takes the 19 characters of "dd.MM.yyyy HH:mm:ss" that
						// follow the row prefix; the length check makes sure the cell reaches past
						// them.
						if(s .startsWith("<tr><td>Date</td><td>")
						&& s .length() > 42) {											// Spalte hat wirklich Inhalt
							
							this.setStartTimeString(s .substring(21, 40)) ;				// dd.MM.yyyy HH:mm:ss
							
							// The expected start is rebuilt from a name laid out as yyMMdd_HHmmss,
							// e.g. "230415_083012" gives "15.04.2023 08:30:12". On a mismatch the
							// name wins: the field and the row are replaced and the file is marked
							// for rewriting.
							beginnCheck = kmlfile.substring(4, 6) + "." + kmlfile.substring(2, 4) + ".20" + kmlfile.substring(0, 2) + " " + kmlfile.substring(7, 9) + ":" + kmlfile.substring(9, 11) + ":" + kmlfile.substring(11, 13); 
							if(this.getStartTimeString() .compareTo(beginnCheck) != 0) {
								fProt.prot(kmlfile + " Beginn von " + this.getStartTimeString() + " auf " + beginnCheck + " korrigiert") ;
								
								this.setStartTimeString(beginnCheck) ;
								
								kml .set(zPos, "<tr><td>Date</td><td>" + this.getStartTimeString() + "</td></tr>") ;
								
								this.setRewriteKmlfile(true) ;
							}
							
							try {													// Beginn-Zeit immer Pruefung auf parse-Fehler
								this.getZeit() .setTime(dateFormat.parse(this.getStartTimeString()));
								this.setStartTime(this.getZeit() .getTimeInMillis()) ;
								this.setStartTimeFormatiert(this.getZeit() .toGermanFormat()) ;
								this.setStartValid(true) ;
							}
							catch (ParseException e) {	}							// Format nicht erkannt
						}
						// The cell text starts right after the 25-character row prefix, e.g. "0h
						// 1min 42s</td></tr>". When it begins with '<', that first character is
						// dropped, the row is rebuilt without it and the file is marked for
						// rewriting.
						if(s .startsWith("<tr><td>Duration</td><td>")
						&& s .length() > 26) {											// Spalte hat wirklich Inhalt, <td>...
							
							dauerCheck = s .substring(25) ;
							if(dauerCheck .startsWith("<")) {
								fProt.prot(kmlfile + " Dauer von " + dauerCheck.split("</td></tr>")[0] + " auf " + dauerCheck.substring(1) .split("</td></tr>")[0] + " korrigiert") ;
								
								dauerCheck = dauerCheck .substring(1);
								
								kml .set(zPos, "<tr><td>Duration</td><td>" + dauerCheck) ;
								
								this.setRewriteKmlfile(true) ;
							}
							
							this.setTeile(dauerCheck .split("<")) ;					// Aufzählung 
							if(this.getTeile() .length > 0) {
								this.setLogDurationString(this.getTeile()[0]);		// 0h 1min 42s
								this.setTeile(this.getLogDurationString() .split(" ")) ;
								
								if(this.getTeile() .length > 0
								&& this.isStartValid()) {							// macht nur Sinn, wenn die Start-Zeit schon gelesen wurde
									
									// Each unit token is added to the start, e.g. start 08:30:00
									// with "1h 12min 5s" ends at 09:42:05; "12min" does not end in
									// "s" or "m", so it reaches the "min" branch.
									this.getZeit() .setTimeInMillis(this.getStartTime()) ;
									
									for(String s2 :  this.getTeile()) {				// fuer jeden Eintrag
										
										if 			(s2 .endsWith("s"))		{		// 6s || 16s
											this.getZeit() .add(FGregorianCalendar.SECOND, Integer .parseInt(s2 .substring(0, s2 .length() - 1))) ;
										}
										else if 	(s2 .endsWith("m"))		{		// 3m
											this.getZeit() .add(FGregorianCalendar.MINUTE, Integer .parseInt(s2 .substring(0, s2 .length() - 1))) ;
										}
										else if 	(s2 .endsWith("min"))	{		// 3min
											this.getZeit() .add(FGregorianCalendar.MINUTE, Integer .parseInt(s2 .substring(0, s2 .length() - 3))) ;
										}
										else if 	(s2 .endsWith("h"))		{		// 0h		
											this.getZeit() .add(FGregorianCalendar.HOUR, Integer .parseInt(s2 .substring(0, s2 .length() - 1))) ;
										}
										else 								{		// hoechstens Tage und Woche fehlen noch
											fProt.prot(kmlfile + "; Zeiteinheit: " + s2 + " unbekannt.");
										}
									}
									
									this.setEndTime(this.getZeit() .getTimeInMillis());
									
									try {
										// The next name in sorted order supplies the upper bound;
										// only the first 13 characters fit "yyMMdd_HHmmss", and
										// parse ignores the rest of the 17. Any exception,
										// including reading past the array at the last file, leads
										// to the fallback below.
										endeMax = endeMaxFormat.parse(kmlfilenames[kmlfilenamesPos + 1] .substring(0, 17)) .getTime() ;	
									} catch (Exception e) {
										endeMax = this.getEndTime() + (60l*60*60*1000);			// +60h wenn kein Folgetrack da ist
									}
									// An end after the start and not after the bound is kept.
									// Otherwise the end is clamped to the bound, or, when it is
									// not after the start, estimated at 3 s per point interval; an
									// index difference of 200 from 08:30:00 gives 08:40:00, itself
									// capped by the bound. Either way the end counts as valid.
									if (this.getEndTime() > this.getStartTime()
									&&	this.getEndTime() <= endeMax) {
										
										this.setEndValid(true);
									}
									else {
										
										this.setEndValid(true);
										
										if 		(this.getEndTime() > endeMax)	{ this.setEndTime(endeMax) ;		}		// Ende liegt hinter dem Beginn des Folgetracks
										else 									{											// Dauer nach Anzahl der Punkte, 3 Sekunden zwischen 2 Pp.
											this.setEndTime(Math.min(this.getStartTime() + (this.getEndePoints() - this.getStartPoints()) * 3000, endeMax)); 
										}
										
										fProt.prot(kmlfile + " Dauer von " + this.getLogDurationFormatiert() + " auf " + Futi.formatDauerMilliSeconds(this.getStartTime(), this.getEndTime()) + " korrigiert") ;
										
										// The rewritten row holds the corrected duration, and
										// rewriteKmlfile makes convertKML write the list back.
										kml .set(zPos, "<tr><td>Duration</td><td>" + Futi.formatDauerMilliSeconds(this.getStartTime(), this.getEndTime()) + "</td></tr>") ;
										
										this.setRewriteKmlfile(true) ;
									}
									this.setEndTimeFormatiert(this.getZeit() .toGermanFormat());
									// Duration is recomputed from the final end, so getPoint
									// spreads the points over the clamped span.
									this.setLogDuration(this.getEndTime() - this.getStartTime());
									this.setLogDurationFormatiert(Futi.formatDauerMilliSeconds(this.getStartTime(), this.getEndTime(), 'D')) ;
								}
							}
						}
					
						// Start and End cells are split on '<' so only the text before the closing
						// tags remains.
						if(s .startsWith("<tr><td>Start</td><td>")
						&& s .length() > 23) {											// Spalte hat wirklich Inhalt
							this.setTeile(s .substring(22) .split("<")) ;
							if(this.getTeile() .length > 0) {
								this.setStart(this.getTeile()[0]) ;
							}
						}
						if(s .startsWith("<tr><td>End</td><td>")
						&& s .length() > 21) {											// Spalte hat wirklich Inhalt
							this.setTeile(s .substring(20) .split("<")) ;
							if(this.getTeile() .length > 0) {
								this.setZiel(this.getTeile()[0]) ;
								}
						}
						// Distance is stored with a decimal comma in kilometers: "12.5km" gives
						// "12,5"; meter values lose their unit and get a "0," prefix by length,
						// e.g. "158m" gives "0,158" and "7m" gives "0,007".
						if(s .startsWith("<tr><td>Distance</td><td>")
						&& s .length() > 26) {											// Spalte hat wirklich Inhalt
							this.setTeile(s .substring(25) .split("<")) ;
							if(this.getTeile() .length > 0) {
								this.setDistance(this.getTeile()[0] .replace('.', ',')) ;
								if(this.getDistance() .endsWith("km")) {
									this.setDistance(this.getDistance() .substring(0, this.getDistance() .length()-2)) ;
								}
								else {
									this.setDistance(this.getDistance() .substring(0, this.getDistance() .length()-1)) ;
									if 		(this.getDistance().length() == 1) { this.setDistance("0,00" + this.getDistance()) ; }
									else if (this.getDistance().length() == 2) { this.setDistance("0,0" + this.getDistance()) ; }
									else if (this.getDistance().length() == 3) { this.setDistance("0," + this.getDistance()) ; }
								}
							}
						}
					
						// Speed cells only lose the "km/h" suffix and keep their decimal point,
						// unlike the distance.
						if(s .startsWith("<tr><td>Max speed</td><td>")
						&& s .length() > 27) {											// Spalte hat wirklich Inhalt
							this.setTeile(s .substring(26) .split("<")) ;
							if(this.getTeile() .length > 0) {
								this.setMaxSpeed(this.getTeile()[0] .replaceFirst("km/h", "")) ;
							}
						}
					
						if(s .startsWith("<tr><td>Average speed</td><td>")
						&& s .length() > 31) {											// Spalte hat wirklich Inhalt
							this.setTeile(s .substring(30) .split("<")) ;
							if(this.getTeile() .length > 0) {
								this.setAvgSpeed(this.getTeile()[0] .replaceFirst("km/h", "")) ;
							}
						}


						// The header <longitude> and <latitude> tags give the start point used for
						// both gap checks; a non-numeric value throws NumberFormatException out of
						// getHeader.
						if(s .indexOf("<longitude>") >= 0) {
							posLatLon = s .indexOf("<longitude>") + 11 ;
							this.setTeile(s .substring(posLatLon) .split("<")) ;				// Aufzählung
							if(this.getTeile() .length > 0) {
								this.setStartLon(Double .parseDouble(this.getTeile()[0])) ;
							}
						}
					
						if(s .indexOf("<latitude>") >= 0) {
							posLatLon = s .indexOf("<latitude>") + 10 ;
							this.setTeile(s .substring(posLatLon) .split("<")) ;				// Aufzählung
							if(this.getTeile() .length > 0) {
								this.setStartLat(Double .parseDouble(this.getTeile()[0])) ;
							}
						}


						// The first <coordinates> line ends the header scan. The gap to the
						// previous track's last point (0 when there is none) and the similarity of
						// the previous destination to this start are computed here, so the start
						// values must already have been read.
						if(s .indexOf("<coordinates>") >= 0) {					// Marker Beginn Coordinaten
							
							this.setAbstandZuLastPointLastTrack(this.getLastTrackLastLat() >= -180 ?
									Distance .distance(this.getLastTrackLastLat(), this.getLastTrackLastLon(), this.getStartLat(), this.getStartLon(), 'K') : 0 ) ;													
							this.setAbstandZuZielLastTrack(Fuzzy .similarity(this.getLastTrackZiel(), this.getStart() )) ;
							
							return KmlfileHatPunkte ;
						}
					
						zPos++;
					}
				}
			}
			// Reached for files without points, for the file-name branch, and when no
			// <coordinates> line follows the table rows.
			return KmlfileHatPunkte;
		}

		private double getLastTrackLastLat() {
			return this.lastTrackLastLat;	}

		private double getLastTrackLastLon() {
			return this.lastTrackLastLon;	}

		private String getLastTrackZiel() {
			return this.lastTrackZiel;	}

		double getLat() {
			return this.lat;	}

		long getLogDuration() {
			return this.logDuration;	}

		String getLogDurationFormatiert() {
			return this.logDurationFormatiert;	}
	
		String getLogDurationString() {
			return this.logDurationString;	}
	
		double getLon() {
			return this.lon;	}
	
		String getMaxSpeed() {
			return this.maxSpeed;	}
	
		
		/**
		 * Parses one KML tuple "lon,lat[,alt]" and returns whether it had at least two parts;
		 * without a comma the coordinates keep the -999 markers from initPoint. pos is the offset
		 * from the first point line, and offset 0 records the first point. When both times are
		 * valid, the point time is start + pos * duration / (endePoints - startPoints); with 100
		 * intervals over 600000 ms, offset 25 gets start + 150000 ms and the last point lands on
		 * the end.
		 */
		boolean getPoint(String s, int pos) {
			
			boolean							pointVorhanden						= false;
			
			
			this.initPoint();
			
			this.setTeile(s .split(","));
			if(this.getTeile() .length > 1) {
				this.setLat(Double .parseDouble(this.getTeile()[1])) ;
				this.setLon(Double .parseDouble(this.getTeile()[0])) ;
				pointVorhanden = true;
				if(pos == 0) {
					this.setFirstLat(this.getLat()) ;
					this.setFirstLon(this.getLon()) ;
				}
			}
			this.setAlt(this.getTeile() .length > 2 ? this.getTeile()[2] : "");
			
			if(this.isStartValid() && this.isEndValid()) {
				this.getZeit() .setTimeInMillis(this.getStartTime()) ;
				// getHeader returns true only when endePoints exceeds startPoints, so this divisor
				// is positive; the offset is cast to int milliseconds, which limits one track to
				// about 24.8 days.
				this.getZeit() .add(FGregorianCalendar.MILLISECOND, (int) ((long) (pos * this.getLogDuration() * 1d) / (this.getEndePoints() - this.getStartPoints()))) ;
				this.setTime(this.getZeit() .toGermanFormat('G')) ;
			}
			
			return pointVorhanden;
		}
		
		String getStart() {
			return this.start;	}
	
		double getStartLat() {
			return this.startLat;	}
	
		double getStartLon() {
			return this.startLon;	}
	
		int getStartPoints() {
			return this.startPoints;	}
	
		long getStartTime() {
			return this.startTime;	}
	
		String getStartTimeFormatiert() {
			return this.startTimeFormatiert;	}
	
		String getStartTimeString() {
			return this.startTimeString;	}
	
		private String[] getTeile() {
			return this.teile;	}
	
		private String getTime() {
			return this.time;	}
	
		/**
		 * Latitude comes first here although KML stores longitude first; this is the column order
		 * that the CSV readers and convertCSV2GPX expect.
		 */
		String getZeile() {
			return this.getZeile("\t");	}						// Tab als Trenner
	
		
		String getZeile(String sep) {
			return  this.getLat() + sep + this.getLon() + sep 
					+ this.getAlt() + sep 
					+ this.getTime()
					;	}
	
		private FGregorianCalendar getZeit() {
			return this.zeit ;	}
	
		String getZiel() {
			return this.ziel;	}
	
		
		/**
		 * Resets only the header texts, the start string, the formatted duration and both validity
		 * flags; point indices, coordinates and the last-track fields keep their values, and
		 * convertKML depends on the last-track fields surviving between files.
		 */
		void init() {
			this. setStart("unbekannt") ;
			this. setZiel("unbekannt") ;
			this. setDistance("unbekannt") ;
			this.setMaxSpeed("unbekannt") ;
			this.setAvgSpeed("unbekannt") ;
			this.setStartTimeString("") ;
			this.setLogDurationFormatiert("") ;
			
			this.setStartValid(false) ;
			this.setEndValid(false) ;
			
			return;
		}
	
	
		/**
		 * -999 marks a missing coordinate, the same marker the last-track fields use.
		 */
		void initPoint() {
			this.setLon(-999d) ;
			this.setLat(-999d) ;
			this.setAlt("") ;
			this.setTime("") ;
			return;												// initPoint, Sygic KML
		}
	
	
		boolean isEndValid() {
			return this.endValid;	}
	
		boolean isRewriteKmlfile() {
			return this.rewriteKmlfile;	}
	
		boolean isStartValid() {
			return this.startValid;	}
	
	
		/**
		 * Builds one overview row per track: opNurHeader yields only the labels, opMitHeader
		 * prefixes each value with its label, and opKurz drops the detail columns. convertKML
		 * joins a label-only call and a value-only call with tabs, so both calls must list the
		 * same columns in the same order. The two first-point distances are computed here, so they
		 * are current only after the points have been read.
		 */
		String[] printSteuerung(boolean opKurz, boolean opMitHeader, boolean opNurHeader) {

			NumberFormat					nf									= NumberFormat.getInstance();
			NumberFormat					latLon								= NumberFormat.getInstance();
																		
			ArrayList<String>				aus									= new ArrayList<>() ;

			
			nf.setMaximumFractionDigits(3);
			nf.setMinimumFractionDigits(3);
			latLon.setMaximumFractionDigits(8);
			latLon.setMinimumFractionDigits(8);

			this.setAbstandFirstPointZuStartPoint(Distance.distance(this.getFirstLat(), this.getFirstLon(), this.getStartLat(), this.getStartLon(), 'K')) ;
			this.setAbstandFirstPointZuLastPointLastTrack(Distance.distance(this.getLastTrackLastLat(), this.getLastTrackLastLon(), this.getFirstLat(), this.getFirstLon(), 'K')) ;

			aus .add((opMitHeader ? "Start            :" : "") + (opNurHeader ? "" : this .getStart())) ;
			aus .add((opMitHeader ? "Ziel             :" : "") + (opNurHeader ? "" : this .getZiel())) ;
			aus .add((opMitHeader ? "ZielDetail       :" : "") + (opNurHeader ? "" : "-")) ;
			aus .add((opMitHeader ? "StartTime        :" : "") + (opNurHeader ? "" : this .getStartTimeFormatiert())) ;
			aus .add((opMitHeader ? "EndeTime         :" : "") + (opNurHeader ? "" : this .getEndTimeFormatiert())) ;
			aus .add((opMitHeader ? "LogDuration      :" : "") + (opNurHeader ? "" : this .getLogDurationFormatiert())) ;
			aus .add((opMitHeader ? "LastTrackLastLon :" : "") + (opNurHeader ? "" : latLon .format(this .getLastTrackLastLon()))) ;
			aus .add((opMitHeader ? "LastTrackLastLat :" : "") + (opNurHeader ? "" : latLon .format(this .getLastTrackLastLat()))) ;
			aus .add((opMitHeader ? "FirstLon         :" : "") + (opNurHeader ? "" : latLon .format(this .getFirstLon()))) ;
			aus .add((opMitHeader ? "FirstLat         :" : "") + (opNurHeader ? "" : latLon .format(this .getFirstLat()))) ;
			aus .add((opMitHeader ? "First2LastTrackPt:" : "") + (opNurHeader ? "" : nf .format(this .getAbstandFirstPointZuLastPointLastTrack()))) ;
		
			// Counts point lines inclusively, e.g. indices 11 to 210 give 200.
			aus .add((opMitHeader ? "PointCount       :" : "") + (opNurHeader ? "" :  (this .getEndePoints() - this .getStartPoints() + 1)+ "")) ;
			aus .add((opMitHeader ? "Distance         :" : "") + (opNurHeader ? "" : this .getDistance())) ;
			aus .add((opMitHeader ? "AverageSpeed     :" : "") + (opNurHeader ? "" : this .getAvgSpeed())) ;
			aus .add((opMitHeader ? "MaxSpeed         :" : "") + (opNurHeader ? "" : this .getMaxSpeed())) ;

			if(!opKurz) {
				aus .add((opMitHeader ? "LastTrackZiel    :" : "") + (opNurHeader ? "" : this .getLastTrackZiel())) ;
				aus .add((opMitHeader ? "Abst.2LastTrackTx:" : "") + (opNurHeader ? "" : nf .format(this .getAbstandZuZielLastTrack()))) ;
				aus .add((opMitHeader ? "StartTimeString  :" : "") + (opNurHeader ? "" : this .getStartTimeString())) ;
			
				aus .add((opMitHeader ? "StartLon         :" : "") + (opNurHeader ? "" : latLon .format(this .getStartLon()))) ;
				aus .add((opMitHeader ? "StartLat         :" : "") + (opNurHeader ? "" : latLon .format(this .getStartLat()))) ;
				aus .add((opMitHeader ? "LastLon          :" : "") + (opNurHeader ? "" : latLon .format(this .getLon()))) ;
				aus .add((opMitHeader ? "LastLat          :" : "") + (opNurHeader ? "" : latLon .format(this .getLat()))) ;
				
				aus .add((opMitHeader ? "Start2LastTrackPt:" : "") + (opNurHeader ? "" : nf .format(this .getAbstandZuLastPointLastTrack()))) ;
				aus .add((opMitHeader ? "First2StartPoint :" : "") + (opNurHeader ? "" : nf .format(this .getAbstandFirstPointZuStartPoint()))) ;
			}
			
			return FString.arrayListToStringArray(aus) ;	}

        private void setAbstandFirstPointZuLastPointLastTrack(double abstandFirstPointZuLastPointLastTrack) {
            this.abstandFirstPointZuLastPointLastTrack = abstandFirstPointZuLastPointLastTrack;
        }

        private void setAbstandFirstPointZuStartPoint(double abstandFirstPointZuStartPoint) {
            this.abstandFirstPointZuStartPoint = abstandFirstPointZuStartPoint;
        }

        private void setAbstandZuLastPointLastTrack(double abstandZuLastPointLastTrack) {
            this.abstandZuLastPointLastTrack = abstandZuLastPointLastTrack;
        }

        private void setAbstandZuZielLastTrack(double abstandZuZielLastTrack) {
            this.abstandZuZielLastTrack = abstandZuZielLastTrack;
        }

        private void setAlt(String alt) {
            this.alt = alt;
        }

        private void setAvgSpeed(String avgSpeed) {
            this.avgSpeed = avgSpeed;
        }

        /**
         * For the plain point lists every line is a point, so the range is 0 to size-1. Otherwise
         * the start is the line after the last <coordinates> and the end the line before the last
         * </coordinates>; a one-line "<coordinates>...</coordinates>" gives end < start and counts
         * as empty.
         */
        void setAzPoints(ArrayList<String> zeile) {

            if (GPS.this.getFunktion().compareTo("KX") == 0 || GPS.this.getFunktion().compareTo("MV") == 0 || GPS.this.getFunktion().compareTo("KT") == 0) {
                setStartPoints(0);
                setEndePoints(zeile.size() - 1);
            } else {
                for (int i = 0; i < zeile.size(); i++) {
                    if (zeile.get(i).indexOf("<coordinates>") >= 0) {
                        setStartPoints(i + 1);
                    }
                    if (zeile.get(i).indexOf("</coordinates>") >= 0) {
                        setEndePoints(i - 1);
                    }
                }
            }
        } // setAzPoints

        private void setDistance(String distanz) {
            this.distance = distanz;
        }

        void setEndePoints(int endePoints) {
            this.endePoints = endePoints;
        }

        void setEndTime(long endeTime) {
            this.endTime = endeTime;
        }

        void setEndTimeFormatiert(String endeFormatiert) {
            this.endTimeFormatiert = endeFormatiert;
        }

        private void setEndValid(boolean endeValid) {
            this.endValid = endeValid;
        }

        private void setFirstLat(double firstLat) {
            this.firstLat = firstLat;
        }

        private void setFirstLon(double firstLon) {
            this.firstLon = firstLon;
        }

        void setLastTrackLastLat(double lastTrackLastLat) {
            this.lastTrackLastLat = lastTrackLastLat;
        }

        void setLastTrackLastLon(double lastTrackLastLon) {
            this.lastTrackLastLon = lastTrackLastLon;
        }

        void setLastTrackZiel(String lastTrackZiel) {
            this.lastTrackZiel = lastTrackZiel;
        }

        private void setLat(double lat) {
            this.lat = lat;
        }

        private void setLogDuration(long dauer) {
            this.logDuration = dauer;
        }

        private void setLogDurationFormatiert(String dauerFormatiert) {
            this.logDurationFormatiert = dauerFormatiert;
        }

        void setLogDurationString(String logDurationString) {
            this.logDurationString = logDurationString;
        }

        private void setLon(double lon) {
            this.lon = lon;
        }

        private void setMaxSpeed(String maxSpeed) {
            this.maxSpeed = maxSpeed;
        }

        void setRewriteKmlfile(boolean rewriteKmlfile) {
            this.rewriteKmlfile = rewriteKmlfile;
        }

        private void setStart(String startPunkt) {
            this.start = startPunkt;
        }

        void setStartLat(double startLat) {
            this.startLat = startLat;
        }

        void setStartLon(double startLon) {
            this.startLon = startLon;
        }

        void setStartPoints(int startPoints) {
            this.startPoints = startPoints;
        }

        private void setStartTime(long start) {
            this.startTime = start;
        }

        private void setStartTimeFormatiert(String time) {
            this.startTimeFormatiert = time;
        }

        void setStartTimeString(String startTimeString) {
            this.startTimeString = startTimeString;
        }

        private void setStartValid(boolean startValid) {
            this.startValid = startValid;
        }

        private void setTeile(String[] teile) {
            this.teile = teile;
        }

        private void setTime(String time) {
            this.time = time;
        }

        private void setZiel(String ziel) {
            this.ziel = ziel;
        }

	}											// class SygicKml


    /**
     * Decodes a binary track log. getHeader reads the header from the file's read position, then
     * each getPoint call decodes one 25-byte record, computes a speed from the previous point,
     * clamps it against recent speeds and adds distance, maximum and speed sum. The state between
     * points lives in lastLat, lastLon, lastTimeStamp and the lastSpeed history, so records must
     * be fed in file order, and convertLog uses a fresh instance per file.
     */
    private class SygicLog {
        // Werte der Header-Daten
        //  --> Identifikation der Tracks bzw. Logfiles
        private String version = "";
		private long favorite = 0L;
        private String logType = "";
		/**
		 * logDuration is in milliseconds: getHeader adds it to the start time with
		 * Calendar.MILLISECOND.
		 */
		private long logDuration = 0L;
		private long logLength = 0L;
		private long lastMarkDistance = 0L;
        private String start = "";
        private String ziel = "";
        private String startTimeString = "";
        private String zielDetail = "-";
		private double startLon = 0.0d;
		private double startLat = 0.0d;
		/**
		 * Number of 25-byte records that convertLog reads after the header; it stays 0 for logs
		 * with another version tag, so no records are read.
		 */
		private long pointCount = 0L;
		/**
		 * Epoch milliseconds parsed from the start string; it stays 0 when parsing fails.
		 */
		private long startTime = 0L;
        private String startTimeFormatiert = "";
        private String logDurationFormatiert = "";
        private String endTimeFormatiert = "";
        // Werte aus der Statistik-Zeile des Tracks
        private double distance = 0;
		/**
		 * Largest clamped speed seen so far.
		 */
		private double maxSpeed = 0.0d;
		/**
		 * Sum of clamped speeds over every point after the first; printSteuerung divides it by
		 * pointCount for AverageSpeed.
		 */
		private double cumSpeed = 0.0d;
        // Abstand zu vorherigem Ziel/Startpunkt
        private double abstandZuZielLastTrack = 0;
		private double abstandZuLastPointLastTrack = 0.0d;
        // Koordinaten des vorherigen Tracks
        private double lastTrackLastLat = -999;
		/**
		 * -999 marks no previous log; getHeader treats any latitude below -180 as absent.
		 */
		private double lastTrackLastLon = -999d;
        private String lastTrackZiel = "-";
        // Koordinaten des ersten moeglichen Punkts des Tracks
        private double firstLat = 0;
		private double firstLon = 0.0d;
		private double abstandFirstPointZuStartPoint = 0.0d;
		private double abstandFirstPointZuLastPointLastTrack = 0.0d;
        // Waypoint/Coordinate Informationen:
        private double lon = 0; // GPS Koordinaten des Punktes
		private double lat = 0.0d;
		private long alt = 0L;
        /**
         * Offset in milliseconds from startTime, read from each record.
         */
        private int timeAdd = 0;
		private double speed = 0.0d;
        private String signalQuality = "";
        private String speeding = "";
        private String gsmSignalQuality = "";
        private String internetSignalQuality = "";
        private String batteryStatus = "";
        private String time = ""; // als lesbarer String
		private long timeStamp = 0L;
		private double speedCalc = 0.0d;
        /**
         * Label of the speed band used in getPoint; it stays empty for raw speeds up to 25 km/h.
         */
        String speedCalcText = "";
        private String speedString = "";
        // Variablen und Hilfs-Methoden für TimeStamp berechnen
        double lastLon = 0;
		double lastLat = 0.0d;
        /**
         * -1 before the first point; getPoint skips speed and distance while this is not positive.
         */
        long lastTimeStamp = -1;
        // Werte für glatte Geschwindigkeitsabschaetzung
        double[] lastSpeed = {-1.0, -1.0, -1.0, -1.0, -1.0};

        // Punkte-Info dieses Elements formattieren
        String[] printPoint(boolean mitHeader) {
            // Each field becomes one string, labelled when mitHeader is set; the list order is
            // fixed, so label-less output can still be read by position.
            ArrayList<String> aus = new ArrayList<String>();

            aus.add((mitHeader ? "Longitude            :" : "") + getLon());
            aus.add((mitHeader ? "Latitude             :" : "") + getLat());
            aus.add((mitHeader ? "Altitude             :" : "") + getAlt());
            aus.add((mitHeader ? "TimeAdd              :" : "") + getTimeAdd());
            aus.add((mitHeader ? "Speed                :" : "") + getSpeed());
            aus.add((mitHeader ? "SpeedCalculated      :" : "") + getSpeedCalc());
            aus.add((mitHeader ? "SpeedCalculatedText  :" : "") + speedCalcText);
            aus.add((mitHeader ? "SpeedString          :" : "") + getSpeedString());
            aus.add((mitHeader ? "SignalQuality        :" : "") + getSignalQuality());
            aus.add((mitHeader ? "Speeding             :" : "") + getSpeeding());
            aus.add((mitHeader ? "GsmSignalQuality     :" : "") + getGsmSignalQuality());
            aus.add((mitHeader ? "InternetSignalQuality:" : "") + getInternetSignalQuality());
            aus.add((mitHeader ? "BatteryStatus        :" : "") + getBatteryStatus());
            aus.add((mitHeader ? "Time                 :" : "") + getTime());
            aus.add((mitHeader ? "TimeStamp            :" : "") + getTimeStamp());

            return FString.arrayListToStringArray(aus);
        }

        // Steuerungs-Info dieses Elements formattieren
        String[] printSteuerung() {
            // Full, labelled output.
            return printSteuerung(false, true, false);
        }

        /**
         * Same columns as the KML reader's overview up to MaxSpeed, plus LogLength and, in the
         * long form, the log's version, favorite, type and last mark distance. AverageSpeed
         * divides in double arithmetic, so a count of 0, as in the label-only call on an empty
         * instance, yields NaN instead of throwing.
         */
        String[] printSteuerung(boolean kurz, boolean mitHeader, boolean nurHeader) {
            NumberFormat nf = java.text.NumberFormat.getInstance();
            nf.setMaximumFractionDigits(3);
            nf.setMinimumFractionDigits(3);
            NumberFormat latLon = java.text.NumberFormat.getInstance();
            latLon.setMaximumFractionDigits(8);
            latLon.setMinimumFractionDigits(8);

            // Entfernung erster Punkt des Tracks zum Startpunkt
            setAbstandFirstPointZuStartPoint(Distance.distance(getFirstLat(), getFirstLon(), getStartLat(), getStartLon(), 'K'));

            // Entfernung letzter Punkt des letzten Tracks zum ersten Punkt des aktuellen Tracks
            setAbstandFirstPointZuLastPointLastTrack(Distance.distance(getLastTrackLastLat(), getLastTrackLastLon(), getFirstLat(), getFirstLon(), 'K'));

            ArrayList<String> aus = new ArrayList<String>();

            aus.add((mitHeader ? "Start            :" : "") + (nurHeader ? "" : getStart()));
            aus.add((mitHeader ? "Ziel             :" : "") + (nurHeader ? "" : getZiel()));
            aus.add((mitHeader ? "ZielDetail       :" : "") + (nurHeader ? "" : getZielDetail()));
            aus.add((mitHeader ? "StartTime        :" : "") + (nurHeader ? "" : getStartTimeFormatiert()));
            aus.add((mitHeader ? "EndeTime         :" : "") + (nurHeader ? "" : getEndTimeFormatiert()));
            aus.add((mitHeader ? "LogDuration      :" : "") + (nurHeader ? "" : getLogDurationFormatiert()));
            aus.add((mitHeader ? "LastTrackLastLon :" : "") + (nurHeader ? "" : latLon.format(getLastTrackLastLon())));
            aus.add((mitHeader ? "LastTrackLastLat :" : "") + (nurHeader ? "" : latLon.format(getLastTrackLastLat())));
            aus.add((mitHeader ? "FirstLon         :" : "") + (nurHeader ? "" : latLon.format(getFirstLon())));
            aus.add((mitHeader ? "FirstLat         :" : "") + (nurHeader ? "" : latLon.format(getFirstLat())));
            aus.add((mitHeader ? "First2LastTrackPt:" : "") + (nurHeader ? "" : nf.format(getAbstandFirstPointZuLastPointLastTrack())));
            aus.add((mitHeader ? "PointCount       :" : "") + (nurHeader ? "" : getPointCount()));
            aus.add((mitHeader ? "Distance         :" : "") + (nurHeader ? "" : nf.format(getDistance())));
            aus.add((mitHeader ? "AverageSpeed     :" : "") + (nurHeader ? "" : nf.format(cumSpeed / getPointCount())));
            aus.add((mitHeader ? "MaxSpeed         :" : "") + (nurHeader ? "" : nf.format(getMaxSpeed())));
            aus.add((mitHeader ? "LogLength        :" : "") + (nurHeader ? "" : getLogLength()));
            if (!kurz) {
                aus.add((mitHeader ? "LastTrackZiel    :" : "") + (nurHeader ? "" : getLastTrackZiel()));
                aus.add((mitHeader ? "Abst.2LastTrackTx:" : "") + (nurHeader ? "" : nf.format(getAbstandZuZielLastTrack())));
                aus.add((mitHeader ? "StartTimeString  :" : "") + (nurHeader ? "" : getStartTimeString()));
                aus.add((mitHeader ? "StartLon         :" : "") + (nurHeader ? "" : latLon.format(getStartLon())));
                aus.add((mitHeader ? "StartLat         :" : "") + (nurHeader ? "" : latLon.format(getStartLat())));
                aus.add((mitHeader ? "LastLon          :" : "") + (nurHeader ? "" : latLon.format(getLon())));
                aus.add((mitHeader ? "LastLat          :" : "") + (nurHeader ? "" : latLon.format(getLat())));
                aus.add((mitHeader ? "Start2LastTrackPt:" : "") + (nurHeader ? "" : nf.format(getAbstandZuLastPointLastTrack())));
                aus.add((mitHeader ? "First2StartPoint :" : "") + (nurHeader ? "" : nf.format(getAbstandFirstPointZuStartPoint())));
                aus.add((mitHeader ? "Version          :" : "") + (nurHeader ? "" : getVersion()));
                aus.add((mitHeader ? "Favorite         :" : "") + (nurHeader ? "" : getFavorite()));
                aus.add((mitHeader ? "LogType          :" : "") + (nurHeader ? "" : getLogType()));
                aus.add((mitHeader ? "LastMarkDistance :" : "") + (nurHeader ? "" : getLastMarkDistance()));
            }

            return FString.arrayListToStringArray(aus);
        }

        /**
        * @param abstandFirstPointZuLastPointLastTrack
        *            The abstandFirstPointZuLastPointLastTrack to set.
        */
        private void setAbstandFirstPointZuLastPointLastTrack(double abstandFirstPointZuLastPointLastTrack) {
            this.abstandFirstPointZuLastPointLastTrack = abstandFirstPointZuLastPointLastTrack;
        }

        private void setAbstandFirstPointZuStartPoint(double abstandFirstPointZuStartPoint) {
            this.abstandFirstPointZuStartPoint = abstandFirstPointZuStartPoint;
        }

        /**
        * @param abstandZuLastPointLastTrack
        *            The abstandZuLastPointLastTrack to set.
        */
        private void setAbstandZuLastPointLastTrack(double abstandZuLastPointLastTrack) {
            this.abstandZuLastPointLastTrack = abstandZuLastPointLastTrack;
        }

        /**
        * @param abstandZuZielLastTrack
        *            The abstandZuZielLastTrack to set.
        */
        private void setAbstandZuZielLastTrack(double abstandZuZielLastTrack) {
            this.abstandZuZielLastTrack = abstandZuZielLastTrack;
        }

        /**
        * @param alt
        *            The alt to set.
        */
        void setAlt(long alt) {
            this.alt = alt;
        }

        /**
        * @param batteryStatus
        *            The batteryStatus to set.
        */
        void setBatteryStatus(String batteryStatus) {
            this.batteryStatus = batteryStatus;
        }

        /**
        * @param distance
        *            The distance to set.
        */
        private void setDistance(double distance) {
            this.distance = distance;
        }

        /**
        * @param endTimeFormatiert
        *            The endTimeFormatiert to set.
        */
        void setEndTimeFormatiert(String endTimeFormatiert) {
            this.endTimeFormatiert = endTimeFormatiert;
        }

        /**
        * @param favorite
        *            The favorite to set.
        */
        private void setFavorite(long favorite) {
            this.favorite = favorite;
        }

        /**
        * @param firstLat
        *            The firstLat to set.
        */
        void setFirstLat(double firstLat) {
            this.firstLat = firstLat;
        }

        /**
        * @param firstLon
        *            The firstLon to set.
        */
        void setFirstLon(double firstLon) {
            this.firstLon = firstLon;
        }

        /**
        * @param gsmSignalQuality
        *            The gsmSignalQuality to set.
        */
        void setGsmSignalQuality(String gsmSignalQuality) {
            this.gsmSignalQuality = gsmSignalQuality;
        }

        /**
        * @param internetSignalQuality
        *            The internetSignalQuality to set.
        */
        void setInternetSignalQuality(String internetSignalQuality) {
            this.internetSignalQuality = internetSignalQuality;
        }

        /**
        * @param lastLat
        *            The lastLat to set.
        */
        private void setLastLat(double lastLat) {
            this.lastLat = lastLat;
        }

        /**
        * @param lastLon
        *            The lastLon to set.
        */
        private void setLastLon(double lastLon) {
            this.lastLon = lastLon;
        }

        /**
        * @param lastMarkDistance
        *            The lastMarkDistance to set.
        */
        private void setLastMarkDistance(long lastMarkDistance) {
            this.lastMarkDistance = lastMarkDistance;
        }

        /**
        * @param lastTimeStamp
        *            The lastTimeStamp to set.
        */
        private void setlastTimeStamp(long lastTimeStamp) {
            this.lastTimeStamp = lastTimeStamp;
        }

        /**
        * @param lastTrackLastLat
        *            The lastTrackLastLat to set.
        */
        void setLastTrackLastLat(double lastTrackLastLat) {
            this.lastTrackLastLat = lastTrackLastLat;
        }

        /**
        * @param lastTrackLastLon
        *            The lastTrackLastLon to set.
        */
        void setLastTrackLastLon(double lastTrackLastLon) {
            this.lastTrackLastLon = lastTrackLastLon;
        }

        /**
        * @param lastTrackZiel
        *            The lastTrackZiel to set.
        */
        void setLastTrackZiel(String lastTrackZiel) {
            this.lastTrackZiel = lastTrackZiel;
        }

        /**
        * @param lat
        *            The lat to set.
        */
        void setLat(double lat) {
            this.lat = lat;
        }

        /**
        * @param logDuration
        *            The logDuration to set.
        */
        private void setLogDuration(long logDuration) {
            this.logDuration = logDuration;
        }

        /**
        * @param logDurationFormatiert
        *            The logDurationFormatiert to set.
        */
        private void setLogDurationFormatiert(String logDurationFormatiert) {
            this.logDurationFormatiert = logDurationFormatiert;
        }

        /**
        * @param logLength
        *            The logLength to set.
        */
        private void setLogLength(long logLength) {
            this.logLength = logLength;
        }

        /**
        * @param logType
        *            The logType to set.
        */
        private void setLogType(String logType) {
            this.logType = logType;
        }

        /**
        * @param lon
        *            The lon to set.
        */
        void setLon(double lon) {
            this.lon = lon;
        }

        /**
        * @param maxSpeed
        *            The maxSpeed to set.
        */
        private void setMaxSpeed(double maxSpeed) {
            this.maxSpeed = maxSpeed;
        }

        /**
        * @param pointCount
        *            The pointCount to set.
        */
        private void setPointCount(long pointCount) {
            this.pointCount = pointCount;
        }

        /**
        * @param signalQuality
        *            The signalQuality to set.
        */
        void setSignalQuality(String signalQuality) {
            this.signalQuality = signalQuality;
        }

        /**
        * @param speed
        *            The speed to set.
        */
        void setSpeed(double speed) {
            this.speed = speed;
        }

        /**
        * @param speedCalc
        *            The speedCalc to set.
        */
        private void setSpeedCalc(double speedCalc) {
            this.speedCalc = speedCalc;
        }

        /**
        * @param speeding
        *            The speeding to set.
        */
        void setSpeeding(String speeding) {
            this.speeding = speeding;
        }

        /**
        * @param speedString
        *            The speedString to set.
        */
        private void setSpeedString(String speedString) {
            this.speedString = speedString;
        }

        /**
        * @param start
        *            The start to set.
        */
        private void setStart(String start) {
            this.start = start;
        }

        /**
        * @param startLat
        *            The startLat to set.
        */
        private void setStartLat(double startLat) {
            this.startLat = startLat;
        }

        /**
        * @param startLon
        *            The startLon to set.
        */
        private void setStartLon(double startLon) {
            this.startLon = startLon;
        }

        /**
        * @param startTime
        *            The startTime to set.
        */
        private void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        /**
        * @param startTimeFormatiert
        *            The startTimeFormatiert to set.
        */
        private void setStartTimeFormatiert(String startTimeFormatiert) {
            this.startTimeFormatiert = startTimeFormatiert;
        }

        /**
        * @param startTimeString
        *            The startTimeString to set.
        */
        private void setStartTimeString(String startTimeString) {
            this.startTimeString = startTimeString;
        }

        /**
        * @param time
        *            The time to set.
        */
        void setTime(String time) {
            this.time = time;
        }

        /**
        * @param timeAdd
        *            The timeAdd to set.
        */
        void setTimeAdd(int timeAdd) {
            this.timeAdd = timeAdd;
        }

        /**
        * @param timeStamp
        *            The timeStamp to set.
        */
        private void setTimeStamp(long timeStamp) {
            this.timeStamp = timeStamp;
        }

        /**
        * @param version
        *            The version to set.
        */
        private void setVersion(String version) {
            this.version = version;
        }

        /**
        * @param ziel
        *            The ziel to set.
        */
        private void setZiel(String ziel) {
            this.ziel = ziel;
        }

        /**
        * @param zielDetail
        *            The zielDetail to set.
        */
        private void setZielDetail(String zielDetail) {
            this.zielDetail = zielDetail;
        }

        /**
        * Reverse Byte-Reihenfolge für 2-Byte-Werte with Padding (in big endian
        * format)
        */
        int twoByteReverse2Int(byte[] b, int von) {
            // Padding auf Int
            byte[] bytes = new byte[4];

            // b[von] goes into the lowest byte and b[von+1] above it in a big-endian int, so this
            // reads an unsigned little-endian 16-bit value; e.g. bytes 05 01 give 0x0105 = 261.
            bytes[3] = b[von];
            bytes[2] = b[von + 1];

            FProt.instance().prot(von + ", Hex: " + Integer.toHexString(von) + ", HexString: " + DatatypeConverter.printHexBinary(bytes), 2);

            ByteBuffer buffer = ByteBuffer.wrap(bytes);

            return buffer.getInt();
        }

        /**
        * Rollierende Speicherung der letzten Geschwindigkeiten um
        * Geschwindigkeitsberechnung stabiler zu machen.
        */
        void updateLastSpeed() {
            // Shifts the five slots left and puts the newest speed last; slots still at -1 are
            // skipped by the average in getPoint, so the history fills over the first five
            // computed speeds.
            for (int i = 0; i < lastSpeed.length - 1; i++) {
                lastSpeed[i] = lastSpeed[i + 1];
            }

            lastSpeed[lastSpeed.length - 1] = getSpeedCalc();
        }
		/**
		 * Unclamped speed of the last point in km/h, kept beside the clamped speedCalc.
		 */
		double speedCalcRaw = 0.0d;

		private final FGregorianCalendar zeit = new FGregorianCalendar();

		SygicLog() {
		}

		/**
		 * Each byte is sign-extended into an int code point, so bytes above 0x7F become negative
		 * and the String constructor rejects them with IllegalArgumentException; the range must
		 * hold 7-bit characters, as the version tag does.
		 */
		String byte2ANSI(byte[] b, int von, int laenge) {
			int[] intArray = new int[laenge];
			for (int i = 0; i < intArray.length; i++) {
				intArray[i] = b[i + von];
			} // for i
			return new String(intArray, 0, intArray.length);
		} // byte2ANSI

		/**
		 * Two uppercase hex digits per byte, e.g. 0A FF gives "0AFF", or "0A FF " with blanks,
		 * where the trailing blank stays.
		 */
		String byte2Hex(byte[] b, int von, int az, boolean mitBlanks) {
			byte[] bytes = new byte[1];
			String aus = "";
			String sep = mitBlanks ? " " : "";
			for (int i = 0; i < az; i++) {
				bytes[0] = b[von + i];
				aus += DatatypeConverter.printHexBinary(bytes) + sep;
			} // for i
			return aus;
		} // byte2Hex

		/**
		 * laenge counts characters, so 2 * laenge bytes are copied from von; getHeader passes the
		 * count read just before the string.
		 */
		String byte2UTF16LE(byte[] b, int von, int laenge) {
			byte[] byteArray = new byte[laenge * 2];
			for (int i = 0; i < byteArray.length; i++) {
				byteArray[i] = b[i + von];
			} // for i
			return new String(byteArray, Charset.forName("UTF-16LE"));
		} // byte2UTF16LE

		/**
		 * The four bytes land in positions 4 to 7 of a big-endian long as b[von+1], b[von],
		 * b[von+3], b[von+2]; e.g. bytes 01 02 03 04 give 0x02010403. getPoint uses this only for
		 * the speed field.
		 */
		long forByte2Long(byte[] b, int von) { // 4 Bytes mit paarweise vertauschter Reihenfolge in einen long umsetzen
			byte[] bytes = new byte[8];
			bytes[5] = b[von];
			bytes[4] = b[von + 1];
			bytes[7] = b[von + 2];
			bytes[6] = b[von + 3];
			FProt.instance().prot("" + von + ", Hex: " + Integer.toHexString(von) + ", HexString: " + DatatypeConverter.printHexBinary(bytes), 2);

			ByteBuffer buffer = ByteBuffer.wrap(bytes);
			return buffer.getLong();
		} // forByte2Long

		/**
		 * The upper four bytes stay zero, so the result is unsigned: bytes 01 00 00 00 give 1 and
		 * FF FF FF FF give 4294967295, not -1.
		 */
		long forByteReverse2Long(byte[] b, int von) { // 4 Bytes in umgekehrter Reihenfolge (Little Endian) in einen long umsetzen
			byte[] bytes = new byte[8];
			bytes[7] = b[von]; // Lsb
			bytes[6] = b[von + 1];
			bytes[5] = b[von + 2];
			bytes[4] = b[von + 3]; // Msb
			FProt.instance().prot("" + von + ", Hex: " + Integer.toHexString(von) + ", HexString: " + DatatypeConverter.printHexBinary(bytes), 2);

			ByteBuffer buffer = ByteBuffer.wrap(bytes);
			return buffer.getLong();
		} // forByteReverse2Long

		private double getAbstandFirstPointZuLastPointLastTrack() {
			return this.abstandFirstPointZuLastPointLastTrack;
		}

		private double getAbstandFirstPointZuStartPoint() {
			return this.abstandFirstPointZuStartPoint;
		}

		private double getAbstandZuLastPointLastTrack() {
			return this.abstandZuLastPointLastTrack;
		}

		private double getAbstandZuZielLastTrack() {
			return this.abstandZuZielLastTrack;
		}

		long getAlt() {
			return this.alt;
		}

		String getBatteryStatus() {
			return this.batteryStatus;
		}

		double getDistance() {
			return this.distance;
		}

		String getEndTimeFormatiert() {
			return this.endTimeFormatiert;
		}

		private long getFavorite() {
			return this.favorite;
		}

		private double getFirstLat() {
			return this.firstLat;
		}

		private double getFirstLon() {
			return this.firstLon;
		}

		String getGsmSignalQuality() {
			return this.gsmSignalQuality;
		}

		/**
		 * Reads the header in file order, so it must be the first read after opening: 21 fixed
		 * bytes, three length-prefixed UTF-16LE strings (start, destination, start-time text), an
		 * optional destination detail, then start longitude, start latitude and point count as
		 * 4-byte values. Only a version tag of "5FRT" is decoded; any other tag leaves every later
		 * field at its default and the read position right after the 21 bytes.
		 */
		void getHeader(FFile sygicLog) {
			int len = 0;
			int startTimeCorrecture = 0;
			
			final DateFormat startTimeFormat = new SimpleDateFormat("yyMMdd_HHmmss");

			// Kopf: Version, Favorit, Logtyp, Dauer, Länge, letzte Markierungsentfernung
			byte[] b = sygicLog.inhaltToByteArray(21);
			setVersion(byte2ANSI(b, 0, 4));
			if (getVersion().compareTo("5FRT") == 0) {
				// Offsets inside the 21 bytes: 0-3 version, 4-7 favorite, 8 log type as one hex
				// byte, 9-12 duration, 13-16 length, 17-20 last mark distance.
				setFavorite(forByteReverse2Long(b, 4));
				setLogType(byte2Hex(b, 8, 1, false));
				setLogDuration(forByteReverse2Long(b, 9));
				setLogLength(forByteReverse2Long(b, 13));
				setLastMarkDistance(forByteReverse2Long(b, 17));

				// Each string is a 2-byte character count followed by that many UTF-16LE
				// characters, e.g. a count of 5 reads 10 more bytes.
				len = twoByteReverse2Int(sygicLog.inhaltToByteArray(2), 0);
				setStart(byte2UTF16LE(sygicLog.inhaltToByteArray(len * 2), 0, len));
				len = twoByteReverse2Int(sygicLog.inhaltToByteArray(2), 0);
				setZiel(byte2UTF16LE(sygicLog.inhaltToByteArray(len * 2), 0, len));
				len = twoByteReverse2Int(sygicLog.inhaltToByteArray(2), 0);
				setStartTimeString(byte2UTF16LE(sygicLog.inhaltToByteArray(len * 2), 0, len));
				try {
					// The characters from index 13 onward, without '_', are parsed as a signed
					// minute offset that is added to the start time; without them the offset is
					// 0. A non-numeric tail throws NumberFormatException, which this catch does
					// not handle.
					startTimeCorrecture = getStartTimeString().length() > 13 ? Integer.parseInt(getStartTimeString().substring(13).replace("_", "")) : 0;
					// The pattern "yyMMdd_HHmmss" covers the first 13 characters. DateFormat.parse
					// ignores the trailing text, so for example "230415_083000+60" becomes
					// 08:30:00 plus 60 minutes and "230415_083000-60" 08:30:00 minus 60 minutes.
					setStartTime(startTimeFormat.parse(getStartTimeString()).getTime() + startTimeCorrecture * 60 * 1000);
				} catch (ParseException e) {
				}
				if (getStartTime() > 0) {
					getZeit().setTime(getStartTime());
				}

				// The detail string is read only when its count is positive; otherwise only the
				// two count bytes are consumed and zielDetail keeps "-".
				len = twoByteReverse2Int(sygicLog.inhaltToByteArray(2), 0);
				if (len > 0) {
					setZielDetail(byte2UTF16LE(sygicLog.inhaltToByteArray(len * 2), 0, len));
				} // if
				// Coordinates are stored scaled and are divided by 100000, e.g. 1234567 gives
				// 12.34567; longitude comes before latitude in the file.
				setStartLon(forByteReverse2Long(sygicLog.inhaltToByteArray(4), 0) / 100000d);
				setStartLat(forByteReverse2Long(sygicLog.inhaltToByteArray(4), 0) / 100000d);
				setPointCount(forByteReverse2Long(sygicLog.inhaltToByteArray(4), 0));

				// The end time is the start plus the header duration cast to int milliseconds,
				// which limits it to about 24.8 days.
				getZeit().setTimeInMillis(getStartTime());
				setStartTimeFormatiert(getZeit().toGermanFormat());
				getZeit().add(Calendar.MILLISECOND, (int) getLogDuration());
				setEndTimeFormatiert(getZeit().toGermanFormat());
				setLogDurationFormatiert(Futi.formatDauerMilliSeconds(getLogDuration()));

				// Gap to the previous log's last point, 0 when none is set; convertLog sets the
				// previous values before calling getHeader, so that call order matters.
				setAbstandZuLastPointLastTrack((getLastTrackLastLat() < -180d) ? 0d : Distance.distance(getLastTrackLastLat(), getLastTrackLastLon(), getStartLat(), getStartLon(), 'K'));
				setAbstandZuZielLastTrack(Fuzzy.similarity(getLastTrackZiel(), getStart()));
			} // if 

		} // getHeader

		String getInternetSignalQuality() {
			return this.internetSignalQuality;
		}

		double getLastLat() {
			return this.lastLat;
		}

		double getLastLon() {
			return this.lastLon;
		}

		private long getLastMarkDistance() {
			return this.lastMarkDistance;
		}

		private double[] getLastSpeed() {
			return this.lastSpeed;
		}

		private long getlastTimeStamp() {
			return this.lastTimeStamp;
		}

		private double getLastTrackLastLat() {
			return this.lastTrackLastLat;
		}

		private double getLastTrackLastLon() {
			return this.lastTrackLastLon;
		}

		String getLastTrackZiel() {
			return this.lastTrackZiel;
		}

		double getLat() {
			return this.lat;
		}

		long getLogDuration() {
			return this.logDuration;
		}

		String getLogDurationFormatiert() {
			return this.logDurationFormatiert;
		}

		private long getLogLength() {
			return this.logLength;
		}

		private String getLogType() {
			return this.logType;
		}

		double getLon() {
			return this.lon;
		}

		double getMaxSpeed() {
			return this.maxSpeed;
		}

		/**
		 * Decodes one 25-byte record: longitude, latitude, altitude and time offset as unsigned
		 * little-endian 4-byte values at 0, 4, 8 and 12, speed at 16 with pairwise byte order, and
		 * five single status bytes as hex at 20 to 24. The point time is startTime plus the
		 * offset. From the second point on, distance and speed to the previous point are computed
		 * and the totals updated.
		 */
		void getPoint(byte[] b) {
			initPoint();
			setLon(forByteReverse2Long(b, 0) / 100000d);
			setLat(forByteReverse2Long(b, 4) / 100000d);
			setAlt(forByteReverse2Long(b, 8));
			setTimeAdd((int) forByteReverse2Long(b, 12));

			getZeit().setTimeInMillis(getStartTime());
			getZeit().add(Calendar.MILLISECOND, getTimeAdd());
			setTime(getZeit().toGermanFormat('G'));
			setTimeStamp(getZeit().getTimeInMillis());

			// The stored speed is scaled down by 100000000; speedString keeps the four raw bytes
			// in hex and as signed decimals.
			setSpeed(forByte2Long(b, 16) / 100000000d);
			setSpeedString(byte2Hex(b, 16, 4, true) + "\t" + b[16] + "\t" + b[17] + "\t" + b[18] + "\t" + b[19]);

			setSignalQuality(byte2Hex(b, 20, 1, false));
			setSpeeding(byte2Hex(b, 21, 1, false));
			setGsmSignalQuality(byte2Hex(b, 22, 1, false));
			setInternetSignalQuality(byte2Hex(b, 23, 1, false));
			setBatteryStatus(byte2Hex(b, 24, 1, false));

			// lastTimeStamp is -1 until the first record of this instance is done, so the first
			// point adds neither distance nor speed.
			if (getlastTimeStamp() > 0) {
				double abstand = Distance.distance(getLastLat(), getLastLon(), getLat(), getLon(), 'K');
				// Kilometers over elapsed milliseconds scaled to hours: 0.5 km in 60000 ms gives
				// 3600000 * 0.5 / 60000 = 30 km/h; zero or negative elapsed time gives 0.
				speedCalcRaw = ((getTimeStamp() - getlastTimeStamp()) <= 0) ? 0 : (3600000d * abstand / (getTimeStamp() - getlastTimeStamp())); // [km/h]
				double SumLastSpeed = 0d;
				int azLastSpeed = 0;
				// Only history slots holding a speed (>= 0) enter the average, e.g. slots -1, -1,
				// 40, 44, 36 give 40.
				for (double element : getLastSpeed()) {
					if (element >= 0d) {
						SumLastSpeed += element;
						azLastSpeed++;
					} // if 
				} // for element
				double avgLastSpeed = (azLastSpeed > 0) ? SumLastSpeed / azLastSpeed : speedCalcRaw;
				// Raw speeds up to 25 km/h are taken as-is. Faster values are clamped into a band
				// around the recent average that narrows as speed rises, and anything above 120 is
				// capped at 120. With an empty history the band is centred on the raw speed itself,
				// so the raw speed is taken.
				if (speedCalcRaw <= 25d) {
					setSpeedCalc(speedCalcRaw);
				} else if (speedCalcRaw <= 50d) {
					// Example: raw 48 with a recent average of 30 gives the band 22.5 to 37.5.
					setSpeedCalc(FMath.checkRange(speedCalcRaw, 0.75d * avgLastSpeed, 1.25d * avgLastSpeed));
					speedCalcText = " <=50";
				} else if (speedCalcRaw <= 90d) {
					// Example: an average of 70 gives the band 56 to 84.
					setSpeedCalc(FMath.checkRange(speedCalcRaw, 0.80d * avgLastSpeed, 1.20d * avgLastSpeed));
					speedCalcText = "<=90";
				} else if (speedCalcRaw <= 120d) {
					// Example: an average of 100 gives the band 90 to 110.
					setSpeedCalc(FMath.checkRange(speedCalcRaw, 0.90d * avgLastSpeed, 1.10d * avgLastSpeed));
					speedCalcText = "<=120";
				} else {
					// Raw speeds above 120 are set to 120 regardless of history.
					setSpeedCalc(120d);
					speedCalcText = ">120";
				} // if 
				// Distance adds the raw point-to-point kilometers and does not depend on the speed
				// clamp.
				setDistance(getDistance() + abstand);
				setMaxSpeed(Math.max(getMaxSpeed(), getSpeedCalc()));
				cumSpeed += getSpeedCalc();
				// Only computed speeds enter the history, not the 0 of the first point.
				updateLastSpeed();
			} // if getlastTimeStamp

			// Stored after the speed step, so the next record compares against this point.
			setlastTimeStamp(getTimeStamp());
			setLastLat(getLat());
			setLastLon(getLon());
		} // getPoint

		long getPointCount() {
			return this.pointCount;
		}

		String getSignalQuality() {
			return this.signalQuality;
		}

		double getSpeed() {
			return this.speed;
		}

		private double getSpeedCalc() {
			return this.speedCalc;
		}

		String getSpeeding() {
			return this.speeding;
		}

		private String getSpeedString() {
			return this.speedString;
		}

		String getStart() {
			return this.start;
		}

		private double getStartLat() {
			return this.startLat;
		}

		private double getStartLon() {
			return this.startLon;
		}

		long getStartTime() {
			return this.startTime;
		}

		String getStartTimeFormatiert() {
			return this.startTimeFormatiert;
		}

		private String getStartTimeString() {
			return this.startTimeString;
		}

		String getTime() {
			return this.time;
		}

		int getTimeAdd() {
			return this.timeAdd;
		}

		private long getTimeStamp() {
			return this.timeStamp;
		}

		private String getVersion() {
			return this.version;
		}

		String getZeile() {
			return getZeile("\t");
		} // getZeile

		/**
		 * Appends the clamped speed with exactly two decimals in the default locale, so a German
		 * locale writes "37,50", and grouping can insert separators for large values.
		 */
		String getZeile(String sep) {
			NumberFormat nf = NumberFormat.getInstance();
			nf.setMaximumFractionDigits(2);
			nf.setMinimumFractionDigits(2);
			return getLat() + sep + getLon() + sep + getAlt() + sep + getTime() + sep + nf.format(getSpeedCalc());
		} // getZeile

		private FGregorianCalendar getZeit() {
			return this.zeit;
		} // getZeit

		String getZiel() {
			return this.ziel;
		}

		private String getZielDetail() {
			return this.zielDetail;
		}

		/**
		 * Clears per-point fields before each record; timeStamp -1 here does not touch
		 * lastTimeStamp, which carries the previous point across calls.
		 */
		void initPoint() {
			setLon(0.0d);
			setLat(0.0d);
			setAlt(0L);
			setTimeAdd(0);
			setSpeed(0d);
			setSpeedCalc(0d);
			setSignalQuality("");
			setSpeeding("");
			setGsmSignalQuality("");
			setInternetSignalQuality("");
			setBatteryStatus("");
			setTime("");
			setTimeStamp(-1L);
			speedCalcRaw = 0.0d;
			speedCalcText = "";
		} // initPoint
    }

    /**
     * Same hex formatting as the log reader's instance method, usable without an instance.
     */
    static String byte2Hex(byte[] b, int von, int az, boolean mitBlanks) {
        byte[] buf = new byte[1];
        String aus = "";
        String sep = mitBlanks ? " " : "";

        for (int i = 0; i < az; i++) {
            buf[0] = b[von + i];
            aus += DatatypeConverter.printHexBinary(buf) + sep;
        }

        return aus;
    }

    /**
    * @param in Ausgangszeile
    * @param timeStamp neuer TimeStamp
    * @return neue Zeile
    */
    private static String changeTimeStampCSV(String in, String timeStamp) {
        // Keeps the first three fields, puts timeStamp fourth and keeps field 4 when present;
        // later fields are dropped. A line with fewer than three fields returns unchanged. E.g.
        // "a\tb\tc\told\t5\tx" becomes "a\tb\tc\tnew\t5", and with three or four fields the result
        // ends in a tab.
        String[] teile = in.split("\t");
        String aus = in;
        if (teile.length > 2) {
            aus = teile[0] + "\t" + teile[1] + "\t" + teile[2] + "\t" + timeStamp + "\t"
                    + ((teile.length > 4) ? teile[4] : "");
        }

        return aus;
    }

    /**
     * Joins place names into German route text: one name gives "nach A", two "über A nach B",
     * three "über A und B nach C", and five "über A, B, C und D nach E"; an empty array gives "".
     */
    private static String formatiereOrte(String[] orte) {
        int az = orte.length;

        String weg = "";
        if (az > 0) {
            if (az == 1) {
                weg = "nach " + orte[0];
            }
            else if (az == 2) {
                weg = "über " + orte[0] + " nach " + orte[1];
            }
            else if (az == 3) {
                weg = "über " + orte[0] + " und " + orte[1] + " nach " + orte[2];
            }
            else {
                // mehr als 3 Zielpunkte
                for (int i = 0; i < az; i++) {
                    if (i == 0) {
                        weg = "über " + orte[i];
                    }
                    else {
                        if (i < az - 2) {
                            weg = weg + ", " + orte[i];
                        }
                        else if (i == az - 2) {
                            weg = weg + (" und " + orte[i]);
                        }
                        else if (i == az - 1) {
                            weg = weg + (" nach " + orte[i]);
                        }
                    }
                }

            }
        }
        return weg;
    }

    /**
     * The part is dropped when it equals the town ignoring case. 'M' gives "A-B", 'T' the part or
     * else the town, 'U' "B (A)" or the town alone, and any other character the town or, when
     * empty, the part; e.g. town "A" and part "a" with 'U' give "A".
     */
    private static String formatiereOrtundOrtsteil(String ort, String ortsteilIn, char art) {
        String ortAus = "";
        String ortsteil = (ort.compareToIgnoreCase(ortsteilIn) == 0) ? "" : ortsteilIn;
        switch (art) {
            case 'M':
                ortAus = ort + ((ortsteil.length() > 0) ? ("-" + ortsteil) : "");
                break;
            case 'T':
                ortAus = ortsteil.length() > 0 ? ortsteil : ort;
                break;
            case 'U':
                ortAus = ortsteil.length() > 0 ? (ortsteil + " (" + ort + ")") : ort;
                break;
            default:
                ortAus = (ort.length() > 0) ? ort : ortsteil;
                break;
        }

        return ortAus;
    }

    /**
     * Returns the first argument that is neither null nor empty, or "" when there is none; callers
     * pass their place candidates in priority order.
     */
    private static String getErstenOrt(String ort1, String ort2, String ort3, String ort4, String ort5, String ort6) {

        String ortAus = "";

        if ((ort1 != null) && (ort1.length() > 0))
            ortAus = ort1;
        else if ((ort2 != null) && (ort2.length() > 0))
            ortAus = ort2;
        else if ((ort3 != null) && (ort3.length() > 0))
            ortAus = ort3;
        else if ((ort4 != null) && (ort4.length() > 0))
            ortAus = ort4;
        else if ((ort5 != null) && (ort5.length() > 0))
            ortAus = ort5;
        else if ((ort6 != null) && (ort6.length() > 0))
            ortAus = ort6;

        return ortAus;
    }

    /**
    * Liest die Wetterdaten in ResultSet rs für eine Ort/Datum-Kombi
    */
    private static String getWetterDatenFields(ResultSet rs) {
        // Each column is read in its own try, so an exception for one column only leaves that part
        // out. A non-empty result gets a leading ", " so it can be appended directly after a
        // waypoint name.
        String wetterDaten = "";
        String wert = "";
        try {
            wert = rs.getString("Sonne") + "";
            if (wert.length() > 0)
                wetterDaten += "Sonne: " + wert + " (%)";
        }
        catch (Exception e) {
        }
        try {
            wert = rs.getString("Regen");
            if (wert.length() > 0)
                wetterDaten += ", Regen: " + wert + " (%)";
        }
        catch (Exception e) {
        }
        try {
            wert = rs.getString("Temperatur");
            if (wert.length() > 0)
                wetterDaten += ", Hoechsttemperatur: " + wert;
        }
        catch (Exception e) {
        }
        try {
            wert = rs.getString("Tiefsttemperatur");
            if (wert.length() > 0)
                wetterDaten += ", Tiefsttemperatur: " + wert;
        }
        catch (Exception e) {
        }

        if (wetterDaten.length() > 0)
            wetterDaten = ", " + wetterDaten;

        return wetterDaten;
    }


	/**
	 * The parameter fields are loaded and run is called only when FParam.runVorlauf returns true.
	 * With the time option, start and end are logged and the elapsed seconds printed with two
	 * decimals. Any exception from loading or running is printed to standard error and main
	 * returns normally.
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

	/**
	 * findAndMarkPause turns this off for E3, GS, GGS and GGSH and back on at its end, so the
	 * change lasts for one pause scan only.
	 */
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
	/**
	 * Hour offsets: KorrekturZeitTrack shifts track and waypoint times, KorrekturZeitPOI the
	 * displayed waypoint times and the photo-pause seconds.
	 */
	private int KorrekturZeitPOI;
	private int KorrekturZeitTrack;
	/**
	 * Minimum gap in minutes between neighbouring points that counts as a pause;
	 * skipNichtrelevante also uses it as the isolation threshold.
	 */
	private int BreakDauer;
	/**
	 * convertCSV2GPX divides the point count by this for the simplified copy, e.g. 5000 points
	 * with 20 give 250.
	 */
	private int ReduceFaktor;
	/**
	 * Given in units of 100 m; run sets AbstandPunkteMeter = AbstandPunkte * 100, e.g. 5 gives 500
	 * m.
	 */
	private int AbstandPunkte;
                                                            // Abstand zwischen zwei Punkten in Meter
    private int        AbstandPunkteMeter;
	/**
	 * The rounding settings are given in 5-minute steps; run multiplies them by 5 into the Minuten
	 * fields.
	 */
	private int RundenPOIs;
	private int RundenPOIsMinuten;
	private int RundenEtappe;
	private int RundenEtappeMinuten;
	/**
	 * Highest pause class written as a track waypoint, with classes 1 overnight, 2 siesta, 3 mokka
	 * and 4 other from getPausenart; 0 writes none. POIs is the same limit for the separate POI
	 * file.
	 */
	private int Waypoints;
	/**
	 * One-based column as entered; getGeoData converts it into the zero-based GeoDataAbSpalte.
	 */
	private int GeoDataAbSpalteAbEins;
   private int    GeoDataAbSpalte; // Index beginnt bei 0 fuer die erste Spalte
                                                            // Abstand zwischen 2 Großstädten
    private int        AbstandStadtGross;
                                                            // Abstand zwischen 2 mittleren Städten
    private int        AbstandStadtMittel;
                                                            // Abstand zwischen 2 kleinen Städten
    private int        AbstandStadtKlein;
                                                            // Einwohnerzahlgrenze große Städte in 10.000
    private int        EinwohnerStadtGross10T;
                                                            // Einwohnerzahlgrenze mittlere Städte in 1.000
    private int        EinwohnerStadtMittel1T;
                                                            // Einwohnerzahlgrenze kleine Städte in 100
    private int        EinwohnerStadtKlein100;
                                                            // internal
    private int        EinwohnerStadtKlein;
	/**
	 * Population limits as absolute counts, derived by run from the scaled parameters.
	 */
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
	 * Copy of the parameter table before command-line values are merged; getParameterBeschreibung
	 * describes the parameters from it.
	 */
	private final String[][] ArgTabDefault;
	private final boolean SetzenWerteInGUInachRun = true;
	private String[][] ArgTab;
	private final String Stand = "19.12.2018";

	/**
	 * Reads the parameter table for this class name and loads every field at once, unlike the
	 * argument constructor, which leaves loading to main.
	 */
	public GPS() {
		String[][] Tab = FParam.readParameter(getClass().getSimpleName());
		ArgTab = FParam.instance().setArgTab(Tab);
		ArgTabDefault = FParam.copyArgTab(Tab);
		setWerteAusArgTab();
	}

	/**
	 * The defaults are copied before the arguments are checked and merged into ArgTab, so
	 * ArgTabDefault keeps the file values.
	 */
	public GPS(String[] args) {
		String[][] Tab = FParam.readParameter(getClass().getSimpleName());
		ArgTab = FParam.instance().setArgTab(Tab);
		ArgTabDefault = FParam.copyArgTab(ArgTab);
		ArgTab = FParam.pruefenUndSpeichernParameter(args, ArgTab);
	}

	
	/**
	 * Appends two tab fields, a place label and a description, to every waypoint that is neither
	 * start nor end. Each point is looked up first in table POIPlus of DBNameReisen by exact
	 * latitude and longitude, where a row with more than 16 fields counts as found. Otherwise
	 * geodata comes from the offline or online lookup, and after an online lookup, when the
	 * internet is reachable, the result is inserted into table POI with the current time.
	 */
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
		// Without a name of at least two characters no statement is opened, so the POIPlus lookup
		// is skipped for every point.
		if (this.getDBNameReisen().length() > 1) {
			DBStatement = FDB.createDBStatement(this.getDBNameReisen());
		}

		for (int i=0;i<wayPoints.size();i++) {
			teile = wayPoints.get(i).split("\t");
			// Field 5 holds the text set by findAndMarkPause; start and end entries get no extra
			// fields.
			if (teile[5].indexOf("Start") < 0 && teile[5].indexOf("Ende") < 0) {
				lat = Double.parseDouble(teile[0]);
				lon = Double.parseDouble(teile[1]);
				POIFound = false;
				if (DBStatement != null) {
					// The coordinates go into the SQL text as Java decimal strings, so a row
					// matches only with exactly the same stored numbers.
					geoData = FDB.resultSet2StringArray(FDB.executeQuery(DBStatement,"SELECT CountryId,Country,State,Bezirk,Landkreis,City,Location,Altitude,POI1,POI2,POI3,POI4,POI5,Street1,Street2,Street3,Street4,Street5,Stichworte FROM POIPlus WHERE Latitude="+lat+" and Longitude="+lon,2));
					if (geoData.length > 0) {
						geoData = geoData[0].split("\t");
						POIFound = (geoData.length > 16);
						fProt.prot("Punkt "+lat+" "+lon+" aus "+this.getDBNameReisen()+" geholt: "+FString.stringArrayToString(geoData,", ",true));
					}
				}
				if (POIFound == false) {
					if (this.isGeonameOffline()) {
						geoData = Futi.getGeoDataOffline(lat, lon, this.getDBNameGeonames(),this.getEinwohnerStadtGross(),this.getAbstandStadtGross()*1000,this.getEinwohnerStadtMittel(),this.getAbstandStadtMittel()*1000,this.getEinwohnerStadtKlein(),this.getAbstandStadtKlein()*1000,true,false);
					} else {
						geoData = Futi.getGeoDataOnline(lat, lon, this.getDBNameGeonames(), 1.0,false,'A',true,false);
					}
					// The ", Markt" suffix is removed from town and part names before they are
					// used or stored.
					geoData[5] = geoData[5].replaceAll(", Markt", ""); geoData[6] = geoData[6].replaceAll(", Markt", "");
					if (this.isGeonameOffline() == false && Futi.isInternetVerfuegbar()) {
						try {
							jetzt.setTimeToNow();
							// All geodata fields are joined with "\",\"" into one quoted VALUES
							// list, with '&' removed, followed by the time in format 'Q'.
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
				// The label is the first non-empty of town, part and geodata fields 15 and 16,
				// plus field 13 when set; the description is the stored keyword field 18 when
				// found in POIPlus, else geodata fields 0 to 6 joined with blanks.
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
	
	/**
	 * Writes a <wpt> element into trackOrPoiArrayList for every enriched waypoint (more than 8
	 * fields) whose pause class in field 6 is at most the limit: Waypoints for 'W', POIs for 'P',
	 * 4 otherwise. Returns the number written. The coordinate time is shifted by the track or POI
	 * correction; a separate copy shifted by the POI correction and rounded to RundenPOIsMinuten
	 * builds the name and description.
	 */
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
		korrekturZeit = trackOrPoi == 'W' ? getKorrekturZeitTrack() : trackOrPoi == 'P' ? getKorrekturZeitPOI() : 0;
		// Iterates over an array copy of the list.
		for (String element:FString.arrayListToStringArray(wayPoints)) {
			teile = element.split("\t");
			if (teile.length > 8) {
				pausenArt = Integer.parseInt(teile[6]);
				if (pausenArt <= maxPausenArt) {
					anzahl++;
					trackOrPoiArrayList.add("\t<wpt lat=\""+teile[0]+"\" lon=\""+teile[1]+"\">");
					trackOrPoiArrayList.add("\t\t<ele>"+teile[2]+"</ele>");
					try {
						// Accepts ISO text such as "2023-04-15T08:30:00Z": T and Z become blanks
						// and parse ignores the trailing blank.
						zeitCoord.setTime(dateTimeFormat.parse(teile[3].replace('T', ' ').replace('Z', ' '))); 
						zeitText.setTime(dateTimeFormat.parse(teile[3].replace('T', ' ').replace('Z', ' '))); 
						dateTimeValid = true;
						if (korrekturZeit != 0) {
							zeitCoord.add(Calendar.HOUR,korrekturZeit);
						}
						teile[3] = zeitCoord.toGermanFormat('G');
						// The display copy always takes the POI correction, for track waypoints
						// too.
						if (getKorrekturZeitPOI() != 0) {
							zeitText.add(Calendar.HOUR,getKorrekturZeitPOI());
						}
						zeitText.roundTimetoMinutes(getRundenPOIsMinuten());
					} catch (ParseException e) {
							dateTimeValid = false;
					}
					trackOrPoiArrayList.add("\t\t<time>"+teile[3]+"</time>");
					// Overnight stops use the 'w' and 'f' formats and get the weather text for the
					// day in format 'b'; other stops use 'W' and 'F'. When the time did not parse,
					// the elevation field teile[2] is used in place of the date text.
					name = (dateTimeValid ? (teile[5].startsWith("Übernachtung") ? zeitText.toGermanFormat('w') : zeitText.toGermanFormat('W')) : teile[2])
							+ " " +teile[5]
									+ " " +teile[7]+
									(dateTimeValid ? (teile[5].startsWith("Übernachtung") ? getWetterDaten(zeitText.toGermanFormat('b')) : "") : teile[2]);
					trackOrPoiArrayList.add("\t\t<name>"+name.trim()+"</name>");
					trackOrPoiArrayList.add("\t\t<desc>"+(dateTimeValid ? (teile[5].startsWith("Übernachtung") ? zeitText.toGermanFormat('f') : zeitText.toGermanFormat('F')) : teile[2])+(" " +teile[5]).trim()+"</desc>");
					trackOrPoiArrayList.add("\t\t<cmt>"+getKommentarWaypoints().trim()+"</cmt>");
					trackOrPoiArrayList.add("\t\t<sym>Flag,"+Futi.getSymbolFarbe(teile[6])+"</sym>");
					// Field 8 carries keywords; they go into a mytracks tags extension with '&'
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
	 * Appends the reduce factor to the first line ending with </name> after a line ending with
	 * <trk>, then rewrites the file; matching uses endsWith, so both tags must end their lines.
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
	 * For every .gpx file in the input directory, compares the file name with the name of its
	 * first track or route and lists "file@track" in Ausgabedatei. By Funktion, R renames the file
	 * to the track name, Q sets the track name to the file name, and T sets both to a name built
	 * from the first and last point times; N only lists.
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
			if (this.getFunktion().compareTo("T") == 0) {
				try {
					nameBeginnEnde = getBeginnEnde(gpx);
				} catch (Exception e) {
					fProt.prot("Rename nicht erfolgreich für: "+gpxfile);
				}
			}
			for (int i=0;i<gpx.size();i++) {
				String element = gpx.get(i);

				// indexOf > 0 requires at least one character before the tag, such as indentation.
				if (element.indexOf("<trk>") > 0 || element.indexOf("<rte>") > 0) {
					inTrackOrRoute = true;
				}
				// The first <name> after a track or route start is used, and the break below ends
				// the file, so at most one name per file changes.
				if (inTrackOrRoute && element.indexOf("<name>") >= 0) {
					nameTrack = element.substring(element.indexOf("<name>")+6).replaceAll("\t", " ");
					if (nameTrack.indexOf("</name>") > 0) {
						nameTrack = nameTrack.substring(0,nameTrack.indexOf("</name>"));
					}
					nameFound = true;
				}
				if (nameFound == true) {
					liste.add(nameDatei+"@"+nameTrack);
					fProt.prot("Dateiname: <"+nameDatei+"> Name Track: <"+nameTrack+">"+ (nameBeginnEnde.length() > 0 ? " Soll Name <"+nameBeginnEnde+">" : ""),(nameDatei.compareTo(nameTrack) == 0 ? 2 : 0));
					if (this.getFunktion().compareTo("R") == 0 && nameTrack.length() > 0 && (nameDatei.compareTo(nameTrack) != 0)) {
						// The rename happens only when the target resolves directly inside the
						// input directory.
						if (bleibtImVerzeichnis(this.getEingabeverzeichnis(), nameTrack+".gpx")) {
							new FFile(this.getEingabeverzeichnis(),gpxfile).renameTo(this.getEingabeverzeichnis(), nameTrack+".gpx");
							fProt.prot("Dateiname: <"+gpxfile+"> renamed to: <"+nameTrack+".gpx> in Verzeichnis: "+getEingabeverzeichnis());
						} else {
							fProt.prot("Rename nicht erfolgreich für: "+gpxfile);
						}
					}
					if (this.getFunktion().compareTo("Q") == 0 && nameTrack.length() > 0 && (nameDatei.compareTo(nameTrack) != 0)) {
						fProt.prot(element+" in: <"+this.getEingabeverzeichnis()+gpxfile,30);
						// Replaces the old name text right after <name> with the new one and keeps
						// the rest of the line; the whole file is rewritten for that one line.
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
					break;
				}
			}
		}
		new FFile(this.getAusgabedatei()).StringArrayListToInhalt(liste, this.getCharsetAusgabe());
	}

	/**
	 * Resolves both paths canonically and returns true only when the target's parent is the base
	 * directory itself; names such as "../x.gpx" or "a/x.gpx" give false, and so does any
	 * IOException.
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
	 * Sets zeitpunkt to timeStamp rounded to RundenEtappeMinuten; when the rounded value formats
	 * ('A') the same as letzterZeitpunktString, the exact time replaces it. An unparsable
	 * timestamp leaves zeitpunkt unchanged.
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


	/**
	 * Turns tab-separated point lines into a GPX track. Input is a .csv file name or, when that is
	 * null, an array with a track name. For Funktion starting with G or E3 it can drop points,
	 * enforce ascending timestamps and, with Waypoints or POIs set, mark pauses and write
	 * waypoints plus a POI file and its WINDOWS-1252 copy. Lines with fewer than three fields are
	 * skipped, and nothing is written when no point remains. For plain G with ReduceTrackpoints an
	 * external command writes a simplified copy.
	 */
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
		gpx.add("<gpx version=\"1.1\" xmlns=\"http://www.topografix.com/GPX/1/1\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:mytracks=\"http://mytracks.stichling.info/myTracksGPX/1/0\" creator=\"de.dorrira.jfi\" xsi:schemaLocation=\"http://www.topografix.com/GPX/1/1 http://www.topografix.com/GPX/1/1/gpx.xsd\">");
		ArrayList<String> wayPoints = new ArrayList<>();
		ArrayList<String> poi = new ArrayList<>();
		poi.add("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		poi.add("<gpx version=\"1.1\" xmlns=\"http://www.topografix.com/GPX/1/1\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" creator=\"de.dorrira.jfi\" xsi:schemaLocation=\"http://www.topografix.com/GPX/1/1 http://www.topografix.com/GPX/1/1/gpx.xsd\">");
		FDatei.DateinamenTeile dateinameAusgabe = FDatei.instance().zerlegeDateiname(ausgabedateiIn);
		// A name without the .gpx extension gets ".gpx" appended; the derived names insert a
		// suffix before the extension, e.g. "tour.gpx" gives "tour-POI.gpx".
		String ausgabedatei = ausgabedateiIn + (dateinameAusgabe.getExtend().compareToIgnoreCase("gpx") != 0 ? ".gpx" : "");
		String ausgabedateiReduce = dateinameAusgabe.getPfad() + System.getProperty("file.separator") + dateinameAusgabe.getName() + "-vereinfacht um Faktor " + getReduceFaktor() + "." + dateinameAusgabe.getExtend() + (dateinameAusgabe.getExtend().compareToIgnoreCase("gpx") != 0 ? ".gpx" : "");
		String ausgabedateiPOI = dateinameAusgabe.getPfad() + System.getProperty("file.separator") + dateinameAusgabe.getName() + "-POI." + dateinameAusgabe.getExtend() + (dateinameAusgabe.getExtend().compareToIgnoreCase("gpx") != 0 ? ".gpx" : "");
		String ausgabedateiPOIWindows = dateinameAusgabe.getPfad() + System.getProperty("file.separator") + dateinameAusgabe.getName() + "-POI-Windows." + dateinameAusgabe.getExtend() + (dateinameAusgabe.getExtend().compareToIgnoreCase("gpx") != 0 ? ".gpx" : "");
		// Lower bound for the ascending check; later ISO timestamps of the same form compare
		// greater as strings.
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
					new FFile(ausgabedatei.substring(0, ausgabedatei.length() - 4) + "-cleared.csv").StringArrayToInhalt(csv, getCharsetAusgabe());
				} // if
			} // if
			// Times are compared as strings, which orders ISO text of equal length. A line with
			// exactly three fields gets the current maximum, and a smaller time is replaced by it:
			// 10:00, 09:59, 10:05 become 10:00, 10:00, 10:05.
			if (isSortTimeStamp()) {
				for (int i = 0; i < csv.length; i++) {
					String teile[] = csv[i].split("\t");
					if (teile.length == 3) {
						csv[i] = changeTimeStampCSV(csv[i], maxTimeStamp);
					} // if
					if (teile.length > 3) {
						if (teile[3].compareToIgnoreCase(maxTimeStamp) < 0) {
							fProt.prot("Sortierfehler bei Punkt Nr. " + (i + 1) + "; Zeit: " + teile[3] + "; Zeit max: " + maxTimeStamp + " !! korrigiert !!");
							csv[i] = changeTimeStampCSV(csv[i], maxTimeStamp);
						} else {
							maxTimeStamp = teile[3];
						} // if
					} // if
				} // for i
			} // if
			// findAndMarkPause receives an 11-column table view of the lines and appends
			// waypoints; it writes into the first and last rows, so at least one line is needed.
			if (getWaypoints() > 0 || getPOIs() > 0) {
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
			if (teile.length > 2) {
				azPoints++;
				gpx.add("\t\t\t<trkpt lat=\"" + teile[0] + "\" lon=\"" + teile[1] + "\">");
				// GGH and GGSH replace each elevation with a looked-up height.
				if (getFunktion().compareTo("GGH") == 0 || getFunktion().compareTo("GGSH") == 0) {
					teile[2] = Futi.getGeoHoehe(teile[0], teile[1], teile[2], true, true, "Zeile " + i + ": ");
				} // if
				gpx.add("\t\t\t\t<ele>" + teile[2] + "</ele>");
				if (teile.length > 3) {
					// A time shifted by KorrekturZeitTrack hours is rewritten in format 'G'; an
					// unparsable time is written unchanged.
					if (getKorrekturZeitTrack() != 0) {
						try {
							zeit.setTime(dateTimeFormat.parse(teile[3].replace('T', ' ').replace('Z', ' ')));
							zeit.add(Calendar.HOUR, getKorrekturZeitTrack());
							teile[3] = zeit.toGermanFormat('G');
						} catch (ParseException e) {}// try; do nothing
					}// if
					gpx.add("\t\t\t\t<time>" + teile[3] + "</time>");
				} // if
				if (teile.length > 4) {
					// A speed field adds a desc element whose "Speed=...Km/h" text
					// convertGPX2CSVInnerLoop parses back out.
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
			// Simplification only runs when the target count exceeds 10, e.g. 5000 points with
			// factor 20 target 250; the arguments are built with tabs and split on them, so paths
			// may contain blanks.
			if (azPoints / getReduceFaktor() > 10) {
				FBefehl.aufrufBefehl("gpsbabel", ("-i\tgpx\t-f\t" + ausgabedatei + "\t-x\tsimplify,count=" + (azPoints / getReduceFaktor()) + "\t-o\tgpx\t-F\t" + ausgabedateiReduce).split("\t"), 5);
				changeNameInVereinfacht(ausgabedateiReduce);
				fProt.prot(ausgabedatei + " mit " + nf.format(azPoints) + " Trackpoints auf " + nf.format(azPoints / getReduceFaktor()) + " in " + ausgabedateiReduce + " reduziert");
			} else {
				fProt.prot("Reduktion auf " + (azPoints / getReduceFaktor()) + " (weniger als 10) Punkte nicht sinnvoll");
			} // if
		} // if
	} // convertCSV2GPX

	/**
	 * Converts each .csv of the input directory to its own GPX in a GPX folder and all lines
	 * together into Ausgabedatei. An input directory recognised as CSV maps to a GPX directory
	 * beside it, otherwise a GPX subfolder is used, and every file already there is deleted first.
	 * The combined lines are also written as a .csv next to Ausgabedatei.
	 */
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
		String ausgabeverzeichnis = dateinameTeile.getParent().compareToIgnoreCase("CSV") == 0 ?
						getEingabeverzeichnis().substring(0, getEingabeverzeichnis().length() - 4) + "GPX" + System.getProperty("file.separator")
						: getEingabeverzeichnis() + System.getProperty("file.separator") + "GPX" + System.getProperty("file.separator");
		String[] filenames = new FFile(ausgabeverzeichnis).listFileNames();
		for (String filename : filenames) {
			new FFile(ausgabeverzeichnis, filename).delete();
		} // for
		filenames = new FFile(getEingabeverzeichnis()).listFileNames();
		for (String dateiname : filenames) {
			if (dateiname.endsWith(".csv")) {
				azCsvFiles++;
				ArrayList<String> csv = new FFile(getEingabeverzeichnis(), dateiname).inhaltToStringArrayList(getCharsetEingabe());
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

	/**
	 * Reads the Sygic KML tracks of the input directory in name order: K takes the .kml files
	 * (start from the Date row, end from the Duration row), KX, KT and MV take the .kmlx point
	 * lists named yyMMdd_HHmm_HHmm (start and end from the name). Every point gets its time spread
	 * over the track. Unless NoCVS, each track is written as .csv next to its file; all points go
	 * as one track into Ausgabedatei (.gpx), one overview line per track into the protocol.
	 */
	private void convertKML() {
		FProt fProt = FProt.instance();
		String endung = getFunktion().compareTo("K") == 0 ? ".kml" : ".kmlx";
		ArrayList<String> namen = new ArrayList<>();
		for (String dateiname : new FFile(getEingabeverzeichnis()).listFileNames()) {
			if (dateiname.endsWith(endung)) {
				namen.add(dateiname);
			}
		}
		String[] kmlfilenames = FString.arrayListToStringArray(namen);
		// Sorting by name orders tracks by time when names start with yyMMdd_HHmm; getHeader
		// relies on this when it takes the next name as the end bound.
		java.util.Arrays.sort(kmlfilenames);
		ArrayList<String> work = new ArrayList<>();
		// One reader for all files, so the previous track's last point and destination carry into
		// the next file.
		SygicKml sygicKml = new SygicKml();
		fProt.prot(String.join("\t", sygicKml.printSteuerung(false, true, true)));
		for (int i = 0; i < kmlfilenames.length; i++) {
			FFile kmlDatei = new FFile(getEingabeverzeichnis(), kmlfilenames[i]);
			ArrayList<String> kml = kmlDatei.inhaltToStringArrayList(getCharsetEingabe());
			// init clears the header of the previous file; the last-track fields set at the end of
			// the loop survive it.
			sygicKml.init();
			sygicKml.setRewriteKmlfile(false);
			if (!sygicKml.getHeader(kml, kmlfilenames[i], kmlfilenames, i)) {
				continue;
			}
			ArrayList<String> csv = new ArrayList<>();
			// Seeded with the previous values, so a file whose point lines all fail to parse hands
			// the same previous point on.
			double lastLat = sygicKml.getLastTrackLastLat();
			double lastLon = sygicKml.getLastTrackLastLon();
			for (int pos = sygicKml.getStartPoints(); pos <= sygicKml.getEndePoints(); pos++) {
				// The line is trimmed and pos is relative to the first point line, which getPoint
				// needs for firstLat and for the time spread.
				if (sygicKml.getPoint(kml.get(pos).trim(), pos - sygicKml.getStartPoints())) {
					csv.add(sygicKml.getZeile());
					lastLat = sygicKml.getLat();
					lastLon = sygicKml.getLon();
				}
			}
			fProt.prot(String.join("\t", sygicKml.printSteuerung(false, false, false)));
			// Corrections from getHeader are written back over the source file in the output
			// charset.
			if (sygicKml.isRewriteKmlfile()) {
				kmlDatei.StringArrayListToInhalt(kml, getCharsetAusgabe());
				fProt.prot(kmlfilenames[i] + " korrigiert geschrieben");
			}
			if (!isNoCVS()) {
				new FFile(getEingabeverzeichnis(), kmlfilenames[i].substring(0, kmlfilenames[i].lastIndexOf('.')) + ".csv").StringArrayListToInhalt(csv, getCharsetAusgabe());
			}
			work.addAll(csv);
			sygicKml.setLastTrackLastLat(lastLat);
			sygicKml.setLastTrackLastLon(lastLon);
			sygicKml.setLastTrackZiel(sygicKml.getZiel());
		}
		fProt.prot(kmlfilenames.length + " " + endung + "-Dateien in " + getEingabeverzeichnis());
		convertCSV2GPX(null, FString.arrayListToStringArray(work), FDatei.instance().zerlegeDateiname(getAusgabedatei()).getName(), getAusgabedatei());
	} // convertKML

	/**
	 * Reads the binary Sygic logs (.log, version 5FRT) of the input directory in name order: the
	 * header, then pointCount records of 25 bytes. Output as with convertKML.
	 */
	private void convertLog() {
		FProt fProt = FProt.instance();
		ArrayList<String> namen = new ArrayList<>();
		for (String dateiname : new FFile(getEingabeverzeichnis()).listFileNames()) {
			if (dateiname.endsWith(".log")) {
				namen.add(dateiname);
			}
		}
		String[] logfilenames = FString.arrayListToStringArray(namen);
		java.util.Arrays.sort(logfilenames);
		ArrayList<String> work = new ArrayList<>();
		// Previous decoded log whose last point and destination seed the next instance; a log
		// without points does not replace it.
		SygicLog letzterLog = null;
		fProt.prot(String.join("\t", new SygicLog().printSteuerung(false, true, true)));
		for (String logfilename : logfilenames) {
			FFile logDatei = new FFile(getEingabeverzeichnis(), logfilename);
			// A new instance per file, so last timestamp, speed history and totals start fresh.
			SygicLog sygicLog = new SygicLog();
			if (letzterLog != null) {
				sygicLog.setLastTrackLastLat(letzterLog.getLat());
				sygicLog.setLastTrackLastLon(letzterLog.getLon());
				sygicLog.setLastTrackZiel(letzterLog.getZiel());
			}
			sygicLog.getHeader(logDatei);
			ArrayList<String> csv = new ArrayList<>();
			for (long p = 0; p < sygicLog.getPointCount(); p++) {
				// Reads the next 25 bytes; getHeader must have left the position right after the
				// point count.
				sygicLog.getPoint(logDatei.inhaltToByteArray(25));
				if (p == 0) {
					sygicLog.setFirstLat(sygicLog.getLat());
					sygicLog.setFirstLon(sygicLog.getLon());
				}
				csv.add(sygicLog.getZeile());
			}
			logDatei.close();
			if (csv.size() == 0) {
				fProt.prot(logfilename + " enthaelt keine Punkte");
				continue;
			}
			fProt.prot(String.join("\t", sygicLog.printSteuerung(false, false, false)));
			if (!isNoCVS()) {
				new FFile(getEingabeverzeichnis(), logfilename.substring(0, logfilename.length() - 4) + ".csv").StringArrayListToInhalt(csv, getCharsetAusgabe());
			}
			work.addAll(csv);
			letzterLog = sygicLog;
		}
		fProt.prot(logfilenames.length + " .log-Dateien in " + getEingabeverzeichnis());
		convertCSV2GPX(null, FString.arrayListToStringArray(work), FDatei.instance().zerlegeDateiname(getAusgabedatei()).getName(), getAusgabedatei());
	} // convertLog

	/**
	 * Each entry is "input\toutput". Inputs without .gpx extension are skipped with a message, and
	 * files without points produce no output.
	 */
	private void convertGPX2CSV(ArrayList<String> filenames) {
		for (String filename : filenames) {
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

	/**
	 * Line-oriented GPX reader: lat and lon come from point start tags, ele, time and desc from
	 * the following lines, and each closing point tag emits one line and clears the values.
	 * Returns the track points if any, else the route points, else the waypoints. M and MV produce
	 * KML tuples "lon,lat[,ele]"; CK, GGK and functions starting with B produce four tab fields;
	 * the others add speed and description.
	 */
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
				// Splits on blanks and checks only tokens 1 and 2, so lat and lon must be the
				// first two attributes; the quoted value goes to Futi.clearGrad.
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
					// Drops "<ele>" and any decimals: "<ele>312.7</ele>" gives "312".
					ele = teile[1].substring(4);
					if (ele.indexOf(".") > 0) {
						ele = ele.substring(0, ele.indexOf("."));
					} // if
				} // if
			} // if
			// GGR ignores times and NoTimeStamp empties them. Characters 6 to 24 plus 'Z' are
			// kept, e.g. "<time>2023-04-15T08:30:00.000Z</time>" gives "2023-04-15T08:30:00Z". The
			// shift is skipped for GG functions, whose lines are shifted later in convertCSV2GPX.
			if (element.startsWith("<time>") && getFunktion().compareToIgnoreCase("GGR") != 0) {
				if (isNoTimeStamp()) {
					timeStamp = "";
				} else {
					if (element.length() > 25) {
						timeStamp = element.substring(6, 25) + "Z";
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
					// The text after "<desc>" is kept; the speed is the part after "Speed="
					// without the unit and with commas as points, e.g. "Speed=12,5Km/h" gives
					// "12.5".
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
			// Points without both coordinates are not emitted, but the values are cleared in
			// either case.
			if (lat.length() > 0 && lon.length() > 0) {
				if (getFunktion().compareTo("M") == 0 || getFunktion().compareTo("MV") == 0) {
					point = lon + "," + lat + (ele.length() > 0 ? "," + ele : "");
				} else {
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
			lat = "";
			lon = "";
			ele = "";
			timeStamp = "";
			speed = "";
			desc = "";
		} // for line
		return trkpts.size() > 0 ? trkpts : rtepts.size() > 0 ? rtepts : wpts;
	} // convertGPX2CSVInnerLoop

	/**
	 * MV converts every .gpx whose name parses as yyMMdd_HHmm_HHmm into a .kmlx point list beside
	 * it and then runs convertKML over those lists; other functions convert Eingabedatei to
	 * Ausgabedatei.
	 */
	private void convertGPX2CSVOuterLoop() {
		ArrayList<String> gpxfilenames = new ArrayList<>();
		if (getFunktion().compareTo("MV") == 0) {
			// alle gpx-Files nach Schema yyMMdd_HHmm_HHmm
			String[] filenames = new FFile(getEingabeverzeichnis()).listFileNames();
			DateFormat formatKmlx = new SimpleDateFormat("yyMMdd_HHmm_HHmm");
			for (String dateiname : filenames) {
				if (dateiname.endsWith(".gpx")) {
					try {
						// Only names that parse are taken; a name shorter than 17 characters
						// throws and falls to the catch like a name that does not parse.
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

	/**
	 * Reads stage lines "timestamp\troute text", strips German route words so the text becomes a
	 * comma list of places, and spreads the places evenly between this stage's time and the next
	 * stage's time. Each place becomes a point line with empty coordinates and the place name in
	 * the last field. A stage without a following time uses 30 ms steps.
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
			// Example: "über A und B nach C" becomes "A,B ,C"; parts are trimmed and empty ones
			// dropped below.
			in[i][1] = in[i][1].replaceAll("über ", "").replaceAll("bis kurz vor ", "").replaceAll("kurz vor ", "").replaceAll("nach ", ",").replaceAll("zurück ", ",").replaceAll(" und ", ",").replaceAll(";", "").replaceAll("\"", "");
			// Text after a colon is cut off.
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
				// At the last stage in[i + 1] throws, which the catch turns into a missing end, so
				// the 30 ms step applies there.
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
					// Example: a stage from 10:00 to 11:00 with 3 places gives 1200000 ms steps
					// and times 10:00, 10:20 and 10:40.
					int zeitIncrement = endeEtappeValid ? (int) (((endeEtappe.getTimeInMillis() - zeitpunkt.getTimeInMillis()) / orte.size())) : 30;
					for (int j = 0; j < orte.size(); j++) {
						if (j > 0)
							zeitpunkt.add(Calendar.MILLISECOND, zeitIncrement);
						// Indexes orte, so each time is paired with a non-empty place name.
						fProt.prot(zeitpunkt.toGermanFormat('G') + " " + orte.get(j), 2);
						if (orte.get(j).length() > 0)
							work.add("\t\t\t" + zeitpunkt.toGermanFormat('G').replace("T", " ") + "\t" + "\t" + orte.get(j));
					}
				}
			} else
				fProt.prot("uebersprungen, da kein Timestamp " + in[i][1]);
		}
		if (work.size() > 0)
			for (int i = 0; i < work.size(); i++) {
				String zeile = work.get(i);
				// Text from the first '(' on is cut off, and lines containing "Richtung " are
				// dropped except the first line.
				if (zeile.indexOf("(") > 0)
					zeile = zeile.substring(0, zeile.indexOf("("));
				if (i == 0 || zeile.length() > 23 && zeile.indexOf("Richtung ") < 0)
					ausgabe.add(zeile);
			}
		new FFile(getAusgabedatei()).StringArrayListToInhalt(ausgabe, getCharsetAusgabe());
		fProt.prot("Aus " + in.length + " Etappen in " + getEingabedatei() + " " + ausgabe.size() + " Trackpunkte in " + getAusgabedatei() + " erstellt");
	}

	/**
	 * Parses text with repeated "deviceUtcDate:" records into point lines lat, lon, optional
	 * height, time and speed. The source is the system clipboard when the third character of
	 * Funktion is Z, else Eingabedatei; a trailing H asks for a height lookup per point. Each
	 * record runs from 16 characters past one marker to the next marker or the line end and is
	 * split on commas into fields cut at fixed offsets.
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
			// posPoint starts at -1 so the first search begins at 0; a record is emitted only once
			// a previous marker exists, and when indexOf returns -1 the last record runs to the
			// line end and the loop stops.
			do {
				posPoint = kml.get(i).indexOf("deviceUtcDate:", posPoint + 1);
				if (lastPosPoint >= 0) {
					punkt = kml.get(i).substring(lastPosPoint + 16, posPoint > lastPosPoint + 16 ? posPoint : kml.get(i).length());
					String[] teile = punkt.split(",");
					if (teile.length > 3) {
						// The time joins the first 10 characters and characters 11 to 18 of the
						// first field with 'T' and appends 'Z', the ISO form the other readers
						// parse.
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
				lastPosPoint = posPoint;
			} while (posPoint >= 0);
		}
		if (!isNoCVS())
			new FFile(nameAusgabedateiOhneExtend + ".csv").StringArrayListToInhalt(csv, getCharsetAusgabe());
		return FString.arrayListToStringArray(csv);
	}

	/**
	 * Builds rows for a photo database from the pauses of a track: input is CSV (F) or GPX (FG),
	 * and the output must be .csv. After findAndMarkPause it looks up place data for every pause
	 * begin and writes one row per pause with begin, end, place text and both times as epoch
	 * seconds shifted by KorrekturZeitPOI hours. It then loads those rows into table Fotopausen of
	 * DBNameFotos through Datei2Tabelle.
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
		// The same large value is passed for all three town distance limits of the offline lookup.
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
					// A pause right after the first point overwrites "Start" with its begin text,
					// and a one-line track holds "Ende" in its only row, so both cases stop here.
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
									// A begin is marked on the row before the gap and the end on
									// the row after it, so row i + 1 holds the end of this pause.
									pauseEnde.setTime(dateFormat.parse(csv[i + 1][3].replace('T', ' ')));
								} catch (ParseException e) {
								}
								// The epoch seconds get KorrekturZeitPOI * 3600 added, e.g. a
								// correction of 2 adds 7200.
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


	/**
	 * Writes a travel report from a track: input is CSV (B, BW) or GPX (BG), and the output name
	 * must be .csv. For B, BG and BW it marks pauses, then marks as "get Ort" every point at least
	 * AbstandPunkteMeter from the last marked place. Marked rows without town data are looked up,
	 * then the rows are walked, collecting places until a pause begin or the end closes a stage.
	 * Three files result: -Etappen with stage and stop lines, -Reisetage with one line per
	 * overnight or end, and -get-Ortsnamen-<m>m with every marked row.
	 */
	private void createReisebericht()
	{
		final FProt fProt = FProt.instance();

		boolean eingabeOK = false;

		double letzterOrtLat = 0;
		double letzterOrtLon = 0;
		double lat = 0;
		double lon = 0;
		double entfernungPunkte = 0;

		final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		FGregorianCalendar letzterZeitpunkt = new FGregorianCalendar();
		FGregorianCalendar zeitpunkt = new FGregorianCalendar();

		int azFehlendeOrte = 0;

		final int abstandAlles = 10000000;
		int abstand = 0;

		String Grossstadt = "";
		String MittlereStadt = "";
		String Kleinstadt = "";
		String letzterZeitpunktString = "";

		// siesta holds the last siesta place and detail until an overnight or the end writes them
		// into a day line and clears them; the starting texts appear when no siesta came before
		// the first day closes.
		final String[] siesta = { "Siesta-Ort", "Siesta-Stelle", "Übernachtung-Ort", "Übernachtung-Stelle" };

		final ArrayList<String> etappen = new ArrayList<String>();
		final ArrayList<String> reisetage = new ArrayList<String>();
		final ArrayList<String> ausgabeWork = new ArrayList<String>();
		final ArrayList<String> orte = new ArrayList<String>();
		final ArrayList<String> orte1 = new ArrayList<String>();
		final ArrayList<String> orte2 = new ArrayList<String>();
		final ArrayList<String> orte3 = new ArrayList<String>();
		final ArrayList<String> grossstadt = new ArrayList<String>();
		final ArrayList<String> mittlereStadt = new ArrayList<String>();
		final ArrayList<String> kleinstadt = new ArrayList<String>();
		final ArrayList<String> kleinGgfMittlereStadt = new ArrayList<String>();
		final ArrayList<String> kleinGgfMittlereGgfGrossstadt = new ArrayList<String>();

		// The three letters of "OMTU" other than OrtAnordnung, giving three more place orderings
		// for the stage line.
		final char[] orteAnordung = getOrteAnordnung();

		if (getFunktion().compareTo("BG") == 0)
		{
			if (getEingabedatei().endsWith("gpx"))
				eingabeOK = true;
			else
				fProt.prot(getEingabedatei() + " ist keine Datei mit Endung .gpx");
		}
		else
		{
			if (getEingabedatei().endsWith("csv"))
				eingabeOK = true;
			else
				fProt.prot(getEingabedatei() + " ist keine Datei mit Endung .csv");
		}

		if (eingabeOK)
		{
			if (!getAusgabedatei().endsWith("csv"))
			{
				fProt.prot(getAusgabedatei() + " ist keine Datei mit Endung .csv");
			}
			else
			{
				final FDatei.DateinamenTeile dateinameAusgabe = FDatei.instance().zerlegeDateiname(getAusgabedatei());

				final String ausgabeEtappenDateiname = dateinameAusgabe.getPfad() + System.getProperty("file.separator") + dateinameAusgabe.getName() + "-Etappen."
						+ dateinameAusgabe.getExtend();
				final String ausgabeReisetageDateiname = dateinameAusgabe.getPfad() + System.getProperty("file.separator") + dateinameAusgabe.getName() + "-Reisetage."
						+ dateinameAusgabe.getExtend();
				final String ausgabeWorkDateiname = dateinameAusgabe.getPfad() + System.getProperty("file.separator") + dateinameAusgabe.getName() + "-get-Ortsnamen-" + getAbstandPunkteMeter()
						+ "m." + dateinameAusgabe.getExtend();

				final ArrayList<String> work = new FFile(getEingabedatei()).inhaltToStringArrayList(getCharsetEingabe());

				String[][] csv = null;

				if (getFunktion().compareTo("BG") == 0)
					csv = FString.instance().convertStringArrayToTabelle(FString.arrayListToStringArray(convertGPX2CSVInnerLoop(work)), 35);
				else
					csv = FString.instance().convertStringArrayToTabelle(FString.arrayListToStringArray(work), 35);

				if (csv == null || csv.length == 0)
				{
					fProt.prot("fehlerhafte Eingabedatei, keine Punkte vorhanden");
				}
				else
				{
					if (getFunktion().compareTo("B") == 0 || getFunktion().compareTo("BG") == 0 || getFunktion().compareTo("BW") == 0)
					{
						// run track data, detect Ortsanfrage und find and mark
						// pauses

						findAndMarkPause(csv, null);

						for (int i = 0; i < csv.length; i++)
						{
							if (i == 0)
							{
								letzterOrtLat = Double.parseDouble(csv[i][0]);
								letzterOrtLon = Double.parseDouble(csv[i][1]);
								try
								{
									letzterZeitpunkt.setTime(dateFormat.parse(csv[i][3].replace('T', ' ')));
								}
								catch (final ParseException e)
								{
									// ignore
								}

							}
							else
							{
								lat = Double.parseDouble(csv[i][0]);
								lon = Double.parseDouble(csv[i][1]);

								// Meters rounded from kilometers, e.g. 0.4567 km gives 457.
								entfernungPunkte = Math.round(Distance.distance(letzterOrtLat, letzterOrtLon, lat, lon, 'K') * 1000);

								// Double.toString of a rounded value ends in ".0", e.g. "457.0",
								// which the replace turns into "457".
								csv[i][6] = Double.toString(entfernungPunkte).replace(".0", "");

								// The reference point moves only at marked rows, so the distance
								// is measured from the last place that will be looked up.
								if (entfernungPunkte >= getAbstandPunkteMeter() || csv[i][5].startsWith("Pause, Beginn") || csv[i][5].compareTo("Ende") == 0)
								{
									if (csv[i][5].length() == 0)
										csv[i][5] = "get Ort";

									letzterOrtLat = lat;
									letzterOrtLon = lon;
								}
							} // else
						} // for i
					}

					// Geodaten hinzufuegen

					if (csv[0][5].startsWith("Start") && csv[csv.length - 1][5].startsWith("Ende"))
					{
						for (int i = 0; i < csv.length; i++)
						{
							if (csv[i][5].length() > 0 && !csv[i][5].startsWith("Start") && !csv[i][5].startsWith("Pause, Ende")
									&& !csv[i][5].startsWith("ignore") && (csv[i][8].length() + csv[i][9].length() == 0))
							{
								final String[] geoData;
								// Pause and end rows use the online lookup unless GeonameOffline
								// is set; "get Ort" rows always use the offline data with the
								// large distance limits.
								if (!isGeonameOffline() && !csv[i][5].startsWith("get Ort"))
									geoData = Futi.getGeoDataOnline(Double.parseDouble(csv[i][0]), Double.parseDouble(csv[i][1]), getDBNameGeonames(), Math
											.min(getAbstandPunkteMeter() / 1000., 1.), false, 'S', true, false);
								else
								{
									geoData = Futi.getGeoDataOffline(Double.parseDouble(csv[i][0]), Double.parseDouble(csv[i][1]), getDBNameGeonames(), getEinwohnerStadtGross(),
											abstandAlles, getEinwohnerStadtMittel(), abstandAlles, getEinwohnerStadtKlein(), abstandAlles, true, false);
								}

								// Geodata field 5 is the town and 6 the part; the whole result
								// also goes tab-joined into column 17.
								csv[i][8] = geoData[5];
								csv[i][9] = geoData[6];

								csv[i][10] = geoData[13]; // Stelle
								csv[i][11] = geoData[15]; // Grossstadt-Ort
								csv[i][12] = geoData[10]; // Grossstadt-Distanz

								csv[i][13] = geoData[16]; // Mittlere Stadt-Ort
								csv[i][14] = geoData[11]; // Mittlere Stadt-Distanz

								csv[i][15] = geoData[17]; // Kleinstadt-Ort
								csv[i][16] = geoData[12]; // Kleinstadt-Distanz

								csv[i][17] = FString.stringArrayToString(geoData, "\t");
							}
						} // for i

						// Walks all rows: places accumulate in parallel lists until a pause begin
						// or the end flushes them into a stage line and clears them.
						for (final String[] element : csv)
						{
							if (!element[5].startsWith("Start") && !element[5].startsWith("Pause, Ende"))
							{
								if (element[5].compareTo("get Ort") == 0)
								{
									orte.add(GPS.formatiereOrtundOrtsteil(element[8], element[9], getOrtAnordnung().toUpperCase().charAt(0)));

									orte1.add(GPS.formatiereOrtundOrtsteil(element[8], element[9], orteAnordung[0]));
									orte2.add(GPS.formatiereOrtundOrtsteil(element[8], element[9], orteAnordung[1]));
									orte3.add(GPS.formatiereOrtundOrtsteil(element[8], element[9], orteAnordung[2]));

									// A town level counts only inside its radius, given in km and
									// compared in meters, e.g. AbstandStadtGross 20 keeps a large
									// town under 20000 m; an empty distance keeps the value from
									// an earlier row.
									if (element[12].length() > 0)
									{
										abstand = Integer.parseInt(element[12]);
										Grossstadt = abstand < getAbstandStadtGross() * 1000 ? element[11] : "";
									}

									if (element[14].length() > 0)
									{
										abstand = Integer.parseInt(element[14]);
										MittlereStadt = abstand < getAbstandStadtMittel() * 1000 ? element[13] : "";
									}

									if (element[16].length() > 0)
									{
										abstand = Integer.parseInt(element[16]);
										Kleinstadt = abstand < getAbstandStadtKlein() * 1000 ? element[15] : "";
									}

									grossstadt.add(Grossstadt);
									mittlereStadt.add(MittlereStadt);
									kleinstadt.add(Kleinstadt);
									kleinGgfMittlereStadt.add(GPS.getErstenOrt(Kleinstadt, MittlereStadt, "", "", "", ""));
									kleinGgfMittlereGgfGrossstadt.add(GPS.getErstenOrt(Kleinstadt, MittlereStadt, Grossstadt, "", "", ""));
								}
								else if (element[5].startsWith("Pause, Beginn") || element[5].compareTo("Ende") == 0)
								{
									// Pause

									orte.add(GPS.formatiereOrtundOrtsteil(element[8], element[9], getOrtAnordnung().toUpperCase().charAt(0)));

									orte1.add(GPS.formatiereOrtundOrtsteil(element[8], element[9], orteAnordung[0]));
									orte2.add(GPS.formatiereOrtundOrtsteil(element[8], element[9], orteAnordung[1]));
									orte3.add(GPS.formatiereOrtundOrtsteil(element[8], element[9], orteAnordung[2]));

									if (element[12].length() > 0)
									{
										abstand = Integer.parseInt(element[12]);
										Grossstadt = abstand < getAbstandStadtGross() * 1000 ? element[11] : "";
									}

									if (element[14].length() > 0)
									{
										abstand = Integer.parseInt(element[14]);
										MittlereStadt = abstand < getAbstandStadtMittel() * 1000 ? element[13] : "";
									}

									if (element[16].length() > 0)
									{
										abstand = Integer.parseInt(element[16]);
										Kleinstadt = abstand < getAbstandStadtKlein() * 1000 ? element[15] : "";
									}

									// At a stop all five town lists get the same first non-empty
									// name, so the stop place closes every route variant.
									grossstadt.add(GPS.getErstenOrt(Kleinstadt, MittlereStadt, Grossstadt, element[8], element[9], element[10]));
									mittlereStadt.add(GPS.getErstenOrt(Kleinstadt, MittlereStadt, Grossstadt, element[8], element[9], element[10]));
									kleinstadt.add(GPS.getErstenOrt(Kleinstadt, MittlereStadt, Grossstadt, element[8], element[9], element[10]));
									kleinGgfMittlereStadt.add(GPS.getErstenOrt(Kleinstadt, MittlereStadt, Grossstadt, element[8], element[9], element[10]));
									kleinGgfMittlereGgfGrossstadt.add(GPS.getErstenOrt(Kleinstadt, MittlereStadt, Grossstadt, element[8], element[9], element[10]));

									// zeitpunkt still holds the time of the stage's first row,
									// Start or the last pause end, set by checkZeitpunkt in the
									// else branch, so the stage line is dated at its start; the
									// date is the first 10 characters of format 'A'.
									etappen.add(zeitpunkt.toGermanFormat('A').substring(0, 10) + "\t" + zeitpunkt.toGermanFormat('A').substring(10) + "\t"
											+ GPS.formatiereOrte(FString.deleteDoppelte(FString.arrayListToStringArray(orte))) + "\t"
											+ GPS.formatiereOrte(FString.deleteDoppelte(FString.arrayListToStringArray(orte1))) + "\t"
											+ GPS.formatiereOrte(FString.deleteDoppelte(FString.arrayListToStringArray(orte2))) + "\t"
											+ GPS.formatiereOrte(FString.deleteDoppelte(FString.arrayListToStringArray(orte3))) + "\t"
											+ GPS.formatiereOrte(FString.deleteDoppelte(FString.arrayListToStringArray(grossstadt))) + "\t"
											+ GPS.formatiereOrte(FString.deleteDoppelte(FString.arrayListToStringArray(mittlereStadt))) + "\t"
											+ GPS.formatiereOrte(FString.deleteDoppelte(FString.arrayListToStringArray(kleinstadt))) + "\t"
											+ GPS.formatiereOrte(FString.deleteDoppelte(FString.arrayListToStringArray(kleinGgfMittlereStadt))) + "\t"
											+ GPS.formatiereOrte(FString.deleteDoppelte(FString.arrayListToStringArray(kleinGgfMittlereGgfGrossstadt))));

									// Passing the stage start as previous value makes
									// checkZeitpunkt fall back to the exact stop time when
									// rounding would repeat it.
									letzterZeitpunktString = zeitpunkt.toGermanFormat('A');

									checkZeitpunkt(zeitpunkt, element[3], letzterZeitpunktString);

									etappen.add(zeitpunkt.toGermanFormat('A').substring(0, 10) + "\t" + zeitpunkt.toGermanFormat('A').substring(10) + "\t"
											+ GPS.formatiereOrtundOrtsteil(element[8], element[9], 'M') + (element[10].length() > 0 ? ", " + element[10] : "") + ": "
											+ element[5].replaceAll("Pause, Beginn - Übernachtung", "Übernachtungsplatz").replaceAll("Pause, Beginn - ", ""));

									// Only the last siesta of a day survives until the day line is
									// written.
									if (element[5].endsWith("Siesta"))
									{
										siesta[0] = GPS.formatiereOrtundOrtsteil(element[8], element[9], 'M');
										siesta[1] = element[10];
									}

									// An overnight or the end closes a travel day.
									if (element[5].endsWith("Übernachtung") || element[5].endsWith("Ende"))
									{
										reisetage.add(zeitpunkt.toGermanFormat('A').substring(0, 10) + "\t" + siesta[0] + "\t" + siesta[1] + "\t" + GPS.formatiereOrtundOrtsteil(element[8], element[9], 'M')
												+ "\t" + element[10] + "\t");

										siesta[0] = "";
										siesta[1] = "";
									}

									letzterZeitpunktString = zeitpunkt.toGermanFormat('A');

									orte.clear();
									orte1.clear();
									orte2.clear();
									orte3.clear();
									grossstadt.clear();
									mittlereStadt.clear();
									kleinstadt.clear();
									kleinGgfMittlereStadt.clear();
									kleinGgfMittlereGgfGrossstadt.clear();

								} // if Start, Pause, Ende
							}
							else
								checkZeitpunkt(zeitpunkt, element[3], letzterZeitpunktString);

							// Every marked row that is not "ignore" goes into the work file; rows
							// without town and part count as missing except Start and pause ends.
							if (element[5].length() > 0 && !element[5].startsWith("ignore"))
							{
								ausgabeWork.add(FString.stringArrayToString(element, "\t"));

								if (element[8].length() + element[9].length() == 0 && !element[5].startsWith("Pause, Ende") && element[5].compareTo("Start") != 0)
									azFehlendeOrte++;
							}
						} // for csv

						new FFile(ausgabeEtappenDateiname).StringArrayListToInhalt(etappen, getCharsetAusgabe());
						fProt.prot(etappen.size() + " Etappen in " + ausgabeEtappenDateiname + " erstellt");

						new FFile(ausgabeReisetageDateiname).StringArrayListToInhalt(reisetage, getCharsetAusgabe());
						fProt.prot(reisetage.size() + " Reisetage in " + ausgabeReisetageDateiname + " erstellt");

						new FFile(ausgabeWorkDateiname).StringArrayListToInhalt(ausgabeWork, getCharsetAusgabe());
						fProt.prot("Workdatei " + ausgabeWorkDateiname + " erstellt, " + azFehlendeOrte + " Orte fehlen");

						// BW also writes the whole table, with distances and seconds, as .txt
						// beside the input.
						if (getFunktion().compareTo("BW") == 0)
						{
							final FDatei.DateinamenTeile dateinameTeile = FDatei.instance().zerlegeDateiname(getEingabedatei());
							setZusaetzlicheAusgabedatei(dateinameTeile.getPfad() + System.getProperty("file.separator") + dateinameTeile.getName() + ".txt");
							new FFile(getZusaetzlicheAusgabedatei()).StringArrayToInhalt(FString.convertTabelleToStringArray(csv), getCharsetAusgabe());

							final NumberFormat nf = NumberFormat.getInstance();
							nf.setMaximumFractionDigits(2);
							nf.setMinimumFractionDigits(0);
							nf.setGroupingUsed(true);

							fProt.prot(getZusaetzlicheAusgabedatei() + " mit Zeit- und geometrischen Abstaenden fuer " + nf.format(csv.length) + " Trackpoints erstellt");
						}
					}
					else
						fProt.prot("fehlerhafte Eingabedatei, moeglicherweise zu wenige Punkte oder zu kurze Etappen, Erstellung Reisebericht nicht moeglich");
				}
			}
		}
	} // createReisebericht

	/**
	 * Copies the lines from the first one containing "<wpt" up to, but not including, the first
	 * one containing "<trk>" into a new GPX and counts the closing </wpt> tags; a non-.gpx output
	 * name gets ".gpx" appended.
	 */
	private void extractPOI()
	{
		final FDatei.DateinamenTeile dateinameEingabe = FDatei.instance().zerlegeDateiname(getEingabedatei());
		final FProt fProt = FProt.instance();

		if (dateinameEingabe.getExtend().compareToIgnoreCase("gpx") == 0)
		{
			final String[] gpx = new FFile(getEingabedatei()).inhaltToStringArray(getCharsetEingabe());
			final ArrayList<String> poi = new ArrayList<String>();
			int azPOI = 0;

			final FDatei.DateinamenTeile dateinameAusgabe = FDatei.instance().zerlegeDateiname(getAusgabedatei());
			if (dateinameAusgabe.getExtend().compareToIgnoreCase("gpx") != 0)
				setAusgabedatei(getAusgabedatei() + ".gpx");

			poi.add("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
			poi.add("<gpx version=\"1.1\" xmlns=\"http://www.topografix.com/GPX/1/1\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" creator=\"de.dorrira.jfi\" xsi:schemaLocation=\"http://www.topografix.com/GPX/1/1 http://www.topografix.com/GPX/1/1/gpx.xsd\">");

			boolean imWayPointBereich = false;

			for (final String element : gpx)
			{
				if (!imWayPointBereich && element.indexOf("<wpt") >= 0)
					imWayPointBereich = true;

				if (imWayPointBereich)
				{
					if (element.indexOf("<trk>") >= 0)
					{
						imWayPointBereich = false;
						break;
					}

					poi.add(element);

					if (element.indexOf("</wpt>") > 0)
						azPOI++;

				} // if im WayPointBereich
			} // for gpx

			poi.add("</gpx>");

			if (poi.size() == 0)
				fProt.prot(getEingabedatei() + " enthaelt keine POIs");
			else
			{
				new FFile(getAusgabedatei()).StringArrayListToInhalt(poi, getCharsetAusgabe());
				FProt.instance().prot(azPOI + " POI in " + getAusgabedatei());
			}
		}
		else
			fProt.prot(getEingabedatei() + " ist keine Datei mit Endung .gpx");
	}

   /**
    * Marks column 5 of a point table: "Start" on the first row, "Ende" on the last, and for each
    * gap of at least BreakDauer minutes either "ignore" on a point isolated in time or a begin
    * text on the row before the gap and an end text on the row after it. Column 7 gets the seconds
    * since the previous row. With wayPoints given, start, each pause begin with its kind and
    * class, and end are appended as tab lines. Times in column 3 must be "yyyy-MM-dd HH:mm:ss",
    * optionally with T.
    */
   private void findAndMarkPause(final String[][] csv, final ArrayList<String> wayPoints) {
      final DateFormat          dateFormat         = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      final FGregorianCalendar  lastZeitpunkt      = new FGregorianCalendar();
      final FGregorianCalendar  zeitpunkt          = new FGregorianCalendar();
      final FGregorianCalendar  nextZeitpunkt      = new FGregorianCalendar();
      int                       zeitDifferenzInMinuten = 0;

      // For these functions a point isolated in time is not dropped but can open a pause; the flag
      // is restored at the end.
      if (getFunktion().compareToIgnoreCase("E3") == 0 || getFunktion().compareToIgnoreCase("GS") == 0 ||
         getFunktion().compareToIgnoreCase("GGS") == 0 || getFunktion().compareToIgnoreCase("GGSH") == 0) {
         setFreistehendePunktePruefen(false);
      }

      boolean pauseAktiv      = false;
      int     posPauseBeginn  = 0;
      csv[0][5] = "Start";               // Trackanfang
      if (wayPoints != null) {
         wayPoints.add(FString.stringArrayToString(csv[0], "\t", 6) + "\t1"); // Trackanfang als Wegpunkt
      }
      csv[csv.length - 1][5] = "Ende";   // Trackende

      for (int i = 0; i < csv.length; i++) {
         if (i == 0) {
            try {
               lastZeitpunkt.setTime(dateFormat.parse(csv[i][3].replace('T',' ')));
            } catch (@SuppressWarnings("unused") final ParseException e) {
               // Nix machen
            }
         } else if (i == (csv.length - 1)) {
            try {
               nextZeitpunkt.setTime(dateFormat.parse(csv[i][3].replace('T',' ')));
            } catch (@SuppressWarnings("unused") final ParseException e) {
               // Nix machen
            }
         } else {
            csv[i][5] = ""; // Hier wird der POI-Text gesetzt
            try {
               lastZeitpunkt.setTime(dateFormat.parse(csv[i - 1][3].replace('T',' ')));
               zeitpunkt.setTime(dateFormat.parse(csv[i][3].replace('T',' ')));
               nextZeitpunkt.setTime(dateFormat.parse(csv[i + 1][3].replace('T',' ')));
               // Example: 10:00 to 10:47 gives 47 minutes; an unparsable neighbour sets -1, so
               // that row never counts as a pause.
               zeitDifferenzInMinuten = (int) ((zeitpunkt.getTimeInMillis() - lastZeitpunkt.getTimeInMillis()) / 60000);
            } catch (@SuppressWarnings("unused") final Exception e) {
               zeitDifferenzInMinuten = -1;
            }

            csv[i][7] = "" + ((zeitpunkt.getTimeInMillis() - lastZeitpunkt.getTimeInMillis()) / 1000);

            if (zeitDifferenzInMinuten >= getBreakDauer()) {
               // Zeitdifferenz zum letzten Punkt mindestens so lang wie die Pausendauer
               if (!pauseAktiv) {
                  posPauseBeginn = i - 1;
               }
               // A point whose next gap is also at least BreakDauer stands alone in time: with 60
               // minutes, points at 10:00, 12:00 and 14:00 mark the middle one "ignore".
               // pauseAktiv then keeps the begin at the 10:00 row, so a pause found at the
               // following point starts there.
               if (isFreistehendePunktePruefen() && (int)((nextZeitpunkt.getTimeInMillis() - zeitpunkt.getTimeInMillis()) / 60000) >= getBreakDauer()) {
                  // zeitlich singulaerer Punkt
                  csv[i][5] = "ignore";
                  FProt.instance().prot(csv[i][0] + ", " + csv[i][1] + ", " + csv[i][3] + ", ignoriert (zeitlich singulaerer Punkt)");
                  pauseAktiv = true;
               } else {
                  final String[] pausenart = getPausenart(lastZeitpunkt, zeitpunkt, wayPoints != null);
                  // Classes are compared as strings against the limits, e.g. Waypoints 2 accepts
                  // overnight and siesta. A class above both limits leaves the rows unmarked and
                  // pauseAktiv unchanged.
                  if (pausenart[1].compareTo("" + getWaypoints()) <= 0 || pausenart[1].compareTo("" + getPOIs()) <= 0) {
                     // Beginn der Pause
                     csv[posPauseBeginn][5] = "Pause, Beginn - " + pausenart[0];
                     if (wayPoints != null) {
                        wayPoints.add(FString.stringArrayToString(csv[posPauseBeginn], "\t", 5) + "\t" + FString.stringArrayToString(pausenart, "\t"));
                     }
                     // Ende der Pause
                     csv[i][5] = "Pause, Ende - " + pausenart[0];
                     pauseAktiv = false;
                  }
               }
            }
         }
      }

      if (wayPoints != null) {
         wayPoints.add(FString.stringArrayToString(csv[csv.length - 1], "\t", 6) + "\t1"); // Trackende als Wegpunkt
      }
      
      // Restores the isolation check for the next call.
      setFreistehendePunktePruefen(true);
   }

   public int getAbstandPunkte() {
      return AbstandPunkte;
   }

   private int getAbstandPunkteMeter() {
      return AbstandPunkteMeter;
   }

   public int getAbstandStadtGross() {
      return AbstandStadtGross;
   }

   public int getAbstandStadtKlein() {
      return AbstandStadtKlein;
   }

   public int getAbstandStadtMittel() {
      return AbstandStadtMittel;
   }

   public String getAusgabedatei() {
      return Ausgabedatei;
   }

   /**
    * Builds a name from the time of the first track point and of the last, each shifted by
    * KorrekturZeitTrack hours and formatted 'R'. When the first six characters match, only the
    * rest of the end is appended, otherwise "_" and the whole end. checkTrackName catches any
    * exception thrown here, for example when a time is missing and a name is too short for
    * substring.
    */
   private String getBeginnEnde(final ArrayList<String> gpx) {
      String         name        = "";
      String         bis         = "";
      boolean        inTrackPoint = false;
      final DateFormat     dateFormat   = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      final FGregorianCalendar zeit       = new FGregorianCalendar();
      for (final String element : gpx) {
         if (element.indexOf("<trkpt")>0) {
            inTrackPoint = true;
         }
         if (inTrackPoint && (element.indexOf("<time>")>0)) {
            try {
               zeit.setTime(dateFormat.parse(element.substring(element.indexOf("<time>")+8, element.indexOf("<time>")+28).replace('T',' ')));
               zeit.add(Calendar.HOUR, getKorrekturZeitTrack());
               name = zeit.toGermanFormat('R');
            }
            catch (@SuppressWarnings("unused") final ParseException e) {
               // Beginn bleibt leer
            }
            break;
         }
      }
      inTrackPoint = false;
      for (int i = gpx.size()-1; i>=0; i--) {
         if (gpx.get(i).indexOf("</trkpt")>0) {
            inTrackPoint = true;
         }
         if (inTrackPoint && (gpx.get(i).indexOf("<time>")>0)) {
            try {
               zeit.setTime(dateFormat.parse(gpx.get(i).substring(gpx.get(i).indexOf("<time>")+8, gpx.get(i).indexOf("<time>")+28).replace('T',' ')));
               zeit.add(Calendar.HOUR, getKorrekturZeitTrack());
               bis = zeit.toGermanFormat('R');
            }
            catch (@SuppressWarnings("unused") final ParseException e) {
               // Ende bleibt leer
            }
            break;
         }
      }
      if (name.substring(0, 6).compareTo(bis.substring(0, 6)) == 0) {
         name += bis.substring(6);
      } else {
         name += "_" + bis;
      }
      return name;
   }

   public int getBreakDauer() {
      return BreakDauer;
   }

   public String getCharsetAusgabe() {
      return CharsetAusgabe;
   }

   public String getCharsetEingabe() {
      return CharsetEingabe;
   }

   public String getDBNameFotos() {
      return DBNameFotos;
   }

   public String getDBNameGeonames() {
      return DBNameGeonames;
   }

   public String getDBNameReisen() {
      return DBNameReisen;
   }

   public String getDefault(final String parameter, final String typ) {
      return FParam.getDefault(parameter, typ, ArgTab);
   }

   public String getEingabedatei() {
      return Eingabedatei;
   }

   public String getEingabeverzeichnis() {
      return Eingabeverzeichnis;
   }

   private int getEinwohnerStadtGross() {
      return EinwohnerStadtGross;
   }

   public int getEinwohnerStadtGross10T() {
      return EinwohnerStadtGross10T;
   }

   private int getEinwohnerStadtKlein() {
      return EinwohnerStadtKlein;
   }

   public int getEinwohnerStadtKlein100() {
      return EinwohnerStadtKlein100;
   }

   private int getEinwohnerStadtMittel() {
      return EinwohnerStadtMittel;
   }

   public int getEinwohnerStadtMittel1T() {
      return EinwohnerStadtMittel1T;
   }

   public String getFunktion() {
      return Funktion;
   }

   /**
    * Fills geodata columns of a .csv or .txt point table in place from the one-based column
    * GeoDataAbSpalteAbEins, for rows whose first four geodata columns are empty, or for every row
    * with IgnoreGeoData. The file is rewritten and rows that now have data are counted.
    */
   private void getGeoData() {
      final FDatei.DateinamenTeile dateinameEingabe = FDatei.instance().zerlegeDateiname(getEingabedatei());
      final FProt   fProt = FProt.instance();
      if ((dateinameEingabe.getExtend().compareToIgnoreCase("csv") != 0) && (dateinameEingabe.getExtend().compareToIgnoreCase("txt") != 0)) {
         fProt.prot(getEingabedatei() + " ist keine Datei mit Endung .csv oder .txt");
      } else {
         setGeoDataAbSpalte(getGeoDataAbSpalteAbEins() - 1);
         // The table is read with 18 columns beyond the start column, e.g. start column 5 (index
         // 4) gives 22.
         final String[][] csv = FString.convertStringArrayToTabelle(new FFile(getEingabedatei()).inhaltToStringArray(getCharsetEingabe()), 18+getGeoDataAbSpalte(), "\t");
         if (csv.length != 0) {
            int azGot = 0;
            for (int i = 0; i < csv.length; i++) {
               if (isIgnoreGeoData() || (csv[i][getGeoDataAbSpalte()].length() + csv[i][getGeoDataAbSpalte() + 1].length() + csv[i][getGeoDataAbSpalte() + 2].length() + csv[i][getGeoDataAbSpalte() + 3].length()) == 0) {
                  final String[] geoData;
                  if (isGeonameOffline()) {
                     geoData = Futi.getGeoDataOffline(Double.parseDouble(csv[i][0]), Double.parseDouble(csv[i][1]), getDBNameGeonames(),
                           getEinwohnerStadtGross(), getAbstandStadtGross()*1000,
                           getEinwohnerStadtMittel(), getAbstandStadtMittel()*1000,
                           getEinwohnerStadtKlein(), getAbstandStadtKlein()*1000,
                           true, false);
                  } else {
                     geoData = Futi.getGeoDataOnline(Double.parseDouble(csv[i][0]), Double.parseDouble(csv[i][1]), getDBNameGeonames(), 1.0, false, getGeoDataArt().charAt(0), true, false);
                  }
                  for (int j = 0; j < geoData.length; j++) {
                     csv[i][getGeoDataAbSpalte() + j] = geoData[j];
                  }
                  if ((csv[i][getGeoDataAbSpalte()].length() + csv[i][getGeoDataAbSpalte() + 1].length() + csv[i][getGeoDataAbSpalte() + 2].length() + csv[i][getGeoDataAbSpalte() + 3].length()) > 0) {
                     azGot++;
                  }
               }
            }
            new FFile(getEingabedatei()).StringArrayToInhalt(FString.convertTabelleToStringArray(csv), getCharsetAusgabe());
            FProt.instance().prot(csv.length + " Points in " + getEingabedatei() + ", fuer " + azGot + " Points Geodaten geholt");
         } else {
            fProt.prot(getEingabedatei() + " enthaelt keine Punkte");
         }
      }
   }

   private int getGeoDataAbSpalte() {
      return GeoDataAbSpalte;
   }

   public int getGeoDataAbSpalteAbEins() {
      return GeoDataAbSpalteAbEins;
   }

   public String getGeoDataArt() {
      return GeoDataArt;
   }

   public String[] getHilfeText() {
      return Futi.readResource(this.getClass().getSimpleName() + ".bes");
   }

   /**
    * Replaces the height in column 2 of each row with a looked-up value and rewrites the file; HN
    * passes true as the fourth argument of the lookup. Rows whose text changed are counted.
    */
   private void getHoehe4CSVTracks() {
      final NumberFormat nf = NumberFormat.getInstance();
      nf.setMaximumFractionDigits(0);
      int    hoeheGeaendert = 0;
      String hoeheAlt       = "";
      final FFile    csv          = new FFile(getEingabedatei());
      final String[][] in           = FString.convertStringArrayToTabelle(csv.inhaltToStringArray(), 4, true);
      for (int i = 0; i < in.length; i++) {
         hoeheAlt    = in[i][2];
         in[i][2] = Futi.getGeoHoehe(in[i][0],in[i][1],in[i][2], getFunktion().compareTo("HN")==0, true, "Zeile " + i +": ");
         if ((hoeheAlt.compareTo(in[i][2]) != 0)) {
            hoeheGeaendert++;
         }
      }
      csv.StringArrayToInhalt(FString.convertTabelleToStringArray(in));
      FProt.instance().prot("Hoehe in " + nf.format(hoeheGeaendert) + " Trackpoints in " + getEingabedatei() + " angepasst");
   }

   public String getKommentarWaypoints() {
      return KommentarWaypoints;
   }

   /**
    * Turns rows of a place list into point lines. Rows with latitude, longitude and column 7 are
    * copied; others are geocoded from the place in column 5 and column 4 near the last found
    * point, and the found values are written back into the input file. Output lines carry 0 as
    * height and speed and a 'T' inside the time.
    */
   private void getKoordinaten4CSVTracks() {
      final FProt      fProt        = FProt.instance();
      final String[][] in = FString.convertStringArrayToTabelle(new FFile(getEingabedatei()).inhaltToStringArray(getCharsetEingabe()), 9, true);
      String lastBreite = "";
      String lastLaenge = "";
      String hoehe;
      int        koordGefunden      = 0;
      int        koordNichtGefunden = 0;
      int        koordKopiert       = 0;
      final boolean forceGetAll  = false;
      final ArrayList<String>ausgabe = new ArrayList<>();
      for (int i = 0; i < in.length; i++) {
         if ((in[i][0].trim().length() > 0) && (in[i][1].trim().length() > 0) && (in[i][7].trim().length() > 0) && !forceGetAll) {
            ausgabe.add(in[i][0] + "\t" + in[i][1] + "\t0\t" + in[i][3].replace(" ", "T") + "\t0\t" + in[i][7] + " " + in[i][5] + " " + in[i][8] + " " + in[i][6]);
            koordKopiert++;
         } else {
            // Suche in der Naehe des zuletzt gefundenen Punktes
            final String[] koord = Futi.getGeoKoordinaten(in[i][5].trim(), in[i][4], "0.5", lastBreite, lastLaenge, "500");
            // Empty latitude and longitude mean nothing was found, and the row produces no output
            // line.
            if ((koord[0].length()+koord[1].length())==0) {
               fProt.prot(in[i][5] + ": keine Koordinaten gefunden");
               koordNichtGefunden++;
            } else {
               fProt.prot(koord[0]+"\t"+koord[1]+"\t"+Futi.getGeoHoehe(koord[0], koord[1])+"\t"+in[i][3]+"\t"+koord[2]+" "+koord[3]+" "+koord[4]+" "+koord[5]);
               ausgabe.add(koord[0]+"\t"+koord[1]+"\t0\t"+in[i][3].replace(" ", "T")+"\t0\t"+koord[2]+" "+koord[3]+" "+koord[4]+" "+koord[5]);
               koordGefunden++;
               in[i][0] = koord[0]; // Breite
               in[i][1] = koord[1]; // Laenge
               hoehe     = koord[5];
               in[i][6] = hoehe.replace(".", ",");
               in[i][7] = koord[3];
               in[i][8] = koord[4];
               lastBreite = koord[0];
               lastLaenge = koord[1];
            }
         }
      }
      new FFile(getEingabedatei()).StringArrayToInhalt(FString.convertTabelleToStringArray(in), getCharsetEingabe());
      new FFile(getAusgabedatei()).StringArrayListToInhalt(ausgabe, getCharsetAusgabe());
      fProt.prot(ausgabe.size()+" Trackpunkte aus " + getEingabedatei() + " ("+koordGefunden+" Koordinaten gefunden, "+koordKopiert+" kopiert) und in "+getAusgabedatei()+" geschrieben");
      if (koordNichtGefunden > 0) {
         fProt.prot("Zu "+koordNichtGefunden+" Trackpunkten aus "+getEingabedatei()+" keine Koordinaten gefunden");
      }
   }

   public int getKorrekturZeitPOI() {
      return KorrekturZeitPOI;
   }

   public int getKorrekturZeitTrack() {
      return KorrekturZeitTrack;
   }

   public String getMokkaBis() {
      return MokkaBis;
   }

   public String getMokkaVon() {
      return MokkaVon;
   }

   public String getOrtAnordnung() {
      return OrtAnordnung;
   }

   /**
    * Returns the letters of "OMTU" except the one matching OrtAnordnung, in that order, e.g. "T"
    * gives O, M, U; OrtAnordnung must be one of these four letters so that exactly three remain.
    */
   private char[] getOrteAnordnung() {
      final char[] orteAnordnung = new char[]{' ',' ',' '};
      final String alle          = "OMTU";
      int pos = 0;
      for (int i = 0; i < alle.length(); i++) {
         if (alle.substring(i,i+1).compareToIgnoreCase(getOrtAnordnung()) != 0) {
            orteAnordnung[pos] = alle.charAt(i);
            pos++;
         }
      }
      return orteAnordnung;
   }

   public String[] getParameterBeschreibung() {
      return FParam.getParameterBeschreibung(ArgTabDefault, true, "");
   }

   /**
    * Classifies a gap. When the end's 'C' formatting sorts after the start's, it is an overnight
    * stop (class 1); otherwise the gap's midpoint time decides siesta (2) or mokka (3) by string
    * comparison with the bounds, and anything else is a plain pause (4). AllePause renames 2 and 3
    * to "Pause" but keeps their class. With mitDauer, every class except overnight gets its length
    * in hours with one decimal, e.g. 90 minutes gives " (1,5h)" in a German locale.
    */
   private String[] getPausenart(final FGregorianCalendar letzterZeitpunkt, final FGregorianCalendar zeitpunkt, final boolean mitDauer) {
      final String []           art = new String[]{"Pause","4"};
      // Example: 12:00 to 14:00 gives 13:00.
      final FGregorianCalendar  zeitPunktCheck = new FGregorianCalendar(letzterZeitpunkt.getTimeInMillis() + ((zeitpunkt.getTimeInMillis() - letzterZeitpunkt.getTimeInMillis()) / 2)); // Zeitpunkt in der Mitte der Pause
      final String              zeitCheck      = zeitPunktCheck.toGermanFormat('Y');
      if (zeitpunkt.toGermanFormat('C').compareTo(letzterZeitpunkt.toGermanFormat('C')) > 0) {
         art[0] = "\u00dcbernachtung";
         art[1] = "1";
      } else if ((zeitCheck.compareTo(getSiestaVon()) >= 0) && (zeitCheck.compareTo(getSiestaBis()) <= 0)) {
         art[0] = isAllePause()?"Pause":"Siesta";
         art[1] = "2";
      } else if ((zeitCheck.compareTo(getMokkaVon()) >= 0) && (zeitCheck.compareTo(getMokkaBis()) <= 0)) {
         art[0] = isAllePause()?"Pause":"Mokkatrinken";
         art[1] = "3";
      }
      if (mitDauer && (art[1].compareTo("1")!=0)) {
         final NumberFormat nf = NumberFormat.getInstance();
         nf.setMaximumFractionDigits(1);
         nf.setMinimumFractionDigits(0);
         art[0] +=  " (" + nf.format((zeitpunkt.getTimeInMillis() - letzterZeitpunkt.getTimeInMillis()) / 3600000.) + "h)";
      }
      return art;
   }

   public int getPOIs() {
      return POIs;
   }

   public int getReduceFaktor() {
      return ReduceFaktor;
   }

   public int getRundenEtappe() {
      return RundenEtappe;
   }

   private int getRundenEtappeMinuten() {
      return RundenEtappeMinuten;
   }

   public int getRundenPOIs() {
      return RundenPOIs;
   }

   private int getRundenPOIsMinuten() {
      return RundenPOIsMinuten;
   }

   public String getSiestaBis() {
      return SiestaBis;
   }

   public String getSiestaVon() {
      return SiestaVon;
   }

   public String getStand() {
      return "19.12.2018";
   }

   public int getWaypoints() {
      return Waypoints;
   }

    /**
     * Looks up the day in table Reisetag and, when that result set is closed, in Avanti_Tage; any
     * exception leaves the empty text.
     */
    private String getWetterDaten(String tag) {
        String wetterDaten = "";
        if (getDBNameReisen().length() > 1) {
            // Hochkommas verdoppeln, damit der Tag im SQL-Literal bleibt
            String tagSql = (tag == null) ? null : tag.replace("'", "''");
            Statement DBStatement = FDB.createDBStatement(getDBNameReisen());
            ResultSet rs          = FDB.executeQuery(DBStatement,
                "SELECT Sonne,Regen,Temperatur, Tiefsttemperatur FROM Reisetag WHERE Tag = '" + tagSql + "'", true,
                10);
            if (null != rs) try {
                if (rs.isClosed() == false) {
                    wetterDaten = getWetterDatenFields(rs);
                }
                else {
                    rs = FDB.executeQuery(DBStatement,
                        "SELECT Sonne,Regen,Temperatur, Tiefsttemperatur FROM Avanti_Tage WHERE Tag = '" + tagSql + "'",
                        true, 10);
                    if ((null != rs) && (rs.isClosed() == false)) wetterDaten = getWetterDatenFields(rs);
                }
            }
            catch (Exception e) {}
        }
        return wetterDaten;
    }

    public String getZusaetzlicheAusgabedatei() {
        return ZusaetzlicheAusgabedatei;
    }

    public boolean isAllePause() {
        return AllePause;
    }

    public boolean isCVSVerzeichnisNichtLeer() {
        return CVSVerzeichnisNichtLeer;
    }

    private boolean isFreistehendePunktePruefen() {
        return freistehendePunktePruefen;
    }


    public boolean isGeonameOffline() {
        return GeonameOffline;
    }

    public boolean isIgnoreGeoData() {
        return IgnoreGeoData;
    }

    public boolean isNichtUebernommeneProtokollieren() {
        return NichtUebernommeneProtokollieren;
    }

    public boolean isNoCVS() {
        return NoCVS;
    }

    public boolean isNoFreeStanding() {
        return NoFreeStanding;
    }

    public boolean isNoNullSpeed() {
        return NoNullSpeed;
    }

    public boolean isNoTimeStamp() {
        return NoTimeStamp;
    }

    public boolean isOnlyTimeStamp() {
        return OnlyTimeStamp;
    }

    public boolean isReduceTrackpoints() {
        return ReduceTrackpoints;
    }

    public boolean isSetzenWerteInGUInachRun() {
        return true;
    }

    public boolean isSortTimeStamp() {
        return SortTimeStamp;
    }

    /**
     * Derives working values first: AbstandPunkteMeter = AbstandPunkte * 100, rounding minutes =
     * steps * 5, and population limits scaled by 10000, 1000 and 100, e.g. EinwohnerStadtGross10T
     * 5 gives 50000. Waypoints > 0 forces timestamp sorting, and sorting or NoFreeStanding forces
     * OnlyTimeStamp. The first character of Funktion then selects the routine, and an unlisted
     * character does nothing.
     */
    public void run() {
        setFunktion(getFunktion().toUpperCase());
        setAbstandPunkteMeter(getAbstandPunkte() * 100); // Ausgabe in Meter
        setRundenPOIsMinuten(getRundenPOIs() * 5);
        setRundenEtappeMinuten(getRundenEtappe() * 5);
        setEinwohnerStadtGross(getEinwohnerStadtGross10T() * 10000);
        setEinwohnerStadtMittel(getEinwohnerStadtMittel1T() * 1000);
        setEinwohnerStadtKlein(getEinwohnerStadtKlein100() * 100);
        if (getWaypoints() > 0) {
            setSortTimeStamp(true);
        }
        if ((isSortTimeStamp() == true) || (NoFreeStanding == true)) {
            setOnlyTimeStamp(true);
        }
        switch (getFunktion().charAt(0)) {
            case 'B':
                // Waypoints is set to 4 so findAndMarkPause accepts every pause class for the
                // report, and the old value is restored afterwards.
                int tempWaypoints = getWaypoints();
                setWaypoints(4);
                createReisebericht();
                setWaypoints(tempWaypoints);
                break;
            case 'C':
            case 'M':
                convertGPX2CSVOuterLoop();
                break;
            case 'E':
                if (getFunktion().length() > 1) {
                    if (getFunktion().charAt(1) == '1') createCSVTrackAusEtappen();
                    else if (getFunktion().charAt(1) == '2') getKoordinaten4CSVTracks();
                    else if (getFunktion().charAt(1) == '3') {
                        // E3 geocodes the place list into Ausgabedatei, then converts that .csv
                        // into a .gpx of the same base name.
                        getKoordinaten4CSVTracks();
                        convertCSV2GPX(getAusgabedatei(), null, null,
                            getAusgabedatei().substring(0, getAusgabedatei().lastIndexOf(".")) + ".gpx");
                    }
                }
                break;
            case 'F':
                createFotopausen();
                break;
            case 'G':
                if (getFunktion().length() > 1) {
                    if (getFunktion().toUpperCase().charAt(1) == 'V') convertCSV2GPXLoop();
                    if (getFunktion().toUpperCase().charAt(1) == 'S') convertCSV2GPX(getEingabedatei(), null, null,
                        getAusgabedatei());
                    if ((getFunktion().toUpperCase().charAt(1) == 'T') || (getFunktion().toUpperCase().charAt(1) == 'G')) {
                        FProt fProt = FProt.instance();
                        if (getAusgabedatei().endsWith(".gpx") == false) {
                            fProt.prot(getAusgabedatei() + " ist keine Datei mit Endung .gpx");
                        }
                        else {
                            if (getFunktion().toUpperCase().charAt(1) == 'T') {
                                FDatei.DateinamenTeile dateinameAusgabe
                                    = FDatei.instance().zerlegeDateiname(getAusgabedatei());
                                convertCSV2GPX(null,
                                    convertTKStar2CSV(
                                        getAusgabedatei().substring(0, getAusgabedatei().length() - 4)),
                                    dateinameAusgabe.getName(), getAusgabedatei());
                            }
                            if (getFunktion().toUpperCase().charAt(1) == 'G') {
                                if (getEingabedatei().endsWith(".gpx") == false) {
                                    fProt.prot(getEingabedatei() + " ist keine Datei mit Endung .gpx");
                                }
                                else {
                                    FDatei.DateinamenTeile dateinameAusgabe =
                                        FDatei.instance().zerlegeDateiname(getAusgabedatei());
                                    String[] gpxCVS = FString.arrayListToStringArray(convertGPX2CSVInnerLoop(
                                        new FFile(getEingabedatei()).inhaltToStringArrayList(getCharsetEingabe())));
                                    convertCSV2GPX(null, gpxCVS, dateinameAusgabe.getName(), getAusgabedatei());
                                }
                            }
                        }
                    }
                }
                else convertCSV2GPX(getEingabedatei(), null, null, getAusgabedatei());
                break;
            case 'H':
                getHoehe4CSVTracks();
                break;
            case 'K':
                convertKML();
                break;
            case 'L':
                convertLog();
                break;
            case 'N':
            case 'T':
            case 'Q':
            case 'R':
                checkTrackName();
                break;
            case 'O':
                getGeoData();
                break;
            case 'P':
                extractPOI();
                break;
            case 'W':
                FFile gpxFile = new FFile(getEingabedatei());
                String[] gpxZeilen = gpxFile.inhaltToStringArray("UTF-8");
                // Reads and writes the file as UTF-8; the second entry of the returned array is
                // the number of waypoints.
                int waypointCount = Futi.extraktWaypoints(gpxZeilen, gpxFile.getName(), getDBNameReisen())[1];
                gpxFile.StringArrayToInhalt(gpxZeilen, "UTF-8", true);
                FProt.instance().prot(waypointCount + " Waypoints aus " + Eingabedatei + " extrahiert");
                break;
            default:
                break;
        }
    }

    /**
     * Each parameter has a no-argument setter that reads it from ArgTab and typed setters that
     * pass the value through FParam's check methods; setWerteAusArgTab calls the no-argument ones.
     */
    public void setAbstandPunkte() {
        AbstandPunkte = FParam.getIntParameter("AbstandPunkte", ArgTab);
    }

    public void setAbstandPunkte(String abstandPunkte) {
        AbstandPunkte = FParam.checkIntParameter("AbstandPunkte", abstandPunkte, ArgTab);
    }

    public void setAbstandPunkte(int abstandPunkte) {
        AbstandPunkte = FParam.checkIntParameter("AbstandPunkte", abstandPunkte, ArgTab);
    }

    private void setAbstandPunkteMeter(int abstandPunkteMeter) {
        AbstandPunkteMeter = abstandPunkteMeter;
    }

    public void setAbstandStadtGross() {
        AbstandStadtGross = FParam.getIntParameter("AbstandStadtGross", ArgTab);
    }

    public void setAbstandStadtGross(String abstandStadtGross) {
        AbstandStadtGross = FParam.checkIntParameter("AbstandStadtGross", abstandStadtGross, ArgTab);
    }

    public void setAbstandStadtGross(int abstandStadtGross) {
        AbstandStadtGross = FParam.checkIntParameter("AbstandStadtGross", abstandStadtGross, ArgTab);
    }

    public void setAbstandStadtKlein() {
        AbstandStadtKlein = FParam.getIntParameter("AbstandStadtKlein", ArgTab);
    }

    public void setAbstandStadtKlein(String abstandStadtKlein) {
        AbstandStadtKlein = FParam.checkIntParameter("AbstandStadtKlein", abstandStadtKlein, ArgTab);
    }

    public void setAbstandStadtKlein(int abstandStadtKlein) {
        AbstandStadtKlein = FParam.checkIntParameter("AbstandStadtKlein", abstandStadtKlein, ArgTab);
    }

    public void setAbstandStadtMittel() {
        AbstandStadtMittel = FParam.getIntParameter("AbstandStadtMittel", ArgTab);
    }

    public void setAbstandStadtMittel(String abstandStadtMittel) {
        AbstandStadtMittel = FParam.checkIntParameter("AbstandStadtMittel", abstandStadtMittel, ArgTab);
    }

    public void setAbstandStadtMittel(int abstandStadtMittel) {
        AbstandStadtMittel = FParam.checkIntParameter("AbstandStadtMittel", abstandStadtMittel, ArgTab);
    }

    public void setAllePause() {
        AllePause = FParam.getBooleanParameter("AllePause", ArgTab);
    }

    public void setAllePause(boolean allePause) {
        AllePause = allePause;
    }

    public void setAusgabedatei() {
        Ausgabedatei = FParam.getStringParameter("Ausgabedatei", ArgTab);
    }

    public void setAusgabedatei(String ausgabedatei) {
        Ausgabedatei = FParam.checkStringParameter("Ausgabedatei", ausgabedatei, ArgTab);
    }

    public void setBreakDauer() {
        BreakDauer = FParam.getIntParameter("BreakDauer", ArgTab);
    }

    public void setBreakDauer(String breakDauer) {
        BreakDauer = FParam.checkIntParameter("BreakDauer", breakDauer, ArgTab);
    }

    public void setBreakDauer(int breakDauer) {
        BreakDauer = FParam.checkIntParameter("BreakDauer", breakDauer, ArgTab);
    }

    public void setCharsetAusgabe() {
        CharsetAusgabe = FParam.getStringParameter("CharsetAusgabe", ArgTab);
    }

    public void setCharsetAusgabe(String charsetAusgabe) {
        CharsetAusgabe = FParam.checkStringParameter("CharsetAusgabe", charsetAusgabe, ArgTab);
    }

    public void setCharsetEingabe() {
        CharsetEingabe = FParam.getStringParameter("CharsetEingabe", ArgTab);
    }

    public void setCharsetEingabe(String charsetEingabe) {
        CharsetEingabe = FParam.checkStringParameter("CharsetEingabe", charsetEingabe, ArgTab);
    }

    public void setCVSVerzeichnisNichtLeer(boolean cVSVerzeichnisNichtLeer) {
        CVSVerzeichnisNichtLeer = cVSVerzeichnisNichtLeer;
    }

    public void setDBNameFotos() {
        DBNameFotos = FParam.getStringParameter("DBNameFotos", ArgTab);
    }

    public void setDBNameFotos(String dBNameFoto) {
        DBNameFotos = FParam.checkStringParameter("DBNameFotos", dBNameFoto, ArgTab);
    }

    public void setDBNameGeonames() {
        DBNameGeonames = FParam.getStringParameter("DBNameGeonames", ArgTab);
    }

    public void setDBNameGeonames(String dBName) {
        DBNameGeonames = FParam.checkStringParameter("DBNameGeonames", dBName, ArgTab);
    }

    public void setDBNameReisen() {
        DBNameReisen = FParam.getStringParameter("DBNameReisen", ArgTab);
    }

    public void setDBNameReisen(String dBNameReisen) {
        DBNameReisen = FParam.checkStringParameter("DBNameReisen", dBNameReisen, ArgTab);
    }

    public void setEingabedatei() {
        Eingabedatei = FParam.getStringParameter("Eingabedatei", ArgTab);
    }

    public void setEingabedatei(String eingabedatei) {
        Eingabedatei = FParam.checkStringParameter("Eingabedatei", eingabedatei, ArgTab);
    }

    public void setEingabeverzeichnis() {
        Eingabeverzeichnis = FParam.getStringParameter("Eingabeverzeichnis", ArgTab);
    }

    public void setEingabeverzeichnis(String eingabeverzeichnis) {
        Eingabeverzeichnis = FParam.checkStringParameter("Eingabeverzeichnis", eingabeverzeichnis, ArgTab);
    }

    private void setEinwohnerStadtGross(int EinwohnerStadtGross) {
        this.EinwohnerStadtGross = EinwohnerStadtGross;
    }

    public void setEinwohnerStadtGross10T() {
        EinwohnerStadtGross10T = FParam.getIntParameter("EinwohnerStadtGross10T", ArgTab);
    }

    public void setEinwohnerStadtGross10T(int EinwohnerStadtGross10T) {
        this.EinwohnerStadtGross10T = FParam.checkIntParameter("EinwohnerStadtGross10T", EinwohnerStadtGross10T, ArgTab);
    }

    public void setEinwohnerStadtGross10T(String einwohnerStadtGross10T) {
        EinwohnerStadtGross10T = FParam.checkIntParameter("EinwohnerStadtGross10T", einwohnerStadtGross10T, ArgTab);
    }

    private void setEinwohnerStadtKlein(int EinwohnerStadtKlein) {
        this.EinwohnerStadtKlein = EinwohnerStadtKlein;
    }

    public void setEinwohnerStadtKlein100() {
        EinwohnerStadtKlein100 = FParam.getIntParameter("EinwohnerStadtKlein100", ArgTab);
    }

    public void setEinwohnerStadtKlein100(int einwohnerStadtKlein100) {
        EinwohnerStadtKlein100 = FParam.checkIntParameter("EinwohnerStadtKlein100", einwohnerStadtKlein100, ArgTab);
    }

    public void setEinwohnerStadtKlein100(String einwohnerStadtKlein100) {
        EinwohnerStadtKlein100 = FParam.checkIntParameter("EinwohnerStadtKlein100", einwohnerStadtKlein100, ArgTab);
    }

    private void setEinwohnerStadtMittel(int EinwohnerStadtMittel) {
        this.EinwohnerStadtMittel = EinwohnerStadtMittel;
    }

    public void setEinwohnerStadtMittel1T() {
        EinwohnerStadtMittel1T = FParam.getIntParameter("EinwohnerStadtMittel1T", ArgTab);
    }

    public void setEinwohnerStadtMittel1T(int EinwohnerStadtMittel1T) {
        this.EinwohnerStadtMittel1T = FParam.checkIntParameter("EinwohnerStadtMittel1T", EinwohnerStadtMittel1T,
            ArgTab);
    }

    public void setEinwohnerStadtMittel1T(String einwohnerStadtMittel1T) {
        EinwohnerStadtMittel1T = FParam.checkIntParameter("EinwohnerStadtMittel1T", einwohnerStadtMittel1T, ArgTab);
    }

    private void setFreistehendePunktePruefen(boolean freistehendePunktePruefen) {
        this.freistehendePunktePruefen = freistehendePunktePruefen;
    }

    public void setFunktion() {
        Funktion = FParam.getStringParameter("Funktion", ArgTab);
    }

    public void setFunktion(String funktion) {
        Funktion = FParam.checkStringParameter("Funktion", funktion, ArgTab);
    }

    public void setGeoDataAbSpalte() {
        GeoDataAbSpalte = FParam.getIntParameter("GeoDataAbSpalte", ArgTab);
    }

    public void setGeoDataAbSpalte(String geoDataAbSpalte) {
        GeoDataAbSpalte = FParam.checkIntParameter("GeoDataAbSpalte", geoDataAbSpalte, ArgTab);
    }

    private void setGeoDataAbSpalte(int geoDataAbSpalte) {
        GeoDataAbSpalte = geoDataAbSpalte;
    }

    public void setGeoDataAbSpalteAbEins() {
        GeoDataAbSpalteAbEins = FParam.getIntParameter("GeoDataAbSpalteAbEins", ArgTab);
    }

    public void setGeoDataAbSpalteAbEins(String geoDataAbSpalteAbEins) {
        GeoDataAbSpalteAbEins = FParam.checkIntParameter("GeoDataAbSpalteAbEins", geoDataAbSpalteAbEins, ArgTab);
    }

    public void setGeoDataAbSpalteAbEins(int GeoDataAbSpalteAbEins) {
        this.GeoDataAbSpalteAbEins = FParam.checkIntParameter("GeoDataAbSpalteAbEins", GeoDataAbSpalteAbEins, ArgTab);
    }

    public void setGeoDataArt() {
        GeoDataArt = FParam.getStringParameter("GeoDataArt", ArgTab);
    }

    public void setGeoDataArt(String geoDataArt) {
        GeoDataArt = FParam.checkStringParameter("GeoDataArt", geoDataArt, ArgTab);
    }

    public void setGeonameOffline() {
        GeonameOffline = FParam.getBooleanParameter("GeonameOffline", ArgTab);
    }

    public void setGeonameOffline(boolean geonameOffline) {
        GeonameOffline = geonameOffline;
    }

    public void setIgnoreGeoData() {
        IgnoreGeoData = FParam.getBooleanParameter("IgnoreGeoData", ArgTab);
    }

    public void setIgnoreGeoData(boolean ignoreGeoData) {
        IgnoreGeoData = ignoreGeoData;
    }

    public void setKommentarWaypoints() {
        KommentarWaypoints = FParam.getStringParameter("KommentarWaypoints", ArgTab);
    }

    public void setKommentarWaypoints(String kommentarWaypoints) {
        KommentarWaypoints = FParam.checkStringParameter("KommentarWaypoints", kommentarWaypoints, ArgTab);
    }

    public void setKorrekturZeitPOI() {
        KorrekturZeitPOI = FParam.getIntParameter("KorrekturZeitPOI", ArgTab);
    }

    public void setKorrekturZeitPOI(String korrekturZeitPOI) {
        KorrekturZeitPOI = FParam.checkIntParameter("KorrekturZeitPOI", korrekturZeitPOI, ArgTab);
    }

    public void setKorrekturZeitPOI(int korrekturZeitPOI) {
        KorrekturZeitPOI = FParam.checkIntParameter("KorrekturZeitPOI", korrekturZeitPOI, ArgTab);
    }

    public void setKorrekturZeitTrack() {
        KorrekturZeitTrack = FParam.getIntParameter("KorrekturZeitTrack", ArgTab);
    }

    public void setKorrekturZeitTrack(String korrekturZeitTrack) {
        KorrekturZeitTrack = FParam.checkIntParameter("KorrekturZeitTrack", korrekturZeitTrack, ArgTab);
    }

    public void setKorrekturZeitTrack(int korrekturZeitTrack) {
        KorrekturZeitTrack = FParam.checkIntParameter("KorrekturZeitTrack", korrekturZeitTrack, ArgTab);
    }

    public void setMokkaBis() {
        MokkaBis = FParam.getTimeParameter("MokkaBis", ArgTab);
    }

    public void setMokkaBis(String mokkaBis) {
        MokkaBis = FParam.checkTimeParameter("MokkaBis", mokkaBis, ArgTab);
    }

	public void setMokkaBis(final String p, final boolean mitDefault) {
		MokkaBis = FParam.checkTimeParameter("MokkaBis", p, mitDefault, ArgTab);
	}

	public void setMokkaVon() {
		MokkaVon = FParam.getTimeParameter("MokkaVon", ArgTab);
	}

	public void setMokkaVon(final String p) {
		MokkaVon = FParam.checkTimeParameter("MokkaVon", p, ArgTab);
	}

	public void setMokkaVon(final String p, final boolean mitDefault) {
		MokkaVon = FParam.checkTimeParameter("MokkaVon", p, mitDefault, ArgTab);
	}

	/**
	 * Reads the same parameter as setDBNameGeonames().
	 */
	public void setNameGeoname() {
		DBNameGeonames = FParam.getStringParameter("DBNameGeonames", ArgTab);
	}

	public void setNichtUebernommeneProtokollieren() {
		NichtUebernommeneProtokollieren = FParam.getBooleanParameter("NichtUebernommeneProtokollieren", ArgTab);
	}

	public void setNichtUebernommeneProtokollieren(final boolean p) {
		NichtUebernommeneProtokollieren = p;
	}

	public void setNoCVS() {
		NoCVS = FParam.getBooleanParameter("NoCVS", ArgTab);
	}

	public void setNoCVS(final boolean p) {
		NoCVS = p;
	}

	public void setNoFreeStanding() {
		NoFreeStanding = FParam.getBooleanParameter("NoFreeStanding", ArgTab);
	}

	public void setNoFreeStanding(final boolean p) {
		NoFreeStanding = p;
	}

	public void setNoNullSpeed() {
		NoNullSpeed = FParam.getBooleanParameter("NoNullSpeed", ArgTab);
	}

	public void setNoNullSpeed(final boolean p) {
		NoNullSpeed = p;
	}

	public void setNoTimeStamp() {
		NoTimeStamp = FParam.getBooleanParameter("NoTimeStamp", ArgTab);
	}

	public void setNoTimeStamp(final boolean p) {
		NoTimeStamp = p;
	}

	public void setOnlyTimeStamp() {
		OnlyTimeStamp = FParam.getBooleanParameter("OnlyTimeStamp", ArgTab);
	}

	public void setOnlyTimeStamp(final boolean p) {
		OnlyTimeStamp = p;
	}

	public void setOrtAnordnung() {
		OrtAnordnung = FParam.getStringParameter("OrtAnordnung", ArgTab);
	}

	public void setOrtAnordnung(final String p) {
		OrtAnordnung = FParam.checkStringParameter("OrtAnordnung", p, ArgTab);
	}

	public void setPOIs() {
		POIs = FParam.getIntParameter("POIs", ArgTab);
	}

	public void setPOIs(final int p) {
		POIs = FParam.checkIntParameter("POIs", p, ArgTab);
	}

	public void setPOIs(final String p) {
		POIs = FParam.checkIntParameter("POIs", p, ArgTab);
	}

	public void setReduceFaktor() {
		ReduceFaktor = FParam.getIntParameter("ReduceFaktor", ArgTab);
	}

	public void setReduceFaktor(final int p) {
		ReduceFaktor = FParam.checkIntParameter("ReduceFaktor", p, ArgTab);
	}

	public void setReduceFaktor(final String p) {
		ReduceFaktor = FParam.checkIntParameter("ReduceFaktor", p, ArgTab);
	}

	public void setReduceTrackpoints() {
		ReduceTrackpoints = FParam.getBooleanParameter("ReduceTrackpoints", ArgTab);
	}

	public void setReduceTrackpoints(final boolean p) {
		ReduceTrackpoints = p;
	}

	public void setRundenEtappe() {
		RundenEtappe = FParam.getIntParameter("RundenEtappe", ArgTab);
	}

	public void setRundenEtappe(final int p) {
		RundenEtappe = FParam.checkIntParameter("RundenEtappe", p, ArgTab);
	}

	public void setRundenEtappe(final String p) {
		RundenEtappe = FParam.checkIntParameter("RundenEtappe", p, ArgTab);
	}

	private void setRundenEtappeMinuten(final int p) {
		RundenEtappeMinuten = p;
	}

	public void setRundenPOIs() {
		RundenPOIs = FParam.getIntParameter("RundenPOIs", ArgTab);
	}

	public void setRundenPOIs(final int p) {
		RundenPOIs = FParam.checkIntParameter("RundenPOIs", p, ArgTab);
	}

	public void setRundenPOIs(final String p) {
		RundenPOIs = FParam.checkIntParameter("RundenPOIs", p, ArgTab);
	}

	private void setRundenPOIsMinuten(final int p) {
		RundenPOIsMinuten = p;
	}

	public void setSiestaBis() {
		SiestaBis = FParam.getTimeParameter("SiestaBis", ArgTab);
	}

	public void setSiestaBis(final String p) {
		SiestaBis = FParam.checkTimeParameter("SiestaBis", p, ArgTab);
	}

	public void setSiestaBis(final String p, final boolean mitDefault) {
		SiestaBis = FParam.checkTimeParameter("SiestaBis", p, mitDefault, ArgTab);
	}

	public void setSiestaVon() {
		SiestaVon = FParam.getTimeParameter("SiestaVon", ArgTab);
	}

	public void setSiestaVon(final String p) {
		SiestaVon = FParam.checkTimeParameter("SiestaVon", p, ArgTab);
	}

	public void setSiestaVon(final String p, final boolean mitDefault) {
		SiestaVon = FParam.checkTimeParameter("SiestaVon", p, mitDefault, ArgTab);
	}

	public void setSortTimeStamp() {
		SortTimeStamp = FParam.getBooleanParameter("SortTimeStamp", ArgTab);
	}

	public void setSortTimeStamp(final boolean p) {
		SortTimeStamp = p;
	}

	public void setWaypoints() {
		Waypoints = FParam.getIntParameter("Waypoints", ArgTab);
	}

	public void setWaypoints(final int p) {
		Waypoints = FParam.checkIntParameter("Waypoints", p, ArgTab);
	}

	public void setWaypoints(final String p) {
		Waypoints = FParam.checkIntParameter("Waypoints", p, ArgTab);
	}

	/**
	 * Loads every parameter field from ArgTab in turn; GeoDataAbSpalte and the meter, minute and
	 * population fields are not read here but computed in getGeoData and run.
	 */
	public void setWerteAusArgTab() {
		setFunktion();
		setEingabedatei();
		setCharsetEingabe();
		setEingabeverzeichnis();
		setAusgabedatei();
		setCharsetAusgabe();
		setDBNameGeonames();
		setGeonameOffline();
		setNoCVS();
		setNoTimeStamp();
		setNoNullSpeed();
		setNoFreeStanding();
		setNichtUebernommeneProtokollieren();
		setSortTimeStamp();
		setOnlyTimeStamp();
		setWaypoints();
		setPOIs();
		setRundenPOIs();
		setKommentarWaypoints();
		setKorrekturZeitTrack();
		setKorrekturZeitPOI();
		setReduceTrackpoints();
		setReduceFaktor();
		setAbstandPunkte();
		setDBNameFotos();
		setDBNameReisen();
		setBreakDauer();
		setSiestaVon();
		setSiestaBis();
		setMokkaVon();
		setMokkaBis();
		setAllePause();

		setRundenEtappe();

		setEinwohnerStadtGross10T();
		setAbstandStadtGross();
		setEinwohnerStadtMittel1T();
		setAbstandStadtMittel();
		setEinwohnerStadtKlein100();
		setAbstandStadtKlein();

		setOrtAnordnung();
		setGeoDataAbSpalteAbEins();
		setGeoDataArt();
		setIgnoreGeoData();
	}

	public void setZusaetzlicheAusgabedatei(final String p) {
		ZusaetzlicheAusgabedatei = p;
	}

	/**
	 * Filters point lines; all steps run only when NoNullSpeed or OnlyTimeStamp is set.
	 * OnlyTimeStamp drops lines with three or fewer fields. NoNullSpeed drops a zero-speed point
	 * when both neighbours are more than 5 minutes away or a neighbour also has zero speed.
	 * NoFreeStanding then drops points farther than BreakDauer minutes from both neighbours.
	 * Dropped lines with reasons go to the protocol when NichtUebernommeneProtokollieren is set,
	 * and a summary is always logged.
	 */
	private String[] skipNichtrelevante(final String[] csv) {
		int azNoTime = 0;
		int azNoSpeed = 0;
		int azFreistehend = 0;
		final ArrayList<String> work = new ArrayList<>();
		final ArrayList<String> del = new ArrayList<>();
		final NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(0);
		nf.setGroupingUsed(true);
		final DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		final FGregorianCalendar zeit = new FGregorianCalendar();
		if (this.isNoNullSpeed() || this.isOnlyTimeStamp()) {
			// Five minutes in milliseconds, 300000.
			long abstand = 1000*60*5;
			for (int i = 0; i < csv.length; i++) {
				boolean punktUebernehmen = true; // erstmal alles übernehmen
				final String[] teile = csv[i].split("\t");

				if (this.isOnlyTimeStamp()) {
					if (teile.length <= 3) {
						punktUebernehmen = false;
						del.add("kein Timestamp\t" + csv[i]);
						azNoTime++;
					}
				}

				if (punktUebernehmen && this.isNoNullSpeed()) {
					// The speed test is a string prefix check on field 4, so "0.0", "0.00" and
					// "0.05" all match, while "0" does not. A single-line input has no
					// neighbour, so its point is kept.
					if (teile.length > 4 && teile[4].startsWith("0.0") && csv.length > 1) {
						// Neighbours are taken from the unfiltered input. The first line compares
						// with the second line on both sides and the last line with the one before
						// it on both sides.
						final String[] teileVgl1 = csv[i == 0 ? i + 1 : i - 1].split("\t");
						final String[] teileVgl2 = csv[i == csv.length - 1 ? i - 1 : i + 1].split("\t");
						if (teileVgl1.length > 3 && teileVgl2.length > 3) {
							try {
								zeit.setTime(dateTimeFormat.parse(teileVgl1[3].replace('T', ' ').replace('Z', ' ')));
								long timeVgl1 = zeit.getTimeInMillis();
								zeit.setTime(dateTimeFormat.parse(teile[3].replace('T', ' ').replace('Z', ' ')));
								long time = zeit.getTimeInMillis();
								zeit.setTime(dateTimeFormat.parse(teileVgl2[3].replace('T', ' ').replace('Z', ' ')));
								long timeVgl2 = zeit.getTimeInMillis();
								if (Math.abs(time - timeVgl1) > abstand && Math.abs(timeVgl2 - time) > abstand) {
									punktUebernehmen = false;
									del.add("Speed=0.0 und im Abstand von 5 Minuten gibt es keine Punkte\t" + csv[i]);
								}
							} catch (ParseException e) {
								// macht nichts
							}
						}
						if (punktUebernehmen && (teileVgl1.length > 4 && teileVgl1[4].startsWith("0.0"))) {
							// voran geht ein Punkt mit 0.0
							punktUebernehmen = false;
							del.add("Speed=0.0 und Punkt mit Speed=0.0 geht voran\t"+csv[i]);
						}
						if (punktUebernehmen && (teileVgl2.length > 4 && teileVgl2[4].startsWith("0.0"))) {
							// danach folgt ein Punkt mit 0.0
							punktUebernehmen = false;
							del.add("Speed=0.0 und Punkt mit Speed=0.0 folgt\t"+csv[i]);
						}
						if (!punktUebernehmen) {
							azNoSpeed++;
						}
					}
				}
				if (punktUebernehmen) {
					work.add(csv[i]);
				}
			}
			// Works on the already filtered list; after a removal i stays put, so the next line
			// moves into place and is checked against its new neighbours.
			if (this.isNoFreeStanding() && work.size() > 2) {
				int i = 0;
				// BreakDauer in milliseconds, e.g. 60 minutes gives 3600000.
				abstand = this.getBreakDauer() * 60*1000;
				while (i < work.size()) {
					int i2 = i == 0 ? i + 1 : i - 1;
					final String[] teileVgl1 = work.get(i2).split("\t");
					final String[] teile = work.get(i).split("\t");
					i2 = i == work.size() - 1 ? i - 1 : i + 1;
					final String[] teileVgl2 = work.get(i2).split("\t");
					if (teileVgl1.length > 3 && teileVgl2.length > 3) {

						try {
							zeit.setTime(dateTimeFormat.parse(teileVgl1[3].replace('T', ' ').replace('Z', ' ')));
							long timeVgl1 = zeit.getTimeInMillis();
							zeit.setTime(dateTimeFormat.parse(teile[3].replace('T', ' ').replace('Z', ' ')));
							long time = zeit.getTimeInMillis();
							zeit.setTime(dateTimeFormat.parse(teileVgl2[3].replace('T', ' ').replace('Z', ' ')));
							long timeVgl2 = zeit.getTimeInMillis();
							if (Math.abs(time - timeVgl1) > abstand && Math.abs(timeVgl2 - time) > abstand) {
								del.add("freistehend (Abstand mehr als 1 Stunde)\t"+work.get(i));
								work.remove(i);
								azFreistehend++;
								continue;
							}
						} catch (ParseException e) {
							// macht nichts
						}
						i++;

					} else {
						i++;
					}
				}
			}

		}
		if ( this.isNichtUebernommeneProtokollieren()) {
			FProt.instance().prot(del);
		}

		// csv.length counts the input lines, and del lists each dropped line once.
		FProt.instance().prot(nf.format(csv.length) + " Punkte geprueft, " + nf.format(del.size()) + " Punkt" + (del.size() == 1 ? "" : "e") + " uebersprungen (Speed=0.0: " + nf.format(azNoSpeed) + ", freistehend: " + nf.format(azFreistehend)+", Zeit fehlt: "+nf.format(azNoTime)+")");
		return FString.arrayListToStringArray(work);
	}

	/**
	 * Logs every parameter with a label, showing the raw values before run derives its scaled
	 * fields.
	 */
	public void zeigenParameter() {
		final FProt fProt = FProt.instance();
		fProt.prot("Funktion                     :" + this.getFunktion());
		fProt.prot("Eingabedatei                 :" + this.getEingabedatei());
		fProt.prot("Charset Eingabe              :" + this.getCharsetEingabe());
		fProt.prot("Eingabeverzeichnis           :" + this.getEingabeverzeichnis());
		fProt.prot("Ausgabedatei                 :" + this.getAusgabedatei());
		fProt.prot("Charset Ausgabe              :" + this.getCharsetAusgabe());
		fProt.prot("Geonames-DB                  :" + this.getDBNameGeonames());
		fProt.prot("GeonamesOffline              :" + this.isGeonameOffline());
		fProt.prot("NoCVS                        :" + this.isNoCVS());
		fProt.prot("NoTimeStamp                  :" + this.isNoTimeStamp());
		fProt.prot("NoNullSpeed                  :" + this.isNoNullSpeed());
		fProt.prot("keine freistehenden Punkte   :" + this.isNoFreeStanding());
		fProt.prot("Protokoll Skip               :" + this.isNichtUebernommeneProtokollieren());
		fProt.prot("SortTimeStamp                :" + this.isSortTimeStamp());
		fProt.prot("OnlyTimeStamp                :" + this.isOnlyTimeStamp());
		fProt.prot("Waypoints                    :" + this.getWaypoints());
		fProt.prot("POIs                         :" + this.getPOIs());
		fProt.prot("RundenPOIs                   :" + this.getRundenPOIs());
		fProt.prot("Kommentar Wegpunkte          :" + this.getKommentarWaypoints());
		fProt.prot("Korrekturzeit Track          :" + this.getKorrekturZeitTrack());
		fProt.prot("Korrekturzeit POI            :" + this.getKorrekturZeitPOI());
		fProt.prot("Punkte reduzieren            :" + this.isReduceTrackpoints());
		fProt.prot("Punkte 1/Faktor reduzieren   :" + this.getReduceFaktor());
		fProt.prot("Abstand Punkte Ortswechsel   :" + this.getAbstandPunkte());
		fProt.prot("Foto-DB                      :" + this.getDBNameFotos());
		fProt.prot("Reisen-DB                    :" + this.getDBNameReisen());
		fProt.prot("Pausenlaenge                 :" + this.getBreakDauer());
		fProt.prot("SiestaVon                    :" + this.getSiestaVon());
		fProt.prot("SiestaBis                    :" + this.getSiestaBis());
		fProt.prot("MokkaVon                     :" + this.getMokkaVon());
		fProt.prot("MokkaBis                     :" + this.getMokkaBis());
		fProt.prot("Siesta und Mokka ist Pause   :" + this.isAllePause());
		fProt.prot("Runden Etappe                :" + this.getRundenEtappe());
		fProt.prot("Einw. Grossstadt             :" + this.getEinwohnerStadtGross10T());
		fProt.prot("Abst. Grossstadt             :" + this.getAbstandStadtGross());
		fProt.prot("Einw. Stadt mittel           :" + this.getEinwohnerStadtMittel1T());
		fProt.prot("Abst. Stadt mittel           :" + this.getAbstandStadtMittel());
		fProt.prot("Einw. Kleinstadt             :" + this.getEinwohnerStadtKlein100());
		fProt.prot("Abst. Stadt klein            :" + this.getAbstandStadtKlein());
		fProt.prot("Anordnung Ort und Ortsteil   :" + this.getOrtAnordnung());
		fProt.prot("Ortsdaten ab Spalte          :" + this.getGeoDataAbSpalteAbEins());
		fProt.prot("GeoData Art                  :" + this.getGeoDataArt());
		fProt.prot("Ignoriere vorhandene Geodaten:" + this.isIgnoreGeoData());
	}

}		// class GPS

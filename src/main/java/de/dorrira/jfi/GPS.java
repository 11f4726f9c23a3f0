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

public class GPS {

	private String						Funktion;
	private String						Eingabedatei;
	private String						KommentarWaypoints;
	private String						Eingabeverzeichnis;
	
	private String						CharsetEingabe;
	private String						CharsetAusgabe;
	
	private String						SiestaVon;
	private String						SiestaBis;
	private String						MokkaVon;
	
	private String						DBNameGeonames;
	private String						DBNameReisen;
	
	
	// liest Kopf und Punkte eines Sygic-KML-Tracks
	private class SygicKml {
		
		private String[]				teile						= null;
		
		private	String					start						= "";
		private	String					ziel						= "";
		private	String					startTimeString				= "";				// dd.MM.yyyy HH:mm:ss
		private	String					startTimeFormatiert			= "";
		private	long					startTime					= 0l;
		private	boolean					startValid					= false;
		private	String					logDurationString			= "";				// 0h 1min 42s
		private	String					logDurationFormatiert		= "";
		private	long					logDuration					= 0l;
		private	long					endTime						= 0l;
		private	boolean					endValid					= false;
		private	String					endTimeFormatiert			= "";
		
		private	String					distance					= "";				// 0.158km
		private	String					maxSpeed					= "";				// 17.6km/h
		private	String					avgSpeed					= "";				// 5.8km/h
		
		private double					lon							= 0;
		private double					lat							= 0;
		private String					alt							= "";
		
		private String					time						= "";
		
		private	int						startPoints					= 0;				// erste Punktzeile in der KML-Datei
		private	int						endePoints					= 0;				// letzte Punktzeile in der KML-Datei
		
		private final					FGregorianCalendar	zeit	= new FGregorianCalendar();
		
		private boolean					rewriteKmlfile				= false;
		
		
		
		private	double					lastTrackLastLat			= -999d;
		private	double					lastTrackLastLon			= -999d;
																
		private	double					startLat					= 0d;
		private	double					startLon					= 0d;
		private	double					firstLat					= 0d;
		private	double					firstLon					= 0d;
																
		private	String					lastTrackZiel				= "-";
		private	double					abstandZuZielLastTrack		= 0;
		private	double					abstandZuLastPointLastTrack	= 0;
		private	double					abstandFirstPointZuStartPoint = 0;					// Dist first-Point/Start
		private	double					abstandFirstPointZuLastPointLastTrack = 0;			// Dist first-Point/last Point letzter Track
		
		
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
			
			// With no point rows nothing else is read; the times stay invalid and false is
			// returned.
			if (this.getEndePoints() <= this.getStartPoints()) {
				fProt.prot(kmlfile + " enthaelt keine Punkte");
			}
			else {
				
				KmlfileHatPunkte = true;
				
				if(GPS.this.getFunktion() .compareTo("KX") == 0
				|| GPS.this.getFunktion() .compareTo("MV") == 0
				
				|| GPS.this.getFunktion() .compareTo("KT") == 0) {
					
					
					// Start- und Endezeit werden aus dem Datei-Namen gelesen (yyMMdd_HHmm, Endezeit ab Stelle 12)

					s1 = kmlfile.substring(0, 11);
					dateFormat = new SimpleDateFormat("yyMMdd_HHmm");
					
					try {
						this.getZeit() .setTime(dateFormat.parse(s1));
						this.setStartTime(this.getZeit() .getTimeInMillis()) ;
						this.setStartTimeFormatiert(this.getZeit() .toGermanFormat()) ;
						this.setStartValid(true);
						
						s1 = kmlfile.substring(0, 7) + kmlfile.substring(12, 16);
						
						this.getZeit() .setTime(dateFormat.parse(s1));
						this.setEndTime(this.getZeit() .getTimeInMillis()) ;
						this.setEndTimeFormatiert(this.getZeit() .toGermanFormat()) ;
						
						this.setEndValid(true);
						
						this.setLogDuration(this.getEndTime() - this.getStartTime()); 
						this.setLogDurationFormatiert(Futi.formatDauerMilliSeconds(this.getStartTime(), this.getEndTime(), 'D'));
					}
					catch (ParseException e) {	}						// Format nicht erkannt
				}
				else {
					
					for(String s :  kml) {
						if(s .startsWith("<tr><td>Date</td><td>")
						&& s .length() > 42) {											// Spalte hat wirklich Inhalt
							
							this.setStartTimeString(s .substring(21, 40)) ;				// dd.MM.yyyy HH:mm:ss
							
							// The expected start is rebuilt from the file name yyMMdd_HHmmss as
							// dd.MM.20yy HH:mm:ss. Example: "240517_083015..." gives "17.05.2024
							// 08:30:15". The file name wins over the Date row, and a differing row
							// is rewritten.
							beginnCheck = kmlfile.substring(4, 6) + "." + kmlfile.substring(2, 4) + ".20" + kmlfile.substring(0, 2) + " " + kmlfile.substring(7, 9) + ":" + kmlfile.substring(9, 11) + ":" + kmlfile.substring(11, 13); 
							if(this.getStartTimeString() .compareTo(beginnCheck) != 0) {
								fProt.prot(kmlfile + " Beginn von " + this.getStartTimeString() + " auf " + beginnCheck + " korrigiert") ;
								
								this.setStartTimeString(beginnCheck) ;
								
								// zPos must match the index of s in kml; it is only incremented at
								// the end of each loop pass, so no branch may skip that step with
								// continue.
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
						if(s .startsWith("<tr><td>Duration</td><td>")
						&& s .length() > 26) {											// Spalte hat wirklich Inhalt, <td>...
							
							dauerCheck = s .substring(25) ;
							if(dauerCheck .startsWith("<")) {
								// A leading "<" in the value is dropped and logged. Rewriting the
								// row marks the file to be written back.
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
									
									// The duration is added to the start time, so the Date row
									// must come before the Duration row; otherwise startValid is
									// false and no end is computed.
									this.getZeit() .setTimeInMillis(this.getStartTime()) ;
									
									for(String s2 :  this.getTeile()) {				// fuer jeden Eintrag
										
										if 			(s2 .endsWith("s"))		{		// 6s || 16s
											// A part without a numeric prefix, such as a lone "s",
											// throws NumberFormatException, which is not caught
											// here.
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
										// The start of the following track, read from the first 17
										// characters of the next file name (yyMMdd_HHmmss), caps
										// the end of this one. On the last file, or a name that
										// does not parse, the catch allows 60 hours past the
										// computed end.
										endeMax = endeMaxFormat.parse(kmlfilenames[kmlfilenamesPos + 1] .substring(0, 17)) .getTime() ;	
									} catch (Exception e) {
										endeMax = this.getEndTime() + (60l*60*60*1000);			// +60h wenn kein Folgetrack da ist
									}
									// Both branches set endValid; the else branch additionally
									// clamps endTime and writes the corrected duration back into
									// the KML row.
									if (this.getEndTime() > this.getStartTime()
									&&	this.getEndTime() <= endeMax) {
										
										this.setEndValid(true);
									}
									else {
										
										this.setEndValid(true);
										
										if 		(this.getEndTime() > endeMax)	{ this.setEndTime(endeMax) ;		}		// Ende liegt hinter dem Beginn des Folgetracks
										else 									{											// Dauer nach Anzahl der Punkte, 3 Sekunden zwischen 2 Pp.
											// Without a usable duration the end is estimated from
											// the point count at 3 s per point and capped at
											// endeMax. Example: 120 point rows give 360000 ms,
											// i.e. six minutes after the start.
											this.setEndTime(Math.min(this.getStartTime() + (this.getEndePoints() - this.getStartPoints()) * 3000, endeMax)); 
										}
										
										fProt.prot(kmlfile + " Dauer von " + this.getLogDurationFormatiert() + " auf " + Futi.formatDauerMilliSeconds(this.getStartTime(), this.getEndTime()) + " korrigiert") ;
										
										kml .set(zPos, "<tr><td>Duration</td><td>" + Futi.formatDauerMilliSeconds(this.getStartTime(), this.getEndTime()) + "</td></tr>") ;
										
										this.setRewriteKmlfile(true) ;
									}
									// The formatted end still comes from the calendar, which holds
									// the unclamped sum of the duration parts, so after a
									// correction it can differ from endTime.
									this.setEndTimeFormatiert(this.getZeit() .toGermanFormat());
									this.setLogDuration(this.getEndTime() - this.getStartTime());
									this.setLogDurationFormatiert(Futi.formatDauerMilliSeconds(this.getStartTime(), this.getEndTime(), 'D')) ;
								}
							}
						}
					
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
						if(s .startsWith("<tr><td>Distance</td><td>")
						&& s .length() > 26) {											// Spalte hat wirklich Inhalt
							this.setTeile(s .substring(25) .split("<")) ;
							if(this.getTeile() .length > 0) {
								// The distance is turned into a decimal-comma string. A "km" value
								// loses its unit; any other unit loses one character and is padded
								// as metres to km. Example: "158m" gives "158" and then "0,158";
								// "5m" gives "0,005". Four or more digits stay unscaled.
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


						// The coordinates marker ends the header scan, so the header rows and
						// longitude/latitude must appear before it. The method returns at this
						// point with the distances to the previous track computed.
						if(s .indexOf("<coordinates>") >= 0) {					// Marker Beginn Coordinaten
							
							// A last latitude below -180 (initially -999) means there is no
							// previous track, so the distance stays 0.
							this.setAbstandZuLastPointLastTrack(this.getLastTrackLastLat() >= -180 ?
									Distance .distance(this.getLastTrackLastLat(), this.getLastTrackLastLon(), this.getStartLat(), this.getStartLon(), 'K', 6) : 0 ) ;													
							// Compares the previous track's destination text with this start text
							// using a fuzzy similarity, not a geographic distance.
							this.setAbstandZuZielLastTrack(Fuzzy .similarity(this.getLastTrackZiel(), this.getStart() )) ;
							
							return KmlfileHatPunkte ;
						}
					
						zPos++;
					}
				}
			}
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
	
		
		boolean getPoint(String s, int pos) {
			
			boolean							pointVorhanden						= false;
			
			
			this.initPoint();
			
			// Point rows are lon,lat[,alt]. A row with fewer than two fields leaves the -999
			// sentinels from initPoint and returns false.
			this.setTeile(s .split(","));
			if(this.getTeile() .length > 1) {
				this.setLat(Double .parseDouble(this.getTeile()[1])) ;
				this.setLon(Double .parseDouble(this.getTeile()[0])) ;
				pointVorhanden = true;
				// Only the point at index 0 sets the first point used for the distances in
				// printSteuerung.
				if(pos == 0) {
					this.setFirstLat(this.getLat()) ;
					this.setFirstLon(this.getLon()) ;
				}
			}
			this.setAlt(this.getTeile() .length > 2 ? this.getTeile()[2] : "");
			
			if(this.isStartValid() && this.isEndValid()) {
				this.getZeit() .setTimeInMillis(this.getStartTime()) ;
				// Spreads the log duration linearly over the point rows: point pos gets startTime
				// + pos * logDuration / (endePoints - startPoints). Example: 600000 ms over 200
				// rows puts pos 50 at +150000 ms. Runs only when both start and end are valid.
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
		 * Resets header text and validity flags for reuse on the next file. Times, coordinates and
		 * the previous-track values are not reset.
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
		 * -999 marks a point with no valid coordinates.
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
		 * Returns one value per line, in a fixed order. The header switch prepends labels; the
		 * header-only switch emits labels with no values. Short mode omits the last eight entries.
		 */
		String[] printSteuerung(boolean opKurz, boolean opMitHeader, boolean opNurHeader) {

			NumberFormat					nf									= NumberFormat.getInstance();
			NumberFormat					latLon								= NumberFormat.getInstance();
																		
			ArrayList<String>				aus									= new ArrayList<>() ;

			
			nf.setMaximumFractionDigits(3);
			nf.setMinimumFractionDigits(3);
			latLon.setMaximumFractionDigits(8);
			latLon.setMinimumFractionDigits(8);

			// The distances are recomputed on every call. If there is no previous track, the -999
			// sentinels feed the second distance unchecked.
			this.setAbstandFirstPointZuStartPoint(Distance.distance(this.getFirstLat(), this.getFirstLon(), this.getStartLat(), this.getStartLon(), 'K', 6)) ;
			this.setAbstandFirstPointZuLastPointLastTrack(Distance.distance(this.getLastTrackLastLat(), this.getLastTrackLastLon(), this.getFirstLat(), this.getFirstLon(), 'K', 6)) ;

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
		
			// Both row bounds are inclusive, hence +1.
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

	}											// class SygicKml

}		// class GPS

/*
 * Decodes binary Sygic travel logs and holds per-track values for KML tracks. For a binary log,
 * SygicLog.getHeader reads a fixed 21-byte header, several length-prefixed UTF-16LE strings, the
 * start coordinates and the point count. getPoint then decodes one point record per call and turns
 * the distance to the previous point into a smoothed speed, while adding to the running distance,
 * the maximum speed and the speed sum. Point times are offsets from the start time that getHeader
 * sets, so the header has to be read first. SygicKml mostly stores values; its setAzPoints picks
 * the range of coordinate lines from the outer GPS instance's getFunktion() code.
 */
package de.dorrira.jfi;
import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FGregorianCalendar;
import de.dorrira.jfi.Uti.FMath;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.Futi;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import javax.xml.bind.DatatypeConverter;

import net.java.frej.fuzzy.Fuzzy;

import org.geonames.utils.Distance;

/**
 * Outer type for the two inner classes; SygicKml.setAzPoints reads this instance's getFunktion()
 * result to decide how coordinate lines are found.
 */
public class GPS {

    /**
     * Per-track state for a KML track: header texts, start and end times with validity flags, the
     * inclusive index range startPoints..endePoints of coordinate lines, and values that compare
     * the track with the one before it.
     */
    private class SygicKml {

        private String[] teile;

        private String start = "";
        private String ziel = "";
        private String startTimeString = "";
        private String startTimeFormatiert = "";
        private long startTime = 0L;
        private boolean startValid = false;
        private String logDurationString = "";
        private String logDurationFormatiert = "";
        private long logDuration = 0L;
        private long endTime = 0L;
        private boolean endValid = false;
        private String endTimeFormatiert = "";
        private String distance = "";
        private String avgSpeed = "";
        private String maxSpeed = "";
        private double lon = 0.0d;
        private double lat = 0.0d;
        private String alt = "";
        private String time = "";

        private int startPoints = 0;
        private int endePoints = 0;

        private boolean rewriteKmlfile = false;

        /**
         * -999 is outside every valid latitude and longitude, so it marks that no last point of a
         * previous track is known yet; SygicLog uses the same value this way.
         */
        private double lastTrackLastLat = -999d;
        private double lastTrackLastLon = -999d;

        private double startLat = 0.0d;
        private double startLon = 0.0d;
        private double firstLat = 0.0d;
        private double firstLon = 0.0d;

        /**
         * "-" is the destination used when there is no previous track.
         */
        private String lastTrackZiel = "-";
        private double abstandZuZielLastTrack = 0.0d;
        private double abstandZuLastPointLastTrack = 0.0d;
        private double abstandFirstPointZuStartPoint = 0.0d;
        private double abstandFirstPointZuLastPointLastTrack = 0.0d;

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
         * For the functions KX, MV and KT every line of zeile is a point, so the range is
         * 0..size-1, and an empty list gives endePoints -1. Otherwise the points are the lines
         * strictly between the opening and closing coordinates tags. For example,
         * ["<Placemark>","<coordinates>","1,2,0","3,4,0","</coordinates>"] gives startPoints 2 and
         * endePoints 3. If a tag occurs more than once, its last occurrence wins. If a tag is
         * missing, the matching field keeps its earlier value. Both tags on one line i give
         * i+1..i-1, an empty range.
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
	} // class SygicKml

	/**
	 * Reads one binary log. Header values go into the track fields, and each point record
	 * overwrites the per-point fields. lastLat, lastLon, lastTimeStamp, lastSpeed, distance,
	 * maxSpeed and cumSpeed carry over from one point to the next.
	 */
	private class SygicLog {

		private String version = "";
		/**
		 * favorite, logDuration, logLength and lastMarkDistance come from the header as unsigned
		 * little-endian 32-bit values; logDuration is used as milliseconds.
		 */
		private long favorite = 0L;
		private String logType = "";
		private long logDuration = 0L;
		private long logLength = 0L;
		private long lastMarkDistance = 0L;
		private String start = "";
		private String ziel = "";
		private String startTimeString = "";
		/**
		 * Stays "-" when the header's destination-detail string has length 0.
		 */
		private String zielDetail = "-";
		private double startLon = 0.0d;
		private double startLat = 0.0d;
		private long pointCount = 0L;
		private long startTime = 0L;
		private String startTimeFormatiert = "";
		private String logDurationFormatiert = "";
		private String endTimeFormatiert = "";

		private double distance = 0.0d;
		private double maxSpeed = 0.0d;
		private double cumSpeed = 0.0d;

		/**
		 * These fields compare this track's start with the previous track: the distance in km from
		 * that track's last point, and a Fuzzy similarity value between its destination and this
		 * start.
		 */
		private double abstandZuZielLastTrack = 0.0d;
		private double abstandZuLastPointLastTrack = 0.0d;
		private double lastTrackLastLat = -999d;
		private double lastTrackLastLon = -999d;
		private String lastTrackZiel = "-";
		private double firstLat = 0.0d;
		private double firstLon = 0.0d;
		private double abstandFirstPointZuStartPoint = 0.0d;
		private double abstandFirstPointZuLastPointLastTrack = 0.0d;

		private double lon = 0.0d;
		private double lat = 0.0d;
		private long alt = 0L;
		private int timeAdd = 0;
		private double speed = 0.0d;
		private String signalQuality = "";
		private String speeding = "";
		private String gsmSignalQuality = "";
		private String internetSignalQuality = "";
		private String batteryStatus = "";
		private String time = "";
		private long timeStamp = 0L;
		/**
		 * speedCalc is the smoothed speed in km/h, speedCalcRaw the unsmoothed value from distance
		 * and time, and speedCalcText names the branch that limited it.
		 */
		private double speedCalc = 0.0d;
		double speedCalcRaw = 0.0d;
		String speedCalcText = "";

		/**
		 * One calendar is shared by getHeader and getPoint and changed by both, so every use sets
		 * its time first.
		 */
		private final FGregorianCalendar zeit = new FGregorianCalendar();
		private String speedString = "";
		double lastLon = 0.0d;
		double lastLat = 0.0d;
		/**
		 * -1 means no previous point yet, so getPoint computes no speed for the first point.
		 */
		long lastTimeStamp = -1L;
		/**
		 * History of up to five recent smoothed speeds; -1 marks an empty slot that the averaging
		 * skips.
		 */
		double[] lastSpeed = { -1d, -1d, -1d, -1d, -1d};

		SygicLog() {
		}

		/**
		 * Each byte becomes one code point. Java bytes are signed, so bytes from 0x80 up become
		 * negative ints, which new String(int[],int,int) rejects with IllegalArgumentException;
		 * text is produced only for bytes below 0x80.
		 */
		String byte2ANSI(byte[] b, int von, int laenge) {
			int[] intArray = new int[laenge];
			for (int i = 0; i < intArray.length; i++) {
				intArray[i] = b[i + von];
			} // for i
			return new String(intArray, 0, intArray.length);
		} // byte2ANSI

		/**
		 * Writes az bytes from von as two upper-case hex digits each. For example, 0x0A,0x1F gives
		 * "0A1F", or "0A 1F " with mitBlanks, where a blank follows every byte, including the
		 * last.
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
		 * laenge counts characters, so 2*laenge bytes are copied from von, two per UTF-16LE
		 * character.
		 */
		String byte2UTF16LE(byte[] b, int von, int laenge) {
			byte[] byteArray = new byte[laenge * 2];
			for (int i = 0; i < byteArray.length; i++) {
				byteArray[i] = b[i + von];
			} // for i
			return new String(byteArray, Charset.forName("UTF-16LE"));
		} // byte2UTF16LE

		/**
		 * Bytes b0 b1 b2 b3 go into positions 5,4,7,6 of a big-endian 8-byte buffer, so the value
		 * is b1,b0,b3,b2 read as one big-endian number. For example, 01 02 03 04 gives 0x02010403.
		 * The top four bytes stay 0, so the result is always between 0 and 4294967295. Each call
		 * writes a level-2 entry with the offset and buffer to FProt.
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
		 * Reads an unsigned 32-bit little-endian value. For example, 10 27 00 00 gives 0x2710 =
		 * 10000. With the top four bytes left 0, the result is never negative.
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
		 * The successive reads from sygicLog follow the file layout in order: the 21-byte header,
		 * then start, destination, start-time text and destination detail (each as a two-byte
		 * character count and its string), then start longitude, start latitude and point count at
		 * four bytes each. Only version "5FRT" is decoded further; any other version leaves every
		 * other field at its default.
		 */
		void getHeader(FFile sygicLog) {
			int len = 0;
			int startTimeCorrecture = 0;
			
			final DateFormat startTimeFormat = new SimpleDateFormat("yyMMdd_HHmmss");

			// Kopf: Version, Favorit, Logtyp, Dauer, Länge, letzte Markierungsentfernung
			byte[] b = sygicLog.inhaltToByteArray(21);
			// Header layout: bytes 0-3 version text, 4-7 favorite, byte 8 log type as hex, 9-12
			// duration, 13-16 length, 17-20 last mark distance.
			setVersion(byte2ANSI(b, 0, 4));
			if (getVersion().compareTo("5FRT") == 0) {
				setFavorite(forByteReverse2Long(b, 4));
				setLogType(byte2Hex(b, 8, 1, false));
				setLogDuration(forByteReverse2Long(b, 9));
				setLogLength(forByteReverse2Long(b, 13));
				setLastMarkDistance(forByteReverse2Long(b, 17));

				// The length counts characters, and the string read takes twice that many bytes
				// because UTF-16LE uses two per character.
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
				// startTime stays 0 when the start-time text fails to parse.
				if (getStartTime() > 0) {
					getZeit().setTime(getStartTime());
				}

				// The destination detail is optional; a length of 0 reads no string bytes and
				// leaves "-".
				len = twoByteReverse2Int(sygicLog.inhaltToByteArray(2), 0);
				if (len > 0) {
					setZielDetail(byte2UTF16LE(sygicLog.inhaltToByteArray(len * 2), 0, len));
				} // if
				// Coordinates are whole hundred-thousandths of a degree, with longitude stored
				// before latitude; for example, 1234567 becomes 12.34567.
				setStartLon(forByteReverse2Long(sygicLog.inhaltToByteArray(4), 0) / 100000d);
				setStartLat(forByteReverse2Long(sygicLog.inhaltToByteArray(4), 0) / 100000d);
				setPointCount(forByteReverse2Long(sygicLog.inhaltToByteArray(4), 0));

				// The end time is the start time plus logDuration in milliseconds. The int cast
				// limits the duration this addition handles to about 24.8 days.
				getZeit().setTimeInMillis(getStartTime());
				setStartTimeFormatiert(getZeit().toGermanFormat());
				getZeit().add(Calendar.MILLISECOND, (int) getLogDuration());
				setEndTimeFormatiert(getZeit().toGermanFormat());
				setLogDurationFormatiert(Futi.formatDauerMilliSeconds(getLogDuration()));

				// Distance in km ('K') from the previous track's last point to this start. The
				// -999 default, which is below -180, means no previous track and gives 0.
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
		 * Point record layout: bytes 0-3 longitude, 4-7 latitude, 8-11 altitude, 12-15 millisecond
		 * offset from the start time, 16-19 speed in the pair-swapped order divided by 1e8, and
		 * bytes 20-24 one status byte each as hex; b needs at least 25 bytes.
		 */
		void getPoint(byte[] b) {
			initPoint();
			setLon(forByteReverse2Long(b, 0) / 100000d);
			setLat(forByteReverse2Long(b, 4) / 100000d);
			setAlt(forByteReverse2Long(b, 8));
			setTimeAdd((int) forByteReverse2Long(b, 12));

			// The absolute point time is the header start time plus this point's offset, which is
			// why getHeader must run before any point.
			getZeit().setTimeInMillis(getStartTime());
			getZeit().add(Calendar.MILLISECOND, getTimeAdd());
			setTime(getZeit().toGermanFormat('G'));
			setTimeStamp(getZeit().getTimeInMillis());

			setSpeed(forByte2Long(b, 16) / 100000000d);
			// A diagnostic text holding the four speed bytes as hex and as signed decimal values.
			setSpeedString(byte2Hex(b, 16, 4, true) + "\t" + b[16] + "\t" + b[17] + "\t" + b[18] + "\t" + b[19]);

			setSignalQuality(byte2Hex(b, 20, 1, false));
			setSpeeding(byte2Hex(b, 21, 1, false));
			setGsmSignalQuality(byte2Hex(b, 22, 1, false));
			setInternetSignalQuality(byte2Hex(b, 23, 1, false));
			setBatteryStatus(byte2Hex(b, 24, 1, false));

			if (getlastTimeStamp() > 0) {
				double abstand = Distance.distance(getLastLat(), getLastLon(), getLat(), getLon(), 'K');
				// Example: 0.5 km in 60000 ms gives 3600000*0.5/60000 = 30 km/h. A time step of 0
				// or less gives 0 and no division.
				speedCalcRaw = ((getTimeStamp() - getlastTimeStamp()) <= 0) ? 0 : (3600000d * abstand / (getTimeStamp() - getlastTimeStamp())); // [km/h]
				double SumLastSpeed = 0d;
				int azLastSpeed = 0;
				for (double element : getLastSpeed()) {
					if (element >= 0d) {
						SumLastSpeed += element;
						azLastSpeed++;
					} // if 
				} // for element
				// Averages only the filled slots. For example, a raw speed of 40 with a recent
				// average of 30 falls into the 25-to-50 branch, whose band runs from 22.5 to 37.5.
				double avgLastSpeed = (azLastSpeed > 0) ? SumLastSpeed / azLastSpeed : speedCalcRaw;
				// Raw speeds up to 25 km/h are taken as-is. Faster values are clamped into a band
				// around the recent average that narrows as speed rises, and anything above 120 is
				// capped at 120. With an empty history the band is centred on the raw speed itself,
				// so the raw speed is taken.
				if (speedCalcRaw <= 25d) {
					setSpeedCalc(speedCalcRaw);
				} else if (speedCalcRaw <= 50d) {
					setSpeedCalc(FMath.checkRange(speedCalcRaw, 0.75d * avgLastSpeed, 1.25d * avgLastSpeed));
					speedCalcText = " <=50";
				} else if (speedCalcRaw <= 90d) {
					setSpeedCalc(FMath.checkRange(speedCalcRaw, 0.80d * avgLastSpeed, 1.20d * avgLastSpeed));
					speedCalcText = "<=90";
				} else if (speedCalcRaw <= 120d) {
					setSpeedCalc(FMath.checkRange(speedCalcRaw, 0.90d * avgLastSpeed, 1.10d * avgLastSpeed));
					speedCalcText = "<=120";
				} else {
					setSpeedCalc(120d);
					speedCalcText = ">120";
				} // if 
				// The total distance adds the measured step distance, while the maximum and the
				// sum use the smoothed speed.
				setDistance(getDistance() + abstand);
				setMaxSpeed(Math.max(getMaxSpeed(), getSpeedCalc()));
				cumSpeed += getSpeedCalc();
				// Only computed speeds enter the history, not the 0 of the first point.
				updateLastSpeed();
			} // if getlastTimeStamp

			// Stores this point's time and position, which the next call uses for its time step
			// and distance.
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
		 * Gives latitude, longitude, altitude, time and smoothed speed joined by sep. The speed
		 * has exactly two decimals in the default locale's format, for example "37,50" under a
		 * German locale.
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
		 * Clears only the current point's fields. The previous-point values, the speed history and
		 * the running totals are kept, because the next point's speed and distance depend on them.
		 * speedCalcText goes back to "", which speeds up to 25 km/h keep.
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

	} // class SygicLog

} // class GPS

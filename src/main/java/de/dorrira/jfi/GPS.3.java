/*
 * Keeps the values of one GPS track and its current point in the inner record class, which reads
 * them through accessor calls and renders them as text lines. One renderer lists the point's
 * fifteen values. The other renders the track summary: it first recomputes and stores two
 * distances and then formats everything with fixed decimals. The record also reads two stored
 * bytes as an unsigned number and shifts calculated speeds into a five-slot window. The static
 * helpers do not touch that state: they render bytes as hex, replace the fourth field of a
 * tab-separated line, join place names into a German route phrase, pick or combine place-name
 * variants and build a weather suffix from a database row.
 */
package de.dorrira.jfi;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import java.nio.ByteBuffer;
import java.sql.ResultSet;
import java.text.NumberFormat;
import java.util.ArrayList;

import javax.xml.bind.DatatypeConverter;

import org.geonames.utils.Distance;

// Holds a nested log-record class that keeps the values of one GPS track point and its summary,
// formats them as text lines, and offers small helpers for hex conversion, place-name formatting
// and weather text.
public class GPS {

    /**
     * Non-static private inner class, so each instance belongs to an enclosing GPS object; header
     * fields hold whole-track values and waypoint fields hold the current point, all plain mutable
     * state set one value at a time.
     */
    private class SygicLog {
        // Werte der Header-Daten
        //  --> Identifikation der Tracks bzw. Logfiles
        private String version = "";
        private long favorite = 0;
        private String logType = "";
        private long logDuration = 0;
        private long logLength = 0;
        private long lastMarkDistance = 0;
        private String start = "";
        private String ziel = "";
        private String startTimeString = "";
        private String zielDetail = "-";
        private double startLon = 0;
        private double startLat = 0;
        /**
         * Divisor for the AverageSpeed line in printSteuerung, so it must count the same points
         * whose values were summed into cumSpeed.
         */
        private long pointCount = 0;
        private long startTime = 0;
        private String startTimeFormatiert = "";
        private String logDurationFormatiert = "";
        private String endTimeFormatiert = "";
        // Werte aus der Statistik-Zeile des Tracks
        private double distance = 0;
        private double maxSpeed = 0;
        /**
         * Summed value that printSteuerung divides by pointCount to print the average; it is used
         * there directly as a field.
         */
        private double cumSpeed = 0;
        // Abstand zu vorherigem Ziel/Startpunkt
        private double abstandZuZielLastTrack = 0;
        private double abstandZuLastPointLastTrack = 0;
        // Koordinaten des vorherigen Tracks
        private double lastTrackLastLat = -999;
        private double lastTrackLastLon = -999;
        /**
         * Like zielDetail, starts as "-", which the summary prints when no value was set.
         */
        private String lastTrackZiel = "-";
        // Koordinaten des ersten moeglichen Punkts des Tracks
        private double firstLat = 0;
        private double firstLon = 0;
        private double abstandFirstPointZuStartPoint = 0;
        private double abstandFirstPointZuLastPointLastTrack = 0;
        // Waypoint/Coordinate Informationen:
        private double lon = 0; // GPS Koordinaten des Punktes
        private double lat = 0;
        private long alt = 0;
        private int timeAdd = 0;
        private double speed = 0;
        private String signalQuality = "";
        private String speeding = "";
        private String gsmSignalQuality = "";
        private String internetSignalQuality = "";
        private String batteryStatus = "";
        private String time = ""; // als lesbarer String
        private long timeStamp = 0;
        private double speedCalc = 0;
        String speedCalcText = "";
        private String speedString = "";
        // Variablen und Hilfs-Methoden für TimeStamp berechnen
        double lastLon = 0;
        double lastLat = 0;
        /**
         * Starts at -1 while no earlier timestamp is stored.
         */
        long lastTimeStamp = -1;
        // Werte für glatte Geschwindigkeitsabschaetzung
        double[] lastSpeed = {-1.0, -1.0, -1.0, -1.0, -1.0};

        // Punkte-Info dieses Elements formattieren
        String[] printPoint(boolean mitHeader) {
            // Builds fifteen lines in a fixed order, one per point value; with mitHeader false
            // only the bare values remain, so the position of a line is the only key to its value.
            // Doubles are appended by plain string concatenation, so unlike the summary they carry
            // no fixed number of decimals.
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
            // Default form: the full 29-line summary with labels and values.
            return printSteuerung(false, true, false);
        }

        String[] printSteuerung(boolean kurz, boolean mitHeader, boolean nurHeader) {
            // Both formats use the default locale, so separators depend on it; e.g. 12.5 prints as
            // 12.500 under an English locale and 12,500 under a German one. Distances and speeds
            // get exactly three decimals, coordinates exactly eight.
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

            // Both distances above are recomputed and stored on every call, so the summary
            // reflects the current first, start and previous-track coordinates, and the stored
            // fields change even when only labels are printed.
            ArrayList<String> aus = new ArrayList<String>();

            // Each line is the label when mitHeader is set plus the value unless nurHeader is set;
            // mitHeader false with nurHeader true yields empty strings but the same line count.
            // These first sixteen lines make up the short form.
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
            // Double division: cumSpeed 450 over 9 points prints 50.000; with pointCount 0 it does
            // not throw but gives NaN or Infinity.
            aus.add((mitHeader ? "AverageSpeed     :" : "") + (nurHeader ? "" : nf.format(cumSpeed / getPointCount())));
            aus.add((mitHeader ? "MaxSpeed         :" : "") + (nurHeader ? "" : nf.format(getMaxSpeed())));
            aus.add((mitHeader ? "LogLength        :" : "") + (nurHeader ? "" : getLogLength()));
            // The long form adds thirteen lines, 29 in total; LastLon and LastLat show the current
            // point's coordinates.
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

            // Puts the byte at von in the lowest position and the next byte above it, leaving the
            // top two bytes zero, so the big-endian read returns the two bytes as a little-endian
            // unsigned value from 0 to 65535. Example: b[von]=0x34 and b[von+1]=0x12 give
            // 0x00001234, i.e. 4660. von+1 must lie inside b, else ArrayIndexOutOfBoundsException.
            bytes[3] = b[von];
            bytes[2] = b[von + 1];

            // The hex text passed here is the padded four-byte buffer, 00001234 in the example
            // above, and is built on every call before the value is read.
            FProt.instance().prot(von + ", Hex: " + Integer.toHexString(von) + ", HexString: " + DatatypeConverter.printHexBinary(bytes), 2);

            ByteBuffer buffer = ByteBuffer.wrap(bytes);

            // A wrapped ByteBuffer reads big-endian by default, which the reversed placement above
            // relies on.
            return buffer.getInt();
        }

        /**
        * Rollierende Speicherung der letzten Geschwindigkeiten um
        * Geschwindigkeitsberechnung stabiler zu machen.
        */
        void updateLastSpeed() {
            // Shifts each entry one slot toward index 0, dropping the oldest; the -1.0 start
            // values stay at the front until five speeds have been stored, marking slots with no
            // data yet.
            for (int i = 0; i < lastSpeed.length - 1; i++) {
                lastSpeed[i] = lastSpeed[i + 1];
            }

            // The newest value goes last, so call this after the point's calculated speed is set.
            // Example: starting empty, adding 50 then 60 gives {-1, -1, -1, 50, 60}.
            lastSpeed[lastSpeed.length - 1] = getSpeedCalc();
        }
    }

    /**
     * Renders az bytes from offset von as two uppercase hex digits each; with mitBlanks every
     * byte, the last included, is followed by a space. Example: {0x0A, 0xFF}, von 0, az 2, true
     * gives "0A FF ". az 0 returns an empty string, and a range past the array end throws.
     */
    static String byte2Hex(byte[] b, int von, int az, boolean mitBlanks) {
        // One reused one-byte buffer lets printHexBinary convert a single byte per pass.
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
        // String.split drops trailing empty fields, so a line ending in tabs may count fewer
        // fields than it has separators.
        String[] teile = in.split("\t");
        String aus = in;
        // Only lines with at least three fields are rebuilt: fields 0 to 2 are kept, the timestamp
        // becomes field 3, field 4 is kept if present and anything after field 4 is dropped.
        // Example: a, b, c, old, e, f joined by tabs becomes a, b, c, new, e. With exactly three
        // fields the result ends in a tab after the timestamp; shorter lines come back unchanged.
        if (teile.length > 2) {
            aus = teile[0] + "\t" + teile[1] + "\t" + teile[2] + "\t" + timeStamp + "\t"
                    + ((teile.length > 4) ? teile[4] : "");
        }

        return aus;
    }

    private static String formatiereOrte(String[] orte) {
        // Joins place names into a German route phrase: the last name follows nach, the one before
        // it und, and earlier ones follow über, separated by commas. Examples: {A} gives nach A,
        // {A, B} gives über A nach B, {A, B, C, D} gives über A, B und C nach D. An empty array
        // gives an empty string; a null array throws NullPointerException.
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

    private static String formatiereOrtundOrtsteil(String ort, String ortsteilIn, char art) {
        String ortAus = "";
        // An ortsteil equal to ort ignoring case counts as absent, so the same name is never
        // printed twice. Both arguments must be non-null, since compareToIgnoreCase and length()
        // are called on them.
        String ortsteil = (ort.compareToIgnoreCase(ortsteilIn) == 0) ? "" : ortsteilIn;
        // 'M' joins with a hyphen, 'T' prefers the ortsteil, 'U' puts ort in brackets after the
        // ortsteil, and any other char prefers ort. Example: Berlin, Mitte, 'U' gives Mitte
        // (Berlin); Berlin, berlin, 'M' gives Berlin.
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
                // When ort is empty the ortsteil is used; if both are empty the result is empty.
                ortAus = (ort.length() > 0) ? ort : ortsteil;
                break;
        }

        return ortAus;
    }

    private static String getErstenOrt(String ort1, String ort2, String ort3, String ort4, String ort5, String ort6) {

        String ortAus = "";

        // Checks the six arguments in order and returns the first that is non-null and non-empty;
        // if all are null or empty the result is an empty string. Example: null, "", Bonn, Köln
        // gives Bonn.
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
        // Each column is read in its own try block, so a missing column, or an SQL NULL on which
        // length() throws, leaves out only that part while the others are still added.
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
            // The later parts each begin with a comma and are appended in the fixed order Regen,
            // Hoechsttemperatur, Tiefsttemperatur.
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

        // A non-empty result gets a leading comma. Example with all four columns: ", Sonne: 80
        // (%), Regen: 10 (%), Hoechsttemperatur: 25, Tiefsttemperatur: 12"; with no usable column
        // it stays empty.
        if (wetterDaten.length() > 0)
            wetterDaten = ", " + wetterDaten;

        return wetterDaten;
    }

}

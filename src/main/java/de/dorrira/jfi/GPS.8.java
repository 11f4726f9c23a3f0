package de.dorrira.jfi;

import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FGregorianCalendar;
import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class GPS {//NOSONAR
   private String Funktion;
   private String Eingabedatei;
   private String KommentarWaypoints;
   private String Eingabeverzeichnis;
   private String CharsetEingabe;
   private String CharsetAusgabe;
   private String SiestaVon;
   private String SiestaBis;
   private String MokkaVon;
   private String DBNameGeonames;
   private String DBNameReisen;
   private String DBNameFotos;
   private String MokkaBis;
   private String Ausgabedatei;
   private String GeoDataArt;
   private String OrtAnordnung;
   private int    KorrekturZeitPOI;
   private int    KorrekturZeitTrack;
   private int    BreakDauer;
   private int    ReduceFaktor;
   private int    AbstandPunkte;
   private int    AbstandPunkteMeter;
   private int    RundenPOIs;
   private int    RundenPOIsMinuten;
   private int    RundenEtappe;
   private int    RundenEtappeMinuten;
   private int    Waypoints;
   private int    GeoDataAbSpalteAbEins;
   private int    GeoDataAbSpalte; // Index beginnt bei 0 fuer die erste Spalte
   private int    AbstandStadtGross;
   private int    AbstandStadtMittel;
   private int    AbstandStadtKlein;
   private int    EinwohnerStadtGross10T;
   private int    EinwohnerStadtMittel1T;
   private int    EinwohnerStadtKlein100;
   private int    EinwohnerStadtKlein;
   private int    EinwohnerStadtGross;
   private int    EinwohnerStadtMittel;
   private int    POIs;
   private final String[][] ArgTabDefault;
   private String[][] ArgTab;

   /**
    * Marks pauses in a track table whose column 3 holds the timestamp, column 5 the POI text and
    * column 7 the seconds since the previous point. The table must have at least one row, because
    * the first and last rows are written before the loop. When wayPoints is null, no waypoints are
    * collected and pause texts get no duration.
    */
   private void findAndMarkPause(final String[][] csv, final ArrayList<String> wayPoints) {
      final DateFormat          dateFormat         = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      final FGregorianCalendar  lastZeitpunkt      = new FGregorianCalendar();
      final FGregorianCalendar  zeitpunkt          = new FGregorianCalendar();
      final FGregorianCalendar  nextZeitpunkt      = new FGregorianCalendar();
      int                       zeitDifferenzInMinuten = 0;

      // For these functions, a point standing alone in time is not ignored. It can then close a
      // pause like any other point.
      if (getFunktion().compareToIgnoreCase("E3") == 0 || getFunktion().compareToIgnoreCase("GS") == 0 ||
         getFunktion().compareToIgnoreCase("GGS") == 0 || getFunktion().compareToIgnoreCase("GGSH") == 0) {
         setFreistehendePunktePruefen(false);
      }

      boolean pauseAktiv      = false;
      int     posPauseBeginn  = 0;
      // The first and last rows keep these labels, because the loop only reads their times and
      // never clears column 5.
      csv[0][5] = "Start";               // Trackanfang
      if (wayPoints != null) {
         wayPoints.add(FString.stringArrayToString(csv[0], "\t", 6) + "\t1"); // Trackanfang als Wegpunkt
      }
      csv[csv.length - 1][5] = "Ende";   // Trackende

      for (int i = 0; i < csv.length; i++) {
         if (i == 0) {
            try {
               // A parse failure leaves the calendar at its previous value. The next row then
               // re-parses its predecessor anyway.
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
               // Whole minutes, truncated. For example, 10:00:00 to 10:29:59 gives 29.
               zeitDifferenzInMinuten = (int) ((zeitpunkt.getTimeInMillis() - lastZeitpunkt.getTimeInMillis()) / 60000);
            } catch (@SuppressWarnings("unused") final Exception e) {
               // -1 stays below any break duration of zero or more, so an unparsable row never
               // starts or ends a pause.
               zeitDifferenzInMinuten = -1;
            }

            // This is computed even when parsing failed, so it may use times left over from
            // earlier rows.
            csv[i][7] = "" + ((zeitpunkt.getTimeInMillis() - lastZeitpunkt.getTimeInMillis()) / 1000);

            if (zeitDifferenzInMinuten >= getBreakDauer()) {
               // Zeitdifferenz zum letzten Punkt mindestens so lang wie die Pausendauer
               if (!pauseAktiv) {
                  // The pause start is taken only when no pause is open. After a chain of ignored
                  // singular points, the pause therefore starts before the first of them.
                  posPauseBeginn = i - 1;
               }
               // A point with a break both before and after it is a lone fix. It is marked and the
               // pause stays open, so that the next real point closes it.
               if (isFreistehendePunktePruefen() && (int)((nextZeitpunkt.getTimeInMillis() - zeitpunkt.getTimeInMillis()) / 60000) >= getBreakDauer()) {
                  // zeitlich singulaerer Punkt
                  csv[i][5] = "ignore";
                  FProt.instance().prot(csv[i][0] + ", " + csv[i][1] + ", " + csv[i][3] + ", ignoriert (zeitlich singulaerer Punkt)");
                  pauseAktiv = true;
               } else {
                  final String[] pausenart = getPausenart(lastZeitpunkt, zeitpunkt, wayPoints != null);
                  // The codes are compared as strings, so this ordering holds only for
                  // single-digit settings: "1" to "4" against Waypoints and POIs. If neither
                  // setting reaches the code, no pause is marked and pauseAktiv keeps its value.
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
      
      // Checking is always switched back on, so the override at the top lasts for one call only.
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
    * Builds a name from the first and last track point times, shifted by KorrekturZeitTrack hours.
    * If both start with the same 6 characters, only the rest of the end time is appended.
    * Otherwise the two times are joined with "_". Both strings must be at least 6 characters long.
    */
   private String getBeginnEnde(final ArrayList<String> gpx) {
      String         name        = "";
      String         bis         = "";
      boolean        inTrackPoint = false;
      final DateFormat     dateFormat   = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      final FGregorianCalendar zeit       = new FGregorianCalendar();
      for (final String element : gpx) {
         // indexOf must be greater than 0, so a tag at column 0 is not recognised. Lines are
         // expected to be indented.
         if (element.indexOf("<trkpt")>0) {
            inTrackPoint = true;
         }
         if (inTrackPoint && (element.indexOf("<time>")>0)) {
            try {
               // Reads 20 characters, starting 8 characters after the start of "<time>".
               zeit.setTime(dateFormat.parse(element.substring(element.indexOf("<time>")+8, element.indexOf("<time>")+28).replace('T',' ')));
               zeit.add(Calendar.HOUR, getKorrekturZeitTrack());
               name = zeit.toGermanFormat('R');
            }
            catch (@SuppressWarnings("unused") final ParseException e) {
               // Beginn bleibt leer
            }
            // Stops after the first time found, even if it could not be parsed.
            break;
         }
      }
      inTrackPoint = false;
      // Scans backwards from the end, so the last track point closing tag is found first.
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
    * Fills empty geo columns of a .csv or .txt track with offline or online lookups. The table is
    * written back into the input file, using the output charset.
    */
   private void getGeoData() {
      final FDatei.DateinamenTeile dateinameEingabe = FDatei.instance().zerlegeDateiname(getEingabedatei());
      final FProt   fProt = FProt.instance();
      if ((dateinameEingabe.getExtend().compareToIgnoreCase("csv") != 0) && (dateinameEingabe.getExtend().compareToIgnoreCase("txt") != 0)) {
         fProt.prot(getEingabedatei() + " ist keine Datei mit Endung .csv oder .txt");
      } else {
         // The parameter counts from one and the index from zero. For example, 5 gives index 4.
         setGeoDataAbSpalte(getGeoDataAbSpalteAbEins() - 1);
         // The width of 18 plus the offset leaves room for the geo columns after the starting
         // column.
         final String[][] csv = FString.convertStringArrayToTabelle(new FFile(getEingabedatei()).inhaltToStringArray(getCharsetEingabe()), 18+getGeoDataAbSpalte(), "\t");
         if (csv.length != 0) {
            int azGot = 0;
            for (int i = 0; i < csv.length; i++) {
               // Only rows whose four geo columns are all empty get a lookup, unless
               // isIgnoreGeoData forces one for every row.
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
                  // Only rows where the lookup filled at least one of the four columns are
                  // counted.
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
    * Replaces the height in column 2 of every row and counts the rows whose text changed. The
    * function "HN" is passed on as a flag.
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

   private void getKoordinaten4CSVTracks() {
      final FProt      fProt        = FProt.instance();
      final String[][] in = FString.convertStringArrayToTabelle(new FFile(getEingabedatei()).inhaltToStringArray(getCharsetEingabe()), 9, true);
      String lastBreite = "";
      String lastLaenge = "";
      String hoehe;
      int        koordGefunden      = 0;
      int        koordNichtGefunden = 0;
      int        koordKopiert       = 0;
      // Kept false, so rows that already have columns 0, 1 and 7 are always copied without a
      // lookup.
      final boolean forceGetAll  = false;
      final ArrayList<String>ausgabe = new ArrayList<>();
      for (int i = 0; i < in.length; i++) {
         if ((in[i][0].trim().length() > 0) && (in[i][1].trim().length() > 0) && (in[i][7].trim().length() > 0) && !forceGetAll) {
            ausgabe.add(in[i][0] + "\t" + in[i][1] + "\t0\t" + in[i][3].replace(" ", "T") + "\t0\t" + in[i][7] + " " + in[i][5] + " " + in[i][8] + " " + in[i][6]);
            koordKopiert++;
         } else {
            // Suche in der Naehe des zuletzt gefundenen Punktes
            final String[] koord = Futi.getGeoKoordinaten(in[i][5].trim().replaceAll(" ", "%20"), in[i][4], "0.5", lastBreite, lastLaenge, "500");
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
               // The height is stored with a decimal comma in the input table. The output line
               // carries it unchanged in koord[5].
               in[i][6] = hoehe.replace(".", ",");
               in[i][7] = koord[3];
               in[i][8] = koord[4];
               lastBreite = koord[0];
               lastLaenge = koord[1];
            }
         }
      }
      // The input file is overwritten with the found coordinates, so a later run copies these rows
      // instead of searching again.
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
    * Returns the three letters of "OMTU" other than OrtAnordnung, ignoring case. For example, "M"
    * gives O, T, U. OrtAnordnung must be exactly one of those letters, or the array overflows.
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
    * Returns a text and a code: 1 for overnight, 2 for siesta, 3 for coffee break, 4 for any other
    * pause. Siesta and coffee are decided by the midpoint of the pause, compared as a 'Y'-format
    * string against the configured time windows.
    */
   private String[] getPausenart(final FGregorianCalendar letzterZeitpunkt, final FGregorianCalendar zeitpunkt, final boolean mitDauer) {
      final String []           art = new String[]{"Pause","4"};
      // This is the midpoint. For example, 12:00 to 14:00 gives 13:00.
      final FGregorianCalendar  zeitPunktCheck = new FGregorianCalendar(letzterZeitpunkt.getTimeInMillis() + ((zeitpunkt.getTimeInMillis() - letzterZeitpunkt.getTimeInMillis()) / 2)); // Zeitpunkt in der Mitte der Pause
      final String              zeitCheck      = zeitPunktCheck.toGermanFormat('Y');
      // A later 'C'-format date means the pause spans a change of day. This check wins over both
      // time windows.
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
      // Overnight stops get no duration. Other pauses get hours with at most one decimal in the
      // default locale. For example, 5400000 ms gives 1.5.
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
}

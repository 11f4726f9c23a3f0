package de.dorrira.jfi.Uti;

import de.dorrira.jfi.Benutzerwerte;
import java.nio.charset.Charset;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedMap;

public class Futi {
  /** Ermittelt Anzahl der Waypoints/&lt;rtept&gt; und traegt sie in die Reise-DB ein
   * @return int[] {anzahlIst, anzahl ohne Start/Ende} in Einzelteilen als statistische Info
   */
  public static int[] extraktWaypoints(String [] gpxZeilen, String name, String nameReiseDB) {
  FProt fProt = FProt.instance();
  Statement DBStatement = FDB.createDBStatement(nameReiseDB);
  String nameBase = name.lastIndexOf('.')>0 ? name.substring(0,name.lastIndexOf('.')) : name;
  String [] work = {""};
  String waypointStart="<wpt ", routepointStart="<rtept ", waypointEnde="</wpt>", routepointEnde="</rtept>";
  boolean waypointOpen = false, insertWegpunkt = false;
  int waypointAnzahlIst = 0, waypointCount = 0;
  String waypointLatitude = "";
  String waypointLongitude = "";
  String waypointAltitude = "";
  String waypointTime = "";
  String waypointName = "";
  String waypointDescription = "";
  String waypointStichworte = "";
  String waypointKennung = "0";       // Index in pauseArt: 0 Merker, 1 Uebernachtung, 2 Siesta, 3 Mokkatrinken, 4 Pause
  String waypointUrsprung = "";       // T fuer Wpt; R fuer Rtept; P fuer Wpt ohne Zeit
  String waypointErstellungsart = "A";   // A Standard, W Waypoint ohne Zeit, M Merker
  String waypointTagSqlite = "";
  String waypointUhrzeitSqlite = "";
  FGregorianCalendar zeit = new FGregorianCalendar();
  DateFormat dateTimeFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  String [] pauseArt = {"Merker", "Übernachtung", "Siesta", "Mokkatrinken", "Pause"};
  for (int g = 0; g < gpxZeilen.length ; g++) {
    String gpxZeile = gpxZeilen[g];
    if ((gpxZeile.indexOf(waypointEnde)>=0 || gpxZeile.indexOf(routepointEnde)>=0) && waypointOpen) {  // Ende erreicht, abspeichern!
      if (!waypointLatitude.isEmpty() && !waypointLongitude.isEmpty() && !waypointName.isEmpty()) {
        waypointAnzahlIst++;
        if (waypointName.indexOf(" Start")>=0 || waypointName.indexOf(" Ende")>=0) {
          ; // Start/Ende ignorieren!
        } else {
          waypointCount++;
          work = FDB.resultSet2StringArray(FDB.executeQuery(DBStatement, "SELECT EXISTS (SELECT 1 FROM POI WHERE Latitude="+waypointLatitude+" and Longitude="+waypointLongitude+")",2));
          if (work[0].startsWith("0")) {  // bisher noch nicht in DB
            try {
              String [] geoDaten = getGeoDataOnline(Double.parseDouble(waypointLatitude), Double.parseDouble(waypointLongitude), 0.5);
              zeit.setTimeToNow();
              ArrayList<String> poiWerte = new ArrayList<String>();
              poiWerte.add(waypointLatitude);
              poiWerte.add(waypointLongitude);
              poiWerte.addAll(Arrays.asList(geoDaten));
              poiWerte.add(zeit.toGermanFormat('Q'));
              executeUpdateMitWerten(DBStatement, "INSERT INTO POI (Latitude,Longitude,CountryId,Country,State,Bezirk,Landkreis,City,Location,Altitude,POI1,POI2,POI3,POI4,POI5,Street1,Street2,Street3,Street4,Street5,UpdateTimestamp) "+
                                             " VALUES ("+String.join(",", Collections.nCopies(poiWerte.size(), "?"))+")", poiWerte.toArray(new String[0]));
            } catch (NumberFormatException e) {}
          } else {   // Stichworte aus POIPlus holen
            work = FDB.resultSet2StringArray(FDB.executeQuery(DBStatement, "SELECT Stichworte FROM POIPlus WHERE Latitude="+waypointLatitude+" and Longitude="+waypointLongitude,2));
            waypointStichworte = work[0].replaceAll("\t","").replaceAll("&","").replaceAll("  "," ").replaceAll("  "," ").replaceAll("  "," ").replaceAll("  "," ");
          }
          insertWegpunkt = true;
          zeit.setTimeToNow();
          if (waypointUrsprung.charAt(0)=='T' && waypointTime.isEmpty()) {
            waypointUrsprung = "P";
            waypointErstellungsart = "W";
          }
          if (waypointUrsprung.charAt(0)=='R' || waypointUrsprung.charAt(0)=='P') { // Eintragen beschraenken, wg. mehrfach uebertragen
            work = FDB.resultSet2StringArray(FDB.executeQuery(DBStatement, "SELECT EXISTS (SELECT 1 FROM Wegpunkt WHERE Latitude="+
                waypointLatitude+" AND Longitude="+ waypointLongitude+" AND (Ursprung='R' OR Ursprung='P'))",2));
            insertWegpunkt = work[0].startsWith("0");
            if (insertWegpunkt) {   // noch kein Eintrag mit Ursprung R oder P vorhanden
              waypointTime = zeit.toGermanFormat('Q');
              waypointName        = !waypointName.isEmpty() && waypointName.length()>=2        ? waypointName        : pauseArt[Integer.parseInt(waypointKennung)];
              waypointDescription = !waypointDescription.isEmpty()     ? waypointDescription : waypointName;
              waypointTagSqlite   = "nicht vorhanden, da nicht aus normaler Track";
              waypointUhrzeitSqlite = "nicht vorhanden, da nicht aus normaler Track";
            }
          }
          if (insertWegpunkt) {
            waypointName = waypointName.trim();
            waypointDescription = waypointDescription.trim();
            if (waypointDescription.isEmpty() && waypointTime.length()>18) {
              try {
                zeit.setTime(dateTimeFormat.parse(waypointTime.replace('T',' ').replace('Z',' ')));
                zeit.roundTimetoMinutes(15);
                waypointDescription = (waypointKennung.charAt(0)<='1' ? zeit.toGermanFormat('f') : zeit.toGermanFormat('F')) + " " + pauseArt[Integer.parseInt(waypointKennung)];
              } catch (ParseException e) {}
            }
            executeUpdateMitWerten(DBStatement, "INSERT OR IGNORE INTO Wegpunkt (Latitude,Longitude,Altitude,GPSTime,Name,NameOrtVonPOI,Description,DescriptionOrtVonPOI,Kommentar,"+
                   "Kennung,Ursprung,Erstellungsart,Tag,Uhrzeit,Stichworte,UpdateTimestamp) "+
                   " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                   waypointLatitude, waypointLongitude, waypointAltitude, waypointTime,
                   waypointName, (!waypointName.endsWith("h)") && waypointName.endsWith(")") && waypointName.indexOf("Sonne:")<=0 ? "" : "x"),
                   waypointDescription, (!waypointDescription.endsWith("h)") && waypointDescription.endsWith(")") ? "" : "x"),
                   nameBase, waypointKennung, waypointUrsprung, waypointErstellungsart,
                   waypointTagSqlite, waypointUhrzeitSqlite, waypointStichworte, zeit.toGermanFormat('B'));
          }
        }
      }
      waypointLatitude = "";       // Werte zuruecksetzen
      waypointLongitude = "";
      waypointAltitude = "";
      waypointTime = "";
      waypointName = "";
      waypointDescription = "";
      waypointStichworte = "";
      waypointKennung = "0";
      waypointUrsprung = "";
      waypointErstellungsart = "A";
      waypointTagSqlite = "";
      waypointUhrzeitSqlite = "";
      waypointOpen = false;         // waypoint abgeschlossen
    }
    if (gpxZeile.indexOf(waypointStart)>=0 || gpxZeile.indexOf(routepointStart)>=0) {
      waypointUrsprung = gpxZeile.indexOf(routepointStart)>=0 ? "R" : "T";
      waypointOpen = true;         // waypoint faengt gerade an
      String [] teile = gpxZeile.trim().split(" ");
      if (teile.length > 2) {
        for(int i=1; i<=2; i++) {
          if (teile[i].startsWith("lat=")) {
            work = teile[i].split("\"");
            waypointLatitude = clearGrad(work[1]);
          }
          if (teile[i].startsWith("lon=")) {
            work = teile[i].split("\"");
            waypointLongitude = clearGrad(work[1]);
          }
        }
      }
    }
    if (waypointOpen) {
      if (gpxZeile.indexOf("<ele>")>=0 && gpxZeile.indexOf("</ele>")>=0) { // 	<ele>1253.58</ele>
        String [] teile = gpxZeile.split("<");
        if (teile.length>1) {
          waypointAltitude = teile[1].substring(4);
          waypointAltitude = waypointAltitude.indexOf(".")>0 ? waypointAltitude.substring(0,waypointAltitude.indexOf(".")) : waypointAltitude;
        }
      }
      if (gpxZeile.indexOf("<time>")>=0 && gpxZeile.indexOf("</time>")>=0) { // <time>2013-03-29T12:53:58Z</time>
        String [] teile = gpxZeile.split("<");
        if (teile.length>1) {
          waypointTime = FString.verkuerzeString(teile[1].substring(5),19);
          waypointTagSqlite = waypointTime.substring(0,10);
        }
      }
      if (gpxZeile.indexOf("<name>")>=0 && gpxZeile.indexOf("</name>")>=0) {
        int pos = gpxZeile.indexOf("<name>");
        waypointName   = gpxZeile.substring(pos+6, gpxZeile.indexOf("</name>")).trim();
        if ((waypointName.length()==1) && (waypointName.charAt(0)>='0' && waypointName.charAt(0)<='4')) { // Merker in GPX
          waypointErstellungsart = "M";
          waypointKennung = waypointName.trim();
          try {
            zeit.setTime(dateTimeFormat.parse(waypointTime.replace('T',' ').replace('Z',' ')));
            zeit.roundTimetoMinutes(15);
            waypointName = (waypointKennung.charAt(0)<='1' ? zeit.toGermanFormat('w')  : zeit.toGermanFormat('W'))  + " " + pauseArt[Integer.parseInt(waypointKennung)];
            waypointDescription = (waypointKennung.charAt(0)<='1' ? zeit.toGermanFormat('f') : zeit.toGermanFormat('F')) + " " + pauseArt[Integer.parseInt(waypointKennung)];
            waypointUhrzeitSqlite = (waypointKennung.charAt(0)=='1' ? "" : "nicht genau zu ermitteln, ") +"Tag mglw. ungenau";
          } catch (ParseException e) {
            fProt.prot("Timestamp >"+waypointTime+"< von Waypoint ungueltig oder nicht vorhanden, da Route, Trackname: "+name);
            waypointName = pauseArt[Integer.parseInt(waypointKennung)];
          }
          fProt.prot(name+"\tZeile geaendert"+gpxZeile+"\t==>"+gpxZeile.replace("<name>"+waypointKennung+"</name>","<name>"+waypointName+"</name>"));
          gpxZeilen[g] = gpxZeile.replace("<name>"+waypointKennung+"</name>","<name>"+waypointName+"</name>");
        } else if (waypointName.indexOf("Übernachtung")>0) {
          waypointKennung = "1";
        } else if (waypointName.indexOf("Siesta")>10) {
          waypointKennung = "2";
          waypointUhrzeitSqlite = waypointName.substring(waypointName.indexOf("Siesta")-6, waypointName.indexOf("Siesta")-1).replace('.',':');
        } else if (waypointName.indexOf("Mokkatrinken")>10) {
          waypointKennung = "3";
          waypointUhrzeitSqlite = waypointName.substring(waypointName.indexOf("Mokkatrinken")-6, waypointName.indexOf("Mokkatrinken")-1).replace('.',':');
        } else if (waypointName.indexOf("Pause")>10) {
          waypointKennung = "4";
          waypointUhrzeitSqlite = waypointName.substring(waypointName.indexOf("Pause")-6, waypointName.indexOf("Pause")-1).replace('.',':');
        }
      }
      if (gpxZeile.indexOf("<desc>")>=0 && gpxZeile.indexOf("</desc>")>=0 && gpxZeile.indexOf("<desc>Lat.=")<0 && gpxZeile.indexOf("<desc>Lon.=")<0) {
        int pos = gpxZeile.indexOf("<desc>");
        waypointDescription  = gpxZeile.substring(pos+6, gpxZeile.indexOf("</desc>")).trim();
      }
      if (gpxZeile.indexOf("<mytracks:tags>")>=0 && gpxZeile.indexOf("</mytracks:tags>")>=0) {
        int pos = gpxZeile.indexOf("<mytracks:tags>");
        waypointStichworte  = gpxZeile.substring(pos+15, gpxZeile.indexOf("</mytracks:tags>")).trim();
      }
    }
  }
    return new int [] {waypointAnzahlIst, waypointCount}; // zurueck Statistikdaten mit Anzahl anzuzeigen
  }

  private static void executeUpdateMitWerten(Statement statement, String sql, String... werte) {
    try (PreparedStatement ps = statement.getConnection().prepareStatement(sql)) {
      for (int i = 0; i < werte.length; i++) {
        ps.setString(i + 1, werte[i]);
      }
      ps.executeUpdate();
    } catch (SQLException e) {
      FDB.handleException(e);
    }
  }
  public static String formatDauerMilliSeconds(long dauer) { return formatDauerMilliSeconds(dauer, 'e'); }
  public static String formatDauerMilliSeconds(long dauer, char sprache) {
    String [] StdMinSek = {"h ", "min ", "s"};
    if (sprache=='D'||sprache=='d') {StdMinSek[0]="Std. "; StdMinSek[1]="Min. ";  StdMinSek[2]="Sek.";}
    long Stunden = dauer/(60l*60l*1000l);
    long Minuten = dauer%(60l*60l*1000l)/(60l*1000l);
    long Sekunden = dauer%(60l *1000l)/1000l;
    return (Stunden > 0             ? Stunden                        + StdMinSek[0] : "") +
           (Stunden > 0 || Minuten > 0 ? Minuten                        + StdMinSek[1] : "") + Sekunden + StdMinSek[2];

  }

  public static String formatDauerMilliSeconds(long von, long bis){ return formatDauerMilliSeconds(von, bis, 'e'); }
  public static String formatDauerMilliSeconds(long von, long bis, char sprache) {
    return formatDauerMilliSeconds(Math.abs(von-bis), sprache);
  }

  /** liefert Album (Verzeichnisname) mt Bilderdatenbank bilder.sqlite, sonst ""
   * @return albumName
   */
  public static String getAlbumFromDatabase(String verzQuelle) {
    FProt fProt = FProt.instance();
    String selectStatement = "SELECT DiashowName FROM Verzeichnisse_Diashow WHERE verzQuelle like ?";
    Statement dBStatement = FDB.createDBStatement("/Volumes/User-Dokumente/BilderOverview/bilder.sqlite");
    String album = "";
    if (dBStatement != null) {
        try (PreparedStatement ps = dBStatement.getConnection().prepareStatement(selectStatement)) {
            ps.setString(1, "%"+verzQuelle);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                album = rs.getString("DiashowName").trim();
            }
            if (album.indexOf(" (")>0) {
              album = album.substring(0, album.indexOf(" ("));
            }
        } catch (SQLException SQLe) {
            fProt.prot("Fehler bei SQL-Statement: "+selectStatement);
            FDB.handleException(SQLe);
        } catch (Exception e) {
            fProt.prot(e.toString());
        }
    }
    FDB.closeDBStatement(dBStatement);
    return  album;
  }

  public static String[] getAllCodepages() {
    ArrayList<String> codepages = new ArrayList<String>();
    codepages.add(Charset.defaultCharset().displayName()); // Default, durch "-" Trennen
    codepages.add("-"); // Zeilentrenner für Selectbox in Dateieigenschaften
    SortedMap<String, Charset> codepage = Charset.availableCharsets(); // Name -> Charset
    Set<?> set = codepage.entrySet();
    Iterator<?> iterator = set.iterator();
    while (iterator.hasNext()) {
      Object map = iterator.next();
      String codepageName = map.toString().substring(0 ,map.toString().indexOf("="));
      if (codepageName.compareTo(codepages.get(0))!=0) {  // nicht Default
        codepages.add(map.toString().substring(0 ,map.toString().indexOf("=")));
      }
    }
    return FString.arrayListToStringArray(codepages);
  }

  public static int getAnzahlQualifier(String dateinameIn) { return getAnzahlQualifier(dateinameIn, ""); }
  public static int getAnzahlQualifier(String dateinameIn, String SepIn) {
    int rc = 0;
    String fileSep = SepIn.length()>0 ? SepIn : System.getProperty("file.separator");
    char fileSepChar = fileSep.charAt(0);
    String dateiname = dateinameIn;
    while (dateiname.startsWith(fileSep)) { dateiname = dateiname.substring(1); }
    while (dateiname.endsWith(fileSep)) { dateiname = dateiname.substring(0,dateiname.length()-1); }
    if (dateiname.length()>0) {
      rc++;
      for (int i=0; i<dateiname.length(); i++) {
        if (dateiname.charAt(i)==fileSepChar) { rc++; }
      }
      return rc;
    } else {
      return rc;
    }
  }

  public static String getBenutzerSystem() {
    String Ergebnis = "unbekannt";
    if (System.getProperty("os.name").startsWith("Windows")) {
      Ergebnis = "Windows";
    } else if (System.getProperty("os.name").startsWith("Mac")) {
      Ergebnis = "Mac";
    } else if (System.getProperty("os.name").startsWith("Linux")) {
      if (FSystemProperties.holenSystemEnvironmentvariable("DESKTOP_STARTUP_ID").contains("raspberry")) {
        Ergebnis = "Raspberry";
      } else {
        Ergebnis = "Linux";
      }
    }
    return Ergebnis;
  }
  /** Liefert Benutzereinstellung der Eigenschaft <code>wert</code>
   * @return <code>String</code> Ergebnis
   */
  public static String getBenutzerWert(String wert) { return getBenutzerWert(wert, false); }
  public static String getBenutzerWert(String wert, boolean defaultWert) {
    String [][] benutzerWerteDefault  = getBenutzerWerteDefault();
    String [][] benutzerWerte         = Benutzerwerte.instance().restoreWerte();
    int Geraet_pos           = 1;
    String Ergebnis = "unbekannt";
    if (isWindows()) {
      Geraet_pos = 2;
    } else if (isMac()) {
      Geraet_pos = 3;
    } else if (isLinux()) {
      Geraet_pos = 4;
    } else if (isRaspberry()) {
      Geraet_pos = 5;
    }
    int i = 0;
    for(i=0; i<benutzerWerteDefault.length; i++ ) {
      if (benutzerWerteDefault[i][0].compareToIgnoreCase(wert)==0 ) {
        Ergebnis = benutzerWerteDefault[i][Geraet_pos]; break;
      }
    }
    if (!(defaultWert)) {
      for(i=0; i<benutzerWerte.length; i++ ) {
        if (benutzerWerte[i][0].compareToIgnoreCase(wert)==0 ) {
          Ergebnis = benutzerWerte[i][1]; break;
        }
      }
    }
    return Ergebnis;
  }

  public static String[][] getBenutzerWerteDefault() {
    String[][] Ergebnis = {{"ist Applet"}, {"Werte unbekannt"}};
    Ergebnis = FString.instance().convertStringArrayToTabelle(readResource("BenutzerWerte"), 6);
     return Ergebnis;
  }

  public static String[] getBenutzerWerteFormatiert()  {
    String [][] BenutzerWerte  = getBenutzerWerteDefault();
    String[] WerteAus = new String[BenutzerWerte.length];
    for (int i=0; i<WerteAus.length; i++) {
        WerteAus[i] = BenutzerWerte[i][0] + " - " + getBenutzerWert(BenutzerWerte[i][0]);
    }
    return WerteAus;
  }

  public static String getClassName(Object object)  {
    String ClassName = object.getClass().toString().substring(object.getClass().toString().indexOf(" ")+1);
    if (ClassName.indexOf("$")>0) {
        ClassName = ClassName.substring(0,ClassName.indexOf("$"));
    }
    return ClassName;
  }

}

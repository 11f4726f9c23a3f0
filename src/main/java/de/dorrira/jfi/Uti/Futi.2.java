package de.dorrira.jfi.Uti;

import java.util.ArrayList;

public class Futi {
  public static int copyMyTracks (String nachVerzBaseIn, boolean bereinigen){ /* Tracks von myTracks nach nachVerzBase vergleichen, ggf. kopieren, andere GPX erzeugen */
    final FProt  fProt = FProt.instance();
    final String vonVerzMyTracks = "/Users/traveler/Library/Containers/info.stichling.myTracks/Data/Library/Application Support/myTracks/";
    final String nameMyTracks = "library.mytracks";
    final String nameReiseDB = "/Volumes/User-Dokumente/Reiseberichte/Reisen.sqlite";
    ArrayList<String> soll = new ArrayList<String>();
    String vonVerz,nachVerz = "",vonName = "",nachName = "",nachVerzBase;
    String[] zeile;
    String[] folderEbene  = new String[]{"","","",""};
    int folderCount  = -1;
    int waypointCount  = 0;
    final String folderStart = "<folder name=\"";
    final String folderEnde = "</folder>";
    final String track = "<trk name=";
    int waypointAnzahlSoll = 0,waypointAnzahlIst = 0;

    nachVerzBase = nachVerzBaseIn == null ? "" : FDatei.checkFileSeperator(nachVerzBaseIn, true);
    FFile nachFile = new FFile(nachVerzBase);
    if (nachFile.exists() && nachFile.canWrite() && nachFile.isDirectory() ){
      soll = new ArrayList<String>();
      vonVerz = vonVerzMyTracks;
      zeile = new FFile(vonVerzMyTracks,nameMyTracks).inhaltToStringArray("UTF-8");
      for (String element : zeile){
        fProt.prot(element,5);
        if (element.contains(folderStart)) {
          int pos = element.indexOf(folderStart)+folderStart.length();
          // The folder name runs from just after name=" up to two characters before line end, so
          // the line must end in "> (e.g. <folder name="Asien"> gives Asien); a fifth nesting
          // level overflows the four-slot folderEbene array.
          folderEbene[++folderCount] = element.substring(pos,element.length()-2);
          fProt.prot(FString.stringArrayToString(folderEbene),5);
        }
        if (element.contains(folderEnde)) {
          // Assumes one closing tag per opened folder; an unmatched </folder> makes folderCount -1
          // and this index throws.
          folderEbene[folderCount]="";
          folderCount--;
          fProt.prot(FString.stringArrayToString(folderEbene),5);
        }
        if (element.contains(track)) {
          // Splitting on quotes puts the track name at index 1, "filename=" at index 2 and the
          // file name at index 3; lines of any other shape are skipped by the checks below.
          String[] teile = (element).split("\"");   // <trk name="20130704 Tag_Puttalam_Trockenball" filename="20130704 Tag_Puttalam_Trockenball.gpx" waypointcount="0">
          if (teile.length > 3) {
            if (teile[0].trim().compareTo(track) == 0){
              if (teile[2].trim().compareTo("filename=") == 0){
                vonName = teile[3];
                // Target name is the track name plus the last four characters of the source name,
                // e.g. "20130704 Tag_Puttalam_Trockenball" + ".gpx".
                nachName = teile[1]+vonName.substring(vonName.length()-4);
                // Colons in track names become dots before the name is used as a file name.
                nachName = nachName.replace(':','.');
                nachVerz = nachVerzBase;
                // Target directory mirrors the currently open folder nesting, outermost first.
                for (int ebene=0;ebene<=folderCount;ebene++) {nachVerz += folderEbene[ebene]+"/";}
                fProt.prot(vonVerz+vonName+" -> "+nachVerz+nachName,2);

                FFile vonFile  = new FFile(vonVerz,vonName);
                nachFile = new  FFile(nachVerz,nachName);

                try {
                  // A missing or non-numeric waypointcount attribute yields -1, so the count
                  // comparison below logs it at level 0.
                  teile = (element).split("waypointcount=\"");
                  teile = teile[1].split("\"");
                  waypointAnzahlSoll = Integer.parseInt(teile[0]);
                } catch (Exception e) {
                  waypointAnzahlSoll = -1;
                }

                String[] gpxZeilen = vonFile.inhaltToStringArray("UTF-8");
                // Index 0 is the track's own waypoint count, index 1 the number of POIs produced
                // for the overall total.
                int[] waypointCounts = extraktWaypoints(gpxZeilen, nachName, nameReiseDB);
                waypointAnzahlIst = waypointCounts[0];
                waypointCount  += waypointCounts[1];

                // The source file is written back before the copy, so both hold the same gpxZeilen
                // content.
                vonFile.StringArrayToInhalt(gpxZeilen, "UTF-8", true);
                nachFile.StringArrayToInhalt(gpxZeilen, "UTF-8", true);
                // Copies the source timestamp so the target looks unchanged relative to the
                // source.
                nachFile.setLastModified(vonFile.lastModified());

                // Entries are stored relative to nachVerzBase so they can be matched against the
                // relative listing used for cleanup.
                soll.add(nachVerz.substring(nachVerzBase.length()) +nachName);
                fProt.prot(nachName+" WaypointAnzahl Soll: "+waypointAnzahlSoll+", Ist: "+waypointAnzahlIst,waypointAnzahlSoll == waypointAnzahlIst ? 2 : 0);
              }
            }
          }
        }
      } // for zeile - MyTracks

      nachFile = new FFile(nachVerzBase,"allePOIs.gpx");
      zeile = new String[] {"<?xml version=\"1.0\" encoding=\"UTF-8\"?>",
                            "<gpx version=\"1.1\" xmlns=\"http://www.topografix.com/GPX/1/1\" creator=\"de.dorrira.jfi\" xsi:schemaLocation=\"http://www.topografix.com/GPX/1/1 http://www.topografix.com/GPX/1/1/gpx.xsd\">"};
      // The header lines are followed by the rows of the exportPOIAsGpx query, then the closing
      // tag.
      zeile = FString.verbindenStringArray(zeile, FDB.getSQLSelect(nameReiseDB, "exportPOIAsGpx", new String[]{"*"}));
      zeile = FString.verbindenArrayMitString(zeile, "</gpx>");
      nachFile.StringArrayToInhalt(zeile, "UTF-8", true);
      // Each generated file is added to soll, otherwise the cleanup step would treat it as surplus
      // and could delete it.
      soll.add(nachFile.getName());

      nachFile = new FFile(nachVerzBase,"PocketEarthPausenEtc.csv");
      zeile = FDB.getSQLSelect(nameReiseDB, "exportPausenEtc", new String[]{"*"});
      nachFile.StringArrayToInhalt(zeile, "UTF-8", true);
      soll.add(nachFile.getName());

      nachFile = new FFile(nachVerzBase,"PocketEarthÜbernachtungen.csv");
      zeile = FDB.getSQLSelect(nameReiseDB, "exportÜbernachtungen", new String[]{"*"});
      nachFile.StringArrayToInhalt(zeile, "UTF-8", true);
      soll.add(nachFile.getName());

      nachFile = new FFile(nachVerzBase,"POIs4MagicEarth_LocusMaps.kml");
      zeile = new String[] {"<?xml version=\"1.0\" encoding=\"UTF-8\"?>",
                            "<kml xmlns=\"http://earth.google.com/kml/2.2\">",
                            "<Document>",
                            "<name>POIs aus myTracks</name>"};
      zeile = FString.verbindenStringArray(zeile, FDB.getSQLSelect(nameReiseDB, "exportPOIAsKml", new String[]{"*"}));
      zeile = FString.verbindenStringArray(zeile, new String[]{"</Document>","</kml>"});
      nachFile.StringArrayToInhalt(zeile, "UTF-8", true);
      soll.add(nachFile.getName());

      fProt.prot(soll.size()+" Dateien von >"+nachVerz+"< nach >"+nachVerzBase+"< gecheckt und ggf. kopiert (falls veraendert), "+waypointCount+" POIs erstellt");
      ArrayList<String> ist = FString.stringArrayToArrayList(new FFile(nachVerzBase).listFileNames(true));
      // Everything present under nachVerzBase but not produced in this run; only deleted when
      // bereinigen is set.
      ArrayList<String> zuviel = FString.arrayListEinsNichtInZwei(ist, soll, true);
      if (zuviel.size()>0) {
        fProt.prot("Folgende Tracks sind nicht mehr in >"+vonVerzMyTracks+"< vorhanden"+(bereinigen ? " und werden in >"+nachVerzBase+"<   geloescht" : "")+":");
        fProt.prot(FString.arrayListToStringArray(zuviel));
        if (bereinigen) {
          for (String element : zuviel) {
            fProt.prot(nachVerzBase+element+" delete: "+new FFile(nachVerzBase,element).delete());
          }
        }
      }
    } else
      fProt.prot("Verzeichnis >"+nachVerzBase+"< nicht vorhanden oder kein Verzeichnis oder nicht schreibbar");
    // Returns the number of files written, or 0 when the target directory is unusable.
    return soll.size();
  }

  /**
   * Removes only the first occurrence of the first character of Zeichen; an empty Zeichen returns
   * the input unchanged.
   */
  public static String ElimierenZeichen(String Ein, String Zeichen ) {
    FProt fProt = FProt.instance();
    int     Pos;
    String  Aus;

    Aus = Ein;
    if (Zeichen.length() > 0 ) {
      Pos  = Ein.indexOf(Zeichen);
      fProt.prot("  Pos:"+Pos,1);
      if (Pos >= 0 ) {
        if (Pos == 0) { // erstes Zeichen
          Aus = Ein.substring(1);
        } else
          if (Pos == Ein.length()-1 ) {
            Aus = Ein.substring(0,Ein.length()-1);
          } else
            if (Pos > 0 ) {
              Aus = Ein.substring(0,Pos)+Ein.substring(Pos+1);
            }
      }
    }
    fProt.prot(" Return:"+Aus,1);
    return Aus;
  }

  /**
   * Entries without an inner blank, or starting with one after trimming, are ignored. Note that
   * the caller's Platzhalter array is trimmed in place.
   */
  public static  String[] ersetzenPlatzhalter (String[] Daten, String[] Platzhalter) {
    /* Der Blank zwischen dem Original und dem Ersetzer ist das Trennzeichen */
    String[]  Original = new String[Platzhalter.length];
    String[]  Ersetzer = new String[Platzhalter.length];
    String[]  Ausgabe = new String[Daten.length];
    int       Anzahl_Platzhalter;
    int       pos_Blank;
    int       i;
    int       j;

    j=0;
    for ( i=0; i < Platzhalter.length; i++ ) {
      Platzhalter[i] = Platzhalter[i].trim();
      pos_Blank = Platzhalter[i].indexOf(" ");
      if ( pos_Blank > 0 ) {
        Original[j] = Platzhalter[i].substring(0,pos_Blank);
        Ersetzer[j] = Platzhalter[i].substring(pos_Blank+1);
        j++;
      }
    }
    Anzahl_Platzhalter = j;

    for ( i = 0; i < Daten.length; i++ ) {
      Ausgabe[i] = Daten[i];
      for ( j = 0; j < Anzahl_Platzhalter; j++ ) {
        // Replacements apply in order, so a later Original can match text inserted by an earlier
        // Ersetzer.
        Ausgabe[i] = Ausgabe[i].replace(Original[j],Ersetzer[j]);
      }
    }
    return Ausgabe;
  }

  public static  String[] ersetzenPlatzhalter (String[] Daten, String[] Original, String[] Ersetzer) {
    String[] Ausgabe = new String[Daten.length];
    // With mismatched lengths only an error is printed and the returned array stays all null.
    if (Original.length == Ersetzer.length){
      for ( int i = 0; i < Daten.length; i++ ) {
        Ausgabe[i] = Daten[i];
        for ( int j = 0; j < Original.length; j++ ) {
          Ausgabe[i] = Ausgabe[i].replace(Original[j],Ersetzer[j]);
        }
      }
    } else
      System.err.println("Fehler bei erstenPlatzhalter: Anzahl Originale >"+Original.length+"> ungleich Anzahl Ersetzer >"+Ersetzer.length+"<");
    return Ausgabe;
  }
  public static String ersetzeUmlaute (String in){
    return ersetzeUmlaute(in,false,0,null);
  }
  public static String ersetzeUmlaute (String in, boolean makeAlphaNumerisch){
    return ersetzeUmlaute(in,makeAlphaNumerisch,0,null);
  }
  public static String ersetzeUmlaute (String in, boolean makeAlphaNumerisch, String zusaetzlicheErlaubteZeichen){
    return ersetzeUmlaute(in,makeAlphaNumerisch,0,zusaetzlicheErlaubteZeichen);
  }
  public static String ersetzeUmlaute (String in, boolean makeAlphaNumerisch, int abStelle, String zusaetzlicheErlaubteZeichen){
    return ersetzeUmlaute(in, makeAlphaNumerisch, abStelle, zusaetzlicheErlaubteZeichen, '_');
  }
  public static String ersetzeUmlaute (String in, boolean makeAlphaNumerisch, int abStelle, String zusaetzlicheErlaubteZeichen, char leerzeichen){
    String out;
    out = in;
    // replaceAll takes regular expressions; these literals contain no special characters.
    out = out.replaceAll("ä","ae");
    out = out.replaceAll("ö","oe");
    out = out.replaceAll("ü","ue");
    out = out.replaceAll("Ä","Ae");
    out = out.replaceAll("Ö","Oe");
    out = out.replaceAll("Ü","Ue");
    out = out.replaceAll("ß","ss");
    out = out.replaceAll("é","e");
    if (makeAlphaNumerisch){
      // Characters in zusaetzlicheErlaubteZeichen are kept in addition to ASCII letters and
      // digits.
      String gueltig = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789" + (zusaetzlicheErlaubteZeichen != null ? zusaetzlicheErlaubteZeichen : "");
      String outChecked = "";
      for (int i=0;i<out.length();i++){
        // Positions before abStelle are copied unchecked; every later disallowed character becomes
        // leerzeichen, so the length is preserved.
        if (i>=abStelle){
          int j;
          for (j=0;j<gueltig.length();j++){
            if (out.charAt(i) == gueltig.charAt(j)){
              outChecked += out.charAt(i);
              break;
            }
          }
          if (j==gueltig.length()){
            outChecked += leerzeichen;
          }
        } else {
          outChecked += out.charAt(i);
        }
      }
      out = outChecked;
    }
    return out;
  }
  public static boolean existsOption(String nameAppl,String name){
    return new FFile(FGUI.instance().getHistoriePfad()+nameAppl+System.getProperty("file.separator")+name).exists();
  }
  public static boolean existsResource(String Name) {
    boolean         RC;

    RC = true;
    try{
      // getResource liefert null, wenn die Ressource fehlt
      RC = Thread.currentThread().getContextClassLoader().getResource(Name) != null;
    } catch ( Exception e ) {
      RC = false;
    }
    return RC;
  }

}

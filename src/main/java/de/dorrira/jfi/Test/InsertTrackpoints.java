/*
 * Fills time gaps in a GPS track stored in a database table. run reads date, longitude, latitude
 * and speed ordered by date. Wherever two neighbouring points lie more than Intervall seconds
 * apart, it inserts linearly interpolated points every Intervall seconds. Database, table, column
 * names and interval come from a parameter table loaded by FParam under the class's simple name.
 * Each field has a no-argument setter that reads it from that table and a one-argument setter that
 * checks a given value against it. main builds the object from the command-line arguments and lets
 * runVorlauf decide whether to go on. It then copies the table into the fields before run.
 */
package de.dorrira.jfi.Test;

import de.dorrira.jfi.Uti.FDB;
import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.Futi;

import java.sql.PreparedStatement;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Parameter holder for a trackpoint insert job.
 */
public class InsertTrackpoints {

   /**
    * Current parameter table; every setter reads or checks against it, and the argument
    * constructor replaces it with the command-line result.
    */
   private String[][]            ArgTab;

   /**
    * Copy taken before command-line arguments are applied; getParameterBeschreibung describes
    * parameters from it.
    */
   private final String[][]      ArgTabDefault;

   private String                DBName;

   private String                Tabelle;

   /**
    * Only shown by zeigenParameter; run builds its SQL from the four column-name fields.
    */
   private String                Felder;

   private String                DatumName;

   private String                LaengeName;

   private String                BreiteName;

   private String                GeschwindigkeitName;

   /**
    * Seconds between inserted points; zero or less makes run insert nothing, because its inner
    * loop checks getIntervall() > 0.
    */
   private int                   Intervall;

   private final String          Stand                    = "28.5.2009 8:12:30";

   private final boolean         SetzenWerteInGUInachRun  = false;

   /**
    * @param p_args
    */
   public static void main(String p_args[]) {
      InsertTrackpoints klasse = new InsertTrackpoints(p_args);
      FParam param = FParam.instance();
      FProt prot = FProt.instance();
      Futi uti = Futi.instance();
      // runVorlauf receives both tables and the help text; work only proceeds when it returns
      // true.
      if (param.runVorlauf(klasse.ArgTab, klasse.ArgTabDefault, klasse.getHilfeText())) {
         try {
            // Required before run: the argument constructor leaves all fields unset.
            klasse.setWerteAusArgTab();
            if (param.isZeigeZeit()) {
               prot.prot("Start Verarbeitung " + klasse.getClass().getSimpleName() + ": " + uti.getZeit());
            }
            klasse.run();
            if (param.isZeigeZeit()) {
               prot.prot("Ende  Verarbeitung " + klasse.getClass().getSimpleName() + ": " + uti.getZeit());
            }
         }
         catch (Exception e) {
            System.err.println("Fehler in " + klasse.getClass().toString());
            e.printStackTrace();
         }

      }
   }

   /**
    * InsertTrackpoints
    */
   public InsertTrackpoints() {
      String[][] TmpArgTab;

      FParam param = FParam.instance();
      TmpArgTab = FParam.readParameter(getClass().getSimpleName());
      ArgTab = param.setArgTab(TmpArgTab);
      // Unlike the argument constructor, this one fills the fields right away, so getters work
      // without a further call.
      ArgTabDefault = FParam.copyArgTab(TmpArgTab);
      setWerteAusArgTab();
   }

   /**
    * InsertTrackpoints
    * @param p_args 
    */
   public InsertTrackpoints(String p_args[]) {
      String[][] TmpArgTab;

      FParam param = FParam.instance();
      TmpArgTab = FParam.readParameter(getClass().getSimpleName());
      ArgTab = param.setArgTab(TmpArgTab);
      ArgTabDefault = FParam.copyArgTab(ArgTab);
      ArgTab = FParam.pruefenUndSpeichernParameter(p_args, ArgTab);
   }

   /**
    * @return breitenName
    */
   public String getBreiteName() {
      return BreiteName;
   }

   /**
    * @return datumName
    */
   public String getDatumName() {
      return DatumName;
   }

   /**
    * @return dBName
    */
   public String getDBName() {
      return DBName;
   }

   /**
    * @param p_Parameter 
    * @param p_Typ 
    * @return Default-Wert des Feldes entsprechend dem Datentyp
    */
   public String getDefault(String p_Parameter, String p_Typ) {
      FParam param = FParam.instance();
      return FParam.getDefault(p_Parameter, p_Typ, ArgTab);

   }

   /**
    * @return felder
    */
   public String getFelder() {
      return Felder;
   }

   /**
    * @return geschwindigkeitName
    */
   public String getGeschwindigkeitName() {
      return GeschwindigkeitName;
   }

   /**
    * @return Hilfetext
    */
   public String[] getHilfeText() {
      Futi uti = Futi.instance();
      // Reads the resource named after the class, here "InsertTrackpoints.bes".
      String[] ret = uti.readResource(getClass().getSimpleName() + ".bes");
      return ret;
   }

   /**
    * @return intervall
    */
   public int getIntervall() {
      return Intervall;
   }

   /**
    * @return laengeName
    */
   public String getLaengeName() {
      return LaengeName;
   }

   /**
    * @return parameterBeschreibung
    */
   public String[] getParameterBeschreibung() {
      FParam param = FParam.instance();
      return FParam.getParameterBeschreibung(ArgTabDefault, true, "");
   }

   /**
    * @return Stand
    */
   public String getStand() {
      return Stand;
   }

   /**
    * @return tabelle
    */
   public String getTabelle() {
      return Tabelle;
   }

   /**
    * @return setzenWerteInGUInachRun
    */
   public boolean isSetzenWerteInGUInachRun() {
      return SetzenWerteInGUInachRun;
   }

   /**
    * Liest die Trackpoints nach Datum sortiert; liegen zwei Nachbarn mehr als Intervall Sekunden
    * auseinander, wird alle Intervall Sekunden ein Punkt eingefuegt: Laenge und Breite linear in
    * der Zeit, Geschwindigkeit des frueheren Punktes, Datum in der Form der Zeile.
    */
   public void run() {
      FProt prot = FProt.instance();
      DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      int anzahl = 0;
      // If no statement can be created, run returns without inserting or logging anything.
      Statement DBStatement = FDB.createDBStatement(getDBName());

      if (DBStatement != null) {
         // All points are read before any insert, so newly inserted points are never paired again;
         // each row is later split on tabs in the SELECT's column order.
         String[] punkte = FDB.resultSet2StringArray(FDB.executeQuery(DBStatement, "SELECT " + getDatumName() + "," + getLaengeName() + ","
               + getBreiteName() + "," + getGeschwindigkeitName() + " FROM " + getTabelle() + " ORDER BY " + getDatumName()));
         try (PreparedStatement ps = DBStatement.getConnection().prepareStatement("INSERT INTO " + getTabelle() + " (" + getDatumName() + ","
               + getLaengeName() + "," + getBreiteName() + "," + getGeschwindigkeitName() + ") VALUES (?, ?, ?, ?)")) {
            // Pairs each row with the one before it; with fewer than two rows nothing is inserted.
            for (int i = 1; i < punkte.length; i++) {
               String[] von = punkte[i - 1].split("\t");
               String[] bis = punkte[i].split("\t");
               // 'T' is turned into a space so the pattern can parse the text; parse reads the
               // leading date and time and ignores any trailing text.
               long zeitVon = dateFormat.parse(von[0].replace('T', ' ')).getTime();
               long dauer = dateFormat.parse(bis[0].replace('T', ' ')).getTime() - zeitVon;
               // t starts one interval after the earlier point and stays below the gap. For
               // example, Intervall 10 and a 35-second gap give points at +10, +20 and +30 s, and
               // a gap of 10 s or less gives none.
               for (long t = getIntervall() * 1000L; getIntervall() > 0 && t < dauer; t += getIntervall() * 1000L) {
                  // The separator at index 10 of the earlier date (T or space) is restored, and
                  // any text after its 19th character is appended, so new dates keep the row's own
                  // form.
                  ps.setString(1, dateFormat.format(new Date(zeitVon + t)).replace(' ', von[0].charAt(10)) + von[0].substring(19));
                  // Linear in time: from + (to − from) · t / dauer. For example, longitudes 8.0
                  // and 9.0 with t = 10000 ms and dauer = 40000 ms give 8.25.
                  ps.setDouble(2, Double.parseDouble(von[1]) + (Double.parseDouble(bis[1]) - Double.parseDouble(von[1])) * t / dauer);
                  ps.setDouble(3, Double.parseDouble(von[2]) + (Double.parseDouble(bis[2]) - Double.parseDouble(von[2])) * t / dauer);
                  // Speed is copied unchanged from the earlier point rather than interpolated.
                  ps.setString(4, von[3]);
                  anzahl += ps.executeUpdate();
               }
            }
         }
         catch (Exception e) {
            // The first parse or SQL failure ends all further inserts; the count logged below
            // covers only inserts done before it.
            prot.prot("Fehler beim Einfuegen in " + getTabelle() + ": " + e.toString());
         }
         FDB.closeDBStatement(DBStatement);
         prot.prot(anzahl + " Trackpoints eingefuegt in " + getTabelle());
      }
   }

   /**
    * Each no-argument setter takes its value straight from ArgTab, and the overload beside it
    * passes a given value through checkStringParameter first.
    */
   public void setBreiteName() {
      FParam param = FParam.instance();
      BreiteName = param.getStringParameter("BreiteName", ArgTab);
   }

   /**
    * @param p_BreiteName 
    */
   public void setBreiteName(String p_BreiteName) {
      FParam param = FParam.instance();
      BreiteName = param.checkStringParameter("BreiteName", p_BreiteName, ArgTab);
   }

   public void setDatumName() {
      FParam param = FParam.instance();
      DatumName = param.getStringParameter("DatumName", ArgTab);
   }

   /**
    * @param p_DatumName 
    */
   public void setDatumName(String p_DatumName) {
      FParam param = FParam.instance();
      DatumName = param.checkStringParameter("DatumName", p_DatumName, ArgTab);
   }

   public void setDBName() {
      FParam param = FParam.instance();
      DBName = param.getStringParameter("DBName", ArgTab);
   }

   /**
    * @param p_DBName 
    */
   public void setDBName(String p_DBName) {
      FParam param = FParam.instance();
      DBName = param.checkStringParameter("DBName", p_DBName, ArgTab);
   }

   public void setFelder() {
      FParam param = FParam.instance();
      Felder = param.getStringParameter("Felder", ArgTab);
   }

   /**
    * @param p_Felder 
    */
   public void setFelder(String p_Felder) {
      FParam param = FParam.instance();
      Felder = param.checkStringParameter("Felder", p_Felder, ArgTab);
   }

   public void setGeschwindigkeitName() {
      FParam param = FParam.instance();
      GeschwindigkeitName = param.getStringParameter("GeschwindigkeitName", ArgTab);
   }

   /**
    * @param p_GeschwindigkeitName 
    */
   public void setGeschwindigkeitName(String p_GeschwindigkeitName) {
      FParam param = FParam.instance();
      GeschwindigkeitName = param.checkStringParameter("GeschwindigkeitName", p_GeschwindigkeitName, ArgTab);
   }

   public void setIntervall() {
      FParam param = FParam.instance();
      Intervall = param.getIntParameter("Intervall", ArgTab);
   }

   /**
    * @param p_Intervall 
    */
   public void setIntervall(int p_Intervall) {
      // The int and String overloads both go through checkIntParameter, so a value given as text
      // is checked the same way.
      FParam param = FParam.instance();
      Intervall = param.checkIntParameter("Intervall", p_Intervall, ArgTab);
   }

   /**
    * @param p_Intervall 
    */
   public void setIntervall(String p_Intervall) {
      FParam param = FParam.instance();
      Intervall = param.checkIntParameter("Intervall", p_Intervall, ArgTab);
   }

   public void setLaengeName() {
      FParam param = FParam.instance();
      LaengeName = param.getStringParameter("LaengeName", ArgTab);
   }

   /**
    * @param p_LaengeName 
    */
   public void setLaengeName(String p_LaengeName) {
      FParam param = FParam.instance();
      LaengeName = param.checkStringParameter("LaengeName", p_LaengeName, ArgTab);
   }

   public void setTabelle() {
      FParam param = FParam.instance();
      Tabelle = param.getStringParameter("Tabelle", ArgTab);
   }

   /**
    * @param p_Tabelle 
    */
   public void setTabelle(String p_Tabelle) {
      FParam param = FParam.instance();
      Tabelle = param.checkStringParameter("Tabelle", p_Tabelle, ArgTab);
   }

   /**
    * setzen Parameter
    */
   public void setWerteAusArgTab() {
      // Copies every parameter from ArgTab into its field; main calls it after the arguments are
      // applied, and run needs it first.
      setDBName();
      setTabelle();
      setFelder();
      setDatumName();
      setLaengeName();
      setBreiteName();
      setGeschwindigkeitName();
      setIntervall();
   }

   /**
    * zeigen Parameter
    */
   public void zeigenParameter() {
      // Logs each parameter in a fixed-width column layout.
      FProt prot = FProt.instance();

      prot.prot("DBName                              :" + getDBName());
      prot.prot("Tabelle                             :" + getTabelle());
      prot.prot("Felder (nur Anzeige)                :" + getFelder());
      prot.prot("Name des Feldes fuer Datum          :" + getDatumName());
      prot.prot("Name des Feldes fuer Laengengrad    :" + getLaengeName());
      prot.prot("Name des Feldes fuer Breitengrad    :" + getBreiteName());
      prot.prot("Name des Feldes fuer Geschwindigkeit:" + getGeschwindigkeitName());
      prot.prot("Trackpoint alle x Sekunden          :" + getIntervall());
   }

}

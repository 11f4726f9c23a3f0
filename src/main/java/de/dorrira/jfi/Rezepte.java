/*
 * Reads recipe rows from a database table and, depending on the Funktion parameter, either derives
 * keyword rows for a keyword table ("S") or exports recipes as semicolon-separated CSV files: one
 * file for "B", and one file per Art for "A". Settings live in a parameter table (ArgTab) handled
 * by FParam and are copied into fields by setWerteAusArgTab. The expected order is construct,
 * setWerteAusArgTab, then run. run first calls checkAndSetVariable, which may raise Von and builds
 * the SELECT. Rows then flow through one loop whose state (last recipe number, last Art, collected
 * fields) decides when a recipe or a file is complete.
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

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class Rezepte
  {
    /**
     * Current parameter table; the no-argument setters and every checkXxxParameter call read from
     * or validate against it.
     */
    private String[][] ArgTab;
    /**
     * Snapshot of the parameter table before command-line arguments are applied;
     * getParameterBeschreibung describes parameters from it rather than from ArgTab.
     */
    private final String[][] ArgTabDefault;
    private String DBName;
    private String RezeptTabelle;
    private int Auswahl_letzte_Tage;
    private String SchlagwortTabelle;
    private String SchlagwortAusnahmenTabelle;
    /**
     * Selects the mode: "S" builds keywords, "B" and "A" write CSV files, and any other value only
     * runs the selection query in run without producing output.
     */
    private String Funktion;
    /**
     * Lowest recipe number selected; checkAndSetVariable may raise it for Auswahl_neueste or
     * Auswahl_letzte_Tage before the query is built.
     */
    private int Von;
    private int Bis;
    private boolean Schlagworte_loeschen;
    private boolean Zubereitung_in_Schlagworte;
    private String Verzeichnis;
    
    /**
     * Turns a value into a quoted CSV field by replacing every double quote with a single quote
     * and wrapping the result in double quotes; e.g. ab"c becomes "ab'c", and null or an empty
     * string becomes "".
     */
    private static String getClearAndEncloseVariable(String str) 
      {
        String rc = str;
        if (rc != null && rc.length() > 0)
          rc = rc.replace('"', '\'');
        else
          rc = "";
        return "\"" + rc + "\"";
      }    
    /**
     * Entry point: runVorlauf gets the parameter tables and help text and decides whether
     * processing should start; only then are fields loaded and run called, optionally timed in
     * seconds with two decimals.
     */
    public static void main(String[] args)
      {
        Rezepte rezepte = new Rezepte(args);
        FProt fProt = FProt.instance();
        FParam fParam = FParam.instance();
        double start = 0;
        // The constructor with arguments does not fill the fields, so setWerteAusArgTab must run
        // here before run uses any getter.
        if (fParam.runVorlauf(rezepte.ArgTab, rezepte.ArgTabDefault, rezepte.getHilfeText()))
          {
            try 
              {
                // Plausibilität prüfen und Argumente auf Variable setzen
                rezepte.setWerteAusArgTab();
                // Hauptfunktion aufrufen
                if (fParam.isZeigeZeit())
                  {
                    fProt.prot("Start Verarbeitung " + rezepte.getClass().getSimpleName() + ": " + Futi.getZeit());
                    start = new java.util.Date().getTime();
                  }
                rezepte.run();
                if (fParam.isZeigeZeit())
                  {
                    double ende = new java.util.Date().getTime();
                    NumberFormat nf = NumberFormat.getInstance();
                    nf.setMaximumFractionDigits(2);
                    nf.setMinimumFractionDigits(2);
                    fProt.prot("Ende  Verarbeitung " + rezepte.getClass().getSimpleName() + ": " + Futi.getZeit() + ", " + nf.format((ende - start) / 1000) + " Sek.");
                  }
              }
            catch (Exception e)
              {
                System.err.println("Fehler in " + rezepte.getClass().toString());
                e.printStackTrace();
              }
          }
      }
    // Konstanten zur Steuerung der Verwendung im Programm
    private final boolean SetzenWerteInGUInachRun = false;
    // interne Variablen
    private int Auswahl_neueste;
    private final String Stand = "25.9.09"; // Datum der letzten Aenderung

    /**
     * Builds the parameter table without command-line input and loads all fields immediately, so
     * run can be called directly afterwards.
     */
    public Rezepte()
      {
        String Tab[][] = FParam.readParameter(this.getClass().getSimpleName());
        ArgTab = FParam.instance().setArgTab(Tab);
        ArgTabDefault = FParam.copyArgTab(Tab);
        setWerteAusArgTab();
      }

    /**
     * Parameters from the command line are merged into ArgTab after the default snapshot is taken;
     * fields stay unset until setWerteAusArgTab is called.
     */
    public Rezepte(String[] args)
      {
        String Tab[][] = FParam.readParameter(this.getClass().getSimpleName());
        ArgTab = FParam.instance().setArgTab(Tab);
        ArgTabDefault = FParam.copyArgTab(ArgTab);
        ArgTab = FParam.pruefenUndSpeichernParameter(args, ArgTab);
      }
    
    /**
     * Prueft Variable auf sinnvolle Inhalte, veraendert Variable, wenn dies sinnvoll erscheint
     * 
     * @return  SQL-Statement zur Auswahl der zu verarbeitenden Rezepte
     */
    private String checkAndSetVariable() 
      {
        FDB fDB = FDB.instance();
        String sqlStatement = "";

        // Ggf. fehlenden FileSeperator am Ende des Verzeichnisses anhaengen!
        setVerzeichnis(FDatei.checkFileSeperator(getVerzeichnis(), true));
        Statement DBStatement = FDB.createDBStatement(getDBName());
        if (DBStatement != null)
          {
            // With Auswahl_neueste = n, Von becomes the count of distinct RezeptNr minus n plus 1;
            // e.g. 120 distinct numbers and n = 10 give Von = 111.
            if (getAuswahl_neueste() > 0)
              {
                // Von neu setzen, damit die Auswahl_neueste Rezepte verarbeitet werden
                ResultSet rs = FDB.executeQuery(DBStatement, "SELECT COUNT(*) as Anzahl from (SELECT RezeptNr FROM " + fDB.getName4Query(getRezeptTabelle()) + " GROUP BY RezeptNr)");
                if (rs != null)
                  try 
                    {
                      while (rs.next())
                        {
                          setVon(rs.getInt("Anzahl") - getAuswahl_neueste() + 1);
                          FProt.instance().prot("Auswahl neueste: Von auf >" + getVon() + "< gesetzt!");
                        }
                    }
                  catch (SQLException SQLe) 
                    {
                      FDB.handleException(SQLe);
                    }
              }
            
            // The cutoff is N days before now, with the HOUR and MINUTE fields set to 0 and SECOND
            // set to 1; it is compared against each recipe's Datum in milliseconds.
            if (getAuswahl_letzte_Tage() > 0)
              {
                FGregorianCalendar cal = new FGregorianCalendar(System.currentTimeMillis());
                cal.add(Calendar.DAY_OF_YEAR, -getAuswahl_letzte_Tage());
                cal.set(Calendar.HOUR, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 1);
                long stichtag = cal.getTimeInMillis();
                // absteigend nach Datum sortiert auswaehlen
                int letzteNr = 0;
                ResultSet rs = FDB.executeQuery(DBStatement, "SELECT RezeptNr, Datum FROM (SELECT RezeptNr, Datum FROM " + fDB.getName4Query(getRezeptTabelle()) + " GROUP BY RezeptNr, Datum) ORDER BY Datum DESC");
                if (rs != null)
                  try 
                    {
                      // Rows arrive newest first, so the loop stops at the first row on or before
                      // the cutoff; letzteNr then holds the RezeptNr of the last row seen that is
                      // newer than the cutoff.
                      while (rs.next())
                        {
                          long datumRezept = rs.getTimestamp("Datum").getTime();
                          if (datumRezept <= stichtag)
                            break;
                          letzteNr = rs.getInt("RezeptNr");
                        }
                    }
                  catch (SQLException SQLe) 
                    {
                      FDB.handleException(SQLe);
                    }
                // Von is only ever raised here; if no recipe is newer than the cutoff, letzteNr
                // stays 0 and Von keeps its value unless it is negative. E.g. Von = 50 and
                // letzteNr = 80 give Von = 80.
                setVon(Math.max(letzteNr, getVon()));
                FProt.instance().prot("Auswahl letzte Tage: Von auf >" + getVon() + "< gesetzt!");
              }
          }
        FDB.closeDBStatement(DBStatement);
        // Modes other than "B" and "A" select one row per ingredient in the Von..Bis range, newest
        // first when Auswahl_neueste is set; this column list has no Bild, Sonstiges or Datum.
        if (getFunktion().compareTo("B") != 0 && getFunktion().compareTo("A") != 0)
          {
            sqlStatement = "SELECT RezeptNr, Name, Art, Autor, vollständig, Bemerkung, Einheit, Zutat, Zutaten_Zusatz, Zubereitung FROM " + fDB.getName4Query(getRezeptTabelle()) + " where RezeptNr >= " + getVon() + " and RezeptNr <=" + getBis();
            if (getAuswahl_neueste() > 0)
              sqlStatement = sqlStatement + " Order by RezeptNr Desc";
          }
        else
          sqlStatement = "SELECT RezeptNr, ZutatenNr, Name, Einheit, Zutat,  Art, Autor, Bild, Bemerkung, Sonstiges, Zutaten_Zusatz, Zubereitung, Datum FROM " + fDB.getName4Query(getRezeptTabelle()) + " where RezeptNr >= " + getVon() + " and RezeptNr <=" + getBis() + " Order by " + (getFunktion().compareTo("A") == 0 ? "Art, " : "") + "RezeptNr, ZutatenNr";
        return sqlStatement;
      }
   
    /**
     * Liest in HashMap werte und Ausnahmen die bestehenden Einträge
     * 
     * @param   Werte Bereits vergebene Schlagworte
     * @param   Ausnahmen Ausnahmen die nicht verarbeitet werden sollen/dürfen
     */
    private void fillSchlagworte(HashMap<String, Integer> Werte, HashMap<String, Integer> Ausnahmen) 
      {
        FProt fProt = FProt.instance();
        FDB fDB = FDB.instance();
        String Schlagwort = "";

        // Einlesen Werte der vorhandenen Tabelle SchlagwortTabelle und der Ausnahmen aus SchlagwortAusnahmenTabelle
        Statement DBStatement = FDB.createDBStatement(getDBName());
        if (DBStatement != null)
          {
            // Existing keywords are loaded only when they are kept; with Schlagworte_loeschen the
            // table is emptied instead, so Werte starts empty and run inserts every keyword again.
            if (!isSchlagworte_loeschen())
              {
                ResultSet rs = FDB.executeQuery(DBStatement, "SELECT RezeptNr, Schlagwort FROM " + fDB.getName4Query(getSchlagwortTabelle()));
                if (rs != null)
                  try 
                    {
                      while (rs.next())
                        {
                          int RezeptNr = rs.getInt("RezeptNr");
                          Schlagwort = rs.getString("Schlagwort").trim();
                          fProt.prot(RezeptNr + " " + Schlagwort, 2);
                          // Eintragen in Werte
                          Werte.put(RezeptNr + Schlagwort, new Integer(1));
                        }
                    }
                  catch (SQLException SQLe) 
                    {
                      FDB.handleException(SQLe);
                    }
              }
            else
              {
                FDB.executeUpdate(DBStatement, "DELETE * FROM " + fDB.getName4Query(getSchlagwortTabelle()), true, 1);
              }
            // Exceptions are loaded in both cases and matched in run by the exact trimmed word.
            ResultSet rs = FDB.executeQuery(DBStatement, "SELECT Schlagwort FROM " + fDB.getName4Query(getSchlagwortAusnahmenTabelle()));
            if (rs != null)
              try 
                {
                  while (rs.next())
                    {
                      Schlagwort = rs.getString("Schlagwort").trim();
                      fProt.prot(Schlagwort, 2);
                      // Eintragen in Ausnahmen
                      Ausnahmen.put(Schlagwort, new Integer(1));
                    }
                }
              catch (SQLException SQLe) 
                {
                  FDB.handleException(SQLe);
                }
            FDB.closeDBStatement(DBStatement);
          }
      }

    public int getAuswahl_letzte_Tage() 
      {
        return Auswahl_letzte_Tage;
      }

    public int getAuswahl_neueste() 
      {
        return Auswahl_neueste;
      }

    public int getBis() 
      {
        return Bis;
      }

    public String getDBName() 
      {
        return DBName;
      }

    /**
     * gibt einen Default Wert eines Parameters zurueck
     * 
     * @param parameter    Parametername, zu dem der Default-Wert zurueckgegeben werden soll
     * @param typ          Feldtyp (String/Integer/Boolean), zu dem der Default-Wert zurueckgegeben werden soll
     * @return             den gewuenschten Default-Wert zu diesem Parameter
     */
    public String getDefault(String parameter, String typ) 
      {
        return FParam.getDefault(parameter, typ, ArgTab);
      }

    public String getFunktion() 
      {
        return Funktion;
      }

    /**
     * Gibt Hilfetext zurück, wenn Programm über Hilfe aufgerufen wird
     */
    public String[] getHilfeText()
      {
        return Futi.readResource(this.getClass().getSimpleName() + ".bes");
      }
    /**
     * gibt die Beschreibung der Parameter wieder zurück
     * 
     * @return               aufbereitete Parameterbeschreibung fuer das Programm
     */
    public String[] getParameterBeschreibung() 
      {
        return FParam.getParameterBeschreibung(ArgTabDefault, true, "");
      }

    public String getRezeptTabelle() 
      {
        return RezeptTabelle;
      }
    
    public String getSchlagwortAusnahmenTabelle() 
      {
        return SchlagwortAusnahmenTabelle;
      }

    public String getSchlagwortTabelle() 
      {
        return SchlagwortTabelle;
      }

    /**
     * liefert den Zeitpunkt der letzten Änderung zurück<br>
     * <br>
     * @return    das Datum der letzten Änderung im Programm
     */
    public String getStand() 
      {
        return Stand;
      }

    public String getVerzeichnis() 
      {
        return Verzeichnis;
      }

    public int getVon() 
      {
        return Von;
      }

    public boolean isSchlagworte_loeschen() 
      {
        return Schlagworte_loeschen;
      }
    
    /**
     * Wird nur als Kennzeichen benutzt nach einem Run<br>
     * um GUI-Variable nachtraeglich zu fuellen<br>
     */
    public boolean isSetzenWerteInGUInachRun() 
      {
        return SetzenWerteInGUInachRun;
      }

    public boolean isZubereitung_in_Schlagworte() 
      {
        return Zubereitung_in_Schlagworte;
      }

    /**
     * Processes the selected rows in one pass; "S" queues INSERT statements and runs them after
     * the loop, while "B" and "A" collect one CSV line per recipe and write files when the Art
     * changes and at the end.
     */
    public void run() 
      {
        FProt fProt = FProt.instance();
        FDB fDB = FDB.instance();
        // Number of the recipe seen on the previous row; -1 before the first row, so the first row
        // never counts as a completed recipe.
        int LRezeptNr = -1;
        String Art = "";
        // Art of the recipe group currently buffered in CSVDatei for mode "A"; null until the
        // first recipe change.
        String LArt = null;
        FGregorianCalendar kal = new FGregorianCalendar();
        String Schlagwort = "";
        String Zutaten = "";
        String sqlStatement = "";
        String Zeile = "";
        
        String Name = "";
        String Zutaten_Zusatz = "";
        String Zubereitung = "";        
        String Autor = "";
        String Bild = "";
        String Bemerkung = "";
        String Sonstiges = "";
        long Datum = 0;        
        // Keys already present in the keyword table or queued in this run; a hit means no further
        // INSERT for that recipe and word.
        HashMap<String, Integer> Werte = new HashMap<String, Integer>();
        HashMap<String, Integer> Ausnahmen = new HashMap<String, Integer>();
        ArrayList<String> CSVDatei = new ArrayList<String>();
        // Queued SQL statements for mode "S", executed in insertion order after all rows are read.
        ArrayList<String> Array = new ArrayList<String>();
        
        sqlStatement = checkAndSetVariable();

        // Only mode "S" needs the existing keywords and exceptions.
        if (getFunktion().compareTo("S") == 0)
          {
            // Einlesen Werte der vorhandenen Tabelle SchlagwortTabelle und der Ausnahmen aus SchlagwortAusnahmenTabelle
            fillSchlagworte(Werte, Ausnahmen);
          }

        // Abhängig von Auswahl_neueste und Auswahl_letzte_Tage ist Von ggf. verändert worden. Entsprechend die Statement erzeugen
        Statement DBStatement = FDB.createDBStatement(getDBName());
        if (DBStatement != null)
          {
            ResultSet rs = FDB.executeQuery(DBStatement, sqlStatement);
            if (rs != null)
              {
                try
                  {
                    while (rs.next())
                      {
                        // eine Zutat kommt hinzu (bei einem Rezept kommen meist mehrere Zutaten vor)
                        int RezeptNr = rs.getInt("RezeptNr");
                        String Einheit = rs.getString("Einheit").trim();
                        String Zutat = rs.getString("Zutat").trim();
                        
                        // Zerlegung Zutat in Einzelworte und Filterung auf Schlagworte
                        if (getFunktion().compareTo("S") == 0)
                          {
                            // Each ingredient is split on spaces after replaceSonderzeichen and
                            // deleteDoppelte, and each non-empty word is checked first against the
                            // exceptions and then against Werte before an INSERT is queued.
                            Zutat = FDB.replaceSonderzeichen(Zutat);
                            String Teile[] = FString.deleteDoppelte(Zutat.split(" "), 2);
                            fProt.prot(Teile, 3);
                            for (int i = 0; i < Teile.length; i++) 
                              {
                                Schlagwort = Teile[i].trim();
                                if (Schlagwort.length() > 0)
                                  {
                                    fProt.prot(RezeptNr + " " + Schlagwort, 2);
                                    // vgl. Werte mit Schlagworte
                                    Integer Pos = Ausnahmen.get(Schlagwort);
                                    if (Pos == null)
                                      {
                                        // kein Ausnahme-Eintrag
                                        Pos = Werte.get(RezeptNr + Schlagwort);
                                        if (Pos == null)
                                          {
                                            // noch kein Schlagwort-Eintrag
                                            // in Werte eintragen
                                            Werte.put(RezeptNr + Schlagwort, new Integer(1));
                                            // Eintrag in Tabelle SchlagwortenTabelle vormerken
                                            fProt.prot(RezeptNr + " " + Schlagwort + " insert", 2);
                                            // Single quotes in the keyword are doubled so the
                                            // value stays inside the SQL string literal; the table
                                            // name is used as given, without getName4Query.
                                            Array.add("INSERT INTO " + getSchlagwortTabelle() + " VALUES (" + RezeptNr + ", '" + Schlagwort.replace("'", "''") + "')");
                                          }
                                      }
                                  }
                              }
                            // bei neuer RezeptNr. einmalig den Namen (ggf. mit Zubereitung) verschlagworten
                            if (LRezeptNr != RezeptNr)
                              {
                                // Name in die Schlagworte einbeziehen
                                Zeile = rs.getString("Name").trim();
                                // Zubereitung in die Schlagworte einbeziehen
                                if (isZubereitung_in_Schlagworte())
                                  Zeile += " " + rs.getString("Zubereitung").trim();
                                Zeile = FDB.replaceSonderzeichen(Zeile);
                                Teile = FString.deleteDoppelte(Zeile.split(" "), 2);
                                fProt.prot(Teile, 3);
                                for (int i = 0; i < Teile.length; i++) 
                                  {
                                    Schlagwort = Teile[i].trim();
                                    if (Schlagwort.length() > 0)
                                      {
                                        fProt.prot(RezeptNr + " " + Schlagwort, 2);
                                        // vgl. Werte mit Schlagworte
                                        Integer Pos = Werte.get(RezeptNr + Schlagwort);
                                        if (Pos == null)
                                          {
                                            // noch kein Schlagwort-Eintrag
                                            // in Werte eintragen
                                            Werte.put(RezeptNr + Schlagwort, new Integer(1));
                                            // Eintrag in Tabelle SchlagwortenTabelle vormerken
                                            fProt.prot(RezeptNr + " " + Schlagwort + " insert", 2);
                                            Array.add("INSERT INTO " + getSchlagwortTabelle() + " VALUES (" + RezeptNr + ", '" + Schlagwort.replace("'", "''") + "')");
                                          }
                                      }
                                  }
                                LRezeptNr = RezeptNr;
                              }
                          }
                          
                        if (getFunktion().compareTo("B") == 0 || getFunktion().compareTo("A") == 0)
                          {
                            // bei anderen RezeptNr. bzw. anderer Art (bei getFunktion().compareTo("A") == 0) 
                            // muss das Rezept als csv-Datei heraus geschrieben werden
                            if (LRezeptNr != RezeptNr && LRezeptNr > 0)
                              {
                                if (getFunktion().compareTo("A") == 0)
                                  {
                                    // Es wurde auf Art sortiert, daher kann ein neuer Eintrag neu erzeugt werden
                                    if (LArt != null && LArt.compareTo(Art) != 0)
                                      {
                                        // Ausgabe der Rezepte der vorherigen Art
                                        (new FFile(getVerzeichnis() + "Bento-" + LArt + ".csv")).StringArrayToInhalt(FString.arrayListToStringArray(CSVDatei));
                                        CSVDatei.clear();
                                        fProt.prot(LArt + "->" + Art, 2);
                                      }
                                    LArt = Art;
                                  }
                                // Each file buffer starts with the header row, added again after
                                // every clear.
                                if (CSVDatei.size() == 0)
                                  {
                                    Zeile = "Nr;Name;Zutaten;ZutatenZusatz;Zubereitung;Art;Autor;Bild;Bemerkung;Sonstiges;Erfassungsdatum";
                                    fProt.prot(Zeile, 2);
                                    CSVDatei.add(Zeile);
                                  }
                                kal.setTime(Datum);
                                // A timestamp whose hour of day is 0 is moved to hour 10 before
                                // formatting.
                                if (kal.get(Calendar.HOUR_OF_DAY) == 0)
                                  kal.set(Calendar.HOUR_OF_DAY, 10);
                                // Only the recipe number and the collected ingredients are quoted
                                // here; the other fields were already quoted when they were read.
                                Zeile = getClearAndEncloseVariable(LRezeptNr + "") + ";" + Name + ";" + getClearAndEncloseVariable(Zutaten) + ";" + Zutaten_Zusatz + ";" + Zubereitung + ";" + Art + ";" + Autor + ";" + Bild + ";" + Bemerkung + ";" + Sonstiges + ";" + kal.toGermanFormat('B');
                                fProt.prot(Zeile, 2);
                                CSVDatei.add(Zeile);
                                Zutaten = "";
                              }
                            
                            // eine Zutat kommt hinzu (bei einem Rezept kommen meist mehrere Zutaten vor)
                            Zutaten += (Zutaten.length() > 0 ? System.getProperty("line.separator") : "") + Einheit + " " + Zutat;
                            
                            Name = getClearAndEncloseVariable(rs.getString("Name"));
                            Zutaten_Zusatz = getClearAndEncloseVariable(rs.getString("Zutaten_Zusatz"));
                            Zubereitung = getClearAndEncloseVariable(rs.getString("Zubereitung"));
                            // Art is kept unquoted because it is compared with LArt and used in
                            // file names.
                            Art = rs.getString("Art");
                            Autor = getClearAndEncloseVariable(rs.getString("Autor"));
                            Bild = getClearAndEncloseVariable(rs.getString("Bild"));
                            Bemerkung = getClearAndEncloseVariable(rs.getString("Bemerkung"));
                            Sonstiges = getClearAndEncloseVariable(rs.getString("Sonstiges"));
                            Datum = rs.getTimestamp("Datum").getTime();
                            
                            LRezeptNr = RezeptNr;
                          }
                      }
                  }
                catch (SQLException SQLe) 
                  {
                    FDB.handleException(SQLe);
                  }
                  
                // The DELETE is queued last so that it also removes keywords just inserted from
                // names or Zubereitung when they appear in the exception table.
                if (getFunktion().compareTo("S") == 0)
                  {
                    // Array abarbeiten
                    Array.add("DELETE * FROM " + fDB.getName4Query(getSchlagwortTabelle()) + " WHERE Schlagwort In (SELECT * FROM " + fDB.getName4Query(getSchlagwortAusnahmenTabelle()) + ")");
                    for (int i = 0; i < Array.size(); i++) 
                      {
                        // Each statement runs on the statement that still holds the result set.
                        FDB.executeUpdate(DBStatement, Array.get(i), true, 2);
                      }
                  }
                
                // The last recipe never hits a number change inside the loop, so it is written
                // here.
                if (getFunktion().compareTo("B") == 0 || getFunktion().compareTo("A") == 0)
                  {
                    // Abhandeln des letzten Rezeptes; hat es eine andere Art, zuerst die Rezepte der vorherigen Art ausgeben
                    if (getFunktion().compareTo("A") == 0 && LArt != null && LArt.compareTo(Art) != 0)
                      {
                        String Kopf = CSVDatei.get(0);
                        (new FFile(getVerzeichnis() + "Bento-" + LArt + ".csv")).StringArrayToInhalt(FString.arrayListToStringArray(CSVDatei));
                        CSVDatei.clear();
                        CSVDatei.add(Kopf);
                      }
                    if (CSVDatei.size() == 0)
                      CSVDatei.add("Nr;Name;Zutaten;ZutatenZusatz;Zubereitung;Art;Autor;Bild;Bemerkung;Sonstiges;Erfassungsdatum");
                    kal.setTime(Datum);
                    if (kal.get(Calendar.HOUR_OF_DAY) == 0)
                      kal.set(Calendar.HOUR_OF_DAY, 10);
                    Zeile = getClearAndEncloseVariable(LRezeptNr + "") + ";" + Name + ";" + getClearAndEncloseVariable(Zutaten) + ";" + Zutaten_Zusatz + ";" + Zubereitung + ";" + Art + ";" + Autor + ";" + Bild + ";" + Bemerkung + ";" + Sonstiges + ";" + kal.toGermanFormat('B');
                    fProt.prot(Zeile, 2);
                    CSVDatei.add(Zeile);

                    // Zeilen der Datei erzeugen
                    (new FFile(getVerzeichnis() + "Bento" + (getFunktion().compareTo("A") == 0 ? "-" + Art : "") + ".csv")).StringArrayListToInhalt(CSVDatei);
                  }
              }
            FDB.closeDBStatement(DBStatement);
          }
      }

    /**
     * Each parameter has three setters: the no-argument one reads the value from ArgTab, and the
     * int and String ones pass the value through FParam's checks against ArgTab.
     */
    public void setAuswahl_letzte_Tage()
      {
        Auswahl_letzte_Tage = FParam.getIntParameter("Auswahl_letzte_Tage", ArgTab);
      }

    public void setAuswahl_letzte_Tage(int auswahl_letzte_Tage)
      {
        Auswahl_letzte_Tage = FParam.checkIntParameter("Auswahl_letzte_Tage", auswahl_letzte_Tage, ArgTab);
      }

    public void setAuswahl_letzte_Tage(String auswahl_letzte_Tage)
      {
        Auswahl_letzte_Tage = FParam.checkIntParameter("Auswahl_letzte_Tage", auswahl_letzte_Tage, ArgTab);
      }

    public void setAuswahl_neueste()
      {
        Auswahl_neueste = FParam.getIntParameter("Auswahl_neueste", ArgTab);
      }

    public void setAuswahl_neueste(int auswahl_neueste)
      {
        FParam.instance();
        Auswahl_neueste = FParam.checkIntParameter("Auswahl_neueste", auswahl_neueste, ArgTab);
      }

    public void setAuswahl_neueste(String auswahl_neueste)
      {
        Auswahl_neueste = FParam.checkIntParameter("Auswahl_neueste", auswahl_neueste, ArgTab);
      }

    public void setBis()
      {
        Bis = FParam.getIntParameter("Bis", ArgTab);
      }

    public void setBis(int bis)
      {
        FParam.instance();
        Bis = FParam.checkIntParameter("Bis", bis, ArgTab);
      }

    public void setBis(String bis)
      {
        Bis = FParam.checkIntParameter("Bis", bis, ArgTab);
      }

    public void setDBName()
      {
        DBName = FParam.getStringParameter("DBName", ArgTab);
      }

    public void setDBName(String dBName)
      {
        FParam.instance();
        DBName = FParam.checkStringParameter("DBName", dBName, ArgTab);
      }

    public void setFunktion()
      {
        Funktion = FParam.getStringParameter("Funktion", ArgTab);
      }

    public void setFunktion(String funktion)
      {
        FParam.instance();
        Funktion = FParam.checkStringParameter("Funktion", funktion, ArgTab);
      }

    public void setRezeptTabelle()
      {
        RezeptTabelle = FParam.getStringParameter("RezeptTabelle", ArgTab);
      }

    public void setRezeptTabelle(String rezeptTabelle)
      {
        FParam.instance();
        RezeptTabelle = FParam.checkStringParameter("RezeptTabelle", rezeptTabelle, ArgTab);
      }

    public void setSchlagwortAusnahmenTabelle()
      {
        SchlagwortAusnahmenTabelle = FParam.getStringParameter("SchlagwortAusnahmenTabelle", ArgTab);
      }

    public void setSchlagwortAusnahmenTabelle(String schlagwortAusnahmenTabelle)
      {
        SchlagwortAusnahmenTabelle = FParam.checkStringParameter("SchlagwortAusnahmenTabelle", schlagwortAusnahmenTabelle, ArgTab);
      }

    public void setSchlagworte_loeschen()
      {
        Schlagworte_loeschen = FParam.getBooleanParameter("Schlagworte_loeschen", ArgTab);
      }

    /**
     * Assigned directly, without FParam's checks.
     */
    public void setSchlagworte_loeschen(boolean schlagworte_loeschen)
      {
        Schlagworte_loeschen = schlagworte_loeschen;
      }

    public void setSchlagwortTabelle()
      {
        SchlagwortTabelle = FParam.getStringParameter("SchlagwortTabelle", ArgTab);
      }

    public void setSchlagwortTabelle(String schlagwortTabelle)
      {
        FParam.instance();
        SchlagwortTabelle = FParam.checkStringParameter("SchlagwortTabelle", schlagwortTabelle, ArgTab);
      }

    public void setVerzeichnis()
      {
        Verzeichnis = FParam.getStringParameter("Verzeichnis", ArgTab);
      }

    public void setVerzeichnis(String verzeichnis)
      {
        FParam.instance();
        Verzeichnis = FParam.checkStringParameter("Verzeichnis", verzeichnis, ArgTab);
      }

    public void setVon()
      {
        Von = FParam.getIntParameter("Von", ArgTab);
      }

    public void setVon(int von)
      {
        FParam.instance();
        Von = FParam.checkIntParameter("Von", von, ArgTab);
      }

    public void setVon(String von)
      {
        Von = FParam.checkIntParameter("Von", von, ArgTab);
      }

    /**
     * Loads every field from ArgTab; Von set here is only a starting value, since
     * checkAndSetVariable may raise it during run.
     */
    public void setWerteAusArgTab() 
      {
        setFunktion();
        setDBName();
        setRezeptTabelle();
        setSchlagwortTabelle();
        setSchlagwortAusnahmenTabelle();
        setSchlagworte_loeschen();
        setZubereitung_in_Schlagworte();
        setVerzeichnis();
        setAuswahl_neueste();
        setAuswahl_letzte_Tage();
        setVon();
        setBis();
      }

    public void setZubereitung_in_Schlagworte()
      {
        Zubereitung_in_Schlagworte = FParam.getBooleanParameter("Zubereitung_in_Schlagworte", ArgTab);
      }

    /**
     * Assigned directly, without FParam's checks.
     */
    public void setZubereitung_in_Schlagworte(boolean zubereitung_in_Schlagworte)
      {
        Zubereitung_in_Schlagworte = zubereitung_in_Schlagworte;
      }

    /**
     * Logs the current field values; Von shows the value before any adjustment by run.
     */
    public void zeigenParameter() 
      {
        FProt fProt = FProt.instance();
        fProt.prot("Funktion                                       :" + getFunktion());
        fProt.prot("DBName                                         :" + getDBName());
        fProt.prot("Name der Tabelle mit Rezepten                  :" + getRezeptTabelle());
        fProt.prot("Name der Tabelle mit Schlagworten              :" + getSchlagwortTabelle());
        fProt.prot("Name der Tabelle unbedeutenden Schlagworten    :" + getSchlagwortAusnahmenTabelle());
        fProt.prot("Schlagworte loeschen (bei Funktion=S)          :" + isSchlagworte_loeschen());
        fProt.prot("Zubereitung in Schlagworte (bei Funktion=S)    :" + isZubereitung_in_Schlagworte());
        fProt.prot("Verzeichnis fuer Ausgabe (bei Funktion=B, H, V):" + getVerzeichnis());
        fProt.prot("Auswahl neueste Rezepte                        :" + getAuswahl_neueste());
        fProt.prot("Auswahl Rezepte der letzten Tage               :" + getAuswahl_letzte_Tage());
        fProt.prot("von Rezepte Nr.                                :" + getVon());     
        fProt.prot("bis Rezepte Nr.                                :" + getBis());
      }}

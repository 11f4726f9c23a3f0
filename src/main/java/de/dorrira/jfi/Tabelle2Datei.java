/*
 * Exports rows from database tables as delimited text lines, then writes them to a file, hands
 * them back as a string table, or passes them to fProt.prot. main builds an instance from the
 * command-line arguments and lets FParam.runVorlauf decide whether to go on. It then copies every
 * parameter from ArgTab into the fields via setWerteAusArgTab and calls run, optionally timing it.
 * run normalises the separator, expands a table name starting with "*" into a list from
 * FDB.getTables, and calls extrahiereTabelle once per table. Each extraction runs preparatory
 * statements, selects the configured fields, builds an optional header line plus one line per row,
 * caps the line count and picks the destination.
 */
package de.dorrira.jfi;

import de.dorrira.jfi.Uti.FDB;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;

public class Tabelle2Datei {

  /**
   * ArgTab holds the current parameter table; ArgTabDefault keeps a copy taken before command-line
   * arguments are applied and feeds getParameterBeschreibung.
   */
  private String[][] ArgTab;
  private final String[][] ArgTabDefault;

  private String Ausgabedatei;
  private String Charset;
  private boolean DateiAppend;
  private String DBName;
  private int AnzahlZeilen;
  private String Where;
  private String Tabelle;

  public static void main(String[] args) {
    Tabelle2Datei tabelle2Datei =  new Tabelle2Datei(args);
    FProt fProt = FProt.instance();
    FParam fParam = FParam.instance();
    
    double start = 0;
    
    // When runVorlauf returns false nothing else runs; the fields are only filled inside this
    // branch, because the argument constructor does not call setWerteAusArgTab.
    if (fParam.runVorlauf(tabelle2Datei.ArgTab, tabelle2Datei.ArgTabDefault, tabelle2Datei.getHilfeText())) {
      try {
        tabelle2Datei.setWerteAusArgTab();

        if (fParam.isZeigeZeit()) {
          fProt.prot("Start Verarbeitung " + tabelle2Datei.getClass().getSimpleName() + ": " + Futi.getZeit());
          // start stays 0 unless timing is enabled, and it is only read in the block below, which
          // is guarded by the same flag.
          start = new Date().getTime();
        }

        tabelle2Datei.run();

        if (fParam.isZeigeZeit()) {
	        double ende = new Date().getTime();
	        NumberFormat nf = NumberFormat.getInstance();
	        nf.setMaximumFractionDigits(2);
	        nf.setMinimumFractionDigits(2);
	        // Elapsed milliseconds are divided by 1000 and shown with exactly two fraction digits
	        // in the default locale, e.g. 1234 ms gives 1.234, printed as 1.23 with a
	        // locale-specific decimal mark.
	        fProt.prot("Ende  Verarbeitung " + tabelle2Datei.getClass().getSimpleName() + ": " + Futi.getZeit() + ", " + nf.format((ende - start) / 1000) + " Sek.");
        }

      } catch (Exception e) {
      	// Any exception from setWerteAusArgTab or run ends up here; it is printed and main returns
      	// normally.
      	System.err.println("Fehler in " + tabelle2Datei.getClass().toString());
        e.printStackTrace();
      }
    }
  }

  private final boolean SetzenWerteInGUInachRun = false;
  
  private String Felder;
  private String Trennzeichen;
  private boolean TrimFeldinhalte;
  private boolean MitHeader;
  /**
   * When no output file is configured, a non-null value here makes extrahiereTabelle replace it
   * with the extracted table, which callers read back with getExterneListe.
   */
  private String[][] ExterneListe;
  private boolean OhneFeldtypen;
  private String Befehle;

  private final String Stand = "25.6.12";

  /**
   * Unlike the argument constructor, this one fills all fields from the parameter table
   * immediately.
   */
  public Tabelle2Datei() {
    String[][] Tab = FParam.readParameter(getClass().getSimpleName());
    ArgTab = FParam.instance().setArgTab(Tab);
    ArgTabDefault = FParam.copyArgTab(Tab);
    setWerteAusArgTab();
  }

  public Tabelle2Datei(String[] args) {
    String[][] Tab = FParam.readParameter(getClass().getSimpleName());
    ArgTab = FParam.instance().setArgTab(Tab);    
    // The default copy is taken before pruefenUndSpeichernParameter merges args into ArgTab, so it
    // does not contain command-line values.
    ArgTabDefault = FParam.copyArgTab(ArgTab);
    ArgTab = FParam.pruefenUndSpeichernParameter(args, ArgTab);
  }

  /**
   * Builds a header entry by putting a one-character type mark before the column name unless
   * OhneFeldtypen is set; the three type groups do not overlap, so at most one mark is added.
   * Example: a DECIMAL column Betrag gives ".Betrag", a DATE column Datum gives "$Datum", and a
   * VARCHAR or BIGINT column keeps its plain name.
   */
  public String createColumn(String ColumnName, int ColumnType) {
    String Column = "";
    
    // Typkennzeichen vor dem Feldnamen: $ Datum/Zeit, . Dezimalzahl, # Ganzzahl
    if (!isOhneFeldtypen()) {
    	if (ColumnType == Types.DATE || ColumnType == Types.TIME || ColumnType == Types.TIMESTAMP) {
    		Column += "$";
    	}
    	if (ColumnType == Types.NUMERIC || ColumnType == Types.DECIMAL || ColumnType == Types.REAL || ColumnType == Types.DOUBLE) {
    		Column += ".";
    	}
    	if (ColumnType == Types.INTEGER || ColumnType == Types.SMALLINT || ColumnType == Types.TINYINT) {
    		Column += "#";
    	}
    }
    
    Column += ColumnName;
    return Column;
  }

  public void extrahiereTabelle(String dBName, String tabelleIn, String felder, String befehle) throws Exception {
    FProt fProt = FProt.instance();
    FString fString = FString.instance();
    FDB fDB = FDB.instance();
    
  	// Empty segments are skipped in the loop below; "A;;B;" splits into "A", "" and "B", because
  	// String.split drops trailing empty strings, so two statements run.
  	String[] Befehl = befehle.split(";");
  	String tabelle = tabelleIn;
  	String[] Feld = felder.split(";");
  	
    ArrayList<String> Ausgabe = new ArrayList<String>();
    ResultSet rs = null;

    int numberOfColumns = 0;

    Statement DBStatement = FDB.createDBStatement(dBName);

    // If no statement can be created for dBName, the table is skipped with no output and no
    // message.
    if (DBStatement != null) {
      for (int i = 0; i < Befehl.length; i++) {
        if (Befehl[i].length() > 0) {
          FDB.executeUpdate(DBStatement, Befehl[i]);
    }  
      }
      
      // Where is appended as-is, so it must carry its own keyword, e.g. "WHERE x > 1"; an empty
      // Where leaves only a trailing space.
      rs = FDB.executeQuery(DBStatement, "SELECT " + felder + " FROM " + fDB.getName4Query(tabelle) + " " + getWhere());
      
      if (rs != null) {

        try {
          ResultSetMetaData rsmd = rs.getMetaData();
          numberOfColumns = rsmd.getColumnCount();
          
          // The field list is replaced by the column names the query actually returned.
          Feld = new String[numberOfColumns];
  
          String Zeile = "";

          for (int i = 1; i <= numberOfColumns; i++) {
            Feld[i-1] = rsmd.getColumnName(i);
            fProt.prot("Feld [" + i + "]: " + rsmd.getColumnName(i) + ", " + rsmd.getColumnTypeName(i), 2);

            if (isMitHeader()) {
            	if (i > 1) {
                Zeile += getTrennzeichen();
              }
            	
            	Zeile += createColumn(rsmd.getColumnName(i), rsmd.getColumnType(i));  
            }
          }
          // The header is only built when MitHeader is set and the result has at least one column;
          // it counts toward AnzahlZeilen, so a limit of 3 gives the header plus two data rows.
          if (Zeile.length() > 0) {
            // AnzahlZeilen below 1 means no limit.
            if (getAnzahlZeilen() < 1 || Ausgabe.size() < getAnzahlZeilen()) {
              Ausgabe.add(Zeile);
            }
          }
        } catch (SQLException e) {
          FDB.handleException(e);
        }

        try {
	        // Every row is still read after the limit is reached; only adding to Ausgabe stops.
	        while (rs.next()) {
	          String Zeile = "";
	          for (int i = 1; i <= numberOfColumns; i++) {
	          	String zelle = rs.getString(i);
	            // A null cell adds nothing, but the separator is still written so later columns
	            // keep their position, e.g. values a, null, c with ";" give "a;;c".
	            if (zelle != null) {
	              Zeile += (isTrimFeldinhalte() ? zelle.trim() : zelle);
	            }
	            Zeile += (i < numberOfColumns ? getTrennzeichen() : "");
	          }
            if (getAnzahlZeilen() < 1 || Ausgabe.size() < getAnzahlZeilen()) {
              Ausgabe.add(Zeile);
            }
	        }
        } catch (SQLException e) {
          FDB.handleException(e);
        }
  
        String[] Zeilen = FString.arrayListToStringArray(Ausgabe);
  
        // A non-empty Ausgabedatei selects file output; otherwise the lines go to ExterneListe or
        // to fProt.prot.
        if (getAusgabedatei().length() > 0) {
          FFile File = new FFile(getAusgabedatei());
 
          // For a directory the target becomes <directory>/<name from
          // zerlegeDateiname(dBName)>/<table>.txt, and the subdirectory is created first.
          if (File.isDirectory()) {
            File = new FFile(FDatei.checkFileSeperator(getAusgabedatei(), true) + FDatei.instance().zerlegeDateiname(dBName).getName());
            
            if (!File.exists()) {
              File.mkdirs();
            }
            
            File = new FFile(FDatei.checkFileSeperator(getAusgabedatei(), true) + FDatei.instance().zerlegeDateiname(dBName).getName() + System.getProperty("file.separator") + tabelleIn + ".txt");
          }
          
          // Anzufuegen, wenn konfiguriert und bereits existiert
          if (isDateiAppend()) {
            // With DateiAppend the existing content is read in the same charset and the new lines
            // are placed after it.
            Zeilen = FString.verbindenStringArray(File.inhaltToStringArray(getCharset()), Zeilen);
          }
                  
          // Without DateiAppend the file is overwritten, so zero extracted lines empty it, which
          // the message below reports as "Ausgabe geloescht".
          File.StringArrayToInhalt(Zeilen, getCharset());
        } else {          
          // extrahierte Tabelle in bereitgestellte Liste uebernehmen
          if (getExterneListe() != null) {
            // The column count from the metadata sets the width of the resulting table.
            setExterneListe(fString.convertStringArrayToTabelle(Zeilen, numberOfColumns));
          } else {        
            fProt.prot(FString.arrayListToStringArray(Ausgabe));
  	      }          
        }

        // The count includes the header line when one was written.
        fProt.prot(Ausgabe.size() + " Zeilen aus " + fDB.getName4Query(tabelle) + " extrahiert" + (Ausgabe.size() == 0 ? (isDateiAppend() ? ", nichts hinzugefuegt" : ", Ausgabe geloescht") : ""));
      }

      FDB.closeDBStatement(DBStatement);
    }
  };

  public int getAnzahlZeilen() {
    return AnzahlZeilen;
  }

  public String getAusgabedatei() {
    return Ausgabedatei;
  }

  public String getBefehle() {
    return Befehle;
  }

  public String getCharset() {
    return Charset;
  }

  public String getDBName() {
    return DBName;
  }

  public String getDefault(String parameter, String typ) {
    return FParam.getDefault(parameter, typ, ArgTab);
  }

  public String[][] getExterneListe() {
    return ExterneListe;
  }

  public String getFelder() {
    return Felder;
  }

  public String[] getHilfeText() {
    return Futi.readResource(getClass().getSimpleName() + ".bes");
  }

  public final String[] getParameterBeschreibung() {
    return FParam.getParameterBeschreibung(ArgTabDefault, true, "");
  }

  public String getStand() {
    return Stand;
  }

  public String getTabelle() {
    return Tabelle;
  }

  public String getTrennzeichen() {
    return Trennzeichen;
  }

  public String getWhere() {
    return Where;
  }
  
  public boolean isDateiAppend() {
    return DateiAppend;
  }

  public boolean isMitHeader() {
    return MitHeader;
  }
  
  public boolean isOhneFeldtypen() {
    return OhneFeldtypen;
  }
  
  public boolean isSetzenWerteInGUInachRun() {
    return SetzenWerteInGUInachRun;
  }

  public boolean isTrimFeldinhalte() {
    return TrimFeldinhalte;
  }

  /**
   * The separator is normalised once here, before any extraction, because extrahiereTabelle reads
   * getTrennzeichen for every cell.
   */
  public void run() {
  	FDB.instance(); 
  	Futi.instance();
  	
    setTrennzeichen(Futi.checkTrennzeichen(getTrennzeichen()));

    String[]Tabellen = new String[] {getTabelle()};
    
    // "*" alone lists every table of the database; with "*,X" the second comma-separated part X is
    // passed on to FDB.getTables.
    if (getTabelle().startsWith("*")) {
    	if (getTabelle().split(",").length > 1) {
        Tabellen = FDB.getTables(getDBName(), getTabelle().split(",")[1]);	
    	} else {
        Tabellen = FDB.getTables(getDBName());	
    	}
    }
    
    // A failure on one table is printed and the loop goes on with the next table.
    for (String element : Tabellen) {
      try {
        extrahiereTabelle(getDBName(), element, getFelder(), getBefehle());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
  
  /**
   * Each no-argument setter reads its value from ArgTab; each setter taking a number or string
   * passes the value through FParam's check methods against ArgTab, while the boolean setters
   * assign directly.
   */
  public void setAnzahlZeilen() {
    AnzahlZeilen = FParam.getIntParameter("AnzahlZeilen", ArgTab);
  }

  public void setAnzahlZeilen(int anzahlZeilen) {
    AnzahlZeilen = FParam.checkIntParameter("AnzahlZeilen", anzahlZeilen, ArgTab);
  }

  public void setAnzahlZeilen(String anzahlZeilen) {
    AnzahlZeilen = FParam.checkIntParameter("AnzahlZeilen", anzahlZeilen, ArgTab);
  }

  public void setAusgabedatei() {
    Ausgabedatei = FParam.getStringParameter("Ausgabedatei", ArgTab);
  }

  public void setAusgabedatei(String ausgabedatei) {
  	FParam.instance();
		Ausgabedatei = FParam.checkStringParameter("Ausgabedatei", ausgabedatei, ArgTab);
  }

  public void setBefehle() {
    Befehle = FParam.getStringParameter("Befehle", ArgTab);
  }

  public void setBefehle(String befehle) {
  	FParam.instance();
		Befehle = FParam.checkStringParameter("Befehle", befehle, ArgTab);
  }

  public void setCharset() {
    Charset = FParam.getStringParameter("Charset", ArgTab);
  }

  public void setCharset(String charset) {
    Charset = FParam.checkStringParameter("Charset", charset, ArgTab);
  }

  public void setDateiAppend() {
    DateiAppend = FParam.getBooleanParameter("DateiAppend", ArgTab);
  }

  public void setDateiAppend(boolean ausgabedateiAppend) {
    DateiAppend = ausgabedateiAppend;
  }

  public void setDBName() {
    DBName = FParam.getStringParameter("DBName", ArgTab);
  }

  public void setDBName(String dBName) {
  	FParam.instance();
    DBName = FParam.checkStringParameter("DBName", dBName, ArgTab);
  }

  public void setExterneListe(String[][] externeListe) {
    ExterneListe = externeListe;
  }

  public void setFelder() {
    Felder = FParam.getStringParameter("Felder", ArgTab);
  }

  public void setFelder(String felder) {
    Felder = FParam.checkStringParameter("Felder", felder, ArgTab);
  }

  public void setMitHeader() {
    MitHeader = FParam.getBooleanParameter("MitHeader", ArgTab);
  }

  public void setMitHeader(boolean mitHeader) {
    MitHeader = mitHeader;
  }
  
  public void setOhneFeldtypen() {
    OhneFeldtypen = FParam.getBooleanParameter("OhneFeldtypen", ArgTab);
  }

  public void setOhneFeldtypen(boolean ohneFeldnamen) {
    OhneFeldtypen = ohneFeldnamen;
  }
  
  public void setTabelle() {
    Tabelle = FParam.getStringParameter("Tabelle", ArgTab);
  }

  public void setTabelle(String tabelle) {
  	FParam.instance();
    Tabelle = FParam.checkStringParameter("Tabelle", tabelle, ArgTab);
  }

  public void setTrennzeichen() {
    Trennzeichen = FParam.getStringParameter("Trennzeichen", ArgTab);
  }

  public void setTrennzeichen(String trennzeichen) {
    Trennzeichen = FParam.checkStringParameter("Trennzeichen", trennzeichen, ArgTab);
  }

  public void setTrimFeldinhalte() {
    TrimFeldinhalte = FParam.getBooleanParameter("TrimFeldinhalte", ArgTab);
  }

  public void setTrimFeldinhalte(boolean trimFeldinhalte) {
    TrimFeldinhalte = trimFeldinhalte;
  }
  
  /**
   * ArgTab must be in its final state before this call, because every field is overwritten from
   * it; the setters are independent, so their order does not matter.
   */
  public void setWerteAusArgTab() {
  	setAusgabedatei();
  	setCharset();
  	setDateiAppend();
  	setDBName();
  	setTabelle();
  	setFelder();
  	setWhere();
  	setBefehle();
  	setAnzahlZeilen();
  	setTrennzeichen();
    setMitHeader();
    setOhneFeldtypen();
    setTrimFeldinhalte();
  }
  
  public void setWhere() {
    Where = FParam.getStringParameter("Where", ArgTab);
  }

  public void setWhere(String where) {
  	FParam.instance();
		Where = FParam.checkStringParameter("Where", where, ArgTab);
  }
  
  /**
   * Prints the current field values, which may differ from ArgTab after the setters that take a
   * value have been used.
   */
  public void zeigenParameter() {
    FProt fProt = FProt.instance();
    
    fProt.prot("Ausgabe: Datei bzw. Verzeichnis                                            :" + getAusgabedatei());
    fProt.prot("Charset (Codepage) fuer Ausgabedatei                                       :" + getCharset());
    fProt.prot("an Ausgabedatei anhaengen, falls vorhanden                                 :" + isDateiAppend());
    fProt.prot("DBName                                                                     :" + getDBName());
    fProt.prot("Tabelle                                                                    :" + getTabelle());
    fProt.prot("Feld(er), durch Komma getrennt anzugeben, es werden nur String extrahiert  :" + getFelder());
    fProt.prot("zusaetzliche Angaben zum Select, z.B. Where                                :" + getWhere());
    fProt.prot("Befehl(e) vor Ausfuehrung des Auslesens, durch Strichpunkt getrennt angeben:" + getBefehle());
    fProt.prot("Anzahl Zeilen                                                              :" + getAnzahlZeilen());
    fProt.prot("Trennzeichen (Separator)                                                   :" + getTrennzeichen());
    fProt.prot("Header mit Feldnamen ausgeben                                              :" + isMitHeader());
    fProt.prot("Ohne Feldtypen                                                             :" + isOhneFeldtypen());
    fProt.prot("Feldinhalte trimmen                                                        :" + isTrimFeldinhalte());
  }
}

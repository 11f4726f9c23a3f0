package de.dorrira.jfi;

import de.dorrira.jfi.Uti.FDB;
import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.Futi;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.NumberFormat;
import java.util.Date;

//******************************************************************************
/**
 * Assets: Zugang zu einer Access-DB <br>
 * Auslesen der DB, Zusammenstellen aller Werte einer Gruppe (z.Bsp. alle Werte einer FirmaX)
 * 
 * @version 23.4.2009 -> Stand
 */

public class Assets
  {
    private String[][] ArgTab;
    private final String[][] ArgTabDefault;
    private String DBName;
    private String Tabelle;
    private String Where;
    private String Funktion;
    private boolean NeuBerechnen;

    public static void main(String[] args)
      {
        Assets assets;
        FProt fProt;
        FParam fParam;
        double ende, start = 0;
        NumberFormat nf;

        assets = new Assets(args);
        fProt = FProt.instance();
        fParam = FParam.instance();

        /* Vorlauf - Test Startparameter */
        if (fParam.runVorlauf(assets.ArgTab, assets.ArgTabDefault, assets.getHilfeText()))
          {
            /* Setzen Instanzvariable */
            try
              {
                assets.setWerteAusArgTab();
                // ***********************************
                if (fParam.isZeigeZeit())
                  {
                    fProt.prot("Start Verarbeitung " + assets.getClass().getSimpleName() + ": " + Futi.getZeit());
                    // start stays 0 unless timing is on. The end message is printed under the same
                    // condition, so the elapsed time is always computed from a real start.
                    start = (new java.util.Date()).getTime();
                  }
                // ***********************************
                /* start */
                assets.run();
                // ***********************************
                if (fParam.isZeigeZeit())
                  {
                    ende = (new java.util.Date()).getTime();
                    nf = java.text.NumberFormat.getInstance();
                    nf.setMaximumFractionDigits(2);
                    nf.setMinimumFractionDigits(2);
                    // The elapsed time is reported in seconds with two decimals. Example: 1234 ms
                    // gives "1,23" or "1.23", depending on the default locale.
                    fProt.prot("Ende  Verarbeitung " + assets.getClass().getSimpleName() + ": " + Futi.getZeit() + ", "
                        + nf.format((ende - start) / 1000) + " Sek.");
                  }
                // ***********************************
              }
            catch (Exception e)
              {
                // Errors are only printed. main returns normally even after a failed run.
                System.err.println("Fehler in " + assets.getClass().toString());
                e.printStackTrace();
              }
          }
      } // main

    /**
     * allg. bei true wird Modul mit GUI gestartet, sonst ohne <br>
     * derzeit ohne Verwendung-> immer ohne GUI
     */
    private final boolean SetzenWerteInGUInachRun = false;
    
    /**
     * true, wenn nur Test stattfinden soll
     */
    private boolean Test;
    
    /** aktuelle Version */
    private final String Stand = "23.4.2009";

    //************************************************************************
    /**
     * Creates a new instance of Assets
     */
    public Assets()
      {
        // *************** ArgTab
        String[][] Tab;

        // This constructor takes no arguments, so the parameter-file values are applied to the
        // fields at once.
        Tab = FParam.readParameter(this.getClass().getSimpleName());
        ArgTab = FParam.instance().setArgTab(Tab);
        ArgTabDefault = FParam.copyArgTab(Tab);

        setWerteAusArgTab();

      } // Constructor

    //*****************************************************************************
    /**
     * Creates a new instance of Assets
     */
    public Assets(String args[])
      {
        // *************** ArgTab
        String[][] Tab;

        Tab = FParam.readParameter(this.getClass().getSimpleName());
        ArgTab = FParam.instance().setArgTab(Tab);
        // The default table is copied before the command-line arguments are merged in, so
        // ArgTabDefault keeps the values from the parameter file and getParameterBeschreibung
        // shows those.
        ArgTabDefault = FParam.copyArgTab(ArgTab);

        // The instance fields are not filled here. main calls setWerteAusArgTab only after
        // runVorlauf has accepted the parameters.
        ArgTab = FParam.pruefenUndSpeichernParameter(args, ArgTab);

      } // Constructor

    /**
     * summiert die Umsätze je Key auf und aktualisiert das Feld in der aktuellen Zeile, falls noetig
     * 
     * @return neuer bzw. unveraenderter Wert
     */
    public long checkWert(String Key, String lastKey, long Wert, long Umsatz, long calcWert, String Name,
        String Buchungstag, String Feld, ResultSet rs) throws SQLException
      {
        FProt fProt;
        long returnWert;
        boolean Gruppenwechsel;
        long tempWert;
        
        fProt = FProt.instance();
        
        // Gruppenwechsel festellen, bzw. berechnete Werte zusammenzählen
        tempWert = calcWert;
        returnWert = calcWert;
        // A group change is found by comparing with the previous row's key, ignoring case. This
        // only gives correct sums if the rows arrive sorted by that key, which the ORDER BY in run
        // ensures. On a change the sum restarts with this row's Umsatz; otherwise the Umsatz is
        // added to it. Example: rows with Umsatz 1000 and 250 for key "A" give 1000, then 1250.
        if (Key.compareToIgnoreCase(lastKey) != 0)
          {
            tempWert = Umsatz;
            Gruppenwechsel = true;
          }
        else
          {
            tempWert = tempWert + Umsatz;
            Gruppenwechsel = false;
          }

        // Prüfen, ob Wert neu berechnet und somit der aktuelle Wert in der Datenbank 
        // geändert werden muss
        if (Feld.compareToIgnoreCase("WertGruppe") == 0 || Feld.compareToIgnoreCase("WertObergruppe") == 0)
          fProt.prot("CHK:" + Name + " - " + Buchungstag + " - " + Umsatz / 100.0 + " - " + calcWert / 100.0 + " - GW: "
              + Gruppenwechsel + " - " + Feld + ": " + Key + " alt: " + Wert / 100.0 + " => neu: " + tempWert / 100.0,
              5);
        else
          fProt.prot("CHK:" + Name + " - " + Buchungstag + " - " + Umsatz / 100.0 + " - " + calcWert / 100.0 + " - GW: "
              + Gruppenwechsel + " - " + Feld + " alt: " + Wert / 100.0 + " => neu: " + tempWert / 100.0, 5);

        // An update is written only when the computed value differs from the stored one and either
        // the stored value is 0 or NeuBerechnen is set. Otherwise the stored value is kept and
        // returned, and the caller's running total continues from it.
        if ((Wert != tempWert) && ((Wert == 0) || isNeuBerechnen()))
          {
            // In test mode nothing is written, but the UPD line is still logged, so a test run
            // shows every change that would be made.
            if (!isTest())
              {
                // Amounts are held internally as whole cents in a long, so 1250 is written back as
                // 12.5.
                rs.updateDouble(Feld, tempWert / 100.0);
                rs.updateRow();
              }

            if (Feld.compareToIgnoreCase("WertGruppe") == 0 || Feld.compareToIgnoreCase("WertObergruppe") == 0)
              fProt.prot("UPD:" + Name + " - " + Buchungstag + " - " + Umsatz / 100.0 + " - GW: " + Gruppenwechsel
                  + " - " + Feld + ": " + Key + " alt: " + Wert / 100.0 + " => neu: " + tempWert / 100.0, 0);
            else
              fProt.prot("UPD:" + Name + " - " + Buchungstag + " - " + Umsatz / 100.0 + " - GW: " + Gruppenwechsel
                  + " - " + Feld + " alt: " + Wert / 100.0 + " => neu: " + tempWert / 100.0, 0);

            // The returned value becomes calcWert for the next row. When no update is made, the
            // stored Wert is returned instead, so later rows build on the value already in the
            // database, not on the computed one.
            returnWert = tempWert;
          }
        else
          returnWert = Wert;

        return returnWert;
      } // checkWert

    //***********************************************************************
    /**
     *
     * @return  Beschreibung DBName zurückgeben
     */
    public String getDBName()
      {
        return DBName;
      } // getDBName

    //***********************************************************************
    /**
     * referenziert meistens direkt auf FParam-getDefault()
     *
     * @param parameter Name des Parameters
     * @param typ Typ des Parameters
     * @return Defaultwert
     * @see de.dorrira.jfi.Uti.FParam#getDefault
     */
    public String getDefault(String parameter, String typ)
      {
        return FParam.getDefault(parameter, typ, ArgTab);
      } // getDefault


    //***********************************************************************
    /**
     *
     * @return  Funktion zurückgeben
     */
    public String getFunktion()
      {
        return Funktion;
      } // getFunktion

    //************************************************************************
    /**
     * erzeugt String-Array fuer Hilfefunktion aus Resource-File
     * 
     * @return (String[]) Beschreibung
     */
    public String[] getHilfeText()
      { // getHilfeText
        return Futi.readResource(this.getClass().getSimpleName() + ".bes");
      } // getHilfeText

    //************************************************************************
    /**
     * Parameterbeschreibung an FParam weiterleiten
     *
     * @return (String[]) Beschreibung
     * @see de.dorrira.jfi.Uti.FParam#getParameterBeschreibung
     */
    public String[] getParameterBeschreibung()
      { // getParameterBeschreibung
        return FParam.getParameterBeschreibung(ArgTabDefault, true, "");
      } // getParameterBeschreibung

    //************************************************************************
    /**
     * Standabfrage
     * 
     * @return Stand
     */
    public String getStand()
      {
        return Stand;
      } // getStand

    //***********************************************************************
    /**
     *
     * @return  Tabelle  zurückgeben
     */
    public String getTabelle()
      {
        return Tabelle;
      } // getTabelle

    //***********************************************************************
    /**
     * 
     * @return Where zurückgeben
     */
    public String getWhere()
      {
        return Where;
      } // getWhere

    /**
     * @return NeuBerechnen
     * @see NeuBerechnen
     */
    public boolean isNeuBerechnen()
      {
        return NeuBerechnen;
      } // isNeuBerechnen

    /**
     * allg. bei true wird Modul mit GUI gestartet, sonst ohne
     * 
     * @return true, GUI soll mit Daten gefuellt werden<br>
     *         false, GUI soll nur mit Default-Daten gefuellt werden oder nicht existieren
     */
    public boolean isSetzenWerteInGUInachRun()
      {
        return SetzenWerteInGUInachRun;
      } // isSetzenWerteInGUInachRun

    /**
     * @return Test
     * @see Test
     */
    public boolean isTest()
      {
        return Test;
      } // isTest

    //***********************************************************************
    /**
     * eigentliche Arbeit des Moduls <br>
     * Programmatisches Abarbeiten der Daten im Kontoauszug und der Umsätze
     */
    public void run()
      {
        FProt fProt;
        FDB fDB;
        String Key = "", lastKey = "";
        long calcUmsatz = 0, calcWert = 0, lastWert = 0;
        double lastWertDruck = 0;
        ResultSet rs;
        Statement DBStatement;
        String sqlStatement, WhereString = "";
        String Name, Verwendungszweck, Gruppe, Obergruppe;
        Date Buchungstag;
        long Umsatz, Wert, WertGruppe;
        boolean Gruppenwechsel;
        fProt = FProt.instance();
        fDB = FDB.instance();

        sqlStatement = "";

        // Eigentliche Arbeit des Moduls
        // *********************
        // Bankdaten
        // Bankdaten auslesen
        DBStatement = FDB.createDBStatement(getDBName(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);

        sqlStatement = "SELECT Name, Buchungstag, Verwendungszweck, Umsatz, Wert, Gruppe, WertGruppe, Obergruppe FROM "
            + fDB.getName4Query(getTabelle());

        if (getWhere().length() > 0)
          {
            // In mode 'G' the query already has its own WHERE clause, so the user condition is
            // appended with AND. In the other modes it stands alone after WHERE.
            WhereString = "And " + getWhere();
          }

        // Only the first character of Funktion selects the mode, so Funktion must not be empty.
        // Any letter other than G, U or W gets the Name ordering and changes no rows.
        switch (getFunktion().charAt(0))
          {
            case 'G' : // Gruppe/Obergruppe
               // The condition Gruppe > '' skips rows whose Gruppe is NULL or empty. Sorting by
               // Gruppe first keeps each group together, so the group change in checkWert fires
               // once per group.
               sqlStatement = sqlStatement + " Where Gruppe >'' " + WhereString
                + " Order by Gruppe, Buchungstag, Verwendungszweck, Umsatz";
               break;
            case 'U' : // Umsatz berechnen
            case 'W' : // Wert berechnen
            default :
               if (getWhere().length() > 0)
                 {
                   sqlStatement = sqlStatement + " Where " + getWhere()
                       + " Order by Name, Buchungstag, Wertstellungstag, Verwendungszweck, Umsatz";
                 }
               else
                 {
                   // Sorting by Name first keeps each account together, which the 'U' and 'W'
                   // running calculations rely on.
                   sqlStatement = sqlStatement + " Order by Name, Buchungstag, Wertstellungstag, Verwendungszweck, Umsatz";
                 }
               break;
          }

        fProt.prot("SQL-Statement gegen ACCESS-DB " + getDBName() + " : " + sqlStatement);
        rs = FDB.executeQuery(DBStatement, sqlStatement);
        try
          {
            while (rs.next()) // alle Bankdaten
              {
                Name = rs.getString("Name").trim();
                Buchungstag = rs.getDate("Buchungstag");
                Verwendungszweck = rs.getString("Verwendungszweck") == null ? "" : rs.getString("Verwendungszweck").trim();
                // The value is scaled to cents and rounded, not truncated. Example: 19.99 * 100
                // gives 1998.9999..., which rounds to 1999. Equality tests on these longs are
                // exact, which would not hold for doubles.
                Umsatz = Math.round(rs.getDouble("Umsatz") * 100.0);
                Wert = Math.round(rs.getDouble("Wert") * 100.0);
                // Lesen nur zur NULL-Pruefung
                rs.getString("Gruppe");
                if (rs.wasNull())
                  Gruppe = "";
                else
                  Gruppe = rs.getString("Gruppe").trim();
                WertGruppe = Math.round(rs.getDouble("WertGruppe") * 100.0);
                // Lesen nur zur NULL-Pruefung
                rs.getString("Obergruppe");
                if (rs.wasNull())
                  Obergruppe = "";
                else
                  Obergruppe = rs.getString("Obergruppe").trim();

                fProt.prot(Name + " - " + Buchungstag.toString() + " - " + Umsatz + " - " + Wert + " - " + Gruppe
                    + " - " + WertGruppe + " - " + Obergruppe + " - " + Verwendungszweck, 8);

                switch (getFunktion().charAt(0))
                  {
                    case 'G' : // Gruppe -> Gruppe, Obergruppe
                       // Key ist Gruppe
                       Key = Gruppe;
                       // Gruppen-Wert
                       calcWert = checkWert(Key, lastKey, WertGruppe, Umsatz, calcWert, Name, Buchungstag.toString(), "WertGruppe", rs);
                       break;
                    case 'U' : // Umsatz neu berechnen
                       // Key ist Name
                       Key = Name;
                       // Umsatz als Differenz Wert-lastWert
                       lastWertDruck = lastWert / 100.0;
                       // The Umsatz is derived as the difference of consecutive Wert values within
                       // one Name. The first row of a Name takes its Wert as Umsatz. Example: Wert
                       // 500.00 then 620.50 gives Umsatz 500.00, then 120.50.
                       if (Key.compareToIgnoreCase(lastKey) != 0)
                         {
                           calcUmsatz = Wert;
                           Gruppenwechsel = true;
                         }
                       else
                         {
                           calcUmsatz = Wert - lastWert;
                           Gruppenwechsel = false;
                         }

                       // lastWert is taken from the row's stored Wert, not from any recomputed
                       // value, and it is updated before the comparison below.
                       lastWert = Wert;

                       fProt.prot("CHK:" + Name + " - " + Buchungstag.toString() + " - " + lastWertDruck + " - "
                           + Wert / 100.0 + " - GW: " + Gruppenwechsel + " - " + " - Umsatz alt:" + Umsatz / 100.0
                           + " => neu:" + calcUmsatz / 100.0, 5);

                       // Here only an Umsatz of 0 is filled in. NeuBerechnen has no effect in this
                       // mode, as the parameter text in zeigenParameter also says.
                       if ((Umsatz != calcUmsatz) && (Umsatz == 0))
                         {
                           if (!isTest())
                             {
                               rs.updateDouble("Umsatz", calcUmsatz / 100.0);
                               rs.updateRow();
                             }

                           fProt.prot("UPD:" + Name + " - " + Buchungstag.toString() + " - " + lastWertDruck + " - "
                               + Wert / 100.0 + " - GW: " + Gruppenwechsel + " - " + " - Umsatz alt:" + Umsatz / 100.0
                               + " => neu:" + calcUmsatz / 100.0, 0);
                         }
                       break;
                    case 'W' : // Wert -> Name
                       // Key ist Name
                       Key = Name;
                       // Eigener Wert
                       calcWert = checkWert(Key, lastKey, Wert, Umsatz, calcWert, Name, Buchungstag.toString(), "Wert" , rs);
                       break;
                    default :
                       break;
                  }
                // lastKey is set after every row, so the next row compares its key with this one.
                // In the default mode Key stays "", so no group change is ever detected.
                lastKey = Key;
              }
            // while
            // **************************************************************************
            FDB.closeDBStatement(DBStatement);
          } // Try
        catch (Exception e)
          {
            e.printStackTrace();
          }
      } // run

    //***********************************************************************
    /**
     * Setzen des DBNamens
     */
    public void setDBName()
      {
        DBName = FParam.getStringParameter("DBName", ArgTab);
      } // setDBName

    /**
     * Setzen des DBNamens
     * 
     * @param dBName - Name der DB
     */
    public void setDBName(String dBName)
      {
        // Wert ueber FParam pruefen
        DBName = FParam.instance().checkStringParameter("DBName", dBName, ArgTab);
      } // setDBName

    //***********************************************************************
    /**
     * Setzen der Funktion
     */
    public void setFunktion()
      {
        Funktion = FParam.getStringParameter("Funktion", ArgTab);
      } // setFunktion

    /**
     * Setzen der Funktion
     * 
     * @param funktion - Funktion des Moduls
     */
    public void setFunktion(String funktion)
      {
        // Wert ueber FParam pruefen
        Funktion = FParam.instance().checkStringParameter("Funktion", funktion, ArgTab);
      } // setFunktion

    /**
     * @see NeuBerechnen
     */
    public void setNeuBerechnen()
      {
        NeuBerechnen = FParam.getBooleanParameter("NeuBerechnen", ArgTab);
      } // setNeuBerechnen

    /**
     * @param neuBerechnen
     * @see NeuBerechnen
     */
    public void setNeuBerechnen(boolean neuBerechnen)
      {
        NeuBerechnen = neuBerechnen;
      } // setNeuBerechnen()

    //***********************************************************************
    /**
     * Setzen der Tabelle
     */
    public void setTabelle()
      {
        Tabelle = FParam.getStringParameter("Tabelle", ArgTab);
      } // setTabelle

    /**
     * Setzen der Tabelle
     * 
     * @param tabelle - Name der Tabelle
     */
    public void setTabelle(String tabelle)
      {
        // Wert ueber FParam pruefen
        Tabelle = FParam.instance().checkStringParameter("Tabelle", tabelle, ArgTab);
      } // setTabelle

    /**
     * @see Test
     */
    public void setTest()
      {
        Test = FParam.getBooleanParameter("Test", ArgTab);
      } // setTest

    /**
     * @param test
     * @see Test
     */
    public void setTest(boolean test)
      {
        Test = test;
      } // setTest

    /**
     * uebertraegt alle Parmeter, die innerhalb der Klasse in Variablen gehalten werden <br>
     * aus der Liste der Paare Name / Wert in lokale Variablen
     */
    public void setWerteAusArgTab()
      {
        // The field setters are called in one place, so each field reflects ArgTab after any
        // argument check.
        setDBName();
        setTabelle();
        setWhere();
        setFunktion();
        setNeuBerechnen();
        setTest();
      } // setWerteAusArgTab

    //***********************************************************************
    /**
     * Setzen der Where-Bedingung/en
     */
    public void setWhere()
      {
        Where = FParam.getStringParameter("Where", ArgTab);
      } // setWhere

    /**
     * Setzen der Where-Bedingung/en
     * 
     * @param where - Where-Bedingung/en
     */
    public void setWhere(String where)
      {
        // Wert ueber FParam pruefen
        Where = FParam.instance().checkStringParameter("Where", where, ArgTab);
      } // setWhere

    //************************************************************************
    /**
     * zeigenParameter: gibt die aktuellen Parameter im Protokoll aus
     */
    public void zeigenParameter()
      { // zeigenParameter
        FProt fProt;

        fProt = FProt.instance();

        fProt.prot("Name der Datenbank                            :" + getDBName());
        fProt.prot("Name der Tabelle                              :" + getTabelle());
        fProt.prot("(weitere) Bedingung(en) zur Auswahl von Zeilen:" + getWhere());
        fProt.prot("Funktion                                      :" + getFunktion());
        fProt.prot("Neuberechnen in jedem Fall (ausser bei Umsatz):" + isNeuBerechnen());
        fProt.prot("kein Update, nur Test                         :" + isTest());
      } // zeigenParameter
  } // public class Assets

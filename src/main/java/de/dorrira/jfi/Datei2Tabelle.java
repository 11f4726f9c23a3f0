/*
 * Loads delimited text rows, read from an input file or taken from an externally supplied string
 * table, into a database table with one SQL INSERT per row. Settings live in the parameter table
 * ArgTab, and setWerteAusArgTab copies them into the fields; main calls it before run, because the
 * argument constructor does not. In run, row 0 is the header unless OhneFeldnamen is set, and
 * per-column maximum lengths and quoting flags are derived from the data. Run then either drops
 * and recreates the table with types taken from the header prefixes, empties it, or keeps its
 * rows, and builds each INSERT from getFeldNamen and createInsert. Columns is loaded from the
 * database in run before the insert loop, and createInsert depends on it to cut values to the
 * column length.
 */
package de.dorrira.jfi;

import de.dorrira.jfi.Uti.FDB;
import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FGregorianCalendar;
import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;

import java.sql.Statement;
import java.text.NumberFormat;
import java.util.Date;

/**
 * <p>
 * Datei2Tabelle gestattet es, eine Tabelle mit den Daten einer Eingabedatei
 * (oder einer externen Liste) zu fuellen, wobei auch eine Tabelle
 * angelegt werden kann.
 * </p>
 */
public class Datei2Tabelle {

    //##################################################################
    private String[][] ArgTab;                  // Fuer Parameter-Handling
    /**
     * Copy of the parameter table taken before command-line arguments are applied, so
     * getParameterBeschreibung describes the stored values rather than the overridden ones.
     */
    private final String[][] ArgTabDefault;     // Fuer Parameter-Handling
    private String DBName;
    private String Eingabedatei;
    private String Charset;
    private String Trennzeichen;
    private String ZusaetzlichesTrennzeichen;
    private boolean LeereSpaltenUebernehmen;
    private boolean NichtLoeschen;
    private boolean OhneFeldnamen;
    private boolean ZeilenAnfuegen;
    private String Tabelle;
    /**
     * When non-null and non-empty, run uses this table instead of reading Eingabedatei; its row 0
     * is treated as the header like a file's first line.
     */
    private String[][] ExterneListe;
    /**
     * Column metadata of the target table, read in run just before the insert loop; createInsert
     * looks up column lengths here, so it stays null until run reaches that point.
     */
    private String[][] Columns;
    /**
     * When false, every row gets an extra date column named by VersionStandFeldname.
     */
    private boolean OhneStand;
    private String VersionStandFeldname;
    //##################################################################


    //#################
    public static void main(String[] args) {
        //#################
        Datei2Tabelle klasse = new Datei2Tabelle(args);
        FProt fProt = FProt.instance();
            FParam fParam = FParam.instance();
            double ZeitStart = 0;


        // Only when the parameter pre-run (with this class's help text) returns true does any
        // processing start; otherwise main ends without touching the database.
        if (fParam.runVorlauf(klasse.ArgTab, klasse.ArgTabDefault, klasse.getHilfeText())) {
            try {
                // The argument constructor only stores the parsed arguments in ArgTab, so this
                // call is needed to copy them into the fields that run reads.
                klasse.setWerteAusArgTab();

                if (fParam.isZeigeZeit()) {
                    fProt.prot("Start Verarbeitung " + klasse.getClass().getSimpleName() + ": " + Futi.getZeit());
                    // Milliseconds since the epoch; the end message divides the difference by
                    // 1000, so 1534 ms is shown as 1.53 seconds (separator per default locale).
                    ZeitStart = new Date().getTime();
                }

                klasse.run();

                if (fParam.isZeigeZeit()) {
                    double ZeitEnde = new Date().getTime();
                    NumberFormat nf = NumberFormat.getInstance();
                    nf.setMaximumFractionDigits(2);
                    nf.setMinimumFractionDigits(2);
                    fProt.prot("Ende  Verarbeitung " + klasse.getClass().getSimpleName() + ": " + Futi.getZeit() +
                            ", " + nf.format((ZeitEnde - ZeitStart) / 1000) + " Sek.");
                }

            } catch (Exception ex) {
                System.err.println("Fehler in " + klasse.getClass().toString());
                ex.printStackTrace();
            }
        }
    }

    //##################################################################
    //Konstruktoren
    //##################################################################
    private final boolean SetzenWerteInGUInachRun = true;
    /**
     * Fixed value returned by getStand; it is unrelated to the per-row date written into the
     * table.
     */
    private final String Stand = "30.6.2012";

    //=====================
    public Datei2Tabelle() {
        //=====================
        //ohne Parameter
        String[][] Tab = FParam.readParameter(this.getClass().getSimpleName());
        // The no-argument constructor reads the stored parameters and applies them to the fields
        // at once, unlike the argument constructor.
        this.ArgTab = FParam.instance().setArgTab(Tab);
        this.ArgTabDefault = FParam.copyArgTab(Tab);
        setWerteAusArgTab();
    }

    //===================
    public Datei2Tabelle(String[] args) {
        //===================
        //mit Parametern

        String[][] Tab = FParam.readParameter(this.getClass().getSimpleName());
        this.ArgTab = FParam.instance().setArgTab(Tab);
        // Defaults are copied before the arguments overwrite ArgTab, so ArgTabDefault keeps the
        // stored values.
        this.ArgTabDefault = FParam.copyArgTab(this.ArgTab);
        this.ArgTab = FParam.pruefenUndSpeichernParameter(args, this.ArgTab);
    }

    //####################################################################################
    public String createInsert(String[] Liste, int AnzahlSpalten, String Feldnamen, int[] SpaltenLaenge, boolean[] SpaltenHochkomma) {
        //####################################################################################

        FProt fProt = FProt.instance();
                // Builds the comma-separated VALUES body for one data row; run wraps it in "VALUES
                // (" and appends the date fragment. Columns must already be set, because lengths
                // are looked up there.
                FDB fDB = FDB.instance();

        String sqlStatement = "";

        // Feldnamen is the list from getFeldNamen or the table's column list, e.g. " (Name, Ort,
        // Stand) "; splitting on commas and stripping the parentheses gives ["Name", "Ort",
        // "Stand"], indexed by j.
        String[] FeldName = Feldnamen.split(",");
        FeldName[0] = FeldName[0].replace("(", " ").trim();
        FeldName[FeldName.length - 1] = FeldName[FeldName.length - 1].replace(")", " ").trim();

        // A row shorter than the header yields an empty string, and the row's INSERT then carries
        // no data values.
        if (Liste.length >= AnzahlSpalten) {
            // i walks the input row while j counts only emitted columns; the filter below matches
            // the one in getFeldNamen and getFelder, so j lines up with the field-name positions.
            int j = -1;
            for (int i = 0; i < AnzahlSpalten; i++) {
                if ((SpaltenLaenge[i] > 0) || isLeereSpaltenUebernehmen()) {  // SpaltenLaenge wird am Anfang gesetzt
                    j++;
                    String Hochkomma = "";
                    // Null entries become "" for quoted columns and "0" for numeric ones; this
                    // writes into the caller's row array.
                    if (Liste[i] == null) Liste[i] = SpaltenHochkomma[i] ? "" : "0";
                    // Textspalten und Werte, die keine Zahl und nicht NULL sind, in Hochkomma, enthaltene ' werden verdoppelt
                    if (SpaltenHochkomma[i] || !Liste[i].trim().matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?|(?i)null")) {
                        Hochkomma = "'";
                        if (Liste[i].indexOf("'") >= 0) {
                            // Single quotes are doubled for SQL before the length check, so a
                            // value like O'Neil counts one character longer against the column
                            // length.
                            Liste[i] = Liste[i].replace("'", "''");
                        }
                    }
                    if (j > 0) sqlStatement += ", ";
                    sqlStatement += Hochkomma;

                   // zu lange Werte auf die Spaltenlaenge kuerzen
                   if (Liste[i].trim().length() > fDB.getColumnLength(getColumns(), FeldName[j].trim())) {
                       String Zeile = FString.stringArrayToString(Liste);
                       // The log shows at most the first 80 characters of the joined row.
                       if (Zeile.length()>80) Zeile = Zeile.substring(0, 80);
                       fProt.prot("Korrektur bei:" + Zeile);
                       fProt.prot("Column:" + FeldName[j].trim() + ", ColumnLaenge:" + fDB.getColumnLength(getColumns(), FeldName[j].trim()) + ", Datenlaenge :" + Liste[i].trim().length() + " gekuerzt auf " +
                               fDB.getColumnLength(getColumns(), FeldName[j].trim()));

                        // ein beim Kuerzen getrenntes '' wird nicht halb uebernommen
                        sqlStatement += Liste[i].trim().substring(0, fDB.getColumnLength(getColumns(), FeldName[j].trim())).replaceAll("^((''|[^'])*)'$", "$1");
                    } else {
                        sqlStatement += Liste[i].trim();
                    }
                    sqlStatement += Hochkomma;
                }
            }
        } else {
            // Nothing is emitted for this row apart from the log line.
            fProt.prot("Zu wenig Spalten vorhanden -> SQL-Statement leer");
        }

        return sqlStatement;
    }


    //##################################################################
    //Gets
    //##################################################################

    //========================
    public String getCharset() {
        //========================
        return Charset;
    }

    //========================
    public String[][] getColumns() {
        //========================
        return Columns;
    }

    //========================
    public String getDBName() {
        //========================
        return DBName;
    }

    //==================================================================
    public String getDefault(String parameter, String typ) {
        //==================================================================
        // fragt einen Parameter ab.

        return FParam.getDefault(parameter, typ, ArgTab);
    }

    //==========================================
    public String getEingabedatei() {
        //===========================================
        return Eingabedatei;
    }

    //========================
    public String[][] getExterneListe() {
        //========================
        return ExterneListe;
    }

    //####################################################################
    public String getFelder(String[] Liste, int AnzahlSpalten, int[] SpaltenLaenge) {
        //####################################################################
        String Felder = "";

        // Builds the column definition list for CREATE TABLE from header row Liste, using the
        // maximum data lengths from run.
        FDB fDB = FDB.instance();

        Felder = " (";
        for (int i = 0; i < AnzahlSpalten; i++) {
            if ((SpaltenLaenge[i] > 0) || isLeereSpaltenUebernehmen()) {   // SpaltenLaenge wird am Anfang gesetzt
                // Comma only before the second and later emitted columns; " (" alone means nothing
                // has been written yet.
                if (!Felder.equals(" (")) Felder += ", ";

                // Praefix im Feldnamen: # = Ganzzahl, . = DOUBLE, $ = DATE
                if (Liste[i].startsWith("#")) {
                    String FName = fDB.getName4Query(Liste[i].substring(1));

                    // Length is the longest trimmed value, sign included: a longest value "1234"
                    // gives Int, "12345" gives Long.
                    if (SpaltenLaenge[i] <= 4) {
                        Felder += FName + " Int";
                    } else {
                        Felder += FName + " Long";
                    }
                } else if (Liste[i].startsWith(".")) {
                    Felder += fDB.getName4Query(Liste[i].substring(1)) + " DOUBLE";

                } else if (Liste[i].startsWith("$")) {
                    Felder += fDB.getName4Query(Liste[i].substring(1)) + " DATE";

                } else {
                    String FName = fDB.getName4Query(Liste[i]);
                    // Text longer than 255 characters becomes MEMO. Otherwise it becomes CHAR with
                    // at least 1, so an all-empty column kept through LeereSpaltenUebernehmen
                    // (length 0) gets CHAR(1).
                    if (SpaltenLaenge[i] > 255) {
                        Felder += FName + " MEMO";
                    } else {
                        Felder += FName + " CHAR(" + Math.max(1, SpaltenLaenge[i]) + ")";
                    }


                }
            }
        }
        // Standspalte anhaengen
        if (!isOhneStand()) {
            // The date column comes last, matching run, which appends the date value after each
            // row's data values.
            Felder += ", " + getVersionStandFeldname() + " DATE";
        }

        Felder += ")";

        return Felder;
    }

    //##################################################################################
    public String getFeldNamen(String[] Liste, int AnzahlSpalten, int[] SpaltenLaenge) {
        //##################################################################################
        if (!isOhneFeldnamen()) {
            // Field list for INSERT, built with the same filter and prefix stripping as getFelder,
            // so names match the columns created there; returns "" when OhneFeldnamen is set.
            String Feldnamen = "";

            FDB fDB = FDB.instance();

            Feldnamen = " (";
            for (int i = 0; i < AnzahlSpalten; i++) {
                if ((SpaltenLaenge[i] > 0) || isLeereSpaltenUebernehmen()) {   // SpaltenLaenge wird am Anfang gesetzt
                    if (!Feldnamen.equals(" (")) Feldnamen += ", ";

                    if (Liste[i].startsWith("#") || Liste[i].startsWith(".") || Liste[i].startsWith("$")) {
                        String FName = fDB.getName4Query(Liste[i].substring(1));
                        Feldnamen += FName;
                    } else {
                        Feldnamen += fDB.getName4Query(Liste[i]);
                    }

                }
            }
            // Standspalte anhaengen
            if (!isOhneStand()) {
                // Date column name placed last so it pairs with the date value that run appends.
                Feldnamen += ", " + getVersionStandFeldname();
            }

            Feldnamen += ") ";

            return Feldnamen;
        }
        return "";
    }

    //========================
    public String[] getHilfeText() {
        //========================
        return Futi.readResource(this.getClass().getSimpleName() + ".bes");
    }

    //=============================
    public String[] getParameterBeschreibung() {
        //=============================
        //generiert alle Parameter-Beschreibungen.
        return FParam.getParameterBeschreibung(this.ArgTabDefault, true, "");
    }

    //=========================
    public String getStand() {
        //=========================
        return Stand;
    }

    //===================
    public String getTabelle() {
        //===================
        return Tabelle;
    }

    //========================
    public String getTrennzeichen() {
        //========================
        return Trennzeichen;
    }

    //============================
    public String getVersionStandFeldname() {
        //============================
        return VersionStandFeldname;
    }

    //==================================
    public String getZusaetzlichesTrennzeichen() {
        //==================================
        return ZusaetzlichesTrennzeichen;
    }

    //#################################################
    public boolean isLeereSpaltenUebernehmen() {
        //#################################################
        return LeereSpaltenUebernehmen;
    }

    //#####################################################
    public boolean isNichtLoeschen() {
        //#####################################################
        // Tabelle nicht loeschen
        return NichtLoeschen;
    }

    //##################################################################################
    public boolean isOhneFeldnamen() {
        //##################################################################################
        // Ohne Feldnamen, dies impliziert Tabelle nicht loeschen
        return OhneFeldnamen;
    }

    //##################################################################################
    public boolean isOhneStand() {
        //##################################################################################
        // Ohne Stand, Timestamp
        return OhneStand;
    }

    //#######################################################################
    public boolean isSetzenWerteInGUInachRun() {
        //#######################################################################
        return SetzenWerteInGUInachRun;
    }

    //#####################################################
    public boolean isZeilenAnfuegen() {
        //#####################################################
        // ZeilenAnfuegen
        return ZeilenAnfuegen;
    }

    //##################################################################
    //Action 
    //##################################################################

    //===================================================================
    public void run() {
        //============================================================

        FProt fProt = FProt.instance();
                FDB fDB = FDB.instance();

        // The delimiter is normalized once and written back to the field before the input is
        // split.
        setTrennzeichen(Futi.checkTrennzeichen(getTrennzeichen()));
        FFile fFile;
        String[][] Liste;

        // An external list takes precedence, and Eingabedatei is not read at all in that case.
        if ((getExterneListe() != null) && (getExterneListe().length > 0)) {
            //externe Liste
            Liste = getExterneListe();
        } else {
            //Eingabedatei
            fFile = new FFile(getEingabedatei());

            String[] InhaltString = fFile.inhaltToStringArray(getCharset());

            // Each file line is split into cells using the main delimiter and the optional
            // additional one.
            Liste = FString.convertStringArrayToTabelle(InhaltString, getTrennzeichen(), getZusaetzlichesTrennzeichen());
        }


        String Feldnamen = "";

        // Local SQL fragment ", 'date'" appended after every row's values; it stays empty when
        // OhneStand is set and hides the field of the same name.
        String Stand = "";
        if (!isOhneStand()) {
            Stand = ", '" + (new FGregorianCalendar().toGermanFormat('A')) + "'";
        }


        // Data starts after the header row, unless there is no header. Without a header no types
        // can be derived, so dropping and recreating is turned off.
        int DatenAbPos = 1;
        if (isOhneFeldnamen()) {
            //KeineFeldnamen
            DatenAbPos = 0;
            setNichtLoeschen(true);
        }



        if (Liste.length > 0) {
            // The column count comes from the first row; the length loop below reads that many
            // entries from every later row.
            int AnzahlFelder = Liste[0].length;

            boolean[] SpaltenHochkomma = new boolean[AnzahlFelder];
            int[] FeldLaenge = new int[AnzahlFelder];
            int j;
            int i;

            // Without a header every column is quoted and given length 1, so all pass the emit
            // filter. With a header, # and . columns are unquoted, while $ and plain columns are
            // quoted.
            for (j = 0; j < AnzahlFelder; j++) {
                if (isOhneFeldnamen()) {
                    SpaltenHochkomma[j] = true;
                    FeldLaenge[j] = 1;
                } else {
                    if (Liste[0][j].startsWith("#") || Liste[0][j].startsWith(".")) {
                        SpaltenHochkomma[j] = false;
                    } else {
                        SpaltenHochkomma[j] = true;
                    }
                }

            }


            // Maximale Laenge ermitteln
            for (i = DatenAbPos; i < Liste.length; i++) {    // Datenpositionen verwenden, wegen Feldnamen
                for (j = 0; j < AnzahlFelder; j++) {
                    if (Liste[i][j] != null) {
                        FeldLaenge[j] = Math.max(FeldLaenge[j], Liste[i][j].trim().length());
                        // Only exactly empty cells in numeric columns become "0"; whitespace-only
                        // cells are left as they are.
                        if ((Liste[i][j].length() == 0) && (!SpaltenHochkomma[j])) {
                            Liste[i][j] = "0";
                        }
                    }
                }
            }

            // Massenupdate in der Datenbank

            Statement DBStatement = FDB.createDBStatement(getDBName());
            // If no statement can be created, no table changes or inserts happen.
            if (DBStatement != null) {

                //Tabellendefinition
                if (!isNichtLoeschen()) {
                    //löschen der Tabelle
                    FDB.executeUpdate(DBStatement, "DROP TABLE " + fDB.getName4Query(getTabelle()), false, 0);  // loeschen
                    //Erzeugen der Tabelle
                    FDB.executeUpdate(DBStatement, "CREATE TABLE " + fDB.getName4Query(getTabelle()) + getFelder(Liste[0], AnzahlFelder, FeldLaenge), 0);       // erzeugen
                } else {
                    // With ZeilenAnfuegen the existing rows are kept; otherwise the content is
                    // deleted, and the table definition stays.
                    if (!isZeilenAnfuegen()) {
                        //loeschen des Inhaltes
                        FDB.executeUpdate(DBStatement, "DELETE " + (getDBName().endsWith(".sqlite") ? "" : "*") + " FROM " + fDB.getName4Query(getTabelle()), false, 0);  // loeschen
                    }
                }

                int Count;


                // Without a header the INSERT field list is the existing table's own column list,
                // logged first, and values are matched to it by position.
                if (isOhneFeldnamen()) {
                    fProt.prot(fDB.getColumnsAsString(getDBName(), getTabelle()), 1);
                    Feldnamen = " ( " + fDB.getColumnNamesAsString(getDBName(), getTabelle()) + " ) ";
                } else {
                    Feldnamen = getFeldNamen(Liste[0], AnzahlFelder, FeldLaenge);
                }


                Count = 0;

                // Loaded after any CREATE, so createInsert truncates against the definition that
                // is now in the database.
                setColumns(fDB.getColumns(getDBName(), fDB.getName4Query(getTabelle())));

                //Einfuege-Schleife
                for (i = DatenAbPos; i < Liste.length; i++) {    // Datenpositionen verwenden, wegen Feldnamen

                    // One statement per data row, e.g. INSERT INTO T (A, B, Stand) VALUES (1, 'x',
                    // 'date'); the returned count is summed.
                    int RC = FDB.executeUpdate(DBStatement, "INSERT INTO " + fDB.getName4Query(getTabelle()) + Feldnamen + " VALUES (" +
                            createInsert(
                                    Liste[i],
                                    AnzahlFelder,
                                    Feldnamen,
                                    FeldLaenge,
                                    SpaltenHochkomma
                            ) +
                            Stand + ")");


                    Count += RC;
                }

                // Sum of the return values of all INSERT calls.
                fProt.prot(Count + " Saetze eingefuegt");


                //Statement schliessen
                FDB.closeDBStatement(DBStatement);
            }
        }
    }

    //##############################################################
    //Set
    //##############################################################


    //======================================
    public void setCharset() {
        //======================================
        Charset = FParam.getStringParameter("Charset", ArgTab);
    }

    //======================================
    public void setCharset(String charset) {
        //======================================
        Charset = FParam.checkStringParameter("Charset", charset, ArgTab);
    }

    //========================================
    public void setColumns(String[][] columns) {
        //========================================
        Columns = columns;
    }

    //======================================
    public void setDBName() {
        //======================================
        DBName = FParam.getStringParameter("DBName", ArgTab);
    }

    //======================================
    public void setDBName(String dBName) {
        //======================================
                FParam fParam = FParam.instance();

        // Unlike the boolean setters, string values pass through checkStringParameter against
        // ArgTab rather than being assigned directly.
        DBName = FParam.checkStringParameter("DBName", dBName, ArgTab);
    }

    //===========================================
    public void setEingabedatei() {
        //===========================================
        Eingabedatei = FParam.getStringParameter("Eingabedatei", ArgTab);
    }

    //===========================================
    public void setEingabedatei(String eingabedatei) {
        //===========================================
                FParam fParam = FParam.instance();

        // Same check against ArgTab as the other string setters.
        Eingabedatei = FParam.checkStringParameter("Eingabedatei", eingabedatei, ArgTab);
    }

    //========================================
    public void setExterneListe(String[][] externeListe) {
        //========================================
        ExterneListe = externeListe;
    }

    //======================================================
    public void setLeereSpaltenUebernehmen() {
        //======================================================
        LeereSpaltenUebernehmen = FParam.getBooleanParameter("LeereSpaltenUebernehmen", ArgTab);
    }

    //==================================================================
    public void setLeereSpaltenUebernehmen(boolean leereSpaltenUebernehmen) {
        //==================================================================
        LeereSpaltenUebernehmen = leereSpaltenUebernehmen;
    }

    //===========================================
    public void setNichtLoeschen() {
        //===========================================
        NichtLoeschen = FParam.getBooleanParameter("NichtLoeschen", ArgTab);
    }

    //========================================================
    public void setNichtLoeschen(boolean tabelleNichtLoeschen) {
        //========================================================
        NichtLoeschen = tabelleNichtLoeschen;
    }

    //======================================================
    public void setOhneFeldnamen() {
        //======================================================
        OhneFeldnamen = FParam.getBooleanParameter("OhneFeldnamen", ArgTab);
    }

    //==========================================================
    public void setOhneFeldnamen(boolean ohneFeldnamen) {
        //==========================================================
        OhneFeldnamen = ohneFeldnamen;
    }

    //===================================================
    public void setOhneStand() {
        //===================================================
        OhneStand = FParam.getBooleanParameter("OhneStand", ArgTab);
    }

    //============================================
    public void setOhneStand(boolean ohneStand) {
        //============================================
        OhneStand = ohneStand;
    }

    //===================================
    public void setTabelle() {
        //===================================
        Tabelle = FParam.getStringParameter("Tabelle", ArgTab);
    }

    //===================================
    public void setTabelle(String tabelle) {
        //===================================
                FParam fParam = FParam.instance();

        // The table name is stored unquoted; run passes it through getName4Query for every
        // statement.
        Tabelle = FParam.checkStringParameter("Tabelle", tabelle, ArgTab);
    }

    //======================================
    public void setTrennzeichen() {
        //======================================
        Trennzeichen = FParam.getStringParameter("Trennzeichen", ArgTab);
    }

    //========================================
    public void setTrennzeichen(String trennzeichen) {
        //========================================
                FParam fParam = FParam.instance();

        // run normalizes the delimiter again with checkTrennzeichen before splitting.
        Trennzeichen = FParam.checkStringParameter("Trennzeichen", trennzeichen, ArgTab);
    }

    //=======================================================
    public void setVersionStandFeldname() {
        //=======================================================
        VersionStandFeldname = FParam.getStringParameter("VersionStandFeldname", ArgTab);
    }

    //===================================================================
    public void setVersionStandFeldname(String versionStandFeldname) {
        //===================================================================
                FParam fParam = FParam.instance();

        // Name used for the date column in both getFelder and getFeldNamen.
        VersionStandFeldname = FParam.checkStringParameter("VersionStandFeldname", versionStandFeldname, ArgTab);
    }

    //================================
    public void setWerteAusArgTab() {
        //================================
        setEingabedatei();
        // Reads every setting from ArgTab. run later forces NichtLoeschen on when OhneFeldnamen is
        // set, whatever is read here.
        setCharset();
        setTrennzeichen();
        setZusaetzlichesTrennzeichen();
        setDBName();
        setTabelle();
        setLeereSpaltenUebernehmen();
        setNichtLoeschen();
        setZeilenAnfuegen();
        setOhneFeldnamen();
        setOhneStand();
        setVersionStandFeldname();
    }

    //===========================================
    public void setZeilenAnfuegen() {
        //===========================================
        ZeilenAnfuegen = FParam.getBooleanParameter("ZeilenAnfuegen", ArgTab);
    }

    //========================================
    public void setZeilenAnfuegen(boolean zeilenAnfuegen) {
        //========================================
        ZeilenAnfuegen = zeilenAnfuegen;
    }

    //=====================================================
    public void setZusaetzlichesTrennzeichen() {
        //=====================================================
        ZusaetzlichesTrennzeichen = FParam.getStringParameter("ZusaetzlichesTrennzeichen", ArgTab);
    }

    //===================================================================
    public void setZusaetzlichesTrennzeichen(String zusaetzlichesTrennzeichen) {
        //===================================================================
        ZusaetzlichesTrennzeichen = FParam.checkStringParameter("ZusaetzlichesTrennzeichen", zusaetzlichesTrennzeichen, ArgTab);
    }

    //###########################################################################
    public void zeigenParameter() {
        //###########################################################################
        FProt fProt = FProt.instance();

        // Logs the current field values one per line, reading through the getters so they reflect
        // any setter calls.
        fProt.prot("Eingabedatei                                          :" + getEingabedatei());
        fProt.prot("Charset (Codepage) fuer Eingabe                       :" + getCharset());
        fProt.prot("Trennzeichen (Separator)                              :" + getTrennzeichen());
        fProt.prot("zusaetzliches Trennzeichen (Separator)                :" + getZusaetzlichesTrennzeichen());

        fProt.prot("DBName                                                :" + getDBName());
        fProt.prot("Tabelle                                               :" + getTabelle());
        fProt.prot("auch leere Spalten uebernehmen                        :" + isLeereSpaltenUebernehmen());
        fProt.prot("Tabelle nicht loeschen                                :" + isNichtLoeschen());
        fProt.prot("Zeilen anfuegen, falls Tabelle nicht geloescht wird   :" + isZeilenAnfuegen());
        // Shows the flag as set; the forced NichtLoeschen only takes effect inside run.
        fProt.prot("Ohne Feldnamen, dies impliziert Tabelle nicht loeschen:" + isOhneFeldnamen());
        fProt.prot("Ohne Stand, Timestamp                                 :" + isOhneStand());
        fProt.prot("Feldname von VersionStand                             :" + getVersionStandFeldname());

    }
}

/*
 * Holds the settings of one GPS track processing run and carries out a single action from them.
 * Each setting is filled in one of two ways: FParam reads it by name from the argument table
 * ArgTab, or FParam checks a given value against that same name. run() expands the scaled settings
 * into meters, minutes and inhabitant counts, adjusts the timestamp flags, and then chooses the
 * action by the first letter of Funktion, and for E and G also by the second. getWetterDaten reads
 * one day's weather fields from the travel database, falling back to a second table. run() works
 * from the stored fields, so the setters must be called before it.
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
import java.sql.Statement;

public class GPS {
    /**
     * Action code. run() upper-cases it and switches on its first character, and for E and G also
     * on its second. An empty string makes charAt(0) in run() throw, and null fails at
     * toUpperCase.
     */
    private String     Funktion;

    private String     Eingabedatei;
    private String     KommentarWaypoints;
    private String     Eingabeverzeichnis;
    private String     CharsetEingabe;
    private String     CharsetAusgabe;
    private String     DBNameGeonames;
    private String     DBNameReisen;
    /**
     * Starts as true and changes only through the private setter. It has no entry in the parameter
     * table.
     */
    private boolean    freistehendePunktePruefen = true;
    private String     DBNameFotos;
    private String     MokkaBis;
    private String     Ausgabedatei;
    private String     GeoDataArt;
    private String     ZusaetzlicheAusgabedatei;
    private boolean    NoTimeStamp;
    private boolean    GeonameOffline;
    private boolean    NoCVS;
    private int        KorrekturZeitPOI;
    private int        KorrekturZeitTrack;
    private int        BreakDauer;
    /**
     * Point spacing in units of 100 m. run() multiplies it into AbstandPunkteMeter, so 3 becomes
     * 300.
     */
    private int        AbstandPunkte;
                                                            // Abstand zwischen zwei Punkten in Meter
    private int        AbstandPunkteMeter;
    private int        GeoDataAbSpalteAbEins;
    private int        GeoDataAbSpalte;
                                                            // Abstand zwischen 2 Großstädten
    private int        AbstandStadtGross;
                                                            // Abstand zwischen 2 mittleren Städten
    private int        AbstandStadtMittel;
                                                            // Abstand zwischen 2 kleinen Städten
    private int        AbstandStadtKlein;
                                                            // Einwohnerzahlgrenze große Städte in 10.000
    private int        EinwohnerStadtGross10T;
                                                            // Einwohnerzahlgrenze mittlere Städte in 1.000
    private int        EinwohnerStadtMittel1T;
                                                            // Einwohnerzahlgrenze kleine Städte in 100
    private int        EinwohnerStadtKlein100;
                                                            // internal
    private int        EinwohnerStadtKlein;
    /**
     * Derived in run() as EinwohnerStadtGross10T times 10000, so 4 gives 40000. No public setter
     * exists.
     */
    private int        EinwohnerStadtGross;
    /**
     * Derived in run() as EinwohnerStadtMittel1T times 1000, so 25 gives 25000.
     */
    private int        EinwohnerStadtMittel;
    private boolean    ReduceTrackpoints;
    private boolean    NoFreeStanding;
    private boolean    IgnoreGeoData;
    private boolean    AllePause;
    private boolean    NichtUebernommeneProtokollieren;
    private boolean    CVSVerzeichnisNichtLeer;
    private boolean    NoNullSpeed;
    private boolean    OnlyTimeStamp;
    private boolean    SortTimeStamp;
    /**
     * Argument table that every FParam lookup and check in the setters receives together with the
     * parameter name.
     */
    private String[][] ArgTab;

    /**
     * Returns the weather columns of one day as built by getWetterDatenFields. It tries Reisetag
     * first and Avanti_Tage second, and returns the empty string when no database is configured,
     * no result comes back or reading fails.
     */
    private String getWetterDaten(String tag) {
        String wetterDaten = "";
        // The lookup runs only when the database name has at least two characters. With a shorter
        // name the empty string is returned and the database is not touched.
        if (getDBNameReisen().length() > 1) {
            // Hochkommas verdoppeln, damit der Tag im SQL-Literal bleibt
            String tagSql = (tag == null) ? null : tag.replace("'", "''");
            Statement DBStatement = FDB.createDBStatement(getDBNameReisen());
            // The day is placed inside quotes as an SQL literal. A null tag is concatenated as the
            // text null between those quotes.
            ResultSet rs          = FDB.executeQuery(DBStatement,
                "SELECT Sonne,Regen,Temperatur, Tiefsttemperatur FROM Reisetag WHERE Tag = '" + tagSql + "'", true,
                10);
            // A null result from the first query ends the lookup at once with the empty string,
            // and Avanti_Tage is not tried.
            if (null != rs) try {
                // An open result set is read directly. A closed one counts as no answer from
                // Reisetag, so the same columns are queried from Avanti_Tage on the same
                // statement.
                if (rs.isClosed() == false) {
                    wetterDaten = getWetterDatenFields(rs);
                }
                else {
                    rs = FDB.executeQuery(DBStatement,
                        "SELECT Sonne,Regen,Temperatur, Tiefsttemperatur FROM Avanti_Tage WHERE Tag = '" + tagSql + "'",
                        true, 10);
                    if ((null != rs) && (rs.isClosed() == false)) wetterDaten = getWetterDatenFields(rs);
                }
            }
            catch (Exception e) {}
        }
        return wetterDaten;
    }

    public String getZusaetzlicheAusgabedatei() {
        return ZusaetzlicheAusgabedatei;
    }

    public boolean isAllePause() {
        return AllePause;
    }

    public boolean isCVSVerzeichnisNichtLeer() {
        return CVSVerzeichnisNichtLeer;
    }

    private boolean isFreistehendePunktePruefen() {
        return freistehendePunktePruefen;
    }


    public boolean isGeonameOffline() {
        return GeonameOffline;
    }

    public boolean isIgnoreGeoData() {
        return IgnoreGeoData;
    }

    public boolean isNichtUebernommeneProtokollieren() {
        return NichtUebernommeneProtokollieren;
    }

    public boolean isNoCVS() {
        return NoCVS;
    }

    public boolean isNoFreeStanding() {
        return NoFreeStanding;
    }

    public boolean isNoNullSpeed() {
        return NoNullSpeed;
    }

    public boolean isNoTimeStamp() {
        return NoTimeStamp;
    }

    public boolean isOnlyTimeStamp() {
        return OnlyTimeStamp;
    }

    public boolean isReduceTrackpoints() {
        return ReduceTrackpoints;
    }

    /**
     * Always true, whatever the settings.
     */
    public boolean isSetzenWerteInGUInachRun() {
        return true;
    }

    public boolean isSortTimeStamp() {
        return SortTimeStamp;
    }

    /**
     * Derives the internal values from the scaled settings, fixes the timestamp flags and
     * dispatches to one action. The derived fields are recomputed on every call, so settings
     * changed between calls take effect.
     */
    public void run() {
        // The upper-cased code goes back through the checking setter, so FParam validates it
        // again.
        setFunktion(getFunktion().toUpperCase());
        // For example, AbstandPunkte 5 gives 500 meters.
        setAbstandPunkteMeter(getAbstandPunkte() * 100); // Ausgabe in Meter
        // The POI and stage rounding settings count 5-minute steps, so 3 becomes 15 minutes.
        setRundenPOIsMinuten(getRundenPOIs() * 5);
        setRundenEtappeMinuten(getRundenEtappe() * 5);
        // The inhabitant limits are stored scaled and expanded here: 5, 20 and 15 give 50000,
        // 20000 and 1500.
        setEinwohnerStadtGross(getEinwohnerStadtGross10T() * 10000);
        setEinwohnerStadtMittel(getEinwohnerStadtMittel1T() * 1000);
        setEinwohnerStadtKlein(getEinwohnerStadtKlein100() * 100);
        // A positive waypoint count forces sorting by timestamp. This runs before the next check,
        // so it also forces OnlyTimeStamp.
        if (getWaypoints() > 0) {
            setSortTimeStamp(true);
        }
        // OnlyTimeStamp is only ever switched on here, never off, so a true value stays across
        // later runs.
        if ((isSortTimeStamp() == true) || (NoFreeStanding == true)) {
            setOnlyTimeStamp(true);
        }
        // Funktion was upper-cased above, so these letters match either case. Any letter not
        // listed falls through to default and does nothing.
        switch (getFunktion().charAt(0)) {
            case 'B':
                // B builds the travel report with the waypoint setting temporarily at 4, then
                // restores the previous value so later runs see the configured one.
                int tempWaypoints = getWaypoints();
                setWaypoints(4);
                createReisebericht();
                setWaypoints(tempWaypoints);
                break;
            case 'C':
            case 'M':
                convertGPX2CSVOuterLoop();
                break;
            case 'E':
                // E needs a second character of 1, 2 or 3. A bare E, or any other character, does
                // nothing. E3 first fetches coordinates, then converts Ausgabedatei to GPX.
                if (getFunktion().length() > 1) {
                    if (getFunktion().charAt(1) == '1') createCSVTrackAusEtappen();
                    else if (getFunktion().charAt(1) == '2') getKoordinaten4CSVTracks();
                    else if (getFunktion().charAt(1) == '3') {
                        getKoordinaten4CSVTracks();
                        // The GPX name replaces everything after the last dot, so tour.csv becomes
                        // tour.gpx. If the name has no dot, lastIndexOf returns -1 and substring
                        // throws.
                        convertCSV2GPX(getAusgabedatei(), null, null,
                            getAusgabedatei().substring(0, getAusgabedatei().lastIndexOf(".")) + ".gpx");
                    }
                }
                break;
            case 'F':
                createFotopausen();
                break;
            case 'G':
                // G with a second letter: V converts in a loop, S converts one file, and T and G
                // build the GPX from lines held in memory. A bare G converts Eingabedatei straight
                // into Ausgabedatei.
                if (getFunktion().length() > 1) {
                    if (getFunktion().toUpperCase().charAt(1) == 'V') convertCSV2GPXLoop();
                    if (getFunktion().toUpperCase().charAt(1) == 'S') convertCSV2GPX(getEingabedatei(), null, null,
                        getAusgabedatei());
                    // T and G share the check that the output name ends in .gpx. If it does not,
                    // only a protocol message is written and nothing is converted.
                    if ((getFunktion().toUpperCase().charAt(1) == 'T') || (getFunktion().toUpperCase().charAt(1) == 'G')) {
                        FProt fProt = FProt.instance();
                        if (getAusgabedatei().endsWith(".gpx") == false) {
                            fProt.prot(getAusgabedatei() + " ist keine Datei mit Endung .gpx");
                        }
                        else {
                            if (getFunktion().toUpperCase().charAt(1) == 'T') {
                                FDatei.DateinamenTeile dateinameAusgabe
                                    = FDatei.instance().zerlegeDateiname(getAusgabedatei());
                                // The TK-star data is read from the output name with its
                                // four-character .gpx suffix removed, so reise.gpx gives reise.
                                // The resulting lines are passed in memory with the output's name
                                // part instead of an input file name.
                                convertCSV2GPX(null,
                                    convertTKStar2CSV(
                                        getAusgabedatei().substring(0, getAusgabedatei().length() - 4)),
                                    dateinameAusgabe.getName(), getAusgabedatei());
                            }
                            if (getFunktion().toUpperCase().charAt(1) == 'G') {
                                // G also requires a .gpx input. The file is read with
                                // CharsetEingabe, turned into CSV lines and converted straight
                                // back to GPX under the output name.
                                if (getEingabedatei().endsWith(".gpx") == false) {
                                    fProt.prot(getEingabedatei() + " ist keine Datei mit Endung .gpx");
                                }
                                else {
                                    FDatei.DateinamenTeile dateinameAusgabe =
                                        FDatei.instance().zerlegeDateiname(getAusgabedatei());
                                    String[] gpxCVS = FString.arrayListToStringArray(convertGPX2CSVInnerLoop(
                                        new FFile(getEingabedatei()).inhaltToStringArrayList(getCharsetEingabe())));
                                    convertCSV2GPX(null, gpxCVS, dateinameAusgabe.getName(), getAusgabedatei());
                                }
                            }
                        }
                    }
                }
                else convertCSV2GPX(getEingabedatei(), null, null, getAusgabedatei());
                break;
            case 'H':
                getHoehe4CSVTracks();
                break;
            case 'K':
                convertKML();
                break;
            case 'L':
                convertLog();
                break;
            case 'N':
            case 'T':
            case 'Q':
            case 'R':
                checkTrackName();
                break;
            case 'O':
                getGeoData();
                break;
            case 'P':
                extractPOI();
                break;
            case 'W':
                // W reads the GPX file as UTF-8 and extracts its waypoints with the travel
                // database. It writes the lines back to the same file and logs the count, which is
                // element 1 of the array returned.
                FFile gpxFile = new FFile(getEingabedatei());
                String[] gpxZeilen = gpxFile.inhaltToStringArray("UTF-8");
                int waypointCount = Futi.extraktWaypoints(gpxZeilen, gpxFile.getName(), getDBNameReisen())[1];
                gpxFile.StringArrayToInhalt(gpxZeilen, "UTF-8", true);
                FProt.instance().prot(waypointCount + " Waypoints aus " + Eingabedatei + " extrahiert");
                break;
            default:
                break;
        }
    }

    /**
     * Most settings have a setter with no argument, which reads the named entry from ArgTab, plus
     * String or int forms that pass the given value through FParam's check under the same name.
     */
    public void setAbstandPunkte() {
        AbstandPunkte = FParam.getIntParameter("AbstandPunkte", ArgTab);
    }

    public void setAbstandPunkte(String abstandPunkte) {
        AbstandPunkte = FParam.checkIntParameter("AbstandPunkte", abstandPunkte, ArgTab);
    }

    public void setAbstandPunkte(int abstandPunkte) {
        AbstandPunkte = FParam.checkIntParameter("AbstandPunkte", abstandPunkte, ArgTab);
    }

    /**
     * Filled only by run(), from AbstandPunkte.
     */
    private void setAbstandPunkteMeter(int abstandPunkteMeter) {
        AbstandPunkteMeter = abstandPunkteMeter;
    }

    public void setAbstandStadtGross() {
        AbstandStadtGross = FParam.getIntParameter("AbstandStadtGross", ArgTab);
    }

    public void setAbstandStadtGross(String abstandStadtGross) {
        AbstandStadtGross = FParam.checkIntParameter("AbstandStadtGross", abstandStadtGross, ArgTab);
    }

    public void setAbstandStadtGross(int abstandStadtGross) {
        AbstandStadtGross = FParam.checkIntParameter("AbstandStadtGross", abstandStadtGross, ArgTab);
    }

    public void setAbstandStadtKlein() {
        AbstandStadtKlein = FParam.getIntParameter("AbstandStadtKlein", ArgTab);
    }

    public void setAbstandStadtKlein(String abstandStadtKlein) {
        AbstandStadtKlein = FParam.checkIntParameter("AbstandStadtKlein", abstandStadtKlein, ArgTab);
    }

    public void setAbstandStadtKlein(int abstandStadtKlein) {
        AbstandStadtKlein = FParam.checkIntParameter("AbstandStadtKlein", abstandStadtKlein, ArgTab);
    }

    public void setAbstandStadtMittel() {
        AbstandStadtMittel = FParam.getIntParameter("AbstandStadtMittel", ArgTab);
    }

    public void setAbstandStadtMittel(String abstandStadtMittel) {
        AbstandStadtMittel = FParam.checkIntParameter("AbstandStadtMittel", abstandStadtMittel, ArgTab);
    }

    public void setAbstandStadtMittel(int abstandStadtMittel) {
        AbstandStadtMittel = FParam.checkIntParameter("AbstandStadtMittel", abstandStadtMittel, ArgTab);
    }

    /**
     * Boolean flags are read from ArgTab by the form with no argument, but the boolean form
     * assigns them directly, without FParam's check.
     */
    public void setAllePause() {
        AllePause = FParam.getBooleanParameter("AllePause", ArgTab);
    }

    public void setAllePause(boolean allePause) {
        AllePause = allePause;
    }

    public void setAusgabedatei() {
        Ausgabedatei = FParam.getStringParameter("Ausgabedatei", ArgTab);
    }

    public void setAusgabedatei(String ausgabedatei) {
        Ausgabedatei = FParam.checkStringParameter("Ausgabedatei", ausgabedatei, ArgTab);
    }

    public void setBreakDauer() {
        BreakDauer = FParam.getIntParameter("BreakDauer", ArgTab);
    }

    public void setBreakDauer(String breakDauer) {
        BreakDauer = FParam.checkIntParameter("BreakDauer", breakDauer, ArgTab);
    }

    public void setBreakDauer(int breakDauer) {
        BreakDauer = FParam.checkIntParameter("BreakDauer", breakDauer, ArgTab);
    }

    public void setCharsetAusgabe() {
        CharsetAusgabe = FParam.getStringParameter("CharsetAusgabe", ArgTab);
    }

    public void setCharsetAusgabe(String charsetAusgabe) {
        CharsetAusgabe = FParam.checkStringParameter("CharsetAusgabe", charsetAusgabe, ArgTab);
    }

    public void setCharsetEingabe() {
        CharsetEingabe = FParam.getStringParameter("CharsetEingabe", ArgTab);
    }

    public void setCharsetEingabe(String charsetEingabe) {
        CharsetEingabe = FParam.checkStringParameter("CharsetEingabe", charsetEingabe, ArgTab);
    }

    /**
     * This flag has no parameter-table form and is set only from a value.
     */
    public void setCVSVerzeichnisNichtLeer(boolean cVSVerzeichnisNichtLeer) {
        CVSVerzeichnisNichtLeer = cVSVerzeichnisNichtLeer;
    }

    public void setDBNameFotos() {
        DBNameFotos = FParam.getStringParameter("DBNameFotos", ArgTab);
    }

    public void setDBNameFotos(String dBNameFoto) {
        DBNameFotos = FParam.checkStringParameter("DBNameFotos", dBNameFoto, ArgTab);
    }

    public void setDBNameGeonames() {
        DBNameGeonames = FParam.getStringParameter("DBNameGeonames", ArgTab);
    }

    public void setDBNameGeonames(String dBName) {
        DBNameGeonames = FParam.checkStringParameter("DBNameGeonames", dBName, ArgTab);
    }

    public void setDBNameReisen() {
        DBNameReisen = FParam.getStringParameter("DBNameReisen", ArgTab);
    }

    public void setDBNameReisen(String dBNameReisen) {
        DBNameReisen = FParam.checkStringParameter("DBNameReisen", dBNameReisen, ArgTab);
    }

    public void setEingabedatei() {
        Eingabedatei = FParam.getStringParameter("Eingabedatei", ArgTab);
    }

    public void setEingabedatei(String eingabedatei) {
        Eingabedatei = FParam.checkStringParameter("Eingabedatei", eingabedatei, ArgTab);
    }

    public void setEingabeverzeichnis() {
        Eingabeverzeichnis = FParam.getStringParameter("Eingabeverzeichnis", ArgTab);
    }

    public void setEingabeverzeichnis(String eingabeverzeichnis) {
        Eingabeverzeichnis = FParam.checkStringParameter("Eingabeverzeichnis", eingabeverzeichnis, ArgTab);
    }

    /**
     * Set in run() from EinwohnerStadtGross10T, so any value stored here is overwritten by the
     * next run().
     */
    private void setEinwohnerStadtGross(int EinwohnerStadtGross) {
        this.EinwohnerStadtGross = EinwohnerStadtGross;
    }

    public void setEinwohnerStadtGross10T() {
        EinwohnerStadtGross10T = FParam.getIntParameter("EinwohnerStadtGross10T", ArgTab);
    }

    public void setEinwohnerStadtGross10T(int EinwohnerStadtGross10T) {
        this.EinwohnerStadtGross10T = FParam.checkIntParameter("EinwohnerStadtGross10T", EinwohnerStadtGross10T, ArgTab);
    }

    public void setEinwohnerStadtGross10T(String einwohnerStadtGross10T) {
        EinwohnerStadtGross10T = FParam.checkIntParameter("EinwohnerStadtGross10T", einwohnerStadtGross10T, ArgTab);
    }

    /**
     * Set in run() as EinwohnerStadtKlein100 times 100.
     */
    private void setEinwohnerStadtKlein(int EinwohnerStadtKlein) {
        this.EinwohnerStadtKlein = EinwohnerStadtKlein;
    }

    public void setEinwohnerStadtKlein100() {
        EinwohnerStadtKlein100 = FParam.getIntParameter("EinwohnerStadtKlein100", ArgTab);
    }

    public void setEinwohnerStadtKlein100(int einwohnerStadtKlein100) {
        EinwohnerStadtKlein100 = FParam.checkIntParameter("EinwohnerStadtKlein100", einwohnerStadtKlein100, ArgTab);
    }

    public void setEinwohnerStadtKlein100(String einwohnerStadtKlein100) {
        EinwohnerStadtKlein100 = FParam.checkIntParameter("EinwohnerStadtKlein100", einwohnerStadtKlein100, ArgTab);
    }

    /**
     * Set in run() as EinwohnerStadtMittel1T times 1000.
     */
    private void setEinwohnerStadtMittel(int EinwohnerStadtMittel) {
        this.EinwohnerStadtMittel = EinwohnerStadtMittel;
    }

    public void setEinwohnerStadtMittel1T() {
        EinwohnerStadtMittel1T = FParam.getIntParameter("EinwohnerStadtMittel1T", ArgTab);
    }

    public void setEinwohnerStadtMittel1T(int EinwohnerStadtMittel1T) {
        this.EinwohnerStadtMittel1T = FParam.checkIntParameter("EinwohnerStadtMittel1T", EinwohnerStadtMittel1T,
            ArgTab);
    }

    public void setEinwohnerStadtMittel1T(String einwohnerStadtMittel1T) {
        EinwohnerStadtMittel1T = FParam.checkIntParameter("EinwohnerStadtMittel1T", einwohnerStadtMittel1T, ArgTab);
    }

    private void setFreistehendePunktePruefen(boolean freistehendePunktePruefen) {
        this.freistehendePunktePruefen = freistehendePunktePruefen;
    }

    public void setFunktion() {
        Funktion = FParam.getStringParameter("Funktion", ArgTab);
    }

    public void setFunktion(String funktion) {
        Funktion = FParam.checkStringParameter("Funktion", funktion, ArgTab);
    }

    public void setGeoDataAbSpalte() {
        GeoDataAbSpalte = FParam.getIntParameter("GeoDataAbSpalte", ArgTab);
    }

    public void setGeoDataAbSpalte(String geoDataAbSpalte) {
        GeoDataAbSpalte = FParam.checkIntParameter("GeoDataAbSpalte", geoDataAbSpalte, ArgTab);
    }

    /**
     * Unlike the public forms, this private setter stores the value without FParam's check.
     */
    private void setGeoDataAbSpalte(int geoDataAbSpalte) {
        GeoDataAbSpalte = geoDataAbSpalte;
    }

    public void setGeoDataAbSpalteAbEins() {
        GeoDataAbSpalteAbEins = FParam.getIntParameter("GeoDataAbSpalteAbEins", ArgTab);
    }

    public void setGeoDataAbSpalteAbEins(String geoDataAbSpalteAbEins) {
        GeoDataAbSpalteAbEins = FParam.checkIntParameter("GeoDataAbSpalteAbEins", geoDataAbSpalteAbEins, ArgTab);
    }

    public void setGeoDataAbSpalteAbEins(int GeoDataAbSpalteAbEins) {
        this.GeoDataAbSpalteAbEins = FParam.checkIntParameter("GeoDataAbSpalteAbEins", GeoDataAbSpalteAbEins, ArgTab);
    }

    public void setGeoDataArt() {
        GeoDataArt = FParam.getStringParameter("GeoDataArt", ArgTab);
    }

    public void setGeoDataArt(String geoDataArt) {
        GeoDataArt = FParam.checkStringParameter("GeoDataArt", geoDataArt, ArgTab);
    }

    public void setGeonameOffline() {
        GeonameOffline = FParam.getBooleanParameter("GeonameOffline", ArgTab);
    }

    public void setGeonameOffline(boolean geonameOffline) {
        GeonameOffline = geonameOffline;
    }

    public void setIgnoreGeoData() {
        IgnoreGeoData = FParam.getBooleanParameter("IgnoreGeoData", ArgTab);
    }

    public void setIgnoreGeoData(boolean ignoreGeoData) {
        IgnoreGeoData = ignoreGeoData;
    }

    public void setKommentarWaypoints() {
        KommentarWaypoints = FParam.getStringParameter("KommentarWaypoints", ArgTab);
    }

    public void setKommentarWaypoints(String kommentarWaypoints) {
        KommentarWaypoints = FParam.checkStringParameter("KommentarWaypoints", kommentarWaypoints, ArgTab);
    }

    public void setKorrekturZeitPOI() {
        KorrekturZeitPOI = FParam.getIntParameter("KorrekturZeitPOI", ArgTab);
    }

    public void setKorrekturZeitPOI(String korrekturZeitPOI) {
        KorrekturZeitPOI = FParam.checkIntParameter("KorrekturZeitPOI", korrekturZeitPOI, ArgTab);
    }

    public void setKorrekturZeitPOI(int korrekturZeitPOI) {
        KorrekturZeitPOI = FParam.checkIntParameter("KorrekturZeitPOI", korrekturZeitPOI, ArgTab);
    }

    public void setKorrekturZeitTrack() {
        KorrekturZeitTrack = FParam.getIntParameter("KorrekturZeitTrack", ArgTab);
    }

    public void setKorrekturZeitTrack(String korrekturZeitTrack) {
        KorrekturZeitTrack = FParam.checkIntParameter("KorrekturZeitTrack", korrekturZeitTrack, ArgTab);
    }

    public void setKorrekturZeitTrack(int korrekturZeitTrack) {
        KorrekturZeitTrack = FParam.checkIntParameter("KorrekturZeitTrack", korrekturZeitTrack, ArgTab);
    }

    /**
     * MokkaBis uses FParam's time-parameter lookup and check instead of the string ones.
     */
    public void setMokkaBis() {
        MokkaBis = FParam.getTimeParameter("MokkaBis", ArgTab);
    }

    public void setMokkaBis(String mokkaBis) {
        MokkaBis = FParam.checkTimeParameter("MokkaBis", mokkaBis, ArgTab);
    }
}

/*
 * Checks and corrects metadata tags of scanned JPG images found under a directory tree by
 * comparing what exiftool reports with values expected from a lookup table. The table is loaded
 * once per run, has its column 13 filled from album names stored in a database, and is then
 * searched per image by a number range on the image's StammNummer. For each image, setValues loads
 * the read values into fields, setAblageEigenschaftenNeu and setScanProtocolNeu compute the
 * expected "Neu" fields, and the loop in run collects every differing tag and writes them back
 * with exiftool unless running as a test. All per-image state lives in instance fields that each
 * image overwrites, so the calls must run in exactly that order for one image before the next
 * image starts.
 */
package de.dorrira.jfi.Uti;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class HandleScanned {
    
    /**
     * Parses exiftool's date output such as "2020:04:24 19:45:00"; shared by every call of
     * setScanProtocolNeu.
     */
    static DateFormat format = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
    /**
     * Shared calendar that setScanProtocolNeu resets with setTime for each image, so its initial
     * time only matters until the first parse succeeds.
     */
    static FGregorianCalendar datum = new FGregorianCalendar(System.currentTimeMillis());
    
    /**
     * Lazily created single instance handed out by instance(); because all per-image state sits in
     * fields, two runs on the same instance at once would overwrite each other's values.
     */
    private static HandleScanned instance;

    /**
     * Lookup table, one row per number range, indexed by setAblageEigenschaftenNeu as: 0 start and
     * 1 end of the StammNummer range, 2 MakeOriginal, 3 ModelOriginal, 4 SerialNumberOriginal, 5
     * DateTimeOriginalRange, 6 ScanAblage, 7 medium type, 8 DateTimeOriginal, 9 DatePrecision, 10
     * source directory, 11 from date, 12 to date, 13 album, 14 ModelOriginalNotice; every row
     * therefore needs at least 15 columns.
     */
    String[][] ablageEigenschaften;
    /**
     * The method is synchronized so that concurrent first callers cannot each create their own
     * instance.
     */
    public static synchronized HandleScanned instance() {
        if (instance == null) {
            instance = new HandleScanned();
        }
        return instance;
        }// method

    /**
     * Values read from the current image by setValues; "" stands for a tag exiftool reported as
     * missing, and the Scan* fields hold the copies kept in the image's own Scan* tags.
     */
    String filename = "";
    String createDate = "";
    String createDateAusgabe = "";
    String make = "";
    String model = "";
    String serialNumber = "";
    String stammNummer = "";
    String lensID = "";
    String aperture = "";
    String exposureTime = "";
    String exposureProgram = "";
    String focusMode = "";
    char sonstigeScanUrsprung = ' ';
    String focalLength = "";
    String iSO = "";
    boolean oldScanData = false;
    String sonstigeScanArt = "";
    String sEMInfo = "";
    String scanInfo = "";
    String makeOriginal = "";
    String modelOriginal = "";
    String modelOriginalNotice = "";
    String modelOriginalNoticeNeu = "";
    String serialNumberOriginal = "";
    String dateTimeOriginalRange = "";
    String scanCreateDate = "";
    String scanMake = "";
    String scanVerzeichnis = "";
    String scanVerzeichnisNeu = "";
    String scanAlbum = "";
    String scanAlbumNeu = "";
    String scanModel = "";
    String scanLfdNrInAblage = "";
    String scanLfdNrInAblageNeu = "";
    String scanSerialNumber = "";
    String scanStammNummer = "";
    String scanLensID = "";
    String scanAperture = "";
    String scanExposureTime = "";
    String scanExposureProgram = "";
    String scanFocusMode = "";
    String scanFocalLength = "";
    String scanISO = "";
    String scanAblage = "";
    String directory = "";
    String basename = "";

    /**
     * Expected values, mostly with suffix Neu, computed per image and compared against the read
     * values in run; "" means "no expectation" and never causes a write.
     */
    String dateTimeOriginal = "";
    String datePrecision = "";
    String makeOriginalNeu = "";
    String modelOriginalNeu = "";
    String serialNumberOriginalNeu = "";
    String dateTimeOriginalRangeNeu = "";
    String scanAblageNeu = "";
    String sEMInfoNeu = "";
    String scanInfoNeu = "";
    String dateTimeOriginalNeu = "";
    String datePrecisionNeu = "";
    /**
     * Set to true by setAblageEigenschaftenNeu only when a table row matched the current image's
     * number.
     */
    boolean hasAblageEigenschaften = false;
    
    /**
     * Medium type written into ScanInfo and SEMInfo; comes from table column 7, or from the origin
     * character when no row matched.
     */
    String mediumArt = "";

    /**
     * Read and expected values of the ScanVonDatum and ScanBisDatum tags, filled from table
     * columns 11 and 12.
     */
    String scanVonDatum = "";
    String scanVonDatumNeu = "";
    String scanBisDatum = "";
    String scanBisDatumNeu = "";

    /**
     * Derives a missing StammNummer for images of one camera model prefix from the last four
     * characters of the basename, choosing the prefix by CreateDate. Example: basename "IMG_1234"
     * with CreateDate "2020:06:01 10:00:00" yields "107-1234", with "2020:05:01 10:00:00" it
     * yields "105-1234". A basename shorter than four characters makes substring throw.
     */
    void checkStammNummer() {
        // Canon EOS 400D ohne StammNummer
        if((getModel().startsWith("Canon EOS 400D")) && (getStammNummer().length() == 0)) {
            // StammNummer aus den letzten vier Zeichen des Dateinamens ableiten
            String number = getBasename().substring(getBasename().length() - 4);
            // String comparison orders dates correctly only because the exiftool format is
            // zero-padded and starts with the year; an empty CreateDate compares lower and gets
            // "105-".
            if(getCreateDate().compareTo("2020:04:24 19:45:00") < 0) {
                setStammNummer("105-" + number);
            } else {
                // Dates from the first threshold up to and including the second fall through to
                // "105-" as well, so only dates after the second threshold get "107-".
                if(getCreateDate().compareTo("2020:05:12 17:00:00") > 0) {
                    setStammNummer("107-" + number);
                } else {
                    setStammNummer("105-" + number);
                }
            }
        }
    } // checkStammNummer

    /**
     * Private accessors used in place of direct field reads throughout this class; none has side
     * effects.
     */
    private String[][] getAblageEigenschaften() { return ablageEigenschaften; }
    private String getAperture() { return aperture; }
    private String getBasename() { return basename; }
    private String getCreateDate() { return createDate; }
    private String getCreateDateAusgabe() { return createDateAusgabe; }
    private String getDatePrecision() { return datePrecision; }
    private String getDatePrecisionNeu() { return datePrecisionNeu; }
    private String getDateTimeOriginal() { return dateTimeOriginal; }
    private String getDateTimeOriginalNeu() { return dateTimeOriginalNeu; }
    private String getDateTimeOriginalRange() { return dateTimeOriginalRange; }
    private String getDateTimeOriginalRangeNeu() { return dateTimeOriginalRangeNeu; }
    private String getDirectory() { return directory; }
    private String getExposureProgram() { return exposureProgram; }
    private String getExposureTime() { return exposureTime; }
    private String getFilename() { return filename; }
    private String getFocalLength() { return focalLength; }
    private String getFocusMode() { return focusMode; }
    private String getISO() { return iSO; }
    private String getLensID() { return lensID; }
    private String getMake() { return make; }
    private String getMakeOriginal() { return makeOriginal; }
    private String getMakeOriginalNeu() { return makeOriginalNeu; }
    private String getModel() { return model; }
    private String getModelOriginal() { return modelOriginal; }
    private String getModelOriginalNeu() { return modelOriginalNeu; }
    private String getModelOriginalNotice() { return modelOriginalNotice; }
    private String getModelOriginalNoticeNeu() { return modelOriginalNoticeNeu; }
    private String getScanAblage() { return scanAblage; }
    private String getScanAblageNeu() { return scanAblageNeu; }
    private String getScanAlbum() { return scanAlbum; }
    private String getScanAlbumNeu() { return scanAlbumNeu; }
    private String getScanAperture() { return scanAperture; }
    private String getScanBisDatum() { return scanBisDatum; }
    private String getScanBisDatumNeu() { return scanBisDatumNeu; }
    private String getScanCreateDate() { return scanCreateDate; }
    private String getScanExposureProgram() { return scanExposureProgram; }
    private String getScanExposureTime() { return scanExposureTime; }
    private String getScanFocalLength() { return scanFocalLength; }
    private String getScanFocusMode() { return scanFocusMode; }
    private String getScanInfo() { return scanInfo; }
    private String getScanInfoNeu() { return scanInfoNeu; }
    private String getScanISO() { return scanISO; }
    private String getScanLensID() { return scanLensID; }
    private String getScanLfdNrInAblage() { return scanLfdNrInAblage; }
    private String getScanLfdNrInAblageNeu() { return scanLfdNrInAblageNeu; }
    private String getScanMake() { return scanMake; }
    private String getScanModel() { return scanModel; }
    private String getScanSerialNumber() { return scanSerialNumber; }
    private String getScanStammNummer() { return scanStammNummer; }
    private String getScanVerzeichnis() { return scanVerzeichnis; }
    private String getScanVerzeichnisNeu() { return scanVerzeichnisNeu; }
    private String getScanVonDatum() { return scanVonDatum; }
    private String getScanVonDatumNeu() { return scanVonDatumNeu; }
    private String getSEMInfo() { return sEMInfo; }
    private String getSEMInfoNeu() { return sEMInfoNeu; }
    private String getSerialNumber() { return serialNumber; }
    private String getSerialNumberOriginal() { return serialNumberOriginal; }
    private String getSerialNumberOriginalNeu() { return serialNumberOriginalNeu; }
    private String getSonstigeScanArt() { return sonstigeScanArt; }
    private char getSonstigeScanUrsprung() { return sonstigeScanUrsprung; }
    private String getStammNummer() { return stammNummer; }
    private boolean hasOldScanData() { return oldScanData; }

    /**
     * Processes a fixed default directory with the default table file, no scan origin (' '), no
     * refresh and test 0, which writes changes.
     */
    public void run() {
        run("/Volumes/Work/Bilder/3_Scan_Originale",
            "/Volumes/User-Dokumente/Reiseberichte/7_Scans/AblageEigenschaften.txt", ' ', false, 0, false);
    } // run

    /**
     * Like run() but for the given directory or file passed to exiftool.
     */
    public void run(final String medium) {
        run(medium, 
            "/Volumes/User-Dokumente/Reiseberichte/7_Scans/AblageEigenschaften.txt", ' ', false, 0, false);
    } // run

    /**
     * Same defaults, but with refreshDateTimeOriginalAndPrecision true the table's
     * DateTimeOriginal and DatePrecision also replace values in images that already carry
     * ScanInfo.
     */
    public void run(final String medium, final boolean refreshDateTimeOriginalAndPrecision) {
        run(medium, 
            "/Volumes/User-Dokumente/Reiseberichte/7_Scans/AblageEigenschaften.txt", ' ', refreshDateTimeOriginalAndPrecision, 0, false);
    } // run

    /**
     * As above, with refreshAblage also re-deriving ScanAblage and ScanLfdNrInAblage for images
     * that already carry ScanInfo.
     */
    public void run(final String medium, final boolean refreshDateTimeOriginalAndPrecision,
                    final boolean refreshAblage) {
        run(medium, 
            "/Volumes/User-Dokumente/Reiseberichte/7_Scans/AblageEigenschaften.txt", ' ', refreshDateTimeOriginalAndPrecision, 0, refreshAblage);
    } // run

    /**
     * A non-zero test only logs the tags that would change and skips the exiftool write.
     */
    public void run(final String medium, final boolean refreshDateTimeOriginalAndPrecision, final int test) {
        run(medium, 
            "/Volumes/User-Dokumente/Reiseberichte/7_Scans/AblageEigenschaften.txt", ' ', refreshDateTimeOriginalAndPrecision, test, false);
    } // run

    public void run(final String medium, final boolean refreshDateTimeOriginalAndPrecision, final int test,
                    final boolean refreshAblage) {
        run(medium, 
            "/Volumes/User-Dokumente/Reiseberichte/7_Scans/AblageEigenschaften.txt", ' ', refreshDateTimeOriginalAndPrecision, test, refreshAblage);
    } // run

    /**
     * The character is passed on as the origin parameter: 'P' treats unmatched images as scans of
     * paper prints, 'D' as scans of another slide.
     */
    public void run(final String medium, final char sonstigeScanArtIn) {
        run(medium, 
            "/Volumes/User-Dokumente/Reiseberichte/7_Scans/AblageEigenschaften.txt", sonstigeScanArtIn, false, 0, false);
    } // run

    public void run(final String medium, final int test) {
        run(medium, 
            "/Volumes/User-Dokumente/Reiseberichte/7_Scans/AblageEigenschaften.txt", ' ', false, test, false);
    } // run

    /**
     * Main entry: loads the table, merges album names from the database, reads tags of all JPGs
     * below medium with exiftool, and per image computes expected values and writes differing
     * tags. A null or empty ablageEigenschaftenIn falls back to a classpath resource named after
     * this class.
     */
    public void run(final String medium, final String ablageEigenschaftenIn,
                    final char sonstigeScanUrsprungIn, final boolean refreshDateTimeOriginalAndPrecision, int test,
                    final boolean refreshAblage) {
        FProt fProt = FProt.instance();
        setSonstigeScanUrsprung(sonstigeScanUrsprungIn);
        String ablageEigenschaftenFileName = "";
        // The chosen name is kept only for the "not found" log message.
        if((ablageEigenschaftenIn != null) && !ablageEigenschaftenIn.isEmpty()) {
            // Datei ablageEigenschaftenIn ist angegeben
            setAblageEigenschaften(FString.instance().convertStringArrayToTabelle(new FFile(ablageEigenschaftenIn).inhaltToStringArray()));
            ablageEigenschaftenFileName = ablageEigenschaftenIn;
        } else {
            setAblageEigenschaften(FString.instance()
                .convertStringArrayToTabelle(Futi.readResource(getClass().getSimpleName() + ".AblageEigenschaften")));
            ablageEigenschaftenFileName = getClass().getSimpleName() + ".AblageEigenschaften";
        }

        // DiashowName aus der DB in Spalte 13 der Ablageeigenschaften mit passendem Quellverzeichnis übernehmen

        Statement DBStatement;
        String selectStatement;
        
        // The database step is optional: if no statement can be created, column 13 keeps whatever
        // the table file provided.
        DBStatement = FDB.createDBStatement("/Volumes/User-Dokumente/BilderOverview/bilder.sqlite");
        // Only album names longer than ten characters are copied into the table.
        selectStatement = "SELECT * FROM Verzeichnisse_Diashow WHERE length(DiashowName)>10";
        if(DBStatement != null) {
            ResultSet rs = FDB.executeQuery(DBStatement, selectStatement);
            if (rs != null) {
                try {
                    while(rs.next()) {      // true solange Datensaetze vorhanden sind
                        // Looks up every table row whose column 10 equals the trimmed source
                        // directory of the database row; all matches receive the album name in
                        // column 13, so later database rows overwrite earlier ones for the same
                        // directory.
                        int[] pos = FString.findString(getAblageEigenschaften(), 10, rs.getString("VerzQuelle").trim());
                        if(pos != null) {
                            for(int i=0;i<pos.length;i++) {
                                getAblageEigenschaften()[pos[i]][13] = rs.getString("DiashowName");
                            } // for i
                        } // pos != null
                    } // rs.next()
                } catch (SQLException SQLe) {
                      // SQL errors and any other exception stop reading further rows but are only
                      // logged, so processing continues with a partly merged table.
                      fProt.prot("Fehler bei SQL-Statement: " + selectStatement);
                      FDB.handleException(SQLe);
                } catch (Exception e) {
                  fProt.prot(e.toString());
                } // catch
            } // rs !null
            // Reached after both catch blocks, so the statement is closed even when reading
            // failed.
            FDB.closeDBStatement(DBStatement);
        } // dbstatement != null

        String separator = System.getProperty("file.separator");

        // The order of this array fixes the column indexes that setValues reads, for example index
        // 7 is StammNummer and index 41 ModelOriginalNotice; changing or inserting a tag requires
        // matching changes there.
        String[] tags = { "-FileName", "-DateTimeOriginal", "-DatePrecision", "-CreateDate", "-Make", "-Model",
                          "-SerialNumber", "-StammNummer", "-LensID", "-Aperture",
                          "-ExposureTime", "-ExposureProgram", "-FocusMode", "-FocalLength", "-ISO", "-SEMInfo", "-ScanInfo",
                          "-MakeOriginal", "-ModelOriginal", "-SerialNumberOriginal", "-DateTimeOriginalRange", 
                          "-ScanCreateDate", "-ScanMake", "-ScanModel", "-ScanSerialNumber", "-ScanStammNummer", "-ScanLensID",
                          "-ScanAperture",
                          "-ScanExposureTime", "-ScanExposureProgram", "-ScanFocusMode", "-ScanFocalLength", "-ScanISO", "-ScanAblage", 
                          "-ScanLfdNrInAblage", "-ScanVerzeichnis", "-ScanVonDatum", "-ScanBisDatum", "-ScanAlbum", "-Directory", "-BaseName",
                          "-ModelOriginalNotice"
                        }; // tags

        // exiftool gets the user parameters from the "ExiftoolParameter" setting, then the tags,
        // then -ext JPG (only JPG files), -r (recurse into subdirectories) and -T (one
        // tab-separated line per file). The output lines are converted from UTF-8, sorted, and
        // split into a table with one column per tag.
        String[][] fotos = FString.convertStringArrayToTabelle(
                           FQuickSort.instance().quickSort(
                           FString.convertStringArrayFromCharset(
                           FBefehl.aufrufBefehl("exiftool", 
                           FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "),
                           FString.verbindenStringArray(tags, new String[] { "-ext", "JPG", "-r", "-T",
                                                       medium } ))
                           , 5)
                           , "UTF-8")
                           ), tags.length, true);

        // Reused for every image and cleared before each comparison, so it only ever holds the
        // current image's changes.
        ArrayList<String> changeTags = new ArrayList<>();
        // The order of steps per image matters: setValues fills the read fields,
        // setAblageEigenschaftenNeu resets and computes the expected ones, and setScanProtocolNeu
        // needs the final medium type from the lines below.
        for(String[] foto: fotos) {
            // foto enthält ein einzelnes Bild
            setValues(foto); // einzelnes Bild enthält exifvalues zu foto
 
            // ==== setze erwartete Werte ===========================================================================
            setAblageEigenschaftenNeu(refreshDateTimeOriginalAndPrecision, refreshAblage);

            // The origin character only counts for images without a matching table row; a match
            // always wins over 'P' or 'D'.
            boolean isScanVonBild = false;
            boolean isScanVonAnderemDia = false;
            // Ursprung nur auswerten, wenn keine Ablageeigenschaften gefunden wurden
            if(!hasAblageEigenschaften) {
                isScanVonBild = getSonstigeScanUrsprung() == 'P';
                isScanVonAnderemDia = getSonstigeScanUrsprung() == 'D';
            }
            // When neither a row nor an origin applies, mediumArt stays at the "" that
            // setAblageEigenschaftenNeu set, but such images are skipped below anyway.
            setMediumArt(isScanVonBild ? "Papierbild" : isScanVonAnderemDia ? "Dia" : mediumArt);
                          
            // Images without a table row and without a paper or slide origin are only logged and
            // left unchanged.
            if(!hasAblageEigenschaften && !isScanVonBild && !isScanVonAnderemDia) {
                fProt.prot(getDirectory() + separator + getFilename()
                          + (getStammNummer().isEmpty() ? "" : " (StammNummer " + getStammNummer() + ")") + 
                          " nicht in " +
                          ablageEigenschaftenFileName + " gefunden und auch kein Scan von Papierbild oder anderem Dia"
                    );

            } else {

                // Uses the field value, not the method parameter, so it sees the origin set at the
                // start of run.
                setScanProtocolNeu(sonstigeScanUrsprung);
                // Dumps read and expected values at message level 1 before comparing.
                showValues(1);

                // ==== vergleiche aktuelle Werte mit erwarteten Werten ===========================================================================

                changeTags.clear(); // sammelt alle mit exiftool zu ändernden tags

                // nicht-normatives Feld SEMInfo/ScanInfo
                if((getSEMInfoNeu().length() > 0) && (getSEMInfoNeu().compareTo(getSEMInfo()) != 0)) {
                    changeTags.add("-SEMInfo=" + getSEMInfoNeu());
                } // SEMInfoNeu
                if((getScanInfoNeu().length() > 0) && (getScanInfoNeu().compareTo(getScanInfo()) != 0)) {
                    changeTags.add("-ScanInfo=" + getScanInfoNeu());
                } // ScanInfoNeu

                if((getDateTimeOriginalNeu().length() > 0) && (getDateTimeOriginalNeu().compareTo(getDateTimeOriginal()) != 0)) {
                    changeTags.add("-DateTimeOriginal=" + getDateTimeOriginalNeu());
                } // DateTimeOriginal
                if((getDatePrecisionNeu().length() > 0) && (getDatePrecisionNeu().compareTo(getDatePrecision()) != 0)) {
                    changeTags.add("-DatePrecision=" + getDatePrecisionNeu());
                } // DatePrecision

                if((getMakeOriginalNeu().length() > 0) && (getMakeOriginalNeu().compareTo(getMakeOriginal()) != 0)) {
                    changeTags.add("-MakeOriginal=" + getMakeOriginalNeu());
                } // MakeOriginal
                if((getModelOriginalNeu().length() > 0) && (getModelOriginalNeu().compareTo(getModelOriginal()) != 0)) {
                    changeTags.add("-ModelOriginal=" + getModelOriginalNeu());
                } // ModelOriginal
                if((getModelOriginalNoticeNeu().length() > 0) && 
                   (getModelOriginalNoticeNeu().compareTo(getModelOriginalNotice()) != 0)) {
                    changeTags.add("-ModelOriginalNotice=" + getModelOriginalNoticeNeu());
                } // ModelOriginalNotice
                if((getSerialNumberOriginalNeu().length() > 0) && 
                   (getSerialNumberOriginalNeu().compareTo(getSerialNumberOriginal()) != 0)) {
                    changeTags.add("-SerialNumberOriginal=" + getSerialNumberOriginalNeu());
                } // SerialNumberOriginal
                if((getDateTimeOriginalRangeNeu().length() > 0) && 
                   (getDateTimeOriginalRangeNeu().compareTo(getDateTimeOriginalRange()) != 0)) {
                    changeTags.add("-DateTimeOriginalRange=" + getDateTimeOriginalRangeNeu());
                } // DateTimeOriginalRange

                if((getScanAblageNeu().length() > 0) && (getScanAblageNeu().compareTo(getScanAblage()) != 0)) {
                    changeTags.add("-ScanAblage=" + getScanAblageNeu());
                } // ScanAblage
                if((getScanLfdNrInAblageNeu().length() > 0) && 
                   (getScanLfdNrInAblageNeu().compareTo(getScanLfdNrInAblage()) != 0)) {
                    changeTags.add("-ScanLfdNrInAblage=" + getScanLfdNrInAblageNeu());
                } // ScanLfdNrInAblage
                if((getScanVerzeichnisNeu().length() > 0) && (getScanVerzeichnisNeu().compareTo(getScanVerzeichnis()) != 0)) {
                    changeTags.add("-ScanVerzeichnis=" + getScanVerzeichnisNeu());
                } // ScanVerzeichnis
                if((getScanVonDatumNeu().length() > 0) && (getScanVonDatumNeu().compareTo(getScanVonDatum()) != 0)) {
                    changeTags.add("-ScanVonDatum=" + getScanVonDatumNeu());
                } // ScanVonDatum
                if((getScanBisDatumNeu().length() > 0) && (getScanBisDatumNeu().compareTo(getScanBisDatum()) != 0)) {
                    changeTags.add("-ScanBisDatum=" + getScanBisDatumNeu());
                } // ScanBisDatum
                if((getScanAlbumNeu().length() > 0) && (getScanAlbumNeu().compareTo(getScanAlbum()) != 0)) {
                    changeTags.add("-ScanAlbum=" + getScanAlbumNeu());
                } // ScanAlbum

                // The scan's own CreateDate is copied to ScanCreateDate only for images without
                // ScanInfo yet; once ScanInfo exists the stored ScanCreateDate is kept.
                if(!hasOldScanData() && (getCreateDate().length() > 0) && (getCreateDate().compareTo(getScanCreateDate()) != 0)) {
                    changeTags.add("-ScanCreateDate=" + getCreateDate());
                } // ScanCreateDate
                // ScanMake and ScanModel are only filled while still empty and never overwritten,
                // unlike the following Scan* tags, which follow the camera value whenever it
                // differs.
                if((getMake().length() > 0) && getScanMake().isEmpty() && (getMake().compareTo(getScanMake()) != 0)) {
                    changeTags.add("-ScanMake=" + getMake());
                } // ScanMake
                if((getModel().length() > 0) && getScanModel().isEmpty() && (getModel().compareTo(getScanModel()) != 0)) {
                    changeTags.add("-ScanModel=" + getModel());
                } // ScanModel
                // These copy the current device values into the Scan* tags, so a rescan with
                // different settings overwrites the stored ones.
                if((getSerialNumber().length() > 0) && (getSerialNumber().compareTo(getScanSerialNumber()) != 0)) {
                    changeTags.add("-ScanSerialNumber=" + getSerialNumber());
                } // SerialNumber
                if((getStammNummer().length() > 0) && (getStammNummer().compareTo(getScanStammNummer()) != 0)) {
                    changeTags.add("-ScanStammNummer=" + getStammNummer());
                } // StammNummer
                if((getLensID().length() > 0) && (getLensID().compareTo(getScanLensID()) != 0)) {
                    changeTags.add("-ScanLensID=" + getLensID());
                } // LensID
                if((getAperture().length() > 0) && (getAperture().compareTo(getScanAperture()) != 0)) {
                    changeTags.add("-ScanAperture=" + getAperture());
                } // ScanAperture
                if((getExposureTime().length() > 0) && (getExposureTime().compareTo(getScanExposureTime()) != 0)) {
                    changeTags.add("-ScanExposureTime=" + getExposureTime());
                } // ScanExposureTime
                if((getExposureProgram().length() > 0) && (getExposureProgram().compareTo(getScanExposureProgram()) != 0)) {
                    changeTags.add("-ScanExposureProgram=" + getExposureProgram());
                } // ScanExposureProgram
                if((getFocusMode().length() > 0) && (getFocusMode().compareTo(getScanFocusMode()) != 0)) {
                    changeTags.add("-ScanFocusMode=" + getFocusMode());
                } // ScanFocusMode
                if((getFocalLength().length() > 0) && (getFocalLength().compareTo(getScanFocalLength()) != 0)) {
                    changeTags.add("-ScanFocalLength=" + getFocalLength());
                } // ScanFocalLength
                if((getISO().length() > 0) && (getISO().compareTo(getScanISO()) != 0)) {
                    changeTags.add("-ScanISO=" + getISO());
                } // ScanISO

                // With test 0 the tags are written; otherwise the message says "to change" and
                // nothing is written.
                if(changeTags.size() > 0) {
                    // zu änderndes TAG
                    fProt.prot(getDirectory() + separator + getFilename()
                               + (getStammNummer().isEmpty() ? "" : " (StammNummer " + getStammNummer() + ")") +
                               (test == 0 ? "" : " to" ) + " change: " + FString.arrayListToString(changeTags, true, " ")
                              );
                    // geänderte Tags mit exiftool schreiben
                    if(test == 0) {
                        // exiftool receives the user parameters, all "-Tag=value" assignments, -P
                        // (keep the file's modification date) and the full file path, in one call
                        // per changed image.
                        FBefehl.aufrufBefehl(
                            "exiftool",
                            FString.verbindenStringArray(
                            Futi.getBenutzerWert("ExiftoolParameter").split(" "),
                            FString.verbindenStringArray(FString.arrayListToStringArray(changeTags), new String[] { "-P",
                             getDirectory() + separator + getFilename() } ))
                            , 5);
                    }
                } else { 
                    // TAG konsistent
                    fProt.prot(getDirectory() + separator + getFilename()
                               + (getStammNummer().isEmpty() ? "" : " (StammNummer " + getStammNummer() + ")") +
                               " no Change", test);
                }

            } // hasAblageEigenschaften || Scan von Papierbild
        } // for all foto

    } // run

    /**
     * Replaces the whole table; the DB merge in run writes into this same array afterwards.
     */
    private void setAblageEigenschaften(String[][] ablageEigenschaften) { this.ablageEigenschaften = ablageEigenschaften; }

    // ermittelt die Sollwerte aus den Ablageeigenschaften, in deren Bereich die StammNummer liegt
    void setAblageEigenschaftenNeu(final boolean refreshDateTimeOriginalAndPrecision,
                                   final boolean refreshAblage) {
        // Clearing first guarantees that nothing from the previous image survives when no row
        // matches or the model check fails.
        setHasAblageEigenschaften(false);
        setMakeOriginalNeu("");
        setModelOriginalNeu("");
        setSerialNumberOriginalNeu("");
        setDateTimeOriginalRangeNeu("");
        setScanAblageNeu("");
        setScanLfdNrInAblageNeu("");
        setMediumArt("");
        setDateTimeOriginalNeu("");
        setDatePrecisionNeu("");

        setScanVerzeichnisNeu("");
        setScanVonDatumNeu("");
        setScanBisDatumNeu("");
        setScanAlbumNeu("");
        FGregorianCalendar datumVonBis = new FGregorianCalendar();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A number longer than six characters is required, as in "105-0123"; for the camera the
        // model and serial can come from either the current or the stored Scan* tags, for the
        // scanner only the model prefix is checked.
        if(((getModel().startsWith("Canon EOS 400D")) && 
            (getSerialNumber().compareTo("1881161319") == 0) && (getStammNummer().length() > 6)) ||
           ((getScanModel().startsWith("Canon EOS 400D")) && 
            (getScanSerialNumber().compareTo("1881161319") == 0) && (getScanStammNummer().length() > 6)) ||
           ((getModel().startsWith("Reflecta Diascanner 6000")) && 
            ((getScanStammNummer().length() > 6) || (getStammNummer().length() > 6))) ||
           ((getScanModel().startsWith("Reflecta Diascanner 6000")) && 
            ((getScanStammNummer().length() > 6) || (getStammNummer().length() > 6)))
          ) {
            for(int i = 0; i < getAblageEigenschaften().length; i++) {
                // Bounds are compared as strings, inclusive at both ends, so numbers must share
                // the padded form of the table. Example: row "105-0001".."105-0500" matches
                // "105-0123" but "105-123" compares above "105-0500" and misses.
                if(((getStammNummer().compareTo(getAblageEigenschaften()[i][0]) >= 0) && 
                    (getStammNummer().compareTo(getAblageEigenschaften()[i][1]) <= 0))||
                   ((getScanStammNummer().compareTo(getAblageEigenschaften()[i][0]) >= 0) && 
                    (getScanStammNummer().compareTo(getAblageEigenschaften()[i][1]) <= 0))) {
                    setMakeOriginalNeu(getAblageEigenschaften()[i][2]);
                    setModelOriginalNeu(getAblageEigenschaften()[i][3]);
                    setModelOriginalNoticeNeu(getAblageEigenschaften()[i][14]);
                    setSerialNumberOriginalNeu(getAblageEigenschaften()[i][4]);
                    setDateTimeOriginalRangeNeu(getAblageEigenschaften()[i][5]);

                    // Storage values are only set for images without ScanInfo, unless
                    // refreshAblage forces it.
                    if(!hasOldScanData() || refreshAblage) {
                        setScanAblageNeu(getAblageEigenschaften()[i][6]);
                        // laufende Nummer innerhalb der Ablage aus dem Abstand zur Start-StammNummer
                        try {
                            // substring(4) drops the four-character prefix such as "105-", leaving
                            // the number to parse; the position is always taken from StammNummer,
                            // even when only ScanStammNummer matched.
                            int startAblage = Integer.parseInt(getAblageEigenschaften()[i][0].substring(4));
                            int posAblage = Integer.parseInt(getStammNummer().substring(4));
                            // Canon EOS 400D: Schrittweite 3, sonst 1
                            int lfdAblage = (posAblage - startAblage)
                                             / ((getModel().startsWith("Canon EOS 400D") && 
                                                 (getSerialNumber().compareTo("1881161319") == 0)) || 
                                                 (getScanModel().startsWith("Canon EOS 400D") && 
                                                 (getScanSerialNumber().compareTo("1881161319") == 0)) ? 3 : 1) + 1;
                            // Results of zero or below leave ScanLfdNrInAblageNeu empty, and any
                            // parse or substring exception does the same.
                            if(lfdAblage  > 0) {
                                setScanLfdNrInAblageNeu("" + lfdAblage);
                            }
                        } catch(Exception e) {}
                    }

                    // Medium type is taken from the row whether or not the image has old scan
                    // data.
                    setMediumArt(getAblageEigenschaften()[i][7]);

                    // DateTimeOriginal and DatePrecision follow the same rule as the storage
                    // values, switched by refreshDateTimeOriginalAndPrecision instead.
                    if(!hasOldScanData() || refreshDateTimeOriginalAndPrecision) {
                        setDateTimeOriginalNeu(getAblageEigenschaften()[i][8]);
                        setDatePrecisionNeu(getAblageEigenschaften()[i][9]);
                    }
        
                    setScanVerzeichnisNeu(getAblageEigenschaften()[i][10]);

                    // Both dates are parsed in "yyyy-MM-dd HH:mm:ss" form; an empty from date
                    // leaves both date expectations empty.
                    if(!getAblageEigenschaften()[i][11].isEmpty()) {
                        // With only a from date, ScanVonDatum gets that date's weekday and
                        // ScanBisDatum the same date in format 'i'; with both dates, each is
                        // formatted with 'I'.
                        if(getAblageEigenschaften()[i][12].isEmpty()) {
                            // kein Bis-Datum
                            try {
                                datumVonBis.setTime(dateFormat.parse(getAblageEigenschaften()[i][11]));
                                setScanVonDatumNeu(datumVonBis.getWochentag());
                                setScanBisDatumNeu(datumVonBis.toGermanFormat('i'));
                            } catch(Exception e) {}
                        } else {
                            // A parse failure ends the block silently; if the to date fails,
                            // ScanVonDatumNeu keeps its already set value.
                            try {
                                datumVonBis.setTime(dateFormat.parse(getAblageEigenschaften()[i][11]));
                                setScanVonDatumNeu(datumVonBis.toGermanFormat('I'));
                                datumVonBis.setTime(dateFormat.parse(getAblageEigenschaften()[i][12]));
                                setScanBisDatumNeu(datumVonBis.toGermanFormat('I'));
                            } catch(Exception e) {}
                        }
                    } 
                    // Column 13 is the album name, possibly replaced by the database merge in run.
                    setScanAlbumNeu(getAblageEigenschaften()[i][13]);

                    // The early return stops the search at the first matching row.
                    setHasAblageEigenschaften(true);
                    return;

                } // if StammNummer innerhalb von und bis
            } // for i 0-ende
        } // if Canon EOS 400D serial
    } // setAblageEigenschaftenNeu

    private void setAperture(String aperture) { this.aperture = aperture; }
    private void setBasename(String basename) { this.basename = basename; }
    private void setCreateDate(String createDate) { this.createDate = createDate; }
    private void setCreateDateAusgabe(String createDateAusgabe) { this.createDateAusgabe = createDateAusgabe; }
    private void setDatePrecision(String datePrecision) { this.datePrecision = datePrecision; }
    private void setDatePrecisionNeu(String datePrecisionNeu) { this.datePrecisionNeu = datePrecisionNeu; }
    private void setDateTimeOriginal(String dateTimeOriginal) { this.dateTimeOriginal = dateTimeOriginal; }
    private void setDateTimeOriginalNeu(String dateTimeOriginalNeu) { this.dateTimeOriginalNeu = dateTimeOriginalNeu; }
    private void setDateTimeOriginalRange(String dateTimeOriginalRange) { this.dateTimeOriginalRange = dateTimeOriginalRange; }
    private void setDateTimeOriginalRangeNeu(String dateTimeOriginalRangeNeu) { this.dateTimeOriginalRangeNeu = dateTimeOriginalRangeNeu; }
    private void setDirectory(String directory) { this.directory = directory; }
    private void setExposureProgram(String exposureProgram) { this.exposureProgram = exposureProgram; }
    private void setExposureTime(String exposureTime) { this.exposureTime = exposureTime; }
    private void setFilename(String filename) { this.filename = filename; }
    private void setFocalLength(String focalLength) { this.focalLength = focalLength; }
    private void setFocusMode(String focusMode) { this.focusMode = focusMode; }
    private void setHasAblageEigenschaften(boolean hasAblageEigenschaften) { this.hasAblageEigenschaften = hasAblageEigenschaften; }
    private void setISO(String iSO) { this.iSO = iSO; }
    private void setLensID(String lensID) { this.lensID = lensID; }
    private void setMake(String make) { this.make = make; }
    private void setMakeOriginal(String makeOriginal) { this.makeOriginal = makeOriginal; }
    private void setMakeOriginalNeu(String makeOriginalNeu) { this.makeOriginalNeu = makeOriginalNeu; }
    private void setMediumArt(String mediumArt) { this.mediumArt = mediumArt; }
    private void setModel(String model) { this.model = model; }
    private void setModelOriginal(String modelOriginal) { this.modelOriginal = modelOriginal; }
    private void setModelOriginalNeu(String modelOriginalNeu) { this.modelOriginalNeu = modelOriginalNeu; }
    private void setModelOriginalNotice(String modelOriginalNotice) { this.modelOriginalNotice = modelOriginalNotice; }
    private void setModelOriginalNoticeNeu(String modelOriginalNoticeNeu) { this.modelOriginalNoticeNeu = modelOriginalNoticeNeu; }
    private void setOldScanData(boolean oldScanData) { this.oldScanData = oldScanData; }
    private void setScanAblage(String scanAblage) { this.scanAblage = scanAblage; }
    private void setScanAblageNeu(String scanAblageNeu) { this.scanAblageNeu = scanAblageNeu; }
    private void setScanAlbum(String scanAlbum) { this.scanAlbum = scanAlbum; }
    private void setScanAlbumNeu(String scanAlbumNeu) { this.scanAlbumNeu = scanAlbumNeu; }
    private void setScanAperture(String scanAperture) { this.scanAperture = scanAperture; }
    private void setScanBisDatum(String ScanBisDatum) { this.scanBisDatum = ScanBisDatum; }
    private void setScanBisDatumNeu(String ScanBisDatumNeu) { this.scanBisDatumNeu = ScanBisDatumNeu; }
    private void setScanCreateDate(String scanCreateDate) { this.scanCreateDate = scanCreateDate; }
    private void setScanExposureProgram(String scanExposureProgram) { this.scanExposureProgram = scanExposureProgram; }
    private void setScanExposureTime(String scanExposureTime) { this.scanExposureTime = scanExposureTime; }
    private void setScanFocalLength(String scanFocalLength) { this.scanFocalLength = scanFocalLength; }
    private void setScanFocusMode(String scanFocusMode) { this.scanFocusMode = scanFocusMode; }
    private void setScanInfo(String scanInfo) { this.scanInfo = scanInfo; }
    private void setScanInfoNeu(String scanInfoNeu) { this.scanInfoNeu = scanInfoNeu; }
    private void setScanISO(String scanISO) { this.scanISO = scanISO; }
    private void setScanLensID(String scanLensID) { this.scanLensID = scanLensID; }
    private void setScanLfdNrInAblage(String ScanLfdNrInAblage) { this.scanLfdNrInAblage = ScanLfdNrInAblage; }
    private void setScanLfdNrInAblageNeu(String ScanLfdNrInAblageNeu) { this.scanLfdNrInAblageNeu = ScanLfdNrInAblageNeu; }
    private void setScanMake(String scanMake) { this.scanMake = scanMake; }
    private void setScanModel(String scanModel) { this.scanModel = scanModel; }

    // setzt die nicht-normativen Exif-Entries SEMInfo und ScanInfo
    void setScanProtocolNeu(char scanArt) {
        // Images with old scan data keep their first scan date from ScanCreateDate, others use the
        // current CreateDate.
        setCreateDateAusgabe(hasOldScanData() && !getScanCreateDate().isEmpty() ? getScanCreateDate() : getCreateDate());
        // On success the date is reformatted with format 'O'; if parsing fails the raw string
        // stays as it is.
        try {
            datum.setTime(format.parse(getCreateDateAusgabe()));
            setCreateDateAusgabe(datum.toGermanFormat('O'));
        } catch(ParseException e) {} 

        // Example: mediumArt "Dia" and kind "gescannt" give "Dia am <date> gescannt, Details siehe
        // Tag Exif:SEMInfo".
        setScanInfoNeu(mediumArt + " am " + getCreateDateAusgabe() + " " + getSonstigeScanArt() + ", Details siehe Tag Exif:SEMInfo");

        // When an origin character other than ' ' is given, the field lists for the original
        // camera and the storage tags are left out of SEMInfo, since those values come only from a
        // table row.
        setSEMInfoNeu(getCreateDateAusgabe() + " " + mediumArt + " gescannt, die Fotoeigenschaften sind die des Scandevice, relevante Daten sind Scan*"
                                + (scanArt != ' ' ? "" : " und MakeOriginal, ModelOriginal und SerialNumberOriginal")
                                + ". Die benutzerdefinierten Felder sind 210 ScanInfo (Details siehe Exif:SEMInfo)"
                                + (scanArt != ' ' ? "" : ", 211 MakeOriginal, 212 ModelOriginal, 213 SerialNumberOriginal, 214 DateTimeOriginalRange")
                                + ", 220 ScanCreateDate, 221 ScanMake, 222 ScanModel, 223 ScanSerialNumber, 224 ScanLensID, 225 ScanStammNummer, 226 ScanAperture, 227 ScanExposureTime, 228 ScanExposureProgram, 229 ScanFocusMode, 230 ScanFocalLength, 231 ScanISO"
                                + (scanArt != ' ' ? "" : ", 232 ScanAblage, 233 ScanVerzeichnis, 234 ScanAlbum")
                                + ". Wichtig sind Nummer und Name, definiert in IPTC ApplicationRecord");
    } // setScanProtocolNeu

    private void setScanSerialNumber(String scanSerialNumber) { this.scanSerialNumber = scanSerialNumber; }
    private void setScanStammNummer(String scanStammNummer) { this.scanStammNummer = scanStammNummer; }
    private void setScanVerzeichnis(String scanVerzeichnis) { this.scanVerzeichnis = scanVerzeichnis; }
    private void setScanVerzeichnisNeu(String scanVerzeichnisNeu) { this.scanVerzeichnisNeu = scanVerzeichnisNeu; }
    private void setScanVonDatum(String ScanVonDatum) { this.scanVonDatum = ScanVonDatum; }
    private void setScanVonDatumNeu(String ScanVonDatumNeu) { this.scanVonDatumNeu = ScanVonDatumNeu; }
    private void setSEMInfo(String sEMInfo) { this.sEMInfo = sEMInfo; }
    private void setSEMInfoNeu(String sEMInfoNeu) { this.sEMInfoNeu = sEMInfoNeu; }
    private void setSerialNumber(String serialNumber) { this.serialNumber = serialNumber; }
    private void setSerialNumberOriginal(String serialNumberOriginal) { this.serialNumberOriginal = serialNumberOriginal; }
    private void setSerialNumberOriginalNeu(String serialNumberOriginalNeu) { this.serialNumberOriginalNeu = serialNumberOriginalNeu; }
    private void setSonstigeScanArt(String sonstigeScanArt) { this.sonstigeScanArt = sonstigeScanArt; }
    private void setSonstigeScanUrsprung(char sonstigeScanUrsprung) { this.sonstigeScanUrsprung = sonstigeScanUrsprung; }
    private void setStammNummer(String stammNummer) { this.stammNummer = stammNummer; }

    // füllt die Membervariablen aus den exiftool-Werten eines Bildes ("-" bedeutet leer)
    void setValues(final String[] foto) {
        setFilename((foto[0].compareTo("-") == 0) ? "" : foto[0].trim());
        setDateTimeOriginal((foto[1].compareTo("-") == 0) ? "" : foto[1].trim());
        setDatePrecision((foto[2].compareTo("-") == 0) ? "" : foto[2].trim());
        setCreateDate((foto[3].compareTo("-") == 0) ? "" : foto[3].trim());
        setMake((foto[4].compareTo("-") == 0) ? "" : foto[4].trim());
        setModel((foto[5].compareTo("-") == 0) ? "" : foto[5].trim());
        setSerialNumber((foto[6].compareTo("-") == 0) ? "" : foto[6].trim());
        setStammNummer((foto[7].compareTo("-") == 0) ? "" : foto[7].trim());
        setLensID((foto[8].compareTo("-") == 0) ? "" : foto[8].trim());
        setAperture((foto[9].compareTo("-") == 0) ? "" : foto[9].trim());
        setExposureTime((foto[10].compareTo("-") == 0) ? "" : foto[10].trim());
        setExposureProgram((foto[11].compareTo("-") == 0) ? "" : foto[11].trim());
        setFocusMode((foto[12].compareTo("-") == 0) ? "" : foto[12].trim());
        setFocalLength((foto[13].compareTo("-") == 0) ? "" : foto[13].trim());
        setISO((foto[14].compareTo("-") == 0) ? "" : foto[14].trim());
        setSEMInfo((foto[15].compareTo("-") == 0) ? "" : foto[15].trim());
        setScanInfo((foto[16].compareTo("-") == 0) ? "" : foto[16].trim());
        // Existing ScanInfo marks the image as already processed; this flag must be set after
        // ScanInfo is read and before setAblageEigenschaftenNeu runs.
        setOldScanData(!getScanInfo().isEmpty());
        setMakeOriginal((foto[17].compareTo("-") == 0) ? "" : foto[17].trim());
        setModelOriginal((foto[18].compareTo("-") == 0) ? "" : foto[18].trim());
        // ModelOriginalNotice sits at index 41 because its tag is the last in the tags array.
        setModelOriginalNotice((foto[41].compareTo("-") == 0) ? "" : foto[41].trim());
        setSerialNumberOriginal((foto[19].compareTo("-") == 0) ? "" : foto[19].trim());
        setDateTimeOriginalRange((foto[20].compareTo("-") == 0) ? "" : foto[20].trim());
        setScanCreateDate((foto[21].compareTo("-") == 0) ? "" : foto[21].trim());
        setScanMake((foto[22].compareTo("-") == 0) ? "" : foto[22].trim());
        setScanModel((foto[23].compareTo("-") == 0) ? "" : foto[23].trim());
        setScanSerialNumber((foto[24].compareTo("-") == 0) ? "" : foto[24].trim());
        setScanStammNummer((foto[25].compareTo("-") == 0) ? "" : foto[25].trim());
        setScanLensID((foto[26].compareTo("-") == 0) ? "" : foto[26].trim());
        setScanAperture((foto[27].compareTo("-") == 0) ? "" : foto[27].trim());
        setScanExposureTime((foto[28].compareTo("-") == 0) ? "" : foto[28].trim());
        setScanExposureProgram((foto[29].compareTo("-") == 0) ? "" : foto[29].trim());
        setScanFocusMode((foto[30].compareTo("-") == 0) ? "" : foto[30].trim());
        setScanFocalLength((foto[31].compareTo("-") == 0) ? "" : foto[31].trim());
        setScanISO((foto[32].compareTo("-") == 0) ? "" : foto[32].trim());
        setScanAblage((foto[33].compareTo("-") == 0) ? "" : foto[33].trim());
        setScanLfdNrInAblage((foto[34].compareTo("-") == 0) ? "" : foto[34].trim());
        setScanVerzeichnis((foto[35].compareTo("-") == 0) ? "" : foto[35].trim());
        setScanVonDatum((foto[36].compareTo("-") == 0) ? "" : foto[36].trim());
        setScanBisDatum((foto[37].compareTo("-") == 0) ? "" : foto[37].trim());
        setScanAlbum((foto[38].compareTo("-") == 0) ? "" : foto[38].trim());
        setDirectory((foto[39].compareTo("-") == 0) ? "" : foto[39].trim());
        setBasename((foto[40].compareTo("-") == 0) ? "" : foto[40].trim());

        // Bilder von den Scanner-Modellen gelten als gescannt, alle anderen als abfotografiert
        setSonstigeScanArt((getScanModel().contains("Medion MD 90070") || (getModel().contains("Medion MD 90070")) || 
                            (getScanModel().contains("EPSON XP-4100") || (getModel().contains("EPSON XP-4100")) ||
                            (getScanModel().contains("Reflecta Diascanner") || (getModel().contains("Reflecta Diascanner")))
                           )) ? "gescannt" : "abfotografiert");
    } // setValues

    // zeige gelesene und erwartete Daten
    void showValues(final int msgLevel) {
        FProt fProt = FProt.instance();

        fProt.prot("Filename                : " + getFilename(), msgLevel);
        fProt.prot("DateTimeOriginal        : " + getDateTimeOriginal(), msgLevel);
        fProt.prot("DatePrecision           : " + getDatePrecision(), msgLevel);
        fProt.prot("CreateDate              : " + getCreateDate(), msgLevel);
        fProt.prot("Make                    : " + getMake(), msgLevel);
        fProt.prot("Model                   : " + getModel(), msgLevel);
        fProt.prot("SerialNumber            : " + getSerialNumber(), msgLevel);
        fProt.prot("StammNummer              : " + getStammNummer(), msgLevel);
        fProt.prot("LensID                  : " + getLensID(), msgLevel); 
        fProt.prot("Aperture                : " + getAperture(), msgLevel); 
        fProt.prot("ExposureTime            : " + getExposureTime(), msgLevel); 
        fProt.prot("ExposureProgram         : " + getExposureProgram(), msgLevel); 
        fProt.prot("FocusMode               : " + getFocusMode(), msgLevel);
        fProt.prot("FocalLength             : " + getFocalLength(), msgLevel);
        fProt.prot("ISO                     : " + getISO(), msgLevel);
        fProt.prot("SEMInfo                 : " + getSEMInfo(), msgLevel);
        fProt.prot("ScanInfo                : " + getScanInfo(), msgLevel);

        fProt.prot("MakeOriginal            : " + getMakeOriginal(), msgLevel);
        fProt.prot("ModelOriginal           : " + getModelOriginal(), msgLevel);
        fProt.prot("SerialNumberOriginal    : " + getSerialNumberOriginal(), msgLevel);
        fProt.prot("DateTimeOriginalRange   : " + getDateTimeOriginalRange(), msgLevel);

        fProt.prot("ScanCreateDate          : " + getScanCreateDate(), msgLevel);
        fProt.prot("ScanMake                : " + getScanMake(), msgLevel);
        fProt.prot("ScanModel               : " + getScanModel(), msgLevel);
        fProt.prot("ScanSerialNumber        : " + getScanSerialNumber(), msgLevel);
        fProt.prot("ScanStammNummer          : " + getScanStammNummer(), msgLevel);
        fProt.prot("ScanLensID              : " + getScanLensID(), msgLevel); 
        fProt.prot("ScanAperture            : " + getScanAperture(), msgLevel); 
        fProt.prot("ScanExposureTime        : " + getScanExposureTime(), msgLevel); 
        fProt.prot("ScanExposureProgram     : " + getScanExposureProgram(), msgLevel); 
        fProt.prot("ScanFocusMode           : " + getScanFocusMode(), msgLevel);
        fProt.prot("ScanFocalLength         : " + getScanFocalLength(), msgLevel);
        fProt.prot("ScanISO                 : " + getScanISO(), msgLevel);

        fProt.prot("ScanAblage              : " + getScanAblage(), msgLevel);
        fProt.prot("Directory               : " + getDirectory(), msgLevel);
        fProt.prot("Basename                : " + getBasename(), msgLevel);

        fProt.prot("MakeOriginalNeu         : " + getMakeOriginalNeu(), msgLevel);
        fProt.prot("ModelOriginalNeu        : " + getModelOriginalNeu(), msgLevel);
        fProt.prot("SerialNumberOriginalNeu : " + getSerialNumberOriginalNeu(), msgLevel);
        fProt.prot("DateTimeOriginalRangeNeu: " + getDateTimeOriginalRangeNeu(), msgLevel);

        fProt.prot("ScanAblageNeu           : " + getScanAblageNeu(), msgLevel);
        fProt.prot("DateTimeOriginalNeu     : " + getDateTimeOriginalNeu(), msgLevel);
        fProt.prot("DatePrecisionNeu        : " + getDatePrecisionNeu(), msgLevel);

        fProt.prot("ScanInfoNeu             : " + getScanInfoNeu(), msgLevel);
        fProt.prot("SEMInfoNeu              : " + getSEMInfoNeu(), msgLevel);

        fProt.prot("================================================", msgLevel);

    } // showValues

} // class HandleScanned

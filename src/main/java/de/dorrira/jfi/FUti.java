/*
 * Turns text lines, image files and media folders into new output, depending on a function code
 * taken from a parameter table. The constructors load the table through FParam, keyed by the
 * simple class name, and keep a copy of it as defaults. setWerteAusArgTab then copies every entry
 * into the fields, and run reads only those fields. run must therefore follow setWerteAusArgTab,
 * which main calls after FParam.runVorlauf and the no-argument constructor calls at once. run
 * selects a branch by the first letter of Funktion, or by the whole words MTK and MTS. Line-based
 * branches read the input through Futi.getEingabe, pass the array through one do* or static
 * helper, and write it with Futi.setAusgabe.
 */
package de.dorrira.jfi;

import de.dorrira.jfi.Uti.FBefehl;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FGregorianCalendar;
import de.dorrira.jfi.Uti.FMath;
import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JTextArea;

/**
 * Bearbeitung von Texten
 */
public class FUti {
    /**
     * Die aktuelle Argument-Tabelle
     */
    private String[][] ArgTab;

    /**
     * Die Argument-Tabelle mit den Vorbelegungen
     */
    private final String[][] ArgTabDefault;

    /**
     * Output path; in split mode it is also the base for the numbered part files, and run replaces
     * it with Eingabedatei when EingabeGleichAusgabedatei is set.
     */
    private String Ausgabedatei;
    private String CharsetAusgabe;
    private String CharsetEingabe;
    private String Eingabedatei;
    /**
     * Only the first character is used for dispatch, case-insensitive, except MTK and MTS, which
     * are compared as whole words.
     */
    private String Funktion;
    /**
     * Homepage-Arbeitsverzeichnis bei Fkt. H, Ziel bei Fkt. M, MTK, MTS
     */
    private String HomepageWork;
    private JTextArea JTextAreaAusgabe = null;
    private JTextArea JTextAreaEingabe = null;
    /**
     * Clamped to 8..20 for the H branch, but passed to Futi.setAusgabe unclamped.
     */
    private int MaxZeilen;
    /**
     * Stand des Programms
     */
    private final String Stand = "10.12.2009";
    /**
     * Constant true; nothing in this class reads it except its getter.
     */
    private final boolean SetzenWerteInGUInachRun = true;
    private String PreSufix;
    private String RegularExpression;
    /**
     * Split: Anzahl der Saetze pro Teildatei, Text: PointSize
     */
    private int SplitAnzahlPointSize;
    /**
     * Split: Anzahl der Teildateien, Text: Hoehe des Bildes
     */
    private int SplitTextAnzahlDateienHoehe;
    /**
     * Split: maximale Groesse der Teildateien, Text: Breite des Bildes
     */
    private int SplitTextGroesseBreite;
    /**
     * Split: Titel der Teildateien, Text: Text auf dem Bild
     */
    private String SplitTextTitel;
    /**
     * Zeichen, welches bei PreSufix als "Grenze" verwendet werden soll
     */
    private String TrennzeichenPreSufix;
    /**
     * When true, run writes the result back to the input path, after processing and after any
     * split part files have been named.
     */
    private boolean EingabeGleichAusgabedatei;
    private boolean KopierenAusgabeInClipboard;
    private boolean KopierenClipboardInEingabe;
    private boolean TextAreaAusgabe;
    /**
     * These flags and the clipboard flags are handed to Futi.getEingabe and Futi.setAusgabe to
     * choose between files, text areas and the clipboard.
     */
    private boolean TextAreaEingabe;

    /**
     * Standardkonstruktor
     */
    public FUti() {
        super();
        // Loads the table stored for "FUti", registers it with the FParam singleton, and keeps a
        // separate copy that later getParameterBeschreibung reads.
        final String[][] Tab = FParam.readParameter(this.getClass().getSimpleName());
        this.ArgTab = FParam.instance().setArgTab(Tab);
        this.ArgTabDefault = FParam.copyArgTab(Tab);

        // Fields are filled at once here, so callers of this constructor can call run without
        // going through main.
        this.setWerteAusArgTab();
    }

    /**
     * Konstruktor beim erstmaligen Aufruf, der initialisiert, Parameter prueft und speichert.
     *
     * @param args Uebergebene Parameter
     */
    public FUti(final String[] args) {
        super();
        final String[][] Tab = FParam.readParameter(this.getClass().getSimpleName());
        this.ArgTab = FParam.instance().setArgTab(Tab);
        // The defaults are copied before the arguments are applied, so ArgTabDefault keeps the
        // values as they were before the command line changed them.
        this.ArgTabDefault = FParam.copyArgTab(this.ArgTab);

        // Command-line arguments are merged into ArgTab, but the fields stay unset until main
        // calls setWerteAusArgTab.
        this.ArgTab = FParam.pruefenUndSpeichernParameter(args, this.ArgTab);
    }

    /******************************************* Ausfuehrungs-Methoden *******************************************/

    /**
     * Bereitet die Ausgabe von exiftool auf (-Funktion E)
     *
     * @param zeilenEin Eingabe-Text
     * @return Ausgabe-Text
     */
    static public String[] doExiftool(final String[] zeilenEin) {
        // Holds the name from the most recent "========" header line; lines that come before any
        // header get an empty name followed by a tab.
        String dateiname = ""; // exiftool-Dateiname
        final ArrayList<String> work = new ArrayList<String>();

        for (int i = 0; i < zeilenEin.length; i++) {
            // Lines starting with two spaces are dropped entirely, so they neither set a name nor
            // produce output.
            if (!zeilenEin[i].startsWith("  ")) {    // eingerueckte Zeilen ignorieren
                if (zeilenEin[i].startsWith("========")) { // Dateiname
                    // Skips the eight '=' signs and one further character, so "======== a.jpg"
                    // sets the name to "a.jpg", and a following "Make: X" becomes "a.jpg\tMake:
                    // X".
                    dateiname = zeilenEin[i].substring(9);
                } else {
                    work.add(dateiname + "\t" + zeilenEin[i]);
                }
            }
        }

        return FString.arrayListToStringArray(work);
    }

    /******************************************* "Main" ************************************************************/

    /**
     * Hauptprogramm
     */
    public static void main(final String[] args) {
        // The constructor applies the arguments; the fields are filled only after runVorlauf
        // returns true, so they reflect the final table.
        final FUti fUti = new FUti(args);
        final FProt fProt = FProt.instance();
        final FParam fParam = FParam.instance();
        double start = 0D;

        // runVorlauf receives the current table, the defaults and the help text; when it returns
        // false, nothing is processed.
        if (fParam.runVorlauf(fUti.ArgTab,
                fUti.ArgTabDefault,
                fUti.getHilfeText())) {
            try {
                fUti.setWerteAusArgTab();

                if (fParam.isZeigeZeit()) {
                    fProt.prot("Start Verarbeitung " +
                            fUti.getClass().getSimpleName() +
                            ": " +
                            Futi.getZeit());
                    // Start time in milliseconds since the epoch, used only for the elapsed-time
                    // message.
                    start = new Date().getTime();
                }

                fUti.run();

                if (fParam.isZeigeZeit()) {
                    final double ende = new Date().getTime();
                    final NumberFormat nf = NumberFormat.getInstance();
                    nf.setMaximumFractionDigits(2);
                    // Prints the elapsed time in seconds with exactly two decimals, so 1234 ms
                    // gives 1.23, with the locale's decimal sign.
                    nf.setMinimumFractionDigits(2);
                    fProt.prot("Ende  Verarbeitung " +
                            fUti.getClass().getSimpleName() +
                            ": " +
                            Futi.getZeit() +
                            ", " +
                            nf.format((ende - start) / 1000D) +
                            " Sek.");
                }
            } catch (final Exception e) {
                // Any exception from setWerteAusArgTab or run ends here and is printed to standard
                // error, not rethrown.
                System.err.println("Fehler in " + fUti.getClass().toString());
                e.printStackTrace();
            }
        }
    }

    /**
     * Bringt die Zeilen in eine zufaellige Reihenfolge (-Funktion R)
     */
    static public String[] random(final String[] zeile) {
        final FProt fProt = FProt.instance();
        final String[] Ausgabe = new String[zeile.length];
        int j = 0; // Ausgabe-Index
        // Lines still to be placed; each step moves one randomly chosen line to the next output
        // slot, so every order is equally likely and an empty input gives an empty array.
        final ArrayList<String> Work = FString.stringArrayToArrayList(zeile); // Abarbeitung der Zeilen

        while (Work.size() > 0) {
            // Scales a value in [0,1) to [0,size); with 3 remaining lines and a random value of
            // 0.7, this gives 2.1, so index 2.
            final Double d = new Double(Work.size() * Math.random());
            // Caps the index at size-1 in case the product rounds up to size.
            final int i = Math.min(d.intValue(), Work.size() - 1); // korrekter Zeilenindex (wg. Rundungsfehler)
            // Logs each move (source index in the remaining list to output position) at message
            // level 1.
            fProt.prot("Zeile: " + i + " -> " + j, 1);
            Ausgabe[j++] = Work.get(i);
            Work.remove(i);
        }

        return Ausgabe;
    }

    public String getAusgabedatei() {
        return this.Ausgabedatei;
    }

    /******************************************* Getter  ************************************************************/

    public String getCharsetAusgabe() {
        return this.CharsetAusgabe;
    }

    public String getCharsetEingabe() {
        return this.CharsetEingabe;
    }

    public String getDefault(final String parameter,
                             final String typ) {
        return FParam.getDefault(parameter,
                typ,
                this.ArgTab);
    }

    public String getEingabedatei() {
        return this.Eingabedatei;
    }

    public String getFunktion() {
        return this.Funktion;
    }

    public String[] getHilfeText() {
        // Help text comes from the resource "FUti.bes", found through the simple class name.
        return Futi.readResource(this.getClass().getSimpleName() + ".bes");
    }

    public String getHomepageWork() {
        return this.HomepageWork;
    }

    public JTextArea getJTextAreaAusgabe() {
        return this.JTextAreaAusgabe;
    }

    public JTextArea getJTextAreaEingabe() {
        return this.JTextAreaEingabe;
    }

    public int getMaxZeilen() {
        return this.MaxZeilen;
    }

    public String[] getParameterBeschreibung() {
        // Describes the parameters from the defaults table, not from the current ArgTab.
        return FParam.getParameterBeschreibung(this.ArgTabDefault,
                true,
                "");
    }

    public String getPreSufix() {
        return this.PreSufix;
    }

    public String getRegularExpression() {
        return this.RegularExpression;
    }

    public int getSplitAnzahlPointSize() {
        return this.SplitAnzahlPointSize;
    }

    public int getSplitTextAnzahlDateienHoehe() {
        return this.SplitTextAnzahlDateienHoehe;
    }

    public int getSplitTextGroesseBreite() {
        return this.SplitTextGroesseBreite;
    }

    public String getSplitTextTitel() {
        return this.SplitTextTitel;
    }

    public String getStand() {
        return this.Stand;
    }

    public String getTrennzeichenPreSufix() {
        return this.TrennzeichenPreSufix;
    }

    public boolean isEingabeGleichAusgabedatei() {
        return this.EingabeGleichAusgabedatei;
    }

    public boolean isKopierenAusgabeInClipboard() {
        return this.KopierenAusgabeInClipboard;
    }

    public boolean isKopierenClipboardInEingabe() {
        return this.KopierenClipboardInEingabe;
    }

    public boolean isSetzenWerteInGUInachRun() {
        return this.SetzenWerteInGUInachRun;
    }

    public boolean isTextAreaAusgabe() {
        return this.TextAreaAusgabe;
    }

    public boolean isTextAreaEingabe() {
        return this.TextAreaEingabe;
    }

    /**
     * Ausfuehren der Methoden
     */
    public void run() {
        final FProt fProt = FProt.instance();
        boolean DateiStatusOK = false;

        // Checked before the first-letter dispatch, because both words start with 'M' and would
        // otherwise take the Mediathek branch; the second argument is true only for MTS.
        if (this.getFunktion().compareToIgnoreCase("MTK") == 0 ||
                this.getFunktion().compareToIgnoreCase("MTS") == 0) /* Spezialfall MyTracksKopie oder MyTracksShareKopieren */ {
            Futi.copyMyTracks(this.getHomepageWork(),
                    this.getFunktion().compareToIgnoreCase("MTS") == 0);
        } else {
            // Only the first character counts, so any value starting with r or R selects the
            // random order.
            final char funktion = this.getFunktion().toUpperCase().charAt(0);

            // Einige Pruefungen schon hier (um z.B. die Eingabedateien mehrerer Methoden zu pruefen)
            if (funktion == 'H' ||
                    funktion == 'M') /* Video-Homepage erstellen oder Mediathek kopieren */ {
                // For H and M the input must be an existing directory; in every other case
                // DateiStatusOK stays false and only a message is logged.
                final File test = new File(this.getEingabedatei());

                if (!test.exists()) {
                    fProt.prot(">" + this.getEingabedatei() + "< " + (funktion == 'H' ? "Homepageverzeichnis" : "Mediathek") + " nicht vorhanden");
                } else if (!test.isDirectory()) {
                    fProt.prot(">" + this.getEingabedatei() + "< ist kein Verzeichnis");
                } else {
                    DateiStatusOK = true;
                }
            } else { // alle anderen Funktionen
                final File test = new File(this.getEingabedatei());

                // An empty Eingabedatei is accepted here, so the input can come from the text area
                // or the clipboard; a non-empty path must be an existing file that is not a
                // directory.
                if (!this.getEingabedatei().isEmpty() &&
                        (!test.exists() ||
                                test.isDirectory())) {
                    fProt.prot(">" + this.getEingabedatei() + "< Eingabedatei ist nicht vorhanden oder ein Verzeichnis");
                } else {
                    DateiStatusOK = true;
                }
            }

            if (DateiStatusOK) {
                if (funktion == 'T') // Text auf Bild
                {
                    final FFile Bild = new FFile(this.getEingabedatei());

                    if (Bild.isPicture()) {
                        // Point size is clamped to 15..100 before it feeds the stroke width and
                        // the text offset.
                        final int pointSize = FMath.checkRange(this.getSplitAnzahlPointSize(),
                                15,
                                100);
                        // With point size 30, the stroke width is (int) 3.99 = 3 and the vertical
                        // offset is (int) 7.98 = 7.
                        final float faktorStroke = 0.133F; // Faktor fuer die Konturbreite
                        // ImageMagick arguments. The jpeg:size define is a decoding size hint. The
                        // trailing ">" in -resize only shrinks images larger than width x height.
                        // The title is drawn twice at the same offset: first with the
                        // half-transparent black outline, then in white without an outline, so
                        // that only a border of the outline stays visible. -extent then pads to
                        // exactly width x height on grey, centred.
                        final String[] parmCreateText = {
                                "-define",
                                "jpeg:size=" + this.getSplitTextGroesseBreite() + "x" + this.getSplitTextAnzahlDateienHoehe(),
                                this.getEingabedatei(),
                                "-resize",
                                this.getSplitTextGroesseBreite() + "x" + this.getSplitTextAnzahlDateienHoehe() + ">",
                                "-gravity", "center",
                                "-font", Futi.getBenutzerWert("ExiftoolTAHOMA"),
                                "-pointsize", "" + pointSize,
                                "-stroke", "#000C", // Kontur: schwarz, teiltransparent
                                "-strokewidth", "" + (int)(pointSize * faktorStroke),
                                "-annotate", "+0+" + (int)(pointSize * faktorStroke * 2),
                                this.getSplitTextTitel(),
                                "-stroke", "none", // keine Kontur bei Annotation
                                "-fill", "white", // Textfarbe: Weiss
                                "-annotate", "+0+" + (int)(pointSize * faktorStroke * 2),
                                this.getSplitTextTitel(),
                                "-background", "grey", // Hintergrund: grau
                                "-gravity", "center",
                                "-extent", this.getSplitTextGroesseBreite() + "x" + this.getSplitTextAnzahlDateienHoehe(),
                                this.getAusgabedatei()
                        };
                        // The program path is read from the user value "ImageMagickConvert"; the
                        // output file is the last argument in the list.
                        FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"),
                                parmCreateText,
                                0);
                    } else {
                        fProt.prot("Keine Verarbeitung, da Eingabedatei >" + this.getEingabedatei() + "< kein Bild");
                    }
                } else if (funktion == 'H') // Video Homepage erzeugen
                {
                    // Builds the overview twice, first for the homepage directory and then for its
                    // subdirectory named by Futi.getHomepageAuswahlName, each time with MaxZeilen
                    // clamped to 8..20, before the work and selection checks run.
                    Futi.makeVideoHomepageOverview(this.getEingabedatei(),
                            this.getHomepageWork(),
                            FMath.checkRange(this.getMaxZeilen(),
                                    8,
                                    20),
                            false);
                    Futi.makeVideoHomepageOverview(this.getEingabedatei() + System.getProperty("file.separator") + Futi.getHomepageAuswahlName(),
                            this.getHomepageWork(),
                            FMath.checkRange(this.getMaxZeilen(),
                                    8,
                                    20),
                            false);
                    Futi.checkVideoHomepageWork(this.getEingabedatei(),
                            this.getHomepageWork());
                    Futi.checkVideoHomepageAuswahl(this.getEingabedatei());
                } else if (funktion == 'M') // Mediathek kopieren
                {
                    FDatei.iOSMediathekCopy(this.getEingabedatei(), this.getHomepageWork(), true);
                } else if (funktion == 'C') // komplette Mediathek kontrollieren
                {
                    // Raises the media message level to 2 only for this call and puts the previous
                    // level back afterwards.
                    final int save = FDatei.getMsgLevelMedien();
                    FDatei.setMsgLevelMedien(2);
                    FDatei.prepareDownloadedFilm(this.getEingabedatei());
                    FDatei.setMsgLevelMedien(save);
                } else // jetzt Funktionen mit Dateien
                {
                    // Reads the input from the file, the text area or the clipboard, according to
                    // the flags and the input charset.
                    String[] Zeile = Futi.getEingabe(this.getEingabedatei(),
                            this.getJTextAreaEingabe(),
                            this.isTextAreaEingabe(),
                            this.isKopierenClipboardInEingabe(),
                            false,
                            this.getCharsetEingabe());

                    // A first letter that none of these branches handles leaves the lines
                    // unchanged, so they are written out as they were read.
                    if (funktion == 'R') // Zufallsreihenfolge
                    {
                        Zeile = FUti.random(Zeile);
                    } else if (funktion == 'S') // Split
                    {
                        Zeile = this.doSplit(Zeile);
                    } else if (funktion == 'D') // Doppelte Zeilen
                    {
                        Zeile = FString.deleteDoppelte(Zeile,
                                false);
                    } else if (funktion == 'I') // Identische Zeilen
                    {
                        Zeile = FString.deleteDoppelte(Zeile,
                                true);
                    } else if (funktion == 'E') // Exiftool
                    {
                        Zeile = FUti.doExiftool(Zeile);
                    } else if (funktion == 'F') // RegEx beim Finden
                    {
                        Zeile = this.doRegExFind(Zeile);
                    } else if (funktion == 'G') // RegEx bei Grouping
                    {
                        Zeile = this.doRegExGroup(Zeile);
                    } else if (funktion == 'X') // srt 2 gpx
                    {
                        Zeile = this.doSrt2GPX(Zeile);
                    } else if (funktion == 'P' ||
                            funktion == 'U') // Prefix bzw. Suffix
                    {
                        Zeile = this.doPreSufix(Zeile,
                                funktion);
                    }
                    // Split results also go to numbered part files when there is more than one
                    // part and output does not go to the text area; the full array is still
                    // written through setAusgabe afterwards.
                    if (funktion == 'S' &&
                            !this.isTextAreaAusgabe() &&
                            Zeile.length > 1) // Split
                    {
                        final NumberFormat nf = NumberFormat.getInstance();
                        // The width is the digit count of the number of parts, so 12 parts give
                        // the suffixes _01 to _12.
                        nf.setMinimumIntegerDigits((new StringBuilder(String.valueOf(Zeile.length)).toString()).length());
                        nf.setGroupingUsed(false);

                        for (int i = 0; i < Zeile.length; i++) {
                            // Each name is built from the path, name and extension parts of
                            // Ausgabedatei, so a.txt in a folder becomes a_01.txt, a_02.txt and so
                            // on in that folder.
                            final FDatei.DateinamenTeile aus = FDatei.instance().zerlegeDateiname(this.getAusgabedatei());
                            final String Dateiname = aus.getPfad() +
                                    System.getProperty("file.separator") +
                                    aus.getName() +
                                    "_" +
                                    nf.format(i + 1) +
                                    "." +
                                    aus.getExtend();
                            (new FFile(Dateiname)).StringToInhalt(Zeile[i]);
                            fProt.prot("Teildatei >" + Dateiname + "< erstellt");
                        }
                    }

                    if (this.isEingabeGleichAusgabedatei()) {
                        this.setAusgabedatei(this.getEingabedatei());
                    }

                    // Final write for every line-based function, using the output charset and the
                    // unclamped MaxZeilen.
                    Futi.setAusgabe(Zeile,
                            this.getAusgabedatei(),
                            this.getJTextAreaAusgabe(),
                            this.isTextAreaAusgabe(),
                            this.isKopierenAusgabeInClipboard(),
                            this.getCharsetAusgabe(),
                            this.getMaxZeilen());
                }
            }
        }
    }

    public void setAusgabedatei() {
        // Each no-argument setter reads its value from ArgTab; setWerteAusArgTab calls all of
        // them.
        this.Ausgabedatei = FParam.getStringParameter("Ausgabedatei",
                this.ArgTab);
    }

    /******************************************* Setter  ************************************************************/

    public void setAusgabedatei(final String ausgabedatei) {
        FParam.instance();
        // The field receives whatever FParam.checkStringParameter returns for this name, checked
        // against ArgTab, not necessarily the raw argument.
        this.Ausgabedatei = FParam.checkStringParameter("Ausgabedatei",
                ausgabedatei,
                this.ArgTab);
    }

    public void setCharsetAusgabe() {
        this.CharsetAusgabe = FParam.getStringParameter("CharsetAusgabe",
                this.ArgTab);
    }

    public void setCharsetAusgabe(final String CharsetAusgabe) {
        this.CharsetAusgabe = FParam.checkStringParameter("CharsetAusgabe",
                CharsetAusgabe,
                this.ArgTab);
    }

    public void setCharsetEingabe() {
        this.CharsetEingabe = FParam.getStringParameter("CharsetEingabe",
                this.ArgTab);
    }

    public void setCharsetEingabe(final String CharsetEingabe) {
        this.CharsetEingabe = FParam.checkStringParameter("CharsetEingabe",
                CharsetEingabe,
                this.ArgTab);
    }

    public void setEingabedatei() {
        this.Eingabedatei = FParam.getStringParameter("Eingabedatei",
                this.ArgTab);
    }

    public void setEingabedatei(final String eingabedatei) {
        FParam.instance();
        this.Eingabedatei = FParam.checkStringParameter("Eingabedatei",
                eingabedatei,
                this.ArgTab);
    }

    public void setEingabeGleichAusgabedatei() {
        this.EingabeGleichAusgabedatei = FParam.getBooleanParameter("EingabeGleichAusgabedatei",
                this.ArgTab);
    }

    public void setEingabeGleichAusgabedatei(final boolean eingabedateiGleichAusgabedatei) {
        // Boolean setters assign directly, without going through FParam.
        this.EingabeGleichAusgabedatei = eingabedateiGleichAusgabedatei;
    }

    public void setFunktion() {
        this.Funktion = FParam.getStringParameter("Funktion",
                this.ArgTab);
    }

    public void setFunktion(final String funktion) {
        FParam.instance();
        this.Funktion = FParam.checkStringParameter("Funktion",
                funktion,
                this.ArgTab);
    }

    public void setHomepageWork() {
        this.HomepageWork = FParam.getStringParameter("HomepageWork",
                this.ArgTab);
    }

    public void setHomepageWork(final String homepageWork) {
        this.HomepageWork = FParam.checkStringParameter("HomepageWork",
                homepageWork,
                this.ArgTab);
    }

    public void setJTextAreaAusgabe(final JTextArea textAreaAusgabe) {
        this.JTextAreaAusgabe = textAreaAusgabe;
    }

    public void setJTextAreaEingabe(final JTextArea textAreaEingabe) {
        this.JTextAreaEingabe = textAreaEingabe;
    }

    public void setKopierenAusgabeInClipboard() {
        this.KopierenAusgabeInClipboard = FParam.getBooleanParameter("KopierenAusgabeInClipboard",
                this.ArgTab);
    }

    public void setKopierenAusgabeInClipboard(final boolean kopierenAusgabeInClipboard) {
        this.KopierenAusgabeInClipboard = kopierenAusgabeInClipboard;
    }

    public void setKopierenClipboardInEingabe() {
        this.KopierenClipboardInEingabe = FParam.getBooleanParameter("KopierenClipboardInEingabe",
                this.ArgTab);
    }

    public void setKopierenClipboardInEingabe(final boolean kopierenClipboardInEingabe) {
        this.KopierenClipboardInEingabe = kopierenClipboardInEingabe;
    }

    public void setMaxZeilen() {
        this.MaxZeilen = FParam.getIntParameter("MaxZeilen",
                this.ArgTab);
    }

    public void setMaxZeilen(final int maxZeilen) {
        this.MaxZeilen = FParam.checkIntParameter("MaxZeilen",
                maxZeilen,
                this.ArgTab);
    }

    public void setMaxZeilen(final String maxZeilen) {
        // The String overloads leave parsing and checking of the text to FParam.checkIntParameter.
        this.MaxZeilen = FParam.checkIntParameter("MaxZeilen",
                maxZeilen,
                this.ArgTab);
    }

    public void setPreSufix() {
        this.PreSufix = FParam.getStringParameter("PreSufix",
                this.ArgTab);
    }

    public void setPreSufix(final String preSufix) {
        this.PreSufix = FParam.checkStringParameter("PreSufix",
                preSufix,
                this.ArgTab);
    }

    public void setRegularExpression() {
        this.RegularExpression = FParam.getStringParameter("RegularExpression",
                this.ArgTab);
    }

    public void setRegularExpression(final String regularExpression) {
        FParam.instance();
        this.RegularExpression = FParam.checkStringParameter("RegularExpression",
                regularExpression,
                this.ArgTab);
    }

    public void setSplitAnzahlPointSize() {
        this.SplitAnzahlPointSize = FParam.getIntParameter("SplitAnzahlPointSize",
                this.ArgTab);
    }

    public void setSplitAnzahlPointSize(final int SplitAnzahlPointSize) {
        FParam.instance();
        this.SplitAnzahlPointSize = FParam.checkIntParameter("SplitAnzahlPointSize",
                SplitAnzahlPointSize,
                this.ArgTab);
    }

    public void setSplitAnzahlPointSize(final String splitAnzahlPointSize) {
        this.SplitAnzahlPointSize = FParam.checkIntParameter("SplitAnzahlPointSize",
                splitAnzahlPointSize,
                this.ArgTab);
    }

    public void setSplitTextAnzahlDateienHoehe() {
        this.SplitTextAnzahlDateienHoehe = FParam.getIntParameter("SplitTextAnzahlDateienHoehe",
                this.ArgTab);
    }

    public void setSplitTextAnzahlDateienHoehe(final int splitAnzahlDateien) {
        FParam.instance();
        this.SplitTextAnzahlDateienHoehe = FParam.checkIntParameter("SplitTextAnzahlDateienHoehe",
                splitAnzahlDateien,
                this.ArgTab);
    }

    public void setSplitTextAnzahlDateienHoehe(final String splitTextAnzahlDateienHoehe) {
        this.SplitTextAnzahlDateienHoehe = FParam.checkIntParameter("SplitTextAnzahlDateienHoehe",
                splitTextAnzahlDateienHoehe,
                this.ArgTab);
    }

    public void setSplitTextGroesseBreite() {
        this.SplitTextGroesseBreite = FParam.getIntParameter("SplitTextGroesseBreite",
                this.ArgTab);
    }

    public void setSplitTextGroesseBreite(final int splitGroesse) {
        FParam.instance();
        this.SplitTextGroesseBreite = FParam.checkIntParameter("SplitTextGroesseBreite",
                splitGroesse,
                this.ArgTab);
    }

    public void setSplitTextGroesseBreite(final String splitTextGroesseBreite) {
        this.SplitTextGroesseBreite = FParam.checkIntParameter("SplitTextGroesseBreite",
                splitTextGroesseBreite,
                this.ArgTab);
    }

    public void setSplitTextTitel() {
        this.SplitTextTitel = FParam.getStringParameter("SplitTextTitel",
                this.ArgTab);
    }

    public void setSplitTextTitel(final String splitTitel) {
        FParam.instance();
        this.SplitTextTitel = FParam.checkStringParameter("SplitTextTitel",
                splitTitel,
                this.ArgTab);
    }

    public void setTextAreaAusgabe() {
        this.TextAreaAusgabe = FParam.getBooleanParameter("TextAreaAusgabe",
                this.ArgTab);
    }

    public void setTextAreaAusgabe(final boolean textAreaAusgabe) {
        this.TextAreaAusgabe = textAreaAusgabe;
    }

    public void setTextAreaEingabe() {
        this.TextAreaEingabe = FParam.getBooleanParameter("TextAreaEingabe",
                this.ArgTab);
    }

    public void setTextAreaEingabe(final boolean textAreaEingabe) {
        this.TextAreaEingabe = textAreaEingabe;
    }

    public void setTrennzeichenPreSufix() {
        this.TrennzeichenPreSufix = FParam.getStringParameter("TrennzeichenPreSufix",
                this.ArgTab);
    }

    public void setTrennzeichenPreSufix(final String trennzeichenPreSufix) {
        this.TrennzeichenPreSufix = FParam.checkStringParameter("TrennzeichenPreSufix",
                trennzeichenPreSufix,
                this.ArgTab);
    }

    public void setWerteAusArgTab() {
        // Refreshes every field from ArgTab; changes to ArgTab have no effect on run until this is
        // called again.
        this.setEingabedatei();
        this.setCharsetEingabe();
        this.setAusgabedatei();
        this.setHomepageWork();
        this.setCharsetAusgabe();
        this.setEingabeGleichAusgabedatei();
        this.setTextAreaEingabe();
        this.setTextAreaAusgabe();
        this.setKopierenClipboardInEingabe();
        this.setKopierenAusgabeInClipboard();
        this.setFunktion();
        this.setRegularExpression();
        this.setPreSufix();
        this.setTrennzeichenPreSufix();
        this.setMaxZeilen();
        this.setSplitAnzahlPointSize();
        this.setSplitTextTitel();
        this.setSplitTextAnzahlDateienHoehe();
        this.setSplitTextGroesseBreite();
    }

    /**
     * Zeigt die Parameter an.
     */
    public void zeigenParameter() {
        final FProt fProt = FProt.instance();

        // Logs the current field values; the labels name both meanings of the fields that are
        // shared between the split and the text-on-image functions.
        fProt.prot("Eingabedatei (oder Verz bei Fkt. H o. M)                :" + this.getEingabedatei());
        fProt.prot("Charset (Codepage) fuer Eingabe                         :" + this.getCharsetEingabe());
        fProt.prot("Ausgabedatei                                            :" + this.getAusgabedatei());
        fProt.prot("HomepageWorkVerz bei Fkt. H, Ziel bei Fkt. M, MTK, MKS  :" + this.getHomepageWork());
        fProt.prot("Charset (Codepage) fuer Ausgabe                         :" + this.getCharsetAusgabe());
        fProt.prot("Eingabedatei ueberschreiben                             :" + this.isEingabeGleichAusgabedatei());
        fProt.prot("TextArea statt Eingabedatei verwenden                   :" + this.isTextAreaEingabe());
        fProt.prot("TextArea statt Ausgabedatei verwenden                   :" + this.isTextAreaAusgabe());
        fProt.prot("Zwischenablage fuer Eingabe in TextArea kopieren        :" + this.isKopierenClipboardInEingabe());
        fProt.prot("TextArea fuer Ausgabe in Zwischenablage kopieren        :" + this.isKopierenAusgabeInClipboard());
        fProt.prot("Funktion                                                :" + this.getFunktion());
        fProt.prot("RegEx                                                   :" + this.getRegularExpression());
        fProt.prot("Prefix bzw. Suffix                                      :" + this.getPreSufix());
        fProt.prot("Trennzeichen fuer Prefix bzw. Suffix (Separator)        :" + this.getTrennzeichenPreSufix());
        fProt.prot("Maximale Anzahl der Ausgabezeilen                       :" + this.getMaxZeilen());
        fProt.prot("Split: Anzahl Saetze pro Teildatei, Text: PointSize     :" + this.getSplitAnzahlPointSize());
        fProt.prot("Split: Titel der Teildateien, Text: Text                :" + this.getSplitTextTitel());
        fProt.prot("Split: Anzahl der Teildateien, Text: Hoehe des Bildes   :" + this.getSplitTextAnzahlDateienHoehe());
        fProt.prot("Split: max. Groesse Teildateien, Text: Breite des Bildes:" + this.getSplitTextGroesseBreite());
    }

    /**
     * Behandeln eines Prefix bzw. Suffix
     *
     * @param zeilenEin Eingabe-Zeilen
     * @param art       P bzw. U (Prefix bzw. Suffix)
     * @return bearbeitete Zeilen
     */
    private String[] doPreSufix(final String[] zeilenEin,
                                final char art) {
        // The normalized separator is stored back into the field, so it remains in effect after
        // this call.
        this.setTrennzeichenPreSufix(Futi.checkTrennzeichen(this.getTrennzeichenPreSufix()));

        // Changes the caller's array in place and returns the same array; with PreSufix "x" and
        // separator ";", the line "abc" becomes "x;abc" for P and "abc;x" for U.
        for (int i = 0; i < zeilenEin.length; i++) {
            if (art == 'P') // Prefix
            {
                zeilenEin[i] = this.getPreSufix() + this.getTrennzeichenPreSufix() + zeilenEin[i];
            } else if (art == 'U') // Suffix
            {
                final String s = zeilenEin[i];
                zeilenEin[i] = s + this.getTrennzeichenPreSufix() + this.getPreSufix();
            }
        }

        return zeilenEin;
    }

    private String[] doRegExFind(final String[] zeile) {
        // Compiled without a try block, so an invalid expression throws out of run and is reported
        // by the catch in main.
        final java.util.regex.Pattern pattern = Pattern.compile(this.getRegularExpression());
        Matcher matcher = null;
        final ArrayList<String> work = new ArrayList<String>();

        for (int i = 0; i < (zeile.length); i++) {
            matcher = pattern.matcher(zeile[i]);

            // matches() requires the whole line to match, so "a.*" keeps "abc" but not "xabc".
            if (matcher.matches()) {
                work.add(zeile[i]);
            }
        }

        return FString.arrayListToStringArray(work);
    }

    /**
     * Liefert je Treffer den Text zwischen Gruppe 1 und Gruppe 2; bei ungueltigem RegEx die Zeilen unveraendert
     */
    private String[] doRegExGroup(final String[] zeile) {
        final ArrayList<String> work = new ArrayList<String>();
        Pattern pattern = null;

        try {
            // A compile error is only logged; the null pattern then selects the branch that copies
            // the lines unchanged.
            pattern = Pattern.compile(this.getRegularExpression());
        } catch (final Exception e) {
            FProt.instance().prot(e.getMessage());
        }

        if (pattern != null) {
            Matcher matcher = null;

            for (int i = 0; i < (zeile.length); i++) {
                matcher = pattern.matcher(zeile[i]);

                // Every match in a line is used, so one line can add several results.
                while (matcher.find()) {
                    if (matcher.groupCount() > 1) {
                        // Takes the text between the end of group 1 and the start of group 2;
                        // "(<)[^>]*(>)" on "<ab>" has group 1 ending at 1 and group 2 starting at
                        // 3, which gives "ab". Matches with fewer than two groups add nothing.
                        work.add(zeile[i].substring(matcher.end(1), matcher.start(2)));
                    }
                }
            }
        } else {
            for (int i = 0; i < (zeile.length); i++) {
                work.add(zeile[i]);
            }
        }

        return FString.arrayListToStringArray(work);
    }

    /**
     * Split-Methode: Zeilen nehmen, bis Dateigroesse erreicht wird oder anderer Split passt,
     * naechstes Teil behandeln
     */
    private String[] doSplit(final String[] zeile) {
        final FProt fProt = FProt.instance();
        // Starting at -1 makes the first part reach the limit at index N, just like later parts
        // after the reset to 0, so every part gets N lines.
        int anzahl = -1; // Anzahl der Saetze
        int groesse = 0; // Groesse der bisher bearbeiteten Zeilen
        int t = 1; // Nummer des Teils im Titel
        boolean add = false; // Schalter fuer Anhaengen
        final ArrayList<String> Work = new ArrayList<String>();
        String Teil = ""; // aktuelle (Teil)Zeile

        // An empty input is returned as it is, because the first line is needed to build part
        // titles.
        if (zeile.length == 0) {
            return zeile;
        }

        String ersteZeile = zeile[0];
        String letzteZeile = zeile[0];

        // When a number of part files is requested, it is capped at the line count and turned into
        // a lines-per-part value. With 12 lines and 3 files, this gives 4, which neither loop
        // changes, so 3 parts of 4 lines. These setters overwrite the fields, so the derived
        // values replace the ones given and remain after run.
        if (this.getSplitTextAnzahlDateienHoehe() > 0) {
            this.setSplitTextAnzahlDateienHoehe(Math.min(this.getSplitTextAnzahlDateienHoehe(),
                    zeile.length));
            this.setSplitAnzahlPointSize(zeile.length / this.getSplitTextAnzahlDateienHoehe());

            // Raises the lines per part while the division leaves a remainder and still gives at
            // least the requested number of parts.
            while (zeile.length / this.getSplitAnzahlPointSize() >= this.getSplitTextAnzahlDateienHoehe() &&
                    zeile.length % this.getSplitAnzahlPointSize() != 0) {
                this.setSplitAnzahlPointSize(this.getSplitAnzahlPointSize() + 1);
            }

            // Lowers it again while the division leaves a remainder and gives at most the
            // requested number; the loop stops at the latest at 1, because every length divides by
            // 1.
            while (zeile.length / this.getSplitAnzahlPointSize() <= this.getSplitTextAnzahlDateienHoehe() &&
                    zeile.length % this.getSplitAnzahlPointSize() != 0) {
                this.setSplitAnzahlPointSize(this.getSplitAnzahlPointSize() - 1);
            }
        }

        for (int i = 0; i < zeile.length; i++) {
            anzahl++;
            // Size is counted in characters and includes the current line, so the line that
            // crosses the limit closes the previous part.
            groesse += zeile[i].length();

            if (this.getSplitAnzahlPointSize() > 0 &&
                    anzahl >= this.getSplitAnzahlPointSize()) {
                add = true;
            }

            if (this.getSplitTextGroesseBreite() > 0 &&
                    groesse > this.getSplitTextGroesseBreite()) {
                add = true;
            }

            // On either limit the collected lines become a finished part, and the current line
            // starts the next one; its length is not counted toward the new part, because groesse
            // is reset before it is appended.
            if (add) // weitere Zeilen nicht mehr bei diesem Teil verarbeiten
            {
                if (i > 0) {
                    // The line before the current one is the last line of the part being closed.
                    letzteZeile = zeile[i - 1];
                }

                // Header, then the body: title "T", part 1, lines "alpha" and "beta" give "T 1:
                // alpha ::: beta" followed by a line separator and each line. Both quoted lines
                // are cut to 40 characters.
                Teil = this.getSplitTextTitel() +
                        " " +
                        t +
                        ": " +
                        ersteZeile.substring(0,
                                Math.min(40,
                                        ersteZeile.length())) +
                        " ::: " +
                        letzteZeile.substring(0,
                                Math.min(40,
                                        letzteZeile.length())) +
                        Teil;
                Work.add(Teil);
                fProt.prot(Teil, 1);
                anzahl = 0;
                groesse = 0;
                Teil = "";
                t++;
                // The line that triggered the split becomes the first line of the next part.
                ersteZeile = zeile[i];
                add = false;
            }

            Teil += System.getProperty("line.separator") +
                    zeile[i];
        }

        // Always true here, because every iteration appends a separator and a line, so the last
        // part is always emitted.
        if (Teil.length() > 0) {
            letzteZeile = zeile[zeile.length - 1];

            Teil = this.getSplitTextTitel() +
                    " " +
                    t +
                    ": " +
                    ersteZeile.substring(0,
                            Math.min(40,
                                    ersteZeile.length())) +
                    " ::: " +
                    letzteZeile.substring(0,
                            Math.min(40,
                                    letzteZeile.length())) +
                    Teil;
            Work.add(Teil);
            fProt.prot(Teil, 1);
        }

        return FString.arrayListToStringArray(Work);
    }

    /**
     * Erzeugt aus einer Sygic-srt-Datei eine gpx-Datei
     *
     * @param zeilen Eingabezeilen
     * @return gpx-Datei
     */
    private String[] doSrt2GPX(final String[] zeilen) {
        // These values build up over several lines and are written as one track point when the
        // marker line appears.
        String breite = "";
        String laenge = "";
        String zeit = "";
        String speed = "";
        final String name = FDatei.instance().zerlegeDateiname(this.getEingabedatei()).getName();
        final ArrayList<String> work = new ArrayList<String>();
        work.add("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        work.add("<gpx version=\"1.1\" creator=\"de.dorrira.jfi\" xmlns=\"http://www.topografix.com/GPX/1/1\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
        work.add("  <trk>");
        // The track name is the input file name, or the current time in German format when that
        // name is empty.
        work.add("    <name>" + (name.length() > 0 ? name : new FGregorianCalendar(System.currentTimeMillis()).toGermanFormat()) + "</name>");
        // The timezone extension is written with a fixed offset value that does not depend on the
        // input.
        work.add("    <extensions><mytracks:timezone offset=\"60\"></mytracks:timezone></extensions>");
        work.add("    <trkseg>");

        for (final String zeile : zeilen) {
            // A time line is recognized by '.' at positions 2 and 5, ':' at 13 and 16 and ',' at
            // 19.
            if (zeile.length() > 25 &&
                    zeile.charAt(2) == '.' &&
                    zeile.charAt(5) == '.' &&
                    zeile.charAt(13) == ':' &&
                    zeile.charAt(16) == ':' &&
                    zeile.charAt(19) == ',') {
                // From a line shaped "AA.BB.CCCC hh:mm:ss,speed", this builds
                // "CCCC-AA-BBThh:mm:ssZ"; the character at position 10 is skipped, and the speed
                // is everything after the comma, trimmed.
                zeit = zeile.substring(6, 10) +
                        "-" +
                        zeile.substring(0, 2) +
                        "-" +
                        zeile.substring(3, 5) +
                        "T" +
                        zeile.substring(11, 19) +
                        "Z";
                speed = zeile.substring(20).trim();
            }

            // A position line must start with "N " and have '.' at position 4; it is split on
            // single spaces, and the first 8 characters of the latitude and longitude fields are
            // kept.
            if (zeile.length() > 21 &&
                    zeile.charAt(0) == 'N' &&
                    zeile.charAt(1) == ' ' &&
                    zeile.charAt(4) == '.') {
                final String[] teil = zeile.split(" ");
                breite = teil[1].substring(0, 8);
                // A 'W' as the first character of the third field makes the longitude negative.
                laenge = (teil[2].charAt(0) == 'W' ? "-" : "") +
                        teil[3].substring(0, 8);
            }

            // Only the exact line "made by Sygic" writes a point; values not found since the
            // previous marker are written as empty strings, and all four values are cleared
            // afterwards.
            if (zeile.compareTo("made by Sygic") == 0) {
                work.add("      <trkpt lat=\"" + breite + "\" lon=\"" + laenge + "\">");
                work.add("        <time>" + zeit + "</time>");
                work.add("        <desc>Lat.=" + breite + ", Long.=" + laenge + ", Speed=" + speed + "</desc>");
                work.add("      </trkpt>");

                breite = "";
                laenge = "";
                zeit = "";
                speed = "";
            }
        }

        // The closing tags are written even when no point was found, so empty input still yields a
        // complete gpx document.
        work.add("    </trkseg>");
        work.add("  </trk>");
        work.add("</gpx>");

        return FString.arrayListToStringArray(work);
    }
}

/*
 * ChangeChars replaces text in a list of lines, using a table of search and replacement pairs. The
 * table is picked from the first character of the Konvertierung parameter or read from a parameter
 * file. main builds the object from command-line arguments and lets FParam.runVorlauf decide
 * whether to go on. setWerteAusArgTab then copies ArgTab into the fields, and run reads the lines,
 * changes either the whole line or one column, and writes the result out. The fields must be
 * filled, by setWerteAusArgTab or the setters, before run is called; the no-argument constructor
 * does this itself, but the argument constructor leaves it to the caller.
 */
package de.dorrira.jfi;

import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.FSystemProperties;
import de.dorrira.jfi.Uti.Futi;

import java.text.NumberFormat;
import java.util.Date;
import java.util.regex.Pattern;

import javax.swing.JTextArea;

/**
 * Zeichenersetzung in Dateien oder Texten anhand einer Konvertierungstabelle
 * (eingebaute Tabelle oder externe Parameterdatei)
 * Input: Eingabedatei, JTextAreaEingabe, Zwischenablage oder externe Liste
 * Output: Ausgabedatei, JTextAreaAusgabe, Zwischenablage oder Rueckgabe in der externen Liste
 * Macht u.a. sinn um Umlaute zu korrigieren
 */
public class ChangeChars {

    /**
     * Shared object, created lazily by instance() and kept for the life of the class.
     */
    private static ChangeChars instance = null;

    /**
     * Synchronized, so concurrent first calls still create a single object; it uses the
     * no-argument constructor, so its fields come from the stored parameter table.
     */
    public static synchronized ChangeChars instance() {
        if (instance == null) {
            instance = new ChangeChars();
        }
        return instance;
    }


    /**
     * @param args Kommandozeilenparameter
     */
    public static void main(String[] args) {
        // This constructor only merges the arguments into ArgTab; the fields stay unset until
        // setWerteAusArgTab below.
        ChangeChars changeChars = new ChangeChars(args);  // prueft und setzt je nach Inputparametern
        final FProt fProt = FProt.instance();
        final FParam fParam = FParam.instance();
        double start = 0;
        // Processing happens only when runVorlauf returns true; it receives the current table, the
        // defaults and the help text.
        if (fParam.runVorlauf(changeChars.ArgTab, changeChars.ArgTabDefault, changeChars.getHilfeText())) {
            try {
                // Needed here because the argument constructor does not fill the fields, and run
                // reads every value through the getters.
                changeChars.setWerteAusArgTab();
                if (fParam.isZeigeZeit()) {
                    fProt.prot("Start Verarbeitung " + changeChars.getClass().getSimpleName() + ": " + Futi.getZeit());
                    // start stays 0 when timing is off; it is only read when timing is on, so that
                    // case never mixes.
                    start = (new Date()).getTime();
                }
                changeChars.run();
                if (fParam.isZeigeZeit()) {
                    final double ende = (new Date()).getTime();
                    final NumberFormat nf = NumberFormat.getInstance();
                    nf.setMaximumFractionDigits(2);
                    nf.setMinimumFractionDigits(2);
                    // The millisecond difference is shown in seconds with exactly two decimals in
                    // the default locale, e.g. start 1000 and ende 3456 give 2456 / 1000 = 2.456,
                    // printed as 2.46.
                    fProt.prot("Ende  Verarbeitung " + changeChars.getClass().getSimpleName() + ": " + Futi.getZeit() + ", " + nf.format((ende - start) / 1000) + " Sek.");
                }
            } catch (final Exception e) {
                // Exceptions from setWerteAusArgTab or run end here; they are printed to standard
                // error and not rethrown, so main returns normally.
                final String ErrMsg = "Fehler in " + changeChars.getClass().toString();
                System.err.println(ErrMsg);
                e.printStackTrace();
            }
        }
    }

    private String Eingabedatei;
    private String Parameterdatei;           // Datei mit eigener Konvertierungstabelle (Zeichenpaare)
    private boolean LeereZeilenLoeschen;     // true: Leere Zeilen werden nicht ausgegeben
    private String Konvertierung;           // Enthaelt die Information, wie die Konvertierungstabelle festgelegt wird

    private boolean EingabeGleichAusgabedatei;  // true: die Eingabedatei wird ueberschrieben
    /**
     * Counted from 1; 0 or a negative value means the whole line is changed.
     */
    private int Spalte;                    // Optional, allerdings nur ein Wert; wenn nicht 0 wird versucht, diese Spalte (bei 1 beginnend) zu konvertieren
    private String Trennzeichen;
    private String Ausgabedatei;
    private String Charset;                  // z.B. UTF8, fuer die Eingabe

    private boolean KopierenAusgabeInClipboard;  // Kopiere JTextAreaAusgabe in Clipboard
    private boolean KopierenClipboardInEingabe;  // Kopiere Clipboard in JTextAreaEingabe
    private boolean TextAreaAusgabe;            // Ausgabe in TextArea
    private boolean TextAreaEingabe;            // Eingabe aus TextArea
    private boolean TrimSpalte;                  // Loesche ein fuehrende und nachfolgende Blanks in einer Spalte
    /**
     * run applies every pair Wiederholen + 1 times, so 0 means one pass and 2 means three; -1 or
     * lower means no pass at all.
     */
    private int Wiederholen;                     // Anzahl zusaetzlicher Ersetzungsdurchlaeufe
    /**
     * When set and not empty, run reads from this array and writes its results into the same
     * array, element by element.
     */
    private String[] ExterneListe;               // Inputdaten von extern (statt Datei, TextArea oder Clipboard)
    private JTextArea JTextAreaAusgabe = null;
    private JTextArea JTextAreaEingabe = null;

    /**
     * Constant false, only reported through isSetzenWerteInGUInachRun.
     */
    private final boolean SetzenWerteInGUInachRun = false;  // Rueckgabe Rueckwerte in GUI

    // fuer Parameterverarbeitung

    private String[][] ArgTab;
    /**
     * Copy of the parameter table taken before any command-line values are merged in;
     * getParameterBeschreibung uses it.
     */
    private final String[][] ArgTabDefault;

    private final String Stand = "11.10.11";

    /**
     * Konstruktor
     */
    public ChangeChars() {
        // Reads the stored parameter table under the class simple name, registers it with FParam
        // and fills the fields at once, so the object can run without further setup.
        final String[][] Tab = FParam.readParameter(this.getClass().getSimpleName());
        ArgTab = FParam.instance().setArgTab(Tab);
        ArgTabDefault = FParam.copyArgTab(Tab);
        setWerteAusArgTab();
    }

    /**
     * @param args Kommandozeilenparameter
     */
    public ChangeChars(final String[] args) {
        final String[][] Tab = FParam.readParameter(this.getClass().getSimpleName());
        ArgTab = FParam.instance().setArgTab(Tab);
        // The defaults are copied before pruefenUndSpeichernParameter merges args, so they keep
        // the values from the parameter source.
        ArgTabDefault = FParam.copyArgTab(ArgTab);
        ArgTab = FParam.pruefenUndSpeichernParameter(args, ArgTab);
    }

    // Getter

    public String getAusgabedatei() {
        return Ausgabedatei;
    }

    public String getCharset() {
        return Charset;
    }

    public String getDefault(final String parameter, final String typ) {
        // Looks the default up in the current ArgTab, which may already contain command-line
        // values.
        return FParam.getDefault(parameter, typ, ArgTab);
    }

    public String getEingabedatei() {
        return Eingabedatei;
    }

    public String[] getExterneListe() {
        return ExterneListe;
    }

    public String getExterneZeile() {   // liefert die erste Zeile der externen Liste
        // Returns "" when the list is null or empty, never null.
        String Zeile = "";
        if ((getExterneListe() != null) && (getExterneListe().length > 0)) {
            Zeile = getExterneListe()[0];
        }
        return Zeile;
    }

    public String[] getHilfeText() {
        // Help text comes from the resource named after the class simple name plus ".bes", e.g.
        // ChangeChars.bes.
        return Futi.readResource(getClass().getSimpleName() + ".bes");
    }

    public JTextArea getJTextAreaAusgabe() {
        return JTextAreaAusgabe;
    }

    public JTextArea getJTextAreaEingabe() {
        return JTextAreaEingabe;
    }

    public String getKonvertierung() {
        return Konvertierung;
    }

    public String[] getParameterBeschreibung() {
        return FParam.getParameterBeschreibung(ArgTabDefault, true, "");
    }

    public String getParameterdatei() {
        return Parameterdatei;
    }

    public int getSpalte() {
        return Spalte;
    }

    public String getStand() {
        return Stand;
    }

    public String getTrennzeichen() {
        return Trennzeichen;
    }

    public int getWiederholen() {
        return Wiederholen;
    }

    public boolean isEingabeGleichAusgabedatei() {
        return EingabeGleichAusgabedatei;
    }

    public boolean isKopierenAusgabeInClipboard() {
        return KopierenAusgabeInClipboard;
    }

    public boolean isKopierenClipboardInEingabe() {
        return KopierenClipboardInEingabe;
    }

    public boolean isLeereZeilenLoeschen() {
        return LeereZeilenLoeschen;
    }

    public boolean isSetzenWerteInGUInachRun() {
        return SetzenWerteInGUInachRun;
    }

    public boolean isTextAreaAusgabe() {
        return TextAreaAusgabe;
    }

    public boolean isTextAreaEingabe() {
        return TextAreaEingabe;
    }

    public boolean isTrimSpalte() {
        return TrimSpalte;
    }

    public void run() {
        final FProt fProt = FProt.instance();
        // The initial value is replaced in both branches below.
        String[] Zeile = {""};
        // An external list takes precedence; file, text area and clipboard are then ignored for
        // input.
        if ((getExterneListe() != null) && (getExterneListe().length > 0)) {
            Zeile = getExterneListe(); // Daten von extern
        } else {
            Zeile = Futi.getEingabe(getEingabedatei(), getJTextAreaEingabe(), isTextAreaEingabe(), isKopierenClipboardInEingabe(), isLeereZeilenLoeschen(), getCharset());
        }
        // Holds the columns of the current line between the split and the rejoin further down.
        String[] Teile = {""};
        // The lines are logged at level 2 here and again after conversion, so the log shows before
        // and after.
        fProt.prot(Zeile, 2);

        // The table is built again on every run; null means no usable table, and the else branch
        // at the end only logs that.
        final String[][] Param = setKonvertierungsTabelle();
        if (Param != null) {
            for (int i = 0; i < Param.length; i++) {
                fProt.prot(Param[i][0] + "->" + Param[i][1], 1);
                // A cell that is exactly the two characters backslash and t becomes a real tab;
                // this runs after the log line, so the log shows the escaped form.
                if (Param[i][0].compareTo("\\t") == 0) {
                    Param[i][0] = "\t";
                }
                if (Param[i][1].compareTo("\\t") == 0) {
                    Param[i][1] = "\t";
                }
            }
            // The checked separator is stored back, so the split and the rejoin below use the same
            // value.
            setTrennzeichen(Futi.checkTrennzeichen(getTrennzeichen(), true, " "));  // ein leeres Trenzeichen gibt es nicht
            for (int i = 0; i < Zeile.length; i++) {
                String ToChange = null;
                if (getSpalte() > 0) {
                    // The separator is quoted, so characters such as "|" or "." in Trennzeichen
                    // are matched literally. Trailing empty columns are kept, so Teile has the
                    // visible column count.
                    Teile = Zeile[i].split(Pattern.quote(getTrennzeichen()), -1);
                    // Example: with Spalte 3 and the line "a;b", Teile has 2 parts, so the
                    // replacements run on "" and nothing is written back, but the line is still
                    // rejoined.
                    if (getSpalte() > Teile.length) {
                        ToChange = "";
                    } else {
                        // Example: Spalte 2 on "a;b;c" picks Teile[1], which is "b".
                        ToChange = Teile[getSpalte() - 1];
                    }
                } else {
                    // With Spalte 0 or below, the whole line is the target, including any
                    // separators.
                    ToChange = Zeile[i];
                }
                for (int j = 0; j < Param.length; j++) {
                    // Skipping matters because String.replace with an empty target inserts the
                    // replacement between every character.
                    if (Param[j][0].length() > 0) { // leere Suchmuster ueberspringen
                        // Pairs run in table order, so later pairs see earlier results; the
                        // repeats catch matches a pass creates, e.g. "  " to " " on six blanks
                        // gives three after the first pass and two after the second.
                        for (int k = -1; k < getWiederholen(); k++) {        // mindestens einmal, zusaetzlich Wiederholen-mal
                            ToChange = ToChange.replace(Param[j][0], Param[j][1]);
                        }
                    }
                }
                // anpassen
                if (isTrimSpalte()) {
                    // Trims only the changed column when Spalte is set, otherwise the whole line.
                    ToChange = ToChange.trim();
                }
                // Rückgenerieren
                if (getSpalte() > 0) {
                    // Spalte nur zurueckschreiben, wenn vorhanden
                    if (getSpalte() <= Teile.length) {
                        // The index is in range only inside this guard; a Spalte beyond the column
                        // count would otherwise throw.
                        Teile[getSpalte() - 1] = ToChange;
                    }
                    // Rejoining puts the checked separator between the parts only, so the line
                    // keeps its column count.
                    Zeile[i] = FString.stringArrayToString(Teile, getTrennzeichen());
                } else {
                    // Without a column, the changed text replaces the line unchanged in shape.
                    Zeile[i] = ToChange;
                }
            }  // zeilen
            fProt.prot(Zeile, 2);
            if (isEingabeGleichAusgabedatei()) {
                // Runs after the input was read, so the output path becomes the input path and the
                // input file is overwritten by Futi.setAusgabe.
                setAusgabedatei(getEingabedatei());
            }
            // The list was not changed during conversion, so this takes the same branch as the
            // input choice above.
            if ((getExterneListe() != null) && (getExterneListe().length > 0)) { // Aufruf mit externen Daten
                // The elements were already replaced in place, so this stores the same array
                // again.
                setExterneListe(Zeile);                                                                  // dann Rueckgabe an diese
            } else {    //  Standard
                // Output target, text area and clipboard choice are left to Futi.setAusgabe.
                Futi.setAusgabe(Zeile, getAusgabedatei(), getJTextAreaAusgabe(), isTextAreaAusgabe(), isKopierenAusgabeInClipboard());
            }
        } else {
            // Reached when setKonvertierungsTabelle returned null, e.g. for an unknown F or Z
            // value or a missing parameter file.
            fProt.prot("Keine (geeignte Konvertierung vorhanden -> keine Verarbeitung");
        }
    }

    public void setAusgabedatei() {
        // The setters without arguments read the value from ArgTab; those with arguments pass it
        // through FParam's check against ArgTab.
        this.Ausgabedatei = FParam.getStringParameter("Ausgabedatei", ArgTab);
    }

    public void setAusgabedatei(final String ausgabedatei) {
        // run calls this variant to point the output at the input file.
        this.Ausgabedatei = FParam.instance().checkStringParameter("Ausgabedatei", ausgabedatei, ArgTab);
    }

    public void setCharset() {
        this.Charset = FParam.getStringParameter("Charset", ArgTab);
    }

    public void setCharset(final String charset) {
        this.Charset = FParam.checkStringParameter("Charset", charset, ArgTab);
    }

    public void setEingabedatei() {
        this.Eingabedatei = FParam.getStringParameter("Eingabedatei", ArgTab);
    }

    public void setEingabedatei(final String eingabedatei) {
        this.Eingabedatei = FParam.instance().checkStringParameter("Eingabedatei", eingabedatei, ArgTab);
    }

    public void setEingabeGleichAusgabedatei() {
        this.EingabeGleichAusgabedatei = FParam.getBooleanParameter("EingabeGleichAusgabedatei", ArgTab);
    }

    public void setEingabeGleichAusgabedatei(final boolean eingabeGleichAusgabedatei) {
        // The boolean setters assign directly without any FParam check.
        this.EingabeGleichAusgabedatei = eingabeGleichAusgabedatei;
    }

    public void setExterneListe(final String[] externeListe) {
        // Stores the reference as given; run writes its results into this array.
        ExterneListe = externeListe;
    }

    public void setExterneZeile(final String zeile) {  // uebergibt den String als erste und einzige Zeile in der Liste, ueberschreibt alles
        // Replaces any earlier list with a single-element array, so run then converts exactly one
        // line.
        ExterneListe = new String[]{zeile};
    }

    public void setJTextAreaAusgabe(final JTextArea textAreaAusgabe) {
        JTextAreaAusgabe = textAreaAusgabe;
    }

    public void setJTextAreaEingabe(final JTextArea textAreaEingabe) {
        JTextAreaEingabe = textAreaEingabe;
    }

    public void setKonvertierung() {
        this.Konvertierung = FParam.getStringParameter("Konvertierung", ArgTab);
    }

    public void setKonvertierung(final String konvertierung) {
        this.Konvertierung = FParam.instance().checkStringParameter("Konvertierung", konvertierung, ArgTab);
    }

    /**
     * Setzen der Konvertierungstabelle entsprechend Parameter
     *
     * @return Tabelle fuer das Umsetzen der Zeichen
     */
    public String[][] setKonvertierungsTabelle() {
        // fString is used only in the default branch to split the parameter file into pairs.
        FString fString = FString.instance();
        Futi.instance();
        String[][] KonvertierungsTabelle = null;
        // Only the first character chooses the table, case-sensitively: "Umlaute" selects 'U', but
        // "umlaute" falls through to the parameter file. An empty value makes charAt throw
        // StringIndexOutOfBoundsException.
        switch (getKonvertierung().charAt(0)) {
            case '$':
                // Built-in tables are resources named after the class simple name plus a suffix,
                // e.g. ChangeChars.ASCII.
                KonvertierungsTabelle = Futi.readUmsetzung(this.getClass().getSimpleName() + ".$");
                break;
            case 'A':
                KonvertierungsTabelle = Futi.readUmsetzung(this.getClass().getSimpleName() + ".ASCII");
                break;
            case 'B':// blanks entfernen
                KonvertierungsTabelle = Futi.readUmsetzung(this.getClass().getSimpleName() + ".Blank");
                break;
            case 'F':
                // F needs the full value FWU, FUW or FC, ignoring case after the first letter;
                // "FX" matches none and leaves the table null.
                if (getKonvertierung().compareToIgnoreCase("FWU") == 0) {
                    KonvertierungsTabelle = Futi.readUmsetzung(this.getClass().getSimpleName() + ".FWU");
                } else if (getKonvertierung().compareToIgnoreCase("FUW") == 0) {
                    KonvertierungsTabelle = Futi.readUmsetzung(this.getClass().getSimpleName() + ".FUW");
                } else if (getKonvertierung().compareToIgnoreCase("FC") == 0) {
                    KonvertierungsTabelle = Futi.readUmsetzung(this.getClass().getSimpleName() + ".FC");
                }
                break;
            case 'G':
                KonvertierungsTabelle = Futi.readUmsetzung(this.getClass().getSimpleName() + ".GPS");
                break;
            case 'H':
                KonvertierungsTabelle = Futi.readUmsetzung(this.getClass().getSimpleName() + ".Hyong");
                break;
            case 'I':
                KonvertierungsTabelle = Futi.readUmsetzung(this.getClass().getSimpleName() + ".UmlautePortabel");
                break;
            case 'M':
                KonvertierungsTabelle = Futi.readUmsetzung(this.getClass().getSimpleName() + ".Html");
                break;
            case 'N':
                KonvertierungsTabelle = Futi.readUmsetzung(this.getClass().getSimpleName() + ".null");
                break;
            case 'U':
                // Only the exact os.name "Mac OS X" uses the Mac table; every other system name
                // gets the Win table.
                if (FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X") == 0) {
                    KonvertierungsTabelle = Futi.readUmsetzung(this.getClass().getSimpleName() + ".Umlaute.Mac");
                } else {
                    KonvertierungsTabelle = Futi.readUmsetzung(this.getClass().getSimpleName() + ".Umlaute.Win");
                }
                break;
            case 'Z':
                // As with F, only ZDEAN or ZANDE give a table; any other Z value returns null.
                if (getKonvertierung().compareToIgnoreCase("ZDEAN") == 0) {
                    KonvertierungsTabelle = Futi.readUmsetzung(this.getClass().getSimpleName() + ".Zahlen.deutsch.angelsaechsisch");
                } else if (getKonvertierung().compareToIgnoreCase("ZANDE") == 0) {
                    KonvertierungsTabelle = Futi.readUmsetzung(this.getClass().getSimpleName() + ".Zahlen.angelsaechsisch.deutsch");
                }
                break;
            default:
                // Any other first character uses Parameterdatei; if the file does not exist, the
                // table stays null.
                final FFile ParmDatei = new FFile(getParameterdatei());
                if (ParmDatei.exists()) {
                    // Each file line is split into a two-column row, giving the same search and
                    // replacement layout as the built-in tables.
                    KonvertierungsTabelle = fString.convertStringArrayToTabelle(ParmDatei.inhaltToStringArray(), 2);
                }
                break;
        } // switch
        // null tells run that no table is available.
        return KonvertierungsTabelle;
    }

    public void setKopierenAusgabeInClipboard() {
        this.KopierenAusgabeInClipboard = FParam.getBooleanParameter("KopierenAusgabeInClipboard", ArgTab);
    }

    public void setKopierenAusgabeInClipboard(final boolean kopierenAusgabeInClipboard) {
        this.KopierenAusgabeInClipboard = kopierenAusgabeInClipboard;
    }

    public void setKopierenClipboardInEingabe() {
        this.KopierenClipboardInEingabe = FParam.getBooleanParameter("KopierenClipboardInEingabe", ArgTab);
    }

    public void setKopierenClipboardInEingabe(final boolean kopierenClipboardInEingabe) {
        this.KopierenClipboardInEingabe = kopierenClipboardInEingabe;
    }

    public void setLeereZeilenLoeschen() {
        this.LeereZeilenLoeschen = FParam.getBooleanParameter("LeereZeilenLoeschen", ArgTab);
    }

    public void setLeereZeilenLoeschen(final boolean leereZeilenLoeschen) {
        this.LeereZeilenLoeschen = leereZeilenLoeschen;
    }

    public void setParameterdatei() {
        this.Parameterdatei = FParam.getStringParameter("Parameterdatei", ArgTab);
    }

    public void setParameterdatei(final String parameterdatei) {
        this.Parameterdatei = FParam.instance().checkStringParameter("Parameterdatei", parameterdatei, ArgTab);
    }

    public void setSpalte() {
        this.Spalte = FParam.getIntParameter("Spalte", ArgTab);
    }

    public void setSpalte(final int spalte) {
        this.Spalte = FParam.instance().checkIntParameter("Spalte", spalte, ArgTab);
    }

    public void setSpalte(final String spalte) {
        this.Spalte = FParam.checkIntParameter("Spalte", spalte, ArgTab);
    }

    public void setTextAreaAusgabe() {
        this.TextAreaAusgabe = FParam.getBooleanParameter("TextAreaAusgabe", ArgTab);
    }

    public void setTextAreaAusgabe(final boolean textAreaAusgabe) {
        this.TextAreaAusgabe = textAreaAusgabe;
    }

    public void setTextAreaEingabe() {
        this.TextAreaEingabe = FParam.getBooleanParameter("TextAreaEingabe", ArgTab);
    }

    public void setTextAreaEingabe(final boolean textAreaEingabe) {
        this.TextAreaEingabe = textAreaEingabe;
    }

    public void setTrennzeichen() {
        this.Trennzeichen = FParam.getStringParameter("Trennzeichen", ArgTab);
    }

    public void setTrennzeichen(final String trennzeichen) {
        this.Trennzeichen = FParam.instance().checkStringParameter("Trennzeichen", trennzeichen, ArgTab);
    }

    public void setTrimSpalte() {
        this.TrimSpalte = FParam.getBooleanParameter("TrimSpalte", ArgTab);
    }

    public void setTrimSpalte(final boolean trimSpalte) {
        this.TrimSpalte = trimSpalte;
    }

    /**
     * Reloads every parameter field from ArgTab, overwriting values set earlier through the
     * setters; ExterneListe and the two text areas are not touched.
     */
    public void setWerteAusArgTab() {
        setEingabedatei();
        setAusgabedatei();
        setEingabeGleichAusgabedatei();
        setSpalte();
        setTrennzeichen();
        setCharset();
        setKonvertierung();
        setParameterdatei();
        setWiederholen();
        setTrimSpalte();
        setLeereZeilenLoeschen();
        setTextAreaEingabe();
        setTextAreaAusgabe();
        setKopierenClipboardInEingabe();
        setKopierenAusgabeInClipboard();
    }

    public void setWiederholen() {
        // Read as an integer from ArgTab; see the field for how run counts the passes.
        this.Wiederholen = FParam.getIntParameter("Wiederholen", ArgTab);
    }

    public void setWiederholen(final int wiederholen) {
        this.Wiederholen = FParam.instance().checkIntParameter("Wiederholen", wiederholen, ArgTab);
    }

    public void setWiederholen(final String wiederholen) {
        this.Wiederholen = FParam.checkIntParameter("Wiederholen", wiederholen, ArgTab);
    }

    public void zeigenParameter() {
        // Logs the current field values, one labelled line each; ExterneListe and the text areas
        // are not included.
        final FProt fProt = FProt.instance();
        fProt.prot("Eingabedatei                                                :" + getEingabedatei());
        fProt.prot("Ausgabedatei                                                :" + getAusgabedatei());
        fProt.prot("Eingabedatei ueberschreiben                                 :" + isEingabeGleichAusgabedatei());
        fProt.prot("Konvertierung in einer oder allen Spalten, 0=alle Spalten   :" + getSpalte());
        fProt.prot("Trennzeichen (Separator)                                    :" + getTrennzeichen());
        fProt.prot("Charset (Codepage) fuer Eingabe                             :" + getCharset());
        fProt.prot("Eingebaute Konvertierungen                                  :" + getKonvertierung());
        fProt.prot("Parameterdatei                                              :" + getParameterdatei());
        fProt.prot("Konvertierung n-mal durchfuehren, z.B. um Blanks zu loeschen:" + getWiederholen());
        fProt.prot("Spalte trimmen (leading und trailing blank abschneiden)     :" + isTrimSpalte());
        fProt.prot("Leere Zeilen loeschen                                       :" + isLeereZeilenLoeschen());
        fProt.prot("TextArea statt Eingabedatei verwenden                       :" + isTextAreaEingabe());
        fProt.prot("TextArea statt Ausgabedatei verwenden                       :" + isTextAreaAusgabe());
        fProt.prot("Zwischenablage fuer Eingabe in TextArea kopieren            :" + isKopierenClipboardInEingabe());
        fProt.prot("TextArea fuer Ausgabe in Zwischenablage kopieren            :" + isKopierenAusgabeInClipboard());
    }

}

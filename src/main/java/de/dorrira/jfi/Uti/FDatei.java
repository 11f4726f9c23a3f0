package de.dorrira.jfi.Uti;
import java.util.ArrayList;

public class FDatei {
    
    /**
     * Holds the parts of a file name. The setters are package-private, so only code in this
     * package fills an instance; callers outside it only read.
     */
    public class DateinamenTeile  {
        private String                           Pfad;
        private String                           Name;
        private String                           Extend;
        private String                           Parent;
        private String                           BaseBis_EndeBaseIgnorierenAb;
        private String                           BaseBis_EndeBaseIgnorierenAbUndNummerisch;
        private String                           NumerischesEndeVonBas;
        private String                           BackupVerzeichnis;
        private String                           Pfad_ohne_BackupVerzeichnis;

        public String getBackupVerzeichnis() {
            return BackupVerzeichnis;
        }

        public String getBaseBis_EndeBaseIgnorierenAb() {
            return BaseBis_EndeBaseIgnorierenAb;
        }

        public String getBaseBis_EndeBaseIgnorierenAbUndNummerisch() {
            return BaseBis_EndeBaseIgnorierenAbUndNummerisch;
        }

        public String getExtend() {
            return Extend;
        }

        public String getName() {
            return Name;
        }

        /**
         * The dot is always inserted, so an empty Extend still yields a trailing ".", as in
         * "bild.".
         */
        public String getNamePlusExtend() {
            return Name + "." + Extend;
        }

        public String getNumerischesEndeVonBas() {
            return NumerischesEndeVonBas;
        }

        /**
         * Always yields exactly four characters: shorter values are left-padded with zeros, longer
         * ones keep only their last four characters. For example, "7" gives "0007" and "123456"
         * gives "3456". A null value throws a NullPointerException, so init() must have run first.
         */
        public String getNumerischesEndeVonBas4stellig() {
            String erg = NumerischesEndeVonBas;
            if (erg.length() < 4) {
                // The padded string is "0000" plus the value; dropping its first erg.length()
                // characters leaves the last four. With "42" that is "000042".substring(2), which
                // is "0042".
                erg = ("0000" + erg).substring(erg.length());
            } else if (erg.length() > 4) {
                erg = erg.substring(erg.length() - 4);
            }
            return erg;
        }

        public String getParent() {
            return Parent;
        }

        public String getPfad() {
            return Pfad;
        }

        public String getPfad_ohne_BackupVerzeichnis() {
            return Pfad_ohne_BackupVerzeichnis;
        }

        /**
         * Uses the platform file separator, so the result differs between Windows and Unix-like
         * systems.
         */
        public String getPfadPlusName() {
            return Pfad + System.getProperty("file.separator") + Name;
        }

        /**
         * Sets every part to an empty string so the getters and derived values never see null.
         * Call it before filling a fresh instance.
         */
        void init() {
            setPfad("");
            setName("");
            setExtend("");
            setParent("");
            setBaseBis_EndeBaseIgnorierenAb("");
            setBaseBis_EndeBaseIgnorierenAbUndNummerisch("");
            setNumerischesEndeVonBas("");
            setBackupVerzeichnis("");
            setPfad_ohne_BackupVerzeichnis("");

        }

        void setBackupVerzeichnis(String backupVerzeichnis) {
            BackupVerzeichnis = backupVerzeichnis;
        }

        void setBaseBis_EndeBaseIgnorierenAb(String baseBis_EndeBaseIgnorierenAb) {
            BaseBis_EndeBaseIgnorierenAb = baseBis_EndeBaseIgnorierenAb;
        }

        void setBaseBis_EndeBaseIgnorierenAbUndNummerisch(
                                                          String baseBis_EndeBaseIgnorierenAbUndNummerisch) {
            BaseBis_EndeBaseIgnorierenAbUndNummerisch = baseBis_EndeBaseIgnorierenAbUndNummerisch;
        }

        void setExtend(String extend) {
            Extend = extend;
        }

        void setName(String name) {
            Name = name;
        }

        void setNumerischesEndeVonBas(String numerischesEndeVonBas) {
            NumerischesEndeVonBas = numerischesEndeVonBas;
        }

        void setParent(String parent) {
            Parent = parent;
        }

        void setPfad(String pfad) {
            Pfad = pfad;
        }

        void setPfad_ohne_BackupVerzeichnis(String pfad_ohne_BackupVerzeichnis) {
            Pfad_ohne_BackupVerzeichnis = pfad_ohne_BackupVerzeichnis;
        }

        public void show() {
            FProt fProt = FProt.instance();
            fProt.prot("BackupVerzeichnis: " + getBackupVerzeichnis());
            fProt.prot("BaseBis_EndeBaseIgnorierenAb: "
                    + getBaseBis_EndeBaseIgnorierenAb());
            fProt.prot("BaseBis_EndeBaseIgnorierenAbUndNummerisch: "
                    + getBaseBis_EndeBaseIgnorierenAbUndNummerisch());
            fProt.prot("Extend: " + getExtend());
            fProt.prot("Name: " + getName());
            fProt.prot("NamePlusExtend: " + getNamePlusExtend());
            fProt.prot("NumerischesEndeVonBas: " + getNumerischesEndeVonBas());
            fProt.prot("NumerischesEndeVonBas4stellig: "
                    + getNumerischesEndeVonBas4stellig());
            fProt.prot("Parent: " + getParent());
            fProt.prot("Pfad: " + getPfad());
            fProt.prot("Pfad_ohne_BackupVerzeichnis: "
                    + getPfad_ohne_BackupVerzeichnis());
            fProt.prot("getPfadPlusName: " + getPfadPlusName());
        }
    }

    /**
     * Collects image metadata and layout factors and turns them into command-line arguments for
     * text annotation. The arguments are passed as -gravity, -font, -pointsize, -annotate and
     * similar options. Each getPrint* method appends to the list it is given and returns that same
     * list, so the order of calls decides the order of the arguments.
     */
    public class Exif2Text {
        private int                              Annotate1              = 0;
        private int                              Annotate2              = 0;
        private boolean                          Print_Aufnahme_Details;
        private boolean                          Print_Dateiname;
        private boolean                          Print_GPS_Angaben;
        private boolean                          Print_Beschreibung;
        private boolean                          Print_Beschreibung_Flaeche_erweitern;
        private String                           Foto_aus_dem_Internet;
        private String                           Model;
        private String                           ModelNotice;
        private String                           SerialNumber;
        private String                           Objektiv;
        private String                           Messart;
        private String                           Lichtwert;
        private String                           Programm;
        private String                           Titel;
        private String                           Start;
        private String                           Ende;
        private String                           ISO;
        private String                           Blende;
        private String                           Verschlusszeit;
        private String                           Brennweite;
        private String                           Dateiname;
        private String                           XMP_ImageDescription;
        private String                           XMP_Label;
        private String                           XMP_Nickname;
        private String                           Kuenstler;
        private String                           Artist;
        private String                           XMP_State;
        private String                           XMP_City;
        private String                           XMP_Location;
        private String                           XMP_Country;
        private String                           Copyright;
        private String                           Hoehe;
        private boolean                          Hoehe_statt_Kuenstler;
        private boolean                          Hoehe_statt_Rechte;
        private boolean                          Datum_statt_Rechte;
        private String                           Datum_Text;

        private String                           Latitude;
        private String                           Longitude;
        private final String[]                   Beschreibung           = new String[] {"", "", ""};

        private int                              Show_Kuenstler    = 0;
        private int                              Show_Rechte       = 0;
        private boolean                          Print_Kuenstler;
        private boolean                          Print_Rechte;
        private String                           ScanInfo;

        private final String[]                   Links_Oben               = new String[] {"", "", "", "", "", "",};
        private final String[]                   Rechts_Oben                = new String[] {"", "", "", "", "",};
        private int                              Bild_Breite           = 0;

        private int                              Bild_Hoehe          = 0;
        private String                           Font                   = Futi
                                                                                .getBenutzerWert("ExiftoolTAHOMA");
        /**
         * The default is 1920.
         */
        private int                              Max_Size               = 1920;

        private int                              Pointsize;
        private int                              Strokewidth;
        private int                              PrintZeileVersion      = 1;
        private boolean                          PrintManuellerZeilenumbruch        = false;

        private float                            Faktor_Fontsize        = 0.031f;
        private float                            Faktor_Stroke          = 0.133f;
        private float                            Faktor_Anno1           = 0.266f;
        private float                            Faktor_Anno2           = 0.75f;
        private double                           Faktor_Resize;
        private final float                      Zeilen_Abstand         = 1.7f;
        private float                            Faktor_Fontsize_Rechte = 0.7f;
        private float                            Faktor_Fontsize_Titel  = 2.0f;

        /**
         * The initial value is '0'.
         */
        private char                             DatePrecision          = '0';

        private int                              Kurze_Seite                    = 0;

        private String                           TextOnImage;

        private int                              Print_Beschreibung_Anzahl_Zeilen;

        private int getAnnotate1() {
            return Annotate1;
        }

        private int getAnnotate2() {
            return Annotate2;
        }

        private String getArtist() {
            return Artist;
        }

        String[] getBeschreibung() {
            return Beschreibung;
        }

        int getBild_Breite() {
            return Bild_Breite;
        }

        int getBild_Hoehe() {
            return Bild_Hoehe;
        }

        private String getBlende() {
            return Blende;
        }

        private String getBrennweite() {
            return Brennweite;
        }

        private String getCopyright() {
            return Copyright;
        }

        private String getDateiname() {
            return Dateiname;
        }

        /**
         * Returns latitude, longitude, height and the top-left lines joined into one string. Fixed
         * filler phrases are removed from that string. The last two replacements swap the whole ",
         * X," fragment for a single comma, so the list separators stay intact.
         */
        public String[] getDaten4Diashow() {

            return new String[] {getLatitude(), getLongitude(), getHoehe(),
                FString
                        .stringArrayToString(getLinks_Oben(), ", ", true)
                                .replaceAll(
                                            ", Details siehe Tag Exif:SEMInfo",
                                            "").replaceAll(", Teilbild,", ",")
                                .replaceAll(", Nicht definiert,", ",")};
        }

        private char getDatePrecision() {
            return DatePrecision;
        }

        private String getDatum_Text() {
            return Datum_Text;
        }

        private String getEnde() {
            return Ende;
        }

        private float getFaktor_Anno1() {
            return Faktor_Anno1;
        }

        private float getFaktor_Anno2() {
            return Faktor_Anno2;
        }

        private float getFaktor_Fontsize() {
            return Faktor_Fontsize;
        }

        private float getFaktor_Fontsize_Rechte() {
            return Faktor_Fontsize_Rechte;
        }

        private float getFaktor_Fontsize_Titel() {
            return Faktor_Fontsize_Titel;
        }

        private double getFaktor_Resize() {
            return Faktor_Resize;
        }

        private float getFaktor_Stroke() {
            return Faktor_Stroke;
        }

        private String getFont() {
            return Font;
        }

        private String getFoto_aus_dem_Internet() {
            return Foto_aus_dem_Internet;
        }

        private String getHoehe() {
            return Hoehe;
        }

        /**
         * Returns 0 both for unparsable input and for null, because every exception is swallowed.
         * A real value of 0 cannot be told apart from a failure.
         */
        private int getInteger(final String input) {
            int aus = 0;
            try {
                aus = Integer.parseInt(input);
            } catch (final Exception e) {
            }

            return aus;
        }

        private String getISO() {
            return ISO;
        }

        private String getKuenstler() {
            return Kuenstler;
        }

        private int getKurze_Seite() {
            return Kurze_Seite;
        }

        private String getLatitude() {
            return Latitude;
        }

        private String getLichtwert() {
            return Lichtwert;
        }

        public String[] getLinks_Oben() {
            return Links_Oben;
        }

        private String getLongitude() {
            return Longitude;
        }

        int getMax_Size() {
            return Max_Size;
        }

        private String getMessart() {
            return Messart;
        }

        private String getModel() {
            return Model;
        }

        private String getModelNotice() {
            return ModelNotice;
        }

        private String getObjektiv() {
            return Objektiv;
        }

        private int getPointsize() {
            return Pointsize;
        }
        private int getPrint_Beschreibung_Anzahl_Zeilen() {
            return Print_Beschreibung_Anzahl_Zeilen;
        }

        /**
         * The text is printed at a reduced size: both pointsize and stroke width are scaled by
         * Faktor_Fontsize_Rechte. For example, a pointsize of 40 at 0.7 gives 28.
         */
        ArrayList<String> getPrintAufnahmeDetails(
                                                  final ArrayList<String> PrintZeile) {

            if (isPrint_Aufnahme_Details()) {
                final String pointsize = ""
                        + FMath.punkt5abrunden(getPointsize()
                                * getFaktor_Fontsize_Rechte());
                final int strokewidth = FMath.punkt5abrunden(getStrokewidth()
                        * getFaktor_Fontsize_Rechte());

                // With manual line breaks each line becomes its own annotation, with its offset
                // scaled by its index. Otherwise all lines are joined with "\n" into a single
                // annotation.
                if (isPrintManuellerZeilenumbruch()) {
                    // The line spacing shrinks by the same factor as the font, so the reduced
                    // lines keep the same relative spacing.
                    final float zeilen_Abstand = getZeilen_Abstand()
                            * getFaktor_Fontsize_Rechte();
                    for (int i = 0; i < getLinks_Oben().length; i++) {
                        getPrintZeile(PrintZeile, "NorthWest", pointsize,
                                      strokewidth, zeilen_Abstand, i,
                                      getLinks_Oben()[i]);
                    }
                    return PrintZeile;
                }
                getPrintZeile(PrintZeile, "NorthWest", pointsize,
                              strokewidth, FString.zusammenfuegenStringArray(
                                                                             getLinks_Oben(),
                                                                             "\n"));
            }
            return PrintZeile;
        }

        /**
         * Keeps the full pointsize but uses the reduced stroke width.
         */
        ArrayList<String> getPrintBeschreibung(
                                               final ArrayList<String> PrintZeile) {
            if (isPrint_Beschreibung()) {
                final String pointsize = "" + getPointsize();
                final int strokewidth = FMath.punkt5abrunden(getStrokewidth()
                        * getFaktor_Fontsize_Rechte());

                if (isPrintManuellerZeilenumbruch()) {
                    // The index is reversed so that the last description line gets row 0. With
                    // South gravity, row 0 sits lowest, so the lines appear top to bottom in array
                    // order.
                    for (int i = 0; i < getBeschreibung().length; i++) {
                        getPrintZeile(PrintZeile, "South", pointsize,
                                      strokewidth, 0, getAnnotate2(),
                                      getZeilen_Abstand(), getBeschreibung().length - 1 - i,
                                      getBeschreibung()[i]);
                    }
                    return PrintZeile;
                }
                getPrintZeile(PrintZeile, "South", pointsize, strokewidth, 0,
                              getAnnotate2(),
                              FString.zusammenfuegenStringArray(
                                                                getBeschreibung(),
                                                                "\n"));
            }
            return PrintZeile;
        }

        ArrayList<String> getPrintBeschreibungFlaecheErweitern(
                                                               final ArrayList<String> PrintZeile) {
            // Adds a white strip at the bottom of the image for the description text. Its height
            // depends on the description being printed at all; when it is not, the strip falls
            // back to the zero-line height.
            if (isPrint_Beschreibung_Flaeche_erweitern()) {
                final int print_Beschreibung_Anzahl_Zeilen = isPrint_Beschreibung() ? getPrint_Beschreibung_Anzahl_Zeilen()
                        : 0;
                // Höhe der angefügten Fläche aus Zeilenzahl, Schriftgröße und Zeilenabstand

                PrintZeile.add("-background");
                PrintZeile.add("white");
                PrintZeile.add("-splice");// [geometry] (über kompletter Breite)
                // The height is (lines × 1.3 + 0.7) × pointsize + lines × line spacing. For
                // example, 3 lines at pointsize 40 with spacing 1.7 gives (3.9 + 0.7) × 40 + 5.1 =
                // 189.1, which rounds to 189. With 0 lines the result is 0.7 × pointsize.
                PrintZeile
                        .add("0x"
                                + FMath.punkt5abrunden((print_Beschreibung_Anzahl_Zeilen
                                        * 1.3 + 0.7)
                                        * getPointsize()
                                        + (print_Beschreibung_Anzahl_Zeilen * getZeilen_Abstand())));
                // Sets South gravity for the splice so that the new strip is added below the image
                // rather than above it.
                PrintZeile.add("-gravity");
                PrintZeile.add("South");
            }
            return PrintZeile;
        }

        ArrayList<String> getPrintDateiname(
                                            final ArrayList<String> PrintZeile) {
            if (isPrint_Dateiname()) {
                final String pointsize = ""
                        + FMath.punkt5abrunden(getPointsize()
                                * getFaktor_Fontsize_Rechte());
                final int strokewidth = FMath.punkt5abrunden(getStrokewidth()
                        * getFaktor_Fontsize_Rechte());
                // Row 0, with only the x offset applied and a y offset of 0, puts the file name
                // directly at the bottom edge.
                getPrintZeile(PrintZeile, "South", pointsize,
                              strokewidth, getAnnotate1(), 0, getZeilen_Abstand(), 0,
                              getDateiname());
            }
            return PrintZeile;
        }

        ArrayList<String> getPrintGPSAngaben(
                                             final ArrayList<String> PrintZeile) {
            if (isPrint_GPS_Angaben()) {
                final String pointsize = "" + getPointsize();
                final int strokewidth = getStrokewidth();

                if (isPrintManuellerZeilenumbruch()) {
                    for (int i = 0; i < getRechts_Oben().length; i++) {
                        getPrintZeile(PrintZeile, "NorthEast", pointsize,
                                      strokewidth, getZeilen_Abstand(), i,
                                      getRechts_Oben()[i]);

                    }
                    return PrintZeile;
                }
                getPrintZeile(PrintZeile, "NorthEast", pointsize,
                              strokewidth, FString.zusammenfuegenStringArray(
                                                                             getRechts_Oben(),
                                                                             "\n"));
            }
            return PrintZeile;
        }

        ArrayList<String> getPrintKuenstler(
                                            final ArrayList<String> PrintZeile) {
            if (isPrint_Kuenstler()) {
                final String pointsize = ""
                        + FMath.punkt5abrunden(getPointsize()
                                * getFaktor_Fontsize_Rechte());
                final int strokewidth = FMath.punkt5abrunden(getStrokewidth()
                        * getFaktor_Fontsize_Rechte());

                // When height is shown instead of the artist, " m" is appended. A null height
                // turns into the text "null m".
                String kuenstler = isHoehe_statt_Kuenstler() ? getHoehe() + " m"
                        : getKuenstler();

                // Show_Kuenstler 0 shortens one name to a letter and removes the other; 1 shortens
                // both. Any other value leaves the text unchanged. replaceAll reads its first
                // argument as a regular expression.
                if (getShow_Kuenstler() == 0) {
                    kuenstler = kuenstler
                            .replaceAll("Anna Beispiel, Musterort", "G");
                    kuenstler = kuenstler.replaceAll(
                                                     "Paul Beispiel, Musterort", "");
                } else if (getShow_Kuenstler() == 1) {
                    kuenstler = kuenstler
                            .replaceAll("Anna Beispiel, Musterort", "G");
                    kuenstler = kuenstler.replaceAll(
                                                     "Paul Beispiel, Musterort", "H");
                }
                // Text longer than one character is put in brackets, so a single-letter result
                // stays bare.
                kuenstler = kuenstler.length() > 1 ? "(" + kuenstler + ")"
                        : kuenstler;
                getPrintZeile(PrintZeile, "SouthWest", pointsize,
                              strokewidth, getAnnotate1(), 0, getZeilen_Abstand(), 0,
                              kuenstler);
            }
            return PrintZeile;
        }

        ArrayList<String> getPrintRechte(
                                         final ArrayList<String> PrintZeile) {
            if (isPrint_Rechte()) {
                final String pointsize = ""
                        + FMath.punkt5abrunden(getPointsize()
                                * getFaktor_Fontsize_Rechte());
                final int strokewidth = FMath.punkt5abrunden(getStrokewidth()
                        * getFaktor_Fontsize_Rechte());

                String rechte = isHoehe_statt_Rechte() ? getHoehe() + " m"
                        : getCopyright();
                if (getShow_Rechte() == 0) {
                    rechte = rechte.replaceAll("Paul Beispiel, Musterort", "");
                }

                // The precedence here is subtle. The "(c) " or "(" prefix depends only on whether
                // rechte is empty, and rechte plus the internet suffix are appended in either
                // case. When Datum_statt_Rechte is set, the date text replaces the whole
                // expression.
                getPrintZeile(PrintZeile, "SouthEast", pointsize, strokewidth,
                              getAnnotate1(), 0, getZeilen_Abstand(), 0,
                              isDatum_statt_Rechte() ? getDatum_Text()
                                      : (rechte.isEmpty() ? ""
                                              : (isHoehe_statt_Rechte() ? "("
                                                      : "(c) "))
                                              + rechte + getFoto_aus_dem_Internet()
                                              + (isHoehe_statt_Rechte() ? ")"
                                                      : ""));
            }
            return PrintZeile;
        }

        ArrayList<String> getPrintTitel(
                                        final ArrayList<String> PrintZeile) {
            return getPrintTitel(PrintZeile, 0);
        }

        /**
         * Titles are wrapped only when the wrap width is at least 10 and the title is longer than
         * that width. The overload that passes 0 therefore never wraps.
         */
        ArrayList<String> getPrintTitel(
                                        final ArrayList<String> PrintZeile,
                                        final int titelUmbrechenNach) {
            String pointsize = ""
                    + FMath.punkt5abrunden(getPointsize()
                            * getFaktor_Fontsize_Titel());
            int strokewidth = FMath.punkt5abrunden(getStrokewidth()
                    * getFaktor_Fontsize_Titel());

            // An empty title still prints a placeholder, so a title annotation is always produced.
            getPrintZeile(PrintZeile, "Center", pointsize, strokewidth,
                          0, 0, getTitel().isEmpty() ? "kein Titel vorhanden, Exif-Tag Album leer"
                                  : titelUmbrechenNach>=10 && getTitel().length() > titelUmbrechenNach ?
                                          FString.zusammenfuegenStringArray(FString.zerlegeString(getTitel()," ",titelUmbrechenNach), "\n")
                                          : getTitel());
            
            // Start and end go in the top corners at the base size, not the title size.
            pointsize = "" + getPointsize();
            strokewidth = getStrokewidth();
            getPrintZeile(PrintZeile, "Northwest", pointsize,
                          strokewidth, 0, 0, getStart());
            getPrintZeile(PrintZeile, "Northeast", pointsize,
                          strokewidth, 0, 0, getEnde());
            return PrintZeile;
        }

        /**
         * Uses the instance offsets Annotate1 and Annotate2, which are needed for per-line
         * vertical stacking.
         */
        private ArrayList<String> getPrintZeile(
                                                final ArrayList<String> PrintZeile,
                                                final String gravity,
                                                final String pointsize,
                                                final int strokewidth,
                                                final float zeilen_Abstand,
                                                final int zeileNr,
                                                final String text) {
            return getPrintZeile(PrintZeile, gravity, pointsize, strokewidth,
                    getAnnotate1(), getAnnotate2(), zeilen_Abstand, zeileNr, text);
        }

        private ArrayList<String> getPrintZeile(
                                                final ArrayList<String> PrintZeile,
                                                final String gravity,
                                                final String pointsize,
                                                final int strokewidth,
                                                final int annotate1,
                                                final int annotate2,
                                                final float zeilen_Abstand,
                                                final int zeileNr,
                                                final String text) {
            // Empty text adds no arguments at all, not even gravity or font.
            if (!text.isEmpty()) {
                // Text at the bottom goes on the white strip when the area is extended, so it is
                // drawn only in black. The outline and the white second pass are skipped.
                final boolean textNurSchwarz = isPrint_Beschreibung_Flaeche_erweitern()
                        && (gravity.startsWith("South") || gravity
                                .startsWith("south"));
                // Version 2 hands the work to getPrintZeile_V2, and none of the arguments below
                // are added.
                if (getPrintZeileVersion()==2) {
                    getPrintZeile_V2(PrintZeile, gravity, pointsize, strokewidth,
                                     annotate1, annotate2,
                                     zeilen_Abstand, zeileNr, text);
                } else {
                    PrintZeile.add("-gravity");
                    PrintZeile.add(gravity);
                    PrintZeile.add("-font");
                    PrintZeile.add(getFont());
                    PrintZeile.add("-pointsize");
                    PrintZeile.add(pointsize);
                    PrintZeile.add("-fill");
                    PrintZeile.add("black");
                    if (!textNurSchwarz) {
                        PrintZeile.add("-stroke");
                        PrintZeile.add("#000C");
                        PrintZeile.add("-strokewidth");
                        PrintZeile.add("" + strokewidth);
                    }
                    // The text is drawn twice at the same offset. First comes a black pass with a
                    // semi-transparent black stroke as the outline, then a white fill on top with
                    // no stroke. Both offsets must stay identical or the outline shifts.
                    PrintZeile.add("-annotate");
                    // The y offset is annotate2 × (1 + row × spacing), rounded. For example, 20 ×
                    // (1 + 2 × 1.7) = 88.
                    PrintZeile
                            .add("+"
                                    + annotate1
                                    + "+"
                                    + FMath.punkt5abrunden(annotate2
                                            * (1 + zeileNr * zeilen_Abstand)));
                    PrintZeile.add(text);
                    if (!textNurSchwarz) {
                        PrintZeile.add("-stroke");
                        PrintZeile.add("none");
                        PrintZeile.add("-fill");
                        PrintZeile.add("white");
                        PrintZeile.add("-annotate");
                        PrintZeile.add("+" + annotate1 + "+"
                                + FMath.punkt5abrunden(annotate2 * (1 + zeileNr * zeilen_Abstand)));
                        PrintZeile.add(text);
                    }
                }
            }
            return PrintZeile;
        }

        /**
         * Single-line variant with row 0 and spacing 0, so the y offset is exactly annotate2.
         */
        private ArrayList<String> getPrintZeile(
                                                final ArrayList<String> PrintZeile,
                                                final String gravity,
                                                final String pointsize,
                                                final int strokewidth,
                                                final int annotate1,
                                                final int annotate2,
                                                final String text) {
            return getPrintZeile(PrintZeile, gravity, pointsize, strokewidth,
                    annotate1, annotate2, 0f, 0, text);
        }

    }


}

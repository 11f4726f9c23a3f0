package de.dorrira.jfi.Uti;
import java.io.File;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class FDatei {
    private static FDatei       instance               = null;

    /**
     * Comprimierung Bild
     *
     * @param dateiname Bilddatei
     * @param densityIn density, begrenzt auf 72 bis 150
     * @param relVerzOutput relatives Ausgabeverzeichnis, leer: neben dem Original
     * @param overwriteOriginalIn ersetzen? (nur bei leerem relVerzOutput)
     * @param test Test?
     * @return immer false
     */
    public static boolean compactImage(String dateiname, int densityIn, String relVerzOutput, boolean overwriteOriginalIn, boolean test) {
        NumberFormat    nf                 = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(1);
        NumberFormat    gnf                = NumberFormat.getInstance();
        gnf.setGroupingUsed(true);
        float einsparungMinimum  = 10; //Prozent
        long  filesizeIst        = 0;
        long  filesizeSoll       = 0;
        float einsparung         = 0.0F;

        int[]                 dimension  = null;
        FFile                 medium     = null;
        FFile                 output     = null;
        DateinamenTeile       dateinamenTeile   = null;
        String[]              befehlUndParameter       = null;
        boolean               resizeToDo = false;
        boolean               overwriteOriginal = false;


        medium = new FFile(dateiname);
        dateinamenTeile  = FDatei.instance().zerlegeDateiname(medium.getAbsolutePath());

        // A separate output directory disables overwriting, so the original is only ever replaced
        // when the compacted file sits beside it.
        overwriteOriginal = relVerzOutput.isEmpty() ? overwriteOriginalIn : false;
        if (!medium.isPicture()) {
            FProt.instance().prot(medium.getAbsolutePath() + " kein Foto", test ? 2 : 0);
        } else {
            // Density outside 72..150 is clamped into that range before it reaches the convert
            // call.
            int density = FMath.checkRange(densityIn, 72, 150);
            filesizeIst           = medium.length();
            dimension             = getImageDimension(medium.getAbsolutePath());
            filesizeSoll          = getImageOptimalFilesize(dimension[0], dimension[1]);
            // Savings in percent of the current size. Example: 2,000,000 bytes now and a target of
            // 1,500,000 gives (1 - 0.75) * 100 = 25. An empty file gives filesizeIst 0, so the
            // float division yields Infinity or NaN rather than throwing.
            einsparung            = (1.0F - (filesizeSoll*1.0F / filesizeIst)) * 100.0F;
            // Zero or negative savings means the file is already at or below the target size, so
            // nothing is converted.
            if (einsparung <= 0.0F) {
                FProt.instance().prot("Foto " + medium.getAbsolutePath() + " nicht " + (test ? " zu veraendern" : "veraendert") + ": " + nf.format(einsparung) + " Prozent Einsparung, d.h. keine Einsaprung", test ? 2 : 0);
            } else if (einsparung <= einsparungMinimum) {
                FProt.instance().prot("Foto " + medium.getAbsolutePath() + " nicht " + (test ? " zu veraendern" : "veraendert") + ": " + nf.format(einsparung) + " Prozent Einsparung moeglich, weniger als Minimaleinsparung von " + nf.format(einsparungMinimum) + "%", test ? 2 : 0);
            } else if (test) {
                FProt.instance().prot("Foto " + medium.getAbsolutePath() + " auf Groesse " + gnf.format(filesizeSoll / 1024) + "KB zu aendern: " + nf.format(einsparung) + " Prozent einzusparen");
            } else {
                // With no output directory, the result goes next to the original as
                // <name>_jpg_compact.<ext>. Otherwise it goes to
                // <dir>/<relVerzOutput>/<name>.<ext>, keeping the original name.
                output           = new FFile((relVerzOutput.isEmpty() ? (dateinamenTeile.getPfadPlusName() + "_jpg_compact") : (dateinamenTeile.getPfad() + System.getProperty("file.separator") + relVerzOutput + System.getProperty("file.separator") + dateinamenTeile.getName())) + "." + dateinamenTeile.getExtend());
                FDatei.checkDatei(output.getAbsolutePath(), 'D', 'W', "Foto Komapkt");
                // A leftover output from an earlier run is removed so the convert call writes a
                // fresh file.
                output.deleteIfExits();
                // The target size is passed in whole KB through jpeg:extent. Integer division
                // drops the remainder, so 1,500,000 bytes becomes 1464KB.
                befehlUndParameter = new String[] {medium.getAbsolutePath(), "-density", density + "", " -define", "jpeg:extent=" + (filesizeSoll/1024) + "KB", output.getAbsolutePath()};
                FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"), befehlUndParameter, getMsgLevelMedien());
                FDatei.setImageQuality2Exif(output.getAbsolutePath(), true);

                // From here on, filesizeSoll holds the real size of the converted file, not the
                // computed target, so the log messages report the actual result.
                filesizeSoll          = output.length();
                // Savings are measured again against the real output, because convert may miss the
                // requested extent.
                einsparung            = (1.0F - (output.length()*1.0F / filesizeIst)) * 100.0F;
                // The original is deleted before the rename so the output can take over its name.
                // If the rename fails after the delete, only the _jpg_compact file remains.
                if (overwriteOriginal && (einsparung > einsparungMinimum)) {
                    medium.delete();
                    output.renameTo(dateiname);
                    FProt.instance().prot("Foto " + medium.getAbsolutePath() + " auf Groesse " + gnf.format(filesizeSoll / 1024) + "KB geaendert: " + nf.format(einsparung) + " Prozent eingespart");
                } else if (einsparung > einsparungMinimum) {
                    FProt.instance().prot("Foto " + medium.getAbsolutePath() + " auf Groesse " + gnf.format(filesizeSoll / 1024) + "KB geaendert: " + nf.format(einsparung) + " Prozent eingespart, geaenderte Datei: " + output.getAbsolutePath());
                } else {
                    output.delete();
                    FProt.instance().prot("Foto " + medium.getAbsolutePath() + " auf Groesse " + gnf.format(filesizeSoll / 1024) + "KB geaendert: " + nf.format(einsparung) + " Prozent eingespart, weniger als Minimaleinsparung von " + nf.format(einsparungMinimum) + " density, Foto nicht veraendert");
                }
            }
        }

        // resizeToDo is never set after its initialisation, so this method always returns false.
        return resizeToDo;

    }

    /**
     * Comprimieren, wenn noetig
     *
     * @param dateiname Bilddatei
     * @param relVerzOutput neuer relativer Pfad
     * @param overwriteOriginalIn dann ersetzen
     * @param test Test?
     */
    public static void compactImage(String dateiname, String relVerzOutput, boolean overwriteOriginalIn, boolean test) {
        compactImage(dateiname, 72, relVerzOutput, overwriteOriginalIn, test);
    }

    /**
     * completes Metadaten which are in many image files the same
     * Ist verz ein File, so werden nur Metadaten des Files angepasst
     *
     * @param verz Directory in dem Metadaten angepasst werden sollen
     * @param nurTest nurTest?
     * @param keinProtokoll keinProtokoll?
     * @return Anzahl veraenderter Bilder
     */
    public static int completeJFiMetadaten(String verz, boolean nurTest, boolean keinProtokoll) {
        int               anzChangedMedien        = 0;
        String[]          namen                   = null;
        String[]          medienString            = null;
        String[][]        medien                  = null;
        String[][]        org                     = null;
        String            befehl                  = "";
        ArrayList<String> parm                    = null;
        // Short codes in Scene are replaced by their full names. Lookups only replace on a match;
        // other values stay untouched.
        String[][]        scene                   = new String[][] {{"a", "Architektur"},
                                                                    {"c", "Technik"},
                                                                    {"g", "sonstiges"},
                                                                    {"k", "Kunst und Kultur"},
                                                                    {"l", "Landschaft"},
                                                                    {"m", "Menschen"},
                                                                    {"n", "Natur"},
                                                                    {"s", "Sport"},
                                                                    {"t", "Tiere"},
                                                                    {"b", "Berge"}};
        String[][]        artistCopyright         = new String[][] {{"j", "Max Muster, Beispielstadt"},
                                                                    {"h", "Max Muster, Beispielstadt"},
                                                                    {"g", "Erika Muster, Beispielstadt"}};
        // Short codes for TextOnImage. Some codes such as "hk" are two letters, so matching uses
        // the whole value.
        String[][]        textOnImage             = new String[][] {{"r", "Reisebericht"},
                                                                    {"hk", "HoeheStattKuenstler"},
                                                                    {"hr", "HoeheStattRechte"},
                                                                    {"z", "ArtistUndZeit"},
                                                                    {"n", "nurBeschreibung"},
                                                                    {"b", "BeschreibungUnterBild"},
                                                                    {"a", "alles"},
                                                                    {"e", "allesMitErweiterung"},
                                                                    {"k", "nichts"}};
        int               pos                     = 0;
        String            album                   = "";
        String            startingPage            = "";
        String            endingPage              = "";
        FGregorianCalendar datum                   = null;
        DateFormat        dateFormat              = null;
        boolean           albumEindeutig          = false;
        boolean           startingPageEindeutig   = false;
        boolean           endingPageEindeutig     = false;
        int               anzahlTitelMarkiert     = 0;
        String            ersteTitelbild          = "";




        // The column order of the tab-separated exiftool output follows this array, and the index
        // comments are the column numbers used below. Inserting or reordering tags shifts every
        // medien[i][n] access. The last entry is the directory argument, so it also becomes the
        // last column.
        namen = new String[]{"-Filename", //0
                             "-Scene", //1
                             "-Artist", //2
                             "-Copyright", //3
                             "-ProcessingSoftware", //4
                             "-GPSAltitude#", //5
                             "-City", //6
                             "-Location", //7
                             "-TextOnImage", //8
                             "-DateTimeOriginal", //9
                             "-DatePrecision", //10
                             "-DateFormatiert", //11
                             "-IPTCDigest", //12
                             "-EXIF:ImageDescription", //13
                             "-XMP:ImageDescription", //14
                             "-Album", //15
                             "-StartingPage", //16
                             "-EndingPage", //17
                             "-PreSelectedTitle", //18
                             "-MIMEType", //19
                             "-XMP:CountryCode", //20
                             "-XMP:Country", //21
                             "-Directory", //22
                             verz};
        // -T gives one tab-separated line per file, -r recurses, and -c "%+.8g" prints GPS
        // coordinates as signed decimals. The result is also limited to the listed extensions.
        medienString        = FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.verbindenStringArray(                new String[]{"-c",
                                                                                                                                                                                                                                                          "%+.8g",
                                                                                                                                                                                                                                                          "-T",
                                                                                                                                                                                                                                                          "-r",
                                                                                                                                                                                                                                                          "-ext",
                                                                                                                                                                                                                                                          "JPEG",
                                                                                                                                                                                                                                                          "-ext",
                                                                                                                                                                                                                                                          "JPG",
                                                                                                                                                                                                                                                          "-ext",
                                                                                                                                                                                                                                                          "PNG",
                                                                                                                                                                                                                                                          "-ext",
                                                                                                                                                                                                                                                          "MP4",
                                                                                                                                                                                                                                                          "-ext",
                                                                                                                                                                                                                                                          "GIF",
                                                                                                                                                                                                                                                          "-ext",
                                                                                                                                                                                                                                                          "MOV"}, namen)), 5);
        medienString        = FString.convertStringArrayFromCharset(medienString, "UTF-8");
        // Sorting the lines gives a stable order for the consistency checks below, so "first seen"
        // values depend on it.
        medienString        = FQuickSort.instance().quickSort(medienString);
        medien              = FString.convertStringArrayToTabelle(medienString, namen.length, true);
        medien              = clearTags(medien);
        // An untouched copy is kept so that only changed tags are written back later.
        org                 = FString.copyTabelle(medien);


        // Album counts as unique only if every non-empty value matches the first one. On the first
        // mismatch the flag stays false and the loop stops, so no album is filled in. The same
        // rule applies to StartingPage and EndingPage below.
        for (String[] element: medien) {
            if (!element[15].isEmpty()) {
                if (album.isEmpty()) {
                    album = element[15];
                    albumEindeutig = true;
                } else {
                    albumEindeutig = album.compareTo(element[15]) == 0;
                    if (!albumEindeutig) {
                        FProt.instance().prot("Album unterschiedlich: " + element[22] + System.getProperty("file.separator") + element[0] + " hat: " + element[15] + ", bis hierher: " + album);
                        break;
                    }
                }
            }
        }


        for (String[] element: medien) {
            if (!element[16].isEmpty()) {
                if (startingPage.isEmpty()) {
                    startingPage = element[16];
                    startingPageEindeutig = true;
                } else {
                    startingPageEindeutig = startingPage.compareTo(element[16]) == 0;
                    if (!startingPageEindeutig) {
                        FProt.instance().prot("StartingPage unterschiedlich: " + element[22] + System.getProperty("file.separator") + element[0] + " hat: " + element[16] + ", bis hierher: " + startingPage);
                        break;
                    }

                }
            }
        }


        for (String[] element: medien) {
            if (!element[17].isEmpty()) {
                if (endingPage.isEmpty()) {
                    endingPage = element[17];
                    endingPageEindeutig = true;
                } else {
                    endingPageEindeutig = endingPage.compareTo(element[17]) == 0;
                    if (!endingPageEindeutig) {
                        FProt.instance().prot("EndingPage unterschiedlich: " + element[22] + System.getProperty("file.separator") + element[0] + " hat: " + element[17] + ", bis hierher: " + endingPage);
                        break;
                    }
                }
            }
        }


        // Counts the distinct images marked as title. A file whose name ends the first marked name
        // counts as its source, not as a second title.
        for (String[] element: medien) {
            if (!element[18].isEmpty()) {
                if (anzahlTitelMarkiert == 0) {
                    ersteTitelbild = element[0];
                    anzahlTitelMarkiert++;

                    if (!keinProtokoll) {
                        FProt.instance().prot(element[22] + ": Titelbild ist " + element[0]);
                    }
                } else {
                    if (!ersteTitelbild.endsWith(element[0])) {
                        anzahlTitelMarkiert++;
                    }
                    if (!keinProtokoll) {
                        FProt.instance().prot(element[22] + ": " + (ersteTitelbild.endsWith(element[0]) ? (element[0] + " ist Ursprung des Titelbildes " + ersteTitelbild) : " Titelbild ist " + element[0]));
                    }
                }
            }
        }

        // Guarded because an empty table has no row 0 to take the directory from.
        if (medien.length > 0) {
            if (anzahlTitelMarkiert == 0) {
                FProt.instance().prot(medien[0][22] + ": kein Titelbild markiert!!!");
            } else if (anzahlTitelMarkiert > 1) {
                FProt.instance().prot(medien[0][22] + ": " + anzahlTitelMarkiert + " Titelbilder markiert!!!");
            }
        }

        for (int i = 0; i < medien.length; i++) {

            //Scene
            pos = FString.findFirstString(scene, 0, medien[i][1], true, true);
            if (pos >= 0) {
                medien[i][1] = scene[pos][1];
            }

            //Artist
            pos = FString.findFirstString(artistCopyright, 0, medien[i][2], true, true);
            if (pos >= 0) {
                medien[i][2] = artistCopyright[pos][1];
            }

            //Copyright
            pos = FString.findFirstString(artistCopyright, 0, medien[i][3], true, true);
            if (pos >= 0) {
                medien[i][3] = artistCopyright[pos][1];
            }

            // ProcessingSoftware is set only for still images other than GIF, and only if it does
            // not already start with the fixed prefix. Re-runs therefore leave it as it is.
            if ((!medien[i][19].startsWith("video")) && (medien[i][19].compareTo("image/gif") != 0) && ((medien[i][4].isEmpty()) || (!medien[i][4].startsWith("Exiftool, Imagemagick,")))) {
                medien[i][4] = "Exiftool, Imagemagick, Sqlite, de.dorrira.jfi.ExifMedien.class, de.dorrira.jfi.RenameMedien.class und de.dorrira.jfi.GPS.class in jfi.jar";
            }

            // The altitude is rounded to whole units. A non-numeric or empty value makes
            // parseDouble throw, and the value is then kept unchanged. MP4 files are skipped.
            if (medien[i][19].compareTo("video/mp4") != 0) {
                try {
                    medien[i][5] = Math.round(Double.parseDouble(medien[i][5])) + "";
                } catch (Exception e) {}
            }

            // Location is cleared when it only repeats City, ignoring case.
            if (medien[i][7].compareToIgnoreCase(medien[i][6]) == 0) {
                medien[i][7] = "";
            }

            if ((!(medien[i][19].startsWith("video"))) && (medien[i][19].compareTo("image/gif") != 0)) {
                //TextOnImage
                pos = FString.findFirstString(textOnImage, 0, medien[i][8], true, true);
                if (pos >= 0) {
                    medien[i][8] = textOnImage[pos][1];
                }

                //DatePrecision
                if (!medien[i][10].isEmpty()) {
                    if (medien[i][10].length() > 1) {
                        medien[i][10] = "";
                    } else {
                        if ("123456".indexOf(medien[i][10]) < 0) {
                            medien[i][10] = "";
                        }
                    }
                }
            }
            if ((!(medien[i][19].startsWith("video"))) && (medien[i][19].compareTo("image/gif") != 0)) {
                //DateFormatiert
                if (!medien[i][9].isEmpty()) {
                    datum = new FGregorianCalendar();
                    dateFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
                    try {
                        datum.setTime(dateFormat.parse(medien[i][9]));
                        // Appending "0" makes charAt(0) valid even for an empty precision, in
                        // which case '0' is passed. If parsing fails, DateFormatiert stays as
                        // read.
                        medien[i][11] = datum.toGermanFormat((medien[i][10] + "0").charAt(0));
                    } catch (Exception e) {}
                }
            }

            //IPTCDigest
            if (!medien[i][12].isEmpty()) {
                medien[i][12] = "";
            }

            //ImageDescription
            if (medien[i][13].length() < 3) {
                medien[i][13] = "";
            }
            if (medien[i][14].length() < 3) {
                medien[i][14] = "";
            }
            // The description lives in XMP. A duplicate in EXIF is dropped, and a lone EXIF text
            // is moved to XMP. Two different texts are only reported and left unchanged.
            if (!medien[i][13].isEmpty()) {
                if (medien[i][13].compareTo(medien[i][14]) == 0) {
                    medien[i][13] = "";
                } else if (medien[i][14].isEmpty()) {
                    medien[i][14] = medien[i][13];
                    medien[i][13] = "";
                } else {
                    FProt.instance().prot("Error in Zeile" + "\t" + (i + 1) + "\t" + medien[i][22] + System.getProperty("file.separator") + medien[i][0] + "\t" + "EXIF:ImageDescription" + "\t" + medien[i][13] + "\t" + "XMP:ImageDescription" + "\t" + medien[i][14], 0);
                }
            }

            if ((medien[i][15].isEmpty()) && (!album.isEmpty()) && albumEindeutig) {
                medien[i][15] = album;
            }

            if ((medien[i][16].isEmpty()) && (!startingPage.isEmpty()) && startingPageEindeutig) {
                medien[i][16] = startingPage;
            }

            if ((medien[i][17].isEmpty()) && (!endingPage.isEmpty()) && endingPageEindeutig) {
                medien[i][17] = endingPage;
            }

            // Country is filled from the code table. This lookup differs from the others in its
            // fourth argument.
            pos = FString.findFirstString(CountryCodes, 0, medien[i][20], false, true);
            if (pos >= 0) {
                medien[i][21] = CountryCodes[pos][1];
            }
        }


        parm = new ArrayList<String>();
        for (int i = 0; i < medien.length; i++) {
            FProt.instance().prot("\t" + FString.stringArrayToString(medien[i], "\t"), 5);
            FProt.instance().prot("O" + "\t" + FString.stringArrayToString(org[i], "\t"), 5);
            // Rows are paired with org by index. The file name must match, otherwise the row is
            // reported and never written.
            if (medien[i][0].compareTo(org[i][0]) == 0) {
                parm.clear();
                // j starts at 1 because column 0 is the file name, which is only used for
                // matching.
                for (int j = 1; j < medien[i].length; j++) {
                    if (org[i][j].compareTo(medien[i][j]) != 0) {
                        parm.add(namen[j] + "=" + medien[i][j]);
                    }
                }
                if (parm.size() > 0) {
                    FProt.instance().prot((nurTest ? "To change" : "Change") + " " + medien[i][22] + System.getProperty("file.separator") + medien[i][0] + ": " + FString.stringArrayToString(FString.arrayListToStringArray(parm), "\t"), 0);
                    if (!nurTest) {
                        // The target file is appended last, after all tag=value assignments.
                        parm.add(medien[i][22] + System.getProperty("file.separator") + medien[i][0]);

                        befehl = "exiftool";
                        FBefehl.aufrufBefehl(befehl, FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.arrayListToStringArray(parm)), 5);
                    }
                    // Counted whether or not the write actually happens, so test runs report the
                    // same number.
                    anzChangedMedien++;
                }
            } else {
                FProt.instance().prot("Error in Zeile" + "\t" + (i + 1) + "\t" + medien[i][22] + System.getProperty("file.separator") + medien[i][0] + "\t" + org[i][0] + "\t", 0);
            }
        }

        if (!keinProtokoll) {
            FProt.instance().prot(verz + ": " + medien.length + " Medien, " + anzChangedMedien + " " + (nurTest ? "zu aendernde" : "geaenderte") + " Medien");
        }
        return anzChangedMedien;
    }

    /**
     * kopiert Medien aus OrgIn, deren OriginalFileName in OrgIn/Auswahl.txt genannt ist,
     * nach AuswIn
     * @param OrgIn Verzeichnis mit den Medien und Auswahl.txt
     * @param AuswIn Zielverzeichnis
     */
    public static void copyAuswahl(String OrgIn, String AuswIn) {
        copyAuswahl(OrgIn, AuswIn, new File(OrgIn, "Auswahl.txt").getAbsolutePath(), false);
    }

    /**
     * kopiert Medien aus OrgIn, deren OriginalFileName in OrgIn/Auswahl.txt genannt ist,
     * nach AuswIn
     * @param OrgIn Verzeichnis mit den Medien und Auswahl.txt
     * @param AuswIn Zielverzeichnis
     * @param nurTest nur protokollieren, nicht kopieren
     */
    public static void copyAuswahl(String OrgIn, String AuswIn, boolean nurTest) {
        copyAuswahl(OrgIn, AuswIn, new File(OrgIn, "Auswahl.txt").getAbsolutePath(), nurTest);
    }

    /**
     * kopiert Medien aus org, deren OriginalFileName in dateiMitAuswahlNamen genannt ist,
     * nach auswIn
     * @param org ausgangsDirectory
     * @param auswIn Zielverzeichnis
     * @param dateiMitAuswahlNamen Datei mit den gesuchten OriginalFileNames
     * @param nurTest nur protokollieren, nicht kopieren
     */
    public static void copyAuswahl(String org, String auswIn, String dateiMitAuswahlNamen, boolean nurTest) {

        String[]          auswahl                 = null;
        String[][]        medien                  = null;
        String            ausw                    = "";
        int               pos                     = 0;
        String[]          namen                   = null;
        String[]          medienString            = null;
        String            von                     = null;
        String            nach                    = null;

        auswahl = new FFile(dateiMitAuswahlNamen).inhaltToStringArray();

        // An empty list and a missing file look the same here; both end the method without
        // copying.
        if (auswahl.length == 0) {
            FProt.instance().prot("keine Namen in " + dateiMitAuswahlNamen + " oder Datei nicht vorhanden");
        } else {
            namen = new String[]{"-Filename", "-Directory", "-OriginalFileName"};
            // -R is passed with a capital R, unlike the -r in completeJFiMetadaten. Only JPG files
            // are listed, and org comes before the tag names in the argument list.
            medienString        = FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.verbindenStringArray(                new String[]{"-T",
                                                                                                                                                                                                                                                          "-R",
                                                                                                                                                                                                                                                          "-ext",
                                                                                                                                                                                                                                                          "JPG",
                                                                                                                                                                                                                                                          org}, namen)), 5);
            medienString        = FString.convertStringArrayFromCharset(medienString, "UTF-8");
            medien              = FString.convertStringArrayToTabelle(medienString, namen.length, true);
            medien              = clearTags(medien);
            if (medien.length == 0) {
                FProt.instance().prot("keine Medien in " + org);
            } else {
                // The target directory is normalised so that plain concatenation with the file
                // name below forms a valid path.
                ausw = checkFileSeperator(auswIn, true);

                for (String element: auswahl) {
                    // The match is on column 2, OriginalFileName. Only the first hit is copied, so
                    // duplicates of the same original name elsewhere are ignored.
                    pos = FString.findFirstString(medien, 2, element, true, true);
                    if (pos < 0) {
                        FProt.instance().prot("kein Medium in " + org + " zu OriginalFileName " + element + " gefunden");
                    } else {
                        von = medien[pos][1] + System.getProperty("file.separator") + medien[pos][0];
                        // Files keep their current name, not their original name. Files from
                        // different subdirectories with equal names land on the same target path.
                        nach = ausw + medien[pos][0];
                        FProt.instance().prot(von + " -> " + nach);
                        if (!nurTest) {
                            new FFile(von).copyFile(nach);
                        }
                    }
                }
            }
        }
    }
}

package de.dorrira.jfi.Uti;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class FDatei {

    private static FDatei instance = null;

    /**
     * Poster fuer ein Video erzeugen
     * 
     * @param dateiname
     * @param posterNameIn
     * @param anzahlZeilenSpaltenIn
     * @return
     */
    public static String writePoster(String dateiname, String posterNameIn, int anzahlZeilenSpaltenIn) {
        String posterName = "";
        FFile medium = new FFile(dateiname);
        if (medium.isVideo()) {
            // A passed 0 means the grid size is taken from the configured default.
            int anzahlZeilenSpalten = (anzahlZeilenSpaltenIn == 0 ? getAnzahlZeilenSpaltenPoster() : anzahlZeilenSpaltenIn);
            DateinamenTeile dateinamenTeile = FDatei.instance().zerlegeDateiname(medium.getAbsolutePath());
            // An empty or null poster name falls back to the media path without extension plus
            // "_poster.jpg".
            posterName = (posterNameIn != null && posterNameIn.length() > 0 ? posterNameIn
                    : dateinamenTeile.getPfadPlusName() + "_poster.jpg");
            FFile poster = new FFile(posterName);
            // The old poster is deleted first, so the later exists() check shows whether exiftool
            // actually wrote an embedded preview.
            poster.deleteIfExits();
            // The configured exiftool parameters are split on single spaces and placed before the
            // extraction arguments.
            FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "),
                    new String[] { "-a", "-b", "-W!", poster.getAbsolutePath(), "-preview:all", medium.getAbsolutePath() }), 5);
            // If no embedded preview was written, a poster is built from the video instead.
            if (!poster.exists()) {
                posterName = makePoster(medium.getAbsolutePath(), poster.getAbsolutePath(), anzahlZeilenSpalten);
                FProt.instance()
                        .prot("Poster fuer " + medium.getAbsolutePath() + (poster.exists() ? "" : " nicht") + " erstellt: " + posterName);
            } else if (anzahlZeilenSpalten != getPosterAnzahlZeilenSpalten(poster.getAbsolutePath())) {
                posterName = makePoster(medium.getAbsolutePath(), poster.getAbsolutePath(), anzahlZeilenSpalten);
                FProt.instance()
                        .prot("Poster fuer " + medium.getAbsolutePath() + (poster.exists() ? "" : " nicht") + " erstellt: " + posterName);
            } else {
                posterName = poster.getAbsolutePath();
                FProt.instance().prot("Poster fuer " + medium.getAbsolutePath() + (poster.exists() ? "" : " nicht")
                        + " aus Video extrahiert: " + posterName);
            }
        } else {
            FProt.instance().prot("Videoposter nicht implementiert, " + medium.getAbsolutePath() + " kein Video", 0);
        }
        return posterName;
    }

    /**
     * allgemeinen Schreibcall zusammenfassen
     * 
     * @param out
     * @param zeile
     */
    public static void writeZeile(BufferedWriter out, String zeile) {
        try {
            out.write(zeile);
            out.newLine();
            // Only the first 80 characters of the line are logged. A write error is logged and
            // swallowed, so the caller cannot tell the line is missing.
            FProt.instance().prot(zeile.substring(0, Math.min(80, zeile.length())), 1);
        } catch (IOException e) {
            FProt.instance().prot("Fehler bei schreiben von: " + zeile, 0);
        }
    }

    /**
     * Contents are deleted depth-first before the directory itself. The result only reports
     * whether the top directory was deleted; failures inside it are not returned.
     */
    boolean deleteDirectory(File directoryToBeDeleted) {
        File[] allContents = directoryToBeDeleted.listFiles();
        // listFiles returns null for a plain file or a read error, and in that case only delete is
        // tried.
        if (allContents != null) {
            for (File file : allContents) {
                deleteDirectory(file);
            }
        }
        return directoryToBeDeleted.delete();
    }

    /**
     * generates a notated foto
     * 
     * @param dateiname
     * @param sizeIn
     */
    public void textOnImage(String dateiname, int sizeIn) {
        textOnImage(dateiname, sizeIn, "_mit_Text", "", false, 0, 0, false, false, 0);
    }

    /**
     * generates a notated foto
     * 
     * @param dateiname
     * @param sizeIn
     * @param relVerz
     */
    public void textOnImage(String dateiname, int sizeIn, String relVerz) {
        textOnImage(dateiname, sizeIn, relVerz, "", false, 0, 0, false, false, 0);
    }

    /**
     * textOnImage
     * 
     * @param dateiname
     * @param sizeIn
     * @param relVerzOutput
     * @param printMethode
     * @param beschreibungFlaecheErweitern
     * @param showKuenstler
     * @param showRechte
     * @param datumStattRechte
     * @param hoeheStattKuenstler
     */
    public void textOnImage(String dateiname, int sizeIn, String relVerzOutput, String printMethode, boolean beschreibungFlaecheErweitern,
            int showKuenstler, int showRechte, boolean datumStattRechte, boolean hoeheStattKuenstler) {
        textOnImage(dateiname, sizeIn, relVerzOutput, printMethode, beschreibungFlaecheErweitern, showKuenstler, showRechte, datumStattRechte,
                hoeheStattKuenstler, 0);
    }

    /**
     * textOnImage
     * 
     * @param dateiname
     * @param sizeIn
     * @param relVerzOutput
     * @param printMethode
     * @param beschreibungFlaecheErweitern
     * @param showKuenstler
     * @param showRechte
     */
    public void textOnImage(String dateiname, int sizeIn, String relVerzOutput, String printMethode, boolean beschreibungFlaecheErweitern,
            int showKuenstler, int showRechte, boolean datumStattRechte, boolean hoeheStattKuenstler, int titelUmbrechenNach) {
        FFile medium = new FFile(dateiname);
        DateinamenTeile dateinamenTeile = FDatei.instance().zerlegeDateiname(medium.getAbsolutePath());
        // GIFs are excluded even though they count as pictures.
        if (medium.isPicture() && !medium.isGIF()) {
            Exif2Text image = new Exif2Text();
            // The size is clamped to the range 16 to 1920 pixels.
            image.setMax_Size(FMath.checkRange(sizeIn, 16, 1920));
            image.setData(medium.getAbsolutePath());
            // The print method and the area extension are only set when a method is given.
            if (!printMethode.isEmpty()) {
                image.setPrintMethode(printMethode);
                image.setPrint_Beschreibung_Flaeche_erweitern(beschreibungFlaecheErweitern);
            }
            image.setShow_Kuenstler(showKuenstler);
            image.setShow_Rechte(showRechte);
            if (datumStattRechte) {
                image.setDatum_statt_Rechte(true);
            }
            if (hoeheStattKuenstler) {
                image.setHoehe_statt_Kuenstler(true);
            }
            // With no output directory, the file stays next to the source with "_mit_Text_" and
            // the size appended. Otherwise it goes into the subdirectory under the original name.
            // The extension is kept in both cases.
            FFile output = new FFile((relVerzOutput.isEmpty()
                    ? dateinamenTeile.getPfadPlusName() + "_mit_Text_" + image.getMax_Size()
                    : dateinamenTeile.getPfad() + System.getProperty("file.separator") + relVerzOutput
                            + System.getProperty("file.separator") + dateinamenTeile.getName())
                    + "." + dateinamenTeile.getExtend());
            // The output file is checked before any existing copy is deleted.
            FDatei.checkDatei(output.getAbsolutePath(), 'D', 'W', "Foto mit Text");
            output.deleteIfExits();
            ArrayList<String> convertParm = new ArrayList<>();
            convertParm.add("-resize");
            // The ">" suffix tells ImageMagick to shrink only, never to enlarge.
            convertParm.add(image.getMax_Size() + "x" + image.getMax_Size() + ">");
            convertParm.add("-define");
            // The JPEG target size is derived from the image's pixel count limited to 1920.
            convertParm.add("jpeg:extent="
                    + getImageOptimalFilesizeKB(getImageResizeAnzahlPixel(image.getBild_Breite(), image.getBild_Hoehe(), 0, 1920)) + "KB");
            // The "Titel" method, in any case, prints only the title and the rights. Every other
            // method prints the full set of details.
            if (printMethode.compareToIgnoreCase("Titel") == 0) {
                convertParm = image.getPrintTitel(convertParm, titelUmbrechenNach);
                convertParm = image.getPrintRechte(convertParm);
            } else {
                convertParm = image.getPrintBeschreibungFlaecheErweitern(convertParm);
                convertParm = image.getPrintBeschreibung(convertParm);
                convertParm = image.getPrintGPSAngaben(convertParm);
                convertParm = image.getPrintKuenstler(convertParm);
                convertParm = image.getPrintRechte(convertParm);
                convertParm = image.getPrintAufnahmeDetails(convertParm);
                convertParm = image.getPrintDateiname(convertParm);
            }
            // The source and the target must be the last two arguments to convert.
            convertParm.add(medium.getAbsolutePath());
            convertParm.add(output.getAbsolutePath());
            String[] parm = FString.arrayListToStringArray(convertParm);
            FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"), parm, getMsgLevelMedien());
            // The quality is written to the output's EXIF after conversion, so the output must
            // exist by then.
            setImageQuality2Exif(output.getAbsolutePath(), true);
        } else {
            FProt.instance().prot(medium.getAbsolutePath() + " kein Foto oder nicht vorhanden", 0);
        }
    }

    /**
     * Dateiname vollständig oder teilweise in Bestandteile zerlegen
     * 
     * @param dateiname
     * @return
     */
    public DateinamenTeile zerlegeDateiname(String dateiname) {
        return zerlegeDateiname(dateiname, "");
    }

    /**
     * Dateiname vollständig oder teilweise in Bestandteile zerlegen
     * 
     * @param Dateiname
     * @param EndeBaseIgnorierenAb
     * @return
     */
    public DateinamenTeile zerlegeDateiname(String Dateiname, String EndeBaseIgnorierenAb) {
        DateinamenTeile dateinamenTeile = new DateinamenTeile();
        dateinamenTeile.init();
        // Directory, FileName und Endung holen
        // Name + Extend trennen
        int pos_Backslash = Dateiname.lastIndexOf(System.getProperty("file.separator"));
        int pos_Punkt = Dateiname.lastIndexOf(".");
        // A dot that comes before the last separator belongs to a directory name, not to an
        // extension. For example, in "a.b/c" the dot at 1 is before the separator at 3, so there
        // is no extension.
        if (pos_Punkt < pos_Backslash) {
            pos_Punkt = -1; // z.B. bei C:\dir1.5\dir2usw.
        }
        if (pos_Backslash < 0) {
            if (pos_Punkt < 0) { // Name ohne Pfadangabe ohne Punkt
                dateinamenTeile.setName(Dateiname);
            } else { // Name und Dateiendung ohne Pfadangabe
                dateinamenTeile.setName(Dateiname.substring(0, pos_Punkt));
                dateinamenTeile.setExtend(Dateiname.substring(pos_Punkt + 1));
            }
        } else {
            if (pos_Punkt < 0) { // Dateiname und Path ohne Extend
                dateinamenTeile.setPfad(Dateiname.substring(0, pos_Backslash));
                dateinamenTeile.setName(Dateiname.substring(pos_Backslash + 1));
            } else { // Dateiname, Path und Extend
                dateinamenTeile.setPfad(Dateiname.substring(0, pos_Backslash));
                dateinamenTeile.setName(Dateiname.substring(pos_Backslash + 1, pos_Punkt));
                dateinamenTeile.setExtend(Dateiname.substring(pos_Punkt + 1));
            }
        }
        pos_Backslash = dateinamenTeile.getPfad().lastIndexOf(System.getProperty("file.separator"));
        // The parent is the last directory name in the path. It stays unset when the path has no
        // further separator.
        if(pos_Backslash>=0) {
            if(dateinamenTeile.getPfad().length()>pos_Backslash) {
                dateinamenTeile.setParent(dateinamenTeile.getPfad().substring(pos_Backslash+1));
            }
        }
        // Both base fields start as the full name and are only shortened when the marker is found.
        dateinamenTeile.setBaseBis_EndeBaseIgnorierenAb(dateinamenTeile.getName());
        dateinamenTeile.setBaseBis_EndeBaseIgnorierenAbUndNummerisch(dateinamenTeile.getName());
        // Ende der Base ab EndeBaseIgnorierenAb ignorieren
        if (EndeBaseIgnorierenAb != null && EndeBaseIgnorierenAb.length() > 0) {
            int pos_IgnoreAb = dateinamenTeile.getName().lastIndexOf(EndeBaseIgnorierenAb);
            // <=0 wird nicht beruecksichtigt: z.B. bei _2007.09.02-11.35.19.ARW
            if (pos_IgnoreAb > 0 && dateinamenTeile.getName().length() > pos_IgnoreAb) {
                dateinamenTeile.setBaseBis_EndeBaseIgnorierenAb(dateinamenTeile.getName().substring(0, pos_IgnoreAb));
                // numerisches Ende der Base abtrennen
                if (dateinamenTeile.getName().length() > pos_IgnoreAb + 1) {
                    // Only one digit right after the marker is checked. For "IMG_0042" with marker
                    // "_", pos_IgnoreAb is 3, the base becomes "IMG" and the numeric end becomes
                    // "0042".
                    if (dateinamenTeile.getName().charAt(pos_IgnoreAb + 1) >= '0' && dateinamenTeile.getName().charAt(pos_IgnoreAb + 1) <= '9') {
                        dateinamenTeile.setBaseBis_EndeBaseIgnorierenAbUndNummerisch(dateinamenTeile.getName().substring(0, pos_IgnoreAb));
                        dateinamenTeile.setNumerischesEndeVonBas(dateinamenTeile.getName().substring(pos_IgnoreAb + 1));
                    }
                }
            }
        }

        // Backupverz "jjjj.mm.tt-hh.mm.ss_B" im Pfad suchen und abtrennen
        String CheckString = "jjjj.mm.tt-hh.mm.ss_B";
        // The pattern's dots are unescaped and match any character, and "[I|F]" matches "I", "|"
        // or "F". A matching directory name is replaced by the placeholder so its position can be
        // found with indexOf.
        String CheckDateiname = dateinamenTeile.getPfad().replaceFirst("\\d\\d\\d\\d.\\d\\d.\\d\\d-\\d\\d.\\d\\d.\\d\\d_[I|F]", CheckString);
        int pos = CheckDateiname.indexOf(CheckString);
        // pos must be greater than 0, so a path that begins with the backup directory name is not
        // split.
        if (pos > 0) {
            // Verzeichnisname jjjj.mm.tt-hh.mm.ss_B kann auf jedem hoeheren Verzeichnislevel liegen
            dateinamenTeile.setBackupVerzeichnis(dateinamenTeile.getPfad().substring(0, pos + CheckString.length()));
            if (dateinamenTeile.getPfad().length() > (pos + CheckString.length())) {
                // The +1 skips the separator after the backup directory; the rest of the path is
                // kept relative to it.
                dateinamenTeile.setPfad_ohne_BackupVerzeichnis(dateinamenTeile.getPfad().substring((pos + CheckString.length()) + 1));
            }
        }
        return dateinamenTeile;
    }

    /**
     * GPS-Orstbezeichnung in Verzeichnisstruktur einordnen
     * 
     * @param verz
     * @param zielVerz
     * @param nurTest
     */
    public static void gpsOrtsdatenCreateAliasMitVerzeichnisstruktur(String verz, String zielVerz, boolean nurTest) {
        FProt.instance()
                .prot("Verzeichnisstruktur wird: " + zielVerz + "/Country/State[/City[/Location]]");

        // With -T, exiftool gives one tab-separated row per file. The column order here fixes the
        // indices used below: 0 is the file name, 1 the directory, 2 the country code, 3 the
        // country, and 4 to 6 the state, city and location.
        String[] namen = new String[] { "-Filename", "-Directory", "-XMP:CountryCode", "-XMP:Country", "-XMP:State", "-XMP:City", "-XMP:Location", verz };
        String[][] medien = clearTags(FString.convertStringArrayToTabelle(
                FQuickSort.instance().quickSort(FString
                        .convertStringArrayFromCharset(
                                FBefehl.aufrufBefehl("exiftool",
                                        FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.verbindenStringArray(
                                                new String[] { "-T", "-r", "-ext", "JPEG", "-ext", "JPG", "-ext", "PNG", "-ext", "MP4", "-ext", "GIF",
                                                        "-ext", "MOV" },
                                                namen)),
                                        5),
                                "UTF-8")),
                namen.length, true));
        for (int i = 0; i < medien.length; i++) {
            String von = medien[i][1] + System.getProperty("file.separator") + medien[i][0];
            String countryCode = medien[i][2];
            String country = medien[i][3];
            String verzRel = "";
            // Both the country code and the country are required. Empty state, city or location
            // levels are skipped, not left as empty directories.
            if (!countryCode.isEmpty() && !country.isEmpty()) {
                verzRel += System.getProperty("file.separator") + country;
                for (int j = 4; j <= 6; j++) {
                    if (!medien[i][j].isEmpty()) {
                        verzRel += System.getProperty("file.separator") + medien[i][j];
                    }
                }
            }
            if (verzRel.isEmpty()) {
                FProt.instance().prot(von + "\that keine gueltigen Ortsdaten");
            } else if (enthaeltVerzeichnisWechsel(verzRel + System.getProperty("file.separator") + medien[i][0])) {
                FProt.instance().prot(von + "\that keine gueltigen Ortsdaten");
            } else {
                File alias = new File(zielVerz, verzRel + System.getProperty("file.separator") + medien[i][0]);

                // An existing alias is never replaced.
                if (alias.exists()) {
                    FProt.instance().prot(von + "\tist bereits vorhanden");
                } else {
                    FProt.instance().prot(von + "\talias " + (nurTest ? "to create\t" : "\tcreated\t") + alias);
                    // In test mode, only the log shows what would be created.
                    if (!nurTest) {
                        File aliasVerz = new File(zielVerz, verzRel);
                        if (!aliasVerz.exists()) {
                            aliasVerz.mkdirs();
                        }
                        FBefehl.aufrufBefehl("ln", new String[] { "-s", von, alias.getAbsolutePath() });
                    }
                }
            }
        }
    }

    private static boolean enthaeltVerzeichnisWechsel(String pfad) {
        // Both "/" and "\\" count as separators, whatever the platform.
        for (String teil : pfad.split("[/\\\\]")) {
            if (teil.trim().equals("..")) {
                return true;
            }
        }
        return false;
    }

}

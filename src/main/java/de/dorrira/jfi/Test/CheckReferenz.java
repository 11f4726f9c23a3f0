/*
 * Checks and corrects the XMP ImageRef of the media files in one folder. exiftool lists folder,
 * file name, XMP OriginalFileName and ImageRef for the JPG, JPEG, MP4 and MOV files; the table is
 * sorted and each row gets a number derived from each of its last three columns. For each file
 * with an ImageRef, a target is looked for in three stages: by original name, by file name, then
 * by number alone. A single target that differs from the stored ImageRef (ignoring case) is
 * written back with exiftool. Counters for each stage and outcome are logged, and a summary line
 * is appended to a report file.
 */
package de.dorrira.jfi.Test;

import de.dorrira.jfi.Uti.FBefehl;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FQuickSort;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;

public class CheckReferenz {

    /**
     * Widens each row to 7 columns and stores in columns 4 to 6 the number derived by
     * FDatei.getNummer from columns 1 to 3; a source value of length 0 or 1 leaves its number
     * column as it was after expandArray.
     */
    static String[][] addNummern(String[][] liste) {
        for (int i = 0; i < liste.length; i++) {
            liste[i] = FString.expandArray(liste[i], 7);
            for (int j = 1; j < 4; j++) {
                if (liste[i][j].length() > 1) {
                    liste[i][j + 3] = FDatei.getNummer(liste[i][j]);
                }
            }
        }
        return liste;
    }

    /**
     * Returns false as soon as column 4 or column 5 holds a value more than once, which it finds
     * by comparing the length of the array before and after deleteDoppelte.
     */
    static boolean checkNummern(String[][] liste) {
        boolean ok = true;
        String[] check = new String[liste.length];
        for (int i = 4; i < 6; i++) {
            for (int j = 0; j < liste.length; j++) {
                check[j] = liste[j][i];
            }
            String[] checked = FString.deleteDoppelte(check);
            if (check.length != checked.length) {
                ok = false;
                break;
            }
        }
        return ok;
    }

    /**
     * Gathers the numbers from column 4 (taken from the file name) in row order, so an index into
     * the result is also a row index into liste.
     */
    static String[] getOrg(String[][] liste) {
        String[] org = new String[liste.length];
        for (int i = 0; i < liste.length; i++) {
            org[i] = liste[i][4];
        }
        return org;
    }

    public static void main(String[] args) {
        FProt fProt = FProt.instance();

        boolean verzBenutzen = true;
        boolean update = true;
        String refNeu = "";
        String findStufe = "";
        int posRefLang;
        int[] posRefKurz;
        int anzahlgefundenStufe1 = 0;
        int anzahlgefundenStufe2 = 0;
        int anzahlgefundenStufe3 = 0;
        int anzahlNichtEindeutig = 0;
        int anzahlNichtgefunden = 0;
        int anzahlUpdate = 0;
        int anzahlNoUpdate = 0;

        FFile listDatei = new FFile("/Volumes/Work/Bilder/9_Test/CheckReferenz.txt");
        String[][] liste = FString.instance().convertStringArrayToTabelle(listDatei.inhaltToStringArray(), 4);

        String verz = (args.length > 0 ? args[0] : "/Volumes/Work/Bilder/1_Originale/2019/19-11-Schleissheim-Landshut");
        FFile prot = new FFile(args.length > 1 ? args[1] : "/Volumes/Work/Work/CheckReferenz.txt");

        // -T makes exiftool print one tab-separated line per file with the four tags in the order
        // asked, so each row has Directory, Filename, OriginalFileName and ImageRef in columns 0
        // to 3.
        liste = FString.instance().convertStringArrayToTabelle(FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), new String[]{"-T", "-ext", "JPG", "-ext", "JPEG", "-ext", "MP4", "-ext", "MOV", "-Directory", "-Filename", "-xmp:OriginalFileName", "-xmp:ImageRef", verz}), 5), 4);

        if (liste.length > 0) {
            // Rows are sorted as whole lines before the numbers are added, so folder and file name
            // decide the order.
            liste = FString.instance().convertStringArrayToTabelle(FQuickSort.instance().quickSort(FString.convertTabelleToStringArray(liste)));
            liste = addNummern(liste);

            String[] org = getOrg(liste);

            for (String[] element : liste) {

                fProt.prot(FString.stringArrayToString(element, "\t"), 2);
                // Only files whose ImageRef gives a number longer than one character are checked
                // and counted.
                if (element[6].length() > 1) {
                    refNeu = "";
                    findStufe = "";
                    boolean eindeutig = true;

                    // Stage 1 looks for the ImageRef in the OriginalFileName column; the hit's
                    // OriginalFileName becomes the new reference.
                    posRefLang = FString.findFirstString(liste, 2, element[3], true, true);
                    if (posRefLang >= 0) {
                        refNeu = liste[posRefLang][2];
                        findStufe = "1";
                        anzahlgefundenStufe1++;
                    } else {
                        // Stage 2 looks for the ImageRef in the file name column, but still takes
                        // that row's OriginalFileName as the new reference.
                        posRefLang = FString.findFirstString(liste, 1, element[3], true, true);
                        if (posRefLang >= 0) {
                            refNeu = liste[posRefLang][2];
                            findStufe = "2";
                            anzahlgefundenStufe2++;
                        } else {
                            // Stage 3 matches only by number; several hits are joined with spaces
                            // and counted as not unique, and are not written.
                            posRefKurz = FString.findString(org, element[6], true);
                            refNeu = "";
                            if (posRefKurz != null) {
                                for (int posRefPos : posRefKurz) {
                                    refNeu = refNeu.isEmpty() ? liste[posRefPos][2] : refNeu + " " + liste[posRefPos][2];
                                }
                                anzahlNichtEindeutig += posRefKurz.length > 1 ? 1 : 0;
                                eindeutig = posRefKurz.length <= 1;
                                findStufe = "3 [" + posRefKurz.length + "]";
                                anzahlgefundenStufe3++;
                            } else {
                                anzahlNichtgefunden++;
                            }
                        }
                    }

                    boolean gefunden = !refNeu.isEmpty();
                    // Example: ImageRef "img_12.jpg" and a match "IMG_12.JPG" are equal ignoring
                    // case, so no write is done and the file counts as no update.
                    boolean updateNotwendig = gefunden && eindeutig && refNeu.compareToIgnoreCase(element[3]) != 0;
                    if (updateNotwendig) {
                        anzahlUpdate++;
                        // The file path is built from the Directory and Filename columns with the
                        // platform separator.
                        FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), new String[]{"-xmp:ImageRef=" + refNeu, element[0] + System.getProperty("file.separator") + element[1]}), 5);
                    } else {
                        anzahlNoUpdate++;
                    }

                    fProt.prot(FString.stringArrayToString(element, "\t") + " -> " + (refNeu.isEmpty() ? "fehlt" : refNeu) + " (" + findStufe + ")", 2);
                }
            }
            // Both counters stay at zero when no row had a usable ImageRef number.
            if (anzahlNoUpdate + anzahlUpdate == 0) {
                fProt.prot(liste[0][0] + " hat keine internen Referenzen");
            } else {
                // Status is "ok" only when nothing was missing, nothing was ambiguous and nothing
                // needed an update.
                String zeile = liste[0][0] + "\tStatus\t" + (anzahlNichtgefunden + anzahlNichtEindeutig + anzahlUpdate == 0 ? "ok" : "toDo") + "\tgefunden Stufe 1\t" + anzahlgefundenStufe1 + "\tgefunden Stufe 2\t" + anzahlgefundenStufe2 + "\tgefunden Stufe 3\t" + anzahlgefundenStufe3 + "\tnicht gefunden\t" + anzahlNichtgefunden + "\tnicht eindeutig\t" + anzahlNichtEindeutig + "\tkein Update notwendig\t" + anzahlNoUpdate + "\tUpdate notwendig\t" + anzahlUpdate;
                fProt.prot(zeile);
                // The summary line is appended only if the report file can be written.
                if (prot.canWrite()) {
                    prot.StringToInhaltAppendText(zeile);
                }
            }
        } else {
            fProt.prot(verz + " hat keine Medien");
        }
    }
}

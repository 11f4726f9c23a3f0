/*
 * Makes thumbnails for videos in a directory, chosen by a cutoff date and time using the
 * older-than comparison, with only names returned. clearWithWork holds a fuller path for one
 * video: copy it into a work folder, check the copy's size, resize it, optionally delete the
 * audio, make a thumbnail and copy the result back over the original. main sets the options, lists
 * the chosen videos and, for each one, asks FDatei for a thumbnail.
 */
package de.dorrira.jfi.Test;

import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FGregorianCalendar;
import de.dorrira.jfi.Uti.FProt;

import java.io.File;

public class ClearVideos {

    /**
     * Static so clearWithWork reads the value main sets, which is passed on as the overwrite flag
     * when audio is deleted.
     */
    static boolean overwrite;

    /**
     * Returns false only when, at the end, the original and the work file differ in size; a
     * missing work folder is logged and still returns true.
     */
    static boolean clearWithWork(String org, String workVerz, String workName, boolean deleteAudio) {
        boolean ok = true;

        String work = workVerz + workName;
        FFile workFFile = new FFile(work);
        FGregorianCalendar zeit = new FGregorianCalendar();

        if (!new File(workVerz).exists()) {
            FProt.instance().prot("Arbeitsverzeichnis " + workVerz + " nicht vorhanden");
        } else {
            FFile orgFFile = new FFile(org);

            long start = System.currentTimeMillis();
            zeit.setTimeInMillis(start);
            FProt.instance().prot(zeit.toGermanFormat() + " " + org + " Start");
            orgFFile.copyFile(workFFile.getAbsolutePath());

            // If the copy is missing or has the wrong size, processing is skipped so the original
            // is not overwritten with a bad copy.
            if (!workFFile.exists()) {
                FProt.instance().prot(workFFile.getAbsolutePath() + " nicht vorhanden");
            } else if (workFFile.length() != orgFFile.length()) {
                FProt.instance().prot(org + ": Groesse der Kopie " + workFFile.length() + "B ungleich Groesse von Original " + orgFFile.length() + "B, mglw. Fehler beim Kopieren");
            } else {
                FDatei.instance().resize(work, 0, 960, true);
                if (deleteAudio) {
                    FDatei.instance().audio(work, 'd', overwrite);
                }
                FDatei.instance().makeThumbnail(work);
                // The processed work file replaces the original, so the size check below compares
                // the result with the copy it came from.
                workFFile.copyFile(org);
            }
            long ende = System.currentTimeMillis();
            zeit.setTimeInMillis(ende);
            // The elapsed milliseconds are divided by 1000F to give seconds with decimals, e.g.
            // 12500 ms logs "12.5 Sek.".
            FProt.instance().prot(zeit.toGermanFormat() + " " + org + " Ende " + ((ende - start) / 1000F) + " Sek.");

            if (orgFFile.length() != workFFile.length()) {
                FProt.instance().prot(org + ": Groesse des Original " + orgFFile.length() + "B ungleich Groesse von Kopie " + workFFile.length() + "B, mglw. Fehler beim Kopieren");
                ok =false;
            }
        }
        return ok;
    }

    public static void main(String[] args) {
        FProt fProt             = FProt.instance();

        String verzName         = "/Volumes/HD3_Daten/Filme_Work/Sammlung_neu";                                         // Verzeichnis in dem sich die zu bearbeitenden Videos befinden
        String workVerz         = "/Volumes/Work/Work/ClearVideos/";                                                    // work-Verzeichnis
        String workName         = "toClear.mp4";                                                                        // Name der zu bearbeitenden Datei im work-Verzeichnis
        String stichtag         = "03.06.2020 20:00:00";                                                                // Stichtag für Auswahl (Videos wurden davor oder an diesem Tag um exakt 20:00 Uhr bearbeitet)
        boolean deleteAudio     = false;                                                                                // Bei true wird die Tonspur gelöscht

        FDatei.setMsgLevelMedien(2);                                                                                    // Meldungen beim Bearbeiten der Medien in die Protokolldatei
        overwrite               = false;                                                                                // gibt an, ob beim Löschen / Anfügen von Ton eine bereits bestehende Ton- bzw. Stummspur startk geändert werden darf
        boolean workOK          = true;

        fProt.prot(workVerz + workName + deleteAudio + workOK, 99);

        String org              = "";

        FFile verz              = new FFile(verzName);
        verz.setAuswahlStichtag(stichtag);
        // The time part starts at index 10, the space, and trim removes it: "03.06.2020 20:00:00"
        // gives "20:00:00".
        verz.setAuswahlStichtagUhrzeit(stichtag.substring(10).trim());
        verz.setAuswahlStichVergleichAelter(true);
        verz.setAuswahlNurVideos(true);
        verz.setAusgabeNurNamen(true);
        String[] videos         = verz.listjfi();

        // Set after the debug line above and before the loop, so later messages are logged at this
        // level.
        fProt.setMsgLevel(0);

        fProt.prot(verzName + " Start");

        // Each listed video only gets a thumbnail made in place, with true as the second argument.
        for (String video : videos) {
            org                 = video;
            FDatei.instance().makeThumbnail(org, true);
        }
        fProt.prot(verzName + " Ende");

    }
}

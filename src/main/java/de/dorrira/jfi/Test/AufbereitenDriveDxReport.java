/*
 * Reads drive report files from a directory and writes the values it finds back into a SQLite
 * table. Each report name gives the drive label, and the report's lines give serial number,
 * power-on time, power cycles, capacity, model family, model and drive type. Every report is
 * logged as one tab-separated line and then turned into one UPDATE on the Platten row with the
 * same serial number and JahrMonat. One Statement is opened before the loop and used for every
 * update.
 */
package de.dorrira.jfi.Test;

import de.dorrira.jfi.Uti.FDB;
import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FProt;

import java.sql.Statement;

public class AufbereitenDriveDxReport {

    public static void main(String[] args) {
        FProt fProt               = FProt.instance();

        String verz               = "/Volumes/RamDisk/Work/Drives/Reports";
        String dbname             = "/Volumes/RamDisk/Work/Drives/Drives.sqlite";
        // Second key of the UPDATE together with SerialNumber, so only rows of this period are
        // changed.
        String JahrMonat          = "21.11";

        String Bezeichnung        = "";
        String SerialNumber       = "";
        String PowerOnTime        = "";
        String PowerCyclesCount   = "";
        String Kapazitaet         = "";
        String Model              = "";
        String ModelFamilie       = "";
        String Typ                = "";
        String[] inhalt;

        String SqlCommand;
        Statement DBStatement;

        String[] verzListe;

        DBStatement               = FDB.createDBStatement(dbname);

        verzListe                 = new FFile(verz).listFileNames('d', true);

        for (String element : verzListe) {
            // The label is the text before the first underscore, e.g. "HD3_Report.txt" gives
            // "HD3"; a name without an underscore is used whole.
            Bezeichnung           = element.split("_")[0];
            // Reset for each report so a field missing from this report is written as an empty
            // string and not taken over from the report before.
            SerialNumber          = "";
            PowerOnTime           = "";
            PowerCyclesCount      = "";
            Kapazitaet            = "";
            Model                 = "";
            ModelFamilie          = "";
            Typ                   = "";

            // Each line is tested against the prefixes in order, and only the first prefix that
            // matches is used.
            inhalt                = new FFile(verz, element).inhaltToStringArray();
            for (String zeile : inhalt) {
                if (zeile.startsWith("Serial Number")) {
                    // split(":")[1] keeps only the text between the first and second colon, so a
                    // value that holds a colon is cut there; a line with no colon throws
                    // ArrayIndexOutOfBoundsException.
                    SerialNumber  = zeile.split(":")[1].trim();
                }
                else if (zeile.startsWith("Power On Time")) {
                    PowerOnTime   = zeile.split(":")[1].trim();
                }
                else if (zeile.startsWith("Power Cycles Count")) {
                    PowerCyclesCount = zeile.split(":")[1].trim();
                }
                else if (zeile.startsWith("Total Capacity")) {
                    Kapazitaet    = zeile.split(":")[1].trim();
                }
                else if (zeile.startsWith("Model Family")) {
                    ModelFamilie  = zeile.split(":")[1].trim();
                }
                else if (zeile.startsWith("Model   ")) {
                    Model         = zeile.split(":")[1].trim();
                }
                else if (zeile.startsWith("Drive Type")) {
                    Typ           = zeile.split(":")[1].trim();
                }
            }
            fProt.prot(SerialNumber + "\t" + Bezeichnung + "\t" + PowerOnTime + "\t" + PowerCyclesCount + "\t" + Kapazitaet + "\t" + ModelFamilie + "\t" + Model + "\t" + Typ + "\t" + element);
            // Values are wrapped in double quotes inside the SQL text, and the WHERE clause needs
            // both serial number and JahrMonat to match.
            SqlCommand            = "Update Platten Set Bezeichnung=\"" + Bezeichnung + "\", PowerOnTime=\"" + PowerOnTime + "\", PowerCyclesCount=\"" + PowerCyclesCount + "\", Kapazitaet=\"" + Kapazitaet + "\", ModelFamilie=\"" + ModelFamilie + "\", Model=\"" + Model + "\", Typ=\"" + Typ + "\" Where SerialNumber=\"" + SerialNumber + "\" And JahrMonat=\"" + JahrMonat + "\"";
            FDB.executeUpdate(DBStatement, SqlCommand);
        }
    }

}

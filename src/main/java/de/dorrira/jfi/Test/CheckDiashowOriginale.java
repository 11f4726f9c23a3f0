/*
 * Checks each slideshow candidate row in a SQLite table against the file system and corrects its
 * five presence flags. For each row read, the stored flag values (Ist) are compared with values
 * worked out from folders and files (Soll): the source folder under several roots, the originals
 * folder on the web volume, the slideshow folder, the thumbnail and a link in the category's index
 * page. Only flags that differ go into an UPDATE for that row. The UPDATEs are gathered while the
 * result set is read and run only after it, on the same Statement, which is then closed.
 */
package de.dorrira.jfi.Test;

import de.dorrira.jfi.Uti.FDB;
import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class CheckDiashowOriginale {

    public static void main(String[] args) {
        FProt fProt                           = FProt.instance();
        // Only rows marked as slideshow candidates are checked.
        String SqlStatement                   = "SELECT * FROM Verzeichnisse_Diashow WHERE DiashowKandidat=1 Order By VerzQuelle";
        ArrayList<String> SqlUpdateStatements = new ArrayList<>();
        String Updates                        = "";
        Statement DBStatement                 = FDB.createDBStatement("/Volumes/RamDisk/bilder.sqlite");
        String verzQuelle                     = "";
        String verzOriginale                  = "";
        String diashowKategorie               = "";
        // Ist values come from the database row, Soll values from the file system; both sets are
        // filled again for every row.
        boolean quelleVorhandenIst            = false;
        boolean quelleVorhandenSoll           = false;
        boolean originaleVorhandenIst         = false;
        boolean originaleVorhandenSoll        = false;
        boolean diashowVorhandenIst           = false;
        boolean diashowVorhandenSoll          = false;
        boolean thumbnailVorhandenIst         = false;
        boolean thumbnailVorhandenSoll        = false;
        boolean aufrufVorhandenIst            = false;
        boolean aufrufVorhandenSoll           = false;
        // Each root ends in a slash, so VerzQuelle is appended straight to it.
        String[] quellVerz                    = {"/Volumes/HD3_Daten/Bilder/Originale/",                          // Quellverzeichnisse
                                                 "/Volumes/Work/Bilder/2_Auswahl/",
                                                 "/Volumes/Work/Bilder/d_Dia-Scans_bearbeitet_mit_UnterVerz/"};
        String verzWebOriginale               = "/Volumes/Webspace/Originalbilder/";
        String verzWebHtaccessBase            = "/Volumes/Webspace/lima-city1";
        String verzWebHtaccess                = "";
        String[] indexDatei;

        if (DBStatement != null) {
            ResultSet rs                      = FDB.executeQuery(DBStatement, SqlStatement);
            if (rs != null) {
                try {
                    while (rs.next()) {
                        verzQuelle            = rs.getString("VerzQuelle").trim();
                        diashowKategorie      = rs.getString("DiashowKategorie").trim();
                        verzOriginale         = rs.getString("VerzOriginale").trim();
                        String diashowName    = rs.getString("DiashowName").trim();
                        quelleVorhandenIst    = rs.getInt("quelleVorhanden") == 1;
                        originaleVorhandenIst = rs.getInt("originaleVorhanden") == 1;
                        diashowVorhandenIst   = rs.getInt("diashowVorhanden") == 1;
                        thumbnailVorhandenIst = rs.getInt("thumbnailVorhanden") == 1;
                        aufrufVorhandenIst    = rs.getInt("aufrufVorhanden") == 1;

                        // The source counts as present if it exists under any one of the roots;
                        // the loop stops at the first hit.
                        quelleVorhandenSoll   = false;
                        for (String element : quellVerz) {
                            File test         = new File(element + verzQuelle);
                            if (test.exists()) {
                                quelleVorhandenSoll = true;
                                break;
                            }
                        }
                        // With no VerzOriginale, the diashow, thumbnail and aufruf target flags
                        // are set to not present for this row.
                        if (verzOriginale.isEmpty()) {
                            originaleVorhandenSoll = false;
                            diashowVorhandenSoll  = false;
                            thumbnailVorhandenSoll = false;
                            aufrufVorhandenSoll   = false;
                        }
                        else {
                            // Originals are looked for under the web originals folder, then the
                            // category, then VerzOriginale.
                            originaleVorhandenSoll = (new File(verzWebOriginale + diashowKategorie + "/" + verzOriginale)).exists();
                            if (diashowKategorie.isEmpty()) {
                                diashowVorhandenSoll  = false;
                                thumbnailVorhandenSoll = false;
                                aufrufVorhandenSoll   = false;
                            }
                            else {
                                // Categories starting with "Reisebericht" use the base path with
                                // "2" appended, e.g. "Reisebericht-Rom" gives base + "2/".
                                verzWebHtaccess       = verzWebHtaccessBase + (diashowKategorie.startsWith("Reisebericht") ? "2" : "") + "/";
                                diashowVorhandenSoll  = (new File(verzWebHtaccess + diashowKategorie + "/htaccess/" + verzOriginale)).exists();
                                thumbnailVorhandenSoll = (new File(verzWebHtaccess + diashowKategorie + "/" + verzOriginale + ".jpg")).exists();
                                // The category's index page is read so the link to this slideshow
                                // can be searched for in it.
                                indexDatei        = new FFile(verzWebHtaccess + diashowKategorie + "/index.htm").inhaltToStringArray();
                                // A hit counts only when findFirstString returns a value above
                                // zero.
                                aufrufVorhandenSoll   = FString.findFirstString(indexDatei, "htaccess/" + verzOriginale + "/index.htm") > 0;
                            }
                        }

                        // Each flag adds a clause only when Ist and Soll differ; the first clause
                        // gets "set ", later ones ", ". Example: stored QuelleVorhanden 1 with no
                        // source found, and ThumbnailVorhanden 0 with the thumbnail found, gives
                        // "set QuelleVorhanden=0, ThumbnailVorhanden=1".
                        Updates                        = "";
                        Updates                        +=quelleVorhandenIst    == quelleVorhandenSoll    ? "" : (Updates.isEmpty() ? "set " : ", ") + "QuelleVorhanden="          +(quelleVorhandenSoll    ? 1 : 0);
                        Updates                        +=originaleVorhandenIst == originaleVorhandenSoll ? "" : (Updates.isEmpty() ? "set " : ", ") + "OriginaleVorhanden="       +(originaleVorhandenSoll ? 1 : 0);
                        Updates                        +=diashowVorhandenIst   == diashowVorhandenSoll   ? "" : (Updates.isEmpty() ? "set " : ", ") + "DiashowVorhanden="         +(diashowVorhandenSoll   ? 1 : 0);
                        Updates                        +=thumbnailVorhandenIst == thumbnailVorhandenSoll ? "" : (Updates.isEmpty() ? "set " : ", ") + "ThumbnailVorhanden="       +(thumbnailVorhandenSoll ? 1 : 0);
                        Updates                        +=aufrufVorhandenIst    == aufrufVorhandenSoll    ? "" : (Updates.isEmpty() ? "set " : ", ") + "AufrufVorhanden="          +(aufrufVorhandenSoll    ? 1 : 0);
                        // A row whose flags all match gets no statement.
                        if (!Updates.isEmpty()) {
                            // The row is picked by VerzQuelle only, so every row with that source
                            // value is updated.
                            SqlUpdateStatements.add("Update Verzeichnisse_Diashow " + Updates + " WHERE VerzQuelle=\"" + verzQuelle + "\"");
                        }

                    }
                }
                catch(SQLException SQLe) {
                    fProt.prot("Fehler bei SQL-Statement: " + SqlStatement);
                    FDB.handleException(SQLe);
                }
                catch (Exception e) {
                    fProt.prot(e.toString());
                }
            }
            // Run only after the loop: in JDBC, running another statement on the same Statement
            // object closes its open ResultSet, which would end the read early.
            for (String updateStatement : SqlUpdateStatements) {
                fProt.prot(updateStatement);
                FDB.executeUpdate(DBStatement, updateStatement);
            }
            FDB.closeDBStatement(DBStatement);
        }

    }


}

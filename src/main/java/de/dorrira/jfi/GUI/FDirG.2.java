package de.dorrira.jfi.GUI;

import de.dorrira.jfi.FDir;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FSystemProperties;
import de.dorrira.jfi.Uti.Futi;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JFrame;

public class FDirG extends JFrame {

   // Builds the command line matching the current settings, logs it and copies it to the clipboard.
   class _CommandLineAL implements ActionListener {

      public void actionPerformed(final ActionEvent e) {
         String Zeile;

         // Order matters: the output is cleared and setWerte runs before any getter is read, so
         // the line reflects the current form and not stale values.
         FDirG.this.checkClearOutput();
         FDirG.this.setWerte();

         Zeile = "java ";

         // Both system property values are dereferenced by compareTo below, so a null result here
         // throws before any command line is built.
         final String Benutzer = FSystemProperties.holenSystemProperty("user.name");
         final String Betriebssystem = FSystemProperties.holenSystemProperty("os.name");
         // The -cp part is left out only when both the user name and the OS name match these exact
         // values (case-sensitive); every other combination gets the jar path.
         if (Benutzer.compareTo("devuser") != 0 || Betriebssystem.compareTo("Windows XP") != 0)
            Zeile = Zeile + "-cp " + Futi.getJarPfadundDateiname() + " ";

         Zeile = Zeile + "de.dorrira.jfi.FDir";

         // The separator comes from a user setting and is placed directly before every option
         // code; an empty setting yields bare codes such as "V..." or "DR".
         String Trennzeichen = Futi.getBenutzerWert("Trennzeichen CommandlineParameter");
         String WertInHochkomma = "";

         // A string option is emitted only when it differs from its default, compared
         // case-insensitively, so a value differing from the default only in letter case is left
         // out. The "" + prefix turns a null value into the text "null" instead of throwing.
         if (("" + FDirG.this.fDir.getVerzeichnis()).compareToIgnoreCase(FDirG.this.fDir.getDefault("Verzeichnis", "String")) != 0) {
            // Quotes are added only when a space occurs after the first character; a value that
            // starts with a space (indexOf 0) stays unquoted. The quote wraps the separator and
            // option letter too, e.g. "-VC:\My Dir" when the separator is "-".
            WertInHochkomma = ("" + FDirG.this.fDir.getVerzeichnis()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "V" + FDirG.this.fDir.getVerzeichnis() + WertInHochkomma;
         }

         if (("" + FDirG.this.fDir.getFunktion()).compareToIgnoreCase(FDirG.this.fDir.getDefault("Funktion", "String")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getFunktion()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "F" + FDirG.this.fDir.getFunktion() + WertInHochkomma;
         }

         // Flag options carry no value and are appended whenever the flag is set, with no
         // comparison against a default.
         if (FDirG.this.fDir.isNurTest())
            Zeile = Zeile + " " + Trennzeichen + "DR";
         if (("" + FDirG.this.fDir.getAusgabedatei()).compareToIgnoreCase(FDirG.this.fDir.getDefault("Ausgabedatei", "String")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getAusgabedatei()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "DA" + FDirG.this.fDir.getAusgabedatei() + WertInHochkomma;
         }
         if (("" + FDirG.this.fDir.getCharsetAusgabeDatei()).compareToIgnoreCase(FDirG.this.fDir.getDefault("CharsetAusgabeDatei", "String")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getCharsetAusgabeDatei()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "DC" + FDirG.this.fDir.getCharsetAusgabeDatei() + WertInHochkomma;
         }
         if (("" + FDirG.this.fDir.getDateiListe()).compareToIgnoreCase(FDirG.this.fDir.getDefault("DateiListe", "String")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getDateiListe()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "DL" + FDirG.this.fDir.getDateiListe() + WertInHochkomma;
         }
         if (FDirG.this.fDir.isAusgabeNurInDatei())
            Zeile = Zeile + " " + Trennzeichen + "DN";
         if (FDirG.this.fDir.isAusgabeInTabelle())
            Zeile = Zeile + " " + Trennzeichen + "DW";

         if (("" + FDirG.this.fDir.getDBName()).compareToIgnoreCase(FDirG.this.fDir.getDefault("DBName", "String")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getDBName()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "DB" + FDirG.this.fDir.getDBName() + WertInHochkomma;
         }

         if (("" + FDirG.this.fDir.getTabelle()).compareToIgnoreCase(FDirG.this.fDir.getDefault("Tabelle", "String")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getTabelle()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "DT" + FDirG.this.fDir.getTabelle() + WertInHochkomma;
         }

         if (("" + FDirG.this.fDir.getKopierVerzeichnis()).compareToIgnoreCase(FDirG.this.fDir.getDefault("KopierVerzeichnis", "String")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getKopierVerzeichnis()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "K" + FDirG.this.fDir.getKopierVerzeichnis() + WertInHochkomma;
         }
         if (FDirG.this.fDir.isLeereDateien())
            Zeile = Zeile + " " + Trennzeichen + "QL";
         if (FDirG.this.fDir.isBeimKopierenNichtUeberschrieben())
            Zeile = Zeile + " " + Trennzeichen + "DOW";
         if (FDirG.this.fDir.isNurDirectories())
            Zeile = Zeile + " " + Trennzeichen + "I";
         if (FDirG.this.fDir.isNurBilder())
            Zeile = Zeile + " " + Trennzeichen + "B";
         if (FDirG.this.fDir.isNurVideos())
            Zeile = Zeile + " " + Trennzeichen + "MV";
         if (FDirG.this.fDir.isEndSumme())
            Zeile = Zeile + " " + Trennzeichen + "ES";

         if (("" + FDirG.this.fDir.getAuswahlDatei()).compareToIgnoreCase(FDirG.this.fDir.getDefault("AuswahlDatei", "String")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getAuswahlDatei()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "A" + FDirG.this.fDir.getAuswahlDatei() + WertInHochkomma;
         }
         if (FDirG.this.fDir.isAuswahlDatExclude())
            Zeile = Zeile + " " + Trennzeichen + "ED";
         if (("" + FDirG.this.fDir.getAuswahlVerzeichnis()).compareToIgnoreCase(FDirG.this.fDir.getDefault("AuswahlVerzeichnis", "String")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getAuswahlVerzeichnis()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "C" + FDirG.this.fDir.getAuswahlVerzeichnis() + WertInHochkomma;
         }
         if (FDirG.this.fDir.isAuswahlVerzExclude())
            Zeile = Zeile + " " + Trennzeichen + "EV";

         // Date, time and numeric options are compared as text against getDefault called with the
         // matching type name, so the string form of the getter must match the default's string
         // form exactly (ignoring case) for the option to be skipped.
         if (("" + FDirG.this.fDir.getStichtagAlsDatum()).compareToIgnoreCase(FDirG.this.fDir.getDefault("StichtagAlsDatum", "Date")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getStichtagAlsDatum()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "S" + FDirG.this.fDir.getStichtagAlsDatum() + WertInHochkomma;
         }
         if (("" + FDirG.this.fDir.getStichtagUhrzeitZumDatum()).compareToIgnoreCase(FDirG.this.fDir.getDefault("StichtagUhrzeitZumDatum", "Time")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getStichtagUhrzeitZumDatum()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "U" + FDirG.this.fDir.getStichtagUhrzeitZumDatum() + WertInHochkomma;
         }
         // Numeric values contain no spaces, so the quote check here always yields an empty
         // string; it is kept only to match the other options.
         if (("" + FDirG.this.fDir.getStichtagInTagen()).compareToIgnoreCase(FDirG.this.fDir.getDefault("StichtagInTagen", "int")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getStichtagInTagen()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "T" + FDirG.this.fDir.getStichtagInTagen() + WertInHochkomma;
         }
         if (FDirG.this.fDir.isStichtagVergleichAelter())
            Zeile = Zeile + " " + Trennzeichen + "O";
         if (("" + FDirG.this.fDir.getGroesse()).compareToIgnoreCase(FDirG.this.fDir.getDefault("Groesse", "int")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getGroesse()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "G" + FDirG.this.fDir.getGroesse() + WertInHochkomma;
         }
         if (("" + FDirG.this.fDir.getAnzahlDateienInVerzeichnis()).compareToIgnoreCase(FDirG.this.fDir.getDefault("AnzahlDateienInVerzeichnis", "int")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getAnzahlDateienInVerzeichnis()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "N" + FDirG.this.fDir.getAnzahlDateienInVerzeichnis() + WertInHochkomma;
         }
         if (("" + FDirG.this.fDir.getHardLinkCount()).compareToIgnoreCase(FDirG.this.fDir.getDefault("HardLinkCount", "int")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getHardLinkCount()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "LC" + FDirG.this.fDir.getHardLinkCount() + WertInHochkomma;
         }

         if (("" + FDirG.this.fDir.getTiefe()).compareToIgnoreCase(FDirG.this.fDir.getDefault("Tiefe", "int")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getTiefe()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "X" + FDirG.this.fDir.getTiefe() + WertInHochkomma;
         }

         if (("" + FDirG.this.fDir.getFormat()).compareToIgnoreCase(FDirG.this.fDir.getDefault("Format", "String")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getFormat()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "Y" + FDirG.this.fDir.getFormat() + WertInHochkomma;
         }

         if (("" + FDirG.this.fDir.getMusterFormat()).compareToIgnoreCase(FDirG.this.fDir.getDefault("MusterFormat", "String")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getMusterFormat()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "P" + FDirG.this.fDir.getMusterFormat() + WertInHochkomma;
         }

         if (("" + FDirG.this.fDir.getAuswahlDatumZeitFormat()).compareToIgnoreCase(FDirG.this.fDir.getDefault("AuswahlDatumZeitFormat", "String")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getAuswahlDatumZeitFormat()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "J" + FDirG.this.fDir.getAuswahlDatumZeitFormat() + WertInHochkomma;
         }
         if (FDirG.this.fDir.isHeaderBeiFormat())
            Zeile = Zeile + " " + Trennzeichen + "H";

         if (("" + FDirG.this.fDir.getRenameName()).compareToIgnoreCase(FDirG.this.fDir.getDefault("RenameName", "String")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getRenameName()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "RN" + FDirG.this.fDir.getRenameName() + WertInHochkomma;
         }

         if (("" + FDirG.this.fDir.getRenameTrennzeichen()).compareToIgnoreCase(FDirG.this.fDir.getDefault("RenameTrennzeichen", "String")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getRenameTrennzeichen()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "RT" + FDirG.this.fDir.getRenameTrennzeichen() + WertInHochkomma;
         }

         if (("" + FDirG.this.fDir.getRenameLaengeNummer()).compareToIgnoreCase(FDirG.this.fDir.getDefault("RenameLaengeNummer", "int")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getRenameLaengeNummer()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "RL" + FDirG.this.fDir.getRenameLaengeNummer() + WertInHochkomma;
         }

         if (("" + FDirG.this.fDir.getRenameStart()).compareToIgnoreCase(FDirG.this.fDir.getDefault("RenameStart", "int")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getRenameStart()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "RS" + FDirG.this.fDir.getRenameStart() + WertInHochkomma;
         }

         if (("" + FDirG.this.fDir.getRenameAnzahlDurchlaeufe()).compareToIgnoreCase(FDirG.this.fDir.getDefault("RenameAnzahlDurchlaeufe", "int")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getRenameAnzahlDurchlaeufe()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "RD" + FDirG.this.fDir.getRenameAnzahlDurchlaeufe() + WertInHochkomma;
         }

         // The finished line is written to the protocol first and then put on the clipboard;
         // resetFocus runs last so the form regains focus after the copy.
         FProt.instance().prot(Zeile);
         Futi.instance().copyToClipboard(Zeile);
         FDirG.this.resetFocus();
      }
   }

   /**
    * Holds the settings read by the command-line builder; it is created with the frame, so getters
    * return its initial values until setWerte fills it.
    */
   FDir                fDir    = new FDir();

}

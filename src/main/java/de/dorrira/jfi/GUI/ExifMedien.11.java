package de.dorrira.jfi.GUI;
import de.dorrira.jfi.Uti.FBefehl;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJTable;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;
import java.awt.Dimension;
import java.util.ArrayList;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class ExifMedien extends JFrame {

  void setzenSpaltenbreite() {
    FProt fProt = FProt.instance();
    fProt.prot("Start setze Spaltenbreite, " + getAnzahlFesteSpalten() + " feste Spalten, " + (this.getTable().getColumnModel().getColumnCount() - getAnzahlFesteSpalten()) + " variable Spalten, " + getTagsBreite().length + " Tags", 3);
    // Breite Filename und RelPfad
    this.getTable().getColumnModel().getColumn(getSpaltenNrFilename()).setPreferredWidth(Math.max(20, getSpaltenbreite(getSpaltenNrFilename())));
    // Min, max, width and preferred width are all set to hide the relative path column completely
    // when not recursive; setting only one would leave it resizable. When recursive, the width is
    // at least 20.
    this.getTable().getColumnModel().getColumn(getSpaltenNrRelPfad()).setMinWidth((this.isRekursiv() ? Math.max(20, getSpaltenbreite(getSpaltenNrRelPfad())) : 0));
    this.getTable().getColumnModel().getColumn(getSpaltenNrRelPfad()).setMaxWidth((this.isRekursiv() ? Math.max(20, getSpaltenbreite(getSpaltenNrRelPfad())) : 0));
    this.getTable().getColumnModel().getColumn(getSpaltenNrRelPfad()).setWidth((this.isRekursiv() ? Math.max(20, getSpaltenbreite(getSpaltenNrRelPfad())) : 0));
    this.getTable().getColumnModel().getColumn(getSpaltenNrRelPfad()).setPreferredWidth((this.isRekursiv() ? Math.max(20, getSpaltenbreite(getSpaltenNrRelPfad())) : 0));
    // dann Breite Befehl
    this.getTable().getColumnModel().getColumn(this.getSpaltenNrBefehl()).setPreferredWidth(Math.max(10, this.getSpaltenbreite(this.getSpaltenNrBefehl())));
    fProt.prot(" ==== setze Spaltenbreite Filename auf " + this.getSpaltenbreite(getSpaltenNrFilename()) + ", RelPfad auf " + ((this.isRekursiv() ? this.getSpaltenbreite(getSpaltenNrRelPfad()) : 0)) + ", Befehl auf " + this.getSpaltenbreite(this.getSpaltenNrBefehl()), 3);
    // von vorne nach hinten, je Tag zwei Spalten
    for (int i = getAnzahlFesteSpalten() + 1; i < this.getTable().getColumnModel().getColumnCount() && i < this.getTagsBreite().length * 2 + getAnzahlFesteSpalten() && !(this.getTagsBreite()[(i - getAnzahlFesteSpalten() - 1) / 2] == 0);i += 2) {
      // Spalte i nur beim Aendern zeigen, Spalte i-1 (Wert) beim Aendern ggf. ausblenden
      this.getTable().getColumnModel().getColumn(i).setMinWidth((this.isChangeable() ? this.getTable().getColumnModel().getColumn(0).getMinWidth() : 0));
      this.getTable().getColumnModel().getColumn(i).setMaxWidth((this.isChangeable() ? this.getTable().getColumnModel().getColumn(0).getMaxWidth() : 0));
      this.getTable().getColumnModel().getColumn(i).setWidth((this.isChangeable() ? this.getTable().getColumnModel().getColumn(0).getWidth() : 0));
      this
              .getTable()
              .getColumnModel()
              .getColumn(i - 1)
              .setMinWidth(
                      this.isChangeable() && this.isAtChangeDontShowBothColumns() ? 0 : this
                              .getTable().getColumnModel().getColumn(0).getMinWidth());
      this
              .getTable()
              .getColumnModel()
              .getColumn(i - 1)
              .setMaxWidth(
                      this.isChangeable() && this.isAtChangeDontShowBothColumns() ? 0 : this
                              .getTable().getColumnModel().getColumn(0).getMaxWidth());
      this
              .getTable()
              .getColumnModel()
              .getColumn(i - 1)
              .setWidth(
                      this.isChangeable() && this.isAtChangeDontShowBothColumns() ? 0 : this
                              .getTable().getColumnModel().getColumn(0).getWidth());
      // The loop condition already guarantees this test, so the else branch only runs if that
      // condition changes.
      if (i < this.getTagsBreite().length * 2 + getAnzahlFesteSpalten() && !(this.getTagsBreite()[(i - getAnzahlFesteSpalten() - 1) / 2] == 0)) {
        fProt.prot(" ==== setze Spaltenbreite fuer " + this.getTable().getColumnModel().getColumn(i).getHeaderValue() + ": " + i + " auf " + (this.getTagsBreite()[(i - getAnzahlFesteSpalten() - 1) / 2]) + " und " + (i + 1) + " auf " + (this.isChangeable() ? this.getTagsBreite()[(i - getAnzahlFesteSpalten() - 1) / 2] : 0), 3);
        // When changing with only one column wanted, the value column collapses to 0 and just the
        // change column shows.
        this
                .getTable()
                .getColumnModel()
                .getColumn(i - 1)
                .setPreferredWidth(
                        this.isChangeable() && this.isAtChangeDontShowBothColumns() ? 0 : this
                                .getTagsBreite()[(i - getAnzahlFesteSpalten() - 1) / 2]);
        // The change column gets the tag's width only while the table is changeable, otherwise 0,
        // so it stays hidden.
        this.getTable().getColumnModel().getColumn(i).setPreferredWidth((this.isChangeable() ? this.getTagsBreite()[(i - getAnzahlFesteSpalten() - 1) / 2] : 0));
      } else {
        this.getTable().getColumnModel().getColumn(i).setPreferredWidth((this.isChangeable() ? this.getTable().getColumnModel().getColumn(0).getPreferredWidth() : 0));
        fProt.prot(this.getTagDatei() + " +Spalte: " + i + " nullte Spalte: " + this.getTable().getColumnModel().getColumn(0).getPreferredWidth(), 3);
      }
    }
    fProt.prot(" Ende setze Spaltenbreite", 3);
    // Repaint so the changed widths show at once.
    getTable().repaint ();

  }

  void showBefehle() {
    FProt fProt = FProt.instance();
    fProt.prot("Folgende Befehle sind verfuegbar:");
    String parm = "";
    // One row per command: short form, name, then all further array entries joined with leading
    // spaces as parameters.
    String[][] tab = new String[this.getBefehle().size()][3];
    for (int i = 0; i < this.getBefehle().size(); i++) {
      parm = "";
      // Parameters start at index 2; commands with only two entries get an empty parameter string.
      for (int j = 2; j < this.getBefehle().get(i).length; j++) {
        parm = parm + " " + this.getBefehle().get(i)[j];
      }
      tab[i][0] = this.getBefehle().get(i)[0];
      tab[i][1] = this.getBefehle().get(i)[1];
      tab[i][2] = parm;
      fProt.prot(this.getBefehle().get(i)[0] + "\t" + this.getBefehle().get(i)[1] + "\t" + parm);
    }
    JTable jTable = new JTable(tab, new String[] {
            "Kurz", "Befehl", "Parameter"});
    FJTable fJTable = new FJTable();
    FJTable.setPreferredSizes(jTable);
    fJTable.setColumnRenderer(jTable, this.getContentPane().getFont());
    jTable.getTableHeader().setFont(this.getContentPane().getFont());
    jTable.doLayout();
    JScrollPane scrollPaneTable = new JScrollPane(jTable);
    // The dialog takes 75% of the screen width and 80% of its height.
    scrollPaneTable.setPreferredSize(new Dimension(FGUI.getBildschirmBreite() * 75 / 100,
            FGUI.getBildschirmHoehe() * 80 / 100));
    JOptionPane.showMessageDialog(this.getContentPane(), scrollPaneTable, "Befehle",
            JOptionPane.INFORMATION_MESSAGE);
  }

  /**
   * Erzeugt den Exif-Dump zum selektierten Eintrag, zeigt dieses Ergebnis an
   */
  void showExifDump() {
    FProt fProt = FProt.instance();
    fProt.prot("Font: " + this.getContentPane().getFont(), 30);
    // Falls back to row 0 if the selected row has no file name; if that is also null, nothing is
    // shown.
    Object zelle = this.getTable().getModel().getValueAt(this.getSelRow(), 0);
    if (zelle == null)
      zelle = this.getTable().getModel().getValueAt(0, 0);
    if (zelle != null) {
      String dateiname = zelle.toString();
      // This marker row stands for no real file, so no dump is run for it.
      if (dateiname.compareTo("_ForAllBlankCells") != 0) {
        String relPfad = "";
        if (this.isRekursiv()) {
          zelle = this.getTable().getModel().getValueAt(this.getSelRow(), 1);
          // The relative path is only read in recursive mode; a null cell leaves it empty, so the
          // file is taken from the media directory itself.
          if (zelle != null)
            relPfad = (String) zelle + System.getProperty("file.separator");
        }
        fProt.prot("Exif-Dump: " + relPfad + dateiname + ", Verbose Level: " + this.getExifDumpVerboseLevel() + ", Anzahl Spalten: " + this.getExifDumpAnzahlSpalten());
        String[] metadaten = FString.convertStringArrayFromCharset(FBefehl.aufrufBefehl(
                "exiftool",
                new String[] {
                        "-v" + this.getExifDumpVerboseLevel(),
                        this.getMedienVerzeichnis() + relPfad + dateiname}),
                "UTF-8");
        if (this.isCopyExifTags2Clipboard()) {
          // Inhalt ins Clipboard kopieren
          StringBuilder clipboard = new StringBuilder();
          // Each line is trimmed and ended with a newline before it goes to the clipboard, so the
          // copy shows one dump line per row.
          for (String element : metadaten) {
            clipboard.append(element.trim());
            clipboard.append("\n");
          }
          Futi.instance().copyToClipboard(clipboard.toString());
        }
        // Round-up division so every line gets a cell; the dump is filled column by column.
        // Example: 10 lines and 3 column pairs give 4 rows, line index j*4+i.
        int xTel = (metadaten.length + getExifDumpAnzahlSpalten() - 1) / getExifDumpAnzahlSpalten();
        String[][] tab = new String[xTel][getExifDumpAnzahlSpalten() * 2];
        for (int i = 0; i < xTel; i++)
          for (int j = 0; j < getExifDumpAnzahlSpalten(); j++) {
            // nur dann Eintraege schreiben, wenn dafuer Daten vorliegen
            tab[i][j * 2 + 0] = (j * xTel + i < metadaten.length ? "" + (j * xTel + i + 1) : "");
            tab[i][j * 2 + 1] = (j * xTel + i < metadaten.length ? metadaten[j * xTel + i].trim() : "");
          }
        ArrayList<String> ueberschrift = new ArrayList<String>();
        for (int i = 0; i < getExifDumpAnzahlSpalten(); i++) {
          ueberschrift.add("Zeile");
          ueberschrift.add("Wert");
        }
        JTable jTable = new JTable(tab, FString.arrayListToStringArray(ueberschrift));
        FJTable fJTable = new FJTable();
        FJTable.setPreferredSizes(jTable);
        fJTable.setColumnRenderer(jTable, this.getContentPane().getFont());
        jTable.getTableHeader().setFont(this.getContentPane().getFont());
        jTable.doLayout();
        JScrollPane scrollPaneTable = new JScrollPane(jTable);
        scrollPaneTable.setPreferredSize(new Dimension(FGUI.getBildschirmBreite() * 75 / 100,
                FGUI.getBildschirmHoehe() * 80 / 100));
        JOptionPane.showMessageDialog(this.getContentPane(), scrollPaneTable, "ExifDump von " + dateiname,
                JOptionPane.INFORMATION_MESSAGE);

      } else
        fProt.prot("Keine Datei ausgewaehlt");
    }
  }

  /**
   * Erzeugt anzuzeigende Tags zum selektierten Eintrag, zeigt dieses Ergebnis an
   */
  void showExifTags() {
    FProt.instance().prot("Font: " + this.getContentPane().getFont(), 30);
    Object zelle = this.getTable().getModel().getValueAt(this.getSelRow(), 0);
    if (zelle == null)
      zelle = this.getTable().getModel().getValueAt(0, 0);
    if (zelle != null) {
      ArrayList<String> auswahl = this.getAuswahlTags();
      String dateiname = zelle.toString();
      if (dateiname.compareTo("_ForAllBlankCells") == 0)
        FProt.instance().prot("Keine Datei ausgewaehlt");
      else {
        String relPfad = "";
        if (this.isRekursiv()) {
          zelle = this.getTable().getModel().getValueAt(this.getSelRow(), 1);
          if (zelle != null)
            relPfad = (String) zelle + System.getProperty("file.separator");
        }
        FProt.instance().prot(dateiname + ", Auswahl Exiftags: " + FString.arrayListToString(auswahl), 1);
        JTable jTable;
        String[][] tab;
        // The sorted view needs one exiftool call and three columns; the unsorted view needs a
        // second call for the tag names.
        if (this.isShowExifTagsSorted()) {
          tab = FString.convertStringArrayToTabelle(FString
                  .convertStringArrayFromCharset(FBefehl.aufrufBefehl(
                          "exiftool",
                          // Parameter aus den Benutzerwerten
                          FString.verbindenStringArray(
                                  Futi.getBenutzerWert("ExiftoolParameter").split(" "),
                                  // Auswahl anzuzeigender Tags, Koordinaten mit Vorzeichen, Sprache de,
                                  // Tag Gruppen mit anzeigen, sortiert
                                  FString.verbindenStringArray(
                                          FString.arrayListToStringArray(auswahl),
                                          new String[] {
                                                  "-c",
                                                  "\"%+.8g\"",
                                                  "-lang",
                                                  "de",
                                                  "-G",
                                                  "-sort",
                                                  this.getMedienVerzeichnis()
                                                          + relPfad + dateiname }))),
                  "UTF-8"), 3, "] ", ": ");
          for (int i = 0; i < tab.length; i++) {
            // erstes Zeichen der Gruppe entfernen
            tab[i][0] = tab[i][0].substring(1);
            for (int j = 0; j < 3; j++)
              tab[i][j] = tab[i][j].trim();
          }
          jTable = new JTable(tab, new String[] { "Gruppe", "Tag", "Wert" });
        } else {
          tab = FString
                  .convertStringArrayToTabelle(
                          FString
                                  .convertStringArrayFromCharset(FBefehl.aufrufBefehl(
                                          "exiftool",
                                          // Parameter aus den Benutzerwerten
                                          FString.verbindenStringArray(
                                                  Futi.getBenutzerWert("ExiftoolParameter").split(" "),
                                                  // Auswahl anzuzeigender Tags, Koordinaten mit Vorzeichen, Sprache de,
                                                  // Tag Gruppen mit anzeigen
                                                  FString.verbindenStringArray(
                                                          FString.arrayListToStringArray(auswahl),
                                                          new String[] {
                                                                  "-c",
                                                                  "\"%+.8g\"",
                                                                  "-lang",
                                                                  "de",
                                                                  "-G",
                                                                  this.getMedienVerzeichnis()
                                                                          + relPfad + dateiname }))),
                                  "UTF-8"), 4, "] ", ": ");
          // Second call with -s yields short tag names. It uses the same tags, file and order as
          // the first, so row i of both tables must match; the language option is left out because
          // tag names are not translated.
          String[][] tabz = FString
                  .convertStringArrayToTabelle(
                          FString
                                  .convertStringArrayFromCharset(FBefehl.aufrufBefehl(
                                          "exiftool",
                                          // zweiter Aufruf fuer die Tag-Namen
                                          FString.verbindenStringArray(
                                                  Futi.getBenutzerWert("ExiftoolParameter").split(" "),
                                                  // Auswahl anzuzeigender Tags, Kurzform (Tag-Namen),
                                                  // Koordinaten mit Vorzeichen, Tag Gruppen mit anzeigen
                                                  FString.verbindenStringArray(
                                                          FString.arrayListToStringArray(auswahl),
                                                          new String[] { "-s",
                                                                  "-c",
                                                                  "\"%+.8g\"",
                                                                  "-G",
                                                                  this.getMedienVerzeichnis()
                                                                          + relPfad + dateiname }))),
                                  "UTF-8"), 3, "] ", ": ");
          for (int i = 0; i < tab.length; i++) {
            // erstes Zeichen der Gruppe entfernen
            tab[i][0] = tab[i][0].substring(1);
            for (int j = 0; j < 3; j++)
              tab[i][j] = tab[i][j].trim();
            // Relies on tabz having at least as many rows as tab; fewer rows would throw an
            // out-of-bounds error.
            tab[i][3] = tabz[i][1].trim();
          }
          // 4 Spalten, um die Namen der Tags zu zeigen
          jTable = new JTable(tab, new String[] { "Gruppe", "Tag", "Wert", "TagName" });
        }
        FJTable fJTable = new FJTable();
        FJTable.setPreferredSizes(jTable);
        fJTable.setColumnRenderer(jTable, this.getContentPane().getFont());
        jTable.getTableHeader().setFont(this.getContentPane().getFont());
        jTable.doLayout();
        if (this.isCopyExifTags2Clipboard()) {
          // nun Eintraege ins Clipboard kopieren
          StringBuilder clipboard = new StringBuilder();
          // The header row and every data row end with a tab, and each row ends with a newline.
          for (int j = 0; j < jTable.getColumnCount(); j++)
            clipboard.append(jTable.getColumnName(j) + "\t");
          clipboard.append("\n");
          for (int i = 0; i < jTable.getRowCount(); i++) {
            for (int j = 0; j < jTable.getColumnCount(); j++)
              clipboard.append(((String) jTable.getValueAt(i, j)) + "\t");
            clipboard.append("\n");
          }
          Futi.instance().copyToClipboard(clipboard.toString());
        }
        JScrollPane scrollPaneTable = new JScrollPane(jTable);
        scrollPaneTable.setPreferredSize(new Dimension(FGUI.getBildschirmBreite() * 75 / 100,
                FGUI.getBildschirmHoehe() * 80 / 100));
        JOptionPane.showMessageDialog(this.getContentPane(), scrollPaneTable, "ExifTags von " + dateiname,
                JOptionPane.INFORMATION_MESSAGE);
      }
    }
  }

  /**
   * Schaltet die Anzeige nur der Quelle fuer Beschreibung und Orte aus
   */
  void showSourceOnlyOff() {
    this.setShowBeschreibungSourceOnly(false);
    this.setShowOrteSourceOnly(false);
  }

}

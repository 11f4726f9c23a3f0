/*
 * A Swing window that lists exiftool metadata of media files in a sortable table, with a preview
 * image and a text area below it in nested split panes. Components are built lazily by their
 * getters, so the first call wires everything up and later calls return the same instance.
 * Selecting a row stores its model index in SelRow, and the path getters read the relative
 * directory from that row. getPreview uses the path to have exiftool extract an embedded preview
 * next to the medium, falling back to ImageMagick for JPGs. getTagNames asks exiftool for all tag
 * names in a directory and orders them by group to form the column set.
 */
package de.dorrira.jfi.GUI;
import de.dorrira.jfi.Uti.FBefehl;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FQuickSort;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.ArrayList;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableRowSorter;

public class ExifMedien extends JFrame {
  String                                 Sonderfunktion1  = "bk";
  int                                    Sonderfunktion   = 0;
  String                                 Sonderfunktion2  = "ok";

  /**
   * Concatenated in getPfadAusTable with no separator in between, so the value must already end
   * with one for the joined path to be valid.
   */
  private String                         MedienVerzeichnis                 = null;
  private String                         TagDatei                          = null;
  String[]                               Tags;
  private int[]                          TagsBreite;
  /**
   * Rows of cell values; getSpaltenbreite casts each non-null cell of a measured column to String,
   * so those cells must be Strings.
   */
  private Object[][]                     TableData;

  private JLabel                         PreviewLabel                      = null;
  private JScrollPane                    ScrollPaneTabelle                 = null;
  private JSplitPane                     SplitPane                         = null;

  private TagDateiAL                     TagDateiAL                        = null;

  private int                            Spalten                           = 0;

  /**
   * When greater than zero, getTagNames passes "-fast" plus this number to exiftool, e.g. 2 gives
   * "-fast2".
   */
  private int                            ExiftoolFast                      = 0;

  /**
   * Cached on first use from the table's font, so calling getMetrics also creates the table if
   * needed.
   */
  FontMetrics                            metrics                           = null;

  private JTable                         Table                             = null;
  private JSplitPane                     SplitPaneInfoText                 = null;
  private JSplitPane                     SplitPaneBildText                 = null;
  TabellenModel                          TabellenModel                     = null;
  /**
   * Final and returned by reference from getExifStatements, so every caller works on this one
   * list.
   */
  final ArrayList<String>                ExifStatements                    = new ArrayList<String>();
  /**
   * Model index, not view index, of the selected row; it stays 0 until a row is selected.
   */
  private int                            SelRow                            = 0;
  

  private MedienVerzeichnisAL            MedienVerzeichnisAL               = null;

  private JLabel                         SplashBildLabel                   = null;

  class PreviewPCL implements PropertyChangeListener {
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
    }
  }  
  /**
   * Installed in getTable as the default renderer for Number columns, so numeric cells are
   * right-aligned.
   */
  class TabellenRenderer extends DefaultTableCellRenderer {
    private static final long  serialVersionUID        = 1L;

    public TabellenRenderer() {
      setHorizontalAlignment(JLabel.RIGHT);
      setHorizontalTextPosition(JLabel.RIGHT);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {

      return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
    }
  }
  class TableLSL implements ListSelectionListener {
    @Override
    public void valueChanged(ListSelectionEvent evt) {
      // Intermediate events while the user drags the selection are skipped; only the final
      // selection is stored.
      if (!evt.getValueIsAdjusting()) {
        final ListSelectionModel lsm = (ListSelectionModel) evt.getSource();
        if (!lsm.isSelectionEmpty()) {
          // The row sorter can reorder rows, so the view index is converted to a model index
          // before it is stored. An empty selection leaves SelRow unchanged.
          setSelRow(getTable().convertRowIndexToModel(lsm.getMinSelectionIndex()));
        }
      }

    }
  }

  ArrayList<String> getExifStatements() {
    return ExifStatements;
  }

  int getExiftoolFast() {
    return ExiftoolFast;
  }
  String getMedienVerzeichnis() {
    return MedienVerzeichnis;
  }
  private MedienVerzeichnisAL getMedienVerzeichnisAL() {
    if (MedienVerzeichnisAL == null) {
      MedienVerzeichnisAL = new MedienVerzeichnisAL();
    }
    return MedienVerzeichnisAL;
  }
  private FontMetrics getMetrics() {
    if (metrics == null) {
      metrics = getTable().getFontMetrics(getTable().getFont());
    }
    return metrics;
  }
  /**
   * For example, directory "/fotos/" and a path cell "urlaub" give "/fotos/urlaub/".
   */
  private String getPfadAusTable() {
    return getMedienVerzeichnis() + getRelPfadAusTable();
  }
  private boolean getPreview(String mediumName, String thumbnailName) {
    return getPreview(mediumName, thumbnailName, true);
  }
  /**
   * Any old thumbnail is deleted first so that the existence check at the end reflects only this
   * run. exiftool writes the binary value of one tag to the thumbnail path: ThumbnailImage or
   * PreviewImageBig when a big preview is wanted, depending on
   * isThumbnailImageContainsSmallThumbnail, otherwise PreviewImageSmall.
   */
  private boolean getPreview(String mediumName, String thumbnailName, boolean previewImageBig) {
    FDatei.deleteFileIfExists(getPfadAusTable(), thumbnailName);
    FBefehl.aufrufBefehl(
        "exiftool",
        FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), new String[] {
            "-a",
            "-b",
            "-W!",
            getPfadAusTable() + thumbnailName,
            previewImageBig ? isThumbnailImageContainsSmallThumbnail() ? "-ThumbnailImage" : "-PreviewImageBig" : "-PreviewImageSmall",
                getPfadAusTable() + mediumName }));
    File previewFile = new File(getPfadAusTable(), thumbnailName);
    // Fallback runs only when no preview came out, a big one was wanted, the name ends in .JPG in
    // any case, and auto-creation is enabled. ImageMagick shrinks the image to fit 160x160 without
    // enlarging it, then exiftool embeds that file as ThumbnailImage in the medium.
    if (!previewFile.exists() && previewImageBig && mediumName.toUpperCase().endsWith(".JPG") && isJPGAutoCreatePreview()) {
      FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"), new String[] {
          getPfadAusTable() + mediumName,
          "-thumbnail",
          "160x160>",
          getPfadAusTable() + thumbnailName }, 2);
      FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), new String[] {
          "-thumbnailimage<=" + getPfadAusTable() + thumbnailName, getPfadAusTable() + mediumName }), 2);
      FProt.instance().prot("Preview fuer " + mediumName + " wurde automatisch erstellt");
    }
    // Checked again because the fallback may have created the file after the first check.
    previewFile = new File(getPfadAusTable(), thumbnailName);
    return previewFile.exists();
  }
  /**
   * On first creation it also calls getAndResizePreview so the label starts with an image.
   */
  JLabel getPreviewLabel() {
    if (PreviewLabel == null) {
      PreviewLabel = new JLabel("", null, SwingConstants.CENTER);
      PreviewLabel.setMinimumSize(new Dimension(50, 50));
      PropertyChangeListener previewPCL = new PreviewPCL();
      PreviewLabel.addPropertyChangeListener(previewPCL);
      getAndResizePreview();
    }
    return PreviewLabel;
  }
  /**
   * Reads column 1 of the model at max(1, SelRow), so a selection of row 0 reads row 1. A null
   * cell also falls back to row 1. An empty cell gives "", meaning the media directory itself.
   * Otherwise the platform separator is appended, e.g. "urlaub" becomes "urlaub/" on Unix.
   */
  String getRelPfadAusTable() {
    String relPfad = "";
    Object zelle = getTable().getModel().getValueAt(Math.max(1, getSelRow()), getSpaltenNrRelPfad());
    if (zelle == null) {
      zelle = getTable().getModel().getValueAt(1, getSpaltenNrRelPfad());
    }
    if (zelle != null) {
      relPfad = zelle.toString().length() == 0 ? "" : zelle.toString() + System.getProperty("file.separator");
    }
    return relPfad;
  }
  JScrollPane getScrollPaneTabelle() {
    if (ScrollPaneTabelle == null) {
      ScrollPaneTabelle = new JScrollPane(getTable());
    }
    return ScrollPaneTabelle;
  }
  int getSelRow() {
    return SelRow;
  }
  private int getSonderfunktion() {
    return Sonderfunktion;
  }
  String getSonderfunktion1() {
    return Sonderfunktion1;
  }
  String getSonderfunktion2() {
    return Sonderfunktion2;
  }
  private int getSpalten() {
    return Spalten;
  }
  /**
   * The width is the larger of the title widths at spaltenNr and spaltenNr+1, raised to the widest
   * non-null cell in that column, plus 8 pixels of padding. For example, titles of 40 and 55 px
   * and a longest cell of 70 px give 78. It returns 0 when there is no data, the first row is
   * null, or the column is out of range.
   */
  int getSpaltenbreite(int spaltenNr) {
    int spalteBreite = 0;
    if (getTableData() != null && getTableData()[0] != null && spaltenNr < getTableData()[0].length) {
      // Breite der Ueberschrift
      spalteBreite = Math.max(getMetrics().stringWidth(getTitles()[spaltenNr]), getMetrics().stringWidth(getTitles()[spaltenNr + 1]));

      for (int i = 0; i < getTableData().length; i++) {
        if (getTableData()[i][spaltenNr] != null) {
          spalteBreite = Math.max(spalteBreite, getMetrics().stringWidth((String) getTableData()[i][spaltenNr]));
        }
      }
      spalteBreite += 8;
    }
    return spalteBreite;
  }

  /**
   * Fixed model columns: 0 holds the file name, 1 the relative path and 2 the command.
   */
  int getSpaltenNrBefehl() {
    return 2;
  }

  int getSpaltenNrFilename() {
    return 0;
  }

  int getSpaltenNrRelPfad() {
    return 1;
  }
  JLabel getSplashBildLabel() {
    if (SplashBildLabel == null) {
      SplashBildLabel = new JLabel("", null, SwingConstants.CENTER);
      SplashBildLabel.setMinimumSize(new Dimension(50, 50));
      PropertyChangeListener previewPCL = new PreviewPCL();
      SplashBildLabel.addPropertyChangeListener(previewPCL);
      getAndResizePreview();
    }
    return SplashBildLabel;
  }
  /**
   * Table above, image and text below. The stored divider value has colon-separated parts: part 0
   * is used here, part 1 in getSplitPaneBildText and part 2 in getSplitPaneInfoText; for example
   * "300:200:150". A missing or unparsable part throws, the exception is swallowed, and the value
   * stays -1, so only positive values are applied.
   */
  JSplitPane getSplitPane() {
    if (SplitPane == null) {
      SplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, getScrollPaneTabelle(), getSplitPaneBildText());
      int dividerlocation = -1;
      try {
        String divString = Futi.instance().restoreField1Wert(Futi.getClassName(this), "Dividerlokation").split(":")[0];
        dividerlocation = Integer.parseInt(divString);
      } catch (Exception ex) {
      }
      if (dividerlocation > 0) {
        SplitPane.setDividerLocation(dividerlocation);
      }
    }
    return SplitPane;
  }
  JSplitPane getSplitPaneBildText() {
    if (SplitPaneBildText == null) {
      getTextausgabe().setMinimumSize(new Dimension(20, 20));
      // getBild on the left, and on the right the split holding the preview label and the text
      // output.
      SplitPaneBildText = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, getBild(), getSplitPaneInfoText());
      int dividerlocation = -1;
      try {
        String divString = Futi.instance().restoreField1Wert(Futi.getClassName(this), "Dividerlokation").split(":")[1];
        dividerlocation = Integer.parseInt(divString);
      } catch (Exception ex) {
      }
      if (dividerlocation > 0) {
        SplitPaneBildText.setDividerLocation(dividerlocation);
      }
      SplitPaneBildText.setEnabled(true);
    }
    return SplitPaneBildText;
  }
  JSplitPane getSplitPaneInfoText() {
    if (SplitPaneInfoText == null) {
      getTextausgabe().setMinimumSize(new Dimension(20, 20));
      SplitPaneInfoText = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, getPreviewLabel(), getTextausgabe());
      int dividerlocation = -1;
      try {
        String divString = Futi.instance().restoreField1Wert(Futi.getClassName(this), "Dividerlokation").split(":")[2];
        dividerlocation = Integer.parseInt(divString);
      } catch (Exception ex) {
      }
      if (dividerlocation > 0) {
        SplitPaneInfoText.setDividerLocation(dividerlocation);
      }
      SplitPaneInfoText.setEnabled(true);
    }
    return SplitPaneInfoText;
  }
  TabellenModel getTabellenModel() {
    if (TabellenModel == null) {
      TabellenModel = new TabellenModel();
    }
    return TabellenModel;
  }
  JTable getTable() {
    if (Table == null) {
      Table = new JTable(getTabellenModel());
      Table.setRowSorter(new TableRowSorter<TabellenModel>(getTabellenModel()));
      // With auto-resize off, columns keep the widths they are given and the scroll pane scrolls
      // sideways; allowing both row and column selection enables single-cell selection.
      Table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      Table.setRowSelectionAllowed(true);
      Table.setColumnSelectionAllowed(true);
      Table.setDefaultRenderer(Number.class, new TabellenRenderer());
      ListSelectionListener tableLSL = new TableLSL();
      Table.getSelectionModel().addListSelectionListener(tableLSL);
      Table.setFont(getContentPane().getFont());
    }
    return Table;
  }
  Object[][] getTableData() {
    return TableData;
  }
  String getTagDatei() {
    return TagDatei;
  }
  private TagDateiAL getTagDateiAL() {
    if (TagDateiAL == null) {
      TagDateiAL = new TagDateiAL();
    }
    return TagDateiAL;
  }

  /**
   * exiftool is called with the user parameters, the chosen tags, the media selection, the
   * optional fast flag, -s for short tag names, -G for group names, -r when recursive, and the
   * directory last.
   */
  String[] getTagNames(String dir) {
    final FGUI fGUI = FGUI.instance();
    String[] tagnames = new String[] { "-directory" };

    fGUI.showSplashMeldung("Java-App ExifMedien: >" + dir + (isRekursiv() ? " (mit Unterverzeichnissen)" : "") + "< Namen der Exiftags fuer " + (isUseAllTags() ? "alle Dateien" : "Medien") + " werden geladen");
    String[][] tags = FString.convertStringArrayToTabelle(FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.verbindenStringArray(FString.arrayListToStringArray(getAuswahlTags()), FString.verbindenStringArray(getAuswahlMedien(), new String[] { getExiftoolFast() > 0 ? "-fast" + getExiftoolFast() : "", "-s", "-G", isRekursiv() ? "-r" : "", dir })))), 2, "] ", ": ");
    fGUI.deleteSplashMeldung();

    ArrayList<String> fileTags = new ArrayList<String>();
    ArrayList<String> exifTags = new ArrayList<String>();
    ArrayList<String> compositeTags = new ArrayList<String>();
    ArrayList<String> makerNotesTags = new ArrayList<String>();
    ArrayList<String> quickTimeTags = new ArrayList<String>();
    ArrayList<String> xmpTags = new ArrayList<String>();
    ArrayList<String> iptcTags = new ArrayList<String>();
    ArrayList<String> restlicheTags = new ArrayList<String>();
    // Each row has the bracketed group in column 0 and the tag in column 1; for example "[EXIF"
    // and "ISO " give group "EXIF" and "-EXIF:ISO". Groups are matched ignoring case, so "EXIF"
    // lands in exifTags.
    for (String[] tag : tags) {
      String groupName = tag[0].substring(1).trim();
      String tagName = "-" + groupName + ":" + tag[1].trim();
      if (groupName.compareToIgnoreCase("File") == 0) {
        fileTags.add(tagName);
      } else if (groupName.compareToIgnoreCase("Exif") == 0) {
        exifTags.add(tagName);
      } else if (groupName.compareToIgnoreCase("Composite") == 0) {
        compositeTags.add(tagName);
      } else if (groupName.compareToIgnoreCase("MakerNotes") == 0) {
        makerNotesTags.add(tagName);
      } else if (groupName.compareToIgnoreCase("QuickTime") == 0) {
        quickTimeTags.add(tagName);
      } else if (groupName.compareToIgnoreCase("XMP") == 0) {
        xmpTags.add(tagName);
      } else if (groupName.compareToIgnoreCase("IPTC") == 0) {
        iptcTags.add(tagName);
      } else {
        restlicheTags.add(tagName);
      }
    }
    // Every file reports the same tags, so each group is deduplicated and then sorted. Groups are
    // joined in this order: File, Exif, Composite, MakerNotes, QuickTime, XMP, IPTC, then all
    // others. The initial "-directory" value is replaced here.
    tagnames = FQuickSort.instance().quickSort(FString.deleteDoppelte(FString.arrayListToStringArray(fileTags)));
    // Filename und Directory rausnehmen
    tagnames = FString.deleteStringFromArray(tagnames, "-File:Filename", true);
    tagnames = FString.deleteStringFromArray(tagnames, "-File:Directory", true);
    
    tagnames = FString.verbindenStringArray(tagnames, FQuickSort.instance().quickSort(FString.deleteDoppelte(FString.arrayListToStringArray(exifTags))));
    tagnames = FString.verbindenStringArray(tagnames, FQuickSort.instance().quickSort(FString.deleteDoppelte(FString.arrayListToStringArray(compositeTags))));
    tagnames = FString.verbindenStringArray(tagnames, FQuickSort.instance().quickSort(FString.deleteDoppelte(FString.arrayListToStringArray(makerNotesTags))));
    tagnames = FString.verbindenStringArray(tagnames, FQuickSort.instance().quickSort(FString.deleteDoppelte(FString.arrayListToStringArray(quickTimeTags))));
    tagnames = FString.verbindenStringArray(tagnames, FQuickSort.instance().quickSort(FString.deleteDoppelte(FString.arrayListToStringArray(xmpTags))));
    tagnames = FString.verbindenStringArray(tagnames, FQuickSort.instance().quickSort(FString.deleteDoppelte(FString.arrayListToStringArray(iptcTags))));
    tagnames = FString.verbindenStringArray(tagnames, FQuickSort.instance().quickSort(FString.deleteDoppelte(FString.arrayListToStringArray(restlicheTags))));
    FProt.instance().prot(tagnames,2);
    return tagnames;
  }

  String[] getTags() {
    return Tags;
  }
  int[] getTagsBreite() {
    return TagsBreite;
  }

}

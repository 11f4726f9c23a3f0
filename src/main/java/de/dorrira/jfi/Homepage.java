/*
 * Builds a framed static HTML site from a plain-text structure file and the folders it names.
 * fuellenStrukturtabellen reads the structure into four parallel three-level tables. run then
 * writes the top menu, creates the frameset and content page if they are absent, and writes one
 * menu page per table entry in that entry's own folder. The schreibenEbene…Expand methods nest
 * through the levels: they draw sibling rows with schreibenBaum and the expanded entry's contents
 * with schreibenBlaetter, whose lists come from erstellenListe, which may also generate image
 * files. Field values come from FParam's parameter table and must be loaded through
 * setWerteAusArgTab before run.
 */
package de.dorrira.jfi;

import de.dorrira.jfi.Uti.FBild;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FQuickSort;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Every generating method reads the same instance state: the settings loaded from ArgTab, the
 * fixed names and markers below, and the structure tables filled by fuellenStrukturtabellen. The
 * tables must therefore be filled before any menu or list method indexes them.
 */
public class Homepage {
    /**
     * Root output folder; all generated folders and menu pages are created beneath it, and an
     * empty value makes run do nothing.
     */
    private String Verzeichnis;
    /**
     * Path of the structure file read by fuellenStrukturtabellen; an empty value also makes run
     * skip all work.
     */
    private String Datei;
    /**
     * Pixel width of one indent or symbol cell, used in every width calculation of the menu
     * tables.
     */
    private final int BreiteSteuerung = 10;
    /**
     * Pixel width of the text column; the frameset's menu column is this value plus 40.
     */
    private int BreiteText;
    /**
     * Target width passed to FBild when originals are rescaled because PruefenBildgroesse is set.
     */
    private int BreiteBilder;
    /**
     * Name of the file inside a folder whose lines give the entries for reference ('v') and link
     * ('l') nodes.
     */
    private String NameVerweisDateien;
    private boolean PruefenBildgroesse;
    private boolean AlsHomepage;
    private boolean KeinBackupOriginalbild;
    /**
     * When set, existing slide images are regenerated; the next flag does the same for existing
     * index thumbnails.
     */
    private boolean NeueDias;
    private boolean NeueIndexbilder;
    private final boolean SetzenWerteInGUInachRun = false;
    private String Schriftart;
    private int Schriftgroesse;
    private int Breite;
    private int Hoehe;
    private int DiaBreite;
    private int DiaHoehe;
    /**
     * Passed to FBild only for slide images; the calls that scale originals and thumbnails pass -1
     * instead.
     */
    private int ProzentRahmen;
    private int IndexBreite;
    private int IndexHoehe;
    /**
     * Only files ending in this extension are treated as images; the fixed four-character cuts in
     * schreibenBlaetter match its length plus the dot.
     */
    private final String BilderExtent = "jpg";
    /**
     * Extensions accepted as pages; the first one also forms the three fixed page names below.
     */
    private final String[] SeitenExtent = { "htm", "html", "pdf" };
    /**
     * Menu page written into the root and into each entry folder; it is excluded from page lists.
     */
    private final String MenueName = "Menue." + this.SeitenExtent[0];
    /**
     * Content frame page: in the root it is written empty only if missing, and in an entry folder
     * it is overwritten for image and reference nodes.
     */
    private final String DatenName = "Daten." + this.SeitenExtent[0];
    /**
     * Frameset page written into the root only when absent; non-root menus link back to it with
     * target _top.
     */
    private final String IndexName = "Index." + this.SeitenExtent[0];
    /**
     * Root-relative symbol paths; callers prefix a Rueckwaerts entry so they resolve from any
     * depth.
     */
    private final String PlusName = "Symbole/Plus.gif";
    private final String MinusName = "Symbole/Minus.gif";
    /**
     * Relative prefix indexed by how many folders to climb: index n holds n copies of ../, so
     * entries 0 to 3 cover the root and all three levels.
     */
    private final String[] Rueckwaerts = { "", "../", "../../", "../../../" };
    /**
     * Indent for log lines, indexed by level minus one.
     */
    private final String[] Blank = { "", " ", "  ", "   " };
    /**
     * Entry n holds n empty cells of BreiteSteuerung width; they are placed before a row's own
     * cells to indent it to column n+1.
     */
    private final String[] Spalte = { "", "<td width=\"" + BreiteSteuerung + "\">&nbsp;</td>", "<td width=\"" + BreiteSteuerung + "\">&nbsp;</td><td width=\"" + BreiteSteuerung + "\">&nbsp;</td>", "<td width=\"" + BreiteSteuerung + "\">&nbsp;</td><td width=\"" + BreiteSteuerung + "\">&nbsp;</td><td width=\"" + BreiteSteuerung + "\">&nbsp;</td>" };
    private final String HintergrundName = "Symbole/Hintergrund.jpg";
    /**
     * Markers handed to FDatei.renameDateien, DiaOrig together with DiaSuffix and IndexOrig
     * together with SmallSuffix; generated slides end in _dia.jpg and thumbnails in _small.jpg.
     */
    private final String DiaOrig = ".jpg_t";
    private final String DiaSuffix = "_dia";
    private final String IndexOrig = "~1";
    private final String SmallSuffix = "_small";
    /**
     * Anchor name placed on the current entry of a menu; '+' links add #Aufsetzpunkt so the opened
     * menu scrolls to that entry.
     */
    private final String Aufsetzpunkt = "Aufsetzpunkt";
    /**
     * Entry kinds read from the first character of each structure line: images, pages, references,
     * links and folders. ArtMenue is not a line kind; it selects the menu layout in schreibenKopf
     * and schreibenFuss.
     */
    private final char ArtBilder = 'b';
    private final char ArtSeiten = 's';
    private final char ArtVerweis = 'v';
    private final char ArtLink = 'l';
    private final char ArtVerzeichnis = 'd';
    private final char ArtMenue = 'm';
    /**
     * Table sizes per level, each one more than the highest count seen, because index 0 of every
     * level is reserved for the parent node itself.
     */
    private int Max_1;
    private int Max_2;
    private int Max_3;

    /**
     * Parallel tables indexed [level-1 number][level-2 number][level-3 number]. A level-1 entry
     * sits at [n][0][0], a level-2 entry at [n][m][0] and a level-3 entry at [n][m][k]. Cells
     * never filled keep Art '\0', which the loops use as their end marker.
     */
    private String[][][] Titel;
    private String[][][] Punkt;
    private char[][][] Art;
    private int[][][] Ebene;
    /**
     * Working parameter table after command-line values are applied; ArgTabDefault keeps the
     * stored values for help output.
     */
    private String[][] ArgTab;
    private final String[][] ArgTabDefault;
    private final String Stand = "1.6.2009";

    /**
     * Reads the parameters stored under the class's simple name, registers them with FParam, keeps
     * a default copy and loads every field at once, so the instance is ready for run.
     */
    public Homepage() {
        String[][] Tab = FParam.readParameter(this.getClass().getSimpleName());
        ArgTab = FParam.instance().setArgTab(Tab);
        ArgTabDefault = FParam.copyArgTab(Tab);
        setWerteAusArgTab();
    }

    /**
     * Applies the command-line arguments on top of the stored parameters but does not load the
     * fields. main calls setWerteAusArgTab afterwards, and any other caller must do the same
     * before run.
     */
    public Homepage (String[] args ) {
        String[][] Tab = FParam.readParameter(this.getClass().getSimpleName());
        ArgTab = FParam.instance().setArgTab(Tab);
	// The default copy is taken before the arguments are applied, so it keeps the stored values.
	ArgTabDefault = FParam.copyArgTab(ArgTab);
        ArgTab = FParam.pruefenUndSpeichernParameter (args, ArgTab);
    }

    /**
     * Writes the top frameset page: a left column of BreiteText plus 40 pixels holds the menu
     * frame, and the right column holds the content frame. With BreiteText 150 the column list is
     * "190,*". The frame names Menue and Daten are the targets used by all menu links. A write
     * error is logged and leaves the rest of the page unwritten; the caller closes the writer.
     */
    public void erstellenIndexSeite(BufferedWriter HtmlDatei){
        FProt fProt = FProt.instance();
	    try {
			HtmlDatei.write("<html>");
			HtmlDatei.write(System.getProperty("line.separator"));
			HtmlDatei.write("<head>");
			HtmlDatei.write(System.getProperty("line.separator"));
			HtmlDatei.write("<meta http-equiv=\"Content-Type\"");
			HtmlDatei.write(System.getProperty("line.separator"));
			HtmlDatei.write("content=\"text/html; charset=iso-8859-1\">");
			HtmlDatei.write(System.getProperty("line.separator"));
			HtmlDatei.write("<meta name=\"GENERATOR\" content=\"Java-Applikation java by M.Mustermann\">");
			HtmlDatei.write(System.getProperty("line.separator"));
			HtmlDatei.write("<title>Homepage von Erika und Max Mustermann</title>");
			HtmlDatei.write(System.getProperty("line.separator"));
			HtmlDatei.write("</head>");
			HtmlDatei.write(System.getProperty("line.separator"));
			HtmlDatei.write("<frameset cols=\"" + (getBreiteText() + 40) + ",*\" frameborder=\"NO\" border=\"0\" framespacing=\"0\">");
			HtmlDatei.write(System.getProperty("line.separator"));
			HtmlDatei.write("<frame src=\"" + getMenueName() + "\" name=\"Menue\" frameborder=\"NO\">");
			HtmlDatei.write(System.getProperty("line.separator"));
			HtmlDatei.write("<frame src=\"" + getDatenName() + "\" name=\"Daten\" frameborder=\"NO\">");
			HtmlDatei.write(System.getProperty("line.separator"));
			HtmlDatei.write("</frameset>");
			HtmlDatei.write(System.getProperty("line.separator"));
			HtmlDatei.write("<body>");
			HtmlDatei.write(System.getProperty("line.separator"));
			HtmlDatei.write("</body>");
			HtmlDatei.write(System.getProperty("line.separator"));
			HtmlDatei.write("</html>");
			HtmlDatei.write(System.getProperty("line.separator"));
		} catch (IOException e) {
            fProt.prot("IO-Exception in erstellenIndexSeite bei " + e.getMessage());
		}
	}

    /**
     * Returns the file names to show under a node of kind aArt in folder Dir. Images and pages
     * come from the sorted folder listing; references and links come from the lines of the
     * reference file. For images and references it also creates missing slide and thumbnail files,
     * so it writes into Dir before returning. A missing reference file yields an empty array.
     */
    public String[] erstellenListe(File Dir, char aArt) {

        FProt fProt = FProt.instance();
        FQuickSort fQuickSort = FQuickSort.instance();
        FBild fBild = FBild.instance();
        String[] Liste = null;
        String[] file = {};
	    FFile WorkDatei = null;
	    File CheckDia = null;
	    File CheckIndex = null;
        ArrayList<String> Dateien = new ArrayList<String>();
        String DateiName;

        // Both rename calls run before the folder is read, so whatever they rename appears under
        // its new name in the listing and in the existence checks below.
        FDatei.renameDateien(Dir.toString(), getBilderExtent(), getDiaOrig(), getDiaSuffix(), 0, false );
        FDatei.renameDateien(Dir.toString(), getBilderExtent(), getIndexOrig(), getSmallSuffix(), 0, false );

        // References and links take their entries from the lines of the reference file in Dir, not
        // from the folder contents.
        if (aArt == getArtVerweis() || aArt == getArtLink() ) {
            FFile Verweise = new FFile(Dir, getNameVerweisDateien());
            if (!Verweise.exists()) {
                fProt.prot("VerweisDatei >" + Verweise.getName() + "< nicht vorhanden!");
            } else {
                file = Verweise.inhaltToStringArray();
            }
        } else {
            // Other kinds list the folder and sort it with FQuickSort before filtering.
            file = Dir.list();
            file = fQuickSort.quickSort(file, true, true);
        }
        fProt.prot("Dateien vor Pruefung",2);
        fProt.prot(file,2);
        for (int i = 0; i < file.length; i++) {
            if (aArt == getArtBilder() || aArt == getArtVerweis()) {
                // Accepts only originals: a name must end in .jpg but not in _small.jpg, _dia.jpg
                // or .jpg.jpg, so generated files and double-extension names are never processed
                // as sources.
                if (file[i].endsWith("." + getBilderExtent())
                        && !file[i].endsWith("_small." + getBilderExtent())
                        && !file[i].endsWith("_dia." + getBilderExtent())
                        && !file[i].endsWith("." + getBilderExtent() + "." + getBilderExtent())) {
                    DateiName = Dir + System.getProperty("file.separator") + file[i];
                    WorkDatei = new FFile(DateiName);
                    // Derives the slide name by cutting the dot and extension and appending
                    // _dia.jpg, so Bild1.jpg becomes Bild1_dia.jpg in Dir; the thumbnail name
                    // below becomes Bild1_small.jpg.
                    String CheckDiaName = Dir + System.getProperty("file.separator")
                            + file[i].substring(0, file[i].length() -
                                                    (1 + getBilderExtent().length()))
                            + getDiaSuffix() + "." + getBilderExtent();
                    CheckDia = new File(CheckDiaName);
                    String CheckIndexName = Dir + System.getProperty("file.separator")
                            + file[i].substring(0, file[i].length() -
                                                    (1 + getBilderExtent().length()))
                            + getSmallSuffix() + "." + getBilderExtent();
                    CheckIndex = new File(CheckIndexName);
                    // Rescales the original onto itself to BreiteBilder by Hoehe. Like the other
                    // two FBild calls, it passes the inverse of KeinBackupOriginalbild as the last
                    // argument.
                    if (isPruefenBildgroesse()) {
                        fBild.setzenGroesse(DateiName, DateiName, getBreiteBilder(), getHoehe(), -1, null, !isKeinBackupOriginalbild());
                        fProt.prot("Datei >" + DateiName + "< Groesse checken", 5);
                    }
                    // A slide is built only when it is missing or when NeueDias forces it; this is
                    // the only call that passes ProzentRahmen.
                    if (!CheckDia.exists() || isNeueDias()) {
                        fBild.setzenGroesse(DateiName, CheckDiaName, getDiaBreite(), getDiaHoehe(), getProzentRahmen(), null, !isKeinBackupOriginalbild());
                        fProt.prot("Datei >" + DateiName + "<, Dia >" + CheckDiaName + "<", 5);
                    }
                    // Thumbnails follow the same rule, using NeueIndexbilder.
                    if (!CheckIndex.exists() || isNeueIndexbilder()) {
                        fBild.setzenGroesse(DateiName, CheckIndexName, getIndexBreite(), getIndexHoehe(), -1, null, !isKeinBackupOriginalbild());
                        fProt.prot("Datei >" + DateiName + "<, Indexbild >" + CheckIndexName + "<", 5);
                    }
                    // An image is listed only if both the original and its thumbnail exist after
                    // generation, because the menu shows the thumbnail; the slide is not checked.
                    if (WorkDatei.exists() && CheckIndex.exists())  Dateien.add(file[i]);
                }
            } else if (aArt == getArtLink()) {
                // Links keep page files only: the name must end in .htm, .html or .pdf, must not
                // be the menu page, and must not be a print variant such as Reise_Druck.htm, whose
                // suffix is built from the name's own extension. The file must also exist in Dir.
                boolean isValidSeitenExtent = false;
                for (int j = 0; j < getSeitenExtent().length; j++) {
                    if (file[i].endsWith("." + getSeitenExtent()[j])) {
                        isValidSeitenExtent = true;
                        break;
                    }
                }
                if (isValidSeitenExtent) {
                    if (file[i].compareTo(getMenueName()) != 0) {
                        if (!file[i].endsWith("_Druck." + file[i].substring(file[i].lastIndexOf('.') + 1))) {
                            WorkDatei = new FFile(Dir + System.getProperty("file.separator") + file[i]);
                            if (WorkDatei.exists()) Dateien.add(file[i]);
                        }
                    }
                }
            } else {
                // Pages use the same filter without the existence check, because their names come
                // from the folder listing.
                boolean isValidSeitenExtent = false;
                for (int j = 0; j < getSeitenExtent().length; j++) {
                    if (file[i].endsWith("." + getSeitenExtent()[j])) {
                        isValidSeitenExtent = true;
                        break;
                    }
                }
                if (isValidSeitenExtent) {
                    if (file[i].compareTo(getMenueName()) != 0) {
                        if (!file[i].endsWith("_Druck." + file[i].substring(file[i].lastIndexOf('.') + 1))) {
                            Dateien.add(file[i]);
                        }
                    }
                }
            }
        }
        Liste = FString.arrayListToStringArray(Dateien);
        return Liste;
    }

    /**
     * Parses the structure file into Ebene, Art, Punkt and Titel. Each line's first character is
     * its kind. The level is the position of the first non-blank after it: a character at index 1
     * means level 1, at index 2 level 2, otherwise level 3. Lines of length 0 or 1 are skipped. A
     * missing file is logged and leaves all Max values at 0, so run writes only the root pages.
     */
    public void fuellenStrukturtabellen() {
        FProt fProt = FProt.instance();
	    int Ebene_x;
	    int Anzahl_1;
	    int Anzahl_2;
	    int Anzahl_3;
	    File Struktur = null;
	    String Zeile;
	    BufferedReader LesenStruktur = null;

	    setMax_1(0);
	    setMax_2(0);
	    setMax_3(0);
	    Struktur = new File(getDatei());
            if (!Struktur.exists()) {
                fProt.prot("Strukturdatei >" + getDatei() + "< nicht vorhanden!");
	    } else {
		try {
		    LesenStruktur = new BufferedReader(new FileReader(Struktur));
		    // Marks the start so pass 2 can reread the file. The file must stay within one million
		    // characters for reset to succeed; otherwise reset throws an IOException, which is
		    // logged.
		    LesenStruktur.mark(1000000);
		    // Durchlauf 1 ermittelt die Tabellengroessen, Durchlauf 2 fuellt die Tabellen
		    for (int Durchlauf = 1; Durchlauf <= 2; Durchlauf++) {
			// Counters restart for each pass. Anzahl_1 starts at 0 and is raised before use, so
			// the first level-1 entry gets index 1; row 0 receives only lines that come before the
			// first level-1 line.
			Anzahl_3 = 0;
			Anzahl_2 = 0;
			Anzahl_1 = 0;
			while ( (Zeile = LesenStruktur.readLine()) != null) {
                            if (Zeile.length() > 1) {
                                // A new level-1 entry restarts the counts below it, so level-2 and
                                // level-3 numbers are counted per parent.
                                if (Zeile.charAt(1) != ' ') {
                                    Ebene_x = 1;
				    Anzahl_1++;
                                    Anzahl_2 = 0;
                                    Anzahl_3 = 0;
                                } else if (Zeile.charAt(2) != ' ') {
                                    Ebene_x = 2;
				    Anzahl_2++;
				    if (Durchlauf == 1)
					if (Anzahl_2 > getMax_2())
					    setMax_2(Anzahl_2);
				    Anzahl_3 = 0;
                                } else {
                                    Ebene_x = 3;
                                    Anzahl_3++;
                                    if (Durchlauf == 1) {
                                        if (Anzahl_3 > getMax_3()) setMax_3(Anzahl_3);
                                    }
                                }
                                if (Durchlauf == 2) {
                                    Ebene[Anzahl_1][Anzahl_2][Anzahl_3] = Ebene_x;
				    Art[Anzahl_1][Anzahl_2][Anzahl_3] = Zeile.charAt(0);
				    // Punkt runs from the level position to the next blank, and Titel is the rest,
				    // trimmed. "dFotos Unsere Fotos" gives level 1, kind d, Punkt Fotos and Titel
				    // Unsere Fotos. Without a further blank, as in "b Urlaub" (level 2), both
				    // become Urlaub.
				    if (Zeile.indexOf(' ', Ebene_x) > 0 ) {
					Punkt[Anzahl_1][Anzahl_2][Anzahl_3] = Zeile.substring(Ebene_x, Zeile.indexOf(' ', Ebene_x));
					Titel[Anzahl_1][Anzahl_2][Anzahl_3] = Zeile.substring(Zeile.indexOf(' ', Ebene_x)).trim();
				    } else {
					Punkt[Anzahl_1][Anzahl_2][Anzahl_3] = Zeile.substring(Ebene_x);
					Titel[Anzahl_1][Anzahl_2][Anzahl_3] = Zeile.substring(Ebene_x);
				    }
                                    fProt.prot(Anzahl_1 + "." + Anzahl_2 + "." + Anzahl_3 + ". "
                                               + Ebene[Anzahl_1][Anzahl_2][Anzahl_3] + " - "
                                               + Art[Anzahl_1][Anzahl_2][Anzahl_3] + " - "
					       + getBlank()[Ebene_x-1] + Punkt[Anzahl_1][Anzahl_2][Anzahl_3]
                                               + " - " + Titel[Anzahl_1][Anzahl_2][Anzahl_3]
                                               , 1);
                                }
                            }
			}
			// After pass 1 the tables are allocated with one extra slot per level for the reserved
			// index 0. Three level-1 entries with at most four children give a first dimension of
			// 4 and a second of 5.
			if (Durchlauf == 1) {
			    LesenStruktur.reset();
			    setMax_1(Anzahl_1 + 1);
			    setMax_2(getMax_2() + 1);
			    setMax_3(getMax_3() + 1);
			    Titel = new String[getMax_1()][getMax_2()][getMax_3()];
			    Punkt = new String[getMax_1()][getMax_2()][getMax_3()];
			    Art   = new char[getMax_1()][getMax_2()][getMax_3()];
			    Ebene = new int[getMax_1()][getMax_2()][getMax_3()];
			}
		    }
		} catch (IOException e) {
                    fProt.prot("IO-Exception in fuellenStrukturTabellen bei " + e.getMessage());
		}
	    }
	}

    public char getArtBilder() {
        return ArtBilder;
    }

    public char getArtLink() {
        return ArtLink;
    }

    public char getArtMenue() {
        return ArtMenue;
    }

    public char getArtSeiten() {
        return ArtSeiten;
    }

    public char getArtVerweis() {
       return ArtVerweis;
    }

    public char getArtVerzeichnis() {
        return ArtVerzeichnis;
    }

    public  String getAufsetzpunkt() {
        return Aufsetzpunkt;
    }

    public String getBilderExtent() {
        return BilderExtent;
    }

    public String[] getBlank() {
        return Blank;
    }

    public int getBreite() {
        return Breite;
    }

    public int getBreiteBilder() {
        return BreiteBilder;
    }

    public int getBreiteSteuerung() {
        return BreiteSteuerung;
    }

    public int getBreiteText() {
        return BreiteText;
    }

    public String getDatei() {
        return Datei;
    }

    public String getDatenName() {
        return DatenName;
    }

   /**
    * Looks up the default through FParam in the working table ArgTab, not in ArgTabDefault.
    */
   public String getDefault(String parameter, String typ) {
        return FParam.getDefault(parameter, typ, ArgTab);
   }

    public int getDiaBreite() {
        return DiaBreite;
    }

    public int getDiaHoehe() {
        return DiaHoehe;
    }

    public String getDiaOrig() {
        return DiaOrig;
    }

    public String getDiaSuffix() {
        return DiaSuffix;
    }

    /**
     * The help text is read from the resource named after the class with the extension .bes.
     */
    public String[] getHilfeText() {
        return(Futi.readResource(this.getClass().getSimpleName() + ".bes"));
    }

    public String getHintergrundName() {
        return HintergrundName;
    }

    public int getHoehe() {
        return Hoehe;
    }

    public int getIndexBreite() {
        return IndexBreite;
    }

    public int getIndexHoehe() {
        return IndexHoehe;
    }

    public String getIndexName() {
        return IndexName;
    }

    public String getIndexOrig() {
        return IndexOrig;
    }

    public int getMax_1() {
        return Max_1;
    }

    public int getMax_2() {
        return Max_2;
    }

    public int getMax_3() {
        return Max_3;
    }

    public String getMenueName() {
        return MenueName;
    }

    public String getMinusName() {
        return MinusName;
    }

    public String getNameVerweisDateien() {
        return NameVerweisDateien;
    }

   /**
    * Describes the parameters from ArgTabDefault, so the text shows the values before command-line
    * changes.
    */
   public String[] getParameterBeschreibung() {
        return FParam.getParameterBeschreibung(ArgTabDefault, true,"");
   }

    public String getPlusName() {
        return PlusName;
    }

    public int getProzentRahmen() {
        return ProzentRahmen;
    }

    public String[] getRueckwaerts() {
        return Rueckwaerts;
    }

    public String getSchriftart() {
        return Schriftart;
    }

    public int getSchriftgroesse() {
        return Schriftgroesse;
    }

    public String[] getSeitenExtent() {
        return SeitenExtent;
    }

    public String getSmallSuffix() {
        return SmallSuffix;
    }

    public String[] getSpalte() {
        return Spalte;
    }

    public String getStand() {
        return Stand;
    }

    public String getVerzeichnis() {
        return Verzeichnis;
    }

    public boolean isAlsHomepage() {
        return AlsHomepage;
    }

    public boolean isKeinBackupOriginalbild() {
        return KeinBackupOriginalbild;
    }

    public boolean isNeueDias() {
        return NeueDias;
    }

    public boolean isNeueIndexbilder() {
        return NeueIndexbilder;
    }

    public boolean isPruefenBildgroesse() {
        return PruefenBildgroesse;
    }

   public boolean isSetzenWerteInGUInachRun() {
        return SetzenWerteInGUInachRun;
   }

	/**
	 * Generates the whole site. The root menu lists every level-1 entry collapsed. Daten.htm and
	 * Index.htm in the root are written only if absent, so edited copies survive. Every filled
	 * table cell then gets its folder chain created and its own menu page, in which the path to
	 * that entry is expanded and all other branches stay collapsed. An IOException is logged and
	 * ends the remaining generation.
	 */
	public void run() {
        FProt fProt = FProt.instance();
	    int i;
	    File Dir = null;
	    File Menue = null;
	    File Daten = null;
	    BufferedWriter SchreibenMenue = null;
	    BufferedWriter SchreibenDaten = null;
	    String[] Name = new String[3];

	    // An empty folder or structure file name skips all work.
	    if (getVerzeichnis().length() <= 0 || getDatei().length() <= 0) {
	    } else {
		try {

		    fuellenStrukturtabellen();

		    Menue = new File(getVerzeichnis(), getMenueName());
		    SchreibenMenue = new BufferedWriter(new FileWriter(Menue));
		    schreibenKopf(SchreibenMenue, "Home", 0, this.getArtMenue());
		    // The loop starts at 1 because row 0 of the level-1 table is reserved.
		    for (i=1 ; i < getMax_1() ; i++)
                	schreibenBaum(SchreibenMenue, Punkt[i][0][0], '+', 0, 1, Art[i][0][0]);
		    schreibenFuss(SchreibenMenue, this.getArtMenue());
                    fProt.prot(Menue + " erstellt", 1);
	    	SchreibenMenue.close();
		    Daten = new File(getVerzeichnis(), getDatenName());
		    if (!Daten.exists()) {
			    SchreibenDaten = new BufferedWriter(new FileWriter(Daten));
			    schreibenKopf(SchreibenDaten, "Daten", 0, ' ');
			    schreibenFuss(SchreibenDaten, ' ');
	   		  	fProt.prot(Daten + " erstellt", 1);
		    	SchreibenDaten.close();
		    }

		    Daten = new File(getVerzeichnis(), getIndexName());
		    if (!Daten.exists()) {
			    SchreibenDaten = new BufferedWriter(new FileWriter(Daten));
			    erstellenIndexSeite(SchreibenDaten);
	   		  	fProt.prot(Daten + " erstellt", 1);
		    	SchreibenDaten.close();
                }
		    for (int e1 = 1; e1 < getMax_1(); e1++) {
		    	for (int e2 = 0; e2 < getMax_2(); e2++) {
		    		for (int e3 = 0; e3 < getMax_3(); e3++) {
		    			// Cells never filled keep '\0' and are skipped, because the tables are
		    			// rectangular while groups differ in size.
		    			if (Art[e1][e2][e3] > '\0') {
                                    char aArt  = Art[e1][e2][e3];
                                    int aEbene = Ebene[e1][e2][e3];
                                    String aPunkt = Punkt[e1][e2][e3];
                                    String aTitel = Titel[e1][e2][e3];

		        			        // Name holds the relative folder for each level of the path:
		        			        // for entry Fotos/Urlaub, Name[0] is Fotos and Name[1] is
		        			        // Fotos/Urlaub. For shallower entries the deeper elements
		        			        // repeat names but are never read, because only the first
		        			        // aEbene elements are used.
		        			        Name[0] = Punkt[e1][0][0];
		    	    				Name[1] = Name[0] +"/" + Punkt[e1][e2][0];
		    	    				Name[2] = Name[1] +"/" + aPunkt;
		    	    				  // Creates each missing folder of the chain; after the loop
		    	    				  // Dir is the entry's own folder, which the expand methods
		    	    				  // list.
		    	    				  for (i=0; i<aEbene; i++) {
                                         Dir = new File(getVerzeichnis(), Name[i]);
                                         if (!Dir.exists()) {
                                             fProt.prot("Verzeichnis >" + Name[i] + "< nicht vorhanden!");
		    					        Dir.mkdirs();
                                         } else {
                                             fProt.prot("Verzeichnis >" + Name[i] + "< vorhanden!", 3);
		    					}
                                         fProt.prot("Name [" + i + "]:" + Name[i], 2);
		    				}

		    			    // An entry's menu and content pages live in its own folder, for
		    			    // example Fotos/Urlaub/Menue.htm under Verzeichnis.
		    			    Menue = new File(getVerzeichnis() + "/" + Name[aEbene-1] + "/" + getMenueName());
		    				Daten = new File(getVerzeichnis() + "/" + Name[aEbene-1] + "/" + getDatenName());
                                    fProt.prot(e1 + "." + e2 + "." + e3 + ". " + aEbene + " - " + aArt
                                               + " - " + Dir, 1);
                                    fProt.prot("Menue: " + Menue, 4);
                                    fProt.prot("Daten: " + Daten, 4);
		    				SchreibenMenue = new BufferedWriter(new FileWriter(Menue));
	    					schreibenKopf(SchreibenMenue, aTitel, aEbene, this.getArtMenue());
		    				// The entry's page repeats the root tree: earlier level-1 entries
		    				// collapsed, its own level-1 entry with '-', its expanded subtree,
		    				// then later entries collapsed. Every row gets aEbene so its links
		    				// climb back to the root.
		    				for (i = 1; i < e1; i++)
		    					schreibenBaum(SchreibenMenue, Punkt[i][0][0], '+', aEbene, 1, Art[i][0][0]);
		    				schreibenBaum(SchreibenMenue, Punkt[e1][0][0], '-', aEbene, 1, Art[e1][0][0]);
		    				schreibenEbene1Expand(SchreibenMenue, Dir, Daten, e1, e2, e3);
		    				for (i = e1 + 1; i < getMax_1(); i++)
		    					schreibenBaum(SchreibenMenue, Punkt[i][0][0], '+', aEbene, 1, Art[i][0][0]);
		    				schreibenFuss(SchreibenMenue, this.getArtMenue());
                                    fProt.prot(Menue + " erstellt", 1);
		    				SchreibenMenue.close();
		    			}
		    		}
		    	}
		    }
		} catch (IOException e) {
                    fProt.prot("IO-Exception in main bei " + e.getMessage());
		}
	    }
	}

    /**
     * Writes one menu row for a tree node at column SpalteNr (1 to 3) on a page aEbene folders
     * below the root (0 for the root menu). '+' links down into the node's folder menu at the
     * anchor; '-' links to the menu one level above the node, which shows it collapsed. Relative
     * links use Rueckwaerts[aEbene - SpalteNr + 1], so on a level-2 page a column-1 node gets
     * ../../ and a column-2 node gets ../.
     */
    public void schreibenBaum(BufferedWriter MenueDatei, String EbeneName, char Symbol, int aEbene, int SpalteNr, char aArt){
        FProt fProt = FProt.instance();
        // The text cell spans from the node's column to the page depth. On the root menu the span
        // is fixed at 1, because aEbene 0 would give 0.
        int Colspan = aEbene + 1 - SpalteNr;
        String Fett = "";
        String EndeFett = "";
        String Aufsetzen = "";
        String SymbolName;

        if (aEbene == 0) {
            Colspan = 1;
	    	}
	    	// Only the node at the page's own level is bold and carries the anchor that '+' links
	    	// jump to.
	    	if (aEbene == SpalteNr) {
	    		  Fett = "<strong>";
	    		  EndeFett = "</strong>";
		    		Aufsetzen = " name=\"" + getAufsetzpunkt() + "\"";
	    	}
	    	if (Symbol == '+') {
	    		SymbolName = this.getPlusName();
	    		} else {
	    			SymbolName = this.getMinusName();
	  	    	}
	    		try {
	      		MenueDatei.write("    <tr>" + getSpalte()[SpalteNr - 1]);
	    		MenueDatei.write(System.getProperty("line.separator"));
            MenueDatei.write("        <td width=\"" + getBreiteSteuerung() + "\">");
	    		MenueDatei.write(System.getProperty("line.separator"));
	    		if (Symbol == '+') {
            MenueDatei.write("            <a href=\"" + getRueckwaerts()[aEbene - SpalteNr + 1] + EbeneName + "/"
				                   + getMenueName() + "#" + getAufsetzpunkt() + "\" target=\"Menue\">");
	    		} else {
            MenueDatei.write("            <a href=\"" + getRueckwaerts()[aEbene - SpalteNr + 1] + getMenueName() + "\">");
			    		}
		    		MenueDatei.write(System.getProperty("line.separator"));
            // The symbol path climbs aEbene folders because the Symbole folder lies in the root.
            MenueDatei.write("            <img src=\"" + getRueckwaerts()[aEbene] + SymbolName + "\" border=\"0\"</font></a>");
	    		MenueDatei.write(System.getProperty("line.separator"));
	    		MenueDatei.write("        </td>");
	    		MenueDatei.write(System.getProperty("line.separator"));
            // The width shrinks as the node moves right: 10*(3-SpalteNr) plus BreiteText, so 170
            // for column 1 with BreiteText 150.
            MenueDatei.write("        <td colspan=\"" + Colspan + "\" width=\"" + (getBreiteSteuerung() * (3 - SpalteNr) + getBreiteText()) + "\">");
	    		MenueDatei.write(System.getProperty("line.separator"));
	    		if (Symbol == '+') {
            MenueDatei.write("            <a href=\"" + getRueckwaerts()[aEbene - SpalteNr + 1] + EbeneName + "/"
					                   + getMenueName() + "#" + getAufsetzpunkt() + "\" target=\"Menue\">");
		    		MenueDatei.write(System.getProperty("line.separator"));
            MenueDatei.write("            <font size=\"" + getSchriftgroesse() + "\" face=\"" + getSchriftart() + "\">"
					             + EbeneName + "</font></a>");
		    		} else if (aEbene == SpalteNr && (aArt == this.getArtBilder() || aArt == this.getArtVerweis())) {
          // An expanded image or reference node on its own page links its title to that folder's
          // Daten.htm, the slide page written by schreibenBlaetter.
          MenueDatei.write("            <a href=\"" + getDatenName() + "\" target=\"Daten\">");
		    		MenueDatei.write(System.getProperty("line.separator"));
          MenueDatei.write("            <font size=\"" + getSchriftgroesse() + "\" face=\"" + getSchriftart() + "\">"
		    			               + Fett + EbeneName + EndeFett
                               + "</font></a>");
			    	} else {
            // All remaining nodes get plain underlined text with no link; the text is bold and
            // anchored when it is the current node.
            MenueDatei.write("            <a" + Aufsetzen + "><font size=\"" + getSchriftgroesse() + "\" face=\"" + getSchriftart() + "\">");
	    			MenueDatei.write(System.getProperty("line.separator"));
          MenueDatei.write("            <u>" + Fett + EbeneName + EndeFett
                               + "<u></font></a>");
	    			}
	    		MenueDatei.write(System.getProperty("line.separator"));
	    		MenueDatei.write("        </td>");
	    		MenueDatei.write(System.getProperty("line.separator"));
	    		MenueDatei.write("    </tr>");
	    		MenueDatei.write(System.getProperty("line.separator"));
	    		} catch (IOException e) {
                    fProt.prot("IO-Exception in schreibenBaum bei " + e.getMessage());
	      	}
	    	}

    /**
     * Writes the contents of the expanded node into the menu. Pages, links and folders get one row
     * per entry; images and references at the page's own level share one cell of thumbnails. For
     * images and references it also overwrites Daten with a slide page whose slides link to the
     * originals. Page, link and image links open in the Daten frame, and folder links replace the
     * menu frame.
     */
    public void schreibenBlaetter(BufferedWriter MenueDatei, File Daten, String xTitel, String[] Liste, char aArt, int SpalteNr, int aEbene) {
        FProt fProt = FProt.instance();
	    	String Name = null;
	    	String NameDia = null;
	    	String Verweis = null;
	    	String Ziel = null;
	    	BufferedWriter DatenDatei = null;

	    	if (aArt == this.getArtSeiten() || aArt == this.getArtLink()
               || aArt == this.getArtBilder() || aArt == this.getArtVerweis()) {
                 Ziel = "Daten";
	    	} else {
		    		Ziel = "Menue";
	    	}
	    	try {
	    		// The slide page gets the non-menu header layout, so it opens with a centered
	    		// title and a paragraph that schreibenFuss closes.
	    		if (aArt == this.getArtBilder() || aArt == this.getArtVerweis()) {
	      		DatenDatei = new BufferedWriter(new FileWriter(Daten));
	      		schreibenKopf(DatenDatei, xTitel, SpalteNr, this.getArtVerzeichnis());
	    		}
	    		// Thumbnails share one cell, opened here before the loop and closed after it.
	    		if ((aArt == this.getArtBilder() || aArt == this.getArtVerweis()) && aEbene == SpalteNr) {
            MenueDatei.write("    <tr>" + getSpalte()[SpalteNr]);
  			    	MenueDatei.write(System.getProperty("line.separator"));
            MenueDatei.write("        <td width=\"" + (getBreiteSteuerung() + getBreiteText()) + "\">");
		  	  	MenueDatei.write(System.getProperty("line.separator"));
		  	  }
	    		for (int i = 0; i < Liste.length; i++) {
                    fProt.prot("I:" + i + " Wert:" + Liste[i], 3);
		    				if (aArt == this.getArtSeiten()) {
		    					Verweis = Liste[i];
	   		    				// A page is labelled with its file name without extension, so
	   		    				// Reise.htm shows as Reise.
	   		    				Name = Liste[i].substring(0, Liste[i].lastIndexOf("."));
		    				} else if (aArt == this.getArtLink()) {
                  Verweis = Liste[i];
                  // A link entry may be a path. Its label is the last segment with four characters
                  // cut, so ../Texte/Reise.htm shows as Reise.
                  String[] Teile = Liste[i].trim().split("/");
                  fProt.prot("Aufteilung bei Link", 2);
                  fProt.prot(Teile, 2);
                  Name = Teile[Teile.length-1];
                  Name = Name.substring(0, Name.length()-4);
                  fProt.prot(Name, 2);
                  } else if (aArt == this.getArtBilder() || aArt == this.getArtVerweis()) {
		    					// Images link to the original and show the thumbnail, while the
		    					// slide page shows the slide: Bild1.jpg gives Bild1_small.jpg and
		    					// Bild1_dia.jpg.
		    					Verweis = Liste[i];
		    					Name = Liste[i].substring(0, Liste[i].length()-4) + this.getSmallSuffix()
		    						   + "." + this.getBilderExtent();
		    					NameDia = Liste[i].substring(0, Liste[i].length()-4) + this.getDiaSuffix()
	    								  + "." + this.getBilderExtent();
		    					} else {
		    						// Folder entries link to the child's menu page, relative to
		    						// the current page's folder.
		    						Verweis = Liste[i] + "/" + this.getMenueName();
		    						Name = Liste[i];
		    	    		}
		    				// The row-per-entry layout is used unless this is a thumbnail cell.
		    				if ((aArt != this.getArtBilder() && aArt != this.getArtVerweis()) || aEbene != SpalteNr) {
                            MenueDatei.write("    <tr>" + getSpalte()[SpalteNr]);
				    	    				MenueDatei.write(System.getProperty("line.separator"));
           MenueDatei.write("        <td width=\"" + (getBreiteSteuerung() + getBreiteText()) + "\">");
				    	 				MenueDatei.write(System.getProperty("line.separator"));
           MenueDatei.write("            <a href=\"" + Verweis + "\" target=\"" + Ziel + "\">");
				    	    				MenueDatei.write(System.getProperty("line.separator"));
       MenueDatei.write("        <font size = \"" + getSchriftgroesse() + "\" face=\"" + getSchriftart() + "\">"
					    	    		  + Name + "</font></a>");
				    	    				MenueDatei.write(System.getProperty("line.separator"));
				    	    				MenueDatei.write("        </td>");
				    	    				MenueDatei.write(System.getProperty("line.separator"));
				    	    				MenueDatei.write("    </tr>");
		    				} else {
             MenueDatei.write("            <a href=\"" + Verweis + "\" target=\"" + Ziel + "\">");
		    	    		MenueDatei.write(System.getProperty("line.separator"));
                           MenueDatei.write("            <img src=\"" + Name + "\" border=\"0\"</a></a>");
                           if (DatenDatei!= null) {
                             DatenDatei.write("<a href=\"" + Verweis + "\"><img src=\"" + NameDia
					    		   + "\" border=\"0\"</a></a>");
		    		  		DatenDatei.write(System.getProperty("line.separator"));
		    		  		}
		    				}
				    	    			MenueDatei.write(System.getProperty("line.separator"));
		    			}
		    		// The slide page is finished and closed even if the list was empty, which
		    		// leaves a page with only its title.
		    		if ((aArt == this.getArtBilder() || aArt == this.getArtVerweis()) && DatenDatei != null) {
		      		schreibenFuss(DatenDatei, this.getArtVerzeichnis());
		    		DatenDatei.close();
                    fProt.prot(Daten + " erstellt", 1);
		    		}
		    		if ((aArt == this.getArtBilder() || aArt == this.getArtVerweis()) && aEbene == SpalteNr) {
			    		MenueDatei.write("        </td>");
                        MenueDatei.write(System.getProperty("line.separator"));
                        MenueDatei.write("    </tr>");
	   		    		MenueDatei.write(System.getProperty("line.separator"));
		    			}
	    			} catch (IOException e) {
                    fProt.prot("IO-Exception in schreibenBlaetter bei " + e.getMessage());
	    		}
	    	}

    /**
     * Writes the part of a page below its expanded level-1 node. For a level-1 entry it lists the
     * node's contents. For a deeper entry it writes the earlier level-2 siblings with '+', the
     * entry's level-2 node with '-', recurses into level 2, and then writes the remaining siblings
     * up to the first empty kind.
     */
    public void schreibenEbene1Expand(BufferedWriter MenueDatei, File Dir, File Daten, int e1, int e2, int e3) {
        FProt fProt = FProt.instance();
	    	int i;
	    	int Anzahl  = 0;
	    	String[] Liste = null;

	    	if (Ebene[e1][e2][e3] <= 1) {
	    	if(Art[e1][e2][e3] == this.getArtSeiten() || Art[e1][e2][e3] == this.getArtLink()
               || Art[e1][e2][e3] == this.getArtBilder() || Art[e1][e2][e3] == this.getArtVerweis()) {
	    					Liste = erstellenListe(Dir, Art[e1][e2][e3]);
	    	} else if(Art[e1][e2][e3] == this.getArtVerzeichnis()) {
	    		// A folder node lists its level-2 children, counted from index 1 up to the first
	    		// empty cell, in two passes so the array has the exact size.
	    		for (i=1 ; i<getMax_2() && Art[e1][i][0] > '\0'; i++)
	    			Anzahl++;
	    		Liste = new String[Anzahl];
	    		for (i=1 ; i<getMax_2() && Art[e1][i][0] > '\0'; i++)
	    			Liste[i-1] = Punkt[e1][i][0];
                        } else {
                    // Any other kind, such as the menu kind, is logged and shown with no entries.
                    fProt.prot("Fehler in schreibenEbene1Expand - Art >" + Art[e1][e2][e3] + "< hier nicht vorgesehen");
                    Liste = new String[0];
                        }
		    				schreibenBlaetter(MenueDatei, Daten, Titel[e1][e2][e3], Liste, Art[e1][e2][e3], 1, Ebene[e1][e2][e3]);
	    		} else {
	    			for (i=1 ; i<e2 ; i++)
	    				schreibenBaum(MenueDatei, Punkt[e1][i][0], '+', Ebene[e1][e2][e3], 2, Art[e1][e2][e3]);
	    			schreibenBaum(MenueDatei, Punkt[e1][e2][0], '-', Ebene[e1][e2][e3], 2, Art[e1][e2][e3]);
	    			schreibenEbene2Expand(MenueDatei, Dir, Daten, e1, e2, e3);
		    		for (i = e2+1 ; i < this.getMax_2() && Art[e1][i][0] > '\0'; i++)
	    				schreibenBaum(MenueDatei, Punkt[e1][i][0], '+', Ebene[e1][e2][e3], 2, Art[e1][e2][e3]);
		    	}
	    }

    /**
     * Same pattern one level down: a level-2 entry lists its contents at column 2, and a level-3
     * entry draws its level-3 siblings at column 3 around its own expanded node.
     */
    public void schreibenEbene2Expand(BufferedWriter MenueDatei, File Dir, File Daten, int e1, int e2, int e3) {
        FProt fProt = FProt.instance();
	    	int Anzahl = 0;
	    	int i;
	    	String[] Liste = null;

	    	if (Ebene[e1][e2][e3] <= 2) {
	    	if(Art[e1][e2][e3] == this.getArtSeiten() || Art[e1][e2][e3] == this.getArtLink()
               || Art[e1][e2][e3] == this.getArtBilder() || Art[e1][e2][e3] == this.getArtVerweis()) {
	    					Liste = erstellenListe(Dir, Art[e1][e2][e3]);
		  	    	} else if (Art[e1][e2][e3] == this.getArtVerzeichnis()) {
	    		// Folder nodes list their level-3 children in the same two passes.
	    		for (i=1 ; i<this.getMax_3() && Art[e1][e2][i] > '\0'; i++)
	    			Anzahl++;
	    		Liste = new String[Anzahl];
	    		for (i=1 ; i<this.getMax_3() && Art[e1][e2][i] > '\0'; i++)
	    			Liste[i-1] = Punkt[e1][e2][i];
                        } else {
                    fProt.prot("Fehler in schreibenEbene2Expand - Art >" + Art[e1][e2][e3] + "< hier nicht vorgesehen");
                    Liste = new String[0];
                        }
		    				schreibenBlaetter(MenueDatei, Daten, Titel[e1][e2][e3], Liste, Art[e1][e2][e3], 2, Ebene[e1][e2][e3]);
		 	    	} else {
		    		for (i=1 ; i<e3 ; i++)
		    			schreibenBaum(MenueDatei, Punkt[e1][e2][i], '+', Ebene[e1][e2][e3], 3, Art[e1][e2][e3]);
		    			schreibenBaum(MenueDatei, Punkt[e1][e2][e3], '-', Ebene[e1][e2][e3], 3, Art[e1][e2][e3]);
			    		schreibenEbene3Expand(MenueDatei, Dir, Daten, e1, e2, e3);
		    			for (i = e3 + 1; i < this.getMax_3() && Art[e1][e2][i] > '\0'; i++)
		    				schreibenBaum(MenueDatei, Punkt[e1][e2][i], '+', Ebene[e1][e2][e3], 3, Art[e1][e2][e3]);
		    			}
		    		}

    /**
     * The deepest level has no children in the tables, so only file-based kinds produce a list; a
     * folder kind here is logged and shown empty.
     */
    public void schreibenEbene3Expand(BufferedWriter MenueDatei, File Dir, File Daten, int e1, int e2, int e3) {
        FProt fProt = FProt.instance();
	    	String[] Liste = null;

	    	if(Art[e1][e2][e3] == this.getArtSeiten() || Art[e1][e2][e3] == this.getArtLink()
               || Art[e1][e2][e3] == this.getArtBilder() || Art[e1][e2][e3] == this.getArtVerweis()) {
	    					Liste = erstellenListe(Dir, Art[e1][e2][e3]);
		 	    	} else {
                    fProt.prot("Fehler in schreibenEbene2Expand - Art >" + Art[e1][e2][e3] + "< hier nicht vorgesehen");
                    Liste = new String[0];
		 	    	}
		    				schreibenBlaetter(MenueDatei, Daten, Titel[e1][e2][e3], Liste, Art[e1][e2][e3], 3, Ebene[e1][e2][e3]);
		    		}

    /**
     * Closes what schreibenKopf opened for the same kind: the table for menu pages or the
     * paragraph for other pages, then body and html. Callers must pass the same kind to both
     * methods.
     */
    public void schreibenFuss(BufferedWriter HtmlDatei, char aArt) {
        FProt fProt = FProt.instance();
	    	try {
	    		if (aArt == this.getArtMenue()) {
           HtmlDatei.write("</table>");
		    		} else {
                    HtmlDatei.write("</p>");
		    				}
		    		HtmlDatei.write(System.getProperty("line.separator"));
                    HtmlDatei.write("</body>");
		    		HtmlDatei.write(System.getProperty("line.separator"));
                    HtmlDatei.write("</html>");
		    		HtmlDatei.write(System.getProperty("line.separator"));
	    		} catch (IOException e) {
                    fProt.prot("IO-Exception in schreibenFuss bei " + e.getMessage());
	    		}
	    	}

    /**
     * Writes the page head and the start of the body. Menu pages open a table whose first row is
     * Home; other pages get a centered bold title and an open paragraph.
     */
    public void schreibenKopf(BufferedWriter HtmlDatei, String xTitel, int xEbene, char aArt) {
        FProt fProt = FProt.instance();
	    try {
		HtmlDatei.write("<html>");
		HtmlDatei.write(System.getProperty("line.separator"));
		HtmlDatei.write("<head>");
		HtmlDatei.write(System.getProperty("line.separator"));
		HtmlDatei.write("<meta http-equiv=\"Content-Type\"");
		HtmlDatei.write(System.getProperty("line.separator"));
		HtmlDatei.write("content=\"text/html; charset=iso-8859-1\">");
		HtmlDatei.write(System.getProperty("line.separator"));
		HtmlDatei.write("<meta name=\"GENERATOR\" content=\"Java-Applikation java by M.Mustermann\">");
		HtmlDatei.write(System.getProperty("line.separator"));
		HtmlDatei.write("<title>Homepage von Erika und Max Mustermann - " + xTitel
		+ "</title>");
		HtmlDatei.write(System.getProperty("line.separator"));
		HtmlDatei.write("</head>");
		HtmlDatei.write(System.getProperty("line.separator"));
		// The background path climbs xEbene folders to the root's Symbole folder.
		if (isAlsHomepage() && xEbene == 0) {
		HtmlDatei.write("<body background=\"" + this.getRueckwaerts()[xEbene] + this.getHintergrundName() + "\"");
		} else {
		HtmlDatei.write("<body background=\"" + this.getRueckwaerts()[xEbene] + this.getHintergrundName() + "\"");
		}
		HtmlDatei.write(System.getProperty("line.separator"));
		HtmlDatei.write("      bgcolor=\"#FFFFFF\" link=\"#000000\" vlink=\"#000000\" alink=\"#000000\">");
		HtmlDatei.write(System.getProperty("line.separator"));
		if (aArt == this.getArtMenue()) {
		HtmlDatei.write("<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\">");
		HtmlDatei.write(System.getProperty("line.separator"));
		HtmlDatei.write("    <tr>");
		HtmlDatei.write(System.getProperty("line.separator"));
		// On the root menu Home is bold text. Deeper menus link it to Index.htm with target _top,
		// so the whole frameset reloads.
		if (xEbene == 0) {
		    HtmlDatei.write("        <td colspan=\"2\" width=\"" + (getBreiteSteuerung() * 3 + getBreiteText()) + " \">");
		    HtmlDatei.write(System.getProperty("line.separator"));
		    HtmlDatei.write("            <a><font color=\"#000000\" size=\"" + getSchriftgroesse() + "\" face=\"" + getSchriftart() + "\">");
		    HtmlDatei.write(System.getProperty("line.separator"));
		    HtmlDatei.write("            <strong><u>Home</u></strong></font></a>");
		} else {
		    // For xEbene 2 with BreiteText 150 the cell spans three columns with width 10*2+150 =
		    // 170.
		    HtmlDatei.write("        <td colspan=\"" + (xEbene + 1) + "\" width=\"" + (getBreiteSteuerung() * xEbene + getBreiteText()) + " \">");
		    HtmlDatei.write(System.getProperty("line.separator"));
		    HtmlDatei.write("            <a href=\"" + this.getRueckwaerts()[xEbene] + this.getIndexName()
					    + "\" target=\"_top\">");
		    HtmlDatei.write(System.getProperty("line.separator"));
		    HtmlDatei.write("            <font size=\"" + getSchriftgroesse() + "\" face=\"" + getSchriftart() + "\">Home</font></a>");
		    }
		HtmlDatei.write(System.getProperty("line.separator"));
		HtmlDatei.write("       </td>");
		} else {
		HtmlDatei.write("            <p align=\"center\"><font size=\"" + getSchriftgroesse() + "\" face=\"" + getSchriftart() + "\"><strong>"
				+ xTitel + "</strong></font></p>");
		HtmlDatei.write(System.getProperty("line.separator"));
		HtmlDatei.write("<p>");
		}
		HtmlDatei.write(System.getProperty("line.separator"));
	    	} catch (IOException e) {
                    fProt.prot("IO-Exception in schreibenKopf bei " + e.getMessage());
	    	}
	}

    /**
     * In each boolean pair, the no-argument form reads the named value from ArgTab, and the other
     * form assigns the given flag directly.
     */
    public void setAlsHomepage() {
    AlsHomepage = FParam.getBooleanParameter("AlsHomepage",ArgTab);
    }

    public void setAlsHomepage(boolean b) {
        AlsHomepage = b;
    }

    public void setBreite() {
    Breite = FParam.getIntParameter("Breite", ArgTab);
    }

    /**
     * Typed setters pass the value through FParam.checkIntParameter together with ArgTab and store
     * whatever it returns; the int and String forms use the same check.
     */
    public void setBreite(int toSet) {
        FParam.instance();
        Breite = FParam.checkIntParameter("Breite",toSet, ArgTab);
    }

    public void setBreite(String toSet) {
        Breite = FParam.checkIntParameter("Breite",toSet, ArgTab);
    }

    public void setBreiteBilder() {
    BreiteBilder = FParam.getIntParameter("BreiteBilder", ArgTab);
    }

    public void setBreiteBilder(int toSet) {
        BreiteBilder = FParam.checkIntParameter("BreiteBilder",toSet, ArgTab);
    }

    public void setBreiteBilder(String toSet) {
        BreiteBilder = FParam.checkIntParameter("BreiteBilder",toSet, ArgTab);
    }

    public void setBreiteText() {
    BreiteText = FParam.getIntParameter("BreiteText", ArgTab);
    }

    public void setBreiteText(int toSet) {
        BreiteText = FParam.checkIntParameter("BreiteText",toSet, ArgTab);
    }

    public void setBreiteText(String toSet) {
        BreiteText = FParam.checkIntParameter("BreiteText",toSet, ArgTab);
    }

    public void setDatei() {
    Datei = FParam.getStringParameter("Datei", ArgTab);
    }

    /**
     * String values go through FParam.checkStringParameter in the same way.
     */
    public void setDatei(String toSet) {
        FParam.instance();
        Datei = FParam.checkStringParameter("Datei",toSet, ArgTab);
    }

    public void setDiaBreite() {
    DiaBreite = FParam.getIntParameter("DiaBreite", ArgTab);
    }

    public void setDiaBreite(int toSet) {
        FParam.instance();
        DiaBreite = FParam.checkIntParameter("DiaBreite",toSet, ArgTab);
    }

    public void setDiaBreite(String toSet) {
        DiaBreite = FParam.checkIntParameter("DiaBreite",toSet, ArgTab);
    }

    public void setDiaHoehe() {
    DiaHoehe = FParam.getIntParameter("DiaHoehe", ArgTab);
    }

    public void setDiaHoehe(int toSet) {
        FParam.instance();
        DiaHoehe = FParam.checkIntParameter("DiaHoehe",toSet, ArgTab);
    }

    public void setDiaHoehe(String toSet) {
        DiaHoehe = FParam.checkIntParameter("DiaHoehe",toSet, ArgTab);
    }

    public void setHoehe() {
    Hoehe = FParam.getIntParameter("Hoehe", ArgTab);
    }

    public void setHoehe(int toSet) {
        FParam.instance();
        Hoehe = FParam.checkIntParameter("Hoehe",toSet, ArgTab);
    }

    public void setHoehe(String toSet) {
        Hoehe = FParam.checkIntParameter("Hoehe",toSet, ArgTab);
    }

    public void setIndexBreite() {
    IndexBreite = FParam.getIntParameter("IndexBreite", ArgTab);
    }

    public void setIndexBreite(int toSet) {
        FParam.instance();
        IndexBreite = FParam.checkIntParameter("IndexBreite",toSet, ArgTab);
    }

    public void setIndexBreite(String toSet) {
        IndexBreite = FParam.checkIntParameter("IndexBreite",toSet, ArgTab);
    }

    public void setIndexHoehe() {
    IndexHoehe = FParam.getIntParameter("IndexHoehe", ArgTab);
    }

    public void setIndexHoehe(int toSet) {
        FParam.instance();
        IndexHoehe = FParam.checkIntParameter("IndexHoehe",toSet, ArgTab);
    }

    public void setIndexHoehe(String toSet) {
        IndexHoehe = FParam.checkIntParameter("IndexHoehe",toSet, ArgTab);
    }

    public void setKeinBackupOriginalbild() {
    KeinBackupOriginalbild = FParam.getBooleanParameter("KeinBackupOriginalbild",ArgTab);
    }

    public void setKeinBackupOriginalbild(boolean b) {
        KeinBackupOriginalbild = b;
    }

    /**
     * Written by fuellenStrukturtabellen and used as the loop bounds of every table walk.
     */
    public void setMax_1(int toSet) {
        Max_1 = toSet;
    }

    public void setMax_2(int toSet) {
        Max_2 = toSet;
    }

    public void setMax_3(int toSet) {
        Max_3 = toSet;
    }

    public void setNameVerweisDateien() {
    NameVerweisDateien = FParam.getStringParameter("NameVerweisDateien", ArgTab);
    }

    public void setNameVerweisDateien(String toSet) {
        FParam.instance();
        NameVerweisDateien = FParam.checkStringParameter("NameVerweisDateien",toSet, ArgTab);
    }

    public void setNeueDias() {
    NeueDias = FParam.getBooleanParameter("NeueDias",ArgTab);
    }

    public void setNeueDias(boolean b) {
        NeueDias = b;
    }

    public void setNeueIndexbilder() {
    NeueIndexbilder = FParam.getBooleanParameter("NeueIndexbilder",ArgTab);
    }

    public void setNeueIndexbilder(boolean b) {
        NeueIndexbilder = b;
    }

    public void setProzentRahmen() {
    ProzentRahmen = FParam.getIntParameter("ProzentRahmen", ArgTab);
    }

    public void setProzentRahmen(int toSet) {
        FParam.instance();
        ProzentRahmen = FParam.checkIntParameter("ProzentRahmen",toSet, ArgTab);
    }

    public void setProzentRahmen(String toSet) {
        ProzentRahmen = FParam.checkIntParameter("ProzentRahmen",toSet, ArgTab);
    }

    public void setPruefenBildgroesse() {
    PruefenBildgroesse = FParam.getBooleanParameter("PruefenBildgroesse",ArgTab);
    }

    public void setPruefenBildgroesse(boolean b) {
        PruefenBildgroesse = b;
    }

    public void setSchriftart() {
    Schriftart = FParam.getStringParameter("Schriftart", ArgTab);
    }

    public void setSchriftart(String toSet) {
        FParam.instance();
        Schriftart = FParam.checkStringParameter("Schriftart",toSet, ArgTab);
    }

    public void setSchriftgroesse() {
    Schriftgroesse = FParam.getIntParameter("Schriftgroesse", ArgTab);
    }

    public void setSchriftgroesse(int toSet) {
        FParam.instance();
        Schriftgroesse = FParam.checkIntParameter("Schriftgroesse",toSet, ArgTab);
    }

    public void setSchriftgroesse(String toSet) {
        Schriftgroesse = FParam.checkIntParameter("Schriftgroesse",toSet, ArgTab);
    }

    public void setVerzeichnis() {
    Verzeichnis = FParam.getStringParameter("Verzeichnis", ArgTab);
    }

    public void setVerzeichnis(String toSet) {
        FParam.instance();
        Verzeichnis = FParam.checkStringParameter("Verzeichnis",toSet, ArgTab);
    }

   /**
    * The image width comes from BreiteBilder; the field Breite is not loaded here.
    */
   public void setWerteAusArgTab() {
    // Every setter here reads only ArgTab, so the order carries no dependency between fields.
    setVerzeichnis();
    setDatei();
    setNameVerweisDateien();
    setPruefenBildgroesse();
    setAlsHomepage();
    setKeinBackupOriginalbild();
    setNeueDias();
    setNeueIndexbilder();
    setSchriftart();
    setSchriftgroesse();
    setBreiteBilder();
    setBreiteText();
    setHoehe();
    setDiaBreite();
    setDiaHoehe();
    setProzentRahmen();
    setIndexBreite();
    setIndexHoehe();
   }

   /**
    * Logs the loaded values one per line with aligned labels. It reads the fields, so it reflects
    * ArgTab only after setWerteAusArgTab.
    */
   public void zeigenParameter(){
        FProt fProt = FProt.instance();
     fProt.prot("Verzeichnis                    :" + getVerzeichnis());
     fProt.prot("Datei mit Strukturinformationen:" + getDatei());
     fProt.prot("Name der Verweisdateien        :" + getNameVerweisDateien());
     fProt.prot("Bilder neu skalieren           :" + isPruefenBildgroesse());
     fProt.prot("als Homepage generieren        :" + isAlsHomepage());
     fProt.prot("kein Backup fuer Bilder        :" + isKeinBackupOriginalbild());
     fProt.prot("Dias neu generieren            :" + isNeueDias());
     fProt.prot("Indexbilder neu generieren     :" + isNeueIndexbilder());
     fProt.prot("Schriftart                     :" + getSchriftart());
     fProt.prot("Schriftgroesse                 :" + getSchriftgroesse());
     fProt.prot("Breite der Bilder              :" + getBreiteBilder());
     fProt.prot("Breite des Textes              :" + getBreiteText());
     fProt.prot("Hoehe der Bilder               :" + getHoehe());
     fProt.prot("Breite der Dias                :" + getDiaBreite());
     fProt.prot("Hoehe der Dias                 :" + getDiaHoehe());
     fProt.prot("Prozent Diarahmen              :" + getProzentRahmen());
     fProt.prot("Breite der Indexbilder         :" + getIndexBreite());
     fProt.prot("Hoehe der Indexbilder          :" + getIndexHoehe());
   }


   /**
    * Builds an instance from the arguments, then lets FParam's runVorlauf decide from both tables
    * and the help text whether to proceed. If it does, main loads the fields and runs. Any
    * exception is reported on standard error with the class name and stack trace.
    */
   public static void main(String[] args) {

    Homepage homepage = new Homepage(args);
    FProt fProt = FProt.instance();
    FParam fParam = FParam.instance();

   double start = 0;
   if (fParam.runVorlauf(homepage.ArgTab, homepage.ArgTabDefault, homepage.getHilfeText()) ) {
    try {
        homepage.setWerteAusArgTab();
         if (fParam.isZeigeZeit()) {
           fProt.prot("Start Verarbeitung " + homepage.getClass().getSimpleName() + ": " + Futi.getZeit());
           Date dStart = new Date();
           start = dStart.getTime();
      }
      homepage.run();
      if (fParam.isZeigeZeit()) {
           Date dEnde = new Date();
           double ende = dEnde.getTime();
              // Elapsed milliseconds are divided by 1000 and printed with exactly two decimals in
              // the default locale, so 1234 ms appears as 1.23 or 1,23.
              NumberFormat nf = NumberFormat.getInstance();
              nf.setMaximumFractionDigits(2);
              nf.setMinimumFractionDigits(2);
              fProt.prot("Ende  Verarbeitung " + homepage.getClass().getSimpleName() + ": " + Futi.getZeit()
                       + ", " + nf.format((ende - start) / 1000) + " Sek.");
      }
    } catch (Exception e) {
      System.err.println("Fehler in " + homepage.getClass().toString());
      e.printStackTrace();
    }
   }
  }
}

/*
 * Renumbers video files in a directory, moves a video collection, or rewrites playlists, with
 * settings taken from a parameter table that FParam loads by class name and merges with
 * command-line arguments. main builds the object, lets FParam.runVorlauf decide whether to go on,
 * loads the fields from the table with setWerteAusArgTab and calls run. For function R, run
 * collects the matching files as Rename rows, checkNamesClips sorts them and cuts them into groups
 * that share a base name, and checkNamesGruppe or checkName1ElementGruppe renumbers each group.
 * Each real rename is logged and recorded for a rename-back file. With Test set, renames are only
 * logged. updateListen and updateEinzelneListe rewrite or delete playlist files from sorted Liste
 * entries.
 */
package de.dorrira.jfi;

import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FGregorianCalendar;
import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FQuickSort;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;

public class VideoManage {

  /**
   * Pairs a clip with its group and joins both into one separator-delimited line.
   */
  class Clip {
    public String Clip = "";
    public String Gruppe = "";

    public String toTabbedString() {
      return this.toTabbedString("\t");
    }

    public String toTabbedString(String Sep) {
      return this.Clip + Sep + this.Gruppe;
    }

  }

  /** Eintrag einer Playliste */
  class Liste {
    /**
     * updateEinzelneListe drops entries whose Status equals "delete", ignoring case, and treats
     * any non-empty Status as a change to the playlist.
     */
    public String Liste = "";
    public String Clip = "";
    public String Gruppe = ""; //Gruppierung über allen Listen
    public String Status = ""; //delete -> delete
                               // changed, either del or change

    public String toTabbedString() {
      return this.toTabbedString("\t");
    }

    public String toTabbedString(String Sep) {
      return this.Clip + Sep + this.Gruppe + Sep + this.Liste + Sep + this.Status;
    }
  }

  /**
   * One video file split for renumbering: Gruppe is the directory plus the base name without its
   * trailing number, Nr is that number as text (possibly empty), Extent is the extension. The
   * tabbed form is the three-column row that checkNamesClips sorts and splits back.
   */
  class Rename {
    public String Gruppe = "";
    public String Nr = "";
    public String Extent = "";

    public String toTabbedString() {
      return this.toTabbedString("\t");
    }

    public String toTabbedString(String Sep) {
      return this.Gruppe + Sep + this.Nr + Sep + this.Extent;
    }
  }

  /**
   * Exceptions thrown while loading values or running are caught here and printed with a stack
   * trace, so the method returns normally.
   */
  public static void main(String[] args) {
    VideoManage App = new VideoManage(args);
    FProt fProt = FProt.instance();
    FParam fParam = FParam.instance();
    double start = 0;
    double ende = 0;

    // Nothing is processed unless runVorlauf, given the current table, the defaults and the help
    // text, returns true.
    if (fParam.runVorlauf(App.ArgTab, App.ArgTabDefault, App.getHilfeText())) {
      try {
        // Needed because the argument constructor merges the arguments into ArgTab but does not
        // copy them into the fields.
        App.setWerteAusArgTab();
        if (fParam.isZeigeZeit()) {
          fProt.prot("Start Verarbeitung " + App.getClass().getSimpleName() + ": " + Futi.getZeit());
          start = (new Date()).getTime();
        }

        App.run();

        if (fParam.isZeigeZeit()) {
          ende = (new Date()).getTime();
          NumberFormat nf = NumberFormat.getInstance();
          // Elapsed milliseconds become seconds with exactly two decimals in the default locale,
          // e.g. 1234 ms gives 1.23.
          nf.setMaximumFractionDigits(2);
          nf.setMinimumFractionDigits(2);
          fProt.prot("Ende  Verarbeitung " + App.getClass().getSimpleName() + ": " + Futi.getZeit() +
              ", " + nf.format((ende - start) / 1000.0) + " Sek.");
        }
      } catch (Exception e) {
        System.err.println("Fehler in " + App.getClass().toString());
        e.printStackTrace();
      }
    } // runVorlauf
  }

  public static void zeigenHilfe() {
    System.out.println(
        "java erstellt oder prueft zu jeder Filmdatei mit der Endung avi, mpg, mp4 oder wmw eine Playlist (Endung m3u) oder prueft vorhandene Playlisten");
    System.out.println("");
  }


  /**
   * Parameter table after the command-line arguments were merged in; every no-argument setter
   * reads from it.
   */
  private String[][]  ArgTab;
  /**
   * Copy taken before any arguments are applied; it feeds getParameterBeschreibung.
   */
  private final String[][] ArgTabDefault;

  private String Verzeichnis;
  private boolean Test;
  private boolean AnfangsbuchstabenBeiVerschieben;
  private String Trennzeichen;
  /**
   * Reset at the start of each R run and raised once per file whose name needs changing, in test
   * mode too, so the summary also counts renames that were only planned.
   */
  private int anzahlRename;
  private String Funktion;

  //Setzen der Werte in der GUI nach dem Lauf
  private final boolean SetzenWerteInGUInachRun =   false;

  private final String Stand = "24.8.2011";

  /**
   * Loads the stored parameters and sets every field from them right away.
   */
  public VideoManage() {
    super();
    String[][] Tab = FParam.readParameter(this.getClass().getSimpleName());
    this.ArgTab = FParam.instance().setArgTab(Tab);
    this.ArgTabDefault = FParam.copyArgTab(Tab);

    this.setWerteAusArgTab();
  }

  /**
   * Copies the defaults before the arguments are merged, so ArgTabDefault keeps the stored values.
   */
  public VideoManage(String[] args) {
    super();
    String[][] Tab = FParam.readParameter(this.getClass().getSimpleName());
    this.ArgTab = FParam.instance().setArgTab(Tab);
    this.ArgTabDefault = FParam.copyArgTab(this.ArgTab);
    this.ArgTab = FParam.pruefenUndSpeichernParameter(args, this.ArgTab);
  }

  /**
   * A group with a single file loses its number: with separator "_", element {"dir/Film", "3",
   * "avi"} is renamed from dir/Film_3.avi to dir/Film.avi, while a name without a number is only
   * logged as O.K. Columns are group, number and extension.
   */
  private void checkName1ElementGruppe(String[] element, ArrayList<String> RenameBack) {
    FProt fProt = FProt.instance();
    boolean rename = false;
    String dateiAlt = "";
    String dateiNeu = "";

    if (element[1].length() > 0) {
      dateiAlt = element[0] + this.getTrennzeichen() + element[1] + "." + element[2]; //Gruppe+aktuelle Zahl
      rename = true;
    } else {
      dateiAlt = element[0] + "." + element[2];
    }

    if (!rename) {
      fProt.prot(dateiAlt + " :: O.K.", 2);
    } else {
      this.incrementAnzahlRename();
      dateiNeu = element[0] + "." + element[2];
      if (this.isTest()) {
        fProt.prot(dateiAlt + " -> " + dateiNeu + " :: rename");
      } else {
        File fileAlt = new File(dateiAlt);
        File fileNeu = new File(dateiNeu);
        fProt.prot(dateiAlt + " -> " + dateiNeu + " :: rename erfolgreich " + fileAlt.renameTo(fileNeu));

        //Speichern zum Zurueckbenennen
        RenameBack.add("ren/" + dateiNeu + "/" + dateiAlt);
      }
    }
  }

  /**
   * After sorting, rows of one group lie next to each other. Each time the group column changes,
   * ignoring case, the previous run is handed on. For rows A, A, B, group A gets 0..1 when i is 2,
   * and B gets 2..2 after the loop.
   */
  private void checkNamesClips(ArrayList<Rename> Clips, ArrayList<String> RenameBack) {
    FProt fProt = FProt.instance();
    FString fString = FString.instance();
    FQuickSort fQuickSort = FQuickSort.instance();
    int ListeBeginn = 0;
    String[] DateienSort = new String[Clips.size()];
    String[][] Dateien = new String[Clips.size()][3];
    String letzteGruppe = "";
    Rename rename = new Rename();
    int i;

    for (i = 0; i < Clips.size(); i++) {
      rename = Clips.get(i);
      DateienSort[i] = rename.toTabbedString();
    }
    fProt.prot("Dateien vor Sort", 3);
    fProt.prot(DateienSort, 3);
    DateienSort = fQuickSort.quickSort(DateienSort, true, true);
    fProt.prot("Dateien nach Sort", 3);
    fProt.prot(DateienSort, 3);

    Dateien = fString.convertStringArrayToTabelle(DateienSort, 3);

    for (i = 0; i < Dateien.length; i++) {
      if (Dateien[i][0].compareToIgnoreCase(letzteGruppe) != 0) {
        if (i > 0) {
          fProt.prot("CheckNames Gruppe <" + letzteGruppe + "<", 3);
          this.checkNamesGruppe(Dateien, ListeBeginn, i - 1, RenameBack);
        }
        ListeBeginn = i;
      }
      letzteGruppe = Dateien[i][0];
    } // for i

    // The last group has no following change to trigger it. At this point i equals Dateien.length,
    // so i - 1 is its last row.
    if (Dateien.length > 0) {
      fProt.prot("CheckNames Gruppe <" + letzteGruppe + "<", 3);
      this.checkNamesGruppe(Dateien, ListeBeginn, i - 1, RenameBack);
    }
  }

  /**
   * Renumbers two or more files of one group to 1..n in the order of their current numbers,
   * padding to the number of digits in n: 3 files give 1,2,3, and 12 files give 01..12.
   */
  private void checkNamesGruppe(String[][] Liste, int von, int bis, ArrayList<String> RenameBack) {
    if (von == bis) {
      this.checkName1ElementGruppe(Liste[von], RenameBack);
    } else {
      FString fString = FString.instance();
      FQuickSort fQuickSort = FQuickSort.instance();
      FProt fProt = FProt.instance();
      int lfdNr = 1;
      int laengeNr = 0;
      String[] Zeile = new String[bis - von + 1];
      NumberFormat nf = NumberFormat.getInstance();
      nf.setGroupingUsed(false);
      nf.setMinimumIntegerDigits(((bis - von + 1) + "").length());
      String lfdNrAsString;

      fProt.prot(Liste[von][0] + ", von:" + Liste[von][1] + ", bis:" + Liste[bis][1], 3);
      int i;
      for (i = von; i <= bis; i++) {
        // Width of the longest existing number. It is used to left-pad all numbers with zeros, so
        // sorting the text keeps numeric order.
        laengeNr = Math.max(laengeNr, Liste[i][1].length());
      }
      nf.setMinimumIntegerDigits(laengeNr);
      lfdNrAsString = nf.format(0);

      for (i = von; i <= bis; i++) {
        // With width 2, "2" becomes "002" and then "02", and "10" stays "10", so 02 sorts before
        // 10. An empty number becomes "00" and sorts first. With width 0 the substring is empty
        // for every row.
        String work = lfdNrAsString + Liste[i][1]; //auffuellen fuehrende Zeichen
        // Row columns: padded sort key, original number, group, extension.
        Zeile[i - von] = work.substring(work.length() - laengeNr) + "\t" + Liste[i][1] + "\t" + Liste[i][0] + "\t" + Liste[i][2];
      }

      Zeile = fQuickSort.quickSort(Zeile, true, true);
      String[][] Gruppe = fString.convertStringArrayToTabelle(Zeile, 4);
      ArrayList<String[]> Umbenennen = new ArrayList<String[]>();

      // The target width now depends on the count of files, not on the old numbers.
      nf.setMinimumIntegerDigits(((bis - von + 1) + "").length());
      for (i = 0; i < Gruppe.length; i++) {
        lfdNrAsString = nf.format(lfdNr);
        String dateiAlt = "";
        if (Gruppe[i][1].length() > 0) {
          dateiAlt = Gruppe[i][2] + this.getTrennzeichen() + Gruppe[i][1] + "." + Gruppe[i][3]; //Gruppe+aktuelle Zahl
        } else {
          dateiAlt = Gruppe[i][2] + "." + Gruppe[i][3];
        }
        // The comparison is on exact text, so an existing "01" in a group of 3 does not match
        // target "1" and is renamed.
        if (Gruppe[i][1].compareTo(lfdNrAsString) == 0) {
          fProt.prot(dateiAlt + " :: O.K.", 2);
        } else {
          this.incrementAnzahlRename();
          //Umbenennen
          String dateiNeu = Gruppe[i][2] + this.getTrennzeichen() + lfdNrAsString + "." + Gruppe[i][3]; //Gruppe+aktuelle Zahl
          if (this.isTest()) {
            fProt.prot(dateiAlt + " -> " + dateiNeu + " :: rename");
          } else {
            File fileAlt = new File(dateiAlt);
            // Every file that needs a new name is first moved to a .tmp name. This frees all
            // target names before any final rename, e.g. when 2 and 3 become 1 and 2. A file whose
            // temporary rename fails is only logged and left out.
            File fileTemp = new File(dateiAlt + ".tmp");
            if (fileAlt.renameTo(fileTemp)) {
              Umbenennen.add(new String[] {dateiAlt, dateiNeu});
            } else {
              fProt.prot(dateiAlt + " -> " + dateiNeu + " :: rename erfolgreich false");
            }
          }
        }
        lfdNr++;
      } // for i

      // Second phase: moves each temporary file to its final name and records the reverse rename.
      for (String[] paar : Umbenennen) {
        File fileTemp = new File(paar[0] + ".tmp");
        File fileNeu = new File(paar[1]);
        fProt.prot(paar[0] + " -> " + paar[1] + " :: rename erfolgreich " + fileTemp.renameTo(fileNeu));

        //Speichern zum Zurueckbenennen
        RenameBack.add("ren/" + paar[1] + "/" + paar[0]);
      }
    } // if von
  }

  private int getAnzahlRename() {
    return this.anzahlRename;
  }

  public String getDefault(String parameter, String typ) {
    return FParam.getDefault(parameter, typ, this.ArgTab);
  }

  public String getFunktion() {
    return this.Funktion;
  }

  /**
   * Reads the resource named after the class with the extension .bes.
   */
  public String[] getHilfeText() {
    return Futi.readResource(this.getClass().getSimpleName() + ".bes");
  }

  public String[] getParameterBeschreibung() {
    return FParam.getParameterBeschreibung(this.ArgTabDefault, true, "");
  }

  public String getStand() {
    return this.Stand;
  }

  public String getTrennzeichen() {
    return this.Trennzeichen;
  }

  public String getVerzeichnis() {
    return this.Verzeichnis;
  }

  private void incrementAnzahlRename() {
    this.anzahlRename++;
  }

  public boolean isAnfangsbuchstabenBeiVerschieben() {
    return this.AnfangsbuchstabenBeiVerschieben;
  }

  public boolean isSetzenWerteInGUInachRun() {
    return this.SetzenWerteInGUInachRun;
  }

  public boolean isTest() {
    return this.Test;
  }

  private void resetAnzahlRename() {
    this.anzahlRename = 0;
  }

  public void run() {
    FProt fProt = FProt.instance();
    this.setTrennzeichen(Futi.checkTrennzeichen(this.getTrennzeichen()));
    // Only the first letter counts, ignoring case. An empty Funktion makes charAt throw, which
    // main catches.
    char funktion = this.getFunktion().toUpperCase().charAt(0);
    ArrayList<VideoManage.Rename> Renames = new ArrayList<VideoManage.Rename>();
    ArrayList<String> RenameBack = new ArrayList<String>();

    // With an empty directory parameter nothing is done.
    if (this.getVerzeichnis().length() > 0) {
      if (funktion == 'R') {
        this.resetAnzahlRename();
        String[] Files = new FFile(this.getVerzeichnis()).listFileNames('D', true);
        for (int i = 0; i < Files.length; i++) {
          FDatei.DateinamenTeile datei = FDatei.instance().zerlegeDateiname(this.getVerzeichnis() + Files[i], this.getTrennzeichen());
          // Only files with these five extensions, matched ignoring case, take part in
          // renumbering.
          if ((datei.getExtend().compareToIgnoreCase("avi") == 0) ||
              (datei.getExtend().compareToIgnoreCase("gif") == 0) ||
              (datei.getExtend().compareToIgnoreCase("mpg") == 0) ||
              (datei.getExtend().compareToIgnoreCase("mp4") == 0) ||
              (datei.getExtend().compareToIgnoreCase("wmv") == 0)) {
            Rename rename = new Rename();
            // The directory and the base name without its trailing number form the group key, so
            // files differing only in that number end up in the same group.
            rename.Gruppe = datei.getPfad() + System.getProperty("file.separator") + datei.getBaseBis_EndeBaseIgnorierenAbUndNummerisch();
            rename.Nr = datei.getNumerischesEndeVonBas();
            rename.Extent = datei.getExtend();
            Renames.add(rename);
          }
        }

        this.checkNamesClips(Renames, RenameBack);

        //Speichern zum Zurueckbenennen
        if (RenameBack.size() > 0) {
          FFile renameBackFile = new FFile(this.getVerzeichnis(), "Rename.Back." + new FGregorianCalendar().toGermanFormat('L') + ".txt");
          renameBackFile.StringArrayListToInhalt(RenameBack);
          fProt.prot("Datei >" + renameBackFile.getAbsolutePath() + "< zum Rename zurueck erstellt!");
        }

        // Reports the number of matching videos and renames, adding the plural s when a count is
        // not 1.
        fProt.prot(this.getVerzeichnis() + ": " + Renames.size() + " Video" + (Renames.size() == 1 ? "" : "s") + " vorhanden, " + this.getAnzahlRename() + " Video" + (getAnzahlRename() == 1 ? "" : "s") + (this.isTest() ? " zu renamen" : " renamed"));
      } else if (funktion == 'V') {
        // V hands the whole job to FDatei, passing the initial-letter and test flags.
        FDatei.checkAndMoveVideoSammlung(this.getVerzeichnis(), this.isAnfangsbuchstabenBeiVerschieben(), this.isTest(), false);
      }
    }
  }

  public void setAnfangsbuchstabenBeiVerschieben() {
    this.AnfangsbuchstabenBeiVerschieben = FParam.getBooleanParameter("AnfangsbuchstabenBeiVerschieben", this.ArgTab);
  }

  public void setAnfangsbuchstabenBeiVerschieben(boolean anfangsbuchstabenBeiVerschieben) {
    this.AnfangsbuchstabenBeiVerschieben = anfangsbuchstabenBeiVerschieben;
  }

  public void setFunktion() {
    this.Funktion = FParam.getStringParameter("Funktion", this.ArgTab);
  }

  /**
   * The value goes through FParam.checkStringParameter with the parameter table rather than being
   * stored directly; the other string setters with an argument do the same.
   */
  public void setFunktion(String funktion) {
    this.Funktion = FParam.checkStringParameter("Funktion", funktion, this.ArgTab);
  }

  public void setTest() {
    this.Test = FParam.getBooleanParameter("Test", this.ArgTab);
  }

  public void setTest(boolean test) {
    this.Test = test;
  }

  public void setTrennzeichen() {
    this.Trennzeichen = FParam.getStringParameter("Trennzeichen", this.ArgTab);
  }

  public void setTrennzeichen(String trennzeichen) {
    FParam.instance();
    this.Trennzeichen = FParam.checkStringParameter("Trennzeichen", trennzeichen, this.ArgTab);
  }

  public void setVerzeichnis() {
    this.Verzeichnis = FParam.getStringParameter("Verzeichnis", this.ArgTab);
  }

  public void setVerzeichnis(String verzeichnis) {
    FParam.instance();
    this.Verzeichnis = FParam.checkStringParameter("Verzeichnis", verzeichnis, this.ArgTab);
  }

  /**
   * Copies all five values from ArgTab into the fields. run relies on Verzeichnis, Funktion and
   * Trennzeichen having been set.
   */
  public void setWerteAusArgTab() {
    this.setVerzeichnis();
    this.setTest();
    this.setFunktion();
    this.setAnfangsbuchstabenBeiVerschieben();
    this.setTrennzeichen();
  }

  /**
   * Entries von..bis belong to the playlist named by the entry at von. Unless Test is set, a
   * playlist with no remaining clips is deleted, a changed one is rewritten with its clips sorted,
   * and an unchanged one is left alone. For example, three entries with one marked delete keep two
   * clips and rewrite the file.
   */
  public void updateEinzelneListe(ArrayList<Liste> Listen, int von, int bis) {
    FProt fProt = FProt.instance();
    FQuickSort fQuickSort = FQuickSort.instance();
    ArrayList<String> Ausgabe = new ArrayList<String>();
    boolean changed = false;
    int i;

    for (i = von; i <= bis; i++) {
      if (Listen.get(i).Status.compareToIgnoreCase("delete") != 0) {
        Ausgabe.add(Listen.get(i).Clip);
      }
      if (Listen.get(i).Status.length() > 0) {
        changed = true;
      }
    }

    fProt.prot("Inhalt von Playliste >" + Listen.get(von).Liste + "< Status: " + changed, 2);
    fProt.prot(FString.arrayListToStringArray(Ausgabe), 2);

    if (!this.isTest()) {
      FFile dat = new FFile(Listen.get(von).Liste);
      if (Ausgabe.size() == 0) {
        fProt.prot("Playliste >" + Listen.get(von).Liste + "< leer, geloescht: " + dat.delete(), 1);
      } else if (changed) {
        dat.StringArrayToInhalt(fQuickSort.quickSort(FString.arrayListToStringArray(Ausgabe), true, true));
        fProt.prot("Playliste >" + Listen.get(von).Liste + "< veraendert", 1);
      }
    }
  }

  /**
   * Entries of the same playlist must be consecutive. A new run starts whenever the name differs
   * from the previous one, ignoring case, and an empty list updates nothing.
   */
  public void updateListen(ArrayList<Liste> Listen) {
    int ListeBeginn = 0; //aktuelle Liste Beginnt ab
    int i;
    String LetzteListe = null;

    for (i = 0; i < Listen.size(); i++) {
      String Liste1 = Listen.get(i).Liste;

      // LetzteListe is null only for the first entry, so no run is closed before one has started.
      if ((LetzteListe != null) && (Liste1.compareToIgnoreCase(LetzteListe) != 0)) {
        this.updateEinzelneListe(Listen, ListeBeginn, i - 1);
        ListeBeginn = i;
      }
      LetzteListe = Liste1;
    }

    if (Listen.size() > 0) {
      this.updateEinzelneListe(Listen, ListeBeginn, i - 1);
    }
  }

  /**
   * Logs the five current settings, one per line, with aligned labels.
   */
  public void zeigenParameter() {
    FProt fProt = FProt.instance();
    fProt.prot("Verzeichnis                                             :" + this.getVerzeichnis());
    fProt.prot("Testmodus, keine Veraenderungen                         :" + this.isTest());
    fProt.prot("Funktion                                                :" + this.getFunktion());
    fProt.prot("bei verschiebe Videos Anfangsbuchstaben beruecksichtigen:" + this.isAnfangsbuchstabenBeiVerschieben());
    fProt.prot("Trennzeichen (vor der Zahl)                             :" + this.getTrennzeichen());
  }

} //de.dorrira.jfi.VideoManage

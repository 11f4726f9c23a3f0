/*
 * Defines a command-line test program that loads a parameter table named after the class, applies
 * command-line arguments to it and copies the entries into typed fields. main builds the instance
 * and lets FParam run its preliminary step with the current table, the default copy and the help
 * text. It then fills the fields, runs the test and can log the start, the end and the elapsed
 * seconds. Most fields have a reading setter that takes the value from ArgTab, and a checking
 * setter that passes a candidate through the matching FParam check method and keeps what it
 * returns. run feeds sample values to those checking setters when AutoPruefen is set.
 */
package de.dorrira.jfi.Test;

import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.Futi;

import java.text.NumberFormat;
import java.util.Date;

// Stand: 20.7.2009 18:41:10

public class TestArgs {

  // Stand: 20.7.2009 18:41:10

  public static void main(String[] args) {
    // The args constructor only builds the tables; the fields stay unset until setWerteAusArgTab
    // is called below.
    final TestArgs inst = new TestArgs(args);
    FProt fprot = FProt.instance();
    FParam fparam = FParam.instance();
    double start = 0;
    // When runVorlauf returns false nothing else happens: no fields are filled and run is not
    // called.
    if (fparam.runVorlauf(inst.ArgTab, inst.ArgTabDefault, inst.getHilfeText())) {
      try {
        // Must come before run, because run and the getters read the stored fields, not ArgTab.
        inst.setWerteAusArgTab();
        if (fparam.isZeigeZeit()) {
          fprot.prot("Start Verarbeitung " + inst.getClass().getSimpleName() + ": " + Futi.getZeit());
          // Milliseconds since the epoch. start stays 0 when timing is off, and the end block is
          // then skipped too, because it checks the same flag.
          start = new Date().getTime();
        }
        inst.run();
        if (fparam.isZeigeZeit()) {
          double ende = new Date().getTime();
          // Uses the default-locale format with exactly two fraction digits, so the separator
          // follows the locale; for example 1234 ms gives 1.234 seconds, shown as 1.23 (or 1,23 in
          // a German locale).
          final NumberFormat nf = NumberFormat.getInstance();
          nf.setMaximumFractionDigits(2);
          nf.setMinimumFractionDigits(2);
          fprot.prot("Ende  Verarbeitung " + inst.getClass().getSimpleName()
              + ": "
              + Futi.getZeit()
              + ", "
              + nf.format((ende - start) / 1000.)
              + " Sek.");
        }
      }
      catch (Exception ex) {
        // Any exception from setWerteAusArgTab, run or the logging ends up here. It is reported on
        // standard error with its stack trace, and main then returns normally.
        System.err.println("Fehler in " + inst.getClass().toString());
        ex.printStackTrace();
      }
    }

  }

  /**
   * Current parameter table, read by the reading and checking setters. After the args constructor
   * it holds the table as returned by pruefenUndSpeichernParameter.
   */
  private String[][] ArgTab;

  /**
   * Copy of the table taken before command-line arguments are applied; it is handed to runVorlauf
   * and used for the parameter description.
   */
  private final String[][] ArgTabDefault;
  private String           DateiKurz;
  private String           DateiLang;
  private double           DGrenzen;
  private double           DoubleMsgLevel;
  /**
   * Fixed at false, so isSetzenWerteInGUInachRun always returns false.
   */
  private final boolean    SetzenWerteInGUInachRun = false;
  private String           Grenzen;
  private final String     Stand                   = "20.7.2009 18:41:10";
  private int              IntMsgLevel;
  private String           ListeCaseD;
  private String           ListeCaseO;
  private String           ListeD;
  private String           ListeM;
  private long             LongMsgLevel;
  private int              NGrenzen;
  private long             OGrenzen;

  private String           Tag;
  private String           Testfeld;

  private String           Verzeichnis;

  private String           Zeit;

  /**
   * Unlike the args constructor, this one fills the fields right away from the table read for the
   * class name.
   */
  public TestArgs() {
    final String[][] Tab = FParam.readParameter(this.getClass()
                                                    .getSimpleName());
    this.ArgTab = FParam.instance()
                        .setArgTab(Tab);
    this.ArgTabDefault = FParam.copyArgTab(Tab);
    this.setWerteAusArgTab();
  }

  public TestArgs(String[] args) {
    final String[][] Tab = FParam.readParameter(this.getClass()
                                                    .getSimpleName());
    this.ArgTab = FParam.instance()
                        .setArgTab(Tab);
    this.ArgTabDefault = FParam.copyArgTab(this.ArgTab);
    // Command-line arguments are applied only to ArgTab, after the default copy was taken, so
    // ArgTabDefault keeps the table's own values.
    this.ArgTab = FParam.pruefenUndSpeichernParameter(args, this.ArgTab);
  }

  public String getDateiKurz() {
    return this.DateiKurz;
  }

  public String getDateiLang() {
    return this.DateiLang;
  }

  /**
   * Looks the parameter up in the current ArgTab, so once arguments were applied it reads that
   * table and not ArgTabDefault.
   */
  public String getDefault(String parameter, String typ) {
    return FParam.getDefault(parameter, typ, this.ArgTab);
  }

  public double getDGrenzen() {
    return this.DGrenzen;
  }

  public double getDoubleMsgLevel() {
    return this.DoubleMsgLevel;
  }

  public String getGrenzen() {
    return this.Grenzen;
  }

  /**
   * Loads the resource named after the class with the extension .bes, here TestArgs.bes, as an
   * array of lines.
   */
  public String[] getHilfeText() {
    return Futi.readResource(this.getClass()
                                 .getSimpleName()
            + ".bes");
  }

  public int getIntMsgLevel() {
    return this.IntMsgLevel;
  }

  public String getListeCaseD() {
    return this.ListeCaseD;
  }

  public String getListeCaseO() {
    return this.ListeCaseO;
  }

  public String getListeD() {
    return this.ListeD;
  }

  public String getListeM() {
    return this.ListeM;
  }

  public long getLongMsgLevel() {
    return this.LongMsgLevel;
  }

  public int getNGrenzen() {
    return this.NGrenzen;
  }

  public long getOGrenzen() {
    return this.OGrenzen;
  }

  /**
   * Built from ArgTabDefault, that is from the table as it was before any command-line arguments
   * were applied.
   */
  public String[] getParameterBeschreibung() {
    return FParam.getParameterBeschreibung(this.ArgTabDefault, true, "");
  }

  public String getStand() {
    return this.Stand;
  }

  public String getTag() {
    return this.Tag;
  }

  public String getTestfeld() {
    return this.Testfeld;
  }

  public String getVerzeichnis() {
    return this.Verzeichnis;
  }

  public String getZeit() {
    return this.Zeit;
  }

  public boolean isAutoPrfenNonGUI() {
    return this.AutoPrfenNonGUI;
  }

  public boolean isAutoPruefen() {
    return this.AutoPruefen;
  }

  public boolean isSetzenWerteInGUInachRun() {
    return this.SetzenWerteInGUInachRun;
  }

  public void setDatei() {
    this.DateiKurz = FParam.getStringParameter("DateiKurz", this.ArgTab);
  }

  public void setDateiKurz() {
    this.DateiKurz = FParam.getStringParameter("DateiKurz", this.ArgTab);
  }

  /**
   * Checking setters keep whatever checkStringParameter returns rather than the argument itself,
   * so FParam decides the result for a rejected value.
   */
  public void setDateiKurz(String dateiKurz) {
    this.DateiKurz = FParam.checkStringParameter("DateiKurz", dateiKurz, this.ArgTab);
  }

  public void setDateiLang() {
    this.DateiLang = FParam.getStringParameter("DateiLang", this.ArgTab);
  }

  public void setDateiLang(String dateiLang) {
    this.DateiLang = FParam.checkStringParameter("DateiLang", dateiLang, this.ArgTab);
  }

  /**
   * Reading setters like this one convert the ArgTab entry with the typed getter; the name string
   * given here is the key looked up in the table.
   */
  public void setDGrenzen() {
    this.DGrenzen = FParam.getDoubleParameter("DGrenzen", this.ArgTab);
  }

  public void setDGrenzen(double dGrenzen) {
    FParam.instance();
    this.DGrenzen = FParam.checkDoubleParameter("DGrenzen", dGrenzen, this.ArgTab);
  }

  /**
   * String overloads leave the parsing of the text to FParam's check method instead of converting
   * it here.
   */
  public void setDGrenzen(String dGrenzen) {
    this.DGrenzen = FParam.checkDoubleParameter("DGrenzen", dGrenzen, this.ArgTab);
  }

  public void setDoubleMsgLevel() {
    this.DoubleMsgLevel = FParam.getDoubleParameter("DoubleMsgLevel", this.ArgTab);
  }

  public void setDoubleMsgLevel(double doubleMsgLevel) {
    FParam.instance();
    this.DoubleMsgLevel = FParam.checkDoubleParameter("DoubleMsgLevel", doubleMsgLevel, this.ArgTab);
  }

  public void setDoubleMsgLevel(String doubleMsgLevel) {
    this.DoubleMsgLevel = FParam.checkDoubleParameter("DoubleMsgLevel", doubleMsgLevel, this.ArgTab);
  }

  public void setGrenzen() {
    this.Grenzen = FParam.getStringParameter("Grenzen", this.ArgTab);
  }

  public void setGrenzen(String grenzen) {
    FParam.instance();
    this.Grenzen = FParam.checkStringParameter("Grenzen", grenzen, this.ArgTab);
  }

  public void setIntMsgLevel() {
    this.IntMsgLevel = FParam.getIntParameter("IntMsgLevel", this.ArgTab);
  }

  public void setIntMsgLevel(int intMsgLevel) {
    FParam.instance();
    this.IntMsgLevel = FParam.checkIntParameter("IntMsgLevel", intMsgLevel, this.ArgTab);
  }

  public void setIntMsgLevel(String intMsgLevel) {
    this.IntMsgLevel = FParam.checkIntParameter("IntMsgLevel", intMsgLevel, this.ArgTab);
  }

  public void setListeCaseD() {
    this.ListeCaseD = FParam.getStringParameter("ListeCaseD", this.ArgTab);
  }

  public void setListeCaseD(String listeCaseD) {
    FParam.instance();
    this.ListeCaseD = FParam.checkStringParameter("ListeCaseD", listeCaseD, this.ArgTab);
  }

  public void setListeCaseO() {
    this.ListeCaseO = FParam.getStringParameter("ListeCaseO", this.ArgTab);
  }

  public void setListeCaseO(String listeCase) {
    FParam.instance();
    this.ListeCaseO = FParam.checkStringParameter("ListeCaseO", listeCase, this.ArgTab);
  }

  public void setListeD() {
    this.ListeD = FParam.getStringParameter("ListeD", this.ArgTab);
  }

  public void setListeD(String listeD) {
    FParam.instance();
    this.ListeD = FParam.checkStringParameter("ListeD", listeD, this.ArgTab);
  }

  public void setListeM() {
    this.ListeM = FParam.getStringParameter("ListeM", this.ArgTab);
  }

  public void setListeM(String liste) {
    FParam.instance();
    this.ListeM = FParam.checkStringParameter("ListeM", liste, this.ArgTab);
  }

  public void setLongMsgLevel() {
    this.LongMsgLevel = FParam.getLongParameter("LongMsgLevel", this.ArgTab);
  }

  public void setLongMsgLevel(long longMsgLevel) {
    FParam.instance();
    this.LongMsgLevel = FParam.checkLongParameter("LongMsgLevel", longMsgLevel, this.ArgTab);
  }

  public void setLongMsgLevel(String longMsgLevel) {
    this.LongMsgLevel = FParam.checkLongParameter("LongMsgLevel", longMsgLevel, this.ArgTab);
  }

  public void setNGrenzen() {
    this.NGrenzen = FParam.getIntParameter("NGrenzen", this.ArgTab);
  }

  public void setNGrenzen(int nGrenzen) {
    FParam.instance();
    this.NGrenzen = FParam.checkIntParameter("NGrenzen", nGrenzen, this.ArgTab);
  }

  public void setNGrenzen(String nGrenzen) {
    this.NGrenzen = FParam.checkIntParameter("NGrenzen", nGrenzen, this.ArgTab);
  }

  public void setOGrenzen() {
    this.OGrenzen = FParam.getLongParameter("OGrenzen", this.ArgTab);
  }

  public void setOGrenzen(long oGrenzen) {
    FParam.instance();
    this.OGrenzen = FParam.checkLongParameter("OGrenzen", oGrenzen, this.ArgTab);
  }

  public void setOGrenzen(String oGrenzen) {
    this.OGrenzen = FParam.checkLongParameter("OGrenzen", oGrenzen, this.ArgTab);
  }

  public void setTag() {
    this.Tag = FParam.getDateParameter("Tag", this.ArgTab);
  }

  public void setTag(String tag) {
    FParam.instance();
    this.Tag = FParam.checkDateParameter("Tag", tag, this.ArgTab);
  }

  /**
   * The extra flag is passed unchanged to checkDateParameter; its effect lies in FParam.
   */
  public void setTag(String tag, boolean umsetzen) {
    FParam.instance();
    this.Tag = FParam.checkDateParameter("Tag", tag, umsetzen, this.ArgTab);
  }

  /**
   * Testfeld has no reading setter and is not filled by setWerteAusArgTab, so it stays null until
   * this is called.
   */
  public void setTestfeld(String testfeld) {
    FParam.instance();
    this.Testfeld = FParam.checkStringParameter("Testfeld", testfeld, this.ArgTab);
  }

  public void setVerzeichnis() {
    FParam.instance();
    this.Verzeichnis = FParam.getStringParameter("Verzeichnis", this.ArgTab);
  }

  public void setVerzeichnis(String verzeichnis) {
    FParam.instance();
    this.Verzeichnis = FParam.checkStringParameter("Verzeichnis", verzeichnis, this.ArgTab);
  }

  /**
   * Fills every field except Testfeld and Verzeichnis from ArgTab through the reading setters.
   * Call it again after ArgTab changes, since the getters only return the stored fields.
   * zeigenParameter logs the fields in this same order.
   */
  public void setWerteAusArgTab() {
    this.setListeCaseO();
    this.setListeM();
    this.setListeCaseD();
    this.setListeD();
    this.setGrenzen();
    this.setNGrenzen();
    this.setOGrenzen();
    this.setDGrenzen();
    this.setDateiKurz();
    this.setDateiLang();
    this.setTag();
    this.setZeit();
    this.setIntMsgLevel();
    this.setAutoPruefen();
    this.setAutoPrfenNonGUI();
    this.setLongMsgLevel();
    this.setDoubleMsgLevel();
  }

  public void setZeit() {
    this.Zeit = FParam.getTimeParameter("Zeit", this.ArgTab);
  }

  public void setZeit(String zeit) {
    FParam.instance();
    this.Zeit = FParam.checkTimeParameter("Zeit", zeit, this.ArgTab);
  }

  public void setZeit(String zeit, boolean umsetzen) {
    FParam.instance();
    this.Zeit = FParam.checkTimeParameter("Zeit", zeit, umsetzen, this.ArgTab);
  }

  /**
   * Logs the fields filled by setWerteAusArgTab, in its order. The labels are padded to a fixed
   * width so the values line up.
   */
  public void zeigenParameter() {
    FProt fprot = FProt.instance();
    fprot.prot("ListeCaseO                                   :" + this.getListeCaseO());
    fprot.prot("ListeM                                       :" + this.getListeM());
    fprot.prot("ListeCaseD                                   :" + this.getListeCaseD());
    fprot.prot("ListeD                                       :" + this.getListeD());
    fprot.prot("Grenzen String                               :" + this.getGrenzen());
    fprot.prot("Grenzen int                                  :" + this.getNGrenzen());
    fprot.prot("Grenzen long                                 :" + this.getOGrenzen());
    fprot.prot("Grenzen double                               :" + this.getDGrenzen());
    fprot.prot("Datei                                        :" + this.getDateiKurz());
    fprot.prot("DateiLang                                    :" + this.getDateiLang());
    fprot.prot("Tag                                          :" + this.getTag());
    fprot.prot("Zeit                                         :" + this.getZeit());
    fprot.prot("Messagelevel int                             :" + this.getIntMsgLevel());
    fprot.prot("Pruefung der Parameter in run() durchlaufen  :" + this.isAutoPruefen());
    fprot.prot("Pruefung der Parameter in run() durchlaufen22:" + this.isAutoPrfenNonGUI());
    fprot.prot("MsgLevel long                                :" + this.getLongMsgLevel());
    fprot.prot("MsgLevel  double                             :" + this.getDoubleMsgLevel());

  }

  /**
   * run checks this flag; when it is false, run does nothing.
   */
  private boolean AutoPruefen;

  private boolean AutoPrfenNonGUI;

  /**
   * Each block logs a heading, then calls a checking setter once for each sample value. FParam
   * decides against ArgTab whether a value is accepted; the logged labels only group the calls.
   * After run the fields hold the result for the last sample value, not the values from the table.
   */
  public void run() {
    FProt fprot = FProt.instance();
    if (this.isAutoPruefen()) {
      fprot.prot("Parameter: ListeCaseO");
      fprot.prot("gueltige Werte");
      this.setListeCaseO("A");
      this.setListeCaseO("a");
      fprot.prot("ungueltige Werte");
      this.setListeCaseO("b");
      this.setListeCaseO("c");
      this.setListeCaseO("D");
      this.setListeCaseO("AA");
      this.setListeCaseO("Q");
      fprot.prot("");

      fprot.prot("Parameter: ListeM");
      fprot.prot("gueltige Werte");
      this.setListeM("aa");
      this.setListeM("AA");
      fprot.prot("ungueltige Werte");
      this.setListeM("a");
      this.setListeM("b");
      this.setListeM("c");
      this.setListeM("d");
      this.setListeM("E");
      fprot.prot("");

      fprot.prot("Parameter: Grenzen (String)");
      fprot.prot("gueltige Werte");
      this.setGrenzen("1");
      this.setGrenzen("1111");
      this.setGrenzen("4");
      fprot.prot("ungueltige Werte");
      this.setGrenzen("44");
      this.setGrenzen("5");
      fprot.prot("");

      // The literals select the int overload, so they go straight to checkIntParameter.
      fprot.prot("Parameter: NGrenzen (int)");
      fprot.prot("gueltige Werte");
      this.setNGrenzen(1);
      this.setNGrenzen(2);
      this.setNGrenzen(3);
      this.setNGrenzen(4);
      fprot.prot("ungueltige Werte");
      this.setNGrenzen(0);
      this.setNGrenzen(5);
      fprot.prot("");

      fprot.prot("Parameter: OGrenzen (long)");
      fprot.prot("gueltige Werte");
      // Int literals are widened to long, so the long overload of setOGrenzen is chosen.
      this.setOGrenzen(1);
      this.setOGrenzen(2);
      this.setOGrenzen(3);
      this.setOGrenzen(4);
      fprot.prot("ungueltige Werte");
      this.setOGrenzen(0);
      this.setOGrenzen(5);
      fprot.prot("");

      fprot.prot("Parameter: DGrenzen (double)");
      fprot.prot("gueltige Werte");
      // 1 + 1e-13 is a double just above 1.0.
      this.setDGrenzen(1. + 1.e-13);
      // 1e-16 is less than half the spacing of doubles next to 1.0 (about 1.1e-16), so the sum
      // rounds to exactly 1.0 and this call tests 1.0 itself.
      this.setDGrenzen(1. + 1.e-16);
      this.setDGrenzen(3.);
      // The int 4 is widened to 4.0, so setDGrenzen(double) is chosen, not the String overload.
      this.setDGrenzen(4);
      fprot.prot("ungueltige Werte");
      // Equals 1 minus 1e-14, just below 1.0.
      this.setDGrenzen(0.99999999999999);
      this.setDGrenzen(4. + 1.e-13);
      fprot.prot("");

      fprot.prot("Parameter: Testfeld");
      fprot.prot("gueltige Werte gibt es nicht");
      fprot.prot("ungueltige Werte");
      this.setTestfeld("");
      this.setTestfeld("xxxx");
      fprot.prot("");

      fprot.prot("Parameter: Tag");
      fprot.prot("gueltige Werte");
      // The no-argument call reads Tag from ArgTab before any sample texts are checked, so the
      // first value logged is the table's.
      this.setTag();
      fprot.prot(this.getTag());
      this.setTag("1.2.08");
      fprot.prot(this.getTag());
      fprot.prot("ungueltige Werte");
      // Each getTag after a checking call shows what checkDateParameter returned for that text.
      this.setTag("1.2");
      fprot.prot(this.getTag());
      this.setTag("x1.2");
      fprot.prot(this.getTag());
      fprot.prot("");

      fprot.prot("Parameter: Zeit");
      fprot.prot("gueltige Werte");
      this.setZeit();
      fprot.prot(this.getZeit());
      // Same pattern as Tag: the table value first, then the checked texts.
      this.setZeit("10.0");
      fprot.prot(this.getZeit());
      fprot.prot("ungueltige Werte");
      this.setZeit("10");
      fprot.prot(this.getZeit());
      this.setZeit("x12");
      fprot.prot(this.getZeit());
      fprot.prot("");

      // Repeats the Testfeld block with the same two texts as above.
      fprot.prot("Parameter: Testfeld");
      fprot.prot("ungueltige Werte");
      this.setTestfeld("");
      this.setTestfeld("xxxx");
    }
  }

  public void setAutoPrfenNonGUI() {
    this.AutoPrfenNonGUI = FParam.getBooleanParameter("AutoPrfenNonGUI", this.ArgTab);
  }

  /**
   * Unlike the other value setters, the two boolean flags are stored as given, without a check
   * through FParam.
   */
  public void setAutoPrfenNonGUI(boolean autoPrfenNonGUI) {
    this.AutoPrfenNonGUI = autoPrfenNonGUI;
  }

  public void setAutoPruefen() {
    this.AutoPruefen = FParam.getBooleanParameter("AutoPruefen", this.ArgTab);
  }

  public void setAutoPruefen(boolean autoPruefen) {
    this.AutoPruefen = autoPruefen;
  }
}

package de.dorrira.jfi;

import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.Futi;

import java.text.NumberFormat;
import java.util.Date;

public class Video2GIF {
/**
 * Video2GIF zum Start der Java-Anwendung. Alle Parameter werden komplett
 * ueberprueft, danach wird im Fehlerfall
 * eine Meldung mit System.err.println() ausgegeben bzw. im Erfolgsfall
 * run() aufgerufen.
 *
 * @param ArgumentTab Stringfeld mit den Parametern zum Start.
 *
 */
  public static void main(String[] ArgumentTab) {
    Video2GIF Anwendung = new Video2GIF(ArgumentTab);
    FProt     Prot      = FProt.instance();
    FParam    Param     = FParam.instance();

    double ZeitAnfang = 0;  // Fuer Zeitnahme

    // Only when runVorlauf() returns true is anything converted. Otherwise main() ends without
    // setting fields or calling run().
    if (Param.runVorlauf(Anwendung.ArgTab, Anwendung.ArgTabDefault, Anwendung.getHilfeText())) {
      try {
        // Fields must be read from ArgTab before run(), since run() uses the getters and the size
        // fields directly.
        Anwendung.setWerteAusArgTab();

        if (Param.isZeigeZeit()) {
          Prot.prot("Start Verarbeitung " + Anwendung.getClass().getSimpleName() + ": " + Futi.getZeit());
          // The start time is in milliseconds and stays 0 when time display is off. The end branch
          // checks the same flag, so a stale 0 is never subtracted.
          ZeitAnfang = new Date().getTime();
        }
        Anwendung.run();
        if (Param.isZeigeZeit()) {
          double ZeitEnde = new Date().getTime();
          NumberFormat ZeitFormat = NumberFormat.getInstance();
          ZeitFormat.setMaximumFractionDigits(2);  // Sek        '123456.78'
          ZeitFormat.setMinimumFractionDigits(2);
          // Milliseconds are divided by 1000 and shown with exactly two decimals, e.g. 123456780
          // ms gives "123456.78" in the default locale's number format.
          Prot.prot("Ende  Verarbeitung " + Anwendung.getClass().getSimpleName() + ": " + Futi.getZeit() + ", " + ZeitFormat.format((ZeitEnde - ZeitAnfang) / 1000.) + " Sek.");
        }
      } catch (Exception Ausnahme) {
        // Every exception from reading values or converting ends here. It is printed to System.err
        // and main() returns normally, so the exit code does not signal the failure.
        System.err.println("Fehler in " + Anwendung.getClass().toString());
        Ausnahme.printStackTrace();
      }
    }
  }    //  main

  /**
   * This is always false, so callers asking isSetzenWerteInGUInachRun() never need to refresh GUI
   * fields after run().
   */
  private final boolean SetzenWerteInGUInachRun = false;

  private String[][] ArgTab;
  private final String[][] ArgTabDefault;
  private final String Stand = "24.9.2022";

  private String Eingabedatei;

  private int    Breite;
  private String Ausgabedatei;
  private int    SizeMin;
  private int    SizeMax;
  private int    FramesProSekunde;
  private boolean FeineAufloesung;
  private String Start;
  private String Laenge;

  /**
   * Video2GIF() Initialisiert ein Video2GIF-Objekt.
   *
   *
   */
  public Video2GIF() {
    String[][] Tab = FParam.readParameter(this.getClass().getSimpleName());
    this.ArgTab        = FParam.instance().setArgTab(Tab);
    // Without arguments there is nothing to merge, so the defaults can be copied straight from the
    // table that was read.
    this.ArgTabDefault = FParam.copyArgTab(Tab);
    // Fields are filled at once here, because no command-line check follows.
    setWerteAusArgTab();
  }  //  Video2GIF()

  /**
   * Video2GIF() Initialisiert ein Video2GIF-Objekt
   * und ueberprueft alle Parameter.
   *
   *
   * @param ArgumentTab     Liste der Parameter zur Initialisierung.
   *
   */
  public Video2GIF(String[] ArgumentTab) {
    String[][] Tab      = FParam.readParameter(this.getClass().getSimpleName());
    this.ArgTab        = FParam.instance().setArgTab(Tab);
    // The defaults are copied after the table is read but before the command-line arguments are
    // merged in. ArgTabDefault therefore keeps the values read for the class name, and
    // getParameterBeschreibung() describes those values rather than the ones actually passed.
    this.ArgTabDefault = FParam.copyArgTab(this.ArgTab);
    // This constructor does not fill the fields. main() calls setWerteAusArgTab() only after
    // runVorlauf() has accepted the table.
    this.ArgTab        = FParam.pruefenUndSpeichernParameter(ArgumentTab, this.ArgTab);
  }  //  Video2GIF(String[])

  /**
   * getAusgabedatei() liefert den Eigenschaftswert 'Ausgabedatei' zurueck.
   *
   * @return Ausgabedatei in der Form String.
   */
  public String getAusgabedatei() {
    return (Ausgabedatei);
  }

  /**
   * getBreite() liefert den Eigenschaftswert 'Breite' zurueck.
   *
   * @return Breite in der Form Integer.
   */
  public int getBreite() {
    return (Breite);
  }

  /**
   * getDefault(): Welche Default-Einstellung hat der Parameter ?
   *
   * @param ParameterName Name des Parameters wie 'Bildschirm'.
   * @param Merkmal Aufzufragendes Merkmal in der Form <br>
   * Wert      Aktuelle Wert des Parameters. <br>
   * Bereich   Gueltiger Bereich des Parameters. <br>
   * Default   Default-Wert des Parameters. <br>
   * Liste     Ist eine Liste von Werten gueltig ? <br>
   * Position  Wie steht der Parameter in der Argumentliste. <br> *
   * @return Merkmalswert in der Form String.
   */
  public String getDefault(String ParameterName, String Merkmal) {
    return (FParam.getDefault(ParameterName, Merkmal, this.ArgTab));
  }

  /**
   * getEingabedatei() liefert den Eigenschaftswert 'Eingabedatei' zurueck.
   *
   * @return Eingabedatei in der Form String.
   */
  public String getEingabedatei() {
    return (Eingabedatei);
  }

  public int getFramesProSekunde() {
    return (this.FramesProSekunde);
  }

  /**
   * getHilfeText() liest den Hilfetext aus der Ressource '<Klassenname>.bes'.
   *
   * @return Zeilen des Hilfetextes.
   */
  public String[] getHilfeText() {
    return (Futi.readResource(this.getClass().getSimpleName() + ".bes"));
  }

  public String getLaenge() {
    return this.Laenge;
  }

  public String[] getParameterBeschreibung() {
    return (FParam.getParameterBeschreibung(this.ArgTabDefault, true, ""));
  }

  public int getSizeMax() {
    return this.SizeMax;
  }

  public int getSizeMin() {
    return this.SizeMin;
  }

  /**
   * getStand() liefert den Stand der Klasse zurueck.
   *
   * @return Stand in der Form String.
   */
  public String getStand() {
    return this.Stand;
  }

  public String getStart() {
    return this.Start;
  }

  public boolean isFeineAufloesung() {
    return this.FeineAufloesung;
  }

  /**
   * isSetzenWerteInGUInachRun() gibt an, ob beim naechsten Ablauf alle
   * weiteren Eigenschaften gesetzt werden muessen, die an einer grafischen
   * GUI angezeigt werden. Diese Klasse haelt diese Parameter noch nicht
   * bereit.
   */
  public boolean isSetzenWerteInGUInachRun() {
    return (this.SetzenWerteInGUInachRun);
  }

  /**
   * Starts the conversion with the current field values. SizeMin and SizeMax are given in MB and
   * are passed on as bytes.
   */
  public void run() {
    // Groessen in MB werden mit dem Faktor 1048576 in Bytes umgerechnet
    FDatei.video2GIF(getEingabedatei(), getAusgabedatei(), getBreite(),
                        getFramesProSekunde(), isFeineAufloesung(),
                        this.SizeMin * 1048576,
                        this.SizeMax * 1048576,
                        getStart(),getLaenge()
                        );
  }

  /**
   * Reads the value straight from ArgTab. The overload with an argument instead checks a given
   * value against the range stored in ArgTab.
   */
  public void setAusgabedatei() {
    Ausgabedatei = FParam.getStringParameter("Ausgabedatei", this.ArgTab);
  }

/**
 * setAusgabedatei() Setzt den Eigenschaftswert 'Ausgabedatei'
 * ueberprueft liegt in erlaubtem Wertebereich.
 *
 *
 */
  public void setAusgabedatei(String Ausgabedatei) {
    this.Ausgabedatei = FParam.checkStringParameter("Ausgabedatei", Ausgabedatei, this.ArgTab);
  }

  public void setBreite() {
    Breite = FParam.getIntParameter("Breite", this.ArgTab);
  }

/**
 * setBreite() Setzt den Eigenschaftswert 'Breite'
 * ueberprueft liegt in erlaubtem Wertebereich.
 *
 *
 */
  public void setBreite(int Breite) {
    this.Breite = FParam.checkIntParameter("Breite", Breite, this.ArgTab);
  }

/**
 * setBreite() Setzt den Eigenschaftswert 'Breite'
 * ueberprueft liegt in erlaubtem Wertebereich.
 *
 *
 */
  public void setBreite(String Breite) {
    this.Breite = FParam.checkIntParameter("Breite", Breite, this.ArgTab);
  }

  public void setEingabedatei() {
    Eingabedatei = FParam.getStringParameter("Eingabedatei", this.ArgTab);
  }

/**
 * setEingabedatei() Setzt den Eigenschaftswert 'Eingabedatei'
 * ueberprueft liegt in erlaubtem Wertebereich.
 *
 *
 */
  public void setEingabedatei(String Eingabedatei) {
    this.Eingabedatei = FParam.checkStringParameter("Eingabedatei", Eingabedatei,
                                               this.ArgTab);
  }


  public void setFeineAufloesung() {
    FeineAufloesung = FParam.getBooleanParameter("FeineAufloesung", this.ArgTab);
  }


  /**
   * setFeineAufloesung() setzt Eigenschaft FeineAufloesung.
   *
   *
   */
  public void setFeineAufloesung(boolean FeineAufloesung) {
    // Unlike the other setters with an argument, this one stores the value without any check
    // against ArgTab.
    this.FeineAufloesung = FeineAufloesung;
  }

  public void setFramesProSekunde() {
    this.FramesProSekunde = FParam.getIntParameter("FramesProSekunde", this.ArgTab);
  }

  public void setFramesProSekunde(int Bilder) {
    this.FramesProSekunde = FParam.checkIntParameter("FramesProSekunde", Bilder, this.ArgTab);
  }

  public void setFramesProSekunde(String Bilder) {
    this.FramesProSekunde = FParam.checkIntParameter("FramesProSekunde", Bilder, this.ArgTab);
  }

  public void setLaenge() {
    this.Laenge = FParam.getStringParameter("Laenge", this.ArgTab);
  }

  /**
   * setLaenge() setzt Eigenschaft Laenge.
   *
   *
   */
  public void setLaenge(String Laenge) {
    this.Laenge = FParam.checkStringParameter("Laenge", Laenge, this.ArgTab);
  }

  public void setSizeMax() {
    this.SizeMax = FParam.getIntParameter("SizeMax", this.ArgTab);
  }

  public void setSizeMax(int Maximum) {
    this.SizeMax = FParam.checkIntParameter("SizeMax", Maximum, this.ArgTab);
  }

  public void setSizeMax(String Maximum) {
    this.SizeMax = FParam.checkIntParameter("SizeMax", Maximum, this.ArgTab);
  }

  public void setSizeMin() {
    this.SizeMin = FParam.getIntParameter("SizeMin", this.ArgTab);
  }

  public void setSizeMin(int Minimum) {
    this.SizeMin = FParam.checkIntParameter("SizeMin", Minimum, this.ArgTab);
  }

  public void setSizeMin(String Minimum) {
    this.SizeMin = FParam.checkIntParameter("SizeMin", Minimum, this.ArgTab);
  }

  public void setStart() {
    this.Start = FParam.getStringParameter("Start", this.ArgTab);
  }

  /**
   * setStart() setzt Eigenschaft Start.
   *
   *
   */
  public void setStart(String Start) {
    this.Start = FParam.checkStringParameter("Start", Start, this.ArgTab);
  }

  /**
   * Loads all fields from the current ArgTab with the argument-free setters. A newly added
   * parameter must be added here too, or its field keeps its previous value.
   */
  public void setWerteAusArgTab() {
    setEingabedatei();
    setAusgabedatei();
    setBreite();
    setFramesProSekunde();
    setSizeMin();
    setSizeMax();
    setFeineAufloesung();
    setStart();
    setLaenge();
  }

  /**
   * zeigenParameter() gibt alle Parameterwerte im Protokoll aus.
   */
  public void zeigenParameter() {
    FProt Prot = FProt.instance();
    Prot.prot("Eingabedatei        :" + getEingabedatei());
    Prot.prot("Ausgabedatei        :" + getAusgabedatei());
    Prot.prot("Breite              :" + getBreite());
    Prot.prot("Bilder pro Sekunde  :" + getFramesProSekunde());
    // These values are logged in MB, before run() converts them to bytes.
    Prot.prot("Mindestgroesse in MB:" + this.SizeMin);
    Prot.prot("Maximalgroesse in MB:" + this.SizeMax);
    Prot.prot("FeineAufloesung     :" + isFeineAufloesung());
    Prot.prot("Start               :" + getStart());
    Prot.prot("Laenge              :" + getLaenge());
  }  //  zeigenParameter()
}    //  class Video2GIF

package de.dorrira.jfi;

import de.dorrira.jfi.Uti.FBefehl;
import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.Futi;

import java.text.NumberFormat;

/**
 * Fuehrt Befehle aus, die zeilenweise in einer Datei angegeben sind
 */
public class DateiBefehl {
 /**
  * eigentliche Verarbeitung (bei Aufruf nur dieser Klasse aus Command-Line)
  */
 public static void main(final String[] argv) {
  // Objekt dieser Klasse erzeugen
  DateiBefehl dateiBefehl = new DateiBefehl(argv);
  FProt fProt = FProt.instance();
  FParam fParam = FParam.instance();
  double start = 0;
  // runVorlauf receives the argv-adjusted table, the untouched defaults and the help text.
  // Processing only happens when it returns true.
  if (fParam.runVorlauf(dateiBefehl.ArgTab, dateiBefehl.ArgTabDefault, dateiBefehl.getHilfeText())) {
   try {
    // The argv constructor does not fill the fields, so they must be copied from ArgTab here,
    // before run uses them.
    dateiBefehl.setWerteAusArgTab();
    if (fParam.isZeigeZeit()) {
     fProt.prot("Start Verarbeitung " + dateiBefehl.getClass().getSimpleName() + ": " + Futi.getZeit());
     // start stays 0 unless ZeigeZeit is set. The elapsed time is only computed under the same
     // condition, so the 0 is never used.
     start = (new java.util.Date()).getTime();
    }
    dateiBefehl.run();
    if (fParam.isZeigeZeit()) {
     double ende = (new java.util.Date()).getTime();
     NumberFormat nf = NumberFormat.getInstance();
     nf.setMaximumFractionDigits(2);
     nf.setMinimumFractionDigits(2);
     // Elapsed time is in milliseconds, divided by 1000 and shown with exactly two decimals. For
     // example, 1234 ms prints as 1.23 or 1,23, depending on the default locale.
     fProt.prot("Ende  Verarbeitung " + dateiBefehl.getClass().getSimpleName() + ": " + Futi.getZeit() + ", " + nf.format((ende - start) / 1000) + " Sek.");
    }
   }
   catch (Exception e) {
    // Errors from reading the values or from run are only reported on stderr. main does not
    // rethrow them and does not end with an error status.
    System.err.println("Fehler in " + dateiBefehl.getClass().toString());
    e.printStackTrace();
   }
  }
 }

 /** alle argument-Eintraege, Werte aus Parametern werden direkt gespeichert alle anderen bleiben auf Default-Werten */
 private String[][] ArgTab;
 /** Original: alle argument-Eintraege mit Default-Werten */
 private final String[][] ArgTabDefault;

 /** durchzugehende Datei */
 private String Datei;
 /** Charset (Codepage) der Eingabedatei */
 private String CharsetEingabe;
 /** Trennzeichen zwischen Befehl und Datei(en) */
 private String Trennzeichen;
 /**
  * Befehl fuer alle Eintraege, falls in der Datei keine Befehle, sondern nur Namen von Dateien angegeben sind
  */
 private String Befehl;
 /** keine Ausfuehrung, nur Pruefen und Anzeigen */
 private boolean Test;

 private final boolean SetzenWerteInGUInachRun = false;
 private final String Stand = "9.3.2009 8:44:23";

 /**
  * Default-Konstruktor (fuer GUI)
  */
 public DateiBefehl() {
  // Both constructors start from the parameter table stored under the simple class name.
  String[][] Tab = FParam.readParameter(getClass().getSimpleName());
  this.ArgTab = FParam.instance().setArgTab(Tab);
  // The defaults are copied from the table as read. The GUI constructor then fills the fields at
  // once, because no command line will follow.
  this.ArgTabDefault = FParam.copyArgTab(Tab);
  this.setWerteAusArgTab();
 }

 /**
  * CommandLine-Konstruktor
  */
 public DateiBefehl(final String[] argv) {
  String[][] Tab = FParam.readParameter(getClass().getSimpleName());
  this.ArgTab = FParam.instance().setArgTab(Tab);
  // The defaults are copied before argv is applied. This keeps ArgTabDefault free of command-line
  // values, and getParameterBeschreibung relies on that.
  this.ArgTabDefault = FParam.copyArgTab(this.ArgTab);
  // ArgTab is replaced by the table with argv applied. From here on only ArgTab carries the values
  // given by the caller.
  this.ArgTab = FParam.pruefenUndSpeichernParameter(argv, this.ArgTab);
 }

 /**
  * Befehl fuer alle Eintraege, falls in der Datei nur Namen von Dateien angegeben sind
  */
 public String getBefehl() {
  return this.Befehl;
 }

 /**
  * Getter fuer Charset (Codepage) der Eingabedatei
  */
 public String getCharsetEingabe() {
  return this.CharsetEingabe;
 }

 /**
  * durchzugehende Datei
  */
 public String getDatei() {
  return this.Datei;
 }

 /**
  * Default-Wert eines Parameters
  */
 public String getDefault(String parameter, String typ) {
  return FParam.getDefault(parameter, typ, ArgTab);
 }

 /**
  * Menuesteuerung und Hilfetext
  */
 public String[] getHilfeText() {
  // The help and menu text comes from a resource named after the class with the suffix .bes.
  return Futi.readResource(this.getClass().getSimpleName() + ".bes");
 }

 /**
  * Uebergabe Parameter an Menuesteuerung oder Hilfetext
  */
 public String[] getParameterBeschreibung() {
  // The description is built from the defaults, not from ArgTab, so values given at call time do
  // not show up in it.
  return FParam.getParameterBeschreibung(ArgTabDefault, true, "");
 }

 /**
  * Version Stand
  */
 public String getStand() {
  return "9.3.2009 8:44:23";
 }

 /**
  * Trennzeichen zwischen Befehl und Datei(en)
  */
 public String getTrennzeichen() {
  return this.Trennzeichen;
 }

 public boolean isSetzenWerteInGUInachRun() {
  // Returns a literal that matches the constant field above. Changing only the field does not
  // change this result.
  return false;
 }

 /**
  * keine Ausfuehrung, nur Pruefen und Anzeigen
  */
 public boolean isTest() {
  return this.Test;
 }

 public void run() {
  FProt fProt = FProt.instance();
  FBefehl.instance();
  Futi.instance();
  // Trennzeichen ggf. umsetzen in tatsaechliches Zeichen
  this.setTrennzeichen(Futi.checkTrennzeichen(this.getTrennzeichen(), true, "/"));
  // An empty file name means nothing is executed and nothing is logged.
  if (getDatei().length() > 0) {
   // Datei als Objekt erzeugen
   FFile Ein = new FFile(this.getDatei());
   // Inhalt der Datei in String-Array speichern
   String[] Zeile = Ein.inhaltToStringArray(this.getCharsetEingabe());
   // The lines read are logged at level 9 before any command runs. This makes the input visible
   // even in test mode.
   fProt.prot(Zeile, 9);                        // Eingabe-String-Array protokollieren
   // In test mode the flag is passed on, so executeDateiBefehl decides whether anything actually
   // runs.
   FBefehl.executeDateiBefehl(Zeile, this.getTrennzeichen(), this.getBefehl(), this.isTest());
  }
 }

 /**
  * Befehl fuer alle Eintraege, falls in der Datei nur Namen von Dateien angegeben sind
  */
 public void setBefehl() {
  this.Befehl = FParam.getStringParameter("Befehl", ArgTab);
 }

 /**
  * Kein Aufruf aus main
  */
 public void setBefehl(final String Befehl_) {
  FParam.instance();
  // Goes through the check against ArgTab instead of assigning directly, unlike setTest(boolean).
  this.Befehl = FParam.checkStringParameter("Befehl", Befehl_, ArgTab);
 }

 /**
  * Default-Setter fuer Charset (Codepage) der Eingabedatei
  */
 public void setCharsetEingabe() {
  this.CharsetEingabe = FParam.getStringParameter("CharsetEingabe", ArgTab);
 }

 /**
  * Setter fuer Charset (Codepage) der Eingabedatei
  */
 public void setCharsetEingabe(final String CharsetEingabe_) {
  this.CharsetEingabe = FParam.checkStringParameter("CharsetEingabe", CharsetEingabe_, ArgTab);
 }

 public void setDatei() {
  this.Datei = FParam.getStringParameter("Datei", ArgTab);
 }

 /**
  * Kein Aufruf aus main
  */
 public void setDatei(final String Datei_) {
  FParam.instance();
  this.Datei = FParam.checkStringParameter("Datei", Datei_, ArgTab);
 }

 /**
  * keine Ausfuehrung, nur Pruefen und Anzeigen
  */
 public void setTest() {
  this.Test = FParam.getBooleanParameter("Test", ArgTab);
 }

 public void setTest(boolean test) {
  this.Test = test;
 }

 /**
  * Trennzeichen zwischen Befehl und Datei(en)
  */
 public void setTrennzeichen() {
  this.Trennzeichen = FParam.getStringParameter("Trennzeichen", ArgTab);
 }

 public void setTrennzeichen(final String Trennzeichen_) {
  FParam.instance();
  this.Trennzeichen = FParam.checkStringParameter("Trennzeichen", Trennzeichen_, ArgTab);
 }

 /**
  * Uebernahme komplett in Felder zur Weiterverarbeitung
  */
 public void setWerteAusArgTab() {
  // Werte aus FParam.ArgTab in Attribute
  this.setDatei();
  // Each parameterless setter reads its value from ArgTab. The order only matters if ArgTab
  // changes in between.
  this.setCharsetEingabe();
  this.setTrennzeichen();
  this.setBefehl();
  this.setTest();
 }

 /**
  * Parameter der Klasse protokollieren
  */
 public void zeigenParameter() {
  FProt fProt = FProt.instance();
  // The labels are padded so that the values line up in one column in the log.
  fProt.prot("Eingabedatei                                                                              :" + this.getDatei());
  fProt.prot("Charset (Codepage) fuer Eingabedatei                                                      :" + this.getCharsetEingabe());
  fProt.prot("Trennzeichen zwischen Befehl und Dat.(en)                                                 :" + this.getTrennzeichen());
  fProt.prot("Befehl fuer alle Eintraege: falls keine Befehle, sondern nur Namen von Dat. angegeben sind:" + this.getBefehl());
  fProt.prot("Test, nur pruefen, nicht ausfuehren                                                       :" + this.isTest());
 }
}

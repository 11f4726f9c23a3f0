package de.dorrira.jfi;

import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FGregorianCalendar;
import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.Futi;

import java.util.Calendar;
import java.util.Date;

/**
 Verändert Zugriffszeiten von Dateien.

 Es gibt drei Möglichkeiten:
 <ul>
 <li>relative Änderung: das Last Modified der Datei wird um einstellbare Minuten verschoben</li>
 <li>absolute Änderung: die Datei bekommt eine einstellbare Datums- und Zeitangabe</li>
 <li>zufällige Änderung: die Datum und Zeitangabe wird innerhalb einer definierbaren Spanne gestreut</li>
 </ul> 
 @see FFile#setLastModified(long)
 */
public class FTouch {
  private String[][] ArgTab; // die uebergebenen Parameter werden hier initial gespeichert
  private final String[][] ArgTabDefault; // Initial gespeicherte Parameter

  private String Datei;
  private int AddSekunden;
  private int AddMillisekunden;
  private String Liste;
  private int AddMinuten;

  private int RandomMinuten;
  private boolean MitUnterverzeichnissen;
  private String Tag;
  private String Zeit;

  /**
   Hauptprogramm. Es werden Vor- und Nachlauf gefahren.
   @param args Parameter fuer Programm
   */
  public static void main(final String args[]) {
    // start stays 0.0 unless ZeigeZeit is on, and ende is only read in the same condition, so the
    // duration is never computed from an unset start.
    double ende, start = 0.0;
    final FTouch fTouch = new FTouch(args);
    final FProt fProt = FProt.instance();
    final FParam fParam = FParam.instance();
    // The setters are applied only after runVorlauf accepts the table. The args constructor stores
    // the checked parameters in ArgTab but leaves the fields unset, so setWerteAusArgTab must run
    // before run().
    if(fParam.runVorlauf(fTouch.ArgTab, fTouch.ArgTabDefault, fTouch.getHilfeText())) {
      try {
        fTouch.setWerteAusArgTab();
        if(fParam.isZeigeZeit()) {
          fProt.prot("Start Verarbeitung " + fTouch.getClass().getSimpleName() + ": " + Futi.getZeit());
          start = new java.util.Date().getTime();
        }
        fTouch.run();
        if(fParam.isZeigeZeit()) {
          ende = new java.util.Date().getTime();
          final java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
          nf.setMaximumFractionDigits(2);
          nf.setMinimumFractionDigits(2);
          // Duration in seconds with exactly two decimals in the default locale, e.g. 1534 ms
          // gives 1.53 (or 1,53 in a German locale).
          fProt.prot("Ende  Verarbeitung " + fTouch.getClass().getSimpleName() + ": " + Futi.getZeit() + ", " + nf.format((ende - start) / 1000.) + " Sek.");
        }
      }
      catch(final Exception e) {
        // Any exception from setting values or from run() ends up here. The program reports it and
        // returns normally instead of propagating.
        System.err.println("Fehler in " + fTouch.getClass().toString());
        e.printStackTrace();
      }
    }
  }

  private final boolean SetzenWerteInGUInachRun = false;
  private final String Stand = "28.5.2009 8:12:30"; //$NON-NLS-1$

  /**
   Konstruktor ohne Parameterübergabe - setzt die Parameter auf die Initialwerte.
   */
  public FTouch() {
    // die Parameter einlesen
    final String[][] Tab = FParam.readParameter(getClass().getSimpleName());
    // alle Standardwerte abspeichern
    ArgTab = FParam.instance().setArgTab(Tab);
    // zur pruenbaren Uebergabe die Werte auch umkopieren
    ArgTabDefault = FParam.copyArgTab(Tab);
    // und die Preferences auswerten
    setWerteAusArgTab();
  }

  /**
   Konstruktor.
   
   Der Konstruktor kopiert die übergebenen Parameter gegen 
   Änderungen. Die einzelnen Parameter werden zwischen-
   gespeichert und werden so zentral verfügbar gemacht.
   Dadurch können die Parameter zentral geprüft und nicht
   bei jeder Verwendung.
   @param args Parameter fuer Programm
   */
  public FTouch(final String[] args) {
    // die Parameter einlesen
    final String[][] Tab = FParam.readParameter(getClass().getSimpleName());
    // alle Standardwerte abspeichern
    ArgTab = FParam.instance().setArgTab(Tab);
    // zur pruenbaren Uebergabe die Werte auch umkopieren
    ArgTabDefault = FParam.copyArgTab(ArgTab);
    // die Parameter pruefen
    ArgTab = FParam.pruefenUndSpeichernParameter(args, ArgTab);
  }

  /* ******************************************************************** */
  /** 
   Get-Methode für AddMillisekunden.
   @return AddMillisekunden, um die das Last Modified verändert wird
   */
  public int getAddMillisekunden() {
    return AddMillisekunden;
  }

  /** Get-Methode für AddMinuten.
   @return AddMinuten, um die das Last Modified verändert wird
   */
  public int getAddMinuten() {
    return AddMinuten;
  }

  /** Get-Methode für AddSekunden.
   @return AddSekunden, um die das Last Modified verändert wird
   */
  public int getAddSekunden() {
    return AddSekunden;
  }

  /** Get-Methode für Datei.
   @return Datei oder Verzeichnis, bei Verzeichnis alle Dateien
   */
  public String getDatei() {
    return Datei;
  }

  /** 
   Defaultmethode für andere Klassen.
   @param parameter Parameter, der initialisiert wird
   @param typ Variablentyp des Parameters, wird bei der Ausgabe angezeigt
   @return Defaultwert des Parameters
   */
  public String getDefault(final String parameter, final String typ) {
    return FParam.getDefault(parameter, typ, ArgTab);
  }

  /** Get-Methode für die Hilfe.
   @return Hilfetext
   */
  public String[] getHilfeText() {
    return Futi.readResource(getClass().getSimpleName() + ".bes");
  }

  /** Get-Methode für Liste.
   @return Liste von Dateien, hat höhere Priorität als /B
   */
  public String getListe() {
    return Liste;
  }

  /** Get-Methode für ParamterBeschreibung.
   @return Parameterbeschreibung
   */
  public String[] getParameterBeschreibung() {
    return FParam.getParameterBeschreibung(ArgTabDefault, true, "");
  }

  /** Get-Methode für RandomMinuten.
   @return RandomMinuten, um die das Last Modified varriert
   */
  public int getRandomMinuten() {
    return RandomMinuten;
  }

  /** 
   Get-Methode für Stand.
   @return Stand der Klasse
   */
  public String getStand() {
    return this.Stand;
  }

  /** Get-Methode für Tag.
   @return Tag, wird ignoriert bei /R
   */
  public String getTag() {
    return Tag;
  }

  /** Get-Methode für Zeit.
   @return Zeit, wird ignoriert bei /R
   */
  public String getZeit() {
    return Zeit;
  }

  /** Get-Methode für MitUnterverzeichnissen.
   @return mit Unterverzeichnissen, nur relevant, falls Basis Verzeichnis
   */
  public boolean isMitUnterverzeichnissen() {
    return MitUnterverzeichnissen;
  }

  /** 
   Get-Methode für SetzenWerteInGUInachRun.
   
   Sollen nach dem Ausffürhen von run() alle gesetzten Parameter
   in die zentrale Parameterliste geschrieben werden? Wenn ja, kann
   der aufrufende Reciever die Werte aus der Parameterliste erhalten.
   @return setzen, ob alle gesetzten Parameter wieder auf die GUI gesetzt werden sollen
   */
  public boolean isSetzenWerteInGUInachRun() {
    return this.SetzenWerteInGUInachRun;
  }

  /** 
   Ausführen der Funktionalität.
   */
  public void run() {
    final FProt fProt = FProt.instance();
    // Seconds are used because the random shift is added with Calendar.SECOND, e.g. 10 minutes
    // gives a spread of 600 seconds.
    final Integer RandomSekundenInteger = new Integer(getRandomMinuten() * 60);
    String[] Dateien = { getDatei() };
    // The starting mode is N. The checks below can only move it to A, then R, or later to K.
    final char Funktion = 'N'; // Normalmodus, setzt Zeit auf Parameterzeit
    String Pfad = "";
    final FGregorianCalendar LModneu = new FGregorianCalendar();
    final FGregorianCalendar LModalt = new FGregorianCalendar();
    final FGregorianCalendar LModfest = new FGregorianCalendar();
    Date Datum = null;

    // es gibt drei Funktionsmoeglichkeiten
    // Normalmodus: das Last Modified wird ersetzt durch die Parameterzeit
    // Addierenmodus: fuer Differenzversatz
    // zufaelliger Modus: wird zufaellig verschoben

  // Bestimmung des Modus

    char Funktion2 = Funktion;
    // erst einmal den Weg einschlagen in die Differenz
    if(getAddMinuten() != 0 || getAddSekunden() != 0 || getAddMillisekunden() != 0) {
      // A non-zero AddMinuten, AddSekunden or AddMillisekunden selects add mode, and a negative value moves the time back.
      Funktion2 = 'A';
    }
    // gibt es sogar einen Zufall
    if(getRandomMinuten() > 0) {
      // A positive RandomMinuten overrides add mode, so the Add values are ignored whenever a random
      // spread is set.
      Funktion2 = 'R';
    }
    // oder interessiert die Differenz gar nicht?
    if(Funktion2 == 'N') {
      // dann das Datum ermitteln
      final java.text.DateFormat formatTag = new java.text.SimpleDateFormat("d.M.y H:m:s"); //$NON-NLS-1$
      try {
        // The pattern accepts unpadded fields such as 5.3.2009 8:5:0. An unparsable input returns
        // null here rather than throwing.
        Datum = formatTag.parse(getTag() + " " + getZeit(), new java.text.ParsePosition(0)); //$NON-NLS-1$
      }
      catch(final Exception e) {
        e.printStackTrace();
      }
      // If only the time part fails, the day is still used, with the time set to 00:00:01.
      if(Datum == null) {
        try {
          Datum = formatTag.parse(getTag() + " 00:00:01", new java.text.ParsePosition(0)); //$NON-NLS-1$
        }
        catch(final Exception e) {
          e.printStackTrace();
        }
      }
      // wenn es funktioniert...
      if(Datum != null) {
        // Field 1 below is Calendar.YEAR. The year is forced into 1970..2100, and other fields
        // keep their parsed values.
        LModfest.setTime(Datum, true); // so bekommt man aus dem Datum heraus eine Gregorianische Zeit
        // und das Jahr auf 1970 bis 2100 begrenzen
        if(LModfest.get(1) < 1970) {
          LModfest.set(1, 1970);
        }
        if(LModfest.get(1) > 2100) {
          LModfest.set(1, 2100);
        }
      }
      else {
        fProt.prot("Datum <" + getTag() + " " + getZeit() + "> fehlerhaft"); //$NON-NLS-1$
        // K mode still walks all files and logs their names, but it never calls setLastModified.
        Funktion2 = 'K'; // Funktion Kill
      }
    }

    // dann kommen wir zur Arbeitsphase
    FFile dat;
    // A non-empty Liste takes precedence over Datei. Pfad stays empty, so every entry in the list
    // file must be a complete path on its own.
    if(getListe().length() > 0) {
      final FFile datListe = new FFile(getListe());
      Dateien = datListe.inhaltToStringArray();
    }
    else {
      // If Datei is a plain file, Dateien keeps the single entry from the initialiser and Pfad
      // stays empty.
      dat = new FFile(getDatei());
      final boolean Ordner = dat.isDirectory();
      // schauen, ob Ordner oder Datei
      if(Ordner) {
        // Ordner, dann alle Dateinamen ermitteln
        Dateien = dat.listFileNames('D', isMitUnterverzeichnissen()); // D=nur Dateien, da Last Modified nur von diesen
        // Ordnernamen mit abschliessendem Trennzeichen als Pfad fuer die Dateinamen
        Pfad = FDatei.checkFileSeperator(getDatei(), true);
      }
    }
    // The three calendars are reused for every file. Each mode overwrites LModneu completely
    // before it is written.
    for(int i = 0; i < Dateien.length; i++) {
      fProt.prot(Dateien[i], 5);
      dat = new FFile(Pfad + Dateien[i]);
      // The old time is captured first so the log line can show old and new side by side.
      LModalt.setTime(dat.lastModified());
      switch(Funktion2) {
        case 'A': // Addierenmodus
          // Add mode shifts each file relative to its own timestamp. Files with different times
          // therefore stay different after the shift.
          LModneu.setTime(dat.lastModified());
          LModneu.add(Calendar.MINUTE, getAddMinuten());
          LModneu.add(Calendar.SECOND, getAddSekunden());
          LModneu.add(Calendar.MILLISECOND, getAddMillisekunden());
          break;
        case 'N': // Normaltmodus
          LModneu.setTimeInMillis(LModfest.getTimeInMillis());
          break;
        case 'R': // zufaelliger Modus
          // Random mode starts from LModfest. That value is only filled from Tag/Zeit in N mode
          // and otherwise holds the time LModfest was created.
          LModneu.setTimeInMillis(LModfest.getTimeInMillis());
          // Marke +/- mal Zufallszahl * Sekunden
          LModneu.add(Calendar.SECOND, (int) ((2. * Math.random() - 1) * RandomSekundenInteger.doubleValue()));
          break;
        case 'K': // Killdatei
          break;
      }
      if(Funktion2 != 'K') {
        // A change is logged only when setLastModified reports success, so files it refuses are
        // skipped without any message.
        if(dat.setLastModified(LModneu.getTimeInMillis())) {
          fProt.prot(Pfad + Dateien[i] + "\t: " + LModalt.toGermanFormat() + " -> " + LModneu.toGermanFormat()); //$NON-NLS-1$
        }
      }
    }
  }

  /** 
   Rechnet die AddMillisekunden in den korrekten Datentypen um.
   */
  public void setAddMillisekunden() {
    this.AddMillisekunden = FParam.getIntParameter("AddMillisekunden", ArgTab);
  }

  /** Set-Methode für AddMillisekunden.
   @param AddMillisekunden um die das Last Modified verändert wird
   */
  public void setAddMillisekunden(final int AddMillisekunden) {
    this.AddMillisekunden = FParam.checkIntParameter("AddMillisekunden", AddMillisekunden, ArgTab);
  }

  /** Set-Methode für AddMillisekunden.
   @param AddMillisekunden um die das Last Modified verändert wird
   */
  public void setAddMillisekunden(final String AddMillisekunden) {
    this.AddMillisekunden = FParam.checkIntParameter("AddMillisekunden", AddMillisekunden, ArgTab);
  }

  /** 
   Rechnet die AddMinuten in den korrekten Datentypen um.
   */
  public void setAddMinuten() {
    this.AddMinuten = FParam.getIntParameter("AddMinuten", ArgTab);
  }

  /** Set-Methode für AddMinuten.
   @param AddMinuten um die das Last Modified verändert wird
   */
  public void setAddMinuten(final int AddMinuten) {
    FParam.instance();
    // The instance() call is made for its side effect only. The value comes from checkIntParameter
    // against ArgTab.
    this.AddMinuten = FParam.checkIntParameter("AddMinuten", AddMinuten, ArgTab);
  }

  /** Set-Methode für AddMinuten.
   @param AddMinuten um die das Last Modified verändert wird
   */
  public void setAddMinuten(final String AddMinuten) {
    this.AddMinuten = FParam.checkIntParameter("AddMinuten", AddMinuten, ArgTab);
  }

  /** 
   Rechnet die AddSekunden in den korrekten Datentypen um.
   */
  public void setAddSekunden() {
    this.AddSekunden = FParam.getIntParameter("AddSekunden", ArgTab);
  }

  /** Set-Methode für AddSekunden.
   @param AddSekunden um die das Last Modified verändert wird
   */
  public void setAddSekunden(final int AddSekunden) {
    this.AddSekunden = FParam.checkIntParameter("AddSekunden", AddSekunden, ArgTab);
  }

  /** Set-Methode für AddSekunden.
   @param AddSekunden um die das Last Modified verändert wird
   */
  public void setAddSekunden(final String AddSekunden) {
    this.AddSekunden = FParam.checkIntParameter("AddSekunden", AddSekunden, ArgTab);
  }

  /** 
   Liest die Datei aus der zentralen Parameterliste.
   */
  public void setDatei() {
    this.Datei = FParam.getStringParameter("Datei", ArgTab);
  }

  /** Set-Methode für Datei.
   @param Datei Datei oder Verzeichnis, bei Verzeichnis alle Dateien
   */
  public void setDatei(final String Datei) {
    FParam.instance();
    this.Datei = FParam.checkStringParameter("Datei", Datei, ArgTab);
  }

  /** 
   Liest die Liste aus der zentralen Parameterliste.
   */
  public void setListe() {
    this.Liste = FParam.getStringParameter("Liste", ArgTab);
  }

  /** Set-Methode für Liste.
   @param Liste Liste von Dateien, hat höhere Priorität als /B
   */
  public void setListe(final String Liste) {
    FParam.instance();
    this.Liste = FParam.checkStringParameter("Liste", Liste, ArgTab);
  }

  /** 
   Liest die MitUnterverzeichnissen aus der zentralen Parameterliste.
   */
  public void setMitUnterverzeichnissen() {
    this.MitUnterverzeichnissen = FParam.getBooleanParameter("MitUnterverzeichnissen", ArgTab);
  }

  /** Set-Methode für MitUnterverzeichnissen.
   @param MitUnterverzeichnissen mit Unterverzeichnissen, nur relevant, falls Basis Verzeichnis
   */
  public void setMitUnterverzeichnissen(final boolean MitUnterverzeichnissen) {
    // The boolean overload stores the value directly, without any check against ArgTab.
    this.MitUnterverzeichnissen = MitUnterverzeichnissen;
  }

  /** 
   Rechnet die RandomMinuten in den korrekten Datentypen um.
   */
  public void setRandomMinuten() {
    this.RandomMinuten = FParam.getIntParameter("RandomMinuten", ArgTab);
  }

  /** Set-Methode für RandomMinuten.
   @param RandomMinuten um die das Last Modified verändert wird
   */
  public void setRandomMinuten(final int RandomMinuten) {
    FParam.instance();
    this.RandomMinuten = FParam.checkIntParameter("RandomMinuten", RandomMinuten, ArgTab);
  }

  /** Set-Methode für RandomMinuten.
   @param RandomMinuten um die das Last Modified verändert wird
   */
  public void setRandomMinuten(final String RandomMinuten) {
    this.RandomMinuten = FParam.checkIntParameter("RandomMinuten", RandomMinuten, ArgTab);
  }

  /** 
   Liest das Tag aus der zentralen Parameterliste.
   */
  public void setTag() {
    this.Tag = FParam.getDateParameter("Tag", ArgTab);
  }

  /** Set-Methode für Tag.
   @param Tag Tag
   */
  public void setTag(final String Tag) {
    FParam.instance();
    this.Tag = FParam.checkDateParameter("Tag", Tag, ArgTab);
  }

  /** Set-Methode für Tag.
   @param Tag Tag
   @param umsetzen true, dann wird der Tag korrigiert und nicht nur akzeptiert
   */
  public void setTag(final String Tag, final boolean umsetzen) {
    FParam.instance();
    this.Tag = FParam.checkDateParameter("Tag", Tag, umsetzen, ArgTab);
  }

  /** 
   Erhaelt die Parameter aus der ArgTab-Tabelle. Offen bleiben dann nur
   {@link #SetzenWerteInGUInachRun}
   */
  public void setWerteAusArgTab() {
    // The order follows the parameter table. All fields read by run() are set here, so a caller
    // must run this before run().
    setDatei();
    setListe();
    setAddMinuten();
    setAddSekunden();
    setAddMillisekunden();
    setRandomMinuten();
    setTag();
    setZeit();
    setMitUnterverzeichnissen();
  }

  /** 
   Liest die Zeit aus der zentralen Parameterliste.
   */
  public void setZeit() {
    this.Zeit = FParam.getTimeParameter("Zeit", ArgTab);
  }

  /** Set-Methode für Zeit.
   @param Zeit Zeit
   */
  public void setZeit(final String Zeit) {
    FParam.instance();
    this.Zeit = FParam.checkTimeParameter("Zeit", Zeit, ArgTab);
  }

  /** Set-Methode für Zeit.
   @param Zeit Zeit
   @param umsetzen true, dann wird die Zeit korrigiert und nicht nur akzeptiert
   */
  public void setZeit(final String Zeit, final boolean umsetzen) {
    FParam.instance();
    this.Zeit = FParam.checkTimeParameter("Zeit", Zeit, umsetzen, ArgTab);
  }

  /** 
   Es wird die Liste der Parameter den Lognachrichten weitergegeben.
   */
  public void zeigenParameter() {
    final FProt fProt = FProt.instance();
    // The column texts mention /B and /R, which are the command line switches for Datei and
    // RandomMinuten.
    fProt.prot("Basis: Datei oder Verzeichnis, bei Verz. alle Dateien des Verz.:" + getDatei()); //$NON-NLS-1$
    fProt.prot("Liste von Dateien, hat hoehere Prioritaet als /B               :" + getListe()); //$NON-NLS-1$
    fProt.prot("Minuten, um die das Last Modified erhoeht wird                 :" + getAddMinuten()); //$NON-NLS-1$
    fProt.prot("Sekunden, um die das Last Modified erhoeht wird                :" + getAddSekunden()); //$NON-NLS-1$
    fProt.prot("Millisekunden, um die das Last Modified erhoeht wird           :" + getAddMillisekunden()); //$NON-NLS-1$
    fProt.prot("+/-Minuten, innerhalb dessen das Last Modified streut          :" + getRandomMinuten()); //$NON-NLS-1$
    fProt.prot("Tag, wird ignoriert bei /R                                     :" + getTag()); //$NON-NLS-1$
    fProt.prot("Zeit, wird ignoriert bei /R                                    :" + getZeit()); //$NON-NLS-1$
    fProt.prot("mit Unterverzeichnissen, nur relevant, falls Basis Verzeichnis :" + isMitUnterverzeichnissen()); //$NON-NLS-1$
  }
}

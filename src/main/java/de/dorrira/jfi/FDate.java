package de.dorrira.jfi;

import de.dorrira.jfi.Uti.FGregorianCalendar;
import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * gibt Kalendertage mit Zusatzinformationen aus
 */
public class FDate
{

  private String[][]         ArgTab;
  private final String[][]   ArgTabDefault;

  private String             Datei;
  private int                VonJahr;
  private boolean            KeineFeiertage;
  private boolean            AnzahlBrueckentage;
  private int                BisJahr;
  private String             SonnenaufUnduntergang;

  public static void main(String[] args)
  {
    FDate C = new FDate(args);
    FProt Prot = FProt.instance();
    FParam Par = FParam.instance();
    double start = 0.0;

    // The processing runs only when the preliminary step accepts the parameters. Field values are
    // taken from ArgTab only after that step, since the constructor does not set them.
    if (Par.runVorlauf(C.ArgTab, C.ArgTabDefault, C.getHilfeText()))
    {
      try
      {
        C.setWerteAusArgTab();

        if (Par.isZeigeZeit())
        {
          Prot.prot("Start Verarbeitung " + C.getClass().getSimpleName() + ": " + Futi.getZeit());
          start = (new Date()).getTime();
        }

        C.run();

        if (Par.isZeigeZeit())
        {
          // Times are in milliseconds; dividing by 1000 gives seconds with two decimals, so 1234
          // ms shows as 1.23 in the default locale's format.
          double ende = (new Date()).getTime();
          NumberFormat nf = NumberFormat.getInstance();
          nf.setMaximumFractionDigits(2);
          nf.setMinimumFractionDigits(2);
          Prot.prot("Ende  Verarbeitung " + C.getClass().getSimpleName() + ": " + Futi.getZeit() + ", " + nf.format((ende - start) / 1000) + " Sek.");
        }
      }
      catch (Exception e)
      {
        System.err.println("Fehler in " + C.getClass().toString());
        e.printStackTrace();
      }
    } // runVorlauf
  }

  private final boolean      SetzenWerteInGUInachRun = true;
  private String             Ort;
  private double             KoordBreite;
  private double             KoordLaenge;

  private final String       Stand                   = "27.1.2010";

  private int                VonMonat;

  private boolean            AnzahlFeiertage;

  private int                BisMonat;

  /**
   * Konstruktor 
   */
  public FDate()
  {
    String[][] Tab = FParam.readParameter(this.getClass().getSimpleName());

    ArgTab = FParam.instance().setArgTab(Tab);
    ArgTabDefault = FParam.copyArgTab(Tab);
    setWerteAusArgTab();
  }

  /**
   * Lesen und Verarbeiten aller Parameter in ArgTab 
   * @param args - Array mit den Aufruf-Parametern 
   */
  public FDate(String[] args)
  {
    // The default table is copied from ArgTab before the command line arguments are applied, so it
    // keeps the values read from the parameter file.
    String[][] Tab = FParam.readParameter(this.getClass().getSimpleName());
    
    ArgTab = FParam.instance().setArgTab(Tab);
    ArgTabDefault = FParam.copyArgTab(ArgTab);
    ArgTab = FParam.pruefenUndSpeichernParameter(args, ArgTab);
  }
  
  /**
   * prüft Werte der Datenobjekte 
   */
  public void checkWerte()
  {
    FProt Prot = FProt.instance();
    
    if (getBisJahr() < getVonJahr())
    {
      Prot.prot("Endejahr von >" + getBisJahr() + "< auf >" + getVonJahr() + "< gesetzt");

      setBisJahr(getVonJahr());
    }

    if (getBisMonat() < getVonMonat())
    {
      Prot.prot("Endemonat von >" + getBisMonat() + "< auf >" + getVonMonat() + "< gesetzt");

      setBisMonat(getVonMonat());
    }
  }

  /**
   * @return the bisJahr
   */
  public int getBisJahr()
  {
    return BisJahr;
  }

  /**
   * @return the bisMonat
   */
  public int getBisMonat()
  {
    return BisMonat;
  }

  /**
   * @return the datei
   */
  public String getDatei()
  {
    return Datei;
  }

  /**
   * @param parameter
   * @param typ
   * @return default - default-Wert im String-Format
   */
  public String getDefault(String parameter, String typ)
  {
    return FParam.getDefault(parameter, typ, ArgTab);
  }

  /**
   * @return - Hilfetext
   */
  public String[] getHilfeText()
  {
    return Futi.readResource(this.getClass().getSimpleName() + ".bes");
  }

  /**
   * @return the koordBreite
   */
  public double getKoordBreite()
  {
    return KoordBreite;
  }

  /**
   * ermittelt Koordinaten zu Ort
   * @param ort
   * @return {<Breitengrad>,<Laengengrad>} oder null, falls Ort nicht gefunden wurde
   */
  public double[] getKoordinaten(String ort)
  {

    Futi.instance();
    FProt Prot = FProt.instance();
    double coord[] = null;

    // Orte laden
    String Orte[][] = FString.convertStringArrayToTabelle(Futi.readResource(this.getClass().getSimpleName() + ".Orte"), 3, true);
    // Suchen Ort
    int pos = FString.findFirstString(FString.convertTabelleToStringArray(Orte), ort, true);

    // A location matched as "KeinOrt" counts as not found, so the fallback coordinates are used.
    if (pos >= 0 && Orte[pos][0].compareToIgnoreCase("KeinOrt") != 0)
    {
      try
      {
        // The array is created before parsing, so a bad number leaves a partly filled array with
        // 0.0 in place of the unparsed values rather than returning null.
        coord = new double[2];
        coord[0] = Double.parseDouble(Orte[pos][1]);
        coord[1] = Double.parseDouble(Orte[pos][2]);
      }
      catch (NumberFormatException e)
      {
        System.err.println("Fehler bei Koordinaten von Ort Ort >" + ort + "< in " + this.getClass().toString());
        e.printStackTrace();
      }
    }
    else
    {
      Prot.prot("Ort >" + ort + "< nicht gefunden");
    }
    
    return coord;
  }

  /**
   * @return the laengengrad
   */
  public double getKoordLaenge()
  {
    return KoordLaenge;
  }

  /**
   * @return the ort
   */
  public String getOrt()
  {
    return Ort;
  }

  /**
   * @return - Beschreibung der Parameter (DialogGUI) 
   */
  public String[] getParameterBeschreibung()
  {
    return FParam.getParameterBeschreibung(ArgTabDefault, true, "");
  }

  /**
   * @return the sonnenaufUnduntergang
   */
  public String getSonnenaufUnduntergang()
  {
    return SonnenaufUnduntergang;
  }

  /**
   * @return the stand
   */
  public String getStand()
  {
    return Stand;
  }

  /**
   * @return the vonJahr
   */
  public int getVonJahr()
  {
    return VonJahr;
  }

  /**
   * @return the vonMonat
   */
  public int getVonMonat()
  {
    return VonMonat;
  }

  /**
   * @return the anzahlBrueckentage
   */
  public boolean isAnzahlBrueckentage()
  {
    return AnzahlBrueckentage;
  }

  /**
   * @return the anzahlFeiertage
   */
  public boolean isAnzahlFeiertage()
  {
    return AnzahlFeiertage;
  }

  /**
   * @return the keineFeiertage
   */
  public boolean isKeineFeiertage()
  {
    return KeineFeiertage;
  }

  /**
   * @return the setzenWerteInGUInachRun
   */
  public boolean isSetzenWerteInGUInachRun()
  {
    return SetzenWerteInGUInachRun;
  }

  /**
   * nomale Verarbeitung
   */
  public void run()
  {
    FProt Prot = FProt.instance();
    FGregorianCalendar Kal = new FGregorianCalendar();
    char Art;
    int anzahlFeiertageAnWerktagen = 0;
    int anzahlBrueckentage = 0;
    int schritt;
    int lastYear;
    double coord[];

    // Only the first character of the sun parameter decides the mode; 'K' means no sunrise or
    // sunset data. An empty string throws here, before any check runs.
    Art = getSonnenaufUnduntergang().charAt(0);

    checkWerte();

    coord = getKoordinaten(getOrt());

    // null means the name was not found, was the entry "KeinOrt", or its coordinates did not
    // parse; in each case the configured coordinates are used as they stand.
    if (coord == null)
    {
      coord = new double[2];
      coord[0] = getKoordBreite();
      coord[1] = getKoordLaenge();
    }

    // Stores the coordinates actually used, so after run the fields hold the looked-up values when
    // a location was found.
    setKoordBreite(coord[0]);
    setKoordLaenge(coord[1]);

    if (Art != 'K')
    {
      Prot.prot("Koordinaten zur Berechnung der Sonnenauf- und/oder untergaenge: Breite: " + coord[0] + ", Laenge: " + coord[1], 0);
    }

    // Month 0 is January in Calendar, so iteration always starts on 1 January of VonJahr, even
    // when VonMonat is later.
    Kal.set(getVonJahr(), 0, 1);

    // The additional-information file is read only when a name is given; with an empty name no day
    // has Zusatz and nothing per day is logged.
    if (getDatei().length() > 0)
    {
      if (Art == 'K')
        Kal.setZusatz(getDatei(), getVonJahr(), getBisJahr(), !isKeineFeiertage());
      else
      // Zusatzinformationen mit Sonnenauf- und/oder untergaengen
        Kal.setZusatz(getDatei(), getVonJahr(), getBisJahr(), !isKeineFeiertage(), true, coord[0], coord[1], Art);
    }

    lastYear = Kal.get(Calendar.YEAR);
    
    // Walks every day from 1 January of VonJahr to 31 December of BisJahr; the month filter below
    // only suppresses output and does not shorten the walk.
    while (Kal.get(Calendar.YEAR) <= getBisJahr())
    {
      // prüfen Monat
      if (Kal.get(Calendar.MONTH) + 1 >= getVonMonat() && Kal.get(Calendar.MONTH) + 1 <= getBisMonat())
      {
        if (Kal.hasZusatz())
        {
          Prot.prot(Kal.toGermanFormat('K') + ";" + Kal.getZusatz());

          if(isAnzahlFeiertage() && Kal.istArbeitsfrei())
          {
            // Counts only Monday to Friday, since Calendar numbers SUNDAY as 1 and SATURDAY as 7.
            if (Kal.get(Calendar.DAY_OF_WEEK) > Calendar.SUNDAY && Kal.get(Calendar.DAY_OF_WEEK) < Calendar.SATURDAY)
            {
              Prot.prot(Kal.toGermanFormat('K') + ";" + Kal.getZusatz() + " -> Feiertag an Werktag -> " + Kal.getWochentag(), 1);
            
              anzahlFeiertageAnWerktagen++;
            }
          }
        }

        // Brueckentag: Freitag nach einem Feiertag am Donnerstag oder Montag vor einem Feiertag am Dienstag
        schritt = Kal.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY ? -1 : Kal.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY ? 1 : 0;
        if (isAnzahlBrueckentage() && schritt != 0 && !Kal.istArbeitsfrei())
        {
          Kal.add(FGregorianCalendar.DAY_OF_YEAR, schritt);
          if (Kal.istArbeitsfrei())
            anzahlBrueckentage++;
          Kal.add(FGregorianCalendar.DAY_OF_YEAR, -schritt);
        }
      } /* Monat */

      Kal.add(FGregorianCalendar.DAY_OF_YEAR, 1);
      
      // Checked after advancing the day, so the total is logged once the date has moved into the
      // next year; stepping from 31.12.2020 logs the total for 2020.
      if (Kal.get(Calendar.YEAR) != lastYear)
      {
        if (isAnzahlFeiertage())
          Prot.prot("Anzahl Feiertagen an Werktagen: " + lastYear + ", \t" + anzahlFeiertageAnWerktagen);
        if (isAnzahlBrueckentage())
          Prot.prot("Anzahl Brueckentage: " + lastYear + ", \t" + anzahlBrueckentage);

        anzahlFeiertageAnWerktagen = 0;
        anzahlBrueckentage = 0;
        lastYear = Kal.get(Calendar.YEAR);
      }
    } /* while Jahre */

    // The last year is not closed by the year change inside the loop, because the loop ends when
    // the year goes past BisJahr. Its total is therefore logged here, but only when it is above
    // zero.
    if (isAnzahlFeiertage() && anzahlFeiertageAnWerktagen > 0)
    {
      Prot.prot("Anzahl Feiertagen an Werktagen: " + lastYear + ", \t" + anzahlFeiertageAnWerktagen);
    }
  }

  /**
   * setzt anzahlBrueckentage aus ArgTab
   */
  public void setAnzahlBrueckentage()
  {
    this.AnzahlBrueckentage = FParam.getBooleanParameter("AnzahlBrueckentage", ArgTab);
  }

  /**
   * @param anzahlBrueckentage
   *          the anzahlBrueckentage to set
   */
  public void setAnzahlBrueckentage(boolean anzahlBrueckentage)
  {
    this.AnzahlBrueckentage = anzahlBrueckentage;
  }

  /**
   * setzt anzahlFeiertage aus ArgTab
   */
  public void setAnzahlFeiertage()
  {
    this.AnzahlFeiertage = FParam.getBooleanParameter("AnzahlFeiertage", ArgTab);
  }

  /**
   * @param anzahlFeiertage
   *          the anzahlFeiertage to set
   */
  public void setAnzahlFeiertage(boolean anzahlFeiertage)
  {
    this.AnzahlFeiertage = anzahlFeiertage;
  }

  /**
   * setzt Endjahr für Auswahl aus ArgTab
   */
  public void setBisJahr()
  {
    this.BisJahr = FParam.getIntParameter("BisJahr", ArgTab);
  }

  /**
   * Endjahr für Auswahl
   * 
   * @param bisJahr
   *          the bisJahr to set
   */
  public void setBisJahr(int bisJahr)
  {
    this.BisJahr = FParam.instance().checkIntParameter("BisJahr", bisJahr, ArgTab);
  }

  /**
   * Endjahr für Auswahl
   * 
   * @param bisJahr - the bisJahr to set
   */
  public void setBisJahr(String bisJahr)
  {
    this.BisJahr = FParam.checkIntParameter("BisJahr", bisJahr, ArgTab);
  }

  /**
   * setzt Endmonat für Auswahl aus ArgTab
   */
  public void setBisMonat()
  {
    this.BisMonat = FParam.getIntParameter("BisMonat", ArgTab);
  }

  /**
   * Endmonat für Auswahl
   * 
   * @param bisMonat
   *          the bisMonat to set
   */
  public void setBisMonat(int bisMonat)
  {
    this.BisMonat = FParam.instance().checkIntParameter("BisMonat", bisMonat, ArgTab);
  }

  /**
   * Endmonat für Auswahl
   * 
   * @param bisMonat - the bisMonat to set
   */
  public void setBisMonat(String bisMonat)
  {
    this.BisMonat = FParam.checkIntParameter("BisMonat", bisMonat, ArgTab);
  }

  /**
   * setzt datei aus ArgTab
   */
  public void setDatei()
  {
    this.Datei = FParam.getStringParameter("Datei", ArgTab);
  }

  /**
   * @param datei
   *          the Datei to set
   */
  public void setDatei(String datei)
  {
    this.Datei = FParam.instance().checkStringParameter("Datei", datei, ArgTab);
  }

  /**
   * setzt keineFeiertage aus ArgTab
   */
  public void setKeineFeiertage()
  {
    this.KeineFeiertage = FParam.getBooleanParameter("KeineFeiertage", ArgTab);
  }

  /**
   * @param keineFeiertage
   *          the keineFeiertage to set
   */
  public void setKeineFeiertage(boolean keineFeiertage)
  {
    this.KeineFeiertage = keineFeiertage;
  }

  /**
   * setzt Breitengrad aus ArgTab
   */
  public void setKoordBreite()
  {
    this.KoordBreite = FParam.getDoubleParameter("KoordBreite", ArgTab);
  }

  /**
   * Breitengrad
   * 
   * @param koordBreite
   *          the koordBreite to set
   */
  public void setKoordBreite(double koordBreite)
  {
    this.KoordBreite = FParam.instance().checkDoubleParameter("KoordBreite", koordBreite, ArgTab);
  }

  /**
   * Breitengrad
   * 
   * @param koordBreite - the koordBreite to set
   */
  public void setKoordBreite(String koordBreite)
  {
    this.KoordBreite = FParam.checkDoubleParameter("KoordBreite", koordBreite, ArgTab);
  }

  /**
   * setzt Laengengrad aus ArgTab
   */
  public void setKoordLaenge()
  {
    this.KoordLaenge = FParam.getDoubleParameter("KoordLaenge", ArgTab);
  }

  /**
   * Laengengrad
   * 
   * @param koordLaenge
   *          the koordLaenge to set
   */
  public void setKoordLaenge(double koordLaenge)
  {
    this.KoordLaenge = FParam.instance().checkDoubleParameter("KoordLaenge", koordLaenge, ArgTab);
  }

  /**
   * Laengengrad
   * 
   * @param koordLaenge - the koordLaenge to set
   */
  public void setKoordLaenge(String koordLaenge)
  {
    this.KoordLaenge = FParam.checkDoubleParameter("KoordLaenge", koordLaenge, ArgTab);
  }

  /**
   * setzt ort aus ArgTab
   */
  public void setOrt()
  {
    this.Ort = FParam.getStringParameter("Ort", ArgTab);
  }

  /**
   * @param ort
   *          the Ort to set
   */
  public void setOrt(String ort)
  {
    this.Ort = FParam.instance().checkStringParameter("Ort", ort, ArgTab);
  }

  /**
   * setzt sonnenaufUnduntergang aus ArgTab
   */
  public void setSonnenaufUnduntergang()
  {
    this.SonnenaufUnduntergang = FParam.getStringParameter("SonnenaufUnduntergang", ArgTab);
  }

  /**
   * @param sonnenaufUnduntergang
   *          the SonnenaufUnduntergang to set
   */
  public void setSonnenaufUnduntergang(String sonnenaufUnduntergang)
  {
    this.SonnenaufUnduntergang = FParam.instance().checkStringParameter("SonnenaufUnduntergang", sonnenaufUnduntergang, ArgTab);
  }

  /**
   * setzt Beginn-Jahr für Auswahl aus ArgTab
   */
  public void setVonJahr()
  {
    this.VonJahr = FParam.getIntParameter("VonJahr", ArgTab);
  }

  /**
   * Beginn-Jahr für Auswahl
   * 
   * @param vonJahr
   *          the vonJahr to set
   */
  public void setVonJahr(int vonJahr)
  {
    this.VonJahr = FParam.instance().checkIntParameter("VonJahr", vonJahr, ArgTab);
  }

  /**
   * Beginn-Jahr für Auswahl
   * 
   * @param vonJahr - the vonJahr to set
   */
  public void setVonJahr(String vonJahr)
  {
    this.VonJahr = FParam.checkIntParameter("VonJahr", vonJahr, ArgTab);
  }

  /**
   * setzt Beginn-Monat für Auswahl aus ArgTab
   */
  public void setVonMonat()
  {
    this.VonMonat = FParam.getIntParameter("VonMonat", ArgTab);
  }

  /**
   * Beginn-Monat für Auswahl
   * 
   * @param vonMonat
   *          the vonMonat to set
   */
  public void setVonMonat(int vonMonat)
  {
    this.VonMonat = FParam.instance().checkIntParameter("VonMonat", vonMonat, ArgTab);
  }

  /**
   * Beginn-Monat für Auswahl
   * 
   * @param vonMonat - the vonMonat to set
   */
  public void setVonMonat(String vonMonat)
  {
    this.VonMonat = FParam.checkIntParameter("VonMonat", vonMonat, ArgTab);
  }

  /**
   *  Setzt globale Parameter mit Inhalt von ArgTab
   */
  public void setWerteAusArgTab()
  {
    setDatei();
    setVonJahr();
    setBisJahr();
    setVonMonat();
    setBisMonat();
    setSonnenaufUnduntergang();
    setOrt();
    setKoordBreite();
    setKoordLaenge();
    setAnzahlFeiertage();
    setKeineFeiertage();
    setAnzahlBrueckentage();
  }

  /**
   * zeigt globale Parameter in Protokolldatei 
   */
  public void zeigenParameter()
  {
    FProt Prot = FProt.instance();
    
    Prot.prot("Eingabedatei                                     :" + getDatei());
    Prot.prot("von Jahr                                         :" + getVonJahr());
    Prot.prot("(Ende) bis Jahr                                  :" + getBisJahr());
    Prot.prot("von Monat                                        :" + getVonMonat());
    Prot.prot("bis Monat                                        :" + getBisMonat());
    Prot.prot("Sonnenauf- und untergaenge anzeigen              :" + getSonnenaufUnduntergang());
    Prot.prot("Ort zur Berechnung der Sonnenauf- und untergaenge:" + getOrt());
    Prot.prot("Breitengrad, falls kein Ort angegeben            :" + getKoordBreite());
    Prot.prot("Laengengrad, falls kein Ort angegeben            :" + getKoordLaenge());
    Prot.prot("Anzahl Feiertage an Arbeitstagen ausgeben        :" + isAnzahlFeiertage());
    Prot.prot("Anzahl Feiertage nicht ausgeben                  :" + isKeineFeiertage());
    Prot.prot("Anzahl Brueckentage ausgeben                     :" + isAnzahlBrueckentage());
  }
}

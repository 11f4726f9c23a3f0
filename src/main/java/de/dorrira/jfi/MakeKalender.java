package de.dorrira.jfi;

import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FGregorianCalendar;
import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.Futi;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 *  Erstellt aus Geburtstagsdatei eine HTML-Kalenderdatei, optional Kalender fuer Outlook-Import
 */
public class MakeKalender {

   /**
    *  Aufruf als Programm
    *
    *@param  args                     Kommandozeilenparameter
    */
   public static void main(String[] args) {

      MakeKalender makeKalender = new MakeKalender(args);
      FProt fProt = FProt.instance();
      FParam fParam = FParam.instance();
      double start = 0;
      double ende;

      // Processing runs only when runVorlauf returns true; otherwise main ends without output.
      if (fParam.runVorlauf(makeKalender.ArgTab, makeKalender.ArgTabDefault, makeKalender.getHilfeText())) {
         try {

            // ------- Verarbeitung

            makeKalender.setWerteAusArgTab();
            if (fParam.isZeigeZeit()) {
               fProt.prot("Start Verarbeitung " + makeKalender.getClass().getSimpleName() + ": " + Futi.getZeit());
               // Milliseconds since the epoch, stored as double so the difference divided by 1000
               // keeps the fraction for the two-decimal seconds figure.
               start = (new java.util.Date()).getTime();
            }

            makeKalender.run();

            if (fParam.isZeigeZeit()) {
               ende = (new java.util.Date()).getTime();
               NumberFormat nf = NumberFormat.getInstance();
               nf.setMaximumFractionDigits(2);
               nf.setMinimumFractionDigits(2);
               fProt.prot("Ende  Verarbeitung " + makeKalender.getClass().getSimpleName() + ": " + Futi.getZeit()
                  + ", " + nf.format((ende - start) / 1000) + " Sek.");
            }

         } catch (Exception e) {
            System.err.println("Fehler in " + makeKalender.getClass().toString());
            e.printStackTrace();
         }
      }
   }
   /**
    *  Datei, in die der Kalender geschrieben wird
    */
   private String         AusgabeDatei;
   /**
    *  Datei mit den Namen der einzelnen Dateien fuer die Kalenderbilder
    */
   private String         BilderDatei;
   /**
    *  Anzahl von Leerzeilen ober- und unterhalb der Kalenderbilder
    */
   private int            AnzahlLeerzeilen;
   /**
    *  Breite der Kalenderbilder
    */
   private int            Breite;
   private String[][]         ArgTab;
   /**
    *  Datei mit den Namen und Daten
    */
   private String         GeburtstagsDatei;
   /**
    *  Jahr, fuer das ein Kalender erstellt werden soll
    */
   private int            Jahr;
   /**
    *  keine Feiertagsnamen im Kalender
    */
   private boolean        KeineFeiertage;

   /**
    *  Art der Sonnenauf- bzw. Sonnenuntergangsangaben
    */
   private String SonnenaufUnduntergang;

   /**
    *  Ausgabe im OUtlook-Import-Format
    */
   private boolean        OutlookFormat;
   /**
    *  Default-Argumente
    */
   private final String[][] ArgTabDefault;

   private final boolean SetzenWerteInGUInachRun = true;

   /**
    *  Datum des letzten Entwicklungsstandes
    */
   private final String  Stand           = "20.12.2005";

   /**
    *  Konstruktor
    */
   public MakeKalender() {
      String[][] Tab = FParam.readParameter(this.getClass().getSimpleName());  // argtab einlesen
      ArgTab = FParam.instance().setArgTab(Tab);
      ArgTabDefault = FParam.copyArgTab(Tab);
      setWerteAusArgTab();
   }
   /**
    *  Konstruktor mit Parameter
    *
    *@param  args  Parameterliste aus der Kommandozeile
    */
   public MakeKalender(String[] args) {
      // Unlike the no-argument constructor, this one only stores the command-line values in
      // ArgTab; main calls setWerteAusArgTab later, after runVorlauf has accepted them.
      String[][] Tab = FParam.readParameter(this.getClass().getSimpleName());  // argtab einlesen
      ArgTab = FParam.instance().setArgTab(Tab);
      // The defaults are copied before the command-line values are merged, so ArgTabDefault keeps
      // the values read from the parameter file.
      ArgTabDefault = FParam.copyArgTab(ArgTab);
      ArgTab = FParam.pruefenUndSpeichernParameter(args, ArgTab);
   }
   /**
    *  Bilderdatei pruefen und Endung der Ausgabedatei setzen
    *@return       false bei Problemen
    */
   public boolean checkBilderDatei() {
      FProt fProt = FProt.instance();
      boolean RC = false;

      // The output extension depends on the format; it is appended only when missing, so a name
      // already ending in .htm or .txt is kept unchanged.
      if (!isOutlookFormat()) {
         if (getBilderDatei().length() > 0) {
            // Parametercheck
            FFile testFile = new FFile(getBilderDatei());
            String[] testArray = testFile.inhaltToStringArray();

            // At least 13 entries are required: one title picture plus one per month, matching the
            // indexing in Vorlauf and Verarbeitung. If no picture file is named in HTML mode, the
            // result stays false.
            if (testArray.length >= 13) {
               RC = true;
               if (!getAusgabeDatei().endsWith(".htm")) {
                  setAusgabeDatei(getAusgabeDatei() + ".htm");
               }
            } else {
               fProt.prot("Bilderdatei >" + getBilderDatei() + "< hat keine 13 Eintraege");
            }
         }
      } else {
         RC = true;
         if (!getAusgabeDatei().endsWith(".txt")) {
            setAusgabeDatei(getAusgabeDatei() + ".txt");
         }
      }
      return RC;
   }
   /**
    *  Zeitangaben und Bezeichnung oder Sonnenauf-/Sonnenuntergang fuer einen Tag erstellen
    *
    *@param  kal      zu bearbeitender Tag
    *@param  Ausgabe  Ausgabezeilen
    *@return          veraenderte Ausgabezeilen
    */
   public ArrayList<String> erstellenOutlookFormat(FGregorianCalendar kal, ArrayList<String> Ausgabe) {
      FProt fProt = FProt.instance();

      // Days without an entry produce no output line in the import format.
      if (!kal.hasZusatz()) {
         return Ausgabe;
      }

      // Hilfszeichenfelder
      String ErinnerungEinAus;
      String Zeitspannezeigenal;
      // endgueltig fuer die Ausgabe
      String Betreff;
      String Beginntam;
      String Beginntum;
      String Endetam;
      String Endetum;
      String GanztaegigesEreignis;  // 0 oder -1
      String Privat;              // 0 oder -1

      fProt.prot(kal.toGermanFormat('K') + " " + kal.getZusatz(), 1);

      // An entry may hold several comma-separated items; each one becomes its own tab-separated
      // import line.
      String[] Teile = kal.getZusatz().split(",");

      for (int i = 0; i < Teile.length; i++) {
         // default- Haupt-Werte setzen
         Teile[i] = Teile[i].trim();
         Betreff = Teile[i];
         Beginntam = kal.toGermanFormat('K');
         Endetam = kal.toGermanFormat('K');
         // weitere default-Werte setzen
         ErinnerungEinAus = "0";
         Zeitspannezeigenal = "3";

         if ((Teile[i].indexOf("Sonnenaufgang") < 0
          && Teile[i].indexOf("Sonnenuntergang") < 0)) {
            // Sonnenauf- bzw. Sonnenuntergangsangaben nicht vorhanden
            if ((kal.istArbeitsfrei() && i == 0) || Teile[i].indexOf("Urlaub") >= 0) {
               // Jahresfeiertag oder Urlaub
               Beginntum = "0:01";
               Endetum = "23:59";
               // In the import format -1 stands for true and 0 for false.
               GanztaegigesEreignis = "-1";  // true
               Privat = "0";       // false
            } else {
               // kein Jahresfeiertag oder Urlaub
               Beginntum = "8:00";
               Endetum = "8:00";
               GanztaegigesEreignis = "0";  // false
               Privat = "-1";      // true
            }
         } else { // Sonnenauf- bzw. Sonnenuntergangsangaben
            // Sun items are expected as a label, a space, then a time with a dot, e.g.
            // "Sonnenaufgang 7.45" becomes start and end "7:45". An item without a space would
            // throw here.
            String[] SonnenTeile = Teile[i].split(" ");
            Beginntum = SonnenTeile[1].replace('.', ':');
            Endetum = SonnenTeile[1].replace('.', ':');
            GanztaegigesEreignis = "0";  // false
            Privat = "0";     // false
         }
         Ausgabe.add(Betreff + "\t" + Beginntam + "\t" + Beginntum + "\t" + Endetam + "\t" + Endetum + "\t"
            + GanztaegigesEreignis + "\t" + ErinnerungEinAus + "\t" + Privat + "\t" + Zeitspannezeigenal);
      }
      return Ausgabe;
   }
   /**
    *  Liefert die Methode: Anzahl Leerzeilen zwischen Bild und Kalender
    *
    *@return    Methode(Default): Anzahl Leerzeilen zwischen Bild und Kalender
    */
   public int getAnzahlLeerzeilen() {
      return AnzahlLeerzeilen;
   }
   /**
    *  Liefert die Methode: Ausgabedatei des Programms
    *
    *@return    Methode(Default): Ausgabedatei des Programms
    */
   public String getAusgabeDatei() {
      return AusgabeDatei;
   }
   /**
    *  Liefert die Methode: Liste der Bilderdateien
    *
    *@return    Methode(Default): Liste der Bilderdateien
    */
   public String getBilderDatei() {
      return BilderDatei;
   }
   /**
    *  Liefert die Methode: Breite der Bilder
    *
    *@return    Methode(Default): Breite der Bilder
    */
   public int getBreite() {
      return Breite;
   }
   /**
    *  Default-Wert eines Parameters
    *
    *@param  parameter       Name des Parameters
    *@param  typ             Typ des Parameters
    *@return    Default-Wert
    */
   public String getDefault(String parameter, String typ) {
      return FParam.getDefault(parameter, typ, ArgTab);
   }

   /**
    *  Liefert die Methode: Datei mit den Namen und Daten, aus denen der Kalender erstellt wird
    *
    *@return    Methode(Default): Datei mit den Namen und Daten, aus denen der Kalender erstellt wird
    */
   public String getGeburtstagsDatei() {
      return GeburtstagsDatei;
   }

   /**
    *  Liefert die Methode: Hilfe-Text fuer die Programmaufrufparameter
    *
    *@return    Methode(Default): Hilfe-Text fuer die Programmaufrufparameter
    */
   public String[] getHilfeText() {
      return Futi.readResource(this.getClass().getSimpleName() + ".bes");
   }
   /**
    *  Liefert die Methode: Jahr, fuer das ein Kalender erstellt werden soll
    *
    *@return    Methode(Default): Jahr, fuer das ein Kalender erstellt werden soll
    */
   public int getJahr() {
      return Jahr;
   }
   /**
    *  Beschreibung der Parameter
    *
    *@return    Beschreibung der Parameter
    */
   public String[] getParameterBeschreibung() {
      return FParam.getParameterBeschreibung(ArgTabDefault, true, "");
   }
   /**
    *  Liefert die Methode: Art der Sonnenauf- bzw. Sonnenuntergangsangaben
    *
    *@return    Methode(Default): Art der Sonnenauf- bzw. Sonnenuntergangsangaben
    */
   public String getSonnenaufUnduntergang() {
      return SonnenaufUnduntergang;
   }
   /**
    *  Liefert die Methode: Datum des letzten Entwicklungsstandes der Klasse
    *
    *@return    Methode(Default): Datum des letzten Entwicklungsstandes der Klasse
    */
   public String getStand() {
      return Stand;
   }
   /**
    *  keine Feiertagsnamen im Kalender?
    *
    *@return    Methode(Default): keine Feiertagsnamen im Kalender?
    */
   public boolean isKeineFeiertage() {
      return KeineFeiertage;
   }
   /**
    *  Outlook-Import-Format?
    *
    *@return    Methode(Default): Outlook-Import-Format?
    */
   public boolean isOutlookFormat() {
      return OutlookFormat;
   }
   /**
    *  Liefert die Methode: dürfen die Werte nach Abarbeiten aller Daten geaendert werden?
    *
    *@return    Methode(Default): dürfen die Werte nach Abarbeiten aller Daten geaendert werden?
    */
   public boolean isSetzenWerteInGUInachRun() {
      return SetzenWerteInGUInachRun;
   }
   /**
    *  Nachlauf
    *
    *@param  Ausgabe  Array, das die Ausgabe bilden soll
    *@return    veraenderte Ausgabezeilen
    */
   public ArrayList<String> Nachlauf(ArrayList<String> Ausgabe) {
      if (!this.isOutlookFormat()) {
         // Closes the last week row and table from Verarbeitung; an outer table is closed too even
         // though the shown Vorlauf opens none.
         Ausgabe.add("</tr>");
         Ausgabe.add("</table>");
         Ausgabe.add("</table>");
         Ausgabe.add("</body>");
         Ausgabe.add("</html>");
      }
      return Ausgabe;
   }
   /**
    *  Ausloesen zum Bearbeiten
    */
   public void run() {
      FProt fProt = FProt.instance();
      ArrayList<String> Ausgabe = new ArrayList<String>();    // Puffer fuer die Ausgabedaten

      // Nothing is written unless both the output file and the birthday file are named and
      // checkBilderDatei accepts the picture file (it also sets the output extension). The steps
      // must run in the order Vorlauf, Verarbeitung, Nachlauf because they append the opening,
      // body and closing tags to the same buffer.
      if ((this.getAusgabeDatei().length() > 0)
       && (this.getGeburtstagsDatei().length() > 0)
       && this.checkBilderDatei()) {
         Vorlauf(Ausgabe);
         Verarbeitung(Ausgabe);
         Nachlauf(Ausgabe);
         FFile Datei = new FFile(this.getAusgabeDatei());
         Datei.StringArrayListToInhalt(Ausgabe);
         if (this.isOutlookFormat()) {
            fProt.prot("AusgabeDatei " + this.getAusgabeDatei() + " in Outlook-Import-Format erstellt");
         } else {
            fProt.prot("AusgabeDatei " + this.getAusgabeDatei() + " in HTML-Format erstellt");
         }
      }
   }
   /**
    *  Setzen der Methode: Anzahl Leerzeilen zwischen Bild und Kalender
    */
   public void setAnzahlLeerzeilen() {
      AnzahlLeerzeilen = FParam.getIntParameter("AnzahlLeerzeilen", ArgTab);
   }

   /**
    *  Setzen der Methode: Anzahl Leerzeilen zwischen Bild und Kalender
    *
    *@param  anzahlLeerzeilen  Methode: Anzahl Leerzeilen zwischen Bild und Kalender
    */
   public void setAnzahlLeerzeilen(int anzahlLeerzeilen) {
      AnzahlLeerzeilen = FParam.instance().checkIntParameter("AnzahlLeerzeilen", anzahlLeerzeilen, ArgTab);
   }
   /**
    *  Setzen der Methode: Anzahl Leerzeilen zwischen Bild und Kalender
    *
    *@param  anzahlLeerzeilen  Methode: Anzahl Leerzeilen zwischen Bild und Kalender
    */
   public void setAnzahlLeerzeilen(String anzahlLeerzeilen) {
      AnzahlLeerzeilen = FParam.checkIntParameter("AnzahlLeerzeilen", anzahlLeerzeilen, ArgTab);
   }
   /**
    *  Setzen der Methode: Ausgabedatei des Programms
    */
   public void setAusgabeDatei() {
      AusgabeDatei = FParam.getStringParameter("AusgabeDatei", ArgTab);
   }

   /**
    *  Setzen der Methode: Ausgabedatei des Programms
    *
    *@param  ausgabeDatei  Methode: Ausgabedatei des Programms
    */
   public void setAusgabeDatei(String ausgabeDatei) {
      AusgabeDatei = FParam.instance().checkStringParameter("AusgabeDatei", ausgabeDatei, ArgTab);
   }
   /**
    *  Setzen der Methode: Liste der Bilderdateien
    */
   public void setBilderDatei() {
      BilderDatei = FParam.getStringParameter("BilderDatei", ArgTab);
   }

   /**
    *  Setzen der Methode: Liste der Bilderdateien
    *
    *@param  bilderDatei  Methode: Liste der Bilderdateien
    */
   public void setBilderDatei(String bilderDatei) {
      BilderDatei = FParam.instance().checkStringParameter("BilderDatei", bilderDatei, ArgTab);
   }
   /**
    *  Setzen der Methode: Breite der Bilder
    */
   public void setBreite() {
      Breite = FParam.getIntParameter("Breite", ArgTab);
   }

   /**
    *  Setzen der Methode: Breite der Bilder
    *
    *@param  breite  Methode: Breite der Bilder
    */
   public void setBreite(int breite) {
      Breite = FParam.instance().checkIntParameter("Breite", breite, ArgTab);
   }

   /**
    *  Setzen der Methode: Breite der Bilder
    *
    *@param  breite  Methode: Breite der Bilder
    */
   public void setBreite(String breite) {
      Breite = FParam.checkIntParameter("Breite", breite, ArgTab);
   }
   /**
    *  Setzen der Methode: Datei mit den Namen und Daten, aus denen der Kalender erstellt wird
    */
   public void setGeburtstagsDatei() {
      GeburtstagsDatei = FParam.getStringParameter("GeburtstagsDatei", ArgTab);
   }

   /**
    *  Setzen der Methode: Datei mit den Namen und Daten, aus denen der Kalender erstellt wird
    *
    *@param  geburtstagsDatei  Methode: Datei mit den Namen und Daten, aus denen der Kalender erstellt wird
    */
   public void setGeburtstagsDatei(String geburtstagsDatei) {
      GeburtstagsDatei = FParam.instance().checkStringParameter("GeburtstagsDatei", geburtstagsDatei, ArgTab);
   }
   /**
    *  Setzen der Methode: Jahr, fuer das ein Kalender erstellt werden soll
    */
   public void setJahr() {
      Jahr = FParam.getIntParameter("Jahr", ArgTab);
   }

   /**
    *  Setzen der Methode: Jahr, fuer das ein Kalender erstellt werden soll
    *
    *@param  jahr  Methode: Jahr, fuer das ein Kalender erstellt werden soll
    */
   public void setJahr(int jahr) {
      Jahr = FParam.instance().checkIntParameter("Jahr", jahr, ArgTab);
   }

   /**
    *  Setzen der Methode: Jahr, fuer das ein Kalender erstellt werden soll
    *
    *@param  jahr  Methode: Jahr, fuer das ein Kalender erstellt werden soll
    */
   public void setJahr(String jahr) {
      Jahr = FParam.checkIntParameter("Jahr", jahr, ArgTab);
   }
   /**
    *  Setzen der Methode: keine Feiertagsnamen im Kalender
    */
   public void setKeineFeiertage() {
      KeineFeiertage = FParam.getBooleanParameter("KeineFeiertage", ArgTab);
   }

   /**
    *  Setzen der Methode: keine Feiertagsnamen im Kalender
    *
    *@param  keineFeiertage  Methode: keine Feiertagsnamen im Kalender
    */
   public void setKeineFeiertage(boolean keineFeiertage) {
      KeineFeiertage = keineFeiertage;
   }
   /**
    *  Setzen der Methode: Outlook-Import-Format
    */
   public void setOutlookFormat() {
      OutlookFormat = FParam.getBooleanParameter("OutlookFormat", ArgTab);
   }

   /**
    *  Setzen der Methode: Outlook-Import-Format
    *
    *@param  outlookFormat  Methode: Outlook-Import-Format
    */
   public void setOutlookFormat(boolean outlookFormat) {
      OutlookFormat = outlookFormat;
   }

   /**
    *  Setzen der Methode: Art der Sonnenauf- bzw. Sonnenuntergangsangaben
    */
   public void setSonnenaufUnduntergang() {
      SonnenaufUnduntergang = FParam.getStringParameter("SonnenaufUnduntergang", ArgTab);
   }

   /**
    *  Setzen der Methode: Art der Sonnenauf- bzw. Sonnenuntergangsangaben
    *
    *@param  sonnenaufUnduntergang  Methode: Art der Sonnenauf- bzw. Sonnenuntergangsangaben
    */
   public void setSonnenaufUnduntergang(String sonnenaufUnduntergang) {
      SonnenaufUnduntergang = FParam.instance().checkStringParameter("SonnenaufUnduntergang", sonnenaufUnduntergang, ArgTab);
   }

   /**
    *  Setzt die Werte aller Parameter aus dem ArgTab
    */
   public void setWerteAusArgTab() {
      this.setAusgabeDatei();
      this.setGeburtstagsDatei();
      this.setBilderDatei();
      this.setJahr();
      this.setKeineFeiertage();
      this.setSonnenaufUnduntergang();
      this.setOutlookFormat();
      this.setAnzahlLeerzeilen();
      this.setBreite();
   }
   /**
    *  Verarbeitung
    *
    *@param  Ausgabe  Array, das die Ausgabe bilden soll
    *@return          veraenderte Ausgabezeilen
    */
   public ArrayList<String> Verarbeitung(ArrayList<String> Ausgabe) {
      FProt fProt = FProt.instance();

      // Variablendeklaration

      int lMonat = -1;
      String AusgabeZeile = "";
      String Zeile;
      int i;
      int Monat;
      File Bild;
      FFile BilderFile = new FFile(getBilderDatei());
      int WochentagMonatsbeginn;
      // Only the first character selects the kind of sun data; 'K' means none. An empty parameter
      // string would make charAt(0) throw.
      char SonnenaufUnduntergangArt = this.getSonnenaufUnduntergang().charAt(0);  // Art der Sonnenangaben

      String[] MonatsBild = BilderFile.inhaltToStringArray();
      String[] Monatsname = {
         "Januar",
         "Februar",
         "März",
         "April",
         "Mai",
         "Juni",
         "Juli",
         "August",
         "September",
         "Oktober",
         "November",
         "Dezember"
      };
      FGregorianCalendar kal = new FGregorianCalendar(this.getJahr(), Calendar.JANUARY, 1);

      if (SonnenaufUnduntergangArt == 'K') {
         // keine Sonnenauf- und -untergangsangaben
         kal.setZusatz(this.getGeburtstagsDatei(), this.getJahr(), this.getJahr(), !this.isKeineFeiertage());
      } else {
         // Sonnenaufgang
         kal.setZusatz(this.getGeburtstagsDatei(), this.getJahr(), this.getJahr(), !this.isKeineFeiertage(),
            true, 48.232, 10.495, SonnenaufUnduntergangArt);
      }

      // Walks day by day from January 1 until the calendar leaves the requested year, so every day
      // of that year is visited exactly once, 365 or 366 times.
      while (kal.get(Calendar.YEAR) == this.getJahr()) {
         if (this.isOutlookFormat()) {
            this.erstellenOutlookFormat(kal, Ausgabe);
         } else {

            // A new month is detected by the month number increasing; lMonat starts at -1 so
            // January (0) opens the first table. This relies on the loop running only inside one
            // year, where months only increase.
            if (lMonat < kal.get(Calendar.MONTH)) {
               // ggf. schliessen letzte Zeile
               Monat = kal.get(Calendar.MONTH);
               fProt.prot(AusgabeZeile, 2);
               fProt.prot(Monatsname[Monat] + " " + this.getJahr(), 2);

               // Bild holen
               if (Monat + 1 < MonatsBild.length) {
                  Bild = new File(MonatsBild[Monat + 1]);
               } else {
                  Bild = new File(MonatsBild[MonatsBild.length - 1]); // Default-Bild
               }

               // Bild protokollieren
               if (Bild.exists()) {
                  fProt.prot(Bild.toString(), 2);
               } else {
                  fProt.prot("Bilddatei >" + Bild + "< nicht vorhanden");
               }

               // Spaltenueberschrift
               fProt.prot("  M  D  M  D  F  S  S", 2);
               AusgabeZeile = "";
               // Calendar.DAY_OF_WEEK runs Sunday=1 .. Saturday=7; adding 6 mod 7 shifts to a
               // Monday-first column number: Monday (2) gives 1, Saturday (7) gives 6, Sunday (1)
               // gives 0, which the next step turns into 7. Example: a month starting on a
               // Wednesday (4) yields (4+6)%7 = 3, so two empty cells precede it.
               WochentagMonatsbeginn = (kal.get(Calendar.DAY_OF_WEEK) + 6) % 7;

               // Sunday must be column 7, not 0, or the empty-cell loops below would add no
               // padding and Sunday would land in the Monday column.
               if (WochentagMonatsbeginn == 0) {
                  WochentagMonatsbeginn = 7;
               }

               for (i = 1; i < WochentagMonatsbeginn; i++) {
                  AusgabeZeile = AusgabeZeile + "   ";
               }

               // For every month after January the previous month's row and table are still open
               // and have to be closed before the new heading; January follows the Vorlauf header,
               // where no table is open yet.
               if (Monat > 0) {
                  // Rest des letzten Monats putzen
                  if (WochentagMonatsbeginn > 1) {
                     // Pads the last week of the previous month up to the seventh column. The
                     // padding count reuses the new month's first column because the previous
                     // month ended one day earlier; a new month starting on Monday (1) means the
                     // old one ended on Sunday, whose row was already closed, hence the check for
                     // greater than 1.
                     for (i = WochentagMonatsbeginn; i < 8; i++) {
                        Ausgabe.add("<td valign=\"top\" width=\"14%\">&nbsp;</td>");
                     }
                  }
                  Ausgabe.add("</tr>");
                  Ausgabe.add("</table>");
               }
               // Neuer Monat
               Ausgabe.add("<h1 align=\"center\"><font face=\"Arial\">" + Monatsname[Monat] + " " + this.getJahr() + "</font></h1>");
               for (i = 0; i < this.getAnzahlLeerzeilen(); i++) {
                  Ausgabe.add("<p align=\"center\">&nbsp;</p>");
               }
               Ausgabe.add("<p align=\"center\"><font face=\"Arial\"><img src=\"" + Bild.toString() + "\" width=\""
                  + this.getBreite() + "\"/font></p>");
               for (i = 0; i < this.getAnzahlLeerzeilen(); i++) {
                  Ausgabe.add("<p align=\"center\">&nbsp;</p>");
               }
               Ausgabe.add("<table border=\"2\" cellspacing=\"1\" width=\"100%\">");
               Ausgabe.add("<tr>");
               Ausgabe.add("<td valign=\"top\" width=\"14%\"><p align=\"center\">Montag</p></td>");
               Ausgabe.add("<td valign=\"top\" width=\"14%\"><p align=\"center\">Dienstag</p></td>");
               Ausgabe.add("<td valign=\"top\" width=\"14%\"><p align=\"center\">Mittwoch</p></td>");
               Ausgabe.add("<td valign=\"top\" width=\"14%\"><p align=\"center\">Donnerstag</p></td>");
               Ausgabe.add("<td valign=\"top\" width=\"14%\"><p align=\"center\">Freitag</p></td>");
               Ausgabe.add("<td valign=\"top\" width=\"14%\"><p align=\"center\">Samstag</p></td>");
               Ausgabe.add("<td valign=\"top\" width=\"14%\"><p align=\"center\"><font color=\"#FF0000\">Sonntag</font></p></td>");
               Ausgabe.add("</tr>");
               Ausgabe.add("<tr>");
               for (i = 1; i < WochentagMonatsbeginn; i++) {
                  Ausgabe.add("<td valign=\"top\" width=\"14%\">&nbsp;</td>");
               }
               lMonat = Monat;
            }

            // Monatszeilen schreiben
            // Vorlauf der Zeile
            Zeile = "<td valign=\"top\" width=\"14%\">";
            // Days with an entry and Sundays are printed in red; the closing font tag below uses
            // the same condition so the tags stay paired.
            if (kal.hasZusatz() || kal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
               Zeile = Zeile + "<font color=\"#FF0000\">";
            }
            // Single-digit days get two extra spaces so the numbers line up in the HTML cell and
            // in the plain-text log line.
            if (kal.get(Calendar.DAY_OF_MONTH) < 10) {
               Zeile = Zeile + "&nbsp;&nbsp;" + kal.get(Calendar.DAY_OF_MONTH);
               AusgabeZeile = AusgabeZeile + "  " + kal.get(Calendar.DAY_OF_MONTH);
            } else {
               Zeile = Zeile + kal.get(Calendar.DAY_OF_MONTH);
               AusgabeZeile = AusgabeZeile + " " + kal.get(Calendar.DAY_OF_MONTH);
            }

            // jetziger Inhalt
            if (kal.hasZusatz()) {
               // Sonderwoche(n)tag, z.B. Feiertag oder Geburtstag
               fProt.prot(kal.toGermanFormat('K') + " " + kal.getZusatz(), 1);
               Zeile = Zeile + " " + kal.getZusatz();
               AusgabeZeile = AusgabeZeile + " >" + kal.getZusatz() + "<";
            }
            // Nachlauf in der Zeile
            if (kal.hasZusatz() || kal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
               Zeile = Zeile + "</font>";
            }
            // Only days without an entry get a line break, keeping empty cells about as tall as
            // filled ones.
            if (!kal.hasZusatz()) {
               Zeile = Zeile + "<br>";
            }
            Zeile = Zeile + "</td>";
            Ausgabe.add(Zeile);
            // Sunday is the last column, so the table row and the log line are closed and
            // restarted after it.
            if (kal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
               // neue Zeile
               Ausgabe.add("</tr>");
               Ausgabe.add("<tr>");
               fProt.prot(AusgabeZeile, 2);
               AusgabeZeile = "";
            }
         }

         fProt.prot("     : " + kal.toGermanFormat(), 9);
         kal.add(Calendar.DAY_OF_MONTH, 1);
      }

      if (!this.isOutlookFormat()) {
         // Closing padding after the loop, when the date has already rolled into January of the
         // next year. Only a Monday needs none, because the final Sunday closed its row. The bound
         // counts in Calendar's Sunday-first numbering, so the number of cells added follows from
         // that numbering, not from the Monday-first columns used above.
         if (kal.get(Calendar.DAY_OF_WEEK) > Calendar.MONDAY) {
            // Rest des letzten Monats putzen
            for (i = kal.get(Calendar.DAY_OF_WEEK); i <= 8; i++) {
               Ausgabe.add("<td valign=\"top\" width=\"14%\">&nbsp;</td>");
            }
         }
      }

      fProt.prot(AusgabeZeile, 2);
      return Ausgabe;
   }
   /**
    *  Vorlauf
    *
    *@param  Ausgabe  Array, das die Ausgabe bilden soll
    *@return    veraenderte Ausgabezeilen
    */
   public ArrayList<String> Vorlauf(ArrayList<String> Ausgabe) {
      FProt fProt = FProt.instance();

      // Variablendeklaration

      FFile BilderFile = new FFile(getBilderDatei());
      String[] MonatsBild = BilderFile.inhaltToStringArray();
      File Bild;

      if (!this.isOutlookFormat()) {
         fProt.prot("Kalender fuer " + this.getJahr(), 1);
         // Entry 0 is the title picture; an empty picture file would make this index throw.
         Bild = new File(MonatsBild[0]);

         // Bild protokollieren
         if (Bild.exists()) {
            fProt.prot(Bild.toString(), 1);
         } else {
            fProt.prot("Bilddatei >" + Bild + "< nicht vorhanden");
         }

         Ausgabe.add("<html>");
         Ausgabe.add("<head>");
         Ausgabe.add("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\">");
         Ausgabe.add("<meta name=\"GENERATOR\" content=\"java (c) M.Muster\">");
         Ausgabe.add("<title>Kalender " + this.getJahr() + "</title>");
         Ausgabe.add("</head>");
         Ausgabe.add("<body bgcolor=\"#FFFFFF\">");
         Ausgabe.add("<h1 align=\"center\"><font face=\"Arial\">" + this.getJahr() + "</font></h1>");
         for (int i = 0; i < this.getAnzahlLeerzeilen(); i++) {
            Ausgabe.add("<p align=\"center\">&nbsp;</p>");
         }
         Ausgabe.add("<p align=\"center\"><font face=\"Arial\"><img src=\"" + Bild.toString()
            + "\" width=\"" + this.getBreite() + "\" /font></p>");
         for (int i = 0; i < this.getAnzahlLeerzeilen(); i++) {
            Ausgabe.add("<p align=\"center\">&nbsp;</p>");
         }
         Ausgabe.add("<p align=\"center\">Kalender f&uuml;r ...</p>");
         return Ausgabe;
      } else {
         return Ausgabe;
      }
   }

   /**
    *  Zeigen der Werte aller Parameter
    */
   public void zeigenParameter() {
      FProt fProt = FProt.instance();
      fProt.prot("Ausgabedatei                                               :" + this.getAusgabeDatei());
      fProt.prot("Datei mit Geburtstagseintraegen                            :" + this.getGeburtstagsDatei());
      fProt.prot("Datei mit Namen fuer Kalenderbilder (nur bei Html)         :" + this.getBilderDatei());
      fProt.prot("Jahr, fuer das der Kalender erstellt werden soll           :" + this.getJahr());
      fProt.prot("Keine Feiertage ausgeben                                   :" + this.isKeineFeiertage());
      fProt.prot("Zeit fuer Sonnenauf- bzw. untergaenge anzeigen             :" + this.getSonnenaufUnduntergang());
      fProt.prot("Ausgabe im Outlook-Import- statt im HTML-Format            :" + this.isOutlookFormat());
      fProt.prot("Anzahl Leerzeilen ober und unter den Bildern (nur bei Html):" + this.getAnzahlLeerzeilen());
      fProt.prot("maximale Breite der Bilder (nur bei Html)                  :" + this.getBreite());
   }
}

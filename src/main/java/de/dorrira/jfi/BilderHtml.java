/*
 * Builds a chain of linked HTML pages from the JPEG files in one directory, driven by a parameter
 * table that FParam loads and merges with command-line arguments. main creates the object and lets
 * FParam.runVorlauf decide whether to go on. It then copies the table values into fields through
 * setWerteAusArgTab and calls run, optionally logging the elapsed time. run groups the JPEG files
 * into pages by image count and summed width, and names each page after its first image. Each page
 * gets links to the first, previous, next and last pages and to pages Sprung steps away, plus a
 * timed refresh to the next page.
 */
package de.dorrira.jfi;

import de.dorrira.jfi.Uti.FBild;
import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Erzeugen von Bildseiten im HTML-Format
 */

public class BilderHtml
{

  /**************************************************************************
   *
   * Hauptprogramm
   *
   * @param args
   */
  public static void main(String[] args)
  {
    // The args constructor only loads the table and applies the arguments; the fields stay unset
    // until setWerteAusArgTab runs below.
    BilderHtml Objekt = new BilderHtml(args);

    FProt ProtokollInstanz = FProt.instance();
    FParam ParameterInstanz = FParam.instance();

    // Stays 0 unless timing is switched on, and is read only in the timing branch after run.
    double BeginnZeitInMs = 0;

    if (ParameterInstanz.runVorlauf(Objekt.ArgTab, Objekt.ArgTabDefault,
                                    Objekt.getHilfeText()))
    {
      try
      {
        // Must come before run, because run reads every value through the getters and the args
        // constructor never fills the fields.
        Objekt.setWerteAusArgTab();

        if (ParameterInstanz.isZeigeZeit())
        {
          ProtokollInstanz.prot("Start Verarbeitung "
                                + Objekt.getClass().getSimpleName() + ": "
                                + Futi.getZeit());
          BeginnZeitInMs = (new Date().getTime());
        }

        Objekt.run();
        if (ParameterInstanz.isZeigeZeit())
        {
          // Both times are milliseconds since the epoch, so 1534 ms elapsed are divided by 1000
          // and printed with exactly two decimals as 1.53 (or 1,53, since NumberFormat.getInstance
          // follows the default locale).
          double EndeZeitInMs = (new Date().getTime());
          NumberFormat NFormat = NumberFormat.getInstance();
          NFormat.setMaximumFractionDigits(2);
          NFormat.setMinimumFractionDigits(2);
          ProtokollInstanz.prot("Ende  Verarbeitung "
                                + Objekt.getClass().getSimpleName() + ": "
                                + Futi.getZeit() + ", "
                                + NFormat.format((EndeZeitInMs
                                                  - BeginnZeitInMs) / 1000.0)
                                + " Sek.");
        }
      }
      catch (Exception Ausnahme)
      {
        // Exceptions from setWerteAusArgTab or from run end here and are printed to standard
        // error; the log is not used.
        System.err.println("Fehler in " + Objekt.getClass().toString());
        Ausnahme.printStackTrace();
      }
    }
  }

  /**
   * Constant false, only handed out by isSetzenWerteInGUInachRun.
   */
  private final boolean SetzenWerteInGUInachRun = false;

  private final String Stand = "20.12.2006";

  /**
   * Current parameter table, with the arguments applied by the args constructor; the no-argument
   * setters and the check methods read from it.
   */
  private String[][] ArgTab;

  /**
   * Copy taken before the arguments are applied; runVorlauf and getParameterBeschreibung receive
   * it.
   */
  private final String[][] ArgTabDefault;

  // Defaultwerte fuer die Argumente
  private String Verzeichnis; // Eingabeverzeichnis
  private int AnzahlBilder; // Anzahl Bilder auf einer HTML-Seite
  /**
   * Compared in run against the running sum of the widths that FBild.getGroesse returns for the
   * images of one page.
   */
  private int Fensterbreite; // Breite der Bilder fuer ein HTML-Seite
  private int Hoehe; // maximal Hoehe
  private int Breite; // maximale Breite
  private String Font; // Zeichensatz
  private int Zeichengroesse; // Groesse der Textzeichen
  /**
   * Page distance used for the two jump links; it also appears in their link text.
   */
  private int Sprung; // Sprung in Seiten
  /**
   * Written as the delay in the refresh meta tag, after which the browser loads the next page.
   */
  private int Refresh; // Refresh-Intervall fuer Dia-Anzeige
  private boolean TextOben; // Text oben (sonst unten)

  // Konstruktoren
  public BilderHtml()
  {
    // Unlike the args constructor, fills the fields at once and copies the default table from the
    // table as read, not from the one returned by setArgTab.
    String[][] Tab = FParam.readParameter(this.getClass().getSimpleName());
    ArgTab = FParam.instance().setArgTab(Tab);
    ArgTabDefault = FParam.copyArgTab(Tab);
    setWerteAusArgTab();
  }

  public BilderHtml(String[] args)
  {
    String[][] Tab = FParam.readParameter(this.getClass().getSimpleName());
    ArgTab = FParam.instance().setArgTab(Tab);
    ArgTabDefault = FParam.copyArgTab(ArgTab);
    // Values given in args replace the entries loaded from the parameter file.
    ArgTab = FParam.pruefenUndSpeichernParameter(args, ArgTab);
  }

  public int getAnzahlBilder()
  {
    return AnzahlBilder;
  }

  public int getBreite()
  {
    return Breite;
  }

  public String getDefault(String parameter, String typ)
  {
    // Looks the value up in the current table, so arguments already applied are reflected.
    return (FParam.getDefault(parameter, typ, ArgTab));
  }

  public int getFensterbreite()
  {
    return Fensterbreite;
  }

  public String getFont()
  {
    return Font;
  }

  public String[] getHilfeText()
  {
    // Loads the resource named after the simple class name, here BilderHtml.bes.
    return Futi.readResource(this.getClass().getSimpleName() + ".bes");
  }

  public int getHoehe()
  {
    return Hoehe;
  }

  /**
   * @return Spezifikation der anzunehmenden Parameter
   * 
   */
  public String[] getParameterBeschreibung()
  {
    // Built from the default table, so command-line arguments do not change the description.
    return FParam.getParameterBeschreibung(ArgTabDefault,
                                           // neu aufbereiten
                                           true,
                                           // Status
                                           "");
  }

  public int getRefresh()
  {
    return Refresh;
  }

  public int getSprung()
  {
    return Sprung;
  }

  public String getStand()
  {
    return Stand;
  }

  public String getVerzeichnis()
  {
    return Verzeichnis;
  }

  public int getZeichengroesse()
  {
    return Zeichengroesse;
  }

  public boolean isSetzenWerteInGUInachRun()
  {
    return SetzenWerteInGUInachRun;
  }

  public boolean isTextOben()
  {
    return TextOben;
  }

  /** Konvertieren */
  public void run()
  {
    // Works in three phases: collect the JPEG names, split them into pages and remember each
    // page's first index, then write one HTML file per page.
    FProt ProtokollInstanz = FProt.instance();
    FBild BildInstanz = FBild.instance();

    ArrayList<String> NameArray = new ArrayList<String>();
    ArrayList<String> EndungArray = new ArrayList<String>();
    ArrayList<String> HtmlDateien = new ArrayList<String>();

    BufferedWriter Ausgabe = null;

    // An empty directory string produces no pages and no output.
    if (getVerzeichnis().length() > 0)
    {
      FFile VerzeichnisFile = new FFile(getVerzeichnis());

      String[] Datei = VerzeichnisFile.listFileNames();
      ProtokollInstanz.prot("Dateien", 5);
      ProtokollInstanz.prot(Datei, 5);
      ProtokollInstanz.prot("JPEG-Dateien", 5);
      // Schleife fuer alle Quelldaten
      for (int i = 0; i < Datei.length; i++)
      {
        // Splits at the last dot, so "a.b.JPG" gives name "a.b" and extension "JPG"; names with no
        // dot are skipped.
        int pos_Punkt = Datei[i].lastIndexOf(".");
        if (pos_Punkt < 0) // Dateien ohne Endung ueberspringen
          continue;
        String NameH = Datei[i].substring(0, pos_Punkt);
        String EndungH = Datei[i].substring(pos_Punkt + 1);

        // Extensions match jpg or jpeg in any case, and the original spelling is kept for the img
        // links.
        if (EndungH.compareToIgnoreCase("jpg") == 0
            || EndungH.compareToIgnoreCase("jpeg") == 0)
        {
          ProtokollInstanz.prot(NameH + " - " + EndungH, 5);

          NameArray.add(NameH);
          EndungArray.add(EndungH);
        }
      }
      // Name and Endung are parallel arrays in listing order; index k in both belongs to the same
      // file.
      String[] Name = FString.arrayListToStringArray(NameArray);
      String[] Endung = FString.arrayListToStringArray(EndungArray);

      int AnzahlAktuelleBilder = 0; // aktuelle Anzahl
      int aktuelleBreite = 0; // aktuelle Breite

      // i is the index of the first image on the current page and advances by that page's image
      // count. It only moves on when at least one image is taken, which needs AnzahlBilder of at
      // least one.
      for (int i = 0; i < Name.length; i += AnzahlAktuelleBilder)
      { // Anzahl feststellen

        AnzahlAktuelleBilder = 0; // aktuelle Anzahl
        aktuelleBreite = 0; // aktuelle Breite

        // The width test is made before an image is added, so the image that pushes the sum past
        // Fensterbreite is still counted and then taken back below.
        while (AnzahlAktuelleBilder < getAnzahlBilder()
               && i + AnzahlAktuelleBilder < Name.length
               && aktuelleBreite <= getFensterbreite())
        {
          String aktuelleDatei = Name[i + AnzahlAktuelleBilder] + "."
                                 + Endung[i + AnzahlAktuelleBilder];
          // The same path is passed as both file arguments together with the maximum width and
          // height; the size used for the page is the one read back afterwards.
          BildInstanz.setzenGroesse(getVerzeichnis() + aktuelleDatei, getVerzeichnis() + aktuelleDatei, getBreite(),
                                    getHoehe(), -1, null, false);
          int[] aktuellesBildMasse = BildInstanz.getGroesse(getVerzeichnis() + aktuelleDatei);
          // Index 0 of the returned size is the width and index 1 the height, as the log line
          // below shows.
          aktuelleBreite += aktuellesBildMasse[0];
          ProtokollInstanz.prot("           " + aktuelleDatei + " "
                                + aktuellesBildMasse[0] + "x"
                                + aktuellesBildMasse[1] + " B="
                                + aktuelleBreite, 1);
          AnzahlAktuelleBilder++;
        }
        // With Fensterbreite 1000 and widths 400, 400, 400 the sum reaches 1200 on the third
        // image. The count drops from 3 to 2, and the third image starts the next page. A single
        // image wider than the window stays alone, so i still advances.
        if (AnzahlAktuelleBilder > 1
            && aktuelleBreite > getFensterbreite())
          AnzahlAktuelleBilder--;

        // Stores the page's first image index as text; it is parsed back into HtmlDatei below.
        HtmlDateien.add("" + i);
      }

      String[] HtmlDateiString = FString.arrayListToStringArray(HtmlDateien);
      int[] HtmlDatei = new int[HtmlDateiString.length];

      for (int i = 0; i < HtmlDatei.length; i++)
      {
        HtmlDatei[i] = Integer.parseInt(HtmlDateiString[i]);
        ProtokollInstanz.prot(Name[HtmlDatei[i]] + " " + HtmlDatei[i], 1);
      }

      // No JPEG files means no pages; the return also keeps the array lookups below from running
      // on empty arrays.
      if (HtmlDatei.length == 0) // keine JPEG-Dateien
        return;

      // Start index of the last page; Name at this index names the last HTML file.
      int letzteDatei = HtmlDatei[HtmlDatei.length - 1];

      ProtokollInstanz.prot(" <<< " + Name[0], 2);
      ProtokollInstanz.prot(" >>> " + Name[letzteDatei], 2);

      for (int i = 0; i < HtmlDatei.length; i++)
      {
        // Each page file is named after its first image, with the extension replaced by .htm.
        String aktuelleDatei = Name[HtmlDatei[i]] + ".htm";
        ProtokollInstanz.prot("H: " + aktuelleDatei, 1);

        int vorigeDatei;
        // The first page's previous link points to index 0, which is the first page itself.
        if (i > 0)
          vorigeDatei = HtmlDatei[i - 1];
        else
          vorigeDatei = 0;

        int SprungZurueckDatei;
        // With Sprung 3 and 10 pages, page 5 links back to page 2. Up to page 3 the link goes to
        // the first page, because HtmlDatei[0] is 0.
        if (i > getSprung())
          SprungZurueckDatei = HtmlDatei[i - getSprung()];
        else
          SprungZurueckDatei = 0;

        int naechsteDatei;
        // The last page's next link points to itself.
        if (i + 1 < HtmlDatei.length)
          naechsteDatei = HtmlDatei[i + 1];
        else
          naechsteDatei = letzteDatei;

        int SprungVorDatei;
        // With Sprung 3 and 10 pages, page 5 jumps to page 8, while page 8 would reach page 11 and
        // gets the last page, page 9, instead.
        if (i + getSprung() < HtmlDatei.length)
          SprungVorDatei = HtmlDatei[i + getSprung()];
        else
          SprungVorDatei = letzteDatei;

        ProtokollInstanz.prot(" <  " + Name[vorigeDatei], 3);
        ProtokollInstanz.prot(" << " + Name[SprungZurueckDatei], 3);
        ProtokollInstanz.prot(" >  " + Name[naechsteDatei], 3);
        ProtokollInstanz.prot(" >> " + Name[SprungVorDatei], 3);

        try
        {
          // The directory string is joined to the file name with no separator, so it has to end
          // with one. FileWriter without append replaces an existing page of the same name.
          Ausgabe = new BufferedWriter(new FileWriter(new File(getVerzeichnis()
                                                               + aktuelleDatei)));
          Ausgabe.write("<html>");
          Ausgabe.newLine();
          Ausgabe.write("<head>");
          Ausgabe.newLine();
          Ausgabe.write("<title>Anzeige ab " + Name[HtmlDatei[i]] + "</title>");
          Ausgabe.newLine();
          Ausgabe.write("</head>");
          Ausgabe.newLine();
          Ausgabe.write("<body>");
          Ausgabe.newLine();
          // After Refresh seconds the browser loads the next page; on the last page that link
          // names the page itself.
          Ausgabe.write("<p><meta http-equiv=\"refresh\" content=\""
                        + getRefresh() + "; URL=" + Name[naechsteDatei]
                        + ".htm\"> </font></p>");
          Ausgabe.newLine();
          // TextOben puts the images above the navigation table; the block after the table handles
          // the other case.
          if (isTextOben())
          {
            Ausgabe.write("<p align=\"center\">");
            // A page holds the images from its own start index up to the next page's start, and
            // the last page holds those up to the end of Name.
            if (i + 1 < HtmlDatei.length)
              for (int j = HtmlDatei[i]; j < HtmlDatei[i + 1]; j++)
              {
                aktuelleDatei = Name[j] + "." + Endung[j];
                ProtokollInstanz.prot(" B:" + aktuelleDatei + " " + j, 1);
                Ausgabe.write("<img src=\"" + aktuelleDatei
                              + "\" align=\"top\">");
              }
            else
              for (int j = HtmlDatei[i]; j < Name.length; j++)
              {
                aktuelleDatei = Name[j] + "." + Endung[j];
                ProtokollInstanz.prot(" B:" + aktuelleDatei + " " + j, 1);
                Ausgabe.write("<img src=\"" + aktuelleDatei
                              + "\" align=\"top\">");
              }
            Ausgabe.write("</p>");
            Ausgabe.newLine();
          }
          // One table row with six links in order: first page, Sprung back, previous, next, Sprung
          // forward, last page.
          Ausgabe.write("<table border=\"0\" width=\"100%\">");
          Ausgabe.newLine();
          Ausgabe.write("  <tr>");
          Ausgabe.newLine();
          Ausgabe.write("    <td><p align=\"center\"><a href=\""
                        + Name[0]
                        + ".htm\"><font size=\""
                        + getZeichengroesse()
                        + "\" face=\""
                        + getFont()
                        + "\">Anfang&lt;&lt;&lt;</font></a></p></td>");
          Ausgabe.newLine();
          Ausgabe.write("    <td><p align=\"center\"><a href=\""
                        + Name[SprungZurueckDatei]
                        + ".htm\"><font size=\""
                        + getZeichengroesse()
                        + "\" face=\""
                        + getFont()
                        + "\">"
                        + getSprung()
                        + " Seiten zur&uuml;ck&lt;&lt;</font></a></p></td>");
          Ausgabe.newLine();
          Ausgabe.write("    <td><p align=\"center\"><a href=\""
                        + Name[vorigeDatei]
                        + ".htm\"><font size=\""
                        + getZeichengroesse()
                        + "\" face=\""
                        + getFont()
                        + "\">voriges&lt;</font></a></p></td>");
          Ausgabe.newLine();
          Ausgabe.write("    <td><p align=\"center\"><a href=\""
                        + Name[naechsteDatei]
                        + ".htm\"><font size=\""
                        + getZeichengroesse()
                        + "\" face=\""
                        + getFont()
                        + "\">&gt;n\u00e4chstes</font></a></p></td>");
          Ausgabe.newLine();
          Ausgabe.write("    <td><p align=\"center\"><a href=\""
                        + Name[SprungVorDatei]
                        + ".htm\"><font size=\""
                        + getZeichengroesse()
                        + "\" face=\""
                        + getFont()
                        + "\">&gt;&gt;"
                        + getSprung()
                        + "  Seiten vor</font></a></p></td>");
          Ausgabe.newLine();
          Ausgabe.write("    <td><p align=\"center\"><a href=\""
                        + Name[letzteDatei]
                        + ".htm\"><font size=\""
                        + getZeichengroesse()
                        + "\" face=\""
                        + getFont()
                        + "\">&gt;&gt;&gt;Ende</font></a></p></td>");
          Ausgabe.newLine();
          Ausgabe.write("  </tr>");
          Ausgabe.newLine();
          Ausgabe.write("</table>");
          // Same image block as above, written below the table when TextOben is false.
          if (!isTextOben())
          {
            Ausgabe.write("<p align=\"center\">");
            if (i + 1 < HtmlDatei.length)
              for (int j = HtmlDatei[i]; j < HtmlDatei[i + 1]; j++)
              {
                aktuelleDatei = Name[j] + "." + Endung[j];
                ProtokollInstanz.prot(" B:" + aktuelleDatei + " " + j, 1);
                Ausgabe.write("<img src=\"" + aktuelleDatei
                              + "\" align=\"top\">");
              }
            else
              for (int j = HtmlDatei[i]; j < Name.length; j++)
              {
                aktuelleDatei = Name[j] + "." + Endung[j];
                ProtokollInstanz.prot(" B:" + aktuelleDatei + " " + j, 1);
                Ausgabe.write("<img src=\"" + aktuelleDatei
                              + "\" align=\"top\">");
              }
            Ausgabe.write("</p>");
            Ausgabe.newLine();
          }
          Ausgabe.write("</body>");
          Ausgabe.newLine();
          Ausgabe.write("</html>");
          Ausgabe.newLine();
          Ausgabe.close();
        }
        catch (Exception e)
        {
          // A failure on one page is only logged, and the loop goes on with the next page.
          ProtokollInstanz.prot(e.toString());
        }
      }
    }
  }

  /**
   * The no-argument setters read their value from ArgTab by parameter name; setWerteAusArgTab
   * calls them.
   */
  public void setAnzahlBilder()
  {
    AnzahlBilder = FParam.getIntParameter("AnzahlBilder", ArgTab);
  }

  /**
   * The int and String overloads pass the value to FParam.checkIntParameter together with ArgTab
   * and store what it returns.
   */
  public void setAnzahlBilder(int anzahlBilder)
  {
    FParam.instance();
    AnzahlBilder = FParam.checkIntParameter("AnzahlBilder",
                                            anzahlBilder,
                                            ArgTab);
  }

  public void setAnzahlBilder(String anzahlBilder)
  {
    AnzahlBilder = FParam.checkIntParameter("AnzahlBilder",
                                            anzahlBilder,
                                            ArgTab);
  }

  public void setBreite()
  {
    Breite = FParam.getIntParameter("Breite", ArgTab);
  }

  public void setBreite(int breite)
  {
    FParam.instance();
    Breite = FParam.checkIntParameter("Breite", breite, ArgTab);
  }

  public void setBreite(String breite)
  {
    Breite = FParam.checkIntParameter("Breite", breite, ArgTab);
  }

  public void setFensterbreite()
  {
    Fensterbreite = FParam.getIntParameter("Fensterbreite", ArgTab);
  }

  public void setFensterbreite(int fensterbreite)
  {
    FParam.instance();
    Fensterbreite = FParam.checkIntParameter("Fensterbreite",
                                             fensterbreite,
                                             ArgTab);
  }

  public void setFensterbreite(String fensterbreite)
  {
    Fensterbreite = FParam.checkIntParameter("Fensterbreite",
                                             fensterbreite,
                                             ArgTab);
  }

  public void setFont()
  {
    Font = FParam.getStringParameter("Font", ArgTab);
  }

  public void setFont(String font)
  {
    FParam.instance();
    Font = FParam.checkStringParameter("Font", font, ArgTab);
  }

  public void setHoehe()
  {
    Hoehe = FParam.getIntParameter("Hoehe", ArgTab);
  }

  public void setHoehe(int hoehe)
  {
    FParam.instance();
    Hoehe = FParam.checkIntParameter("Hoehe", hoehe, ArgTab);
  }

  public void setHoehe(String hoehe)
  {
    Hoehe = FParam.checkIntParameter("Hoehe", hoehe, ArgTab);
  }

  public void setRefresh()
  {
    Refresh = FParam.getIntParameter("Refresh", ArgTab);
  }

  public void setRefresh(int refresh)
  {
    FParam.instance();
    Refresh = FParam.checkIntParameter("Refresh", refresh, ArgTab);
  }

  public void setRefresh(String refresh)
  {
    Refresh = FParam.checkIntParameter("Refresh", refresh, ArgTab);
  }

  public void setSprung()
  {
    Sprung = FParam.getIntParameter("Sprung", ArgTab);
  }

  public void setSprung(int sprung)
  {
    FParam.instance();
    Sprung = FParam.checkIntParameter("Sprung", sprung, ArgTab);
  }

  public void setSprung(String sprung)
  {
    Sprung = FParam.checkIntParameter("Sprung", sprung, ArgTab);
  }

  public void setTextOben()
  {
    TextOben = FParam.getBooleanParameter("TextOben", ArgTab);
  }

  public void setTextOben(boolean textOben)
  {
    // Stored directly with no check against ArgTab, unlike the other setters with a value
    // argument.
    TextOben = textOben;
  }

  public void setVerzeichnis()
  {
    Verzeichnis = FParam.getStringParameter("Verzeichnis", ArgTab);
  }

  public void setVerzeichnis(String verzeichnis)
  {
    FParam.instance();
    Verzeichnis = FParam.checkStringParameter("Verzeichnis",
                                              verzeichnis,
                                              ArgTab);
  }

  public void setWerteAusArgTab()
  {
    // Refreshes all ten fields from ArgTab; call it again after ArgTab changes, or the getters
    // keep the old values.
    setVerzeichnis();
    setAnzahlBilder();
    setFensterbreite();
    setHoehe();
    setBreite();
    setZeichengroesse();
    setSprung();
    setRefresh();
    setTextOben();
    setFont();
  }

  public void setZeichengroesse()
  {
    Zeichengroesse = FParam.getIntParameter("Zeichengroesse", ArgTab);
  }

  public void setZeichengroesse(int zeichengroesse)
  {
    FParam.instance();
    Zeichengroesse = FParam.checkIntParameter("Zeichengroesse",
                                              zeichengroesse,
                                              ArgTab);
  }

  public void setZeichengroesse(String zeichengroesse)
  {
    Zeichengroesse = FParam.checkIntParameter("Zeichengroesse",
                                              zeichengroesse,
                                              ArgTab);
  }

  public void zeigenParameter()
  {
    // Logs the ten current field values, each with a fixed-width label.
    FProt ProtokollInstanz = FProt.instance();
    ProtokollInstanz.prot("Eingabeverzeichnis                         :"
                          + getVerzeichnis());
    ProtokollInstanz.prot("Anzahl Bilder auf einer Seite nebeneinander:"
                          + getAnzahlBilder());
    ProtokollInstanz.prot("maximale Breite der Bilder nebeneinander   :"
                          + getFensterbreite());
    ProtokollInstanz.prot("maximale Hoehe der Bilder                  :"
                          + getHoehe());
    ProtokollInstanz.prot("maximale Breite der Bilder                 :"
                          + getBreite());
    ProtokollInstanz.prot("Zeichengroesse                             :"
                          + getZeichengroesse());
    ProtokollInstanz.prot("Anzahl Seiten fuer Sprung vor oder zurueck :"
                          + getSprung());
    ProtokollInstanz.prot("Refresh der Bildanzeige in Sekunden        :"
                          + getRefresh());
    ProtokollInstanz.prot("Text oben anzeigen, sonst unten            :"
                          + isTextOben());
    ProtokollInstanz.prot("Zeichensatz                                :"
                          + getFont());
  }
}

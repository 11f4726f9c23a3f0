package de.dorrira.jfi;

import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;

/** liest Listen von Buechernr.(isbn oder idn) */
public class Buecher {

  private static String[] getBuchHeader() {
    String[] aus = { "Autor", "Titel", "Jahr", "Verlag", "Ort", "Untertitel/Bemerkung", "Mitautoren/Uebersetzer", "Umfang (Seiten)", "Preis/Art", "ISBN", "IDN", "Quelle" };
    return (aus);
  }

  private static String[] getBuchLeer() {
    String[] aus = { "", "", "", "", "", "", "", "", "", "", "", "" };
    return (aus);
  }

  /** main Methode
   *
   * @param args kommt von der Konsole */
  public static void main(String[] args) {
    // The constructor with arguments does not set the field values; they are set in
    // setWerteAusArgTab below, after runVorlauf has accepted the parameters.
    final Buecher buecher = new Buecher(args);
    final FProt fProt = FProt.instance();
    final FParam fParam = FParam.instance();
    double start = 0;
    // The run happens only when runVorlauf reports true.
    if (fParam.runVorlauf(buecher.ArgTab, buecher.ArgTabDefault, buecher.getHilfeText())) {
      try {
        buecher.setWerteAusArgTab();
        if (fParam.isZeigeZeit()) {
          fProt.prot("Start Verarbeitung " + buecher.getClass().getSimpleName() + ": " + Futi.getZeit());
          // Epoch milliseconds; the difference is divided by 1000 and printed with exactly two
          // decimal places.
          start = new Date().getTime();
        }
        buecher.run();
        if (fParam.isZeigeZeit()) {
          final double ende = new Date().getTime();
          final NumberFormat nf = NumberFormat.getInstance();
          nf.setMaximumFractionDigits(2);
          nf.setMinimumFractionDigits(2);
          fProt.prot("Ende  Verarbeitung " + buecher.getClass().getSimpleName() + ": " + Futi.getZeit() + ", " + nf.format((ende - start) / 1000) + " Sek.");
        }
      } catch (Exception e) {
        System.err.println("Fehler in " + buecher.getClass().toString());
        e.printStackTrace();
      }
    }
  }

  /** Parameter, werden von der Konsole oder ueber GUI gesetzt */
  private String[][] ArgTab;
  /** default ArgTab, kommt aus der Ressourcendatei */
  private final String[][] ArgTabDefault;
  /** Stand der Version */
  private final String Stand = "30.10.2016";

  /** Verzeichnis der Eingabedateien */
  private String Eingabeverzeichnis;

  /** Charset der Eingabedateien */
  private String EingabeCharset;

  /** Ausgabe bei Bedarf mit allen Buechern also nicht nur den in den einzelnen Faechern */
  private boolean AlleBuecherAusgeben;

  /** Charset der Ausgabedateien */
  private String AusgabeCharset;

  /** Verzeichnis der Ausgabedateien */
  private String Ausgabeverzeichnis;

  /** Stammname ohne Nr. und Extend */
  private String Stamm;

  /** Trennzeichen */
  private String Trennzeichen;

  /** String hinter dem Stamm */
  private String ExtendIn;

  /** String hinter dem Stamm */
  private String ExtendOut;

  /** Dateinummer von */
  private int Von;

  /** Dateinummer bis */
  private int Bis;

  /** Haken, ob nach dem Ausfuehren die GUI Bildschirmfelder mit den aktuellen Werten gesetzt werden sollen */
  private final boolean SetzenWerteInGUInachRun = false;

  /** Konstruktor ohne Uebergabeparameter (bei Verwendung der GUI) */
  public Buecher() {
    final String[][] Tab = FParam.readParameter(this.getClass().getSimpleName());
    this.ArgTab = FParam.instance().setArgTab(Tab);
    // The default table is copied from the table as read, before any overrides. The console
    // constructor copies the ArgTab returned by setArgTab instead.
    this.ArgTabDefault = FParam.copyArgTab(Tab);
    this.setWerteAusArgTab();
  }

  /** Konstruktor mit Uebergabe der Konsolenparameter
   *
   * @param args String[] mit den Konsolenparametern */
  public Buecher(final String[] args) {
    final String[][] Tab = FParam.readParameter(this.getClass().getSimpleName());
    this.ArgTab = FParam.instance().setArgTab(Tab);
    this.ArgTabDefault = FParam.copyArgTab(this.ArgTab);
    // Console arguments override the read parameters. The defaults above stay unchanged for
    // getParameterBeschreibung.
    this.ArgTab = FParam.pruefenUndSpeichernParameter(args, this.ArgTab);
  }

  /** liefert Charset fuer die Ausgabedateien
   *
   * @return Charset fuer die Ausgabedateien */
  public String getAusgabeCharset() {
    return this.AusgabeCharset;
  }

  /** liefert Verzeichnis der Ausgabedateien
   *
   * @return das Verzeichnis der Ausgabedateien */
  public String getAusgabeverzeichnis() {
    return this.Ausgabeverzeichnis;
  }

  /** holt die Daten aus bibframe der deutschen Nationalbibliothek
   *
   * @param idn idn
   * @param isbn isbn
   * @return die Buchdaten */
  private String[] getBibFrameDataDeutscheNationalBibliothek(final String idn, final String isbn) {
    // Layout matches getBuchHeader: index 9 is ISBN, the second-to-last is IDN and the last is
    // Quelle, the source marker.
    String[] aus = getBuchLeer();
    aus[9] = isbn;
    aus[aus.length - 2] = idn;
    aus[aus.length - 1] = "";
    String autor = "";
    String mitAutorUebersetzer = "";

    // Shorter IDNs skip both network lookups, so the row keeps only ISBN, IDN and an empty source
    // marker.
    if (idn.length() > 5) {
      final String[] zeilen = FString.convertStringArrayFromCharset(Futi.getHTMLData("http://d-nb.info/" + idn + "/about/bibframe"), this.getEingabeCharset());

      FProt.instance().prot(zeilen, 2);

      final String[] seps = { "<bf:responsibilityStatement>", "<bf:title>", "<bf:providerDate>", "<bf:providerName>", "<bf:providerPlace>" };

      // Five lines or fewer counts as an empty answer; the source marker "N" is only set for a
      // longer response.
      if (zeilen.length > 5) {
        aus[aus.length - 1] = "N";

        for (int z = 0; z < zeilen.length; z++) {
          String zeile = zeilen[z].trim();

          // Each tag's index in seps is the target column, so the first five tags fill Autor,
          // Titel, Jahr, Verlag and Ort. Reordering seps moves values into other columns.
          for (int i = 0; i < seps.length; i++) {
            final String sep = seps[i];

            if (zeile.startsWith(sep)) {
              // The value runs up to the first "</bf:". A text value whose closing element is on
              // a later line continues there; a tag that opens child elements keeps the rest of
              // its line.
              for (int k = z + 1; zeile.indexOf("</bf:") < 0 && k < zeilen.length && !zeilen[k].trim().startsWith("<"); k++)
                zeile += " " + zeilen[k].trim();
              final int ende = zeile.indexOf("</bf:");
              aus[i] = zeile.substring(sep.length(), ende < 0 ? zeile.length() : ende).replace('"', ' ').trim();
            }
          }
        }
      }

      autor = aus[0];

      // A '[' after position 0 splits the statement: the bracketed part becomes
      // Mitautoren/Uebersetzer and the text before it stays Autor.
      if (autor.indexOf('[') > 0) {
        mitAutorUebersetzer = autor.substring(autor.indexOf('['));
        autor = autor.substring(0, autor.indexOf('['));
      } else if (autor.indexOf('.', 10) > 0) {
        // ab einem Punkt hinter Position 10 folgen die Mitautoren
        mitAutorUebersetzer = autor.substring(autor.indexOf('.', 10));
        // Example: "Max Mustermann. Uebers. von X" gives autor "Max Mustermann" and the rest, with
        // the leading dot removed below, goes to column 6.
        autor = autor.substring(0, autor.indexOf('.', 10));
      }

      mitAutorUebersetzer = mitAutorUebersetzer.trim();

      // Only the dot-split branch leaves a leading '.', which is dropped here.
      if (mitAutorUebersetzer.startsWith(".")) {
        mitAutorUebersetzer = mitAutorUebersetzer.substring(1);
      }

      autor = autor.trim();

      // One trailing dot is removed, so "Mustermann, Max." is stored as "Mustermann, Max".
      if (autor.endsWith(".")) {
        autor = autor.substring(0, autor.length() - 1);
      }

      aus[0] = autor;

      aus[6] = mitAutorUebersetzer;

    } // end if (idn.length() > 5) {
    return (aus);
  } // end private String[] getBibFrameDataDeutscheNationalBibliothek(String idn, String isbn) {

  /** liefert die letzte Dateinummer
   *
   * @return Dateinummer bis */
  public int getBis() {
    return this.Bis;
  }

  /** holt die Daten die deutsche Nationalbibliothek, ergaenzt sie
   *
   * @param idn idn
   * @param isbn isbn
   * @return die zusammengefuehrten Buchdaten */
  private String[] getDataDeutscheNationalBibliothek(final String idn, final String isbn) {
    // Both DNB sources are read for the same book and merged, RDF first. The RDF lookup fills more
    // columns, such as Untertitel, Umfang and Preis.
    final String[] buchRDF = this.getRDFDataDeutscheNationalBibliothek(idn, isbn);
    final String[] buchBibFrame = this.getBibFrameDataDeutscheNationalBibliothek(idn, isbn);
    final String[] aus = FString.mergeStringArrays(buchRDF, buchBibFrame);
    return (aus);
  } // end private String[] getDataDeutscheNationalBibliothek(String idn, String isbn) {

  /** liefert den Default-Wert dieses Parameters
   *
   * @param parameter Parametername
   * @param typ preDefault, postDefault oder null fuer einen normalen default
   * @return der Standardwert dieses Parameters */
  public String getDefault(final String parameter, final String typ) {
    final String defaultWert = FParam.getDefault(parameter, typ, this.ArgTab);
    return (defaultWert);
  }

  /** liefert Charset fuer die Eingabedateien
   *
   * @return Charset fuer die Eingabedateien */
  public String getEingabeCharset() {
    return this.EingabeCharset;
  }

  /** liefert das Verzeichnis der Eingabedateien
   *
   * @return das Verzeichnis der Eingabedateien */
  public String getEingabeverzeichnis() {
    return this.Eingabeverzeichnis;
  }

  /** liefert String, der hinter dem Dateinamen in den eingabedateien steht
   *
   * @return String, der hinter dem Dateinamen in den eingabedateien steht */
  public String getExtendIn() {
    return this.ExtendIn;
  }

  /** liefert das String, der hinter dem Dateinamen in den ausgabedateien stehen soll
   *
   * @return das String, der hinter dem Dateinamen in den ausgabedateien stehen soll */
  public String getExtendOut() {
    return this.ExtendOut;
  }

  private String[] getGoogleBooksData(final String isbn) {
    String[] aus = getBuchLeer();
    aus[9] = isbn;
    if (isbn.length() > 5) {
      // Spaces are cleared from the ISBN before it is placed in the query string.
      final String[] zeilen = FString.convertStringArrayFromCharset(Futi.getHTMLData("https://www.googleapis.com/books/v1/volumes?q=isbn:" + FString.clearString(isbn, ' ', true, false, false, null, null)), this.getEingabeCharset());
      FProt.instance().prot(zeilen, 2);
      // The seps index maps to the column, as in the DNB readers. Entries ending in ":XXX" never
      // match a JSON key, so they only hold their column position.
      final String[] seps = { "authors", "title", "publishedDate", "publisher", "location:XXX", "subtitle", "coauthors:XXX", "pageCount" };
      int autorIndex = 0;
      boolean autorPending = false;
      boolean ersterAutor = true;

      // Five lines or fewer counts as no hit; then only the ISBN is set and the source marker
      // stays empty.
      if (zeilen.length > 5) {
        aus[aus.length - 1] = "G";

        for (String element : zeilen) {
          final String zeile = element.trim();

          // The authors value is a JSON array spread over several lines. autorPending is true from
          // the "authors" key line up to the closing "]," line.
          if (!autorPending) {
            for (int i = 0; i < seps.length; i++) {
              final String sep = seps[i];

              if (zeile.startsWith("\"" + sep + "\": ")) {
                if (sep.compareToIgnoreCase("authors") == 0) {
                  autorPending = true;
                  // break stops the key scan, so the authors line itself never writes a column.
                  break;
                } else {
                  // The value lies between the '"key": ' prefix (key length plus 4 characters) and
                  // the trailing comma. Example: '"pageCount": 320,' gives "320". A value without
                  // a trailing comma loses its last character.
                  aus[i] = zeile.substring(sep.length() + 4, zeile.length() - 1).replace('"', ' ').trim();
                }
              }
            }
          } else {
            if (zeile.startsWith("],")) {
              autorPending = false;
            } else {
              // Author lines are joined with ", " in the order Google returns them.
              aus[0] = aus[0] + (ersterAutor ? "" : ", ") + FString.clearString(zeile, ' ', "\u221a\u00f1\u221a\u00d1\u221a\u00fa\u221a\u2202\u221a\u00a7\u221a\u00ba\u221a\u00fc", null).trim();
              ersterAutor = false;
            }
          }
        } // end for (String element : zeilen)
        return (aus);
      } // end if (zeilen.length > 5)

    } // end if (isbn.length() > 5)
    return (aus);
  } // end private String[] getGoogleBooksData(String isbn) {

  /** liefert Hilfedaten, die die Parameter beschreiben
   *
   * @return Hilfedaten */
  public String[] getHilfeText() {
    return Futi.readResource(this.getClass().getSimpleName() + ".bes");
  }

  /** liefert die ParameterBeschreibung
   *
   * @return die ParameterBeschreibung */
  public String[] getParameterBeschreibung() {
    final String[] aus = FParam.getParameterBeschreibung(this.ArgTabDefault, true, "");
    return (aus);
  }

  /** holt die Daten die deutsche Nationalbibliothek
   *
   * @param idn
   *          idn
   * @param isbn
   *          isbn
   * @return die Buchdaten */
  private String[] getRDFDataDeutscheNationalBibliothek(final String idn, final String isbn) {
    String[] aus = getBuchLeer();
    aus[9] = isbn;
    aus[aus.length - 2] = idn;

    if (idn.length() > 5) {
      final String[] zeilen = FString.convertStringArrayFromCharset(Futi.getHTMLData("http://d-nb.info/" + idn + "/about/lds"), this.getEingabeCharset());

      FProt.instance().prot(zeilen, 2);

      // The index in seps is the output column. Index 8 is Preis/Art, and the ":XXX" entries only
      // keep column positions and never match.
      final String[] seps = { "dc:autor:XXX", "dc:title", "dcterms:issued", "dc:publisher", "rdau:P60163", "rdau:P60493", "dc:bemerkung2:XXX", "isbd:P1053", "rdau:P60521" };

      if (zeilen.length > 5) {
        aus[aus.length - 1] = "N";

        for (final String element : zeilen) {
          final String zeile = element.trim();

          for (int i = 0; i < seps.length; i++) {
            final String sep = seps[i];

            if (zeile.startsWith(sep)) {
              // Skips the tag plus two characters before the value and drops the last three
              // characters of the line. This assumes each property sits on a single line.
              aus[i] = zeile.substring(sep.length() + 2, zeile.length() - 3).replace('"', ' ').trim();
            }
          }
        }
        return (aus);
      }

    } // end if (idn.length() > 5)
    return (aus);
  } // end private String[] getRDFDataDeutscheNationalBibliothek(String idn, String isbn) {

  /** liefert den Namensstamm fuer Ein- und Ausgabedateien
   *
   * @return der Namensstamm fuer Ein- und Ausgabedateien */
  public String getStamm() {
    return this.Stamm;
  }

  /** liefert den Stand der Version
   *
   * @return der Stand der Version */
  public String getStand() {
    return this.Stand;
  }

  /** liefert das Trennzeichen
   *
   * @return das Trennzeichen */
  public String getTrennzeichen() {
    return this.Trennzeichen;
  }

  /** liefert die erste Dateinummer
   *
   * @return Dateinummer von */
  public int getVon() {
    return this.Von;
  }

  /** liefert, ob eine Datei mit allen Nr. erstellt werden soll
   *
   * @return ob eine Datei mit allen Nr. erstellt werden soll */
  public boolean isAlleBuecherAusgeben() {
    return this.AlleBuecherAusgeben;
  }

  /** liefert, ob nach dem Ausfuehren die GUI Bildschirmfelder mit den aktuellen Werten gesetzt werden sollen
   *
   * @return ob nach dem Ausfuehren die GUI Bildschirmfelder mit den aktuellen Werten gesetzt werden sollen */
  public boolean isSetzenWerteInGUInachRun() {
    return SetzenWerteInGUInachRun;
  }

  /** liest je Fach die Liste der Buechernr., holt die Buchdaten von der deutschen Nationalbibliothek und Google Books
   * und schreibt sie in die Ausgabedateien */
  public void run() {
    // Directory names get a trailing separator, because file names are built by plain
    // concatenation.
    this.setEingabeverzeichnis(FDatei.checkFileSeperator(this.getEingabeverzeichnis(), true));
    this.setAusgabeverzeichnis(FDatei.checkFileSeperator(this.getAusgabeverzeichnis(), true));

    // Only the first character of the separator is used, both for joining columns and for removing
    // that character from field values.
    this.setTrennzeichen(Futi.checkTrennzeichen(this.getTrennzeichen()).substring(0, 1));
    final char trennzeichen = this.getTrennzeichen().charAt(0);
    String fachNr = "";
    // These placeholders are overwritten for every book. erg receives the merge result flag from
    // mergeStringArrays.
    String[] buch = { "" };
    String[] buchDNB = { "" };
    String[] buchGoogle = { "" };
    char[] erg = { ' ' };

    final ArrayList<String> buecher = new ArrayList<>();
    final ArrayList<String> alleBuecher = new ArrayList<>();
    alleBuecher.add(FString.stringArrayToString(getBuchHeader(), this.getTrennzeichen()));

    for (int j = this.getVon(); j <= this.getBis(); j++) {
      // File numbers are padded to two digits, for example 7 becomes "07", so file names read
      // Stamm_07.ExtendIn. Numbers of 100 or more are not padded further.
      fachNr = (j < 10 ? "0" : "") + j;
      String dateiName = this.getEingabeverzeichnis() + this.getStamm() + "_" + fachNr + "." + this.getExtendIn();
      final FFile fachDatei = new FFile(dateiName);

      // Missing or unreadable file numbers in the Von..Bis range are skipped without a message.
      // Empty files also produce no output file.
      if (fachDatei.canRead()) {
        FProt.instance().prot("< " + dateiName);
        String[] isbns = fachDatei.inhaltToStringArray();

        if (isbns.length > 0) {
          // The per-file list is reused, so it is cleared and given a new header row for each
          // file.
          buecher.clear();
          buecher.add(FString.stringArrayToString(getBuchHeader(), this.getTrennzeichen()));

          for (String element : isbns) {
            // Each input line is ISBN, then an optional tab and IDN. Without an IDN only Google
            // Books is asked.
            String[] teile = element.split("\t");
            FProt.instance().prot(element, 2);

            if (teile.length > 1) {
              buchDNB = this.getDataDeutscheNationalBibliothek(teile[1], teile[0]);
            } else {
              buchDNB = getBuchLeer();
            }

            buchGoogle = this.getGoogleBooksData(teile[0]);
            buch = FString.mergeStringArrays(buchDNB, buchGoogle, erg);

            // 'B' from the merge marks data taken from both sources, so the source column then
            // reads "N+G".
            if (erg[0] == 'B') {
              buch[buch.length - 1] = "N+G";
            }

            // The separator and brackets are blanked out so a value cannot break the column
            // layout. Entity remnants are removed first, then " &" becomes " und " and spaces
            // before punctuation are cut. " ;" becomes ":" as well.
            for (int i = 0; i < buch.length; i++) {
              buch[i] = buch[i].replace(trennzeichen, ' ').replace('[', ' ').replace(']', ' ').trim();
              buch[i] = FString.ersetzeTeilString(buch[i], "&quot;", "");
              buch[i] = FString.ersetzeTeilString(buch[i], "&quot", "");
              buch[i] = FString.ersetzeTeilString(buch[i], "&amp;", "");
              buch[i] = FString.ersetzeTeilString(buch[i], "&amp", "");
              buch[i] = FString.ersetzeTeilString(buch[i], " &", " und ");
              buch[i] = FString.ersetzeTeilString(buch[i], "  ", " ");
              buch[i] = FString.ersetzeTeilString(buch[i], " ,", ",");
              buch[i] = FString.ersetzeTeilString(buch[i], " ;", ":");
              buch[i] = FString.ersetzeTeilString(buch[i], " :", ":");
            }

            FProt.instance().prot(buch, 2);
            buecher.add(FString.stringArrayToString(buch, this.getTrennzeichen()));
          } // end for (String element : isbns)
          dateiName = this.getAusgabeverzeichnis() + this.getStamm() + "_" + fachNr + "." + this.getExtendOut();
          FProt.instance().prot("> " + dateiName);
          new FFile(dateiName).StringArrayListToInhalt(buecher, this.getAusgabeCharset());

          if (this.isAlleBuecherAusgeben()) {
            buch = getBuchLeer();
            buch[0] = this.getStamm() + " " + fachNr;
            alleBuecher.add(FString.stringArrayToString(buch, this.getTrennzeichen()));

            // Starts at 1 so the per-file header row is skipped. The combined file gets one header
            // at the top plus a label row per file holding Stamm and file number.
            for (int i = 1; i < buecher.size(); i++) {
              alleBuecher.add(buecher.get(i));
            }
          }
        } // end if (isbns.length > 0)
      } // end if (fachDatei.canRead())
    } // end for (int j = this.getVon(); j <= this.getBis(); j++)

    // Written once after all files, so it holds only books from readable, non-empty files in the
    // range.
    if (this.isAlleBuecherAusgeben()) {
      String dateiName = this.getAusgabeverzeichnis() + this.getStamm() + "_alle." + this.getExtendOut();
      FProt.instance().prot("> " + dateiName);
      new FFile(dateiName).StringArrayListToInhalt(alleBuecher, this.getAusgabeCharset());
    }
  } // end public void run()

  /** setzen, ob Ausgabe bei Bedarf mit allen Buechern also nicht nur den in den einzelnen Faechern */
  public void setAlleBuecherAusgeben() {
    this.AlleBuecherAusgeben = FParam.getBooleanParameter("AlleBuecherAusgeben", this.ArgTab);
  }

  /** setzen, ob Ausgabe bei Bedarf mit allen Buechern also nicht nur den in den einzelnen Faechern */
  public void setAlleBuecherAusgeben(final boolean alleBuecherAusgeben) {
    this.AlleBuecherAusgeben = alleBuecherAusgeben;
  }

  /** setzen des Ausgabe-charset */
  public void setAusgabeCharset() {
    this.AusgabeCharset = FParam.getStringParameter("AusgabeCharset", this.ArgTab);
  }

  /** setzen des Ausgabe-charset
   *
   * @param ausgabeCharset Ausgabe-charset */
  public void setAusgabeCharset(final String ausgabeCharset) {
    this.AusgabeCharset = FParam.checkStringParameter("AusgabeCharset", ausgabeCharset, this.ArgTab);
  }

  /** setzen des Ausgabeverzeichnis */
  public void setAusgabeverzeichnis() {
    this.Ausgabeverzeichnis = FParam.getStringParameter("Ausgabeverzeichnis", this.ArgTab);
  }

  /** setzen des Ausgabeverzeichnis
   *
   * @param ausgabeverzeichnis Ausgabeverzeichnis */
  public void setAusgabeverzeichnis(final String ausgabeverzeichnis) {
    this.Ausgabeverzeichnis = FParam.checkStringParameter("Ausgabeverzeichnis", ausgabeverzeichnis, this.ArgTab);
  }

  /** setzen von Bis */
  public void setBis() {
    this.Bis = FParam.getIntParameter("Bis", this.ArgTab);
  }

  /** setzen von Bis
   *
   * @param bis Bis */
  public void setBis(final int bis) {
    this.Bis = FParam.checkIntParameter("Bis", bis, this.ArgTab);
  }

  /** setzen von Bis
   *
   * @param bis Bis */
  public void setBis(final String bis) {
    this.Bis = FParam.checkIntParameter("Bis", bis, this.ArgTab);
  }

  /** setzen des Eingabe-charset */
  public void setEingabeCharset() {
    this.EingabeCharset = FParam.getStringParameter("EingabeCharset", this.ArgTab);
  }

  /** setzen des Eingabe-charset
   *
   * @param eingabeCharset Eingabe-charset */
  public void setEingabeCharset(final String eingabeCharset) {
    this.EingabeCharset = FParam.checkStringParameter("EingabeCharset", eingabeCharset, this.ArgTab);
  }

  /** setzen des Eingabeverzeichnis */
  public void setEingabeverzeichnis() {
    this.Eingabeverzeichnis = FParam.getStringParameter("Eingabeverzeichnis", this.ArgTab);
  }

  /** setzen des Eingabeverzeichnis
   *
   * @param eingabeverzeichnis Eingabeverzeichnis */
  public void setEingabeverzeichnis(final String eingabeverzeichnis) {
    this.Eingabeverzeichnis = FParam.checkStringParameter("Eingabeverzeichnis", eingabeverzeichnis, this.ArgTab);
  }

  /** setzen des ExtendIn */
  public void setExtendIn() {
    this.ExtendIn = FParam.getStringParameter("ExtendIn", this.ArgTab);
  }

  /** setzen des ExtendIn
   *
   * @param extendIn ExtendIn */
  public void setExtendIn(final String extendIn) {
    this.ExtendIn = FParam.checkStringParameter("ExtendIn", extendIn, this.ArgTab);
  }

  /** setzen des ExtendOut */
  public void setExtendOut() {
    this.ExtendOut = FParam.getStringParameter("ExtendOut", this.ArgTab);
  }

  /** setzen des ExtendOut
   *
   * @param extendOut ExtendOut */
  public void setExtendOut(final String extendOut) {
    this.ExtendOut = FParam.checkStringParameter("ExtendOut", extendOut, this.ArgTab);
  }

  /** setzen des Stamm fuer die Verwendung in Datei- und Feldnamen */
  public void setStamm() {
    this.Stamm = FParam.getStringParameter("Stamm", this.ArgTab);
  }

  /** setzen des Stamm fuer Datei- und Feldnamen
   *
   * @param stamm Stamm */
  public void setStamm(final String stamm) {
    this.Stamm = FParam.checkStringParameter("Stamm", stamm, this.ArgTab);
  }

  /** setzen des Trennzeichen */
  public void setTrennzeichen() {
    this.Trennzeichen = FParam.getStringParameter("Trennzeichen", this.ArgTab);
  }

  /** setzen des Trennzeichen
   *
   * @param trennzeichen Trennzeichen */
  public void setTrennzeichen(final String trennzeichen) {
    this.Trennzeichen = FParam.checkStringParameter("Trennzeichen", trennzeichen, this.ArgTab);
  }

  /** setzen des Dateinummer von */
  public void setVon() {
    this.Von = FParam.getIntParameter("Von", this.ArgTab);
  }

  /** setzen des Dateinummer von
   *
   * @param von int */
  public void setVon(final int von) {
    this.Von = FParam.checkIntParameter("Von", von, this.ArgTab);
  }

  /** setzen des Dateinummer von
   *
   * @param von String */
  public void setVon(final String von) {
    this.Von = FParam.checkIntParameter("Von", von, this.ArgTab);
  }

  /** setzt die Variablen aus ArgTab, z.B. wenn der ArgTab nach Grafischer Uebersteuerung geaendert wurde */
  public void setWerteAusArgTab() {
    // Every field is read again from ArgTab, so changes made through the GUI take effect. This
    // must run before run(), which relies on all these fields being set.
    this.setEingabeverzeichnis();
    this.setAusgabeverzeichnis();
    this.setStamm();
    this.setExtendIn();
    this.setExtendOut();
    this.setEingabeCharset();
    this.setAusgabeCharset();
    this.setVon();
    this.setBis();
    this.setTrennzeichen();
    this.setAlleBuecherAusgeben();
  }

  /** zeigt die gewaehlten Parameter auf der Console */
  public void zeigenParameter() {
    final FProt fProt = FProt.instance();

    fProt.prot("Eingabeverzeichnis                              :" + this.getEingabeverzeichnis());
    fProt.prot("Ausgabeverzeichnis                              :" + this.getAusgabeverzeichnis());
    fProt.prot("Stamm fuer Dateinamen                           :" + this.getStamm());
    fProt.prot("Extend Eingabedateien                           :" + this.getExtendIn());
    fProt.prot("Extend Ausgabedateien                           :" + this.getExtendOut());
    fProt.prot("Charset (Codepage) fuer Eingabe                 :" + this.getEingabeCharset());
    fProt.prot("Charset (Codepage) fuer Ausgabe                 :" + this.getAusgabeCharset());
    fProt.prot("von Dateinummer                                 :" + this.getVon());
    fProt.prot("bis Dateinummer                                 :" + this.getBis());
    fProt.prot("Trennzeichen in der Ausgabedatei                :" + this.getTrennzeichen());
    fProt.prot("alle Buecher zusaetzlich in einer Datei ausgeben:" + this.isAlleBuecherAusgeben());
  }

} // end Class Buecher

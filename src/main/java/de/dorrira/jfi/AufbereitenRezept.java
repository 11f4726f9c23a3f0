/*
 * Turns lines of text, typically recipe text, into a reformatted list of lines. Input comes from a
 * file, a text area or the clipboard through Futi.getEingabe, and output goes back out through
 * Futi.setAusgabe. The parameter table ArgTab (read for the class's simple name, then merged with
 * command-line arguments) feeds the fields through setWerteAusArgTab. run then lets setSchalter
 * override the switches for the preset functions and applies the enabled steps in a fixed order:
 * collapse blanks, join paragraphs, drop "- ", split at commas, trim, place tabs, number. main
 * checks parameters with runVorlauf first and only then loads the fields and calls run.
 */
package de.dorrira.jfi;

import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.JTextArea;

/**
 *                  Aufbereiten Rezept
 * Main: de.dorrira.jfi.AufbereitenRezept
*/


public class AufbereitenRezept

{

  /**
   * Nothing is processed when runVorlauf returns false; any exception from loading values or from
   * run is printed to stderr and not rethrown, so main returns normally.
   */
  public static void main  (String[] args) {

    // The args constructor does not fill the fields, so setWerteAusArgTab must run before run, as
    // it does inside the try.
    AufbereitenRezept AufbereitenRezept = new AufbereitenRezept (args);

    FProt fProt = FProt.instance();
    FParam fParam = FParam.instance();

    // Start keeps 0 when timing is off and is only read in the timing branch, where it has been
    // set.
    double Start = 0;
    if (fParam.runVorlauf (

           AufbereitenRezept.ArgTab,
           AufbereitenRezept.ArgTabDefault,
           AufbereitenRezept.getHilfeText()
      )) {

        try {

          AufbereitenRezept.setWerteAusArgTab();

          if (fParam.isZeigeZeit()) {
            fProt.prot ("Start Verarbeitung " +
                        AufbereitenRezept.getClass().getSimpleName() +
                        ": " + Futi.getZeit());
            // Milliseconds since the epoch, held as double so the difference divides to fractional
            // seconds.
            Start = (double) new Date().getTime();
          }  // if

          AufbereitenRezept.run();

          if (fParam.isZeigeZeit()) {
                double Ende = (double) new Date().getTime();
                // Exactly two decimals in the default locale, e.g. 1234 ms gives 1.23 (or 1,23)
                // seconds.
                NumberFormat nf = NumberFormat.getInstance();
                nf.setMaximumFractionDigits(2);
                nf.setMinimumFractionDigits(2);
                fProt.prot ("Ende  Verarbeitung " + AufbereitenRezept.getClass().getSimpleName() + ": " + Futi.getZeit()
                            + ", " + nf.format((Ende-Start)/1000) + " Sek."
                           );
          }  // if

         }  // try
        catch (Exception Ex) {
          System.err.println ("Fehler in " + AufbereitenRezept.getClass().toString());
          Ex.printStackTrace();
        }  // catch
      }  // if

 }  // final static void main

  /**
   * Working table: read for this class, then replaced by the result of merging the command-line
   * arguments; all getters and setters read from it.
   */
  private              String [][] ArgTab    ;
  /**
   * Copy taken before command-line arguments are applied, used only for the parameter
   * descriptions.
   */
  private final        String [][] ArgTabDefault;

  private String      Eingabedatei          ;
  private String      Ausgabedatei          ;
  private String      Charset               ;

  private String      Funktion              ;

  private boolean     BlanksEntfernen       ;
  private boolean     StrichBlankEntfernen  ;
  private boolean     Komma2NeueZeile       ;
  private boolean     VerbindenZeilen       ;
  private boolean     TabsNichtSetzen       ;
  private boolean     NummerierungSetzen    ;

  private boolean     TextAreaEingabe       ;
  private boolean     TextAreaAusgabe       ;

  private boolean     KopierenClipboardInEingabe ;
  private boolean     KopierenAusgabeInClipboard ;

  /**
   * Stay null unless a caller sets them; they are passed as-is to Futi for input and output.
   */
  private JTextArea   JTextAreaEingabe = null;
  private JTextArea   JTextAreaAusgabe = null;

/** setzenWerteInGUInachRun: Dieser Schalter steuert, ob die Werte nach dem Run
 *  in der GUI gesetzt werden (true) oder nicht ("Reset")
*/
  private final boolean setzenWerteInGUInachRun = true;

  private final static String Stand = "24.7.2009";

  /**
   * Unlike the args constructor, this takes the default copy from the table as read and fills the
   * fields at once, so the object is ready for run.
   */
  public              AufbereitenRezept () {

    String[][] aArgTab = FParam.readParameter (this.getClass().getSimpleName());
    ArgTab        = FParam.instance().setArgTab (aArgTab);
    ArgTabDefault = FParam.copyArgTab (aArgTab);

    setWerteAusArgTab();
 }

  /**
   * Copies ArgTab before the arguments are merged, so ArgTabDefault keeps the values without
   * command-line overrides.
   */
  public              AufbereitenRezept (String [] args) {

    String[][] aArgTab = FParam.readParameter (this.getClass().getSimpleName());
    ArgTab        = FParam.instance().setArgTab (aArgTab);
    ArgTabDefault = FParam.copyArgTab (ArgTab);
    ArgTab        = FParam.pruefenUndSpeichernParameter (args, ArgTab);
  }

  /// getAusgabedatei () = Get Ausgabedatei
  public String getAusgabedatei  () { return Ausgabedatei ;}

  public String getCharset() {
    return Charset;
  }

  /// Holt den Default fuer den Parameter
  public String       getDefault (String Parameter, String RueckgabeTyp) {
    // Looks the default up in the working ArgTab, not in ArgTabDefault.
    return FParam.getDefault (Parameter, RueckgabeTyp, ArgTab);
  }

  public String getEingabedatei  (){ return  Eingabedatei ;}

  public String getFunktion() {
    return Funktion;
  }

  public String [] getHilfeText () {
    // Help text is read from the resource named after the class with suffix ".bes" and handed to
    // runVorlauf by main.
    return Futi.readResource (getClass().getSimpleName() + ".bes");
  }

/// getJTextAreaAusgabe () = Get JTextAreaAusgabe ()
  public  JTextArea getJTextAreaAusgabe () { return  JTextAreaAusgabe ;}

/// getJTextAreaEingabe () = Get JTextAreaEingabe ()
  public  JTextArea getJTextAreaEingabe () { return  JTextAreaEingabe ;}

  public              String [] getParameterBeschreibung () {

    final boolean langTitel = true;

    // Built from ArgTabDefault with long titles, so command-line values do not show up here.
    return FParam.getParameterBeschreibung (ArgTabDefault, langTitel, "");
  }

  public String getStand () {
    return Stand;
  }

  public boolean      isBlanksEntfernen   () { return BlanksEntfernen   ; }

  public boolean      isKomma2NeueZeile   () { return Komma2NeueZeile   ; }

  public boolean isKopierenAusgabeInClipboard() {
    return KopierenAusgabeInClipboard;
  }

  public boolean isKopierenClipboardInEingabe() {
    return KopierenClipboardInEingabe;
  }

  public boolean      isNummerierungSetzen() { return NummerierungSetzen; }

/// isSetzenWerteInGUInachRun = Is Setzen Werte in G UI nach Run ()
  public boolean      isSetzenWerteInGUInachRun () {

    return setzenWerteInGUInachRun;
  }

  public boolean      isStrichBlankEntfernen() { return StrichBlankEntfernen; }

  public boolean      isTabsNichtSetzen() { return TabsNichtSetzen; }

  public boolean isTextAreaAusgabe() {
    return TextAreaAusgabe;
  }

  public boolean isTextAreaEingabe() {
    return TextAreaEingabe;
  }

  public boolean      isVerbindenZeilen() { return VerbindenZeilen; }

  /**
   * Both tables are read from resources again on each call. Entries only match when bounded by
   * blanks on both sides, so a word at the very start or end of the line is never changed. Pairs
   * are applied first, so their results can then be matched by the single-word list.
   */
  public String replaceZeile(String aZeile) {

    Futi Futi = de.dorrira.jfi.Uti.Futi.instance();

    String Zeile = aZeile;

    String ChangeOhneTab[][] = Futi.readUmsetzung(

            getClass().getSimpleName() + ".ChangeOhneTab"
      );

    String ChangeMitTab[]    = Futi.readResource(

            getClass().getSimpleName() + ".ChangeMitTab"
    );

    for (String [] element : ChangeOhneTab) {
      // Each row holds a search word at index 0 and its replacement at index 1.
      Zeile = Zeile.replace(" " + element[0] + " ", " " + element[1] + " ");
    }  // for

    for (String element : ChangeMitTab) {
      // The blank after a listed word becomes a tab, e.g. entry X turns "2 X Mehl" into "2
      // X\tMehl".
      Zeile = Zeile.replace(" " + element + " ", " " + element + "\t");
    }  // for

    return Zeile;
  }

  /// Hauptteil des Programms.
  public void run() {
    /*      Eingabe

                Parameter
                Datei/TextArea
     */

    FProt fProt = FProt.instance   ();

    Futi  Futi  = de.dorrira.jfi.Uti.Futi.instance   ();

    /// Alle gelesenen Zeilen
    String []Zeile;

    /// Eine generierte Zeile
    String Zwi = "";

    // Returns all input lines as an array; each following step reads and replaces this array.
    Zeile = Futi.getEingabe(

                  getEingabedatei() ,
                  getJTextAreaEingabe(),
                  isTextAreaEingabe(),
                  isKopierenClipboardInEingabe(),
                  false,
                  getCharset()
          );

    // leere Ausgabeliste in ArrayList erzeugen
    ArrayList <String> Ausgabe = new ArrayList <String> ();
    // Runs after the input is read and overwrites the switch fields, so a preset function outlasts
    // this call until setWerteAusArgTab or the setters change the switches again.
    setSchalter();

    // Trims each line and collapses runs of blanks. One replace pass may leave pairs, e.g. "a   b"
    // becomes "a  b", and the loop runs again to give "a b".
    if (isBlanksEntfernen()) {
      for (int i=0; i<Zeile.length; i++) {
        Zeile[i] = Zeile[i].trim();

        do {
          Zeile[i] = Zeile[i].replace("  ", " ");
        } while(Zeile[i].indexOf("  ")>=0);
      }  // for
    }

    // Joins lines into paragraphs ended by an empty line, emitting the paragraph plus an empty
    // line. Trace ["a","b","","c"]: "a b " and "" are added at i=1; the empty line becomes " " in
    // Zwi, and the last line adds " c ". Result ["a b ","", " c "], trimmed later. Empty input
    // yields no lines.
    if (isVerbindenZeilen()) {
      for (int i=0; i<Zeile.length; i++) {
        Zwi = Zwi + Zeile[i] + " ";

        if (i<Zeile.length-1) {
          if (Zeile[i+1].length() == 0) {
            Ausgabe.add(Zwi);
            Zwi = "";
            Ausgabe.add(Zwi);
          }  // if
        }
        else {
          Ausgabe.add(Zwi);
        }
      }  // for

      // The joined lines replace the input array; Ausgabe is cleared before it is reused for the
      // comma split.
      Zeile = FString.arrayListToStringArray(Ausgabe);
    }  // if

    // Removes each hyphen that is followed by a blank, e.g. joined "Zwie- bel" becomes "Zwiebel";
    // the loop repeats until no "- " is left.
    if (isStrichBlankEntfernen()) {
      for (int i=0; i<Zeile.length; i++) {

        do {
          Zeile[i] = Zeile[i].replace("- ", "");
        } while(Zeile[i].indexOf("- ")>=0);
      }  // for
    }

    if (isKomma2NeueZeile()) {
      Ausgabe.clear();

      for (int i=0; i<Zeile.length; i++) {
        Zeile[i] = Zeile[i].trim();
        // String.split drops trailing empty parts, and parts keep leading blanks until the trim
        // below, e.g. "a, b," gives "a" and " b". An empty line stays one empty part, so blank
        // lines survive.
        String [] Teile = Zeile[i].split(",");
        for (int j=0; j<Teile.length; j++) {
          Ausgabe.add(Teile[j]);
        }  // for
      }  // for

      Zeile = FString.arrayListToStringArray(Ausgabe);
    }  // if

    // Trimming happens whatever the switches are, so all later steps see lines without outer
    // blanks.
    for (int i=0; i<Zeile.length; i++) {
      Zeile[i] = Zeile[i].trim();
    }  // for

    if (!isTabsNichtSetzen()) {
      for (int i=0; i<Zeile.length; i++) {
        // Tabs become blanks first, so the following split on single blanks also separates words
        // that were joined by a tab.
        Zeile[i] = Zeile[i].replace("\t", " ");

        // Without BlanksEntfernen, double blanks yield empty parts, e.g. "a  b" gives three parts
        // and misses the two-part case.
        String Teile[] = Zeile[i].split(" ");
        fProt.prot(i+":" + Zeile[i] + " hat " + Teile.length + " Teile", 9);
        fProt.prot(Teile,11);

        // A single word, or an empty line, gets a leading tab: "Salz" becomes "\tSalz", "" becomes
        // "\t".
        if(Teile.length == 1) {
          Zeile[i] = "\t" + Zeile[i];
        }

        // Exactly two words are joined by a tab, e.g. "200g Mehl" becomes "200g\tMehl"; with no
        // blank left, replaceZeile cannot change it.
        if(Teile.length == 2) {
          Zeile[i] = Teile[0] + "\t" + Teile[1];
        }

        Zeile[i] = replaceZeile(Zeile[i]);

        // Ensures each line holds at least one tab, prefixing one when neither the cases above nor
        // the tables placed one.
        if (Zeile[i].indexOf("\t")<0) {
            Zeile[i] = "\t" + Zeile[i];
        }
      }  // for
    }

    if (isNummerierungSetzen()) {
      for (int i=0; i<Zeile.length; i++) {
        // Applies to every line, empty ones too, so numbers follow the array position.
        Zeile[i] = (i+1) + "\t" + Zeile[i]; // (+1), damit ab 1 anfaengt.
      }  // for
    }  // if

    /*          Ausgabe

                     Datei/TextArea
     */

    Futi.setAusgabe  (

                Zeile,
                getAusgabedatei  (),
                getJTextAreaAusgabe  (),
                isTextAreaAusgabe(),
                isKopierenAusgabeInClipboard()
    );
  }  // run

/// setAusgabedatei () = Set Ausgabedatei ()
  public  void setAusgabedatei() { Ausgabedatei = FParam.getStringParameter ("Ausgabedatei", ArgTab);}

  /// setAusgabedatei () = Set Ausgabedatei ()
  public void setAusgabedatei(String Ausgabedatei) {

    FParam.instance();

    // The given value is run through checkStringParameter against the ArgTab entry before it is
    // stored.
    this.Ausgabedatei = FParam.checkStringParameter("Ausgabedatei", Ausgabedatei, ArgTab);
  }

  public void setBlanksEntfernen() {
    BlanksEntfernen = FParam.getBooleanParameter("BlanksEntfernen", ArgTab);
  }

  public void setBlanksEntfernen(boolean BlanksEntfernen) {
    this.BlanksEntfernen = BlanksEntfernen;
  }

  public void setCharset() {

    Charset = FParam.getStringParameter("Charset", ArgTab);
  }

  public void setCharset(String Charset) {

    this.Charset = FParam.checkStringParameter("Charset", Charset, ArgTab);
  }

/// setEingabedatei () = Set Eingabedatei ()
  public  void setEingabedatei () { Eingabedatei  = FParam.getStringParameter ("Eingabedatei" , ArgTab);}

  public void setEingabedatei(String Eingabedatei) {

    FParam.instance();

    this.Eingabedatei = FParam.checkStringParameter("Eingabedatei", Eingabedatei, ArgTab);

  }

  public void setFunktion() {
    Funktion = FParam.getStringParameter("Funktion", ArgTab);
  }

  public void setFunktion(String Funktion) {

    FParam.instance();

    this.Funktion = FParam.checkStringParameter("Funktion", Funktion, ArgTab);
  }

  public void setJTextAreaAusgabe(JTextArea textAreaAusgabe) {
    JTextAreaAusgabe = textAreaAusgabe;
  }

  public void setJTextAreaEingabe(JTextArea textAreaEingabe) {
    JTextAreaEingabe = textAreaEingabe;
  }

  public void setKomma2NeueZeile() {
    Komma2NeueZeile = FParam.getBooleanParameter("Komma2NeueZeile", ArgTab);
  }

  public void setKomma2NeueZeile(boolean Komma2NeueZeile) {
    this.Komma2NeueZeile = Komma2NeueZeile;
  }

  public void setKopierenAusgabeInClipboard() {

    KopierenAusgabeInClipboard = FParam.getBooleanParameter("KopierenAusgabeInClipboard", ArgTab);
  }

  public void setKopierenAusgabeInClipboard(boolean KopierenAusgabeInClipboard) {

    this.KopierenAusgabeInClipboard = KopierenAusgabeInClipboard;
  }

  public void setKopierenClipboardInEingabe() {

    KopierenClipboardInEingabe = FParam.getBooleanParameter("KopierenClipboardInEingabe", ArgTab);
  }

  public void setKopierenClipboardInEingabe(boolean KopierenClipboardInEingabe) {
    this.KopierenClipboardInEingabe = KopierenClipboardInEingabe;
  }

  public void setNummerierungSetzen() {
    NummerierungSetzen = FParam.getBooleanParameter("NummerierungSetzen", ArgTab);
  }

  public void setNummerierungSetzen(boolean nummerierungSetzen) {
    NummerierungSetzen = nummerierungSetzen;
  }

  /// Sonderfunktionen: setzt die Schalter passend zur Funktion (Z, VZ, VB).
  public void setSchalter() {
    // Funktion must be non-null here, since compareTo is called on it. Each preset sets all six
    // processing switches; any other value keeps the switches read from the parameters. The three
    // checks are independent, and at most one can match.
    if (getFunktion().compareTo("Z")  == 0) {
      setBlanksEntfernen(false);
      setStrichBlankEntfernen(false);
      setKomma2NeueZeile(false);
      setVerbindenZeilen(false);
      setTabsNichtSetzen(false);
      setNummerierungSetzen(true);
    }  // if

    if (getFunktion().compareTo("VZ") == 0) {
      setBlanksEntfernen(true);
      setStrichBlankEntfernen(true);
      setKomma2NeueZeile(true);
      setVerbindenZeilen(false);
      setTabsNichtSetzen(false);
      setNummerierungSetzen(true);
    }  // if

    if (getFunktion().compareTo("VB") == 0) {
      setBlanksEntfernen(true);
      setStrichBlankEntfernen(true);
      setKomma2NeueZeile(false);
      setVerbindenZeilen(true);
      setTabsNichtSetzen(true);
      setNummerierungSetzen(false);
    }  // if
 }

  public void setStrichBlankEntfernen() {

    StrichBlankEntfernen= FParam.getBooleanParameter("StrichBlankEntfernen", ArgTab);
  }

  public void setStrichBlankEntfernen(boolean strichBlankEntfernen) {
    StrichBlankEntfernen = strichBlankEntfernen;
  }

  public void setTabsNichtSetzen() {
    TabsNichtSetzen = FParam.getBooleanParameter("TabsNichtSetzen", ArgTab);
  }

  public void setTabsNichtSetzen(boolean TabsNichtSetzen) {
    this.TabsNichtSetzen = TabsNichtSetzen;
  }
  
  public void setTextAreaAusgabe() {
    TextAreaAusgabe = FParam.getBooleanParameter("TextAreaAusgabe", ArgTab);
  }

  public void setTextAreaAusgabe(boolean textAreaAusgabe) {
    TextAreaAusgabe = textAreaAusgabe;
  }

  public void setTextAreaEingabe() {
    TextAreaEingabe = FParam.getBooleanParameter("TextAreaEingabe", ArgTab);
  }

  public void setTextAreaEingabe(boolean textAreaEingabe) {
    TextAreaEingabe = textAreaEingabe;
  }

  public void setVerbindenZeilen() {
    VerbindenZeilen = FParam.getBooleanParameter("VerbindenZeilen", ArgTab);
  }

  public void setVerbindenZeilen(boolean VerbindenZeilen) {
    this.VerbindenZeilen = VerbindenZeilen;
  }

  /**
   * Reads every field from ArgTab again, which discards values set by the setters or by
   * setSchalter.
   */
  public void setWerteAusArgTab() {

    setFunktion();
    setCharset();

    setBlanksEntfernen();
    setStrichBlankEntfernen();
    setKomma2NeueZeile();
    setVerbindenZeilen();
    setTabsNichtSetzen();
    setNummerierungSetzen();

    setEingabedatei();
    setAusgabedatei();

    setTextAreaEingabe();
    setTextAreaAusgabe();

    setKopierenClipboardInEingabe();
    setKopierenAusgabeInClipboard();
  }  // setWerteAusArgTab

  /// zeigenParameter () = Zeigen Parameter ()
  public void zeigenParameter () {

    // Writes the current field values, including any set by setSchalter, to the protocol.
    FProt fProt = FProt.instance();

    fProt.prot ("Zusammenfassen von Schaltern                    :" + getFunktion());
    fProt.prot ("Charset (Codepage) fuer Eingabe                 :" + getCharset());

    fProt.prot ("Blanks entfernen                                :" + isBlanksEntfernen());
    fProt.prot ("Strich mit folgendem Blank entfernen            :" + isStrichBlankEntfernen());
    fProt.prot ("bei Komma Zeilenumbruch einfuegen               :" + isKomma2NeueZeile());
    fProt.prot ("Zeilen verbinden (Ende bei Leerzeile)           :" + isVerbindenZeilen());
    fProt.prot ("Tabs nicht setzen                               :" + isTabsNichtSetzen());
    fProt.prot ("Nummerierung (fuer Zutaten) setzen              :" + isNummerierungSetzen());

    fProt.prot ("Eingabedatei                                    :" + getEingabedatei ());
    fProt.prot ("Ausgabedatei                                    :" + getAusgabedatei ());

    fProt.prot ("TextArea statt Eingabedatei verwenden           :" + isTextAreaEingabe());
    fProt.prot ("TextArea statt Ausgabedatei verwenden           :" + isTextAreaAusgabe());

    fProt.prot ("Zwischenablage fuer Eingabe in TextArea kopieren:" + isKopierenClipboardInEingabe());
    fProt.prot ("TextArea fuer Ausgabe in Zwischenablage kopieren:" + isKopierenAusgabeInClipboard());
  }  // zeigenParameter
}  // class AufbereitenRezept

// *****
// Eof      AufbereitenRezept
// *****

/*
 * Reads a list of search strings and a list of lines to search in, then writes one result line per
 * hit or miss, either to an output file or to the protocol. Parameters come from a table that
 * FParam loads under the class's simple name. The no-arg setters copy values from that table into
 * fields, and setWerteAusArgTab calls them together; this must happen before run reads the fields.
 * main chains a checked start-up step, setWerteAusArgTab, run and an optional timing report, while
 * the no-arg constructor loads the values at once for callers that then adjust fields through the
 * setters.
 */
package de.dorrira.jfi;

import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;

import java.util.ArrayList;

import javax.swing.JTextArea;

/**
 * Sucht jeden String der Eingabe in einer anderen Datei und gibt die Fundstelle oder "fehlt" aus.
 * Bei Funktion <u>A</u> werden alle Fundstellen eines Strings ausgegeben.
 */
public class SucheStrings
  {
  private boolean EingabedateiGleichAusgabedatei;
  private String   Eingabedatei;
  private String   Ausgabedatei;
  private String   Charset;
  public static void main(String[] args)
    {
    SucheStrings         obj   = new SucheStrings(args);
    FProt           prot  = FProt.instance();
    FParam          param = FParam.instance();
    // Stays 0 when timing is off; it is only read inside the second isZeigeZeit branch.
    double          start = 0;

    // Processing happens only when runVorlauf returns true; it receives the current table, the
    // defaults snapshot and the help text.
    if (param.runVorlauf(obj.ArgTab,obj.ArgTabDefault,obj.getHilfeText()))
      {
      try
        {
        // The args constructor does not fill the fields, so this call is required before run;
        // without it getFunktion returns null and run fails on the first element.
        obj.setWerteAusArgTab();
        if (param.isZeigeZeit())
          {
          prot.prot("Start Verarbeitung "+obj.getClass().getSimpleName()+": "+Futi.getZeit());
          start = new java.util.Date().getTime();
          }

        obj.run();

        if (param.isZeigeZeit())
          {
          // Millisecond timestamps held as doubles, so dividing the difference by 1000 keeps
          // fractions, e.g. 1534 ms becomes 1.534 and prints as 1.53 in an English locale.
          double ende = new java.util.Date().getTime();
          java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
          nf.setMaximumFractionDigits(2); nf.setMinimumFractionDigits(2);
          prot.prot("Ende  Verarbeitung "+obj.getClass().getSimpleName()+": "+Futi.getZeit()+", "+nf.format((ende-start)/1000)+" Sek.");
          }
        }
      catch (Exception e)
        {
        // Any exception from loading, running or timing ends up here; it is printed to stderr with
        // its stack trace and main then returns normally.
        System.err.println("Fehler in "+obj.getClass().toString());
        e.printStackTrace();
        }
      }
    }
  /**
   * Constant false, exposed only through isSetzenWerteInGUInachRun.
   */
  private final boolean    SetzenWerteInGUInachRun = false;

  private boolean          TextAreaEingabe;
  private boolean          KopierenClipboardInEingabe;
  private JTextArea        JTextAreaEingabe                   = null;
  private JTextArea        JTextAreaAusgabe                   = null;
  private final String     Stand = "13.7.2009 16:47:23";   // TT.MM.JJJJ HH:mm:ss
  private String           Funktion;
  private String           Checkdatei;
  private String           Trennzeichen;
  private boolean          TextAreaAusgabe;
  /**
   * Current parameter table: every no-arg setter reads from it and every checking setter validates
   * against it.
   */
  private String[][]       ArgTab;
  /**
   * Snapshot taken before command-line arguments are applied; getParameterBeschreibung builds its
   * text from it.
   */
  private final String[][] ArgTabDefault;

  public SucheStrings()
    {
    String[][] Tab = FParam.readParameter(this.getClass().getSimpleName());
    this.ArgTab = FParam.instance().setArgTab(Tab);
    // The defaults are copied from the loaded table, not from the value setArgTab returns as in
    // the args constructor.
    this.ArgTabDefault = FParam.copyArgTab(Tab);
    // Loads the fields immediately, so an object built this way can run without main.
    this.setWerteAusArgTab();
    }

  public SucheStrings(String[] args)
    {
    String[][] Tab = FParam.readParameter(this.getClass().getSimpleName());
    this.ArgTab        = FParam.instance().setArgTab(Tab);
    this.ArgTabDefault = FParam.copyArgTab(this.ArgTab);
    // Arguments overwrite ArgTab only after the defaults snapshot is taken, so ArgTabDefault keeps
    // the pre-argument values.
    this.ArgTab        = FParam.pruefenUndSpeichernParameter(args,this.ArgTab);
    }

  public String getAusgabedatei() {return this.Ausgabedatei;}
  public String getCharset() {return this.Charset;}
  public String getCheckdatei() {return this.Checkdatei;}
  public String getDefault(String parameter, String typ) {return FParam.getDefault(parameter, typ, this.ArgTab);}
  public String getEingabedatei() {return this.Eingabedatei;}
  public String getFunktion() {return this.Funktion;}
  /**
   * Help text comes from the resource named after the class's simple name with the .bes suffix.
   */
  public String[] getHilfeText() {return Futi.readResource(this.getClass().getSimpleName()+".bes");}
  public JTextArea getJTextAreaAusgabe() {return this.JTextAreaAusgabe;}
  public JTextArea getJTextAreaEingabe() {return this.JTextAreaEingabe;}
  public String[] getParameterBeschreibung() {return FParam.getParameterBeschreibung(this.ArgTabDefault,true,"");}
  public String getStand() {return Stand;}
  public String getTrennzeichen() {return this.Trennzeichen;}
  public boolean isEingabedateiGleichAusgabedatei() {return this.EingabedateiGleichAusgabedatei;}
  public boolean isKopierenClipboardInEingabe() {return this.KopierenClipboardInEingabe;}
  public boolean isSetzenWerteInGUInachRun() {return this.SetzenWerteInGUInachRun;}
  public boolean isTextAreaAusgabe() {return this.TextAreaAusgabe;}
  public boolean isTextAreaEingabe() {return this.TextAreaEingabe;}
  /**
   * Looks up every line of the input in the check data and collects one result line, separated by
   * Trennzeichen, per hit or miss. Only the first character of Funktion is read. 'A' lists every match, 'F'
   * lists only missing strings, and any other letter lists the first match. An empty Funktion
   * throws StringIndexOutOfBoundsException on the first element.
   */
  public void run()
    {
    FProt      prot  = FProt.instance();
    // The normalized separator is stored back through the checking setter, so every later
    // getTrennzeichen call in the loop uses it.
    this.setTrennzeichen(Futi.checkTrennzeichen(this.getTrennzeichen()));
    // Search strings come from Eingabedatei or the input text area, optionally filled from the
    // clipboard.
    String[] suche   = Futi.getEingabe(this.getEingabedatei() ,this.getJTextAreaEingabe() ,this.isTextAreaEingabe(),this.isKopierenClipboardInEingabe(),false,this.getCharset());
    // Lines to search in come from Checkdatei or the output text area; the clipboard flag is
    // always false here, and both reads use the same Charset.
    String[] sucheIn = Futi.getEingabe(this.getCheckdatei()   ,this.getJTextAreaAusgabe(),this.isTextAreaAusgabe(),false,false,this.getCharset());
    ArrayList<String> ausgabe = new ArrayList<String>();
    // Reassigned for each element in the single-match branch; its previous value is never read.
    int pos = 0;
    for (String element : suche)
      {
      // The check is case-sensitive and repeated for each element, so a lower-case 'a' takes the
      // single-match path.
      if (this.getFunktion().charAt(0) == 'A')
        {
        int[] poss = FString.findString(sucheIn,element,true);
        if (poss != null)
          {
          // A non-null but empty array adds no line at all for that element.
          for (int pos2 : poss) ausgabe.add(element+this.getTrennzeichen()+sucheIn[pos2]);
          }
        else
          {
          ausgabe.add(element+this.getTrennzeichen()+"fehlt");
          }
        }
      else
        {
        // A negative result means not found.
        pos = FString.findFirstString(sucheIn, element);
        if (pos < 0)
          {
          ausgabe.add(element+this.getTrennzeichen()+"fehlt");
          }
        else if (this.getFunktion().charAt(0) != 'F')
          {
          ausgabe.add(element+this.getTrennzeichen()+sucheIn[pos]);
          }
        }
      }
    // An empty Ausgabedatei sends the result to the protocol instead; a null value would throw
    // NullPointerException here.
    if (this.getAusgabedatei().length() > 0)
      {
      new FFile(this.getAusgabedatei()).StringArrayListToInhalt(ausgabe);
      }
    else
      {
      prot.prot(FString.arrayListToStringArray(ausgabe));
      }
    }

  /**
   * The no-arg setters copy the value from ArgTab. The one-argument setters pass the given value
   * through checkStringParameter against the same table.
   */
  public void setAusgabedatei()
    {
    this.Ausgabedatei = FParam.getStringParameter("Ausgabedatei", this.ArgTab);
    }
  public void setAusgabedatei(String ausgabedatei)
    {
    FParam parameter = FParam.instance();
    this.Ausgabedatei = parameter.checkStringParameter("Ausgabedatei", ausgabedatei, this.ArgTab);
    }
  public void setCharset()
    {
    this.Charset = FParam.getStringParameter("Charset", this.ArgTab);
    }
  public void setCharset(String charset)
    {
    this.Charset = FParam.checkStringParameter("Charset", charset, this.ArgTab);
    }
  public void setCheckdatei()
    {
    this.Checkdatei = FParam.getStringParameter("Checkdatei", this.ArgTab);
    }
  public void setCheckdatei(String checkdatei)
    {
    FParam parameter = FParam.instance();
    this.Checkdatei = parameter.checkStringParameter("Checkdatei", checkdatei, this.ArgTab);
    }
  public void setEingabedatei()
    {
    this.Eingabedatei = FParam.getStringParameter("Eingabedatei", this.ArgTab);
    }
  public void setEingabedatei(String eingabedatei)
    {
    FParam parameter = FParam.instance();
    this.Eingabedatei = parameter.checkStringParameter("Eingabedatei", eingabedatei, this.ArgTab);
    }
  /**
   * Not called by setWerteAusArgTab, so this flag is loaded from the table only when this setter
   * is called directly.
   */
  public void setEingabedateiGleichAusgabedatei()
    {
    FParam parameter = FParam.instance();
    this.EingabedateiGleichAusgabedatei = parameter.getBooleanParameter("EingabedateiGleichAusgabedatei", this.ArgTab);
    }
  public void setEingabedateiGleichAusgabedatei(boolean eingabedateiGleichAusgabedatei)
    {
    this.EingabedateiGleichAusgabedatei = eingabedateiGleichAusgabedatei;
    }
  public void setFunktion()
    {
    this.Funktion = FParam.getStringParameter("Funktion", this.ArgTab);
    }
  public void setFunktion(String funktion)
    {
    FParam parameter = FParam.instance();
    this.Funktion = parameter.checkStringParameter("Funktion", funktion, this.ArgTab);
    }
  public void setJTextAreaAusgabe(JTextArea textAreaAusgabe) {this.JTextAreaAusgabe = textAreaAusgabe;}
  public void setJTextAreaEingabe(JTextArea textAreaEingabe) {this.JTextAreaEingabe = textAreaEingabe;}
  public void setKopierenClipboardInEingabe()
    {
    this.KopierenClipboardInEingabe = FParam.getBooleanParameter("KopierenClipboardInEingabe", this.ArgTab);
    }
  public void setKopierenClipboardInEingabe(boolean kopierenClipboardInEingabe)
    {
    this.KopierenClipboardInEingabe = kopierenClipboardInEingabe;
    }
  public void setTextAreaAusgabe()
    {
    this.TextAreaAusgabe = FParam.getBooleanParameter("TextAreaAusgabe", this.ArgTab);
    }
  public void setTextAreaAusgabe(boolean textAreaAusgabe)
    {
    this.TextAreaAusgabe = textAreaAusgabe;
    }
  public void setTextAreaEingabe()
    {
    this.TextAreaEingabe = FParam.getBooleanParameter("TextAreaEingabe", this.ArgTab);
    }
  public void setTextAreaEingabe(boolean textAreaEingabe)
    {
    this.TextAreaEingabe = textAreaEingabe;
    }
  public void setTrennzeichen()
    {
    this.Trennzeichen = FParam.getStringParameter("Trennzeichen", this.ArgTab);
    }
  public void setTrennzeichen(String trennzeichen)
    {
    FParam parameter = FParam.instance();
    this.Trennzeichen = parameter.checkStringParameter("Trennzeichen", trennzeichen, this.ArgTab);
    }
  /**
   * Loads every field that run reads; EingabedateiGleichAusgabedatei and the two text area
   * references are left unchanged.
   */
  public void setWerteAusArgTab()
    {
    this.setFunktion();
    this.setEingabedatei();
    this.setCheckdatei();
    this.setCharset();
    this.setAusgabedatei();
    this.setTrennzeichen();
    this.setTextAreaEingabe();
    this.setTextAreaAusgabe();
    this.setKopierenClipboardInEingabe();
    }
  /**
   * Prints the current field values to the protocol, one labelled line each, in the same order
   * setWerteAusArgTab loads them.
   */
  public void zeigenParameter()
    {
    FProt prot = FProt.instance();
    prot.prot("Funktion                                        :"+this.getFunktion());
    prot.prot("Eingabedatei                                    :"+this.getEingabedatei());
    prot.prot("Check gegen Datei                               :"+this.getCheckdatei());
    prot.prot("Charset (Codepage) fuer Eingabe                 :"+this.getCharset());
    prot.prot("Ausgabedatei                                    :"+this.getAusgabedatei());
    prot.prot("Trennzeichen fuer Dat.Befehle                   :"+this.getTrennzeichen());
    prot.prot("TextArea statt Eingabedatei verwenden           :"+this.isTextAreaEingabe());
    prot.prot("TextArea statt Ausgabedatei verwenden           :"+this.isTextAreaAusgabe());
    prot.prot("Zwischenablage fuer Eingabe in TextArea kopieren:"+this.isKopierenClipboardInEingabe());
    }
  }

package de.dorrira.jfi.Muster;

import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.Futi;

import java.text.NumberFormat;
import java.util.Date;

import javax.swing.JTextArea;

/**
 * Ein Muster zum Starten einer zeilenorientierten Applikation und Verwenden der Utilities
 */
@SuppressWarnings("unused")
public class MusterZweiTextAreas
{

private String  Eingabedatei;
private boolean EingabeGleichAusgabedatei;
private String  Ausgabedatei;

/**
 * Start der Verarbeitung als Applikation
 * @param args   Eingabeparameter
 */
public static void main(String args[])
{
   // The args constructor does not set the fields; setWerteAusArgTab below does that after
   // runVorlauf.
   MusterZweiTextAreas M = new MusterZweiTextAreas(args);
   FProt FPr = FProt.instance();
   FParam FPa = FParam.instance();
   double Zeit = 0;
   // Processing runs only when runVorlauf returns true.
   if (FPa.runVorlauf(M.ArgTab, M.ArgTabDefault, M.getHilfeText()))
   {
      try
      {
         M.setWerteAusArgTab(); // Die Variablen aus denParametern holen
         if (FPa.isZeigeZeit()) {FPr.prot("Start Verarbeitung " + M.getClass().getSimpleName() + ": " + Futi.getZeit()); Zeit = new Date().getTime();}
         M.run();                                        // Verarbeitung
         if (FPa.isZeigeZeit())
         {
            double Zeit2 = new Date().getTime();
            NumberFormat nf = NumberFormat.getInstance();
            nf.setMaximumFractionDigits(2);
            nf.setMinimumFractionDigits(2);
            // Elapsed milliseconds over 1000 with two decimals, e.g. 2500 ms gives 2.50 (or 2,50
            // by locale).
            FPr.prot("Ende  Verarbeitung " + M.getClass().getSimpleName() + ": " + Futi.getZeit() + ", " + nf.format((Zeit2-Zeit)/1000) + " Sek.");
         }
      } catch (Exception e)
      {
      	System.err.println("Fehler in " + M.getClass().toString());
         e.printStackTrace();
      }
   }
}

private final  boolean    SetzenWerteInGUInachRun = false;
private        String[][] ArgTab;
private        boolean    KopierenAusgabeInClipboard;
private        boolean    KopierenClipboardInEingabe;
private        boolean    TextAreaAusgabe;
private        boolean    TextAreaEingabe;
private final  String[][] ArgTabDefault;
/**
 * Null until set from outside; run hands them on as they are.
 */
private        JTextArea JTextAreaEingabe = null;
private        JTextArea JTextAreaAusgabe = null;
private final  String     Stand = "1.8.2012";

/**
 * Konstruktor fuer ohne Eingabeparameter
 */
public MusterZweiTextAreas()
{
   String[][] Tab = FParam.readParameter(this.getClass().getSimpleName()); // Lesen der Parameter
   ArgTab = FParam.instance().setArgTab(Tab);
   ArgTabDefault = FParam.copyArgTab(Tab);
   setWerteAusArgTab(); // Setzen der Parameter
}

/**
 * Konstruktor fuer die Uebergabe der Parameter sowie der Parameter aus Datei
 * @param args   Stringarray der Parameter
 */
public MusterZweiTextAreas(String[] args)
{
   String[][] Tab = FParam.readParameter(this.getClass().getSimpleName()); // Lesen der Parameter
   ArgTab = FParam.instance().setArgTab(Tab);
   // The default table is taken before command-line args are applied, so it keeps the parameter
   // file values.
   ArgTabDefault = FParam.copyArgTab(ArgTab);
   ArgTab = FParam.pruefenUndSpeichernParameter(args, ArgTab); // Setzen der Parameter
}

/**
 * Rueckgabe des Attributs Ausgabedatei
 * @return   Attribut Ausgabedatei
 */
public String getAusgabedatei() {return Ausgabedatei;}

/**
 * Rueckgabe eines Default-Wertes
 * @param parameter Name des Parameters
 * @param typ       TYP-Parameter
 * @return          DEFAULT-Parameter
 */
public String getDefault(String parameter, String typ) {return FParam.getDefault(parameter, typ, ArgTab);}

/**
 * Rueckgabe des Attributs Eingabedatei
 * @return   Attribut Eingabedatei
 */
public String getEingabedatei() {return Eingabedatei;}

/**
 * Rueckgabe Hilfetext
 * @return   Stringfeld des Hilfetextes
 */
public String[] getHilfeText()
{
   return Futi.readResource(this.getClass().getSimpleName() + ".bes");
}

/**
 * Rueckgabe des Attributs JTextAreaAusgabe
 * @return   Attribut JTextAreaAusgabe
 */
public JTextArea getJTextAreaAusgabe() {return JTextAreaAusgabe;}

/**
 * Rueckgabe des Attributs JTextAreaEingabe
 * @return   Attribut JTextAreaEingabe
 */
public JTextArea getJTextAreaEingabe() {return JTextAreaEingabe;}

/**
 * Rueckgabe Parameter in Stringfeld, damit Anzeigen in GUI+Hilfe gewaehrleistet ist
 * @return   Stringfeld aller Parameter
 */
public String[] getParameterBeschreibung()
{
   String[] Ret = FParam.getParameterBeschreibung(ArgTabDefault, true, "");
   return Ret;
}

/**
 * Wird das Standard-GUI dieser Jar nach dem Run befuellt?
 *    true : ja, wichtig, damit keine Ausgaben kommen, die Ausgaben werden ins rechte TextPane geschrieben
 *    false: nein
 * @return   ja/nein
 */
public boolean isSetzenWerteInGUInachRun() {return SetzenWerteInGUInachRun;}

/**
 * Rueckgabe Stand
 * @return   Stand
 */
public String getStand() {return Stand;}

/**
 * Rueckgabe desAttributs EingabeGleichAusgabedatei
 *    true  : Eingabe  gleich Ausgabe
 *    false : Eingabe ungleich Ausgabe
 * @return   Eingabedatei gleich Ausgabedatei.
 */
public boolean isEingabeGleichAusgabedatei() {return EingabeGleichAusgabedatei;}

/**
 * Rueckgabe des Attributs KopierenAusgabeInClipboard
 *    true  : in Clipboard kopieren
 *    false : kopieren nicht Benutzen
 * @return   Kopieren in Clipboard benutzen.
 */
public boolean isKopierenAusgabeInClipboard() {return KopierenAusgabeInClipboard;}

/**
 * Rueckgabe des Attributs KopierenClipboardInEingabe
 *    true  : kopieren
 *    false : kopieren nicht benutzen
 * @return   Kopieren aus Clipboard in TextAreaEingabe benutzen.
 */
public boolean isKopierenClipboardInEingabe() {return KopierenClipboardInEingabe;}

/**
 * Rueckgabe des Attributs TextAreaAusgabe
 *    true  : TextAreaAusgabe verwenden
 *    false : TextAreaAusgabe nicht verwenden
 * @return   TextAreaAusgabe benutzen.
 */
public boolean isTextAreaAusgabe() {return TextAreaAusgabe;}

/**
 * Rueckgabe des Attributsdamit TextAreaEingabe benutzen
 *    true  : Eingabe aus TextAreaEingabe statt Eingabedatei
 *    false : Eingabedatei benutzen
 * @return   TextAreaEingabe benutzen.
 */
public boolean isTextAreaEingabe() {return TextAreaEingabe;}

/**
 * Run der Applikation
 */
public void run()
{
   Futi.instance();
   // Input comes from the text area or the input file, depending on TextAreaEingabe; clipboard
   // copy into the area depends on KopierenClipboardInEingabe.
   String[] Zeile = Futi.getEingabe(this.getEingabedatei(), getJTextAreaEingabe(), isTextAreaEingabe(), isKopierenClipboardInEingabe(), false);
   // When the flag is set the output path is replaced by the input path, so the input file is
   // overwritten; this happens at each run, after any earlier setAusgabedatei.
   if (isEingabeGleichAusgabedatei()) {setAusgabedatei(getEingabedatei());}
   // Output goes to the text area or the output file per TextAreaAusgabe, optionally also to the
   // clipboard.
   Futi.setAusgabe(Zeile, getAusgabedatei(), getJTextAreaAusgabe(), isTextAreaAusgabe(), isKopierenAusgabeInClipboard());
}

/**
 * Holen des Attributs Ausgabedatei aus den Parametern (ArgTab)
 */
public void setAusgabedatei()
{
   Ausgabedatei =  FParam.getStringParameter("Ausgabedatei", ArgTab);
}

/**
 * Vorbesetzen des Attributs Ausgabedatei aus einer Applikation heraus
 * @param ausgabedatei   Ausgabedatei
 */
public void setAusgabedatei(String ausgabedatei)
{
   FParam.instance();
                // The value goes through checkStringParameter against ArgTab instead of being
                // stored directly.
                Ausgabedatei = FParam.checkStringParameter("Ausgabedatei", ausgabedatei, ArgTab);
}

/**
 * Holen des Attributs Eingabedatei aus den Parametern (ArgTab)
 */
public void setEingabedatei()
{
   Eingabedatei =  FParam.getStringParameter("Eingabedatei", ArgTab);
}

/**
 * Vorbesetzen des Attributs Eingabedatei aus einer Applikation heraus
 * @param eingabedatei   Eingabedatei
 */
public void setEingabedatei(String eingabedatei)
{
   FParam.instance();
   // The value goes through checkStringParameter against ArgTab instead of being stored directly.
   Eingabedatei = FParam.checkStringParameter("Eingabedatei", eingabedatei, ArgTab);
}

/**
 * Holen des Attributs EingabeGleichAusgabedatei aus den Parametern (ArgTab)
 */
public void setEingabedateiGleichAusgabedatei()
{
   EingabeGleichAusgabedatei = FParam.getBooleanParameter("EingabeGleichAusgabedatei", ArgTab);
}

/**
 * Holen des Attributs EingabeGleichAusgabedatei aus den Parametern (ArgTab)
 */
public void setEingabeGleichAusgabedatei()
{
   EingabeGleichAusgabedatei = FParam.getBooleanParameter("EingabeGleichAusgabedatei", ArgTab);
}

/**
 * Besetzen des Attributs EingabeGleichAusgabedatei aus einer Applikation heraus
 * @param eingabedateiGleichAusgabedatei   Wenn Eingabe gleich als Ausgabedatei
 */
public void setEingabeGleichAusgabedatei(boolean eingabedateiGleichAusgabedatei)
{
                // Takes effect at the next run, where it makes the output path equal to the input
                // path.
                EingabeGleichAusgabedatei = eingabedateiGleichAusgabedatei;
}

/**
 * Besetzen des Attributs JTextAreaAusgabe aus einer Applikation heraus
 * @param textAreaAusgabe   TextArea fuer Ausgabe
 */
public void setJTextAreaAusgabe(JTextArea textAreaAusgabe)
{
   JTextAreaAusgabe = textAreaAusgabe;
}

/**
 * Vorbesetzen des Attributs JTextAreaEingabe aus einer Applikation heraus
 * @param textAreaEingabe   TextArea fuer Eingabe
 */
public void setJTextAreaEingabe(JTextArea textAreaEingabe)
{
   JTextAreaEingabe = textAreaEingabe;
}

/**
 * Holen des Attributs KopierenAusgabeInClipboard aus den Parametern (ArgTab)
 */
public void setKopierenAusgabeInClipboard()
{
   KopierenAusgabeInClipboard = FParam.getBooleanParameter("KopierenAusgabeInClipboard", ArgTab);
}

/**
 * Besetzen des Attributs KopierenAusgabeInClipboard aus einer Applikation heraus
 * @param kopierenAusgabeInClipboard   kopieren in Clipboard oder nicht
 */
public void setKopierenAusgabeInClipboard(boolean kopierenAusgabeInClipboard)
{
                KopierenAusgabeInClipboard = kopierenAusgabeInClipboard;
}

/**
 * Holen des Attributs KopierenClipboardInEingabe aus den Parametern (ArgTab)
 */
public void setKopierenClipboardInEingabe()
{
   KopierenClipboardInEingabe = FParam.getBooleanParameter("KopierenClipboardInEingabe", ArgTab);
}

/**
 * Vorbesetzen des Attributs KopierenClipboardInEingabe aus einer Applikation heraus
 * @param kopierenClipboardInEingabe   kopieren in TextAreaEingabe oder nicht
 */
public void setKopierenClipboardInEingabe(boolean kopierenClipboardInEingabe)
{
                KopierenClipboardInEingabe = kopierenClipboardInEingabe;
}

/**
 * Holen des Attributs TextAreaAusgabe aus den Parametern (ArgTab)
 */
public void setTextAreaAusgabe()
{
   TextAreaAusgabe = FParam.getBooleanParameter("TextAreaAusgabe", ArgTab);
}

/**
 * Vorbesetzen des Attributs TextAreaAusgabe aus einer Applikation heraus
 * @param textAreaAusgabe   Attribut TextAreaAusgabe
 */
public void setTextAreaAusgabe(boolean textAreaAusgabe)
{
                TextAreaAusgabe = textAreaAusgabe;
}

/**
 * Holen des Attributs TextAreaEingabe aus den Parametern (ArgTab)
 */
public void setTextAreaEingabe()
{
   TextAreaEingabe = FParam.getBooleanParameter("TextAreaEingabe", ArgTab);
}

/**
 * Vorbesetzen des Attributs TextAreaEingabe aus einer Applikation heraus
 * @param textAreaEingabe   Attribut TextAreaEingabe
 */
public void setTextAreaEingabe(boolean textAreaEingabe)
{
                TextAreaEingabe = textAreaEingabe;
}

/**
 * Setzen der Attribute aus dem ArgTab
 * Nicht Aufrufen, wenn das GUI mit den Parametern aus dem ArgTab befuellt wird!!
 */
public void setWerteAusArgTab()
{
      // Reads every field from ArgTab and overwrites values set earlier by the setters with
      // arguments.
      setEingabedatei();
      // The output path read here is still replaced in run when EingabeGleichAusgabedatei is true.
      setAusgabedatei();
      setEingabeGleichAusgabedatei();
      setTextAreaEingabe();
      setTextAreaAusgabe();
      setKopierenClipboardInEingabe();
      setKopierenAusgabeInClipboard();
}

/**
 * Anzeigen der Parameter fuer Testzwecke
 */
public void zeigenParameter()
{
   FProt FPr = FProt.instance();
           FPr.prot("Eingabedatei                                    :" + getEingabedatei());
           FPr.prot("Ausgabedatei                                    :" + getAusgabedatei());
           FPr.prot("Eingabedatei ueberschreiben                     :" + isEingabeGleichAusgabedatei());
           FPr.prot("TextArea statt Eingabedatei verwenden           :" + isTextAreaEingabe());
           FPr.prot("TextArea statt Ausgabedatei verwenden           :" + isTextAreaAusgabe());
           FPr.prot("Zwischenablage fuer Eingabe in TextArea kopieren:" + isKopierenClipboardInEingabe());
           FPr.prot("TextArea fuer Ausgabe in Zwischenablage kopieren:" + isKopierenAusgabeInClipboard());
}
}

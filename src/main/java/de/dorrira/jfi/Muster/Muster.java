package de.dorrira.jfi.Muster;

import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.Futi;

import java.text.NumberFormat;
import java.util.Date;

/**
 * Ein Muster zum Starten einer zeilenorientierten Applikation und Verwenden der Utilities
 */
public class Muster
{

/**
 * Fixed at false, so the standard GUI is not filled from this object after run.
 */
private final  boolean SetzenWerteInGUInachRun = false;
private        String[][] ArgTab;
private final  String[][] ArgTabDefault;
private final  String     Stand = "1.8.2012";

/**
 * Konstruktor fuer ohne Eingabeparameter
 */
public Muster()
{
   // Parameters are looked up by the simple class name, so renaming the class changes which
   // parameter set is read.
   String[][] Tab = FParam.readParameter(this.getClass().getSimpleName()); // Lesen der Parameter
   ArgTab = FParam.instance().setArgTab(Tab);
   ArgTabDefault = FParam.copyArgTab(Tab);
   // Without command-line arguments the fields are set here; the args constructor leaves this to
   // main after runVorlauf.
   setWerteAusArgTab(); // Setzen der Parameter
}

/**
 * Konstruktor fuer die Uebergabe der Parameter sowie der Parameter aus Datei
 * @param args   Stringarray der Parameter
 */
public Muster(String[] args)
{
   String[][] Tab = FParam.readParameter(this.getClass().getSimpleName()); // Lesen der Parameter
   ArgTab = FParam.instance().setArgTab(Tab);
   // The default table is taken before the command-line args are applied, so it holds the values
   // from the parameter file only.
   ArgTabDefault = FParam.copyArgTab(ArgTab);
   ArgTab = FParam.pruefenUndSpeichernParameter(args, ArgTab); // Setzen der Parameter
}

/**
 * Rueckgabe eines Default-Wertes
 * @param parameter Name des Parameters
 * @param typ       TYP-Parameter
 * @return          DEFAULT-Parameter
 */
public String getDefault(String parameter, String typ) {return FParam.getDefault(parameter, typ, ArgTab);}

/**
 * Rueckgabe Hilfetext
 * @return   Stringfeld des Hilfetextes
 */
public String[] getHilfeText()
{
   return Futi.readResource(this.getClass().getSimpleName() + ".bes");
}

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
 * Start der Verarbeitung als Applikation
 * @param args   Eingabeparameter
 */
public static void main(String args[])
{
   Muster M = new Muster(args);
   FProt FPr = FProt.instance();
   FParam FPa = FParam.instance();
   double Zeit = 0;
   // Processing runs only when runVorlauf returns true; otherwise nothing is set or run.
   if (FPa.runVorlauf(M.ArgTab, M.ArgTabDefault, M.getHilfeText()))
   {
      try
      {
         M.setWerteAusArgTab(); // Die Variablen aus denParametern holen
         // Zeit holds epoch milliseconds and stays 0 when timing is off.
         if (FPa.isZeigeZeit()) {FPr.prot("Start Verarbeitung " + M.getClass().getSimpleName() + ": " + Futi.getZeit()); Zeit = new Date().getTime();}
         M.run();                                        // Verarbeitung
         if (FPa.isZeigeZeit())
         {
            double Zeit2 = new Date().getTime();
            NumberFormat nf = NumberFormat.getInstance();
            nf.setMaximumFractionDigits(2);
            nf.setMinimumFractionDigits(2);
            // Elapsed milliseconds over 1000, with exactly two decimals in the default locale,
            // e.g. 1234 ms gives 1.23 (or 1,23).
            FPr.prot("Ende  Verarbeitung " + M.getClass().getSimpleName() + ": " + Futi.getZeit() + ", " + nf.format((Zeit2-Zeit)/1000) + " Sek.");
         }
      } catch (Exception e)
      {
      	System.err.println("Fehler in " + M.getClass().toString());
         e.printStackTrace();
      }
   }
}

/**
 * Run der Applikation
 */
public void run()
{
   FProt FPr = FProt.instance();
   // The integer division throws ArithmeticException before prot is reached, so this message is
   // never written; main catches it.
   FPr.prot("Test Errorhandling: Division durch Null" + (1/0));                   // Da Exception-Handling vorhanden: Abbruch - Da 1/0 nicht gerechnet werden kann Zusammenbruch
}

/**
 * Setzen der Attribute aus dem ArgTab
 * Nicht Aufrufen, wenn das GUI mit den Parametern aus dem ArgTab befuellt wird!!
 */
public void setWerteAusArgTab()
{
}

/**
 * Anzeigen der Parameter fuer Testzwecke
 */
public void zeigenParameter()
{
}
}

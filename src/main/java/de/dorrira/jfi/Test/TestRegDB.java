/*
 * Holds database names, table names and field lists as string parameters of a runnable job, filled
 * from a parameter table that FParam reads under the runtime class's simple name. main builds the
 * object from the command-line arguments and lets FParam's runVorlauf decide whether processing
 * goes ahead. If it does, main copies every parameter into its field via setWerteAusArgTab and
 * calls run, logging start, end and elapsed seconds through FProt when time display is on. ArgTab
 * is the working table that every setter and getDefault read; ArgTabDefault is a copy kept for
 * runVorlauf and the parameter description. run has an empty body here; a subclass overriding it
 * inherits this handling and, since lookups use getClass().getSimpleName(), reads its own table
 * and help resource.
 */
package de.dorrira.jfi.Test;

import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.Futi;

import java.text.NumberFormat;
import java.util.Date;

/**
 * Basis-Regelklasse für Test
 */

public class TestRegDB
{
  /**
   * Each string field below is loaded by its no-argument setter from the ArgTab entry whose key
   * equals the field name, so that key text must match the parameter table exactly.
   */
  private String                ADBName;
  private String                ATabelle;
  /**
   * Per the label zeigenParameter prints for it, a comma-separated list of fields.
   */
  private String                AFelder;   
  private String                BDBName;
  private String                BTabelle;
  private String                BFelder;    
  private String                CDBName;
  private String                CTabelle1;
  private String                CTabelle2;  
  private String                DDBName;
  private String                EDBName;
  private String                FDBName;
  private String                FTabelle;  
  private String                GDBName;
  private String                GTabelle;
  private String                HDBName;
  private String                HTabelle; 
  private String                IDBName;
  private String                ITabelle;
  private String                JDBName;
  private String                JTabelle;
  private String                KDBName;
  private String                KTabelle; 
  /**
   * Working parameter table; the args constructor replaces it with the result of
   * pruefenUndSpeichernParameter, so later reads see the arguments applied.
   */
  private String[][]            ArgTab;  
  /**
   * Copy taken in the constructors before any argument is applied; handed to runVorlauf and to
   * getParameterBeschreibung.
   */
  private final String[][]      ArgTabDefault;
  /**
   * Fixed text, exposed only through getStand.
   */
  private final String          Stand="20.7.2009 18:41:12";
  /**
   * Final and false, so isSetzenWerteInGUInachRun always returns false.
   */
  private final boolean         SetzenWerteInGUInachRun=false;

  
//+----------------------------------------------------------------------------+
//! main ----------------------------------------------------------------------+
  public static void main(String[] args)
  {
    // The args constructor applies the arguments to ArgTab but does not load the fields, which
    // stay null until setWerteAusArgTab runs below.
    TestRegDB       n=new TestRegDB(args);    
    FProt           fprot=FProt.instance();
    FParam          fpara=FParam.instance();
    // Start time in milliseconds; stays 0 when time display is off and is read only under the same
    // isZeigeZeit check at the end.
    double          zi=0;

    // Nothing is processed when runVorlauf returns false; it receives the working table, the
    // default copy and the help text read from the .bes resource.
    if (fpara.runVorlauf(n.ArgTab,n.ArgTabDefault,n.getHilfeText()))
      try
      {
        // Loads all fields from ArgTab; run relies on this, because the args constructor leaves
        // the fields unset.
        n.setWerteAusArgTab();  
  
        if (fpara.isZeigeZeit())
        {
          fprot.prot("Start Verarbeitung "+n.getClass().getSimpleName()+": "+Futi.getZeit());
  
          // Milliseconds since the epoch, widened to double so the difference below can be divided
          // into fractional seconds.
          zi=new Date().getTime();  
        }
  
        // Any exception thrown by run lands in the catch block below, so the end-of-processing
        // line is then not written.
        n.run(); 

      if (fpara.isZeigeZeit())
      {
      // Elapsed time in milliseconds, measured with the same clock as zi.
      double zz=new Date().getTime()-zi;
      // Converts to seconds, e.g. 1234 ms becomes 1.234.
      zz/=1000.0; 
      // Uses the default locale, so the decimal separator in the log follows it (a comma in a
      // German locale).
      NumberFormat nf=NumberFormat.getInstance();

      // Minimum and maximum of 2 fix the output to two decimals: 1.234 prints as 1.23 and 2.0 as
      // 2.00 (with a point as separator).
      nf.setMaximumFractionDigits(2);
      nf.setMinimumFractionDigits(2);

      fprot.prot("Ende  Verarbeitung "+n.getClass().getSimpleName()+": "+Futi.getZeit()+", "+nf.format(zz)+" Sek.");
      }
      }
      catch (Exception e)
      {
      // Reached on a failure in loading the fields, in run or in logging; the class name goes to
      // stderr, then the stack trace, and main returns normally.
      System.err.println("Fehler in "+n.getClass().toString());
      e.printStackTrace();
      }
    }
//! ---------------------------------------------------------------------------+
//+----------------------------------------------------------------------------+
//! Konstruktoren -------------------------------------------------------------+
public TestRegDB() 
{
  // Table name comes from the runtime class, e.g. "TestRegDB" when this class itself is
  // instantiated.
  String[][] Tab=FParam.readParameter(this.getClass().getSimpleName());

  // The table is handed to the FParam singleton, and whatever setArgTab returns becomes the
  // working table.
  this.ArgTab=FParam.instance().setArgTab(Tab);
  // Here the default copy is taken from the table as read, not from the value setArgTab returned.
  this.ArgTabDefault=FParam.copyArgTab(Tab);

  // Unlike the args constructor, this one loads the fields at once, so an instance built this way
  // is usable without going through main.
  this.setWerteAusArgTab();
}

/**
 * Entry used by main: reads and registers the table like the no-argument constructor, then applies
 * the command-line arguments.
 */
public TestRegDB(String[] args)
{
  String[][] Tab=FParam.readParameter(this.getClass().getSimpleName());
  
  this.ArgTab=FParam.instance().setArgTab(Tab);
  // Copy is taken from the registered table before the arguments are applied, so ArgTabDefault
  // keeps the pre-argument values.
  this.ArgTabDefault=FParam.copyArgTab(ArgTab);
  
  // Arguments are checked and stored into the table; fields are not loaded here, main does that
  // after runVorlauf.
  this.ArgTab=FParam.pruefenUndSpeichernParameter(args,ArgTab);
}
//! ---------------------------------------------------------------------------+
//+----------------------------------------------------------------------------+
//! GetterSetter --------------------------------------------------------------+
public       String            getADBName()                          { return ADBName; }  
/**
 * Getters return the field as last set; after the args constructor alone they return null until a
 * setter or setWerteAusArgTab has run.
 */
public       String            getAFelder()                          { return AFelder; }   
public       String            getATabelle()                         { return ATabelle; }
public       String            getBDBName()                          { return BDBName; }  
public       String            getBFelder()                          { return BFelder; }   
public       String            getBTabelle()                         { return BTabelle; }
public       String            getCDBName()                          { return CDBName; }  
public       String            getCTabelle1()                        { return CTabelle1; }   
public       String            getCTabelle2()                        { return CTabelle2; }
public       String            getDDBName()                          { return DDBName; }
public       String            getEDBName()                          { return EDBName; }
public       String            getFDBName()                          { return FDBName; }
public       String            getFTabelle()                         { return FTabelle; }
public       String            getGDBName()                          { return GDBName; }
public       String            getGTabelle()                         { return GTabelle; }
public       String            getHDBName()                          { return HDBName; }
public       String            getHTabelle()                         { return HTabelle; }
public       String            getIDBName()                          { return IDBName; }
public       String            getITabelle()                         { return ITabelle; }
public       String            getJDBName()                          { return JDBName; }
public       String            getJTabelle()                         { return JTabelle; }
public       String            getKDBName()                          { return KDBName; }
public       String            getKTabelle()                         { return KTabelle; }
/**
 * Delegates to FParam with the working table, so the lookup sees values set by arguments.
 */
public       String            getDefault(String s, String d)        { return FParam.getDefault(s,d,this.ArgTab); }
public       String            getStand()                            { return Stand; }

/**
 * Resource name is the simple class name plus ".bes", e.g. "TestRegDB.bes"; the lines read are
 * passed to runVorlauf as help text.
 */
public       String[]          getHilfeText() 
                               { return Futi.readResource(this.getClass().getSimpleName()+".bes"); }

  public String[] getParameterBeschreibung()
{
 // Works on the default copy rather than ArgTab, with the flag true and an empty string as further
 // arguments.
 return FParam.getParameterBeschreibung(this.ArgTabDefault,true,"");
}

public       boolean           isSetzenWerteInGUInachRun()           { return SetzenWerteInGUInachRun; }
/**
 * Each no-argument setter reads its key from ArgTab; each one-argument setter passes the given
 * value with the same key through checkStringParameter and stores the returned value rather than
 * the argument itself.
 */
public       void              setADBName()                          { this.ADBName   =FParam.getStringParameter("ADBName",   this.ArgTab); }
public       void              setADBName(String o)                  { this.ADBName   =FParam.instance().checkStringParameter("ADBName",   o,this.ArgTab); }  
public       void              setAFelder()                          { this.AFelder   =FParam.getStringParameter("AFelder",   this.ArgTab); }
public       void              setAFelder(String o)                  { this.AFelder   =FParam.instance().checkStringParameter("AFelder",   o,this.ArgTab); }  
public       void              setATabelle()                         { this.ATabelle  =FParam.getStringParameter("ATabelle",  this.ArgTab); }
public       void              setATabelle(String o)                 { this.ATabelle  =FParam.instance().checkStringParameter("ATabelle",  o,this.ArgTab); }
public       void              setBDBName()                          { this.BDBName   =FParam.getStringParameter("BDBName",   this.ArgTab); }
public       void              setBDBName(String o)                  { this.BDBName   =FParam.instance().checkStringParameter("BDBName",   o,this.ArgTab); }  
public       void              setBFelder()                          { this.BFelder   =FParam.getStringParameter("BFelder",   this.ArgTab); }
public       void              setBFelder(String o)                  { this.BFelder   =FParam.instance().checkStringParameter("BFelder",   o,this.ArgTab); }  
public       void              setBTabelle()                         { this.BTabelle  =FParam.getStringParameter("BTabelle",  this.ArgTab); }
public       void              setBTabelle(String o)                 { this.BTabelle  =FParam.instance().checkStringParameter("BTabelle",  o,this.ArgTab); }
public       void              setCDBName()                          { this.CDBName   =FParam.getStringParameter("CDBName",   this.ArgTab); }
public       void              setCDBName(String o)                  { this.CDBName   =FParam.instance().checkStringParameter("CDBName",   o,this.ArgTab); }  
public       void              setCTabelle1()                        { this.CTabelle1 =FParam.getStringParameter("CTabelle1", this.ArgTab); }
public       void              setCTabelle1(String o)                { this.CTabelle1 =FParam.instance().checkStringParameter("CTabelle1", o,this.ArgTab); }
public       void              setCTabelle2()                        { this.CTabelle2 =FParam.getStringParameter("CTabelle2", this.ArgTab); }
public       void              setCTabelle2(String o)                { this.CTabelle2 =FParam.instance().checkStringParameter("CTabelle2", o,this.ArgTab); }
/**
 * Keys must stay identical to the field names used in the parameter table; padding inside the call
 * does not matter.
 */
public       void              setDDBName()                          { this.DDBName   =FParam.getStringParameter("DDBName",  this.ArgTab); }
public       void              setDDBName(String o)                  { this.DDBName   =FParam.instance().checkStringParameter("DDBName",  o,this.ArgTab); }
public       void              setEDBName()                          { this.EDBName   =FParam.getStringParameter("EDBName",  this.ArgTab); }
public       void              setEDBName(String o)                  { this.EDBName   =FParam.instance().checkStringParameter("EDBName",  o,this.ArgTab); }
public       void              setFDBName()                          { this.FDBName   =FParam.getStringParameter("FDBName",  this.ArgTab); }
public       void              setFDBName(String o)                  { this.FDBName   =FParam.instance().checkStringParameter("FDBName",  o,this.ArgTab); }
public       void              setFTabelle()                         { this.FTabelle  =FParam.getStringParameter("FTabelle", this.ArgTab); }
public       void              setFTabelle(String o)                 { this.FTabelle  =FParam.instance().checkStringParameter("FTabelle", o,this.ArgTab); }
public       void              setGDBName()                          { this.GDBName   =FParam.getStringParameter("GDBName",  this.ArgTab); }
public       void              setGDBName(String o)                  { this.GDBName   =FParam.instance().checkStringParameter("GDBName",  o,this.ArgTab); }
public       void              setGTabelle()                         { this.GTabelle  =FParam.getStringParameter("GTabelle", this.ArgTab); }
public       void              setGTabelle(String o)                 { this.GTabelle  =FParam.instance().checkStringParameter("GTabelle", o,this.ArgTab); }
public       void              setHDBName()                          { this.HDBName   =FParam.getStringParameter("HDBName",  this.ArgTab); }
public       void              setHDBName(String o)                  { this.HDBName   =FParam.instance().checkStringParameter("HDBName",  o,this.ArgTab); }
public       void              setHTabelle()                         { this.HTabelle  =FParam.getStringParameter("HTabelle", this.ArgTab); }
public       void              setHTabelle(String o)                 { this.HTabelle  =FParam.instance().checkStringParameter("HTabelle", o,this.ArgTab); }
public       void              setIDBName()                          { this.IDBName   =FParam.getStringParameter("IDBName",  this.ArgTab); }
public       void              setIDBName(String o)                  { this.IDBName   =FParam.instance().checkStringParameter("IDBName",  o,this.ArgTab); }
public       void              setITabelle()                         { this.ITabelle  =FParam.getStringParameter("ITabelle", this.ArgTab); }
public       void              setITabelle(String o)                 { this.ITabelle  =FParam.instance().checkStringParameter("ITabelle", o,this.ArgTab); }
public       void              setJDBName()                          { this.JDBName   =FParam.getStringParameter("JDBName",  this.ArgTab); }
public       void              setJDBName(String o)                  { this.JDBName   =FParam.instance().checkStringParameter("JDBName",  o,this.ArgTab); }
public       void              setJTabelle()                         { this.JTabelle  =FParam.getStringParameter("JTabelle", this.ArgTab); }
public       void              setJTabelle(String o)                 { this.JTabelle  =FParam.instance().checkStringParameter("JTabelle", o,this.ArgTab); }
public       void              setKDBName()                          { this.KDBName   =FParam.getStringParameter("KDBName",   this.ArgTab); }
public       void              setKDBName(String o)                  { this.KDBName   =FParam.instance().checkStringParameter("KDBName",   o,this.ArgTab); }
public       void              setKTabelle()                         { this.KTabelle  =FParam.getStringParameter("KTabelle",  this.ArgTab); }
public       void              setKTabelle(String o)                 { this.KTabelle  =FParam.instance().checkStringParameter("KTabelle",  o,this.ArgTab); }
/**
 * Calls the 23 no-argument setters, one per field; a field added to the class needs its call here
 * as well, otherwise main never loads it from ArgTab.
 */
public       void              setWerteAusArgTab()                    
{
      // Order follows the groups A to K, and within a group database name, table(s), then fields;
      // each call reads ArgTab independently, so the order has no effect on the result.
      setADBName();
      setATabelle();
      setAFelder();
      setBDBName();
      setBTabelle();
      setBFelder();
      setCDBName();
      setCTabelle1();
      setCTabelle2();
      setDDBName();
      setEDBName();
      setFDBName();
      setFTabelle();
      setGDBName();
      setGTabelle();
      setHDBName();
      setHTabelle();
      setIDBName();
      setITabelle();
      setJDBName();
      setJTabelle();
      setKDBName();
      // Last of the group setters; nothing after it depends on the fields being loaded in any
      // particular sequence.
      setKTabelle();
}

//! ---------------------------------------------------------------------------+

  //+--------------------------------------------------------------------------+
  //! run                                                                      +
public void run()
{
}  
//! ---------------------------------------------------------------------------+

  //+--------------------------------------------------------------------------+
  //! zeigenParameter                                                          +
public void zeigenParameter()
{
  // Namen mit Leerzeichen auf 74 Zeichen aufgefuellt, damit die Doppelpunkte untereinander stehen
FProt fprot=FProt.instance();

  // 7 characters of name plus 67 spaces give 74 characters before the colon; the blank literal
  // must be at least 67 long, or substring throws StringIndexOutOfBoundsException.
  fprot.prot("ADBName"  +(  "                                                                                          ").substring(0  ,67)+":"+(this.getADBName()       ));
  // 8 characters plus 66 spaces again make 74, so the colons line up with the row above.
  fprot.prot("ATabelle" +(  "                                                                                          ").substring(0  ,66)+":"+(this.getATabelle()      ));
  // This label is already 74 characters long, so it is written without padding and its colon still
  // lines up.
  fprot.prot("AFeld(er), durch Komma getrennt anzugeben, es werden nur String extrahiert"+":"+(this.getAFelder()      ));
  fprot.prot("BDBName"  +(  "                                                                                          ").substring(0  ,67)+":"+(this.getBDBName()       ));
  fprot.prot("BTabelle" +(  "                                                                                          ").substring(0  ,66)+":"+(this.getBTabelle()      ));
  fprot.prot("BFeld(er), durch Komma getrennt anzugeben, es werden nur String extrahiert"+":"+(this.getBFelder()      ));
  fprot.prot("CDBName"  +(  "                                                                                          ").substring(0  ,67)+":"+(this.getCDBName()       ));
  // 9 characters plus 65 spaces give 74; the numbered table names need one space less than the
  // other table names.
  fprot.prot("CTabelle1"+(  "                                                                                          ").substring(0  ,65)+":"+(this.getCTabelle1()     ));
  fprot.prot("CTabelle2"+(  "                                                                                          ").substring(0  ,65)+":"+(this.getCTabelle2()     ));
  fprot.prot("DDBName"  +(  "                                                                                          ").substring(0  ,67)+":"+(this.getDDBName()       ));
  fprot.prot("EDBName"  +(  "                                                                                          ").substring(0  ,67)+":"+(this.getEDBName()       ));
  fprot.prot("FDBName"  +(  "                                                                                          ").substring(0  ,67)+":"+(this.getFDBName()       ));
  fprot.prot("FTabelle" +(  "                                                                                          ").substring(0  ,66)+":"+(this.getFTabelle()      ));
  fprot.prot("GDBName"  +(  "                                                                                          ").substring(0  ,67)+":"+(this.getGDBName()       ));
  fprot.prot("GTabelle" +(  "                                                                                          ").substring(0  ,66)+":"+(this.getGTabelle()      ));
  fprot.prot("HDBName"  +(  "                                                                                          ").substring(0  ,67)+":"+(this.getHDBName()       ));
  fprot.prot("HTabelle" +(  "                                                                                          ").substring(0  ,66)+":"+(this.getHTabelle()      ));
  fprot.prot("IDBName"  +(  "                                                                                          ").substring(0  ,67)+":"+(this.getIDBName()       ));
  fprot.prot("ITabelle" +(  "                                                                                          ").substring(0  ,66)+":"+(this.getITabelle()      ));
  fprot.prot("JDBName"  +(  "                                                                                          ").substring(0  ,67)+":"+(this.getJDBName()       ));
  fprot.prot("JTabelle" +(  "                                                                                          ").substring(0  ,66)+":"+(this.getJTabelle()      ));
  fprot.prot("KDBName"  +(  "                                                                                          ").substring(0  ,67)+":"+(this.getKDBName()       ));
  // A null field is printed as the text "null" by string concatenation; a new parameter needs its
  // own padded row here to appear in the listing.
  fprot.prot("KTabelle" +(  "                                                                                          ").substring(0  ,66)+":"+(this.getKTabelle()      ));
 }
//! ---------------------------------------------------------------------------+
}
//! ---

/*
 * Runs a batch of SQL commands against one named database: the single command from the Befehl
 * parameter plus the lines of an optional command file. Parameters come from a profile table
 * merged with command-line arguments in the constructor. setWerteAusArgTab copies them into
 * fields, and main then calls run, optionally timing it. run sends every non-empty command through
 * one shared Statement, treating those starting with "SELECT " as queries and all others as
 * updates. Query results go either to an output file, when Ausgabe is set, or to FProt.prot.
 */
package de.dorrira.jfi;

import de.dorrira.jfi.Uti.FDB;
import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;

import java.sql.Statement;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;

public class SQLBatch {
	
    /**
     * Working parameter table read by every setter without arguments; the String[] constructor
     * replaces it with the version checked against the command-line arguments.
     */
    private String                    [] [] ArgTab;
    /**
     * Kept for runVorlauf and getParameterBeschreibung. The no-argument constructor copies the
     * profile table, while the String[] constructor copies the merged table before any arguments
     * are applied.
     */
    private final String              [] [] ArgTabDefault ;
    // Felder und Methoden, die noch in die *.bes-Datei aufgenommen werden muessen:
    private final boolean SetzenWerteInGUInachRun  = false;

    // Vektoren und Variable der eigentlichen Klasse:
    	
	// Klassenname und Script-Name muessen gleich sein!
	private        String  		Befehl;
	private        String		Datei;
	private        String     	DBName;
	private        String		Ausgabe;
	private        boolean		OhneFeldtypen;		
	private        boolean		ShortForm;		

    private final String              Stand = "2.1.2010"; 
    public        String     getStand() { return(Stand); };

    
    // Konstruktor mit keinem und einem String-Argument MUSS in fast jeder Klasse vorhanden sein
    public SQLBatch() // Konstruktor 1 ohne String-Arguments
    {
	   	String GlobalArgTab [][] = FParam.readParameter(this.getClass().getSimpleName());
	   	ArgTab = FParam.instance().setArgTab( GlobalArgTab ); // hier muessen Argumentetabelle und Profilparameter gemischt werden
	   	ArgTabDefault = FParam.copyArgTab(GlobalArgTab);
	 	setWerteAusArgTab();
    }	       
    /**
     * Leaves all fields at their Java defaults (null, false); setWerteAusArgTab has to run before
     * run or any getter, as main does.
     */
    public SQLBatch( String ArgTab [] ) // Konstruktor 2 mit String-Argument 
    {
	   	String GlobalArgTab [][] = FParam.readParameter(this.getClass().getSimpleName());
	   	this.ArgTab = FParam.instance().setArgTab( GlobalArgTab ); // hier muessen Argumentetabelle und Profilparameter gemischt werden
	   	ArgTabDefault = FParam.copyArgTab(this.ArgTab);
	   	// Applies the command-line arguments last, so they override profile values; ArgTabDefault
	   	// was copied before this step and does not contain them.
	   	this.ArgTab = FParam.pruefenUndSpeichernParameter(ArgTab, this.ArgTab) ;
    }

    // Normale Methoden der Klasse
    public String[] getHilfeText()           { return(Futi.readResource(this.getClass().getSimpleName()+".bes")) ;      } // Resourcendatei mit Hilfetext fuer Argument-List
    public String[] getParameterBeschreibung() { return FParam.getParameterBeschreibung(ArgTabDefault, true, "") ;           } // Resourcendatei mit kompletter Parameterbeschreibung fuer Profilenutzung (einschl. Gruppen- und Klammer-Info). Wird nur benoetigt, wenn Parameter global genutzt werden
    public String getDefault(String Parametername, String wasticken) { return FParam.getDefault(Parametername, wasticken, ArgTab); } // evtl. Default-Wert (als Java-code)  zurueckgeben
	
	// getter/setter fuer alle privaten Felder erzeugen (ohne Default-Werte = null)
 	// getter
	public        String     getBefehl    () { return(Befehl    ); };
 	public        String     getDatei    () { return(Datei    ); };
	public        String     getDBName    () { return(DBName    ); };
 	public        String     getAusgabe    () { return(Ausgabe    ); };
	public        boolean    isOhneFeldtypen    () { return(OhneFeldtypen    ); };
	public        boolean    isShortForm    () { return(ShortForm    ); };
	/**
	 * Always false, since the field is a final constant.
	 */
	public        boolean    isSetzenWerteInGUInachRun() { return(SetzenWerteInGUInachRun); }

	// setter mit Default-Werte-Abfrage
	public        void       setBefehl    () { Befehl    = FParam.getStringParameter("Befehl"    , ArgTab); };
	public        void       setDatei    () { Datei    = FParam.getStringParameter("Datei"    , ArgTab); };
	public        void       setDBName    () { DBName    = FParam.getStringParameter("DBName"    , ArgTab); };
	public        void       setAusgabe    () { Ausgabe    = FParam.getStringParameter("Ausgabe"    , ArgTab); };
	public        void       setOhneFeldtypen    () { OhneFeldtypen    = FParam.getBooleanParameter("OhneFeldtypen"    , ArgTab); };
	public        void       setShortForm    () { ShortForm    = FParam.getBooleanParameter("ShortForm"    , ArgTab); };
	// fuer Dialoge (ohne Default-Werte-Abfrage)
	public        void       setBefehl    (String xBefehl) { FParam FPinstance    = FParam.instance(); Befehl    = FParam.checkStringParameter("Befehl"    , xBefehl, ArgTab); };
	public        void       setDatei    (String xDatei) { FParam FPinstance    = FParam.instance(); Datei    = FParam.checkStringParameter("Datei"    , xDatei, ArgTab); };
	public        void       setDBName    (String xDBName) { FParam FPinstance    = FParam.instance(); DBName    = FParam.checkStringParameter("DBName"    , xDBName, ArgTab); };
	public        void       setAusgabe    (String xAusgabe) { FParam FPinstance    = FParam.instance(); Ausgabe    = FParam.checkStringParameter("Ausgabe"    , xAusgabe, ArgTab); };
	public        void       setOhneFeldtypen    (boolean xOhneFeldtypen) {  OhneFeldtypen    = xOhneFeldtypen; };
	public        void       setShortForm    (boolean xShortForm) {  ShortForm    = xShortForm; };

	// Werte aus einer vorher gesetzten ArgTab setzen
	public void setWerteAusArgTab()
{
  	// Must run after ArgTab holds its final merged contents; main calls it after runVorlauf, so
  	// the fields reflect that state.
  	setDBName();
    setBefehl();
    setDatei();
    setAusgabe();
    setOhneFeldtypen();
    setShortForm();
}    
    	/*** 
    		 Parameter anzeigen
    		 Diese interne Methode zeigt aktuelle Werte der Parameter an.
    		 Sie dient Testzwecken und ist keine der NB-Methoden
    		 ***/
	public void zeigenParameter()
	{
    	FProt FPinstance = FProt.instance();
    	FPinstance.prot( "DBName                                         :" + getDBName            () ); 
    	FPinstance.prot( "SQL-Befehl                                     :" + getBefehl            () ); 
    	FPinstance.prot( "Eingabedatei                                   :" + getDatei            () ); 
    	FPinstance.prot( "Ausgabedatei                                   :" + getAusgabe            () );
    	FPinstance.prot( "Ohne Feldtypen                                 :" + isOhneFeldtypen    () );
    	FPinstance.prot( "Kurzform: bei Select nur Ergebnisdaten ausgeben:" + isShortForm    () );
	}

    public static void main(String args[])
    {
	    SQLBatch SQLBatchX = new SQLBatch(args); 
		FProt FPinstance = FProt.instance();
		FParam FParamInstance = FParam.instance();
	
		double start = 0; 
	   // Processing only starts when runVorlauf returns true for the argument table, its default
	   // copy and the help text.
	   if (FParamInstance.runVorlauf (SQLBatchX.ArgTab, SQLBatchX.ArgTabDefault, SQLBatchX.getHilfeText() ) )
	   {
		   
		  try  // fast die ganze main ausfuehren in try-catch
		   { 
			 // Loads the fields from ArgTab here, because the String[] constructor does not.
			 SQLBatchX.setWerteAusArgTab();
			 if( FParamInstance.isZeigeZeit() )
			 {
		   	   FPinstance.prot("Start Verarbeitung " + SQLBatchX.getClass().getSimpleName()  + ": " + Futi.getZeit());
		   	   start = (new Date()).getTime();
			 }		   

			 SQLBatchX.run();
			 
		     if (FParamInstance.isZeigeZeit() )
		     {
		   	   double ende = (new Date()).getTime();
		   	   NumberFormat nf = NumberFormat.getInstance();
			   nf.setMaximumFractionDigits(2);
			   nf.setMinimumFractionDigits(2);
		   	   // Elapsed seconds with exactly two decimals in the default locale, e.g. 1234 ms
		   	   // becomes 1.23, or 1,23 under a German locale.
		   	   FPinstance.prot("Ende  Verarbeitung " + SQLBatchX.getClass().getSimpleName()  + ": " + Futi.getZeit() +  ", " + nf.format((ende - start)/1000.) + " Sek." );
		     }		   
		   } catch( Exception e )
		   {
		    // Any exception from setWerteAusArgTab or run ends here: the class name and stack
		    // trace go to standard error, and main returns normally.
		    System.err.println("Fehler in " + SQLBatchX.getClass().toString());
		    e.printStackTrace();
		   } 
	   }
    }
    
	public  void run()
	{
		  FProt FPinstance = FProt.instance(); 
		  FDB FPDBinstance = FDB.instance();
		  
		  // Starts with the Befehl command at index 0; lines from the command file are joined with
		  // it below.
		  String [] Befehle = {getBefehl()}; ;
		  ArrayList<String> ausgabe = new ArrayList<String>();
		  
		  // The header line is only added when ShortForm is off; with ShortForm the output file
		  // holds only result rows.
		  if (!isShortForm()) ausgabe.add("Ausgabe SQL-Batch");
		  // An empty Datei means no command file is read.
		  if (getDatei().length() > 0 ) {
			  FFile bef = new FFile(getDatei());
			  Befehle = FString.verbindenStringArray(Befehle, bef.inhaltToStringArray());
		  };
		  FPinstance.prot("DBName:"+getDBName()+", Befehl:"+getBefehl()+", Datei mit Befehlen:"+getDatei(), 2);
		  FPinstance.prot(Befehle, 2);
		  // One Statement serves every command in order and is closed after the loop.
		  Statement DBStatement = FPDBinstance.createDBStatement(getDBName());
		  
		  // i+1 in the output is the position in Befehle, counting skipped empty entries, so the
		  // command numbers can have gaps.
		  for(int i=0; i < Befehle.length;i++) {
			  if (Befehle[i].length()>0) {
				  // Only an exact prefix "SELECT " after upper-casing counts as a query: "select *
				  // from t" qualifies, while " SELECT x" with a leading blank, or a tab after
				  // SELECT, goes to executeUpdate instead.
				  if (Befehle[i].toUpperCase().startsWith("SELECT ")) {
					  if (getAusgabe().length()>0){
						  if (!isShortForm()) ausgabe.add("Befehl Nr. "+(i+1) +" : " + Befehle[i]);
						  // Result rows are converted to strings and appended in order after the
						  // command's own header line.
						  String [] ergebnis = FPDBinstance.resultSet2StringArray( FPDBinstance.executeQuery(DBStatement,Befehle[i],true,0));
						  for (String Ergebnis: ergebnis) ausgabe.add(Ergebnis);
					  } else {
						  // Without an output file the rows go to FProt.prot instead of being
						  // collected.
						  FPinstance.prot( FPDBinstance.resultSet2StringArray( FPDBinstance.executeQuery(DBStatement,Befehle[i],true,0)));
					  }
				  } else FPDBinstance.executeUpdate(DBStatement,Befehle[i],true,0);
			  }
		  }
		  // The collected list is written once at the end, so nothing reaches the file if an
		  // earlier command throws.
		  if (getAusgabe().length()>0) {
			  FFile dat = new FFile(getAusgabe());
			  dat.StringArrayListToInhalt(ausgabe);
		  }
		  FPDBinstance.closeDBStatement(DBStatement);
	}
}

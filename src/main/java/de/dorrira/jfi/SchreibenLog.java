/*
 * Writes one timestamped text line to a file as a log entry. Parameters come from a profile table
 * merged with command-line arguments; setWerteAusArgTab copies them into fields and main then
 * calls run, optionally timing it. run joins timestamp and Text with a separator, in the order set
 * by Swap. It then either replaces the file content (Overwrite), or reads the existing lines and
 * writes them back with the new line placed first (Prepend) or last.
 */
package de.dorrira.jfi;

import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;

import java.text.NumberFormat;
import java.util.Date;

public class SchreibenLog {
	
    /**
     * Read by every setter without arguments; the String[] constructor replaces it with the table
     * after the command-line arguments are checked and stored.
     */
    private                  String [] [] ArgTab;
    /**
     * Kept for runVorlauf and getParameterBeschreibung; the String[] constructor copies the merged
     * table before arguments are applied, the other constructor copies the profile table.
     */
    private final            String [] [] ArgTabDefault ;
    // Felder und Methoden, die noch in die *.bes-Datei aufgenommen werden muessen:
    private final boolean SetzenWerteInGUInachRun  = false;

    // Vektoren und Variable der eigentlichen Klasse:
    	
	// Klassenname und Script-Name muessen gleich sein!
	private        String  		Datei;
	private        String		Text;
	private        String    	Trennzeichen;
	private        boolean		Swap;
	private        boolean		Overwrite;
	private        boolean		Prepend;
	

    private final String              Stand = "20.12.2007"; 
    public        String     getStand() { return(Stand); };

    
    // Konstruktor mit keinem und einem String-Argument MUSS in fast jeder Klasse vorhanden sein
    public SchreibenLog() // Konstruktor 1 ohne String-Arguments
    {
	   	String GlobalArgTab [][] = FParam.readParameter(this.getClass().getSimpleName());
	   	ArgTab = FParam.instance().setArgTab( GlobalArgTab ); // hier muessen Argumentetabelle und Profilparameter gemischt werden
	   	ArgTabDefault = FParam.copyArgTab(GlobalArgTab);
	 	setWerteAusArgTab();
    }	       
    /**
     * Fields stay null or false here until setWerteAusArgTab runs, which main does after
     * runVorlauf.
     */
    public SchreibenLog( String ArgTab [] ) // Konstruktor 2 mit String-Argument 
    {
	   	String GlobalArgTab [][] = FParam.readParameter(this.getClass().getSimpleName());
	   	this.ArgTab = FParam.instance().setArgTab( GlobalArgTab ); // hier muessen Argumentetabelle und Profilparameter gemischt werden
	   	ArgTabDefault = FParam.copyArgTab(this.ArgTab);
	   	this.ArgTab = FParam.pruefenUndSpeichernParameter(ArgTab, this.ArgTab) ;
    }

    // Normale Methoden der Klasse
    public String[] getHilfeText()           { return(Futi.readResource(this.getClass().getSimpleName()+".bes")) ;      } // Resourcendatei mit Hilfetext fuer Argument-List
    public String[] getParameterBeschreibung() { return FParam.getParameterBeschreibung(ArgTabDefault, true, "") ;           } // Resourcendatei mit kompletter Parameterbeschreibung fuer Profilenutzung (einschl. Gruppen- und Klammer-Info). Wird nur benoetigt, wenn Parameter global genutzt werden
    public String getDefault(String Parametername, String wasticken) { return FParam.getDefault(Parametername, wasticken, ArgTab); } // evtl. Default-Wert (als Java-code)  zurueckgeben
	
	// getter/setter fuer alle privaten Felder erzeugen (ohne Default-Werte = null)
 	// getter
	public        String     getDatei    () { return(Datei    ); };
 	public        String     getText    () { return(Text    ); };
 	public        String     getTrennzeichen    () { return(Trennzeichen    ); };
	public        boolean    isSwap    () { return(Swap    ); };
	public        boolean    isOverwrite    () { return(Overwrite    ); };
	public        boolean    isPrepend    () { return(Prepend    ); };
	/**
	 * Always false, since the field is a final constant.
	 */
	public        boolean    isSetzenWerteInGUInachRun() { return(SetzenWerteInGUInachRun); }

	// setter mit Default-Werte-Abfrage
 	public        void       setDatei    () { Datei    = FParam.getStringParameter("Datei"    , ArgTab); };
 	public        void       setText    () { Text    = FParam.getStringParameter("Text"    , ArgTab); };
 	public        void       setTrennzeichen    () { Trennzeichen    = FParam.getStringParameter("Trennzeichen"    , ArgTab); };
	public        void       setSwap    () { Swap    = FParam.getBooleanParameter("Swap"    , ArgTab); };
	public        void       setOverwrite    () { Overwrite    = FParam.getBooleanParameter("Overwrite"    , ArgTab); };
	public        void       setPrepend    () { Prepend    = FParam.getBooleanParameter("Prepend"    , ArgTab); };
	// fuer Dialoge (ohne Default-Werte-Abfrage)
	public        void       setDatei    (String xDatei) { FParam FPinstance    = FParam.instance(); Datei    = FParam.checkStringParameter("Datei"    , xDatei, ArgTab); };
	public        void       setText    (String xText) { FParam FPinstance    = FParam.instance(); Text    = FParam.checkStringParameter("Text"    , xText, ArgTab); };
	/**
	 * Besides the check against ArgTab, the separator also goes through Futi.checkTrennzeichen
	 * with the arguments true and " "; run uses this setter.
	 */
	public        void       setTrennzeichen    (String xTrennzeichen) { Trennzeichen    =
	                                                                                             Futi.checkTrennzeichen(FParam.checkStringParameter("Trennzeichen"    , xTrennzeichen, ArgTab), true, " "); };
	/**
	 * Boolean setters store their argument without any check.
	 */
	public        void       setSwap    (boolean xSwap) {  Swap    = xSwap; };
	public        void       setOverwrite    (boolean xOverwrite) {  Overwrite    = xOverwrite; };
	public        void       setPrepend    (boolean xPrepend) {  Prepend    = xPrepend; };

	// Werte aus einer vorher gesetzten ArgTab setzen
	public void setWerteAusArgTab()
{
	// pruefen: Trennzeichen und Text zusammen
       setDatei();
    setText();
    // Reads the separator without Futi.checkTrennzeichen; run applies that check before the
    // separator is used.
    setTrennzeichen();
 		setSwap();
 		setOverwrite();
 		setPrepend();
}    
    	/*** 
    		 Parameter anzeigen
    		 Diese interne Methode zeigt aktuelle Werte der Parameter an.
    		 Sie dient Testzwecken und ist keine der NB-Methoden
    		 ***/
	public void zeigenParameter()
	{
    	FProt FPinstance = FProt.instance();
    	FPinstance.prot( "Logdatei                          :" + getDatei            () ); 
    	FPinstance.prot( "Text                              :" + getText            () ); 
    	FPinstance.prot( "Trennzeichen (Separator)          :" + getTrennzeichen            () ); 
    	FPinstance.prot( "Timestamp und Text vertauschen    :" + isSwap            () );
    	FPinstance.prot( "Datei ueberschreiben              :" + isOverwrite            () );
    	FPinstance.prot( "Am Anfang einfuegen, sonst am Ende:" + isPrepend            () );
	}

    public static void main(String args[])
    {
	    SchreibenLog SchreibenLogX = new SchreibenLog(args); 
		FProt FPinstance = FProt.instance();
		FParam FParamInstance = FParam.instance();
	
		double start = 0; 
	   // Processing only starts when runVorlauf returns true for the argument table, its default
	   // copy and the help text.
	   if (FParamInstance.runVorlauf (SchreibenLogX.ArgTab, SchreibenLogX.ArgTabDefault, SchreibenLogX.getHilfeText() ) )
	   {
		   
		  try  // fast die ganze main ausfuehren in try-catch
		   { 
			 // Loads the fields from ArgTab here, because the String[] constructor does not.
			 SchreibenLogX.setWerteAusArgTab();
			 if( FParamInstance.isZeigeZeit() )
			 {
		   	   FPinstance.prot("Start Verarbeitung " + SchreibenLogX.getClass().getSimpleName()  + ": " + Futi.getZeit());
		   	   start = (new Date()).getTime();
			 }		   

			 SchreibenLogX.run();
			 
		     if (FParamInstance.isZeigeZeit() )
		     {
		   	   double ende = (new Date()).getTime();
		   	   NumberFormat nf = NumberFormat.getInstance();
			   nf.setMaximumFractionDigits(2);
			   nf.setMinimumFractionDigits(2);
		   	   // Elapsed seconds with two decimals in the default locale, e.g. 2500 ms gives 2.50,
		   	   // or 2,50 under a German locale.
		   	   FPinstance.prot("Ende  Verarbeitung " + SchreibenLogX.getClass().getSimpleName()  + ": " + Futi.getZeit() +  ", " + nf.format((ende - start)/1000.) + " Sek." );
		     }		   
		   } catch( Exception e )
		   {
		    // Exceptions from setWerteAusArgTab or run end here; the class name and stack trace go
		    // to standard error.
		    System.err.println("Fehler in " + SchreibenLogX.getClass().toString());
		    e.printStackTrace();
		   } 
	   }
    }
    
	public  void run()
	{
		FProt FPinstance = FProt.instance();
		// The separator passes through the one-argument checkTrennzeichen and then through
		// setTrennzeichen(String), which checks it again against ArgTab and with the
		// three-argument variant.
		setTrennzeichen(Futi.checkTrennzeichen(getTrennzeichen()));
		String ZeileNeu []= new String [1];
		// A one-element array so it can be joined with the file lines. With Text "Backup fertig",
		// separator ";" and timestamp T, Swap off gives "T;Backup fertig" and Swap on gives
		// "Backup fertig;T".
		ZeileNeu[0] = (isSwap()) 	? getText()            +  getTrennzeichen() +  Futi.getZeit()
				                    : Futi.getZeit()        +  getTrennzeichen() +  getText();
		// An empty Datei writes nothing and produces no message.
		if (getDatei().length() > 0 )
		{
			FFile DateiF = new FFile(getDatei());
			// Overwrite takes precedence over Prepend: the file then contains only the new line,
			// and its previous content is not read.
			if (isOverwrite()) {
				DateiF.StringArrayToInhalt(ZeileNeu);
				FPinstance.prot( "String >" + ZeileNeu[0] + "< in Datei >" + getDatei()      + "< geschrieben");
			} else {
				// The whole existing content is read and rewritten, so the work per call grows
				// with the file size.
				String Zeile [] = DateiF.inhaltToStringArray();	
				if (isPrepend()) {
					// The new line goes first, followed by the previous lines.
					DateiF.StringArrayToInhalt(FString.verbindenStringArray(ZeileNeu,Zeile)); 
					FPinstance.prot("String >" + ZeileNeu[0] + "< an Anfang der Datei >" + getDatei()      + "< gestellt");
				} else {
					// The previous lines come first and the new line is added at the end.
					DateiF.StringArrayToInhalt(FString.verbindenStringArray(Zeile,ZeileNeu));
					FPinstance.prot( "An Datei >" + getDatei()      + "< String >" + ZeileNeu[0] + "< angefuegt" );
				}
				// Hands the file content as it was before this entry to FProt.prot, with the extra
				// argument 1.
				FPinstance.prot(Zeile,1);
			}
		}
		;
	}
}

package de.dorrira.jfi;

import de.dorrira.jfi.Uti.FBefehl;
import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.Futi;

import java.text.NumberFormat;
import java.util.Date;

/**
 * Command-line tool that schedules or cancels a system shutdown by running the external shutdown
 * command.
 */
public class Shutdown
{
	
    private final   String [] [] ArgTabDefault ;
    // Felder und Methoden, die noch in die *.bes-Datei aufgenommen werden muessen:
    private final boolean SetzenWerteInGUInachRun  = false;

    // Vektoren und Variable der eigentlichen Klasse:
    	
	// Klassenname und Script-Name muessen gleich sein!
	private	String		ArgTab [][]; 
	private        boolean			Abbruch;
	private        int  		Stunden;
	private        int  		Viertelstunden;
	

    private final String              Stand = "21.9.09"; 
    public        String     getStand() { return(Stand); };

    
    // Konstruktor mit keinem und einem String-Argument MUSS in fast jeder Klasse vorhanden sein
    public Shutdown() // Konstruktor 1 ohne String-Arguments
    {
	   	String GlobalArgTab [][] = FParam.readParameter(this.getClass().getSimpleName());
	   	ArgTab = FParam.instance().setArgTab( GlobalArgTab ); // hier muessen Argumentetabelle und Profilparameter gemischt werden
	   	ArgTabDefault = FParam.copyArgTab(GlobalArgTab);
	 	setWerteAusArgTab();
    }	       
    /**
     * This constructor leaves the fields unset; main fills them via setWerteAusArgTab after
     * runVorlauf.
     */
    public Shutdown( String ArgTab [] ) // Konstruktor 2 mit String-Argument 
    {
	   	String GlobalArgTab [][] = FParam.readParameter(this.getClass().getSimpleName());
	   	this.ArgTab = FParam.instance().setArgTab( GlobalArgTab ); // hier muessen Argumentetabelle und Profilparameter gemischt werden
	   	ArgTabDefault = FParam.copyArgTab(this.ArgTab);
	   	this.ArgTab = FParam.pruefenUndSpeichernParameter(ArgTab, this.ArgTab) ;
    }

    // Normale Methoden der Klasse
    public String[] getHilfeText()           { return(Futi.readResource(this.getClass().getSimpleName()+".bes")) ;      } // Resourcendatei mit Hilfetext fuer Argument-List
    public String[] getParameterBeschreibung() { return FParam.getParameterBeschreibung(ArgTabDefault, true, "") ;           } // Resourcendatei mit kompletter Parameterbeschreibung fuer Profilenutzung (einschl. Gruppen- und Klammer-Info). Wird nur benoetigt, wenn Parameter global genutzt werden
    public String getDefault(String Parametername, String wasticken) { return FParam.getDefault(Parametername, wasticken, this.ArgTab); } // evtl. Default-Wert (als Java-code)  zurueckgeben
    public  boolean    isAbbruch() { return(Abbruch ); }
	public  boolean    isSetzenWerteInGUInachRun() { return(SetzenWerteInGUInachRun); } // nach Run sollen Werte im Panel gesetzt werden
	
	// getter/setter fuer alle privaten Felder erzeugen (ohne Default-Werte = null)
 	// getter
	public        int    getStunden    () {return (Stunden    ); };
	public        int    getViertelstunden    () {return (Viertelstunden    ); };

	// setter mit Default-Werte-Abfrage
	public        void       setAbbruch    () { Abbruch    = FParam.getBooleanParameter("Abbruch"    , ArgTab); };
	public        void       setStunden    () { Stunden    = FParam.getIntParameter("Stunden"    , ArgTab); };
	public        void       setViertelstunden    () { Viertelstunden    = FParam.getIntParameter("Viertelstunden"    , ArgTab); };
	// fuer Dialoge (ohne Default-Werte-Abfrage)
	public        void       setAbbruch    (boolean xAbbruch) {  Abbruch    = xAbbruch; };
	public        void       setStunden    (int xStunden) { FParam FPinstance    = FParam.instance(); Stunden    = FParam.checkIntParameter("Stunden"    , xStunden, ArgTab); };
	public        void       setViertelstunden    (int xViertelstunden) { FParam FPinstance    = FParam.instance(); Viertelstunden    = FParam.checkIntParameter("Viertelstunden"    , xViertelstunden, ArgTab); };
	/**
	 * The String overloads let dialog text fields be checked and converted through the same
	 * parameter table as the int overloads.
	 */
	public        void       setStunden    (String xStunden) { Stunden    = FParam.checkIntParameter("Stunden"    , xStunden, ArgTab); };
	public        void       setViertelstunden    (String xViertelstunden) { Viertelstunden    = FParam.checkIntParameter("Viertelstunden"    , xViertelstunden, ArgTab); };

	// Werte aus einer vorher gesetzten ArgTab setzen
	public void setWerteAusArgTab()
{
  	setStunden();
 	setViertelstunden();
 	// Abbruch is read last, but in run it takes precedence over any delay.
 	setAbbruch();
}    
    	/*** 
    		 Parameter anzeigen
    		 Diese interne Methode zeigt aktuelle Werte der Parameter an.
    		 Sie dient Testzwecken und ist keine der NB-Methoden
    		 ***/
	public void zeigenParameter()
	{
    	FProt FPinstance = FProt.instance();
    	FPinstance.prot( "in Stunden        :" + getStunden            () ); 
    	FPinstance.prot( "in Viertelstunden :" + getViertelstunden            () ); 
    	FPinstance.prot( "Shutdown abbrechen:" + isAbbruch            () ); 
	}
	
    /**
     * Command-line entry point; failures of the external command that end up as exceptions are
     * printed to stderr only.
     */
    public static void main(String args[])
    {
	    Shutdown ShutdownX = new Shutdown(args); 
		FProt FPinstance = FProt.instance();
		FParam FParamInstance = FParam.instance();
	
		double start = 0; 
	   if (FParamInstance.runVorlauf (ShutdownX.ArgTab, ShutdownX.ArgTabDefault, ShutdownX.getHilfeText() ) )
	   {
		   
		  try  // fast die ganze main ausfuehren in try-catch
		   { 
			 ShutdownX.setWerteAusArgTab();
			 if( FParamInstance.isZeigeZeit() )
			 {
		   	   FPinstance.prot("Start Verarbeitung " + ShutdownX.getClass().getSimpleName()  + ": " + Futi.getZeit());
		   	   start = (new Date()).getTime();
			 }		   

			 ShutdownX.run();

		     if (FParamInstance.isZeigeZeit() )
		     {
		   	   double ende = (new Date()).getTime();
		   	   NumberFormat nf = NumberFormat.getInstance();
			   nf.setMaximumFractionDigits(2);
			   nf.setMinimumFractionDigits(2);
		   	   FPinstance.prot("Ende  Verarbeitung " + ShutdownX.getClass().getSimpleName()  + ": " + Futi.getZeit() +  ", " + nf.format((ende - start)/1000.) + " Sek." );
		     }		   
		   } catch( Exception e )
		   {
		    System.err.println("Fehler in " + ShutdownX.getClass().toString());
		    e.printStackTrace();
		   } 
	   }
    }


	public void run()
	{
		FBefehl hilf = FBefehl.instance(); 
		FProt FPinstance = FProt.instance();
		
		// Delay from hours plus quarter hours, for example 1 hour and 2 quarters gives 90 minutes
		// and 5400 seconds.
		int Minuten = getStunden() * 60 + getViertelstunden()*15;
		int Sekunden = Minuten * 60;
		// Cancelling ignores the delay entirely and only passes "-a" to the shutdown command.
		if (isAbbruch()) {
			FPinstance.prot("Shutdown wird abgebrochen");
			hilf.aufrufBefehl("shutdown",new String [ ] {"-a"},0);
		} else {
			// A total of zero or less, including when negative inputs cancel each other out,
			// schedules nothing and only writes a protocol message.
			if (Sekunden >0) {
				FPinstance.prot("Shutdown in "+Minuten+" Minuten");
				// The "-s", "-f" and "-t" options are passed to the shutdown command as given,
				// with the delay in seconds.
				hilf.aufrufBefehl("shutdown",new String [ ] {"-s","-f","-t",""+Sekunden},0);
			} else {
				FPinstance.prot("keine Zeit angegeben");
			}
		}
	}
}

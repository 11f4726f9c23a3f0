package de.dorrira.jfi;

import de.dorrira.jfi.Uti.FDB;
import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class Ablage {

    private final        boolean  SetzenWerteInGUInachRun                           = false;

	public static void main ( String[] args ) {

		Ablage              self              =  new Ablage( args );
		FProt               Prot              =  FProt.instance();
        FParam              Param             =  FParam.instance();
		double              zp                =  0.0;
		
		if( Param.runVorlauf( self.ArgTab, self.ArgTabDefault, self.getHilfeText() ) )    try { // Programmlauf ?

			self.setWerteAusArgTab();

	        if( Param.isZeigeZeit() ) {
	        		Prot.prot( "Start Verarbeitung "
                               + self.getClass().getSimpleName()
	        		             + ": "
	        		             + Futi.getZeit()
	                 );
	      	    	zp         =  new Date().getTime();
	        }

	        self.run();

	        if( Param.isZeigeZeit() ) {
	        		double                zpEnde         =  new Date().getTime();
	        		NumberFormat          Fmt            =  NumberFormat.getInstance();
	        		Fmt.setMaximumFractionDigits( 2 );
	        		Fmt.setMinimumFractionDigits( 2 );
	        		Prot.prot( "Ende  Verarbeitung "
                               + self.getClass().getSimpleName()
                 	                 + ": "
	        		                 + Futi.getZeit()
	        		                 + ", "
				                 + Fmt.format( ( zpEnde - zp ) / 1000.0 )                                // Durchlaufzeit in Sek.
	        		                 + " Sek."
				);
	        }

		} catch( Exception e ) {
			System.err.println( "Fehler in " + self.getClass().toString() );
			e.printStackTrace();
		}

	}

	private String[][]         ArgTab;
	private final  String[][]  ArgTabDefault;
	private final  String      Stand                                    =  "9.10.2009";

	private String             DBName;                         // Datenbankname 
	private String             AblageTabelle;                  // Ablage Tabelle               
	private	String             SchlagwortTabelle;              // Schlagwort Tabelle             
	private String             SchlagwortAusnahmenTabelle;     // Tabelle mit Schlagworten, die nicht gewertet werden
	private boolean            Schlagworte_loeschen; 	       // ja/nein loeschen                       
	
	public Ablage() {
		String[][]    Tab  = FParam.readParameter( getClass().getSimpleName() );                               
		ArgTab             =  FParam.instance().setArgTab( Tab );
		ArgTabDefault      =  FParam.copyArgTab( Tab );
		setWerteAusArgTab(); }
	
    public Ablage( String[] args ) {
    	String[][]    Tab  = FParam.readParameter( getClass().getSimpleName() );                               
	    ArgTab             =  FParam.instance().setArgTab( Tab );
		ArgTabDefault      =  FParam.copyArgTab( ArgTab );
		ArgTab             =  FParam.pruefenUndSpeichernParameter( args, ArgTab );
    }
   	
	public void fillSchlagworte( HashMap<String, Integer> Werte, HashMap<String, Integer> Ausnahmen
                               ) {

		FProt                      Prot                          =  FProt.instance();
		FDB                        DB                            =  FDB.instance();
    	Statement                  DBStatement;
    	String                     Einlage                       =  "";
    	String                     Schlagwort                    =  "";

    	DBStatement                =  FDB.createDBStatement( getDBName() );

	    if( DBStatement != null ) {

	    	if( !isSchlagworte_loeschen() ) {

	    	    ResultSet   rs           =  FDB.executeQuery( DBStatement, "SELECT OrdnerNr, Einlage, Schlagwort FROM " + DB.getName4Query( getSchlagwortTabelle() ) );

	            if( rs != null ) try {
	            	
	       	        while( rs.next() ) {

	                    int  OrdnerNr          =  rs.getInt( "OrdnerNr" );

		        	    Einlage                =  rs.getString( "Einlage" ).trim();
		        	    Schlagwort             =  rs.getString( "Schlagwort" ).trim();

		               	Prot.prot( OrdnerNr + "\t" + Einlage + "\t" + Schlagwort, 2 );
        	       	    Werte.put( OrdnerNr + "\t" + Einlage + "\t" + Schlagwort, new Integer( 1 ) );
	       		}

	            } catch( SQLException SQLe ) { FDB.handleException( SQLe ); }

	    	} else  FDB.executeUpdate( DBStatement, "DELETE * FROM " + DB.getName4Query( getSchlagwortTabelle() ) );

    	    ResultSet   rs           =  FDB.executeQuery( DBStatement, "SELECT Schlagwort FROM " + DB.getName4Query( getSchlagwortAusnahmenTabelle() ) );

            if( rs != null ) try {
            	
       	        while( rs.next() ) {

	        	    Schlagwort         =  rs.getString( "Schlagwort" ).trim();

		            Prot.prot( Schlagwort, 2 );

        	        Ausnahmen.put( Schlagwort, new Integer( 1 ) );
	       		}

            } catch( SQLException SQLe ) { FDB.handleException( SQLe ); }

      	    FDB.closeDBStatement( DBStatement );
	    }

	}

	public String getAblageTabelle() {
		return AblageTabelle; }

	public String getDBName() {
		return DBName; } 

	public String getDefault( String parameter, String typ ) {
		return FParam.getDefault( parameter, typ, ArgTab ); }

	public String[] getHilfeText() {
		return Futi.readResource( getClass().getSimpleName() + ".bes" ); }

	public String[] getParameterBeschreibung() {
		return FParam.getParameterBeschreibung( ArgTabDefault, true, "" ); }

	public String getSchlagwortAusnahmenTabelle() {
		return SchlagwortAusnahmenTabelle; }

	public String getSchlagwortTabelle() {
		return SchlagwortTabelle; } 

	public                      String              getStand()                     { return Stand; }
	public                      boolean             isSchlagworte_loeschen()       { return Schlagworte_loeschen; }
	public                      boolean             isSetzenWerteInGUInachRun()    { return SetzenWerteInGUInachRun; }

	public void run() {

        FProt                      Prot                   =  FProt.instance();
		FDB                        DB                     =  FDB.instance();
        String                     Inhalt                 =  "";
        String                     Einlage                =  "";
        String                     Beschreibung           =  "";
        String                     Schlagwort             =  "";
        HashMap<String, Integer>   Werte                  =  new HashMap<String,Integer>();
        HashMap<String, Integer>   Ausnahmen              =  new HashMap<String,Integer>();
        ArrayList<String>          Array                  =  new ArrayList<String>();

        fillSchlagworte( Werte, Ausnahmen );

    	Statement                  DBStatement;

    	DBStatement                       =  FDB.createDBStatement( getDBName() );

	    if( DBStatement != null ) {

	    	ResultSet   rs           =  FDB.executeQuery( DBStatement, "SELECT Nr, Inhalt, Einlage, Beschreibung FROM " + DB.getName4Query( getAblageTabelle() ) );

            if( rs != null ) {

            try {
	    		
	       	    while( rs.next() ) {

	               	int       OrdnerNr            =  rs.getInt( "Nr" );

	                Inhalt                        =  rs.getString( "Inhalt" );
	                Inhalt                        =  Inhalt == null ? "" : FDB.replaceSonderzeichen( Inhalt.trim() );

	                Einlage                       =  rs.getString( "Einlage" );
	                Einlage                       =  Einlage == null ? "" : Einlage.trim();

	                Beschreibung                  =  rs.getString( "Beschreibung" );
	                Beschreibung                  =  Beschreibung == null ? "" : FDB.replaceSonderzeichen( Beschreibung.trim() );

	                String[]  Teile               =  FString.verbindenStringArray( FString.deleteDoppelte( Inhalt.split( " " ), 2 ), FString.deleteDoppelte( Beschreibung.split( " " ), 2 ) );

                    Prot.prot( Teile, 3 );

	                for( int i = 0; i < Teile.length; i++ ) {

	                	Schlagwort                =  Teile[ i ].trim();

	                	if( Schlagwort.length() > 0 ) {  // leere Teile ueberspringen
                                
	                		Prot.prot( OrdnerNr + " " + Einlage + " " + Schlagwort, 2 );

	        	            if(    Ausnahmen.get( Schlagwort ) == null                          // Schlagwort nicht auf der Liste der uninteressanten Schlagworte ?
	        	            	&& Werte.get( OrdnerNr + "\t" + Einlage + "\t" + Schlagwort ) == null 
	        	            ) {

	     	                        Werte.put( OrdnerNr + "\t" + Einlage + "\t" + Schlagwort, new Integer( 1 ) );  // Schlagwort merken
	     	        	            Prot.prot( OrdnerNr + "\t" + Einlage + "\t" + Schlagwort + " insert", 2 );

	        		                     // Bemerkung:
	                		             // - Apostrophe in Daten duplizieren

	                		             Array.add( "INSERT INTO " + DB.getName4Query( getSchlagwortTabelle() ) +  " (OrdnerNr, Einlage, Schlagwort) VALUES (" + OrdnerNr + ", '" + Einlage.replace( "'", "''" ) + "', '" + Schlagwort.replace( "'", "''" ) + "')" );
	        	            }
	                	}

	                }

	       	    } 

	       	} catch( SQLException SQLe ) { FDB.handleException( SQLe ); }

            if( Array.size() > 0 ) {

                Array.add( "DELETE * FROM " + DB.getName4Query( getSchlagwortTabelle() ) +  " WHERE Schlagwort In (SELECT * FROM " + DB.getName4Query( getSchlagwortAusnahmenTabelle() ) + ")" );  

                for( int i = 0; i < Array.size(); i++ )
                   FDB.executeUpdate( DBStatement, Array.get( i ), true, 2 );

            	Prot.prot( ( Array.size() - 1 ) + " Schlagworte neu eingefuegt" );  
            }
    	    else	    	
            	Prot.prot( "keine Schlagworte neu eingefuegt" );  

            }
              
            FDB.closeDBStatement( DBStatement );
	    }

	}

	public void setAblageTabelle() {
		AblageTabelle = FParam.getStringParameter( "AblageTabelle", ArgTab ); }

	public void setAblageTabelle( String ablageTabelle ) {
		AblageTabelle = FParam.instance().checkStringParameter( "AblageTabelle", ablageTabelle, ArgTab ); }

	public void setDBName() {
		DBName = FParam.getStringParameter( "DBName", ArgTab ); }

	public void setDBName( String dBName) {
		DBName = FParam.instance().checkStringParameter( "DBName", dBName, ArgTab ); }

	public void setSchlagwortAusnahmenTabelle() {
		SchlagwortAusnahmenTabelle = FParam.getStringParameter( "SchlagwortAusnahmenTabelle", ArgTab ); }

	public void setSchlagwortAusnahmenTabelle( String schlagwortAusnahmenTabelle ) {
		SchlagwortAusnahmenTabelle = FParam.checkStringParameter( "SchlagwortAusnahmenTabelle", schlagwortAusnahmenTabelle, ArgTab ); }

	public void setSchlagworte_loeschen() {
		Schlagworte_loeschen = FParam.getBooleanParameter( "Schlagworte_loeschen", ArgTab ); }

	public void setSchlagworte_loeschen( boolean schlagworte_loeschen ) {
		Schlagworte_loeschen = schlagworte_loeschen; }

	public void setSchlagwortTabelle() {
		SchlagwortTabelle = FParam.getStringParameter( "SchlagwortTabelle", ArgTab ); }

	public void setSchlagwortTabelle( String schlagwortTabelle ) {
		SchlagwortTabelle = FParam.instance().checkStringParameter( "SchlagwortTabelle", schlagwortTabelle, ArgTab ); }

	public void setWerteAusArgTab() {
		
		setDBName();
		setAblageTabelle();
		setSchlagwortTabelle();
		setSchlagwortAusnahmenTabelle();
		setSchlagworte_loeschen();
		 
	}

	public void zeigenParameter() {

		FProt  Prot  =  FProt.instance();
		
		Prot.prot( "DBName                                     :" + getDBName() );
		Prot.prot( "Name der Tabelle mit Ablagen               :" + getAblageTabelle() );
		Prot.prot( "Name der Tabelle mit Schlagworten          :" + getSchlagwortTabelle() );
		Prot.prot( "Name der Tabelle unbedeutenden Schlagworten:" + getSchlagwortAusnahmenTabelle() );
		Prot.prot( "Schlagworte loeschen                       :" + isSchlagworte_loeschen() );

	}

}

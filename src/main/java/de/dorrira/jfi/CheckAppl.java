/*
 * Checks a history directory and fills database tables, choosing the work from the one-letter
 * Funktion parameter (H, T, P or B). main builds the object from the command-line arguments. It
 * lets FParam.runVorlauf decide whether to go on, copies the parameter table into the fields with
 * setWerteAusArgTab, and then calls run. For H and T, checkHistorie compares the files in the
 * history path with the history names of the GUI applications. It removes duplicate lines from
 * known files and deletes unknown ones; in T mode it only reports what it would do. P and B pass a
 * GUI table to Datei2Tabelle, as does the optional UpdateDB step after the history check.
 */
package de.dorrira.jfi;

import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;

import java.text.NumberFormat;
import java.util.Date;

public class CheckAppl
{
	/**
	 * True while checkHistorie should only report; run sets it from the function letter before
	 * each check.
	 */
	private boolean Test;
	/**
	 * Read from the UpdateDB parameter; when set, checkHistorie finishes by writing the history
	 * file list to a table.
	 */
	private boolean UpdateDB;
	private String DBName;
	private String Tabelle;		// Tabelle, in die die Daten eingelesen werden sollen

	// B  - Beschreibungen aus FIL in Tabelle schreiben
	// P  - Parameter-Definitionen     aus FIL in Tabelle schreiben
	// H  - Historie schreiben und Konistent machen
	// T  - Historie nur testen
	
	private String       Funktion;	// Funktion der Anwendung

	/**
	 * Current parameter table; the argument constructor overlays the command-line values on the
	 * values read for this class.
	 */
	private String [][] ArgTab;
	/**
	 * Copy taken before the command-line arguments are applied, used for the help and parameter
	 * descriptions.
	 */
	private final String [][] ArgTabDefault;
	
	/*******************************************************************************************************************
	* SetzenWerteInGUInachRun
	*   true  - Im Falle einer GUI sollen die aktuellen Parameter in der GUI gesetzt werden
	*   false - nein, es wird nichts gemacht
	*
	*  Bei Anwendungen, bei denen hier "false" eingestellt ist, muss in der Routine run() irgendetwas gemacht
	*  werden (z. B. Test auf "gesetzt" oder "im ArgTab gegenueber ArgTabDefault geaendert")
	*******************************************************************************************************************/
	
	private final boolean SetzenWerteInGUInachRun = false;
	private final String  Stand = "24.7.2011";
	
	public static void main (String args [])
	{
		// The argument constructor leaves the value fields unset, so setWerteAusArgTab below must
		// run before run().
		CheckAppl CheckAppl = new CheckAppl (args);
		FProt     prot      = FProt.instance ();
		FParam    param     = FParam.instance ();
		double    start     = 0;

		// Processing runs only when runVorlauf returns true, given the current and default tables
		// and the help text.
		if (param.runVorlauf (CheckAppl.ArgTab, CheckAppl.ArgTabDefault, CheckAppl.getHilfeText ()))
		{
			try
			{
				CheckAppl.setWerteAusArgTab ();

				if (param.isZeigeZeit ())
				{
					prot.prot ("Start Verarbeitung " + CheckAppl.getClass ().getSimpleName () + ": " + Futi.getZeit ());
					// Milliseconds since the epoch, kept as a double so the elapsed time divides
					// into seconds without integer truncation.
					start = new Date ().getTime ();
				}

				CheckAppl.run ();

				if (param.isZeigeZeit ())
				{
					double ende = new Date ().getTime ();
					NumberFormat nf = NumberFormat.getInstance ();

					nf.setMaximumFractionDigits (2);
					nf.setMinimumFractionDigits (2);
					// The elapsed milliseconds are divided by 1000 and shown with exactly two
					// decimals, so 1534 ms prints as 1.53 (or 1,53, depending on the locale).
					prot.prot ("Ende  Verarbeitung " + CheckAppl.getClass ().getSimpleName () + ": " + Futi.getZeit () + ", " + nf.format ((ende - start) / 1000.0) + " Sek.");
				}
			}
			catch (Exception e)
			{
				// Any exception from the value setup or run ends here: it is printed with its
				// stack trace, and main then returns normally.
				System.err.println ("Fehler in " + CheckAppl.getClass ().toString ());
				e.printStackTrace ();
			}
		}
	}

	/*******************************************************************************************************************
	* Konstruktoren
	*******************************************************************************************************************/

	public CheckAppl ()
	{
		String [][] Tab = FParam.readParameter (getClass ().getSimpleName ());

		ArgTab = FParam.instance ().setArgTab (Tab);
		// ArgTabDefault is copied from the freshly read table, so it holds the values before any
		// change.
		ArgTabDefault = FParam.copyArgTab (Tab);

		/*******************************************************************************************************************
		* Alle internen Werte aus dem ArgTab holen (nur sinnvoll, wenn keine Argumente uebergeben wurden)
		*******************************************************************************************************************/

		setWerteAusArgTab ();
	}

	/**
	 * Unlike the no-argument constructor, this one does not fill the fields; main does that after
	 * runVorlauf.
	 */
	public CheckAppl (String args [])
	{
		String [][] Tab = FParam.readParameter (getClass ().getSimpleName ());

		ArgTab = FParam.instance ().setArgTab (Tab);
		ArgTabDefault = FParam.copyArgTab (ArgTab);
		// Command-line values replace entries in ArgTab, while ArgTabDefault keeps the earlier
		// copy.
		ArgTab = FParam.pruefenUndSpeichernParameter (args, ArgTab);
	}

	/*******************************************************************************************************************
	* eigene Routinen
	*******************************************************************************************************************/

	public void checkHistorie ()
	{
		FProt prot = FProt.instance ();
		FGUI gui = FGUI.instance ();
		Futi.instance ();

		int del = 0, ok = 0, changed = 0;

		// File names in the history directory; listFileNames gives names that are appended to
		// getHistoriePfad for full paths below.
		String [] Liste = (new FFile (gui.getHistoriePfad ()).listFileNames ('D', true));
		// Entries named in the .add resource are filtered out of the file list here, so the loop
		// below neither checks nor deletes them.
		String [] ListeExtra = Futi.readResource (getClass ().getSimpleName () + ".add");
		
		for (int i=0;i<ListeExtra.length;i++)
			Liste = FString.deleteStringStammFromArray (Liste, ListeExtra [i], true);

		// Column 12 of each application row is taken as that application's history file name.
		String [][] ApplTabelle = gui.getGUIApplArgTabelle (false, true);		
		String [] HistNamen = new String [ApplTabelle.length];
		for (int i=0;i<ApplTabelle.length;i++)
		{
			HistNamen [i] = ApplTabelle [i][12];
		}
		// Several applications can share one history name, so duplicates are dropped before the
		// names are logged and searched.
		HistNamen = FString.deleteDoppelte (HistNamen);
		for (int i=0;i<ListeExtra.length;i++)
			HistNamen = FString.deleteStringFromArray (HistNamen, ListeExtra [i], true);
		
		prot.prot (HistNamen, 3);
		prot.prot (Liste, 3);

		for (int i=0;i<Liste.length;i++)
		{
			// A file is kept only if its name appears among the history names. For example, with
			// names {a.txt} and files {a.txt, b.txt}, a.txt is checked and b.txt is deleted (or
			// only counted, in test mode).
			if (FString.findFirstStringPos (HistNamen, Liste [i], true) >= 0)
			{
				prot.prot ("E " + Liste [i], 2);

				// Files ending in this suffix count as O.K. without their contents being read.
				if (Liste [i].endsWith (".CheckBoxenUndSlider.txt"))
				{
					ok += 1;
				}
				else
				{
					String [] Zeilen  = (new FFile (gui.getHistoriePfad () +  Liste [i])).inhaltToStringArray ();
					String [] ZeilenOhneDuplikate = FString.deleteDoppelte (Zeilen, true);
	
					// A length difference means duplicate lines were found. A file of 10 lines
					// with 3 repeats yields 7, so it is counted as changed and, outside test mode,
					// rewritten with the 7 lines.
					if (Zeilen.length != ZeilenOhneDuplikate.length)
					{
						prot.prot ("C " + Liste [i], 1);
	
						// In test mode the file is left untouched, but it still counts toward
						// changed, so the statistics show what a real run would do.
						if (!isTest ())
						{
							(new FFile (gui.getHistoriePfad () +  Liste [i])).StringArrayToInhalt (ZeilenOhneDuplikate);
							prot.prot (Liste [i] + " -> Doppelte Zeilen geloescht");
						}
	
						changed += 1;
					}
					else
						ok += 1;
				}
			}
			else
			{
				prot.prot ("D " + Liste [i], 1);

				if (!isTest ())
				{
					(new FFile (gui.getHistoriePfad () +  Liste [i])).delete ();
					prot.prot (Liste [i] + " -> geloescht");
				}

				del += 1;
			}
		}

		prot.prot ("Statistik fuer Dateien in " + gui.getHistoriePfad ());

		// The counters are the same in both modes; only the labels differ, to show whether the
		// actions were taken or are still pending.
		if (isTest ())
		{
			prot.prot ("O.K.     : " + ok);
			prot.prot ("To Change: " + changed);
			prot.prot ("To Delete: " + del);
		}
		else
		{
			prot.prot ("O.K.   : " + ok);
			prot.prot ("Changed: " + changed);
			prot.prot ("Deleted: " + del);
		}
		
		
		// This runs after the deletions, so in H mode the table receives the cleaned file list.
		checkHistorieDoUpdateDB ();
	}

	public void checkHistorieDoUpdateDB ()
	{
		if (isUpdateDB ())
		{
			FGUI gui = FGUI.instance ();
	
			Datei2Tabelle Datei2Tab = new Datei2Tabelle ();
	
			Datei2Tab.setDBName (getDBName ());
			Datei2Tab.setTabelle (getTabelle ());
			
			// The directory is listed again here, so files deleted by checkHistorie are no longer
			// included.
			String [] Liste = (new FFile (gui.getHistoriePfad ()).listFileNames ('D', true));
			// Row 0 is the header row; each file takes one further row. For example, 2 files give
			// 3 rows: header, then name and full path for each.
			String [][] Tab = new String [Liste.length+1][2];
	
			Tab [0][0] = "Name";
			Tab [0][1] = "FullName";
			
			for (int j=0;j<Liste.length;j++)
			{
				Tab [j+1][0] = Liste [j];
				Tab [j+1][1] = gui.getHistoriePfad () + Liste [j];
			}
			
			Datei2Tab.setExterneListe (Tab);
			Datei2Tab.run ();
		}
	}
	
	public String getDBName ()
	{
		return DBName;
	}

	public String getDefault (String parameter, String typ) 
	{
		return FParam.getDefault (parameter, typ, ArgTab);
	}

	public String getFunktion ()
	{
		return Funktion;
	}

	public String [] getHilfeText ()
	{
		return Futi.readResource (getClass ().getSimpleName () + ".bes");
	}

	public String [] getParameterBeschreibung ()
	{
		return FParam.getParameterBeschreibung (ArgTabDefault, true, "");
	}
	
	public String getStand ()
	{
		return Stand;
	}

	public String getTabelle ()
	{
		return Tabelle;
	}
	
	public boolean isSetzenWerteInGUInachRun ()
	{
		return SetzenWerteInGUInachRun;
	}

	public boolean isTest ()
	{
		return Test;
	}
	
	public boolean isUpdateDB ()
	{
		return UpdateDB;
	}
	
	/**
	 * The four checks are independent ifs, and an unknown letter does nothing. If Funktion is
	 * null, the first comparison throws; main catches and reports it.
	 */
	public void run ()
	{
		FGUI gui = FGUI.instance ();

		if (getFunktion ().compareToIgnoreCase ("T") == 0)	
		{
			setTest (true);
			checkHistorie ();
		}

		if (getFunktion ().compareToIgnoreCase ("H") == 0)	
		{
			setTest (false);
			checkHistorie ();
		}

		if (getFunktion ().compareToIgnoreCase ("P") == 0)	
			store2Tabelle (gui.getGUIApplArgTabelle (true, true));

		if (getFunktion ().compareToIgnoreCase ("B") == 0)	
			store2Tabelle (gui.getGUIApplBeschreibung (true));
	}

	public void setDBName ()
	{
		DBName = FParam.getStringParameter ("DBName", ArgTab);;
	}

	/**
	 * The given value is passed through checkStringParameter with ArgTab, and the field takes its
	 * result, not the raw argument.
	 */
	public void setDBName (String dBName)
	{
		DBName = FParam.instance ().checkStringParameter ("DBName", dBName, ArgTab);
	}

	public void setFunktion ()
	{
		Funktion = FParam.getStringParameter ("Funktion", ArgTab);;
	}

	public void setFunktion (String funktion)
	{
		Funktion = FParam.instance ().checkStringParameter ("Funktion", funktion, ArgTab);
	}

	public void setTabelle ()
	{
		Tabelle = FParam.getStringParameter ("Tabelle", ArgTab);;
	}

	public void setTabelle (String tabelle)
	{
		Tabelle = FParam.instance ().checkStringParameter ("Tabelle", tabelle, ArgTab);
	}

	public void setTest (boolean test)
	{
		Test = test;
	}
	
	public void setUpdateDB ()
	{
		UpdateDB = FParam.getBooleanParameter ("UpdateDB", ArgTab);;
	}
	
	public void setUpdateDB (boolean updateDB)
	{
		UpdateDB = updateDB;
	}

	/**
	 * Reads each value from ArgTab into its field; Test is not among them, because run sets it
	 * from the function letter.
	 */
	public void setWerteAusArgTab ()
	{
		setFunktion  ();
		setUpdateDB ();
		setDBName ();
		setTabelle ();
	}

	/**
	 * Database name and table come from the fields, so setWerteAusArgTab must have run first.
	 */
	public void store2Tabelle (String [][] DatenTabelle)
	{
		Datei2Tabelle Datei2Tab = new Datei2Tabelle ();

		Datei2Tab.setDBName (getDBName ());
		Datei2Tab.setTabelle (getTabelle ());
		Datei2Tab.setExterneListe (DatenTabelle);
		Datei2Tab.run ();
	}
	
	public void zeigenParameter ()
	{
		FProt prot = FProt.instance ();

		prot.prot ("Funktion                     :" + getFunktion ());
		prot.prot ("Historie in Tabelle schreiben:" + isUpdateDB ());
		prot.prot ("DBName                       :" + getDBName ());
		prot.prot ("Tabelle                      :" + getTabelle ());
	}
}

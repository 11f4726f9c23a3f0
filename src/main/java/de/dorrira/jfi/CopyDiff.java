/*
 * Copies the file Org onto Ziel only when Org was modified no earlier than Ziel and the two
 * lengths differ by more than Differenz. The old Ziel can first be kept by renaming it to Backup.
 * main builds the object from the arguments, lets FParam.runVorlauf decide whether to go on,
 * copies the parameter table into the fields with setWerteAusArgTab, and calls run. Each value has
 * a setter that reads it from ArgTab and one that checks a given value against ArgTab through
 * FParam. Puffer is the buffer size passed to copyFile.
 */
package de.dorrira.jfi;

import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.Futi;

import java.io.File;
import java.text.NumberFormat;
import java.util.Date;

public class CopyDiff
{
	private String      Org;
	private int         Puffer;
	private String      Ziel;
	private String      Backup;
	/**
	 * The change in length must exceed this value, not just equal it, before a copy is made.
	 */
	private int         Differenz;

	private String [][] ArgTab;
	/**
	 * Copy of the parameter table taken before the command-line arguments are applied, used for
	 * the parameter descriptions.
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
	private final String  Stand = "26.10.09";
	
	public static void main (String args [])
	{
		// This constructor does not fill the fields; setWerteAusArgTab in the try block does,
		// after runVorlauf has accepted the arguments.
		CopyDiff cdiff = new CopyDiff (args);
		FProt prot = FProt.instance ();
		FParam param = FParam.instance ();
		double start = 0;

		// Processing runs only when runVorlauf returns true for the current and default tables and
		// the help text.
		if (param.runVorlauf (cdiff.ArgTab, cdiff.ArgTabDefault, cdiff.getHilfeText ()))
		{
			try
			{
				cdiff.setWerteAusArgTab ();

				if (param.isZeigeZeit ())
				{
					prot.prot ("Start Verarbeitung " + cdiff.getClass ().getSimpleName () + ": " + Futi.getZeit ());
					start = new Date ().getTime ();
				}

				cdiff.run ();

				if (param.isZeigeZeit ())
				{
					double ende = new Date ().getTime ();
					NumberFormat nf = NumberFormat.getInstance ();

					nf.setMaximumFractionDigits (2);
					nf.setMinimumFractionDigits (2);
					// Milliseconds are divided by 1000 and shown with two decimals, so 2750 ms
					// prints as 2.75 (or 2,75, depending on the locale).
					prot.prot ("Ende  Verarbeitung " + cdiff.getClass ().getSimpleName () + ": " + Futi.getZeit () + ", " + nf.format ((ende - start) / 1000.0) + " Sek.");
				}
			}
			catch (Exception e)
			{
				// Exceptions from the value setup or the copy are printed here, and main then
				// returns normally.
				System.err.println ("Fehler in " + cdiff.getClass ().toString ());
				e.printStackTrace ();
			}
		}
	}

	/*******************************************************************************************************************
	* Konstruktoren
	*******************************************************************************************************************/

	public CopyDiff ()
	{
		String [][] Tab = FParam.readParameter (getClass ().getSimpleName ());

		ArgTab = FParam.instance ().setArgTab (Tab);
		ArgTabDefault = FParam.copyArgTab (Tab);

		/*******************************************************************************************************************
		* Alle internen Werte aus dem ArgTab holen (nur sinnvoll, wenn keine Argumente uebergeben wurden)
		*******************************************************************************************************************/

		setWerteAusArgTab ();
	}

	public CopyDiff (String args [])
	{
		String [][] Tab = FParam.readParameter (getClass ().getSimpleName ());

		ArgTab = FParam.instance().setArgTab (Tab);
		ArgTabDefault = FParam.copyArgTab (ArgTab);
		// Command-line values replace entries in ArgTab; ArgTabDefault keeps the state from
		// before.
		ArgTab = FParam.pruefenUndSpeichernParameter (args, ArgTab);
	}

	/*******************************************************************************************************************
	* eigene Routinen
	*******************************************************************************************************************/

	public String getBackup ()
	{
		return Backup;
	}
	
	public String getDefault (String parameter, String typ) 
	{
		return FParam.getDefault (parameter, typ, ArgTab);
	}

	public int getDifferenz ()
	{
		return Differenz;
	}
	
	public String [] getHilfeText ()
	{
		return Futi.readResource (getClass ().getSimpleName () + ".bes");
	}

	public String getOrg ()
	{
		return Org;
	}
	
	public String [] getParameterBeschreibung ()
	{
		return FParam.getParameterBeschreibung (ArgTabDefault, true, "");
	}
	
	public int getPuffer ()
	{
		return Puffer;
	}

	public String getStand ()
	{
		return Stand;
	}

	public String getZiel ()
	{
		return Ziel;
	}

	public boolean isSetzenWerteInGUInachRun ()
	{
		return SetzenWerteInGUInachRun;
	}

	public void run ()
	{
		FProt prot = FProt.instance ();

		// With an empty Org or Ziel, run returns without copying or logging. A null value throws
		// here instead, and main catches it.
		if ((getOrg ().length () > 0) && (getZiel ().length () > 0))
		{
			FFile orgFile = new FFile (getOrg ());
			FFile zielFile = new FFile (getZiel ());
			
			// The absolute difference makes growth and shrinkage count the same: 10000 versus
			// 10500 and 10500 versus 10000 both give 500.
			long aktDiff = Math.abs (orgFile.length () - zielFile.length ());
				
			prot.prot ("Last modified >" + getOrg () + "< " + orgFile.lastModifiedString (), 1);
			prot.prot ("Last modified >" + getZiel () + "< " + zielFile.lastModifiedString (), 1);

			prot.prot ("Groesse >" + getOrg () + "< " + orgFile.length (), 1);
			prot.prot ("Groesse >" + getZiel () + "< " + zielFile.length (), 1);

			prot.prot ("aktuelle Differenz >" + aktDiff + "<", 1);
			
			// Both conditions must hold. With aktDiff 500, Differenz 400 copies and Differenz 500
			// does not; an Org older than Ziel is never copied.
			if ((orgFile.lastModified () >= zielFile.lastModified ()) && (aktDiff > getDifferenz ()))
			{
				// An empty Backup skips this block, and Ziel is then overwritten directly.
				if (getBackup ().length () > 0)
				{
					File backupFile = new File (getBackup ());

					// The old backup is removed first so that the rename below has a free target
					// name.
					backupFile.delete ();
					prot.prot (">" + getBackup () + "< geloescht");

					// If the rename fails but Ziel still exists, the copy is stopped so that Ziel
					// is not overwritten without a backup. If Ziel does not exist yet, the copy
					// goes ahead.
					if (zielFile.renameTo (backupFile))
						prot.prot (">" + getZiel () + "< in >" + getBackup () + "< umbenannt");
					else if (zielFile.exists ())
					{
						prot.prot (">" + getZiel () + "< konnte nicht in >" + getBackup () + "< umbenannt werden, Kopieren abgebrochen");
						return;
					}
				}
				
				// A buffer size of zero or less is replaced by the Puffer default from the
				// parameter table, converted through the String setter.
				if (getPuffer () <= 0)
				{
					setPuffer (getDefault ("Puffer", "int"));
					prot.prot ("Puffer fuer Kopieren auf >" + getPuffer () + "< gesetzt");
				}
				
				orgFile.copyFile (getZiel (), getPuffer (), true);
				prot.prot (">" + getOrg () + "< auf >" + getZiel () + "< kopiert");
			}
			else
				prot.prot ("Kopieren >" + getOrg () + "< auf >" + getZiel () + "< nicht notwendig, da keine signifikante Aenderung");
		}
	}
	
	public void setBackup ()
	{
		Backup = FParam.getStringParameter ("Backup", ArgTab);;
	}
	
	public void setBackup (String backup)
	{
		Backup = FParam.instance ().checkStringParameter ("Backup", backup, ArgTab);
	}
	
	public void setDifferenz ()
	{
		Differenz = FParam.getIntParameter ("Differenz", ArgTab);
	}

	public void setDifferenz (int differenz)
	{
		Differenz = FParam.instance ().checkIntParameter ("Differenz", differenz, ArgTab);
	}

	public void setDifferenz (String differenz)
	{
		// Unlike the int variant, this one calls the static checkIntParameter with the text value.
		Differenz = FParam.checkIntParameter ("Differenz", differenz, ArgTab);
	}

	public void setOrg ()
	{
		Org = FParam.getStringParameter ("Org", ArgTab);;
	}

	public void setOrg (String org)
	{
		Org = FParam.instance ().checkStringParameter ("Org", org, ArgTab);
	}
	
	public void setPuffer ()
	{
		Puffer = FParam.getIntParameter ("Puffer", ArgTab);
	}

	public void setPuffer (int puffer)
	{
		Puffer = FParam.instance ().checkIntParameter ("Puffer", puffer, ArgTab);
	}

	public void setPuffer (String puffer)
	{
		Puffer = FParam.checkIntParameter ("Puffer", puffer, ArgTab);
	}

	/**
	 * Fills every field from ArgTab. main calls it after runVorlauf, because the argument
	 * constructor leaves the fields unset.
	 */
	public void setWerteAusArgTab ()
	{
		setOrg ();
		setZiel ();
		setBackup ();
		setDifferenz ();
		setPuffer ();
	}

	public void setZiel ()
	{
		Ziel = FParam.getStringParameter ("Ziel", ArgTab);;
	}

	public void setZiel (String ziel)
	{
		Ziel = FParam.instance ().checkStringParameter ("Ziel", ziel, ArgTab);
	}
	
	/**
	 * Writes the five current values to the log, one labelled line each, in the same order as
	 * setWerteAusArgTab.
	 */
	public void zeigenParameter ()
	{
		FProt prot = FProt.instance ();
	
		prot.prot ("zu kopierende Datei                                                           :" + getOrg ());
		prot.prot ("Zieldatei                                                                     :" + getZiel ());
		prot.prot ("Backupdatei                                                                   :" + getBackup ());
		prot.prot ("Differenz um die sich die Datei in der Groesse mindestens geaendert haben muss:" + getDifferenz ());
		prot.prot ("Puffergroesse                                                                 :" + getPuffer ());
	}
}

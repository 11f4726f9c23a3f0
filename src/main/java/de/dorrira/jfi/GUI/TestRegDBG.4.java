package de.dorrira.jfi.GUI;

import de.dorrira.jfi.Test.TestRegDB;
import de.dorrira.jfi.Uti.FDB;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FString;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import javax.swing.JFileChooser;
import javax.swing.JFrame;

public class TestRegDBG extends JFrame
	{
	FJComboBox FDBNameComboBox = null;
	FJComboBox FTabelleComboBox = null;
	
	/**
	 * Handles a choice in the FDB name box: checks the entry and, if it is usable, stores it in
	 * testRegDB and refills the F table box with the tables of that database.
	 */
	class FDBNameComboBoxAL implements ActionListener
		{
		String LetzterEintrag = "";
		
		public void actionPerformed (ActionEvent e)
			{
			String Eintrag = "";
			String Ergebnis = "";
			String DBName = "";
			String[] Tabellen = null;
			String tabelle = "";
			ArrayList<String> Zeilen = null;
			
			resetFocus ();
			Eintrag = (String)FDBNameComboBox.getSelectedItem ();
			if (Eintrag != null)
				{
				// Only a changed entry is checked again, so repeated events for the same selection
				// do not repeat the file check, the connection test and the table refill.
				if (Eintrag.compareTo (LetzterEintrag) != 0)
					{
					Ergebnis = "";
					// A name from the registered databases is taken as it is; any other entry is
					// checked as a file path first.
					if (FString.findFirstString (FDB.getRegistrierteDBs (), Eintrag) >= 0)
						Ergebnis = Eintrag;
					else
						Ergebnis = FDatei.checkDatei (Eintrag, 'R', 'F', "FDBName");
					// A name that passes the file check still counts only if a connection can be
					// opened, so an empty Ergebnis means the name was rejected.
					if (Ergebnis.length () > 0)
						Ergebnis = FDB.checkDBConnection (Ergebnis) ? Ergebnis : "";
					if (Ergebnis.length () > 0)
						{
						// The selected item is written to testRegDB before the table box is
						// refilled, so the model already holds the new database when its tables
						// are listed.
						if (FDBNameComboBox.getItemCount () > 0 && FDBNameComboBox.getSelectedItem () != null)
							{
							testRegDB.setFDBName ((String)FDBNameComboBox.getSelectedItem ());
							FDBNameComboBox.addStringItem ("" + testRegDB.getFDBName (), false);
							}
						Zeilen = new ArrayList<String> ();
						Tabellen = null;
						// The table box may still be null while the frame is being built; in that
						// case only the name is stored.
						if (FDBNameComboBox.getItemCount () > 0 && FTabelleComboBox != null)
							{
							DBName = (String)FDBNameComboBox.getSelectedItem ();
							tabelle = (String)FTabelleComboBox.getSelectedItem ();
							// The "*" entry always leads the list, so a wildcard choice stays
							// available even when the database has no tables.
							Zeilen.add ("*,T");
							// For the "*" database no tables are fetched and the list holds only
							// the wildcard entry.
							if (DBName.compareTo ("*") != 0)
								{
								Tabellen = FDB.getTables (DBName, "T");
								for (int i = 0; i < Tabellen.length; i++)
									Zeilen.add (Tabellen[i]);
								}
							Tabellen = FString.arrayListToStringArray (Zeilen);
							// The previously selected table is moved to the front, so the choice
							// survives the refill when the new database has a table of the same
							// name.
							Tabellen = FString.setStringToFirstPosition (Tabellen, tabelle);
							// All old entries are removed first, so tables from the previous
							// database never stay in the list.
							FTabelleComboBox.removeAllItems ();
							for (int i = 0; i < Tabellen.length; i++)
								FTabelleComboBox.addItem (Tabellen[i]);
							}
						resetFocus ();
						}
					// The checked name goes into the history only after the table box has been
					// filled, so a rejected entry is never recorded.
					if (Ergebnis.length () > 0)
						FDBNameComboBox.addStringItem (Ergebnis, true);
					}
				// Set even when the check fails, so the same rejected entry is not checked again
				// until another one is chosen.
				LetzterEintrag = Eintrag;
				}
			resetFocus ();
			}
		}
	
	/**
	 * Empties the stored history of the FDB name box and gives the focus back.
	 */
	class FDBNameComboBoxResetHistorieAL implements ActionListener
		{
		public void actionPerformed (ActionEvent e)
			{
			FDBNameComboBox.resetHistory ();
			resetFocus ();
			}
		}
	
	/**
	 * Writes the chosen F table to testRegDB and adds it to the box history without selecting it
	 * again.
	 */
	class FTabelleComboBoxAL implements ActionListener
		{
		public void actionPerformed (ActionEvent e)
			{
			testRegDB.setFTabelle ((String)FTabelleComboBox.getSelectedItem ());
			FTabelleComboBox.addStringItem ("" + testRegDB.getFTabelle (), false);
			resetFocus ();
			}
		}
	
	FJComboBox GDBNameComboBox = null;
	FJComboBox GTabelleComboBox = null;
	
	/**
	 * Lets the user pick a G database file; a file that fails the file check or the connection
	 * test is not added.
	 */
	class GDBNameAL implements ActionListener
		{
		JFileChooser Auswahl = new JFileChooser ();
	
		public GDBNameAL ()
			{
			Auswahl.setFileSelectionMode (JFileChooser.FILES_ONLY);
			Auswahl.setApproveButtonText ("Auswahl GDBName");
			}
	
		public void actionPerformed (ActionEvent e)
			{
			String Ergebnis = "";
	
			// With an entry selected, the chooser opens at that path, so the next pick starts near
			// the last database.
			if (GDBNameComboBox.getSelectedIndex () >= 0)
				Auswahl.setCurrentDirectory (new File ((String)GDBNameComboBox.getSelectedItem ()));
			if (Auswahl.showOpenDialog (getContentPane ()) == JFileChooser.APPROVE_OPTION)
				{
				Ergebnis = "";
				// The chooser lets the user pick only files, but the result is still checked,
				// because the file must be readable and reachable as a database.
				Ergebnis = FDatei.checkDatei (Auswahl.getSelectedFile ().toString (), 'R', 'G', "GDBName", false, null);
				if (Ergebnis.length () > 0)
					Ergebnis = FDB.checkDBConnection (Ergebnis) ? Ergebnis : "";
				if (Ergebnis.length () > 0)
					GDBNameComboBox.addStringItem (Ergebnis, true);
				}
			}
		}
	
	/**
	 * Same flow as for the F box, but the G table list is built from views ("V") instead of
	 * tables.
	 */
	class GDBNameComboBoxAL implements ActionListener
		{
		String LetzterEintrag = "";
	
		public void actionPerformed (ActionEvent e)
			{
			String Eintrag = "";
			String Ergebnis = "";
			String DBName = "";
			String[] Tabellen = null;
			String tabelle = "";
			ArrayList<String> Zeilen = null;
			
			resetFocus ();
			Eintrag = (String)GDBNameComboBox.getSelectedItem ();
			if (Eintrag != null)
				{
				if (Eintrag.compareTo (LetzterEintrag) != 0)
					{
					Ergebnis = "";
					if (FString.findFirstString (FDB.getRegistrierteDBs (), Eintrag) >= 0)
						Ergebnis = Eintrag;
					else
						Ergebnis = FDatei.checkDatei (Eintrag, 'R', 'G', "GDBName");
					if (Ergebnis.length () > 0)
						Ergebnis = FDB.checkDBConnection (Ergebnis) ? Ergebnis : "";
					if (Ergebnis.length () > 0)
						{
						if (GDBNameComboBox.getItemCount () > 0 && GDBNameComboBox.getSelectedItem () != null)
							{
							testRegDB.setGDBName ((String)GDBNameComboBox.getSelectedItem ());
							GDBNameComboBox.addStringItem ("" + testRegDB.getGDBName (), false);
							}
						Zeilen = new ArrayList<String> ();
						Tabellen = null;
						if (GDBNameComboBox.getItemCount () > 0 && GTabelleComboBox != null)
							{
							DBName = (String)GDBNameComboBox.getSelectedItem ();
							tabelle = (String)GTabelleComboBox.getSelectedItem ();
							// The wildcard entry carries the same kind code that is passed to
							// getTables, here views.
							Zeilen.add ("*,V");
							if (DBName.compareTo ("*") != 0)
								{
								Tabellen = FDB.getTables (DBName, "V");
								for (int i = 0; i < Tabellen.length; i++)
									Zeilen.add (Tabellen[i]);
								}
							Tabellen = FString.arrayListToStringArray (Zeilen);
							Tabellen = FString.setStringToFirstPosition (Tabellen, tabelle);
							GTabelleComboBox.removeAllItems ();
							for (int i = 0; i < Tabellen.length; i++)
								GTabelleComboBox.addItem (Tabellen[i]);
							}
						resetFocus ();
						}
					if (Ergebnis.length () > 0)
						GDBNameComboBox.addStringItem (Ergebnis, true);
					}
				LetzterEintrag = Eintrag;
				}
			resetFocus ();
			}
		}
	
	class GDBNameComboBoxResetHistorieAL implements ActionListener
		{
		public void actionPerformed (ActionEvent e)
			{
			GDBNameComboBox.resetHistory ();
			resetFocus ();
			}
		}
	
	class GTabelleComboBoxAL implements ActionListener
		{
		public void actionPerformed (ActionEvent e)
			{
			testRegDB.setGTabelle ((String)GTabelleComboBox.getSelectedItem ());
			GTabelleComboBox.addStringItem ("" + testRegDB.getGTabelle (), false);
			resetFocus ();
			}
		}
	
	FJComboBox HDBNameComboBox = null;
	FJComboBox HTabelleComboBox = null;
	
	class HDBNameAL implements ActionListener
		{
		JFileChooser Auswahl = new JFileChooser ();
	
		public HDBNameAL ()
			{
			Auswahl.setFileSelectionMode (JFileChooser.FILES_ONLY);
			Auswahl.setApproveButtonText ("Auswahl HDBName");
			}
	
		public void actionPerformed (ActionEvent e)
			{
			String Ergebnis = "";
	
			if (HDBNameComboBox.getSelectedIndex () >= 0)
				Auswahl.setCurrentDirectory (new File ((String)HDBNameComboBox.getSelectedItem ()));
			if (Auswahl.showOpenDialog (getContentPane ()) == JFileChooser.APPROVE_OPTION)
				{
				Ergebnis = "";
				Ergebnis = FDatei.checkDatei (Auswahl.getSelectedFile ().toString (), 'R', 'H', "HDBName", false, null);
				if (Ergebnis.length () > 0)
					Ergebnis = FDB.checkDBConnection (Ergebnis) ? Ergebnis : "";
				if (Ergebnis.length () > 0)
					HDBNameComboBox.addStringItem (Ergebnis, true);
				}
			}
		}
	
	/**
	 * Same flow as for the F box, but the H list holds both tables and views ("TV").
	 */
	class HDBNameComboBoxAL implements ActionListener
		{
		String LetzterEintrag = "";
	
		public void actionPerformed (ActionEvent e)
			{
			String Eintrag = "";
			String Ergebnis = "";
			String DBName = "";
			String[] Tabellen = null;
			String tabelle = "";
			ArrayList<String> Zeilen = null;
			
			resetFocus ();
			Eintrag = (String)HDBNameComboBox.getSelectedItem ();
			if (Eintrag != null)
				{
				if (Eintrag.compareTo (LetzterEintrag) != 0)
					{
					Ergebnis = "";
					if (FString.findFirstString (FDB.getRegistrierteDBs (), Eintrag) >= 0)
						Ergebnis = Eintrag;
					else
						Ergebnis = FDatei.checkDatei (Eintrag, 'R', 'H', "HDBName");
					if (Ergebnis.length () > 0)
						Ergebnis = FDB.checkDBConnection (Ergebnis) ? Ergebnis : "";
					if (Ergebnis.length () > 0)
						{
						if (HDBNameComboBox.getItemCount () > 0 && HDBNameComboBox.getSelectedItem () != null)
							{
							testRegDB.setHDBName ((String)HDBNameComboBox.getSelectedItem ());
							HDBNameComboBox.addStringItem ("" + testRegDB.getHDBName (), false);
							}
						Zeilen = new ArrayList<String> ();
						Tabellen = null;
						if (HDBNameComboBox.getItemCount () > 0 && HTabelleComboBox != null)
							{
							DBName = (String)HDBNameComboBox.getSelectedItem ();
							tabelle = (String)HTabelleComboBox.getSelectedItem ();
							// "TV" asks for tables and views together, matching the kind code of
							// the wildcard entry.
							Zeilen.add ("*,TV");
							if (DBName.compareTo ("*") != 0)
								{
								Tabellen = FDB.getTables (DBName, "TV");
								for (int i = 0; i < Tabellen.length; i++)
									Zeilen.add (Tabellen[i]);
								}
							Tabellen = FString.arrayListToStringArray (Zeilen);
							Tabellen = FString.setStringToFirstPosition (Tabellen, tabelle);
							HTabelleComboBox.removeAllItems ();
							for (int i = 0; i < Tabellen.length; i++)
								HTabelleComboBox.addItem (Tabellen[i]);
							}
						resetFocus ();
						}
					if (Ergebnis.length () > 0)
						HDBNameComboBox.addStringItem (Ergebnis, true);
					}
				LetzterEintrag = Eintrag;
				}
			resetFocus ();
			}
		}
	
	class HDBNameComboBoxResetHistorieAL implements ActionListener
		{
		public void actionPerformed (ActionEvent e)
			{
			HDBNameComboBox.resetHistory ();
			resetFocus ();
			}
		}
	
	class HTabelleComboBoxAL implements ActionListener
		{
		public void actionPerformed (ActionEvent e)
			{
			testRegDB.setHTabelle ((String)HTabelleComboBox.getSelectedItem ());
			HTabelleComboBox.addStringItem ("" + testRegDB.getHTabelle (), false);
			resetFocus ();
			}
		}
	
	FJComboBox IDBNameComboBox = null;
	FJComboBox ITabelleComboBox = null;
	
	class IDBNameAL implements ActionListener
		{
		JFileChooser Auswahl = new JFileChooser ();
	
		public IDBNameAL ()
			{
			Auswahl.setFileSelectionMode (JFileChooser.FILES_ONLY);
			Auswahl.setApproveButtonText ("Auswahl IDBName");
			}
	
		public void actionPerformed (ActionEvent e)
			{
			String Ergebnis = "";
	
			if (IDBNameComboBox.getSelectedIndex () >= 0)
				Auswahl.setCurrentDirectory (new File ((String)IDBNameComboBox.getSelectedItem ()));
			if (Auswahl.showOpenDialog (getContentPane ()) == JFileChooser.APPROVE_OPTION)
				{
				Ergebnis = "";
				Ergebnis = FDatei.checkDatei (Auswahl.getSelectedFile ().toString (), 'R', 'I', "IDBName", false, null);
				if (Ergebnis.length () > 0)
					Ergebnis = FDB.checkDBConnection (Ergebnis) ? Ergebnis : "";
				if (Ergebnis.length () > 0)
					IDBNameComboBox.addStringItem (Ergebnis, true);
				}
			}
		}
	
	class IDBNameComboBoxAL implements ActionListener
		{
		String LetzterEintrag = "";
	
		public void actionPerformed (ActionEvent e)
			{
			String Eintrag = "";
			String Ergebnis = "";
			String DBName = "";
			String[] Tabellen = null;
			String tabelle = "";
			ArrayList<String> Zeilen = null;
			
			resetFocus ();
			Eintrag = (String)IDBNameComboBox.getSelectedItem ();
			if (Eintrag != null)
				{
				if (Eintrag.compareTo (LetzterEintrag) != 0)
					{
					Ergebnis = "";
					if (FString.findFirstString (FDB.getRegistrierteDBs (), Eintrag) >= 0)
						Ergebnis = Eintrag;
					else
						Ergebnis = FDatei.checkDatei (Eintrag, 'R', 'I', "IDBName");
					if (Ergebnis.length () > 0)
						Ergebnis = FDB.checkDBConnection (Ergebnis) ? Ergebnis : "";
					if (Ergebnis.length () > 0)
						{
						if (IDBNameComboBox.getItemCount () > 0 && IDBNameComboBox.getSelectedItem () != null)
							{
							testRegDB.setIDBName ((String)IDBNameComboBox.getSelectedItem ());
							IDBNameComboBox.addStringItem ("" + testRegDB.getIDBName (), false);
							}
						Zeilen = new ArrayList<String> ();
						Tabellen = null;
						if (IDBNameComboBox.getItemCount () > 0 && ITabelleComboBox != null)
							{
							DBName = (String)IDBNameComboBox.getSelectedItem ();
							tabelle = (String)ITabelleComboBox.getSelectedItem ();
							Zeilen.add ("*,T");
							if (DBName.compareTo ("*") != 0)
								{
								Tabellen = FDB.getTables (DBName, "T");
								for (int i = 0; i < Tabellen.length; i++)
									Zeilen.add (Tabellen[i]);
								}
							Tabellen = FString.arrayListToStringArray (Zeilen);
							Tabellen = FString.setStringToFirstPosition (Tabellen, tabelle);
							ITabelleComboBox.removeAllItems ();
							for (int i = 0; i < Tabellen.length; i++)
								ITabelleComboBox.addItem (Tabellen[i]);
							}
						resetFocus ();
						}
					if (Ergebnis.length () > 0)
						IDBNameComboBox.addStringItem (Ergebnis, true);
					}
				LetzterEintrag = Eintrag;
				}
			resetFocus ();
			}
		}
	
	class IDBNameComboBoxResetHistorieAL implements ActionListener
		{
		public void actionPerformed (ActionEvent e)
			{
			IDBNameComboBox.resetHistory ();
			resetFocus ();
			}
		}
	
	class ITabelleComboBoxAL implements ActionListener
		{
		public void actionPerformed (ActionEvent e)
			{
			testRegDB.setITabelle ((String)ITabelleComboBox.getSelectedItem ());
			ITabelleComboBox.addStringItem ("" + testRegDB.getITabelle (), false);
			resetFocus ();
			}
		}
	
	/**
	 * The J database has no table box, so only a file chooser handles it.
	 */
	FJComboBox JDBNameComboBox = null;
	
	class JDBNameAL implements ActionListener
		{
		JFileChooser Auswahl = new JFileChooser ();
	
		public JDBNameAL ()
			{
			Auswahl.setFileSelectionMode (JFileChooser.FILES_ONLY);
			Auswahl.setApproveButtonText ("Auswahl JDBName");
			}
	
		public void actionPerformed (ActionEvent e)
			{
			String Ergebnis = "";
	
			if (JDBNameComboBox.getSelectedIndex () >= 0)
				Auswahl.setCurrentDirectory (new File ((String)JDBNameComboBox.getSelectedItem ()));
			if (Auswahl.showOpenDialog (getContentPane ()) == JFileChooser.APPROVE_OPTION)
				{
				Ergebnis = "";
				Ergebnis = FDatei.checkDatei (Auswahl.getSelectedFile ().toString (), 'R', 'J', "JDBName", false, null);
				if (Ergebnis.length () > 0)
					Ergebnis = FDB.checkDBConnection (Ergebnis) ? Ergebnis : "";
				if (Ergebnis.length () > 0)
					JDBNameComboBox.addStringItem (Ergebnis, true);
				}
			}
		}
	
	/**
	 * Holds every name and table chosen in this frame; each listener writes to it through the
	 * matching setter.
	 */
	TestRegDB testRegDB = new TestRegDB ();
	}

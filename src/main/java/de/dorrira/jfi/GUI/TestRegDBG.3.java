package de.dorrira.jfi.GUI;

import de.dorrira.jfi.Test.TestRegDB;
import de.dorrira.jfi.Uti.FDB;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FQuickSort;
import de.dorrira.jfi.Uti.FString;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import javax.swing.JFileChooser;
import javax.swing.JFrame;

@SuppressWarnings("serial")

public class TestRegDBG extends JFrame {    
	
    FJComboBox BDBNameComboBox = null;
    FJComboBox BTabelleComboBox = null;
    FJComboBox BFelderComboBox = null;
    FJComboBox CDBNameComboBox = null;
    FJComboBox CTabelle1ComboBox = null;
    FJComboBox CTabelle2ComboBox = null;
    FJComboBox DDBNameComboBox = null;
    FJComboBox EDBNameComboBox = null;
    FJComboBox FDBNameComboBox = null;
	        
    TestRegDB testRegDB = new TestRegDB();      
	
	/**
	 * Reacts to a change in the BDBName combo. The entry is accepted only if it is a registered DB
	 * name or passes the file check, and the DB must also answer a connection check. Only then is
	 * the BTabelle combo refilled with that DB's tables.
	 */
	class BDBNameComboBoxAL implements ActionListener {
		// Den letzten Eintrag merken, damit man erkennt ob man bei Neueingaben
		// wirklich einen neuen Eintrag hat, oder der gleiche wie eben
        String LetzterEintrag = "";
		public void actionPerformed(ActionEvent e) {
      		String Eintrag = "";
			String Ergebnis = "";
			String tabelle;
			String DBName;
			String[] Tabellen = null;
			ArrayList<String> Zeilen = new ArrayList<String>();
			resetFocus();
            Eintrag = (String) BDBNameComboBox.getSelectedItem();
            // Ohne ausgewählten Eintrag nichts einlesen
            if (Eintrag != null) {
            // Gleicher Eintrag wie zuvor, dann nichts weiter machen.
        		if (Eintrag.compareTo(LetzterEintrag) != 0) {
                   	Ergebnis = "";
        		    // Registered DB names skip the file check entirely. Only text that is not
        		    // registered is treated as a file path.
        		    if (FString.findFirstString(FDB.getRegistrierteDBs(), Eintrag) >= 0) {
            		    // Eintrag ist eine schon bekannte DBName
            		    Ergebnis = Eintrag;
        		    }
        		    else {
                        // An empty result means the check failed. Every later step tests for an
                        // empty Ergebnis, so an empty string must stay the single failure signal.
                        Ergebnis = FDatei.checkDatei(Eintrag, 'R', 'B', "BDBName");
        		    }
        		    if (Ergebnis.length() > 0) {
        		        // The name is kept only if the DB can really be reached. Otherwise it is
        		        // cleared, and the table list and history stay untouched.
        		        Ergebnis = FDB.checkDBConnection(Ergebnis) ? Ergebnis : "";
        		    }
        		    // Nur bei erreichbarer DB die Tabellen neu einlesen
        		    if (Ergebnis.length() > 0) {
        		    	// Den mit setBDBName gesetzten Eintrag ggfs am Beginn neu einordnen
            	        if (BDBNameComboBox.getItemCount() > 0 && BDBNameComboBox.getSelectedItem() !=  null) {
            	        	testRegDB.setBDBName((String) BDBNameComboBox.getSelectedItem());
            	            // Adding an empty string to a non-null getter result turns null into
            	            // the text "null". The false flag is passed here, unlike the final add
            	            // with true further below.
            	            BDBNameComboBox.addStringItem(testRegDB.getBDBName() + "", false);
            	        }
            	        if (BDBNameComboBox.getItemCount() > 0 && BTabelleComboBox != null) {
           		    		DBName = (String) BDBNameComboBox.getSelectedItem();
           		    		tabelle = (String) BTabelleComboBox.getSelectedItem();
           		    		// These four wildcard rows always come first, ahead of any real table
           		    		// names. The BTabelle handler treats any table starting with "*" as
           		    		// having no columns to look up.
           		    		Zeilen.add("*");
           		    		Zeilen.add("*,T");
           		    		Zeilen.add("*,TV");
           		    		Zeilen.add("*,V");
           		    		// The name "*" stands for no single DB, so no tables are read and only
           		    		// the wildcard rows are offered.
           		    		if (DBName.compareTo("*") != 0) {
           		    			Tabellen = FDB.getTables(DBName, "");
               		    		for (int i=0; i < Tabellen.length; i++) {
               		    			Zeilen.add(Tabellen[i]);
               		    		}
            		    	}
                   			// The table that was selected before the reload is moved to the front.
                   			// The user's choice therefore survives the refill whenever it is still
                   			// in the new list.
                   			Tabellen = FString.arrayListToStringArray(Zeilen);
        	        		// den alten (markierten) Eintrag an den Beginn setzen, nachdem der neu eingelesen wurde
           		    		Tabellen = FString.setStringToFirstPosition(Tabellen, tabelle);
            	        	// Combo soll jetzt identisch sein mit dem String
           		    		BTabelleComboBox.removeAllItems();      	
           		    		for (int i=0; i < Tabellen.length; i++) {
           		    			BTabelleComboBox.addItem(Tabellen[i]);
           		    		}
            	        }
            			// Focus is reset at the start, inside and at the end, so focus is restored
            			// whichever branch runs.
            			resetFocus();
       		    	}
        			if (Ergebnis.length() > 0) {
        				// Only a checked, reachable entry is written to the history, here with the
        				// true flag.
        				BDBNameComboBox.addStringItem(Ergebnis, true);       			
        			}        			
        		}
    			LetzterEintrag = Eintrag;
			}	// if (Eintrag != null) 
        	resetFocus();
 		}
	}
	
	class BDBNameComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
				BDBNameComboBox.resetHistory();
				resetFocus();
		}
	}
	class BFelderComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Uns wurde ein Feld ausgewählt, Combo entsprechend anpassen
			testRegDB.setBFelder((String) BFelderComboBox.getSelectedItem());
			BFelderComboBox.addStringItem(testRegDB.getBFelder() + "", false);
	        resetFocus();
		}
	}			
	class BFelderComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
				BFelderComboBox.resetHistory();
				resetFocus();
		}
	}			
	
	/**
	 * Reacts to a table choice and rebuilds the BFelder combo. The column list of the chosen table
	 * goes first, followed by the earlier entries, without duplicates and sorted.
	 */
	class BTabelleComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
      		String Eintrag = "";
			String DBName;
			String tabelle;
			String[] Felder = null;
			String FelderDerTabelle = "";
			FQuickSort fQuickSort = FQuickSort.instance();
			ArrayList<String> Zeilen = new ArrayList<String>();
			
		    // Uns wurde eine Tabelle ausgewählt, Combo entsprechend anpassen
			if (BTabelleComboBox.getItemCount() > 0 && BTabelleComboBox.getSelectedItem() !=  null) {
				testRegDB.setBTabelle((String) BTabelleComboBox.getSelectedItem());
	            BTabelleComboBox.addStringItem(testRegDB.getBTabelle() + "", false);
	        }
	        if (BTabelleComboBox.getItemCount() > 0 && BFelderComboBox != null) {
        		DBName = (String) BDBNameComboBox.getSelectedItem();
        		tabelle = (String) BTabelleComboBox.getSelectedItem();	
        		FelderDerTabelle = "";
        		// The current field entries are copied out before the combo is cleared, so the
        		// history is kept across the rebuild.
        		for (int i=0; i < BFelderComboBox.getItemCount(); i++) {
        			Eintrag = (String) BFelderComboBox.getItemAt(i);
        			Zeilen.add(Eintrag);
        		}
        		BFelderComboBox.removeAllItems();
        		Felder = FString.arrayListToStringArray(Zeilen);
   				Felder = FString.deleteDoppelte(Felder, false);
    			// No columns are looked up when the DB is "*" or the table is a wildcard row, for
    			// example "*,TV". In that case only the sorted old entries remain.
    			if (DBName.compareTo("*") != 0 && !tabelle.startsWith("*")) {
    				// Die Felder der gewählten Tabelle als ersten Eintrag setzen
    				FelderDerTabelle = FDB.instance().getColumnNamesAsString(DBName, tabelle, FGUI.getAnzahlSpaltenTextArea() - 20);
    				// The fresh column string is removed from the old entries, so it does not
    				// appear a second time among the sorted rows.
    				Felder = FString.deleteStringFromArray(Felder,  FelderDerTabelle, false);
    				BFelderComboBox.addItem(FelderDerTabelle);
    			}
    			// Sorting happens after the column string was added, so that string stays first
    			// and only the rest is ordered.
    			Felder = fQuickSort.quickSort(Felder, true, false);
    			for (int i=0; i < Felder.length; i++) {
    				BFelderComboBox.addItem(Felder[i]);
    			}
	        }
	        resetFocus();	        	
		}
	}
	/**
	 * Opens a file chooser for CDBName. A chosen file is accepted only if it passes the file check
	 * and the DB is reachable.
	 */
	class CDBNameAL implements ActionListener {
        JFileChooser Auswahl = new JFileChooser();
	
        public CDBNameAL() {                
        	Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
        	Auswahl.setApproveButtonText("Auswahl CDBName");
		}
        public void actionPerformed(ActionEvent e) {
	    	String Ergebnis = ""; 
	        if (CDBNameComboBox.getSelectedIndex() >= 0) {
	           	// Die vorgewählte Datei aus der Liste bereits anzeigen
	           	Auswahl.setCurrentDirectory(new File((String) CDBNameComboBox.getSelectedItem()));
	        }
        	if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
           		// A cancelled dialog leaves the combo unchanged.
           		Ergebnis = FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'R', 'C', "CDBName", false, null);
           		if (Ergebnis.length() > 0) {
        			Ergebnis = FDB.checkDBConnection(Ergebnis) ? Ergebnis : "";
        		}
	    	    // Nur eine erreichbare DB übernehmen
	    	    if (Ergebnis.length() > 0) {	  
	    	    	CDBNameComboBox.addStringItem(Ergebnis, true);
        		}        			
       		}
        }
	}
	
	/**
	 * Works the same way as the BDBName handler, but refills both table combos, CTabelle1 and
	 * CTabelle2, from the same DB.
	 */
	class CDBNameComboBoxAL implements ActionListener {
		// Den letzten Eintrag merken, damit man erkennt ob man bei Neueingaben
		// wirklich einen neuen Eintrag hat, oder der gleiche wie eben
        String LetzterEintrag = "";
		public void actionPerformed(ActionEvent e) {
      		String Eintrag = "";
			String Ergebnis = "";
			String tabelle;
			String DBName;
			String[] Tabellen = null;
			ArrayList<String> Zeilen = new ArrayList<String>();
			resetFocus();
            Eintrag = (String) CDBNameComboBox.getSelectedItem();
            // Ohne ausgewählten Eintrag nichts einlesen
            if (Eintrag != null) {
            // Gleicher Eintrag wie zuvor, dann nichts weiter machen.
        		if (Eintrag.compareTo(LetzterEintrag) != 0) {
                   	Ergebnis = "";
        		    if (FString.findFirstString(FDB.getRegistrierteDBs(), Eintrag) >= 0) {
            		    // Eintrag ist eine schon bekannte DBName, ist vorhanden
            		    Ergebnis = Eintrag;
        		    }
        		    else {
        		       	Ergebnis = FDatei.checkDatei(Eintrag, 'R', 'C', "CDBName");
        		    }
        		    if (Ergebnis.length() > 0) {
        		        Ergebnis = FDB.checkDBConnection(Ergebnis) ? Ergebnis : "";
        		    }
        		    // Nur bei erreichbarer DB die Tabellen neu einlesen
        		    if (Ergebnis.length() > 0) {	
        		        // Den mit setCDBName gesetzten Eintrag ggfs am Beginn neu einordnen
            	        if (CDBNameComboBox.getItemCount() > 0 && CDBNameComboBox.getSelectedItem() !=  null) {
            	            testRegDB.setCDBName((String) CDBNameComboBox.getSelectedItem());
            	            CDBNameComboBox.addStringItem(testRegDB.getCDBName() + "", false);
            	        }
            	        if (CDBNameComboBox.getItemCount() > 0 && CTabelle1ComboBox != null) {
           		    		DBName = (String) CDBNameComboBox.getSelectedItem();
           		    		tabelle = (String) CTabelle1ComboBox.getSelectedItem();
           		    		// aktuelle Tabellen einlesen
    		    			Zeilen.add("*");
    		    			Zeilen.add("*,T");
    		    			Zeilen.add("*,TV");
    		    			Zeilen.add("*,V");
    		    			// The name "*" reads no tables, so only the wildcard rows are offered.
    		    			if (DBName.compareTo("*") != 0) {
    		    				Tabellen = FDB.getTables(DBName, "");
    	    		    		for (int i=0; i < Tabellen.length; i++) {
    	    		    			Zeilen.add(Tabellen[i]);
    	    		    		}
    		    			}
                       		Tabellen = FString.arrayListToStringArray(Zeilen);
        	    	    	// den alten (markierten) Eintrag an den Beginn setzen, nachdem der neu eingelesen wurde
           		    		Tabellen = FString.setStringToFirstPosition(Tabellen, tabelle);
            	    	    // Combo soll jetzt identisch sein mit dem String
           		    		CTabelle1ComboBox.removeAllItems();      	
           		    		for (int i=0; i < Tabellen.length; i++) {
           		    			CTabelle1ComboBox.addItem(Tabellen[i]);
           		    		}
            	        }
            	        // Each table combo keeps its own selection at the front, because each list
            	        // is rebuilt around that combo's own previous entry.
            	        if (CDBNameComboBox.getItemCount() > 0 && CTabelle2ComboBox != null) {
               		    	DBName = (String) CDBNameComboBox.getSelectedItem();
               		    	tabelle = (String) CTabelle2ComboBox.getSelectedItem();
               				// aktuelle Tabellen einlesen
               				Zeilen.clear();
		    				Zeilen.add("*");
		    				Zeilen.add("*,T");
		    				Zeilen.add("*,TV");
		    				Zeilen.add("*,V");
		    				if (DBName.compareTo("*") != 0) {
		    					// The tables are read a second time instead of reusing the first
		    					// array. Tabellen has already been replaced by the list that
		    					// includes the wildcard rows.
		    					Tabellen = FDB.getTables(DBName, "");
		    		    		for (int i=0; i < Tabellen.length; i++) {
		    		    			Zeilen.add(Tabellen[i]);
		    		    		}
		    				}
                       		Tabellen = FString.arrayListToStringArray(Zeilen);
        	    	    	// den alten (markierten) Eintrag an den Beginn setzen, nachdem der neu eingelesen wurde
               		    	Tabellen = FString.setStringToFirstPosition(Tabellen, tabelle);
                    	    // Combo soll jetzt identisch sein mit dem String
               		    	CTabelle2ComboBox.removeAllItems();      	
               		    	for (int i=0; i < Tabellen.length; i++) {
               		    		CTabelle2ComboBox.addItem(Tabellen[i]);
               		    	}
            	   	    }
            		   	resetFocus();
        		    }
        		    if (Ergebnis.length() > 0) {
        		    	CDBNameComboBox.addStringItem(Ergebnis, true);       			
        		    }
           		}
        		LetzterEintrag = Eintrag;
	    	}	// if (Eintrag != null) 
        resetFocus();
 		}
	}
	
	class CDBNameComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
				CDBNameComboBox.resetHistory();
				resetFocus();
		}
	}
	
	/**
	 * This only records the chosen table. Unlike BTabelle, no dependent combo is rebuilt.
	 */
	class CTabelle1ComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
		    // Uns wurde eine Tabelle ausgewählt, Combo entsprechend anpassen
			testRegDB.setCTabelle1((String) CTabelle1ComboBox.getSelectedItem());
			CTabelle1ComboBox.addStringItem(testRegDB.getCTabelle1() + "", false);
	        resetFocus();
		}
	}
	class CTabelle2ComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
		    // Uns wurde eine Tabelle ausgewählt, Combo entsprechend anpassen
			testRegDB.setCTabelle2((String) CTabelle2ComboBox.getSelectedItem());
			CTabelle2ComboBox.addStringItem(testRegDB.getCTabelle2() + "", false);
	        resetFocus();
		}
	}

	class CTabelle2ComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
				CTabelle2ComboBox.resetHistory();
				resetFocus();
		}
	}
	/**
	 * File chooser for DDBName. It uses the same file-check and reachability rule as the other
	 * chooser handlers.
	 */
	class DDBNameAL implements ActionListener {
        JFileChooser Auswahl = new JFileChooser();
	
        public DDBNameAL() {                
        	Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
        	Auswahl.setApproveButtonText("Auswahl DDBName");
		}
        public void actionPerformed(ActionEvent e) {
	    	String Ergebnis = ""; 
	        if (DDBNameComboBox.getSelectedIndex() >= 0) {
	           	// Die vorgewählte Datei aus der Liste bereits anzeigen
	           	Auswahl.setCurrentDirectory(new File((String) DDBNameComboBox.getSelectedItem()));
	        }
        	if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
           		Ergebnis = FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'R', 'D', "DDBName", false, null);
           		if (Ergebnis.length() > 0) {
        			Ergebnis = FDB.checkDBConnection(Ergebnis) ? Ergebnis : "";
        		}
	    	    // Nur eine erreichbare DB übernehmen
	    	    if (Ergebnis.length() > 0) {	   
	    	    	DDBNameComboBox.addStringItem(Ergebnis, true);
        		}        			
       		}
        }
	}
	
	/**
	 * Like the BDBName handler, but with no dependent combo. A reachable entry is only stored and
	 * added to the history.
	 */
	class DDBNameComboBoxAL implements ActionListener {
		// Den letzten Eintrag merken, damit man erkennt ob man bei Neueingaben
		// wirklich einen neuen Eintrag hat, oder der gleiche wie eben
        String LetzterEintrag = "";
		public void actionPerformed(ActionEvent e) {
      		String Eintrag = "";
			String Ergebnis = "";
			resetFocus();
            Eintrag = (String) DDBNameComboBox.getSelectedItem();
            // Ohne ausgewählten Eintrag nichts einlesen
            if (Eintrag != null) {
            // Gleicher Eintrag wie zuvor, dann nichts weiter machen.
        		if (Eintrag.compareTo(LetzterEintrag) != 0) {
                   	Ergebnis = "";
        		    if (FString.findFirstString(FDB.getRegistrierteDBs(), Eintrag) >= 0) {
            		    // Eintrag ist eine schon bekannte DBName
            		    Ergebnis = Eintrag;
        		    }
        		    else {
                        Ergebnis = FDatei.checkDatei(Eintrag, 'R', 'D', "DDBName");
        		    }
        		    if (Ergebnis.length() > 0) {
        		        Ergebnis = FDB.checkDBConnection(Ergebnis) ? Ergebnis : "";
        		    }
        		    // Nur bei erreichbarer DB den Eintrag übernehmen
        		    if (Ergebnis.length() > 0) {	
        		        // Den mit setDDBName gesetzten Eintrag ggfs am Beginn neu einordnen
            	        if (DDBNameComboBox.getItemCount() > 0 && DDBNameComboBox.getSelectedItem() !=  null) {
            	            testRegDB.setDDBName((String) DDBNameComboBox.getSelectedItem());
            	            DDBNameComboBox.addStringItem(testRegDB.getDDBName() + "", false);
            	        }
            	        resetFocus();
        		    }
        		    if (Ergebnis.length() > 0) {
        		    	DDBNameComboBox.addStringItem(Ergebnis, true);       			
        		    }        			
           		}
       			LetzterEintrag = Eintrag;
	    	}	// if (Eintrag != null) 
        resetFocus();
 		}
	}	
	class DDBNameComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
				DDBNameComboBox.resetHistory();
				resetFocus();
		}
	}
	
	/**
	 * File chooser for EDBName. The chosen file must pass the check and answer a connection test.
	 */
	class EDBNameAL implements ActionListener {
        JFileChooser Auswahl = new JFileChooser();
	
        public EDBNameAL() {                
        	Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
        	Auswahl.setApproveButtonText("Auswahl EDBName");
		}
        public void actionPerformed(ActionEvent e) {
	    	String Ergebnis = ""; 
	        if (EDBNameComboBox.getSelectedIndex() >= 0) {
	           	// Die vorgewählte Datei aus der Liste bereits anzeigen
	           	Auswahl.setCurrentDirectory(new File((String) EDBNameComboBox.getSelectedItem()));
	        }
        	if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
           		// The file check is called here with the letter 'D', as it is for DDBName.
           		Ergebnis = FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'R', 'D', "EDBName", false, null);
           		if (Ergebnis.length() > 0) {
        			Ergebnis = FDB.checkDBConnection(Ergebnis) ? Ergebnis : "";
        		}
	    	    // Nur eine erreichbare DB übernehmen
	    	    if (Ergebnis.length() > 0) {	   
	    	    	EDBNameComboBox.addStringItem(Ergebnis, true);
        		}        			
       		}
        }
	}
	
	/**
	 * Like the DDBName handler, but for EDBName. Only a reachable entry is stored and added to the
	 * history.
	 */
	class EDBNameComboBoxAL implements ActionListener {
		// Den letzten Eintrag merken, damit man erkennt ob man bei Neueingaben
		// wirklich einen neuen Eintrag hat, oder der gleiche wie eben
        String LetzterEintrag = "";
		public void actionPerformed(ActionEvent e) {
      		String Eintrag = "";
			String Ergebnis = "";
			resetFocus();
            Eintrag = (String) EDBNameComboBox.getSelectedItem();
            // Ohne ausgewählten Eintrag nichts einlesen
            if (Eintrag != null) {
            // Gleicher Eintrag wie zuvor, dann nichts weiter machen.
        		if (Eintrag.compareTo(LetzterEintrag) != 0) {
                   	Ergebnis = "";
        		    if (FString.findFirstString(FDB.getRegistrierteDBs(), Eintrag) >= 0) {
            		    // Eintrag ist eine schon bekannte DBName
            		    Ergebnis = Eintrag;
        		    }
        		    else {
                        Ergebnis = FDatei.checkDatei(Eintrag, 'R', 'D', "EDBName");
        		    }
        		    if (Ergebnis.length() > 0) {
        		        Ergebnis = FDB.checkDBConnection(Ergebnis) ? Ergebnis : "";
        		    }
        		    // Nur bei erreichbarer DB den Eintrag übernehmen
        		    if (Ergebnis.length() > 0) {	
        		        // Den mit setEDBName gesetzten Eintrag ggfs am Beginn neu einordnen
            	        if (EDBNameComboBox.getItemCount() > 0 && EDBNameComboBox.getSelectedItem() !=  null) {
            	            testRegDB.setEDBName((String) EDBNameComboBox.getSelectedItem());
            	            EDBNameComboBox.addStringItem(testRegDB.getEDBName() + "", false);
            	        }
            	        resetFocus();
        		    }
        		    if (Ergebnis.length() > 0) {
        		    	EDBNameComboBox.addStringItem(Ergebnis, true);       			
        		    }        			
           		}
       			// Set after every non-null selection, including rejected ones.
       			LetzterEintrag = Eintrag;
	    	}	// if (Eintrag != null) 
        resetFocus();
 		}
	}	
	
	class EDBNameComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
				EDBNameComboBox.resetHistory();
				resetFocus();
		}
	}
	/**
	 * File chooser for FDBName. Only a file that passes the check and answers a connection test is
	 * added to the history.
	 */
	class FDBNameAL implements ActionListener {
        JFileChooser Auswahl = new JFileChooser();
	
        public FDBNameAL() {                
        	Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
        	Auswahl.setApproveButtonText("Auswahl FDBName");
		}
        public void actionPerformed(ActionEvent e) {
	    	String Ergebnis = ""; 
	        if (FDBNameComboBox.getSelectedIndex() >= 0) {
	           	// Die vorgewählte Datei aus der Liste bereits anzeigen
	           	Auswahl.setCurrentDirectory(new File((String) FDBNameComboBox.getSelectedItem()));
	        }
        	if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
           		Ergebnis = FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'R', 'F', "FDBName", false, null);
           		if (Ergebnis.length() > 0) {
        			Ergebnis = FDB.checkDBConnection(Ergebnis) ? Ergebnis : "";
        		}
	    	    // Nur eine erreichbare DB übernehmen
	    	    if (Ergebnis.length() > 0) {	    	    		   
	    	        FDBNameComboBox.addStringItem(Ergebnis, true);
        		}        			
       		}
        }
	}
}

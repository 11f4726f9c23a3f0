package de.dorrira.jfi.GUI;

import de.dorrira.jfi.Test.TestRegDB;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FSystemProperties;
import de.dorrira.jfi.Uti.Futi;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JFrame;

/**
 * Class zur Realisierung eines Regressionstests
 */
public class TestRegDBG extends JFrame
{
  TestRegDB testRegDB = new TestRegDB ();

  private static final long serialVersionUID = 1L;

       class _CancelAL implements ActionListener 
       {
        public void actionPerformed(ActionEvent e) 
        {
          FProt.instance ().prot ("Abbruch durch den Benutzer veranlasst");
	      // laufende SwingWorker-Threads in den uebergeordneten Threadgruppen stoppen
	      ThreadGroup threadgroup = Thread.currentThread ().getThreadGroup ();
	      ThreadGroup parent;
		  // The loop walks upward from the current thread's group, so only ancestor groups are
		  // scanned, never the current group itself; it stops once a group has no parent.
		  while (((parent = threadgroup.getParent ()) != null) &&
			     (threadgroup != null))
		  {
		    threadgroup = parent;
		    if (parent != null)
		    {
		      // enumerate also copies threads of subgroups, so a group high in the tree sees the
		      // worker threads of every group below it.
		      Thread threads[] = new Thread [parent.activeCount ()];
		      parent.enumerate (threads);
		      // If fewer threads are active than when the array was sized, the remaining slots
		      // stay null and getName would throw a NullPointerException here.
		      for (Thread thread : threads)
		      {
		        // Only pool threads whose name starts with "SwingWorker-pool" and whose state is
		        // RUNNABLE are stopped; waiting or blocked workers are left alone.
		        if (thread.getName ().startsWith ("SwingWorker-pool"))
				  if (thread.getState ().toString ().compareToIgnoreCase ("RUNNABLE") == 0)
				    try
				      {
		                  // Thread.stop is deprecated and may be unsupported on newer JVMs; any
		                  // exception it throws is swallowed, so the flag below is then not set
		                  // for that thread.
		                  thread.stop ();
		                  set_SwingWorker_Abbruch (true);               
				      }
                      catch (Exception x){}
		      }
		    }
	      }
          // The end of the worker is logged as an abort only if at least one thread was actually
          // stopped.
          if (is_SwingWorker_Abbruch ())
	        prot_SwingWorker_Ende ("Abbruch");
	      // The run buttons are re-enabled even when no worker was found, so the dialog always
	      // returns to its idle state.
	      changeRunButtons (true);
		  resetFocus (); 
	  }
      }
       class _CheckAL implements ActionListener 
       {
        public void actionPerformed(ActionEvent e) 
        {
          // Values are taken from the input fields first, so the log shows what is currently
          // entered, not what an earlier run used.
          checkClearOutput ();
          setWerte ();
		  FProt fp = FProt.instance ();
		  fp.prot ( "ADBName: "                 + testRegDB.getADBName ());
		  fp.prot ( "ATabelle: "                + testRegDB.getATabelle ());
		  fp.prot ( "AFelder: "                 + testRegDB.getAFelder ());
		  fp.prot ( "BDBName: "                 + testRegDB.getBDBName ());
		  fp.prot ( "BTabelle: "                + testRegDB.getBTabelle ());
		  fp.prot ( "BFelder: "                 + testRegDB.getBFelder ());  
		  fp.prot ( "CDBName: "                 + testRegDB.getCDBName ());
		  fp.prot ( "CTabelle1: "               + testRegDB.getCTabelle1 ());
		  fp.prot ( "CTabelle2: "               + testRegDB.getCTabelle2 ());
		  fp.prot ( "DDBName: "                 + testRegDB.getDDBName ());
		  fp.prot ( "EDBName: "                 + testRegDB.getEDBName ());
		  fp.prot ( "FDBName: "                 + testRegDB.getFDBName ());
		  fp.prot ( "FTabelle: "                + testRegDB.getFTabelle ());
		  fp.prot ( "GDBName: "                 + testRegDB.getGDBName ());
		  fp.prot ( "GTabelle: "                + testRegDB.getGTabelle ());
		  fp.prot ( "HDBName: "                 + testRegDB.getHDBName ());
		  fp.prot ( "HTabelle: "                + testRegDB.getHTabelle ());
		  fp.prot ( "IDBName: "                 + testRegDB.getIDBName ());
		  fp.prot ( "ITabelle: "                + testRegDB.getITabelle ());
		  fp.prot ( "JDBName: "                 + testRegDB.getJDBName ());
		  fp.prot ( "JTabelle: "                + testRegDB.getJTabelle ());  
		  fp.prot ( "KDBName: "                 + testRegDB.getKDBName ());
		  fp.prot ( "KTabelle: "                + testRegDB.getKTabelle ());  
		  resetFocus ();  
	    }
      }
       class _ClearOutputAL implements ActionListener 
       {
        public void actionPerformed(ActionEvent e) 
        {
          clearOutput ();
		  resetFocus (); 
	    }
      }
       class _CommandLineAL implements ActionListener 
       {
        public void actionPerformed(ActionEvent e) 
        {
          checkClearOutput ();
          setWerte ();
  	      // Builds a command line that runs TestRegDB directly and holds only the parameters that
  	      // differ from their defaults; it is logged and copied to the clipboard.
  	      String Zeile = "java ";
		  // The jar classpath is added in every case except one fixed user name on Windows XP;
		  // both conditions must hold to leave it out.
		  if (   (FSystemProperties.holenSystemProperty ("user.name").compareTo ("mmuster") != 0)
			  || (FSystemProperties.holenSystemProperty ("os.name").compareTo ("Windows XP") != 0)  
             )
		    Zeile = Zeile + "-cp " + Futi.getJarPfadundDateiname () + " ";  
		  Zeile = Zeile + "de.dorrira.jfi.Test.TestRegDB";  
          // Each parameter is written as separator plus a short key plus its value, e.g. with
          // separator "-" and ADBName "Test DB": "-ADTest DB" wrapped in double quotes.
          String trennzeichen = Futi.getBenutzerWert ("Trennzeichen CommandlineParameter"); 
          // The "" + prefix turns a null value into "null", so compareToIgnoreCase never fails on
          // null, but a null value is emitted as the text null unless the default is also "null".
          if (("" + testRegDB.getADBName ()).compareToIgnoreCase (testRegDB.getDefault ("ADBName", "String")) != 0)
	      {
	        String gs = "";
	        // Quotes are added only when a space appears after the first character; a value that
	        // starts with a space gives indexOf 0 and stays unquoted.
	        if (("" + testRegDB.getADBName ()).indexOf (" ") > 0)
	          gs = "\"";
	        // The quote goes before the separator, so the whole token, key included, is quoted for
	        // the shell.
	        Zeile = Zeile + " " + gs + trennzeichen + "AD" + testRegDB.getADBName () + gs;
	      }
          if (("" + testRegDB.getATabelle ()).compareToIgnoreCase (testRegDB.getDefault ("ATabelle", "String")) != 0)
	      {
	        String gs = "";
	        if (("" + testRegDB.getATabelle ()).indexOf (" ") > 0)
	          gs = "\"";
	        Zeile = Zeile + " " + gs + trennzeichen + "AT" + testRegDB.getATabelle () + gs;
	      }
          if (("" + testRegDB.getAFelder ()).compareToIgnoreCase (testRegDB.getDefault ("AFelder", "String")) != 0)
	      {
	        String gs = "";
	        if (("" + testRegDB.getAFelder ()).indexOf (" ") > 0)
	          gs = "\"";
	        Zeile = Zeile + " " + gs + trennzeichen + "AF" + testRegDB.getAFelder () + gs;
	      }         
          
          if (("" + testRegDB.getBDBName ()).compareToIgnoreCase (testRegDB.getDefault ("BDBName", "String")) != 0)
	      {
	        String gs = "";
	        if (("" + testRegDB.getBDBName ()).indexOf (" ") > 0)
	          gs = "\"";
	        Zeile = Zeile + " " + gs + trennzeichen + "BD" + testRegDB.getBDBName () + gs;
	      }
          if (("" + testRegDB.getBTabelle ()).compareToIgnoreCase (testRegDB.getDefault ("BTabelle", "String")) != 0)
	      {
	        String gs = "";
	        if (("" + testRegDB.getBTabelle ()).indexOf (" ") > 0)
	          gs = "\"";
	        Zeile = Zeile + " " + gs + trennzeichen + "BT" + testRegDB.getBTabelle () + gs;
	      }
          if (("" + testRegDB.getBFelder ()).compareToIgnoreCase (testRegDB.getDefault ("BFelder", "String")) != 0)
	      {
	        String gs = "";
	        if (("" + testRegDB.getBFelder ()).indexOf (" ") > 0)
	          gs = "\"";
	        Zeile = Zeile + " " + gs + trennzeichen + "BF" + testRegDB.getBFelder () + gs;
	      }        

          if (("" + testRegDB.getCDBName ()).compareToIgnoreCase (testRegDB.getDefault ("CDBName", "String")) != 0)
	      {
	        String gs = "";
	        if (("" + testRegDB.getCDBName ()).indexOf (" ") > 0)
	          gs = "\"";
	        Zeile = Zeile + " " + gs + trennzeichen + "CD" + testRegDB.getCDBName () + gs;
	      }
          if (("" + testRegDB.getCTabelle1 ()).compareToIgnoreCase (testRegDB.getDefault ("CTabelle1", "String")) != 0)
	      {
	        String gs = "";
	        if (("" + testRegDB.getCTabelle1 ()).indexOf (" ") > 0)
	          gs = "\"";
	        // The C table keys are CT1 and CT2, three characters long, unlike the two-character
	        // keys elsewhere; the parser in TestRegDB has to tell them apart.
	        Zeile = Zeile + " " + gs + trennzeichen + "CT1" + testRegDB.getCTabelle1 () + gs;
	      }         
          if (("" + testRegDB.getCTabelle2 ()).compareToIgnoreCase (testRegDB.getDefault ("CTabelle2", "String")) != 0)
	      {
	        String gs = "";
	        if (("" + testRegDB.getCTabelle2 ()).indexOf (" ") > 0)
	          gs = "\"";
	        Zeile = Zeile + " " + gs + trennzeichen + "CT2" + testRegDB.getCTabelle2 () + gs;
	      }          

          if (("" + testRegDB.getDDBName ()).compareToIgnoreCase (testRegDB.getDefault ("DDBName", "String")) != 0)
	      {
	        String gs = "";
	        if (("" + testRegDB.getDDBName ()).indexOf (" ") > 0)
	          gs = "\"";
	        Zeile = Zeile + " " + gs + trennzeichen + "DD" + testRegDB.getDDBName () + gs;
	      }
          
          if (("" + testRegDB.getEDBName ()).compareToIgnoreCase (testRegDB.getDefault ("EDBName", "String")) != 0)
	      {
	        String gs = "";
	        if (("" + testRegDB.getEDBName ()).indexOf (" ") > 0)
	          gs = "\"";
	        Zeile = Zeile + " " + gs + trennzeichen + "ED" + testRegDB.getEDBName () + gs;
	      }         
          if (("" + testRegDB.getFDBName ()).compareToIgnoreCase (testRegDB.getDefault ("FDBName", "String")) != 0)
	      {
	        String gs = "";
	        if (("" + testRegDB.getFDBName ()).indexOf (" ") > 0)
	          gs = "\"";
	        Zeile = Zeile + " " + gs + trennzeichen + "FD" + testRegDB.getFDBName () + gs;
	      }     
          if (("" + testRegDB.getFTabelle ()).compareToIgnoreCase (testRegDB.getDefault ("FTabelle", "String")) != 0)
	      {
	        String gs = "";
	        if (("" + testRegDB.getFTabelle ()).indexOf (" ") > 0)
	          gs = "\"";
	        Zeile = Zeile + " " + gs + trennzeichen + "FT" + testRegDB.getFTabelle () + gs;
	      }         
          
          if (("" + testRegDB.getGDBName ()).compareToIgnoreCase (testRegDB.getDefault ("GDBName", "String")) != 0)
	      {
	        String gs = "";
	        if (("" + testRegDB.getGDBName ()).indexOf (" ") > 0)
	          gs = "\"";
	        Zeile = Zeile + " " + gs + trennzeichen + "GD" + testRegDB.getGDBName () + gs;
	      } 
          if (("" + testRegDB.getGTabelle ()).compareToIgnoreCase (testRegDB.getDefault ("GTabelle", "String")) != 0)
	      {
	        String gs = "";
	        if (("" + testRegDB.getGTabelle ()).indexOf (" ") > 0)
	          gs = "\"";
	        Zeile = Zeile + " " + gs + trennzeichen + "GT" + testRegDB.getGTabelle () + gs;
	      }          
          
          if (("" + testRegDB.getHDBName ()).compareToIgnoreCase (testRegDB.getDefault ("HDBName", "String")) != 0)
	      {
	        String gs = "";
	        if (("" + testRegDB.getHDBName ()).indexOf (" ") > 0)
	          gs = "\"";
	        Zeile = Zeile + " " + gs + trennzeichen + "HD" + testRegDB.getHDBName () + gs;
	      } 
          if (("" + testRegDB.getHTabelle ()).compareToIgnoreCase (testRegDB.getDefault ("HTabelle", "String")) != 0)
	      {
	        String gs = "";
	        if (("" + testRegDB.getHTabelle ()).indexOf (" ") > 0)
	          gs = "\"";
	        Zeile = Zeile + " " + gs + trennzeichen + "HT" + testRegDB.getHTabelle () + gs;
	      }         
          
          if (("" + testRegDB.getIDBName ()).compareToIgnoreCase (testRegDB.getDefault ("IDBName", "String")) != 0)
	      {
	        String gs = "";
	        if (("" + testRegDB.getIDBName ()).indexOf (" ") > 0)
	          gs = "\"";
	        Zeile = Zeile + " " + gs + trennzeichen + "ID" + testRegDB.getIDBName () + gs;
	      } 
          if (("" + testRegDB.getITabelle ()).compareToIgnoreCase (testRegDB.getDefault ("ITabelle", "String")) != 0)
	      {
	        String gs = "";
	        if (("" + testRegDB.getITabelle ()).indexOf (" ") > 0)
	          gs = "\"";
	        Zeile = Zeile + " " + gs + trennzeichen + "IT" + testRegDB.getITabelle () + gs;
	      }         
          
          if (("" + testRegDB.getJDBName ()).compareToIgnoreCase (testRegDB.getDefault ("JDBName", "String")) != 0)
	      {
	        String gs = "";
	        if (("" + testRegDB.getJDBName ()).indexOf (" ") > 0)
	          gs = "\"";
	        Zeile = Zeile + " " + gs + trennzeichen + "JD" + testRegDB.getJDBName () + gs;
	      } 
          if (("" + testRegDB.getJTabelle ()).compareToIgnoreCase (testRegDB.getDefault ("JTabelle", "String")) != 0)
	      {
	        String gs = "";
	        if (("" + testRegDB.getJTabelle ()).indexOf (" ") > 0)
	          gs = "\"";
	        Zeile = Zeile + " " + gs + trennzeichen + "JT" + testRegDB.getJTabelle () + gs;
	      }          
          
          if (("" + testRegDB.getKDBName ()).compareToIgnoreCase (testRegDB.getDefault ("KDBName", "String")) != 0)
	      {
	        String gs = "";
	        if (("" + testRegDB.getKDBName ()).indexOf (" ") > 0)
	          gs = "\"";
	        Zeile = Zeile + " " + gs + trennzeichen + "KD" + testRegDB.getKDBName () + gs;
	      } 
          if (("" + testRegDB.getKTabelle ()).compareToIgnoreCase (testRegDB.getDefault ("KTabelle", "String")) != 0)
	      {
	        String gs = "";
	        if (("" + testRegDB.getKTabelle ()).indexOf (" ") > 0)
	          gs = "\"";
	        Zeile = Zeile + " " + gs + trennzeichen + "KT" + testRegDB.getKTabelle () + gs;
	      }           
          
		  // Lines 110 to 278 fix the order of the parameters; every group follows the same pattern
		  // of default check, quoting and key.
		  FProt.instance ().prot (Zeile);
		  Futi.instance ().copyToClipboard (Zeile);
		  resetFocus ();  
	    }	
      }





}

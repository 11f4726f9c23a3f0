/*
 * Collects the database, table and field parameters for a TestRegDB run in history-backed combo
 * boxes and starts the run on a SwingWorker. Each parameter letter has a chooser listener, which
 * validates a picked file with FDatei.checkDatei and FDB.checkDBConnection, and a combo listener,
 * which stores an accepted entry in the shared testRegDB and refills its dependent table or field
 * combo from FDB. Check, Run and the command-line export call setWerte first; after a run,
 * getWerte may copy values back. Run and Cancel share the worker thread through
 * _SwingWorker_Thread. saveHistorieUndEinstellungen persists histories, geometry, look and feel
 * and option states.
 */
package de.dorrira.jfi.GUI;

import de.dorrira.jfi.Test.TestRegDB;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FSystemProperties;
import de.dorrira.jfi.Uti.Futi;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JFrame;
import de.dorrira.jfi.Uti.FDB;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FJTextArea;
import de.dorrira.jfi.Uti.FLookAndFeel;
import de.dorrira.jfi.Uti.FQuickSort;
import de.dorrira.jfi.Uti.FString;
import java.awt.Frame;
import java.io.File;
import java.util.ArrayList;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.JToggleButton;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import com.apple.eawt.Application;
import java.awt.Container;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.UIManager;
import java.text.NumberFormat;
import java.util.Date;
import javax.swing.SwingWorker;

/**
 * Class zur Realisierung eines Regressionstests
 */
@SuppressWarnings("serial")
public class TestRegDBG extends JFrame
{	// Generierte Attribute =============================================

	// Programmcode =========================================================================
	TestRegDB testRegDB = new TestRegDB();

  /**
   * Fixed version id for Java serialization, which JFrame brings in through Component; the
   * class-level annotation already silences the warning about it.
   */
  private static final long serialVersionUID = 1L;

       /**
        * Cancel handler. It looks for the running worker by walking the thread-group tree upward
        * from the event thread and stops it, then logs the abort and re-enables Run. It depends on
        * _SwingWorker_Thread, which doInBackground sets when it starts and clears in its finally
        * block. A click after the worker has finished therefore matches no thread and changes
        * nothing except focus.
        */
       class _CancelAL implements ActionListener 
       {
        public void actionPerformed(ActionEvent e) 
        {
          // The request is logged before any thread is searched, so the log shows the cancel
          // attempt even when no worker matches.
          FProt.instance ().prot ("Abbruch durch den Benutzer veranlasst");
	      // laufende SwingWorker-Threads in den uebergeordneten Threadgruppen stoppen
	      ThreadGroup threadgroup = Thread.currentThread ().getThreadGroup ();
	      // parent holds the next group up. Each pass moves one level higher and enumerates that
	      // whole group. ThreadGroup.enumerate(Thread[]) also descends into subgroups, so the
	      // topmost group reached covers every live thread of the process.
	      ThreadGroup parent;
		  while (((parent = threadgroup.getParent ()) != null) &&
			     (threadgroup != null))
		  {
		    threadgroup = parent;
		    if (parent != null)
		    {
		      // The array is sized from activeCount, which is only an estimate; enumerate drops
		      // threads that do not fit into the array.
		      Thread threads[] = new Thread [parent.activeCount ()];
		      parent.enumerate (threads);
		      // If fewer threads are active than when the array was sized, the remaining slots
		      // stay null and are skipped.
		      for (Thread thread : threads)
		      {
		        // Only this window's worker thread is stopped, and only while its state is
		        // RUNNABLE; waiting or blocked workers are left alone.
		        if (thread != null && thread == _SwingWorker_Thread && thread.getName ().startsWith ("SwingWorker-pool"))
				  if (thread.getState ().toString ().compareToIgnoreCase ("RUNNABLE") == 0)
				    try
				      {
		                  // Thread.stop is deprecated and may be unsupported on newer JVMs; any
		                  // exception it throws is logged, and the flag below is then not set
		                  // for that thread.
		                  thread.stop ();
		                  // The flag is set only after stop() returned without an exception. The
		                  // stopped worker receives ThreadDeath, an Error, which the catch
		                  // (Exception) in doInBackground does not catch; its finally block still
		                  // clears _SwingWorker_Thread. done() reads this flag to leave out its
		                  // own "Ende" line.
		                  set_SwingWorker_Abbruch (true);               
				      }
                      catch (Exception x){FProt.instance ().prot ("Abbruch nicht moeglich: " + x);}
		      }
		    }
	      }
          // The closing line reuses _SwingWorker_Start, which the worker stored, so it reports the
          // time from run start to cancel, for example "Abbruch (3) : … 4.20 Sek.".
          if (is_SwingWorker_Abbruch ())
	        prot_SwingWorker_Ende ("Abbruch");
	      // The run buttons are re-enabled only when a worker was stopped; otherwise done()
	      // returns the dialog to its idle state when the worker ends.
	      if (is_SwingWorker_Abbruch ())
	        changeRunButtons (true);
		  // As in nearly every handler here, focus goes back to the root pane only when the Reset
		  // Focus option is on.
		  resetFocus (); 
	  }
      }
       /**
        * Check handler. It copies the current combo items into testRegDB and logs each parameter
        * as "Name: value", so the log shows what a run would receive without starting one. The log
        * is cleared first only when the Reset Output toggle is on.
        */
       class _CheckAL implements ActionListener 
       {
        public void actionPerformed(ActionEvent e) 
        {
          // setWerte must run before the getters are logged. Without it the log would show the
          // values from the last run, check or combo event, not the current combo contents.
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
; 


 /**
  * Clears the log area unconditionally, unlike checkClearOutput, which clears only when the Reset
  * Output toggle is selected.
  */
 class _ClearOutputAL implements ActionListener  
 { public void actionPerformed( ActionEvent ActionEvent ) 
    { clearOutput();
      resetFocus();
    }
 }
       /**
        * Builds a java command line that starts TestRegDB with the current parameters, logs it and
        * copies it to the clipboard; nothing is executed. A parameter is emitted only when its
        * value differs, ignoring case, from testRegDB.getDefault. Each one is written as a space,
        * an optional quote, the user-configured separator, a short code and the value, then the
        * closing quote if one was opened.
        */
       class _CommandLineAL implements ActionListener 
       {
        public void actionPerformed(ActionEvent e) 
        {
          checkClearOutput ();
          setWerte ();
  	      // The line starts with "java ". An optional -cp with the jar path may follow, and the
  	      // main class is appended after that.
  	      String Zeile = "java ";
		  // The -cp option is left out only when both the user name and the OS name equal the two
		  // literals compared here. Any other user or operating system gets the jar path from
		  // Futi.getJarPfadundDateiname.
		  if (   (FSystemProperties.holenSystemProperty ("user.name").compareTo ("mmuster") != 0)
			  || (FSystemProperties.holenSystemProperty ("os.name").compareTo ("Windows XP") != 0)  
             )
		    Zeile = Zeile + "-cp " + Futi.getJarPfadundDateiname () + " ";  
		  Zeile = Zeile + "de.dorrira.jfi.Test.TestRegDB";  
          // The separator is a user setting read through Futi.getBenutzerWert. It is placed after
          // the opening quote and before the code, so with a separator of "-" a quoted table value
          // reads " \"-ATmy table\"".
          String trennzeichen = Futi.getBenutzerWert ("Trennzeichen CommandlineParameter"); 
          // "" + value turns a null getter result into the text "null", so compareToIgnoreCase
          // never gets null on the left. A value equal to its default apart from case, such as
          // "abc" against "ABC", counts as unchanged and is not emitted.
          if (("" + testRegDB.getADBName ()).compareToIgnoreCase (testRegDB.getDefault ("ADBName", "String")) != 0)
	      {
	        String gs = "";
	        // indexOf(" ") > 0 triggers quoting only for a space at index 1 or later. For example
	        // "my db" becomes " \"<sep>ADmy db\"", while "mydb" becomes " <sep>ADmydb".
	        if (("" + testRegDB.getADBName ()).indexOf (" ") > 0)
	          gs = "\"";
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
          
          // B follows the same pattern as A, with codes BD, BT and BF for DB name, table and
          // fields.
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
          // The two C tables use three-character codes, CT1 and CT2, so the code always tells the
          // two tables of the same C database apart.
          if (("" + testRegDB.getCTabelle1 ()).compareToIgnoreCase (testRegDB.getDefault ("CTabelle1", "String")) != 0)
	      {
	        String gs = "";
	        if (("" + testRegDB.getCTabelle1 ()).indexOf (" ") > 0)
	          gs = "\"";
	        Zeile = Zeile + " " + gs + trennzeichen + "CT1" + testRegDB.getCTabelle1 () + gs;
	      }         
          if (("" + testRegDB.getCTabelle2 ()).compareToIgnoreCase (testRegDB.getDefault ("CTabelle2", "String")) != 0)
	      {
	        String gs = "";
	        if (("" + testRegDB.getCTabelle2 ()).indexOf (" ") > 0)
	          gs = "\"";
	        Zeile = Zeile + " " + gs + trennzeichen + "CT2" + testRegDB.getCTabelle2 () + gs;
	      }          

          // D and E contribute only a DB name, codes DD and ED, because neither has a table or
          // field combo in this window.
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
          // F through K each contribute a DB name and one table, coded as the letter followed by D
          // or T, for example FD and FT.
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
          
		  // The finished line goes to the log and to the clipboard, so it can be pasted into a
		  // shell to repeat the run without the window.
		  FProt.instance ().prot (Zeile);
		  Futi.instance ().copyToClipboard (Zeile);
		  resetFocus ();  
	    }	
      }

	// Generierte Attribute -------------------------------------------------------------------
	final FLookAndFeel _FLookAndFeel = new FLookAndFeel();
	/** Menu: Lauf */
	/** _ZeigeParameterCheckBoxMenuItem */
	JCheckBoxMenuItem _ZeigeParameterCheckBoxMenuItem = null;
	/** _ResetOutputCheckBoxMenuItem */
	JCheckBoxMenuItem _ResetOutputCheckBoxMenuItem = null;
	/** Button: _ZeigeParameterCheckBox */
	JToggleButton _ZeigeParameterCheckBox = null;
	/** Button: ResetOutput */
	JToggleButton _ResetOutputCheckBox = null;
	/** MsgLevel-Slider */
	JSlider _MsgLevelSlider = null;
	/** _MsgLevelLabel */
	JLabel _MsgLevelLabel = null;
	/** JLabel Ueber JTextArea */
	JLabel _JTextAreaLabel1 = null;
	/** JLabel Ueber JTextAreas */
	JLabel _JTextAreaLabel2 = null;
	/** _MsgLevelMitAnzeigenCheckBoxMenuItem */
	JCheckBoxMenuItem _MsgLevelMitAnzeigenCheckBoxMenuItem = null;
	/** _ResetFocusCheckBoxMenuItem */
	JCheckBoxMenuItem _ResetFocusCheckBoxMenuItem = null;
	/** TextareaZeilenUmbrechenCheckBoxMenuItem */
	JCheckBoxMenuItem _TextareaZeilenUmbrechenCheckBoxMenuItem = null;
	/** _ZeigeDurchlaufzaehlerCheckBoxMenuItem */
	JCheckBoxMenuItem _ZeigeDurchlaufzaehlerCheckBoxMenuItem = null;
	/** _FProtMitUhrzeitCheckBoxMenuItem */
	JCheckBoxMenuItem _FProtMitUhrzeitCheckBoxMenuItem = null;
	/** ZeilenTextAreaSlider */
	JSlider _ZeilenTextAreaSlider = null;
	/** SpaltenTextAreaSlider */
	JSlider _SpaltenTextAreaSlider = null;
	/** ZeilenTextAreaLabel */
	JLabel _ZeilenTextAreaLabel = null;
	/** SpaltenTextAreaLabel */
	JLabel _SpaltenTextAreaLabel = null;
	/** JTextArea */
	FJTextArea _JTextArea = null;
	/** JTextArea1 */
	FJTextArea _JTextArea1 = null;
	/** JTextArea2 */
	FJTextArea _JTextArea2 = null;

	// Generierte Attribute -------------------------------------------------------------------

	// Generierte Attribute =============================================
	FJComboBox ADBNameComboBox;
	/** ID Combo Tabelle A */
	FJComboBox ATabelleComboBox = null;
	/** ID Combo Felder A */
	FJComboBox AFelderComboBox = null;
	/** ID Combo Register B */
	FJComboBox BDBNameComboBox = null;

  /**
   * Copies the whole log text, not just a selection, to the system clipboard via Futi.
   */
  class _CopyAL implements ActionListener { public void actionPerformed( ActionEvent ActionEvent ) 
    { Futi.instance().copyToClipboard(_JTextArea.getText());
      resetFocus();
    }
  }



/*-----------------------------------------------------------------------!!!*/
 class _EndeAL implements ActionListener
 { public void actionPerformed( ActionEvent ActionEvent )
    { saveHistorieUndEinstellungen();
      // Saves first, then disposes every frame titled "TestRegDB". That includes this window and
      // any other instance opened through main or run(), since both set that title.
      // Frame.getFrames is queried again on every pass of the loop.
      for (int i=0;i < Frame.getFrames().length;i++)
       {
         if (Frame.getFrames()[i].getTitle().compareTo("TestRegDB") == 0) 
         Frame.getFrames()[i].dispose();
       }
      // System.exit runs only when getFrames reports an empty array; otherwise the process keeps
      // running.
      if (Frame.getFrames().length == 0) System.exit( 0 );
    }
 }
; 


 class _EndeAllAL implements ActionListener
 { public void actionPerformed( ActionEvent ActionEvent )
    { saveHistorieUndEinstellungen();
      // Saves this window's state and then ends the whole JVM, closing every window of the process
      // regardless of title.
      System.exit(0);
    }
 }
;


 class _FProtMitUhrzeitAL implements ActionListener
 { public void actionPerformed( ActionEvent ActionEvent ) 
    { FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
      resetFocus();
    }
 }
; 


 class _HilfeAL implements ActionListener
 { public void actionPerformed( ActionEvent ActionEvent )   
    { callHilfe();
      resetFocus(); 
    }
 }
  /**
   * Applies the look and feel named by the clicked menu item's action command to the content pane.
   * The chosen name is saved through _FLookAndFeel.getLnFName and reapplied at the end of the
   * constructor.
   */
  class _LookAndFeelAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent e) {
      _FLookAndFeel.checkAndSetLookAndFeel(e.getActionCommand(), getContentPane());
      
      int BreiteTextArea_alt = _JTextArea.getWidth();
      int BreiteTextArea_neu = _JTextArea.getWidth();
      // The positive-width check keeps the division from running while the area has no size yet.
      // Areas 1 and 2 are adjusted only when they exist; this window never assigns them.
      if (BreiteTextArea_neu > 0) {
        _JTextArea.setColumns(Math.round((_JTextArea.getColumns() * BreiteTextArea_alt) / BreiteTextArea_neu));
        if (_JTextArea1 != null) {
          _JTextArea1.setColumns(Math.round((_JTextArea1.getColumns() * BreiteTextArea_alt) / BreiteTextArea_neu));
        }
        if (_JTextArea2 != null) {
          _JTextArea2.setColumns(Math.round((_JTextArea2.getColumns() * BreiteTextArea_alt) / BreiteTextArea_neu));
        }
      }

      resetFocus();
    }
  }

  class _MsgLevelMitAnzeigenAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent e) {
      // The flag lives in the FProt instance, so it applies to every message FProt writes, not
      // only those from this window.
      FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
      resetFocus();
    }
  }

  /**
   * The slider runs from 0 to 30, as set in the constructor. Each move sets FProt's message level
   * and shows the value as a label such as " [7]".
   */
  class _MsgLevelSliderCL implements ChangeListener {
    @Override
    public void stateChanged(ChangeEvent e) {
      FProt.instance().setMsgLevel(_MsgLevelSlider.getValue());
      _MsgLevelLabel.setText(" [" + _MsgLevelSlider.getValue() + "]");
      resetFocus();
    }
  }

  class _ResetFocusAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent e) {
      // The flag is stored before resetFocus is called, so switching the option on already takes
      // effect for this event.
      set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
      resetFocus();
    }
  }

  /**
   * Keeps the toolbar toggle and the menu check item in step. Both share this listener, and the
   * source is told apart by its component name.
   */
  class _ResetOutputAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent e) {
      String toString = e.getSource().toString();
      String Name = "";
      try {
        // Component.toString has the form "class[name,x,y,…]", so the text between the first "["
        // and the first "," is the name, for example "_ResetOutputCheckBox". If a marker is
        // missing, substring throws and Name stays empty, so neither branch below runs.
        Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
      } catch (Exception ex) {
      }

      if (Name.compareTo("_ResetOutputCheckBoxMenuItem") == 0) {
        _ResetOutputCheckBox.setSelected(_ResetOutputCheckBoxMenuItem.isSelected());
      }
      if (Name.compareTo("_ResetOutputCheckBox") == 0) {
        _ResetOutputCheckBoxMenuItem.setSelected(_ResetOutputCheckBox.isSelected());
      }

      resetFocus();
    }
  }

  class _RunAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent e) {
      // Run can be started from the toolbar, the menu and the button panel. A disabled Run button
      // marks a run in progress, so a second trigger returns here instead of starting a second
      // worker.
      if (!_RunButton.isEnabled())
        return;
      // The buttons are switched before the worker starts, so Cancel stays enabled for the
      // worker's whole life; done() switches them back.
      changeRunButtons(false);
      execRunMitSwingWorker();
      resetFocus();
    }
  }

  /**
   * The column slider runs from 10 to 360. Only the main log area follows it, and its value is
   * saved with the other sliders.
   */
  class _SpaltenTextAreaSliderCL implements ChangeListener {
    @Override
    public void stateChanged(ChangeEvent e) {
      _SpaltenTextAreaLabel.setText(" [" + _SpaltenTextAreaSlider.getValue() + "]");
      _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
      resetFocus();
    }
  }

  class _SpeichernAlleAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent e) {
      // Saves without closing, the same work _EndeAL and _EndeAllAL do before they close or exit.
      saveHistorieUndEinstellungen();
      resetFocus();
    }
  }

  /**
   * Rewrites both line-count labels with the same text whenever the log area's caret moves. With
   * only the main area and 12 lines the text is "Zeilen:12". If areas 1 and 2 existed with 5 and 7
   * lines, it would be "Zeilen:5,7,12".
   */
  class _TextAreaCL implements CaretListener {
    @Override
    public void caretUpdate(CaretEvent e) {
      String Text = "Zeilen:";
      if (_JTextArea1 != null)
        Text += _JTextArea1.getLineCountExact() + ",";
      if (_JTextArea2 != null)
        Text += _JTextArea2.getLineCountExact() + ",";
      _JTextAreaLabel1.setText(Text + _JTextArea.getLineCountExact());
      _JTextAreaLabel2.setText(Text + _JTextArea.getLineCountExact());
      
      resetFocus();
    }
  }

  /**
   * The flag is stored in a field so the constructor and this handler apply wrapping the same way,
   * through is_TextareaZeilenUmbrechen.
   */
  class _TextareaZeilenUmbrechenAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent e) {
      set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
      _JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
      resetFocus();
    }
  }

  class _UeberAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent e) {
      // The message is built from this window's class name, testRegDB's class name and
      // testRegDB.getStand, joined by the platform line separator. It is shown with Logo.jpg as
      // the dialog icon.
      JOptionPane.showMessageDialog(getContentPane(),
          Futi.getClassName(this) + System.getProperty("line.separator") + "generiert am: " + "28.02.2022,15.52.36"
              + System.getProperty("line.separator") + "grafische Oberflaeche fuer"
              + System.getProperty("line.separator") + Futi.getClassName(testRegDB)
              + System.getProperty("line.separator") + "VersionStand vom: " + testRegDB.getStand()
              + System.getProperty("line.separator") + "Entwickler: A.Beispiel" + System.getProperty("line.separator"),
          "Info", JOptionPane.INFORMATION_MESSAGE, FGUI.makeImageIcon("Logo.jpg"));
      resetFocus();
    }
  }

  class _ZeigeButtonsAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent e) {
      // Passing 2 trades two text-area rows for the button panel. Showing the panel lowers the row
      // slider by 2, and hiding it raises the slider by 2 again.
      changeButtons(2);
      resetFocus();
    }
  }

  class _ZeigeDurchlaufzaehlerAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent e) {
      // The flag only affects later runs: doInBackground reads it when it sets the "V<n>" prefix,
      // and prot_SwingWorker_Ende reads it when it clears the prefix.
      set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
      resetFocus();
    }
  }

  /**
   * Uses the same name-based mirroring as _ResetOutputAL for the Zeige Parameter toggle and menu
   * item. execRunMitSwingWorker reads the toggle's state, not the menu item's.
   */
  class _ZeigeParameterAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent e) {
      String toString = e.getSource().toString();
      String Name = "";
      try {
        Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
      } catch (Exception ex) {
      }

      if (Name.compareTo("_ZeigeParameterCheckBoxMenuItem") == 0) {
        _ZeigeParameterCheckBox.setSelected(_ZeigeParameterCheckBoxMenuItem.isSelected());
      }
      if (Name.compareTo("_ZeigeParameterCheckBox") == 0) {
        _ZeigeParameterCheckBoxMenuItem.setSelected(_ZeigeParameterCheckBox.isSelected());
      }

      resetFocus();
    }
  }

  /**
   * The row slider runs from 1 to 100. Only the main log area follows it, and changeButtons shifts
   * this same slider when the button panel is toggled.
   */
  class _ZeilenTextAreaSliderCL implements ChangeListener {
    @Override
    public void stateChanged(ChangeEvent e) {
      _ZeilenTextAreaLabel.setText(" [" + _ZeilenTextAreaSlider.getValue() + "]");
      _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
      resetFocus();
    }
  }

  /**
   * File-chooser button for the A database. The chooser is created once per listener instance, so
   * it keeps its state between clicks. A picked file is added to the combo only if checkDatei
   * returns a non-empty result and checkDBConnection accepts it.
   */
  class ADBNameAL implements ActionListener {
    JFileChooser Auswahl = new JFileChooser();

    public ADBNameAL() {
      Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
      Auswahl.setApproveButtonText("Auswahl ADBName");
    }

    public void actionPerformed(ActionEvent e) {
      if (ADBNameComboBox.getSelectedIndex() >= 0) {
        // The selected entry is a file path. JFileChooser.setCurrentDirectory uses the parent of a
        // path that is not a directory, so the dialog opens in the folder of the current database.
        Auswahl.setCurrentDirectory(new File((String) ADBNameComboBox.getSelectedItem()));
      }

      if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
        String Ergebnis = "";

        // An empty return marks a rejected file. Every later step tests length() > 0, so a
        // rejection ends the handler without touching the combo.
        Ergebnis = FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'R', 'A', "ADBName", false, null);

        if (Ergebnis.length() > 0)
          Ergebnis = FDB.checkDBConnection(Ergebnis) ? Ergebnis : "";

        if (Ergebnis.length() > 0) {
          ADBNameComboBox.addStringItem(Ergebnis, true);
        }
      }
    }
  }

  /**
   * Handles a new A database entry. The entry is accepted if it is a registered DB name or a file
   * that checkDatei approves, and only then if the connection check succeeds. It is then stored in
   * testRegDB, and the table combo is rebuilt from the database's tables. LetzterEintrag holds the
   * last entry handled, so repeated events for the same text do no work.
   */
  class ADBNameComboBoxAL implements ActionListener {
    String LetzterEintrag = "";

    public void actionPerformed(ActionEvent e) {
      resetFocus();
      String Eintrag = (String) ADBNameComboBox.getSelectedItem();
      if (Eintrag == null) {
        resetFocus();
        return;
      }

      // An entry equal to LetzterEintrag, such as the same path selected again, returns here
      // without querying the database again.
      if (Eintrag.compareTo(LetzterEintrag) == 0) {
        resetFocus();
        return;
      }

      String Ergebnis = "";
      // Names already known to FDB.getRegistrierteDBs skip the file check, because such a name
      // need not be an existing file.
      if ((FString.findFirstString(FDB.getRegistrierteDBs(), Eintrag)) >= 0) {
        Ergebnis = Eintrag;
      } else {
        Ergebnis = FDatei.checkDatei(Eintrag, 'R', 'A', "ADBName");
      }

      if (Ergebnis.length() > 0)
        Ergebnis = FDB.checkDBConnection(Ergebnis) ? Ergebnis : "";

      if (Ergebnis.length() > 0) {
        // The selected item is read again here rather than reusing Eintrag, so testRegDB gets
        // whatever the combo shows at this moment.
        if (ADBNameComboBox.getItemCount() > 0 && ADBNameComboBox.getSelectedItem() != null) {
          testRegDB.setADBName((String) ADBNameComboBox.getSelectedItem());
          ADBNameComboBox.addStringItem("" + testRegDB.getADBName(), false);
        }

        String[] Tabellen = null;
        ArrayList<String> Zeilen = new ArrayList<>();
        int i;
        // ATabelleComboBox is created after this combo in the constructor. While it is still null,
        // the table refresh is skipped instead of failing.
        if (ADBNameComboBox.getItemCount() > 0 && ATabelleComboBox != null) {
          String DBName = (String) ADBNameComboBox.getSelectedItem();
          // The old table selection is read before removeAllItems clears the combo, so it can
          // still be passed to setStringToFirstPosition afterwards.
          String tabelle = (String) ATabelleComboBox.getSelectedItem();

          // Four wildcard rows are added ahead of the table names. For DBName "*" no tables are
          // read and only these four remain. A database with tables X and Y gives "*", "*,T",
          // "*,TV", "*,V", X, Y before reordering.
          Zeilen.add("*");
          Zeilen.add("*" + ",T");
          Zeilen.add("*" + ",TV");
          Zeilen.add("*" + ",V");
          if (DBName.compareTo("*") != 0) {
            Tabellen = FDB.getTables(DBName, "");
            for (i = 0; i < Tabellen.length; i++) {
              Zeilen.add(Tabellen[i]);
            }
          }

          Tabellen = FString.arrayListToStringArray(Zeilen);
          Tabellen = FString.setStringToFirstPosition(Tabellen, tabelle);

          ATabelleComboBox.removeAllItems();

          for (i = 0; i < Tabellen.length; i++) {
            ATabelleComboBox.addItem(Tabellen[i]);
          }
        }
        resetFocus();
      }

      // An accepted entry is added to the history once more, with flag true, after the table
      // refresh. An empty Ergebnis means nothing is added.
      if (Ergebnis.length() > 0) {
        ADBNameComboBox.addStringItem(Ergebnis, true);
      }
      // LetzterEintrag is updated for rejected entries too, so choosing the same bad path again
      // does nothing until a different entry is chosen.
      LetzterEintrag = Eintrag;
      resetFocus();
    }
  }

  class ADBNameComboBoxResetHistorieAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // The history reset is delegated to FJComboBox. Histories reach disk only through
      // saveHistorieUndEinstellungen.
      ADBNameComboBox.resetHistory();
      resetFocus();
    }
  }

  class AFelderComboBoxAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // Stores the field list exactly as selected or typed. It is later copied to testRegDB again
      // by setWerte before a run.
      testRegDB.setAFelder((String) AFelderComboBox.getSelectedItem());
      AFelderComboBox.addStringItem("" + testRegDB.getAFelder(), false);
      resetFocus();
    }
  }

  class AFelderComboBoxResetHistorieAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      AFelderComboBox.resetHistory();
      resetFocus();
    }
  }

  /**
   * Rebuilds the field combo when the A table changes. Existing entries plus " * " are
   * deduplicated, the table's columns are fetched as one string and put first, and the remaining
   * entries are sorted after it.
   */
  class ATabelleComboBoxAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      String[] Felder = null;
      ArrayList<String> Zeilen = new ArrayList<>();

      int i;

      FQuickSort fQuickSort = FQuickSort.instance();

      if (ATabelleComboBox.getItemCount() > 0 && ATabelleComboBox.getSelectedItem() != null) {
        testRegDB.setATabelle((String) ATabelleComboBox.getSelectedItem());
        ATabelleComboBox.addStringItem("" + testRegDB.getATabelle(), false);
      }

      if (ATabelleComboBox.getItemCount() > 0 && AFelderComboBox != null) {
        String DBName = (String) ADBNameComboBox.getSelectedItem();
        String Tabelle = (String) ATabelleComboBox.getSelectedItem();
        String FelderDerTabelle = "";

        // The old entries are collected before removeAllItems, so field lists typed earlier
        // survive a change of table.
        for (i = 0; i < AFelderComboBox.getItemCount(); i++) {
          Zeilen.add((String) AFelderComboBox.getItemAt(i));
        }
        AFelderComboBox.removeAllItems();

        // " * " is appended on every rebuild. deleteDoppelte keeps repeated rebuilds from piling
        // up copies of it.
        Zeilen.add(" * ");
        Felder = FString.arrayListToStringArray(Zeilen);
        Felder = FString.deleteDoppelte(Felder, false);

        // Columns are fetched only for a concrete database and table. DBName "*" or a wildcard
        // table starting with "*" leaves only the kept entries.
        if (DBName.compareTo("*") != 0 && !Tabelle.startsWith("*")) {
          // The third argument is the configured text-area column count minus 20; for example, 120
          // configured columns pass 100.
          FelderDerTabelle =
              FDB.instance().getColumnNamesAsString(DBName, Tabelle, FGUI.getAnzahlSpaltenTextArea() - 20);

          // The fresh column string is removed from the kept entries before it is added at the
          // top, so it does not appear a second time in the sorted part.
          Felder = FString.deleteStringFromArray(Felder, FelderDerTabelle, false);

          AFelderComboBox.addItem(FelderDerTabelle);
        }

        // Sorting happens after the column string was added, so it orders only the entries below
        // that first row.
        Felder = fQuickSort.quickSort(Felder, true, false);

        for (i = 0; i < Felder.length; i++) {
          AFelderComboBox.addItem(Felder[i]);
        }
      }
      resetFocus();
    }
  }

  /**
   * File-chooser button for the B database. It works like the one for A, with 'B' passed to
   * checkDatei.
   */
  class BDBNameAL implements ActionListener {
    JFileChooser Auswahl = new JFileChooser();

    public BDBNameAL() {
      Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
      Auswahl.setApproveButtonText("Auswahl BDBName");
    }

    public void actionPerformed(ActionEvent e) {
      if (BDBNameComboBox.getSelectedIndex() >= 0) {
        Auswahl.setCurrentDirectory(new File((String) BDBNameComboBox.getSelectedItem()));
      }

      if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
        String Ergebnis = "";

        Ergebnis = FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'R', 'B', "BDBName", false, null);

        if (Ergebnis.length() > 0)
          Ergebnis = FDB.checkDBConnection(Ergebnis) ? Ergebnis : "";

        if (Ergebnis.length() > 0) {
          BDBNameComboBox.addStringItem(Ergebnis, true);
        }
      }
    }
  }
	/** ID Combo Tabelle B */
	FJComboBox BTabelleComboBox = null;
	/** ID Combo Felder B */
	FJComboBox BFelderComboBox = null;
	/** ID Combo Register C */
	FJComboBox CDBNameComboBox = null;
	/** ID Combo Tabelle C1 */
	FJComboBox CTabelle1ComboBox = null;
	/** ID Combo Tabelle C2 */
	FJComboBox CTabelle2ComboBox = null;
	/** ID Combo Register D */
	FJComboBox DDBNameComboBox = null;
	/** ID Combo Register E */
	FJComboBox EDBNameComboBox = null;
	/** ID Combo Register F */
	FJComboBox FDBNameComboBox = null;
	
	/**
	 * Handles a new B database entry. It matches the A handler step by step: registered-name or
	 * file check, connection check, store in testRegDB, then refill BTabelleComboBox from the
	 * database's tables.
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
        		    if (FString.findFirstString(FDB.getRegistrierteDBs(), Eintrag) >= 0) {
            		    // Eintrag ist eine schon bekannte DBName
            		    Ergebnis = Eintrag;
        		    }
        		    else {
                        Ergebnis = FDatei.checkDatei(Eintrag, 'R', 'B', "BDBName");
        		    }
        		    if (Ergebnis.length() > 0) {
        		        Ergebnis = FDB.checkDBConnection(Ergebnis) ? Ergebnis : "";
        		    }
        		    // Nur bei erreichbarer DB die Tabellen neu einlesen
        		    if (Ergebnis.length() > 0) {
        		    	// Den mit setBDBName gesetzten Eintrag ggfs am Beginn neu einordnen
            	        if (BDBNameComboBox.getItemCount() > 0 && BDBNameComboBox.getSelectedItem() !=  null) {
            	        	testRegDB.setBDBName((String) BDBNameComboBox.getSelectedItem());
            	            BDBNameComboBox.addStringItem(testRegDB.getBDBName() + "", false);
            	        }
            	        // BTabelleComboBox is created later in the constructor, so this null check
            	        // stops early events from failing.
            	        if (BDBNameComboBox.getItemCount() > 0 && BTabelleComboBox != null) {
           		    		DBName = (String) BDBNameComboBox.getSelectedItem();
           		    		tabelle = (String) BTabelleComboBox.getSelectedItem();
           		    		Zeilen.add("*");
           		    		Zeilen.add("*,T");
           		    		Zeilen.add("*,TV");
           		    		Zeilen.add("*,V");
           		    		// For DBName "*", the list holds only the four wildcard rows, as for
           		    		// A.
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
           		    		BTabelleComboBox.removeAllItems();      	
           		    		for (int i=0; i < Tabellen.length; i++) {
           		    			BTabelleComboBox.addItem(Tabellen[i]);
           		    		}
            	        }
            			resetFocus();
       		    	}
        			if (Ergebnis.length() > 0) {
        				BDBNameComboBox.addStringItem(Ergebnis, true);       			
        			}        			
        		}
    			// As for A, LetzterEintrag is updated whether or not the entry was accepted.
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
	/**
	 * Stores the selected B field list in testRegDB and records it in the history with flag false.
	 */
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
	 * Rebuilds the B field combo the same way ATabelleComboBoxAL does for A, except that " * " is
	 * not added: only entries the field combo already holds are kept.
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
        		for (int i=0; i < BFelderComboBox.getItemCount(); i++) {
        			Eintrag = (String) BFelderComboBox.getItemAt(i);
        			Zeilen.add(Eintrag);
        		}
        		BFelderComboBox.removeAllItems();
        		Felder = FString.arrayListToStringArray(Zeilen);
   				Felder = FString.deleteDoppelte(Felder, false);
    			// Column names are fetched only for a concrete database and a table whose name
    			// does not start with "*".
    			if (DBName.compareTo("*") != 0 && !tabelle.startsWith("*")) {
    				// Die Felder der gewählten Tabelle als ersten Eintrag setzen
    				FelderDerTabelle = FDB.instance().getColumnNamesAsString(DBName, tabelle, FGUI.getAnzahlSpaltenTextArea() - 20);
    				Felder = FString.deleteStringFromArray(Felder,  FelderDerTabelle, false);
    				BFelderComboBox.addItem(FelderDerTabelle);
    			}
    			Felder = fQuickSort.quickSort(Felder, true, false);
    			for (int i=0; i < Felder.length; i++) {
    				BFelderComboBox.addItem(Felder[i]);
    			}
	        }
	        resetFocus();	        	
		}
	}
	/**
	 * File-chooser button for the C database. It follows the A pattern, with 'C' passed to
	 * checkDatei.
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
	 * Handles a new C database entry like the A handler. The difference is that the one C database
	 * feeds two table combos, CTabelle1 and CTabelle2. Each gets the same wildcard rows and table
	 * list, and each keeps its own earlier selection for the reordering.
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
            	        // Both table combos are refreshed independently, and each is skipped while
            	        // it is still null during construction.
            	        if (CDBNameComboBox.getItemCount() > 0 && CTabelle1ComboBox != null) {
           		    		DBName = (String) CDBNameComboBox.getSelectedItem();
           		    		tabelle = (String) CTabelle1ComboBox.getSelectedItem();
           		    		// aktuelle Tabellen einlesen
    		    			Zeilen.add("*");
    		    			Zeilen.add("*,T");
    		    			Zeilen.add("*,TV");
    		    			Zeilen.add("*,V");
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
		    					// The tables are queried again for the second combo instead of
		    					// reusing the first result.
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
	 * File-chooser button for the D database, using the same validation chain as the others.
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
	 * D has no table combo, so an accepted entry is only stored in testRegDB and in the combo
	 * history; no table lookup follows.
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
	 * File-chooser button for the E database, with the same validate-then-add steps as the other
	 * chooser listeners.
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
	 * Like the D handler: E has no dependent combo, so acceptance only updates testRegDB and the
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
	 * File-chooser button for the F database, with the same steps as the other chooser listeners.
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
	/** ID Combo Tabelle F */
	FJComboBox FTabelleComboBox = null;
	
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
				if (Eintrag.compareTo (LetzterEintrag) != 0)
					{
					Ergebnis = "";
					if (FString.findFirstString (FDB.getRegistrierteDBs (), Eintrag) >= 0)
						Ergebnis = Eintrag;
					else
						Ergebnis = FDatei.checkDatei (Eintrag, 'R', 'F', "FDBName");
					if (Ergebnis.length () > 0)
						Ergebnis = FDB.checkDBConnection (Ergebnis) ? Ergebnis : "";
					if (Ergebnis.length () > 0)
						{
						if (FDBNameComboBox.getItemCount () > 0 && FDBNameComboBox.getSelectedItem () != null)
							{
							testRegDB.setFDBName ((String)FDBNameComboBox.getSelectedItem ());
							FDBNameComboBox.addStringItem ("" + testRegDB.getFDBName (), false);
							}
						Zeilen = new ArrayList<String> ();
						Tabellen = null;
						if (FDBNameComboBox.getItemCount () > 0 && FTabelleComboBox != null)
							{
							DBName = (String)FDBNameComboBox.getSelectedItem ();
							tabelle = (String)FTabelleComboBox.getSelectedItem ();
							Zeilen.add ("*,T");
							if (DBName.compareTo ("*") != 0)
								{
								// The filter passed here matches the wildcard row added above, so
								// the list and its leading row use the same filter, "T".
								Tabellen = FDB.getTables (DBName, "T");
								for (int i = 0; i < Tabellen.length; i++)
									Zeilen.add (Tabellen[i]);
								}
							Tabellen = FString.arrayListToStringArray (Zeilen);
							Tabellen = FString.setStringToFirstPosition (Tabellen, tabelle);
							FTabelleComboBox.removeAllItems ();
							for (int i = 0; i < Tabellen.length; i++)
								FTabelleComboBox.addItem (Tabellen[i]);
							}
						resetFocus ();
						}
					if (Ergebnis.length () > 0)
						FDBNameComboBox.addStringItem (Ergebnis, true);
					}
				LetzterEintrag = Eintrag;
				}
			resetFocus ();
			}
		}
	
	class FDBNameComboBoxResetHistorieAL implements ActionListener
		{
		public void actionPerformed (ActionEvent e)
			{
			FDBNameComboBox.resetHistory ();
			resetFocus ();
			}
		}
	
	class FTabelleComboBoxAL implements ActionListener
		{
		public void actionPerformed (ActionEvent e)
			{
			testRegDB.setFTabelle ((String)FTabelleComboBox.getSelectedItem ());
			FTabelleComboBox.addStringItem ("" + testRegDB.getFTabelle (), false);
			resetFocus ();
			}
		}
	/** ID Combo Register G */
	FJComboBox GDBNameComboBox = null;
	/** ID Combo Tabelle G */
	FJComboBox GTabelleComboBox = null;
	
	/**
	 * File-chooser button for the G database, with the same validation chain.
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
	
			if (GDBNameComboBox.getSelectedIndex () >= 0)
				Auswahl.setCurrentDirectory (new File ((String)GDBNameComboBox.getSelectedItem ()));
			if (Auswahl.showOpenDialog (getContentPane ()) == JFileChooser.APPROVE_OPTION)
				{
				Ergebnis = "";
				Ergebnis = FDatei.checkDatei (Auswahl.getSelectedFile ().toString (), 'R', 'G', "GDBName", false, null);
				if (Ergebnis.length () > 0)
					Ergebnis = FDB.checkDBConnection (Ergebnis) ? Ergebnis : "";
				if (Ergebnis.length () > 0)
					GDBNameComboBox.addStringItem (Ergebnis, true);
				}
			}
		}
	
	/**
	 * Like the F handler, but with "*,V" as the only wildcard row and "V" as the getTables filter;
	 * the J combo uses the same pair.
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
	/** ID Combo Register H */
	FJComboBox HDBNameComboBox = null;
	/** ID Combo Tabelle H */
	FJComboBox HTabelleComboBox = null;
	
	/**
	 * File-chooser button for the H database, with the same validation chain.
	 */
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
	 * Like the F handler, but with "*,TV" as the wildcard row and "TV" as the filter; the K combo
	 * uses the same pair.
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
	/** ID Combo Register I */
	FJComboBox IDBNameComboBox = null;
	/** ID Combo Tabelle I */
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
	
	FJComboBox JDBNameComboBox = null;
	
	/**
	 * File-chooser button for the J database, with the same validation chain.
	 */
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
	/** Startzeit im Swingworker */
	long _SwingWorker_Start;
	/** Abbruch im Swingworker */
	boolean _SwingWorker_Abbruch;
	/**
	 * Marked volatile because doInBackground writes it on the worker thread while _CancelAL reads
	 * it on the event thread. It is null whenever no worker body is running.
	 */
	volatile Thread _SwingWorker_Thread;
	/** Ausgabepanel */
	JPanel _SJPanel = null;
	/** Menu: Optionen */
	/** _ZeigeButtonsCheckBoxMenuItem */
	JCheckBoxMenuItem _ZeigeButtonsCheckBoxMenuItem = null;
	/** RunMenuItem */
	JMenuItem _RunMenuItem = null;
	/** CancelMenuItem */
	JMenuItem _CancelMenuItem = null;
	/** RunButton */
	JButton _RunButton = null;
	/** CancelButton */
	JButton _CancelButton = null;
	/**
	 * Kept in a field so changeButtons can add or remove the button panel at BorderLayout.SOUTH
	 * after construction.
	 */
	Container _ContentPane = null;
	/** Liste mit Checkboxen und Slider */
	JComponent[] _CheckBoxenUndSlider;
	/** Focus nachlaufen */
	private boolean _ResetFocus;
	/** Zeilen umbrechen */
	private boolean _TextareaZeilenUmbrechen;
	/** Zeige Durchlaufzaehler */
	private boolean _ZeigeDurchlaufzaehler;
	/** Fenster nach Lauf schliessen */
	private boolean _CloseCaller;
	/** Aufrufername */
	private String _CallerName;
	/** Starte Anzahl_Runs mal */
	private int _Anzahl_Runs = 0;
	/** ID Combo Tabelle J */
	FJComboBox JTabelleComboBox = null;
	/** ID Combo Register K */
	FJComboBox KDBNameComboBox = null;
	/** ID Combo Tabelle K */
	FJComboBox KTabelleComboBox = null;

	/* Methodendefinitionen */


	/* *****************************************************************
	 * Startprogramm *
	 *********************************************************************
	 * 
	 * @param Args String[] Parameter der Main-Methode
	 */
	public static void main(String[] Args)
	{
		/* Frame erzeugen und initialisieren */
		javax.swing.JFrame Frame = new TestRegDBG();
		// _EndeAL matches this title when it disposes windows, so every window started here is
		// closed by Ende.
		Frame.setTitle("TestRegDB");

		// The dock icon is set only on Mac OS X. Any exception from the reflective load, the
		// instantiation or the icon call is swallowed, so the icon just stays unset. Other systems
		// get the frame icon instead.
		if (FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X") == 0)
		{
			try
			{
				Class<?> appClass = Class.forName("com.apple.eawt.Application");
				appClass.newInstance();
				Application.getApplication().setDockIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());

			}
			catch (Exception e)
			{
			}
		}
		else
		{
			Frame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
		}
		// DISPOSE_ON_CLOSE closes only this window. As usual in AWT, the JVM ends only once no
		// displayable windows or other non-daemon threads remain.
		Frame.setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
		FGUI.setOrtGroesse(Frame, Futi.getClassName(Frame));
		Frame.setVisible(true);
	}

	/* *****************************************************************
	 * Inner-Klasse JDBNameComboBoxResetHistorieAL *
	 *********************************************************************/
	class JDBNameComboBoxResetHistorieAL implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent e)
		{
			JDBNameComboBox.resetHistory();
			resetFocus();
		}
	}

	/* *****************************************************************
	 * Inner-Klasse JDBNameComboBoxAL *
	 *********************************************************************/
	class JDBNameComboBoxAL implements ActionListener
	{
		String LetzterEintrag = "";

		@Override
		public void actionPerformed(ActionEvent e)
		{
			// Handles a new J database entry with the same steps as the G handler: "*,V" as the
			// wildcard row and "V" as the table filter.
			resetFocus();
			String Eintrag = (String) JDBNameComboBox.getSelectedItem();
			if (Eintrag != null)
			{
				if (Eintrag.compareTo(this.LetzterEintrag) != 0)
				{
					String Ergebnis = "";
					if (FString.findFirstString(FDB.getRegistrierteDBs(), Eintrag) >= 0)
					{
						Ergebnis = Eintrag;
					}
					else
					{
						Ergebnis = FDatei.checkDatei(Eintrag, 'R', 'J', "JDBName");
					}
					if (Ergebnis.length() > 0)
					{
						Ergebnis = FDB.checkDBConnection(Ergebnis) ? Ergebnis : "";
					}
					if (Ergebnis.length() > 0)
					{
						/* DBName übertragen */
						if (JDBNameComboBox.getItemCount() > 0 && JDBNameComboBox.getSelectedItem() != null)
						{
							testRegDB.setJDBName((String) JDBNameComboBox.getSelectedItem());
							JDBNameComboBox.addStringItem(testRegDB.getJDBName() + "", false);
						}
						/* Tabellen zur ComboBox hinzufuegen */
						ArrayList<String> Zeilen = new ArrayList<String>();
						String[] Tabellen = null;

						// JTabelleComboBox is created after this combo, so the null check covers
						// events fired during construction.
						if (JDBNameComboBox.getItemCount() > 0 && JTabelleComboBox != null)
						{
							String DBName = (String) JDBNameComboBox.getSelectedItem();
							String Tabelle = (String) JTabelleComboBox.getSelectedItem();
							Zeilen.add("*,V");
							if (DBName.compareTo("*") != 0)
							{
								Tabellen = FDB.getTables(DBName, "V");
								for (int i = 0; i < Tabellen.length; i++)
								{
									Zeilen.add(Tabellen[i]);
								}
							}
							Tabellen = FString.arrayListToStringArray(Zeilen);
							Tabellen = FString.setStringToFirstPosition(Tabellen, Tabelle);

							JTabelleComboBox.removeAllItems();
							for (int i = 0; i < Tabellen.length; i++)
							{
								JTabelleComboBox.addItem(Tabellen[i]);
							}
						}
						resetFocus();
					}
					if (Ergebnis.length() > 0)
					{
						JDBNameComboBox.addStringItem(Ergebnis, true);
					}
				}
				LetzterEintrag = Eintrag;
			}
			resetFocus();
		}
	}

	class JTabelleComboBoxAL implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			testRegDB.setJTabelle((String) JTabelleComboBox.getSelectedItem());
			JTabelleComboBox.addStringItem(testRegDB.getJTabelle() + "", false);
			resetFocus();
		}

	}

	/* *****************************************************************
	 * Inner-Klasse KTabelleComboBoxAL *
	 *********************************************************************/
	class KTabelleComboBoxAL implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// Stores the K table selection in testRegDB and records it in the history with flag
			// false.
			testRegDB.setKTabelle((String) KTabelleComboBox.getSelectedItem());
			KTabelleComboBox.addStringItem(testRegDB.getKTabelle() + "", false);
			resetFocus();
		}
	}

	/**
	 * File-chooser button for the K database, with the same validation chain.
	 */
	class KDBNameAL implements ActionListener
	{
		JFileChooser Auswahl = new JFileChooser();

		public KDBNameAL()
		{
			Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
			Auswahl.setApproveButtonText("Auswahl KDBName");
		}

		public void actionPerformed(ActionEvent e)
		{
			if (KDBNameComboBox.getSelectedIndex() >= 0)
			{
				Auswahl.setCurrentDirectory(new File((String) KDBNameComboBox.getSelectedItem()));
			}

			if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION)
			{
				String Ergebnis = "";
				Ergebnis = FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'R', 'K', "KDBName", false, null);

				if (Ergebnis.length() > 0)
				{
					Ergebnis = FDB.checkDBConnection(Ergebnis) ? Ergebnis : "";
				}
				if (Ergebnis.length() > 0)
				{
					KDBNameComboBox.addStringItem(Ergebnis, true);
				}
			}
		}
	}

	/* *****************************************************************
	 * Inner-Klasse KDBNameComboBoxAL *
	 *********************************************************************/
	class KDBNameComboBoxAL implements ActionListener
	{
		String LetzterEintrag = "";

		public void actionPerformed(ActionEvent e)
		{
			// Handles a new K database entry like the H handler, with "*,TV" as the wildcard row
			// and "TV" as the table filter.
			resetFocus();
			String Eintrag = (String) KDBNameComboBox.getSelectedItem();
			if (Eintrag != null)
			{
				if (Eintrag.compareTo(this.LetzterEintrag) != 0)
				{
					String Ergebnis = "";
					if (FString.findFirstString(FDB.getRegistrierteDBs(), Eintrag) >= 0)
					{
						Ergebnis = Eintrag;
					}
					else
					{
						Ergebnis = FDatei.checkDatei(Eintrag, 'R', 'K', "KDBName");
					}
					if (Ergebnis.length() > 0)
					{
						Ergebnis = FDB.checkDBConnection(Ergebnis) ? Ergebnis : "";
					}
					if (Ergebnis.length() > 0)
					{
						/* DBName übertragen */
						if (KDBNameComboBox.getItemCount() > 0 && KDBNameComboBox.getSelectedItem() != null)
						{
							testRegDB.setKDBName((String) KDBNameComboBox.getSelectedItem());
							KDBNameComboBox.addStringItem(testRegDB.getKDBName() + "", false);
						}
						/* Tabellen zur ComboBox hinzufuegen */
						ArrayList<String> Zeilen = new ArrayList<String>();
						String[] Tabellen = null;

						if (KDBNameComboBox.getItemCount() > 0 && KTabelleComboBox != null)
						{
							String DBName = (String) KDBNameComboBox.getSelectedItem();
							String Tabelle = (String) KTabelleComboBox.getSelectedItem();
							Zeilen.add("*,TV");
							if (DBName.compareTo("*") != 0)
							{
								Tabellen = FDB.getTables(DBName, "TV");
								for (int i = 0; i < Tabellen.length; i++)
								{
									Zeilen.add(Tabellen[i]);
								}
							}
							Tabellen = FString.arrayListToStringArray(Zeilen);
							Tabellen = FString.setStringToFirstPosition(Tabellen, Tabelle);

							KTabelleComboBox.removeAllItems();
							for (int i = 0; i < Tabellen.length; i++)
							{
								KTabelleComboBox.addItem(Tabellen[i]);
							}
						}
						resetFocus();
					}
					if (Ergebnis.length() > 0)
					{
						KDBNameComboBox.addStringItem(Ergebnis, true);
					}
				}
				LetzterEintrag = Eintrag;
			}
			resetFocus();
		}
	}

	/* *****************************************************************
	 * Inner-Klasse KDBNameComboBoxResetHistorieAL *
	 *********************************************************************/
	class KDBNameComboBoxResetHistorieAL implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			KDBNameComboBox.resetHistory();
			resetFocus();
		}
	}

  /*-----------------------------------------------------------------------!!!*/
   public
   TestRegDBG()
    {
      // Builds the whole window: menus, toolbar, one panel per parameter with its combo and
      // optional chooser and Reset buttons, three sliders, the log area and the hidden button
      // panel. It then restores the saved option states and the look and feel.
      final FGUI//====
                  fGUI = FGUI.instance();
      final String //====
                  anwName;

      anwName=Futi.getClassName(this);
      
      // If the preferred look and feel cannot be set, the exception is ignored and Swing keeps its
      // current look.
      try 
       { 
         UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
       }
       catch (final Exception exception)
        { };
      // Runs before any FJComboBox is created; each combo gets a history key built from the class
      // name.
      FGUI.instance().checkHistoriePfad();
      // Hook called before any component exists; its body is empty here.
      loadParameterOhneGUI();
      
      final JMenuBar menueLeiste = new JMenuBar();
      {
        final JMenu     menueDatei = new JMenu("Datei");

        menueDatei.setMnemonic('D');
        menueLeiste.add(menueDatei);

        final JMenu     menueBearbeiten = new JMenu("Bearbeiten");

        menueBearbeiten.setMnemonic('B');
        menueLeiste.add(menueBearbeiten);

        final JMenu     menueAnsicht = new JMenu("Ansicht");

        menueAnsicht.setMnemonic('A');
        menueLeiste.add(menueAnsicht);

        final JMenu     menueOptionen = new JMenu("Optionen");

        menueOptionen.setMnemonic('O');
        menueLeiste.add(menueOptionen);

        final JMenu     menueExtras = new JMenu("Extras");

        menueExtras.setMnemonic('E');
        menueLeiste.add(menueExtras);

        final JMenu     menueHilfe = new JMenu("Hilfe");

        menueHilfe.setMnemonic('H');
        menueLeiste.add(menueHilfe);

      //----------------
      // toolbar Icons : 
      //----------------
        final ImageIcon ClearIcon        = FGUI.makeImageIcon("Clear.gif");
        final ImageIcon CheckIcon        = FGUI.makeImageIcon("Check.gif");
        final ImageIcon RunIcon          = FGUI.makeImageIcon("Run.gif");
        final ImageIcon CancelIcon       = FGUI.makeImageIcon("Stop2.gif");
        final ImageIcon CommandLineIcon  = FGUI.makeImageIcon("CommandLine.gif");
        final ImageIcon EndeIcon         = FGUI.makeImageIcon("Ende.gif");
        final ImageIcon EndeAllIcon      = FGUI.makeImageIcon("EndeAll.gif");
        final ImageIcon CopyIcon         = FGUI.makeImageIcon("Copy.gif");
        final ImageIcon HilfeIcon        = FGUI.makeImageIcon("Hilfe.gif");
        final ImageIcon SpeichernAlleIcon= FGUI.makeImageIcon("SaveAll.gif");
   
        // Each listener is created once and shared by its menu item, toolbar button and panel
        // button, so Run from any of the three reaches the same _RunAL and its enabled-state
        // guard.
        final ActionListener _endeAL = new _EndeAL();
        final ActionListener _endeAllAL = new _EndeAllAL();
        final ActionListener _checkAL = new _CheckAL();
        final ActionListener _runAL = new _RunAL();
        final ActionListener _cancelAL= new _CancelAL();
        final ActionListener _commandLineAL = new _CommandLineAL();
        final ActionListener _copyAL= new _CopyAL();
        final ActionListener _clearOutputAL = new _ClearOutputAL();
        final ActionListener _resetOutputAL = new _ResetOutputAL();
        final ActionListener _lookAndFeelAL = new _LookAndFeelAL();
        final ActionListener _zeigeParameterAL= new _ZeigeParameterAL();
        final ActionListener _zeigeButtonsAL= new _ZeigeButtonsAL();
        final ActionListener _msgLevelMitAnzeigenAL= new _MsgLevelMitAnzeigenAL();
        final ActionListener _zeigeDurchlaufzaehlerAL= new _ZeigeDurchlaufzaehlerAL();
        final ActionListener _resetFocusAL = new _ResetFocusAL();
        final ActionListener _textareaZeilenUmbrechenAL= new _TextareaZeilenUmbrechenAL();
        final ActionListener _fProtMitUhrzeitAL= new _FProtMitUhrzeitAL();
        final ActionListener _speichernAlleAL= new _SpeichernAlleAL();
        final ActionListener _hilfeAL= new _HilfeAL();
        final ActionListener _ueberAL= new _UeberAL();  
        final ChangeListener _msgLevelSliderCL = new _MsgLevelSliderCL();
        final ChangeListener _zeilenTextAreaSliderCL = new _ZeilenTextAreaSliderCL();
        final ChangeListener _spaltenTextAreaSliderCL = new _SpaltenTextAreaSliderCL();
        final CaretListener _textAreaCL = new _TextAreaCL();
        
        // Each per-parameter listener exists once, so the LetzterEintrag state of a combo listener
        // belongs to exactly one combo.
        final ActionListener aDBNameAL= new ADBNameAL();
        final ActionListener aDBNameComboBoxAL= new ADBNameComboBoxAL();
        final ActionListener aDBNameComboBoxResetHistorieAL= new ADBNameComboBoxResetHistorieAL();
        final ActionListener aTabelleComboBoxAL= new ATabelleComboBoxAL();
        final ActionListener aFelderComboBoxAL= new AFelderComboBoxAL();
        final ActionListener aFelderComboBoxResetHistorieAL= new AFelderComboBoxResetHistorieAL();

        final ActionListener bDBNameAL= new BDBNameAL();
        final ActionListener bDBNameComboBoxAL= new BDBNameComboBoxAL();
        final ActionListener bDBNameComboBoxResetHistorieAL= new BDBNameComboBoxResetHistorieAL();
        final ActionListener bTabelleComboBoxAL= new BTabelleComboBoxAL();
        final ActionListener bFelderComboBoxAL= new BFelderComboBoxAL();
        final ActionListener bFelderComboBoxResetHistorieAL= new BFelderComboBoxResetHistorieAL();

        final ActionListener cDBNameAL= new CDBNameAL();
        final ActionListener cDBNameComboBoxAL= new CDBNameComboBoxAL();
        final ActionListener cDBNameComboBoxResetHistorieAL= new CDBNameComboBoxResetHistorieAL();
        final ActionListener cTabelle1ComboBoxAL= new CTabelle1ComboBoxAL();
        final ActionListener cTabelle2ComboBoxAL= new CTabelle2ComboBoxAL();
        final ActionListener cTabelle2ComboBoxResetHistorieAL= new CTabelle2ComboBoxResetHistorieAL();

        final ActionListener dDBNameAL= new DDBNameAL();
        final ActionListener dDBNameComboBoxAL= new DDBNameComboBoxAL();
        final ActionListener dDBNameComboBoxResetHistorieAL= new DDBNameComboBoxResetHistorieAL();

        final ActionListener eDBNameAL= new EDBNameAL();
        final ActionListener eDBNameComboBoxAL= new EDBNameComboBoxAL();
        final ActionListener eDBNameComboBoxResetHistorieAL= new EDBNameComboBoxResetHistorieAL();

        final ActionListener fDBNameAL= new FDBNameAL();
        final ActionListener fDBNameComboBoxAL= new FDBNameComboBoxAL();
        final ActionListener fDBNameComboBoxResetHistorieAL= new FDBNameComboBoxResetHistorieAL();
        final ActionListener fTabelleComboBoxAL= new FTabelleComboBoxAL();

        final ActionListener gDBNameAL= new GDBNameAL();
        final ActionListener gDBNameComboBoxAL= new GDBNameComboBoxAL();
        final ActionListener gDBNameComboBoxResetHistorieAL= new GDBNameComboBoxResetHistorieAL();
        final ActionListener gTabelleComboBoxAL= new GTabelleComboBoxAL();

        final ActionListener hDBNameAL= new HDBNameAL();
        final ActionListener hDBNameComboBoxAL= new HDBNameComboBoxAL();
        final ActionListener hDBNameComboBoxResetHistorieAL= new HDBNameComboBoxResetHistorieAL();
        final ActionListener hTabelleComboBoxAL= new HTabelleComboBoxAL();

        final ActionListener iDBNameAL= new IDBNameAL();
        final ActionListener iDBNameComboBoxAL= new IDBNameComboBoxAL();
        final ActionListener iDBNameComboBoxResetHistorieAL= new IDBNameComboBoxResetHistorieAL();
        final ActionListener iTabelleComboBoxAL= new ITabelleComboBoxAL();

        final ActionListener jDBNameAL= new JDBNameAL();
        final ActionListener jDBNameComboBoxAL= new JDBNameComboBoxAL();
        final ActionListener jDBNameComboBoxResetHistorieAL= new JDBNameComboBoxResetHistorieAL();
        final ActionListener jTabelleComboBoxAL= new JTabelleComboBoxAL();

        final ActionListener kDBNameAL= new KDBNameAL();
        final ActionListener kDBNameComboBoxAL= new KDBNameComboBoxAL();
        final ActionListener kDBNameComboBoxResetHistorieAL= new KDBNameComboBoxResetHistorieAL();
        final ActionListener kTabelleComboBoxAL= new KTabelleComboBoxAL();
   
      //-----------
      // menueDatei
      //-----------
        menueDatei.addSeparator();
        menueDatei.add(FGUI.makeJMenuItem("Ende","Beenden",EndeIcon,'B', _endeAL ));
        menueDatei.add(FGUI.makeJMenuItem("Beenden alle Java-Applikationen von A.Muster", EndeAllIcon, 'A',_endeAllAL));

      //----------------
      // menueBearbeiten
      //----------------
        menueBearbeiten.add(FGUI.makeJMenuItem("Check","Check Parameter",CheckIcon, 'C', _checkAL));
       // The Run and Cancel menu items are kept in fields because changeRunButtons enables and
       // disables them together with the toolbar buttons.
       _RunMenuItem = FGUI.makeJMenuItem("_Run", "Ausfuehren", RunIcon, 'A', _runAL);
        menueBearbeiten.add(_RunMenuItem);
       _CancelMenuItem = FGUI.makeJMenuItem("_Cancel","Abbrechen", CancelIcon, 'X', _cancelAL);
        menueBearbeiten.add(_CancelMenuItem);
        menueBearbeiten.add(FGUI.makeJMenuItem("CommandlineAufruf", "Commandline Aufruf in Zwischenablage kopieren", CommandLineIcon, 'L', _commandLineAL));
        menueBearbeiten.add(FGUI.makeJMenuItem("Copy", "Kopieren in Zwischenablage", CopyIcon, 'K', _copyAL));
        menueBearbeiten.add(FGUI.makeJMenuItem("ClearOutput", "Clear Output",ClearIcon, 'R', _clearOutputAL));

      //------------
      // menueAnsicht
      //------------
        _FLookAndFeel.setMenue(menueAnsicht, _lookAndFeelAL);
       // All check items start unselected. Their real state is set later by
       // restoreCheckBoxenUndSlider.
       _TextareaZeilenUmbrechenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_TextareaZeilenUmbrechenCheckBoxMenuItem", "Zeilen Umbrechen in Textarea", _textareaZeilenUmbrechenAL); 
       _TextareaZeilenUmbrechenCheckBoxMenuItem.setSelected(false); menueAnsicht.add(_TextareaZeilenUmbrechenCheckBoxMenuItem);
       _MsgLevelMitAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_MsgLevelMitAnzeigen", "MsgLevel bei Meldungen mit anzeigen", _msgLevelMitAnzeigenAL); 
       _MsgLevelMitAnzeigenCheckBoxMenuItem.setSelected(false); menueAnsicht.add(_MsgLevelMitAnzeigenCheckBoxMenuItem);
       _FProtMitUhrzeitCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_FProtMitUhrzeit", "Uhrzeit bei Meldungen mit anzeigen", _fProtMitUhrzeitAL); 
       _FProtMitUhrzeitCheckBoxMenuItem.setSelected(false); menueAnsicht.add(_FProtMitUhrzeitCheckBoxMenuItem);
       _ZeigeButtonsCheckBoxMenuItem= FGUI.makeJCheckBoxMenuItem("_ZeigeButtons", "Zeige Buttons", _zeigeButtonsAL); 
       _ZeigeButtonsCheckBoxMenuItem.setSelected(false); menueAnsicht.add(_ZeigeButtonsCheckBoxMenuItem);
       _ResetOutputCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetOutputCheckBoxMenuItem", "Reset Output", _resetOutputAL); 
       _ResetOutputCheckBoxMenuItem.setSelected(false); menueAnsicht.add(_ResetOutputCheckBoxMenuItem);
       _ZeigeParameterCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeParameterCheckBoxMenuItem", "Zeige Parameter", _zeigeParameterAL); 
       _ZeigeParameterCheckBoxMenuItem.setSelected(false);menueAnsicht.add(_ZeigeParameterCheckBoxMenuItem);

      //-----------
      // menueOptionen
      //-----------
       _ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeDurchlaufzaehler", "Nummer der Verarbeitung bei jeder Meldung anzeigen", _zeigeDurchlaufzaehlerAL); 
       _ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected(false); menueOptionen.add(_ZeigeDurchlaufzaehlerCheckBoxMenuItem);
       _ResetFocusCheckBoxMenuItem= FGUI.makeJCheckBoxMenuItem("_ResetFocus", "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden" , _resetFocusAL); 
       _ResetFocusCheckBoxMenuItem.setSelected(false); menueOptionen.add(_ResetFocusCheckBoxMenuItem);

      //-----------
      // menueExtras
      //-----------
        menueExtras.add(FGUI.makeJMenuItem("SpeichernEinstellungen", "Einstellungen und Historien speichern", SpeichernAlleIcon, 'S', _speichernAlleAL));

      //------------
      // menueHilfe
      //------------
        menueHilfe.add(FGUI.makeJMenuItem("Help", "Hilfe", HilfeIcon, 'H', _hilfeAL));
        menueHilfe.add(FGUI.makeJMenuItem("About", "Ueber TestRegDB",(ImageIcon) null, 'U', _ueberAL));
        
      //----------
      // toolbar
      //----------
        final JToolBar   aJToolBar = new JToolBar();
        // The toolbar cannot be dragged off. It is added to the menu bar, so it sits in the same
        // row as the menus.
        aJToolBar.setFloatable(false);
        aJToolBar.add(FGUI.makeToolBarJButton("Check", CheckIcon,"Check Parameter", _checkAL ));
       _RunButton = FGUI.makeToolBarJButton("Run", RunIcon,"Ausfuehren", _runAL);
        aJToolBar.add(_RunButton);
       _CancelButton = FGUI.makeToolBarJButton("Cancel", CancelIcon, "Abbrechen", _cancelAL);
        // changeRunButtons needs both buttons and both menu items assigned, so it must stay after
        // the Cancel button is created. It opens the window with Run enabled and Cancel disabled.
        changeRunButtons(true);
        aJToolBar.add(_CancelButton);
        aJToolBar.add(FGUI.makeToolBarJButton("CommandlineAufruf", CommandLineIcon,"Commandline Aufruf in Zwischenablage kopieren", _commandLineAL ));
        aJToolBar.addSeparator();
        aJToolBar.add(FGUI.makeToolBarJButton("Copy", CopyIcon,"Kopieren in Zwischenablage", _copyAL ));
        aJToolBar.add(FGUI.makeToolBarJButton("ClearOutput", ClearIcon,"Output zuruecksetzen", _clearOutputAL ));
        aJToolBar.addSeparator();
        aJToolBar.add(FGUI.makeToolBarJButton("SpeichernEinstellungen", SpeichernAlleIcon, "Einstellungen und Historien speichern",_speichernAlleAL));
        aJToolBar.addSeparator();
        aJToolBar.add(FGUI.makeToolBarJButton("Ende", EndeIcon, "Beenden",_endeAL));
        aJToolBar.add(FGUI.makeToolBarJButton(EndeAllIcon, "Beenden alle Java-Applikationen von A.Muster",_endeAllAL));
        aJToolBar.addSeparator();
        aJToolBar.add(FGUI.makeToolBarJButton("Help", HilfeIcon, "Hilfe anzeigen",_hilfeAL));
        menueLeiste.add(aJToolBar);

      //---------------
      // Bildschirmaufbau
      //---------------
        setJMenuBar(menueLeiste);

        _ContentPane = getContentPane();
        // BorderLayout lets changeButtons add the button panel at SOUTH while the parameter panel
        // fills the centre.
        _ContentPane.setLayout(new BorderLayout());

        final JPanel allJPanel= new JPanel();
        {
                final FlowLayout //====
                      allJPanelLayoutManager;
         
                // A plain JPanel uses FlowLayout by default, so the cast holds. Integer division
                // halves the gap; the default 5 becomes 2.
                allJPanelLayoutManager=(FlowLayout)(allJPanel.getLayout());
                allJPanelLayoutManager.setVgap(allJPanelLayoutManager.getVgap() / 2);
        };
        // Both flags are constants set to true and are only passed on to FGUI factory calls.
        final boolean //====
                      CheckBoxAlsToggleButton = true;
        final boolean //====
                      PanelsMitBorder = true;

        final JPanel   n1JPanel = FGUI.makeJPanel(true);// ADBName
          n1JPanel.add(FGUI.makeJButton("ADBName", "ADBName", aDBNameAL ));
          // The history key is the class name plus ".ADBName". The default is used only when the
          // history left the combo empty and the default is non-empty.
          ADBNameComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".ADBName", "", aDBNameComboBoxAL, true, true);
          if (ADBNameComboBox.getItemCount() == 0 && testRegDB.getDefault("ADBName", "String").length() > 0)
              { ADBNameComboBox.addItem(testRegDB.getDefault("ADBName", "String")); }
          n1JPanel.add(ADBNameComboBox );
          n1JPanel.add(FGUI.makeJButton("Reset", aDBNameComboBoxResetHistorieAL));
          allJPanel.add(n1JPanel);

        final JPanel   n2JPanel = FGUI.makeJPanel(true);
          n2JPanel.add(new JLabel("ATabelle"));//ATabelle
          ATabelleComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".ATabelle", "", aTabelleComboBoxAL);
          // Table combos are locked so only listed tables can be chosen; the DB-name and field
          // combos stay editable.
          ATabelleComboBox.setEditable (false);
          if (ATabelleComboBox.getItemCount() == 0 && testRegDB.getDefault("ATabelle", "String").length() > 0)
              { ATabelleComboBox.addStringItem(testRegDB.getDefault("ATabelle", "String"), false); }
          n2JPanel.add(ATabelleComboBox);
          allJPanel.add(n2JPanel);

        final JPanel   n3JPanel = FGUI.makeJPanel(true);//AFelder
          n3JPanel.add(new JLabel("AFeld(er), durch Komma getrennt anzugeben, es werden nur String extrahiert"));
          AFelderComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".AFelder", "", aFelderComboBoxAL);
          if (AFelderComboBox.getItemCount() == 0 && testRegDB.getDefault("AFelder", "String").length() > 0)
              { AFelderComboBox.addStringItem(testRegDB.getDefault("AFelder", "String"), false); }
          n3JPanel.add(AFelderComboBox);
          n3JPanel.add(FGUI.makeJButton("Reset", aFelderComboBoxResetHistorieAL));
          allJPanel.add(n3JPanel);

        final JPanel   n4JPanel = FGUI.makeJPanel(true);// BDBName
          n4JPanel.add(FGUI.makeJButton("BDBName", "BDBName", bDBNameAL ));
          BDBNameComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".BDBName", "", bDBNameComboBoxAL, true, true);
          if (BDBNameComboBox.getItemCount() == 0 && testRegDB.getDefault("BDBName", "String").length() > 0)
              { BDBNameComboBox.addItem(testRegDB.getDefault("BDBName", "String")); }
          n4JPanel.add(BDBNameComboBox );
          n4JPanel.add(FGUI.makeJButton("Reset", bDBNameComboBoxResetHistorieAL));
          allJPanel.add(n4JPanel);

        final JPanel   n5JPanel = FGUI.makeJPanel(true);// BTabelle
          n5JPanel.add(new JLabel("BTabelle"));//BTabelle
          BTabelleComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".BTabelle", "", bTabelleComboBoxAL);
          BTabelleComboBox.setEditable (false);
          if (BTabelleComboBox.getItemCount() == 0 && testRegDB.getDefault("BTabelle", "String").length() > 0)
              { BTabelleComboBox.addStringItem(testRegDB.getDefault("BTabelle", "String"), false); }
          n5JPanel.add(BTabelleComboBox);
          allJPanel.add(n5JPanel);

        final JPanel   n6JPanel = FGUI.makeJPanel(true);//BFelder
          n6JPanel.add(new JLabel("BFeld(er), durch Komma getrennt anzugeben, es werden nur String extrahiert"));
          BFelderComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".BFelder", "", bFelderComboBoxAL);
          if (BFelderComboBox.getItemCount() == 0 && testRegDB.getDefault("BFelder", "String").length() > 0)
              { BFelderComboBox.addStringItem(testRegDB.getDefault("BFelder", "String"), false); }
          n6JPanel.add(BFelderComboBox);
          n6JPanel.add(FGUI.makeJButton("Reset", bFelderComboBoxResetHistorieAL));
          allJPanel.add(n6JPanel);

        final JPanel   n7JPanel = FGUI.makeJPanel(true);// CDBName
          n7JPanel.add(FGUI.makeJButton("CDBName", "CDBName", cDBNameAL ));
          CDBNameComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".CDBName", "", cDBNameComboBoxAL, true, true);
          if (CDBNameComboBox.getItemCount() == 0 && testRegDB.getDefault("CDBName", "String").length() > 0)
              { CDBNameComboBox.addItem(testRegDB.getDefault("CDBName", "String")); }
          n7JPanel.add(CDBNameComboBox );
          n7JPanel.add(FGUI.makeJButton("Reset", cDBNameComboBoxResetHistorieAL));
          allJPanel.add(n7JPanel);

        final JPanel   n8JPanel = FGUI.makeJPanel(true);// CTabelle1
          n8JPanel.add(new JLabel("CTabelle1"));//CTabelle1
          CTabelle1ComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".CTabelle1", "", cTabelle1ComboBoxAL);
          CTabelle1ComboBox.setEditable (false);
          if (CTabelle1ComboBox.getItemCount() == 0 && testRegDB.getDefault("CTabelle1", "String").length() > 0)
              { CTabelle1ComboBox.addStringItem(testRegDB.getDefault("CTabelle1", "String"), false); }
          n8JPanel.add(CTabelle1ComboBox);
          allJPanel.add(n8JPanel);

        final JPanel   n9JPanel = FGUI.makeJPanel(true);// CTabelle2
          n9JPanel.add(new JLabel("CTabelle2"));//CTabelle2
          CTabelle2ComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".CTabelle2", "", cTabelle2ComboBoxAL);
          // Unlike the other table combos, CTabelle2 is not set non-editable here and gets a
          // Reset-history button.
          if (CTabelle2ComboBox.getItemCount() == 0 && testRegDB.getDefault("CTabelle2", "String").length() > 0)
              { CTabelle2ComboBox.addStringItem(testRegDB.getDefault("CTabelle2", "String"), false); }
          n9JPanel.add(CTabelle2ComboBox);
          n9JPanel.add(FGUI.makeJButton("Reset", cTabelle2ComboBoxResetHistorieAL));
          allJPanel.add(n9JPanel);

        final JPanel   n10JPanel = FGUI.makeJPanel(true);// DDBName
          n10JPanel.add(FGUI.makeJButton("DDBName", "DDBName", dDBNameAL ));
          DDBNameComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".DDBName", "", dDBNameComboBoxAL, true, true);
          if (DDBNameComboBox.getItemCount() == 0 && testRegDB.getDefault("DDBName", "String").length() > 0)
              { DDBNameComboBox.addItem(testRegDB.getDefault("DDBName", "String")); }
          n10JPanel.add(DDBNameComboBox );
          n10JPanel.add(FGUI.makeJButton("Reset", dDBNameComboBoxResetHistorieAL));
          allJPanel.add(n10JPanel);

        final JPanel   n11JPanel = FGUI.makeJPanel(true);// EDBName
          n11JPanel.add(FGUI.makeJButton("EDBName", "EDBName", eDBNameAL ));
          EDBNameComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".EDBName", "", eDBNameComboBoxAL, true, true);
          if (EDBNameComboBox.getItemCount() == 0 && testRegDB.getDefault("EDBName", "String").length() > 0)
              { EDBNameComboBox.addItem(testRegDB.getDefault("EDBName", "String")); }
          n11JPanel.add(EDBNameComboBox );
          n11JPanel.add(FGUI.makeJButton("Reset", eDBNameComboBoxResetHistorieAL));
          allJPanel.add(n11JPanel);

        final JPanel   n12JPanel = FGUI.makeJPanel(true);// FDBName
          n12JPanel.add(FGUI.makeJButton("FDBName", "FDBName", fDBNameAL ));
          FDBNameComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".FDBName", "", fDBNameComboBoxAL, true, true);
          if (FDBNameComboBox.getItemCount() == 0 && testRegDB.getDefault("FDBName", "String").length() > 0)
              { FDBNameComboBox.addItem(testRegDB.getDefault("FDBName", "String")); }
          n12JPanel.add(FDBNameComboBox );
          n12JPanel.add(FGUI.makeJButton("Reset", fDBNameComboBoxResetHistorieAL));
          allJPanel.add(n12JPanel);

        final JPanel   n13JPanel = FGUI.makeJPanel(true);// FTabelle
          n13JPanel.add(new JLabel("FTabelle"));//FTabelle
          FTabelleComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".FTabelle", "", fTabelleComboBoxAL);
          FTabelleComboBox.setEditable (false);
          if (FTabelleComboBox.getItemCount() == 0 && testRegDB.getDefault("FTabelle", "String").length() > 0)
              { FTabelleComboBox.addStringItem(testRegDB.getDefault("FTabelle", "String"), false); }
          n13JPanel.add(FTabelleComboBox);
          allJPanel.add(n13JPanel);

        final JPanel   n14JPanel = FGUI.makeJPanel(true);// GDBName
          n14JPanel.add(FGUI.makeJButton("GDBName", "GDBName", gDBNameAL ));
          GDBNameComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".GDBName", "", gDBNameComboBoxAL, true, true);
          if (GDBNameComboBox.getItemCount() == 0 && testRegDB.getDefault("GDBName", "String").length() > 0)
              { GDBNameComboBox.addItem(testRegDB.getDefault("GDBName", "String")); }
          n14JPanel.add(GDBNameComboBox );
          n14JPanel.add(FGUI.makeJButton("Reset", gDBNameComboBoxResetHistorieAL));
          allJPanel.add(n14JPanel);

        final JPanel   n15JPanel = FGUI.makeJPanel(true);// GTabelle
          n15JPanel.add(new JLabel("GTabelle"));//GTabelle
          GTabelleComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".GTabelle", "", gTabelleComboBoxAL);
          GTabelleComboBox.setEditable (false);
          if (GTabelleComboBox.getItemCount() == 0 && testRegDB.getDefault("GTabelle", "String").length() > 0)
              { GTabelleComboBox.addStringItem(testRegDB.getDefault("GTabelle", "String"), false); }
          n15JPanel.add(GTabelleComboBox);
          allJPanel.add(n15JPanel);

        final JPanel   n16JPanel = FGUI.makeJPanel(true);// HDBName
          n16JPanel.add(FGUI.makeJButton("HDBName", "HDBName", hDBNameAL ));
          HDBNameComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".HDBName", "", hDBNameComboBoxAL, true, true);
          if (HDBNameComboBox.getItemCount() == 0 && testRegDB.getDefault("HDBName", "String").length() > 0)
              { HDBNameComboBox.addItem(testRegDB.getDefault("HDBName", "String")); }
          n16JPanel.add(HDBNameComboBox );
          n16JPanel.add(FGUI.makeJButton("Reset", hDBNameComboBoxResetHistorieAL));
          allJPanel.add(n16JPanel);

        final JPanel   n17JPanel = FGUI.makeJPanel(true);// HTabelle
          n17JPanel.add(new JLabel("HTabelle"));//HTabelle
          HTabelleComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".HTabelle", "", hTabelleComboBoxAL);
          HTabelleComboBox.setEditable (false);
          if (HTabelleComboBox.getItemCount() == 0 && testRegDB.getDefault("HTabelle", "String").length() > 0)
              { HTabelleComboBox.addStringItem(testRegDB.getDefault("HTabelle", "String"), false); }
          n17JPanel.add(HTabelleComboBox);
          allJPanel.add(n17JPanel);

        final JPanel   n18JPanel = FGUI.makeJPanel(true);// IDBName
          n18JPanel.add(FGUI.makeJButton("IDBName", "IDBName", iDBNameAL ));
          IDBNameComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".IDBName", "", iDBNameComboBoxAL, true, true);
          if (IDBNameComboBox.getItemCount() == 0 && testRegDB.getDefault("IDBName", "String").length() > 0)
              { IDBNameComboBox.addItem(testRegDB.getDefault("IDBName", "String")); }
          n18JPanel.add(IDBNameComboBox );
          n18JPanel.add(FGUI.makeJButton("Reset", iDBNameComboBoxResetHistorieAL));
          allJPanel.add(n18JPanel);

        final JPanel   n19JPanel = FGUI.makeJPanel(true);// ITabelle
          n19JPanel.add(new JLabel("ITabelle"));//ITabelle
          ITabelleComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".ITabelle", "", iTabelleComboBoxAL);
          ITabelleComboBox.setEditable (false);
          if (ITabelleComboBox.getItemCount() == 0 && testRegDB.getDefault("ITabelle", "String").length() > 0)
              { ITabelleComboBox.addStringItem(testRegDB.getDefault("ITabelle", "String"), false); }
          n19JPanel.add(ITabelleComboBox);
          allJPanel.add(n19JPanel);

        final JPanel   n20JPanel = FGUI.makeJPanel(true);// JDBName
          n20JPanel.add(FGUI.makeJButton("JDBName", "JDBName", jDBNameAL ));
          JDBNameComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".JDBName", "", jDBNameComboBoxAL, true, true);
          if (JDBNameComboBox.getItemCount() == 0 && testRegDB.getDefault("JDBName", "String").length() > 0)
              { JDBNameComboBox.addItem(testRegDB.getDefault("JDBName", "String")); }
          n20JPanel.add(JDBNameComboBox );
          n20JPanel.add(FGUI.makeJButton("Reset", jDBNameComboBoxResetHistorieAL));
          allJPanel.add(n20JPanel);

        final JPanel   n21JPanel = FGUI.makeJPanel(true);// JTabelle
          n21JPanel.add(new JLabel("JTabelle"));//JTabelle
          JTabelleComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".JTabelle", "", jTabelleComboBoxAL);
          JTabelleComboBox.setEditable (false);
          if (JTabelleComboBox.getItemCount() == 0 && testRegDB.getDefault("JTabelle", "String").length() > 0)
              { JTabelleComboBox.addStringItem(testRegDB.getDefault("JTabelle", "String"), false); }
          n21JPanel.add(JTabelleComboBox);
          allJPanel.add(n21JPanel);

        final JPanel   n22JPanel = FGUI.makeJPanel(true);// KDBName
          n22JPanel.add(FGUI.makeJButton("KDBName", "KDBName", kDBNameAL ));
          KDBNameComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".KDBName", "", kDBNameComboBoxAL, true, true);
          if (KDBNameComboBox.getItemCount() == 0 && testRegDB.getDefault("KDBName", "String").length() > 0)
              { KDBNameComboBox.addItem(testRegDB.getDefault("KDBName", "String")); }
          n22JPanel.add(KDBNameComboBox );
          n22JPanel.add(FGUI.makeJButton("Reset", kDBNameComboBoxResetHistorieAL));
          allJPanel.add(n22JPanel);

        final JPanel   n23JPanel = FGUI.makeJPanel(true);// KTabelle
          n23JPanel.add(new JLabel("KTabelle"));//KTabelle
          KTabelleComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".KTabelle", "", kTabelleComboBoxAL);
          KTabelleComboBox.setEditable (false);
          if (KTabelleComboBox.getItemCount() == 0 && testRegDB.getDefault("KTabelle", "String").length() > 0)
              { KTabelleComboBox.addStringItem(testRegDB.getDefault("KTabelle", "String"), false); }
          n23JPanel.add(KTabelleComboBox);
          allJPanel.add(n23JPanel);


        final JPanel      n95JPanel = FGUI.makeJPanel(true);
         _ZeilenTextAreaLabel = new JLabel();
         // Rows run from 1 to 100 and start from FGUI's configured row count, before
         // restoreCheckBoxenUndSlider may change them.
         _ZeilenTextAreaSlider = FGUI.makeJSlider("_ZeilenTextArea", 1, 100, FGUI.getAnzahlZeilenTextArea(), "Zeilen TextArea", _zeilenTextAreaSliderCL, _ZeilenTextAreaLabel, n95JPanel,PanelsMitBorder); 
         allJPanel.add(n95JPanel);
        final JPanel   n96JPanel = FGUI.makeJPanel(true);
         _SpaltenTextAreaLabel = new JLabel();
         // Columns run from 10 to 360 and start from FGUI's configured column count;
         // ATabelleComboBoxAL derives its column-list width from the same count.
         _SpaltenTextAreaSlider = FGUI.makeJSlider("_SpaltenTextArea", 10, 360, FGUI.getAnzahlSpaltenTextArea(), "Spalten TextArea", _spaltenTextAreaSliderCL, _SpaltenTextAreaLabel, n96JPanel, PanelsMitBorder); 
         allJPanel.add(n96JPanel);
        final JPanel   n97JPanel = FGUI.makeJPanel(true);
         _MsgLevelLabel = new JLabel();
         // The message level runs from 0 to 30 and starts at 0 until a saved value is restored.
         _MsgLevelSlider = FGUI.makeJSlider("_MessageLevel", 0, 30, 0, "Message Level", _msgLevelSliderCL,_MsgLevelLabel, n97JPanel, PanelsMitBorder);
         allJPanel.add(n97JPanel);
        _JTextAreaLabel1 = FGUI.makeJLabel("Zeilen: 0", PanelsMitBorder);         
        allJPanel.add(_JTextAreaLabel1);
       _JTextArea = new FJTextArea(FGUI.getAnzahlZeilenTextArea(), FGUI.getAnzahlSpaltenTextArea());
         // From here on, FProt writes its log lines into this area; it is read-only, and its caret
         // listener keeps the line-count labels current.
         FProt.instance().setTextArea(_JTextArea);
        _JTextArea.setEditable(false);
        _JTextArea.addCaretListener(_textAreaCL);
       final JScrollPane   scrJTextArea = new JScrollPane(_JTextArea);
        scrJTextArea.setWheelScrollingEnabled(true);
        allJPanel.add(scrJTextArea);
        _ContentPane.add(allJPanel);

   //----------
   // SpezialJPanel
   //----------
    final JPanel sJPanel= new JPanel();
     sJPanel.add(FGUI.makeJButton("Check","Check Parameter", _checkAL) );
     sJPanel.add(FGUI.makeJButton("Run","Ausfuehren", _runAL) );
     sJPanel.add(FGUI.makeJButton("Copy","Kopieren", _copyAL) );
     sJPanel.add(FGUI.makeJButton("ClearOutput","Clear Output", _clearOutputAL) );
    _ResetOutputCheckBox = FGUI.makeJCheckBox("_ResetOutputCheckBox", "Reset Output", CheckBoxAlsToggleButton, _resetOutputAL);
     sJPanel.add(_ResetOutputCheckBox);
    _ZeigeParameterCheckBox = FGUI.makeJCheckBox("_ZeigeParameterCheckBox", "Zeige Parameter", CheckBoxAlsToggleButton, _zeigeParameterAL);
     sJPanel.add(_ZeigeParameterCheckBox);
    _JTextAreaLabel2 = FGUI.makeJLabel("Zeilen: 0", CheckBoxAlsToggleButton);         
     sJPanel.add(_JTextAreaLabel2);
    _SJPanel = sJPanel;

        
    // Thirteen components whose states are saved and restored. The same array instance goes to
    // restoreCheckBoxenUndSlider here and to saveCheckBoxenUndSlider on save, so entries must be
    // added to it in one place.
    _CheckBoxenUndSlider = new JComponent[13];
    _CheckBoxenUndSlider[0] = _ZeigeDurchlaufzaehlerCheckBoxMenuItem;
    _CheckBoxenUndSlider[1] = _ResetFocusCheckBoxMenuItem;
    _CheckBoxenUndSlider[2] = _TextareaZeilenUmbrechenCheckBoxMenuItem;
    _CheckBoxenUndSlider[3] = _MsgLevelMitAnzeigenCheckBoxMenuItem;
    _CheckBoxenUndSlider[4] = _FProtMitUhrzeitCheckBoxMenuItem;
    _CheckBoxenUndSlider[5] = _ZeigeButtonsCheckBoxMenuItem;
    _CheckBoxenUndSlider[6] = _ZeilenTextAreaSlider;
    _CheckBoxenUndSlider[7] = _SpaltenTextAreaSlider;
    _CheckBoxenUndSlider[8] = _MsgLevelSlider;
    _CheckBoxenUndSlider[9] = _ResetOutputCheckBox;
    _CheckBoxenUndSlider[10] = _ResetOutputCheckBoxMenuItem;
    _CheckBoxenUndSlider[11] = _ZeigeParameterCheckBox;
    _CheckBoxenUndSlider[12] = _ZeigeParameterCheckBoxMenuItem;
    FGUI.instance().restoreCheckBoxenUndSlider(anwName,_CheckBoxenUndSlider);
    // The restored slider values are applied to the log area directly.
    _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
    _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());

    // Called with 0 after the restore, so the panel is shown or hidden as saved without changing
    // the restored row count.
    changeButtons(0);
    // setSelected on restored check items does not fire ActionEvents, so the listeners never ran.
    // These lines copy the restored states into the flags and into FProt by hand.
    set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
    set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
    set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
    _JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
    FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
    FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());

    String lnfNameMitFont;

    // A saved look and feel, if any, overrides the preferred one set at the start, and is applied
    // once all components exist.
    lnfNameMitFont = Futi.instance().restoreField1Wert(anwName,"LookAndFeel");
    if (lnfNameMitFont.length() > 0) _FLookAndFeel.checkAndSetLookAndFeel(lnfNameMitFont, getContentPane());
      }
  }
	// Programmcode =========================================================================
	// Programmcode -------------------------------------------------------------------------
	public void callHilfe() {
		// The help text is assembled from testRegDB's help text, its parameter description and the
		// shared GUIStandardfunktionen resource, starting from an array that holds one empty
		// string.
		String[] HilfeText = {""};
		HilfeText = FString.verbindenStringArray(HilfeText, HilfeText);
		HilfeText = FString.verbindenStringArray(testRegDB.getHilfeText(), HilfeText);
		HilfeText = FString.verbindenStringArray(HilfeText, testRegDB.getParameterBeschreibung());
		HilfeText = FString.verbindenStringArray(HilfeText,  Futi.readResource("GUIStandardfunktionen"));
		FGUI.displayInfoText(HilfeText, "Hilfe", this.getContentPane(), FGUI.makeImageIcon ("Logo.jpg"));
	}
	/**
	 * AnzahlZeilen is the number of text rows traded for the panel. With the row slider at 30 and
	 * 2, showing gives 28 and hiding gives 30. JSlider clamps to 1..100. The top count label is
	 * hidden while the panel, which carries its own count label, is shown.
	 */
	void changeButtons(int AnzahlZeilen) {
		if (_ZeigeButtonsCheckBoxMenuItem.isSelected()) {
			_ContentPane.add(_SJPanel, BorderLayout.SOUTH);
			_ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() - AnzahlZeilen);
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			_JTextAreaLabel1.setVisible(false);
		} else {
			_ContentPane.remove(_SJPanel);
			_ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() + AnzahlZeilen);
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			_JTextAreaLabel1.setVisible(true);
		}
	}
	/**
	 * Cancel is always the opposite of Run, for the toolbar and the menu alike, so only one of the
	 * two is usable at a time.
	 */
	void changeRunButtons(boolean pEnable) {
		_RunButton.setEnabled(pEnable);
		_RunMenuItem.setEnabled(pEnable);
		_CancelButton.setEnabled(!pEnable);
		_CancelMenuItem.setEnabled(!pEnable);
	}
	/**
	 * The toolbar toggle decides, not the menu item; _ResetOutputAL keeps the two in step.
	 */
	void checkClearOutput() {
		if (_ResetOutputCheckBox.isSelected())
			this.clearOutput();	// output löschen
	}
	void clearOutput() {
		_JTextArea.setText("");
	}
	/**
	 * Disposes every frame whose title equals _CallerName, but only when _CloseCaller is set and
	 * the name is non-empty.
	 */
	void closeCaller() {
		if (is_CloseCaller() && get_CallerName() != null && get_CallerName().length() > 0) {
			for (int i = 0; i < Frame.getFrames().length; i++) {
				if (Frame.getFrames()[i].getTitle().compareTo(get_CallerName()) == 0)
					Frame.getFrames()[i].dispose();
			}
		}
	}
	/**
	 * Runs one test pass off the event thread. checkClearOutput and setWerte run before the
	 * worker starts and getWerte in done(), so they touch Swing components on the event thread.
	 */
	void execRunMitSwingWorker() {
		// Runs on the event thread before the worker exists; the worker then reads only testRegDB,
		// not the combos.
		checkClearOutput();
		setWerte();
		// The toggle state is captured in a final local on the event thread, so the worker never
		// queries the Swing component.
		final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();
		SwingWorker<String, String> worker = new SwingWorker<String, String>() {
			// Set by doInBackground and read by done(), which SwingWorker runs on the event thread
			// after doInBackground has finished.
			boolean werteInsGUI = false;
			@Override
			protected String doInBackground() throws Exception {
				FProt fProt = FProt.instance();
				// The abort flag is cleared at start, so an earlier cancel cannot suppress this
				// run's end line.
				set_SwingWorker_Abbruch(false);
				// The thread is published for _CancelAL before any work starts; the finally block
				// below withdraws it.
				_SwingWorker_Thread = Thread.currentThread();
				increment_Anzahl_Runs();
				// Produces a banner such as "=========== Start 3. Verarbeitung : <time>
				// ==========="; the time is appended only when FProt's own time option is off.
				fProt.prot("=========== Start " + get_Anzahl_Runs() + ". Verarbeitung" + (fProt.isMitUhrzeit() ? "" :  " : " + Futi.getZeit())  + " ===========");
				if (is_ZeigeDurchlaufzaehler())
					fProt.setUserPrefix("V" + get_Anzahl_Runs());
				// The start time is taken after the banner is written; prot_SwingWorker_Ende
				// measures from here.
				_SwingWorker_Start = (new Date()).getTime();
				try {
					if (zeigeParameter)
						testRegDB.zeigenParameter();
					testRegDB.run();
					if (testRegDB.isSetzenWerteInGUInachRun())
						werteInsGUI = true;
				} catch (Exception e) {
					// Any Exception from run() is written to the log line by line, with its stack,
					// and the worker still returns normally, so done() runs in every case.
					fProt.prot(e.toString());
					for (StackTraceElement innerE: e.getStackTrace())
						fProt.prot(innerE.toString());
				} finally {
					// Cleared in finally so _CancelAL finds no thread to stop once the run is
					// over, even after an exception or a stop.
					_SwingWorker_Thread = null;
				}
				// The return value is not used; returning lets SwingWorker call done().
				return ""; // Aufruf von done()
			}

			@Override
			protected void done() {
				// GUI values are refreshed only when testRegDB asked for it during the run.
				if (werteInsGUI)
					getWerte();
				// After a cancel, _CancelAL has already logged "Abbruch", so the "Ende" line is
				// left out.
				if (!is_SwingWorker_Abbruch())
					prot_SwingWorker_Ende("Ende");
				changeRunButtons(true);
			}
		};
		worker.execute();
	}
	int get_Anzahl_Runs() {return _Anzahl_Runs;}
	public String get_CallerName() {
		return _CallerName;
	}
	/**
	 * Copies every non-empty testRegDB parameter back into its combo, with flag true, so values
	 * changed by a run show up in the window.
	 */
	void getWerte() {
		if (testRegDB.getADBName().length() != 0)
			ADBNameComboBox.addStringItem(testRegDB.getADBName(), true);
		if (testRegDB.getATabelle().length() != 0)
			ATabelleComboBox.addStringItem(testRegDB.getATabelle(), true);
		if (testRegDB.getAFelder().length() != 0)
			AFelderComboBox.addStringItem(testRegDB.getAFelder(), true);
		if (testRegDB.getBDBName().length() != 0)
			BDBNameComboBox.addStringItem(testRegDB.getBDBName(), true);
		if (testRegDB.getBTabelle().length() != 0)
			BTabelleComboBox.addStringItem(testRegDB.getBTabelle(), true);
		if (testRegDB.getBFelder().length() != 0)
			BFelderComboBox.addStringItem(testRegDB.getBFelder(), true);
		if (testRegDB.getCDBName().length() != 0)
			CDBNameComboBox.addStringItem(testRegDB.getCDBName(), true);
		if (testRegDB.getCTabelle1().length() != 0)
			CTabelle1ComboBox.addStringItem(testRegDB.getCTabelle1(), true);
		if (testRegDB.getCTabelle2().length() != 0)
			CTabelle2ComboBox.addStringItem(testRegDB.getCTabelle2(), true);
		if (testRegDB.getDDBName().length() != 0)
			DDBNameComboBox.addStringItem(testRegDB.getDDBName(), true);
		if (testRegDB.getEDBName().length() != 0)
			EDBNameComboBox.addStringItem(testRegDB.getEDBName(), true);
		if (testRegDB.getFDBName().length() != 0)
			FDBNameComboBox.addStringItem(testRegDB.getFDBName(), true);
		if (testRegDB.getFTabelle().length() != 0)
			FTabelleComboBox.addStringItem(testRegDB.getFTabelle(), true);
		if (testRegDB.getGDBName().length() != 0)
			GDBNameComboBox.addStringItem(testRegDB.getGDBName(), true);
		if (testRegDB.getGTabelle().length() != 0)
			GTabelleComboBox.addStringItem(testRegDB.getGTabelle(), true);
		if (testRegDB.getHDBName().length() != 0)
			HDBNameComboBox.addStringItem(testRegDB.getHDBName(), true);
		if (testRegDB.getHTabelle().length() != 0)
			HTabelleComboBox.addStringItem(testRegDB.getHTabelle(), true);
		if (testRegDB.getIDBName().length() != 0)
			IDBNameComboBox.addStringItem(testRegDB.getIDBName(), true);
		if (testRegDB.getITabelle().length() != 0)
			ITabelleComboBox.addStringItem(testRegDB.getITabelle(), true);
		if (testRegDB.getJDBName().length() != 0)
			JDBNameComboBox.addStringItem(testRegDB.getJDBName(), true);
		if (testRegDB.getJTabelle().length() != 0)
			JTabelleComboBox.addStringItem(testRegDB.getJTabelle(), true);
		if (testRegDB.getKDBName().length() != 0)
			KDBNameComboBox.addStringItem(testRegDB.getKDBName(), true);
		if (testRegDB.getKTabelle().length() != 0)
			KTabelleComboBox.addStringItem(testRegDB.getKTabelle(), true);
	}
	/**
	 * Incremented once per worker start and never reset in this window, so run numbers keep
	 * counting across runs.
	 */
	void increment_Anzahl_Runs() {
		_Anzahl_Runs++;
	}
	public boolean is_CloseCaller() {
		return _CloseCaller;
	}
	boolean is_ResetFocus() {
		return _ResetFocus;
	}
	public boolean is_SwingWorker_Abbruch() {
		return _SwingWorker_Abbruch;
	}
	boolean is_TextareaZeilenUmbrechen() {
		return _TextareaZeilenUmbrechen;
	}
	boolean is_ZeigeDurchlaufzaehler() {
		return _ZeigeDurchlaufzaehler;
	}
	/**
	 * Empty hook called at the very start of the constructor, before any component exists.
	 */
	void loadParameterOhneGUI() {
	}
	void prot_SwingWorker_Ende(String pText) {
		FProt fProt = FProt.instance();
		// The format follows the default locale. With two fixed decimals, 1234 ms gives "1.23" in
		// an English locale and "1,23" in a German one.
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);
		// The "V<n>" prefix set at run start is cleared before the end line, so the end line
		// itself has no prefix.
		if (is_ZeigeDurchlaufzaehler())
			fProt.setUserPrefix("");
		// Produces, for example, "=========== Ende (3) : <time>, 1.23 Sek. ===========", with
		// "<time>, " left out when FProt adds its own time.
		fProt.prot("=========== " + pText + " (" + get_Anzahl_Runs() + ") : " + (fProt.isMitUhrzeit() ? "" : Futi.getZeit() + ", ") +
				nf.format(((new Date()).getTime() - _SwingWorker_Start) / 1000.0) + " Sek. ===========");
	}
	/**
	 * Gives the root pane keyboard focus only when the Reset Focus option is on; otherwise it does
	 * nothing.
	 */
	void resetFocus() {
		if (is_ResetFocus())
			this.getRootPane().requestFocus();
	}
	/**
	 * Opens a new, separate window instead of showing this one, then closes the calling window if
	 * closeCaller is configured.
	 */
	public void run() {
		JFrame target = new TestRegDBG ();
		target.setTitle ("TestRegDB");
		target.setIconImage (FGUI.makeImageIcon ("Logo.jpg").getImage ());
		target.setDefaultCloseOperation (JFrame.DISPOSE_ON_CLOSE);
		FGUI.setOrtGroesse (target, Futi.getClassName(target));
		target.setVisible (true);

		closeCaller();
	}
	/**
	 * Writes the histories of all 23 combos, then the window geometry, the look and feel name and
	 * the option states, all under this class's name.
	 */
	void saveHistorieUndEinstellungen() {
		// HistoryDaten speichern
		ADBNameComboBox.writeHistory();
		ATabelleComboBox.writeHistory();
		AFelderComboBox.writeHistory();
		BDBNameComboBox.writeHistory();
		BTabelleComboBox.writeHistory();
		BFelderComboBox.writeHistory();
		CDBNameComboBox.writeHistory();
		CTabelle1ComboBox.writeHistory();
		CTabelle2ComboBox.writeHistory();
		DDBNameComboBox.writeHistory();
		EDBNameComboBox.writeHistory();
		FDBNameComboBox.writeHistory();
		FTabelleComboBox.writeHistory();
		GDBNameComboBox.writeHistory();
		GTabelleComboBox.writeHistory();
		HDBNameComboBox.writeHistory();
		HTabelleComboBox.writeHistory();
		IDBNameComboBox.writeHistory();
		ITabelleComboBox.writeHistory();
		JDBNameComboBox.writeHistory();
		JTabelleComboBox.writeHistory();
		KDBNameComboBox.writeHistory();
		KTabelleComboBox.writeHistory();

		// Geometry is stored as "x:y:width:height", for example "100:50:800:600".
		Futi.instance().saveField(Futi.getClassName(this), "OrtGroesse", this.getX() + ":" + this.getY() + ":" + this.getWidth() + ":" + this.getHeight());
		Futi.instance().saveField(Futi.getClassName(this), "LookAndFeel", _FLookAndFeel.getLnFName());
		FGUI.instance().saveCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);
	}
	void set_CallerName(String pCallerName) {
		_CallerName = pCallerName;
	}
	void set_CloseCaller(boolean pCloseCaller) {
		_CloseCaller = pCloseCaller;
	}
	void set_ResetFocus(boolean pResetFocus) {
		_ResetFocus = pResetFocus;
	}
	public void set_SwingWorker_Abbruch(boolean pKZ) {
		_SwingWorker_Abbruch = pKZ;
	}
	void set_TextareaZeilenUmbrechen(boolean pTextareaZeilenUmbrechen) {
		_TextareaZeilenUmbrechen = pTextareaZeilenUmbrechen;
	}
	void set_ZeigeDurchlaufzaehler(boolean pZeigeDurchlaufzaehler) {
		_ZeigeDurchlaufzaehler = pZeigeDurchlaufzaehler;
	}
	/**
	 * Copies each combo's current item into testRegDB. When an item is null, the no-argument
	 * setter is called instead, so no null is passed in.
	 */
	void setWerte() {
		if (ADBNameComboBox.getCurrentItem() == null)
			testRegDB.setADBName();
		else
			testRegDB.setADBName(ADBNameComboBox.getCurrentItem());
		if (ATabelleComboBox.getCurrentItem() == null)
			testRegDB.setATabelle();
		else
			testRegDB.setATabelle(ATabelleComboBox.getCurrentItem());
		if (AFelderComboBox.getCurrentItem() == null)
			testRegDB.setAFelder();
		else
			testRegDB.setAFelder(AFelderComboBox.getCurrentItem());
		if (BDBNameComboBox.getCurrentItem() == null)
			testRegDB.setBDBName();
		else
			testRegDB.setBDBName(BDBNameComboBox.getCurrentItem());
		if (BTabelleComboBox.getCurrentItem() == null)
			testRegDB.setBTabelle();
		else
			testRegDB.setBTabelle(BTabelleComboBox.getCurrentItem());
		if (BFelderComboBox.getCurrentItem() == null)
			testRegDB.setBFelder();
		else
			testRegDB.setBFelder(BFelderComboBox.getCurrentItem());
		if (CDBNameComboBox.getCurrentItem() == null)
			testRegDB.setCDBName();
		else
			testRegDB.setCDBName(CDBNameComboBox.getCurrentItem());
		if (CTabelle1ComboBox.getCurrentItem() == null)
			testRegDB.setCTabelle1();
		else
			testRegDB.setCTabelle1(CTabelle1ComboBox.getCurrentItem());
		if (CTabelle2ComboBox.getCurrentItem() == null)
			testRegDB.setCTabelle2();
		else
			testRegDB.setCTabelle2(CTabelle2ComboBox.getCurrentItem());
		if (DDBNameComboBox.getCurrentItem() == null)
			testRegDB.setDDBName();
		else
			testRegDB.setDDBName(DDBNameComboBox.getCurrentItem());
		if (EDBNameComboBox.getCurrentItem() == null)
			testRegDB.setEDBName();
		else
			testRegDB.setEDBName(EDBNameComboBox.getCurrentItem());
		if (FDBNameComboBox.getCurrentItem() == null)
			testRegDB.setFDBName();
		else
			testRegDB.setFDBName(FDBNameComboBox.getCurrentItem());
		if (FTabelleComboBox.getCurrentItem() == null)
			testRegDB.setFTabelle();
		else
			testRegDB.setFTabelle(FTabelleComboBox.getCurrentItem());
		if (GDBNameComboBox.getCurrentItem() == null)
			testRegDB.setGDBName();
		else
			testRegDB.setGDBName(GDBNameComboBox.getCurrentItem());
		if (GTabelleComboBox.getCurrentItem() == null)
			testRegDB.setGTabelle();
		else
			testRegDB.setGTabelle(GTabelleComboBox.getCurrentItem());
		if (HDBNameComboBox.getCurrentItem() == null)
			testRegDB.setHDBName();
		else
			testRegDB.setHDBName(HDBNameComboBox.getCurrentItem());
		if (HTabelleComboBox.getCurrentItem() == null)
			testRegDB.setHTabelle();
		else
			testRegDB.setHTabelle(HTabelleComboBox.getCurrentItem());
		if (IDBNameComboBox.getCurrentItem() == null)
			testRegDB.setIDBName();
		else
			testRegDB.setIDBName(IDBNameComboBox.getCurrentItem());
		if (ITabelleComboBox.getCurrentItem() == null)
			testRegDB.setITabelle();
		else
			testRegDB.setITabelle(ITabelleComboBox.getCurrentItem());
		if (JDBNameComboBox.getCurrentItem() == null)
			testRegDB.setJDBName();
		else
			testRegDB.setJDBName(JDBNameComboBox.getCurrentItem());
		if (JTabelleComboBox.getCurrentItem() == null)
			testRegDB.setJTabelle();
		else
			testRegDB.setJTabelle(JTabelleComboBox.getCurrentItem());
		if (KDBNameComboBox.getCurrentItem() == null)
			testRegDB.setKDBName();
		else
			testRegDB.setKDBName(KDBNameComboBox.getCurrentItem());
		if (KTabelleComboBox.getCurrentItem() == null)
			testRegDB.setKTabelle();
		else
			testRegDB.setKTabelle(KTabelleComboBox.getCurrentItem());
	}





}

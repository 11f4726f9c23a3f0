/*
 * Provides a Swing window for setting the parameters of one shared FDate object and running it.
 * The parameters are the input file, year and month range, sunrise/sunset mode, place, coordinates
 * and three holiday switches. Listeners on the combo boxes, sliders and toggle controls change the
 * GUI state. setWerte then copies that state into fDate before Check, Run or the command-line
 * export, and getWerte copies results back after a run that asks for it. Run starts FDate.run in a
 * SwingWorker, records its thread in _SwingWorker_Thread for Cancel, and switches the Run/Cancel
 * controls through changeRunButtons. FProt writes all messages into the text area. Histories,
 * geometry, look and feel and 21 control states are restored in the constructor and written by
 * saveHistorieUndEinstellungen.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

import de.dorrira.jfi.FDate;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FJTextArea;
import de.dorrira.jfi.Uti.FLookAndFeel;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.FSystemProperties;
import de.dorrira.jfi.Uti.Futi;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.NumberFormat;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingWorker;
import javax.swing.UIManager;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
*
 * <h1>Grafische Oberflaeche fuer die Klasse FDate</h1>
 * 
 * Bietet eine GUI fuer die Klasse FDate. Bei der
 * Verwendung ohne GUI kann die Klasse FDate benutzt werden.
*
*/
public class FDateG extends JFrame
{
	private static final long serialVersionUID = 1L;

	/**
	 * Handles both the Cancel toolbar button and the Cancel menu item. It can only stop a worker
	 * that is still registered in _SwingWorker_Thread and is currently in the RUNNABLE state. A
	 * worker that is waiting, blocked or already finished is left alone, and the abort flag is not
	 * set.
	 */
	class _CancelAL implements ActionListener
	{
	  @Override
      public void actionPerformed(ActionEvent e)
      {
    	FProt.instance().prot("Abbruch durch den Benutzer veranlasst");
    	
		// Cancelling looks for the SwingWorker thread of this window, kept in _SwingWorker_Thread,
		// by walking upward from the current thread's group to the root.
		ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();
		ThreadGroup parent;
		
		// Threads der uebergeordneten Thread-Gruppen durchsuchen
		while ((parent = threadGroup.getParent()) != null)
		{
		  if (threadGroup != null)
		  {
		    threadGroup = parent;
		    
		    if (threadGroup != null)
		    {
			    Thread[] threadList;

			    // activeCount is only an estimate. enumerate fills at most the array length and
			    // leaves unused slots null, which is why each element is null-checked below.
			    threadList = new Thread[threadGroup.activeCount()];
			    threadGroup.enumerate(threadList);
			    
			    for (Thread thread : threadList)
			    {
			    	// Only the thread running this window's worker is recognised, also by the name
			    	// prefix of the Swing worker pool. If the executor's naming changes, nothing is
			    	// cancelled and the abort flag stays false.
			    	if (thread != null && thread == _SwingWorker_Thread && thread.getName().startsWith("SwingWorker-pool"))
			    	{
				    	// The state is compared as text, case-insensitively, with the enum name. A
				    	// worker sleeping or waiting on I/O is in another state and is not
				    	// stopped.
				    	if (thread.getState().toString().compareToIgnoreCase("RUNNABLE") == 0)
				    	{
					    	try
					    	{
					    		// stop raises ThreadDeath inside doInBackground. That is an Error,
					    		// so the worker's catch (Exception) does not log it, but its
					    		// finally block still clears _SwingWorker_Thread.
					    		thread.stop();
					    		// Setting the flag here tells done(), which still runs when the
					    		// worker ends, not to write a second "Ende" line after the
					    		// "Abbruch" line below.
					    		set_SwingWorker_Abbruch(true);
					    	}
					    	catch (Exception e1)
					    	{FProt.instance().prot("Abbruch nicht moeglich: " + e1);}
				    	}
			    	}
			    }
		    }
		  }
		}
	    
        // Writes the end banner with "Abbruch" and the time elapsed since _SwingWorker_Start.
        if (is_SwingWorker_Abbruch()) prot_SwingWorker_Ende("Abbruch");
        
		// Run is re-enabled and Cancel disabled only when a thread was stopped; otherwise done()
		// does this when the worker ends.
		if (is_SwingWorker_Abbruch()) changeRunButtons(true);
		
		resetFocus();
      }
	}
	
	/**
	 * Lets the user see the parameters FDate will actually use without running it. setWerte first
	 * pushes every GUI value into fDate, then each getter is logged. The log therefore shows the
	 * parsed or defaulted values, not the raw combo box text.
	 */
	class _CheckAL implements ActionListener 
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        // Clears the text area first, but only when Reset Output is selected.
        checkClearOutput();
        setWerte();

        FProt fProt = FProt.instance();
        
        fProt.prot("Datei: " + fDate.getDatei());
        fProt.prot("VonJahr: " + fDate.getVonJahr());
        fProt.prot("BisJahr: " + fDate.getBisJahr());
        fProt.prot("VonMonat: " + fDate.getVonMonat());
        fProt.prot("BisMonat: " + fDate.getBisMonat());
        fProt.prot("SonnenaufUnduntergang: " + fDate.getSonnenaufUnduntergang());
        fProt.prot("Ort: " + fDate.getOrt());
        fProt.prot("KoordBreite: " + fDate.getKoordBreite());
        fProt.prot("KoordLaenge: " + fDate.getKoordLaenge());
        fProt.prot("AnzahlFeiertage: " + fDate.isAnzahlFeiertage());   
        fProt.prot("KeineFeiertage: " + fDate.isKeineFeiertage());   
        fProt.prot("AnzahlBrueckentage: " + fDate.isAnzahlBrueckentage());
        
        resetFocus();
      }
    }
    
	class _ClearOutputAL implements ActionListener 
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
	    clearOutput();
	    resetFocus();
      }
    }
    
	/**
	 * Builds a java command line that reproduces the current GUI settings, logs it and puts it on
	 * the clipboard. A parameter is emitted only when its string form differs, case-insensitively,
	 * from FDate's default for it. Each is written as separator + one letter + value.
	 */
	class _CommandLineAL implements ActionListener 
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        String Zeile;
        String wertInHochkomma;
        String trennzeichenCommandlineParameter;

        // setWerte must run before the comparisons, because they read fDate and not the widgets.
        checkClearOutput();
        setWerte();
        
        Zeile = "java ";
        
        // The classpath option is left out only for one particular user name on one particular OS.
        // Everywhere else the jar path from Futi is put after -cp.
        if (FSystemProperties.holenSystemProperty("user.name").compareTo("devuser") == 0  && FSystemProperties.holenSystemProperty("os.name").compareTo("Windows XP") == 0)
          Zeile += ""; // Entwicklung
        else
          Zeile += "-cp " + Futi.getJarPfadundDateiname() + " "; // Produktion
        
        Zeile += "de.dorrira.jfi.FDate";
        
        // The separator comes from a user setting. With "-" as separator and a start year of 2020
        // that is not the default, the loop below appends " -J2020".
        trennzeichenCommandlineParameter = Futi.getBenutzerWert("Trennzeichen CommandlineParameter");
                
        // Prefixing with "" turns a null value into the text "null" instead of throwing. Numbers
        // are compared through the same string form as getDefault returns for "int" or "double".
        if (("" + fDate.getDatei()).compareToIgnoreCase(fDate.getDefault("Datei", "String")) != 0)
        {
          // The whole token, separator included, is quoted when the value contains a space after
          // its first character. For example, a file "C:\My Files\a.txt" with separator "-"
          // becomes " \"-DC:\My Files\a.txt\"". A value whose only space is its first character is
          // not quoted.
          wertInHochkomma = ("" + fDate.getDatei()).indexOf(" ") > 0 ? "\"" : "";
          Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "D" + fDate.getDatei() + wertInHochkomma;
        }
        
        if (("" + fDate.getVonJahr()).compareToIgnoreCase(fDate.getDefault("VonJahr", "int")) != 0)
        {
          wertInHochkomma = ("" + fDate.getVonJahr()).indexOf(" ") > 0 ? "\"" : "";
          Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "J" +  fDate.getVonJahr() + wertInHochkomma;
        }
        
        if (("" + fDate.getBisJahr()).compareToIgnoreCase(fDate.getDefault("BisJahr", "int")) != 0)
        {
          wertInHochkomma = ("" + fDate.getBisJahr()).indexOf(" ") > 0 ? "\"" : "";
          Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "E" +  fDate.getBisJahr() + wertInHochkomma;
        }
        
        if (("" + fDate.getVonMonat()).compareToIgnoreCase(fDate.getDefault("VonMonat", "int")) != 0)
        {
          wertInHochkomma = ("" + fDate.getVonMonat()).indexOf(" ") > 0 ? "\"" : "";
          Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "V" +  fDate.getVonMonat() + wertInHochkomma;
        }
        
        if (("" + fDate.getBisMonat()).compareToIgnoreCase(fDate.getDefault("BisMonat", "int")) != 0)
        {
          wertInHochkomma = ("" + fDate.getBisMonat()).indexOf(" ") > 0 ? "\"" : "";
          Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "T" +  fDate.getBisMonat() + wertInHochkomma;
        }
        
        if (("" + fDate.getSonnenaufUnduntergang()).compareToIgnoreCase(fDate.getDefault("SonnenaufUnduntergang", "String")) != 0)
        {
          wertInHochkomma = ("" + fDate.getSonnenaufUnduntergang()).indexOf(" ") > 0 ? "\"" : "";
          Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "S" +  fDate.getSonnenaufUnduntergang() + wertInHochkomma;
        }
        
        if (("" + fDate.getOrt()).compareToIgnoreCase(fDate.getDefault("Ort", "String")) != 0)
        {
          wertInHochkomma = ("" + fDate.getOrt()).indexOf(" ") > 0 ? "\"" : "";
          Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "O" +  fDate.getOrt() + wertInHochkomma;
        }
        
        if (("" + fDate.getKoordBreite()).compareToIgnoreCase(fDate.getDefault("KoordBreite", "double")) != 0)
        {
          wertInHochkomma = ("" + fDate.getKoordBreite()).indexOf(" ") > 0 ? "\"" : "";
          Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "B" +  fDate.getKoordBreite() + wertInHochkomma;
        }
        
        if (("" + fDate.getKoordLaenge()).compareToIgnoreCase(fDate.getDefault("KoordLaenge", "double")) != 0)
        {
          wertInHochkomma = ("" + fDate.getKoordLaenge()).indexOf(" ") > 0 ? "\"" : "";
          Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "L" +  fDate.getKoordLaenge() + wertInHochkomma;
        }

        // The three holiday switches carry no value: each letter is appended only when its flag is
        // true.
        if (fDate.isAnzahlFeiertage()) Zeile += " " + trennzeichenCommandlineParameter + "F";
        if (fDate.isKeineFeiertage())  Zeile += " " + trennzeichenCommandlineParameter + "K";
        if (fDate.isAnzahlBrueckentage()) Zeile += " " + trennzeichenCommandlineParameter + "A";
        
        // Ausgeben des Strings Zeile
        
        FProt.instance().prot(Zeile);

        // The same text is logged and copied, so the user can check the clipboard contents in the
        // output area.
        Futi.instance().copyToClipboard(Zeile);

        resetFocus();
      }
    }
    
	class _CopyAL implements ActionListener 
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
	    // Copies the whole output area, not only a selection.
	    Futi.instance().copyToClipboard(_JTextArea.getText());
	    resetFocus();
      }
    }
    
	/**
	 * Saves histories and settings, then disposes every frame titled "FDate". That includes
	 * windows opened through run(), not just this one. The JVM is ended only when
	 * Frame.getFrames() then returns an empty array.
	 */
	class _EndeAL implements ActionListener 
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        saveHistorieUndEinstellungen();
        int i;
        for (i = 0; i < Frame.getFrames().length; i++)
        	if (Frame.getFrames()[i].getTitle().compareTo("FDate") == 0) Frame.getFrames()[i].dispose();
        if (Frame.getFrames().length == 0) System.exit(0);
      }
    }
    
	class _EndeAllAL implements ActionListener 
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        // Saves and then ends the whole JVM, so every window running in it closes too.
        saveHistorieUndEinstellungen();
        System.exit(0);
      }
    }

	class _FProtMitUhrzeitAL implements ActionListener 
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
	    // Timestamp setting on FProt takes effect for messages written after this point. The start
	    // and end banners check it to avoid printing the time twice.
	    FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
	    resetFocus();
      }
    }
    
	class _HilfeAL implements ActionListener 
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
	    callHilfe();
	    resetFocus();
      }
    }
    
	/**
	 * Applies the look and feel named by the menu item's action command, then rescales the column
	 * counts of the text areas by the ratio of their old to new width.
	 */
	class _LookAndFeelAL implements ActionListener 
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        int BreiteTextArea_alt;
        int BreiteTextArea_neu;
        
        _FLookAndFeel.checkAndSetLookAndFeel(e.getActionCommand(), getContentPane());
        
        BreiteTextArea_alt = _JTextArea.getWidth();
        
        BreiteTextArea_neu = _JTextArea.getWidth();
        
        // The guard prevents a division by zero while the text area has no width yet, for example
        // before it has been laid out.
        if (BreiteTextArea_neu > 0)
        {
        	_JTextArea.setColumns(Math.round(_JTextArea.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
      	
            if (_JTextArea1 != null)
            	_JTextArea1.setColumns(Math.round(_JTextArea1.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
            
            if (_JTextArea2 != null) 
            	_JTextArea2.setColumns(Math.round(_JTextArea2.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
        }

        resetFocus();
      }
    }
    
	class _MsgLevelMitAnzeigenAL implements ActionListener 
	{
	  @Override
	  public void actionPerformed(ActionEvent e)
	  {
		FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
	    resetFocus();
	  }
	}
	    
	/**
	 * The slider runs from 0 to 30, as built in the constructor. Moving it sets FProt's message
	 * level and shows the value in brackets, e.g. " [5]".
	 */
	class _MsgLevelSliderCL implements ChangeListener 
	{
	  @Override
	  public void stateChanged(ChangeEvent e)
	  {
		FProt.instance().setMsgLevel(_MsgLevelSlider.getValue());
		_MsgLevelLabel.setText(" [" + _MsgLevelSlider.getValue() + "]");
	    resetFocus();
	  }
	}
	    
	class _ResetFocusAL implements ActionListener 
	{
	  @Override
	  public void actionPerformed(ActionEvent e)
	  {
	    // Stores the menu state first so that the resetFocus call below already uses the new
	    // setting.
	    set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
	    resetFocus();
	  }
	}
	    
	/**
	 * Keeps the Reset Output menu item and toggle button in the same state. The source is
	 * identified by its component name. For example, Component.toString gives
	 * "javax.swing.JCheckBoxMenuItem[_ResetOutputCheckBoxMenuItem,0,0,...]", and the text between
	 * the first "[" and the first "," is "_ResetOutputCheckBoxMenuItem". If the string holds no
	 * such part, substring throws and Name stays "", so nothing is synchronised.
	 */
	class _ResetOutputAL implements ActionListener 
	{
	  @Override
	  public void actionPerformed(ActionEvent e)
	  {  
	    String toString = e.getSource().toString();
	    String Name = "";

	    // Jetzt den String zerlegen, falls moeglich

	    try
	    {
		    Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
	    }
	    
	    catch (Exception e1)
	    {}
	    
	    // setSelected fires no ActionEvent, so mirroring the state here does not call this
	    // listener again.
	    if (Name.compareTo("_ResetOutputCheckBoxMenuItem") == 0) _ResetOutputCheckBox.setSelected(_ResetOutputCheckBoxMenuItem.isSelected());
	    if (Name.compareTo("_ResetOutputCheckBox") == 0) _ResetOutputCheckBoxMenuItem.setSelected(_ResetOutputCheckBox.isSelected());

	    resetFocus();
	  }
	}
	    
	/**
	 * Shared by the toolbar button, the menu item and the Run button in the lower panel.
	 * changeRunButtons does not disable that lower-panel button.
	 */
	class _RunAL implements ActionListener 
	{
	  @Override
	  public void actionPerformed(ActionEvent e)
	  {
	    // Because the lower-panel Run button stays enabled, this check on the toolbar button is
	    // what stops a second worker from starting while one is running.
	    if (!_RunButton.isEnabled())
	      return;
	    // Run is disabled and Cancel enabled before the worker starts, so Cancel is usable as soon
	    // as doInBackground records its thread.
	    changeRunButtons(false);
	    execRunMitSwingWorker();
	    resetFocus();
	  }
	}
	    
	class _SpaltenTextAreaSliderCL implements ChangeListener 
	{
	  @Override
	  public void stateChanged(ChangeEvent e)
	  {
		_SpaltenTextAreaLabel.setText(" [" + _SpaltenTextAreaSlider.getValue() + "]");
		// The slider range is 10 to 360. Only the main text area follows it, and the label shows
		// the value, e.g. " [80]".
		_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
	    resetFocus();
	  }
	}
	    
	class _SpeichernAlleAL implements ActionListener 
	{
	  @Override
	  public void actionPerformed(ActionEvent e)
	  {
	    saveHistorieUndEinstellungen();
	    resetFocus();
	  }
	}
	    
	/**
	 * Runs on every caret move in the main text area and shows its line count in both count
	 * labels. Only one label is visible at a time, depending on whether the lower button panel is
	 * shown. For example, with 12 counted lines and no extra areas both show "Zeilen:12". The
	 * counts of _JTextArea1 and _JTextArea2 are placed before it, each followed by a comma, only
	 * when those areas are not null.
	 */
	class _TextAreaCL implements CaretListener
	{
	  // Parameter CaretEvent e nicht benutzt, nur zur richtigen Objektzuordnung als CaretListener
	  
	  @Override
      public void caretUpdate(CaretEvent e)
	  {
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
	    
	class _TextareaZeilenUmbrechenAL implements ActionListener 
	{
      @Override
      public void actionPerformed(ActionEvent e)
      {
	    set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
	    // Line wrapping is applied at once; the flag also feeds the same call in the constructor
	    // after a restore.
	    _JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
	    resetFocus();
      }
    }
    
	class _UeberAL implements ActionListener 
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        // The information dialog shows this class name, the class name of fDate and
        // fDate.getStand(), each on its own line with the platform line separator.
        JOptionPane.showMessageDialog(getContentPane(),
            Futi.getClassName(this) + System.getProperty("line.separator") + "generiert am: " + "28.02.2022,15.52.35" + System.getProperty("line.separator") + "grafische Oberflaeche fuer" + System.getProperty("line.separator") + 
            Futi.getClassName(fDate) + System.getProperty("line.separator") + "VersionStand vom: " + fDate.getStand() + System.getProperty("line.separator") + "Entwickler: M.Beispiel" + System.getProperty("line.separator"),
            "Info", JOptionPane.INFORMATION_MESSAGE, FGUI.makeImageIcon("Logo.jpg"));
	    resetFocus();
      }
    }
    
	/**
	 * Shows or hides the lower button panel according to the menu item's new state, and moves 2
	 * rows between the text area and the panel (see changeButtons).
	 */
	class _ZeigeButtonsAL implements ActionListener 
	{
	  @Override
	  public void actionPerformed(ActionEvent e)
	  {
	    changeButtons(2);
	    resetFocus();
	  }
	}
	    
	class _ZeigeDurchlaufzaehlerAL implements ActionListener 
	{
	  @Override
	  public void actionPerformed(ActionEvent e)
	  {
	    // The flag is read when a run starts, so a change during a run only affects the prefix of
	    // the next run.
	    set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
	    resetFocus();
	  }
	}
	    
	/**
	 * Keeps the Zeige Parameter menu item and toggle button in step, finding the source by name in
	 * the same way as _ResetOutputAL. Run reads only the toggle button.
	 */
	class _ZeigeParameterAL implements ActionListener 
	{
	  @Override
	  public void actionPerformed(ActionEvent e)
	  {
	    String toString = e.getSource().toString();
	    String Name = "";

	    // Jetzt den String zerlegen, falls moeglich

	    try
	    {
		    Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
	    }
	    
	    catch (Exception e1)
	    {}
	    
	    if (Name.compareTo("_ZeigeParameterCheckBoxMenuItem") == 0) _ZeigeParameterCheckBox.setSelected(_ZeigeParameterCheckBoxMenuItem.isSelected());
	    if (Name.compareTo("_ZeigeParameterCheckBox") == 0) _ZeigeParameterCheckBoxMenuItem.setSelected(_ZeigeParameterCheckBox.isSelected());

	    resetFocus();
	  }
	}
	    
	class _ZeilenTextAreaSliderCL implements ChangeListener 
	{
	  @Override
	  public void stateChanged(ChangeEvent e)
	  {
        _ZeilenTextAreaLabel.setText(" [" + _ZeilenTextAreaSlider.getValue() + "]");
        // The slider range is 1 to 100 and sets the visible row count of the main text area
        // directly.
        _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
	    resetFocus();
	  }
	}
	    
	/**
	 * Mirrors the two Brueckentage controls by class-name prefix of the source's toString. A menu
	 * item source updates the toggle, and a JCheckBox or JToggleButton source updates the menu
	 * item. The trailing "[" keeps "javax.swing.JCheckBox[" from matching menu items. fDate itself
	 * is only updated by setWerte.
	 */
	class AnzahlBrueckentageAL implements ActionListener
	{
	  @Override
      public void actionPerformed(ActionEvent e)
	  {
        if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) AnzahlBrueckentageCheckBox.setSelected(AnzahlBrueckentageCheckBoxMenuItem.isSelected());
        if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) AnzahlBrueckentageCheckBoxMenuItem.setSelected(AnzahlBrueckentageCheckBox.isSelected());
	       
	    resetFocus();
	  }
	}
	
	/**
	 * Same mirroring as AnzahlBrueckentageAL, for the Feiertage count option. setWerte later reads
	 * only the toggle button.
	 */
	class AnzahlFeiertageAL implements ActionListener
	{
	  @Override
      public void actionPerformed(ActionEvent e)
	  {
        if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) AnzahlFeiertageCheckBox.setSelected(AnzahlFeiertageCheckBoxMenuItem.isSelected());
        if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) AnzahlFeiertageCheckBoxMenuItem.setSelected(AnzahlFeiertageCheckBox.isSelected());
	       
	    resetFocus();
	  }
	}
	
	/**
	 * fDate parses the selected text itself. The value it then holds, not the raw text, is added
	 * to the combo box, so the history receives fDate's form of the year.
	 */
	class BisJahrComboBoxAL implements ActionListener
	{
	  @Override
	  public void actionPerformed(ActionEvent e)
	  {
	    fDate.setBisJahr((String) BisJahrComboBox.getSelectedItem());
	    
	    BisJahrComboBox.addStringItem("" + fDate.getBisJahr(), false);

	    resetFocus();
	  }
	}

	class BisJahrComboBoxResetHistorieAL implements ActionListener
	{
  	  @Override
      public void actionPerformed(ActionEvent e)
      {
  	    // Clears the stored history of the end-year combo box; the saved file is only rewritten by
  	    // saveHistorieUndEinstellungen.
  	    BisJahrComboBox.resetHistory();

	    resetFocus();
      }
    }
	
	class BisMonatSliderCL implements ChangeListener 
	{
	  @Override
      public void stateChanged(ChangeEvent e)
	  {
	    // Only the bracketed label changes here; the month reaches fDate through setWerte before
	    // Check or Run.
	    BisMonatLabel.setText(" [" + BisMonatSlider.getValue() + "]");
	    resetFocus();
	  }
	}
	
	/**
	 * One chooser is created per listener instance. The menu item and the "Datei" button share
	 * this instance, so the chooser remembers its last directory between openings.
	 */
	class DateiAL implements ActionListener
	{
	  JFileChooser Auswahl = new JFileChooser();
	  
      public DateiAL()
      {
  	    Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
  	    Auswahl.setApproveButtonText("Auswahl Datei");
      }

      @Override
      public void actionPerformed(ActionEvent e)
      {
  	    if (DateiComboBox.getSelectedIndex() >= 0)
  	    {
  	    	// The current combo entry is passed as a File. For a file path, JFileChooser starts in
  	    	// the nearest existing directory above it.
  	    	Auswahl.setCurrentDirectory(new File((String) DateiComboBox.getSelectedItem()));
  	    }

  	    if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION)
  	    {
  	      // The chosen path goes through FDatei.checkDatei before being added, with true as the
  	      // second argument of addStringItem.
  	      DateiComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'D', 'R', "Datei", false, null), true);
  	    }
      }
    }

	/**
	 * Checks a newly selected or typed file name with FDatei.checkDatei. Only a non-empty result
	 * is added to the combo box.
	 */
	class DateiComboBoxAL implements ActionListener
	{
	  String LetzterEintrag = "";
	  
	  @Override
      public void actionPerformed(ActionEvent e)
	  {
	    String Eintrag;
	    String Ergebnis;

	    resetFocus();
	    Eintrag = (String) DateiComboBox.getSelectedItem();
	    
	    if (Eintrag != null)
	    {
	      // LetzterEintrag keeps the last entry handled by this listener instance, so repeated
	      // action events for the same entry do not check it again.
	      if (Eintrag.compareTo(LetzterEintrag) != 0)
	      {
	        Ergebnis = "";
	        
 	        Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'R', "Datei");
 	        
 	        if (Ergebnis.length() > 0) DateiComboBox.addStringItem(Ergebnis, true);
	      }
	      // Updated even when the check returned nothing, so an entry that failed the check is not
	      // checked again until a different one is chosen.
	      LetzterEintrag = Eintrag;
	    }
	    resetFocus();
	  }
	}

	class DateiComboBoxResetHistorieAL implements ActionListener
	{
  	  @Override
      public void actionPerformed(ActionEvent e)
      {
  	    DateiComboBox.resetHistory();

	    resetFocus();
      }
    }
	
	/**
	 * Same mirroring as AnzahlBrueckentageAL, for the option that suppresses the holiday count.
	 */
	class KeineFeiertageAL implements ActionListener
	{
	  @Override
      public void actionPerformed(ActionEvent e)
	  {
        if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) KeineFeiertageCheckBox.setSelected(KeineFeiertageCheckBoxMenuItem.isSelected());
	       
        if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) KeineFeiertageCheckBoxMenuItem.setSelected(KeineFeiertageCheckBox.isSelected());
	       
	    resetFocus();
	  }
	}
	
	class KoordBreiteComboBoxAL implements ActionListener
	{
	  @Override
	  public void actionPerformed(ActionEvent e)
	  {
	    // fDate parses the latitude text, and its double value, turned back into text, is what
	    // enters the history.
	    fDate.setKoordBreite((String) KoordBreiteComboBox.getSelectedItem());
	    
        KoordBreiteComboBox.addStringItem("" + fDate.getKoordBreite(), false);

	    resetFocus();
	  }
	}
	
	class KoordBreiteComboBoxResetHistorieAL implements ActionListener
	{
	  @Override
      public void actionPerformed(ActionEvent e)
      {
	    KoordBreiteComboBox.resetHistory();

	    resetFocus();
      }
    }
	
	class KoordLaengeComboBoxAL implements ActionListener
	{
	  @Override
	  public void actionPerformed(ActionEvent e)
	  {
	    // Same as the latitude listener, for longitude: the parsed double's text is what enters
	    // the history.
	    fDate.setKoordLaenge((String) KoordLaengeComboBox.getSelectedItem());
	    
        KoordLaengeComboBox.addStringItem("" + fDate.getKoordLaenge(), false);

	    resetFocus();
	  }
	}
	
	class KoordLaengeComboBoxResetHistorieAL implements ActionListener
	{
	  @Override
      public void actionPerformed(ActionEvent e)
      {
	    KoordLaengeComboBox.resetHistory();
        
	    resetFocus();
      }
    }

	class OrtComboBoxAL implements ActionListener
	{
	  @Override
	  public void actionPerformed(ActionEvent e)
	  {
		// The place list is fixed and the box is not editable, so no history reset button exists
		// for it; fDate receives the chosen entry directly.
		fDate.setOrt((String) OrtComboBox.getSelectedItem());
	    
		OrtComboBox.addStringItem("" + fDate.getOrt(), false);

	    resetFocus();
	  }
	}

	class SonnenaufUnduntergangComboBoxAL implements ActionListener
	{
	  @Override
	  public void actionPerformed(ActionEvent e)
	  {
		// Sunrise/sunset mode is one of the fixed codes added in the constructor; the value fDate
		// keeps is added back to the box.
		fDate.setSonnenaufUnduntergang((String) SonnenaufUnduntergangComboBox.getSelectedItem());
	    
		SonnenaufUnduntergangComboBox.addStringItem("" + fDate.getSonnenaufUnduntergang(), false);

	    resetFocus();
	  }
	}

	class VonJahrComboBoxAL implements ActionListener
	{
	  @Override
	  public void actionPerformed(ActionEvent e)
	  {
	    // Same flow as the end-year listener: fDate parses the text and its int value goes into
	    // the history.
	    fDate.setVonJahr((String) VonJahrComboBox.getSelectedItem());
	    
        VonJahrComboBox.addStringItem("" + fDate.getVonJahr(), false);

	    resetFocus();
	  }
	}
	
	class VonJahrComboBoxResetHistorieAL implements ActionListener
	{
  	  @Override
      public void actionPerformed(ActionEvent e)
      {
  	    VonJahrComboBox.resetHistory();
        
	    resetFocus();
      }
    }
	
	class VonMonatSliderCL implements ChangeListener 
	{
	  @Override
      public void stateChanged(ChangeEvent e)
	  {
	    VonMonatLabel.setText(" [" + VonMonatSlider.getValue() + "]");
	    resetFocus();
	  }
	}
	
	/**
	 *
 	 * Hauptprogramm.
 	 * Ablauf ergibt sich aus dem Namen.
	 *
	 * @param args nicht benutzt
	 */
	public static void main(String[] args)
	{
	  // Starts the window as a standalone program. The title "FDate" is the one _EndeAL looks for
	  // when disposing windows.
	  JFrame jFrame;

	  jFrame = new FDateG();
      
      jFrame.setTitle("FDate");

      // unter Mac OS X wird das Icon im Dock gesetzt
      if (FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X") == 0)
      {
        try
	    {
          // Loading the class first makes a missing Apple extension fail inside the try. The
          // exception is then swallowed and no dock icon is set.
          Class.forName("com.apple.eawt.Application").newInstance();
          Application.getApplication().setDockIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
        }
    	catch (Exception e)
        {}
      }
      else
        jFrame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());

      // Closing through the window frame only disposes it. No listener in this class saves
      // histories then, so only Ende, Ende all and the Save action store them.
      jFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

      // Location and size are looked up under the class name. saveHistorieUndEinstellungen stores
      // its "OrtGroesse" field under that same key as "x:y:width:height".
      FGUI.setOrtGroesse(jFrame, Futi.getClassName(jFrame));

      jFrame.setVisible(true);
	}
	
    /**
     * Zugriff auf die Objekte der Klasse FLookAndFeel
     */
    final FLookAndFeel _FLookAndFeel = new FLookAndFeel();

  	/**
	 * CheckBox im Menue fuer Option Zeige Parameter
	 */
    JCheckBoxMenuItem _ZeigeParameterCheckBoxMenuItem = null;
    
  	/**
	 * CheckBox im Menue fuer Option Reset Output
	 */
  	JCheckBoxMenuItem _ResetOutputCheckBoxMenuItem = null;
    
  	/**
	 * CheckBox fuer Option Zeige Parameter
	 */
  	JToggleButton _ZeigeParameterCheckBox = null;

	/**
	 * Startzeit des SwingWorker
	 */
  	long _SwingWorker_Start;
    
	/**
	 * wurde der SwingWorker abgebrochen?
	 */
  	boolean _SwingWorker_Abbruch;
  	/**
  	 * Set and cleared by the worker thread and read on the event thread by _CancelAL. volatile
  	 * makes each write visible to the other thread without locking.
  	 */
  	volatile Thread _SwingWorker_Thread;
  	
  	/**
	 * CheckBox fuer Option Reset Output
	 */
  	JToggleButton _ResetOutputCheckBox = null;

    /**
  	 * Slider fuer die Festlegung, welche Meldungen ausgegeben werden sollen.
  	 * abhaengig von der MessageLevel
  	 */
    JSlider _MsgLevelSlider = null;
  	
    /**
  	 * Anzeige fuer den MessageLevel
  	 */
    JLabel _MsgLevelLabel = null;
  	
    /**
  	 * Anzeige fuer die Anzahl Zeilen der Textarea.
  	 */
  	JLabel _JTextAreaLabel1 = null;
  	
    /**
  	 * Anzeige fuer die Anzahl Zeilen der Textarea.
  	 */
  	JLabel _JTextAreaLabel2 = null;

    /**
  	 * Container fuer Buttons, die im unteren Bereich angezeigt werden koennen
  	 */
  	JPanel _SJPanel = null;
  	
  	/**
  	 * CheckBox im Menue fuer die Anzeige von Buttons im Hauptbereich des Programms.
  	 */
  	JCheckBoxMenuItem _ZeigeButtonsCheckBoxMenuItem = null;
  	
	/**
	 * CheckBox im Menue fuer die Anzeige von Messages mit der Message Level
	 */
  	JCheckBoxMenuItem _MsgLevelMitAnzeigenCheckBoxMenuItem = null;
  	
    /**
     * CheckBox im Menue fuer das Zuruecksetzen der Focus.
     * Nach mancher Aktion ist die Tastatureingabe gesperrt, weil das Textfeld fuer die Eingaben nicht den Focus hat.
     *
     */
    JCheckBoxMenuItem _ResetFocusCheckBoxMenuItem = null;
    
    /**
     * CheckBox im Menue fuer das Umbrechen von Zeilen im Textfeld.
     *
     */
    JCheckBoxMenuItem _TextareaZeilenUmbrechenCheckBoxMenuItem = null;
  	
    /**
	 * CheckBox im Menue fuer die Anzeige des Durchlaufzaehler vor jeder Meldung.
	 */
  	JCheckBoxMenuItem _ZeigeDurchlaufzaehlerCheckBoxMenuItem = null;
  	
    /**
     * MenuItem im Menue fuer das Starten einer Verarbeitung.
     */
  	JMenuItem _RunMenuItem = null;
    
    /**
     * MenuItem im Menue fuer das Abbrechen einer Verarbeitung.
     */
  	JMenuItem _CancelMenuItem = null;
  	
    /**
     * Button fuer das Starten einer Verarbeitung.
     */
  	JButton _RunButton = null;
    
    /**
     * Button fuer das Abbrechen einer Verarbeitung.
     */
  	JButton _CancelButton = null;

    /**
  	 * CheckBox im Menue fuer die Anzeige der Uhrzeit bei Meldungen.
  	 */
  	JCheckBoxMenuItem _FProtMitUhrzeitCheckBoxMenuItem = null;
  	
  	/**
  	 * Steuerung fuer die Anzahl der angezeigten Zeilen in der Nachrichtenanzeige
  	 */
  	JSlider _ZeilenTextAreaSlider = null;
  	
  	/**
  	 * Steuerung fuer die Anzahl der angezeigten Spalten in der Meldungsanzeige
  	 */
  	JSlider _SpaltenTextAreaSlider = null;
  	
  	/**
  	 * Anzeige fuer die eingestellte Anzahl Zeilen der Textarea.
  	 */
  	JLabel _ZeilenTextAreaLabel = null;
  	
  	/**
  	 * Anzeige fuer die eingestellte Anzahl Spalten der Textarea.
  	 */
  	JLabel _SpaltenTextAreaLabel = null;
  	
    /**
  	 * Eingabebereich fuer die Anzeige der Programmausgaben
  	 */
  	FJTextArea _JTextArea = null;
  	
    /**
  	 * Eingabebereich fuer die Anzeige der Programmausgaben
  	 */
  	FJTextArea _JTextArea1 = null;
  	
    /**
  	 * Eingabebereich fuer die Anzeige der Programmausgaben
  	 */
  	FJTextArea _JTextArea2 = null;
  	
  	/**
  	 * ContentPane als globale Variable, um in der Funktion changeButtons darauf zugreifen zu koennen.
  	 */
  	Container _ContentPane = null;
  	
  	/**
  	 * Array mit CheckBoxen, damit diese einheitlich initialisiert werden koennen.
  	 */
  	JComponent[] _CheckBoxenUndSlider;
    
    /**
     * Schalter fuer die Reset der Focus.
     * Nach mancher Aktion ist die Tastatureingabe gesperrt, weil das Textfeld fuer die Eingaben nicht den Focus hat.
     *
     */
    private boolean _ResetFocus;
    
    /**
     * Schalter fuer das Umbrechen von Zeilen im Textfeld.
     *
     */
    private boolean _TextareaZeilenUmbrechen;
    
    /**
  	 * Schalter fuer die Anzeige des Durchlaufzaehler vor jeder Meldung.
  	 */
  	private boolean _ZeigeDurchlaufzaehler;
    
    /**
     * Der Aufrufer wird nach dem Start geschlossen, wenn dieser Schalter auf true gesetzt wird (kommt von Aufrufer).
     */
    private boolean _CloseCaller;

    /**
     * Programmname des Aufrufers, der geschlossen werden kann (kommt von Aufrufer).
     */
    private String  _CallerName;

    /**
	 * Zaehlt, wie oft die Verarbeitung gestartet wurde.
	 */
    private int _Anzahl_Runs = 0;
    
    /**
     * One FDate parameter per control. Every combo box is created with the class name plus "."
     * plus the parameter name, which keys its stored history.
     */
    FJComboBox DateiComboBox = null;
    
  	FJComboBox VonJahrComboBox = null;
  	
  	FJComboBox BisJahrComboBox = null;
  	
    JSlider VonMonatSlider = null;
    
    JLabel VonMonatLabel = null;
    
    JSlider BisMonatSlider = null;
    
    JLabel BisMonatLabel = null;

  	FJComboBox SonnenaufUnduntergangComboBox = null;
  	
  	FJComboBox OrtComboBox = null;
  	
  	FJComboBox KoordBreiteComboBox = null;
  	
  	FJComboBox KoordLaengeComboBox = null;
  	
  	JCheckBoxMenuItem AnzahlFeiertageCheckBoxMenuItem = null;
  	
  	JToggleButton AnzahlFeiertageCheckBox = null;
  	
  	JCheckBoxMenuItem KeineFeiertageCheckBoxMenuItem = null;
  	
  	JToggleButton KeineFeiertageCheckBox = null;
  	
  	JCheckBoxMenuItem AnzahlBrueckentageCheckBoxMenuItem = null;
  	
  	JToggleButton AnzahlBrueckentageCheckBox = null;
  	
  	/**
  	 * The single FDate instance shared by every listener, setWerte, getWerte and the background
  	 * worker. Check, Run and the command-line export all read this same object.
  	 */
  	FDate fDate = new FDate();
  	
    /**
     * Objekt der Klasse FDateG,
     * das grafische Oberflaeche fuer das Programm FDate.
     * Beide Klassen (Programm und GUI) darf man nicht
     * miteinander verknuepfen, denn dann
     * koennte man das Programm FDate nicht
     * ohne die GUI benutzen.
     */
    public FDateG()
    {
      FGUI fGUI = FGUI.instance();
      
      fGUI.hashCode();

	  try
	  {
        // The look and feel is set before any component is created, so the components below are
        // built with it. If it fails, the default stays in place.
        UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
	  }
	  catch (Exception e)
	  {}
	  
      // This runs before any FJComboBox is created with a history key below.
      FGUI.instance().checkHistoriePfad();

      // This step currently does nothing; it is only a hook that runs before the GUI is built.
      loadParameterOhneGUI();
      
      // eigentlicher Programmaufbau
      
      JMenuBar menueLeiste = new JMenuBar();
      JMenu menueDatei = new JMenu("Datei");
      menueDatei.setMnemonic('D');
      menueLeiste.add(menueDatei);
      JMenu menueBearbeiten = new JMenu("Bearbeiten");
      menueBearbeiten.setMnemonic('B');
      menueLeiste.add(menueBearbeiten);
      JMenu menueAnsicht = new JMenu("Ansicht");
      menueAnsicht.setMnemonic('A');
      menueLeiste.add(menueAnsicht);
      JMenu menueOptionen = new JMenu("Optionen");
      menueOptionen.setMnemonic('O');
      menueLeiste.add(menueOptionen);
      JMenu menueExtras = new JMenu("Extras");
      menueExtras.setMnemonic('E');
      menueLeiste.add(menueExtras);
      JMenu menueHilfe = new JMenu("Hilfe");
      menueHilfe.setMnemonic('H');
      menueLeiste.add(menueHilfe);
      
      ImageIcon ClearIcon         = FGUI.makeImageIcon("Clear.gif");
      ImageIcon CheckIcon         = FGUI.makeImageIcon("Check.gif");
      ImageIcon RunIcon           = FGUI.makeImageIcon("Run.gif");
      ImageIcon CancelIcon        = FGUI.makeImageIcon("Stop2.gif");
      ImageIcon CommandLineIcon   = FGUI.makeImageIcon("CommandLine.gif");
      ImageIcon EndeIcon          = FGUI.makeImageIcon("Ende.gif");
      ImageIcon EndeAllIcon       = FGUI.makeImageIcon("EndeAll.gif");
      ImageIcon CopyIcon          = FGUI.makeImageIcon("Copy.gif");
      ImageIcon HilfeIcon         = FGUI.makeImageIcon("Hilfe.gif");
      ImageIcon SpeichernAlleIcon = FGUI.makeImageIcon("SaveAll.gif");

	  ActionListener endeAL              = new _EndeAL();
	  ActionListener endeAllAL           = new _EndeAllAL();
	  ActionListener checkAL             = new _CheckAL();
	  ActionListener runAL               = new _RunAL();
	  ActionListener cancelAL            = new _CancelAL();
	  ActionListener commandLineAL       = new _CommandLineAL();
	  ActionListener copyAL              = new _CopyAL();
	  ActionListener clearOutputAL       = new _ClearOutputAL();
      ActionListener resetOutputAL       = new _ResetOutputAL(); 
	  ActionListener lookAndFeelAL       = new _LookAndFeelAL();
      ActionListener zeigeParameterAL    = new _ZeigeParameterAL();
	  ActionListener zeigeButtonsAL      = new _ZeigeButtonsAL();
	  ActionListener msgLevelMitAnzeigenAL       = new _MsgLevelMitAnzeigenAL();
      ActionListener zeigeDurchlaufzaehlerAL       = new _ZeigeDurchlaufzaehlerAL(); 
	  ActionListener resetFocusAL        = new _ResetFocusAL();
	  ActionListener textareaZeilenUmbrechenAL = new _TextareaZeilenUmbrechenAL();
	  ActionListener fProtMitUhrzeitAL   = new _FProtMitUhrzeitAL();
	  ActionListener speichernAlleAL     = new _SpeichernAlleAL();
	  ActionListener hilfeAL             = new _HilfeAL();
	  ActionListener ueberAL             = new _UeberAL();

	  ChangeListener msgLevelSliderCL           = new _MsgLevelSliderCL();
	  ChangeListener zeilenTextAreaSliderCL     = new _ZeilenTextAreaSliderCL();
	  ChangeListener spaltenTextAreaSliderCL    = new _SpaltenTextAreaSliderCL();
	  
      CaretListener textAreaCL    = new _TextAreaCL();

      ActionListener           dateiAL                         = new DateiAL();
      ActionListener           dateiComboBoxAL                 = new DateiComboBoxAL();
      ActionListener           dateiComboBoxResetHistorieAL    = new DateiComboBoxResetHistorieAL();

      ActionListener           vonJahrComboBoxAL               = new VonJahrComboBoxAL();
      ActionListener           vonJahrComboBoxResetHistorieAL  = new VonJahrComboBoxResetHistorieAL();
      
      ActionListener           bisJahrComboBoxAL               = new BisJahrComboBoxAL();
      ActionListener           bisJahrComboBoxResetHistorieAL  = new BisJahrComboBoxResetHistorieAL();
      
      ChangeListener           vonMonatSliderCL                = new VonMonatSliderCL();
      
      ChangeListener           bisMonatSliderCL                = new BisMonatSliderCL();
      
      ActionListener           sonnenaufUnduntergangComboBoxAL = new SonnenaufUnduntergangComboBoxAL();
      
      ActionListener           ortComboBoxAL                   = new OrtComboBoxAL();
      
      ActionListener           koordBreiteComboBoxAL           = new KoordBreiteComboBoxAL();
      ActionListener           koordBreiteComboBoxResetHistorieAL = new KoordBreiteComboBoxResetHistorieAL();
      
      ActionListener           koordLaengeComboBoxAL           = new KoordLaengeComboBoxAL();
      ActionListener           koordLaengeComboBoxResetHistorieAL = new KoordLaengeComboBoxResetHistorieAL();
      
      ActionListener           anzahlFeiertageAL               = new AnzahlFeiertageAL();
      ActionListener           keineFeiertageAL                = new KeineFeiertageAL();
      ActionListener           anzahlBrueckentageAL            = new AnzahlBrueckentageAL();
  	  
      // The same dateiAL instance is used by this menu item and the "Datei" button, so both share
      // one file chooser.
      menueDatei.add(FGUI.makeJMenuItem("Datei", dateiAL));
      menueDatei.addSeparator();
	  menueDatei.add(FGUI.makeJMenuItem("Ende", "Beenden", EndeIcon, 'B', endeAL));
      menueDatei.add(FGUI.makeJMenuItem("Beenden alle Java-Applikationen von M.Beispiel", EndeAllIcon, 'A', endeAllAL));
      
	  menueBearbeiten.add(FGUI.makeJMenuItem("Check", "Check Parameter", CheckIcon, 'C', checkAL));

	  // These fields are kept because changeRunButtons switches the Run and Cancel menu items.
	  _RunMenuItem =FGUI.makeJMenuItem("_Run", "Ausfuehren", RunIcon, 'A', runAL);
	  menueBearbeiten.add(_RunMenuItem);

	  _CancelMenuItem =FGUI.makeJMenuItem("_Cancel", "Abbrechen", CancelIcon, 'X', cancelAL);
	  menueBearbeiten.add(_CancelMenuItem);

      menueBearbeiten.add(FGUI.makeJMenuItem("CommandlineAufruf", "Commandline Aufruf in Zwischenablage kopieren", CommandLineIcon, 'L', commandLineAL));

	  menueBearbeiten.add(FGUI.makeJMenuItem("Copy", "Kopieren in Zwischenablage", CopyIcon, 'K', copyAL));
	  
	  menueBearbeiten.add(FGUI.makeJMenuItem("ClearOutput", "Clear Output", ClearIcon, 'R', clearOutputAL));
           
   	  // FLookAndFeel fills the Ansicht menu with its entries and wires them to lookAndFeelAL,
   	  // whose action command names the chosen look and feel.
   	  _FLookAndFeel.setMenue(menueAnsicht, lookAndFeelAL);

      _TextareaZeilenUmbrechenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_TextareaZeilenUmbrechenCheckBoxMenuItem", "Zeilen Umbrechen in Textarea", textareaZeilenUmbrechenAL);
      _TextareaZeilenUmbrechenCheckBoxMenuItem.setSelected(false);
      menueAnsicht.add(_TextareaZeilenUmbrechenCheckBoxMenuItem);

      _MsgLevelMitAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_MsgLevelMitAnzeigen", "MsgLevel bei Meldungen mit anzeigen", msgLevelMitAnzeigenAL);
      _MsgLevelMitAnzeigenCheckBoxMenuItem.setSelected(false);
      menueAnsicht.add(_MsgLevelMitAnzeigenCheckBoxMenuItem);
           
  	  	  
      _FProtMitUhrzeitCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_FProtMitUhrzeit", "Uhrzeit bei Meldungen mit anzeigen", fProtMitUhrzeitAL);
      _FProtMitUhrzeitCheckBoxMenuItem.setSelected(false);
      menueAnsicht.add(_FProtMitUhrzeitCheckBoxMenuItem);
      
      _ZeigeButtonsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeButtons", "Zeige Buttons", zeigeButtonsAL);
      _ZeigeButtonsCheckBoxMenuItem.setSelected(false);
      menueAnsicht.add(_ZeigeButtonsCheckBoxMenuItem);
      
     
      _ResetOutputCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetOutputCheckBoxMenuItem", "Reset Output", resetOutputAL);
  	  _ResetOutputCheckBoxMenuItem.setSelected(false);
      menueAnsicht.add(_ResetOutputCheckBoxMenuItem);
      
      _ZeigeParameterCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeParameterCheckBoxMenuItem", "Zeige Parameter", zeigeParameterAL);
  	  _ZeigeParameterCheckBoxMenuItem.setSelected(false);
      menueAnsicht.add(_ZeigeParameterCheckBoxMenuItem);
      
      // The option menu items start from fDate's current flags; the restore near the end of the
      // constructor may then overwrite them.
      AnzahlFeiertageCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("AnzahlFeiertage", "Anzahl Feiertage an Arbeitstagen ausgeben", anzahlFeiertageAL);
      AnzahlFeiertageCheckBoxMenuItem.setSelected(fDate.isAnzahlFeiertage());
      menueOptionen.add(AnzahlFeiertageCheckBoxMenuItem);
      
      KeineFeiertageCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("KeineFeiertage", "Anzahl Feiertage nicht ausgeben", keineFeiertageAL);
      KeineFeiertageCheckBoxMenuItem.setSelected(fDate.isKeineFeiertage());
      menueOptionen.add(KeineFeiertageCheckBoxMenuItem);
      
      AnzahlBrueckentageCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("AnzahlBrueckentage", "Anzahl Brueckentage ausgeben", anzahlBrueckentageAL);
      AnzahlBrueckentageCheckBoxMenuItem.setSelected(fDate.isAnzahlBrueckentage());
      menueOptionen.add(AnzahlBrueckentageCheckBoxMenuItem);
      
      _ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeDurchlaufzaehler", "Nummer der Verarbeitung bei jeder Meldung anzeigen", zeigeDurchlaufzaehlerAL);
  	  _ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected(false);
      menueOptionen.add(_ZeigeDurchlaufzaehlerCheckBoxMenuItem);
      
      _ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetFocus", "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden", resetFocusAL);
  	  _ResetFocusCheckBoxMenuItem.setSelected(false);
      menueOptionen.add(_ResetFocusCheckBoxMenuItem);
      
	  menueExtras.add(FGUI.makeJMenuItem("SpeichernEinstellungen", "Einstellungen und Historien speichern", SpeichernAlleIcon, 'S', speichernAlleAL));
            
	  menueHilfe.add(FGUI.makeJMenuItem("Help", "Hilfe", HilfeIcon, 'H', hilfeAL));
	  menueHilfe.add(FGUI.makeJMenuItem("About", "Ueber FDate", null, 'U', ueberAL));
	  
	  JToolBar aJToolBar = new JToolBar();
	  
	  aJToolBar.setFloatable(false);

	  aJToolBar.add(FGUI.makeToolBarJButton("Check", CheckIcon, "Check Parameter", checkAL));

	  _RunButton =FGUI.makeToolBarJButton("Run", RunIcon, "Ausfuehren", runAL);
	  aJToolBar.add(_RunButton);

	  _CancelButton =FGUI.makeToolBarJButton("Cancel", CancelIcon, "Abbrechen", cancelAL);
	  // This call must come after all four Run/Cancel controls exist. It leaves Run enabled and
	  // Cancel disabled.
	  changeRunButtons(true);
	  aJToolBar.add(_CancelButton);

      aJToolBar.add(FGUI.makeToolBarJButton("CommandlineAufruf", CommandLineIcon,"Commandline Aufruf in Zwischenablage kopieren", commandLineAL));
      
	  aJToolBar.addSeparator();
	  
      aJToolBar.add(FGUI.makeToolBarJButton("Copy", CopyIcon, "Kopieren in Zwischenablage", copyAL));

	  aJToolBar.add(FGUI.makeToolBarJButton("ClearOutput", ClearIcon, "Output zuruecksetzen", clearOutputAL));

	  aJToolBar.addSeparator();
	  
	  aJToolBar.add(FGUI.makeToolBarJButton("SpeichernEinstellungen", SpeichernAlleIcon, "Einstellungen und Historien speichern", speichernAlleAL));

      aJToolBar.addSeparator();

	  aJToolBar.add(FGUI.makeToolBarJButton("Ende", EndeIcon, "Beenden", endeAL));
	  aJToolBar.add(FGUI.makeToolBarJButton(EndeAllIcon, "Beenden alle Java-Applikationen von M.Beispiel", endeAllAL));

      aJToolBar.addSeparator();
	  
	  aJToolBar.add(FGUI.makeToolBarJButton("Help", HilfeIcon, "Hilfe anzeigen", hilfeAL));

	  // The toolbar is added to the menu bar, so it sits on the same line as the menus.
	  menueLeiste.add(aJToolBar);
      
      setJMenuBar(menueLeiste);
      
      // content pane
      
      _ContentPane = getContentPane();
      
      _ContentPane.setLayout(new BorderLayout());

      JPanel allJPanel = new JPanel();

      FlowLayout allJPanelLayoutManager;
      
      allJPanelLayoutManager = (FlowLayout) allJPanel.getLayout();
      // Integer halving: the default FlowLayout gap of 5 becomes 2.
      allJPanelLayoutManager.setVgap(allJPanelLayoutManager.getVgap() / 2);
      
      boolean CheckBoxAlsToggleButton = true; // fuer FGUI.makeJCheckBox und FGUI.makeJSlider
      boolean PanelsMitBorder = true; // fuer FGUI.makeJPanel
      JPanel n1JPanel = FGUI.makeJPanel(PanelsMitBorder);

      n1JPanel.add(FGUI.makeJButton("Datei", "Eingabedatei", dateiAL));

      DateiComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Datei", "", dateiComboBoxAL);

      // The FDate default is seeded only when no history was loaded, and only if that default text
      // is not empty.
      if (DateiComboBox.getItemCount() == 0)
      {
    	  if (fDate.getDefault("Datei", "String").length() > 0)
        	  DateiComboBox.addItem(fDate.getDefault("Datei", "String"));
      }
      n1JPanel.add(DateiComboBox);

      n1JPanel.add(FGUI.makeJButton("Reset", dateiComboBoxResetHistorieAL));
      allJPanel.add(n1JPanel);
      
      JPanel n2JPanel = FGUI.makeJPanel(PanelsMitBorder);
      n2JPanel.add(new JLabel("von Jahr"));
      VonJahrComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".VonJahr", "", vonJahrComboBoxAL);

      if (VonJahrComboBox.getItemCount() == 0)
      {
    	  if (fDate.getDefault("VonJahr", "int").length() > 0)
    		  VonJahrComboBox.addStringItem(fDate.getDefault("VonJahr", "int"), false);
      }
      n2JPanel.add(VonJahrComboBox);

      n2JPanel.add(FGUI.makeJButton("Reset", vonJahrComboBoxResetHistorieAL));
      allJPanel.add(n2JPanel);
      
      JPanel n3JPanel = FGUI.makeJPanel(PanelsMitBorder);
      n3JPanel.add(new JLabel("(Ende) bis Jahr"));
      BisJahrComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".BisJahr", "", bisJahrComboBoxAL);

      if (BisJahrComboBox.getItemCount() == 0)
      {
    	  if (fDate.getDefault("BisJahr", "int").length() > 0)
    		  BisJahrComboBox.addStringItem(fDate.getDefault("BisJahr", "int"), false);
      }
      n3JPanel.add(BisJahrComboBox);

      n3JPanel.add(FGUI.makeJButton("Reset", bisJahrComboBoxResetHistorieAL));
      allJPanel.add(n3JPanel);
      
      JPanel n4JPanel = FGUI.makeJPanel(PanelsMitBorder);
      VonMonatLabel = new JLabel();
      // Month sliders run from 1 to 12 with initial value 1. Their saved values are restored with
      // the other controls further down.
      VonMonatSlider = FGUI.makeJSlider("VonMonat", 1, 12, 1, "von Monat", vonMonatSliderCL, VonMonatLabel, n4JPanel, CheckBoxAlsToggleButton);
      allJPanel.add(n4JPanel);
      
      JPanel n5JPanel = FGUI.makeJPanel(PanelsMitBorder);
      BisMonatLabel = new JLabel();
      BisMonatSlider = FGUI.makeJSlider("BisMonat", 1, 12, 1, "bis Monat", bisMonatSliderCL, BisMonatLabel, n5JPanel, CheckBoxAlsToggleButton);
      allJPanel.add(n5JPanel);
      
      JPanel n6JPanel = FGUI.makeJPanel(PanelsMitBorder);
      n6JPanel.add(new JLabel("Sonnenauf- und untergaenge anzeigen"));
      SonnenaufUnduntergangComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".SonnenaufUnduntergang", "", sonnenaufUnduntergangComboBoxAL);
      SonnenaufUnduntergangComboBox.setEditable(false);
      // The first restored entry is remembered before the fixed codes are added and is re-added
      // after them. This keeps the previously used value among the entries after the list is
      // rebuilt.
      String ersterEintrag;
      if (SonnenaufUnduntergangComboBox.getItemCount() == 0) ersterEintrag = ""; else ersterEintrag = (String) SonnenaufUnduntergangComboBox.getItemAt(0);
      // Reihenfolge umgekehrter Sortierung wegen
      SonnenaufUnduntergangComboBox.addStringItem("K", true, false);
      SonnenaufUnduntergangComboBox.addStringItem("A", true, false);
      SonnenaufUnduntergangComboBox.addStringItem("U", true, false);
      SonnenaufUnduntergangComboBox.addStringItem("B", true, false);
      SonnenaufUnduntergangComboBox.addStringItem(ersterEintrag, true);

      // Nach dem Restore erfolgt nochmal die "normale" Verarbeitung, da keine Historie vorhanden sein kann
      if (SonnenaufUnduntergangComboBox.getItemCount() == 0)
      {
    	  if (fDate.getDefault("SonnenaufUnduntergang", "String").length() > 0)
    		  SonnenaufUnduntergangComboBox.addStringItem(fDate.getDefault("SonnenaufUnduntergang", "String"), false);
      }
      n6JPanel.add(SonnenaufUnduntergangComboBox);
      allJPanel.add(n6JPanel);
      
      JPanel n7JPanel = FGUI.makeJPanel(PanelsMitBorder);
      n7JPanel.add(new JLabel("Ort zur Berechnung der Sonnenauf- und untergaenge"));
      OrtComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Ort", "", ortComboBoxAL);
      OrtComboBox.setEditable(false);
      // Same rebuild as for the sunrise/sunset box: the restored first entry is kept, and the
      // fixed place names are added in reverse order.
      if (OrtComboBox.getItemCount() == 0) ersterEintrag = ""; else ersterEintrag = (String) OrtComboBox.getItemAt(0);
      // Reihenfolge umgekehrter Sortierung wegen
      OrtComboBox.addStringItem("WESTHEIM", true, false);
      OrtComboBox.addStringItem("BERLIN", true, false);
      OrtComboBox.addStringItem("NANTES", true, false);
      OrtComboBox.addStringItem("BREST", true, false);
      OrtComboBox.addStringItem("WIEN", true, false);
      OrtComboBox.addStringItem("HAMBURG", true, false);
      OrtComboBox.addStringItem("KEINORT", true, false);
      OrtComboBox.addStringItem(ersterEintrag, true);

      // Nach dem Restore erfolgt nochmal die "normale" Verarbeitung, da keine Historie vorhanden sein kann
      if (OrtComboBox.getItemCount() == 0)
      {
    	  if (fDate.getDefault("Ort", "String").length() > 0)
    		  OrtComboBox.addStringItem(fDate.getDefault("Ort", "String"), false);
      }
      n7JPanel.add(OrtComboBox);
      allJPanel.add(n7JPanel);
      
      JPanel n8JPanel = FGUI.makeJPanel(PanelsMitBorder);
      n8JPanel.add(new JLabel("Breitengrad, falls kein Ort angegeben"));
      KoordBreiteComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".KoordBreite", "", koordBreiteComboBoxAL);
      
      if (KoordBreiteComboBox.getItemCount() == 0)
      {
    	  if (fDate.getDefault("KoordBreite", "double").length() > 0)
    		  KoordBreiteComboBox.addStringItem(fDate.getDefault("KoordBreite", "double"), false);
      }
      n8JPanel.add(KoordBreiteComboBox);
      n8JPanel.add(FGUI.makeJButton("Reset", koordBreiteComboBoxResetHistorieAL));
      allJPanel.add(n8JPanel);
      
      JPanel n9JPanel = FGUI.makeJPanel(PanelsMitBorder);
      n9JPanel.add(new JLabel("Laengengrad, falls kein Ort angegeben"));
      KoordLaengeComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".KoordLaenge", "", koordLaengeComboBoxAL);
      
      if (KoordLaengeComboBox.getItemCount() == 0)
      {
    	  if (fDate.getDefault("KoordLaenge", "double").length() > 0)
    		  KoordLaengeComboBox.addStringItem(fDate.getDefault("KoordLaenge", "double"), false);
      }
      n9JPanel.add(KoordLaengeComboBox);
      n9JPanel.add(FGUI.makeJButton("Reset", koordLaengeComboBoxResetHistorieAL));
      allJPanel.add(n9JPanel);
      
      JPanel n10JPanel = FGUI.makeJPanel(PanelsMitBorder);
      AnzahlFeiertageCheckBox = FGUI.makeJCheckBox("AnzahlFeiertage", "Anzahl Feiertage an Arbeitstagen ausgeben", CheckBoxAlsToggleButton, anzahlFeiertageAL);
      AnzahlFeiertageCheckBox.setSelected(fDate.isAnzahlFeiertage());
      n10JPanel.add(AnzahlFeiertageCheckBox);
      allJPanel.add(n10JPanel);
      
      JPanel n11JPanel = FGUI.makeJPanel(PanelsMitBorder);
      KeineFeiertageCheckBox = FGUI.makeJCheckBox("KeineFeiertage", "Anzahl Feiertage nicht ausgeben", CheckBoxAlsToggleButton, keineFeiertageAL);
      KeineFeiertageCheckBox.setSelected(fDate.isKeineFeiertage());
      n11JPanel.add(KeineFeiertageCheckBox);
      allJPanel.add(n11JPanel);
      
      JPanel n12JPanel = FGUI.makeJPanel(PanelsMitBorder);
      AnzahlBrueckentageCheckBox = FGUI.makeJCheckBox("AnzahlBrueckentage", "Anzahl Brueckentage ausgeben", CheckBoxAlsToggleButton, anzahlBrueckentageAL);
      AnzahlBrueckentageCheckBox.setSelected(fDate.isAnzahlBrueckentage());
      n12JPanel.add(AnzahlBrueckentageCheckBox);
      allJPanel.add(n12JPanel);

      JPanel n95JPanel = FGUI.makeJPanel(PanelsMitBorder);
      _ZeilenTextAreaLabel = new JLabel();
      // The row slider runs from 1 to 100 and the column slider from 10 to 360. Both start from
      // FGUI's defaults before the restore.
      _ZeilenTextAreaSlider = FGUI.makeJSlider("_ZeilenTextArea", 1, 100, FGUI.getAnzahlZeilenTextArea(), "Zeilen TextArea", zeilenTextAreaSliderCL, _ZeilenTextAreaLabel, n95JPanel, CheckBoxAlsToggleButton);
      allJPanel.add(n95JPanel);

      JPanel n96JPanel = FGUI.makeJPanel(PanelsMitBorder);
      _SpaltenTextAreaLabel = new JLabel();
      _SpaltenTextAreaSlider = FGUI.makeJSlider("_SpaltenTextArea", 10, 360, FGUI.getAnzahlSpaltenTextArea(), "Spalten TextArea", spaltenTextAreaSliderCL, _SpaltenTextAreaLabel, n96JPanel, CheckBoxAlsToggleButton);
      allJPanel.add(n96JPanel);
      
      JPanel n97JPanel = FGUI.makeJPanel(PanelsMitBorder);
      _MsgLevelLabel = new JLabel();
      // The message level starts at 0; a stored value replaces it in the restore below.
      _MsgLevelSlider = FGUI.makeJSlider("_MessageLevel", 0, 30, 0, "Message Level", msgLevelSliderCL, _MsgLevelLabel, n97JPanel, CheckBoxAlsToggleButton);
      allJPanel.add(n97JPanel);
      
	  _JTextAreaLabel1 = FGUI.makeJLabel("Zeilen: 0", PanelsMitBorder);
      allJPanel.add(_JTextAreaLabel1);
      
      // Created with FGUI's default size. It is resized to the restored slider values after the
      // restore.
      _JTextArea = new FJTextArea(FGUI.getAnzahlZeilenTextArea(), FGUI.getAnzahlSpaltenTextArea());

      // From here on, FProt messages from listeners and from the worker are written into this text
      // area.
      FProt.instance().setTextArea(_JTextArea);

      // The area only shows output, so it is read-only. The caret listener keeps the line-count
      // labels current.
      _JTextArea.setEditable(false);

      _JTextArea.addCaretListener(textAreaCL);

      JScrollPane scrJTextArea = new JScrollPane(_JTextArea);
	  
   	  scrJTextArea.setWheelScrollingEnabled(true);
      
      allJPanel.add(scrJTextArea);

      _ContentPane.add(allJPanel);
	  
      // The lower panel is built but not added here; changeButtons adds or removes it according to
      // the Zeige Buttons menu item.
      JPanel sJPanel = new JPanel();

	  sJPanel.add(FGUI.makeJButton("Check", "Check Parameter", checkAL));
	  
	  sJPanel.add(FGUI.makeJButton("Run", "Ausfuehren", runAL));
	  
      sJPanel.add(FGUI.makeJButton("Copy", "Kopieren", copyAL));

      sJPanel.add(FGUI.makeJButton("ClearOutput", "Clear Output", clearOutputAL));
      
      // Unlike the option toggles above, these two are always created with true for the
      // toggle-button argument, regardless of the local switch.
      _ResetOutputCheckBox = FGUI.makeJCheckBox("_ResetOutputCheckBox", "Reset Output", true, resetOutputAL);
      sJPanel.add(_ResetOutputCheckBox);

      _ZeigeParameterCheckBox = FGUI.makeJCheckBox("_ZeigeParameterCheckBox", "Zeige Parameter", true, zeigeParameterAL);
      sJPanel.add(_ZeigeParameterCheckBox);
  
	  _JTextAreaLabel2 =  FGUI.makeJLabel("Zeilen: 0", PanelsMitBorder);
	  sJPanel.add(_JTextAreaLabel2);

	  _SJPanel = sJPanel;
   
      // The same 21-element array is given to restoreCheckBoxenUndSlider here and to
      // saveCheckBoxenUndSlider on save. Every control listed must already exist at this point.
      _CheckBoxenUndSlider = new JComponent[21];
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
      _CheckBoxenUndSlider[13] = VonMonatSlider;
      _CheckBoxenUndSlider[14] = BisMonatSlider;
      _CheckBoxenUndSlider[15] = AnzahlFeiertageCheckBox;
      _CheckBoxenUndSlider[16] = AnzahlFeiertageCheckBoxMenuItem;
      _CheckBoxenUndSlider[17] = KeineFeiertageCheckBox;
      _CheckBoxenUndSlider[18] = KeineFeiertageCheckBoxMenuItem;
      _CheckBoxenUndSlider[19] = AnzahlBrueckentageCheckBox;
      _CheckBoxenUndSlider[20] = AnzahlBrueckentageCheckBoxMenuItem;
      FGUI.instance().restoreCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);
      
	  // Applies the restored slider values to the text area, replacing the FGUI defaults it was
	  // created with.
	  _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
	  _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());

      // Zero rows are shifted, because the restored row count already fits the restored panel
      // state. Only the panel and the first label are shown or hidden.
      changeButtons(0);
      
      // These steps copy the restored menu states into the flags and FProt settings that the
      // listeners would otherwise set.
      set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());

      set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
      
      set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
      _JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
	  FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
      FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
           
      // An empty result means nothing was stored, and the look and feel set at the start of the
      // constructor stays.
      String lnfNameMitFont = Futi.instance().restoreField1Wert(Futi.getClassName(this), "LookAndFeel");
	 
	  if (lnfNameMitFont.length() > 0)
	  {
          _FLookAndFeel.checkAndSetLookAndFeel(lnfNameMitFont, getContentPane());
	  }

    }

    /**
     * Hilfetext aufrufen
     *
     */
    public void callHilfe()
    {
      // Builds the help text by joining arrays in order. First {""} is joined with itself, giving
      // two empty lines. FDate's help text then goes in front of them, and FDate's parameter
      // description and the "GUIStandardfunktionen" resource go after them. The result is help
      // text, two empty lines, parameter description, GUI help.
      String[] HilfeText = { "" };
      
      HilfeText = FString.verbindenStringArray(HilfeText, HilfeText); 
      HilfeText = FString.verbindenStringArray(fDate.getHilfeText(), HilfeText);
      HilfeText = FString.verbindenStringArray(HilfeText, fDate.getParameterBeschreibung());
      HilfeText = FString.verbindenStringArray(HilfeText, Futi.readResource("GUIStandardfunktionen"));
      FGUI.displayInfoText(HilfeText, "Hilfe", getContentPane(), FGUI.makeImageIcon("Logo.jpg"));
    }

	/**
	 * Buttons im unteren Bereich der GUI ein- oder ausblenden.
     * @param anzahlZeilen Zeilenanzahl des Panels (so viele Zeilen muessen mehr oder weniger an Zeilentextarea eingestellt werden)
     *
     */
    void changeButtons(int anzahlZeilen)
    {
      // Moves anzahlZeilen rows between the text area and the lower panel. For example, with 20
      // rows and 2, showing the panel leaves 18 rows and hiding it restores 20. setValue is
      // clamped to the slider's range of 1 to 100, so at its ends the two directions need not
      // cancel out.
      if (_ZeigeButtonsCheckBoxMenuItem.isSelected())
      {
	    _ContentPane.add(_SJPanel, BorderLayout.SOUTH);
		// Changing the slider value also fires _ZeilenTextAreaSliderCL, which updates the row
		// label and sets the rows again.
		_ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() - anzahlZeilen);
		_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
		_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
		// The lower panel carries its own count label, so the one in the main panel is hidden to
		// avoid showing the count twice.
		_JTextAreaLabel1.setVisible(false);
      }
      else
      {
        _ContentPane.remove(_SJPanel);
		_ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() + anzahlZeilen);
		_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
		_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
		_JTextAreaLabel1.setVisible(true);
      }
    }
    
    /**
	 * Buttons fuer den Start und Abbruch einer Verarbeitung aktivieren oder deaktivieren.
     *
     */
    void changeRunButtons(boolean enable)
    {
      	// Run and Cancel are always switched in opposite directions, so only one of them can be
      	// used at any time.
      	_RunButton.setEnabled(enable);
      	_RunMenuItem.setEnabled(enable);
      	_CancelButton.setEnabled(!enable);
      	_CancelMenuItem.setEnabled(!enable);
    }
    
    /**
     * Output zuruecksetzen, falls Reset Output gewaehlt ist
     *
     */
    void checkClearOutput()
    {
      // The toggle button in the lower panel is read even when that panel is hidden; the menu item
      // is kept in step by _ResetOutputAL.
      if (_ResetOutputCheckBox.isSelected()) clearOutput();
    }
    
    /**
     * Output zuruecksetzen
     *
     */
    void clearOutput()
    {
      _JTextArea.setText("");
    }
    
    /**
     * Schliesse den Aufrufer
     */
    void closeCaller()
    {
	  // Disposes every frame whose title equals the caller's name. This happens only when closing
	  // was requested and a non-empty name was set.
	  if (is_CloseCaller() && get_CallerName() != null && get_CallerName().length() > 0)
	     for(int i=0; i < Frame.getFrames().length; i++)
	     {
	       if (Frame.getFrames()[i].getTitle().compareTo(get_CallerName()) == 0)	
	       {
		     Frame.getFrames()[i].dispose();
	       }
	     }
	  else
		return;
    }
	
    /**
     *
     * Aufruf einer Berechnung als SwingWorker.
     *
     * Dadurch bleibt die GUI-Schnittstelle responsiv.
     *
     */
    void execRunMitSwingWorker()
    {
      // Both steps run on the event thread before the worker exists, so fDate is fully set before
      // doInBackground reads it.
      checkClearOutput();
      setWerte();
      // The toggle state is read here on the event thread and captured, so the background code
      // does not touch the Swing component.
      final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();
      SwingWorker<String, String> worker = new SwingWorker<String, String>()
      {
        // Written on the worker thread and read in done(), which runs after doInBackground has
        // finished.
        boolean werteInsGUI = false;
        @Override
        protected String doInBackground() throws Exception
        {
          FProt fProt = FProt.instance();
          
		  // Resets the abort flag left from an earlier cancelled run, so that done() writes the
		  // normal end line.
		  set_SwingWorker_Abbruch(false);
		  _SwingWorker_Thread = Thread.currentThread();
		  
		  increment_Anzahl_Runs();
		  
		  // The start banner carries the run number. The time is added only when FProt does not
		  // already timestamp each line, for example "=========== Start 3. Verarbeitung : <time>
		  // ===========".
		  fProt.prot("=========== Start " + get_Anzahl_Runs() + ". Verarbeitung" + (fProt.isMitUhrzeit() ? "" : " : " + Futi.getZeit()) + " ===========");
		  
		  if (is_ZeigeDurchlaufzaehler())
			  fProt.setUserPrefix("V" + get_Anzahl_Runs());

		  _SwingWorker_Start = new Date().getTime(); 

		  try	
		  {
              if (zeigeParameter) fDate.zeigenParameter();
              
		      fDate.run();

			  // FDate can ask for its values, changed during the run, to be shown. done() then
			  // copies them into the controls on the event thread.
			  if (fDate.isSetzenWerteInGUInachRun()) werteInsGUI = true;
			  
		      return "";
		  }

          catch (Exception ex)
          {
              // Exceptions are written to the output, followed by one line per stack frame,
              // instead of being passed to the SwingWorker result.
              fProt.prot(ex.toString());
              
              for (StackTraceElement element: ex.getStackTrace())
            	  fProt.prot(element.toString());
          }
          finally
          {
              // Clearing the reference means a later Cancel finds no target, whether the run ended
              // normally, by exception or by stop.
              _SwingWorker_Thread = null;
          }
          
          return "";
        }

        /**
         * Ende der Verarbeitung protokollieren und Buttons zuruecksetzen
         */
        @Override
        protected void done()
        {
          if (werteInsGUI) getWerte();
          // After a cancel, _CancelAL has already written the "Abbruch" end line, so the "Ende"
          // line is skipped.
          if (!is_SwingWorker_Abbruch()) prot_SwingWorker_Ende("Ende");
          
		  // Re-enables Run in every case, including after a cancel.
		  changeRunButtons(true);
        }
      };

      worker.execute();
	}
    
    /**
     * Liefert die Anzahl der bisherigen Verarbeitungen.
     *
     * @return Anzahl der bisherigen Verarbeitungen
     */
    int get_Anzahl_Runs()
    {
	  return _Anzahl_Runs;
	}

    /**
     * Liefert den Programmnamen des Aufrufers, der geschlossen wird, wenn _CallerName gesetzt wurde und
     * _CloseCaller auf true gesetzt wurde.
     *
     * @return den Programmnamen des Callers (=Aufrufer)
     */
    public String get_CallerName()
    {
      return _CallerName;
    }
    
    /**
     * Werte nach Run in die GUI uebernehmen
     *
     */
    void getWerte()
    {
      // The reverse of setWerte. Empty file, mode or place values are skipped, numbers are always
      // added as text, and both controls of each switch are set.
      if (fDate.getDatei().length() != 0) DateiComboBox.addStringItem(fDate.getDatei(), true);
      VonJahrComboBox.addStringItem(new Integer(fDate.getVonJahr()).toString(), true);
      BisJahrComboBox.addStringItem(new Integer(fDate.getBisJahr()).toString(), true);
      VonMonatSlider.setValue(fDate.getVonMonat());
      BisMonatSlider.setValue(fDate.getBisMonat());
      if (fDate.getSonnenaufUnduntergang().length() != 0) SonnenaufUnduntergangComboBox.addStringItem(fDate.getSonnenaufUnduntergang(), true);
      if (fDate.getOrt().length() != 0) OrtComboBox.addStringItem(fDate.getOrt(), true);
      KoordBreiteComboBox.addStringItem(new Double(fDate.getKoordBreite()).toString(), true);
      KoordLaengeComboBox.addStringItem(new Double(fDate.getKoordLaenge()).toString(), true);
      AnzahlFeiertageCheckBox.setSelected(fDate.isAnzahlFeiertage());
      AnzahlFeiertageCheckBoxMenuItem.setSelected(fDate.isAnzahlFeiertage());
      KeineFeiertageCheckBox.setSelected(fDate.isKeineFeiertage());
      KeineFeiertageCheckBoxMenuItem.setSelected(fDate.isKeineFeiertage());
      AnzahlBrueckentageCheckBox.setSelected(fDate.isAnzahlBrueckentage());
      AnzahlBrueckentageCheckBoxMenuItem.setSelected(fDate.isAnzahlBrueckentage());
    }

	/**
	 * Anzahl_Runs um 1 erhoehen
	 */
    void increment_Anzahl_Runs()
    {
	  _Anzahl_Runs++;
	}

    /**
     * Soll der Aufrufer nach dem Start geschlossen werden?
     *
     * @return liefert, ob andere Programme geschlossen werden sollen
     */
    public boolean is_CloseCaller()
    {
      return _CloseCaller;
    }
    
	/**
	 * Reset Focus oder nicht?
	 *
	 *
     * @return liefert den Schalterstatus
	 */
	boolean is_ResetFocus()
	{
	  return _ResetFocus;
	}
	 
	/**
	 * wurde der SwingWorker abgebrochen?
	 *
	 *
     * @return liefert den Schalterstatus
	 */
	public boolean is_SwingWorker_Abbruch()
	{
	  return _SwingWorker_Abbruch;
	}
	
	/**
	 * Textarea: Zeilen Umbrechen oder nicht?
	 *
     * @return liefert den Schalterstatus
	 */
	boolean is_TextareaZeilenUmbrechen()
	{
 	  return _TextareaZeilenUmbrechen;
	}
	
    /**
	 * Zeige Durchlaufzaehler oder nicht?
	 *
     * @return liefert den Schalterstatus
	 */
	boolean is_ZeigeDurchlaufzaehler()
	{
	  return _ZeigeDurchlaufzaehler;
	}

    /**
     * Logik-Parameter uebertragen, die ohne GUI benutzt werden koennen.
     *
     */
    void loadParameterOhneGUI()
    {
      
    }
    
    /**
     * Einheitliche Endeausgabe für den SwingWorker-Task.
     *
     * =========== Ende (Anzahl Runs) : HH:MM:SS, Sekunden Sek. ===========
     *
     * @param text
     *            Zeichenkette fuer den Endetext (Abschluss-Methode)
     */
    void prot_SwingWorker_Ende(String text)
    {
      FProt fProt = FProt.instance();
      
	  // Seconds are formatted with exactly two decimals in the default locale. For example, 1234
	  // ms gives 1.234, shown as "1.23" or, in a German locale, "1,23".
	  NumberFormat nf = NumberFormat.getInstance();

	  nf.setMaximumFractionDigits(2);
	  nf.setMinimumFractionDigits(2);

	  // The run prefix is cleared before the end banner, so the banner itself carries no "V"
	  // number.
	  if (is_ZeigeDurchlaufzaehler())
		  fProt.setUserPrefix("");
	  
	  // The elapsed time is counted from _SwingWorker_Start, which the worker sets after its start
	  // banner.
	  fProt.prot("=========== " + text + " (" + get_Anzahl_Runs() + ") : " + (fProt.isMitUhrzeit() ? "" : Futi.getZeit() + ", ") + nf.format((((new Date()).getTime() - _SwingWorker_Start) / 1000.0)) + " Sek. ===========");
    }

    /**
     * Focus auf das RootPane setzen, falls Reset Focus gewaehlt ist
     *
     */
    void resetFocus()
    {
      // Gives keyboard focus back to the root pane after an action, but only when the Reset Focus
      // option is on.
      if (is_ResetFocus()) getRootPane().requestFocus();
    }
    
    /**
     * Start des Programms ohne main; schliesst danach gegebenenfalls den Aufrufer.
     */
    public void run()
    {
      // Opens a separate new FDateG window the same way main does but without the Mac dock branch.
      // The flags of this instance are only used by closeCaller afterwards.
      JFrame jFrame;

	  jFrame = new FDateG();
      
      jFrame.setTitle("FDate");
      jFrame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
      jFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
      FGUI.setOrtGroesse(jFrame, Futi.getClassName(jFrame));
      jFrame.setVisible(true);
      
      // The caller is closed only after the new window is visible.
      closeCaller();
    }
    
	/**
	 * Speichern der Historien und Einstellungen
	 *
     *
	 */
	void saveHistorieUndEinstellungen()
	{		   
      // Each of the seven combo boxes writes its own history under the key it was created with.
      DateiComboBox.writeHistory();
      
      VonJahrComboBox.writeHistory();
      
      BisJahrComboBox.writeHistory();

      SonnenaufUnduntergangComboBox.writeHistory();
      
      OrtComboBox.writeHistory();

      KoordBreiteComboBox.writeHistory();
      
      KoordLaengeComboBox.writeHistory();
      
	  // Geometry is stored as "x:y:width:height", e.g. "100:50:800:600".
	  Futi.instance().saveField(Futi.getClassName(this), "OrtGroesse", "" + getX() + ":" + getY() + ":" + getWidth() + ":" + getHeight());

      Futi.instance().saveField(Futi.getClassName(this), "LookAndFeel", _FLookAndFeel.getLnFName());
      
	  // Saves the same 21 controls, in the same array, that the constructor restored.
	  FGUI.instance().saveCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);
	}

    /**
     * Setze den Programmnamen des Callers (=Aufrufer), damit das Programm geschlossen werden kann.
     *
     * @param callerName
     *            der Programmname des Callers (=Aufrufer)
     */
    void set_CallerName(String callerName)
    {
	  _CallerName = callerName;
    }

	/**
	 * Schalter, ob der Aufrufer nach dem Start geschlossen werden soll.
	 *
	 *
     * @param CloseCaller bei true wird der Aufrufer geschlossen 
	 */
    void set_CloseCaller(boolean CloseCaller)
    {
      _CloseCaller = CloseCaller;
    }

    /**
	 * Schalter fuer das Zurueckstellen der Focus setzen oder nicht?
	 *
	 *
     * @param ResetFocus false lasst den Focus in Ruhe, ansonsten wird er auf root ruecksetzt
	 */
    void set_ResetFocus(boolean ResetFocus)
    {
 	  _ResetFocus = ResetFocus;
    }
    
	/**
	 * abbrechen?
	 *
	 *
     * @param swingWorker_Abbruch false = es wird kein Abbruch eingeleitet
	 */
	public void set_SwingWorker_Abbruch(boolean swingWorker_Abbruch)
	{
      // Set to false at the start of each run and to true by _CancelAL after stopping the worker;
      // done() and the cancel handler read it.
      _SwingWorker_Abbruch = swingWorker_Abbruch;
    }
	
	/**
     * Schalter fuer das Umbrechen von Zeilen in der Textarea aktivieren oder nicht?
     *
     *
     * @param TextareaZeilenUmbrechen false = kein Umbruch der Zeilen in der Textarea, sonst = Umbruch der Zeilen in der Textarea
     */
    void set_TextareaZeilenUmbrechen(boolean TextareaZeilenUmbrechen)
    {
	  _TextareaZeilenUmbrechen = TextareaZeilenUmbrechen;
    }
	
    /**
   	 * Zeige Durchlaufzaehler oder nicht?
   	 *
   	 *
     * @param ZeigeDurchlaufzaehler false keine Anzeige, sonst schon
   	 */
    void set_ZeigeDurchlaufzaehler(boolean ZeigeDurchlaufzaehler)
    {
 	  _ZeigeDurchlaufzaehler = ZeigeDurchlaufzaehler;
    }
    
    /**
     * Werte der GUI fuer Run uebernehmen
     *
     */
    void setWerte()
    {
      // For each combo box, a null current item calls FDate's no-argument setter instead of
      // passing a value.
      if (DateiComboBox.getCurrentItem() == null)
    	fDate.setDatei();
      else
        fDate.setDatei(DateiComboBox.getCurrentItem());
        
      if (VonJahrComboBox.getCurrentItem() == null)
        fDate.setVonJahr();
      else
        fDate.setVonJahr(VonJahrComboBox.getCurrentItem());

      if (BisJahrComboBox.getCurrentItem() == null)
    	fDate.setBisJahr();
      else
        fDate.setBisJahr(BisJahrComboBox.getCurrentItem());

      // Months come straight from the 1 to 12 sliders, so no parsing is needed.
      fDate.setVonMonat(VonMonatSlider.getValue());
      fDate.setBisMonat(BisMonatSlider.getValue());

      if (SonnenaufUnduntergangComboBox.getCurrentItem() == null)
          fDate.setSonnenaufUnduntergang();
        else
        	fDate.setSonnenaufUnduntergang(SonnenaufUnduntergangComboBox.getCurrentItem());

      if (OrtComboBox.getCurrentItem() == null)
        fDate.setOrt();
      else
        fDate.setOrt(OrtComboBox.getCurrentItem());

      if (KoordBreiteComboBox.getCurrentItem() == null)
        fDate.setKoordBreite();
      else
        fDate.setKoordBreite(KoordBreiteComboBox.getCurrentItem());

      if (KoordLaengeComboBox.getCurrentItem() == null)
          fDate.setKoordLaenge();
        else
        	fDate.setKoordLaenge(KoordLaengeComboBox.getCurrentItem());

      // The switches are read from the toggle buttons only; their menu items are kept in step by
      // the mirroring listeners.
      fDate.setAnzahlFeiertage(AnzahlFeiertageCheckBox.isSelected());
      fDate.setKeineFeiertage(KeineFeiertageCheckBox.isSelected());
      fDate.setAnzahlBrueckentage(AnzahlBrueckentageCheckBox.isSelected());
    }
}

/*
 * Swing window that edits the options of one GetProperties object, runs it in the background and
 * shows its log in a text area. The constructor builds the menus, tool bar, parameter panels and
 * an optional button bar, then restores saved toggle and slider states and the saved look and
 * feel; most options exist twice, as a toggle and as a menu item, and one listener per pair keeps
 * the two equal. Check, Run and the command-line builder first call setWerte to copy the GUI
 * values into getProperties, and Run then hands getProperties.run to a SwingWorker whose done()
 * may copy results back through getWerte and re-enables Run. The worker, done() and the Cancel
 * listener share _SwingWorker_Thread, _SwingWorker_Abbruch, _SwingWorker_Start and the run
 * counter, and Run is disabled through changeRunButtons before a worker starts. Histories, window
 * bounds, look and feel and all toggle and slider states are written by
 * saveHistorieUndEinstellungen on save and on exit.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

import de.dorrira.jfi.GetProperties;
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
import java.text.NumberFormat;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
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
 * Owns a single GetProperties instance for its whole lifetime; the listeners below are inner
 * classes so they can reach this frame's components, its flags and that instance directly.
 */
public class GetPropertiesG extends JFrame
{
  private static final long serialVersionUID = 1L;  // nur damit SerialVersionUid vorhanden ist
  
  /**
   * ActionListener fuer MenueItems/Buttons ----------------------------------------------------------------------------------
   */
  class _CancelAL implements ActionListener
  {
    /**
     * Walks upward from the current thread's group, enumerating each ancestor group, and stops
     * only the thread stored in _SwingWorker_Thread when its name starts with the SwingWorker pool
     * prefix and its state is RUNNABLE. Because enumerate(Thread[]) also includes subgroups,
     * threads of the starting group are reached through its parent. The abort flag is set only
     * after stop returns, and the flag then decides whether the end line is logged and the
     * Run/Cancel controls are switched back here.
     */
    public void actionPerformed(ActionEvent e)
    {
      FProt.instance().prot("Abbruch durch den Benutzer veranlasst");
      Thread[] aThreads;
      int iAnzahlThreads;
      Thread oThread;
      // Listeners run on the event dispatch thread, so the search starts from that thread's group,
      // not from the worker's.
      ThreadGroup oThreadGroup = Thread.currentThread().getThreadGroup();
      ThreadGroup oThreadGroupAktuell;
      // alle uebergeordneten ThreadGroups nach laufenden SwingWorker-Threads durchsuchen
      while ((oThreadGroupAktuell = oThreadGroup.getParent()) != null)
      {
        oThreadGroup = oThreadGroupAktuell;
        if (oThreadGroup != null)
        {
          // activeCount is only an estimate: enumerate fills at most the array's length, so slots
          // for threads that ended in between stay null and are skipped by the null check below,
          // while threads started in between may not be listed.
          iAnzahlThreads = oThreadGroup.activeCount();
          aThreads = new Thread[iAnzahlThreads];
          oThreadGroup.enumerate(aThreads);
          for (Thread element : aThreads)
          {
            oThread = element;
            // Only the pool thread running this window's worker is recognised. Empty slots and
            // any other thread are never touched.
            if (oThread != null && oThread == _SwingWorker_Thread && oThread.getName().startsWith("SwingWorker-pool"))
            {
              // A worker that is blocked or waiting at this moment is not RUNNABLE, is left alone,
              // and the abort flag stays as it was.
              if (oThread.getState().toString().compareToIgnoreCase("RUNNABLE") == 0)
              {
                try
                {
                  oThread.stop();
                  // Setting the flag here tells done() to skip its own "Ende" line, so a cancelled
                  // run logs only "Abbruch".
                  set_SwingWorker_Abbruch(true);
                }
                catch (Exception ex)
                {
                  // Any exception from stop is logged and swallowed; the flag is then not set by
                  // this thread, so no end line is written and the buttons stay as they are.
                  FProt.instance().prot("Abbruch nicht moeglich: " + ex.toString());
                }
              }
            }
          }
        }
      }
      if (is_SwingWorker_Abbruch())
      {
        // Logs the elapsed seconds since _SwingWorker_Start together with the run number.
        prot_SwingWorker_Ende("Abbruch");
      }
      // Run is re-enabled and Cancel disabled only when a worker thread was stopped; otherwise
      // done() enables Run when the worker ends.
      if (is_SwingWorker_Abbruch())
      {
        changeRunButtons(true);
      }
      // Each listener ends with resetFocus, which only acts when the Reset Focus option is on.
      resetFocus();
    }
  }

  /**
   * Check: copies the current GUI values into getProperties and logs them one per line without
   * running anything.
   */
  class _CheckAL implements ActionListener
  {
    /**
     * Parameter anzeigen ------------------------------------------------------------------------------------------------------
     */
    public void actionPerformed(ActionEvent e)
    {
      // The output is cleared first only when the Reset Output toggle is selected.
      checkClearOutput();
      // setWerte must come first so the logged getters show the GUI's present state rather than
      // values left from an earlier run.
      setWerte();
      FProt oProt = FProt.instance();
      oProt.prot("Breite: " + getProperties.getBreite());
      oProt.prot("Properties: " + getProperties.isProperties());
      oProt.prot("ShowEnvironment: " + getProperties.isShowEnvironment());
      oProt.prot("LookAndFeels: " + getProperties.isLookAndFeels());
      oProt.prot("Benutzerwerte: " + getProperties.isBenutzerwerte());
      oProt.prot("ShowFonts: " + getProperties.isShowFonts());
      oProt.prot("Codepages: " + getProperties.isCodepages());
      oProt.prot("Property: " + getProperties.getProperty());
      oProt.prot("Environmentvariable: " + getProperties.getEnvironmentvariable());
      resetFocus();
    }
  }

  /**
   * Empties the shared output text area regardless of the Reset Output setting.
   */
  class _ClearOutputAL implements ActionListener
  {
    /**
     * Clear Output ------------------------------------------------------------------------------------------------------------
     */
    public void actionPerformed(ActionEvent e)
    {
      clearOutput();
      resetFocus();
    }
  }

  /**
   * Builds a command line that starts GetProperties with the current GUI settings, logs it and
   * copies it to the clipboard. Each option is written as separator plus one letter plus value,
   * and only when it differs from its default (width, property, environment variable) or is
   * switched on (the six flags). Example with separator "-", width 120 differing from the default
   * and only Properties switched on: "java -cp <jar> de.dorrira.jfi.GetProperties -B120 -Q".
   */
  class _CommandLineAL implements ActionListener
  {
    /**
     * Commandline-Aufruf und copy to clipboard --------------------------------------------------------------------------------
     */
    public void actionPerformed(ActionEvent e)
    {
      checkClearOutput();
      setWerte();
      String Zeile = "java ";
      // The "-cp" part with the jar path and file name from Futi is left out only when user.name
      // and os.name both equal two fixed values; otherwise it is always written.
      Zeile += FSystemProperties.holenSystemProperty("user.name").compareTo("anwender") == 0 && FSystemProperties.holenSystemProperty("os.name").compareTo("Windows XP") == 0 ? ""
        : "-cp " + Futi.getJarPfadundDateiname() + " ";
      Zeile += "de.dorrira.jfi.GetProperties";
      // The separator comes from the stored user value "Trennzeichen CommandlineParameter", so the
      // produced line follows whatever prefix that setting holds.
      String Trennzeichen = Futi.getBenutzerWert("Trennzeichen CommandlineParameter");
      // Parameter Breite
      if (Integer.toString(getProperties.getBreite()).compareToIgnoreCase(getProperties.getDefault("Breite", "int")) != 0)
      {
        // The quote wraps separator, letter and value together; it is added only when a space
        // appears after the value's first character, since indexOf must be greater than zero.
        String vz = "";
        if (Integer.toString(getProperties.getBreite()).indexOf(" ") > 0)
        {
          vz = "\"";
        }
        Zeile += " " + vz + Trennzeichen + "B" + getProperties.getBreite() + vz;
      }
      // Parameter Properties
      if (getProperties.isProperties())
      {
        Zeile += " " + Trennzeichen + "Q";
      }
      // Parameter ShowEnvironment
      if (getProperties.isShowEnvironment())
      {
        Zeile += " " + Trennzeichen + "F";
      }
      // Parameter LookAndFeels
      if (getProperties.isLookAndFeels())
      {
        Zeile += " " + Trennzeichen + "L";
      }
      // Parameter Benutzerwerte
      if (getProperties.isBenutzerwerte())
      {
        Zeile += " " + Trennzeichen + "W";
      }
      // Parameter ShowFonts
      if (getProperties.isShowFonts())
      {
        Zeile += " " + Trennzeichen + "S";
      }
      // Parameter Codepages
      if (getProperties.isCodepages())
      {
        Zeile += " " + Trennzeichen + "C";
      }
      // Parameter Property
      if (("" + getProperties.getProperty()).compareToIgnoreCase(getProperties.getDefault("Property", "String")) != 0)
      {
        String vz = "";
        // Example with separator "-" and property "a b": the space is at index 1, so the appended
        // part is "\"-Pa b\"" in quotes.
        if (("" + getProperties.getProperty()).indexOf(" ") > 0)
        {
          vz = "\"";
        }
        Zeile += " " + vz + Trennzeichen + "P" + getProperties.getProperty() + vz;
      }
      // Parameter Environmentvariable
      if (("" + getProperties.getEnvironmentvariable()).compareToIgnoreCase(getProperties.getDefault("Environmentvariable", "String")) != 0)
      {
        String vz = "";
        if (("" + getProperties.getEnvironmentvariable()).indexOf(" ") > 0)
        {
          vz = "\"";
        }
        Zeile += " " + vz + Trennzeichen + "E" + getProperties.getEnvironmentvariable() + vz;
      }
      // Logging the line first also puts it into the output area, so it can be read and copied
      // from there too.
      FProt.instance().prot(Zeile);
      Futi.instance().copyToClipboard(Zeile);
      resetFocus();
    }
  }

  /**
   * Copies the full text of the output area, not just a selection, to the clipboard.
   */
  class _CopyAL implements ActionListener
  {
    /**
     * Output in Zwischenablage kopieren --------------------------------------------------------------------------------------
     */
    public void actionPerformed(ActionEvent e)
    {
      Futi.instance().copyToClipboard(_JTextArea.getText());
      resetFocus();
    }
  }

  /**
   * Exit for this window: saves settings and histories, then disposes every frame whose title is
   * exactly "GetProperties", which includes other windows of this program opened with the same
   * title.
   */
  class _EndeAL implements ActionListener
  {
    /**
     * Ende: Fenster schliessen, Programm beenden wenn kein Fenster mehr offen ist --------------------------------------------
     */
    public void actionPerformed(ActionEvent e)
    {
      // Saving happens before dispose, while this frame's position and size can still be read for
      // the "OrtGroesse" entry.
      saveHistorieUndEinstellungen();
      for (int i = 0; i < Frame.getFrames().length; i++)
      {
        if (Frame.getFrames()[i].getTitle().compareTo("GetProperties") == 0)
        {
          Frame.getFrames()[i].dispose();
        }
      }
      // System.exit is called only when Frame.getFrames returns no frame at all after the
      // disposals; otherwise the JVM keeps running.
      if (Frame.getFrames().length == 0)
      {
        System.exit(0);
      }
    }
  }

  /**
   * Saves settings and histories, then ends the whole JVM with status 0, closing every other
   * window in it as well.
   */
  class _EndeAllAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      saveHistorieUndEinstellungen();
      System.exit(0);
    }
  }

  /**
   * Passes the menu item's state to FProt, which then includes or omits the clock time in later
   * log lines.
   */
  class _FProtMitUhrzeitAL implements ActionListener
  {
    /**
     * Uhrzeit bei Meldungen mit anzeigen? -------------------------------------------------------------------------------------
     */
    public void actionPerformed(ActionEvent e)
    {
      FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
      resetFocus();
    }
  }

  /**
   * Opens the help dialog assembled by callHilfe.
   */
  class _HilfeAL implements ActionListener
  {
    /**
     * Hilfe zum Programm anzeigen --------------------------------------------------------------------------------------------
     */
    public void actionPerformed(ActionEvent e)
    {
      callHilfe();
      resetFocus();
    }
  }

  /**
   * Switches to the look and feel named by the menu item's action command via _FLookAndFeel, then
   * rescales the column counts of the output areas.
   */
  class _LookAndFeelAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      _FLookAndFeel.checkAndSetLookAndFeel(e.getActionCommand(), getContentPane());
      // Both widths are read from the main output area after the switch.
      int BreiteTextArea_alt = _JTextArea.getWidth();
      int BreiteTextArea_neu = _JTextArea.getWidth();
      // A width of zero, as before the area is laid out, skips the rescaling and avoids a division
      // by zero.
      if (BreiteTextArea_neu > 0)
      {
        // The product and quotient are int arithmetic, so the result is already truncated before
        // Math.round sees it; the optional second and third areas are rescaled only when they
        // exist.
        _JTextArea.setColumns(Math.round(_JTextArea.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
        if (_JTextArea1 != null)
        {
          _JTextArea1.setColumns(Math.round(_JTextArea1.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
        }
        if (_JTextArea2 != null)
        {
          _JTextArea2.setColumns(Math.round(_JTextArea2.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
        }
      }
      resetFocus();
    }
  }

  /**
   * Passes the menu item's state to FProt, which then shows or hides the message level in later
   * log lines.
   */
  class _MsgLevelMitAnzeigenAL implements ActionListener
  {
    /**
     * MsgLevel bei Meldungen mit anzeigen? -------------------------------------------------------------------------------------
     */
    public void actionPerformed(ActionEvent e)
    {
      FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
      resetFocus();
    }
  }

  /**
   * Every slider movement sets FProt's message level right away and shows it in the label as "
   * [n]", for example " [12]" for value 12.
   */
  class _MsgLevelSliderCL implements ChangeListener
  {
    public void stateChanged(ChangeEvent e)
    {
      FProt.instance().setMsgLevel(_MsgLevelSlider.getValue());
      _MsgLevelLabel.setText(" [" + _MsgLevelSlider.getValue() + "]");
      resetFocus();
    }
  }

  /**
   * Stores the new Reset Focus flag first, so the resetFocus call at the end already follows the
   * new choice.
   */
  class _ResetFocusAL implements ActionListener
  {
    /**
     * Focus nach jedem Event neu setzen? -------------------------------------------------------------------------------------
     */
    public void actionPerformed(ActionEvent e)
    {
      set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
      resetFocus();
    }
  }

  /**
   * Keeps the Reset Output toggle in the button bar and its menu item equal, whichever of the two
   * was clicked.
   */
  class _ResetOutputAL implements ActionListener
  {
    /**
     * Einstellung fuer Clear Output abfragen -------------------------------------------------------------------------
     */
    public void actionPerformed(ActionEvent e)
    {
      // The source is identified by the text between the first "[" and the first "," of its
      // toString, which for a named Swing component is its name; these names match those given
      // when the two controls were created in the constructor.
      String toString = e.getSource().toString();
      String Name = "";
      try
      {
        // If toString lacks those characters, substring throws, Name stays empty and neither
        // branch below runs.
        Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
      }
      catch (Exception oException)
      {
      }
      ;
      if (Name.compareTo("_ResetOutputCheckBoxMenuItem") == 0)
      {
        _ResetOutputCheckBox.setSelected(_ResetOutputCheckBoxMenuItem.isSelected());
      }
      if (Name.compareTo("_ResetOutputCheckBox") == 0)
      {
        _ResetOutputCheckBoxMenuItem.setSelected(_ResetOutputCheckBox.isSelected());
      }
      resetFocus();
    }
  }

  /**
   * Run, shared by the menu item, the tool bar button and the button bar button.
   */
  class _RunAL implements ActionListener
  {
    /**
     * GetProperties abarbeiten -------------------------------------------------------------------------------
     */
    public void actionPerformed(ActionEvent e)
    {
      // changeRunButtons disables only the tool bar button and the menu item; the Run button in
      // the button bar stays enabled, so this check is what keeps a second worker from starting
      // while one runs.
      if (!_RunButton.isEnabled())
        return;
      // Run is disabled before the worker starts; done() enables it again when the worker ends.
      changeRunButtons(false);
      execRunMitSwingWorker();
      resetFocus();
    }
  }

  /**
   * Shows the slider value in its label and uses it directly as the output area's column count.
   */
  class _SpaltenTextAreaSliderCL implements ChangeListener
  {
    public void stateChanged(ChangeEvent e)
    {
      _SpaltenTextAreaLabel.setText(" [" + _SpaltenTextAreaSlider.getValue() + "]");
      _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
      resetFocus();
    }
  }

  /**
   * Saves settings and histories without closing anything.
   */
  class _SpeichernAlleAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      saveHistorieUndEinstellungen();
      resetFocus();
    }
  }

  /**
   * On each caret change builds a line count text and writes it to both count labels. With no
   * secondary areas and 42 lines in the main area both labels read "Zeilen:42"; each existing
   * secondary area adds its count followed by a comma before the main count.
   */
  class _TextAreaCL implements CaretListener
  {
    public void caretUpdate(CaretEvent arg0)
    {
      String Text = "Zeilen:";
      if (_JTextArea1 != null)
      {
        Text += _JTextArea1.getLineCountExact() + ",";
      }
      if (_JTextArea2 != null)
      {
        Text += _JTextArea2.getLineCountExact() + ",";
      }
      ;
      // Both labels get the same text because only one of them is visible at a time, depending on
      // whether the button bar is shown.
      _JTextAreaLabel1.setText(Text + _JTextArea.getLineCountExact());
      _JTextAreaLabel2.setText(Text + _JTextArea.getLineCountExact());
      resetFocus();
    }
  }

  /**
   * Stores the wrap flag and applies it to the main output area at once.
   */
  class _TextareaZeilenUmbrechenAL implements ActionListener
  {
    /**
     * Textarea mit Umbruch oder ohne? -------------------------------------------------------------------------------------
     */
    public void actionPerformed(ActionEvent e)
    {
      set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
      _JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
      resetFocus();
    }
  }

  /**
   * Shows an information dialog with this class's name, the name of the GetProperties class and
   * its getStand value, each on its own line using the platform line separator, with the logo
   * icon.
   */
  class _UeberAL implements ActionListener
  {
    /**
     * Anzeige als Info --------------------------------------------------------------------------------------------------------
     */
    public void actionPerformed(ActionEvent e)
    {
      JOptionPane.showMessageDialog(getContentPane(), Futi.getClassName(this) + System.getProperty("line.separator") + "generiert am: " + "28.02.2022,15.52.36"
          + System.getProperty("line.separator") + "grafische Oberflaeche fuer" + System.getProperty("line.separator") + Futi.getClassName(getProperties)
          + System.getProperty("line.separator") + "VersionStand vom: " + getProperties.getStand() + System.getProperty("line.separator") + "Entwickler: A.Beispiel"
          + System.getProperty("line.separator"), "Info", JOptionPane.INFORMATION_MESSAGE, FGUI.makeImageIcon("Logo.jpg"));
      resetFocus();
    }
  }

  /**
   * Attaches or detaches the button bar according to its menu item; passing 2 takes two text rows
   * away when the bar appears and gives them back when it disappears.
   */
  class _ZeigeButtonsAL implements ActionListener
  {
    /**
     * Buttons anzeigen --------------------------------------------------------------------------------------------------------
     */
    public void actionPerformed(ActionEvent e)
    {
      changeButtons(2);
      resetFocus();
    }
  }

  /**
   * The flag is read when a run starts, so a change takes effect from the next run on.
   */
  class _ZeigeDurchlaufzaehlerAL implements ActionListener
  {
    /**
     * Anzahl Durchlaeufe mit anzeigen? -------------------------------------------------------------------------------------
     */
    public void actionPerformed(ActionEvent e)
    {
      set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
      resetFocus();
    }
  }

  /**
   * gleicht die Einstellung 'Zeige Parameter' zwischen Checkbox und Menue ab
   */
  class _ZeigeParameterAL implements ActionListener
  {
    /**
     * Same name parsing as _ResetOutputAL: whichever of the toggle or menu item was clicked, the
     * other one is set to its state.
     */
    public void actionPerformed(ActionEvent e)
    {
      String toString = e.getSource().toString();
      String Name = "";
      try
      {
        Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
      }
      catch (Exception oException)
      {
      }
      ;
      if (Name.compareTo("_ZeigeParameterCheckBoxMenuItem") == 0)
      {
        _ZeigeParameterCheckBox.setSelected(_ZeigeParameterCheckBoxMenuItem.isSelected());
      }
      if (Name.compareTo("_ZeigeParameterCheckBox") == 0)
      {
        _ZeigeParameterCheckBoxMenuItem.setSelected(_ZeigeParameterCheckBox.isSelected());
      }
      resetFocus();
    }
  }

  /**
   * Shows the slider value in its label and uses it as the output area's row count.
   */
  class _ZeilenTextAreaSliderCL implements ChangeListener
  {
    public void stateChanged(ChangeEvent e)
    {
      _ZeilenTextAreaLabel.setText(" [" + _ZeilenTextAreaSlider.getValue() + "]");
      _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
      resetFocus();
    }
  }

  /**
   * Programm als GUI-Applikation starten
   */
  public static void main(String[] args)
  {
    JFrame oJFrame = new GetPropertiesG();
    oJFrame.setTitle("GetProperties");
    // On Mac OS X the logo becomes the Dock icon, elsewhere it becomes the window icon.
    if (FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X") == 0)
    {
      try
      {
        // Loading and instantiating the Apple Application class first makes a missing or unusable
        // class end in the empty catch, so the frame opens without any icon.
        Class.forName("com.apple.eawt.Application").newInstance();
        Application.getApplication().setDockIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
      }
      catch (Exception e)
      {
      }
    }
    else
    {
      oJFrame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
    }
    // Closing the window only disposes it and does not run the save in
    // saveHistorieUndEinstellungen.
    oJFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    // Uses the class name as key; saveHistorieUndEinstellungen stores position and size under the
    // same class name and the field "OrtGroesse".
    FGUI.setOrtGroesse(oJFrame, Futi.getClassName(oJFrame));
    oJFrame.setVisible(true);
  }

  /**
   * Fills the View menu with look-and-feel entries, switches between them, and reports the current
   * name for saving.
   */
  final FLookAndFeel _FLookAndFeel = new FLookAndFeel();

  JCheckBoxMenuItem _ZeigeParameterCheckBoxMenuItem = null;
  JCheckBoxMenuItem _ResetOutputCheckBoxMenuItem = null;

  JToggleButton _ZeigeParameterCheckBox = null;
  /**
   * Start time in milliseconds, set by the worker after its header line and read by
   * prot_SwingWorker_Ende for the elapsed seconds.
   */
  long _SwingWorker_Start;

  /**
   * Set to false at the start of each worker run and to true by Cancel after stopping the worker;
   * when true, done() leaves the end line to Cancel.
   */
  boolean _SwingWorker_Abbruch;
  /**
   * Written on the worker thread and read on the event dispatch thread by Cancel, hence volatile;
   * it holds the running worker's thread and is null when none runs.
   */
  volatile Thread _SwingWorker_Thread;

  JToggleButton _ResetOutputCheckBox = null;

  JSlider _MsgLevelSlider = null;
  JLabel _MsgLevelLabel = null;

  JLabel _JTextAreaLabel1 = null;
  JLabel _JTextAreaLabel2 = null;
  /**
   * The button bar, added to the south edge and removed again by changeButtons.
   */
  JPanel _SJPanel = null;
  JCheckBoxMenuItem _ZeigeButtonsCheckBoxMenuItem = null;

  JCheckBoxMenuItem _MsgLevelMitAnzeigenCheckBoxMenuItem = null;
  JCheckBoxMenuItem _ResetFocusCheckBoxMenuItem = null;
  JCheckBoxMenuItem _TextareaZeilenUmbrechenCheckBoxMenuItem = null;
  JCheckBoxMenuItem _ZeigeDurchlaufzaehlerCheckBoxMenuItem = null;
  JMenuItem _RunMenuItem = null;
  JMenuItem _CancelMenuItem = null;
  JButton _RunButton = null;
  JButton _CancelButton = null;
  JCheckBoxMenuItem _FProtMitUhrzeitCheckBoxMenuItem = null;
  JSlider _ZeilenTextAreaSlider = null;
  JSlider _SpaltenTextAreaSlider = null;
  JLabel _ZeilenTextAreaLabel = null;

  JLabel _SpaltenTextAreaLabel = null;

  FJTextArea _JTextArea = null;
  FJTextArea _JTextArea1 = null;
  FJTextArea _JTextArea2 = null;
  Container _ContentPane = null;

  /**
   * The 26 components whose states are restored in the constructor and saved in
   * saveHistorieUndEinstellungen; both calls receive this same array, so its contents and order
   * match between saving and restoring.
   */
  JComponent[] _CheckBoxenUndSlider;
  private boolean _ResetFocus;
  private boolean _TextareaZeilenUmbrechen;
  private boolean _ZeigeDurchlaufzaehler;
  private boolean _CloseCaller; // Fenster des Aufrufers schliessen
  private String _CallerName; // Fenstertitel des Aufrufers
  /**
   * Counts started runs since this frame was created; it numbers the header and end lines and the
   * optional "V<n>" prefix.
   */
  private int _Anzahl_Runs = 0;
  /**
   * Width option, range 0 to 400; its listener only updates the label, and the value reaches
   * getProperties through setWerte.
   */
  JSlider BreiteSlider = null;
  JLabel BreiteLabel = null;
  JCheckBoxMenuItem PropertiesCheckBoxMenuItem = null;
  JToggleButton PropertiesCheckBox = null;
  JCheckBoxMenuItem ShowEnvironmentCheckBoxMenuItem = null;
  JToggleButton ShowEnvironmentCheckBox = null;
  JCheckBoxMenuItem LookAndFeelsCheckBoxMenuItem = null;
  JToggleButton LookAndFeelsCheckBox = null;
  JCheckBoxMenuItem BenutzerwerteCheckBoxMenuItem = null;
  JToggleButton BenutzerwerteCheckBox = null;
  JCheckBoxMenuItem ShowFontsCheckBoxMenuItem = null;
  JToggleButton ShowFontsCheckBox = null;
  JCheckBoxMenuItem CodepagesCheckBoxMenuItem = null;
  JToggleButton CodepagesCheckBox = null;
  /**
   * History combo box stored under the key class name plus ".Property"; the environment variable
   * box uses ".Environmentvariable".
   */
  FJComboBox PropertyComboBox = null;
  FJComboBox EnvironmentvariableComboBox = null;

  /** das eigentliche Objekt von GetProperties */
  GetProperties getProperties = new GetProperties();

  /**
   * Konstruktor: grafische Oberflaeche bauen ---------------------------------------------------------------------------------
   */
  public GetPropertiesG()
  {
    // Builds the window in a fixed order: look and feel first, then menus and tool bar, then
    // parameter panels and output area, then the button bar, and only after every component exists
    // are saved states restored and applied.
    FGUI oGUI = FGUI.instance();
    int Gruppe;
    Gruppe = oGUI.hashCode();

    try
    {
      // Set before any component is created so every component below picks up this look and feel;
      // a failure is ignored and the default stays.
      UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
    }
    catch (Exception e)
    {
    }
    FGUI.instance().checkHistoriePfad();
    loadParameterOhneGUI();

    // ************************************************************ grafische Oberflaeche bauen *******************************
    // Menueleiste
    JMenuBar menueLeiste = new JMenuBar();

    // File
    JMenu menueDatei = new JMenu("Datei");
    // Mnemonics let each menu be opened with Alt plus the given letter.
    menueDatei.setMnemonic('D');
    menueLeiste.add(menueDatei);

    /*
     * Menue Edit
     */
    JMenu menueBearbeiten = new JMenu("Bearbeiten");
    menueBearbeiten.setMnemonic('B');
    menueLeiste.add(menueBearbeiten);

    /*
     * Menue View
     */
    JMenu menueAnsicht = new JMenu("Ansicht");
    menueAnsicht.setMnemonic('A');
    menueLeiste.add(menueAnsicht);

    /*
     * Menue Options
     */
    JMenu menueOptionen = new JMenu("Optionen");
    menueOptionen.setMnemonic('O');
    menueLeiste.add(menueOptionen);

    /*
     * Menue Extras
     */
    JMenu menueExtras = new JMenu("Extras");
    menueExtras.setMnemonic('E');
    menueLeiste.add(menueExtras);

    /*
     * Menue Help
     */
    JMenu menueHilfe = new JMenu("Hilfe");
    menueHilfe.setMnemonic('H');
    menueLeiste.add(menueHilfe);

    /*
     * Default-Deklarationen fuer die Komponenten
     */
    ImageIcon ClearIcon; // fuer Clear Output
    ImageIcon CheckIcon;
    ImageIcon RunIcon;
    ImageIcon CancelIcon; // fuer Abbrechen
    ImageIcon CommandLineIcon;
    ImageIcon EndeIcon;
    ImageIcon EndeAllIcon; // Ende fuer alle Java-Prozesse
    ImageIcon CopyIcon;
    ImageIcon HilfeIcon;
    ImageIcon SpeichernAlleIcon;
    ActionListener _endeAL;
    ActionListener _endeAllAL;
    ActionListener _checkAL;
    ActionListener _runAL;
    ActionListener _cancelAL;
    ActionListener _commandLineAL;
    ActionListener _copyAL;
    ActionListener _clearOutputAL;
    ActionListener _resetOutputAL;

    ActionListener _lookAndFeelAL;
    ActionListener _zeigeParameterAL;
    ActionListener _zeigeButtonsAL;
    ActionListener _msgLevelMitAnzeigenAL;
    ActionListener _zeigeDurchlaufzaehlerAL;
    ActionListener _resetFocusAL;
    ActionListener _textareaZeilenUmbrechenAL;
    ActionListener _fProtMitUhrzeitAL;
    ActionListener _speichernAlleAL;
    ActionListener _hilfeAL;
    ActionListener _ueberAL;
    ChangeListener _msgLevelSliderCL;
    ChangeListener _zeilenTextAreaSliderCL;
    ChangeListener _spaltenTextAreaSliderCL;
    CaretListener _textAreaCL;

    /*
     * Listener fuer die Parameter
     */
    ChangeListener breiteSliderCL;
    ActionListener propertiesAL;
    ActionListener showEnvironmentAL;
    ActionListener lookAndFeelsAL;
    ActionListener benutzerwerteAL;
    ActionListener showFontsAL;
    ActionListener codepagesAL;
    ActionListener propertyComboBoxAL;
    ActionListener propertyComboBoxResetHistorieAL;
    ActionListener environmentvariableComboBoxAL;
    ActionListener environmentvariableComboBoxResetHistorieAL;

    // Each icon is loaded once and the same object is shared between the menu item and the tool
    // bar button of an action.
    ClearIcon = FGUI.makeImageIcon("Clear.gif");
    CheckIcon = FGUI.makeImageIcon("Check.gif");
    RunIcon = FGUI.makeImageIcon("Run.gif");
    CancelIcon = FGUI.makeImageIcon("Stop2.gif");
    CommandLineIcon = FGUI.makeImageIcon("CommandLine.gif");
    EndeIcon = FGUI.makeImageIcon("Ende.gif");
    EndeAllIcon = FGUI.makeImageIcon("EndeAll.gif");
    CopyIcon = FGUI.makeImageIcon("Copy.gif");
    HilfeIcon = FGUI.makeImageIcon("Hilfe.gif");
    SpeichernAlleIcon = FGUI.makeImageIcon("SaveAll.gif");
    // One listener instance per action is shared by the menu item, tool bar button and button bar
    // button, so every route to an action runs the same code, including the enabled check in
    // _RunAL.
    _endeAL = new _EndeAL();
    _endeAllAL = new _EndeAllAL();
    _checkAL = new _CheckAL();
    _runAL = new _RunAL();
    _cancelAL = new _CancelAL();
    _commandLineAL = new _CommandLineAL();
    _copyAL = new _CopyAL();
    _clearOutputAL = new _ClearOutputAL();
    _resetOutputAL = new _ResetOutputAL();

    _lookAndFeelAL = new _LookAndFeelAL();
    _zeigeParameterAL = new _ZeigeParameterAL();
    _zeigeButtonsAL = new _ZeigeButtonsAL();
    _msgLevelMitAnzeigenAL = new _MsgLevelMitAnzeigenAL();
    _zeigeDurchlaufzaehlerAL = new _ZeigeDurchlaufzaehlerAL();
    _resetFocusAL = new _ResetFocusAL();
    _textareaZeilenUmbrechenAL = new _TextareaZeilenUmbrechenAL();
    _fProtMitUhrzeitAL = new _FProtMitUhrzeitAL();
    _speichernAlleAL = new _SpeichernAlleAL();
    _hilfeAL = new _HilfeAL();
    _ueberAL = new _UeberAL();
    _msgLevelSliderCL = new _MsgLevelSliderCL();
    _zeilenTextAreaSliderCL = new _ZeilenTextAreaSliderCL();
    _spaltenTextAreaSliderCL = new _SpaltenTextAreaSliderCL();
    _textAreaCL = new _TextAreaCL();
    /*
     * Listeners instanziierung
     */
    breiteSliderCL = new BreiteSliderCL();
    propertiesAL = new PropertiesAL();
    showEnvironmentAL = new ShowEnvironmentAL();
    lookAndFeelsAL = new LookAndFeelsAL();
    benutzerwerteAL = new BenutzerwerteAL();
    showFontsAL = new ShowFontsAL();
    codepagesAL = new CodepagesAL();
    propertyComboBoxAL = new PropertyComboBoxAL();
    propertyComboBoxResetHistorieAL = new PropertyComboBoxResetHistorieAL();
    environmentvariableComboBoxAL = new EnvironmentvariableComboBoxAL();
    environmentvariableComboBoxResetHistorieAL = new EnvironmentvariableComboBoxResetHistorieAL();

    /*
     * Menue File
     */
    menueDatei.addSeparator();
    menueDatei.add(FGUI.makeJMenuItem("Ende", "Beenden", EndeIcon, 'B', _endeAL));
    menueDatei.add(FGUI.makeJMenuItem("Beenden alle Java-Applikationen von A.Beispiel", EndeAllIcon, 'A', _endeAllAL));

    /*
     * Menue Edit
     */
    menueBearbeiten.add(FGUI.makeJMenuItem("Check", "Check Parameter", CheckIcon, 'C', _checkAL));
    // Run and Cancel menu items are kept in fields so changeRunButtons can switch them later.
    _RunMenuItem = FGUI.makeJMenuItem("_Run", "Ausfuehren", RunIcon, 'A', _runAL);
    menueBearbeiten.add(_RunMenuItem);
    _CancelMenuItem = FGUI.makeJMenuItem("_Cancel", "Abbrechen", CancelIcon, 'X', _cancelAL);
    menueBearbeiten.add(_CancelMenuItem);
    menueBearbeiten.add(FGUI.makeJMenuItem("CommandlineAufruf", "Commandline Aufruf in Zwischenablage kopieren", CommandLineIcon, 'L', _commandLineAL));
    menueBearbeiten.add(FGUI.makeJMenuItem("Copy", "Kopieren in Zwischenablage", CopyIcon, 'K', _copyAL));
    menueBearbeiten.add(FGUI.makeJMenuItem("ClearOutput", "Clear Output", ClearIcon, 'R', _clearOutputAL));

    /*
     * Menue View
     */
    _FLookAndFeel.setMenue(menueAnsicht, _lookAndFeelAL);
    _TextareaZeilenUmbrechenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_TextareaZeilenUmbrechenCheckBoxMenuItem", "Zeilen Umbrechen in Textarea",
        _textareaZeilenUmbrechenAL);
    // These false defaults are overwritten later by restoreCheckBoxenUndSlider when saved states
    // exist.
    _TextareaZeilenUmbrechenCheckBoxMenuItem.setSelected(false);
    menueAnsicht.add(_TextareaZeilenUmbrechenCheckBoxMenuItem);
    _MsgLevelMitAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_MsgLevelMitAnzeigen", "MsgLevel bei Meldungen mit anzeigen", _msgLevelMitAnzeigenAL);
    _MsgLevelMitAnzeigenCheckBoxMenuItem.setSelected(false);
    menueAnsicht.add(_MsgLevelMitAnzeigenCheckBoxMenuItem);
    _FProtMitUhrzeitCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_FProtMitUhrzeit", "Uhrzeit bei Meldungen mit anzeigen", _fProtMitUhrzeitAL);
    _FProtMitUhrzeitCheckBoxMenuItem.setSelected(false);
    menueAnsicht.add(_FProtMitUhrzeitCheckBoxMenuItem);
    _ZeigeButtonsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeButtons", "Zeige Buttons", _zeigeButtonsAL);
    _ZeigeButtonsCheckBoxMenuItem.setSelected(false);
    menueAnsicht.add(_ZeigeButtonsCheckBoxMenuItem);
    _ResetOutputCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetOutputCheckBoxMenuItem", "Reset Output", _resetOutputAL);
    _ResetOutputCheckBoxMenuItem.setSelected(false);
    menueAnsicht.add(_ResetOutputCheckBoxMenuItem);
    _ZeigeParameterCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeParameterCheckBoxMenuItem", "Zeige Parameter", _zeigeParameterAL);
    _ZeigeParameterCheckBoxMenuItem.setSelected(false);
    menueAnsicht.add(_ZeigeParameterCheckBoxMenuItem);

    /*
     * Menue Optionen
     */

    PropertiesCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("Properties", "Properties anzeigen", propertiesAL);
    // The Options items start from getProperties' current values and may likewise be overwritten
    // by the restore further down.
    PropertiesCheckBoxMenuItem.setSelected(getProperties.isProperties());
    menueOptionen.add(PropertiesCheckBoxMenuItem);
    ShowEnvironmentCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("ShowEnvironment", "Environmentvariablen anzeigen", showEnvironmentAL);
    ShowEnvironmentCheckBoxMenuItem.setSelected(getProperties.isShowEnvironment());
    menueOptionen.add(ShowEnvironmentCheckBoxMenuItem);
    LookAndFeelsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("LookAndFeels", "LookAndFeels anzeigen", lookAndFeelsAL);
    LookAndFeelsCheckBoxMenuItem.setSelected(getProperties.isLookAndFeels());
    menueOptionen.add(LookAndFeelsCheckBoxMenuItem);
    BenutzerwerteCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("Benutzerwerte", "Benutzerwerte anzeigen", benutzerwerteAL);
    BenutzerwerteCheckBoxMenuItem.setSelected(getProperties.isBenutzerwerte());
    menueOptionen.add(BenutzerwerteCheckBoxMenuItem);
    ShowFontsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("ShowFonts", "Fonts anzeigen", showFontsAL);
    ShowFontsCheckBoxMenuItem.setSelected(getProperties.isShowFonts());
    menueOptionen.add(ShowFontsCheckBoxMenuItem);
    CodepagesCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("Codepages", "Codepages", codepagesAL);
    CodepagesCheckBoxMenuItem.setSelected(getProperties.isCodepages());
    menueOptionen.add(CodepagesCheckBoxMenuItem);
    _ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeDurchlaufzaehler", "Nummer der Verarbeitung bei jeder Meldung anzeigen",
        _zeigeDurchlaufzaehlerAL);
    _ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected(false);
    menueOptionen.add(_ZeigeDurchlaufzaehlerCheckBoxMenuItem);
    _ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetFocus", "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden",
        _resetFocusAL);
    _ResetFocusCheckBoxMenuItem.setSelected(false);
    menueOptionen.add(_ResetFocusCheckBoxMenuItem);

    /*
     * Menue Extras
     */
    menueExtras.add(FGUI.makeJMenuItem("SpeichernEinstellungen", "Einstellungen und Historien speichern", SpeichernAlleIcon, 'S', _speichernAlleAL));

    /*
     * Menue Help
     */
    menueHilfe.add(FGUI.makeJMenuItem("Help", "Hilfe", HilfeIcon, 'H', _hilfeAL));
    menueHilfe.add(FGUI.makeJMenuItem("About", "Ueber GetProperties", null, 'U', _ueberAL));

    /*
     * Symbolleiste
     */
    JToolBar oJToolBar = new JToolBar();
    oJToolBar.setFloatable(false);
    oJToolBar.add(FGUI.makeToolBarJButton("Check", CheckIcon, "Check Parameter", _checkAL));
    _RunButton = FGUI.makeToolBarJButton("Run", RunIcon, "Ausfuehren", _runAL);
    oJToolBar.add(_RunButton);
    _CancelButton = FGUI.makeToolBarJButton("Cancel", CancelIcon, "Abbrechen", _cancelAL);
    // Must run only after all four Run/Cancel controls are assigned, as changeRunButtons uses each
    // of them; it starts the window with Run usable and Cancel disabled.
    changeRunButtons(true);
    oJToolBar.add(_CancelButton);
    oJToolBar.add(FGUI.makeToolBarJButton("CommandlineAufruf", CommandLineIcon, "Commandline Aufruf in Zwischenablage kopieren", _commandLineAL));
    oJToolBar.addSeparator();
    oJToolBar.add(FGUI.makeToolBarJButton("Copy", CopyIcon, "Kopieren in Zwischenablage", _copyAL));
    oJToolBar.add(FGUI.makeToolBarJButton("ClearOutput", ClearIcon, "Output zuruecksetzen", _clearOutputAL));
    oJToolBar.addSeparator();
    oJToolBar.add(FGUI.makeToolBarJButton("SpeichernEinstellungen", SpeichernAlleIcon, "Einstellungen und Historien speichern", _speichernAlleAL));
    oJToolBar.addSeparator();
    oJToolBar.add(FGUI.makeToolBarJButton("Ende", EndeIcon, "Beenden", _endeAL));
    oJToolBar.add(FGUI.makeToolBarJButton(EndeAllIcon, "Beenden alle Java-Applikationen von A.Beispiel", _endeAllAL));
    oJToolBar.addSeparator();
    oJToolBar.add(FGUI.makeToolBarJButton("Help", HilfeIcon, "Hilfe anzeigen", _hilfeAL));

    // The tool bar is added into the menu bar itself and so sits in the same row as the menus.
    menueLeiste.add(oJToolBar);
    setJMenuBar(menueLeiste);

    /*
     * Default-Bereich erzeugen
     */
    _ContentPane = getContentPane();
    // The panel with parameters and output is later added without a constraint and so takes the
    // center, while the button bar goes to the south edge.
    _ContentPane.setLayout(new BorderLayout());
    // Panel fuer den Bereich mit den Parametern und der Ausgabe
    JPanel allJPanel = new JPanel();
    // The cast holds because a new JPanel uses a FlowLayout; halving its default vertical gap of 5
    // gives 2 by integer division.
    FlowLayout allJPanelLayoutManager = (FlowLayout) allJPanel.getLayout();
    // Standard-Flow-Layout ist 'oben zentriert'
    allJPanelLayoutManager.setVgap(allJPanelLayoutManager.getVgap() / 2); // die Abstaende halbieren
    // Passed to every makeJCheckBox call, so the option controls are toggle buttons, which is why
    // those fields are typed JToggleButton.
    boolean CheckBoxAlsToggleButton = true;
    boolean PanelsMitBorder = true;
    JPanel n1JPanel;
    JPanel n2JPanel;
    JPanel n3JPanel;
    JPanel n4JPanel;
    JPanel n5JPanel;
    JPanel n6JPanel;
    JPanel n7JPanel;
    JPanel n8JPanel;
    JPanel n9JPanel;
    JPanel n95JPanel;
    JPanel n96JPanel;
    JPanel n97JPanel;
    n1JPanel = FGUI.makeJPanel(PanelsMitBorder);
    BreiteLabel = new JLabel();
    // Width slider from 0 to 400, starting at 0; its label is only updated by the change listener.
    BreiteSlider =
        FGUI.makeJSlider("Breite", 0, 400, 0, "Breite der Anzeige", breiteSliderCL, BreiteLabel, n1JPanel, PanelsMitBorder);
    allJPanel.add(n1JPanel);

    n2JPanel = FGUI.makeJPanel(PanelsMitBorder);
    PropertiesCheckBox = FGUI.makeJCheckBox("Properties", "Properties anzeigen", CheckBoxAlsToggleButton, propertiesAL);
    PropertiesCheckBox.setSelected(getProperties.isProperties());
    n2JPanel.add(PropertiesCheckBox);
    allJPanel.add(n2JPanel);

    n3JPanel = FGUI.makeJPanel(PanelsMitBorder);
    ShowEnvironmentCheckBox = FGUI.makeJCheckBox("ShowEnvironment", "Environmentvariablen anzeigen", CheckBoxAlsToggleButton, showEnvironmentAL);
    ShowEnvironmentCheckBox.setSelected(getProperties.isShowEnvironment());
    n3JPanel.add(ShowEnvironmentCheckBox);
    allJPanel.add(n3JPanel);

    n4JPanel = FGUI.makeJPanel(PanelsMitBorder);
    LookAndFeelsCheckBox = FGUI.makeJCheckBox("LookAndFeels", "LookAndFeels anzeigen", CheckBoxAlsToggleButton, lookAndFeelsAL);
    LookAndFeelsCheckBox.setSelected(getProperties.isLookAndFeels());
    n4JPanel.add(LookAndFeelsCheckBox);
    allJPanel.add(n4JPanel);

    n5JPanel = FGUI.makeJPanel(PanelsMitBorder);
    BenutzerwerteCheckBox = FGUI.makeJCheckBox("Benutzerwerte", "Benutzerwerte anzeigen", CheckBoxAlsToggleButton, benutzerwerteAL);
    BenutzerwerteCheckBox.setSelected(getProperties.isBenutzerwerte());
    n5JPanel.add(BenutzerwerteCheckBox);
    allJPanel.add(n5JPanel);

    n6JPanel = FGUI.makeJPanel(PanelsMitBorder);
    ShowFontsCheckBox = FGUI.makeJCheckBox("ShowFonts", "Fonts anzeigen", CheckBoxAlsToggleButton, showFontsAL);
    ShowFontsCheckBox.setSelected(getProperties.isShowFonts());
    n6JPanel.add(ShowFontsCheckBox);
    allJPanel.add(n6JPanel);

    n7JPanel = FGUI.makeJPanel(PanelsMitBorder);
    CodepagesCheckBox = FGUI.makeJCheckBox("Codepages", "Codepages", CheckBoxAlsToggleButton, codepagesAL);
    CodepagesCheckBox.setSelected(getProperties.isCodepages());
    n7JPanel.add(CodepagesCheckBox);
    allJPanel.add(n7JPanel);

    n8JPanel = FGUI.makeJPanel(PanelsMitBorder);
    n8JPanel.add(new JLabel("Property"));
    PropertyComboBox = oGUI.makeFJComboBox(Futi.getClassName(this) + ".Property", "", propertyComboBoxAL);
    // With an empty stored history the box gets the default property as its only entry, and only
    // when that default is not empty.
    if (PropertyComboBox.getItemCount() == 0)
    {
      if (getProperties.getDefault("Property", "String").length() > 0)
      {
        PropertyComboBox.addStringItem(getProperties.getDefault("Property", "String"), false);
      }
    }
    n8JPanel.add(PropertyComboBox);
    n8JPanel.add(FGUI.makeJButton("Reset", propertyComboBoxResetHistorieAL));
    allJPanel.add(n8JPanel);

    n9JPanel = FGUI.makeJPanel(PanelsMitBorder);
    n9JPanel.add(new JLabel("Environmentvariable"));
    EnvironmentvariableComboBox = oGUI.makeFJComboBox(Futi.getClassName(this) + ".Environmentvariable", "", environmentvariableComboBoxAL);
    // Same rule for the environment variable box: its default is added only when no history entry
    // exists and the default is not empty.
    if (EnvironmentvariableComboBox.getItemCount() == 0)
    {
      if (getProperties.getDefault("Environmentvariable", "String").length() > 0)
      {
        EnvironmentvariableComboBox.addStringItem(getProperties.getDefault("Environmentvariable", "String"), false);
      }
    }
    n9JPanel.add(EnvironmentvariableComboBox);
    n9JPanel.add(FGUI.makeJButton("Reset", environmentvariableComboBoxResetHistorieAL));
    allJPanel.add(n9JPanel);

    n95JPanel = FGUI.makeJPanel(PanelsMitBorder);
    _ZeilenTextAreaLabel = new JLabel();
    // Row slider 1 to 100 and, below, column slider 10 to 360, both starting from FGUI's stored
    // text area size; the message level slider runs from 0 to 30.
    _ZeilenTextAreaSlider =
        FGUI.makeJSlider("_ZeilenTextArea", 1, 100, FGUI.getAnzahlZeilenTextArea(), "Zeilen TextArea", _zeilenTextAreaSliderCL, _ZeilenTextAreaLabel, n95JPanel,
            PanelsMitBorder);
    allJPanel.add(n95JPanel);

    n96JPanel = FGUI.makeJPanel(PanelsMitBorder);
    _SpaltenTextAreaLabel = new JLabel();
    _SpaltenTextAreaSlider =
        FGUI.makeJSlider("_SpaltenTextArea", 10, 360, FGUI.getAnzahlSpaltenTextArea(), "Spalten TextArea", _spaltenTextAreaSliderCL, _SpaltenTextAreaLabel,
            n96JPanel, PanelsMitBorder);
    allJPanel.add(n96JPanel);

    n97JPanel = FGUI.makeJPanel(PanelsMitBorder);
    _MsgLevelLabel = new JLabel();
    _MsgLevelSlider = FGUI.makeJSlider("_MessageLevel", 0, 30, 0, "Message Level", _msgLevelSliderCL, _MsgLevelLabel, n97JPanel, PanelsMitBorder);
    allJPanel.add(n97JPanel);

    _JTextAreaLabel1 = FGUI.makeJLabel("Zeilen: 0", true);
    allJPanel.add(_JTextAreaLabel1);
    // FProt is pointed at this area, so every prot call of the program, including those from the
    // worker, ends up here; the area is read-only and its caret listener keeps the line count
    // labels current.
    _JTextArea = new FJTextArea(FGUI.getAnzahlZeilenTextArea(), FGUI.getAnzahlSpaltenTextArea());
    FProt.instance().setTextArea(_JTextArea);
    _JTextArea.setEditable(false);
    _JTextArea.addCaretListener(_textAreaCL);
    JScrollPane scrJTextArea = new JScrollPane(_JTextArea);
    scrJTextArea.setWheelScrollingEnabled(true);
    allJPanel.add(scrJTextArea);
    _ContentPane.add(allJPanel);

    /*
     * Buttonleiste
     */
    JPanel sJPanel = new JPanel();
    sJPanel.add(FGUI.makeJButton("Check", "Check Parameter", _checkAL));
    sJPanel.add(FGUI.makeJButton("Run", "Ausfuehren", _runAL));
    sJPanel.add(FGUI.makeJButton("Copy", "Kopieren", _copyAL));
    sJPanel.add(FGUI.makeJButton("ClearOutput", "Clear Output", _clearOutputAL));
    _ResetOutputCheckBox = FGUI.makeJCheckBox("_ResetOutputCheckBox", "Reset Output", CheckBoxAlsToggleButton, _resetOutputAL);
    sJPanel.add(_ResetOutputCheckBox);
    _ZeigeParameterCheckBox = FGUI.makeJCheckBox("_ZeigeParameterCheckBox", "Zeige Parameter", CheckBoxAlsToggleButton, _zeigeParameterAL);
    sJPanel.add(_ZeigeParameterCheckBox);
    _JTextAreaLabel2 = FGUI.makeJLabel("Zeilen: 0", true);
    sJPanel.add(_JTextAreaLabel2);
    _SJPanel = sJPanel;

    // Liste aller Checkbox und der Slideren
    _CheckBoxenUndSlider = new JComponent[26];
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
    _CheckBoxenUndSlider[13] = BreiteSlider;
    _CheckBoxenUndSlider[14] = PropertiesCheckBox;
    _CheckBoxenUndSlider[15] = PropertiesCheckBoxMenuItem;
    _CheckBoxenUndSlider[16] = ShowEnvironmentCheckBox;
    _CheckBoxenUndSlider[17] = ShowEnvironmentCheckBoxMenuItem;
    _CheckBoxenUndSlider[18] = LookAndFeelsCheckBox;
    _CheckBoxenUndSlider[19] = LookAndFeelsCheckBoxMenuItem;
    _CheckBoxenUndSlider[20] = BenutzerwerteCheckBox;
    _CheckBoxenUndSlider[21] = BenutzerwerteCheckBoxMenuItem;
    _CheckBoxenUndSlider[22] = ShowFontsCheckBox;
    _CheckBoxenUndSlider[23] = ShowFontsCheckBoxMenuItem;
    _CheckBoxenUndSlider[24] = CodepagesCheckBox;
    _CheckBoxenUndSlider[25] = CodepagesCheckBoxMenuItem;
    // Restoring overwrites the defaults set above, so the text area size is taken again from the
    // restored sliders right after.
    FGUI.instance().restoreCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);
    _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
    _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
    // Zero rows are passed because the restored row slider already accounts for the button bar;
    // the call only attaches or detaches the bar.
    changeButtons(0);
    // The restored states are applied to the flags and to FProt directly here rather than through
    // the action listeners.
    set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
    set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
    set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
    _JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
    FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
    FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
    // gespeichertes LookAndFeel wiederherstellen
    String lnfNameMitFont = Futi.instance().restoreField1Wert(Futi.getClassName(this), "LookAndFeel");
    if (lnfNameMitFont.length() > 0)
    {
      _FLookAndFeel.checkAndSetLookAndFeel(lnfNameMitFont, getContentPane());
    }
  }

  /**
   * Builds the help text by joining string arrays in argument order: the help text of
   * getProperties, a one-entry array joined with itself, the parameter description, and the
   * resource "GUIStandardfunktionen", and shows it in an info dialog with the logo.
   */
  public void callHilfe()
  {
    String[] HilfeText =
      { "" };
    HilfeText = FString.verbindenStringArray(HilfeText, HilfeText);
    HilfeText = FString.verbindenStringArray(getProperties.getHilfeText(), HilfeText);
    HilfeText = FString.verbindenStringArray(HilfeText, getProperties.getParameterBeschreibung());
    HilfeText = FString.verbindenStringArray(HilfeText, Futi.readResource("GUIStandardfunktionen"));
    FGUI.displayInfoText(HilfeText, "Hilfe", getContentPane(), FGUI.makeImageIcon("Logo.jpg"));
  }

  /**
   * Buttons anzeigen -------------------------------------------------------------------------------------------------------
   */
  void changeButtons(int anzahlZeilen)
  {
    if (_ZeigeButtonsCheckBoxMenuItem.isSelected())
    {
      // While the bar is shown, the label above the output is hidden because the bar's own count
      // label shows the same text.
      _ContentPane.add(_SJPanel, BorderLayout.SOUTH);
      _ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() - anzahlZeilen);
      _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
      _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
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
   * Run and Cancel are always in opposite states: true makes Run usable and Cancel unusable, false
   * the reverse.
   */
  void changeRunButtons(boolean enable)
  {
    _RunButton.setEnabled(enable);
    _RunMenuItem.setEnabled(enable);
    _CancelButton.setEnabled(!enable);
    _CancelMenuItem.setEnabled(!enable);
  }

  /**
   * Output loeschen, wenn die Abfrage 'Loeschen Output vor jedem Check bzw. jedem Run' gesetzt ist
   */
  void checkClearOutput()
  {
    if (_ResetOutputCheckBox.isSelected())
    {
      clearOutput();
    }

  }

  void clearOutput()
  {
    _JTextArea.setText("");
  }

  /**
   * Disposes every frame whose title equals the stored caller name, but only when closing was
   * requested and the name is not null or empty.
   */
  void closeCaller()
  {
    if (is_CloseCaller() && get_CallerName() != null && get_CallerName().length() > 0)
    {
      for (int i = 0; i < Frame.getFrames().length; i++)
      {
        if (Frame.getFrames()[i].getTitle().compareTo(get_CallerName()) == 0)
        {
          Frame.getFrames()[i].dispose();
        }
      }
    }
  }

  /**
   * Run mit SwingWorker ausfuehren
   */
  void execRunMitSwingWorker()
  {
    // Clearing and copying the GUI values into getProperties happen on the event dispatch thread
    // before the worker starts.
    checkClearOutput();
    setWerte();
    // Captured once as a final local, so the background thread never reads the Swing toggle
    // itself.
    final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();
    final SwingWorker<String, String> SwingWorker = new SwingWorker<String, String>()
    {
      // Set on the worker thread and read in done(), which SwingWorker runs on the event dispatch
      // thread after doInBackground has finished.
      boolean werteInsGUI = false;
      @Override
      protected String doInBackground() throws Exception
      {
        FProt oProt = FProt.instance();

        // Clears a flag left over from an earlier Cancel, so done() of this run logs its own end
        // line.
        set_SwingWorker_Abbruch(false);
        // Published for Cancel, whose search accepts only this exact thread.
        _SwingWorker_Thread = Thread.currentThread();
        increment_Anzahl_Runs();
        // Ueberschrift
        oProt.prot("=========== Start " + get_Anzahl_Runs() + ". Verarbeitung" + (oProt.isMitUhrzeit() ? "" : " : " + Futi.getZeit()) + " ===========");
        if (is_ZeigeDurchlaufzaehler())
        {
          // With the counter option on, later log lines carry the prefix "V3" during run 3;
          // prot_SwingWorker_Ende clears it again.
          oProt.setUserPrefix("V" + get_Anzahl_Runs());
        }
        // Taken after the header, so the reported duration covers the optional parameter listing
        // and the run itself.
        _SwingWorker_Start = new Date().getTime();
        try
        {
          if (zeigeParameter)
          {
            getProperties.zeigenParameter();
          }
          getProperties.run();
          // Only when getProperties asks for it are its values copied back into the controls in
          // done().
          if (getProperties.isSetzenWerteInGUInachRun())
          {
            werteInsGUI = true;
          }
          return "";
        }
        catch (Exception ex)
        {
          // Any Exception is logged with each stack frame on its own line and the worker still
          // returns normally, so done() runs as usual; Thread.stop from Cancel raises ThreadDeath,
          // an Error, which this catch does not handle.
          oProt.prot(ex.toString());
          StackTraceElement[] ste = ex.getStackTrace();
          for (StackTraceElement element : ste)
          {
            oProt.prot(element.toString());
          }
          return "";
        }
        finally
        {
          // Runs on normal end, on exceptions and when the thread is stopped, so a later Cancel
          // never finds a finished worker.
          _SwingWorker_Thread = null;
        }
      }

      @Override
      protected void done()
      {
        if (werteInsGUI)
        {
          getWerte();
        }
        // After Cancel has already logged "Abbruch" the "Ende" line is skipped; Run is re-enabled
        // in either case.
        if (!is_SwingWorker_Abbruch())
        {
          prot_SwingWorker_Ende("Ende");
        }
        changeRunButtons(true);
      }
    };

    // execute returns at once; doInBackground runs on a thread from SwingWorker's pool, whose name
    // prefix is what Cancel checks.
    SwingWorker.execute();

  }

  int get_Anzahl_Runs()
  {
    return _Anzahl_Runs;
  }

  public String get_CallerName()
  {
    return _CallerName;
  }

  /**
   * Copies getProperties' values back into the width slider and into both controls of each flag
   * pair, so toggle and menu item stay equal without firing their listeners; non-empty property
   * and environment variable values are added to their combo boxes.
   */
  void getWerte()
  {
    BreiteSlider.setValue(getProperties.getBreite());
    PropertiesCheckBox.setSelected(getProperties.isProperties());
    PropertiesCheckBoxMenuItem.setSelected(getProperties.isProperties());
    ShowEnvironmentCheckBox.setSelected(getProperties.isShowEnvironment());
    ShowEnvironmentCheckBoxMenuItem.setSelected(getProperties.isShowEnvironment());
    LookAndFeelsCheckBox.setSelected(getProperties.isLookAndFeels());
    LookAndFeelsCheckBoxMenuItem.setSelected(getProperties.isLookAndFeels());
    BenutzerwerteCheckBox.setSelected(getProperties.isBenutzerwerte());
    BenutzerwerteCheckBoxMenuItem.setSelected(getProperties.isBenutzerwerte());
    ShowFontsCheckBox.setSelected(getProperties.isShowFonts());
    ShowFontsCheckBoxMenuItem.setSelected(getProperties.isShowFonts());
    CodepagesCheckBox.setSelected(getProperties.isCodepages());
    CodepagesCheckBoxMenuItem.setSelected(getProperties.isCodepages());
    if (getProperties.getProperty().length() != 0)
    {
      PropertyComboBox.addStringItem(getProperties.getProperty(), true);
    }
    if (getProperties.getEnvironmentvariable().length() != 0)
    {
      EnvironmentvariableComboBox.addStringItem(getProperties.getEnvironmentvariable(), true);
    }
  }

  /**
   * Called only from the worker thread at the start of each run.
   */
  void increment_Anzahl_Runs()
  {
    _Anzahl_Runs++;
  }

  public boolean is_CloseCaller()
  {
    return _CloseCaller;
  }

  boolean is_ResetFocus()
  {
    return _ResetFocus;
  }

  public boolean is_SwingWorker_Abbruch()
  {
    return _SwingWorker_Abbruch;
  }

  boolean is_TextareaZeilenUmbrechen()
  {
    return _TextareaZeilenUmbrechen;
  }

  boolean is_ZeigeDurchlaufzaehler()
  {
    return _ZeigeDurchlaufzaehler;
  }

  /**
   * Initialisierung ohne GUI; hier ist nichts zu tun
   */
  void loadParameterOhneGUI()
  {
  }

  /**
   * Logs the end line with the given text, the run number and the elapsed time in seconds with
   * exactly two decimals in the default locale. Example: 1234 ms since start gives 1.234,
   * formatted as "1,23" in a German locale, so the line ends "1,23 Sek." followed by the closing
   * bar.
   */
  void prot_SwingWorker_Ende(String text)
  {
    FProt oProt = FProt.instance();
    NumberFormat nf = NumberFormat.getInstance();
    nf.setMaximumFractionDigits(2);
    nf.setMinimumFractionDigits(2);
    if (is_ZeigeDurchlaufzaehler())
    {
      // Clears the "V<n>" prefix before writing, so the end line and later lines carry no run
      // prefix.
      oProt.setUserPrefix("");
    }
    oProt.prot("=========== " + text + " (" + get_Anzahl_Runs() + ") : " + (oProt.isMitUhrzeit() ? "" : Futi.getZeit() + ", ")
        + nf.format((new Date().getTime() - _SwingWorker_Start) / 1000.0) + " Sek. ===========");
  }

  /**
   * Requests focus for the root pane only when the Reset Focus option is on; otherwise focus stays
   * where the user left it.
   */
  void resetFocus()
  {
    if (is_ResetFocus())
    {
      getRootPane().requestFocus();
    }
  }

  /**
   * GetProperties als GUI-Applikation ausfuehren
   */
  public void run()
  {
    // Opens a new, separate window rather than showing this instance, always with the window icon;
    // afterwards closeCaller uses this instance's caller name and close flag, which must be set
    // through set_CallerName and set_CloseCaller before run is called.
    JFrame oJFrame = new GetPropertiesG();
    oJFrame.setTitle("GetProperties");
    oJFrame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
    oJFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    FGUI.setOrtGroesse(oJFrame, Futi.getClassName(oJFrame));
    oJFrame.setVisible(true);
    closeCaller();
  }

  /**
   * Writes both combo box histories, the window bounds as "x:y:width:height" (for example
   * "100:50:800:600") under "OrtGroesse", the current look-and-feel name, and the states of every
   * component in _CheckBoxenUndSlider.
   */
  void saveHistorieUndEinstellungen()
  {
    PropertyComboBox.writeHistory();
    EnvironmentvariableComboBox.writeHistory();
    Futi.instance().saveField(
        Futi.getClassName(this),
        "OrtGroesse",
        "" + getX() + ":" + getY() + ":" + getWidth() + ":" + getHeight());
    Futi.instance().saveField(Futi.getClassName(this), "LookAndFeel", _FLookAndFeel.getLnFName());
    FGUI.instance().saveCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);
  }

  void set_CallerName(String callerName)
  {
    _CallerName = callerName;
  }

  void set_CloseCaller(boolean closeCaller)
  {
    _CloseCaller = closeCaller;
  }

  void set_ResetFocus(boolean resetFocus)
  {
    _ResetFocus = resetFocus;
  }

  /**
   * Public because both the worker and the Cancel listener switch this flag.
   */
  public void set_SwingWorker_Abbruch(boolean _SwingWorker_Abbruch)
  {
    this._SwingWorker_Abbruch = _SwingWorker_Abbruch;
  }

  void set_TextareaZeilenUmbrechen(boolean textareaZeilenUmbrechen)
  {
    _TextareaZeilenUmbrechen = textareaZeilenUmbrechen;
  }

  void set_ZeigeDurchlaufzaehler(boolean zeigeDurchlaufzaehler)
  {
    _ZeigeDurchlaufzaehler = zeigeDurchlaufzaehler;
  }

  /**
   * Copies the width slider, the flag toggles and the current combo box entries into
   * getProperties; the toggles are read rather than the menu items because the pair listeners keep
   * both equal.
   */
  void setWerte()
  {
    getProperties.setBreite(BreiteSlider.getValue());
    getProperties.setProperties(PropertiesCheckBox.isSelected());
    getProperties.setShowEnvironment(ShowEnvironmentCheckBox.isSelected());
    getProperties.setLookAndFeels(LookAndFeelsCheckBox.isSelected());
    getProperties.setBenutzerwerte(BenutzerwerteCheckBox.isSelected());
    getProperties.setShowFonts(ShowFontsCheckBox.isSelected());
    getProperties.setCodepages(CodepagesCheckBox.isSelected());
    // With no current entry the no-argument setter is used instead of passing null.
    if (PropertyComboBox.getCurrentItem() == null)
    {
      getProperties.setProperty();
    }
    else
    {
      getProperties.setProperty(PropertyComboBox.getCurrentItem());
    }
    if (EnvironmentvariableComboBox.getCurrentItem() == null)
    {
      getProperties.setEnvironmentvariable();
    }
    else
    {
      getProperties.setEnvironmentvariable(EnvironmentvariableComboBox.getCurrentItem());
    }
  }

  /**
   * Mirrors the Benutzerwerte pair by the source's class name in toString: a JCheckBoxMenuItem
   * source sets the toggle, a JCheckBox or JToggleButton source sets the menu item.
   * "javax.swing.JCheckBoxMenuItem[" does not start with "javax.swing.JCheckBox[" because of the
   * bracket, so at most one branch runs.
   */
  class BenutzerwerteAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem["))
      {
        BenutzerwerteCheckBox.setSelected(BenutzerwerteCheckBoxMenuItem.isSelected());
      }
      if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton["))
      {
        BenutzerwerteCheckBoxMenuItem.setSelected(BenutzerwerteCheckBox.isSelected());
      }
      resetFocus();
    }
  }

  /**
   * Only shows the width in the label; getProperties receives it at the next setWerte.
   */
  class BreiteSliderCL implements ChangeListener
  {
    public void stateChanged(ChangeEvent e)
    {
      BreiteLabel.setText(" [" + BreiteSlider.getValue() + "]");
      resetFocus();
    }
  }

  /**
   * Same mirroring by class name as BenutzerwerteAL, for the Codepages pair.
   */
  class CodepagesAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem["))
      {
        CodepagesCheckBox.setSelected(CodepagesCheckBoxMenuItem.isSelected());
      }
      if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton["))
      {
        CodepagesCheckBoxMenuItem.setSelected(CodepagesCheckBox.isSelected());
      }
      resetFocus();
    }
  }

  /**
   * Passes the selected entry to getProperties at once and adds its text to the box with the flag
   * false.
   */
  class EnvironmentvariableComboBoxAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      getProperties.setEnvironmentvariable((String) EnvironmentvariableComboBox.getSelectedItem());
      EnvironmentvariableComboBox.addStringItem("" + getProperties.getEnvironmentvariable(), false);
      resetFocus();
    }
  }

  /**
   * Clears the stored entries of the environment variable box through resetHistory.
   */
  class EnvironmentvariableComboBoxResetHistorieAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      EnvironmentvariableComboBox.resetHistory();
      resetFocus();
    }
  }

  /**
   * Same mirroring by class name as BenutzerwerteAL, for the LookAndFeels pair.
   */
  class LookAndFeelsAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem["))
      {
        LookAndFeelsCheckBox.setSelected(LookAndFeelsCheckBoxMenuItem.isSelected());
      }
      if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton["))
      {
        LookAndFeelsCheckBoxMenuItem.setSelected(LookAndFeelsCheckBox.isSelected());
      }
      resetFocus();
    }
  }

  /**
   * Same mirroring by class name as BenutzerwerteAL, for the Properties pair.
   */
  class PropertiesAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem["))
      {
        PropertiesCheckBox.setSelected(PropertiesCheckBoxMenuItem.isSelected());
      }
      if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton["))
      {
        PropertiesCheckBoxMenuItem.setSelected(PropertiesCheckBox.isSelected());
      }
      resetFocus();
    }
  }

  /**
   * Passes the selected entry to getProperties at once and adds its text to the box with the flag
   * false.
   */
  class PropertyComboBoxAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      getProperties.setProperty((String) PropertyComboBox.getSelectedItem());
      PropertyComboBox.addStringItem("" + getProperties.getProperty(), false);
      resetFocus();
    }
  }

  /**
   * Clears the stored entries of the property box through resetHistory.
   */
  class PropertyComboBoxResetHistorieAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      PropertyComboBox.resetHistory();
      resetFocus();
    }
  }

  /**
   * Same mirroring by class name as BenutzerwerteAL, for the ShowEnvironment pair.
   */
  class ShowEnvironmentAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem["))
      {
        ShowEnvironmentCheckBox.setSelected(ShowEnvironmentCheckBoxMenuItem.isSelected());
      }
      if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton["))
      {
        ShowEnvironmentCheckBoxMenuItem.setSelected(ShowEnvironmentCheckBox.isSelected());
      }
      resetFocus();
    }
  }

  /**
   * Same mirroring by class name as BenutzerwerteAL, for the ShowFonts pair.
   */
  class ShowFontsAL implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem["))
      {
        ShowFontsCheckBox.setSelected(ShowFontsCheckBoxMenuItem.isSelected());
      }
      if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton["))
      {
        ShowFontsCheckBoxMenuItem.setSelected(ShowFontsCheckBox.isSelected());
      }
      resetFocus();
    }
  }
}

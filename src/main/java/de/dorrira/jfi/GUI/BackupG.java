/*
 * Builds a Swing window that edits the settings of a Backup object, runs it on a SwingWorker and
 * shows its log output in a text area. Each option is a toggle button mirrored by a checkbox menu
 * item, or a combo box with history, and each has its own listener. setWerte copies all control
 * values into backup before Check, Run and the command-line export; getWerte copies them back
 * after a run when backup asks for it. While a run is active, Run is disabled and Cancel enabled;
 * done() or the cancel listener switches them back. Combo histories, window geometry, look and
 * feel and the states of the checkboxes and sliders are saved by saveHistorieUndEinstellungen and
 * restored in the constructor.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

import de.dorrira.jfi.Backup;
import de.dorrira.jfi.Uti.FDB;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FJComboBoxStoreBlankLine;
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
import java.util.ArrayList;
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
 * <p>Titel: BackupG</p>
 * <p>Beschreibung: grafische Oberflaeche fuer Backup</p>
 */
public class BackupG extends JFrame {

  private static final long serialVersionUID = 1L;

  /**
   * Stops the current run. Starting from the calling thread's group, it climbs to each parent
   * group in turn and looks there for the thread recorded in _SwingWorker_Thread. The cancel flag
   * then decides whether the abort line is logged and Run is re-enabled.
   */
  class _CancelAL implements ActionListener {
    @Override
    public void actionPerformed (ActionEvent e) {
      // Logged before the search, so the request shows in the output even when no running worker
      // is found.
      FProt.instance().prot("Abbruch durch den Benutzer veranlasst");
      ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();
      ThreadGroup altG;
      Thread[] activeThreads;
      // in jeder uebergeordneten Thread-Gruppe laufende SwingWorker-Threads stoppen
      while ((altG = threadGroup.getParent()) != null) {
        if (threadGroup != null) {
          threadGroup = altG;
          if (threadGroup != null) {
            // The array is sized from activeCount(), which is only an estimate. enumerate() leaves
            // trailing slots null when fewer threads are copied; the loop skips them.
            activeThreads = new Thread[threadGroup.activeCount()];
            // enumerate(Thread[]) also copies threads from all subgroups, so the worker is found
            // from whichever ancestor group is enumerated, including the starting group's own
            // threads.
            threadGroup.enumerate(activeThreads);
            for (Thread t : activeThreads) {
              // Picks this window's worker thread by state RUNNABLE. A worker that is blocked or
              // waiting at this moment is not matched and keeps running.
              if (t != null && t == _SwingWorker_Thread && t.getName().startsWith("SwingWorker-pool")
                  && (t.getState().toString()).compareToIgnoreCase("RUNNABLE")==0) {
                try {
                  // Thread.stop() ends the thread abruptly. The catch below logs any exception
                  // it raises. The cancel flag is set only after stop() returns without throwing.
                  t.stop();
                  set_SwingWorker_Abbruch(true);
                } catch (Exception ex) {
                  FProt.instance().prot(ex.toString());
                }
              }
            }
          }
        }
      }
      // The worker clears this flag when it starts, so it is true here only if a stop succeeded
      // during the current run. The abort line uses the same start time and run number as the
      // normal end line; done() checks the flag and skips its own "Ende" line.
      if (is_SwingWorker_Abbruch()) {
         prot_SwingWorker_Ende("Abbruch");
      }
      // Run is enabled again only when a worker was stopped; otherwise done() enables it.
      if (is_SwingWorker_Abbruch()) changeRunButtons(true);
      
      resetFocus();
    }
  } // _CancelAL

  
  /**
   * Copies the controls into backup and logs each resulting Backup value, one line per setting,
   * without running anything. This shows exactly what a Run would use, including any normalisation
   * the setters apply. Output is cleared first only when the Reset Output toggle is selected.
   */
  class _CheckAL implements ActionListener {
    @Override
    public void actionPerformed (ActionEvent e) {
      checkClearOutput();
      setWerte();

      FProt fProt = FProt.instance();
      fProt.prot("DateiStattDB: "+backup.isDateiStattDB());
      fProt.prot("SteuerungDatei: "+backup.getSteuerungDatei());
      fProt.prot("DBName: "+backup.getDBName());
      fProt.prot("SteuerungTabelle: "+backup.getSteuerungTabelle());
      fProt.prot("MedienTabelle: "+backup.getMedienTabelle());
      fProt.prot("Auswahl: "+backup.getAuswahl());
      fProt.prot("Funktion: "+backup.getFunktion());
      fProt.prot("NurCheck: "+backup.isNurCheck());
      fProt.prot("LeerenStatussaetze: "+backup.isLeerenStatussaetze());
      fProt.prot("MoveDateien: "+backup.isMoveDateien());
      fProt.prot("RestoreTree: "+backup.getRestoreTree());
      fProt.prot("RestoreOrg: "+backup.getRestoreOrg());
      fProt.prot("RestoreZuDatum: "+backup.getRestoreZuDatum());
      fProt.prot("RestoreZuUhrzeit: "+backup.getRestoreZuUhrzeit());
      fProt.prot("ShutdownAfterBackup: "+backup.isShutdownAfterBackup());
      fProt.prot("SleepAfterBackup: "+backup.isSleepAfterBackup());
      fProt.prot("FolgeBefehl: "+backup.getFolgeBefehl());
      fProt.prot("FolgeParameter: "+backup.getFolgeParameter());
      
      resetFocus();
    }
  } // _CheckAL

  
  /**
   * Clears the text area whatever the state of the Reset Output toggle, unlike checkClearOutput.
   */
  class _ClearOutputAL implements ActionListener {
    @Override
    public void actionPerformed (ActionEvent e) {
      clearOutput();

      resetFocus();
    }
  } // _ClearOutputAL


  /**
   * Builds a java command line that repeats the current settings, logs it and copies it to the
   * clipboard. A string value is appended only when it differs, ignoring case, from Backup's
   * default for that field. Each appended value is written as the separator tz, then a short
   * option code, then the value. A boolean appends only its code, and only when true. Because
   * setWerte runs first, the line reflects the controls at the moment of the click.
   */
  class _CommandLineAL implements ActionListener {
    @Override
    public void actionPerformed (ActionEvent e) {
      String Zeile;
      checkClearOutput();
      setWerte();
      
      Zeile="java ";
      // For one fixed pair of user name and OS name, no class path is added. In every other case,
      // -cp with the path and name of the running jar is inserted before the class name.
      if ((FSystemProperties.holenSystemProperty("user.name").compareTo("devuser")==0) && 
          (FSystemProperties.holenSystemProperty("os.name").compareTo("Windows XP")==0)) {
        Zeile=Zeile+"";
      }
      else {
        Zeile = Zeile + "-cp " + Futi.getJarPfadundDateiname() + " ";
      }
      Zeile=Zeile+"de.dorrira.jfi.Backup"; 

      // tz is read from the user settings and placed in front of every option code. For example,
      // if tz were "/" and Funktion were a non-default "R", the line would gain " /FR".
      String tz = Futi.getBenutzerWert("Trennzeichen CommandlineParameter");

      if (backup.isDateiStattDB()) Zeile = Zeile + " " + tz + "DF";
      // The ""+ prefix makes the comparison work on a String even when the getter returns null.
      // Each block has the same shape and differs only in its default key and option code.
      if ((""+backup.getSteuerungDatei()).compareToIgnoreCase(backup.getDefault("SteuerungDatei", "String"))!=0) {
        String ak="";
        // Quotes are added only when a space occurs after the first character (indexOf > 0). The
        // quotes wrap the separator and code as well. For example, with tz "/" the value "a b"
        // becomes "/DSa b" inside double quotes, while " ab" (space at index 0) stays unquoted.
        if ((backup.getSteuerungDatei()+"").indexOf(" ")>0) ak="\"";
        Zeile = Zeile + " " + ak + tz + "DS" + backup.getSteuerungDatei() + ak;
      }
      if ((""+backup.getDBName()).compareToIgnoreCase(backup.getDefault("DBName", "String"))!=0) {
        String ak="";
        if ((backup.getDBName()+"").indexOf(" ")>0) ak="\"";
        Zeile = Zeile + " " + ak + tz + "DB" + backup.getDBName() + ak;
      }
      if ((""+backup.getSteuerungTabelle()).compareToIgnoreCase(backup.getDefault("SteuerungTabelle", "String"))!=0) {
        String ak="";
        if ((backup.getSteuerungTabelle()+"").indexOf(" ")>0) ak="\"";
        Zeile = Zeile + " " + ak + tz + "TS" + backup.getSteuerungTabelle() + ak;
      }
      if ((""+backup.getMedienTabelle()).compareToIgnoreCase(backup.getDefault("MedienTabelle", "String"))!=0) {
        String ak="";
        if ((backup.getMedienTabelle()+"").indexOf(" ")>0) ak="\"";
        Zeile = Zeile + " " + ak + tz + "TM" + backup.getMedienTabelle() + ak;
      }
      if ((""+backup.getAuswahl()).compareToIgnoreCase(backup.getDefault("Auswahl", "String"))!=0) {
        String ak="";
        if ((backup.getAuswahl()+"").indexOf(" ")>0) ak="\"";
        Zeile = Zeile + " " + ak + tz + "A" + backup.getAuswahl() + ak;
      }
      if ((""+backup.getFunktion()).compareToIgnoreCase(backup.getDefault("Funktion", "String"))!=0) {
        String ak="";
        if ((backup.getFunktion()+"").indexOf(" ")>0) ak="\"";
        Zeile = Zeile + " " + ak + tz + "F" + backup.getFunktion() + ak;
      }
      // Flags have no default comparison: a selected flag always emits its code, and an unselected
      // one emits nothing.
      if (backup.isNurCheck()) {
        Zeile = Zeile + " " + tz + "C";
      }
      if (backup.isLeerenStatussaetze()) {
        Zeile = Zeile + " " + tz + "L";
      }
      if (backup.isMoveDateien()) {
        Zeile = Zeile + " " + tz + "VU";
      }
      if ((""+backup.getRestoreTree()).compareToIgnoreCase(backup.getDefault("RestoreTree", "String"))!=0) {
        String ak="";
        if ((backup.getRestoreTree()+"").indexOf(" ")>0) ak="\"";
        Zeile = Zeile + " " + ak + tz + "RV" + backup.getRestoreTree() + ak;
      }
      if ((""+backup.getRestoreOrg()).compareToIgnoreCase(backup.getDefault("RestoreOrg", "String"))!=0) {
        String ak="";
        if ((backup.getRestoreOrg()+"").indexOf(" ")>0) ak="\"";
        Zeile = Zeile + " " + ak + tz + "RS" + backup.getRestoreOrg() + ak;
      }
      // Date and time fields look up their defaults with the type names "Date" and "Time" rather
      // than "String".
      if ((""+backup.getRestoreZuDatum()).compareToIgnoreCase(backup.getDefault("RestoreZuDatum", "Date"))!=0) {
        String ak="";
        if ((backup.getRestoreZuDatum()+"").indexOf(" ")>0) ak="\"";
        Zeile = Zeile + " " + ak + tz + "RT" + backup.getRestoreZuDatum() + ak;
      }
      if ((""+backup.getRestoreZuUhrzeit()).compareToIgnoreCase(backup.getDefault("RestoreZuUhrzeit", "Time"))!=0) {
        String ak="";
        if ((backup.getRestoreZuUhrzeit()+"").indexOf(" ")>0) ak="\"";
        Zeile = Zeile + " " + ak + tz + "RU" + backup.getRestoreZuUhrzeit() + ak;
      }
      if (backup.isShutdownAfterBackup()) {
        Zeile = Zeile + " " + tz + "S";
      }
      if (backup.isSleepAfterBackup()) {
        Zeile = Zeile + " " + tz + "Q";
      }
      if ((""+backup.getFolgeBefehl()).compareToIgnoreCase(backup.getDefault("FolgeBefehl", "String"))!=0) {
        String ak="";
        if ((backup.getFolgeBefehl()+"").indexOf(" ")>0) ak="\"";
        Zeile = Zeile + " " + ak + tz + "WB" + backup.getFolgeBefehl() + ak;
      }
      if ((""+backup.getFolgeParameter()).compareToIgnoreCase(backup.getDefault("FolgeParameter", "String"))!=0) {
        String ak="";
        if ((backup.getFolgeParameter()+"").indexOf(" ")>0) ak="\"";
        Zeile = Zeile + " " + ak + tz + "WP" + backup.getFolgeParameter() + ak;
      }

      // Logged first, so the text can also be copied from the output later.
      FProt.instance().prot(Zeile);      
      Futi.instance().copyToClipboard(Zeile);

      resetFocus();
    }
  } // _CommandLineAL

  
  /**
   * Copies the complete text of the output area, not only a selection.
   */
  class _CopyAL implements ActionListener {
    @Override
    public void actionPerformed (ActionEvent e) {
      Futi.instance().copyToClipboard(_JTextArea.getText());

      resetFocus();
    }
  } // _CopyAL


  /**
   * Saves histories and settings, then disposes every frame whose title is exactly "Backup". This
   * includes other windows of this class opened through run() or main.
   */
  class _EndeAL implements ActionListener {
    @Override
    public void actionPerformed (ActionEvent e) {
      saveHistorieUndEinstellungen();

      // dispose all frames titled Backup
      for (int i = 0; i < Frame.getFrames().length; i++) {
        if (Frame.getFrames()[i].getTitle().compareTo("Backup")==0) {
          Frame.getFrames()[i].dispose();
        }
      }
      // The JVM is exited only when Frame.getFrames() returns an empty array after the disposals;
      // otherwise the remaining frames keep the application alive.
      if (Frame.getFrames().length == 0) System.exit(0);
    } 
  } // _EndeAL

  
  /**
   * Saves, then ends the whole JVM at once, together with any running worker and every other
   * window.
   */
  class _EndeAllAL implements ActionListener {
    @Override
    public void actionPerformed (ActionEvent e) {
      saveHistorieUndEinstellungen();

      System.exit(0);
    } 
  } // _EndeAllAL

  
  /**
   * Tells FProt whether to stamp each message with the time. The start and end lines of a run add
   * their own time only when this is off.
   */
  class _FProtMitUhrzeitAL implements ActionListener {
    @Override
    public void actionPerformed (ActionEvent e) {
      FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
      resetFocus();
    }
  } // _FProtMitUhrzeitAL

  
  class _HilfeAL implements ActionListener {
    @Override
    public void actionPerformed (ActionEvent e) {
      callHilfe();

      resetFocus();
    }
  } // _HilfeAL

  
  /**
   * Applies the look and feel named by the menu item's action command to the content pane, then
   * rescales the column counts of the output area and of any extra text areas by the ratio of the
   * two widths read here.
   */
  class _LookAndFeelAL implements ActionListener {
    @Override
    public void actionPerformed (ActionEvent e) {
      _FLookAndFeel.checkAndSetLookAndFeel(e.getActionCommand(), getContentPane());
      int BreiteTextArea_alt=_JTextArea.getWidth();
      int BreiteTextArea_neu=_JTextArea.getWidth();

      // The positive-width check prevents division by zero. The expression is int arithmetic, so
      // columns*alt/neu is truncated before Math.round receives it.
      if (BreiteTextArea_neu>0) {
        _JTextArea.setColumns(Math.round((_JTextArea.getColumns()*BreiteTextArea_alt)/BreiteTextArea_neu));
        if (_JTextArea1 != null) {
          _JTextArea1.setColumns(Math.round((_JTextArea1.getColumns()*BreiteTextArea_alt)/BreiteTextArea_neu));
        }
        if (_JTextArea2 != null) {
          _JTextArea2.setColumns(Math.round((_JTextArea2.getColumns()*BreiteTextArea_alt)/BreiteTextArea_neu));
        }
      }
      
      resetFocus();
    }
  } // _LookAndFeelAL

  
  class _MsgLevelMitAnzeigenAL implements ActionListener {
    @Override
    public void actionPerformed (ActionEvent e) {

      FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
      resetFocus();
    }
  } // _MsgLevelMitAnzeigenAL


  /**
   * Sets FProt's message level to the slider value and shows it in the label; for example, value 5
   * gives " [5]".
   */
  class _MsgLevelSliderCL implements ChangeListener {
    @Override
    public void stateChanged (ChangeEvent e) {
      FProt.instance().setMsgLevel(_MsgLevelSlider.getValue());
      _MsgLevelLabel.setText(" [" + _MsgLevelSlider.getValue()+"]");
      resetFocus();
    }
  } // _MsgLevelSliderCL

  
  /**
   * Turns refocusing on or off; resetFocus reads the flag on every later event.
   */
  class _ResetFocusAL implements ActionListener {
    @Override
    public void actionPerformed (ActionEvent e) {

      set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
      resetFocus();
    }
  } // _ResetFocusAL

  
  /**
   * Keeps the Reset Output toggle in the lower panel and its menu item in step. A Swing
   * component's toString() is its class name followed by "[" and its parameter string, which
   * begins with the component name. The text between the first "[" and the first "," is therefore
   * the name, for example "_ResetOutputCheckBox". This matches only when the component's name
   * equals the text compared below.
   */
  class _ResetOutputAL implements ActionListener {
    @Override
    public void actionPerformed (ActionEvent e) {
      // Komponentenname aus toString() der Quelle ermitteln
      String toString=e.getSource().toString();
      String Name="";
      try {
        Name=toString.substring(toString.indexOf("[")+1, toString.indexOf(","));
      }
      catch (Exception fin) {}
      // If the substring failed, Name is still empty and neither branch runs, so the two controls
      // stay as they are.
      if (Name.compareTo("_ResetOutputCheckBoxMenuItem")==0) {
        _ResetOutputCheckBox.setSelected(_ResetOutputCheckBoxMenuItem.isSelected());
      }
      if (Name.compareTo("_ResetOutputCheckBox")==0) {
        _ResetOutputCheckBoxMenuItem.setSelected(_ResetOutputCheckBox.isSelected());
      }

      resetFocus();
    }
  } // _ResetOutputAL


  /**
   * Starts a run on a worker thread. The lower panel's Run button shares this listener but is not
   * disabled by changeRunButtons. The isEnabled check on the toolbar button therefore stops a
   * second run from starting while one is active. The buttons are switched before the worker
   * starts, so a quick second click is already refused.
   */
  class _RunAL implements ActionListener {
    @Override
    public void actionPerformed (ActionEvent e) {
      if (!_RunButton.isEnabled())
        return;
      changeRunButtons(false);
      execRunMitSwingWorker();
      resetFocus();
    }
  } // _RunAL

  
  /**
   * Sets the output area's column count directly from the slider and shows the value in the label.
   */
  class _SpaltenTextAreaSliderCL implements ChangeListener {
    @Override
    public void stateChanged (ChangeEvent e) {

      _SpaltenTextAreaLabel.setText(" ["+_SpaltenTextAreaSlider.getValue()+"]");
      _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());

      resetFocus();
    }
  } // _SpaltenTextAreaSliderCL

  
  /**
   * Same saving as on exit, but the window stays open.
   */
  class _SpeichernAlleAL implements ActionListener {
    @Override
    public void actionPerformed (ActionEvent e) {
      saveHistorieUndEinstellungen();
      resetFocus();
    }
  } // _SpeichernAlleAL

  
  /**
   * Rebuilds the line-count labels whenever the caret of the output area moves. Counts from the
   * optional extra areas come first, each followed by a comma. With neither extra area present,
   * the text is for example "Zeilen:12".
   */
  class _TextAreaCL implements CaretListener {
    @Override
    public void caretUpdate(CaretEvent arg0) {
      String Text="Zeilen:";
      if (_JTextArea1 != null) Text = Text + _JTextArea1.getLineCountExact() + ",";
      if (_JTextArea2 != null) Text = Text + _JTextArea2.getLineCountExact() + ",";
      // Both labels get the same text. changeButtons shows only one of them at a time: label 1 in
      // the main panel, or label 2 in the lower panel.
      _JTextAreaLabel1.setText(Text + _JTextArea.getLineCountExact());
      _JTextAreaLabel2.setText(Text + _JTextArea.getLineCountExact());

      resetFocus();
    }
  } // _TextAreaCL

  
  /**
   * Stores the wrap flag and applies it at once; the constructor applies the restored flag the
   * same way.
   */
  class _TextareaZeilenUmbrechenAL implements ActionListener {
    @Override
    public void actionPerformed (ActionEvent e) {
      set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
      _JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
      resetFocus();
    }
  } // _TextareaZeilenUmbrechenAL
  

  /**
   * Shows an info dialog with the class names of this window and of backup, a generation stamp and
   * backup.getStand().
   */
  class _UeberAL implements ActionListener {
    @Override
    public void actionPerformed (ActionEvent e) {
      JOptionPane.showMessageDialog(getContentPane(), 
      Futi.getClassName(this) + System.getProperty("line.separator") +
                  "generiert am: " + "28.02.2022,15.52.35" + System.getProperty("line.separator") +
                  "grafische Oberflaeche fuer" + System.getProperty("line.separator") +
                  Futi.getClassName(backup) + System.getProperty("line.separator") +
                  "VersionStand vom: " + backup.getStand()  + System.getProperty("line.separator") +
                  "Entwickler: A.Beispiel" + System.getProperty("line.separator"), "Info",
                  JOptionPane.INFORMATION_MESSAGE, FGUI.makeImageIcon("Logo.jpg"));

      resetFocus();
    }
  } // _UeberAL

  
  /**
   * Passes 2, so the output area gives up two rows when the lower button panel is shown and gets
   * them back when it is hidden.
   */
  class _ZeigeButtonsAL implements ActionListener {
    @Override
    public void actionPerformed (ActionEvent e) {
      changeButtons(2);
      resetFocus();
    }
  } // _ZeigeButtonsAL

  
  /**
   * The flag is read when each run starts to set the "V" plus run-number prefix, and when it ends
   * to clear that prefix again.
   */
  class _ZeigeDurchlaufzaehlerAL implements ActionListener {
    @Override
    public void actionPerformed (ActionEvent e) {
      set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
      resetFocus();
    }
  } // _ZeigeDurchlaufzaehlerAL

  
  /**
   * Mirrors the Zeige Parameter toggle and its menu item in the same name-based way as the Reset
   * Output pair. The toggle's state decides whether backup.zeigenParameter() runs before each run.
   */
  class _ZeigeParameterAL implements ActionListener {
    @Override
    public void actionPerformed (ActionEvent e) {
      // Komponentenname aus toString() der Quelle ermitteln
      String toString=e.getSource().toString();
      String Name="";
      try {
        Name=toString.substring(toString.indexOf("[")+1, toString.indexOf(","));
      }
      catch (Exception fin) {}
      if (Name.compareTo("_ZeigeParameterCheckBoxMenuItem")==0) {
        _ZeigeParameterCheckBox.setSelected(_ZeigeParameterCheckBoxMenuItem.isSelected());
      }
      if (Name.compareTo("_ZeigeParameterCheckBox")==0) {
        _ZeigeParameterCheckBoxMenuItem.setSelected(_ZeigeParameterCheckBox.isSelected());
      }

      resetFocus();
    }
  } // _ZeigeParameterAL


  /**
   * Sets the output area's rows from the slider. changeButtons also moves this slider with
   * setValue, which fires this listener whenever the value changes, so the label stays current
   * there too.
   */
  class _ZeilenTextAreaSliderCL implements ChangeListener {
    @Override
    public void stateChanged (ChangeEvent e) {

      _ZeilenTextAreaLabel.setText(" ["+_ZeilenTextAreaSlider.getValue()+"]");
      _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());

      resetFocus();
    }
  } // _ZeilenTextAreaSliderCL




  /**
   * Writes the selection into backup at once and adds the value read back from backup to the
   * history without the selection flag. setWerte later overwrites it with the box's current item
   * anyway.
   */
  class AuswahlComboBoxAL implements ActionListener {
    @Override
    public void actionPerformed (ActionEvent e) {
      backup.setAuswahl((String)AuswahlComboBox.getSelectedItem());
      AuswahlComboBox.addStringItem(""+backup.getAuswahl(), false);
      resetFocus();
    }
  } // AuswahlComboBoxAL


  /**
   * Clears the stored history of the selection box.
   */
  class AuswahlComboBoxResetHistorieAL implements ActionListener {
    @Override
    public void actionPerformed (ActionEvent e) {
      AuswahlComboBox.resetHistory();
      resetFocus();
    }
  } // AuswahlComboBoxResetHistorieAL


  /**
   * Mirrors the toggle and its menu item, choosing the direction from the source's class name in
   * toString(). The trailing "[" keeps "javax.swing.JCheckBox[" from matching a JCheckBoxMenuItem.
   * backup is not changed here; setWerte later reads the toggle, not the menu item.
   */
  class DateiStattDBAL implements ActionListener {
    @Override
    public void actionPerformed (ActionEvent e) {
      if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
        DateiStattDBCheckBox.setSelected(DateiStattDBCheckBoxMenuItem.isSelected());
      }
      if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") ||
          e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
        DateiStattDBCheckBoxMenuItem.setSelected(DateiStattDBCheckBox.isSelected());
      }

      resetFocus();
    }
  } // DateiStattDBAL


  /**
   * Lets the user pick a database file. The chosen path must pass both the file check and a
   * connection test before it goes into the history. The chooser is created once per listener, so
   * it keeps its state between openings.
   */
  class DBNameAL implements ActionListener {

    JFileChooser Auswahl;

    public DBNameAL() {
      Auswahl=new JFileChooser();
      Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
      Auswahl.setApproveButtonText("Auswahl DBName");
    }

    @Override
    public void actionPerformed (ActionEvent e) {
      if (DBNameComboBox.getSelectedIndex()>=0) {
        // If the selected entry names a file rather than a directory, JFileChooser starts in that
        // file's parent directory.
        Auswahl.setCurrentDirectory(new File((String)DBNameComboBox.getSelectedItem()));
      }
      int returnVal=Auswahl.showOpenDialog(getContentPane());
      if (returnVal == JFileChooser.APPROVE_OPTION) {
        String Ergebnis="";
        // An empty result means the file check rejected the path.
        Ergebnis=FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'R', 'S', "DBName", false, null);
        // A failed connection test also empties the result, so nothing is added.
        if (Ergebnis.length()>0) {Ergebnis=(FDB.checkDBConnection(Ergebnis)) ? Ergebnis : "" ;}
        if (Ergebnis.length()>0) {DBNameComboBox.addStringItem(Ergebnis, true);}
      }
    }
  } // DBNameAL


  /**
   * Validates a DB name entered or picked in the combo box and, when it is accepted, refills both
   * table boxes from that database. Only the first Eintrag that differs from the last handled one
   * is processed, so re-selecting the same entry repeats neither the checks nor the table query.
   */
  class DBNameComboBoxAL implements ActionListener {
    String LetzterEintrag="";
    @Override
    public void actionPerformed (ActionEvent e) {
      resetFocus();
      String Eintrag=null;
      Eintrag=(String)DBNameComboBox.getSelectedItem();
      if (Eintrag != null) {
        // LetzterEintrag is updated below even when validation fails, so re-entering the same
        // rejected name is not checked again.
        if (Eintrag.compareTo(LetzterEintrag) != 0) {
          String Ergebnis="";
          // Names registered with FDB are accepted as they stand; any other entry must pass the
          // file check. Both kinds must still pass the connection test.
          if (FString.findFirstString(FDB.getRegistrierteDBs(), Eintrag)>=0) {
            Ergebnis=Eintrag;
          }
          else {
            Ergebnis=FDatei.checkDatei(Eintrag, 'R', 'S', "DBName");
          }
          if (Ergebnis.length()>0) {Ergebnis=(FDB.checkDBConnection(Ergebnis)) ? Ergebnis : "" ;}
          if (Ergebnis.length()>0) {
            // The name is stored in backup only after both checks pass.
            if (DBNameComboBox.getItemCount()>0 && DBNameComboBox.getSelectedItem()!=null) {
              backup.setDBName((String)DBNameComboBox.getSelectedItem());
              DBNameComboBox.addStringItem(""+backup.getDBName(), false);
            }
            // One list feeds both table combo boxes; the Medien block below clears it first.
            ArrayList<String> Zeilen=new ArrayList<String>();
            String [] Tabellen=null;
            String tabelle,DBName;
            // The list starts with four fixed wildcard entries, followed by the tables of the
            // database. When the DB name is "*", only the four wildcard entries are offered.
            if (DBNameComboBox.getItemCount()>0 && SteuerungTabelleComboBox != null) {
              DBName=(String)DBNameComboBox.getSelectedItem();
              tabelle=(String)SteuerungTabelleComboBox.getSelectedItem();
              Zeilen.add("*");
              Zeilen.add("*,T");
              Zeilen.add("*,TV");
              Zeilen.add("*,V");
              if (DBName.compareTo("*") !=0) {
                Tabellen=FDB.getTables(DBName, "");
                for (int i=0; i<Tabellen.length; i++) {
                  Zeilen.add(Tabellen[i]);
                }
              }
              Tabellen=FString.arrayListToStringArray(Zeilen);
              // The current table is moved to the front because addItem into an emptied box
              // selects the first item. This keeps the previous choice selected after the refill.
              Tabellen=FString.setStringToFirstPosition(Tabellen, tabelle);
              // removeAllItems and addItem can change the selection and so call the table box's
              // listener, which writes the table into backup.
              SteuerungTabelleComboBox.removeAllItems();
              for (int i=0; i<Tabellen.length; i++) {
                SteuerungTabelleComboBox.addItem(Tabellen[i]);
              }
            }
            if (DBNameComboBox.getItemCount()>0 && MedienTabelleComboBox != null) {
              DBName=(String)DBNameComboBox.getSelectedItem();
              tabelle=(String)MedienTabelleComboBox.getSelectedItem();
              Zeilen.clear();
              Zeilen.add("*");
              Zeilen.add("*,T");
              Zeilen.add("*,TV");
              Zeilen.add("*,V");
              if (DBName.compareTo("*") !=0) {
                Tabellen=FDB.getTables(DBName, "");
                for (int i=0; i<Tabellen.length; i++) {
                  Zeilen.add(Tabellen[i]);
                }
              }
              Tabellen=FString.arrayListToStringArray(Zeilen);
              Tabellen=FString.setStringToFirstPosition(Tabellen, tabelle);
              MedienTabelleComboBox.removeAllItems();
              for (int i=0; i<Tabellen.length; i++) {
                MedienTabelleComboBox.addItem(Tabellen[i]);
              }
            }
            resetFocus();
          }
          // Adds the accepted name with the selection flag; a rejected entry leaves the history
          // unchanged.
          if (Ergebnis.length()>0) {DBNameComboBox.addStringItem(Ergebnis, true);}
        }
        LetzterEintrag=Eintrag;
      }
      resetFocus();
    }
  } // DBNameComboBoxAL


  class DBNameComboBoxResetHistorieAL implements ActionListener {
    @Override
    public void actionPerformed (ActionEvent e) {
      DBNameComboBox.resetHistory();

      resetFocus();
    }
  } // DBNameComboBoxResetHistorieAL



  /**
   * Stores the follow-up command in backup at once and records it in the history; the box may hold
   * an empty line.
   */
  class FolgeBefehlComboBoxAL implements ActionListener {
    @Override
    public void actionPerformed (ActionEvent e) {
      backup.setFolgeBefehl((String)FolgeBefehlComboBox.getSelectedItem());
      FolgeBefehlComboBox.addStringItem(""+backup.getFolgeBefehl(), false);
      resetFocus();
    }
  } // FolgeBefehlComboBoxAL


  class FolgeBefehlComboBoxResetHistorieAL implements ActionListener {
    @Override
    public void actionPerformed (ActionEvent e) {
      FolgeBefehlComboBox.resetHistory();
      resetFocus();
    }
  } // FolgeBefehlComboBoxResetHistorieAL


  /**
   * Same pattern as the follow-up command, for its parameters.
   */
  class FolgeParameterComboBoxAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent e) {
      backup.setFolgeParameter((String)FolgeParameterComboBox.getSelectedItem());
      FolgeParameterComboBox.addStringItem(""+backup.getFolgeParameter(), false);
      resetFocus();
    }
  } // FolgeParameterComboBoxAL

  
  class FolgeParameterComboBoxResetHistorieAL implements ActionListener {
    @Override
    public void actionPerformed (ActionEvent e) {
      FolgeParameterComboBox.resetHistory();
      resetFocus();
    }
  } // FolgeParameterComboBoxResetHistorieAL


  /**
   * Shows a fixed dialog explaining each code in the function box; nothing is changed.
   */
  class FunktionButtonAL implements ActionListener {
    @Override
    public void actionPerformed (ActionEvent e) {
      JOptionPane.showMessageDialog(getContentPane(), 
          "S=Standard -> Backup entsprechend Vorgabe" + System.getProperty("line.separator") +
          "zu beachten: bei den folgenden Funktionen sind die Stufen in der Steuerdatei die Obergrenzen:"  + System.getProperty("line.separator") +
          "1=Stufe 1, normaler Backup -> Originalverzeichnis mit Zielverzeichnis synchronisieren" + System.getProperty("line.separator") +
          "2=Stufe 2, wie 1 und zusaetzlich Zielverzeichnis_alles, in dem nichts geloescht wird" + System.getProperty("line.separator") +
          "3=Stufe 3, wie 2 und zusaetzlich Full- oder Incremental-Backup mit Tagesdatum" + System.getProperty("line.separator") +
          "           ob Full- oder Incremental-Backup haengt von letzten Full-Backup und" + System.getProperty("line.separator") +
          "           der Zeitdifferenz in Tagen zwischen zwei Full-Backups, siehe /I" + System.getProperty("line.separator") +
          "I=wie 2 und zusaetzlich Incremental-Backup mit Tagesdatum fuer Verzeichnisse mit Stufe 3" + System.getProperty("line.separator") +
          "F=wie 2 und zusaetzlich Full-Backup mit Tagesdatum fuer Verzeichnisse mit Stufe 3" + System.getProperty("line.separator") +
          "Q=(nur) Incremental-Backup mit Tagesdatum fuer Verzeichnisse mit Stufe 3" + System.getProperty("line.separator") +
          "Z=nur die zu sichernden Verzeichnisse und die Sicherungsziele zeigen" + System.getProperty("line.separator") +
          "R=Verzeichnisbaum wiederherstellen (restore)" + System.getProperty("line.separator") +
          "Y=nur die zur Wiederherzustellung ben\u00f6tigten Verzeichnisse zeigen",
          "Info zu: Funktion", JOptionPane.INFORMATION_MESSAGE);

      resetFocus();
    }
  } // FunktionButtonAL


  /**
   * The function box is not editable, so only the fixed codes and history entries can reach backup
   * here.
   */
  class FunktionComboBoxAL implements ActionListener {
    @Override
    public void actionPerformed (ActionEvent e) {
      backup.setFunktion((String)FunktionComboBox.getSelectedItem());
      FunktionComboBox.addStringItem(""+backup.getFunktion(), false);
 
      resetFocus();
    }
  } // FunktionComboBoxAL


  /**
   * Same class-name mirroring as DateiStattDBAL, for the option that clears status records.
   */
  class LeerenStatussaetzeAL implements ActionListener {
    @Override
    public void actionPerformed (ActionEvent e) {
      if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
        LeerenStatussaetzeCheckBox.setSelected(LeerenStatussaetzeCheckBoxMenuItem.isSelected());
      }
      if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || 
          e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
        LeerenStatussaetzeCheckBoxMenuItem.setSelected(LeerenStatussaetzeCheckBox.isSelected());
      }

      resetFocus();
    }
  } // LeerenStatussaetzeAL


  /**
   * Writes the media table into backup at once; the DB listener's refill can call this as well.
   */
  class MedienTabelleComboBoxAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent e) {
      backup.setMedienTabelle((String)MedienTabelleComboBox.getSelectedItem());
      MedienTabelleComboBox.addStringItem(""+backup.getMedienTabelle(), false);
      resetFocus();
    }
  } // MedienTabelleComboBoxAL

  
  /**
   * Same class-name mirroring as DateiStattDBAL, for the move-instead-of-copy option.
   */
  class MoveDateienAL implements ActionListener {
    @Override
    public void actionPerformed (ActionEvent e) {
      if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
        MoveDateienCheckBox.setSelected(MoveDateienCheckBoxMenuItem.isSelected());
      }
      if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") ||
          e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
        MoveDateienCheckBoxMenuItem.setSelected(MoveDateienCheckBox.isSelected());
      }

      resetFocus();
    }
  } // MoveDateienAL


  /**
   * Same class-name mirroring as DateiStattDBAL, for the check-only option.
   */
  class NurCheckAL implements ActionListener {
    @Override
    public void actionPerformed (ActionEvent e) {
      if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
        NurCheckCheckBox.setSelected(NurCheckCheckBoxMenuItem.isSelected());
      }
      if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") ||
          e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
        NurCheckCheckBoxMenuItem.setSelected(NurCheckCheckBox.isSelected());
      }

      resetFocus();
    }
  } // NurCheckAL


  /**
   * Directory chooser for the tree that holds the backups; it starts at the selected entry when
   * there is one.
   */
  class RestoreOrgAL implements ActionListener {

    JFileChooser Auswahl;

    public RestoreOrgAL() {
      Auswahl=new JFileChooser();
      Auswahl.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
      Auswahl.setApproveButtonText("Auswahl RestoreOrg");
    }

    @Override
    public void actionPerformed (ActionEvent e) {
      if (RestoreOrgComboBox.getSelectedIndex()>=0) {
        Auswahl.setCurrentDirectory(new File((String)RestoreOrgComboBox.getSelectedItem()));
      }
      int returnVal=Auswahl.showOpenDialog(getContentPane());
      if (returnVal == JFileChooser.APPROVE_OPTION) {
        // The result of checkDatei goes into the history with the selection flag without a length
        // test, unlike the DB name chooser.
        RestoreOrgComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'V', 'R', "RestoreOrg", false, null), true);
      }
    }
  } // RestoreOrgAL


  /**
   * Checks an entered or selected directory only when it differs from the last one handled, and
   * adds it with the selection flag only when the check returns a non-empty path.
   */
  class RestoreOrgComboBoxAL implements ActionListener {
    String LetzterEintrag="";
    @Override
    public void actionPerformed (ActionEvent e) {
      resetFocus();
      String Eintrag=null;
      Eintrag=(String)RestoreOrgComboBox.getSelectedItem();
      if (Eintrag != null) {
        if (Eintrag.compareTo(LetzterEintrag) != 0) {
          String Ergebnis="";
          Ergebnis=FDatei.checkDatei(Eintrag, 'V', 'R', "RestoreOrg");
          if (Ergebnis.length()>0) {
            RestoreOrgComboBox.addStringItem(Ergebnis, true);
          }
        }
        LetzterEintrag=Eintrag;
      }
      resetFocus();
    }
  } // RestoreOrgComboBoxAL


  class RestoreOrgComboBoxResetHistorieAL implements ActionListener {
    @Override
    public void actionPerformed (ActionEvent e) {
      RestoreOrgComboBox.resetHistory();

      resetFocus();
    }
  } // RestoreOrgComboBoxResetHistorieAL



  /**
   * Directory chooser for the tree to be restored; it passes different check codes than the
   * RestoreOrg chooser.
   */
  class RestoreTreeAL implements ActionListener {

    JFileChooser Auswahl;

    public RestoreTreeAL() {
      Auswahl=new JFileChooser();
      Auswahl.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
      Auswahl.setApproveButtonText("Auswahl RestoreTree");
    }

    @Override
    public void actionPerformed(ActionEvent e) {

      if (RestoreTreeComboBox.getSelectedIndex()>=0) {
        Auswahl.setCurrentDirectory(new File((String)RestoreTreeComboBox.getSelectedItem()));
      }
      int returnVal=Auswahl.showOpenDialog(getContentPane());
      if (returnVal == JFileChooser.APPROVE_OPTION) {
        RestoreTreeComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'V', 'W', "RestoreTree", false, null), true);
      }
    }
  } // RestoreTreeAL

  
  /**
   * Same change-only check as RestoreOrgComboBoxAL, using the RestoreTree check codes.
   */
  class RestoreTreeComboBoxAL implements ActionListener {
    String LetzterEintrag="";
    @Override
    public void actionPerformed (ActionEvent e) {
      resetFocus();
      String Eintrag=null;
      Eintrag=(String)RestoreTreeComboBox.getSelectedItem();
      if (Eintrag != null) {
        if (Eintrag.compareTo(LetzterEintrag) != 0) {
          String Ergebnis="";
          Ergebnis=FDatei.checkDatei(Eintrag, 'V', 'W', "RestoreTree");
          if (Ergebnis.length()>0) {
            RestoreTreeComboBox.addStringItem(Ergebnis, true);
          }
        }
        LetzterEintrag=Eintrag;
      }
      resetFocus();
    }
  } // RestoreTreeComboBoxAL


  class RestoreTreeComboBoxResetHistorieAL implements ActionListener {
    @Override
    public void actionPerformed (ActionEvent e) {
      RestoreTreeComboBox.resetHistory();
      resetFocus();
    }
  } // RestoreTreeComboBoxResetHistorieAL


  /**
   * Stores the date text in backup and records the value read back; setWerte later passes the
   * box's item with an extra true flag.
   */
  class RestoreZuDatumComboBoxAL implements ActionListener {
    @Override
    public void actionPerformed (ActionEvent e) {
      backup.setRestoreZuDatum((String)RestoreZuDatumComboBox.getSelectedItem());
      RestoreZuDatumComboBox.addStringItem(""+backup.getRestoreZuDatum(), false);
      
      resetFocus();
    }
  } // RestoreZuDatumComboBoxAL

  
  class RestoreZuDatumComboBoxResetHistorieAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent e) {
      RestoreZuDatumComboBox.resetHistory();

      resetFocus();
    }
  } // RestoreZuDatumComboBoxResetHistorieAL

  
  /**
   * Same as the date box, for the time of day.
   */
  class RestoreZuUhrzeitComboBoxAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent e) {
      backup.setRestoreZuUhrzeit((String)RestoreZuUhrzeitComboBox.getSelectedItem());
      RestoreZuUhrzeitComboBox.addStringItem(""+backup.getRestoreZuUhrzeit(), false);

      resetFocus();
    }
  } // RestoreZuUhrzeitComboBoxAL

  
  class RestoreZuUhrzeitComboBoxResetHistorieAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent e) {
      RestoreZuUhrzeitComboBox.resetHistory();

      resetFocus();
    }
  } // RestoreZuUhrzeitComboBoxResetHistorieAL
  
  
  /**
   * Same class-name mirroring as DateiStattDBAL, for shutting down after the backup.
   */
  class ShutdownAfterBackupAL implements ActionListener {
    @Override
    public void actionPerformed (ActionEvent e) {
      if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
        ShutdownAfterBackupCheckBox.setSelected(ShutdownAfterBackupCheckBoxMenuItem.isSelected());
      }
      if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") ||
          e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
        ShutdownAfterBackupCheckBoxMenuItem.setSelected(ShutdownAfterBackupCheckBox.isSelected());
      }

      resetFocus();
    }
  } // ShutdownAfterBackupAL
  
  
  /**
   * Same class-name mirroring as DateiStattDBAL, for sleep after the backup.
   */
  class SleepAfterBackupAL implements ActionListener {
    @Override
    public void actionPerformed (ActionEvent e) {
      if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
        SleepAfterBackupCheckBox.setSelected(SleepAfterBackupCheckBoxMenuItem.isSelected());
      }
      if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") ||
          e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
        SleepAfterBackupCheckBoxMenuItem.setSelected(SleepAfterBackupCheckBox.isSelected());
      }

      resetFocus();
    }
  } // SleepAfterBackupAL


  /**
   * Chooser for the control file; it allows files and directories and checks the result with the
   * SteuerungDatei codes.
   */
  class SteuerungDateiAL implements ActionListener {

    JFileChooser Auswahl;

    public SteuerungDateiAL() {
      Auswahl=new JFileChooser();
      Auswahl.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
      Auswahl.setApproveButtonText("Auswahl SteuerungDatei");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
      if (SteuerungDateiComboBox.getSelectedIndex()>=0) {
        Auswahl.setCurrentDirectory(new File((String)SteuerungDateiComboBox.getSelectedItem()));
      }
      int returnVal=Auswahl.showOpenDialog(getContentPane());
      if (returnVal == JFileChooser.APPROVE_OPTION) {
        SteuerungDateiComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'F', 'R', "SteuerungDatei", false, null), true);
      }

    }
  } // SteuerungDateiAL


  /**
   * Same change-only check as the other path boxes. resetFocus is called before and after the
   * check, so focus returns to the root pane even if the check opens a dialog.
   */
  class SteuerungDateiComboBoxAL implements ActionListener {
    String LetzterEintrag="";

    @Override
    public void actionPerformed (ActionEvent e) {
      resetFocus();
      String Eintrag=null;
      Eintrag=(String)SteuerungDateiComboBox.getSelectedItem();
      if (Eintrag != null) {
        if (Eintrag.compareTo(LetzterEintrag) != 0) {
          String Ergebnis="";
          Ergebnis=FDatei.checkDatei(Eintrag, 'F', 'R', "SteuerungDatei");
          if (Ergebnis.length()>0) {
            SteuerungDateiComboBox.addStringItem(Ergebnis, true);
          }
        }
        LetzterEintrag=Eintrag;
      }
      resetFocus();
    }
  } // SteuerungDateiComboBoxAL


  class SteuerungDateiComboBoxResetHistorieAL implements ActionListener {
    @Override
    public void actionPerformed (ActionEvent e) {
      SteuerungDateiComboBox.resetHistory();
      resetFocus();
    }
  } // SteuerungDateiComboBoxResetHistorieAL


  /**
   * Writes the table into backup at once; this also runs when the DB listener refills the box.
   */
  class SteuerungTabelleComboBoxAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent e) {
      backup.setSteuerungTabelle((String)SteuerungTabelleComboBox.getSelectedItem());
      SteuerungTabelleComboBox.addStringItem(""+backup.getSteuerungTabelle(), false);

      resetFocus();
    }
  } // SteuerungTabelleComboBoxAL

  
  /**
   * Starts the window on its own. On Mac OS X the dock icon is set through the Apple extension; on
   * every other system the window icon is set. DISPOSE_ON_CLOSE closes only this window instead of
   * exiting the JVM.
   */
  public static void main(String[] args) {
    JFrame application;
    application = new BackupG();
    application.setTitle("Backup");
    if (FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X")==0) {
      try {
        // Throws where the Apple extension class is missing; the empty catch then skips the dock
        // icon and the window still opens.
        Class.forName("com.apple.eawt.Application").newInstance();
        Application.getApplication().setDockIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
        } catch (Exception _e) {
        }
    }
    else
    {
      application.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
    }
    application.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    // Applies the saved position and size for this class name, as written by
    // saveHistorieUndEinstellungen.
    FGUI.setOrtGroesse(application, Futi.getClassName(application));
    application.setVisible(true);
  } // main


  /**
   * Switches the look and feel from the view menu and supplies the name that is saved and
   * restored.
   */
  final FLookAndFeel _FLookAndFeel = new FLookAndFeel();

  JCheckBoxMenuItem _ZeigeParameterCheckBoxMenuItem = null;

  JCheckBoxMenuItem _ResetOutputCheckBoxMenuItem = null;

  JToggleButton _ZeigeParameterCheckBox = null;

  /**
   * Start of the current run in epoch milliseconds, set by the worker and read by
   * prot_SwingWorker_Ende to compute the elapsed seconds.
   */
  long _SwingWorker_Start;

  /**
   * Cancel marker. The worker clears it at the start of each run, the cancel listener sets it
   * after a successful stop, and done() reads it to skip the normal end line.
   */
  boolean _SwingWorker_Abbruch;
  /**
   * Thread of the active run. The worker writes it and the cancel listener reads it on the event
   * thread; volatile makes the write visible there. It is null before the first run and after each
   * run's finally block.
   */
  volatile Thread _SwingWorker_Thread;

  JToggleButton _ResetOutputCheckBox = null;

  JSlider _MsgLevelSlider = null;

  JLabel _MsgLevelLabel = null;
  JLabel _JTextAreaLabel1 = null;
  JLabel _JTextAreaLabel2 = null;
  /**
   * Lower panel with duplicate buttons and toggles, added to or removed from the SOUTH area by
   * changeButtons.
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
   * The 25 controls whose states are saved and restored under this class name. The same array is
   * passed to both calls, so a control added here is persisted in both directions.
   */
  JComponent[] _CheckBoxenUndSlider;

  private boolean _ResetFocus;
  private boolean _TextareaZeilenUmbrechen;
  private boolean _ZeigeDurchlaufzaehler;

  /**
   * Used only by closeCaller: when the flag is set, frames titled with the caller name are
   * disposed.
   */
  private boolean _CloseCaller;
  private String _CallerName;

  /**
   * Number of runs started in this window; the first run is 1. It appears in the start and end
   * lines and in the "V" prefix.
   */
  private int _Anzahl_Runs = 0; 

  JCheckBoxMenuItem DateiStattDBCheckBoxMenuItem = null;
  JToggleButton DateiStattDBCheckBox = null;

  FJComboBox SteuerungDateiComboBox = null;
  FJComboBox DBNameComboBox = null;
  FJComboBox SteuerungTabelleComboBox = null;
  FJComboBox MedienTabelleComboBox = null;
  FJComboBoxStoreBlankLine AuswahlComboBox = null;
  FJComboBox FunktionComboBox = null;

  JCheckBoxMenuItem NurCheckCheckBoxMenuItem = null;
  JToggleButton NurCheckCheckBox = null;

  JCheckBoxMenuItem LeerenStatussaetzeCheckBoxMenuItem = null;
  JToggleButton LeerenStatussaetzeCheckBox = null;

  JCheckBoxMenuItem MoveDateienCheckBoxMenuItem = null;
  JToggleButton MoveDateienCheckBox = null;

  FJComboBox RestoreTreeComboBox = null;
  FJComboBox RestoreOrgComboBox = null;
  FJComboBoxStoreBlankLine RestoreZuDatumComboBox = null;
  FJComboBoxStoreBlankLine RestoreZuUhrzeitComboBox = null;

  JCheckBoxMenuItem ShutdownAfterBackupCheckBoxMenuItem = null;
  JToggleButton ShutdownAfterBackupCheckBox = null;

  JCheckBoxMenuItem SleepAfterBackupCheckBoxMenuItem = null;
  JToggleButton SleepAfterBackupCheckBox = null;

  FJComboBoxStoreBlankLine FolgeBefehlComboBox = null;
  FJComboBoxStoreBlankLine FolgeParameterComboBox = null;

  /**
   * Holds the settings and performs the backup. The event thread uses it through setWerte,
   * getWerte and the listeners; the worker calls zeigenParameter and run on it.
   */
  Backup backup = new Backup();



  /**
   * Konstruktor
   */
  public BackupG() {
    // Order matters in this constructor: look and feel before any component, history path before
    // the history boxes, the controls before their states are restored, and the restored values
    // before rows, columns and flags are applied.
    super();

    FGUI fGUI = FGUI.instance();
    fGUI.hashCode();

    try {
      // Set before any component is created, so all of them use it; a failure keeps the current
      // look and feel.
      UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
    } catch (Exception ex) {
    }
    // Runs before any of the history-backed combo boxes below are created.
    FGUI.instance().checkHistoriePfad();

    loadParameterOhneGUI();

    JMenuBar menueLeiste;
    JMenu menueDatei;
    JMenu menueBearbeiten;
    JMenu menueAnsicht;
    JMenu menueOptionen;
    JMenu menueExtras;
    JMenu menueHilfe;

    menueLeiste = new JMenuBar();
    menueDatei = new JMenu("Datei");
    menueDatei.setMnemonic('D');
    menueLeiste.add(menueDatei);
    menueBearbeiten = new JMenu("Bearbeiten");
    menueBearbeiten.setMnemonic('B');
    menueLeiste.add(menueBearbeiten);
    menueAnsicht = new JMenu("Ansicht");
    menueAnsicht.setMnemonic('A');
    menueLeiste.add(menueAnsicht);
    menueOptionen = new JMenu("Optionen");
    menueOptionen.setMnemonic('O');
    menueLeiste.add(menueOptionen);
    menueExtras = new JMenu("Extras");
    menueExtras.setMnemonic('E');
    menueLeiste.add(menueExtras);
    menueHilfe = new JMenu("Hilfe");
    menueHilfe.setMnemonic('H');
    menueLeiste.add(menueHilfe);

    // Icons
    ImageIcon ClearIcon = FGUI.makeImageIcon("Clear.gif");
    ImageIcon CheckIcon = FGUI.makeImageIcon("Check.gif");
    ImageIcon RunIcon = FGUI.makeImageIcon("Run.gif");
    ImageIcon CancelIcon = FGUI.makeImageIcon("Stop2.gif");
    ImageIcon CommandLineIcon = FGUI.makeImageIcon("CommandLine.gif");
    ImageIcon EndeIcon = FGUI.makeImageIcon("Ende.gif");
    ImageIcon EndeAllIcon = FGUI.makeImageIcon("EndeAll.gif");
    ImageIcon CopyIcon = FGUI.makeImageIcon("Copy.gif");
    ImageIcon HilfeIcon = FGUI.makeImageIcon("Hilfe.gif");
    ImageIcon SpeichernAlleIcon = FGUI.makeImageIcon("SaveAll.gif");

    // ActionListener
    ActionListener _endeAL = new _EndeAL();
    ActionListener _endeAllAL = new _EndeAllAL();
    ActionListener _checkAL = new _CheckAL();
    ActionListener _runAL = new _RunAL();
    ActionListener _cancelAL = new _CancelAL();
    ActionListener _commandLineAL = new _CommandLineAL();
    ActionListener _copyAL = new _CopyAL();
    ActionListener _clearOutputAL = new _ClearOutputAL();
    ActionListener _resetOutputAL = new _ResetOutputAL();
    ActionListener _lookAndFeelAL = new _LookAndFeelAL();
    ActionListener _zeigeParameterAL = new _ZeigeParameterAL();
    ActionListener _zeigeButtonsAL = new _ZeigeButtonsAL();
    ActionListener _msgLevelMitAnzeigenAL = new _MsgLevelMitAnzeigenAL();
    ActionListener _zeigeDurchlaufzaehlerAL = new _ZeigeDurchlaufzaehlerAL();
    ActionListener _resetFocusAL = new _ResetFocusAL();
    ActionListener _textareaZeilenUmbrechenAL = new _TextareaZeilenUmbrechenAL();
    ActionListener _fProtMitUhrzeitAL = new _FProtMitUhrzeitAL();
    ActionListener _speichernAlleAL = new _SpeichernAlleAL();
    ActionListener _hilfeAL = new _HilfeAL();
    ActionListener _ueberAL = new _UeberAL();

    // ChangeListener
    ChangeListener _msgLevelSliderCL = new _MsgLevelSliderCL();
    ChangeListener _zeilenTextAreaSliderCL = new _ZeilenTextAreaSliderCL();
    ChangeListener _spaltenTextAreaSliderCL = new _SpaltenTextAreaSliderCL();

    // CaretListener
    CaretListener _textAreaCL = new _TextAreaCL();

    // ActionListener
    ActionListener dateiStattDBAL = new DateiStattDBAL();
    ActionListener steuerungDateiAL = new SteuerungDateiAL();
    ActionListener steuerungDateiComboBoxAL = new SteuerungDateiComboBoxAL();
    ActionListener steuerungDateiComboBoxResetHistorieAL = new SteuerungDateiComboBoxResetHistorieAL();
    ActionListener dBNameAL = new DBNameAL();
    ActionListener dBNameComboBoxAL = new DBNameComboBoxAL();
    ActionListener dBNameComboBoxResetHistorieAL = new DBNameComboBoxResetHistorieAL();
    ActionListener steuerungTabelleComboBoxAL = new SteuerungTabelleComboBoxAL();
    ActionListener medienTabelleComboBoxAL = new MedienTabelleComboBoxAL();
    ActionListener auswahlComboBoxAL = new AuswahlComboBoxAL();
    ActionListener auswahlComboBoxResetHistorieAL = new AuswahlComboBoxResetHistorieAL();
    ActionListener funktionComboBoxAL = new FunktionComboBoxAL();
    ActionListener funktionButtonAL = new FunktionButtonAL();
    ActionListener nurCheckAL = new NurCheckAL();
    ActionListener leerenStatussaetzeAL = new LeerenStatussaetzeAL();
    ActionListener moveDateienAL = new MoveDateienAL();
    ActionListener restoreTreeAL = new RestoreTreeAL();
    ActionListener restoreTreeComboBoxAL = new RestoreTreeComboBoxAL();
    ActionListener restoreTreeComboBoxResetHistorieAL = new RestoreTreeComboBoxResetHistorieAL();
    ActionListener restoreOrgAL = new RestoreOrgAL();
    ActionListener restoreOrgComboBoxAL = new RestoreOrgComboBoxAL();
    ActionListener restoreOrgComboBoxResetHistorieAL = new RestoreOrgComboBoxResetHistorieAL();
    ActionListener restoreZuDatumComboBoxAL = new RestoreZuDatumComboBoxAL();
    ActionListener restoreZuDatumComboBoxResetHistorieAL = new RestoreZuDatumComboBoxResetHistorieAL();
    ActionListener restoreZuUhrzeitComboBoxAL = new RestoreZuUhrzeitComboBoxAL();
    ActionListener restoreZuUhrzeitComboBoxResetHistorieAL = new RestoreZuUhrzeitComboBoxResetHistorieAL();
    ActionListener shutdownAfterBackupAL = new ShutdownAfterBackupAL();
    ActionListener sleepAfterBackupAL = new SleepAfterBackupAL();
    ActionListener folgeBefehlComboBoxAL = new FolgeBefehlComboBoxAL();
    ActionListener folgeBefehlComboBoxResetHistorieAL = new FolgeBefehlComboBoxResetHistorieAL();
    ActionListener folgeParameterComboBoxAL = new FolgeParameterComboBoxAL();
    ActionListener folgeParameterComboBoxResetHistorieAL = new FolgeParameterComboBoxResetHistorieAL();

    menueDatei.add(FGUI.makeJMenuItem("SteuerungDatei", steuerungDateiAL));
    menueDatei.add(FGUI.makeJMenuItem("RestoreTree", restoreTreeAL));
    menueDatei.add(FGUI.makeJMenuItem("RestoreOrg", restoreOrgAL));

    menueDatei.addSeparator();
    menueDatei.add(FGUI.makeJMenuItem("Ende", "Beenden", EndeIcon, 'B', _endeAL));
    menueDatei.add(FGUI.makeJMenuItem("Beenden alle Java-Applikationen von A.Beispiel", EndeAllIcon, 'A', _endeAllAL));

    menueBearbeiten.add(FGUI.makeJMenuItem("Check", "Check Parameter", CheckIcon, 'C', _checkAL));
    // Kept in a field, like the Cancel item, so changeRunButtons can switch it together with the
    // toolbar buttons.
    _RunMenuItem = FGUI.makeJMenuItem("_Run", "Ausfuehren", RunIcon, 'A', _runAL);
    menueBearbeiten.add(_RunMenuItem);
    _CancelMenuItem = FGUI.makeJMenuItem("_Cancel", "Abbrechen", CancelIcon, 'X', _cancelAL);
    menueBearbeiten.add(_CancelMenuItem);
    menueBearbeiten.add(FGUI.makeJMenuItem("CommandlineAufruf", "Commandline Aufruf in Zwischenablage kopieren",
        CommandLineIcon, 'L', _commandLineAL));
    menueBearbeiten.add(FGUI.makeJMenuItem("Copy", "Kopieren in Zwischenablage", CopyIcon, 'K', _copyAL));
    menueBearbeiten.add(FGUI.makeJMenuItem("ClearOutput", "Clear Output", ClearIcon, 'R', _clearOutputAL));

    // Fills the view menu with look-and-feel entries whose action command is passed to
    // _LookAndFeelAL.
    _FLookAndFeel.setMenue(menueAnsicht, _lookAndFeelAL);
    _TextareaZeilenUmbrechenCheckBoxMenuItem =
        FGUI.makeJCheckBoxMenuItem("_TextareaZeilenUmbrechenCheckBoxMenuItem", "Zeilen Umbrechen in Textarea", _textareaZeilenUmbrechenAL);
    _TextareaZeilenUmbrechenCheckBoxMenuItem.setSelected(false);
    menueAnsicht.add(_TextareaZeilenUmbrechenCheckBoxMenuItem);
    _MsgLevelMitAnzeigenCheckBoxMenuItem =
        FGUI.makeJCheckBoxMenuItem("_MsgLevelMitAnzeigen", "MsgLevel bei Meldungen mit anzeigen", _msgLevelMitAnzeigenAL);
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
    _ZeigeParameterCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeParameterCheckBoxMenuItem",
        "Zeige Parameter", _zeigeParameterAL);
    _ZeigeParameterCheckBoxMenuItem.setSelected(false);
    menueAnsicht.add(_ZeigeParameterCheckBoxMenuItem);

    DateiStattDBCheckBoxMenuItem
        = FGUI.makeJCheckBoxMenuItem("DateiStattDB", "Steuerungsdatei statt DB-Tabellen verwenden", dateiStattDBAL);
    // Starts from backup's current value; a saved state restored later in the constructor
    // overrides it.
    DateiStattDBCheckBoxMenuItem.setSelected(backup.isDateiStattDB());
    menueOptionen.add(DateiStattDBCheckBoxMenuItem);

    NurCheckCheckBoxMenuItem
        = FGUI.makeJCheckBoxMenuItem("NurCheck", "nur Check, keine Dateioperationen", nurCheckAL);
    NurCheckCheckBoxMenuItem.setSelected(backup.isNurCheck());
    menueOptionen.add(NurCheckCheckBoxMenuItem);

    LeerenStatussaetzeCheckBoxMenuItem
        = FGUI.makeJCheckBoxMenuItem("LeerenStatussaetze", "Statussaetze leeren (nur bei DB)", leerenStatussaetzeAL);
    LeerenStatussaetzeCheckBoxMenuItem.setSelected(backup.isLeerenStatussaetze());
    menueOptionen.add(LeerenStatussaetzeCheckBoxMenuItem);

    MoveDateienCheckBoxMenuItem
        = FGUI.makeJCheckBoxMenuItem("MoveDateien", "Dateien bei Verschieben oder Umbenennen im Zielverzeichnis bewegen statt kopieren (nur bei DB) ", moveDateienAL);
    MoveDateienCheckBoxMenuItem.setSelected(backup.isMoveDateien());
    menueOptionen.add(MoveDateienCheckBoxMenuItem);

    ShutdownAfterBackupCheckBoxMenuItem
        = FGUI.makeJCheckBoxMenuItem("ShutdownAfterBackup", "nach dem Backup Shutdown durchfuehren (nur Windows)", shutdownAfterBackupAL);
    ShutdownAfterBackupCheckBoxMenuItem.setSelected(backup.isShutdownAfterBackup());
    menueOptionen.add(ShutdownAfterBackupCheckBoxMenuItem);

    SleepAfterBackupCheckBoxMenuItem
        = FGUI.makeJCheckBoxMenuItem("SleepAfterBackup", "nach dem Backup in Ruhezustand (nur Windows)", sleepAfterBackupAL);
    SleepAfterBackupCheckBoxMenuItem.setSelected(backup.isSleepAfterBackup());
    menueOptionen.add(SleepAfterBackupCheckBoxMenuItem);

    _ZeigeDurchlaufzaehlerCheckBoxMenuItem =
        FGUI.makeJCheckBoxMenuItem("_ZeigeDurchlaufzaehler", "Nummer der Verarbeitung bei jeder Meldung anzeigen", _zeigeDurchlaufzaehlerAL);
    _ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected(false);
    menueOptionen.add(_ZeigeDurchlaufzaehlerCheckBoxMenuItem);

    _ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetFocus", "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden", _resetFocusAL);
    _ResetFocusCheckBoxMenuItem.setSelected(false);
    menueOptionen.add(_ResetFocusCheckBoxMenuItem);

    menueExtras.add(FGUI.makeJMenuItem("SpeichernEinstellungen", "Einstellungen und Historien speichern", SpeichernAlleIcon, 'S',
        _speichernAlleAL));

    menueHilfe.add(FGUI.makeJMenuItem("Help", "Hilfe", HilfeIcon, 'H', _hilfeAL));
    menueHilfe.add(FGUI.makeJMenuItem("About", "Ueber Backup", null, 'U', _ueberAL));

    JToolBar toolBar;
    toolBar = new JToolBar();
    toolBar.setFloatable(false);

    toolBar.add(FGUI.makeToolBarJButton("Check", CheckIcon, "Check Parameter", _checkAL));
    _RunButton = FGUI.makeToolBarJButton("Run", RunIcon, "Ausfuehren", _runAL);
    toolBar.add(_RunButton);
    _CancelButton = FGUI.makeToolBarJButton("Cancel", CancelIcon, "Abbrechen", _cancelAL);
    // All four controls changeRunButtons touches exist by now, so Run starts enabled and Cancel
    // disabled.
    changeRunButtons(true);
    toolBar.add(_CancelButton);
    toolBar.add(FGUI.makeToolBarJButton("CommandlineAufruf", CommandLineIcon, "Commandline Aufruf in Zwischenablage kopieren", _commandLineAL));
    toolBar.addSeparator();
    toolBar.add(FGUI.makeToolBarJButton("Copy", CopyIcon, "Kopieren in Zwischenablage", _copyAL));
    toolBar.add(FGUI.makeToolBarJButton("ClearOutput", ClearIcon, "Output zuruecksetzen", _clearOutputAL));
    toolBar.addSeparator();
    toolBar.add(FGUI.makeToolBarJButton("SpeichernEinstellungen", SpeichernAlleIcon, "Einstellungen und Historien speichern", _speichernAlleAL));
    toolBar.addSeparator();
    toolBar.add(FGUI.makeToolBarJButton("Ende", EndeIcon, "Beenden", _endeAL));
    toolBar.add(FGUI.makeToolBarJButton(EndeAllIcon, "Beenden alle Java-Applikationen von A.Beispiel", _endeAllAL));
    toolBar.addSeparator();
    toolBar.add(FGUI.makeToolBarJButton("Help", HilfeIcon, "Hilfe anzeigen", _hilfeAL));

    // The toolbar sits in the menu bar, to the right of the menus.
    menueLeiste.add(toolBar);

    setJMenuBar(menueLeiste);

    _ContentPane = getContentPane();
    _ContentPane.setLayout(new BorderLayout());

    FlowLayout FCLayoutManager;
    JPanel allJPanel = new JPanel();
    FCLayoutManager = (FlowLayout)allJPanel.getLayout();
    // Halves the gap between panels with int division; FlowLayout's default vertical gap of 5
    // becomes 2.
    FCLayoutManager.setVgap(FCLayoutManager.getVgap()/2);

    boolean CheckBoxAlsToggleButton = true;
    boolean PanelsMitBorder = true;
    JPanel n1JPanel = FGUI.makeJPanel(PanelsMitBorder);

    DateiStattDBCheckBox = FGUI.makeJCheckBox("DateiStattDB", "Steuerungsdatei statt DB-Tabellen verwenden",
        CheckBoxAlsToggleButton, dateiStattDBAL);
    DateiStattDBCheckBox.setSelected(backup.isDateiStattDB());
    n1JPanel.add(DateiStattDBCheckBox);
    allJPanel.add(n1JPanel);

    JPanel n2JPanel = FGUI.makeJPanel(PanelsMitBorder);
    n2JPanel.add(FGUI.makeJButton("SteuerungDatei", "Steuerungsdatei", steuerungDateiAL));
    SteuerungDateiComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".SteuerungDatei", "", steuerungDateiComboBoxAL);
    // A box with no stored history gets Backup's default as its only entry, and only if that
    // default is not empty.
    if (SteuerungDateiComboBox.getItemCount() == 0) if (backup.getDefault("SteuerungDatei", "String").length() > 0)
    SteuerungDateiComboBox.addItem(backup.getDefault("SteuerungDatei", "String"));
    n2JPanel.add(SteuerungDateiComboBox);
    n2JPanel.add(FGUI.makeJButton("Reset", steuerungDateiComboBoxResetHistorieAL));
    allJPanel.add(n2JPanel);

    JPanel n3JPanel = FGUI.makeJPanel(PanelsMitBorder);
    n3JPanel.add(FGUI.makeJButton("DBName", "Name Datenbank", dBNameAL));
    DBNameComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".DBName", "", dBNameComboBoxAL, true, true);
    if (DBNameComboBox.getItemCount() == 0) if (backup.getDefault("DBName", "String").length() > 0)
    DBNameComboBox.addItem(backup.getDefault("DBName", "String"));
    n3JPanel.add(DBNameComboBox);
    n3JPanel.add(FGUI.makeJButton("Reset", dBNameComboBoxResetHistorieAL));
    allJPanel.add(n3JPanel);

    JPanel n4JPanel = FGUI.makeJPanel(PanelsMitBorder);
    n4JPanel.add(new JLabel("Tabelle/Abfrage fuer Steuerung"));
    SteuerungTabelleComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".SteuerungTabelle", "", steuerungTabelleComboBoxAL);
    // Not editable, so the value can only be one of the listed tables or wildcards filled in by
    // the DB listener.
    SteuerungTabelleComboBox.setEditable(false);
    if (SteuerungTabelleComboBox.getItemCount() == 0) if (backup.getDefault("SteuerungTabelle", "String").length() > 0)
    SteuerungTabelleComboBox.addStringItem(backup.getDefault("SteuerungTabelle", "String"), false);
    n4JPanel.add(SteuerungTabelleComboBox);
    allJPanel.add(n4JPanel);

    JPanel n5JPanel = FGUI.makeJPanel(PanelsMitBorder);
    n5JPanel.add(new JLabel("Tabelle der Backup-Medien"));
    MedienTabelleComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".MedienTabelle", "", medienTabelleComboBoxAL);
    MedienTabelleComboBox.setEditable(false);
    if (MedienTabelleComboBox.getItemCount() == 0) if (backup.getDefault("MedienTabelle", "String").length() > 0)
    MedienTabelleComboBox.addStringItem(backup.getDefault("MedienTabelle", "String"), false);
    n5JPanel.add(MedienTabelleComboBox);
    allJPanel.add(n5JPanel);

    JPanel n6JPanel = FGUI.makeJPanel(PanelsMitBorder);
    n6JPanel.add(new JLabel("Auswahl Medium"));
    AuswahlComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".Auswahl", "", auswahlComboBoxAL);
    if (AuswahlComboBox.getItemCount() == 0) if (backup.getDefault("Auswahl", "String").length() > 0)
    AuswahlComboBox.addStringItem(backup.getDefault("Auswahl", "String"), false);
    n6JPanel.add(AuswahlComboBox);
    n6JPanel.add(FGUI.makeJButton("Reset", auswahlComboBoxResetHistorieAL));
    // Set on the panel and on each of its three children, which are all JComponents, so the hint
    // appears wherever the pointer rests.
    String ToolTipText = "keine Auswahl bedeutet alle Medien";
    n6JPanel.setToolTipText(ToolTipText);
    JComponent JComponent4ToolTipText;
    for (int i=0; i<n6JPanel.getComponentCount(); i++) {
      JComponent4ToolTipText = (JComponent) n6JPanel.getComponent(i);
      JComponent4ToolTipText.setToolTipText(ToolTipText);
    }
    allJPanel.add(n6JPanel);

    JPanel n7JPanel = FGUI.makeJPanel(PanelsMitBorder);
    n7JPanel.add(FGUI.makeJButton("Funktion", funktionButtonAL));
    FunktionComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Funktion", "", funktionComboBoxAL);
    FunktionComboBox.setEditable(false);
    // The first history entry is read before the ten fixed codes are added and is passed in again
    // afterwards with the two-argument call.
    String ersterEintrag=(FunktionComboBox.getItemCount() == 0) ? "" : ((String)FunktionComboBox.getItemAt(0));
    FunktionComboBox.addStringItem("S", true, false);
    FunktionComboBox.addStringItem("1", true, false);
    FunktionComboBox.addStringItem("2", true, false);
    FunktionComboBox.addStringItem("3", true, false);
    FunktionComboBox.addStringItem("I", true, false);
    FunktionComboBox.addStringItem("F", true, false);
    FunktionComboBox.addStringItem("Q", true, false);
    FunktionComboBox.addStringItem("Z", true, false);
    FunktionComboBox.addStringItem("R", true, false);
    FunktionComboBox.addStringItem("Y", true, false);
    FunktionComboBox.addStringItem(ersterEintrag, true);
    if (FunktionComboBox.getItemCount() == 0) if (backup.getDefault("Funktion", "String").length() > 0)
    FunktionComboBox.addStringItem(backup.getDefault("Funktion", "String"), false);
    n7JPanel.add(FunktionComboBox);
    allJPanel.add(n7JPanel);

    JPanel n8JPanel = FGUI.makeJPanel(PanelsMitBorder);
    NurCheckCheckBox = FGUI.makeJCheckBox("NurCheck", "nur Check, keine Dateioperationen",
        CheckBoxAlsToggleButton, nurCheckAL);
    NurCheckCheckBox.setSelected(backup.isNurCheck());
    n8JPanel.add(NurCheckCheckBox);
    allJPanel.add(n8JPanel);

    JPanel n9JPanel = FGUI.makeJPanel(PanelsMitBorder);
    LeerenStatussaetzeCheckBox = FGUI.makeJCheckBox("LeerenStatussaetze", "Statussaetze leeren (nur bei DB)",
        CheckBoxAlsToggleButton, leerenStatussaetzeAL);
    LeerenStatussaetzeCheckBox.setSelected(backup.isLeerenStatussaetze());
    n9JPanel.add(LeerenStatussaetzeCheckBox);
    allJPanel.add(n9JPanel);

    JPanel n10JPanel = FGUI.makeJPanel(PanelsMitBorder);
    MoveDateienCheckBox = FGUI.makeJCheckBox("MoveDateien", "Dateien bei Verschieben oder Umbenennen im Zielverzeichnis bewegen statt kopieren (nur bei DB) ",
        CheckBoxAlsToggleButton, moveDateienAL);
    MoveDateienCheckBox.setSelected(backup.isMoveDateien());
    n10JPanel.add(MoveDateienCheckBox);
    allJPanel.add(n10JPanel);

    JPanel n11JPanel = FGUI.makeJPanel(PanelsMitBorder);
    n11JPanel.add(FGUI.makeJButton("RestoreTree", "zu restorender Verzeichnisbaum", restoreTreeAL));
    RestoreTreeComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".RestoreTree", "", restoreTreeComboBoxAL);
    if (RestoreTreeComboBox.getItemCount() == 0) if (backup.getDefault("RestoreTree", "String").length() > 0)
    RestoreTreeComboBox.addItem(backup.getDefault("RestoreTree", "String"));
    n11JPanel.add(RestoreTreeComboBox);
    n11JPanel.add(FGUI.makeJButton("Reset", restoreTreeComboBoxResetHistorieAL));
    allJPanel.add(n11JPanel);

    JPanel n12JPanel = FGUI.makeJPanel(PanelsMitBorder);
    n12JPanel.add(FGUI.makeJButton("RestoreOrg", "Verzeichnisbaum mit den Sicherungen", restoreOrgAL));
    RestoreOrgComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".RestoreOrg", "", restoreOrgComboBoxAL);
    if (RestoreOrgComboBox.getItemCount() == 0) if (backup.getDefault("RestoreOrg", "String").length() > 0)
    RestoreOrgComboBox.addItem(backup.getDefault("RestoreOrg", "String"));
    n12JPanel.add(RestoreOrgComboBox);
    n12JPanel.add(FGUI.makeJButton("Reset", restoreOrgComboBoxResetHistorieAL));
    allJPanel.add(n12JPanel);

    JPanel n13JPanel = FGUI.makeJPanel(PanelsMitBorder);
    n13JPanel.add(new JLabel("Restore zum: Datum"));
    // Created without a listener, which is attached only after the default is added, so seeding
    // the box does not write into backup.
    RestoreZuDatumComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".RestoreZuDatum", "", null);
    if (RestoreZuDatumComboBox.getItemCount() == 0) if (backup.getDefault("RestoreZuDatum", "Date").length() > 0)
    RestoreZuDatumComboBox.addStringItem(backup.getDefault("RestoreZuDatum", "Date"), false);
    RestoreZuDatumComboBox.addActionListener(restoreZuDatumComboBoxAL);
    n13JPanel.add(RestoreZuDatumComboBox);
    n13JPanel.add(FGUI.makeJButton("Reset", restoreZuDatumComboBoxResetHistorieAL));
    allJPanel.add(n13JPanel);

    JPanel n14JPanel = FGUI.makeJPanel(PanelsMitBorder);
    n14JPanel.add(new JLabel("Restore zum: Uhrzeit"));
    RestoreZuUhrzeitComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".RestoreZuUhrzeit", "", null);
    if (RestoreZuUhrzeitComboBox.getItemCount() == 0) if (backup.getDefault("RestoreZuUhrzeit", "Time").length() > 0)
    RestoreZuUhrzeitComboBox.addStringItem(backup.getDefault("RestoreZuUhrzeit", "Time"), false);
    RestoreZuUhrzeitComboBox.addActionListener(restoreZuUhrzeitComboBoxAL);
    n14JPanel.add(RestoreZuUhrzeitComboBox);
    n14JPanel.add(FGUI.makeJButton("Reset", restoreZuUhrzeitComboBoxResetHistorieAL));
    allJPanel.add(n14JPanel);

    JPanel n15JPanel = FGUI.makeJPanel(PanelsMitBorder);
    ShutdownAfterBackupCheckBox = FGUI.makeJCheckBox("ShutdownAfterBackup", "nach dem Backup Shutdown durchfuehren (nur Windows)",
        CheckBoxAlsToggleButton, shutdownAfterBackupAL);
    ShutdownAfterBackupCheckBox.setSelected(backup.isShutdownAfterBackup());
    n15JPanel.add(ShutdownAfterBackupCheckBox);
    allJPanel.add(n15JPanel);

    JPanel n16JPanel = FGUI.makeJPanel(PanelsMitBorder);
    SleepAfterBackupCheckBox = FGUI.makeJCheckBox("SleepAfterBackup", "nach dem Backup in Ruhezustand (nur Windows)",
        CheckBoxAlsToggleButton, sleepAfterBackupAL);
    SleepAfterBackupCheckBox.setSelected(backup.isSleepAfterBackup());
    n16JPanel.add(SleepAfterBackupCheckBox);
    allJPanel.add(n16JPanel);

    JPanel n17JPanel = FGUI.makeJPanel(PanelsMitBorder);
    n17JPanel.add(new JLabel("Folgebefehl nach Backup"));
    FolgeBefehlComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".FolgeBefehl", "", folgeBefehlComboBoxAL);
    if (FolgeBefehlComboBox.getItemCount() == 0) if (backup.getDefault("FolgeBefehl", "String").length() > 0)
    FolgeBefehlComboBox.addStringItem(backup.getDefault("FolgeBefehl", "String"), false);
    n17JPanel.add(FolgeBefehlComboBox);
    n17JPanel.add(FGUI.makeJButton("Reset", folgeBefehlComboBoxResetHistorieAL));
    allJPanel.add(n17JPanel);

    JPanel n18JPanel = FGUI.makeJPanel(PanelsMitBorder);
    n18JPanel.add(new JLabel("Parameter fuer Folgebefehl nach Backup"));
    FolgeParameterComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".FolgeParameter", "", folgeParameterComboBoxAL);
    if (FolgeParameterComboBox.getItemCount() == 0) if (backup.getDefault("FolgeParameter", "String").length() > 0)
    FolgeParameterComboBox.addStringItem(backup.getDefault("FolgeParameter", "String"), false);
    n18JPanel.add(FolgeParameterComboBox);
    n18JPanel.add(FGUI.makeJButton("Reset", folgeParameterComboBoxResetHistorieAL));
    allJPanel.add(n18JPanel);

    JPanel n95JPanel = FGUI.makeJPanel(PanelsMitBorder);
    _ZeilenTextAreaLabel = new JLabel();
    // Rows range from 1 to 100 and columns from 10 to 360; both start from FGUI's stored counts.
    _ZeilenTextAreaSlider = FGUI.makeJSlider("_ZeilenTextArea", 1, 100, FGUI.getAnzahlZeilenTextArea(), "Zeilen TextArea",
        _zeilenTextAreaSliderCL, _ZeilenTextAreaLabel, n95JPanel, PanelsMitBorder);
    allJPanel.add(n95JPanel);

    JPanel n96JPanel = FGUI.makeJPanel(PanelsMitBorder);
    _SpaltenTextAreaLabel = new JLabel();
    _SpaltenTextAreaSlider = FGUI.makeJSlider("_SpaltenTextArea", 10, 360, FGUI.getAnzahlSpaltenTextArea(), "Spalten TextArea",
        _spaltenTextAreaSliderCL, _SpaltenTextAreaLabel, n96JPanel, PanelsMitBorder);
    allJPanel.add(n96JPanel);

    JPanel n97JPanel = FGUI.makeJPanel(PanelsMitBorder);
    _MsgLevelLabel = new JLabel();
    // The message level ranges from 0 to 30 and starts at 0 until the restore below sets it.
    _MsgLevelSlider = FGUI.makeJSlider("_MessageLevel", 0, 30, 0, "Message Level", _msgLevelSliderCL, _MsgLevelLabel,
        n97JPanel, PanelsMitBorder);
    allJPanel.add(n97JPanel);

    _JTextAreaLabel1 = FGUI.makeJLabel("Zeilen: 0", PanelsMitBorder);
    allJPanel.add(_JTextAreaLabel1);

    _JTextArea = new FJTextArea(FGUI.getAnzahlZeilenTextArea(), FGUI.getAnzahlSpaltenTextArea());
    // From here on, every FProt message, including those from the worker thread, is written into
    // this read-only area.
    FProt.instance().setTextArea(_JTextArea);
    _JTextArea.setEditable(false);
    _JTextArea.addCaretListener(_textAreaCL);
    JScrollPane scrJTextArea = new JScrollPane(_JTextArea);
    scrJTextArea.setWheelScrollingEnabled(true);
    allJPanel.add(scrJTextArea);

    // Added without a constraint, so BorderLayout puts it in CENTER; changeButtons uses SOUTH for
    // the lower panel.
    _ContentPane.add(allJPanel);

    JPanel sJPanel;
    sJPanel = new JPanel();
    sJPanel.add(FGUI.makeJButton("Check", "Check Parameter", _checkAL));
    sJPanel.add(FGUI.makeJButton("Run", "Ausfuehren", _runAL));
    sJPanel.add(FGUI.makeJButton("Copy", "Kopieren", _copyAL));
    sJPanel.add(FGUI.makeJButton("ClearOutput", "Clear Output", _clearOutputAL));

    // These toggles are passed true for toggle-button form; checkClearOutput and the run read
    // their state, not the menu items'.
    _ResetOutputCheckBox = FGUI.makeJCheckBox("_ResetOutputCheckBox", "Reset Output", true, _resetOutputAL);
    sJPanel.add(_ResetOutputCheckBox);

    _ZeigeParameterCheckBox = FGUI.makeJCheckBox("_ZeigeParameterCheckBox", "Zeige Parameter", true, _zeigeParameterAL);
    sJPanel.add(_ZeigeParameterCheckBox);

    _JTextAreaLabel2 = FGUI.makeJLabel("Zeilen: 0", PanelsMitBorder);
    sJPanel.add(_JTextAreaLabel2);

    // wird erst in changeButtons angezeigt
    _SJPanel = sJPanel;


    _CheckBoxenUndSlider = new JComponent[25];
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
    _CheckBoxenUndSlider[13] = DateiStattDBCheckBox;
    _CheckBoxenUndSlider[14] = DateiStattDBCheckBoxMenuItem;
    _CheckBoxenUndSlider[15] = NurCheckCheckBox;
    _CheckBoxenUndSlider[16] = NurCheckCheckBoxMenuItem;
    _CheckBoxenUndSlider[17] = LeerenStatussaetzeCheckBox;
    _CheckBoxenUndSlider[18] = LeerenStatussaetzeCheckBoxMenuItem;
    _CheckBoxenUndSlider[19] = MoveDateienCheckBox;
    _CheckBoxenUndSlider[20] = MoveDateienCheckBoxMenuItem;
    _CheckBoxenUndSlider[21] = ShutdownAfterBackupCheckBox;
    _CheckBoxenUndSlider[22] = ShutdownAfterBackupCheckBoxMenuItem;
    _CheckBoxenUndSlider[23] = SleepAfterBackupCheckBox;
    _CheckBoxenUndSlider[24] = SleepAfterBackupCheckBoxMenuItem;

    // Runs after every control exists and has its default state, so saved states win. Both members
    // of each mirrored pair are in the array, so each is restored directly without relying on the
    // mirroring listeners.
    FGUI.instance().restoreCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);

    // Restoring may have moved the sliders, so the output area is resized to their values.
    _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
    _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());

    // With 0, the lower panel is added or removed to match the restored menu item without shifting
    // any rows.
    changeButtons(0);
    set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
    set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
    set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
    _JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
    FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());      
    FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());      
    // An empty saved name leaves the look and feel set at the start of the constructor.
    String lnfNameMitFont = Futi.instance().restoreField1Wert(Futi.getClassName(this), "LookAndFeel");
    if (lnfNameMitFont.length() > 0) {
      _FLookAndFeel.checkAndSetLookAndFeel(lnfNameMitFont, this.getContentPane());
    }
    
  } // Konstruktor BackupG()


  /**
   * Builds the help text from backup's help text, then entries built from a single empty line,
   * then the parameter description, then the GUI standard functions resource, in that order, and
   * shows it with the logo.
   */
  public void callHilfe() {

    String[] HilfeText = {""};

    HilfeText = FString.verbindenStringArray(HilfeText, HilfeText);
    HilfeText = FString.verbindenStringArray(backup.getHilfeText(), HilfeText);
    HilfeText = FString.verbindenStringArray(HilfeText, backup.getParameterBeschreibung());
    HilfeText = FString.verbindenStringArray(HilfeText, Futi.readResource("GUIStandardfunktionen"));
        
    FGUI.displayInfoText(HilfeText, "Hilfe", getContentPane(), FGUI.makeImageIcon("Logo.jpg"));
  } // callHilfe


  /**
   * Shows or hides the lower panel according to the Zeige Buttons menu item and moves the row
   * slider the other way, so the output area's height changes by anzahlZeilen. For example, with
   * the slider at 30 and anzahlZeilen 2, showing gives 28 rows and hiding gives 32. The slider
   * clamps to 1..100, so hiding at 100 stays at 100.
   */
  void changeButtons(int anzahlZeilen) {
    if (_ZeigeButtonsCheckBoxMenuItem.isSelected()) {
      _ContentPane.add(_SJPanel, BorderLayout.SOUTH);
      // setValue fires _ZeilenTextAreaSliderCL when the value changes, which also updates the row
      // label.
      _ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue()-anzahlZeilen);
      _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
      _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
      // Label 1 is hidden while the lower panel with label 2 is visible, so only one line count is
      // shown.
      _JTextAreaLabel1.setVisible(false);
    }
    else {
      _ContentPane.remove(_SJPanel);
      _ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue()+anzahlZeilen);
      _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
      _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
      _JTextAreaLabel1.setVisible(true);
    }
  } // changeButtons


  /**
   * Run and Cancel are always in opposite states; the lower panel's Run button is not affected.
   */
  void changeRunButtons(boolean enable) {
    _RunButton.setEnabled(enable);
    _RunMenuItem.setEnabled(enable);
    _CancelButton.setEnabled(!enable);
    _CancelMenuItem.setEnabled(!enable);
  } // changeRunButtons


  /**
   * Follows the lower toggle; the menu item is kept equal to it by _ResetOutputAL.
   */
  void checkClearOutput() {
    if (_ResetOutputCheckBox.isSelected()) clearOutput();
  } // checkClearOutput


  void clearOutput() {
    _JTextArea.setText("");
  } // clearOutput
  
  
  /**
   * Disposes every frame whose title equals the caller name, but only when the close flag is set
   * and the name is non-empty.
   */
  void closeCaller() {
    if (is_CloseCaller() && (get_CallerName() != null && get_CallerName().length() > 0)) {
      // Frames des Aufrufers per dispose schliessen, nicht per exit
      for (int i = 0; i < Frame.getFrames().length; i++) {
        if (Frame.getFrames()[i].getTitle().compareTo(get_CallerName())==0) {
          Frame.getFrames()[i].dispose();
        }
      }
    }
  } // closeCaller


  /**
   * Starts one backup run on a SwingWorker. The settings are copied on the event thread, the work
   * runs in doInBackground, and done() restores the controls and the buttons on the event thread.
   */
  void execRunMitSwingWorker() {

    // The GUI values are copied into Backup here, on the event thread, before the worker starts.
    checkClearOutput();
    setWerte();
    // Read here on the event thread into a final local, so the worker does not read the Swing
    // control.
    final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();
    SwingWorker<String, String> worker = new SwingWorker<String, String>(){
      // Written in doInBackground and read in done(), which SwingWorker runs only after
      // doInBackground has finished.
      boolean werteInsGUI = false;
      @Override
      protected String doInBackground() throws Exception {
        FProt fProt = FProt.instance();
        
        // Cleared per run, so a cancel from an earlier run does not suppress this run's end line.
        set_SwingWorker_Abbruch(false);
        // Recorded before any work, so the cancel listener can find this thread while backup.run()
        // executes.
        _SwingWorker_Thread = Thread.currentThread();
        
        increment_Anzahl_Runs();
        // The start line adds the time itself only when FProt is not already stamping each
        // message.
        fProt.prot("=========== Start "+get_Anzahl_Runs()+". Verarbeitung"+
                   ((fProt.isMitUhrzeit()) ? "" : (" : "+Futi.getZeit()))+
                   " ===========");
        // With the counter option on, every message of this run is prefixed, for example "V3" for
        // the third run.
        if (is_ZeigeDurchlaufzaehler()) fProt.setUserPrefix("V"+get_Anzahl_Runs());
        _SwingWorker_Start = (new Date()).getTime();

        try {
          if (zeigeParameter) backup.zeigenParameter();
          backup.run();

          // Backup can ask for its values, possibly changed during the run, to be written back
          // into the controls. done() does this on the event thread.
          if (backup.isSetzenWerteInGUInachRun()) {
            werteInsGUI = true;
          }

        } catch (Exception ex) {
          // Only Exception is caught. A stop from the cancel listener ends the method with an
          // Error, which skips this block but still runs the finally, and done() still follows.
          fProt.prot(ex.toString());
          for (StackTraceElement ste : ex.getStackTrace()) {
            fProt.prot(ste.toString());
          }
        } finally {
          // Cleared on every exit path, so a later cancel finds no worker to stop.
          _SwingWorker_Thread = null;
        }
        return "";
      }
      @Override
      protected void done(){
        // getWerte runs here on the event thread, because it changes Swing controls.
        if (werteInsGUI) {
          getWerte();
        }
        // After a cancel, the abort line has already been logged, so only normal completion logs
        // "Ende" here.
        if (!is_SwingWorker_Abbruch()) prot_SwingWorker_Ende("Ende");
        // Runs after a cancel as well, so Run is re-enabled either way.
        changeRunButtons(true);
      }
    };
    worker.execute();
    
  } // execRunMitSwingWorker


  int get_Anzahl_Runs() {
    return _Anzahl_Runs;
  }


  public String get_CallerName() {
    return _CallerName;
  }


  /**
   * Reverse of setWerte: writes backup's values into both members of each toggle pair and adds
   * each non-empty string to its combo box with the selection flag. Empty strings are skipped, so
   * a value cleared by the run leaves that box unchanged.
   */
  void getWerte() {

    DateiStattDBCheckBox.setSelected(backup.isDateiStattDB());
    DateiStattDBCheckBoxMenuItem.setSelected(backup.isDateiStattDB());
    if (backup.getSteuerungDatei().length() != 0) SteuerungDateiComboBox.addStringItem(backup.getSteuerungDatei(), true);
    if (backup.getDBName().length() != 0) DBNameComboBox.addStringItem(backup.getDBName(), true);
    if (backup.getSteuerungTabelle().length() != 0) SteuerungTabelleComboBox.addStringItem(backup.getSteuerungTabelle(), true);
    if (backup.getMedienTabelle().length() != 0) MedienTabelleComboBox.addStringItem(backup.getMedienTabelle(), true);
    if (backup.getAuswahl().length() != 0) AuswahlComboBox.addStringItem(backup.getAuswahl(), true);
    if (backup.getFunktion().length() != 0) FunktionComboBox.addStringItem(backup.getFunktion(), true);

    NurCheckCheckBox.setSelected(backup.isNurCheck());
    NurCheckCheckBoxMenuItem.setSelected(backup.isNurCheck());
    LeerenStatussaetzeCheckBox.setSelected(backup.isLeerenStatussaetze());
    LeerenStatussaetzeCheckBoxMenuItem.setSelected(backup.isLeerenStatussaetze());
    MoveDateienCheckBox.setSelected(backup.isMoveDateien());
    MoveDateienCheckBoxMenuItem.setSelected(backup.isMoveDateien());
    
    if (backup.getRestoreTree().length() != 0) RestoreTreeComboBox.addStringItem(backup.getRestoreTree(), true);
    if (backup.getRestoreOrg().length() != 0) RestoreOrgComboBox.addStringItem(backup.getRestoreOrg(), true);
    if (backup.getRestoreZuDatum().length() != 0) RestoreZuDatumComboBox.addStringItem(backup.getRestoreZuDatum(), true);
    if (backup.getRestoreZuUhrzeit().length() != 0) RestoreZuUhrzeitComboBox.addStringItem(backup.getRestoreZuUhrzeit(), true);

    ShutdownAfterBackupCheckBox.setSelected(backup.isShutdownAfterBackup());
    ShutdownAfterBackupCheckBoxMenuItem.setSelected(backup.isShutdownAfterBackup());
    SleepAfterBackupCheckBox.setSelected(backup.isSleepAfterBackup());
    SleepAfterBackupCheckBoxMenuItem.setSelected(backup.isSleepAfterBackup());
    
    if (backup.getFolgeBefehl().length() != 0) FolgeBefehlComboBox.addStringItem(backup.getFolgeBefehl(), true);
    if (backup.getFolgeParameter().length() != 0) FolgeParameterComboBox.addStringItem(backup.getFolgeParameter(), true);

  } // getWerte


  /**
   * Called once per run from the worker thread before the start line.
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
  

  void loadParameterOhneGUI() {
  } // loadParameterOhneGUI
  

  /**
   * Logs the end line with the run number and the elapsed time since _SwingWorker_Start in seconds
   * with exactly two decimals in the default locale. For example, 1234 ms gives "1,23" in a German
   * locale or "1.23" in an English one.
   */
  void prot_SwingWorker_Ende(String text) {
    FProt fProt = FProt.instance();
    NumberFormat nf = NumberFormat.getInstance();
    nf.setMaximumFractionDigits(2);
    nf.setMinimumFractionDigits(2);
    // Clears the "V" prefix set at the start, so later messages carry no run number.
    if (is_ZeigeDurchlaufzaehler()) fProt.setUserPrefix("");
    fProt.prot("=========== "+text+" ("+get_Anzahl_Runs()+") : "+
               ((fProt.isMitUhrzeit()) ? "" : (Futi.getZeit()+", "))+
               nf.format((double)((new Date()).getTime() - _SwingWorker_Start)/1000)+" Sek. ===========");
    
  } // prot_SwingWorker_Ende


  /**
   * When the option is on, the root pane takes back focus after each event; almost every listener
   * calls this as its last step.
   */
  void resetFocus() {
    if (is_ResetFocus()) getRootPane().requestFocus();
  }


  /**
   * Opens a further, independent window rather than showing this instance, then closes the
   * caller's frames if this instance was configured to. Unlike main, it sets the window icon on
   * every system.
   */
  public void run() {
    JFrame application;
    application = new BackupG();
    application.setTitle("Backup");
    application.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
    application.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    FGUI.setOrtGroesse(application, Futi.getClassName(application));
    application.setVisible(true);
    closeCaller();
  } // run


  /**
   * Called on Ende, on EndeAll and from the save menu and toolbar entries. It writes the histories
   * of all twelve combo boxes, the window geometry, the look and feel and the states of the
   * controls array.
   */
  void saveHistorieUndEinstellungen() {
    SteuerungDateiComboBox.writeHistory();
    DBNameComboBox.writeHistory();
    SteuerungTabelleComboBox.writeHistory();
    MedienTabelleComboBox.writeHistory();
    AuswahlComboBox.writeHistory();
    FunktionComboBox.writeHistory();
    RestoreTreeComboBox.writeHistory();
    RestoreOrgComboBox.writeHistory();
    RestoreZuDatumComboBox.writeHistory();
    RestoreZuUhrzeitComboBox.writeHistory();
    FolgeBefehlComboBox.writeHistory();
    FolgeParameterComboBox.writeHistory();
    // Stored as x:y:width:height; for example, a window at 100,50 sized 800 by 600 is saved as
    // "100:50:800:600".
    Futi.instance().saveField(Futi.getClassName(this),  
                                         "OrtGroesse", 
                                         this.getX() + ":" + 
                                         this.getY() + ":" + 
                                         this.getWidth() + ":" + 
                                         this.getHeight());
    Futi.instance().saveField(Futi.getClassName(this),  
                                         "LookAndFeel", 
                                         _FLookAndFeel.getLnFName());
    

    // Uses the same array as the restore in the constructor.
    FGUI.instance().saveCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);        
    
  } // saveHistorieUndEinstellungen


  void set_CallerName(String callerName) {
    _CallerName = callerName;
  }


  void set_CloseCaller(boolean closeCaller) {
    _CloseCaller = closeCaller;
  }

 
  void set_ResetFocus(boolean resetFocus) {
    _ResetFocus = resetFocus;
  }


  public void set_SwingWorker_Abbruch(boolean _SwingWorker_Abbruch) {
    this._SwingWorker_Abbruch = _SwingWorker_Abbruch;
  }


  void set_TextareaZeilenUmbrechen(boolean textareaZeilenUmbrechen) {
    _TextareaZeilenUmbrechen = textareaZeilenUmbrechen;
  }


  void set_ZeigeDurchlaufzaehler(boolean zeigeDurchlaufzaehler) {
    _ZeigeDurchlaufzaehler = zeigeDurchlaufzaehler;
  }
  

  /**
   * Copies every control into backup. For each combo box, a null current item calls the
   * no-argument setter and any other value is passed on; the date and time setters take an extra
   * true flag. Toggles are read from the toggle buttons, which the mirroring listeners keep equal
   * to the menu items.
   */
  void setWerte() {
    
    backup.setDateiStattDB(DateiStattDBCheckBox.isSelected());
    if (SteuerungDateiComboBox.getCurrentItem() == null) {
      backup.setSteuerungDatei();
    } else {
      backup.setSteuerungDatei(SteuerungDateiComboBox.getCurrentItem());
    }
    if (DBNameComboBox.getCurrentItem() == null) {
      backup.setDBName();
    } else {
      backup.setDBName(DBNameComboBox.getCurrentItem());
    }
    if (SteuerungTabelleComboBox.getCurrentItem() == null) {
      backup.setSteuerungTabelle();
    } else {
      backup.setSteuerungTabelle(SteuerungTabelleComboBox.getCurrentItem());
    }
    if (MedienTabelleComboBox.getCurrentItem() == null) {
      backup.setMedienTabelle();
    } else {
      backup.setMedienTabelle(MedienTabelleComboBox.getCurrentItem());
    }
    if (AuswahlComboBox.getCurrentItem() == null) {
      backup.setAuswahl();
    } else {
      backup.setAuswahl(AuswahlComboBox.getCurrentItem());
    }
    if (FunktionComboBox.getCurrentItem() == null) {
      backup.setFunktion();
    } else {
      backup.setFunktion(FunktionComboBox.getCurrentItem());
    }

    // These three toggles, like the others, are read each time, so a change made only in the menu
    // reaches backup through the mirrored toggle.
    backup.setNurCheck(NurCheckCheckBox.isSelected());
    backup.setLeerenStatussaetze(LeerenStatussaetzeCheckBox.isSelected());
    backup.setMoveDateien(MoveDateienCheckBox.isSelected());

    if (RestoreTreeComboBox.getCurrentItem() == null) {
      backup.setRestoreTree();
    } else {
      backup.setRestoreTree(RestoreTreeComboBox.getCurrentItem());
    }
    if (RestoreOrgComboBox.getCurrentItem() == null) {
      backup.setRestoreOrg();
    } else {
      backup.setRestoreOrg(RestoreOrgComboBox.getCurrentItem());
    }
    if (RestoreZuDatumComboBox.getCurrentItem() == null) {
      backup.setRestoreZuDatum();
    } else {
      // Only the date and time setters get the extra flag; the no-argument branch calls the plain
      // setter.
      backup.setRestoreZuDatum(RestoreZuDatumComboBox.getCurrentItem(), true);
    }
    if (RestoreZuUhrzeitComboBox.getCurrentItem() == null) {
      backup.setRestoreZuUhrzeit();
    } else {
      backup.setRestoreZuUhrzeit(RestoreZuUhrzeitComboBox.getCurrentItem(), true);
    }
    
    backup.setShutdownAfterBackup(ShutdownAfterBackupCheckBox.isSelected());
    backup.setSleepAfterBackup(SleepAfterBackupCheckBox.isSelected());
    
    if (FolgeBefehlComboBox.getCurrentItem() == null) {
      backup.setFolgeBefehl();
    } else {
      backup.setFolgeBefehl(FolgeBefehlComboBox.getCurrentItem());
    }
    if (FolgeParameterComboBox.getCurrentItem() == null) {
      backup.setFolgeParameter();
    } else {
      backup.setFolgeParameter(FolgeParameterComboBox.getCurrentItem());
    }

  } // setWerte


}

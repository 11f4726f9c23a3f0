/*
 * Swing front end for one Reisen2Html instance that turns a travel database table into HTML
 * output: the controls collect database, table, trip number, output directory, font, image width
 * and three picture options. setWerte pushes them into the instance before Check, Run or building
 * a command line, and execRunMitSwingWorker runs it on a SwingWorker thread while FProt writes the
 * log into the text area. Combo box histories, checkbox and slider states, window geometry and
 * look and feel are written by saveHistorieUndEinstellungen and read back in the constructor. Run
 * and Cancel are toggled as a pair, and Cancel stops the thread kept in _SwingWorker_Thread and
 * sets the abort flag that done() checks. Menu check items and their toolbar toggles mirror each
 * other through shared listeners.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

import de.dorrira.jfi.Reisen2Html;
import de.dorrira.jfi.Uti.FDB;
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
 * Main window; the single reisen2Html field is the only model, and every listener reads or writes
 * it through its getters and setters.
 */
public class Reisen2HtmlG extends JFrame {

  private static final long serialVersionUID = 1L;

  /**
   * Cancel handler: searches the JVM's thread groups for this window's worker and stops it, then
   * writes the end line and re-enables Run.
   */
  class _CancelAL implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
      FProt.instance().prot("Abbruch durch den Benutzer veranlasst");
      // The loop moves one group up before enumerating, so the first group searched is the parent
      // of the event thread's group, and it ends once the root group, which has no parent, is
      // reached.
      ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();
      ThreadGroup parent;
      while ((parent = threadGroup.getParent()) != null) {
        if (threadGroup != null) {
          threadGroup = parent;
          if (threadGroup != null) {
            // activeCount is only an estimate; enumerate fills at most the array length and, by
            // default, also descends into subgroups, so unused slots stay null and the null test
            // below is needed.
            Thread[] threadList = new Thread[threadGroup.activeCount()];
            threadGroup.enumerate(threadList);
            Thread[] threads = threadList;
            for (int i = 0, length = threadList.length; i < length; i++) {
              Thread thread = threads[i];
              // Only this window's worker thread in state RUNNABLE is stopped. Idle pool threads
              // waiting for work and the workers of other windows are left alone.
              if (thread != null && thread == _SwingWorker_Thread && thread.getName().startsWith("SwingWorker-pool") && thread.getState().toString().compareToIgnoreCase("RUNNABLE") == 0) {
                try {
                  thread.stop();
                  // The flag is set only when stop returned without an exception; done() reads it
                  // later and skips its 'Ende' line, so a stopped run is logged with 'Abbruch'
                  // instead.
                  set_SwingWorker_Abbruch(true);
                }
                catch (Exception e1) {
                  // Any exception from stop is logged and the flag stays false, so no 'Abbruch'
                  // line is written and the buttons are left for done() to reset.
                  FProt.instance().prot("Abbruch nicht moeglich: " + e1);
                }
              }
            }
          }
        }
      }

      if (is_SwingWorker_Abbruch()) {
        prot_SwingWorker_Ende("Abbruch");
      }
      // Re-enables Run and disables Cancel only when a worker was stopped; otherwise done() does.
      if (is_SwingWorker_Abbruch()) changeRunButtons(true);
      resetFocus();
    }
  }

  /**
   * Check handler: applies the control values to reisen2Html without running it and logs each
   * value as read back through its getter, which shows what a run would use.
   */
  class _CheckAL implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
      // Clears the log first only when the Reset Output toggle is selected.
      checkClearOutput();
      setWerte();

      FProt fProt = FProt.instance();

      fProt.prot("DBName: " + reisen2Html.getDBName());
      fProt.prot("Tabelle: " + reisen2Html.getTabelle());
      fProt.prot("AuswahlNr: " + reisen2Html.getAuswahlNr());
      fProt.prot("Verzeichnis: " + reisen2Html.getVerzeichnis());
      fProt.prot("Font: " + reisen2Html.getFont());
      fProt.prot("Breite: " + reisen2Html.getBreite());
      fProt.prot("BerechneBildHoehe: " + reisen2Html.isBerechneBildHoehe());
      fProt.prot("FlaecheNormieren: " + reisen2Html.isFlaecheNormieren());
      fProt.prot("BildUeberGanzeSeite: " + reisen2Html.isBildUeberGanzeSeite());

      resetFocus();
    }
  }

  class _ClearOutputAL implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
      clearOutput();
      resetFocus();
    }
  }

  /**
   * Command line handler: builds a java call that reproduces the current settings, logs it and
   * copies it to the clipboard.
   */
  class _CommandLineAL implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
      checkClearOutput();
      setWerte();

      // For one fixed pair of user name and operating system, the -cp part is left out; in every
      // other case the jar path from Futi is put on the classpath.
      String Zeile = "java " + (FSystemProperties.holenSystemProperty("user.name").compareTo("mmuster") == 0
                                && FSystemProperties.holenSystemProperty("os.name").compareTo("Windows XP") == 0
                                  ? ""
                                  : ("-cp " + Futi.getJarPfadundDateiname() + " ")) + "de.dorrira.jfi.Reisen2Html";
      // Option prefix taken from the user settings; each option is the prefix, one letter and the
      // value, e.g. with prefix '/' a DBName of 'C:\My Data\r.db' gives the token "/DC:\My
      // Data\r.db", and the quotes are added because the value holds a space.
      String Trennzeichen = Futi.getBenutzerWert("Trennzeichen CommandlineParameter");
      String wert;

      // nur Parameter, die vom Default abweichen, werden ausgegeben

      if (new StringBuilder().append(reisen2Html.getDBName()).toString().compareToIgnoreCase(reisen2Html.getDefault("DBName", "String")) != 0) {
        // Quotes are added only when a space is found after the first character; indexOf returns 0
        // for a leading space, which does not count.
        wert = (new StringBuilder().append(reisen2Html.getDBName()).toString().indexOf(" ") > 0) ? "\"" :
                                                                                                  "";
        Zeile += " " + wert + Trennzeichen + "D" + reisen2Html.getDBName() + wert;
      }

      if (new StringBuilder().append(reisen2Html.getTabelle()).toString().compareToIgnoreCase(reisen2Html.getDefault("Tabelle", "String")) != 0) {
        wert = (new StringBuilder().append(reisen2Html.getTabelle()).toString().indexOf(" ") > 0) ? "\"" :
                                                                                                    "";
        Zeile += " " + wert + Trennzeichen + "T" + reisen2Html.getTabelle() + wert;
      }

      if (new StringBuilder().append(reisen2Html.getAuswahlNr()).toString().compareToIgnoreCase(reisen2Html.getDefault("AuswahlNr", "String")) != 0) {
        wert = (new StringBuilder().append(reisen2Html.getAuswahlNr()).toString().indexOf(" ") > 0) ? "\"" :
                                                                                                         "";
        Zeile += " " + wert + Trennzeichen + "A" + reisen2Html.getAuswahlNr() + wert;
      }

      if (new StringBuilder().append(reisen2Html.getVerzeichnis()).toString().compareToIgnoreCase(reisen2Html.getDefault("Verzeichnis", "String")) != 0) {
        wert = (new StringBuilder().append(reisen2Html.getVerzeichnis()).toString().indexOf(" ") > 0) ? "\"" :
                                                                                                         "";
        Zeile += " " + wert + Trennzeichen + "V" + reisen2Html.getVerzeichnis() + wert;
      }

      if (new StringBuilder().append(reisen2Html.getFont()).toString().compareToIgnoreCase(reisen2Html.getDefault("Font", "String")) != 0) {
        wert = (new StringBuilder().append(reisen2Html.getFont()).toString().indexOf(" ") > 0) ? "\"" :
                                                                                                   "";
        Zeile += " " + wert + Trennzeichen + "F" + reisen2Html.getFont() + wert;
      }

      // The width is an int, so it is compared as decimal text with the default fetched as type
      // int, e.g. width 800 against default "800" adds no B option.
      if (new StringBuilder().append(reisen2Html.getBreite()).toString().compareToIgnoreCase(reisen2Html.getDefault("Breite", "int")) != 0) {
        wert = (new StringBuilder().append(reisen2Html.getBreite()).toString().indexOf(" ") > 0) ? "\"" :
                                                                                                    "";
        Zeile += " " + wert + Trennzeichen + "B" + reisen2Html.getBreite() + wert;
      }

      // The three switches carry no value: each is written as prefix plus letter when it is set
      // and left out when it is not.
      if (reisen2Html.isBerechneBildHoehe()) {
        Zeile += " " + Trennzeichen + "H";
      }

      if (reisen2Html.isFlaecheNormieren()) {
        Zeile += " " + Trennzeichen + "N";
      }

      if (reisen2Html.isBildUeberGanzeSeite()) {
        Zeile += " " + Trennzeichen + "G";
      }

      // The same text goes to the log and to the clipboard.
      FProt.instance().prot(Zeile);
      Futi.instance().copyToClipboard(Zeile);

      resetFocus();
    }
  }

  /**
   * Copies the whole log text, not just a selection.
   */
  class _CopyAL implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
      Futi.instance().copyToClipboard(_JTextArea.getText());
      resetFocus();
    }
  }

  /**
   * Ende handler: saves all settings, disposes every frame titled "Reisen2Html", which covers
   * further windows opened by run(), and exits the JVM only when Frame.getFrames then returns an
   * empty array.
   */
  class _EndeAL implements ActionListener {

    public void actionPerformed(ActionEvent e) {
      saveHistorieUndEinstellungen();
      for (int i = 0; i < Frame.getFrames().length; i++) {
        if (Frame.getFrames()[i].getTitle().compareTo("Reisen2Html") == 0) {
          Frame.getFrames()[i].dispose();
        }
      }
      if (Frame.getFrames().length == 0) {
        System.exit(0);
      }
    }
  }

  /**
   * Ende-all handler: saves the settings and ends the JVM, which closes every window of this
   * process, whatever its title.
   */
  class _EndeAllAL implements ActionListener {

    public void actionPerformed(ActionEvent e) {
      saveHistorieUndEinstellungen();
      System.exit(0);
    }
  }

  /**
   * Passes the time-of-day option to FProt; the run banners then leave out their own time stamp.
   */
  class _FProtMitUhrzeitAL implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
      FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
      resetFocus();
    }
  }

  class _HilfeAL implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
      callHilfe();
      resetFocus();
    }
  }

  /**
   * Look-and-feel handler: applies the chosen look and feel to the content pane and rescales the
   * text area columns.
   */
  class _LookAndFeelAL implements ActionListener {

    public void actionPerformed(ActionEvent e) {
      _FLookAndFeel.checkAndSetLookAndFeel(e.getActionCommand(), getContentPane());

      int BreiteTextArea_alt = _JTextArea.getWidth();

      int BreiteTextArea_neu = _JTextArea.getWidth();

      // The positive check keeps the division from failing when the text area has not been laid
      // out and its width is still 0.
      if (BreiteTextArea_neu > 0) {
        // ------------------------------------
        // Bei unterschiedlichen LookAndFeel,
        // muessen die Size von sich Aendern,
        // hier wird ueber Spaltenbreite eine
        // adaptive Anpassung vorgenommen
        // ------------------------------------
        _JTextArea.setColumns((int) Math.round(_JTextArea.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
        // The two extra areas are rescaled only when they exist.
        if (_JTextArea1 != null) {
          _JTextArea1.setColumns((int) Math.round(_JTextArea1.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
        }
        if (_JTextArea2 != null) {
          _JTextArea2.setColumns((int) Math.round(_JTextArea2.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
        }
      }
      resetFocus();
    }
  }

  class _MsgLevelMitAnzeigenAL implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
      FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
      resetFocus();
    }
  }

  /**
   * Message level slider: its value is given to FProt as the level and shown in brackets next to
   * the slider, e.g. " [5]".
   */
  class _MsgLevelSliderCL implements ChangeListener {

    public void stateChanged(ChangeEvent e) {
      FProt.instance().setMsgLevel(_MsgLevelSlider.getValue());
      _MsgLevelLabel.setText(" [" + _MsgLevelSlider.getValue() + "]");
      resetFocus();
    }
  }

  class _ResetFocusAL implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
      set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
      resetFocus();
    }
  }

  /**
   * Keeps the Reset Output menu item and the south-panel toggle in step, whichever of them was
   * clicked.
   */
  class _ResetOutputAL implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
      // A Swing component's toString is its class name, '[' and then its parameter string, which
      // begins with the component name when one is set; the text up to the first comma is compared
      // with the names passed to FGUI when these two controls were built.
      String toString = e.getSource().toString();
      String Name = "";
      try {
        Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
      }
      catch (Exception e1) {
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

  /**
   * Run handler, shared by the toolbar button, the menu item and the south-panel button.
   */
  class _RunAL implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
      // The south-panel Run button is not switched by changeRunButtons, so this test against the
      // toolbar button is what stops a second run while one is in progress.
      if (!_RunButton.isEnabled())
        return;
      // The buttons are switched before the worker starts, so the re-enable in done() or in Cancel
      // always comes after this disable.
      changeRunButtons(false);
      execRunMitSwingWorker();
      resetFocus();
    }
  }

  /**
   * Text area width slider: the value is shown in the label and used directly as the column count.
   */
  class _SpaltenTextAreaSliderCL implements ChangeListener {

    public void stateChanged(ChangeEvent e) {
      _SpaltenTextAreaLabel.setText(" [" + _SpaltenTextAreaSlider.getValue() + "]");
      _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());

      resetFocus();
    }
  }

  /**
   * Saves histories and settings without closing the window.
   */
  class _SpeichernAlleAL implements ActionListener {

    public void actionPerformed(ActionEvent e) {
      saveHistorieUndEinstellungen();
      resetFocus();
    }
  }

  /**
   * Caret listener: each caret move in the log area, such as the one caused by new FProt output,
   * refreshes both line count labels.
   */
  class _TextAreaCL implements CaretListener {

    public void caretUpdate(CaretEvent e) {
      String Text = "Zeilen:";
      // The extra areas are counted only when non-null; this class never assigns them, so both
      // labels read "Zeilen:" plus the main count, e.g. "Zeilen:12".
      if (_JTextArea1 != null) {
        Text += _JTextArea1.getLineCountExact() + ",";
      }
      if (_JTextArea2 != null) {
        Text += _JTextArea2.getLineCountExact() + ",";
      }
      _JTextAreaLabel1.setText(Text + _JTextArea.getLineCountExact());
      // Both labels get the same text; changeButtons decides which one is visible.
      _JTextAreaLabel2.setText(Text + _JTextArea.getLineCountExact());
      resetFocus();
    }
  }

  /**
   * Stores the wrap option and applies it to the log area straight away.
   */
  class _TextareaZeilenUmbrechenAL implements ActionListener {

    public void actionPerformed(ActionEvent e) {
      set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
      _JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());

      resetFocus();
    }
  }

  /**
   * About dialog: lists this class name, the name and Stand value of the Reisen2Html class, the
   * label texts and the logo, separated by the system line separator.
   */
  class _UeberAL implements ActionListener {

    public void actionPerformed(ActionEvent e) {
      JOptionPane.showMessageDialog(Reisen2HtmlG.this.getContentPane(),
                                    Futi.getClassName(this) + System.getProperty("line.separator") +
                                    "generiert am: " + "28.02.2022,15.52.36" + System.getProperty("line.separator") +
                                    "grafische Oberflaeche fuer" + System.getProperty("line.separator") +
                                    Futi.getClassName(reisen2Html) + System.getProperty("line.separator") +
                                    "VersionStand vom: " + reisen2Html.getStand() + System.getProperty("line.separator") +
                                    "Entwickler: M.Muster" + System.getProperty("line.separator"),
                                    "Info",
                                    javax.swing.JOptionPane.INFORMATION_MESSAGE,
                                    FGUI.makeImageIcon("Logo.jpg"));
      resetFocus();
    }
  }

  /**
   * Shows or hides the south button panel; the 2 is the number of text area rows traded for that
   * panel.
   */
  class _ZeigeButtonsAL implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
      changeButtons(2);
      resetFocus();
    }
  }

  /**
   * Only stores the flag; it is read at the next run start to decide whether log lines get the
   * run-number prefix.
   */
  class _ZeigeDurchlaufzaehlerAL implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
      set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
      resetFocus();
    }
  }

  /**
   * Same name-based mirroring as _ResetOutputAL, here for the Zeige Parameter menu item and
   * toggle.
   */
  class _ZeigeParameterAL implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
      String toString = e.getSource().toString();
      String Name = "";
      try {
        Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
      }
      catch (Exception e1) {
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
   * Text area height slider: the value is shown in the label and used directly as the row count.
   */
  class _ZeilenTextAreaSliderCL implements ChangeListener {

    public void stateChanged(ChangeEvent e) {
      _ZeilenTextAreaLabel.setText(" [" + _ZeilenTextAreaSlider.getValue() + "]");
      _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());

      resetFocus();
    }
  }

  /**
   * Puts the selected trip number into reisen2Html right away and records it in the combo box
   * history.
   */
  class AuswahlNrComboBoxAL implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
      reisen2Html.setAuswahlNr((String) AuswahlNrComboBox.getSelectedItem());
      AuswahlNrComboBox.addStringItem(new StringBuilder().append(reisen2Html.getAuswahlNr()).toString(), false);
      resetFocus();
    }
  }

  /**
   * Empties the stored trip number history through FJComboBox.
   */
  class AuswahlNrComboBoxResetHistorieAL implements ActionListener {

    public void actionPerformed(ActionEvent e) {
      AuswahlNrComboBox.resetHistory();
      resetFocus();
    }
  }

  /**
   * Mirrors the picture-height option between menu item and toolbar toggle; the direction is
   * chosen from the class name that begins the source's toString.
   */
  class BerechneBildHoeheAL implements ActionListener {

    public void actionPerformed(ActionEvent e) {
      // The test is on the exact class name: the options panel builds these controls as toggle
      // buttons, so JToggleButton is checked as well as JCheckBox.
      if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
        // setSelected fires no action event, so updating the other control does not call this
        // listener again.
        BerechneBildHoeheCheckBox.setSelected(BerechneBildHoeheCheckBoxMenuItem.isSelected());
      }
      if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") ||
          e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
        BerechneBildHoeheCheckBoxMenuItem.setSelected(BerechneBildHoeheCheckBox.isSelected());
      }
      resetFocus();
    }
  }

  class BildUeberGanzeSeiteAL implements ActionListener {

    public void actionPerformed(ActionEvent e) {
      if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
        BildUeberGanzeSeiteCheckBox.setSelected(BildUeberGanzeSeiteCheckBoxMenuItem.isSelected());
      }
      if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") ||
          e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
        BildUeberGanzeSeiteCheckBoxMenuItem.setSelected(BildUeberGanzeSeiteCheckBox.isSelected());
      }
      resetFocus();
    }
  }

  /**
   * Only updates the label; the width reaches reisen2Html when setWerte reads the slider.
   */
  class BreiteSliderCL implements ChangeListener {

    public void stateChanged(ChangeEvent e) {
      BreiteLabel.setText(" [" + BreiteSlider.getValue() + "]");
      resetFocus();
    }
  }

  /**
   * Browse button for the database: picks a file, validates it and adds it to the DBName history.
   */
  class DBNameAL implements ActionListener {

    /**
     * One chooser per listener, so the last directory visited is kept between clicks.
     */
    JFileChooser Auswahl = new JFileChooser();

    public DBNameAL() {
      Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
      Auswahl.setApproveButtonText("Auswahl DBName");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
      // When an entry is selected, the chooser opens at the location built from that entry.
      if (DBNameComboBox.getSelectedIndex() >= 0) {
        Auswahl.setCurrentDirectory(new File((String) DBNameComboBox.getSelectedItem()));
      }
      if (Auswahl.showOpenDialog(Reisen2HtmlG.this.getContentPane()) == JFileChooser.APPROVE_OPTION) {
        String Ergebnis = "";
        // An empty result marks a rejected file, and an empty string also skips the connection
        // test.
        Ergebnis = FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'R', 'T', "DBName", false, null);
        if (Ergebnis.length() > 0) {
          // A file that passes the file check but cannot be connected to is turned back into an
          // empty string, so it is not added.
          Ergebnis = FDB.checkDBConnection(Ergebnis) ? Ergebnis :
                                                       "";
        }
        if (Ergebnis.length() > 0) {
          DBNameComboBox.addStringItem(Ergebnis, true);
        }
      }
    }
  }

  /**
   * DBName combo box handler: validates a newly selected database, stores it in reisen2Html and
   * rebuilds the table list from that database.
   */
  class DBNameComboBoxAL implements ActionListener {

    /**
     * Last entry processed; events that repeat the same entry skip validation and the table
     * rebuild.
     */
    String LetzterEintrag = "";

    public void actionPerformed(ActionEvent e) {
      resetFocus();
      String Eintrag = (String) DBNameComboBox.getSelectedItem();
      if (Eintrag != null) {
        if (Eintrag.compareTo(LetzterEintrag) != 0) {
          String Ergebnis = "";
          // Names registered with FDB are accepted without the file check; any other entry has to
          // pass FDatei.checkDatei first.
          if (FString.findFirstString(FDB.getRegistrierteDBs(), Eintrag) >= 0) {
            Ergebnis = Eintrag;
          }
          else {
            Ergebnis = FDatei.checkDatei(Eintrag, 'R', 'T', "DBName");
          }
          if (Ergebnis.length() > 0) {
            Ergebnis = FDB.checkDBConnection(Ergebnis) ? Ergebnis :
                                                         "";
          }
          if (Ergebnis.length() > 0) {
            if (DBNameComboBox.getItemCount() > 0 && DBNameComboBox.getSelectedItem() != null) {
              reisen2Html.setDBName((String) DBNameComboBox.getSelectedItem());
              DBNameComboBox.addStringItem(new StringBuilder().append(reisen2Html.getDBName()).toString(), false);
            }
            // Tabellenliste der ComboBox aus der gewaehlten DB neu aufbauen
            ArrayList<String> Zeilen = new ArrayList<String>();
            String[] Tabellen = null;
            // The rebuild needs the table combo box to exist, since this listener can fire while
            // the constructor is still building the controls.
            if (DBNameComboBox.getItemCount() > 0 && TabelleComboBox != null) {
              String DBName = (String) DBNameComboBox.getSelectedItem();
              String tabelle = (String) TabelleComboBox.getSelectedItem();
              // Four wildcard entries always come first, e.g. a database with tables Orte and
              // Reisen gives six entries: "*", "*,T", "*,TV", "*,V", Orte, Reisen.
              Zeilen.add("*");
              Zeilen.add("*" + ",T");
              Zeilen.add("*" + ",TV");
              Zeilen.add("*" + ",V");
              // For the wildcard database "*" no tables are read, so only the four wildcard
              // entries are offered.
              if (DBName.compareTo("*") != 0) {
                Tabellen = FDB.getTables(DBName, "");
                for (int i = 0; i < Tabellen.length; i++) {
                  Zeilen.add(Tabellen[i]);
                }
              }
              Tabellen = FString.arrayListToStringArray(Zeilen);
              // The table selected before the rebuild is passed to FString so it can be put first
              // in the new list.
              Tabellen = FString.setStringToFirstPosition(Tabellen, tabelle);
              TabelleComboBox.removeAllItems();
              for (int i = 0; i < Tabellen.length; i++) {
                TabelleComboBox.addItem(Tabellen[i]);
              }

            }
            resetFocus();
          }
          if (Ergebnis.length() > 0) {
            DBNameComboBox.addStringItem(Ergebnis, true);
          }
        }
        // Updated even when validation failed, so choosing the same rejected entry again is not
        // checked again until another entry has been chosen in between.
        LetzterEintrag = Eintrag;
      }
      resetFocus();
    }
  }

  class DBNameComboBoxResetHistorieAL implements ActionListener {

    public void actionPerformed(ActionEvent e) {
      DBNameComboBox.resetHistory();
      resetFocus();
    }
  }

  /**
   * Same two-way mirroring as BerechneBildHoeheAL, for the area normalisation option.
   */
  class FlaecheNormierenAL implements ActionListener {

    public void actionPerformed(ActionEvent e) {
      if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
        FlaecheNormierenCheckBox.setSelected(FlaecheNormierenCheckBoxMenuItem.isSelected());
      }
      if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") ||
          e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
        FlaecheNormierenCheckBoxMenuItem.setSelected(FlaecheNormierenCheckBox.isSelected());
      }
      resetFocus();
    }
  }

  /**
   * Puts the selected font into reisen2Html right away and records it in the font history.
   */
  class FontComboBoxAL implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
      reisen2Html.setFont((String) FontComboBox.getSelectedItem());
      FontComboBox.addStringItem(new StringBuilder().append(reisen2Html.getFont()).toString(), false);
      resetFocus();
    }
  }

  class FontComboBoxResetHistorieAL implements ActionListener {

    public void actionPerformed(ActionEvent e) {
      FontComboBox.resetHistory();
      resetFocus();
    }
  }

  /**
   * Puts the selected table into reisen2Html right away and records it in the table history.
   */
  class TabelleComboBoxAL implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
      reisen2Html.setTabelle((String) TabelleComboBox.getSelectedItem());
      TabelleComboBox.addStringItem(new StringBuilder().append(reisen2Html.getTabelle()).toString(), false);
      resetFocus();
    }
  }

  /**
   * Browse button for the output directory; only directories can be chosen.
   */
  class VerzeichnisAL implements ActionListener {

    JFileChooser Auswahl = new JFileChooser();

    public VerzeichnisAL() {
      Auswahl.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
      Auswahl.setApproveButtonText("Auswahl Verzeichnis");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
      if (VerzeichnisComboBox.getSelectedIndex() >= 0) {
        Auswahl.setCurrentDirectory(new File((String) VerzeichnisComboBox.getSelectedItem()));
      }
      if (Auswahl.showOpenDialog(Reisen2HtmlG.this.getContentPane()) == JFileChooser.APPROVE_OPTION) {
        // The checked path goes into the history with the same flag the DBName browse button uses.
        VerzeichnisComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'V', 'R', "Verzeichnis", false, null), true);
      }
    }
  }

  /**
   * Directory combo box handler: checks a newly chosen entry as a directory and adds it to the
   * history; the value reaches reisen2Html only through setWerte.
   */
  class VerzeichnisComboBoxAL implements ActionListener {

    String LetzterEintrag = "";

    public void actionPerformed(ActionEvent e) {
      resetFocus();
      String Eintrag = (String) VerzeichnisComboBox.getSelectedItem();
      if (Eintrag != null) {
        if (Eintrag.compareTo(LetzterEintrag) != 0) {
          String Ergebnis = "";
          Ergebnis = FDatei.checkDatei(Eintrag, 'V', 'R', "Verzeichnis");
          if (Ergebnis.length() > 0) {
            VerzeichnisComboBox.addStringItem(Ergebnis, true);
          }
        }
        // As with DBName, the entry is remembered even when the check rejected it.
        LetzterEintrag = Eintrag;
      }
      resetFocus();
    }
  }

  class VerzeichnisComboBoxResetHistorieAL implements ActionListener {

    public void actionPerformed(ActionEvent e) {
      VerzeichnisComboBox.resetHistory();
      resetFocus();
    }
  }

  /**
   * Starts one window on its own; the window title must stay "Reisen2Html", because the Ende
   * handler looks for frames by that title.
   */
  public static void main(String[] args) {
    JFrame jFrame = new Reisen2HtmlG();
    jFrame.setTitle("Reisen2Html");
    // On Mac OS X the logo becomes the dock icon through the com.apple.eawt API; any failure
    // there, such as that class being absent, is ignored and no icon is set.
    if (FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X") == 0) {
      try {
        Class.forName("com.apple.eawt.Application").newInstance();
        Application.getApplication()
                   .setDockIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
      }
      catch (Exception ex) {
      }
    }
    else {
      jFrame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
    }

    // Closing by the window button only disposes this frame and does not call
    // saveHistorieUndEinstellungen; only the Ende and Ende-all actions and the save action store
    // settings.
    jFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

    // Size and position come from FGUI, keyed by the class name, matching the "OrtGroesse" value
    // that saveHistorieUndEinstellungen writes.
    FGUI.setOrtGroesse(jFrame, Futi.getClassName(jFrame));
    jFrame.setVisible(true);
  }

  final FLookAndFeel _FLookAndFeel = new FLookAndFeel();
  JCheckBoxMenuItem _ZeigeParameterCheckBoxMenuItem = null;
  JCheckBoxMenuItem _ResetOutputCheckBoxMenuItem = null;
  JToggleButton _ZeigeParameterCheckBox = null;
  /**
   * Start of the current run in epoch milliseconds, used for the elapsed time in the end line.
   */
  long _SwingWorker_Start;
  /**
   * Set by Cancel after a stop and cleared at the start of every run; done() and Cancel read it to
   * pick between the 'Ende' and 'Abbruch' line.
   */
  boolean _SwingWorker_Abbruch;
  /**
   * Set by the worker thread and cleared in its finally block, but read on the event thread by
   * Cancel; volatile makes those writes visible there.
   */
  volatile Thread _SwingWorker_Thread;
  JToggleButton _ResetOutputCheckBox = null;
  JSlider _MsgLevelSlider = null;
  JLabel _MsgLevelLabel = null;
  JLabel _JTextAreaLabel1 = null;
  JLabel _JTextAreaLabel2 = null;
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
   * The same array is passed to both the save and the restore call, so its entries must keep their
   * positions for stored states to land on the right controls.
   */
  JComponent _CheckBoxenUndSlider[];
  private boolean _ResetFocus;
  private boolean _TextareaZeilenUmbrechen;
  private boolean _ZeigeDurchlaufzaehler;
  private boolean _CloseCaller;
  private String _CallerName;
  /**
   * Run counter, increased by the worker at each start and used in the banners and the log prefix.
   */
  private int _Anzahl_Runs = 0;
  FJComboBox DBNameComboBox = null;
  FJComboBox TabelleComboBox = null;
  FJComboBox AuswahlNrComboBox = null;
  FJComboBox VerzeichnisComboBox = null;
  FJComboBox FontComboBox = null;
  JSlider BreiteSlider = null;
  JLabel BreiteLabel = null;
  JCheckBoxMenuItem BerechneBildHoeheCheckBoxMenuItem = null;
  JToggleButton BerechneBildHoeheCheckBox = null;
  JCheckBoxMenuItem FlaecheNormierenCheckBoxMenuItem = null;
  JToggleButton FlaecheNormierenCheckBox = null;
  JCheckBoxMenuItem BildUeberGanzeSeiteCheckBoxMenuItem = null;
  JToggleButton BildUeberGanzeSeiteCheckBox = null;
  /**
   * Created with the window, so it holds the last values set by setWerte or by a run.
   */
  Reisen2Html reisen2Html = new Reisen2Html();

  /**
   * Builds the window: look and feel, menus and toolbar, the option panels, the log area and the
   * hidden south panel, then restores the saved control states.
   */
  public Reisen2HtmlG() {

    FGUI fGUI = FGUI.instance();

    fGUI.hashCode(); // FGUI-Instanz vor dem Setzen des LookAndFeel anlegen

    //-------------------------------------------
    // Setzen LookAndFeel gemaess Vorgabe in FLookAndFeel.java
    try {
      // If the preferred look and feel cannot be set, the exception is ignored and the current one
      // stays.
      UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
    }
    catch (Exception e) {
    }

    FGUI.instance().checkHistoriePfad();

    loadParameterOhneGUI();

    JMenuBar menueLeiste;
    JMenu menueDatei, menueBearbeiten, menueAnsicht, menueOptionen, menueExtras, menueHilfe;
    JToolBar aJToolBar;

    // Menus are created and added to the bar first so the items and listeners below can be
    // attached to them.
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
    ChangeListener _msgLevelSliderCL = new _MsgLevelSliderCL();
    ChangeListener _zeilenTextAreaSliderCL = new _ZeilenTextAreaSliderCL();
    ChangeListener _spaltenTextAreaSliderCL = new _SpaltenTextAreaSliderCL();
    CaretListener _textAreaCL = new _TextAreaCL();

    ActionListener dBNameAL = new DBNameAL();
    ActionListener dBNameComboBoxAL = new DBNameComboBoxAL();
    ActionListener dBNameComboBoxResetHistorieAL = new DBNameComboBoxResetHistorieAL();
    ActionListener tabelleComboBoxAL = new TabelleComboBoxAL();
    ActionListener auswahlNrComboBoxAL = new AuswahlNrComboBoxAL();
    ActionListener auswahlNrComboBoxResetHistorieAL = new AuswahlNrComboBoxResetHistorieAL();
    ActionListener verzeichnisAL = new VerzeichnisAL();
    ActionListener verzeichnisComboBoxAL = new VerzeichnisComboBoxAL();
    ActionListener verzeichnisComboBoxResetHistorieAL = new VerzeichnisComboBoxResetHistorieAL();
    ActionListener fontComboBoxAL = new FontComboBoxAL();
    ActionListener fontComboBoxResetHistorieAL = new FontComboBoxResetHistorieAL();
    ChangeListener breiteSliderCL = new BreiteSliderCL();
    ActionListener berechneBildHoeheAL = new BerechneBildHoeheAL();
    ActionListener flaecheNormierenAL = new FlaecheNormierenAL();
    ActionListener bildUeberGanzeSeiteAL = new BildUeberGanzeSeiteAL();

    menueDatei.add(FGUI.makeJMenuItem("Verzeichnis", verzeichnisAL));
    menueDatei.addSeparator();
    menueDatei.add(FGUI.makeJMenuItem("Ende", "Beenden", EndeIcon, 'B', _endeAL));
    menueDatei.add(FGUI.makeJMenuItem("Beenden alle Java-Applikationen von M.Muster", EndeAllIcon, 'A', _endeAllAL));
    menueBearbeiten.add(FGUI.makeJMenuItem("Check", "Check Parameter", CheckIcon, 'C', _checkAL));
    _RunMenuItem = FGUI.makeJMenuItem("_Run", "Ausfuehren", RunIcon, 'A', _runAL);
    menueBearbeiten.add(_RunMenuItem);
    _CancelMenuItem = FGUI.makeJMenuItem("_Cancel", "Abbrechen", CancelIcon, 'X', _cancelAL);
    menueBearbeiten.add(_CancelMenuItem);
    menueBearbeiten.add(FGUI.makeJMenuItem("CommandlineAufruf", "Commandline Aufruf in Zwischenablage kopieren", CommandLineIcon, 'L', _commandLineAL));
    menueBearbeiten.add(FGUI.makeJMenuItem("Copy", "Kopieren in Zwischenablage", CopyIcon, 'K', _copyAL));
    menueBearbeiten.add(FGUI.makeJMenuItem("ClearOutput", "Clear Output", ClearIcon, 'R', _clearOutputAL));

    // FLookAndFeel fills the Ansicht menu with its entries and connects each to the look-and-feel
    // handler.
    _FLookAndFeel.setMenue(menueAnsicht, _lookAndFeelAL);

    _TextareaZeilenUmbrechenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_TextareaZeilenUmbrechenCheckBoxMenuItem", "Zeilen Umbrechen in Textarea", _textareaZeilenUmbrechenAL);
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

    BerechneBildHoeheCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("BerechneBildHoehe", "Berechne Hoehe des Bildes (zur Weiterbeareitung in Word notwendig)", berechneBildHoeheAL);
    // The option menu items start from the values of the fresh Reisen2Html; the toolbar toggles
    // are set the same way further down.
    BerechneBildHoeheCheckBoxMenuItem.setSelected(reisen2Html.isBerechneBildHoehe());
    menueOptionen.add(BerechneBildHoeheCheckBoxMenuItem);

    FlaecheNormierenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("FlaecheNormieren", "Flaeche auf 4 (breit) zu 3 (hoch) normieren (impliziert /H)", flaecheNormierenAL);
    FlaecheNormierenCheckBoxMenuItem.setSelected(reisen2Html.isFlaecheNormieren());
    menueOptionen.add(FlaecheNormierenCheckBoxMenuItem);

    BildUeberGanzeSeiteCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("BildUeberGanzeSeite", "Bilder ueber ganze Seitenbreite anzeigen", bildUeberGanzeSeiteAL);
    BildUeberGanzeSeiteCheckBoxMenuItem.setSelected(reisen2Html.isBildUeberGanzeSeite());
    menueOptionen.add(BildUeberGanzeSeiteCheckBoxMenuItem);

    _ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeDurchlaufzaehler", "Nummer der Verarbeitung bei jeder Meldung anzeigen", _zeigeDurchlaufzaehlerAL);
    _ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected(false);
    menueOptionen.add(_ZeigeDurchlaufzaehlerCheckBoxMenuItem);
    _ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetFocus", "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden", _resetFocusAL);
    _ResetFocusCheckBoxMenuItem.setSelected(false);
    menueOptionen.add(_ResetFocusCheckBoxMenuItem);

    menueExtras.add(FGUI.makeJMenuItem("SpeichernEinstellungen", "Einstellungen und Historien speichern", SpeichernAlleIcon, 'S', _speichernAlleAL));
    menueHilfe.add(FGUI.makeJMenuItem("Help", "Hilfe", HilfeIcon, 'H', _hilfeAL));
    menueHilfe.add(FGUI.makeJMenuItem("About", "Ueber Reisen2Html", null, 'U', _ueberAL));

    aJToolBar = new JToolBar();
    aJToolBar.setFloatable(false);
    aJToolBar.add(FGUI.makeToolBarJButton("Check", CheckIcon, "Check Parameter", _checkAL));
    _RunButton = FGUI.makeToolBarJButton("Run", RunIcon, "Ausfuehren", _runAL);
    aJToolBar.add(_RunButton);
    _CancelButton = FGUI.makeToolBarJButton("Cancel", CancelIcon, "Abbrechen", _cancelAL);
    // Called only after both Run and Cancel buttons and both menu items exist, because
    // changeRunButtons switches all four; it leaves Run enabled and Cancel disabled.
    changeRunButtons(true);
    aJToolBar.add(_CancelButton);
    aJToolBar.add(FGUI.makeToolBarJButton("CommandlineAufruf", CommandLineIcon, "Commandline Aufruf in Zwischenablage kopieren", _commandLineAL));
    aJToolBar.addSeparator();
    aJToolBar.add(FGUI.makeToolBarJButton("Copy", CopyIcon, "Kopieren in Zwischenablage", _copyAL));
    aJToolBar.add(FGUI.makeToolBarJButton("ClearOutput", ClearIcon, "Output zuruecksetzen", _clearOutputAL));
    aJToolBar.addSeparator();
    aJToolBar.add(FGUI.makeToolBarJButton("SpeichernEinstellungen", SpeichernAlleIcon, "Einstellungen und Historien speichern", _speichernAlleAL));
    aJToolBar.addSeparator();
    aJToolBar.add(FGUI.makeToolBarJButton("Ende", EndeIcon, "Beenden", _endeAL));
    aJToolBar.add(FGUI.makeToolBarJButton(EndeAllIcon, "Beenden alle Java-Applikationen von M.Muster", _endeAllAL));
    aJToolBar.addSeparator();
    aJToolBar.add(FGUI.makeToolBarJButton("Help", HilfeIcon, "Hilfe anzeigen", _hilfeAL));
    // The toolbar is placed inside the menu bar, next to the menus.
    menueLeiste.add(aJToolBar);

    setJMenuBar(menueLeiste);

    _ContentPane = getContentPane();
    _ContentPane.setLayout(new BorderLayout());
    JPanel allJPanel = new JPanel();
    FlowLayout allJPanelLayoutManager = (FlowLayout) allJPanel.getLayout();

    // vertikalen Abstand halbieren
    allJPanelLayoutManager.setVgap(allJPanelLayoutManager.getVgap() / 2);

    // With this set, the three option controls are toggle buttons, which is why their listeners
    // also test for the JToggleButton class name.
    boolean CheckBoxAlsToggleButton = true;
    boolean PanelsMitBorder = true;

    JPanel n1JPanel = FGUI.makeJPanel(true);
    n1JPanel.add(FGUI.makeJButton("DBName", "DBName", dBNameAL));
    // Default nur eintragen, wenn aus der History keine Eintraege geladen wurden
    DBNameComboBox = fGUI.makeFJComboBox(new StringBuilder().append(Futi.getClassName(this)).append(".DBName").toString(), "", dBNameComboBoxAL, true, true);
    // The combo box is created with a key of class name plus field name; only when it comes up
    // empty is the Reisen2Html default added.
    if (DBNameComboBox.getItemCount() == 0 && reisen2Html.getDefault("DBName", "String").length() > 0) {
      DBNameComboBox.addItem(reisen2Html.getDefault("DBName", "String"));
    }
    n1JPanel.add(DBNameComboBox);
    n1JPanel.add(FGUI.makeJButton("Reset", dBNameComboBoxResetHistorieAL));
    allJPanel.add(n1JPanel);

    JPanel n2JPanel = FGUI.makeJPanel(true);
    n2JPanel.add(new JLabel("Tabelle"));
    TabelleComboBox = fGUI.makeFJComboBox(new StringBuilder().append(Futi.getClassName(this)).append(".Tabelle").toString(), "", tabelleComboBoxAL);
    // Not editable, because its entries come from the list that the DBName handler rebuilds.
    TabelleComboBox.setEditable(false);
    if (TabelleComboBox.getItemCount() == 0 && reisen2Html.getDefault("Tabelle", "String").length() > 0) {
      TabelleComboBox.addStringItem(reisen2Html.getDefault("Tabelle", "String"), false);
    }
    n2JPanel.add(TabelleComboBox);
    allJPanel.add(n2JPanel);

    JPanel n3JPanel = FGUI.makeJPanel(true);
    n3JPanel.add(new JLabel("Nr. der Reise"));
    AuswahlNrComboBox = fGUI.makeFJComboBox(new StringBuilder().append(Futi.getClassName(this)).append(".AuswahlNr").toString(), "", auswahlNrComboBoxAL);
    if (AuswahlNrComboBox.getItemCount() == 0 && reisen2Html.getDefault("AuswahlNr", "String").length() > 0) {
      AuswahlNrComboBox.addStringItem(reisen2Html.getDefault("AuswahlNr", "String"), false);
    }
    n3JPanel.add(AuswahlNrComboBox);
    n3JPanel.add(FGUI.makeJButton("Reset", auswahlNrComboBoxResetHistorieAL));
    String ToolTipText = "nur sinnvoll bei Tabelle/View Reisen (es wird ein Where auf Nr erzeugt)";
    n3JPanel.setToolTipText(ToolTipText);
    // Tooltips belong to single components, so the text is put on the panel and on each child; the
    // cast requires every child to be a JComponent, which holds for the label, combo box and
    // button added above.
    for (int i = 0; i < n3JPanel.getComponentCount(); i++) {
      JComponent JComponent4ToolTipText = (JComponent) n3JPanel.getComponent(i);
      JComponent4ToolTipText.setToolTipText(ToolTipText);
    }
    allJPanel.add(n3JPanel);

    JPanel n4JPanel = FGUI.makeJPanel(true);
    n4JPanel.add(FGUI.makeJButton("Verzeichnis", "Verzeichnis fuer Ausgabe", verzeichnisAL));
    VerzeichnisComboBox = fGUI.makeFJComboBox(new StringBuilder().append(Futi.getClassName(this)).append(".Verzeichnis").toString(), "", verzeichnisComboBoxAL);
    if (VerzeichnisComboBox.getItemCount() == 0 && reisen2Html.getDefault("Verzeichnis", "String").length() > 0) {
      VerzeichnisComboBox.addItem(reisen2Html.getDefault("Verzeichnis", "String"));
    }
    n4JPanel.add(VerzeichnisComboBox);
    n4JPanel.add(FGUI.makeJButton("Reset", verzeichnisComboBoxResetHistorieAL));
    allJPanel.add(n4JPanel);

    JPanel n5JPanel = FGUI.makeJPanel(true);
    n5JPanel.add(new JLabel("Zeichensatz"));
    FontComboBox = fGUI.makeFJComboBox(new StringBuilder().append(Futi.getClassName(this)).append(".Font").toString(), "", fontComboBoxAL);
    if (FontComboBox.getItemCount() == 0 && reisen2Html.getDefault("Font", "String").length() > 0) {
      FontComboBox.addStringItem(reisen2Html.getDefault("Font", "String"), false);
    }
    n5JPanel.add(FontComboBox);
    n5JPanel.add(FGUI.makeJButton("Reset", fontComboBoxResetHistorieAL));
    allJPanel.add(n5JPanel);

    JPanel n6JPanel = FGUI.makeJPanel(true);
    BreiteLabel = new JLabel();
    BreiteSlider = FGUI.makeJSlider("Breite", 10, 2010, 10, "maximale Breite von Bildern", breiteSliderCL, BreiteLabel, n6JPanel, true);
    allJPanel.add(n6JPanel);

    JPanel n7JPanel = FGUI.makeJPanel(true);
    BerechneBildHoeheCheckBox = FGUI.makeJCheckBox("BerechneBildHoehe", "Berechne Hoehe des Bildes (zur Weiterbeareitung in Word notwendig)", CheckBoxAlsToggleButton, berechneBildHoeheAL);
    BerechneBildHoeheCheckBox.setSelected(reisen2Html.isBerechneBildHoehe());
    n7JPanel.add(BerechneBildHoeheCheckBox);
    allJPanel.add(n7JPanel);

    JPanel n8JPanel = FGUI.makeJPanel(true);
    FlaecheNormierenCheckBox = FGUI.makeJCheckBox("FlaecheNormieren", "Flaeche auf 4 (breit) zu 3 (hoch) normieren (impliziert /H)", CheckBoxAlsToggleButton, flaecheNormierenAL);
    FlaecheNormierenCheckBox.setSelected(reisen2Html.isFlaecheNormieren());
    n8JPanel.add(FlaecheNormierenCheckBox);
    allJPanel.add(n8JPanel);

    JPanel n9JPanel = FGUI.makeJPanel(true);
    BildUeberGanzeSeiteCheckBox = FGUI.makeJCheckBox("BildUeberGanzeSeite", "Bilder ueber ganze Seitenbreite anzeigen", CheckBoxAlsToggleButton, bildUeberGanzeSeiteAL);
    BildUeberGanzeSeiteCheckBox.setSelected(reisen2Html.isBildUeberGanzeSeite());
    n9JPanel.add(BildUeberGanzeSeiteCheckBox);
    allJPanel.add(n9JPanel);

    JPanel n95JPanel = FGUI.makeJPanel(true);
    _ZeilenTextAreaLabel = new JLabel();
    _ZeilenTextAreaSlider =
      FGUI.makeJSlider("_ZeilenTextArea", 1, 100, FGUI.getAnzahlZeilenTextArea(), "Zeilen TextArea", _zeilenTextAreaSliderCL, _ZeilenTextAreaLabel, n95JPanel, true);
    allJPanel.add(n95JPanel);

    JPanel n96JPanel = FGUI.makeJPanel(true);
    _SpaltenTextAreaLabel = new JLabel();
    _SpaltenTextAreaSlider =
      FGUI.makeJSlider("_SpaltenTextArea", 10, 360, FGUI.getAnzahlSpaltenTextArea(), "Spalten TextArea", _spaltenTextAreaSliderCL, _SpaltenTextAreaLabel, n96JPanel,
                       PanelsMitBorder);
    allJPanel.add(n96JPanel);

    JPanel n97JPanel = FGUI.makeJPanel(true);
    _MsgLevelLabel = new JLabel();
    _MsgLevelSlider = FGUI.makeJSlider("_MessageLevel", 0, 30, 0, "Message Level", _msgLevelSliderCL, _MsgLevelLabel, n97JPanel, true);
    allJPanel.add(n97JPanel);

    // Line count label above the log area; changeButtons hides it while the south panel with its
    // own label is shown.
    _JTextAreaLabel1 = FGUI.makeJLabel("Zeilen: 0", true);
    allJPanel.add(_JTextAreaLabel1);

    _JTextArea = new FJTextArea(FGUI.getAnzahlZeilenTextArea(), FGUI.getAnzahlSpaltenTextArea());
    // From here on FProt writes its output into this area.
    FProt.instance().setTextArea(_JTextArea);
    // Read-only for the user; text arrives only through FProt, Clear Output or setText.
    _JTextArea.setEditable(false);
    _JTextArea.addCaretListener(_textAreaCL);
    JScrollPane scrJTextArea = new JScrollPane(_JTextArea);
    scrJTextArea.setWheelScrollingEnabled(true);
    allJPanel.add(scrJTextArea);

    _ContentPane.add(allJPanel);

    // South panel is built but not added here; changeButtons adds or removes it depending on the
    // Zeige Buttons item.
    JPanel sJPanel = new JPanel();

    sJPanel.add(FGUI.makeJButton("Check", "Check Parameter", _checkAL));
    sJPanel.add(FGUI.makeJButton("Run", "Ausfuehren", _runAL));
    sJPanel.add(FGUI.makeJButton("Copy", "Kopieren", _copyAL));
    sJPanel.add(FGUI.makeJButton("ClearOutput", "Clear Output", _clearOutputAL));
    _ResetOutputCheckBox = FGUI.makeJCheckBox("_ResetOutputCheckBox", "Reset Output", true, _resetOutputAL);
    sJPanel.add(_ResetOutputCheckBox);
    _ZeigeParameterCheckBox = FGUI.makeJCheckBox("_ZeigeParameterCheckBox", "Zeige Parameter", true, _zeigeParameterAL);
    sJPanel.add(_ZeigeParameterCheckBox);
    _JTextAreaLabel2 = FGUI.makeJLabel("Zeilen: 0", true);
    sJPanel.add(_JTextAreaLabel2);

    _SJPanel = sJPanel;

    // Twenty controls whose states persist: the view and option items, the three text area
    // sliders, the mirrored toggles and items, and the width slider and picture options.
    _CheckBoxenUndSlider = new JComponent[20];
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
    _CheckBoxenUndSlider[14] = BerechneBildHoeheCheckBox;
    _CheckBoxenUndSlider[15] = BerechneBildHoeheCheckBoxMenuItem;
    _CheckBoxenUndSlider[16] = FlaecheNormierenCheckBox;
    _CheckBoxenUndSlider[17] = FlaecheNormierenCheckBoxMenuItem;
    _CheckBoxenUndSlider[18] = BildUeberGanzeSeiteCheckBox;
    _CheckBoxenUndSlider[19] = BildUeberGanzeSeiteCheckBoxMenuItem;

    FGUI.instance().restoreCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);

    // The text area is resized after the restore so it uses the restored slider values.
    _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
    _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());

    // With 0 rows to trade, this only places or removes the south panel according to the restored
    // Zeige Buttons state.
    changeButtons(0);
    // The restored selections are copied into the flags and into FProt here, instead of relying on
    // the listeners firing during the restore.
    set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
    set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
    set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
    _JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
    FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
    FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());

    // Look and feel saved under "LookAndFeel"; an empty string means none was saved and the one
    // set earlier in the constructor stays.
    String lnfNameMitFont = Futi.instance().restoreField1Wert(Futi.getClassName(this), "LookAndFeel");
    if (lnfNameMitFont.length() > 0) {
      _FLookAndFeel.checkAndSetLookAndFeel(lnfNameMitFont, getContentPane());
    }

  }

  /**
   * Builds the help text by joining the Reisen2Html help, its parameter description and the shared
   * GUI resource text in the order of the calls, then shows it in an info dialog with the logo.
   */
  public void callHilfe() {
    String[] HilfeText = {""};
    HilfeText = FString.verbindenStringArray(HilfeText, HilfeText);
    HilfeText = FString.verbindenStringArray(reisen2Html.getHilfeText(), HilfeText);
    HilfeText = FString.verbindenStringArray(HilfeText, reisen2Html.getParameterBeschreibung());
    HilfeText = FString.verbindenStringArray(HilfeText, Futi.readResource("GUIStandardfunktionen"));
    FGUI.displayInfoText(HilfeText, "Hilfe", getContentPane(), FGUI.makeImageIcon("Logo.jpg"));
  }

  /**
   * Adds or removes the south panel; rows are moved between the text area and the panel, e.g. with
   * 20 rows and anzahlZeilen 2, showing gives 18 and hiding again gives 20.
   */
  void changeButtons(int anzahlZeilen) {
    if (_ZeigeButtonsCheckBoxMenuItem.isSelected()) {
      _ContentPane.add(_SJPanel, BorderLayout.SOUTH);
      _ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() - anzahlZeilen);
      _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
      _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());

      _JTextAreaLabel1.setVisible(false);
    }
    else {
      _ContentPane.remove(_SJPanel);
      _ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() + anzahlZeilen);
      _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
      _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());

      _JTextAreaLabel1.setVisible(true);
    }
  }

  /**
   * Run and Cancel are always set to opposite states, in toolbar and menu together.
   */
  void changeRunButtons(boolean enable) {
    _RunButton.setEnabled(enable);
    _RunMenuItem.setEnabled(enable);
    _CancelButton.setEnabled(!enable);
    _CancelMenuItem.setEnabled(!enable);
  }

  void checkClearOutput() {
    if (_ResetOutputCheckBox.isSelected()) {
      clearOutput();
    }
  }

  void clearOutput() {
    _JTextArea.setText("");
  }

  /**
   * Disposes the window whose title equals the caller name, only when closing the caller was
   * requested and a name is set; frames with other titles are left open.
   */
  void closeCaller() {
    if (!is_CloseCaller()) {
      return;
    }
    if (get_CallerName() == null || get_CallerName().length() <= 0) {
      return;
    }
    for (int i = 0; i < Frame.getFrames().length; i++) {
      if (Frame.getFrames()[i].getTitle().compareTo(get_CallerName()) == 0) {
        Frame.getFrames()[i].dispose();
      }
    }
  }

  /**
   * Starts one run: control values are applied on the event thread, then the work happens on a
   * SwingWorker thread.
   */
  void execRunMitSwingWorker() {
    checkClearOutput();
    setWerte();
    // Read here on the event thread and captured as a final local, so the background thread does
    // not touch the toggle.
    final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();
    SwingWorker<String, String> worker = new SwingWorker<String, String>() {
      boolean werteInsGUI = false;

      @Override
      protected String doInBackground() throws Exception {
        FProt fProt = FProt.instance();
        // Clears any abort left by an earlier Cancel before this run can be cancelled.
        set_SwingWorker_Abbruch(false);
        // Recorded so Cancel can tell this worker apart from idle pool threads.
        _SwingWorker_Thread = Thread.currentThread();
        increment_Anzahl_Runs();
        // The banner gets its own time only when FProt is not already stamping each line with one.
        fProt.prot("=========== Start " + get_Anzahl_Runs() + ". Verarbeitung" + (fProt.isMitUhrzeit()
                                                                                   ? ""
                                                                                   : (" : " + Futi.getZeit())) + " ===========");
        if (is_ZeigeDurchlaufzaehler()) {
          // With the counter option on, every log line of run 3 gets the prefix "V3" until the end
          // line clears it.
          fProt.setUserPrefix("V" + get_Anzahl_Runs());
        }
        _SwingWorker_Start = new Date().getTime();
        try {
          if (zeigeParameter) {
            reisen2Html.zeigenParameter();
          }
          reisen2Html.run();
          if (reisen2Html.isSetzenWerteInGUInachRun()) {
            werteInsGUI = true;
          }
          return ""; // kein Rueckgabestring
        }
        catch (Exception ex) {
          fProt.prot(ex.toString());
          for (StackTraceElement element : ex.getStackTrace()) {
            fProt.prot(element.toString());
          }
          return ""; // kein Rueckgabestring
        }
        finally {
          // Runs on normal end, on a caught exception and after a stop, so Cancel never matches a
          // thread that has finished this run.
          _SwingWorker_Thread = null;
        }
      }

      @Override
      protected void done() {
        // Controls are refreshed from reisen2Html only when the run asked for it.
        if (werteInsGUI) {
          getWerte();
        }
        if (!is_SwingWorker_Abbruch()) {
          prot_SwingWorker_Ende("Ende");
        }
        changeRunButtons(true);
      }
    };

    worker.execute();
  }

  int get_Anzahl_Runs() {
    return _Anzahl_Runs;
  }

  public String get_CallerName() {
    return _CallerName;
  }

  /**
   * Copies the values held by reisen2Html back into the controls; empty strings are skipped so no
   * blank entries are added to the histories.
   */
  void getWerte() {
    if (reisen2Html.getDBName().length() != 0) {
      DBNameComboBox.addStringItem(reisen2Html.getDBName(), true);
    }
    if (reisen2Html.getTabelle().length() != 0) {
      TabelleComboBox.addStringItem(reisen2Html.getTabelle(), true);
    }
    if (reisen2Html.getAuswahlNr().length() != 0) {
      AuswahlNrComboBox.addStringItem(reisen2Html.getAuswahlNr(), true);
    }
    if (reisen2Html.getVerzeichnis().length() != 0) {
      VerzeichnisComboBox.addStringItem(reisen2Html.getVerzeichnis(), true);
    }
    if (reisen2Html.getFont().length() != 0) {
      FontComboBox.addStringItem(reisen2Html.getFont(), true);
    }

    // Each picture option is set on both the toggle and the menu item, since setSelected does not
    // fire the listeners that would mirror them.
    BreiteSlider.setValue(reisen2Html.getBreite());
    BerechneBildHoeheCheckBox.setSelected(reisen2Html.isBerechneBildHoehe());
    BerechneBildHoeheCheckBoxMenuItem.setSelected(reisen2Html.isBerechneBildHoehe());
    FlaecheNormierenCheckBox.setSelected(reisen2Html.isFlaecheNormieren());
    FlaecheNormierenCheckBoxMenuItem.setSelected(reisen2Html.isFlaecheNormieren());
    BildUeberGanzeSeiteCheckBox.setSelected(reisen2Html.isBildUeberGanzeSeite());
    BildUeberGanzeSeiteCheckBoxMenuItem.setSelected(reisen2Html.isBildUeberGanzeSeite());
  }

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
   * Writes the end line with the run number and elapsed seconds, e.g. 12345 ms gives "12.35" or
   * "12,35" depending on the default locale of NumberFormat.
   */
  void prot_SwingWorker_Ende(String text) {
    FProt fProt = FProt.instance();

    NumberFormat nf = NumberFormat.getInstance();
    nf.setMaximumFractionDigits(2);
    nf.setMinimumFractionDigits(2);

    // Clears the run prefix set at the start, so the end line and later output carry none.
    if (is_ZeigeDurchlaufzaehler()) {
      fProt.setUserPrefix("");
    }
    fProt.prot("=========== " + text + " (" + get_Anzahl_Runs() + ") : " +
               (fProt.isMitUhrzeit()
                ? ""
                : (Futi.getZeit() + ", ")) +
               (nf.format((double) (new Date().getTime() - _SwingWorker_Start) / 1000)) + " Sek. ===========");

  }

  /**
   * Does nothing unless the Reset Focus option is on; every listener calls it as its last step.
   */
  void resetFocus() {
    if (is_ResetFocus()) {
      getRootPane().requestFocus();
    }
  }

  /**
   * Opens a new, separate window instead of showing this instance, then closes the caller window
   * if that was requested through set_CloseCaller and set_CallerName.
   */
  public void run() {
    JFrame jFrame = new Reisen2HtmlG();
    jFrame.setTitle("Reisen2Html");
    jFrame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
    jFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    FGUI.setOrtGroesse(jFrame, Futi.getClassName(jFrame));
    jFrame.setVisible(true);
    closeCaller();
  }

  /**
   * Writes the five combo box histories, geometry as "x:y:width:height" (e.g. "100:50:800:600"),
   * the look-and-feel name and the twenty control states, all keyed by the class name.
   */
  void saveHistorieUndEinstellungen() {
    DBNameComboBox.writeHistory();
    TabelleComboBox.writeHistory();
    AuswahlNrComboBox.writeHistory();
    VerzeichnisComboBox.writeHistory();
    FontComboBox.writeHistory();

    Futi.instance().saveField(Futi.getClassName(this), "OrtGroesse", new StringBuilder().append(getX()).append(":").append(getY()).append(":").append(getWidth()).append(":")
                                                                                        .append(getHeight()).toString());
    Futi.instance().saveField(Futi.getClassName(this), "LookAndFeel", _FLookAndFeel.getLnFName());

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
   * Copies every control into reisen2Html; a combo box without a current item calls the
   * no-argument setter instead.
   */
  void setWerte() {
    if (DBNameComboBox.getCurrentItem() == null) {
      reisen2Html.setDBName();
    }
    else {
      reisen2Html.setDBName(DBNameComboBox.getCurrentItem());
    }
    if (TabelleComboBox.getCurrentItem() == null) {
      reisen2Html.setTabelle();
    }
    else {
      reisen2Html.setTabelle(TabelleComboBox.getCurrentItem());
    }
    if (AuswahlNrComboBox.getCurrentItem() == null) {
      reisen2Html.setAuswahlNr();
    }
    else {
      reisen2Html.setAuswahlNr(AuswahlNrComboBox.getCurrentItem());
    }
    if (VerzeichnisComboBox.getCurrentItem() == null) {
      reisen2Html.setVerzeichnis();
    }
    else {
      reisen2Html.setVerzeichnis(VerzeichnisComboBox.getCurrentItem());
    }
    if (FontComboBox.getCurrentItem() == null) {
      reisen2Html.setFont();
    }
    else {
      reisen2Html.setFont(FontComboBox.getCurrentItem());
    }
    // Width comes from the slider and the three options from the toolbar toggles; the menu items
    // are kept equal to them by the mirroring listeners.
    reisen2Html.setBreite(BreiteSlider.getValue());
    reisen2Html.setBerechneBildHoehe(BerechneBildHoeheCheckBox.isSelected());
    reisen2Html.setFlaecheNormieren(FlaecheNormierenCheckBox.isSelected());
    reisen2Html.setBildUeberGanzeSeite(BildUeberGanzeSeiteCheckBox.isSelected());
  }

}

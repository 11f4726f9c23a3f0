/*
 * Provides a Swing window that edits the parameters of one TestFFile object and runs it in the
 * background, with all output going through FProt into a text area. The constructor builds menus,
 * toolbar and one bordered panel per parameter, then restores combo box histories, toggle and
 * slider states and the look and feel saved under this class name. Check, Run and the command-line
 * action first copy the controls into testFFile via setWerte. Run executes it on a SwingWorker
 * that Cancel can stop, and getWerte copies values back when testFFile asks for it. Ende, Beenden
 * alle and Speichern write histories and settings.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

import de.dorrira.jfi.Test.TestFFile;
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
 * Every control is kept in a field so the listener inner classes, the anonymous worker and the
 * helper methods can reach it. testFFile is the one parameter object of the window: setWerte
 * writes it on the event thread before each action, the worker runs it, and getWerte reads it back
 * after a run. Nearly every handler ends with resetFocus, so the focus option applies uniformly.
 */
public class TestFFileG extends JFrame {

  private static final long serialVersionUID = 1L;

  /**
   * Handles Cancel by stopping the background run. It walks from the current thread group up to
   * the root. In each ancestor group it stops the thread of this window's current worker when its
   * name starts with "SwingWorker-pool" and its state is RUNNABLE.
   */
  class _CancelAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {

      FProt.instance().prot("Abbruch durch den Benutzer veranlasst");

      // Abbruch der im Hintergrund laufenden Verarbeitung ueber den SwingWorker

      ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();
      ThreadGroup parent;


      // bis zur Root-Threadgroup
      while ((parent = threadGroup.getParent()) != null) {
        if (threadGroup != null) {
          threadGroup = parent;
          if (threadGroup != null) {

            // The array is sized from activeCount, which is only an estimate. Threads started
            // after the count are not copied, and slots left over stay null, which is why the test
            // below checks for null first.
            Thread[] threadList = new Thread[threadGroup.activeCount()];
            threadGroup.enumerate(threadList);

            for (Thread thread : threadList) {

              // SwingWorker-Threads, die im Status RUNNABLE sind
              if (thread != null && thread == _SwingWorker_Thread && (thread.getName().startsWith("SwingWorker-pool")) && (thread.getState().toString().compareToIgnoreCase("RUNNABLE") == 0)) {
                try {
                  // Stopping raises ThreadDeath inside the worker, which still passes through the
                  // finally block of doInBackground and so clears _SwingWorker_Thread. If stop
                  // throws here instead, the exception text is logged and the flag below is not
                  // set, so the buttons are left for done() to reset.
                  thread.stop();
                  set_SwingWorker_Abbruch(true);
                } catch (Exception exe) {
                  FProt.instance().prot(exe.toString());
                } // muesste schon mit dem ersten stop klappen ...
              }

            }
          }
        }
      }

      // done() of the worker skips its "Ende" line when this flag is set. The run is then logged
      // exactly once, here, as "Abbruch".
      // Run is re-enabled and Cancel disabled only when the worker was stopped; otherwise done()
      // does this when the worker ends.
      if (is_SwingWorker_Abbruch()) {
        prot_SwingWorker_Ende("Abbruch");
        changeRunButtons(true);
      }

      resetFocus();

    } // actionPerformed
  } // _CancelAL

  /**
   * Logs the value testFFile holds for each parameter after setWerte has copied the controls into
   * it. The list therefore shows exactly what a Run started now would use. Nothing is executed and
   * no history is changed.
   */
  class _CheckAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {

      // checkClearOutput empties the text area only when the Reset Output toggle is selected.
      // Clearing comes before the parameter lines are written, so the fresh list survives.
      checkClearOutput();
      setWerte();

      FProt fProt = FProt.instance();

      fProt.prot("Verzeichnis: " + testFFile.getVerzeichnis());
      fProt.prot("Funktion: " + testFFile.getFunktion());
      fProt.prot("Datei: " + testFFile.getDatei());
      fProt.prot("AuswahlDatei: " + testFFile.getAuswahlDatei());
      fProt.prot("VergleichExclude: " + testFFile.isVergleichExclude());
      fProt.prot("AuswahlVerzeichnis: " + testFFile.getAuswahlVerzeichnis());
      fProt.prot("VergleichVerzeichnisseExclude: " + testFFile.isVergleichVerzeichnisseExclude());
      fProt.prot("StichtagAlsDatum: " + testFFile.getStichtagAlsDatum());
      fProt.prot("StichtagUhrzeitZumDatum: " + testFFile.getStichtagUhrzeitZumDatum());
      fProt.prot("StichtagInTagen: " + testFFile.getStichtagInTagen());
      fProt.prot("StichtagVergleichAelter: " + testFFile.isStichtagVergleichAelter());
      fProt.prot("Groesse: " + testFFile.getGroesse());
      fProt.prot("AnzahlDateienInVerzeichnis: " + testFFile.getAnzahlDateienInVerzeichnis());
      fProt.prot("NurBilder: " + testFFile.isNurBilder());
      fProt.prot("NurDirectories: " + testFFile.isNurDirectories());
      fProt.prot("DirectoriesUndDateien: " + testFFile.isDirectoriesUndDateien());
      fProt.prot("KeineUnterverzeichnisse: " + testFFile.isKeineUnterverzeichnisse());

      resetFocus();

    } // actionPerformed
  } // _CheckAL

  class _ClearOutputAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      clearOutput();
      resetFocus();
    } // actionPerformed
  } // _ClearOutputAL

  /**
   * Builds a java command line that starts TestFFile with the parameters currently set in the
   * window, logs it and copies it to the clipboard. Only values that differ from testFFile's
   * defaults become options.
   */
  class _CommandLineAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {

      checkClearOutput();
      setWerte();
      String Zeile = "java ";

      // The "-cp <jar> " part, with the jar path taken from Futi, is left out only for one fixed
      // combination of the user.name and os.name system properties. Every other environment gets
      // it.
      Zeile = Zeile + (FSystemProperties.holenSystemProperty("user.name").compareTo("beispielnutzer") == 0 && FSystemProperties.holenSystemProperty("os.name").compareTo("Windows XP") == 0 ? "" : "-cp " + Futi.getJarPfadundDateiname() + " ");

      Zeile = Zeile + "de.dorrira.jfi.Test.TestFFile";
      // Each option is this user-configured separator followed by one letter, for example V for
      // Verzeichnis, T for StichtagInTagen or K for KeineUnterverzeichnisse.
      String trennzeichenCommandlineParameter = Futi.getBenutzerWert("Trennzeichen CommandlineParameter");
      String Anfuehrungszeichen;

      // A text or number option is written only when its value, made a string with + "", differs
      // case-insensitively from testFFile's default. Quotes wrap the whole token, separator
      // included, when a space occurs after the first character. With separator "-" and directory
      // "C:\My Dir" the token becomes "-VC:\My Dir" in quotes. A value starting with a space gets
      // no quotes, since indexOf must be above 0.
      if ((testFFile.getVerzeichnis() + "").compareToIgnoreCase(testFFile.getDefault("Verzeichnis", "String")) != 0) {
        Anfuehrungszeichen = ((testFFile.getVerzeichnis() + "").indexOf(" ") > 0) ? "\"" : "";
        Zeile = Zeile + " " + Anfuehrungszeichen + trennzeichenCommandlineParameter + "V" + testFFile.getVerzeichnis() + Anfuehrungszeichen;
      }
      if ((testFFile.getFunktion() + "").compareToIgnoreCase(testFFile.getDefault("Funktion", "String")) != 0) {
        Anfuehrungszeichen = ((testFFile.getFunktion() + "").indexOf(" ") > 0) ? "\"" : "";
        Zeile = Zeile + " " + Anfuehrungszeichen + trennzeichenCommandlineParameter + "F" + testFFile.getFunktion() + Anfuehrungszeichen;
      }
      if ((testFFile.getDatei() + "").compareToIgnoreCase(testFFile.getDefault("Datei", "String")) != 0) {
        Anfuehrungszeichen = ((testFFile.getDatei() + "").indexOf(" ") > 0) ? "\"" : "";
        Zeile = Zeile + " " + Anfuehrungszeichen + trennzeichenCommandlineParameter + "D" + testFFile.getDatei() + Anfuehrungszeichen;
      }
      if ((testFFile.getAuswahlDatei() + "").compareToIgnoreCase(testFFile.getDefault("AuswahlDatei", "String")) != 0) {
        Anfuehrungszeichen = ((testFFile.getAuswahlDatei() + "").indexOf(" ") > 0) ? "\"" : "";
        Zeile = Zeile + " " + Anfuehrungszeichen + trennzeichenCommandlineParameter + "A" + testFFile.getAuswahlDatei() + Anfuehrungszeichen;
      }
      // Boolean options carry no value. The bare letter is appended only when the flag is true, so
      // a false flag is expressed by leaving the option out.
      if (testFFile.isVergleichExclude()) {
        Zeile = Zeile + " " + trennzeichenCommandlineParameter + "ED";
      }

      if ((testFFile.getAuswahlVerzeichnis() + "").compareToIgnoreCase(testFFile.getDefault("AuswahlVerzeichnis", "String")) != 0) {
        Anfuehrungszeichen = ((testFFile.getAuswahlVerzeichnis() + "").indexOf(" ") > 0) ? "\"" : "";
        Zeile = Zeile + " " + Anfuehrungszeichen + trennzeichenCommandlineParameter + "C" + testFFile.getAuswahlVerzeichnis() + Anfuehrungszeichen;
      }
      if (testFFile.isVergleichVerzeichnisseExclude()) {
        Zeile = Zeile + " " + trennzeichenCommandlineParameter + "EV";
      }

      // The second argument of getDefault names the value type: "Date" here, "Time" and "int"
      // below. The test compares text, so an unchanged field is skipped only if the default
      // renders exactly like the getter's value.
      if ((testFFile.getStichtagAlsDatum() + "").compareToIgnoreCase(testFFile.getDefault("StichtagAlsDatum", "Date")) != 0) {
        Anfuehrungszeichen = ((testFFile.getStichtagAlsDatum() + "").indexOf(" ") > 0) ? "\"" : "";
        Zeile = Zeile + " " + Anfuehrungszeichen + trennzeichenCommandlineParameter + "S" + testFFile.getStichtagAlsDatum() + Anfuehrungszeichen;
      }
      if ((testFFile.getStichtagUhrzeitZumDatum() + "").compareToIgnoreCase(testFFile.getDefault("StichtagUhrzeitZumDatum", "Time")) != 0) {
        Anfuehrungszeichen = ((testFFile.getStichtagUhrzeitZumDatum() + "").indexOf(" ") > 0) ? "\"" : "";
        Zeile = Zeile + " " + Anfuehrungszeichen + trennzeichenCommandlineParameter + "U" + testFFile.getStichtagUhrzeitZumDatum() + Anfuehrungszeichen;
      }
      if ((testFFile.getStichtagInTagen() + "").compareToIgnoreCase(testFFile.getDefault("StichtagInTagen", "int")) != 0) {
        Anfuehrungszeichen = ((testFFile.getStichtagInTagen() + "").indexOf(" ") > 0) ? "\"" : "";
        Zeile = Zeile + " " + Anfuehrungszeichen + trennzeichenCommandlineParameter + "T" + testFFile.getStichtagInTagen() + Anfuehrungszeichen;
      }
      if (testFFile.isStichtagVergleichAelter()) {
        Zeile = Zeile + " " + trennzeichenCommandlineParameter + "O";
      }

      if ((testFFile.getGroesse() + "").compareToIgnoreCase(testFFile.getDefault("Groesse", "int")) != 0) {
        Anfuehrungszeichen = ((testFFile.getGroesse() + "").indexOf(" ") > 0) ? "\"" : "";
        Zeile = Zeile + " " + Anfuehrungszeichen + trennzeichenCommandlineParameter + "G" + testFFile.getGroesse() + Anfuehrungszeichen;
      }
      if ((testFFile.getAnzahlDateienInVerzeichnis() + "").compareToIgnoreCase(testFFile.getDefault("AnzahlDateienInVerzeichnis", "int")) != 0) {
        Anfuehrungszeichen = ((testFFile.getAnzahlDateienInVerzeichnis() + "").indexOf(" ") > 0) ? "\"" : "";
        Zeile = Zeile + " " + Anfuehrungszeichen + trennzeichenCommandlineParameter + "N" + testFFile.getAnzahlDateienInVerzeichnis() + Anfuehrungszeichen;
      }
      if (testFFile.isNurBilder()) {
        Zeile = Zeile + " " + trennzeichenCommandlineParameter + "B";
      }
      if (testFFile.isNurDirectories()) {
        Zeile = Zeile + " " + trennzeichenCommandlineParameter + "I";
      }
      if (testFFile.isDirectoriesUndDateien()) {
        Zeile = Zeile + " " + trennzeichenCommandlineParameter + "J";
      }
      if (testFFile.isKeineUnterverzeichnisse()) {
        Zeile = Zeile + " " + trennzeichenCommandlineParameter + "K";
      }

      // The finished line goes both into the text area and onto the clipboard; it is not run.
      FProt.instance().prot(Zeile);
      Futi.instance().copyToClipboard(Zeile);

      resetFocus();

    } // actionPerformed
  } // _CommandLineAL

  class _CopyAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // Copies the complete text area content, not just a selection.
      Futi.instance().copyToClipboard(_JTextArea.getText());
      resetFocus();
    } // actionPerformed
  } // _CopyAL

  class _EndeAL implements ActionListener {
    @SuppressWarnings("static-access")
    public void actionPerformed(ActionEvent e) {
      // Histories and settings are written first, while all controls still exist, because the
      // frames are disposed right after.
      saveHistorieUndEinstellungen();
      // alle "TestFFile"-Frames disposen, System.exit nur wenn kein Frame mehr offen ist

      for (int i = 0; i < Frame.getFrames().length; i++) {
        // Matches every frame whose title is exactly "TestFFile". That includes other windows of
        // this class opened through main or run, not only this one.
        if (Frame.getFrames()[i].getTitle().compareTo("TestFFile") == 0) {
          Frame.getFrames()[i].dispose();
        }
      }

      // The JVM is ended only when Frame.getFrames reports no frame at all. Otherwise the process
      // stays alive for the remaining frames.
      if (Frame.getFrames().length == 0) {
        System.exit(0);
      }
    } // actionPerformed
  } // _EndeAL

  class _EndeAllAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // Unlike Ende, this ends the whole JVM at once and so closes every window of the process.
      // Only this window's histories and settings are saved first.
      saveHistorieUndEinstellungen();
      System.exit(0);
    } // actionPerformed
  } // _EndeAllAL

  class _FProtMitUhrzeitAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
      resetFocus();
    } // actionPerformed
  } // _FProtMitUhrzeitAL

  class _HilfeAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      callHilfe();
      resetFocus();
    } // actionPerformed
  } // _HilfeAL

  class _LookAndFeelAL implements ActionListener {
    @SuppressWarnings("static-access")
    public void actionPerformed(ActionEvent e) {
      // The action command carries the look-and-feel name of the menu entry that
      // _FLookAndFeel.setMenue built and routed to this listener.
      _FLookAndFeel.checkAndSetLookAndFeel(e.getActionCommand(), getContentPane());

      int BreiteTextArea_alt = _JTextArea.getWidth();

      // dieser Get muss eigentlich einen geaenderten Wert liefern (s.o.)
      int BreiteTextArea_neu = _JTextArea.getWidth();

      // The guard avoids a division by zero while the text area has no width yet. The product is
      // computed in int and truncated before Math.round sees it: 80 columns with widths 801 and
      // 1000 give 80*801/1000 = 64. The optional extra areas are scaled only when they exist.
      if (BreiteTextArea_neu > 0) {
        _JTextArea.setColumns(Math.round(_JTextArea.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
        if (_JTextArea1 != null) {
          _JTextArea1.setColumns(Math.round(_JTextArea1.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
        }
        if (_JTextArea2 != null) {
          _JTextArea2.setColumns(Math.round(_JTextArea2.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
        }
      }
      resetFocus();
    } // actionPerformed
  } // _LookAndFeelAL

  class _MsgLevelMitAnzeigenAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
      resetFocus();
    } // actionPerformed
  } // _MsgLevelMitAnzeigenAL

  class _MsgLevelSliderCL implements ChangeListener {
    public void stateChanged(ChangeEvent e) {
      // The slider spans 0 to 30, as set in the constructor. The level goes to the shared FProt
      // instance and the label shows it as " [n]".
      FProt.instance().setMsgLevel(_MsgLevelSlider.getValue());
      _MsgLevelLabel.setText(" [" + _MsgLevelSlider.getValue() + "]");
      resetFocus();
    } // stateChanged
  } // _MsgLevelSliderCL

  class _ResetFocusAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // The flag is stored first so the resetFocus call right after already follows the new
      // setting.
      set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
      resetFocus();
    } // actionPerformed
  } // _ResetFocusAL

  class _ResetOutputAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // Abfrage Logik wegen Aufruf sowohl von CheckBox als von MenuItem
      String toString = e.getSource().toString();
      // The toggle button and the menu item share this listener. A Swing component's toString is
      // its class name, "[", then its name and a comma. The text between the first "[" and the
      // first "," is therefore the component name, compared below with the names given at
      // creation. Without a bracket or comma the exception is ignored and Name stays empty, so
      // nothing is synchronized.
      String Name = "";
      try {
        Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
      } catch (Exception exe) {
      }

      // setSelected on the other control fires no ActionEvent, so copying the state across does
      // not call this listener again. Keeping both in step matters because checkClearOutput reads
      // only the toggle button.
      if (Name.compareTo("_ResetOutputCheckBoxMenuItem") == 0) {
        _ResetOutputCheckBox.setSelected(_ResetOutputCheckBoxMenuItem.isSelected());
      }
      if (Name.compareTo("_ResetOutputCheckBox") == 0) {
        _ResetOutputCheckBoxMenuItem.setSelected(_ResetOutputCheckBox.isSelected());
      }
      resetFocus();
    } // actionPerformed
  } // _ResetOutputAL

  class _RunAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // Run is reachable from the toolbar button, the menu item and the Run button in the lower
      // panel. changeRunButtons disables only the first two, so this check keeps the lower-panel
      // button from starting a second worker while one runs.
      if (!_RunButton.isEnabled())
        return;
      // The buttons switch before the worker starts. done() switches them back, so a run that ends
      // by itself or through an exception leaves Run enabled again.
      changeRunButtons(false);
      execRunMitSwingWorker();
      resetFocus();
    } // actionPerformed
  } // _RunAL

  class _SpaltenTextAreaSliderCL implements ChangeListener {
    public void stateChanged(ChangeEvent e) {
      // The slider spans 10 to 360 columns. The label and the text area follow its value directly.
      _SpaltenTextAreaLabel.setText(" [" + _SpaltenTextAreaSlider.getValue() + "]");
      _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
      resetFocus();
    } // stateChanged
  } // _SpaltenTextAreaSliderCL

  class _SpeichernAlleAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      saveHistorieUndEinstellungen();
      resetFocus();
    } // actionPerformed
  } // _SpeichernAlleAL

  class _TextAreaCL implements CaretListener {
    public void caretUpdate(CaretEvent arg0) {
      // Lists the line counts of the optional extra areas, when present, followed by the main
      // area. With only the main area holding 42 lines, the text is "Zeilen:42". Both labels get
      // the same text because only one is visible at a time, depending on whether the lower button
      // panel is shown.
      String Text = "Zeilen:";
      if (_JTextArea1 != null) {
        Text = Text + _JTextArea1.getLineCountExact() + ",";
      }
      if (_JTextArea2 != null) {
        Text = Text + _JTextArea2.getLineCountExact() + ",";
      }
      _JTextAreaLabel1.setText(Text + _JTextArea.getLineCountExact());
      _JTextAreaLabel2.setText(Text + _JTextArea.getLineCountExact());
      resetFocus();
    } // caretUpdate
  } // _TextAreaCL

  class _TextareaZeilenUmbrechenAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // The flag is kept in a field as well as applied, so is_TextareaZeilenUmbrechen agrees with
      // the actual wrap state of the text area.
      set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
      _JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
      resetFocus();
    } // actionPerformed
  } // _TextareaZeilenUmbrechenAL

  class _UeberAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // Shows the class names of this window and of testFFile, plus testFFile.getStand(), in an
      // information dialog with the logo icon.
      JOptionPane
          .showMessageDialog(
              getContentPane(),
              Futi.getClassName(this) + System.getProperty("line.separator") + "generiert am: " + "28.02.2022,15.52.36" + System.getProperty("line.separator") + "grafische Oberflaeche fuer" + System.getProperty("line.separator")
                  + Futi.getClassName(testFFile) + System.getProperty("line.separator") + "VersionStand vom: " + testFFile.getStand() + System.getProperty("line.separator") + "Entwickler: " + "A.Beispiel"
                  + System.getProperty("line.separator"), "Info", JOptionPane.INFORMATION_MESSAGE, FGUI.makeImageIcon("Logo.jpg"));
      resetFocus();
    } // actionPerformed
  } // _UeberAL

  class _ZeigeButtonsAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // Adding the lower button panel takes two rows from the text area, and removing it gives
      // them back. The constructor passes 0 because no rows are traded at start-up.
      changeButtons(2);
      resetFocus();
    } // actionPerformed
  } // _ZeigeButtonsAL

  class _ZeigeDurchlaufzaehlerAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // Takes effect from the next run. doInBackground reads the flag when the run starts, and
      // prot_SwingWorker_Ende reads it again when the run ends.
      set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
      resetFocus();
    } // actionPerformed
  } // _ZeigeDurchlaufzaehlerAL

  class _ZeigeParameterAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {

      // Abfrage Logik wegen Aufruf sowohl von CheckBox als von MenuItem
      String toString = e.getSource().toString();
      // Same name-based sync as in the Reset Output listener. The component name is cut out of
      // toString and compared with the creation names below, so those names and these literals
      // must stay identical.
      String Name = "";
      try {
        Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
      } catch (Exception exe) {
      }

      if (Name.compareTo("_ZeigeParameterCheckBoxMenuItem") == 0) {
        // Run reads only the toggle button through _ZeigeParameterCheckBox.isSelected(), so a menu
        // click takes effect only through this copy.
        _ZeigeParameterCheckBox.setSelected(_ZeigeParameterCheckBoxMenuItem.isSelected());
      }
      if (Name.compareTo("_ZeigeParameterCheckBox") == 0) {
        _ZeigeParameterCheckBoxMenuItem.setSelected(_ZeigeParameterCheckBox.isSelected());
      }
      resetFocus();
    } // actionPerformed
  } // _ZeigeParameterAL

  class _ZeilenTextAreaSliderCL implements ChangeListener {
    public void stateChanged(ChangeEvent e) {
      // Rows range from 1 to 100. changeButtons also moves this slider, which in turn fires this
      // listener.
      _ZeilenTextAreaLabel.setText(" [" + _ZeilenTextAreaSlider.getValue() + "]");
      _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
      resetFocus();
    } // stateChanged
  } // _ZeilenTextAreaSliderCL

  class AnzahlDateienInVerzeichnisComboBoxAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // The typed or chosen text goes straight into testFFile. The value then added to the history
      // is the one read back from testFFile, made a string with + "", so the history holds the
      // stored form rather than the raw input. The false argument keeps it out of the editable
      // model.
      testFFile.setAnzahlDateienInVerzeichnis((String) AnzahlDateienInVerzeichnisComboBox.getSelectedItem());
      // Item nur in der Historie speichern ohne dass es in das ComboBox-Model uebernommen wird, denn das ist editierbar
      AnzahlDateienInVerzeichnisComboBox.addStringItem(testFFile.getAnzahlDateienInVerzeichnis() + "", false);
      resetFocus();
    } // actionPerformed
  } // AnzahlDateienInVerzeichnisComboBoxAL

  class AnzahlDateienInVerzeichnisComboBoxResetHistorieAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // Only this combo box's history is reset. testFFile keeps its current value until setWerte
      // runs again.
      AnzahlDateienInVerzeichnisComboBox.resetHistory();
      resetFocus();
    } // actionPerformed
  } // AnzahlDateienInVerzeichnisComboBoxResetHistorieAL;

  class AuswahlDateiButtonAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // Only a help message about the file filter: a java.util.regex pattern, with an empty entry
      // meaning all files. No state changes.
      JOptionPane.showMessageDialog(getContentPane(), "nur Dateien, die diesem Vergleichsausdruck entsprechen werden ausgewaehlt, keine Angabe -> alle Dateien" + System.getProperty("line.separator")
          + "der Vergleichsausdruck muss den regular expressions gemaess java.util.regex.Pattern entsprechen" + System.getProperty("line.separator") + "insbesondere entspricht .* beliebigen Zeichen", "Info zu: Auswahl Dateien",
          JOptionPane.INFORMATION_MESSAGE);
      resetFocus();
    } // actionPerformed
  } // AuswahlDateiButtonAL

  class AuswahlDateiComboBoxAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // Same scheme as the other editable combo boxes: the setter receives the raw text, and the
      // history gets the value read back from testFFile.
      testFFile.setAuswahlDatei((String) AuswahlDateiComboBox.getSelectedItem());
      // Item nur in der Historie speichern ohne dass es in das ComboBox-Model uebernommen wird, denn das ist editierbar
      AuswahlDateiComboBox.addStringItem(testFFile.getAuswahlDatei() + "", false);
      resetFocus();
    } // actionPerformed
  } // AuswahlDateiComboBoxAL

  class AuswahlDateiComboBoxResetHistorieAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      AuswahlDateiComboBox.resetHistory();
      resetFocus();
    } // actionPerformed
  } // AuswahlDateiComboBoxResetHistorieAL;

  class AuswahlVerzeichnisButtonAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // Only a help message about the directory filter, in the same form as the file filter help.
      JOptionPane.showMessageDialog(getContentPane(), "nur Verzeichnisse, die diesem Vergleichsausdruck entsprechen werden ausgewaehlt, keine Angabe -> alle Verzeichnisse" + System.getProperty("line.separator")
          + "der Vergleichsausdruck muss den regular expressions gemaess java.util.regex.Pattern entsprechen" + System.getProperty("line.separator") + "insbesondere entspricht .* beliebigen Zeichen", "Info zu: Auswahl Verzeichnisse",
          JOptionPane.INFORMATION_MESSAGE);
      resetFocus();
    } // actionPerformed
  } // AuswahlVerzeichnisButtonAL

  class AuswahlVerzeichnisComboBoxAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // Same scheme as above: raw text into testFFile, the stored value into the history only.
      testFFile.setAuswahlVerzeichnis((String) AuswahlVerzeichnisComboBox.getSelectedItem());
      // Item nur in der Historie speichern ohne dass es in das ComboBox-Model uebernommen wird, denn das ist editierbar
      AuswahlVerzeichnisComboBox.addStringItem(testFFile.getAuswahlVerzeichnis() + "", false);
      resetFocus();
    } // actionPerformed
  } // AuswahlVerzeichnisComboBoxAL

  class AuswahlVerzeichnisComboBoxResetHistorieAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      AuswahlVerzeichnisComboBox.resetHistory();
      resetFocus();
    } // actionPerformed
  } // AuswahlVerzeichnisComboBoxResetHistorieAL;

  class DateiAL implements ActionListener {
    /**
     * One chooser per listener instance, created once, so it keeps its state between clicks. This
     * listener is shared by the Datei menu item and the Datei button.
     */
    JFileChooser Auswahl = new JFileChooser();

    public DateiAL() {
      Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
      Auswahl.setApproveButtonText("Auswahl Datei");
    }

    public void actionPerformed(ActionEvent e) {
      // With an entry selected, the chooser opens at that path. With none, it keeps the directory
      // it had last.
      if (DateiComboBox.getSelectedIndex() >= 0) {
        Auswahl.setCurrentDirectory(new File((String) DateiComboBox.getSelectedItem()));
      }
      if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
        // The chosen path goes through FDatei.checkDatei with the flags 'D' and 'W' before being
        // added to the combo box as the selected entry (second argument true).
        DateiComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'D', 'W', "Datei", false, null), true);
      }
    } // actionPerformed
  } // DateiAL

  class DateiComboBoxAL implements ActionListener {
    /**
     * Remembers the entry handled last. Only an entry different from that one is checked, so one
     * selection that produces two events leads to a single checkDatei call. Starting from "", an
     * empty entry is never checked.
     */
    String LetzterEintrag = "";

    public void actionPerformed(ActionEvent e) {
      // wegen doppeltem Event
      resetFocus();
      String Eintrag = (String) DateiComboBox.getSelectedItem();
      // Eintrag ist null, wenn per Hand etwas eingegeben wird
      if (Eintrag != null) {
        if (Eintrag.compareTo(LetzterEintrag) != 0) {
          String Ergebnis = "";
          // Only a non-empty result of checkDatei is added and selected. An empty result leaves
          // the combo box as it is.
          Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'W', "Datei");
          if (Ergebnis.length() > 0) {
            DateiComboBox.addStringItem(Ergebnis, true);
          }
        }
        // Updated even when the check gave nothing, so the same entry is not checked again until
        // another entry has been chosen.
        LetzterEintrag = Eintrag;
      }
      resetFocus();
    } // actionPerformed
  } // DateiComboBoxAL

  class DateiComboBoxResetHistorieAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      DateiComboBox.resetHistory();
      resetFocus();
    } // actionPerformed
  } // DateiComboBoxResetHistorieAL;

  class DirectoriesUndDateienAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // The event source is told apart by the class prefix of its toString. A menu item copies its
      // state to the toggle button; a check box or toggle button copies its state to the menu
      // item. setWerte reads only the toggle button, so a menu click reaches testFFile solely
      // through this copy.
      if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
        DirectoriesUndDateienCheckBox.setSelected(DirectoriesUndDateienCheckBoxMenuItem.isSelected());
      }
      if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
        DirectoriesUndDateienCheckBoxMenuItem.setSelected(DirectoriesUndDateienCheckBox.isSelected());
      }
      resetFocus();
    } // actionPerformed
  } // DirectoriesUndDateienAL

  class FunktionButtonAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // Lists the three function codes S, A and D that the Funktion combo box offers.
      JOptionPane.showMessageDialog(getContentPane(), "S=Test sortieren" + System.getProperty("line.separator") + "A=Test Ausgabearten" + System.getProperty("line.separator") + "D=Test Ausgabe nur in Datei", "Info zu: Funktion",
          JOptionPane.INFORMATION_MESSAGE);
      resetFocus();
    } // actionPerformed
  } // FunktionButtonAL

  class FunktionComboBoxAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // The Funktion combo box is not editable, so only its listed entries reach the setter here.
      testFFile.setFunktion((String) FunktionComboBox.getSelectedItem());
      // Item nur in der Historie speichern ohne dass es in das ComboBox-Model uebernommen wird
      FunktionComboBox.addStringItem(testFFile.getFunktion() + "", false);
      resetFocus();
    } // actionPerformed
  } // FunktionComboBoxAL

  class GroesseComboBoxAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      testFFile.setGroesse((String) GroesseComboBox.getSelectedItem());
      // Item nur in der Historie speichern ohne dass es in das ComboBox-Model uebernommen wird, denn das ist editierbar
      GroesseComboBox.addStringItem(testFFile.getGroesse() + "", false);
      resetFocus();
    } // actionPerformed
  } // GroesseComboBoxAL

  class GroesseComboBoxResetHistorieAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      GroesseComboBox.resetHistory();
      resetFocus();
    } // actionPerformed
  } // GroesseComboBoxResetHistorieAL;

  class KeineUnterverzeichnisseAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // Same mirror scheme as for DirectoriesUndDateien: the source class decides the direction of
      // the copy between menu item and toggle button.
      if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
        KeineUnterverzeichnisseCheckBox.setSelected(KeineUnterverzeichnisseCheckBoxMenuItem.isSelected());
      }
      if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
        KeineUnterverzeichnisseCheckBoxMenuItem.setSelected(KeineUnterverzeichnisseCheckBox.isSelected());
      }
      resetFocus();
    } // actionPerformed
  } // KeineUnterverzeichnisseAL

  class NurBilderAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // Same mirror scheme; setWerte later reads NurBilderCheckBox, so it must reflect a menu
      // click.
      if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
        NurBilderCheckBox.setSelected(NurBilderCheckBoxMenuItem.isSelected());
      }
      if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
        NurBilderCheckBoxMenuItem.setSelected(NurBilderCheckBox.isSelected());
      }
      resetFocus();
    } // actionPerformed
  } // NurBilderAL

  class NurDirectoriesAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // Same mirror scheme for the NurDirectories pair.
      if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
        NurDirectoriesCheckBox.setSelected(NurDirectoriesCheckBoxMenuItem.isSelected());
      }
      if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
        NurDirectoriesCheckBoxMenuItem.setSelected(NurDirectoriesCheckBox.isSelected());
      }
      resetFocus();
    } // actionPerformed
  } // NurDirectoriesAL

  class StichtagAlsDatumComboBoxAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      testFFile.setStichtagAlsDatum((String) StichtagAlsDatumComboBox.getSelectedItem());
      // Item nur in der Historie speichern ohne dass es in das ComboBox-Model uebernommen wird, denn das ist editierbar
      StichtagAlsDatumComboBox.addStringItem(testFFile.getStichtagAlsDatum() + "", false);
      resetFocus();
    } // actionPerformed
  } // StichtagAlsDatumComboBoxAL

  class StichtagAlsDatumComboBoxResetHistorieAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      StichtagAlsDatumComboBox.resetHistory();
      resetFocus();
    } // actionPerformed
  } // StichtagAlsDatumComboBoxResetHistorieAL;

  class StichtagInTagenComboBoxAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      testFFile.setStichtagInTagen((String) StichtagInTagenComboBox.getSelectedItem());
      // Item nur in der Historie speichern ohne dass es in das ComboBox-Model uebernommen wird, denn das ist editierbar
      StichtagInTagenComboBox.addStringItem(testFFile.getStichtagInTagen() + "", false);
      resetFocus();
    } // actionPerformed
  } // StichtagInTagenComboBoxAL

  class StichtagInTagenComboBoxResetHistorieAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      StichtagInTagenComboBox.resetHistory();
      resetFocus();
    } // actionPerformed
  } // StichtagInTagenComboBoxResetHistorieAL;

  class StichtagUhrzeitZumDatumComboBoxAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      testFFile.setStichtagUhrzeitZumDatum((String) StichtagUhrzeitZumDatumComboBox.getSelectedItem());
      // Item nur in der Historie speichern ohne dass es in das ComboBox-Model uebernommen wird, denn das ist editierbar
      StichtagUhrzeitZumDatumComboBox.addStringItem(testFFile.getStichtagUhrzeitZumDatum() + "", false);
      resetFocus();
    } // actionPerformed
  } // StichtagUhrzeitZumDatumComboBoxAL

  class StichtagUhrzeitZumDatumComboBoxResetHistorieAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      StichtagUhrzeitZumDatumComboBox.resetHistory();
      resetFocus();
    } // actionPerformed
  } // StichtagUhrzeitZumDatumComboBoxResetHistorieAL;

  class StichtagVergleichAelterAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // Same mirror scheme; the toggle button is what setWerte passes to
      // setStichtagVergleichAelter.
      if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
        StichtagVergleichAelterCheckBox.setSelected(StichtagVergleichAelterCheckBoxMenuItem.isSelected());
      }
      if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
        StichtagVergleichAelterCheckBoxMenuItem.setSelected(StichtagVergleichAelterCheckBox.isSelected());
      }
      resetFocus();
    } // actionPerformed
  } // StichtagVergleichAelterAL

  class VergleichExcludeAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // Same mirror scheme for the VergleichExclude pair.
      if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
        VergleichExcludeCheckBox.setSelected(VergleichExcludeCheckBoxMenuItem.isSelected());
      }
      if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
        VergleichExcludeCheckBoxMenuItem.setSelected(VergleichExcludeCheckBox.isSelected());
      }
      resetFocus();
    } // actionPerformed
  } // VergleichExcludeAL

  class VergleichVerzeichnisseExcludeAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // Same mirror scheme for the VergleichVerzeichnisseExclude pair.
      if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
        VergleichVerzeichnisseExcludeCheckBox.setSelected(VergleichVerzeichnisseExcludeCheckBoxMenuItem.isSelected());
      }
      if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
        VergleichVerzeichnisseExcludeCheckBoxMenuItem.setSelected(VergleichVerzeichnisseExcludeCheckBox.isSelected());
      }
      resetFocus();
    } // actionPerformed
  } // VergleichVerzeichnisseExcludeAL

  class VerzeichnisAL implements ActionListener {
    JFileChooser Auswahl = new JFileChooser();

    public VerzeichnisAL() {
      Auswahl.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
      Auswahl.setApproveButtonText("Auswahl Verzeichnis");
    }

    public void actionPerformed(ActionEvent e) {
      if (VerzeichnisComboBox.getSelectedIndex() >= 0) {
        // Starts the chooser in the currently selected directory when there is one.
        Auswahl.setCurrentDirectory(new File((String) VerzeichnisComboBox.getSelectedItem()));
      }
      if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
        // Directories are checked with the flags 'V' and 'R' before being added and selected.
        VerzeichnisComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'V', 'R', "Verzeichnis", false, null), true);
      }
    } // actionPerformed
  } // VerzeichnisAL

  class VerzeichnisComboBoxAL implements ActionListener {
    /**
     * Same duplicate-event guard as in DateiComboBoxAL: only a changed entry is passed to
     * checkDatei.
     */
    String LetzterEintrag = "";

    public void actionPerformed(ActionEvent e) {
      // wegen doppeltem Event
      resetFocus();
      String Eintrag = (String) VerzeichnisComboBox.getSelectedItem();
      // Eintrag ist null, wenn per Hand etwas eingegeben wird
      if (Eintrag != null) {
        if (Eintrag.compareTo(LetzterEintrag) != 0) {
          String Ergebnis = "";
          Ergebnis = FDatei.checkDatei(Eintrag, 'V', 'R', "Verzeichnis");
          if (Ergebnis.length() > 0) {
            VerzeichnisComboBox.addStringItem(Ergebnis, true);
          }
        }
        LetzterEintrag = Eintrag;
      }
      resetFocus();
    } // actionPerformed
  } // VerzeichnisComboBoxAL

  class VerzeichnisComboBoxResetHistorieAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      VerzeichnisComboBox.resetHistory();
      resetFocus();
    } // actionPerformed
  } // VerzeichnisComboBoxResetHistorieAL;

  public static void main(String[] args) {
    // The title "TestFFile" is what Ende looks for when it disposes windows.
    JFrame jFrame = new TestFFileG();
    jFrame.setTitle("TestFFile");
    if (FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X") == 0) {
      try {
        // The Dock icon is set only on Mac OS X, and only if com.apple.eawt.Application can be
        // loaded and instantiated. Any failure is swallowed, and the window then has no icon
        // there. Other systems get the icon on the frame itself.
        Class.forName("com.apple.eawt.Application").newInstance();
        Application.getApplication().setDockIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
      } catch (Exception err) {
      }
    } else {
      jFrame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
    }
    // Closing through the window frame only disposes it. Histories and settings are written by
    // Ende, Beenden alle and Speichern.
    jFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    // Position and size are handled by FGUI under the class name. saveHistorieUndEinstellungen
    // stores the OrtGroesse field under the same key.
    FGUI.setOrtGroesse(jFrame, Futi.getClassName(jFrame));
    jFrame.setVisible(true);
  } // main

  // einheitliches LookAndFeel
  final FLookAndFeel _FLookAndFeel = new FLookAndFeel();
  // weitere ...
  JCheckBoxMenuItem _ZeigeParameterCheckBoxMenuItem = null;
  JCheckBoxMenuItem _ResetOutputCheckBoxMenuItem = null;

  JToggleButton _ZeigeParameterCheckBox = null;
  /**
   * Start time of the current run in epoch milliseconds. It is set on the worker thread and read
   * by prot_SwingWorker_Ende to compute the elapsed time.
   */
  long _SwingWorker_Start;
  /**
   * Cleared at the start of every run and set by Cancel after it stopped the worker. It decides
   * whether done() or Cancel writes the end line of a run.
   */
  boolean _SwingWorker_Abbruch;
  /**
   * Thread running this window's current worker, or null when none runs.
   */
  private volatile Thread _SwingWorker_Thread;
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
   * Fixed list of 27 controls. The constructor restores their states and
   * saveHistorieUndEinstellungen saves them, both under this class name. For each mirrored option
   * both the toggle button and its menu item are included.
   */
  JComponent[] _CheckBoxenUndSlider;
  private boolean _ResetFocus;
  private boolean _TextareaZeilenUmbrechen;
  private boolean _ZeigeDurchlaufzaehler;
  /**
   * Read by closeCaller. It must be set through set_CloseCaller before run() when the calling
   * window should be closed.
   */
  private boolean _CloseCaller;
  private String _CallerName;
  /**
   * Number of runs started in this window. The worker increments it, and it appears in the start
   * line, in the end line and in the V prefix.
   */
  private int _Anzahl_Runs = 0;

  // eigene

  // Klassenvariablen

  FJComboBox VerzeichnisComboBox = null;
  FJComboBox FunktionComboBox = null;
  FJComboBox DateiComboBox = null;
  FJComboBox AuswahlDateiComboBox = null;
  JCheckBoxMenuItem VergleichExcludeCheckBoxMenuItem = null;
  JToggleButton VergleichExcludeCheckBox = null;
  FJComboBox AuswahlVerzeichnisComboBox = null;
  JCheckBoxMenuItem VergleichVerzeichnisseExcludeCheckBoxMenuItem = null;
  JToggleButton VergleichVerzeichnisseExcludeCheckBox = null;
  FJComboBox StichtagAlsDatumComboBox = null;
  FJComboBox StichtagUhrzeitZumDatumComboBox = null;
  FJComboBox StichtagInTagenComboBox = null;
  JCheckBoxMenuItem StichtagVergleichAelterCheckBoxMenuItem = null;
  JToggleButton StichtagVergleichAelterCheckBox = null;
  FJComboBox GroesseComboBox = null;
  FJComboBox AnzahlDateienInVerzeichnisComboBox = null;
  JCheckBoxMenuItem NurBilderCheckBoxMenuItem = null;
  JToggleButton NurBilderCheckBox = null;
  JCheckBoxMenuItem NurDirectoriesCheckBoxMenuItem = null;
  JToggleButton NurDirectoriesCheckBox = null;
  JCheckBoxMenuItem DirectoriesUndDateienCheckBoxMenuItem = null;
  JToggleButton DirectoriesUndDateienCheckBox = null;
  JCheckBoxMenuItem KeineUnterverzeichnisseCheckBoxMenuItem = null;
  JToggleButton KeineUnterverzeichnisseCheckBox = null;

  // eigenes Objekt einmalig erzeugen
  TestFFile testFFile = new TestFFile();
  // Ende der Klassenvariablen

  public TestFFileG() {

    FGUI fGUI = FGUI.instance(); // zu Beginn stehen, damit der StandardHistoryPfad zentral gesetzt wird
    fGUI.hashCode();

    // bevorzugtes LookAndFeel setzen
    try {
      // Any failure to set the preferred look and feel is ignored, and the default one stays in
      // effect.
      UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
    } catch (Exception err) {
    }

    // Historie-Pfad pruefen, damit save/restore der Historien funktioniert
    FGUI.instance().checkHistoriePfad();

    // zu Beginn ohne GUI-Parameter laden, damit History-Einlesen und -Speichern
    // ohne GUI-Funktionalitaet funktionieren
    // keine Exception, deshalb auch kein try-catch
    loadParameterOhneGUI();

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

    // weitere
    ActionListener verzeichnisAL = new VerzeichnisAL();
    ActionListener verzeichnisComboBoxAL = new VerzeichnisComboBoxAL();
    ActionListener verzeichnisComboBoxResetHistorieAL = new VerzeichnisComboBoxResetHistorieAL();
    ActionListener funktionComboBoxAL = new FunktionComboBoxAL();
    ActionListener funktionButtonAL = new FunktionButtonAL();
    ActionListener dateiAL = new DateiAL();
    ActionListener dateiComboBoxAL = new DateiComboBoxAL();
    ActionListener dateiComboBoxResetHistorieAL = new DateiComboBoxResetHistorieAL();
    ActionListener auswahlDateiComboBoxAL = new AuswahlDateiComboBoxAL();
    ActionListener auswahlDateiComboBoxResetHistorieAL = new AuswahlDateiComboBoxResetHistorieAL();
    ActionListener auswahlDateiButtonAL = new AuswahlDateiButtonAL();
    ActionListener vergleichExcludeAL = new VergleichExcludeAL();
    ActionListener auswahlVerzeichnisComboBoxAL = new AuswahlVerzeichnisComboBoxAL();
    ActionListener auswahlVerzeichnisComboBoxResetHistorieAL = new AuswahlVerzeichnisComboBoxResetHistorieAL();
    ActionListener auswahlVerzeichnisButtonAL = new AuswahlVerzeichnisButtonAL();
    ActionListener vergleichVerzeichnisseExcludeAL = new VergleichVerzeichnisseExcludeAL();
    ActionListener stichtagAlsDatumComboBoxAL = new StichtagAlsDatumComboBoxAL();
    ActionListener stichtagAlsDatumComboBoxResetHistorieAL = new StichtagAlsDatumComboBoxResetHistorieAL();
    ActionListener stichtagUhrzeitZumDatumComboBoxAL = new StichtagUhrzeitZumDatumComboBoxAL();
    ActionListener stichtagUhrzeitZumDatumComboBoxResetHistorieAL = new StichtagUhrzeitZumDatumComboBoxResetHistorieAL();
    ActionListener stichtagInTagenComboBoxAL = new StichtagInTagenComboBoxAL();
    ActionListener stichtagInTagenComboBoxResetHistorieAL = new StichtagInTagenComboBoxResetHistorieAL();
    ActionListener stichtagVergleichAelterAL = new StichtagVergleichAelterAL();
    ActionListener groesseComboBoxAL = new GroesseComboBoxAL();
    ActionListener groesseComboBoxResetHistorieAL = new GroesseComboBoxResetHistorieAL();
    ActionListener anzahlDateienInVerzeichnisComboBoxAL = new AnzahlDateienInVerzeichnisComboBoxAL();
    ActionListener anzahlDateienInVerzeichnisComboBoxResetHistorieAL = new AnzahlDateienInVerzeichnisComboBoxResetHistorieAL();
    ActionListener nurBilderAL = new NurBilderAL();
    ActionListener nurDirectoriesAL = new NurDirectoriesAL();
    ActionListener directoriesUndDateienAL = new DirectoriesUndDateienAL();
    ActionListener keineUnterverzeichnisseAL = new KeineUnterverzeichnisseAL();

    // weitere
    menueDatei.add(FGUI.makeJMenuItem("Verzeichnis", verzeichnisAL));
    menueDatei.add(FGUI.makeJMenuItem("Datei", dateiAL));
    menueDatei.addSeparator();
    menueDatei.add(FGUI.makeJMenuItem("Ende", "Beenden", EndeIcon, 'B', _endeAL));
    menueDatei.add(FGUI.makeJMenuItem("Beenden alle Java-Applikationen von A.Beispiel", EndeAllIcon, 'A', _endeAllAL));

    menueBearbeiten.add(FGUI.makeJMenuItem("Check", "Check Parameter", CheckIcon, 'C', _checkAL));
    // Run and Cancel menu items are kept in fields because changeRunButtons toggles them together
    // with the toolbar buttons.
    _RunMenuItem = FGUI.makeJMenuItem("_Run", "Ausfuehren", RunIcon, 'A', _runAL);
    menueBearbeiten.add(_RunMenuItem);
    _CancelMenuItem = FGUI.makeJMenuItem("_Cancel", "Abbrechen", CancelIcon, 'X', _cancelAL);
    menueBearbeiten.add(_CancelMenuItem);
    menueBearbeiten.add(FGUI.makeJMenuItem("CommandlineAufruf", "Commandline Aufruf in Zwischenablage kopieren", CommandLineIcon, 'L', _commandLineAL));
    menueBearbeiten.add(FGUI.makeJMenuItem("Copy", "Kopieren in Zwischenablage", CopyIcon, 'K', _copyAL));
    menueBearbeiten.add(FGUI.makeJMenuItem("ClearOutput", "Clear Output", ClearIcon, 'R', _clearOutputAL));

    // _FLookAndFeel fills the Ansicht menu with its look-and-feel entries, each routed to
    // _lookAndFeelAL.
    _FLookAndFeel.setMenue(menueAnsicht, _lookAndFeelAL);

    _TextareaZeilenUmbrechenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_TextareaZeilenUmbrechenCheckBoxMenuItem", "Zeilen Umbrechen in Textarea", _textareaZeilenUmbrechenAL);
    // These view options start unchecked. restoreCheckBoxenUndSlider may set them from saved state
    // later in the constructor, and the lines after it apply the result.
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

    // weitere
    VergleichExcludeCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("VergleichExclude", "Auswahl Dateien Exclude", vergleichExcludeAL);
    // Option items start from testFFile's current values, like their toggle buttons below. Saved
    // states may override both later.
    VergleichExcludeCheckBoxMenuItem.setSelected(testFFile.isVergleichExclude());
    menueOptionen.add(VergleichExcludeCheckBoxMenuItem);
    VergleichVerzeichnisseExcludeCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("VergleichVerzeichnisseExclude", "Auswahl Verzeichnisse Exclude", vergleichVerzeichnisseExcludeAL);
    VergleichVerzeichnisseExcludeCheckBoxMenuItem.setSelected(testFFile.isVergleichVerzeichnisseExclude());
    menueOptionen.add(VergleichVerzeichnisseExcludeCheckBoxMenuItem);
    StichtagVergleichAelterCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("StichtagVergleichAelter", "Auswahl Dateien: Stichtag: aelter als Stichtag, sonst juenger", stichtagVergleichAelterAL);
    StichtagVergleichAelterCheckBoxMenuItem.setSelected(testFFile.isStichtagVergleichAelter());
    menueOptionen.add(StichtagVergleichAelterCheckBoxMenuItem);
    NurBilderCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("NurBilder", "Auswahl Dateien: nur Bilder", nurBilderAL);
    NurBilderCheckBoxMenuItem.setSelected(testFFile.isNurBilder());
    menueOptionen.add(NurBilderCheckBoxMenuItem);
    NurDirectoriesCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("NurDirectories", "Auswahl: nur Directories", nurDirectoriesAL);
    NurDirectoriesCheckBoxMenuItem.setSelected(testFFile.isNurDirectories());
    menueOptionen.add(NurDirectoriesCheckBoxMenuItem);
    DirectoriesUndDateienCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("DirectoriesUndDateien", "Auswahl: Dateien und Directories", directoriesUndDateienAL);
    DirectoriesUndDateienCheckBoxMenuItem.setSelected(testFFile.isDirectoriesUndDateien());
    menueOptionen.add(DirectoriesUndDateienCheckBoxMenuItem);
    KeineUnterverzeichnisseCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("KeineUnterverzeichnisse", "Keine Unterverzeichnisse", keineUnterverzeichnisseAL);
    KeineUnterverzeichnisseCheckBoxMenuItem.setSelected(testFFile.isKeineUnterverzeichnisse());
    menueOptionen.add(KeineUnterverzeichnisseCheckBoxMenuItem);
    _ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeDurchlaufzaehler", "Nummer der Verarbeitung bei jeder Meldung anzeigen", _zeigeDurchlaufzaehlerAL);
    _ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected(false);
    menueOptionen.add(_ZeigeDurchlaufzaehlerCheckBoxMenuItem);
    _ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetFocus", "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden", _resetFocusAL);
    _ResetFocusCheckBoxMenuItem.setSelected(false);
    menueOptionen.add(_ResetFocusCheckBoxMenuItem);

    menueExtras.add(FGUI.makeJMenuItem("SpeichernEinstellungen", "Einstellungen und Historien speichern", SpeichernAlleIcon, 'S', _speichernAlleAL));

    menueHilfe.add(FGUI.makeJMenuItem("Help", "Hilfe", HilfeIcon, 'H', _hilfeAL));
    menueHilfe.add(FGUI.makeJMenuItem("About", "Ueber TestFFile", null, 'U', _ueberAL));

    JToolBar aJToolBar = new JToolBar();
    aJToolBar.setFloatable(false);

    aJToolBar.add(FGUI.makeToolBarJButton("Check", CheckIcon, "Check Parameter", _checkAL));
    _RunButton = FGUI.makeToolBarJButton("Run", RunIcon, "Ausfuehren", _runAL);
    aJToolBar.add(_RunButton);
    _CancelButton = FGUI.makeToolBarJButton("Cancel", CancelIcon, "Abbrechen", _cancelAL);
    // Called only after _CancelButton exists, because it sets the enabled state of both buttons
    // and both menu items. The start state is Run enabled and Cancel disabled.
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
    aJToolBar.add(FGUI.makeToolBarJButton(EndeAllIcon, "Beenden alle Java-Applikationen von A.Beispiel", _endeAllAL));
    aJToolBar.addSeparator();
    aJToolBar.add(FGUI.makeToolBarJButton("Help", HilfeIcon, "Hilfe anzeigen", _hilfeAL));

    // The toolbar sits inside the menu bar, to the right of the menus, not in the content pane.
    menueLeiste.add(aJToolBar);

    setJMenuBar(menueLeiste);

    _ContentPane = getContentPane();
    _ContentPane.setLayout(new BorderLayout());

    JPanel allJPanel = new JPanel();
    FlowLayout allJPanelLayoutManager = (FlowLayout) allJPanel.getLayout();
    // Halves the FlowLayout vertical gap with int division, so the default 5 becomes 2.
    allJPanelLayoutManager.setVgap(allJPanelLayoutManager.getVgap() / 2);

    // Passed to every FGUI.makeJCheckBox call. The fields hold the result as JToggleButton, and
    // the mirror listeners accept JCheckBox and JToggleButton sources alike.
    boolean CheckBoxAlsToggleButton = true;
    boolean PanelsMitBorder = true;

    // weitere
    JPanel n1JPanel = FGUI.makeJPanel(PanelsMitBorder);
    n1JPanel.add(FGUI.makeJButton("Verzeichnis", "Eingabeverzeichnis", verzeichnisAL));
    // The history key is the class name plus ".Verzeichnis". A default is added only when the
    // history is empty and the default is non-empty, and here it goes straight into the model
    // through addItem.
    VerzeichnisComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Verzeichnis", "", verzeichnisComboBoxAL);
    if (VerzeichnisComboBox.getItemCount() == 0 && testFFile.getDefault("Verzeichnis", "String").length() > 0) {
      VerzeichnisComboBox.addItem(testFFile.getDefault("Verzeichnis", "String"));
    }
    n1JPanel.add(VerzeichnisComboBox);
    n1JPanel.add(FGUI.makeJButton("Reset", verzeichnisComboBoxResetHistorieAL));
    allJPanel.add(n1JPanel);

    JPanel n2JPanel = FGUI.makeJPanel(PanelsMitBorder);
    n2JPanel.add(FGUI.makeJButton("Funktion", funktionButtonAL));
    FunktionComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Funktion", "", funktionComboBoxAL);
    // Not editable, so the function can only take one of the listed values.
    FunktionComboBox.setEditable(false);
    // The first history entry is read before S, A and D are added. It is then added again with
    // true so it ends up selected. With an empty history, an empty string is added instead.
    String ersterEintrag;
    if (FunktionComboBox.getItemCount() == 0) {
      ersterEintrag = "";
    } else {
      ersterEintrag = (String) FunktionComboBox.getItemAt(0);
    }
    FunktionComboBox.addStringItem("S", true, false);
    FunktionComboBox.addStringItem("A", true, false);
    FunktionComboBox.addStringItem("D", true, false);
    FunktionComboBox.addStringItem(ersterEintrag, true);
    if (FunktionComboBox.getItemCount() == 0 && testFFile.getDefault("Funktion", "String").length() > 0) {
      FunktionComboBox.addStringItem(testFFile.getDefault("Funktion", "String"), false);
    }
    n2JPanel.add(FunktionComboBox);
    allJPanel.add(n2JPanel);

    JPanel n3JPanel = FGUI.makeJPanel(PanelsMitBorder);
    n3JPanel.add(FGUI.makeJButton("Datei", "Ausgabedatei", dateiAL));
    DateiComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Datei", "", dateiComboBoxAL);
    if (DateiComboBox.getItemCount() == 0 && testFFile.getDefault("Datei", "String").length() > 0) {
      DateiComboBox.addItem(testFFile.getDefault("Datei", "String"));
    }
    n3JPanel.add(DateiComboBox);
    n3JPanel.add(FGUI.makeJButton("Reset", dateiComboBoxResetHistorieAL));
    allJPanel.add(n3JPanel);

    JPanel n4JPanel = FGUI.makeJPanel(PanelsMitBorder);
    n4JPanel.add(FGUI.makeJButton("Auswahl Dateien", auswahlDateiButtonAL));
    AuswahlDateiComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".AuswahlDatei", "", auswahlDateiComboBoxAL);
    if (AuswahlDateiComboBox.getItemCount() == 0 && testFFile.getDefault("AuswahlDatei", "String").length() > 0) {
      AuswahlDateiComboBox.addStringItem(testFFile.getDefault("AuswahlDatei", "String"), false);
    }
    n4JPanel.add(AuswahlDateiComboBox);
    n4JPanel.add(FGUI.makeJButton("Reset", auswahlDateiComboBoxResetHistorieAL));
    allJPanel.add(n4JPanel);

    JPanel n5JPanel = FGUI.makeJPanel(PanelsMitBorder);
    VergleichExcludeCheckBox = FGUI.makeJCheckBox("VergleichExclude", "Auswahl Dateien Exclude", CheckBoxAlsToggleButton, vergleichExcludeAL);
    VergleichExcludeCheckBox.setSelected(testFFile.isVergleichExclude());
    n5JPanel.add(VergleichExcludeCheckBox);
    allJPanel.add(n5JPanel);

    JPanel n6JPanel = FGUI.makeJPanel(PanelsMitBorder);
    n6JPanel.add(FGUI.makeJButton("Auswahl Verzeichnisse", auswahlVerzeichnisButtonAL));
    AuswahlVerzeichnisComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".AuswahlVerzeichnis", "", auswahlVerzeichnisComboBoxAL);
    if (AuswahlVerzeichnisComboBox.getItemCount() == 0 && testFFile.getDefault("AuswahlVerzeichnis", "String").length() > 0) {
      AuswahlVerzeichnisComboBox.addStringItem(testFFile.getDefault("AuswahlVerzeichnis", "String"), false);
    }
    n6JPanel.add(AuswahlVerzeichnisComboBox);
    n6JPanel.add(FGUI.makeJButton("Reset", auswahlVerzeichnisComboBoxResetHistorieAL));
    allJPanel.add(n6JPanel);

    JPanel n7JPanel = FGUI.makeJPanel(PanelsMitBorder);
    VergleichVerzeichnisseExcludeCheckBox = FGUI.makeJCheckBox("VergleichVerzeichnisseExclude", "Auswahl Verzeichnisse Exclude", CheckBoxAlsToggleButton, vergleichVerzeichnisseExcludeAL);
    VergleichVerzeichnisseExcludeCheckBox.setSelected(testFFile.isVergleichVerzeichnisseExclude());
    n7JPanel.add(VergleichVerzeichnisseExcludeCheckBox);
    allJPanel.add(n7JPanel);

    JPanel n8JPanel = FGUI.makeJPanel(PanelsMitBorder);
    n8JPanel.add(new JLabel("Auswahl Dateien: Stichtag, Eingabe als Datum"));
    // Created without a listener. The default is inserted first and the listener attached
    // afterwards, because adding the first item to an empty JComboBox selects it and fires an
    // ActionEvent that would otherwise already call testFFile's setter.
    StichtagAlsDatumComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".StichtagAlsDatum", "", null); // kein ActionListener
    if (StichtagAlsDatumComboBox.getItemCount() == 0 && testFFile.getDefault("StichtagAlsDatum", "Date").length() > 0) {
      StichtagAlsDatumComboBox.addStringItem(testFFile.getDefault("StichtagAlsDatum", "Date"), false);
    }
    StichtagAlsDatumComboBox.addActionListener(stichtagAlsDatumComboBoxAL);
    n8JPanel.add(StichtagAlsDatumComboBox);
    n8JPanel.add(FGUI.makeJButton("Reset", stichtagAlsDatumComboBoxResetHistorieAL));
    allJPanel.add(n8JPanel);

    JPanel n9JPanel = FGUI.makeJPanel(PanelsMitBorder);
    n9JPanel.add(new JLabel("Auswahl Dateien: Uhrzeit zum Stichtag"));
    StichtagUhrzeitZumDatumComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".StichtagUhrzeitZumDatum", "", null); // kein ActionListener
    if (StichtagUhrzeitZumDatumComboBox.getItemCount() == 0 && testFFile.getDefault("StichtagUhrzeitZumDatum", "Time").length() > 0) {
      StichtagUhrzeitZumDatumComboBox.addStringItem(testFFile.getDefault("StichtagUhrzeitZumDatum", "Time"), false);
    }
    StichtagUhrzeitZumDatumComboBox.addActionListener(stichtagUhrzeitZumDatumComboBoxAL);
    n9JPanel.add(StichtagUhrzeitZumDatumComboBox);
    n9JPanel.add(FGUI.makeJButton("Reset", stichtagUhrzeitZumDatumComboBoxResetHistorieAL));
    allJPanel.add(n9JPanel);

    JPanel n10JPanel = FGUI.makeJPanel(PanelsMitBorder);
    n10JPanel.add(new JLabel("Auswahl Dateien: Stichtag, Eingabe in Tagen"));
    StichtagInTagenComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".StichtagInTagen", "", stichtagInTagenComboBoxAL);
    if (StichtagInTagenComboBox.getItemCount() == 0 && testFFile.getDefault("StichtagInTagen", "int").length() > 0) {
      StichtagInTagenComboBox.addStringItem(testFFile.getDefault("StichtagInTagen", "int"), false);
    }
    n10JPanel.add(StichtagInTagenComboBox);
    n10JPanel.add(FGUI.makeJButton("Reset", stichtagInTagenComboBoxResetHistorieAL));
    // The same tooltip is set on the panel and on each child, because a child shows only its own
    // tooltip when the mouse is over it. The loop casts every child to JComponent.
    String ToolTipText = "wirkt nur falls Stichtag als Datum nicht angegeben";
    n10JPanel.setToolTipText(ToolTipText);
    JComponent JComponent4ToolTipText;
    for (int i = 0; i < n10JPanel.getComponentCount(); i++) {
      JComponent4ToolTipText = (JComponent) n10JPanel.getComponent(i);
      JComponent4ToolTipText.setToolTipText(ToolTipText);
    }
    allJPanel.add(n10JPanel);

    JPanel n11JPanel = FGUI.makeJPanel(PanelsMitBorder);
    StichtagVergleichAelterCheckBox = FGUI.makeJCheckBox("StichtagVergleichAelter", "Auswahl Dateien: Stichtag: aelter als Stichtag, sonst juenger", CheckBoxAlsToggleButton, stichtagVergleichAelterAL);
    StichtagVergleichAelterCheckBox.setSelected(testFFile.isStichtagVergleichAelter());
    n11JPanel.add(StichtagVergleichAelterCheckBox);
    allJPanel.add(n11JPanel);

    JPanel n12JPanel = FGUI.makeJPanel(PanelsMitBorder);
    n12JPanel.add(new JLabel("Auswahl Dateien: Groesse"));
    GroesseComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Groesse", "", groesseComboBoxAL);
    if (GroesseComboBox.getItemCount() == 0 && testFFile.getDefault("Groesse", "int").length() > 0) {
      GroesseComboBox.addStringItem(testFFile.getDefault("Groesse", "int"), false);
    }
    n12JPanel.add(GroesseComboBox);
    n12JPanel.add(FGUI.makeJButton("Reset", groesseComboBoxResetHistorieAL));
    ToolTipText = ", Eingabe in Byte; G>0: Dateien muessen >= G sein, G<0: Dateien muessen < -G sein";
    n12JPanel.setToolTipText(ToolTipText);
    for (int i = 0; i < n12JPanel.getComponentCount(); i++) {
      JComponent4ToolTipText = (JComponent) n12JPanel.getComponent(i);
      JComponent4ToolTipText.setToolTipText(ToolTipText);
    }
    allJPanel.add(n12JPanel);

    JPanel n13JPanel = FGUI.makeJPanel(PanelsMitBorder);
    n13JPanel.add(new JLabel("Auswahl Verzeichnisse: Anzahl Dateien"));
    AnzahlDateienInVerzeichnisComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".AnzahlDateienInVerzeichnis", "", anzahlDateienInVerzeichnisComboBoxAL);
    if (AnzahlDateienInVerzeichnisComboBox.getItemCount() == 0 && testFFile.getDefault("AnzahlDateienInVerzeichnis", "int").length() > 0) {
      AnzahlDateienInVerzeichnisComboBox.addStringItem(testFFile.getDefault("AnzahlDateienInVerzeichnis", "int"), false);
    }
    n13JPanel.add(AnzahlDateienInVerzeichnisComboBox);
    n13JPanel.add(FGUI.makeJButton("Reset", anzahlDateienInVerzeichnisComboBoxResetHistorieAL));
    ToolTipText = "N>0: Anzahl Dateien muss >= N sein, N<0: Anzahl Dateien muss < -G sein";
    n13JPanel.setToolTipText(ToolTipText);
    for (int i = 0; i < n13JPanel.getComponentCount(); i++) {
      JComponent4ToolTipText = (JComponent) n13JPanel.getComponent(i);
      JComponent4ToolTipText.setToolTipText(ToolTipText);
    }
    allJPanel.add(n13JPanel);

    JPanel n14JPanel = FGUI.makeJPanel(PanelsMitBorder);
    NurBilderCheckBox = FGUI.makeJCheckBox("NurBilder", "Auswahl Dateien: nur Bilder", CheckBoxAlsToggleButton, nurBilderAL);
    NurBilderCheckBox.setSelected(testFFile.isNurBilder());
    n14JPanel.add(NurBilderCheckBox);
    allJPanel.add(n14JPanel);

    JPanel n15JPanel = FGUI.makeJPanel(PanelsMitBorder);
    NurDirectoriesCheckBox = FGUI.makeJCheckBox("NurDirectories", "Auswahl: nur Directories", CheckBoxAlsToggleButton, nurDirectoriesAL);
    NurDirectoriesCheckBox.setSelected(testFFile.isNurDirectories());
    n15JPanel.add(NurDirectoriesCheckBox);
    allJPanel.add(n15JPanel);

    JPanel n16JPanel = FGUI.makeJPanel(PanelsMitBorder);
    DirectoriesUndDateienCheckBox = FGUI.makeJCheckBox("DirectoriesUndDateien", "Auswahl: Dateien und Directories", CheckBoxAlsToggleButton, directoriesUndDateienAL);
    DirectoriesUndDateienCheckBox.setSelected(testFFile.isDirectoriesUndDateien());
    n16JPanel.add(DirectoriesUndDateienCheckBox);
    allJPanel.add(n16JPanel);

    JPanel n17JPanel = FGUI.makeJPanel(PanelsMitBorder);
    KeineUnterverzeichnisseCheckBox = FGUI.makeJCheckBox("KeineUnterverzeichnisse", "Keine Unterverzeichnisse", CheckBoxAlsToggleButton, keineUnterverzeichnisseAL);
    KeineUnterverzeichnisseCheckBox.setSelected(testFFile.isKeineUnterverzeichnisse());
    n17JPanel.add(KeineUnterverzeichnisseCheckBox);
    allJPanel.add(n17JPanel);

    JPanel n95JPanel = FGUI.makeJPanel(PanelsMitBorder);
    _ZeilenTextAreaLabel = new JLabel();
    // Rows span 1 to 100 and columns 10 to 360, both starting from FGUI's configured sizes. The
    // restore call further down may move them.
    _ZeilenTextAreaSlider = FGUI.makeJSlider("_ZeilenTextArea", 1, 100, FGUI.getAnzahlZeilenTextArea(), "Zeilen TextArea", _zeilenTextAreaSliderCL, _ZeilenTextAreaLabel, n95JPanel, PanelsMitBorder);
    allJPanel.add(n95JPanel);

    JPanel n96JPanel = FGUI.makeJPanel(PanelsMitBorder);
    _SpaltenTextAreaLabel = new JLabel();
    _SpaltenTextAreaSlider = FGUI.makeJSlider("_SpaltenTextArea", 10, 360, FGUI.getAnzahlSpaltenTextArea(), "Spalten TextArea", _spaltenTextAreaSliderCL, _SpaltenTextAreaLabel, n96JPanel, PanelsMitBorder);
    allJPanel.add(n96JPanel);

    JPanel n97JPanel = FGUI.makeJPanel(PanelsMitBorder);
    _MsgLevelLabel = new JLabel();
    // The message level spans 0 to 30 and starts at 0 until restored.
    _MsgLevelSlider = FGUI.makeJSlider("_MessageLevel", 0, 30, 0, "Message Level", _msgLevelSliderCL, _MsgLevelLabel, n97JPanel, PanelsMitBorder);
    allJPanel.add(n97JPanel);

    _JTextAreaLabel1 = FGUI.makeJLabel("Zeilen: 0", PanelsMitBorder);
    allJPanel.add(_JTextAreaLabel1);
    _JTextArea = new FJTextArea(FGUI.getAnzahlZeilenTextArea(), FGUI.getAnzahlSpaltenTextArea());
    // Hands the area to the shared FProt instance, which is where every prot call in this file
    // sends its text.
    FProt.instance().setTextArea(_JTextArea);
    _JTextArea.setEditable(false);
    // The caret listener refreshes both line-count labels.
    _JTextArea.addCaretListener(_textAreaCL);

    JScrollPane scrJTextArea = new JScrollPane(_JTextArea);
    scrJTextArea.setWheelScrollingEnabled(true);
    allJPanel.add(scrJTextArea);

    // Added without a constraint, so BorderLayout puts the parameter panel in the center. The
    // south slot is left for _SJPanel.
    _ContentPane.add(allJPanel);

    JPanel sJPanel = new JPanel();
    sJPanel.add(FGUI.makeJButton("Check", "Check Parameter", _checkAL));
    sJPanel.add(FGUI.makeJButton("Run", "Ausfuehren", _runAL));
    sJPanel.add(FGUI.makeJButton("Copy", "Kopieren", _copyAL));
    sJPanel.add(FGUI.makeJButton("ClearOutput", "Clear Output", _clearOutputAL));
    _ResetOutputCheckBox = FGUI.makeJCheckBox("_ResetOutputCheckBox", "Reset Output", CheckBoxAlsToggleButton, _resetOutputAL);
    sJPanel.add(_ResetOutputCheckBox);
    _ZeigeParameterCheckBox = FGUI.makeJCheckBox("_ZeigeParameterCheckBox", "Zeige Parameter", CheckBoxAlsToggleButton, _zeigeParameterAL);
    sJPanel.add(_ZeigeParameterCheckBox);
    _JTextAreaLabel2 = FGUI.makeJLabel("Zeilen: 0", PanelsMitBorder);
    sJPanel.add(_JTextAreaLabel2);
    // Kept detached here; changeButtons adds it to or removes it from the south of the content
    // pane.
    _SJPanel = sJPanel;

    // Slots 0 to 12 hold view and general controls. Slots 13 to 26 hold one toggle button and its
    // menu item for each mirrored option, in pairs.
    _CheckBoxenUndSlider = new JComponent[27];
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

    _CheckBoxenUndSlider[13] = VergleichExcludeCheckBox;
    _CheckBoxenUndSlider[14] = VergleichExcludeCheckBoxMenuItem;
    _CheckBoxenUndSlider[15] = VergleichVerzeichnisseExcludeCheckBox;
    _CheckBoxenUndSlider[16] = VergleichVerzeichnisseExcludeCheckBoxMenuItem;
    _CheckBoxenUndSlider[17] = StichtagVergleichAelterCheckBox;
    _CheckBoxenUndSlider[18] = StichtagVergleichAelterCheckBoxMenuItem;
    _CheckBoxenUndSlider[19] = NurBilderCheckBox;
    _CheckBoxenUndSlider[20] = NurBilderCheckBoxMenuItem;
    _CheckBoxenUndSlider[21] = NurDirectoriesCheckBox;
    _CheckBoxenUndSlider[22] = NurDirectoriesCheckBoxMenuItem;
    _CheckBoxenUndSlider[23] = DirectoriesUndDateienCheckBox;
    _CheckBoxenUndSlider[24] = DirectoriesUndDateienCheckBoxMenuItem;
    _CheckBoxenUndSlider[25] = KeineUnterverzeichnisseCheckBox;
    _CheckBoxenUndSlider[26] = KeineUnterverzeichnisseCheckBoxMenuItem;

    // Saved states overwrite the values the controls were created with, slider values included.
    // The text area sizes are then taken again from the sliders, since restoring may have moved
    // them.
    FGUI.instance().restoreCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);

    // Geometrie muss einheitlich sein
    _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
    _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());

    // With zero rows traded, this only attaches the lower panel and hides the upper line label
    // when the restored Zeige Buttons item is checked.
    changeButtons(0);
    // These lines copy the restored menu states into the flags and into FProt, so they match
    // whatever restoreCheckBoxenUndSlider left selected.
    set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
    set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
    set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
    _JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
    FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
    FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());

    // restore LookAndFeel gespeichert zum Exit
    String lnfNameMitFont = Futi.instance().restoreField1Wert(Futi.getClassName(this), "LookAndFeel");
    // The look and feel saved at exit is applied last, after all controls exist. An empty value
    // keeps the preferred one set at the start.
    if (lnfNameMitFont.length() > 0) {
      _FLookAndFeel.checkAndSetLookAndFeel(lnfNameMitFont, getContentPane());
    }

  } // TestFFileG

  public void callHilfe() {

    // The dialog text is assembled with FString.verbindenStringArray from the blank entries built
    // in the first two lines, testFFile's help text, its parameter description and the
    // GUIStandardfunktionen resource.
    String[] HilfeText = { "" };
    HilfeText = FString.verbindenStringArray(HilfeText, HilfeText);
    HilfeText = FString.verbindenStringArray(testFFile.getHilfeText(), HilfeText);
    HilfeText = FString.verbindenStringArray(HilfeText, testFFile.getParameterBeschreibung());
    HilfeText = FString.verbindenStringArray(HilfeText, Futi.readResource("GUIStandardfunktionen"));

    FGUI.displayInfoText(HilfeText, "Hilfe", getContentPane(), FGUI.makeImageIcon("Logo.jpg"));
  } // callHilfe

  /**
   * With the slider at 30 rows and anzahlZeilen 2, showing the panel sets 28 rows and hiding it
   * sets 32. JSlider clamps the value to 1 to 100, and setValue also fires the row listener.
   * _JTextAreaLabel1 is hidden while the panel, which carries _JTextAreaLabel2, is shown.
   */
  void changeButtons(int anzahlZeilen) {

    if (_ZeigeButtonsCheckBoxMenuItem.isSelected()) {
      _ContentPane.add(_SJPanel, BorderLayout.SOUTH);
      _ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() - anzahlZeilen);
      _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
      _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
      _JTextAreaLabel1.setVisible(false);
    } else {
      _ContentPane.remove(_SJPanel);
      _ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() + anzahlZeilen);
      _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
      _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
      _JTextAreaLabel1.setVisible(true);
    }

  } // changeButtons

  /**
   * Run and Cancel always end up in opposite states; true means no run is active.
   */
  void changeRunButtons(boolean enable) {
    _RunButton.setEnabled(enable);
    _RunMenuItem.setEnabled(enable);
    _CancelButton.setEnabled(!enable);
    _CancelMenuItem.setEnabled(!enable);
  } // changeRunButtons

  /**
   * Only the toggle button is read. _ResetOutputAL keeps the menu item in step with it.
   */
  void checkClearOutput() {
    if (_ResetOutputCheckBox.isSelected()) {
      clearOutput();
    }
  } // checkClearOutput

  void clearOutput() {
    _JTextArea.setText("");
  } // clearOutput

  /**
   * Disposes every frame titled like _CallerName, but only when closing was requested and the name
   * is non-empty. A null name is caught before length is read.
   */
  void closeCaller() {
    if (is_CloseCaller() && get_CallerName() != null && get_CallerName().length() > 0) {
      for (@SuppressWarnings("static-access")
      int i = 0; i < Frame.getFrames().length; i++) {
        if (Frame.getFrames()[i].getTitle().compareTo(get_CallerName()) == 0) {
          Frame.getFrames()[i].dispose();
        }
      }
    }
  } // closeCaller

  /**
   * Runs testFFile off the event thread. Cancel finds this worker by its thread, kept in
   * _SwingWorker_Thread while doInBackground runs.
   */
  void execRunMitSwingWorker() {
    // Reading the GUI values happens before the worker starts, so each run uses the state at its
    // start.
    checkClearOutput();
    setWerte();
    // Read on the event thread and held in a final local, because the anonymous worker can only
    // use final locals.
    final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();
    SwingWorker<String, String> worker = new SwingWorker<String, String>() {
      // Set by doInBackground and read by done(), which runs afterwards on the event thread.
      boolean werteInsGUI = false;

      @Override
      protected String doInBackground() throws Exception {
        // Stored first, so Cancel can identify this exact thread from the moment the work begins.
        _SwingWorker_Thread = Thread.currentThread();
        FProt fProt = FProt.instance();

        // Cleared per run, so a Cancel of an earlier run does not suppress this run's end line.
        set_SwingWorker_Abbruch(false);
        increment_Anzahl_Runs();
        // On the third run with FProt not adding times, the line reads "=========== Start 3.
        // Verarbeitung : <time> ===========". When FProt adds times itself, the time is left out
        // here.
        fProt.prot("=========== Start " + get_Anzahl_Runs() + ". Verarbeitung" + (fProt.isMitUhrzeit() ? "" : (" : " + Futi.getZeit())) + " ===========");
        // With the counter option on, every message of this run is prefixed, for example V3 for
        // the third run.
        if (is_ZeigeDurchlaufzaehler()) {
          // dann laeuft nachfolgend auch immer eine Verarbeitung,
          // auch zum Reset der UserPrefix wichtig
          fProt.setUserPrefix("V" + get_Anzahl_Runs());
        }
        // Taken after the start line, so the elapsed time covers parameter display and the run
        // itself.
        _SwingWorker_Start = new Date().getTime();
        try {
          if (zeigeParameter) {
            testFFile.zeigenParameter();
          }
          // Runs on the worker thread and uses the values setWerte placed into testFFile before
          // the worker started.
          testFFile.run();
          // ggf. Werte nach Run in die GUI stellen
          if (testFFile.isSetzenWerteInGUInachRun()) {
            werteInsGUI = true;
          }
          // The String result is not used; done() does not call get().
          return "";
        } catch (Exception ex) {
          // Exceptions are logged with their stack trace and the worker returns normally. done()
          // therefore still writes "Ende" and re-enables Run.
          fProt.prot(ex.toString());
          for (StackTraceElement ste : ex.getStackTrace()) {
            fProt.prot(ste.toString());
          }
          return "";
        } finally {
          // Runs on normal end, on exception and when Cancel stops the thread. A later Cancel then
          // finds nothing of this window to stop.
          _SwingWorker_Thread = null;
        }
      }

      @Override
      protected void done() {
        // Runs on the event thread, so the controls can be updated here.
        if (werteInsGUI) {
          getWerte();
        }
        // Skipped after a Cancel, which has already written the "Abbruch" line.
        if (!is_SwingWorker_Abbruch()) {
          prot_SwingWorker_Ende("Ende");
        }
        changeRunButtons(true);
      }
    };
    // Starts the worker and returns at once, so the event thread stays free for Cancel.
    worker.execute();
  } // execRunMitSwingWorker

  int get_Anzahl_Runs() {
    return _Anzahl_Runs;
  }

  public String get_CallerName() {
    return _CallerName;
  }

  void getWerte() {
    // Text values are pushed only when non-empty, so an empty result leaves the current selection
    // alone. Each boolean updates both the toggle button and the menu item, so the two mirrors
    // agree.
    if (testFFile.getVerzeichnis().length() != 0) {
      VerzeichnisComboBox.addStringItem(testFFile.getVerzeichnis(), true);
    }
    if (testFFile.getFunktion().length() != 0) {
      FunktionComboBox.addStringItem(testFFile.getFunktion(), true);
    }
    if (testFFile.getDatei().length() != 0) {
      DateiComboBox.addStringItem(testFFile.getDatei(), true);
    }
    if (testFFile.getAuswahlDatei().length() != 0) {
      AuswahlDateiComboBox.addStringItem(testFFile.getAuswahlDatei(), true);
    }
    VergleichExcludeCheckBox.setSelected(testFFile.isVergleichExclude());
    VergleichExcludeCheckBoxMenuItem.setSelected(testFFile.isVergleichExclude());
    if (testFFile.getAuswahlVerzeichnis().length() != 0) {
      AuswahlVerzeichnisComboBox.addStringItem(testFFile.getAuswahlVerzeichnis(), true);
    }
    VergleichVerzeichnisseExcludeCheckBox.setSelected(testFFile.isVergleichVerzeichnisseExclude());
    VergleichVerzeichnisseExcludeCheckBoxMenuItem.setSelected(testFFile.isVergleichVerzeichnisseExclude());
    if (testFFile.getStichtagAlsDatum().length() != 0) {
      StichtagAlsDatumComboBox.addStringItem(testFFile.getStichtagAlsDatum(), true);
    }
    if (testFFile.getStichtagUhrzeitZumDatum().length() != 0) {
      StichtagUhrzeitZumDatumComboBox.addStringItem(testFFile.getStichtagUhrzeitZumDatum(), true);
    }
    // The three numeric values are always pushed, 0 included, and become selected entries.
    StichtagInTagenComboBox.addStringItem(new Integer(testFFile.getStichtagInTagen()).toString(), true);
    StichtagVergleichAelterCheckBox.setSelected(testFFile.isStichtagVergleichAelter());
    StichtagVergleichAelterCheckBoxMenuItem.setSelected(testFFile.isStichtagVergleichAelter());
    GroesseComboBox.addStringItem(new Integer(testFFile.getGroesse()).toString(), true);
    AnzahlDateienInVerzeichnisComboBox.addStringItem(new Integer(testFFile.getAnzahlDateienInVerzeichnis()).toString(), true);
    NurBilderCheckBox.setSelected(testFFile.isNurBilder());
    NurBilderCheckBoxMenuItem.setSelected(testFFile.isNurBilder());
    NurDirectoriesCheckBox.setSelected(testFFile.isNurDirectories());
    NurDirectoriesCheckBoxMenuItem.setSelected(testFFile.isNurDirectories());
    DirectoriesUndDateienCheckBox.setSelected(testFFile.isDirectoriesUndDateien());
    DirectoriesUndDateienCheckBoxMenuItem.setSelected(testFFile.isDirectoriesUndDateien());
    KeineUnterverzeichnisseCheckBox.setSelected(testFFile.isKeineUnterverzeichnisse());
    KeineUnterverzeichnisseCheckBoxMenuItem.setSelected(testFFile.isKeineUnterverzeichnisse());
  } // getWerte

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

  void prot_SwingWorker_Ende(String text) {
    FProt fProt = FProt.instance();
    // Elapsed time in seconds with exactly two decimals in the default locale: 1234 ms give 1.234,
    // printed as 1.23 or 1,23.
    NumberFormat nf = NumberFormat.getInstance();
    nf.setMaximumFractionDigits(2);
    nf.setMinimumFractionDigits(2);

    // Clears the V prefix set at the start of the run, so later messages carry none.
    if (is_ZeigeDurchlaufzaehler()) {
      // reset UserPrefix
      fProt.setUserPrefix("");
    }
    fProt.prot("=========== " + text + " (" + get_Anzahl_Runs() + ") : " + (fProt.isMitUhrzeit() ? "" : (Futi.getZeit() + ", ")) + nf.format((new Date().getTime() - _SwingWorker_Start) / 1000.)
        + " Sek. ===========");
  } // prot_SwingWorker_Ende

  /**
   * Moves focus to the root pane only when the option is enabled in the menu.
   */
  void resetFocus() {
    if (is_ResetFocus()) {
      getRootPane().requestFocus();
    }
  } // resetFocus

  /**
   * Opens a new, separate window; this instance stays as it is. closeCaller then uses _CloseCaller
   * and _CallerName of this instance, which must be set through set_CloseCaller and set_CallerName
   * before run is called.
   */
  public void run() {
    // wie main, ohne Mac-Dock-Icon; zusaetzlich wird ggf. der Aufrufer geschlossen
    JFrame jFrame = new TestFFileG();
    jFrame.setTitle("TestFFile");
    jFrame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
    jFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    FGUI.setOrtGroesse(jFrame, Futi.getClassName(jFrame));
    jFrame.setVisible(true);
    closeCaller();
  }

  /**
   * Writes the history of each combo box, then the window geometry as "x:y:width:height" (for
   * example "100:50:800:600"), the look-and-feel name, and the states of all controls in
   * _CheckBoxenUndSlider.
   */
  void saveHistorieUndEinstellungen() {

    // save all histories
    VerzeichnisComboBox.writeHistory();
    FunktionComboBox.writeHistory();
    DateiComboBox.writeHistory();
    AuswahlDateiComboBox.writeHistory();
    AuswahlVerzeichnisComboBox.writeHistory();
    StichtagAlsDatumComboBox.writeHistory();
    StichtagUhrzeitZumDatumComboBox.writeHistory();
    StichtagInTagenComboBox.writeHistory();
    GroesseComboBox.writeHistory();
    AnzahlDateienInVerzeichnisComboBox.writeHistory();

    // allgemeine Parameter speichern
    Futi.instance().saveField(Futi.getClassName(this), "OrtGroesse", getX() + ":" + getY() + ":" + getWidth() + ":" + getHeight());
    Futi.instance().saveField(Futi.getClassName(this), "LookAndFeel", _FLookAndFeel.getLnFName());

    // Uses the same array and class name as the restore call in the constructor.
    FGUI.instance().saveCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);
  } // saveHistorieUndEinstellungen

  void set_CallerName(String callerName) {
    this._CallerName = callerName;
  }

  void set_CloseCaller(boolean closeCaller) {
    this._CloseCaller = closeCaller;
  }

  void set_ResetFocus(boolean resetFocus) {
    this._ResetFocus = resetFocus;
  }

  public void set_SwingWorker_Abbruch(boolean _SwingWorker_Abbruch) {
    this._SwingWorker_Abbruch = _SwingWorker_Abbruch;
  }

  void set_TextareaZeilenUmbrechen(boolean textareaZeilenUmbrechen) {
    this._TextareaZeilenUmbrechen = textareaZeilenUmbrechen;
  }

  void set_ZeigeDurchlaufzaehler(boolean zeigeDurchlaufzaehler) {
    this._ZeigeDurchlaufzaehler = zeigeDurchlaufzaehler;
  }

  void setWerte() {
    // For each combo box, a null current item calls testFFile's setter without argument; otherwise
    // the current text is passed on.
    if (VerzeichnisComboBox.getCurrentItem() == null) {
      testFFile.setVerzeichnis();
    } else {
      testFFile.setVerzeichnis(VerzeichnisComboBox.getCurrentItem());
    }
    if (FunktionComboBox.getCurrentItem() == null) {
      testFFile.setFunktion();
    } else {
      testFFile.setFunktion(FunktionComboBox.getCurrentItem());
    }
    if (DateiComboBox.getCurrentItem() == null) {
      testFFile.setDatei();
    } else {
      testFFile.setDatei(DateiComboBox.getCurrentItem());
    }
    if (AuswahlDateiComboBox.getCurrentItem() == null) {
      testFFile.setAuswahlDatei();
    } else {
      testFFile.setAuswahlDatei(AuswahlDateiComboBox.getCurrentItem());
    }
    // Booleans come from the toggle buttons only. The mirror listeners copy menu clicks onto them
    // beforehand.
    testFFile.setVergleichExclude(VergleichExcludeCheckBox.isSelected());
    if (AuswahlVerzeichnisComboBox.getCurrentItem() == null) {
      testFFile.setAuswahlVerzeichnis();
    } else {
      testFFile.setAuswahlVerzeichnis(AuswahlVerzeichnisComboBox.getCurrentItem());
    }
    testFFile.setVergleichVerzeichnisseExclude(VergleichVerzeichnisseExcludeCheckBox.isSelected());
    if (StichtagAlsDatumComboBox.getCurrentItem() == null) {
      testFFile.setStichtagAlsDatum();
    } else {
      // The date and time setters take an extra true argument, unlike the other text setters.
      testFFile.setStichtagAlsDatum(StichtagAlsDatumComboBox.getCurrentItem(), true);
    }
    if (StichtagUhrzeitZumDatumComboBox.getCurrentItem() == null) {
      testFFile.setStichtagUhrzeitZumDatum();
    } else {
      testFFile.setStichtagUhrzeitZumDatum(StichtagUhrzeitZumDatumComboBox.getCurrentItem(), true);
    }
    if (StichtagInTagenComboBox.getCurrentItem() == null) {
      testFFile.setStichtagInTagen();
    } else {
      testFFile.setStichtagInTagen(StichtagInTagenComboBox.getCurrentItem());
    }
    testFFile.setStichtagVergleichAelter(StichtagVergleichAelterCheckBox.isSelected());
    if (GroesseComboBox.getCurrentItem() == null) {
      testFFile.setGroesse();
    } else {
      testFFile.setGroesse(GroesseComboBox.getCurrentItem());
    }
    if (AnzahlDateienInVerzeichnisComboBox.getCurrentItem() == null) {
      testFFile.setAnzahlDateienInVerzeichnis();
    } else {
      testFFile.setAnzahlDateienInVerzeichnis(AnzahlDateienInVerzeichnisComboBox.getCurrentItem());
    }
    testFFile.setNurBilder(NurBilderCheckBox.isSelected());
    testFFile.setNurDirectories(NurDirectoriesCheckBox.isSelected());
    testFFile.setDirectoriesUndDateien(DirectoriesUndDateienCheckBox.isSelected());
    testFFile.setKeineUnterverzeichnisse(KeineUnterverzeichnisseCheckBox.isSelected());
  } //setWerte

} // TestFFileG

/*
 * Swing window that collects the settings of a Tabelle2Datei job, writes them into the shared
 * tabelle2Datei object and runs it on a SwingWorker thread, while FProt logs into the window's
 * text area. Combo boxes keep per-field histories. The database and table boxes refill the table
 * and field lists through FDB when their choice changes. Most options exist twice, as a menu item
 * and a toggle button, and listeners mirror one onto the other. setWerte must run before each
 * check, command-line build or run, and getWerte copies values back after a run when tabelle2Datei
 * asks for it.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

import de.dorrira.jfi.Tabelle2Datei;
import de.dorrira.jfi.Uti.FDB;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FJTextArea;
import de.dorrira.jfi.Uti.FLookAndFeel;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FQuickSort;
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

/*
 * Tabelle2Datei Standard GUI
 */

public class Tabelle2DateiG extends JFrame {

  /**
   * Stops the background run. It climbs from the current thread group towards the root and, at
   * each parent level, lists that group's active threads, with subgroups included by enumerate,
   * looking for the thread stored in _SwingWorker_Thread. That thread is stopped only when it is a
   * SwingWorker pool thread in state RUNNABLE, so a worker that is blocked or waiting keeps
   * running. This listener and done() both run on the Event Dispatch Thread, so the abort flag is
   * set before done() can read it, and done() then skips its Ende message.
   */
  class _CancelAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent event) {
      FProt.instance().prot("Abbruch durch den Benutzer veranlasst");
      // The listener runs on the Event Dispatch Thread, so the climb starts at that thread's
      // group.
      ThreadGroup _TG = Thread.currentThread().getThreadGroup();
      // The group is moved to its parent before each scan, so the root group is scanned last, and
      // if the start group already is the root, nothing is scanned at all.
      while (_TG.getParent() != null) {
        if (_TG != null && _TG.getParent() != null)
          _TG = _TG.getParent();
        else
          break;
        if (_TG != null) {
          // activeCount is only an estimate, so the array can hold empty slots, which the null
          // check below skips, or miss threads started in the meantime.
          Thread[] _aThread = new Thread[_TG.activeCount()];
          _TG.enumerate(_aThread);
          for (Thread _Thread : _aThread) {
            // Only the pool thread running this window's worker is recognised. Empty slots and
            // other threads in the group are not touched.
            if (_Thread != null && _Thread == _SwingWorker_Thread && _Thread.getName().startsWith("SwingWorker-pool")) {
              if (_Thread.getState().toString().compareToIgnoreCase("RUNNABLE") == 0) {
                try {
                  // stop raises ThreadDeath inside the worker, which is not an Exception, so the
                  // worker's catch block ignores it while its finally block still clears
                  // _SwingWorker_Thread.
                  _Thread.stop();
                  // The flag is set only after stop returned without an exception, so the checks
                  // below react only to a run that was really aborted.
                  set_SwingWorker_Abbruch(true);
                } catch (Exception e) {
                  FProt.instance().prot(e.toString());
                  continue;
                }
              }
            }
          }
        } else {
          break;
        }
      }
      // If no running worker thread was found, nothing is logged here. The buttons are reset to
      // the idle state only when a worker thread was stopped.
      if (is_SwingWorker_Abbruch())
        prot_SwingWorker_Ende("Abbruch");
      if (is_SwingWorker_Abbruch())
        changeRunButtons(true);
      resetFocus();
    }
  }

  /**
   * Copies the GUI into tabelle2Datei and logs every parameter as read back through
   * tabelle2Datei's getters, without starting a run, so the user sees the values the run would
   * use.
   */
  class _CheckAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent event) {
      // The text area is emptied first only when the Reset Output toggle is selected.
      checkClearOutput();
      setWerte();
      FProt _FProt = FProt.instance();
      _FProt.prot("Ausgabedatei: " + tabelle2Datei.getAusgabedatei());
      _FProt.prot("Charset: " + tabelle2Datei.getCharset());
      _FProt.prot("DateiAppend: " + tabelle2Datei.isDateiAppend());
      _FProt.prot("DBName: " + tabelle2Datei.getDBName());
      _FProt.prot("Tabelle: " + tabelle2Datei.getTabelle());
      _FProt.prot("Felder: " + tabelle2Datei.getFelder());
      _FProt.prot("Where: " + tabelle2Datei.getWhere());
      _FProt.prot("Befehle: " + tabelle2Datei.getBefehle());
      _FProt.prot("AnzahlZeilen: " + tabelle2Datei.getAnzahlZeilen());
      _FProt.prot("Trennzeichen: " + tabelle2Datei.getTrennzeichen());
      _FProt.prot("MitHeader: " + tabelle2Datei.isMitHeader());
      _FProt.prot("OhneFeldtypen: " + tabelle2Datei.isOhneFeldtypen());
      _FProt.prot("TrimFeldinhalte: " + tabelle2Datei.isTrimFeldinhalte());
      resetFocus();
    }
  }

  class _ClearOutputAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent event) {
      clearOutput();
      resetFocus();
    }
  }

  /**
   * Builds a command line that starts Tabelle2Datei without this GUI using the current settings,
   * then logs it and copies it to the clipboard. Each text option is appended only when it
   * differs, ignoring case, from tabelle2Datei's default for that name. Each boolean option is
   * appended only when true, so options left at their defaults don't appear.
   */
  class _CommandLineAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent event) {
      checkClearOutput();
      setWerte();
      String _CommandLine = "java ";
      // The -cp part with the jar path is left out for one particular user name and OS combination
      // only; in every other case the running jar is put on the class path.
      _CommandLine += FSystemProperties.holenSystemProperty("user.name").compareTo("devuser") == 0
          && FSystemProperties.holenSystemProperty("os.name").compareTo("Windows XP") == 0 ? "" : "-cp " + Futi.getJarPfadundDateiname() + " ";
      _CommandLine += "de.dorrira.jfi.Tabelle2Datei";
      // Option prefix taken from a user setting; every option is written as prefix, one letter and
      // value with no space in between.
      String _Trennzeichen = Futi.getBenutzerWert("Trennzeichen CommandlineParameter");
      if (("" + tabelle2Datei.getAusgabedatei()).compareToIgnoreCase(tabelle2Datei.getDefault("Ausgabedatei", "String")) != 0) {
        // Quotes are added only when a space occurs after the first character, and they wrap
        // prefix and value together; with prefix - and output file out dir/a.txt the line gets
        // "-Aout dir/a.txt" in quotes, while a value whose only space is its first character stays
        // unquoted.
        String _MaskingZeichen = ("" + tabelle2Datei.getAusgabedatei()).indexOf(" ") > 0 ? "\"" : "";
        _CommandLine += " " + _MaskingZeichen + _Trennzeichen + "A" + tabelle2Datei.getAusgabedatei() + _MaskingZeichen;
      }
      if (("" + tabelle2Datei.getCharset()).compareToIgnoreCase(tabelle2Datei.getDefault("Charset", "String")) != 0) {
        String _MaskingZeichen = ("" + tabelle2Datei.getCharset()).indexOf(" ") > 0 ? "\"" : "";
        _CommandLine += " " + _MaskingZeichen + _Trennzeichen + "C" + tabelle2Datei.getCharset() + _MaskingZeichen;
      }
      if (tabelle2Datei.isDateiAppend())
        _CommandLine += " " + _Trennzeichen + "P";
      if (("" + tabelle2Datei.getDBName()).compareToIgnoreCase(tabelle2Datei.getDefault("DBName", "String")) != 0) {
        String _MaskingZeichen = ("" + tabelle2Datei.getDBName()).indexOf(" ") > 0 ? "\"" : "";
        _CommandLine += " " + _MaskingZeichen + _Trennzeichen + "D" + tabelle2Datei.getDBName() + _MaskingZeichen;
      }
      if (("" + tabelle2Datei.getTabelle()).compareToIgnoreCase(tabelle2Datei.getDefault("Tabelle", "String")) != 0) {
        String _MaskingZeichen = ("" + tabelle2Datei.getTabelle()).indexOf(" ") > 0 ? "\"" : "";
        _CommandLine += " " + _MaskingZeichen + _Trennzeichen + "T" + tabelle2Datei.getTabelle() + _MaskingZeichen;
      }
      if (("" + tabelle2Datei.getFelder()).compareToIgnoreCase(tabelle2Datei.getDefault("Felder", "String")) != 0) {
        String _MaskingZeichen = ("" + tabelle2Datei.getFelder()).indexOf(" ") > 0 ? "\"" : "";
        _CommandLine += " " + _MaskingZeichen + _Trennzeichen + "F" + tabelle2Datei.getFelder() + _MaskingZeichen;
      }
      if (("" + tabelle2Datei.getWhere()).compareToIgnoreCase(tabelle2Datei.getDefault("Where", "String")) != 0) {
        String _MaskingZeichen = ("" + tabelle2Datei.getWhere()).indexOf(" ") > 0 ? "\"" : "";
        _CommandLine += " " + _MaskingZeichen + _Trennzeichen + "W" + tabelle2Datei.getWhere() + _MaskingZeichen;
      }
      if (("" + tabelle2Datei.getBefehle()).compareToIgnoreCase(tabelle2Datei.getDefault("Befehle", "String")) != 0) {
        String _MaskingZeichen = ("" + tabelle2Datei.getBefehle()).indexOf(" ") > 0 ? "\"" : "";
        _CommandLine += " " + _MaskingZeichen + _Trennzeichen + "B" + tabelle2Datei.getBefehle() + _MaskingZeichen;
      }
      // The int count is turned into text and compared with the default fetched for type int, so
      // both sides are compared as strings.
      if (("" + tabelle2Datei.getAnzahlZeilen()).compareToIgnoreCase(tabelle2Datei.getDefault("AnzahlZeilen", "int")) != 0) {
        String _MaskingZeichen = ("" + tabelle2Datei.getAnzahlZeilen()).indexOf(" ") > 0 ? "\"" : "";
        _CommandLine += " " + _MaskingZeichen + _Trennzeichen + "N" + tabelle2Datei.getAnzahlZeilen() + _MaskingZeichen;
      }
      if (("" + tabelle2Datei.getTrennzeichen()).compareToIgnoreCase(tabelle2Datei.getDefault("Trennzeichen", "String")) != 0) {
        String _MaskingZeichen = ("" + tabelle2Datei.getTrennzeichen()).indexOf(" ") > 0 ? "\"" : "";
        _CommandLine += " " + _MaskingZeichen + _Trennzeichen + "S" + tabelle2Datei.getTrennzeichen() + _MaskingZeichen;
      }
      if (tabelle2Datei.isMitHeader())
        _CommandLine += " " + _Trennzeichen + "H";
      if (tabelle2Datei.isOhneFeldtypen())
        _CommandLine += " " + _Trennzeichen + "O";
      if (tabelle2Datei.isTrimFeldinhalte())
        _CommandLine += " " + _Trennzeichen + "R";
      // The command line is both logged in the text area and placed on the clipboard.
      FProt.instance().prot(_CommandLine);
      Futi.instance().copyToClipboard(_CommandLine);
      resetFocus();
    }
  }

  class _CopyAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent event) {
      Futi.instance().copyToClipboard(_JTextArea.getText());
      resetFocus();
    }
  }

  /**
   * Saves this window's state, then disposes every frame titled Tabelle2Datei, which includes
   * other windows of this tool in the same VM, and exits the VM only when Frame.getFrames reports
   * no frames at all.
   */
  class _EndeAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent event) {
      saveHistorieUndEinstellungen();
      for (int i = 0; i < Frame.getFrames().length; i++)
        if (Frame.getFrames()[i].getTitle().compareTo("Tabelle2Datei") == 0)
          Frame.getFrames()[i].dispose();
      // Beenden Java-VM, falls keine Fenster mehr vorhanden sind
      if (Frame.getFrames().length == 0)
        System.exit(0);
    }
  }

  /**
   * Saves only this window's state before exiting, so other windows in the same VM close without
   * saving theirs.
   */
  class _EndeAllAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent event) {
      saveHistorieUndEinstellungen();
      // Beenden der gesamten Java-VM
      System.exit(0);
    }
  }

  class _FProtMitUhrzeitAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent event) {
      FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
      resetFocus();
    }
  }

  class _HilfeAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent event) {
      callHilfe();
      resetFocus();
    }
  }

  /**
   * Applies the look and feel named by the chosen menu entry's action command to the content pane,
   * then adjusts text area columns.
   */
  class _LookAndFeelAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent event) {
      _FLookAndFeel.checkAndSetLookAndFeel(event.getActionCommand(), getContentPane());
      int BreiteTextArea_alt = _JTextArea.getWidth();
      int BreiteTextArea_neu = _JTextArea.getWidth();
      // A width of 0, as before the area is laid out, would divide by zero, so the columns are
      // then left as they are.
      if (BreiteTextArea_neu > 0) {
        _JTextArea.setColumns(Math.round((_JTextArea.getColumns() * BreiteTextArea_alt) / BreiteTextArea_neu));
        if (_JTextArea1 != null)
          _JTextArea1.setColumns(Math.round((_JTextArea1.getColumns() * BreiteTextArea_alt) / BreiteTextArea_neu));
        if (_JTextArea2 != null)
          _JTextArea2.setColumns(Math.round((_JTextArea2.getColumns() * BreiteTextArea_alt) / BreiteTextArea_neu));
      }
      resetFocus();
    }
  }

  /**
   * Switches FProt between showing and hiding the message level with each message.
   */
  class _MsgLevelMitAnzeigenAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent event) {
      FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
      resetFocus();
    }
  }

  /**
   * Sets FProt's message level from the slider (0 to 30) and shows it next to the slider, e.g. "
   * [5]".
   */
  class _MsgLevelSliderCL implements ChangeListener {
    @Override
    public void stateChanged(ChangeEvent event) {
      FProt.instance().setMsgLevel(_MsgLevelSlider.getValue());
      _MsgLevelLabel.setText(" [" + _MsgLevelSlider.getValue() + "]");
      resetFocus();
    }
  }

  /**
   * Stores the menu choice that decides whether resetFocus pulls the keyboard focus back to the
   * root pane after each event.
   */
  class _ResetFocusAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent event) {
      set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
      resetFocus();
    }
  }

  /**
   * Keeps the Reset Output menu item and toolbar toggle in step by copying the state of whichever
   * one fired onto the other.
   */
  class _ResetOutputAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent event) {
      String SourceString = event.getSource().toString();
      String Name = "";
      try {
        // Component.toString gives the class name, "[", then the component name first in its
        // parameter string, so javax.swing.JToggleButton[_ResetOutputCheckBox,... yields
        // _ResetOutputCheckBox; if the text has no comma the substring call fails, Name stays
        // empty and neither control changes.
        Name = SourceString.substring(SourceString.indexOf("[") + 1, SourceString.indexOf(","));
      } catch (Exception e) {
      }
      // The copy matters because checkClearOutput reads only the toolbar toggle, never the menu
      // item.
      if (Name.compareTo("_ResetOutputCheckBoxMenuItem") == 0)
        _ResetOutputCheckBox.setSelected(_ResetOutputCheckBoxMenuItem.isSelected());
      if (Name.compareTo("_ResetOutputCheckBox") == 0)
        _ResetOutputCheckBoxMenuItem.setSelected(_ResetOutputCheckBox.isSelected());
      resetFocus();
    }
  }

  /**
   * Starts a run unless Run is disabled, which it is from here until the worker's done(), so two
   * runs never overlap.
   */
  class _RunAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent event) {
      if (!_RunButton.isEnabled())
        return;
      // Buttons are switched before the worker starts, so Cancel is already enabled when the
      // worker registers its thread.
      changeRunButtons(false);
      execRunMitSwingWorker();
      resetFocus();
    }
  }

  /**
   * Sets the text area's column count from the slider (10 to 360) and shows the value in the
   * label.
   */
  class _SpaltenTextAreaSliderCL implements ChangeListener {
    @Override
    public void stateChanged(ChangeEvent event) {
      _SpaltenTextAreaLabel.setText(" [" + _SpaltenTextAreaSlider.getValue() + "]");
      _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
      resetFocus();
    }
  }

  /**
   * Saves histories, window place, look and feel and check box states on demand, without closing
   * the window.
   */
  class _SpeichernAlleAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent event) {
      saveHistorieUndEinstellungen();
      resetFocus();
    }
  }

  /**
   * Shows the line count of the text area after each caret move; with only the main area and 12
   * lines the text reads Zeilen:12, and extra areas, when set, put their counts first, separated
   * by commas.
   */
  class _TextAreaCL implements CaretListener {
    @Override
    public void caretUpdate(CaretEvent evt) {
      String _Text = "Zeilen:";
      if (_JTextArea1 != null)
        _Text += _JTextArea1.getLineCountExact() + ",";
      if (_JTextArea2 != null)
        _Text += _JTextArea2.getLineCountExact() + ",";
      // Both labels get the same text because label 1 is shown only while the bottom panel holding
      // label 2 is hidden, see changeButtons.
      _JTextAreaLabel1.setText(_Text + _JTextArea.getLineCountExact());
      _JTextAreaLabel2.setText(_Text + _JTextArea.getLineCountExact());
      resetFocus();
    }
  }

  /**
   * Stores the wrap option and applies it to the main text area at once.
   */
  class _TextareaZeilenUmbrechenAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent event) {
      set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
      _JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
      resetFocus();
    }
  }

  /**
   * Shows an info dialog with the class names of this window and of tabelle2Datei and the version
   * stand returned by getStand.
   */
  class _UeberAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent event) {
      JOptionPane.showMessageDialog(getContentPane(), Futi.getClassName(this) + (System.getProperty("line.separator")) + "generiert am: " + "28.02.2022,15.52.35"
          + (System.getProperty("line.separator")) + "grafische Oberflaeche fuer" + (System.getProperty("line.separator"))
          + Futi.getClassName(tabelle2Datei) + (System.getProperty("line.separator")) + "VersionStand vom: " + tabelle2Datei.getStand()
          + (System.getProperty("line.separator")) + "Entwickler: M.Muster" + (System.getProperty("line.separator")), "Info", JOptionPane.INFORMATION_MESSAGE,
          FGUI.makeImageIcon("Logo.jpg"));
      resetFocus();
    }
  }

  /**
   * Shows or hides the bottom button panel as the menu item says, taking two text area rows away
   * or giving them back.
   */
  class _ZeigeButtonsAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent event) {
      changeButtons(2);
      resetFocus();
    }
  }

  /**
   * Stores whether each message of a run gets the V plus run number prefix; execRunMitSwingWorker
   * reads it at the start of each run.
   */
  class _ZeigeDurchlaufzaehlerAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent event) {
      set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
      resetFocus();
    }
  }

  /**
   * Same name-based mirroring as _ResetOutputAL for the Zeige Parameter pair;
   * execRunMitSwingWorker reads only the toolbar toggle.
   */
  class _ZeigeParameterAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent event) {
      String SourceString = event.getSource().toString();
      String Name = "";
      try {
        Name = SourceString.substring(SourceString.indexOf("[") + 1, SourceString.indexOf(","));
      } catch (Exception e) {
      }
      if (Name.compareTo("_ZeigeParameterCheckBoxMenuItem") == 0)
        _ZeigeParameterCheckBox.setSelected(_ZeigeParameterCheckBoxMenuItem.isSelected());
      if (Name.compareTo("_ZeigeParameterCheckBox") == 0)
        _ZeigeParameterCheckBoxMenuItem.setSelected(_ZeigeParameterCheckBox.isSelected());
      resetFocus();
    }
  }

  /**
   * Sets the text area's row count from the slider (1 to 100) and shows the value in the label.
   */
  class _ZeilenTextAreaSliderCL implements ChangeListener {
    @Override
    public void stateChanged(ChangeEvent event) {
      _ZeilenTextAreaLabel.setText(" [" + _ZeilenTextAreaSlider.getValue() + "]");
      _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
      resetFocus();
    }
  }

  private static final long serialVersionUID = 1L;

  // Objekte die hier fuer das GUI in allen Methoden bekannt sein muessen, werden als Objekt gemerkt

  final FLookAndFeel _FLookAndFeel = new FLookAndFeel();

  JCheckBoxMenuItem _ZeigeParameterCheckBoxMenuItem = null;
  JCheckBoxMenuItem _ResetOutputCheckBoxMenuItem = null;
  JToggleButton _ZeigeParameterCheckBox = null;
  /**
   * Start time in milliseconds of the current run, set on the worker thread and used by
   * prot_SwingWorker_Ende for the elapsed time.
   */
  long _SwingWorker_Start;
  /**
   * True once Cancel has stopped the worker; each run resets it to false as its first step.
   */
  boolean _SwingWorker_Abbruch;
  /**
   * Thread of the running worker, null when no run is active; volatile because the worker writes
   * it and the Event Dispatch Thread reads it in _CancelAL.
   */
  volatile Thread _SwingWorker_Thread;
  JToggleButton _ResetOutputCheckBox = null;
  JSlider _MsgLevelSlider = null;
  JLabel _MsgLevelLabel = null;
  JLabel _JTextAreaLabel1 = null;
  JLabel _JTextAreaLabel2 = null;
  /**
   * Bottom button panel, built once in the constructor and added to or removed from the content
   * pane by changeButtons.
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
  /**
   * Main output area; FProt is pointed at it, so log messages, including those of the worker,
   * appear here.
   */
  FJTextArea _JTextArea = null;
  /**
   * Optional extra text areas; when non-null, their line counts and column rescaling are included.
   */
  FJTextArea _JTextArea1 = null;
  FJTextArea _JTextArea2 = null;
  Container _ContentPane = null;
  /**
   * The 21 check boxes and sliders whose states are restored at start and saved by
   * saveHistorieUndEinstellungen; both calls receive this same array.
   */
  JComponent[] _CheckBoxenUndSlider;

  private boolean _ResetFocus;
  private boolean _TextareaZeilenUmbrechen;
  private boolean _ZeigeDurchlaufzaehler;
  /**
   * Set by a caller before run(); when true, closeCaller disposes the frames titled with
   * _CallerName.
   */
  private boolean _CloseCaller;
  /**
   * Number of runs started in this window; it appears in the start and end messages and in the V
   * prefix.
   */
  private int _Anzahl_Runs = 0;
  private String _CallerName;
  // zusaetzliche Objekte fuer das GUI

  FJComboBox AusgabedateiComboBox = null;
  FJComboBox CharsetComboBox = null;
  JCheckBoxMenuItem DateiAppendCheckBoxMenuItem = null;
  JToggleButton DateiAppendCheckBox = null;
  FJComboBox DBNameComboBox = null;
  FJComboBox TabelleComboBox = null;
  FJComboBox FelderComboBox = null;
  FJComboBox WhereComboBox = null;
  FJComboBox BefehleComboBox = null;
  FJComboBox AnzahlZeilenComboBox = null;
  FJComboBox TrennzeichenComboBox = null;
  JCheckBoxMenuItem MitHeaderCheckBoxMenuItem = null;
  JToggleButton MitHeaderCheckBox = null;
  JCheckBoxMenuItem OhneFeldtypenCheckBoxMenuItem = null;
  JToggleButton OhneFeldtypenCheckBox = null;
  JCheckBoxMenuItem TrimFeldinhalteCheckBoxMenuItem = null;
  JToggleButton TrimFeldinhalteCheckBox = null;

  /**
   * Job object shared by all listeners: setWerte and the combo box listeners write into it, the
   * worker runs it, and getWerte copies its values back.
   */
  Tabelle2Datei tabelle2Datei = new Tabelle2Datei();

  /**
   * Passes the chosen text to tabelle2Datei and records in the history the int that tabelle2Datei
   * now holds, in string form, not the raw input.
   */
  class AnzahlZeilenComboBoxAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent event) {
      tabelle2Datei.setAnzahlZeilen((String) AnzahlZeilenComboBox.getSelectedItem());
      AnzahlZeilenComboBox.addStringItem("" + tabelle2Datei.getAnzahlZeilen(), false);
      resetFocus();
    }
  }

  /**
   * Clears the saved history of the row count box.
   */
  class AnzahlZeilenComboBoxResetHistorieAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent event) {
      AnzahlZeilenComboBox.resetHistory();
      resetFocus();
    }
  }

  /**
   * Lets the user pick the output target in a file chooser that accepts files and directories, and
   * adds the checked path to the box.
   */
  class AusgabedateiAL implements ActionListener {
    /**
     * One chooser per listener, so it keeps its last folder between openings.
     */
    JFileChooser Auswahl = new JFileChooser();

    public AusgabedateiAL() {
      Auswahl.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
      Auswahl.setApproveButtonText("Auswahl Ausgabedatei");
    }

    @Override
    public void actionPerformed(ActionEvent event) {
      // Starts in the current entry; for a path that is not a directory, JFileChooser uses its
      // parent.
      if (AusgabedateiComboBox.getSelectedIndex() >= 0)
        Auswahl.setCurrentDirectory(new File((String) AusgabedateiComboBox.getSelectedItem()));
      if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
        // FDatei.checkDatei validates the picked path before it becomes the selected entry.
        AusgabedateiComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'F', 'W', "Ausgabedatei", false, null), true);
      }
    }
  }

  /**
   * Checks an entry typed or chosen in the output box and stores the checked result in the
   * history.
   */
  class AusgabedateiComboBoxAL implements ActionListener {
    /**
     * Last entry seen, so repeated events for the same entry skip the file check.
     */
    String LetzterEintrag = "";

    @Override
    public void actionPerformed(ActionEvent event) {
      resetFocus();
      String Eintrag = (String) AusgabedateiComboBox.getSelectedItem();
      if (Eintrag != null) {
        if (Eintrag.compareTo(LetzterEintrag) != 0) {
          String Ergebnis = "";
          Ergebnis = FDatei.checkDatei(Eintrag, 'F', 'W', "Ausgabedatei");
          // An empty result means the check rejected the entry, and it is then not added.
          if (Ergebnis.length() > 0)
            AusgabedateiComboBox.addStringItem(Ergebnis, true);
        }
        LetzterEintrag = Eintrag;
      }
      resetFocus();
    }
  }

  class AusgabedateiComboBoxResetHistorieAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent event) {
      AusgabedateiComboBox.resetHistory();
      resetFocus();
    }
  }

  /**
   * Passes the commands text to tabelle2Datei and records the value read back in the history.
   */
  class BefehleComboBoxAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent event) {
      tabelle2Datei.setBefehle((String) BefehleComboBox.getSelectedItem());
      BefehleComboBox.addStringItem("" + tabelle2Datei.getBefehle(), false);
      resetFocus();
    }
  }

  class BefehleComboBoxResetHistorieAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent event) {
      BefehleComboBox.resetHistory();
      resetFocus();
    }
  }

  /**
   * Passes the chosen charset to tabelle2Datei and records the value read back in the history.
   */
  class CharsetComboBoxAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent event) {
      tabelle2Datei.setCharset((String) CharsetComboBox.getSelectedItem());
      CharsetComboBox.addStringItem("" + tabelle2Datei.getCharset(), false);
      resetFocus();
    }
  }

  /**
   * Mirrors the append option between menu item and toolbar control, recognising the source by the
   * class name at the start of its toString.
   */
  class DateiAppendAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent event) {
      if (event.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem["))
        DateiAppendCheckBox.setSelected(DateiAppendCheckBoxMenuItem.isSelected());
      // With CheckBoxAlsToggleButton set, the control is a JToggleButton, otherwise a JCheckBox;
      // the [ after JCheckBox keeps a JCheckBoxMenuItem from matching this test.
      if (event.getSource().toString().startsWith("javax.swing.JCheckBox[") || event.getSource().toString().startsWith("javax.swing.JToggleButton["))
        DateiAppendCheckBoxMenuItem.setSelected(DateiAppendCheckBox.isSelected());
      resetFocus();
    }
  }

  /**
   * Lets the user pick a database file, then accepts it only if the file check passes and FDB can
   * connect to it.
   */
  class DBNameAL implements ActionListener {
    JFileChooser Auswahl = new JFileChooser();

    public DBNameAL() {
      Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
      Auswahl.setApproveButtonText("Auswahl DBName");
    }

    @Override
    public void actionPerformed(ActionEvent event) {
      if (DBNameComboBox.getSelectedIndex() >= 0)
        Auswahl.setCurrentDirectory(new File((String) DBNameComboBox.getSelectedItem()));
      if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
        String Ergebnis = "";
        Ergebnis = FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'R', 'T', "DBName", false, null);
        if (Ergebnis.length() > 0)
          Ergebnis = FDB.checkDBConnection(Ergebnis) ? Ergebnis : "";
        if (Ergebnis.length() > 0)
          DBNameComboBox.addStringItem(Ergebnis, true);
      }
    }
  }

  /**
   * Checks a database entry, and if it can be reached, stores it in tabelle2Datei and refills the
   * table list from that database.
   */
  class DBNameComboBoxAL implements ActionListener {
    String LetzterEintrag = "";

    @Override
    public void actionPerformed(ActionEvent event) {
      resetFocus();
      String Eintrag = (String) DBNameComboBox.getSelectedItem();
      if (Eintrag != null) {
        if (Eintrag.compareTo(LetzterEintrag) != 0) {
          String Ergebnis = "";
          // Names FDB lists as registered databases skip the file check and go straight to the
          // connection test.
          if (FString.findFirstString(FDB.getRegistrierteDBs(), Eintrag) >= 0)
            Ergebnis = Eintrag;
          else
            Ergebnis = FDatei.checkDatei(Eintrag, 'R', 'T', "DBName");
          if (Ergebnis.length() > 0)
            Ergebnis = FDB.checkDBConnection(Ergebnis) ? Ergebnis : "";
          if (Ergebnis.length() > 0) {
            if (DBNameComboBox.getItemCount() > 0) {
              if (DBNameComboBox.getSelectedItem() != null) {
                tabelle2Datei.setDBName((String) DBNameComboBox.getSelectedItem());
                DBNameComboBox.addStringItem("" + tabelle2Datei.getDBName(), false);
              }
            }
            // Komboboxen TabelleComboBox fuellen
            ArrayList<String> Zeilen = new ArrayList<String>();
            String[] Tabellen = null;
            if (DBNameComboBox.getItemCount() > 0) {
              if (TabelleComboBox != null) {
                String DBName = (String) DBNameComboBox.getSelectedItem();
                String Tabelle = (String) TabelleComboBox.getSelectedItem();
                // The four wildcard entries always head the table list; real table names follow
                // only when the database name is not the wildcard *.
                Zeilen.add("*");
                Zeilen.add("*,T");
                Zeilen.add("*,TV");
                Zeilen.add("*,V");
                if (DBName.compareTo("*") != 0) {
                  Tabellen = FDB.getTables(DBName, "");
                  for (int i = 0; i < Tabellen.length; i++)
                    Zeilen.add(Tabellen[i]);
                }
                Tabellen = FString.arrayListToStringArray(Zeilen);
                // Moves the previously selected table to the first position, so the user's choice
                // stays on top after the refill.
                Tabellen = FString.setStringToFirstPosition(Tabellen, Tabelle);
                TabelleComboBox.removeAllItems();
                for (int i = 0; i < Tabellen.length; i++)
                  TabelleComboBox.addItem(Tabellen[i]);
              }
            }

            resetFocus();
          }

          // The accepted entry is added to the history last, after the table list is refilled.
          if (Ergebnis.length() > 0)
            DBNameComboBox.addStringItem(Ergebnis, true);
        }
        // Stored even when the check failed, so the same rejected entry isn't checked again until
        // another entry comes in between.
        LetzterEintrag = Eintrag;
      }
      resetFocus();
    }
  }

  /**
   * Clears the saved history of the database box.
   */
  class DBNameComboBoxResetHistorieAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent event) {
      DBNameComboBox.resetHistory();
      resetFocus();
    }
  }

  /**
   * Passes the field list to tabelle2Datei and records the value read back in the history.
   */
  class FelderComboBoxAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent event) {
      tabelle2Datei.setFelder((String) FelderComboBox.getSelectedItem());
      FelderComboBox.addStringItem("" + tabelle2Datei.getFelder(), false);
      resetFocus();
    }
  }

  class FelderComboBoxResetHistorieAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent event) {
      FelderComboBox.resetHistory();
      resetFocus();
    }
  }

  /**
   * Same mirroring as DateiAppendAL, for the header option.
   */
  class MitHeaderAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent event) {
      if (event.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem["))
        MitHeaderCheckBox.setSelected(MitHeaderCheckBoxMenuItem.isSelected());
      if (event.getSource().toString().startsWith("javax.swing.JCheckBox[") || event.getSource().toString().startsWith("javax.swing.JToggleButton["))
        MitHeaderCheckBoxMenuItem.setSelected(MitHeaderCheckBox.isSelected());
      resetFocus();
    }
  }

  /**
   * Same mirroring as DateiAppendAL, for the option without field types.
   */
  class OhneFeldtypenAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent event) {
      if (event.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem["))
        OhneFeldtypenCheckBox.setSelected(OhneFeldtypenCheckBoxMenuItem.isSelected());
      if (event.getSource().toString().startsWith("javax.swing.JCheckBox[") || event.getSource().toString().startsWith("javax.swing.JToggleButton["))
        OhneFeldtypenCheckBoxMenuItem.setSelected(OhneFeldtypenCheckBox.isSelected());
      resetFocus();
    }
  }

  /**
   * Stores the chosen table in tabelle2Datei and rebuilds the field list, putting the table's own
   * column list first.
   */
  class TabelleComboBoxAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent event) {
      FQuickSort _FQuickSort = FQuickSort.instance();
      ArrayList<String> Zeilen = new ArrayList<String>();
      String[] Felder = null;
      if (TabelleComboBox.getItemCount() > 0) {
        if (TabelleComboBox.getSelectedItem() != null) {
          tabelle2Datei.setTabelle((String) TabelleComboBox.getSelectedItem());
          TabelleComboBox.addStringItem("" + tabelle2Datei.getTabelle(), false);
        }
      }
      // Komboboxen FelderComboBox fuellen
      if (TabelleComboBox.getItemCount() > 0) {
        if (FelderComboBox != null) {
          String DBName = (String) DBNameComboBox.getSelectedItem();
          String Tabelle = (String) TabelleComboBox.getSelectedItem();
          String FelderDerTabelle = "";
          int i;
          // Existing field entries, history included, are kept, merged with the wildcard " * " and
          // deduplicated before the box is cleared and refilled.
          for (i = 0; i < FelderComboBox.getItemCount(); i++)
            Zeilen.add((String) FelderComboBox.getItemAt(i));
          FelderComboBox.removeAllItems();
          Zeilen.add(" * ");
          Felder = FString.arrayListToStringArray(Zeilen);
          Felder = FString.deleteDoppelte(Felder, false);
          // Columns are fetched only for a real database and a table not starting with *, so the
          // wildcard entries *, *,T, *,TV and *,V never reach FDB.
          if (DBName.compareTo("*") != 0 && !Tabelle.startsWith("*")) {
            // The column list is limited to the text area width minus 20 columns; with 120 columns
            // the limit is 100.
            FelderDerTabelle = FDB.instance().getColumnNamesAsString(DBName, Tabelle, FGUI.getAnzahlSpaltenTextArea() - 20);
            // The fresh column list is dropped from the old entries and added first, so it is the
            // top item and not repeated among the rest.
            Felder = FString.deleteStringFromArray(Felder, FelderDerTabelle, false);
            FelderComboBox.addItem(FelderDerTabelle);
          }
          // The remaining entries are sorted and appended after the column list.
          Felder = _FQuickSort.quickSort(Felder, true, false);
          for (i = 0; i < Felder.length; i++)
            FelderComboBox.addItem(Felder[i]);
        }
      }

      resetFocus();
    }
  }

  /**
   * Passes the separator to tabelle2Datei and records the value read back in the history.
   */
  class TrennzeichenComboBoxAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent event) {
      tabelle2Datei.setTrennzeichen((String) TrennzeichenComboBox.getSelectedItem());
      TrennzeichenComboBox.addStringItem("" + tabelle2Datei.getTrennzeichen(), false);
      resetFocus();
    }
  }

  class TrennzeichenComboBoxResetHistorieAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent event) {
      TrennzeichenComboBox.resetHistory();
      resetFocus();
    }
  }

  /**
   * Same mirroring as DateiAppendAL, for the trim option.
   */
  class TrimFeldinhalteAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent event) {
      if (event.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem["))
        TrimFeldinhalteCheckBox.setSelected(TrimFeldinhalteCheckBoxMenuItem.isSelected());
      if (event.getSource().toString().startsWith("javax.swing.JCheckBox[") || event.getSource().toString().startsWith("javax.swing.JToggleButton["))
        TrimFeldinhalteCheckBoxMenuItem.setSelected(TrimFeldinhalteCheckBox.isSelected());
      resetFocus();
    }
  }

  /**
   * Passes the extra select clause to tabelle2Datei and records the value read back in the
   * history.
   */
  class WhereComboBoxAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent event) {
      tabelle2Datei.setWhere((String) WhereComboBox.getSelectedItem());
      WhereComboBox.addStringItem("" + tabelle2Datei.getWhere(), false);
      resetFocus();
    }
  }

  class WhereComboBoxResetHistorieAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent event) {
      WhereComboBox.resetHistory();
      resetFocus();
    }
  }

  /**
   * Builds menus, toolbar, parameter rows, sliders and text area, then restores the saved states
   * and applies the settings derived from them.
   */
  public Tabelle2DateiG() {
    FGUI _FGUI = FGUI.instance();
    _FGUI.hashCode();
    // Laden LookAndFeel
    try {
      // If the preferred look and feel can't be set, the default stays in effect.
      UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
    } catch (Exception e) {
    }

    // Historienpfad pruefen
    FGUI.instance().checkHistoriePfad();
    // Parameter, die ohne GUI geladen werden muessen, hier
    loadParameterOhneGUI();

    JMenuBar aJMenuBar = new JMenuBar();
    JMenu menueDatei = new JMenu("Datei");
    menueDatei.setMnemonic('D');
    aJMenuBar.add(menueDatei);
    JMenu menueBearbeiten = new JMenu("Bearbeiten");
    menueBearbeiten.setMnemonic('B');
    aJMenuBar.add(menueBearbeiten);
    JMenu menueAnsicht = new JMenu("Ansicht");
    menueAnsicht.setMnemonic('A');
    aJMenuBar.add(menueAnsicht);
    JMenu menueOptionen = new JMenu("Optionen");
    menueOptionen.setMnemonic('O');
    aJMenuBar.add(menueOptionen);
    JMenu menueExtras = new JMenu("Extras");
    menueExtras.setMnemonic('E');
    aJMenuBar.add(menueExtras);
    JMenu menueHilfe = new JMenu("Hilfe");
    menueHilfe.setMnemonic('H');
    aJMenuBar.add(menueHilfe);

    // Grafiken anlegen
    ImageIcon _ClearIcon = FGUI.makeImageIcon("Clear.gif");
    ImageIcon _CheckIcon = FGUI.makeImageIcon("Check.gif");
    ImageIcon _RunIcon = FGUI.makeImageIcon("Run.gif");
    ImageIcon _CancelIcon = FGUI.makeImageIcon("Stop2.gif");
    ImageIcon _CommandLineIcon = FGUI.makeImageIcon("CommandLine.gif");
    ImageIcon _EndeIcon = FGUI.makeImageIcon("Ende.gif");
    ImageIcon _EndeAllIcon = FGUI.makeImageIcon("EndeAll.gif");
    ImageIcon _CopyIcon = FGUI.makeImageIcon("Copy.gif");
    ImageIcon _HilfeIcon = FGUI.makeImageIcon("Hilfe.gif");
    ImageIcon _SpeichernAlleIcon = FGUI.makeImageIcon("SaveAll.gif");

    // Funktionalitaet ohne weitere Einstellbarkeit, Controller 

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

    // Funktionalitaet Controller

    ActionListener ausgabedateiAL = new AusgabedateiAL();
    ActionListener ausgabedateiComboBoxAL = new AusgabedateiComboBoxAL();
    ActionListener ausgabedateiComboBoxResetHistorieAL = new AusgabedateiComboBoxResetHistorieAL();
    ActionListener charsetComboBoxAL = new CharsetComboBoxAL();
    ActionListener dateiAppendAL = new DateiAppendAL();
    ActionListener dBNameAL = new DBNameAL();
    ActionListener dBNameComboBoxAL = new DBNameComboBoxAL();
    ActionListener dBNameComboBoxResetHistorieAL = new DBNameComboBoxResetHistorieAL();
    ActionListener tabelleComboBoxAL = new TabelleComboBoxAL();
    ActionListener felderComboBoxAL = new FelderComboBoxAL();
    ActionListener felderComboBoxResetHistorieAL = new FelderComboBoxResetHistorieAL();
    ActionListener whereComboBoxAL = new WhereComboBoxAL();
    ActionListener whereComboBoxResetHistorieAL = new WhereComboBoxResetHistorieAL();
    ActionListener befehleComboBoxAL = new BefehleComboBoxAL();
    ActionListener befehleComboBoxResetHistorieAL = new BefehleComboBoxResetHistorieAL();
    ActionListener anzahlZeilenComboBoxAL = new AnzahlZeilenComboBoxAL();
    ActionListener anzahlZeilenComboBoxResetHistorieAL = new AnzahlZeilenComboBoxResetHistorieAL();
    ActionListener trennzeichenComboBoxAL = new TrennzeichenComboBoxAL();
    ActionListener trennzeichenComboBoxResetHistorieAL = new TrennzeichenComboBoxResetHistorieAL();
    ActionListener mitHeaderAL = new MitHeaderAL();
    ActionListener ohneFeldtypenAL = new OhneFeldtypenAL();
    ActionListener trimFeldinhalteAL = new TrimFeldinhalteAL();

    menueDatei.add(FGUI.makeJMenuItem("Ausgabedatei", ausgabedateiAL));
    menueDatei.addSeparator();
    menueDatei.add(FGUI.makeJMenuItem("Ende", "Beenden", _EndeIcon, 'B', _endeAL));
    menueDatei.add(FGUI.makeJMenuItem("Beenden alle Java-Applikationen von M.Muster", _EndeAllIcon, 'A', _endeAllAL));

    menueBearbeiten.add(FGUI.makeJMenuItem("Check", "Check Parameter", _CheckIcon, 'C', _checkAL));
    // Run and Cancel menu items are kept in fields so changeRunButtons can switch them together
    // with the toolbar buttons.
    _RunMenuItem = FGUI.makeJMenuItem("_Run", "Ausfuehren", _RunIcon, 'A', _runAL);
    menueBearbeiten.add(_RunMenuItem);
    _CancelMenuItem = FGUI.makeJMenuItem("_Cancel", "Abbrechen", _CancelIcon, 'X', _cancelAL);
    menueBearbeiten.add(_CancelMenuItem);
    menueBearbeiten.add(FGUI.makeJMenuItem("CommandlineAufruf", "Commandline Aufruf in Zwischenablage kopieren", _CommandLineIcon, 'L', _commandLineAL));
    menueBearbeiten.add(FGUI.makeJMenuItem("Copy", "Kopieren in Zwischenablage", _CopyIcon, 'K', _copyAL));
    menueBearbeiten.add(FGUI.makeJMenuItem("ClearOutput", "Clear Output", _ClearIcon, 'R', _clearOutputAL));

    // FLookAndFeel adds its look-and-feel entries to the Ansicht menu; each fires _lookAndFeelAL
    // with its name as the action command.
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

    DateiAppendCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("DateiAppend", "an Ausgabedatei anhaengen, falls vorhanden", dateiAppendAL);
    // Option items start from tabelle2Datei's current values; the saved states restored later can
    // override them.
    DateiAppendCheckBoxMenuItem.setSelected(tabelle2Datei.isDateiAppend());
    menueOptionen.add(DateiAppendCheckBoxMenuItem);
    MitHeaderCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("MitHeader", "Header mit Feldnamen ausgeben", mitHeaderAL);
    MitHeaderCheckBoxMenuItem.setSelected(tabelle2Datei.isMitHeader());
    menueOptionen.add(MitHeaderCheckBoxMenuItem);
    OhneFeldtypenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("OhneFeldtypen", "Ohne Feldtypen", ohneFeldtypenAL);
    OhneFeldtypenCheckBoxMenuItem.setSelected(tabelle2Datei.isOhneFeldtypen());
    menueOptionen.add(OhneFeldtypenCheckBoxMenuItem);
    TrimFeldinhalteCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("TrimFeldinhalte", "Feldinhalte trimmen", trimFeldinhalteAL);
    TrimFeldinhalteCheckBoxMenuItem.setSelected(tabelle2Datei.isTrimFeldinhalte());
    menueOptionen.add(TrimFeldinhalteCheckBoxMenuItem);
    _ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeDurchlaufzaehler", "Nummer der Verarbeitung bei jeder Meldung anzeigen",
        _zeigeDurchlaufzaehlerAL);
    _ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected(false);
    menueOptionen.add(_ZeigeDurchlaufzaehlerCheckBoxMenuItem);
    _ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetFocus", "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden",
        _resetFocusAL);
    _ResetFocusCheckBoxMenuItem.setSelected(false);
    menueOptionen.add(_ResetFocusCheckBoxMenuItem);

    menueExtras.add(FGUI.makeJMenuItem("SpeichernEinstellungen", "Einstellungen und Historien speichern", _SpeichernAlleIcon, 'S', _speichernAlleAL));

    // ===== Menue: Hilfe

    menueHilfe.add(FGUI.makeJMenuItem("Help", "Hilfe", _HilfeIcon, 'H', _hilfeAL));
    menueHilfe.add(FGUI.makeJMenuItem("About", "Ueber Tabelle2Datei", null, 'U', _ueberAL));

    // Erstellen von Buttons als ToolBar in der Menueleiste
    // --------------
    JToolBar aJToolBar = new JToolBar();
    aJToolBar.setFloatable(false);

    aJToolBar.add(FGUI.makeToolBarJButton("Check", _CheckIcon, "Check Parameter", _checkAL));
    _RunButton = FGUI.makeToolBarJButton("Run", _RunIcon, "Ausfuehren", _runAL);
    aJToolBar.add(_RunButton);
    _CancelButton = FGUI.makeToolBarJButton("Cancel", _CancelIcon, "Abbrechen", _cancelAL);
    // Safe only from here on, since _RunButton, _CancelButton and both menu items now exist; it
    // leaves Run enabled and Cancel disabled.
    changeRunButtons(true);
    aJToolBar.add(_CancelButton);
    aJToolBar.add(FGUI.makeToolBarJButton("CommandlineAufruf", _CommandLineIcon, "Commandline Aufruf in Zwischenablage kopieren", _commandLineAL));

    aJToolBar.addSeparator();
    aJToolBar.add(FGUI.makeToolBarJButton("Copy", _CopyIcon, "Kopieren in Zwischenablage", _copyAL));
    aJToolBar.add(FGUI.makeToolBarJButton("ClearOutput", _ClearIcon, "Output zuruecksetzen", _clearOutputAL));

    aJToolBar.addSeparator();
    aJToolBar.add(FGUI.makeToolBarJButton("SpeichernEinstellungen", _SpeichernAlleIcon, "Einstellungen und Historien speichern", _speichernAlleAL));

    aJToolBar.addSeparator();
    aJToolBar.add(FGUI.makeToolBarJButton("Ende", _EndeIcon, "Beenden", _endeAL));
    aJToolBar.add(FGUI.makeToolBarJButton(_EndeAllIcon, "Beenden alle Java-Applikationen von M.Muster", _endeAllAL));

    aJToolBar.addSeparator();
    aJToolBar.add(FGUI.makeToolBarJButton("Help", _HilfeIcon, "Hilfe anzeigen", _hilfeAL));

    // The toolbar sits inside the menu bar, to the right of the menus.
    aJMenuBar.add(aJToolBar);

    // aJMenuBar als Menuebar setzen
    // ---------------------------------------------------------------
    setJMenuBar(aJMenuBar);

    // Begin Bildschirm 

    _ContentPane = getContentPane();
    _ContentPane.setLayout(new BorderLayout());

    // JPanel holen, mit FlowLayout
    // --------------------------------------
    JPanel allJPanel = new JPanel();
    FlowLayout allJPanelLayoutManager = (FlowLayout) allJPanel.getLayout();
    // Halves the vertical gap between rows.
    allJPanelLayoutManager.setVgap(allJPanelLayoutManager.getVgap() / 2);
    // Objekte Zeilenweise dem allJPanel hinzufuegen
    // ---------------------------------------------

    boolean CheckBoxAlsToggleButton = true;
    boolean PanelsMitBorder = true;
    // JPanel nebeneinander mit FlowLayout

    // Reihe n1JPanel: Ausgabedatei
    JPanel n1JPanel = FGUI.makeJPanel(true);
    n1JPanel.add(FGUI.makeJButton("Ausgabedatei", "Ausgabe: Datei bzw. Verzeichnis", ausgabedateiAL));
    AusgabedateiComboBox = _FGUI.makeFJComboBox(Futi.getClassName(this) + ".Ausgabedatei", "", ausgabedateiComboBoxAL);
    // The default is inserted only when the history loaded by makeFJComboBox is empty and the
    // default is not empty.
    if (AusgabedateiComboBox.getItemCount() == 0)
      if (tabelle2Datei.getDefault("Ausgabedatei", "String").length() > 0)
        AusgabedateiComboBox.addItem(tabelle2Datei.getDefault("Ausgabedatei", "String"));
    n1JPanel.add(AusgabedateiComboBox);
    n1JPanel.add(FGUI.makeJButton("Reset", ausgabedateiComboBoxResetHistorieAL));
    allJPanel.add(n1JPanel);

    // Reihe n2JPanel: Charset
    JPanel n2JPanel = FGUI.makeJPanel(true);
    n2JPanel.add(new JLabel("Charset (Codepage) fuer Ausgabedatei"));
    CharsetComboBox = _FGUI.makeFJComboBox(Futi.getClassName(this) + ".Charset", "", charsetComboBoxAL);
    // The charset box accepts only the listed entries, no free text.
    CharsetComboBox.setEditable(false);
    // ermitteln des eventuell gespeicherten ersten Eintrages
    String ersterEintrag = CharsetComboBox.getItemCount() == 0 ? "" : (String) CharsetComboBox.getItemAt(0);
    CharsetComboBox.addStringItem("-", true, false);
    CharsetComboBox.addStringItem("WINDOWS-1252", true, false);
    CharsetComboBox.addStringItem("MACROMAN", true, false);
    CharsetComboBox.addStringItem("US-ASCII", true, false);
    CharsetComboBox.addStringItem("UTF-8", true, false);
    CharsetComboBox.addStringItem("ISO-8859-1", true, false);
    CharsetComboBox.addStringItem("IBM00858", true, false);
    CharsetComboBox.addStringItem("IBM437", true, false);
    CharsetComboBox.addStringItem(ersterEintrag, true);
    if (CharsetComboBox.getItemCount() == 0)
      if (tabelle2Datei.getDefault("Charset", "String").length() > 0)
        CharsetComboBox.addStringItem(tabelle2Datei.getDefault("Charset", "String"), false);
    n2JPanel.add(CharsetComboBox);
    allJPanel.add(n2JPanel);

    // Reihe n3JPanel: DateiAppend
    JPanel n3JPanel = FGUI.makeJPanel(true);
    DateiAppendCheckBox = FGUI.makeJCheckBox("DateiAppend", "an Ausgabedatei anhaengen, falls vorhanden", CheckBoxAlsToggleButton, dateiAppendAL);
    DateiAppendCheckBox.setSelected(tabelle2Datei.isDateiAppend());
    n3JPanel.add(DateiAppendCheckBox);
    allJPanel.add(n3JPanel);

    // Reihe n4JPanel: DBName
    JPanel n4JPanel = FGUI.makeJPanel(true);
    n4JPanel.add(FGUI.makeJButton("DBName", "DBName", dBNameAL));
    DBNameComboBox = _FGUI.makeFJComboBox(Futi.getClassName(this) + ".DBName", "", dBNameComboBoxAL, true, true);
    if (DBNameComboBox.getItemCount() == 0)
      if (tabelle2Datei.getDefault("DBName", "String").length() > 0)
        DBNameComboBox.addItem(tabelle2Datei.getDefault("DBName", "String"));
    n4JPanel.add(DBNameComboBox);
    n4JPanel.add(FGUI.makeJButton("Reset", dBNameComboBoxResetHistorieAL));
    allJPanel.add(n4JPanel);

    // Reihe n5JPanel: Tabelle
    JPanel n5JPanel = FGUI.makeJPanel(true);
    n5JPanel.add(new JLabel("Tabelle"));
    TabelleComboBox = _FGUI.makeFJComboBox(Futi.getClassName(this) + ".Tabelle", "", tabelleComboBoxAL);
    TabelleComboBox.setEditable(false);
    if (TabelleComboBox.getItemCount() == 0)
      if (tabelle2Datei.getDefault("Tabelle", "String").length() > 0)
        TabelleComboBox.addStringItem(tabelle2Datei.getDefault("Tabelle", "String"), false);
    n5JPanel.add(TabelleComboBox);
    allJPanel.add(n5JPanel);

    // Reihe n6JPanel: Felder
    JPanel n6JPanel = FGUI.makeJPanel(true);
    n6JPanel.add(new JLabel("Feld(er), durch Komma getrennt anzugeben, es werden nur String extrahiert"));
    FelderComboBox = _FGUI.makeFJComboBox(Futi.getClassName(this) + ".Felder", "", felderComboBoxAL);
    if (FelderComboBox.getItemCount() == 0)
      if (tabelle2Datei.getDefault("Felder", "String").length() > 0)
        FelderComboBox.addStringItem(tabelle2Datei.getDefault("Felder", "String"), false);
    n6JPanel.add(FelderComboBox);
    n6JPanel.add(FGUI.makeJButton("Reset", felderComboBoxResetHistorieAL));
    allJPanel.add(n6JPanel);

    // Reihe n7JPanel: Where
    JPanel n7JPanel = FGUI.makeJPanel(true);
    n7JPanel.add(new JLabel("zusaetzliche Angaben zum Select, z.B. Where"));
    WhereComboBox = _FGUI.makeFJComboBox(Futi.getClassName(this) + ".Where", "", whereComboBoxAL);
    if (WhereComboBox.getItemCount() == 0)
      if (tabelle2Datei.getDefault("Where", "String").length() > 0)
        WhereComboBox.addStringItem(tabelle2Datei.getDefault("Where", "String"), false);
    n7JPanel.add(WhereComboBox);
    n7JPanel.add(FGUI.makeJButton("Reset", whereComboBoxResetHistorieAL));
    allJPanel.add(n7JPanel);

    // Reihe n8JPanel: Befehle
    JPanel n8JPanel = FGUI.makeJPanel(true);
    n8JPanel.add(new JLabel("Befehl(e) vor Ausfuehrung des Auslesens, durch Strichpunkt getrennt angeben"));
    BefehleComboBox = _FGUI.makeFJComboBox(Futi.getClassName(this) + ".Befehle", "", befehleComboBoxAL);
    if (BefehleComboBox.getItemCount() == 0)
      if (tabelle2Datei.getDefault("Befehle", "String").length() > 0)
        BefehleComboBox.addStringItem(tabelle2Datei.getDefault("Befehle", "String"), false);
    n8JPanel.add(BefehleComboBox);
    n8JPanel.add(FGUI.makeJButton("Reset", befehleComboBoxResetHistorieAL));
    allJPanel.add(n8JPanel);

    // Reihe n9JPanel: AnzahlZeilen
    JPanel n9JPanel = FGUI.makeJPanel(true);
    n9JPanel.add(new JLabel("Anzahl Zeilen"));
    AnzahlZeilenComboBox = _FGUI.makeFJComboBox(Futi.getClassName(this) + ".AnzahlZeilen", "", anzahlZeilenComboBoxAL);
    if (AnzahlZeilenComboBox.getItemCount() == 0)
      if (tabelle2Datei.getDefault("AnzahlZeilen", "int").length() > 0)
        AnzahlZeilenComboBox.addStringItem(tabelle2Datei.getDefault("AnzahlZeilen", "int"), false);
    n9JPanel.add(AnzahlZeilenComboBox);
    n9JPanel.add(FGUI.makeJButton("Reset", anzahlZeilenComboBoxResetHistorieAL));
    String ToolTipText = "maximale Anzahl von Zeilen pro Tabelle (falls Anzahl Zeilen > 0) ";
    n9JPanel.setToolTipText(ToolTipText);
    // Gives every component of the row the same tooltip; the cast holds because the row holds only
    // a label, the combo box and a button.
    for (int i = 0; i < n9JPanel.getComponentCount(); i++) {
      JComponent JComponent4ToolTipText = (JComponent) n9JPanel.getComponent(i);
      JComponent4ToolTipText.setToolTipText(ToolTipText);
    }
    allJPanel.add(n9JPanel);

    // Reihe n10JPanel: Trennzeichen
    JPanel n10JPanel = FGUI.makeJPanel(true);
    n10JPanel.add(new JLabel("Trennzeichen (Separator)"));
    TrennzeichenComboBox = _FGUI.makeFJComboBox(Futi.getClassName(this) + ".Trennzeichen", "", trennzeichenComboBoxAL);
    if (TrennzeichenComboBox.getItemCount() == 0)
      if (tabelle2Datei.getDefault("Trennzeichen", "String").length() > 0)
        TrennzeichenComboBox.addStringItem(tabelle2Datei.getDefault("Trennzeichen", "String"), false);
    n10JPanel.add(TrennzeichenComboBox);
    n10JPanel.add(FGUI.makeJButton("Reset", trennzeichenComboBoxResetHistorieAL));
    allJPanel.add(n10JPanel);

    // Reihe n11JPanel: MitHeader
    JPanel n11JPanel = FGUI.makeJPanel(true);
    MitHeaderCheckBox = FGUI.makeJCheckBox("MitHeader", "Header mit Feldnamen ausgeben", CheckBoxAlsToggleButton, mitHeaderAL);
    MitHeaderCheckBox.setSelected(tabelle2Datei.isMitHeader());
    n11JPanel.add(MitHeaderCheckBox);
    allJPanel.add(n11JPanel);

    // Reihe n12JPanel: OhneFeldtypen
    JPanel n12JPanel = FGUI.makeJPanel(true);
    OhneFeldtypenCheckBox = FGUI.makeJCheckBox("OhneFeldtypen", "Ohne Feldtypen", CheckBoxAlsToggleButton, ohneFeldtypenAL);
    OhneFeldtypenCheckBox.setSelected(tabelle2Datei.isOhneFeldtypen());
    n12JPanel.add(OhneFeldtypenCheckBox);
    allJPanel.add(n12JPanel);

    // Reihe n13JPanel: TrimFeldinhalte
    JPanel n13JPanel = FGUI.makeJPanel(true);
    TrimFeldinhalteCheckBox = FGUI.makeJCheckBox("TrimFeldinhalte", "Feldinhalte trimmen",
        CheckBoxAlsToggleButton, trimFeldinhalteAL);
    TrimFeldinhalteCheckBox.setSelected(tabelle2Datei.isTrimFeldinhalte());
    n13JPanel.add(TrimFeldinhalteCheckBox);
    allJPanel.add(n13JPanel);

    JPanel n95JPanel = FGUI.makeJPanel(true);
    _ZeilenTextAreaLabel = new JLabel();
    // Row slider 1 to 100, starting at FGUI's default row count.
    _ZeilenTextAreaSlider = FGUI.makeJSlider("_ZeilenTextArea", 1, 100, FGUI.getAnzahlZeilenTextArea(),
        "Zeilen TextArea", _zeilenTextAreaSliderCL, _ZeilenTextAreaLabel, n95JPanel, true);
    allJPanel.add(n95JPanel);
    JPanel n96JPanel = FGUI.makeJPanel(true);
    _SpaltenTextAreaLabel = new JLabel();
    // Column slider 10 to 360, starting at FGUI's default column count.
    _SpaltenTextAreaSlider = FGUI.makeJSlider("_SpaltenTextArea", 10, 360, FGUI.getAnzahlSpaltenTextArea(),
        "Spalten TextArea", _spaltenTextAreaSliderCL, _SpaltenTextAreaLabel, n96JPanel, true);
    allJPanel.add(n96JPanel);

    JPanel n97JPanel = FGUI.makeJPanel(true);
    _MsgLevelLabel = new JLabel();
    // Message level slider 0 to 30, starting at 0.
    _MsgLevelSlider = FGUI.makeJSlider("_MessageLevel", 0, 30, 0, "Message Level", _msgLevelSliderCL, _MsgLevelLabel, n97JPanel, true);
    allJPanel.add(n97JPanel);

    _JTextAreaLabel1 = FGUI.makeJLabel("Zeilen: 0", true);
    allJPanel.add(_JTextAreaLabel1);

    // Generierung Objekt JTextArea als scrollbares Feld
    // -------------------------------------------------
    _JTextArea = new FJTextArea(FGUI.getAnzahlZeilenTextArea(), FGUI.getAnzahlSpaltenTextArea());
    // FProt is pointed at this area here, so every prot call that follows writes into it.
    FProt.instance().setTextArea(_JTextArea);
    // Read-only output; users copy from it with the Copy action.
    _JTextArea.setEditable(false);
    _JTextArea.addCaretListener(_textAreaCL);

    // scrolling support to JTextArea
    // ------------------------------
    JScrollPane scrJTextArea = new JScrollPane(_JTextArea);
    scrJTextArea.setWheelScrollingEnabled(true);
    // The scroll pane, not the area itself, goes into the panel so long logs can be scrolled.
    allJPanel.add(scrJTextArea);

    // Panel allJPanel zum ContentPane des JFrame geben
    // --------------------------------------
    _ContentPane.add(allJPanel);

    // Erstellen von Buttons unten mittig
    // ----------------------------------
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

    // Erstmal .._SJPanel merken, und nur bei Bedarf anzeigen
    _SJPanel = sJPanel;

    // Alle CheckBoxen, MenuePunkte und Slider werden in _CheckBoxenUndSlider gespeichert.
    // Bei jedem Start werden die zuletzt gesetzten Werte restored,
    // beim Speichern der Einstellungen werden die aktuellen wieder gesichert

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
    _CheckBoxenUndSlider[13] = DateiAppendCheckBox;
    _CheckBoxenUndSlider[14] = DateiAppendCheckBoxMenuItem;
    _CheckBoxenUndSlider[15] = MitHeaderCheckBox;
    _CheckBoxenUndSlider[16] = MitHeaderCheckBoxMenuItem;
    _CheckBoxenUndSlider[17] = OhneFeldtypenCheckBox;
    _CheckBoxenUndSlider[18] = OhneFeldtypenCheckBoxMenuItem;
    _CheckBoxenUndSlider[19] = TrimFeldinhalteCheckBox;
    _CheckBoxenUndSlider[20] = TrimFeldinhalteCheckBoxMenuItem;
    // Restores the states saved under this class name, which may override the defaults set above;
    // the dependent settings are then applied explicitly below.
    FGUI.instance().restoreCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);
    // The text area size follows the restored sliders.
    _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
    _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
    // Fuellen .._SJPanel und Buttons
    changeButtons(0);
    // Einstellungen uebernehmen
    set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
    set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
    set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
    _JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
    FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
    FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
    // gespeicherten LookAndFeel setzen, falls vorhanden
    String LNFName = Futi.instance().restoreField1Wert(Futi.getClassName(this), "LookAndFeel");
    if (LNFName.length() > 0)
      _FLookAndFeel.checkAndSetLookAndFeel(LNFName, getContentPane());
  }

  /**
   * Shows the help dialog, built in order from tabelle2Datei's help text, the blank entries, the
   * parameter description and the GUIStandardfunktionen resource.
   */
  public void callHilfe() {
    String[] HilfeText = { "" };
    HilfeText = FString.verbindenStringArray(HilfeText, HilfeText);
    HilfeText = FString.verbindenStringArray(tabelle2Datei.getHilfeText(), HilfeText);
    HilfeText = FString.verbindenStringArray(HilfeText, tabelle2Datei.getParameterBeschreibung());
    HilfeText = FString.verbindenStringArray(HilfeText, Futi.readResource("GUIStandardfunktionen"));
    FGUI.displayInfoText(HilfeText, "Hilfe", getContentPane(), FGUI.makeImageIcon("Logo.jpg"));
  }

  /**
   * Adds or removes the bottom panel as the Zeige Buttons item says and moves anzahlZeilen rows
   * between the text area and the panel. The slider clamps to 1 to 100: at 40 rows, showing gives
   * 38 and hiding gives 40 again; at 1 row, showing stays at 1 while hiding then gives 3. The
   * constructor passes 0, so only the panel and the label change.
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
  }

  /**
   * Run and Cancel are always in opposite states: true allows a new run, false allows only
   * cancelling.
   */
  void changeRunButtons(boolean enable) {
    _RunButton.setEnabled(enable);
    _RunMenuItem.setEnabled(enable);
    _CancelButton.setEnabled(!enable);
    _CancelMenuItem.setEnabled(!enable);
  }

  /**
   * Empties the output only when the Reset Output toggle is selected; the menu item is mirrored
   * onto it.
   */
  void checkClearOutput() {
    if (_ResetOutputCheckBox.isSelected())
      clearOutput();
  }

  void clearOutput() {
    _JTextArea.setText("");
  }

  /**
   * Disposes every frame titled with the caller name, only when closing was requested and a name
   * is set.
   */
  void closeCaller() {
    if (is_CloseCaller() && get_CallerName() != null && get_CallerName().length() > 0) {
      for (int i = 0; i < Frame.getFrames().length; i++)
        if (Frame.getFrames()[i].getTitle().compareTo(get_CallerName()) == 0)
          Frame.getFrames()[i].dispose();
    }
  }

  void execRunMitSwingWorker() {
    // Runs the job off the Event Dispatch Thread so the window stays responsive and the Cancel
    // action can reach it.
    // The GUI values are copied into tabelle2Datei before the worker starts, so the run always
    // uses the settings from the moment Run was pressed.
    checkClearOutput();
    setWerte();
    // Read on the Event Dispatch Thread before the worker starts, so toggling it during a run has
    // no effect on that run.
    final boolean _ZeigeParameter = _ZeigeParameterCheckBox.isSelected();
    final SwingWorker<String, String> worker = new SwingWorker<String, String>() {
      // Set in the worker and read in done() on the Event Dispatch Thread after doInBackground has
      // returned.
      boolean _WerteInsGUI = false;

      @Override
      protected String doInBackground() throws Exception {
        FProt _FProt = FProt.instance();
        // Clears the flag left by an earlier Cancel before this run registers its thread.
        set_SwingWorker_Abbruch(false);
        // Registered so _CancelAL can find this thread among all threads.
        _SwingWorker_Thread = Thread.currentThread();
        // Counted on the worker thread; runs can't overlap because Run stays disabled until
        // done().
        increment_Anzahl_Runs();
        // The time is added to the banner only when FProt isn't already stamping every line.
        _FProt.prot("=========== Start " + get_Anzahl_Runs() + ". Verarbeitung" + (_FProt.isMitUhrzeit() ? "" : " : " + Futi.getZeit()) + " ===========");
        if (is_ZeigeDurchlaufzaehler())
          _FProt.setUserPrefix("V" + get_Anzahl_Runs());
        _SwingWorker_Start = new Date().getTime();
        try {
          if (_ZeigeParameter)
            tabelle2Datei.zeigenParameter();
          tabelle2Datei.run();
          if (tabelle2Datei.isSetzenWerteInGUInachRun())
            _WerteInsGUI = true;
        } catch (Exception e) {
          _FProt.prot(e.toString());
          StackTraceElement[] StackTraceElementen = e.getStackTrace();
          for (StackTraceElement StackTraceElement : StackTraceElementen)
            _FProt.prot(StackTraceElement.toString());
        } finally {
          // Cleared in every case, so Cancel never finds a finished run's thread.
          _SwingWorker_Thread = null;
        }
        return "";
      }

      @Override
      protected void done() {
        // Copies values back only when tabelle2Datei asked for it during this run.
        if (_WerteInsGUI)
          getWerte(); // Uebertragen der Werte ins GUI
        // After a Cancel, _CancelAL has already logged the Abbruch line, so the Ende line is
        // skipped.
        if (!is_SwingWorker_Abbruch())
          prot_SwingWorker_Ende("Ende");
        // Re-enables Run in every case; after a Cancel the listener has already done this.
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
   * Copies tabelle2Datei's values back into the boxes and both controls of each option; empty
   * strings are skipped so no blank history entries appear.
   */
  void getWerte() {
    if (tabelle2Datei.getAusgabedatei().length() != 0)
      AusgabedateiComboBox.addStringItem("" + tabelle2Datei.getAusgabedatei(), true);
    if (tabelle2Datei.getCharset().length() != 0)
      CharsetComboBox.addStringItem("" + tabelle2Datei.getCharset(), true);
    DateiAppendCheckBox.setSelected(tabelle2Datei.isDateiAppend());
    DateiAppendCheckBoxMenuItem.setSelected(tabelle2Datei.isDateiAppend());
    if (tabelle2Datei.getDBName().length() != 0)
      DBNameComboBox.addStringItem("" + tabelle2Datei.getDBName(), true);
    if (tabelle2Datei.getTabelle().length() != 0)
      TabelleComboBox.addStringItem("" + tabelle2Datei.getTabelle(), true);
    if (tabelle2Datei.getFelder().length() != 0)
      FelderComboBox.addStringItem("" + tabelle2Datei.getFelder(), true);
    if (tabelle2Datei.getWhere().length() != 0)
      WhereComboBox.addStringItem("" + tabelle2Datei.getWhere(), true);
    if (tabelle2Datei.getBefehle().length() != 0)
      BefehleComboBox.addStringItem("" + tabelle2Datei.getBefehle(), true);
    // The row count is always written back, 0 included, since an int has no empty state.
    AnzahlZeilenComboBox.addStringItem("" + new Integer(tabelle2Datei.getAnzahlZeilen()).toString(), true);
    if (tabelle2Datei.getTrennzeichen().length() != 0)
      TrennzeichenComboBox.addStringItem("" + tabelle2Datei.getTrennzeichen(), true);
    MitHeaderCheckBox.setSelected(tabelle2Datei.isMitHeader());
    MitHeaderCheckBoxMenuItem.setSelected(tabelle2Datei.isMitHeader());
    OhneFeldtypenCheckBox.setSelected(tabelle2Datei.isOhneFeldtypen());
    OhneFeldtypenCheckBoxMenuItem.setSelected(tabelle2Datei.isOhneFeldtypen());
    TrimFeldinhalteCheckBox.setSelected(tabelle2Datei.isTrimFeldinhalte());
    TrimFeldinhalteCheckBoxMenuItem.setSelected(tabelle2Datei.isTrimFeldinhalte());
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

  /**
   * Called from the constructor before any menu or field is built; holds no steps.
   */
  void loadParameterOhneGUI() {
  }

  /**
   * Logs the end line with run number and elapsed seconds to exactly two decimals in the default
   * locale; 1234 ms gives 1.23, or 1,23 in a German locale.
   */
  void prot_SwingWorker_Ende(String text) {
    FProt _FProt = FProt.instance();
    NumberFormat _NumberFormat = NumberFormat.getInstance();
    _NumberFormat.setMaximumFractionDigits(2);
    _NumberFormat.setMinimumFractionDigits(2);
    // Clears the V prefix so messages after the run are not marked.
    if (is_ZeigeDurchlaufzaehler())
      _FProt.setUserPrefix("");
    _FProt.prot("=========== " + text + " (" + get_Anzahl_Runs() + ") : " + (_FProt.isMitUhrzeit() ? "" : Futi.getZeit() + ", ")
        + _NumberFormat.format((new Date().getTime() - _SwingWorker_Start) / 1000.0) + " Sek. ===========");
  }

  /**
   * Pulls the keyboard focus to the root pane only when the Reset Focus option is on.
   */
  void resetFocus() {
    if (is_ResetFocus())
      getRootPane().requestFocus();
  }

  // Aufruf des GUI ausserhalb von main
  public void run() {
    // Opens a new, separate window; closeCaller afterwards uses the caller settings of this
    // object, not of the new window.
    JFrame mainWindow = new Tabelle2DateiG();
    mainWindow.setTitle("Tabelle2Datei");
    mainWindow.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
    mainWindow.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    // Applies the window place and size saved under the class name.
    FGUI.setOrtGroesse(mainWindow, Futi.getClassName(mainWindow));
    mainWindow.setVisible(true);
    closeCaller();
  }

  /**
   * Saves all combo box histories, window place, look and feel and check box states under this
   * class name.
   */
  void saveHistorieUndEinstellungen() {
    // Historien aller verwendeten Komboboxen speichern
    AusgabedateiComboBox.writeHistory();
    CharsetComboBox.writeHistory();
    DBNameComboBox.writeHistory();
    TabelleComboBox.writeHistory();
    FelderComboBox.writeHistory();
    WhereComboBox.writeHistory();
    BefehleComboBox.writeHistory();
    AnzahlZeilenComboBox.writeHistory();
    TrennzeichenComboBox.writeHistory();
    // Ort und Groesse des Fensters speichern
    Futi.instance().saveField(Futi.getClassName(this), "OrtGroesse", this.getX() + ":" + this.getY() + ":" + this.getWidth() + ":" + this.getHeight());
    // LookAndFeel
    Futi.instance().saveField(Futi.getClassName(this), "LookAndFeel", _FLookAndFeel.getLnFName());
    // CheckBoxen und Slider
    FGUI.instance().saveCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);

  }

  void set_CloseCaller(boolean closeCaller) {
    _CloseCaller = closeCaller;
  }

  void set_CallerName(String callerName) {
    _CallerName = callerName;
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

  // main-Methode fuer Aufruf des GUI
  public static void main(String[] args) {
    // Entry point: builds the window, sets its icon and applies the saved place and size.
    JFrame mainWindow = new Tabelle2DateiG();
    mainWindow.setTitle("Tabelle2Datei");
    // On Mac OS X the logo becomes the dock icon; elsewhere it becomes the window icon.
    if (FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X") == 0) {
      try {
        // The platform class is loaded reflectively first; any failure is swallowed and no icon is
        // set.
        Class.forName("com.apple.eawt.Application").newInstance();
        Application.getApplication().setDockIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
      } catch (Exception e) {
      }
    } else
      mainWindow.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
    // Closing the window disposes it; the VM ends only through the Ende actions or when no windows
    // are left.
    mainWindow.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    FGUI.setOrtGroesse(mainWindow, Futi.getClassName(mainWindow));
    mainWindow.setVisible(true);
  }

  void setWerte() {
    // Werte aus dem GUI uebertragen
    if (AusgabedateiComboBox.getCurrentItem() == null)
      tabelle2Datei.setAusgabedatei();
    else
      tabelle2Datei.setAusgabedatei(AusgabedateiComboBox.getCurrentItem());
    // A null current item makes the parameterless setter run in place of the one taking the text.
    if (CharsetComboBox.getCurrentItem() == null)
      tabelle2Datei.setCharset();
    else
      tabelle2Datei.setCharset(CharsetComboBox.getCurrentItem());
    // Booleans are read from the toolbar toggles only; the mirroring listeners keep the menu
    // items' changes on them.
    tabelle2Datei.setDateiAppend(DateiAppendCheckBox.isSelected());
    if (DBNameComboBox.getCurrentItem() == null)
      tabelle2Datei.setDBName();
    else
      tabelle2Datei.setDBName(DBNameComboBox.getCurrentItem());
    if (TabelleComboBox.getCurrentItem() == null)
      tabelle2Datei.setTabelle();
    else
      tabelle2Datei.setTabelle(TabelleComboBox.getCurrentItem());
    if (FelderComboBox.getCurrentItem() == null)
      tabelle2Datei.setFelder();
    else
      tabelle2Datei.setFelder(FelderComboBox.getCurrentItem());
    if (WhereComboBox.getCurrentItem() == null)
      tabelle2Datei.setWhere();
    else
      tabelle2Datei.setWhere(WhereComboBox.getCurrentItem());
    if (BefehleComboBox.getCurrentItem() == null)
      tabelle2Datei.setBefehle();
    else
      tabelle2Datei.setBefehle(BefehleComboBox.getCurrentItem());
    if (AnzahlZeilenComboBox.getCurrentItem() == null)
      tabelle2Datei.setAnzahlZeilen();
    else
      tabelle2Datei.setAnzahlZeilen(AnzahlZeilenComboBox.getCurrentItem());
    if (TrennzeichenComboBox.getCurrentItem() == null)
      tabelle2Datei.setTrennzeichen();
    else
      tabelle2Datei.setTrennzeichen(TrennzeichenComboBox.getCurrentItem());
    tabelle2Datei.setMitHeader(MitHeaderCheckBox.isSelected());
    tabelle2Datei.setOhneFeldtypen(OhneFeldtypenCheckBox.isSelected());
    tabelle2Datei.setTrimFeldinhalte(TrimFeldinhalteCheckBox.isSelected());
  }

}

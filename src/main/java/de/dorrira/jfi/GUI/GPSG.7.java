/*
 * Runs a GPS job from a Swing frame and keeps the frame's controls in step with it.
 * execRunMitSwingWorker optionally clears the output, logs the run start and runs gPS on a
 * SwingWorker background thread. Its done step, on the event thread, copies results back through
 * getWerte when gPS asks for that, then re-enables Run and disables Cancel through
 * changeRunButtons. The run counter, the cancel flag and the start time are fields shared by the
 * worker and the event thread. callHilfe, changeButtons and closeCaller handle the help dialog,
 * the bottom button panel and closing the frame that opened this one.
 */
package de.dorrira.jfi.GUI;

import de.dorrira.jfi.GPS;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FJTextArea;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;
import java.awt.Container;
import java.awt.Frame;
import java.util.Date;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JToggleButton;
import javax.swing.SwingWorker;

/**
 * GUI frame for the GPS tool.
 */
public class GPSG extends JFrame {

  void execRunMitSwingWorker() {
    checkClearOutput();

    // Pushes the current GUI values into gPS before the worker starts, so the run uses what is
    // on screen at the moment Run was pressed.
    setWerte();
    // Read on the event thread before the worker starts, so the background thread uses this
    // captured value instead of touching the Swing control.
    final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();
    SwingWorker<String, String> worker = new SwingWorker<String, String>() {
      // Written in doInBackground and read in done, which SwingWorker calls on the event thread
      // after doInBackground has finished.
      boolean werteInsGUI = false;
      @Override
      protected String doInBackground() throws Exception {
        String AntwortText = "";
        FProt fProt = FProt.instance();
        // Clears any cancel left over from an earlier run, so it cannot suppress this run's end
        // message in done.
        set_SwingWorker_Abbruch(false);
        // The counter is raised before it is logged, so the first run is announced as "1.
        // Verarbeitung".
        increment_Anzahl_Runs();
        // The time is appended only when FProt does not already stamp each line with the clock, so
        // it is never shown twice.
        fProt.prot("=========== Start " + get_Anzahl_Runs() + ". Verarbeitung" + (fProt.isMitUhrzeit() ? "" : " : " + Futi.getZeit()) + " ===========");
          
        if (is_ZeigeDurchlaufzaehler()) {
          // Later log lines carry "V" plus the run count, for example "V3" during the third run.
          fProt.setUserPrefix("V" + get_Anzahl_Runs());
        }

        // Start time in epoch milliseconds, kept in a field so code outside the worker can read
        // it.
        _SwingWorker_Start = new Date().getTime();
        try {
          if (zeigeParameter) { 
            gPS.zeigenParameter();
          }
          // gPS.run blocks only this worker thread, so the window stays responsive while the job
          // runs.
          gPS.run();
          
          // Swing controls must not be changed from this background thread, so only a flag is set
          // here and done performs the copy.
          if (gPS.isSetzenWerteInGUInachRun()) {
            werteInsGUI = true;
          }

  	    } catch (Exception ex) {
          // The exception is logged with each stack frame instead of being rethrown. werteInsGUI
          // stays false, so done leaves the controls unchanged after a failed run.
          fProt.prot(ex.toString());
          StackTraceElement[] ste = ex.getStackTrace();
          for (StackTraceElement element : ste) {
            fProt.prot(element.toString());
          }
        }
        return AntwortText;
      }
      @Override
      protected void done() {
        // done runs on the event thread, which makes it the place for getWerte's Swing updates.
        if (werteInsGUI) {
          getWerte();
        }
        // A cancelled run skips the end message.
        if (!is_SwingWorker_Abbruch()) {
          prot_SwingWorker_Ende("Ende");
        }
        // Runs after every outcome, whether finished, failed or cancelled, so Run is always usable
        // again.
        changeRunButtons(true);
      }
    };
    // execute returns at once and schedules doInBackground on a worker thread.
    worker.execute();
  }
  
  public void callHilfe() {
    String[] HilfeText = { "" };
    HilfeText = FString.verbindenStringArray(HilfeText, HilfeText);
    HilfeText = FString.verbindenStringArray(gPS.getHilfeText(),  HilfeText);
    HilfeText = FString.verbindenStringArray(HilfeText, gPS.getParameterBeschreibung());
    HilfeText = FString.verbindenStringArray(HilfeText, Futi.readResource("GUIStandardfunktionen"));

    // Shows the collected lines in a dialog titled "Hilfe", centred on the content pane and
    // showing the logo image.
    FGUI.displayInfoText(HilfeText, "Hilfe", getContentPane(), FGUI.makeImageIcon("Logo.jpg"));
  }
  
  /**
   * Showing the bottom panel takes anzahlZeilen rows from the text area, and hiding it gives them
   * back. For example, with the slider at 30 and anzahlZeilen 5, showing gives 25 rows and hiding
   * returns to 30. JSlider clamps to its range, so a clamped value may not round-trip.
   */
  void changeButtons(int anzahlZeilen) {
    if (_ZeigeButtonsCheckBoxMenuItem.isSelected()) {
      _ContentPane.add(_SJPanel, java.awt.BorderLayout.SOUTH);
      // The slider holds the row count and the text area is set from it, so the two always agree.
      _ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() - anzahlZeilen);
      _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
      _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
      // The label is visible only while the button panel is hidden.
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
   * Run and Cancel are always in opposite states, so only one of the two can be used at a time.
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
  
  void closeCaller() {
    // Acts only when closing the caller is enabled and a non-empty caller name is set.
    if (is_CloseCaller() && get_CallerName() != null && get_CallerName().length() > 0) {
      // dispose every frame whose title matches the caller name
      for (int i = 0; i < Frame.getFrames().length; i++) {
        // compareTo equal to 0 means an exact, case-sensitive title match. Every frame with that
        // title is disposed, not just the first.
        if (Frame.getFrames()[i].getTitle().compareTo(get_CallerName()) == 0) {
          Frame.getFrames()[i].dispose();
        }
        
      }
    }
  }
  
  
  int get_Anzahl_Runs() {
    return _Anzahl_Runs;
  }
  
  public String get_CallerName() {
    return _CallerName;
  }

  /**
   * Copies gPS values back into the controls after a run. Empty strings are skipped so no blank
   * combo entry is added, and sliders take the numbers directly, clamped to their ranges.
   */
  void getWerte() {
    
    if (gPS.getFunktion().length() != 0) {
      FunktionComboBox.addStringItem(gPS.getFunktion(), true);
    }
    if (gPS.getEingabedatei().length() != 0) {
      EingabedateiComboBox.addStringItem(gPS.getEingabedatei(), true);
    }
    if (gPS.getCharsetEingabe().length() != 0) {
      CharsetEingabeComboBox.addStringItem(gPS.getCharsetEingabe(), true);
    }
    if (gPS.getAusgabedatei().length() != 0) {
      AusgabedateiComboBox.addStringItem(gPS.getAusgabedatei(), true);
    }
    if (gPS.getCharsetAusgabe().length() != 0) {
      CharsetAusgabeComboBox.addStringItem(gPS.getCharsetAusgabe(), true);
    }
    // Each option is written to both its toggle button and its menu item, so the two always show
    // the same state.
    GeonameOfflineCheckBox.setSelected(gPS.isGeonameOffline()); 
    GeonameOfflineCheckBoxMenuItem.setSelected(gPS.isGeonameOffline()); 
    NoCVSCheckBox.setSelected(gPS.isNoCVS()); 
    NoCVSCheckBoxMenuItem.setSelected(gPS.isNoCVS()); 
    NoTimeStampCheckBox.setSelected(gPS.isNoTimeStamp()); 
    NoTimeStampCheckBoxMenuItem.setSelected(gPS.isNoTimeStamp()); 
    NoNullSpeedCheckBox.setSelected(gPS.isNoNullSpeed()); 
    NoNullSpeedCheckBoxMenuItem.setSelected(gPS.isNoNullSpeed()); 
    NoFreeStandingCheckBox.setSelected(gPS.isNoFreeStanding()); 
    NoFreeStandingCheckBoxMenuItem.setSelected(gPS.isNoFreeStanding()); 
    NichtUebernommeneProtokollierenCheckBox.setSelected(gPS.isNichtUebernommeneProtokollieren()); 
    NichtUebernommeneProtokollierenCheckBoxMenuItem.setSelected(gPS.isNichtUebernommeneProtokollieren()); 
    SortTimeStampCheckBox.setSelected(gPS.isSortTimeStamp()); 
    SortTimeStampCheckBoxMenuItem.setSelected(gPS.isSortTimeStamp()); 
    OnlyTimeStampCheckBox.setSelected(gPS.isOnlyTimeStamp()); 
    OnlyTimeStampCheckBoxMenuItem.setSelected(gPS.isOnlyTimeStamp()); 
    WaypointsSlider.setValue(gPS.getWaypoints());
    POIsSlider.setValue(gPS.getPOIs());
    RundenPOIsSlider.setValue(gPS.getRundenPOIs());
    if (gPS.getKommentarWaypoints().length() != 0) {
      KommentarWaypointsComboBox.addStringItem(gPS.getKommentarWaypoints(), true);
    }
    KorrekturZeitTrackSlider.setValue(gPS.getKorrekturZeitTrack());
    KorrekturZeitPOISlider.setValue(gPS.getKorrekturZeitPOI());
    BreakDauerSlider.setValue(gPS.getBreakDauer());
    if (gPS.getSiestaVon().length() != 0) {
      SiestaVonComboBox.addStringItem(gPS.getSiestaVon(), true);
    }
    if (gPS.getSiestaBis().length() != 0) {
      SiestaBisComboBox.addStringItem(gPS.getSiestaBis(), true);
    }
    if (gPS.getMokkaVon().length() != 0) {
      MokkaVonComboBox.addStringItem(gPS.getMokkaVon(), true);
    }
    if (gPS.getMokkaBis().length() != 0) {
      MokkaBisComboBox.addStringItem(gPS.getMokkaBis(), true);
    }
    AllePauseCheckBox.setSelected(gPS.isAllePause()); 
    AllePauseCheckBoxMenuItem.setSelected(gPS.isAllePause()); 
    RundenEtappeSlider.setValue(gPS.getRundenEtappe());
	}
	
  /**
   * Called once per run from the worker thread, before the run is logged.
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

  /**
   * done reads this to decide whether to log the end of the run.
   */
  public boolean is_SwingWorker_Abbruch() {
    return _SwingWorker_Abbruch;
  }

  boolean is_TextareaZeilenUmbrechen() {
    return _TextareaZeilenUmbrechen;
  }

  boolean is_ZeigeDurchlaufzaehler() {
    return _ZeigeDurchlaufzaehler;
  }

  private boolean _ResetFocus;
  private boolean _TextareaZeilenUmbrechen;
  private boolean _ZeigeDurchlaufzaehler;
  private boolean _CloseCaller;

  /**
   * Number of runs started in this frame. It begins at 0, so the first run is number 1.
   */
  private int _Anzahl_Runs = 0;

  /**
   * Title of the frame that opened this one. If it is null or empty, closeCaller does nothing.
   */
  private String _CallerName;
  long _SwingWorker_Start;
  /**
   * Reset to false at the start of each run. When it is true, done skips the end message.
   */
  boolean _SwingWorker_Abbruch;
  /**
   * These controls start as null and must be assigned before changeButtons, changeRunButtons or a
   * run uses them.
   */
  JToggleButton _ZeigeParameterCheckBox = null;      
  JToggleButton _ResetOutputCheckBox = null;
  JLabel _JTextAreaLabel1 = null;
  JPanel _SJPanel = null;
  JCheckBoxMenuItem _ZeigeButtonsCheckBoxMenuItem = null;
  JMenuItem _RunMenuItem = null;
  JMenuItem _CancelMenuItem = null;
  JButton _RunButton = null;
  JButton _CancelButton = null;
  JSlider _ZeilenTextAreaSlider = null;
  JSlider _SpaltenTextAreaSlider = null;
  FJTextArea _JTextArea = null;
  Container _ContentPane = null;
  
  /**
   * Parameter controls that getWerte fills from gPS. Each boolean option is a toggle-button and
   * menu-item pair.
   */
  FJComboBox FunktionComboBox = null;      
  FJComboBox EingabedateiComboBox = null;      
  FJComboBox CharsetEingabeComboBox = null;      
  FJComboBox AusgabedateiComboBox = null;      
  FJComboBox CharsetAusgabeComboBox = null;      
  JCheckBoxMenuItem GeonameOfflineCheckBoxMenuItem = null;      
  JToggleButton GeonameOfflineCheckBox = null;      
  JCheckBoxMenuItem NoCVSCheckBoxMenuItem = null;      
  JToggleButton NoCVSCheckBox = null;      
  JCheckBoxMenuItem NoTimeStampCheckBoxMenuItem = null;      
  JToggleButton NoTimeStampCheckBox = null;      
  JCheckBoxMenuItem NoNullSpeedCheckBoxMenuItem = null;      
  JToggleButton NoNullSpeedCheckBox = null;      
  JCheckBoxMenuItem NoFreeStandingCheckBoxMenuItem = null;      
  JToggleButton NoFreeStandingCheckBox = null;      
  JCheckBoxMenuItem NichtUebernommeneProtokollierenCheckBoxMenuItem = null;      
  JToggleButton NichtUebernommeneProtokollierenCheckBox = null;      
  JCheckBoxMenuItem SortTimeStampCheckBoxMenuItem = null;      
  JToggleButton SortTimeStampCheckBox = null;      
  JCheckBoxMenuItem OnlyTimeStampCheckBoxMenuItem = null;      
  JToggleButton OnlyTimeStampCheckBox = null;      
  JSlider WaypointsSlider = null;      
  JSlider POIsSlider = null;      
  JSlider RundenPOIsSlider = null;      
  FJComboBox KommentarWaypointsComboBox = null;      
  JSlider KorrekturZeitTrackSlider = null;      
  JSlider KorrekturZeitPOISlider = null;      
  JSlider BreakDauerSlider = null;      
  FJComboBox SiestaVonComboBox = null;      
  FJComboBox SiestaBisComboBox = null;      
  FJComboBox MokkaVonComboBox = null;      
  FJComboBox MokkaBisComboBox = null;      
  JCheckBoxMenuItem AllePauseCheckBoxMenuItem = null;      
  JToggleButton AllePauseCheckBox = null;      
  JSlider RundenEtappeSlider = null;      
  
  /**
   * One GPS instance serves every run of this frame, so its settings carry over from one run to
   * the next.
   */
  GPS gPS = new GPS();
  
  
}

/*
 * Swing front end that collects the parameters of one shared FDir object, runs it on a SwingWorker
 * and shows its log in an output area. Before Check, Run and the command-line builder, setWerte
 * copies every parameter control into fDir; several combo listeners also write their value at
 * once, and getWerte copies values back after a run when fDir asks for it. Each on/off parameter
 * of fDir exists twice, as a menu item and a toggle button, and a per-parameter listener mirrors
 * whichever was clicked onto its partner. Histories, switch and slider states, bounds and look and
 * feel are saved by saveHistorieUndEinstellungen and restored in the constructor.
 */
package de.dorrira.jfi.GUI;

import de.dorrira.jfi.FDir;
import de.dorrira.jfi.Uti.FProt;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JFrame;
import de.dorrira.jfi.Uti.FSystemProperties;
import de.dorrira.jfi.Uti.Futi;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FJComboBoxStoreBlankLine;
import de.dorrira.jfi.Uti.FJTextArea;
import de.dorrira.jfi.Uti.FLookAndFeel;
import java.awt.Frame;
import java.io.File;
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
import de.dorrira.jfi.Uti.FDB;
import de.dorrira.jfi.Uti.FString;
import java.util.ArrayList;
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
 * Hauptfenster des Programms FDir, grafische Oberflaeche fuer FDir.
 * Main window of the FDir tool. It builds the menus, the toolbar, one bordered panel per parameter
 * and the output text area, then restores the saved control states. Most parameter controls come
 * in pairs, a menu item and a toggle button, and both are driven by the same listener.
 */
@SuppressWarnings("serial")
public class FDirG extends JFrame {

  private static final long serialVersionUID = 1L;

  /**
   * Cancel handler: logs the abort, stops this window's running SwingWorker thread, then re-enables
   * the run buttons if it was stopped and restores focus.
   */
  class _CancelAL implements ActionListener {
    public void actionPerformed( ActionEvent e ) {
      FProt.instance().prot( "Abbruch durch den Benutzer veranlasst" );
      // walk up the thread groups and stop this window's running SwingWorker thread
      ThreadGroup group = Thread.currentThread().getThreadGroup();
      ThreadGroup parent;
      // The walk starts at the thread group of the calling thread, which for an action listener is
      // the event dispatch thread, and each pass first steps to the parent.
      // ThreadGroup.enumerate(Thread[]) also descends into subgroups, so each pass scans a whole
      // subtree. The loop ends once the root group, whose getParent() is null, has become the
      // current group and been scanned.
      while( ( parent = group.getParent() ) != null ) {
        if( group != null ) {
          group = parent;
          if( group != null ) {
            // activeCount() is only an estimate, so enumerate may leave trailing slots empty; the
            // th != null test below skips those null entries.
            Thread[] threadList = new Thread[group.activeCount()];
            group.enumerate( threadList );
            for( Thread th : threadList ) {
              // Only this window's worker thread is stopped, and only in state RUNNABLE; waiting or
              // blocked pool threads and the workers of other windows are left alone.
              if( th != null && th == _SwingWorker_Thread && th.getName().startsWith( "SwingWorker-pool" ) && th.getState().toString().compareToIgnoreCase( "RUNNABLE" ) == 0 ) {
                try {
                  // If stop() throws, for example because the runtime refuses it, the message is
                  // logged and the abort flag keeps its old value, so the buttons are not switched
                  // back by this handler and done() still has to do it.
                  th.stop();
                  // The abort flag is reset to false by doInBackground at the start of each run,
                  // so a true value here means the run that is active now was stopped by this
                  // click.
                  set_SwingWorker_Abbruch( true );
                } catch( Exception ex ) {
                  FProt.instance().prot( "Abbruch nicht moeglich: " + ex );
                }
              }
            }
          }
        }
      }
      // Logs the abort line with the run number and the seconds since _SwingWorker_Start, e.g.
      // '=========== Abbruch (3) : ... 4.20 Sek. ===========' for the third run.
      if( is_SwingWorker_Abbruch() )
        prot_SwingWorker_Ende( "Abbruch" );
      // Run buttons are re-enabled only when a worker was stopped; otherwise done() does it.
      if( is_SwingWorker_Abbruch() )
        changeRunButtons( true );
      // resetFocus acts only when the reset-focus option is on; most handlers in this class end
      // with it, so keyboard focus returns to the root pane after the click.
      resetFocus();
    }
  }

  /**
   * Dry check of the parameters: the output is cleared first when the reset-output toggle is
   * selected, then setWerte copies every control into fDir, so the log shows exactly what a run
   * would receive. Nothing is executed. The lines go through FProt, which the constructor pointed
   * at _JTextArea, so each appears in the output area as 'Name: value'.
   */
  class _CheckAL implements ActionListener {
    public void actionPerformed( ActionEvent e ) {
      checkClearOutput();
      setWerte();
      FProt ptS = FProt.instance();
      ptS.prot( "Verzeichnis: " + fDir.getVerzeichnis() );
      ptS.prot( "Funktion: " + fDir.getFunktion() );
      ptS.prot( "NurTest: " + fDir.isNurTest() );
      ptS.prot( "Ausgabedatei: " + fDir.getAusgabedatei() );
      ptS.prot( "CharsetAusgabeDatei: " + fDir.getCharsetAusgabeDatei() );
      ptS.prot( "DateiListe: " + fDir.getDateiListe() );

      ptS.prot( "AusgabeNurInDatei: " + fDir.isAusgabeNurInDatei() );
      ptS.prot( "AusgabeInTabelle: " + fDir.isAusgabeInTabelle() );
      ptS.prot( "DBName: " + fDir.getDBName() );
      ptS.prot( "Tabelle: " + fDir.getTabelle() );

      ptS.prot( "KopierVerzeichnis: " + fDir.getKopierVerzeichnis() );
      ptS.prot( "LeereDateien: " + fDir.isLeereDateien() );
      ptS.prot( "BeimKopierenNichtUeberschrieben: " + fDir.isBeimKopierenNichtUeberschrieben() );

      ptS.prot( "NurDirectories: " + fDir.isNurDirectories() );
      ptS.prot( "NurBilder: " + fDir.isNurBilder() );
      ptS.prot( "NurVideos: " + fDir.isNurVideos() );
      ptS.prot( "EndSumme: " + fDir.isEndSumme() );

      ptS.prot( "AuswahlDatei: " + fDir.getAuswahlDatei() );
      ptS.prot( "AuswahlDatExclude: " + fDir.isAuswahlDatExclude() );
      ptS.prot( "AuswahlVerzeichnis: " + fDir.getAuswahlVerzeichnis() );
      ptS.prot( "AuswahlVerzExclude: " + fDir.isAuswahlVerzExclude() );
      ptS.prot( "StichtagAlsDatum: " + fDir.getStichtagAlsDatum() );
      ptS.prot( "StichtagUhrzeitZumDatum: " + fDir.getStichtagUhrzeitZumDatum() );
      ptS.prot( "StichtagInTagen: " + fDir.getStichtagInTagen() );
      ptS.prot( "StichtagVergleichAelter: " + fDir.isStichtagVergleichAelter() );
      ptS.prot( "Groesse: " + fDir.getGroesse() );

      ptS.prot( "AnzahlDateienInVerzeichnis: " + fDir.getAnzahlDateienInVerzeichnis() );
      ptS.prot( "HardLinkCount: " + fDir.getHardLinkCount() );
      ptS.prot( "Tiefe: " + fDir.getTiefe() );
      ptS.prot( "Format: " + fDir.getFormat() );
      ptS.prot( "MusterFormat: " + fDir.getMusterFormat() );
      ptS.prot( "AuswahlDatumZeitFormat: " + fDir.getAuswahlDatumZeitFormat() );
      ptS.prot( "HeaderBeiFormat: " + fDir.isHeaderBeiFormat() );

      ptS.prot( "RenameName: " + fDir.getRenameName() );
      ptS.prot( "RenameTrennzeichen: " + fDir.getRenameTrennzeichen() );
      ptS.prot( "RenameLaengeNummer: " + fDir.getRenameLaengeNummer() );
      ptS.prot( "RenameStart: " + fDir.getRenameStart() );
      ptS.prot( "RenameAnzahlDurchlaeufe: " + fDir.getRenameAnzahlDurchlaeufe() );

      resetFocus();
    }
  }

  class _ClearOutputAL implements ActionListener {
    public void actionPerformed( ActionEvent e ) {
      // Unlike checkClearOutput, which depends on the reset-output toggle, this empties the output
      // area unconditionally.
      clearOutput();
      resetFocus();
    }
  }

   /**
    * The parameter model of this window. setWerte writes all control values into it,
    * execRunMitSwingWorker runs it on the worker thread, getWerte reads it back into the controls,
    * and several combo listeners write single values into it directly.
    */
   FDir                fDir    = new FDir();


   // Builds the command line matching the current settings, logs it and copies it to the clipboard.
   class _CommandLineAL implements ActionListener {

      /**
       * Builds the command line from fDir right after setWerte, so it reflects the controls and
       * not the values of the last run. Only parameters whose value differs from fDir.getDefault
       * are written, which keeps the line short.
       */
      public void actionPerformed(final ActionEvent e) {
         String Zeile;

         FDirG.this.checkClearOutput();
         FDirG.this.setWerte();

         // Zeile grows by string concatenation: 'java', an optional class path, the main class
         // name, then one ' option' token per non-default parameter or per switch that is on.
         Zeile = "java ";

         final String Benutzer = FSystemProperties.holenSystemProperty("user.name");
         final String Betriebssystem = FSystemProperties.holenSystemProperty("os.name");
         // The -cp part is left out only when both the login name and the OS name match one fixed
         // pair; in every other case the jar location reported by Futi is put on the class path,
         // e.g. 'java -cp /x/fdir.jar de.dorrira.jfi.FDir'.
         if (Benutzer.compareTo("devuser") != 0 || Betriebssystem.compareTo("Windows XP") != 0)
            Zeile = Zeile + "-cp " + Futi.getJarPfadundDateiname() + " ";

         Zeile = Zeile + "de.dorrira.jfi.FDir";

         // The option prefix is a user setting rather than a constant: with '/' the directory
         // option becomes '/V...', with '-' it becomes '-V...'. Each key below is glued directly
         // to this prefix and the value follows without a blank.
         String Trennzeichen = Futi.getBenutzerWert("Trennzeichen CommandlineParameter");
         // WertInHochkomma is reassigned before each use, so a quote chosen for one option does
         // not carry over into the next one.
         String WertInHochkomma = "";

         // String options follow one pattern: the value, turned into text with "" + so that null
         // becomes 'null', is compared case-insensitively with fDir.getDefault(name, type) and
         // written only if different. When the value holds a blank after its first character, the
         // whole token including prefix is wrapped in double quotes: Verzeichnis 'C:\My Data' with
         // prefix '/' yields ' "/VC:\My Data"'. A blank only at position 0 does not trigger
         // quoting because indexOf must be greater than 0.
         if (("" + FDirG.this.fDir.getVerzeichnis()).compareToIgnoreCase(FDirG.this.fDir.getDefault("Verzeichnis", "String")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getVerzeichnis()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "V" + FDirG.this.fDir.getVerzeichnis() + WertInHochkomma;
         }

         if (("" + FDirG.this.fDir.getFunktion()).compareToIgnoreCase(FDirG.this.fDir.getDefault("Funktion", "String")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getFunktion()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "F" + FDirG.this.fDir.getFunktion() + WertInHochkomma;
         }

         // Switches add only their bare key and only when true, e.g. ' /DR' for test mode with
         // prefix '/'; a switch that is off leaves no token.
         if (FDirG.this.fDir.isNurTest())
            Zeile = Zeile + " " + Trennzeichen + "DR";
         if (("" + FDirG.this.fDir.getAusgabedatei()).compareToIgnoreCase(FDirG.this.fDir.getDefault("Ausgabedatei", "String")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getAusgabedatei()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "DA" + FDirG.this.fDir.getAusgabedatei() + WertInHochkomma;
         }
         if (("" + FDirG.this.fDir.getCharsetAusgabeDatei()).compareToIgnoreCase(FDirG.this.fDir.getDefault("CharsetAusgabeDatei", "String")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getCharsetAusgabeDatei()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "DC" + FDirG.this.fDir.getCharsetAusgabeDatei() + WertInHochkomma;
         }
         if (("" + FDirG.this.fDir.getDateiListe()).compareToIgnoreCase(FDirG.this.fDir.getDefault("DateiListe", "String")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getDateiListe()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "DL" + FDirG.this.fDir.getDateiListe() + WertInHochkomma;
         }
         if (FDirG.this.fDir.isAusgabeNurInDatei())
            Zeile = Zeile + " " + Trennzeichen + "DN";
         if (FDirG.this.fDir.isAusgabeInTabelle())
            Zeile = Zeile + " " + Trennzeichen + "DW";

         if (("" + FDirG.this.fDir.getDBName()).compareToIgnoreCase(FDirG.this.fDir.getDefault("DBName", "String")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getDBName()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "DB" + FDirG.this.fDir.getDBName() + WertInHochkomma;
         }

         if (("" + FDirG.this.fDir.getTabelle()).compareToIgnoreCase(FDirG.this.fDir.getDefault("Tabelle", "String")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getTabelle()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "DT" + FDirG.this.fDir.getTabelle() + WertInHochkomma;
         }

         if (("" + FDirG.this.fDir.getKopierVerzeichnis()).compareToIgnoreCase(FDirG.this.fDir.getDefault("KopierVerzeichnis", "String")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getKopierVerzeichnis()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "K" + FDirG.this.fDir.getKopierVerzeichnis() + WertInHochkomma;
         }
         if (FDirG.this.fDir.isLeereDateien())
            Zeile = Zeile + " " + Trennzeichen + "QL";
         if (FDirG.this.fDir.isBeimKopierenNichtUeberschrieben())
            Zeile = Zeile + " " + Trennzeichen + "DOW";
         if (FDirG.this.fDir.isNurDirectories())
            Zeile = Zeile + " " + Trennzeichen + "I";
         if (FDirG.this.fDir.isNurBilder())
            Zeile = Zeile + " " + Trennzeichen + "B";
         if (FDirG.this.fDir.isNurVideos())
            Zeile = Zeile + " " + Trennzeichen + "MV";
         if (FDirG.this.fDir.isEndSumme())
            Zeile = Zeile + " " + Trennzeichen + "ES";

         if (("" + FDirG.this.fDir.getAuswahlDatei()).compareToIgnoreCase(FDirG.this.fDir.getDefault("AuswahlDatei", "String")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getAuswahlDatei()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "A" + FDirG.this.fDir.getAuswahlDatei() + WertInHochkomma;
         }
         if (FDirG.this.fDir.isAuswahlDatExclude())
            Zeile = Zeile + " " + Trennzeichen + "ED";
         if (("" + FDirG.this.fDir.getAuswahlVerzeichnis()).compareToIgnoreCase(FDirG.this.fDir.getDefault("AuswahlVerzeichnis", "String")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getAuswahlVerzeichnis()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "C" + FDirG.this.fDir.getAuswahlVerzeichnis() + WertInHochkomma;
         }
         if (FDirG.this.fDir.isAuswahlVerzExclude())
            Zeile = Zeile + " " + Trennzeichen + "EV";

         // Date and time options compare against getDefault called with the types 'Date' and
         // 'Time' instead of 'String'; otherwise the pattern is the same as for the text options.
         if (("" + FDirG.this.fDir.getStichtagAlsDatum()).compareToIgnoreCase(FDirG.this.fDir.getDefault("StichtagAlsDatum", "Date")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getStichtagAlsDatum()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "S" + FDirG.this.fDir.getStichtagAlsDatum() + WertInHochkomma;
         }
         if (("" + FDirG.this.fDir.getStichtagUhrzeitZumDatum()).compareToIgnoreCase(FDirG.this.fDir.getDefault("StichtagUhrzeitZumDatum", "Time")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getStichtagUhrzeitZumDatum()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "U" + FDirG.this.fDir.getStichtagUhrzeitZumDatum() + WertInHochkomma;
         }
         // Numeric options are turned into text before the comparison: StichtagInTagen 30 against
         // a default of, say, '0' gives ' /T30', while a value equal to the default text is
         // omitted. A negative number such as -5 holds no blank and is therefore never quoted.
         if (("" + FDirG.this.fDir.getStichtagInTagen()).compareToIgnoreCase(FDirG.this.fDir.getDefault("StichtagInTagen", "int")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getStichtagInTagen()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "T" + FDirG.this.fDir.getStichtagInTagen() + WertInHochkomma;
         }
         if (FDirG.this.fDir.isStichtagVergleichAelter())
            Zeile = Zeile + " " + Trennzeichen + "O";
         if (("" + FDirG.this.fDir.getGroesse()).compareToIgnoreCase(FDirG.this.fDir.getDefault("Groesse", "int")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getGroesse()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "G" + FDirG.this.fDir.getGroesse() + WertInHochkomma;
         }
         if (("" + FDirG.this.fDir.getAnzahlDateienInVerzeichnis()).compareToIgnoreCase(FDirG.this.fDir.getDefault("AnzahlDateienInVerzeichnis", "int")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getAnzahlDateienInVerzeichnis()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "N" + FDirG.this.fDir.getAnzahlDateienInVerzeichnis() + WertInHochkomma;
         }
         if (("" + FDirG.this.fDir.getHardLinkCount()).compareToIgnoreCase(FDirG.this.fDir.getDefault("HardLinkCount", "int")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getHardLinkCount()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "LC" + FDirG.this.fDir.getHardLinkCount() + WertInHochkomma;
         }

         if (("" + FDirG.this.fDir.getTiefe()).compareToIgnoreCase(FDirG.this.fDir.getDefault("Tiefe", "int")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getTiefe()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "X" + FDirG.this.fDir.getTiefe() + WertInHochkomma;
         }

         if (("" + FDirG.this.fDir.getFormat()).compareToIgnoreCase(FDirG.this.fDir.getDefault("Format", "String")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getFormat()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "Y" + FDirG.this.fDir.getFormat() + WertInHochkomma;
         }

         if (("" + FDirG.this.fDir.getMusterFormat()).compareToIgnoreCase(FDirG.this.fDir.getDefault("MusterFormat", "String")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getMusterFormat()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "P" + FDirG.this.fDir.getMusterFormat() + WertInHochkomma;
         }

         if (("" + FDirG.this.fDir.getAuswahlDatumZeitFormat()).compareToIgnoreCase(FDirG.this.fDir.getDefault("AuswahlDatumZeitFormat", "String")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getAuswahlDatumZeitFormat()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "J" + FDirG.this.fDir.getAuswahlDatumZeitFormat() + WertInHochkomma;
         }
         if (FDirG.this.fDir.isHeaderBeiFormat())
            Zeile = Zeile + " " + Trennzeichen + "H";

         if (("" + FDirG.this.fDir.getRenameName()).compareToIgnoreCase(FDirG.this.fDir.getDefault("RenameName", "String")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getRenameName()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "RN" + FDirG.this.fDir.getRenameName() + WertInHochkomma;
         }

         if (("" + FDirG.this.fDir.getRenameTrennzeichen()).compareToIgnoreCase(FDirG.this.fDir.getDefault("RenameTrennzeichen", "String")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getRenameTrennzeichen()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "RT" + FDirG.this.fDir.getRenameTrennzeichen() + WertInHochkomma;
         }

         if (("" + FDirG.this.fDir.getRenameLaengeNummer()).compareToIgnoreCase(FDirG.this.fDir.getDefault("RenameLaengeNummer", "int")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getRenameLaengeNummer()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "RL" + FDirG.this.fDir.getRenameLaengeNummer() + WertInHochkomma;
         }

         if (("" + FDirG.this.fDir.getRenameStart()).compareToIgnoreCase(FDirG.this.fDir.getDefault("RenameStart", "int")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getRenameStart()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "RS" + FDirG.this.fDir.getRenameStart() + WertInHochkomma;
         }

         if (("" + FDirG.this.fDir.getRenameAnzahlDurchlaeufe()).compareToIgnoreCase(FDirG.this.fDir.getDefault("RenameAnzahlDurchlaeufe", "int")) != 0) {
            WertInHochkomma = ("" + FDirG.this.fDir.getRenameAnzahlDurchlaeufe()).indexOf(" ") > 0 ? "\"" : "";
            Zeile = Zeile + " " + WertInHochkomma + Trennzeichen + "RD" + FDirG.this.fDir.getRenameAnzahlDurchlaeufe() + WertInHochkomma;
         }

         // The finished line is only logged and copied to the clipboard; nothing is started, so
         // the user can paste it into a shell or script.
         FProt.instance().prot(Zeile);
         Futi.instance().copyToClipboard(Zeile);
         FDirG.this.resetFocus();
      }
   }


	/**
	 * Builds the look-and-feel entries of the Ansicht menu, switches the look and feel in
	 * _LookAndFeelAL and supplies the name that saveHistorieUndEinstellungen stores under
	 * 'LookAndFeel'.
	 */
	final FLookAndFeel _FLookAndFeel = new FLookAndFeel();
	JCheckBoxMenuItem    _ZeigeParameterCheckBoxMenuItem    = null;  // ZeigeParameter als CheckBoxMenuItem
	JCheckBoxMenuItem    _ResetOutputCheckBoxMenuItem       = null;  // ResetOutput as CheckBoxMenuItem
	JToggleButton        _ZeigeParameterCheckBox            = null;  // ZeigeParameter as Button
	JToggleButton        _ResetOutputCheckBox               = null;  // ResetOutput as Button
	JSlider              _MsgLevelSlider                    = null;  // MsgLevel als JSlider
	JLabel               _MsgLevelLabel                     = null;  // MsgLevel als JLabel
	JLabel               _JTextAreaLabel1                   = null;  // JTextAreaLabel1
	JLabel               _JTextAreaLabel2                   = null;  // JTextAreaLabel2
	JCheckBoxMenuItem    _MsgLevelMitAnzeigenCheckBoxMenuItem = null;  // MsgLevel mit Anzeige
	JCheckBoxMenuItem    _ResetFocusCheckBoxMenuItem        = null;  // Fokus nach jeder Action wieder auf Anfang setzen
	JCheckBoxMenuItem    _TextareaZeilenUmbrechenCheckBoxMenuItem = null;  // Zeilenumbruch in TextArea
	JCheckBoxMenuItem    _ZeigeDurchlaufzaehlerCheckBoxMenuItem = null; // ZeigeDurchlaufzahler
	JCheckBoxMenuItem    _FProtMitUhrzeitCheckBoxMenuItem   = null;  // Protokoll mit Uhrzeit
	JSlider              _ZeilenTextAreaSlider              = null;  // Zeilen in Ausgabe Textfeld
	JSlider              _SpaltenTextAreaSlider             = null;  // Spalten in Ausgabe Textfeld
	JLabel               _ZeilenTextAreaLabel               = null;  // Zeilen in Ausgabe Textfeld
	JLabel               _SpaltenTextAreaLabel              = null;  // Spalten in Ausgabe Textfeld
	/**
	 * The output area: FProt writes into it, Copy and ClearOutput act on it, and its rows and
	 * columns follow the two TextArea sliders.
	 */
	FJTextArea           _JTextArea                         = null;  // Ausgabe Textfeld
	FJTextArea _JTextArea1 = null; // Ausgabe
	FJTextArea _JTextArea2 = null; // Fehlerausgaben
  FJComboBoxStoreBlankLine AusgabedateiComboBox             = null;
	JCheckBoxMenuItem		AusgabeNurInDateiCheckBoxMenuItem	= null;
	JToggleButton			AusgabeNurInDateiCheckBox			= null;
	JCheckBoxMenuItem		AusgabeInTabelleCheckBoxMenuItem	= null;
	JToggleButton			AusgabeInTabelleCheckBox			= null;
	FJComboBoxStoreBlankLine	
							AuswahlDateiComboBox				= null;
	JCheckBoxMenuItem		AuswahlDatExcludeCheckBoxMenuItem	= null;
	JToggleButton			AuswahlDatExcludeCheckBox			= null;
	FJComboBoxStoreBlankLine	
							AuswahlVerzeichnisComboBox			= null;
	FJComboBox				AnzahlDateienInVerzeichnisComboBox	= null;
	FJComboBox				AuswahlDatumZeitFormatComboBox		= null;

	class _CopyAL implements ActionListener
	{
		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			// Copies the whole output text, not just a selection.
			Futi.instance().copyToClipboard(_JTextArea.getText());
			resetFocus();
		}
	}

	class _EndeAL implements ActionListener
	{
		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			// History and settings are saved before any window is disposed, since saving reads the
			// controls and the bounds of this frame.
			saveHistorieUndEinstellungen();
			// Every frame titled 'FDir' is disposed, which includes further FDir windows opened
			// through run(), while frames with other titles stay open.
			for (int i = 0; i < Frame.getFrames().length; i++)
			{
				if (Frame.getFrames()[i].getTitle().compareTo("FDir") == 0)
				{
					Frame.getFrames()[i].dispose();
				}
			}
			// The JVM is ended explicitly only when Frame.getFrames() returns no frame at all;
			// otherwise the process keeps running.
			if (Frame.getFrames().length == 0)
			{
				System.exit(0);
			}
		}
	}

	class _EndeAllAL implements ActionListener
	{
		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			// Saves only this window's histories and settings, then ends the whole JVM, so other
			// windows in the same process close without saving theirs.
			saveHistorieUndEinstellungen();
			System.exit(0);
		}
	}

	class _FProtMitUhrzeitAL implements ActionListener
	{
		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			// The setting goes to the object returned by FProt.instance(), so it applies to every
			// line written through that object, not only to this window's lines.
			FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	class _HilfeAL implements ActionListener
	{
		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			callHilfe();
			resetFocus();
		}
	}

	class _LookAndFeelAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			int BreiteTextArea_alt, BreiteTextArea_neu;

			// The action command of the chosen menu entry is handed to _FLookAndFeel, which
			// applies it to the content pane.
			_FLookAndFeel.checkAndSetLookAndFeel(e.getActionCommand(), getContentPane());
			BreiteTextArea_alt = _JTextArea.getWidth();
			BreiteTextArea_neu = _JTextArea.getWidth();
			// The column rescale is skipped while the area has no width yet (0 before its first
			// layout), which also keeps the division from being by zero; the secondary areas are
			// touched only when they exist.
			if (BreiteTextArea_neu > 0)
			{
				_JTextArea.setColumns(Math.round((_JTextArea.getColumns() * BreiteTextArea_alt) / BreiteTextArea_neu));
				if (_JTextArea1 != null)
				{
					_JTextArea1.setColumns(Math.round((_JTextArea1.getColumns() * BreiteTextArea_alt) / BreiteTextArea_neu));
				}
				if (_JTextArea2 != null)
				{
					_JTextArea2.setColumns(Math.round((_JTextArea2.getColumns() * BreiteTextArea_alt) / BreiteTextArea_neu));
				}
			}
			resetFocus();
		}
	}

	class _MsgLevelMitAnzeigenAL implements ActionListener
	{
		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	class _MsgLevelSliderCL implements ChangeListener
	{
		@Override
		public void stateChanged(@SuppressWarnings("unused") final ChangeEvent e)
		{
			// The slider value is pushed into FProt as its message level and echoed in the label,
			// e.g. ' [12]'; the range 0 to 30 is set where the slider is built.
			FProt.instance().setMsgLevel(_MsgLevelSlider.getValue());
			_MsgLevelLabel.setText(" [" + _MsgLevelSlider.getValue() + "]");
			resetFocus();
		}
	}

	class _ResetFocusAL implements ActionListener
	{
		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			// Stores the option in _ResetFocus; resetFocus() reads that field, so the change
			// already governs the resetFocus() call right below.
			set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	class _ResetOutputAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			// Component.toString() renders as class name, '[', the component name, ',' and further
			// fields, e.g. 'javax.swing.JToggleButton[_ResetOutputCheckBox,0,0,80x24,...]', so the
			// text between '[' and the first ',' is the name given to the control. Both controls
			// must therefore keep exactly the names passed to FGUI in the constructor.
			String toString = e.getSource().toString();
			String Name = "";

			// If the text lacks '[' or ',', substring throws, the exception is swallowed and Name
			// stays empty, so neither branch below runs and nothing is mirrored.
			try
			{
				Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
			}
			catch (Exception ex)
			{
				// Quelle ohne erkennbaren Namen: Name bleibt leer
			}
			// setSelected on the partner does not fire an ActionEvent, so mirroring the state
			// cannot re-enter this listener.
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

	class _RunAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			// The bottom-row Run button shares this listener but is not disabled by
			// changeRunButtons, so this check keeps a second run from starting while the toolbar
			// Run button shows that one is active.
			if (!_RunButton.isEnabled())
				return;
			// Run is disabled and Cancel enabled before the worker starts; done(), or _CancelAL
			// after a successful stop, switches them back.
			changeRunButtons(false);
			// execRunMitSwingWorker returns as soon as the worker is scheduled, so the event
			// thread stays free for Cancel and for output updates.
			execRunMitSwingWorker();
			resetFocus();
		}
	}

	class _SpaltenTextAreaSliderCL implements ChangeListener
	{
		@Override
		public void stateChanged(@SuppressWarnings("unused") final ChangeEvent e)
		{
			// Label and column count follow the slider directly; the range 10 to 360 comes from
			// the constructor.
			_SpaltenTextAreaLabel.setText(" [" + _SpaltenTextAreaSlider.getValue() + "]");
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			resetFocus();
		}
	}

	class _SpeichernAlleAL implements ActionListener
	{
		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			// Writes histories, window bounds, look and feel and switch states without closing
			// anything.
			saveHistorieUndEinstellungen();
			resetFocus();
		}
	}

	class _TextAreaCL implements CaretListener
	{
		@Override
		public void caretUpdate(@SuppressWarnings("unused") final CaretEvent event)
		{
			// Builds e.g. 'Zeilen:12' when neither secondary area exists, or 'Zeilen:3,5,12' when
			// both do; the count of _JTextArea comes last.
			String Text = "Zeilen:";

			
			if (_JTextArea1 != null)
			{
				Text += _JTextArea1.getLineCountExact() + ",";
			}
			if (_JTextArea2 != null)
			{
				Text += _JTextArea2.getLineCountExact() + ",";
			}
			// Both labels get the same text because only one is visible at a time: changeButtons
			// hides _JTextAreaLabel1 while the bottom row holding _JTextAreaLabel2 is shown.
			_JTextAreaLabel1.setText(Text + _JTextArea.getLineCountExact());
			_JTextAreaLabel2.setText(Text + _JTextArea.getLineCountExact());
			resetFocus();
		}
	}

	class _TextareaZeilenUmbrechenAL implements ActionListener
	{
		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			// The flag is stored first and then read back through is_TextareaZeilenUmbrechen, the
			// same path the constructor uses after restoring the menu state.
			set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
			_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
			resetFocus();
		}
	}

	class _UeberAL implements ActionListener
	{
		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			// Shows the class name of this listener and of fDir plus fDir.getStand() in an info
			// box with the logo; nothing is changed.
			JOptionPane.showMessageDialog(	getContentPane(),
											Futi.getClassName(this)
													+ System.getProperty("line.separator")
													+ "generiert am: " + "28.02.2022,15.52.35"
													+ System.getProperty("line.separator")
													+ "grafische Oberflaeche fuer" + System.getProperty("line.separator")
													+ Futi.getClassName(fDir) + System.getProperty("line.separator")
													+ "VersionStand vom: " + fDir.getStand()
													+ System.getProperty("line.separator")
													+ "Entwickler: A.Beispiel" + System.getProperty("line.separator")
													+ "",
											"Info",
											JOptionPane.INFORMATION_MESSAGE,
											FGUI.makeImageIcon("Logo.jpg"));
			resetFocus();
		}
	}

	class _ZeigeButtonsAL implements ActionListener
	{
		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			// 2 is the number of text-area rows traded for the bottom row: showing the row takes
			// two rows from the Zeilen slider, hiding it gives them back.
			changeButtons(2);
			resetFocus();
		}
	}

	class _ZeigeDurchlaufzaehlerAL implements ActionListener
	{
		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			// The flag is read when a run starts, so toggling during a run only affects the 'V<n>'
			// prefix from the next run on.
			set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	class _ZeigeParameterAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			// Same name-based mirroring as in _ResetOutputAL, for the Zeige Parameter pair;
			// execRunMitSwingWorker reads the button, so a click on the menu item has to reach it.
			String toString = e.getSource().toString();
			String Name = "";

			try
			{
				Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
			}
			catch (Exception ex)
			{
				// Quelle ohne erkennbaren Namen: Name bleibt leer
			}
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

	class _ZeilenTextAreaSliderCL implements ChangeListener
	{
		@Override
		public void stateChanged(@SuppressWarnings("unused") final ChangeEvent e)
		{
			_ZeilenTextAreaLabel.setText(" [" + _ZeilenTextAreaSlider.getValue() + "]");
			// Text-area rows follow the slider; changeButtons moves this slider as well, and its
			// setValue reaches this listener too.
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			resetFocus();
		}
	}

	class AnzahlDateienInVerzeichnisComboBoxAL implements ActionListener
	{
		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			// The raw text goes into fDir at once; the value read back from fDir, not the typed
			// text, is then put into the history with the flag false. The same pattern is used by
			// the other single-value combo listeners.
			fDir.setAnzahlDateienInVerzeichnis((String) AnzahlDateienInVerzeichnisComboBox.getSelectedItem());
			AnzahlDateienInVerzeichnisComboBox.addStringItem("" + fDir.getAnzahlDateienInVerzeichnis(), false);
			resetFocus();
		}
	}

	class AnzahlDateienInVerzeichnisComboBoxResetHistorieAL implements ActionListener
	{
		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			// Only this box's history is reset; fDir's current value is left untouched.
			AnzahlDateienInVerzeichnisComboBox.resetHistory();
			resetFocus();
		}
	}

	class AusgabedateiAL implements ActionListener
	{
		JFileChooser Auswahl;

		public AusgabedateiAL()
		{
			// The chooser lives as long as the listener, so it keeps its last directory between
			// clicks.
			this.Auswahl = new JFileChooser();
			this.Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
			this.Auswahl.setApproveButtonText("Auswahl Ausgabedatei");
		}

		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			// With an entry selected the chooser opens where that entry points; JFileChooser uses
			// the parent directory when the path names a file rather than a directory.
			if (AusgabedateiComboBox.getSelectedIndex() >= 0)
			{
				Auswahl.setCurrentDirectory(new File((String) AusgabedateiComboBox.getSelectedItem()));
			}
			if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION)
			{
				// The chosen path is validated by FDatei.checkDatei with the same codes as a typed
				// entry, and the result is added to the box with the flag true.
				AusgabedateiComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(),
																		'D',
																		'W',
																		"Ausgabedatei",
																		false,
																		null), true);
			}
		}
	}

	class AusgabedateiComboBoxAL implements ActionListener
	{
		/**
		 * LetzterEintrag remembers the last text handled, so an action fired again for the same
		 * entry, e.g. when the list is only opened and closed, does not validate it twice.
		 */
		String LetzterEintrag;

		AusgabedateiComboBoxAL()
		{
			LetzterEintrag = "";
		}

		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			resetFocus();
			String Eintrag = (String) AusgabedateiComboBox.getSelectedItem();
			if (Eintrag != null)
			{
				if (Eintrag.compareTo(LetzterEintrag) != 0)
				{
					String Ergebnis = "";
					// An empty entry is added with the flag true before checkDatei runs, so
					// clearing the field still leaves an entry even if validation returns nothing.
					if (Eintrag.length() == 0)
					{
						AusgabedateiComboBox.addStringItem("", true);
					}
					Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'W', "Ausgabedatei", true);
					// Only a non-empty validation result is added to the box; the value itself
					// reaches fDir later through setWerte.
					if (Ergebnis.length() > 0)
					{
						AusgabedateiComboBox.addStringItem(Ergebnis, true);
					}
				}
				// LetzterEintrag is updated even when validation failed, so the same rejected text
				// is not checked again until something else was entered in between.
				LetzterEintrag = Eintrag;
			}
			resetFocus();
		}
	}

	class AusgabedateiComboBoxResetHistorieAL implements ActionListener
	{
		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			AusgabedateiComboBox.resetHistory();
			resetFocus();
		}
	}

	class AusgabeInTabelleAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			// The source is told apart by its toString prefix. 'javax.swing.JCheckBoxMenuItem['
			// cannot match the 'javax.swing.JCheckBox[' test because the bracket must follow
			// 'JCheckBox' directly, so a menu click only copies menu to button and a click on a
			// JCheckBox or JToggleButton only copies button to menu.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem["))
			{
				AusgabeInTabelleCheckBox.setSelected(AusgabeInTabelleCheckBoxMenuItem.isSelected());
			}
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[")
					|| e.getSource().toString().startsWith("javax.swing.JToggleButton["))
			{
				AusgabeInTabelleCheckBoxMenuItem.setSelected(AusgabeInTabelleCheckBox.isSelected());
			}
			resetFocus();
		}
	}

	class AusgabeNurInDateiAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem["))
			{
				// setWerte reads only the button of this pair, so the menu-to-button branch is
				// what makes a click on the menu item count for the next run.
				AusgabeNurInDateiCheckBox.setSelected(AusgabeNurInDateiCheckBoxMenuItem.isSelected());
			}
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[")
					|| e.getSource().toString().startsWith("javax.swing.JToggleButton["))
			{
				AusgabeNurInDateiCheckBoxMenuItem.setSelected(AusgabeNurInDateiCheckBox.isSelected());
			}
			resetFocus();
		}
	}

	class AuswahlDateiComboBoxAL implements ActionListener
	{
		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			// Writes the selection into fDir immediately and adds fDir's read-back form to the
			// history; setWerte overwrites fDir again from the box before Check or Run.
			fDir.setAuswahlDatei((String) AuswahlDateiComboBox.getSelectedItem());
			AuswahlDateiComboBox.addStringItem("" + fDir.getAuswahlDatei(), false);
			resetFocus();
		}
	}

	class AuswahlDateiComboBoxResetHistorieAL implements ActionListener
	{
		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			AuswahlDateiComboBox.resetHistory();
			resetFocus();
		}
	}

	class AuswahlDatExcludeAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem["))
			{
				AuswahlDatExcludeCheckBox.setSelected(AuswahlDatExcludeCheckBoxMenuItem.isSelected());
			}
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[")
					|| e.getSource().toString().startsWith("javax.swing.JToggleButton["))
			{
				AuswahlDatExcludeCheckBoxMenuItem.setSelected(AuswahlDatExcludeCheckBox.isSelected());
			}
			resetFocus();
		}
	}

	class AuswahlDatumZeitFormatButtonAL implements ActionListener
	{
		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			// Static help for the letters offered in AuswahlDatumZeitFormatComboBox; the dialog
			// only informs and changes nothing.
			JOptionPane.showMessageDialog(	getContentPane(),
											"D=default mm.tt.jjjj hh.mm.ss, A=Form fuer Access mm.tt.jjjj hh:mm:ss, K=kurze Form"
													+ System.getProperty("line.separator")
													+ "S=Sortierbare Form jjjj.mm.tt, L=Sortierbare Form jjjj.mm.tt-hh.mm, B=Bento-Form"
													+ System.getProperty("line.separator")
													+ "C=iCloud Form jjjjmmtt, N=numerische Form jjjjmmtthhmmss"
													+ System.getProperty("line.separator")
													+ "O=ohne fuehrende Nullen [t].[m]m.jj [h]h.mm, F= wie O mit Wo.tag",
											"Info zu: Format fuer Datum",
											JOptionPane.INFORMATION_MESSAGE);
			resetFocus();
		}
	}

	class AuswahlDatumZeitFormatComboBoxAL implements ActionListener
	{
		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			fDir.setAuswahlDatumZeitFormat((String) AuswahlDatumZeitFormatComboBox.getSelectedItem());
			AuswahlDatumZeitFormatComboBox.addStringItem("" + fDir.getAuswahlDatumZeitFormat(), false);
			resetFocus();
		}
	}

	class AuswahlVerzeichnisComboBoxAL implements ActionListener
	{
		@Override
		public void actionPerformed(@SuppressWarnings("unused") final ActionEvent e)
		{
			fDir.setAuswahlVerzeichnis((String) AuswahlVerzeichnisComboBox.getSelectedItem());
			AuswahlVerzeichnisComboBox.addStringItem("" + fDir.getAuswahlVerzeichnis(), false);
			resetFocus();
		}
	}


  /**
   * Remaining parameter controls, assigned in the constructor; the handlers use them without null
   * checks, so they must not run before construction has finished.
   */
  FJComboBox            FunktionComboBox                            = null;
  FJComboBox            CharsetAusgabeDateiComboBox                 = null;
  FJComboBoxStoreBlankLine    DateiListeComboBox                          = null;
  FJComboBox            DBNameComboBox                              = null;
  FJComboBoxStoreBlankLine    TabelleComboBox                             = null;
  FJComboBoxStoreBlankLine    KopierVerzeichnisComboBox                   = null;
  JCheckBoxMenuItem     LeereDateienCheckBoxMenuItem                = null;
  JToggleButton         LeereDateienCheckBox                        = null;
  JCheckBoxMenuItem     BeimKopierenNichtUeberschriebenCheckBoxMenuItem = null;
  JToggleButton         BeimKopierenNichtUeberschriebenCheckBox     = null;
  JCheckBoxMenuItem     EndSummeCheckBoxMenuItem                    = null;
  JToggleButton         EndSummeCheckBox                            = null;
  JCheckBoxMenuItem     AuswahlVerzExcludeCheckBoxMenuItem          = null;
  JToggleButton         AuswahlVerzExcludeCheckBox                  = null;
  FJComboBox            GroesseComboBox                             = null;
  FJComboBox            HardLinkCountComboBox                       = null;
  FJComboBox            FormatComboBox                              = null;
  JCheckBoxMenuItem     HeaderBeiFormatCheckBoxMenuItem             = null;
  JToggleButton         HeaderBeiFormatCheckBox                     = null;

  class AuswahlVerzeichnisComboBoxResetHistorieAL implements ActionListener {

    @Override
    public void actionPerformed(final ActionEvent e) {
      AuswahlVerzeichnisComboBox.resetHistory();
      resetFocus();
    }
  }

  class AuswahlVerzExcludeAL implements ActionListener {

    @Override
    public void actionPerformed(final ActionEvent e) {
      if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
        AuswahlVerzExcludeCheckBox.setSelected(AuswahlVerzExcludeCheckBoxMenuItem
            .isSelected());
      }
      if (e.getSource().toString().startsWith("javax.swing.JCheckBox[")
          || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
        AuswahlVerzExcludeCheckBoxMenuItem.setSelected(AuswahlVerzExcludeCheckBox
            .isSelected());
      }
      resetFocus();
    }
  }

  class BeimKopierenNichtUeberschriebenAL implements ActionListener {

    @Override
    public void actionPerformed(final ActionEvent e) {
      if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
        BeimKopierenNichtUeberschriebenCheckBox
            .setSelected(BeimKopierenNichtUeberschriebenCheckBoxMenuItem.isSelected());
      }
      if (e.getSource().toString().startsWith("javax.swing.JCheckBox[")
          || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
        BeimKopierenNichtUeberschriebenCheckBoxMenuItem
            .setSelected(BeimKopierenNichtUeberschriebenCheckBox.isSelected());
      }
      resetFocus();
    }
  }

  class CharsetAusgabeDateiComboBoxAL implements ActionListener {

    @Override
    public void actionPerformed(final ActionEvent e) {
      // The charset box is not editable and is filled with a fixed list in the constructor; the
      // chosen name is stored in fDir as text and read back into the history.
      fDir.setCharsetAusgabeDatei((String) CharsetAusgabeDateiComboBox
          .getSelectedItem());
      CharsetAusgabeDateiComboBox.addStringItem("" + fDir.getCharsetAusgabeDatei(),
          false);
      resetFocus();
    }
  }

  class DateiListeAL implements ActionListener {
    /**
     * Chooser for the DateiListe parameter; FILES_ONLY keeps a directory from being approved.
     */
    JFileChooser Auswahl = new JFileChooser();

    public DateiListeAL() {
      Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
      Auswahl.setApproveButtonText("Auswahl DateiListe");
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
      if (DateiListeComboBox.getSelectedIndex() >= 0) {
        Auswahl.setCurrentDirectory(new File((String) DateiListeComboBox
            .getSelectedItem()));
      }
      if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
        DateiListeComboBox.addStringItem(FDatei.checkDatei(Auswahl
            .getSelectedFile().toString(), 'D', 'R', "DateiListe", false, null), true);
      }
    }
  }

  /**
   * Same validate-once logic as AusgabedateiComboBoxAL with the DateiListe codes for checkDatei;
   * the box value reaches fDir only through setWerte.
   */
  class DateiListeComboBoxAL implements ActionListener {
    String LetzterEintrag = "";

    @Override
    public void actionPerformed(final ActionEvent e) {
      resetFocus();
      String Eintrag = (String) DateiListeComboBox.getSelectedItem();

      if (Eintrag != null) {
        if (Eintrag.compareTo(LetzterEintrag) != 0) {
          String Ergebnis = "";
          if (Eintrag.length() == 0) {
            DateiListeComboBox.addStringItem("", true);
          }
          Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'R', "DateiListe", true);
          if (Ergebnis.length() > 0) {
            DateiListeComboBox.addStringItem(Ergebnis, true);
          }
        }
        LetzterEintrag = Eintrag;
      }
      resetFocus();
    }
  }

  class DateiListeComboBoxResetHistorieAL implements ActionListener {

    @Override
    public void actionPerformed(final ActionEvent e) {
      DateiListeComboBox.resetHistory();
      resetFocus();
    }
  }

  /**
   * A chosen file must pass two tests before it enters the box: checkDatei, then
   * FDB.checkDBConnection; a failed connection turns the result into '' and nothing is added.
   */
  class DBNameAL implements ActionListener {
    JFileChooser Auswahl = new JFileChooser();

    public DBNameAL() {
      Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
      Auswahl.setApproveButtonText("Auswahl DBName");
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
      if (DBNameComboBox.getSelectedIndex() >= 0) {
        Auswahl.setCurrentDirectory(new File((String) DBNameComboBox
            .getSelectedItem()));
      }
      if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
        String Ergebnis = "";
        Ergebnis = FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'R',
            'T', "DBName", false, null);
        if (Ergebnis.length() > 0) {
          Ergebnis = FDB.checkDBConnection(Ergebnis) ? Ergebnis : "";
        }
        if (Ergebnis.length() > 0) {
          DBNameComboBox.addStringItem(Ergebnis, true);
        }

      }
    }
  }

  class DBNameComboBoxAL implements ActionListener {
    String LetzterEintrag = "";

    @Override
    public void actionPerformed(final ActionEvent e) {
      resetFocus();
      // getSelectedItem is null when the box has no selection; then only the focus handling runs.
      String Eintrag = (String) DBNameComboBox.getSelectedItem();

      if (Eintrag != null) {
        if (Eintrag.compareTo(LetzterEintrag) != 0) {
          String Ergebnis = "";
          // Names found in FDB.getRegistrierteDBs() are taken as they are; any other text is
          // treated as a path and validated by checkDatei.
          if (FString.findFirstString(FDB.getRegistrierteDBs(), Eintrag) >= 0) {
            Ergebnis = Eintrag;
          }
          else {
            Ergebnis = FDatei.checkDatei(Eintrag, 'R', 'T', "DBName");
          }
          if (Ergebnis.length() > 0) {
            // A connection test follows either way; a failure empties Ergebnis and skips the table
            // refresh and the history update below.
            Ergebnis = FDB.checkDBConnection(Ergebnis) ? Ergebnis : "";
          }
          if (Ergebnis.length() > 0) {
            if (DBNameComboBox.getItemCount() > 0) {
              if (DBNameComboBox.getSelectedItem() != null) {
                // fDir gets the new database name as soon as the connection test has passed, and
                // its read-back form enters the history with the flag false.
                fDir.setDBName((String) DBNameComboBox.getSelectedItem());
                DBNameComboBox.addStringItem("" + fDir.getDBName(), false);
              }
            }

            // Zeilen collects the new table list; Tabellen is used first for the database's tables
            // and then for the final array handed to the table box.
            ArrayList<String> Zeilen = new ArrayList<String>();
            String[] Tabellen = null;
            if (DBNameComboBox.getItemCount() > 0) {
              if (TabelleComboBox != null) {
                String DBName = (String) DBNameComboBox.getSelectedItem();
                // The current table choice is read before removeAllItems empties the box, so it
                // can be passed to setStringToFirstPosition for the rebuilt list.
                String tabelle = (String) TabelleComboBox.getSelectedItem();
                // The table box starts with four wildcard entries followed by the tables of the
                // database: a database with tables A and B yields '*', '*,T', '*,TV', '*,V', 'A',
                // 'B'. For the database name '*' only the four wildcard entries are offered.
                Zeilen.add("*");
                Zeilen.add("*,T");
                Zeilen.add("*,TV");
                Zeilen.add("*,V");
                if (DBName.compareTo("*") != 0) {
                  Tabellen = FDB.getTables(DBName, "");
                  for (int i = 0; i < Tabellen.length; i++) {
                    Zeilen.add(Tabellen[i]);
                  }
                }
                Tabellen = FString.arrayListToStringArray(Zeilen);

                Tabellen = FString.setStringToFirstPosition(Tabellen, tabelle);
                TabelleComboBox.removeAllItems();
                for (int i = 0; i < Tabellen.length; i++) {
                  TabelleComboBox.addItem(Tabellen[i]);
                }
              }
            }
            resetFocus();

          }
          // The validated name is added with the flag true only after the table list has been
          // refreshed.
          if (Ergebnis.length() > 0) {
            DBNameComboBox.addStringItem(Ergebnis, true);
          }
        }
        // Remembered even when validation or the connection failed, as in the other path
        // listeners.
        LetzterEintrag = Eintrag;
      }
      resetFocus();
    }
  }

  class DBNameComboBoxResetHistorieAL implements ActionListener {

    @Override
    public void actionPerformed(final ActionEvent e) {
      DBNameComboBox.resetHistory();
      resetFocus();
    }
  }

  class EndSummeAL implements ActionListener {

    @Override
    public void actionPerformed(final ActionEvent e) {
      if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
        EndSummeCheckBox.setSelected(EndSummeCheckBoxMenuItem.isSelected());
      }
      if (e.getSource().toString().startsWith("javax.swing.JCheckBox[")
          || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
        EndSummeCheckBoxMenuItem.setSelected(EndSummeCheckBox.isSelected());
      }
      resetFocus();
    }
  }

  class FormatButtonAL implements ActionListener {

    @Override
    public void actionPerformed(final ActionEvent e) {
      // Reference text for the ':'-codes of the output format; purely informational.
      JOptionPane.showMessageDialog(
          getContentPane(),
          ":V=Verz., :OL=Verz. ohne letzte Stufe, :OVL=Verz. ohne vorletzte Stufe, "
              + System.getProperty("line.separator")
              + ":R=rel. Verz., :ROL=Verz. ohne letzte Stufe, :ROVL=Verz. ohne vorletzte Stufe,"
              + System.getProperty("line.separator")
              + ":F=Dateiname, :B=Base, :1B=1.Zeichen Base, :E=Extend, :POS=Position im Verzeichnis"
              + System.getProperty("line.separator")
              + ":Q=relatives Verzeichnis ohne erste Ebene,:P=Parent, :1P=1.Zeichen Parent,"
              + System.getProperty("line.separator")
              + ":IN=StammBisNumerisch, :JN=:IN ohneTrennz., :I=Stamm, :J=StammohneTrennz., :IZ=StammNr,"
              + System.getProperty("line.separator")
              + ":G=Groesse, :g=Groesse mit Tausenderpunkt, :M=MB, m=MB mit . :D=Datum, :Z=Zeit, :S=:D :Z, "
              + System.getProperty("line.separator")
              + ":A=Attribute, :T=Tabulator, :L=Leerzeichen (Blank), :H=Hochkomma (doppelt), :LC=Link Count   "
              + System.getProperty("line.separator")
              + ":h=Hochkomma (einfach), :N=neue Zeile, :C=Command Trennzeichen, :c=Count Character"
              + System.getProperty("line.separator")
              + "Exif: :XB=Bildbeschreibung, :XA=Artist, :XD=Datum, :XZ=Zeit, :XS=:XD :XZ"
              + System.getProperty("line.separator")
              + "      :XC=Camera, :XW=Breite,:XH=Hoehe,:XR=Copyright, :XT=gueltige Tags, :XX=alle Tags",
          "Info zu: Format fuer Ausgabe", JOptionPane.INFORMATION_MESSAGE);
      resetFocus();
    }
  }

  class FormatComboBoxAL implements ActionListener {

    @Override
    public void actionPerformed(final ActionEvent e) {
      fDir.setFormat((String) FormatComboBox.getSelectedItem());
      FormatComboBox.addStringItem("" + fDir.getFormat(), false);
      resetFocus();
    }
  }

  class FormatComboBoxResetHistorieAL implements ActionListener {

    @Override
    public void actionPerformed(final ActionEvent e) {
      FormatComboBox.resetHistory();
      resetFocus();
    }
  }

  class FunktionButtonAL implements ActionListener {

    @Override
    public void actionPerformed(final ActionEvent e) {
      JOptionPane
          .showMessageDialog(
              getContentPane(),
              "L=Dateien anlisten"
                  + System.getProperty("line.separator")
                  + "D=Dateien in Papierkorb schieben"
                  + System.getProperty("line.separator")
                  + "E=Dateien deleten (loeschen). Falls /I angegeben ist, werden nur leere Verzeichnisse geloescht"
                  + System.getProperty("line.separator")
                  + "V=Dateien verschieben (Zielverzeichnis muss mit /K angegeben werden)"
                  + System.getProperty("line.separator")
                  + "K=Dateien kopieren (Zielverzeichnis muss mit /K angegeben werden)"
                  + System.getProperty("line.separator")
                  + "KV=Dateien kopieren mit Verzeichnisstruktur (Zielverzeichnis muss mit /K angegeben werden)"
                  + System.getProperty("line.separator")
                  + "K und KV wirken nicht, wenn /I angegeben ist"
                  + System.getProperty("line.separator")
                  + "R=Rename Dateien nach Pfadnamen (default, kann mit /RN ausgeschaltet werden)"
                  + System.getProperty("line.separator")
                  + "  mit /RL wird die Laenge der Nummerierung gesetzt, mit /RT das Trennzeichen"
                  + System.getProperty("line.separator") + "  R bewirkt, dass /J gesetzt wird"
                  + System.getProperty("line.separator") + "RD=wie R, sortiert nach Datum",
              "Info zu: Funktion", JOptionPane.INFORMATION_MESSAGE);
      resetFocus();
    }
  }

  class FunktionComboBoxAL implements ActionListener {

    @Override
    public void actionPerformed(final ActionEvent e) {
      // The Funktion box is not editable, so only the listed letters and stored history entries
      // can reach fDir through this listener.
      fDir.setFunktion((String) FunktionComboBox.getSelectedItem());
      FunktionComboBox.addStringItem("" + fDir.getFunktion(), false);
      resetFocus();
    }
  }

  class GroesseComboBoxAL implements ActionListener {

    @Override
    public void actionPerformed(final ActionEvent e) {
      fDir.setGroesse((String) GroesseComboBox.getSelectedItem());
      GroesseComboBox.addStringItem("" + fDir.getGroesse(), false);
      resetFocus();
    }
  }

  class GroesseComboBoxResetHistorieAL implements ActionListener {

    @Override
    public void actionPerformed(final ActionEvent e) {
      GroesseComboBox.resetHistory();
      resetFocus();
    }
  }

  class HardLinkCountComboBoxAL implements ActionListener {

    @Override
    public void actionPerformed(final ActionEvent e) {
      fDir.setHardLinkCount((String) HardLinkCountComboBox.getSelectedItem());
      HardLinkCountComboBox.addStringItem("" + fDir.getHardLinkCount(), false);
      resetFocus();
    }
  }

  class HardLinkCountComboBoxResetHistorieAL implements ActionListener {

    @Override
    public void actionPerformed(final ActionEvent e) {
      HardLinkCountComboBox.resetHistory();
      resetFocus();
    }
  }

  class HeaderBeiFormatAL implements ActionListener {

    @Override
    public void actionPerformed(final ActionEvent e) {
      if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
        HeaderBeiFormatCheckBox.setSelected(HeaderBeiFormatCheckBoxMenuItem.isSelected());
      }
      if (e.getSource().toString().startsWith("javax.swing.JCheckBox[")
          || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
        HeaderBeiFormatCheckBoxMenuItem.setSelected(HeaderBeiFormatCheckBox.isSelected());
      }
      resetFocus();
    }
  }

  class KopierVerzeichnisAL implements ActionListener {
    JFileChooser Auswahl = new JFileChooser();

    public KopierVerzeichnisAL() {
      // DIRECTORIES_ONLY, so the chooser for the copy target returns folders only.
      Auswahl.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
      Auswahl.setApproveButtonText("Auswahl KopierVerzeichnis");
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
      if (KopierVerzeichnisComboBox.getSelectedIndex() >= 0) {
        Auswahl.setCurrentDirectory(new File(
            (String) KopierVerzeichnisComboBox.getSelectedItem()));
      }
      if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
        KopierVerzeichnisComboBox.addStringItem(FDatei.checkDatei(Auswahl
            .getSelectedFile().toString(), 'V', 'W', "KopierVerzeichnis", false, null), true);
      }
    }
  }

  class KopierVerzeichnisComboBoxAL implements ActionListener {
    String LetzterEintrag = "";

    @Override
    public void actionPerformed(final ActionEvent e) {
      resetFocus();
      String Eintrag = (String) KopierVerzeichnisComboBox.getSelectedItem();

      if (Eintrag != null) {
        if (Eintrag.compareTo(LetzterEintrag) != 0) {
          String Ergebnis = "";
          // Unlike the Ausgabedatei and DateiListe listeners, an empty entry is not stored first;
          // empty text goes straight to checkDatei and is added only if that returns something.
          Ergebnis = FDatei.checkDatei(Eintrag, 'V', 'W', "KopierVerzeichnis", true);
          if (Ergebnis.length() > 0) {
            KopierVerzeichnisComboBox.addStringItem(Ergebnis, true);
          }
        }
        LetzterEintrag = Eintrag;
      }
      resetFocus();
    }
  }

  class KopierVerzeichnisComboBoxResetHistorieAL implements ActionListener {

    @Override
    public void actionPerformed(final ActionEvent e) {
      KopierVerzeichnisComboBox.resetHistory();
      resetFocus();
    }
  }

  class LeereDateienAL implements ActionListener {

    @Override
    public void actionPerformed(final ActionEvent e) {
      if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
        LeereDateienCheckBox.setSelected(LeereDateienCheckBoxMenuItem.isSelected());
      }
      if (e.getSource().toString().startsWith("javax.swing.JCheckBox[")
          || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
        LeereDateienCheckBoxMenuItem.setSelected(LeereDateienCheckBox.isSelected());
      }
      resetFocus();
    }
  }
	/**
	 * Epoch milliseconds taken in doInBackground just before fDir runs; prot_SwingWorker_Ende
	 * subtracts it from the current time.
	 */
	long                 _SwingWorker_Start;
	/**
	 * True once Cancel has stopped the worker, reset to false at the start of each run; done()
	 * skips its 'Ende' line while it is set.
	 */
	boolean              _SwingWorker_Abbruch;
	/**
	 * This window's worker thread while doInBackground runs, null otherwise; volatile because it
	 * is written on the worker thread and read on the event thread by _CancelAL.
	 */
	volatile Thread      _SwingWorker_Thread;
	/**
	 * Bottom button row, built in the constructor but attached to the content pane only by
	 * changeButtons when 'Zeige Buttons' is selected.
	 */
	JPanel               _SJPanel                           = null;  // Geteiltes Panel
	JCheckBoxMenuItem    _ZeigeButtonsCheckBoxMenuItem      = null;  // ZeigeButtons als CheckBoxMenuItem
	/**
	 * Run and Cancel controls are kept in fields so changeRunButtons can enable exactly one side
	 * at a time.
	 */
	JMenuItem            _RunMenuItem                       = null;  // Run
	JMenuItem            _CancelMenuItem                    = null;  // Cancel
	JButton              _RunButton                         = null;  // Ausführen
	JButton              _CancelButton                      = null;  // Abbrechen

	//* ----------- GUI -----------
	Container           _ContentPane = null;

	// Checkboxen und Slider, deren Einstellungen gespeichert werden
	JComponent[] _CheckBoxenUndSlider;
	/**
	 * Plain copies of menu states, set through the set_ methods, so the handlers read a field
	 * instead of the menu item.
	 */
	private boolean _ResetFocus;              // Fokus nach jeder Action wieder auf Anfang setzen
	private boolean _TextareaZeilenUmbrechen; // Zeilenumbruch in TextArea
	private boolean _ZeigeDurchlaufzaehler;
	/**
	 * _CloseCaller and _CallerName steer closeCaller(): when both are set, run() disposes frames
	 * whose title equals the caller name after opening its new window.
	 */
	private boolean _CloseCaller;
	private String  _CallerName;
	
    /**
     * Number of runs started in this window; incremented on the worker thread and shown in the
     * start and end lines, e.g. 'Start 3. Verarbeitung'.
     */
    private int _Anzahl_Runs = 0;

  FJComboBox             VerzeichnisComboBox                = null;
    JCheckBoxMenuItem NurTestCheckBoxMenuItem = null;
    JToggleButton NurTestCheckBox   = null;
    JCheckBoxMenuItem NurDirectoriesCheckBoxMenuItem = null;
    JToggleButton NurDirectoriesCheckBox = null;
    JCheckBoxMenuItem NurBilderCheckBoxMenuItem = null;
    JToggleButton NurBilderCheckBox = null;
    JCheckBoxMenuItem NurVideosCheckBoxMenuItem = null;
    JToggleButton NurVideosCheckBox = null;
    FJComboBoxStoreBlankLine StichtagAlsDatumComboBox = null;
    FJComboBoxStoreBlankLine StichtagUhrzeitZumDatumComboBox = null;
    FJComboBox StichtagInTagenComboBox = null;
    JCheckBoxMenuItem StichtagVergleichAelterCheckBoxMenuItem = null;
    JToggleButton StichtagVergleichAelterCheckBox = null;
    /**
     * TiefeSlider holds the recursion depth; its value reaches fDir only in setWerte, while its
     * listener just updates TiefeLabel.
     */
    JSlider TiefeSlider                 = null;
    JLabel TiefeLabel                   = null;
    FJComboBox MusterFormatComboBox 	= null;
    // Items für Rename
    FJComboBoxStoreBlankLine RenameNameComboBox       = null;
    FJComboBoxStoreBlankLine RenameTrennzeichenComboBox = null;
    JSlider RenameLaengeNummerSlider = null;
    JLabel RenameLaengeNummerLabel = null;
    FJComboBox RenameStartComboBox = null;
    JSlider RenameAnzahlDurchlaeufeSlider = null;
    JLabel RenameAnzahlDurchlaeufeLabel = null;

    /*
	 * Start-Methode des Programms
	 */
	public static void main(String[] args) {
		// Creates and shows one window. The title 'FDir' matters: _EndeAL disposes frames by this
		// exact title.
		JFrame jfSWE_frame = new FDirG();
		jfSWE_frame.setTitle("FDir");
		
		// On Mac OS X the logo goes into the Dock through the com.apple.eawt API; on other systems
		// it becomes the window icon.
		if ( FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X") == 0) {
        	
			// Logo im Dock anzeigen
			try {
				// Class.forName throws where the Apple class is absent, and the catch below then
				// lets startup continue without a Dock icon.
				Class.forName("com.apple.eawt.Application").newInstance();
				Application application = Application.getApplication();
				application.setDockIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
			} catch(Exception e) {
				// ohne Dock-Logo weitermachen
			}
        } else {
        	jfSWE_frame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
        }
		// Closing the window only disposes it; no close listener saves anything, so histories are
		// kept only when Ende, Beenden alle or Speichern was used.
		jfSWE_frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// Bounds are restored under the class name; saveHistorieUndEinstellungen stores them as
		// 'x:y:width:height' under the same class-name key.
		FGUI.setOrtGroesse( jfSWE_frame, Futi.getClassName(jfSWE_frame) ); // Ort und Größe des Fenster setzen
		jfSWE_frame.setVisible(true);
	} // main

	/*
	 * Klasse für: Alter Stichtag?
	 */
	class StichtagVergleichAelterAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// jemand hat das Menüelement JCheckBoxMenuItem benutzt
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
				StichtagVergleichAelterCheckBox.setSelected(StichtagVergleichAelterCheckBoxMenuItem.isSelected());
			}
			// oder jemand hat das Button benutzt
			if ( (e.getSource().toString().startsWith("javax.swing.JCheckBox["))
			  || (e.getSource().toString().startsWith("javax.swing.JToggleButton["))
			   ) {
				StichtagVergleichAelterCheckBoxMenuItem.setSelected(StichtagVergleichAelterCheckBox.isSelected());
			}
			resetFocus();
		}
	}

	/*
	 * Klasse für: Nur Verzeichnisse?
	 */
	class NurDirectoriesAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// jemand hat das Menüelement JCheckBoxMenuItem benutzt
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
				NurDirectoriesCheckBox.setSelected(NurDirectoriesCheckBoxMenuItem.isSelected());
			}
			// oder jemand hat das Button benutzt
			if ( (e.getSource().toString().startsWith("javax.swing.JCheckBox["))
			  || (e.getSource().toString().startsWith("javax.swing.JToggleButton["))
			   ) {
				NurDirectoriesCheckBoxMenuItem.setSelected(NurDirectoriesCheckBox.isSelected());
			}
			resetFocus();
		}
	}

	/*
	 * Klasse für: Nur Bilder?
	 */
	class NurBilderAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// jemand hat das Menüelement JCheckBoxMenuItem benutzt
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
				NurBilderCheckBox.setSelected(NurBilderCheckBoxMenuItem.isSelected());
			}
			// oder jemand hat das Button benutzt
			if ( (e.getSource().toString().startsWith("javax.swing.JCheckBox["))
			  || (e.getSource().toString().startsWith("javax.swing.JToggleButton["))
			   ) {
				NurBilderCheckBoxMenuItem.setSelected(NurBilderCheckBox.isSelected());
			}
			resetFocus();
		}
	}

	/*
	 * Klasse für: Nur Videos?
	 */
	class NurVideosAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// jemand hat das Menüelement JCheckBoxMenuItem benutzt
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
				NurVideosCheckBox.setSelected(NurVideosCheckBoxMenuItem.isSelected());
			}
			// oder jemand hat das Button benutzt
			if ( (e.getSource().toString().startsWith("javax.swing.JCheckBox["))
			  || (e.getSource().toString().startsWith("javax.swing.JToggleButton["))
			   ) {
				NurVideosCheckBoxMenuItem.setSelected(NurVideosCheckBox.isSelected());
			}
			resetFocus();
		}
	}

	/*
	 * Klasse für: Nur Testausgabe?
	 */
	class NurTestAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// jemand hat das Menüelement JCheckBoxMenuItem benutzt
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
				NurTestCheckBox.setSelected(NurTestCheckBoxMenuItem.isSelected());
			}
			// oder jemand hat das Button benutzt
			if ( (e.getSource().toString().startsWith("javax.swing.JCheckBox["))
			  || (e.getSource().toString().startsWith("javax.swing.JToggleButton["))
			   ) {
				NurTestCheckBoxMenuItem.setSelected(NurTestCheckBox.isSelected());
			}
			resetFocus();
		}
	}

	/*
	 * Klasse für: MusterFormat-ComboBox
	 */
	class MusterFormatComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			fDir.setMusterFormat((String) MusterFormatComboBox.getSelectedItem());
			MusterFormatComboBox.addStringItem(fDir.getMusterFormat()+"", false);
			resetFocus();
		}
	}

	/*
	 * Klasse für: VerzeichnisComboBox
	 */
	class VerzeichnisComboBoxAL implements ActionListener {
		String LetzterEintrag = "";  // Field merkt sich den letzten Eintrag, damit dieser nicht nochmal geprüft wird, falls nur die Liste gewählt wurde.
		public void actionPerformed(ActionEvent e) {
			resetFocus();
			String Eintrag = (String) VerzeichnisComboBox.getSelectedItem();
			// Verzeichnis uses the four-argument checkDatei and, unlike the output-file listener,
			// never stores a blank entry first.
			String Ergebnis = "";
			if (Eintrag != null) {
				if (Eintrag.compareTo(LetzterEintrag) != 0) {
					// Eintrag prüfen
					Ergebnis = FDatei.checkDatei(Eintrag, 'V', 'R', "Verzeichnis");
					// Nur wenn etwas zu speichern ist, wird das Feld verändert.
					if (Ergebnis.length() > 0) {
						// Only a non-empty result is added, with the flag true; fDir receives the
						// directory later through setWerte.
						VerzeichnisComboBox.addStringItem(Ergebnis, true);
					}
				}
				LetzterEintrag = Eintrag;
			}
			resetFocus();
		}
	}

	/*
	 * Klasse für: VerzeichnisResetHistorieComboBox
	 */
	class VerzeichnisComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			VerzeichnisComboBox.resetHistory();
			resetFocus();
		}
	}

	class VerzeichnisAL implements ActionListener {

		JFileChooser Auswahl = new JFileChooser();

		public VerzeichnisAL() {
			super();
			// DIRECTORIES_ONLY, so the input-directory chooser cannot return a plain file.
			Auswahl.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			Auswahl.setApproveButtonText("Auswahl Verzeichnis");
		}

		public void actionPerformed(ActionEvent e) {
			if (VerzeichnisComboBox.getSelectedIndex() >= 0) {
				Auswahl.setCurrentDirectory(new File((String) VerzeichnisComboBox.getSelectedItem()));
			}
			if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
				// gewähltes Verzeichnis prüfen und in die Liste übernehmen
				VerzeichnisComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'V', 'R', "Verzeichnis", false, null), true);
			}
		}

	}

	/*
	 * Klasse für: StichtagAlsDatumComboBox
	 */
	class StichtagAlsDatumComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// The date text is passed to fDir here with the one-argument setter; setWerte later
			// uses the two-argument setter with true for the same box.
			fDir.setStichtagAlsDatum((String) StichtagAlsDatumComboBox.getSelectedItem());
			StichtagAlsDatumComboBox.addStringItem(fDir.getStichtagAlsDatum()+"", false);
			resetFocus();
		}
	}

	/*
	 * Klasse für: StichtagAlsDatumResetHistorieComboBox
	 */
	class StichtagAlsDatumComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			StichtagAlsDatumComboBox.resetHistory();
			resetFocus();
		}
	}

	/*
	 * Klasse für: StichtagInTagenComboBox
	 */
	class StichtagInTagenComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			fDir.setStichtagInTagen((String) StichtagInTagenComboBox.getSelectedItem());
			StichtagInTagenComboBox.addStringItem(fDir.getStichtagInTagen()+"", false);
			resetFocus();
		}
	}

	/*
	 * Klasse für: StichtagInTagenResetHistorieComboBox
	 */
	class StichtagInTagenComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			StichtagInTagenComboBox.resetHistory();
			resetFocus();
		}
	}

	/*
	 * Klasse für: StichtagUhrzeitZumDatumComboBox
	 */
	class StichtagUhrzeitZumDatumComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			fDir.setStichtagUhrzeitZumDatum((String) StichtagUhrzeitZumDatumComboBox.getSelectedItem());
			StichtagUhrzeitZumDatumComboBox.addStringItem(fDir.getStichtagUhrzeitZumDatum()+"", false);
			resetFocus();
		}
	}

	/*
	 * Klasse für: StichtagUhrzeitZumDatumResetHistorieComboBox
	 */
	class StichtagUhrzeitZumDatumComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			StichtagUhrzeitZumDatumComboBox.resetHistory();
			resetFocus();
		}
	}

	/*
	 * Klasse für: TabelleComboBox
	 */
	class TabelleComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// The table choice goes to fDir at once; the list itself is rebuilt by
			// DBNameComboBoxAL after a database change.
			fDir.setTabelle((String) TabelleComboBox.getSelectedItem());
			TabelleComboBox.addStringItem(fDir.getTabelle()+"", false);
			resetFocus();
		}
	}

	/*
	 * Klasse für: TabelleResetHistorieComboBox
	 */
	class TabelleComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			TabelleComboBox.resetHistory();
			resetFocus();
		}
	}

	/*
	 * Klasse für: TiefeSlider
	 */
	class TiefeSliderCL implements ChangeListener {
		public void stateChanged(ChangeEvent e) {
			// Only the label follows the slider, e.g. ' [-1]'; the depth reaches fDir in setWerte.
			TiefeLabel.setText(" [" + TiefeSlider.getValue() + "]");
			resetFocus();
		}
	}

	/*
	 * Klasse für: MusterFormatButton
	 */
	class MusterFormatButtonAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
    		JOptionPane.showMessageDialog(getContentPane(),
									      "K=keine Aenderung des Formates"
									    + System.getProperty("line.separator")
									    + "S=Standard=:S:T:g:T:V/:F"
									    + System.getProperty("line.separator")
									    + "T=Pfad und Datei getrennt: :SZ:T:g:T:V:T:F"
									    + System.getProperty("line.separator")
									    + "D=Datei mit Pfad=:V/:F"
									    + System.getProperty("line.separator")
									    + "E=Exif Standard-tags=:S:T:G:T:V/:F:T:XB:T:XS:T:XW:T:XH"
									    + System.getProperty("line.separator")
									    + "B=Exif-Bildbeschreibung=:S:T:G:T:V/:F:T:XB"
									    + System.getProperty("line.separator")
									    + "F=Exif alles=:S:T:G:T:V/:F:T:XB:T:XS:T:XK:N:XA",
									    "Info zu: Musterformate",
									    JOptionPane.INFORMATION_MESSAGE);
			resetFocus();
		}
	}

	/*
	 * Klasse für: RenameNameComboBox
	 */
	class RenameNameComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			fDir.setRenameName((String) RenameNameComboBox.getSelectedItem());
			RenameNameComboBox.addStringItem(fDir.getRenameName()+"", false);
			resetFocus();
		}
	}

	/*
	 * Klasse für: RenameNameResetHistorieComboBox
	 */
	class RenameNameComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			RenameNameComboBox.resetHistory();
			resetFocus();
		}
	}

	/*
	 * Klasse für: RenameTrennzeichenComboBox
	 */
	class RenameTrennzeichenComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			fDir.setRenameTrennzeichen((String) RenameTrennzeichenComboBox.getSelectedItem());
			RenameTrennzeichenComboBox.addStringItem(fDir.getRenameTrennzeichen()+"", false);
			resetFocus();
		}
	}

	/*
	 * Klasse für: RenameTrennzeichenResetHistorieComboBox
	 */
	class RenameTrennzeichenComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			RenameTrennzeichenComboBox.resetHistory();
			resetFocus();
		}
	}

	/*
	 * Klasse für: RenameStartComboBox
	 */
	class RenameStartComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			fDir.setRenameStart((String) RenameStartComboBox.getSelectedItem());
			RenameStartComboBox.addStringItem(fDir.getRenameStart()+"", false);
			resetFocus();
		}
	}

	/*
	 * Klasse für: RenameStartResetHistorieComboBox
	 */
	class RenameStartComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			RenameStartComboBox.resetHistory();
			resetFocus();
		}
	}

	/*
	 * Klasse für: RenameLaengeNummerSlider
	 */
	class RenameLaengeNummerSliderCL implements ChangeListener {
		public void stateChanged(ChangeEvent e) {
			RenameLaengeNummerLabel.setText(" [" + RenameLaengeNummerSlider.getValue() + "]");
			resetFocus();
		}
	}

	/*
	 * Klasse für: RenameAnzahlDurchlaeufeSlider
	 */
	class RenameAnzahlDurchlaeufeSliderCL implements ChangeListener {
		public void stateChanged(ChangeEvent e) {
			RenameAnzahlDurchlaeufeLabel.setText(" [" + RenameAnzahlDurchlaeufeSlider.getValue() + "]");
			resetFocus();
		}
	}

	/**
	 * Default Constructor
	 */
	public FDirG() {
		final FGUI fGUI = FGUI.instance();
		fGUI.hashCode();

		try {
			// The look and feel is set before any component exists, so every control below is
			// created with it; a failure is ignored and Swing's default stays.
			UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
		}
		catch (Exception exc) {
		}
		// Called before the combo boxes are created, which load their histories under keys such as
		// '<class name>.Verzeichnis'.
		FGUI.instance().checkHistoriePfad();

		this.loadParameterOhneGUI();

		/*
		 * Anlage MenueBar
		 */
		final JMenuBar menueLeiste = new JMenuBar();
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

		// Icons are loaded once and shared by menu items and toolbar buttons.
		final ImageIcon ClearIcon = FGUI.makeImageIcon("Clear.gif");
		final ImageIcon CheckIcon = FGUI.makeImageIcon("Check.gif");
		final ImageIcon RunIcon = FGUI.makeImageIcon("Run.gif");
		final ImageIcon CancelIcon = FGUI.makeImageIcon("Stop2.gif");
		final ImageIcon CommandLineIcon = FGUI.makeImageIcon("CommandLine.gif");
		final ImageIcon EndeIcon = FGUI.makeImageIcon("Ende.gif");
		final ImageIcon EndeAllIcon = FGUI.makeImageIcon("EndeAll.gif");
		final ImageIcon CopyIcon = FGUI.makeImageIcon("Copy.gif");
		final ImageIcon HilfeIcon = FGUI.makeImageIcon("Hilfe.gif");
		final ImageIcon SpeichernAlleIcon = FGUI.makeImageIcon("SaveAll.gif");

		// Each listener is created once and the same instance is given to every control for that
		// action, e.g. _runAL serves the Run menu item, the toolbar button and the bottom-row
		// button; state inside a listener, such as a chooser or LetzterEintrag, is therefore
		// shared by all its controls.
		final ActionListener _endeAL = new _EndeAL();
		final ActionListener _endeAllAL = new _EndeAllAL();
		final ActionListener _checkAL = new _CheckAL();
		final ActionListener _runAL = new _RunAL();
		final ActionListener _cancelAL = new _CancelAL();
		final ActionListener _commandLineAL = new _CommandLineAL();
		final ActionListener _copyAL = new _CopyAL();
		final ActionListener _clearOutputAL = new _ClearOutputAL();
		final ActionListener _resetOutputAL = new _ResetOutputAL();
		final ActionListener _lookAndFeelAL = new _LookAndFeelAL();
		final ActionListener _zeigeParameterAL = new _ZeigeParameterAL();
		final ActionListener _zeigeButtonsAL = new _ZeigeButtonsAL();
		final ActionListener _msgLevelMitAnzeigenAL = new _MsgLevelMitAnzeigenAL();
		final ActionListener _zeigeDurchlaufzaehlerAL = new _ZeigeDurchlaufzaehlerAL();
		final ActionListener _resetFocusAL = new _ResetFocusAL();
		final ActionListener _textareaZeilenUmbrechenAL = new _TextareaZeilenUmbrechenAL();
		final ActionListener _fProtMitUhrzeitAL = new _FProtMitUhrzeitAL();

		final ActionListener _speichernAlleAL = new _SpeichernAlleAL();
		final ActionListener _hilfeAL = new _HilfeAL();
		final ActionListener _ueberAL = new _UeberAL();

		final ChangeListener _msgLevelSliderCL = new _MsgLevelSliderCL();
		final ChangeListener _zeilenTextAreaSliderCL = new _ZeilenTextAreaSliderCL();
		final ChangeListener _spaltenTextAreaSliderCL = new _SpaltenTextAreaSliderCL();
		final CaretListener _textAreaCL = new _TextAreaCL();

		final ActionListener verzeichnisAL = new VerzeichnisAL();
		final ActionListener verzeichnisComboBoxAL = new VerzeichnisComboBoxAL();
		final ActionListener verzeichnisComboBoxResetHistorieAL = new VerzeichnisComboBoxResetHistorieAL();
		final ActionListener funktionComboBoxAL = new FunktionComboBoxAL();
		final ActionListener funktionButtonAL = new FunktionButtonAL();
		final ActionListener nurTestAL = new NurTestAL();

		final ActionListener ausgabedateiAL = new AusgabedateiAL();
		final ActionListener ausgabedateiComboBoxAL = new AusgabedateiComboBoxAL();
		final ActionListener ausgabedateiComboBoxResetHistorieAL = new AusgabedateiComboBoxResetHistorieAL();
		final ActionListener charsetAusgabeDateiComboBoxAL = new CharsetAusgabeDateiComboBoxAL();
		final ActionListener dateiListeAL = new DateiListeAL();
		final ActionListener dateiListeComboBoxAL = new DateiListeComboBoxAL();
		final ActionListener dateiListeComboBoxResetHistorieAL = new DateiListeComboBoxResetHistorieAL();
		final ActionListener ausgabeNurInDateiAL = new AusgabeNurInDateiAL();
		final ActionListener ausgabeInTabelleAL = new AusgabeInTabelleAL();
		final ActionListener dBNameAL = new DBNameAL();
		final ActionListener dBNameComboBoxAL = new DBNameComboBoxAL();
		final ActionListener dBNameComboBoxResetHistorieAL = new DBNameComboBoxResetHistorieAL();
		final ActionListener tabelleComboBoxAL = new TabelleComboBoxAL();
		final ActionListener tabelleComboBoxResetHistorieAL = new TabelleComboBoxResetHistorieAL();

		final ActionListener kopierVerzeichnisAL = new KopierVerzeichnisAL();
		final ActionListener kopierVerzeichnisComboBoxAL = new KopierVerzeichnisComboBoxAL();
		final ActionListener kopierVerzeichnisComboBoxResetHistorieAL = new KopierVerzeichnisComboBoxResetHistorieAL();
		final ActionListener leereDateienAL = new LeereDateienAL();
		final ActionListener beimKopierenNichtUeberschriebenAL = new BeimKopierenNichtUeberschriebenAL();
		final ActionListener nurDirectoriesAL = new NurDirectoriesAL();
		final ActionListener nurBilderAL = new NurBilderAL();
		final ActionListener nurVideosAL = new NurVideosAL();
		final ActionListener endSummeAL = new EndSummeAL();

		final ActionListener auswahlDateiComboBoxAL = new AuswahlDateiComboBoxAL();
		final ActionListener auswahlDateiComboBoxResetHistorieAL = new AuswahlDateiComboBoxResetHistorieAL();
		final ActionListener auswahlDatExcludeAL = new AuswahlDatExcludeAL();
		final ActionListener auswahlVerzeichnisComboBoxAL = new AuswahlVerzeichnisComboBoxAL();
		final ActionListener auswahlVerzeichnisComboBoxResetHistorieAL = new AuswahlVerzeichnisComboBoxResetHistorieAL();
		final ActionListener auswahlVerzExcludeAL = new AuswahlVerzExcludeAL();

		ActionListener stichtagAlsDatumComboBoxAL = new StichtagAlsDatumComboBoxAL();
		ActionListener stichtagAlsDatumComboBoxResetHistorieAL = new StichtagAlsDatumComboBoxResetHistorieAL();
		ActionListener stichtagUhrzeitZumDatumComboBoxAL = new StichtagUhrzeitZumDatumComboBoxAL();
		ActionListener stichtagUhrzeitZumDatumComboBoxResetHistorieAL = new StichtagUhrzeitZumDatumComboBoxResetHistorieAL();
		ActionListener stichtagInTagenComboBoxAL = new StichtagInTagenComboBoxAL();
		ActionListener stichtagInTagenComboBoxResetHistorieAL = new StichtagInTagenComboBoxResetHistorieAL();
		final ActionListener stichtagVergleichAelterAL = new StichtagVergleichAelterAL();

		final ActionListener groesseComboBoxAL = new GroesseComboBoxAL();
		final ActionListener groesseComboBoxResetHistorieAL = new GroesseComboBoxResetHistorieAL();
		final ActionListener anzahlDateienInVerzeichnisComboBoxAL = new AnzahlDateienInVerzeichnisComboBoxAL();
		final ActionListener anzahlDateienInVerzeichnisComboBoxResetHistorieAL = new AnzahlDateienInVerzeichnisComboBoxResetHistorieAL();
		final ActionListener hardLinkCountComboBoxAL = new HardLinkCountComboBoxAL();
		final ActionListener hardLinkCountComboBoxResetHistorieAL = new HardLinkCountComboBoxResetHistorieAL();

		final ChangeListener tiefeSliderCL = new TiefeSliderCL();

		final ActionListener formatComboBoxAL = new FormatComboBoxAL();
		final ActionListener formatComboBoxResetHistorieAL = new FormatComboBoxResetHistorieAL();
		final ActionListener formatButtonAL = new FormatButtonAL();

		final ActionListener musterFormatComboBoxAL = new MusterFormatComboBoxAL();
		final ActionListener musterFormatButtonAL = new MusterFormatButtonAL();

		final ActionListener auswahlDatumZeitFormatComboBoxAL = new AuswahlDatumZeitFormatComboBoxAL();
		final ActionListener auswahlDatumZeitFormatButtonAL = new AuswahlDatumZeitFormatButtonAL();

		final ActionListener headerBeiFormatAL = new HeaderBeiFormatAL();

		final ActionListener renameNameComboBoxAL = new RenameNameComboBoxAL();
		final ActionListener renameNameComboBoxResetHistorieAL = new RenameNameComboBoxResetHistorieAL();
		final ActionListener renameTrennzeichenComboBoxAL = new RenameTrennzeichenComboBoxAL();
		final ActionListener renameTrennzeichenComboBoxResetHistorieAL = new RenameTrennzeichenComboBoxResetHistorieAL();
		final ChangeListener renameLaengeNummerSliderCL = new RenameLaengeNummerSliderCL();
		final ActionListener renameStartComboBoxAL = new RenameStartComboBoxAL();
		final ActionListener renameStartComboBoxResetHistorieAL = new RenameStartComboBoxResetHistorieAL();
		final ChangeListener renameAnzahlDurchlaeufeSliderCL = new RenameAnzahlDurchlaeufeSliderCL();

		/*
		 * MenueDatei
		 */
		menueDatei.add(FGUI.makeJMenuItem("Verzeichnis",
		                                  verzeichnisAL));
		menueDatei.add(FGUI.makeJMenuItem("Ausgabedatei",
		                                  ausgabedateiAL));
		menueDatei.add(FGUI.makeJMenuItem("DateiListe",
		                                  dateiListeAL));
		menueDatei.add(FGUI.makeJMenuItem("KopierVerzeichnis",
		                                  kopierVerzeichnisAL));
		menueDatei.addSeparator();
		// Ende in the Datei menu and in the toolbar share _endeAL.
		menueDatei.add(FGUI.makeJMenuItem("Ende",
		                                  "Beenden",
		                                  EndeIcon,
		                                  'B',
		                                  _endeAL));
		menueDatei.add(FGUI.makeJMenuItem("Beenden alle Java-Applikationen von M.Beispiel",
		                                  EndeAllIcon,
		                                  'A',
		                                  _endeAllAL));

		/*
		 * MenueBearbeiten
		 */
		menueBearbeiten.add(FGUI.makeJMenuItem("Check",
		                                       "Check Parameter",
		                                       CheckIcon,
		                                       'C',
		                                       _checkAL));
		// The Run and Cancel menu items are kept in fields because changeRunButtons toggles them
		// together with the toolbar buttons.
		_RunMenuItem = FGUI.makeJMenuItem("_Run",
		                                  "Ausfuehren",
		                                  RunIcon,
		                                  'A',
		                                  _runAL);
		menueBearbeiten.add(_RunMenuItem);
		_CancelMenuItem = FGUI.makeJMenuItem("_Cancel",
		                                     "Abbrechen",
		                                     CancelIcon,
		                                     'X',
		                                     _cancelAL);
		menueBearbeiten.add(_CancelMenuItem);
		menueBearbeiten.add(FGUI.makeJMenuItem("CommandlineAufruf",
		                                       "Commandline Aufruf in Zwischenablage kopieren",
		                                       CommandLineIcon,
		                                       'L',
		                                       _commandLineAL));
		menueBearbeiten.add(FGUI.makeJMenuItem("Copy",
		                                       "Kopieren in Zwischenablage",
		                                       CopyIcon,
		                                       'K',
		                                       _copyAL));
		menueBearbeiten.add(FGUI.makeJMenuItem("ClearOutput",
		                                       "Clear Output",
		                                       ClearIcon,
		                                       'R',
		                                       _clearOutputAL));

		/*
		 * MenueAnsicht
		 */
		_FLookAndFeel.setMenue(menueAnsicht,
		                       _lookAndFeelAL);
		_TextareaZeilenUmbrechenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_TextareaZeilenUmbrechenCheckBoxMenuItem",
		                                                                      "Zeilen Umbrechen in Textarea",
		                                                                      _textareaZeilenUmbrechenAL);
		// false is only the starting state; restoreCheckBoxenUndSlider later sets the saved state
		// of this item, as for the other entries of _CheckBoxenUndSlider.
		_TextareaZeilenUmbrechenCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_TextareaZeilenUmbrechenCheckBoxMenuItem);

		_MsgLevelMitAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_MsgLevelMitAnzeigen",
		                                                                  "MsgLevel bei Meldungen mit anzeigen",
		                                                                  _msgLevelMitAnzeigenAL);
		_MsgLevelMitAnzeigenCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_MsgLevelMitAnzeigenCheckBoxMenuItem);

		_FProtMitUhrzeitCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_FProtMitUhrzeit",
		                                                               "Uhrzeit bei Meldungen mit anzeigen",
		                                                               _fProtMitUhrzeitAL);
		_FProtMitUhrzeitCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_FProtMitUhrzeitCheckBoxMenuItem);

		_ZeigeButtonsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeButtons",
		                                                           "Zeige Buttons",
		                                                           _zeigeButtonsAL);
		_ZeigeButtonsCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_ZeigeButtonsCheckBoxMenuItem);

		_ResetOutputCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetOutputCheckBoxMenuItem",
		                                                          "Reset Output",
		                                                          _resetOutputAL);
		_ResetOutputCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_ResetOutputCheckBoxMenuItem);

		_ZeigeParameterCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeParameterCheckBoxMenuItem",
		                                                             "Zeige Parameter",
		                                                             _zeigeParameterAL);
		_ZeigeParameterCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_ZeigeParameterCheckBoxMenuItem);

		/*
		 * MenueOptionen
		 */
		NurTestCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("NurTest",
		                                                     "Testmodus",
		                                                     nurTestAL);
		// Option items start from fDir's values after construction; the saved states restored at
		// the end of the constructor take precedence.
		NurTestCheckBoxMenuItem.setSelected(fDir.isNurTest());
		menueOptionen.add(NurTestCheckBoxMenuItem);

		AusgabeNurInDateiCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("AusgabeNurInDatei",
		                                                               "Ausgabe nur in Datei (ohne Format)",
		                                                               ausgabeNurInDateiAL);
		AusgabeNurInDateiCheckBoxMenuItem.setSelected(fDir.isAusgabeNurInDatei());
		menueOptionen.add(AusgabeNurInDateiCheckBoxMenuItem);

		AusgabeInTabelleCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("AusgabeInTabelle",
		                                                              "Ausgabe zus. in Tabelle",
		                                                              ausgabeInTabelleAL);
		AusgabeInTabelleCheckBoxMenuItem.setSelected(fDir.isAusgabeInTabelle());
		menueOptionen.add(AusgabeInTabelleCheckBoxMenuItem);

		LeereDateienCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("LeereDateien",
		                                                          "bei Kopieren nur leere Dateien erstellen",
		                                                          leereDateienAL);
		LeereDateienCheckBoxMenuItem.setSelected(fDir.isLeereDateien());
		menueOptionen.add(LeereDateienCheckBoxMenuItem);

		BeimKopierenNichtUeberschriebenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("BeimKopierenNichtUeberschrieben",
		                                                                             "bei Kopieren vorh. Dateien nicht ueberschr.",
		                                                                             beimKopierenNichtUeberschriebenAL);
		BeimKopierenNichtUeberschriebenCheckBoxMenuItem.setSelected(fDir.isBeimKopierenNichtUeberschrieben());
		menueOptionen.add(BeimKopierenNichtUeberschriebenCheckBoxMenuItem);

		NurDirectoriesCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("NurDirectories",
		                                                            "Ausgabe: nur Verz.",
		                                                            nurDirectoriesAL);
		NurDirectoriesCheckBoxMenuItem.setSelected(fDir.isNurDirectories());
		menueOptionen.add(NurDirectoriesCheckBoxMenuItem);

		NurBilderCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("NurBilder",
		                                                       "Ausw.: nur Bilder",
		                                                       nurBilderAL);
		NurBilderCheckBoxMenuItem.setSelected(fDir.isNurBilder());
		menueOptionen.add(NurBilderCheckBoxMenuItem);

		NurVideosCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("NurVideos",
		                                                       "Ausw.: nur Videos",
		                                                       nurVideosAL);
		NurVideosCheckBoxMenuItem.setSelected(fDir.isNurVideos());
		menueOptionen.add(NurVideosCheckBoxMenuItem);

		EndSummeCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("EndSumme",
		                                                      "Groesse aller Dateien gesamt",
		                                                      endSummeAL);
		EndSummeCheckBoxMenuItem.setSelected(fDir.isEndSumme());
		menueOptionen.add(EndSummeCheckBoxMenuItem);

		AuswahlDatExcludeCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("AuswahlDatExclude",
		                                                               "Ausw. Dat. Excl.",
		                                                               auswahlDatExcludeAL);
		AuswahlDatExcludeCheckBoxMenuItem.setSelected(fDir.isAuswahlDatExclude());
		menueOptionen.add(AuswahlDatExcludeCheckBoxMenuItem);

		AuswahlVerzExcludeCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("AuswahlVerzExclude",
		                                                                "Ausw. Verz. Excl.",
		                                                                auswahlVerzExcludeAL);
		AuswahlVerzExcludeCheckBoxMenuItem.setSelected(fDir.isAuswahlVerzExclude());
		menueOptionen.add(AuswahlVerzExcludeCheckBoxMenuItem);

		StichtagVergleichAelterCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("StichtagVergleichAelter",
		                                                                     "aelter als Stichtag, sonst juenger",
		                                                                     stichtagVergleichAelterAL);
		StichtagVergleichAelterCheckBoxMenuItem.setSelected(fDir.isStichtagVergleichAelter());
		menueOptionen.add(StichtagVergleichAelterCheckBoxMenuItem);

		HeaderBeiFormatCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("HeaderBeiFormat",
		                                                             "Header ausgeben",
		                                                             headerBeiFormatAL);
		HeaderBeiFormatCheckBoxMenuItem.setSelected(fDir.isHeaderBeiFormat());
		menueOptionen.add(HeaderBeiFormatCheckBoxMenuItem);

		_ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeDurchlaufzaehler",
		                                                                    "Nummer der Verarbeitung bei jeder Meldung anzeigen",
		                                                                    _zeigeDurchlaufzaehlerAL);
		_ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(_ZeigeDurchlaufzaehlerCheckBoxMenuItem);

		_ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetFocus",
		                                                         "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden",
		                                                         _resetFocusAL);
		_ResetFocusCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(_ResetFocusCheckBoxMenuItem);

		/*
		 * MenueExtras
		 */
		menueExtras.add(FGUI.makeJMenuItem("SpeichernEinstellungen",
		                                   "Einstellungen und Historien speichern",
		                                   SpeichernAlleIcon,
		                                   'S',
		                                   _speichernAlleAL));

		/*
		 * MenueHilfe
		 */
		menueHilfe.add(FGUI.makeJMenuItem("Help",
		                                  "Hilfe",
		                                  HilfeIcon,
		                                  'H',
		                                  _hilfeAL));
		menueHilfe.add(FGUI.makeJMenuItem("About",
		                                  "Ueber FDir",
		                                  null,
		                                  'U',
		                                  _ueberAL));

		/*
		 * JMenuBar und ToolBar
		 */
		JToolBar aJToolBar = new JToolBar();
		// The toolbar is fixed and placed into the menu bar itself, so it sits in the same row as
		// the menus.
		aJToolBar.setFloatable(false);
		aJToolBar.add(FGUI.makeToolBarJButton("Check",
		                                      CheckIcon,
		                                      "Check Parameter",
		                                      _checkAL));
		_RunButton = FGUI.makeToolBarJButton("Run",
		                                     RunIcon,
		                                     "Ausfuehren",
		                                     _runAL);
		aJToolBar.add(_RunButton);
		_CancelButton = FGUI.makeToolBarJButton("Cancel",
		                                        CancelIcon,
		                                        "Abbrechen",
		                                        _cancelAL);
		// Placed after the Run and Cancel menu items and both toolbar buttons exist, because
		// changeRunButtons touches all four; called earlier it would hit a null _CancelButton.
		changeRunButtons(true);
		aJToolBar.add(_CancelButton);
		aJToolBar.add(FGUI.makeToolBarJButton("CommandlineAufruf",
		                                      CommandLineIcon,
		                                      "Commandline Aufruf in Zwischenablage kopieren",
		                                      _commandLineAL));
		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("Copy",
		                                      CopyIcon,
		                                      "Kopieren in Zwischenablage",
		                                      _copyAL));
		aJToolBar.add(FGUI.makeToolBarJButton("ClearOutput",
		                                      ClearIcon,
		                                      "Output zuruecksetzen",
		                                      _clearOutputAL));
		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("SpeichernEinstellungen",
		                                      SpeichernAlleIcon,
		                                      "Einstellungen und Historien speichern",
		                                      _speichernAlleAL));
		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("Ende",
		                                      EndeIcon,
		                                      "Beenden",
		                                      _endeAL));
		aJToolBar.add(FGUI.makeToolBarJButton(EndeAllIcon,
		                                      "Beenden alle Java-Applikationen von M.Beispiel",
		                                      _endeAllAL));
		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("Help",
		                                      HilfeIcon,
		                                      "Hilfe anzeigen",
		                                      _hilfeAL));
		menueLeiste.add(aJToolBar);

		setJMenuBar(menueLeiste);

		/*
		 * Main-Panel
		 */
		_ContentPane = this.getContentPane();
		// BorderLayout: the parameter panel goes to CENTER through the plain add below, and
		// changeButtons adds or removes the bottom row at SOUTH.
		_ContentPane.setLayout(new BorderLayout());
		// A JPanel's default layout is FlowLayout, which the cast below relies on; the parameter
		// panels wrap left to right as the window width allows.
		JPanel allJPanel = new JPanel();

		/*
		 * Parameter im Main-Panel und damit im allJPanel
		 */
		FlowLayout allJPanelLayoutManager = (FlowLayout) allJPanel.getLayout();
		/*
		 * den vertikalen Layout gap halbieren
		 */
		allJPanelLayoutManager.setVgap(allJPanelLayoutManager.getVgap() / 2);

		// CheckBoxAlsToggleButton is passed as the toggle flag to FGUI.makeJCheckBox, matching the
		// 'JToggleButton[' test in the mirroring listeners; PanelsMitBorder is passed to each
		// FGUI.makeJPanel call.
		final boolean CheckBoxAlsToggleButton = true;
		final boolean PanelsMitBorder = true;
		JPanel n1JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n1JPanel.add(FGUI.makeJButton("Verzeichnis",
		                              "Eingabeverzeichnis",
		                              verzeichnisAL));
		// The history key is the class name plus '.Verzeichnis'; the other boxes use the same
		// scheme with their parameter name.
		VerzeichnisComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Verzeichnis",
		                                          "",
		                                          verzeichnisComboBoxAL);
		// Only when no history exists and fDir has a non-empty default is that default offered as
		// the single entry.
		if (VerzeichnisComboBox.getItemCount() == 0 && fDir.getDefault("Verzeichnis", "String").length() > 0) {
			VerzeichnisComboBox.addItem(fDir.getDefault("Verzeichnis", "String"));
		}

		n1JPanel.add(VerzeichnisComboBox);
		n1JPanel.add(FGUI.makeJButton("Reset",
		                              verzeichnisComboBoxResetHistorieAL));
		allJPanel.add(n1JPanel);

		JPanel n2JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n2JPanel.add(FGUI.makeJButton("Funktion",
		                              funktionButtonAL));
		FunktionComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Funktion",
		                                       "",
		                                       funktionComboBoxAL,
		                                       false);
		FunktionComboBox.setEditable(false);

		// For fixed-choice boxes the first stored entry is read before the fixed letters are added
		// and then added once more with the flag true; an empty box gives '' for this step.
		String ersterEintrag;
		if (FunktionComboBox.getItemCount() == 0) {
			ersterEintrag = "";
		}
		else {
			ersterEintrag = (String) FunktionComboBox.getItemAt(0);
		}
		// The Funktion letters are those explained by FunktionButtonAL: L, D, E, V, K, KV, R and
		// RD.
		FunktionComboBox.addStringItem("L", true, false);
		FunktionComboBox.addStringItem("D", true, false);
		FunktionComboBox.addStringItem("E", true, false);
		FunktionComboBox.addStringItem("V", true, false);
		FunktionComboBox.addStringItem("K", true, false);
		FunktionComboBox.addStringItem("KV", true, false);
		FunktionComboBox.addStringItem("R", true, false);
		FunktionComboBox.addStringItem("RD", true, false);
		FunktionComboBox.addStringItem(ersterEintrag, true);

		if (FunktionComboBox.getItemCount() == 0 && fDir.getDefault("Funktion", "String").length() > 0) {
			FunktionComboBox.addStringItem(fDir.getDefault("Funktion", "String"), false);
		}

		n2JPanel.add(FunktionComboBox);
		allJPanel.add(n2JPanel);

		JPanel n3JPanel = FGUI.makeJPanel(PanelsMitBorder);
		NurTestCheckBox = FGUI.makeJCheckBox("NurTest",
		                                     "Testmodus",
		                                     CheckBoxAlsToggleButton,
		                                     nurTestAL);
		NurTestCheckBox.setSelected(fDir.isNurTest());
		n3JPanel.add(NurTestCheckBox);
		allJPanel.add(n3JPanel);

		JPanel n4JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n4JPanel.add(FGUI.makeJButton("Ausgabedatei",
		                              "Ausgabedatei",
		                              ausgabedateiAL));
		AusgabedateiComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".Ausgabedatei",
		                                                         "",
		                                                         ausgabedateiComboBoxAL);
		if (AusgabedateiComboBox.getItemCount() == 0 && fDir.getDefault("Ausgabedatei", "String").length() > 0) {
			AusgabedateiComboBox.addItem(fDir.getDefault("Ausgabedatei", "String"));
		}

		n4JPanel.add(AusgabedateiComboBox);
		n4JPanel.add(FGUI.makeJButton("Reset",
		                              ausgabedateiComboBoxResetHistorieAL));
		allJPanel.add(n4JPanel);

		JPanel n5JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n5JPanel.add(new JLabel("Charset (Codepage) fuer Ausgabedatei"));
		CharsetAusgabeDateiComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".CharsetAusgabeDatei",
		                                                  "",
		                                                  charsetAusgabeDateiComboBoxAL);
		CharsetAusgabeDateiComboBox.setEditable(false);

		if (CharsetAusgabeDateiComboBox.getItemCount() == 0) {
			ersterEintrag = "";
		}
		else {
			ersterEintrag = (String) CharsetAusgabeDateiComboBox.getItemAt(0);
		}
		// '-' heads the charset list; the other entries are charset names handed to fDir as text.
		CharsetAusgabeDateiComboBox.addStringItem("-", true, false);
		CharsetAusgabeDateiComboBox.addStringItem("WINDOWS-1252", true, false);
		CharsetAusgabeDateiComboBox.addStringItem("MACROMAN", true, false);
		CharsetAusgabeDateiComboBox.addStringItem("US-ASCII", true, false);
		CharsetAusgabeDateiComboBox.addStringItem("UTF-8", true, false);
		CharsetAusgabeDateiComboBox.addStringItem("ISO-8859-1", true, false);
		CharsetAusgabeDateiComboBox.addStringItem("IBM00858", true, false);
		CharsetAusgabeDateiComboBox.addStringItem("IBM437", true, false);
		CharsetAusgabeDateiComboBox.addStringItem(ersterEintrag, true);

		if (CharsetAusgabeDateiComboBox.getItemCount() == 0 && fDir.getDefault("CharsetAusgabeDatei", "String").length() > 0) {
			CharsetAusgabeDateiComboBox.addStringItem(fDir.getDefault("CharsetAusgabeDatei", "String"), false);
		}

		n5JPanel.add(CharsetAusgabeDateiComboBox);
		allJPanel.add(n5JPanel);

		final JPanel n6JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n6JPanel.add(FGUI.makeJButton("DateiListe",
		                              "Liste von Dateien",
		                              dateiListeAL));
		DateiListeComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".DateiListe",
		                                                       "",
		                                                       dateiListeComboBoxAL);
		if (DateiListeComboBox.getItemCount() == 0 && fDir.getDefault("DateiListe", "String").length() > 0) {
			DateiListeComboBox.addItem(fDir.getDefault("DateiListe", "String"));
		}

		n6JPanel.add(DateiListeComboBox);
		n6JPanel.add(FGUI.makeJButton("Reset",
		                              dateiListeComboBoxResetHistorieAL));
		allJPanel.add(n6JPanel);

		final JPanel n7JPanel = FGUI.makeJPanel(PanelsMitBorder);
		AusgabeNurInDateiCheckBox = FGUI.makeJCheckBox("AusgabeNurInDatei",
		                                               "Ausgabe nur in Datei (ohne Format)",
		                                               CheckBoxAlsToggleButton,
		                                               ausgabeNurInDateiAL);

		AusgabeNurInDateiCheckBox.setSelected(fDir.isAusgabeNurInDatei());
		n7JPanel.add(AusgabeNurInDateiCheckBox);
		allJPanel.add(n7JPanel);

		JPanel n8JPanel = FGUI.makeJPanel(PanelsMitBorder);
		AusgabeInTabelleCheckBox = FGUI.makeJCheckBox("AusgabeInTabelle",
		                                              "Ausgabe zus. in Tabelle",
		                                              CheckBoxAlsToggleButton,
		                                              ausgabeInTabelleAL);
		AusgabeInTabelleCheckBox.setSelected(fDir.isAusgabeInTabelle());
		n8JPanel.add(AusgabeInTabelleCheckBox);
		allJPanel.add(n8JPanel);

		final JPanel n9JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n9JPanel.add(FGUI.makeJButton("DBName",
		                              "DBName fuer zusaetzliche Ausgabe",
		                              dBNameAL));
		DBNameComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".DBName",
		                                     "",
		                                     dBNameComboBoxAL,
		                                     true,
		                                     true);
		if (DBNameComboBox.getItemCount() == 0 && fDir.getDefault("DBName", "String").length() > 0) {
			DBNameComboBox.addItem(fDir.getDefault("DBName", "String"));
		}

		n9JPanel.add(DBNameComboBox);
		n9JPanel.add(FGUI.makeJButton("Reset",
		                              dBNameComboBoxResetHistorieAL));
		allJPanel.add(n9JPanel);

		JPanel n10JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n10JPanel.add(new JLabel("Tabelle fuer zusaetzliche Ausgabe"));
		TabelleComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".Tabelle",
		                                                    "",
		                                                    tabelleComboBoxAL);
		if (TabelleComboBox.getItemCount() == 0 && fDir.getDefault("Tabelle", "String").length() > 0) {
			TabelleComboBox.addStringItem(fDir.getDefault("Tabelle", "String"), false);
		}

		n10JPanel.add(TabelleComboBox);
		n10JPanel.add(FGUI.makeJButton("Reset",
		                               tabelleComboBoxResetHistorieAL));
		allJPanel.add(n10JPanel);

		JPanel n11JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n11JPanel.add(FGUI.makeJButton("KopierVerzeichnis",
		                               "Zielverzeichnis (Funktion Kopieren)",
		                               kopierVerzeichnisAL));
		KopierVerzeichnisComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".KopierVerzeichnis",
		                                                              "",
		                                                              kopierVerzeichnisComboBoxAL);

		if (KopierVerzeichnisComboBox.getItemCount() == 0 && fDir.getDefault("KopierVerzeichnis",
		                                                                     "String").length() > 0) {
			KopierVerzeichnisComboBox.addItem(fDir.getDefault("KopierVerzeichnis", "String"));
		}

		n11JPanel.add(KopierVerzeichnisComboBox);
		n11JPanel.add(FGUI.makeJButton("Reset",
		                               kopierVerzeichnisComboBoxResetHistorieAL));
		allJPanel.add(n11JPanel);

		final JPanel n12JPanel = FGUI.makeJPanel(PanelsMitBorder);
		LeereDateienCheckBox = FGUI.makeJCheckBox("LeereDateien",
		                                          "bei Kopieren nur leere Dateien erstellen",
		                                          CheckBoxAlsToggleButton,
		                                          leereDateienAL);
		LeereDateienCheckBox.setSelected(fDir.isLeereDateien());
		n12JPanel.add(LeereDateienCheckBox);
		allJPanel.add(n12JPanel);

		final JPanel n13JPanel = FGUI.makeJPanel(PanelsMitBorder);
		BeimKopierenNichtUeberschriebenCheckBox = FGUI.makeJCheckBox("BeimKopierenNichtUeberschrieben",
		                                                             "bei Kopieren vorh. Dateien nicht ueberschr.",
		                                                             CheckBoxAlsToggleButton,
		                                                             beimKopierenNichtUeberschriebenAL);
		BeimKopierenNichtUeberschriebenCheckBox.setSelected(fDir.isBeimKopierenNichtUeberschrieben());
		n13JPanel.add(BeimKopierenNichtUeberschriebenCheckBox);
		allJPanel.add(n13JPanel);

		final JPanel n14JPanel = FGUI.makeJPanel(PanelsMitBorder);
		NurDirectoriesCheckBox = FGUI.makeJCheckBox("NurDirectories",
		                                            "Ausgabe: nur Verz.",
		                                            CheckBoxAlsToggleButton,
		                                            nurDirectoriesAL);
		NurDirectoriesCheckBox.setSelected(fDir.isNurDirectories());
		n14JPanel.add(NurDirectoriesCheckBox);
		allJPanel.add(n14JPanel);

		final JPanel n15JPanel = FGUI.makeJPanel(PanelsMitBorder);
		NurBilderCheckBox = FGUI.makeJCheckBox("NurBilder",
		                                       "Ausw.: nur Bilder",
		                                       CheckBoxAlsToggleButton,
		                                       nurBilderAL);
		NurBilderCheckBox.setSelected(fDir.isNurBilder());
		n15JPanel.add(NurBilderCheckBox);
		allJPanel.add(n15JPanel);

		final JPanel n16JPanel = FGUI.makeJPanel(PanelsMitBorder);
		NurVideosCheckBox = FGUI.makeJCheckBox("NurVideos",
		                                       "Ausw.: nur Videos",
		                                       CheckBoxAlsToggleButton,
		                                       nurVideosAL);
		NurVideosCheckBox.setSelected(fDir.isNurVideos());
		n16JPanel.add(NurVideosCheckBox);
		allJPanel.add(n16JPanel);

		final JPanel n17JPanel = FGUI.makeJPanel(PanelsMitBorder);
		EndSummeCheckBox = FGUI.makeJCheckBox("EndSumme",
		                                      "Groesse aller Dateien gesamt",
		                                      CheckBoxAlsToggleButton,
		                                      endSummeAL);
		EndSummeCheckBox.setSelected(fDir.isEndSumme());
		n17JPanel.add(EndSummeCheckBox);
		allJPanel.add(n17JPanel);

		final JPanel n18JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n18JPanel.add(new JLabel("Ausw. Dat"));
		AuswahlDateiComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".AuswahlDatei",
		                                                         "",
		                                                         auswahlDateiComboBoxAL);
		if (AuswahlDateiComboBox.getItemCount() == 0 && fDir.getDefault("AuswahlDatei", "String").length() > 0) {
			AuswahlDateiComboBox.addStringItem(fDir.getDefault("AuswahlDatei", "String"), false);
		}

		n18JPanel.add(AuswahlDateiComboBox);
		n18JPanel.add(FGUI.makeJButton("Reset",
		                               auswahlDateiComboBoxResetHistorieAL));
		// The tooltip is set on the panel and then on each child, because Swing shows a child's
		// own tooltip, not its parent's, while the pointer is over the child.
		String ToolTipText = "nur Dateien, die diesem Vergleichsausdruck entsprechen werden ausgewaehlt, keine Angabe -> alle Dateien";
		ToolTipText += ", der Vergleichsausdruck muss den regular expressions gemaess java.util.regex.Pattern entsprechen";
		ToolTipText += ", insbesondere entspricht .* beliebigen Zeichen";
		n18JPanel.setToolTipText(ToolTipText);
		for (int i = 0; i < n18JPanel.getComponentCount(); i++) {
			// The cast assumes every child is a JComponent, which holds for the labels, boxes and
			// buttons added above.
			JComponent JComponent4ToolTipText = (JComponent) n18JPanel.getComponent(i);
			JComponent4ToolTipText.setToolTipText(ToolTipText);
		}
		allJPanel.add(n18JPanel);

		final JPanel n19JPanel = FGUI.makeJPanel(PanelsMitBorder);
		AuswahlDatExcludeCheckBox = FGUI.makeJCheckBox("AuswahlDatExclude",
		                                               "Ausw. Dat. Excl.",
		                                               CheckBoxAlsToggleButton,
		                                               auswahlDatExcludeAL);
		AuswahlDatExcludeCheckBox.setSelected(fDir.isAuswahlDatExclude());
		n19JPanel.add(AuswahlDatExcludeCheckBox);
		allJPanel.add(n19JPanel);

		final JPanel n20JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n20JPanel.add(new JLabel("Ausw. Verz"));
		AuswahlVerzeichnisComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this)
		                                                                       + ".AuswahlVerzeichnis",
		                                                               "",
		                                                               auswahlVerzeichnisComboBoxAL);

		if (AuswahlVerzeichnisComboBox.getItemCount() == 0 && fDir.getDefault("AuswahlVerzeichnis",
		                                                                      "String").length() > 0) {
			AuswahlVerzeichnisComboBox.addStringItem(fDir.getDefault("AuswahlVerzeichnis", "String"),
			                                         false);
		}

		n20JPanel.add(AuswahlVerzeichnisComboBox);
		n20JPanel.add(FGUI.makeJButton("Reset",
		                               auswahlVerzeichnisComboBoxResetHistorieAL));

		ToolTipText = "nur Verzeichnisse, die diesem Vergleichsausdruck entsprechen werden ausgewaehlt, keine Angabe -> alle Verzeichnisse";
		ToolTipText += ", der Vergleichsausdruck muss den regular expressions gemaess java.util.regex.Pattern entsprechen";
		ToolTipText += ", insbesondere entspricht .* beliebigen Zeichen";
		n20JPanel.setToolTipText(ToolTipText);
		for (int i = 0; i < n20JPanel.getComponentCount(); i++) {
			JComponent JComponent4ToolTipText = (JComponent) n20JPanel.getComponent(i);
			JComponent4ToolTipText.setToolTipText(ToolTipText);
		}
		allJPanel.add(n20JPanel);

		final JPanel n21JPanel = FGUI.makeJPanel(PanelsMitBorder);
		AuswahlVerzExcludeCheckBox = FGUI.makeJCheckBox("AuswahlVerzExclude",
		                                                "Ausw. Verz. Excl.",
		                                                CheckBoxAlsToggleButton,
		                                                auswahlVerzExcludeAL);
		AuswahlVerzExcludeCheckBox.setSelected(fDir.isAuswahlVerzExclude());
		n21JPanel.add(AuswahlVerzExcludeCheckBox);
		allJPanel.add(n21JPanel);

		final JPanel n22JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n22JPanel.add(new JLabel("Ausw. Dat.: Stichtag (Datum)"));
		// Created without a listener so the default entry can be added first;
		// stichtagAlsDatumComboBoxAL is attached afterwards and does not see that addition.
		StichtagAlsDatumComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this)
		                                                                     + ".StichtagAlsDatum",
		                                                             "",
		                                                             null);
		if (StichtagAlsDatumComboBox.getItemCount() == 0 && fDir.getDefault("StichtagAlsDatum",
		                                                                    "Date").length() > 0) {
			StichtagAlsDatumComboBox.addStringItem(fDir.getDefault("StichtagAlsDatum", "Date"), false);
		}

		StichtagAlsDatumComboBox.addActionListener(stichtagAlsDatumComboBoxAL);
		n22JPanel.add(StichtagAlsDatumComboBox);
		n22JPanel.add(FGUI.makeJButton("Reset",
		                               stichtagAlsDatumComboBoxResetHistorieAL));
		allJPanel.add(n22JPanel);

		final JPanel n23JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n23JPanel.add(new JLabel("Ausw. Dat.: Uhrzeit zum Stichtag"));
		StichtagUhrzeitZumDatumComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this)
		                                                                            + ".StichtagUhrzeitZumDatum",
		                                                                    "",
		                                                                    null);
		if (StichtagUhrzeitZumDatumComboBox.getItemCount() == 0 && fDir.getDefault("StichtagUhrzeitZumDatum",
		                                                                           "Time").length() > 0) {
			StichtagUhrzeitZumDatumComboBox.addStringItem(fDir.getDefault("StichtagUhrzeitZumDatum",
			                                                              "Time"),
			                                              false);
		}

		StichtagUhrzeitZumDatumComboBox.addActionListener(stichtagUhrzeitZumDatumComboBoxAL);
		n23JPanel.add(StichtagUhrzeitZumDatumComboBox);
		n23JPanel.add(FGUI.makeJButton("Reset",
		                               stichtagUhrzeitZumDatumComboBoxResetHistorieAL));
		allJPanel.add(n23JPanel);

		final JPanel n24JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n24JPanel.add(new JLabel("Ausw. Dat.: Stichtag in Tagen"));
		StichtagInTagenComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".StichtagInTagen",
		                                              "",
		                                              stichtagInTagenComboBoxAL);
		if (StichtagInTagenComboBox.getItemCount() == 0 && fDir.getDefault("StichtagInTagen", "int").length() > 0) {
			StichtagInTagenComboBox.addStringItem(fDir.getDefault("StichtagInTagen", "int"), false);
		}

		n24JPanel.add(StichtagInTagenComboBox);
		n24JPanel.add(FGUI.makeJButton("Reset",
		                               stichtagInTagenComboBoxResetHistorieAL));
		ToolTipText = "wirkt nur falls Stichtag als Datum nicht angegeben";
		n24JPanel.setToolTipText(ToolTipText);
		for (int i = 0; i < n24JPanel.getComponentCount(); i++) {
			JComponent JComponent4ToolTipText = (JComponent) n24JPanel.getComponent(i);
			JComponent4ToolTipText.setToolTipText(ToolTipText);
		}
		allJPanel.add(n24JPanel);

		final JPanel n25JPanel = FGUI.makeJPanel(PanelsMitBorder);
		StichtagVergleichAelterCheckBox = FGUI.makeJCheckBox("StichtagVergleichAelter",
		                                                     "aelter als Stichtag, sonst juenger",
		                                                     CheckBoxAlsToggleButton,
		                                                     stichtagVergleichAelterAL);
		StichtagVergleichAelterCheckBox.setSelected(fDir.isStichtagVergleichAelter());
		n25JPanel.add(StichtagVergleichAelterCheckBox);
		allJPanel.add(n25JPanel);

		final JPanel n26JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n26JPanel.add(new JLabel("Ausw. Dat.: Groesse"));
		GroesseComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Groesse",
		                                      "",
		                                      groesseComboBoxAL);
		if (GroesseComboBox.getItemCount() == 0 && fDir.getDefault("Groesse", "int").length() > 0) {
			GroesseComboBox.addStringItem(fDir.getDefault("Groesse", "int"), false);
		}

		n26JPanel.add(GroesseComboBox);
		n26JPanel.add(FGUI.makeJButton("Reset",
		                               groesseComboBoxResetHistorieAL));
		ToolTipText = ", Eingabe in Byte; G>0: Dateien muessen >= G sein, G<0: Dateien muessen < -G sein";
		n26JPanel.setToolTipText(ToolTipText);
		for (int i = 0; i < n26JPanel.getComponentCount(); i++) {
			JComponent JComponent4ToolTipText = (JComponent) n26JPanel.getComponent(i);
			JComponent4ToolTipText.setToolTipText(ToolTipText);
		}

		allJPanel.add(n26JPanel);

		final JPanel n27JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n27JPanel.add(new JLabel("Ausw. Verz.: Anz. Dateien"));
		AnzahlDateienInVerzeichnisComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)
		                                                                 + ".AnzahlDateienInVerzeichnis",
		                                                         "",
		                                                         anzahlDateienInVerzeichnisComboBoxAL);
		if (AnzahlDateienInVerzeichnisComboBox.getItemCount() == 0 && fDir.getDefault("AnzahlDateienInVerzeichnis",
		                                                                              "int").length() > 0) {
			AnzahlDateienInVerzeichnisComboBox.addStringItem(fDir.getDefault("AnzahlDateienInVerzeichnis",
			                                                                 "int"),
			                                                 false);
		}

		n27JPanel.add(AnzahlDateienInVerzeichnisComboBox);
		n27JPanel.add(FGUI.makeJButton("Reset",
		                               anzahlDateienInVerzeichnisComboBoxResetHistorieAL));
		ToolTipText = "N>0: Anzahl Dateien muss >= N sein, N<0: Anzahl Dateien muss < -G sein";
		n27JPanel.setToolTipText(ToolTipText);
		for (int i = 0; i < n27JPanel.getComponentCount(); i++) {
			JComponent JComponent4ToolTipText = (JComponent) n27JPanel.getComponent(i);
			JComponent4ToolTipText.setToolTipText(ToolTipText);
		}
		allJPanel.add(n27JPanel);

		final JPanel n28JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n28JPanel.add(new JLabel("Anzahl Hardlinks"));
		HardLinkCountComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".HardLinkCount",
		                                            "",
		                                            hardLinkCountComboBoxAL);
		if (HardLinkCountComboBox.getItemCount() == 0 && fDir.getDefault("HardLinkCount", "int").length() > 0) {
			HardLinkCountComboBox.addStringItem(fDir.getDefault("HardLinkCount", "int"), false);
		}

		n28JPanel.add(HardLinkCountComboBox);
		n28JPanel.add(FGUI.makeJButton("Reset",
		                               hardLinkCountComboBoxResetHistorieAL));
		ToolTipText = "N>0: Anzahl Hardlinks muss >= N sein, N<0: Anzahl Hardlinks muss < -G sein";
		n28JPanel.setToolTipText(ToolTipText);
		for (int i = 0; i < n28JPanel.getComponentCount(); i++) {
			JComponent JComponent4ToolTipText = (JComponent) n28JPanel.getComponent(i);
			JComponent4ToolTipText.setToolTipText(ToolTipText);
		}
		allJPanel.add(n28JPanel);

		/*
		 * Tiefe
		 */
		final JPanel n29JPanel = FGUI.makeJPanel(PanelsMitBorder);
		TiefeLabel = new JLabel();
		// Depth slider from -1 to 20, starting at -1; per its tooltip -1 means no limit and 0 no
		// subdirectories.
		TiefeSlider = FGUI.makeJSlider("Tiefe",
		                               -1,
		                               20,
		                               -1,
		                               "Ausw. Verz.: Tiefe der Rekurs.",
		                               tiefeSliderCL,
		                               TiefeLabel,
		                               n29JPanel,
		                               true);
		ToolTipText = ", -1: ohne Begrenzung; 0: Keine Unterverzeichnisse, T>0: maximal T Rekursionen";
		n29JPanel.setToolTipText(ToolTipText);
		for (int i = 0; i < n29JPanel.getComponentCount(); i++) {
			JComponent JComponent4ToolTipText = (JComponent) n29JPanel.getComponent(i);
			JComponent4ToolTipText.setToolTipText(ToolTipText);
		}
		allJPanel.add(n29JPanel);

		/*
		 * Format fuer Ausgabe
		 */
		JPanel n30JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n30JPanel.add(FGUI.makeJButton("Format fuer Ausgabe",
		                               formatButtonAL));
		FormatComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Format",
		                                     "",
		                                     formatComboBoxAL);
		if (FormatComboBox.getItemCount() == 0 && fDir.getDefault("Format", "String").length() > 0) {
			FormatComboBox.addStringItem(fDir.getDefault("Format", "String"), false);
		}

		n30JPanel.add(FormatComboBox);
		n30JPanel.add(FGUI.makeJButton("Reset",
		                               formatComboBoxResetHistorieAL));
		allJPanel.add(n30JPanel);

		/*
		 * Musterformate
		 */
		JPanel n31JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n31JPanel.add(FGUI.makeJButton("Musterformate",
		                               musterFormatButtonAL));
		MusterFormatComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".MusterFormat",
		                                           "",
		                                           musterFormatComboBoxAL,
		                                           false);
		MusterFormatComboBox.setEditable(false);
		if (MusterFormatComboBox.getItemCount() == 0) {
			ersterEintrag = "";
		}
		else {
			ersterEintrag = (String) MusterFormatComboBox.getItemAt(0);
		}
		MusterFormatComboBox.addStringItem("K", true, false);
		MusterFormatComboBox.addStringItem("S", true, false);
		MusterFormatComboBox.addStringItem("T", true, false);
		MusterFormatComboBox.addStringItem("D", true, false);
		MusterFormatComboBox.addStringItem("E", true, false);
		MusterFormatComboBox.addStringItem("B", true, false);
		MusterFormatComboBox.addStringItem("F", true, false);
		MusterFormatComboBox.addStringItem(ersterEintrag, true);
		if (MusterFormatComboBox.getItemCount() == 0 && fDir.getDefault("MusterFormat",
		                                                                "String").length() > 0) {
			MusterFormatComboBox.addStringItem(fDir.getDefault("MusterFormat", "String"), false);
		}

		n31JPanel.add(MusterFormatComboBox);
		allJPanel.add(n31JPanel);

		/*
		 * Format fuer Datum
		 */
		JPanel n32JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n32JPanel.add(FGUI.makeJButton("Format fuer Datum",
		                               auswahlDatumZeitFormatButtonAL));
		AuswahlDatumZeitFormatComboBox = fGUI.makeFJComboBox(Futi.getClassName(this)
		                                                             + ".AuswahlDatumZeitFormat",
		                                                     "",
		                                                     auswahlDatumZeitFormatComboBoxAL);
		AuswahlDatumZeitFormatComboBox.setEditable(false);
		if (AuswahlDatumZeitFormatComboBox.getItemCount() == 0) {
			ersterEintrag = "";
		}
		else {
			ersterEintrag = (String) AuswahlDatumZeitFormatComboBox.getItemAt(0);
		}
		AuswahlDatumZeitFormatComboBox.addStringItem("D", true, false);
		AuswahlDatumZeitFormatComboBox.addStringItem("A", true, false);
		AuswahlDatumZeitFormatComboBox.addStringItem("S", true, false);
		AuswahlDatumZeitFormatComboBox.addStringItem("L", true, false);
		AuswahlDatumZeitFormatComboBox.addStringItem("C", true, false);
		AuswahlDatumZeitFormatComboBox.addStringItem("K", true, false);
		AuswahlDatumZeitFormatComboBox.addStringItem("B", true, false);
		AuswahlDatumZeitFormatComboBox.addStringItem("O", true, false);
		AuswahlDatumZeitFormatComboBox.addStringItem("F", true, false);
		AuswahlDatumZeitFormatComboBox.addStringItem("N", true, false);
		AuswahlDatumZeitFormatComboBox.addStringItem(ersterEintrag, true);
		if (AuswahlDatumZeitFormatComboBox.getItemCount() == 0 && fDir.getDefault("AuswahlDatumZeitFormat",
		                                                                          "String").length() > 0) {
			AuswahlDatumZeitFormatComboBox.addStringItem(fDir.getDefault("AuswahlDatumZeitFormat",
			                                                             "String"),
			                                             false);
		}

		n32JPanel.add(AuswahlDatumZeitFormatComboBox);
		allJPanel.add(n32JPanel);

		JPanel n33JPanel = FGUI.makeJPanel(PanelsMitBorder);
		HeaderBeiFormatCheckBox = FGUI.makeJCheckBox("HeaderBeiFormat",
		                                             "Header ausgeben",
		                                             CheckBoxAlsToggleButton,
		                                             headerBeiFormatAL);

		HeaderBeiFormatCheckBox.setSelected(fDir.isHeaderBeiFormat());
		n33JPanel.add(HeaderBeiFormatCheckBox);
		allJPanel.add(n33JPanel);

		JPanel n34JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n34JPanel.add(new JLabel("Rename: Suffix"));
		RenameNameComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".RenameName",
		                                                       "",
		                                                       renameNameComboBoxAL);
		if (RenameNameComboBox.getItemCount() == 0 && fDir.getDefault("RenameName", "String").length() > 0) {
			RenameNameComboBox.addStringItem(fDir.getDefault("RenameName", "String"), false);
		}

		n34JPanel.add(RenameNameComboBox);
		n34JPanel.add(FGUI.makeJButton("Reset",
		                               renameNameComboBoxResetHistorieAL));
		ToolTipText = "default ist Pfadname";
		n34JPanel.setToolTipText(ToolTipText);
		for (int i = 0; i < n34JPanel.getComponentCount(); i++) {
			JComponent JComponent4ToolTipText = (JComponent) n34JPanel.getComponent(i);
			JComponent4ToolTipText.setToolTipText(ToolTipText);
		}
		allJPanel.add(n34JPanel);

		JPanel n35JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n35JPanel.add(new JLabel("Rename: Trennz."));
		RenameTrennzeichenComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this)
		                                                                       + ".RenameTrennzeichen",
		                                                               "",
		                                                               renameTrennzeichenComboBoxAL);
		if (RenameTrennzeichenComboBox.getItemCount() == 0 && fDir.getDefault("RenameTrennzeichen",
		                                                                      "String").length() > 0) {
			RenameTrennzeichenComboBox.addStringItem(fDir.getDefault("RenameTrennzeichen", "String"),
			                                         false);
		}

		n35JPanel.add(RenameTrennzeichenComboBox);
		n35JPanel.add(FGUI.makeJButton("Reset",
		                               renameTrennzeichenComboBoxResetHistorieAL));
		allJPanel.add(n35JPanel);

		JPanel n36JPanel = FGUI.makeJPanel(PanelsMitBorder);
		RenameLaengeNummerLabel = new JLabel();
		RenameLaengeNummerSlider = FGUI.makeJSlider("RenameLaengeNummer",
		                                            1,
		                                            9,
		                                            1,
		                                            "Rename:  Len Nr",
		                                            renameLaengeNummerSliderCL,
		                                            RenameLaengeNummerLabel,
		                                            n36JPanel,
		                                            true);

		allJPanel.add(n36JPanel);

		JPanel n37JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n37JPanel.add(new JLabel("Rename: Start bei Nr."));
		RenameStartComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".RenameStart",
		                                          "",
		                                          renameStartComboBoxAL);
		if (RenameStartComboBox.getItemCount() == 0 && fDir.getDefault("RenameStart", "int").length() > 0) {
			RenameStartComboBox.addStringItem(fDir.getDefault("RenameStart", "int"), false);
		}

		n37JPanel.add(RenameStartComboBox);
		n37JPanel.add(FGUI.makeJButton("Reset",
		                               renameStartComboBoxResetHistorieAL));
		allJPanel.add(n37JPanel);

		JPanel n38JPanel = FGUI.makeJPanel(PanelsMitBorder);
		RenameAnzahlDurchlaeufeLabel = new JLabel();
		RenameAnzahlDurchlaeufeSlider = FGUI.makeJSlider("RenameAnzahlDurchlaeufe",
		                                                 1,
		                                                 20,
		                                                 1,
		                                                 "Rename: Anz. Durchlauefe",
		                                                 renameAnzahlDurchlaeufeSliderCL,
		                                                 RenameAnzahlDurchlaeufeLabel,
		                                                 n38JPanel,
		                                                 true);
		ToolTipText = "bei manchen Konstellationen sind mehr als ein Durchlauf notwendig";
		n38JPanel.setToolTipText(ToolTipText);
		for (int i = 0; i < n38JPanel.getComponentCount(); i++) {
			JComponent JComponent4ToolTipText = (JComponent) n38JPanel.getComponent(i);
			JComponent4ToolTipText.setToolTipText(ToolTipText);
		}
		allJPanel.add(n38JPanel);

		JPanel n95JPanel = FGUI.makeJPanel(PanelsMitBorder);
		_ZeilenTextAreaLabel = new JLabel();
		// Rows 1 to 100 with FGUI's default as the start value; the saved value replaces it in
		// restoreCheckBoxenUndSlider.
		_ZeilenTextAreaSlider = FGUI.makeJSlider("_ZeilenTextArea",
		                                         1,
		                                         100,
		                                         FGUI.getAnzahlZeilenTextArea(),
		                                         "Zeilen TextArea",
		                                         _zeilenTextAreaSliderCL,
		                                         _ZeilenTextAreaLabel,
		                                         n95JPanel,
		                                         true);
		allJPanel.add(n95JPanel);

		JPanel n96JPanel = FGUI.makeJPanel(PanelsMitBorder);
		_SpaltenTextAreaLabel = new JLabel();
		_SpaltenTextAreaSlider = FGUI.makeJSlider("_SpaltenTextArea",
		                                          10,
		                                          360,
		                                          FGUI.getAnzahlSpaltenTextArea(),
		                                          "Spalten TextArea",
		                                          _spaltenTextAreaSliderCL,
		                                          _SpaltenTextAreaLabel,
		                                          n96JPanel,
		                                          true);
		allJPanel.add(n96JPanel);

		JPanel n97JPanel = FGUI.makeJPanel(PanelsMitBorder);
		_MsgLevelLabel = new JLabel();
		// Message level 0 to 30, starting at 0 until the saved value is restored.
		_MsgLevelSlider = FGUI.makeJSlider("_MessageLevel",
		                                   0,
		                                   30,
		                                   0,
		                                   "Message Level",
		                                   _msgLevelSliderCL,
		                                   _MsgLevelLabel,
		                                   n97JPanel,
		                                   true);

		allJPanel.add(n97JPanel);

		_JTextAreaLabel1 = FGUI.makeJLabel("Zeilen: 0",
		                                   true);
		allJPanel.add(_JTextAreaLabel1);

		// Created with FGUI's default size; rows and columns are reapplied from the restored
		// sliders further down.
		_JTextArea = new FJTextArea(FGUI.getAnzahlZeilenTextArea(),
		                            FGUI.getAnzahlSpaltenTextArea());
		// From here on FProt writes into this window's area; another FDirG constructed later calls
		// setTextArea again with its own area.
		FProt.instance().setTextArea(_JTextArea);

		// Read-only for the user; text arrives through FProt.
		_JTextArea.setEditable(false);
		// Caret events refresh the two line-count labels.
		_JTextArea.addCaretListener(_textAreaCL);

		final JScrollPane scrJTextArea = new JScrollPane(_JTextArea);
		scrJTextArea.setWheelScrollingEnabled(true);

		allJPanel.add(scrJTextArea);

		_ContentPane.add(allJPanel);

		/*
		 * SJPanel
		 */
		final JPanel sJPanel = new JPanel();
		sJPanel.add(FGUI.makeJButton("Check",
		                             "Check Parameter",
		                             _checkAL));
		sJPanel.add(FGUI.makeJButton("Run",
		                             "Ausfuehren",
		                             _runAL));
		sJPanel.add(FGUI.makeJButton("Copy",
		                             "Kopieren",
		                             _copyAL));
		sJPanel.add(FGUI.makeJButton("ClearOutput",
		                             "Clear Output",
		                             _clearOutputAL));
		_ResetOutputCheckBox = FGUI.makeJCheckBox("_ResetOutputCheckBox",
		                                          "Reset Output",
		                                          true,
		                                          _resetOutputAL);
		sJPanel.add(_ResetOutputCheckBox);
		_ZeigeParameterCheckBox = FGUI.makeJCheckBox("_ZeigeParameterCheckBox",
		                                             "Zeige Parameter",
		                                             true,
		                                             _zeigeParameterAL);
		sJPanel.add(_ZeigeParameterCheckBox);
		_JTextAreaLabel2 = FGUI.makeJLabel("Zeilen: 0",
		                                   true);
		sJPanel.add(_JTextAreaLabel2);
		_SJPanel = sJPanel;

		/*
		 * die CheckBoxMenus, CheckBoxes und Slider sammeln und ihre
		 * gespeicherten Werte wiederherstellen
		 */
		_CheckBoxenUndSlider = new JComponent[42];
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
		_CheckBoxenUndSlider[13] = NurTestCheckBox;
		_CheckBoxenUndSlider[14] = NurTestCheckBoxMenuItem;
		_CheckBoxenUndSlider[15] = AusgabeNurInDateiCheckBox;
		_CheckBoxenUndSlider[16] = AusgabeNurInDateiCheckBoxMenuItem;
		_CheckBoxenUndSlider[17] = AusgabeInTabelleCheckBox;
		_CheckBoxenUndSlider[18] = AusgabeInTabelleCheckBoxMenuItem;
		_CheckBoxenUndSlider[19] = LeereDateienCheckBox;
		_CheckBoxenUndSlider[20] = LeereDateienCheckBoxMenuItem;
		_CheckBoxenUndSlider[21] = BeimKopierenNichtUeberschriebenCheckBox;
		_CheckBoxenUndSlider[22] = BeimKopierenNichtUeberschriebenCheckBoxMenuItem;
		_CheckBoxenUndSlider[23] = NurDirectoriesCheckBox;
		_CheckBoxenUndSlider[24] = NurDirectoriesCheckBoxMenuItem;
		_CheckBoxenUndSlider[25] = NurBilderCheckBox;
		_CheckBoxenUndSlider[26] = NurBilderCheckBoxMenuItem;
		_CheckBoxenUndSlider[27] = NurVideosCheckBox;
		_CheckBoxenUndSlider[28] = NurVideosCheckBoxMenuItem;
		_CheckBoxenUndSlider[29] = EndSummeCheckBox;
		_CheckBoxenUndSlider[30] = EndSummeCheckBoxMenuItem;
		_CheckBoxenUndSlider[31] = AuswahlDatExcludeCheckBox;
		_CheckBoxenUndSlider[32] = AuswahlDatExcludeCheckBoxMenuItem;
		_CheckBoxenUndSlider[33] = AuswahlVerzExcludeCheckBox;
		_CheckBoxenUndSlider[34] = AuswahlVerzExcludeCheckBoxMenuItem;
		_CheckBoxenUndSlider[35] = StichtagVergleichAelterCheckBox;
		_CheckBoxenUndSlider[36] = StichtagVergleichAelterCheckBoxMenuItem;
		_CheckBoxenUndSlider[37] = TiefeSlider;
		_CheckBoxenUndSlider[38] = HeaderBeiFormatCheckBox;
		_CheckBoxenUndSlider[39] = HeaderBeiFormatCheckBoxMenuItem;
		_CheckBoxenUndSlider[40] = RenameLaengeNummerSlider;
		_CheckBoxenUndSlider[41] = RenameAnzahlDurchlaeufeSlider;

		// The restored states live only in the components, so the lines below copy them into the
		// text-area size, the flag fields and the FProt settings.
		FGUI.instance().restoreCheckBoxenUndSlider(Futi.getClassName(this),
		                                           _CheckBoxenUndSlider);

		_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
		_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
		// changeButtons(0) only attaches or detaches the bottom row according to the restored
		// 'Zeige Buttons' item, without moving the rows slider.
		changeButtons(0);

		set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
		set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
		set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
		_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
		FProt.instance().setMsgLevelMitAusgeben(this._MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
		FProt.instance().setMitUhrzeit(this._FProtMitUhrzeitCheckBoxMenuItem.isSelected());

		// The saved look and feel is applied last, after all components exist, so it reaches the
		// whole content pane; an empty value keeps the preferred one set at the start.
		String lnfNameMitFont = Futi.instance().restoreField1Wert(Futi.getClassName(this),
		                                                          "LookAndFeel");
		if (lnfNameMitFont.length() > 0) {
			_FLookAndFeel.checkAndSetLookAndFeel(lnfNameMitFont,
			                                     this.getContentPane());
		}
	} // Ende this()

    public void callHilfe() {
        String[] HilfeText = {""};
        // The help text is assembled in order: fDir's help text, blank separator lines, fDir's
        // parameter description and the 'GUIStandardfunktionen' resource, then shown in one info
        // window with the logo.
        HilfeText = FString.verbindenStringArray(HilfeText, HilfeText);
        HilfeText = FString.verbindenStringArray(fDir.getHilfeText(), HilfeText);
        HilfeText = FString.verbindenStringArray(HilfeText, fDir.getParameterBeschreibung());
        HilfeText = FString.verbindenStringArray(HilfeText, Futi.readResource("GUIStandardfunktionen"));
        FGUI.displayInfoText(HilfeText, "Hilfe", getContentPane(), FGUI.makeImageIcon("Logo.jpg"));
    }

	//**************************************************************

	void changeButtons(final int anzahlZeilen) {
		// anzahlZeilen is traded between the bottom row and the text area: with the rows slider at
		// 30 and n = 2, showing the row sets 28 and hiding it sets 30 again. JSlider clamps to its
		// 1 to 100 range, and each setValue also reaches _ZeilenTextAreaSliderCL. Label 1 is
		// hidden while the bottom row with label 2 is shown.
		if (_ZeigeButtonsCheckBoxMenuItem.isSelected()) {
			_ContentPane.add(_SJPanel, BorderLayout.SOUTH);
			_ZeilenTextAreaSlider.setValue(
					_ZeilenTextAreaSlider.getValue() - anzahlZeilen);
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			_JTextAreaLabel1.setVisible(false);
		} else {
			_ContentPane.remove(_SJPanel);
			_ZeilenTextAreaSlider.setValue(
					_ZeilenTextAreaSlider.getValue() + anzahlZeilen);
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			_JTextAreaLabel1.setVisible(true);
		}
	}

	//**************************************************************

	void changeRunButtons(final boolean enable) {
		// Run and Cancel are set opposite: true enables Run and disables Cancel, false the
		// reverse.
		_RunButton.setEnabled(enable);
		_RunMenuItem.setEnabled(enable);
		_CancelButton.setEnabled(!enable);
		_CancelMenuItem.setEnabled(!enable);
	}

	//**************************************************************

	void checkClearOutput() {
		// Reads the bottom-row toggle; _ResetOutputAL keeps the menu item in step, so either
		// control decides.
		if (_ResetOutputCheckBox.isSelected()) clearOutput();
	}

	//**************************************************************

	void clearOutput() {
		_JTextArea.setText("");
	}

	//**************************************************************

	void closeCaller() {
		// Acts only when closing is requested and a non-empty caller name is set; every frame
		// whose title equals that name is disposed.
		if ((is_CloseCaller())
			&& (get_CallerName() != null)
			&& (get_CallerName().length() > 0)) {
			for (int i=0; i < Frame.getFrames().length; i++)
				if (Frame.getFrames()[i].getTitle().compareTo(get_CallerName()) == 0) {
					Frame.getFrames()[i].dispose();
				}
		}
	}

	//**************************************************************

	void execRunMitSwingWorker() {
		// Parameters are prepared on the event thread before the worker exists: the output is
		// optionally cleared, setWerte copies the controls into fDir, and the Zeige Parameter
		// state is captured in a final local, so the background code does not read the controls
		// itself.
		checkClearOutput();

		setWerte();
		final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();
		final SwingWorker<String, String> worker =
				new SwingWorker<String, String

					// TYPE fuer Kommunikation doInBackground und process/publish
					>() {
				// Set on the worker thread when fDir.isSetzenWerteInGUInachRun() is true, and read
				// by done() on the event thread.
				boolean werteInsGUI = false;

				@Override
				protected String doInBackground() throws Exception {

					final FProt fProt = FProt.instance();

					// The abort flag is reset and the thread recorded first, so _CancelAL can find
					// this thread as soon as the run has begun.
					set_SwingWorker_Abbruch(false);
					_SwingWorker_Thread = Thread.currentThread();

					// The counter is raised once per run before the start line, so the start and
					// end lines carry the same number, e.g. 'Start 4. Verarbeitung' and 'Ende
					// (4)'.
					increment_Anzahl_Runs();

					// The clock time is appended only when FProt does not already stamp each line
					// with the time.
					fProt.prot("=========== Start " + get_Anzahl_Runs() + ". Verarbeitung"
								+ (fProt.isMitUhrzeit() ? "" : " : " + Futi.getZeit())
								+ " ===========");

					// With the counter option on, the lines of this run get the prefix 'V<n>',
					// e.g. 'V4'; prot_SwingWorker_Ende clears it again.
					if (is_ZeigeDurchlaufzaehler()) fProt.setUserPrefix("V" + get_Anzahl_Runs());

					// The start time is taken after the start line, so the reported duration
					// covers the parameter listing and fDir.run.
					_SwingWorker_Start = new Date().getTime();

					try {
						// The parameter listing runs inside the try, so an exception there is
						// logged like one from run.
						if (zeigeParameter) fDir.zeigenParameter();

						fDir.run();

						if (fDir.isSetzenWerteInGUInachRun())
							werteInsGUI = true;

						return "";

					} catch (final Exception ex) {
						// Exceptions are logged with their stack, one FProt line per frame, and
						// the worker still returns '' normally, so done() takes its usual path.
						fProt.prot(ex.toString());
						for (final StackTraceElement ste : ex.getStackTrace()) {
							fProt.prot(ste.toString());
						}
						return "";
					} finally {
						// Cleared in finally, so once doInBackground has ended _CancelAL no longer
						// matches this thread.
						_SwingWorker_Thread = null;
					}
				}

				@Override
				protected void done() {
					// done() runs on the event thread, so getWerte may update the controls here.
					if (werteInsGUI)
						getWerte();
					// After a cancel, _CancelAL has already logged 'Abbruch', so no second end
					// line is written.
					if (!is_SwingWorker_Abbruch())
						prot_SwingWorker_Ende("Ende");
					// Re-enables Run and disables Cancel after normal and exceptional ends alike.
					changeRunButtons(true);
				}

			};
			// execute() schedules the worker and returns at once; _CancelAL looks for a thread
			// named with the prefix 'SwingWorker-pool'.
			worker.execute();
	}

	//**************************************************************

	int get_Anzahl_Runs() {
		return _Anzahl_Runs;
	}

	//**************************************************************

	public String get_CallerName() {
		return _CallerName;
	}

	//**************************************************************

	void getWerte() {
		// fuegt noch nicht vorhandene Combobox-Eintraege ein
		if (fDir.getVerzeichnis().length() != 0) VerzeichnisComboBox.addStringItem(fDir.getVerzeichnis(), true);
		// Copies fDir's values back into the controls after a run. Text values are added to their
		// boxes only when non-empty, so an empty value leaves the box as it was; switches set both
		// button and menu item, since setSelected does not fire the mirroring listeners.
		if (fDir.getFunktion().length() != 0) FunktionComboBox.addStringItem(fDir.getFunktion(), true);
		NurTestCheckBox.setSelected(fDir.isNurTest());
		NurTestCheckBoxMenuItem.setSelected(fDir.isNurTest());
		if (fDir.getAusgabedatei().length() != 0) AusgabedateiComboBox.addStringItem(fDir.getAusgabedatei(), true);
		if (fDir.getCharsetAusgabeDatei().length() != 0) CharsetAusgabeDateiComboBox.addStringItem(fDir.getCharsetAusgabeDatei(), true);
		if (fDir.getDateiListe().length() != 0) DateiListeComboBox.addStringItem(fDir.getDateiListe(), true);
		AusgabeNurInDateiCheckBox.setSelected(fDir.isAusgabeNurInDatei());
		AusgabeNurInDateiCheckBoxMenuItem.setSelected(fDir.isAusgabeNurInDatei());
		AusgabeInTabelleCheckBox.setSelected(fDir.isAusgabeInTabelle());
		AusgabeInTabelleCheckBoxMenuItem.setSelected(fDir.isAusgabeInTabelle());
		if (fDir.getDBName().length() != 0) DBNameComboBox.addStringItem(fDir.getDBName(), true);
		if (fDir.getTabelle().length() != 0) TabelleComboBox.addStringItem(fDir.getTabelle(), true);
		if (fDir.getKopierVerzeichnis().length() != 0) KopierVerzeichnisComboBox.addStringItem(fDir.getKopierVerzeichnis(), true);
		LeereDateienCheckBox.setSelected(fDir.isLeereDateien());
		LeereDateienCheckBoxMenuItem.setSelected(fDir.isLeereDateien());
		BeimKopierenNichtUeberschriebenCheckBox.setSelected(fDir.isBeimKopierenNichtUeberschrieben());
		BeimKopierenNichtUeberschriebenCheckBoxMenuItem.setSelected(fDir.isBeimKopierenNichtUeberschrieben());
		NurDirectoriesCheckBox.setSelected(fDir.isNurDirectories());
		NurDirectoriesCheckBoxMenuItem.setSelected(fDir.isNurDirectories());
		NurBilderCheckBox.setSelected(fDir.isNurBilder());
		NurBilderCheckBoxMenuItem.setSelected(fDir.isNurBilder());
		NurVideosCheckBox.setSelected(fDir.isNurVideos());
		NurVideosCheckBoxMenuItem.setSelected(fDir.isNurVideos());
		EndSummeCheckBox.setSelected(fDir.isEndSumme());
		EndSummeCheckBoxMenuItem.setSelected(fDir.isEndSumme());
		if (fDir.getAuswahlDatei().length() != 0) AuswahlDateiComboBox.addStringItem(fDir.getAuswahlDatei(), true);
		AuswahlDatExcludeCheckBox.setSelected(fDir.isAuswahlDatExclude());
		AuswahlDatExcludeCheckBoxMenuItem.setSelected(fDir.isAuswahlDatExclude());
		if (fDir.getAuswahlVerzeichnis().length() != 0) AuswahlVerzeichnisComboBox.addStringItem(fDir.getAuswahlVerzeichnis(), true);
		AuswahlVerzExcludeCheckBox.setSelected(fDir.isAuswahlVerzExclude());
		AuswahlVerzExcludeCheckBoxMenuItem.setSelected(fDir.isAuswahlVerzExclude());
		if (fDir.getStichtagAlsDatum().length() != 0) StichtagAlsDatumComboBox.addStringItem(fDir.getStichtagAlsDatum(), true);
		if (fDir.getStichtagUhrzeitZumDatum().length() != 0) StichtagUhrzeitZumDatumComboBox.addStringItem(fDir.getStichtagUhrzeitZumDatum(), true);
		// Numbers have no empty case and are added unconditionally as text, e.g. Groesse 0 becomes
		// '0'.
		StichtagInTagenComboBox.addStringItem(new Integer(fDir.getStichtagInTagen()).toString(), true);
		StichtagVergleichAelterCheckBox.setSelected(fDir.isStichtagVergleichAelter());
		StichtagVergleichAelterCheckBoxMenuItem.setSelected(fDir.isStichtagVergleichAelter());
		GroesseComboBox.addStringItem(new Integer(fDir.getGroesse()).toString(), true);
		AnzahlDateienInVerzeichnisComboBox.addStringItem(new Integer(fDir.getAnzahlDateienInVerzeichnis()).toString(), true);
		HardLinkCountComboBox.addStringItem(new Integer(fDir.getHardLinkCount()).toString(), true);
		// JSlider clamps values outside its range, e.g. a depth of 25 shows as 20, and setWerte
		// would then send 20 back to fDir.
		TiefeSlider.setValue(fDir.getTiefe());
		if (fDir.getFormat().length() != 0) FormatComboBox.addStringItem(fDir.getFormat(), true);
		if (fDir.getMusterFormat().length() != 0) MusterFormatComboBox.addStringItem(fDir.getMusterFormat(), true);
		if (fDir.getAuswahlDatumZeitFormat().length() != 0) AuswahlDatumZeitFormatComboBox.addStringItem(fDir.getAuswahlDatumZeitFormat(), true);
		HeaderBeiFormatCheckBox.setSelected(fDir.isHeaderBeiFormat());
		HeaderBeiFormatCheckBoxMenuItem.setSelected(fDir.isHeaderBeiFormat());
		if (fDir.getRenameName().length() != 0) RenameNameComboBox.addStringItem(fDir.getRenameName(), true);
		if (fDir.getRenameTrennzeichen().length() != 0) RenameTrennzeichenComboBox.addStringItem(fDir.getRenameTrennzeichen(), true);
		RenameLaengeNummerSlider.setValue(fDir.getRenameLaengeNummer());
		RenameStartComboBox.addStringItem(new Integer(fDir.getRenameStart()).toString(), true);
		RenameAnzahlDurchlaeufeSlider.setValue(fDir.getRenameAnzahlDurchlaeufe());
	}

	//**************************************************************

	void increment_Anzahl_Runs() {
		_Anzahl_Runs+=1;
	}

	//**************************************************************

	public boolean is_CloseCaller() {
		return _CloseCaller;
	}

	//**************************************************************

	boolean is_ResetFocus() {
		return _ResetFocus;
	}

	//**************************************************************

	public boolean is_SwingWorker_Abbruch() {
		return _SwingWorker_Abbruch;
	}

	//**************************************************************

	boolean is_TextareaZeilenUmbrechen() {
		return _TextareaZeilenUmbrechen;
	}

	//**************************************************************

	boolean is_ZeigeDurchlaufzaehler() {
		return _ZeigeDurchlaufzaehler;
	}

	//**************************************************************

	void loadParameterOhneGUI() {
	}

	//**************************************************************

	void prot_SwingWorker_Ende(final String text) {
		final FProt fProt = FProt.instance();
		// Duration in seconds with exactly two decimals in the default locale: start 1000 ms and
		// end 3500 ms give 2.5 s, printed as '2.50', or '2,50' in a German locale.
		final NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);
		// Clears the 'V<n>' prefix first, so the end line itself is written without it.
		if (is_ZeigeDurchlaufzaehler()) fProt.setUserPrefix("");
		// Produces e.g. '=========== Ende (4) : <time>, 2.50 Sek. ===========', where the time
		// part appears only when FProt does not stamp times itself.
		fProt.prot("=========== " + text + " (" + get_Anzahl_Runs() + ") : "
					+ (fProt.isMitUhrzeit() ? "" : Futi.getZeit() + ", ")
					+ nf.format((new Date().getTime() - _SwingWorker_Start)/1000.0)
					+ " Sek. ===========");

	}

	//**************************************************************

	void resetFocus() {
		// requestFocus on the root pane pulls focus away from the clicked control; with the option
		// off, focus stays where the click left it.
		if (is_ResetFocus()) getRootPane().requestFocus();
	}

	//**************************************************************

	public void run() {

		// Opens a new, independent FDirG window with its own fDir and freshly built controls, then
		// calls closeCaller() using this instance's caller settings.
		final JFrame jFrame = new FDirG();
		jFrame.setTitle("FDir");
		// Unlike main, this path sets the window icon on every operating system.
		jFrame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
		jFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		FGUI.setOrtGroesse(jFrame, Futi.getClassName(jFrame));
		jFrame.setVisible(true);
		closeCaller();
	}

	//**************************************************************

	void saveHistorieUndEinstellungen() {

		// Every history box is written, including the fixed-list boxes Funktion,
		// CharsetAusgabeDatei, MusterFormat and AuswahlDatumZeitFormat.
		VerzeichnisComboBox.writeHistory();
		FunktionComboBox.writeHistory();
		AusgabedateiComboBox.writeHistory();
		CharsetAusgabeDateiComboBox.writeHistory();
		DateiListeComboBox.writeHistory();
		DBNameComboBox.writeHistory();
		TabelleComboBox.writeHistory();
		KopierVerzeichnisComboBox.writeHistory();
		AuswahlDateiComboBox.writeHistory();
		AuswahlVerzeichnisComboBox.writeHistory();
		StichtagAlsDatumComboBox.writeHistory();
		StichtagUhrzeitZumDatumComboBox.writeHistory();
		StichtagInTagenComboBox.writeHistory();
		GroesseComboBox.writeHistory();
		AnzahlDateienInVerzeichnisComboBox.writeHistory();
		HardLinkCountComboBox.writeHistory();
		FormatComboBox.writeHistory();
		MusterFormatComboBox.writeHistory();
		AuswahlDatumZeitFormatComboBox.writeHistory();
		RenameNameComboBox.writeHistory();
		RenameTrennzeichenComboBox.writeHistory();
		RenameStartComboBox.writeHistory();

		// Bounds are stored as 'x:y:width:height', e.g. '100:50:900:700'.
		Futi.instance().saveField(Futi.getClassName(this), "OrtGroesse", getX() + ":" + getY()
									+ ":" + getWidth() + ":" + getHeight());
		Futi.instance().saveField(Futi.getClassName(this), "LookAndFeel", _FLookAndFeel.getLnFName());

		// The same array the constructor restored from is saved, so save and restore handle the
		// same components.
		FGUI.instance().saveCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);
	}

	//**************************************************************

	void set_CallerName(final String callerName) {
		_CallerName = callerName;
	}

	//**************************************************************

	void set_CloseCaller(final boolean closeCaller) {
		_CloseCaller = closeCaller;
	}

	//**************************************************************

	void set_ResetFocus(final boolean resetFocus) {
		_ResetFocus = resetFocus;
	}

	//**************************************************************

	public void set_SwingWorker_Abbruch(final boolean _SwingWorker_Abbruch) {
		this._SwingWorker_Abbruch = _SwingWorker_Abbruch;
	}

	//**************************************************************

	void set_TextareaZeilenUmbrechen(final boolean textareaZeilenUmbrechen) {
		_TextareaZeilenUmbrechen = textareaZeilenUmbrechen;
	}

	//**************************************************************

	void set_ZeigeDurchlaufzaehler(final boolean zeigeDurchlaufzaehler) {
		_ZeigeDurchlaufzaehler = zeigeDurchlaufzaehler;
	}


  // ----------------------------------------------------------
  // get the values from the controls to fDir
  void setWerte ()
  {
    // A box without a current item sends the no-argument setter to fDir; otherwise its text is
    // passed on. Switches are read from the toggle buttons only, which is why the mirroring
    // listeners must keep each button in step with its menu item.
    if ( VerzeichnisComboBox.getCurrentItem() == null )
      fDir.setVerzeichnis();
    else
      fDir.setVerzeichnis( VerzeichnisComboBox.getCurrentItem() );
    if ( FunktionComboBox.getCurrentItem() == null )
      fDir.setFunktion();
    else
      fDir.setFunktion( FunktionComboBox.getCurrentItem() );
    fDir.setNurTest( NurTestCheckBox.isSelected() );
    if ( AusgabedateiComboBox.getCurrentItem() == null )
      fDir.setAusgabedatei();
    else
      fDir.setAusgabedatei( AusgabedateiComboBox.getCurrentItem() );
    if ( CharsetAusgabeDateiComboBox.getCurrentItem() == null )
      fDir.setCharsetAusgabeDatei();
    else
      fDir.setCharsetAusgabeDatei( CharsetAusgabeDateiComboBox.getCurrentItem() );
    if ( DateiListeComboBox.getCurrentItem() == null )
      fDir.setDateiListe();
    else
      fDir.setDateiListe( DateiListeComboBox.getCurrentItem() );
    fDir.setAusgabeNurInDatei( AusgabeNurInDateiCheckBox.isSelected() );
    fDir.setAusgabeInTabelle( AusgabeInTabelleCheckBox.isSelected() );
    if ( DBNameComboBox.getCurrentItem() == null )
      fDir.setDBName();
    else
      fDir.setDBName( DBNameComboBox.getCurrentItem() );
    if ( TabelleComboBox.getCurrentItem() == null )
      fDir.setTabelle();
    else
      fDir.setTabelle( TabelleComboBox.getCurrentItem() );
    if ( KopierVerzeichnisComboBox.getCurrentItem() == null )
      fDir.setKopierVerzeichnis();
    else
      fDir.setKopierVerzeichnis( KopierVerzeichnisComboBox.getCurrentItem() );
    fDir.setLeereDateien( LeereDateienCheckBox.isSelected() );
    fDir.setBeimKopierenNichtUeberschrieben( BeimKopierenNichtUeberschriebenCheckBox.isSelected() );
    fDir.setNurDirectories( NurDirectoriesCheckBox.isSelected() );
    fDir.setNurBilder( NurBilderCheckBox.isSelected() );
    fDir.setNurVideos( NurVideosCheckBox.isSelected() );
    fDir.setEndSumme( EndSummeCheckBox.isSelected() );
    if ( AuswahlDateiComboBox.getCurrentItem() == null )
      fDir.setAuswahlDatei();
    else
      fDir.setAuswahlDatei( AuswahlDateiComboBox.getCurrentItem() );
    fDir.setAuswahlDatExclude( AuswahlDatExcludeCheckBox.isSelected() );
    if ( AuswahlVerzeichnisComboBox.getCurrentItem() == null )
      fDir.setAuswahlVerzeichnis();
    else
      fDir.setAuswahlVerzeichnis( AuswahlVerzeichnisComboBox.getCurrentItem() );
    fDir.setAuswahlVerzExclude( AuswahlVerzExcludeCheckBox.isSelected() );
    if ( StichtagAlsDatumComboBox.getCurrentItem() == null )
      fDir.setStichtagAlsDatum();
    else
      fDir.setStichtagAlsDatum( StichtagAlsDatumComboBox.getCurrentItem(), true );
    if ( StichtagUhrzeitZumDatumComboBox.getCurrentItem() == null )
      fDir.setStichtagUhrzeitZumDatum();
    else
      fDir.setStichtagUhrzeitZumDatum( StichtagUhrzeitZumDatumComboBox.getCurrentItem(), true );
    if ( StichtagInTagenComboBox.getCurrentItem() == null )
      fDir.setStichtagInTagen();
    else
      fDir.setStichtagInTagen( StichtagInTagenComboBox.getCurrentItem() );
    fDir.setStichtagVergleichAelter( StichtagVergleichAelterCheckBox.isSelected() );
    if ( GroesseComboBox.getCurrentItem() == null )
      fDir.setGroesse();
    else
      fDir.setGroesse( GroesseComboBox.getCurrentItem() );
    if ( AnzahlDateienInVerzeichnisComboBox.getCurrentItem() == null )
      fDir.setAnzahlDateienInVerzeichnis();
    else
      fDir.setAnzahlDateienInVerzeichnis( AnzahlDateienInVerzeichnisComboBox.getCurrentItem() );
    if ( HardLinkCountComboBox.getCurrentItem() == null )
      fDir.setHardLinkCount();
    else
      fDir.setHardLinkCount( HardLinkCountComboBox.getCurrentItem() );
    // Depth and the two rename sliders are passed as ints straight from the slider values.
    fDir.setTiefe( TiefeSlider.getValue() );
    if ( FormatComboBox.getCurrentItem() == null )
      fDir.setFormat();
    else
      fDir.setFormat( FormatComboBox.getCurrentItem() );
    if ( MusterFormatComboBox.getCurrentItem() == null )
      fDir.setMusterFormat();
    else
      fDir.setMusterFormat( MusterFormatComboBox.getCurrentItem() );
    if ( AuswahlDatumZeitFormatComboBox.getCurrentItem() == null )
      fDir.setAuswahlDatumZeitFormat();
    else
      fDir.setAuswahlDatumZeitFormat( AuswahlDatumZeitFormatComboBox.getCurrentItem() );
    fDir.setHeaderBeiFormat( HeaderBeiFormatCheckBox.isSelected() );
    if ( RenameNameComboBox.getCurrentItem() == null )
      fDir.setRenameName();
    else
      fDir.setRenameName( RenameNameComboBox.getCurrentItem() );
    if ( RenameTrennzeichenComboBox.getCurrentItem() == null )
      fDir.setRenameTrennzeichen();
    else
      fDir.setRenameTrennzeichen( RenameTrennzeichenComboBox.getCurrentItem() );
    fDir.setRenameLaengeNummer( RenameLaengeNummerSlider.getValue() );
    if ( RenameStartComboBox.getCurrentItem() == null )
      fDir.setRenameStart();
    else
      fDir.setRenameStart( RenameStartComboBox.getCurrentItem() );
    fDir.setRenameAnzahlDurchlaeufe( RenameAnzahlDurchlaeufeSlider.getValue() );
  }

}

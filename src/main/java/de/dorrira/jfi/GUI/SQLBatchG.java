/*
 * Builds the Swing window for SQLBatch. It collects a database name, an SQL command, an input
 * file, an output file and two option flags, runs the batch on a SwingWorker and shows its
 * protocol text in a text area that FProt writes to. Before each check, command-line build or run,
 * setWerte copies the widget values into the shared sQLBatch instance; after a run, getWerte
 * copies them back when sQLBatch asks for it. Paired menu check boxes and toggle buttons are kept
 * in step by their listeners. Combo histories, widget states, window position and look and feel
 * are saved by saveHistorieUndEinstellungen and restored in the constructor.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

import de.dorrira.jfi.SQLBatch;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FJComboBoxStoreBlankLine;
import de.dorrira.jfi.Uti.FJTextArea;
import de.dorrira.jfi.Uti.FLookAndFeel;
import de.dorrira.jfi.Uti.FProt;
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
 * The frame keeps every widget it needs later as a field, so listeners, the worker's done() and
 * the save and restore code all reach the same instances.
 */
public class SQLBatchG extends JFrame {

  /**
   * A single look-and-feel helper is shared by the Ansicht menu, the look-and-feel listener, the
   * restore at the end of the constructor and the saved "LookAndFeel" field, so all four refer to
   * one current setting.
   */
  final FLookAndFeel _FLookAndFeel = new FLookAndFeel();
  JCheckBoxMenuItem   _ZeigeParameterCheckBoxMenuItem           = null;
  JCheckBoxMenuItem   _ResetOutputCheckBoxMenuItem              = null;
  JToggleButton       _ZeigeParameterCheckBox                   = null;
  /**
   * Wall-clock milliseconds taken when the worker starts. prot_SwingWorker_Ende subtracts this
   * value from the current time to print the run's duration, both on normal end and on cancel.
   */
  long                _SwingWorker_Start;
  /**
   * Set to false at the start of each worker and to true by the cancel listener once it has
   * stopped the worker thread. done() checks it so that a cancelled run does not print a second
   * end banner after the "Abbruch" line.
   */
  boolean             _SwingWorker_Abbruch;
  /**
   * Written by the worker thread and read by the cancel listener on the event dispatch thread,
   * hence volatile. The worker's finally block sets it back to null, so it is null whenever no run
   * is in progress.
   */
  volatile Thread     _SwingWorker_Thread;
  private static final long   serialVersionUID = 1L;
  JToggleButton       _ResetOutputCheckBox                      = null;
  JSlider             _MsgLevelSlider                           = null;
  JLabel              _MsgLevelLabel                            = null;
  JLabel              _JTextAreaLabel1                          = null;
  JLabel              _JTextAreaLabel2                          = null;
  JPanel              _SJPanel                                  = null;
  JCheckBoxMenuItem   _ZeigeButtonsCheckBoxMenuItem             = null;
  JCheckBoxMenuItem   _MsgLevelMitAnzeigenCheckBoxMenuItem      = null;
  JCheckBoxMenuItem   _ResetFocusCheckBoxMenuItem               = null;
  JCheckBoxMenuItem   _TextareaZeilenUmbrechenCheckBoxMenuItem  = null;
  JCheckBoxMenuItem   _ZeigeDurchlaufzaehlerCheckBoxMenuItem    = null;
  JMenuItem           _RunMenuItem                              = null;
  JMenuItem           _CancelMenuItem                           = null;
  JButton             _RunButton                                = null;
  JButton             _CancelButton                             = null;
  JCheckBoxMenuItem   _FProtMitUhrzeitCheckBoxMenuItem          = null;
  JSlider             _ZeilenTextAreaSlider                     = null;
  JSlider             _SpaltenTextAreaSlider                    = null;
  JLabel              _ZeilenTextAreaLabel                      = null;
  JLabel              _SpaltenTextAreaLabel                     = null;
  FJTextArea          _JTextArea                                = null;
  FJTextArea          _JTextArea1                               = null;
  FJTextArea          _JTextArea2                               = null;
  Container           _ContentPane                              = null;
  /**
   * The components whose states are saved and restored by position. The constructor fills all 17
   * slots in a fixed order, and save and restore both use that same array, so a reordered or
   * inserted entry would load a stored value into the wrong widget.
   */
  JComponent[]        _CheckBoxenUndSlider;
  /**
   * Mirrors the Reset Focus menu item. resetFocus, which every listener calls at the end, reads
   * it.
   */
  private boolean     _ResetFocus;
  private boolean     _TextareaZeilenUmbrechen;
  /**
   * Read when a run starts. When true, each protocol line of that run gets the prefix "V" plus the
   * run number.
   */
  private boolean     _ZeigeDurchlaufzaehler;
  /**
   * Together with _CallerName, only used by closeCaller. Both are set only through their setters.
   */
  private boolean     _CloseCaller;
  private String      _CallerName;
  /**
   * Counts the runs of this window. The worker increments it before printing the start banner, and
   * the same number appears in the end banner and in the optional "V<n>" line prefix.
   */
  private int         _Anzahl_Runs                              = 0;

// ============================================ parameter ============================================
  FJComboBox                  DBNameComboBox      = null;
  /**
   * Holds SQL commands. Its listener passes a selection to sQLBatch without any file or database
   * check.
   */
  FJComboBox                  BefehlComboBox      = null;
  /**
   * The Datei and Ausgabe boxes use the blank-line variant, so an empty entry can be stored and
   * selected as a value.
   */
  FJComboBoxStoreBlankLine    DateiComboBox       = null;
  FJComboBoxStoreBlankLine    AusgabeComboBox     = null;
  JCheckBoxMenuItem           OhneFeldtypenCheckBoxMenuItem = null;
  /**
   * Each option flag has a toggle button and a menu item. The OhneFeldtypenAL and ShortFormAL
   * listeners copy the state of whichever one was clicked to the other.
   */
  JToggleButton               OhneFeldtypenCheckBox = null;
  JCheckBoxMenuItem           ShortFormCheckBoxMenuItem = null;
  JToggleButton               ShortFormCheckBox = null;


  /**
   * The one batch object used by every run of this window. setWerte overwrites its fields on the
   * event dispatch thread before each run, and the worker then reads them on its own thread.
   */
  SQLBatch sQLBatch = new SQLBatch();

  /**
   * Starts the tool as a standalone window. The title "SQLBatch" matters because _EndeAL looks
   * frames up by that exact title.
   */
  public static void main ( String[] args ) {
    JFrame AFrame = null;
    AFrame = new SQLBatchG();
    AFrame.setTitle( "SQLBatch" );
    // =========================================== application icon Mac OS X ===========================
    if ( FSystemProperties.holenSystemProperty( "os.name" ).compareTo("Mac OS X" ) == 0 ) {
      try {
        Class.forName( "com.apple.eawt.Application" ).newInstance();
        Application.getApplication().setDockIconImage( de.dorrira.jfi.Uti.FGUI.makeImageIcon( "Logo.jpg" ).getImage() );
      } catch ( Exception e ) {
      }
    } else {
      AFrame.setIconImage( de.dorrira.jfi.Uti.FGUI.makeImageIcon( "Logo.jpg").getImage() );
    }
    // =========================================== application icon ende ===============================

    AFrame.setDefaultCloseOperation( javax.swing.WindowConstants.DISPOSE_ON_CLOSE );
    // Position and size are looked up under the class name, which is the same key
    // saveHistorieUndEinstellungen uses when it stores "OrtGroesse".
    FGUI.setOrtGroesse( AFrame, de.dorrira.jfi.Uti.Futi.getClassName( AFrame ) );
    AFrame.setVisible( true );
  }
// ======================================= initialisierungen der Parameter ==========================
  void loadParameterOhneGUI() {
  }

// ============================================================================== Actionlistener ======================================================
  class _RunAL implements ActionListener {

    @Override
    public void actionPerformed( ActionEvent e ) {

      // Returns when the toolbar Run button is disabled, that is, while a worker is running. The
      // bottom-panel Run button is a different, always-enabled button that shares this listener,
      // so this check is what prevents a second parallel run.
      if ( !_RunButton.isEnabled() )
        return;
      // Disables Run and enables Cancel before the worker starts. The worker's done() or a
      // successful cancel turns them back.
      changeRunButtons( false );
      execRunMitSwingWorker();
      resetFocus();
    }
  }

  class _CancelAL implements ActionListener {

    @Override
    @SuppressWarnings("deprecation")
    public void actionPerformed( ActionEvent e ) {
      FProt.instance().prot( "Abbruch durch den Benutzer veranlasst" );
      // Climbs from the current thread group to the root group, then scans each group on the way.
      // It stops the thread of this window's worker when its name starts with "SwingWorker-pool"
      // and its state is RUNNABLE. This depends on the naming SwingWorker's default executor gives its threads.
      ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();
      ThreadGroup parent;
      while (( parent = threadGroup.getParent() ) != null ) {
        if  (  threadGroup != null  ) {
          threadGroup = parent;
          if  (  threadGroup != null  ) {
            // activeCount is only an estimate. enumerate fills at most the array length and leaves
            // any unused slots null, so the loop below skips null entries.
            Thread[] threadList = new Thread[ threadGroup.activeCount() ];
            threadGroup.enumerate( threadList );
            for ( Thread thread : threadList ) {
              // The thread is stopped only if it is this window's worker and is RUNNABLE at that
              // moment, so a worker that is blocked or waiting is left running and the abort flag
              // stays false.
              if ( thread != null && thread == _SwingWorker_Thread && thread.getName().startsWith( "SwingWorker-pool" )  && thread.getState().toString().compareToIgnoreCase( "RUNNABLE" ) == 0) {
                try {
                  thread.stop();
                  // Setting the flag makes done() skip its "Ende" banner, and it lets the block
                  // after the loop print "Abbruch" and re-enable Run.
                  set_SwingWorker_Abbruch( true );
                } catch ( Exception e2 ) {
                  FProt.instance().prot( "Abbruch nicht moeglich: " + e2 );
                }
              }
            }
          }
        }
      }
      // The abort is logged and the buttons are re-enabled only if at least one worker thread was
      // actually stopped. Otherwise done() re-enables them when the worker ends.
      if ( is_SwingWorker_Abbruch() ) {
        prot_SwingWorker_Ende( "Abbruch" );
        changeRunButtons( true );
      }
      resetFocus();
    }
  }

  class _CheckAL implements ActionListener {

    @Override
    public void actionPerformed( ActionEvent e ) {

      // When Reset Output is on, the output area is cleared first. Then the widget values are
      // copied into sQLBatch, so the lines below show the values sQLBatch actually holds after its
      // setters have run, including any fallback from the no-argument setters used for empty combo
      // boxes.
      checkClearOutput();
      setWerte();
      FProt AFProt = FProt.instance();

      AFProt.prot("DBName: " + sQLBatch.getDBName() );
      AFProt.prot("Befehl: " + sQLBatch.getBefehl() );
      AFProt.prot("Datei: " + sQLBatch.getDatei() );
      AFProt.prot("Ausgabe: " + sQLBatch.getAusgabe() );
      AFProt.prot("OhneFeldtypen: " + sQLBatch.isOhneFeldtypen() );
      AFProt.prot("ShortForm: " + sQLBatch.isShortForm() );


      resetFocus();
    }
  }

  class _CommandLineAL implements ActionListener {

    @Override
    public void actionPerformed( ActionEvent e ) {
      String zeile;
      String aPostfix;

      checkClearOutput();
      setWerte();

      // The line starts with "java", then "-cp" with the jar path, then the main class. The class
      // path is left out only for one fixed user name combined with Windows XP.
      zeile = "java "
        + ( FSystemProperties.holenSystemProperty( "user.name" ).compareTo("kbeispiel") == 0 &&
               FSystemProperties.holenSystemProperty( "os.name" ).compareTo( "Windows XP" ) == 0 ?
            "" :
            "-cp " + de.dorrira.jfi.Uti.Futi.getJarPfadundDateiname() + " " )
            + "de.dorrira.jfi.SQLBatch";



      // This user setting is placed before every option letter, so the whole line follows that
      // setting rather than a fixed prefix.
      String Trennzeichen = Futi.getBenutzerWert( "Trennzeichen CommandlineParameter" );


      // A parameter is added only when it differs, ignoring case, from sQLBatch's default. The
      // appended +"" turns a null value into the text "null", which then differs from the default.
      if ( (   sQLBatch.getDBName() + "" ).compareToIgnoreCase(   sQLBatch.getDefault( "DBName", "String" ) ) != 0 ) {
        aPostfix = "" + sQLBatch.getDBName() + "";
        // The quote character is used only when a space appears after the first character (indexOf
        // greater than 0). With the setting "-" and DBName "my db", this appends ` "-Dmy db"`; for
        // "mydb" it appends ` -Dmydb`.
        aPostfix = aPostfix.indexOf( " " ) > 0 ? "\"" : "";
        zeile = zeile + " " + aPostfix + Trennzeichen + "D" + sQLBatch.getDBName() + aPostfix;
      }
      if ( (   sQLBatch.getBefehl() + "" ).compareToIgnoreCase(   sQLBatch.getDefault( "Befehl", "String" ) ) != 0 ) {
        aPostfix = "" + sQLBatch.getBefehl() + "";
        aPostfix = aPostfix.indexOf( " " ) > 0 ? "\"" : "";
        zeile = zeile + " " + aPostfix + Trennzeichen + "B" + sQLBatch.getBefehl() + aPostfix;
      }
      if ( (   sQLBatch.getDatei() + "" ).compareToIgnoreCase(   sQLBatch.getDefault( "Datei", "String" ) ) != 0 ) {
        aPostfix = "" + sQLBatch.getDatei() + "";
        aPostfix = aPostfix.indexOf( " " ) > 0 ? "\"" : "";
        zeile = zeile + " " + aPostfix + Trennzeichen + "L" + sQLBatch.getDatei() + aPostfix;
      }
      if ( (   sQLBatch.getAusgabe() + "" ).compareToIgnoreCase(   sQLBatch.getDefault( "Ausgabe", "String" ) ) != 0 ) {
        aPostfix = "" + sQLBatch.getAusgabe() + "";
        aPostfix = aPostfix.indexOf( " " ) > 0 ? "\"" : "";
        zeile = zeile + " " + aPostfix + Trennzeichen + "A" + sQLBatch.getAusgabe() + aPostfix;
      }
      // Flags carry no value and are added only when true, for example " -O" and " -S" with the
      // setting "-".
      if (   sQLBatch.isOhneFeldtypen() ) {
        zeile = zeile + " " + Trennzeichen + "O";
      }
      if (   sQLBatch.isShortForm() ) {
        zeile = zeile + " " + Trennzeichen + "S";
      }
      // The finished line is logged in the output area and also placed on the clipboard.
      FProt.instance().prot( zeile );
      Futi.instance().copyToClipboard( zeile );

      resetFocus();
    }
  }

  class _CopyAL implements ActionListener {

    @Override
    public void actionPerformed( ActionEvent e ) {

      // Copies the whole output area, not just a selection.
      Futi.instance().copyToClipboard( _JTextArea.getText() );
      resetFocus();
    }
  }

  class _ClearOutputAL implements ActionListener {

    @Override
    public void actionPerformed( ActionEvent e ) {

      clearOutput();
      resetFocus();
    }
  }

  class _ResetOutputAL implements ActionListener {

    @Override
    public void actionPerformed( ActionEvent e ) {
      // Component.toString gives "class[name,x,y,...]", so the text between '[' and the first ','
      // is the component name, for example "_ResetOutputCheckBox". If either character is missing,
      // substring throws, Name stays empty and nothing is synchronised.
      String s = e.getSource().toString();
      String Name = "";

      try {
        Name = s.substring( s.indexOf( "[" ) + 1, s.indexOf( "," ) );
      } catch ( Exception ex ) {
        // do nothing
      }
      // The menu item's name is longer than the button's, and the two names are compared exactly,
      // so each branch matches only its own source. The state of the clicked widget is copied to
      // the other one.
      if ( Name.compareTo( "_ResetOutputCheckBoxMenuItem" ) == 0 ) {
        _ResetOutputCheckBox.setSelected( _ResetOutputCheckBoxMenuItem.isSelected() );
      }
      if ( Name.compareTo( "_ResetOutputCheckBox" ) == 0 ) {
        _ResetOutputCheckBoxMenuItem.setSelected( _ResetOutputCheckBox.isSelected() );
      }
      resetFocus();
    }
  }

  class _ZeigeParameterAL implements ActionListener {

    @Override
    public void actionPerformed( ActionEvent e ) {
      String s = e.getSource().toString();
      String Name = "";

      try {
        Name = s.substring( s.indexOf( "[" ) + 1, s.indexOf( "," ) );
      } catch ( Exception ex ) {
        // do nothing
      }
      // Uses the same name parsing as _ResetOutputAL. The toggle button's state is what
      // execRunMitSwingWorker reads when it decides whether to show the parameters.
      if ( Name.compareTo( "_ZeigeParameterCheckBoxMenuItem" ) == 0 ) {
        _ZeigeParameterCheckBox.setSelected( _ZeigeParameterCheckBoxMenuItem.isSelected() );
      }
      if ( Name.compareTo( "_ZeigeParameterCheckBox" ) == 0 ) {
        _ZeigeParameterCheckBoxMenuItem.setSelected( _ZeigeParameterCheckBox.isSelected() );
      }
      resetFocus();
    }
  }

  class _LookAndFeelAL implements ActionListener {

    @Override
    public void actionPerformed( ActionEvent e ) {
      int BreiteTextArea_alt, BreiteTextArea_neu;

      // die Anzahl der Spalten der TextAreas ist abhaengig von deren Breite, deshalb diese anpassen, wenn sich die Breite geaendert hat
      BreiteTextArea_alt = _JTextArea.getWidth();

      // Switching the look and feel can change fonts and therefore the pixel width of the text
      // area. That is why the width is measured before and after the switch.
      _FLookAndFeel.checkAndSetLookAndFeel( e.getActionCommand(), getContentPane() );

      BreiteTextArea_neu = _JTextArea.getWidth();
      // A width of 0 means the area has no size yet. The rescale is skipped then, which also
      // avoids a division by zero.
      if ( BreiteTextArea_neu > 0 ) {

        // The column count is scaled by old width over new width, with integer arithmetic that
        // truncates before rounding. For example, 80 columns with the width going from 640 to 720
        // gives 80*640/720 = 71.
        _JTextArea.setColumns( Math.round( _JTextArea.getColumns()  * BreiteTextArea_alt / BreiteTextArea_neu ) );
        if ( _JTextArea1 != null ) {
          _JTextArea1.setColumns( Math.round( _JTextArea1.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu ) );
        }
        if ( _JTextArea2 != null ) {
          _JTextArea2.setColumns( Math.round( _JTextArea2.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu ) );
        }
      }
      resetFocus();
    }
  }

  class _ZeigeButtonsAL implements ActionListener {

    @Override
    public void actionPerformed( ActionEvent e ) {

      // Shows or hides the bottom button panel and moves the text area's row count by 2 in the
      // opposite direction, so the window content keeps roughly the same height.
      changeButtons( 2 );
      resetFocus();
    }
  }

  class _MsgLevelSliderCL implements ChangeListener {

    @Override
    public void stateChanged( ChangeEvent e ) {

      // The slider's range, 0 to 30, is set in the constructor. The value goes straight to FProt
      // and is shown in brackets in the label.
      FProt.instance().setMsgLevel( _MsgLevelSlider.getValue() );
      _MsgLevelLabel.setText ( " [" + _MsgLevelSlider.getValue() + "]" );

      resetFocus();
    }
  }

  class _MsgLevelMitAnzeigenAL implements ActionListener {

    @Override
    public void actionPerformed( ActionEvent e ) {

      // Only changes how FProt formats later messages. Lines already written are not altered.
      FProt.instance().setMsgLevelMitAusgeben( _MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected() );
      resetFocus();
    }
  }

  class _FProtMitUhrzeitAL implements ActionListener {

    @Override
    public void actionPerformed( ActionEvent e ) {

      // When this is on, the start and end banners leave out their own time stamp, because FProt
      // already adds one to every line.
      FProt.instance().setMitUhrzeit( _FProtMitUhrzeitCheckBoxMenuItem.isSelected() );
      resetFocus();
    }
  }

  class _SpeichernAlleAL implements ActionListener {

    @Override
    public void actionPerformed( ActionEvent e ) {

      saveHistorieUndEinstellungen();
      resetFocus();
    }
  }

  class _SpaltenTextAreaSliderCL implements ChangeListener {

    @Override
    public void stateChanged( ChangeEvent e ) {

      _SpaltenTextAreaLabel.setText ( " [" + _SpaltenTextAreaSlider.getValue() + "]" );
      // Only the main area's columns follow the slider. The value is saved and restored through
      // _CheckBoxenUndSlider.
      _JTextArea.setColumns( _SpaltenTextAreaSlider.getValue() );

      resetFocus();
    }
  }

  class _ZeilenTextAreaSliderCL implements ChangeListener {

    @Override
    public void stateChanged( ChangeEvent e ) {

      _ZeilenTextAreaLabel.setText ( " [" + _ZeilenTextAreaSlider.getValue() + "]" );
      // Setting the slider also happens inside changeButtons, so this listener runs there too and
      // keeps the rows in step with the slider value.
      _JTextArea.setRows( _ZeilenTextAreaSlider.getValue() );

      resetFocus();
    }
  }

  class _ResetFocusAL implements ActionListener {

    @Override
    public void actionPerformed( ActionEvent e ) {

      // The flag is stored first, so the resetFocus call just below already uses the new setting.
      set_ResetFocus( _ResetFocusCheckBoxMenuItem.isSelected() );
      resetFocus();
    }
  }

  class _HilfeAL implements ActionListener {

    @Override
    public void actionPerformed( ActionEvent e ) {

      callHilfe();
      resetFocus();
    }
  }

  class _ZeigeDurchlaufzaehlerAL implements ActionListener {

    @Override
    public void actionPerformed( ActionEvent e ) {

      // The new setting takes effect at the next run's start banner. A run already in progress
      // keeps the prefix it started with.
      set_ZeigeDurchlaufzaehler( _ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected() );
      resetFocus();
    }
  }

  class _TextareaZeilenUmbrechenAL implements ActionListener {

    @Override
    public void actionPerformed( ActionEvent e ) {

      set_TextareaZeilenUmbrechen( _TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected() );
      // Line wrap is applied to the main area immediately. The same flag is re-applied from the
      // restored menu state in the constructor.
      _JTextArea.setLineWrap( is_TextareaZeilenUmbrechen() );
      resetFocus();
    }
  }

  class _TextAreaCL implements CaretListener {

    @Override
    public void caretUpdate( CaretEvent e ) {

      // The label text starts with "Zeilen:" and gets the line count of each extra area that
      // exists, followed by the main area's count. With only the main area, both labels read like
      // "Zeilen:12".
      String Text = "Zeilen:";

      if ( _JTextArea1 != null ) {
        Text = Text + _JTextArea1.getLineCountExact() + ",";
      }
      if ( _JTextArea2 != null ) {
        Text = Text + _JTextArea2.getLineCountExact() + ",";
      }

      // Both labels get the same text because only one of them is visible at a time, depending on
      // whether the bottom panel is shown.
      _JTextAreaLabel1.setText( Text + _JTextArea.getLineCountExact() );
      _JTextAreaLabel2.setText( Text + _JTextArea.getLineCountExact() );

      resetFocus();
    }
  }

  class _EndeAL implements ActionListener {

    @Override
    public void actionPerformed( ActionEvent e ) {

      // Saves this window's settings, then disposes every frame titled "SQLBatch", including other
      // windows of this tool. System.exit is called only when Frame.getFrames reports no frames
      // left.
      saveHistorieUndEinstellungen();
      for ( int i = 0; i < Frame.getFrames().length; i++ ) {
        if ( Frame.getFrames()[i].getTitle().compareTo( "SQLBatch" ) == 0 ) {
          Frame.getFrames()[i].dispose();
        }
      }
      if ( Frame.getFrames().length == 0 ) {
        System.exit(0);
      }
    }
  }

  class _EndeAllAL implements ActionListener {

    @Override
    public void actionPerformed( ActionEvent e ) {

      // Saves this window's settings and then ends the whole JVM, which closes every window in it,
      // whatever its title.
      saveHistorieUndEinstellungen();
      System.exit(0);
    }
  }

  class _UeberAL implements ActionListener {

    @Override
    public void actionPerformed( ActionEvent e ) {

      // Shows the GUI class name, the batch class name and sQLBatch.getStand() in an info dialog
      // with the logo icon.
      JOptionPane.showMessageDialog(
        getContentPane(),
        Futi.getClassName( this ) + System.getProperty( "line.separator" )
          + "generiert am: " + "28.02.2022,15.52.36" + System.getProperty( "line.separator" )
          + "grafische Oberflaeche fuer" + System.getProperty( "line.separator" )
          + Futi.getClassName( sQLBatch ) + System.getProperty( "line.separator" )
          + "VersionStand vom: "
          + sQLBatch.getStand() + System.getProperty( "line.separator" )
          + "Entwickler: K.Beispiel"
          + System.getProperty( "line.separator" ),
          "Info",
          JOptionPane.INFORMATION_MESSAGE,
          de.dorrira.jfi.Uti.FGUI.makeImageIcon( "Logo.jpg" )
      );
      resetFocus();
    }
  }
// ================================================= Actionlistener ====================================================================================
// ================================================= ComboBoxActionListener und ResetBoxen =============================================================

  class DBNameAL implements ActionListener {
    /**
     * One chooser is kept per listener, so it remembers the last directory between uses.
     */
    JFileChooser Auswahl = new JFileChooser();

    public DBNameAL () {
      Auswahl.setFileSelectionMode( JFileChooser.FILES_ONLY );
      Auswahl.setApproveButtonText( "Auswahl DBName" );
    }

    @Override
    public void actionPerformed( ActionEvent e ) {

      String Ergebnis = "";
      // JFileChooser takes the parent directory when it is given a file, so the dialog opens
      // beside the currently selected database file.
      if ( DBNameComboBox.getSelectedIndex() >= 0 ) {
        Auswahl.setCurrentDirectory( new File( (  ( String ) DBNameComboBox.getSelectedItem() ).toString() ) );
      }
      if ( Auswahl.showOpenDialog( getContentPane() ) == JFileChooser.APPROVE_OPTION ) {
        // An empty result from checkDatei is treated as a rejection. A non-empty result goes on to
        // the connection test.
        Ergebnis = de.dorrira.jfi.Uti.FDatei.checkDatei( Auswahl.getSelectedFile().toString(), 'R', 'D', "DBName", false, null );
        if ( Ergebnis.length() > 0 ) {
          // Only a name whose database connection check succeeds is added to the box. A failed
          // check leaves the box unchanged.
          Ergebnis = de.dorrira.jfi.Uti.FDB.checkDBConnection( Ergebnis ) ? Ergebnis : "";
        }
        if ( Ergebnis.length() > 0 ) {
          DBNameComboBox.addStringItem( Ergebnis, true );
        }
      }
    }
  }

  class DBNameComboBoxAL implements ActionListener {
    /**
     * The last entry this listener handled. Further action events for the same text skip
     * validation, so reselecting an entry does not test the connection again.
     */
    String LetzterEintrag = "";

    @Override
    public void actionPerformed( ActionEvent e ) {

      resetFocus();

      // vom Benutzer gewuenschter Eintrag
      String Eintrag = ( String ) DBNameComboBox.getSelectedItem();
      if ( Eintrag != null ) {
        // keine Aktion wenn es der letzte Eintrag war
        if ( Eintrag.compareTo( LetzterEintrag ) != 0 ) {
          String Ergebnis = "";
          // A name found in FDB's list of registered databases is accepted as it is. Any other
          // entry must first pass checkDatei as a file.
          if ( de.dorrira.jfi.Uti.FString.findFirstString( de.dorrira.jfi.Uti.FDB.getRegistrierteDBs(), Eintrag ) >= 0 ) {
            Ergebnis = Eintrag;
          } else {
            Ergebnis = de.dorrira.jfi.Uti.FDatei.checkDatei( Eintrag, 'R', 'D', "DBName" );
          }
          if ( Ergebnis.length() > 0 ) {
            Ergebnis = de.dorrira.jfi.Uti.FDB.checkDBConnection( Ergebnis ) ? Ergebnis : "";
          }
          if ( Ergebnis.length() > 0 ) {
            // sQLBatch receives the DBName only after both checks have passed. A rejected entry
            // leaves the previous value in sQLBatch.
            if ( DBNameComboBox.getItemCount() > 0 && DBNameComboBox.getSelectedItem() != null ) {
              sQLBatch.setDBName( ( String ) DBNameComboBox.getSelectedItem() );
              DBNameComboBox.addStringItem( sQLBatch.getDBName() + "", false );
            }
            resetFocus();
          }
          // neuer Eintrag
          if ( Ergebnis.length() > 0 ) {
            DBNameComboBox.addStringItem( Ergebnis, true );
          }
        }
        // The entry is remembered even when it was rejected, so selecting the same rejected text
        // again is silently ignored.
        LetzterEintrag = Eintrag;
      }
      resetFocus();
    } // actionPerformed
  }

  class DBNameComboBoxResetHistorieAL implements ActionListener {

    @Override
    public void actionPerformed( ActionEvent e ) {

      // Clears the stored history of this box. resetFocus is then applied as in every other
      // listener.
      DBNameComboBox.resetHistory();
      resetFocus();
    }
  }

  class BefehlComboBoxAL implements ActionListener {

    @Override
    public void actionPerformed( ActionEvent e ) {

      // Commands are neither checked nor deduplicated here. The selected text goes straight into
      // sQLBatch and is added back to the history.
      sQLBatch.setBefehl( ( String ) BefehlComboBox.getSelectedItem() );
      BefehlComboBox.addStringItem( sQLBatch.getBefehl() + "", false );
      resetFocus();
    }
  }

  class BefehlComboBoxResetHistorieAL implements ActionListener {

    @Override
    public void actionPerformed( ActionEvent e ) {

      BefehlComboBox.resetHistory();
      resetFocus();
    }
  }

  class DateiAL implements ActionListener {
    JFileChooser Auswahl = new JFileChooser();

    public DateiAL () {
      Auswahl.setFileSelectionMode( JFileChooser.FILES_ONLY );
      Auswahl.setApproveButtonText( "Auswahl Datei" );
    }

    @Override
    public void actionPerformed( ActionEvent e ) {

      String Ergebnis = "";
      if ( DateiComboBox.getSelectedIndex() >= 0 ) {
        Auswahl.setCurrentDirectory( new File( (  ( String ) DateiComboBox.getSelectedItem() ).toString() ) );
      }
      if ( Auswahl.showOpenDialog( getContentPane() ) == JFileChooser.APPROVE_OPTION ) {
        // Unlike the DBName chooser, the result is added even when empty, which this blank-line
        // box accepts, and no connection test is made.
        Ergebnis = de.dorrira.jfi.Uti.FDatei.checkDatei( Auswahl.getSelectedFile().toString(), 'D', 'R', "Datei", false, null );
        DateiComboBox.addStringItem( Ergebnis, true );
      }
    }
  }

  class DateiComboBoxAL implements ActionListener {
    String LetzterEintrag = "";

    @Override
    public void actionPerformed( ActionEvent e ) {

      resetFocus();

      // vom Benutzer gewuenschter Eintrag
      String Eintrag = ( String ) DateiComboBox.getSelectedItem();
      if ( Eintrag != null ) {
        // keine Aktion wenn es der letzte Eintrag war
        if ( Eintrag.compareTo( LetzterEintrag ) != 0 ) {
          String Ergebnis = "";
          // blank Eintrag immer zulaessig
          if ( Eintrag.length() == 0 ) {
            DateiComboBox.addStringItem( "", true );
          }
          // wenn der Eintrag neu ist, dann checken
          Ergebnis = de.dorrira.jfi.Uti.FDatei.checkDatei( Eintrag, 'D', 'R', "Datei", true );
          // neuer Eintrag
          if ( Ergebnis.length() > 0 ) {
            DateiComboBox.addStringItem( Ergebnis, true );
          }
        }
        LetzterEintrag = Eintrag;
      }
      resetFocus();
    } // actionPerformed
  }

  class DateiComboBoxResetHistorieAL implements ActionListener {

    @Override
    public void actionPerformed( ActionEvent e ) {

      DateiComboBox.resetHistory();
      resetFocus();
    }
  }

  class AusgabeAL implements ActionListener {
    JFileChooser Auswahl = new JFileChooser();

    public AusgabeAL () {
      Auswahl.setFileSelectionMode( JFileChooser.FILES_ONLY );
      Auswahl.setApproveButtonText( "Auswahl Ausgabe" );
    }

    @Override
    public void actionPerformed( ActionEvent e ) {

      String Ergebnis = "";
      if ( AusgabeComboBox.getSelectedIndex() >= 0 ) {
        Auswahl.setCurrentDirectory( new File( (  ( String ) AusgabeComboBox.getSelectedItem() ).toString() ) );
      }
      if ( Auswahl.showOpenDialog( getContentPane() ) == JFileChooser.APPROVE_OPTION ) {
        // Passes 'W' as the third argument where the input-file checks pass 'R'. The result is
        // added even when empty, as in DateiAL.
        Ergebnis = de.dorrira.jfi.Uti.FDatei.checkDatei( Auswahl.getSelectedFile().toString(),  'D', 'W', "Ausgabe", false, null );
        AusgabeComboBox.addStringItem( Ergebnis, true );
      }
    }
  }

  class AusgabeComboBoxAL implements ActionListener {
    String LetzterEintrag = "";

    @Override
    public void actionPerformed( ActionEvent e ) {

      resetFocus();

      // vom Benutzer gewuenschter Eintrag
      String Eintrag = ( String ) AusgabeComboBox.getSelectedItem();
      if ( Eintrag != null ) {
        // keine Aktion wenn es der letzte Eintrag war
        if ( Eintrag.compareTo( LetzterEintrag ) != 0 ) {
          String Ergebnis = "";
          // blank Eintrag immer zulaessig
          if ( Eintrag.length() == 0 ) {
            AusgabeComboBox.addStringItem( "", true );
          }
          // wenn der Eintrag neu ist, dann checken
          Ergebnis = de.dorrira.jfi.Uti.FDatei.checkDatei( Eintrag, 'D', 'W', "Ausgabe", true );
          // neuer Eintrag
          if ( Ergebnis.length() > 0 ) {
            AusgabeComboBox.addStringItem( Ergebnis, true );
          }
        }
        LetzterEintrag = Eintrag;
      }
      resetFocus();
    } // actionPerformed
  }

  class AusgabeComboBoxResetHistorieAL implements ActionListener {

    @Override
    public void actionPerformed( ActionEvent e ) {

      AusgabeComboBox.resetHistory();
      resetFocus();
    }
  }

  class OhneFeldtypenAL implements ActionListener {

    @Override
    public void actionPerformed( ActionEvent e ) {

      // The source is identified by its class-name prefix. The '[' keeps "JCheckBoxMenuItem[" and
      // "JCheckBox[" apart. Only the widgets are synchronised here; sQLBatch takes the flag later
      // in setWerte.
      if ( e.getSource().toString().startsWith( "javax.swing.JCheckBoxMenuItem[" ) ) {
        OhneFeldtypenCheckBox.setSelected( OhneFeldtypenCheckBoxMenuItem.isSelected() );
      }
      // Both JCheckBox and JToggleButton are accepted because makeJCheckBox can return either,
      // depending on its toggle-button argument.
      if ( e.getSource().toString().startsWith( "javax.swing.JCheckBox[" ) || e.getSource().toString().startsWith( "javax.swing.JToggleButton[" ) ) {
        OhneFeldtypenCheckBoxMenuItem.setSelected( OhneFeldtypenCheckBox.isSelected() );
      }


      resetFocus();
    }
  }

  class ShortFormAL implements ActionListener {

    @Override
    public void actionPerformed( ActionEvent e ) {

      // Works the same way as OhneFeldtypenAL, but for the ShortForm pair.
      if ( e.getSource().toString().startsWith( "javax.swing.JCheckBoxMenuItem[" ) ) {
        ShortFormCheckBox.setSelected( ShortFormCheckBoxMenuItem.isSelected() );
      }
      if ( e.getSource().toString().startsWith( "javax.swing.JCheckBox[" ) || e.getSource().toString().startsWith( "javax.swing.JToggleButton[" ) ) {
        ShortFormCheckBoxMenuItem.setSelected( ShortFormCheckBox.isSelected() );
      }


      resetFocus();
    }
  }

  public SQLBatchG() {
    de.dorrira.jfi.Uti.FGUI AFGUI = de.dorrira.jfi.Uti.FGUI.instance();

    AFGUI.hashCode();
    try {
      // The look and feel is set before any component exists, so every widget is created with it.
      // Any failure is swallowed and Swing's current default stays in place.
      UIManager.setLookAndFeel( FLookAndFeel.getPreferredLookAndFeel() );
    } catch ( Exception e ) {
      // do nothing
    }
    // Runs before any combo box is created, so the history path is checked before the boxes are
    // built with their history keys.
    de.dorrira.jfi.Uti.FGUI.instance().checkHistoriePfad();

    loadParameterOhneGUI();

    JMenuBar MenueLeiste = new JMenuBar();

    JMenu MenueDatei = new JMenu( "Datei" );
    MenueDatei.setMnemonic( 'D' );
    MenueLeiste.add( MenueDatei );

    JMenu MenueBearbeiten = new JMenu( "Bearbeiten" );
    MenueBearbeiten.setMnemonic( 'B' );
    MenueLeiste.add( MenueBearbeiten );

    JMenu MenueAnsicht = new JMenu( "Ansicht" );
    MenueAnsicht.setMnemonic( 'A' );
    MenueLeiste.add( MenueAnsicht );

    JMenu MenueOptionen = new JMenu( "Optionen" );
    MenueOptionen.setMnemonic( 'O' );
    MenueLeiste.add( MenueOptionen );

    JMenu MenueExtras = new JMenu( "Extras" );
    MenueExtras.setMnemonic( 'E' );
    MenueLeiste.add( MenueExtras );

    JMenu MenueHilfe = new JMenu( "Hilfe" );
    MenueHilfe.setMnemonic( 'H' );
    MenueLeiste.add( MenueHilfe );

    ImageIcon ClearIcon = de.dorrira.jfi.Uti.FGUI.makeImageIcon( "Clear.gif" );
    ImageIcon CheckIcon = de.dorrira.jfi.Uti.FGUI.makeImageIcon( "Check.gif" );
    ImageIcon RunIcon = de.dorrira.jfi.Uti.FGUI.makeImageIcon( "Run.gif" );
    ImageIcon CancelIcon = de.dorrira.jfi.Uti.FGUI.makeImageIcon( "Stop2.gif" );
    ImageIcon CommandLineIcon = de.dorrira.jfi.Uti.FGUI.makeImageIcon( "CommandLine.gif" );
    ImageIcon EndeIcon = de.dorrira.jfi.Uti.FGUI.makeImageIcon( "Ende.gif" );
    ImageIcon EndeAllIcon = de.dorrira.jfi.Uti.FGUI.makeImageIcon( "EndeAll.gif" );
    ImageIcon CopyIcon = de.dorrira.jfi.Uti.FGUI.makeImageIcon( "Copy.gif" );
    ImageIcon HilfeIcon = de.dorrira.jfi.Uti.FGUI.makeImageIcon( "Hilfe.gif" );
    ImageIcon SpeichernAlleIcon = de.dorrira.jfi.Uti.FGUI.makeImageIcon( "SaveAll.gif" );

    // Each listener is created once and shared by the menu item, the toolbar button and the bottom
    // button that trigger the same action. Where a listener keeps state, such as LetzterEintrag or
    // a file chooser, all those widgets share it.
    ActionListener _EndeAL = new _EndeAL();
    ActionListener _EndeAllAL = new _EndeAllAL();
    ActionListener _CheckAL = new _CheckAL();
    ActionListener _RunAL = new _RunAL();
    ActionListener _CancelAL = new _CancelAL();
    ActionListener _CommandLineAL = new _CommandLineAL();
    ActionListener _CopyAL = new _CopyAL();
    ActionListener _ClearOutputAL = new _ClearOutputAL();
    ActionListener _ResetOutputAL = new _ResetOutputAL();
    ActionListener _LookAndFeelAL = new _LookAndFeelAL();
    ActionListener _ZeigeParameterAL = new _ZeigeParameterAL();
    ActionListener _ZeigeButtonsAL = new _ZeigeButtonsAL();
    ActionListener _MsgLevelMitAnzeigenAL = new _MsgLevelMitAnzeigenAL();
    ActionListener _ZeigeDurchlaufzaehlerAL = new _ZeigeDurchlaufzaehlerAL();
    ActionListener _ResetFocusAL = new _ResetFocusAL();
    ActionListener _TextareaZeilenUmbrechenAL = new _TextareaZeilenUmbrechenAL();
    ActionListener _FProtMitUhrzeitAL = new _FProtMitUhrzeitAL();
    ActionListener _SpeichernAlleAL = new _SpeichernAlleAL();
    ActionListener _HilfeAL = new _HilfeAL();
    ActionListener _UeberAL = new _UeberAL();

    ChangeListener _MsgLevelSliderCL = new _MsgLevelSliderCL();
    ChangeListener _ZeilenTextAreaSliderCL = new _ZeilenTextAreaSliderCL();
    ChangeListener _SpaltenTextAreaSliderCL = new _SpaltenTextAreaSliderCL();

    CaretListener _TextAreaCL = new _TextAreaCL();

    ActionListener DBNameAL = new DBNameAL();
    ActionListener DBNameComboBoxAL = new DBNameComboBoxAL();
    ActionListener DBNameComboBoxResetHistorieAL = new DBNameComboBoxResetHistorieAL();
    ActionListener BefehlComboBoxAL = new BefehlComboBoxAL();
    ActionListener BefehlComboBoxResetHistorieAL = new BefehlComboBoxResetHistorieAL();
    ActionListener DateiAL = new DateiAL();
    ActionListener DateiComboBoxAL = new DateiComboBoxAL();
    ActionListener DateiComboBoxResetHistorieAL = new DateiComboBoxResetHistorieAL();
    ActionListener AusgabeAL = new AusgabeAL();
    ActionListener AusgabeComboBoxAL = new AusgabeComboBoxAL();
    ActionListener AusgabeComboBoxResetHistorieAL = new AusgabeComboBoxResetHistorieAL();
    ActionListener OhneFeldtypenAL = new OhneFeldtypenAL();
    ActionListener ShortFormAL = new ShortFormAL();

// =============== menue ==============================
    MenueDatei.add( AFGUI.makeJMenuItem( "Datei", DateiAL ) );
    MenueDatei.add( AFGUI.makeJMenuItem( "Ausgabe", AusgabeAL ) );
    MenueDatei.addSeparator();
    MenueDatei.add( AFGUI.makeJMenuItem( "Ende", "Beenden", EndeIcon,  'B', _EndeAL ) );
    MenueDatei.add( AFGUI.makeJMenuItem( "Beenden alle Java-Applikationen von K.Beispiel", EndeAllIcon,  'A', _EndeAllAL ) );

    MenueBearbeiten.add( AFGUI.makeJMenuItem( "Check", "Check Parameter", CheckIcon,  'C', _CheckAL ) );
    // The Run and Cancel menu items are stored in fields because changeRunButtons enables and
    // disables them together with the toolbar buttons.
    _RunMenuItem = AFGUI.makeJMenuItem( "_Run", "Ausfuehren", RunIcon,  'A', _RunAL );
    MenueBearbeiten.add( _RunMenuItem );
    _CancelMenuItem = AFGUI.makeJMenuItem( "_Cancel", "Abbrechen", CancelIcon,  'X', _CancelAL );
    MenueBearbeiten.add( _CancelMenuItem );
    MenueBearbeiten.add( AFGUI.makeJMenuItem( "CommandlineAufruf", "Commandline Aufruf in Zwischenablage kopieren", CommandLineIcon,  'L', _CommandLineAL ) );
    MenueBearbeiten.add( AFGUI.makeJMenuItem( "Copy", "Kopieren in Zwischenablage", CopyIcon,  'K', _CopyAL ) );
    MenueBearbeiten.add( AFGUI.makeJMenuItem( "ClearOutput", "Clear Output", ClearIcon,  'R', _ClearOutputAL ) );

    // FLookAndFeel fills the Ansicht menu with its own entries and wires each one to
    // _LookAndFeelAL, which receives the chosen entry as the action command.
    _FLookAndFeel.setMenue( MenueAnsicht, _LookAndFeelAL );

    _TextareaZeilenUmbrechenCheckBoxMenuItem = AFGUI.makeJCheckBoxMenuItem( "_TextareaZeilenUmbrechenCheckBoxMenuItem", "Zeilen Umbrechen in Textarea", _TextareaZeilenUmbrechenAL );
    _TextareaZeilenUmbrechenCheckBoxMenuItem.setSelected( false );
    MenueAnsicht.add( _TextareaZeilenUmbrechenCheckBoxMenuItem );

    _MsgLevelMitAnzeigenCheckBoxMenuItem = AFGUI.makeJCheckBoxMenuItem( "_MsgLevelMitAnzeigen", "MsgLevel bei Meldungen mit anzeigen", _MsgLevelMitAnzeigenAL );
    _MsgLevelMitAnzeigenCheckBoxMenuItem.setSelected( false );
    MenueAnsicht.add( _MsgLevelMitAnzeigenCheckBoxMenuItem );

    _FProtMitUhrzeitCheckBoxMenuItem = AFGUI.makeJCheckBoxMenuItem( "_FProtMitUhrzeit", "Uhrzeit bei Meldungen mit anzeigen", _FProtMitUhrzeitAL );
    _FProtMitUhrzeitCheckBoxMenuItem.setSelected( false );
    MenueAnsicht.add( _FProtMitUhrzeitCheckBoxMenuItem );

    _ZeigeButtonsCheckBoxMenuItem = AFGUI.makeJCheckBoxMenuItem( "_ZeigeButtons", "Zeige Buttons", _ZeigeButtonsAL );
    _ZeigeButtonsCheckBoxMenuItem.setSelected( false );
    MenueAnsicht.add( _ZeigeButtonsCheckBoxMenuItem );

    _ResetOutputCheckBoxMenuItem = AFGUI.makeJCheckBoxMenuItem( "_ResetOutputCheckBoxMenuItem", "Reset Output", _ResetOutputAL );
    _ResetOutputCheckBoxMenuItem.setSelected( false );
    MenueAnsicht.add( _ResetOutputCheckBoxMenuItem );

    _ZeigeParameterCheckBoxMenuItem = AFGUI.makeJCheckBoxMenuItem( "_ZeigeParameterCheckBoxMenuItem", "Zeige Parameter", _ZeigeParameterAL );
    _ZeigeParameterCheckBoxMenuItem.setSelected( false );
    MenueAnsicht.add( _ZeigeParameterCheckBoxMenuItem );

    OhneFeldtypenCheckBoxMenuItem = AFGUI.makeJCheckBoxMenuItem( "OhneFeldtypen", "Ohne Feldtypen", OhneFeldtypenAL );
    // The option menu items start from sQLBatch's values. restoreCheckBoxenUndSlider can later
    // overwrite them with saved states.
    OhneFeldtypenCheckBoxMenuItem.setSelected( sQLBatch.isOhneFeldtypen() );
    MenueOptionen.add( OhneFeldtypenCheckBoxMenuItem );

    ShortFormCheckBoxMenuItem = AFGUI.makeJCheckBoxMenuItem( "ShortForm", "Kurzform: bei Select nur Ergebnisdaten ausgeben", ShortFormAL );
    ShortFormCheckBoxMenuItem.setSelected( sQLBatch.isShortForm() );
    MenueOptionen.add( ShortFormCheckBoxMenuItem );

      _ZeigeDurchlaufzaehlerCheckBoxMenuItem = AFGUI.makeJCheckBoxMenuItem( "_ZeigeDurchlaufzaehler", "Nummer der Verarbeitung bei jeder Meldung anzeigen", _ZeigeDurchlaufzaehlerAL );
      _ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected( false );
      MenueOptionen.add( _ZeigeDurchlaufzaehlerCheckBoxMenuItem );

    _ResetFocusCheckBoxMenuItem = AFGUI.makeJCheckBoxMenuItem( "_ResetFocus", "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden", _ResetFocusAL );
    _ResetFocusCheckBoxMenuItem.setSelected( false );
    MenueOptionen.add( _ResetFocusCheckBoxMenuItem );

    MenueExtras.add( AFGUI.makeJMenuItem( "SpeichernEinstellungen", "Einstellungen und Historien speichern", SpeichernAlleIcon,  'S', _SpeichernAlleAL ) );

    MenueHilfe.add( AFGUI.makeJMenuItem( "Help", "Hilfe", HilfeIcon,  'H', _HilfeAL ) );
    MenueHilfe.add( AFGUI.makeJMenuItem( "About", "Ueber SQLBatch", null, 'U', _UeberAL ) );

// ================================================ ToolBar =======================================
    JToolBar AJToolBar = new JToolBar();
    AJToolBar.setFloatable( false );
    AJToolBar.add( AFGUI.makeToolBarJButton( "Check", CheckIcon, "Check Parameter", _CheckAL ) );
    _RunButton = AFGUI.makeToolBarJButton( "Run", RunIcon, "Ausfuehren", _RunAL );
    AJToolBar.add( _RunButton );
    _CancelButton = AFGUI.makeToolBarJButton( "Cancel", CancelIcon, "Abbrechen", _CancelAL );
    // Must come after all four Run and Cancel widgets are assigned, because changeRunButtons uses
    // each of them. Calling it earlier would throw a NullPointerException.
    changeRunButtons( true );
    AJToolBar.add( _CancelButton );
    AJToolBar.add( AFGUI.makeToolBarJButton( "CommandlineAufruf", CommandLineIcon, "Commandline Aufruf in Zwischenablage kopieren", _CommandLineAL ) );
    AJToolBar.addSeparator();
    AJToolBar.add( AFGUI.makeToolBarJButton( "Copy", CopyIcon, "Kopieren in Zwischenablage", _CopyAL ) );
    AJToolBar.add( AFGUI.makeToolBarJButton( "ClearOutput", ClearIcon, "Output zuruecksetzen", _ClearOutputAL ) );
    AJToolBar.addSeparator();
    AJToolBar.add( AFGUI.makeToolBarJButton( "SpeichernEinstellungen", SpeichernAlleIcon, "Einstellungen und Historien speichern", _SpeichernAlleAL ) );
    AJToolBar.addSeparator();
    AJToolBar.add( AFGUI.makeToolBarJButton( "Ende", EndeIcon, "Beenden", _EndeAL ) );
    AJToolBar.add( AFGUI.makeToolBarJButton( EndeAllIcon, "Beenden alle Java-Applikationen von K.Beispiel",_EndeAllAL ) );
    AJToolBar.addSeparator();
    AJToolBar.add( AFGUI.makeToolBarJButton( "Help", HilfeIcon, "Hilfe anzeigen", _HilfeAL ) );
    // The toolbar is added inside the menu bar, so it sits on the same row as the menus.
    MenueLeiste.add( AJToolBar );

    setJMenuBar( MenueLeiste );

    _ContentPane = getContentPane();

    _ContentPane.setLayout( new BorderLayout() );
    JPanel allJPanel = new JPanel();

    // vertikalen Abstand zwischen den Panels halbieren
    FlowLayout allJPanelLayoutManager = ( FlowLayout ) allJPanel.getLayout();
    allJPanelLayoutManager.setVgap( allJPanelLayoutManager.getVgap() / 2 );

    // Makes makeJCheckBox build toggle buttons. OhneFeldtypenAL and ShortFormAL accept both kinds
    // of source.
    boolean CheckBoxAlsToggleButton = true;  // bei true wird eine Checkbox als ToggleButton dargestellt
    boolean PanelsMitBorder = true;


    JPanel n1JPanel = AFGUI.makeJPanel( PanelsMitBorder );
    n1JPanel.add( AFGUI.makeJButton( "DBName", "DBName", DBNameAL ) );
    // The history is stored under the class name plus ".DBName". The sQLBatch default is added
    // only when the loaded history is empty and the default is non-blank.
    DBNameComboBox = AFGUI.makeFJComboBox( Futi.getClassName(this) + ".DBName", "", DBNameComboBoxAL, true, true);
    if ( DBNameComboBox.getItemCount() == 0 && sQLBatch.getDefault( "DBName", "String" ).length() > 0 ) DBNameComboBox.addItem( sQLBatch.getDefault( "DBName", "String" ) );
    n1JPanel.add( DBNameComboBox );
    n1JPanel.add( AFGUI.makeJButton( "Reset", DBNameComboBoxResetHistorieAL ) );
    allJPanel.add( n1JPanel );

    JPanel n2JPanel = AFGUI.makeJPanel( PanelsMitBorder );
    n2JPanel.add ( new JLabel( "SQL-Befehl" ) );
    BefehlComboBox = AFGUI.makeFJComboBox( Futi.getClassName(this) + ".Befehl", "", BefehlComboBoxAL );
    if ( BefehlComboBox.getItemCount() == 0 && sQLBatch.getDefault( "Befehl", "String" ).length() > 0 ) BefehlComboBox.addStringItem( sQLBatch.getDefault( "Befehl", "String" ), false );
    n2JPanel.add( BefehlComboBox );
    n2JPanel.add( AFGUI.makeJButton( "Reset", BefehlComboBoxResetHistorieAL ) );
    allJPanel.add( n2JPanel );

    JPanel n3JPanel = AFGUI.makeJPanel( PanelsMitBorder );
    n3JPanel.add( AFGUI.makeJButton( "Datei", "Eingabedatei", DateiAL ) );
    DateiComboBox = AFGUI.makeFJComboBoxStoreBlankLine( Futi.getClassName(this) + ".Datei", "", DateiComboBoxAL );
    if ( DateiComboBox.getItemCount() == 0 && sQLBatch.getDefault( "Datei", "String" ).length() > 0 ) DateiComboBox.addItem( sQLBatch.getDefault( "Datei", "String" ) );
    n3JPanel.add( DateiComboBox );
    n3JPanel.add( AFGUI.makeJButton( "Reset", DateiComboBoxResetHistorieAL ) );
    String ToolTipText = "Die Befehle in der Datei werden zusaetzlich zum Befehl ausgefuehrt";

    n3JPanel.setToolTipText( ToolTipText );
    JComponent comp;
    JComponent JComponent4ToolTipText;
    // Copies the panel's tooltip to each child. The cast assumes that every child added above, a
    // button, a combo box and a button, is a JComponent.
    for ( int i = 0; i < n3JPanel.getComponentCount(); i++ ) {
      comp = ( JComponent ) n3JPanel.getComponent( i );
      JComponent4ToolTipText = comp;
      JComponent4ToolTipText.setToolTipText( ToolTipText );
    }
    allJPanel.add( n3JPanel );

    JPanel n4JPanel = AFGUI.makeJPanel( PanelsMitBorder );
    n4JPanel.add( AFGUI.makeJButton( "Ausgabe", "Ausgabedatei", AusgabeAL ) );
    AusgabeComboBox = AFGUI.makeFJComboBoxStoreBlankLine( Futi.getClassName(this) + ".Ausgabe", "", AusgabeComboBoxAL );
    if ( AusgabeComboBox.getItemCount() == 0 && sQLBatch.getDefault( "Ausgabe", "String" ).length() > 0 ) AusgabeComboBox.addItem( sQLBatch.getDefault( "Ausgabe", "String" ) );
    n4JPanel.add( AusgabeComboBox );
    n4JPanel.add( AFGUI.makeJButton( "Reset", AusgabeComboBoxResetHistorieAL ) );
    allJPanel.add( n4JPanel );


    JPanel n5JPanel = AFGUI.makeJPanel( PanelsMitBorder );
    OhneFeldtypenCheckBox = AFGUI.makeJCheckBox( "OhneFeldtypen", "Ohne Feldtypen", CheckBoxAlsToggleButton, OhneFeldtypenAL );
    OhneFeldtypenCheckBox.setSelected( sQLBatch.isOhneFeldtypen() );
    n5JPanel.add( OhneFeldtypenCheckBox );
    allJPanel.add( n5JPanel );

    JPanel n6JPanel = AFGUI.makeJPanel( PanelsMitBorder );
    ShortFormCheckBox = AFGUI.makeJCheckBox( "ShortForm", "Kurzform: bei Select nur Ergebnisdaten ausgeben", CheckBoxAlsToggleButton, ShortFormAL );
    ShortFormCheckBox.setSelected( sQLBatch.isShortForm() );
    n6JPanel.add( ShortFormCheckBox );
    allJPanel.add( n6JPanel );


    JPanel n95JPanel = AFGUI.makeJPanel( PanelsMitBorder );
    _ZeilenTextAreaLabel = new JLabel();
    // Rows range from 1 to 100 and start from FGUI's stored count. The helper also puts the slider
    // and its label into the given panel.
    _ZeilenTextAreaSlider = AFGUI.makeJSlider( "_ZeilenTextArea", 1, 100, AFGUI.getAnzahlZeilenTextArea(), "Zeilen TextArea", _ZeilenTextAreaSliderCL, _ZeilenTextAreaLabel, n95JPanel, true );
    allJPanel.add( n95JPanel );

    JPanel n96JPanel = AFGUI.makeJPanel( PanelsMitBorder );
    _SpaltenTextAreaLabel = new JLabel();
    // Columns range from 10 to 360. Changing them later also happens through _LookAndFeelAL, which
    // sets the area's columns directly without moving this slider.
    _SpaltenTextAreaSlider = AFGUI.makeJSlider( "_SpaltenTextArea", 10, 360, AFGUI.getAnzahlSpaltenTextArea(), "Spalten TextArea", _SpaltenTextAreaSliderCL, _SpaltenTextAreaLabel, n96JPanel, true );
    allJPanel.add( n96JPanel );

    JPanel n97JPanel = AFGUI.makeJPanel( PanelsMitBorder );
    _MsgLevelLabel = new JLabel();
    _MsgLevelSlider = AFGUI.makeJSlider( "_MessageLevel", 0, 30, 0, "Message Level", _MsgLevelSliderCL, _MsgLevelLabel, n97JPanel, true );
    allJPanel.add( n97JPanel );

    _JTextAreaLabel1 = AFGUI.makeJLabel( "Zeilen: 0", true );
    allJPanel.add( _JTextAreaLabel1 );

    _JTextArea = new FJTextArea( AFGUI.getAnzahlZeilenTextArea(), AFGUI.getAnzahlSpaltenTextArea() );
    // FProt writes every message into this area, including messages from the worker thread during
    // a run.
    FProt.instance().setTextArea( _JTextArea );
    // The area is read-only. It is filled only through FProt and cleared only through clearOutput.
    _JTextArea.setEditable( false );
    _JTextArea.addCaretListener( _TextAreaCL );

    JScrollPane  scrJTextArea = new JScrollPane( _JTextArea );
    scrJTextArea.setWheelScrollingEnabled( true );
    allJPanel.add( scrJTextArea );


    _ContentPane.add( allJPanel );

// ======================= unten Buttons ================
    JPanel sJPanel = new JPanel();
    sJPanel.add( AFGUI.makeJButton( "Check", "Check Parameter", _CheckAL ) );
    // This Run button is not _RunButton, so changeRunButtons never disables it. The guard at the
    // start of _RunAL blocks a second run started from here.
    sJPanel.add( AFGUI.makeJButton( "Run", "Ausfuehren", _RunAL ) );
    sJPanel.add( AFGUI.makeJButton( "Copy", "Kopieren", _CopyAL ) );
    sJPanel.add( AFGUI.makeJButton( "ClearOutput", "Clear Output", _ClearOutputAL ) );
    _ResetOutputCheckBox = AFGUI.makeJCheckBox( "_ResetOutputCheckBox", "Reset Output", CheckBoxAlsToggleButton, _ResetOutputAL );
    sJPanel.add( _ResetOutputCheckBox );
    _ZeigeParameterCheckBox = AFGUI.makeJCheckBox( "_ZeigeParameterCheckBox", "Zeige Parameter", CheckBoxAlsToggleButton, _ZeigeParameterAL );
    sJPanel.add( _ZeigeParameterCheckBox );
    _JTextAreaLabel2 = AFGUI.makeJLabel( "Zeilen: 0", true );
    sJPanel.add( _JTextAreaLabel2 );
    _SJPanel = sJPanel;
// =====================================
// Reihenfolge ist wichtig!
// =====================================
    _CheckBoxenUndSlider    = new JComponent[17];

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

    _CheckBoxenUndSlider[13] = OhneFeldtypenCheckBox;
    _CheckBoxenUndSlider[14] = OhneFeldtypenCheckBoxMenuItem;

    _CheckBoxenUndSlider[15] = ShortFormCheckBox;
    _CheckBoxenUndSlider[16] = ShortFormCheckBoxMenuItem;


    // The widgets are restored only after all of them exist. The lines that follow copy the
    // restored values into the text area, the flags and FProt directly.
    AFGUI.restoreCheckBoxenUndSlider( Futi.getClassName( this ), _CheckBoxenUndSlider );
    _JTextArea.setRows( _ZeilenTextAreaSlider.getValue() );
    _JTextArea.setColumns( _SpaltenTextAreaSlider.getValue() );
    // A shift of 0 only adds or removes the bottom panel and its label according to the restored
    // menu state, without changing the restored row count.
    changeButtons( 0 );
    set_ZeigeDurchlaufzaehler( _ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected() );
    set_ResetFocus( _ResetFocusCheckBoxMenuItem.isSelected() );
    set_TextareaZeilenUmbrechen( _TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected() );
    _JTextArea.setLineWrap( is_TextareaZeilenUmbrechen() );
    FProt.instance().setMsgLevelMitAusgeben( _MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected() );
    FProt.instance().setMitUhrzeit( _FProtMitUhrzeitCheckBoxMenuItem.isSelected() );
    // An empty value means nothing was saved, so the look and feel chosen at the start of the
    // constructor stays.
    String lnfNameMitFont = Futi.instance().restoreField1Wert( Futi.getClassName( this ), "LookAndFeel" );
    if ( lnfNameMitFont.length() > 0 ) {
      _FLookAndFeel.checkAndSetLookAndFeel( lnfNameMitFont, getContentPane() );
    }
  }

  public void callHilfe() {
    String[] HilfeText = {""};
    // Each call joins two arrays in argument order. Because sQLBatch's help text is passed first,
    // it ends up ahead of the blank lead lines, followed by the parameter description and then the
    // GUIStandardfunktionen resource.
    HilfeText = de.dorrira.jfi.Uti.FString.verbindenStringArray( HilfeText, HilfeText );
    HilfeText = de.dorrira.jfi.Uti.FString.verbindenStringArray( sQLBatch.getHilfeText(), HilfeText );
    HilfeText = de.dorrira.jfi.Uti.FString.verbindenStringArray( HilfeText, sQLBatch.getParameterBeschreibung() );
    HilfeText = de.dorrira.jfi.Uti.FString.verbindenStringArray( HilfeText, Futi.readResource( "GUIStandardfunktionen" ) );
    de.dorrira.jfi.Uti.FGUI.displayInfoText( HilfeText, "Hilfe", getContentPane(), de.dorrira.jfi.Uti.FGUI.makeImageIcon( "Logo.jpg" ) );
  }


  /**
   * The shift is subtracted when the panel is shown and added back when it is hidden. With rows at
   * 30 and a shift of 2, showing gives 28 and hiding gives 30 again. setValue keeps the result
   * within the slider's 1 to 100 range.
   */
  void changeButtons( int anzahlZeilen ) {

    if ( _ZeigeButtonsCheckBoxMenuItem.isSelected() ) {
      _ContentPane.add( _SJPanel, BorderLayout.SOUTH );
      _ZeilenTextAreaSlider.setValue( _ZeilenTextAreaSlider.getValue() - anzahlZeilen );
      _JTextArea.setRows( _ZeilenTextAreaSlider.getValue() );
      _JTextArea.setColumns( _SpaltenTextAreaSlider.getValue() );
      // The top line-count label is hidden while the bottom panel with its own line-count label is
      // shown, so exactly one of them is visible.
      _JTextAreaLabel1.setVisible( false );
    } else {
      _ContentPane.remove( _SJPanel );
      _ZeilenTextAreaSlider.setValue( _ZeilenTextAreaSlider.getValue() + anzahlZeilen );
      _JTextArea.setRows( _ZeilenTextAreaSlider.getValue() );
      _JTextArea.setColumns( _SpaltenTextAreaSlider.getValue() );
      _JTextAreaLabel1.setVisible( true );
    }
  }

  void changeRunButtons( boolean enable ) {

    // Run and Cancel always have opposite states, so exactly one of the two actions is available.
    _RunButton.setEnabled( enable );
    _RunMenuItem.setEnabled( enable );
    _CancelButton.setEnabled( ! enable );
    _CancelMenuItem.setEnabled( ! enable );
  }

  void checkClearOutput() {

    // Depends on the toggle button, not the menu item. The two are kept equal by _ResetOutputAL.
    if ( _ResetOutputCheckBox.isSelected() ) {
      clearOutput();
    }
  }

  void clearOutput() {

    _JTextArea.setText( "" );
  }

  void closeCaller() {

    // Does nothing unless the flag is set and a non-empty caller title is known. Otherwise it
    // disposes every frame whose title equals that name.
    if ( ! is_CloseCaller() || get_CallerName() == null || get_CallerName().length() == 0 ) {
      return;
    }
    for ( int i = 0; i < Frame.getFrames().length; i++ ) {
      if ( Frame.getFrames()[i].getTitle().compareTo( get_CallerName() ) == 0 ) {
        Frame.getFrames()[i].dispose();
      }
    }
  }

  void execRunMitSwingWorker() {
    // The output area is cleared and the GUI values are copied into sQLBatch at the start of
    // every run, on the event dispatch thread.
    checkClearOutput();
    setWerte();
    // The toggle is read on the event dispatch thread and captured as a final local, so the worker
    // does not read the Swing component.
    final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();
    SwingWorker<String, String> worker = new SwingWorker<String, String>() {
      // Set on the worker thread and read in done() on the event dispatch thread. It tells done()
      // to copy sQLBatch's values back into the widgets.
      boolean werteInsGUI = false;

      @Override
      protected String doInBackground() throws Exception {
        FProt AFProt = FProt.instance();

        set_SwingWorker_Abbruch( false );
        // Publishes the worker's thread so the cancel listener can find it by identity.
        _SwingWorker_Thread = Thread.currentThread();
        increment_Anzahl_Runs();
        // The time is appended to the banner only when FProt does not already stamp every line.
        // For example: "=========== Start 3. Verarbeitung : <time> ===========".
        AFProt.prot(   "=========== Start " + get_Anzahl_Runs() + ". Verarbeitung"
                     + ( AFProt.isMitUhrzeit() ? "" : " : " + Futi.getZeit() )
                     + " ===========" );
        if ( is_ZeigeDurchlaufzaehler() ) {
          AFProt.setUserPrefix( "V"  + get_Anzahl_Runs() );
        }
        // The start time is taken after the banner and prefix are set, so the reported duration
        // covers the parameter display and the run itself.
        _SwingWorker_Start = new Date().getTime();
        try {
          if ( zeigeParameter ) {
            sQLBatch.zeigenParameter();
          }
          sQLBatch.run();
          if ( sQLBatch.isSetzenWerteInGUInachRun() ) {
            werteInsGUI = true;
          }
        } catch ( Exception e ) {
          AFProt.prot(e.toString() );
          for ( StackTraceElement ste : e.getStackTrace() ) {
            AFProt.prot( ste.toString() );
          }
        } finally {
          // Clearing the thread field means a later cancel finds nothing to stop, whether the run
          // ended normally, failed or was stopped.
          _SwingWorker_Thread = null;
        }
        return "";
      }

      @Override
      protected void done() {
        // done() runs on the event dispatch thread, which is why the widgets are updated here and
        // not in doInBackground.
        if ( werteInsGUI ) {
          getWerte();
        }
        if ( ! is_SwingWorker_Abbruch() ) {
          prot_SwingWorker_Ende( "Ende" );
        }
        // Re-enables Run even after a cancel. This has no further effect there, because the cancel
        // listener has already re-enabled it.
        changeRunButtons( true );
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

  void getWerte () {

    // Empty strings are skipped, so a blank value in sQLBatch never replaces the current entry of
    // a box.
    if ( sQLBatch.getDBName().length() != 0 ) {
      DBNameComboBox.addStringItem( sQLBatch.getDBName(), true );
    }
    if ( sQLBatch.getBefehl().length() != 0 ) {
      BefehlComboBox.addStringItem( sQLBatch.getBefehl(), true );
    }
    if ( sQLBatch.getDatei().length() != 0 ) {
      DateiComboBox.addStringItem( sQLBatch.getDatei(), true );
    }
    if ( sQLBatch.getAusgabe().length() != 0 ) {
      AusgabeComboBox.addStringItem( sQLBatch.getAusgabe(), true );
    }

    // Both widgets of each pair are set, because setSelected called from code does not fire the
    // ActionListener that would otherwise copy the state across.
    OhneFeldtypenCheckBox.setSelected( sQLBatch.isOhneFeldtypen() );
    OhneFeldtypenCheckBoxMenuItem.setSelected( sQLBatch.isOhneFeldtypen() );
    ShortFormCheckBox.setSelected( sQLBatch.isShortForm() );
    ShortFormCheckBoxMenuItem.setSelected( sQLBatch.isShortForm() );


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

  void prot_SwingWorker_Ende ( String text ) {
    FProt AFProt = FProt.instance();
    NumberFormat nf;
    nf = NumberFormat.getInstance();
    // Two fixed decimals in the default locale's format. A run from 1000 ms to 3456 ms gives 2.456
    // s, which prints as "2.46" or "2,46".
    nf.setMaximumFractionDigits( 2 );
    nf.setMinimumFractionDigits( 2 );
    if ( is_ZeigeDurchlaufzaehler() ) {
      // The prefix is cleared before the end banner, so the banner and any later messages are no
      // longer prefixed with "V<n>".
      AFProt.setUserPrefix( "" );
    }
    AFProt.prot(   "=========== " + text + " (" + get_Anzahl_Runs() + ") : "
                 + ( AFProt.isMitUhrzeit() ? "" : Futi.getZeit() + ", " )
                 + nf.format( (  new Date().getTime() - _SwingWorker_Start  )  /  1000. ) + " Sek."
                 + " ===========" );
  }

  void resetFocus() {

    if ( is_ResetFocus() ) {
      // Only when the option is on. Moving focus to the root pane is what the menu text of that
      // option names as keeping keyboard input caught after each event.
      getRootPane().requestFocus();
    }
  }

  public void run() {
    // Opens a new, separate window with the same title, icon, close behaviour and stored position,
    // instead of showing this instance. The caller frame is closed only after the new window is
    // visible.
    JFrame AFrame = new SQLBatchG();
    AFrame.setTitle( "SQLBatch" );
    AFrame.setIconImage( de.dorrira.jfi.Uti.FGUI.makeImageIcon( "Logo.jpg" ).getImage() );
    AFrame.setDefaultCloseOperation( javax.swing.WindowConstants.DISPOSE_ON_CLOSE );
    FGUI.setOrtGroesse( AFrame, de.dorrira.jfi.Uti.Futi.getClassName( AFrame ) );
    AFrame.setVisible( true );
    closeCaller();
  }

  void saveHistorieUndEinstellungen() {

    DBNameComboBox.writeHistory();
    BefehlComboBox.writeHistory();
    DateiComboBox.writeHistory();
    AusgabeComboBox.writeHistory();
    // Stored as "x:y:width:height", for example "100:50:800:600", under the same class-name key
    // that setOrtGroesse uses at startup.
    Futi.instance().saveField( Futi.getClassName( this ), "OrtGroesse",
        getX() + ":" + getY() + ":" + getWidth() + ":" + getHeight() );

    Futi.instance().saveField( Futi.getClassName( this ), "LookAndFeel", _FLookAndFeel.getLnFName() );
    // Saves the widget states in the order of _CheckBoxenUndSlider, which the constructor's
    // restore reads back by the same positions.
    de.dorrira.jfi.Uti.FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName( this ), _CheckBoxenUndSlider );
  }

  @SuppressWarnings("hiding")
  void set_CallerName( String CallerName ) {
    _CallerName = CallerName;
  }

  void set_CloseCaller( boolean closeCaller ) {
    _CloseCaller = closeCaller;
  }

  void set_ResetFocus( boolean resetFocus ) {
    _ResetFocus = resetFocus;
  }

  public void set_SwingWorker_Abbruch( boolean swingWorker_Abbruch ) {
    _SwingWorker_Abbruch = swingWorker_Abbruch;
  }

  void set_TextareaZeilenUmbrechen( boolean textareaZeilenUmbrechen ) {
    _TextareaZeilenUmbrechen = textareaZeilenUmbrechen;
  }

  void set_ZeigeDurchlaufzaehler( boolean zeigeDurchlaufzaehler ) {
    _ZeigeDurchlaufzaehler = zeigeDurchlaufzaehler;
  }

  void setWerte () {

    // When a box has no current item, the no-argument setter is called instead of passing null.
    if ( DBNameComboBox.getCurrentItem() == null ) {
      sQLBatch.setDBName();
    } else {
      sQLBatch.setDBName( DBNameComboBox.getCurrentItem() );
    }

    if ( BefehlComboBox.getCurrentItem() == null ) {
      sQLBatch.setBefehl();
    } else {
      sQLBatch.setBefehl( BefehlComboBox.getCurrentItem() );
    }

    if ( DateiComboBox.getCurrentItem() == null ) {
      sQLBatch.setDatei();
    } else {
      sQLBatch.setDatei( DateiComboBox.getCurrentItem() );
    }

    if ( AusgabeComboBox.getCurrentItem() == null ) {
      sQLBatch.setAusgabe();
    } else {
      sQLBatch.setAusgabe( AusgabeComboBox.getCurrentItem() );
    }

    // The flags come from the toggle buttons. The menu items are only kept in step with them by
    // OhneFeldtypenAL and ShortFormAL.
    sQLBatch.setOhneFeldtypen( OhneFeldtypenCheckBox.isSelected() );
    sQLBatch.setShortForm( ShortFormCheckBox.isSelected() );



  }
}

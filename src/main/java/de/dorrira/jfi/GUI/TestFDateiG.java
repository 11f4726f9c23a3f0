/*
 * Builds a Swing window for exercising TestFDatei: fifteen parameter rows, each with a chooser
 * button, a history combo box and a Reset button, plus sliders, option toggles and an output text
 * area. The constructor wires the menus, toolbar and panels, restores combo histories, control
 * states and the look and feel, and then copies the restored states into fields and the FProt
 * singleton. Check and the command-line action copy the combo selections into the shared
 * testFDatei through setWerte before reading them back. Run does the same and calls
 * testFDatei.run() on a SwingWorker thread, with Run disabled and Cancel enabled until done() or a
 * successful cancel switches them back. The save and exit actions store histories, window bounds,
 * look and feel and the thirteen restorable controls through FGUI and Futi.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

import de.dorrira.jfi.Test.TestFDatei;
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
 *      Testklasse fuer die Klasse FDatei - Grafische Oberflaeche
 */
public class TestFDateiG extends JFrame {

    private static final long serialVersionUID = 1L;

    /**
     * One instance serves the Ansicht menu, the look-and-feel listener, the restore at the end of
     * the constructor and saveHistorieUndEinstellungen, which stores its getLnFName() value under
     * the LookAndFeel key.
     */
    final FLookAndFeel              _FLookAndFeel                           = new FLookAndFeel();

    /**
     * Menu twin of _ZeigeParameterCheckBox. _ZeigeParameterAL copies the state of whichever of the
     * two fired into the other, and the run reads only the toggle button.
     */
    JCheckBoxMenuItem               _ZeigeParameterCheckBoxMenuItem         = null;
    /**
     * Menu twin of _ResetOutputCheckBox, kept in step by _ResetOutputAL. checkClearOutput consults
     * only the toggle button, so this item works only through that mirroring.
     */
    JCheckBoxMenuItem               _ResetOutputCheckBoxMenuItem            = null;
    JToggleButton                   _ZeigeParameterCheckBox                 = null;
    /**
     * Epoch milliseconds recorded in doInBackground after the start line is logged and before the
     * parameters are shown and testFDatei.run() begins. prot_SwingWorker_Ende subtracts it from
     * the current time to get the run time.
     */
    long                            _SwingWorker_Start;
    /**
     * False at the start of every worker run. The cancel listener sets it only after thread.stop()
     * returns without throwing. While it is true, done() skips the end line, and the cancel
     * listener writes the abort line and resets the Run and Cancel controls itself.
     */
    boolean                         _SwingWorker_Abbruch;
    /**
     * The worker sets it at the start of doInBackground and clears it in finally, while the cancel
     * listener reads it on the event thread, hence volatile. While it is null no thread can match,
     * because null array slots are skipped before the identity test.
     */
    volatile Thread                 _SwingWorker_Thread;
    JToggleButton                   _ResetOutputCheckBox                    = null;
    /**
     * Range 0 to 30, starting at 0 until the restore changes it. _MsgLevelSliderCL passes each new
     * value to FProt.setMsgLevel and shows it as " [n]" in _MsgLevelLabel.
     */
    JSlider                         _MsgLevelSlider                         = null;
    JLabel                          _MsgLevelLabel                          = null;
    /**
     * Both labels receive the same line-count text from _TextAreaCL. This one sits in the input
     * panel and is visible only while the button panel is hidden, and _JTextAreaLabel2 lives
     * inside that panel, so one count is on screen at a time.
     */
    JLabel                          _JTextAreaLabel1                        = null;
    JLabel                          _JTextAreaLabel2                        = null;
    /**
     * Built once in the constructor and only attached to or detached from BorderLayout.SOUTH by
     * changeButtons; it is never rebuilt.
     */
    JPanel                          _SJPanel                                = null;
    /**
     * Its selection decides in changeButtons whether the button panel is shown. Its restored state
     * takes effect through the changeButtons(0) call in the constructor.
     */
    JCheckBoxMenuItem               _ZeigeButtonsCheckBoxMenuItem           = null;
    JCheckBoxMenuItem               _MsgLevelMitAnzeigenCheckBoxMenuItem    = null;
    JCheckBoxMenuItem               _ResetFocusCheckBoxMenuItem             = null;
    JCheckBoxMenuItem               _TextareaZeilenUmbrechenCheckBoxMenuItem= null;
    JCheckBoxMenuItem               _ZeigeDurchlaufzaehlerCheckBoxMenuItem  = null;
    /**
     * _RunMenuItem, _CancelMenuItem, _RunButton and _CancelButton are switched as one group by
     * changeRunButtons. The enabled state of _RunButton also serves _RunAL as the "no run active"
     * flag.
     */
    JMenuItem                       _RunMenuItem                            = null;
    JMenuItem                       _CancelMenuItem                         = null;
    JButton                         _RunButton                              = null;
    JButton                         _CancelButton                           = null;
    JCheckBoxMenuItem               _FProtMitUhrzeitCheckBoxMenuItem        = null;
    /**
     * Rows slider, range 1 to 100. Its value sets the text area's row count, directly and through
     * _ZeilenTextAreaSliderCL, and changeButtons moves it by the button panel's row allowance.
     */
    JSlider                         _ZeilenTextAreaSlider                   = null;
    /**
     * Columns slider, range 10 to 360; _SpaltenTextAreaSliderCL copies each value into the text
     * area's column count.
     */
    JSlider                         _SpaltenTextAreaSlider                  = null;
    JLabel                          _ZeilenTextAreaLabel                    = null;
    JLabel                          _SpaltenTextAreaLabel                   = null;
    /**
     * The single output area built here. FProt receives it through setTextArea, Copy and
     * ClearOutput act on its text, and _TextAreaCL reports its exact line count.
     */
    FJTextArea                      _JTextArea                              = null;
    /**
     * Optional extra areas. _TextAreaCL puts their line counts in front of the main count, and
     * _LookAndFeelAL rescales their columns, in each case only when they are not null.
     */
    FJTextArea                      _JTextArea1                             = null;
    FJTextArea                      _JTextArea2                             = null;
    /**
     * BorderLayout container: the input panel goes to the default CENTER position and the optional
     * button panel to SOUTH.
     */
    Container                       _ContentPane                            = null;
    /**
     * Thirteen controls whose states FGUI restores in the constructor and saves in
     * saveHistorieUndEinstellungen. Both calls receive this same array, so saving and restoring
     * share one index order, and every entry must already exist when the array is filled.
     */
    JComponent []                   _CheckBoxenUndSlider;

    /**
     * _ResetFocus, _TextareaZeilenUmbrechen and _ZeigeDurchlaufzaehler hold copies of their menu
     * items' selection, set once after the restore and again by each item's listener. The rest of
     * the code reads these fields, not the items.
     */
    private boolean                 _ResetFocus;
    private boolean                 _TextareaZeilenUmbrechen;
    private boolean                 _ZeigeDurchlaufzaehler;
    /**
     * _CloseCaller and _CallerName are read only by closeCaller. They have to be set through their
     * setters before run() is called on this instance.
     */
    private boolean                 _CloseCaller;
    private String                  _CallerName;
    /**
     * Number of worker runs started since this object was created. It appears in the start line,
     * in the end or abort line and, with the counter option on, in the "V<n>" prefix.
     */
    private int                     _Anzahl_Runs = 0;


    /**
     *      Im Konstruktor werden die Variablen initialisiert und die Controls der Oberflaeche erzeugt.
     */
    public TestFDateiG() {
        super();
        // The FGUI singleton is taken once here; its instance method makeFJComboBox builds every
        // history combo box below.
        FGUI fGUI = FGUI.instance();
        fGUI.hashCode();

        // The preferred look and feel is set before any component exists, so all controls are
        // built with it. If setting it throws, the exception is ignored and the current look and
        // feel stays.
        try
        {
            UIManager.setLookAndFeel( FLookAndFeel.getPreferredLookAndFeel() );
        }
        catch ( Exception e )
        {

        }

        // Both calls run before any control is built: the history check comes before the fifteen
        // makeFJComboBox calls, and loadParameterOhneGUI is the place for parameters that must be
        // loaded before the controls exist.
        FGUI.instance().checkHistoriePfad();
        loadParameterOhneGUI();
        /*
         *  Menueleiste erzeugen
         */
        JMenuBar        menueLeiste         = new JMenuBar();
        // Six top-level menus are added left to right in this order, and each mnemonic is the
        // first letter of its label.
        JMenu           menueDatei          = new JMenu( "Datei" );
                        menueDatei.        setMnemonic( 'D' );
                        menueLeiste.        add( menueDatei );
        JMenu           menueBearbeiten     = new JMenu( "Bearbeiten" );
                        menueBearbeiten.   setMnemonic( 'B' );
                        menueLeiste.        add( menueBearbeiten );
        JMenu           menueAnsicht        = new JMenu( "Ansicht" );
                        menueAnsicht.      setMnemonic( 'A' );
                        menueLeiste.        add( menueAnsicht );
        JMenu           menueOptionen       = new JMenu( "Optionen" );
                        menueOptionen.     setMnemonic( 'O' );
                        menueLeiste.        add( menueOptionen );
        JMenu           menueExtras         = new JMenu( "Extras" );
                        menueExtras.       setMnemonic( 'E' );
                        menueLeiste.        add( menueExtras );
        JMenu           menueHilfe          = new JMenu( "Hilfe" );
                        menueHilfe.        setMnemonic( 'H' );
                        menueLeiste.        add( menueHilfe );
        /*
         *      Buttons und Menupunkte erzeugen
         */
        ImageIcon ClearIcon                         = FGUI.makeImageIcon( "Clear.gif" );
        // Each icon is loaded once and shared by the menu item and the toolbar button of the same
        // action.
        ImageIcon CheckIcon                         = FGUI.makeImageIcon( "Check.gif" );
        ImageIcon RunIcon                           = FGUI.makeImageIcon( "Run.gif" );
        ImageIcon CancelIcon                        = FGUI.makeImageIcon( "Stop2.gif" );
        ImageIcon CommandLineIcon                   = FGUI.makeImageIcon( "CommandLine.gif" );
        ImageIcon EndeIcon                          = FGUI.makeImageIcon( "Ende.gif" );
        ImageIcon EndeAllIcon                       = FGUI.makeImageIcon( "EndeAll.gif" );
        ImageIcon CopyIcon                          = FGUI.makeImageIcon( "Copy.gif" );
        ImageIcon HilfeIcon                         = FGUI.makeImageIcon( "Hilfe.gif" );
        ImageIcon SpeichernAlleIcon                 = FGUI.makeImageIcon( "SaveAll.gif" );

        // One listener object per action, attached to every control that triggers that action. The
        // menu item, toolbar button and south-panel button of Check, Run, Copy and ClearOutput all
        // run the same handler object.
        ActionListener _endeAL                      = new _EndeAL();
        ActionListener _endeAllAL                   = new _EndeAllAL();
        ActionListener _checkAL                     = new _CheckAL();
        ActionListener _runAL                       = new _RunAL();
        ActionListener _cancelAL                    = new _CancelAL();
        ActionListener _commandLineAL               = new _CommandLineAL();
        ActionListener _copyAL                      = new _CopyAL();
        ActionListener _clearOutputAL               = new _ClearOutputAL();
        ActionListener _resetOutputAL               = new _ResetOutputAL();
        ActionListener _lookAndFeelAL               = new _LookAndFeelAL();
        ActionListener _zeigeParameterAL            = new _ZeigeParameterAL();
        ActionListener _zeigeButtonsAL              = new _ZeigeButtonsAL();
        ActionListener _msgLevelMitAnzeigenAL       = new _MsgLevelMitAnzeigenAL();
        ActionListener _zeigeDurchlaufzaehlerAL     = new _ZeigeDurchlaufzaehlerAL();
        ActionListener _resetFocusAL                = new _ResetFocusAL();
        ActionListener _textareaZeilenUmbrechenAL   = new _TextareaZeilenUmbrechenAL();
        ActionListener _fProtMitUhrzeitAL           = new _FProtMitUhrzeitAL();
        ActionListener _speichernAlleAL             = new _SpeichernAlleAL();
        ActionListener _hilfeAL                     = new _HilfeAL();
        ActionListener _ueberAL                     = new _UeberAL();

        // Change listeners for the three sliders, and the caret listener that refreshes the
        // line-count labels whenever the text area's caret moves.
        ChangeListener _msgLevelSliderCL            = new _MsgLevelSliderCL();
        ChangeListener _zeilenTextAreaSliderCL      = new _ZeilenTextAreaSliderCL();
        ChangeListener _spaltenTextAreaSliderCL     = new _SpaltenTextAreaSliderCL();
        CaretListener _textAreaCL                   = new _TextAreaCL();

        // Each parameter gets three listeners: a chooser listener holding its own JFileChooser, a
        // combo listener that remembers the last checked entry, and a history reset. The Datei
        // menu item and the row button share the chooser listener, so both open the same dialog in
        // the same directory.
        ActionListener vRNAL                                  = new VRNAL();
        ActionListener vRNComboBoxAL                          = new VRNComboBoxAL();
        ActionListener vRNComboBoxResetHistorieAL             = new VRNComboBoxResetHistorieAL();

        ActionListener vRBAL                                  = new VRBAL();
        ActionListener vRBComboBoxAL                          = new VRBComboBoxAL();
        ActionListener vRBComboBoxResetHistorieAL             = new VRBComboBoxResetHistorieAL();

        ActionListener vWNAL                                  = new VWNAL();
        ActionListener vWNComboBoxAL                          = new VWNComboBoxAL();
        ActionListener vWNComboBoxResetHistorieAL             = new VWNComboBoxResetHistorieAL();

        ActionListener vWKAL                                  = new VWKAL();
        ActionListener vWKComboBoxAL                          = new VWKComboBoxAL();
        ActionListener vWKComboBoxResetHistorieAL             = new VWKComboBoxResetHistorieAL();

        ActionListener vWBAL                                  = new VWBAL();
        ActionListener vWBComboBoxAL                          = new VWBComboBoxAL();
        ActionListener vWBComboBoxResetHistorieAL             = new VWBComboBoxResetHistorieAL();


        ActionListener dRNAL                                  = new DRNAL();
        ActionListener dRNComboBoxAL                          = new DRNComboBoxAL();
        ActionListener dRNComboBoxResetHistorieAL             = new DRNComboBoxResetHistorieAL();

        ActionListener dRBAL                                  = new DRBAL();
        ActionListener dRBComboBoxAL                          = new DRBComboBoxAL();
        ActionListener dRBComboBoxResetHistorieAL             = new DRBComboBoxResetHistorieAL();

        ActionListener dWNAL                                  = new DWNAL();
        ActionListener dWNComboBoxAL                          = new DWNComboBoxAL();
        ActionListener dWNComboBoxResetHistorieAL             = new DWNComboBoxResetHistorieAL();

        ActionListener dWKAL                                  = new DWKAL();
        ActionListener dWKComboBoxAL                          = new DWKComboBoxAL();
        ActionListener dWKComboBoxResetHistorieAL             = new DWKComboBoxResetHistorieAL();

        ActionListener dWBAL                                  = new DWBAL();
        ActionListener dWBComboBoxAL                          = new DWBComboBoxAL();
        ActionListener dWBComboBoxResetHistorieAL             = new DWBComboBoxResetHistorieAL();


        ActionListener fRNAL                                  = new FRNAL();
        ActionListener fRNComboBoxAL                          = new FRNComboBoxAL();
        ActionListener fRNComboBoxResetHistorieAL             = new FRNComboBoxResetHistorieAL();

        ActionListener fRBAL                                  = new FRBAL();
        ActionListener fRBComboBoxAL                          = new FRBComboBoxAL();
        ActionListener fRBComboBoxResetHistorieAL             = new FRBComboBoxResetHistorieAL();

        ActionListener fWNAL                                  = new FWNAL();
        ActionListener fWNComboBoxAL                          = new FWNComboBoxAL();
        ActionListener fWNComboBoxResetHistorieAL             = new FWNComboBoxResetHistorieAL();

        ActionListener fWKAL                                  = new FWKAL();
        ActionListener fWKComboBoxAL                          = new FWKComboBoxAL();
        ActionListener fWKComboBoxResetHistorieAL             = new FWKComboBoxResetHistorieAL();

        ActionListener fWBAL                                  = new FWBAL();
        ActionListener fWBComboBoxAL                          = new FWBComboBoxAL();
        ActionListener fWBComboBoxResetHistorieAL             = new FWBComboBoxResetHistorieAL();



        // Plain Datei menu entries for the fifteen parameters, each opening the same chooser as
        // its row button.
        menueDatei.        add( FGUI.makeJMenuItem( "VRN",                  vRNAL ) );
        menueDatei.        add( FGUI.makeJMenuItem( "VRB",                  vRBAL ) );
        menueDatei.        add( FGUI.makeJMenuItem( "VWN",                  vWNAL ) );
        menueDatei.        add( FGUI.makeJMenuItem( "VWK",                  vWKAL ) );
        menueDatei.        add( FGUI.makeJMenuItem( "VWB",                  vWBAL ) );
        menueDatei.        add( FGUI.makeJMenuItem( "DRN",                  dRNAL ) );
        menueDatei.        add( FGUI.makeJMenuItem( "DRB",                  dRBAL ) );
        menueDatei.        add( FGUI.makeJMenuItem( "DWN",                  dWNAL ) );
        menueDatei.        add( FGUI.makeJMenuItem( "DWK",                  dWKAL ) );
        menueDatei.        add( FGUI.makeJMenuItem( "DWB",                  dWBAL ) );
        menueDatei.        add( FGUI.makeJMenuItem( "FRN",                  fRNAL ) );
        menueDatei.        add( FGUI.makeJMenuItem( "FRB",                  fRBAL ) );
        menueDatei.        add( FGUI.makeJMenuItem( "FWN",                  fWNAL ) );
        menueDatei.        add( FGUI.makeJMenuItem( "FWK",                  fWKAL ) );
        menueDatei.        add( FGUI.makeJMenuItem( "FWB",                  fWBAL ) );



        // Ende saves and then closes the TestFDatei windows; the item after it saves and ends the
        // whole JVM.
        menueDatei.        addSeparator();
        menueDatei.        add( FGUI.makeJMenuItem( "Ende",    "Beenden",                                           EndeIcon,                     'B',   _endeAL ) );
        menueDatei.        add( FGUI.makeJMenuItem(            "Beenden alle Java-Applikationen von M.Muster",      EndeAllIcon,                  'A',   _endeAllAL ) );

        // Check copies the combo selections into testFDatei and prints them without running
        // anything.
        menueBearbeiten.   add( FGUI.makeJMenuItem( "Check",   "Check Parameter",                                     CheckIcon,                    'C',   _checkAL ) );
        // The Run and Cancel items are kept in fields because changeRunButtons switches them
        // together with the toolbar buttons.
        _RunMenuItem      = FGUI.makeJMenuItem( "_Run",    "Ausfuehren",                                            RunIcon,                      'A',   _runAL );
                            menueBearbeiten.        add( _RunMenuItem );
        _CancelMenuItem   = FGUI.makeJMenuItem( "_Cancel", "Abbrechen",                                             CancelIcon,                   'X',   _cancelAL );
                            menueBearbeiten.        add( _CancelMenuItem );
                            menueBearbeiten.        add( FGUI.makeJMenuItem( "CommandlineAufruf",                   "Commandline Aufruf in Zwischenablage kopieren", CommandLineIcon,         'L',   _commandLineAL ) );
                            menueBearbeiten.        add( FGUI.makeJMenuItem( "Copy",                                "Kopieren in Zwischenablage",                    CopyIcon,                'K',   _copyAL ) );
                            menueBearbeiten.        add( FGUI.makeJMenuItem( "ClearOutput",                         "Clear Output",                                  ClearIcon,               'R',   _clearOutputAL ) );
                            // FLookAndFeel fills the Ansicht menu and wires its entries to
                            // _lookAndFeelAL, which applies the event's action command as the new
                            // look and feel.
                            _FLookAndFeel.  setMenue( menueAnsicht, _lookAndFeelAL );
        // All view and option items start unselected. The restore near the end of the constructor
        // may select them, and their states are then copied into fields and FProt.
        _TextareaZeilenUmbrechenCheckBoxMenuItem =
                            FGUI.makeJCheckBoxMenuItem( "_TextareaZeilenUmbrechenCheckBoxMenuItem", "Zeilen Umbrechen in Textarea", _textareaZeilenUmbrechenAL ); _TextareaZeilenUmbrechenCheckBoxMenuItem.setSelected( false );
                            menueAnsicht.           add( _TextareaZeilenUmbrechenCheckBoxMenuItem );
        _MsgLevelMitAnzeigenCheckBoxMenuItem =
                            FGUI.makeJCheckBoxMenuItem( "_MsgLevelMitAnzeigen", "MsgLevel bei Meldungen mit anzeigen", _msgLevelMitAnzeigenAL ); _MsgLevelMitAnzeigenCheckBoxMenuItem.setSelected( false );
                            menueAnsicht.           add( _MsgLevelMitAnzeigenCheckBoxMenuItem );
        _FProtMitUhrzeitCheckBoxMenuItem =
                            FGUI.makeJCheckBoxMenuItem( "_FProtMitUhrzeit", "Uhrzeit bei Meldungen mit anzeigen", _fProtMitUhrzeitAL ); _FProtMitUhrzeitCheckBoxMenuItem.setSelected( false );
                            menueAnsicht.           add( _FProtMitUhrzeitCheckBoxMenuItem );
        _ZeigeButtonsCheckBoxMenuItem =
                            FGUI.makeJCheckBoxMenuItem( "_ZeigeButtons", "Zeige Buttons", _zeigeButtonsAL ); _ZeigeButtonsCheckBoxMenuItem.setSelected( false );
                            menueAnsicht.           add( _ZeigeButtonsCheckBoxMenuItem );
        // The first argument is one of the two strings _ResetOutputAL compares the parsed
        // component name with, so the two places have to change together.
        _ResetOutputCheckBoxMenuItem =
                            FGUI.makeJCheckBoxMenuItem( "_ResetOutputCheckBoxMenuItem", "Reset Output", _resetOutputAL ); _ResetOutputCheckBoxMenuItem.setSelected( false );
                            menueAnsicht.           add( _ResetOutputCheckBoxMenuItem );
        // This name must match the string _ZeigeParameterAL compares with. Otherwise the menu item
        // stops updating the toggle button that the run reads.
        _ZeigeParameterCheckBoxMenuItem =
                            FGUI.makeJCheckBoxMenuItem( "_ZeigeParameterCheckBoxMenuItem", "Zeige Parameter", _zeigeParameterAL ); _ZeigeParameterCheckBoxMenuItem.setSelected( false );
                            menueAnsicht.           add( _ZeigeParameterCheckBoxMenuItem );

        // The counter option is read at the start of each run and by prot_SwingWorker_Ende, so
        // toggling it affects the prefix from the next run on.
        _ZeigeDurchlaufzaehlerCheckBoxMenuItem =
                            FGUI.makeJCheckBoxMenuItem( "_ZeigeDurchlaufzaehler", "Nummer der Verarbeitung bei jeder Meldung anzeigen", _zeigeDurchlaufzaehlerAL ); _ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected( false );
                            menueOptionen.          add( _ZeigeDurchlaufzaehlerCheckBoxMenuItem );
        // When selected, resetFocus hands keyboard focus back to the root pane at the end of most
        // handlers.
        _ResetFocusCheckBoxMenuItem =
                            FGUI.makeJCheckBoxMenuItem( "_ResetFocus", "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden", _resetFocusAL ); _ResetFocusCheckBoxMenuItem.setSelected( false );
                            menueOptionen.          add( _ResetFocusCheckBoxMenuItem );
                            // Save writes combo histories, window bounds, look and feel and the
                            // thirteen restorable controls without closing the window.
                            menueExtras.            add( FGUI.makeJMenuItem( "SpeichernEinstellungen",  "Einstellungen und Historien speichern", SpeichernAlleIcon, 'S', _speichernAlleAL ) );
                            menueHilfe.             add( FGUI.makeJMenuItem( "Help",                    "Hilfe",                                 HilfeIcon,       'H', _hilfeAL ) );
                            menueHilfe.             add( FGUI.makeJMenuItem( "About",                   "Ueber TestFDatei",                                       null,       'U', _ueberAL ) );

        /*
         *  Tool-Leiste
         */
        JToolBar    aJToolBar                   = new JToolBar();
        // The toolbar cannot be dragged out, and it is later added into the menu bar itself, so
        // its buttons sit in the same row as the menus.
        aJToolBar.                               setFloatable( false );
                                                 aJToolBar.add( FGUI.makeToolBarJButton( "Check", CheckIcon,                  "Check Parameter",                                   _checkAL ) );

        _RunButton      =                        FGUI.makeToolBarJButton( "Run",     RunIcon,                                 "Ausfuehren",                                        _runAL );
                                                 aJToolBar.add( _RunButton );
        // changeRunButtons dereferences all four Run and Cancel controls, so it can only run once
        // _CancelButton exists. It starts the window in the idle state, with Run enabled and
        // Cancel disabled.
        _CancelButton   =                        FGUI.makeToolBarJButton( "Cancel",  CancelIcon,                              "Abbrechen",                                         _cancelAL );
        changeRunButtons( true );
                                                 aJToolBar.add( _CancelButton );
                                                 aJToolBar.add( FGUI.makeToolBarJButton( "CommandlineAufruf", CommandLineIcon,"Commandline Aufruf in Zwischenablage kopieren",   _commandLineAL ) );
                                                 aJToolBar.addSeparator();
                                                 aJToolBar.add( FGUI.makeToolBarJButton( "Copy",              CopyIcon,       "Kopieren in Zwischenablage",                       _copyAL ) );
                                                 aJToolBar.add( FGUI.makeToolBarJButton( "ClearOutput",       ClearIcon,      "Output zuruecksetzen",                             _clearOutputAL ) );
                                                 aJToolBar.addSeparator();
                                                 aJToolBar.add( FGUI.makeToolBarJButton( "SpeichernEinstellungen", SpeichernAlleIcon, "Einstellungen und Historien speichern",_speichernAlleAL ) );
                                                 aJToolBar.addSeparator();
                                                 aJToolBar.add( FGUI.makeToolBarJButton( "Ende",              EndeIcon,       "Beenden",                                          _endeAL ) );
                                                 // This end-all button is created from icon and
                                                 // tooltip only, without a command name.
                                                 aJToolBar.add( FGUI.makeToolBarJButton(                      EndeAllIcon,    "Beenden alle Java-Applikationen von M.Muster",      _endeAllAL ) );
                                                 aJToolBar.addSeparator();
                                                 aJToolBar.add( FGUI.makeToolBarJButton( "Help",              HilfeIcon,      "Hilfe anzeigen",                                   _hilfeAL ) );

                            // JMenuBar is a Swing container, so the toolbar can be added to it,
                            // and it takes the place after the Hilfe menu.
                            menueLeiste.        add( aJToolBar );

        setJMenuBar( menueLeiste );

        /*
         *  Content Pane
         */
        _ContentPane            = getContentPane();

        _ContentPane.                           setLayout( new BorderLayout() );
        /*
         *      JPanel fuer die Inputs
         */
        JPanel      allJPanel =                 new JPanel();

        // A new JPanel uses a FlowLayout, so the cast holds. Halving the vertical gap with integer
        // division turns the default 5 pixels into 2 and packs the rows closer.
        FlowLayout  FlowLayoutAllPanel =        (FlowLayout)allJPanel.getLayout();
                    FlowLayoutAllPanel.
                                                setVgap( FlowLayoutAllPanel.getVgap() / 2 );

        // Both switches are fixed to true and passed to the FGUI factories: checkbox-like controls
        // are built as toggle buttons, and each row panel gets a border.
        boolean     CheckBoxAlsToggleButton =   true;
        boolean     PanelsMitBorder         =   true;
        /*
         *  VRN
         */
        JPanel      n1JPanel          =         FGUI.makeJPanel( PanelsMitBorder );

                    // Each row holds a chooser button, the history combo box and a Reset button.
                    // The history key is Futi.getClassName(this) followed by ".VRN", so every
                    // parameter keeps its own history. VRN's chooser accepts directories only, and
                    // VRNComboBoxAL checks typed entries with 'V','R'.
                    n1JPanel.                   add( FGUI.makeJButton( "VRN",   "VRN",   vRNAL ) );
        VRNComboBox                     =       fGUI.makeFJComboBox( Futi.getClassName( this )+".VRN", "", vRNComboBoxAL );
        // The default from testFDatei is added only when the restored history is empty and the
        // default is non-empty. With no history and a default "x" the combo starts with the single
        // item "x"; an existing history gets no default added.
        if ( VRNComboBox.                           getItemCount() == 0 &&
             testFDatei.getDefault(       "VRN",    "String" ).length() > 0   )
        {
                    VRNComboBox.        addItem(    testFDatei.getDefault(  "VRN",  "String" ) );
        }
                    n1JPanel.                   add( VRNComboBox );
                    n1JPanel.                   add( FGUI.makeJButton( "Reset",             vRNComboBoxResetHistorieAL ) );
                    allJPanel.                  add( n1JPanel );
        /*
         *  VRB
         */
        JPanel      n2JPanel     =              FGUI.makeJPanel( PanelsMitBorder );

                    // VRB row: directories-only chooser. VRBComboBoxAL checks new entries with
                    // 'V','R' and adds the string checkDatei returns.
                    n2JPanel.                   add( FGUI.makeJButton( "VRB",   "VRB",   vRBAL ) );
        VRBComboBox                     =       fGUI.makeFJComboBox( Futi.getClassName( this )+".VRB", "", vRBComboBoxAL );
        if ( VRBComboBox.                           getItemCount() == 0 &&
             testFDatei.getDefault(       "VRB",    "String" ).length() > 0   )
        {
                    VRBComboBox.        addItem(    testFDatei.getDefault(  "VRB",  "String" ) );
        }
                    n2JPanel.                   add( VRBComboBox );
                    n2JPanel.                   add( FGUI.makeJButton( "Reset",             vRBComboBoxResetHistorieAL ) );
                    allJPanel.                  add( n2JPanel );
        /*
         *  VWN
         */
        JPanel      n3JPanel =                  FGUI.makeJPanel( PanelsMitBorder );

                    // VWN row: directories-only chooser. VWNComboBoxAL checks with 'V','W' and,
                    // when the result is non-empty, adds the entry as typed.
                    n3JPanel.                   add( FGUI.makeJButton( "VWN",   "VWN",   vWNAL ) );
        VWNComboBox                     =       fGUI.makeFJComboBox( Futi.getClassName( this )+".VWN", "", vWNComboBoxAL );
        if ( VWNComboBox.                           getItemCount() == 0 &&
             testFDatei.getDefault(       "VWN",    "String" ).length() > 0   )
        {
                    VWNComboBox.        addItem(    testFDatei.getDefault(  "VWN",  "String" ) );
        }
                    n3JPanel.                   add( VWNComboBox );
                    n3JPanel.                   add( FGUI.makeJButton( "Reset",             vWNComboBoxResetHistorieAL ) );
                    allJPanel.                  add( n3JPanel );
        /*
         *  VWK
         */
        JPanel      n4JPanel =                  FGUI.makeJPanel( PanelsMitBorder );

                    // VWK row: directories-only chooser. VWKComboBoxAL checks with 'V','W' plus an
                    // extra true argument and adds the returned string.
                    n4JPanel.                   add( FGUI.makeJButton( "VWK",   "VWK",   vWKAL ) );
        VWKComboBox                     =       fGUI.makeFJComboBox( Futi.getClassName( this )+".VWK", "", vWKComboBoxAL );
        if ( VWKComboBox.                           getItemCount() == 0 &&
             testFDatei.getDefault(       "VWK",    "String" ).length() > 0   )
        {
                    VWKComboBox.        addItem(    testFDatei.getDefault(  "VWK",  "String" ) );
        }
                    n4JPanel.                   add( VWKComboBox );
                    n4JPanel.                   add( FGUI.makeJButton( "Reset",             vWKComboBoxResetHistorieAL ) );
                    allJPanel.                  add( n4JPanel );
        /*
         *  VWB
         */
        JPanel      n5JPanel =                  FGUI.makeJPanel( PanelsMitBorder );

                    // VWB row: directories-only chooser. VWBComboBoxAL checks with 'V','W' and
                    // adds the returned string.
                    n5JPanel.                   add( FGUI.makeJButton( "VWB",   "VWB",   vWBAL ) );
        VWBComboBox                     =       fGUI.makeFJComboBox( Futi.getClassName( this )+".VWB", "", vWBComboBoxAL );
        if ( VWBComboBox.                           getItemCount() == 0 &&
             testFDatei.getDefault(       "VWB",    "String" ).length() > 0   )
        {
                    VWBComboBox.        addItem(    testFDatei.getDefault(  "VWB",  "String" ) );
        }
                    n5JPanel.                   add( VWBComboBox );
                    n5JPanel.                   add( FGUI.makeJButton( "Reset",             vWBComboBoxResetHistorieAL ) );
                    allJPanel.                  add( n5JPanel );
        /*
         *  DRN
         */
        JPanel      n6JPanel =                  FGUI.makeJPanel( PanelsMitBorder );

                    // DRN row: the D rows use files-only choosers. DRNComboBoxAL checks with
                    // 'D','R' and adds the entry itself when the check result is non-empty.
                    n6JPanel.                   add( FGUI.makeJButton( "DRN",   "DRN",   dRNAL ) );
        DRNComboBox                     =       fGUI.makeFJComboBox( Futi.getClassName( this )+".DRN", "", dRNComboBoxAL );
        if ( DRNComboBox.                           getItemCount() == 0 &&
             testFDatei.getDefault(       "DRN",    "String" ).length() > 0   )
        {
                    DRNComboBox.        addItem(    testFDatei.getDefault(  "DRN",  "String" ) );
        }
                    n6JPanel.                   add( DRNComboBox );
                    n6JPanel.                   add( FGUI.makeJButton( "Reset",             dRNComboBoxResetHistorieAL ) );
                    allJPanel.                  add( n6JPanel );
        /*
         *  DRB
         */
        JPanel      n7JPanel =                  FGUI.makeJPanel( PanelsMitBorder );

                    // DRB row: files-only chooser. DRBComboBoxAL adds the string checkDatei
                    // returns for 'D','R'.
                    n7JPanel.                   add( FGUI.makeJButton( "DRB",   "DRB",   dRBAL ) );
        DRBComboBox                     =       fGUI.makeFJComboBox( Futi.getClassName( this )+".DRB", "", dRBComboBoxAL );
        if ( DRBComboBox.                           getItemCount() == 0 &&
             testFDatei.getDefault(       "DRB",    "String" ).length() > 0   )
        {
                    DRBComboBox.        addItem(    testFDatei.getDefault(  "DRB",  "String" ) );
        }
                    n7JPanel.                   add( DRBComboBox );
                    n7JPanel.                   add( FGUI.makeJButton( "Reset",             dRBComboBoxResetHistorieAL ) );
                    allJPanel.                  add( n7JPanel );
        /*
         *  DWN
         */
        JPanel      n8JPanel =                  FGUI.makeJPanel( PanelsMitBorder );

                    // DWN row: files-only chooser. The entry itself is added after a non-empty
                    // check with 'D','W'.
                    n8JPanel.                   add( FGUI.makeJButton( "DWN",   "DWN",   dWNAL ) );
        DWNComboBox                     =       fGUI.makeFJComboBox( Futi.getClassName( this )+".DWN", "", dWNComboBoxAL );
        if ( DWNComboBox.                           getItemCount() == 0 &&
             testFDatei.getDefault(       "DWN",    "String" ).length() > 0   )
        {
                    DWNComboBox.        addItem(    testFDatei.getDefault(  "DWN",  "String" ) );
        }
                    n8JPanel.                   add( DWNComboBox );
                    n8JPanel.                   add( FGUI.makeJButton( "Reset",             dWNComboBoxResetHistorieAL ) );
                    allJPanel.                  add( n8JPanel );
        /*
         *  DWK
         */
        JPanel      n9JPanel =                  FGUI.makeJPanel( PanelsMitBorder );

                    // DWK row: files-only chooser. Typed entries are checked with 'D','W' and the
                    // extra true argument, and the returned string is stored.
                    n9JPanel.                   add( FGUI.makeJButton( "DWK",   "DWK",   dWKAL ) );
        DWKComboBox                     =       fGUI.makeFJComboBox( Futi.getClassName( this )+".DWK", "", dWKComboBoxAL );
        if ( DWKComboBox.                           getItemCount() == 0 &&
             testFDatei.getDefault(       "DWK",    "String" ).length() > 0   )
        {
                    DWKComboBox.        addItem(    testFDatei.getDefault(  "DWK",  "String" ) );
        }
                    n9JPanel.                   add( DWKComboBox );
                    n9JPanel.                   add( FGUI.makeJButton( "Reset",             dWKComboBoxResetHistorieAL ) );
                    allJPanel.                  add( n9JPanel );
        /*
         *  DWB
         */
        JPanel      n10JPanel =                 FGUI.makeJPanel( PanelsMitBorder );

                    // DWB row: files-only chooser. The returned string of the 'D','W' check is
                    // stored.
                    n10JPanel.                  add( FGUI.makeJButton( "DWB",   "DWB",   dWBAL ) );
        DWBComboBox                     =       fGUI.makeFJComboBox( Futi.getClassName( this )+".DWB", "", dWBComboBoxAL );
        if ( DWBComboBox.                           getItemCount() == 0 &&
             testFDatei.getDefault(       "DWB",    "String" ).length() > 0   )
        {
                    DWBComboBox.        addItem(    testFDatei.getDefault(  "DWB",  "String" ) );
        }
                    n10JPanel.                  add( DWBComboBox );
                    n10JPanel.                  add( FGUI.makeJButton( "Reset",             dWBComboBoxResetHistorieAL ) );
                    allJPanel.                  add( n10JPanel );
        /*
         *  FRN
         */
        JPanel      n11JPanel =                  FGUI.makeJPanel( PanelsMitBorder );

                    // FRN row: the F rows use choosers that accept both files and directories. A
                    // non-empty 'F','R' check adds the entry as typed.
                    n11JPanel.                   add( FGUI.makeJButton( "FRN",   "FRN",   fRNAL ) );
        FRNComboBox                     =       fGUI.makeFJComboBox( Futi.getClassName( this )+".FRN", "", fRNComboBoxAL );
        if ( FRNComboBox.                           getItemCount() == 0 &&
             testFDatei.getDefault(       "FRN",    "String" ).length() > 0   )
        {
                    FRNComboBox.        addItem(    testFDatei.getDefault(  "FRN",  "String" ) );
        }
                    n11JPanel.                   add( FRNComboBox );
                    n11JPanel.                   add( FGUI.makeJButton( "Reset",             fRNComboBoxResetHistorieAL ) );
                    allJPanel.                   add( n11JPanel );

        /*
         *  FRB
         */
        JPanel      n12JPanel =                  FGUI.makeJPanel( PanelsMitBorder );

                    // FRB row: files-and-directories chooser. The returned string of the 'F','R'
                    // check is stored.
                    n12JPanel.                   add( FGUI.makeJButton( "FRB",   "FRB",   fRBAL ) );
        FRBComboBox                     =       fGUI.makeFJComboBox( Futi.getClassName( this )+".FRB", "", fRBComboBoxAL );
        if ( FRBComboBox.                           getItemCount() == 0 &&
             testFDatei.getDefault(       "FRB",    "String" ).length() > 0   )
        {
                    FRBComboBox.        addItem(    testFDatei.getDefault(  "FRB",  "String" ) );
        }
                    n12JPanel.                   add( FRBComboBox );
                    n12JPanel.                   add( FGUI.makeJButton( "Reset",             fRBComboBoxResetHistorieAL ) );
                    allJPanel.                   add( n12JPanel );
        /*
         *  FWN
         */
        JPanel      n13JPanel =                  FGUI.makeJPanel( PanelsMitBorder );

                    // FWN row: files-and-directories chooser. A non-empty 'F','W' check adds the
                    // entry itself.
                    n13JPanel.                   add( FGUI.makeJButton( "FWN",   "FWN",   fWNAL ) );
        FWNComboBox                     =       fGUI.makeFJComboBox( Futi.getClassName( this )+".FWN", "", fWNComboBoxAL );
        if ( FWNComboBox.                           getItemCount() == 0 &&
             testFDatei.getDefault(       "FWN",    "String" ).length() > 0   )
        {
                    FWNComboBox.        addItem(    testFDatei.getDefault(  "FWN",  "String" ) );
        }
                    n13JPanel.                   add( FWNComboBox );
                    n13JPanel.                   add( FGUI.makeJButton( "Reset",             fWNComboBoxResetHistorieAL ) );
                    allJPanel.                   add( n13JPanel );
        /*
         *  FWK
         */
        JPanel      n14JPanel =                  FGUI.makeJPanel( PanelsMitBorder );

                    // FWK row: files-and-directories chooser. Typed entries are checked with
                    // 'F','W' and the extra true argument.
                    n14JPanel.                   add( FGUI.makeJButton( "FWK",   "FWK",   fWKAL ) );
        FWKComboBox                     =       fGUI.makeFJComboBox( Futi.getClassName( this )+".FWK", "", fWKComboBoxAL );
        if ( FWKComboBox.                           getItemCount() == 0 &&
             testFDatei.getDefault(       "FWK",    "String" ).length() > 0   )
        {
                    FWKComboBox.        addItem(    testFDatei.getDefault(  "FWK",  "String" ) );
        }
                    n14JPanel.                   add( FWKComboBox );
                    n14JPanel.                   add( FGUI.makeJButton( "Reset",             fWKComboBoxResetHistorieAL ) );
                    allJPanel.                   add( n14JPanel );
        /*
         *  FWB
         */
        JPanel      n15JPanel =                  FGUI.makeJPanel( PanelsMitBorder );

                    // FWB row: files-and-directories chooser. The returned string of the 'F','W'
                    // check is stored.
                    n15JPanel.                   add( FGUI.makeJButton( "FWB",   "FWB",   fWBAL ) );
        FWBComboBox                     =       fGUI.makeFJComboBox( Futi.getClassName( this )+".FWB", "", fWBComboBoxAL );
        if ( FWBComboBox.                           getItemCount() == 0 &&
             testFDatei.getDefault(       "FWB",    "String" ).length() > 0   )
        {
                    FWBComboBox.        addItem(    testFDatei.getDefault(  "FWB",  "String" ) );
        }
                    n15JPanel.                   add( FWBComboBox );
                    n15JPanel.                   add( FGUI.makeJButton( "Reset",             fWBComboBoxResetHistorieAL ) );
                    allJPanel.                   add( n15JPanel );

        /*
         *  Slider Zeilen TextArea
         */
        JPanel      n95JPanel =                 FGUI.makeJPanel( PanelsMitBorder );

                    // The rows slider starts at FGUI's default row count. makeJSlider receives the
                    // panel it is placed in and the label that shows " [n]".
                    _ZeilenTextAreaLabel =      new JLabel();
                    _ZeilenTextAreaSlider =     FGUI.makeJSlider( "_ZeilenTextArea", 1, 100, FGUI.getAnzahlZeilenTextArea(), "Zeilen TextArea",     _zeilenTextAreaSliderCL, _ZeilenTextAreaLabel,  n95JPanel, CheckBoxAlsToggleButton );

                    allJPanel.                  add( n95JPanel );

        /*
         *  Slider Spalten TextArea
         */
        JPanel      n96JPanel =                 FGUI.makeJPanel( PanelsMitBorder );

                    _SpaltenTextAreaLabel =     new JLabel();
                    // Columns run from 10 to 360. The start value is FGUI's default column count,
                    // which the restore can replace.
                    _SpaltenTextAreaSlider =    FGUI.makeJSlider( "_SpaltenTextArea", 10, 360, FGUI.getAnzahlSpaltenTextArea(), "Spalten TextArea", _spaltenTextAreaSliderCL, _SpaltenTextAreaLabel,  n96JPanel, CheckBoxAlsToggleButton );

                    allJPanel.                   add( n96JPanel );

        /*
         *  Slider Message Level
         */
        JPanel      n97JPanel =                 FGUI.makeJPanel( PanelsMitBorder );

                    _MsgLevelLabel =            new JLabel();
                    // The message level runs from 0 to 30 and starts at 0. FProt receives a level
                    // only through _MsgLevelSliderCL.
                    _MsgLevelSlider =           FGUI.makeJSlider( "_MessageLevel", 0, 30, 0, "Message Level",                 _msgLevelSliderCL,       _MsgLevelLabel,        n97JPanel, CheckBoxAlsToggleButton );

                    allJPanel.                   add( n97JPanel );

        // Shows "Zeilen: 0" until the first caret update rewrites it as "Zeilen:<n>".
        _JTextAreaLabel1 =          FGUI.makeJLabel( "Zeilen: 0",true );

        allJPanel.                  add( _JTextAreaLabel1 );
        /*
         *      JTextArea
         */
                            _JTextArea =               new FJTextArea( FGUI.getAnzahlZeilenTextArea(), FGUI.getAnzahlSpaltenTextArea() );
        // The area is first sized from FGUI's defaults; rows and columns are set again from the
        // sliders after the restore. FProt receives this area as its text area.
        FProt               fProt      =               FProt.instance();
                            fProt.                     setTextArea( _JTextArea );
                            // The user cannot type into the area; ClearOutput empties it through
                            // setText.
                            _JTextArea.                setEditable( false );
                            _JTextArea.                addCaretListener( _textAreaCL );
        // The scroll pane, not the area itself, goes into the panel, so long output scrolls within
        // the row and column size set by the sliders.
        JScrollPane         scrJTextArea =             new JScrollPane( _JTextArea );
                            scrJTextArea.              setWheelScrollingEnabled(true);

                            allJPanel.                 add( scrJTextArea );

                            // Added without a constraint, the input panel lands in BorderLayout's
                            // CENTER.
                            _ContentPane.              add( allJPanel );
        /*
         *      Panel mit den Buttons. Wird ueber ZeigeButtons in BorderLayout.SOUTH angezeigt.
         */
        JPanel              sJPanel                         =      new JPanel();
                                                                   // These buttons repeat Check, Run, Copy and
                                                                   // ClearOutput in the optional south panel. This Run
                                                                   // button is not switched by changeRunButtons, but
                                                                   // _RunAL ignores it while _RunButton is disabled.
                                                                   sJPanel.add(FGUI.makeJButton(    "Check",          "Check Parameter", _checkAL ) );
                                                                   sJPanel.add(FGUI.makeJButton(    "Run",            "Ausfuehren",      _runAL ) );
                                                                   sJPanel.add(FGUI.makeJButton(    "Copy",           "Kopieren",        _copyAL ) );
                                                                   sJPanel.add(FGUI.makeJButton(    "ClearOutput",    "Clear Output",    _clearOutputAL ) );


        // The toggle buttons here are the copies the code reads: checkClearOutput uses
        // _ResetOutputCheckBox and the run uses _ZeigeParameterCheckBox. The menu items are
        // mirrored into them.
        _ResetOutputCheckBox          = FGUI.makeJCheckBox( "_ResetOutputCheckBox",    "Reset Output",    CheckBoxAlsToggleButton,      _resetOutputAL );
                            sJPanel.add(                    _ResetOutputCheckBox );
        _ZeigeParameterCheckBox       = FGUI.makeJCheckBox( "_ZeigeParameterCheckBox", "Zeige Parameter", CheckBoxAlsToggleButton,      _zeigeParameterAL );
                            sJPanel.add(                    _ZeigeParameterCheckBox );
        _JTextAreaLabel2 =     FGUI.makeJLabel("Zeilen: 0",true);
                            sJPanel.add(                            _JTextAreaLabel2 );
                            _SJPanel =                 sJPanel;

                            // Slots 0 to 5 hold menu check items, 6 to 8 the sliders, and 9 to 12
                            // the two mirrored toggle and menu pairs.
                            _CheckBoxenUndSlider    =  new JComponent[13];
                            _CheckBoxenUndSlider[0] =  _ZeigeDurchlaufzaehlerCheckBoxMenuItem;
                            _CheckBoxenUndSlider[1] =  _ResetFocusCheckBoxMenuItem;
                            _CheckBoxenUndSlider[2] =  _TextareaZeilenUmbrechenCheckBoxMenuItem;
                            _CheckBoxenUndSlider[3] =  _MsgLevelMitAnzeigenCheckBoxMenuItem;
                            _CheckBoxenUndSlider[4] =  _FProtMitUhrzeitCheckBoxMenuItem;
                            _CheckBoxenUndSlider[5] =  _ZeigeButtonsCheckBoxMenuItem;
                            _CheckBoxenUndSlider[6] =  _ZeilenTextAreaSlider;
                            _CheckBoxenUndSlider[7] =  _SpaltenTextAreaSlider;
                            _CheckBoxenUndSlider[8] =  _MsgLevelSlider;
                            _CheckBoxenUndSlider[9] =  _ResetOutputCheckBox;
                            _CheckBoxenUndSlider[10]=  _ResetOutputCheckBoxMenuItem;
                            _CheckBoxenUndSlider[11]=  _ZeigeParameterCheckBox;
                            _CheckBoxenUndSlider[12]=  _ZeigeParameterCheckBoxMenuItem;
        // Restores the states saved under this class name into all thirteen controls. It must
        // follow the creation of every one of them, because the array is read here.
        FGUI.      instance().restoreCheckBoxenUndSlider( Futi.getClassName( this ),_CheckBoxenUndSlider );
                            // Rows and columns are applied again from the slider values, which the
                            // restore may have changed.
                            _JTextArea.                setRows(     _ZeilenTextAreaSlider.getValue() );
                            _JTextArea.                setColumns( _SpaltenTextAreaSlider.getValue() );

        // Passing 0 adds or removes the south panel according to the restored ZeigeButtons state
        // without changing the row count.
        changeButtons( 0 );

        // The restored selections are copied into the fields and into FProt here, so behaviour
        // matches the check marks from the start.
        set_ZeigeDurchlaufzaehler( _ZeigeDurchlaufzaehlerCheckBoxMenuItem.    isSelected() );
        set_ResetFocus(            _ResetFocusCheckBoxMenuItem.                isSelected() );
        set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.  isSelected() );
        _JTextArea.setLineWrap( is_TextareaZeilenUmbrechen() );
        FProt.     instance().    setMsgLevelMitAusgeben( _MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected() );
        FProt.     instance().    setMitUhrzeit( _FProtMitUhrzeitCheckBoxMenuItem.             isSelected() );

        // An empty stored value means no look and feel was saved, and the preferred one set at the
        // top stays in effect.
        String      lnfNameMitFont  =  Futi.instance().restoreField1Wert( Futi.getClassName(this), "LookAndFeel" );
        if (lnfNameMitFont.length()>0)
        {
            _FLookAndFeel.checkAndSetLookAndFeel( lnfNameMitFont, getContentPane() );
        }

    }

    /**
     * Joins testFDatei's help text, its parameter description and the GUIStandardfunktionen
     * resource with FString.verbindenStringArray, and shows the result in an info window titled
     * "Hilfe" with the logo.
     */
    public void callHilfe()
    {
        String[]        HilfeText       =   { "" };
                        HilfeText       =   FString.verbindenStringArray( HilfeText, HilfeText );
                        HilfeText       =   FString.verbindenStringArray( testFDatei.getHilfeText(),          HilfeText );
                        HilfeText       =   FString.verbindenStringArray( HilfeText,  testFDatei.getParameterBeschreibung() );
                        HilfeText       =   FString.verbindenStringArray( HilfeText, Futi.readResource( "GUIStandardfunktionen" ) );
        FGUI.displayInfoText(             HilfeText, "Hilfe", getContentPane(), FGUI.makeImageIcon("Logo.jpg") );
    }

    /**
     * Shows or hides the south panel according to the ZeigeButtons item and trades anzahlZeilen
     * text rows for it. With 30 rows, a call with 2 while showing sets 28, and hiding again
     * restores 30. The slider model clamps to 1..100, so at 1 showing stays 1 and a later hide
     * gives 3. Each setValue also fires _ZeilenTextAreaSliderCL, which updates the rows label.
     */
    void changeButtons( int anzahlZeilen  )
    {
        if( _ZeigeButtonsCheckBoxMenuItem.isSelected() )
        {
            _ContentPane.add( _SJPanel, BorderLayout.SOUTH );
            _ZeilenTextAreaSlider.setValue( _ZeilenTextAreaSlider.getValue() - anzahlZeilen );
            _JTextArea.           setRows(    _ZeilenTextAreaSlider.getValue() );
            _JTextArea.           setColumns(_SpaltenTextAreaSlider.getValue() );
            // Label 1 is hidden while the panel, which carries label 2, is visible.
            _JTextAreaLabel1.     setVisible( false );
        }
        else
        {
            // Removing a panel that is not attached changes nothing, which covers the
            // constructor's first call when the item is unselected.
            _ContentPane.remove( _SJPanel );
            _ZeilenTextAreaSlider.setValue( _ZeilenTextAreaSlider.getValue() + anzahlZeilen );
            _JTextArea.           setRows(    _ZeilenTextAreaSlider.getValue() );
            _JTextArea.           setColumns(_SpaltenTextAreaSlider.getValue() );
            _JTextAreaLabel1.     setVisible( true );
        }
    }

    /**
     * true is the idle state (Run on, Cancel off) and false the running state. done() and a
     * successful cancel switch back to true.
     */
    void changeRunButtons( boolean enable )
    {
        _RunButton.      setEnabled(    enable );
        _RunMenuItem.    setEnabled(    enable );
        _CancelButton.   setEnabled(    !enable );
        _CancelMenuItem. setEnabled(    !enable );
    }

    /**
     * Reads the toolbar toggle, not the menu item; _ResetOutputAL keeps the two equal.
     */
    void checkClearOutput()
    {
        if ( _ResetOutputCheckBox.isSelected()) clearOutput();
    }

    void clearOutput()
    {
                    _JTextArea.setText("");
    }

    /**
     *      JFrame wieder schließen, wenn CloseCaller  gesetzt ist <br>
     *      und als CallerName       der Titel des Caller JFrame angegeben ist <b>Hinweis: </b> JFrame des Call muss einen Titel haben. <br>
     */
    void closeCaller()
    {
        // Acts only when the flag is set and the caller name is non-empty. Titles are matched with
        // compareTo, so exactly and case-sensitively, and every frame with a matching title is
        // disposed.
        if (is_CloseCaller() && get_CallerName() != null && (get_CallerName().length() > 0))
        {
            for (int i = 0; i < JFrame.getFrames().length; i++)
            {
                if (JFrame.getFrames()[i].getTitle().compareTo(get_CallerName()) == 0)
                {
                    JFrame.getFrames()[i].dispose();
                }
            }
        }
    }

    /**
     *      Start Run mit SwingWorker
     */
    void execRunMitSwingWorker()
    {
        // Clearing the output and reading the combo boxes happen at the moment Run is pressed,
        // before the worker starts. Values changed after that do not affect the current run.
        checkClearOutput();
        setWerte();
        // The toggle state is read here on the event thread and captured in a final local, so
        // doInBackground does not query the Swing control.
        final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();
        final  SwingWorker<String,String> worker
        = new  SwingWorker<String, String>()
        {
            // Set in doInBackground when testFDatei asks for its values to be shown after the run;
            // done() reads it on the event thread.
            boolean werteInsGUI = false;
            @Override
            protected String doInBackground() throws Exception
            {
                FProt        fProt = FProt.instance();

                // Cleared at every start, so a cancel from an earlier run does not suppress this
                // run's end line.
                set_SwingWorker_Abbruch( false );
                // Recorded so that the cancel listener can recognise this exact thread by
                // identity.
                _SwingWorker_Thread = Thread.currentThread();

                increment_Anzahl_Runs();
                // For the third run with FProt's time display off, the line reads "===========
                // Start 3. Verarbeitung : " plus Futi.getZeit() plus " ===========". With the time
                // display on, the " : <time>" part is left out.
                fProt.    prot( "=========== Start " + get_Anzahl_Runs() + ". Verarbeitung" + ((fProt.isMitUhrzeit()) ? "" : " : " + Futi.getZeit() ) + " ===========" );
            // With the counter option on, FProt's user prefix becomes "V3" for run 3;
            // prot_SwingWorker_Ende sets it back to empty.
            if ( is_ZeigeDurchlaufzaehler() )
            {
                fProt.setUserPrefix( "V" + get_Anzahl_Runs() );
            }
                // The timer starts here, so the start line is not timed, but showing the
                // parameters and the run itself are.
                _SwingWorker_Start = new Date().     getTime();
                try
                {
                    // The parameters are listed first only when the toggle was on at the moment
                    // Run was pressed.
                    if (zeigeParameter)    testFDatei.zeigenParameter();

                    testFDatei.run();

                    // A run that throws never reaches this line, so werteInsGUI stays false and
                    // done() copies nothing back.
                    if (testFDatei.isSetzenWerteInGUInachRun())  werteInsGUI = true;
                }
                catch (Exception ex)
                {
                    // An Exception from the run is logged with its text and one line per stack
                    // frame, and doInBackground still returns normally. An Error such as the
                    // ThreadDeath raised by thread.stop() is not caught here, but finally still
                    // clears the thread reference.
                    fProt.prot   ( ex.  toString() );
                    StackTraceElement [] ste = ex.getStackTrace();
                    for ( StackTraceElement element : ste )
                    {
                        fProt.prot ( element.toString() );
                    }
                }
                finally
                {
                    _SwingWorker_Thread = null;
                }
                // The returned string is never read; done() works from werteInsGUI and the abort
                // flag instead.
                return "";
            }

            @Override
            protected void done()
            {
                // done() runs on the event thread after doInBackground ends, also when it ended
                // through thread.stop(). In that case werteInsGUI is false and the abort flag is
                // set, so only the controls are reset.
                if (werteInsGUI)  getWerte();
                if ( !is_SwingWorker_Abbruch() ) prot_SwingWorker_Ende( "Ende" );

                    // Run is re-enabled here in every case; after a cancel the cancel listener has
                    // already done the same.
                    changeRunButtons( true );
            }
        };

    // execute returns at once, so the event thread stays free while the worker runs.
    worker.execute();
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
     * Called from done() on the event thread when testFDatei asked for it. Each non-empty
     * parameter value is offered to its combo with addStringItem(value, true), and empty values
     * are skipped.
     */
    void getWerte()
    {
        if ( testFDatei.getVRN().length() != 0 )
        {
            VRNComboBox.
                        addStringItem( testFDatei.getVRN(), true );
        }
        if ( testFDatei.getVRB().length() != 0 )
        {
            VRBComboBox.
                        addStringItem( testFDatei.getVRB(), true );
        }
        if ( testFDatei.getVWN().length() != 0 )
        {
            VWNComboBox.
                        addStringItem( testFDatei.getVWN(), true );
        }
        if ( testFDatei.getVWK().length() != 0 )
        {
            VWKComboBox.
                        addStringItem( testFDatei.getVWK(), true );
        }
        if ( testFDatei.getVWB().length() != 0 )
        {
            VWBComboBox.
                        addStringItem( testFDatei.getVWB(), true );
        }
        if ( testFDatei.getDRN().length() != 0 )
        {
            DRNComboBox.
                        addStringItem( testFDatei.getDRN(), true );
        }
        if ( testFDatei.getDRB().length() != 0 )
        {
            DRBComboBox.
                        addStringItem( testFDatei.getDRB(), true );
        }
        if ( testFDatei.getDWN().length() != 0 )
        {
            DWNComboBox.
                        addStringItem( testFDatei.getDWN(), true );
        }
        if ( testFDatei.getDWK().length() != 0 )
        {
            DWKComboBox.
                        addStringItem( testFDatei.getDWK(), true );
        }
        if ( testFDatei.getDWB().length() != 0 )
        {
            DWBComboBox.
                        addStringItem( testFDatei.getDWB(), true );
        }
        if ( testFDatei.getFRN().length() != 0 )
        {
            FRNComboBox.
                        addStringItem( testFDatei.getFRN(), true );
        }
        if ( testFDatei.getFRB().length() != 0 )
        {
            FRBComboBox.
                        addStringItem( testFDatei.getFRB(), true );
        }
        if ( testFDatei.getFWN().length() != 0 )
        {
            FWNComboBox.
                        addStringItem( testFDatei.getFWN(), true );
        }
        if ( testFDatei.getFWK().length() != 0 )
        {
            FWKComboBox.
                        addStringItem( testFDatei.getFWK(), true );
        }
        if ( testFDatei.getFWB().length() != 0 )
        {
            FWBComboBox.
                        addStringItem( testFDatei.getFWB(), true );
        }
    }

    /**
     * Called once per run from doInBackground on the worker thread; the Run guard allows only one
     * worker per window at a time.
     */
    void increment_Anzahl_Runs()
    {
        _Anzahl_Runs ++;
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
     * Assigned in the constructor. These null initializers run before the constructor body, so
     * they never overwrite a combo that has already been built.
     */
    FJComboBox VRNComboBox    = null;
    FJComboBox VRBComboBox    = null;

    FJComboBox VWNComboBox    = null;
    FJComboBox VWKComboBox    = null;
    FJComboBox VWBComboBox    = null;

    FJComboBox DRNComboBox    = null;
    FJComboBox DRBComboBox    = null;

    FJComboBox DWNComboBox    = null;
    FJComboBox DWKComboBox    = null;
    FJComboBox DWBComboBox    = null;

    FJComboBox FRNComboBox    = null;
    FJComboBox FRBComboBox    = null;

    FJComboBox FWNComboBox    = null;
    FJComboBox FWKComboBox    = null;
    FJComboBox FWBComboBox    = null;

    /**
     * Initialized before the constructor body runs, which the getDefault lookups in the
     * constructor depend on. Every listener and the worker use this one instance.
     */
    TestFDatei testFDatei     = new TestFDatei();


    /**
     *      Parameter, die vor Erzeugen der Controls in der GUI geladen werden muessen. <br>
     */
    void loadParameterOhneGUI()
    {

    }


    /**
     *      Ausgabe der Endemeldung der Verarbeitung mit Laufzeit in die TextArea
     */
    void prot_SwingWorker_Ende( String text )
    {
        FProt    fProt      =  FProt.instance();
        // The default locale decides the decimal mark, and exactly two fraction digits are shown.
        NumberFormat nf     =  NumberFormat.getInstance();
                     nf.    setMaximumFractionDigits( 2 );
                     nf.    setMinimumFractionDigits( 2 );
        // The prefix is cleared before the end line is written, so the end line itself carries
        // none.
        if ( is_ZeigeDurchlaufzaehler() )
        {
            fProt.setUserPrefix( "" );
        }
        // Run 3 with FProt's time display off and 1234 ms elapsed gives "=========== Ende (3) :
        // <time>, 1.23 Sek. ===========", or "1,23" with a decimal comma. A cancel passes
        // "Abbruch" instead of "Ende".
        fProt.prot( "=========== " + text + " (" + get_Anzahl_Runs() + ") : " + (fProt.isMitUhrzeit() ? "" : Futi.getZeit() + ", ")+ nf.format((new Date().getTime()-_SwingWorker_Start)/1000.0) + " Sek. ===========" );
    }

    void resetFocus()
    {
        // Acts only when the option is on; the root pane then takes focus away from the control
        // that was just used, so keyboard input reaches the window again.
        if (is_ResetFocus()) getRootPane().requestFocus();
    }
    /**
     *      "main"-Methode zum direkten Aufruf der Klasse. <br>
     *      Die Methode instanziiert die Klasse und erzeugt das Control. <br>
     */
    public void run()
    {
        // run() opens a second, new window instead of showing this one. This instance only
        // supplies the caller settings that closeCaller reads once the new window is visible.
        JFrame frame = new TestFDateiG();
        frame.setTitle("TestFDatei");
        frame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
        // Closing the window only disposes it; unlike Ende it saves nothing.
        frame.setDefaultCloseOperation( javax.swing.JFrame.DISPOSE_ON_CLOSE );
        // Passes the class name, the same key under which saveHistorieUndEinstellungen stores its
        // OrtGroesse entry.
        FGUI.setOrtGroesse(frame,Futi.getClassName(frame));
        frame.setVisible(true);
        /*
         *  Caller close
         */
        closeCaller();
    }

    /**
     *      Historie der Auswahlen <br>
     *      und Einstellungen der CheckBoxen und Slider in der GUI speichern <br>
     *      und im Proporties File speichern
     */
    void saveHistorieUndEinstellungen()
    {
        // Histories are written for all fifteen combos before the window data and control states.
        VRNComboBox.      writeHistory();
        VRBComboBox.      writeHistory();
        VWNComboBox.      writeHistory();
        VWKComboBox.      writeHistory();
        VWBComboBox.      writeHistory();
        DRNComboBox.      writeHistory();
        DRBComboBox.      writeHistory();
        DWNComboBox.      writeHistory();
        DWKComboBox.      writeHistory();
        DWBComboBox.      writeHistory();
        FRNComboBox.      writeHistory();
        FRBComboBox.      writeHistory();
        FWNComboBox.      writeHistory();
        FWKComboBox.      writeHistory();
        FWBComboBox.      writeHistory();
                          // Bounds are stored as "x:y:width:height"; a window at 100,50 of size
                          // 800x600 gives "100:50:800:600".
                          Futi.instance().saveField( Futi.getClassName( this ), "OrtGroesse",  getX()+":"+getY()+":"+getWidth()+":"+getHeight() );

                          // Stores the current look-and-feel name, which the constructor reads
                          // back through restoreField1Wert.
                          Futi.instance().saveField( Futi.getClassName( this ), "LookAndFeel", _FLookAndFeel.getLnFName()                      );

        // Saves the thirteen controls in the same array order that restoreCheckBoxenUndSlider
        // reads.
        FGUI.      instance().saveCheckBoxenUndSlider( Futi.getClassName( this ), _CheckBoxenUndSlider   );
    }


    void set_CallerName(String callerName)
    {
        _CallerName = callerName;
    }

    void set_CloseCaller(boolean closeCaller)
    {
        _CloseCaller = closeCaller;
    }

    void set_ResetFocus( boolean resetFocus )
    {
        _ResetFocus = resetFocus;
    }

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

    void setWerte()
    {
        // Every parameter follows the same rule: a null current item calls the no-argument setter,
        // and any other item is passed on unchanged. The combos are read in the V, D, F order of
        // the panels.
        if ( VRNComboBox.getCurrentItem() == null )
        {
            testFDatei.setVRN();
        }
        else
        {
            testFDatei.setVRN( VRNComboBox.        getCurrentItem() );
        }
        if ( VRBComboBox.getCurrentItem() == null )
        {
            testFDatei.setVRB();
        }
        else
        {
            testFDatei.setVRB( VRBComboBox.        getCurrentItem() );
        }
        if ( VWNComboBox.getCurrentItem() == null )
        {
            testFDatei.setVWN();
        }
        else
        {
            testFDatei.setVWN( VWNComboBox.        getCurrentItem() );
        }
        if ( VWKComboBox.getCurrentItem() == null )
        {
            testFDatei.setVWK();
        }
        else
        {
            testFDatei.setVWK( VWKComboBox.        getCurrentItem() );
        }
        if ( VWBComboBox.getCurrentItem() == null )
        {
            testFDatei.setVWB();
        }
        else
        {
            testFDatei.setVWB( VWBComboBox.        getCurrentItem() );
        }

        // The D parameters follow the same null rule.
        if ( DRNComboBox.getCurrentItem() == null )
        {
            testFDatei.setDRN();
        }
        else
        {
            testFDatei.setDRN( DRNComboBox.        getCurrentItem() );
        }
        if ( DRBComboBox.getCurrentItem() == null )
        {
            testFDatei.setDRB();
        }
        else
        {
            testFDatei.setDRB( DRBComboBox.        getCurrentItem() );
        }
        if ( DWNComboBox.getCurrentItem() == null )
        {
            testFDatei.setDWN();
        }
        else
        {
            testFDatei.setDWN( DWNComboBox.        getCurrentItem() );
        }
        if ( DWKComboBox.getCurrentItem() == null )
        {
            testFDatei.setDWK();
        }
        else
        {
            testFDatei.setDWK( DWKComboBox.        getCurrentItem() );
        }
        if ( DWBComboBox.getCurrentItem() == null )
        {
            testFDatei.setDWB();
        }
        else
        {
            testFDatei.setDWB( DWBComboBox.        getCurrentItem() );
        }

        // The F parameters follow the same null rule.
        if ( FRNComboBox.getCurrentItem() == null )
        {
            testFDatei.setFRN();
        }
        else
        {
            testFDatei.setFRN( FRNComboBox.        getCurrentItem() );
        }
        if ( FRBComboBox.getCurrentItem() == null )
        {
            testFDatei.setFRB();
        }
        else
        {
            testFDatei.setFRB( FRBComboBox.        getCurrentItem() );
        }
        if ( FWNComboBox.getCurrentItem() == null )
        {
            testFDatei.setFWN();
        }
        else
        {
            testFDatei.setFWN( FWNComboBox.        getCurrentItem() );
        }
        if ( FWKComboBox.getCurrentItem() == null )
        {
            testFDatei.setFWK();
        }
        else
        {
            testFDatei.setFWK( FWKComboBox.        getCurrentItem() );
        }
        if ( FWBComboBox.getCurrentItem() == null )
        {
            testFDatei.setFWB();
        }
        else
        {
            testFDatei.setFWB( FWBComboBox.        getCurrentItem() );
        }
    }

    /**
     *      Hauptprogramm zum direkten Aufruf zum Testen der Klasse TestFDatei <br>
     *      Erzeugt ein JFrame, fuellt mit den Controls der Klasse und zeigt an.
     *
     */
    public static void main( String[] args )
    {
        // Builds and shows the window directly; unlike run(), there is no caller to close.
        JFrame frame = new TestFDateiG();
        frame.      setTitle("TestFDatei");
        // os.name is compared exactly with "Mac OS X". There the icon goes to the dock through the
        // eawt Application class, and on other systems onto the frame.
        if ( FSystemProperties.
             holenSystemProperty("os.name").compareTo("Mac OS X") == 0  )
        {
            try
            {
                // Loading and instantiating the class first makes a missing class fail inside the
                // try; any exception leaves the dock icon unchanged.
                Class.  forName(  "com.apple.eawt.Application" ).
                        newInstance();
                Application.    getApplication().
                        setDockIconImage( FGUI.makeImageIcon( "Logo.jpg" ).getImage() );
            }
            catch ( Exception ex )
            {}
        }
        else
            frame.setIconImage(FGUI.makeImageIcon("Logo.jpg").  getImage() );
        // Closing disposes the window without saving.
        frame.        setDefaultCloseOperation( javax.swing.JFrame.DISPOSE_ON_CLOSE );
        FGUI  .setOrtGroesse( frame, Futi.getClassName( frame ) );
        frame.        setVisible( true );

    }

    /**
     *      ActionListener fuer das Abbrechen der laufenden Verarbeitung <br>
     *      Command: _Cancel
     */
    class _CancelAL implements ActionListener {
        /**
         * The request is logged first, so the line appears even when no matching thread is found
         * and nothing is stopped.
         */
        public void actionPerformed(ActionEvent e) {

            FProt.instance().prot( "Abbruch durch den Benutzer veranlasst" );
            // Cancel walks up from the current thread group to the root group. At each level it
            // enumerates the active threads and stops the thread named "SwingWorker-pool…" that
            // runs this window's worker when it is in state RUNNABLE. The SwingWorkers of other
            // windows are not hit.
            ThreadGroup     tgr = Thread.currentThread().getThreadGroup();
            // When the event thread belongs to a group whose parent is the root group, the loop
            // moves up to the root, enumerates it once and stops there, because the root has no
            // parent. The starting group is never enumerated on its own.
            ThreadGroup     p;
            while ( (p=tgr.getParent()) != null)
            {
                if ( tgr != null )
                {
                    tgr = p;
                    if ( tgr != null )
                    {
                        // activeCount is only an estimate, so the array can hold trailing null
                        // slots, which are skipped. enumerate also lists the threads of all
                        // subgroups.
                        Thread[]     arrThread = new Thread[tgr.activeCount()];
                        tgr.         enumerate( arrThread );
                        for ( Thread thread:arrThread )
                        {
                            if ( thread == null ) continue;
                            String   threadname        = thread.getName();
                            String   threadstatusname  = thread.getState().toString();
                            // All three conditions must hold. A worker that is sleeping or waiting
                            // reports TIMED_WAITING or WAITING and is left alone; then the flag
                            // stays false, no abort line is written, and Run stays disabled until
                            // the worker ends.
                            if (   thread == _SwingWorker_Thread                                                                         &&
                                   threadname.startsWith( "SwingWorker-pool" )                                                           &&
                                 ( threadstatusname.compareToIgnoreCase( "RUNNABLE" ) == 0 )                                            )
                            {
                                try
                                {
                                    // The flag is set only when stop() returns. If stop() throws,
                                    // the message is logged and the flag keeps its value.
                                    thread.stop();
                                    set_SwingWorker_Abbruch( true );
                                }
                                catch ( Exception ex )
                                {
                                    FProt.instance().prot( "Abbruch nicht moeglich: " + ex.toString() );
                                }
                            }
                        }
                    }
                }
            }
            // The abort line is written only when at least one worker thread was stopped. The Run
            // and Cancel controls are reset only then; otherwise done() resets them when the
            // worker ends.
            if ( is_SwingWorker_Abbruch() ) prot_SwingWorker_Ende( "Abbruch" );
            if ( is_SwingWorker_Abbruch() ) changeRunButtons( true );
            resetFocus();
        }
    }

    /**
     *      ActionListener fuer das Check <br>
     *      Command: Check
     */
    class _CheckAL implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            // Clears the output first if Reset Output is on, then copies the combo selections into
            // testFDatei, so the printed values are what a Run would use at this moment.
            checkClearOutput();
            setWerte();
            FProt   fProt       =   FProt.instance();


            // All fifteen values are printed in panel order, V then D then F.
            fProt.prot( "VRN: "                 + testFDatei.getVRN()                             );
            fProt.prot( "VRB: "                 + testFDatei.getVRB()                             );
            fProt.prot( "VWN: "                 + testFDatei.getVWN()                             );
            fProt.prot( "VWK: "                 + testFDatei.getVWK()                             );
            fProt.prot( "VWB: "                 + testFDatei.getVWB()                             );

            fProt.prot( "DRN: "                 + testFDatei.getDRN()                             );
            fProt.prot( "DRB: "                 + testFDatei.getDRB()                             );
            fProt.prot( "DWN: "                 + testFDatei.getDWN()                             );
            fProt.prot( "DWK: "                 + testFDatei.getDWK()                             );
            fProt.prot( "DWB: "                 + testFDatei.getDWB()                             );

            fProt.prot( "FRN: "                 + testFDatei.getFRN()                             );
            fProt.prot( "FRB: "                 + testFDatei.getFRB()                             );
            fProt.prot( "FWN: "                 + testFDatei.getFWN()                             );
            fProt.prot( "FWK: "                 + testFDatei.getFWK()                             );
            fProt.prot( "FWB: "                 + testFDatei.getFWB()                             );

            resetFocus();
        }
    }

    /**
     *      ActionListener fuer das Anzeigen der Commandline <br>
     *      Command: CommandlineAufruf
     */
    class _CommandLineAL implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            checkClearOutput();
            setWerte();

            // Builds a java command line that starts TestFDatei with the current settings.
            String  Zeile =  "java ";
            // The "-cp <jar> " part is left out only for one fixed combination of user.name and
            // os.name; every other case gets the jar path from Futi.
            Zeile +=           ( ((FSystemProperties.holenSystemProperty("user.name").compareTo("mmuster") == 0)
                                && (FSystemProperties.holenSystemProperty("os.name").compareTo("Windows XP") == 0)) ? "" : "-cp " + Futi.getJarPfadundDateiname()  + " ");
            Zeile +=           "de.dorrira.jfi.Test.TestFDatei";

            // The separator placed in front of each parameter name comes from Futi's user values.
            String TrennzeichenCommandlineParameter = Futi.getBenutzerWert("Trennzeichen CommandlineParameter");

            // Only values that differ from their default, ignoring case, are added. Concatenating
            // with "" turns a null value into the text "null" instead of throwing.
            if ( ( "" + testFDatei.getVRN() ).compareToIgnoreCase( testFDatei.getDefault( "VRN",    "String" ) ) != 0 )
            {
                // Quotes wrap separator, name and value when the value contains a space after its
                // first character; a space only at index 0 gives indexOf 0 and no quotes. With
                // separator "-" and value "a b" the appended text is a space, then "-VRNa b" in
                // double quotes.
                String   wertInHochkomma   = ( ( "" + testFDatei.getVRN() ).indexOf( " " ) > 0 ) ? "\"" : "";
                Zeile +=                     " " + wertInHochkomma + TrennzeichenCommandlineParameter + "VRN" + testFDatei.getVRN() + wertInHochkomma;
            }
            if ( ( "" + testFDatei.getVRB() ).compareToIgnoreCase( testFDatei.getDefault( "VRB",    "String" ) ) != 0 )
            {
                String   wertInHochkomma   = ( ( "" + testFDatei.getVRB() ).indexOf( " " ) > 0 ) ? "\"" : "";
                Zeile +=                     " " + wertInHochkomma + TrennzeichenCommandlineParameter + "VRB" + testFDatei.getVRB() + wertInHochkomma;
            }

            if ( ( "" + testFDatei.getVWN() ).compareToIgnoreCase( testFDatei.getDefault( "VWN",    "String" ) ) != 0 )
            {
                String   wertInHochkomma   = ( ( "" + testFDatei.getVWN() ).indexOf( " " ) > 0 ) ? "\"" : "";
                Zeile +=                     " " + wertInHochkomma + TrennzeichenCommandlineParameter + "VWN" + testFDatei.getVWN() + wertInHochkomma;
            }
            if ( ( "" + testFDatei.getVWK() ).compareToIgnoreCase( testFDatei.getDefault( "VWK",    "String" ) ) != 0 )
            {
                String   wertInHochkomma   = ( ( "" + testFDatei.getVWK() ).indexOf( " " ) > 0 ) ? "\"" : "";
                Zeile +=                     " " + wertInHochkomma + TrennzeichenCommandlineParameter + "VWK" + testFDatei.getVWK() + wertInHochkomma;
            }
            if ( ( "" + testFDatei.getVWB() ).compareToIgnoreCase( testFDatei.getDefault( "VWB",    "String" ) ) != 0 )
            {
                String   wertInHochkomma   = ( ( "" + testFDatei.getVWB() ).indexOf( " " ) > 0 ) ? "\"" : "";
                Zeile +=                     " " + wertInHochkomma + TrennzeichenCommandlineParameter + "VWB" + testFDatei.getVWB() + wertInHochkomma;
            }

            if ( ( "" + testFDatei.getDRN() ).compareToIgnoreCase( testFDatei.getDefault( "DRN",    "String" ) ) != 0 )
            {
                String   wertInHochkomma   = ( ( "" + testFDatei.getDRN() ).indexOf( " " ) > 0 ) ? "\"" : "";
                Zeile +=                     " " + wertInHochkomma + TrennzeichenCommandlineParameter + "DRN" + testFDatei.getDRN() + wertInHochkomma;
            }
            if ( ( "" + testFDatei.getDRB() ).compareToIgnoreCase( testFDatei.getDefault( "DRB",    "String" ) ) != 0 )
            {
                String   wertInHochkomma   = ( ( "" + testFDatei.getDRB() ).indexOf( " " ) > 0 ) ? "\"" : "";
                Zeile +=                     " " + wertInHochkomma + TrennzeichenCommandlineParameter + "DRB" + testFDatei.getDRB() + wertInHochkomma;
            }

            if ( ( "" + testFDatei.getDWN() ).compareToIgnoreCase( testFDatei.getDefault( "DWN",    "String" ) ) != 0 )
            {
                String   wertInHochkomma   = ( ( "" + testFDatei.getDWN() ).indexOf( " " ) > 0 ) ? "\"" : "";
                Zeile +=                     " " + wertInHochkomma + TrennzeichenCommandlineParameter + "DWN" + testFDatei.getDWN() + wertInHochkomma;
            }
            if ( ( "" + testFDatei.getDWK() ).compareToIgnoreCase( testFDatei.getDefault( "DWK",    "String" ) ) != 0 )
            {
                String   wertInHochkomma   = ( ( "" + testFDatei.getDWK() ).indexOf( " " ) > 0 ) ? "\"" : "";
                Zeile +=                     " " + wertInHochkomma + TrennzeichenCommandlineParameter + "DWK" + testFDatei.getDWK() + wertInHochkomma;
            }
            if ( ( "" + testFDatei.getDWB() ).compareToIgnoreCase( testFDatei.getDefault( "DWB",    "String" ) ) != 0 )
            {
                String   wertInHochkomma   = ( ( "" + testFDatei.getDWB() ).indexOf( " " ) > 0 ) ? "\"" : "";
                Zeile +=                     " " + wertInHochkomma + TrennzeichenCommandlineParameter + "DWB" + testFDatei.getDWB() + wertInHochkomma;
            }

            if ( ( "" + testFDatei.getFRN() ).compareToIgnoreCase( testFDatei.getDefault( "FRN",    "String" ) ) != 0 )
            {
                String   wertInHochkomma   = ( ( "" + testFDatei.getFRN() ).indexOf( " " ) > 0 ) ? "\"" : "";
                Zeile +=                     " " + wertInHochkomma + TrennzeichenCommandlineParameter + "FRN" + testFDatei.getFRN() + wertInHochkomma;
            }
            if ( ( "" + testFDatei.getFRB() ).compareToIgnoreCase( testFDatei.getDefault( "FRB",    "String" ) ) != 0 )
            {
                String   wertInHochkomma   = ( ( "" + testFDatei.getFRB() ).indexOf( " " ) > 0 ) ? "\"" : "";
                Zeile +=                     " " + wertInHochkomma + TrennzeichenCommandlineParameter + "FRB" + testFDatei.getFRB() + wertInHochkomma;
            }

            if ( ( "" + testFDatei.getFWN() ).compareToIgnoreCase( testFDatei.getDefault( "FWN",    "String" ) ) != 0 )
            {
                String   wertInHochkomma   = ( ( "" + testFDatei.getFWN() ).indexOf( " " ) > 0 ) ? "\"" : "";
                Zeile +=                     " " + wertInHochkomma + TrennzeichenCommandlineParameter + "FWN" + testFDatei.getFWN() + wertInHochkomma;
            }
            if ( ( "" + testFDatei.getFWK() ).compareToIgnoreCase( testFDatei.getDefault( "FWK",    "String" ) ) != 0 )
            {
                String   wertInHochkomma   = ( ( "" + testFDatei.getFWK() ).indexOf( " " ) > 0 ) ? "\"" : "";
                Zeile +=                     " " + wertInHochkomma + TrennzeichenCommandlineParameter + "FWK" + testFDatei.getFWK() + wertInHochkomma;
            }
            if ( ( "" + testFDatei.getFWB() ).compareToIgnoreCase( testFDatei.getDefault( "FWB",    "String" ) ) != 0 )
            {
                String   wertInHochkomma   = ( ( "" + testFDatei.getFWB() ).indexOf( " " ) > 0 ) ? "\"" : "";
                Zeile +=                     " " + wertInHochkomma + TrennzeichenCommandlineParameter + "FWB" + testFDatei.getFWB() + wertInHochkomma;
            }


            // The finished line is logged to the output and copied to the clipboard.
            FProt.  instance().prot( Zeile );
            /*
             *  in Zwischenablage kopieren
             */
            Futi.instance().copyToClipboard( Zeile );
            resetFocus();
        }
    }

    /**
     *      ActionListener fuer das Copy in die Zwischenablage <br>
     *      Command: Copy
     */
    class _CopyAL implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            // Copies the whole output text, whatever is selected.
            Futi.instance().copyToClipboard( _JTextArea.getText() );
            resetFocus();
        }
    }

    /**
     *      ActionListener fuer das Löschen der Ausgabe im Output <br>
     *      Command: ClearOutput
     */
    class _ClearOutputAL implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            clearOutput();
            resetFocus();
        }
    }

    /**
     *      ActionListener fuer das Beenden des Programms mit speichern <br>
     *      Command: Ende
     */
    class _EndeAL implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            // Settings are saved before any window closes.
            saveHistorieUndEinstellungen();
            // Every frame titled "TestFDatei" is disposed, including windows opened by run() or
            // main in the same JVM.
            for ( int i =0; i< Frame.getFrames().length; i ++ )
            {
                if ( Frame.getFrames()[i].getTitle().compareTo( "TestFDatei" ) == 0 )  Frame.getFrames()[i].dispose();
            }
            // The JVM exits here only when getFrames() reports no frames at all.
            if ( Frame.getFrames().length == 0 ) System.exit(0);
        }
    }

    /**
     *      ActionListener fuer das Beenden aller Applikationen ( mit speichern ) <br>
     */
    class _EndeAllAL implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            // Saves, then ends the JVM, which also ends a running worker and every other window.
            saveHistorieUndEinstellungen();
            System.exit(0);
        }
    }

    /**
     *      ActionListener fuer das ZeigeParameter <br>
     *      Command: ZeigeParameter
     */
    class _ZeigeParameterAL implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            // Component.toString() has the form "Class[name,x,y,...]", so the text between "[" and
            // the first "," is the component name:
            // "javax.swing.JToggleButton[_ZeigeParameterCheckBox,0,0,...]" yields
            // "_ZeigeParameterCheckBox". If parsing throws, Name stays empty and nothing is
            // mirrored.
            String source = e.      getSource().toString();
            String Name = "";
            try
            {
                Name = source.substring(source.indexOf("[")+1,source.indexOf(","));
            }
            catch (Exception ex1)
            {

            }
            // Copies the state of whichever control fired into its twin; a name that matches
            // neither string changes nothing.
            if ( Name.compareTo( "_ZeigeParameterCheckBoxMenuItem" )           == 0 )  _ZeigeParameterCheckBox.           setSelected(_ZeigeParameterCheckBoxMenuItem.    isSelected());
            if ( Name.compareTo( "_ZeigeParameterCheckBox" )                   == 0 )  _ZeigeParameterCheckBoxMenuItem.   setSelected(_ZeigeParameterCheckBox.            isSelected());
            resetFocus();
        }
    }

    /**
     *      ActionListener fuer das Anzeigen der Message Level
     *      Command: MsgLevelMitAnzeigen
     */
    class _MsgLevelMitAnzeigenAL implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            // The item's state goes straight to FProt.
            FProt.  instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
            resetFocus();
        }
    }

    /**
     *      ActionListener fuer das Anzeigen der Uhrzeit bei Meldungen
     *      Command: FProtMitUhrzeit
     */
    class _FProtMitUhrzeitAL implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            // Besides FProt's own output, this switch decides whether the start and end lines add
            // Futi.getZeit() themselves; they add it only while the switch is off.
            FProt.  instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
            resetFocus();
        }
    }

    /**
     *      ActionListener fuer das Anzeigen der Zeige Durchlaufzaehler
     *      Command: ZeigeDurchlaufzaehler
     */
    class _ZeigeDurchlaufzaehlerAL implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            // The new value is read at the next run start, and by prot_SwingWorker_Ende when it
            // clears the prefix.
            set_ZeigeDurchlaufzaehler( _ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected() );
            resetFocus();
        }
    }

    /**
     *      ActionListener fuer Reset der Focus
     *      Command: _ResetFocus
     */
    class _ResetFocusAL implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            // resetFocus runs after the field is set, so switching the option on takes effect
            // immediately.
            set_ResetFocus( _ResetFocusCheckBoxMenuItem.isSelected() );
            resetFocus();
        }
    }

    /**
     *      ActionListener fuer Textarea Zeilen Umbrechen
     *      Command: _TextareaZeilenUmbrechen
     */
    class _TextareaZeilenUmbrechenAL implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            // Line wrap follows the field, which is updated first.
            set_TextareaZeilenUmbrechen( _TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected() );
            _JTextArea.setLineWrap( is_TextareaZeilenUmbrechen() );
            resetFocus();
        }
    }

    /**
     *      ActionListener fuer Reset Output
     *      Command: ResetOutput
     */
    class _ResetOutputAL implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            // The component name is parsed from toString() in the same way as in
            // _ZeigeParameterAL, giving "_ResetOutputCheckBoxMenuItem" or "_ResetOutputCheckBox".
            String source = e.      getSource().toString();
            String Name = "";
            try
            {
                Name = source.substring(source.indexOf("[")+1,source.indexOf(","));
            }
            catch (Exception ex1)
            {

            }
            // Mirrors the fired control into its twin, because checkClearOutput reads only the
            // toggle button.
            if ( Name.compareTo( "_ResetOutputCheckBoxMenuItem" )       == 0 )  _ResetOutputCheckBox.          setSelected( _ResetOutputCheckBoxMenuItem.     isSelected() );
            if ( Name.compareTo( "_ResetOutputCheckBox" )               == 0 )  _ResetOutputCheckBoxMenuItem.  setSelected( _ResetOutputCheckBox.             isSelected() );
            resetFocus();
        }
    }

    /**
     *      ActionListener fuer das loeschen der Historien der ComboBoxen.
     */
    class DRBComboBoxResetHistorieAL implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
                    // Empties only DRBComboBox's history; the other fourteen combos keep theirs.
                    DRBComboBox.resetHistory();
                    resetFocus();
        }
    }

    /**
     *      ActionListener fuer DRBComboBox
     */
    class DRBComboBoxAL implements ActionListener
    {
        /**
         * Last selection seen by this listener, starting empty. An action event that carries the
         * same selection again is not checked again.
         */
        String LetzterEintrag = "";

        public void actionPerformed(ActionEvent e)
        {
            resetFocus();
            // The selection is cast to String, and a null selection skips everything except the
            // focus reset.
            String Eintrag = ( String )DRBComboBox.getSelectedItem();
            if ( Eintrag != null )
            {
                // Choosing "a" checks it, a second event still on "a" skips the check, and
                // switching to "b" checks again.
                if (  ( Eintrag.compareTo( LetzterEintrag ) != 0 ) )
                {
                    String  Ergebnis = "";
                            // checkDatei receives the entry, 'D','R' and the row name. The
                            // returned string, not the typed entry, enters the history when it is
                            // non-empty.
                            Ergebnis = FDatei. checkDatei( Eintrag, 'D','R', "DRB" );
                    if ( Ergebnis.length() > 0 )
                    {
                            DRBComboBox. addStringItem( Ergebnis, true );
                    }
                }
                // Updated even when the check returned empty, so selecting a rejected entry again
                // does not check it again.
                LetzterEintrag = Eintrag;
            }
            resetFocus();
        }
    }

    /**
     *      ActionListener fuer die Dateiauswahl der DRB
     *      Command: DRB
     */
    class DRBAL implements ActionListener
    {
        /**
         * Created once per listener, so the dialog keeps its last directory between openings when
         * the combo has no selection.
         */
        JFileChooser Auswahl    =  new JFileChooser();

        public  DRBAL()
        {
                    // Files only, the same mode as every D row.
                    Auswahl.    setFileSelectionMode( JFileChooser.FILES_ONLY );
                    Auswahl.    setApproveButtonText( "Auswahl DRB" );
        }

        public void actionPerformed( ActionEvent e )
        {
            // With a selection in the combo, the dialog opens at that path; when the path names a
            // file, JFileChooser moves up to the file's directory.
            if ( DRBComboBox.getSelectedIndex() >= 0 )  Auswahl.   setCurrentDirectory(new File((String) DRBComboBox.getSelectedItem() ));
            if ( Auswahl.                               showOpenDialog( getContentPane()  ) == JFileChooser.APPROVE_OPTION )
            {
                    // The chosen path is checked with 'D','R', false and null, and the returned
                    // string goes to addStringItem without a length test.
                    DRBComboBox.addStringItem( FDatei. checkDatei( Auswahl.getSelectedFile().toString(), 'D', 'R', "DRB",false,null ), true );
            }
        }
    }

    /**
     *      ActionListener fuer das loeschen der Historien der ComboBoxen.
     */
    class DRNComboBoxResetHistorieAL implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
                    // Clears DRNComboBox's history only.
                    DRNComboBox.resetHistory();
                    resetFocus();
        }
    }

    /**
     *      ActionListener fuer DRNComboBox
     */
    class DRNComboBoxAL implements ActionListener
    {
        /**
         * Last DRN selection seen; repeated events for it are not checked again.
         */
        String LetzterEintrag = "";

        public void actionPerformed(ActionEvent e)
        {
            resetFocus();
            String Eintrag = ( String )DRNComboBox.getSelectedItem();
            if ( Eintrag != null )
            {
                if (  ( Eintrag.compareTo( LetzterEintrag ) != 0 ) )
                {
                    String  Ergebnis = "";
                        // Only the length of checkDatei's result matters here: a non-empty result
                        // adds the entry as typed, not the returned string.
                        if ( FDatei. checkDatei( Eintrag, 'D','R', "DRN" ).length() > 0 ) Ergebnis = Eintrag;
                    if ( Ergebnis.length() > 0 )
                    {
                            DRNComboBox. addStringItem( Ergebnis, true );
                    }
                }
                // Set for rejected entries too, so a rejected entry is only checked again after
                // another selection in between.
                LetzterEintrag = Eintrag;
            }
            resetFocus();
        }
    }
    /**
     *      ActionListener fuer die Dateiauswahl der DRN
     *      Command: DRN
     */
    class DRNAL implements ActionListener
    {
        /**
         * One chooser per listener, shared by the DRN menu item and row button.
         */
        JFileChooser Auswahl    =  new JFileChooser();

        public  DRNAL()
        {
                    Auswahl.    setFileSelectionMode( JFileChooser.FILES_ONLY );
                    Auswahl.    setApproveButtonText( "Auswahl DRN" );
        }

        public void actionPerformed( ActionEvent e )
        {
            // Opens at the selected DRN path, or at its directory when the path names a file.
            if ( DRNComboBox.        getSelectedIndex() >= 0 )  Auswahl.   setCurrentDirectory(new File((String) DRNComboBox.getSelectedItem() ));
            if ( Auswahl.            showOpenDialog( getContentPane()  ) == JFileChooser.APPROVE_OPTION )
            {
                    // The chooser path uses the returned string of the 'D','R' check with false
                    // and null, unlike the combo listener, which keeps the typed entry.
                    DRNComboBox.
                                     addStringItem( FDatei. checkDatei( Auswahl.getSelectedFile().toString(), 'D', 'R', "DRN", false,null ), true  );
            }
        }
    }

    /**
     *      ActionListener fuer das loeschen der Historien der ComboBoxen.
     */
    class DWBComboBoxResetHistorieAL implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
                    // Clears DWBComboBox's history only.
                    DWBComboBox.resetHistory();
                    resetFocus();
        }
    }

    /**
     *      ActionListener fuer DWBComboBox
     */
    class DWBComboBoxAL implements ActionListener
    {
        /**
         * Remembers the last DWB selection, so repeated events for one entry trigger a single
         * check.
         */
        String LetzterEintrag = "";

        public void actionPerformed(ActionEvent e)
        {
            resetFocus();
            String Eintrag = ( String )DWBComboBox.getSelectedItem();
            if ( Eintrag != null )
            {
                if (  ( Eintrag.compareTo( LetzterEintrag ) != 0 ) )
                {
                    String  Ergebnis = "";
                            // The 'D','W' check's returned string is what gets stored.
                            Ergebnis = FDatei. checkDatei( Eintrag, 'D','W', "DWB" );
                    if ( Ergebnis.length() > 0 )
                    {
                            DWBComboBox.    addStringItem( Ergebnis, true );
                    }
                }
                // Updated even after an empty result, so re-selecting that entry is skipped.
                LetzterEintrag = Eintrag;
            }
            resetFocus();
        }
    }

    /**
     *      ActionListener fuer die Dateiauswahl der DWB
     *      Command: DWB
     */
    class DWBAL implements ActionListener
    {
        /**
         * A persistent chooser, so the last directory stays between openings.
         */
        JFileChooser Auswahl    =  new JFileChooser();

        public  DWBAL()
        {
                    // Files only, like the other D rows.
                    Auswahl.    setFileSelectionMode( JFileChooser.FILES_ONLY );
                    Auswahl.    setApproveButtonText( "Auswahl DWB" );
        }

        public void actionPerformed( ActionEvent e )
        {
            // Starts at the current DWB selection when there is one.
            if ( DWBComboBox.        getSelectedIndex() >= 0 )  Auswahl.   setCurrentDirectory(new File((String) DWBComboBox.getSelectedItem() ));
            if ( Auswahl.            showOpenDialog( getContentPane() ) == JFileChooser.APPROVE_OPTION )
            {
                    // Stores the returned string of the 'D','W' check with false and null.
                    DWBComboBox.
                                     addStringItem( FDatei. checkDatei( Auswahl.getSelectedFile().toString(), 'D', 'W', "DWB", false,null ), true  );
            }
        }
    }

    /**
     *      ActionListener fuer das loeschen der Historien der ComboBoxen.
     */
    class DWKComboBoxResetHistorieAL implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
                    // Clears DWKComboBox's history only.
                    DWKComboBox.resetHistory();
                    resetFocus();
        }
    }

    /**
     *      ActionListener fuer DWKComboBox
     */
    class DWKComboBoxAL implements ActionListener
    {
        /**
         * Remembers the last DWK selection, so a repeated event for one entry triggers a single
         * check.
         */
        String LetzterEintrag = "";

        public void actionPerformed(ActionEvent e)
        {
            resetFocus();
            String Eintrag = ( String )DWKComboBox.getSelectedItem();
            if ( Eintrag != null )
            {
                if (  ( Eintrag.compareTo( LetzterEintrag ) != 0 ) )
                {
                    String  Ergebnis = "";
                                // Unlike the other D rows, the typed-entry check passes an extra
                                // true; the returned string is then stored.
                                Ergebnis = FDatei. checkDatei( Eintrag, 'D','W', "DWK", true );
                    if ( Ergebnis.length() > 0 )
                    {
                            DWKComboBox.
                                         addStringItem( Ergebnis, true );
                    }
                }

                // Also set after an empty result, which suppresses rechecking the same entry.
                LetzterEintrag = Eintrag;
            }
            resetFocus();
        }
    }

    /**
     *      ActionListener fuer die Dateiauswahl der DWK
     *      Command: DWK
     */
    class DWKAL implements ActionListener
    {
        /**
         * One chooser shared by the DWK menu item and row button.
         */
        JFileChooser Auswahl    =  new JFileChooser();

        public  DWKAL()
        {
                    // Files only, like the other D rows.
                    Auswahl.    setFileSelectionMode( JFileChooser.FILES_ONLY );
                    Auswahl.    setApproveButtonText( "Auswahl DWK" );
        }

        public void actionPerformed( ActionEvent e )
        {
            // Starts at the current DWK selection, or at its directory when that path names a
            // file.
            if ( DWKComboBox.        getSelectedIndex() >= 0 )  Auswahl.setCurrentDirectory(new File((String) DWKComboBox.getSelectedItem() ));
            if ( Auswahl.            showOpenDialog( getContentPane() ) == JFileChooser.APPROVE_OPTION )
            {
                    // The chooser path is checked with false and null, not with the true used for
                    // typed DWK entries.
                    DWKComboBox.
                                     addStringItem( FDatei. checkDatei( Auswahl.getSelectedFile().toString(), 'D', 'W', "DWK", false,null ), true  );
            }
        }
    }

    /**
     *      ActionListener fuer das loeschen der Historien der ComboBoxen.
     */
    class DWNComboBoxResetHistorieAL implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
                    // Clears DWNComboBox's history only.
                    DWNComboBox.resetHistory();
                    resetFocus();
        }
    }

    /**
     *      ActionListener fuer DWNComboBox
     */
    class DWNComboBoxAL implements ActionListener
    {
        /**
         * Remembers the last DWN selection seen by this listener.
         */
        String LetzterEintrag = "";

        public void actionPerformed(ActionEvent e)
        {
            resetFocus();
            String Eintrag = ( String )DWNComboBox.getSelectedItem();
            if ( Eintrag != null )
            {
                if (  ( Eintrag.compareTo( LetzterEintrag ) != 0 ) )
                {
                    String  Ergebnis = "";
                        // A non-empty 'D','W' result adds the typed entry itself; the returned
                        // string is discarded.
                        if ( FDatei.checkDatei( Eintrag, 'D','W', "DWN" ).length() > 0 ) Ergebnis = Eintrag;
                    if ( Ergebnis.length() > 0 )
                    {
                            DWNComboBox.addStringItem( Ergebnis, true );
                    }
                }
                // Set even when the check failed, so the same entry is not checked twice in a row.
                LetzterEintrag = Eintrag;
            }
            resetFocus();
        }
    }

    /**
     *      ActionListener fuer die Dateiauswahl der DWN
     *      Command: DWN
     */
    class DWNAL implements ActionListener
    {
        /**
         * A persistent chooser for DWN, shared with its menu item.
         */
        JFileChooser Auswahl    =  new JFileChooser();

        public  DWNAL()
        {
                    // Files only, like every D row.
                    Auswahl.    setFileSelectionMode( JFileChooser.FILES_ONLY );
                    Auswahl.    setApproveButtonText( "Auswahl DWN" );
        }

        public void actionPerformed( ActionEvent e )
        {
            // Starts at the current DWN selection when the combo has one.
            if ( DWNComboBox.        getSelectedIndex() >= 0 )  Auswahl.setCurrentDirectory(new File((String) DWNComboBox.getSelectedItem() ));
            if ( Auswahl
                   .                 showOpenDialog( getContentPane() ) == JFileChooser.APPROVE_OPTION )
            {
                    // Stores the returned string of the 'D','W' check with false and null.
                    DWNComboBox.addStringItem( FDatei. checkDatei( Auswahl.getSelectedFile().toString(), 'D', 'W', "DWN", false, null ), true  );
            }
        }
    }

    /**
     *      ActionListener fuer das loeschen der Historien der ComboBoxen.
     */
    class FRBComboBoxResetHistorieAL implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
                    // Clears FRBComboBox's history only.
                    FRBComboBox.resetHistory();
                    resetFocus();
        }
    }

    /**
     *      ActionListener fuer FRBComboBox
     */
    class FRBComboBoxAL implements ActionListener
    {
        /**
         * Remembers the last FRB selection, so repeated events for it are not checked again.
         */
        String LetzterEintrag = "";

        public void actionPerformed(ActionEvent e)
        {
            resetFocus();
            String Eintrag = ( String )FRBComboBox.getSelectedItem();
            if ( Eintrag != null )
            {
                if (  ( Eintrag.compareTo( LetzterEintrag ) != 0 ) )
                {
                    String  Ergebnis = "";
                                // The returned string of the 'F','R' check is stored when it is
                                // non-empty.
                                Ergebnis = FDatei. checkDatei( Eintrag, 'F','R', "FRB" );
                    if ( Ergebnis.length() > 0 )
                    {
                            FRBComboBox.
                                         addStringItem( Ergebnis, true );
                    }
                }
                // Updated regardless of the result, so a rejected entry is not checked again right
                // away.
                LetzterEintrag = Eintrag;
            }
            resetFocus();
        }
    }

    /**
     *      ActionListener fuer die Dateiauswahl der FRB
     *      Command: FRB
     */
    class FRBAL implements ActionListener
    {
        /**
         * A persistent chooser for FRB.
         */
        JFileChooser Auswahl    =  new JFileChooser();

        public  FRBAL()
        {
                    // F rows accept both files and directories.
                    Auswahl.    setFileSelectionMode( JFileChooser.FILES_AND_DIRECTORIES );
                    Auswahl.    setApproveButtonText( "Auswahl FRB" );
        }

        public void actionPerformed( ActionEvent e )
        {
            // Starts at the selected FRB path, or at its directory when that path names a file.
            if ( FRBComboBox.                    getSelectedIndex() >= 0 )  Auswahl.   setCurrentDirectory(new File((String) FRBComboBox.getSelectedItem() ));
            if ( Auswahl.                        showOpenDialog( getContentPane()  )    == JFileChooser.APPROVE_OPTION )
            {
                    // Stores the returned string of the 'F','R' check with false and null.
                    FRBComboBox.
                                                 addStringItem( FDatei. checkDatei( Auswahl.getSelectedFile().toString(), 'F', 'R', "FRB" , false,null), true  );
            }
        }
    }

    /**
     *      ActionListener fuer das loeschen der Historien der ComboBoxen.
     */
    class FRNComboBoxResetHistorieAL implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
                    // Clears FRNComboBox's history only.
                    FRNComboBox.resetHistory();
                    resetFocus();
        }
    }

    /**
     *      ActionListener fuer FRNComboBox
     */
    class FRNComboBoxAL implements ActionListener
    {
        /**
         * Remembers the last FRN selection seen by this listener.
         */
        String LetzterEintrag = "";

        public void actionPerformed(ActionEvent e)
        {
            resetFocus();
            String Eintrag = ( String )FRNComboBox.getSelectedItem();
            if ( Eintrag != null )
            {
                if (  ( Eintrag.compareTo( LetzterEintrag ) != 0 ) )
                {
                    String  Ergebnis = "";
                        // A non-empty 'F','R' result adds the entry as typed, not the returned
                        // string.
                        if ( FDatei.checkDatei( Eintrag, 'F','R', "FRN" ).length() > 0 ) Ergebnis = Eintrag;
                    if ( Ergebnis.length() > 0 )
                    {
                            FRNComboBox.addStringItem( Ergebnis, true );
                    }
                }
                // Set after every non-null selection, whatever the check returned.
                LetzterEintrag = Eintrag;
            }
            resetFocus();
        }
    }

    /**
     *      ActionListener fuer die Dateiauswahl der FRN
     *      Command: FRN
     */
    class FRNAL implements ActionListener
    {
        /**
         * One chooser shared by the FRN menu item and row button.
         */
        JFileChooser Auswahl    =  new JFileChooser();

        public  FRNAL()
        {
                    // Files and directories, like every F row.
                    Auswahl.    setFileSelectionMode( JFileChooser.FILES_AND_DIRECTORIES );
                    Auswahl.    setApproveButtonText( "Auswahl FRN" );
        }

        public void actionPerformed( ActionEvent e )
        {
            // Starts at the current FRN selection when the combo has one.
            if ( FRNComboBox.        getSelectedIndex() >= 0 )  Auswahl.setCurrentDirectory(new File((String) FRNComboBox.getSelectedItem() ));
            if ( Auswahl.            showOpenDialog( getContentPane() ) == JFileChooser.APPROVE_OPTION )
            {
                    // Stores the returned string of the 'F','R' check with false and null.
                    FRNComboBox.
                                     addStringItem( FDatei. checkDatei( Auswahl.getSelectedFile().toString(), 'F', 'R', "FRN", false,null ), true  );
            }
        }
    }

    /**
     *      ActionListener fuer das loeschen der Historien der ComboBoxen.
     */
    class FWBComboBoxResetHistorieAL implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
                    // Clears FWBComboBox's history only.
                    FWBComboBox.resetHistory();
                    resetFocus();
        }
    }

    /**
     *      ActionListener fuer FWBComboBox
     */
    class FWBComboBoxAL implements ActionListener
    {
        /**
         * Remembers the last FWB selection, so a repeated event for it is skipped.
         */
        String LetzterEintrag = "";

        public void actionPerformed(ActionEvent e)
        {
            resetFocus();
            String Eintrag = ( String )FWBComboBox.getSelectedItem();
            if ( Eintrag != null )
            {
                if (  ( Eintrag.compareTo( LetzterEintrag ) != 0 ) )
                {
                    String  Ergebnis = "";
                            // The returned string of the 'F','W' check is stored when it is
                            // non-empty.
                            Ergebnis = FDatei. checkDatei( Eintrag, 'F','W', "FWB" );
                    if ( Ergebnis.length() > 0 )
                    {
                            FWBComboBox.    addStringItem( Ergebnis, true );
                    }
                }
                // Updated even after an empty result.
                LetzterEintrag = Eintrag;
            }
            resetFocus();
        }
    }

    /**
     *      ActionListener fuer die Dateiauswahl der FWB
     *      Command: FWB
     */
    class FWBAL implements ActionListener
    {
        /**
         * A persistent chooser for FWB, keeping its directory between openings.
         */
        JFileChooser Auswahl    =  new JFileChooser();

        public  FWBAL()
        {
                    // Files and directories, like every F row.
                    Auswahl.    setFileSelectionMode( JFileChooser.FILES_AND_DIRECTORIES );
                    Auswahl.    setApproveButtonText( "Auswahl FWB" );
        }

        public void actionPerformed( ActionEvent e )
        {
            // Starts at the current FWB selection when there is one.
            if ( FWBComboBox.    getSelectedIndex() >= 0 )  Auswahl.setCurrentDirectory(new File((String) FWBComboBox.getSelectedItem() ));
            if ( Auswahl.        showOpenDialog( getContentPane() ) == JFileChooser.APPROVE_OPTION )
            {
                    // Stores the returned string of the 'F','W' check with false and null.
                    FWBComboBox.
                                 addStringItem( FDatei. checkDatei( Auswahl.getSelectedFile().toString(), 'F', 'W', "FWB", false, null ), true  );
            }
        }
    }

    /**
     *      ActionListener fuer das loeschen der Historien der ComboBoxen.
     */
    class FWKComboBoxResetHistorieAL implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
                    // Clears FWKComboBox's history only.
                    FWKComboBox.resetHistory();
                    resetFocus();
        }
    }

    /**
     *      ActionListener fuer FWKComboBox
     */
    class FWKComboBoxAL implements ActionListener
    {
        /**
         * Remembers the last FWK selection seen by this listener.
         */
        String LetzterEintrag = "";

        public void actionPerformed(ActionEvent e)
        {
            resetFocus();
            String Eintrag = ( String )FWKComboBox.getSelectedItem();
            if ( Eintrag != null )
            {
                if (  ( Eintrag.compareTo( LetzterEintrag ) != 0 ) )
                {
                    String  Ergebnis = "";
                            // Like the other K rows, the typed-entry check passes an extra true,
                            // and the returned string is stored.
                            Ergebnis = FDatei. checkDatei( Eintrag, 'F','W', "FWK",true );
                    if ( Ergebnis.length() > 0 )
                    {
                            FWKComboBox.
                                         addStringItem( Ergebnis, true );
                    }
                }
                // Set even after a failed check, so the same entry is not checked again until the
                // selection changes.
                LetzterEintrag = Eintrag;
            }
            resetFocus();
        }
    }

    /**
     *      ActionListener fuer die Dateiauswahl der FWK
     *      Command: FWK
     */
    class FWKAL implements ActionListener
    {
        /**
         * One chooser shared by the FWK menu item and row button.
         */
        JFileChooser Auswahl    =  new JFileChooser();

        public  FWKAL()
        {
                    // Files and directories, like every F row.
                    Auswahl.    setFileSelectionMode( JFileChooser.FILES_AND_DIRECTORIES );
                    Auswahl.    setApproveButtonText( "Auswahl FWK" );
        }

        public void actionPerformed( ActionEvent e )
        {
            // Starts at the selected FWK path, or at its directory when that path names a file.
            if ( FWKComboBox.    getSelectedIndex() >= 0 )  Auswahl.setCurrentDirectory(new File((String) FWKComboBox.getSelectedItem() ));
            if ( Auswahl.        showOpenDialog( getContentPane() ) == JFileChooser.APPROVE_OPTION )
            {
                    // The chooser path is checked with false and null, not with the true used for
                    // typed FWK entries.
                    FWKComboBox.
                                 addStringItem( FDatei. checkDatei( Auswahl.getSelectedFile().toString(), 'F', 'W', "FWK" , false, null), true  );
            }
        }
    }

    /**
     *      ActionListener fuer das loeschen der Historien der ComboBoxen.
     */
    class FWNComboBoxResetHistorieAL implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
                    // Clears FWNComboBox's history only.
                    FWNComboBox.resetHistory();
                    resetFocus();
        }
    }

    /**
     *      ActionListener fuer FWNComboBox
     */
    class FWNComboBoxAL implements ActionListener
    {
        /**
         * Remembers the last FWN selection seen by this listener.
         */
        String LetzterEintrag = "";

        public void actionPerformed(ActionEvent e)
        {
            resetFocus();
            String Eintrag = ( String )FWNComboBox.getSelectedItem();
            if ( Eintrag != null )
            {
                if (  ( Eintrag.compareTo( LetzterEintrag ) != 0 ) )
                {
                    String  Ergebnis = "";
                    // A non-empty 'F','W' result adds the typed entry itself.
                    if ( FDatei. checkDatei( Eintrag, 'F', 'W', "FWN" ).length() > 0 ) Ergebnis = Eintrag;
                    if ( Ergebnis.length() > 0 )
                    {
                            FWNComboBox.addStringItem( Ergebnis, true );
                    }
                }
                // Updated regardless of the check result.
                LetzterEintrag = Eintrag;
            }
            resetFocus();
        }
    }

    /**
     *      ActionListener fuer die Dateiauswahl der FWN
     *      Command: FWN
     */
    class FWNAL implements ActionListener
    {
        /**
         * A persistent chooser for FWN.
         */
        JFileChooser Auswahl    =  new JFileChooser();

        public  FWNAL()
        {
                    // Files and directories, like every F row.
                    Auswahl.    setFileSelectionMode( JFileChooser.FILES_AND_DIRECTORIES );
                    Auswahl.    setApproveButtonText( "Auswahl FWN" );
        }

        public void actionPerformed( ActionEvent e )
        {
            // Starts at the current FWN selection when there is one.
            if ( FWNComboBox.        getSelectedIndex() >= 0 )  Auswahl.setCurrentDirectory(new File((String) FWNComboBox.getSelectedItem() ));
            if ( Auswahl.            showOpenDialog( getContentPane() ) == JFileChooser.APPROVE_OPTION )
            {
                    // Stores the returned string of the 'F','W' check with false and null.
                    FWNComboBox.
                                     addStringItem( FDatei. checkDatei( Auswahl.getSelectedFile().toString(), 'F', 'W', "FWN",false, null ), true  );
            }
        }
    }

    /**
     *      ActionListener fuer das loeschen der Historien der ComboBoxen.
     */
    class VRBComboBoxResetHistorieAL implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
                    // Clears VRBComboBox's history only.
                    VRBComboBox.resetHistory();
                    resetFocus();
        }
    }

    /**
     *      ActionListener fuer VRBComboBox
     */
    class VRBComboBoxAL implements ActionListener
    {
        /**
         * Remembers the last VRB selection, so a repeated event for it is skipped.
         */
        String LetzterEintrag = "";

        public void actionPerformed(ActionEvent e)
        {
            resetFocus();
            String Eintrag = ( String )VRBComboBox.getSelectedItem();
            if ( Eintrag != null )
            {
                if (  ( Eintrag.compareTo( LetzterEintrag ) != 0 ) )
                {
                    String  Ergebnis = "";
                    // The returned string of the 'V','R' check is stored when it is non-empty.
                    Ergebnis = FDatei. checkDatei( Eintrag, 'V','R', "VRB" );
                    if ( Ergebnis.length() > 0 )
                    {
                            VRBComboBox.addStringItem( Ergebnis, true );
                    }
                }
                // Set even when the check returned empty.
                LetzterEintrag = Eintrag;
            }
            resetFocus();
        }
    }

    /**
     *      ActionListener fuer die Verzeichnisauswahl der VRB
     *      Command: VRB
     */
    class VRBAL implements ActionListener
    {
        /**
         * A persistent chooser for VRB.
         */
        JFileChooser Auswahl    =  new JFileChooser();

        public  VRBAL()
        {
                    // Directories only, like every V row.
                    Auswahl.    setFileSelectionMode( JFileChooser.DIRECTORIES_ONLY );
                    Auswahl.    setApproveButtonText( "Auswahl VRB" );
        }

        public void actionPerformed( ActionEvent e )
        {
            // Starts at the selected VRB path when the combo has a selection.
            if ( VRBComboBox.getSelectedIndex() >= 0 )  Auswahl.setCurrentDirectory(new File((String) VRBComboBox.getSelectedItem() ));
            if ( Auswahl.showOpenDialog( getContentPane()  ) == JFileChooser.APPROVE_OPTION )
            {
                    // Stores the returned string of the 'V','R' check with false and null.
                    VRBComboBox.
                                 addStringItem( FDatei. checkDatei( Auswahl.getSelectedFile().toString(),'V', 'R' , "VRB", false,null), true  );
            }
        }
    }

    /**
     *      ActionListener fuer das loeschen der Historien der ComboBoxen.
     */
    class VRNComboBoxResetHistorieAL implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
                    // Clears VRNComboBox's history only.
                    VRNComboBox.resetHistory();
                    resetFocus();
        }
    }

    /**
     *      ActionListener fuer VRNComboBox
     */
    class VRNComboBoxAL implements ActionListener
    {
        /**
         * Remembers the last VRN selection seen by this listener.
         */
        String LetzterEintrag = "";

        public void actionPerformed(ActionEvent e)
        {
            resetFocus();
            String Eintrag = ( String )VRNComboBox.getSelectedItem();
            if ( Eintrag != null )
            {
                if (  ( Eintrag.compareTo( LetzterEintrag ) != 0 ) )
                {
                    String  Ergebnis = "";
                        // A non-empty 'V','R' result adds the entry as typed, not the returned
                        // string.
                        if ( FDatei. checkDatei( Eintrag, 'V','R', "VRN" ).length() > 0 ) Ergebnis = Eintrag;
                    if ( Ergebnis.length() > 0 )
                    {
                            VRNComboBox.
                                         addStringItem( Ergebnis, true );
                    }
                }
                // Updated even after a failed check, so the same entry is skipped until the
                // selection changes.
                LetzterEintrag = Eintrag;
            }
            resetFocus();
        }
    }

    /**
     *      ActionListener fuer die Verzeichnisauswahl der VRN
     *      Command: VRN
     */
    class VRNAL implements ActionListener
    {
        /**
         * One chooser shared by the VRN menu item and row button.
         */
        JFileChooser Auswahl    =  new JFileChooser();

        public  VRNAL()
        {
                    // Directories only, like every V row.
                    Auswahl.    setFileSelectionMode( JFileChooser.DIRECTORIES_ONLY );
                    Auswahl.    setApproveButtonText( "Auswahl VRN" );
        }

        public void actionPerformed( ActionEvent e )
        {
            // Starts at the current VRN selection when there is one.
            if ( VRNComboBox.  getSelectedIndex() >= 0 )  Auswahl.setCurrentDirectory(new File((String) VRNComboBox.getSelectedItem() ));
            if ( Auswahl.      showOpenDialog( getContentPane()  ) == JFileChooser.APPROVE_OPTION )
            {
                    // Stores the returned string of the 'V','R' check with false and null.
                    VRNComboBox.
                                   addStringItem( FDatei. checkDatei( Auswahl.getSelectedFile().toString(), 'V', 'R', "VRN", false, null ), true );
            }
        }

    }

    /**
     *      ActionListener fuer das loeschen der Historien der ComboBoxen.
     */
    class VWBComboBoxResetHistorieAL implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
                    // Clears VWBComboBox's history only.
                    VWBComboBox.resetHistory();
                    resetFocus();
        }
    }

    /**
     *      ActionListener fuer VWBComboBox
     */
    class VWBComboBoxAL implements ActionListener
    {
        /**
         * Remembers the last VWB selection, so repeated events for it are skipped.
         */
        String LetzterEintrag = "";

        public void actionPerformed(ActionEvent e)
        {
            resetFocus();
            String Eintrag = ( String )VWBComboBox.getSelectedItem();
            if ( Eintrag != null )
            {
                if (  ( Eintrag.compareTo( LetzterEintrag ) != 0 ) )
                {
                    String  Ergebnis = "";
                            // The returned string of the 'V','W' check is stored when it is
                            // non-empty.
                            Ergebnis = FDatei. checkDatei( Eintrag,'V','W', "VWB" );
                    if ( Ergebnis.length() > 0 )
                    {
                            VWBComboBox.                                   addStringItem( Ergebnis, true );
                    }
                }
                // Set regardless of the check result.
                LetzterEintrag = Eintrag;
            }
            resetFocus();
        }
    }

    /**
     *      ActionListener fuer die Verzeichnisauswahl der VWB
     *      Command: VWB
     */
    class VWBAL implements ActionListener
    {
        /**
         * A persistent chooser for VWB.
         */
        JFileChooser Auswahl    =  new JFileChooser();

        public  VWBAL()
        {
                    // Directories only, like every V row.
                    Auswahl.    setFileSelectionMode( JFileChooser.DIRECTORIES_ONLY );
                    Auswahl.    setApproveButtonText( "Auswahl VWB" );
        }

        public void actionPerformed( ActionEvent e )
        {
            // Starts at the selected VWB path when the combo has one.
            if ( VWBComboBox.  getSelectedIndex() >= 0 )  Auswahl.    setCurrentDirectory(new File((String) VWBComboBox.getSelectedItem() ));
            if ( Auswahl.showOpenDialog( getContentPane()  ) == JFileChooser.APPROVE_OPTION )
            {
                    // Stores the returned string of the 'V','W' check with false and null.
                    VWBComboBox.                                       addStringItem( FDatei.
                                                                                        checkDatei( Auswahl.getSelectedFile().toString(),'V', 'W' , "VWB" , false,null), true  );
            }
        }
    }

    /**
     *      ActionListener fuer das loeschen der Historien der ComboBoxen.
     */
    class VWKComboBoxResetHistorieAL implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
                    // Clears VWKComboBox's history only.
                    VWKComboBox.resetHistory();
                    resetFocus();
        }
    }

    /**
     *      ActionListener fuer VWKComboBox
     */
    class VWKComboBoxAL implements ActionListener
    {
        /**
         * Remembers the last VWK selection seen by this listener.
         */
        String LetzterEintrag = "";

        public void actionPerformed(ActionEvent e)
        {
            resetFocus();
            String Eintrag = ( String )VWKComboBox.getSelectedItem();
            if ( Eintrag != null )
            {
                if (  ( Eintrag.compareTo( LetzterEintrag ) != 0 ) )
                {
                    String  Ergebnis = "";
                            // Like the other K rows, the typed-entry check passes an extra true,
                            // and the returned string is stored.
                            Ergebnis = FDatei. checkDatei( Eintrag, 'V','W', "VWK",true );
                    if ( Ergebnis.length() > 0 )
                    {
                            VWKComboBox.  addStringItem( Ergebnis, true );
                    }
                }
                // Set even when the check returned empty.
                LetzterEintrag = Eintrag;
            }
            resetFocus();
        }
    }

    /**
     *      ActionListener fuer die Verzeichnisauswahl der VWK
     *      Command: VWK
     */
    class VWKAL implements ActionListener
    {
        /**
         * One chooser shared by the VWK menu item and row button.
         */
        JFileChooser Auswahl    =  new JFileChooser();

        public  VWKAL()
        {
                    // Directories only, like every V row.
                    Auswahl.    setFileSelectionMode( JFileChooser.DIRECTORIES_ONLY );
                    Auswahl.    setApproveButtonText( "Auswahl VWK" );
        }

        public void actionPerformed( ActionEvent e )
        {
            // Starts at the current VWK selection when there is one.
            if ( VWKComboBox.  getSelectedIndex() >= 0 )  Auswahl.setCurrentDirectory(new File((String) VWKComboBox.getSelectedItem() ));
            if ( Auswahl.showOpenDialog( getContentPane() ) == JFileChooser.    APPROVE_OPTION )
            {
                    // The chooser path is checked with false and null, not with the true used for
                    // typed VWK entries.
                    VWKComboBox.
                                   addStringItem( FDatei. checkDatei( Auswahl.  getSelectedFile().  toString(),'V','W' , "VWK",false, null ), true  );
            }
        }
    }

    /**
     *      ActionListener fuer das loeschen der Historien der ComboBoxen.
     */
    class VWNComboBoxResetHistorieAL implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
                    // Clears VWNComboBox's history only.
                    VWNComboBox.resetHistory();
                    resetFocus();
        }
    }

    /**
     *      ActionListener fuer VWNComboBox
     */
    class VWNComboBoxAL implements ActionListener
    {
        /**
         * Remembers the last VWN selection seen by this listener.
         */
        String LetzterEintrag = "";

        public void actionPerformed(ActionEvent e)
        {
            resetFocus();
            String Eintrag = ( String )VWNComboBox.getSelectedItem();
            if ( Eintrag != null )
            {
                if (  ( Eintrag.compareTo( LetzterEintrag ) != 0 ) )
                {
                    String  Ergebnis = "";
                            // A non-empty 'V','W' result adds the typed entry itself.
                            if ( FDatei. checkDatei( Eintrag, 'V','W', "VWN").length() > 0 ) Ergebnis = Eintrag;
                    if ( Ergebnis.length() > 0 )
                    {
                            VWNComboBox.addStringItem( Ergebnis, true );
                    }
                }
                // Updated regardless of the check result.
                LetzterEintrag = Eintrag;
            }
            resetFocus();
        }
    }

    /**
     *      ActionListener fuer die Verzeichnisauswahl der VWN
     *      Command: VWN
     */
    class VWNAL implements ActionListener
    {
        /**
         * A persistent chooser for VWN.
         */
        JFileChooser Auswahl    =  new JFileChooser();

        public  VWNAL()
        {
                    // Directories only, like every V row.
                    Auswahl.    setFileSelectionMode( JFileChooser.DIRECTORIES_ONLY );
                    Auswahl.    setApproveButtonText( "Auswahl VWN" );
        }

        public void actionPerformed( ActionEvent e )
        {
            // Starts at the current VWN selection when the combo has one.
            if ( VWNComboBox.  getSelectedIndex() >= 0 )  Auswahl.    setCurrentDirectory( new File( (String) VWNComboBox.getSelectedItem() ) );
            if ( Auswahl.showOpenDialog( getContentPane() ) == JFileChooser.APPROVE_OPTION )
            {
                    // Stores the returned string of the 'V','W' check with false and null.
                    VWNComboBox.
                                   addStringItem( FDatei.  checkDatei( Auswahl.getSelectedFile().toString(),'V', 'W' , "VWN", false, null ), true  );
            }
        }
    }

    /**
     *      ActionListener fuer das Ausfuehren mit SwingWorker <br>
     *      Command: Run
     */
    class _RunAL implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {

            // A disabled _RunButton means a worker is active, so a second Run from the south-panel
            // button is ignored.
            if ( !_RunButton.isEnabled() )
                return;
            // The controls switch to the running state before the worker starts; done() or a
            // successful cancel switches them back.
            changeRunButtons( false );
            execRunMitSwingWorker();
            resetFocus();

        }
    }

    /**
     *      ActionListener fuer das Anzeigen der Zeige Buttons
     *      Command: ZeigeButtons
     */
    class _ZeigeButtonsAL implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            // Each toggle moves two rows between the text area and the south panel.
            changeButtons( 2 );
            resetFocus();
        }
    }

    /**
     *      ChangeListener fuer Slider .
     *      Command: MsgLevelSlider <br>
     *      Hinterlegt neuen Wert in Message Level
     */
    class _MsgLevelSliderCL implements ChangeListener {
        public void stateChanged(ChangeEvent e)
        {
            // The value goes to FProt first and is then shown in brackets, so level 5 reads "
            // [5]".
            FProt  .instance().           setMsgLevel(                   _MsgLevelSlider.getValue() );
                    _MsgLevelLabel.       setText(        " [" +          _MsgLevelSlider.getValue() + "]" );
            resetFocus();
        }
    }

    /**
     *      ChangeListener fuer Slider .
     *      Command: ZeilenTextAreaSlider <br>
     *      Hinterlegt neuen Wert in Zeilen der Textarea
     */
    class _ZeilenTextAreaSliderCL implements ChangeListener {
        public void stateChanged(ChangeEvent e)
        {
                                                  // Fires on every change of the slider value,
                                                  // including the setValue calls in changeButtons, and
                                                  // applies the value as the text area's row count.
                                                  _ZeilenTextAreaLabel.    setText( " [" + _ZeilenTextAreaSlider.getValue() + "]" );
                                                  _JTextArea.              setRows(           _ZeilenTextAreaSlider.getValue() );
            resetFocus();
        }
    }
    /**
     *      ChangeListener fuer Slider .
     *      Command: SpaltenTextAreaSlider <br>
     *      Hinterlegt neuen Wert in Spalten der Textarea
     */
    class _SpaltenTextAreaSliderCL implements ChangeListener {
        public void stateChanged(ChangeEvent e)
        {
                                                  // Updates the bracketed label and the text area's
                                                  // column count from the slider value.
                                                  _SpaltenTextAreaLabel.setText(" ["      + _SpaltenTextAreaSlider.getValue() + "]" );
                                                  _JTextArea.setColumns(                    _SpaltenTextAreaSlider.getValue() );
            resetFocus();
        }
    }

    /**
     *      CaretListener fuer Aenderung Caret
     *      Command: _TextAreaCL <br>
     *      Hinterlegt Anzahl der Zeilen in Label.
     */
    class _TextAreaCL implements CaretListener {
        public void caretUpdate( CaretEvent e )
        {
            // The text starts with "Zeilen:", then lists each optional area's count followed by a
            // comma, then the main count. With only the main area at 12 lines it reads
            // "Zeilen:12"; with _JTextArea1 at 4 lines it reads "Zeilen:4,12".
            String Text = "Zeilen:";
            if( _JTextArea1 != null ) Text += _JTextArea1.getLineCountExact()  + "," ;
            if( _JTextArea2 != null ) Text += _JTextArea2.getLineCountExact()  + "," ;
                         _JTextAreaLabel1.setText( Text    +_JTextArea.           getLineCountExact()  );
                         _JTextAreaLabel2.setText( Text    +_JTextArea.           getLineCountExact()  );
            resetFocus();
        }
    }

    /**
     *      ActionListener fuer Save Alle
     *      Command: SpeichernEinstellungen
     */
    class _SpeichernAlleAL implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            // The same save as on exit, without closing anything.
            saveHistorieUndEinstellungen();
            resetFocus();
        }
    }

    /**
     *      ActionListener fuer Help
     *      Command: Help
     */
    class _HilfeAL implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            callHilfe();
            resetFocus();
        }
    }

    /**
     *      ActionListener fuer Info
     *      Command: About
     */
    class _UeberAL implements ActionListener
    {

        public void actionPerformed(ActionEvent e) {
            // The info text is built from class names and testFDatei.getStand(), one item per line
            // with the platform line separator, and shown with the logo.
            JOptionPane.    showMessageDialog( getContentPane(),
                ( Futi.     getClassName( this ) + System.getProperty("line.separator")
                + "generiert am: " + "28.02.2022,15.52.36" + System.getProperty("line.separator")
                + "grafische Oberflaeche" + " fuer" + System.getProperty("line.separator")
                + Futi.     getClassName( testFDatei ) + System.getProperty("line.separator")
                + "VersionStand vom: " + testFDatei.getStand()   + System.getProperty("line.separator")
                + "Entwickler: M.Muster" + System.getProperty("line.separator")
                ),
                "Info", JOptionPane.INFORMATION_MESSAGE, FGUI.makeImageIcon("Logo.jpg") );
            resetFocus();
        }
    }

    /**
     *      ActionListener fuer das Setzen des Look and Feel
     */
    class _LookAndFeelAL implements ActionListener
    {
        public void actionPerformed( ActionEvent e )
        {
            // The event's action command names the look and feel to apply to the content pane.
            _FLookAndFeel.checkAndSetLookAndFeel( e.getActionCommand(), getContentPane() );
            int    BreiteTextArea_alt = _JTextArea.getWidth();
            int    BreiteTextArea_neu = _JTextArea.getWidth();
            // Columns are rescaled only when the area has a positive width, so the division never
            // uses 0, and an area that has not been laid out keeps its columns.
            if ( BreiteTextArea_neu > 0 )
            {
                _JTextArea.   setColumns( Math.round( _JTextArea.   getColumns() * BreiteTextArea_alt / BreiteTextArea_neu ) );
                if ( _JTextArea1 != null ) _JTextArea1. setColumns( Math.round( _JTextArea1.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu ) );
                if ( _JTextArea2 != null ) _JTextArea2. setColumns( Math.round( _JTextArea2.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu ) );
            }
            resetFocus();
        }
    }
}

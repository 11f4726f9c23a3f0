/*
 * Builds a Swing window whose sliders, combo boxes and toggles hold the parameters of one shared
 * BilderHtml object, and runs that object in the background while its messages appear in a text
 * area fed through FProt. Check, Run and Commandline first pass the controls through setWerte into
 * bilderHtml. Run then starts a SwingWorker whose done() step can copy values back with getWerte
 * and switches the Run controls on again. The worker thread, its start time, the abort flag and
 * the run counter are fields shared by the event thread, the worker and the Cancel handler, which
 * stops the registered worker thread. The constructor builds menus, toolbar and panels, then
 * restores saved control states and the look and feel, while saveHistorieUndEinstellungen writes
 * histories, window bounds, look and feel and control states back.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

import de.dorrira.jfi.BilderHtml;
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

// ====================================================================================================
// Start der grafischen Oberflaeche für die Klasse BilderHtml
// ====================================================================================================
/**
 * The Class BilderHtmlG extends JFrame ruft BilderHtml auf.
 *
 */
public class BilderHtmlG extends JFrame {

    private static final long serialVersionUID = 1L;
    
    // ----------------------------------------------------------------------------------------------------
    class _CancelAL implements ActionListener {
        /**
         * Runs on the event thread when Cancel is chosen from the toolbar or the menu. It searches
         * the thread groups above the current one for the thread registered in _SwingWorker_Thread
         * and stops it. The abort flag is set only after stop() returns, so a stop that throws
         * leaves the flag false, and the run then finishes through done() with an Ende line.
         */
        public void actionPerformed(ActionEvent e) {
            // Abruch anfordern
            FProt.instance().prot("Abbruch durch den Benutzer veranlasst");
            Thread[] tarray;
            ThreadGroup tg = Thread.currentThread().getThreadGroup();

            // alle uebergeordneten Threadgruppen durchlaufen
            ThreadGroup rg;
            // Each pass first climbs to the parent and only then enumerates it, so the starting
            // group is covered only through its ancestors. enumerate(Thread[]) also lists
            // subgroups, so the same thread can be met at several levels. Example: current group G
            // with parent P whose parent is the root R; the loop enumerates P, then R, and stops
            // because R has no parent.
            while ((rg = tg.getParent()) != null) {
                if (tg != null) {
                    tg = rg;
                    if (tg != null) {
                        // activeCount() is only an estimate, and enumerate fills at most the array
                        // length; slots it leaves empty stay null, which the first test in the
                        // condition below skips.
                        tarray = new Thread[tg.activeCount()];
                        tg.enumerate(tarray);
                        for (Thread t : tarray) {

                            // aktive Threads
                            if (t != null && t == _SwingWorker_Thread && t.getName().startsWith("SwingWorker-pool") && t.getState().toString().compareToIgnoreCase("RUNNABLE") == 0) {
                                try {
                                    // stop() makes the worker throw ThreadDeath, an Error that the
                                    // catch (Exception) in doInBackground does not intercept,
                                    // while its finally block still clears _SwingWorker_Thread. If
                                    // stop() itself throws, set_SwingWorker_Abbruch below it is
                                    // skipped.
                                    t.stop();
                                    set_SwingWorker_Abbruch(true);
                                } catch (Exception exception) {
                                    // Stoppen nicht moeglich: die Buttons bleiben gesperrt, bis
                                    // done() sie nach dem Lauf freigibt
                                    FProt.instance().prot(exception.toString());
                                }
                            }
                        }
                    }
                }
            }
            // The "Abbruch" line with the elapsed time is written only if at least one worker
            // thread was actually stopped.
            if (is_SwingWorker_Abbruch() == true) {
                // This handler and done() both run on the event thread, so done() cannot run
                // before this check has finished. It then sees the flag already true and writes no
                // Ende line, so a stopped run gets the Abbruch line only.
                prot_SwingWorker_Ende( "Abbruch");
            }
            //
            if (is_SwingWorker_Abbruch()) {
                // Enables Run and disables Cancel at once instead of waiting for done(), which
                // calls changeRunButtons(true) again afterwards to the same effect.
                changeRunButtons(true);
            }
            resetFocus();
        }
    }

    /**
     * Opens a further window of this class rather than showing this object. It builds a new frame
     * and gives it the title BilderHtml, which _EndeAL matches when disposing, plus the logo icon
     * and the bounds applied by FGUI.setOrtGroesse under the class name, then shows it.
     * closeCaller() reads the fields of the object run() is called on, so set_CloseCaller and
     * set_CallerName must be applied to that object before run().
     */
    public void run() {
        JFrame BilderHtmlG = new BilderHtmlG();

        BilderHtmlG.setTitle("BilderHtml");
        BilderHtmlG.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());

        // Closing the window disposes only this frame; the JVM keeps running while other frames or
        // non-daemon threads remain.
        BilderHtmlG.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        FGUI.setOrtGroesse(BilderHtmlG, Futi.getClassName(BilderHtmlG));
        BilderHtmlG.setVisible(true);
        closeCaller();
    }

    // ----------------------------------------------------------------------------------------------------
    void changeButtons(int anzahlZeilen) {

        // Trades text area rows for the bottom button panel. With Zeige Buttons selected, the
        // panel goes to the south of the content pane and the row slider drops by anzahlZeilen;
        // otherwise the panel is removed and the slider rises by the same amount. Example: rows 20
        // and anzahlZeilen 2 give 18 with the panel and 20 again without it. Label1 in the main
        // panel is hidden while the button panel, which carries label2, is shown, so one
        // line-count label is visible at a time.
        if (_ZeigeButtonsCheckBoxMenuItem.isSelected()) {
            _ContentPane.add(_SJPanel, BorderLayout.SOUTH);
            // setValue also fires _ZeilenTextAreaSliderCL, which updates the row label and the
            // text area. The explicit setRows still matters when the value does not change, as in
            // the constructor's call with 0, because an unchanged value fires no event.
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

    // ----------------------------------------------------------------------------------------------------
    void changeRunButtons(boolean enable) {
        // Keeps Run and Cancel mutually exclusive across toolbar and menu: true enables Run and
        // disables Cancel, false does the reverse. All four fields must be assigned before the
        // first call, and the constructor makes that call only after _CancelButton exists. The Run
        // button in the bottom panel is not among them, which is why _RunAL checks _RunButton
        // itself.
        _RunButton.setEnabled(enable);
        _RunMenuItem.setEnabled(enable);
        _CancelButton.setEnabled(!enable);
        _CancelMenuItem.setEnabled(!enable);
    }

    // ----------------------------------------------------------------------------------------------------
    void checkClearOutput() {
        // Clears the output only when the Reset Output toggle is on; Check, Run and Commandline
        // call it before they write new lines.
        if (_ResetOutputCheckBox.isSelected()) {
            clearOutput();
        }
    }

    // ----------------------------------------------------------------------------------------------------
    void clearOutput() {
        // Empties the text area that FProt writes to; any caret move this causes lets _TextAreaCL
        // refresh the line-count labels.
        _JTextArea.setText("");
    }

    // ----------------------------------------------------------------------------------------------------
    void closeCaller() {
        // aufrufende Form schliessen, wenn ihr Name gesetzt ist
        if (is_CloseCaller() && get_CallerName() != null && get_CallerName().length() > 0) {
            // Compares every frame title with the caller name exactly and case-sensitively, and
            // disposes each match, so several windows with that title all close. A caller name
            // equal to the new window's title BilderHtml would close that window too. Nothing
            // happens when closing is off or the name is null or empty.
            for (int ii = 0; ii < Frame.getFrames().length; ii++) {
                if (Frame.getFrames()[ii].getTitle().compareTo(get_CallerName()) == 0) {
                    Frame.getFrames()[ii].dispose();
                }
            }
        }
    }

    // ----------------------------------------------------------------------------------------------------
    void execRunMitSwingWorker() {
    	
        // Optional clearing and copying the GUI values into bilderHtml come before the worker
        // starts. The start line is therefore written after clearing and is not wiped by it.
        checkClearOutput();
        setWerte();
        // The toggle is read here on the event thread and handed to the worker as a final local,
        // so doInBackground touches no Swing component. Changing the toggle during a run has no
        // effect on that run.
        final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();
        SwingWorker<String, String> worker = new SwingWorker<String, String>() {
            // Set by the worker thread and read in done(); SwingWorker runs done() only after
            // doInBackground has finished, so the value written there is seen.
            boolean werteInsGUI = false;
        	
            protected String doInBackground() throws Exception {

                FProt fProt = FProt.instance();

                // Cleared at the start of each run, so an abort of an earlier run does not
                // suppress this run's Ende line in done().
                set_SwingWorker_Abbruch(false);
                // Registers the running thread for _CancelAL, which matches threads by identity
                // with this field.
                _SwingWorker_Thread = Thread.currentThread();

                // The counter is raised on the worker thread and numbers the start line, the
                // per-message prefix and the closing line. Example: a third run with FProt's clock
                // off gives Start 3. Verarbeitung followed by a colon and Futi.getZeit(). With the
                // clock on, the time is left out because FProt adds it.
                increment_Anzahl_Runs();
                fProt.prot("=========== Start " + get_Anzahl_Runs() + ". Verarbeitung" + (fProt.isMitUhrzeit() ? "" : " : " + Futi.getZeit()) + " ===========");
                // With the counter option on, every message of this run carries V plus the run
                // number, e.g. V3, until prot_SwingWorker_Ende clears the prefix.
                if (is_ZeigeDurchlaufzaehler()) {
                    fProt.setUserPrefix("V" + get_Anzahl_Runs() + "");
                }
                // Taken after the start line is written; prot_SwingWorker_Ende measures the
                // elapsed time from here for both the Ende and the Abbruch line.
                _SwingWorker_Start = new Date().getTime();

                try {

                    // A parameter listing, if requested, is written before the run, so it comes
                    // before the run's own messages.
                    if (zeigeParameter) {
                        bilderHtml.zeigenParameter();
                    }

                    // Works on the values setWerte copied into bilderHtml on the event thread
                    // before execute() was called.
                    bilderHtml.run();

                    // Only records the request; the copy back into the controls happens in done()
                    // on the event thread, where Swing components may be changed.
                    if (bilderHtml.isSetzenWerteInGUInachRun()) {
                        werteInsGUI = true;
                    }

                } catch (Exception ex) {
                    // Any Exception from the run is logged with its stack trace, one frame per
                    // line, and not rethrown, so done() treats the run as ended and writes the
                    // Ende line. ThreadDeath from a Cancel is an Error and passes this catch.
                    StackTraceElement[] ste;
                    fProt.prot(ex.toString());
                    ste = ex.getStackTrace();
                    for (StackTraceElement e : ste) {
                        fProt.prot(e.toString());
                    }
                } finally {
                    // Clearing the field closes the window in which Cancel can match this thread;
                    // it also runs when ThreadDeath passes through.
                    _SwingWorker_Thread = null;
                }
                // The result string is not fetched anywhere, since done() calls no get().
                return "";
            }

            @Override
            protected void done() {

                // Runs on the event thread after doInBackground has returned or ended by a
                // throwable, including a stop from Cancel.
                if (werteInsGUI) {
                    getWerte();
                }
                // After an abort, _CancelAL has already written the Abbruch line with the elapsed
                // time, so the Ende line is written only for runs that were not stopped.
                if (is_SwingWorker_Abbruch() == false) {
                    prot_SwingWorker_Ende("Ende");
                }
                // Re-enables Run and disables Cancel in every outcome of the run.
                changeRunButtons(true);
            }
        };
        // Hands the task to SwingWorker's default executor, whose thread names begin with
        // SwingWorker-pool, the prefix that _CancelAL tests.
        worker.execute();
    }

    // ----------------------------------------------------------------------------------------------------
    final FLookAndFeel _FLookAndFeel = new FLookAndFeel();
    JCheckBoxMenuItem _ZeigeParameterCheckBoxMenuItem = null;
    JCheckBoxMenuItem _ResetOutputCheckBoxMenuItem = null;
    JToggleButton _ZeigeParameterCheckBox = null;
    /**
     * Milliseconds since the epoch at the start of the current run, written by the worker and read
     * by prot_SwingWorker_Ende.
     */
    long _SwingWorker_Start;
    /**
     * True after Cancel has stopped the worker. It is reset to false at the start of each run and
     * read by done() and _CancelAL to choose the closing line.
     */
    boolean _SwingWorker_Abbruch;
    /**
     * The worker thread while doInBackground runs, null otherwise. It is written by the worker and
     * read by _CancelAL on the event thread, and volatile makes the latest write visible there.
     */
    volatile Thread _SwingWorker_Thread;
    JToggleButton _ResetOutputCheckBox = null;
    JSlider _MsgLevelSlider = null;
    JLabel _MsgLevelLabel = null;
    JLabel _JTextAreaLabel1 = null;
    JLabel _JTextAreaLabel2 = null;
    /**
     * The bottom button panel; the constructor builds it, but only changeButtons places or removes
     * it.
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
     * The 22 controls whose selection or slider value is restored in the constructor and saved by
     * saveHistorieUndEinstellungen, both times under the class name and with this same array.
     */
    JComponent _CheckBoxenUndSlider[];

    private boolean _ResetFocus;
    private boolean _TextareaZeilenUmbrechen;
    private boolean _ZeigeDurchlaufzaehler;
    private boolean _CloseCaller;
    private String _CallerName;
    /**
     * Number of runs started in this window, counting from 0 and raised once per run in
     * doInBackground.
     */
    private int _Anzahl_Runs = 0;

    // ----------------------------------------------------------------------------------------------------
    int get_Anzahl_Runs() {
        return _Anzahl_Runs;
    }
    // ----------------------------------------------------------------------------------------------------
    public String get_CallerName() {
        return _CallerName;
    }
    // ----------------------------------------------------------------------------------------------------
    void increment_Anzahl_Runs() {
        _Anzahl_Runs++;
    }

    // ----------------------------------------------------------------------------------------------------
    public boolean is_CloseCaller() {
        return _CloseCaller;
    }
    // ----------------------------------------------------------------------------------------------------
    boolean is_ResetFocus() {
        return _ResetFocus;
    }
    // ----------------------------------------------------------------------------------------------------
    public boolean is_SwingWorker_Abbruch() {
        return _SwingWorker_Abbruch;
    }
    // ----------------------------------------------------------------------------------------------------
    boolean is_TextareaZeilenUmbrechen() {
        return _TextareaZeilenUmbrechen;
    }
    // ----------------------------------------------------------------------------------------------------
    boolean is_ZeigeDurchlaufzaehler() {
        return _ZeigeDurchlaufzaehler;
    }
    // ----------------------------------------------------------------------------------------------------
    void loadParameterOhneGUI() {
    }

    // ----------------------------------------------------------------------------------------------------
    void prot_SwingWorker_Ende(String text) {
        // Writes the closing line of a run, with text set to Ende or Abbruch. The elapsed time
        // gets exactly two fraction digits in the default locale. Example: a start at 1000 ms and
        // now 3456 ms give 2456 / 1000D = 2.456, shown as 2.46 or 2,46. With FProt's clock off,
        // Futi.getZeit() and a comma come first.
        FProt fProt = FProt.instance();
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(2);
        // The V prefix is cleared before this line, so the closing line and later messages outside
        // a run carry none.
        if (is_ZeigeDurchlaufzaehler()) {
            fProt.setUserPrefix("");
        }
        fProt.prot("=========== " + text + " (" + get_Anzahl_Runs() + ") : " + (fProt.isMitUhrzeit() ? "" : Futi.getZeit() + ", ") + nf.format((new Date().getTime() - _SwingWorker_Start) / 1000D) + " Sek. ===========");
    }

    // ----------------------------------------------------------------------------------------------------
    void resetFocus() {
        // Moves keyboard focus to the root pane only when the Reset Focus option is on. Most
        // handlers in this class end with this call, so keyboard input keeps reaching the window.
        if (is_ResetFocus()) {
            getRootPane().requestFocus();
        }
    }

    // ----------------------------------------------------------------------------------------------------
    void set_CallerName(String callerName) {
        _CallerName = callerName;
    }
    // ----------------------------------------------------------------------------------------------------
    void set_CloseCaller(boolean closeCaller) {
        _CloseCaller = closeCaller;
    }
    // ----------------------------------------------------------------------------------------------------
    void set_ResetFocus(boolean resetFocus) {
        _ResetFocus = resetFocus;
    }
    // ----------------------------------------------------------------------------------------------------
    public void set_SwingWorker_Abbruch(boolean _SwingWorker_Abbruch) {
        this._SwingWorker_Abbruch = _SwingWorker_Abbruch;
    }
    // ----------------------------------------------------------------------------------------------------
    void set_TextareaZeilenUmbrechen(boolean textareaZeilenUmbrechen) {
        _TextareaZeilenUmbrechen = textareaZeilenUmbrechen;
    }
    // ----------------------------------------------------------------------------------------------------
    void set_ZeigeDurchlaufzaehler(boolean zeigeDurchlaufzaehler) {
        _ZeigeDurchlaufzaehler = zeigeDurchlaufzaehler;
    }
    
    // ----------------------------------------------------------------------------------------------------
    // Start GUI Parameter ----------------------------------------------------------------------------------------------------
    BilderHtml bilderHtml = new BilderHtml();
    /**
     * Each parameter slider below is paired with a label that shows its value in brackets, and the
     * two combo boxes keep a history under the class name plus .Verzeichnis or .Font.
     */
    FJComboBox VerzeichnisComboBox = null;
    JSlider AnzahlBilderSlider = null;
    JLabel AnzahlBilderLabel = null;
    JSlider FensterbreiteSlider = null;
    JLabel FensterbreiteLabel = null;
    JSlider HoeheSlider = null;
    JLabel HoeheLabel = null;
    JSlider BreiteSlider = null;
    JLabel BreiteLabel = null;
    JSlider ZeichengroesseSlider = null;
    JLabel ZeichengroesseLabel = null;
    JSlider SprungSlider = null;
    JLabel SprungLabel = null;
    JSlider RefreshSlider = null;
    JLabel RefreshLabel = null;
    JCheckBoxMenuItem TextObenCheckBoxMenuItem = null;
    JToggleButton TextObenCheckBox = null;
    FJComboBox FontComboBox = null;

    // ----------------------------------------------------------------------------------------------------
    // Ende GUI Parameter ----------------------------------------------------------------------------------------------------
    // ----------------------------------------------------------------------------------------------------
    // Start grafische Oberflächen Methoden ----------------------------------------------------------------------------------------------------
    // ----------------------------------------------------------------------------------------------------
    // Hilfe ----------------------------------------------------------------------------------------------------
    class _HilfeAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            callHilfe();
            resetFocus();
        }
    }

    /**
     * Builds the help text from bilderHtml's help text, its parameter description and the resource
     * GUIStandardfunktionen. These are joined through FString.verbindenStringArray together with
     * an array that holds one empty string. The result is shown in an info dialog over the content
     * pane, with the logo.
     */
    public void callHilfe() {
        String[] HilfeText = {""};
        HilfeText = FString.verbindenStringArray(HilfeText, HilfeText);
        HilfeText = FString.verbindenStringArray(bilderHtml.getHilfeText(), HilfeText);
        HilfeText = FString.verbindenStringArray(HilfeText, bilderHtml.getParameterBeschreibung());
        HilfeText = FString.verbindenStringArray(HilfeText, Futi.readResource("GUIStandardfunktionen"));
        FGUI.displayInfoText(HilfeText, "Hilfe",getContentPane(), FGUI.makeImageIcon("Logo.jpg"));
    }

    // ----------------------------------------------------------------------------------------------------
    // Ende ----------------------------------------------------------------------------------------------------
    class _EndeAL implements ActionListener {
        /**
         * Saves the settings first, then disposes every frame titled BilderHtml, so all windows of
         * this class close, not only this one. The JVM ends only if Frame.getFrames() then reports
         * no frames; otherwise other windows keep running.
         */
        public void actionPerformed(ActionEvent e) {

            saveHistorieUndEinstellungen();
            for (int ii = 0; ii < Frame.getFrames().length; ii++) {
                if (Frame.getFrames()[ii].getTitle().compareTo("BilderHtml") == 0) {
                    Frame.getFrames()[ii].dispose();
                }
            }
            if( Frame.getFrames().length == 0) {
                System.exit(0);
            }
        }
    }

    // ----------------------------------------------------------------------------------------------------
    // Ende All ----------------------------------------------------------------------------------------------------
    class _EndeAllAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // Saves this window's settings and ends the whole JVM, which closes every window in
            // the process at once.
            saveHistorieUndEinstellungen();
            System.exit(0);
        }
    }

    // ----------------------------------------------------------------------------------------------------
    // _Check ----------------------------------------------------------------------------------------------------
    class _CheckAL implements ActionListener {
        /**
         * Passes the controls into bilderHtml and logs each parameter as bilderHtml's getters
         * return it, so the listing shows what a run would use without running anything.
         */
        public void actionPerformed(ActionEvent e) {
            checkClearOutput();
            setWerte();
            FProt fProt = FProt.instance();

		fProt.prot("Verzeichnis: " + bilderHtml.getVerzeichnis());
		fProt.prot("AnzahlBilder: " + bilderHtml.getAnzahlBilder());
		fProt.prot("Fensterbreite: " + bilderHtml.getFensterbreite());
		fProt.prot("Hoehe: " + bilderHtml.getHoehe());
		fProt.prot("Breite: " + bilderHtml.getBreite());
		fProt.prot("Zeichengroesse: " + bilderHtml.getZeichengroesse());
		fProt.prot("Sprung: " + bilderHtml.getSprung());
		fProt.prot("Refresh: " + bilderHtml.getRefresh());
		fProt.prot("TextOben: " + bilderHtml.isTextOben());
		fProt.prot("Font: " + bilderHtml.getFont());

            resetFocus();
        }
    }

    // ----------------------------------------------------------------------------------------------------
    // _Run ----------------------------------------------------------------------------------------------------
    class _RunAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {

            // The Run button in the bottom panel is not disabled by changeRunButtons, so this
            // check on the toolbar button keeps a second worker from starting while one runs.
            if (!_RunButton.isEnabled())
                return;
            // The Run controls are locked before the worker starts; done() or _CancelAL unlocks
            // them.
            changeRunButtons(false);
            execRunMitSwingWorker();
            resetFocus();
        }
    }

    // ----------------------------------------------------------------------------------------------------
    // _CommandlineAufruf ----------------------------------------------------------------------------------------------------
    class _CommandLineAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            checkClearOutput();
            setWerte();

            // rohen Commandline-Aufruf holen
            String Zeile = "java " + (FSystemProperties.holenSystemProperty("user.name").compareTo("devuser") == 0 && FSystemProperties.holenSystemProperty("os.name").compareTo("Windows XP") == 0 ? "" : ("-cp " + Futi.getJarPfadundDateiname() + " "));
            Zeile = Zeile.concat("de.dorrira.jfi.BilderHtml");

            // The option prefix is a user setting; with a dash as prefix, each option below takes
            // a form such as -A4.
            String Trennzeichen = Futi.getBenutzerWert("Trennzeichen CommandlineParameter");
            String Hochkomma = "";

            // Commandline-Aufruf erweitern um die Parameter schrittweise
            if(new StringBuilder().append(bilderHtml.getVerzeichnis()).toString().compareToIgnoreCase(bilderHtml.getDefault("Verzeichnis", "String")) != 0) {
		Hochkomma = new StringBuilder().append(bilderHtml.getVerzeichnis()).toString().indexOf(" ") > 0 ? "\"" : "";
		Zeile = Zeile.concat(" " + Hochkomma + Trennzeichen + "V" + (bilderHtml.getVerzeichnis()) + Hochkomma);
	    }
            if(new StringBuilder().append(bilderHtml.getAnzahlBilder()).toString().compareToIgnoreCase(bilderHtml.getDefault("AnzahlBilder", "int")) != 0) {
		Hochkomma = new StringBuilder().append(bilderHtml.getAnzahlBilder()).toString().indexOf(" ") > 0 ? "\"" : "";
		Zeile = Zeile.concat(" " + Hochkomma + Trennzeichen + "A" + (bilderHtml.getAnzahlBilder()) + Hochkomma);
	    }
            if(new StringBuilder().append(bilderHtml.getFensterbreite()).toString().compareToIgnoreCase(bilderHtml.getDefault("Fensterbreite", "int")) != 0) {
		Hochkomma = new StringBuilder().append(bilderHtml.getFensterbreite()).toString().indexOf(" ") > 0 ? "\"" : "";
		Zeile = Zeile.concat(" " + Hochkomma + Trennzeichen + "W" + (bilderHtml.getFensterbreite()) + Hochkomma);
	    }
            if(new StringBuilder().append(bilderHtml.getHoehe()).toString().compareToIgnoreCase(bilderHtml.getDefault("Hoehe", "int")) != 0) {
		Hochkomma = new StringBuilder().append(bilderHtml.getHoehe()).toString().indexOf(" ") > 0 ? "\"" : "";
		Zeile = Zeile.concat(" " + Hochkomma + Trennzeichen + "H" + (bilderHtml.getHoehe()) + Hochkomma);
	    }
            if(new StringBuilder().append(bilderHtml.getBreite()).toString().compareToIgnoreCase(bilderHtml.getDefault("Breite", "int")) != 0) {
		Hochkomma = new StringBuilder().append(bilderHtml.getBreite()).toString().indexOf(" ") > 0 ? "\"" : "";
		Zeile = Zeile.concat(" " + Hochkomma + Trennzeichen + "B" + (bilderHtml.getBreite()) + Hochkomma);
	    }
            if(new StringBuilder().append(bilderHtml.getZeichengroesse()).toString().compareToIgnoreCase(bilderHtml.getDefault("Zeichengroesse", "int")) != 0) {
		Hochkomma = new StringBuilder().append(bilderHtml.getZeichengroesse()).toString().indexOf(" ") > 0 ? "\"" : "";
		Zeile = Zeile.concat(" " + Hochkomma + Trennzeichen + "G" + (bilderHtml.getZeichengroesse()) + Hochkomma);
	    }
            if(new StringBuilder().append(bilderHtml.getSprung()).toString().compareToIgnoreCase(bilderHtml.getDefault("Sprung", "int")) != 0) {
		Hochkomma = new StringBuilder().append(bilderHtml.getSprung()).toString().indexOf(" ") > 0 ? "\"" : "";
		Zeile = Zeile.concat(" " + Hochkomma + Trennzeichen + "S" + (bilderHtml.getSprung()) + Hochkomma);
	    }
            if(new StringBuilder().append(bilderHtml.getRefresh()).toString().compareToIgnoreCase(bilderHtml.getDefault("Refresh", "int")) != 0) {
		Hochkomma = new StringBuilder().append(bilderHtml.getRefresh()).toString().indexOf(" ") > 0 ? "\"" : "";
		Zeile = Zeile.concat(" " + Hochkomma + Trennzeichen + "R" + (bilderHtml.getRefresh()) + Hochkomma);
	    }
            // TextOben is a switch without a value: U is added whenever it is true, with no
            // comparison against a default, and nothing is added when it is false.
            if(bilderHtml.isTextOben()==true) {
		// Schalter ohne Wert einfuegen
		Zeile = Zeile.concat(" " + Trennzeichen + "U");
	    }
            if(new StringBuilder().append(bilderHtml.getFont()).toString().compareToIgnoreCase(bilderHtml.getDefault("Font", "String")) != 0) {
		Hochkomma = new StringBuilder().append(bilderHtml.getFont()).toString().indexOf(" ") > 0 ? "\"" : "";
		Zeile = Zeile.concat(" " + Hochkomma + Trennzeichen + "F" + (bilderHtml.getFont()) + Hochkomma);
	    }

            // The finished line goes both to the output area and to the clipboard.
            FProt.instance().prot(Zeile);
            Futi.instance().copyToClipboard(Zeile);

            resetFocus();
        }
    }

    // ----------------------------------------------------------------------------------------------------
    // _Copy ----------------------------------------------------------------------------------------------------
    class _CopyAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {

            // Copies the whole output text to the clipboard, not just a selection.
            Futi.instance().copyToClipboard(_JTextArea.getText());
            resetFocus();
        }
    }

    // ----------------------------------------------------------------------------------------------------
    // _ClearOutput ----------------------------------------------------------------------------------------------------
    class _ClearOutputAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            clearOutput();
            resetFocus();
        }
    }

    // ----------------------------------------------------------------------------------------------------
    // _ResetOutput ----------------------------------------------------------------------------------------------------
    class _ResetOutputAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // Wenn das Event vom CheckBoxMenuItem kommt,
            // dann wird das Aussehen der CheckBox entsprechend gedreht.
            // Und umgekehrt ...

            String toString = e.getSource().toString();
            String Name = "";
            try {
                Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
            } catch (Exception exception) {
                // kein Name ermittelbar, Name bleibt leer
            }

            // setSelected on the partner control fires no ActionEvent, so mirroring the state does
            // not call this handler again.
            if (Name.compareTo("_ResetOutputCheckBoxMenuItem") == 0) {
                _ResetOutputCheckBox.setSelected(_ResetOutputCheckBoxMenuItem.isSelected());
            }
            if (Name.compareTo("_ResetOutputCheckBox") == 0) {
                _ResetOutputCheckBoxMenuItem.setSelected(_ResetOutputCheckBox.isSelected());
            }

            resetFocus();
        }
    }

    // ----------------------------------------------------------------------------------------------------
    // _LookAndFeel ----------------------------------------------------------------------------------------------------
    class _LookAndFeelAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // Applies the look and feel named by the menu entry's action command to the content
            // pane.
            _FLookAndFeel.checkAndSetLookAndFeel(e.getActionCommand(), getContentPane());

            // Spaltenzahl der Textareas anpassen
            int BreiteTextArea_alt = _JTextArea.getWidth();
            int BreiteTextArea_neu = _JTextArea.getWidth();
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
        }
    }

    // ----------------------------------------------------------------------------------------------------
    // _FProtMitUhrzeit ----------------------------------------------------------------------------------------------------
    class _FProtMitUhrzeitAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // Also decides whether the start and closing lines append Futi.getZeit() themselves,
            // since they do so only while FProt's clock is off.
            FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
            resetFocus();
        }
    }

    // ----------------------------------------------------------------------------------------------------
    // _ResetFocus ----------------------------------------------------------------------------------------------------
    class _ResetFocusAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // Stores the option, so the resetFocus call right after it already uses the new value.
            set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());

            resetFocus();
        }
    }

    // ----------------------------------------------------------------------------------------------------
    // _SpeichernAlle ----------------------------------------------------------------------------------------------------
    class _SpeichernAlleAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            saveHistorieUndEinstellungen();
            resetFocus();
        }

    }

    // ----------------------------------------------------------------------------------------------------
    // _MsgLevelMitAnzeigen ----------------------------------------------------------------------------------------------------
    class _MsgLevelMitAnzeigenAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
            resetFocus();
        }
    }

    // ----------------------------------------------------------------------------------------------------
    // _ZeigeDurchlaufzaehler ----------------------------------------------------------------------------------------------------
    class _ZeigeDurchlaufzaehlerAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // Takes effect when the next run starts, because doInBackground sets the V prefix only
            // at the beginning of a run.
            set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
            resetFocus();
        }
    }

    // ----------------------------------------------------------------------------------------------------
    // _TextareaZeilenUmbrechen ----------------------------------------------------------------------------------------------------
    class _TextareaZeilenUmbrechenAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // Stores the option and applies it to the output area at once.
            set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
            _JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
            resetFocus();
        }
    }

    // ----------------------------------------------------------------------------------------------------
    // _ZeigeParameter ----------------------------------------------------------------------------------------------------
    class _ZeigeParameterAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // Wenn das Event vom CheckBoxMenuItem kommt,
            // dann wird das Aussehen der CheckBox entsprechend gedreht.
            // Und umgekehrt ...
            String toString = e.getSource().toString();
            // Uses the same name-based mirroring as _ResetOutputAL: the name between [ and the
            // first comma picks the direction, and setSelected on the partner fires no new
            // ActionEvent.
            String Name = "";
            try {
                Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
            } catch (Exception exception) {
                // kein Name ermittelbar, Name bleibt leer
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

    // ----------------------------------------------------------------------------------------------------
    // _ZeigeButtons ----------------------------------------------------------------------------------------------------
    class _ZeigeButtonsAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {

            // When this runs, the Zeige Buttons menu item has already changed its selection, so
            // changeButtons sees the new state and trades two text rows for the button panel.
            changeButtons(2);
            resetFocus();
        }
    }

    // ----------------------------------------------------------------------------------------------------
    // _MsgLevel ----------------------------------------------------------------------------------------------------
    class _MsgLevelSliderCL implements ChangeListener {
        public void stateChanged(ChangeEvent e) {
            // Sets FProt's message level to the slider value and shows it in brackets, e.g. [5].
            FProt.instance().setMsgLevel(_MsgLevelSlider.getValue());
            _MsgLevelLabel.setText(" [" + _MsgLevelSlider.getValue() + "]");

            resetFocus();
        }
    }

    // ----------------------------------------------------------------------------------------------------
    // _ZeilenTextArea ----------------------------------------------------------------------------------------------------
    class _ZeilenTextAreaSliderCL implements ChangeListener {
        public void stateChanged(ChangeEvent e) {
            _ZeilenTextAreaLabel.setText(" [" + _ZeilenTextAreaSlider.getValue() + "]");

            // Only the text area's row count changes; this handler does not resize the window.
            _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());

            resetFocus();
        }
    }

    // ----------------------------------------------------------------------------------------------------
    // _SpaltenTextArea ----------------------------------------------------------------------------------------------------
    class _SpaltenTextAreaSliderCL implements ChangeListener {
        public void stateChanged(ChangeEvent e) {
            _SpaltenTextAreaLabel.setText(" [" + _SpaltenTextAreaSlider.getValue() + "]");

            _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());

            resetFocus();
        }
    }

    // ----------------------------------------------------------------------------------------------------
    // TextArea ----------------------------------------------------------------------------------------------------
    class _TextAreaCL implements CaretListener {
        public void caretUpdate(CaretEvent e) {
            // Runs on every caret move in the output area. It builds Zeilen: followed by the
            // counts of the optional extra areas, each with a comma, and then the count of the
            // main area, e.g. Zeilen:42 when both extra areas are null. Both labels get the same
            // text because only one of them is visible at a time.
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
        }
    }

    // ----------------------------------------------------------------------------------------------------
    // About ----------------------------------------------------------------------------------------------------
    class _UeberAL implements ActionListener {
        public void actionPerformed(ActionEvent e) {

            // Shows this class's name, a fixed generation stamp, the class name of bilderHtml and
            // its getStand() value, one per line, separated by the platform line separator.
            JOptionPane.showMessageDialog(getContentPane(),
                    (Futi.getClassName(this) + System.getProperty("line.separator") + 
                            "generiert am: " + "28.02.2022,15.52.35" + System.getProperty("line.separator") + 
                            "grafische Oberflaeche fuer" + System.getProperty("line.separator") + 
                            Futi.getClassName(bilderHtml) + System.getProperty("line.separator") + 
                    		"VersionStand vom: " + bilderHtml.getStand() + System.getProperty("line.separator") + 
                            "Entwickler: A.Beispiel" + System.getProperty("line.separator") 
                            ),
                    "Info",
                    JOptionPane.INFORMATION_MESSAGE,
                    FGUI.makeImageIcon("Logo.jpg"));

            resetFocus();
        }
    }

    // Verzeichnis ----------------------------------------------------------------------------------------------------
    class VerzeichnisAL implements ActionListener {

        /**
         * One chooser per listener instance; the menu item and the Verzeichnis button share one
         * instance, and the chooser accepts only directories.
         */
        JFileChooser Auswahl;

        public VerzeichnisAL() {
            Auswahl = new JFileChooser();
            Auswahl.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            Auswahl.setApproveButtonText("Auswahl Verzeichnis");
            // nur Verzeichnisse anzeigen, nicht die Files
        }

        public void actionPerformed(ActionEvent e) {
            // Starts browsing in the selected combo entry when there is one; with nothing
            // selected, the chooser keeps the directory it showed last.
            if (VerzeichnisComboBox.getSelectedIndex() >= 0) {
                Auswahl.setCurrentDirectory(new File((String) VerzeichnisComboBox.getSelectedItem()));
            }
            if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
		// The chosen directory goes through FDatei.checkDatei and is then added to the combo
		// history with the true flag, the same flag the other call uses to put an entry first.
		VerzeichnisComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'V', 'R', "Verzeichnis", false, null), true);
            }
        }
    }

    // ----------------------------------------------------------------------------------------------------
    class VerzeichnisComboBoxAL implements ActionListener {

        String LetzterEintrag = "";

        /**
         * Checks again only when the selected text differs from the entry handled last, so
         * repeated action events for the same entry do nothing. An empty result from
         * FDatei.checkDatei leaves the history unchanged. The entry is remembered either way, so
         * selecting the same rejected entry again is not checked again. A null selection is
         * ignored.
         */
        public void actionPerformed(ActionEvent e) {
            resetFocus();

            String Eintrag = (String) (VerzeichnisComboBox.getSelectedItem());
            if (Eintrag != null) {
                if (Eintrag.compareTo(LetzterEintrag) != 0) {
                    String Ergebnis = "";

                    Ergebnis = FDatei.checkDatei(Eintrag, 'V', 'R', "Verzeichnis");
                    if (Ergebnis.length() > 0) {
			// Historie-Eintrag an die erste Stelle setzen
			VerzeichnisComboBox.addStringItem(Ergebnis, true);
                    }

                }
                LetzterEintrag = Eintrag;
            }
            resetFocus();
        }
    }

    // ----------------------------------------------------------------------------------------------------
    class VerzeichnisComboBoxResetHistorieAL implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            // Clears the directory history held by the combo box.
            VerzeichnisComboBox.resetHistory();
            resetFocus();
        }
    }

    // ----------------------------------------------------------------------------------------------------
    class AnzahlBilderSliderCL implements ChangeListener {
        /**
         * Each parameter slider listener only refreshes its bracketed label, e.g. [4]; the values
         * reach bilderHtml only when setWerte runs for Check, Run or Commandline.
         */
        public void stateChanged(ChangeEvent e) {
            AnzahlBilderLabel.setText(" [" + AnzahlBilderSlider.getValue() + "]");
            resetFocus();
        }
    }

    class FensterbreiteSliderCL implements ChangeListener {
        public void stateChanged(ChangeEvent e) {
            FensterbreiteLabel.setText(" [" + FensterbreiteSlider.getValue() + "]");
            resetFocus();
        }
    }

    class HoeheSliderCL implements ChangeListener {
        public void stateChanged(ChangeEvent e) {
            HoeheLabel.setText(" [" + HoeheSlider.getValue() + "]");
            resetFocus();
        }
    }

    class BreiteSliderCL implements ChangeListener {
        public void stateChanged(ChangeEvent e) {
            BreiteLabel.setText(" [" + BreiteSlider.getValue() + "]");
            resetFocus();
        }
    }

    class ZeichengroesseSliderCL implements ChangeListener {
        public void stateChanged(ChangeEvent e) {
            ZeichengroesseLabel.setText(" [" + ZeichengroesseSlider.getValue() + "]");
            resetFocus();
        }
    }

    class SprungSliderCL implements ChangeListener {
        public void stateChanged(ChangeEvent e) {
            SprungLabel.setText(" [" + SprungSlider.getValue() + "]");
            resetFocus();
        }
    }

    class RefreshSliderCL implements ChangeListener {
        public void stateChanged(ChangeEvent e) {
            RefreshLabel.setText(" [" + RefreshSlider.getValue() + "]");
            resetFocus();
        }
    }

    // ----------------------------------------------------------------------------------------------------
    class TextObenAL implements ActionListener {

        /**
         * Tells the sources apart by the class name at the start of toString. A menu item copies
         * its state to the toggle, while a JCheckBox or a JToggleButton, whichever makeJCheckBox
         * produced, copies its state to the menu item. setWerte reads only the toggle, so a click
         * in the menu reaches bilderHtml through this mirroring.
         */
        public void actionPerformed(ActionEvent e) {
            // Wenn das Event vom CheckBoxMenuItem kommt,
            // dann wird das Aussehen der CheckBox entsprechend gedreht.
            // Und umgekehrt ...

            if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
                TextObenCheckBox.setSelected(TextObenCheckBoxMenuItem.isSelected());
            }

            if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
                TextObenCheckBoxMenuItem.setSelected(TextObenCheckBox.isSelected());
            }
            resetFocus();
        }
    }
    // ----------------------------------------------------------------------------------------------------
    class FontComboBoxAL implements ActionListener {

        public void actionPerformed(ActionEvent e) {
	    // Unlike the directory box, a font choice is written into bilderHtml at once. It is added
	    // to the history with the false flag, not with the true flag the directory box uses.
	    bilderHtml.setFont((String)FontComboBox.getSelectedItem());
	    FontComboBox.addStringItem(""+bilderHtml.getFont(), false);
            resetFocus();
        }
    }
    // ----------------------------------------------------------------------------------------------------
    class FontComboBoxResetHistorieAL implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            FontComboBox.resetHistory();
            resetFocus();
        }
    }

    // Ende grafische Oberflächen Methoden ----------------------------------------------------------------------------------------------------

    public BilderHtmlG() {

        FGUI fGUI = FGUI.instance(); fGUI.hashCode();

        // bevorzugtes Look and Feel setzen
        try {
            // The look and feel is set before any component exists, so every component built below
            // uses it; if it cannot be set, the exception is ignored and the default stays.
            UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
        } catch (Exception e) {
            // Versuch des Setzens des Look And Feel abgebrochen
        }

        // Runs before the combo boxes and the restore calls below, which read saved histories and
        // settings.
        FGUI.instance().checkHistoriePfad();

        // Parameter setzen
        loadParameterOhneGUI();

        // ----------------------------------------------------------------------------------------------------
        // **** Hauptfenster erstellen, mit Menuebar, ToolBar, ContentPane ****
        JMenuBar menueLeiste = new JMenuBar();
        JMenu menueDatei;
        JMenu menueBearbeiten;
        JMenu menueAnsicht;
        JMenu menueOptionen;
        JMenu menueExtras;
        JMenu menueHilfe;

        menueDatei = new JMenu("Datei");
        menueDatei.setMnemonic('D');
        menueLeiste.add(menueDatei);
        menueBearbeiten = new JMenu("Bearbeiten");
        menueDatei.setMnemonic('B');
        menueLeiste.add(menueBearbeiten);
        menueAnsicht = new JMenu("Ansicht");
        menueDatei.setMnemonic('A');
        menueLeiste.add(menueAnsicht);
        menueOptionen = new JMenu("Optionen");
        menueDatei.setMnemonic('O');
        menueLeiste.add(menueOptionen);
        menueExtras = new JMenu("Extras");
        menueDatei.setMnemonic('E');
        menueLeiste.add(menueOptionen);
        menueHilfe = new JMenu("Hilfe");
        menueDatei.setMnemonic('H');
        menueLeiste.add(menueHilfe);

        // Menüpunkte füllen
        ImageIcon I_Clear = FGUI.makeImageIcon("Clear.gif");
        ImageIcon I_Check = FGUI.makeImageIcon("Check.gif");
        ImageIcon I_Run = FGUI.makeImageIcon("Run.gif");
        ImageIcon I_Cancel = FGUI.makeImageIcon("Stop2.gif");
        ImageIcon I_CommandLine = FGUI.makeImageIcon("CommandLine.gif");
        ImageIcon I_Ende = FGUI.makeImageIcon("Ende.gif");
        ImageIcon I_EndeAll = FGUI.makeImageIcon("EndeAll.gif");
        ImageIcon I_Copy = FGUI.makeImageIcon("Copy.gif");
        ImageIcon I_Hilfe = FGUI.makeImageIcon("Hilfe.gif");
        ImageIcon I_SpeichernAlle = FGUI.makeImageIcon("SaveAll.gif");

        // MenuListener festlegen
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
        //
        ActionListener verzeichnisAL = new VerzeichnisAL();
        ActionListener verzeichnisComboBoxAL = new VerzeichnisComboBoxAL();
        ActionListener verzeichnisComboBoxResetHistorieAL = new VerzeichnisComboBoxResetHistorieAL();
        ChangeListener anzahlBilderSliderCL = new AnzahlBilderSliderCL();
        ChangeListener fensterbreiteSliderCL = new FensterbreiteSliderCL();
        ChangeListener hoeheSliderCL = new HoeheSliderCL();
        ChangeListener breiteSliderCL = new BreiteSliderCL();
        ChangeListener zeichengroesseSliderCL = new ZeichengroesseSliderCL();
        ChangeListener sprungSliderCL = new SprungSliderCL();
        ChangeListener refreshSliderCL = new RefreshSliderCL();
        ActionListener textObenAL = new TextObenAL();
        ActionListener fontComboBoxAL = new FontComboBoxAL();
        ActionListener fontComboBoxResetHistorieAL = new FontComboBoxResetHistorieAL();
        //

        // ----------------------------------------------------------------------------------------------------
        // Menupunkte mit allen Addins verbinden
        // ----- Menue Datei -------------------------------------------------------------------------------------------------
        menueDatei.add(FGUI.makeJMenuItem("Verzeichnis", verzeichnisAL));
        menueDatei.addSeparator();
        menueDatei.add(FGUI.makeJMenuItem("Ende", "Beenden", I_Ende, 'B', _EndeAL));
        menueDatei.add(FGUI.makeJMenuItem("Beenden alle Java-Applikationen von A.Beispiel", I_EndeAll, 'A', _EndeAllAL));
        // ----- Ende Menue Datei --------------------------------------------------------------------------------------------
        // ----- Menue Bearbeiten --------------------------------------------------------------------------------------------
        menueBearbeiten.add(FGUI.makeJMenuItem("Check", "Check Parameter", I_Check, 'C', _CheckAL));
        // The Run and Cancel menu items are kept in fields because changeRunButtons switches them
        // together with the toolbar buttons.
        _RunMenuItem = FGUI.makeJMenuItem("_Run", "Ausfuehren", I_Run, 'A', _RunAL);
        menueBearbeiten.add(_RunMenuItem);
        _CancelMenuItem = FGUI.makeJMenuItem("_Cancel", "Abbrechen", I_Cancel, 'X', _CancelAL);
        menueBearbeiten.add(_CancelMenuItem);
        menueBearbeiten.add(FGUI.makeJMenuItem("CommandlineAufruf", "Commandline Aufruf in Zwischenablage kopieren", I_CommandLine, 'L', _CommandLineAL));
        menueBearbeiten.add(FGUI.makeJMenuItem("Copy", "Kopieren in Zwischenablage", I_Copy, 'K', _CopyAL));
        menueBearbeiten.add(FGUI.makeJMenuItem("ClearOutput", "Clear Output", I_Clear, 'R', _ClearOutputAL));

        // Look and Feel Menue
        _FLookAndFeel.setMenue(menueAnsicht, _LookAndFeelAL);
        // ----- Ende Menue Bearbeiten ---------------------------------------------------------------------------------------

        _TextareaZeilenUmbrechenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_TextareaZeilenUmbrechenCheckBoxMenuItem", "Zeilen Umbrechen in Textarea", _TextareaZeilenUmbrechenAL);
        // The false selections here are only starting values; restoreCheckBoxenUndSlider near the
        // end of the constructor can replace them with saved states.
        _TextareaZeilenUmbrechenCheckBoxMenuItem.setSelected(false);
        menueAnsicht.add(_TextareaZeilenUmbrechenCheckBoxMenuItem);

        _MsgLevelMitAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_MsgLevelMitAnzeigen", "MsgLevel bei Meldungen mit anzeigen", _MsgLevelMitAnzeigenAL);
        _MsgLevelMitAnzeigenCheckBoxMenuItem.setSelected(false);
        menueAnsicht.add(_MsgLevelMitAnzeigenCheckBoxMenuItem);

        _FProtMitUhrzeitCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_FProtMitUhrzeit", "Uhrzeit bei Meldungen mit anzeigen", _FProtMitUhrzeitAL);
        _FProtMitUhrzeitCheckBoxMenuItem.setSelected(false);
        menueAnsicht.add(_FProtMitUhrzeitCheckBoxMenuItem);

        _ZeigeButtonsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeButtons", "Zeige Buttons", _ZeigeButtonsAL);
        _ZeigeButtonsCheckBoxMenuItem.setSelected(false);
        menueAnsicht.add(_ZeigeButtonsCheckBoxMenuItem);

        _ResetOutputCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetOutputCheckBoxMenuItem", "Reset Output", _ResetOutputAL);
        _ResetOutputCheckBoxMenuItem.setSelected(false);
        menueAnsicht.add(_ResetOutputCheckBoxMenuItem);

        _ZeigeParameterCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeParameterCheckBoxMenuItem", "Zeige Parameter", _ZeigeParameterAL);
        _ZeigeParameterCheckBoxMenuItem.setSelected(false);
        menueAnsicht.add(_ZeigeParameterCheckBoxMenuItem);

        // ----- Menue Optionen ---------------------------------------------------------------------------------------------
        // -*- es dürfen für die Selektions-CheckBoxen keine normalen Buttons 'JButton' verwendet werden, -*-
        // -*- sondern wird ToggleButton 'JToggleButton' verwendet.                                        -*-

        TextObenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("TextOben", "Text oben anzeigen, sonst unten", textObenAL);
        // Starts from bilderHtml's own TextOben value, which the saved state restored later may
        // replace.
        TextObenCheckBoxMenuItem.setSelected(bilderHtml.isTextOben());
        menueOptionen.add(TextObenCheckBoxMenuItem);

        _ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeDurchlaufzaehler", "Nummer der Verarbeitung bei jeder Meldung anzeigen", _ZeigeDurchlaufzaehlerAL);
        _ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected(false);
        menueOptionen.add(_ZeigeDurchlaufzaehlerCheckBoxMenuItem);

        _ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetFocus", "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden", _ResetFocusAL);
        _ResetFocusCheckBoxMenuItem.setSelected(false);
        menueOptionen.add(_ResetFocusCheckBoxMenuItem);
        // ----- Ende Menue Optionen -----------------------------------------------------------------------------------------

        // ----- Menue Extras ---------------------------------------------------------------------------------------
        menueExtras.add(FGUI.makeJMenuItem("SpeichernEinstellungen", "Einstellungen und Historien speichern", I_SpeichernAlle, 'S', _SpeichernAlleAL));
        // ----- Ende Menue Extras --------------------------------------------------------------------------------------------

        // ----- Menue Hilfe --------------------------------------------------------------------------------------------
        menueHilfe.add(FGUI.makeJMenuItem("Help", "Hilfe", I_Hilfe, 'H', _HilfeAL));
        menueHilfe.add(FGUI.makeJMenuItem("About", "Ueber " + "BilderHtml", null, 'U', _UeberAL));
        // ----- Ende Menue Hilfe ---------------------------------------------------------------------------------------

        // ----------------------------------------------------------------------------------------------------
        // ---------------------------------------------------------------------------------------------------
        // Bereich der Toolbar nun verdrahten
        // ---------------------------------------------------------------------------------------------------
        JToolBar aJToolBar = new JToolBar();
        aJToolBar.setFloatable(false);

        aJToolBar.add(FGUI.makeToolBarJButton("Check", I_Check, "Check Parameter", _CheckAL));
        // Cancel must exist before changeRunButtons(true) is called, which then enables Run and
        // disables Cancel for the idle state.
        _RunButton = FGUI.makeToolBarJButton("Run", I_Run, "Ausfuehren", _RunAL);
        aJToolBar.add(_RunButton);
        _CancelButton = FGUI.makeToolBarJButton("Cancel", I_Cancel, "Abbrechen", _CancelAL);
        changeRunButtons(true);
        aJToolBar.add(_CancelButton);
        aJToolBar.add(FGUI.makeToolBarJButton("CommandlineAufruf", I_CommandLine, "Commandline Aufruf in Zwischenablage kopieren", _CommandLineAL));
        //
        aJToolBar.addSeparator();
        aJToolBar.add(FGUI.makeToolBarJButton("Copy", I_Copy, "Kopieren in Zwischenablage", _CopyAL));
        aJToolBar.add(FGUI.makeToolBarJButton("ClearOutput", I_Clear, "Output zuruecksetzen", _ClearOutputAL));
        //
        aJToolBar.addSeparator();
        aJToolBar.add(FGUI.makeToolBarJButton("SpeichernEinstellungen", I_SpeichernAlle, "Einstellungen und Historien speichern", _SpeichernAlleAL));

        //
        aJToolBar.addSeparator();
        aJToolBar.add(FGUI.makeToolBarJButton("Ende", I_Ende, "Beenden", _EndeAL));
        aJToolBar.add(FGUI.makeToolBarJButton(I_EndeAll, "Beenden alle Java-Applikationen von A.Beispiel", _EndeAllAL));

        //
        aJToolBar.addSeparator();
        aJToolBar.add(FGUI.makeToolBarJButton("Help", I_Hilfe, "Hilfe anzeigen", _HilfeAL));

        // The toolbar sits inside the menu bar, after the menus, rather than in the content pane.
        menueLeiste.add(aJToolBar);

        // --- zusammenbauen und erzeugen MenuBar
        setJMenuBar(menueLeiste);

        // ----------------------------------------------------------------------------------------------------
        // **** ContentPane einrichten ****
        // ---------------------------------------------------------------------------------------------------
        // ---------------------------------------------------------------------------------------------------
        // Content

        _ContentPane = getContentPane();

        //  Inhalt des ContentPanes des Hauptfensters
        _ContentPane.setLayout(new BorderLayout());
        // Panelreihenfolge von oben nach unten:
        JPanel allJPanel = new JPanel();
        // A new JPanel uses FlowLayout, so the cast holds; halving the vertical gap uses integer
        // division, e.g. 5 becomes 2.
        FlowLayout allJPanelLayoutManager = (FlowLayout) allJPanel.getLayout();
        allJPanelLayoutManager.setVgap(allJPanelLayoutManager.getVgap() / 2);
        
        // alle Label-Buttons
        boolean b_alsToggleButton = true;
        // alle Panels mit Border
        boolean b_mitBorder = true;

        // Verzeichnis ----------------------------------------------------------------------------------------------------
        JPanel n1JPanel = fGUI.makeJPanel(b_mitBorder);
        n1JPanel.add(FGUI.makeJButton("Verzeichnis", "Eingabeverzeichnis", verzeichnisAL));

        // The history key is the class name plus .Verzeichnis; the default is added as an item
        // only when no history exists and bilderHtml has a non-empty default.
        VerzeichnisComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Verzeichnis", "", verzeichnisComboBoxAL);
	if (VerzeichnisComboBox.getItemCount() == 0 && bilderHtml.getDefault("Verzeichnis", "String").length() > 0) {
		VerzeichnisComboBox.addItem(bilderHtml.getDefault("Verzeichnis", "String"));
	}
        n1JPanel.add(VerzeichnisComboBox);

        n1JPanel.add(FGUI.makeJButton("Reset", verzeichnisComboBoxResetHistorieAL));

        allJPanel.add(n1JPanel);
        // Ende, Verzeichnis ----------------------------------------------------------------------------------------------------

        // AnzahlBilder ----------------------------------------------------------------------------------------------------
        JPanel n2JPanel = fGUI.makeJPanel(b_mitBorder);
        AnzahlBilderLabel = new JLabel();
        AnzahlBilderSlider = FGUI.makeJSlider("AnzahlBilder", 1, 10, 1, "Anzahl Bilder auf einer Seite nebeneinander", anzahlBilderSliderCL, AnzahlBilderLabel, n2JPanel, b_alsToggleButton);
        allJPanel.add(n2JPanel);
        // Ende, AnzahlBilder ----------------------------------------------------------------------------------------------------

        // Fensterbreite ----------------------------------------------------------------------------------------------------
        JPanel n3JPanel = fGUI.makeJPanel(b_mitBorder);
        FensterbreiteLabel = new JLabel();
        FensterbreiteSlider = FGUI.makeJSlider("Fensterbreite", 10, 2000, 10, "maximale Breite der Bilder nebeneinander", fensterbreiteSliderCL, FensterbreiteLabel, n3JPanel, b_alsToggleButton);
        allJPanel.add(n3JPanel);
        // Ende, Fensterbreite ----------------------------------------------------------------------------------------------------

        // Hoehe ----------------------------------------------------------------------------------------------------
        JPanel n4JPanel = fGUI.makeJPanel(b_mitBorder);
        HoeheLabel = new JLabel();
        HoeheSlider = FGUI.makeJSlider("Hoehe", 10, 2000, 10, "maximale Hoehe der Bilder", hoeheSliderCL, HoeheLabel, n4JPanel, b_alsToggleButton);
        allJPanel.add(n4JPanel);
        // Ende, Hoehe ----------------------------------------------------------------------------------------------------

        // Breite ----------------------------------------------------------------------------------------------------
        JPanel n5JPanel = fGUI.makeJPanel(b_mitBorder);
        BreiteLabel = new JLabel();
        BreiteSlider = FGUI.makeJSlider("Breite", 10, 2000, 10, "maximale Breite der Bilder", breiteSliderCL, BreiteLabel, n5JPanel, b_alsToggleButton);
        allJPanel.add(n5JPanel);
        // Ende, Breite ----------------------------------------------------------------------------------------------------

        // Zeichengroesse ----------------------------------------------------------------------------------------------------
        JPanel n6JPanel = fGUI.makeJPanel(b_mitBorder);
        ZeichengroesseLabel = new JLabel();
        ZeichengroesseSlider = FGUI.makeJSlider("Zeichengroesse", 1, 7, 1, "Zeichengroesse", zeichengroesseSliderCL, ZeichengroesseLabel, n6JPanel, b_alsToggleButton);
        allJPanel.add(n6JPanel);
        // Ende, Zeichengroesse ----------------------------------------------------------------------------------------------------

        // Sprung ----------------------------------------------------------------------------------------------------
        JPanel n7JPanel = fGUI.makeJPanel(b_mitBorder);
        SprungLabel = new JLabel();
        SprungSlider = FGUI.makeJSlider("Sprung", 1, 10, 1, "Anzahl Seiten fuer Sprung vor oder zurueck", sprungSliderCL, SprungLabel, n7JPanel, b_alsToggleButton);
        allJPanel.add(n7JPanel);
        // Ende, Sprung ----------------------------------------------------------------------------------------------------

        // Refresh ----------------------------------------------------------------------------------------------------
        JPanel n8JPanel = fGUI.makeJPanel(b_mitBorder);
        RefreshLabel = new JLabel();
        RefreshSlider = FGUI.makeJSlider("Refresh", 1, 100, 1, "Refresh der Bildanzeige in Sekunden", refreshSliderCL, RefreshLabel, n8JPanel, b_alsToggleButton);
        allJPanel.add(n8JPanel);
        // Ende, Refresh ----------------------------------------------------------------------------------------------------

        // TextOben ----------------------------------------------------------------------------------------------------
        JPanel n9JPanel = fGUI.makeJPanel(b_mitBorder);
        TextObenCheckBox = FGUI.makeJCheckBox("TextOben", "Text oben anzeigen, sonst unten", b_alsToggleButton, textObenAL);
        TextObenCheckBox.setSelected(bilderHtml.isTextOben());
        n9JPanel.add(TextObenCheckBox);
        allJPanel.add(n9JPanel);
        // Ende TextOben ----------------------------------------------------------------------------------------------------

        // Font ----------------------------------------------------------------------------------------------------
        JPanel n10JPanel = fGUI.makeJPanel(b_mitBorder);
        n10JPanel.add(new JLabel("Zeichensatz"));

        // Uses the same scheme as the directory box, with the key suffix .Font, and adds the
        // default through addStringItem with the false flag.
        FontComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Font", "", fontComboBoxAL);
	if (FontComboBox.getItemCount() == 0 && bilderHtml.getDefault("Font", "String").length() > 0) {
		FontComboBox.addStringItem(bilderHtml.getDefault("Font", "String"), false);
	}
        n10JPanel.add(FontComboBox);

        n10JPanel.add(FGUI.makeJButton("Reset", fontComboBoxResetHistorieAL));

        allJPanel.add(n10JPanel);
        // Ende Font ----------------------------------------------------------------------------------------------------

        // Zeilen TextArea ----------------------------------------------------------------------------------------------------
        JPanel n95JPanel = fGUI.makeJPanel(b_mitBorder);
        _ZeilenTextAreaLabel = new JLabel();
        _ZeilenTextAreaSlider = FGUI.makeJSlider("_ZeilenTextArea", 1, 100, FGUI.getAnzahlZeilenTextArea(), "Zeilen TextArea", _ZeilenTextAreaSliderCL, _ZeilenTextAreaLabel, n95JPanel, b_alsToggleButton);
        allJPanel.add(n95JPanel);
        // Ende, Zeilen TextArea ----------------------------------------------------------------------------------------------------

        // Spalten TextArea ---------------------------------------------------------------------------------------------------
        JPanel n96JPanel = fGUI.makeJPanel(b_mitBorder);
        _SpaltenTextAreaLabel = new JLabel();
        _SpaltenTextAreaSlider = FGUI.makeJSlider("_SpaltenTextArea", 10, 360, FGUI.getAnzahlSpaltenTextArea(), "Spalten TextArea", _SpaltenTextAreaSliderCL, _SpaltenTextAreaLabel, n96JPanel, b_alsToggleButton);
        allJPanel.add(n96JPanel);
        // Ende, Spalten TextArea ---------------------------------------------------------------------------------------------------

        // MsgLevel ---------------------------------------------------------------------------------------------------
        JPanel n97JPanel = fGUI.makeJPanel(b_mitBorder);
        _MsgLevelLabel = new JLabel();
        _MsgLevelSlider = FGUI.makeJSlider("_MessageLevel", 0, 30, 0, "Message Level", _MsgLevelSliderCL, _MsgLevelLabel, n97JPanel, b_alsToggleButton);
        allJPanel.add(n97JPanel);
        // Ende, MsgLevel ---------------------------------------------------------------------------------------------------

        // Textarea wird mit FProt verbunden für Messages und enthält ggf. die Gesamtprotokollanzeige
        _JTextAreaLabel1 = FGUI.makeJLabel("Zeilen: 0", b_alsToggleButton);
        allJPanel.add(_JTextAreaLabel1);

        _JTextArea = new FJTextArea(FGUI.getAnzahlZeilenTextArea(), FGUI.getAnzahlSpaltenTextArea());
        // From here on, FProt.prot calls write into this area, including the run's start,
        // parameter and closing lines.
        FProt.instance().setTextArea(_JTextArea);
        // The area is read-only for the user, so its content changes only through FProt and
        // clearOutput, while the caret listener keeps the line-count labels current.
        _JTextArea.setEditable(false);
        _JTextArea.addCaretListener(_TextAreaCL);
        JScrollPane scrJTextArea = new JScrollPane(_JTextArea);
        // MouseWheelScrolling im Scroller möglich machen
        scrJTextArea.setWheelScrollingEnabled(true);

        allJPanel.add(scrJTextArea);

        // allJPanel, which holds every parameter panel, the label and the output area, goes into
        // the center of the BorderLayout; the button panel takes the south when shown.
        _ContentPane.add(allJPanel);

        // ---------------------------------------------------------------------------------------------------
        // Bereich der Buttons nun verdrahten
        // ---------------------------------------------------------------------------------------------------
        JPanel sJPanel = new JPanel();
        // These buttons reuse the shared listeners; this Run button calls _RunAL like the toolbar
        // one but is not switched by changeRunButtons.
        sJPanel.add(FGUI.makeJButton("Check", "Check Parameter", _CheckAL));
        sJPanel.add(FGUI.makeJButton("Run", "Ausfuehren", _RunAL));
        sJPanel.add(FGUI.makeJButton("Copy", "Kopieren", _CopyAL));
        sJPanel.add(FGUI.makeJButton("ClearOutput", "Clear Output", _ClearOutputAL));

        _ResetOutputCheckBox = FGUI.makeJCheckBox("_ResetOutputCheckBox", "Reset Output", b_alsToggleButton, _ResetOutputAL);
        sJPanel.add(_ResetOutputCheckBox);

        _ZeigeParameterCheckBox = FGUI.makeJCheckBox("_ZeigeParameterCheckBox", "Zeige Parameter", b_alsToggleButton, _ZeigeParameterAL);
        sJPanel.add(_ZeigeParameterCheckBox);

        //
        _JTextAreaLabel2 = FGUI.makeJLabel("Zeilen: 0", b_alsToggleButton);
        sJPanel.add(_JTextAreaLabel2);

        // wird je nach Einstellung in changeButtons eingeblendet
        _SJPanel = sJPanel;
        // ---------------------------------------------------------------------------------------------------
        // Ende Bereich der Buttons
        // ---------------------------------------------------------------------------------------------------

        // Ende Content
        // ---------------------------------------------------------------------------------------------------

        // ----------------------------------------------------------------------------------------------------
        // ----------------------------------------------------------------------------------------------------

        // CheckBoxen Selektierzustand restaurieren und SlideBereiche
        _CheckBoxenUndSlider = new JComponent[22];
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
        _CheckBoxenUndSlider[13] = AnzahlBilderSlider;
        _CheckBoxenUndSlider[14] = FensterbreiteSlider;
        _CheckBoxenUndSlider[15] = HoeheSlider;
        _CheckBoxenUndSlider[16] = BreiteSlider;
        _CheckBoxenUndSlider[17] = ZeichengroesseSlider;
        _CheckBoxenUndSlider[18] = SprungSlider;
        _CheckBoxenUndSlider[19] = RefreshSlider;
        _CheckBoxenUndSlider[20] = TextObenCheckBox;
        _CheckBoxenUndSlider[21] = TextObenCheckBoxMenuItem;
        // Restoring sets selections and values directly, and setSelected fires no ActionEvent, so
        // the lines below copy the restored states into the fields, FProt and the text area by
        // hand.
        FGUI.instance().restoreCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);

        _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
        _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
        // With 0 the row count stays as restored; the call only places or leaves out the button
        // panel and sets the label visibility from the restored Zeige Buttons state.
        changeButtons(0);
        set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
        set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
        set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
        _JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
        FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
        FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());

        // LookAndFeel setzen
        String lnfNameMitFont = Futi.instance().restoreField1Wert(Futi.getClassName(this), "LookAndFeel");
        if (lnfNameMitFont.length() > 0) {
            _FLookAndFeel.checkAndSetLookAndFeel(lnfNameMitFont, this.getContentPane());
        }
    }

// ----------------------------------------------------------------------------------------------------
    public static void main(String[] args) {
        // Entry point: the same setup as run() without closing a caller window, plus a platform
        // switch for the icon.
        JFrame BilderHtmlG = new BilderHtmlG();

        BilderHtmlG.setTitle("BilderHtml");

        if (FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X") == 0) {
            try {
                // Under Mac OS X the logo becomes the dock icon through com.apple.eawt; if the
                // class cannot be loaded or instantiated, the exception is caught and no icon is
                // set. Other systems get the window icon instead.
                Class.forName("com.apple.eawt.Application").newInstance();
                Application application = Application.getApplication();
                application.setDockIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
            } catch (Exception e) {
            	// eawt-Klassen nicht vorhanden, Dock-Icon wird nicht gesetzt
            }
        } else {
            BilderHtmlG.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
        }

        BilderHtmlG.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

        FGUI.setOrtGroesse(BilderHtmlG, Futi.getClassName(BilderHtmlG));
        BilderHtmlG.setVisible(true);

    }
 // ----------------------------------------------------------------------------------------------------

    void getWerte() {
        // Called from done() on the event thread after a run that asked for it. Empty directory or
        // font strings leave the combo boxes unchanged, and the slider setValue calls refresh the
        // labels through their listeners. TextOben is set on both controls because setSelected
        // fires no event for TextObenAL to mirror.
        if (bilderHtml.getVerzeichnis().length() != 0) {
	    VerzeichnisComboBox.addStringItem(bilderHtml.getVerzeichnis(), true);
        }
	AnzahlBilderSlider.setValue(bilderHtml.getAnzahlBilder());
	FensterbreiteSlider.setValue(bilderHtml.getFensterbreite());
	HoeheSlider.setValue(bilderHtml.getHoehe());
	BreiteSlider.setValue(bilderHtml.getBreite());
	ZeichengroesseSlider.setValue(bilderHtml.getZeichengroesse());
	SprungSlider.setValue(bilderHtml.getSprung());
	RefreshSlider.setValue(bilderHtml.getRefresh());
	TextObenCheckBox.setSelected(bilderHtml.isTextOben());
	TextObenCheckBoxMenuItem.setSelected(bilderHtml.isTextOben());
        if (bilderHtml.getFont().length() != 0) {
            FontComboBox.addStringItem(bilderHtml.getFont(), true);
        }
    }

// ----------------------------------------------------------------------------------------------------

    void setWerte() {
        // Copies every control into bilderHtml; when a combo box has no current item, the matching
        // no-argument setter runs instead. TextOben is read from the toggle only, which TextObenAL
        // keeps in step with the menu item.
        if (VerzeichnisComboBox.getCurrentItem() == null) {
            bilderHtml.setVerzeichnis();
        } else {
            bilderHtml.setVerzeichnis(VerzeichnisComboBox.getCurrentItem());
        }
	bilderHtml.setAnzahlBilder(AnzahlBilderSlider.getValue());
	bilderHtml.setFensterbreite(FensterbreiteSlider.getValue());
	bilderHtml.setHoehe(HoeheSlider.getValue());
	bilderHtml.setBreite(BreiteSlider.getValue());
	bilderHtml.setZeichengroesse(ZeichengroesseSlider.getValue());
	bilderHtml.setSprung(SprungSlider.getValue());
	bilderHtml.setRefresh(RefreshSlider.getValue());
	bilderHtml.setTextOben(TextObenCheckBox.isSelected());
        if (FontComboBox.getCurrentItem() == null) {
            bilderHtml.setFont();
        } else {
            bilderHtml.setFont(FontComboBox.getCurrentItem());
        }
    }

// ----------------------------------------------------------------------------------------------------

    void saveHistorieUndEinstellungen() {

        // Writes both combo histories, then the window bounds as x:y:width:height, e.g.
        // 100:50:800:600. It then writes the look and feel name and the states of all controls in
        // _CheckBoxenUndSlider, each keyed by the class name.
        VerzeichnisComboBox.writeHistory();
	FontComboBox.writeHistory();

        Futi.instance().saveField(Futi.getClassName(this), "OrtGroesse", getX() + ":" + getY() + ":" + this.getWidth() + ":" + getHeight());

        // LookAndFeel speichern
        Futi.instance().saveField(Futi.getClassName(this), "LookAndFeel", _FLookAndFeel.getLnFName());

        // CheckBoxenUndSlider speichern
        FGUI.instance().saveCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);
    }

// ----------------------------------------------------------------------------------------------------
}

// ----------------------------------------------------------------------------------------------------
// Ende Klasse BilderHtmlG ----------------------------------------------------------------------------------------------------

/*
 * Builds a Swing window for setting up and running a Diashow job. Menus, a toolbar and a column of
 * panels hold the job's options, and a read-only text area is handed to FProt for the log. Before
 * any check, command-line export or run, setWerte copies every control into the single shared
 * Diashow instance; after a run that asks for it, getWerte copies the values back. Runs go through
 * a SwingWorker so the window stays responsive, and changeRunButtons switches the Run and Cancel
 * controls in pairs. Histories, toggles, sliders, window bounds and look-and-feel are saved by
 * saveHistorieUndEinstellungen and restored in the constructor.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

import de.dorrira.jfi.Diashow;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FFile;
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

public class DiashowG extends JFrame {

    private static final long serialVersionUID = 1L;

    /**
     * Starts the program as its own window. The title "Diashow" is what _EndeAL searches for when
     * closing windows, so the two must stay in step.
     */
    public static void main(String argv[]) {

	JFrame dshow = new DiashowG();

	dshow.setTitle("Diashow");

	/*
	 * Mac OS spezifisch
	 */
	if (FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X") == 0) {
	    // On macOS the icon goes on the dock through Apple's Application class, which is loaded by
	    // name first. Any failure there is swallowed, and no icon is then set by this code; other
	    // systems set the frame icon directly instead.
	    try {
		Class.forName("com.apple.eawt.Application").newInstance();
		Application.getApplication().setDockIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
	    } catch (Exception e) {
		// ignore
	    }
	} else {
	    dshow.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
	}

	// Closing disposes only this frame, so other windows in the same JVM stay open.
	dshow.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	// Position and size are looked up under the class name, the same key that
	// saveHistorieUndEinstellungen passes to Futi.saveField when it stores the bounds.
	FGUI.setOrtGroesse(dshow, Futi.getClassName(dshow));
	dshow.setVisible(true);
    }

    /*
     * innere Klassen ***********************************************
     **********************/

    class _CancelAL implements ActionListener {
	/**
	 * Stops a running job. It finds the worker thread that doInBackground recorded and stops it.
	 * It then sets the cancel flag so that done() writes no normal end line, and writes the cancel
	 * line itself.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {

	    FProt.instance().prot("Abbruch durch den Benutzer veranlasst");

	    // Starting from the event thread's group, the loop climbs one parent per pass until it
	    // reaches the root. At each level it checks every active thread of that group, and,
	    // because enumerate recurses by default, every thread of its subgroups as well.
	    ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();

	    ThreadGroup parent;

	    while ((parent = threadGroup.getParent()) != null) {
		if (threadGroup != null) {
		    threadGroup = parent;
		    if (threadGroup != null) {
			// activeCount is only an estimate, so unused slots in the array stay null; the null
			// check in the loop covers them.
			Thread[] threadList = new Thread[threadGroup.activeCount()];
			threadGroup.enumerate(threadList);
			for (Thread thread : threadList) {
			    // Only this window's worker thread in RUNNABLE state is stopped; a worker that is
			    // blocked or waiting is left alone and the cancel flag stays unset for it.
			    if (thread != null && thread == _SwingWorker_Thread && thread.getName().startsWith("SwingWorker-pool")) {
				// The thread is matched by identity with _SwingWorker_Thread and by the
				// "SwingWorker-pool" name prefix that SwingWorker's executor gives its threads.
				// Its state is compared by the enum constant's name.
				if (thread.getState().toString().compareToIgnoreCase("RUNNABLE") == 0) {
				    try {
					// The cancel flag is set only when stop returns normally. If stop throws, the
					// failure is logged and the loop carries on.
					thread.stop();
					set_SwingWorker_Abbruch(true);
				    } catch (Exception ex) {
					FProt.instance().prot("Abbruch nicht moeglich: " + ex);
				    }

				}
			    }
			}
		    }
		}
	    }

	    // Within a run only a stopped worker sets this flag, so a cancel that found nothing to
	    // stop writes no end line here.
	    if (is_SwingWorker_Abbruch()) {
		prot_SwingWorker_Ende("Abbruch");
		// Run is re-enabled only when a worker was stopped; otherwise done() re-enables it when
		// the run ends.
		changeRunButtons(true);
	    }

	    resetFocus();
	}
    }

    /**
     * Copies the controls into diashow and then logs the values it reports, so the log shows
     * exactly what a run would use. CheckDateiName and IndexPHPQuelle come from the parameter file
     * read by loadParameterOhneGUI, not from any control.
     */
    class _CheckAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent e) {

	    // The output is cleared before anything is written, so with Reset Output on, the listing
	    // starts in an empty area.
	    checkClearOutput();
	    setWerte();

	    FProt fProt = FProt.instance();
	    fProt.prot("Funktion: " + diashow.getFunktion());
	    fProt.prot("Verzeichnis: " + diashow.getVerzeichnis());
	    fProt.prot("BilderVerzeichnis: " + diashow.getBilderVerzeichnis());
	    fProt.prot("VideoVerzeichnisBasis: " + diashow.getVideoVerzeichnisBasis());
	    fProt.prot("Name: " + diashow.getName());
	    fProt.prot("GetTitleIfAvailable: " + diashow.isGetTitleIfAvailable());
	    fProt.prot("CreateBilderUndThumbs: " + diashow.isCreateBilderUndThumbs());
	    fProt.prot("CreateVideoThumbsOnly: " + diashow.isCreateVideoThumbsOnly());
	    fProt.prot("BilderBreite: " + diashow.getBilderBreite());
	    fProt.prot("BilderObenProzent: " + diashow.getBilderObenProzent());
	    fProt.prot("BilderAspekt: " + diashow.getBilderAspekt());
	    fProt.prot("ThumbsBreite: " + diashow.getThumbsBreite());
	    fProt.prot("ThumbsAspekt: " + diashow.getThumbsAspekt());
	    fProt.prot("ShowWrite: " + diashow.isShowWrite());
	    fProt.prot("VideoUrlImWebspace: " + diashow.isVideoUrlImWebspace());
	    fProt.prot("ShowNoWrite: " + diashow.isShowNoWrite());
	    fProt.prot("ShowWarnMissCoord: " + diashow.isShowWarnMissCoord());
	    fProt.prot("CheckDateiName: " + diashow.getCheckDateiName());
	    fProt.prot("IndexPHPQuelle: " + diashow.getIndexPHPQuelle());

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
     * Builds the command that would run the same job without the window, then both logs it and
     * copies it to the clipboard. Text and number options are written only when they differ from
     * diashow's defaults, and flags only when they are true. Each option is written as separator,
     * short key and value.
     */
    class _CommandLineAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent e) {

	    checkClearOutput();
	    setWerte();

	    String Zeile = "java ";
	    // The class path part is left out only when user.name is "anwender" and os.name is
	    // "Windows XP". In every other case it points at the jar path and name that Futi reports.
	    Zeile += (FSystemProperties.holenSystemProperty("user.name").compareTo("anwender") == 0
		    && FSystemProperties.holenSystemProperty("os.name").compareTo("Windows XP") == 0 ? ""
			    : "-cp " + Futi.getJarPfadundDateiname() + " ");
	    Zeile += "de.dorrira.jfi.Diashow";

	    // The separator placed before every key comes from a user setting. Example: with separator
	    // "-" and BilderBreite 800, against a default that is different, the line gains " -BB800".
	    String trennzeichenCommandlineParameter = Futi.getBenutzerWert("Trennzeichen CommandlineParameter");

	    // Appending "" turns a null value into the text "null", so the comparison cannot throw.
	    // The comparison ignores case, so a value that differs from the default only in letter
	    // case is not written.
	    if ((diashow.getFunktion() + "").compareToIgnoreCase(diashow.getDefault("Funktion", "String")) != 0) {
		// A value with a space after its first character is quoted as one whole token, separator
		// and key included: Verzeichnis "My Pics" with separator "-" gives " "-VMy Pics"". A space
		// at index 0 alone does not trigger quoting, because indexOf must return more than 0.
		String wertInHochkomma = (diashow.getFunktion() + "").indexOf(" ") > 0 ? "\"" : "";
		Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "F" + diashow.getFunktion()
		+ wertInHochkomma;
	    }
	    if ((diashow.getVerzeichnis() + "").compareToIgnoreCase(diashow.getDefault("Verzeichnis", "String")) != 0) {
		String wertInHochkomma = (diashow.getVerzeichnis() + "").indexOf(" ") > 0 ? "\"" : "";
		Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "V" + diashow.getVerzeichnis()
		+ wertInHochkomma;
	    }
	    if ((diashow.getBilderVerzeichnis() + "").compareToIgnoreCase(diashow.getDefault("BilderVerzeichnis", "String")) != 0) {
		String wertInHochkomma = (diashow.getBilderVerzeichnis() + "").indexOf(" ") > 0 ? "\"" : "";
		Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "BV" + diashow.getBilderVerzeichnis()
		+ wertInHochkomma;
	    }
	    if ((diashow.getVideoVerzeichnisBasis() + "")
		    .compareToIgnoreCase(diashow.getDefault("VideoVerzeichnisBasis", "String")) != 0) {
		String wertInHochkomma = (diashow.getVideoVerzeichnisBasis() + "").indexOf(" ") > 0 ? "\"" : "";
		Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "RVV"
			+ diashow.getVideoVerzeichnisBasis() + wertInHochkomma;
	    }
	    if ((diashow.getName() + "").compareToIgnoreCase(diashow.getDefault("Name", "String")) != 0) {
		String wertInHochkomma = (diashow.getName() + "").indexOf(" ") > 0 ? "\"" : "";
		Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "DN" + diashow.getName()
		+ wertInHochkomma;
	    }

	    // Flags carry no value. A true flag adds only its key and a false flag adds nothing, so a
	    // false flag shows only by its absence from the line.
	    if (diashow.isGetTitleIfAvailable()) {
		Zeile += " " + trennzeichenCommandlineParameter + "GT";
	    }
	    if (diashow.isCreateBilderUndThumbs()) {
		Zeile += " " + trennzeichenCommandlineParameter + "CBT";
	    }
	    if (diashow.isCreateVideoThumbsOnly()) {
		Zeile += " " + trennzeichenCommandlineParameter + "CVT";
	    }

	    // Numbers are compared as text against the default fetched with type "int"; for example,
	    // 800 is compared as "800". A number written as text has no space, so no quotes are added
	    // here.
	    if ((diashow.getBilderBreite() + "").compareToIgnoreCase(diashow.getDefault("BilderBreite", "int")) != 0) {
		String wertInHochkomma = (diashow.getBilderBreite() + "").indexOf(" ") > 0 ? "\"" : "";
		Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "BB" + diashow.getBilderBreite()
		+ wertInHochkomma;
	    }
	    if ((diashow.getBilderObenProzent() + "").compareToIgnoreCase(diashow.getDefault("BilderObenProzent", "int")) != 0) {
		String wertInHochkomma = (diashow.getBilderObenProzent() + "").indexOf(" ") > 0 ? "\"" : "";
		Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "BOP" + diashow.getBilderObenProzent()
		+ wertInHochkomma;
	    }
	    if ((diashow.getBilderAspekt() + "").compareToIgnoreCase(diashow.getDefault("BilderAspekt", "String")) != 0) {
		String wertInHochkomma = (diashow.getBilderAspekt() + "").indexOf(" ") > 0 ? "\"" : "";
		Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "AB" + diashow.getBilderAspekt()
		+ wertInHochkomma;
	    }
	    if ((diashow.getThumbsBreite() + "").compareToIgnoreCase(diashow.getDefault("ThumbsBreite", "int")) != 0) {
		String wertInHochkomma = (diashow.getThumbsBreite() + "").indexOf(" ") > 0 ? "\"" : "";
		Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "BT" + diashow.getThumbsBreite()
		+ wertInHochkomma;
	    }
	    if ((diashow.getThumbsAspekt() + "").compareToIgnoreCase(diashow.getDefault("ThumbsAspekt", "String")) != 0) {
		String wertInHochkomma = (diashow.getThumbsAspekt() + "").indexOf(" ") > 0 ? "\"" : "";
		Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "AT" + diashow.getThumbsAspekt()
		+ wertInHochkomma;
	    }

	    if (diashow.isShowWrite()) {
		Zeile += " " + trennzeichenCommandlineParameter + "SWR";
	    }
	    if (diashow.isVideoUrlImWebspace()) {
		Zeile += " " + trennzeichenCommandlineParameter + "UWV";
	    }
	    if (diashow.isShowNoWrite()) {
		Zeile += " " + trennzeichenCommandlineParameter + "SNW";
	    }
	    if (diashow.isShowWarnMissCoord()) {
		Zeile += " " + trennzeichenCommandlineParameter + "SWC";
	    }

	    // CheckDateiName and IndexPHPQuelle are written too, even though they are set from the
	    // parameter file rather than from any control.
	    if ((diashow.getCheckDateiName() + "").compareToIgnoreCase(diashow.getDefault("CheckDateiName", "String")) != 0) {
		String wertInHochkomma = (diashow.getCheckDateiName() + "").indexOf(" ") > 0 ? "\"" : "";
		Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "CN" + diashow.getCheckDateiName()
			+ wertInHochkomma;
	    }

	    if ((diashow.getIndexPHPQuelle() + "").compareToIgnoreCase(diashow.getDefault("IndexPHPQuelle", "String")) != 0) {
		String wertInHochkomma = (diashow.getIndexPHPQuelle() + "").indexOf(" ") > 0 ? "\"" : "";
		Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "PN" + diashow.getIndexPHPQuelle()
		+ wertInHochkomma;
	    }

	    // The finished line goes both to the log and to the clipboard.
	    FProt.instance().prot(Zeile);
	    Futi.instance().copyToClipboard(Zeile);

	    resetFocus();
	}
    }

    /**
     * Copies the whole content of the text area, not only a selection.
     */
    class _CopyAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent e) {
	    Futi.instance().copyToClipboard(_JTextArea.getText());
	    resetFocus();
	}
    }

    /**
     * Saves the state first. It then disposes every frame titled "Diashow", which includes further
     * windows of this program opened by run(). The process exits only when Frame.getFrames reports
     * no frames at all.
     */
    class _EndeAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent e) {

	    saveHistorieUndEinstellungen();

	    for (int i = 0; i < JFrame.getFrames().length; i++) {
		if (JFrame.getFrames()[i].getTitle().compareTo("Diashow") == 0) {
		    JFrame.getFrames()[i].dispose();
		}
	    }
	    if (JFrame.getFrames().length == 0) {
		System.exit(0);
	    }
	}
    }

    /**
     * Saves only this window's state and then ends the whole JVM. Other windows open in the same
     * JVM close without their own save.
     */
    class _EndeAllAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent e) {
	    saveHistorieUndEinstellungen();
	    System.exit(0);
	}
    }

    /**
     * Switches whether FProt stamps each line with the time. The start and end lines check
     * isMitUhrzeit so that the time is not written twice.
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
     * Applies the look and feel named by the menu entry's action command to the content pane, then
     * adjusts the column counts of the text areas.
     */
    class _LookAndFeelAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent e) {
	    _FLookAndFeel.checkAndSetLookAndFeel(e.getActionCommand(), getContentPane());

	    int BreiteTextArea_alt = _JTextArea.getWidth();
	    int BreiteTextArea_neu = _JTextArea.getWidth();

	    // The check for a positive width keeps the division from dividing by zero. The two
	    // optional text areas are adjusted only when they are present.
	    if (BreiteTextArea_neu > 0) {
		_JTextArea.setColumns(Math.round((_JTextArea.getColumns() * BreiteTextArea_alt) / BreiteTextArea_neu));
		if (_JTextArea1 != null) {
		    _JTextArea1.setColumns(Math.round((_JTextArea1.getColumns() * BreiteTextArea_alt) / BreiteTextArea_neu));
		}
		if (_JTextArea2 != null) {
		    _JTextArea2.setColumns(Math.round((_JTextArea2.getColumns() * BreiteTextArea_alt) / BreiteTextArea_neu));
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
     * Sets FProt's message level from the slider and shows the value next to it, e.g. " [5]".
     */
    class _MsgLevelSliderCL implements ChangeListener {
	@Override
	public void stateChanged(ChangeEvent ce) {
	    FProt.instance().setMsgLevel(_MsgLevelSlider.getValue());
	    _MsgLevelLabel.setText(" [" + _MsgLevelSlider.getValue() + "]");
	    resetFocus();
	}
    }

    /**
     * Stores the option; the resetFocus call that follows already uses the new value.
     */
    class _ResetFocusAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent e) {
	    set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
	    resetFocus();
	}
    }

    /**
     * Keeps the Reset Output menu item and its toggle button in step. The name of the event source
     * is cut from its toString, between the first "[" and the first ","; for a named Swing
     * component this is the name at the start of paramString. If no "," is found the substring
     * call throws, the name stays empty and nothing is mirrored.
     */
    class _ResetOutputAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent e) {
	    String toString = e.getSource().toString();
	    String Name = "";
	    try {
		Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
	    } catch (Exception ex) {
		// ignore
	    }
	    // The compared strings are the first arguments passed when the two controls are created in
	    // the constructor, so changing one there means changing it here too.
	    if (Name.compareTo("_ResetOutputCheckBoxMenuItem") == 0) {
		_ResetOutputCheckBox.setSelected(_ResetOutputCheckBoxMenuItem.isSelected());
	    }
	    if (Name.compareTo("_ResetOutputCheckBox") == 0) {
		_ResetOutputCheckBoxMenuItem.setSelected(_ResetOutputCheckBox.isSelected());
	    }
	    resetFocus();
	}
    }

    class _RunAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent e) {
	    // The south panel's Run button is not part of changeRunButtons and stays enabled during a
	    // run. With this check, pressing it while a job is running does nothing.
	    if (!_RunButton.isEnabled())
	        return;
	    // Run is disabled before the worker starts, and done() enables it again when the run ends.
	    changeRunButtons(false);
	    execRunMitSwingWorker();
	    resetFocus();
	}
    }

    /**
     * The column count follows the slider directly; for example, 120 gives a 120-column area and
     * the label " [120]".
     */
    class _SpaltenTextAreaSliderCL implements ChangeListener {
	@Override
	public void stateChanged(ChangeEvent ce) {
	    _SpaltenTextAreaLabel.setText(" [" + _SpaltenTextAreaSlider.getValue() + "]");
	    _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
	    resetFocus();
	}
    }

    class _SpeichernAlleAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent e) {
	    saveHistorieUndEinstellungen();
	    resetFocus();
	}
    }

    /**
     * Runs on every caret update and writes the line count into both labels. Label 1 is hidden
     * while the south panel with label 2 is shown, so the count stays visible either way. With
     * both optional areas null the text is, for example, "Zeilen:12"; each area that is present
     * adds its own count and a comma in front.
     */
    class _TextAreaCL implements CaretListener {

	@Override
	public void caretUpdate(CaretEvent e) {

	    String Text = "Zeilen:";
	    if (_JTextArea1 != null) {
		Text += _JTextArea1.getLineCountExact() + ",";
	    }
	    if (_JTextArea2 != null) {
		Text += _JTextArea2.getLineCountExact() + ",";
	    }

	    _JTextAreaLabel1.setText(Text + _JTextArea.getLineCountExact());
	    _JTextAreaLabel2.setText(Text + _JTextArea.getLineCountExact());

	    resetFocus();
	}
    }

    /**
     * Stores the wrap option and applies it to the main text area at once.
     */
    class _TextareaZeilenUmbrechenAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent e) {
	    set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
	    _JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
	    resetFocus();
	}
    }

    /**
     * Shows an info box with the class name that Futi reports for this listener, a build stamp,
     * the Diashow class name and its version from getStand.
     */
    class _UeberAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent ae) {
	    JOptionPane.showMessageDialog(getContentPane(),
		    Futi.getClassName(this) + System.getProperty("line.separator") + "generiert am: " + "01.06.2022,17.46.14"
			    + System.getProperty("line.separator") + "grafische Oberflaeche fuer"
			    + System.getProperty("line.separator") + Futi.getClassName(diashow)
			    + System.getProperty("line.separator") + "VersionStand vom: " + diashow.getStand()
			    + System.getProperty("line.separator") + "Entwickler: M.Muster" + System.getProperty("line.separator"),
			    "Info", JOptionPane.INFORMATION_MESSAGE, FGUI.makeImageIcon("Logo.jpg"));
	    resetFocus();
	}
    }

    /**
     * Passes 2, so showing the south panel takes two rows from the text area and hiding it gives
     * them back.
     */
    class _ZeigeButtonsAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent e) {
	    changeButtons(2);
	    resetFocus();
	}
    }

    /**
     * Only stores the option. The next run's start reads it to decide whether to set the "V"
     * prefix.
     */
    class _ZeigeDurchlaufzaehlerAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent e) {
	    set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
	    resetFocus();
	}
    }

    /**
     * Mirrors the two controls in the same way as _ResetOutputAL. execRunMitSwingWorker reads the
     * toggle button, not the menu item, so the menu item takes effect only through this mirroring.
     */
    class _ZeigeParameterAL implements ActionListener {

	@Override
	public void actionPerformed(ActionEvent e) {
	    String toString = e.getSource().toString();
	    String Name = "";
	    try {
		Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
	    } catch (Exception ex) {
		// ignore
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
     * The row count follows the slider; changeButtons also moves this slider, which runs this
     * listener.
     */
    class _ZeilenTextAreaSliderCL implements ChangeListener {
	@Override
	public void stateChanged(ChangeEvent ce) {
	    _ZeilenTextAreaLabel.setText(" [" + _ZeilenTextAreaSlider.getValue() + "]");
	    _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
	    resetFocus();
	}
    }

    /**
     * Applies the chosen aspect to diashow at once and records it in the history. setWerte sets it
     * again from getCurrentItem before every check or run.
     */
    class BilderAspektComboBoxAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent e) {
	    diashow.setBilderAspekt((String) BilderAspektComboBox.getSelectedItem());
	    BilderAspektComboBox.addStringItem(diashow.getBilderAspekt() + "", false);
	    resetFocus();
	}
    }

    /**
     * Only the label follows the slider; the value reaches diashow when setWerte runs.
     */
    class BilderBreiteSliderCL implements ChangeListener {
	@Override
	public void stateChanged(ChangeEvent ce) {
	    BilderBreiteLabel.setText(" [" + BilderBreiteSlider.getValue() + "]");
	    resetFocus();
	}
    }

    /**
     * Only the label follows this slider as well; setWerte hands the value to diashow.
     */
    class BilderObenProzentSliderCL implements ChangeListener {
	@Override
	public void stateChanged(ChangeEvent ce) {
	    BilderObenProzentLabel.setText(" [" + BilderObenProzentSlider.getValue() + "]");
	    resetFocus();
	}
    }

    /**
     * Lets the user pick the picture directory. One listener instance serves both the menu item
     * and the button, so they share this one chooser, and it keeps its place between uses. Each
     * time it opens, it starts at the selected history entry if there is one.
     */
    class BilderVerzeichnisAL implements ActionListener {

	JFileChooser Auswahl = null;

	public BilderVerzeichnisAL() {
	    Auswahl = new JFileChooser();
	    Auswahl.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
	    Auswahl.setApproveButtonText("Auswahl BilderVerzeichnis");
	}

	@Override
	public void actionPerformed(ActionEvent e) {
	    if (BilderVerzeichnisComboBox.getSelectedIndex() >= 0) {
		Auswahl.setCurrentDirectory(new File((String) BilderVerzeichnisComboBox.getSelectedItem()));
	    }
	    if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
		// The picked path goes through FDatei.checkDatei with 'V', 'R' and the option name, and
		// the result is added to the history as the selected entry.
		BilderVerzeichnisComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'V', 'R',
			"BilderVerzeichnis", false, null), true);
	    }
	}
    }

    /**
     * Checks a newly chosen or typed entry. LetzterEintrag holds the last entry seen, so the same
     * value arriving twice in a row is checked only once.
     */
    class BilderVerzeichnisComboBoxAL implements ActionListener {
	String LetzterEintrag = "";

	@Override
	public void actionPerformed(ActionEvent e) {
	    resetFocus();
	    String Eintrag = (String) BilderVerzeichnisComboBox.getSelectedItem();
	    if (Eintrag != null) {
		if (Eintrag.compareTo(LetzterEintrag) != 0) {
		    String Ergebnis = "";
		    // An empty entry is added to the history as a blank line before the check runs.
		    if (Eintrag.length() == 0) {
			BilderVerzeichnisComboBox.addStringItem("", true);
		    }
		    // Only a non-empty result from checkDatei is added to the history.
		    Ergebnis = FDatei.checkDatei(Eintrag, 'V', 'R', "BilderVerzeichnis", true);
		    if (Ergebnis.length() > 0) {
			BilderVerzeichnisComboBox.addStringItem(Ergebnis, true);
		    }
		}
		// This is updated even when the check found nothing, so a rejected value is not checked
		// again until a different one is chosen.
		LetzterEintrag = Eintrag;
	    }
	    resetFocus();
	}
    }

    class BilderVerzeichnisComboBoxResetHistorieAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent e) {
	    BilderVerzeichnisComboBox.resetHistory();
	    resetFocus();
	}
    }

    /**
     * Keeps the menu item and the toggle button in step. The event source is told apart by the
     * class name at the start of its toString. A menu item copies its state to the button, and a
     * check box or toggle button copies its state to the menu item. setSelected fires no action
     * event, so this does not loop.
     */
    class CreateBilderUndThumbsAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent e) {
	    if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
		CreateBilderUndThumbsCheckBox.setSelected(CreateBilderUndThumbsCheckBoxMenuItem.isSelected());
	    }
	    if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
		CreateBilderUndThumbsCheckBoxMenuItem.setSelected(CreateBilderUndThumbsCheckBox.isSelected());
	    }
	    resetFocus();
	}
    }

    /**
     * Mirrors the menu item and the button for CreateVideoThumbsOnly, in the same way as
     * CreateBilderUndThumbsAL.
     */
    class CreateVideoThumbsOnlyAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent e) {
	    if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
		CreateVideoThumbsOnlyCheckBox.setSelected(CreateVideoThumbsOnlyCheckBoxMenuItem.isSelected());
	    }
	    if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
		CreateVideoThumbsOnlyCheckBoxMenuItem.setSelected(CreateVideoThumbsOnlyCheckBox.isSelected());
	    }
	    resetFocus();
	}
    }

    /**
     * Explains the four functions in a dialog; pressing this button changes no setting.
     */
    class FunktionButtonAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent ae) {
	    JOptionPane.showMessageDialog(getContentPane(), "Create: Webseite erstellen oder updaten, bei Check... keine Verarbeitung,"
		    + System.getProperty("line.separator")
		    + "Check: nur checken, CheckAndClean: Website checken und obsolete Dateien loeschen" + System.getProperty("line.separator")
		    + "CheckAndTabOutput: nur checken, Website checken und Statistik tabellarisch ausgeben", "Info zu: Funktion",
		    JOptionPane.INFORMATION_MESSAGE);
	    resetFocus();
	}
    }

    /**
     * Applies the chosen function to diashow at once and records it in the history of this
     * non-editable box.
     */
    class FunktionComboBoxAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent e) {
	    diashow.setFunktion((String) FunktionComboBox.getSelectedItem());
	    FunktionComboBox.addStringItem(diashow.getFunktion() + "", false);
	    resetFocus();
	}
    }

    /**
     * Mirrors the GetTitleIfAvailable menu item and button, in the same way as
     * CreateBilderUndThumbsAL.
     */
    class GetTitleIfAvailableAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent e) {
	    if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
		GetTitleIfAvailableCheckBox.setSelected(GetTitleIfAvailableCheckBoxMenuItem.isSelected());
	    }
	    if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
		GetTitleIfAvailableCheckBoxMenuItem.setSelected(GetTitleIfAvailableCheckBox.isSelected());
	    }
	    resetFocus();
	}
    }

    /**
     * The name is taken as it is, with none of the checks that the directory boxes run.
     */
    class NameComboBoxAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent e) {
	    diashow.setName((String) NameComboBox.getSelectedItem());
	    NameComboBox.addStringItem(diashow.getName() + "", false);
	    resetFocus();
	}
    }

    class NameComboBoxResetHistorieAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent e) {
	    NameComboBox.resetHistory();
	    resetFocus();
	}
    }

    /**
     * Reads the parameter file again, so edits to it take effect without a restart. The values go
     * to diashow directly and no control changes.
     */
    class ReloadParameterOhneGUIAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent e) {
	    loadParameterOhneGUI();
	    resetFocus();
	}
    }

    /**
     * Mirrors the ShowNoWrite menu item and button, in the same way as CreateBilderUndThumbsAL.
     */
    class ShowNoWriteAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent e) {
	    if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
		ShowNoWriteCheckBox.setSelected(ShowNoWriteCheckBoxMenuItem.isSelected());
	    }
	    if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
		ShowNoWriteCheckBoxMenuItem.setSelected(ShowNoWriteCheckBox.isSelected());
	    }
	    resetFocus();
	}
    }

    /**
     * Mirrors the ShowWarnMissCoord menu item and button, in the same way as
     * CreateBilderUndThumbsAL.
     */
    class ShowWarnMissCoordAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent e) {
	    if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
		ShowWarnMissCoordCheckBox.setSelected(ShowWarnMissCoordCheckBoxMenuItem.isSelected());
	    }
	    if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
		ShowWarnMissCoordCheckBoxMenuItem.setSelected(ShowWarnMissCoordCheckBox.isSelected());
	    }
	    resetFocus();
	}
    }

    /**
     * Mirrors the ShowWrite menu item and button, in the same way as CreateBilderUndThumbsAL.
     */
    class ShowWriteAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent e) {
	    if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
		ShowWriteCheckBox.setSelected(ShowWriteCheckBoxMenuItem.isSelected());
	    }
	    if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
		ShowWriteCheckBoxMenuItem.setSelected(ShowWriteCheckBox.isSelected());
	    }
	    resetFocus();
	}
    }

    class ThumbsAspektComboBoxAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent e) {
	    diashow.setThumbsAspekt((String) ThumbsAspektComboBox.getSelectedItem());
	    ThumbsAspektComboBox.addStringItem(diashow.getThumbsAspekt() + "", false);
	    resetFocus();
	}
    }

    class ThumbsBreiteSliderCL implements ChangeListener {
	@Override
	public void stateChanged(ChangeEvent ce) {
	    ThumbsBreiteLabel.setText(" [" + ThumbsBreiteSlider.getValue() + "]");
	    resetFocus();
	}
    }

    /**
     * Uses the same chooser pattern as BilderVerzeichnisAL, here for the show's main directory.
     */
    class VerzeichnisAL implements ActionListener {

	JFileChooser Auswahl = null;

	public VerzeichnisAL() {
	    Auswahl = new JFileChooser();
	    Auswahl.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
	    Auswahl.setApproveButtonText("Auswahl Verzeichnis");
	}

	@Override
	public void actionPerformed(ActionEvent e) {
	    if (VerzeichnisComboBox.getSelectedIndex() >= 0) {
		Auswahl.setCurrentDirectory(new File((String) VerzeichnisComboBox.getSelectedItem()));
	    }
	    if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
		VerzeichnisComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'V', 'R', "Verzeichnis", false, null), true);
	    }
	}
    }

    /**
     * Unlike the picture and video boxes, this box does not add an empty entry as a blank line. An
     * empty entry only goes through the four-argument checkDatei.
     */
    class VerzeichnisComboBoxAL implements ActionListener {
	String LetzterEintrag = "";

	@Override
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
		LetzterEintrag = Eintrag;
	    }
	    resetFocus();
	}
    }

    class VerzeichnisComboBoxResetHistorieAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent e) {
	    VerzeichnisComboBox.resetHistory();
	    resetFocus();
	}
    }

    /**
     * Mirrors the VideoUrlImWebspace menu item and button, in the same way as
     * CreateBilderUndThumbsAL.
     */
    class VideoUrlImWebspaceAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent e) {
	    if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
		VideoUrlImWebspaceCheckBox.setSelected(VideoUrlImWebspaceCheckBoxMenuItem.isSelected());
	    }
	    if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
		VideoUrlImWebspaceCheckBoxMenuItem.setSelected(VideoUrlImWebspaceCheckBox.isSelected());
	    }
	    resetFocus();
	}
    }

    /**
     * Uses the same chooser pattern as BilderVerzeichnisAL, here for the base directory of the
     * videos.
     */
    class VideoVerzeichnisBasisAL implements ActionListener {

	JFileChooser Auswahl = null;

	public VideoVerzeichnisBasisAL() {
	    Auswahl = new JFileChooser();
	    Auswahl.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
	    Auswahl.setApproveButtonText("Auswahl VideoVerzeichnisBasis");
	}

	@Override
	public void actionPerformed(ActionEvent e) {
	    if (VideoVerzeichnisBasisComboBox.getSelectedIndex() >= 0) {
		Auswahl.setCurrentDirectory(new File((String) VideoVerzeichnisBasisComboBox.getSelectedItem()));
	    }
	    if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
		VideoVerzeichnisBasisComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'V', 'R', "VideoVerzeichnisBasis", false, null),
			true);
	    }
	}
    }

    /**
     * Handles the entry the same way as BilderVerzeichnisComboBoxAL, including the blank line for
     * an empty entry, here for the video base directory.
     */
    class VideoVerzeichnisBasisComboBoxAL implements ActionListener {
	String LetzterEintrag = "";

	@Override
	public void actionPerformed(ActionEvent e) {
	    resetFocus();
	    String Eintrag = (String) VideoVerzeichnisBasisComboBox.getSelectedItem();
	    if (Eintrag != null) {
		if (Eintrag.compareTo(LetzterEintrag) != 0) {
		    String Ergebnis = "";
		    if (Eintrag.length() == 0) {
			VideoVerzeichnisBasisComboBox.addStringItem("", true);
		    }
		    Ergebnis = FDatei.checkDatei(Eintrag, 'V', 'R', "VideoVerzeichnisBasis", true);
		    if (Ergebnis.length() > 0) {
			VideoVerzeichnisBasisComboBox.addStringItem(Ergebnis, true);
		    }
		}
		LetzterEintrag = Eintrag;
	    }
	    resetFocus();
	}
    }

    class VideoVerzeichnisBasisComboBoxResetHistorieAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent e) {
	    VideoVerzeichnisBasisComboBox.resetHistory();
	    resetFocus();
	}
    }

    /*------- Konstanten, Felder, Var ---------------------------------------------------------------*/
    final FLookAndFeel _FLookAndFeel = new FLookAndFeel();

    JCheckBoxMenuItem _ZeigeParameterCheckBoxMenuItem = null;
    JCheckBoxMenuItem _ResetOutputCheckBoxMenuItem = null;
    JToggleButton _ZeigeParameterCheckBox = null;
    /**
     * Start time of the current or last run in epoch milliseconds. doInBackground takes it, and
     * prot_SwingWorker_Ende uses it to compute the duration.
     */
    long _SwingWorker_Start;
    /**
     * Set by _CancelAL when it stops the worker and cleared at the start of every run; done()
     * skips its end line while it is set.
     */
    boolean _SwingWorker_Abbruch;
    /**
     * Holds the worker thread while diashow.run executes and null otherwise. It is volatile
     * because the worker writes it and the event thread reads it in _CancelAL.
     */
    volatile Thread _SwingWorker_Thread;
    JToggleButton _ResetOutputCheckBox = null;
    JSlider _MsgLevelSlider = null;
    JLabel _MsgLevelLabel = null;

    JLabel _JTextAreaLabel1 = null;
    JLabel _JTextAreaLabel2 = null;
    /**
     * The south button row, attached to the content pane only while Zeige Buttons is selected.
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
     * The controls whose states are saved and restored as one set. It is filled in the constructor
     * and passed to both FGUI.restoreCheckBoxenUndSlider and FGUI.saveCheckBoxenUndSlider.
     */
    JComponent[] _CheckBoxenUndSlider;
    private boolean _ResetFocus;
    private boolean _TextareaZeilenUmbrechen;
    private boolean _ZeigeDurchlaufzaehler;

    /**
     * Set through the setters; run() uses them to close the frame titled _CallerName.
     */
    private boolean _CloseCaller;
    private String _CallerName;
    /**
     * Counts the runs of this window, starting at 1 for the first. The number appears in the start
     * and end lines and in the "V" prefix.
     */
    private int _Anzahl_Runs = 0;

    FJComboBox FunktionComboBox = null;
    FJComboBox VerzeichnisComboBox = null;
    FJComboBoxStoreBlankLine BilderVerzeichnisComboBox = null;
    FJComboBoxStoreBlankLine VideoVerzeichnisBasisComboBox = null;
    FJComboBox NameComboBox = null;

    JCheckBoxMenuItem GetTitleIfAvailableCheckBoxMenuItem = null;
    JToggleButton GetTitleIfAvailableCheckBox = null;

    JCheckBoxMenuItem CreateBilderUndThumbsCheckBoxMenuItem = null;
    JToggleButton CreateBilderUndThumbsCheckBox = null;

    JCheckBoxMenuItem CreateVideoThumbsOnlyCheckBoxMenuItem = null;
    JToggleButton CreateVideoThumbsOnlyCheckBox = null;

    JSlider BilderBreiteSlider = null;
    JLabel BilderBreiteLabel = null;

    JSlider BilderObenProzentSlider = null;
    JLabel BilderObenProzentLabel = null;

    FJComboBox BilderAspektComboBox = null;

    JSlider ThumbsBreiteSlider = null;
    JLabel ThumbsBreiteLabel = null;

    FJComboBox ThumbsAspektComboBox = null;

    JCheckBoxMenuItem ShowWriteCheckBoxMenuItem = null;
    JToggleButton ShowWriteCheckBox = null;

    JCheckBoxMenuItem VideoUrlImWebspaceCheckBoxMenuItem = null;
    JToggleButton VideoUrlImWebspaceCheckBox = null;

    JCheckBoxMenuItem ShowNoWriteCheckBoxMenuItem = null;
    JToggleButton ShowNoWriteCheckBox = null;

    JCheckBoxMenuItem ShowWarnMissCoordCheckBoxMenuItem = null;
    JToggleButton ShowWarnMissCoordCheckBox = null;

    /**
     * The one job object that every control writes into and that each run executes. Runs reuse it,
     * so values that setWerte does not set, such as CheckDateiName, keep whatever was last set.
     */
    Diashow diashow;

    /*--------------------------------------------------------------------------------------------*/

    public DiashowG() {
	// diashow must exist first, because loadParameterOhneGUI and the initial state of every
	// control read from it.
	diashow = new Diashow();

	FGUI fGUI = FGUI.instance();
	fGUI.hashCode();

	/*
	 * Look and Feel setzen
	 */
	try {
	    // The look and feel is set before any component is built, so every component takes it. A
	    // failure here is ignored.
	    UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
	} catch (Exception e) {
	}

	// The history path is checked before anything reads from it; loadParameterOhneGUI keeps its
	// file there.
	FGUI.instance().checkHistoriePfad();
	loadParameterOhneGUI();

	JMenuBar menueLeiste = new JMenuBar();

	/*------- Menue Datei --------------------------------------------------------------------------*/
	JMenu menueDatei = new JMenu("Datei");
	menueDatei.setMnemonic('D');
	menueLeiste.add(menueDatei);

	/*------- Menue Bearbeiten ---------------------------------------------------------------------*/
	JMenu menueBearbeiten = new JMenu("Bearbeiten");
	menueBearbeiten.setMnemonic('B');
	menueLeiste.add(menueBearbeiten);

	/*------- Menue Ansicht ------------------------------------------------------------------------*/
	JMenu menueAnsicht = new JMenu("Ansicht");
	menueAnsicht.setMnemonic('A');
	menueLeiste.add(menueAnsicht);

	/*------- Menue Optionen -----------------------------------------------------------------------*/
	JMenu menueOptionen = new JMenu("Optionen");
	menueOptionen.setMnemonic('O');
	menueLeiste.add(menueOptionen);

	/*------- Menue Extras -------------------------------------------------------------------------*/
	JMenu menueExtras = new JMenu("Extras");
	menueExtras.setMnemonic('E');
	menueLeiste.add(menueExtras);

	/*------- Menue Hilfe --------------------------------------------------------------------------*/
	JMenu menueHilfe = new JMenu("Hilfe");
	menueHilfe.setMnemonic('H');
	menueLeiste.add(menueHilfe);

	/*------- Icons allgemein ----------------------------------------------------------------------*/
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

	/*------- Listener allgemein -------------------------------------------------------------------*/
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

	/*------- Listener diashowspezifisch -----------------------------------------------------------*/
	ActionListener funktionComboBoxAL = new FunktionComboBoxAL();
	ActionListener funktionButtonAL = new FunktionButtonAL();

	ActionListener verzeichnisAL = new VerzeichnisAL();
	ActionListener verzeichnisComboBoxAL = new VerzeichnisComboBoxAL();
	ActionListener verzeichnisComboBoxResetHistorieAL = new VerzeichnisComboBoxResetHistorieAL();

	ActionListener bilderVerzeichnisAL = new BilderVerzeichnisAL();
	ActionListener bilderVerzeichnisComboBoxAL = new BilderVerzeichnisComboBoxAL();
	ActionListener bilderVerzeichnisComboBoxResetHistorieAL = new BilderVerzeichnisComboBoxResetHistorieAL();

	ActionListener videoVerzeichnisBasisAL = new VideoVerzeichnisBasisAL();
	ActionListener videoVerzeichnisBasisComboBoxAL = new VideoVerzeichnisBasisComboBoxAL();
	ActionListener videoVerzeichnisBasisComboBoxResetHistorieAL = new VideoVerzeichnisBasisComboBoxResetHistorieAL();

	ActionListener nameComboBoxAL = new NameComboBoxAL();
	ActionListener nameComboBoxResetHistorieAL = new NameComboBoxResetHistorieAL();

	ActionListener getTitleIfAvailableAL = new GetTitleIfAvailableAL();

	ActionListener createBilderUndThumbsAL = new CreateBilderUndThumbsAL();

	ActionListener createVideoThumbsOnlyAL = new CreateVideoThumbsOnlyAL();

	ChangeListener bilderBreiteSliderCL = new BilderBreiteSliderCL();
	ChangeListener bilderObenProzentSliderCL = new BilderObenProzentSliderCL();

	ActionListener bilderAspektComboBoxAL = new BilderAspektComboBoxAL();

	ChangeListener thumbsBreiteSliderCL = new ThumbsBreiteSliderCL();

	ActionListener thumbsAspektComboBoxAL = new ThumbsAspektComboBoxAL();

	ActionListener showWriteAL = new ShowWriteAL();

	ActionListener videoUrlImWebspaceAL = new VideoUrlImWebspaceAL();

	ActionListener showNoWriteAL = new ShowNoWriteAL();

	ActionListener showWarnMissCoordAL = new ShowWarnMissCoordAL();

	/*------- Menue Datei --------------------------------------------------------------------------*/
	menueDatei.add(FGUI.makeJMenuItem("Verzeichnis", verzeichnisAL));
	menueDatei.add(FGUI.makeJMenuItem("BilderVerzeichnis", bilderVerzeichnisAL));
	menueDatei.add(FGUI.makeJMenuItem("VideoVerzeichnisBasis", videoVerzeichnisBasisAL));
	menueDatei.addSeparator();
	menueDatei.add(FGUI.makeJMenuItem("Ende", "Beenden", EndeIcon, 'B', _endeAL));
	menueDatei.add(FGUI.makeJMenuItem("Beenden alle Java-Applikationen von M.Muster", EndeAllIcon, 'A', _endeAllAL));

	/*------- Menue Bearbeiten ---------------------------------------------------------------------*/
	menueBearbeiten.add(FGUI.makeJMenuItem("Check", "Check Parameter", CheckIcon, 'C', _checkAL));
	// The Run and Cancel menu items are kept in fields because changeRunButtons enables them in
	// pairs with the toolbar buttons.
	_RunMenuItem = FGUI.makeJMenuItem("_Run", "Ausfuehren", RunIcon, 'A', _runAL);
	menueBearbeiten.add(_RunMenuItem);
	_CancelMenuItem = FGUI.makeJMenuItem("_Cancel", "Abbrechen", CancelIcon, 'X', _cancelAL);
	menueBearbeiten.add(_CancelMenuItem);
	menueBearbeiten.add(FGUI.makeJMenuItem("Reload Parameter ohne GUI", FGUI.makeImageIcon("reload.png"), new ReloadParameterOhneGUIAL()));
	menueBearbeiten.add(FGUI.makeJMenuItem("CommandlineAufruf", "Commandline Aufruf in Zwischenablage kopieren", CommandLineIcon, 'L', _commandLineAL));
	menueBearbeiten.add(FGUI.makeJMenuItem("Copy", "Kopieren in Zwischenablage", CopyIcon, 'K', _copyAL));
	menueBearbeiten.add(FGUI.makeJMenuItem("ClearOutput", "Clear Output", ClearIcon, 'R', _clearOutputAL));

	/*------- Menue Ansicht ------------------------------------------------------------------------*/
	_FLookAndFeel.setMenue(menueAnsicht, _lookAndFeelAL);
	// FLookAndFeel first adds its entries to the Ansicht menu, wired to _LookAndFeelAL. The view
	// options below start unselected, and restoreCheckBoxenUndSlider near the end may change them
	// from the saved state.
	_TextareaZeilenUmbrechenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_TextareaZeilenUmbrechenCheckBoxMenuItem", "Zeilen Umbrechen in Textarea",
		_textareaZeilenUmbrechenAL);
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

	/*------- Menue Optionen -----------------------------------------------------------------------*/
	GetTitleIfAvailableCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("GetTitleIfAvailable", "Titel aus index.htm holen, falls vorhanden", getTitleIfAvailableAL);
	// The option menu items start from diashow's current values; the restore near the end may
	// still change them.
	GetTitleIfAvailableCheckBoxMenuItem.setSelected(diashow.isGetTitleIfAvailable());
	menueOptionen.add(GetTitleIfAvailableCheckBoxMenuItem);
	CreateBilderUndThumbsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("CreateBilderUndThumbs", "Bilder und Thumbs neu erstellen", createBilderUndThumbsAL);
	CreateBilderUndThumbsCheckBoxMenuItem.setSelected(diashow.isCreateBilderUndThumbs());
	menueOptionen.add(CreateBilderUndThumbsCheckBoxMenuItem);
	CreateVideoThumbsOnlyCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("CreateVideoThumbsOnly", "Nur Thumbs fuer Videos neu erstellen", createVideoThumbsOnlyAL);
	CreateVideoThumbsOnlyCheckBoxMenuItem.setSelected(diashow.isCreateVideoThumbsOnly());
	menueOptionen.add(CreateVideoThumbsOnlyCheckBoxMenuItem);
	ShowWriteCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("ShowWrite", "Schreiben Html-Dateien zeigen", showWriteAL);
	ShowWriteCheckBoxMenuItem.setSelected(diashow.isShowWrite());
	menueOptionen.add(ShowWriteCheckBoxMenuItem);
	VideoUrlImWebspaceCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("VideoUrlImWebspace", "bei Videos: URLs im Webspace statt im Internet", videoUrlImWebspaceAL);
	VideoUrlImWebspaceCheckBoxMenuItem.setSelected(diashow.isVideoUrlImWebspace());
	menueOptionen.add(VideoUrlImWebspaceCheckBoxMenuItem);
	ShowNoWriteCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("ShowNoWrite", "Unveraenderte Html-Dateien zeigen", showNoWriteAL);
	ShowNoWriteCheckBoxMenuItem.setSelected(diashow.isShowNoWrite());
	menueOptionen.add(ShowNoWriteCheckBoxMenuItem);
	ShowWarnMissCoordCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("ShowWarnMissCoord", "Warnung, falls Koordinaten oder Kameradaten fehlen", showWarnMissCoordAL);
	ShowWarnMissCoordCheckBoxMenuItem.setSelected(diashow.isShowWarnMissCoord());
	menueOptionen.add(ShowWarnMissCoordCheckBoxMenuItem);
	_ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeDurchlaufzaehler", "Nummer der Verarbeitung bei jeder Meldung anzeigen",
		_zeigeDurchlaufzaehlerAL);
	_ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected(false);
	menueOptionen.add(_ZeigeDurchlaufzaehlerCheckBoxMenuItem);
	_ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetFocus", "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden",
		_resetFocusAL);
	_ResetFocusCheckBoxMenuItem.setSelected(false);
	menueOptionen.add(_ResetFocusCheckBoxMenuItem);

	/*------- Menue Extras -------------------------------------------------------------------------*/
	menueExtras.add(FGUI.makeJMenuItem("SpeichernEinstellungen", "Einstellungen und Historien speichern", SpeichernAlleIcon, 'S', _speichernAlleAL));

	/*------- Menue Hilfe --------------------------------------------------------------------------*/
	menueHilfe.add(FGUI.makeJMenuItem("Help", "Hilfe", HilfeIcon, 'H', _hilfeAL));
	menueHilfe.add(FGUI.makeJMenuItem("About", "Ueber Diashow", null, 'U', _ueberAL));

	/*------- ToolBar ------------------------------------------------------------------------------*/
	JToolBar aJToolBar = new JToolBar();
	aJToolBar.setFloatable(false);

	aJToolBar.add(FGUI.makeToolBarJButton("Check", CheckIcon, "Check Parameter", _checkAL));
	_RunButton = FGUI.makeToolBarJButton("Run", RunIcon, "Ausfuehren", _runAL);
	aJToolBar.add(_RunButton);
	_CancelButton = FGUI.makeToolBarJButton("Cancel", CancelIcon, "Abbrechen", _cancelAL);
	// This call comes after both toolbar buttons and both menu items exist, which changeRunButtons
	// needs. It leaves Run enabled and Cancel disabled.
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
	// The toolbar goes into the menu bar itself, after the menus.
	menueLeiste.add(aJToolBar);

	setJMenuBar(menueLeiste);

	/*
	 * allJPanel erzeugen, dann ohne Scroll direkt auf ContentPane
	 */
	_ContentPane = getContentPane();
	_ContentPane.setLayout(new BorderLayout());

	JPanel allJPanel = new JPanel();
	FlowLayout allJPanelLayoutManager = (FlowLayout) allJPanel.getLayout();

	// Halves the panel's vertical gap by integer division; FlowLayout's default of 5 becomes 2.
	allJPanelLayoutManager.setVgap(allJPanelLayoutManager.getVgap() / 2);

	/*
	 * 1. parameter: alternative Checkboxen mit ToggleButtons darstellen
	 * 2. Parameter: Rahmen mit Beschriftung anlegen
	 */
	boolean CheckBoxAlsToggleButton = true;
	boolean PanelsMitBorder = true;

	JPanel n1JPanel = FGUI.makeJPanel(PanelsMitBorder);
	n1JPanel.add(FGUI.makeJButton("Funktion", funktionButtonAL));
	FunktionComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Funktion", "", funktionComboBoxAL);
	FunktionComboBox.setEditable(false);
	// These boxes are non-editable and offer fixed choices. The first history entry is remembered,
	// the fixed values are added with the three-argument form, and then the remembered entry is
	// added again with the two-argument form. Without a history the remembered value is the empty
	// string.
	String ersterEintrag;
	if (FunktionComboBox.getItemCount() == 0) {
	    ersterEintrag = "";
	} else {
	    ersterEintrag = (String) FunktionComboBox.getItemAt(0);
	}
	FunktionComboBox.addStringItem("CREATE", true, false);
	FunktionComboBox.addStringItem("CHECK", true, false);
	FunktionComboBox.addStringItem("CHECKANDCLEAN", true, false);
	FunktionComboBox.addStringItem("CHECKANDTABLEOUTPUT", true, false);
	FunktionComboBox.addStringItem(ersterEintrag, true);
	if (FunktionComboBox.getItemCount() == 0 && diashow.getDefault("Funktion", "String").length() > 0) {
	    FunktionComboBox.addStringItem(diashow.getDefault("Funktion", "String") + "", false);
	}
	n1JPanel.add(FunktionComboBox);
	allJPanel.add(n1JPanel);

	JPanel n2JPanel = FGUI.makeJPanel(PanelsMitBorder);
	n2JPanel.add(FGUI.makeJButton("Verzeichnis", "Verzeichnis der Diashow", verzeichnisAL));
	VerzeichnisComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Verzeichnis", "", verzeichnisComboBoxAL);
	// A directory default is offered only when the history brought no entries.
	if (VerzeichnisComboBox.getItemCount() == 0 && diashow.getDefault("Verzeichnis", "String").length() > 0) {
	    VerzeichnisComboBox.addItem(diashow.getDefault("Verzeichnis", "String") + "");
	}
	n2JPanel.add(VerzeichnisComboBox);
	n2JPanel.add(FGUI.makeJButton("Reset", verzeichnisComboBoxResetHistorieAL));
	allJPanel.add(n2JPanel);

	JPanel n3JPanel = FGUI.makeJPanel(PanelsMitBorder);
	n3JPanel.add(FGUI.makeJButton("BilderVerzeichnis", "Verzeichnis der Bilder", bilderVerzeichnisAL));
	BilderVerzeichnisComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".BilderVerzeichnis", "", bilderVerzeichnisComboBoxAL);
	if (BilderVerzeichnisComboBox.getItemCount() == 0 && diashow.getDefault("BilderVerzeichnis", "String").length() > 0) {
	    BilderVerzeichnisComboBox.addItem(diashow.getDefault("BilderVerzeichnis", "String") + "");
	}
	n3JPanel.add(BilderVerzeichnisComboBox);
	n3JPanel.add(FGUI.makeJButton("Reset", bilderVerzeichnisComboBoxResetHistorieAL));
	allJPanel.add(n3JPanel);

	JPanel n4JPanel = FGUI.makeJPanel(PanelsMitBorder);
	n4JPanel.add(FGUI.makeJButton("VideoVerzeichnisBasis", "Basisverzeichnis der Videos", videoVerzeichnisBasisAL));
	VideoVerzeichnisBasisComboBox = fGUI
		.makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".VideoVerzeichnisBasis", "", videoVerzeichnisBasisComboBoxAL);
	if (VideoVerzeichnisBasisComboBox.getItemCount() == 0 && diashow.getDefault("VideoVerzeichnisBasis", "String").length() > 0) {
	    VideoVerzeichnisBasisComboBox.addItem(diashow.getDefault("VideoVerzeichnisBasis", "String") + "");
	}
	n4JPanel.add(VideoVerzeichnisBasisComboBox);
	n4JPanel.add(FGUI.makeJButton("Reset", videoVerzeichnisBasisComboBoxResetHistorieAL));
	allJPanel.add(n4JPanel);

	JPanel n5JPanel = FGUI.makeJPanel(PanelsMitBorder);
	n5JPanel.add(new JLabel("Name der Diashow"));
	NameComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Name", "", nameComboBoxAL);
	if (NameComboBox.getItemCount() == 0 && diashow.getDefault("Name", "String").length() > 0) {
	    NameComboBox.addStringItem(diashow.getDefault("Name", "String") + "", false);
	}
	n5JPanel.add(NameComboBox);
	n5JPanel.add(FGUI.makeJButton("Reset", nameComboBoxResetHistorieAL));
	allJPanel.add(n5JPanel);

	JPanel n6JPanel = FGUI.makeJPanel(PanelsMitBorder);
	GetTitleIfAvailableCheckBox = FGUI.makeJCheckBox("GetTitleIfAvailable", "Titel aus index.htm holen, falls vorhanden", CheckBoxAlsToggleButton,
		getTitleIfAvailableAL);
	GetTitleIfAvailableCheckBox.setSelected(diashow.isGetTitleIfAvailable());
	n6JPanel.add(GetTitleIfAvailableCheckBox);
	allJPanel.add(n6JPanel);

	JPanel n7JPanel = FGUI.makeJPanel(PanelsMitBorder);
	CreateBilderUndThumbsCheckBox = FGUI.makeJCheckBox("CreateBilderUndThumbs", "Bilder und Thumbs neu erstellen", CheckBoxAlsToggleButton,
		createBilderUndThumbsAL);
	CreateBilderUndThumbsCheckBox.setSelected(diashow.isCreateBilderUndThumbs());
	n7JPanel.add(CreateBilderUndThumbsCheckBox);
	allJPanel.add(n7JPanel);

	JPanel n8JPanel = FGUI.makeJPanel(PanelsMitBorder);
	CreateVideoThumbsOnlyCheckBox = FGUI.makeJCheckBox("CreateVideoThumbsOnly", "Nur Thumbs fuer Videos neu erstellen", CheckBoxAlsToggleButton,
		createVideoThumbsOnlyAL);
	CreateVideoThumbsOnlyCheckBox.setSelected(diashow.isCreateVideoThumbsOnly());
	n8JPanel.add(CreateVideoThumbsOnlyCheckBox);
	allJPanel.add(n8JPanel);

	JPanel n9JPanel = FGUI.makeJPanel(PanelsMitBorder);
	BilderBreiteLabel = new JLabel();
	// The slider's state is also part of _CheckBoxenUndSlider, so the restore below can replace
	// the start value given here.
	BilderBreiteSlider = FGUI.makeJSlider("BilderBreite", 480, 1920, 480, "maximale Breite der Bilder", bilderBreiteSliderCL, BilderBreiteLabel, n9JPanel,
		PanelsMitBorder);
	allJPanel.add(n9JPanel);

	JPanel n10JPanel = FGUI.makeJPanel(PanelsMitBorder);
	BilderObenProzentLabel = new JLabel();
	BilderObenProzentSlider = FGUI.makeJSlider("BilderObenProzent", 25, 33, 25, "Prozent des oberen Teils", bilderObenProzentSliderCL, BilderObenProzentLabel,
		n10JPanel, PanelsMitBorder);
	allJPanel.add(n10JPanel);

	JPanel n11JPanel = FGUI.makeJPanel(PanelsMitBorder);
	n11JPanel.add(new JLabel("Aspekt der Bilder"));
	BilderAspektComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".BilderAspekt", "", bilderAspektComboBoxAL);
	BilderAspektComboBox.setEditable(false);
	if (BilderAspektComboBox.getItemCount() == 0) {
	    ersterEintrag = "";
	} else {
	    ersterEintrag = (String) BilderAspektComboBox.getItemAt(0);
	}
	BilderAspektComboBox.addStringItem("4:3", true, false);
	BilderAspektComboBox.addStringItem("16:9", true, false);
	BilderAspektComboBox.addStringItem("1:1", true, false);
	BilderAspektComboBox.addStringItem(ersterEintrag, true);
	if (BilderAspektComboBox.getItemCount() == 0 && diashow.getDefault("BilderAspekt", "String").length() > 0) {
	    BilderAspektComboBox.addStringItem(diashow.getDefault("BilderAspekt", "String") + "", false);
	}
	n11JPanel.add(BilderAspektComboBox);
	allJPanel.add(n11JPanel);

	JPanel n12JPanel = FGUI.makeJPanel(PanelsMitBorder);
	ThumbsBreiteLabel = new JLabel();
	ThumbsBreiteSlider = FGUI.makeJSlider("ThumbsBreite", 100, 400, 100, "maximale Breite der Thumbs", thumbsBreiteSliderCL, ThumbsBreiteLabel, n12JPanel,
		PanelsMitBorder);
	allJPanel.add(n12JPanel);

	JPanel n13JPanel = FGUI.makeJPanel(PanelsMitBorder);
	n13JPanel.add(new JLabel("Aspekt der Thumbs"));
	ThumbsAspektComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".ThumbsAspekt", "", thumbsAspektComboBoxAL);
	ThumbsAspektComboBox.setEditable(false);
	if (ThumbsAspektComboBox.getItemCount() == 0) {
	    ersterEintrag = "";
	} else {
	    ersterEintrag = (String) ThumbsAspektComboBox.getItemAt(0);
	}
	ThumbsAspektComboBox.addStringItem("4:3", true, false);
	ThumbsAspektComboBox.addStringItem("16:9", true, false);
	ThumbsAspektComboBox.addStringItem("1:1", true, false);
	ThumbsAspektComboBox.addStringItem(ersterEintrag, true);
	if (ThumbsAspektComboBox.getItemCount() == 0 && diashow.getDefault("ThumbsAspekt", "String").length() > 0) {
	    ThumbsAspektComboBox.addStringItem(diashow.getDefault("ThumbsAspekt", "String") + "", false);
	}
	n13JPanel.add(ThumbsAspektComboBox);
	allJPanel.add(n13JPanel);

	JPanel n14JPanel = FGUI.makeJPanel(PanelsMitBorder);
	ShowWriteCheckBox = FGUI.makeJCheckBox("ShowWrite", "Schreiben Html-Dateien zeigen", CheckBoxAlsToggleButton, showWriteAL);
	ShowWriteCheckBox.setSelected(diashow.isShowWrite());
	n14JPanel.add(ShowWriteCheckBox);
	allJPanel.add(n14JPanel);

	JPanel n15JPanel = FGUI.makeJPanel(PanelsMitBorder);
	VideoUrlImWebspaceCheckBox = FGUI.makeJCheckBox("VideoUrlImWebspace", "bei Videos: URLs im Webspace statt im Internet", CheckBoxAlsToggleButton,
		videoUrlImWebspaceAL);
	VideoUrlImWebspaceCheckBox.setSelected(diashow.isVideoUrlImWebspace());
	n15JPanel.add(VideoUrlImWebspaceCheckBox);
	allJPanel.add(n15JPanel);

	JPanel n16JPanel = FGUI.makeJPanel(PanelsMitBorder);
	ShowNoWriteCheckBox = FGUI.makeJCheckBox("ShowNoWrite", "Unveraenderte Html-Dateien zeigen", CheckBoxAlsToggleButton, showNoWriteAL);
	ShowNoWriteCheckBox.setSelected(diashow.isShowNoWrite());
	n16JPanel.add(ShowNoWriteCheckBox);
	allJPanel.add(n16JPanel);

	JPanel n17JPanel = FGUI.makeJPanel(PanelsMitBorder);
	ShowWarnMissCoordCheckBox = FGUI.makeJCheckBox("ShowWarnMissCoord", "Warnung, falls Koordinaten oder Kameradaten fehlen", CheckBoxAlsToggleButton,
		showWarnMissCoordAL);
	ShowWarnMissCoordCheckBox.setSelected(diashow.isShowWarnMissCoord());
	n17JPanel.add(ShowWarnMissCoordCheckBox);
	allJPanel.add(n17JPanel);

	JPanel n95JPanel = FGUI.makeJPanel(PanelsMitBorder);
	_ZeilenTextAreaLabel = new JLabel();
	// The row and column sliders for the text area start from FGUI's configured counts.
	_ZeilenTextAreaSlider = FGUI.makeJSlider("_ZeilenTextArea", 1, 100, FGUI.getAnzahlZeilenTextArea(), "Zeilen TextArea", _zeilenTextAreaSliderCL,
		_ZeilenTextAreaLabel, n95JPanel, PanelsMitBorder);
	allJPanel.add(n95JPanel);

	JPanel n96JPanel = FGUI.makeJPanel(PanelsMitBorder);
	_SpaltenTextAreaLabel = new JLabel();
	_SpaltenTextAreaSlider = FGUI.makeJSlider("_SpaltenTextArea", 10, 360, FGUI.getAnzahlSpaltenTextArea(), "Spalten TextArea", _spaltenTextAreaSliderCL,
		_SpaltenTextAreaLabel, n96JPanel, PanelsMitBorder);
	allJPanel.add(n96JPanel);

	JPanel n97JPanel = FGUI.makeJPanel(PanelsMitBorder);
	_MsgLevelLabel = new JLabel();
	_MsgLevelSlider = FGUI.makeJSlider("_MessageLevel", 0, 30, 0, "Message Level", _msgLevelSliderCL, _MsgLevelLabel, n97JPanel, PanelsMitBorder);
	allJPanel.add(n97JPanel);

	// Label 1 sits above the text area. changeButtons hides it while the south panel, which
	// carries label 2, is shown.
	_JTextAreaLabel1 = FGUI.makeJLabel("Zeilen: 0", true);
	allJPanel.add(_JTextAreaLabel1);
	// The area is handed to FProt and is not editable; the caret listener counts its lines, and
	// Copy and ClearOutput act on it.
	_JTextArea = new FJTextArea(FGUI.getAnzahlZeilenTextArea(), FGUI.getAnzahlSpaltenTextArea());
	FProt.instance().setTextArea(_JTextArea);
	_JTextArea.setEditable(false);
	_JTextArea.addCaretListener(_textAreaCL);
	JScrollPane scrJTextArea = new JScrollPane(_JTextArea);
	scrJTextArea.setWheelScrollingEnabled(true);
	allJPanel.add(scrJTextArea);

	_ContentPane.add(allJPanel);

	// The south panel is built here but not added to the window; changeButtons attaches it when
	// Zeige Buttons is selected.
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

	// Thirty slots, indexes 0 to 29, and every one is filled. Adding a control to this set needs
	// both a larger array and a new slot here.
	_CheckBoxenUndSlider = new JComponent[30];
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
	_CheckBoxenUndSlider[13] = GetTitleIfAvailableCheckBox;
	_CheckBoxenUndSlider[14] = GetTitleIfAvailableCheckBoxMenuItem;
	_CheckBoxenUndSlider[15] = CreateBilderUndThumbsCheckBox;
	_CheckBoxenUndSlider[16] = CreateBilderUndThumbsCheckBoxMenuItem;
	_CheckBoxenUndSlider[17] = CreateVideoThumbsOnlyCheckBox;
	_CheckBoxenUndSlider[18] = CreateVideoThumbsOnlyCheckBoxMenuItem;
	_CheckBoxenUndSlider[19] = BilderBreiteSlider;
	_CheckBoxenUndSlider[20] = BilderObenProzentSlider;
	_CheckBoxenUndSlider[21] = ThumbsBreiteSlider;
	_CheckBoxenUndSlider[22] = ShowWriteCheckBox;
	_CheckBoxenUndSlider[23] = ShowWriteCheckBoxMenuItem;
	_CheckBoxenUndSlider[24] = VideoUrlImWebspaceCheckBox;
	_CheckBoxenUndSlider[25] = VideoUrlImWebspaceCheckBoxMenuItem;
	_CheckBoxenUndSlider[26] = ShowNoWriteCheckBox;
	_CheckBoxenUndSlider[27] = ShowNoWriteCheckBoxMenuItem;
	_CheckBoxenUndSlider[28] = ShowWarnMissCoordCheckBox;
	_CheckBoxenUndSlider[29] = ShowWarnMissCoordCheckBoxMenuItem;
	// Restore runs once all controls exist, keyed by the class name, and before the settings below
	// are derived from them.
	FGUI.instance().restoreCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);

	// The following lines copy the restored control states into the text area, the window's flags
	// and FProt, so they apply from the start without waiting for a listener.
	_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
	_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
	// With 0, changeButtons attaches or removes the south panel to match the restored toggle
	// without changing the row count.
	changeButtons(0);
	set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
	set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
	set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
	_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
	FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
	FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
	// A saved look-and-feel name is applied last; an empty value keeps the one set at the top of
	// the constructor.
	String lnfNameMitFont = Futi.instance().restoreField1Wert(Futi.getClassName(this), "LookAndFeel");
	if (lnfNameMitFont.length() > 0) {
	    _FLookAndFeel.checkAndSetLookAndFeel(lnfNameMitFont, getContentPane());
	}
    }

    /**
     * Builds the text for Hilfe from Diashow's help text, its parameter description and the
     * GUIStandardfunktionen resource, in that order, and shows it in an info window.
     */
    public void callHilfe() {
	String[] HilfeText = { "" };
	HilfeText = FString.verbindenStringArray(HilfeText, HilfeText);
	HilfeText = FString.verbindenStringArray(diashow.getHilfeText(), HilfeText);
	HilfeText = FString.verbindenStringArray(HilfeText, diashow.getParameterBeschreibung());
	HilfeText = FString.verbindenStringArray(HilfeText, Futi.readResource("GUIStandardfunktionen"));
	FGUI.displayInfoText(HilfeText, "Hilfe", getContentPane(), FGUI.makeImageIcon("Logo.jpg"));
    }

    /**
     * Shows or hides the south panel to match Zeige Buttons and moves anzahlZeilen rows between
     * the panel and the text area. Example with 2 and the slider at 40: showing sets 38 and hiding
     * sets 40 again. The slider clamps values to its range, so near a limit the pair of calls need
     * not return to the start value, e.g. 2 shows as 1 and hides as 3.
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
     * Run and Cancel are set to opposite states, for the toolbar and the menu alike: true enables
     * Run and disables Cancel, and false does the reverse.
     */
    void changeRunButtons(boolean enable) {
	_RunButton.setEnabled(enable);
	_RunMenuItem.setEnabled(enable);
	_CancelButton.setEnabled(!enable);
	_CancelMenuItem.setEnabled(!enable);
    }

    /**
     * Clears the output only when the Reset Output toggle is selected. Check, CommandlineAufruf
     * and Run call this first.
     */
    void checkClearOutput() {
	if (_ResetOutputCheckBox.isSelected()) {
	    clearOutput();
	}
    }

    void clearOutput() {
	_JTextArea.setText("");
    }

    /**
     * Disposes every frame whose title equals _CallerName, but only when closing was requested and
     * the name is neither null nor empty.
     */
    void closeCaller() {
	if (!is_CloseCaller()) {
	    return;
	}
	if (get_CallerName() == null) {
	    return;
	}
	if (get_CallerName().length() == 0) {
	    return;
	}

	for (int i = 0; i < JFrame.getFrames().length; i++) {
	    if (JFrame.getFrames()[i].getTitle().compareTo(get_CallerName()) == 0) {
		JFrame.getFrames()[i].dispose();
	    }
	}
    }

    /**
     * Runs diashow away from the event thread. doInBackground does the work and the logging on a
     * pool thread. done() then runs on the event thread to refresh the controls, write the end
     * line and enable Run again.
     */
    void execRunMitSwingWorker() {

	// Controls are read here on the event dispatch thread, before the worker starts.
	checkClearOutput();
	setWerte();
	// Copied into a final local so that the worker uses the state the toggle had when Run was
	// pressed, without touching the control itself.
	final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();

	SwingWorker<String, String> worker = new SwingWorker<String, String>() {

	    // Written by doInBackground and read by done(), which SwingWorker calls after
	    // doInBackground has returned.
	    boolean werteHolen = false;

	    @Override
	    protected String doInBackground() throws Exception {

		FProt fProt = FProt.instance();
		// Clearing the flag at the start of each run keeps a cancel from an earlier run from
		// suppressing this run's end line.
		set_SwingWorker_Abbruch(false);
		_SwingWorker_Thread = Thread.currentThread();

		increment_Anzahl_Runs();
		// The time is added to the line only when FProt is not already stamping each line with it.
		// Example: the third run writes "=========== Start 3. Verarbeitung : " followed by the
		// time and the closing marks.
		fProt.prot("=========== Start " + get_Anzahl_Runs() + ". Verarbeitung"
			+ (fProt.isMitUhrzeit() ? "" : " : " + Futi.getZeit()) + " ===========");

		if (is_ZeigeDurchlaufzaehler()) {
		    // With the counter option on, FProt's user prefix becomes "V" plus the run number,
		    // e.g. "V3", until prot_SwingWorker_Ende clears it.
		    fProt.setUserPrefix("V" + get_Anzahl_Runs());
		}
		_SwingWorker_Start = new Date().getTime();
		try {
		    if (zeigeParameter) {
			diashow.zeigenParameter();
		    }
		    diashow.run();
		    // Only a run that returns normally can ask for its values to be copied back into the
		    // window.
		    werteHolen = diashow.isSetzenWerteInGUInachRun();
		} catch (Exception e) {
		    // An exception from diashow is logged with each stack frame on its own line. The
		    // worker still returns normally, so done() writes the "Ende" line.
		    fProt.prot(e + "");
		    for (StackTraceElement ste : e.getStackTrace()) {
			fProt.prot(ste + "");
		    }
		} finally {
		    // A stop from _CancelAL raises an Error rather than an Exception, so it bypasses the
		    // catch above; this finally block still clears the thread field.
		    _SwingWorker_Thread = null;
		}
		return "";
	    }

	    @Override
	    protected void done(){
		// getWerte runs here, on the event thread, because it changes controls.
		if (werteHolen) {
		    getWerte();
		}
		// A cancelled run already wrote its end line in _CancelAL.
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
     * Copies diashow's values back into the controls. Non-empty texts go into the box histories,
     * and empty texts leave the boxes as they are. Each flag is set on both its toggle button and
     * its menu item, because setSelected fires no action event that would mirror them. The sliders
     * take the numbers directly.
     */
    void getWerte() {

	if (this.diashow.getFunktion().length() != 0) {
	    FunktionComboBox.addStringItem(this.diashow.getFunktion(), true);
	}

	if (this.diashow.getVerzeichnis().length() != 0) {
	    VerzeichnisComboBox.addStringItem(this.diashow.getVerzeichnis(), true);
	}

	if (this.diashow.getBilderVerzeichnis().length() != 0) {
	    BilderVerzeichnisComboBox.addStringItem(this.diashow.getBilderVerzeichnis(), true);
	}

	if (this.diashow.getVideoVerzeichnisBasis().length() != 0) {
	    VideoVerzeichnisBasisComboBox.addStringItem(this.diashow.getVideoVerzeichnisBasis(), true);
	}

	if (this.diashow.getName().length() != 0) {
	    NameComboBox.addStringItem(this.diashow.getName(), true);
	}

	GetTitleIfAvailableCheckBox.setSelected(this.diashow.isGetTitleIfAvailable());
	GetTitleIfAvailableCheckBoxMenuItem.setSelected(this.diashow.isGetTitleIfAvailable());

	CreateBilderUndThumbsCheckBox.setSelected(this.diashow.isCreateBilderUndThumbs());
	CreateBilderUndThumbsCheckBoxMenuItem.setSelected(this.diashow.isCreateBilderUndThumbs());

	CreateVideoThumbsOnlyCheckBox.setSelected(this.diashow.isCreateVideoThumbsOnly());
	CreateVideoThumbsOnlyCheckBoxMenuItem.setSelected(this.diashow.isCreateVideoThumbsOnly());

	// Setting a slider fires its change listener when the value changes, and that listener updates
	// the label.
	BilderBreiteSlider.setValue(this.diashow.getBilderBreite());

	BilderObenProzentSlider.setValue(this.diashow.getBilderObenProzent());

	if (this.diashow.getBilderAspekt().length() != 0) {
	    BilderAspektComboBox.addStringItem(this.diashow.getBilderAspekt(), true);
	}

	ThumbsBreiteSlider.setValue(this.diashow.getThumbsBreite());

	if (this.diashow.getThumbsAspekt().length() != 0) {
	    ThumbsAspektComboBox.addStringItem(this.diashow.getThumbsAspekt(), true);
	}

	ShowWriteCheckBox.setSelected(this.diashow.isShowWrite());
	ShowWriteCheckBoxMenuItem.setSelected(this.diashow.isShowWrite());

	VideoUrlImWebspaceCheckBox.setSelected(this.diashow.isVideoUrlImWebspace());
	VideoUrlImWebspaceCheckBoxMenuItem.setSelected(this.diashow.isVideoUrlImWebspace());

	ShowNoWriteCheckBox.setSelected(this.diashow.isShowNoWrite());
	ShowNoWriteCheckBoxMenuItem.setSelected(this.diashow.isShowNoWrite());

	ShowWarnMissCoordCheckBox.setSelected(this.diashow.isShowWarnMissCoord());
	ShowWarnMissCoordCheckBoxMenuItem.setSelected(this.diashow.isShowWarnMissCoord());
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
     * Reads the options that have no control from "ParameterOhneGUI.txt" in this class's history
     * folder, and first writes a two-line default file if that file is missing. Only lines
     * starting with "CheckDateiName:" or "IndexPHPQuelle:" set values, other lines are ignored,
     * and a later line overrides an earlier one.
     */
    void loadParameterOhneGUI() {
	FFile file = new FFile(FGUI.instance().getHistoriePfad() + Futi.getClassName(this), "ParameterOhneGUI.txt");
	if (!file.exists()) {
	    ArrayList<String> parameter = new ArrayList<>();
	    parameter.add("CheckDateiName:_generiert_mit_ManageDiashows");
	    parameter.add("IndexPHPQuelle:/Volumes/Daten/Dropbox/Reisen/Webseiten4unterwegs/Html/AnzeigeVideos.php");
	    file.StringArrayListToInhalt(parameter);
	}

	String[] Zeile = file.inhaltToStringArray();
	for (String element : Zeile) {
	    if (element.startsWith("CheckDateiName:")) {
		// nur am ersten Doppelpunkt trennen, damit Werte mit ":" erhalten bleiben
		String[] Teile = element.split(":", 2);
		// For "CheckDateiName: abc" the parts are "CheckDateiName" and " abc", and the value is
		// stored trimmed as "abc". An exception from the setter is ignored and the loop goes on.
		if (Teile.length > 1) {
		    try {
			diashow.setCheckDateiName(Teile[1].trim());
		    } catch (Exception e) {
		    }
		}
	    }
	    if (element.startsWith("IndexPHPQuelle:")) {
		String[] Teile = element.split(":", 2);
		if (Teile.length > 1) {
		    try {
			diashow.setIndexPHPQuelle(Teile[1].trim());
		    } catch (Exception e) {
		    }
		}
	    }
	}
    }

    /**
     * Writes the end line with the run number and the seconds elapsed since _SwingWorker_Start,
     * with exactly two decimals in the default locale: 1234 ms gives 1.23, or 1,23 in a German
     * locale. The "V" prefix is cleared before this line is written.
     */
    void prot_SwingWorker_Ende(String text) {
	FProt fProt = FProt.instance();
	NumberFormat nf = NumberFormat.getInstance();
	nf.setMaximumFractionDigits(2);
	nf.setMinimumFractionDigits(2);
	if (is_ZeigeDurchlaufzaehler()) {
	    fProt.setUserPrefix("");
	}
	fProt.prot("=========== " + text + " (" + get_Anzahl_Runs() + ") : " + (fProt.isMitUhrzeit() ? "" : Futi.getZeit() + ", ")
		+ nf.format((new Date().getTime() - _SwingWorker_Start) / 1000d) + " Sek. ===========");
    }

    /**
     * Gives the root pane the focus, but only when the Reset Focus option is on; nearly every
     * handler ends with this call.
     */
    void resetFocus() {
	if (is_ResetFocus()) {
	    this.getRootPane().requestFocus();
	}
    }

    /**
     * Opens another Diashow window set up like the one in main, but without the macOS dock branch.
     * It then closes the caller frame if this instance was told to; closeCaller reads this
     * instance's settings, not those of the new window.
     */
    public void run() {

	JFrame dshow = new DiashowG();

	dshow.setTitle("Diashow");
	dshow.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
	dshow.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	FGUI.setOrtGroesse(dshow, Futi.getClassName(dshow));
	dshow.setVisible(true);

	closeCaller();
    }

    /**
     * Called by Ende, Beenden alle and Speichern. It writes each combo box history, the window
     * bounds as "x:y:width:height" (e.g. "100:50:800:600"), the look-and-feel name and the states
     * in _CheckBoxenUndSlider, all under this class's name.
     */
    void saveHistorieUndEinstellungen() {
	FunktionComboBox.writeHistory();
	VerzeichnisComboBox.writeHistory();
	BilderVerzeichnisComboBox.writeHistory();
	VideoVerzeichnisBasisComboBox.writeHistory();
	NameComboBox.writeHistory();
	BilderAspektComboBox.writeHistory();
	ThumbsAspektComboBox.writeHistory();

	Futi.instance().saveField(Futi.getClassName(this), "OrtGroesse",
		getX() + ":" + getY() + ":" + getWidth() + ":" + getHeight());
	Futi.instance().saveField(Futi.getClassName(this), "LookAndFeel", _FLookAndFeel.getLnFName());

	FGUI.instance().saveCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);
    }

    void set_CallerName(String callerName) {
	_CallerName = callerName;
    }

    void set_CloseCaller(boolean closeCaller) {
	_CloseCaller = closeCaller;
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

    /**
     * Copies every control into diashow. A box with no current item gets the setter without
     * arguments instead. Flags are read from the toggle buttons, not the menu items, so this
     * relies on the mirroring listeners keeping both equal.
     */
    void setWerte() {

	if (FunktionComboBox.getCurrentItem() == null) {
	    this.diashow.setFunktion();
	} else {
	    this.diashow.setFunktion(FunktionComboBox.getCurrentItem());
	}

	if (VerzeichnisComboBox.getCurrentItem() == null) {
	    this.diashow.setVerzeichnis();
	} else {
	    this.diashow.setVerzeichnis(VerzeichnisComboBox.getCurrentItem());
	}

	if (BilderVerzeichnisComboBox.getCurrentItem() == null) {
	    this.diashow.setBilderVerzeichnis();
	} else {
	    this.diashow.setBilderVerzeichnis(BilderVerzeichnisComboBox.getCurrentItem());
	}

	if (VideoVerzeichnisBasisComboBox.getCurrentItem() == null) {
	    this.diashow.setVideoVerzeichnisBasis();
	} else {
	    this.diashow.setVideoVerzeichnisBasis(VideoVerzeichnisBasisComboBox.getCurrentItem());
	}

	if (NameComboBox.getCurrentItem() == null) {
	    this.diashow.setName();
	} else {
	    this.diashow.setName(NameComboBox.getCurrentItem());
	}

	this.diashow.setGetTitleIfAvailable(GetTitleIfAvailableCheckBox.isSelected());

	this.diashow.setCreateBilderUndThumbs(CreateBilderUndThumbsCheckBox.isSelected());

	this.diashow.setCreateVideoThumbsOnly(CreateVideoThumbsOnlyCheckBox.isSelected());

	this.diashow.setBilderBreite(BilderBreiteSlider.getValue());

	this.diashow.setBilderObenProzent(BilderObenProzentSlider.getValue());

	if (BilderAspektComboBox.getCurrentItem() == null) {
	    this.diashow.setBilderAspekt();
	} else {
	    this.diashow.setBilderAspekt(BilderAspektComboBox.getCurrentItem());
	}

	this.diashow.setThumbsBreite(ThumbsBreiteSlider.getValue());

	if (ThumbsAspektComboBox.getCurrentItem() == null) {
	    this.diashow.setThumbsAspekt();
	} else {
	    this.diashow.setThumbsAspekt(ThumbsAspektComboBox.getCurrentItem());
	}

	this.diashow.setShowWrite(ShowWriteCheckBox.isSelected());

	this.diashow.setVideoUrlImWebspace(VideoUrlImWebspaceCheckBox.isSelected());

	this.diashow.setShowNoWrite(ShowNoWriteCheckBox.isSelected());

	this.diashow.setShowWarnMissCoord(ShowWarnMissCoordCheckBox.isSelected());

    }
}

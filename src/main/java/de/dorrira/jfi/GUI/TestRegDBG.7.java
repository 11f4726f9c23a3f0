/*
 * Holds a Swing window that feeds the values picked in its combo boxes into one shared TestRegDB
 * instance and runs that test on a SwingWorker background thread. Before each run, setWerte copies
 * the selections into testRegDB on the event thread. After the run, done() can copy testRegDB's
 * values back into the boxes through getWerte, logs the end line with the elapsed seconds and
 * re-enables the run controls. The run counter, start time and abort flag are shared between the
 * worker and the event thread. saveHistorieUndEinstellungen persists the combo histories, window
 * geometry, look and feel and checkbox/slider states.
 */
package de.dorrira.jfi.GUI;

import de.dorrira.jfi.Test.TestRegDB;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FJTextArea;
import de.dorrira.jfi.Uti.FLookAndFeel;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.text.NumberFormat;
import java.util.Date;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JToggleButton;
import javax.swing.SwingWorker;

/*
 * Window for configuring and running the database test TestRegDB.
 */
public class TestRegDBG extends JFrame {
	// Generierte Attribute -------------------------------------------------------------------
	final FLookAndFeel _FLookAndFeel = new FLookAndFeel();
	/**
	 * When selected, testRegDB.zeigenParameter() runs before each test; its state is read on the
	 * event thread and captured before the worker starts.
	 */
	JToggleButton _ZeigeParameterCheckBox;
	/**
	 * Start time in epoch milliseconds, set inside doInBackground and used by
	 * prot_SwingWorker_Ende to compute the elapsed seconds.
	 */
	long _SwingWorker_Start;
	/**
	 * Reset to false at the start of every run; if it is true when done() runs, the end log line
	 * is skipped.
	 */
	boolean _SwingWorker_Abbruch;
	/**
	 * When selected, checkClearOutput empties the text area before each run.
	 */
	JToggleButton _ResetOutputCheckBox;
	JLabel _JTextAreaLabel1;
	/**
	 * Panel that changeButtons adds to or removes from the south edge of _ContentPane.
	 */
	JPanel _SJPanel;
	JCheckBoxMenuItem _ZeigeButtonsCheckBoxMenuItem;
	JMenuItem _RunMenuItem;
	JMenuItem _CancelMenuItem;
	JButton _RunButton;
	JButton _CancelButton;
	/**
	 * Row and column sliders hold the text area size; changeButtons applies both values whenever
	 * the button panel is toggled.
	 */
	JSlider _ZeilenTextAreaSlider;
	JSlider _SpaltenTextAreaSlider;
	FJTextArea _JTextArea;
	Container _ContentPane;
	/**
	 * Passed as a whole to FGUI.saveCheckBoxenUndSlider so that the states of these controls are
	 * stored under the class name.
	 */
	JComponent[] _CheckBoxenUndSlider; // für checkBox und Slider

	private boolean _ResetFocus;

	private boolean _TextareaZeilenUmbrechen;
	private boolean _ZeigeDurchlaufzaehler;
	/**
	 * _CloseCaller and _CallerName together decide whether closeCaller disposes the opening
	 * window; both must be set before run() for that to happen.
	 */
	private boolean _CloseCaller;
	private String _CallerName;
	/**
	 * Counts runs; it is incremented on the worker thread and read in the start and end log lines
	 * and in the "V" prefix.
	 */
	private int _Anzahl_Runs;

	// Generierte Attribute -------------------------------------------------------------------

	// Generierte Attribute =============================================
	FJComboBox ADBNameComboBox;
	/**
	 * Each combo box pairs with one TestRegDB value: setWerte reads its current item, getWerte
	 * adds non-empty results back, and saveHistorieUndEinstellungen writes its history.
	 */
	FJComboBox ATabelleComboBox;
	FJComboBox AFelderComboBox;
	FJComboBox BDBNameComboBox;
	FJComboBox BTabelleComboBox;
	FJComboBox BFelderComboBox;
	FJComboBox CDBNameComboBox;
	FJComboBox CTabelle1ComboBox;
	FJComboBox CTabelle2ComboBox;
	FJComboBox DDBNameComboBox;
	FJComboBox EDBNameComboBox;
	FJComboBox FDBNameComboBox;
	FJComboBox FTabelleComboBox;
	FJComboBox GDBNameComboBox;
	FJComboBox GTabelleComboBox;
	FJComboBox HDBNameComboBox;
	FJComboBox HTabelleComboBox;
	FJComboBox IDBNameComboBox;
	FJComboBox ITabelleComboBox;
	FJComboBox JDBNameComboBox;
	FJComboBox JTabelleComboBox;
	FJComboBox KDBNameComboBox;
	FJComboBox KTabelleComboBox;
	// Generierte Attribute =============================================

	// Programmcode =========================================================================
	TestRegDB testRegDB = new TestRegDB();
	// Programmcode =========================================================================
	// Programmcode -------------------------------------------------------------------------
	public void callHilfe() {
		// The text is assembled through successive verbindenStringArray calls: the one-element
		// start array joined with itself, then TestRegDB's help text, its parameter description
		// and the shared GUIStandardfunktionen resource.
		String[] HilfeText = {""};
		HilfeText = FString.verbindenStringArray(HilfeText, HilfeText);
		HilfeText = FString.verbindenStringArray(testRegDB.getHilfeText(), HilfeText);
		HilfeText = FString.verbindenStringArray(HilfeText, testRegDB.getParameterBeschreibung());
		HilfeText = FString.verbindenStringArray(HilfeText,  Futi.readResource("GUIStandardfunktionen"));
		FGUI.displayInfoText(HilfeText, "Hilfe", this.getContentPane(), FGUI.makeImageIcon ("Logo.jpg"));
	}
	/**
	 * Showing the button panel takes AnzahlZeilen rows from the text area and hiding it gives them
	 * back. With the slider at 30 and AnzahlZeilen 3, the area shrinks to 27 rows and later
	 * returns to 30, unless the slider's minimum or maximum clamps the value.
	 */
	void changeButtons(int AnzahlZeilen) {
		if (_ZeigeButtonsCheckBoxMenuItem.isSelected()) {
			_ContentPane.add(_SJPanel, BorderLayout.SOUTH);
			_ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() - AnzahlZeilen);
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			// Label 1 is visible only while the button panel is hidden.
			_JTextAreaLabel1.setVisible(false);
		} else {
			_ContentPane.remove(_SJPanel);
			_ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() + AnzahlZeilen);
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			_JTextAreaLabel1.setVisible(true);
		}
	}
	/**
	 * Run and cancel controls are always set opposite to each other; true means idle, and done()
	 * passes true when a run ends.
	 */
	void changeRunButtons(boolean pEnable) {
		_RunButton.setEnabled(pEnable);
		_RunMenuItem.setEnabled(pEnable);
		_CancelButton.setEnabled(!pEnable);
		_CancelMenuItem.setEnabled(!pEnable);
	}
	void checkClearOutput() {
		if (_ResetOutputCheckBox.isSelected())
			this.clearOutput();	// output löschen
	}
	void clearOutput() {
		_JTextArea.setText("");
	}
	void closeCaller() {
		// Acts only when the close flag is set and a non-empty caller name exists.
		if (is_CloseCaller() && get_CallerName() != null && get_CallerName().length() > 0) {
			for (int i = 0; i < Frame.getFrames().length; i++) {
				// Title comparison is exact and case-sensitive, and every frame with a matching
				// title is disposed, not just the first.
				if (Frame.getFrames()[i].getTitle().compareTo(get_CallerName()) == 0)
					Frame.getFrames()[i].dispose();
			}
		}
	}
	/**
	 * Runs one test pass off the event thread. checkClearOutput and setWerte run before the
	 * worker starts and getWerte in done(), so they touch Swing components on the event thread.
	 */
	void execRunMitSwingWorker() {
		// Clearing comes first so that anything the test logs during setWerte or the run stays
		// visible.
		checkClearOutput();
		setWerte();
		// The checkbox is read here on the event thread, and the final copy lets doInBackground
		// use it without touching Swing.
		final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();
		SwingWorker<String, String> worker = new SwingWorker<String, String>() {
			// Set on the worker thread and read in done(), which SwingWorker calls on the event
			// thread after doInBackground returns.
			boolean werteInsGUI = false;
			@Override
			protected String doInBackground() throws Exception {
				FProt fProt = FProt.instance();
				set_SwingWorker_Abbruch(false);
				increment_Anzahl_Runs();
				// The clock time is appended only when FProt does not already stamp each line with
				// it.
				fProt.prot("=========== Start " + get_Anzahl_Runs() + ". Verarbeitung" + (fProt.isMitUhrzeit() ? "" :  " : " + Futi.getZeit())  + " ===========");
				// On the third run, for example, the prefix becomes "V3"; prot_SwingWorker_Ende
				// resets it to an empty string.
				if (is_ZeigeDurchlaufzaehler())
					fProt.setUserPrefix("V" + get_Anzahl_Runs());
				// Timing starts after the start line is logged, so the measured time covers the
				// parameter display and the test run.
				_SwingWorker_Start = (new Date()).getTime();
				try {
					if (zeigeParameter)
						testRegDB.zeigenParameter();
					testRegDB.run();
					if (testRegDB.isSetzenWerteInGUInachRun())
						werteInsGUI = true;
				} catch (Exception e) {
					fProt.prot(e.toString());
					for (StackTraceElement innerE: e.getStackTrace())
						fProt.prot(innerE.toString());
				}
				// The returned string itself is not used by done().
				return ""; // Aufruf von done()
			}

			@Override
			protected void done() {
				if (werteInsGUI)
					getWerte();
				// A run whose abort flag was set during execution ends without the "Ende" line,
				// but the buttons are still restored.
				if (!is_SwingWorker_Abbruch())
					prot_SwingWorker_Ende("Ende");
				changeRunButtons(true);
			}
		};
		worker.execute();
	}
	int get_Anzahl_Runs() {return _Anzahl_Runs;}
	public String get_CallerName() {
		return _CallerName;
	}
	/**
	 * Empty values are skipped, so a blank result never replaces the entry already present in a
	 * box.
	 */
	void getWerte() {
		if (testRegDB.getADBName().length() != 0)
			ADBNameComboBox.addStringItem(testRegDB.getADBName(), true);
		if (testRegDB.getATabelle().length() != 0)
			ATabelleComboBox.addStringItem(testRegDB.getATabelle(), true);
		if (testRegDB.getAFelder().length() != 0)
			AFelderComboBox.addStringItem(testRegDB.getAFelder(), true);
		if (testRegDB.getBDBName().length() != 0)
			BDBNameComboBox.addStringItem(testRegDB.getBDBName(), true);
		if (testRegDB.getBTabelle().length() != 0)
			BTabelleComboBox.addStringItem(testRegDB.getBTabelle(), true);
		if (testRegDB.getBFelder().length() != 0)
			BFelderComboBox.addStringItem(testRegDB.getBFelder(), true);
		if (testRegDB.getCDBName().length() != 0)
			CDBNameComboBox.addStringItem(testRegDB.getCDBName(), true);
		if (testRegDB.getCTabelle1().length() != 0)
			CTabelle1ComboBox.addStringItem(testRegDB.getCTabelle1(), true);
		if (testRegDB.getCTabelle2().length() != 0)
			CTabelle2ComboBox.addStringItem(testRegDB.getCTabelle2(), true);
		if (testRegDB.getDDBName().length() != 0)
			DDBNameComboBox.addStringItem(testRegDB.getDDBName(), true);
		if (testRegDB.getEDBName().length() != 0)
			EDBNameComboBox.addStringItem(testRegDB.getEDBName(), true);
		if (testRegDB.getFDBName().length() != 0)
			FDBNameComboBox.addStringItem(testRegDB.getFDBName(), true);
		if (testRegDB.getFTabelle().length() != 0)
			FTabelleComboBox.addStringItem(testRegDB.getFTabelle(), true);
		if (testRegDB.getGDBName().length() != 0)
			GDBNameComboBox.addStringItem(testRegDB.getGDBName(), true);
		if (testRegDB.getGTabelle().length() != 0)
			GTabelleComboBox.addStringItem(testRegDB.getGTabelle(), true);
		if (testRegDB.getHDBName().length() != 0)
			HDBNameComboBox.addStringItem(testRegDB.getHDBName(), true);
		if (testRegDB.getHTabelle().length() != 0)
			HTabelleComboBox.addStringItem(testRegDB.getHTabelle(), true);
		if (testRegDB.getIDBName().length() != 0)
			IDBNameComboBox.addStringItem(testRegDB.getIDBName(), true);
		if (testRegDB.getITabelle().length() != 0)
			ITabelleComboBox.addStringItem(testRegDB.getITabelle(), true);
		if (testRegDB.getJDBName().length() != 0)
			JDBNameComboBox.addStringItem(testRegDB.getJDBName(), true);
		if (testRegDB.getJTabelle().length() != 0)
			JTabelleComboBox.addStringItem(testRegDB.getJTabelle(), true);
		if (testRegDB.getKDBName().length() != 0)
			KDBNameComboBox.addStringItem(testRegDB.getKDBName(), true);
		if (testRegDB.getKTabelle().length() != 0)
			KTabelleComboBox.addStringItem(testRegDB.getKTabelle(), true);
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
	}
	void prot_SwingWorker_Ende(String pText) {
		FProt fProt = FProt.instance();
		// Elapsed time is always shown with exactly two decimals in the default locale. Start at
		// 1000 ms and end at 3456 ms gives 2456 / 1000.0 = 2.456, which is printed as "2.46", or
		// "2,46" in a German locale.
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);
		// The prefix is cleared before logging, so the end line carries no "V" run marker.
		if (is_ZeigeDurchlaufzaehler())
			fProt.setUserPrefix("");
		// This produces, for example, "=========== Ende (3) : 2.46 Sek. ===========" when FProt
		// adds its own time stamp.
		fProt.prot("=========== " + pText + " (" + get_Anzahl_Runs() + ") : " + (fProt.isMitUhrzeit() ? "" : Futi.getZeit() + ", ") +
				nf.format(((new Date()).getTime() - _SwingWorker_Start) / 1000.0) + " Sek. ===========");
	}
	void resetFocus() {
		// Focus moves to the root pane only when _ResetFocus is set; otherwise it stays where it
		// is.
		if (is_ResetFocus())
			this.getRootPane().requestFocus();
	}
	public void run() {
		// A separate new window is created and shown, while closeCaller below uses the caller
		// settings of the instance run() was called on.
		JFrame target = new TestRegDBG ();
		target.setTitle ("TestRegDB");
		target.setIconImage (FGUI.makeImageIcon ("Logo.jpg").getImage ());
		target.setDefaultCloseOperation (JFrame.DISPOSE_ON_CLOSE);
		// Position and size are restored under the class name, the same key that
		// saveHistorieUndEinstellungen uses when storing them.
		FGUI.setOrtGroesse (target, Futi.getClassName(target));
		target.setVisible (true);

		closeCaller();
	}
	void saveHistorieUndEinstellungen() {
		// HistoryDaten speichern
		ADBNameComboBox.writeHistory();
		ATabelleComboBox.writeHistory();
		AFelderComboBox.writeHistory();
		BDBNameComboBox.writeHistory();
		BTabelleComboBox.writeHistory();
		BFelderComboBox.writeHistory();
		CDBNameComboBox.writeHistory();
		CTabelle1ComboBox.writeHistory();
		CTabelle2ComboBox.writeHistory();
		DDBNameComboBox.writeHistory();
		EDBNameComboBox.writeHistory();
		FDBNameComboBox.writeHistory();
		FTabelleComboBox.writeHistory();
		GDBNameComboBox.writeHistory();
		GTabelleComboBox.writeHistory();
		HDBNameComboBox.writeHistory();
		HTabelleComboBox.writeHistory();
		IDBNameComboBox.writeHistory();
		ITabelleComboBox.writeHistory();
		JDBNameComboBox.writeHistory();
		JTabelleComboBox.writeHistory();
		KDBNameComboBox.writeHistory();
		KTabelleComboBox.writeHistory();

		// Geometry is stored as "x:y:width:height", for example "100:50:800:600".
		Futi.instance().saveField(Futi.getClassName(this), "OrtGroesse", this.getX() + ":" + this.getY() + ":" + this.getWidth() + ":" + this.getHeight());
		Futi.instance().saveField(Futi.getClassName(this), "LookAndFeel", _FLookAndFeel.getLnFName());
		FGUI.instance().saveCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);
	}
	void set_CallerName(String pCallerName) {
		_CallerName = pCallerName;
	}
	void set_CloseCaller(boolean pCloseCaller) {
		_CloseCaller = pCloseCaller;
	}
	void set_ResetFocus(boolean pResetFocus) {
		_ResetFocus = pResetFocus;
	}
	public void set_SwingWorker_Abbruch(boolean pKZ) {
		_SwingWorker_Abbruch = pKZ;
	}
	void set_TextareaZeilenUmbrechen(boolean pTextareaZeilenUmbrechen) {
		_TextareaZeilenUmbrechen = pTextareaZeilenUmbrechen;
	}
	void set_ZeigeDurchlaufzaehler(boolean pZeigeDurchlaufzaehler) {
		_ZeigeDurchlaufzaehler = pZeigeDurchlaufzaehler;
	}
	/**
	 * A null current item calls the no-argument setter, leaving the value to TestRegDB; otherwise
	 * the selected text is passed on. This runs on the event thread before the worker starts.
	 */
	void setWerte() {
		if (ADBNameComboBox.getCurrentItem() == null)
			testRegDB.setADBName();
		else
			testRegDB.setADBName(ADBNameComboBox.getCurrentItem());
		if (ATabelleComboBox.getCurrentItem() == null)
			testRegDB.setATabelle();
		else
			testRegDB.setATabelle(ATabelleComboBox.getCurrentItem());
		if (AFelderComboBox.getCurrentItem() == null)
			testRegDB.setAFelder();
		else
			testRegDB.setAFelder(AFelderComboBox.getCurrentItem());
		if (BDBNameComboBox.getCurrentItem() == null)
			testRegDB.setBDBName();
		else
			testRegDB.setBDBName(BDBNameComboBox.getCurrentItem());
		if (BTabelleComboBox.getCurrentItem() == null)
			testRegDB.setBTabelle();
		else
			testRegDB.setBTabelle(BTabelleComboBox.getCurrentItem());
		if (BFelderComboBox.getCurrentItem() == null)
			testRegDB.setBFelder();
		else
			testRegDB.setBFelder(BFelderComboBox.getCurrentItem());
		if (CDBNameComboBox.getCurrentItem() == null)
			testRegDB.setCDBName();
		else
			testRegDB.setCDBName(CDBNameComboBox.getCurrentItem());
		if (CTabelle1ComboBox.getCurrentItem() == null)
			testRegDB.setCTabelle1();
		else
			testRegDB.setCTabelle1(CTabelle1ComboBox.getCurrentItem());
		if (CTabelle2ComboBox.getCurrentItem() == null)
			testRegDB.setCTabelle2();
		else
			testRegDB.setCTabelle2(CTabelle2ComboBox.getCurrentItem());
		if (DDBNameComboBox.getCurrentItem() == null)
			testRegDB.setDDBName();
		else
			testRegDB.setDDBName(DDBNameComboBox.getCurrentItem());
		if (EDBNameComboBox.getCurrentItem() == null)
			testRegDB.setEDBName();
		else
			testRegDB.setEDBName(EDBNameComboBox.getCurrentItem());
		if (FDBNameComboBox.getCurrentItem() == null)
			testRegDB.setFDBName();
		else
			testRegDB.setFDBName(FDBNameComboBox.getCurrentItem());
		if (FTabelleComboBox.getCurrentItem() == null)
			testRegDB.setFTabelle();
		else
			testRegDB.setFTabelle(FTabelleComboBox.getCurrentItem());
		if (GDBNameComboBox.getCurrentItem() == null)
			testRegDB.setGDBName();
		else
			testRegDB.setGDBName(GDBNameComboBox.getCurrentItem());
		if (GTabelleComboBox.getCurrentItem() == null)
			testRegDB.setGTabelle();
		else
			testRegDB.setGTabelle(GTabelleComboBox.getCurrentItem());
		if (HDBNameComboBox.getCurrentItem() == null)
			testRegDB.setHDBName();
		else
			testRegDB.setHDBName(HDBNameComboBox.getCurrentItem());
		if (HTabelleComboBox.getCurrentItem() == null)
			testRegDB.setHTabelle();
		else
			testRegDB.setHTabelle(HTabelleComboBox.getCurrentItem());
		if (IDBNameComboBox.getCurrentItem() == null)
			testRegDB.setIDBName();
		else
			testRegDB.setIDBName(IDBNameComboBox.getCurrentItem());
		if (ITabelleComboBox.getCurrentItem() == null)
			testRegDB.setITabelle();
		else
			testRegDB.setITabelle(ITabelleComboBox.getCurrentItem());
		if (JDBNameComboBox.getCurrentItem() == null)
			testRegDB.setJDBName();
		else
			testRegDB.setJDBName(JDBNameComboBox.getCurrentItem());
		if (JTabelleComboBox.getCurrentItem() == null)
			testRegDB.setJTabelle();
		else
			testRegDB.setJTabelle(JTabelleComboBox.getCurrentItem());
		if (KDBNameComboBox.getCurrentItem() == null)
			testRegDB.setKDBName();
		else
			testRegDB.setKDBName(KDBNameComboBox.getCurrentItem());
		if (KTabelleComboBox.getCurrentItem() == null)
			testRegDB.setKTabelle();
		else
			testRegDB.setKTabelle(KTabelleComboBox.getCurrentItem());
	}
	// Programmcode -------------------------------------------------------------------------
	// =================================== Methoden ==========================================
}

package de.dorrira.jfi.GUI;

import de.dorrira.jfi.FDir;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FJComboBoxStoreBlankLine;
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

public class FDirG extends JFrame{

	final FLookAndFeel  _FLookAndFeel = new FLookAndFeel();

	//* ----------- GUI -----------
	Container           _ContentPane = null;

	private boolean     _TextareaZeilenUmbrechen;
	JSlider             _ZeilenTextAreaSlider = null;
	JSlider             _SpaltenTextAreaSlider = null;

	JToggleButton       _ResetOutputCheckBox = null;
	private boolean     _ResetFocus;

	private boolean     _CloseCaller;
	private String      _CallerName;

	private boolean     _ZeigeDurchlaufzaehler;
	private int         _Anzahl_Runs = 0;

	JCheckBoxMenuItem   _ZeigeButtonsCheckBoxMenuItem = null;

	JToggleButton       _ZeigeParameterCheckBox = null;

	long                _SwingWorker_Start;
	boolean             _SwingWorker_Abbruch;

	JLabel              _JTextAreaLabel1 = null;

	JMenuItem           _RunMenuItem = null;
	JMenuItem           _CancelMenuItem = null;
	JPanel              _SJPanel = null;
	JButton             _RunButton = null;
	JButton             _CancelButton = null;

	FJTextArea _JTextArea = null;

	// Checkboxen und Slider, deren Einstellungen gespeichert werden
	JComponent[] _CheckBoxenUndSlider;

	//**************************************************************

	FJComboBox                  VerzeichnisComboBox = null;
	FJComboBox                  FunktionComboBox = null;
	JCheckBoxMenuItem           NurTestCheckBoxMenuItem = null;
	JToggleButton               NurTestCheckBox = null;
	FJComboBoxStoreBlankLine    AusgabedateiComboBox = null;
	FJComboBox                  CharsetAusgabeDateiComboBox = null;
	FJComboBoxStoreBlankLine    DateiListeComboBox = null;
	JCheckBoxMenuItem           AusgabeNurInDateiCheckBoxMenuItem = null;
	JToggleButton               AusgabeNurInDateiCheckBox = null;
	JCheckBoxMenuItem           AusgabeInTabelleCheckBoxMenuItem = null;
	JToggleButton               AusgabeInTabelleCheckBox = null;
	FJComboBox                  DBNameComboBox = null;
	FJComboBoxStoreBlankLine    TabelleComboBox = null;
	FJComboBoxStoreBlankLine    KopierVerzeichnisComboBox = null;
	JCheckBoxMenuItem           LeereDateienCheckBoxMenuItem = null;
	JToggleButton               LeereDateienCheckBox = null;
	JCheckBoxMenuItem           BeimKopierenNichtUeberschriebenCheckBoxMenuItem = null;
	JToggleButton               BeimKopierenNichtUeberschriebenCheckBox = null;
	JCheckBoxMenuItem           NurDirectoriesCheckBoxMenuItem = null;
	JToggleButton               NurDirectoriesCheckBox = null;
	JCheckBoxMenuItem           NurBilderCheckBoxMenuItem = null;
	JToggleButton               NurBilderCheckBox = null;
	JCheckBoxMenuItem           NurVideosCheckBoxMenuItem = null;
	JToggleButton               NurVideosCheckBox = null;
	JCheckBoxMenuItem           EndSummeCheckBoxMenuItem = null;
	JToggleButton               EndSummeCheckBox = null;
	FJComboBoxStoreBlankLine    AuswahlDateiComboBox = null;
	JCheckBoxMenuItem           AuswahlDatExcludeCheckBoxMenuItem = null;
	JToggleButton               AuswahlDatExcludeCheckBox = null;
	FJComboBoxStoreBlankLine    AuswahlVerzeichnisComboBox = null;
	JCheckBoxMenuItem           AuswahlVerzExcludeCheckBoxMenuItem = null;
	JToggleButton               AuswahlVerzExcludeCheckBox = null;
	FJComboBoxStoreBlankLine    StichtagAlsDatumComboBox = null;
	FJComboBoxStoreBlankLine    StichtagUhrzeitZumDatumComboBox = null;
	FJComboBox                  StichtagInTagenComboBox = null;
	JCheckBoxMenuItem           StichtagVergleichAelterCheckBoxMenuItem = null;
	JToggleButton               StichtagVergleichAelterCheckBox = null;
	FJComboBox                  GroesseComboBox = null;
	FJComboBox                  AnzahlDateienInVerzeichnisComboBox = null;
	FJComboBox                  HardLinkCountComboBox = null;
	JSlider                     TiefeSlider = null;
	FJComboBox                  FormatComboBox = null;
	FJComboBox                  MusterFormatComboBox = null;
	FJComboBox                  AuswahlDatumZeitFormatComboBox = null;
	JCheckBoxMenuItem           HeaderBeiFormatCheckBoxMenuItem = null;
	JToggleButton               HeaderBeiFormatCheckBox = null;
	FJComboBoxStoreBlankLine    RenameNameComboBox = null;
	FJComboBoxStoreBlankLine    RenameTrennzeichenComboBox = null;
	JSlider                     RenameLaengeNummerSlider = null;
	FJComboBox                  RenameStartComboBox = null;
	JSlider                     RenameAnzahlDurchlaeufeSlider = null;

	//**************************************************************

    FDir fDir = new FDir();

    /**
     * Help text is put together as a blank line, fDir's help, the parameter description and then
     * the standard GUI text.
     */
    public void callHilfe() {
        String[] HilfeText = {""};
        // Joining the single empty entry to itself gives two blank lines at the top of the help
        // text.
        HilfeText = FString.verbindenStringArray(HilfeText, HilfeText);
        HilfeText = FString.verbindenStringArray(fDir.getHilfeText(), HilfeText);
        HilfeText = FString.verbindenStringArray(HilfeText, fDir.getParameterBeschreibung());
        HilfeText = FString.verbindenStringArray(HilfeText, Futi.readResource("GUIStandardfunktionen"));
        FGUI.displayInfoText(HilfeText, "Hilfe", getContentPane(), FGUI.makeImageIcon("Logo.jpg"));
    }

	//**************************************************************

	void changeButtons(final int anzahlZeilen) {
		// Showing the button panel takes anzahlZeilen rows from the text area and hiding it gives
		// them back, so the window height stays about the same. Example: 30 rows and 4 lines of
		// buttons give 26 rows while the panel is shown.
		if (_ZeigeButtonsCheckBoxMenuItem.isSelected()) {
			_ContentPane.add(_SJPanel, BorderLayout.SOUTH);
			_ZeilenTextAreaSlider.setValue(
					_ZeilenTextAreaSlider.getValue() - anzahlZeilen);
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			// The extra label is visible only while the button panel is hidden.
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
		_RunButton.setEnabled(enable);
		_RunMenuItem.setEnabled(enable);
		_CancelButton.setEnabled(!enable);
		_CancelMenuItem.setEnabled(!enable);
	}

	//**************************************************************

	void checkClearOutput() {
		if (_ResetOutputCheckBox.isSelected()) clearOutput();
	}

	//**************************************************************

	void clearOutput() {
		_JTextArea.setText("");
	}

	//**************************************************************

	void closeCaller() {
		// Only acts when closing the caller is switched on and a non-empty caller name is set; a
		// null or empty name leaves all frames open.
		if ((is_CloseCaller())
			&& (get_CallerName() != null)
			&& (get_CallerName().length() > 0)) {
			for (int i=0; i < Frame.getFrames().length; i++)
				if (Frame.getFrames()[i].getTitle().compareTo(get_CallerName()) == 0) {
					// Disposes every open frame whose title equals the caller name exactly, not
					// just the first match; the frame array is fetched again on each pass of the
					// loop.
					Frame.getFrames()[i].dispose();
				}
		}
	}

	//**************************************************************

	void execRunMitSwingWorker() {
		// Runs a processing pass off the event thread so the window stays responsive; the two type
		// parameters are the result type and the type passed between publish and process.
		final SwingWorker<String, String> worker =
				new SwingWorker<String, String

					// TYPE fuer Kommunikation doInBackground und process/publish
					>() {

				@Override
				protected String doInBackground() throws Exception {

					final FProt fProt = FProt.instance();

					// Output is cleared and the GUI values are copied into fDir before the run
					// counter is raised, so the start line and the prefix show the number of the
					// new run.
					checkClearOutput();

					setWerte();

					// The cancel flag is reset at the start of every run; if it were left set from
					// an earlier cancel, done() would skip the end line for this run too.
					set_SwingWorker_Abbruch(false);

					increment_Anzahl_Runs();

					fProt.prot("=========== Start " + get_Anzahl_Runs() + ". Verarbeitung"
								+ (fProt.isMitUhrzeit() ? "" : " : " + Futi.getZeit())
								+ " ===========");

					// With the run counter switched on, every log line of this run carries a
					// prefix such as "V3"; prot_SwingWorker_Ende clears it again.
					if (is_ZeigeDurchlaufzaehler()) fProt.setUserPrefix("V" + get_Anzahl_Runs());

					// The start time is taken just before the actual work, so the elapsed time in
					// the end line excludes clearing and copying values.
					_SwingWorker_Start = new Date().getTime();

					try {
						if (_ZeigeParameterCheckBox.isSelected()) fDir.zeigenParameter();

						fDir.run();

						// The GUI fields are refreshed from fDir only when fDir asks for it after
						// its run.
						if (fDir.isSetzenWerteInGUInachRun())
							getWerte();

						return "";

					} catch (final Exception ex) {
						fProt.prot(ex.toString());
						for (final StackTraceElement ste : ex.getStackTrace()) {
							fProt.prot(ste.toString());
						}
						return "";
					}
				}

				@Override
				protected void done() {
					// After a cancel no end line is written here; in every case the run controls
					// are enabled again and the cancel controls disabled.
					if (!is_SwingWorker_Abbruch())
						prot_SwingWorker_Ende("Ende");
					changeRunButtons(true);
				}

			};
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
		// Numeric values are always added, including zero, because an int has no empty case.
		StichtagInTagenComboBox.addStringItem(new Integer(fDir.getStichtagInTagen()).toString(), true);
		StichtagVergleichAelterCheckBox.setSelected(fDir.isStichtagVergleichAelter());
		StichtagVergleichAelterCheckBoxMenuItem.setSelected(fDir.isStichtagVergleichAelter());
		GroesseComboBox.addStringItem(new Integer(fDir.getGroesse()).toString(), true);
		AnzahlDateienInVerzeichnisComboBox.addStringItem(new Integer(fDir.getAnzahlDateienInVerzeichnis()).toString(), true);
		HardLinkCountComboBox.addStringItem(new Integer(fDir.getHardLinkCount()).toString(), true);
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
		// Elapsed time is shown in seconds with exactly two decimals, using the default locale.
		// Example: 12345 ms gives "12.35" or "12,35".
		final FProt fProt = FProt.instance();
		final NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);
		// Clears the run prefix set at the start so that the end line and later output carry no
		// run number.
		if (is_ZeigeDurchlaufzaehler()) fProt.setUserPrefix("");
		fProt.prot("=========== " + text + " (" + get_Anzahl_Runs() + ") : "
					+ (fProt.isMitUhrzeit() ? "" : Futi.getZeit() + ", ")
					+ nf.format((new Date().getTime() - _SwingWorker_Start)/1000.0)
					+ " Sek. ===========");

	}

	//**************************************************************

	void resetFocus() {
		// Focus goes back to the root pane only when resetting focus is switched on.
		if (is_ResetFocus()) getRootPane().requestFocus();
	}

	//**************************************************************

	public void run() {

		// Builds and shows a fresh FDirG rather than showing this instance; the settings held in
		// this object's fields do not carry over to the new window.
		final JFrame jFrame = new FDirG();
		jFrame.setTitle("FDir");
		jFrame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
		jFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		FGUI.setOrtGroesse(jFrame, Futi.getClassName(jFrame));
		jFrame.setVisible(true);
		// The caller is closed only after the new window is visible, so at least one frame stays
		// open during the switch.
		closeCaller();
	}

	//**************************************************************

	void saveHistorieUndEinstellungen() {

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

		Futi.instance().saveField(Futi.getClassName(this), "OrtGroesse", getX() + ":" + getY()
									+ ":" + getWidth() + ":" + getHeight());
		Futi.instance().saveField(Futi.getClassName(this), "LookAndFeel", _FLookAndFeel.getLnFName());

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

	//**************************************************************

}

/*
 * Builds and drives a Swing frame's output panel and its settings. getTextausgabe lazily assembles
 * rows of combo boxes with history-reset buttons, the tag checkboxes, sliders for text-area size
 * and message levels, and a read-only text area that FProt writes to. Every listener applies its
 * change and then calls resetFocus, which hands focus back to the root pane only while _ResetFocus
 * is set. The rest of the class reads ParameterOhneGUI.txt, logs how long a worker ran, and copies
 * measured column widths into the per-tag width array; run opens a fresh frame and then calls
 * closeCaller.
 */
package de.dorrira.jfi.GUI;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FJComboBoxStoreBlankLine;
import de.dorrira.jfi.Uti.FJTextArea;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FSystemProperties;
import de.dorrira.jfi.Uti.Futi;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.NumberFormat;
import java.util.Date;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ExifMedien extends JFrame {

	/**
	 * Sends the slider value to the FProt singleton as its message level and echoes it in
	 * brackets, so a value of 5 reads " [5]".
	 */
	class _MsgLevelSliderCL implements ChangeListener {
		public void stateChanged(ChangeEvent ce) {
			FProt.instance().setMsgLevel(_MsgLevelSlider.getValue());
			_MsgLevelLabel.setText(" [" + _MsgLevelSlider.getValue() + "]");
			resetFocus();
		}
	} 

	/**
	 * setColumns changes the text area's preferred width in columns, so the scroll pane can lay
	 * out again at the new width.
	 */
	class _SpaltenTextAreaSliderCL implements ChangeListener {
		public void stateChanged(ChangeEvent ce) {
			_SpaltenTextAreaLabel.setText(" [" + _SpaltenTextAreaSlider.getValue() + "]");
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			resetFocus();
		}
	} 

	/**
	 * setRows changes the preferred height in rows, the counterpart of the column slider above.
	 */
	class _ZeilenTextAreaSliderCL implements ChangeListener {
		public void stateChanged(ChangeEvent ce) {
			_ZeilenTextAreaLabel.setText(" [" + _ZeilenTextAreaSlider.getValue() + "]");
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			resetFocus();
		}
	} 

	/**
	 * Clears only the stored history of the copy-directory combo box; the directory in use is not
	 * touched here.
	 */
	class CopyVerzeichnisComboBoxResetHistorieAL implements ActionListener {

		public void actionPerformed(ActionEvent arg0) {
			CopyVerzeichnisComboBox.resetHistory();
			resetFocus();
		}
	}

	class MedienVerzeichnisComboBoxResetHistorieAL implements ActionListener {

		public void actionPerformed(ActionEvent arg0) {
			MedienVerzeichnisComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * Sets the message level through a static FDatei setter, so it applies outside this frame as
	 * well.
	 */
	class MsgLevelFDateiSliderCL implements ChangeListener {
		public void stateChanged(ChangeEvent ce) {
			FDatei.setMsgLevelMedien(MsgLevelFDateiSlider.getValue());
			MsgLevelFDateiLabel.setText(" [" + MsgLevelFDateiSlider.getValue()+ "]");
			resetFocus();
		}
	} 

	class TagDateiComboBoxResetHistorieAL implements ActionListener {

		public void actionPerformed(ActionEvent arg0) {
			TagDateiComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * Package-visible cancel flag that is read through the public is_SwingWorker_Abbruch.
	 */
	boolean _SwingWorker_Abbruch;

	/**
	 * These sliders and labels stay null until getTextausgabe builds the panel.
	 */
	JSlider _MsgLevelSlider = null;
	JSlider MsgLevelFDateiSlider = null;
	JLabel _MsgLevelLabel = null;
	JLabel MsgLevelFDateiLabel = null;

	JSlider _ZeilenTextAreaSlider = null;
	JSlider _SpaltenTextAreaSlider = null;
	JLabel _ZeilenTextAreaLabel = null;
	JLabel _SpaltenTextAreaLabel = null;
	
	/**
	 * Created in getTextausgabe and registered with FProt as the target for protocol output.
	 */
	FJTextArea _JTextArea = null;

	/**
	 * When false, resetFocus does nothing and the control last used keeps focus.
	 */
	private boolean _ResetFocus;
	private boolean _ResetOutput;
	private String[] Titles;

	private boolean _TextareaZeilenUmbrechen;	
	private boolean _ZeigeDurchlaufzaehler;

	private boolean _CloseCaller;
	/**
	 * Incremented by increment_Anzahl_Runs and printed in the end line of prot_SwingWorker_Ende.
	 */
	private int _Anzahl_Runs = 0;

	private int Zeilen = 0;

	private JPanel Textausgabe = null;

	FJComboBox MedienVerzeichnisComboBox = null;

	FJComboBoxStoreBlankLine TagDateiComboBox = null;

	FJComboBox CopyVerzeichnisComboBox = null;

	/**
	 * The field shares its type's name; Java keeps the two apart, so new UseBuiltinTagsAL() still
	 * names the class.
	 */
	private UseBuiltinTagsAL UseBuiltinTagsAL = null;
	JToggleButton UseBuiltinTagsCheckBox = null;
	
	private UseAllTagsAL UseAllTagsAL = null;
	JToggleButton UseAllTagsCheckBox = null;

	private boolean Changeable;
	private boolean AtChangeDontShowBothColumns;

	/**
	 * Stores the checkbox state before calling doTabellenstukturNeuLaden, so the reload sees the
	 * new setting.
	 */
	class UseAllTagsAL implements ActionListener {
		public void actionPerformed(ActionEvent arg0) {
			setUseAllTags(UseAllTagsCheckBox.isSelected());
			doTabellenstukturNeuLaden();
			resetFocus();
		}
	}

	class UseBuiltinTagsAL implements ActionListener {
		public void actionPerformed(ActionEvent arg0) {
			setUseBuiltinTags(UseBuiltinTagsCheckBox.isSelected());
			doTabellenstukturNeuLaden();
			resetFocus();
		}
	}

	/**
	 * Builds the panel once and returns the cached instance on later calls. The listener objects
	 * are created here and live only in the components they are passed to.
	 */
	JPanel getTextausgabe() {
		if (Textausgabe == null) {
			FGUI fGUI = FGUI.instance();
			Textausgabe = new JPanel();
			ActionListener medienVerzeichnisComboBoxAL = new MedienVerzeichnisComboBoxAL();
			ActionListener medienVerzeichnisComboBoxResetHistorieAL = new MedienVerzeichnisComboBoxResetHistorieAL();
			ActionListener tagDateiComboBoxAL = new TagDateiComboBoxAL();
			ActionListener tagDateiComboBoxResetHistorieAL = new TagDateiComboBoxResetHistorieAL();
			ActionListener copyVerzeichnisComboBoxAL = new CopyVerzeichnisComboBoxAL();
			ActionListener copyVerzeichnisComboBoxResetHistorieAL = new CopyVerzeichnisComboBoxResetHistorieAL();
			ChangeListener _msgLevelSliderCL = new _MsgLevelSliderCL();
			ChangeListener _zeilenTextAreaSliderCL = new _ZeilenTextAreaSliderCL();
			ChangeListener _spaltenTextAreaSliderCL = new _SpaltenTextAreaSliderCL();
			ChangeListener msgLevelFDateiSliderCL = new MsgLevelFDateiSliderCL();
			// Medienverzeichnis laden
			JPanel n3JPanel = FGUI.makeJPanel(true);
			n3JPanel.add (FGUI.makeJButton("MedienVerzeichnis", "Verzeichnis Medien", getMedienVerzeichnisAL()));
			// The history key is the class name plus a suffix, so each combo box keeps its own
			// separate history.
			MedienVerzeichnisComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".MedienVerzeichnis", "", medienVerzeichnisComboBoxAL);
			n3JPanel.add(MedienVerzeichnisComboBox);
			n3JPanel.add(FGUI.makeJButton("Reset", medienVerzeichnisComboBoxResetHistorieAL));
			Textausgabe.add(n3JPanel);
			// Exif-Datendatei 
			JPanel n4JPanel = FGUI.makeJPanel(true);;
			// getUseAllTagsAL and getUseBuiltinTagsAL create their listener on first use and reuse
			// it afterwards.
			UseAllTagsCheckBox = FGUI.makeJCheckBox("UseAllTags", "all Tags", getUseAllTagsAL());
			n4JPanel.add(UseAllTagsCheckBox);
			UseBuiltinTagsCheckBox = FGUI.makeJCheckBox("UseBuiltinTags", "builtin Tags", getUseBuiltinTagsAL());
			n4JPanel.add(UseBuiltinTagsCheckBox);
			n4JPanel.add(getDateiMitExiftags());
			TagDateiComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".TagDatei", "", tagDateiComboBoxAL);
			n4JPanel.add(TagDateiComboBox);
			n4JPanel.add(FGUI.makeJButton("Reset", tagDateiComboBoxResetHistorieAL));
			Textausgabe.add(n4JPanel);
			// Copy-Verzeichnis laden
			JPanel n5JPanel = FGUI.makeJPanel(true);
			n5JPanel.add (FGUI.makeJButton("CopyVerzeichnis", "Ziel Kopiere Medien/ Ziel Aliase/ Quelle Metadaten ", getCopyVerzeichnisAL()));
			CopyVerzeichnisComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".CopyVerzeichnis", "", copyVerzeichnisComboBoxAL);
			n5JPanel.add(CopyVerzeichnisComboBox);
			n5JPanel.add(FGUI.makeJButton("Reset", copyVerzeichnisComboBoxResetHistorieAL));
			Textausgabe.add(n5JPanel);
			// Zeilen JTextArea
			JPanel n95JPanel = FGUI.makeJPanel(true);;
			_ZeilenTextAreaLabel = new JLabel();
			// Range 1 to 100, starting at FGUI.getAnzahlZeilenTextArea(). The text area below is
			// built with the same value, so slider and area start in step.
			_ZeilenTextAreaSlider = FGUI.makeJSlider("_ZeilenTextArea", 1, 100, FGUI.getAnzahlZeilenTextArea(), "Zeilen TextArea", _zeilenTextAreaSliderCL, _ZeilenTextAreaLabel, n95JPanel, true);
			Textausgabe.add(n95JPanel);
			// Spalten JTextArea
			JPanel n96JPanel = FGUI.makeJPanel(true);;
			_SpaltenTextAreaLabel = new JLabel();
			// Range 10 to 360 columns, starting at the same FGUI default that sizes the text area.
			_SpaltenTextAreaSlider = FGUI.makeJSlider("_SpaltenTextArea", 10, 360, FGUI.getAnzahlSpaltenTextArea(), "Spalten TextArea", _spaltenTextAreaSliderCL, _SpaltenTextAreaLabel, n96JPanel, true);
			Textausgabe.add(n96JPanel);
			// Message Level
			JPanel n97JPanel = FGUI.makeJPanel(true);;
			_MsgLevelLabel = new JLabel();
			// Both message-level sliders run from 0 to 30 and start at 0.
			_MsgLevelSlider = FGUI.makeJSlider("_MessageLevel", 0, 30, 0, "Message Level", _msgLevelSliderCL, _MsgLevelLabel, n97JPanel, true);
			Textausgabe.add(n97JPanel);
			// Message Level FDatei
			JPanel n98JPanel = FGUI.makeJPanel(true);;
			MsgLevelFDateiLabel = new JLabel();
			MsgLevelFDateiSlider = FGUI.makeJSlider("MsgLevelFDatei", 0, 30, 0, "Message Level FDatei", msgLevelFDateiSliderCL, MsgLevelFDateiLabel, n98JPanel, true);
			Textausgabe.add(n98JPanel);
			_JTextArea = new FJTextArea(FGUI.getAnzahlZeilenTextArea(), FGUI.getAnzahlSpaltenTextArea());
			// Once registered, FProt output lands in this area; setEditable(false) keeps the user
			// from typing into the log.
			FProt.instance().setTextArea(_JTextArea);
			_JTextArea.setEditable(false);
			JScrollPane scrJTextArea = new JScrollPane(_JTextArea);
			scrJTextArea.setWheelScrollingEnabled(true);
			Textausgabe.add(scrJTextArea);
		}
		return Textausgabe;
	}

	/**
	 * Loads tags only on first use. This relies on doTagsLaden to fill Titles, otherwise null is
	 * returned.
	 */
	String[] getTitles() {
		if (Titles == null) {
			doTagsLaden();
		}
		return Titles;
	}

	private UseAllTagsAL getUseAllTagsAL() {
		if (UseAllTagsAL == null) {
			UseAllTagsAL = new UseAllTagsAL();
		}
		return UseAllTagsAL;
	}
	
	private UseBuiltinTagsAL getUseBuiltinTagsAL() {
		if (UseBuiltinTagsAL == null) {
			UseBuiltinTagsAL = new UseBuiltinTagsAL();
		}
		return UseBuiltinTagsAL;
	}

	private int getZeilen() {
		return Zeilen;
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

	boolean is_ResetOutput() {
		return _ResetOutput;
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

	private boolean isAtChangeDontShowBothColumns() {
		return AtChangeDontShowBothColumns;
	}

	boolean isChangeable() {
		return Changeable;
	}
	
	boolean isCheckChanges() {
		return CheckChanges;
	}

	boolean isCompositeTagsSet() {
		return CompositeTagsSet;
	}

	boolean isCopyEnable() {
		return CopyEnable;
	}

	private boolean isCopyExifTags2Clipboard() {
		return CopyExifTags2Clipboard;
	}

	boolean isDateTimeTagsSet() {
		return DateTimeTagsSet;
	}

	boolean isEnableSetAuswahl() {
		return EnableSetAuswahl;
	}

	boolean isEnableSonderfunktionen() {
		return EnableSonderfunktionen;
	}

	boolean isExifTagsSet() {
		return ExifTagsSet;
	}

	boolean isFileTagsSet() {
		return FileTagsSet;
	}

	boolean isFreieOptionUnbenutzt() {
		return FreieOptionUnbenutzt;
	}

	boolean isGPSTagsSet() {
		return GPSTagsSet;
	}

	private boolean isImKonstruktor() {
		return imKonstruktor;
	}

	boolean isIPTCTagsSet() {
		return IPTCTagsSet;
	}

	private boolean isJPGAutoCreatePreview() {
		return JPGAutoCreatePreview;
	}

	boolean isMakerTagsSet() {
		return MakerTagsSet;
	}

	private boolean isMediumAudio() {
		return MediumAudio;
	}
	
	private boolean isMediumImage() {
		return MediumImage;
	}
	
	private boolean isMediumLargePreview() {
		return MediumLargePreview;
	}
	
	private boolean isMediumPDF() {
		return MediumPDF;
	}
	
	private boolean isMediumVideo() {
		return MediumVideo;
	}
	
	boolean isOverwriteOriginalMedium() {
		return OverwriteOriginalMedium;
	}

	boolean isPreview() {
		return Preview;
	}
	
	boolean isRekursiv() {
		return Rekursiv;
	}

	boolean isSelectAllFileTypes() {
		return SelectAllFileTypes;
	}

	boolean isShowBeschreibungSourceOnly() {
		return ShowBeschreibungSourceOnly;
	}

	private boolean isShowExifTagsSorted() {
		return ShowExifTagsSorted;
	}

	boolean isShowOrteSourceOnly() {
		return ShowOrteSourceOnly;
	}

	public boolean isSplashBild() {
		return SplashBild;
	}

	private boolean isThumbnailImageContainsSmallThumbnail() {
		return ThumbnailImageContainsSmallThumbnail;
	}

	boolean isUseAllTags() {
		return UseAllTags;
	}

	boolean isUseBuiltinTags() {
		return UseBuiltinTags;
	}

	boolean isXMPTagsSet() {
		return XMPTagsSet;
	}

	/**
	 * Reads the file line by line from a folder made of the history path and the class name. A
	 * key's value is the text after its colon, parsed as int: "ExifDumpVerboseLevel:3" splits to
	 * ["ExifDumpVerboseLevel","3"] and sets 3. With "ExiftoolFast:", split drops the empty tail
	 * and leaves one part, so the line is skipped. A value with a leading space fails parseInt and
	 * is ignored.
	 */
	void loadParameterOhneGUI() {
		String Zeile[] = new FFile(FGUI.instance().getHistoriePfad() + Futi.getClassName(this), "ParameterOhneGUI.txt").inhaltToStringArray();
		String[] Teile;
		for (String element : Zeile) {
			if (element.startsWith("ExifDumpVerboseLevel:")) {
				Teile = element.split(":");
				if (Teile.length > 1) {
					try {
						setExifDumpVerboseLevel(Integer.parseInt(Teile[1]));
					}
					catch (Exception Ex) {
						//Nothing to do
					}
				}
			} else if (element.startsWith("ExifDumpAnzahlSpalten:")) {
				Teile = element.split(":");
				if (Teile.length > 1) {
					try {
						setExifDumpAnzahlSpalten(Integer.parseInt(Teile[1]));
					}
					catch (Exception Ex) {
						//Nothing to do
					}
				}
			} else if (element.startsWith("ExiftoolFast:")) {
				Teile = element.split(":");
				if (Teile.length > 1) {
					try {
						setExiftoolFast(Integer.parseInt(Teile[1]));
					}
					catch (Exception Ex) {
						//Nothing to do
					}
				}
			} else if (element.compareTo("JPGAutoCreatePreview") == 0) {
				setJPGAutoCreatePreview(true);
			}
		}
	}
	
	/**
	 * Writes one end line for a background task with its name, run count and elapsed seconds. The
	 * seconds are (now minus _SwingWorker_Start) / 1000.0 with exactly two decimals, so 1234 ms
	 * gives 1.23, with the decimal separator of the default locale.
	 */
	void prot_SwingWorker_Ende(String Name) {
		FProt m = FProt.instance();
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);
		if (is_ZeigeDurchlaufzaehler()) {
			// When the run counter is shown, the user prefix is cleared before the line is
			// written.
			m.setUserPrefix("");
		}
		// The time of day is added only when FProt does not already stamp each line, so it never
		// appears twice.
		m.prot("=========== " + Name + " (" + get_Anzahl_Runs() + ") : " + (m.isMitUhrzeit() ? "" : Futi.getZeit() + ", ") + nf.format((new Date().getTime() - _SwingWorker_Start) / 1000.0) + " Sek. ===========");
	}

	/**
	 * Each tag takes two adjacent table columns after the fixed ones, so the loop steps by 2 and
	 * maps column i to tag (i - fixed) / 2. With 3 fixed columns, i = 3 gives tag 0 and i = 5
	 * gives tag 1.
	 */
	void reAdjustSpaltenbreite() {
		FProt m = FProt.instance();
		// Skipped while still inside the constructor, when the table and tag data may not be
		// ready.
		if (!isImKonstruktor()) {
			m.prot("Start reAdjust Spaltenbreite, " + getAnzahlFesteSpalten() + " feste Spalten, " + (getTable().getColumnModel().getColumnCount() - getAnzahlFesteSpalten()) + " variable Spalten, " + getTagsBreite().length + " Tags, " + getTitles().length + " Headers, ", 3);
			int tagBreite = 0;
			for (int i = getAnzahlFesteSpalten(); i < getTitles().length; i+=2) {
				// Only positive measured widths replace the stored width; a width of 0 leaves the
				// old value.
				if ((tagBreite = getSpaltenbreite(i)) > 0) {
					m.prot(" ==== reAdjust Spaltenbreite fuer " + getTitles()[i] + ": " + i + " von " + getTagsBreite()[(i - getAnzahlFesteSpalten()) / 2] + " auf " + tagBreite, 3);
					getTagsBreite()[(i - getAnzahlFesteSpalten()) / 2] = tagBreite;
				}
			}
			m.prot(" Ende reAdjust Spaltenbreite", 3);
		} else {
			m.prot("Kein reAdjust Spaltenbreite, da im Konstruktor", 3);
		}
	}

	void reloadMedien() {
		this.doTabelleninhaltNeuLaden();
	}
	
	/**
	 * Moving focus to the root pane keeps a slider or combo box from holding keyboard focus after
	 * it is used.
	 */
	void resetFocus() {
		if (is_ResetFocus()) {
			ExifMedien.this.getRootPane().requestFocus();
		}
	}

	private void resetSonderfunktion1() {
		Sonderfunktion1 = "bk";
	}

	private void resetSonderfunktion2() {
		Sonderfunktion2 = "ok";
	}

	/**
	 * setSelected on a JToggleButton fires no ActionEvent, so this clears flags and checkboxes
	 * without running the listeners and without reloading the table. The checkboxes must exist
	 * whenever a flag is set, which means getTextausgabe has to run first.
	 */
	void resetUseBuiltinAndUseAllTags() {
		if (isUseBuiltinTags()) {
			setUseBuiltinTags(false);
			UseBuiltinTagsCheckBox.setSelected(false);
		}
		if (isUseAllTags()) {
			setUseAllTags(false);
			UseAllTagsCheckBox.setSelected(false);
		}
		// The label text is refreshed afterwards so it matches the cleared flags.
		this.getDateiMitExiftags().setText(getDateiMitExiftagsText());
	}

	/**
	 * Opens a new ExifMedien frame instead of showing this instance, then calls closeCaller.
	 */
	public void run() {
		JFrame m = new ExifMedien();
		m.setTitle("ExifMedien: Verwaltung der Exif-Tags von Medien sowie der Benutzung für verschiedene Zwecke");
		// The icon is set on every system except Mac OS X.
		if (FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X") != 0) {
			m.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
		}
		// 2 is WindowConstants.DISPOSE_ON_CLOSE, so closing disposes only this window.
		m.setDefaultCloseOperation(2);
		// FGUI sets the window's place and size, keyed by the class name.
		FGUI.setOrtGroesse(m, Futi.getClassName(m));
		m.setVisible(true);
		
		this.closeCaller();
	}

}

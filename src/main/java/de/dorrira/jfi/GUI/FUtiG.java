/*
 * Builds a Swing window that edits the parameters of one FUti object, runs its processing on a
 * SwingWorker thread and shows the log in a text area. The constructor builds menus, a toolbar and
 * a form of history combo boxes and paired toggle buttons and menu items, then restores saved
 * component states and the look and feel. setWerte copies the form into fUti before Check, Run and
 * Commandline, and getWerte copies fUti back into the form after a run when fUti asks for it. Run
 * and Cancel share the fields for worker thread, start time, run count and abort flag. Histories,
 * window bounds, look and feel and the listed check boxes and sliders are written by
 * saveHistorieUndEinstellungen, which the save and exit actions call.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

import de.dorrira.jfi.FUti;
import de.dorrira.jfi.Uti.FDatei;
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
 * Grafische Oberflaeche fuer <code>FUti</code>.
 */
public class FUtiG extends JFrame {
	private static final long serialVersionUID = 1L;
	/**
	 * Look-and-feel helper shared by the Ansicht menu, _LookAndFeelAL and the save step, which
	 * stores its current name under the LookAndFeel key that the constructor reads back at its
	 * end.
	 */
	final FLookAndFeel _FLookAndFeel = new FLookAndFeel();
	/**
	 * The Zeige Parameter menu item and toggle button mirror each other through _ZeigeParameterAL;
	 * execRunMitSwingWorker reads only the toggle button, and it does so before the worker starts.
	 */
	JCheckBoxMenuItem _ZeigeParameterCheckBoxMenuItem = null;
	JCheckBoxMenuItem _ResetOutputCheckBoxMenuItem = null;
	JToggleButton _ZeigeParameterCheckBox = null;
	/**
	 * Start time in milliseconds of the current run, written by the worker thread and read by
	 * prot_SwingWorker_Ende for both the normal end line and the cancel line.
	 */
	long _SwingWorker_Start;
	/**
	 * Abort flag: cleared at the start of each run, set by _CancelAL once it has stopped the
	 * worker thread, and checked in done() and in _CancelAL to decide which end line is logged and
	 * who re-enables Run.
	 */
	boolean _SwingWorker_Abbruch;
	/**
	 * Thread of the running doInBackground, volatile because the worker writes it and the event
	 * thread reads it in _CancelAL; it is null before the first run and after each run's finally
	 * block.
	 */
	volatile Thread _SwingWorker_Thread;
	/**
	 * Toggle button read by checkClearOutput; its menu twin is kept equal to it by _ResetOutputAL,
	 * and both are in the saved component list.
	 */
	JToggleButton _ResetOutputCheckBox = null;
	/**
	 * Message level slider with range 0 to 30; _MsgLevelSliderCL passes each value to FProt and
	 * shows it in _MsgLevelLabel as " [n]".
	 */
	JSlider _MsgLevelSlider = null;
	JLabel _MsgLevelLabel = null;
	/**
	 * Line count labels: _JTextAreaLabel1 sits in the form and is shown only while the button
	 * panel is hidden, _JTextAreaLabel2 sits in the button panel; _TextAreaCL gives both the same
	 * text.
	 */
	JLabel _JTextAreaLabel1 = null;
	JLabel _JTextAreaLabel2 = null;
	/**
	 * Bottom button panel that changeButtons adds to or removes from the south region of the
	 * content pane.
	 */
	JPanel _SJPanel = null;
	JCheckBoxMenuItem _ZeigeButtonsCheckBoxMenuItem = null;
	JCheckBoxMenuItem _MsgLevelMitAnzeigenCheckBoxMenuItem = null;
	JCheckBoxMenuItem _ResetFocusCheckBoxMenuItem = null;
	JCheckBoxMenuItem _TextareaZeilenUmbrechenCheckBoxMenuItem = null;
	JCheckBoxMenuItem _ZeigeDurchlaufzaehlerCheckBoxMenuItem = null;
	/**
	 * Run and Cancel exist as menu items and toolbar buttons; changeRunButtons sets the two Run
	 * controls to one state and the two Cancel controls to the opposite state.
	 */
	JMenuItem _RunMenuItem = null;
	JMenuItem _CancelMenuItem = null;
	JButton _RunButton = null;
	JButton _CancelButton = null;
	JCheckBoxMenuItem _FProtMitUhrzeitCheckBoxMenuItem = null;
	/**
	 * Sliders for rows (1 to 100) and columns (10 to 360) of the log area; their change listeners
	 * apply each new value to _JTextArea directly.
	 */
	JSlider _ZeilenTextAreaSlider = null;
	JSlider _SpaltenTextAreaSlider = null;
	JLabel _ZeilenTextAreaLabel = null;
	JLabel _SpaltenTextAreaLabel = null;
	/**
	 * _JTextArea is the log area handed to FProt, _JTextArea1 and _JTextArea2 are the input and
	 * output areas handed to fUti; the caret and look-and-feel handlers test the latter two for
	 * null before use.
	 */
	FJTextArea _JTextArea = null;
	FJTextArea _JTextArea1 = null;
	FJTextArea _JTextArea2 = null;
	/**
	 * Content pane cached by the constructor so changeButtons can add and remove the button panel.
	 */
	Container _ContentPane = null;
	/**
	 * Components whose state is persisted; the constructor fills it with 23 entries and the same
	 * array goes to both the restore and the save helper of FGUI, so both see the same components
	 * in the same order.
	 */
	JComponent[] _CheckBoxenUndSlider;
	/**
	 * Plain copies of menu item states, set from the menu items after restore and by their
	 * listeners, so other methods need not query the components.
	 */
	private boolean _ResetFocus;
	private boolean _TextareaZeilenUmbrechen;
	private boolean _ZeigeDurchlaufzaehler;
	private boolean _CloseCaller;
	private String _CallerName;
	/**
	 * Number of runs started in this window; each worker increments it before logging its start
	 * line, so the first run is numbered 1.
	 */
	private int _Anzahl_Runs = 0;
	/*
	 * Komponente Eingabedatei
	 */
	FJComboBox EingabedateiComboBox = null;
	/*
	 * Komponente CharsetEingabe
	 */
	FJComboBox CharsetEingabeComboBox = null;
	/*
	 * Komponente Ausgabedatei
	 */
	FJComboBox AusgabedateiComboBox = null;
	/*
	 * Komponente HomepageWork
	 */
	FJComboBox HomepageWorkComboBox = null;
	/*
	 * Komponente CharsetAusgabe
	 */
	FJComboBox CharsetAusgabeComboBox = null;
	/*
	 * Komponente EingabeGleichAusgabedatei
	 */
	JCheckBoxMenuItem EingabeGleichAusgabedateiCheckBoxMenuItem = null;
	/**
	 * Each option exists as a toggle button in the form and as a check box menu item; its listener
	 * copies the state from the clicked one to the other, and setWerte reads only the toggle
	 * button.
	 */
	JToggleButton EingabeGleichAusgabedateiCheckBox = null;
	/*
	 * Komponente TextAreaEingabe
	 */
	JCheckBoxMenuItem TextAreaEingabeCheckBoxMenuItem = null;
	JToggleButton TextAreaEingabeCheckBox = null;
	/*
	 * Komponente TextAreaAusgabe
	 */
	JCheckBoxMenuItem TextAreaAusgabeCheckBoxMenuItem = null;
	JToggleButton TextAreaAusgabeCheckBox = null;
	/*
	 * Komponente KopierenClipboardInEingabe
	 */
	JCheckBoxMenuItem KopierenClipboardInEingabeCheckBoxMenuItem = null;
	JToggleButton KopierenClipboardInEingabeCheckBox = null;
	/*
	 * Komponente KopierenAusgabeInClipboard
	 */
	JCheckBoxMenuItem KopierenAusgabeInClipboardCheckBoxMenuItem = null;
	JToggleButton KopierenAusgabeInClipboardCheckBox = null;
	/*
	 * Komponente Funktion
	 */
	FJComboBox FunktionComboBox = null;
	/*
	 * Komponente RegularExpression
	 */
	FJComboBoxStoreBlankLine RegularExpressionComboBox = null;
	/*
	 * Komponente PreSufix
	 */
	FJComboBox PreSufixComboBox = null;
	/*
	 * Komponente TrennzeichenPreSufix
	 */
	FJComboBox TrennzeichenPreSufixComboBox = null;
	/*
	 * Komponente MaxZeilen
	 */
	FJComboBox MaxZeilenComboBox = null;
	/*
	 * Komponente SplitAnzahlPointSize
	 */
	FJComboBox SplitAnzahlPointSizeComboBox = null;
	/*
	 * Komponente SplitTextTitel
	 */
	FJComboBox SplitTextTitelComboBox = null;
	/*
	 * Komponente SplitTextAnzahlDateienHoehe
	 */
	FJComboBox SplitTextAnzahlDateienHoeheComboBox = null;
	/*
	 * Komponente SplitTextGroesseBreite
	 */
	FJComboBox SplitTextGroesseBreiteComboBox = null;
	/**
	 * Single processing object shared by the form, the worker thread and the command-line builder;
	 * setWerte and the combo box listeners feed its setters, getWerte and _CheckAL read its
	 * getters.
	 */
	FUti fUti = new FUti();

	/**
	 * Laedt Parameter, die nicht fuer das GUI relevant sind (derzeit keine).
	 */
	void loadParameterOhneGUI() {
	}

	/**
	 * Speichert Historien, Fensterposition, LookAndFeel sowie CheckBoxen und Slider.
	 */
	void saveHistorieUndEinstellungen() {
		// Every combo box of the form writes its history here; a new combo box needs its own
		// writeHistory call in this list.
		EingabedateiComboBox.writeHistory();
		CharsetEingabeComboBox.writeHistory();
		AusgabedateiComboBox.writeHistory();
		HomepageWorkComboBox.writeHistory();
		CharsetAusgabeComboBox.writeHistory();
		FunktionComboBox.writeHistory();
		RegularExpressionComboBox.writeHistory();
		PreSufixComboBox.writeHistory();
		TrennzeichenPreSufixComboBox.writeHistory();
		MaxZeilenComboBox.writeHistory();
		SplitAnzahlPointSizeComboBox.writeHistory();
		SplitTextTitelComboBox.writeHistory();
		SplitTextAnzahlDateienHoeheComboBox.writeHistory();
		SplitTextGroesseBreiteComboBox.writeHistory();
		// Window bounds are stored as one string x:y:width:height; a window at 100,50 with size
		// 800 by 600 gives "100:50:800:600", under the class name that run and main also pass to
		// FGUI.setOrtGroesse.
		Futi.instance().saveField(Futi.getClassName(this), "OrtGroesse",
				new StringBuilder(String.valueOf(getX())).append(":").append(getY()).append(":").append(getWidth())
						.append(":").append(getHeight()).toString());
		// The constructor reads this value back with restoreField1Wert and applies it only when it
		// is not empty.
		Futi.instance().saveField(Futi.getClassName(this), "LookAndFeel", _FLookAndFeel.getLnFName());
		// Saves the states of the 23 components in _CheckBoxenUndSlider, which the constructor
		// restores from the same class name key.
		FGUI.instance().saveCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);
	}

	/**
	 * Schliesst ggf. das Fenster des Aufrufers.
	 */
	void closeCaller() {
		// Does nothing unless the close-caller flag is set and a non-empty caller name was given.
		if (!is_CloseCaller()) return;
		if (get_CallerName() == null || get_CallerName().length() == 0) return;
		// Walks every frame returned by Frame.getFrames and disposes each one whose title equals
		// the caller name exactly, so several frames with that title are all closed; the frame
		// list is fetched again on each pass.
		for (int i = 0; i < Frame.getFrames().length; i++) {
			if (Frame.getFrames()[i].getTitle().compareTo(get_CallerName()) == 0) Frame.getFrames()[i].dispose();
		}
	}

	/**
	 * 
	 * Startet die Funktion "run" ueber den SwingWorker
	 * 
	 */
	void execRunMitSwingWorker() {
		/*
		 * Erzeugen des SwingWorkers, der den Job ausfuehren soll
		 */
		// Clears the output and takes over the form values before the worker starts, so the log
		// shows only this run and fUti works with the current input.
		checkClearOutput();
		setWerte();
		// Read on the event thread and captured as a final local, so the background thread never
		// queries the toggle button itself.
		final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();
		// The worker's result type is unused beyond the empty string that doInBackground returns
		// on every path, and it publishes no intermediate values.
		SwingWorker<String, String> worker = new SwingWorker<String, String>() {
			// Set on the worker thread only after a run that ends normally and asks for it, and
			// read in done() on the event thread to decide whether getWerte copies fUti back into
			// the form.
			boolean werteInsGUI = false;
			/**
			 * Die Job-Arbeiten.
			 * 
			 * @return Ein Status.
			 * @throws Exception
			 */
			@Override
			protected String doInBackground() throws Exception {
				FProt fProt = FProt.instance();
				// The flag is cleared and the thread recorded before fUti.run starts, so a Cancel
				// click during the run finds this thread and a flag left over from an earlier
				// cancel does not suppress this run's end line.
				set_SwingWorker_Abbruch(false);
				_SwingWorker_Thread = Thread.currentThread();
				// The counter is raised before the header, so the third run logs "===========
				// Start 3. Verarbeitung" followed by " : " and the time only when FProt does not
				// already add the time itself.
				increment_Anzahl_Runs();
				fProt.prot(new StringBuilder("=========== Start ").append(get_Anzahl_Runs()).append(". Verarbeitung")
						.append(fProt.isMitUhrzeit() ? "" : new StringBuilder(" : ").append(Futi.getZeit()).toString())
						.append(" ===========").toString());
				// With the run counter option on, every log line of the third run carries the
				// prefix "V3"; prot_SwingWorker_Ende clears the prefix again before the end line.
				if (is_ZeigeDurchlaufzaehler())
					fProt.setUserPrefix(new StringBuilder("V").append(get_Anzahl_Runs()).toString());
				// The start time is taken after the header is logged, so the elapsed seconds cover
				// the parameter display and fUti.run only.
				_SwingWorker_Start = new Date().getTime();
				try {
					if (zeigeParameter) fUti.zeigenParameter();
					fUti.run();
					// Only a run that returns without exception can request that its values be
					// written back into the form.
					if (fUti.isSetzenWerteInGUInachRun()) werteInsGUI = true;
					return "";
				} catch (Exception ex) {
					// Any exception from fUti is logged as its toString plus one line per stack
					// frame instead of propagating, and the method still returns the empty status,
					// so done() takes its normal path.
					fProt.prot(ex.toString());
					for (StackTraceElement element : ex.getStackTrace())
						fProt.prot(element.toString());
					return "";
				} finally {
					// Clearing the thread in finally means _CancelAL finds nothing to stop once
					// the run has ended, whether normally or by an exception.
					_SwingWorker_Thread = null;
				}
			}

			/**
			 * Protokolliert das Ende mit der Verarbeitungszeit und gibt die Run-Buttons wieder frei.
			 * 
			 */
			@Override
			protected void done() {
				// done() runs on the event thread, so copying the values into the combo boxes and
				// buttons here needs no further hand-off.
				if (werteInsGUI) getWerte();
				// A cancelled run has already logged its Abbruch line in _CancelAL, so the Ende
				// line is written only when the abort flag is still false.
				if (!is_SwingWorker_Abbruch()) prot_SwingWorker_Ende("Ende");
				// Run is enabled and Cancel disabled again after every run, which also lifts the
				// guard in _RunAL.
				changeRunButtons(true);
			}
		};
		/*
		 * Jetzt den JOB ausfuehren ...
		 */
		worker.execute();
	}

	/**
	 * Schreibt die Werte aus fUti ins Eingabeformular.
	 * 
	 */
	void getWerte() {
		// Empty string values are skipped so a blank fUti field adds no empty history entry, while
		// the int values are always added as text, so a MaxZeilen of 0 adds "0".
		if (fUti.getEingabedatei().length() != 0) EingabedateiComboBox.addStringItem(fUti.getEingabedatei(), true);
		if (fUti.getCharsetEingabe().length() != 0) CharsetEingabeComboBox.addStringItem(fUti.getCharsetEingabe(), true);
		if (fUti.getAusgabedatei().length() != 0) AusgabedateiComboBox.addStringItem(fUti.getAusgabedatei(), true);
		if (fUti.getHomepageWork().length() != 0) HomepageWorkComboBox.addStringItem(fUti.getHomepageWork(), true);
		if (fUti.getCharsetAusgabe().length() != 0) CharsetAusgabeComboBox.addStringItem(fUti.getCharsetAusgabe(), true);
		// setSelected fires no ActionEvent, so the listeners that keep the twins equal do not run;
		// each option is therefore set on both the toggle button and the menu item.
		EingabeGleichAusgabedateiCheckBox.setSelected(fUti.isEingabeGleichAusgabedatei());
		EingabeGleichAusgabedateiCheckBoxMenuItem.setSelected(fUti.isEingabeGleichAusgabedatei());
		TextAreaEingabeCheckBox.setSelected(fUti.isTextAreaEingabe());
		TextAreaEingabeCheckBoxMenuItem.setSelected(fUti.isTextAreaEingabe());
		TextAreaAusgabeCheckBox.setSelected(fUti.isTextAreaAusgabe());
		TextAreaAusgabeCheckBoxMenuItem.setSelected(fUti.isTextAreaAusgabe());
		KopierenClipboardInEingabeCheckBox.setSelected(fUti.isKopierenClipboardInEingabe());
		KopierenClipboardInEingabeCheckBoxMenuItem.setSelected(fUti.isKopierenClipboardInEingabe());
		KopierenAusgabeInClipboardCheckBox.setSelected(fUti.isKopierenAusgabeInClipboard());
		KopierenAusgabeInClipboardCheckBoxMenuItem.setSelected(fUti.isKopierenAusgabeInClipboard());
		if (fUti.getFunktion().length() != 0) FunktionComboBox.addStringItem(fUti.getFunktion(), true);
		if (fUti.getRegularExpression().length() != 0)
			RegularExpressionComboBox.addStringItem(fUti.getRegularExpression(), true);
		if (fUti.getPreSufix().length() != 0) PreSufixComboBox.addStringItem(fUti.getPreSufix(), true);
		if (fUti.getTrennzeichenPreSufix().length() != 0)
			TrennzeichenPreSufixComboBox.addStringItem(fUti.getTrennzeichenPreSufix(), true);
		// The int getters are turned into text because the combo boxes hold strings only.
		MaxZeilenComboBox.addStringItem(new Integer(fUti.getMaxZeilen()).toString(), true);
		SplitAnzahlPointSizeComboBox.addStringItem(new Integer(fUti.getSplitAnzahlPointSize()).toString(), true);
		if (fUti.getSplitTextTitel().length() != 0) SplitTextTitelComboBox.addStringItem(fUti.getSplitTextTitel(), true);
		SplitTextAnzahlDateienHoeheComboBox
				.addStringItem(new Integer(fUti.getSplitTextAnzahlDateienHoehe()).toString(), true);
		SplitTextGroesseBreiteComboBox.addStringItem(new Integer(fUti.getSplitTextGroesseBreite()).toString(), true);
	}

	/**
	 * Uebernimmt die Werte aus dem Eingabeformular in fUti; ohne Eintrag wird der Standardwert gesetzt.
	 */
	void setWerte() {
		// A null current item means the box holds nothing; the no-argument setter is then called,
		// otherwise the text is passed to the setter unchanged.
		if (EingabedateiComboBox.getCurrentItem() == null) fUti.setEingabedatei();
		else fUti.setEingabedatei(EingabedateiComboBox.getCurrentItem());
		if (CharsetEingabeComboBox.getCurrentItem() == null) fUti.setCharsetEingabe();
		else fUti.setCharsetEingabe(CharsetEingabeComboBox.getCurrentItem());
		if (AusgabedateiComboBox.getCurrentItem() == null) fUti.setAusgabedatei();
		else fUti.setAusgabedatei(AusgabedateiComboBox.getCurrentItem());
		if (HomepageWorkComboBox.getCurrentItem() == null) fUti.setHomepageWork();
		else fUti.setHomepageWork(HomepageWorkComboBox.getCurrentItem());
		if (CharsetAusgabeComboBox.getCurrentItem() == null) fUti.setCharsetAusgabe();
		else fUti.setCharsetAusgabe(CharsetAusgabeComboBox.getCurrentItem());
		// The boolean options are taken from the toggle buttons only, which is correct as long as
		// the listeners have kept the menu items equal.
		fUti.setEingabeGleichAusgabedatei(EingabeGleichAusgabedateiCheckBox.isSelected());
		fUti.setTextAreaEingabe(TextAreaEingabeCheckBox.isSelected());
		fUti.setTextAreaAusgabe(TextAreaAusgabeCheckBox.isSelected());
		fUti.setKopierenClipboardInEingabe(KopierenClipboardInEingabeCheckBox.isSelected());
		fUti.setKopierenAusgabeInClipboard(KopierenAusgabeInClipboardCheckBox.isSelected());
		if (FunktionComboBox.getCurrentItem() == null) fUti.setFunktion();
		else fUti.setFunktion(FunktionComboBox.getCurrentItem());
		if (RegularExpressionComboBox.getCurrentItem() == null) fUti.setRegularExpression();
		else fUti.setRegularExpression(RegularExpressionComboBox.getCurrentItem());
		if (PreSufixComboBox.getCurrentItem() == null) fUti.setPreSufix();
		else fUti.setPreSufix(PreSufixComboBox.getCurrentItem());
		if (TrennzeichenPreSufixComboBox.getCurrentItem() == null) fUti.setTrennzeichenPreSufix();
		else fUti.setTrennzeichenPreSufix(TrennzeichenPreSufixComboBox.getCurrentItem());
		// Numeric parameters are passed to fUti as text; any parsing of values like "250" happens
		// inside fUti's setters.
		if (MaxZeilenComboBox.getCurrentItem() == null) fUti.setMaxZeilen();
		else fUti.setMaxZeilen(MaxZeilenComboBox.getCurrentItem());
		if (SplitAnzahlPointSizeComboBox.getCurrentItem() == null) fUti.setSplitAnzahlPointSize();
		else fUti.setSplitAnzahlPointSize(SplitAnzahlPointSizeComboBox.getCurrentItem());
		if (SplitTextTitelComboBox.getCurrentItem() == null) fUti.setSplitTextTitel();
		else fUti.setSplitTextTitel(SplitTextTitelComboBox.getCurrentItem());
		if (SplitTextAnzahlDateienHoeheComboBox.getCurrentItem() == null) fUti.setSplitTextAnzahlDateienHoehe();
		else fUti.setSplitTextAnzahlDateienHoehe(SplitTextAnzahlDateienHoeheComboBox.getCurrentItem());
		if (SplitTextGroesseBreiteComboBox.getCurrentItem() == null) fUti.setSplitTextGroesseBreite();
		else fUti.setSplitTextGroesseBreite(SplitTextGroesseBreiteComboBox.getCurrentItem());
	}

	/**
	 * Leert die Ausgabe, falls "Reset Output" gewaehlt ist.
	 */
	void checkClearOutput() {
		// Reads the toggle button, not the menu item; _ResetOutputAL keeps the two equal.
		if (_ResetOutputCheckBox.isSelected()) clearOutput();
	}

	/**
	 * Leert die Ausgabe.
	 */
	void clearOutput() {
		// Clears only the log area; the input and output areas keep their text.
		_JTextArea.setText("");
	}

	/**
	 * Schaltet Run und Cancel wechselseitig frei.
	 * 
	 * @param enable
	 */
	void changeRunButtons(boolean enable) {
		// With enable false, as set by _RunAL before a run, Run is disabled and Cancel enabled;
		// done() and a successful cancel pass true to reverse it.
		_RunButton.setEnabled(enable);
		_RunMenuItem.setEnabled(enable);
		_CancelButton.setEnabled(!enable);
		_CancelMenuItem.setEnabled(!enable);
	}

	/**
	 * Blendet das Button-Panel ein oder aus und passt die Zeilen der TextArea an.
	 * 
	 * @param anzahlZeilen
	 */
	void changeButtons(int anzahlZeilen) {
		// The argument is the number of rows moved between the log area and the button panel: with
		// the panel shown, a row slider at 40 and an argument of 2, the slider goes to 38; hiding
		// the panel returns it to 40.
		if (_ZeigeButtonsCheckBoxMenuItem.isSelected()) {
			_ContentPane.add(_SJPanel, BorderLayout.SOUTH);
			// JSlider clamps the value to its range of 1 to 100, and a changed value also fires
			// _ZeilenTextAreaSliderCL, which sets the same rows again.
			_ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() - anzahlZeilen);
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			// The form's line count label is hidden while the panel's own label shows the same
			// text.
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
	 * Protokolliert das Ende einer Verarbeitung mit der Laufzeit.
	 * 
	 * @param text
	 */
	void prot_SwingWorker_Ende(String text) {
		// Logs an end line such as "=========== Ende (3) : 1.50 Sek. ===========" for an elapsed
		// 1500 ms; the time of day is inserted before the seconds only when FProt does not add it
		// itself.
		FProt fProt = FProt.instance();
		NumberFormat nf = NumberFormat.getInstance();
		// Exactly two decimals; the decimal separator follows the default locale of
		// NumberFormat.getInstance, so 1.5 seconds may appear as "1,50".
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);
		// Clears the run prefix before the end line so it is written without the "V" prefix.
		if (is_ZeigeDurchlaufzaehler()) fProt.setUserPrefix("");
		fProt.prot(new StringBuilder("=========== ").append(text).append(" (").append(get_Anzahl_Runs()).append(") : ")
				.append(fProt.isMitUhrzeit() ? "" : new StringBuilder(String.valueOf(Futi.getZeit())).append(", ").toString())
				.append(nf.format((new Date().getTime() - _SwingWorker_Start) / 1000.0)).append(" Sek. ===========").toString());
	}

	/**
	 * Falls entsprechend markiert, wird der Focus zurueckgesetzt.
	 * 
	 */
	void resetFocus() {
		// Called at the end of nearly every handler; with the option off it does nothing, with it
		// on the root pane takes the keyboard focus back from the clicked control.
		if (is_ResetFocus()) getRootPane().requestFocus();
	}

	/**
	 * Zeigt die Hilfe an.
	 * 
	 */
	public void callHilfe() {
		// The help text is built by FString.verbindenStringArray in argument order: fUti's help
		// text, the blank start lines, fUti's parameter description and the GUIStandardfunktionen
		// resource.
		String[] HilfeText = { "" };
		HilfeText = FString.verbindenStringArray(HilfeText, HilfeText);
		HilfeText = FString.verbindenStringArray(fUti.getHilfeText(), HilfeText);
		HilfeText = FString.verbindenStringArray(HilfeText, fUti.getParameterBeschreibung());
		HilfeText = FString.verbindenStringArray(HilfeText, Futi.readResource("GUIStandardfunktionen"));
		// Shown in an info dialog over the content pane with the Logo.jpg icon.
		FGUI.displayInfoText(HilfeText, "Hilfe", getContentPane(), FGUI.makeImageIcon("Logo.jpg"));
	}

	/**
	 * 
	 * Handelt den Button "ClearOutput".
	 * 
	 */
	class _ClearOutputAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// Clears the log regardless of the Reset Output option.
			clearOutput();
			resetFocus();
		}
	}

	/**
	 * 
	 * Handelt die CheckBox "ResetOutput" und gleicht CheckBox und MenuItem ab.
	 * 
	 */
	class _ResetOutputAL implements ActionListener {
		/**
		 * 
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// The source's toString carries the component name between the first "[" and the first
			// comma, as in "javax.swing.JCheckBoxMenuItem[_ResetOutputCheckBoxMenuItem,0,0,...]",
			// which yields "_ResetOutputCheckBoxMenuItem".
			String toString = e.getSource().toString();
			String Name = "";
			// When toString holds no comma, substring throws; the exception is dropped, the name
			// stays empty and neither control is changed.
			try {
				Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
			} catch (Exception ex) {}
			// Copies the state from the clicked control to its twin; the names compared here must
			// match the names given to the controls in the constructor.
			if (Name.compareTo("_ResetOutputCheckBoxMenuItem") == 0)
				_ResetOutputCheckBox.setSelected(_ResetOutputCheckBoxMenuItem.isSelected());
			if (Name.compareTo("_ResetOutputCheckBox") == 0)
				_ResetOutputCheckBoxMenuItem.setSelected(_ResetOutputCheckBox.isSelected());
			resetFocus();
		}
	}

	/**
	 * 
	 * Protokolliert die aktuellen Parameter.
	 * 
	 */
	class _CheckAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// Applies the same setWerte as Run, so the logged values are exactly those a run would
			// use, without starting one.
			checkClearOutput();
			setWerte();
			FProt fProt = FProt.instance();
			fProt.prot(new StringBuilder("Eingabedatei: ").append(fUti.getEingabedatei()).toString());
			fProt.prot(new StringBuilder("CharsetEingabe: ").append(fUti.getCharsetEingabe()).toString());
			fProt.prot(new StringBuilder("Ausgabedatei: ").append(fUti.getAusgabedatei()).toString());
			fProt.prot(new StringBuilder("HomepageWork: ").append(fUti.getHomepageWork()).toString());
			fProt.prot(new StringBuilder("CharsetAusgabe: ").append(fUti.getCharsetAusgabe()).toString());
			fProt.prot(new StringBuilder("EingabeGleichAusgabedatei: ").append(fUti.isEingabeGleichAusgabedatei()).toString());
			fProt.prot(new StringBuilder("TextAreaEingabe: ").append(fUti.isTextAreaEingabe()).toString());
			fProt.prot(new StringBuilder("TextAreaAusgabe: ").append(fUti.isTextAreaAusgabe()).toString());
			fProt.prot(new StringBuilder("KopierenClipboardInEingabe: ").append(fUti.isKopierenClipboardInEingabe()).toString());
			fProt.prot(new StringBuilder("KopierenAusgabeInClipboard: ").append(fUti.isKopierenAusgabeInClipboard())
					.toString());
			fProt.prot(new StringBuilder("Funktion: ").append(fUti.getFunktion()).toString());
			fProt.prot(new StringBuilder("RegularExpression: ").append(fUti.getRegularExpression()).toString());
			fProt.prot(new StringBuilder("PreSufix: ").append(fUti.getPreSufix()).toString());
			fProt.prot(new StringBuilder("TrennzeichenPreSufix: ").append(fUti.getTrennzeichenPreSufix()).toString());
			fProt.prot(new StringBuilder("MaxZeilen: ").append(fUti.getMaxZeilen()).toString());
			fProt.prot(new StringBuilder("SplitAnzahlPointSize: ").append(fUti.getSplitAnzahlPointSize()).toString());
			fProt.prot(new StringBuilder("SplitTextTitel: ").append(fUti.getSplitTextTitel()).toString());
			fProt.prot(new StringBuilder("SplitTextAnzahlDateienHoehe: ").append(fUti.getSplitTextAnzahlDateienHoehe())
					.toString());
			fProt.prot(new StringBuilder("SplitTextGroesseBreite: ").append(fUti.getSplitTextGroesseBreite()).toString());
			resetFocus();
		}
	}

	/**
	 * 
	 * Startet die Verarbeitung.
	 * 
	 */
	class _RunAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// The toolbar Run button is the guard for every Run source, including the menu item
			// and the button in the bottom panel, so a second run cannot start while one is
			// active.
			if (!_RunButton.isEnabled())
				return;
			// Run is disabled before the worker is created, so repeated clicks during start-up hit
			// the guard above.
			changeRunButtons(false);
			execRunMitSwingWorker();
			resetFocus();
		}
	}

	/**
	 * 
	 * Bricht die laufende Verarbeitung ab.
	 * 
	 */
	class _CancelAL implements ActionListener {
		/**
		 * 
		 * Stoppt den laufenden SwingWorker-Thread dieses Fensters in den uebergeordneten ThreadGroups.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// The message is logged even when no running worker is found and nothing is stopped.
			FProt.instance().prot("Abbruch durch den Benutzer veranlasst");
			// Starts at the event thread's group and moves to each parent in turn; the starting
			// group itself is never searched, only its ancestors.
			ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();
			ThreadGroup parent;
			// For an event thread in a group whose parent is the root group, the loop runs once:
			// it moves to the root group, searches it and stops because the root has no parent.
			while ((parent = threadGroup.getParent()) != null) {
				if (threadGroup != null) {
					threadGroup = parent;
					if (threadGroup == null) continue;
					// enumerate searches the group and its subgroups; the array is sized from
					// activeCount, and threads beyond its length are left out.
					Thread[] threadList = new Thread[threadGroup.activeCount()];
					threadGroup.enumerate(threadList);
					// A thread is stopped only if it is this window's recorded worker, its name
					// starts with SwingWorker-pool and its state is RUNNABLE; a worker that is
					// waiting or blocked is not stopped, the flag stays false and done() later
					// restores the buttons.
					for (Thread thread : threadList)
						if (thread != null && thread == _SwingWorker_Thread
								&& thread.getName().startsWith("SwingWorker-pool")
								&& thread.getState().toString().compareToIgnoreCase("RUNNABLE") == 0)
							try {
								// Setting the flag right after the stop tells done() and the two
								// checks below that this run was cancelled.
								thread.stop();
								set_SwingWorker_Abbruch(true);
							} catch (Exception ex) {FProt.instance().prot("Abbruch nicht moeglich: " + ex);}
				}

			}
			// The Abbruch line uses the same run number and start time as the worker, giving for
			// example "=========== Abbruch (3) : 4.20 Sek. ===========".
			if (is_SwingWorker_Abbruch()) prot_SwingWorker_Ende("Abbruch");
			// Run is enabled again only when a worker was stopped; otherwise done() enables it.
			if (is_SwingWorker_Abbruch()) changeRunButtons(true);
			resetFocus();
		}
	}

	/**
	 * 
	 * Erzeugt den Commandline-Aufruf, protokolliert ihn und kopiert ihn in die Zwischenablage.
	 * 
	 */
	class _CommandLineAL implements ActionListener {
		/**
		 * 
		 * Nur Parameter, die vom Standardwert abweichen, werden aufgenommen.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// Builds a command line from the current form values, logs it and copies it to the
			// clipboard.
			checkClearOutput();
			setWerte();
			// The line starts with "java -cp " plus the jar path and a space; only for one
			// particular combination of user name and os.name is the class path left out.
			String Zeile = new StringBuilder("java ")
					.append(FSystemProperties.holenSystemProperty("user.name").compareTo("muster") == 0
							&& FSystemProperties.holenSystemProperty("os.name").compareTo("Windows XP") == 0 ? ""
							: new StringBuilder("-cp ").append(Futi.getJarPfadundDateiname()).append(" ").toString()).toString();
			Zeile = new StringBuilder(Zeile).append("de.dorrira.jfi.FUti").toString();
			// The separator placed before each option code comes from a user setting and is used
			// for every option.
			String trennzeichenCommandlineParameter = Futi.getBenutzerWert("Trennzeichen CommandlineParameter");
			// A value is written only when it differs from fUti's default, ignoring case, so a
			// charset "utf-8" against a default "UTF-8" is left out.
			if (new StringBuilder().append(fUti.getEingabedatei()).toString()
					.compareToIgnoreCase(fUti.getDefault("Eingabedatei", "String")) != 0) {
				// Quotes wrap separator, code and value together when the value contains a space
				// after its first character, so with a separator "-" the path "my file.txt" gives
				// "-Emy file.txt" in quotes, while a leading space alone does not trigger quoting.
				String wertInHochkomma = String.valueOf(fUti.getEingabedatei()).indexOf(" ") > 0 ? "\"" : "";
				Zeile = new StringBuilder(Zeile).append(" ").append(wertInHochkomma).append(trennzeichenCommandlineParameter)
						.append("E").append(fUti.getEingabedatei()).append(wertInHochkomma).toString();
			}
			if (new StringBuilder().append(fUti.getCharsetEingabe()).toString()
					.compareToIgnoreCase(fUti.getDefault("CharsetEingabe", "String")) != 0) {
				String wertInHochkomma = String.valueOf(fUti.getCharsetEingabe()).indexOf(" ") > 0 ? "\"" : "";
				Zeile = new StringBuilder(Zeile).append(" ").append(wertInHochkomma).append(trennzeichenCommandlineParameter)
						.append("SE").append(fUti.getCharsetEingabe()).append(wertInHochkomma).toString();
			}
			if (new StringBuilder().append(fUti.getAusgabedatei()).toString()
					.compareToIgnoreCase(fUti.getDefault("Ausgabedatei", "String")) != 0) {
				String wertInHochkomma = String.valueOf(fUti.getAusgabedatei()).indexOf(" ") > 0 ? "\"" : "";
				Zeile = new StringBuilder(Zeile).append(" ").append(wertInHochkomma).append(trennzeichenCommandlineParameter)
						.append("A").append(fUti.getAusgabedatei()).append(wertInHochkomma).toString();
			}
			if (new StringBuilder().append(fUti.getHomepageWork()).toString()
					.compareToIgnoreCase(fUti.getDefault("HomepageWork", "String")) != 0) {
				String wertInHochkomma = String.valueOf(fUti.getHomepageWork()).indexOf(" ") > 0 ? "\"" : "";
				Zeile = new StringBuilder(Zeile).append(" ").append(wertInHochkomma).append(trennzeichenCommandlineParameter)
						.append("HW").append(fUti.getHomepageWork()).append(wertInHochkomma).toString();
			}
			if (new StringBuilder().append(fUti.getCharsetAusgabe()).toString()
					.compareToIgnoreCase(fUti.getDefault("CharsetAusgabe", "String")) != 0) {
				String wertInHochkomma = String.valueOf(fUti.getCharsetAusgabe()).indexOf(" ") > 0 ? "\"" : "";
				Zeile = new StringBuilder(Zeile).append(" ").append(wertInHochkomma).append(trennzeichenCommandlineParameter)
						.append("SA").append(fUti.getCharsetAusgabe()).append(wertInHochkomma).toString();
			}
			// The five boolean options are written as bare codes whenever they are true, without
			// comparing them to a default.
			if (fUti.isEingabeGleichAusgabedatei()) {
				Zeile = new StringBuilder(Zeile).append(" ").append(trennzeichenCommandlineParameter).append("O").toString();
			}
			if (fUti.isTextAreaEingabe()) {
				Zeile = new StringBuilder(Zeile).append(" ").append(trennzeichenCommandlineParameter).append("TE").toString();
			}
			if (fUti.isTextAreaAusgabe()) {
				Zeile = new StringBuilder(Zeile).append(" ").append(trennzeichenCommandlineParameter).append("TA").toString();
			}
			if (fUti.isKopierenClipboardInEingabe()) {
				Zeile = new StringBuilder(Zeile).append(" ").append(trennzeichenCommandlineParameter).append("C").toString();
			}
			if (fUti.isKopierenAusgabeInClipboard()) {
				Zeile = new StringBuilder(Zeile).append(" ").append(trennzeichenCommandlineParameter).append("K").toString();
			}
			if (new StringBuilder().append(fUti.getFunktion()).toString()
					.compareToIgnoreCase(fUti.getDefault("Funktion", "String")) != 0) {
				String wertInHochkomma = String.valueOf(fUti.getFunktion()).indexOf(" ") > 0 ? "\"" : "";
				Zeile = new StringBuilder(Zeile).append(" ").append(wertInHochkomma).append(trennzeichenCommandlineParameter)
						.append("F").append(fUti.getFunktion()).append(wertInHochkomma).toString();
			}
			if (new StringBuilder().append(fUti.getRegularExpression()).toString()
					.compareToIgnoreCase(fUti.getDefault("RegularExpression", "String")) != 0) {
				String wertInHochkomma = String.valueOf(fUti.getRegularExpression()).indexOf(" ") > 0 ? "\""
						: "";
				Zeile = new StringBuilder(Zeile).append(" ").append(wertInHochkomma).append(trennzeichenCommandlineParameter)
						.append("R").append(fUti.getRegularExpression()).append(wertInHochkomma).toString();
			}
			if (new StringBuilder().append(fUti.getPreSufix()).toString()
					.compareToIgnoreCase(fUti.getDefault("PreSufix", "String")) != 0) {
				String wertInHochkomma = String.valueOf(fUti.getPreSufix()).indexOf(" ") > 0 ? "\"" : "";
				Zeile = new StringBuilder(Zeile).append(" ").append(wertInHochkomma).append(trennzeichenCommandlineParameter)
						.append("X").append(fUti.getPreSufix()).append(wertInHochkomma).toString();
			}
			if (new StringBuilder().append(fUti.getTrennzeichenPreSufix()).toString()
					.compareToIgnoreCase(fUti.getDefault("TrennzeichenPreSufix", "String")) != 0) {
				String wertInHochkomma = String.valueOf(fUti.getTrennzeichenPreSufix()).indexOf(" ") > 0 ? "\""
						: "";
				Zeile = new StringBuilder(Zeile).append(" ").append(wertInHochkomma).append(trennzeichenCommandlineParameter)
						.append("SX").append(fUti.getTrennzeichenPreSufix()).append(wertInHochkomma).toString();
			}
			// Numeric values are compared as text with the default fetched as type int, and a
			// number's text holds no space, so these options are never quoted.
			if (new StringBuilder().append(fUti.getMaxZeilen()).toString()
					.compareToIgnoreCase(fUti.getDefault("MaxZeilen", "int")) != 0) {
				String wertInHochkomma = String.valueOf(fUti.getMaxZeilen()).indexOf(" ") > 0 ? "\"" : "";
				Zeile = new StringBuilder(Zeile).append(" ").append(wertInHochkomma).append(trennzeichenCommandlineParameter)
						.append("Y").append(fUti.getMaxZeilen()).append(wertInHochkomma).toString();
			}
			if (new StringBuilder().append(fUti.getSplitAnzahlPointSize()).toString()
					.compareToIgnoreCase(fUti.getDefault("SplitAnzahlPointSize", "int")) != 0) {
				String wertInHochkomma = String.valueOf(fUti.getSplitAnzahlPointSize()).indexOf(" ") > 0 ? "\""
						: "";
				Zeile = new StringBuilder(Zeile).append(" ").append(wertInHochkomma).append(trennzeichenCommandlineParameter)
						.append("N").append(fUti.getSplitAnzahlPointSize()).append(wertInHochkomma).toString();
			}
			if (new StringBuilder().append(fUti.getSplitTextTitel()).toString()
					.compareToIgnoreCase(fUti.getDefault("SplitTextTitel", "String")) != 0) {
				String wertInHochkomma = String.valueOf(fUti.getSplitTextTitel()).indexOf(" ") > 0 ? "\"" : "";
				Zeile = new StringBuilder(Zeile).append(" ").append(wertInHochkomma).append(trennzeichenCommandlineParameter)
						.append("SP").append(fUti.getSplitTextTitel()).append(wertInHochkomma).toString();
			}
			if (new StringBuilder().append(fUti.getSplitTextAnzahlDateienHoehe()).toString()
					.compareToIgnoreCase(fUti.getDefault("SplitTextAnzahlDateienHoehe", "int")) != 0) {
				String wertInHochkomma = String.valueOf(fUti.getSplitTextAnzahlDateienHoehe()).indexOf(" ") > 0 ? "\""
						: "";
				Zeile = new StringBuilder(Zeile).append(" ").append(wertInHochkomma).append(trennzeichenCommandlineParameter)
						.append("I").append(fUti.getSplitTextAnzahlDateienHoehe()).append(wertInHochkomma).toString();
			}
			if (new StringBuilder().append(fUti.getSplitTextGroesseBreite()).toString()
					.compareToIgnoreCase(fUti.getDefault("SplitTextGroesseBreite", "int")) != 0) {
				String wertInHochkomma = String.valueOf(fUti.getSplitTextGroesseBreite()).indexOf(" ") > 0 ? "\""
						: "";
				Zeile = new StringBuilder(Zeile).append(" ").append(wertInHochkomma).append(trennzeichenCommandlineParameter)
						.append("G").append(fUti.getSplitTextGroesseBreite()).append(wertInHochkomma).toString();
			}
			// The finished line goes both to the log and to the clipboard.
			FProt.instance().prot(Zeile);
			Futi.instance().copyToClipboard(Zeile);
			resetFocus();
		}
	}

	/**
	 * 
	 * Kopiert die Ausgabe in die Zwischenablage.
	 * 
	 */
	class _CopyAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// Copies the log area's full text, not the input or output area.
			Futi.instance().copyToClipboard(_JTextArea.getText());
			resetFocus();
		}
	}

	/**
	 * 
	 * Speichert, schliesst alle FUti-Fenster und beendet, wenn keine Frames mehr vorhanden sind.
	 * 
	 */
	class _EndeAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// Saves before closing, so the histories and settings of this window are written even
			// when other windows stay open.
			saveHistorieUndEinstellungen();
			// Disposes every frame titled FUti, not just this one; the frame list is fetched again
			// on each pass.
			for (int i = 0; i < Frame.getFrames().length; i++)
				if (Frame.getFrames()[i].getTitle().compareTo("FUti") == 0) Frame.getFrames()[i].dispose();
			// The VM exits only when Frame.getFrames returns an empty array; otherwise the method
			// returns without exiting.
			if (Frame.getFrames().length == 0) System.exit(0);
		}
	}

	/**
	 * 
	 * Speichert und beendet die VM.
	 * 
	 */
	class _EndeAllAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// Saves this window's settings and then ends the VM, closing all windows of the
			// process.
			saveHistorieUndEinstellungen();
			System.exit(0);
		}
	}

	/**
	 * 
	 * Speichert Einstellungen und Historien.
	 * 
	 */
	class _SpeichernAlleAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// Saving leaves the window open and the running state unchanged.
			saveHistorieUndEinstellungen();
			resetFocus();
		}
	}

	/**
	 * 
	 * ClickListener fuer's LookAndFeel Menue.
	 * 
	 */
	class _LookAndFeelAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// The action command of the clicked menu item names the look and feel to apply to the
			// content pane.
			_FLookAndFeel.checkAndSetLookAndFeel(e.getActionCommand(), getContentPane());
			int BreiteTextArea_alt = _JTextArea.getWidth();
			int BreiteTextArea_neu = _JTextArea.getWidth();
			// The column rescale is skipped while the log area has no width yet, as before it is
			// laid out, which also avoids a division by zero.
			if (BreiteTextArea_neu > 0) {
				_JTextArea.setColumns(Math.round(_JTextArea.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
				if (_JTextArea1 != null)
					_JTextArea1.setColumns(Math.round(_JTextArea1.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
				if (_JTextArea2 != null)
					_JTextArea2.setColumns(Math.round(_JTextArea2.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
			}
			resetFocus();
		}
	}

	/**
	 * Handelt die CheckBox "ZeigeParameter".
	 * 
	 */
	class _ZeigeParameterAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// Same name parsing as in _ResetOutputAL, here for the Zeige Parameter pair.
			String toString = e.getSource().toString();
			String Name = "";
			try {
				Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
			} catch (Exception ex) {}
			if (Name.compareTo("_ZeigeParameterCheckBoxMenuItem") == 0)
				_ZeigeParameterCheckBox.setSelected(_ZeigeParameterCheckBoxMenuItem.isSelected());
			if (Name.compareTo("_ZeigeParameterCheckBox") == 0)
				_ZeigeParameterCheckBoxMenuItem.setSelected(_ZeigeParameterCheckBox.isSelected());
			resetFocus();
		}
	}

	/**
	 * Handelt die Slider.
	 * 
	 */
	class _MsgLevelSliderCL implements ChangeListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
		 */
		public void stateChanged(ChangeEvent e) {
			// The slider value goes straight to FProt and the label shows it as " [12]" for a
			// value of 12.
			FProt.instance().setMsgLevel(_MsgLevelSlider.getValue());
			_MsgLevelLabel.setText(new StringBuilder(" [").append(_MsgLevelSlider.getValue()).append("]").toString());
			resetFocus();
		}
	}

	/**
	 * Handelt die CheckBox "ZeigeDurchlaufzaehler".
	 * 
	 */
	class _ZeigeDurchlaufzaehlerAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// Only a menu item exists for this option, so its state is copied into the field that
			// the worker reads when it sets the run prefix.
			set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	/**
	 * Handelt die CheckBox "ResetFocus".
	 * 
	 */
	class _ResetFocusAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// The new setting takes effect at once, including for the resetFocus call that
			// follows.
			set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	/**
	 * Handelt die CheckBox "TextareaZeilenUmbrechen".
	 * 
	 */
	class _TextareaZeilenUmbrechenAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// Wrapping applies to the log area only.
			set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
			_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
			resetFocus();
		}
	}

	/**
	 * Handelt die CheckBox "MsgLevelMitAnzeigen".
	 * 
	 */
	class _MsgLevelMitAnzeigenAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// Passes the menu state to FProt, which decides how message levels appear in the log.
			FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	/**
	 * Handelt die CheckBox "FProtMitUhrzeit".
	 * 
	 */
	class _FProtMitUhrzeitAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// The same FProt setting also decides whether the start and end lines include their
			// own time.
			FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	/**
	 * Handelt die CheckBox "ZeigeButtons".
	 * 
	 */
	class _ZeigeButtonsAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// Toggling the button panel moves two rows between the log area and the panel.
			changeButtons(2);
			resetFocus();
		}
	}

	/**
	 * 
	 * Handelt die Slider.
	 * 
	 */
	class _ZeilenTextAreaSliderCL implements ChangeListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
		 */
		public void stateChanged(ChangeEvent e) {
			// Shows the value as " [n]" and resizes the log area; changeButtons also triggers this
			// listener when it moves the slider.
			_ZeilenTextAreaLabel.setText(new StringBuilder(" [").append(_ZeilenTextAreaSlider.getValue()).append("]")
					.toString());
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			resetFocus();
		}
	}

	/**
	 * 
	 * Handelt die Slider.
	 * 
	 */
	class _SpaltenTextAreaSliderCL implements ChangeListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
		 */
		public void stateChanged(ChangeEvent e) {
			// Columns apply to the log area only; the input and output areas keep the width set
			// when they were created.
			_SpaltenTextAreaLabel.setText(new StringBuilder(" [").append(_SpaltenTextAreaSlider.getValue()).append("]")
					.toString());
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			resetFocus();
		}
	}

	/**
	 * 
	 * Zeigt die Zeilenanzahl der TextAreas an.
	 * 
	 */
	class _TextAreaCL implements CaretListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see javax.swing.event.CaretListener#caretUpdate(javax.swing.event.CaretEvent)
		 */
		public void caretUpdate(CaretEvent e) {
			// Builds one label for all areas in the order input, output, log: with 3, 5 and 12
			// lines the text is "Zeilen:3,5,12"; a missing input or output area is left out.
			String Text = "Zeilen:";
			if (_JTextArea1 != null) Text = new StringBuilder(Text).append(_JTextArea1.getLineCountExact()).append(",")
					.toString();
			if (_JTextArea2 != null) Text = new StringBuilder(Text).append(_JTextArea2.getLineCountExact()).append(",")
					.toString();
			// Both labels get the same text, so whichever is visible shows the current counts.
			_JTextAreaLabel1.setText(new StringBuilder(Text).append(_JTextArea.getLineCountExact()).toString());
			_JTextAreaLabel2.setText(new StringBuilder(Text).append(_JTextArea.getLineCountExact()).toString());
			resetFocus();
		}
	}

	/**
	 * 
	 * Handelt die Auswahl des Verzeichnisses HomepageWork.
	 * 
	 */
	class HomepageWorkAL implements ActionListener {
		/**
		 * One chooser per listener, so it keeps its last directory between openings.
		 */
		JFileChooser Auswahl = new JFileChooser();

		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 */
		public HomepageWorkAL() {
			// Only directories can be picked for HomepageWork.
			Auswahl.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			Auswahl.setApproveButtonText("Auswahl HomepageWork");
		}

		/**
		 * 
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// A selected history entry becomes the chooser's start point; JFileChooser uses the
			// parent directory when that path is not a directory.
			if (HomepageWorkComboBox.getSelectedIndex() >= 0)
				Auswahl.setCurrentDirectory(new File((String) HomepageWorkComboBox.getSelectedItem()));
			// A cancelled dialog changes nothing; an approved choice goes through
			// FDatei.checkDatei before it is added to the box.
			if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION)
				HomepageWorkComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'V', 'W',
						"HomepageWork", false, null), true);
		}
	}

	/**
	 * 
	 * Handelt die Eingabe von HomepageWork.
	 * 
	 */
	class HomepageWorkComboBoxAL implements ActionListener {
		/**
		 * Last handled entry; an event with the same text as before is not checked again, and the
		 * first event compares against an empty string.
		 */
		String LetzterEintrag = "";

		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// resetFocus is called before and after the check so focus is reset even while a check
			// dialog may be shown.
			resetFocus();
			String Eintrag = (String) HomepageWorkComboBox.getSelectedItem();
			if (Eintrag != null) {
				if (Eintrag.compareTo(LetzterEintrag) != 0) {
					String Ergebnis = "";
					Ergebnis = FDatei.checkDatei(Eintrag, 'V', 'W', "HomepageWork");
					// An empty check result means the entry is not added to the history.
					if (Ergebnis.length() > 0) HomepageWorkComboBox.addStringItem(Ergebnis, true);
				}
				LetzterEintrag = Eintrag;
			}
			resetFocus();
		}
	}

	/**
	 * 
	 * Handelt den Button "ResetHistorie" fuer HomepageWork.
	 * 
	 */
	class HomepageWorkComboBoxResetHistorieAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// Clears the stored history of this box only.
			HomepageWorkComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * 
	 * Handelt die Auswahl der Ausgabedatei.
	 * 
	 */
	class AusgabedateiAL implements ActionListener {
		JFileChooser Auswahl = new JFileChooser();

		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 */
		public AusgabedateiAL() {
			// Only files can be picked as the output file.
			Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
			Auswahl.setApproveButtonText("Auswahl Ausgabedatei");
		}

		/**
		 * 
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// Same start-directory rule as for HomepageWork: a file path makes the chooser start
			// in its parent directory.
			if (AusgabedateiComboBox.getSelectedIndex() >= 0)
				Auswahl.setCurrentDirectory(new File((String) AusgabedateiComboBox.getSelectedItem()));
			if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION)
				AusgabedateiComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'D', 'W',
						"Ausgabedatei", false, null), true);
		}
	}

	/**
	 * 
	 * Handelt die Eingabe der Ausgabedatei.
	 * 
	 */
	class AusgabedateiComboBoxAL implements ActionListener {
		String LetzterEintrag = "";

		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// Same check flow as for HomepageWork, here with the arguments for the output file.
			resetFocus();
			String Eintrag = (String) AusgabedateiComboBox.getSelectedItem();
			if (Eintrag != null) {
				if (Eintrag.compareTo(LetzterEintrag) != 0) {
					String Ergebnis = "";
					Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'W', "Ausgabedatei");
					if (Ergebnis.length() > 0) AusgabedateiComboBox.addStringItem(Ergebnis, true);
				}
				LetzterEintrag = Eintrag;
			}
			resetFocus();
		}
	}

	/**
	 * 
	 * Handelt den Button "ResetHistorie" fuer die Ausgabedatei.
	 * 
	 */
	class AusgabedateiComboBoxResetHistorieAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			AusgabedateiComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * 
	 * Handelt die CheckBox "EingabeGleichAusgabedatei".
	 * 
	 */
	class EingabeGleichAusgabedateiAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// The source is told apart by the class name at the start of its toString;
			// "javax.swing.JCheckBoxMenuItem[" does not match "javax.swing.JCheckBox[" because the
			// next character differs, so each branch fires for one kind of control only.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem["))
				EingabeGleichAusgabedateiCheckBox.setSelected(EingabeGleichAusgabedateiCheckBoxMenuItem.isSelected());
			// A source of any other class matches neither branch and leaves both twins unchanged.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[")
					|| e.getSource().toString().startsWith("javax.swing.JToggleButton["))
				EingabeGleichAusgabedateiCheckBoxMenuItem.setSelected(EingabeGleichAusgabedateiCheckBox.isSelected());
			resetFocus();
		}
	}

	/**
	 * 
	 * Handelt die CheckBox "TextAreaEingabe".
	 * 
	 */
	class TextAreaEingabeAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// Same source test as for EingabeGleichAusgabedatei, here for the TextAreaEingabe
			// pair.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem["))
				TextAreaEingabeCheckBox.setSelected(TextAreaEingabeCheckBoxMenuItem.isSelected());
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[")
					|| e.getSource().toString().startsWith("javax.swing.JToggleButton["))
				TextAreaEingabeCheckBoxMenuItem.setSelected(TextAreaEingabeCheckBox.isSelected());
			resetFocus();
		}
	}

	/**
	 * 
	 * Handelt die CheckBox "TextAreaAusgabe".
	 * 
	 */
	class TextAreaAusgabeAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// Same source test, here for the TextAreaAusgabe pair.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem["))
				TextAreaAusgabeCheckBox.setSelected(TextAreaAusgabeCheckBoxMenuItem.isSelected());
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[")
					|| e.getSource().toString().startsWith("javax.swing.JToggleButton["))
				TextAreaAusgabeCheckBoxMenuItem.setSelected(TextAreaAusgabeCheckBox.isSelected());
			resetFocus();
		}
	}

	/**
	 * 
	 * Handelt die CheckBox "KopierenClipboardInEingabe".
	 * 
	 */
	class KopierenClipboardInEingabeAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// Same source test, here for the KopierenClipboardInEingabe pair.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem["))
				KopierenClipboardInEingabeCheckBox.setSelected(KopierenClipboardInEingabeCheckBoxMenuItem.isSelected());
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[")
					|| e.getSource().toString().startsWith("javax.swing.JToggleButton["))
				KopierenClipboardInEingabeCheckBoxMenuItem.setSelected(KopierenClipboardInEingabeCheckBox.isSelected());
			resetFocus();
		}
	}

	/**
	 * 
	 * Handelt die CheckBox "KopierenAusgabeInClipboard".
	 * 
	 */
	class KopierenAusgabeInClipboardAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// Same source test, here for the KopierenAusgabeInClipboard pair.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem["))
				KopierenAusgabeInClipboardCheckBox.setSelected(KopierenAusgabeInClipboardCheckBoxMenuItem.isSelected());
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[")
					|| e.getSource().toString().startsWith("javax.swing.JToggleButton["))
				KopierenAusgabeInClipboardCheckBoxMenuItem.setSelected(KopierenAusgabeInClipboardCheckBox.isSelected());
			resetFocus();
		}
	}

	/**
	 * 
	 * Handelt die Auswahl von CharsetAusgabe.
	 * 
	 */
	class CharsetAusgabeComboBoxAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// The selection goes into fUti first; the value is then read back from fUti and added
			// to the box, so the history holds what fUti stored.
			fUti.setCharsetAusgabe((String) CharsetAusgabeComboBox.getSelectedItem());
			CharsetAusgabeComboBox.addStringItem(new StringBuilder().append(fUti.getCharsetAusgabe()).toString(), false);
			resetFocus();
		}
	}

	/**
	 * 
	 * Handelt die Auswahl von CharsetEingabe.
	 * 
	 */
	class CharsetEingabeComboBoxAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// Same flow for the input charset: set fUti, then add fUti's stored value back with
			// the second argument false.
			fUti.setCharsetEingabe((String) CharsetEingabeComboBox.getSelectedItem());
			CharsetEingabeComboBox.addStringItem(new StringBuilder().append(fUti.getCharsetEingabe()).toString(), false);
			resetFocus();
		}
	}

	/**
	 * 
	 * Handelt die Auswahl der Eingabedatei.
	 * 
	 */
	class EingabedateiAL implements ActionListener {
		JFileChooser Auswahl = new JFileChooser();

		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 */
		public EingabedateiAL() {
			// Files and directories can both be picked for the input.
			Auswahl.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
			Auswahl.setApproveButtonText("Auswahl Eingabedatei");
		}

		/**
		 * 
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// Same start-directory rule as for the other choosers.
			if (EingabedateiComboBox.getSelectedIndex() >= 0)
				Auswahl.setCurrentDirectory(new File((String) EingabedateiComboBox.getSelectedItem()));
			if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION)
				EingabedateiComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'F', 'R',
						"Eingabedatei", false, null), true);
		}
	}

	/**
	 * 
	 * Handelt die Eingabe der Eingabedatei.
	 * 
	 */
	class EingabedateiComboBoxAL implements ActionListener {
		String LetzterEintrag = "";

		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// Same check flow as for the output file, here with the arguments for the input file.
			resetFocus();
			String Eintrag = (String) EingabedateiComboBox.getSelectedItem();
			if (Eintrag != null) {
				if (Eintrag.compareTo(LetzterEintrag) != 0) {
					String Ergebnis = "";
					Ergebnis = FDatei.checkDatei(Eintrag, 'F', 'R', "Eingabedatei");
					if (Ergebnis.length() > 0) EingabedateiComboBox.addStringItem(Ergebnis, true);
				}
				LetzterEintrag = Eintrag;
			}
			resetFocus();
		}
	}

	/**
	 * 
	 * Handelt den Button "ResetHistorie" fuer die Eingabedatei.
	 * 
	 */
	class EingabedateiComboBoxResetHistorieAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			EingabedateiComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * 
	 * Handelt die Auswahl der Funktion.
	 * 
	 */
	class FunktionComboBoxAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// The selected function code is set in fUti and fUti's stored value is added back to
			// the box.
			fUti.setFunktion((String) FunktionComboBox.getSelectedItem());
			FunktionComboBox.addStringItem(new StringBuilder().append(fUti.getFunktion()).toString(), false);
			resetFocus();
		}
	}

	/**
	 * 
	 * Handelt die Eingabe der RegularExpression.
	 * 
	 */
	class RegularExpressionComboBoxAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// The expression goes to fUti as typed; the box keeps blank lines in its history.
			fUti.setRegularExpression((String) RegularExpressionComboBox.getSelectedItem());
			RegularExpressionComboBox.addStringItem(new StringBuilder().append(fUti.getRegularExpression()).toString(), false);
			resetFocus();
		}
	}

	/**
	 * 
	 * Handelt den Button "ResetHistorie" fuer die RegularExpression.
	 * 
	 */
	class RegularExpressionComboBoxResetHistorieAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			RegularExpressionComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * 
	 * Handelt die Eingabe von PreSufix.
	 * 
	 */
	class PreSufixComboBoxAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// Same set-then-add flow for the prefix or suffix.
			fUti.setPreSufix((String) PreSufixComboBox.getSelectedItem());
			PreSufixComboBox.addStringItem(new StringBuilder().append(fUti.getPreSufix()).toString(), false);
			resetFocus();
		}
	}

	/**
	 * 
	 * Handelt den Button "ResetHistorie" fuer PreSufix.
	 * 
	 */
	class PreSufixComboBoxResetHistorieAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			PreSufixComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * 
	 * Handelt die Eingabe von TrennzeichenPreSufix.
	 * 
	 */
	class TrennzeichenPreSufixComboBoxAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// Same set-then-add flow for the separator.
			fUti.setTrennzeichenPreSufix((String) TrennzeichenPreSufixComboBox.getSelectedItem());
			TrennzeichenPreSufixComboBox.addStringItem(new StringBuilder().append(fUti.getTrennzeichenPreSufix()).toString(),
					false);
			resetFocus();
		}
	}

	/**
	 * 
	 * Handelt den Button "ResetHistorie" fuer TrennzeichenPreSufix.
	 * 
	 */
	class TrennzeichenPreSufixComboBoxResetHistorieAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			TrennzeichenPreSufixComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * 
	 * Handelt die Eingabe von MaxZeilen.
	 * 
	 */
	class MaxZeilenComboBoxAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// The text is handed to fUti as a string and the history gets fUti's stored int turned
			// back into text, so the history holds the number as fUti stored it.
			fUti.setMaxZeilen((String) MaxZeilenComboBox.getSelectedItem());
			MaxZeilenComboBox.addStringItem(new StringBuilder().append(fUti.getMaxZeilen()).toString(), false);
			resetFocus();
		}
	}

	/**
	 * 
	 * Handelt den Button "ResetHistorie" fuer MaxZeilen.
	 * 
	 */
	class MaxZeilenComboBoxResetHistorieAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			MaxZeilenComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * 
	 * Handelt die Eingabe von SplitAnzahlPointSize.
	 * 
	 */
	class SplitAnzahlPointSizeComboBoxAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// Same flow as MaxZeilen: text into fUti, fUti's number back into the history.
			fUti.setSplitAnzahlPointSize((String) SplitAnzahlPointSizeComboBox.getSelectedItem());
			SplitAnzahlPointSizeComboBox.addStringItem(new StringBuilder().append(fUti.getSplitAnzahlPointSize()).toString(),
					false);
			resetFocus();
		}
	}

	/**
	 * 
	 * Handelt den Button "ResetHistorie" fuer SplitAnzahlPointSize.
	 * 
	 */
	class SplitAnzahlPointSizeComboBoxResetHistorieAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			SplitAnzahlPointSizeComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * 
	 * Handelt die Eingabe von SplitTextTitel.
	 * 
	 */
	class SplitTextTitelComboBoxAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// Same set-then-add flow for the title text.
			fUti.setSplitTextTitel((String) SplitTextTitelComboBox.getSelectedItem());
			SplitTextTitelComboBox.addStringItem(new StringBuilder().append(fUti.getSplitTextTitel()).toString(), false);
			resetFocus();
		}
	}

	/**
	 * 
	 * Handelt den Button "ResetHistorie" fuer SplitTextTitel.
	 * 
	 */
	class SplitTextTitelComboBoxResetHistorieAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			SplitTextTitelComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * 
	 * Handelt die Eingabe von SplitTextAnzahlDateienHoehe.
	 * 
	 */
	class SplitTextAnzahlDateienHoeheComboBoxAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// Same flow as MaxZeilen for the number of parts or the picture height.
			fUti.setSplitTextAnzahlDateienHoehe((String) SplitTextAnzahlDateienHoeheComboBox.getSelectedItem());
			SplitTextAnzahlDateienHoeheComboBox.addStringItem(new StringBuilder()
					.append(fUti.getSplitTextAnzahlDateienHoehe()).toString(), false);
			resetFocus();
		}
	}

	/**
	 * 
	 * Handelt den Button "ResetHistorie" fuer SplitTextAnzahlDateienHoehe.
	 * 
	 */
	class SplitTextAnzahlDateienHoeheComboBoxResetHistorieAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			SplitTextAnzahlDateienHoeheComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * 
	 * Zeigt die Info zu SplitTextAnzahlDateienHoehe an.
	 * 
	 */
	class SplitTextAnzahlDateienHoeheButtonAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// Explains the meaning of 0 and values above 0 for this field in a dialog over the
			// content pane.
			JOptionPane.showMessageDialog(
					getContentPane(),
					new StringBuilder("falls > 0 wird daraus die Anzahl Saetze pro Teildatei berechnet")
							.append(System.getProperty("line.separator"))
							.append("falls 0: Datei splitten, nicht von Anzahl der Teildateien abhaengig").toString(),
					"Info zu: Split: Anzahl der Teildateien, Text: Hoehe des Bildes", JOptionPane.INFORMATION_MESSAGE);
			resetFocus();
		}
	}

	/**
	 * 
	 * Handelt die Eingabe von SplitTextGroesseBreite.
	 * 
	 */
	class SplitTextGroesseBreiteComboBoxAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// Same flow as MaxZeilen for the size or width value.
			fUti.setSplitTextGroesseBreite((String) SplitTextGroesseBreiteComboBox.getSelectedItem());
			SplitTextGroesseBreiteComboBox.addStringItem(new StringBuilder().append(fUti.getSplitTextGroesseBreite())
					.toString(), false);
			resetFocus();
		}
	}

	/**
	 * 
	 * Handelt den Button "ResetHistorie" fuer SplitTextGroesseBreite.
	 * 
	 */
	class SplitTextGroesseBreiteComboBoxResetHistorieAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			SplitTextGroesseBreiteComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * 
	 * Zeigt die Info zu den Funktionen an.
	 * 
	 */
	class FunktionButtonAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// The codes listed here match the fixed items that the constructor adds to the
			// Funktion box.
			JOptionPane.showMessageDialog(getContentPane(),
					"K:Datei kopieren, R:Zeilen zufaellig ausgeben, S:Datei splitten" + System.getProperty("line.separator")
							+ "D:doppelte Zeilen loeschen, I:doppelte Zeilen loeschen (ignore case)"
							+ System.getProperty("line.separator")
							+ "F:Zeilen ausgeben, die regulaere Expression erfuellen" + System.getProperty("line.separator")
							+ "G:Tokens ausgeben, die regulaere Expression erfuellen (Group)"
							+ System.getProperty("line.separator")
							+ "E:Output Exiftool umbauen, X: GPS-Tracks srt in gpx umbauen" + System.getProperty("line.separator")
							+ "P:Zeilen prefixen, U:Zeilen sufixen, T:Text auf Bilddatei" + System.getProperty("line.separator")
							+ "C:Datei-Comment in Video inkl. Coverart und Thumbnail" + System.getProperty("line.separator")
							+ "H:Check VideoHomepage,M:Check und Copy iOS-Mediathek" + System.getProperty("line.separator")
							+ "MTK:Kopiere myTracks, MTS:Synchronisiere myTracks", "Info zu: Funktion",
					JOptionPane.INFORMATION_MESSAGE);
			resetFocus();
		}
	}

	/**
	 * 
	 * Zeigt die Info zum Programm an.
	 * 
	 */
	class _UeberAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// Inside this inner class, this refers to the listener, so getClassName is given the
			// listener object; the dialog also shows fUti's class and fUti.getStand().
			JOptionPane.showMessageDialog(
					getContentPane(),
					new StringBuilder(String.valueOf(Futi.getClassName(this)))
							.append(System.getProperty("line.separator")).append("generiert am: ").append("28.02.2022,15.52.36")
							.append(System.getProperty("line.separator")).append("grafische Oberflaeche fuer")
							.append(System.getProperty("line.separator")).append(Futi.getClassName(fUti))
							.append(System.getProperty("line.separator")).append("VersionStand vom: ").append(fUti.getStand())
							.append(System.getProperty("line.separator")).append("Entwickler: M.Muster")
							.append(System.getProperty("line.separator")).toString(), "Info", JOptionPane.INFORMATION_MESSAGE,
					FGUI.makeImageIcon("Logo.jpg"));
			resetFocus();
		}
	}

	/**
	 * 
	 * Zeigt die Hilfe an.
	 * 
	 */
	class _HilfeAL implements ActionListener {
		/**
		 * 
		 * Ruft die entsprechende Methode auf.
		 * 
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// Shows the same help as callHilfe, then resets the focus.
			callHilfe();
			resetFocus();
		}
	}

	/**
	 * @return the _ResetFocus
	 */
	boolean is_ResetFocus() {
		return _ResetFocus;
	}

	/**
	 * @param resetFocus
	 *          the _ResetFocus to set
	 */
	void set_ResetFocus(boolean resetFocus) {
		_ResetFocus = resetFocus;
	}

	/**
	 * @return the _TextareaZeilenUmbrechen
	 */
	boolean is_TextareaZeilenUmbrechen() {
		return _TextareaZeilenUmbrechen;
	}

	/**
	 * @param textareaZeilenUmbrechen
	 *          the _TextareaZeilenUmbrechen to set
	 */
	void set_TextareaZeilenUmbrechen(boolean textareaZeilenUmbrechen) {
		_TextareaZeilenUmbrechen = textareaZeilenUmbrechen;
	}

	/**
	 * @return the _SwingWorker_Abbruch
	 */
	public boolean is_SwingWorker_Abbruch() {
		return _SwingWorker_Abbruch;
	}

	/**
	 * @param swingWorker_Abbruch
	 *          the _SwingWorker_Abbruch to set
	 */
	public void set_SwingWorker_Abbruch(boolean swingWorker_Abbruch) {
		_SwingWorker_Abbruch = swingWorker_Abbruch;
	}

	/**
	 * @return the _ZeigeDurchlaufzaehler
	 */
	boolean is_ZeigeDurchlaufzaehler() {
		return _ZeigeDurchlaufzaehler;
	}

	/**
	 * @param zeigeDurchlaufzaehler
	 *          the _ZeigeDurchlaufzaehler to set
	 */
	void set_ZeigeDurchlaufzaehler(boolean zeigeDurchlaufzaehler) {
		_ZeigeDurchlaufzaehler = zeigeDurchlaufzaehler;
	}

	/**
	 * @return the _Anzahl_Runs
	 */
	int get_Anzahl_Runs() {
		return _Anzahl_Runs;
	}

	/**
	 * Zaehlt die Verarbeitungen hoch.
	 */
	void increment_Anzahl_Runs() {
		// Called on the worker thread at the start of each run.
		_Anzahl_Runs++;
	}

	/**
	 * @return the _CloseCaller
	 */
	public boolean is_CloseCaller() {
		// Read by closeCaller together with the caller name.
		return _CloseCaller;
	}

	/**
	 * @param closeCaller
	 *          the _CloseCaller to set
	 */
	void set_CloseCaller(boolean closeCaller) {
		_CloseCaller = closeCaller;
	}

	/**
	 * @return the _CallerName
	 */
	public String get_CallerName() {
		return _CallerName;
	}

	/**
	 * @param callerName
	 *          the _CallerName to set
	 */
	void set_CallerName(String callerName) {
		_CallerName = callerName;
	}

	/**
	 * Baut Menues, ToolBar und Eingabeformular auf und stellt die gespeicherten Einstellungen wieder her.
	 */
	public FUtiG() {
		// Builds the window: look and feel, menus, toolbar, form, text areas, restored states and
		// finally the saved look and feel.
		FGUI fGUI = FGUI.instance();
		fGUI.hashCode();
		/*
		 * LookAndFeel setzen
		 */
		try {
			// A failure to set the preferred look and feel is ignored and the current one stays in
			// place.
			UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
		} catch (Exception ex) {}
		// Runs before any history combo box is created.
		FGUI.instance().checkHistoriePfad(); // ggfls. History-Pfad anlegen
		loadParameterOhneGUI();
		JMenuBar menueLeiste = new JMenuBar();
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
		/*
		 * Images
		 */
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
		/*
		 * ActionListener
		 */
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
		ActionListener eingabedateiAL = new EingabedateiAL();
		ActionListener eingabedateiComboBoxAL = new EingabedateiComboBoxAL();
		ActionListener eingabedateiComboBoxResetHistorieAL = new EingabedateiComboBoxResetHistorieAL();
		ActionListener charsetEingabeComboBoxAL = new CharsetEingabeComboBoxAL();
		ActionListener ausgabedateiAL = new AusgabedateiAL();
		ActionListener ausgabedateiComboBoxAL = new AusgabedateiComboBoxAL();
		ActionListener ausgabedateiComboBoxResetHistorieAL = new AusgabedateiComboBoxResetHistorieAL();
		ActionListener homepageWorkAL = new HomepageWorkAL();
		ActionListener homepageWorkComboBoxAL = new HomepageWorkComboBoxAL();
		ActionListener homepageWorkComboBoxResetHistorieAL = new HomepageWorkComboBoxResetHistorieAL();
		ActionListener charsetAusgabeComboBoxAL = new CharsetAusgabeComboBoxAL();
		ActionListener eingabeGleichAusgabedateiAL = new EingabeGleichAusgabedateiAL();
		ActionListener textAreaEingabeAL = new TextAreaEingabeAL();
		ActionListener textAreaAusgabeAL = new TextAreaAusgabeAL();
		ActionListener kopierenClipboardInEingabeAL = new KopierenClipboardInEingabeAL();
		ActionListener kopierenAusgabeInClipboardAL = new KopierenAusgabeInClipboardAL();
		ActionListener funktionComboBoxAL = new FunktionComboBoxAL();
		ActionListener funktionButtonAL = new FunktionButtonAL();
		ActionListener regularExpressionComboBoxAL = new RegularExpressionComboBoxAL();
		ActionListener regularExpressionComboBoxResetHistorieAL = new RegularExpressionComboBoxResetHistorieAL();
		ActionListener preSufixComboBoxAL = new PreSufixComboBoxAL();
		ActionListener preSufixComboBoxResetHistorieAL = new PreSufixComboBoxResetHistorieAL();
		ActionListener trennzeichenPreSufixComboBoxAL = new TrennzeichenPreSufixComboBoxAL();
		ActionListener trennzeichenPreSufixComboBoxResetHistorieAL = new TrennzeichenPreSufixComboBoxResetHistorieAL();
		ActionListener maxZeilenComboBoxAL = new MaxZeilenComboBoxAL();
		ActionListener maxZeilenComboBoxResetHistorieAL = new MaxZeilenComboBoxResetHistorieAL();
		ActionListener splitAnzahlPointSizeComboBoxAL = new SplitAnzahlPointSizeComboBoxAL();
		ActionListener splitAnzahlPointSizeComboBoxResetHistorieAL = new SplitAnzahlPointSizeComboBoxResetHistorieAL();
		ActionListener splitTextTitelComboBoxAL = new SplitTextTitelComboBoxAL();
		ActionListener splitTextTitelComboBoxResetHistorieAL = new SplitTextTitelComboBoxResetHistorieAL();
		ActionListener splitTextAnzahlDateienHoeheComboBoxAL = new SplitTextAnzahlDateienHoeheComboBoxAL();
		ActionListener splitTextAnzahlDateienHoeheComboBoxResetHistorieAL = new SplitTextAnzahlDateienHoeheComboBoxResetHistorieAL();
		ActionListener splitTextAnzahlDateienHoeheButtonAL = new SplitTextAnzahlDateienHoeheButtonAL();
		ActionListener splitTextGroesseBreiteComboBoxAL = new SplitTextGroesseBreiteComboBoxAL();
		ActionListener splitTextGroesseBreiteComboBoxResetHistorieAL = new SplitTextGroesseBreiteComboBoxResetHistorieAL();
		/*
		 * Menu Datei
		 */
		menueDatei.add(FGUI.makeJMenuItem("Eingabedatei", eingabedateiAL));
		menueDatei.add(FGUI.makeJMenuItem("Ausgabedatei", ausgabedateiAL));
		menueDatei.add(FGUI.makeJMenuItem("HomepageWork", homepageWorkAL));
		menueDatei.addSeparator();
		menueDatei.add(FGUI.makeJMenuItem("Ende", "Beenden", EndeIcon, 'B', _endeAL));
		menueDatei.add(FGUI.makeJMenuItem("Beenden alle Java-Applikationen von M.Muster", EndeAllIcon, 'A', _endeAllAL));
		/*
		 * Menu Bearbeiten
		 */
		menueBearbeiten.add(FGUI.makeJMenuItem("Check", "Check Parameter", CheckIcon, 'C', _checkAL));
		// Run and Cancel menu items are kept in fields because changeRunButtons switches them
		// together with the toolbar buttons.
		_RunMenuItem = FGUI.makeJMenuItem("_Run", "Ausfuehren", RunIcon, 'A', _runAL);
		menueBearbeiten.add(_RunMenuItem);
		_CancelMenuItem = FGUI.makeJMenuItem("_Cancel", "Abbrechen", CancelIcon, 'X', _cancelAL);
		menueBearbeiten.add(_CancelMenuItem);
		menueBearbeiten.add(FGUI.makeJMenuItem("CommandlineAufruf", "Commandline Aufruf in Zwischenablage kopieren",
				CommandLineIcon, 'L', _commandLineAL));
		menueBearbeiten.add(FGUI.makeJMenuItem("Copy", "Kopieren in Zwischenablage", CopyIcon, 'K', _copyAL));
		menueBearbeiten.add(FGUI.makeJMenuItem("ClearOutput", "Clear Output", ClearIcon, 'R', _clearOutputAL));
		/*
		 * Menu LookAndFeel
		 */
		_FLookAndFeel.setMenue(menueAnsicht, _lookAndFeelAL);
		/*
		 * Menu Ansicht
		 */
		_TextareaZeilenUmbrechenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_TextareaZeilenUmbrechenCheckBoxMenuItem",
				"Zeilen Umbrechen in Textarea", _textareaZeilenUmbrechenAL);
		// Menu items start unselected; their saved states are applied later by
		// restoreCheckBoxenUndSlider.
		_TextareaZeilenUmbrechenCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_TextareaZeilenUmbrechenCheckBoxMenuItem);
		_MsgLevelMitAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_MsgLevelMitAnzeigen",
				"MsgLevel bei Meldungen mit anzeigen", _msgLevelMitAnzeigenAL);
		_MsgLevelMitAnzeigenCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_MsgLevelMitAnzeigenCheckBoxMenuItem);
		_FProtMitUhrzeitCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_FProtMitUhrzeit",
				"Uhrzeit bei Meldungen mit anzeigen", _fProtMitUhrzeitAL);
		_FProtMitUhrzeitCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_FProtMitUhrzeitCheckBoxMenuItem);
		_ZeigeButtonsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeButtons", "Zeige Buttons", _zeigeButtonsAL);
		_ZeigeButtonsCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_ZeigeButtonsCheckBoxMenuItem);
		_ResetOutputCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetOutputCheckBoxMenuItem", "Reset Output",
				_resetOutputAL);
		_ResetOutputCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_ResetOutputCheckBoxMenuItem);
		_ZeigeParameterCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeParameterCheckBoxMenuItem", "Zeige Parameter",
				_zeigeParameterAL);
		_ZeigeParameterCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_ZeigeParameterCheckBoxMenuItem);
		/*
		 * Menu Optionen
		 */
		EingabeGleichAusgabedateiCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("EingabeGleichAusgabedatei",
				"Eingabedatei ueberschreiben", eingabeGleichAusgabedateiAL);
		// Option menu items start from fUti's current values and are later overwritten by the
		// restored states.
		EingabeGleichAusgabedateiCheckBoxMenuItem.setSelected(fUti.isEingabeGleichAusgabedatei());
		menueOptionen.add(EingabeGleichAusgabedateiCheckBoxMenuItem);
		TextAreaEingabeCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("TextAreaEingabe",
				"TextArea statt Eingabedatei verwenden", textAreaEingabeAL);
		TextAreaEingabeCheckBoxMenuItem.setSelected(fUti.isTextAreaEingabe());
		menueOptionen.add(TextAreaEingabeCheckBoxMenuItem);
		TextAreaAusgabeCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("TextAreaAusgabe",
				"TextArea statt Ausgabedatei verwenden", textAreaAusgabeAL);
		TextAreaAusgabeCheckBoxMenuItem.setSelected(fUti.isTextAreaAusgabe());
		menueOptionen.add(TextAreaAusgabeCheckBoxMenuItem);
		KopierenClipboardInEingabeCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("KopierenClipboardInEingabe",
				"Zwischenablage fuer Eingabe in TextArea kopieren", kopierenClipboardInEingabeAL);
		KopierenClipboardInEingabeCheckBoxMenuItem.setSelected(fUti.isKopierenClipboardInEingabe());
		menueOptionen.add(KopierenClipboardInEingabeCheckBoxMenuItem);
		KopierenAusgabeInClipboardCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("KopierenAusgabeInClipboard",
				"TextArea fuer Ausgabe in Zwischenablage kopieren", kopierenAusgabeInClipboardAL);
		KopierenAusgabeInClipboardCheckBoxMenuItem.setSelected(fUti.isKopierenAusgabeInClipboard());
		menueOptionen.add(KopierenAusgabeInClipboardCheckBoxMenuItem);
		_ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeDurchlaufzaehler",
				"Nummer der Verarbeitung bei jeder Meldung anzeigen", _zeigeDurchlaufzaehlerAL);
		_ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(_ZeigeDurchlaufzaehlerCheckBoxMenuItem);
		_ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetFocus",
				"Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden", _resetFocusAL);
		_ResetFocusCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(_ResetFocusCheckBoxMenuItem);
		/*
		 * Menu Extras
		 */
		menueExtras.add(FGUI.makeJMenuItem("SpeichernEinstellungen", "Einstellungen und Historien speichern",
				SpeichernAlleIcon, 'S', _speichernAlleAL));
		/*
		 * Menu Hilfe
		 */
		menueHilfe.add(FGUI.makeJMenuItem("Help", "Hilfe", HilfeIcon, 'H', _hilfeAL));
		menueHilfe.add(FGUI.makeJMenuItem("About", "Ueber FUti", null, 'U', _ueberAL));
		/*
		 * Die ToolBar und an das Menu anhaengen
		 */
		JToolBar aJToolBar = new JToolBar();
		// The toolbar is fixed inside the menu bar.
		aJToolBar.setFloatable(false);
		aJToolBar.add(FGUI.makeToolBarJButton("Check", CheckIcon, "Check Parameter", _checkAL));
		_RunButton = FGUI.makeToolBarJButton("Run", RunIcon, "Ausfuehren", _runAL);
		aJToolBar.add(_RunButton);
		_CancelButton = FGUI.makeToolBarJButton("Cancel", CancelIcon, "Abbrechen", _cancelAL);
		// All four Run and Cancel controls exist at this point, which changeRunButtons needs; it
		// starts with Run enabled and Cancel disabled.
		changeRunButtons(true);
		aJToolBar.add(_CancelButton);
		aJToolBar.add(FGUI.makeToolBarJButton("CommandlineAufruf", CommandLineIcon,
				"Commandline Aufruf in Zwischenablage kopieren", _commandLineAL));
		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("Copy", CopyIcon, "Kopieren in Zwischenablage", _copyAL));
		aJToolBar.add(FGUI.makeToolBarJButton("ClearOutput", ClearIcon, "Output zuruecksetzen", _clearOutputAL));
		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("SpeichernEinstellungen", SpeichernAlleIcon,
				"Einstellungen und Historien speichern", _speichernAlleAL));
		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("Ende", EndeIcon, "Beenden", _endeAL));
		aJToolBar.add(FGUI.makeToolBarJButton(EndeAllIcon, "Beenden alle Java-Applikationen von M.Muster", _endeAllAL));
		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("Help", HilfeIcon, "Hilfe anzeigen", _hilfeAL));
		// The toolbar is placed in the menu bar, not in the content pane.
		menueLeiste.add(aJToolBar);
		setJMenuBar(menueLeiste);
		/*
		 * the GUI
		 */
		_ContentPane = getContentPane();
		// The form goes to the center and the optional button panel to the south.
		_ContentPane.setLayout(new BorderLayout());
		/*
		 * Dein Panel erzeugen und initialisieren
		 */
		JPanel allJPanel = new JPanel();
		FlowLayout allJPanelLayoutManager = (FlowLayout) allJPanel.getLayout();
		// Halves the vertical gap of the form's FlowLayout with integer division, so the default
		// gap of 5 becomes 2.
		allJPanelLayoutManager.setVgap(allJPanelLayoutManager.getVgap() / 2);
		// All checkbox options of the form are built as toggle buttons, and all sub-panels get a
		// border.
		boolean CheckBoxAlsToggleButton = true;
		boolean PanelsMitBorder = true;
		/*
		 * Das Panel mit den einzelnen Eingabefeldern ...
		 */

		JPanel n1JPanel = FGUI.makeJPanel(PanelsMitBorder);
		// Eingabedatei
		n1JPanel.add(FGUI.makeJButton("Eingabedatei", "Eingabedatei (oder Verz bei Fkt. H o. M)", eingabedateiAL));
		// Each box stores its history under the class name plus the field name, such as
		// ".Eingabedatei" after the class name.
		EingabedateiComboBox = fGUI.makeFJComboBox(
				new StringBuilder(String.valueOf(Futi.getClassName(this))).append(".Eingabedatei").toString(), "",
				eingabedateiComboBoxAL);
		// The default from fUti is offered only when the history is empty and the default is not
		// empty.
		if (EingabedateiComboBox.getItemCount() == 0 && fUti.getDefault("Eingabedatei", "String").length() > 0)
			EingabedateiComboBox.addItem(fUti.getDefault("Eingabedatei", "String"));
		n1JPanel.add(EingabedateiComboBox);
		n1JPanel.add(FGUI.makeJButton("Reset", eingabedateiComboBoxResetHistorieAL));
		allJPanel.add(n1JPanel);
		// CharsetEingabe
		JPanel n2JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n2JPanel.add(new JLabel("Charset (Codepage) fuer Eingabe"));
		CharsetEingabeComboBox = fGUI.makeFJComboBox(
				new StringBuilder(String.valueOf(Futi.getClassName(this))).append(".CharsetEingabe").toString(), "",
				charsetEingabeComboBoxAL);
		// The charset box is not editable, so only the fixed list and stored entries can be
		// chosen.
		CharsetEingabeComboBox.setEditable(false);
		// Holds the first stored entry of a box before the fixed list is added; it is reused for
		// the output charset and the function box.
		String ersterEintrag;
		if (CharsetEingabeComboBox.getItemCount() == 0) ersterEintrag = "";
		else ersterEintrag = (String) CharsetEingabeComboBox.getItemAt(0);
		/*
		 * Feste Auswahl der Zeichensaetze, danach wieder der bisher erste Eintrag
		 */
		CharsetEingabeComboBox.addStringItem("-", true, false);
		// The fixed charsets are added with a third argument of false, and the saved first entry
		// is added last with the two-argument call.
		CharsetEingabeComboBox.addStringItem("WINDOWS-1252", true, false);
		CharsetEingabeComboBox.addStringItem("MACROMAN", true, false);
		CharsetEingabeComboBox.addStringItem("US-ASCII", true, false);
		CharsetEingabeComboBox.addStringItem("UTF-8", true, false);
		CharsetEingabeComboBox.addStringItem("ISO-8859-1", true, false);
		CharsetEingabeComboBox.addStringItem("IBM00858", true, false);
		CharsetEingabeComboBox.addStringItem("IBM437", true, false);
		// With an empty history the saved first entry is an empty string, which is passed as is.
		CharsetEingabeComboBox.addStringItem(ersterEintrag, true);
		// Falls back to fUti's default only when the box is still empty.
		if (CharsetEingabeComboBox.getItemCount() == 0 && fUti.getDefault("CharsetEingabe", "String").length() > 0)
			CharsetEingabeComboBox.addStringItem(fUti.getDefault("CharsetEingabe", "String"), false);
		n2JPanel.add(CharsetEingabeComboBox);
		allJPanel.add(n2JPanel);
		// Ausgabedatei
		JPanel n3JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n3JPanel.add(FGUI.makeJButton("Ausgabedatei", "Ausgabedatei", ausgabedateiAL));
		AusgabedateiComboBox = fGUI.makeFJComboBox(
				new StringBuilder(String.valueOf(Futi.getClassName(this))).append(".Ausgabedatei").toString(), "",
				ausgabedateiComboBoxAL);
		if (AusgabedateiComboBox.getItemCount() == 0 && fUti.getDefault("Ausgabedatei", "String").length() > 0)
			AusgabedateiComboBox.addItem(fUti.getDefault("Ausgabedatei", "String"));
		n3JPanel.add(AusgabedateiComboBox);
		n3JPanel.add(FGUI.makeJButton("Reset", ausgabedateiComboBoxResetHistorieAL));
		allJPanel.add(n3JPanel);
		// HomepageWork
		JPanel n4JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n4JPanel.add(FGUI.makeJButton("HomepageWork", "HomepageWorkVerz bei Fkt. H, Ziel bei Fkt. M, MTK, MKS", homepageWorkAL));

		HomepageWorkComboBox = fGUI.makeFJComboBox(
				new StringBuilder(String.valueOf(Futi.getClassName(this))).append(".HomepageWork").toString(), "",
				homepageWorkComboBoxAL);
		if (HomepageWorkComboBox.getItemCount() == 0 && fUti.getDefault("HomepageWork", "String").length() > 0)
			HomepageWorkComboBox.addItem(fUti.getDefault("HomepageWork", "String"));
		n4JPanel.add(HomepageWorkComboBox);
		n4JPanel.add(FGUI.makeJButton("Reset", homepageWorkComboBoxResetHistorieAL));
		allJPanel.add(n4JPanel);
		// CharsetAusgabe
		JPanel n5JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n5JPanel.add(new JLabel("Charset (Codepage) fuer Ausgabe"));
		CharsetAusgabeComboBox = fGUI.makeFJComboBox(
				new StringBuilder(String.valueOf(Futi.getClassName(this))).append(".CharsetAusgabe").toString(), "",
				charsetAusgabeComboBoxAL);
		CharsetAusgabeComboBox.setEditable(false);
		if (CharsetAusgabeComboBox.getItemCount() == 0) ersterEintrag = "";
		else ersterEintrag = (String) CharsetAusgabeComboBox.getItemAt(0);
		CharsetAusgabeComboBox.addStringItem("-", true, false);
		CharsetAusgabeComboBox.addStringItem("WINDOWS-1252", true, false);
		CharsetAusgabeComboBox.addStringItem("MACROMAN", true, false);
		CharsetAusgabeComboBox.addStringItem("US-ASCII", true, false);
		CharsetAusgabeComboBox.addStringItem("UTF-8", true, false);
		CharsetAusgabeComboBox.addStringItem("ISO-8859-1", true, false);
		CharsetAusgabeComboBox.addStringItem("IBM00858", true, false);
		CharsetAusgabeComboBox.addStringItem("IBM437", true, false);
		CharsetAusgabeComboBox.addStringItem(ersterEintrag, true);
		if (CharsetAusgabeComboBox.getItemCount() == 0 && fUti.getDefault("CharsetAusgabe", "String").length() > 0)
			CharsetAusgabeComboBox.addStringItem(fUti.getDefault("CharsetAusgabe", "String"), false);
		n5JPanel.add(CharsetAusgabeComboBox);
		allJPanel.add(n5JPanel);
		// EingabeGleichAusgabedatei
		JPanel n6JPanel = FGUI.makeJPanel(PanelsMitBorder);
		EingabeGleichAusgabedateiCheckBox = FGUI.makeJCheckBox("EingabeGleichAusgabedatei", "Eingabedatei ueberschreiben", true,
				eingabeGleichAusgabedateiAL);
		EingabeGleichAusgabedateiCheckBox.setSelected(fUti.isEingabeGleichAusgabedatei());
		n6JPanel.add(EingabeGleichAusgabedateiCheckBox);
		// The tooltip is set on the panel and on each component in it.
		String ToolTipText = "Ausgabedatei wird ignoriert";
		n6JPanel.setToolTipText(ToolTipText);
		// Every child is cast to JComponent; a child of any other type would throw
		// ClassCastException.
		for (int i = 0; i < n6JPanel.getComponentCount(); i++) {
			JComponent JComponent4ToolTipText = (JComponent) n6JPanel.getComponent(i);
			JComponent4ToolTipText.setToolTipText(ToolTipText);
		}
		allJPanel.add(n6JPanel);
		// TextAreaEingabe
		JPanel n7JPanel = FGUI.makeJPanel(PanelsMitBorder);
		TextAreaEingabeCheckBox = FGUI.makeJCheckBox("TextAreaEingabe", "TextArea statt Eingabedatei verwenden",
				CheckBoxAlsToggleButton, textAreaEingabeAL);
		TextAreaEingabeCheckBox.setSelected(fUti.isTextAreaEingabe());
		n7JPanel.add(TextAreaEingabeCheckBox);
		allJPanel.add(n7JPanel);
		// TextAreaAusgabe
		JPanel n8JPanel = FGUI.makeJPanel(PanelsMitBorder);
		TextAreaAusgabeCheckBox = FGUI.makeJCheckBox("TextAreaAusgabe", "TextArea statt Ausgabedatei verwenden",
				CheckBoxAlsToggleButton, textAreaAusgabeAL);
		TextAreaAusgabeCheckBox.setSelected(fUti.isTextAreaAusgabe());
		n8JPanel.add(TextAreaAusgabeCheckBox);
		allJPanel.add(n8JPanel);
		// KopierenClipboardInEingabe
		JPanel n9JPanel = FGUI.makeJPanel(PanelsMitBorder);
		KopierenClipboardInEingabeCheckBox = FGUI.makeJCheckBox("KopierenClipboardInEingabe",
				"Zwischenablage fuer Eingabe in TextArea kopieren", CheckBoxAlsToggleButton, kopierenClipboardInEingabeAL);
		KopierenClipboardInEingabeCheckBox.setSelected(fUti.isKopierenClipboardInEingabe());
		n9JPanel.add(KopierenClipboardInEingabeCheckBox);
		allJPanel.add(n9JPanel);
		// KopierenAusgabeInClipboard
		JPanel n10JPanel = FGUI.makeJPanel(PanelsMitBorder);
		KopierenAusgabeInClipboardCheckBox = FGUI.makeJCheckBox("KopierenAusgabeInClipboard",
				"TextArea fuer Ausgabe in Zwischenablage kopieren", CheckBoxAlsToggleButton, kopierenAusgabeInClipboardAL);
		KopierenAusgabeInClipboardCheckBox.setSelected(fUti.isKopierenAusgabeInClipboard());
		n10JPanel.add(KopierenAusgabeInClipboardCheckBox);
		allJPanel.add(n10JPanel);
		// Funktion
		JPanel n11JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n11JPanel.add(FGUI.makeJButton("Funktion", funktionButtonAL));
		FunktionComboBox = fGUI.makeFJComboBox(
				new StringBuilder(String.valueOf(Futi.getClassName(this))).append(".Funktion").toString(), "",
				funktionComboBoxAL);
		FunktionComboBox.setEditable(false);
		if (FunktionComboBox.getItemCount() == 0) ersterEintrag = "";
		else ersterEintrag = (String) FunktionComboBox.getItemAt(0);
		// Fixed list of function codes, matching the ones explained by FunktionButtonAL.
		FunktionComboBox.addStringItem("K", true, false);
		FunktionComboBox.addStringItem("R", true, false);
		FunktionComboBox.addStringItem("S", true, false);
		FunktionComboBox.addStringItem("D", true, false);
		FunktionComboBox.addStringItem("I", true, false);
		FunktionComboBox.addStringItem("F", true, false);
		FunktionComboBox.addStringItem("G", true, false);
		FunktionComboBox.addStringItem("X", true, false);
		FunktionComboBox.addStringItem("E", true, false);
		FunktionComboBox.addStringItem("P", true, false);
		FunktionComboBox.addStringItem("U", true, false);
		FunktionComboBox.addStringItem("T", true, false);
		FunktionComboBox.addStringItem("C", true, false);
		FunktionComboBox.addStringItem("H", true, false);
		FunktionComboBox.addStringItem("M", true, false);
		FunktionComboBox.addStringItem("MTK", true, false);
		FunktionComboBox.addStringItem("MTS", true, false);
		// The saved first entry is added last, as for the charset boxes.
		FunktionComboBox.addStringItem(ersterEintrag, true);
		if (FunktionComboBox.getItemCount() == 0 && fUti.getDefault("Funktion", "String").length() > 0)
			FunktionComboBox.addStringItem(fUti.getDefault("Funktion", "String"), false);
		n11JPanel.add(FunktionComboBox);
		allJPanel.add(n11JPanel);
		// RegularExpression
		JPanel n12JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n12JPanel.add(new JLabel("RegEx"));
		// This box type keeps blank lines in its history, unlike the other boxes.
		RegularExpressionComboBox = fGUI.makeFJComboBoxStoreBlankLine(
				new StringBuilder(String.valueOf(Futi.getClassName(this))).append(".RegularExpression").toString(), "",
				regularExpressionComboBoxAL);

		if (RegularExpressionComboBox.getItemCount() == 0 && fUti.getDefault("RegularExpression", "String").length() > 0)
			RegularExpressionComboBox.addStringItem(fUti.getDefault("RegularExpression", "String"), false);
		n12JPanel.add(RegularExpressionComboBox);
		n12JPanel.add(FGUI.makeJButton("Reset", regularExpressionComboBoxResetHistorieAL));
		// The tooltip covers label, box and Reset button alike.
		ToolTipText = "RegularExpression fuer Funktionen F und G";
		ToolTipText += ", der Vergleichsausdruck muss den regular expressions gemaess java.util.regex.Pattern entsprechen";
		n12JPanel.setToolTipText(ToolTipText);
		for (int i = 0; i < n12JPanel.getComponentCount(); i++) {
			JComponent JComponent4ToolTipText = (JComponent) n12JPanel.getComponent(i);
			JComponent4ToolTipText.setToolTipText(ToolTipText);
		}
		allJPanel.add(n12JPanel);
		// PreSufix
		JPanel n13JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n13JPanel.add(new JLabel("Prefix bzw. Suffix"));
		PreSufixComboBox = fGUI.makeFJComboBox(
				new StringBuilder(String.valueOf(Futi.getClassName(this))).append(".PreSufix").toString(), "",
				preSufixComboBoxAL);
		if (PreSufixComboBox.getItemCount() == 0 && fUti.getDefault("PreSufix", "String").length() > 0)
			PreSufixComboBox.addStringItem(fUti.getDefault("PreSufix", "String"), false);
		n13JPanel.add(PreSufixComboBox);
		n13JPanel.add(FGUI.makeJButton("Reset", preSufixComboBoxResetHistorieAL));
		allJPanel.add(n13JPanel);
		// TrennzeichenPreSufix
		JPanel n14JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n14JPanel.add(new JLabel("Trennzeichen fuer Prefix bzw. Suffix (Separator)"));
		TrennzeichenPreSufixComboBox = fGUI.makeFJComboBox(
				new StringBuilder(String.valueOf(Futi.getClassName(this)))
						.append(".TrennzeichenPreSufix").toString(), "", trennzeichenPreSufixComboBoxAL);
		if (TrennzeichenPreSufixComboBox.getItemCount() == 0 && fUti.getDefault("TrennzeichenPreSufix", "String").length() > 0)
			TrennzeichenPreSufixComboBox.addStringItem(fUti.getDefault("TrennzeichenPreSufix", "String"), false);
		n14JPanel.add(TrennzeichenPreSufixComboBox);
		n14JPanel.add(FGUI.makeJButton("Reset", trennzeichenPreSufixComboBoxResetHistorieAL));
		allJPanel.add(n14JPanel);
		// MaxZeilen
		JPanel n15JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n15JPanel.add(new JLabel("Maximale Anzahl der Ausgabezeilen"));
		MaxZeilenComboBox = fGUI.makeFJComboBox(
				new StringBuilder(String.valueOf(Futi.getClassName(this))).append(".MaxZeilen").toString(), "",
				maxZeilenComboBoxAL);
		if (MaxZeilenComboBox.getItemCount() == 0 && fUti.getDefault("MaxZeilen", "int").length() > 0)
			MaxZeilenComboBox.addStringItem(fUti.getDefault("MaxZeilen", "int"), false);
		n15JPanel.add(MaxZeilenComboBox);
		n15JPanel.add(FGUI.makeJButton("Reset", maxZeilenComboBoxResetHistorieAL));
		ToolTipText = "falls 0: keine Begrenzung";
		n15JPanel.setToolTipText(ToolTipText);
		for (int i = 0; i < n15JPanel.getComponentCount(); i++) {
			JComponent JComponent4ToolTipText = (JComponent) n15JPanel.getComponent(i);
			JComponent4ToolTipText.setToolTipText(ToolTipText);
		}
		allJPanel.add(n15JPanel);
		// SplitAnzahlPointSize
		JPanel n16JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n16JPanel.add(new JLabel("Split: Anzahl Saetze pro Teildatei, Text: PointSize"));
		SplitAnzahlPointSizeComboBox = fGUI.makeFJComboBox(
				new StringBuilder(String.valueOf(Futi.getClassName(this))).append(".SplitAnzahlPointSize").toString(), "",
				splitAnzahlPointSizeComboBoxAL);
		if (SplitAnzahlPointSizeComboBox.getItemCount() == 0 && fUti.getDefault("SplitAnzahlPointSize", "int").length() > 0)
			SplitAnzahlPointSizeComboBox.addStringItem(fUti.getDefault("SplitAnzahlPointSize", "int"), false);
		n16JPanel.add(SplitAnzahlPointSizeComboBox);
		n16JPanel.add(FGUI.makeJButton("Reset", splitAnzahlPointSizeComboBoxResetHistorieAL));
		ToolTipText = "falls 0: Datei splitten, nicht von Anzahl der Saetze abhaengig";
		n16JPanel.setToolTipText(ToolTipText);
		for (int i = 0; i < n16JPanel.getComponentCount(); i++) {
			JComponent JComponent4ToolTipText = (JComponent) n16JPanel.getComponent(i);
			JComponent4ToolTipText.setToolTipText(ToolTipText);
		}
		allJPanel.add(n16JPanel);
		// SplitTextTitel
		JPanel n17JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n17JPanel.add(new JLabel("Split: Titel der Teildateien, Text: Text"));
		SplitTextTitelComboBox = fGUI.makeFJComboBox(
				new StringBuilder(String.valueOf(Futi.getClassName(this))).append(".SplitTextTitel").toString(), "",
				splitTextTitelComboBoxAL);
		if (SplitTextTitelComboBox.getItemCount() == 0 && fUti.getDefault("SplitTextTitel", "String").length() > 0)
			SplitTextTitelComboBox.addStringItem(fUti.getDefault("SplitTextTitel", "String"), false);
		n17JPanel.add(SplitTextTitelComboBox);
		n17JPanel.add(FGUI.makeJButton("Reset", splitTextTitelComboBoxResetHistorieAL));
		allJPanel.add(n17JPanel);
		// SplitTextAnzahlDateienHoehe
		JPanel n18JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n18JPanel.add(FGUI.makeJButton("Split: Anzahl der Teildateien, Text: Hoehe des Bildes",
				splitTextAnzahlDateienHoeheButtonAL));
		SplitTextAnzahlDateienHoeheComboBox = fGUI.makeFJComboBox(
				new StringBuilder(String.valueOf(Futi.getClassName(this))).append(".SplitTextAnzahlDateienHoehe")
						.toString(), "", splitTextAnzahlDateienHoeheComboBoxAL);
		if (SplitTextAnzahlDateienHoeheComboBox.getItemCount() == 0
				&& fUti.getDefault("SplitTextAnzahlDateienHoehe", "int").length() > 0)
			SplitTextAnzahlDateienHoeheComboBox.addStringItem(fUti.getDefault("SplitTextAnzahlDateienHoehe", "int"), false);
		n18JPanel.add(SplitTextAnzahlDateienHoeheComboBox);
		n18JPanel.add(FGUI.makeJButton("Reset", splitTextAnzahlDateienHoeheComboBoxResetHistorieAL));
		allJPanel.add(n18JPanel);
		// SplitTextGroesseBreite
		JPanel n19JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n19JPanel.add(new JLabel("Split: max. Groesse Teildateien, Text: Breite des Bildes"));
		SplitTextGroesseBreiteComboBox = fGUI.makeFJComboBox(
				new StringBuilder(String.valueOf(Futi.getClassName(this))).append(".SplitTextGroesseBreite").toString(),
				"", splitTextGroesseBreiteComboBoxAL);
		if (SplitTextGroesseBreiteComboBox.getItemCount() == 0 && fUti.getDefault("SplitTextGroesseBreite", "int").length() > 0)
			SplitTextGroesseBreiteComboBox.addStringItem(fUti.getDefault("SplitTextGroesseBreite", "int"), false);
		n19JPanel.add(SplitTextGroesseBreiteComboBox);
		n19JPanel.add(FGUI.makeJButton("Reset", splitTextGroesseBreiteComboBoxResetHistorieAL));
		ToolTipText = "falls 0: Datei splitten, nicht von Groesse der Teildatei abhaengig";
		n19JPanel.setToolTipText(ToolTipText);
		for (int i = 0; i < n19JPanel.getComponentCount(); i++) {
			JComponent JComponent4ToolTipText = (JComponent) n19JPanel.getComponent(i);
			JComponent4ToolTipText.setToolTipText(ToolTipText);
		}
		allJPanel.add(n19JPanel);
		/*
		 * Anzahl Zeilen der TextArea
		 */
		JPanel n95JPanel = FGUI.makeJPanel(PanelsMitBorder);
		_ZeilenTextAreaLabel = new JLabel();
		// Range 1 to 100 with FGUI's row count as the start value; restore may change it later.
		_ZeilenTextAreaSlider = FGUI
				.makeJSlider("_ZeilenTextArea", 1, 100, FGUI.getAnzahlZeilenTextArea(), "Zeilen TextArea",
						_zeilenTextAreaSliderCL, _ZeilenTextAreaLabel, n95JPanel, true);
		allJPanel.add(n95JPanel);
		/*
		 * Anzahl Spalten der TextArea
		 */
		JPanel n96JPanel = FGUI.makeJPanel(PanelsMitBorder);
		_SpaltenTextAreaLabel = new JLabel();
		_SpaltenTextAreaSlider = FGUI.makeJSlider("_SpaltenTextArea", 10, 360, FGUI.getAnzahlSpaltenTextArea(),
				"Spalten TextArea", _spaltenTextAreaSliderCL, _SpaltenTextAreaLabel, n96JPanel, true);
		allJPanel.add(n96JPanel);
		/*
		 * Das Message-Slider
		 */
		JPanel n97JPanel = FGUI.makeJPanel(PanelsMitBorder);
		_MsgLevelLabel = new JLabel();
		// Range 0 to 30 starting at 0; restore may set the saved level.
		_MsgLevelSlider = FGUI.makeJSlider("_MessageLevel", 0, 30, 0, "Message Level", _msgLevelSliderCL, _MsgLevelLabel,
				n97JPanel, true);
		allJPanel.add(n97JPanel);
		/*
		 * Label mit der Zeilenanzahl
		 */
		_JTextAreaLabel1 = FGUI.makeJLabel("Zeilen: 0", true);
		// The form's line count label starts as "Zeilen: 0".
		allJPanel.add(_JTextAreaLabel1);
		/*
		 * TextArea fuer die Eingabe
		 */
		_JTextArea1 = new FJTextArea(FGUI.getAnzahlZeilenTextArea() / 2, FGUI.getAnzahlSpaltenTextArea());
		// Input and output areas each get half the configured rows, so 40 configured rows give 20
		// each.
		_JTextArea1.setEditable(true);
		JScrollPane scrJTextArea1 = new JScrollPane(_JTextArea1);
		allJPanel.add(scrJTextArea1);
		// fUti writes to and reads from these areas when the text-area options are on.
		fUti.setJTextAreaEingabe(_JTextArea1);
		allJPanel.add(scrJTextArea1);

		/*
		 * TextArea fuer die Ausgabe
		 */
		_JTextArea2 = new FJTextArea(FGUI.getAnzahlZeilenTextArea() / 2, FGUI.getAnzahlSpaltenTextArea());
		_JTextArea2.setEditable(true);
		JScrollPane scrJTextArea2 = new JScrollPane(_JTextArea2);
		allJPanel.add(scrJTextArea2);
		// The output area is handed to fUti in the same way as the input area.
		fUti.setJTextAreaAusgabe(_JTextArea2);
		allJPanel.add(scrJTextArea2);
		/*
		 * TextArea fuer das Protokoll
		 */
		_JTextArea = new FJTextArea(FGUI.getAnzahlZeilenTextArea(), FGUI.getAnzahlSpaltenTextArea());
		// The log area is handed to FProt before any run or check can write to it.
		FProt.instance().setTextArea(_JTextArea);
		_JTextArea.setEditable(false);
		// The caret listener updates the line counts each time the log's caret moves.
		_JTextArea.addCaretListener(_textAreaCL);
		JScrollPane scrJTextArea = new JScrollPane(_JTextArea);
		scrJTextArea.setWheelScrollingEnabled(true);
		allJPanel.add(scrJTextArea);
		/*
		 * Das neue Panel dem GUI hintun!
		 */
		_ContentPane.add(allJPanel);
		/*
		 * dein Panel mit den Buttons ...
		 */
		JPanel sJPanel = new JPanel();
		sJPanel.add(FGUI.makeJButton("Check", "Check Parameter", _checkAL));
		sJPanel.add(FGUI.makeJButton("Run", "Ausfuehren", _runAL));
		sJPanel.add(FGUI.makeJButton("Copy", "Kopieren", _copyAL));
		sJPanel.add(FGUI.makeJButton("ClearOutput", "Clear Output", _clearOutputAL));
		_ResetOutputCheckBox = FGUI.makeJCheckBox("_ResetOutputCheckBox", "Reset Output", CheckBoxAlsToggleButton,
				_resetOutputAL);
		sJPanel.add(_ResetOutputCheckBox);
		_ZeigeParameterCheckBox = FGUI.makeJCheckBox("_ZeigeParameterCheckBox", "Zeige Parameter", CheckBoxAlsToggleButton,
				_zeigeParameterAL);
		sJPanel.add(_ZeigeParameterCheckBox);
		_JTextAreaLabel2 = FGUI.makeJLabel("Zeilen: 0", true);
		sJPanel.add(_JTextAreaLabel2);
		// The button panel is kept in a field; changeButtons decides whether it is shown.
		_SJPanel = sJPanel;
		/*
		 * Diejenigen JCheckBoxes und JSlider, deren Zustand beim Oeffnen des GUI's wieder hergestellt werden soll.
		 * Diese und nur diese werden gespeichert und wiederhergestellt.
		 */
		_CheckBoxenUndSlider = new JComponent[23];
		// The order of entries must stay the same for save and restore; both use this one array.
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
		_CheckBoxenUndSlider[13] = EingabeGleichAusgabedateiCheckBox;
		_CheckBoxenUndSlider[14] = EingabeGleichAusgabedateiCheckBoxMenuItem;
		_CheckBoxenUndSlider[15] = TextAreaEingabeCheckBox;
		_CheckBoxenUndSlider[16] = TextAreaEingabeCheckBoxMenuItem;
		_CheckBoxenUndSlider[17] = TextAreaAusgabeCheckBox;
		_CheckBoxenUndSlider[18] = TextAreaAusgabeCheckBoxMenuItem;
		_CheckBoxenUndSlider[19] = KopierenClipboardInEingabeCheckBox;
		_CheckBoxenUndSlider[20] = KopierenClipboardInEingabeCheckBoxMenuItem;
		_CheckBoxenUndSlider[21] = KopierenAusgabeInClipboardCheckBox;
		_CheckBoxenUndSlider[22] = KopierenAusgabeInClipboardCheckBoxMenuItem;
		// Restoring may change slider values and fire their listeners, which use _JTextArea, so
		// the log area must already exist at this point.
		FGUI.instance().restoreCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);
		/*
		 * Groesse der TextArea aus den Slidern uebernehmen und das Button-Panel ggf. einblenden
		 */
		_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
		// The log area is sized from the sliders after restore, so the saved rows and columns
		// apply.
		_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
		// An argument of 0 only places or removes the button panel according to the restored menu
		// state, without moving rows.
		changeButtons(0);
		/*
		 * Setzt die restliche Zustaende ...
		 */
		set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
		// These fields are read from the menu items after restore, so they reflect the saved
		// states.
		set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
		set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
		// Line wrap of the log area follows the restored menu state.
		_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
		// FProt gets the restored settings for message levels and time of day.
		FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
		FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
		/*
		 * LookAndFeel und Font
		 */
		String lnfNameMitFont = Futi.instance().restoreField1Wert(Futi.getClassName(this), "LookAndFeel");
		// The saved look-and-feel name is applied last, after all components exist.
		if (lnfNameMitFont.length() > 0) _FLookAndFeel.checkAndSetLookAndFeel(lnfNameMitFont, getContentPane());
	}

	/**
	 * Builds and shows a separate new window, then closes the caller's window using this
	 * instance's caller settings.
	 */
	public void run() {
		FUtiG frame = new FUtiG();
		frame.setTitle("FUti");
		frame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
		// Closing the window disposes it without ending the VM and without saving; saving happens
		// only through the menu, toolbar and exit actions.
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// Window placement uses the same class name key under which saveHistorieUndEinstellungen
		// stores the bounds.
		FGUI.setOrtGroesse(frame, Futi.getClassName(frame));
		// The caller's window is closed only after the new window is visible.
		frame.setVisible(true);
		/*
		 * Zum Schluss ggf. das Fenster des Aufrufers schliessen.
		 */
		closeCaller();
	}

	/**
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		// Builds and shows the window when started as a program.
		FUtiG frame = new FUtiG();
		frame.setTitle("FUti");
		/*
		 * Beim MAC wollen wir unser ganz eigenes Icon im Dock ...
		 */
		if (FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X") == 0) {
			// On Mac OS X the Application class is loaded by reflection and sets the dock icon;
			// any failure is ignored and no icon is set.
			try {
				Class.forName("com.apple.eawt.Application").newInstance();
				Application.getApplication().setDockIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
			} catch (Exception ex) {}
		} else {
			// Elsewhere the logo becomes the frame's icon.
			frame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
		}
		// As in run, closing disposes the window without saving.
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// Position and size come from FGUI under the frame's class name before it is made visible.
		FGUI.setOrtGroesse(frame, Futi.getClassName(frame));
		frame.setVisible(true);
	}
}

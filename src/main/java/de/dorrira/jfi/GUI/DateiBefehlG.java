/*
 * Provides a Swing window for the DateiBefehl processor. The user picks an input file, a charset,
 * a separator and a command, and can tick a test flag. setWerte copies these values into the
 * shared dateiBefehl object, and execRunMitSwingWorker runs dateiBefehl.run() on a SwingWorker
 * while FProt writes the log into the text area. Run and Cancel are always enabled opposite to
 * each other: a worker disables Run when it starts, and done() or the Cancel listener enables it
 * again. The shared fields _SwingWorker_Thread, _SwingWorker_Abbruch and _SwingWorker_Start link
 * the worker to the Cancel path. Combo histories, control states, window bounds and the look and
 * feel are restored in the constructor and written by saveHistorieUndEinstellungen.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

import de.dorrira.jfi.DateiBefehl;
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
 * Every inner listener below works on the fields declared after main. Most of them end with
 * resetFocus, which moves focus back to the root pane when that option is on.
 */
public class DateiBefehlG extends JFrame {
	private static final long serialVersionUID = 1L;

	/**
	 * Stops the running worker thread, marks the run as cancelled and logs the end line itself.
	 * done() checks the same flag, so the "Ende" line is not logged a second time.
	 */
	class _CancelAL implements ActionListener {
		// JButton fuer Cancel
		public _CancelAL() {
			super();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			FProt.instance().prot("Abbruch durch den Benutzer veranlasst");
			// The search starts at the event thread's group, but the loop moves to the parent
			// before enumerating. enumerate(Thread[]) recurses into subgroups, so each ancestor's
			// array also includes the threads below it.
			ThreadGroup rootThreadGroup = Thread.currentThread().getThreadGroup();
			ThreadGroup parentThreadGroup;
			// in jeder uebergeordneten Threadgruppe laufende SwingWorker-Threads stoppen
			while ((parentThreadGroup = rootThreadGroup.getParent()) != null) {
				rootThreadGroup = parentThreadGroup;
				if (rootThreadGroup != null) {
					// activeCount() is only an estimate, so the array can hold trailing null
					// slots; the null check in the condition below skips them.
					Thread[] threadList = new Thread[rootThreadGroup.activeCount()];
					rootThreadGroup.enumerate(threadList);
					for (Thread thread : threadList) {
						// Only this window's worker thread is stopped, and only while it is
						// RUNNABLE; a worker that is waiting or blocked keeps running.
						if (thread != null && thread == _SwingWorker_Thread && thread.getName().startsWith("SwingWorker-pool") && thread.getState().toString().compareToIgnoreCase("RUNNABLE") == 0) {
							try {
								// The flag is set only after stop() returns without an exception.
								// If stop throws, the catch only logs the message, the flag stays
								// false, and the buttons are left unchanged.
								thread.stop();
								set_SwingWorker_Abbruch(true);
							} catch (Exception e1) {
								FProt.instance().prot("Abbruch nicht moeglich: " + e1.toString());
							}
						}
					}
				}
			}
			if (is_SwingWorker_Abbruch()) {
				prot_SwingWorker_Ende("Abbruch");
			}
			// Run is enabled and Cancel disabled only when a worker thread was stopped; otherwise
			// done() enables Run when the worker finishes.
			if (is_SwingWorker_Abbruch()) {
				changeRunButtons(true);
			}
			resetFocus();
		}// ende action performed
	}// ende cancel action listener

	/**
	 * Shows which values a run would use, without running. The current GUI values are copied into
	 * dateiBefehl and each one is logged.
	 */
	class _CheckAL implements ActionListener {
		// JButton fuer Check
		public _CheckAL() {
			super();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// Clearing first means the listing starts in an empty area when Reset Output is on.
			// setWerte must come before the logging so the values printed are the current GUI
			// values.
			checkClearOutput();
			setWerte();
			FProt fProt = FProt.instance();
			fProt.prot("Datei: " + dateiBefehl.getDatei());
			fProt.prot("CharsetEingabe: " + dateiBefehl.getCharsetEingabe());
			fProt.prot("Trennzeichen: " + dateiBefehl.getTrennzeichen());
			fProt.prot("Befehl: " + dateiBefehl.getBefehl());
			fProt.prot("Test: " + dateiBefehl.isTest());
			resetFocus();
		}// ende action performed
	}// ende check action listener

	class _ClearOutputAL implements ActionListener {
		public _ClearOutputAL() {
			super();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			clearOutput();
			resetFocus();
		}// ende action performed
	}// ende clear output action listener

	/**
	 * Builds a java command line that repeats the current settings, logs it and copies it to the
	 * clipboard. A parameter is appended only when it differs, ignoring case, from DateiBefehl's
	 * default. Each one is written as separator + letter + value.
	 */
	class _CommandLineAL implements ActionListener {
		// JButton fuer CommandLine
		public _CommandLineAL() {
			super();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			checkClearOutput();
			setWerte();
			String Zeile;
			// The -cp option with the jar path is left out only for one specific user name on one
			// specific OS; in every other case it is included.
			Zeile = "java " + (FSystemProperties.holenSystemProperty("user.name").compareTo("devuser") == 0 && FSystemProperties.holenSystemProperty("os.name").compareTo("Windows XP") == 0 ? "" : "-cp " + Futi.getJarPfadundDateiname() + " ");
			Zeile = Zeile + "de.dorrira.jfi.DateiBefehl";
			// The prefix put in front of each parameter letter comes from a user setting, not from
			// a constant.
			String trennzeichenCommandlineParameter = Futi.getBenutzerWert("Trennzeichen CommandlineParameter");
			String dchar;
			// Appending "" turns a null value into the text "null" before the compare, so
			// compareToIgnoreCase never gets null. Example: separator "-" and Datei "C:\a b.txt"
			// give the argument "-DC:\a b.txt" wrapped in double quotes.
			if ((dateiBefehl.getDatei() + "").compareToIgnoreCase(dateiBefehl.getDefault("Datei", "String")) != 0) {
				// Quotes are added only when a space appears after position 0. A value that starts
				// with a space, or has none, is appended bare.
				dchar = (dateiBefehl.getDatei() + "").indexOf(" ") > 0 ? "\"" : "";
				Zeile = Zeile + " " + dchar + trennzeichenCommandlineParameter + "D" + dateiBefehl.getDatei() + dchar;
			}
			if ((dateiBefehl.getCharsetEingabe() + "").compareToIgnoreCase(dateiBefehl.getDefault("CharsetEingabe", "String")) != 0) {
				dchar = (dateiBefehl.getCharsetEingabe() + "").indexOf(" ") > 0 ? "\"" : "";
				Zeile = Zeile + " " + dchar + trennzeichenCommandlineParameter + "C" + dateiBefehl.getCharsetEingabe() + dchar;
			}
			if ((dateiBefehl.getTrennzeichen() + "").compareToIgnoreCase(dateiBefehl.getDefault("Trennzeichen", "String")) != 0) {
				dchar = (dateiBefehl.getTrennzeichen() + "").indexOf(" ") > 0 ? "\"" : "";
				Zeile = Zeile + " " + dchar + trennzeichenCommandlineParameter + "S" + dateiBefehl.getTrennzeichen() + dchar;
			}
			if ((dateiBefehl.getBefehl() + "").compareToIgnoreCase(dateiBefehl.getDefault("Befehl", "String")) != 0) {
				dchar = (dateiBefehl.getBefehl() + "").indexOf(" ") > 0 ? "\"" : "";
				Zeile = Zeile + " " + dchar + trennzeichenCommandlineParameter + "B" + dateiBefehl.getBefehl() + dchar;
			}	
			// The test flag is a bare switch with no value, written as separator + "T" and only
			// when the flag is set.
			if (dateiBefehl.isTest()) {
				Zeile = Zeile + " " + trennzeichenCommandlineParameter + "T";
			}
			FProt.instance().prot(Zeile);
			Futi.instance().copyToClipboard(Zeile);
			resetFocus();
		}// ende action performed
	}// ende CommandLine action listener

	class _CopyAL implements ActionListener {
		// JButton fuer Copy
		public _CopyAL() {
			super();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// Copies the whole log text, not just the selected part.
			Futi.instance().copyToClipboard(_JTextArea.getText());
			resetFocus();
		}// ende action performed
	}// ende copy action listener

	/**
	 * Saves first, then disposes every frame titled "DateiBefehl", which includes other open
	 * instances of this GUI. The JVM is ended only when getFrames() then reports no frames at all.
	 */
	class _EndeAL implements ActionListener {
		// JButton fuer Ende
		public _EndeAL() {
			super();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			saveHistorieUndEinstellungen();
			for (int i = 0; i < Frame.getFrames().length; i++) {
				if (Frame.getFrames()[i].getTitle().compareTo("DateiBefehl") == 0) {
					Frame.getFrames()[i].dispose();
				}
			}
			if (Frame.getFrames().length == 0) {
				System.exit(0);
			}
		}// ende action performed
	}// ende Ende action listener

	/**
	 * Saves and then ends the JVM at once, whatever other windows are open.
	 */
	class _EndeAllAL implements ActionListener {
		// JButton fuer EndeAll
		public _EndeAllAL() {
			super();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			saveHistorieUndEinstellungen();
			System.exit(0);
		}// ende action performed
	}// ende EndeAll action listener

	class _FProtMitUhrzeitAL implements ActionListener {
		public _FProtMitUhrzeitAL() {
			super();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
			resetFocus();
		}// ende action performed
	}// ende FProtMitUhrzeit action listener

	class _HilfeAL implements ActionListener {
		// JButton fuer Hilfe
		public _HilfeAL() {
			super();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			callHilfe();
			resetFocus();
		}// ende action performed
	}// ende Hilfe action listener

	class _LookAndFeelAL implements ActionListener {
		public _LookAndFeelAL() {
			super();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// The action command carries the look-and-feel name that the menu built by
			// _FLookAndFeel.setMenue passes to this listener.
			_FLookAndFeel.checkAndSetLookAndFeel(e.getActionCommand(), getContentPane());
			int BreiteTextArea_alt = _JTextArea.getWidth();
			int BreiteTextArea_neu = _JTextArea.getWidth();
			// A width of 0, as before the area is laid out, would divide by zero, so the column
			// change is skipped in that case.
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
		}// ende action performed
	}// ende LookAndFeel action listener

	class _MsgLevelMitAnzeigenAL implements ActionListener {
		public _MsgLevelMitAnzeigenAL() {
			super();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
			resetFocus();
		}// ende action performed
	}// ende MsgLevelMitAnzeigen action listener

	/**
	 * The slider range is 0 to 30. Each change sets FProt's message level and shows the value in
	 * the label, for example " [5]".
	 */
	class _MsgLevelSliderCL implements ChangeListener {
		public _MsgLevelSliderCL() {
			super();
		}

		@Override
		public void stateChanged(ChangeEvent e) {
			FProt.instance().setMsgLevel(_MsgLevelSlider.getValue());
			_MsgLevelLabel.setText(" [" + _MsgLevelSlider.getValue() + "]");
			resetFocus();
		}// ende state changed
	}// ende MsgLevelSlider change listener

	class _ResetFocusAL implements ActionListener {
		public _ResetFocusAL() {
			super();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// The new flag is stored first, so the resetFocus call right after it already follows
			// the new setting.
			set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
			resetFocus();
		}// ende action performed
	}// ende ResetFocus action listener

	/**
	 * Keeps the Reset Output menu item and toggle button in the same state. Whichever control
	 * fired is used as the source, and the other one is copied from it.
	 */
	class _ResetOutputAL implements ActionListener {
		public _ResetOutputAL() {
			super();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// pruefen, welche Auswahlbox geaendert wurde
			String toString = e.getSource().toString();
			String Name = "";
			try {
				// Component.toString has the form class[name,x,y,...], so the text between the
				// first '[' and the first ',' is the component name. For example,
				// "javax.swing.JToggleButton[_ResetOutputCheckBox,0,0,...]" yields
				// "_ResetOutputCheckBox". If either character is missing, substring throws, Name
				// stays "", and neither control changes.
				Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
			} catch (Exception e1) {
			}
			// The names compared here are the ones given as first argument when the two controls
			// were created in the constructor.
			if (Name.compareTo("_ResetOutputCheckBoxMenuItem") == 0) {
				_ResetOutputCheckBox.setSelected(_ResetOutputCheckBoxMenuItem.isSelected());
			}
			if (Name.compareTo("_ResetOutputCheckBox") == 0) {
				_ResetOutputCheckBoxMenuItem.setSelected(_ResetOutputCheckBox.isSelected());
			}
			resetFocus();
		}// ende action performed
	}// ende ResetOutput action listener

	class _RunAL implements ActionListener {
		// JButton fuer Run
		public _RunAL() {
			super();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// The Run button in the lower button panel is not switched by changeRunButtons. This
			// check stops it, or the menu shortcut, from starting a second worker while one is
			// active.
			if (!_RunButton.isEnabled())
				return;
			// Run is disabled before the worker starts, so a repeated click during startup cannot
			// start a second run.
			changeRunButtons(false);
			execRunMitSwingWorker();
			resetFocus();
		}// ende action performed
	}// ende run action listener

	class _SpaltenTextAreaSliderCL implements ChangeListener {
		public _SpaltenTextAreaSliderCL() {
			super();
		}

		@Override
		public void stateChanged(ChangeEvent e) {
			// The column count comes straight from the slider, whose range is 10 to 360.
			_SpaltenTextAreaLabel.setText(" [" + _SpaltenTextAreaSlider.getValue() + "]");
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			resetFocus();
		}// ende state changed
	}// ende SpaltenTextAreaSlider change listener

	class _SpeichernAlleAL implements ActionListener {
		public _SpeichernAlleAL() {
			super();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			saveHistorieUndEinstellungen();
			resetFocus();
		}// ende action performed
	}// ende SpeichernAlle action listener

	/**
	 * Updates both line-count labels on every caret move, which happens whenever FProt appends
	 * text.
	 */
	class _TextAreaCL implements CaretListener {
		public _TextAreaCL() {
			super();
		}

		@Override
		public void caretUpdate(CaretEvent e) {
			// The counts of the extra areas come first, each followed by a comma, and the main
			// area's count comes last. With only the main area holding 12 lines, the text is
			// "Zeilen:12".
			String Text = "Zeilen:";
			if (_JTextArea1 != null) {
				Text += _JTextArea1.getLineCountExact() + ",";
			}
			if (_JTextArea2 != null) {
				Text += _JTextArea2.getLineCountExact() + ",";
			}
			_JTextAreaLabel1.setText(Text + _JTextArea.getLineCountExact());
			// Both labels get the same text. changeButtons shows the upper label only while the
			// lower button panel, which holds the second label, is hidden.
			_JTextAreaLabel2.setText(Text + _JTextArea.getLineCountExact());
			resetFocus();
		}// ende caret update
	}// ende TextArea caret listener

	class _TextareaZeilenUmbrechenAL implements ActionListener {
		public _TextareaZeilenUmbrechenAL() {
			super();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// The flag is stored first, and the main area's wrapping is then set from the stored
			// value, so both always match.
			set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
			_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
			resetFocus();
		}// ende action performed
	}// ende TextareaZeilenUmbrechen action listener

	class _UeberAL implements ActionListener {
		public _UeberAL() {
			super();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
            // Shows an info dialog with the class names, dateiBefehl.getStand() and the logo
            // image.
            JOptionPane.showMessageDialog(getContentPane(),
                                          Futi.getClassName(this) + System.getProperty("line.separator") +
                                          "generiert am: " + "28.02.2022,15.52.35" + System.getProperty("line.separator") +
                    					  "grafische Oberflaeche fuer" + System.getProperty("line.separator") +
                                          Futi.getClassName(dateiBefehl) + System.getProperty("line.separator") +
                                          "VersionStand vom: " + dateiBefehl.getStand() + System.getProperty("line.separator") +
                                          "Entwickler: M.Muster" + System.getProperty("line.separator"),
					               "Info",
                                   JOptionPane.INFORMATION_MESSAGE,
                                   FGUI.makeImageIcon("Logo.jpg"));
            resetFocus();
		}// ende action performed
	}// ende Ueber action listener

	class _ZeigeButtonsAL implements ActionListener {
		public _ZeigeButtonsAL() {
			super();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// Showing the lower button panel takes 2 rows from the text area, and hiding it gives
			// them back, so the window keeps about the same height.
			changeButtons(2);
			resetFocus();
		}// ende action performed
	}// ende ZeigeButtons action listener

	class _ZeigeDurchlaufzaehlerAL implements ActionListener {
		public _ZeigeDurchlaufzaehlerAL() {
			super();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// Only stores the flag. It takes effect when the next run starts, because the worker
			// reads it to set the "V<n>" prefix.
			set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
			resetFocus();
		}// ende action performed
	}// ende ZeigeDurchlaufzaehler action listener

	/**
	 * Keeps the Zeige Parameter menu item and toggle button in the same state, using the same name
	 * parsing as _ResetOutputAL.
	 */
	class _ZeigeParameterAL implements ActionListener {
		public _ZeigeParameterAL() {
			super();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// pruefen, welche Auswahlbox geaendert wurde
			String toString = e.getSource().toString();
			String Name = "";
			try {
				Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
			} catch (Exception e1) {
			}
			if (Name.compareTo("_ZeigeParameterCheckBoxMenuItem") == 0) {
				_ZeigeParameterCheckBox.setSelected(_ZeigeParameterCheckBoxMenuItem.isSelected());
			}
			if (Name.compareTo("_ZeigeParameterCheckBox") == 0) {
				_ZeigeParameterCheckBoxMenuItem.setSelected(_ZeigeParameterCheckBox.isSelected());
			}
			resetFocus();
		}// ende action performed
	}// ende ZeigeParameter action listener

	class _ZeilenTextAreaSliderCL implements ChangeListener {
		public _ZeilenTextAreaSliderCL() {
			super();
		}

		@Override
		public void stateChanged(ChangeEvent e) {
			_ZeilenTextAreaLabel.setText(" [" + _ZeilenTextAreaSlider.getValue() + "]");
			// The row count comes straight from the slider, whose range is 1 to 100.
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			resetFocus();
		}// ende state changed
	}// ende ZeilenTextAreaSlider change listener
	
	class BefehlComboBoxAL implements ActionListener {
		public BefehlComboBoxAL() {
			super();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// The selection goes into dateiBefehl at once, not only when Run or Check calls
			// setWerte. It is then passed to the combo's addStringItem.
			dateiBefehl.setBefehl((String) BefehlComboBox.getSelectedItem());
			BefehlComboBox.addStringItem(dateiBefehl.getBefehl() + "", false);
			resetFocus();
		}// ende action performed
	}// ende BefehlComboBox action listener

	class CharsetEingabeComboBoxAL implements ActionListener {
		public CharsetEingabeComboBoxAL() {
			super();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// The charset selection is written into dateiBefehl as soon as it changes, in the same
			// way as the command combo.
			dateiBefehl.setCharsetEingabe((String) CharsetEingabeComboBox.getSelectedItem());
			CharsetEingabeComboBox.addStringItem(dateiBefehl.getCharsetEingabe() + "", false);
			resetFocus();
		}// ende action performed
	}// ende CharsetEingabeComboBox action listener

	/**
	 * A single chooser is kept per listener, so it remembers its state between clicks. It only
	 * allows files to be selected.
	 */
	class DateiAL implements ActionListener {
		JFileChooser Auswahl = new JFileChooser();

		public DateiAL() {
			Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
			Auswahl.setApproveButtonText("Auswahl Datei");
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			if (DateiComboBox.getSelectedIndex() >= 0) {
				// The selected entry is a file path. JFileChooser uses the parent of a path that
				// is not a directory, so the dialog opens in that file's folder.
				Auswahl.setCurrentDirectory(new File((String) DateiComboBox.getSelectedItem()));
			}
			if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
				// The chosen file is passed through FDatei.checkDatei before it is added to the
				// combo.
				DateiComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'D', 'R', "Datei", false, null), true);
			}
		}// ende action performed
	}// ende Datei action listener

	/**
	 * LetzterEintrag holds the entry checked last, so repeated action events for the same entry do
	 * not run checkDatei again.
	 */
	class DateiComboBoxAL implements ActionListener {
		String LetzterEintrag = "";

		public DateiComboBoxAL() {
			super();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			resetFocus();
			String Eintrag = (String) DateiComboBox.getSelectedItem();
			if (Eintrag != null) {
				// For example, picking "a.txt" checks it and adds the result. A following event
				// that still shows "a.txt" skips the check, and a later change to "b.txt" checks
				// again.
				if (Eintrag.compareTo(LetzterEintrag) != 0) {
					String Ergebnis = "";
					Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'R', "Datei");
					// An empty result from checkDatei is not added to the list.
					if (Ergebnis.length() > 0) {
						DateiComboBox.addStringItem(Ergebnis, true);
					}
				}
				LetzterEintrag = Eintrag;
			}
			resetFocus();
		}// ende action performed
	}// ende DateiComboBox action listener

	class DateiComboBoxResetHistorieAL implements ActionListener {
		public DateiComboBoxResetHistorieAL() {
			super();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			DateiComboBox.resetHistory();
			resetFocus();
		}// ende action performed
	}// ende DateiComboBoxResetHistorie action listener

	/**
	 * Keeps the Test menu item and toggle in the same state. It tells the source apart by the
	 * class-name prefix of toString, not by component name. The toggle appears as JToggleButton or
	 * JCheckBox depending on how it was created.
	 */
	class TestAL implements ActionListener {
		public TestAL() {
			super();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) { 
				TestCheckBox.setSelected(TestCheckBoxMenuItem.isSelected());	
			}
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {  
				TestCheckBoxMenuItem.setSelected(TestCheckBox.isSelected());
			}
			resetFocus();
		}// ende action performed
	}// ende Test action listener

	class TrennzeichenComboBoxAL implements ActionListener {
		public TrennzeichenComboBoxAL() {
			super();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// The separator is written into dateiBefehl as soon as it is selected, then passed to
			// the combo's addStringItem.
			dateiBefehl.setTrennzeichen((String) TrennzeichenComboBox.getSelectedItem());
			TrennzeichenComboBox.addStringItem(dateiBefehl.getTrennzeichen() + "", false);
			resetFocus();
		}// ende action performed
	}// ende TrennzeichenComboBox action listener

	class TrennzeichenComboBoxResetHistorieAL implements ActionListener {
		public TrennzeichenComboBoxResetHistorieAL() {
			super();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			TrennzeichenComboBox.resetHistory();
			resetFocus();
		}// ende action performed
	}// ende TrennzeichenComboBoxResetHistorie action listener

	/**
	 * Entry point when the GUI is started on its own. It creates the frame, sets the icon and
	 * restores the window position and size.
	 */
	public static void main(String[] args) {
		JFrame jFrame = new DateiBefehlG();
		jFrame.setTitle("DateiBefehl");
		// On Mac OS X the logo goes on the dock through com.apple.eawt.Application, and any
		// exception there is ignored. Every other OS gets it as the window icon.
		if (FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X") == 0) {
			try {
				Class.forName("com.apple.eawt.Application").newInstance();
				Application.getApplication().setDockIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
			} catch (Exception e) {
			}
		} else {
			jFrame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
		}
		// Closing the window only disposes it and does not call saveHistorieUndEinstellungen;
		// saving happens through Ende, EndeAll or the save item.
		jFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		FGUI.setOrtGroesse(jFrame, Futi.getClassName(jFrame));
		jFrame.setVisible(true);
	}// ende main

	// nur Objekte, die an verschiedenen Stellen gebraucht werden
	final FLookAndFeel _FLookAndFeel = new FLookAndFeel();
	JCheckBoxMenuItem _ZeigeParameterCheckBoxMenuItem = null;
	JCheckBoxMenuItem _ResetOutputCheckBoxMenuItem = null;
	JToggleButton _ZeigeParameterCheckBox = null;

	/**
	 * Start time of the current run in milliseconds. The worker sets it, and prot_SwingWorker_Ende
	 * reads it for the elapsed time.
	 */
	long _SwingWorker_Start;
	/**
	 * Written by the Cancel listener on the event thread and reset at the start of each
	 * doInBackground. done() and the Cancel listener read it to decide who logs the end line.
	 */
	boolean _SwingWorker_Abbruch;
	/**
	 * Not null only while doInBackground is running. It is volatile because the worker thread
	 * writes it and the Cancel listener on the event thread reads it.
	 */
	volatile Thread _SwingWorker_Thread;
	JToggleButton _ResetOutputCheckBox = null;
	JSlider _MsgLevelSlider = null;
	JLabel _MsgLevelLabel = null;
	JLabel _JTextAreaLabel1 = null;
	JLabel _JTextAreaLabel2 = null;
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
	 * The constructor passes this same array to restoreCheckBoxenUndSlider and
	 * saveHistorieUndEinstellungen passes it to saveCheckBoxenUndSlider, so both see the controls
	 * in the same order.
	 */
	JComponent[] _CheckBoxenUndSlider;

	private boolean _ResetFocus;
	private boolean _TextareaZeilenUmbrechen;
	private boolean _ZeigeDurchlaufzaehler;
	private boolean _CloseCaller;
	private String _CallerName;

	/**
	 * Counts runs for the start and end lines and for the "V<n>" prefix. It is incremented on the
	 * worker thread.
	 */
	private int _Anzahl_Runs = 0;

	FJComboBox DateiComboBox = null;
	FJComboBox CharsetEingabeComboBox = null;
	FJComboBox TrennzeichenComboBox = null;
	FJComboBox BefehlComboBox = null;
	JCheckBoxMenuItem TestCheckBoxMenuItem = null;
	JToggleButton TestCheckBox = null;

	/**
	 * The single processor instance. setWerte and the combo listeners fill it on the event thread,
	 * and the worker calls its run() on the background thread.
	 */
	DateiBefehl dateiBefehl = new DateiBefehl();

	/**
	 * DateiBefehl erzeugen, 
	 * default Werte fuer Objekte und Variablen setzen,
	 * GUI aufbauen
	 */
	public DateiBefehlG() {
		// The steps run in this order: look and feel, history path and the parameter hook run
		// before any control exists; menus and toolbar come next; then panels and the text area;
		// and restored settings are applied last, once every control they touch exists.
		super();

		FGUI.instance();

		// Darstellungstyp Look and Feel
		try {
			// If the preferred look and feel cannot be set, the exception is ignored and Swing
			// keeps its default.
			UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
		} catch (Exception e) {
		}
		// Default-Pfad fuer die History-Files setzen
		FGUI.instance().checkHistoriePfad();
		// Empty here but open to overriding. It runs before any control is created, so an override
		// must not use the combo, slider or text-area fields.
		loadParameterOhneGUI();
		// MenueLeiste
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

		// Icons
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

		// ActionListener Ende und EndeAll
		ActionListener _endeAL = new _EndeAL();
		ActionListener _endeAllAL = new _EndeAllAL();
		// ActionListener Check, Run, Cancel, CommandLine, Copy, ClearOutput, ResetOutput
		ActionListener _checkAL = new _CheckAL();
		ActionListener _runAL = new _RunAL();
		ActionListener _cancelAL = new _CancelAL();
		ActionListener _commandLineAL = new _CommandLineAL();
		ActionListener _copyAL = new _CopyAL();
		ActionListener _clearOutputAL = new _ClearOutputAL();
		ActionListener _resetOutputAL = new _ResetOutputAL();
		// ActionListener fuer Ansichtsmenue
		ActionListener _lookAndFeelAL = new _LookAndFeelAL();
		ActionListener _zeigeParameterAL = new _ZeigeParameterAL();
		ActionListener _zeigeButtonsAL = new _ZeigeButtonsAL();
		ActionListener _msgLevelMitAnzeigenAL = new _MsgLevelMitAnzeigenAL();
		ActionListener _zeigeDurchlaufzaehlerAL = new _ZeigeDurchlaufzaehlerAL();
		ActionListener _resetFocusAL = new _ResetFocusAL();
		ActionListener _textareaZeilenUmbrechenAL = new _TextareaZeilenUmbrechenAL();
		ActionListener _fProtMitUhrzeitAL = new _FProtMitUhrzeitAL();
		// ActionListener fuer Extrasmenue
		ActionListener _speichernAlleAL = new _SpeichernAlleAL();
		// ActionListener fuer Hilfemenue
		ActionListener _hilfeAL = new _HilfeAL();
		ActionListener _ueberAL = new _UeberAL();

		// Slider
		ChangeListener _msgLevelSliderCL = new _MsgLevelSliderCL();
		ChangeListener _zeilenTextAreaSliderCL = new _ZeilenTextAreaSliderCL();
		ChangeListener _spaltenTextAreaSliderCL = new _SpaltenTextAreaSliderCL();

		// TextAreaCaretListener
		CaretListener _textAreaCL = new _TextAreaCL();

		// ActionListener fuer die Parameter
		ActionListener dateiAL = new DateiAL();
		ActionListener dateiComboBoxAL = new DateiComboBoxAL();
		ActionListener dateiComboBoxResetHistorieAL = new DateiComboBoxResetHistorieAL();
		ActionListener charsetEingabeComboBoxAL = new CharsetEingabeComboBoxAL();
		ActionListener trennzeichenComboBoxAL = new TrennzeichenComboBoxAL();
		ActionListener trennzeichenComboBoxResetHistorieAL = new TrennzeichenComboBoxResetHistorieAL();
		ActionListener befehlComboBoxAL = new BefehlComboBoxAL();
		ActionListener testAL = new TestAL();

		// MenueItems
		menueDatei.add(FGUI.makeJMenuItem("Datei", dateiAL));
		menueDatei.addSeparator();
		menueDatei.add(FGUI.makeJMenuItem("Ende", "Beenden", EndeIcon, 'B', _endeAL));
		menueDatei.add(FGUI.makeJMenuItem("Beenden alle Java-Applikationen von M.Muster", EndeAllIcon, 'A', _endeAllAL));
		menueBearbeiten.add(FGUI.makeJMenuItem("Check", "Check Parameter", CheckIcon, 'C', _checkAL));
		// The Run and Cancel menu items are kept in fields so changeRunButtons can enable and
		// disable them together with the toolbar buttons.
		_RunMenuItem = FGUI.makeJMenuItem("_Run", "Ausfuehren", RunIcon, 'A', _runAL);
		menueBearbeiten.add(_RunMenuItem);
		_CancelMenuItem = FGUI.makeJMenuItem("_Cancel", "Abbrechen", CancelIcon, 'X', _cancelAL);
		menueBearbeiten.add(_CancelMenuItem);
		menueBearbeiten.add(FGUI.makeJMenuItem("CommandlineAufruf", "Commandline Aufruf in Zwischenablage kopieren", CommandLineIcon, 'L', _commandLineAL));
		menueBearbeiten.add(FGUI.makeJMenuItem("Copy", "Kopieren in Zwischenablage", CopyIcon, 'K', _copyAL));
		menueBearbeiten.add(FGUI.makeJMenuItem("ClearOutput", "Clear Output", ClearIcon, 'R', _clearOutputAL));
		_FLookAndFeel.setMenue(menueAnsicht, _lookAndFeelAL);
		_TextareaZeilenUmbrechenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_TextareaZeilenUmbrechenCheckBoxMenuItem", "Zeilen Umbrechen in Textarea", _textareaZeilenUmbrechenAL);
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
		TestCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("Test", "Test, nur pruefen, nicht ausfuehren", testAL);
		TestCheckBoxMenuItem.setSelected(dateiBefehl.isTest());
		menueOptionen.add(TestCheckBoxMenuItem);
		_ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeDurchlaufzaehler", "Nummer der Verarbeitung bei jeder Meldung anzeigen", _zeigeDurchlaufzaehlerAL);
		_ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(_ZeigeDurchlaufzaehlerCheckBoxMenuItem);
		_ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetFocus", "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden", _resetFocusAL);
		_ResetFocusCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(_ResetFocusCheckBoxMenuItem);
		menueExtras.add(FGUI.makeJMenuItem("SpeichernEinstellungen", "Einstellungen und Historien speichern", SpeichernAlleIcon, 'S', _speichernAlleAL));
		menueHilfe.add(FGUI.makeJMenuItem("Help", "Hilfe", HilfeIcon, 'H', _hilfeAL));
		menueHilfe.add(FGUI.makeJMenuItem("About", "Ueber DateiBefehl", null, 'U', _ueberAL));

		// Buttons
		JToolBar aJToolBar = new JToolBar();
		aJToolBar.setFloatable(false);
		aJToolBar.add(FGUI.makeToolBarJButton("Check", CheckIcon, "Check Parameter", _checkAL));
		_RunButton = FGUI.makeToolBarJButton("Run", RunIcon, "Ausfuehren", _runAL);
		aJToolBar.add(_RunButton);
		_CancelButton = FGUI.makeToolBarJButton("Cancel", CancelIcon, "Abbrechen", _cancelAL);
		// Needs both menu items and both toolbar buttons to exist, so it must come after
		// _CancelButton is created. It starts with Run enabled and Cancel disabled.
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

		// ToolBar
		menueLeiste.add(aJToolBar);
		setJMenuBar(menueLeiste);

		// Inhalt in Contentpane
		_ContentPane = getContentPane();
		_ContentPane.setLayout(new BorderLayout());
		JPanel allJPanel = new JPanel();
		FlowLayout allJPanelLayoutManager = (FlowLayout) allJPanel.getLayout();
		// Halves the panel's vertical gap using integer division; a gap of 5 becomes 2.
		allJPanelLayoutManager.setVgap(allJPanelLayoutManager.getVgap() / 2);
		boolean CheckBoxAlsToggleButton = true;
		boolean PanelsMitBorder = true;

		// PanelN1 fuer Datei
		JPanel n1JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n1JPanel.add(FGUI.makeJButton("Datei", "Eingabedatei", dateiAL));
		// Each combo gets a key made of the class name plus the parameter name, and the same key
		// pattern is used for the other three combos.
		DateiComboBox = FGUI.instance().makeFJComboBox(Futi.getClassName(this) + ".Datei", "", dateiComboBoxAL);
		// The DateiBefehl default is added only when the combo came up empty, so a restored
		// history is never mixed with the default.
		if (DateiComboBox.getItemCount() == 0 && dateiBefehl.getDefault("Datei", "String").length() > 0) {
			DateiComboBox.addItem(dateiBefehl.getDefault("Datei", "String"));	
		}
		n1JPanel.add(DateiComboBox);
		n1JPanel.add(FGUI.makeJButton("Reset", dateiComboBoxResetHistorieAL));
		allJPanel.add(n1JPanel);

		// PanelN2 fuer CharsetEingabe
		JPanel n2JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n2JPanel.add(new JLabel("Charset (Codepage) fuer Eingabedatei"));
		CharsetEingabeComboBox = FGUI.instance().makeFJComboBox(Futi.getClassName(this) + ".CharsetEingabe", "", charsetEingabeComboBoxAL);
		CharsetEingabeComboBox.setEditable(false);
		String ersterEintrag;
		// The first entry is saved before the fixed charset list is added, and it is passed to
		// addStringItem again after the list. An empty combo gives "" here.
		if (CharsetEingabeComboBox.getItemCount() == 0) {
			ersterEintrag = "";	
		} else {
			ersterEintrag = (String) CharsetEingabeComboBox.getItemAt(0);
		}
		CharsetEingabeComboBox.addStringItem("-", true, false);
		CharsetEingabeComboBox.addStringItem("WINDOWS-1252", true, false);
		CharsetEingabeComboBox.addStringItem("MACROMAN", true, false);
		CharsetEingabeComboBox.addStringItem("US-ASCII", true, false);
		CharsetEingabeComboBox.addStringItem("UTF-8", true, false);
		CharsetEingabeComboBox.addStringItem("ISO-8859-1", true, false);
		CharsetEingabeComboBox.addStringItem("IBM00858", true, false);
		CharsetEingabeComboBox.addStringItem("IBM437", true, false);
		CharsetEingabeComboBox.addStringItem(ersterEintrag, true);
		if (CharsetEingabeComboBox.getItemCount() == 0 && dateiBefehl.getDefault("CharsetEingabe", "String").length() > 0) {
			CharsetEingabeComboBox.addStringItem(dateiBefehl.getDefault("CharsetEingabe", "String"), false);	
		}
		n2JPanel.add(CharsetEingabeComboBox);
		allJPanel.add(n2JPanel);

		// PanelN3 fuer Trennzeichen
		JPanel n3JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n3JPanel.add(new JLabel("Trennzeichen zwischen Befehl und Dat.(en)"));
		TrennzeichenComboBox = FGUI.instance().makeFJComboBox(Futi.getClassName(this) + ".Trennzeichen", "", trennzeichenComboBoxAL);
		if (TrennzeichenComboBox.getItemCount() == 0 && dateiBefehl.getDefault("Trennzeichen", "String").length() > 0) {
			TrennzeichenComboBox.addStringItem(dateiBefehl.getDefault("Trennzeichen", "String"), false);	
		}
		n3JPanel.add(TrennzeichenComboBox);
		n3JPanel.add(FGUI.makeJButton("Reset", trennzeichenComboBoxResetHistorieAL));
		allJPanel.add(n3JPanel);
		
		// PanelN4 fuer Befehl fuer alle Eintraege
		JPanel n4JPanel = FGUI.makeJPanel(PanelsMitBorder);
		// The same tooltip text goes on the panel and on each of its children, so hovering
		// anywhere on the command row shows it.
		n4JPanel.add(new JLabel("Befehl fuer alle Eintraege: falls keine Befehle, sondern nur Namen von Dat. angegeben sind"));
		BefehlComboBox = FGUI.instance().makeFJComboBox(Futi.getClassName(this) + ".Befehl", "", befehlComboBoxAL);
		BefehlComboBox.setEditable(false);
		if (BefehlComboBox.getItemCount() == 0) {
			ersterEintrag = "";	
		} else {
			ersterEintrag = (String) BefehlComboBox.getItemAt(0);
		}
		BefehlComboBox.addStringItem("MD", true, false);
		BefehlComboBox.addStringItem("REN", true, false);
		BefehlComboBox.addStringItem("RENFORCE", true, false);
		BefehlComboBox.addStringItem("DEL", true, false);
		BefehlComboBox.addStringItem("COPY", true, false);
		BefehlComboBox.addStringItem("EXISTS", true, false);
		BefehlComboBox.addStringItem("GETSIZE", true, false);
		BefehlComboBox.addStringItem("GETDATUM", true, false);
		BefehlComboBox.addStringItem("GETDATUMFORMSACCESS", true, false);
		BefehlComboBox.addStringItem("MODIFIEDCOPY", true, false);
		BefehlComboBox.addStringItem(ersterEintrag, true);
		if (BefehlComboBox.getItemCount() == 0 && dateiBefehl.getDefault("Befehl", "String").length() > 0) {
			BefehlComboBox.addStringItem(dateiBefehl.getDefault("Befehl", "String"), false);	
		}	
		n4JPanel.add(BefehlComboBox);
		String ToolTipText = "Falls kein Befehl angegeben ist, wird der Befehl in der Liste vor dem Dateienamen verwendet";
		n4JPanel.setToolTipText(ToolTipText);
		for (int i = 0; i < n4JPanel.getComponentCount(); i++) {
			// The cast assumes every child of this panel is a JComponent, which holds for the
			// JLabel and the combo added above.
			JComponent JComponent4ToolTipText = (JComponent)n4JPanel.getComponent(i);
			JComponent4ToolTipText.setToolTipText(ToolTipText);
			
		}
		allJPanel.add(n4JPanel);
		
		// PanelN5 fuer Test
		JPanel n5JPanel = FGUI.makeJPanel(PanelsMitBorder);
		TestCheckBox = FGUI.makeJCheckBox("Test", "Test, nur pruefen, nicht ausfuehren", CheckBoxAlsToggleButton, testAL);
		TestCheckBox.setSelected(dateiBefehl.isTest());
		n5JPanel.add(TestCheckBox);
		allJPanel.add(n5JPanel);
		
		// PanelN95 fuer Zeilen TextArea
		JPanel n95JPanel = FGUI.makeJPanel(PanelsMitBorder);
		_ZeilenTextAreaLabel = new JLabel();
		// Rows range from 1 to 100 and columns from 10 to 360, and both start at FGUI's defaults.
		// The message level ranges from 0 to 30 and starts at 0. The saved values are applied
		// later by restoreCheckBoxenUndSlider.
		_ZeilenTextAreaSlider = FGUI.makeJSlider("_ZeilenTextArea", 1, 100, FGUI.getAnzahlZeilenTextArea(), "Zeilen TextArea", _zeilenTextAreaSliderCL, _ZeilenTextAreaLabel, n95JPanel, true);
		allJPanel.add(n95JPanel);

		// PanelN96 fuer Spalten TextArea
		JPanel n96JPanel = FGUI.makeJPanel(PanelsMitBorder);
		_SpaltenTextAreaLabel = new JLabel();
		_SpaltenTextAreaSlider = FGUI.makeJSlider("_SpaltenTextArea", 10, 360, FGUI.getAnzahlSpaltenTextArea(), "Spalten TextArea", _spaltenTextAreaSliderCL, _SpaltenTextAreaLabel, n96JPanel, true);
		allJPanel.add(n96JPanel);

		// PanelN97 fuer Messages Level
		JPanel n97JPanel = FGUI.makeJPanel(PanelsMitBorder);
		_MsgLevelLabel = new JLabel();
		_MsgLevelSlider = FGUI.makeJSlider("_MessageLevel", 0, 30, 0, "Message Level", _msgLevelSliderCL, _MsgLevelLabel, n97JPanel, true);
		allJPanel.add(n97JPanel);

		// Label fuer die Zeilenanzahl
		_JTextAreaLabel1 = FGUI.makeJLabel("Zeilen: 0", true);
		allJPanel.add(_JTextAreaLabel1);
		
		// TextArea fuer Protokoll und Caret-Listener
		_JTextArea = new FJTextArea(FGUI.getAnzahlZeilenTextArea(), FGUI.getAnzahlSpaltenTextArea());
		// FProt writes its output into this area, including the lines the worker logs from the
		// background thread.
		FProt.instance().setTextArea(_JTextArea);
		_JTextArea.setEditable(false);
		_JTextArea.addCaretListener(_textAreaCL);
		JScrollPane scrJTextArea = new JScrollPane(_JTextArea);
		scrJTextArea.setWheelScrollingEnabled(true);
		allJPanel.add(scrJTextArea);

		_ContentPane.add(allJPanel);

		// Run, Copy, ClearOutput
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

		// Alle Checkboxen und Slider
		_CheckBoxenUndSlider = new JComponent[15];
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
		_CheckBoxenUndSlider[13] = TestCheckBox;
		_CheckBoxenUndSlider[14] = TestCheckBoxMenuItem;
		// This must come after _JTextArea is created, because restored slider values fire the
		// change listeners, which resize that area.
		FGUI.instance().restoreCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);

		// Wirkung auf TextArea
		_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
		_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());

		// Buttons uebernehmen
		changeButtons(0);
		// ZeigeDurchlaufzaehler uebernehmen
		set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
		// ResetFocus uebernehmen
		set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
		// Textarea Zeilen Umbrechen uebernehmen
		set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
		_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
		// MsgLevelMitAusgaben uebernehmen
		FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
		// MitUhrzeit uebernehmen
		FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
		// Look and Feel
		String lnfNameMitFont = Futi.instance().restoreField1Wert(Futi.getClassName(this), "LookAndFeel");
		// A look and feel is applied only when a name was saved. It comes last so it affects the
		// finished content pane.
		if (lnfNameMitFont.length() > 0) {
			_FLookAndFeel.checkAndSetLookAndFeel(lnfNameMitFont, getContentPane());
		}
	}// ende konstruktor

	/**
	 * Builds the help text by chaining FString.verbindenStringArray calls. The parts are a start
	 * array holding one empty string, DateiBefehl's help text, its parameter description and the
	 * resource GUIStandardfunktionen. The result is shown in an info window with the logo.
	 */
	public void callHilfe() {
		String[] HilfeText = {""};
		HilfeText = FString.verbindenStringArray(HilfeText, HilfeText);
		HilfeText = FString.verbindenStringArray(dateiBefehl.getHilfeText(), HilfeText);
		HilfeText = FString.verbindenStringArray(HilfeText, dateiBefehl.getParameterBeschreibung());
		HilfeText = FString.verbindenStringArray(HilfeText, Futi.readResource("GUIStandardfunktionen"));
		FGUI.displayInfoText(HilfeText, "Hilfe", getContentPane(), FGUI.makeImageIcon("Logo.jpg"));
	}// ende callHilfe

	/**
	 * Ansicht der Buttons veraendern und Anzahl der Zeilen anpassen
	 * @param anzahlZeilen Anzahl der Zeilen, die dann fuer die TextArea mehr angezeigt werden sollen
	 */
	void changeButtons(int anzahlZeilen) {
		if (_ZeigeButtonsCheckBoxMenuItem.isSelected()) {
			_ContentPane.add(_SJPanel, BorderLayout.SOUTH);
			_ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() - anzahlZeilen);
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			_JTextAreaLabel1.setVisible(false);
		} else {
			// Removing a panel that is not a child of the content pane changes nothing, so this
			// branch is harmless when the panel was never shown.
			_ContentPane.remove(_SJPanel);
			_ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() + anzahlZeilen);
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			_JTextAreaLabel1.setVisible(true);
		}
	}// ende change Buttons
	
	/**
	 * Run- und Cancel-Buttons und -Menueeintraege aendern
	 * @param b enabled fuer Run, Cancel erhaelt den umgekehrten Wert
	 */
	void changeRunButtons(boolean b) {
		_RunButton.setEnabled(b);
		_RunMenuItem.setEnabled(b);
		_CancelButton.setEnabled(!b);
		_CancelMenuItem.setEnabled(!b);
	}// ende change Run Buttons
	
	/**
	 * Reads the toggle button only; _ResetOutputAL keeps the menu item in the same state.
	 */
	void checkClearOutput() {
		if (_ResetOutputCheckBox.isSelected()) {
			clearOutput();
		}
	}// ende check clear output

	void clearOutput() {
		_JTextArea.setText("");
	}// ende clear output

	/**
	 * Falls noetig, das aufrufende Fenster schliessen
	 */
	void closeCaller() {
		// Aufrufer schliessen
		if (is_CloseCaller() && get_CallerName() != null && get_CallerName().length() > 0) {
			for (int i = 0; i < Frame.getFrames().length; i++) {
				if (Frame.getFrames()[i].getTitle().compareTo(get_CallerName()) == 0) {
					Frame.getFrames()[i].dispose();
				}
			}
		}
	}// ende closeCaller

	/**
	 * loadParameterOhneGUI
	 * Methode kann ueberschrieben werden, hier leer
	 */
	void loadParameterOhneGUI() {
		// nichts
	}// ende load Parameter

	/**
	 * Methodenaufrufe fuer den Start des SwingWorker
	 */
	void execRunMitSwingWorker() {
		// alte Ausgabe loeschen
		checkClearOutput();
		// Parameter uebernehmen
		setWerte();
		// Read on the event thread before the worker starts. The background code then uses this
		// captured value instead of reading the control from another thread.
		final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();
		// The controls are read above, on the event thread; the run itself happens on the worker
		// thread.
		SwingWorker<String, String> worker = new SwingWorker<String, String>() {
			// Set in doInBackground and read in done(). done() runs on the event thread after
			// doInBackground has finished.
			boolean werteInsGUI = false;
			@Override
			protected String doInBackground() throws Exception {
				FProt fProt = FProt.instance();
				// Abbruch-Status zuruecksetzen
				set_SwingWorker_Abbruch(false);
				// Recorded so that _CancelAL can find this thread and stop it.
				_SwingWorker_Thread = Thread.currentThread();
				// Anzahl Durchgaenge
				increment_Anzahl_Runs();
				// The time goes into the start line only when FProt is not already putting a
				// timestamp on every line.
				fProt.prot("=========== Start " + get_Anzahl_Runs() + ". Verarbeitung" + (fProt.isMitUhrzeit() ? "" : " : " + Futi.getZeit()) + " ===========");
				// Falls Durchlaufzaehler da, diesen setzen
				if (is_ZeigeDurchlaufzaehler()) {
					// On the third run, for example, each following log line gets the prefix "V3"
					// until prot_SwingWorker_Ende clears it.
					fProt.setUserPrefix("V" + get_Anzahl_Runs());
				}
				// The start time is taken after the header is logged. The elapsed time therefore
				// covers the parameter display and run(), not the header.
				_SwingWorker_Start = (new Date()).getTime();
				try {
					// Parameter anzeigen, falls gewuenscht
					if (zeigeParameter) {
						dateiBefehl.zeigenParameter();
					}
					dateiBefehl.run();
					// GUI-Daten uebernehmen
					if (dateiBefehl.isSetzenWerteInGUInachRun()) {
						werteInsGUI = true;
					}
				} catch (Exception ex) {
					fProt.prot(ex.toString());
					StackTraceElement[] ste = ex.getStackTrace();
					for (StackTraceElement element : ste) {
						fProt.prot(element.toString());
					}
				} finally {
					// Clearing the field in finally means a Cancel pressed after the run finds no
					// thread to stop.
					_SwingWorker_Thread = null;
				}
				// hier wird ein leerer String zurueckgegeben.
				return "";
			}// ende do in background
			@Override
			protected void done() {
				if (werteInsGUI) {
					getWerte();
				}
				if (!is_SwingWorker_Abbruch()) {
					prot_SwingWorker_Ende("Ende");
				}
				changeRunButtons(true);
			}// ende done
		};
		// Worker starten
		worker.execute();
	}// ende execRunMitSwingWorker

	int get_Anzahl_Runs() {
		return _Anzahl_Runs;
	}

	public String get_CallerName() {
		return _CallerName;
	}

	/**
	 * Parameter nach erfolgreicher Verarbeitung aus der Objektvariablen wieder
	 * in die GUI uebernehmen
	 */
	void getWerte() {
		if (dateiBefehl.getDatei().length() != 0) {
			DateiComboBox.addStringItem(dateiBefehl.getDatei(), true);
		}
		if (dateiBefehl.getCharsetEingabe().length() != 0) {
			CharsetEingabeComboBox.addStringItem(dateiBefehl.getCharsetEingabe(), true);
		}
		if (dateiBefehl.getTrennzeichen().length() != 0) {
			TrennzeichenComboBox.addStringItem(dateiBefehl.getTrennzeichen(), true);
		}
		if (dateiBefehl.getBefehl().length() != 0) {
			BefehlComboBox.addStringItem(dateiBefehl.getBefehl(), true);
		}
		TestCheckBox.setSelected(dateiBefehl.isTest());
		TestCheckBoxMenuItem.setSelected(dateiBefehl.isTest());
	}// ende getWerte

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
	 * Protokoll ausgeben, dass der SwingWorker gestoppt oder fertig ist ...
	 * @param text z. B. Abbruch oder Ende
	 */
	void prot_SwingWorker_Ende(String text) {
		FProt fProt = FProt.instance();
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);
		// Falls Durchlaufzaehler da, entfernen
		if (is_ZeigeDurchlaufzaehler()) {
			// The "V<n>" prefix is cleared before the end line, so that line and later output are
			// not prefixed.
			fProt.setUserPrefix("");
		}
		fProt.prot("=========== " + text + " (" + get_Anzahl_Runs() + ") : " + (fProt.isMitUhrzeit() ? "" : Futi.getZeit() + ", ") + nf.format((((new Date()).getTime() - _SwingWorker_Start) / 1000.0)) + " Sek. ===========");
	}// ende prot ende ...

	/**
	 * Focus zuruecksetzen, damit mit den Funktionstasten weitergemacht werden kann<br>
	 * Die Rootpane bietet sich an, da diese immer sichtbar ist.
	 */
	void resetFocus() {
		// The root pane is always visible, so requesting focus there puts keyboard input back into
		// the window after a control has taken it.
		if (is_ResetFocus()) {
			getRootPane().requestFocus();
		}
	}// ende reset Focus

	/**
	 * Diese Methode dient dazu, vom Aufrufer dieser Klasse die GUI zu starten.
	 * Beim Schliessen wird DISPOSE verwendet, nicht EXITONCLOSE.
	 */
	public void run() {
		// Opens a new, separate frame instead of showing this one. Unlike main, it always sets the
		// window icon and never the dock icon.
		JFrame jFrame = new DateiBefehlG();
		jFrame.setTitle("DateiBefehl");
		jFrame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
		jFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		FGUI.setOrtGroesse(jFrame, Futi.getClassName(jFrame));
		jFrame.setVisible(true);
		 // Aufrufer schliessen
		closeCaller();
	}// ende run

	/**
	 * Writes all four combo histories, the bounds as "x:y:width:height" (for example
	 * "100:50:800:600"), the look-and-feel name, and the states of the controls in
	 * _CheckBoxenUndSlider.
	 */
	void saveHistorieUndEinstellungen() {
		// Historien aktualisieren
		DateiComboBox.writeHistory();
		CharsetEingabeComboBox.writeHistory();
		TrennzeichenComboBox.writeHistory();
		BefehlComboBox.writeHistory();
		// ort und Groesse
		Futi.instance().saveField(Futi.getClassName(this), "OrtGroesse", "" + this.getX() + ":" + this.getY() + ":" + this.getWidth() + ":" + this.getHeight());
		// LookAndFeel
		Futi.instance().saveField(Futi.getClassName(this), "LookAndFeel", _FLookAndFeel.getLnFName());
		// CheckBoxen und Slider
		FGUI.instance().saveCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);
	}

	void set_CallerName(String callerName) {
		_CallerName = callerName;
	}
	void set_CloseCaller(boolean closeCaller) {
		_CloseCaller = closeCaller;
	}
	void set_ResetFocus(boolean resetFocus) {
		_ResetFocus = resetFocus;
	}
	public void set_SwingWorker_Abbruch(boolean _SwingWorker_Abbruch) {
		this._SwingWorker_Abbruch = _SwingWorker_Abbruch;
	}

	void set_TextareaZeilenUmbrechen(boolean textareaZeilenUmbrechen) {
		_TextareaZeilenUmbrechen = textareaZeilenUmbrechen;
	}

	void set_ZeigeDurchlaufzaehler(boolean zeigeDurchlaufzaehler) {
		_ZeigeDurchlaufzaehler = zeigeDurchlaufzaehler;
	}

	/**
	 * GUI-Parameter den Objektvariablen der Klasse uebergeben
	 */
	void setWerte() {
		if (DateiComboBox.getCurrentItem() == null) {
			dateiBefehl.setDatei();
		} else {
			dateiBefehl.setDatei(DateiComboBox.getCurrentItem());
		}
		if (CharsetEingabeComboBox.getCurrentItem() == null) {
			dateiBefehl.setCharsetEingabe();
		} else {
			dateiBefehl.setCharsetEingabe(CharsetEingabeComboBox.getCurrentItem());
		}
		if (TrennzeichenComboBox.getCurrentItem() == null) {
			dateiBefehl.setTrennzeichen();
		} else {
			dateiBefehl.setTrennzeichen(TrennzeichenComboBox.getCurrentItem());
		}
		if (BefehlComboBox.getCurrentItem() == null) {
			dateiBefehl.setBefehl();
		} else {
			dateiBefehl.setBefehl(BefehlComboBox.getCurrentItem());
		}
		dateiBefehl.setTest(TestCheckBox.isSelected());
	}// ende setWerte
}// ende klasse DateiBefehlG

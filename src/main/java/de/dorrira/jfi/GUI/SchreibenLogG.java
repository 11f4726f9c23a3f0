/*
 * Provides a Swing window for editing and running a SchreibenLog job: the file, text and separator
 * come from combo boxes with stored histories, and the swap, overwrite and prepend options each
 * exist as a toggle button and a mirrored menu item. The constructor builds menus, toolbar and
 * panels, then restores saved control states and the look and feel. Check, Run and the
 * command-line action first call setWerte to copy the GUI values into the shared schreibenLog. Run
 * then executes it on a SwingWorker while FProt writes into the text area, and Cancel stops that
 * worker's thread. Settings persist only through saveHistorieUndEinstellungen, reached from Ende,
 * Beenden alle and the save action.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

import de.dorrira.jfi.SchreibenLog;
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
 * Inner listener classes hold the event logic and call back into this frame's fields and helpers;
 * each handler ends with resetFocus so the root pane can take keyboard focus again when that
 * option is on.
 */
public class SchreibenLogG extends JFrame {
	private static final long serialVersionUID = 1L;

	/**
	 * Stops the running job by finding the thread recorded in _SwingWorker_Thread among the live
	 * threads of the ancestor thread groups and calling Thread.stop on it.
	 */
	class _CancelAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			FProt.instance().prot("Abbruch durch den Benutzer veranlasst");
			// The walk starts at the event thread's group but never enumerates that group by
			// itself: the loop first moves to its parent, and ThreadGroup.enumerate also lists the
			// threads of every subgroup. If the starting group is already the root, the loop body
			// does not run at all.
			ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();
			// dann hochlaufen bis zur TopGroup (ROOT)
			ThreadGroup pgroup = threadGroup;
			// Each pass enumerates the parent of pgroup, so the root group is the last one
			// visited; the loop ends when getParent returns null.
			for (ThreadGroup threadGruppe; (threadGruppe = pgroup.getParent()) != null; pgroup = threadGruppe) {
				if (threadGroup == null) break;
				
				// activeCount is only an estimate, so the array can keep null slots, which the
				// check below skips, and enumerate silently leaves out threads that do not fit.
				threadGroup = threadGruppe;
				if (threadGroup == null) break;
				
				// min. 1 Element muss vorhanden sein
				Thread threadList[] = new Thread[threadGroup.activeCount()];
				// Threads einlesen
				threadGroup.enumerate(threadList);

				// This window's running SwingWorker thread is identified by the thread its worker
				// runs on, its name prefix and the RUNNABLE state, so pool threads that are waiting
				// or sleeping, empty slots and the workers of other windows are skipped.
				for (Thread t : threadList) {
					if (t != null && t == _SwingWorker_Thread
							&& t.getName().startsWith("SwingWorker-pool")
							&& t.getState().toString().compareToIgnoreCase("RUNNABLE") == 0) {
						try {
							// Thread.stop makes the worker throw ThreadDeath; that is an Error, so
							// the catch (Exception) in doInBackground lets it pass, while its
							// finally block still clears _SwingWorker_Thread.
							t.stop(); // Thread anhalten
							// Setting the flag after stop still comes before done(): the
							// SwingWorker finishes exceptionally and posts done() to the event
							// thread, which is busy running this handler, so done() sees the flag
							// and skips its own end line.
							set_SwingWorker_Abbruch(true); // Abbruch kenntlich machen
						} catch (Exception e2) {
							FProt.instance().prot("Abbruch nicht moeglich: " + e2);
						}
					}
				}
			}
			
			// The flag is cleared at the start of each run in doInBackground, so it is true here
			// when a worker was stopped; the end line then reads Abbruch with the time elapsed
			// since _SwingWorker_Start.
			if (is_SwingWorker_Abbruch())
				prot_SwingWorker_Ende("Abbruch");
			// Run is enabled again only when a worker was stopped; otherwise done() enables it.
			if (is_SwingWorker_Abbruch())
				changeRunButtons(true);
			resetFocus();
		}
	}

	/**
	 * Shows the values a run would use: the GUI state is copied into schreibenLog first, and the
	 * logged values are read back from it after its setters ran.
	 */
	class _CheckAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			checkClearOutput();
			setWerte(); // Defaultwerte bekommen die GUI-Werte zugewiesen
			FProt fProt = FProt.instance();
			fProt.prot("Datei: " + schreibenLog.getDatei());
			fProt.prot("Text: " + schreibenLog.getText());
			fProt.prot("Trennzeichen: " + schreibenLog.getTrennzeichen());
			fProt.prot("Swap: " + schreibenLog.isSwap());
			fProt.prot("Overwrite: " + schreibenLog.isOverwrite());
			fProt.prot("Prepend: " + schreibenLog.isPrepend());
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
	 * Builds a command line that reproduces the current settings, logs it and copies it to the
	 * clipboard; only values that differ from SchreibenLog's defaults are included.
	 */
	class _CommandLineAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			checkClearOutput();
			setWerte(); // Defaultwerte bekommen die GUI-Werte zugewiesen
			
			// The classpath part, -cp plus the jar path, is added unless both the user.name and
			// os.name system properties equal two fixed values, in which case the line starts with
			// plain java.
			String Zeile = "java " + ((
					FSystemProperties.holenSystemProperty("user.name").compareTo("muster") == 0 &&
					FSystemProperties.holenSystemProperty("os.name").compareTo("Windows XP") == 0) ?
					"" :
					("-cp " + Futi.getJarPfadundDateiname() + " "));
			
			Zeile += "de.dorrira.jfi.SchreibenLog";
			
			// Prefix placed in front of each option letter, read from the user settings; the
			// letters used below are D for the file, T for the text, S for the separator, P for
			// swap, O for overwrite and V for prepend.
			String trennzeichenCommandlineParameter = Futi.getBenutzerWert("Trennzeichen CommandlineParameter");
			
			// Concatenating with an empty string turns a null value into the text null, so the
			// comparison cannot throw; because it ignores case, a value that differs from the
			// default only in letter case is left out.
			if (("" + schreibenLog.getDatei()).compareToIgnoreCase(schreibenLog.getDefault("Datei", "String")) !=
					0) {
				// Quotes wrap the whole token, prefix included: with prefix - and the file my
				// log.txt the token becomes "-Dmy log.txt".
				String wertInHochkomma = (schreibenLog.getDatei() + "").indexOf(" ") > 0 ? "\"" : "";

				Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "D" + schreibenLog.getDatei()
						+ wertInHochkomma;
			}
			
			if (("" + schreibenLog.getText()).compareToIgnoreCase(schreibenLog.getDefault("Text", "String")) !=
					0) {
				String wertInHochkomma = (schreibenLog.getText() + "").indexOf(" ") > 0 ? "\"" : "";

				Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "T" + schreibenLog.getText()
						+ wertInHochkomma;
			}
			
			if (("" + schreibenLog.getTrennzeichen()).compareToIgnoreCase(schreibenLog.getDefault("Trennzeichen",
					"String")) != 0) {
				String wertInHochkomma = (schreibenLog.getTrennzeichen() + "").indexOf(" ") > 0 ? "\""
						: "";

				Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "S" +
						schreibenLog.getTrennzeichen() + wertInHochkomma;
			}
			
			// Boolean options take no value and are written only when set. With prefix -, a
			// changed text hello and swap and prepend selected, the line ends in
			// de.dorrira.jfi.SchreibenLog -Thello -P -V.
			if (schreibenLog.isSwap())
				Zeile += " " + trennzeichenCommandlineParameter + "P";
			
			if (schreibenLog.isOverwrite())
				Zeile += " " + trennzeichenCommandlineParameter + "O";
			
			if (schreibenLog.isPrepend())
				Zeile += " " + trennzeichenCommandlineParameter + "V";
			
			// The finished line goes both to the output area through FProt and to the system
			// clipboard.
			FProt.instance().prot(Zeile);
			Futi.instance().copyToClipboard(Zeile);
			
			resetFocus();
		}
	}

	class _CopyAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			Futi.instance().copyToClipboard(_JTextArea.getText());
			resetFocus();
		}
	}

	/**
	 * Saves this window's settings, then disposes every frame titled SchreibenLog, so all open
	 * windows of this tool close while frames with other titles stay open.
	 */
	class _EndeAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			saveHistorieUndEinstellungen();

			// dispose, um nur die SchreibenLog-Fenster zu beenden
			for (int i = 0; i < Frame.getFrames().length; i++) {
				// The title match uses compareTo, so it is exact and case-sensitive; a frame whose
				// title was changed is left open.
				if (Frame.getFrames()[i].getTitle().compareTo("SchreibenLog") == 0)
					Frame.getFrames()[i].dispose();
			}

			// The JVM is ended explicitly only when Frame.getFrames() returns an empty array.
			if (Frame.getFrames().length == 0)
				System.exit(0);
		}
	}

	/**
	 * Saves only this window's settings and ends the JVM at once, which closes every other window
	 * in the process without running its own save code.
	 */
	class _EndeAllAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			saveHistorieUndEinstellungen();
			System.exit(0);
		}
	}

	/**
	 * Switches FProt between messages with and without a time of day; the start and end lines of a
	 * run add their own time only when this is off.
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

	/** setzt das L&F und passt die Spaltenanzahl der Textareas an */
	class _LookAndFeelAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// The action command carries the name the look-and-feel menu item was created with,
			// and FLookAndFeel applies it to this content pane.
			_FLookAndFeel.checkAndSetLookAndFeel(e.getActionCommand(), getContentPane());

			// ... und nun die Breite der Anzeige
			int BreiteTextArea_alt = _JTextArea.getWidth();
			int BreiteTextArea_neu = _JTextArea.getWidth();

			// Skipped while the area still has width 0, as before it is laid out, which keeps the
			// division below from dividing by zero.
			if (BreiteTextArea_neu > 0) {
				_JTextArea.setColumns(Math.round(_JTextArea.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));

				if (_JTextArea1 != null)
					_JTextArea1.setColumns(
							Math.round(_JTextArea1.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
				if (_JTextArea2 != null)
					_JTextArea2.setColumns(
							Math.round(_JTextArea2.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
			}

			resetFocus();
		}
	}

	/**
	 * Tells FProt whether each message line shows its message level.
	 */
	class _MsgLevelMitAnzeigenAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	/**
	 * Moving the slider changes FProt's message level at once, within 0 to 30 as set in the
	 * constructor, and shows the value in brackets, e.g. [12].
	 */
	class _MsgLevelSliderCL implements ChangeListener {
		@Override
		public void stateChanged(ChangeEvent e) {
			FProt.instance().setMsgLevel(_MsgLevelSlider.getValue());
			_MsgLevelLabel.setText(" [" + _MsgLevelSlider.getValue() + "]");
			resetFocus();
		}
	}

	/**
	 * Stores the menu state in _ResetFocus and applies it immediately, so switching it on already
	 * refocuses the root pane.
	 */
	class _ResetFocusAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	/**
	 * Keeps the Reset Output toggle in the bottom panel and its menu item in step, whichever of
	 * the two was clicked.
	 */
	class _ResetOutputAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Component.toString has the form class[name,x,y,...], so the text between the first [
			// and the first comma is the component name; a component without a name yields an
			// empty string and matches neither branch.
			String toString = e.getSource().toString();

			String Name = "";

			try {
				// If the string has no comma, substring throws and the empty name is kept, so
				// nothing is mirrored.
				Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
			} catch (Exception e1) {
			}

			// setSelected on the other component fires no ActionEvent, so mirroring does not call
			// this listener back.
			if (Name.compareTo("_ResetOutputCheckBoxMenuItem") == 0) {
				_ResetOutputCheckBox.setSelected(_ResetOutputCheckBoxMenuItem.isSelected());
			}
			if (Name.compareTo("_ResetOutputCheckBox") == 0) {
				_ResetOutputCheckBoxMenuItem.setSelected(_ResetOutputCheckBox.isSelected());
			}

			resetFocus();
		}
	}

	/**
	 * steuert das Aufrufen der Methoden der Klassen von JFI und das Ergebnis sichtbar,
	 * dazu wird ein SwingWorker genutzt, damit die Oberflaeche reaktionsfaehig bleibt
	 */
	class _RunAL implements ActionListener {
		/** steuert das Aufrufen der Methoden der Klassen von JFI */
		@Override
		public void actionPerformed(ActionEvent e) {
			// The toolbar button and menu item are disabled during a run, but the Run button in
			// the bottom panel is not, so this check keeps a second click from starting a second
			// worker.
			if (!_RunButton.isEnabled())
				return;
			changeRunButtons(false);
			execRunMitSwingWorker();
			resetFocus();
		}
	}

	/**
	 * Sets the output area's column count straight from the slider, range 10 to 360.
	 */
	class _SpaltenTextAreaSliderCL implements ChangeListener {
		@Override
		public void stateChanged(ChangeEvent e) {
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
	 * Updates the Zeilen labels with the exact line count of the output area on every caret move.
	 * Both labels get the same text because changeButtons shows only one: _JTextAreaLabel1 at the
	 * top when the bottom panel is hidden, _JTextAreaLabel2 inside that panel otherwise.
	 */
	class _TextAreaCL implements CaretListener {
		@Override
		public void caretUpdate(CaretEvent arg0) {
			// With the two extra areas present their counts come first, e.g. Zeilen:4,7,12;
			// otherwise the label reads Zeilen:12.
			String Text = "Zeilen:";
			if (_JTextArea1 != null)
				Text += _JTextArea1.getLineCountExact() + ",";

			if (_JTextArea2 != null)
				Text += _JTextArea2.getLineCountExact() + ",";

			_JTextAreaLabel1.setText(Text + _JTextArea.getLineCountExact());
			_JTextAreaLabel2.setText(Text + _JTextArea.getLineCountExact());

			resetFocus();
		}
	}

	/**
	 * Line wrapping is stored and applied to the output area at once; the constructor applies the
	 * restored state the same way.
	 */
	class _TextareaZeilenUmbrechenAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
			_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
			resetFocus();
		}
	}

	class _UeberAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Builds a multi-line info text with the class names of this window and of
			// SchreibenLog and SchreibenLog's getStand value, joined by the platform line
			// separator, and shows it with the logo icon.
			final String nl = System.getProperty("line.separator");

			javax.swing.JOptionPane.showMessageDialog(getContentPane(),
					Futi.getClassName(this) + nl + "generiert am: " + "28.02.2022,15.52.36" + nl +
							"grafische Oberflaeche fuer" + nl + Futi.getClassName(schreibenLog) + nl + "VersionStand vom: "
							+ schreibenLog.getStand() + nl + "Entwickler: M.Muster" + nl,

					"Info",

					JOptionPane.INFORMATION_MESSAGE, FGUI.makeImageIcon("Logo.jpg"));
			resetFocus();
		}
	}

	/**
	 * Shows or hides the bottom button panel according to the Zeige Buttons menu item; the
	 * argument 2 trades two text rows for the panel, e.g. 30 rows become 28 when it appears and 30
	 * again when it goes.
	 */
	class _ZeigeButtonsAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			changeButtons(+2);
			resetFocus();
		}
	}

	/**
	 * Only stores the flag; it takes effect from the next run, whose messages then carry a V
	 * prefix with the run number.
	 */
	class _ZeigeDurchlaufzaehlerAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	/**
	 * Mirrors the Zeige Parameter toggle and menu item by parsing the source component's name,
	 * exactly as _ResetOutputAL does.
	 */
	class _ZeigeParameterAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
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
		}
	}

	/**
	 * Sets the output area's row count from the slider, range 1 to 100.
	 */
	class _ZeilenTextAreaSliderCL implements ChangeListener {
		@Override
		public void stateChanged(ChangeEvent e) {
			_ZeilenTextAreaLabel.setText(" [" + _ZeilenTextAreaSlider.getValue() + "]");
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			resetFocus();
		}
	}

	/**
	 * Opens a file chooser and adds the chosen file, after FDatei.checkDatei, to the Datei combo
	 * box.
	 */
	class DateiAL implements ActionListener {

		/**
		 * One chooser per listener instance, so it keeps the last visited folder between calls.
		 */
		JFileChooser Auswahl = new JFileChooser();

		public DateiAL() {
			Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
			Auswahl.setApproveButtonText("Auswahl Datei");
		}

		/**
		 * When an entry is selected the chooser starts at that path; JFileChooser uses the parent
		 * folder when the path names a file rather than a directory.
		 */
		@Override
		public void actionPerformed(ActionEvent e) {
			// Lade Datei aus akt. Directory, wenn nix selektiert
			if (DateiComboBox.getSelectedIndex() >= 0)
				Auswahl.setCurrentDirectory(new File((String) DateiComboBox.getSelectedItem()));

			// Only an approved choice changes the combo box; cancelling the dialog leaves it as it
			// was.
			if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
				DateiComboBox.addStringItem(
						FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'D', 'W', "Datei", false, null),
						true);

			}
		}
	}

	/**
	 * Checks a Datei entry with FDatei.checkDatei whenever the selection changes and adds a
	 * non-empty result to the combo box.
	 */
	class DateiComboBoxAL implements ActionListener {
		/**
		 * Last entry seen, so an unchanged selection, such as the event fired when the same item
		 * is picked again, is not checked twice.
		 */
		String LetzterEintrag = "";

		@Override
		public void actionPerformed(ActionEvent e) {
			resetFocus();

			String Eintrag = (String) DateiComboBox.getSelectedItem();

			if (Eintrag != null) {
				if (Eintrag.compareTo(LetzterEintrag) != 0) { // nur tun, wenn sich der Eintrag geaendert hat
					// ggf. Wohlgeformtheit des Eintrages pruefen
					String Ergebnis = "";
					// An empty result adds nothing; any non-empty result goes to the combo box
					// through addStringItem.
					Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'W', "Datei");

					if (Ergebnis.length() > 0) {
						DateiComboBox.addStringItem(Ergebnis, true);
					}
				}

				// Stored after the check even when nothing was added, so entering the same text
				// again does not repeat the check.
				LetzterEintrag = Eintrag;
			}

			resetFocus();
		}
	}

	class DateiComboBoxResetHistorieAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			DateiComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * Keeps the Overwrite toggle and menu item in step. The source is told apart by the class-name
	 * prefix of its toString; JCheckBoxMenuItem[ cannot match JCheckBox[ because the bracket must
	 * follow directly.
	 */
	class OverwriteAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			if (e.getSource().toString()
					.startsWith("javax.swing.JCheckBoxMenuItem[")) {
				OverwriteCheckBox.setSelected(OverwriteCheckBoxMenuItem.isSelected());
			}

			// Both JCheckBox and JToggleButton are accepted because the constructor asks
			// FGUI.makeJCheckBox for toggle buttons through CheckBoxAlsToggleButton.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || 
					e.getSource().toString().startsWith("javax.swing.JToggleButton[")) { // checkBox ist
																						// auch Toggle
				OverwriteCheckBoxMenuItem.setSelected(OverwriteCheckBox.isSelected());
			}

			resetFocus();
		}
	}

	/**
	 * Same mirroring as OverwriteAL, for the Prepend option.
	 */
	class PrependAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			if (e.getSource().toString()
					.startsWith("javax.swing.JCheckBoxMenuItem[")) {
				PrependCheckBox.setSelected(PrependCheckBoxMenuItem.isSelected());
			}

			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || 
					e.getSource().toString().startsWith("javax.swing.JToggleButton[")) { // checkBox ist
																						// auch Toggle
				PrependCheckBoxMenuItem.setSelected(PrependCheckBox.isSelected());
			}

			resetFocus();
		}
	}

	/**
	 * Same mirroring as OverwriteAL, for the Swap option.
	 */
	class SwapAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			if (e.getSource().toString()
					.startsWith("javax.swing.JCheckBoxMenuItem[")) {
				SwapCheckBox.setSelected(SwapCheckBoxMenuItem.isSelected());
			}

			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || 
					e.getSource().toString().startsWith("javax.swing.JToggleButton[")) { // checkBox ist
																						// auch Toggle
				SwapCheckBoxMenuItem.setSelected(SwapCheckBox.isSelected());
			}
			resetFocus();
		}
	}

	/**
	 * Passes the chosen text to schreibenLog at once and records the value it then holds in the
	 * combo history; prefixing with an empty string turns a null into the text null.
	 */
	class TextComboBoxAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			schreibenLog.setText((String) TextComboBox.getSelectedItem());
			TextComboBox.addStringItem("" + schreibenLog.getText(), false);
			resetFocus();
		}
	}

	class TextComboBoxResetHistorieAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			TextComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * Same as TextComboBoxAL, for the separator.
	 */
	class TrennzeichenComboBoxAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			schreibenLog.setTrennzeichen((String) TrennzeichenComboBox.getSelectedItem());
			TrennzeichenComboBox.addStringItem("" + schreibenLog.getTrennzeichen(), false);
			resetFocus();
		}
	}

	class TrennzeichenComboBoxResetHistorieAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			TrennzeichenComboBox.resetHistory();
			resetFocus();
		}
	}

	/** startet die grafische Oberflaeche von SchreibenLog */
	public static void main(String[] args) {
		// The constructor builds the full window; title, icon, close behaviour and geometry are
		// set here before it is shown.
		JFrame f = new SchreibenLogG();

		// Titelzeile
		f.setTitle("SchreibenLog");
		
		// On Mac OS X the icon goes to the dock through com.apple.eawt.Application; on other
		// systems it becomes the frame's icon.
		if (FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X") == 0) {
			// Programm-Icon
			try {
				// Any exception, e.g. when the class cannot be loaded or instantiated, is
				// swallowed, and the window keeps its default icon.
				Class.forName("com.apple.eawt.Application").newInstance();
				Application.getApplication().setDockIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
			} catch (Exception e) {
			}
		} else
			// Programm-Icon
			f.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
			
		// Closing through the window border only disposes this frame; none of the save code in
		// this class runs then.
		f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

		// Position and size are looked up under the class name, the same key
		// saveHistorieUndEinstellungen uses when it stores OrtGroesse as x:y:width:height.
		FGUI.setOrtGroesse(f, Futi.getClassName(f));

		f.setVisible(true);
	}

	// Felder
	// shared zwischen den Methoden dieser Klasse
	// und Prototypen fuer die Controlls auf dem Bildschirm
	final FLookAndFeel _FLookAndFeel = new FLookAndFeel();

	/**
	 * Menu item and toggle for Zeige Parameter mirror each other; a run reads the toggle.
	 */
	JCheckBoxMenuItem _ZeigeParameterCheckBoxMenuItem = null;
	JCheckBoxMenuItem _ResetOutputCheckBoxMenuItem = null;

	JToggleButton _ZeigeParameterCheckBox = null;

	// Start einer Abarbeitung in ms
	long _SwingWorker_Start;

	/**
	 * Set by Cancel after stopping a worker and cleared when the next run starts; done() and
	 * Cancel read it to choose between the Ende and Abbruch end lines.
	 */
	boolean _SwingWorker_Abbruch;
	/**
	 * Thread of the running doInBackground, or null when none runs. It is written on the worker
	 * thread and read by Cancel on the event thread, so volatile makes each write visible there.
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

	/**
	 * Toolbar Run and Cancel buttons, switched together with their menu items by changeRunButtons.
	 */
	JButton _RunButton = null;
	JButton _CancelButton = null;

	JCheckBoxMenuItem _FProtMitUhrzeitCheckBoxMenuItem = null;

	JSlider _ZeilenTextAreaSlider = null;
	JSlider _SpaltenTextAreaSlider = null;
	JLabel _ZeilenTextAreaLabel = null;
	JLabel _SpaltenTextAreaLabel = null;
	/**
	 * Output area that FProt writes into; its row and column counts follow the two sliders.
	 */
	FJTextArea _JTextArea = null;
	FJTextArea _JTextArea1 = null;
	FJTextArea _JTextArea2 = null;
	Container _ContentPane = null;

	// allg., weil die Toggle-Buttons auch CheckBoxen sind
	JComponent[] _CheckBoxenUndSlider;

	/**
	 * When true, resetFocus moves keyboard focus to this frame's root pane after each handled
	 * event.
	 */
	private boolean _ResetFocus;

	private boolean _TextareaZeilenUmbrechen;

	private boolean _ZeigeDurchlaufzaehler;

	/**
	 * Set only through set_CloseCaller and set_CallerName; closeCaller, called from run(), uses
	 * them to dispose frames titled with the caller name.
	 */
	private boolean _CloseCaller;

	private String _CallerName;

	/**
	 * Run counter for this window, incremented on the worker thread at the start of each run and
	 * shown in the start and end lines.
	 */
	private int _Anzahl_Runs = 0;
        
	/////////////////////////////////////////////////
	// SchreibenLog-spezifische Felder
	/////////////////////////////////////////////////

	FJComboBox DateiComboBox = null;
	FJComboBoxStoreBlankLine TextComboBox = null;
	FJComboBox TrennzeichenComboBox = null;

	JCheckBoxMenuItem SwapCheckBoxMenuItem = null;
	JToggleButton SwapCheckBox = null;
	
	JCheckBoxMenuItem OverwriteCheckBoxMenuItem = null;
	JToggleButton OverwriteCheckBox = null;

	JCheckBoxMenuItem PrependCheckBoxMenuItem = null;
	JToggleButton PrependCheckBox = null;

	/**
	 * The one SchreibenLog instance of this window: setWerte writes the GUI values into it, the
	 * worker runs it, and getWerte can copy its values back afterwards.
	 */
	SchreibenLog schreibenLog = new SchreibenLog();

	// ############## Methoden ###################

	/** allg. Konstruktor; es wird die Oberflaeche aufgebaut */
	public SchreibenLogG() {
		FGUI fGUI = FGUI.instance();

		// waehlt das bevorzugte L&F implizit aus
		try {
			// The preferred look and feel is set before any component exists, so all of them are
			// created with it; a failure leaves the current one in place.
			UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
		} catch (Exception e) {
		}

		// Runs before any of the history-backed combo boxes below is created.
		FGUI.instance().checkHistoriePfad();

		// zunaechst die shared-Felder fuellen
		loadParameterOhneGUI();

		/////////////////////////////////////////////////////////////
		// Menueleiste (MenuBar)
		//////////////////////////////////////////////

		// MenueLeiste
		JMenuBar menueLeiste = new JMenuBar();

		// Datei
		JMenu menueDatei = new JMenu("Datei");
		menueDatei.setMnemonic('D');
		menueLeiste.add(menueDatei);

		// Bearbeiten
		JMenu menueBearbeiten = new JMenu("Bearbeiten");
		menueBearbeiten.setMnemonic('B');
		menueLeiste.add(menueBearbeiten);

		// Ansicht
		JMenu menueAnsicht = new JMenu("Ansicht");
		menueAnsicht.setMnemonic('A');
		menueLeiste.add(menueAnsicht);

		// Optionen
		JMenu menueOptionen = new JMenu("Optionen");
		menueOptionen.setMnemonic('O');
		menueLeiste.add(menueOptionen);

		// Extras
		JMenu menueExtras = new JMenu("Extras");
		menueExtras.setMnemonic('E');
		menueLeiste.add(menueExtras);

		// Hilfe
		JMenu menueHilfe = new JMenu("Hilfe");
		menueHilfe.setMnemonic('H');
		menueLeiste.add(menueHilfe);

		// Icons
		ImageIcon ClearIcon = FGUI.makeImageIcon("Clear.gif");

		// Icons are loaded once and shared by the matching menu items and toolbar buttons.
		ImageIcon CheckIcon = FGUI.makeImageIcon("Check.gif");

		ImageIcon RunIcon = FGUI.makeImageIcon("Run.gif");

		ImageIcon CancelIcon = FGUI.makeImageIcon("Stop2.gif");

		ImageIcon CommandLineIcon = FGUI.makeImageIcon("CommandLine.gif");

		ImageIcon EndeIcon = FGUI.makeImageIcon("Ende.gif");

		ImageIcon EndeAllIcon = FGUI.makeImageIcon("EndeAll.gif");

		ImageIcon CopyIcon = FGUI.makeImageIcon("Copy.gif");

		ImageIcon HilfeIcon = FGUI.makeImageIcon("Hilfe.gif");

		ImageIcon SpeichernAlleIcon = FGUI.makeImageIcon("SaveAll.gif");

		/////////////////////////////////////////////////////////////
		// Listeners erzeugen
		/////////////////////////////////////////////////////////////

		ActionListener endeAL = new _EndeAL();

		ActionListener endeAllAL = new _EndeAllAL();

		// Each listener is created once and attached to every control with the same job; checkAL,
		// for instance, serves the Bearbeiten menu item, the toolbar button and the bottom-panel
		// button.
		ActionListener checkAL = new _CheckAL();

		ActionListener runAL = new _RunAL();

		ActionListener cancelAL = new _CancelAL();

		ActionListener commandLineAL = new _CommandLineAL();

		ActionListener copyAL = new _CopyAL();

		ActionListener clearOutputAL = new _ClearOutputAL();

		ActionListener resetOutputAL = new _ResetOutputAL();

		ActionListener lookAndFeelAL = new _LookAndFeelAL();

		ActionListener zeigeParameterAL = new _ZeigeParameterAL();

		ActionListener zeigeButtonsAL = new _ZeigeButtonsAL();

		ActionListener msgLevelMitAnzeigenAL = new _MsgLevelMitAnzeigenAL();

		ActionListener zeigeDurchlaufzaehlerAL = new _ZeigeDurchlaufzaehlerAL();

		ActionListener resetFocusAL = new _ResetFocusAL();

		ActionListener textareaZeilenUmbrechenAL = new _TextareaZeilenUmbrechenAL();

		ActionListener fProtMitUhrzeitAL = new _FProtMitUhrzeitAL();

		ActionListener speichernAlleAL = new _SpeichernAlleAL();

		ActionListener hilfeAL = new _HilfeAL();

		ActionListener ueberAL = new _UeberAL();

		ChangeListener msgLevelSliderCL = new _MsgLevelSliderCL();

		ChangeListener zeilenTextAreaSliderCL = new _ZeilenTextAreaSliderCL();

		ChangeListener spaltenTextAreaSliderCL = new _SpaltenTextAreaSliderCL();

		CaretListener textAreaCL = new _TextAreaCL();

		/////////////////////////////////////////////////////////////
		// Klassenspezifische Listeners erzeugen
		//
		
		ActionListener DateiAL = new DateiAL();
		
		// zur Wohlgeformtheit der Eingaben (Datei/Verzeichnis gibt es ...)
		ActionListener dateiComboBoxAL = new DateiComboBoxAL();

		ActionListener dateiComboBoxResetHistorieAL = new DateiComboBoxResetHistorieAL();

		ActionListener textComboBoxAL = new TextComboBoxAL();

		ActionListener textComboBoxResetHistorieAL = new TextComboBoxResetHistorieAL();

		ActionListener trennzeichenComboBoxAL = new TrennzeichenComboBoxAL();

		ActionListener trennzeichenComboBoxResetHistorieAL = new TrennzeichenComboBoxResetHistorieAL();

		ActionListener swapAL = new SwapAL();

		ActionListener overwriteAL = new OverwriteAL();
		
		ActionListener prependAL = new PrependAL();

		/////////////////////////////////////////////////////////////
		// Menue zusammensetzen
		//////////////////////////////////////////////////////////////

		// Menue Datei
		menueDatei.add(FGUI.makeJMenuItem("Datei", DateiAL));
		menueDatei.addSeparator();
		menueDatei.add(FGUI.makeJMenuItem("Ende", "Beenden", EndeIcon, 'B', endeAL));
		menueDatei.add(FGUI.makeJMenuItem("Beenden alle Java-Applikationen von M.Muster", EndeAllIcon, 'A', endeAllAL));

		// Menue Bearbeiten
		menueBearbeiten.add(FGUI.makeJMenuItem("Check", "Check Parameter", CheckIcon, 'C', checkAL));

		// Run and Cancel menu items are kept in fields so changeRunButtons can enable and disable
		// them together with the toolbar buttons.
		_RunMenuItem = FGUI.makeJMenuItem("_Run", "Ausfuehren", RunIcon, 'A', runAL);
		menueBearbeiten.add(_RunMenuItem);

		_CancelMenuItem = FGUI.makeJMenuItem("_Cancel", "Abbrechen", CancelIcon, 'X', cancelAL);
		menueBearbeiten.add(_CancelMenuItem);

		menueBearbeiten.add(FGUI.makeJMenuItem("CommandlineAufruf", "Commandline Aufruf in Zwischenablage kopieren",
				CommandLineIcon, 'L', commandLineAL));

		menueBearbeiten.add(FGUI.makeJMenuItem("Copy", "Kopieren in Zwischenablage", CopyIcon, 'K', copyAL));

		menueBearbeiten.add(FGUI.makeJMenuItem("ClearOutput", "Clear Output", ClearIcon, 'R', clearOutputAL));

		// Menue Ansicht
		_FLookAndFeel.setMenue(menueAnsicht, lookAndFeelAL);

		// The false defaults of these menu items hold only until restoreCheckBoxenUndSlider sets
		// the saved states further down.
		_TextareaZeilenUmbrechenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_TextareaZeilenUmbrechenCheckBoxMenuItem",
				"Zeilen Umbrechen in Textarea", textareaZeilenUmbrechenAL);
		_TextareaZeilenUmbrechenCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_TextareaZeilenUmbrechenCheckBoxMenuItem);

		_MsgLevelMitAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_MsgLevelMitAnzeigen",
				"MsgLevel bei Meldungen mit anzeigen", msgLevelMitAnzeigenAL);
		_MsgLevelMitAnzeigenCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_MsgLevelMitAnzeigenCheckBoxMenuItem);

		_FProtMitUhrzeitCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_FProtMitUhrzeit",
				"Uhrzeit bei Meldungen mit anzeigen", fProtMitUhrzeitAL);
		_FProtMitUhrzeitCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_FProtMitUhrzeitCheckBoxMenuItem);

		_ZeigeButtonsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeButtons", "Zeige Buttons", zeigeButtonsAL);
		_ZeigeButtonsCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_ZeigeButtonsCheckBoxMenuItem);

		// The first argument equals the name _ResetOutputAL looks for in the event source's
		// toString, which it needs to tell this item from the bottom-panel toggle.
		_ResetOutputCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetOutputCheckBoxMenuItem", "Reset Output",
				resetOutputAL);
		_ResetOutputCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_ResetOutputCheckBoxMenuItem);

		_ZeigeParameterCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeParameterCheckBoxMenuItem", "Zeige Parameter",
				zeigeParameterAL);
		_ZeigeParameterCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_ZeigeParameterCheckBoxMenuItem);

		// Menue Optionen
		
		// ACHTUNG: bei Optionen steht markiert (selected) im Menue fuer TRUE!

		SwapCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("Swap", "Timestamp und Text vertauschen", swapAL);
		// Options start from schreibenLog's current values; a state restored later overrides them,
		// and setWerte copies the toggles back into schreibenLog before each use.
		SwapCheckBoxMenuItem.setSelected(schreibenLog.isSwap());
		menueOptionen.add(SwapCheckBoxMenuItem);

		OverwriteCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("Overwrite", "Datei ueberschreiben", overwriteAL);
		OverwriteCheckBoxMenuItem.setSelected(schreibenLog.isOverwrite());
		menueOptionen.add(OverwriteCheckBoxMenuItem);

		PrependCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("Prepend", "Am Anfang einfuegen, sonst am Ende", prependAL);
		PrependCheckBoxMenuItem.setSelected(schreibenLog.isPrepend());
		menueOptionen.add(PrependCheckBoxMenuItem);

		_ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeDurchlaufzaehler",
				"Nummer der Verarbeitung bei jeder Meldung anzeigen", zeigeDurchlaufzaehlerAL);
		_ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(_ZeigeDurchlaufzaehlerCheckBoxMenuItem);

		_ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetFocus",
				"Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden", resetFocusAL);
		_ResetFocusCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(_ResetFocusCheckBoxMenuItem);

		// Menue Extras
		menueExtras.add(FGUI.makeJMenuItem("SpeichernEinstellungen", "Einstellungen und Historien speichern",
				SpeichernAlleIcon, 'S', speichernAlleAL));

		// Menue Hilfe
		menueHilfe.add(FGUI.makeJMenuItem("Help", "Hilfe", HilfeIcon, 'H', hilfeAL));

		menueHilfe.add(FGUI.makeJMenuItem("About", "Ueber SchreibenLog", null, 'U', ueberAL));

		////////////////////////////////////////
		// ToolBar
		////////////////////////////////////////

		JToolBar aJToolBar = new JToolBar();
		// A fixed toolbar, placed inside the menu bar further down rather than in the content
		// pane.
		aJToolBar.setFloatable(false);

		aJToolBar.add(FGUI.makeToolBarJButton("Check", CheckIcon, "Check Parameter", checkAL));

		_RunButton = FGUI.makeToolBarJButton("Run", RunIcon, "Ausfuehren", runAL);
		aJToolBar.add(_RunButton);

		_CancelButton = FGUI.makeToolBarJButton("Cancel", CancelIcon, "Abbrechen", cancelAL);
		// Called once all four Run and Cancel controls exist, because changeRunButtons touches
		// every one of them; it starts with Run enabled and Cancel disabled.
		changeRunButtons(true);
		aJToolBar.add(_CancelButton);

		aJToolBar.add(FGUI.makeToolBarJButton("CommandlineAufruf", CommandLineIcon,
				"Commandline Aufruf in Zwischenablage kopieren", commandLineAL));

		aJToolBar.addSeparator();

		aJToolBar.add(FGUI.makeToolBarJButton("Copy", CopyIcon, "Kopieren in Zwischenablage", copyAL));

		aJToolBar.add(FGUI.makeToolBarJButton("ClearOutput", ClearIcon, "Output zuruecksetzen", clearOutputAL));

		aJToolBar.addSeparator();

		aJToolBar.add(FGUI.makeToolBarJButton("SpeichernEinstellungen", SpeichernAlleIcon,
				"Einstellungen und Historien speichern", speichernAlleAL));

		aJToolBar.addSeparator();

		aJToolBar.add(FGUI.makeToolBarJButton("Ende", EndeIcon, "Beenden", endeAL));
		
		aJToolBar.add(FGUI.makeToolBarJButton(EndeAllIcon, "Beenden alle Java-Applikationen von M.Muster",
				endeAllAL));

		aJToolBar.addSeparator();

		aJToolBar.add(FGUI.makeToolBarJButton("Help", HilfeIcon, "Hilfe anzeigen", hilfeAL));

		// The toolbar sits in the menu bar to the right of the menus.
		menueLeiste.add(aJToolBar);

		////////////////////////////////////////////////
		// Menuleiste und Toolbar ins Fenster uebernehmen
		////////////////////////////////////////////////////
		setJMenuBar(menueLeiste);

		////////////////////////////////////////////////
		// ContentPane holen und setzen
		////////////////////////////////////////////////

		_ContentPane = getContentPane();
		// BorderLayout lets changeButtons add the bottom panel at SOUTH while the main panel fills
		// the center.
		_ContentPane.setLayout(new BorderLayout());

		/////////////////////////////////////////
		// klassenspezifische Eintragungen
		/////////////////////////////////////////

		final JPanel allJPanel = new JPanel();
		// A plain JPanel uses FlowLayout, so the cast holds; halving the default gap of 5 gives 2
		// by integer division.
		FlowLayout allJPanelLayoutManager = (FlowLayout) allJPanel.getLayout();
		allJPanelLayoutManager.setVgap(allJPanelLayoutManager.getVgap() / 2);

		// Makes FGUI.makeJCheckBox create toggle buttons, which the option listeners recognise by
		// the JToggleButton class prefix.
		final boolean CheckBoxAlsToggleButton = true;
		final boolean PanelsMitBorder = true;

		////////////////////////////////////////////////
		JPanel n1JPanel = FGUI.makeJPanel(PanelsMitBorder);

		n1JPanel.add(FGUI.makeJButton("Datei", "Logdatei", DateiAL));

		// The Datei history is stored under the class name plus .Datei, so every window of this
		// class shares it.
		DateiComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Datei", "", dateiComboBoxAL);
		// The default file is added only when no history was loaded and the default is not empty;
		// the Text and Trennzeichen combo boxes are seeded the same way.
		if (DateiComboBox.getItemCount() == 0 && schreibenLog.getDefault("Datei", "String").length() > 0)
			DateiComboBox.addItem(schreibenLog.getDefault("Datei", "String"));
		n1JPanel.add(DateiComboBox);

		n1JPanel.add(FGUI.makeJButton("Reset", dateiComboBoxResetHistorieAL));
		allJPanel.add(n1JPanel);

		////////////////////////////////////////////////
		JPanel n2JPanel = FGUI.makeJPanel(PanelsMitBorder);

		n2JPanel.add(new JLabel("Text"));

		TextComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".Text", "", textComboBoxAL);
		if (TextComboBox.getItemCount() == 0 && schreibenLog.getDefault("Text", "String").length() > 0) {
			TextComboBox.addStringItem(schreibenLog.getDefault("Text", "String"), false);
		}
		n2JPanel.add(TextComboBox);

		n2JPanel.add(FGUI.makeJButton("Reset", textComboBoxResetHistorieAL));
		allJPanel.add(n2JPanel);

		////////////////////////////////////////////////
		JPanel n3JPanel = FGUI.makeJPanel(PanelsMitBorder);

		n3JPanel.add(new JLabel("Trennzeichen (Separator)"));

		TrennzeichenComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Trennzeichen", "", trennzeichenComboBoxAL);
		if (TrennzeichenComboBox.getItemCount() == 0 && schreibenLog.getDefault("Trennzeichen", "String").length() > 0)
			TrennzeichenComboBox.addStringItem(schreibenLog.getDefault("Trennzeichen", "String"), false);
		n3JPanel.add(TrennzeichenComboBox);

		n3JPanel.add(FGUI.makeJButton("Reset", trennzeichenComboBoxResetHistorieAL));
		allJPanel.add(n3JPanel);

		////////////////////////////////////////////////
		JPanel n4JPanel = FGUI.makeJPanel(PanelsMitBorder);

		// The toggles start with schreibenLog's values and, like the menu items, are overridden by
		// the restore further down.
		SwapCheckBox = FGUI.makeJCheckBox("Swap", "Timestamp und Text vertauschen", CheckBoxAlsToggleButton, swapAL);
		SwapCheckBox.setSelected(schreibenLog.isSwap());
		n4JPanel.add(SwapCheckBox);

		allJPanel.add(n4JPanel);

		////////////////////////////////////////////////
		JPanel n5JPanel = FGUI.makeJPanel(PanelsMitBorder);

		OverwriteCheckBox = FGUI.makeJCheckBox("Overwrite", "Datei ueberschreiben", CheckBoxAlsToggleButton, overwriteAL);
		OverwriteCheckBox.setSelected(schreibenLog.isOverwrite());
		n5JPanel.add(OverwriteCheckBox);
		allJPanel.add(n5JPanel);

		////////////////////////////////////////////////
		JPanel n6JPanel = FGUI.makeJPanel(PanelsMitBorder);

		PrependCheckBox = FGUI.makeJCheckBox("Prepend", "Am Anfang einfuegen, sonst am Ende", CheckBoxAlsToggleButton, prependAL);
		PrependCheckBox.setSelected(schreibenLog.isPrepend());
		n6JPanel.add(PrependCheckBox);

		allJPanel.add(n6JPanel);

		////////////////////////////////////////////////
		JPanel n95JPanel = FGUI.makeJPanel(PanelsMitBorder);
		_ZeilenTextAreaLabel = new JLabel();

		// Row slider from 1 to 100, starting at FGUI's default row count.
		_ZeilenTextAreaSlider = FGUI.makeJSlider("_ZeilenTextArea", 1, 100, FGUI.getAnzahlZeilenTextArea(),
				"Zeilen TextArea", zeilenTextAreaSliderCL, _ZeilenTextAreaLabel, n95JPanel, true);

		allJPanel.add(n95JPanel);

		////////////////////////////////////////////////
		JPanel n96JPanel = FGUI.makeJPanel(PanelsMitBorder);
		_SpaltenTextAreaLabel = new JLabel();

		// Column slider from 10 to 360, starting at FGUI's default column count.
		_SpaltenTextAreaSlider = FGUI.makeJSlider("_SpaltenTextArea", 10, 360, FGUI.getAnzahlSpaltenTextArea(),
				"Spalten TextArea", spaltenTextAreaSliderCL, _SpaltenTextAreaLabel, n96JPanel, true);

		allJPanel.add(n96JPanel);

		////////////////////////////////////////////////
		JPanel n97JPanel = FGUI.makeJPanel(PanelsMitBorder);
		_MsgLevelLabel = new JLabel();

		// Message level slider from 0 to 30, starting at 0 until the restore below sets the saved
		// value.
		_MsgLevelSlider = FGUI.makeJSlider("_MessageLevel", 0, 30, 0, "Message Level", msgLevelSliderCL, _MsgLevelLabel,
				n97JPanel, true);
		allJPanel.add(n97JPanel);

		_JTextAreaLabel1 = FGUI.makeJLabel("Zeilen: 0", true);
		allJPanel.add(_JTextAreaLabel1);

		// The output area is built with FGUI's default size; after the restore it takes the slider
		// values instead.
		_JTextArea = new FJTextArea(FGUI.getAnzahlZeilenTextArea(), FGUI.getAnzahlSpaltenTextArea());
		// FProt.instance() writes its messages into this area, so the Check output and the run's
		// start and end lines appear here.
		FProt.instance().setTextArea(_JTextArea);
		// Read-only, so the log can be selected and copied but not edited.
		_JTextArea.setEditable(false);
		_JTextArea.addCaretListener(textAreaCL);

		JScrollPane scrJTextArea = new JScrollPane(_JTextArea);
		scrJTextArea.setWheelScrollingEnabled(true);

		allJPanel.add(scrJTextArea);

		// Added without a constraint, so BorderLayout places the main panel in CENTER.
		_ContentPane.add(allJPanel);

		///////////////////////////////////////////////
		// SJPanel zusammensetzen und einsetzen
		///////////////////////////////////////////////

		final JPanel sJPanel = new JPanel();

		// Bottom panel with duplicate buttons; it reaches the screen only through changeButtons
		// when Zeige Buttons is selected.
		sJPanel.add(FGUI.makeJButton("Check", "Check Parameter", checkAL));

		sJPanel.add(FGUI.makeJButton("Run", "Ausfuehren", runAL));

		sJPanel.add(FGUI.makeJButton("Copy", "Kopieren", copyAL));

		sJPanel.add(FGUI.makeJButton("ClearOutput", "Clear Output", clearOutputAL));

		// Named _ResetOutputCheckBox so _ResetOutputAL can tell it from the menu item by name.
		_ResetOutputCheckBox = FGUI.makeJCheckBox("_ResetOutputCheckBox", "Reset Output", true, resetOutputAL);
		sJPanel.add(_ResetOutputCheckBox);

		_ZeigeParameterCheckBox = FGUI.makeJCheckBox("_ZeigeParameterCheckBox", "Zeige Parameter", true, zeigeParameterAL);
		sJPanel.add(_ZeigeParameterCheckBox);

		_JTextAreaLabel2 = FGUI.makeJLabel("Zeilen: 0", true);
		sJPanel.add(_JTextAreaLabel2);

		_SJPanel = sJPanel;

		///////////////////////////////////////////////////////////
		// Parameter restaurieren
		///////////////////////////////////////////////////////////

		_CheckBoxenUndSlider = new JComponent[19];
		// The same array, in this order, goes to restoreCheckBoxenUndSlider below and to
		// saveCheckBoxenUndSlider when saving; adding a control means growing the length 19 and
		// adding it to this list.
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

		_CheckBoxenUndSlider[13] = SwapCheckBox;
		_CheckBoxenUndSlider[14] = SwapCheckBoxMenuItem;
		_CheckBoxenUndSlider[15] = OverwriteCheckBox;
		_CheckBoxenUndSlider[16] = OverwriteCheckBoxMenuItem;
		_CheckBoxenUndSlider[17] = PrependCheckBox;
		_CheckBoxenUndSlider[18] = PrependCheckBoxMenuItem;

		// Runs after every listed component exists; a slider whose value changes here fires its
		// change listener, which updates its label and the text area.
		FGUI.instance().restoreCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);

		_JTextArea.setRows(_ZeilenTextAreaSlider.getValue()); // da es 2 Slider sind, JTextArea aber nur einer ...
		_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue()); // ... wird das hier erst nach dem restore gemacht

		// With 0 rows to trade, this only places or removes the bottom panel and the top label
		// according to the restored Zeige Buttons state.
		changeButtons(0);
		// Restored menu states are copied into the flags and into FProt here directly rather than
		// through their action listeners.
		set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
		set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
		set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
		_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());

		FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
		FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());

		// An empty stored name keeps the look and feel chosen at the top of the constructor.
		String lnfNameMitFont = Futi.instance().restoreField1Wert(Futi.getClassName(this), "LookAndFeel");
		if (lnfNameMitFont.length() > 0) {
			// lnf setzen
			_FLookAndFeel.checkAndSetLookAndFeel(lnfNameMitFont, getContentPane());
		}
	}

	/*********************************************************************************************
	 * zeigt Hilfe-Informationen an
	 */
	public void callHilfe() {

		// Help text is assembled from SchreibenLog's help text, its parameter description and the
		// GUIStandardfunktionen resource, together with the empty entries created here, and shown
		// in an info dialog.
		String[] HilfeText = { "" };

		HilfeText = FString.verbindenStringArray(HilfeText, HilfeText);

		HilfeText = FString.verbindenStringArray(schreibenLog.getHilfeText(), HilfeText);

		HilfeText = FString.verbindenStringArray(HilfeText, schreibenLog.getParameterBeschreibung());

		HilfeText = FString.verbindenStringArray(HilfeText, Futi.readResource("GUIStandardfunktionen"));

		// zeigen
		FGUI.displayInfoText(HilfeText, "Hilfe", getContentPane(), FGUI.makeImageIcon("Logo.jpg"));
	}

	/**
	 * zeigt oder versteckt die Buttons unten und <br>
	 * steuert entsprechend die Anzahl der Zeilen
	 * 
	 * @param anzahlZeilen - Anzahl der Zeilen, die die Aenderung der Anzeige der Buttons bewirkt
	 */
	void changeButtons(int anzahlZeilen) {

		// wenn die unteren JButtons angezeigt werden sollen
		if (_ZeigeButtonsCheckBoxMenuItem.isSelected()) {
			// das untere Panel einsetzen
			_ContentPane.add(_SJPanel, BorderLayout.SOUTH);

			// die Slider werden mit der um anzahlZeilen kleineren Anzahl gesetzt
			_ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() - anzahlZeilen);
			// JSlider keeps its value within 1 to 100, so the subtraction cannot go below 1; the
			// explicit setRows keeps the area right even when the slider value did not change and
			// fired no listener.
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());

			// der obere Eintrag wird nicht angezeigt
			_JTextAreaLabel1.setVisible(false);
		} else {
			// das untere Panel entfernen
			_ContentPane.remove(_SJPanel);

			// die Slider werden mit der um anzahlZeilen groesseren Anzahl gesetzt
			_ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() + anzahlZeilen);
			// The mirror case: hiding the panel gives the rows back, e.g. 28 plus 2 is 30.
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());

			// der obere Eintrag wird angezeigt
			_JTextAreaLabel1.setVisible(true);
		}
	}

	/**
	 * sperrt/entsperrt die RunButtons umd die Menueeintraege
	 * 
	 * @param enable - true - freischalten, false - sperren
	 */
	void changeRunButtons(boolean enable) {
		// Run and Cancel are always in opposite states: while a worker runs only Cancel is usable,
		// otherwise only Run.
		_RunButton.setEnabled(enable);
		_RunMenuItem.setEnabled(enable);

		_CancelButton.setEnabled(!enable);
		_CancelMenuItem.setEnabled(!enable);
	}

	/** loescht die Ausgabe, wenn der Benutzer es angefordert hat */
	void checkClearOutput() {
		// Reads the bottom-panel toggle, which _ResetOutputAL keeps in step with its menu item.
		if (_ResetOutputCheckBox.isSelected())
			clearOutput();
	}

	/** loescht die Ausgabe, setzt das TextArea zurueck */
	void clearOutput() {
		_JTextArea.setText("");
	}

	/**
	 * beendet den Caller aus der jeweilich klassenspezifischen Menge, wenn der
	 * Caller existiert
	 */
	void closeCaller() {
		// Does nothing unless set_CloseCaller(true) was called and a non-empty caller name is set;
		// then every frame whose title equals that name exactly is disposed.
		if (is_CloseCaller() && get_CallerName() != null && get_CallerName().length() > 0) {
			// dispose, um nur die Fenster des Callers zu beenden
			for (int i = 0; i < Frame.getFrames().length; i++) {
				if (Frame.getFrames()[i].getTitle().compareTo(get_CallerName()) == 0)
					Frame.getFrames()[i].dispose();
			}
		}
	}

	/**
	 * steuert das Aufrufen der Methoden der jeweiligen Verarbeitungsklasse und das
	 * Ergebnis sichtbar,
	 *
	 * dazu wird ein SwingWorker genutzt, damit die Oberflaeche reaktionsfaehig
	 * bleibt
	 */
	void execRunMitSwingWorker() {
		// Both steps run on the event thread before the worker starts, so the worker reads
		// parameters fixed at the moment Run was pressed.
		checkClearOutput();
		setWerte(); // Defaultwerte bekommen die GUI-Werte zugewiesen
		// Read here into a final local so the background thread does not touch the Swing toggle.
		final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();
		SwingWorker<String, String> worker = new SwingWorker<String, String>() {
			// Set in doInBackground and read in done(); done() runs only after doInBackground has
			// returned or thrown.
			boolean werteInsGUI = false;
			// Runs off the event thread, yet it changes the shared schreibenLog; a stop from cancel
			// can end it at any point.
			protected String doInBackground() throws Exception {
				final FProt fProt = FProt.instance();

				// Cleared at the start of every run so a cancel from an earlier run does not mark
				// this one.
				set_SwingWorker_Abbruch(false);
				// Published so _CancelAL can pick out exactly this pool thread.
				_SwingWorker_Thread = Thread.currentThread();
				increment_Anzahl_Runs();

				// Start line such as Start 3. Verarbeitung between rows of equals signs; the time
				// is appended only when FProt does not already stamp every line.
				fProt.prot("=========== Start " + get_Anzahl_Runs() + ". Verarbeitung" +
						(fProt.isMitUhrzeit() ?
								"" :
								(" : " + Futi.getZeit())) + " ===========");

				if (is_ZeigeDurchlaufzaehler()) {
					// Prefix V3 on the third run, for example; prot_SwingWorker_Ende clears it
					// again.
					fProt.setUserPrefix("V" + get_Anzahl_Runs());
				}

				// The elapsed time in the end line is measured from here, so parameter display and
				// the run itself are both included.
				_SwingWorker_Start = new Date().getTime();

				try {
					// The parameters are listed first, with the values fixed when Run was pressed.
					if (zeigeParameter)
						schreibenLog.zeigenParameter();

					schreibenLog.run();
					
					// schreibenLog decides whether its values after the run are copied back into
					// the GUI; the copy itself waits for done() on the event thread.
					if (schreibenLog.isSetzenWerteInGUInachRun()) {
						// uebergibt die Parameter an die GUI (die Parameter koennen sich geaendert haben, z.B.:
						// fürs Rückschreiben
						werteInsGUI = true;
					}

				}
				catch (Exception e2) {
					// alles, was an Exceptions ankommt
					fProt.prot(e2.toString());
					// Any Exception from display or run is logged with its full stack trace
					// instead of being propagated, so done() still writes the normal Ende line.
					StackTraceElement[] ste = e2.getStackTrace();
					for (StackTraceElement element : ste) {
						fProt.prot(element.toString());
					}

					// The returned string is not used; done() never calls get().
					return "";
				}  
				finally {
					// Cleared on every exit, also when Thread.stop ends the run, so a later Cancel
					// finds no thread to stop.
					_SwingWorker_Thread = null;
				}

				return "";
			}

			// Runs on the event thread after doInBackground finishes, whether normally, by
			// exception or through Thread.stop.
			protected void done() {
				if (werteInsGUI) {
					getWerte();
				}
				// After a cancel the Abbruch line was already written by _CancelAL, so the Ende
				// line is skipped.
				if (!is_SwingWorker_Abbruch())
					prot_SwingWorker_Ende("Ende");

				// Re-enables Run after a cancel as well; changeRunButtons then just sets the same
				// state again.
				changeRunButtons(true);
			}
		};
		// execute schedules doInBackground on SwingWorker's thread pool and returns at once,
		// keeping the window responsive.
		worker.execute();
	}

	int get_Anzahl_Runs() {
		return _Anzahl_Runs;
	}

	public String get_CallerName() {
		return _CallerName;
	}

	/**
	 * uebergibt die Parameter an die GUI (die Parameter koennen sich geaendert haben, z.B.: fürs Rückschreiben
	 */
	void getWerte() {
		// Only non-empty strings are added to the combo histories, so an empty value after the run
		// keeps the current entry.
		if (schreibenLog.getDatei().length() != 0)
			DateiComboBox.addStringItem(schreibenLog.getDatei(), true);
		
		if (schreibenLog.getText().length() != 0)
			TextComboBox.addStringItem(schreibenLog.getText(), true);
		
		if (schreibenLog.getTrennzeichen().length() != 0)
			TrennzeichenComboBox.addStringItem(schreibenLog.getTrennzeichen(), true);
		
		// Each option is set on both toggle and menu item; setSelected fires no action event, so
		// the mirroring listeners do not run.
		SwapCheckBox.setSelected(schreibenLog.isSwap());
		SwapCheckBoxMenuItem.setSelected(schreibenLog.isSwap());
		
		OverwriteCheckBox.setSelected(schreibenLog.isOverwrite());
		OverwriteCheckBoxMenuItem.setSelected(schreibenLog.isOverwrite());
		
		PrependCheckBox.setSelected(schreibenLog.isPrepend());
		PrependCheckBoxMenuItem.setSelected(schreibenLog.isPrepend());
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

	/** laedt Parameter, die nicht ueber die GUI gesetzt werden; hier ohne Inhalt */
	void loadParameterOhneGUI() {
	}

	public boolean is_SwingWorker_Abbruch() {
		return _SwingWorker_Abbruch;
	}

	/** protokolliert das Ende einer Verarbeitung mit der Laufzeit in Sekunden */
	void prot_SwingWorker_Ende(final String text) {
		final FProt fProt = FProt.instance();
	
		// NumberFormat of the default locale with exactly two fraction digits: 1234 ms become 1.23
		// or 1,23 depending on the locale.
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);
	
		if (is_ZeigeDurchlaufzaehler()) {
			// The V prefix is removed before the end line, so that line itself carries no run
			// prefix.
			fProt.setUserPrefix("");
		}
	
		// Reads as the text, the run number in parentheses, the time of day unless FProt stamps
		// lines itself, and the seconds, e.g. Ende (3) : ... 1.23 Sek.; after a cancel the seconds
		// count from the start of the stopped run.
		fProt.prot("=========== " + text + " (" + get_Anzahl_Runs() + ") : " +
				(fProt.isMitUhrzeit() ?
						"" :
						(Futi.getZeit() + ", ")) +
				nf.format((new Date().getTime() - _SwingWorker_Start) / 1000.0) + " Sek. ===========");
	}

	boolean is_TextareaZeilenUmbrechen() {
		return _TextareaZeilenUmbrechen;
	}

	boolean is_ZeigeDurchlaufzaehler() {
		return _ZeigeDurchlaufzaehler;
	}

	/** gibt den Focus wieder klassenspezifisch weiter, <br>
	 * damit Tastatur-Events korrekt abgefangen werden koennen */
	void resetFocus() {
		// Focus goes to this window's own root pane, so keyboard handling works per window.
		if (is_ResetFocus())
			getRootPane().requestFocus(); // das muss das
											// Fenster-spezifische JRootPane sein
	}

	/**
	 * startet JFrame des GUIs<br>
	 */
	public void run() {
		// Opens a further, new window rather than showing this instance, with the same title,
		// icon, close behaviour and stored geometry as main except for the dock icon case.
		JFrame f = new SchreibenLogG();

		// Titelzeile
		f.setTitle("SchreibenLog");

		// Programm-Icon
		f.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());

		f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

		// Ort und Groesse setzen
		FGUI.setOrtGroesse(f, Futi.getClassName(f));

		f.setVisible(true);

		// Called after the new window is visible, so the caller's frames close only once the
		// replacement is on screen.
		closeCaller();
	}

	// ################## gemeinsame Methoden #####################


	/**
	 * speichert die Parameter, die nach dem Beenden der Anwendung wieder
	 * hergestellt werden
	 */
	void saveHistorieUndEinstellungen() {
		// Writes the three combo histories, the window geometry, the look-and-feel name and the
		// states of all controls in _CheckBoxenUndSlider, each under this class's name.
		DateiComboBox.writeHistory();

		TextComboBox.writeHistory();

		TrennzeichenComboBox.writeHistory();

		// Groesse -> in Datei merken
		Futi.instance().saveField(Futi.getClassName(this), "OrtGroesse",
				 getX() + ":" + getY() + ":" + getWidth() + ":" + getHeight());

		// The constructor reads this value back through restoreField1Wert under the same key
		// LookAndFeel.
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
		_ResetFocus = resetFocus;
	}

	public void set_SwingWorker_Abbruch(boolean _abbruch) {
		_SwingWorker_Abbruch = _abbruch;
	}
	
	void set_TextareaZeilenUmbrechen(boolean textareaZeilenUmbrechen) {
		_TextareaZeilenUmbrechen = textareaZeilenUmbrechen;
	}

	void set_ZeigeDurchlaufzaehler(boolean zeigeDurchlaufzaehler) {
		_ZeigeDurchlaufzaehler = zeigeDurchlaufzaehler;
	}

	/** uebergibt die GUI-Werte an schreibenLog */
	void setWerte() {
		// A null current item calls the no-argument setter, otherwise the item is passed on; Text
		// and Trennzeichen follow the same rule.
		if (DateiComboBox.getCurrentItem() == null)
			schreibenLog.setDatei();
		else
			schreibenLog.setDatei(DateiComboBox.getCurrentItem());
		
		if (TextComboBox.getCurrentItem() == null)
			schreibenLog.setText();
		else
			schreibenLog.setText(TextComboBox.getCurrentItem());
		
		if (TrennzeichenComboBox.getCurrentItem() == null)
			schreibenLog.setTrennzeichen();
		else
			schreibenLog.setTrennzeichen(TrennzeichenComboBox.getCurrentItem());
		
		// Options are read from the toggles; their menu items are kept equal by the mirroring
		// listeners.
		schreibenLog.setSwap(SwapCheckBox.isSelected());
		schreibenLog.setOverwrite(OverwriteCheckBox.isSelected());
		schreibenLog.setPrepend(PrependCheckBox.isSelected());
	}
}

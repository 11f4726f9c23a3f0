/*
 * A Swing window that edits the settings of a ChangeChars object, runs it on a SwingWorker thread
 * and shows the FProt log in a text area. The constructor builds the menus, the toolbar and the
 * panels of combo boxes, sliders and toggle buttons, then restores the saved histories, control
 * states and look and feel. setWerte copies the controls into changeChars before Check,
 * Commandline or Run, and getWerte copies values back after a run when changeChars asks for it.
 * Most options exist twice, as a toggle button and as a menu check box, and paired listeners keep
 * the two in step. Run and Cancel are enabled opposite to each other, and the worker thread is
 * kept in a field so Cancel can stop it.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

import de.dorrira.jfi.ChangeChars;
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
import javax.swing.WindowConstants;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Every inner listener ends by calling resetFocus, which moves focus to the root pane only while
 * the Reset Focus option is on.
 */
public class ChangeCharsG extends JFrame {
	private static final long		serialVersionUID							= 1L;

	/**
	 * Cancel walks from the event thread's group up through each ancestor group, lists the threads
	 * of each ancestor, and stops only the thread stored in _SwingWorker_Thread. The current group
	 * is only searched through its ancestors, because the loop moves up before it enumerates.
	 */
	class _CancelAL implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			FProt.instance().prot("Abbruch durch den Benutzer veranlasst");

			// The start group is the event dispatch thread's group, because this listener runs on
			// that thread.
			ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();
			ThreadGroup parentThreadGroup;
			Thread[] lThreadGruppe;

			// jede uebergeordnete Thread-Gruppe bis zur Wurzel durchsuchen
			while ((parentThreadGroup = threadGroup.getParent()) != null) {
				threadGroup = parentThreadGroup;

				// lese die Threads der Gruppe inklusive Untergruppen
				lThreadGruppe = new Thread[threadGroup.activeCount()];
				threadGroup.enumerate(lThreadGruppe);

				// laufende SwingWorker-Threads abbrechen
				for (Thread lThread : lThreadGruppe) {
					// Only this window's worker thread is stopped, and only in state RUNNABLE.
					// Idle pool threads, which are waiting for work, are left alone. Any exception
					// from stop() is logged so that the remaining threads are still processed.
					if (lThread != null && lThread == _SwingWorker_Thread && lThread.getName().startsWith("SwingWorker-pool") && lThread.getState().toString().compareToIgnoreCase("RUNNABLE") == 0) {
						try {
							lThread.stop();
							// The abort flag is set only when stop() returns without throwing. It
							// tells done() to skip its own end message.
							set_SwingWorker_Abbruch(true);
						}
						catch (Exception ex) {
							FProt.instance().prot("Abbruch nicht moeglich: " + ex);
						}
					}
				}
			}

			// This logs the abort line with the elapsed time. The worker's done() will then not
			// log a second, "Ende" line.
			if (is_SwingWorker_Abbruch()) {
				prot_SwingWorker_Ende("Abbruch");
			}

			// The Run controls are re-enabled here right away only when the worker was stopped;
			// otherwise the worker's done() re-enables them.
			if (is_SwingWorker_Abbruch()) changeRunButtons(true);
			resetFocus();
		}
	}

	/**
	 * Check clears the log if Reset Output is on, copies the controls into changeChars, and logs
	 * every setting on its own line. The user can then see what a run would use without running
	 * anything.
	 */
	class _CheckAL implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			// This clears first, so with Reset Output on the listing stands alone in the log.
			checkClearOutput();

			setWerte();

			FProt fProt = FProt.instance();

			fProt.prot("Eingabedatei: " + changeChars.getEingabedatei());
			fProt.prot("Ausgabedatei: " + changeChars.getAusgabedatei());
			fProt.prot("EingabeGleichAusgabedatei: " + changeChars.isEingabeGleichAusgabedatei());
			fProt.prot("Spalte: " + changeChars.getSpalte());
			fProt.prot("Trennzeichen: " + changeChars.getTrennzeichen());
			fProt.prot("Charset: " + changeChars.getCharset());
			fProt.prot("Konvertierung: " + changeChars.getKonvertierung());
			fProt.prot("Parameterdatei: " + changeChars.getParameterdatei());
			fProt.prot("Wiederholen: " + changeChars.getWiederholen());
			fProt.prot("TrimSpalte: " + changeChars.isTrimSpalte());
			fProt.prot("LeereZeilenLoeschen: " + changeChars.isLeereZeilenLoeschen());
			fProt.prot("TextAreaEingabe: " + changeChars.isTextAreaEingabe());
			fProt.prot("TextAreaAusgabe: " + changeChars.isTextAreaAusgabe());
			fProt.prot("KopierenClipboardInEingabe: " + changeChars.isKopierenClipboardInEingabe());
			fProt.prot("KopierenAusgabeInClipboard: " + changeChars.isKopierenAusgabeInClipboard());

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
	 * Builds a java command line that reproduces the current settings, logs it and copies it to
	 * the clipboard. Each switch is the user value "Trennzeichen CommandlineParameter" followed by
	 * a letter and, for valued options, the value. A valued option is written only when it
	 * differs, ignoring case, from changeChars.getDefault. A flag is written only when it is true.
	 */
	class _CommandLineAL implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			checkClearOutput();
			setWerte();

			// The "-cp <jar>" part is left out only for one exact pairing of user name and
			// operating system name. Everywhere else the class path is the jar that holds this
			// program.
			String Zeile = "java " + (FSystemProperties.holenSystemProperty("user.name").compareTo("devuser") == 0
					&& FSystemProperties.holenSystemProperty("os.name").compareTo("Windows XP") == 0 ? "" : "-cp " + Futi.getJarPfadundDateiname() + " ");

			Zeile += "de.dorrira.jfi.ChangeChars";

			String Param;
			String trennzeichenCommandlineParameter = Futi.getBenutzerWert("Trennzeichen CommandlineParameter");

			// Appending "" turns a null value into the text "null", so compareToIgnoreCase never
			// gets a null argument.
			if ((changeChars.getEingabedatei() + "").compareToIgnoreCase(changeChars.getDefault("Eingabedatei", "String")) != 0) {
				// A value is wrapped in double quotes when it holds a blank after its first
				// character. The quote opens before the switch, so with a switch prefix s the file
				// "a b.txt" becomes "sEa b.txt" in quotes. A blank at position 0 alone does not
				// trigger quoting.
				Param = (changeChars.getEingabedatei() + "").indexOf(" ") > 0 ? "\""
						: "";

				Zeile += " " + Param + trennzeichenCommandlineParameter + "E" + changeChars.getEingabedatei() + Param;
			}

			if ((changeChars.getAusgabedatei() + "").compareToIgnoreCase(changeChars.getDefault("Ausgabedatei", "String")) != 0) {
				Param = (changeChars.getAusgabedatei() + "").indexOf(" ") > 0 ? "\""
						: "";

				Zeile += " " + Param + trennzeichenCommandlineParameter + "A" + changeChars.getAusgabedatei() + Param;
			}

			// Pure flags carry no value, so they are appended only when set, for example " sO" for
			// overwriting the input file.
			if (changeChars.isEingabeGleichAusgabedatei()) {
				Param = trennzeichenCommandlineParameter + "O";
				Zeile += " " + Param;
			}

			// The column number is compared as text with the default, which getDefault returns as
			// a String for the "int" type. For example, 0 against "0" is left out.
			if ((changeChars.getSpalte() + "").compareToIgnoreCase(changeChars.getDefault("Spalte", "int")) != 0) {
				Param = (changeChars.getSpalte() + "").indexOf(" ") > 0 ? "\""
						: "";

				Zeile += " " + Param + trennzeichenCommandlineParameter + "N" + changeChars.getSpalte() + Param;
			}

			if ((changeChars.getTrennzeichen() + "").compareToIgnoreCase(changeChars.getDefault("Trennzeichen", "String")) != 0) {
				Param = (changeChars.getTrennzeichen() + "").indexOf(" ") > 0 ? "\""
						: "";

				Zeile += " " + Param + trennzeichenCommandlineParameter + "S" + changeChars.getTrennzeichen() + Param;
			}

			if ((changeChars.getCharset() + "").compareToIgnoreCase(changeChars.getDefault("Charset", "String")) != 0) {
				Param = (changeChars.getCharset() + "").indexOf(" ") > 0 ? "\""
						: "";

				Zeile += " " + Param + trennzeichenCommandlineParameter + "G" + changeChars.getCharset() + Param;
			}

			if ((changeChars.getKonvertierung() + "").compareToIgnoreCase(changeChars.getDefault("Konvertierung", "String")) != 0) {
				Param = (changeChars.getKonvertierung() + "").indexOf(" ") > 0 ? "\""
						: "";

				Zeile += " " + Param + trennzeichenCommandlineParameter + "V" + changeChars.getKonvertierung() + Param;
			}

			if ((changeChars.getParameterdatei() + "").compareToIgnoreCase(changeChars.getDefault("Parameterdatei", "String")) != 0) {
				Param = (changeChars.getParameterdatei() + "").indexOf(" ") > 0 ? "\""
						: "";

				Zeile += " " + Param + trennzeichenCommandlineParameter + "P" + changeChars.getParameterdatei() + Param;
			}

			// The repeat count follows the same rule, so the slider's default leaves no W switch.
			if ((changeChars.getWiederholen() + "").compareToIgnoreCase(changeChars.getDefault("Wiederholen", "int")) != 0) {
				Param = (changeChars.getWiederholen() + "").indexOf(" ") > 0 ? "\""
						: "";

				Zeile += " " + Param + trennzeichenCommandlineParameter + "W" + changeChars.getWiederholen() + Param;
			}

			if (changeChars.isTrimSpalte()) {
				Param = trennzeichenCommandlineParameter + "R";
				Zeile += " " + Param;
			}

			if (changeChars.isLeereZeilenLoeschen()) {
				Param = trennzeichenCommandlineParameter + "L";
				Zeile += " " + Param;
			}

			if (changeChars.isTextAreaEingabe()) {
				Param = trennzeichenCommandlineParameter + "TE";
				Zeile += " " + Param;
			}

			if (changeChars.isTextAreaAusgabe()) {
				Param = trennzeichenCommandlineParameter + "TA";
				Zeile += " " + Param;
			}

			if (changeChars.isKopierenClipboardInEingabe()) {
				Param = trennzeichenCommandlineParameter + "C";
				Zeile += " " + Param;
			}

			if (changeChars.isKopierenAusgabeInClipboard()) {
				Param = trennzeichenCommandlineParameter + "K";
				Zeile += " " + Param;
			}

			// The line goes both to the log and to the clipboard, so it can be pasted straight
			// into a shell.
			FProt.instance().prot(Zeile);
			Futi.instance().copyToClipboard(Zeile);

			resetFocus();
		}
	}

	/**
	 * This copies only the log area, not the input or output text areas.
	 */
	class _CopyAL implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			Futi.instance().copyToClipboard(_JTextArea.getText());
			resetFocus();
		}
	}

	/**
	 * Ende saves the settings, then disposes every frame titled "ChangeChars". That includes other
	 * instances of this window, since main and run() give each the same title. The JVM exits only
	 * when Frame.getFrames() then reports no frames at all.
	 */
	class _EndeAL implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			saveHistorieUndEinstellungen();

			// Frame.getFrames() is called again on each pass, and the title test is exact and
			// case-sensitive.
			for (int i = 0; i < Frame.getFrames().length; i++) {
				if (Frame.getFrames()[i].getTitle().compareTo("ChangeChars") == 0) {
					Frame.getFrames()[i].dispose();
				}
			}

			if (Frame.getFrames().length == 0) {
				System.exit(0);
			}
		}
	}

	/**
	 * This saves the settings of this window only, then ends the whole JVM whatever other windows
	 * are open.
	 */
	class _EndeAllAL implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			saveHistorieUndEinstellungen();
			System.exit(0);
		}
	}

	class _FProtMitUhrzeitAL implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			// This switches timestamps on FProt log lines. The worker's start and end lines then
			// leave out their own time to avoid printing it twice.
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

	class _LookAndFeelAL implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			// This applies the look and feel named by the menu item's action command to the
			// content pane. It then scales the column counts of all three text areas by the ratio
			// of the two width readings.
			_FLookAndFeel.checkAndSetLookAndFeel(e.getActionCommand(), getContentPane());

			final int BreiteTextArea_alt = _JTextArea.getWidth();
			int BreiteTextArea_neu = _JTextArea.getWidth();

			// The width is 0 before the area is laid out, and this guard keeps the division from
			// throwing. The multiply and divide are integer operations, so the quotient is
			// truncated before Math.round. For example, 80 columns with widths 600 and 640 gives
			// 48000/640 = 75.
			if (BreiteTextArea_neu > 0) {
				_JTextArea.setColumns((int) (Math.round(_JTextArea.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu)));

				if (_JTextArea1 != null) {
					_JTextArea1.setColumns((int) (Math.round(_JTextArea1.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu)));
				}
				if (_JTextArea2 != null) {
					_JTextArea2.setColumns((int) (Math.round(_JTextArea2.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu)));
				}
			}

			resetFocus();
		}
	}

	class _MsgLevelMitAnzeigenAL implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			// This controls whether FProt prints each message's level with it, and it takes effect
			// for the next log line.
			FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	class _MsgLevelSliderCL implements ChangeListener {

		@Override
		public void stateChanged(ChangeEvent e) {
			// The slider value 0..30 becomes FProt's message level, and the label shows it in
			// brackets, such as " [5]".
			FProt.instance().setMsgLevel(_MsgLevelSlider.getValue());
			_MsgLevelLabel.setText(" [" + _MsgLevelSlider.getValue() + "]");
			resetFocus();
		}
	}

	class _ResetFocusAL implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			// The flag is stored before resetFocus is called, so this very event already uses the
			// new setting.
			set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	/**
	 * Keeps the Reset Output toggle button and menu item in step, both ways. The source is
	 * identified by the component name taken from its toString text.
	 */
	class _ResetOutputAL implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			String toString = e.getSource().toString();
			String Name = "";

			// Komponentenname der Quelle aus deren toString() ermitteln
			try {
				// Swing's toString puts the component name right after "[" when a name is set. For
				// example, "javax.swing.JCheckBoxMenuItem[_ResetOutputCheckBoxMenuItem,0,0,..."
				// yields "_ResetOutputCheckBoxMenuItem". If "[" or "," is missing, substring
				// throws, Name stays empty and nothing is synced.
				Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
			}
			catch (Exception ex) {
			}

			if (Name.compareTo("_ResetOutputCheckBoxMenuItem") == 0) {
				// setSelected fires no ActionEvent, so copying the state to the partner does not
				// call this listener again.
				_ResetOutputCheckBox.setSelected(_ResetOutputCheckBoxMenuItem.isSelected());
			}

			if (Name.compareTo("_ResetOutputCheckBox") == 0) {
				_ResetOutputCheckBoxMenuItem.setSelected(_ResetOutputCheckBox.isSelected());
			}

			resetFocus();
		}
	}

	/**
	 * Run starts one background run at a time. The Run button and menu item stay disabled until
	 * the worker's done() enables them again.
	 */
	class _RunAL implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			// This guards against a second trigger arriving while a run is already active, for
			// example from the duplicate Run button in the south panel.
			if (!_RunButton.isEnabled())
				return;
			changeRunButtons(false);
			execRunMitSwingWorker();
			resetFocus();
		}
	}

	class _SpaltenTextAreaSliderCL implements ChangeListener {

		@Override
		public void stateChanged(ChangeEvent e) {
			// This sets the log area's visible width in columns, 10..360, and shows the value in
			// brackets.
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
	 * On every caret move in the log area, it writes the line counts of the input, output and log
	 * areas into both labels. For example, 12, 3 and 40 lines give "Zeilen:12,3,40".
	 */
	class _TextAreaCL implements CaretListener {

		@Override
		public void caretUpdate(CaretEvent arg0) {
			String Text = "Zeilen:";

			if (_JTextArea1 != null) {
				Text += _JTextArea1.getLineCountExact() + ",";
			}

			if (_JTextArea2 != null) {
				Text += _JTextArea2.getLineCountExact() + ",";
			}

			// The same text goes to both labels. changeButtons shows the first label only while
			// the south button panel, which holds the second, is hidden.
			_JTextAreaLabel1.setText(Text + _JTextArea.getLineCountExact());
			_JTextAreaLabel2.setText(Text + _JTextArea.getLineCountExact());
			resetFocus();
		}
	}

	class _TextareaZeilenUmbrechenAL implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			// Line wrap is applied to the log area only. The input and output areas keep their own
			// setting.
			set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
			_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
			resetFocus();
		}
	}

	class _UeberAL implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			// The About box shows this class's name, the name of the processing class and
			// changeChars.getStand(), with the logo icon.
			JOptionPane.showMessageDialog(getContentPane(),
					Futi.getClassName(this) + System.getProperty("line.separator") + "generiert am: " + "28.02.2022,15.52.35"
									+ System.getProperty("line.separator") + "grafische Oberflaeche fuer"
									+ System.getProperty("line.separator") + Futi.getClassName(changeChars)
									+ System.getProperty("line.separator") + "VersionStand vom: " + changeChars.getStand()
									+ System.getProperty("line.separator") + "Entwickler: M.Muster"
									+ System.getProperty("line.separator"),
					"Info", JOptionPane.INFORMATION_MESSAGE, FGUI.makeImageIcon("Logo.jpg"));

			resetFocus();
		}
	}

	class _ZeigeButtonsAL implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			// Moves two text rows between the log area and the south button panel. See
			// changeButtons.
			changeButtons(2);
			resetFocus();
		}
	}

	class _ZeigeDurchlaufzaehlerAL implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			// The flag is read when a run starts, to set the "V<n>" log prefix, and when it ends,
			// to clear the prefix again.
			set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	/**
	 * The same two-way name-based sync as for Reset Output, here for the Zeige Parameter pair.
	 */
	class _ZeigeParameterAL implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			String toString = e.getSource().toString();
			String Name = "";

			// Komponentenname der Quelle aus deren toString() ermitteln
			try {
				Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
			}
			catch (Exception ex) {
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

	class _ZeilenTextAreaSliderCL implements ChangeListener {

		@Override
		public void stateChanged(ChangeEvent e) {
			_ZeilenTextAreaLabel.setText(" [" + _ZeilenTextAreaSlider.getValue() + "]");
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			resetFocus();
		}
	}

	/**
	 * Opens a file chooser for the output file. The chooser is created once per listener, so it
	 * keeps its last folder between uses.
	 */
	class AusgabedateiAL implements ActionListener {
		JFileChooser Auswahl = new JFileChooser();

		public AusgabedateiAL() {

			Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
			Auswahl.setApproveButtonText("Auswahl Ausgabedatei");
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// With a selected path, setCurrentDirectory receives that path. JFileChooser uses a
			// file's parent folder when it is not a directory, so the dialog opens next to the
			// current output file.
			if (AusgabedateiComboBox.getSelectedIndex() >= 0) {
				Auswahl.setCurrentDirectory(new File((String) AusgabedateiComboBox.getSelectedItem()));
			}

			if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
				// The chosen path goes through FDatei.checkDatei with the 'W' mode, where the
				// input and parameter choosers pass 'R'. The result is then added to the history.
				AusgabedateiComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'D', 'W', "Ausgabedatei", false, null), true);
			}
		}
	}

	/**
	 * Checks a newly typed or chosen output path and records the accepted result in the combo box
	 * history.
	 */
	class AusgabedateiComboBoxAL implements ActionListener {
		/**
		 * Holds the last entry handled, so repeated action events for the same text do nothing.
		 */
		String LetzterEintrag = "";

		@Override
		public void actionPerformed(ActionEvent e) {
			String Eintrag;
			String Ergebnis;

			resetFocus();
			Eintrag = (String) AusgabedateiComboBox.getSelectedItem();

			if (Eintrag != null) {
				if (Eintrag.compareTo(LetzterEintrag) != 0) {
					Ergebnis = "";

					// An empty entry is kept as a blank history line. This combo box type stores
					// blank lines.
					if (Eintrag.length() == 0) {
						AusgabedateiComboBox.addStringItem("", true);
					}

					Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'W', "Ausgabedatei", true);

					// Only a non-empty result from checkDatei is added. An empty result leaves the
					// history unchanged.
					if (Ergebnis.length() > 0) {
						AusgabedateiComboBox.addStringItem(Ergebnis, true);
					}
				}

				// This is updated on every non-null event, so the same text typed twice in a row
				// is checked only once.
				LetzterEintrag = Eintrag;
			}

			resetFocus();
		}
	}

	class AusgabedateiComboBoxResetHistorieAL implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			// This clears the stored output history of the combo box. It is written to disk only
			// by saveHistorieUndEinstellungen.
			AusgabedateiComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * Unlike the path boxes, the selected charset goes into changeChars at once. It is then
	 * re-added with the flag false, which does not move the entry.
	 */
	class CharsetComboBoxAL implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			changeChars.setCharset((String) CharsetComboBox.getSelectedItem());
			CharsetComboBox.addStringItem(changeChars.getCharset() + "", false);
			resetFocus();
		}
	}

	/**
	 * The input file chooser works like the output one, but checks with the 'R' mode.
	 */
	class EingabedateiAL implements ActionListener {
		JFileChooser Auswahl = new JFileChooser();

		public EingabedateiAL() {

			Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
			Auswahl.setApproveButtonText("Auswahl Eingabedatei");
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			if (EingabedateiComboBox.getSelectedIndex() >= 0) {
				Auswahl.setCurrentDirectory(new File((String) EingabedateiComboBox.getSelectedItem()));
			}

			if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
				EingabedateiComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'D', 'R', "Eingabedatei", false, null), true);
			}
		}
	}

	/**
	 * The input path check works like the output combo box listener, with the 'R' mode.
	 */
	class EingabedateiComboBoxAL implements ActionListener {
		String LetzterEintrag = "";

		@Override
		public void actionPerformed(ActionEvent e) {
			String Eintrag;
			String Ergebnis;

			resetFocus();
			Eintrag = (String) EingabedateiComboBox.getSelectedItem();

			if (Eintrag != null) {
				if (Eintrag.compareTo(LetzterEintrag) != 0) {
					Ergebnis = "";

					if (Eintrag.length() == 0) {
						EingabedateiComboBox.addStringItem("", true);
					}

					Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'R', "Eingabedatei", true);

					if (Ergebnis.length() > 0) {
						EingabedateiComboBox.addStringItem(Ergebnis, true);
					}
				}

				LetzterEintrag = Eintrag;
			}

			resetFocus();
		}
	}

	class EingabedateiComboBoxResetHistorieAL implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			EingabedateiComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * Keeps the overwrite-input option in step between menu item and button. The source type is
	 * taken from the toString prefix, and "javax.swing.JCheckBox[" never matches a
	 * JCheckBoxMenuItem because of the "[".
	 */
	class EingabeGleichAusgabedateiAL implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
				EingabeGleichAusgabedateiCheckBox.setSelected(EingabeGleichAusgabedateiCheckBoxMenuItem.isSelected());
			}

			// A JToggleButton source is accepted too, since FGUI.makeJCheckBox is called with
			// CheckBoxAlsToggleButton set.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
				EingabeGleichAusgabedateiCheckBoxMenuItem.setSelected(EingabeGleichAusgabedateiCheckBox.isSelected());
			}

			resetFocus();
		}
	}

	class KonvertierungButtonAL implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			// This shows the list of built-in conversion codes that KonvertierungComboBox offers.
			JOptionPane.showMessageDialog(getContentPane(),
					"M=Html-Sonderzeichen, ZANDE=Zahlen angelsaechsisch->deutsch, ZDEAN=Zahlen deutsch->angelsaechsisch," + System.getProperty("line.separator")
							+ "B=Blank, G=GPS-Export, U=Umlaute, I=Umlaute portabel, $=$->:, A=ASCII portabel, "
							+ System.getProperty("line.separator") + "U=Umlaute, $=$->:, A=ASCII portabel, N=null->, H=N+.0->, FWU=\\->/, FUW=/->\\, FC=/->_ \\->_"
							+ System.getProperty("line.separator") + "P=Parameterdatei wird verwendet", "Info zu: Eingebaute Konvertierungen",
					JOptionPane.INFORMATION_MESSAGE);
			resetFocus();
		}
	}

	class KonvertierungComboBoxAL implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			// The conversion code goes into changeChars at once, as with Charset.
			changeChars.setKonvertierung((String) KonvertierungComboBox.getSelectedItem());
			KonvertierungComboBox.addStringItem(changeChars.getKonvertierung() + "", false);
			resetFocus();
		}
	}

	class KopierenAusgabeInClipboardAL implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			// The same menu/button sync, here for copying the output to the clipboard.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
				KopierenAusgabeInClipboardCheckBox.setSelected(KopierenAusgabeInClipboardCheckBoxMenuItem.isSelected());
			}

			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
				KopierenAusgabeInClipboardCheckBoxMenuItem.setSelected(KopierenAusgabeInClipboardCheckBox.isSelected());
			}

			resetFocus();
		}
	}

	class KopierenClipboardInEingabeAL implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			// The same menu/button sync, here for copying the clipboard into the input.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
				KopierenClipboardInEingabeCheckBox.setSelected(KopierenClipboardInEingabeCheckBoxMenuItem.isSelected());
			}

			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
				KopierenClipboardInEingabeCheckBoxMenuItem.setSelected(KopierenClipboardInEingabeCheckBox.isSelected());
			}

			resetFocus();
		}
	}

	class LeereZeilenLoeschenAL implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			// The same menu/button sync, here for removing empty lines.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
				LeereZeilenLoeschenCheckBox.setSelected(LeereZeilenLoeschenCheckBoxMenuItem.isSelected());
			}

			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
				LeereZeilenLoeschenCheckBoxMenuItem.setSelected(LeereZeilenLoeschenCheckBox.isSelected());
			}

			resetFocus();
		}
	}

	/**
	 * The parameter file chooser is checked with the 'R' mode, like the input file.
	 */
	class ParameterdateiAL implements ActionListener {
		JFileChooser Auswahl = new JFileChooser();

		public ParameterdateiAL() {

			Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
			Auswahl.setApproveButtonText("Auswahl Parameterdatei");
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			if (ParameterdateiComboBox.getSelectedIndex() >= 0) {
				Auswahl.setCurrentDirectory(new File((String) ParameterdateiComboBox.getSelectedItem()));
			}

			if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
				ParameterdateiComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'D', 'R', "Parameterdatei", false, null), true);
			}
		}
	}

	/**
	 * The parameter file check works like the input combo box listener, with the 'R' mode.
	 */
	class ParameterdateiComboBoxAL implements ActionListener {
		String LetzterEintrag = "";

		@Override
		public void actionPerformed(ActionEvent e) {
			String Eintrag;
			String Ergebnis;

			resetFocus();
			Eintrag = (String) ParameterdateiComboBox.getSelectedItem();

			if (Eintrag != null) {
				if (Eintrag.compareTo(LetzterEintrag) != 0) {
					Ergebnis = "";

					if (Eintrag.length() == 0) {
						ParameterdateiComboBox.addStringItem("", true);
					}

					Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'R', "Parameterdatei", true);

					if (Ergebnis.length() > 0) {
						ParameterdateiComboBox.addStringItem(Ergebnis, true);
					}
				}

				LetzterEintrag = Eintrag;
			}

			resetFocus();
		}
	}

	class ParameterdateiComboBoxResetHistorieAL implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			ParameterdateiComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * This only updates the bracketed label. The column value reaches changeChars later, in
	 * setWerte.
	 */
	class SpalteSliderCL implements ChangeListener {

		@Override
		public void stateChanged(ChangeEvent e) {
			SpalteLabel.setText(" [" + SpalteSlider.getValue() + "]");
			resetFocus();
		}
	}

	/**
	 * The same menu/button sync, here for writing the output to the text area.
	 */
	class TextAreaAusgabeAL implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
				TextAreaAusgabeCheckBox.setSelected(TextAreaAusgabeCheckBoxMenuItem.isSelected());
			}

			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
				TextAreaAusgabeCheckBoxMenuItem.setSelected(TextAreaAusgabeCheckBox.isSelected());
			}

			resetFocus();
		}
	}

	/**
	 * The same menu/button sync, here for reading the input from the text area.
	 */
	class TextAreaEingabeAL implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
				TextAreaEingabeCheckBox.setSelected(TextAreaEingabeCheckBoxMenuItem.isSelected());
			}

			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
				TextAreaEingabeCheckBoxMenuItem.setSelected(TextAreaEingabeCheckBox.isSelected());
			}

			resetFocus();
		}
	}

	class TrennzeichenComboBoxAL implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			// The separator goes into changeChars at once and is re-added to the history without
			// moving it.
			changeChars.setTrennzeichen((String) TrennzeichenComboBox.getSelectedItem());
			TrennzeichenComboBox.addStringItem(changeChars.getTrennzeichen() + "", false);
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

	class TrimSpalteAL implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			// The same menu/button sync, here for trimming the column.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
				TrimSpalteCheckBox.setSelected(TrimSpalteCheckBoxMenuItem.isSelected());
			}

			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
				TrimSpalteCheckBoxMenuItem.setSelected(TrimSpalteCheckBox.isSelected());
			}

			resetFocus();
		}
	}

	class WiederholenSliderCL implements ChangeListener {

		@Override
		public void stateChanged(ChangeEvent e) {
			// This only updates the label. The repeat count is read in setWerte.
			WiederholenLabel.setText(" [" + WiederholenSlider.getValue() + "]");
			resetFocus();
		}
	}

	/**
	 * Starts the program as its own window. The title "ChangeChars" must stay as it is, because
	 * _EndeAL picks the frames to dispose by that exact title.
	 */
	public static void main(String[] args) {
		ChangeCharsG changeCharsG = new ChangeCharsG();

		changeCharsG.setTitle("ChangeChars");

		// On Mac OS X the logo is set as the dock icon through com.apple.eawt. Elsewhere it
		// becomes the window icon, and any failure on the Mac path is ignored.
		if (FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X") == 0) {
			try {
				Class.forName("com.apple.eawt.Application").newInstance();
				Application.getApplication().setDockIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
			}
			catch (Exception e) {
			}
		}
		else {
			changeCharsG.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
		}

		// Closing through the window frame only disposes this window, without the saving that the
		// Ende actions do.
		changeCharsG.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		// Window bounds are looked up under this class name, the same key that
		// saveHistorieUndEinstellungen writes "OrtGroesse" under.
		FGUI.setOrtGroesse(changeCharsG, Futi.getClassName(changeCharsG));
		changeCharsG.setVisible(true);
	}

	final FLookAndFeel				_FLookAndFeel								= new FLookAndFeel();
	JCheckBoxMenuItem				_ZeigeParameterCheckBoxMenuItem				= null;
	JCheckBoxMenuItem				_ResetOutputCheckBoxMenuItem				= null;
	JToggleButton					_ZeigeParameterCheckBox						= null;
	/**
	 * The run's start time in milliseconds, set by the worker and used by prot_SwingWorker_Ende to
	 * work out the elapsed seconds.
	 */
	long							_SwingWorker_Start;
	/**
	 * Set by Cancel after a successful stop and cleared at the start of each run. done() reads it
	 * to decide whether to log the end line.
	 */
	boolean							_SwingWorker_Abbruch;
	/**
	 * The running worker's thread, or null when no run is active. It is volatile because the
	 * worker writes it and the event thread reads it in Cancel.
	 */
	volatile Thread					_SwingWorker_Thread;
	JToggleButton					_ResetOutputCheckBox						= null;
	JSlider							_MsgLevelSlider								= null;
	JLabel							_MsgLevelLabel								= null;
	JLabel							_JTextAreaLabel1							= null;
	JLabel							_JTextAreaLabel2							= null;
	/**
	 * The south panel of method buttons. changeButtons adds or removes it at BorderLayout.SOUTH.
	 */
	JPanel							_SJPanel									= null;

	// Menue
	JCheckBoxMenuItem				_ZeigeButtonsCheckBoxMenuItem				= null;
	JCheckBoxMenuItem				_MsgLevelMitAnzeigenCheckBoxMenuItem		= null;
	JCheckBoxMenuItem				_ResetFocusCheckBoxMenuItem					= null;
	JCheckBoxMenuItem				_TextareaZeilenUmbrechenCheckBoxMenuItem	= null;
	JCheckBoxMenuItem				_ZeigeDurchlaufzaehlerCheckBoxMenuItem		= null;
	JMenuItem						_RunMenuItem								= null;
	JMenuItem						_CancelMenuItem								= null;
	JButton							_RunButton									= null;
	JButton							_CancelButton								= null;
	JCheckBoxMenuItem				_FProtMitUhrzeitCheckBoxMenuItem			= null;

	// Buttons und Slider und Label
	JSlider							_ZeilenTextAreaSlider						= null;
	JSlider							_SpaltenTextAreaSlider						= null;
	JLabel							_ZeilenTextAreaLabel						= null;
	JLabel							_SpaltenTextAreaLabel						= null;

	// Ausgabe
	FJTextArea						_JTextArea									= null;
	/**
	 * The input text area, half the log area's height. It is handed to changeChars as its text
	 * input.
	 */
	FJTextArea						_JTextArea1									= null;
	/**
	 * The output text area, handed to changeChars as its text output.
	 */
	FJTextArea						_JTextArea2									= null;
	Container						_ContentPane								= null;

	/**
	 * The check boxes and sliders whose states are saved and restored. The same array is passed to
	 * both calls, so both see the same order.
	 */
	JComponent[]					_CheckBoxenUndSlider;

	private boolean					_ResetFocus;
	private boolean					_TextareaZeilenUmbrechen;
	private boolean					_ZeigeDurchlaufzaehler;

	/**
	 * Used only by closeCaller, together with _CallerName, to dispose the frame that opened this
	 * window.
	 */
	private boolean					_CloseCaller;
	private String					_CallerName;

	/**
	 * Counts runs since this window was created. The count appears in the start and end log lines
	 * and in the "V<n>" prefix.
	 */
	private int						_Anzahl_Runs								= 0;

	// GUI-Variable Start

	FJComboBoxStoreBlankLine		EingabedateiComboBox						= null;
	FJComboBoxStoreBlankLine		AusgabedateiComboBox						= null;
	JCheckBoxMenuItem				EingabeGleichAusgabedateiCheckBoxMenuItem	= null;
	JToggleButton					EingabeGleichAusgabedateiCheckBox			= null;
	JSlider							SpalteSlider								= null;
	JLabel							SpalteLabel									= null;
	FJComboBox						TrennzeichenComboBox						= null;
	FJComboBox						CharsetComboBox								= null;
	FJComboBox						KonvertierungComboBox						= null;
	FJComboBoxStoreBlankLine		ParameterdateiComboBox						= null;
	JSlider							WiederholenSlider							= null;
	JLabel							WiederholenLabel							= null;
	JCheckBoxMenuItem				TrimSpalteCheckBoxMenuItem					= null;
	JToggleButton					TrimSpalteCheckBox							= null;
	JCheckBoxMenuItem				LeereZeilenLoeschenCheckBoxMenuItem			= null;
	JToggleButton					LeereZeilenLoeschenCheckBox					= null;
	JCheckBoxMenuItem				TextAreaEingabeCheckBoxMenuItem				= null;
	JToggleButton					TextAreaEingabeCheckBox						= null;
	JCheckBoxMenuItem				TextAreaAusgabeCheckBoxMenuItem				= null;
	JToggleButton					TextAreaAusgabeCheckBox						= null;
	JCheckBoxMenuItem				KopierenClipboardInEingabeCheckBoxMenuItem	= null;
	JToggleButton					KopierenClipboardInEingabeCheckBox			= null;
	JCheckBoxMenuItem				KopierenAusgabeInClipboardCheckBoxMenuItem	= null;
	JToggleButton					KopierenAusgabeInClipboardCheckBox			= null;

	// GUI-Variable Ende

	ChangeChars						changeChars									= new ChangeChars();

	/***************************************************************************************************************************************************************************
	 * Erzeugen einer neuen grafischen Instanz der Parameter-Klasse
	 */
	public ChangeCharsG() {
		FGUI fGUI = FGUI.instance();

		fGUI.hashCode();

		try {
			UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
		}
		catch (Exception e) {
		}

		// The history folder is checked before the combo boxes, which load their histories from
		// it.
		FGUI.instance().checkHistoriePfad();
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

		// Each icon is loaded once and shared by menu items and toolbar buttons that do the same
		// action.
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

		// Each listener is created once and shared by all controls with the same function, so a
		// menu item and its toolbar button behave the same.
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

		// GUI-Events Start

		ActionListener eingabedateiAL = new EingabedateiAL();
		ActionListener eingabedateiComboBoxAL = new EingabedateiComboBoxAL();
		ActionListener eingabedateiComboBoxResetHistorieAL = new EingabedateiComboBoxResetHistorieAL();
		ActionListener ausgabedateiAL = new AusgabedateiAL();
		ActionListener ausgabedateiComboBoxAL = new AusgabedateiComboBoxAL();
		ActionListener ausgabedateiComboBoxResetHistorieAL = new AusgabedateiComboBoxResetHistorieAL();
		ActionListener eingabeGleichAusgabedateiAL = new EingabeGleichAusgabedateiAL();
		ChangeListener spalteSliderCL = new SpalteSliderCL();
		ActionListener trennzeichenComboBoxAL = new TrennzeichenComboBoxAL();
		ActionListener trennzeichenComboBoxResetHistorieAL = new TrennzeichenComboBoxResetHistorieAL();
		ActionListener charsetComboBoxAL = new CharsetComboBoxAL();
		ActionListener konvertierungComboBoxAL = new KonvertierungComboBoxAL();
		ActionListener konvertierungButtonAL = new KonvertierungButtonAL();
		ActionListener parameterdateiAL = new ParameterdateiAL();
		ActionListener parameterdateiComboBoxAL = new ParameterdateiComboBoxAL();
		ActionListener parameterdateiComboBoxResetHistorieAL = new ParameterdateiComboBoxResetHistorieAL();
		ChangeListener wiederholenSliderCL = new WiederholenSliderCL();
		ActionListener trimSpalteAL = new TrimSpalteAL();
		ActionListener leereZeilenLoeschenAL = new LeereZeilenLoeschenAL();
		ActionListener textAreaEingabeAL = new TextAreaEingabeAL();
		ActionListener textAreaAusgabeAL = new TextAreaAusgabeAL();
		ActionListener kopierenClipboardInEingabeAL = new KopierenClipboardInEingabeAL();
		ActionListener kopierenAusgabeInClipboardAL = new KopierenAusgabeInClipboardAL();

		// GUI-Events Ende

		menueDatei.add(FGUI.makeJMenuItem("Eingabedatei", eingabedateiAL));
		menueDatei.add(FGUI.makeJMenuItem("Ausgabedatei", ausgabedateiAL));
		menueDatei.add(FGUI.makeJMenuItem("Parameterdatei", parameterdateiAL));
		menueDatei.addSeparator();
		menueDatei.add(FGUI.makeJMenuItem("Ende", "Beenden", EndeIcon, 'B', _endeAL));
		menueDatei.add(FGUI.makeJMenuItem("Beenden alle Java-Applikationen von M.Muster", EndeAllIcon, 'A', _endeAllAL));

		menueBearbeiten.add(FGUI.makeJMenuItem("Check", "Check Parameter", CheckIcon, 'C', _checkAL));
		// The Run and Cancel menu items are kept in fields because changeRunButtons enables and
		// disables them.
		_RunMenuItem = FGUI.makeJMenuItem("_Run", "Ausfuehren", RunIcon, 'A', _runAL);
		menueBearbeiten.add(_RunMenuItem);
		_CancelMenuItem = FGUI.makeJMenuItem("_Cancel", "Abbrechen", CancelIcon, 'X', _cancelAL);
		menueBearbeiten.add(_CancelMenuItem);
		menueBearbeiten.add(FGUI.makeJMenuItem("CommandlineAufruf", "Commandline Aufruf in Zwischenablage kopieren", CommandLineIcon, 'L', _commandLineAL));
		menueBearbeiten.add(FGUI.makeJMenuItem("Copy", "Kopieren in Zwischenablage", CopyIcon, 'K', _copyAL));
		menueBearbeiten.add(FGUI.makeJMenuItem("ClearOutput", "Clear Output", ClearIcon, 'R', _clearOutputAL));

		// FLookAndFeel fills the Ansicht menu with look-and-feel entries. Their action commands
		// reach _LookAndFeelAL.
		_FLookAndFeel.setMenue(menueAnsicht, _lookAndFeelAL);

		_TextareaZeilenUmbrechenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_TextareaZeilenUmbrechenCheckBoxMenuItem", "Zeilen Umbrechen in Textarea",
				_textareaZeilenUmbrechenAL);
		_TextareaZeilenUmbrechenCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_TextareaZeilenUmbrechenCheckBoxMenuItem);

		_MsgLevelMitAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_MsgLevelMitAnzeigen", "MsgLevel bei Meldungen mit anzeigen",
				_msgLevelMitAnzeigenAL);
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

		EingabeGleichAusgabedateiCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("EingabeGleichAusgabedatei", "Eingabedatei ueberschreiben", eingabeGleichAusgabedateiAL);
		// Option menu items start from changeChars' current values. The saved states restored
		// later can override them.
		EingabeGleichAusgabedateiCheckBoxMenuItem.setSelected(changeChars.isEingabeGleichAusgabedatei());
		menueOptionen.add(EingabeGleichAusgabedateiCheckBoxMenuItem);

		TrimSpalteCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("TrimSpalte", "Spalte trimmen (leading und trailing blank abschneiden)", trimSpalteAL);
		TrimSpalteCheckBoxMenuItem.setSelected(changeChars.isTrimSpalte());
		menueOptionen.add(TrimSpalteCheckBoxMenuItem);

		LeereZeilenLoeschenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("LeereZeilenLoeschen", "Leere Zeilen loeschen", leereZeilenLoeschenAL);
		LeereZeilenLoeschenCheckBoxMenuItem.setSelected(changeChars.isLeereZeilenLoeschen());
		menueOptionen.add(LeereZeilenLoeschenCheckBoxMenuItem);

		TextAreaEingabeCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("TextAreaEingabe", "TextArea statt Eingabedatei verwenden", textAreaEingabeAL);
		TextAreaEingabeCheckBoxMenuItem.setSelected(changeChars.isTextAreaEingabe());
		menueOptionen.add(TextAreaEingabeCheckBoxMenuItem);

		TextAreaAusgabeCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("TextAreaAusgabe", "TextArea statt Ausgabedatei verwenden", textAreaAusgabeAL);
		TextAreaAusgabeCheckBoxMenuItem.setSelected(changeChars.isTextAreaAusgabe());
		menueOptionen.add(TextAreaAusgabeCheckBoxMenuItem);

		KopierenClipboardInEingabeCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("KopierenClipboardInEingabe", "Zwischenablage fuer Eingabe in TextArea kopieren",
				kopierenClipboardInEingabeAL);
		KopierenClipboardInEingabeCheckBoxMenuItem.setSelected(changeChars.isKopierenClipboardInEingabe());
		menueOptionen.add(KopierenClipboardInEingabeCheckBoxMenuItem);

		KopierenAusgabeInClipboardCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("KopierenAusgabeInClipboard", "TextArea fuer Ausgabe in Zwischenablage kopieren",
				kopierenAusgabeInClipboardAL);
		KopierenAusgabeInClipboardCheckBoxMenuItem.setSelected(changeChars.isKopierenAusgabeInClipboard());
		menueOptionen.add(KopierenAusgabeInClipboardCheckBoxMenuItem);

		_ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeDurchlaufzaehler", "Nummer der Verarbeitung bei jeder Meldung anzeigen",
				_zeigeDurchlaufzaehlerAL);
		_ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(_ZeigeDurchlaufzaehlerCheckBoxMenuItem);

		_ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetFocus", "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden",
				_resetFocusAL);
		_ResetFocusCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(_ResetFocusCheckBoxMenuItem);

		menueExtras.add(FGUI.makeJMenuItem("SpeichernEinstellungen", "Einstellungen und Historien speichern", SpeichernAlleIcon, 'S', _speichernAlleAL));

		menueHilfe.add(FGUI.makeJMenuItem("Help", "Hilfe", HilfeIcon, 'H', _hilfeAL));
		menueHilfe.add(FGUI.makeJMenuItem("About", "Ueber ChangeChars", null, 'U', _ueberAL));

		JToolBar aJToolBar = new JToolBar();
		aJToolBar.setFloatable(false);
		aJToolBar.add(FGUI.makeToolBarJButton("Check", CheckIcon, "Check Parameter", _checkAL));
		_RunButton = FGUI.makeToolBarJButton("Run", RunIcon, "Ausfuehren", _runAL);
		aJToolBar.add(_RunButton);
		_CancelButton = FGUI.makeToolBarJButton("Cancel", CancelIcon, "Abbrechen", _cancelAL);
		// This must run after all four Run/Cancel controls exist, since changeRunButtons uses each
		// of them. It starts with Run enabled and Cancel disabled.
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

		// The toolbar sits inside the menu bar, to the right of the menus, not in the content
		// pane.
		menueLeiste.add(aJToolBar);

		setJMenuBar(menueLeiste);

		// ContentPane

		_ContentPane = getContentPane();
		_ContentPane.setLayout(new BorderLayout());

		JPanel allJPanel = new JPanel();
		FlowLayout allJPanelLayoutManager = (FlowLayout) allJPanel.getLayout();
		// This halves the panel's vertical gap with integer division. For example, FlowLayout's
		// default gap of 5 becomes 2.
		allJPanelLayoutManager.setVgap(allJPanelLayoutManager.getVgap() / 2);
		JPanel n1JPanel;
		boolean CheckBoxAlsToggleButton = true;
		boolean PanelsMitBorder = true;
		int i;

		n1JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n1JPanel.add(FGUI.makeJButton("Eingabedatei", "Eingabedatei", eingabedateiAL));
		// The history is stored under "<class name>.Eingabedatei". When no history exists and the
		// default is non-empty, the default becomes the first entry.
		EingabedateiComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".Eingabedatei", "", eingabedateiComboBoxAL);

		if (EingabedateiComboBox.getItemCount() == 0 && changeChars.getDefault("Eingabedatei", "String").length() > 0) {
			EingabedateiComboBox.addItem(changeChars.getDefault("Eingabedatei", "String"));
		}

		n1JPanel.add(EingabedateiComboBox);
		n1JPanel.add(FGUI.makeJButton("Reset", eingabedateiComboBoxResetHistorieAL));
		allJPanel.add(n1JPanel);

		JPanel n2JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n2JPanel.add(FGUI.makeJButton("Ausgabedatei", "Ausgabedatei", ausgabedateiAL));
		AusgabedateiComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".Ausgabedatei", "", ausgabedateiComboBoxAL);

		if (AusgabedateiComboBox.getItemCount() == 0 && changeChars.getDefault("Ausgabedatei", "String").length() > 0) {
			AusgabedateiComboBox.addItem(changeChars.getDefault("Ausgabedatei", "String"));
		}

		n2JPanel.add(AusgabedateiComboBox);
		n2JPanel.add(FGUI.makeJButton("Reset", ausgabedateiComboBoxResetHistorieAL));
		allJPanel.add(n2JPanel);

		JPanel n3JPanel = FGUI.makeJPanel(PanelsMitBorder);
		EingabeGleichAusgabedateiCheckBox = FGUI.makeJCheckBox("EingabeGleichAusgabedatei", "Eingabedatei ueberschreiben", CheckBoxAlsToggleButton,
				eingabeGleichAusgabedateiAL);
		EingabeGleichAusgabedateiCheckBox.setSelected(changeChars.isEingabeGleichAusgabedatei());
		n3JPanel.add(EingabeGleichAusgabedateiCheckBox);
		String ToolTipText = "Ausgabedatei wird ignoriert";
		n3JPanel.setToolTipText(ToolTipText);

		// The tooltip is set on every child as well as the panel, because hovering over a child
		// shows the child's own tooltip. Each child must be a JComponent for the cast.
		for (i = 0; i < n3JPanel.getComponentCount(); i++) {
			JComponent JComponent4ToolTipText = (JComponent) n3JPanel.getComponent(i);
			JComponent4ToolTipText.setToolTipText(ToolTipText);
		}

		allJPanel.add(n3JPanel);

		JPanel n4JPanel = FGUI.makeJPanel(PanelsMitBorder);
		SpalteLabel = new JLabel();
		// Column slider from 0 to 30, starting at 0. As its tooltip says, 0 means all columns.
		SpalteSlider = FGUI.makeJSlider("Spalte", 0, 30, 0, "Konvertierung in einer oder allen Spalten, 0=alle Spalten", spalteSliderCL, SpalteLabel,
				n4JPanel, PanelsMitBorder);
		allJPanel.add(n4JPanel);

		JPanel n5JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n5JPanel.add(new JLabel("Trennzeichen (Separator)"));
		TrennzeichenComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Trennzeichen", "", trennzeichenComboBoxAL);

		if (TrennzeichenComboBox.getItemCount() == 0 && changeChars.getDefault("Trennzeichen", "String").length() > 0) {
			TrennzeichenComboBox.addStringItem(changeChars.getDefault("Trennzeichen", "String"), false);
		}

		n5JPanel.add(TrennzeichenComboBox);
		n5JPanel.add(FGUI.makeJButton("Reset", trennzeichenComboBoxResetHistorieAL));
		allJPanel.add(n5JPanel);

		JPanel n6JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n6JPanel.add(new JLabel("Charset (Codepage) fuer Eingabe"));
		CharsetComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Charset", "", charsetComboBoxAL);
		CharsetComboBox.setEditable(false);

		// This keeps the first history entry before the built-in names are added. An empty history
		// gives "".
		String ersterEintrag;
		if (CharsetComboBox.getItemCount() == 0) {
			ersterEintrag = "";
		}
		else {
			ersterEintrag = (String) CharsetComboBox.getItemAt(0);
		}
		CharsetComboBox.addStringItem("-", true, false);
		CharsetComboBox.addStringItem("WINDOWS-1252", true, false);
		CharsetComboBox.addStringItem("MACROMAN", true, false);
		CharsetComboBox.addStringItem("US-ASCII", true, false);
		CharsetComboBox.addStringItem("UTF-8", true, false);
		CharsetComboBox.addStringItem("ISO-8859-1", true, false);
		CharsetComboBox.addStringItem("IBM00858", true, false);
		CharsetComboBox.addStringItem("IBM437", true, false);
		// The kept entry is added again after the fixed charset names, using the same two-argument
		// form as after a file choice.
		CharsetComboBox.addStringItem(ersterEintrag, true);

		if (CharsetComboBox.getItemCount() == 0 && changeChars.getDefault("Charset", "String").length() > 0) {
			CharsetComboBox.addStringItem(changeChars.getDefault("Charset", "String"), false);
		}
		n6JPanel.add(CharsetComboBox);
		allJPanel.add(n6JPanel);

		JPanel n7JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n7JPanel.add(FGUI.makeJButton("Eingebaute Konvertierungen", konvertierungButtonAL));
		KonvertierungComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Konvertierung", "", konvertierungComboBoxAL);
		KonvertierungComboBox.setEditable(false);

		// The conversion box follows the same pattern: it keeps the first history entry, adds the
		// built-in codes, then adds the kept entry again.
		if (KonvertierungComboBox.getItemCount() == 0) {
			ersterEintrag = "";
		}
		else {
			ersterEintrag = (String) KonvertierungComboBox.getItemAt(0);
		}

		KonvertierungComboBox.addStringItem("A", true, false);
		KonvertierungComboBox.addStringItem("M", true, false);
		KonvertierungComboBox.addStringItem("ZANDE", true, false);
		KonvertierungComboBox.addStringItem("ZDEAN", true, false);
		KonvertierungComboBox.addStringItem("B", true, false);
		KonvertierungComboBox.addStringItem("G", true, false);
		KonvertierungComboBox.addStringItem("U", true, false);
		KonvertierungComboBox.addStringItem("I", true, false);
		KonvertierungComboBox.addStringItem("P", true, false);
		KonvertierungComboBox.addStringItem("$", true, false);
		KonvertierungComboBox.addStringItem("N", true, false);
		KonvertierungComboBox.addStringItem("H", true, false);
		KonvertierungComboBox.addStringItem("FWU", true, false);
		KonvertierungComboBox.addStringItem("FUW", true, false);
		KonvertierungComboBox.addStringItem("FC", true, false);
		KonvertierungComboBox.addStringItem(ersterEintrag, true);

		if (KonvertierungComboBox.getItemCount() == 0 && changeChars.getDefault("Konvertierung", "String").length() > 0) {
			KonvertierungComboBox.addStringItem(changeChars.getDefault("Konvertierung", "String"), false);
		}

		n7JPanel.add(KonvertierungComboBox);
		allJPanel.add(n7JPanel);

		JPanel n8JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n8JPanel.add(FGUI.makeJButton("Parameterdatei", "Parameterdatei", parameterdateiAL));
		ParameterdateiComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".Parameterdatei", "", parameterdateiComboBoxAL);

		if (ParameterdateiComboBox.getItemCount() == 0 && changeChars.getDefault("Parameterdatei", "String").length() > 0) {
			ParameterdateiComboBox.addItem(changeChars.getDefault("Parameterdatei", "String"));
		}

		n8JPanel.add(ParameterdateiComboBox);
		n8JPanel.add(FGUI.makeJButton("Reset", parameterdateiComboBoxResetHistorieAL));
		// The tooltip describes the parameter file format: each line holds the old text, a tab,
		// and the new text.
		ToolTipText = "Aufbau: Zeilen mit: alt [tab] neu";
		n8JPanel.setToolTipText(ToolTipText);

		for (i = 0; i < n8JPanel.getComponentCount(); i++) {
			JComponent JComponent4ToolTipText = (JComponent) n8JPanel.getComponent(i);
			JComponent4ToolTipText.setToolTipText(ToolTipText);
		}

		allJPanel.add(n8JPanel);

		JPanel n9JPanel = FGUI.makeJPanel(PanelsMitBorder);
		WiederholenLabel = new JLabel();
		// Repeat slider from 0 to 100, starting at 0.
		WiederholenSlider = FGUI.makeJSlider("Wiederholen", 0, 100, 0, "Konvertierung n-mal durchfuehren, z.B. um Blanks zu loeschen", wiederholenSliderCL,
				WiederholenLabel, n9JPanel, PanelsMitBorder);
		allJPanel.add(n9JPanel);

		JPanel n10JPanel = FGUI.makeJPanel(PanelsMitBorder);
		TrimSpalteCheckBox = FGUI.makeJCheckBox("TrimSpalte", "Spalte trimmen (leading und trailing blank abschneiden)", CheckBoxAlsToggleButton, trimSpalteAL);
		TrimSpalteCheckBox.setSelected(changeChars.isTrimSpalte());
		n10JPanel.add(TrimSpalteCheckBox);
		allJPanel.add(n10JPanel);

		JPanel n11JPanel = FGUI.makeJPanel(PanelsMitBorder);
		LeereZeilenLoeschenCheckBox = FGUI.makeJCheckBox("LeereZeilenLoeschen", "Leere Zeilen loeschen", CheckBoxAlsToggleButton, leereZeilenLoeschenAL);
		LeereZeilenLoeschenCheckBox.setSelected(changeChars.isLeereZeilenLoeschen());
		n11JPanel.add(LeereZeilenLoeschenCheckBox);
		allJPanel.add(n11JPanel);

		JPanel n12JPanel = FGUI.makeJPanel(PanelsMitBorder);
		TextAreaEingabeCheckBox = FGUI.makeJCheckBox("TextAreaEingabe", "TextArea statt Eingabedatei verwenden", CheckBoxAlsToggleButton, textAreaEingabeAL);
		TextAreaEingabeCheckBox.setSelected(changeChars.isTextAreaEingabe());
		n12JPanel.add(TextAreaEingabeCheckBox);
		allJPanel.add(n12JPanel);

		JPanel n13JPanel = FGUI.makeJPanel(PanelsMitBorder);
		TextAreaAusgabeCheckBox = FGUI
				.makeJCheckBox("TextAreaAusgabe", "TextArea statt Ausgabedatei verwenden", CheckBoxAlsToggleButton, textAreaAusgabeAL);
		TextAreaAusgabeCheckBox.setSelected(changeChars.isTextAreaAusgabe());
		n13JPanel.add(TextAreaAusgabeCheckBox);
		allJPanel.add(n13JPanel);

		JPanel n14JPanel = FGUI.makeJPanel(PanelsMitBorder);
		KopierenClipboardInEingabeCheckBox = FGUI.makeJCheckBox("KopierenClipboardInEingabe", "Zwischenablage fuer Eingabe in TextArea kopieren",
				CheckBoxAlsToggleButton, kopierenClipboardInEingabeAL);
		KopierenClipboardInEingabeCheckBox.setSelected(changeChars.isKopierenClipboardInEingabe());
		n14JPanel.add(KopierenClipboardInEingabeCheckBox);
		allJPanel.add(n14JPanel);

		JPanel n15JPanel = FGUI.makeJPanel(PanelsMitBorder);
		KopierenAusgabeInClipboardCheckBox = FGUI.makeJCheckBox("KopierenAusgabeInClipboard", "TextArea fuer Ausgabe in Zwischenablage kopieren",
				CheckBoxAlsToggleButton, kopierenAusgabeInClipboardAL);
		KopierenAusgabeInClipboardCheckBox.setSelected(changeChars.isKopierenAusgabeInClipboard());
		n15JPanel.add(KopierenAusgabeInClipboardCheckBox);
		allJPanel.add(n15JPanel);

		JPanel n95JPanel = FGUI.makeJPanel(PanelsMitBorder);
		_ZeilenTextAreaLabel = new JLabel();
		// The log area's row and column sliders start from FGUI's default sizes. Row values range
		// from 1 to 100 and columns from 10 to 360.
		_ZeilenTextAreaSlider = FGUI.makeJSlider("_ZeilenTextArea", 1, 100, FGUI.getAnzahlZeilenTextArea(), "Zeilen TextArea", _zeilenTextAreaSliderCL,
				_ZeilenTextAreaLabel, n95JPanel, PanelsMitBorder);
		allJPanel.add(n95JPanel);

		JPanel n96JPanel = FGUI.makeJPanel(PanelsMitBorder);
		_SpaltenTextAreaLabel = new JLabel();
		_SpaltenTextAreaSlider = FGUI.makeJSlider("_SpaltenTextArea", 10, 360, FGUI.getAnzahlSpaltenTextArea(), "Spalten TextArea",
				_spaltenTextAreaSliderCL, _SpaltenTextAreaLabel, n96JPanel, PanelsMitBorder);
		allJPanel.add(n96JPanel);

		JPanel n97JPanel = FGUI.makeJPanel(PanelsMitBorder);
		_MsgLevelLabel = new JLabel();
		_MsgLevelSlider = FGUI.makeJSlider("_MessageLevel", 0, 30, 0, "Message Level", _msgLevelSliderCL, _MsgLevelLabel, n97JPanel, PanelsMitBorder);
		allJPanel.add(n97JPanel);

		_JTextAreaLabel1 = FGUI.makeJLabel("Zeilen: 0", PanelsMitBorder);
		allJPanel.add(_JTextAreaLabel1);

		// Input and output areas get half the default rows each. With 30 default rows, each gets
		// 15.
		_JTextArea1 = new FJTextArea(FGUI.getAnzahlZeilenTextArea() / 2, FGUI.getAnzahlSpaltenTextArea());
		_JTextArea1.setEditable(true);
		JScrollPane scrJTextArea1 = new JScrollPane(_JTextArea1);
		allJPanel.add(scrJTextArea1);
		changeChars.setJTextAreaEingabe(_JTextArea1);
		allJPanel.add(scrJTextArea1);

		_JTextArea2 = new FJTextArea(FGUI.getAnzahlZeilenTextArea() / 2, FGUI.getAnzahlSpaltenTextArea());
		_JTextArea2.setEditable(true);
		JScrollPane scrJTextArea2 = new JScrollPane(_JTextArea2);
		allJPanel.add(scrJTextArea2);
		changeChars.setJTextAreaAusgabe(_JTextArea2);
		allJPanel.add(scrJTextArea2);

		_JTextArea = new FJTextArea(FGUI.getAnzahlZeilenTextArea(), FGUI.getAnzahlSpaltenTextArea());
		// Registering the log area with FProt routes all later prot calls, including those from
		// changeChars, into this area.
		FProt.instance().setTextArea(_JTextArea);
		_JTextArea.setEditable(false);
		_JTextArea.addCaretListener(_textAreaCL);
		JScrollPane scrJTextArea = new JScrollPane(_JTextArea);
		scrJTextArea.setWheelScrollingEnabled(true);
		allJPanel.add(scrJTextArea);

		_ContentPane.add(allJPanel);

		// Panel fuer methodenbezogene Buttons

		JPanel sJPanel = new JPanel();

		sJPanel.add(FGUI.makeJButton("Check", "Check Parameter", _checkAL));
		sJPanel.add(FGUI.makeJButton("Run", "Ausfuehren", _runAL));
		sJPanel.add(FGUI.makeJButton("Copy", "Kopieren", _copyAL));
		sJPanel.add(FGUI.makeJButton("ClearOutput", "Clear Output", _clearOutputAL));

		_ResetOutputCheckBox = FGUI.makeJCheckBox("_ResetOutputCheckBox", "Reset Output", CheckBoxAlsToggleButton, _resetOutputAL);
		sJPanel.add(_ResetOutputCheckBox);

		_ZeigeParameterCheckBox = FGUI.makeJCheckBox("_ZeigeParameterCheckBox", "Zeige Parameter", CheckBoxAlsToggleButton, _zeigeParameterAL);
		sJPanel.add(_ZeigeParameterCheckBox);

		_JTextAreaLabel2 = FGUI.makeJLabel("Zeilen: 0", PanelsMitBorder);
		sJPanel.add(_JTextAreaLabel2);

		_SJPanel = sJPanel;

		// Check-, Radio-Buttons, Slider die gespeichert werden sollen

		_CheckBoxenUndSlider = new JComponent[29];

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
		_CheckBoxenUndSlider[15] = SpalteSlider;
		_CheckBoxenUndSlider[16] = WiederholenSlider;
		_CheckBoxenUndSlider[17] = TrimSpalteCheckBox;
		_CheckBoxenUndSlider[18] = TrimSpalteCheckBoxMenuItem;
		_CheckBoxenUndSlider[19] = LeereZeilenLoeschenCheckBox;
		_CheckBoxenUndSlider[20] = LeereZeilenLoeschenCheckBoxMenuItem;
		_CheckBoxenUndSlider[21] = TextAreaEingabeCheckBox;
		_CheckBoxenUndSlider[22] = TextAreaEingabeCheckBoxMenuItem;
		_CheckBoxenUndSlider[23] = TextAreaAusgabeCheckBox;
		_CheckBoxenUndSlider[24] = TextAreaAusgabeCheckBoxMenuItem;
		_CheckBoxenUndSlider[25] = KopierenClipboardInEingabeCheckBox;
		_CheckBoxenUndSlider[26] = KopierenClipboardInEingabeCheckBoxMenuItem;
		_CheckBoxenUndSlider[27] = KopierenAusgabeInClipboardCheckBox;
		_CheckBoxenUndSlider[28] = KopierenAusgabeInClipboardCheckBoxMenuItem;

		// Saved states overwrite the initial selections taken from changeChars, so the last saved
		// GUI state wins.
		FGUI.instance().restoreCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);

		// The restored slider values are applied to the log area.
		_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
		_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());

		// Zero rows are moved, so this only places or removes the south panel to match the
		// restored Zeige Buttons state.
		changeButtons(0);

		// The flags and FProt settings are aligned with the restored menu items.
		set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
		set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
		set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
		_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
		FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
		FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());

		// This restores the look and feel name saved under "LookAndFeel". An empty value means
		// nothing was saved, and the preferred look and feel stays.
		String lnfNameMitFont = Futi.instance().restoreField1Wert(Futi.getClassName(this), "LookAndFeel");

		if (lnfNameMitFont.length() > 0) {
			_FLookAndFeel.checkAndSetLookAndFeel(lnfNameMitFont, getContentPane());
		}
	}

	/***************************************************************************************************************************************************************************
	 * Aufruf des Hilfetextes
	 */
	public void callHilfe() {
		// The help text is assembled from two empty lines, changeChars' help, its parameter
		// description and the "GUIStandardfunktionen" resource, joined with
		// FString.verbindenStringArray in the argument order shown.
		String[] HilfeText = { "" };
		HilfeText = FString.verbindenStringArray(HilfeText, HilfeText);
		HilfeText = FString.verbindenStringArray(changeChars.getHilfeText(), HilfeText);
		HilfeText = FString.verbindenStringArray(HilfeText, changeChars.getParameterBeschreibung());
		HilfeText = FString.verbindenStringArray(HilfeText, Futi.readResource("GUIStandardfunktionen"));

		FGUI.displayInfoText(HilfeText, "Hilfe", getContentPane(), FGUI.makeImageIcon("Logo.jpg"));
	}

	/**
	 * Moves anzahlZeilen rows between the log area and the south panel. Showing the panel takes
	 * rows away, and hiding it gives them back. JSlider clamps the value to 1..100: at 1 row with
	 * 2 to remove, the result stays 1.
	 */
	void changeButtons(int anzahlZeilen) {
		if (_ZeigeButtonsCheckBoxMenuItem.isSelected()) {
			_ContentPane.add(_SJPanel, BorderLayout.SOUTH);
			_ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() - anzahlZeilen);
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			// While the south panel is shown, its own line-count label replaces this one.
			_JTextAreaLabel1.setVisible(false);
		}
		else {
			_ContentPane.remove(_SJPanel);
			_ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() + anzahlZeilen);
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			_JTextAreaLabel1.setVisible(true);
		}
	}

	/**
	 * Run and Cancel are always enabled opposite to each other, in both button and menu form.
	 */
	void changeRunButtons(boolean enable) {
		_RunButton.setEnabled(enable);
		_RunMenuItem.setEnabled(enable);
		_CancelButton.setEnabled(!enable);
		_CancelMenuItem.setEnabled(!enable);
	}

	void checkClearOutput() {
		if (_ResetOutputCheckBox.isSelected()) {
			clearOutput();
		}
	}

	void clearOutput() {
		_JTextArea.setText("");
	}

	/**
	 * Disposes frames whose title matches _CallerName exactly. It does nothing unless _CloseCaller
	 * is set and the name is non-empty.
	 */
	void closeCaller() {
		if (!is_CloseCaller() || get_CallerName() == null || get_CallerName().length() <= 0) {
			return;
		}

		for (int i = 0; i < Frame.getFrames().length; i++) {
			if (Frame.getFrames()[i].getTitle().compareTo(get_CallerName()) == 0) {
				Frame.getFrames()[i].dispose();
			}
		}
	}

	/**
	 * Runs changeChars off the event thread. Control values are read here on the event thread,
	 * including zeigeParameter, so the worker reads no Swing component.
	 */
	void execRunMitSwingWorker() {
		checkClearOutput();
		setWerte();
		final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();
		SwingWorker<String, String> worker = new SwingWorker<String, String>() {
			// Set in the background when changeChars asks for its values to be shown after a run.
			// It is acted on in done(), on the event thread.
			boolean werteInsGUI = false;
			@Override
			protected String doInBackground() throws Exception {
				FProt fProt = FProt.instance();

				// This clears any abort flag from a previous run before the thread becomes visible
				// to Cancel.
				set_SwingWorker_Abbruch(false);
				_SwingWorker_Thread = Thread.currentThread();
				increment_Anzahl_Runs();

				// The time is added to the start line only when FProt does not already timestamp
				// each line.
				fProt.prot("=========== Start " + (get_Anzahl_Runs() + ". Verarbeitung" + (fProt.isMitUhrzeit() ? "" : " : " + Futi.getZeit()) + " ==========="));

				if (is_ZeigeDurchlaufzaehler()) {
					// For the third run, with the counter option on, each message gets the prefix
					// "V3".
					fProt.setUserPrefix("V" + get_Anzahl_Runs());
				}

				_SwingWorker_Start = new Date().getTime();

				try {
					if (zeigeParameter) {
						changeChars.zeigenParameter();
					}

					changeChars.run();

					if (changeChars.isSetzenWerteInGUInachRun()) {
						werteInsGUI = true;
					}
				}
				catch (Exception ex) {
					fProt.prot(ex.toString());

					for (StackTraceElement element : ex.getStackTrace()) {
						fProt.prot(element.toString());
					}
				}
				finally {
					// Clearing the field means Cancel never stops this thread after the run has
					// finished.
					_SwingWorker_Thread = null;
				}

				return "";
			}

			// Runs on the event thread after the background work ends, whether it was stopped or
			// not.
			@Override
			protected void done() {
				if (werteInsGUI) {
					getWerte();
				}
				// After a cancel, Cancel has already logged the abort line, so the end line is
				// skipped.
				if (!is_SwingWorker_Abbruch()) {
					prot_SwingWorker_Ende("Ende");
				}

				// This is reached after each run, stopped or not, so Run is always enabled again.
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
	 * Copies changeChars' values back into the controls after a run. Both the toggle button and
	 * the menu item are set, because setSelected fires no action event that would sync them. Empty
	 * strings are skipped so no blank history entries appear.
	 */
	void getWerte() {
		if (changeChars.getEingabedatei().length() != 0) {
			EingabedateiComboBox.addStringItem(changeChars.getEingabedatei(), true);
		}

		if (changeChars.getAusgabedatei().length() != 0) {
			AusgabedateiComboBox.addStringItem(changeChars.getAusgabedatei(), true);
		}

		EingabeGleichAusgabedateiCheckBox.setSelected(changeChars.isEingabeGleichAusgabedatei());
		EingabeGleichAusgabedateiCheckBoxMenuItem.setSelected(changeChars.isEingabeGleichAusgabedatei());
		SpalteSlider.setValue(changeChars.getSpalte());

		if (changeChars.getTrennzeichen().length() != 0) {
			TrennzeichenComboBox.addStringItem(changeChars.getTrennzeichen(), true);
		}

		if (changeChars.getCharset().length() != 0) {
			CharsetComboBox.addStringItem(changeChars.getCharset(), true);
		}

		if (changeChars.getKonvertierung().length() != 0) {
			KonvertierungComboBox.addStringItem(changeChars.getKonvertierung(), true);
		}

		if (changeChars.getParameterdatei().length() != 0) {
			ParameterdateiComboBox.addStringItem(changeChars.getParameterdatei(), true);
		}

		WiederholenSlider.setValue(changeChars.getWiederholen());
		TrimSpalteCheckBox.setSelected(changeChars.isTrimSpalte());
		TrimSpalteCheckBoxMenuItem.setSelected(changeChars.isTrimSpalte());
		LeereZeilenLoeschenCheckBox.setSelected(changeChars.isLeereZeilenLoeschen());
		LeereZeilenLoeschenCheckBoxMenuItem.setSelected(changeChars.isLeereZeilenLoeschen());
		TextAreaEingabeCheckBox.setSelected(changeChars.isTextAreaEingabe());
		TextAreaEingabeCheckBoxMenuItem.setSelected(changeChars.isTextAreaEingabe());
		TextAreaAusgabeCheckBox.setSelected(changeChars.isTextAreaAusgabe());
		TextAreaAusgabeCheckBoxMenuItem.setSelected(changeChars.isTextAreaAusgabe());
		KopierenClipboardInEingabeCheckBox.setSelected(changeChars.isKopierenClipboardInEingabe());
		KopierenClipboardInEingabeCheckBoxMenuItem.setSelected(changeChars.isKopierenClipboardInEingabe());
		KopierenAusgabeInClipboardCheckBox.setSelected(changeChars.isKopierenAusgabeInClipboard());
		KopierenAusgabeInClipboardCheckBoxMenuItem.setSelected(changeChars.isKopierenAusgabeInClipboard());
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

	/***************************************************************************************************************************************************************************
	 * Laden von Parametern ohne GUI, wird am Anfang des Konstruktors aufgerufen
	 */
	void loadParameterOhneGUI() {
	}

	/**
	 * Logs the end of a run with its number and elapsed seconds to two decimals, using the
	 * locale's separator. For example, 12340 ms prints "12,34" with a comma as decimal separator.
	 */
	void prot_SwingWorker_Ende(String text) {
		FProt fProt = FProt.instance();
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);

		// This removes the "V<n>" prefix that doInBackground set, so later messages carry none.
		if (is_ZeigeDurchlaufzaehler()) {
			fProt.setUserPrefix("");
		}

		fProt.prot("=========== " + text + " (" + get_Anzahl_Runs() + ") : " + (fProt.isMitUhrzeit() ? "" : Futi.getZeit() + ", ")
							+ nf.format((new Date().getTime() - _SwingWorker_Start) / 1000.) + " Sek. ===========");
	}

	/**
	 * Does nothing unless the Reset Focus option is on.
	 */
	void resetFocus() {
		if (is_ResetFocus()) {
			getRootPane().requestFocus();
		}
	}

	/**
	 * Opens a new, separate window with its own controls and settings, then optionally closes the
	 * calling frame. This instance only provides the caller name and flag.
	 */
	public void run() {
		ChangeCharsG changeCharsG = new ChangeCharsG();

		changeCharsG.setTitle("ChangeChars");

		changeCharsG.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());

		changeCharsG.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		FGUI.setOrtGroesse(changeCharsG, Futi.getClassName(changeCharsG));
		changeCharsG.setVisible(true);

		closeCaller();
	}

	/**
	 * Saves the six combo box histories, the window bounds as "x:y:width:height" (for example
	 * "100:50:800:600"), the look and feel name and the states in _CheckBoxenUndSlider.
	 */
	void saveHistorieUndEinstellungen() {
		EingabedateiComboBox.writeHistory();
		AusgabedateiComboBox.writeHistory();

		TrennzeichenComboBox.writeHistory();
		CharsetComboBox.writeHistory();
		KonvertierungComboBox.writeHistory();
		ParameterdateiComboBox.writeHistory();

		Futi.instance().saveField(Futi.getClassName(this), "OrtGroesse", getX() + ":" + getY() + ":" + getWidth() + ":" + getHeight());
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
	 * Copies every control into changeChars. An empty combo box calls the setter without
	 * arguments. Options are read from the toggle buttons only, so the menu items matter only
	 * through the sync listeners.
	 */
	void setWerte() {
		if (EingabedateiComboBox.getCurrentItem() == null) {
			changeChars.setEingabedatei();
		}
		else {
			changeChars.setEingabedatei(EingabedateiComboBox.getCurrentItem());
		}

		if (AusgabedateiComboBox.getCurrentItem() == null) {
			changeChars.setAusgabedatei();
		}
		else {
			changeChars.setAusgabedatei(AusgabedateiComboBox.getCurrentItem());
		}

		changeChars.setEingabeGleichAusgabedatei(EingabeGleichAusgabedateiCheckBox.isSelected());
		changeChars.setSpalte(SpalteSlider.getValue());

		if (TrennzeichenComboBox.getCurrentItem() == null) {
			changeChars.setTrennzeichen();
		}
		else {
			changeChars.setTrennzeichen(TrennzeichenComboBox.getCurrentItem());
		}

		if (CharsetComboBox.getCurrentItem() == null) {
			changeChars.setCharset();
		}
		else {
			changeChars.setCharset(CharsetComboBox.getCurrentItem());
		}

		if (KonvertierungComboBox.getCurrentItem() == null) {
			changeChars.setKonvertierung();
		}
		else {
			changeChars.setKonvertierung(KonvertierungComboBox.getCurrentItem());
		}

		if (ParameterdateiComboBox.getCurrentItem() == null) {
			changeChars.setParameterdatei();
		}
		else {
			changeChars.setParameterdatei(ParameterdateiComboBox.getCurrentItem());
		}

		changeChars.setWiederholen(WiederholenSlider.getValue());
		changeChars.setTrimSpalte(TrimSpalteCheckBox.isSelected());
		changeChars.setLeereZeilenLoeschen(LeereZeilenLoeschenCheckBox.isSelected());
		changeChars.setTextAreaEingabe(TextAreaEingabeCheckBox.isSelected());
		changeChars.setTextAreaAusgabe(TextAreaAusgabeCheckBox.isSelected());
		changeChars.setKopierenClipboardInEingabe(KopierenClipboardInEingabeCheckBox.isSelected());
		changeChars.setKopierenAusgabeInClipboard(KopierenAusgabeInClipboardCheckBox.isSelected());
	}

}

/*
 * Swing front end for a TestArgs object: its combo boxes and toggle buttons feed values into
 * testArgs, and Run hands testArgs.run() to a SwingWorker while FProt writes the output into the
 * window's text area. Buttons, menu items and sliders share one set of listeners defined as inner
 * classes, and nearly every listener ends with resetFocus(). The GUI state and testArgs are kept
 * in step by setWerte() before each check, command line or run, and by getWerte() after a run when
 * testArgs asks for it. Parameters the GUI does not show come from ParameterOhneGUI.txt in the
 * history path. Histories, window bounds, look and feel and the toggle and slider states are
 * stored by saveHistorieUndEinstellungen() and read back in the constructor.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

import de.dorrira.jfi.Test.TestArgs;
import de.dorrira.jfi.Uti.FFile;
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
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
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
 * <b>TestArgsG<br></b>
 * <br>
 * Grafische Oberflaeche fuer die Klasse TestArgs.<br>
 * <br>
 * <b><u>Parameter</u></b><br>
 * ListeCaseO, ListeM, ListeCaseD, ListeD, Grenzen, NGrenzen, OGrenzen, DGrenzen, DateiKurz, DateiLang, Tag, Zeit, IntMsgLevel, LongMsgLevel, DoubleMsgLevel<br>
 * <br>
 */

public class TestArgsG extends JFrame {

	private static final long serialVersionUID = 1L;

	/**
	 * Inner class to handle action events from CancelButton, CancelMenuItem
	 */
	class _CancelAL implements ActionListener {
		/**
		 * Looks for the worker thread recorded in _SwingWorker_Thread among all active threads and
		 * stops it if it is still running, then logs the cancellation and resets the Run and
		 * Cancel controls.
		 */
		@Override
		public void actionPerformed(ActionEvent e) {
			FProt.instance().prot("Abbruch durch den Benutzer veranlasst");
			// Each pass moves aTG1 up to its parent group and enumerates that group, which
			// includes the threads of its subgroups; the loop ends once a group with no parent has
			// been enumerated, so the top group covers every live thread.
			ThreadGroup aTG1 = Thread.currentThread().getThreadGroup();
			ThreadGroup aTG2;
			while (null != (aTG2 = aTG1.getParent())) {
				if (aTG1 != null) {
					aTG1 = aTG2;
					if (aTG1 != null) {
						final Thread aTList[] = new Thread[aTG1.activeCount()];
						aTG1.enumerate(aTList);
						for (final Thread aT : aTList) {
							// Only this window's pool thread named "SwingWorker-pool…" that is
							// RUNNABLE at this moment is stopped. A worker that is blocked or waiting is left
							// alone, and the flag stays false for it.
							if (aT != null && aT == _SwingWorker_Thread
									&& aT.getName().startsWith("SwingWorker-pool")
									&& aT.getState().toString().compareToIgnoreCase("RUNNABLE") == 0)
								try {
									// Thread.stop() throws ThreadDeath inside doInBackground; that
									// is an Error, not an Exception, so the worker's catch block
									// does not log it, but its finally block still clears
									// _SwingWorker_Thread.
									aT.stop();
									set_SwingWorker_Abbruch(true);
								} catch (final Exception e1) {
									FProt.instance().prot("Abbruch nicht moeglich: " + e1);
								}
						}
					}
				}
			}
			// The "Abbruch" line is logged here, and done() skips its own "Ende" line because the
			// flag is set, so each run ends with exactly one of the two.
			if (is_SwingWorker_Abbruch())
				prot_SwingWorker_Ende("Abbruch");
			// Run is re-enabled and Cancel disabled only if a thread was stopped; otherwise done()
			// does this when the worker ends.
			if (is_SwingWorker_Abbruch())
				changeRunButtons(true);
			resetFocus();
		}
	}

	/**
	 * Inner class to handle action events from CheckButton, CheckMenuItem
	 */
	class _CheckAL implements ActionListener {
		/**
		 * Shows the values testArgs would run with, after the same preparation that Run does.
		 */
		@Override
		public void actionPerformed(ActionEvent e) {
			checkClearOutput();

			// setWerte() copies the combo box and toggle values into testArgs first, so the lines
			// below show the GUI's current state rather than values from an earlier run; the other
			// fields come from ParameterOhneGUI.txt.
			setWerte();

			FProt aFProt = FProt.instance();

			aFProt.prot("ListeCaseO: " + testArgs.getListeCaseO());
			aFProt.prot("ListeM: " + testArgs.getListeM());
			aFProt.prot("ListeCaseD: " + testArgs.getListeCaseD());
			aFProt.prot("ListeD: " + testArgs.getListeD());
			aFProt.prot("Grenzen: " + testArgs.getGrenzen());
			aFProt.prot("NGrenzen: " + testArgs.getNGrenzen());
			aFProt.prot("OGrenzen: " + testArgs.getOGrenzen());
			aFProt.prot("DGrenzen: " + testArgs.getDGrenzen());
			aFProt.prot("DateiKurz: " + testArgs.getDateiKurz());
			aFProt.prot("DateiLang: " + testArgs.getDateiLang());
			aFProt.prot("Tag: " + testArgs.getTag());
			aFProt.prot("Zeit: " + testArgs.getZeit());
			aFProt.prot("IntMsgLevel: " + testArgs.getIntMsgLevel());
			aFProt.prot("AutoPruefen: " + testArgs.isAutoPruefen());
			aFProt.prot("AutoPrfenNonGUI: " + testArgs.isAutoPrfenNonGUI());
			aFProt.prot("LongMsgLevel: " + testArgs.getLongMsgLevel());
			aFProt.prot("DoubleMsgLevel: " + testArgs.getDoubleMsgLevel());

			resetFocus();
		}
	}

	/**
	 * Inner class to handle action events from ClearOutputButton, ClearOutputMenuItem
	 */
	class _ClearOutputAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			clearOutput();
			resetFocus();
		}
	}

	/**
	 * Inner class to handle action events from CommandLineButton, CommandLineMenuItem
	 */
	class _CommandLineAL implements ActionListener {
		/**
		 * Builds a "java ... TestArgs" command line holding only the parameters whose values
		 * differ from their defaults, logs it and copies it to the clipboard.
		 */
		@Override
		public void actionPerformed(ActionEvent e) {
			checkClearOutput();

			// Reads the GUI into testArgs first so the command line matches what Run would use.
			setWerte();

			// Parameter bereitstellen
			String Zeile;

			// Klasse
			Zeile = "java " + (FSystemProperties.holenSystemProperty("user.name").compareTo("muster") == 0
					&& FSystemProperties.holenSystemProperty("os.name").compareTo("Windows XP") == 0 ? ""
							: "-cp " + Futi.getJarPfadundDateiname() + " ")
					+ "de.dorrira.jfi.Test.TestArgs";

			// Trennzeichen ermitteln
			final String sTrennzeichen = Futi.getBenutzerWert("Trennzeichen CommandlineParameter");

			// A parameter is added only when its string form differs, ignoring case, from
			// testArgs.getDefault() for that name and type. The quote character is used only when
			// the value contains a space after its first character, and it wraps the separator and
			// the key as well as the value.
			String sHochkomma;
			// ListeCaseO
			if (("" + testArgs.getListeCaseO()).compareToIgnoreCase(
					testArgs.getDefault("ListeCaseO", "String")) != 0) {
				// Example with a separator of "-": a ListeCaseO of "a b" appends  "-LCOa b"  with
				// the quotes, while "ab" appends -LCOab; a value whose only space is its first
				// character is not quoted.
				sHochkomma = ("" + testArgs.getListeCaseO()).indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + sHochkomma + sTrennzeichen + "LCO"
						+ testArgs.getListeCaseO() + sHochkomma;
			}

			// ListeM
			if (("" + testArgs.getListeM()).compareToIgnoreCase(
					testArgs.getDefault("ListeM", "String")) != 0) {
				sHochkomma = ("" + testArgs.getListeM()).indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + sHochkomma + sTrennzeichen + "LI"
						+ testArgs.getListeM() + sHochkomma;
			}

			// ListeCaseD
			if (("" + testArgs.getListeCaseD()).compareToIgnoreCase(
					testArgs.getDefault("ListeCaseD", "String")) != 0) {
				sHochkomma = ("" + testArgs.getListeCaseD()).indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + sHochkomma + sTrennzeichen + "LCD"
						+ testArgs.getListeCaseD() + sHochkomma;
			}

			// ListeD
			if (("" + testArgs.getListeD()).compareToIgnoreCase(
					testArgs.getDefault("ListeD", "String")) != 0) {
				sHochkomma = ("" + testArgs.getListeD()).indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + sHochkomma + sTrennzeichen + "LD"
						+ testArgs.getListeD() + sHochkomma;
			}

			// Grenzen
			if (("" + testArgs.getGrenzen()).compareToIgnoreCase(
					testArgs.getDefault("Grenzen", "String")) != 0) {
				sHochkomma = ("" + testArgs.getGrenzen()).indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + sHochkomma + sTrennzeichen + "GS"
						+ testArgs.getGrenzen() + sHochkomma;
			}

			// NGrenzen
			if (("" + testArgs.getNGrenzen()).compareToIgnoreCase(
					testArgs.getDefault("NGrenzen", "int")) != 0) {
				sHochkomma = ("" + testArgs.getNGrenzen()).indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + sHochkomma + sTrennzeichen + "GN"
						+ testArgs.getNGrenzen() + sHochkomma;
			}

			// OGrenzen
			if (("" + testArgs.getOGrenzen()).compareToIgnoreCase(
					testArgs.getDefault("OGrenzen", "long")) != 0) {
				sHochkomma = ("" + testArgs.getOGrenzen()).indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + sHochkomma + sTrennzeichen + "GO"
						+ testArgs.getOGrenzen() + sHochkomma;
			}

			// DGrenzen
			if (("" + testArgs.getDGrenzen()).compareToIgnoreCase(
					testArgs.getDefault("DGrenzen", "double")) != 0) {
				sHochkomma = ("" + testArgs.getDGrenzen()).indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + sHochkomma + sTrennzeichen + "GD"
						+ testArgs.getDGrenzen() + sHochkomma;
			}

			// DateiKurz
			if (("" + testArgs.getDateiKurz()).compareToIgnoreCase(
					testArgs.getDefault("DateiKurz", "String")) != 0) {
				sHochkomma = ("" + testArgs.getDateiKurz()).indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + sHochkomma + sTrennzeichen + "Dk"
						+ testArgs.getDateiKurz() + sHochkomma;
			}

			// DateiLang
			if (("" + testArgs.getDateiLang()).compareToIgnoreCase(
					testArgs.getDefault("DateiLang", "String")) != 0) {
				sHochkomma = ("" + testArgs.getDateiLang()).indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + sHochkomma + sTrennzeichen + "DL"
						+ testArgs.getDateiLang() + sHochkomma;
			}

			// Tag
			if (("" + testArgs.getTag()).compareToIgnoreCase(
					testArgs.getDefault("Tag", "Date")) != 0) {
				sHochkomma = ("" + testArgs.getTag()).indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + sHochkomma + sTrennzeichen + "T"
						+ testArgs.getTag() + sHochkomma;
			}

			// Zeit
			if (("" + testArgs.getZeit()).compareToIgnoreCase(
					testArgs.getDefault("Zeit", "Time")) != 0) {
				sHochkomma = ("" + testArgs.getZeit()).indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + sHochkomma + sTrennzeichen + "U"
						+ testArgs.getZeit() + sHochkomma;
			}

			// IntMsgLevel
			if (("" + testArgs.getIntMsgLevel()).compareToIgnoreCase(
					testArgs.getDefault("IntMsgLevel", "int")) != 0) {
				sHochkomma = ("" + testArgs.getIntMsgLevel()).indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + sHochkomma + sTrennzeichen + "IM"
						+ testArgs.getIntMsgLevel() + sHochkomma;
			}

			// AutoPruefen, AutoPruefenNonGUI
			if (testArgs.isAutoPruefen())
				Zeile += " " + sTrennzeichen + "A1";
			// The two automatic-check options are bare flags with no value: A1 is appended when
			// AutoPruefen is set and A2 when AutoPrfenNonGUI is set, with no comparison against a
			// default.
			if (testArgs.isAutoPrfenNonGUI())
				Zeile += " " + sTrennzeichen + "A2";

			// LongMsgLevel
			if (("" + testArgs.getLongMsgLevel()).compareToIgnoreCase(
					testArgs.getDefault("LongMsgLevel", "long")) != 0) {
				sHochkomma = ("" + testArgs.getLongMsgLevel()).indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + sHochkomma + sTrennzeichen + "LM"
						+ testArgs.getLongMsgLevel() + sHochkomma;
			}

			// DoubleMsgLevel
			if (("" + testArgs.getDoubleMsgLevel()).compareToIgnoreCase(
					testArgs.getDefault("DoubleMsgLevel", "double")) != 0) {
				sHochkomma = ("" + testArgs.getDoubleMsgLevel()).indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + sHochkomma + sTrennzeichen + "DM"
						+ testArgs.getDoubleMsgLevel() + sHochkomma;
			}

			// The line is both logged and copied, so it also shows up in the text area.
			FProt.instance().prot(Zeile);
			Futi.instance().copyToClipboard(Zeile);

			resetFocus();
		}
	}

	/**
	 * Inner class to handle action events from _CopyButton, CopyMenuItem
	 */
	class _CopyAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Copies the whole text of the output area, not just a selection.
			Futi.instance().copyToClipboard(_JTextArea.getText());
			resetFocus();
		}
	}

	/**
	 * Inner class to handle action events from _EndeButton, _EndeMenuItem
	 */
	class _EndeAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Settings are saved before any window is disposed, so the saved bounds are this
			// window's bounds.
			saveHistorieUndEinstellungen();
			for (int i = 0; i < Frame.getFrames().length; i++)
				if (Frame.getFrames()[i].getTitle().compareTo("TestArgs") == 0)
					Frame.getFrames()[i].dispose();
			// Every frame titled "TestArgs" is disposed, which also closes windows opened through
			// run(); the VM is shut down only when Frame.getFrames() then reports no frames at
			// all.
			if (Frame.getFrames().length == 0)
				System.exit(0);
		}
	}

	/**
	 * Inner class to handle action events from _EndeAllButton, _EndeAllMenuItem
	 */
	class _EndeAllAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Only this window's histories and settings are saved before System.exit ends the
			// whole VM, including any other open windows.
			saveHistorieUndEinstellungen();
			System.exit(0);
		}
	}

	/**
	 * Inner class to handle action events from _FProtMitUhrzeitCheckBoxMenuItem
	 */
	class _FProtMitUhrzeitAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// From here on, FProt adds the time of day to each message only while this item is
			// selected.
			FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	/**
	 * Inner class to handle action events from _HilfeButton, _HilfeMenuItem
	 */
	class _HilfeAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			callHilfe();
			resetFocus();
		}
	}

	/**
	 * Inner class to handle action events from _LookAndFeel Menue
	 */
	class _LookAndFeelAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// The action command of the chosen menu item names the look and feel; FLookAndFeel
			// applies it to the content pane.
			_FLookAndFeel.checkAndSetLookAndFeel(e.getActionCommand(), getContentPane());

			int BreiteTextArea_alt = _JTextArea.getWidth();
			int BreiteTextArea_neu = _JTextArea.getWidth();
			if (BreiteTextArea_neu > 0) {
				_JTextArea.setColumns(Math.round(_JTextArea.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
				// The extra text areas are only rescaled when they exist.
				if (_JTextArea1 != null)
					_JTextArea1.setColumns(Math.round(_JTextArea1.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
				if (_JTextArea2 != null)
					_JTextArea2.setColumns(Math.round(_JTextArea2.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
			}

			resetFocus();
		}
	}

	/**
	 * Inner class to handle action events from _MsgLevelMitAnzeigenCheckBoxMenuItem
	 */
	class _MsgLevelMitAnzeigenAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());

			resetFocus();
		}
	}

	/**
	 * Inner class to handle state changed events from _MsgLevelSlider
	 */
	class _MsgLevelSliderCL implements ChangeListener {
		@Override
		public void stateChanged(ChangeEvent e) {
			// The slider value becomes FProt's message level right away, and the label beside the
			// slider shows it in brackets, for example " [5]".
			FProt.instance().setMsgLevel(_MsgLevelSlider.getValue());

			_MsgLevelLabel.setText(" [" + _MsgLevelSlider.getValue() + "]");

			resetFocus();
		}
	}

	/**
	 * Inner class to handle action events from _ResetFocusCheckBoxMenuItem
	 */
	class _ResetFocusAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Turning the option off takes effect at once, since resetFocus() reads the flag just
			// set.
			set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());

			resetFocus();
		}
	}

	/**
	 * Inner class to handle action events from _ResetOutputCheckBoxMenuItem, _ResetOutputCheckBox
	 */
	class _ResetOutputAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Event ermitteln
			String aCallName = e.getSource().toString(), aKlasse = "";
			// The source's toString() looks like "ClassName[name,x,y,...]", so the text between
			// the first '[' and the first ',' is the component name. If either character is
			// missing, substring throws, aKlasse stays "" and neither control is changed.
			try {
				aKlasse = aCallName.substring(aCallName.indexOf("[") + 1, aCallName.indexOf(","));
			} catch (final Exception e1) {
			}
			// Only the control that did not fire is set, so the menu item and the toggle button
			// always end up showing the same state.
			if (aKlasse.compareTo("_ResetOutputCheckBoxMenuItem") == 0)
				_ResetOutputCheckBox.setSelected(_ResetOutputCheckBoxMenuItem.isSelected());

			if (aKlasse.compareTo("_ResetOutputCheckBox") == 0)
				_ResetOutputCheckBoxMenuItem.setSelected(_ResetOutputCheckBox.isSelected());

			resetFocus();
		}
	}

	/**
	 * Inner class to handle action events from _RunButton, _RunMenuItem
	 */
	class _RunAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Ignored while Run is disabled, which is the case from the start of a run until
			// done() or a cancel re-enables it, so only one worker runs at a time.
			if (!_RunButton.isEnabled())
				return;
			// Run is disabled and Cancel enabled before the worker starts, so a second click
			// during the run cannot start another worker.
			changeRunButtons(false);
			execRunMitSwingWorker();
			resetFocus();
		}
	}

	/**
	 * Inner class to handle state changed events from _SpaltenTextAreaSlider
	 */
	class _SpaltenTextAreaSliderCL implements ChangeListener {
		@Override
		public void stateChanged(ChangeEvent e) {
			// Slider, label and text area rows or columns are kept in step; the text area width
			// follows the slider value, from 10 to 360 columns.
			_SpaltenTextAreaLabel.setText(" [" + _SpaltenTextAreaSlider.getValue() + "]");
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());

			resetFocus();
		}
	}

	/**
	 * Inner class to handle action events from _SpeichernAlleButton, _SpeichernAlleMenuItem
	 */
	class _SpeichernAlleAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Writes the same data that Ende writes, without closing the window.
			saveHistorieUndEinstellungen();
			resetFocus();
		}
	}

	/**
	 * Inner class for caret event
	 * 
	 * @see javax.swing.event.CaretListener
	 */
	class _TextAreaCL implements CaretListener {
		@Override
		public void caretUpdate(CaretEvent e) {
			// The label text lists the line count of each extra text area that exists, each
			// followed by a comma, and ends with the main area's count; with neither extra area it
			// reads, for example, "Zeilen:12".
			String aZeilen = "Zeilen:";
			if (_JTextArea1 != null)
				aZeilen += _JTextArea1.getLineCountExact() + ",";
			if (_JTextArea2 != null)
				aZeilen += _JTextArea2.getLineCountExact() + ",";
			// Both labels get the same text; changeButtons() decides which one is visible,
			// depending on whether the south panel is shown.
			_JTextAreaLabel1.setText(aZeilen + _JTextArea.getLineCountExact());
			_JTextAreaLabel2.setText(aZeilen + _JTextArea.getLineCountExact());

			resetFocus();
		}
	}

	/**
	 * Inner class to handle action events from _TextAreaZeilenUmbrechenCheckBoxMenuItem
	 */
	class _TextareaZeilenUmbrechenAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// The flag is stored first and the text area is then set from the stored flag, so flag
			// and area cannot differ.
			set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
			_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());

			resetFocus();
		}
	}

	/**
	 * Inner class to handle action events from _UeberMenuItem
	 */
	class _UeberAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// The dialog shows this window's class name, the TestArgs class name and the version
			// string from testArgs.getStand(), with Logo.jpg as its icon.
			JOptionPane.showMessageDialog(getContentPane(),
					Futi.getClassName(this) + System.getProperty("line.separator")
							+ "generiert am: " + "28.02.2022,15.52.36" + System.getProperty("line.separator")
							+ "grafische Oberflaeche fuer" + System.getProperty("line.separator")
							+ Futi.getClassName(testArgs) + System.getProperty("line.separator")
							+ "VersionStand vom: " + testArgs.getStand() + System.getProperty("line.separator")
							+ "Entwickler: M.Muster"
							+ System.getProperty("line.separator"),
					"Info", JOptionPane.INFORMATION_MESSAGE,
					FGUI.makeImageIcon("Logo.jpg"));
			resetFocus();
		}
	}

	/**
	 * Inner class to handle action events from _ZeigeButtonsCheckBoxMenuItem
	 */
	class _ZeigeButtonsAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Showing the south button panel takes two text area rows away, and hiding it gives
			// them back; see changeButtons().
			changeButtons(2);

			resetFocus();
		}
	}

	/**
	 * Inner class to handle action events from _ZeigeDurchlaufzaehlerCheckBoxMenuItem
	 */
	class _ZeigeDurchlaufzaehlerAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Read by the worker at the start of each run, so a change takes effect with the next
			// run.
			set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());

			resetFocus();
		}
	}

	/**
	 * Inner class to handle action events from _ZeigeParameterCheckBoxMenuItem, _ZeigeParameterCheckBox
	 */
	class _ZeigeParameterAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Event ermitteln
			String aCallName = e.getSource().toString(), aKlasse = "";
			// Same name parsing and syncing as in _ResetOutputAL, for the Zeige Parameter pair.
			try {
				aKlasse = aCallName.substring(aCallName.indexOf("[") + 1, aCallName.indexOf(","));
			} catch (final Exception e1) {
			}
			if (aKlasse.compareTo("_ZeigeParameterCheckBoxMenuItem") == 0)
				_ZeigeParameterCheckBox.setSelected(_ZeigeParameterCheckBoxMenuItem.isSelected());

			if (aKlasse.compareTo("_ZeigeParameterCheckBox") == 0)
				_ZeigeParameterCheckBoxMenuItem.setSelected(_ZeigeParameterCheckBox.isSelected());

			resetFocus();
		}
	}

	/**
	 * Inner class to handle state changed events from _ZeilenTextAreaSlider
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
	 * Inner class to handle action events from AutoPruefenCheckBoxMenuItem, AutoPruefenCheckBox
	 */
	class AutoPruefenAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// The source is told apart by its Swing class prefix rather than its name. A toggle
			// button built by FGUI.makeJCheckBox may be a JToggleButton, so that prefix is
			// accepted as well as JCheckBox.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem["))
				AutoPruefenCheckBox.setSelected(AutoPruefenCheckBoxMenuItem.isSelected());
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[")
					|| e.getSource().toString().startsWith("javax.swing.JToggleButton["))
				AutoPruefenCheckBoxMenuItem.setSelected(AutoPruefenCheckBox.isSelected());
			resetFocus();
		}
	}

	/**
	 * Inner class to handle action events from DateiKurzComboBox
	 */
	class DateiKurzComboBoxAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// The selected entry is stored in testArgs at once, then put into the box's history
			// without the true flag used by getWerte().
			testArgs.setDateiKurz((String) DateiKurzComboBox.getSelectedItem());
			DateiKurzComboBox.addStringItem("" + testArgs.getDateiKurz(), false);
			resetFocus();
		}
	}

	/**
	 * Inner class to handle action events from the Reset button of DateiKurzComboBox
	 */
	class DateiKurzComboBoxResetHistorieAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Only the history of this combo box is reset; testArgs is not changed.
			DateiKurzComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * Inner class to handle action events from DateiLangComboBox
	 */
	class DateiLangComboBoxAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			testArgs.setDateiLang((String) DateiLangComboBox.getSelectedItem());
			DateiLangComboBox.addStringItem("" + testArgs.getDateiLang(), false);
			resetFocus();
		}
	}

	/**
	 * Inner class to handle action events from the Reset button of DateiLangComboBox
	 */
	class DateiLangComboBoxResetHistorieAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			DateiLangComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * Inner class to handle action events from ListeCaseOComboBox
	 */
	class ListeCaseOComboBoxAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Same pattern as DateiKurzComboBoxAL, but this box is not editable, so only entries
			// already in the list can be chosen.
			testArgs.setListeCaseO((String) ListeCaseOComboBox.getSelectedItem());
			ListeCaseOComboBox.addStringItem("" + testArgs.getListeCaseO(), false);
			resetFocus();
		}
	}

	/**
	 * Inner class to handle action events from ReloadParameterOhneGUIMenuItem
	 */
	class ReloadParameterOhneGUIAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Reading the file again only overwrites the values it holds; values of lines that are
			// missing or hold invalid entries stay as they are in testArgs.
			loadParameterOhneGUI();
			resetFocus();
		}
	}

	/**
	 * Opens one window titled "TestArgs", sets its icon and restores its stored place and size
	 * before showing it.
	 */
	public static void main(String[] args) {
		JFrame aTestArgsG = new TestArgsG();
		aTestArgsG.setTitle("TestArgs");
		// On Mac OS X the icon goes to the Dock through the com.apple.eawt API, loaded by
		// reflection first. Any failure, for example a missing class, is ignored and leaves the
		// default icon; other systems get the frame icon.
		if (FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X") == 0) {
			try {
				Class.forName("com.apple.eawt.Application").newInstance();
				Application.getApplication()
						.setDockIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
			} catch (final Exception e) { // ignore exceptions
			}
		} else
			aTestArgsG.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
		// Closing the window only disposes it: no settings are saved and the VM is not stopped,
		// unlike Ende.
		aTestArgsG.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		FGUI.setOrtGroesse(aTestArgsG, Futi.getClassName(aTestArgsG));
		aTestArgsG.setVisible(true);
	}

	/**
	 * Handles look-and-feel switching and remembers the chosen name, which
	 * saveHistorieUndEinstellungen() stores under "LookAndFeel".
	 */
	final FLookAndFeel _FLookAndFeel = new FLookAndFeel();
	JCheckBoxMenuItem _ZeigeParameterCheckBoxMenuItem = null;
	JCheckBoxMenuItem _ResetOutputCheckBoxMenuItem = null;
	JToggleButton _ZeigeParameterCheckBox = null;

	/**
	 * Start time of the current run in milliseconds since the epoch, written by the worker and
	 * read by prot_SwingWorker_Ende() to compute the elapsed time.
	 */
	long _SwingWorker_Start;

	/**
	 * True only after Cancel has stopped the worker; the worker resets it to false at the start of
	 * each run.
	 */
	boolean _SwingWorker_Abbruch;
	/**
	 * Set by the worker to its own thread while it runs and cleared in its finally block, so the
	 * Cancel handler on the event thread only finds a thread to stop during an active run.
	 */
	volatile Thread _SwingWorker_Thread;

	JToggleButton _ResetOutputCheckBox = null;

	JSlider _MsgLevelSlider = null;

	JLabel _MsgLevelLabel = null;

	JLabel _JTextAreaLabel1 = null, _JTextAreaLabel2 = null;

	JPanel _SJPanel = null;

	JCheckBoxMenuItem _ZeigeButtonsCheckBoxMenuItem = null;

	JCheckBoxMenuItem _MsgLevelMitAnzeigenCheckBoxMenuItem = null;

	JCheckBoxMenuItem _ResetFocusCheckBoxMenuItem = null;

	JCheckBoxMenuItem _TextareaZeilenUmbrechenCheckBoxMenuItem = null;

	JCheckBoxMenuItem _ZeigeDurchlaufzaehlerCheckBoxMenuItem = null;

	JMenuItem _RunMenuItem = null;
	JMenuItem _CancelMenuItem = null;

	JButton _RunButton = null, _CancelButton = null;

	JCheckBoxMenuItem _FProtMitUhrzeitCheckBoxMenuItem = null;

	JSlider _ZeilenTextAreaSlider = null, _SpaltenTextAreaSlider = null;

	JLabel _ZeilenTextAreaLabel = null, _SpaltenTextAreaLabel = null;

	FJTextArea _JTextArea = null, _JTextArea1 = null, _JTextArea2 = null;

	Container _ContentPane = null;

	/**
	 * The toggles and sliders whose states are persisted. restoreCheckBoxenUndSlider() and
	 * saveCheckBoxenUndSlider() get this same array in the same order, so the order must stay the
	 * same for both calls.
	 */
	JComponent[] _CheckBoxenUndSlider;

	/**
	 * Window options held outside the Swing controls: focus reset, line wrap, run counter prefix,
	 * and whether run() closes the frame named by _CallerName.
	 */
	private boolean _ResetFocus, _TextareaZeilenUmbrechen, _ZeigeDurchlaufzaehler, _CloseCaller;

	private String _CallerName;

	/**
	 * Counts runs in this window, starting at 0; the first run is number 1 in the start and end
	 * log lines.
	 */
	private int _Anzahl_Runs = 0;

	FJComboBox ListeCaseOComboBox = null;

	FJComboBox DateiKurzComboBox = null;

	FJComboBox DateiLangComboBox = null;

	JCheckBoxMenuItem AutoPruefenCheckBoxMenuItem = null;

	JToggleButton AutoPruefenCheckBox = null;

	/**
	 * The one TestArgs object of this window; every listener and the worker read and write its
	 * parameters.
	 */
	TestArgs testArgs = new TestArgs();

	/**
	 * TestArgsG. Konstruktor
	 */
	public TestArgsG() {
		// The steps run in a fixed order: look and feel, history path, parameters from file,
		// menus, toolbar, panels, text area, then stored control states and look and feel. The
		// parameters are loaded before the GUI is built because the AutoPruefen controls take
		// their start state from testArgs.
		FGUI aFGUI = FGUI.instance();
		// LookAndFeel
		try {
			// A failure here is ignored and the current Swing look and feel stays in place.
			UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
		} catch (final Exception e) {
		}

		// Historiepfad pruefen
		FGUI.instance().checkHistoriePfad();

		// Parameter aus ParameterOhneGUI.txt laden
		loadParameterOhneGUI();

		// Menueleiste bereitstellen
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

		// Images fuer Buttons erzeugen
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

		// ActionListener fuer alle Menues und Buttons bereitstellen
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

		ActionListener listeCaseOComboBoxAL = new ListeCaseOComboBoxAL();
		ActionListener dateiKurzComboBoxAL = new DateiKurzComboBoxAL();
		ActionListener dateiKurzComboBoxResetHistorieAL = new DateiKurzComboBoxResetHistorieAL();
		ActionListener dateiLangComboBoxAL = new DateiLangComboBoxAL();
		ActionListener dateiLangComboBoxResetHistorieAL = new DateiLangComboBoxResetHistorieAL();
		ActionListener autoPruefenAL = new AutoPruefenAL();

		// Trennlinie
		menueDatei.addSeparator();
		// Ende
		menueDatei.add(FGUI.makeJMenuItem("Ende", "Beenden", EndeIcon, 'B', _endeAL));
		// Ende alle
		menueDatei.add(FGUI.makeJMenuItem("Beenden alle Java-Applikationen von M.Muster", EndeAllIcon, 'A', _endeAllAL));

		// Check
		menueBearbeiten.add(FGUI.makeJMenuItem("Check", "Check Parameter", CheckIcon, 'C', _checkAL));
		// Run
		_RunMenuItem = FGUI.makeJMenuItem("_Run", "Ausfuehren", RunIcon, 'A', _runAL);
		menueBearbeiten.add(_RunMenuItem);
		// Cancel
		_CancelMenuItem = FGUI.makeJMenuItem("_Cancel", "Abbrechen", CancelIcon, 'X', _cancelAL);
		menueBearbeiten.add(_CancelMenuItem);
		// ReloadParameterOhneGUI
		menueBearbeiten
				.add(FGUI.makeJMenuItem("Reload Parameter ohne GUI", FGUI.makeImageIcon("reload.png"), new ReloadParameterOhneGUIAL()));
		// CommandlineAufruf Zwischenablage-Eintrag
		menueBearbeiten.add(FGUI.makeJMenuItem("CommandlineAufruf", "Commandline Aufruf in Zwischenablage kopieren", CommandLineIcon, 'L',
				_commandLineAL));
		// Copy Textarea
		menueBearbeiten.add(FGUI.makeJMenuItem("Copy", "Kopieren in Zwischenablage", CopyIcon, 'K', _copyAL));
		// Clear Output
		menueBearbeiten.add(FGUI.makeJMenuItem("ClearOutput", "Clear Output", ClearIcon, 'R', _clearOutputAL));

		// LookAndFeel
		_FLookAndFeel.setMenue(menueAnsicht, _lookAndFeelAL);

		// textareaZeilenUmbrechen
		_TextareaZeilenUmbrechenCheckBoxMenuItem =
				FGUI.makeJCheckBoxMenuItem("_TextareaZeilenUmbrechenCheckBoxMenuItem", "Zeilen Umbrechen in Textarea",
						_textareaZeilenUmbrechenAL);
		_TextareaZeilenUmbrechenCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_TextareaZeilenUmbrechenCheckBoxMenuItem);
		// msgLevelMitAusgeben
		_MsgLevelMitAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_MsgLevelMitAnzeigen", "MsgLevel bei Meldungen mit anzeigen",
				_msgLevelMitAnzeigenAL);
		_MsgLevelMitAnzeigenCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_MsgLevelMitAnzeigenCheckBoxMenuItem);
		// Ausgabe mit Uhrzeit
		_FProtMitUhrzeitCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_FProtMitUhrzeit", "Uhrzeit bei Meldungen mit anzeigen",
				_fProtMitUhrzeitAL);
		_FProtMitUhrzeitCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_FProtMitUhrzeitCheckBoxMenuItem);
		// Zeige Buttons
		_ZeigeButtonsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeButtons", "Zeige Buttons", _zeigeButtonsAL);
		_ZeigeButtonsCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_ZeigeButtonsCheckBoxMenuItem);
		// ResetOutput
		_ResetOutputCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetOutputCheckBoxMenuItem", "Reset Output", _resetOutputAL);
		_ResetOutputCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_ResetOutputCheckBoxMenuItem);
		// Zeige Parameter
		_ZeigeParameterCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeParameterCheckBoxMenuItem", "Zeige Parameter", _zeigeParameterAL);
		_ZeigeParameterCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_ZeigeParameterCheckBoxMenuItem);

		// AutoPruefen
		AutoPruefenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("AutoPruefen", "Pruefung der Parameter in run() durchlaufen", autoPruefenAL);
		AutoPruefenCheckBoxMenuItem.setSelected(testArgs.isAutoPruefen());
		menueOptionen.add(AutoPruefenCheckBoxMenuItem);

		// _ZeigeDurchlaufzaehler
		_ZeigeDurchlaufzaehlerCheckBoxMenuItem =
				FGUI.makeJCheckBoxMenuItem("_ZeigeDurchlaufzaehler", "Nummer der Verarbeitung bei jeder Meldung anzeigen", _zeigeDurchlaufzaehlerAL);
		_ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(_ZeigeDurchlaufzaehlerCheckBoxMenuItem);

		// resetFocus
		_ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetFocus",
				"Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden", _resetFocusAL);
		_ResetFocusCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(_ResetFocusCheckBoxMenuItem);

		// Einstellungen speichern
		menueExtras.add(FGUI.makeJMenuItem("SpeichernEinstellungen", "Einstellungen und Historien speichern", SpeichernAlleIcon, 'S',
				_speichernAlleAL));

		// Help
		menueHilfe.add(FGUI.makeJMenuItem("Help", "Hilfe", HilfeIcon, 'H', _hilfeAL));
		// Ueber
		menueHilfe.add(FGUI.makeJMenuItem("About", "Ueber " + "TestArgs", null, 'U', _ueberAL));

		// Buttons und Menues in ToolBar bereitstellen
		JToolBar aJToolBar = new JToolBar();
		aJToolBar.setFloatable(false);

		// Check
		aJToolBar.add(FGUI.makeToolBarJButton("Check", CheckIcon, "Check Parameter", _checkAL));

		// Run
		_RunButton = FGUI.makeToolBarJButton("Run", RunIcon, "Ausfuehren", _runAL);
		aJToolBar.add(_RunButton);

		// Cancel
		_CancelButton = FGUI.makeToolBarJButton("Cancel", CancelIcon, "Abbrechen", _cancelAL);
		// Called after the Run and Cancel buttons and menu items exist, because it sets all four;
		// the window opens with Run enabled and Cancel disabled.
		changeRunButtons(true);
		aJToolBar.add(_CancelButton);

		// CommandlineAufruf Zwischenablage-Eintrag
		aJToolBar.add(FGUI.makeToolBarJButton("CommandlineAufruf", CommandLineIcon, "Commandline Aufruf in Zwischenablage kopieren",
				_commandLineAL));

		// Copy Textarea
		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("Copy", CopyIcon, "Kopieren in Zwischenablage", _copyAL));

		// ClearOutput
		aJToolBar.add(FGUI.makeToolBarJButton("ClearOutput", ClearIcon, "Output zuruecksetzen", _clearOutputAL));

		// Einstellungen speichern
		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("SpeichernEinstellungen", SpeichernAlleIcon, "Einstellungen und Historien speichern", _speichernAlleAL));

		// Ende
		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("Ende", EndeIcon, "Beenden", _endeAL));

		// Ende alle
		aJToolBar.add(FGUI.makeToolBarJButton(EndeAllIcon, "Beenden alle Java-Applikationen von M.Muster", _endeAllAL));

		// Help
		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("Help", HilfeIcon, "Hilfe anzeigen", _hilfeAL));

		// ToolBar einbinden
		menueLeiste.add(aJToolBar);
		setJMenuBar(menueLeiste);

		// Content Pane aufbauen
		_ContentPane = getContentPane();
		_ContentPane.setLayout(new BorderLayout());

		// Elemente
		JPanel allJPanel = new JPanel();
		FlowLayout allJPanelLayoutManager = (FlowLayout) allJPanel.getLayout();
		// Halves the default gap between rows of panels using integer division, so the usual
		// FlowLayout gap of 5 becomes 2.
		allJPanelLayoutManager.setVgap(allJPanelLayoutManager.getVgap() / 2);
		boolean CheckBoxAlsToggleButton = true;
		boolean PanelsMitBorder = true;

		// erstes Panel
		JPanel n1JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n1JPanel.add(new JLabel("ListeCaseO"));
		ListeCaseOComboBox =
				aFGUI.makeFJComboBox(Futi.getClassName(this) + ".ListeCaseO", "", listeCaseOComboBoxAL);
		ListeCaseOComboBox.setEditable(false);
		// The first entry of the restored history is read before the fixed choices are added and
		// passed to addStringItem again afterward.
		String ersterEintrag;
		if (ListeCaseOComboBox.getItemCount() == 0)
			ersterEintrag = "";
		else
			ersterEintrag = (String) ListeCaseOComboBox.getItemAt(0);
		// The five fixed choices A, a, B, cc and d are always offered; A and a are separate
		// entries.
		ListeCaseOComboBox.addStringItem("A", true, false);
		ListeCaseOComboBox.addStringItem("a", true, false);
		ListeCaseOComboBox.addStringItem("B", true, false);
		ListeCaseOComboBox.addStringItem("cc", true, false);
		ListeCaseOComboBox.addStringItem("d", true, false);
		ListeCaseOComboBox.addStringItem(ersterEintrag, true);
		// The default from testArgs is added only when the box has no entries at all and the
		// default is not empty.
		if (ListeCaseOComboBox.getItemCount() == 0 && testArgs.getDefault("ListeCaseO", "String").length() > 0)
			ListeCaseOComboBox.addStringItem(testArgs.getDefault("ListeCaseO", "String"), false);
		n1JPanel.add(ListeCaseOComboBox);
		allJPanel.add(n1JPanel);

		// zweites Panel
		JPanel n2JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n2JPanel.add(new JLabel("Datei"));
		DateiKurzComboBox =
				aFGUI.makeFJComboBox(Futi.getClassName(this) + ".DateiKurz", "", dateiKurzComboBoxAL);
		if (DateiKurzComboBox.getItemCount() == 0 && testArgs.getDefault("DateiKurz", "String").length() > 0)
			DateiKurzComboBox.addStringItem(testArgs.getDefault("DateiKurz", "String"), false);
		n2JPanel.add(DateiKurzComboBox);
		n2JPanel.add(FGUI.makeJButton("Reset", dateiKurzComboBoxResetHistorieAL));
		allJPanel.add(n2JPanel);

		// drittes Panel
		JPanel n3JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n3JPanel.add(new JLabel("DateiLang"));
		DateiLangComboBox =
				aFGUI.makeFJComboBox(Futi.getClassName(this) + ".DateiLang", "", dateiLangComboBoxAL);
		if (DateiLangComboBox.getItemCount() == 0 && testArgs.getDefault("DateiLang", "String").length() > 0)
			DateiLangComboBox.addStringItem(testArgs.getDefault("DateiLang", "String"), false);
		n3JPanel.add(DateiLangComboBox);
		n3JPanel.add(FGUI.makeJButton("Reset", dateiLangComboBoxResetHistorieAL));
		allJPanel.add(n3JPanel);

		// viertes Panel
		JPanel n4JPanel = FGUI.makeJPanel(PanelsMitBorder);
		AutoPruefenCheckBox =
				FGUI.makeJCheckBox("AutoPruefen", "Pruefung der Parameter in run() durchlaufen", CheckBoxAlsToggleButton,
						autoPruefenAL);
		AutoPruefenCheckBox.setSelected(testArgs.isAutoPruefen());
		n4JPanel.add(AutoPruefenCheckBox);
		allJPanel.add(n4JPanel);

		// ZeilenTextArea
		JPanel n95JPanel = FGUI.makeJPanel(PanelsMitBorder);
		_ZeilenTextAreaLabel = new JLabel();
		// Rows range from 1 to 100 and columns from 10 to 360; the start values from FGUI can be
		// replaced by the stored states in restoreCheckBoxenUndSlider() below.
		_ZeilenTextAreaSlider =
				FGUI.makeJSlider("_ZeilenTextArea", 1, 100, FGUI.getAnzahlZeilenTextArea(), "Zeilen TextArea", _zeilenTextAreaSliderCL,
						_ZeilenTextAreaLabel, n95JPanel, PanelsMitBorder);
		allJPanel.add(n95JPanel);
		// SpaltenTextArea
		JPanel n96JPanel = FGUI.makeJPanel(PanelsMitBorder);
		_SpaltenTextAreaLabel = new JLabel();
		_SpaltenTextAreaSlider =
				FGUI.makeJSlider("_SpaltenTextArea", 10, 360, FGUI.getAnzahlSpaltenTextArea(), "Spalten TextArea", _spaltenTextAreaSliderCL,
						_SpaltenTextAreaLabel, n96JPanel, PanelsMitBorder);
		allJPanel.add(n96JPanel);
		// MessageLevel
		JPanel n97JPanel = FGUI.makeJPanel(PanelsMitBorder);
		_MsgLevelLabel = new JLabel();
		// The message level starts at 0, within a range of 0 to 30, unless a stored value is
		// restored later.
		_MsgLevelSlider =
				FGUI.makeJSlider("_MessageLevel", 0, 30, 0, "Message Level", _msgLevelSliderCL, _MsgLevelLabel, n97JPanel, PanelsMitBorder);
		allJPanel.add(n97JPanel);
		_JTextAreaLabel1 = FGUI.makeJLabel("Zeilen: 0", true);
		allJPanel.add(_JTextAreaLabel1);
		// TextArea
		_JTextArea = new FJTextArea(FGUI.getAnzahlZeilenTextArea(), FGUI.getAnzahlSpaltenTextArea());
		// FProt writes all log output into this text area, including output from the worker
		// thread.
		FProt.instance().setTextArea(_JTextArea);
		_JTextArea.setEditable(false);
		_JTextArea.addCaretListener(_textAreaCL);
		JScrollPane scrJTextArea = new JScrollPane(_JTextArea);
		scrJTextArea.setWheelScrollingEnabled(true);
		allJPanel.add(scrJTextArea);
		_ContentPane.add(allJPanel);

		// South Button Panel
		JPanel sJPanel = new JPanel();
		// Check
		sJPanel.add(FGUI.makeJButton("Check", "Check Parameter", _checkAL));
		// Run
		sJPanel.add(FGUI.makeJButton("Run", "Ausfuehren", _runAL));
		// copy
		sJPanel.add(FGUI.makeJButton("Copy", "Kopieren", _copyAL));
		// ClearOutput
		sJPanel.add(FGUI.makeJButton("ClearOutput", "Clear Output", _clearOutputAL));
		// ResetOutput
		_ResetOutputCheckBox = FGUI.makeJCheckBox("_ResetOutputCheckBox", "Reset Output", true, _resetOutputAL);
		sJPanel.add(_ResetOutputCheckBox);
		// Zeige Parameter
		_ZeigeParameterCheckBox = FGUI.makeJCheckBox("_ZeigeParameterCheckBox", "Zeige Parameter", true, _zeigeParameterAL);
		sJPanel.add(_ZeigeParameterCheckBox);
		_JTextAreaLabel2 = FGUI.makeJLabel("Zeilen: 0", true);
		sJPanel.add(_JTextAreaLabel2);
		_SJPanel = sJPanel;

		// The 15 entries fill indices 0 to 14; a new persisted control needs a larger array and
		// must be added in this list.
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
		_CheckBoxenUndSlider[13] = AutoPruefenCheckBox;
		_CheckBoxenUndSlider[14] = AutoPruefenCheckBoxMenuItem;

		// Restoring can change the slider values, so the text area's rows and columns are set
		// again from the sliders right after.
		FGUI.instance().restoreCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);
		// The text area was created with FGUI's defaults, so this brings it in line with the
		// restored sliders.
		_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
		_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());

		// Buttonbereich aufbauen
		changeButtons(0);

		// _ZeigeDurchlaufzaehler setzen
		set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());

		// _ResetFocus setzen
		set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());

		// _textareaZeilenUmbrechen setzen
		set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
		_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());

		// MsgLevelMitAnzeigen
		FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());

		// Uhrzeit bei Meldungen
		FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());

		// A stored look-and-feel name is applied only if one was saved; an empty value keeps the
		// one set at the start of the constructor.
		String lnfNameMitFont = Futi.instance().restoreField1Wert(Futi.getClassName(this), "LookAndFeel");
		if (lnfNameMitFont.length() > 0) {
			_FLookAndFeel.checkAndSetLookAndFeel(lnfNameMitFont, getContentPane());
		}
	}

	/**
	 * Aufruf der Hilfe
	 */
	public void callHilfe() {
		// Hilfetext ermitteln
		String[] sHilfeText = {""};

		// The help text is put together in this order: the TestArgs help text, the blank entries
		// built here, TestArgs' parameter description, then the standard GUI functions read from a
		// resource.
		sHilfeText = FString.verbindenStringArray(sHilfeText, sHilfeText);

		sHilfeText = FString.verbindenStringArray(testArgs.getHilfeText(), sHilfeText);

		sHilfeText = FString.verbindenStringArray(sHilfeText, testArgs.getParameterBeschreibung());

		sHilfeText = FString.verbindenStringArray(sHilfeText, Futi.readResource("GUIStandardfunktionen"));

		// Ergebnisliste anzeigen
		FGUI.displayInfoText(sHilfeText, "Hilfe", getContentPane(), FGUI.makeImageIcon("Logo.jpg"));
	}

	/**
	 * changeButtons
	 * 
	 * @param pAnzahlZeilen
	 */
	void changeButtons(int pAnzahlZeilen) {
		// pAnzahlZeilen is the number of rows passed between the text area and the south panel.
		// Example: with 20 rows and a value of 2, showing the panel leaves 18 rows and hiding it
		// gives 22; the constructor passes 0 to place or remove the panel without changing the
		// rows.
		if (_ZeigeButtonsCheckBoxMenuItem.isSelected()) {
			_ContentPane.add(_SJPanel, BorderLayout.SOUTH);
			_ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() - pAnzahlZeilen);
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			_JTextAreaLabel1.setVisible(false);
		} else {
			_ContentPane.remove(_SJPanel);
			_ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() + pAnzahlZeilen);
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			_JTextAreaLabel1.setVisible(true);
		}
	}

	/**
	 * changeRunButtons
	 * 
	 * @param pStart
	 */
	void changeRunButtons(boolean pStart) {
		// pStart true means ready to start: Run enabled and Cancel disabled; false means a run is
		// active, with the opposite states.
		_RunButton.setEnabled(pStart);
		_RunMenuItem.setEnabled(pStart);
		_CancelButton.setEnabled(!pStart);
		_CancelMenuItem.setEnabled(!pStart);
	}

	/**
	 * checkClearOutput
	 */
	void checkClearOutput() {
		// ResetOutput pruefen
		if (_ResetOutputCheckBox.isSelected())
			clearOutput();
	}

	/**
	 * clearOutput
	 */
	void clearOutput() {
		_JTextArea.setText("");
	}

	/**
	 * Schliessen Aufrufer
	 */
	void closeCaller() {
		// Runs only when the close flag is set and a caller name is given; then every frame whose
		// title equals that name is disposed.
		if (is_CloseCaller() && (get_CallerName() != null) && (get_CallerName().length() > 0))
			for (int i = 0; i < Frame.getFrames().length; i++)
				if (Frame.getFrames()[i].getTitle().compareTo(get_CallerName()) == 0)
					Frame.getFrames()[i].dispose();
	}

	/**
	 * execRunMitSwingWorker
	 */
	void execRunMitSwingWorker() {
		// Clearing and setWerte() run here on the event thread, before the worker starts, because
		// Swing controls are read only from that thread.
		checkClearOutput();
		setWerte();
		// Read once now on the event thread, so switching the toggle during the run has no effect
		// on that run.
		final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();
		SwingWorker<String, String> worker = new SwingWorker<String, String>() {
			boolean werteInsGUI = false;
			@Override
			protected String doInBackground() throws Exception {
				FProt aFProt = FProt.instance();

				// Reset at the start of each run so a cancel from an earlier run does not hide
				// this run's "Ende" line.
				set_SwingWorker_Abbruch(false);
				// Makes this thread visible to the Cancel handler; it is cleared again in the
				// finally block below.
				_SwingWorker_Thread = Thread.currentThread();

				// Anzahl der Runs erhoehen
				increment_Anzahl_Runs();

				// Start protokollieren
				aFProt.prot("=========== Start " + get_Anzahl_Runs() + ". Verarbeitung"
						+ (aFProt.isMitUhrzeit() ? "" : " : " + Futi.getZeit()) + " ===========");
				// With the run counter enabled, each message of this run gets the prefix "V" plus
				// the run number, for example "V3"; prot_SwingWorker_Ende() clears it again.
				if (is_ZeigeDurchlaufzaehler())
					aFProt.setUserPrefix("V" + get_Anzahl_Runs());

				// Start ermitteln
				_SwingWorker_Start = new Date().getTime();

				// Any Exception from testArgs is written to the log with its full stack trace
				// instead of ending the worker, so done() still runs normally.
				try {
					// je nach Parametereinstellung Parameter ausgeben
					if (zeigeParameter)
						testArgs.zeigenParameter();

					// Verarbeitung der Daten
					testArgs.run();

					// Whether the values go back into the GUI is decided by testArgs after the
					// run, and the copy is made later in done() on the event thread.
					if (testArgs.isSetzenWerteInGUInachRun())
						werteInsGUI = true;
				} catch (Exception ex) {
					// The exception text is logged first, then one line for each stack frame.
					aFProt.prot(ex.toString());
					StackTraceElement[] ste = ex.getStackTrace();
					for (final StackTraceElement element : ste) {
						aFProt.prot(element.toString());
					}
				} finally {
					// Runs even when the thread is stopped by Cancel, so a later Cancel cannot
					// find a thread that has already ended.
					_SwingWorker_Thread = null;
				}

				return "";
			}

			// Can safely update the GUI from this method.
			@Override
			protected void done() {
				// Runs on the event thread, also after Cancel has stopped the worker, so updating
				// the combo boxes and toggles here keeps to Swing's thread rule.
				if (werteInsGUI)
					getWerte();
				// After a cancel the handler has already logged "Abbruch", so "Ende" is logged
				// only for a run that was not stopped.
				if (!is_SwingWorker_Abbruch())
					prot_SwingWorker_Ende("Ende");
				// Always re-enables Run and disables Cancel, which is also where a run not stopped
				// by Cancel gets its controls back.
				changeRunButtons(true);
			}
		};

		// Starts doInBackground on a SwingWorker pool thread, whose name starts with
		// "SwingWorker-pool" as checked by the Cancel handler.
		worker.execute();
	}

	/**
	 * Anzahl der Verarbeitungen zurueckgeben
	 * 
	 * @return int
	 */
	int get_Anzahl_Runs() {
		return _Anzahl_Runs;
	}

	/**
	 * get_CallerName
	 * 
	 * @return String
	 */
	public String get_CallerName() {
		return _CallerName;
	}

	/**
	 * getWerte
	 */
	void getWerte() {
		// ListeCaseO
		if (testArgs.getListeCaseO().length() != 0)
			ListeCaseOComboBox.addStringItem(testArgs.getListeCaseO(), true);

		// DateiKurz
		if (testArgs.getDateiKurz().length() != 0)
			DateiKurzComboBox.addStringItem(testArgs.getDateiKurz(), true);

		// DateiLang
		if (testArgs.getDateiLang().length() != 0)
			DateiLangComboBox.addStringItem(testArgs.getDateiLang(), true);

		// AutoPruefen
		AutoPruefenCheckBox.setSelected(testArgs.isAutoPruefen());
		// Copies the values testArgs holds after a run back into the GUI: non-empty ListeCaseO,
		// DateiKurz and DateiLang values are added to their combo boxes, and both AutoPruefen
		// controls are set from testArgs.
		AutoPruefenCheckBoxMenuItem.setSelected(testArgs.isAutoPruefen());
	}

	/**
	 * Anzahl der Verarbeitungen um 1 erhoehen
	 */
	void increment_Anzahl_Runs() {
		// Called from the worker thread at the start of each run; prot_SwingWorker_Ende() reads
		// the count afterward for the end line.
		_Anzahl_Runs++;
	}

	/**
	 * Gibt zurueck, ob der Aufrufer geschlossen werden soll
	 * 
	 * @return boolean
	 */
	public boolean is_CloseCaller() {
		return _CloseCaller;
	}

	/**
	 * is_ResetFocus
	 * 
	 * @return boolean
	 */
	boolean is_ResetFocus() {
		return _ResetFocus;
	}

	/**
	 * Wenn true, dann wurde der Abbruch durch den Benutzer veranlasst
	 * 
	 * @return boolean
	 */
	public boolean is_SwingWorker_Abbruch() {
		return _SwingWorker_Abbruch;
	}

	/**
	 * <b>is_TextareaZeilenUmbrechen</b> <big>
	 * 
	 * <br><br>Gibt zurueck, ob die Zeilen beim Ausgeben umgebrochen werden sollen.
	 * 
	 * <br><br><b>Returns:</b> <br>boolean : Wert besagt, ob die Zeilen umgebrochen werden sollen<br>
	 * <br></big>
	 */
	boolean is_TextareaZeilenUmbrechen() {
		return _TextareaZeilenUmbrechen;
	}

	/**
	 * Wenn gesetzt, wird bei jedem Verarbeitung ein Zaehler mit ausgegeben, Status uebertragen
	 * 
	 * @return boolean
	 */
	boolean is_ZeigeDurchlaufzaehler() {
		return _ZeigeDurchlaufzaehler;
	}

	/**
	 * Testwerte aus ParameterOhneGUI.txt im Historiepfad laden; fehlt die Datei, wird sie mit Standardwerten angelegt.
	 */
	void loadParameterOhneGUI() {
		// The file is kept in a folder named after this class under the history path; a missing
		// file is first written with default lines, then read like an existing one.
		@SuppressWarnings("resource")
		final FFile aParameterOhneGUI =
				new FFile(FGUI.instance().getHistoriePfad() + Futi.getClassName(this), "ParameterOhneGUI.txt");
		// The default lines set ListeM, ListeCaseD, ListeD and the limits, leave the three message
		// levels empty, and turn on AutoPrfenNonGUI with a bare line.
		if (!aParameterOhneGUI.exists()) {
			ArrayList<String> aInhalt = new ArrayList<String>();
			aInhalt.add("ListeM:aa");
			aInhalt.add("ListeCaseD:B");
			aInhalt.add("ListeD:bb");
			aInhalt.add("Grenzen:1");
			aInhalt.add("NGrenzen:0");
			aInhalt.add("OGrenzen:0");
			aInhalt.add("DGrenzen:0.0");
			aInhalt.add("Tag:heute");
			aInhalt.add("Zeit:jetzt");
			aInhalt.add("IntMsgLevel:");
			aInhalt.add("AutoPrfenNonGUI");
			aInhalt.add("LongMsgLevel:");
			aInhalt.add("DoubleMsgLevel:");
			aParameterOhneGUI.StringArrayListToInhalt(aInhalt);
		}
		// Each line is handled on its own; a line that matches no known prefix is skipped without
		// notice.
		String[] aZeile = aParameterOhneGUI.inhaltToStringArray();
		for (final String Line : aZeile) {
			String[] aTeile;
			if (Line.startsWith("ListeM:")) {
				// Only the part between the first and second colon is used. Example: "Zeit:12:30"
				// yields "12". A line like "IntMsgLevel:" yields a single part because split drops
				// trailing empty strings, so the setter is not called and the value stays
				// unchanged.
				aTeile = Line.split(":");
				// A value that the setter rejects with an exception is skipped silently, and the
				// earlier value stays in testArgs.
				if (aTeile.length > 1)
					try {
						testArgs.setListeM(aTeile[1].trim());
					} catch (final Exception e) {
					}
			}
			if (Line.startsWith("ListeCaseD:")) {
				aTeile = Line.split(":");
				if (aTeile.length > 1)
					try {
						testArgs.setListeCaseD(aTeile[1].trim());
					} catch (final Exception e) {
					}
			}
			if (Line.startsWith("ListeD:")) {
				aTeile = Line.split(":");
				if (aTeile.length > 1)
					try {
						testArgs.setListeD(aTeile[1].trim());
					} catch (final Exception e) {
					}
			}
			if (Line.startsWith("Grenzen:")) {
				aTeile = Line.split(":");
				if (aTeile.length > 1)
					try {
						testArgs.setGrenzen(aTeile[1].trim());
					} catch (final Exception e) {
					}
			}
			if (Line.startsWith("NGrenzen:")) {
				aTeile = Line.split(":");
				if (aTeile.length > 1)
					try {
						testArgs.setNGrenzen(aTeile[1].trim());
					} catch (final Exception e) {
					}
			}
			if (Line.startsWith("OGrenzen:")) {
				aTeile = Line.split(":");
				if (aTeile.length > 1)
					try {
						testArgs.setOGrenzen(aTeile[1].trim());
					} catch (final Exception e) {
					}
			}
			if (Line.startsWith("DGrenzen:")) {
				aTeile = Line.split(":");
				if (aTeile.length > 1)
					try {
						testArgs.setDGrenzen(aTeile[1].trim());
					} catch (final Exception e) {
					}
			}
			if (Line.startsWith("Tag:")) {
				aTeile = Line.split(":");
				if (aTeile.length > 1)
					try {
						testArgs.setTag(aTeile[1].trim());
					} catch (final Exception e) {
					}
			}
			if (Line.startsWith("Zeit:")) {
				aTeile = Line.split(":");
				if (aTeile.length > 1)
					try {
						testArgs.setZeit(aTeile[1].trim());
					} catch (final Exception e) {
					}
			}
			if (Line.startsWith("IntMsgLevel:")) {
				aTeile = Line.split(":");
				if (aTeile.length > 1)
					try {
						testArgs.setIntMsgLevel(aTeile[1].trim());
					} catch (final Exception e) {
					}
			}
			// The flag is turned on only by a line that is exactly "AutoPrfenNonGUI"; when the
			// line is missing the flag is not set back to false, including on a reload.
			if (Line.compareTo("AutoPrfenNonGUI") == 0)
				testArgs.setAutoPrfenNonGUI(true);
			if (Line.startsWith("LongMsgLevel:")) {
				aTeile = Line.split(":");
				if (aTeile.length > 1)
					try {
						testArgs.setLongMsgLevel(aTeile[1].trim());
					} catch (final Exception e) {
					}
			}
			if (Line.startsWith("DoubleMsgLevel:")) {
				aTeile = Line.split(":");
				if (aTeile.length > 1)
					try {
						testArgs.setDoubleMsgLevel(aTeile[1].trim());
					} catch (final Exception e) {
					}
			}
		}
	}

	/**
	 * prot_SwingWorker_Ende
	 * 
	 * @param pText
	 */
	void prot_SwingWorker_Ende(String pText) {
		FProt aFProt = FProt.instance();

		// The elapsed time is shown with exactly two decimals in the default locale's format, so
		// 1234 ms gives "1.23" or "1,23".
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);

		// The run prefix is cleared before the end line, so that line and later messages carry no
		// "V" prefix.
		if (is_ZeigeDurchlaufzaehler())
			aFProt.setUserPrefix("");
		// The time of day is added only when FProt does not already show it on each message; the
		// run number in brackets matches the start line.
		aFProt.prot(
				"=========== " + pText + " (" + get_Anzahl_Runs() + ") : " + (aFProt.isMitUhrzeit() ? "" : Futi.getZeit() + ", ")
						+ nf.format((new Date().getTime() - _SwingWorker_Start) / 1000.0) + " Sek. ===========");
	}

	/**
	 * resetFocus
	 */
	void resetFocus() {
		// Only when the option is set does the root pane take focus back, so key strokes go to the
		// window and not to the last control used.
		if (is_ResetFocus())
			TestArgsG.this.getRootPane().requestFocus();
	}

	/**
	 * Oeffnet ein neues Fenster TestArgsG und schliesst ggf. den Aufrufer
	 */
	public void run() {
		// Opens a second, independent window with its own TestArgs object and then closes the
		// caller; unlike main, the icon is always set as the frame icon.
		JFrame aTestArgsG = new TestArgsG();
		aTestArgsG.setTitle("TestArgs");
		aTestArgsG.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
		aTestArgsG.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		FGUI.setOrtGroesse(aTestArgsG, Futi.getClassName(aTestArgsG));
		aTestArgsG.setVisible(true);
		// Called after the new window is visible, so the caller frame is disposed only once its
		// replacement is shown.
		closeCaller();
	}

	/**
	 * saveHistorieUndEinstellungen
	 */
	void saveHistorieUndEinstellungen() {
		// The three combo box histories are written first, followed by the window bounds, look and
		// feel and control states under this class's name.
		ListeCaseOComboBox.writeHistory();
		DateiKurzComboBox.writeHistory();
		DateiLangComboBox.writeHistory();
		// The bounds are stored as "x:y:width:height", for example "100:50:800:600".
		Futi.instance().saveField(Futi.getClassName(this), "OrtGroesse",
				this.getX() + ":" + this.getY() + ":" + this.getWidth() + ":" + this.getHeight());
		Futi.instance().saveField(Futi.getClassName(this), "LookAndFeel", _FLookAndFeel.getLnFName());
		// Uses the same array as the restore in the constructor, so each stored state goes back to
		// the control it came from.
		FGUI.instance().saveCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);
	}

	/**
	 * set_CallerName
	 * 
	 * @param callerName
	 */
	void set_CallerName(String callerName) {
		_CallerName = callerName;
	}

	/**
	 * Setzt, dass Aufrufer geschlossen werden soll
	 * 
	 * @param closeCaller
	 */
	void set_CloseCaller(boolean closeCaller) {
		_CloseCaller = closeCaller;
	}

	/**
	 * set_ResetFocus
	 * 
	 * @param resetFocus
	 */
	void set_ResetFocus(boolean resetFocus) {
		_ResetFocus = resetFocus;
	}

	/**
	 * Wenn true, dann wurde der Abbruch durch den Benutzer veranlasst
	 * 
	 * @param b
	 */
	public void set_SwingWorker_Abbruch(boolean b) {
		// Set to true by the Cancel handler when it stops the worker, and back to false at the
		// start of each run.
		_SwingWorker_Abbruch = b;
	}

	/**
	 * <b>set_TextareaZeilenUmbrechen</b> <big>
	 * 
	 * <br><br>Setzt, ob die Zeilen beim Ausgeben umgebrochen werden sollen.
	 * 
	 * <br><br><b>Parameters:</b> <br>boolean pTextareaZeilenUmbrechen : Wert besagt, ob die Zeilen umgebrochen werden sollen
	 * <br></big>
	 */
	void set_TextareaZeilenUmbrechen(boolean pTextareaZeilenUmbrechen) {
		_TextareaZeilenUmbrechen = pTextareaZeilenUmbrechen;
	}

	/**
	 * Wenn gesetzt, wird bei jedem Verarbeitung ein Zaehler mit ausgegeben, Status uebertragen
	 * 
	 * @param b
	 */
	void set_ZeigeDurchlaufzaehler(boolean b) {
		_ZeigeDurchlaufzaehler = b;
	}

	/**
	 * setWerte
	 */
	void setWerte() {
		// ListeCaseO
		if (ListeCaseOComboBox.getCurrentItem() == null)
			testArgs.setListeCaseO();
		else
			testArgs.setListeCaseO(ListeCaseOComboBox.getCurrentItem());

		// DateiKurz
		if (DateiKurzComboBox.getCurrentItem() == null)
			testArgs.setDateiKurz();
		else
			testArgs.setDateiKurz(DateiKurzComboBox.getCurrentItem());

		// DateiLang
		if (DateiLangComboBox.getCurrentItem() == null)
			testArgs.setDateiLang();
		else
			testArgs.setDateiLang(DateiLangComboBox.getCurrentItem());

		// AutoPruefen
		testArgs.setAutoPruefen(AutoPruefenCheckBox.isSelected());
	}
}

/*
 * Collects the settings for a Video2GIF conversion in a Swing window and runs the conversion on a
 * SwingWorker, with log output shown in a text area that FProt writes to. The settings are input
 * file, output file, width, frames per second, minimum and maximum size, a fine-resolution flag,
 * start and length. Before each check, command-line export or run, setWerte copies the fields into
 * the shared video2GIF model; after a run, getWerte copies values back only if the model asks for
 * it. Run and Cancel share _SwingWorker_Thread and _SwingWorker_Abbruch with the worker, and
 * changeRunButtons keeps their enabled states opposite. Histories, control states, look and feel
 * and window geometry are saved by saveHistorieUndEinstellungen and restored in the constructor.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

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
import de.dorrira.jfi.Video2GIF;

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
 * Each window owns its own video2GIF model and its own run counter, while FProt, FGUI and Futi are
 * reached through their instance() or static methods. Nearly every listener ends with resetFocus,
 * which moves focus to the root pane only when that option is switched on.
 */
public class Video2GIFG extends JFrame {
	// ##################################
	// # globale Daten
	// ##################################
	private static final long serialVersionUID = 1L;
	// ##################################
	// # Event-Klassen
	// ##################################

	class _CancelAL implements ActionListener {
		// ------------------------------------------------------------------------------
		public void actionPerformed(final ActionEvent e) {
			// ##################################
			// # Bearbeitungslauf abbrechen
			// ##################################
			FProt.instance().prot("Abbruch durch den Benutzer veranlasst");
			// Threadgruppe bestimmen
			ThreadGroup tgr = Thread.currentThread().getThreadGroup();
			// Starts from the thread group of the event thread and climbs one level per pass, so
			// the starting group itself is never scanned, only its ancestors.
			// ThreadGroup.enumerate(Thread[]) also recurses into subgroups, so the worker thread
			// can be found wherever it sits below an ancestor.
			while (tgr.getParent() != null) {
				tgr = tgr.getParent();
				if (tgr != null) {
					if (tgr != null) {
						// activeCount is only an estimate: enumerate fills at most the array
						// length and drops extra threads, and slots it does not fill stay null,
						// which is why each element is null-checked below.
						Thread[] arrTh = new Thread[tgr.activeCount()];
						tgr.enumerate(arrTh);
						// Threads suchen und stoppen
						for (final Thread th : arrTh) {
							// Matches the worker thread of this window on SwingWorker's default
							// executor, and only while it is RUNNABLE. Threads that are waiting
							// or blocked are left alone.
							if (th != null && th == _SwingWorker_Thread && th.getName().startsWith("SwingWorker-pool"))
								if (th.getState().toString().compareToIgnoreCase("RUNNABLE") == 0)
									try {
										// The abort flag is set only after stop returns without an
										// exception. done() then reads the flag and skips its own
										// "Ende" line, so each run logs only one closing banner.
										th.stop();
										set_SwingWorker_Abbruch(true);
									} catch (final Exception ex) {
										// If stop throws, the flag stays false, the Run button
										// stays disabled, and done() re-enables it later once the
										// worker ends normally.
										FProt.instance().prot("Abbruch nicht moeglich: " + ex);
									}
						}
					}
				}
			}
			// The closing banner shows the run number and the time since _SwingWorker_Start,
			// labelled "Abbruch" instead of "Ende".
			if (is_SwingWorker_Abbruch())
				prot_SwingWorker_Ende("Abbruch");
			// Run is enabled again only when a worker was stopped; otherwise done() enables it.
			if (is_SwingWorker_Abbruch())
				changeRunButtons(true);
			// Moves focus back to the root pane only if the reset-focus option is on, so menu
			// shortcuts keep reaching the window.
			resetFocus();
		}
	}

	/**
	 * Checks the parameters without running anything: the fields are pushed into the model and
	 * then every value is logged as the model's getters report it, which shows what the model
	 * actually holds.
	 */
	class _CheckAL implements ActionListener {
		// ------------------------------------------------------------------------------
		public void actionPerformed(final ActionEvent e) {
			// ##################################
			// # Daten nochmal komplett pruefen
			// ##################################
			checkClearOutput();
			// Must run before the logging below, otherwise the log would show what the model held
			// after the previous run or check instead of the current field contents.
			setWerte();
			FProt fProt = FProt.instance();
			fProt.prot("Eingabedatei: " + video2GIF.getEingabedatei());
			fProt.prot("Ausgabedatei: " + video2GIF.getAusgabedatei());
			fProt.prot("Breite: " + video2GIF.getBreite());
			fProt.prot("FramesProSekunde: " + video2GIF.getFramesProSekunde());
			fProt.prot("SizeMin: " + video2GIF.getSizeMin());
			fProt.prot("SizeMax: " + video2GIF.getSizeMax());
			fProt.prot("FeineAufloesung: " + video2GIF.isFeineAufloesung());
			fProt.prot("Start: " + video2GIF.getStart());
			fProt.prot("Laenge: " + video2GIF.getLaenge());

			resetFocus();
		}
	}

	/**
	 * Clears the log area on demand, whatever the state of the Reset Output toggle that
	 * checkClearOutput consults.
	 */
	class _ClearOutputAL implements ActionListener {
		// ------------------------------------------------------------------------------
		public void actionPerformed(final ActionEvent e) {
			clearOutput();
			resetFocus();
		}
	}

	/**
	 * Builds a java command line that reproduces the current settings and puts it on the
	 * clipboard. Each option is written as a space, an optional quote, the separator, one letter
	 * and the value, and it is written only when its string form differs from the model default,
	 * ignoring case.
	 */
	class _CommandLineAL implements ActionListener {
		// ------------------------------------------------------------------------------
		public void actionPerformed(final ActionEvent e) {
			// ##################################
			// # Commandline fuer Aufruf in Zwischenablage kopieren
			// # fuer einen bestimmten Benutzer unter Windows XP ohne -cp
			// ##################################
			String Zeile;
			String WertInHochkomma;

			// Clears the log first if Reset Output is on, then syncs the model so the command line
			// matches the fields exactly as they stand now.
			checkClearOutput();
			setWerte();

			// When the user name and OS name match these two fixed values, the -cp option is left
			// out. In every other case the jar path from Futi is passed as the class path.
			if (FSystemProperties.holenSystemProperty("user.name").compareTo("mmuster") == 0 && FSystemProperties.holenSystemProperty("os.name").compareTo("Windows XP") == 0) {
				Zeile = "java ";
			} else
				Zeile = "java -cp " + Futi.getJarPfadundDateiname() + " ";
			Zeile = Zeile + "de.dorrira.jfi.Video2GIF";

			// The option prefix is read from the user settings rather than fixed. The examples
			// below assume it is "-".
			String TZCommandlineParameter = Futi.getBenutzerWert("Trennzeichen CommandlineParameter");
			// Appending "" turns a null file name into the text "null", so the comparison never
			// throws. A path with a space after its first character, such as C:\my clip.mp4, is
			// written as "-EC:\my clip.mp4" inside quotes.
			if ((video2GIF.getEingabedatei() + "").compareToIgnoreCase(video2GIF.getDefault("Eingabedatei", "String")) != 0) {
				WertInHochkomma = (video2GIF.getEingabedatei() + "").indexOf(" ") > 0 ? "\"" : "";
				Zeile = Zeile + " " + WertInHochkomma + TZCommandlineParameter + "E" + video2GIF.getEingabedatei() + WertInHochkomma;
			}
			if ((video2GIF.getAusgabedatei() + "").compareToIgnoreCase(video2GIF.getDefault("Ausgabedatei", "String")) != 0) {
				WertInHochkomma = (video2GIF.getAusgabedatei() + "").indexOf(" ") > 0 ? "\"" : "";
				Zeile = Zeile + " " + WertInHochkomma + TZCommandlineParameter + "A" + video2GIF.getAusgabedatei() + WertInHochkomma;
			}
			// The int is turned into decimal text and compared with the default, which is also
			// fetched as text. A width of 480 becomes " -B480", and because a number never
			// contains a space it is never quoted.
			if ((video2GIF.getBreite() + "").compareToIgnoreCase(video2GIF.getDefault("Breite", "int")) != 0) {
				WertInHochkomma = (video2GIF.getBreite() + "").indexOf(" ") > 0 ? "\"" : "";
				Zeile = Zeile + " " + WertInHochkomma + TZCommandlineParameter + "B" + video2GIF.getBreite() + WertInHochkomma;
			}
			if ((video2GIF.getFramesProSekunde() + "").compareToIgnoreCase(video2GIF.getDefault("FramesProSekunde", "int")) != 0) {
				WertInHochkomma = (video2GIF.getFramesProSekunde() + "").indexOf(" ") > 0 ? "\"" : "";
				Zeile = Zeile + " " + WertInHochkomma + TZCommandlineParameter + "F" + video2GIF.getFramesProSekunde() + WertInHochkomma;
			}
			if ((video2GIF.getSizeMin() + "").compareToIgnoreCase(video2GIF.getDefault("SizeMin",  "int")) != 0) {
				WertInHochkomma = (video2GIF.getSizeMin() + "").indexOf(" ") > 0 ? "\"" : "";
				Zeile = Zeile + " " + WertInHochkomma + TZCommandlineParameter + "I" + video2GIF.getSizeMin() + WertInHochkomma;
			}
			if ((video2GIF.getSizeMax() + "").compareToIgnoreCase(video2GIF.getDefault("SizeMax", "int")) != 0) {
				WertInHochkomma = (video2GIF.getSizeMax() + "").indexOf(" ") > 0 ? "\"" : "";
				Zeile = Zeile + " " + WertInHochkomma + TZCommandlineParameter + "X" + video2GIF.getSizeMax() + WertInHochkomma;
			}
			// The fine-resolution switch carries no value and is added whenever it is set, without
			// any comparison to a default.
			if (video2GIF.isFeineAufloesung())
				Zeile = Zeile + " " + TZCommandlineParameter + "L";
			// Start and length are handled as strings, so a value such as "00:01:05" is written
			// only if it differs from the default text, ignoring case.
			if ((video2GIF.getStart() + "").compareToIgnoreCase(video2GIF.getDefault("Start", "String")) != 0) {
				WertInHochkomma = (video2GIF.getStart() + "").indexOf(" ") > 0 ? "\"" : "";
				Zeile = Zeile + " " + WertInHochkomma + TZCommandlineParameter + "S" + video2GIF.getStart() + WertInHochkomma;
			}
			if ((video2GIF.getLaenge() + "").compareToIgnoreCase(video2GIF.getDefault("Laenge", "String")) != 0) {
				WertInHochkomma = (video2GIF.getLaenge() + "").indexOf(" ") > 0 ? "\"" : "";
				Zeile = Zeile + " " + WertInHochkomma + TZCommandlineParameter + "T" + video2GIF.getLaenge() + WertInHochkomma;
			}
			// The finished line is logged as well as copied, so it stays visible after the
			// clipboard changes.
			FProt.instance().prot(Zeile);
			Futi.instance().copyToClipboard(Zeile);
			resetFocus();
		}
	}

	/**
	 * Copies the whole log text, not just the current selection.
	 */
	class _CopyAL implements ActionListener {
		// ------------------------------------------------------------------------------
		public void actionPerformed(final ActionEvent e) {
			// ##################################
			// # alle Textdaten in die Zwischenablage kopieren
			// ##################################
			Futi.instance().copyToClipboard(_JTextArea.getText());
			resetFocus();
		}
	}

	/**
	 * Saves the settings, then disposes every frame titled "Video2GIF", which closes all windows
	 * of this tool, not only the one whose button was pressed.
	 */
	class _EndeAL implements ActionListener {
		// ------------------------------------------------------------------------------
		public void actionPerformed(final ActionEvent e) {
			// ##################################
			// # Ende-Knopf gedrueckt
			// ##################################
			saveHistorieUndEinstellungen();
			for (int i = 0; i < Frame.getFrames().length; i++) {
				// Matches on the title set in main and run, so a window created with another title
				// would be left open.
				if (Frame.getFrames()[i].getTitle().compareTo("Video2GIF") == 0)
					Frame.getFrames()[i].dispose();
			}
			// keine Frames mehr vorhanden: JVM beenden
			if (Frame.getFrames().length == 0)
				System.exit(0);
		}
	}

	/**
	 * Saves this window's settings and ends the JVM at once, whatever other windows are still
	 * open.
	 */
	class _EndeAllAL implements ActionListener {
		// ------------------------------------------------------------------------------
		public void actionPerformed(final ActionEvent e) {
			// ##################################
			// # Ende-Knopf gedrueckt
			// ##################################
			saveHistorieUndEinstellungen();
			System.exit(0);
		}
	}

	/**
	 * Switches FProt between adding and leaving out a clock time on each message line; the start
	 * and end banners check the same setting.
	 */
	class _FProtMitUhrzeitAL implements ActionListener {
		// ------------------------------------------------------------------------------
		public void actionPerformed(final ActionEvent e) {
			// #################################################
			// # _FProtMitUhrzeit
			// #################################################
			FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	class _HilfeAL implements ActionListener {
		// ------------------------------------------------------------------------------
		public void actionPerformed(final ActionEvent e) {
			// ##################################
			// # Hilfe
			// ##################################
			callHilfe();
			resetFocus();
		}
	}

	/**
	 * Applies the look and feel named by the menu item's action command to the whole content pane,
	 * then rescales the text area column counts by the ratio of two measured widths.
	 */
	class _LookAndFeelAL implements ActionListener {
		// ------------------------------------------------------------------------------
		public void actionPerformed(final ActionEvent e) {
			int BreiteTextArea_alt;
			int BreiteTextArea_neu;
			// ##################################
			// # LookAndFeel
			// ##################################
			_FLookAndFeel.checkAndSetLookAndFeel(e.getActionCommand(), getContentPane());
			BreiteTextArea_alt = _JTextArea.getWidth();
			BreiteTextArea_neu = _JTextArea.getWidth();
			// A width of 0 means the area has not been laid out yet, and this guard keeps the
			// division below from dividing by zero.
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

	class _MsgLevelMitAnzeigenAL implements ActionListener {
		// ------------------------------------------------------------------------------
		public void actionPerformed(final ActionEvent e) {
			// #################################################
			// # _MsgLevelMitAnzeigen
			// #################################################
			FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	/**
	 * Sets the FProt message level and shows the value in brackets, for example " [12]". The
	 * slider runs from 0 to 30 and starts at 0 unless restored.
	 */
	class _MsgLevelSliderCL implements ChangeListener {
		// ------------------------------------------------------------------------------
		public void stateChanged(final ChangeEvent e) {
			// #################################################
			// # _MsgLevelSlider
			// #################################################
			FProt.instance().setMsgLevel(_MsgLevelSlider.getValue());
			_MsgLevelLabel.setText(" [" + _MsgLevelSlider.getValue() + "]");
			resetFocus();
		}
	}

	/**
	 * Stores the option that resetFocus reads. Calling resetFocus right after means that turning
	 * the option on takes effect immediately.
	 */
	class _ResetFocusAL implements ActionListener {
		// ------------------------------------------------------------------------------
		public void actionPerformed(final ActionEvent e) {
			// #################################################
			// # _ResetFocus
			// #################################################
			set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	/**
	 * Keeps the toolbar-panel toggle and the menu item for Reset Output in step. Which one fired
	 * is read from the source's toString, where the component name follows the first "[" and ends
	 * at the first ",".
	 */
	class _ResetOutputAL implements ActionListener {
		// ------------------------------------------------------------------------------
		public void actionPerformed(final ActionEvent e) {
			// #################################################
			// # _ResetOutput
			// #################################################
			String TC = e.getSource() + "";
			String Name = "";
			try {
				// For a source printed as
				// "javax.swing.JCheckBoxMenuItem[_ResetOutputCheckBoxMenuItem,0,0,...]" this
				// yields "_ResetOutputCheckBoxMenuItem". If either bracket or comma is missing,
				// the exception is swallowed and Name stays "", so neither control is changed.
				Name = TC.substring(TC.indexOf("[") + 1, TC.indexOf(","));
			} catch (final Exception ex) {
			}
			// The state of the control that fired is copied onto its partner. setSelected does not
			// fire an ActionEvent, so this does not loop back into the listener.
			if (Name.compareTo("_ResetOutputCheckBoxMenuItem") == 0)
				_ResetOutputCheckBox.setSelected(_ResetOutputCheckBoxMenuItem.isSelected());
			if (Name.compareTo("_ResetOutputCheckBox") == 0)
				_ResetOutputCheckBoxMenuItem.setSelected(_ResetOutputCheckBox.isSelected());
			resetFocus();
		}
	}

	/**
	 * The same listener serves the menu item, the toolbar button and the South-panel button. Only
	 * the first two are disabled by changeRunButtons, so this check stops a second worker from
	 * starting while one is still running.
	 */
	class _RunAL implements ActionListener {
		// ------------------------------------------------------------------------------
		public void actionPerformed(final ActionEvent e) {
			// ##################################
			// # startet die Bearbeitung
			// ##################################
			if (!_RunButton.isEnabled())
				return;
			// Run is disabled and Cancel enabled before the worker starts, and the worker's done()
			// switches them back.
			changeRunButtons(false);
			execRunMitSwingWorker();
			resetFocus();
		}
	}

	/**
	 * Sets the text area width in columns, from 10 to 360. changeButtons and the constructor set
	 * the columns from this slider as well.
	 */
	class _SpaltenTextAreaSliderCL implements ChangeListener {
		// ------------------------------------------------------------------------------
		public void stateChanged(final ChangeEvent e) {
			// #################################################
			// # _SpaltenTextAreaSlider
			// #################################################
			_SpaltenTextAreaLabel.setText(" [" + _SpaltenTextAreaSlider.getValue() + "]");
			// Changing the column count alters the preferred size only; the surrounding layout
			// decides how much of it is shown.
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			resetFocus();
		}
	}

	class _SpeichernAlleAL implements ActionListener {
		// ------------------------------------------------------------------------------
		public void actionPerformed(final ActionEvent e) {
			// #################################################
			// # Einstellungen speichern
			// #################################################
			saveHistorieUndEinstellungen();
			resetFocus();
		}
	}

	/**
	 * Updates the line-count labels on every caret move, which includes each append by FProt.
	 * Counts of any extra text areas come first and end with a comma, and the main area's count
	 * comes last.
	 */
	class _TextAreaCL implements CaretListener {
		// ------------------------------------------------------------------------------
		public void caretUpdate(final CaretEvent e) {
			// #################################################
			// # TextAreaLabel
			// #################################################
			String Text = "Zeilen:";
			if (_JTextArea1 != null)
				Text = Text + _JTextArea1.getLineCountExact() + ",";
			if (_JTextArea2 != null)
				Text = Text + _JTextArea2.getLineCountExact() + ",";
			// Both labels get the same text because only one is visible at a time: changeButtons
			// hides the first one while the South panel holding the second is shown.
			_JTextAreaLabel1.setText(Text + _JTextArea.getLineCountExact());
			_JTextAreaLabel2.setText(Text + _JTextArea.getLineCountExact());
			resetFocus();
		}
	}

	/**
	 * Stores the wrap option and applies it straight away; the constructor does the same with the
	 * restored menu state.
	 */
	class _TextareaZeilenUmbrechenAL implements ActionListener {
		// ------------------------------------------------------------------------------
		public void actionPerformed(final ActionEvent e) {
			// #################################################
			// # _TextareaZeilenUmbrechen
			// #################################################
			set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
			_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
			resetFocus();
		}
	}

	/**
	 * Shows an info dialog with this listener's class name, a fixed generation stamp, the model's
	 * class name and the model's getStand value, each on its own line using the platform line
	 * separator.
	 */
	class _UeberAL implements ActionListener {
		// ------------------------------------------------------------------------------
		public void actionPerformed(final ActionEvent e) {
			// #################################################
			// # Ueber
			// #################################################
			final String NL;
			String DatumUhrzeit;
			String Meldung;

			NL = System.getProperty("line.separator");

			DatumUhrzeit = "25.09.2022,13.43.08";
			Meldung = "";
			Meldung = Meldung + Futi.getClassName(this) + NL;
			Meldung = Meldung + "generiert am: " + DatumUhrzeit + NL;
			Meldung = Meldung + "grafische Oberflaeche fuer" + NL;
			Meldung = Meldung + Futi.getClassName(video2GIF) + NL;
			Meldung = Meldung + "VersionStand vom: " + video2GIF.getStand() + NL;
			Meldung = Meldung + "Entwickler: M.Muster" + NL;
			JOptionPane.showMessageDialog(getContentPane(), Meldung, "Info", JOptionPane.INFORMATION_MESSAGE, FGUI.makeImageIcon("Logo.jpg"));
			resetFocus();
		}
	}

	/**
	 * Passes 2 so the text area gives up two rows when the South button panel appears and gets
	 * them back when the panel is hidden.
	 */
	class _ZeigeButtonsAL implements ActionListener {
		// ------------------------------------------------------------------------------
		public void actionPerformed(final ActionEvent e) {
			// #################################################
			// # _ZeigeButtons
			// #################################################
			changeButtons(2);
			resetFocus();
		}
	}

	/**
	 * Only stores the flag. It takes effect when the next run starts, because the worker reads it
	 * to prefix messages with "V" and the run number.
	 */
	class _ZeigeDurchlaufzaehlerAL implements ActionListener {
		// ------------------------------------------------------------------------------
		public void actionPerformed(final ActionEvent e) {
			// #################################################
			// # _ZeigeDurchlaufzaehler
			// #################################################
			set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	/**
	 * Does the same syncing as the Reset Output listener for the Zeige Parameter pair. The run
	 * reads only the panel toggle, so the menu item matters only through this syncing.
	 */
	class _ZeigeParameterAL implements ActionListener {
		// ------------------------------------------------------------------------------
		public void actionPerformed(final ActionEvent e) {
			// #################################################
			// # _ZeigeParameter
			// #################################################
			String TC = e.getSource() + "";
			String Name = "";
			try {
				Name = TC.substring(TC.indexOf("[") + 1, TC.indexOf(","));
			} catch (final Exception ex) {
			}
			if (Name.compareTo("_ZeigeParameterCheckBoxMenuItem") == 0)
				_ZeigeParameterCheckBox.setSelected(_ZeigeParameterCheckBoxMenuItem.isSelected());
			if (Name.compareTo("_ZeigeParameterCheckBox") == 0)
				_ZeigeParameterCheckBoxMenuItem.setSelected(_ZeigeParameterCheckBox.isSelected());
			resetFocus();
		}
	}

	class _ZeilenTextAreaSliderCL implements ChangeListener {
		// ------------------------------------------------------------------------------
		public void stateChanged(final ChangeEvent e) {
			// #################################################
			// # _ZeilenTextAreaSlider
			// #################################################
			_ZeilenTextAreaLabel.setText(" [" + _ZeilenTextAreaSlider.getValue() + "]");
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			resetFocus();
		}
	}

	/**
	 * Opens a chooser for the output file. The chooser is created once per listener, so it
	 * remembers the last folder it showed between uses.
	 */
	class AusgabedateiAL implements ActionListener {
		// ---------------------------------------------------------------------------------
		// AuswahDialog fuer die Ausgabedatei
		// ---------------------------------------------------------------------------------
		JFileChooser Auswahl = new JFileChooser();

		// ---------------------------------------------------------------------------------
		public AusgabedateiAL() {
			Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
			Auswahl.setApproveButtonText("Auswahl Ausgabedatei");
		}

		// ---------------------------------------------------------------------------------
		public void actionPerformed(final ActionEvent e) {
			// ---------------------------------------------------------------------------------
			if (AusgabedateiComboBox.getSelectedIndex() >= 0)
				Auswahl.setCurrentDirectory(new File((String) AusgabedateiComboBox.getSelectedItem()));
			// The chosen path goes through FDatei.checkDatei before it is added to the history,
			// and an open dialog is used even though the file is an output file.
			if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION)
				AusgabedateiComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'D', 'W', "Ausgabedatei", false, null), true);
		}
	}

	/**
	 * Checks an output path typed or picked in the combo box. LetzterEintrag remembers the last
	 * entry so that selecting it again does not repeat the check.
	 */
	class AusgabedateiComboBoxAL implements ActionListener {
		// ---------------------------------------------------------------------------------
		// Ausgabedatei komplett pruefen
		// ---------------------------------------------------------------------------------
		String LetzterEintrag = "";

		// ---------------------------------------------------------------------------------
		public void actionPerformed(final ActionEvent e) {
			resetFocus();
			final String Eintrag = (String) AusgabedateiComboBox.getSelectedItem();
			if (Eintrag != null) {
				if (Eintrag.compareTo(LetzterEintrag) != 0) {
					String Ergebnis = "";
					// Only a non-empty check result is added to the history. LetzterEintrag is
					// updated even when the check returns "", so the same text is not checked
					// twice in a row.
					Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'W', "Ausgabedatei");
					if (Ergebnis.length() > 0)
						AusgabedateiComboBox.addStringItem(Ergebnis, true);
				}
				LetzterEintrag = Eintrag;
			}
			resetFocus();
		}
	}

	/**
	 * Asks the combo box to reset its history, which is written back to storage only when settings
	 * are saved.
	 */
	class AusgabedateiComboBoxResetHistorieAL implements ActionListener {
		// ---------------------------------------------------------------------------------
		public void actionPerformed(final ActionEvent e) {
			// ---------------------------------------------------------------------------------
			// Die Liste der Ausgabedateinamen wird auf die aktuelle Ausgabedatei zurueckgesetzt
			// ---------------------------------------------------------------------------------
			AusgabedateiComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * Only updates the bracketed label. The value reaches the model when setWerte runs, and
	 * getWerte can set the slider back after a run.
	 */
	class BreiteSliderCL implements ChangeListener {
		// ---------------------------------------------------------------------------------
		public void stateChanged(final ChangeEvent e) {
			// ---------------------------------------------------------------------------------
			// #################################################
			// # Breite
			// #################################################
			BreiteLabel.setText(" [" + BreiteSlider.getValue() + "]");
			resetFocus();
		}
	}

	/**
	 * The same chooser logic as for the output file, but the path is checked with 'R' instead of
	 * 'W' before it is added.
	 */
	class EingabedateiAL implements ActionListener {
		// ---------------------------------------------------------------------------------
		// AuswahDialog fuer die Eingabedatei
		// ---------------------------------------------------------------------------------
		JFileChooser Auswahl = new JFileChooser();

		// ---------------------------------------------------------------------------------
		public EingabedateiAL() {
			Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
			Auswahl.setApproveButtonText("Auswahl Eingabedatei");
		}

		// ---------------------------------------------------------------------------------
		public void actionPerformed(final ActionEvent e) {
			// ---------------------------------------------------------------------------------
			if (EingabedateiComboBox.getSelectedIndex() >= 0)
				Auswahl.setCurrentDirectory(new File((String) EingabedateiComboBox.getSelectedItem()));
			if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION)
				EingabedateiComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'D', 'R', "Eingabedatei", false, null), true);
		}
	}

	/**
	 * Checks an input path in the same way as the output listener, with the 'R' code and the label
	 * "Eingabedatei" passed to checkDatei.
	 */
	class EingabedateiComboBoxAL implements ActionListener {
		// ---------------------------------------------------------------------------------
		// Eingabedatei komplett pruefen
		// ---------------------------------------------------------------------------------
		String LetzterEintrag = "";

		// ---------------------------------------------------------------------------------
		public void actionPerformed(final ActionEvent e) {
			resetFocus();
			final String Eintrag = (String) EingabedateiComboBox.getSelectedItem();
			if (Eintrag != null) {
				if (Eintrag.compareTo(LetzterEintrag) != 0) {
					String Ergebnis = "";
					Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'R', "Eingabedatei");
					if (Ergebnis.length() > 0)
						EingabedateiComboBox.addStringItem(Ergebnis, true);
				}
				LetzterEintrag = Eintrag;
			}
			resetFocus();
		}
	}

	class EingabedateiComboBoxResetHistorieAL implements ActionListener {
		// ---------------------------------------------------------------------------------
		public void actionPerformed(final ActionEvent e) {
			// ---------------------------------------------------------------------------------
			// Die Liste der Eingabedateinamen wird auf die aktuelle Eingabedatei zurueckgesetzt
			// ---------------------------------------------------------------------------------
			EingabedateiComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * Keeps the fine-resolution menu item and the panel control in step. The source kind is told
	 * apart by the start of its toString: "javax.swing.JCheckBoxMenuItem[" never starts with
	 * "javax.swing.JCheckBox[", because "MenuItem" follows before the bracket.
	 */
	class FeineAufloesungAL implements ActionListener {
		// ---------------------------------------------------------------------------------
		public void actionPerformed(final ActionEvent e) {
			// ---------------------------------------------------------------------------------
			// #################################################
			// # FeineAufloesung
			// #################################################
			if ((e.getSource() + "").startsWith("javax.swing.JCheckBoxMenuItem["))
				FeineAufloesungCheckBox.setSelected(FeineAufloesungCheckBoxMenuItem.isSelected());
			// The panel control can be a JCheckBox or a JToggleButton, depending on the flag given
			// to makeJCheckBox, so both prefixes are accepted.
			if ((e.getSource() + "").startsWith("javax.swing.JCheckBox[") || (e.getSource() + "").startsWith("javax.swing.JToggleButton["))
				FeineAufloesungCheckBoxMenuItem.setSelected(FeineAufloesungCheckBox.isSelected());
			resetFocus();
		}
	}

	/**
	 * The frames-per-second slider runs from 10 to 25, and this listener only refreshes its label.
	 */
	class FramesProSekundeSliderCL implements ChangeListener {
		// ---------------------------------------------------------------------------------
		public void stateChanged(final ChangeEvent e) {
			// ---------------------------------------------------------------------------------
			// #################################################
			// # FramesProSekunde
			// #################################################
			FramesProSekundeLabel.setText(" [" + FramesProSekundeSlider.getValue() + "]");
			resetFocus();
		}
	}

	/**
	 * Pushes the selected length into the model straight away and then stores the model's value in
	 * the history, so whatever form the model keeps is the one remembered.
	 */
	class LaengeComboBoxAL implements ActionListener {
		// ---------------------------------------------------------------------------------
		public void actionPerformed(final ActionEvent e) {
			// ---------------------------------------------------------------------------------
			video2GIF.setLaenge((String) LaengeComboBox.getSelectedItem());
			// If the model returns null, appending "" turns it into the text "null" instead of
			// throwing.
			LaengeComboBox.addStringItem(video2GIF.getLaenge() + "", false);
			resetFocus();
		}
	}

	class LaengeComboBoxResetHistorieAL implements ActionListener {
		// ---------------------------------------------------------------------------------
		public void actionPerformed(final ActionEvent e) {
			// ---------------------------------------------------------------------------------
			// Die Liste der Laengen wird zurueckgesetzt
			// ---------------------------------------------------------------------------------
			LaengeComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * The maximum size slider shares the 1 to 19 range with the minimum slider.
	 */
	class SizeMaxSliderCL implements ChangeListener {
		// ---------------------------------------------------------------------------------
		public void stateChanged(final ChangeEvent e) {
			// ---------------------------------------------------------------------------------
			// #################################################
			// # SizeMax
			// #################################################
			SizeMaxLabel.setText(" [" + SizeMaxSlider.getValue() + "]");
			resetFocus();
		}
	}

	class SizeMinSliderCL implements ChangeListener {
		// ---------------------------------------------------------------------------------
		public void stateChanged(final ChangeEvent e) {
			// ---------------------------------------------------------------------------------
			// #################################################
			// # SizeMin
			// #################################################
			SizeMinLabel.setText(" [" + SizeMinSlider.getValue() + "]");
			resetFocus();
		}
	}

	/**
	 * Works like the length listener, but for the start value.
	 */
	class StartComboBoxAL implements ActionListener {
		// ---------------------------------------------------------------------------------
		public void actionPerformed(final ActionEvent e) {
			// ---------------------------------------------------------------------------------
			video2GIF.setStart((String) StartComboBox.getSelectedItem());
			StartComboBox.addStringItem(video2GIF.getStart() + "", false);
			resetFocus();
		}
	}

	class StartComboBoxResetHistorieAL implements ActionListener {
		// ---------------------------------------------------------------------------------
		public void actionPerformed(final ActionEvent e) {
			// ---------------------------------------------------------------------------------
			// Die Liste der Starts wird zurueckgesetzt
			// ---------------------------------------------------------------------------------
			StartComboBox.resetHistory();
			resetFocus();
		}
	}

	// ##################################
	// # main
	// ##################################
	public static void main(final String[] args) {
		// ------------------------------------------------------------------------------
		JFrame frame = new Video2GIFG();
		// The title must be exactly "Video2GIF", because the Ende listener finds the windows to
		// close by this text.
		frame.setTitle("Video2GIF");
		// On Mac OS X the image is set as the dock icon, and any failure is ignored so the window
		// still opens. On other systems it becomes the window icon.
		if(FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X") == 0)
		{
			// Dock-Icon nur unter Mac OS X setzen, Fehler dabei werden ignoriert
			try {
				Class.forName("com.apple.eawt.Application").newInstance();
				Application.getApplication().setDockIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
			}
			catch (final Exception e) {}
		}
		else {
			frame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
		}
		// Closing the window only disposes it: it neither ends the JVM nor saves settings, unlike
		// the Ende buttons.
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// Places and sizes the window under its class name; saveHistorieUndEinstellungen stores
		// the geometry under the field OrtGroesse with the same class-name key.
		FGUI.setOrtGroesse(frame, Futi.getClassName(frame));
		frame.setVisible(true);
	}

	// ##################################
	// # Daten
	// ##################################
	final FLookAndFeel _FLookAndFeel = new FLookAndFeel();
	// Buttons
	JCheckBoxMenuItem _ZeigeParameterCheckBoxMenuItem = null;
	JCheckBoxMenuItem _ResetOutputCheckBoxMenuItem = null;
	JToggleButton _ZeigeParameterCheckBox = null;
	/**
	 * Time in milliseconds when the current run started, set by the worker and used by
	 * prot_SwingWorker_Ende to work out the duration.
	 */
	long _SwingWorker_Start;
	/**
	 * True after Cancel stopped a worker; each new run resets it to false at its start. done() and
	 * the Cancel listener read it to decide which closing banner to log.
	 */
	boolean _SwingWorker_Abbruch;
	/**
	 * The worker thread while doInBackground runs, and null at all other times. It is volatile
	 * because the worker writes it and the event thread reads it when Cancel is pressed.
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
	 * The controls whose state is saved and restored. The same array goes to both
	 * restoreCheckBoxenUndSlider and saveCheckBoxenUndSlider, so a new control must be added here
	 * to be kept.
	 */
	JComponent[] _CheckBoxenUndSlider;
	private boolean _ResetFocus;
	private boolean _TextareaZeilenUmbrechen;
	private boolean _ZeigeDurchlaufzaehler;
	private boolean _CloseCaller;
	private String _CallerName;
	/**
	 * Counts runs for the lifetime of this window. It is raised at the start of each run and shown
	 * in the start and end banners.
	 */
	private int _Anzahl_Runs = 0;
	// ##################################
	// # ueber Datein
	// ##################################
	FJComboBox EingabedateiComboBox = null;
	FJComboBox AusgabedateiComboBox = null;
	// ##################################
	// # sonstige Parameter
	// ##################################
	JSlider BreiteSlider = null;
	JLabel BreiteLabel = null;
	JSlider FramesProSekundeSlider = null;
	JLabel FramesProSekundeLabel = null;
	JSlider SizeMinSlider = null;
	JLabel SizeMinLabel = null;
	JSlider SizeMaxSlider = null;
	JLabel SizeMaxLabel = null;
	JCheckBoxMenuItem FeineAufloesungCheckBoxMenuItem = null;
	JToggleButton FeineAufloesungCheckBox = null;
	/**
	 * Combo boxes of this kind also keep a blank entry in their history, so start and length can
	 * be left empty.
	 */
	FJComboBoxStoreBlankLine StartComboBox = null;
	FJComboBoxStoreBlankLine LaengeComboBox = null;

	// ##################################
	// # Zugriff auf die eigentliche Funktionalitaet
	// ##################################
	Video2GIF video2GIF = new Video2GIF();

	// ##################################
	// # Konstruktor
	// ##################################
	public Video2GIFG() {
		// ------------------------------------------------------------------------------
		FGUI fGUI = FGUI.instance();
		fGUI.hashCode();
		try {
			// The look and feel is set before any component is built, so every component picks it
			// up. If this fails, the current default stays in place.
			UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
		} catch (final Exception e) {
		}
		;
		// Called before any history-backed combo box is created here.
		FGUI.instance().checkHistoriePfad();
		// An empty hook in this class, called before the GUI is built.
		loadParameterOhneGUI();
		JMenuBar MenueLeiste = new JMenuBar();
		JMenu MenueDatei = new JMenu("Datei");
		MenueDatei.setMnemonic('D');
		MenueLeiste.add(MenueDatei);
		JMenu MenueBearbeiten = new JMenu("Bearbeiten");
		MenueBearbeiten.setMnemonic('B');
		MenueLeiste.add(MenueBearbeiten);
		JMenu MenueAnsicht = new JMenu("Ansicht");
		MenueAnsicht.setMnemonic('A');
		MenueLeiste.add(MenueAnsicht);
		JMenu MenueOptionen = new JMenu("Optionen");
		MenueOptionen.setMnemonic('O');
		MenueLeiste.add(MenueOptionen);
		JMenu MenueExtras = new JMenu("Extras");
		MenueExtras.setMnemonic('E');
		MenueLeiste.add(MenueExtras);
		JMenu MenueHilfe = new JMenu("Hilfe");
		MenueHilfe.setMnemonic('H');
		MenueLeiste.add(MenueHilfe);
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
		// ---------------------------------------------------------------------------------
		// Alle Listener zuerst
		// ---------------------------------------------------------------------------------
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
		ActionListener EingabedateiAL = new EingabedateiAL();
		ActionListener EingabedateiComboBoxAL = new EingabedateiComboBoxAL();
		ActionListener EingabedateiComboBoxResetHistorieAL = new EingabedateiComboBoxResetHistorieAL();
		ActionListener AusgabedateiAL = new AusgabedateiAL();
		ActionListener AusgabedateiComboBoxAL = new AusgabedateiComboBoxAL();
		ActionListener AusgabedateiComboBoxResetHistorieAL = new AusgabedateiComboBoxResetHistorieAL();
		ChangeListener breiteSliderCL = new BreiteSliderCL();
		ChangeListener framesProSekundeSliderCL = new FramesProSekundeSliderCL();
		ChangeListener sizeMinSliderCL = new SizeMinSliderCL();
		ChangeListener sizeMaxSliderCL = new SizeMaxSliderCL();
		ActionListener feineAufloesungAL = new FeineAufloesungAL();
		ActionListener startComboBoxAL = new StartComboBoxAL();
		ActionListener startComboBoxResetHistorieAL = new StartComboBoxResetHistorieAL();
		ActionListener laengeComboBoxAL = new LaengeComboBoxAL();
		ActionListener laengeComboBoxResetHistorieAL = new LaengeComboBoxResetHistorieAL();

		// ---------------------------------------------------------------------------------
		// Menue Datei
		// ---------------------------------------------------------------------------------
		MenueDatei.add(FGUI.makeJMenuItem("Eingabedatei", EingabedateiAL));
		MenueDatei.add(FGUI.makeJMenuItem("Ausgabedatei", AusgabedateiAL));
		MenueDatei.addSeparator();
		MenueDatei.add(FGUI.makeJMenuItem("Ende", "Beenden", EndeIcon, 'B', _endeAL));
		MenueDatei.add(FGUI.makeJMenuItem("Beenden alle Java-Applikationen von M.Muster", EndeAllIcon, 'A', _endeAllAL));
		// ---------------------------------------------------------------------------------
		// Menue Bearbeiten
		// ---------------------------------------------------------------------------------
		MenueBearbeiten.add(FGUI.makeJMenuItem("Check", "Check Parameter", CheckIcon, 'C', _checkAL));
		// Run and Cancel items are kept in fields because changeRunButtons enables and disables
		// them together with the toolbar buttons.
		_RunMenuItem = FGUI.makeJMenuItem("_Run", "Ausfuehren", RunIcon, 'A', _runAL);
		MenueBearbeiten.add(_RunMenuItem);
		_CancelMenuItem = FGUI.makeJMenuItem("_Cancel", "Abbrechen", CancelIcon, 'X', _cancelAL);
		MenueBearbeiten.add(_CancelMenuItem);
		MenueBearbeiten.add(FGUI.makeJMenuItem("CommandlineAufruf", "Commandline Aufruf in Zwischenablage kopieren", CommandLineIcon, 'L', _commandLineAL));
		MenueBearbeiten.add(FGUI.makeJMenuItem("Copy", "Kopieren in Zwischenablage", CopyIcon, 'K', _copyAL));
		MenueBearbeiten.add(FGUI.makeJMenuItem("ClearOutput", "Clear Output", ClearIcon, 'R', _clearOutputAL));
		// ---------------------------------------------------------------------------------
		// Menue Ansicht
		// ---------------------------------------------------------------------------------
		_FLookAndFeel.setMenue(MenueAnsicht, _lookAndFeelAL);
		// The initial setSelected(false) values in the menus are only starting points;
		// restoreCheckBoxenUndSlider may overwrite them further down.
		_TextareaZeilenUmbrechenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_TextareaZeilenUmbrechenCheckBoxMenuItem", "Zeilen Umbrechen in Textarea", _textareaZeilenUmbrechenAL);
		_TextareaZeilenUmbrechenCheckBoxMenuItem.setSelected(false);
		MenueAnsicht.add(_TextareaZeilenUmbrechenCheckBoxMenuItem);
		_MsgLevelMitAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_MsgLevelMitAnzeigen", "MsgLevel bei Meldungen mit anzeigen", _msgLevelMitAnzeigenAL);
		_MsgLevelMitAnzeigenCheckBoxMenuItem.setSelected(false);
		MenueAnsicht.add(_MsgLevelMitAnzeigenCheckBoxMenuItem);
		_FProtMitUhrzeitCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_FProtMitUhrzeit", "Uhrzeit bei Meldungen mit anzeigen", _fProtMitUhrzeitAL);
		_FProtMitUhrzeitCheckBoxMenuItem.setSelected(false);
		MenueAnsicht.add(_FProtMitUhrzeitCheckBoxMenuItem);
		_ZeigeButtonsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeButtons", "Zeige Buttons", _zeigeButtonsAL);
		_ZeigeButtonsCheckBoxMenuItem.setSelected(false);
		MenueAnsicht.add(_ZeigeButtonsCheckBoxMenuItem);
		_ResetOutputCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetOutputCheckBoxMenuItem", "Reset Output", _resetOutputAL);
		_ResetOutputCheckBoxMenuItem.setSelected(false);
		MenueAnsicht.add(_ResetOutputCheckBoxMenuItem);
		_ZeigeParameterCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeParameterCheckBoxMenuItem", "Zeige Parameter", _zeigeParameterAL);
		_ZeigeParameterCheckBoxMenuItem.setSelected(false);
		MenueAnsicht.add(_ZeigeParameterCheckBoxMenuItem);
		// ---------------------------------------------------------------------------------
		// Menue Optionen
		// ---------------------------------------------------------------------------------
		FeineAufloesungCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("FeineAufloesung", "FeineAufloesung", feineAufloesungAL);
		// Starts out matching the model, but both fine-resolution controls are in the restore
		// array, so the saved state wins.
		FeineAufloesungCheckBoxMenuItem.setSelected(video2GIF.isFeineAufloesung());
		MenueOptionen.add(FeineAufloesungCheckBoxMenuItem);
		_ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeDurchlaufzaehler", "Nummer der Verarbeitung bei jeder Meldung anzeigen", _zeigeDurchlaufzaehlerAL);
		_ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected(false);
		MenueOptionen.add(_ZeigeDurchlaufzaehlerCheckBoxMenuItem);
		_ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetFocus", "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden", _resetFocusAL);
		_ResetFocusCheckBoxMenuItem.setSelected(false);
		MenueOptionen.add(_ResetFocusCheckBoxMenuItem);
		// ---------------------------------------------------------------------------------
		// Menue Extras
		// ---------------------------------------------------------------------------------
		MenueExtras.add(FGUI.makeJMenuItem("SpeichernEinstellungen", "Einstellungen und Historien speichern", SpeichernAlleIcon, 'S', _speichernAlleAL));
		// ---------------------------------------------------------------------------------
		// Menue Hilfe
		// ---------------------------------------------------------------------------------
		MenueHilfe.add(FGUI.makeJMenuItem("Help", "Hilfe", HilfeIcon, 'H', _hilfeAL));
		MenueHilfe.add(FGUI.makeJMenuItem("About", "Ueber Video2GIF", null, 'U', _ueberAL));
		// ---------------------------------------------------------------------------------
		// ToolBar in der Menueleiste
		// ---------------------------------------------------------------------------------
		JToolBar MainToolBar = new JToolBar();
		MainToolBar.setFloatable(false);
		MainToolBar.add(FGUI.makeToolBarJButton("Check", CheckIcon, "Check Parameter", _checkAL));
		_RunButton = FGUI.makeToolBarJButton("Run", RunIcon, "Ausfuehren", _runAL);
		MainToolBar.add(_RunButton);
		_CancelButton = FGUI.makeToolBarJButton("Cancel", CancelIcon, "Abbrechen", _cancelAL);
		// Needs all four Run and Cancel controls, which are all assigned by this point. It leaves
		// Run enabled and Cancel disabled.
		changeRunButtons(true);
		MainToolBar.add(_CancelButton);
		MainToolBar.add(FGUI.makeToolBarJButton("CommandlineAufruf", CommandLineIcon, "Commandline Aufruf in Zwischenablage kopieren", _commandLineAL));
		MainToolBar.addSeparator();
		MainToolBar.add(FGUI.makeToolBarJButton("Copy", CopyIcon, "Kopieren in Zwischenablage", _copyAL));
		MainToolBar.add(FGUI.makeToolBarJButton("ClearOutput", ClearIcon, "Output zuruecksetzen", _clearOutputAL));
		MainToolBar.addSeparator();
		MainToolBar.add(FGUI.makeToolBarJButton("SpeichernEinstellungen", SpeichernAlleIcon, "Einstellungen und Historien speichern", _speichernAlleAL));
		MainToolBar.addSeparator();
		MainToolBar.add(FGUI.makeToolBarJButton("Ende", EndeIcon, "Beenden", _endeAL));
		MainToolBar.add(FGUI.makeToolBarJButton(EndeAllIcon, "Beenden alle Java-Applikationen von M.Muster", _endeAllAL));
		MainToolBar.addSeparator();
		MainToolBar.add(FGUI.makeToolBarJButton("Help", HilfeIcon, "Hilfe anzeigen", _hilfeAL));
		// The toolbar sits inside the menu bar itself, to the right of the menus, rather than in
		// its own row.
		MenueLeiste.add(MainToolBar);
		// ---------------------------------------------------------------------------------
		setJMenuBar(MenueLeiste);
		// ---------------------------------------------------------------------------------
		// Layout festlegen
		// ---------------------------------------------------------------------------------
		_ContentPane = getContentPane();
		_ContentPane.setLayout(new BorderLayout());
		JPanel allJPanel = new JPanel();
		FlowLayout allJPanelLayoutManager = ((FlowLayout) allJPanel.getLayout());
		// A JPanel uses FlowLayout by default, and its default vertical gap of 5 becomes 2 here
		// through integer division.
		allJPanelLayoutManager.setVgap(allJPanelLayoutManager.getVgap() / 2);
		// ---------------------------------------------------------------------------------
		// Buttons und Eingabefelder
		// ---------------------------------------------------------------------------------
		final boolean CheckBoxAlsToggleButton = true;
		final boolean PanelsMitBorder = true;
		// Eingabe Feld
		JPanel n1JPanel = FGUI.makeJPanel(true);
		n1JPanel.add(FGUI.makeJButton("Eingabedatei", "Eingabedatei", EingabedateiAL));
		EingabedateiComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Eingabedatei", "", EingabedateiComboBoxAL);
		// A default path is added only when the box loaded no history and the model's default is
		// not empty, so saved history always takes precedence.
		if (EingabedateiComboBox.getItemCount() == 0 && video2GIF.getDefault("Eingabedatei", "String").length() > 0)
			EingabedateiComboBox.addItem(video2GIF.getDefault("Eingabedatei", "String"));
		n1JPanel.add(EingabedateiComboBox);
		n1JPanel.add(FGUI.makeJButton("Reset", EingabedateiComboBoxResetHistorieAL));
		allJPanel.add(n1JPanel);
		// Ausgabe Feld
		JPanel n2JPanel = FGUI.makeJPanel(true);
		n2JPanel.add(FGUI.makeJButton("Ausgabedatei", "Ausgabedatei", AusgabedateiAL));
		AusgabedateiComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Ausgabedatei", "", AusgabedateiComboBoxAL);
		if (AusgabedateiComboBox.getItemCount() == 0 && video2GIF.getDefault("Ausgabedatei", "String").length() > 0)
			AusgabedateiComboBox.addItem(video2GIF.getDefault("Ausgabedatei", "String"));
		n2JPanel.add(AusgabedateiComboBox);
		n2JPanel.add(FGUI.makeJButton("Reset", AusgabedateiComboBoxResetHistorieAL));
		allJPanel.add(n2JPanel);
		// BreiteSlider
		JPanel n3JPanel = FGUI.makeJPanel(true);
		BreiteLabel = new JLabel();
		// The width slider runs from 240 to 960 and starts at 240 until the saved value is
		// restored.
		BreiteSlider = FGUI.makeJSlider("Breite", 240, 960, 240, "Breite", breiteSliderCL, BreiteLabel, n3JPanel, true);
		allJPanel.add(n3JPanel);
		// FramesProSekundeSlider
		JPanel n4JPanel = FGUI.makeJPanel(true);
		FramesProSekundeLabel = new JLabel();
		FramesProSekundeSlider = FGUI.makeJSlider("FramesProSekunde", 10, 25, 10, "Bilder pro Sekunde", framesProSekundeSliderCL, FramesProSekundeLabel, n4JPanel, true);
		allJPanel.add(n4JPanel);
		// SizeMinSlider
		JPanel n5JPanel = FGUI.makeJPanel(true);
		SizeMinLabel = new JLabel();
		// The minimum and maximum size sliders both run from 1 to 19 MB and are set independently
		// of each other.
		SizeMinSlider = FGUI.makeJSlider("SizeMin", 1, 19, 1, "Mindestgroesse in MB", sizeMinSliderCL, SizeMinLabel, n5JPanel, true);
		allJPanel.add(n5JPanel);
		// SizeMaxSlider
		JPanel n6JPanel = FGUI.makeJPanel(true);
		SizeMaxLabel = new JLabel();
		SizeMaxSlider = FGUI.makeJSlider("SizeMax", 1, 19, 1, "Maximalgroesse in MB", sizeMaxSliderCL, SizeMaxLabel, n6JPanel, true);
		allJPanel.add(n6JPanel);
		// FeineAufloesungCheckBox
		JPanel n7JPanel = FGUI.makeJPanel(true);
		FeineAufloesungCheckBox = FGUI.makeJCheckBox("FeineAufloesung", "FeineAufloesung", CheckBoxAlsToggleButton, feineAufloesungAL);
		FeineAufloesungCheckBox.setSelected(video2GIF.isFeineAufloesung());
		n7JPanel.add(FeineAufloesungCheckBox);
		allJPanel.add(n7JPanel);
		// StartComboBox
		JPanel n8JPanel = FGUI.makeJPanel(true);
		n8JPanel.add(new JLabel("Start"));
		StartComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".Start", "", startComboBoxAL);
		if (StartComboBox.getItemCount() == 0 && video2GIF.getDefault("Start", "String").length() > 0)
			StartComboBox.addStringItem(video2GIF.getDefault("Start", "String"),false);
		n8JPanel.add(StartComboBox);
		n8JPanel.add(FGUI.makeJButton("Reset", startComboBoxResetHistorieAL));
		allJPanel.add(n8JPanel);
		// LaengeComboBox
		JPanel n9JPanel = FGUI.makeJPanel(true);
		n9JPanel.add(new JLabel("Laenge"));
		LaengeComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".Laenge", "", laengeComboBoxAL);
		if (LaengeComboBox.getItemCount() == 0 && video2GIF.getDefault("Laenge", "String").length() > 0)
			LaengeComboBox.addStringItem(video2GIF.getDefault("Laenge", "String"), false);
		n9JPanel.add(LaengeComboBox);
		n9JPanel.add(FGUI.makeJButton("Reset", laengeComboBoxResetHistorieAL));
		allJPanel.add(n9JPanel);
		// ZeilenTextAreaSlider
		JPanel n95JPanel = FGUI.makeJPanel(true);
		_ZeilenTextAreaLabel = new JLabel();
		// The rows slider starts at the count FGUI supplies and runs from 1 to 100. changeButtons
		// moves it up or down when the button panel is shown or hidden.
		_ZeilenTextAreaSlider = FGUI.makeJSlider("_ZeilenTextArea", 1, 100, FGUI.getAnzahlZeilenTextArea(), "Zeilen TextArea", _zeilenTextAreaSliderCL, _ZeilenTextAreaLabel, n95JPanel, true);
		allJPanel.add(n95JPanel);
		// SpaltenTextAreaSlider
		JPanel n96JPanel = FGUI.makeJPanel(true);
		_SpaltenTextAreaLabel = new JLabel();
		_SpaltenTextAreaSlider = FGUI.makeJSlider("_SpaltenTextArea", 10, 360, FGUI.getAnzahlSpaltenTextArea(), "Spalten TextArea", _spaltenTextAreaSliderCL, _SpaltenTextAreaLabel, n96JPanel, true);
		allJPanel.add(n96JPanel);
		// MsgLevelSlider
		JPanel n97JPanel = FGUI.makeJPanel(true);
		_MsgLevelLabel = new JLabel();
		_MsgLevelSlider = FGUI.makeJSlider("_MessageLevel", 0, 30, 0, "Message Level", _msgLevelSliderCL, _MsgLevelLabel, n97JPanel, true);
		allJPanel.add(n97JPanel);
		// TextArea und Statusleiste erzeugen und zusammenbauen
		_JTextAreaLabel1 = FGUI.makeJLabel("Zeilen: 0", true);
		allJPanel.add(_JTextAreaLabel1);
		_JTextArea = new FJTextArea(FGUI.getAnzahlZeilenTextArea(), FGUI.getAnzahlSpaltenTextArea());
		// After this, FProt writes its messages into this area; it is read-only for the user.
		FProt.instance().setTextArea(_JTextArea);
		_JTextArea.setEditable(false);
		_JTextArea.addCaretListener(_textAreaCL);
		JScrollPane scrJTextArea = new JScrollPane(_JTextArea);
		scrJTextArea.setWheelScrollingEnabled(true);
		// The scroll pane sits in the FlowLayout panel, so its size follows the rows and columns
		// of the text area rather than the window size.
		allJPanel.add(scrJTextArea);
		_ContentPane.add(allJPanel);
		// ---------------------------------------------------------------------------------
		// South-Bereich mit Buttons
		// ---------------------------------------------------------------------------------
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
		// ---------------------------------------------------------------------------------
		// Werte der Checkboxen und Slider wiederherstellen
		// ---------------------------------------------------------------------------------
		_CheckBoxenUndSlider = new JComponent[19];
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
		_CheckBoxenUndSlider[13] = BreiteSlider;
		_CheckBoxenUndSlider[14] = FramesProSekundeSlider;
		_CheckBoxenUndSlider[15] = SizeMinSlider;
		_CheckBoxenUndSlider[16] = SizeMaxSlider;
		_CheckBoxenUndSlider[17] = FeineAufloesungCheckBox;
		_CheckBoxenUndSlider[18] = FeineAufloesungCheckBoxMenuItem;
		// Restoring the saved states overwrites the defaults set above. The text area size, the
		// button panel and the stored flags are then brought into line with the restored controls.
		FGUI.instance().restoreCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);
		_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
		_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
		// Passes 0 so the panel is only added or removed, without changing the row count that was
		// just restored.
		changeButtons(0);
		// setSelected does not fire ActionEvents, so the restored menu states are copied into the
		// flags and into FProt directly instead of through their listeners.
		set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
		set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
		set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
		_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
		FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
		FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
		// LookAndFeel wiederherstellen
		String lnfNameMitFont = Futi.instance().restoreField1Wert(Futi.getClassName(this), "LookAndFeel");
		if (lnfNameMitFont.length() > 0)
			_FLookAndFeel.checkAndSetLookAndFeel(lnfNameMitFont, getContentPane());
	}

	// ##################################
	// # Hilfe-Text anzeigen
	// ##################################
	public void callHilfe() {
		// ------------------------------------------------------------------------------
		String[] HilfeText = { "" };
		HilfeText = FString.verbindenStringArray(HilfeText, HilfeText);
		HilfeText = FString.verbindenStringArray(video2GIF.getHilfeText(), HilfeText);
		HilfeText = FString.verbindenStringArray(HilfeText, video2GIF.getParameterBeschreibung());
		HilfeText = FString.verbindenStringArray(HilfeText, Futi.readResource("GUIStandardfunktionen"));
		FGUI.displayInfoText(HilfeText, "Hilfe", getContentPane(), FGUI.makeImageIcon("Logo.jpg"));
	}

	// ##################################
	// # Buttons und Slider anpassen
	// ##################################
	void changeButtons(final int anzahlZeilen) {
		// ------------------------------------------------------------------------------
		if (_ZeigeButtonsCheckBoxMenuItem.isSelected()) {
			_ContentPane.add(_SJPanel, BorderLayout.SOUTH);
			// JSlider clamps the new value to its 1 to 100 range, so at 1 row, showing the panel
			// leaves 1 instead of -1. setValue also fires the rows listener, which sets the rows
			// as well.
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

	// ##################################
	// # Run- und Cancel-Buttons aktivieren/deaktivieren
	// ##################################
	void changeRunButtons(final boolean run) {
		// ------------------------------------------------------------------------------
		_RunButton.setEnabled((run));
		_RunMenuItem.setEnabled((run));
		_CancelButton.setEnabled((!run));
		_CancelMenuItem.setEnabled((!run));
	}

	// ##################################
	// # Gegebenenfalls Output-Feld loeschen
	// ##################################
	void checkClearOutput() {
		// ------------------------------------------------------------------------------
		if (_ResetOutputCheckBox.isSelected())
			clearOutput();
	}

	// ##################################
	// # Alte Meldungen loeschen
	// ##################################
	void clearOutput() {
		// ------------------------------------------------------------------------------
		_JTextArea.setText("");
	}

	// ##################################
	// # Aufrufer schliessen
	// ##################################
	void closeCaller() {
		// ------------------------------------------------------------------------------
		if (is_CloseCaller() && get_CallerName() != null && get_CallerName().length() > 0) {
			for (int i = 0; i < Frame.getFrames().length; i++) {
				if (Frame.getFrames()[i].getTitle().compareTo(get_CallerName()) == 0)
					Frame.getFrames()[i].dispose();
			}
		}
	}

	// ##################################
	// # SwingWorker starten
	// ##################################
	void execRunMitSwingWorker() {
		checkClearOutput();
		setWerte();
		final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();
		// ------------------------------------------------------------------------------
		SwingWorker<String, String> worker = new SwingWorker<String, String>() {
			// Set only in the background and read in done(), which SwingWorker runs on the event
			// thread after doInBackground has finished.
			boolean werteInsGUI = false;
			@Override
      protected String doInBackground() throws Exception {
				FProt fProt = FProt.instance();
				// The abort flag is reset and the thread published before anything else, so a
				// Cancel from here on can find this run and mark it as stopped.
				set_SwingWorker_Abbruch(false);
				_SwingWorker_Thread = Thread.currentThread();
				increment_Anzahl_Runs();
				// ############################################
				// # Anfang des Bearbeitungslaufes
				// ############################################
				fProt.prot("=========== Start " + get_Anzahl_Runs() + ". Verarbeitung" + (fProt.isMitUhrzeit() ? "" : " : " + Futi.getZeit()) + " ===========");
				if (is_ZeigeDurchlaufzaehler())
					fProt.setUserPrefix("V" + get_Anzahl_Runs());
				_SwingWorker_Start = new Date().getTime();
				// ########################################
				// # Funktionalitaet
				// ########################################
				try {
					if (zeigeParameter)
						video2GIF.zeigenParameter();
					video2GIF.run();
					if (video2GIF.isSetzenWerteInGUInachRun())
						werteInsGUI = true;
					return "";
				} catch (final Exception ex) {
					fProt.prot(ex.toString());
					StackTraceElement[] ste = ex.getStackTrace();
					for (StackTraceElement element : ste)
						fProt.prot(element.toString());
					return "";
				} finally {
					// The finally block also runs when the thread is stopped, so
					// _SwingWorker_Thread is always cleared once the run ends.
					_SwingWorker_Thread = null;
				}
			}

			// Copies model values back into the fields if the run asked for it, logs "Ende" unless
			// Cancel already logged "Abbruch", and always enables Run again.
			protected void done() {
				if (werteInsGUI)
					getWerte();
				if (!is_SwingWorker_Abbruch())
					prot_SwingWorker_Ende("Ende");
				changeRunButtons(true);
			}
		};
		worker.execute();
	}

	// ##################################
	// # Anzahl Durchlaeufe
	// ##################################
	int get_Anzahl_Runs() {
		// ------------------------------------------------------------------------------
		return _Anzahl_Runs;
	}

	public String get_CallerName() {
		return _CallerName;
	}

	// ##################################
	// # Werte aus video2GIF in die GUI uebernehmen
	// ##################################
	void getWerte() {
		// ------------------------------------------------------------------------------
		if (video2GIF.getEingabedatei().length() != 0)
			EingabedateiComboBox.addStringItem(video2GIF.getEingabedatei(), true);
		if (video2GIF.getAusgabedatei().length() != 0)
			AusgabedateiComboBox.addStringItem(video2GIF.getAusgabedatei(), true);
		BreiteSlider.setValue(video2GIF.getBreite());
		FramesProSekundeSlider.setValue(video2GIF.getFramesProSekunde());
		SizeMinSlider.setValue(video2GIF.getSizeMin());
		SizeMaxSlider.setValue(video2GIF.getSizeMax());
		// Both fine-resolution controls are set directly, because setSelected does not fire the
		// listener that would otherwise keep them in step.
		FeineAufloesungCheckBox.setSelected(video2GIF.isFeineAufloesung());
		FeineAufloesungCheckBoxMenuItem.setSelected(video2GIF.isFeineAufloesung());
		if (video2GIF.getStart().length() != 0)
			StartComboBox.addStringItem(video2GIF.getStart(), true);
		if (video2GIF.getLaenge().length() != 0)
			LaengeComboBox.addStringItem(video2GIF.getLaenge(), true);
	}

	// Anzahl der Durchlauefe erhoehen
	void increment_Anzahl_Runs() {
		// ------------------------------------------------------------------------------
		_Anzahl_Runs++;
	}

	public boolean is_CloseCaller() {
		return _CloseCaller;
	}

	boolean is_ResetFocus() {
		// ------------------------------------------------------------------------------
		return _ResetFocus;
	}

	public boolean is_SwingWorker_Abbruch() {
		return _SwingWorker_Abbruch;
	}

	boolean is_TextareaZeilenUmbrechen() {
		// ------------------------------------------------------------------------------
		return _TextareaZeilenUmbrechen;
	}

	boolean is_ZeigeDurchlaufzaehler() {
		// ------------------------------------------------------------------------------
		return _ZeigeDurchlaufzaehler;
	}

	// ##################################
	// # Parameter ohne GUI laden (hier nichts zu tun)
	// ##################################
	void loadParameterOhneGUI() {
		// ------------------------------------------------------------------------------
	}

	/**
	 * Logs the closing banner with the run number and the elapsed seconds to exactly two decimals
	 * in the default locale; for example, 1500 ms shows as "1.50", or "1,50" in a German locale.
	 */
	void prot_SwingWorker_Ende(final String text) {
		// ------------------------------------------------------------------------------
		// ################################################
		FProt fProt = FProt.instance();
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);
		// ################################################
		if (is_ZeigeDurchlaufzaehler())
			fProt.setUserPrefix("");
		fProt.prot("=========== " + text + " (" + get_Anzahl_Runs() + ") : " + (fProt.isMitUhrzeit() ? "" : Futi.getZeit() + ", ") + nf.format((new Date().getTime() - _SwingWorker_Start) / 1000.0) + " Sek. ===========");
	}

	// ##################################
	// # Fokus auf die RootPane zuruecksetzen
	// ##################################
	void resetFocus() {
		// ------------------------------------------------------------------------------
		if (is_ResetFocus()) getRootPane().requestFocus();
	}

	// ##################################
	// # Ausfuehren ohne main()
	// ##################################
	public void run() {
		// ------------------------------------------------------------------------------
		JFrame frame = new Video2GIFG();
		frame.setTitle("Video2GIF");
		frame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		FGUI.setOrtGroesse(frame, Futi.getClassName(frame));
		frame.setVisible(true);
		closeCaller();
	}

	// ##################################
	// # Historie und Einstellungen speichern
	// ##################################
	void saveHistorieUndEinstellungen() {
		// ------------------------------------------------------------------------------
		String wert;
		// Alle Historie Daten sichern
		EingabedateiComboBox.writeHistory();
		AusgabedateiComboBox.writeHistory();
		StartComboBox.writeHistory();
		LaengeComboBox.writeHistory();
		// Orte und Grossen erfassen
		wert = getX() + ":" + getY() + ":" + getWidth() + ":" + getHeight();
		Futi.instance().saveField(Futi.getClassName(this), "OrtGroesse", wert);
		Futi.instance().saveField(Futi.getClassName(this), "LookAndFeel", _FLookAndFeel.getLnFName());
		// Werte der Checkboxen und Slider sichern
		FGUI.instance().saveCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);
	}

	// ##################################
	// # alle set-Prozeduren
	// ##################################
	// ------------------------------------------------------------------------------
	void set_CallerName(final String callerName) {
		_CallerName = callerName;
	}

	void set_CloseCaller(final boolean closeCaller) {
		_CloseCaller = closeCaller;
	}

	void set_ResetFocus(final boolean resetFocus) {
		_ResetFocus = resetFocus;
	}

	public void set_SwingWorker_Abbruch(final boolean abbruch) {
		_SwingWorker_Abbruch = abbruch;
	}

	void set_TextareaZeilenUmbrechen(final boolean textareaZeilenUmbrechen) {
		_TextareaZeilenUmbrechen = textareaZeilenUmbrechen;
	}

	void set_ZeigeDurchlaufzaehler(final boolean zeigeDurchlaufzaehler) {
		_ZeigeDurchlaufzaehler = zeigeDurchlaufzaehler;
	}

	/**
	 * Copies every field into the model. An empty combo selection calls the setter with no
	 * argument, leaving the model to choose that value itself.
	 */
	void setWerte() {
		// ------------------------------------------------------------------------------
		if (EingabedateiComboBox.getCurrentItem() == null)
			video2GIF.setEingabedatei();
		else
			video2GIF.setEingabedatei(EingabedateiComboBox.getCurrentItem());
		if (AusgabedateiComboBox.getCurrentItem() == null)
			video2GIF.setAusgabedatei();
		else
			video2GIF.setAusgabedatei(AusgabedateiComboBox.getCurrentItem());
		// Slider values are passed as they are; the range of each slider bounds the values the
		// model can get from here.
		video2GIF.setBreite(BreiteSlider.getValue());
		video2GIF.setFramesProSekunde(FramesProSekundeSlider.getValue());
		video2GIF.setSizeMin(SizeMinSlider.getValue());
		video2GIF.setSizeMax(SizeMaxSlider.getValue());
		video2GIF.setFeineAufloesung(FeineAufloesungCheckBox.isSelected());
		if (StartComboBox.getCurrentItem() == null)
			video2GIF.setStart();
		else
			video2GIF.setStart(StartComboBox.getCurrentItem());
		if (LaengeComboBox.getCurrentItem() == null)
			video2GIF.setLaenge();
		else
			video2GIF.setLaenge(LaengeComboBox.getCurrentItem());
	}
}

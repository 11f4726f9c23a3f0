/*
 * Swing front end for the Spalten processor. It lays out combos, sliders and toggle buttons for
 * the parameters of a shared spalten instance. setWerte copies their values into spalten before a
 * check, a command-line export or a run, and getWerte copies them back when spalten asks for that
 * after a run. A run goes through a SwingWorker whose thread is kept in _SwingWorker_Thread so the
 * cancel action can stop it, while changeRunButtons keeps Run and Cancel in opposite enabled
 * states. Each boolean of spalten, plus Reset Output and Zeige Parameter, exists as a toggle
 * button and as a menu item, and the paired listeners copy the state from whichever fired to the
 * other.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

import de.dorrira.jfi.Spalten;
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
 * Each instance is one window. main and run() each build a fresh instance titled "Spalten", and
 * _EndeAL searches for that title when disposing windows. Log messages go through FProt into the
 * read-only _JTextArea, and two more text areas serve spalten as input and output.
 */
public class SpaltenG extends JFrame
{
	private static final long	serialVersionUID	= 1L;

	/**
	 * Stops the running worker of this window. It climbs from the event thread's thread group
	 * through each ancestor group, lists the live threads there, and stops the one held in
	 * _SwingWorker_Thread. The abort flag is set only after stop returns without an exception, and
	 * that flag decides below whether "Abbruch" is logged and whether the buttons are reset here.
	 */
	class _CancelAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			FProt.instance().prot("Abbruch durch den Benutzer veranlasst");

			// Liste der Threads in Gruppe
			ThreadGroup threadGroup, parent;
			threadGroup = Thread.currentThread().getThreadGroup();
			// threadGroup becomes the parent before its threads are listed, so the starting group
			// is covered only through the ancestor's enumerate, which also descends into
			// subgroups. The loop ends after the root group, which has no parent, has been listed.
			while ((parent = threadGroup.getParent()) != null)
			{
				if (threadGroup != null)
				{
					threadGroup = parent;
					if (threadGroup != null)
					{
						// activeCount is only an estimate, so some slots of the array may stay
						// null after enumerate; the null check in the condition below skips them.
						final Thread[] threadList = new Thread[threadGroup.activeCount()];
						threadGroup.enumerate(threadList);
						for (final Thread t : threadList)
						{
							// Only this window's worker thread is matched while it is RUNNABLE, so
							// idle pool threads that are waiting for work are left alone.
							if (t != null && t == _SwingWorker_Thread && t.getName().startsWith("SwingWorker-pool") && t.getState().toString().compareToIgnoreCase("RUNNABLE") == 0)
							{
								try
								{
									t.stop();
									set_SwingWorker_Abbruch(true);
								}
								catch (final Exception e1)
								{
									// A failed stop is only logged. The abort flag then keeps the
									// false value that doInBackground set, so the Run and Cancel
									// buttons are left for done() to reset.
									FProt.instance().prot(e1.toString());
								}
							}
						}
					}
				}
			}

			// doInBackground clears _SwingWorker_Abbruch when a run starts, so here it is true
			// only when this click has just stopped the worker; done() then skips its "Ende" line.
			if (is_SwingWorker_Abbruch())
				prot_SwingWorker_Ende("Abbruch");
			// Run is enabled and Cancel disabled again only when a worker was stopped; otherwise
			// done() enables Run again when that worker ends.
			if (is_SwingWorker_Abbruch())
				changeRunButtons(true);

			resetFocus();
		}
	}

	/**
	 * Pushes the current GUI values into spalten and logs each one as spalten reports it back
	 * through its getters. The log therefore shows what a run would use rather than the raw combo
	 * text. The log area is cleared first only when Reset Output is selected.
	 */
	class _CheckAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			checkClearOutput();

			setWerte();

			// --- sonstige Kontrollausgabe bei speziellen Parametern ---
			final FProt fProt = FProt.instance();
			fProt.prot("Eingabedatei: " + spalten.getEingabedatei());
			fProt.prot("Mergedatei: " + spalten.getMergedatei());
			fProt.prot("Charset: " + spalten.getCharset());
			fProt.prot("Ausgabedatei: " + spalten.getAusgabedatei());
			fProt.prot("TrennzeichenEingabe: " + spalten.getTrennzeichenEingabe());
			fProt.prot("TrennzeichenAusgabe: " + spalten.getTrennzeichenAusgabe());
			fProt.prot("Textbegrenzung: " + spalten.getTextbegrenzung());
			fProt.prot("AnzahlSpalten: " + spalten.getAnzahlSpalten());
			fProt.prot("KeySpalten: " + spalten.getKeySpalten());
			fProt.prot("SkipZeilen: " + spalten.getSkipZeilen());
			fProt.prot("KeineNeueZeileAmZeilenende: " + spalten.isKeineNeueZeileAmZeilenende());
			fProt.prot("FehlendeSpaltenAuffuellen: " + spalten.isFehlendeSpaltenAuffuellen());
			fProt.prot("LfdNrVon: " + spalten.getLfdNrVon());
			fProt.prot("LfdNrBis: " + spalten.getLfdNrBis());
			fProt.prot("LfdNrSchrittweite: " + spalten.getLfdNrSchrittweite());
			fProt.prot("Format: " + spalten.getFormat());
			fProt.prot("TextAreaEingabe: " + spalten.isTextAreaEingabe());
			fProt.prot("TextAreaAusgabe: " + spalten.isTextAreaAusgabe());
			fProt.prot("KopierenClipboardInEingabe: " + spalten.isKopierenClipboardInEingabe());
			fProt.prot("KopierenAusgabeInClipboard: " + spalten.isKopierenAusgabeInClipboard());

			resetFocus();
		}
	}

	class _ClearOutputAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			clearOutput();
			resetFocus();
		}
	}

	/**
	 * Builds a command line that starts de.dorrira.jfi.Spalten with the current settings, logs it
	 * and copies it to the clipboard; nothing is run. Each string or number parameter is added
	 * only when its text differs, ignoring case, from spalten.getDefault for it. Each boolean flag
	 * is added only when it is true, so with all defaults the line holds just the java call.
	 */
	class _CommandLineAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			// Values are read back from spalten after setWerte, so the comparisons with the
			// defaults use what spalten holds, not the raw combo text.
			checkClearOutput();
			setWerte();

			final String trennzeichen = " ";
			String Zeile = "java ";
			// The -cp part with the jar path is left out only when both the user name and the OS
			// name equal the two fixed values. In every other case the class is started from the
			// jar that Futi reports.
			Zeile += FSystemProperties.holenSystemProperty("user.name").compareTo("anwender") == 0
					&& FSystemProperties.holenSystemProperty("os.name").compareTo("Windows XP") == 0 ? ""
					: "-cp " + Futi.getJarPfadundDateiname() + " ";
			Zeile += "de.dorrira.jfi.Spalten";

			// Trennzeichen
			final String c = Futi.getBenutzerWert("Trennzeichen CommandlineParameter");

			// Parameter Eingabedatei
			if (new StringBuilder().append(spalten.getEingabedatei()).toString()
					.compareToIgnoreCase(spalten.getDefault("Eingabedatei", "String")) != 0)
			{
				// Every option is written as a space, then the prefix c read from the user setting
				// "Trennzeichen CommandlineParameter", then a flag code and the value with no gap
				// between them. A value with a space after its first character wraps the whole
				// token, prefix included, in double quotes: the input file my in.txt gives quote,
				// c, E, my in.txt, quote. A value whose only space is its first character stays
				// unquoted.
				final String q = new StringBuilder(String.valueOf(spalten.getEingabedatei())).toString().indexOf(" ") > 0 ? "\"" : "";
				Zeile += trennzeichen + q + c + "E" + spalten.getEingabedatei() + q;
			}

			// Parameter Mergedatei
			if (new StringBuilder().append(spalten.getMergedatei()).toString()
					.compareToIgnoreCase(spalten.getDefault("Mergedatei", "String")) != 0)
			{
				final String q = new StringBuilder(String.valueOf(spalten.getMergedatei())).toString().indexOf(" ") > 0 ? "\"" : "";
				Zeile += trennzeichen + q + c + "D" + spalten.getMergedatei() + q;
			}

			// Parameter Charset
			if (new StringBuilder().append(spalten.getCharset()).toString().compareToIgnoreCase(spalten.getDefault("Charset", "String")) != 0)
			{
				final String q = new StringBuilder(String.valueOf(spalten.getCharset())).toString().indexOf(" ") > 0 ? "\"" : "";
				Zeile += trennzeichen + q + c + "O" + spalten.getCharset() + q;
			}

			// Parameter Ausgabedatei
			if (new StringBuilder().append(spalten.getAusgabedatei()).toString()
					.compareToIgnoreCase(spalten.getDefault("Ausgabedatei", "String")) != 0)
			{
				final String q = new StringBuilder(String.valueOf(spalten.getAusgabedatei())).toString().indexOf(" ") > 0 ? "\"" : "";
				Zeile += trennzeichen + q + c + "A" + spalten.getAusgabedatei() + q;
			}

			// Parameter TrennzeichenEingabe
			if (new StringBuilder().append(spalten.getTrennzeichenEingabe()).toString()
					.compareToIgnoreCase(spalten.getDefault("TrennzeichenEingabe", "String")) != 0)
			{
				final String q = new StringBuilder(String.valueOf(spalten.getTrennzeichenEingabe())).toString().indexOf(" ") > 0 ? "\"" : "";
				Zeile += trennzeichen + q + c + "SE" + spalten.getTrennzeichenEingabe() + q;
			}

			// Parameter TrennzeichenAusgabe
			if (new StringBuilder().append(spalten.getTrennzeichenAusgabe()).toString()
					.compareToIgnoreCase(spalten.getDefault("TrennzeichenAusgabe", "String")) != 0)
			{
				final String q = new StringBuilder(String.valueOf(spalten.getTrennzeichenAusgabe())).toString().indexOf(" ") > 0 ? "\"" : "";
				Zeile += trennzeichen + q + c + "SA" + spalten.getTrennzeichenAusgabe() + q;
			}

			// Parameter Textbegrenzung
			if (new StringBuilder().append(spalten.getTextbegrenzung()).toString()
					.compareToIgnoreCase(spalten.getDefault("Textbegrenzung", "String")) != 0)
			{
				final String q = new StringBuilder(String.valueOf(spalten.getTextbegrenzung())).toString().indexOf(" ") > 0 ? "\"" : "";
				Zeile += trennzeichen + q + c + "B" + spalten.getTextbegrenzung() + q;
			}

			// Parameter AnzahlSpalten
			if (new StringBuilder().append(spalten.getAnzahlSpalten()).toString()
					.compareToIgnoreCase(spalten.getDefault("AnzahlSpalten", "int")) != 0)
			{
				// Numbers are compared as text against the default fetched with type "int". An
				// AnzahlSpalten of 0 is therefore left out only when getDefault returns exactly
				// the text "0".
				final String q = new StringBuilder(String.valueOf(spalten.getAnzahlSpalten())).toString().indexOf(" ") > 0 ? "\"" : "";
				Zeile += trennzeichen + q + c + "N" + spalten.getAnzahlSpalten() + q;
			}

			// Parameter KeySpalten
			if (new StringBuilder().append(spalten.getKeySpalten()).toString().compareToIgnoreCase(spalten.getDefault("KeySpalten", "int")) != 0)
			{
				final String q = new StringBuilder(String.valueOf(spalten.getKeySpalten())).toString().indexOf(" ") > 0 ? "\"" : "";
				Zeile += trennzeichen + q + c + "KS" + spalten.getKeySpalten() + q;
			}

			// Parameter SkipZeilen
			if (new StringBuilder().append(spalten.getSkipZeilen()).toString().compareToIgnoreCase(spalten.getDefault("SkipZeilen", "int")) != 0)
			{
				final String q = new StringBuilder(String.valueOf(spalten.getSkipZeilen())).toString().indexOf(" ") > 0 ? "\"" : "";
				Zeile += trennzeichen + q + c + "U" + spalten.getSkipZeilen() + q;
			}

			// Parameter KeineNeueZeileAmZeilenende
			if (spalten.isKeineNeueZeileAmZeilenende())
				Zeile += trennzeichen + c + "LE";

			// Parameter FehlendeSpaltenAuffuellen
			if (spalten.isFehlendeSpaltenAuffuellen())
				Zeile += trennzeichen + c + "I";

			// Parameter LfdNrVon
			if (new StringBuilder().append(spalten.getLfdNrVon()).toString().compareToIgnoreCase(spalten.getDefault("LfdNrVon", "String")) != 0)
			{
				final String q = new StringBuilder(String.valueOf(spalten.getLfdNrVon())).toString().indexOf(" ") > 0 ? "\"" : "";
				Zeile += trennzeichen + q + c + "LV" + spalten.getLfdNrVon() + q;
			}

			// Parameter LfdNrBis
			if (new StringBuilder().append(spalten.getLfdNrBis()).toString().compareToIgnoreCase(spalten.getDefault("LfdNrBis", "String")) != 0)
			{
				final String q = new StringBuilder(String.valueOf(spalten.getLfdNrBis())).toString().indexOf(" ") > 0 ? "\"" : "";
				Zeile += trennzeichen + q + c + "LB" + spalten.getLfdNrBis() + q;
			}

			// Parameter LfdNrSchrittweite
			if (new StringBuilder().append(spalten.getLfdNrSchrittweite()).toString()
					.compareToIgnoreCase(spalten.getDefault("LfdNrSchrittweite", "String")) != 0)
			{
				final String q = new StringBuilder(String.valueOf(spalten.getLfdNrSchrittweite())).toString().indexOf(" ") > 0 ? "\"" : "";
				Zeile += trennzeichen + q + c + "LS" + spalten.getLfdNrSchrittweite() + q;
			}

			// Parameter Format
			if (new StringBuilder().append(spalten.getFormat()).toString().compareToIgnoreCase(spalten.getDefault("Format", "String")) != 0)
			{
				final String q = new StringBuilder(String.valueOf(spalten.getFormat())).toString().indexOf(" ") > 0 ? "\"" : "";
				Zeile += trennzeichen + q + c + "F" + spalten.getFormat() + q;
			}

			// Parameter TextAreaEingabe
			if (spalten.isTextAreaEingabe())
				Zeile += trennzeichen + c + "TE";

			// Parameter TextAreaAusgabe
			if (spalten.isTextAreaAusgabe())
				Zeile += trennzeichen + c + "TA";

			// Parameter KopierenClipboardInEingabe
			if (spalten.isKopierenClipboardInEingabe())
				Zeile += trennzeichen + c + "C";

			// Parameter KopierenAusgabeInClipboard
			if (spalten.isKopierenAusgabeInClipboard())
				Zeile += trennzeichen + c + "KC";

			// The same string goes to the log and to the system clipboard, so the user can paste
			// it into a shell.
			FProt.instance().prot(Zeile);
			Futi.instance().copyToClipboard(Zeile);

			resetFocus();
		}
	}

	/**
	 * Copies the whole log area, not the input or output area, to the clipboard.
	 */
	class _CopyAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			Futi.instance().copyToClipboard(_JTextArea.getText());
			resetFocus();
		}
	}

	/**
	 * Saves histories and settings, then disposes every frame titled "Spalten". All windows of
	 * this tool in the JVM close, not only the one whose button was pressed. The JVM is ended only
	 * when Frame.getFrames() then reports no frame at all.
	 */
	class _EndeAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			// Ausgabe der History
			saveHistorieUndEinstellungen();

			// Frame im aktiven Prozess suchen
			for (int i = 0; i < Frame.getFrames().length; i++)
				if (Frame.getFrames()[i].getTitle().compareTo("Spalten") == 0)
					Frame.getFrames()[i].dispose();

			// nur beenden, wenn kein Frame mehr vorhanden ist
			if (Frame.getFrames().length == 0)
				System.exit(0);
		}
	}

	/**
	 * Saves this window's histories and settings, then ends the whole JVM. Other SpaltenG windows
	 * in the same JVM close without their own save being run.
	 */
	class _EndeAllAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			// Ausgabe der History
			saveHistorieUndEinstellungen();

			// hart mit System.exit(0) alles killen
			System.exit(0);
		}
	}

	/**
	 * Switches the time stamp that FProt adds to each message. While it is on, the start and end
	 * lines of a run leave out their own clock time, so the time is not printed twice.
	 */
	class _FProtMitUhrzeitAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	/**
	 * Shows the combined help text that callHilfe builds.
	 */
	class _HilfeAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			callHilfe();
			resetFocus();
		}
	}

	/**
	 * The action command of the chosen Ansicht menu item names the look and feel, and
	 * checkAndSetLookAndFeel applies it to this window's content pane.
	 */
	class _LookAndFeelAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			_FLookAndFeel.checkAndSetLookAndFeel(e.getActionCommand(), getContentPane());
			final int BreiteTextArea_alt = _JTextArea.getWidth();
			final int BreiteTextArea_neu = _JTextArea.getWidth();
			if (BreiteTextArea_neu > 0)
			{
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
	 * Tells FProt whether each message carries its level. The constructor pushes the restored
	 * state of the same menu item to FProt once more.
	 */
	class _MsgLevelMitAnzeigenAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	/**
	 * Every value change of the slider, including each step of a drag, sets FProt's message level
	 * and shows it in the label, e.g. " [12]".
	 */
	class _MsgLevelSliderCL implements ChangeListener
	{
		@Override
		public void stateChanged(final ChangeEvent e)
		{
			FProt.instance().setMsgLevel(_MsgLevelSlider.getValue());
			_MsgLevelLabel.setText(" [" + _MsgLevelSlider.getValue() + "]");
			resetFocus();
		}
	}

	/**
	 * Stores the option and applies it at once, so switching it on moves the focus to the root
	 * pane right away.
	 */
	class _ResetFocusAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	/**
	 * Keeps the Reset Output toggle button and menu item in step. The source's name is cut from
	 * its toString between the first "[" and the first ",", which for a named Swing component is
	 * its name. It is compared with the names given to the two components in the constructor.
	 * setSelected on the partner fires no ActionEvent, so the sync does not come back here.
	 */
	class _ResetOutputAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			final String toString = e.getSource().toString();
			String Name = "";
			try
			{
				// If toString has no "[" or ",", substring throws and Name stays empty, so neither
				// component is changed.
				Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
			}
			catch (final Exception _e)
			{}

			if (Name.compareTo("_ResetOutputCheckBoxMenuItem") == 0)
				_ResetOutputCheckBox.setSelected(_ResetOutputCheckBoxMenuItem.isSelected());

			if (Name.compareTo("_ResetOutputCheckBox") == 0)
				_ResetOutputCheckBoxMenuItem.setSelected(_ResetOutputCheckBox.isSelected());

			resetFocus();
		}
	}

	/**
	 * Starts a run only while the toolbar Run button is enabled. This guards the Run button of the
	 * bottom panel, which changeRunButtons does not disable, and repeated clicks: a second run
	 * cannot start before the first worker has reached done().
	 */
	class _RunAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			if (!_RunButton.isEnabled())
				return;
			// Run is disabled and Cancel enabled before the worker is created, so a second click
			// is already refused while this one is still being handled.
			changeRunButtons(false);

			execRunMitSwingWorker();

			resetFocus();
		}
	}

	/**
	 * Sets the log area's width in columns from the slider and shows the value. The input and
	 * output areas keep their width.
	 */
	class _SpaltenTextAreaSliderCL implements ChangeListener
	{
		@Override
		public void stateChanged(final ChangeEvent e)
		{
			_SpaltenTextAreaLabel.setText(" [" + _SpaltenTextAreaSlider.getValue() + "]");
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			resetFocus();
		}
	}

	/**
	 * Saves histories and settings without closing the window. It is the same save that both Ende
	 * actions run first.
	 */
	class _SpeichernAlleAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			// Ausgabe der History
			saveHistorieUndEinstellungen();
			resetFocus();
		}
	}

	/**
	 * Runs on every caret event of the log area and rebuilds the line-count text. The counts
	 * follow the order input area, output area, log area, each followed by a comma except the
	 * last, e.g. "Zeilen:3,5,12". Both labels get the same text; changeButtons hides
	 * _JTextAreaLabel1 while the panel holding _JTextAreaLabel2 is shown.
	 */
	class _TextAreaCL implements CaretListener
	{
		@Override
		public void caretUpdate(final CaretEvent e)
		{
			String Text;

			Text = "Zeilen:";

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
	 * Stores the wrap option and applies it to the log area only; the input and output areas are
	 * not changed.
	 */
	class _TextareaZeilenUmbrechenAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
			_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
			resetFocus();
		}
	}

	/**
	 * Shows an information dialog with the logo, listing class names, a fixed build text and the
	 * Stand text from spalten.getStand().
	 */
	class _UeberAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			JOptionPane.showMessageDialog(getContentPane(),
					Futi.getClassName(this) + System.getProperty("line.separator") + "generiert am: " + "28.02.2022,15.52.36"
							+ System.getProperty("line.separator") + "grafische Oberflaeche fuer" + System.getProperty("line.separator")
							+ Futi.getClassName(spalten) + System.getProperty("line.separator") + "VersionStand vom: " + spalten.getStand()
							+ System.getProperty("line.separator") + "Entwickler: M.Weber" + System.getProperty("line.separator")

					, "Info", JOptionPane.INFORMATION_MESSAGE, FGUI.makeImageIcon("Logo.jpg"));
			resetFocus();
		}
	}

	/**
	 * Adds or removes the bottom button panel according to the menu item and moves two rows
	 * between the log area and the panel. See changeButtons for the arithmetic.
	 */
	class _ZeigeButtonsAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			changeButtons(2);
			resetFocus();
		}
	}

	/**
	 * Stores whether the messages of a run carry the prefix "V" plus the run number.
	 * doInBackground reads the option at each run start, so a change takes effect from the next
	 * run.
	 */
	class _ZeigeDurchlaufzaehlerAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	/**
	 * Same name-based sync as _ResetOutputAL, here for the Zeige Parameter pair. Only the toggle
	 * button's state is read when a run starts.
	 */
	class _ZeigeParameterAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			final String toString = e.getSource().toString();
			String Name = "";
			try
			{
				Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
			}
			catch (final Exception _e)
			{}

			if (Name.compareTo("_ZeigeParameterCheckBoxMenuItem") == 0)
				_ZeigeParameterCheckBox.setSelected(_ZeigeParameterCheckBoxMenuItem.isSelected());

			if (Name.compareTo("_ZeigeParameterCheckBox") == 0)
				_ZeigeParameterCheckBoxMenuItem.setSelected(_ZeigeParameterCheckBox.isSelected());

			resetFocus();
		}
	}

	/**
	 * Sets the log area's row count. changeButtons also moves this slider, and each such move
	 * passes through here too.
	 */
	class _ZeilenTextAreaSliderCL implements ChangeListener
	{
		@Override
		public void stateChanged(final ChangeEvent e)
		{
			_ZeilenTextAreaLabel.setText(" [" + _ZeilenTextAreaSlider.getValue() + "]");
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			resetFocus();
		}
	}

	// --------------------------------------------------------------------------
	// --- Ab hier besondere Felder und spezielle Funktionen für Spalten und SpaltenG ---

	class AnzahlSpaltenSliderCL implements ChangeListener
	{
		/**
		 * Only updates the label. The value reaches spalten through setWerte at the next check,
		 * run or command-line export.
		 */
		@Override
		public void stateChanged(final ChangeEvent e)
		{
			AnzahlSpaltenLabel.setText(" [" + AnzahlSpaltenSlider.getValue() + "]");
			resetFocus();
		}
	}

	/**
	 * Opens a file chooser for the output file. The chooser lives as long as the listener, so it
	 * keeps its last directory between openings.
	 */
	class AusgabedateiAL implements ActionListener
	{
		JFileChooser Auswahl = new JFileChooser();

		public AusgabedateiAL()
		{
			Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
			Auswahl.setApproveButtonText("Auswahl " + "Ausgabedatei");
		}

		@Override
		public void actionPerformed(final ActionEvent e)
		{
			// The selected combo entry is a file path. JFileChooser uses the parent directory when
			// it is given a path that is not a directory, so the chooser opens beside the current
			// file.
			if (AusgabedateiComboBox.getSelectedIndex() >= 0)
				Auswahl.setCurrentDirectory(new File((String) AusgabedateiComboBox.getSelectedItem()));
			// Only an approved choice goes through FDatei.checkDatei, and its result is added to
			// the combo; cancelling the dialog leaves the combo unchanged.
			if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION)
				AusgabedateiComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'D', 'W', "Ausgabedatei", false, null), true);
		}
	}

	/**
	 * LetzterEintrag holds the entry seen on the previous event, so a path is checked only when
	 * the selection has changed. Repeated events for the same text, such as pressing Enter twice,
	 * do not check it again.
	 */
	class AusgabedateiComboBoxAL implements ActionListener
	{
		String LetzterEintrag = "";

		@Override
		public void actionPerformed(final ActionEvent e)
		{
			resetFocus();
			final String Eintrag = (String) AusgabedateiComboBox.getSelectedItem();
			if (Eintrag != null)
			{
				if (Eintrag.compareTo(LetzterEintrag) != 0)
				{
					String Ergebnis = "";
					// An empty result from checkDatei adds nothing. LetzterEintrag is updated in
					// either case, so the same rejected text is not checked a second time.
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
	 * The Reset button beside the output combo clears that combo's history through resetHistory.
	 */
	class AusgabedateiComboBoxResetHistorieAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			AusgabedateiComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * Writes the selected charset to spalten at once and then adds the value that spalten reports
	 * back to the combo's items. It passes false as the second argument, where the file combos
	 * pass true. The combo is not editable, so only listed entries can be chosen.
	 */
	class CharsetComboBoxAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			// write
			spalten.setCharset((String) CharsetComboBox.getSelectedItem());
			// read
			CharsetComboBox.addStringItem(new StringBuilder().append(spalten.getCharset()).toString(), false);

			resetFocus();
		}
	}

	/**
	 * Same chooser flow as AusgabedateiAL, for the input file, with 'R' in place of 'W' in the
	 * checkDatei call.
	 */
	class EingabedateiAL implements ActionListener
	{
		JFileChooser Auswahl = new JFileChooser();

		public EingabedateiAL()
		{
			Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
			Auswahl.setApproveButtonText("Auswahl " + "Eingabedatei");
		}

		@Override
		public void actionPerformed(final ActionEvent e)
		{
			if (EingabedateiComboBox.getSelectedIndex() >= 0)
				Auswahl.setCurrentDirectory(new File((String) EingabedateiComboBox.getSelectedItem()));
			if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION)
				EingabedateiComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'D', 'R', "Eingabedatei", false, null), true);
		}
	}

	/**
	 * Same change-only check as the output combo uses, for the input file, with 'R' in place of
	 * 'W'.
	 */
	class EingabedateiComboBoxAL implements ActionListener
	{
		String LetzterEintrag = "";

		@Override
		public void actionPerformed(final ActionEvent e)
		{
			resetFocus();
			final String Eintrag = (String) EingabedateiComboBox.getSelectedItem();
			if (Eintrag != null)
			{
				if (Eintrag.compareTo(LetzterEintrag) != 0)
				{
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

	/**
	 * Clears the input combo's history through resetHistory.
	 */
	class EingabedateiComboBoxResetHistorieAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			EingabedateiComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * Syncs the toggle button and the menu item by the source's class as shown in toString. The
	 * prefix "javax.swing.JCheckBox[" does not match a JCheckBoxMenuItem, because there "MenuItem"
	 * comes before the "[", so only one branch runs per event. "javax.swing.JToggleButton["
	 * matches the button when it is a plain toggle button.
	 */
	class FehlendeSpaltenAuffuellenAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem["))
				FehlendeSpaltenAuffuellenCheckBox.setSelected(FehlendeSpaltenAuffuellenCheckBoxMenuItem.isSelected());

			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton["))
				FehlendeSpaltenAuffuellenCheckBoxMenuItem.setSelected(FehlendeSpaltenAuffuellenCheckBox.isSelected());
			resetFocus();
		}
	}

	/**
	 * Shows the placeholder reference for the output format string in a dialog; it changes no
	 * setting.
	 */
	class FormatButtonAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			JOptionPane.showMessageDialog(getContentPane(), "#n:Spalte n, 1. Spalte=#1, ..., #L:lfd. Nummer, #N:neue Zeile, "
					+ System.getProperty("line.separator") + "#H: Hochkomma (doppelt), #h: Hochkomma (einfach), #T:Tabulator"
					+ System.getProperty("line.separator") + "besondere Formatzeichen: #C:Commandline Trennzeichene, $$S:#"
					+ System.getProperty("line.separator") + "#B: von ... bis, links und rechts muss eine Spalte #n stehen"
					+ System.getProperty("line.separator") + "bei Fehler nur Umwandlung in #b, sonst #n#T#(n+1)#T#(n+2)..."

					, "Info zu: Format fuer Ausgabe", JOptionPane.INFORMATION_MESSAGE);

			resetFocus();
		}
	}

	/**
	 * Same write-then-read-back step as the charset combo, for the output format.
	 */
	class FormatComboBoxAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			// write
			spalten.setFormat((String) FormatComboBox.getSelectedItem());
			// read
			FormatComboBox.addStringItem(new StringBuilder().append(spalten.getFormat()).toString(), false);

			resetFocus();
		}
	}

	/**
	 * Clears the format combo's history.
	 */
	class FormatComboBoxResetHistorieAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			FormatComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * Same class-based sync as FehlendeSpaltenAuffuellenAL, for the no-newline-at-line-end option.
	 * spalten itself is set only in setWerte, from the toggle button.
	 */
	class KeineNeueZeileAmZeilenendeAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem["))
				KeineNeueZeileAmZeilenendeCheckBox.setSelected(KeineNeueZeileAmZeilenendeCheckBoxMenuItem.isSelected());

			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton["))
				KeineNeueZeileAmZeilenendeCheckBoxMenuItem.setSelected(KeineNeueZeileAmZeilenendeCheckBox.isSelected());
			resetFocus();
		}
	}

	/**
	 * Label only; setWerte reads the key column count from the slider.
	 */
	class KeySpaltenSliderCL implements ChangeListener
	{
		@Override
		public void stateChanged(final ChangeEvent e)
		{
			KeySpaltenLabel.setText(" [" + KeySpaltenSlider.getValue() + "]");
			resetFocus();
		}
	}

	/**
	 * Class-based sync for the option that copies the output into the clipboard; setWerte reads
	 * the toggle button.
	 */
	class KopierenAusgabeInClipboardAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem["))
				KopierenAusgabeInClipboardCheckBox.setSelected(KopierenAusgabeInClipboardCheckBoxMenuItem.isSelected());

			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton["))
				KopierenAusgabeInClipboardCheckBoxMenuItem.setSelected(KopierenAusgabeInClipboardCheckBox.isSelected());
			resetFocus();
		}
	}

	/**
	 * Class-based sync for the option that copies the clipboard into the input area.
	 */
	class KopierenClipboardInEingabeAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem["))
				KopierenClipboardInEingabeCheckBox.setSelected(KopierenClipboardInEingabeCheckBoxMenuItem.isSelected());

			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton["))
				KopierenClipboardInEingabeCheckBoxMenuItem.setSelected(KopierenClipboardInEingabeCheckBox.isSelected());
			resetFocus();
		}
	}

	/**
	 * Write-then-read-back for LfdNrBis. The value is passed to spalten as a string, unlike the
	 * slider values.
	 */
	class LfdNrBisComboBoxAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			// write
			spalten.setLfdNrBis((String) LfdNrBisComboBox.getSelectedItem());
			// read
			LfdNrBisComboBox.addStringItem(new StringBuilder().append(spalten.getLfdNrBis()).toString(), false);

			resetFocus();
		}
	}

	/**
	 * Clears the LfdNrBis history.
	 */
	class LfdNrBisComboBoxResetHistorieAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			LfdNrBisComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * Write-then-read-back for the LfdNr step width, also as a string.
	 */
	class LfdNrSchrittweiteComboBoxAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			// write
			spalten.setLfdNrSchrittweite((String) LfdNrSchrittweiteComboBox.getSelectedItem());
			// read
			LfdNrSchrittweiteComboBox.addStringItem(new StringBuilder().append(spalten.getLfdNrSchrittweite()).toString(), false);

			resetFocus();
		}
	}

	class LfdNrSchrittweiteComboBoxResetHistorieAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			LfdNrSchrittweiteComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * Write-then-read-back for the LfdNr start value, also as a string.
	 */
	class LfdNrVonComboBoxAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			// write
			spalten.setLfdNrVon((String) LfdNrVonComboBox.getSelectedItem());
			// read
			LfdNrVonComboBox.addStringItem(new StringBuilder().append(spalten.getLfdNrVon()).toString(), false);

			resetFocus();
		}
	}

	class LfdNrVonComboBoxResetHistorieAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			LfdNrVonComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * Chooser for the merge file, with the same flow and the same 'R' check as the input file
	 * chooser.
	 */
	class MergedateiAL implements ActionListener
	{
		JFileChooser Auswahl = new JFileChooser();

		public MergedateiAL()
		{
			Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
			Auswahl.setApproveButtonText("Auswahl " + "Mergedatei");
		}

		@Override
		public void actionPerformed(final ActionEvent e)
		{
			if (MergedateiComboBox.getSelectedIndex() >= 0)
				Auswahl.setCurrentDirectory(new File((String) MergedateiComboBox.getSelectedItem()));
			if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION)
				MergedateiComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'D', 'R', "Mergedatei", false, null), true);
		}
	}

	/**
	 * Unlike the other file combos, this one adds an empty entry itself when the text is empty,
	 * and MergedateiComboBox is an FJComboBoxStoreBlankLine. The merge file can therefore be set
	 * to nothing. checkDatei is called with an extra true here, and a non-empty result is added as
	 * for the other combos.
	 */
	class MergedateiComboBoxAL implements ActionListener
	{
		String LetzterEintrag = "";

		@Override
		public void actionPerformed(final ActionEvent e)
		{
			resetFocus();
			final String Eintrag = (String) MergedateiComboBox.getSelectedItem();
			if (Eintrag != null)
			{
				if (Eintrag.compareTo(LetzterEintrag) != 0)
				{
					String Ergebnis = "";
					if (Eintrag.length() == 0)
						MergedateiComboBox.addStringItem("", true);
					Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'R', "Mergedatei", true);
					if (Ergebnis.length() > 0)
						MergedateiComboBox.addStringItem(Ergebnis, true);
				}
				LetzterEintrag = Eintrag;
			}
			resetFocus();
		}
	}

	/**
	 * Clears the merge file history.
	 */
	class MergedateiComboBoxResetHistorieAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			MergedateiComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * Label only; setWerte reads the number of skipped lines from the slider.
	 */
	class SkipZeilenSliderCL implements ChangeListener
	{
		@Override
		public void stateChanged(final ChangeEvent e)
		{
			SkipZeilenLabel.setText(" [" + SkipZeilenSlider.getValue() + "]");
			resetFocus();
		}
	}

	/**
	 * Class-based sync for the option that writes the output to the text area.
	 */
	class TextAreaAusgabeAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem["))
				TextAreaAusgabeCheckBox.setSelected(TextAreaAusgabeCheckBoxMenuItem.isSelected());

			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton["))
				TextAreaAusgabeCheckBoxMenuItem.setSelected(TextAreaAusgabeCheckBox.isSelected());
			resetFocus();
		}
	}

	/**
	 * Class-based sync for the option that reads the input from the text area.
	 */
	class TextAreaEingabeAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem["))
				TextAreaEingabeCheckBox.setSelected(TextAreaEingabeCheckBoxMenuItem.isSelected());

			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton["))
				TextAreaEingabeCheckBoxMenuItem.setSelected(TextAreaEingabeCheckBox.isSelected());
			resetFocus();
		}
	}

	/**
	 * Write-then-read-back for the text delimiter.
	 */
	class TextbegrenzungComboBoxAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			// write
			spalten.setTextbegrenzung((String) TextbegrenzungComboBox.getSelectedItem());
			// read
			TextbegrenzungComboBox.addStringItem(new StringBuilder().append(spalten.getTextbegrenzung()).toString(), false);

			resetFocus();
		}
	}

	class TextbegrenzungComboBoxResetHistorieAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			TextbegrenzungComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * Write-then-read-back for the output separator.
	 */
	class TrennzeichenAusgabeComboBoxAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			// write
			spalten.setTrennzeichenAusgabe((String) TrennzeichenAusgabeComboBox.getSelectedItem());
			// read
			TrennzeichenAusgabeComboBox.addStringItem(new StringBuilder().append(spalten.getTrennzeichenAusgabe()).toString(), false);

			resetFocus();
		}
	}

	class TrennzeichenAusgabeComboBoxResetHistorieAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			TrennzeichenAusgabeComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * Write-then-read-back for the input separator.
	 */
	class TrennzeichenEingabeComboBoxAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			// write
			spalten.setTrennzeichenEingabe((String) TrennzeichenEingabeComboBox.getSelectedItem());
			// read
			TrennzeichenEingabeComboBox.addStringItem(new StringBuilder().append(spalten.getTrennzeichenEingabe()).toString(), false);

			resetFocus();
		}
	}

	class TrennzeichenEingabeComboBoxResetHistorieAL implements ActionListener
	{
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			TrennzeichenEingabeComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * Main-Methode
	 * @param args
	 *            Parameter (nicht verwendet)
	 */
	public static void main(final String[] args)
	{
		// Builds the window, titles it "Spalten", sets the icon, passes the class name to
		// FGUI.setOrtGroesse for place and size, and shows it. DISPOSE_ON_CLOSE makes the close
		// box dispose only this window instead of exiting.
		JFrame jFrame = new SpaltenG();
		jFrame.setTitle("Spalten");

		// Nur bei Mac
		if (FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X") == 0)
			try
			{
				// On Mac OS X the dock icon is set through com.apple.eawt after the class has been
				// loaded and instantiated. Any failure is swallowed, so the window still opens,
				// only without the dock icon.
				Class.forName("com.apple.eawt.Application").newInstance();
				Application.getApplication().setDockIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
			}
			catch (final Exception e)
			{}
		else
			jFrame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
		jFrame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		FGUI.setOrtGroesse(jFrame, Futi.getClassName(jFrame));
		jFrame.setVisible(true);
	}

	/**
	 * Fills the Ansicht look-and-feel menu. Its current name is saved under "LookAndFeel" and
	 * applied again in the constructor.
	 */
	final FLookAndFeel			_FLookAndFeel							= new FLookAndFeel();
	JCheckBoxMenuItem			_ZeigeParameterCheckBoxMenuItem			= null;
	JCheckBoxMenuItem			_ResetOutputCheckBoxMenuItem			= null;
	JToggleButton				_ZeigeParameterCheckBox					= null;
	/**
	 * Start time in milliseconds of the current run. The worker thread sets it, and
	 * prot_SwingWorker_Ende reads it to compute the duration.
	 */
	long						_SwingWorker_Start;
	/**
	 * True after the cancel action has stopped a worker; cleared when the next worker starts. It
	 * makes a stopped run log "Abbruch" instead of "Ende".
	 */
	boolean						_SwingWorker_Abbruch;
	/**
	 * Thread running doInBackground, or null when no run is active. It is volatile because the
	 * worker thread writes it and the event thread reads it in _CancelAL.
	 */
	volatile Thread				_SwingWorker_Thread;
	JToggleButton				_ResetOutputCheckBox					= null;
	JSlider						_MsgLevelSlider							= null;
	JLabel						_MsgLevelLabel							= null;
	JLabel						_JTextAreaLabel1						= null;
	JLabel						_JTextAreaLabel2						= null;
	/**
	 * Bottom button panel. It is built once, and changeButtons only attaches it to the content
	 * pane or removes it.
	 */
	JPanel						_SJPanel								= null;
	JCheckBoxMenuItem			_ZeigeButtonsCheckBoxMenuItem			= null;
	JCheckBoxMenuItem			_MsgLevelMitAnzeigenCheckBoxMenuItem	= null;
	JCheckBoxMenuItem			_ResetFocusCheckBoxMenuItem				= null;
	JCheckBoxMenuItem			_TextareaZeilenUmbrechenCheckBoxMenuItem	= null;
	JCheckBoxMenuItem			_ZeigeDurchlaufzaehlerCheckBoxMenuItem	= null;
	JMenuItem					_RunMenuItem							= null;
	JMenuItem					_CancelMenuItem							= null;
	JButton						_RunButton								= null;
	JButton						_CancelButton							= null;
	JCheckBoxMenuItem			_FProtMitUhrzeitCheckBoxMenuItem		= null;
	JSlider						_ZeilenTextAreaSlider					= null;
	JSlider						_SpaltenTextAreaSlider					= null;

	JLabel						_ZeilenTextAreaLabel					= null;
	JLabel						_SpaltenTextAreaLabel					= null;
	/**
	 * Read-only log area that FProt writes to.
	 */
	FJTextArea					_JTextArea								= null;

	/**
	 * Input area, handed to spalten with setJTextAreaEingabe.
	 */
	FJTextArea					_JTextArea1								= null;

	/**
	 * Output area, handed to spalten with setJTextAreaAusgabe.
	 */
	FJTextArea					_JTextArea2								= null;

	Container					_ContentPane							= null;

	/**
	 * The 28 components whose states are stored. The same array, in the same order, goes to
	 * restoreCheckBoxenUndSlider in the constructor and to saveCheckBoxenUndSlider on save, so any
	 * change to it affects both.
	 */
	JComponent[]				_CheckBoxenUndSlider;
	private boolean				_ResetFocus;
	private boolean				_TextareaZeilenUmbrechen;
	private boolean				_ZeigeDurchlaufzaehler;
	private boolean				_CloseCaller;
	/**
	 * Used by closeCaller: when _CloseCaller is set and this name is non-empty, the frame with
	 * this title is disposed.
	 */
	private String				_CallerName;
	/**
	 * Runs started in this window. Each worker start increments it, and the start and end lines
	 * show it.
	 */
	private int					_Anzahl_Runs							= 0;

	FJComboBox EingabedateiComboBox = null;

	FJComboBoxStoreBlankLine MergedateiComboBox = null;

	FJComboBox CharsetComboBox = null;

	FJComboBox AusgabedateiComboBox = null;

	FJComboBox TrennzeichenEingabeComboBox					= null;

	FJComboBox TrennzeichenAusgabeComboBox					= null;

	FJComboBox TextbegrenzungComboBox						= null;

	JSlider	AnzahlSpaltenSlider								= null;
	JLabel	AnzahlSpaltenLabel								= null;

	JSlider	KeySpaltenSlider								= null;
	JLabel	KeySpaltenLabel									= null;

	JSlider	SkipZeilenSlider								= null;
	JLabel	SkipZeilenLabel									= null;

	JCheckBoxMenuItem KeineNeueZeileAmZeilenendeCheckBoxMenuItem							= null;

	JToggleButton KeineNeueZeileAmZeilenendeCheckBox							= null;

	JCheckBoxMenuItem FehlendeSpaltenAuffuellenCheckBoxMenuItem							= null;

	JToggleButton FehlendeSpaltenAuffuellenCheckBox							= null;

	FJComboBox LfdNrVonComboBox								= null;

	FJComboBox LfdNrBisComboBox								= null;

	FJComboBox LfdNrSchrittweiteComboBox					= null;

	FJComboBox FormatComboBox								= null;

	JCheckBoxMenuItem TextAreaEingabeCheckBoxMenuItem							= null;

	JToggleButton TextAreaEingabeCheckBox							= null;

	JCheckBoxMenuItem TextAreaAusgabeCheckBoxMenuItem							= null;

	JToggleButton TextAreaAusgabeCheckBox							= null;

	JCheckBoxMenuItem KopierenClipboardInEingabeCheckBoxMenuItem							= null;

	JToggleButton KopierenClipboardInEingabeCheckBox							= null;

	JCheckBoxMenuItem KopierenAusgabeInClipboardCheckBoxMenuItem							= null;

	JToggleButton KopierenAusgabeInClipboardCheckBox							= null;

	/**
	 * The processor this window drives. setWerte copies GUI values into it, getWerte copies them
	 * back, and the worker calls spalten.run().
	 */
	Spalten spalten = new Spalten ();

	/**
	 * Builds the menus, toolbar, parameter panels, text areas and button panel, and wires each
	 * control to its listener. It then restores the stored checkbox and slider states and the look
	 * and feel. The order matters: the look and feel is set before any component exists, and the
	 * Run and Cancel items exist before changeRunButtons touches them. The flags taken from menu
	 * items are read only after restoreCheckBoxenUndSlider, so they match the restored states.
	 */
	public SpaltenG()
	{
		// FGUI vor dem Aufbau der GUI instanzieren
		final FGUI fGUI = FGUI.instance();
		fGUI.hashCode();

		// bevorzugtes Look and Feel vor dem Aufbau der GUI setzen
		try
		{
			// A failure to set the preferred look and feel is ignored, and the default one stays
			// in effect.
			UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
		}
		catch (final Exception _x_)
		{}

		// history path
		FGUI.instance().checkHistoriePfad();

		// loadParameterOhneGUI has an empty body in this class, so nothing is loaded here.
		loadParameterOhneGUI();

		final JMenuBar menueLeiste = new JMenuBar();
		final JMenu menueDatei = new JMenu("Datei");
		menueDatei.setMnemonic('D');
		menueLeiste.add(menueDatei);
		final JMenu menueBearbeiten = new JMenu("Bearbeiten");
		menueBearbeiten.setMnemonic('B');
		menueLeiste.add(menueBearbeiten);
		final JMenu menueAnsicht = new JMenu("Ansicht");
		menueAnsicht.setMnemonic('A');
		menueLeiste.add(menueAnsicht);
		final JMenu menueOptionen = new JMenu("Optionen");
		menueOptionen.setMnemonic('O');
		menueLeiste.add(menueOptionen);
		final JMenu menueExtras = new JMenu("Extras");
		menueExtras.setMnemonic('E');
		menueLeiste.add(menueExtras);
		final JMenu menueHilfe = new JMenu("Hilfe");
		menueHilfe.setMnemonic('H');
		menueLeiste.add(menueHilfe);

		final ImageIcon ClearIcon = FGUI.makeImageIcon("Clear.gif");
		final ImageIcon CheckIcon = FGUI.makeImageIcon("Check.gif");
		final ImageIcon RunIcon = FGUI.makeImageIcon("Run.gif");
		final ImageIcon CancelIcon = FGUI.makeImageIcon("Stop2.gif");

		final ImageIcon CommandLineIcon = FGUI.makeImageIcon("CommandLine.gif");
		final ImageIcon EndeIcon = FGUI.makeImageIcon("Ende.gif");
		final ImageIcon EndeAllIcon = FGUI.makeImageIcon("EndeAll.gif");
		final ImageIcon CopyIcon = FGUI.makeImageIcon("Copy.gif");
		final ImageIcon HilfeIcon = FGUI.makeImageIcon("Hilfe.gif");
		final ImageIcon SpeichernAlleIcon = FGUI.makeImageIcon("SaveAll.gif");

		// Each listener is created once and may serve several controls. _runAL, for example, is
		// attached to the Run menu item, the toolbar button and the bottom-panel button, and all
		// listeners share this window's fields.
		final ActionListener _endeAL = new _EndeAL();
		final ActionListener _endeAllAL = new _EndeAllAL();
		final ActionListener _checkAL = new _CheckAL();
		final ActionListener _runAL = new _RunAL();
		final ActionListener _cancelAL = new _CancelAL();
		final ActionListener _commandLineAL = new _CommandLineAL();
		final ActionListener _copyAL = new _CopyAL();
		final ActionListener _clearOutputAL = new _ClearOutputAL();
		final ActionListener _resetOutputAL = new _ResetOutputAL();
		final ActionListener _lookAndFeelAL = new _LookAndFeelAL();
		final ActionListener _zeigeParameterAL = new _ZeigeParameterAL();
		final ActionListener _zeigeButtonsAL = new _ZeigeButtonsAL();
		final ActionListener _msgLevelMitAnzeigenAL = new _MsgLevelMitAnzeigenAL();
		final ActionListener _zeigeDurchlaufzaehlerAL = new _ZeigeDurchlaufzaehlerAL();
		final ActionListener _resetFocusAL = new _ResetFocusAL();
		final ActionListener _textareaZeilenUmbrechenAL = new _TextareaZeilenUmbrechenAL();
		final ActionListener _fProtMitUhrzeitAL = new _FProtMitUhrzeitAL();
		final ActionListener _speichernAlleAL = new _SpeichernAlleAL();

		final ActionListener _hilfeAL = new _HilfeAL();
		final ActionListener _ueberAL = new _UeberAL();

		final ChangeListener _msgLevelSliderCL = new _MsgLevelSliderCL();
		final ChangeListener _zeilenTextAreaSliderCL = new _ZeilenTextAreaSliderCL();
		final ChangeListener _spaltenTextAreaSliderCL = new _SpaltenTextAreaSliderCL();
		final CaretListener _textAreaCL = new _TextAreaCL();

		// Listener
		final ActionListener eingabedateiAL = new EingabedateiAL();
		final ActionListener eingabedateiComboBoxAL = new EingabedateiComboBoxAL();
		final ActionListener eingabedateiComboBoxResetHistorieAL = new EingabedateiComboBoxResetHistorieAL();

		final ActionListener mergedateiAL = new MergedateiAL();
		final ActionListener mergedateiComboBoxAL = new MergedateiComboBoxAL();
		final ActionListener mergedateiComboBoxResetHistorieAL = new MergedateiComboBoxResetHistorieAL();

		final ActionListener charsetComboBoxAL = new CharsetComboBoxAL();

		final ActionListener ausgabedateiAL = new AusgabedateiAL();
		final ActionListener ausgabedateiComboBoxAL = new AusgabedateiComboBoxAL();
		final ActionListener ausgabedateiComboBoxResetHistorieAL = new AusgabedateiComboBoxResetHistorieAL();

		final ActionListener trennzeichenEingabeComboBoxAL = new TrennzeichenEingabeComboBoxAL();
		final ActionListener trennzeichenEingabeComboBoxResetHistorieAL = new TrennzeichenEingabeComboBoxResetHistorieAL();

		final ActionListener trennzeichenAusgabeComboBoxAL = new TrennzeichenAusgabeComboBoxAL();
		final ActionListener trennzeichenAusgabeComboBoxResetHistorieAL = new TrennzeichenAusgabeComboBoxResetHistorieAL();

		final ActionListener textbegrenzungComboBoxAL = new TextbegrenzungComboBoxAL();
		final ActionListener textbegrenzungComboBoxResetHistorieAL = new TextbegrenzungComboBoxResetHistorieAL();

		final ChangeListener anzahlSpaltenSliderCL = new AnzahlSpaltenSliderCL();

		final ChangeListener keySpaltenSliderCL = new KeySpaltenSliderCL();

		final ChangeListener skipZeilenSliderCL = new SkipZeilenSliderCL();

		final ActionListener keineNeueZeileAmZeilenendeAL = new KeineNeueZeileAmZeilenendeAL();
		final ActionListener fehlendeSpaltenAuffuellenAL = new FehlendeSpaltenAuffuellenAL();

		final ActionListener lfdNrVonComboBoxAL = new LfdNrVonComboBoxAL();
		final ActionListener lfdNrVonComboBoxResetHistorieAL = new LfdNrVonComboBoxResetHistorieAL();
		final ActionListener lfdNrBisComboBoxAL = new LfdNrBisComboBoxAL();
		final ActionListener lfdNrBisComboBoxResetHistorieAL = new LfdNrBisComboBoxResetHistorieAL();
		final ActionListener lfdNrSchrittweiteComboBoxAL = new LfdNrSchrittweiteComboBoxAL();
		final ActionListener lfdNrSchrittweiteComboBoxResetHistorieAL = new LfdNrSchrittweiteComboBoxResetHistorieAL();

		final ActionListener formatComboBoxAL = new FormatComboBoxAL();
		final ActionListener formatComboBoxResetHistorieAL = new FormatComboBoxResetHistorieAL();
		final ActionListener formatButtonAL = new FormatButtonAL();

		final ActionListener textAreaEingabeAL = new TextAreaEingabeAL();
		final ActionListener textAreaAusgabeAL = new TextAreaAusgabeAL();

		final ActionListener kopierenClipboardInEingabeAL = new KopierenClipboardInEingabeAL();

		final ActionListener kopierenAusgabeInClipboardAL = new KopierenAusgabeInClipboardAL();
		// --- ab hier Menues ---

		menueDatei.add(FGUI.makeJMenuItem("Eingabedatei", eingabedateiAL));
		menueDatei.add(FGUI.makeJMenuItem("Mergedatei", mergedateiAL));
		menueDatei.add(FGUI.makeJMenuItem("Ausgabedatei", ausgabedateiAL));
		menueDatei.addSeparator();
		menueDatei.add(FGUI.makeJMenuItem("Ende", "Beenden", EndeIcon, 'B', _endeAL));
		menueDatei.add(FGUI.makeJMenuItem("Beenden alle Java-Applikationen von M.Weber", EndeAllIcon, 'A', _endeAllAL));

		menueBearbeiten.add(FGUI.makeJMenuItem("Check", "Check Parameter", CheckIcon, 'C', _checkAL));
		// These two menu items are kept in fields because changeRunButtons enables and disables
		// them together with the toolbar buttons.
		_RunMenuItem = FGUI.makeJMenuItem("_Run", "Ausfuehren", RunIcon, 'A', _runAL);
		menueBearbeiten.add(_RunMenuItem);
		_CancelMenuItem = FGUI.makeJMenuItem("_Cancel", "Abbrechen", CancelIcon, 'X', _cancelAL);
		menueBearbeiten.add(_CancelMenuItem);
		menueBearbeiten.add(FGUI.makeJMenuItem("CommandlineAufruf", "Commandline Aufruf in Zwischenablage kopieren", CommandLineIcon, 'L',
				_commandLineAL));
		menueBearbeiten.add(FGUI.makeJMenuItem("Copy", "Kopieren in Zwischenablage", CopyIcon, 'K', _copyAL));
		menueBearbeiten.add(FGUI.makeJMenuItem("ClearOutput", "Clear Output", ClearIcon, 'R', _clearOutputAL));

		// Look and Feel
		_FLookAndFeel.setMenue(menueAnsicht, _lookAndFeelAL);

		// The view menu items start unselected here; restoreCheckBoxenUndSlider later receives all
		// of them and sets their stored states.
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

		// Parameter
		KeineNeueZeileAmZeilenendeCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("KeineNeueZeileAmZeilenende", "Keine NeueZeile am Zeilenende",
				keineNeueZeileAmZeilenendeAL);
		// The option menu items start from the current spalten values. They are also in
		// _CheckBoxenUndSlider, so the restore step later handles them as well.
		KeineNeueZeileAmZeilenendeCheckBoxMenuItem.setSelected(spalten.isKeineNeueZeileAmZeilenende());
		menueOptionen.add(KeineNeueZeileAmZeilenendeCheckBoxMenuItem);

		FehlendeSpaltenAuffuellenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("FehlendeSpaltenAuffuellen", "Fehlende Spalten mit Blank auffuellen", fehlendeSpaltenAuffuellenAL);
		FehlendeSpaltenAuffuellenCheckBoxMenuItem.setSelected(spalten.isFehlendeSpaltenAuffuellen());
		menueOptionen.add(FehlendeSpaltenAuffuellenCheckBoxMenuItem);

		TextAreaEingabeCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("TextAreaEingabe", "TextArea statt Eingabedatei verwenden", textAreaEingabeAL);
		TextAreaEingabeCheckBoxMenuItem.setSelected(spalten.isTextAreaEingabe());
		menueOptionen.add(TextAreaEingabeCheckBoxMenuItem);

		TextAreaAusgabeCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("TextAreaAusgabe", "TextArea statt Ausgabedatei verwenden", textAreaAusgabeAL);
		TextAreaAusgabeCheckBoxMenuItem.setSelected(spalten.isTextAreaAusgabe());
		menueOptionen.add(TextAreaAusgabeCheckBoxMenuItem);

		KopierenClipboardInEingabeCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("KopierenClipboardInEingabe", "Zwischenablage fuer Eingabe in TextArea kopieren", kopierenClipboardInEingabeAL);
		KopierenClipboardInEingabeCheckBoxMenuItem.setSelected(spalten.isKopierenClipboardInEingabe());
		menueOptionen.add(KopierenClipboardInEingabeCheckBoxMenuItem);

		KopierenAusgabeInClipboardCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("KopierenAusgabeInClipboard", "TextArea fuer Ausgabe in Zwischenablage kopieren", kopierenAusgabeInClipboardAL);
		KopierenAusgabeInClipboardCheckBoxMenuItem.setSelected(spalten.isKopierenAusgabeInClipboard());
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
		menueHilfe.add(FGUI.makeJMenuItem("About", "Ueber Spalten", null, 'U', _ueberAL));

		// --- ab hier JToolBar ---

		final JToolBar aJToolBar = new JToolBar();
		aJToolBar.setFloatable(false);

		aJToolBar.add(FGUI.makeToolBarJButton("Check", CheckIcon, "Check Parameter", _checkAL));
		_RunButton = FGUI.makeToolBarJButton("Run", RunIcon, "Ausfuehren", _runAL);
		aJToolBar.add(_RunButton);
		_CancelButton = FGUI.makeToolBarJButton("Cancel", CancelIcon, "Abbrechen", _cancelAL);
		// Called as soon as the Cancel button exists: Run starts enabled and Cancel disabled. It
		// must come after both menu items and both buttons are created, since it sets all four.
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
		aJToolBar.add(FGUI.makeToolBarJButton(EndeAllIcon, "Beenden alle Java-Applikationen von M.Weber", _endeAllAL));

		aJToolBar.addSeparator();

		aJToolBar.add(FGUI.makeToolBarJButton("Help", HilfeIcon, "Hilfe anzeigen", _hilfeAL));

		// The toolbar is added to the menu bar as a component, so it shares the menu line instead
		// of taking its own row in the content pane.
		menueLeiste.add(aJToolBar);

		setJMenuBar(menueLeiste);

		_ContentPane = getContentPane();
		// allJPanel goes into the centre and the bottom panel to the south when it is shown.
		_ContentPane.setLayout(new BorderLayout());

		final JPanel allJPanel = new JPanel();
		final FlowLayout allJPanelLayoutManager = (FlowLayout) allJPanel.getLayout();
		// Halves the vertical gap of the FlowLayout; the default of 5 pixels becomes 2 by integer
		// division, so the rows of panels sit closer together.
		allJPanelLayoutManager.setVgap(allJPanelLayoutManager.getVgap() / 2);

		// Boolean parameters appear as toggle buttons, and the slider panels get a border.
		final boolean CheckBoxAlsToggleButton = true;
		final boolean PanelsMitBorder = true;

		// -- EingabedateiComboBox --
		final JPanel n1JPanel = FGUI.makeJPanel(true);
		n1JPanel.add(FGUI.makeJButton("Eingabedatei", "Eingabedatei", eingabedateiAL));

		// Each combo is keyed by the class name from Futi plus the parameter name. When the combo
		// comes up empty and spalten has a non-empty default, that default becomes its single
		// entry.
		EingabedateiComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Eingabedatei", "", eingabedateiComboBoxAL);
		if (EingabedateiComboBox.getItemCount() == 0 && spalten.getDefault("Eingabedatei", "String").length() > 0)
			EingabedateiComboBox.addItem(spalten.getDefault("Eingabedatei", "String") + "");
		n1JPanel.add(EingabedateiComboBox);
		n1JPanel.add(FGUI.makeJButton("Reset", eingabedateiComboBoxResetHistorieAL));
		allJPanel.add(n1JPanel);

		// -- MergedateiComboBox --
		final JPanel n2JPanel = FGUI.makeJPanel(true);
		n2JPanel.add(FGUI.makeJButton("Mergedatei", "Datei, die dazu gemergt wird", mergedateiAL));

		// The merge combo uses the blank-line variant, which matches MergedateiComboBoxAL adding
		// an empty entry.
		MergedateiComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".Mergedatei", "", mergedateiComboBoxAL);
		if (MergedateiComboBox.getItemCount() == 0 && spalten.getDefault("Mergedatei", "String").length() > 0)
			MergedateiComboBox.addItem(spalten.getDefault("Mergedatei", "String") + "");
		n2JPanel.add(MergedateiComboBox);

		n2JPanel.add(FGUI.makeJButton("Reset", mergedateiComboBoxResetHistorieAL));

		allJPanel.add(n2JPanel);

		// -- CharsetComboBox --
		final JPanel n3JPanel = FGUI.makeJPanel(true);
		n3JPanel.add(new JLabel("Charset (Codepage) fuer Eingabe"));
		CharsetComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Charset", "", charsetComboBoxAL);
		// Not editable: the charset can be picked only from the list.
		CharsetComboBox.setEditable(false);

		// zuletzt gewaehlten Eintrag merken, damit er nach den festen Eintraegen wieder vorne steht
		String ersterEintrag;
		// The first entry is read before the fixed names go in. The existing comment gives the
		// reason for re-adding it afterwards.
		if (CharsetComboBox.getItemCount() == 0)
			ersterEintrag = "";
		else
			ersterEintrag = (String)CharsetComboBox.getItemAt(0);

		CharsetComboBox.addStringItem("-", true, false);
		CharsetComboBox.addStringItem("WINDOWS-1252", true, false);
		CharsetComboBox.addStringItem("MACROMAN", true, false);
		CharsetComboBox.addStringItem("US-ASCII", true, false);
		CharsetComboBox.addStringItem("UTF-8", true, false);
		CharsetComboBox.addStringItem("ISO-8859-1", true, false);
		CharsetComboBox.addStringItem("IBM00858", true, false);
		CharsetComboBox.addStringItem("IBM437", true, false);

		CharsetComboBox.addStringItem(ersterEintrag, true);
		
		if (CharsetComboBox.getItemCount() == 0 && spalten.getDefault("Charset", "String").length() > 0)
			CharsetComboBox.addStringItem(spalten.getDefault("Charset", "String"), false);
		n3JPanel.add(CharsetComboBox);
		allJPanel.add(n3JPanel);

		// -- AusgabedateiComboBox --
		final JPanel n4JPanel = FGUI.makeJPanel(true);
		n4JPanel.add(FGUI.makeJButton("Ausgabedatei", "Ausgabedatei", ausgabedateiAL));

		AusgabedateiComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Ausgabedatei", "", ausgabedateiComboBoxAL);
		if (AusgabedateiComboBox.getItemCount() == 0 && spalten.getDefault("Ausgabedatei", "String").length() > 0)
			AusgabedateiComboBox.addItem(spalten.getDefault("Ausgabedatei", "String") + "");
		n4JPanel.add(AusgabedateiComboBox);

		n4JPanel.add(FGUI.makeJButton("Reset", ausgabedateiComboBoxResetHistorieAL));

		allJPanel.add(n4JPanel);

		// -- TrennzeichenEingabeComboBox --
		final JPanel n5JPanel = FGUI.makeJPanel(true);
		n5JPanel.add(new JLabel("Trennzeichen fuer Eingabe (Separator)"));
		TrennzeichenEingabeComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".TrennzeichenEingabe", "", trennzeichenEingabeComboBoxAL);
		if (TrennzeichenEingabeComboBox.getItemCount() == 0 && spalten.getDefault("TrennzeichenEingabe", "String").length() > 0)
			TrennzeichenEingabeComboBox.addStringItem(spalten.getDefault("TrennzeichenEingabe", "String") + "", false);
		n5JPanel.add(TrennzeichenEingabeComboBox);

		n5JPanel.add(FGUI.makeJButton("Reset", trennzeichenEingabeComboBoxResetHistorieAL));

		allJPanel.add(n5JPanel);


		// -- TrennzeichenAusgabeComboBox --
		final JPanel n6JPanel = FGUI.makeJPanel(true);
		n6JPanel.add(new JLabel("Trennzeichen fuer Ausgabe (Separator)"));
		TrennzeichenAusgabeComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".TrennzeichenAusgabe", "", trennzeichenAusgabeComboBoxAL);
		if (TrennzeichenAusgabeComboBox.getItemCount() == 0 && spalten.getDefault("TrennzeichenAusgabe", "String").length() > 0)
			TrennzeichenAusgabeComboBox.addStringItem(spalten.getDefault("TrennzeichenAusgabe", "String") + "", false);
		n6JPanel.add(TrennzeichenAusgabeComboBox);

		n6JPanel.add(FGUI.makeJButton("Reset", trennzeichenAusgabeComboBoxResetHistorieAL));

		allJPanel.add(n6JPanel);


		// -- TextbegrenzungComboBox --
		final JPanel n7JPanel = FGUI.makeJPanel(true);
		n7JPanel.add(new JLabel("Text-/Spaltenbegrenzungzeichen (z.B.: Hochkomma)"));
		TextbegrenzungComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Textbegrenzung", "", textbegrenzungComboBoxAL);
		if (TextbegrenzungComboBox.getItemCount() == 0 && spalten.getDefault("Textbegrenzung", "String").length() > 0)
			TextbegrenzungComboBox.addStringItem(spalten.getDefault("Textbegrenzung", "String") + "", false);
		n7JPanel.add(TextbegrenzungComboBox);

		n7JPanel.add(FGUI.makeJButton("Reset", textbegrenzungComboBoxResetHistorieAL));

		allJPanel.add(n7JPanel);


		// -- AnzahlSpaltenSlider --
		final JPanel n8JPanel = FGUI.makeJPanel(true);
		AnzahlSpaltenLabel = new JLabel();
		// The slider and its label are handed to makeJSlider together with n8JPanel, and setWerte
		// reads the slider value into setAnzahlSpalten.
		AnzahlSpaltenSlider = FGUI.makeJSlider("AnzahlSpalten", 0, 40, 0, "Anzahl Spalten", anzahlSpaltenSliderCL, AnzahlSpaltenLabel, n8JPanel, PanelsMitBorder);

		allJPanel.add(n8JPanel);

		// -- KeySpaltenSlider --
		final JPanel n9JPanel = FGUI.makeJPanel(true);
		KeySpaltenLabel = new JLabel();
		KeySpaltenSlider = FGUI.makeJSlider("KeySpalten", 0, 10, 0, "Anzahl Schluesselspalten", keySpaltenSliderCL, KeySpaltenLabel, n9JPanel, PanelsMitBorder);

		allJPanel.add(n9JPanel);


		// -- SkipZeilenSlider --
		final JPanel n10JPanel = FGUI.makeJPanel(true);
		SkipZeilenLabel = new JLabel();
		SkipZeilenSlider = FGUI.makeJSlider("SkipZeilen", 0, 20, 0, "Zeilen am Anfang ueberspringen", skipZeilenSliderCL, SkipZeilenLabel, n10JPanel, PanelsMitBorder);

		allJPanel.add(n10JPanel);


		// -- KeineNeueZeileAmZeilenendeCheckBox --
		final JPanel n11JPanel = FGUI.makeJPanel(true);
		KeineNeueZeileAmZeilenendeCheckBox = FGUI.makeJCheckBox("KeineNeueZeileAmZeilenende", "Keine NeueZeile am Zeilenende", CheckBoxAlsToggleButton, keineNeueZeileAmZeilenendeAL);
		// Toggle buttons start from spalten too and are among the components that
		// restoreCheckBoxenUndSlider receives later.
		KeineNeueZeileAmZeilenendeCheckBox.setSelected(spalten.isKeineNeueZeileAmZeilenende());
		n11JPanel.add(KeineNeueZeileAmZeilenendeCheckBox);

		allJPanel.add(n11JPanel);


		// -- FehlendeSpaltenAuffuellenCheckBox --
		final JPanel n12JPanel = FGUI.makeJPanel(true);
		FehlendeSpaltenAuffuellenCheckBox = FGUI.makeJCheckBox("FehlendeSpaltenAuffuellen", "Fehlende Spalten mit Blank auffuellen", CheckBoxAlsToggleButton, fehlendeSpaltenAuffuellenAL);
		FehlendeSpaltenAuffuellenCheckBox.setSelected(spalten.isFehlendeSpaltenAuffuellen());
		n12JPanel.add(FehlendeSpaltenAuffuellenCheckBox);

		allJPanel.add(n12JPanel);

		// -- LfdNrVonComboBox --
		final JPanel n13JPanel = FGUI.makeJPanel(true);
		n13JPanel.add(new JLabel("LfdNr von"));
		LfdNrVonComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".LfdNrVon", "", lfdNrVonComboBoxAL);
		if (LfdNrVonComboBox.getItemCount() == 0 && spalten.getDefault("LfdNrVon", "String").length() > 0)
			LfdNrVonComboBox.addStringItem(spalten.getDefault("LfdNrVon", "String") + "", false);
		n13JPanel.add(LfdNrVonComboBox);

		n13JPanel.add(FGUI.makeJButton("Reset", lfdNrVonComboBoxResetHistorieAL));

		allJPanel.add(n13JPanel);


		// -- LfdNrBisComboBox --
		final JPanel n14JPanel = FGUI.makeJPanel(true);
		n14JPanel.add(new JLabel("LfdNr bis"));
		LfdNrBisComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".LfdNrBis", "", lfdNrBisComboBoxAL);
		if (LfdNrBisComboBox.getItemCount() == 0 && spalten.getDefault("LfdNrBis", "String").length() > 0)
			LfdNrBisComboBox.addStringItem(spalten.getDefault("LfdNrBis", "String") + "", false);
		n14JPanel.add(LfdNrBisComboBox);

		n14JPanel.add(FGUI.makeJButton("Reset", lfdNrBisComboBoxResetHistorieAL));

		allJPanel.add(n14JPanel);


		// -- LfdNrSchrittweiteComboBox --
		final JPanel n15JPanel = FGUI.makeJPanel(true);
		n15JPanel.add(new JLabel("LfdNr Schrittweite"));
		LfdNrSchrittweiteComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".LfdNrSchrittweite", "", lfdNrSchrittweiteComboBoxAL);
		if (LfdNrSchrittweiteComboBox.getItemCount() == 0 && spalten.getDefault("LfdNrSchrittweite", "String").length() > 0)
			LfdNrSchrittweiteComboBox.addStringItem(spalten.getDefault("LfdNrSchrittweite", "String") + "", false);
		n15JPanel.add(LfdNrSchrittweiteComboBox);

		n15JPanel.add(FGUI.makeJButton("Reset", lfdNrSchrittweiteComboBoxResetHistorieAL));

		allJPanel.add(n15JPanel);

		// -- FormatComboBox --
		final JPanel n16JPanel = FGUI.makeJPanel(true);
		n16JPanel.add(FGUI.makeJButton("Format fuer Ausgabe", formatButtonAL));
		FormatComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Format", "", formatComboBoxAL);
		if (FormatComboBox.getItemCount() == 0 && spalten.getDefault("Format", "String").length() > 0)
			FormatComboBox.addStringItem(spalten.getDefault("Format", "String") + "", false);
		n16JPanel.add(FormatComboBox);

		n16JPanel.add(FGUI.makeJButton("Reset", formatComboBoxResetHistorieAL));

		allJPanel.add(n16JPanel);


		// -- TextAreaEingabeCheckBox --
		final JPanel n17JPanel = FGUI.makeJPanel(true);
		TextAreaEingabeCheckBox = FGUI.makeJCheckBox("TextAreaEingabe", "TextArea statt Eingabedatei verwenden", CheckBoxAlsToggleButton, textAreaEingabeAL);
		TextAreaEingabeCheckBox.setSelected(spalten.isTextAreaEingabe());
		n17JPanel.add(TextAreaEingabeCheckBox);

		allJPanel.add(n17JPanel);

		// -- TextAreaAusgabeCheckBox --
		final JPanel n18JPanel = FGUI.makeJPanel(true);
		TextAreaAusgabeCheckBox = FGUI.makeJCheckBox("TextAreaAusgabe", "TextArea statt Ausgabedatei verwenden", CheckBoxAlsToggleButton, textAreaAusgabeAL);
		TextAreaAusgabeCheckBox.setSelected(spalten.isTextAreaAusgabe());
		n18JPanel.add(TextAreaAusgabeCheckBox);

		allJPanel.add(n18JPanel);


		// -- KopierenClipboardInEingabeCheckBox --
		final JPanel n19JPanel = FGUI.makeJPanel(true);
		KopierenClipboardInEingabeCheckBox = FGUI.makeJCheckBox("KopierenClipboardInEingabe", "Zwischenablage fuer Eingabe in TextArea kopieren", CheckBoxAlsToggleButton, kopierenClipboardInEingabeAL);
		KopierenClipboardInEingabeCheckBox.setSelected(spalten.isKopierenClipboardInEingabe());
		n19JPanel.add(KopierenClipboardInEingabeCheckBox);

		allJPanel.add(n19JPanel);


		// -- KopierenAusgabeInClipboardCheckBox --
		final JPanel n20JPanel = FGUI.makeJPanel(true);
		KopierenAusgabeInClipboardCheckBox = FGUI.makeJCheckBox("KopierenAusgabeInClipboard", "TextArea fuer Ausgabe in Zwischenablage kopieren", CheckBoxAlsToggleButton, kopierenAusgabeInClipboardAL);
		KopierenAusgabeInClipboardCheckBox.setSelected(spalten.isKopierenAusgabeInClipboard());
		n20JPanel.add(KopierenAusgabeInClipboardCheckBox);

		allJPanel.add(n20JPanel);


		// --- ab hier allg. Funktionen ---
		final JPanel n95JPanel = FGUI.makeJPanel(PanelsMitBorder);
		_ZeilenTextAreaLabel = new JLabel();
		// The log area's row and column sliders start at the sizes FGUI reports. After the restore
		// step, their values are applied to the log area directly.
		_ZeilenTextAreaSlider = FGUI.makeJSlider("_ZeilenTextArea", 1, 100, FGUI.getAnzahlZeilenTextArea(), "Zeilen TextArea", _zeilenTextAreaSliderCL, _ZeilenTextAreaLabel, n95JPanel, PanelsMitBorder);
		allJPanel.add(n95JPanel);

		final JPanel n96JPanel = FGUI.makeJPanel(PanelsMitBorder);
		_SpaltenTextAreaLabel = new JLabel();
		_SpaltenTextAreaSlider = FGUI.makeJSlider("_SpaltenTextArea", 10, 360, FGUI.getAnzahlSpaltenTextArea(), "Spalten TextArea", _spaltenTextAreaSliderCL, _SpaltenTextAreaLabel, n96JPanel, PanelsMitBorder);
		allJPanel.add(n96JPanel);

		final JPanel n97JPanel = FGUI.makeJPanel(PanelsMitBorder);
		_MsgLevelLabel = new JLabel();
		// The message level slider starts at 0; its restored value is in _CheckBoxenUndSlider at
		// index 8.
		_MsgLevelSlider = FGUI.makeJSlider("_MessageLevel", 0, 30, 0, "Message Level", _msgLevelSliderCL, _MsgLevelLabel, n97JPanel, PanelsMitBorder);
		allJPanel.add(n97JPanel);

		// This label sits in the main panel; changeButtons hides it while the button panel with
		// _JTextAreaLabel2 is shown.
		_JTextAreaLabel1 = FGUI.makeJLabel("Zeilen: 0", PanelsMitBorder);
		allJPanel.add(_JTextAreaLabel1);

		// The input and output areas get half the configured rows and are editable, so input can
		// be typed or pasted and output changed by hand.
		_JTextArea1 = new FJTextArea(FGUI.getAnzahlZeilenTextArea() / 2, FGUI.getAnzahlSpaltenTextArea());
		_JTextArea1.setEditable(true);
		final JScrollPane scrJTextArea1 = new JScrollPane(_JTextArea1);
		allJPanel.add(scrJTextArea1);
		// spalten receives this area as its input area, and _TextAreaCL counts its lines.
		spalten.setJTextAreaEingabe(_JTextArea1);
		allJPanel.add(scrJTextArea1);

		_JTextArea2 = new FJTextArea(FGUI.getAnzahlZeilenTextArea() / 2, FGUI.getAnzahlSpaltenTextArea());
		_JTextArea2.setEditable(true);
		final JScrollPane scrJTextArea2 = new JScrollPane(_JTextArea2);
		allJPanel.add(scrJTextArea2);
		spalten.setJTextAreaAusgabe(_JTextArea2);
		allJPanel.add(scrJTextArea2);

		_JTextArea = new FJTextArea(FGUI.getAnzahlZeilenTextArea(), FGUI.getAnzahlSpaltenTextArea());
		// FProt writes every log message here. The area is read-only, and its caret listener keeps
		// both line-count labels current.
		FProt.instance().setTextArea(_JTextArea);
		_JTextArea.setEditable(false);
		_JTextArea.addCaretListener(_textAreaCL);
		final JScrollPane scrJTextArea = new JScrollPane(_JTextArea);
		scrJTextArea.setWheelScrollingEnabled(true);
		allJPanel.add(scrJTextArea);

		_ContentPane.add(allJPanel);

		final JPanel sJPanel = new JPanel();
		sJPanel.add(FGUI.makeJButton("Check", "Check Parameter", _checkAL));
		sJPanel.add(FGUI.makeJButton("Run", "Ausfuehren", _runAL));
		sJPanel.add(FGUI.makeJButton("Copy", "Kopieren", _copyAL));
		sJPanel.add(FGUI.makeJButton("ClearOutput", "Clear Output", _clearOutputAL));

		// These two toggles are made with true as the third argument, like the parameter toggles
		// that use CheckBoxAlsToggleButton.
		_ResetOutputCheckBox = FGUI.makeJCheckBox("_ResetOutputCheckBox", "Reset Output", true, _resetOutputAL);
		sJPanel.add(_ResetOutputCheckBox);

		_ZeigeParameterCheckBox = FGUI.makeJCheckBox("_ZeigeParameterCheckBox", "Zeige Parameter", true, _zeigeParameterAL);
		sJPanel.add(_ZeigeParameterCheckBox);

		_JTextAreaLabel2 = FGUI.makeJLabel("Zeilen: 0", PanelsMitBorder);
		sJPanel.add(_JTextAreaLabel2);

		// Kept in a field but not attached yet; changeButtons(0) below attaches it when the
		// restored Zeige Buttons state is on.
		_SJPanel = sJPanel;

		// Check-Boxen und Slider, deren Einstellungen gespeichert werden
		_CheckBoxenUndSlider = new JComponent[28];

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
		_CheckBoxenUndSlider[13] = AnzahlSpaltenSlider;
		_CheckBoxenUndSlider[14] = KeySpaltenSlider;
		_CheckBoxenUndSlider[15] = SkipZeilenSlider;
		_CheckBoxenUndSlider[16] = KeineNeueZeileAmZeilenendeCheckBox;
		_CheckBoxenUndSlider[17] = KeineNeueZeileAmZeilenendeCheckBoxMenuItem;
		_CheckBoxenUndSlider[18] = FehlendeSpaltenAuffuellenCheckBox;
		_CheckBoxenUndSlider[19] = FehlendeSpaltenAuffuellenCheckBoxMenuItem;
		_CheckBoxenUndSlider[20] = TextAreaEingabeCheckBox;
		_CheckBoxenUndSlider[21] = TextAreaEingabeCheckBoxMenuItem;
		_CheckBoxenUndSlider[22] = TextAreaAusgabeCheckBox;
		_CheckBoxenUndSlider[23] = TextAreaAusgabeCheckBoxMenuItem;
		_CheckBoxenUndSlider[24] = KopierenClipboardInEingabeCheckBox;
		_CheckBoxenUndSlider[25] = KopierenClipboardInEingabeCheckBoxMenuItem;
		_CheckBoxenUndSlider[26] = KopierenAusgabeInClipboardCheckBox;
		_CheckBoxenUndSlider[27] = KopierenAusgabeInClipboardCheckBoxMenuItem;

		// Restores the stored states for this class name into all 28 components. Everything after
		// this line reads the restored values.
		FGUI.instance().restoreCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);

		// Rows and columns of the log area are applied directly from the restored slider values.
		_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
		_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());

		// Passing 0 attaches or removes the button panel by the restored menu state without moving
		// any rows.
		changeButtons(0);

		// Einstellungen, die von internen Systemvariablen verwendet werden
		set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
		set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
		set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
		_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
		FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
		FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());

		// lookandfeel
		final String lnfNameMitFont = Futi.instance().restoreField1Wert(Futi.getClassName(this), "LookAndFeel");
		// The saved look and feel is applied only when one was stored; an empty value keeps the
		// preferred one set at the start.
		if (lnfNameMitFont.length() > 0)
			_FLookAndFeel.checkAndSetLookAndFeel(lnfNameMitFont, getContentPane());
	}

	/**
	 * Builds the help text by passing spalten's help text, its parameter description and the
	 * GUIStandardfunktionen resource, in that order, through FString.verbindenStringArray. The
	 * result is shown in an info dialog with the logo.
	 */
	public void callHilfe()
	{
		String[] HilfeText =
		{ "" };
		HilfeText = FString.verbindenStringArray(HilfeText, HilfeText);

		HilfeText = FString.verbindenStringArray(spalten.getHilfeText(), HilfeText);

		HilfeText = FString.verbindenStringArray(HilfeText, spalten.getParameterBeschreibung());

		HilfeText = FString.verbindenStringArray(HilfeText, Futi.readResource("GUIStandardfunktionen"));

		FGUI.displayInfoText(HilfeText, "Hilfe", getContentPane(), FGUI.makeImageIcon("Logo.jpg"));
	}

	/**
	 * Wechselt Buttons an oder aus
	 * @param anzahlZeilen
	 *            Anzahl der Zeilen
	 */
	void changeButtons(final int anzahlZeilen)
	{
		// Example: with the row slider at 30 and anzahlZeilen 2, showing the panel sets the slider
		// to 28 and hiding it sets it back to 30. The slider change also reaches
		// _ZeilenTextAreaSliderCL, and rows and columns are then set again directly. Called with
		// 0, it only attaches or removes the panel.
		if (_ZeigeButtonsCheckBoxMenuItem.isSelected())
		{
			_ContentPane.add(_SJPanel, BorderLayout.SOUTH);
			_ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() - anzahlZeilen);
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			_JTextAreaLabel1.setVisible(false);
		}
		else
		{
			_ContentPane.remove(_SJPanel);
			_ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() + anzahlZeilen);
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			_JTextAreaLabel1.setVisible(true);
		}
	}

	/**
	 * Schaltet Buttons Run an oder aus
	 * @param enable
	 *            true an, false aus
	 */
	void changeRunButtons(final boolean enable)
	{
		// Run and Cancel always get opposite states, on both the toolbar and the menu. The
		// bottom-panel Run button is not touched, which is why _RunAL checks _RunButton.
		_RunButton.setEnabled(enable);

		_RunMenuItem.setEnabled(enable);
		_CancelButton.setEnabled(!enable);
		_CancelMenuItem.setEnabled(!enable);
	}

	/**
	 * Checkt bei Run, ob Clear Output vor der nächsten Ausgabe erfolgt oder nicht
	 */
	void checkClearOutput()
	{
		// Reads only the toggle button; _ResetOutputAL keeps the menu item in step with it.
		if (_ResetOutputCheckBox.isSelected())
			clearOutput();
	}

	/**
	 * Konkrete Ausführung Clear Output
	 */
	void clearOutput()
	{
		// Clears only the log area; the input and output areas keep their text.
		_JTextArea.setText("");
	}

	/**
	 * Disposes every frame whose title equals _CallerName, but only when _CloseCaller is set and
	 * the name is non-null and non-empty. With the field defaults, false and null, it does
	 * nothing.
	 */
	void closeCaller()
	{
		if (!is_CloseCaller())
			return;

		if (get_CallerName() == null)
			return;

		if (get_CallerName().length() == 0)
			return;

		// Frame im aktiven Prozess suchen
		for (int i = 0; i < Frame.getFrames().length; i++)
			if (Frame.getFrames()[i].getTitle().compareTo(get_CallerName()) == 0)
				Frame.getFrames()[i].dispose();
	}

	/**
	 * Startet SwingWorker für <b>run()</b>
	 */
	void execRunMitSwingWorker()
	{
		// setWerte and the Zeige Parameter state are taken on the event thread before the worker
		// starts, so the run uses the values fixed at the moment of the click.
		checkClearOutput();
		setWerte();
		final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();
		final SwingWorker<String, String> worker = new SwingWorker<String, String>()
		{
			// Set on the worker thread and read in done() on the event thread. getWerte changes
			// Swing components, so it waits for done() instead of running inside doInBackground.
			boolean werteInsGUI = false;
			@Override
			protected String doInBackground() throws Exception
			{
				final FProt fProt = FProt.instance();

				// Reset when the worker starts rather than at the click, so a flag left from an
				// earlier cancelled run does not suppress this run's end line.
				set_SwingWorker_Abbruch(false);
				// Published for _CancelAL, which stops only the thread that matches this
				// reference.
				_SwingWorker_Thread = Thread.currentThread();

				increment_Anzahl_Runs();

				String ShowPText;
				ShowPText = "=========== Start " + get_Anzahl_Runs() + ". Verarbeitung";
				// Example: the third run, with FProt's own time stamp off, logs "=========== Start
				// 3. Verarbeitung : " plus the time from Futi plus " ===========".
				ShowPText += fProt.isMitUhrzeit() ? "" : " : " + Futi.getZeit();
				ShowPText += " ===========";
				fProt.prot(ShowPText);

				if (is_ZeigeDurchlaufzaehler())
				{
					// Every message of this run then carries the prefix, e.g. "V3", until
					// prot_SwingWorker_Ende sets it back to empty.
					fProt.setUserPrefix("V" + get_Anzahl_Runs());
				}

				_SwingWorker_Start = new Date().getTime();

				try
				{
					if (zeigeParameter)
						spalten.zeigenParameter();

					// Exceptions from the parameter display or the run are logged with each stack
					// frame on its own line and not rethrown. The worker then ends normally, and
					// done() reports "Ende".
					spalten.run();

					if (spalten.isSetzenWerteInGUInachRun())
						werteInsGUI = true;
				}
				catch (final Exception ex)
				{
					fProt.prot(ex.toString());
					for (final StackTraceElement ste : ex.getStackTrace())
					{
						fProt.prot(ste.toString());
					}
				}
				finally
				{
					// Cleared however doInBackground is left, so a later cancel cannot match this
					// finished thread.
					_SwingWorker_Thread = null;
				}
				return "";
			}

			@Override
			protected void done()
			{
				// done() runs on the event thread after doInBackground. It updates the GUI there
				// and enables Run again whatever the outcome was.
				if (werteInsGUI)
					getWerte();
				// A run stopped by the cancel action has already logged "Abbruch" in _CancelAL, so
				// "Ende" is skipped.
				if (!is_SwingWorker_Abbruch())
					prot_SwingWorker_Ende("Ende");
				changeRunButtons(true);
			}
		};
		worker.execute();
	}

	int get_Anzahl_Runs()
	{
		return _Anzahl_Runs;
	}

	public String get_CallerName()
	{
		return _CallerName;
	}

	/**
	 * Überträgt alle Werte aus der Klasse in die GUI
	 */
	void getWerte()
	{
		// Empty strings are skipped, so a blank spalten value never reaches its combo, while
		// sliders and booleans are always set. Each boolean sets both the toggle button and the
		// menu item, because setSelected fires no ActionEvent and the sync listeners therefore do
		// not run.
		if (spalten.getEingabedatei().length() != 0)
			EingabedateiComboBox.addStringItem(spalten.getEingabedatei(), true);

		if (spalten.getMergedatei().length() != 0)
			MergedateiComboBox.addStringItem(spalten.getMergedatei(), true);

		if (spalten.getCharset().length() != 0)
			CharsetComboBox.addStringItem(spalten.getCharset(), true);

		if (spalten.getAusgabedatei().length() != 0)
			AusgabedateiComboBox.addStringItem(spalten.getAusgabedatei(), true);

		if (spalten.getTrennzeichenEingabe().length() != 0)
			TrennzeichenEingabeComboBox.addStringItem(spalten.getTrennzeichenEingabe(), true);

		if (spalten.getTrennzeichenAusgabe().length() != 0)
			TrennzeichenAusgabeComboBox.addStringItem(spalten.getTrennzeichenAusgabe(), true);

		if (spalten.getTextbegrenzung().length() != 0)
			TextbegrenzungComboBox.addStringItem(spalten.getTextbegrenzung(), true);

		// Slider values are set as spalten reports them, and JSlider clamps any value outside its
		// range to the nearest bound.
		AnzahlSpaltenSlider.setValue(spalten.getAnzahlSpalten());

		KeySpaltenSlider.setValue(spalten.getKeySpalten());

		SkipZeilenSlider.setValue(spalten.getSkipZeilen());

		KeineNeueZeileAmZeilenendeCheckBox.setSelected(spalten.isKeineNeueZeileAmZeilenende());

		KeineNeueZeileAmZeilenendeCheckBoxMenuItem.setSelected(spalten.isKeineNeueZeileAmZeilenende());

		FehlendeSpaltenAuffuellenCheckBox.setSelected(spalten.isFehlendeSpaltenAuffuellen());

		FehlendeSpaltenAuffuellenCheckBoxMenuItem.setSelected(spalten.isFehlendeSpaltenAuffuellen());

		if (spalten.getLfdNrVon().length() != 0)
			LfdNrVonComboBox.addStringItem(spalten.getLfdNrVon(), true);

		if (spalten.getLfdNrBis().length() != 0)
			LfdNrBisComboBox.addStringItem(spalten.getLfdNrBis(), true);

		if (spalten.getLfdNrSchrittweite().length() != 0)
			LfdNrSchrittweiteComboBox.addStringItem(spalten.getLfdNrSchrittweite(), true);

		if (spalten.getFormat().length() != 0)
			FormatComboBox.addStringItem(spalten.getFormat(), true);

		TextAreaEingabeCheckBox.setSelected(spalten.isTextAreaEingabe());

		TextAreaEingabeCheckBoxMenuItem.setSelected(spalten.isTextAreaEingabe());

		TextAreaAusgabeCheckBox.setSelected(spalten.isTextAreaAusgabe());

		TextAreaAusgabeCheckBoxMenuItem.setSelected(spalten.isTextAreaAusgabe());

		KopierenClipboardInEingabeCheckBox.setSelected(spalten.isKopierenClipboardInEingabe());

		KopierenClipboardInEingabeCheckBoxMenuItem.setSelected(spalten.isKopierenClipboardInEingabe());

		KopierenAusgabeInClipboardCheckBox.setSelected(spalten.isKopierenAusgabeInClipboard());

		KopierenAusgabeInClipboardCheckBoxMenuItem.setSelected(spalten.isKopierenAusgabeInClipboard());

	}

	void increment_Anzahl_Runs()
	{
		_Anzahl_Runs++;
	}

	public boolean is_CloseCaller()
	{
		return _CloseCaller;
	}

	boolean is_ResetFocus()
	{
		return _ResetFocus;
	}

	/**
	 * SwingWorker wurde vom Benutzer abgebrochen?
	 * @return <code>true</code>, wenn SwingWorker abgebrochen wurde, sonst <code>false</code>
	 */
	public boolean is_SwingWorker_Abbruch()
	{
		return _SwingWorker_Abbruch;
	}

	boolean is_TextareaZeilenUmbrechen()
	{
		return _TextareaZeilenUmbrechen;
	}

	boolean is_ZeigeDurchlaufzaehler()
	{
		return _ZeigeDurchlaufzaehler;
	}

	void loadParameterOhneGUI()
	{
	}

	/**
	 * Logs the end line of a run with the run number and the seconds since _SwingWorker_Start,
	 * formatted with exactly two decimals in the default locale. For example, 1234 ms gives
	 * "1.23", or "1,23" where a comma is the decimal sign. The clock time is left out when FProt
	 * already stamps each message, and the run prefix is cleared before the line is written.
	 */
	void prot_SwingWorker_Ende(final String text)
	{
		final FProt fProt = FProt.instance();
		final NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);

		if (is_ZeigeDurchlaufzaehler())
		{
			fProt.setUserPrefix("");
		}
		fProt.prot("=========== " + text + " (" + get_Anzahl_Runs() + ") : " + (fProt.isMitUhrzeit() ? "" : Futi.getZeit() + ", ") + nf.format((new Date().getTime() - _SwingWorker_Start) / 1000.0) + " Sek. ===========");
	}

	/**
	 * Called at the end of nearly every listener. When the Reset Focus option is on, the root pane
	 * takes the focus away from the control that was just used.
	 */
	void resetFocus()
	{
		if (is_ResetFocus())
			getRootPane().requestFocus();
	}

	/**
	 * Opens a new, separate SpaltenG window titled "Spalten", then calls closeCaller on this
	 * instance, not on the new one. The caller settings of this object therefore decide which
	 * frame is disposed. Unlike main, it always uses setIconImage, with no Mac branch.
	 */
	public void run()
	{
		final JFrame jFrame = new SpaltenG();
		jFrame.setTitle("Spalten");
		jFrame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
		jFrame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		FGUI.setOrtGroesse(jFrame, Futi.getClassName(jFrame));
		jFrame.setVisible(true);

		// ggf. das aufrufende Fenster schliessen
		closeCaller();
	}

	/**
	 * Speichert die Historien und aktuelle Einstellungen
	 */
	void saveHistorieUndEinstellungen()
	{
		// Writes the history of all eleven combos, including the non-editable charset combo, then
		// the window bounds, the look and feel and the stored component states.
		EingabedateiComboBox.writeHistory();

		MergedateiComboBox.writeHistory();

		CharsetComboBox.writeHistory();

		AusgabedateiComboBox.writeHistory();

		TrennzeichenEingabeComboBox.writeHistory();

		TrennzeichenAusgabeComboBox.writeHistory();

		TextbegrenzungComboBox.writeHistory();

		LfdNrVonComboBox.writeHistory();

		LfdNrBisComboBox.writeHistory();

		LfdNrSchrittweiteComboBox.writeHistory();

		FormatComboBox.writeHistory();

		// Bounds are stored as x:y:width:height, e.g. "100:50:800:600", under "OrtGroesse" for
		// this class name.
		Futi.instance().saveField(Futi.getClassName(this), "OrtGroesse", getX() + ":" + getY() + ":" + getWidth() + ":" + getHeight());

		// lookandfeel
		Futi.instance().saveField(Futi.getClassName(this), "LookAndFeel", _FLookAndFeel.getLnFName());

		// Check-Boxen und Slider für nächsten Programmstart speichern
		FGUI.instance().saveCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);
	}

	void set_CallerName(final String callerName)
	{
		_CallerName = callerName;
	}

	void set_CloseCaller(final boolean closeCaller)
	{
		_CloseCaller = closeCaller;
	}

	void set_ResetFocus(final boolean resetFocus)
	{
		_ResetFocus = resetFocus;
	}

	/**
	 * Setzt Abbruchmerker des SwingWorkers
	 * @param swingWorker_Abbruch
	 *            <code>true</code>, wenn SwingWorker abgebrochen wurde, sonst <code>false</code>
	 */
	public void set_SwingWorker_Abbruch(final boolean swingWorker_Abbruch)
	{
		_SwingWorker_Abbruch = swingWorker_Abbruch;
	}

	void set_TextareaZeilenUmbrechen(final boolean wordWrap)
	{
		_TextareaZeilenUmbrechen = wordWrap;
	}

	void set_ZeigeDurchlaufzaehler(final boolean zeigeDurchlaufzaehler)
	{
		_ZeigeDurchlaufzaehler = zeigeDurchlaufzaehler;
	}

	/**
	 * Setzt alle Werte der GUI in die Klasse
	 */
	void setWerte()
	{
		// For each combo, a null current item calls spalten's no-argument setter; otherwise the
		// current item is passed as text. Booleans are read from the toggle buttons only, and the
		// sync listeners mirror any menu change into them.
		if (EingabedateiComboBox.getCurrentItem() == null)
			spalten.setEingabedatei();
		else
			spalten.setEingabedatei(EingabedateiComboBox.getCurrentItem());

		if (MergedateiComboBox.getCurrentItem() == null)
			spalten.setMergedatei();
		else
			spalten.setMergedatei(MergedateiComboBox.getCurrentItem());

		if (CharsetComboBox.getCurrentItem() == null)
			spalten.setCharset();
		else
			spalten.setCharset(CharsetComboBox.getCurrentItem());

		if (AusgabedateiComboBox.getCurrentItem() == null)
			spalten.setAusgabedatei();
		else
			spalten.setAusgabedatei(AusgabedateiComboBox.getCurrentItem());

		if (TrennzeichenEingabeComboBox.getCurrentItem() == null)
			spalten.setTrennzeichenEingabe();
		else
			spalten.setTrennzeichenEingabe(TrennzeichenEingabeComboBox.getCurrentItem());

		if (TrennzeichenAusgabeComboBox.getCurrentItem() == null)
			spalten.setTrennzeichenAusgabe();
		else
			spalten.setTrennzeichenAusgabe(TrennzeichenAusgabeComboBox.getCurrentItem());

		if (TextbegrenzungComboBox.getCurrentItem() == null)
			spalten.setTextbegrenzung();
		else
			spalten.setTextbegrenzung(TextbegrenzungComboBox.getCurrentItem());

		// The three slider values go in as ints, so spalten receives only values within each
		// slider's range.
		spalten.setAnzahlSpalten(AnzahlSpaltenSlider.getValue());

		spalten.setKeySpalten(KeySpaltenSlider.getValue());

		spalten.setSkipZeilen(SkipZeilenSlider.getValue());

		spalten.setKeineNeueZeileAmZeilenende(KeineNeueZeileAmZeilenendeCheckBox.isSelected());

		spalten.setFehlendeSpaltenAuffuellen(FehlendeSpaltenAuffuellenCheckBox.isSelected());

		if (LfdNrVonComboBox.getCurrentItem() == null)
			spalten.setLfdNrVon();
		else
			spalten.setLfdNrVon(LfdNrVonComboBox.getCurrentItem());

		if (LfdNrBisComboBox.getCurrentItem() == null)
			spalten.setLfdNrBis();
		else
			spalten.setLfdNrBis(LfdNrBisComboBox.getCurrentItem());

		if (LfdNrSchrittweiteComboBox.getCurrentItem() == null)
			spalten.setLfdNrSchrittweite();
		else
			spalten.setLfdNrSchrittweite(LfdNrSchrittweiteComboBox.getCurrentItem());

		if (FormatComboBox.getCurrentItem() == null)
			spalten.setFormat();
		else
			spalten.setFormat(FormatComboBox.getCurrentItem());

		spalten.setTextAreaEingabe(TextAreaEingabeCheckBox.isSelected());

		spalten.setTextAreaAusgabe(TextAreaAusgabeCheckBox.isSelected());

		spalten.setKopierenClipboardInEingabe(KopierenClipboardInEingabeCheckBox.isSelected());

		spalten.setKopierenAusgabeInClipboard(KopierenAusgabeInClipboardCheckBox.isSelected());
	}
}

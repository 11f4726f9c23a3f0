/*
 * Builds the Swing window that edits the settings of one ManageDiashows instance and starts it.
 * Combo boxes with stored histories, toggle buttons mirrored by menu items, and sliders hold the
 * values. setWerte copies them into manageDiashows before Check, Commandline and Run. getWerte
 * copies values back after a run when manageDiashows asks for it. A run executes on a SwingWorker
 * thread, its FProt output lands in the text area, and changeRunButtons keeps the Run and Cancel
 * controls opposite to each other. Histories, window place, look and feel and the controls listed
 * in _CheckBoxenUndSlider are restored in the constructor and written back by
 * saveHistorieUndEinstellungen.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

import de.dorrira.jfi.ManageDiashows;
import de.dorrira.jfi.Uti.FDB;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FFile;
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
import java.util.ArrayList;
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

/*
 * GUI fuer Klasse ManageDiashows
 * 
 */

public class ManageDiashowsG extends JFrame
	{

	private static final long serialVersionUID = 1L;

	/**
	 * Cancel handler shared by the toolbar button and the Bearbeiten menu item. It only acts on
	 * the thread stored in _SwingWorker_Thread, so pressing Cancel when no run is active
	 * enumerates the threads but stops nothing.
	 */
	class _CancelAL implements ActionListener
		{
		@Override
		public void actionPerformed(ActionEvent e)
			{
			FProt.instance().prot("Abbruch durch den Benutzer veranlasst");
			// Cancel walks up to the top thread group, so every thread in the VM is enumerated. It
			// then stops the thread of this window's worker when its name starts with
			// "SwingWorker-pool" and it is in state RUNNABLE. The abort flag is set only when such a thread was actually stopped.
			ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();
			// parent is tested in the loop condition, so the walk ends at the group whose
			// getParent returns null, which is the top of the hierarchy.
			ThreadGroup parent;
			// Oberste ThreadGruppe suchen
			while ((parent = threadGroup.getParent()) != null)
				{
				if (threadGroup != null)
					{
					threadGroup = parent;
					if (threadGroup != null)
						{
						// Threadarray der Threadgruppe holen
						Thread[] threadList = new Thread[threadGroup.activeCount()];
						threadGroup.enumerate(threadList);
						for (Thread thread : threadList)
							{
							// The identity test against _SwingWorker_Thread is what picks the
							// worker. doInBackground clears that field in its finally block, so a
							// run that has already returned never matches here.
							if (thread != null && thread == _SwingWorker_Thread && thread.getName().startsWith("SwingWorker-pool"))
								{
								// Only a worker in state RUNNABLE is stopped. A worker that is
								// blocked or waiting at that moment is left alone, and the abort
								// flag then stays false.
								if (thread.getState().toString().compareToIgnoreCase("RUNNABLE") == 0)
									{
									try
										{
										thread.stop();
										// Setting the flag makes done() skip its own end line, so
										// the elapsed time is logged once, with the word Abbruch
										// instead of Ende.
										set_SwingWorker_Abbruch(true);
										}
									catch (Exception e2)
										{
										FProt.instance().prot("Abbruch nicht moeglich: " + e2);
										}
									}
								}
							}
						}
					}
				}
			if (is_SwingWorker_Abbruch())
				prot_SwingWorker_Ende("Abbruch");
			// Run is re-enabled and Cancel disabled only when a worker thread was stopped;
			// otherwise done() does this when the worker ends.
			if (is_SwingWorker_Abbruch())
				changeRunButtons(true);
			// Every handler ends with resetFocus, which only moves the focus when the Reset Focus
			// option is on.
			resetFocus();
			}
		}

	/**
	 * Check runs no work. It pushes the GUI values into manageDiashows and then logs each
	 * parameter as read back through the getters, so the log shows exactly what a run would
	 * receive, including the three settings that have no GUI control.
	 */
	class _CheckAL implements ActionListener
		{
		@Override
		public void actionPerformed(ActionEvent e)
			{
			// The text area is emptied first only when the Reset Output toggle is selected.
			checkClearOutput();
			setWerte();
			FProt fProt = FProt.instance();
			fProt.prot("Funktion: " + manageDiashows.getFunktion());
			fProt.prot("NurTest: " + manageDiashows.isNurTest());
			fProt.prot("ToDoBeruecksichtigen: " + manageDiashows.isToDoBeruecksichtigen());
			fProt.prot("NurDiashowsMitVideos: " + manageDiashows.isNurDiashowsMitVideos());
			fProt.prot("DiashowKategorieAuswahl: " + manageDiashows.getDiashowKategorieAuswahl());
			fProt.prot("ZusaetzlichesWhere: " + manageDiashows.getZusaetzlichesWhere());
			fProt.prot("DBName: " + manageDiashows.getDBName());
			fProt.prot("Tabelle: " + manageDiashows.getTabelle());
			fProt.prot("CheckTabelle: " + manageDiashows.getCheckTabelle());
			fProt.prot("BasisverzeichnisOriginale: " + manageDiashows.getBasisverzeichnisOriginale());
			fProt.prot("BasisverzeichnisVideos: " + manageDiashows.getBasisverzeichnisVideos());
			fProt.prot("BasisverzeichnisDiashow: " + manageDiashows.getBasisverzeichnisDiashow());
			fProt.prot("VerzeichnisTestbilder: " + manageDiashows.getVerzeichnisTestbilder());
			fProt.prot("NameCheckDatei: " + manageDiashows.getNameCheckDatei());
			fProt.prot("UmbrechenTitelBei: " + manageDiashows.getUmbrechenTitelBei());
			resetFocus();
			}
		}

	class _ClearOutputAL implements ActionListener
		{
		@Override
		public void actionPerformed(ActionEvent e)
			{
			clearOutput();
			resetFocus();
			}
		}

	/**
	 * Commandline handler. It works on the values after setWerte, so what ends up on the clipboard
	 * matches what Run would use at this moment.
	 */
	class _CommandLineAL implements ActionListener
		{
		@Override
		public void actionPerformed(ActionEvent e)
			{
			checkClearOutput();
			setWerte();
			// Builds a "java ... de.dorrira.jfi.ManageDiashows" command line with the same settings
			// and copies it to the clipboard. A parameter is emitted only when it differs,
			// ignoring case, from manageDiashows' default for it.
			String Zeile = "java ";
			// fuer einen bestimmten Rechner ohne Classpath-Angabe
			if (FSystemProperties.holenSystemProperty("user.name").compareTo("benutzer") == 0 && FSystemProperties.holenSystemProperty("os.name").compareTo("Windows XP") == 0)
				{
				}
			else
				// bei allen anderen
				{
				Zeile += "-cp " + Futi.getJarPfadundDateiname() + " ";
				}
			Zeile += "de.dorrira.jfi.ManageDiashows";

			// t is the prefix written before every parameter code and is read from a user setting.
			// For example, with t being "-" and Funktion "UC" differing from its default, the line
			// gains " -FUC".
			String t = Futi.getBenutzerWert("Trennzeichen CommandlineParameter");
			String W = "";
			// Every string parameter follows the same pattern. Its text is compared
			// case-insensitively with getDefault(name, "String"), and only when it differs are a
			// space, the code letters and the value appended. W becomes a double quote when the
			// value contains a space after its first character, and it wraps the whole token,
			// prefix included. For example, DK with value "a b" gives " \"<t>DKa b\"". A space at
			// position 0 does not trigger quoting.
			if (("" + manageDiashows.getFunktion()).compareToIgnoreCase(manageDiashows.getDefault("Funktion", "String")) != 0)
				{
				W = ("" + manageDiashows.getFunktion()).indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + W + t + "F" + manageDiashows.getFunktion() + W;
				}
			// The three boolean options are appended only when true and are not compared with a
			// default. A false option simply produces no token.
			if (manageDiashows.isNurTest())
				Zeile += " " + t + "TT";
			if (manageDiashows.isToDoBeruecksichtigen())
				Zeile += " " + t + "TD";
			if (manageDiashows.isNurDiashowsMitVideos())
				Zeile += " " + t + "VO";
			if (("" + manageDiashows.getDiashowKategorieAuswahl()).compareToIgnoreCase(manageDiashows.getDefault("DiashowKategorieAuswahl", "String")) != 0)
				{
				W = ("" + manageDiashows.getDiashowKategorieAuswahl()).indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + W + t + "DK" + manageDiashows.getDiashowKategorieAuswahl() + W;
				}
			if (("" + manageDiashows.getZusaetzlichesWhere()).compareToIgnoreCase(manageDiashows.getDefault("ZusaetzlichesWhere", "String")) != 0)
				{
				W = ("" + manageDiashows.getZusaetzlichesWhere()).indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + W + t + "WH" + manageDiashows.getZusaetzlichesWhere() + W;
				}
			if (("" + manageDiashows.getDBName()).compareToIgnoreCase(manageDiashows.getDefault("DBName", "String")) != 0)
				{
				W = ("" + manageDiashows.getDBName()).indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + W + t + "DB" + manageDiashows.getDBName() + W;
				}
			if (("" + manageDiashows.getTabelle()).compareToIgnoreCase(manageDiashows.getDefault("Tabelle", "String")) != 0)
				{
				W = ("" + manageDiashows.getTabelle()).indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + W + t + "DT" + manageDiashows.getTabelle() + W;
				}
			if (("" + manageDiashows.getCheckTabelle()).compareToIgnoreCase(manageDiashows.getDefault("CheckTabelle", "String")) != 0)
				{
				W = ("" + manageDiashows.getCheckTabelle()).indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + W + t + "DC" + manageDiashows.getCheckTabelle() + W;
				}
			if (("" + manageDiashows.getBasisverzeichnisOriginale()).compareToIgnoreCase(manageDiashows.getDefault("BasisverzeichnisOriginale", "String")) != 0)
				{
				W = ("" + manageDiashows.getBasisverzeichnisOriginale()).indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + W + t + "BO" + manageDiashows.getBasisverzeichnisOriginale() + W;
				}
			if (("" + manageDiashows.getBasisverzeichnisVideos()).compareToIgnoreCase(manageDiashows.getDefault("BasisverzeichnisVideos", "String")) != 0)
				{
				W = ("" + manageDiashows.getBasisverzeichnisVideos()).indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + W + t + "BV" + manageDiashows.getBasisverzeichnisVideos() + W;
				}
			if (("" + manageDiashows.getBasisverzeichnisDiashow()).compareToIgnoreCase(manageDiashows.getDefault("BasisverzeichnisDiashow", "String")) != 0)
				{
				W = ("" + manageDiashows.getBasisverzeichnisDiashow()).indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + W + t + "BD" + manageDiashows.getBasisverzeichnisDiashow() + W;
				}
			if (("" + manageDiashows.getVerzeichnisTestbilder()).compareToIgnoreCase(manageDiashows.getDefault("VerzeichnisTestbilder", "String")) != 0)
				{
				W = ("" + manageDiashows.getVerzeichnisTestbilder()).indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + W + t + "VT" + manageDiashows.getVerzeichnisTestbilder() + W;
				}
			if (("" + manageDiashows.getNameCheckDatei()).compareToIgnoreCase(manageDiashows.getDefault("NameCheckDatei", "String")) != 0)
				{
				W = ("" + manageDiashows.getNameCheckDatei()).indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + W + t + "CN" + manageDiashows.getNameCheckDatei() + W;
				}
			// UmbrechenTitelBei is an int. It is turned into text and compared with its default
			// fetched with type "int". For example, a slider value of 40 against a default of 40
			// adds nothing, while 50 adds " <t>UT50".
			if (("" + manageDiashows.getUmbrechenTitelBei()).compareToIgnoreCase(manageDiashows.getDefault("UmbrechenTitelBei", "int")) != 0)
				{
				W = ("" + manageDiashows.getUmbrechenTitelBei()).indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + W + t + "UT" + manageDiashows.getUmbrechenTitelBei() + W;
				}
			// The finished line is both logged in the text area and placed on the clipboard.
			FProt.instance().prot(Zeile);
			Futi.instance().copyToClipboard(Zeile);
			resetFocus();
			}
		}

	/**
	 * Copies the whole text of the output area, not just a selection.
	 */
	class _CopyAL implements ActionListener
		{
		@Override
		public void actionPerformed(ActionEvent e)
			{
			Futi.instance().copyToClipboard(_JTextArea.getText());
			resetFocus();
			}
		}

	/**
	 * Ende saves first. It then disposes every frame titled ManageDiashows, which also closes
	 * further windows opened through run().
	 */
	class _EndeAL implements ActionListener
		{
		@Override
		public void actionPerformed(ActionEvent e)
			{
			saveHistorieUndEinstellungen();
			for (int i = 0; i < Frame.getFrames().length; i++)
				{
				if (Frame.getFrames()[i].getTitle().compareTo("ManageDiashows") == 0)
					Frame.getFrames()[i].dispose();
				}
			// System.exit is called only when Frame.getFrames returns an empty array. Otherwise
			// the process is not ended here.
			if (Frame.getFrames().length == 0)
				System.exit(0);
			}
		}

	/**
	 * Saves this window's histories and settings and then ends the whole VM, closing every other
	 * window it hosts without saving them.
	 */
	class _EndeAllAL implements ActionListener
		{
		@Override
		public void actionPerformed(ActionEvent e)
			{
			saveHistorieUndEinstellungen();
			System.exit(0);
			}
		}

	class _FProtMitUhrzeitAL implements ActionListener
		{
		@Override
		public void actionPerformed(ActionEvent e)
			{
			// FProt is told whether to stamp each line with the time. The run start and end lines
			// then leave out their own time to avoid showing it twice.
			FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
			resetFocus();
			}
		}

	class _HilfeAL implements ActionListener
		{
		@Override
		public void actionPerformed(ActionEvent e)
			{
			// The help text is built freshly on every call, from manageDiashows and a resource.
			callHilfe();
			resetFocus();
			}
		}

	/**
	 * Handles the look-and-feel menu entries created by _FLookAndFeel.setMenue in the constructor.
	 */
	class _LookAndFeelAL implements ActionListener
		{
		@Override
		public void actionPerformed(ActionEvent e)
			{
			// The menu item's action command names the look and feel to switch to, and it is
			// applied to the whole content pane.
			_FLookAndFeel.checkAndSetLookAndFeel(e.getActionCommand(), getContentPane());
			int BreiteTextArea_alt = _JTextArea.getWidth();
			int BreiteTextArea_neu = _JTextArea.getWidth();
			// Schrift kann sich geaendert haben. Breiten anpassen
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

	class _MsgLevelMitAnzeigenAL implements ActionListener
		{
		@Override
		public void actionPerformed(ActionEvent e)
			{
			// Decides whether FProt prints each message's level along with it.
			FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
			resetFocus();
			}
		}

	/**
	 * The slider value goes straight into FProt's message level and is echoed next to the slider
	 * in brackets, e.g. value 5 shows " [5]".
	 */
	class _MsgLevelSliderCL implements ChangeListener
		{
		@Override
		public void stateChanged(ChangeEvent e)
			{
			FProt.instance().setMsgLevel(_MsgLevelSlider.getValue());
			_MsgLevelLabel.setText(" [" + _MsgLevelSlider.getValue() + "]");
			resetFocus();
			}
		}

	class _ResetFocusAL implements ActionListener
		{
		@Override
		public void actionPerformed(ActionEvent e)
			{
			// The flag is stored first, so the resetFocus call right after already follows the new
			// setting.
			set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
			resetFocus();
			}
		}

	/**
	 * Keeps the Reset Output toggle button and its menu item in step. The source is told apart by
	 * the component name that appears in its toString between the first "[" and the first comma;
	 * the two controls were created with the names tested below.
	 */
	class _ResetOutputAL implements ActionListener
		{
		@Override
		public void actionPerformed(ActionEvent e)
			{
			String toString = e.getSource().toString();
			String Name = "";
			try
				{
				// If either character is missing, substring throws, the exception is ignored and
				// Name stays empty, so neither branch runs.
				Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
				}
			catch (Exception e1)
				{
				}
			if (Name.compareTo("_ResetOutputCheckBoxMenuItem") == 0)
				_ResetOutputCheckBox.setSelected(_ResetOutputCheckBoxMenuItem.isSelected());
			if (Name.compareTo("_ResetOutputCheckBox") == 0)
				_ResetOutputCheckBoxMenuItem.setSelected(_ResetOutputCheckBox.isSelected());
			resetFocus();
			}
		}

	/**
	 * Run handler for the toolbar button, the menu item and the job-panel button.
	 */
	class _RunAL implements ActionListener
		{
		@Override
		public void actionPerformed(ActionEvent e)
			{
			// Run is refused while the toolbar Run button is disabled, i.e. while a worker is
			// active. This also covers the job-panel Run button, which changeRunButtons does not
			// switch.
			if (!_RunButton.isEnabled())
				return;
			// Run is disabled and Cancel enabled before the worker starts. done() switches them
			// back when the worker ends.
			changeRunButtons(false);
			execRunMitSwingWorker();
			resetFocus();
			}
		}

	class _SpaltenTextAreaSliderCL implements ChangeListener
		{
		@Override
		public void stateChanged(ChangeEvent e)
			{
			// The column count takes effect on the text area immediately. The value is also saved
			// via _CheckBoxenUndSlider on the next save.
			_SpaltenTextAreaLabel.setText(" [" + _SpaltenTextAreaSlider.getValue() + "]");
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			resetFocus();
			}
		}

	class _SpeichernAlleAL implements ActionListener
		{
		@Override
		public void actionPerformed(ActionEvent e)
			{
			// Saves without closing, for the toolbar button and the Extras menu entry alike.
			saveHistorieUndEinstellungen();
			resetFocus();
			}
		}

	/**
	 * On every caret move both line-count labels are refreshed. Extra text areas, when set, are
	 * counted first, each followed by a comma, e.g. "Zeilen:3,12" with one extra area of 3 lines
	 * and 12 lines in the main area.
	 */
	class _TextAreaCL implements CaretListener
		{
		@Override
		public void caretUpdate(CaretEvent arg0)
			{
			String Text = "Zeilen:";
			if (_JTextArea1 != null)
				Text += "" + _JTextArea1.getLineCountExact() + ",";
			if (_JTextArea2 != null)
				Text += "" + _JTextArea2.getLineCountExact() + ",";
			_JTextAreaLabel1.setText(Text + _JTextArea.getLineCountExact());
			_JTextAreaLabel2.setText(Text + _JTextArea.getLineCountExact());
			resetFocus();
			}
		}

	class _TextareaZeilenUmbrechenAL implements ActionListener
		{
		@Override
		public void actionPerformed(ActionEvent e)
			{
			// The flag is stored and then applied to the main output area only.
			set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
			_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
			resetFocus();
			}
		}

	/**
	 * Shows an info dialog with the class names of this window and of manageDiashows, plus
	 * manageDiashows.getStand() and the logo.
	 */
	class _UeberAL implements ActionListener
		{
		@Override
		public void actionPerformed(ActionEvent e)
			{
			JOptionPane.showMessageDialog(getContentPane(), "" + "" + Futi.getClassName(this) + System.getProperty("line.separator") + "generiert am: " + "22.11.2022,19.15.04" + System.getProperty("line.separator") + "grafische Oberflaeche fuer" + System.getProperty("line.separator") + Futi.getClassName(manageDiashows) + System.getProperty("line.separator")
					+ "VersionStand vom: " + manageDiashows.getStand() + System.getProperty("line.separator") + "Entwickler: M.Muster" + System.getProperty("line.separator"), "Info", JOptionPane.INFORMATION_MESSAGE, FGUI.makeImageIcon("Logo.jpg"));
			resetFocus();
			}
		}

	/**
	 * changeButtons reads the new state of the Zeige Buttons item itself. The argument 2 moves two
	 * rows of the row slider, so the text area shrinks when the job panel appears and grows back
	 * when it is hidden.
	 */
	class _ZeigeButtonsAL implements ActionListener
		{
		@Override
		public void actionPerformed(ActionEvent e)
			{
			changeButtons(2);
			resetFocus();
			}
		}

	class _ZeigeDurchlaufzaehlerAL implements ActionListener
		{
		@Override
		public void actionPerformed(ActionEvent e)
			{
			// The flag is read at the start of each run and in prot_SwingWorker_Ende. Toggling it
			// during a run therefore only affects whether the prefix is cleared at the end.
			set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
			resetFocus();
			}
		}

	/**
	 * Keeps the Zeige Parameter toggle and menu item in step, using the same name parsing from
	 * toString as _ResetOutputAL.
	 */
	class _ZeigeParameterAL implements ActionListener
		{
		@Override
		public void actionPerformed(ActionEvent e)
			{
			String toString = e.getSource().toString();
			String Name = "";
			try
				{
				Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
				}
			catch (Exception e1)
				{
				}
			if (Name.compareTo("_ZeigeParameterCheckBoxMenuItem") == 0)
				_ZeigeParameterCheckBox.setSelected(_ZeigeParameterCheckBoxMenuItem.isSelected());
			if (Name.compareTo("_ZeigeParameterCheckBox") == 0)
				_ZeigeParameterCheckBoxMenuItem.setSelected(_ZeigeParameterCheckBox.isSelected());
			resetFocus();
			}
		}

	class _ZeilenTextAreaSliderCL implements ChangeListener
		{
		@Override
		public void stateChanged(ChangeEvent e)
			{
			_ZeilenTextAreaLabel.setText(" [" + _ZeilenTextAreaSlider.getValue() + "]");
			// Sets the visible row count of the output area. changeButtons also moves this slider
			// by the rows taken by the job panel.
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			resetFocus();
			}
		}

	/**
	 * Lets the user pick the diashow base directory with a directory-only chooser. The chooser is
	 * created once per listener and keeps its last folder between uses.
	 */
	class BasisverzeichnisDiashowAL implements ActionListener
		{
		// fileChooser zum Auswaehlen des Verzeichnisses
		JFileChooser Auswahl = new JFileChooser();

		/**
		 * The chooser is limited to directories, and its approve button is labelled with the
		 * parameter name.
		 */
		public BasisverzeichnisDiashowAL()
			{
			Auswahl.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			Auswahl.setApproveButtonText("Auswahl BasisverzeichnisDiashow");
			}

		@Override
		public void actionPerformed(ActionEvent e)
			{
			// An index of -1 means nothing is selected; the chooser then keeps its previous start
			// directory.
			if (BasisverzeichnisDiashowComboBox.getSelectedIndex() >= 0)
				Auswahl.setCurrentDirectory(new File((String) BasisverzeichnisDiashowComboBox.getSelectedItem()));

			// The chosen path goes through FDatei.checkDatei with flags 'V' and 'W', and its
			// result is added to the history box with true.
			if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION)
				BasisverzeichnisDiashowComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'V', 'W', "BasisverzeichnisDiashow", false, null), true);
			}
		}

	/**
	 * Validates an entry chosen or typed in the diashow base directory box before it is stored in
	 * the history.
	 */
	class BasisverzeichnisDiashowComboBoxAL implements ActionListener
		{
		/**
		 * LetzterEintrag remembers the last entry handled, so a repeated event for the same text
		 * skips the directory check.
		 */
		String LetzterEintrag = "";

		@Override
		public void actionPerformed(ActionEvent e)
			{
			resetFocus();
			String Eintrag = (String) BasisverzeichnisDiashowComboBox.getSelectedItem();
			if (Eintrag != null)
				{
				if (Eintrag.compareTo(LetzterEintrag) != 0)
					{
					String Ergebnis = "";
					// An empty result from checkDatei means the entry failed the check, and
					// nothing is added to the history.
					Ergebnis = FDatei.checkDatei(Eintrag, 'V', 'W', "BasisverzeichnisDiashow");
					if (Ergebnis.length() > 0)
						{
						BasisverzeichnisDiashowComboBox.addStringItem(Ergebnis, true);
						}
					}
				// The entry is remembered whether or not it passed, so the same rejected text is
				// not checked again until another entry comes in between.
				LetzterEintrag = Eintrag;
				}
			resetFocus();
			}
		}

	class BasisverzeichnisDiashowComboBoxResetHistorieAL implements ActionListener
		{
		@Override
		public void actionPerformed(ActionEvent e)
			{
			// Clears the stored history of this box; the change is written only by the next save.
			BasisverzeichnisDiashowComboBox.resetHistory();
			resetFocus();
			}
		}

	/**
	 * Writes the selection into manageDiashows at once and then adds the value read back from it
	 * to the history, so the history holds what manageDiashows returned.
	 */
	class CheckTabelleComboBoxAL implements ActionListener
		{
		@Override
		public void actionPerformed(ActionEvent e)
			{
			manageDiashows.setCheckTabelle((String) CheckTabelleComboBox.getSelectedItem());
			CheckTabelleComboBox.addStringItem("" + manageDiashows.getCheckTabelle(), false);
			resetFocus();
			}
		}

	class CheckTabelleComboBoxResetHistorieAL implements ActionListener
		{
		@Override
		public void actionPerformed(ActionEvent e)
			{
			CheckTabelleComboBox.resetHistory();
			resetFocus();
			}
		}

	/**
	 * Picks a database file with a files-only chooser. The selection is only kept when it passes
	 * the file check and a connection test.
	 */
	class DBNameAL implements ActionListener
		{
		// fileChooser zum Auswaehlen der Datenbankdatei
		JFileChooser Auswahl = new JFileChooser();

		public DBNameAL()
			{
			Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
			Auswahl.setApproveButtonText("Auswahl DBName");
			}

		@Override
		public void actionPerformed(ActionEvent e)
			{
			// The selected entry, which is a file path, is given as the chooser's start directory.
			if (DBNameComboBox.getSelectedIndex() >= 0)
				Auswahl.setCurrentDirectory(new File((String) DBNameComboBox.getSelectedItem()));

			if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION)
				{
				String Ergebnis = "";
				Ergebnis = FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'R', 'T', "DBName", false, null);

				// A path that passed the file check is kept only if FDB.checkDBConnection
				// succeeds. An empty string marks a failure at either step, and nothing is added.
				if (Ergebnis.length() > 0)
					Ergebnis = FDB.checkDBConnection(Ergebnis) ? Ergebnis : "";

				if (Ergebnis.length() > 0)
					DBNameComboBox.addStringItem(Ergebnis, true);
				}
			}
		}

	/**
	 * Validates the chosen database and then refills the table box with entries for that database.
	 */
	class DBNameComboBoxAL implements ActionListener
		{
		String LetzterEintrag = "";

		@Override
		public void actionPerformed(ActionEvent e)
			{
			resetFocus();
			String Eintrag = (String) DBNameComboBox.getSelectedItem();
			if (Eintrag != null)
				{
				if (Eintrag.compareTo(LetzterEintrag) != 0)
					{
					String Ergebnis = "";
					// Names registered with FDB are accepted as they are. Any other entry must
					// pass checkDatei with flags 'R' and 'T'. Both paths then go through the
					// connection test below.
					if (FString.findFirstString(FDB.getRegistrierteDBs(), Eintrag) >= 0)
						Ergebnis = Eintrag;
					else
						Ergebnis = FDatei.checkDatei(Eintrag, 'R', 'T', "DBName");

					if (Ergebnis.length() > 0)
						Ergebnis = FDB.checkDBConnection(Ergebnis) ? Ergebnis : "";

					if (Ergebnis.length() > 0)
						{
						// The selection is also written into manageDiashows here, before the table
						// box is rebuilt.
						if (DBNameComboBox.getItemCount() > 0 && DBNameComboBox.getSelectedItem() != null)
							{
							manageDiashows.setDBName((String) DBNameComboBox.getSelectedItem());
							DBNameComboBox.addStringItem("" + manageDiashows.getDBName(), false);
							}
						// The table list is rebuilt from four fixed entries, "*", "*,T", "*,TV"
						// and "*,V". Unless the database is "*", every table FDB.getTables reports
						// for it follows. For example, a database with tables A and B gives six
						// entries before the reordering below.
						ArrayList<String> Zeilen = new ArrayList<String>();
						String[] Tabellen = null;
						if (DBNameComboBox.getItemCount() > 0 && TabelleComboBox != null)
							{
							// Tabellen verarbeiten
							String DBName = (String) DBNameComboBox.getSelectedItem();
							String tabelle = (String) TabelleComboBox.getSelectedItem();
							Zeilen.add("*");
							Zeilen.add("*,T");
							Zeilen.add("*,TV");
							Zeilen.add("*,V");
							// Wenn Auswahl aller DB ist keine Tabellen nehmen
							if (DBName.compareTo("*") != 0)
								{
								Tabellen = FDB.getTables(DBName, "");
								for (int i = 0; i < Tabellen.length; i++)
									Zeilen.add(Tabellen[i]);
								}
							Tabellen = FString.arrayListToStringArray(Zeilen);
							// Aktuellen Tabellennamen an erster Stelle
							Tabellen = FString.setStringToFirstPosition(Tabellen, tabelle);
							// The box is emptied and refilled in the order produced by
							// setStringToFirstPosition with the table that was selected before.
							TabelleComboBox.removeAllItems();
							for (int i = 0; i < Tabellen.length; i++)
								TabelleComboBox.addItem(Tabellen[i]);
							}

						resetFocus();
						}
					// The validated entry is added to the history with true, after the table box
					// has been refilled.
					if (Ergebnis.length() > 0)
						DBNameComboBox.addStringItem(Ergebnis, true);
					}
				LetzterEintrag = Eintrag;
				}
			resetFocus();
			}
		}

	class DBNameComboBoxResetHistorieAL implements ActionListener
		{
		@Override
		public void actionPerformed(ActionEvent e)
			{
			// Forgets the stored database history; it is written only on the next save.
			DBNameComboBox.resetHistory();
			resetFocus();
			}
		}

	class DiashowKategorieAuswahlComboBoxAL implements ActionListener
		{
		@Override
		public void actionPerformed(ActionEvent e)
			{
			// The category is written into manageDiashows at once, and the value read back is
			// added to the history.
			manageDiashows.setDiashowKategorieAuswahl((String) DiashowKategorieAuswahlComboBox.getSelectedItem());
			DiashowKategorieAuswahlComboBox.addStringItem("" + manageDiashows.getDiashowKategorieAuswahl(), false);
			resetFocus();
			}
		}

	/**
	 * Shows the list of function codes that the Funktion box offers, with a short text for each.
	 */
	class FunktionButtonAL implements ActionListener
		{
		@Override
		public void actionPerformed(ActionEvent e)
			{
			JOptionPane.showMessageDialog(getContentPane(), ""
					+ "U=Update Datenbank, T=Erstelle Testbilder mit Status TestbilderOK=0 und Status MaschinellGeneriert " + System.getProperty("line.separator")
					+ "G=Generiere Originalbilder und Diashows fuer Bilderserien mit Status MaschinellGeneriert" + System.getProperty("line.separator")
					+ "D=Generiere oder update (HTML-Dateien) Diashows mit Status MaschinellGeneriert " + System.getProperty("line.separator")
					+ "DG=Erstelle Bilder und Thumbs neu und generiere Diashows mit Status MaschinellGeneriert " + System.getProperty("line.separator")
					+ "DV=Erstelle Bilder und Thumbs von Videos neu und generiere Diashows mit Status MaschinellGeneriert " + System.getProperty("line.separator")
					+ "DA=update (HTML-Dateien) aller vorhandenen und bekannten Diashows " + System.getProperty("line.separator")
					+ "UF=wie U, zusaetzlich Count Fotos in Quelle und Originalbilder  " + System.getProperty("line.separator")
					+ "UO=wie U, zusaetzlich ueberpruefen, ob Diashows online sind   " + System.getProperty("line.separator")
					+ "UC=wie U, zusaetzlich checken, ob Diashows konstistent sind " + System.getProperty("line.separator")
					+ "UCT=wie UC, zusaetzlich Ergebnis => Tabelle mit Checks der Diashows   " + System.getProperty("line.separator")
					+ "UCC=wie UC, zusaetzlich bereinigen Diashows   " + System.getProperty("line.separator")
					+ "UCR=wie UC, zusaetzlich checken Diashows revers von Verzeichnissen   " + System.getProperty("line.separator")
					+ "UMF=wie U, zusaetzlich checken Fotos namens- und updatemaessig matchen   " + System.getProperty("line.separator")
					+ "UMFD=wie UMF, zusaetzlich Details, welche Fotos nicht matchen   " + System.getProperty("line.separator")
					+ "UMFM=wie UMF, zusaetzlich (un-)markiere Zeilen in Datenbank   " + System.getProperty("line.separator")
					+ "US=wie U, zusaetzlich ueberpruefen, ob Sortierung nach Namen und Aufnahmedatum gleich ist" + System.getProperty("line.separator")
					+ "USD=wie US, zusaetzlich Details, welche Fotos nicht richtig einsortiert sind "
					+ System.getProperty("line.separator")
					+ "TA=Erstelle Testbilder fuer alle Bilderserien mit Status MaschinellGeneriert   "
					+ System.getProperty("line.separator")
					+ "A=Erstelle Aufrufe fuer alle Bilderserien mit Status TestbilderOK=0 und Status MaschinellGeneriert    "
					+ System.getProperty("line.separator")
					+ "AA=Erstelle Aufrufe fuer alle Bilderserien, AC=Entferne Hilfsdaten fuer Aufrufe fuer alle Bilderserien", "Info zu: Funktion", JOptionPane.INFORMATION_MESSAGE);
			resetFocus();
			}
		}

	class FunktionComboBoxAL implements ActionListener
		{
		@Override
		public void actionPerformed(ActionEvent e)
			{
			// The chosen code goes into manageDiashows at once and is also added to the history.
			manageDiashows.setFunktion((String) FunktionComboBox.getSelectedItem());
			FunktionComboBox.addStringItem("" + manageDiashows.getFunktion(), false);
			resetFocus();
			}
		}

	/**
	 * Keeps the option menu item and the panel toggle in step. The source's class is read from the
	 * start of its toString, and the panel control is matched whether it reports as JCheckBox or
	 * as JToggleButton.
	 */
	class NurDiashowsMitVideosAL implements ActionListener
		{
		@Override
		public void actionPerformed(ActionEvent e)
			{
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem["))
				NurDiashowsMitVideosCheckBox.setSelected(NurDiashowsMitVideosCheckBoxMenuItem.isSelected());
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton["))
				NurDiashowsMitVideosCheckBoxMenuItem.setSelected(NurDiashowsMitVideosCheckBox.isSelected());
			resetFocus();
			}
		}

	class NurTestAL implements ActionListener
		{
		@Override
		public void actionPerformed(ActionEvent e)
			{
			// A menu item event copies its state to the panel toggle. The second test handles
			// events coming from the panel control.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem["))
				NurTestCheckBox.setSelected(NurTestCheckBoxMenuItem.isSelected());
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton["))
				NurTestCheckBoxMenuItem.setSelected(NurTestCheckBox.isSelected());
			resetFocus();
			}
		}

	class ReloadParameterOhneGUIAL implements ActionListener
		{
		@Override
		public void actionPerformed(ActionEvent e)
			{
			// Reads the file of non-GUI settings again, so edits made to it while the window is
			// open take effect without a restart.
			loadParameterOhneGUI();
			resetFocus();
			}
		}

	class TabelleComboBoxAL implements ActionListener
		{
		@Override
		public void actionPerformed(ActionEvent e)
			{
			// The table is written into manageDiashows at once, so a list rebuilt by
			// DBNameComboBoxAL reaches it through the selection events of this box.
			manageDiashows.setTabelle((String) TabelleComboBox.getSelectedItem());
			TabelleComboBox.addStringItem("" + manageDiashows.getTabelle(), false);
			resetFocus();
			}
		}

	class TabelleComboBoxResetHistorieAL implements ActionListener
		{
		@Override
		public void actionPerformed(ActionEvent e)
			{
			TabelleComboBox.resetHistory();
			resetFocus();
			}
		}

	class ToDoBeruecksichtigenAL implements ActionListener
		{
		@Override
		public void actionPerformed(ActionEvent e)
			{
			// Same two-way syncing between the panel toggle and the menu item as for NurTest.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem["))
				ToDoBeruecksichtigenCheckBox.setSelected(ToDoBeruecksichtigenCheckBoxMenuItem.isSelected());
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton["))
				ToDoBeruecksichtigenCheckBoxMenuItem.setSelected(ToDoBeruecksichtigenCheckBox.isSelected());
			resetFocus();
			}
		}

	class UmbrechenTitelBeiSliderCL implements ChangeListener
		{
		@Override
		public void stateChanged(ChangeEvent e)
			{
			// Only the label is updated here. The value reaches manageDiashows through setWerte.
			UmbrechenTitelBeiLabel.setText(" [" + UmbrechenTitelBeiSlider.getValue() + "]");
			resetFocus();
			}
		}

	/**
	 * Picks the test-picture directory with a directory-only chooser, following the same steps as
	 * BasisverzeichnisDiashowAL.
	 */
	class VerzeichnisTestbilderAL implements ActionListener
		{
		// fileChooser zum Auswaehlen des Verzeichnisses
		JFileChooser Auswahl = new JFileChooser();

		public VerzeichnisTestbilderAL()
			{
			Auswahl.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			Auswahl.setApproveButtonText("Auswahl VerzeichnisTestbilder");
			}

		@Override
		public void actionPerformed(ActionEvent e)
			{
			// With nothing selected, the chooser keeps its previous start directory.
			if (VerzeichnisTestbilderComboBox.getSelectedIndex() >= 0)
				Auswahl.setCurrentDirectory(new File((String) VerzeichnisTestbilderComboBox.getSelectedItem()));

			// The result of checkDatei with flags 'V' and 'W' is added to the history box.
			if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION)
				VerzeichnisTestbilderComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'V', 'W', "VerzeichnisTestbilder", false, null), true);
			}
		}

	/**
	 * Validates entries of the test-picture directory box. It skips an entry identical to the last
	 * one handled.
	 */
	class VerzeichnisTestbilderComboBoxAL implements ActionListener
		{
		String LetzterEintrag = "";

		@Override
		public void actionPerformed(ActionEvent e)
			{
			resetFocus();
			String Eintrag = (String) VerzeichnisTestbilderComboBox.getSelectedItem();
			if (Eintrag != null)
				{
				if (Eintrag.compareTo(LetzterEintrag) != 0)
					{
					String Ergebnis = "";
					// Only a non-empty result from checkDatei is added to the history.
					Ergebnis = FDatei.checkDatei(Eintrag, 'V', 'W', "VerzeichnisTestbilder");
					if (Ergebnis.length() > 0)
						{
						VerzeichnisTestbilderComboBox.addStringItem(Ergebnis, true);
						}
					}
				LetzterEintrag = Eintrag;
				}
			resetFocus();
			}
		}

	class VerzeichnisTestbilderComboBoxResetHistorieAL implements ActionListener
		{
		@Override
		public void actionPerformed(ActionEvent e)
			{
			VerzeichnisTestbilderComboBox.resetHistory();
			resetFocus();
			}
		}

	class ZusaetzlichesWhereComboBoxAL implements ActionListener
		{
		@Override
		public void actionPerformed(ActionEvent e)
			{
			manageDiashows.setZusaetzlichesWhere((String) ZusaetzlichesWhereComboBox.getSelectedItem());
			ZusaetzlichesWhereComboBox.addStringItem("" + manageDiashows.getZusaetzlichesWhere(), false);
			resetFocus();
			}
		}

	class ZusaetzlichesWhereComboBoxResetHistorieAL implements ActionListener
		{
		@Override
		public void actionPerformed(ActionEvent e)
			{
			ZusaetzlichesWhereComboBox.resetHistory();
			resetFocus();
			}
		}

	/**
	 * Starts the program with one window. Unlike run(), it sets the dock icon when the system is
	 * Mac OS X and the window icon everywhere else.
	 */
	public static void main(String[] args)
		{
		JFrame jFrame = new ManageDiashowsG();
		jFrame.setTitle("ManageDiashows");
		// nur Fuer Mac
		if (FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X") == 0)
			{
			try
				{
				// Any exception while setting the dock icon is caught and ignored, so the window
				// still opens.
				Class.forName("com.apple.eawt.Application").newInstance();
				Application.getApplication().setDockIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
				}
			catch (Exception e)
				{
				}
			}
		else
			jFrame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
		// Closing with the window button disposes only this frame and does not run the saving that
		// Ende does.
		jFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

		// Restores the stored place and size before the window is shown.
		FGUI.setOrtGroesse(jFrame, Futi.getClassName(jFrame));
		jFrame.setVisible(true);

		} // main()

	// Menues
	final FLookAndFeel _FLookAndFeel = new FLookAndFeel();
	JCheckBoxMenuItem _ZeigeParameterCheckBoxMenuItem = null;
	JCheckBoxMenuItem _ResetOutputCheckBoxMenuItem = null;
	// Buttons
	JToggleButton _ZeigeParameterCheckBox = null;
	// Swingworker
	long _SwingWorker_Start; // Laufzeiterfassung
	/**
	 * Set by Cancel when it stopped the worker, and cleared at the start of each run. done() reads
	 * it to avoid a second end line.
	 */
	boolean _SwingWorker_Abbruch; // Abbruch Swingworker
	/**
	 * Written on the worker thread and read by Cancel on the event thread; volatile makes the
	 * worker's write visible there. It is null whenever no run is inside doInBackground.
	 */
	volatile Thread _SwingWorker_Thread;
	// Buttons
	JToggleButton _ResetOutputCheckBox = null;
	/**
	 * Its value is FProt's message level. Because it is in _CheckBoxenUndSlider, the level is
	 * restored at startup without an explicit call.
	 */
	JSlider _MsgLevelSlider = null;
	JLabel _MsgLevelLabel = null;
	JLabel _JTextAreaLabel1 = null;

	JLabel _JTextAreaLabel2 = null;
	JPanel _SJPanel = null; // Panel an dem die Buttons haengen, um add/removen
							// zu koennen
	JCheckBoxMenuItem _ZeigeButtonsCheckBoxMenuItem = null;
	JCheckBoxMenuItem _MsgLevelMitAnzeigenCheckBoxMenuItem = null;
	JCheckBoxMenuItem _ResetFocusCheckBoxMenuItem = null;
	JCheckBoxMenuItem _TextareaZeilenUmbrechenCheckBoxMenuItem = null;
	JCheckBoxMenuItem _ZeigeDurchlaufzaehlerCheckBoxMenuItem = null;

	/**
	 * Run and Cancel each exist as a menu item and a toolbar button. changeRunButtons keeps each
	 * pair opposite to the other.
	 */
	JMenuItem _RunMenuItem = null;
	JMenuItem _CancelMenuItem = null;
	JButton _RunButton = null;
	JButton _CancelButton = null;

	JCheckBoxMenuItem _FProtMitUhrzeitCheckBoxMenuItem = null;

	JSlider _ZeilenTextAreaSlider = null;
	JSlider _SpaltenTextAreaSlider = null;
	JLabel _ZeilenTextAreaLabel = null;
	JLabel _SpaltenTextAreaLabel = null;
	/**
	 * Every FProt message goes to this area, because the constructor registers it with FProt.
	 */
	FJTextArea _JTextArea = null;
	/**
	 * The two extra areas are only used when non-null, both in the line-count label and in the
	 * look-and-feel handler.
	 */
	FJTextArea _JTextArea1 = null;
	FJTextArea _JTextArea2 = null;
	Container _ContentPane = null;
	// Fuer ResetComboBoxen und Sliderpositionen
	JComponent[] _CheckBoxenUndSlider;
	// Flags
	private boolean _ResetFocus;
	/**
	 * Mirrors the line-wrap menu item and is applied to the output area whenever the item changes.
	 */
	private boolean _TextareaZeilenUmbrechen;
	private boolean _ZeigeDurchlaufzaehler;
	// Closeverhalten
	private boolean _CloseCaller;
	/**
	 * Title of a frame to dispose in closeCaller; null or empty means none.
	 */
	private String _CallerName;
	// Durchlaufzaehler
	private int _Anzahl_Runs = 0;

	FJComboBox FunktionComboBox = null;
	JCheckBoxMenuItem NurTestCheckBoxMenuItem = null;
	JToggleButton NurTestCheckBox = null;
	JCheckBoxMenuItem ToDoBeruecksichtigenCheckBoxMenuItem = null;
	JToggleButton ToDoBeruecksichtigenCheckBox = null;
	JCheckBoxMenuItem NurDiashowsMitVideosCheckBoxMenuItem = null;
	JToggleButton NurDiashowsMitVideosCheckBox = null;
	FJComboBox DiashowKategorieAuswahlComboBox = null;
	FJComboBoxStoreBlankLine ZusaetzlichesWhereComboBox = null;
	FJComboBox DBNameComboBox = null;
	FJComboBoxStoreBlankLine TabelleComboBox = null;
	FJComboBox CheckTabelleComboBox = null;
	FJComboBox BasisverzeichnisDiashowComboBox = null;
	FJComboBox VerzeichnisTestbilderComboBox = null;
	JSlider UmbrechenTitelBeiSlider = null;
	JLabel UmbrechenTitelBeiLabel = null;

	/**
	 * The one ManageDiashows instance every handler reads and writes. It exists before the
	 * constructor body runs, so loadParameterOhneGUI can fill it.
	 */
	ManageDiashows manageDiashows = new ManageDiashows();

	public ManageDiashowsG()
		{

		// Instanz von FGUI erzeugen
		FGUI fGUI = FGUI.instance();
		// Only the FGUI instance itself is needed here; the hash value is discarded.
		fGUI.hashCode();

		try
			{
			// If the preferred look and feel cannot be set, the exception is ignored and Swing's
			// default stays.
			UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
			}
		catch (Exception e)
			{
			}

		// Comes before loadParameterOhneGUI, which builds its file path from FGUI's history path.
		FGUI.instance().checkHistoriePfad();

		// Fills the three settings that have no control in this window before any control is
		// built.
		loadParameterOhneGUI();

		// Menuleiste erzeugen
		JMenuBar menueLeiste = new JMenuBar();
		// Menue-Datei erzeugen
		JMenu menueDatei = new JMenu("Datei");
		menueDatei.setMnemonic('D'); // Alt+D = Menue Datei aufklappen
		menueLeiste.add(menueDatei);
		// Menue-Bearbeiten erzeugen
		JMenu menueBearbeiten = new JMenu("Bearbeiten");
		menueBearbeiten.setMnemonic('B'); // Alt+B = Menue Bearbeiten aufklappen
		menueLeiste.add(menueBearbeiten);
		// Menue-Ansicht erzeugen
		JMenu menueAnsicht = new JMenu("Ansicht");
		menueAnsicht.setMnemonic('A'); // Alt+A = Menue Ansicht aufklappen
		menueLeiste.add(menueAnsicht);
		// Menue-Optionen erzeugen
		JMenu menueOptionen = new JMenu("Optionen");
		menueOptionen.setMnemonic('O'); // Alt+O = Menue Optionen aufklappen
		menueLeiste.add(menueOptionen);
		// Menue-Extras erzeugen
		JMenu menueExtras = new JMenu("Extras");
		menueExtras.setMnemonic('E'); // Alt+E = Menue Extras aufklappen
		menueLeiste.add(menueExtras);
		// Menue-Hilfe erzeugen
		JMenu menueHilfe = new JMenu("Hilfe");
		menueHilfe.setMnemonic('H'); // Alt+H = Menue Hilfe aufklappen
		menueLeiste.add(menueHilfe);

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

		ActionListener funktionComboBoxAL = new FunktionComboBoxAL();
		ActionListener funktionButtonAL = new FunktionButtonAL();
		ActionListener nurTestAL = new NurTestAL();
		ActionListener toDoBeruecksichtigenAL = new ToDoBeruecksichtigenAL();
		ActionListener nurDiashowsMitVideosAL = new NurDiashowsMitVideosAL();
		ActionListener diashowKategorieAuswahlComboBoxAL = new DiashowKategorieAuswahlComboBoxAL();
		ActionListener zusaetzlichesWhereComboBoxAL = new ZusaetzlichesWhereComboBoxAL();
		ActionListener zusaetzlichesWhereComboBoxResetHistorieAL = new ZusaetzlichesWhereComboBoxResetHistorieAL();
		ActionListener dBNameAL = new DBNameAL();
		ActionListener dBNameComboBoxAL = new DBNameComboBoxAL();
		ActionListener dBNameComboBoxResetHistorieAL = new DBNameComboBoxResetHistorieAL();
		ActionListener tabelleComboBoxAL = new TabelleComboBoxAL();
		ActionListener tabelleComboBoxResetHistorieAL = new TabelleComboBoxResetHistorieAL();
		ActionListener checkTabelleComboBoxAL = new CheckTabelleComboBoxAL();
		ActionListener checkTabelleComboBoxResetHistorieAL = new CheckTabelleComboBoxResetHistorieAL();
		ActionListener basisverzeichnisDiashowAL = new BasisverzeichnisDiashowAL();
		ActionListener basisverzeichnisDiashowComboBoxAL = new BasisverzeichnisDiashowComboBoxAL();
		ActionListener basisverzeichnisDiashowComboBoxResetHistorieAL = new BasisverzeichnisDiashowComboBoxResetHistorieAL();
		ActionListener verzeichnisTestbilderAL = new VerzeichnisTestbilderAL();
		ActionListener verzeichnisTestbilderComboBoxAL = new VerzeichnisTestbilderComboBoxAL();
		ActionListener verzeichnisTestbilderComboBoxResetHistorieAL = new VerzeichnisTestbilderComboBoxResetHistorieAL();
		ChangeListener umbrechenTitelBeiSliderCL = new UmbrechenTitelBeiSliderCL();

		// Eintraege ins Menue Datei aufnehmen
		menueDatei.add(FGUI.makeJMenuItem("BasisverzeichnisDiashow", basisverzeichnisDiashowAL));
		menueDatei.add(FGUI.makeJMenuItem("VerzeichnisTestbilder", verzeichnisTestbilderAL));
		menueDatei.addSeparator();
		menueDatei.add(FGUI.makeJMenuItem("Ende", "Beenden", EndeIcon, 'B', _endeAL));
		menueDatei.add(FGUI.makeJMenuItem("Beenden alle Java-Applikationen von M.Muster", EndeAllIcon, 'A', _endeAllAL));
		// Eintraege ins Menue Bearbeiten aufnehmen
		menueBearbeiten.add(FGUI.makeJMenuItem("Check", "Check Parameter", CheckIcon, 'C', _checkAL));
		// The Run and Cancel menu items are kept in fields so that changeRunButtons can switch
		// them.
		_RunMenuItem = FGUI.makeJMenuItem("_Run", "Ausfuehren", RunIcon, 'A', _runAL);
		menueBearbeiten.add(_RunMenuItem);
		_CancelMenuItem = FGUI.makeJMenuItem("_Cancel", "Abbrechen", CancelIcon, 'X', _cancelAL);
		menueBearbeiten.add(_CancelMenuItem);
		menueBearbeiten.add(FGUI.makeJMenuItem("Reload Parameter ohne GUI", FGUI.makeImageIcon("reload.png"), new ReloadParameterOhneGUIAL()));
		menueBearbeiten.add(FGUI.makeJMenuItem("CommandlineAufruf", "Commandline Aufruf in Zwischenablage kopieren", CommandLineIcon, 'L', _commandLineAL));
		menueBearbeiten.add(FGUI.makeJMenuItem("Copy", "Kopieren in Zwischenablage", CopyIcon, 'K', _copyAL));
		menueBearbeiten.add(FGUI.makeJMenuItem("ClearOutput", "Clear Output", ClearIcon, 'R', _clearOutputAL));
		// Eintraege ins Menue Ansicht aufnehmen
		_FLookAndFeel.setMenue(menueAnsicht, _lookAndFeelAL);
		_TextareaZeilenUmbrechenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_TextareaZeilenUmbrechenCheckBoxMenuItem", "Zeilen Umbrechen in Textarea", _textareaZeilenUmbrechenAL);
		// These view options start off unselected. restoreCheckBoxenUndSlider later overwrites
		// them with stored states.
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
		// Eintraege ins Menue Optionen aufnehmen
		NurTestCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("NurTest", "Testmodus", nurTestAL);
		// The option items start from manageDiashows' current values, which the restore further
		// down may still overwrite.
		NurTestCheckBoxMenuItem.setSelected(manageDiashows.isNurTest());
		menueOptionen.add(NurTestCheckBoxMenuItem);
		ToDoBeruecksichtigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("ToDoBeruecksichtigen", "ToDo-Spalte ungleich leer beruecksichtigen", toDoBeruecksichtigenAL);
		ToDoBeruecksichtigenCheckBoxMenuItem.setSelected(manageDiashows.isToDoBeruecksichtigen());
		menueOptionen.add(ToDoBeruecksichtigenCheckBoxMenuItem);
		NurDiashowsMitVideosCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("NurDiashowsMitVideos", "Nur Diashows mit Videos beruecksichtigen", nurDiashowsMitVideosAL);
		NurDiashowsMitVideosCheckBoxMenuItem.setSelected(manageDiashows.isNurDiashowsMitVideos());
		menueOptionen.add(NurDiashowsMitVideosCheckBoxMenuItem);
		_ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeDurchlaufzaehler", "Nummer der Verarbeitung bei jeder Meldung anzeigen", _zeigeDurchlaufzaehlerAL);
		_ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(_ZeigeDurchlaufzaehlerCheckBoxMenuItem);
		_ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetFocus", "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden", _resetFocusAL);
		_ResetFocusCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(_ResetFocusCheckBoxMenuItem);
		// Eintraege ins Menue Extras aufnehmen
		menueExtras.add(FGUI.makeJMenuItem("SpeichernEinstellungen", "Einstellungen und Historien speichern", SpeichernAlleIcon, 'S', _speichernAlleAL));
		// Eintraege ins Menue Hilfe aufnehmen
		menueHilfe.add(FGUI.makeJMenuItem("Help", "Hilfe", HilfeIcon, 'H', _hilfeAL));
		menueHilfe.add(FGUI.makeJMenuItem("About", "Ueber ManageDiashows", null, 'U', _ueberAL));

		// Werkzeugleiste definieren und konfigurieren mit den Buttons
		JToolBar aJToolBar = new JToolBar();
		aJToolBar.setFloatable(false);
		aJToolBar.add(FGUI.makeToolBarJButton("Check", CheckIcon, "Check Parameter", _checkAL));
		_RunButton = FGUI.makeToolBarJButton("Run", RunIcon, "Ausfuehren", _runAL);
		aJToolBar.add(_RunButton);
		_CancelButton = FGUI.makeToolBarJButton("Cancel", CancelIcon, "Abbrechen", _cancelAL);
		// changeRunButtons touches both buttons and both menu items, so it can only run after
		// _CancelButton exists. It leaves Run enabled and Cancel disabled.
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
		// The toolbar is placed into the menu bar itself, to the right of the menus.
		menueLeiste.add(aJToolBar);

		// Und nun der aufwendige Krams mit den Parametern...
		this.setJMenuBar(menueLeiste);
		_ContentPane = getContentPane();
		_ContentPane.setLayout(new BorderLayout());

		JPanel allJPanel = new JPanel();
		FlowLayout allJPanelLayoutManager = (FlowLayout) allJPanel.getLayout();
		// Halves the vertical gap between the parameter panels; with FlowLayout's default of 5
		// this gives 2, by integer division.
		allJPanelLayoutManager.setVgap(allJPanelLayoutManager.getVgap() / 2);

		boolean CheckBoxAlsToggleButton = true;
		boolean PanelsMitBorder = true;
		JPanel n;

		n = FGUI.makeJPanel(true);
		n.add(FGUI.makeJButton("Funktion", funktionButtonAL));
		// The history of the box is stored under this class name plus ".Funktion". It is not
		// editable, so only listed codes can be chosen.
		FunktionComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Funktion", "", funktionComboBoxAL, false);
		FunktionComboBox.setEditable(false);
		String ersterEintrag;
		// The first history entry is saved before the fixed codes are added. It is passed to
		// addStringItem again afterwards with true; an empty history yields an empty string there.
		if (FunktionComboBox.getItemCount() == 0)
			ersterEintrag = "";
		else
			ersterEintrag = (String) FunktionComboBox.getItemAt(0);
		FunktionComboBox.addStringItem("U", true, false);
		FunktionComboBox.addStringItem("T", true, false);
		FunktionComboBox.addStringItem("G", true, false);
		FunktionComboBox.addStringItem("D", true, false);
		FunktionComboBox.addStringItem("DG", true, false);
		FunktionComboBox.addStringItem("DV", true, false);
		FunktionComboBox.addStringItem("DA", true, false);
		FunktionComboBox.addStringItem("UF", true, false);
		FunktionComboBox.addStringItem("UO", true, false);
		FunktionComboBox.addStringItem("UC", true, false);
		FunktionComboBox.addStringItem("UCT", true, false);
		FunktionComboBox.addStringItem("UCC", true, false);
		FunktionComboBox.addStringItem("UCR", true, false);
		FunktionComboBox.addStringItem("UMF", true, false);
		FunktionComboBox.addStringItem("UMFD", true, false);
		FunktionComboBox.addStringItem("UMFM", true, false);
		FunktionComboBox.addStringItem("US", true, false);
		FunktionComboBox.addStringItem("USD", true, false);
		FunktionComboBox.addStringItem("TA", true, false);
		FunktionComboBox.addStringItem("A", true, false);
		FunktionComboBox.addStringItem("AA", true, false);
		FunktionComboBox.addStringItem("AC", true, false);

		FunktionComboBox.addStringItem(ersterEintrag, true);
		// Sofern keiner vorhanden, setzen des Defaults
		if (FunktionComboBox.getItemCount() == 0 && manageDiashows.getDefault("Funktion", "String").length() > 0)
			{
			FunktionComboBox.addStringItem(manageDiashows.getDefault("Funktion", "String"), false);
			}
		n.add(FunktionComboBox);
		allJPanel.add(n);

		n = FGUI.makeJPanel(true);
		// Passing CheckBoxAlsToggleButton makes FGUI build the option as a toggle button. Its
		// starting state comes from manageDiashows.
		NurTestCheckBox = FGUI.makeJCheckBox("NurTest", "Testmodus", CheckBoxAlsToggleButton, nurTestAL);
		NurTestCheckBox.setSelected(manageDiashows.isNurTest());
		n.add(NurTestCheckBox);
		allJPanel.add(n);

		n = FGUI.makeJPanel(true);
		ToDoBeruecksichtigenCheckBox = FGUI.makeJCheckBox("ToDoBeruecksichtigen", "ToDo-Spalte ungleich leer beruecksichtigen", CheckBoxAlsToggleButton, toDoBeruecksichtigenAL);
		ToDoBeruecksichtigenCheckBox.setSelected(manageDiashows.isToDoBeruecksichtigen());
		n.add(ToDoBeruecksichtigenCheckBox);
		allJPanel.add(n);

		n = FGUI.makeJPanel(true);
		NurDiashowsMitVideosCheckBox = FGUI.makeJCheckBox("NurDiashowsMitVideos", "Nur Diashows mit Videos beruecksichtigen", CheckBoxAlsToggleButton, nurDiashowsMitVideosAL);
		NurDiashowsMitVideosCheckBox.setSelected(manageDiashows.isNurDiashowsMitVideos());
		n.add(NurDiashowsMitVideosCheckBox);
		allJPanel.add(n);

		n = FGUI.makeJPanel(true);
		n.add(new JLabel("DiashowKategorie"));
		// The category box is filled with a fixed list plus the remembered first entry, the same
		// way as the Funktion box.
		DiashowKategorieAuswahlComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".DiashowKategorieAuswahl", "", diashowKategorieAuswahlComboBoxAL);
		DiashowKategorieAuswahlComboBox.setEditable(false);
		if (DiashowKategorieAuswahlComboBox.getItemCount() == 0)
			ersterEintrag = "";
		else
			ersterEintrag = (String) DiashowKategorieAuswahlComboBox.getItemAt(0);
		DiashowKategorieAuswahlComboBox.addStringItem("alles", true, false);
		DiashowKategorieAuswahlComboBox.addStringItem("Reiseberichte", true, false);
		DiashowKategorieAuswahlComboBox.addStringItem("Urlaubsbilder", true, false);
		DiashowKategorieAuswahlComboBox.addStringItem("Impressionen", true, false);
		DiashowKategorieAuswahlComboBox.addStringItem("Ereignisse", true, false);
		DiashowKategorieAuswahlComboBox.addStringItem("Familie", true, false);
		DiashowKategorieAuswahlComboBox.addStringItem("Petra", true, false);
		DiashowKategorieAuswahlComboBox.addStringItem("Freunde_und_Bekannte", true, false);
		DiashowKategorieAuswahlComboBox.addStringItem("Hunde", true, false);
		DiashowKategorieAuswahlComboBox.addStringItem("Sonstige", true, false);
		DiashowKategorieAuswahlComboBox.addStringItem("Bergtouren", true, false);
		DiashowKategorieAuswahlComboBox.addStringItem("Taekwondo", true, false);
		DiashowKategorieAuswahlComboBox.addStringItem("TKD_Spezial", true, false);
		DiashowKategorieAuswahlComboBox.addStringItem("Gymnasium_Fuessen", true, false);
		DiashowKategorieAuswahlComboBox.addStringItem(ersterEintrag, true);
		// Sofern keiner vorhanden, setzen des Defaults
		if (DiashowKategorieAuswahlComboBox.getItemCount() == 0 && manageDiashows.getDefault("DiashowKategorieAuswahl", "String").length() > 0)
			{
			DiashowKategorieAuswahlComboBox.addStringItem(manageDiashows.getDefault("DiashowKategorieAuswahl", "String"), false);
			}
		n.add(DiashowKategorieAuswahlComboBox);
		allJPanel.add(n);

		n = FGUI.makeJPanel(true);
		n.add(new JLabel("Zusaetzliches Where"));
		// The where box stores blank lines too, so an empty extra condition can be kept in its
		// history.
		ZusaetzlichesWhereComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".ZusaetzlichesWhere", "", zusaetzlichesWhereComboBoxAL);
		// Sofern keiner vorhanden, setzen des Defaults
		if (ZusaetzlichesWhereComboBox.getItemCount() == 0 && manageDiashows.getDefault("ZusaetzlichesWhere", "String").length() > 0)
			{
			ZusaetzlichesWhereComboBox.addStringItem(manageDiashows.getDefault("ZusaetzlichesWhere", "String"), false);
			}
		n.add(ZusaetzlichesWhereComboBox);
		n.add(FGUI.makeJButton("Reset", zusaetzlichesWhereComboBoxResetHistorieAL));
		allJPanel.add(n);

		n = FGUI.makeJPanel(true);
		n.add(FGUI.makeJButton("DBName", "Name der Datenbank", dBNameAL));
		DBNameComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".DBName", "", dBNameComboBoxAL, true, true);
		// Sofern keiner vorhanden, setzen des Defaults
		if (DBNameComboBox.getItemCount() == 0 && manageDiashows.getDefault("DBName", "String").length() > 0)
			{
			// The default database is put in with addItem rather than addStringItem.
			DBNameComboBox.addItem(manageDiashows.getDefault("DBName", "String"));
			}
		n.add(DBNameComboBox);
		n.add(FGUI.makeJButton("Reset", dBNameComboBoxResetHistorieAL));
		allJPanel.add(n);

		n = FGUI.makeJPanel(true);
		n.add(new JLabel("Tabelle der Diashows"));
		TabelleComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".Tabelle", "", tabelleComboBoxAL);
		// Sofern keiner vorhanden, setzen des Defaults
		if (TabelleComboBox.getItemCount() == 0 && manageDiashows.getDefault("Tabelle", "String").length() > 0)
			{
			TabelleComboBox.addStringItem(manageDiashows.getDefault("Tabelle", "String"), false);
			}
		n.add(TabelleComboBox);
		n.add(FGUI.makeJButton("Reset", tabelleComboBoxResetHistorieAL));
		allJPanel.add(n);

		n = FGUI.makeJPanel(true);
		n.add(new JLabel("Tabelle mit Checks der Diashows"));
		CheckTabelleComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".CheckTabelle", "", checkTabelleComboBoxAL);
		// Sofern keiner vorhanden, setzen des Defaults
		if (CheckTabelleComboBox.getItemCount() == 0 && manageDiashows.getDefault("CheckTabelle", "String").length() > 0)
			{
			CheckTabelleComboBox.addStringItem(manageDiashows.getDefault("CheckTabelle", "String"), false);
			}
		n.add(CheckTabelleComboBox);
		n.add(FGUI.makeJButton("Reset", checkTabelleComboBoxResetHistorieAL));
		allJPanel.add(n);

		n = FGUI.makeJPanel(true);
		n.add(FGUI.makeJButton("BasisverzeichnisDiashow", "Basisverzeichnis Diashows (Fkt. G)", basisverzeichnisDiashowAL));
		BasisverzeichnisDiashowComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".BasisverzeichnisDiashow", "", basisverzeichnisDiashowComboBoxAL);
		// Sofern keiner vorhanden, setzen des Defaults
		if (BasisverzeichnisDiashowComboBox.getItemCount() == 0 && manageDiashows.getDefault("BasisverzeichnisDiashow", "String").length() > 0)
			{
			BasisverzeichnisDiashowComboBox.addItem(manageDiashows.getDefault("BasisverzeichnisDiashow", "String"));
			}
		n.add(BasisverzeichnisDiashowComboBox);
		n.add(FGUI.makeJButton("Reset", basisverzeichnisDiashowComboBoxResetHistorieAL));
		allJPanel.add(n);

		n = FGUI.makeJPanel(true);
		n.add(FGUI.makeJButton("VerzeichnisTestbilder", "Verzeichnis Testbilder (Fkt. T)", verzeichnisTestbilderAL));
		VerzeichnisTestbilderComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".VerzeichnisTestbilder", "", verzeichnisTestbilderComboBoxAL);
		// Sofern keiner vorhanden, setzen des Defaults
		if (VerzeichnisTestbilderComboBox.getItemCount() == 0 && manageDiashows.getDefault("VerzeichnisTestbilder", "String").length() > 0)
			{
			VerzeichnisTestbilderComboBox.addItem(manageDiashows.getDefault("VerzeichnisTestbilder", "String"));
			}
		n.add(VerzeichnisTestbilderComboBox);
		n.add(FGUI.makeJButton("Reset", verzeichnisTestbilderComboBoxResetHistorieAL));
		allJPanel.add(n);

		// JLabelsUndSlider
		n = FGUI.makeJPanel(true);
		UmbrechenTitelBeiLabel = new JLabel();
		// Slider from 10 to 100, starting at 10. The label passed in shows the value in brackets.
		UmbrechenTitelBeiSlider = FGUI.makeJSlider("UmbrechenTitelBei", 10, 100, 10, "Titel auf Thumbnail umbrechen bei", umbrechenTitelBeiSliderCL, UmbrechenTitelBeiLabel, n, true);
		allJPanel.add(n);

		n = FGUI.makeJPanel(true);
		_ZeilenTextAreaLabel = new JLabel();
		// Row and column sliders start from FGUI's text area size. Their restored values are
		// applied to the area after the restore below.
		_ZeilenTextAreaSlider = FGUI.makeJSlider("_ZeilenTextArea", 1, 100, FGUI.getAnzahlZeilenTextArea(), "Zeilen TextArea", _zeilenTextAreaSliderCL, _ZeilenTextAreaLabel, n, true);
		allJPanel.add(n);

		n = FGUI.makeJPanel(true);
		_SpaltenTextAreaLabel = new JLabel();
		_SpaltenTextAreaSlider = FGUI.makeJSlider("_SpaltenTextArea", 10, 360, FGUI.getAnzahlSpaltenTextArea(), "Spalten TextArea", _spaltenTextAreaSliderCL, _SpaltenTextAreaLabel, n, true);
		allJPanel.add(n);

		n = FGUI.makeJPanel(true);
		_MsgLevelLabel = new JLabel();
		// Message level slider from 0 to 30, starting at 0 until the restore sets the stored
		// level.
		_MsgLevelSlider = FGUI.makeJSlider("_MessageLevel", 0, 30, 0, "Message Level", _msgLevelSliderCL, _MsgLevelLabel, n, true);
		allJPanel.add(n);

		// TextArea
		_JTextAreaLabel1 = FGUI.makeJLabel("Zeilen: 0", true);
		allJPanel.add(_JTextAreaLabel1);

		_JTextArea = new FJTextArea(FGUI.getAnzahlZeilenTextArea(), FGUI.getAnzahlSpaltenTextArea());
		// Registering the area with FProt makes every FProt.prot call in this class print here.
		FProt.instance().setTextArea(_JTextArea);
		_JTextArea.setEditable(false);
		// The caret listener keeps the line-count labels current as output is appended.
		_JTextArea.addCaretListener(_textAreaCL);
		JScrollPane scrJTextArea = new JScrollPane(_JTextArea);
		scrJTextArea.setWheelScrollingEnabled(true);
		allJPanel.add(scrJTextArea);

		_ContentPane.add(allJPanel);

		// Job Panel definieren und konfigurieren
		JPanel sJPanel = new JPanel();
		sJPanel.add(FGUI.makeJButton("Check", "Check Parameter", _checkAL));
		sJPanel.add(FGUI.makeJButton("Run", "Ausfuehren", _runAL));
		sJPanel.add(FGUI.makeJButton("Copy", "Kopieren", _copyAL));
		sJPanel.add(FGUI.makeJButton("ClearOutput", "Clear Output", _clearOutputAL));
		// The job panel has its own Reset Output and Zeige Parameter toggles. They are the
		// controls that checkClearOutput and execRunMitSwingWorker read, and the menu items are
		// only mirrors of them.
		_ResetOutputCheckBox = FGUI.makeJCheckBox("_ResetOutputCheckBox", "Reset Output", true, _resetOutputAL);
		sJPanel.add(_ResetOutputCheckBox);
		_ZeigeParameterCheckBox = FGUI.makeJCheckBox("_ZeigeParameterCheckBox", "Zeige Parameter", true, _zeigeParameterAL);
		sJPanel.add(_ZeigeParameterCheckBox);
		_JTextAreaLabel2 = FGUI.makeJLabel("Zeilen: 0", true);
		sJPanel.add(_JTextAreaLabel2);

		_SJPanel = sJPanel; // JPanel an dem alle Buttons haengen, dadurch
							// steht im EventHandler der Teil zur Verfuegung,
							// dem der User ueber den Menuepunkt
							// "Zeige Buttons"
							// add/remove zusetzen hat

		// Wird in restoreCheckBoxenUndSlider() von den Eintraegen gesetzt
		_CheckBoxenUndSlider = new JComponent[20];
		// The same array goes to restoreCheckBoxenUndSlider and saveCheckBoxenUndSlider, so both
		// see the controls in this order. Reordering or resizing it changes which stored value
		// lands on which control.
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
		_CheckBoxenUndSlider[13] = NurTestCheckBox;
		_CheckBoxenUndSlider[14] = NurTestCheckBoxMenuItem;
		_CheckBoxenUndSlider[15] = ToDoBeruecksichtigenCheckBox;
		_CheckBoxenUndSlider[16] = ToDoBeruecksichtigenCheckBoxMenuItem;
		_CheckBoxenUndSlider[17] = NurDiashowsMitVideosCheckBox;
		_CheckBoxenUndSlider[18] = NurDiashowsMitVideosCheckBoxMenuItem;
		_CheckBoxenUndSlider[19] = UmbrechenTitelBeiSlider;

		// Werte erst wiederherstellen muss nach Begrenzungen erfolgen
		FGUI.instance().restoreCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);
		// The restored slider values are applied to the text area. The sliders' change listeners
		// may already have done this during the restore.
		_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
		_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());

		// Reihenfolge beachten, um keine unerwuenschten Effekte zu haben
		changeButtons(0); // 0
		// MessageLevel braucht kein setzen, kommt aus dem Slider
		set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected()); // 1
		set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected()); // 2
		set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected()); // 3
		_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
		FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected()); // 4
		FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected()); // 5
		// A stored look and feel is applied last, after every component exists; an empty value
		// keeps the current one.
		String lnfNameMitFont = Futi.instance().restoreField1Wert(Futi.getClassName(this), "LookAndFeel");
		if (lnfNameMitFont.length() > 0)
			_FLookAndFeel.checkAndSetLookAndFeel(lnfNameMitFont, getContentPane());

		} // ManageDiashowsG()

	/**
	 * Assembles the help text and shows it in FGUI's info window with the logo.
	 */
	public void callHilfe()
		{
		// Erzeugen Text fuer Hilfe
		String[] HilfeText =
			{ "" };
		// {""} joined with itself gives two empty lines. These end up between manageDiashows' help
		// text and the parameter description, before the standard GUI functions from the resource.
		HilfeText = FString.verbindenStringArray(HilfeText, HilfeText);
		HilfeText = FString.verbindenStringArray(manageDiashows.getHilfeText(), HilfeText);
		HilfeText = FString.verbindenStringArray(HilfeText, manageDiashows.getParameterBeschreibung());
		HilfeText = FString.verbindenStringArray(HilfeText, Futi.readResource("GUIStandardfunktionen"));

		FGUI.displayInfoText(HilfeText, "Hilfe", getContentPane(), FGUI.makeImageIcon("Logo.jpg"));
		} // callHilfe()

	/**
	 * Shows the job panel at the south edge of the content pane when Zeige Buttons is selected,
	 * and removes it otherwise. anzahlZeilen rows are moved between the panel and the text area:
	 * with the row slider at 30 and anzahlZeilen 2, showing sets 28 and hiding sets 32. JSlider
	 * keeps the value within 1 to 100. The first Zeilen label is hidden while the panel, which
	 * carries its own label, is shown.
	 */
	void changeButtons(int anzahlZeilen)
		{
		if (_ZeigeButtonsCheckBoxMenuItem.isSelected())
			{
			// Menue anzeigen
			_ContentPane.add(_SJPanel, BorderLayout.SOUTH);
			_ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() - anzahlZeilen);
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			_JTextAreaLabel1.setVisible(false);
			}
		else
			{
			// Menue nicht anzeigen
			_ContentPane.remove(_SJPanel);
			// Hoehe hochsetzen
			_ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() + anzahlZeilen);
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			_JTextAreaLabel1.setVisible(true);
			}
		}

	/**
	 * true enables both Run controls and disables both Cancel controls, and false does the
	 * opposite. The job-panel Run button is not part of this.
	 */
	void changeRunButtons(boolean enable)
		{
		_RunButton.setEnabled(enable);
		_RunMenuItem.setEnabled(enable);
		_CancelButton.setEnabled(!enable);
		_CancelMenuItem.setEnabled(!enable);
		}

	/**
	 * Reads the job-panel toggle, which _ResetOutputAL keeps equal to its menu item.
	 */
	void checkClearOutput()
		{
		if (_ResetOutputCheckBox.isSelected())
			{
			clearOutput();
			}
		}

	void clearOutput()
		{
		_JTextArea.setText("");
		}

	/* Wenn Ein Closeverhalten gefordert ist */
	void closeCaller()
		{
		// Disposes every frame whose title equals the caller name, but only when closing was
		// requested. set_CloseCaller and set_CallerName have to be called before run() for this to
		// act.
		if (is_CloseCaller() && get_CallerName() != null && get_CallerName().length() > 0)
			{
			for (int i = 0; i < Frame.getFrames().length; i++)
				{
				if (Frame.getFrames()[i].getTitle().compareTo(get_CallerName()) == 0)
					Frame.getFrames()[i].dispose();
				}
			}
		}

	/**
	 * Starts one run on a SwingWorker. Parameters are fixed with setWerte on the event thread
	 * beforehand, the work happens in doInBackground, and done() restores the buttons, and the GUI
	 * values when requested. Exceptions from the run are logged, not rethrown.
	 */
	void execRunMitSwingWorker()
		{
		checkClearOutput();
		setWerte();
		// The toggle state is read on the event thread before the worker starts, so the background
		// code does not read the Swing control.
		final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();
		SwingWorker<String, String> worker = new SwingWorker<String, String>()
			{
			// Set in doInBackground and read in done(). SwingWorker runs done() on the event
			// thread after doInBackground has finished.
			boolean werteInsGUI = false;
			@Override
			protected String doInBackground() throws Exception
				{

				FProt fProt = FProt.instance();

				// The abort flag is cleared and the thread recorded before any work, so Cancel can
				// find this thread during the run.
				set_SwingWorker_Abbruch(false);
				_SwingWorker_Thread = Thread.currentThread();
				increment_Anzahl_Runs();
				// The start line carries its own time only when FProt is not already stamping
				// lines with the time.
				fProt.prot("=========== Start " + get_Anzahl_Runs() + ". Verarbeitung" + (fProt.isMitUhrzeit() ? "" : " : " + Futi.getZeit()) + " ===========");
				if (is_ZeigeDurchlaufzaehler())
					fProt.setUserPrefix("V" + get_Anzahl_Runs());
				// Start time for the elapsed seconds computed in prot_SwingWorker_Ende.
				_SwingWorker_Start = new Date().getTime(); // Merken Start
															// Laufzeiterfassung
				try
					{
					if (zeigeParameter)
						manageDiashows.zeigenParameter();
					// Runs with the values setWerte put into manageDiashows before the worker was
					// created.
					manageDiashows.run();
					// Nach dem Run diese wieder holen, da sich eventuell welche geaendert haben
					if (manageDiashows.isSetzenWerteInGUInachRun())
						werteInsGUI = true;
					}
				catch (Exception ex)
					{
					// Detailausgabe
					fProt.prot(ex.toString());
					// The exception and each stack frame are written to the log line by line. The
					// worker itself still completes normally.
					for (StackTraceElement element : ex.getStackTrace())
						fProt.prot(element.toString());
					}
				finally
					{
					// Clearing the field in finally means Cancel can no longer match this thread
					// once run() has returned or thrown.
					_SwingWorker_Thread = null;
					}
				return "";
				}

			// Methode, die nach Ausfuehrung von DoInBackground() aufgerufen wird
			@Override
			protected void done()
				{
				// Values that the run changed are copied back into the controls here on the event
				// thread, not in doInBackground.
				if (werteInsGUI)
					getWerte();
				// After a stop by Cancel the end line has already been written as Abbruch, so it
				// is skipped here.
				if (!is_SwingWorker_Abbruch())
					prot_SwingWorker_Ende("Ende");
				// Runs on every finish, stopped or not, so Run becomes usable again.
				changeRunButtons(true);
				}
			};
		worker.execute();
		}

	int get_Anzahl_Runs()
		{
		return _Anzahl_Runs;
		}

	/* Wenn Ein Closeverhalten gefordert ist */
	public String get_CallerName()
		{
		return _CallerName;
		}

	/**
	 * Reverse of setWerte, for values a run may have changed. Empty strings are not pushed into
	 * the boxes, so a cleared value leaves the box as it was. Boolean options update both the
	 * toggle and the menu item.
	 */
	void getWerte()
		{
		if (!(manageDiashows.getFunktion().length() == 0))
			FunktionComboBox.addStringItem(manageDiashows.getFunktion(), true);
		NurTestCheckBox.setSelected(manageDiashows.isNurTest());
		NurTestCheckBoxMenuItem.setSelected(manageDiashows.isNurTest());
		ToDoBeruecksichtigenCheckBox.setSelected(manageDiashows.isToDoBeruecksichtigen());
		ToDoBeruecksichtigenCheckBoxMenuItem.setSelected(manageDiashows.isToDoBeruecksichtigen());
		NurDiashowsMitVideosCheckBox.setSelected(manageDiashows.isNurDiashowsMitVideos());
		NurDiashowsMitVideosCheckBoxMenuItem.setSelected(manageDiashows.isNurDiashowsMitVideos());
		if (!(manageDiashows.getDiashowKategorieAuswahl().length() == 0))
			DiashowKategorieAuswahlComboBox.addStringItem(manageDiashows.getDiashowKategorieAuswahl(), true);
		if (!(manageDiashows.getZusaetzlichesWhere().length() == 0))
			ZusaetzlichesWhereComboBox.addStringItem(manageDiashows.getZusaetzlichesWhere(), true);
		if (!(manageDiashows.getDBName().length() == 0))
			DBNameComboBox.addStringItem(manageDiashows.getDBName(), true);
		if (!(manageDiashows.getTabelle().length() == 0))
			TabelleComboBox.addStringItem(manageDiashows.getTabelle(), true);
		if (!(manageDiashows.getCheckTabelle().length() == 0))
			CheckTabelleComboBox.addStringItem(manageDiashows.getCheckTabelle(), true);
		if (!(manageDiashows.getBasisverzeichnisDiashow().length() == 0))
			BasisverzeichnisDiashowComboBox.addStringItem(manageDiashows.getBasisverzeichnisDiashow(), true);
		if (!(manageDiashows.getVerzeichnisTestbilder().length() == 0))
			VerzeichnisTestbilderComboBox.addStringItem(manageDiashows.getVerzeichnisTestbilder(), true);
		// Setting the slider fires UmbrechenTitelBeiSliderCL when the value changes, which updates
		// the label.
		UmbrechenTitelBeiSlider.setValue(manageDiashows.getUmbrechenTitelBei());
		} // getWerte()

	void increment_Anzahl_Runs()
		{
		_Anzahl_Runs++;
		}

	/* Wenn Ein Closeverhalten gefordert ist */
	public boolean is_CloseCaller()
		{
		return _CloseCaller;
		}

	boolean is_ResetFocus()
		{
		return _ResetFocus;
		}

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

	/**
	 * Reads BasisverzeichnisOriginale, BasisverzeichnisVideos and NameCheckDatei from
	 * ParameterOhneGUI.txt in a folder named after this class under the history path. When the
	 * file is missing, it is first written with three default lines.
	 */
	void loadParameterOhneGUI()
		{
		// The folder path is the history path followed directly by the class name, with no
		// separator added here.
		FFile file = new FFile(FGUI.instance().getHistoriePfad() + Futi.getClassName(this), "ParameterOhneGUI.txt");
		if (!file.exists())
			{
			ArrayList<String> parameter = new ArrayList<String>();
			// Default lines in the form key:value, so the reading loop below finds them at the
			// first start.
			parameter.add("BasisverzeichnisOriginale:/Volumes/Webspace/Originalbilder/");
			parameter.add("BasisverzeichnisVideos:/Volumes/Webspace/");
			parameter.add("NameCheckDatei:_generiert_mit_ManageDiashows");
			file.StringArrayListToInhalt(parameter);
			}

		// Parameter holen

		for (String element : file.inhaltToStringArray())
			if (element.startsWith("BasisverzeichnisOriginale:"))
				{
				// The value is the text after the key, trimmed; a directory keeps its colons. A line
				// without a value is skipped. An exception from a setter is ignored.
				String[] Teile = element.split(":", 2);
				if (Teile.length > 1)
					try
						{
						manageDiashows.setBasisverzeichnisOriginale(Teile[1].trim());
						}
					catch (Exception e2)
						{
						}
				}
			else if (element.startsWith("BasisverzeichnisVideos:"))
				{
				String[] Teile = element.split(":", 2);
				if (Teile.length > 1)
					try
						{
						manageDiashows.setBasisverzeichnisVideos(Teile[1].trim());
						}
					catch (Exception e2)
						{
						}
				}
			else if (element.startsWith("NameCheckDatei:"))
				{
				String[] Teile = element.split(":");
				if (Teile.length > 1)
					try
						{
						manageDiashows.setNameCheckDatei(Teile[1].trim());
						}
					catch (Exception e2)
						{
						}
				}
		}

	/**
	 * Logs the end line with the elapsed time in seconds, to exactly two decimals and with the
	 * locale's decimal sign: 1500 ms gives "1.50" or "1,50".
	 */
	void prot_SwingWorker_Ende(String text)
		{
		FProt fProt = FProt.instance();
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);
		if (is_ZeigeDurchlaufzaehler())
			fProt.setUserPrefix("");
		fProt.prot("=========== " + text + " (" + get_Anzahl_Runs() + ") : " + (fProt.isMitUhrzeit() ? "" : Futi.getZeit() + ", ") + nf.format((new Date().getTime() - _SwingWorker_Start) / 1000.) + " Sek. ===========");
		}

	/**
	 * When the Reset Focus option is on, the root pane gets the focus back after each event so key
	 * input reaches the window; otherwise nothing happens.
	 */
	void resetFocus()
		{
		if (is_ResetFocus())
			getRootPane().requestFocus();
		}

	/**
	 * Opens a further window of this class, like main but without the dock icon handling. Once it
	 * is shown, a caller frame named by set_CallerName is disposed if set_CloseCaller was set.
	 */
	public void run()
		{
		JFrame jFrame = new ManageDiashowsG();
		jFrame.setTitle("ManageDiashows");
		jFrame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
		jFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		FGUI.setOrtGroesse(jFrame, Futi.getClassName(jFrame));
		jFrame.setVisible(true);
		// Ein evtl. Caller beenden
		closeCaller();
		} // run()

	/**
	 * Writes all eight combo-box histories, the window bounds as "x:y:width:height" (e.g.
	 * "10:20:800:600"), the look-and-feel name and the states of the controls in
	 * _CheckBoxenUndSlider.
	 */
	void saveHistorieUndEinstellungen()
		{
		FunktionComboBox.writeHistory();
		DiashowKategorieAuswahlComboBox.writeHistory();
		ZusaetzlichesWhereComboBox.writeHistory();
		DBNameComboBox.writeHistory();
		TabelleComboBox.writeHistory();
		CheckTabelleComboBox.writeHistory();
		BasisverzeichnisDiashowComboBox.writeHistory();
		VerzeichnisTestbilderComboBox.writeHistory();
		Futi.instance().saveField(Futi.getClassName(this), "OrtGroesse", "" + getX() + ":" + getY() + ":" + getWidth() + ":" + getHeight());
		Futi.instance().saveField(Futi.getClassName(this), "LookAndFeel", _FLookAndFeel.getLnFName());
		FGUI.instance().saveCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);
		}

	/* Wenn Ein Closeverhalten gefordert ist */
	void set_CallerName(String callerName)
		{
		_CallerName = callerName;
		}

	/* Wenn Ein Closeverhalten gefordert ist */
	void set_CloseCaller(boolean closeCaller)
		{
		_CloseCaller = closeCaller;
		}

	void set_ResetFocus(boolean resetFocus)
		{
		_ResetFocus = resetFocus;
		}

	public void set_SwingWorker_Abbruch(boolean _SwingWorker_Abbruch)
		{
		this._SwingWorker_Abbruch = _SwingWorker_Abbruch;
		}

	void set_TextareaZeilenUmbrechen(boolean textareaZeilenUmbrechen)
		{
		this._TextareaZeilenUmbrechen = textareaZeilenUmbrechen;
		}

	void set_ZeigeDurchlaufzaehler(boolean zeigeDurchlaufzaehler)
		{
		_ZeigeDurchlaufzaehler = zeigeDurchlaufzaehler;
		}

	/**
	 * Copies every GUI value into manageDiashows. A combo box without a current item calls the
	 * setter without arguments instead. The options are read from the panel toggles, which the
	 * listeners keep equal to the menu items.
	 */
	void setWerte()
		{
		if (FunktionComboBox.getCurrentItem() == null)
			manageDiashows.setFunktion();
		else
			manageDiashows.setFunktion(FunktionComboBox.getCurrentItem());
		manageDiashows.setNurTest(NurTestCheckBox.isSelected());
		manageDiashows.setToDoBeruecksichtigen(ToDoBeruecksichtigenCheckBox.isSelected());
		manageDiashows.setNurDiashowsMitVideos(NurDiashowsMitVideosCheckBox.isSelected());
		if (DiashowKategorieAuswahlComboBox.getCurrentItem() == null)
			manageDiashows.setDiashowKategorieAuswahl();
		else
			manageDiashows.setDiashowKategorieAuswahl(DiashowKategorieAuswahlComboBox.getCurrentItem());
		if (ZusaetzlichesWhereComboBox.getCurrentItem() == null)
			manageDiashows.setZusaetzlichesWhere();
		else
			manageDiashows.setZusaetzlichesWhere(ZusaetzlichesWhereComboBox.getCurrentItem());
		if (DBNameComboBox.getCurrentItem() == null)
			manageDiashows.setDBName();
		else
			manageDiashows.setDBName(DBNameComboBox.getCurrentItem());
		if (TabelleComboBox.getCurrentItem() == null)
			manageDiashows.setTabelle();
		else
			manageDiashows.setTabelle(TabelleComboBox.getCurrentItem());
		if (CheckTabelleComboBox.getCurrentItem() == null)
			manageDiashows.setCheckTabelle();
		else
			manageDiashows.setCheckTabelle(CheckTabelleComboBox.getCurrentItem());
		if (BasisverzeichnisDiashowComboBox.getCurrentItem() == null)
			manageDiashows.setBasisverzeichnisDiashow();
		else
			manageDiashows.setBasisverzeichnisDiashow(BasisverzeichnisDiashowComboBox.getCurrentItem());
		if (VerzeichnisTestbilderComboBox.getCurrentItem() == null)
			manageDiashows.setVerzeichnisTestbilder();
		else
			manageDiashows.setVerzeichnisTestbilder(VerzeichnisTestbilderComboBox.getCurrentItem());
		// The slider value is always within 10 to 100, the range given when the slider was built.
		manageDiashows.setUmbrechenTitelBei(UmbrechenTitelBeiSlider.getValue());
		} // setWerte()

	} // ManageDiashowsG

/*
 * Swing window that edits the parameters of a Buecher run, hands them to the shared buecher object
 * and runs it in the background, while FProt writes every log line into the window's text area.
 * The constructor builds the menus, the toolbar and one panel row per parameter. It then restores
 * saved control states and the look and feel. Listeners copy values from the controls into buecher
 * through setWerte before Check, Commandline and Run; after a run, getWerte copies them back only
 * when buecher asks for it. The worker and the Cancel action share _SwingWorker_Thread and
 * _SwingWorker_Abbruch, and changeRunButtons keeps Run and Cancel in opposite states.
 * saveHistorieUndEinstellungen stores the combo histories, window bounds, look and feel and the
 * checkbox and slider states.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

import de.dorrira.jfi.Buecher;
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
 * Main frame of the tool. Each inner listener class handles one control and ends by calling
 * resetFocus, so the focus rule applies after every event.
 */
public class BuecherG
extends JFrame
{

	private static final long serialVersionUID = 1L;
	/**
	 * Applies the look and feel chosen in the Ansicht menu, and supplies the name that is saved on
	 * exit and restored in the constructor.
	 */
	final FLookAndFeel _FLookAndFeel = new FLookAndFeel();
	JCheckBoxMenuItem _ZeigeParameterCheckBoxMenuItem = null;
	JCheckBoxMenuItem _ResetOutputCheckBoxMenuItem = null;
	JToggleButton _ZeigeParameterCheckBox = null;
	/**
	 * Start time of the current run in epoch milliseconds, set inside the worker;
	 * prot_SwingWorker_Ende subtracts it to report the elapsed seconds.
	 */
	long _SwingWorker_Start;
	/**
	 * Cancel flag of the current run: reset to false when a worker starts and set to true by the
	 * Cancel action once it has stopped the thread; done() then skips its "Ende" log line.
	 */
	boolean _SwingWorker_Abbruch;
	/**
	 * Thread that runs doInBackground, or null when no run is active. It is written by the worker
	 * thread and read by the Cancel action on the event thread, which is why it is volatile.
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
	JMenuItem	_RunMenuItem = null;
	JMenuItem	_CancelMenuItem = null;
	JButton		_RunButton = null;
	JButton		_CancelButton = null;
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
	 * Controls whose states are restored from storage in the constructor and saved again in
	 * saveHistorieUndEinstellungen; the same array is passed to both calls.
	 */
	JComponent[] _CheckBoxenUndSlider;
	/**
	 * When true, resetFocus moves the keyboard focus back to the root pane after each event.
	 */
	private boolean	_ResetFocus;
	private boolean	_TextareaZeilenUmbrechen;
	/**
	 * When true, each log line written during a run carries the prefix "V" plus the run number,
	 * for example "V3" on the third run.
	 */
	private boolean _ZeigeDurchlaufzaehler;
	/**
	 * Together with _CallerName, tells closeCaller whether to dispose the frames whose title
	 * equals _CallerName after run() has opened a new window.
	 */
	private boolean _CloseCaller;
	private String _CallerName;
	/**
	 * Number of runs started in this window. It is raised at the start of each worker and shown in
	 * both the start and the end log lines.
	 */
	private int _Anzahl_Runs = 0;
	/**
	 * Each parameter combo box is created with a history key made of the class name and the
	 * parameter name; a default value is added only when that history is empty.
	 */
	FJComboBox EingabeverzeichnisComboBox = null;
	FJComboBox AusgabeverzeichnisComboBox = null;
	FJComboBox StammComboBox = null;
	FJComboBox ExtendInComboBox = null;
	FJComboBox ExtendOutComboBox = null;
	FJComboBox EingabeCharsetComboBox = null;
	FJComboBox AusgabeCharsetComboBox = null;
	/**
	 * Range 0 to 99; its value goes to buecher only through setWerte, not when the slider moves.
	 */
	JSlider VonSlider = null;
	JLabel VonLabel = null;
	JSlider BisSlider = null;
	JLabel BisLabel = null;
	FJComboBox TrennzeichenComboBox = null;
	JCheckBoxMenuItem AlleBuecherAusgebenCheckBoxMenuItem = null;
	JToggleButton AlleBuecherAusgebenCheckBox = null;

	/**
	 * Input versorgen und ggfs. bearbeiten
	 */
	Buecher buecher = new Buecher();

	/**
	 * Keeps the menu item and the toggle button in step, because both send their events to this
	 * one listener. The source is identified by the start of its toString, which is the Swing
	 * class name. Nothing is written into buecher here: setWerte reads the toggle when the next
	 * action starts.
	 */
	class AlleBuecherAusgebenAL implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// The menu item changed, so the toggle button copies its state.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) AlleBuecherAusgebenCheckBox.setSelected(AlleBuecherAusgebenCheckBoxMenuItem.isSelected());
			// Both the check box and the toggle button class names are accepted, because
			// makeJCheckBox can build either kind depending on its flag.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[") ) AlleBuecherAusgebenCheckBoxMenuItem.setSelected(AlleBuecherAusgebenCheckBox.isSelected());
			resetFocus();
		}
	}

	/**
	 * Stores the selected charset in buecher, then adds buecher's value to the history without
	 * selecting it, so the list keeps what buecher accepted.
	 */
	class AusgabeCharsetComboBoxAL implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			buecher.setAusgabeCharset((String)AusgabeCharsetComboBox.getSelectedItem());
			AusgabeCharsetComboBox.addStringItem(buecher.getAusgabeCharset() + "", false);
			resetFocus();
		}
	}

	/**
	 * Opens a directory-only chooser for the output directory. The chooser is built once in the
	 * instance initializer, so it keeps its state between openings of this listener.
	 */
	class AusgabeverzeichnisAL implements ActionListener {
		JFileChooser Auswahl;
		{
			Auswahl = new JFileChooser();
			Auswahl.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			Auswahl.setApproveButtonText("Auswahl Ausgabeverzeichnis");
		}

		public void actionPerformed(ActionEvent e)
		{
			if (AusgabeverzeichnisComboBox.getSelectedIndex() >=0 )	// Vorbelegung kann erst gemacht werden, wenn Eintrag existiert
			{
				Auswahl.setCurrentDirectory(new File((String)AusgabeverzeichnisComboBox.getSelectedItem()));
			}
			// The return value tells whether the user confirmed; on cancel or error nothing is
			// changed.
			int rueckgabeWert = Auswahl.showOpenDialog(getContentPane());

			if (rueckgabeWert == JFileChooser.APPROVE_OPTION)
			{
				String Ergebnis = "";
				Ergebnis = Auswahl.getSelectedFile().toString();
				// The chosen path is checked by FDatei.checkDatei with the same flags that the
				// combo box listener uses, and the result is added and selected in the list.
				Ergebnis = FDatei.checkDatei(Ergebnis, 'V', 'W', "Ausgabeverzeichnis", false, null);

				// in die Combobox uebernehmen
				AusgabeverzeichnisComboBox.addStringItem(Ergebnis, true);
			}
		}
	}

	/**
	 * Checks an output directory typed or picked in the combo box. The check runs only when the
	 * entry differs from the one handled last. For example, choosing "/a" checks it, and choosing
	 * "/a" again straight after is skipped.
	 */
	class AusgabeverzeichnisComboBoxAL implements ActionListener
	{
		String LetzterEintrag = "";
		public void actionPerformed(ActionEvent e)
		{
			resetFocus();
			String Eintrag = (String)AusgabeverzeichnisComboBox.getSelectedItem();
			if(Eintrag != null) {
				if ( Eintrag.compareTo(LetzterEintrag) != 0 )
				{
					// hier darf nur dann weitergemacht werden, wenn sich was geaendert hat.
					String Ergebnis = "";
					// An empty result means the check did not accept the entry, so nothing is
					// added to the list.
					Ergebnis = FDatei.checkDatei(Eintrag, 'V', 'W', "Ausgabeverzeichnis");
					if (Ergebnis.length() > 0)
					{
						// in die Combobox uebernehmen
						AusgabeverzeichnisComboBox.addStringItem(Ergebnis, true);
					}
				}
				// Stored even when the check failed, so the same rejected entry is not checked
				// again until a different one is chosen.
				LetzterEintrag = Eintrag;
			}
			resetFocus();
		}
	}

	/**
	 * Clears the stored history of the output directory list.
	 */
	class AusgabeverzeichnisComboBoxResetHistorieAL implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			AusgabeverzeichnisComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * Shows the slider value in brackets next to the slider; for example, 42 gives " [42]".
	 */
	class BisSliderCL implements ChangeListener
	{
		public void stateChanged (ChangeEvent e)
		{
			BisLabel.setText(" [" + BisSlider.getValue() + "]");
			resetFocus();
		}
	}

	/**
	 * Same flow as the output charset listener: the value goes to buecher first, then buecher's
	 * value is added to the list without being selected.
	 */
	class EingabeCharsetComboBoxAL implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			buecher.setEingabeCharset((String)EingabeCharsetComboBox.getSelectedItem());
			EingabeCharsetComboBox.addStringItem(buecher.getEingabeCharset() + "", false);
			resetFocus();
		}
	}

	/**
	 * Input directory counterpart of AusgabeverzeichnisAL; it passes 'R' to checkDatei where the
	 * output side passes 'W'.
	 */
	class EingabeverzeichnisAL implements ActionListener {
		JFileChooser Auswahl;
		{
			Auswahl = new JFileChooser();
			Auswahl.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			Auswahl.setApproveButtonText("Auswahl Eingabeverzeichnis");
		}

		public void actionPerformed(ActionEvent e)
		{
			if (EingabeverzeichnisComboBox.getSelectedIndex() >=0 )	// Vorbelegung kann erst gemacht werden, wenn Eintrag existiert
			{
				Auswahl.setCurrentDirectory(new File((String)EingabeverzeichnisComboBox.getSelectedItem()));
			}
			int rueckgabeWert = Auswahl.showOpenDialog(getContentPane());

			if (rueckgabeWert == JFileChooser.APPROVE_OPTION)
			{
				String Ergebnis = "";
				Ergebnis = Auswahl.getSelectedFile().toString();
				// The confirmed path is checked before it is added and selected in the list.
				Ergebnis = FDatei.checkDatei(Ergebnis, 'V', 'R', "Eingabeverzeichnis", false, null);

				// in die Combobox uebernehmen
				EingabeverzeichnisComboBox.addStringItem(Ergebnis, true);
			}
		}
	}

	/**
	 * Input directory counterpart of AusgabeverzeichnisComboBoxAL, with the same rule of skipping
	 * an entry that equals the last one handled.
	 */
	class EingabeverzeichnisComboBoxAL implements ActionListener
	{
		String LetzterEintrag = "";
		public void actionPerformed(ActionEvent e)
		{
			resetFocus();
			String Eintrag = (String)EingabeverzeichnisComboBox.getSelectedItem();
			if(Eintrag != null) {
				if ( Eintrag.compareTo(LetzterEintrag) != 0 )
				{
					// hier darf nur dann weitergemacht werden, wenn sich was geaendert hat.
					String Ergebnis = "";
					Ergebnis = FDatei.checkDatei(Eintrag, 'V', 'R', "Eingabeverzeichnis");
					// An empty check result leaves the list unchanged.
					if (Ergebnis.length() > 0)
					{
						// in die Combobox uebernehmen
						EingabeverzeichnisComboBox.addStringItem(Ergebnis, true);
					}
				}
				// Remembered even after a failed check, so an unchanged selection is not checked
				// twice.
				LetzterEintrag = Eintrag;
			}
			resetFocus();
		}
	}

	class EingabeverzeichnisComboBoxResetHistorieAL implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			EingabeverzeichnisComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * Sends the selected input extension to buecher, then records buecher's value in the history.
	 */
	class ExtendInComboBoxAL implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			buecher.setExtendIn((String)ExtendInComboBox.getSelectedItem());
			ExtendInComboBox.addStringItem(buecher.getExtendIn() + "", false);
			resetFocus();
		}
	}

	class ExtendInComboBoxResetHistorieAL implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			ExtendInComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * Output extension counterpart of ExtendInComboBoxAL.
	 */
	class ExtendOutComboBoxAL implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			buecher.setExtendOut((String)ExtendOutComboBox.getSelectedItem());
			ExtendOutComboBox.addStringItem(buecher.getExtendOut() + "", false);
			resetFocus();
		}
	}

	class ExtendOutComboBoxResetHistorieAL implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			ExtendOutComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * Sends the file name stem to buecher, then records buecher's value in the history without
	 * selecting it.
	 */
	class StammComboBoxAL implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			buecher.setStamm((String)StammComboBox.getSelectedItem());
			StammComboBox.addStringItem(buecher.getStamm() + "", false);
			resetFocus();
		}
	}

	class StammComboBoxResetHistorieAL implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			StammComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * Sends the separator used in the output file to buecher and records buecher's value in the
	 * history.
	 */
	class TrennzeichenComboBoxAL implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			buecher.setTrennzeichen((String)TrennzeichenComboBox.getSelectedItem());
			TrennzeichenComboBox.addStringItem(buecher.getTrennzeichen() + "", false);
			resetFocus();
		}
	}

	class TrennzeichenComboBoxResetHistorieAL implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			TrennzeichenComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * Label update for the Von slider, built the same way as for Bis.
	 */
	class VonSliderCL implements ChangeListener
	{
		public void stateChanged (ChangeEvent e)
		{
			VonLabel.setText(" [" + VonSlider.getValue() + "]");
			resetFocus();
		}
	}

	/**
	 * Stops the running worker thread. It climbs the thread groups starting at the parent of the
	 * event thread's group and, in each group up to the root, looks for the pool thread stored in
	 * _SwingWorker_Thread.
	 */
	class _CancelAL implements ActionListener
	{
		/**
		 * stoppt laufende SwingWorker-Threads in allen uebergeordneten Threadgruppen
		 */
		public void actionPerformed(ActionEvent e)
		{
			FProt.instance().prot("Abbruch durch den Benutzer veranlasst");

			// Thread group of the event thread that delivered the click; the loop moves to its
			// parent before enumerating.
			ThreadGroup _TG = Thread.currentThread().getThreadGroup();
			while (_TG.getParent() != null)
			{
				if (_TG == null) break;
				_TG = _TG.getParent();
				if (_TG == null) break;
				// activeCount is only an estimate and enumerate fills at most the array length, so
				// unused slots stay null; the loop checks for null below.
				Thread[] _t = new Thread[_TG.activeCount()];
				_TG.enumerate(_t);
				for (Thread _ts : _t)
				{
					// Only the pool thread running this window's worker is touched, so other
					// threads of the application keep running.
					if (_ts != null && _ts == _SwingWorker_Thread && _ts.getName().startsWith("SwingWorker-pool") && _ts.getState().toString().compareToIgnoreCase("RUNNABLE") == 0)
					{
						try
						{
							_ts.stop();
							// The flag is set right after the stop, so done() of the stopped
							// worker does not also log "Ende".
							set_SwingWorker_Abbruch(true);
						}
						catch (Exception _e)
						{
							// A failed stop is only logged; the flag stays false and the buttons
							// stay as they are.
							FProt.instance().prot("Abbruch nicht moeglich: " + _e);
						}
					}
				}
			}
			// The "Abbruch" line is logged only if at least one worker thread was actually
			// stopped. Only then are the buttons switched back so Run can be used again;
			// otherwise done() does this when the worker ends.
			if (is_SwingWorker_Abbruch())
			{
				prot_SwingWorker_Ende("Abbruch");
				changeRunButtons(true);
			}
			resetFocus();
		}
	}

	/**
	 * Logs each parameter as buecher holds it after setWerte, so the log shows the values after
	 * buecher's setters have handled them, not the raw text of the controls.
	 */
	class _CheckAL implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// Clears the output first when Reset Output is selected, so the parameter list starts
			// on an empty area.
			checkClearOutput();
			setWerte();	// Wertzuweisung von der GUI in den Caller

			FProt fProt = FProt.instance();

			fProt.prot("Eingabeverzeichnis: " + buecher.getEingabeverzeichnis());
			fProt.prot("Ausgabeverzeichnis: " + buecher.getAusgabeverzeichnis());
			fProt.prot("Stamm: " + buecher.getStamm());
			fProt.prot("ExtendIn: " + buecher.getExtendIn());
			fProt.prot("ExtendOut: " + buecher.getExtendOut());
			fProt.prot("EingabeCharset: " + buecher.getEingabeCharset());
			fProt.prot("AusgabeCharset: " + buecher.getAusgabeCharset());
			fProt.prot("Von: " + buecher.getVon());
			fProt.prot("Bis: " + buecher.getBis());
			fProt.prot("Trennzeichen: " + buecher.getTrennzeichen());
			fProt.prot("AlleBuecherAusgeben: " + buecher.isAlleBuecherAusgeben());

			resetFocus();
		}
	}

	class _ClearOutputAL implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			clearOutput();
			resetFocus();
		}
	}

	/**
	 * Builds a java command line that repeats the current settings and copies it to the clipboard.
	 * Only parameters that differ from buecher's defaults (compared without regard to case) are
	 * added. Each one is the prefix from the user value "Trennzeichen CommandlineParameter" plus a
	 * letter code plus the value.
	 */
	class _CommandLineAL implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			checkClearOutput();
			setWerte();	// Wertzuweisung von der GUI in den Caller

			String Zeile = "java ";
			// The classpath part is left out only when both the user name and the OS name match
			// the two fixed values; otherwise "-cp", the jar path and a space are inserted.
			Zeile += (FSystemProperties.holenSystemProperty("user.name").compareTo("anwender") == 0 && FSystemProperties.holenSystemProperty("os.name").compareTo("Windows XP") == 0 ? "" : "-cp " + Futi.getJarPfadundDateiname() + " ");
			Zeile += "de.dorrira.jfi.Buecher";
			// The prefix comes from a user setting, so the same letter codes can be written with
			// whatever marker the user has stored.
			String trennzeichenCommandlineParameter = Futi.getBenutzerWert("Trennzeichen CommandlineParameter");

			// A value with a space after its first character is wrapped in quotes together with
			// its prefix. For example, if the prefix were "-", a directory "C:\My Books" gives "
			// \"-EC:\My Books\"". A space at position 0 does not cause quoting, because the test
			// is indexOf(" ") > 0.
			if ((buecher.getEingabeverzeichnis() + "").compareToIgnoreCase(buecher.getDefault("Eingabeverzeichnis", "String")) != 0) Zeile += " " + ((buecher.getEingabeverzeichnis() + "").indexOf(" ")>0?"\"":"") + trennzeichenCommandlineParameter + "E" + buecher.getEingabeverzeichnis() + ((buecher.getEingabeverzeichnis() + "").indexOf(" ")>0?"\"":"");
			if ((buecher.getAusgabeverzeichnis() + "").compareToIgnoreCase(buecher.getDefault("Ausgabeverzeichnis", "String")) != 0) Zeile += " " + ((buecher.getAusgabeverzeichnis() + "").indexOf(" ")>0?"\"":"") + trennzeichenCommandlineParameter + "A" + buecher.getAusgabeverzeichnis() + ((buecher.getAusgabeverzeichnis() + "").indexOf(" ")>0?"\"":"");
			if ((buecher.getStamm() + "").compareToIgnoreCase(buecher.getDefault("Stamm", "String")) != 0) Zeile += " " + ((buecher.getStamm() + "").indexOf(" ")>0?"\"":"") + trennzeichenCommandlineParameter + "D" + buecher.getStamm() + ((buecher.getStamm() + "").indexOf(" ")>0?"\"":"");
			if ((buecher.getExtendIn() + "").compareToIgnoreCase(buecher.getDefault("ExtendIn", "String")) != 0) Zeile += " " + ((buecher.getExtendIn() + "").indexOf(" ")>0?"\"":"") + trennzeichenCommandlineParameter + "XI" + buecher.getExtendIn() + ((buecher.getExtendIn() + "").indexOf(" ")>0?"\"":"");
			if ((buecher.getExtendOut() + "").compareToIgnoreCase(buecher.getDefault("ExtendOut", "String")) != 0) Zeile += " " + ((buecher.getExtendOut() + "").indexOf(" ")>0?"\"":"") + trennzeichenCommandlineParameter + "XA" + buecher.getExtendOut() + ((buecher.getExtendOut() + "").indexOf(" ")>0?"\"":"");
			if ((buecher.getEingabeCharset() + "").compareToIgnoreCase(buecher.getDefault("EingabeCharset", "String")) != 0) Zeile += " " + ((buecher.getEingabeCharset() + "").indexOf(" ")>0?"\"":"") + trennzeichenCommandlineParameter + "CI" + buecher.getEingabeCharset() + ((buecher.getEingabeCharset() + "").indexOf(" ")>0?"\"":"");
			if ((buecher.getAusgabeCharset() + "").compareToIgnoreCase(buecher.getDefault("AusgabeCharset", "String")) != 0) Zeile += " " + ((buecher.getAusgabeCharset() + "").indexOf(" ")>0?"\"":"") + trennzeichenCommandlineParameter + "CA" + buecher.getAusgabeCharset() + ((buecher.getAusgabeCharset() + "").indexOf(" ")>0?"\"":"");
			// Von and Bis are compared as text with the "int" default; an int never holds a space,
			// so these two are never quoted.
			if ((buecher.getVon() + "").compareToIgnoreCase(buecher.getDefault("Von", "int")) != 0) Zeile += " " + (Integer.toString(buecher.getVon()).indexOf(" ")>0?"\"":"") + trennzeichenCommandlineParameter + "V" + buecher.getVon() + (Integer.toString(buecher.getVon()).indexOf(" ")>0?"\"":"");
			if ((buecher.getBis() + "").compareToIgnoreCase(buecher.getDefault("Bis", "int")) != 0) Zeile += " " + (Integer.toString(buecher.getBis()).indexOf(" ")>0?"\"":"") + trennzeichenCommandlineParameter + "B" + buecher.getBis() + (Integer.toString(buecher.getBis()).indexOf(" ")>0?"\"":"");
			if ((buecher.getTrennzeichen() + "").compareToIgnoreCase(buecher.getDefault("Trennzeichen", "String")) != 0) Zeile += " " + ((buecher.getTrennzeichen() + "").indexOf(" ")>0?"\"":"") + trennzeichenCommandlineParameter + "S" + buecher.getTrennzeichen() + ((buecher.getTrennzeichen() + "").indexOf(" ")>0?"\"":"");
			// The L flag has no value and is added only when the option is on.
			if (buecher.isAlleBuecherAusgeben()) Zeile += " " + trennzeichenCommandlineParameter + "L";

			// The line is logged as well as copied, so it stays visible in the output area.
			FProt.instance().prot(Zeile);
			Futi.instance().copyToClipboard(Zeile);

			resetFocus();
		}
	}

	class _ResetFocusAL implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	/**
	 * Keeps the Reset Output menu item and toggle in step. The component name is cut out of the
	 * source's toString, which Swing writes as class name, "[", name, ",", and so on. For example,
	 * "javax.swing.JToggleButton[_ResetOutputCheckBox,0,0,...]" gives "_ResetOutputCheckBox".
	 */
	class _ResetOutputAL implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			String toString = e.getSource().toString();
			String Name = "";
			try
			{
				Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
			}
			catch (Exception e0)
			{
			}
			if (Name.compareTo("_ResetOutputCheckBoxMenuItem") == 0) _ResetOutputCheckBox.setSelected(_ResetOutputCheckBoxMenuItem.isSelected());
			if (Name.compareTo("_ResetOutputCheckBox") == 0) _ResetOutputCheckBoxMenuItem.setSelected(_ResetOutputCheckBox.isSelected());
			resetFocus();
		}
	}

	class _RunAL implements ActionListener
	{
		/**
		 * <li> changeRunButtons </li>
		 * <li> execRunMitSwingWorker </li>
		 */
		public void actionPerformed(ActionEvent e)
		{
			// jetzt die Buttons in   Abhaengigkeit setzen
			if (!_RunButton.isEnabled())
				return;
			// Buttons are disabled before the worker starts and enabled again in done() or by
			// Cancel.
			changeRunButtons(false);
			execRunMitSwingWorker();
			resetFocus();
		}
	}

	/**
	 * Shows or hides the bottom button panel according to the menu item; the 2 makes changeButtons
	 * take two rows from the text area when the panel appears and give them back when it goes.
	 */
	class _ZeigeButtonsAL implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			changeButtons(2);
			resetFocus();
		}
	}

	/**
	 * Copies the menu state into the flag; it takes effect from the next run, because the prefix
	 * is set when the worker starts.
	 */
	class _ZeigeDurchlaufzaehlerAL implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	/**
	 * Same name-based syncing as _ResetOutputAL, for the Zeige Parameter menu item and toggle; the
	 * worker reads the toggle when the run starts.
	 */
	class _ZeigeParameterAL implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			String toString = e.getSource().toString();
			String Name = "";
			try
			{
				Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
			}
			catch (Exception e0)
			{
			}
			if (Name.compareTo("_ZeigeParameterCheckBoxMenuItem") == 0) _ZeigeParameterCheckBox.setSelected(_ZeigeParameterCheckBoxMenuItem.isSelected());
			if (Name.compareTo("_ZeigeParameterCheckBox") == 0) _ZeigeParameterCheckBoxMenuItem.setSelected(_ZeigeParameterCheckBox.isSelected());
			resetFocus();
		}
	}

	/**
	 * Sets the text area rows directly. changeButtons also moves this slider, and that change
	 * comes through here.
	 */
	class _ZeilenTextAreaSliderCL implements ChangeListener
	{
		public void stateChanged (ChangeEvent e)
		{
			_ZeilenTextAreaLabel.setText(" [" + _ZeilenTextAreaSlider.getValue() + "]");
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			resetFocus();
		}
	}

	/**
	 * Copies the whole log text, not just a selection.
	 */
	class _CopyAL implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			Futi.instance().copyToClipboard(_JTextArea.getText());
			resetFocus();
		}
	}

	/**
	 * Saves histories and settings, then disposes every frame titled "Buecher", which is the title
	 * main and run give this window. The JVM is ended only when getFrames returns no frame at all,
	 * so other windows in the same process keep it running.
	 */
	class _EndeAL implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			saveHistorieUndEinstellungen();
			for (int i = 0; i < java.awt.Frame.getFrames().length; i++)
			{
				if (java.awt.Frame.getFrames()[i].getTitle().compareTo("Buecher") == 0)
				{
					java.awt.Frame.getFrames()[i].dispose();
				}
			}
			if (java.awt.Frame.getFrames().length == 0) System.exit(0);	// kleine Sicherheit, wenn die GUI aus irgedneinem Grund im Hintergrund noch laeuft
			// dann noch ein System.exit(void) rein, damit dann auf jeden Fall alles beendet wird
		}
	}

	/**
	 * Saves first, then ends the whole JVM, which closes every window running in this process.
	 */
	class _EndeAllAL implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			saveHistorieUndEinstellungen();

			System.exit(0);
		}
	}

	/**
	 * Tells FProt whether to add the time of day to each log line; this also decides whether the
	 * start and end lines add their own time.
	 */
	class _FProtMitUhrzeitAL implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	class _HilfeAL implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			callHilfe();
			resetFocus();
		}
	}

	/**
	 * Switches the look and feel named by the action command of the chosen Ansicht menu entry; the
	 * entries are built by _FLookAndFeel.setMenue.
	 */
	class _LookAndFeelAL	implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			_FLookAndFeel.checkAndSetLookAndFeel(e.getActionCommand(), getContentPane());
			// Groesse der grafischen Komponenten im JTextArea verandern
			int BreiteTextArea_alt = _JTextArea.getWidth();
			int BreiteTextArea_neu = _JTextArea.getWidth();
			if (BreiteTextArea_neu > 0)
			{
				_JTextArea.setColumns(Math.round(_JTextArea.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
				if (_JTextArea1 != null) _JTextArea1.setColumns(Math.round(_JTextArea1.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
				if (_JTextArea2 != null) _JTextArea2.setColumns(Math.round(_JTextArea2.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
			}
			resetFocus();
		}
	}

	/**
	 * Tells FProt whether to show the message level with each log line.
	 */
	class _MsgLevelMitAnzeigenAL implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	/**
	 * Unlike Von and Bis, the message level goes to FProt at once, so it affects the very next log
	 * line.
	 */
	class _MsgLevelSliderCL implements ChangeListener
	{
		public void stateChanged (ChangeEvent e)
		{
			FProt.instance().setMsgLevel(_MsgLevelSlider.getValue());
			_MsgLevelLabel.setText(" [" + _MsgLevelSlider.getValue() + "]");
			resetFocus();
		}
	}

	/**
	 * Sets the text area width in columns directly from the slider.
	 */
	class _SpaltenTextAreaSliderCL implements ChangeListener
	{
		public void stateChanged (ChangeEvent e)
		{
			_SpaltenTextAreaLabel.setText(" [" + _SpaltenTextAreaSlider.getValue() + "]");
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			resetFocus();
		}
	}

	class _SpeichernAlleAL implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			saveHistorieUndEinstellungen();
			resetFocus();
		}
	}

	/**
	 * Stores the wrap flag and applies it to the text area in the same step, so the flag and the
	 * area never disagree.
	 */
	class _TextareaZeilenUmbrechenAL implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
			_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
			resetFocus();
		}
	}

	/**
	 * On every caret move, rewrites both line-count labels as "Zeilen:" followed by the counts.
	 * The counts of the extra areas come first, each followed by a comma, and the main area comes
	 * last; with only the main area holding 12 lines the label reads "Zeilen:12". Both labels get
	 * the same text because changeButtons shows only one of them at a time.
	 */
	class _TextAreaCL implements CaretListener
	{
	    public void caretUpdate(CaretEvent arg0)
	    {
	    	String Text = "Zeilen:";
	    	if (_JTextArea1 != null) Text += _JTextArea1.getLineCountExact() + ",";
	    	if (_JTextArea2 != null) Text += _JTextArea2.getLineCountExact() + ",";
	    	_JTextAreaLabel1.setText(Text + _JTextArea.getLineCountExact());
	    	_JTextAreaLabel2.setText(Text + _JTextArea.getLineCountExact());
	    	resetFocus();
	    }
	}

	/**
	 * Shows an info dialog with this class name, the name of the buecher class and buecher's
	 * version state, using the Logo image as its icon.
	 */
	class _UeberAL implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			JOptionPane.showMessageDialog(getContentPane(), Futi.getClassName(this)
							+ System.getProperty("line.separator")
							+ "generiert am: " + "28.02.2022,15.52.35"
							+ System.getProperty("line.separator")
							+ "grafische Oberflaeche fuer"
							+ System.getProperty("line.separator")
							+ Futi.getClassName(buecher)
							+ System.getProperty("line.separator")
							+ "VersionStand vom: " + buecher.getStand() + System.getProperty("line.separator")
							+"Entwickler: M.Muster" + System.getProperty("line.separator")
					, "Info", JOptionPane.INFORMATION_MESSAGE,
					FGUI.makeImageIcon("Logo.jpg"));
			resetFocus();
		}
	}

	/**
	 * Standalone entry point that builds the window and shows it.
	 */
	public static void main(String[] args)
	{
		JFrame jFrame;

		jFrame = new BuecherG();
		// The title "Buecher" is what _EndeAL looks for when it disposes windows.
		jFrame.setTitle("Buecher");
		// On Mac OS X the icon goes to the dock through the eawt Application class, and on other
		// systems to the frame. The reflective load comes first, and any exception is ignored, so
		// the default icon stays when that class cannot be used.
		if (FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X") == 0)
		{
			try
			{
				Class.forName("com.apple.eawt.Application").newInstance();
				Application.getApplication().setDockIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
			}
			catch(Exception e)
			{
			}
		}
		else
		{
			jFrame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
		}
		// Closing the window disposes it without saving; only the Ende, Beenden and Speichern
		// actions store histories and settings.
		jFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		FGUI.setOrtGroesse(jFrame, Futi.getClassName(jFrame));
		jFrame.setVisible(true);
	}

	/**
	 * Builds the whole window. The order matters: the look and feel is set before any component
	 * exists, and the history path is checked before the combo boxes are created and filled.
	 * States are restored after every stored control exists, and the settings block at the end
	 * reads the restored states.
	 */
	public BuecherG()
	{
		FGUI fGUI = FGUI.instance();
		fGUI.hashCode();

		try
		{
			// Failure is ignored, so Swing's current look and feel stays in place.
			UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
		}
		catch (Exception exc)
		{
		}
		FGUI.instance().checkHistoriePfad();
		// Called before the menus and components are built.
		loadParameterOhneGUI();

		//*****************************************
		//
		// Menuepunkte definieren
		//
		//*****************************************
		JMenuBar menueLeiste = new JMenuBar();
		JMenu menueDatei = new JMenu("Datei");
		menueDatei.setMnemonic('D');
		menueLeiste.add(menueDatei);
		JMenu menueBearbeiten = new JMenu("Bearbeiten");
		menueDatei.setMnemonic('B');
		menueLeiste.add(menueBearbeiten);
		JMenu menueAnsicht = new JMenu("Ansicht");
		menueDatei.setMnemonic('A');
		menueLeiste.add(menueAnsicht);
		JMenu menueOptionen = new JMenu("Optionen");
		menueDatei.setMnemonic('O');
		menueLeiste.add(menueOptionen);
		JMenu menueExtras = new JMenu("Extras");
		menueDatei.setMnemonic('E');
		menueLeiste.add(menueExtras);
		JMenu menueHilfe = new JMenu("Hilfe");
		menueDatei.setMnemonic('H');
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

		// Aktionen und Listener anlegen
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
		// Listener anlegen
		ChangeListener _msgLevelSliderCL = new _MsgLevelSliderCL();
		ChangeListener _zeilenTextAreaSliderCL = new _ZeilenTextAreaSliderCL();
		ChangeListener _spaltenTextAreaSliderCL = new _SpaltenTextAreaSliderCL();
		CaretListener _textAreaCL = new _TextAreaCL();
		ActionListener eingabeverzeichnisAL = new EingabeverzeichnisAL();
		ActionListener eingabeverzeichnisComboBoxAL = new EingabeverzeichnisComboBoxAL();
		ActionListener eingabeverzeichnisComboBoxResetHistorieAL = new EingabeverzeichnisComboBoxResetHistorieAL();
		ActionListener ausgabeverzeichnisAL = new AusgabeverzeichnisAL();
		ActionListener ausgabeverzeichnisComboBoxAL = new AusgabeverzeichnisComboBoxAL();
		ActionListener ausgabeverzeichnisComboBoxResetHistorieAL = new AusgabeverzeichnisComboBoxResetHistorieAL();
		ActionListener stammComboBoxAL = new StammComboBoxAL();
		ActionListener stammComboBoxResetHistorieAL = new StammComboBoxResetHistorieAL();
		ActionListener extendInComboBoxAL = new ExtendInComboBoxAL();
		ActionListener extendInComboBoxResetHistorieAL = new ExtendInComboBoxResetHistorieAL();
		ActionListener extendOutComboBoxAL = new ExtendOutComboBoxAL();
		ActionListener extendOutComboBoxResetHistorieAL = new ExtendOutComboBoxResetHistorieAL();
		ActionListener eingabeCharsetComboBoxAL = new EingabeCharsetComboBoxAL();
		ActionListener ausgabeCharsetComboBoxAL = new AusgabeCharsetComboBoxAL();
		ChangeListener vonSliderCL = new VonSliderCL();
		ChangeListener bisSliderCL = new BisSliderCL();
		ActionListener trennzeichenComboBoxAL = new TrennzeichenComboBoxAL();
		ActionListener trennzeichenComboBoxResetHistorieAL = new TrennzeichenComboBoxResetHistorieAL();
		ActionListener alleBuecherAusgebenAL = new AlleBuecherAusgebenAL();

		// Menues anlegen
		menueDatei.add(FGUI.makeJMenuItem("Eingabeverzeichnis", eingabeverzeichnisAL));
		menueDatei.add(FGUI.makeJMenuItem("Ausgabeverzeichnis", ausgabeverzeichnisAL));
		menueDatei.addSeparator();
		menueDatei.add(FGUI.makeJMenuItem("Ende", "Beenden", EndeIcon, 'B', _endeAL));	// BuecherG mit Alt-B verlassen
		menueDatei.add(FGUI.makeJMenuItem("Beenden alle Java-Applikationen von M.Muster", EndeAllIcon, 'A', _endeAllAL));	// BuecherG mit Alt-A verlassen

		menueBearbeiten.add(FGUI.makeJMenuItem("Check", "Check Parameter", CheckIcon, 'C', _checkAL));	// Check mit Alt-C starten
		// Kept in a field so changeRunButtons can enable and disable it together with the toolbar
		// button.
		_RunMenuItem = FGUI.makeJMenuItem("_Run", "Ausfuehren", RunIcon, 'A', _runAL);	// Run mit Alt-A starten
		menueBearbeiten.add(_RunMenuItem);
		_CancelMenuItem = FGUI.makeJMenuItem("_Cancel", "Abbrechen", CancelIcon,'X', _cancelAL);	// Abbruch mit Alt-X
		menueBearbeiten.add(_CancelMenuItem);
		menueBearbeiten.add(FGUI.makeJMenuItem("CommandlineAufruf","Commandline Aufruf in Zwischenablage kopieren", CommandLineIcon, 'L', _commandLineAL));	// Commandline Aufruf mit Alt-L
		menueBearbeiten.add(FGUI.makeJMenuItem("Copy","Kopieren in Zwischenablage", CopyIcon, 'K', _copyAL));	// Copy mit Alt-K
		menueBearbeiten.add(FGUI.makeJMenuItem("ClearOutput","Clear Output", ClearIcon, 'R', _clearOutputAL));	// Clear Output mit Alt-R

		_FLookAndFeel.setMenue(menueAnsicht, _lookAndFeelAL);
		_TextareaZeilenUmbrechenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_TextareaZeilenUmbrechenCheckBoxMenuItem","Zeilen Umbrechen in Textarea", _textareaZeilenUmbrechenAL);
		_TextareaZeilenUmbrechenCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_TextareaZeilenUmbrechenCheckBoxMenuItem);
		_MsgLevelMitAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_MsgLevelMitAnzeigen","MsgLevel bei Meldungen mit anzeigen", _msgLevelMitAnzeigenAL);
		_MsgLevelMitAnzeigenCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_MsgLevelMitAnzeigenCheckBoxMenuItem);
		_FProtMitUhrzeitCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_FProtMitUhrzeit","Uhrzeit bei Meldungen mit anzeigen", _fProtMitUhrzeitAL);
		_FProtMitUhrzeitCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_FProtMitUhrzeitCheckBoxMenuItem);
		_ZeigeButtonsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeButtons","Zeige Buttons", _zeigeButtonsAL);
		_ZeigeButtonsCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_ZeigeButtonsCheckBoxMenuItem);
		_ResetOutputCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetOutputCheckBoxMenuItem","Reset Output", _resetOutputAL);
		_ResetOutputCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_ResetOutputCheckBoxMenuItem);
		_ZeigeParameterCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeParameterCheckBoxMenuItem","Zeige Parameter", _zeigeParameterAL);
		_ZeigeParameterCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_ZeigeParameterCheckBoxMenuItem);

		AlleBuecherAusgebenCheckBoxMenuItem= FGUI.makeJCheckBoxMenuItem("AlleBuecherAusgeben","alle Buecher zusaetzlich in einer Datei ausgeben", alleBuecherAusgebenAL);
		AlleBuecherAusgebenCheckBoxMenuItem.setSelected(buecher.isAlleBuecherAusgeben());
		menueOptionen.add(AlleBuecherAusgebenCheckBoxMenuItem);

		_ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeDurchlaufzaehler","Nummer der Verarbeitung bei jeder Meldung anzeigen", _zeigeDurchlaufzaehlerAL);
		_ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(_ZeigeDurchlaufzaehlerCheckBoxMenuItem);
		_ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetFocus","Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden", _resetFocusAL);
		_ResetFocusCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(_ResetFocusCheckBoxMenuItem);

		menueExtras.add(FGUI.makeJMenuItem("SpeichernEinstellungen","Einstellungen und Historien speichern", SpeichernAlleIcon, 'S', _speichernAlleAL));	// Einstellungen und Historien speichern mit Alt-S

		menueHilfe.add(FGUI.makeJMenuItem("Help", "Hilfe", HilfeIcon, 'H', _hilfeAL));	// Hilfe mit Alt-H
		menueHilfe.add(FGUI.makeJMenuItem("About", "Ueber Buecher", null, 'U', _ueberAL));	// Ueber mit Alt-U

		// ToolBar anlegen
		JToolBar aJToolBar = new JToolBar();
		aJToolBar.setFloatable(false);
		aJToolBar.add(FGUI.makeToolBarJButton("Check", CheckIcon, "Check Parameter", _checkAL));	// Check starten
		_RunButton = FGUI.makeToolBarJButton("Run", RunIcon, "Ausfuehren", _runAL);	// Run starten
		aJToolBar.add(_RunButton);
		_CancelButton = FGUI.makeToolBarJButton("Cancel", CancelIcon,"Abbrechen", _cancelAL);	// Abbruch
		// Must run after both toolbar buttons and both menu items exist, since changeRunButtons
		// uses all four; it starts with Run enabled and Cancel disabled.
		changeRunButtons(true);
		aJToolBar.add(_CancelButton);
		aJToolBar.add(FGUI.makeToolBarJButton("CommandlineAufruf", CommandLineIcon,"Commandline Aufruf in Zwischenablage kopieren", _commandLineAL));	// Commandline Aufruf
		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("Copy", CopyIcon,"Kopieren in Zwischenablage", _copyAL));	// Copy starten
		aJToolBar.add(FGUI.makeToolBarJButton("ClearOutput", ClearIcon,"Output zuruecksetzen", _clearOutputAL));	// Clear Output
		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("SpeichernEinstellungen",SpeichernAlleIcon, "Einstellungen und Historien speichern", _speichernAlleAL));	// Einstellungen und Historien speichern
		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("Ende", EndeIcon, "Beenden", _endeAL));	// BuecherG verlassen
		aJToolBar.add(FGUI.makeToolBarJButton(EndeAllIcon, "Beenden alle Java-Applikationen von M.Muster", _endeAllAL));	// Applikationen verlassen
		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("Help", HilfeIcon, "Hilfe anzeigen", _hilfeAL));	// Hilfe anzeigen
		// The toolbar is placed inside the menu bar, so menus and tool buttons share one row.
		menueLeiste.add(aJToolBar);

		// sonstige GUI Komponenten anlegen
		setJMenuBar(menueLeiste);
		_ContentPane = getContentPane();
		_ContentPane.setLayout(new BorderLayout());
		JPanel allJPanel = new JPanel();
		// Abstand zwischen den Panels verkleinern
		FlowLayout allJPanelLayoutManager = (FlowLayout)allJPanel.getLayout();
		// JPanel's default layout is FlowLayout, which makes this cast valid; halving the vertical
		// gap packs the parameter rows closer together.
		allJPanelLayoutManager.setVgap(allJPanelLayoutManager.getVgap()/2);

		boolean CheckBoxAlsToggleButton = true;
		boolean PanelsMitBorder = true;

		//####################################################
		// 01. Zeile Eingabeverzeichnis
		//####################################################

		JPanel n1JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n1JPanel.add(FGUI.makeJButton("Eingabeverzeichnis", "Eingabeverzeichnis", eingabeverzeichnisAL));
		EingabeverzeichnisComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Eingabeverzeichnis", "", eingabeverzeichnisComboBoxAL);
		// The default value from buecher is added only when no history was loaded, and only when
		// the default is not empty.
		if (EingabeverzeichnisComboBox.getItemCount() == 0)
		{
			if (buecher.getDefault("Eingabeverzeichnis", "String").length() > 0) EingabeverzeichnisComboBox.addItem(buecher.getDefault("Eingabeverzeichnis", "String"));
		}
		n1JPanel.add(EingabeverzeichnisComboBox);
		n1JPanel.add(FGUI.makeJButton("Reset", eingabeverzeichnisComboBoxResetHistorieAL));
		allJPanel.add(n1JPanel);

		//####################################################
		// 02. Zeile Ausgabeverzeichnis
		//####################################################

		JPanel n2JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n2JPanel.add(FGUI.makeJButton("Ausgabeverzeichnis", "Ausgabeverzeichnis", ausgabeverzeichnisAL));
		AusgabeverzeichnisComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Ausgabeverzeichnis", "", ausgabeverzeichnisComboBoxAL);
		if (AusgabeverzeichnisComboBox.getItemCount() == 0)
		{
			if (buecher.getDefault("Ausgabeverzeichnis", "String").length() > 0) AusgabeverzeichnisComboBox.addItem(buecher.getDefault("Ausgabeverzeichnis", "String"));
		}
		n2JPanel.add(AusgabeverzeichnisComboBox);
		n2JPanel.add(FGUI.makeJButton("Reset", ausgabeverzeichnisComboBoxResetHistorieAL));
		allJPanel.add(n2JPanel);

		//####################################################
		// 03. Zeile Stamm fuer Dateinamen
		//####################################################

		JPanel n3JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n3JPanel.add(new JLabel("Stamm fuer Dateinamen"));
		StammComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Stamm", "", stammComboBoxAL);
		if (StammComboBox.getItemCount() == 0)
		{
			if (buecher.getDefault("Stamm", "String").length() > 0) StammComboBox.addStringItem(buecher.getDefault("Stamm", "String"), false);
		}
		n3JPanel.add(StammComboBox);
		n3JPanel.add(FGUI.makeJButton("Reset", stammComboBoxResetHistorieAL));
		allJPanel.add(n3JPanel);

		//####################################################
		// 04. Zeile Extend Eingabedateien
		//####################################################

		JPanel n4JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n4JPanel.add(new JLabel("Extend Eingabedateien"));
		ExtendInComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".ExtendIn", "", extendInComboBoxAL);
		if (ExtendInComboBox.getItemCount() == 0)
		{
			if (buecher.getDefault("ExtendIn", "String").length() > 0) ExtendInComboBox.addStringItem(buecher.getDefault("ExtendIn", "String"), false);
		}
		n4JPanel.add(ExtendInComboBox);
		n4JPanel.add(FGUI.makeJButton("Reset", extendInComboBoxResetHistorieAL));
		allJPanel.add(n4JPanel);

		//####################################################
		// 05. Zeile Extend Ausgabedateien
		//####################################################

		JPanel n5JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n5JPanel.add(new JLabel("Extend Ausgabedateien"));
		ExtendOutComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".ExtendOut", "", extendOutComboBoxAL);
		if (ExtendOutComboBox.getItemCount() == 0)
		{
			if (buecher.getDefault("ExtendOut", "String").length() > 0) ExtendOutComboBox.addStringItem(buecher.getDefault("ExtendOut", "String"), false);
		}
		n5JPanel.add(ExtendOutComboBox);
		n5JPanel.add(FGUI.makeJButton("Reset", extendOutComboBoxResetHistorieAL));
		allJPanel.add(n5JPanel);

		//####################################################
		// 06. Zeile Charset Eingabe
		//####################################################

		JPanel n6JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n6JPanel.add(new JLabel("Charset (Codepage) fuer Eingabe"));
		EingabeCharsetComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".EingabeCharset", "", eingabeCharsetComboBoxAL);
		// Not editable, so only charsets from the list can be chosen.
		EingabeCharsetComboBox.setEditable(false);
		String ersterEintrag;
		// The first history entry is noted before the fixed charset list is added. It is added
		// again below with selection, so the charset used before stays selected.
		if (EingabeCharsetComboBox.getItemCount() == 0) ersterEintrag = "";
		else ersterEintrag = (String)EingabeCharsetComboBox.getItemAt(0);
		// The fixed entries are added without being selected, so they do not replace the current
		// choice.
		EingabeCharsetComboBox.addStringItem("UTF-8", true, false);
		EingabeCharsetComboBox.addStringItem("WINDOWS-1252", true, false);
		EingabeCharsetComboBox.addStringItem("MACROMAN", true, false);
		EingabeCharsetComboBox.addStringItem("US-ASCII", true, false);
		EingabeCharsetComboBox.addStringItem("UTF-8", true, false);
		EingabeCharsetComboBox.addStringItem("ISO-8859-1", true, false);
		EingabeCharsetComboBox.addStringItem("IBM00858", true, false);
		EingabeCharsetComboBox.addStringItem("IBM437", true, false);
		EingabeCharsetComboBox.addStringItem(ersterEintrag, true);
		if (EingabeCharsetComboBox.getItemCount() == 0)
		{
			if (buecher.getDefault("EingabeCharset", "String").length() > 0) EingabeCharsetComboBox.addStringItem(buecher.getDefault("EingabeCharset", "String"), false);
		}
		n6JPanel.add(EingabeCharsetComboBox);
		allJPanel.add(n6JPanel);

		//####################################################
		// 07. Zeile Charset Ausgabe
		//####################################################

		JPanel n7JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n7JPanel.add(new JLabel("Charset (Codepage) fuer Ausgabe"));
		AusgabeCharsetComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".AusgabeCharset", "", ausgabeCharsetComboBoxAL);
		AusgabeCharsetComboBox.setEditable(false);
		// Same approach for the output charset: note the first history entry, add the fixed list,
		// then select the noted entry again.
		if (AusgabeCharsetComboBox.getItemCount() == 0) ersterEintrag = "";
		else ersterEintrag = (String)AusgabeCharsetComboBox.getItemAt(0);
		AusgabeCharsetComboBox.addStringItem("UTF-8", true, false);
		AusgabeCharsetComboBox.addStringItem("WINDOWS-1252", true, false);
		AusgabeCharsetComboBox.addStringItem("MACROMAN", true, false);
		AusgabeCharsetComboBox.addStringItem("US-ASCII", true, false);
		AusgabeCharsetComboBox.addStringItem("UTF-8", true, false);
		AusgabeCharsetComboBox.addStringItem("ISO-8859-1", true, false);
		AusgabeCharsetComboBox.addStringItem("IBM00858", true, false);
		AusgabeCharsetComboBox.addStringItem("IBM437", true, false);
		AusgabeCharsetComboBox.addStringItem(ersterEintrag, true);
		if (AusgabeCharsetComboBox.getItemCount() == 0)
		{
			if (buecher.getDefault("AusgabeCharset", "String").length() > 0) AusgabeCharsetComboBox.addStringItem(buecher.getDefault("AusgabeCharset", "String"), false);
		}
		n7JPanel.add(AusgabeCharsetComboBox);
		allJPanel.add(n7JPanel);

		//####################################################
		// 08. Zeile Von
		//####################################################

		JPanel n8JPanel = FGUI.makeJPanel(PanelsMitBorder);
		VonLabel = new JLabel();
		// Range 0 to 99 with start value 0; the saved value is put back later by
		// restoreCheckBoxenUndSlider, at index 13 of the array.
		VonSlider = FGUI.makeJSlider("Von",0,99,0,"von Dateinummer", vonSliderCL, VonLabel, n8JPanel, CheckBoxAlsToggleButton);
		allJPanel.add(n8JPanel);

		//####################################################
		// 09. Zeile Bis
		//####################################################

		JPanel n9JPanel = FGUI.makeJPanel(PanelsMitBorder);
		BisLabel = new JLabel();
		BisSlider	= FGUI.makeJSlider("Bis",0,99,0,"bis Dateinummer", bisSliderCL, BisLabel, n9JPanel, CheckBoxAlsToggleButton);
		allJPanel.add(n9JPanel);

		//####################################################
		// 10. Zeile Trennzeichen
		//####################################################

		JPanel n10JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n10JPanel.add(new JLabel("Trennzeichen in der Ausgabedatei"));
		TrennzeichenComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Trennzeichen", "", trennzeichenComboBoxAL);
		if (TrennzeichenComboBox.getItemCount() == 0)
		{
			if (buecher.getDefault("Trennzeichen", "String").length() > 0) TrennzeichenComboBox.addStringItem(buecher.getDefault("Trennzeichen", "String"), false);
		}
		n10JPanel.add(TrennzeichenComboBox);
		n10JPanel.add(FGUI.makeJButton("Reset", trennzeichenComboBoxResetHistorieAL));
		allJPanel.add(n10JPanel);

		//####################################################
		// 11. Zeile AlleBuecherAusgeben
		//####################################################

		JPanel n11JPanel = FGUI.makeJPanel(PanelsMitBorder);
		// Created as a toggle button, because CheckBoxAlsToggleButton is true; its first state
		// comes from buecher and may then be replaced by the restored state.
		AlleBuecherAusgebenCheckBox = FGUI.makeJCheckBox("AlleBuecherAusgeben", "alle Buecher zusaetzlich in einer Datei ausgeben", CheckBoxAlsToggleButton, alleBuecherAusgebenAL);
		AlleBuecherAusgebenCheckBox.setSelected(buecher.isAlleBuecherAusgeben());
		n11JPanel.add(AlleBuecherAusgebenCheckBox);
		allJPanel.add(n11JPanel);

		//####################################################
		// vorige Zeile ZeilenTextArea
		//####################################################

		JPanel n95JPanel = FGUI.makeJPanel(PanelsMitBorder);
		_ZeilenTextAreaLabel = new JLabel();
		// Text area height from 1 to 100 rows; the start value comes from FGUI and the saved value
		// is restored later.
		_ZeilenTextAreaSlider = FGUI.makeJSlider("_ZeilenTextArea",1,100,FGUI.getAnzahlZeilenTextArea(),"Zeilen TextArea",_zeilenTextAreaSliderCL, _ZeilenTextAreaLabel, n95JPanel, CheckBoxAlsToggleButton);
		allJPanel.add(n95JPanel);

		//####################################################
		// vorige Zeile SpaltenTextArea
		//####################################################

		JPanel n96JPanel = FGUI.makeJPanel(PanelsMitBorder);
		_SpaltenTextAreaLabel = new JLabel();
		// Text area width from 10 to 360 columns.
		_SpaltenTextAreaSlider = FGUI.makeJSlider("_SpaltenTextArea",10,360,FGUI.getAnzahlSpaltenTextArea(),"Spalten TextArea",_spaltenTextAreaSliderCL, _SpaltenTextAreaLabel, n96JPanel, CheckBoxAlsToggleButton);
		allJPanel.add(n96JPanel);

		//####################################################
		// vorige Zeile MsgLevel
		//####################################################

		JPanel n97JPanel = FGUI.makeJPanel(PanelsMitBorder);
		_MsgLevelLabel = new JLabel();
		// Message level from 0 to 30; the restore sets the slider and, through its listener,
		// FProt's level.
		_MsgLevelSlider = FGUI.makeJSlider("_MessageLevel",0,30,0,"Message Level",_msgLevelSliderCL, _MsgLevelLabel, n97JPanel, CheckBoxAlsToggleButton);
		allJPanel.add(n97JPanel);

		//####################################################
		// vorige Zeile TextArea Label
		//####################################################

		_JTextAreaLabel1 = FGUI.makeJLabel("Zeilen: 0",true);
		allJPanel.add(_JTextAreaLabel1);

		//####################################################
		// vorige Zeile TextArea
		//####################################################

		_JTextArea = new FJTextArea(FGUI.getAnzahlZeilenTextArea(),FGUI.getAnzahlSpaltenTextArea());
		// From here on FProt writes its log lines into this text area, so the log of all later
		// actions and runs appears in the window.
		FProt.instance().setTextArea(_JTextArea);	// Protokoll soll im TextArea landen
		// Read-only: the area shows log output only.
		_JTextArea.setEditable(false);
		_JTextArea.addCaretListener(_textAreaCL);
		JScrollPane scrJTextArea = new JScrollPane(_JTextArea);
		scrJTextArea.setWheelScrollingEnabled(true);

		allJPanel.add(scrJTextArea);
		_ContentPane.add(allJPanel);

		//####################################################
		// letzte Zeile
		//####################################################

		JPanel sJPanel = new JPanel();
		sJPanel.add(FGUI.makeJButton("Check", "Check Parameter", _checkAL));
		sJPanel.add(FGUI.makeJButton("Run", "Ausfuehren", _runAL));
		sJPanel.add(FGUI.makeJButton("Copy", "Kopieren", _copyAL));
		sJPanel.add(FGUI.makeJButton("ClearOutput", "Clear Output", _clearOutputAL));
		_ResetOutputCheckBox = FGUI.makeJCheckBox("_ResetOutputCheckBox","Reset Output",CheckBoxAlsToggleButton,_resetOutputAL);
		sJPanel.add(_ResetOutputCheckBox);
		_ZeigeParameterCheckBox = FGUI.makeJCheckBox("_ZeigeParameterCheckBox","Zeige Parameter",CheckBoxAlsToggleButton,_zeigeParameterAL);
		sJPanel.add(_ZeigeParameterCheckBox);
		_JTextAreaLabel2 = FGUI.makeJLabel("Zeilen: 0",true);
		sJPanel.add(_JTextAreaLabel2);

		// Kept in a field so changeButtons can add the panel to the south edge or remove it again.
		_SJPanel = sJPanel;

		//####################################################
		// zu speichernde Checkboxen und Slider
		//####################################################
		// je mehr Objekte abgespeichert werden sollen, umso groesser muss die folgende Zahl sein

		_CheckBoxenUndSlider = new JComponent[17];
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
		_CheckBoxenUndSlider[13] = VonSlider;
		_CheckBoxenUndSlider[14] = BisSlider;
		_CheckBoxenUndSlider[15] = AlleBuecherAusgebenCheckBox;
		_CheckBoxenUndSlider[16] = AlleBuecherAusgebenCheckBoxMenuItem;
		// Overwrites the initial states of the stored controls with the saved ones; slider
		// listeners fire on the changes and update their labels and targets.
		FGUI.instance().restoreCheckBoxenUndSlider(Futi.getClassName(this),_CheckBoxenUndSlider);

		//####################################################
		//
		// Einstellungen zuruecksetzen
		//
		//####################################################

		_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
		_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());

		// An argument of 0 places or removes the bottom panel according to the restored menu state
		// without changing the row count.
		changeButtons(0);
		set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
		set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
		set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
		_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
		FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
		FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
		// Reads the look and feel name saved by saveHistorieUndEinstellungen; an empty string
		// means nothing was saved, and the current look is kept.
		String lnfNameMitFont = Futi.instance().restoreField1Wert(Futi.getClassName(this),"LookAndFeel");
		if (lnfNameMitFont.length() > 0)
		{
			_FLookAndFeel.checkAndSetLookAndFeel(lnfNameMitFont, getContentPane());
		}
	}

	/**
	 * Builds the help text from buecher's help text, its parameter descriptions and the resource
	 * "GUIStandardfunktionen", in that order, and shows it in an info window with the Logo icon.
	 */
	public void callHilfe()
	{
		String[] HilfeText = new String[]{""};

		HilfeText = FString.verbindenStringArray(HilfeText, HilfeText);
		HilfeText = FString.verbindenStringArray(buecher.getHilfeText(), HilfeText);
		HilfeText = FString.verbindenStringArray(HilfeText, buecher.getParameterBeschreibung());
		HilfeText = FString.verbindenStringArray(HilfeText, Futi.readResource("GUIStandardfunktionen"));

		FGUI.displayInfoText(HilfeText, "Hilfe", getContentPane(), FGUI.makeImageIcon("Logo.jpg"));
	}

	/**
	 * Ausgabefenster vergroessern hpts.wenn die Buttons nicht gezeigt werden
	 * @param anzahlZeilen um wieviel Zeilen soll das TextArea veraendert werden
	 */
	void changeButtons(int anzahlZeilen)
	{
		if (_ZeigeButtonsCheckBoxMenuItem.isSelected())
		{
			_ContentPane.add(_SJPanel, BorderLayout.SOUTH);
			// Changing the slider also fires _ZeilenTextAreaSliderCL, which updates the label; the
			// rows are set again here from the resulting value.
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
	 * Keeps Run and Cancel opposite: enable true means ready to run, false means a run is active
	 * and only Cancel works. Only the toolbar buttons and the menu items are switched.
	 */
	void changeRunButtons(boolean enable)
	{
		_RunButton.setEnabled(enable);
		_RunMenuItem.setEnabled(enable);

		_CancelButton.setEnabled(!enable);
		_CancelMenuItem.setEnabled(!enable);
	}

	/**
	 * Clears the log only when the Reset Output toggle is selected; Check, Commandline and Run
	 * call it before they write.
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

	/**
	 * Disposes every frame whose title equals _CallerName, but only when _CloseCaller is set and
	 * the name is not null or empty.
	 */
	void closeCaller()
	{
		if (is_CloseCaller() && get_CallerName() != null && get_CallerName().length() > 0)
		{
			for (int i = 0; i < java.awt.Frame.getFrames().length; i++)
			{
				if (java.awt.Frame.getFrames()[i].getTitle().compareTo(get_CallerName()) == 0)
				{
					java.awt.Frame.getFrames()[i].dispose();
				}
			}
			return;
		}
	}

	/**
	 * Start einer Verarbeitung als SwingWorker
	 * <li> ruft checkClearOutput() </li>
	 * <li> ruft setWerte() </li>
	 * <li> ruft buecher.run() im Hintergrund auf </li>
	 */
	void execRunMitSwingWorker()
	{
		// The GUI values are copied into buecher on the event thread, before the worker starts,
		// so the run uses the state of the controls at the moment Run was clicked.
		checkClearOutput();
		setWerte();	// Wertzuweisung von der GUI in den Caller
		final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();
		SwingWorker<String, String> worker = new SwingWorker<String, String>()
		{
			// Set in the background thread and read in done(), which SwingWorker calls on the
			// event thread after doInBackground has finished.
			boolean werteInsGUI = false;
			@Override
			protected String doInBackground() throws Exception
			{
				FProt fProt = FProt.instance();

				// Cleared at the start of every run, so an earlier cancel does not hide this run's
				// "Ende" line.
				set_SwingWorker_Abbruch(false);	// dann soll der Wert wieder auf false gesetzt werden
				// Published so the Cancel action can find and stop exactly this thread.
				_SwingWorker_Thread = Thread.currentThread();
				increment_Anzahl_Runs();
				// For example, the third run logs "=========== Start 3. Verarbeitung", followed by
				// the time only when FProt does not already put the time on each line.
				fProt.prot("=========== Start " + get_Anzahl_Runs() + ". Verarbeitung" + (fProt.isMitUhrzeit() ? "" : " : " + Futi.getZeit()) + " ===========");
				// The prefix uses the same counter as the start line, for example "V3", so every
				// line of one run can be told apart.
				if (is_ZeigeDurchlaufzaehler()) fProt.setUserPrefix("V" + get_Anzahl_Runs());
				_SwingWorker_Start = new Date().getTime();	// um die Verarbeitungszeit zu messen
				try
				{
					if (zeigeParameter)
					{
						buecher.zeigenParameter();
					}
					// Runs the processing on the worker thread; buecher holds the values that
					// setWerte copied before the worker started.
					buecher.run();
					if (buecher.isSetzenWerteInGUInachRun())
					{
						werteInsGUI = true;
					}
					return "";
				}
				catch (Exception ex)
				{
					// An exception from buecher is logged with its full stack trace and not
					// rethrown, so done() still runs normally and logs "Ende".
					fProt.prot(ex.toString());
					StackTraceElement[] ste = ex.getStackTrace();
					for (StackTraceElement element: ste)
					{
						fProt.prot(element.toString());
					}
				}
				finally
				{
					// Cleared in every case, so a later Cancel finds no thread to stop.
					_SwingWorker_Thread = null;
				}
				return "";
			}

			@Override
			protected void done()
			{
				if (werteInsGUI)
				{
					// Copies values back into the controls only when buecher asked for it, which
					// happens on the event thread inside done().
					getWerte();	// Wertzuweisung vom Caller in die GUI
				}
				// A cancelled run has already logged "Abbruch", so "Ende" is written only for runs
				// that were not stopped.
				if (!is_SwingWorker_Abbruch())
				{
					prot_SwingWorker_Ende("Ende");
				}
				// Enables Run again in every case, also after an exception.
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
	 * Werte vom Caller in die GUI
	 */
	void getWerte()
	{
		if (buecher.getEingabeverzeichnis().length() != 0) EingabeverzeichnisComboBox.addStringItem(buecher.getEingabeverzeichnis(), true);
		if (buecher.getAusgabeverzeichnis().length() != 0) AusgabeverzeichnisComboBox.addStringItem(buecher.getAusgabeverzeichnis(), true);
		if (buecher.getStamm().length() != 0) StammComboBox.addStringItem(buecher.getStamm(), true);
		if (buecher.getExtendIn().length() != 0) ExtendInComboBox.addStringItem(buecher.getExtendIn(), true);
		if (buecher.getExtendOut().length() != 0) ExtendOutComboBox.addStringItem(buecher.getExtendOut(), true);
		if (buecher.getEingabeCharset().length() != 0) EingabeCharsetComboBox.addStringItem(buecher.getEingabeCharset(), true);
		if (buecher.getAusgabeCharset().length() != 0) AusgabeCharsetComboBox.addStringItem(buecher.getAusgabeCharset(), true);
		VonSlider.setValue(buecher.getVon());
		BisSlider.setValue(buecher.getBis());
		if (buecher.getTrennzeichen().length() != 0) TrennzeichenComboBox.addStringItem(buecher.getTrennzeichen(), true);
		AlleBuecherAusgebenCheckBox.setSelected(buecher.isAlleBuecherAusgeben());
		AlleBuecherAusgebenCheckBoxMenuItem.setSelected(buecher.isAlleBuecherAusgeben());
	}

	void increment_Anzahl_Runs()
	{
		// Called only from the worker thread at the start of a run; the Run guard stops a second
		// worker from starting before done() has run.
		_Anzahl_Runs = _Anzahl_Runs + 1;
	}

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

	void loadParameterOhneGUI()
	{
	}

	/**
	 * Logs the end line of a run with the elapsed time. The NumberFormat of the default locale
	 * uses exactly two decimals, so 1534 ms gives 1.53 seconds, or "1,53" in a German locale.
	 */
	void prot_SwingWorker_Ende(String text)
	{
		FProt fProt = FProt.instance();

		NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);
		// The prefix is cleared before the end line is written, so this line and all later log
		// lines carry no run number.
		if (is_ZeigeDurchlaufzaehler()) fProt.setUserPrefix("");	// das Prefix wird nur fuer den run benoetigt
		fProt.prot("=========== " + text + " (" + get_Anzahl_Runs() + ") : " + (fProt.isMitUhrzeit() ? "" : Futi.getZeit() + ", ") + nf.format((new Date().getTime() - _SwingWorker_Start) / 1000.0) + " Sek. ===========");
	}

	/**
	 * Fokus auf rootpane
	 */
	void resetFocus()
	{
		// Only when the option is on does the root pane take the focus, so key presses reach the
		// window's shortcuts instead of the control that was last used.
		if (is_ResetFocus()) getRootPane().requestFocus();	// damit der Fokus nicht irgendwohin springt
	}

	/**
	 * Second entry point that opens a new window of this class, without the Mac dock branch of
	 * main. It then calls closeCaller with the caller flags of this instance, not of the new
	 * frame.
	 */
	public void run()
	{
		JFrame jFrame;

		jFrame = new BuecherG();
		jFrame.setTitle("Buecher");
		jFrame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
		jFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		FGUI.setOrtGroesse(jFrame, Futi.getClassName(jFrame));
		jFrame.setVisible(true);

		//####################################################
		// nach dem Aufruf den Aufrufer ggfs. schliessen
		//####################################################

		closeCaller();
	}

	/**
	 * Writes the history of every combo box and the window bounds, look and feel and control
	 * states, each keyed by the class name. The bounds are stored as "x:y:width:height", for
	 * example "100:50:800:600".
	 */
	void saveHistorieUndEinstellungen()
	{
		EingabeverzeichnisComboBox.writeHistory();
		AusgabeverzeichnisComboBox.writeHistory();
		StammComboBox.writeHistory();
		ExtendInComboBox.writeHistory();
		ExtendOutComboBox.writeHistory();
		EingabeCharsetComboBox.writeHistory();
		AusgabeCharsetComboBox.writeHistory();
		TrennzeichenComboBox.writeHistory();
		Futi.instance().saveField(Futi.getClassName(this), "OrtGroesse", "" + getX() + ":" + getY() + ":" + getWidth() + ":" + getHeight());
		Futi.instance().saveField(Futi.getClassName(this), "LookAndFeel", _FLookAndFeel.getLnFName());
		FGUI.instance().saveCheckBoxenUndSlider(Futi.getClassName(this),_CheckBoxenUndSlider);
	}

	void set_CallerName(String callerName)
	{
		this._CallerName = callerName;
	}

	void set_CloseCaller(boolean closeCaller)
	{
		this._CloseCaller = closeCaller;
	}

	void set_ResetFocus(boolean resetFocus)
	{
		this._ResetFocus = resetFocus;
	}

	public void set_SwingWorker_Abbruch(boolean _SwingWorker_Abbruch)
	{
		this._SwingWorker_Abbruch = _SwingWorker_Abbruch;
	}

	void set_TextareaZeilenUmbrechen(boolean textareaZeilenUmbrechen)
	{
		_TextareaZeilenUmbrechen = textareaZeilenUmbrechen;
	}

	void set_ZeigeDurchlaufzaehler(boolean zeigeDurchlaufzaehler)
	{
		this._ZeigeDurchlaufzaehler = zeigeDurchlaufzaehler;
	}


	/**
	 * Werte von der GUI in den Caller
	 */
	void setWerte()
	{
		if (EingabeverzeichnisComboBox.getCurrentItem() == null) buecher.setEingabeverzeichnis(); else buecher.setEingabeverzeichnis(EingabeverzeichnisComboBox.getCurrentItem());
		if (AusgabeverzeichnisComboBox.getCurrentItem() == null) buecher.setAusgabeverzeichnis(); else buecher.setAusgabeverzeichnis(AusgabeverzeichnisComboBox.getCurrentItem());
		if (StammComboBox.getCurrentItem() == null) buecher.setStamm(); else buecher.setStamm(StammComboBox.getCurrentItem());
		if (ExtendInComboBox.getCurrentItem() == null) buecher.setExtendIn(); else buecher.setExtendIn(ExtendInComboBox.getCurrentItem());
		if (ExtendOutComboBox.getCurrentItem() == null) buecher.setExtendOut(); else buecher.setExtendOut(ExtendOutComboBox.getCurrentItem());
		if (EingabeCharsetComboBox.getCurrentItem() == null) buecher.setEingabeCharset(); else buecher.setEingabeCharset(EingabeCharsetComboBox.getCurrentItem());
		if (AusgabeCharsetComboBox.getCurrentItem() == null) buecher.setAusgabeCharset(); else buecher.setAusgabeCharset(AusgabeCharsetComboBox.getCurrentItem());
		buecher.setVon(VonSlider.getValue());
		buecher.setBis(BisSlider.getValue());
		if (TrennzeichenComboBox.getCurrentItem() == null) buecher.setTrennzeichen(); else buecher.setTrennzeichen(TrennzeichenComboBox.getCurrentItem());
		buecher.setAlleBuecherAusgeben(AlleBuecherAusgebenCheckBox.isSelected());
	}

}

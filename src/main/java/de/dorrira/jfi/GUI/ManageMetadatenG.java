/*
 * Swing front end for the metadata tool: the frame builds menus, a toolbar and parameter panels,
 * copies the panel values into its ManageMetadaten instance through setWerte, and runs that
 * instance on a SwingWorker so the window stays responsive. Run and Cancel are switched as a pair
 * by changeRunButtons. Cancel finds the worker thread recorded in _SwingWorker_Thread and stops
 * it. When the model asks for it, done() writes values back through getWerte. Protocol output goes
 * through the FProt singleton into a read-only text area. Combo histories, window position and
 * size, look and feel and the checkbox and slider states are saved by saveHistorieUndEinstellungen
 * and restored in the constructor.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

import de.dorrira.jfi.ManageMetadaten;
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
 * The frame keeps one ManageMetadaten model for its whole life. Check, Run and the command line
 * are all built from that same instance, so values set by one action are still there for the next.
 */
public class ManageMetadatenG extends JFrame {
	private static final long serialVersionUID = 1L;

	// ---------------------------------------------------------
	class _CancelAL implements ActionListener {
		/**
		 * Stops the running worker of this window. The search starts at the parent of the current
		 * thread group because enumerate also walks subgroups, so each higher group covers the
		 * ones below it. The loop ends at the root group, where getParent returns null.
		 */
		public void actionPerformed(ActionEvent e) {
			FProt.instance().prot("Abbruch durch den Benutzer veranlasst");
			ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();
			ThreadGroup parent;
			// alle uebergeordneten Thread-Gruppen nach laufenden SwingWorker-Threads durchsuchen
			while ((parent = threadGroup.getParent()) != null) {
				threadGroup = parent;
				// activeCount is only an estimate. The array can therefore have unused slots left
				// null, which the null test in the filter below handles.
				Thread[] threadList = new Thread[threadGroup.activeCount()];
				threadGroup.enumerate(threadList);
				for (Thread t : threadList) {
					// Only this window's worker thread in state RUNNABLE is stopped; idle pool
					// threads that are waiting for work stay alive, so a later run can reuse the
					// pool.
					if (t != null && t == _SwingWorker_Thread && t.getName().startsWith("SwingWorker-pool") && t.getState().toString().compareToIgnoreCase("RUNNABLE") == 0) {
						try {
							t.stop();

							// The abort flag is set only after stop returned without an exception.
							// A failed stop leaves the flag false, so no Abbruch line is written
							// and the buttons stay as they are.
							set_SwingWorker_Abbruch(true);
						} catch (Exception ex) {
							FProt.instance().prot("Abbruch nicht moeglich: " + ex);
						}
					}
				}
			}
			// With the flag set, the end line reads Abbruch. done() checks the same flag and then
			// leaves out its Ende line.
			if (is_SwingWorker_Abbruch())
				prot_SwingWorker_Ende("Abbruch");

			// Enables Run again and disables Cancel when a worker was stopped, the same state done()
			// restores after a normal end.
			if (is_SwingWorker_Abbruch())
				changeRunButtons(true);

			// Focus is reset whether or not a worker was found, so a Cancel with nothing running
			// only leaves this side effect.
			resetFocus();
		}
	}

	// ---------------------------------------------------------
	class _CheckAL implements ActionListener {
		/**
		 * Copies the panel values into the model with setWerte and logs each parameter as the
		 * model now holds it, without running anything. This shows what a Run would receive.
		 */
		public void actionPerformed(ActionEvent e) {
			// When Reset Output is on, the text area is emptied first, so only this check's lines
			// are shown.
			checkClearOutput();

			setWerte();
			FProt fProt = FProt.instance();
			fProt.prot("Verzeichnis: " + manageMetadaten.getVerzeichnis());
			fProt.prot("Funktion: " + manageMetadaten.getFunktion());
			fProt.prot("Photosbearbeiten: " + manageMetadaten.isPhotosbearbeiten());
			fProt.prot("KeineHomepage: " + manageMetadaten.isKeineHomepage());
			fProt.prot("HomepageVerzeichnis: " + manageMetadaten.getHomepageVerzeichnis());
			fProt.prot("HomepageWorkVerzeichnis: " + manageMetadaten.getHomepageWorkVerzeichnis());
			fProt.prot("HomepageMaxMSpaceTitel: " + manageMetadaten.getHomepageMaxMSpaceTitel());
			fProt.prot("HomepagekuerzenMSpaceWorte: " + manageMetadaten.isHomepagekuerzenMSpaceWorte());
			fProt.prot("NameIndexPHPOriginal: " + manageMetadaten.getNameIndexPHPOriginal());
			resetFocus();
		}
	}

	// ---------------------------------------------------------
	class _ClearOutputAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			clearOutput();
			resetFocus();
		}
	}

	// ---------------------------------------------------------
	class _CommandLineAL implements ActionListener {
		/**
		 * Builds a java command line that would start the model class with the current parameters,
		 * logs it and copies it to the clipboard.
		 */
		public void actionPerformed(ActionEvent e) {
			checkClearOutput();

			setWerte();
			// The -cp part with the jar path is left out only when the user name is anwender and
			// the system is Windows XP. Every other combination gets it.
			String Zeile = "java "
					+ (FSystemProperties.holenSystemProperty("user.name").compareTo("anwender") == 0
							&& FSystemProperties.holenSystemProperty("os.name").compareTo("Windows XP") == 0 ?
									"" : "-cp "+Futi.getJarPfadundDateiname()+" ");
			Zeile += "de.dorrira.jfi.ManageMetadaten";
			// t is the flag prefix read from the user settings. Each parameter is written as
			// prefix, letter code and value with no space between them.
			String t = Futi.getBenutzerWert("Trennzeichen CommandlineParameter");

			// ueber alle Parameter

			if ((manageMetadaten.getVerzeichnis() + "").compareToIgnoreCase(manageMetadaten.getDefault("Verzeichnis", "String")) != 0) {
				// If the value has a space after its first character, the whole token including
				// the prefix is quoted. With t = - and directory /tmp/my dir, the token becomes
				// "-V/tmp/my dir". A space at position 0 does not trigger quoting.
				String c = (manageMetadaten.getVerzeichnis() + "").indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + c + t + "V" + manageMetadaten.getVerzeichnis() + c;
			}
			
			if ((manageMetadaten.getFunktion() + "").compareToIgnoreCase(manageMetadaten.getDefault("Funktion", "String")) != 0) {
				String c = (manageMetadaten.getFunktion() + "").indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + c + t + "F" + manageMetadaten.getFunktion() + c;
			}
			
			// Boolean options carry no value. The prefixed code alone is written when the option
			// is on, e.g. -PH with t = -.
			if (manageMetadaten.isPhotosbearbeiten()) {
				Zeile += " " + t + "PH";
			}
			
			if (manageMetadaten.isKeineHomepage()) {
				Zeile += " " + t + "KH";
			}
			
			if ((manageMetadaten.getHomepageVerzeichnis() + "").compareToIgnoreCase(manageMetadaten.getDefault("HomepageVerzeichnis", "String")) != 0) {
				String c = (manageMetadaten.getHomepageVerzeichnis() + "").indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + c + t + "HV" + manageMetadaten.getHomepageVerzeichnis() + c;
			}
			
			if ((manageMetadaten.getHomepageWorkVerzeichnis() + "").compareToIgnoreCase(manageMetadaten.getDefault("HomepageWorkVerzeichnis", "String")) != 0) {
				String c = (manageMetadaten.getHomepageWorkVerzeichnis() + "").indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + c + t + "HW" + manageMetadaten.getHomepageWorkVerzeichnis() + c;
			}
			
			// The int value is turned into text and compared against the default requested with
			// type int. A value of 12 against a different default appends the HL token with 12
			// after the prefix.
			if ((manageMetadaten.getHomepageMaxMSpaceTitel() + "").compareToIgnoreCase(manageMetadaten.getDefault("HomepageMaxMSpaceTitel", "int")) != 0) {
				String c = (manageMetadaten.getHomepageMaxMSpaceTitel() + "").indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + c + t + "HL" + manageMetadaten.getHomepageMaxMSpaceTitel() + c;
			}
			
			if (manageMetadaten.isHomepagekuerzenMSpaceWorte()) {
				Zeile += " " + t + "HK";
			}
			
			if ((manageMetadaten.getNameIndexPHPOriginal() + "").compareToIgnoreCase(manageMetadaten.getDefault("NameIndexPHPOriginal", "String")) != 0) {
				String c = (manageMetadaten.getNameIndexPHPOriginal() + "").indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + c + t + "IO" + manageMetadaten.getNameIndexPHPOriginal() + c;
			}
			
			// The line is both logged and put on the clipboard, so it can be seen and pasted.
			FProt.instance().prot(Zeile);
			Futi.instance().copyToClipboard(Zeile);
			resetFocus();
		}
	}

	// ---------------------------------------------------------
	class _CopyAL implements ActionListener {
		/**
		 * Copies the whole content of the output area, not just a selection.
		 */
		public void actionPerformed(ActionEvent e) {
			Futi.instance().copyToClipboard(_JTextArea.getText());
			resetFocus();
		}
	}

	// ---------------------------------------------------------
	class _EndeAL implements ActionListener {
		/**
		 * Saves state first, then disposes every frame titled ManageMetadaten. This closes all
		 * open copies of this window, not only the one whose menu was used.
		 */
		public void actionPerformed(ActionEvent e) {
			saveHistorieUndEinstellungen();
			for (int i = 0; i < Frame.getFrames().length; i++) {
				if (Frame.getFrames()[i].getTitle().compareTo("ManageMetadaten") == 0) {
					Frame.getFrames()[i].dispose();
				}
			}
			// The JVM is ended only when Frame.getFrames reports no frames. Otherwise other
			// windows keep the process running.
			if (Frame.getFrames().length == 0)
				System.exit(0);
		}
	}

	// ---------------------------------------------------------
	class _EndeAllAL implements ActionListener {
		/**
		 * Saves state and then ends the whole JVM at once, closing every window of the process
		 * without asking them.
		 */
		public void actionPerformed(ActionEvent e) {
			saveHistorieUndEinstellungen();
			System.exit(0);
		}
	}

	// ---------------------------------------------------------
	class _FProtMitUhrzeitAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Turns the time stamp in FProt messages on or off. The worker's start line and
			// prot_SwingWorker_Ende read isMitUhrzeit, so the time is not printed twice.
			FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	// ---------------------------------------------------------
	class _HilfeAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			callHilfe();
			resetFocus();
		}
	}
	// ---------------------------------------------------------
	final FLookAndFeel _FLookAndFeel = new FLookAndFeel();
	class _LookAndFeelAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// The action command of the chosen menu entry is the look-and-feel name passed to
			// checkAndSetLookAndFeel, the same kind of value later saved under LookAndFeel.
			_FLookAndFeel.checkAndSetLookAndFeel(e.getActionCommand(), getContentPane());
			
			int BreiteTextArea_alt = _JTextArea.getWidth();
			int BreiteTextArea_neu = _JTextArea.getWidth();
			// Columns are rescaled only when the text area has a positive width. This also keeps
			// the division below from dividing by zero before the area has been laid out.
			if(BreiteTextArea_neu > 0) {
				_JTextArea.setColumns(Math.round(_JTextArea.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
				if (_JTextArea1 != null)
					_JTextArea1.setColumns(Math.round(_JTextArea1.getColumns()	* BreiteTextArea_alt / BreiteTextArea_neu));
				if (_JTextArea2 != null)
					_JTextArea2.setColumns(Math.round(_JTextArea2.getColumns()	* BreiteTextArea_alt / BreiteTextArea_neu));
			}
			resetFocus();
		}
	}
	
	// ---------------------------------------------------------
	class _MsgLevelMitAnzeigenAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Switches whether FProt prints the message level with each line.
			FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}
	
	// ---------------------------------------------------------
	JSlider _MsgLevelSlider = null;
	JLabel _MsgLevelLabel = null;
	class _MsgLevelSliderCL implements ChangeListener {
		public void stateChanged(ChangeEvent e) {
			FProt.instance().setMsgLevel(_MsgLevelSlider.getValue());
			// The label next to the slider shows the value in brackets, e.g. [7] for level 7.
			_MsgLevelLabel.setText(" [" + _MsgLevelSlider.getValue() + "]");
			resetFocus();
		}
	}

	// ---------------------------------------------------------
	JLabel _JTextAreaLabel1 = null;
	JLabel _JTextAreaLabel2 = null;
	/**
	 * _SJPanel keeps the south button panel, so changeButtons can add and remove the same
	 * instance.
	 */
	JPanel _SJPanel = null;
	JCheckBoxMenuItem _ZeigeButtonsCheckBoxMenuItem = null;
	JCheckBoxMenuItem _MsgLevelMitAnzeigenCheckBoxMenuItem = null;
	JCheckBoxMenuItem _ResetFocusCheckBoxMenuItem = null;
	JCheckBoxMenuItem _TextareaZeilenUmbrechenCheckBoxMenuItem = null;
	JCheckBoxMenuItem _ZeigeDurchlaufzaehlerCheckBoxMenuItem = null;	
	
	// ---------------------------------------------------------
	class _ResetFocusAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Stores the menu item's state in _ResetFocus. Every listener's resetFocus call then
			// follows it, starting with the call right below.
			set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}
	// ---------------------------------------------------------
	JCheckBoxMenuItem _ResetOutputCheckBoxMenuItem = null;
	JToggleButton _ResetOutputCheckBox = null;
	class _ResetOutputAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Swing builds a component's toString as class name, then in brackets the name
			// followed by a comma and further fields. The text between the first [ and the first
			// comma is therefore the name given to the component when it was created.
			String s = e.getSource().toString();
			String Name = "";
			// If the text has no [ or no comma, substring throws and Name stays empty, so neither
			// branch below fires.
			try {
				Name = s.substring(s.indexOf("[") + 1, s.indexOf(","));
			} catch (Exception ex) {
				// ignorieren!
			}

			// The partner control takes over the source's state. setSelected fires no action
			// event, so this does not call the listener again.
			if (Name.compareTo("_ResetOutputCheckBoxMenuItem") == 0)
					_ResetOutputCheckBox.setSelected(_ResetOutputCheckBoxMenuItem.isSelected());
			if (Name.compareTo("_ResetOutputCheckBox") == 0)
				_ResetOutputCheckBoxMenuItem.setSelected(_ResetOutputCheckBox.isSelected());
			resetFocus();
		}
	}
	
	// ---------------------------------------------------------
	JMenuItem _RunMenuItem = null;
	JMenuItem _CancelMenuItem = null;

	JButton _RunButton = null;
	JButton _CancelButton = null;

	class _RunAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Run is ignored while the toolbar Run button is disabled. A second trigger from the
			// toolbar, the menu or the button panel during a run therefore starts no second
			// worker.
			if (!_RunButton.isEnabled())
				return;
			// Buttons are switched to the running state before the worker starts. done() switches
			// them back.
			changeRunButtons(false);
			execRunMitSwingWorker();
			resetFocus();
		}
	}

	// ---------------------------------------------------------

	JCheckBoxMenuItem _FProtMitUhrzeitCheckBoxMenuItem = null;
	class _SpeichernAlleAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Writes histories, window place and size, look and feel and checkbox and slider
			// states without closing anything.
			saveHistorieUndEinstellungen();
			resetFocus();
		}
	}

	// ---------------------------------------------------------
	class _UeberAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Shows an info dialog with the class names of this window and of the model and the
			// model's version stand, using the logo image as icon.
			JOptionPane.showMessageDialog(getContentPane(), Futi.getClassName(this) + System.getProperty("line.separator") + "generiert am: "
					+ "14.09.2022,17.29.36" + System.getProperty("line.separator") + "grafische Oberflaeche fuer" + System.getProperty("line.separator")
					+ Futi.getClassName(manageMetadaten) + System.getProperty("line.separator") + "VersionStand vom: " + manageMetadaten.getStand()
					+ System.getProperty("line.separator") + "Entwickler: M.Muster" + System.getProperty("line.separator"), "Info",
					JOptionPane.INFORMATION_MESSAGE, FGUI.makeImageIcon("Logo.jpg"));
			resetFocus();
		}
	}

	// ---------------------------------------------------------
	class _ZeigeButtonsAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Passing 2 moves two rows between the output area and the button panel. Showing the
			// panel takes two rows away and hiding it gives them back.
			changeButtons(2);
			resetFocus();
		}
	}

	// ---------------------------------------------------------
	class _ZeigeDurchlaufzaehlerAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Only stores the flag. The worker reads it at the start of the next run to decide
			// whether a run prefix is set.
			set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	// ---------------------------------------------------------
	JCheckBoxMenuItem _ZeigeParameterCheckBoxMenuItem = null;
	JToggleButton _ZeigeParameterCheckBox = null;
	class _ZeigeParameterAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Uses the same name parsing as _ResetOutputAL. The names passed to FGUI when these
			// controls are created must match the strings compared here.
			String s = e.getSource().toString();
			String Name = "";
			try {
				Name = s.substring(s.indexOf("[") + 1, s.indexOf(","));
			} catch (Exception ex) {
				// ignorieren!
			}

			if (Name.compareTo("_ZeigeParameterCheckBoxMenuItem") == 0)
				_ZeigeParameterCheckBox.setSelected(_ZeigeParameterCheckBoxMenuItem.isSelected());
			if (Name.compareTo("_ZeigeParameterCheckBox") == 0)
				_ZeigeParameterCheckBoxMenuItem.setSelected(_ZeigeParameterCheckBox.isSelected());
			resetFocus();
		}
	}

	// ---------------------------------------------------------
	JSlider _ZeilenTextAreaSlider = null;
	JSlider _SpaltenTextAreaSlider = null;
	JLabel _ZeilenTextAreaLabel = null;
	JLabel _SpaltenTextAreaLabel = null;
	class _ZeilenTextAreaSliderCL implements ChangeListener {
		public void stateChanged(ChangeEvent e) {
			// The label and the row count of the output area follow the slider at once, also when
			// changeButtons moves the value by code.
			_ZeilenTextAreaLabel.setText(" [" + _ZeilenTextAreaSlider.getValue() + "]");
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			resetFocus();
		}
	}

	// ---------------------------------------------------------
	class _SpaltenTextAreaSliderCL implements ChangeListener {
		public void stateChanged(ChangeEvent e) {
			_SpaltenTextAreaLabel.setText(" [" + _SpaltenTextAreaSlider.getValue() + "]");
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			resetFocus();
		}
	}

	// ---------------------------------------------------------
	FJTextArea _JTextArea = null;
	FJTextArea _JTextArea1 = null;
	FJTextArea _JTextArea2 = null;
	class _TextAreaCL implements CaretListener {
		/**
		 * Runs on every caret move in the output area and writes the same line-count text into
		 * both labels.
		 */
		public void caretUpdate(CaretEvent e) {
			// Counts of the optional areas come first, each followed by a comma, then the main
			// area. With only the main area at 12 lines the labels read Zeilen:12; with area 1 at
			// 3 lines as well it becomes Zeilen:3,12.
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

	// ---------------------------------------------------------
	class _TextareaZeilenUmbrechenAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Stores the flag and applies it to the output area at once. The constructor does the
			// same after restoring the saved state.
			set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
			_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
			resetFocus();
		}
	}

	// ---------------------------------------------------------
	Container _ContentPane = null;
// ----- Attribute der Klasse ----------------------------------------------------	
	JComponent[] _CheckBoxenUndSlider;

	/**
	 * Decides whether resetFocus moves focus back to the root pane after events.
	 */
	private boolean _ResetFocus;
	private boolean _TextareaZeilenUmbrechen;
	/**
	 * When set, each run's protocol lines get a V prefix with the run number.
	 */
	private boolean _ZeigeDurchlaufzaehler;
	
	/**
	 * _CloseCaller and _CallerName are used by closeCaller after run() shows a new window. Frames
	 * whose title equals the caller name are disposed when the flag is set.
	 */
	private boolean _CloseCaller;
	private String _CallerName;
	/**
	 * Counts started runs for the protocol start and end lines. It is raised in the worker thread
	 * and read again when the run ends.
	 */
	private int _Anzahl_Runs = 0;

	// ---------------------------------------------------------

	FJComboBox VerzeichnisComboBox = null;
	
	/**
	 * Holds the single-letter function codes. It is not editable, so only listed values can be
	 * chosen.
	 */
	FJComboBox FunktionComboBox = null;
	
	/**
	 * Each boolean option has a menu item and a toggle button, kept in step by its listener.
	 * setWerte reads only the button.
	 */
	JCheckBoxMenuItem PhotosbearbeitenCheckBoxMenuItem = null;
	JToggleButton PhotosbearbeitenCheckBox = null;
	
	JCheckBoxMenuItem KeineHomepageCheckBoxMenuItem = null;
	JToggleButton KeineHomepageCheckBox = null;
	
	FJComboBox HomepageVerzeichnisComboBox = null;
	
	FJComboBox HomepageWorkVerzeichnisComboBox = null;
	
	/**
	 * Runs from 5 to 25. Its label shows the value and setWerte copies it into the model.
	 */
	JSlider HomepageMaxMSpaceTitelSlider = null;
	JLabel HomepageMaxMSpaceTitelLabel = null;
	
	JCheckBoxMenuItem HomepagekuerzenMSpaceWorteCheckBoxMenuItem = null;
	JToggleButton HomepagekuerzenMSpaceWorteCheckBox = null;
	
	FJComboBox NameIndexPHPOriginalComboBox = null;
	
// ---------------------------------------------------------
	
	ManageMetadaten manageMetadaten = new ManageMetadaten();

	/**
	 * Builds menus, toolbar, parameter panels and output area, then restores saved states. All
	 * listeners are created before any component, so the menu item, toolbar button and panel
	 * button for one action share one listener instance.
	 */
	public ManageMetadatenG() {
		FGUI fGUI = FGUI.instance();
		fGUI.hashCode();
		try {
			// A failing look-and-feel setup is ignored, so the window is still built with the
			// current one.
			UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
		} catch (Exception exc) {
			// Nichts tun, wenn LaF nicht geht
		}
		FGUI.instance().checkHistoriePfad();
		
		// Hook for parameters without a GUI element. It runs before the panels take their starting
		// values from the model.
		loadParameterOhneGUI();

		// The menu bar also takes the toolbar further down, so the action buttons share its row.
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
		ActionListener verzeichnisAL = new VerzeichnisAL();
		ActionListener verzeichnisComboBoxAL = new VerzeichnisComboBoxAL();
		ActionListener verzeichnisComboBoxResetHistorieAL = new VerzeichnisComboBoxResetHistorieAL();
		ActionListener funktionComboBoxAL = new FunktionComboBoxAL();
		ActionListener funktionButtonAL = new FunktionButtonAL();
		ActionListener photosbearbeitenAL = new PhotosbearbeitenAL();
		ActionListener keineHomepageAL = new KeineHomepageAL();
		ActionListener homepageVerzeichnisAL = new HomepageVerzeichnisAL();
		ActionListener homepageVerzeichnisComboBoxAL = new HomepageVerzeichnisComboBoxAL();
		ActionListener homepageVerzeichnisComboBoxResetHistorieAL = new HomepageVerzeichnisComboBoxResetHistorieAL();
		ActionListener homepageWorkVerzeichnisAL = new HomepageWorkVerzeichnisAL();
		ActionListener homepageWorkVerzeichnisComboBoxAL = new HomepageWorkVerzeichnisComboBoxAL();
		ActionListener homepageWorkVerzeichnisComboBoxResetHistorieAL = new HomepageWorkVerzeichnisComboBoxResetHistorieAL();
		ChangeListener homepageMaxMSpaceTitelSliderCL = new HomepageMaxMSpaceTitelSliderCL();
		ActionListener homepagekuerzenMSpaceWorteAL = new HomepagekuerzenMSpaceWorteAL();
		ActionListener nameIndexPHPOriginalAL = new NameIndexPHPOriginalAL();
		ActionListener nameIndexPHPOriginalComboBoxAL = new NameIndexPHPOriginalComboBoxAL();
		ActionListener nameIndexPHPOriginalComboBoxResetHistorieAL = new NameIndexPHPOriginalComboBoxResetHistorieAL();
		
		menueDatei.add(FGUI.makeJMenuItem("Verzeichnis", verzeichnisAL));
		menueDatei.add(FGUI.makeJMenuItem("HomepageVerzeichnis", homepageVerzeichnisAL));
		menueDatei.add(FGUI.makeJMenuItem("HomepageWorkVerzeichnis", homepageWorkVerzeichnisAL));
		menueDatei.add(FGUI.makeJMenuItem("NameIndexPHPOriginal", nameIndexPHPOriginalAL));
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

		_FLookAndFeel.setMenue(menueAnsicht, _lookAndFeelAL);

		_TextareaZeilenUmbrechenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_TextareaZeilenUmbrechenCheckBoxMenuItem",
				"Zeilen Umbrechen in Textarea", _textareaZeilenUmbrechenAL);
		// Each view option starts unselected here. restoreCheckBoxenUndSlider later overwrites
		// these with the saved states.
		_TextareaZeilenUmbrechenCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_TextareaZeilenUmbrechenCheckBoxMenuItem);

		_MsgLevelMitAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_MsgLevelMitAnzeigen",
				"MsgLevel bei Meldungen mit anzeigen", _msgLevelMitAnzeigenAL);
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
	
		// Parameter: Option
		
		PhotosbearbeitenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("Photosbearbeiten", "Exif-Metadaten fuer Fotos (default Videos)",
				photosbearbeitenAL);
		// Option menu items start from the model's current values, the same values the matching
		// toggle buttons get below.
		PhotosbearbeitenCheckBoxMenuItem.setSelected(manageMetadaten.isPhotosbearbeiten());
		menueOptionen.add(PhotosbearbeitenCheckBoxMenuItem);

		KeineHomepageCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("KeineHomepage", "Keine Homepage erzeugen/ aktualisieren", keineHomepageAL);
		KeineHomepageCheckBoxMenuItem.setSelected(manageMetadaten.isKeineHomepage());
		menueOptionen.add(KeineHomepageCheckBoxMenuItem);

		HomepagekuerzenMSpaceWorteCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("HomepagekuerzenMSpaceWorte", "Homepage: Bei Kuerzen Titel wortweise vorgehen",
				homepagekuerzenMSpaceWorteAL);
		HomepagekuerzenMSpaceWorteCheckBoxMenuItem.setSelected(manageMetadaten.isHomepagekuerzenMSpaceWorte());
		menueOptionen.add(HomepagekuerzenMSpaceWorteCheckBoxMenuItem);
		
		_ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeDurchlaufzaehler", "Nummer der Verarbeitung bei jeder Meldung anzeigen", _zeigeDurchlaufzaehlerAL);
		_ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(_ZeigeDurchlaufzaehlerCheckBoxMenuItem);
	
		_ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetFocus", "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden", _resetFocusAL);
		_ResetFocusCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(_ResetFocusCheckBoxMenuItem);
	
		// Parameter: Extras

		menueExtras.add(FGUI.makeJMenuItem("SpeichernEinstellungen", "Einstellungen und Historien speichern", SpeichernAlleIcon, 'S', _speichernAlleAL));

		// Parameter: Hilfe

		menueHilfe.add(FGUI.makeJMenuItem("Help", "Hilfe", HilfeIcon, 'H', _hilfeAL));
		menueHilfe.add(FGUI.makeJMenuItem("About", "Ueber ManageMetadaten", null, 'U', _ueberAL));
		
		// Parameter, die nur auf der Toolbar erscheinen
		
		JToolBar aJToolBar = new JToolBar(); // nur die ueblichen Funktions-Buttons
		// A fixed toolbar, so it cannot be dragged out of the menu bar.
		aJToolBar.setFloatable(false);

		aJToolBar.add(FGUI.makeToolBarJButton("Check", CheckIcon, "Check Parameter", _checkAL));
		_RunButton = FGUI.makeToolBarJButton("Run", RunIcon, "Ausfuehren", _runAL);
		aJToolBar.add(_RunButton);
		_CancelButton = FGUI.makeToolBarJButton("Cancel", CancelIcon, "Abbrechen", _cancelAL);
		// Runs after both menu items and both toolbar buttons exist, since changeRunButtons
		// touches all four. The window opens with Run enabled and Cancel disabled.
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

		// The toolbar is added into the menu bar, so it sits on the same row as the menus.
		menueLeiste.add(aJToolBar);

		setJMenuBar(menueLeiste);

		_ContentPane = getContentPane();
		_ContentPane.setLayout(new BorderLayout());

		JPanel allJPanel = new JPanel();
		FlowLayout allJPanelLayoutManager = ((FlowLayout) allJPanel.getLayout());
		// Halves the vertical gap of the panel's FlowLayout with integer division, e.g. 5 becomes
		// 2.
		allJPanelLayoutManager.setVgap(allJPanelLayoutManager.getVgap() / 2);
		// Both flags are passed to FGUI for every panel, checkbox, slider and label built below.
		boolean CheckBoxAlsToggleButton = true;
		boolean PanelsMitBorder = true;

		// Parameter bei den Buttons
		
		JPanel n1JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n1JPanel.add(FGUI.makeJButton("Verzeichnis", "Eingabeverzeichnis", verzeichnisAL));
		// The history key is the class name plus the parameter name, so each combo keeps its own
		// saved list.
		VerzeichnisComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Verzeichnis", "", verzeichnisComboBoxAL);
		// The model default is added only when no history was loaded, so an existing history is
		// not mixed with it.
		if(VerzeichnisComboBox.getItemCount() == 0 && manageMetadaten.getDefault("Verzeichnis", "String").length() > 0)
			VerzeichnisComboBox.addItem(manageMetadaten.getDefault("Verzeichnis", "String"));
		n1JPanel.add(VerzeichnisComboBox);
		n1JPanel.add(FGUI.makeJButton("Reset", verzeichnisComboBoxResetHistorieAL));
		allJPanel.add(n1JPanel);
		
		JPanel n2JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n2JPanel.add(FGUI.makeJButton("Funktion", funktionButtonAL));
		FunktionComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Funktion", "", funktionComboBoxAL, false);
		FunktionComboBox.setEditable(false);
		// The first history entry is read before the fixed codes are added. After the list is
		// filled, the last used function can then be put back with the true flag, the flag the
		// chooser handlers pass after a pick.
		String ersterEintrag = FunktionComboBox.getItemCount() == 0 ?"" : (String) FunktionComboBox.getItemAt(0);
		// The eight codes are the ones explained in the dialog of FunktionButtonAL.
		FunktionComboBox.addStringItem("T", true, false);
		FunktionComboBox.addStringItem("U", true, false);
		FunktionComboBox.addStringItem("E", true, false);
		FunktionComboBox.addStringItem("F", true, false);
		FunktionComboBox.addStringItem("A", true, false);
		FunktionComboBox.addStringItem("H", true, false);
		FunktionComboBox.addStringItem("P", true, false);
		FunktionComboBox.addStringItem("L", true, false);
		FunktionComboBox.addStringItem(ersterEintrag, true);
		// The default is used only if the list is still empty after the fixed codes.
		if(FunktionComboBox.getItemCount() == 0 && manageMetadaten.getDefault("Funktion", "String").length() > 0)
			FunktionComboBox.addStringItem(manageMetadaten.getDefault("Funktion", "String"), false);
		n2JPanel.add(FunktionComboBox);
		allJPanel.add(n2JPanel);
		
		JPanel n3JPanel = FGUI.makeJPanel(PanelsMitBorder);
		PhotosbearbeitenCheckBox = FGUI.makeJCheckBox("Photosbearbeiten", "Exif-Metadaten fuer Fotos (default Videos)", CheckBoxAlsToggleButton, photosbearbeitenAL);
		PhotosbearbeitenCheckBox.setSelected(manageMetadaten.isPhotosbearbeiten());
		n3JPanel.add(PhotosbearbeitenCheckBox);
		allJPanel.add(n3JPanel);
		
		JPanel n4JPanel = FGUI.makeJPanel(PanelsMitBorder);
		KeineHomepageCheckBox = FGUI.makeJCheckBox("KeineHomepage", "Keine Homepage erzeugen/ aktualisieren", CheckBoxAlsToggleButton, keineHomepageAL);
		KeineHomepageCheckBox.setSelected(manageMetadaten.isKeineHomepage());
		n4JPanel.add(KeineHomepageCheckBox);
		allJPanel.add(n4JPanel);
		
		JPanel n5JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n5JPanel.add(FGUI.makeJButton("HomepageVerzeichnis", "Homepageverzeichnis", homepageVerzeichnisAL));
		HomepageVerzeichnisComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".HomepageVerzeichnis", "", homepageVerzeichnisComboBoxAL);
		if(HomepageVerzeichnisComboBox.getItemCount() == 0 && manageMetadaten.getDefault("HomepageVerzeichnis", "String").length() > 0)
			HomepageVerzeichnisComboBox.addItem(manageMetadaten.getDefault("HomepageVerzeichnis", "String"));
		n5JPanel.add(HomepageVerzeichnisComboBox);
		n5JPanel.add(FGUI.makeJButton("Reset", homepageVerzeichnisComboBoxResetHistorieAL));
		allJPanel.add(n5JPanel);
		
		JPanel n6JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n6JPanel.add(FGUI.makeJButton("HomepageWorkVerzeichnis", "WorkVerzeichnis fuer Homepage", homepageWorkVerzeichnisAL));
		HomepageWorkVerzeichnisComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".HomepageWorkVerzeichnis", "", homepageWorkVerzeichnisComboBoxAL);
		if(HomepageWorkVerzeichnisComboBox.getItemCount() == 0 && manageMetadaten.getDefault("HomepageWorkVerzeichnis", "String").length() > 0)
			HomepageWorkVerzeichnisComboBox.addItem(manageMetadaten.getDefault("HomepageWorkVerzeichnis", "String"));
		n6JPanel.add(HomepageWorkVerzeichnisComboBox);
		n6JPanel.add(FGUI.makeJButton("Reset", homepageWorkVerzeichnisComboBoxResetHistorieAL));
		allJPanel.add(n6JPanel);
		
		JPanel n7JPanel = FGUI.makeJPanel(PanelsMitBorder);
		HomepageMaxMSpaceTitelLabel = new JLabel();
		// FGUI places the slider and its label into n7JPanel. The slider starts at 5 until a saved
		// value is restored.
		HomepageMaxMSpaceTitelSlider = FGUI.makeJSlider("HomepageMaxMSpaceTitel", 5, 25, 5, "Homepage: Maximale Breite der Titel in mSpace",
				homepageMaxMSpaceTitelSliderCL, HomepageMaxMSpaceTitelLabel, n7JPanel, CheckBoxAlsToggleButton);
		allJPanel.add(n7JPanel);
		
		JPanel n8JPanel = FGUI.makeJPanel(PanelsMitBorder);
		HomepagekuerzenMSpaceWorteCheckBox = FGUI.makeJCheckBox("HomepagekuerzenMSpaceWorte", "Homepage: Bei Kuerzen Titel wortweise vorgehen",
				CheckBoxAlsToggleButton, homepagekuerzenMSpaceWorteAL);
		HomepagekuerzenMSpaceWorteCheckBox.setSelected(manageMetadaten.isHomepagekuerzenMSpaceWorte());
		n8JPanel.add(HomepagekuerzenMSpaceWorteCheckBox);
		allJPanel.add(n8JPanel);
		
		JPanel n9JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n9JPanel.add(FGUI.makeJButton("NameIndexPHPOriginal", "Name der Original IndexPHP-Datei", nameIndexPHPOriginalAL));
		NameIndexPHPOriginalComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".NameIndexPHPOriginal", "", nameIndexPHPOriginalComboBoxAL);
		if(NameIndexPHPOriginalComboBox.getItemCount() == 0 && manageMetadaten.getDefault("NameIndexPHPOriginal", "String").length() > 0)
			NameIndexPHPOriginalComboBox.addItem(manageMetadaten.getDefault("NameIndexPHPOriginal", "String"));
		n9JPanel.add(NameIndexPHPOriginalComboBox);
		n9JPanel.add(FGUI.makeJButton("Reset", nameIndexPHPOriginalComboBoxResetHistorieAL));
		allJPanel.add(n9JPanel);

		// Parameter: GUI
		
		JPanel n95JPanel = FGUI.makeJPanel(PanelsMitBorder);
		_ZeilenTextAreaLabel = new JLabel();
		// Starts at FGUI's default row count. The value may later be replaced by restoring and
		// shifted by changeButtons.
		_ZeilenTextAreaSlider = FGUI.makeJSlider("_ZeilenTextArea", 1, 100, FGUI.getAnzahlZeilenTextArea(), "Zeilen TextArea", _zeilenTextAreaSliderCL,
				_ZeilenTextAreaLabel, n95JPanel, CheckBoxAlsToggleButton);
		allJPanel.add(n95JPanel);
		JPanel n96JPanel = FGUI.makeJPanel(PanelsMitBorder);
		_SpaltenTextAreaLabel = new JLabel();
		_SpaltenTextAreaSlider = FGUI.makeJSlider("_SpaltenTextArea", 10, 360, FGUI.getAnzahlSpaltenTextArea(), "Spalten TextArea", _spaltenTextAreaSliderCL,
				_SpaltenTextAreaLabel, n96JPanel, CheckBoxAlsToggleButton);
		allJPanel.add(n96JPanel);
		JPanel n97JPanel = FGUI.makeJPanel(PanelsMitBorder);
		_MsgLevelLabel = new JLabel();
		_MsgLevelSlider = FGUI.makeJSlider("_MessageLevel", 0, 30, 0, "Message Level", _msgLevelSliderCL,
				_MsgLevelLabel, n97JPanel, CheckBoxAlsToggleButton);
		allJPanel.add(n97JPanel);

		// JTextArea
		
		_JTextAreaLabel1 = FGUI.makeJLabel("Zeilen: 0", CheckBoxAlsToggleButton);
		allJPanel.add(_JTextAreaLabel1);

		// The area starts with the same default rows and columns as the sliders. The restored
		// slider values replace them further down.
		_JTextArea = new FJTextArea(FGUI.getAnzahlZeilenTextArea(), FGUI.getAnzahlSpaltenTextArea());
		// From here on FProt writes its messages into this area.
		FProt.instance().setTextArea(_JTextArea);
		// Read-only, so only protocol output appears here.
		_JTextArea.setEditable(false);
		_JTextArea.addCaretListener(_textAreaCL);

		JScrollPane scrJTextArea = new JScrollPane(_JTextArea);
		scrJTextArea.setWheelScrollingEnabled(true);
		allJPanel.add(scrJTextArea);

		_ContentPane.add(allJPanel);

		// Button-Panel
		
		JPanel sJPanel = new JPanel();
		// The button panel repeats the main actions with the same listener instances. Its
		// visibility is decided by changeButtons.
		sJPanel.add(FGUI.makeJButton("Check", "Check Parameter", _checkAL));
		sJPanel.add(FGUI.makeJButton("Run", "Ausfuehren", _runAL));
		sJPanel.add(FGUI.makeJButton("Copy", "Kopieren", _copyAL));
		sJPanel.add(FGUI.makeJButton("ClearOutput", "Clear Output", _clearOutputAL));
		_ResetOutputCheckBox = FGUI.makeJCheckBox("_ResetOutputCheckBox", "Reset Output", CheckBoxAlsToggleButton, _resetOutputAL);
		sJPanel.add(_ResetOutputCheckBox);
		_ZeigeParameterCheckBox = FGUI.makeJCheckBox("_ZeigeParameterCheckBox", "Zeige Parameter", CheckBoxAlsToggleButton, _zeigeParameterAL);
		sJPanel.add(_ZeigeParameterCheckBox);
		_JTextAreaLabel2 = FGUI.makeJLabel("Zeilen: 0", CheckBoxAlsToggleButton);
		sJPanel.add(_JTextAreaLabel2);

		_SJPanel = sJPanel;

		// Twenty slots filled in a fixed order. The same array goes to restore here and to
		// saveCheckBoxenUndSlider, so a new checkbox or slider has to be added to both the size
		// and the order.
		_CheckBoxenUndSlider = new JComponent[20];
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

		_CheckBoxenUndSlider[13] = PhotosbearbeitenCheckBox;
		_CheckBoxenUndSlider[14] = PhotosbearbeitenCheckBoxMenuItem;
		_CheckBoxenUndSlider[15] = KeineHomepageCheckBox;
		_CheckBoxenUndSlider[16] = KeineHomepageCheckBoxMenuItem;
		_CheckBoxenUndSlider[17] = HomepageMaxMSpaceTitelSlider;
		_CheckBoxenUndSlider[18] = HomepagekuerzenMSpaceWorteCheckBox;
		_CheckBoxenUndSlider[19] = HomepagekuerzenMSpaceWorteCheckBoxMenuItem;
		
		// Restored values replace the defaults set above. Setting a checkbox's state fires no
		// action event, so the lines after this apply the restored states to the output area, the
		// flags and FProt by hand.
		FGUI.instance().restoreCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);

		_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
		_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());

		// 0 places the button panel according to the restored checkbox without shifting rows. The
		// saved row count was stored after any earlier shift, since saving reads the slider value
		// that changeButtons moved.
		changeButtons(0);

		set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
		set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
		set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
		_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
		FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
		FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
		
		// nun erst Look&Feel setzen:
		
		String lnfNameMitFont = Futi.instance().restoreField1Wert(Futi.getClassName(this), "LookAndFeel");
		// An empty stored name keeps the look and feel set at the start of the constructor.
		if (lnfNameMitFont.length() > 0)
			_FLookAndFeel.checkAndSetLookAndFeel(lnfNameMitFont, getContentPane());
		
	} // ManageMetadatenG

	// =================================================================== METHODEN =======================================================================

	// ---------------------------------------------------------

	public void callHilfe() {
		// Uebergebe Hilfetext in 2 Teilen : projektspezifisch und allgemeine GUIStandardfunktionen
		
		String[] HilfeText = { "" };
		// HilfeText starts with one empty entry and is joined with itself. The arguments are then
		// passed in this order: model help text, those blank entries, the model's parameter
		// descriptions, and the GUIStandardfunktionen resource.
		HilfeText = FString.verbindenStringArray(HilfeText, HilfeText);
		HilfeText = FString.verbindenStringArray(manageMetadaten.getHilfeText(), HilfeText);
		HilfeText = FString.verbindenStringArray(HilfeText, manageMetadaten.getParameterBeschreibung());
		HilfeText = FString.verbindenStringArray(HilfeText, Futi.readResource("GUIStandardfunktionen"));
		
		// The combined text is shown in an info window titled Hilfe with the logo as icon.
		FGUI.displayInfoText(HilfeText, "Hilfe", getContentPane(), FGUI.makeImageIcon("Logo.jpg"));
	}

	// ---------------------------------------------------------

	void changeButtons(int anzahlZeilen) {
		// anzahlZeilen rows are taken from the row slider when the button panel appears and given
		// back when it goes, e.g. 20 rows with 2 becomes 18 and then 20 again. The slider's
		// setValue also fires its change listener, which updates the label.
		if (_ZeigeButtonsCheckBoxMenuItem.isSelected()) {
			_ContentPane.add(_SJPanel, BorderLayout.SOUTH);
			_ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() - anzahlZeilen);
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			// The upper line-count label is hidden while the panel, which carries its own label,
			// is shown.
			_JTextAreaLabel1.setVisible(false);
		} else {
			// Removing a panel that is not present leaves the pane unchanged, so hiding twice does
			// no harm apart from the row shift.
			_ContentPane.remove(_SJPanel);
			_ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() + anzahlZeilen);
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			_JTextAreaLabel1.setVisible(true);
		}
	}

	// ---------------------------------------------------------

	void changeRunButtons(boolean enable) {
		// enable true is the idle state, with Run on and Cancel off. false is the running state.
		_RunButton.setEnabled(enable);
		_RunMenuItem.setEnabled(enable);
		_CancelButton.setEnabled(!enable);
		_CancelMenuItem.setEnabled(!enable);
	}

	// ---------------------------------------------------------

	void checkClearOutput() {
		// Reads the toggle button. The menu item is kept in step by _ResetOutputAL.
		if (_ResetOutputCheckBox.isSelected())
			clearOutput();
	}

	// ---------------------------------------------------------

	void clearOutput() {
		_JTextArea.setText("");
	}

	// ---------------------------------------------------------

	void closeCaller() {
		// Nothing happens unless the flag is set and the caller name is present and not empty.
		// Then every frame with exactly that title is disposed.
		if (is_CloseCaller() && get_CallerName() != null && get_CallerName().length() > 0) {
			for (int i = 0; i < Frame.getFrames().length; i++) {
				if (Frame.getFrames()[i].getTitle().compareTo(get_CallerName()) == 0) {
					Frame.getFrames()[i].dispose();
				}
			}
		}
	}

	// ---------------------------------------------------------

	long _SwingWorker_Start;
	/**
	 * Cleared at the start of each run and set by Cancel. done() and the Cancel handler read it to
	 * pick between Ende and Abbruch.
	 */
	boolean _SwingWorker_Abbruch;
	/**
	 * volatile because the worker thread writes it and the event thread reads it in _CancelAL. It
	 * is null whenever no run is in its background part.
	 */
	volatile Thread _SwingWorker_Thread;

	void execRunMitSwingWorker() {
		// Output reset and copying the panel values into the model happen on the event thread
		// before the worker starts, so the background code reads a filled model.
		checkClearOutput();
		setWerte();
		// Read once into a final local, so the background thread does not touch the Swing
		// component.
		final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();
		SwingWorker<String, String> worker = new SwingWorker<String, String>() {
			// Set in the background and read in done(), which runs on the event thread after
			// doInBackground has finished.
			boolean werteInsGUI = false;
			@Override
			protected String doInBackground() throws Exception {
				FProt fProt = FProt.instance();
				// The abort flag is cleared and the current thread recorded before any work, so
				// Cancel can find this thread from now on.
				set_SwingWorker_Abbruch(false);
				_SwingWorker_Thread = Thread.currentThread();
				increment_Anzahl_Runs();
				// When FProt already stamps each line with the time, the time is left out of the
				// start line, e.g. the third run logs Start 3. Verarbeitung.
				fProt.prot("=========== Start " + (get_Anzahl_Runs()) + ". Verarbeitung" + (fProt.isMitUhrzeit() ? "" : " : " + Futi.getZeit()) + " ===========");

				if (is_ZeigeDurchlaufzaehler()) {
					// With the counter option on, later lines of this run get a prefix such as V3.
					// prot_SwingWorker_Ende clears it again.
					fProt.setUserPrefix("V" + get_Anzahl_Runs());
				}
				// The timer starts after the start line, so the logged duration covers the
				// parameter display and the run itself.
				_SwingWorker_Start = (new Date()).getTime();
				try {
					if (zeigeParameter)
						manageMetadaten.zeigenParameter();
					manageMetadaten.run();
					// Only when the model asks for it are its values copied back into the panels,
					// and only after a run that did not throw.
					if(manageMetadaten.isSetzenWerteInGUInachRun())
						werteInsGUI = true;
					return "";
				} catch (Exception ex) {
					fProt.prot(ex.toString());
					for (StackTraceElement ste : ex.getStackTrace())
						fProt.prot(ste.toString());
				} finally {
					// Cleared in finally, so Cancel cannot stop a pool thread that has gone on to
					// other work.
					_SwingWorker_Thread = null;
				}
				return "";
			}

			 @Override
			 protected void done() {
				if(werteInsGUI)
					getWerte();
				// Leaves out the Ende line when Cancel already logged Abbruch for this run.
				if (!is_SwingWorker_Abbruch())
					prot_SwingWorker_Ende("Ende");
				// Returns the buttons to the idle state in every case, including after an
				// exception.
				changeRunButtons(true);
			 }
		};
		worker.execute();
	}

	// ---------------------------------------------------------

	int get_Anzahl_Runs() {
		return _Anzahl_Runs;
	}

	public String get_CallerName() {
		return _CallerName;
	}

	// ---------------------------------------------------------

	void getWerte() {
		// Writes the model's values back into the panels. Empty strings are skipped so no blank
		// entry enters a combo history.
		if (manageMetadaten.getVerzeichnis().length() != 0)
			VerzeichnisComboBox.addStringItem(manageMetadaten.getVerzeichnis(), true);
		if (manageMetadaten.getFunktion().length() != 0)
			FunktionComboBox.addStringItem(manageMetadaten.getFunktion(), true);
		// Both button and menu item are set, since setSelected fires no action event that would
		// sync them.
		PhotosbearbeitenCheckBox.setSelected(manageMetadaten.isPhotosbearbeiten());
		PhotosbearbeitenCheckBoxMenuItem.setSelected(manageMetadaten.isPhotosbearbeiten());
		KeineHomepageCheckBox.setSelected(manageMetadaten.isKeineHomepage());
		KeineHomepageCheckBoxMenuItem.setSelected(manageMetadaten.isKeineHomepage());
		if (manageMetadaten.getHomepageVerzeichnis().length() != 0)
			HomepageVerzeichnisComboBox.addStringItem(manageMetadaten.getHomepageVerzeichnis(), true);
		if (manageMetadaten.getHomepageWorkVerzeichnis().length() != 0)
			HomepageWorkVerzeichnisComboBox.addStringItem(manageMetadaten.getHomepageWorkVerzeichnis(), true);
		// setValue fires the slider's change listener, so its label shows the new value too.
		HomepageMaxMSpaceTitelSlider.setValue(manageMetadaten.getHomepageMaxMSpaceTitel());
		HomepagekuerzenMSpaceWorteCheckBox.setSelected(manageMetadaten.isHomepagekuerzenMSpaceWorte());
		HomepagekuerzenMSpaceWorteCheckBoxMenuItem.setSelected(manageMetadaten.isHomepagekuerzenMSpaceWorte());
		if (manageMetadaten.getNameIndexPHPOriginal().length() != 0)
			NameIndexPHPOriginalComboBox.addStringItem(manageMetadaten.getNameIndexPHPOriginal(), true);
	}

	// ---------------------------------------------------------

	void increment_Anzahl_Runs() {
		_Anzahl_Runs++;
	}

	public boolean is_CloseCaller() {
		return _CloseCaller;
	}

	// ---------------------------------------------------------

	boolean is_ResetFocus() {
		return _ResetFocus;
	}

	public boolean is_SwingWorker_Abbruch() {
		return _SwingWorker_Abbruch;
	}

	// ---------------------------------------------------------

	boolean is_TextareaZeilenUmbrechen() {
		return _TextareaZeilenUmbrechen;
	}

	// ---------------------------------------------------------

	boolean is_ZeigeDurchlaufzaehler() {
		return _ZeigeDurchlaufzaehler;
	}

	// ---------------------------------------------------------
	
	void loadParameterOhneGUI() {
		// Parameter, die nicht in der GUI erscheinen
	}

	
	// ---------------------------------------------------------

	void prot_SwingWorker_Ende(String text) {
		FProt fProt = FProt.instance();
		// Elapsed milliseconds are divided by 1000.0 and printed with exactly two fraction digits
		// in the default locale. 2456 ms gives 2.46, or 2,46 in a German locale.
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);
		// The V prefix set at the start is cleared first, so the end line is written without it.
		if (is_ZeigeDurchlaufzaehler())
			fProt.setUserPrefix("");
		fProt.prot(
				"=========== " + text + " " + "(" + get_Anzahl_Runs() + ") : " + (fProt.isMitUhrzeit() ? "" : Futi.getZeit() + ", ") + nf.format((new Date().getTime() - _SwingWorker_Start) / 1000.0)
						+ " Sek. ===========");
	}

	// ---------------------------------------------------------

	void resetFocus() {
		// With the option off, focus stays where the event left it.
		if (is_ResetFocus())
			getRootPane().requestFocus();
	}

	// ---------------------------------------------------------

	public void run() {
		// Opens a new window rather than showing this instance. closeCaller then uses this
		// instance's caller settings.
		JFrame jFrame = new ManageMetadatenG();
		jFrame.setTitle("ManageMetadaten");
		jFrame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
		jFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// Restores place and size saved under the class name of the new frame.
		FGUI.setOrtGroesse(jFrame, Futi.getClassName(jFrame));
		jFrame.setVisible(true);
		closeCaller();
	}
	
	// ---------------------------------------------------------

	void saveHistorieUndEinstellungen() {
		// Each combo writes its own history under the key it was created with.
		VerzeichnisComboBox.writeHistory();
		FunktionComboBox.writeHistory();
		HomepageVerzeichnisComboBox.writeHistory();
		HomepageWorkVerzeichnisComboBox.writeHistory();
		NameIndexPHPOriginalComboBox.writeHistory();
		// Position and size are stored as x:y:width:height, e.g. 100:50:800:600.
		Futi.instance().saveField(Futi.getClassName(this), "OrtGroesse", "" + getX() + ":" + getY() + ":" + getWidth() + ":" + getHeight());
		Futi.instance().saveField(Futi.getClassName(this), "LookAndFeel", _FLookAndFeel.getLnFName());
		// Uses the same array and order as the restore in the constructor.
		FGUI.instance().saveCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);
	}

	// ---------------------------------------------------------

	void set_CallerName(String callerName) {
		_CallerName = callerName;
	}

	// ---------------------------------------------------------

	void set_CloseCaller(boolean closeCaller) {
		_CloseCaller = closeCaller;
	}

	// ---------------------------------------------------------

	void set_ResetFocus(boolean resetFocus) {
		_ResetFocus = resetFocus;
	}

	// ---------------------------------------------------------

	public void set_SwingWorker_Abbruch(boolean _SwingWorker_Abbruch) {
		this._SwingWorker_Abbruch = _SwingWorker_Abbruch;
	}

	// ---------------------------------------------------------

	void set_TextareaZeilenUmbrechen(boolean textareaZeilenUmbrechen) {
		_TextareaZeilenUmbrechen = textareaZeilenUmbrechen;
	}

	// ---------------------------------------------------------

	void set_ZeigeDurchlaufzaehler(boolean zeigeDurchlaufzaehler) {
		_ZeigeDurchlaufzaehler = zeigeDurchlaufzaehler;
	}

	// ---------------------------------------------------------

	void setWerte() {
		// A null current item selects the model's no-argument setter; otherwise the item text is
		// passed. For boolean options the toggle buttons are read, not the menu items.
		if (VerzeichnisComboBox.getCurrentItem() == null)
			manageMetadaten.setVerzeichnis();
		else
			manageMetadaten.setVerzeichnis(VerzeichnisComboBox.getCurrentItem());
		
		if (FunktionComboBox.getCurrentItem() == null)
			manageMetadaten.setFunktion();
		else
			manageMetadaten.setFunktion(FunktionComboBox.getCurrentItem());
		
		manageMetadaten.setPhotosbearbeiten(PhotosbearbeitenCheckBox.isSelected());
		
		manageMetadaten.setKeineHomepage(KeineHomepageCheckBox.isSelected());
		
		if (HomepageVerzeichnisComboBox.getCurrentItem() == null)
			manageMetadaten.setHomepageVerzeichnis();
		else
			manageMetadaten.setHomepageVerzeichnis(HomepageVerzeichnisComboBox.getCurrentItem());
		
		if (HomepageWorkVerzeichnisComboBox.getCurrentItem() == null)
			manageMetadaten.setHomepageWorkVerzeichnis();
		else
			manageMetadaten.setHomepageWorkVerzeichnis(HomepageWorkVerzeichnisComboBox.getCurrentItem());
		
		// The slider value reaches the model only here, not in its change listener.
		manageMetadaten.setHomepageMaxMSpaceTitel(HomepageMaxMSpaceTitelSlider.getValue());
		
		manageMetadaten.setHomepagekuerzenMSpaceWorte(HomepagekuerzenMSpaceWorteCheckBox.isSelected());
		
		if (NameIndexPHPOriginalComboBox.getCurrentItem() == null)
			manageMetadaten.setNameIndexPHPOriginal();
		else
			manageMetadaten.setNameIndexPHPOriginal(NameIndexPHPOriginalComboBox.getCurrentItem());
	}

	// ---------------------------------------------------------
	class VerzeichnisAL implements ActionListener {
		JFileChooser Auswahl;

		public VerzeichnisAL() {
			// One chooser per listener, so it keeps its last folder between calls. It accepts
			// directories only.
			Auswahl = new JFileChooser();
			Auswahl.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			Auswahl.setApproveButtonText("Auswahl Verzeichnis");
		}

		public void actionPerformed(ActionEvent e) {
			// When the combo has a selection, the chooser opens in that directory.
			if (VerzeichnisComboBox.getSelectedIndex() >= 0)
				Auswahl.setCurrentDirectory(new File((String) VerzeichnisComboBox.getSelectedItem()));
			// Only an approved choice is checked by FDatei.checkDatei and then added to the combo
			// with the true flag.
			if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION)
				VerzeichnisComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'V', 'R', "Verzeichnis", false, null), true);
		}
	}

	// ---------------------------------------------------------

	class VerzeichnisComboBoxAL implements ActionListener {
		/**
		 * Remembers the last entry handled, so repeated action events for the same entry are not
		 * checked again.
		 */
		String LetzterEintrag;

		public VerzeichnisComboBoxAL() {
			LetzterEintrag = "";
		}

		public void actionPerformed(ActionEvent e) {
			resetFocus();
			String Eintrag = (String) VerzeichnisComboBox.getSelectedItem();
			if (Eintrag != null) {
				// compareTo is case sensitive, so a path that differs only in case is checked
				// again.
				if (Eintrag.compareTo(LetzterEintrag) != 0) {
					String Ergebnis = "";
					Ergebnis = FDatei.checkDatei(Eintrag, 'V', 'R', "Verzeichnis");
					// Only a non-empty check result is added. An empty result leaves the combo as
					// it is, while LetzterEintrag still takes the entry.
					if (Ergebnis.length() > 0)
						VerzeichnisComboBox.addStringItem(Ergebnis, true);
				}
				LetzterEintrag = Eintrag;
			}
			resetFocus();
		}
	}

	// ---------------------------------------------------------

	class VerzeichnisComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Clears this combo's history. Saving writes the cleared state.
			VerzeichnisComboBox.resetHistory();
			resetFocus();
		}
	}

	// ---------------------------------------------------------

	// Ab Hier fuer Main

	public static void main(String[] args) {
		// Same setup as run(), except for the icon handling and without closing a caller window.
		JFrame jFrame = new ManageMetadatenG();
		jFrame.setTitle("ManageMetadaten");
		// On Mac OS X the logo becomes the dock icon. If the Application class cannot be loaded,
		// the exception is ignored and no icon is set. Other systems get the frame icon.
		if(FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X") == 0) {
			try {
				Class.forName("com.apple.eawt.Application").newInstance();
				Application.getApplication().setDockIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
			} catch(Exception ex) {
				// ignorieren
			}
		} else
			jFrame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
		// Closing disposes only this frame. The process keeps running while other windows are
		// open.
		jFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		FGUI.setOrtGroesse(jFrame, Futi.getClassName(jFrame));
		jFrame.setVisible(true);
	}
	
// ---------------------------------------------------------
	
	class FunktionButtonAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Explains the eight function codes that the constructor puts into FunktionComboBox.
			JOptionPane.showMessageDialog(getContentPane(), "T=Check welche Verzeichnisse veraendert sind (nur Test)" + System.getProperty("line.separator")
					+ "U=Update der Exif-Listen" + System.getProperty("line.separator") + "F=Force Update der aller Exif-Listen" + System.getProperty("line.separator")
					+ "E=Extrakt der Exif-Listen ins Ausgabeverzeichnis" + System.getProperty("line.separator") + "A=Update und Extrakt" + System.getProperty("line.separator")
					+ "H=alle Html-Dateien erneuern" + System.getProperty("line.separator") + "P=alle Poster und index.php erneuern" + System.getProperty("line.separator") 
					+ "L=alle Links auf Fernsehserien.de erneuern", "Info zu: Funktion",
					JOptionPane.INFORMATION_MESSAGE);
			resetFocus();
		}
	}

// ---------------------------------------------------------
	
	class FunktionComboBoxAL implements ActionListener {
		public FunktionComboBoxAL() {
		}

		public void actionPerformed(ActionEvent e) {
			// The selected code goes into the model at once and is added to the list with the
			// false flag, the flag used for the fixed codes in the constructor.
			manageMetadaten.setFunktion((String) FunktionComboBox.getSelectedItem());
			FunktionComboBox.addStringItem(manageMetadaten.getFunktion() + "", false);
			resetFocus();
		}
	}
	
// ---------------------------------------------------------
	
	class PhotosbearbeitenAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// The source's class-name prefix tells which control fired: a menu item copies its
			// state to the toggle button, and a checkbox or toggle button copies its state to the
			// menu item. The [ in each prefix keeps JCheckBoxMenuItem from matching the JCheckBox
			// test.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem["))
				PhotosbearbeitenCheckBox.setSelected(PhotosbearbeitenCheckBoxMenuItem.isSelected());
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton["))
				PhotosbearbeitenCheckBoxMenuItem.setSelected(PhotosbearbeitenCheckBox.isSelected());
			resetFocus();
		}
	}
	
// ---------------------------------------------------------
	
	class KeineHomepageAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Uses the same class-name test as PhotosbearbeitenAL, for the KeineHomepage pair.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem["))
				KeineHomepageCheckBox.setSelected(KeineHomepageCheckBoxMenuItem.isSelected());
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton["))
				KeineHomepageCheckBoxMenuItem.setSelected(KeineHomepageCheckBox.isSelected());
			resetFocus();
		}
	}

// ---------------------------------------------------------
	
	class HomepageVerzeichnisAL implements ActionListener {
		JFileChooser Auswahl;

		public HomepageVerzeichnisAL() {
			// Directory chooser for the homepage directory, kept between calls like the one in
			// VerzeichnisAL.
			Auswahl = new JFileChooser();
			Auswahl.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			Auswahl.setApproveButtonText("Auswahl HomepageVerzeichnis");
		}

		public void actionPerformed(ActionEvent e) {
			if (HomepageVerzeichnisComboBox.getSelectedIndex() >= 0)
				Auswahl.setCurrentDirectory(new File((String) HomepageVerzeichnisComboBox.getSelectedItem()));
			// Homepage directories are passed to checkDatei with W as second code, where the input
			// directory uses R.
			if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION)
				HomepageVerzeichnisComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'V', 'W', "HomepageVerzeichnis", false, null), true);
		}
	}

	// ---------------------------------------------------------

	class HomepageVerzeichnisComboBoxAL implements ActionListener {
		/**
		 * Same single-entry memory as in VerzeichnisComboBoxAL, so the same entry is not checked
		 * twice in a row.
		 */
		String LetzterEintrag;

		public HomepageVerzeichnisComboBoxAL() {
			LetzterEintrag = "";
		}

		public void actionPerformed(ActionEvent e) {
			resetFocus();
			String Eintrag = (String) HomepageVerzeichnisComboBox.getSelectedItem();
			if (Eintrag != null) {
				if (Eintrag.compareTo(LetzterEintrag) != 0) {
					String Ergebnis = "";
					// Only a non-empty result is added to the combo.
					Ergebnis = FDatei.checkDatei(Eintrag, 'V', 'W', "HomepageVerzeichnis");
					if (Ergebnis.length() > 0)
						HomepageVerzeichnisComboBox.addStringItem(Ergebnis, true);
				}
				LetzterEintrag = Eintrag;
			}
			resetFocus();
		}
	}

	// ---------------------------------------------------------

	class HomepageVerzeichnisComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Clears only the homepage directory history.
			HomepageVerzeichnisComboBox.resetHistory();
			resetFocus();
		}
	}

	// ---------------------------------------------------------

	class HomepageWorkVerzeichnisAL implements ActionListener {
		JFileChooser Auswahl;

		public HomepageWorkVerzeichnisAL() {
			// Directory chooser for the work directory. It keeps its last folder between calls.
			Auswahl = new JFileChooser();
			Auswahl.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			Auswahl.setApproveButtonText("Auswahl HomepageWorkVerzeichnis");
		}

		public void actionPerformed(ActionEvent e) {
			if (HomepageWorkVerzeichnisComboBox.getSelectedIndex() >= 0)
				Auswahl.setCurrentDirectory(new File((String) HomepageWorkVerzeichnisComboBox.getSelectedItem()));
			if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION)
				HomepageWorkVerzeichnisComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'V', 'W', "HomepageWorkVerzeichnis", false, null), true);
		}
	}

	// ---------------------------------------------------------

	class HomepageWorkVerzeichnisComboBoxAL implements ActionListener {
		/**
		 * Remembers the last handled work directory entry, so repeats are skipped.
		 */
		String LetzterEintrag;

		public HomepageWorkVerzeichnisComboBoxAL() {
			LetzterEintrag = "";
		}

		public void actionPerformed(ActionEvent e) {
			resetFocus();
			String Eintrag = (String) HomepageWorkVerzeichnisComboBox.getSelectedItem();
			if (Eintrag != null) {
				if (Eintrag.compareTo(LetzterEintrag) != 0) {
					String Ergebnis = "";
					Ergebnis = FDatei.checkDatei(Eintrag, 'V', 'W', "HomepageWorkVerzeichnis");
					if (Ergebnis.length() > 0)
						HomepageWorkVerzeichnisComboBox.addStringItem(Ergebnis, true);
				}
				LetzterEintrag = Eintrag;
			}
			resetFocus();
		}
	}

	// ---------------------------------------------------------

	class HomepageWorkVerzeichnisComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Clears only the work directory history.
			HomepageWorkVerzeichnisComboBox.resetHistory();
			resetFocus();
		}
	}

	// ---------------------------------------------------------
	
	class HomepageMaxMSpaceTitelSliderCL implements ChangeListener {
		public void stateChanged(ChangeEvent e) {
			// Only the label is updated here. The value reaches the model when setWerte reads the
			// slider.
			HomepageMaxMSpaceTitelLabel.setText(" [" + HomepageMaxMSpaceTitelSlider.getValue() + "]");
			resetFocus();
		}
	}
	
	// ---------------------------------------------------------
	
	class HomepagekuerzenMSpaceWorteAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Uses the same class-name test as PhotosbearbeitenAL, for the word-wise shortening
			// pair.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem["))
				HomepagekuerzenMSpaceWorteCheckBox.setSelected(HomepagekuerzenMSpaceWorteCheckBoxMenuItem.isSelected());
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton["))
				HomepagekuerzenMSpaceWorteCheckBoxMenuItem.setSelected(HomepagekuerzenMSpaceWorteCheckBox.isSelected());
			resetFocus();
		}
	}
	
// ---------------------------------------------------------
	
	class NameIndexPHPOriginalAL implements ActionListener {
		JFileChooser Auswahl;

		public NameIndexPHPOriginalAL() {
			Auswahl = new JFileChooser();
			// FILES_ONLY, since this parameter names a file, not a directory.
			Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
			Auswahl.setApproveButtonText("Auswahl NameIndexPHPOriginal");
		}

		public void actionPerformed(ActionEvent e) {
			// The stored value is a file path. JFileChooser uses the parent of a non-directory as
			// its current directory.
			if (NameIndexPHPOriginalComboBox.getSelectedIndex() >= 0)
				Auswahl.setCurrentDirectory(new File((String) NameIndexPHPOriginalComboBox.getSelectedItem()));
			if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION)
				NameIndexPHPOriginalComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'D', 'R', "NameIndexPHPOriginal", false, null), true);
		}
	}

	// ---------------------------------------------------------

	class NameIndexPHPOriginalComboBoxAL implements ActionListener {
		/**
		 * Remembers the last handled file entry, so repeats are skipped.
		 */
		String LetzterEintrag;

		public NameIndexPHPOriginalComboBoxAL() {
			LetzterEintrag = "";
		}

		public void actionPerformed(ActionEvent e) {
			resetFocus();
			String Eintrag = (String) NameIndexPHPOriginalComboBox.getSelectedItem();
			if (Eintrag != null) {
				if (Eintrag.compareTo(LetzterEintrag) != 0) {
					String Ergebnis = "";
					// Uses the same file codes as the chooser handler, so typed and chosen entries
					// are checked alike.
					Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'R', "NameIndexPHPOriginal");
					if (Ergebnis.length() > 0)
						NameIndexPHPOriginalComboBox.addStringItem(Ergebnis, true);
				}
				LetzterEintrag = Eintrag;
			}
			resetFocus();
		}
	}

	// ---------------------------------------------------------

	class NameIndexPHPOriginalComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Clears only the NameIndexPHPOriginal history.
			NameIndexPHPOriginalComboBox.resetHistory();
			resetFocus();
		}
	}

	// ---------------------------------------------------------

}

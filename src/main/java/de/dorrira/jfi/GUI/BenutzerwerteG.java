/*
 * Swing window for editing the settings held by a Benutzerwerte object, checking them, running it
 * in the background, and copying an equivalent java command line to the clipboard. The constructor
 * builds menus, a toolbar, one history combo box or toggle per setting, and an output area that
 * FProt writes into, then restores saved control states. Before Check, Run and the command-line
 * action, setWerte copies every control value into the shared benutzerwerte instance. After a run
 * that asks for it, getWerte copies the values back. Run and Cancel are switched as an opposite
 * pair by changeRunButtons: Run disables Run until the worker's done() or a successful Cancel
 * enables it again. saveHistorieUndEinstellungen writes combo histories, window bounds, look and
 * feel and control states, which the next constructor reads back.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

import de.dorrira.jfi.Benutzerwerte;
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
 * The frame can be started on its own through main, or from another frame through run(), which
 * opens a fresh instance and may then close the calling frame.
 */
public class BenutzerwerteG extends JFrame {
	private static final long serialVersionUID = 1L;

	/**
	 * Fills the Ansicht menu with look-and-feel choices and switches between them. Its current
	 * name is saved on exit and applied again at the end of the constructor.
	 */
	final FLookAndFeel _FLookAndFeel = new FLookAndFeel();

	/**
	 * Cancels a run by stopping the worker thread. It looks through the thread groups above the
	 * current thread for the exact Thread object stored in _SwingWorker_Thread. When that thread
	 * is found and stopped, the abort flag is set. This makes done() skip its "Ende" line, and
	 * here an "Abbruch" line is logged and Run is enabled again.
	 */
	class _CancelAL implements ActionListener { // Inner Class fuer Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			FProt fProt = FProt.instance();
			fProt.prot("Abbruch durch den Benutzer veranlasst");
			Thread theThread;
			// in jeder uebergeordneten ThreadGroup laufende SwingWorker-Threads stoppen
			for (ThreadGroup theThreadGroup = Thread.currentThread().getThreadGroup(); theThreadGroup.getParent() != null; ) {
				if (theThreadGroup != null) {
					theThreadGroup = theThreadGroup.getParent();
					if (theThreadGroup != null) {
						// activeCount is only an estimate. enumerate fills as many slots as fit
						// and leaves the rest null, which is why every element is null-checked
						// before use.
						Thread theThreadsFromGroup[] = new Thread[theThreadGroup.activeCount()];
						theThreadGroup.enumerate(theThreadsFromGroup);
						for (Thread aTheThreadsFromGroup : theThreadsFromGroup)
							if ((theThread = aTheThreadsFromGroup) != null && theThread == _SwingWorker_Thread && theThread.getName().startsWith("SwingWorker-pool") && theThread.getState().toString().compareToIgnoreCase("RUNNABLE") == 0) {
								try {
									// If stop throws, the flag is not set and the failure is only
									// logged. No "Abbruch" line follows, and the Run and Cancel
									// states stay as they are.
									theThread.stop();
									set_SwingWorker_Abbruch(true);
								} catch (Exception e) {
									fProt.prot("Abbruch nicht moeglich: " + e);
								}
							}
					}
				}
			}
			// The abort flag is reset only when a run starts. After one cancelled run it stays
			// true until the next run, so these checks react only to a stop done in this call or a
			// run that was already cancelled.
			if (is_SwingWorker_Abbruch())
				prot_SwingWorker_Ende("Abbruch");
			if (is_SwingWorker_Abbruch())
				changeRunButtons(true);
			resetFocus();
		}
	}

	/**
	 * Copies the controls into benutzerwerte, then logs every value as read back through its
	 * getters. The log therefore shows what the setters actually kept, including the no-argument
	 * fallbacks setWerte uses when a combo box has no current item.
	 */
	class _CheckAL implements ActionListener { // Inner Class fuer Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			checkClearOutput();
			setWerte();
			FProt fProt = FProt.instance();
			fProt.prot("ResetWerte: " + benutzerwerte.isResetWerte());
			fProt.prot("Speichern: " + benutzerwerte.isSpeichern());
			fProt.prot("Papierkorb: " + benutzerwerte.getPapierkorb());
			fProt.prot("RootVonPapierkorb: " + benutzerwerte.getRootVonPapierkorb());
			fProt.prot("TrennzeichenCommandlineParameter: " + benutzerwerte.getTrennzeichenCommandlineParameter());
			fProt.prot("Pfadtrennzeichen: " + benutzerwerte.getPfadtrennzeichen());
			fProt.prot("RobocopyRsyncOrtName: " + benutzerwerte.getRobocopyRsyncOrtName());
			fProt.prot("RobocopyRsyncParameter: " + benutzerwerte.getRobocopyRsyncParameter());
			fProt.prot("RobocopyRsyncCopy: " + benutzerwerte.getRobocopyRsyncCopy());
			fProt.prot("RobocopyRsyncSync: " + benutzerwerte.getRobocopyRsyncSync());
			fProt.prot("ExiftoolParameter: " + benutzerwerte.getExiftoolParameter());
			fProt.prot("VerzeichnisJavaSourcecode: " + benutzerwerte.getVerzeichnisJavaSourcecode());
			fProt.prot("VerzeichnisJavaTest: " + benutzerwerte.getVerzeichnisJavaTest());
			fProt.prot("VerzeichnisGUIJavaSourcecode: " + benutzerwerte.getVerzeichnisGUIJavaSourcecode());
			resetFocus();
		}
	}

	/**
	 * Empties the output area unconditionally, unlike checkClearOutput, which depends on the Reset
	 * Output toggle.
	 */
	class _ClearOutputAL implements ActionListener { // Inner Class fuer Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			clearOutput();
			resetFocus();
		}
	}

	/**
	 * Builds a java command that repeats the current settings without the window, logs it and puts
	 * it on the clipboard. Only settings that differ from their default, ignoring case, are added.
	 * Each one is the separator, a short option code and the value.
	 */
	class _CommandLineAL implements ActionListener { // Inner Class fuer Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			checkClearOutput();
			setWerte();

			String theCommandline = "";
			// Plain "java" without a classpath is used only when user.name is exactly "benutzer"
			// and os.name is exactly "Windows XP". Every other combination gets -cp with the jar
			// path reported by Futi.
			if (FSystemProperties.holenSystemProperty("user.name").compareTo("benutzer") == 0 && FSystemProperties.holenSystemProperty("os.name").compareTo("Windows XP") == 0)
				theCommandline += "java ";
			else
				theCommandline += "java -cp " + Futi.getJarPfadundDateiname() + " ";
			// The class named here is Benutzerwerte, not this frame, so the copied command runs
			// the processing without a window.
			theCommandline += "de.dorrira.jfi.Benutzerwerte";
			// The prefix comes from the stored user value read through Futi, not from the combo
			// box. A changed separator is still emitted below as its own C option, but the prefix
			// for every option stays the stored one.
			String theTrennzeichen = Futi.getBenutzerWert("Trennzeichen CommandlineParameter");
			// Boolean settings become bare flags (RW, U) and appear only when true. Nothing is
			// written when they are false.
			if (benutzerwerte.isResetWerte())
				theCommandline += " " + theTrennzeichen + "RW";
			if (benutzerwerte.isSpeichern())
				theCommandline += " " + theTrennzeichen + "U";
			// Prefixing "" turns a null getter result into text, so the comparison cannot throw on
			// it. A value equal to the default except for case counts as unchanged and is left
			// out.
			if (("" + benutzerwerte.getPapierkorb()).compareToIgnoreCase(benutzerwerte.getDefault("Papierkorb", "String")) != 0) {
				// Quoting applies only when a space appears after the first character; a value
				// with only a leading space stays unquoted. The quotes enclose separator, code and
				// value together. Example with separator "-" and Papierkorb "My Trash": the result
				// appended is " \"-PMy Trash\"".
				String theHochkomma = ("" + benutzerwerte.getPapierkorb()).indexOf(" ") > 0 ? "\"" : "";
				theCommandline += " " + theHochkomma + theTrennzeichen + "P" + benutzerwerte.getPapierkorb() + theHochkomma;
			}
			// The remaining blocks repeat the same pattern, each with its own code: Q for
			// RootVonPapierkorb, C, S, RN, RP, RC, RS, EP, JS, JT and JG. A new setting needs its
			// own block here and in setWerte, getWerte and saveHistorieUndEinstellungen.
			if (("" + benutzerwerte.getRootVonPapierkorb()).compareToIgnoreCase(benutzerwerte.getDefault("RootVonPapierkorb", "String")) != 0) {
				String theHochkomma = ("" + benutzerwerte.getRootVonPapierkorb()).indexOf(" ") > 0 ? "\"" : "";
				theCommandline += " " + theHochkomma + theTrennzeichen + "Q" + benutzerwerte.getRootVonPapierkorb() + theHochkomma;
			}
			if (("" + benutzerwerte.getTrennzeichenCommandlineParameter()).compareToIgnoreCase(benutzerwerte.getDefault("TrennzeichenCommandlineParameter", "String")) != 0) {
				String theHochkomma = ("" + benutzerwerte.getTrennzeichenCommandlineParameter()).indexOf(" ") > 0 ? "\"" : "";
				theCommandline += " " + theHochkomma + theTrennzeichen + "C" + benutzerwerte.getTrennzeichenCommandlineParameter() + theHochkomma;
			}
			if (("" + benutzerwerte.getPfadtrennzeichen()).compareToIgnoreCase(benutzerwerte.getDefault("Pfadtrennzeichen", "String")) != 0) {
				String theHochkomma = ("" + benutzerwerte.getPfadtrennzeichen()).indexOf(" ") > 0 ? "\"" : "";
				theCommandline += " " + theHochkomma + theTrennzeichen + "S" + benutzerwerte.getPfadtrennzeichen() + theHochkomma;
			}
			if (("" + benutzerwerte.getRobocopyRsyncOrtName()).compareToIgnoreCase(benutzerwerte.getDefault("RobocopyRsyncOrtName", "String")) != 0) {
				String theHochkomma = ("" + benutzerwerte.getRobocopyRsyncOrtName()).indexOf(" ") > 0 ? "\"" : "";
				theCommandline += " " + theHochkomma + theTrennzeichen + "RN" + benutzerwerte.getRobocopyRsyncOrtName() + theHochkomma;
			}
			if (("" + benutzerwerte.getRobocopyRsyncParameter()).compareToIgnoreCase(benutzerwerte.getDefault("RobocopyRsyncParameter", "String")) != 0) {
				String theHochkomma = ("" + benutzerwerte.getRobocopyRsyncParameter()).indexOf(" ") > 0 ? "\"" : "";
				theCommandline += " " + theHochkomma + theTrennzeichen + "RP" + benutzerwerte.getRobocopyRsyncParameter() + theHochkomma;
			}
			if (("" + benutzerwerte.getRobocopyRsyncCopy()).compareToIgnoreCase(benutzerwerte.getDefault("RobocopyRsyncCopy", "String")) != 0) {
				String theHochkomma = ("" + benutzerwerte.getRobocopyRsyncCopy()).indexOf(" ") > 0 ? "\"" : "";
				theCommandline += " " + theHochkomma + theTrennzeichen + "RC" + benutzerwerte.getRobocopyRsyncCopy() + theHochkomma;
			}
			if (("" + benutzerwerte.getRobocopyRsyncSync()).compareToIgnoreCase(benutzerwerte.getDefault("RobocopyRsyncSync", "String")) != 0) {
				String theHochkomma = ("" + benutzerwerte.getRobocopyRsyncSync()).indexOf(" ") > 0 ? "\"" : "";
				theCommandline += " " + theHochkomma + theTrennzeichen + "RS" + benutzerwerte.getRobocopyRsyncSync() + theHochkomma;
			}
			if (("" + benutzerwerte.getExiftoolParameter()).compareToIgnoreCase(benutzerwerte.getDefault("ExiftoolParameter", "String")) != 0) {
				String theHochkomma = ("" + benutzerwerte.getExiftoolParameter()).indexOf(" ") > 0 ? "\"" : "";
				theCommandline += " " + theHochkomma + theTrennzeichen + "EP" + benutzerwerte.getExiftoolParameter() + theHochkomma;
			}
			if (("" + benutzerwerte.getVerzeichnisJavaSourcecode()).compareToIgnoreCase(benutzerwerte.getDefault("VerzeichnisJavaSourcecode", "String")) != 0) {
				String theHochkomma = ("" + benutzerwerte.getVerzeichnisJavaSourcecode()).indexOf(" ") > 0 ? "\"" : "";
				theCommandline += " " + theHochkomma + theTrennzeichen + "JS" + benutzerwerte.getVerzeichnisJavaSourcecode() + theHochkomma;
			}
			if (("" + benutzerwerte.getVerzeichnisJavaTest()).compareToIgnoreCase(benutzerwerte.getDefault("VerzeichnisJavaTest", "String")) != 0) {
				String theHochkomma = ("" + benutzerwerte.getVerzeichnisJavaTest()).indexOf(" ") > 0 ? "\"" : "";
				theCommandline += " " + theHochkomma + theTrennzeichen + "JT" + benutzerwerte.getVerzeichnisJavaTest() + theHochkomma;
			}
			if (("" + benutzerwerte.getVerzeichnisGUIJavaSourcecode()).compareToIgnoreCase(benutzerwerte.getDefault("VerzeichnisGUIJavaSourcecode", "String")) != 0) {
				String theHochkomma = ("" + benutzerwerte.getVerzeichnisGUIJavaSourcecode()).indexOf(" ") > 0 ? "\"" : "";
				theCommandline += " " + theHochkomma + theTrennzeichen + "JG" + benutzerwerte.getVerzeichnisGUIJavaSourcecode() + theHochkomma;
			}
			// The finished line goes both to the output area, through FProt, and to the system
			// clipboard.
			FProt.instance().prot(theCommandline);
			Futi.instance().copyToClipboard(theCommandline);
			resetFocus();
		}
	}

	/**
	 * Copies the whole text of the output area, not only a selection, to the clipboard.
	 */
	class _CopyAL implements ActionListener { // Inner Class fuer Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			Futi.instance().copyToClipboard(_JTextArea.getText());
			resetFocus();
		}
	}

	/**
	 * Saves state, then disposes every frame titled "Benutzerwerte", including other instances
	 * opened through run(). System.exit is called only when Frame.getFrames() reports no frames
	 * left, so other windows of the process keep the JVM alive.
	 */
	class _EndeAL implements ActionListener { // Inner Class fuer Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			saveHistorieUndEinstellungen();
			for (int theI = 0; theI < Frame.getFrames().length; theI++)
				if (Frame.getFrames()[theI].getTitle().compareTo("Benutzerwerte") == 0)
					Frame.getFrames()[theI].dispose();
			if (Frame.getFrames().length == 0)
				System.exit(0);
		}
	}

	/**
	 * Saves this window's state, then ends the whole JVM, closing every window of the process
	 * without saving theirs.
	 */
	class _EndeAllAL implements ActionListener { // Inner Class fuer Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			saveHistorieUndEinstellungen();
			System.exit(0);
		}
	}

	/**
	 * Switches timestamps on FProt messages. The start and end lines of a run leave out their own
	 * time text while timestamps are on.
	 */
	class _FProtMitUhrzeitAL implements ActionListener { // Inner Class fuer Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	class _HilfeAL implements ActionListener { // Inner Class fuer Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			callHilfe();
			resetFocus();
		}
	}

	/**
	 * Applies the look and feel named by the menu item's action command, then scales the column
	 * counts of the output areas by the ratio of two width readings. A width of 0, before layout,
	 * skips the scaling and so avoids dividing by zero.
	 */
	class _LookAndFeelAL implements ActionListener { // Inner Class fuer Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			_FLookAndFeel.checkAndSetLookAndFeel(event.getActionCommand(), getContentPane());
			int theSpaltenJTextArea0 = _JTextArea.getWidth();
			int theSpaltenJTextArea1 = _JTextArea.getWidth();
			if (theSpaltenJTextArea1 > 0) {
				// The product and the quotient are int arithmetic, so the fraction is cut off
				// before Math.round sees it. Example: 80 columns with widths 640 and 640 give
				// 80*640/640 = 80.
				_JTextArea.setColumns(Math.round(_JTextArea.getColumns() * theSpaltenJTextArea0 / theSpaltenJTextArea1));
				// The two extra areas are skipped while null, as they are after construction in
				// this class.
				if (_JTextArea1 != null)
					_JTextArea1.setColumns(Math.round(_JTextArea1.getColumns() * theSpaltenJTextArea0 / theSpaltenJTextArea1));
				if (_JTextArea2 != null)
					_JTextArea2.setColumns(Math.round(_JTextArea2.getColumns() * theSpaltenJTextArea0 / theSpaltenJTextArea1));
			}
			resetFocus();
		}
	}

	/**
	 * Controls whether FProt adds the message level to each message.
	 */
	class _MsgLevelMitAnzeigenAL implements ActionListener { // Inner Class fuer Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	/**
	 * Passes the slider value, 0 to 30, to FProt as its message level and shows it in the label,
	 * for example " [5]".
	 */
	class _MsgLevelSliderCL implements ChangeListener { // Inner Class fuer Change Listener.
		@Override
		public void stateChanged(ChangeEvent event) {
			FProt.instance().setMsgLevel(_MsgLevelSlider.getValue());
			_MsgLevelLabel.setText(" [" + _MsgLevelSlider.getValue() + "]");
			resetFocus();
		}
	}

	/**
	 * Stores the option first, so the resetFocus call that follows already uses the new setting.
	 */
	class _ResetFocusAL implements ActionListener { // Inner Class fuer Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	/**
	 * Keeps the Reset Output toggle and its menu item in step, whichever was clicked. The source
	 * is found by its toString text, taking the part between the first "[" and the first ",",
	 * which should be the component name. The names compared here must match the first argument
	 * used when each control is built in the constructor.
	 */
	class _ResetOutputAL implements ActionListener { // Inner Class fuer Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			String theEventOrt = "" + event.getSource();
			String theEvent = "";
			// If the text has no comma, the substring call throws. The exception is swallowed and
			// theEvent stays empty, so neither control is changed.
			try {
				theEvent = theEventOrt.substring(theEventOrt.indexOf("[") + 1, theEventOrt.indexOf(","));
			} catch (Exception e) {
			}
			if (theEvent.compareTo("_ResetOutputCheckBoxMenuItem") == 0)
				_ResetOutputCheckBox.setSelected(_ResetOutputCheckBoxMenuItem.isSelected());
			if (theEvent.compareTo("_ResetOutputCheckBox") == 0)
				_ResetOutputCheckBoxMenuItem.setSelected(_ResetOutputCheckBox.isSelected());
			resetFocus();
		}
	}

	/**
	 * The Run menu item, the toolbar button and the south-panel button share this listener.
	 * changeRunButtons does not disable the south-panel button, so this check on the toolbar
	 * button prevents a second run while one is active.
	 */
	class _RunAL implements ActionListener { // Inner Class fuer Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			if (!_RunButton.isEnabled())
				return;
			changeRunButtons(false);
			execRunMitSwingWorker();
			resetFocus();
		}
	}

	/**
	 * Sets the column count of the output area, 10 to 360, and mirrors it in the label.
	 */
	class _SpaltenTextAreaSliderCL implements ChangeListener { // Inner Class fuer Change Listener.
		@Override
		public void stateChanged(ChangeEvent event) {
			_SpaltenTextAreaLabel.setText(" [" + _SpaltenTextAreaSlider.getValue() + "]");
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			resetFocus();
		}
	}

	/**
	 * Saves settings and histories without closing anything.
	 */
	class _SpeichernAlleAL implements ActionListener { // Inner Class fuer Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			saveHistorieUndEinstellungen();
			resetFocus();
		}
	}

	/**
	 * Updates the line-count labels on every caret change of the main area. The counts of the
	 * optional extra areas come first, then the main area. Examples: "Zeilen:42" with no extra
	 * areas, "Zeilen:3,5,42" with both present. Both labels get the same text because only one of
	 * them is visible at a time (see changeButtons).
	 */
	class _TextAreaCL implements CaretListener { // Inner Class fuer CaretListener .
		@Override
		public void caretUpdate(CaretEvent event) {
			String theZeilen = "Zeilen:";
			if (_JTextArea1 != null)
				theZeilen += _JTextArea1.getLineCountExact() + ",";
			if (_JTextArea2 != null)
				theZeilen += _JTextArea2.getLineCountExact() + ",";
			_JTextAreaLabel1.setText(theZeilen + _JTextArea.getLineCountExact());
			_JTextAreaLabel2.setText(theZeilen + _JTextArea.getLineCountExact());
			resetFocus();
		}
	}

	/**
	 * Stores the wrap option and applies it to the main output area only.
	 */
	class _TextareaZeilenUmbrechenAL implements ActionListener { // Inner Class fuer Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
			_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
			resetFocus();
		}
	}

	/**
	 * Shows an information dialog built from fixed text, the class names and
	 * benutzerwerte.getStand(). The lines are joined with the platform line separator, and the
	 * logo is used as the dialog icon.
	 */
	class _UeberAL implements ActionListener { // Inner Class fuer Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			JOptionPane.showMessageDialog(getContentPane(), Futi.getClassName(this) + System.getProperty("line.separator") + "generiert am: " + "28.02.2022,15.52.36" + System.getProperty("line.separator") + "grafische Oberflaeche fuer" + System.getProperty("line.separator") + Futi.getClassName(benutzerwerte) + System.getProperty("line.separator") + "VersionStand vom: " + benutzerwerte.getStand() + System.getProperty("line.separator") + "Entwickler: A.Beispiel" + System.getProperty("line.separator"), "Info", JOptionPane.INFORMATION_MESSAGE, FGUI.makeImageIcon("Logo.jpg"));
			resetFocus();
		}
	}

	/**
	 * Shows or hides the south button panel, moving 2 rows between it and the output area.
	 */
	class _ZeigeButtonsAL implements ActionListener { // Inner Class fuer Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			changeButtons(2);
			resetFocus();
		}
	}

	/**
	 * Only the flag changes here. It takes effect at the next run start, which sets the per-line
	 * prefix.
	 */
	class _ZeigeDurchlaufzaehlerAL implements ActionListener { // Inner Class fuer Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	/**
	 * Same source-name matching as _ResetOutputAL, used here to keep the Zeige Parameter toggle
	 * and its menu item in step.
	 */
	class _ZeigeParameterAL implements ActionListener { // Inner Class fuer Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			String theEventOrt = "" + event.getSource();
			String theEvent = "";
			try {
				theEvent = theEventOrt.substring(theEventOrt.indexOf("[") + 1, theEventOrt.indexOf(","));
			} catch (Exception e) {
			}
			if (theEvent.compareTo("_ZeigeParameterCheckBoxMenuItem") == 0)
				_ZeigeParameterCheckBox.setSelected(_ZeigeParameterCheckBoxMenuItem.isSelected());
			if (theEvent.compareTo("_ZeigeParameterCheckBox") == 0)
				_ZeigeParameterCheckBoxMenuItem.setSelected(_ZeigeParameterCheckBox.isSelected());
			resetFocus();
		}
	}

	/**
	 * Sets the row count of the output area, 1 to 100, and mirrors it in the label. changeButtons
	 * also triggers this listener when it changes the slider value.
	 */
	class _ZeilenTextAreaSliderCL implements ChangeListener { // Inner Class fuer Change Listener.
		@Override
		public void stateChanged(ChangeEvent event) {
			_ZeilenTextAreaLabel.setText(" [" + _ZeilenTextAreaSlider.getValue() + "]");
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			resetFocus();
		}
	}

	JCheckBoxMenuItem _ZeigeParameterCheckBoxMenuItem = null;
	JCheckBoxMenuItem _ResetOutputCheckBoxMenuItem = null;
	JToggleButton _ZeigeParameterCheckBox = null;
	/**
	 * Start time in milliseconds, set by the worker just before processing. prot_SwingWorker_Ende
	 * uses it to compute the elapsed seconds, also after a cancel.
	 */
	long _SwingWorker_Start;
	/**
	 * Set by a successful Cancel and reset at the start of each run. done() checks it to decide
	 * whether to log the normal end line.
	 */
	boolean _SwingWorker_Abbruch;
	/**
	 * The worker thread while a run is active, null otherwise. It is written by the worker and
	 * read by Cancel on the event thread, and volatile makes the latest write visible there.
	 */
	volatile Thread _SwingWorker_Thread;
	JToggleButton _ResetOutputCheckBox = null;
	JSlider _MsgLevelSlider = null;
	JLabel _MsgLevelLabel = null;
	JLabel _JTextAreaLabel1 = null;
	JLabel _JTextAreaLabel2 = null;
	/**
	 * South button panel. It is built once in the constructor and only added to or removed from
	 * the content pane by changeButtons.
	 */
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
	/**
	 * Content pane with a BorderLayout. The main panel is added without a constraint, so it takes
	 * the center; changeButtons puts the south panel here.
	 */
	Container _ContentPane = null;

	/**
	 * The 17 controls whose states are saved and restored as one group. The same array and the
	 * same class-name key go to both restoreCheckBoxenUndSlider and saveCheckBoxenUndSlider.
	 */
	JComponent[] _CheckBoxenUndSlider;

	JCheckBoxMenuItem ResetWerteCheckBoxMenuItem = null;
	JToggleButton ResetWerteCheckBox = null;
	JCheckBoxMenuItem SpeichernCheckBoxMenuItem = null;
	JToggleButton SpeichernCheckBox = null;
	/**
	 * Each combo box keeps a history under the key "<class name>.<setting>", which the constructor
	 * passes to makeFJComboBox. writeHistory stores it and resetHistory clears it.
	 */
	FJComboBox PapierkorbComboBox = null;
	FJComboBox RootVonPapierkorbComboBox = null;
	FJComboBox TrennzeichenCommandlineParameterComboBox = null;
	FJComboBox PfadtrennzeichenComboBox = null;
	FJComboBox RobocopyRsyncOrtNameComboBox = null;
	FJComboBox RobocopyRsyncParameterComboBox = null;
	FJComboBox RobocopyRsyncCopyComboBox = null;
	FJComboBox RobocopyRsyncSyncComboBox = null;
	FJComboBox ExiftoolParameterComboBox = null;
	FJComboBox VerzeichnisJavaSourcecodeComboBox = null;
	FJComboBox VerzeichnisJavaTestComboBox = null;
	FJComboBox VerzeichnisGUIJavaSourcecodeComboBox = null;
	/**
	 * The single model instance of this frame. setWerte, getWerte, the combo listeners, the
	 * command-line builder and the background run all read or write it.
	 */
	Benutzerwerte benutzerwerte = new Benutzerwerte();

	/**
	 * Order matters here. The look and feel is set before any component exists, and the history
	 * path is checked before the combo boxes load their histories. Saved control states are
	 * restored only after every control exists, and the derived settings are applied only after
	 * that restore.
	 */
	public BenutzerwerteG() {
		FGUI fGUI = FGUI.instance();
		fGUI.hashCode();
		try {
			// If the preferred look and feel cannot be set, the exception is ignored and Swing's
			// current one stays in effect.
			UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
		} catch (Exception ignore) {
		}
		FGUI.instance().checkHistoriePfad();
		// Runs before any menu or control exists, so code placed in this hook cannot use the GUI
		// fields, which are still null.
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

		// Each listener is created once and shared by the menu item, toolbar button and
		// south-panel button for the same action, so every source behaves the same.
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

		ActionListener resetWerteAL = new ResetWerteAL();
		ActionListener speichernAL = new SpeichernAL();
		ActionListener papierkorbComboBoxAL = new PapierkorbComboBoxAL();
		ActionListener papierkorbComboBoxResetHistorieAL = new PapierkorbComboBoxResetHistorieAL();
		ActionListener rootVonPapierkorbComboBoxAL = new RootVonPapierkorbComboBoxAL();
		ActionListener rootVonPapierkorbComboBoxResetHistorieAL = new RootVonPapierkorbComboBoxResetHistorieAL();
		ActionListener trennzeichenCommandlineParameterComboBoxAL = new TrennzeichenCommandlineParameterComboBoxAL();
		ActionListener trennzeichenCommandlineParameterComboBoxResetHistorieAL = new TrennzeichenCommandlineParameterComboBoxResetHistorieAL();
		ActionListener pfadtrennzeichenComboBoxAL = new PfadtrennzeichenComboBoxAL();
		ActionListener pfadtrennzeichenComboBoxResetHistorieAL = new PfadtrennzeichenComboBoxResetHistorieAL();
		ActionListener robocopyRsyncOrtNameComboBoxAL = new RobocopyRsyncOrtNameComboBoxAL();
		ActionListener robocopyRsyncOrtNameComboBoxResetHistorieAL = new RobocopyRsyncOrtNameComboBoxResetHistorieAL();
		ActionListener robocopyRsyncParameterComboBoxAL = new RobocopyRsyncParameterComboBoxAL();
		ActionListener robocopyRsyncParameterComboBoxResetHistorieAL = new RobocopyRsyncParameterComboBoxResetHistorieAL();
		ActionListener robocopyRsyncCopyComboBoxAL = new RobocopyRsyncCopyComboBoxAL();
		ActionListener robocopyRsyncCopyComboBoxResetHistorieAL = new RobocopyRsyncCopyComboBoxResetHistorieAL();
		ActionListener robocopyRsyncSyncComboBoxAL = new RobocopyRsyncSyncComboBoxAL();
		ActionListener robocopyRsyncSyncComboBoxResetHistorieAL = new RobocopyRsyncSyncComboBoxResetHistorieAL();
		ActionListener exiftoolParameterComboBoxAL = new ExiftoolParameterComboBoxAL();
		ActionListener exiftoolParameterComboBoxResetHistorieAL = new ExiftoolParameterComboBoxResetHistorieAL();
		ActionListener verzeichnisJavaSourcecodeComboBoxAL = new VerzeichnisJavaSourcecodeComboBoxAL();
		ActionListener verzeichnisJavaSourcecodeComboBoxResetHistorieAL = new VerzeichnisJavaSourcecodeComboBoxResetHistorieAL();
		ActionListener verzeichnisJavaTestComboBoxAL = new VerzeichnisJavaTestComboBoxAL();
		ActionListener verzeichnisJavaTestComboBoxResetHistorieAL = new VerzeichnisJavaTestComboBoxResetHistorieAL();
		ActionListener verzeichnisGUIJavaSourcecodeComboBoxAL = new VerzeichnisGUIJavaSourcecodeComboBoxAL();
		ActionListener verzeichnisGUIJavaSourcecodeComboBoxResetHistorieAL = new VerzeichnisGUIJavaSourcecodeComboBoxResetHistorieAL();

		menueDatei.addSeparator();
		menueDatei.add(FGUI.makeJMenuItem("Ende", "Beenden", EndeIcon, 'B', _endeAL));
		menueDatei.add(FGUI.makeJMenuItem("Beenden alle Java-Applikationen von A.Beispiel", EndeAllIcon, 'A', _endeAllAL));
		menueBearbeiten.add(FGUI.makeJMenuItem("Check", "Check Parameter", CheckIcon, 'C', _checkAL));
		// Kept in a field so changeRunButtons can enable and disable it together with the toolbar
		// Run button.
		_RunMenuItem = FGUI.makeJMenuItem("_Run", "Ausfuehren", RunIcon, 'A', _runAL);
		menueBearbeiten.add(_RunMenuItem);
		_CancelMenuItem = FGUI.makeJMenuItem("_Cancel", "Abbrechen", CancelIcon, 'X', _cancelAL);
		menueBearbeiten.add(_CancelMenuItem);
		menueBearbeiten.add(FGUI.makeJMenuItem("CommandlineAufruf", "Commandline Aufruf in Zwischenablage kopieren", CommandLineIcon, 'L', _commandLineAL));
		menueBearbeiten.add(FGUI.makeJMenuItem("Copy", "Kopieren in Zwischenablage", CopyIcon, 'K', _copyAL));
		menueBearbeiten.add(FGUI.makeJMenuItem("ClearOutput", "Clear Output", ClearIcon, 'R', _clearOutputAL));

		// FLookAndFeel adds one menu item per available look and feel; each item calls
		// _lookAndFeelAL with its name as the action command.
		_FLookAndFeel.setMenue(menueAnsicht, _lookAndFeelAL);
		_TextareaZeilenUmbrechenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_TextareaZeilenUmbrechenCheckBoxMenuItem", "Zeilen Umbrechen in Textarea", _textareaZeilenUmbrechenAL);
		// These false defaults only hold if restoreCheckBoxenUndSlider finds no saved state for
		// the item.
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

		ResetWerteCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("ResetWerte", "Benutzerwerte auf default zuruecksetzen", resetWerteAL);
		// Starts with the model's value, but this item is also in the restore array, so a saved
		// state can override it.
		ResetWerteCheckBoxMenuItem.setSelected(benutzerwerte.isResetWerte());
		menueOptionen.add(ResetWerteCheckBoxMenuItem);
		SpeichernCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("Speichern", "Benutzerwerte speichern", speichernAL);
		SpeichernCheckBoxMenuItem.setSelected(benutzerwerte.isSpeichern());
		menueOptionen.add(SpeichernCheckBoxMenuItem);
		_ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeDurchlaufzaehler", "Nummer der Verarbeitung bei jeder Meldung anzeigen", _zeigeDurchlaufzaehlerAL);
		_ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(_ZeigeDurchlaufzaehlerCheckBoxMenuItem);
		// When selected, every listener gives focus back to the root pane at its end through
		// resetFocus.
		_ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetFocus", "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden", _resetFocusAL);
		_ResetFocusCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(_ResetFocusCheckBoxMenuItem);

		menueExtras.add(FGUI.makeJMenuItem("SpeichernEinstellungen", "Einstellungen und Historien speichern", SpeichernAlleIcon, 'S', _speichernAlleAL));

		menueHilfe.add(FGUI.makeJMenuItem("Help", "Hilfe", HilfeIcon, 'H', _hilfeAL));
		menueHilfe.add(FGUI.makeJMenuItem("About", "Ueber Benutzerwerte", null, 'U', _ueberAL));

		JToolBar aJToolBar = new JToolBar();
		aJToolBar.setFloatable(false);
		aJToolBar.add(FGUI.makeToolBarJButton("Check", CheckIcon, "Check Parameter", _checkAL));
		_RunButton = FGUI.makeToolBarJButton("Run", RunIcon, "Ausfuehren", _runAL);
		aJToolBar.add(_RunButton);
		_CancelButton = FGUI.makeToolBarJButton("Cancel", CancelIcon, "Abbrechen", _cancelAL);
		// Must come after _CancelButton is assigned on the line before and after both menu items
		// exist, since changeRunButtons uses all four. Run starts enabled and Cancel disabled.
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
		aJToolBar.add(FGUI.makeToolBarJButton(EndeAllIcon, "Beenden alle Java-Applikationen von A.Beispiel", _endeAllAL));
		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("Help", HilfeIcon, "Hilfe anzeigen", _hilfeAL));
		// The toolbar is added to the menu bar, so it shares the row with the menus instead of
		// sitting in the content pane.
		menueLeiste.add(aJToolBar);

		setJMenuBar(menueLeiste);

		_ContentPane = getContentPane();
		_ContentPane.setLayout(new BorderLayout());

		JPanel zuerstJPanel_ = new JPanel();
		// A new JPanel uses a FlowLayout by default, which makes the cast valid. Halving the
		// vertical gap uses int division, so 5 becomes 2.
		FlowLayout zuerstJPanelLayoutManager = (FlowLayout) zuerstJPanel_.getLayout();
		zuerstJPanelLayoutManager.setVgap(zuerstJPanelLayoutManager.getVgap() / 2);

		// Both options are fixed to true. Toggles are built as toggle buttons (which ResetWerteAL
		// and SpeichernAL allow for) and panels get borders.
		boolean _CheckBoxAlsToggleButton = true;
		boolean _PanelsMitBorder = true;
		JPanel n1JPanel_ = FGUI.makeJPanel(_PanelsMitBorder);
		ResetWerteCheckBox = FGUI.makeJCheckBox("ResetWerte", "Benutzerwerte auf default zuruecksetzen", _CheckBoxAlsToggleButton, resetWerteAL);
		ResetWerteCheckBox.setSelected(benutzerwerte.isResetWerte());
		n1JPanel_.add(ResetWerteCheckBox);
		zuerstJPanel_.add(n1JPanel_);
		JPanel n2JPanel_ = FGUI.makeJPanel(_PanelsMitBorder);
		SpeichernCheckBox = FGUI.makeJCheckBox("Speichern", "Benutzerwerte speichern", _CheckBoxAlsToggleButton, speichernAL);
		SpeichernCheckBox.setSelected(benutzerwerte.isSpeichern());
		n2JPanel_.add(SpeichernCheckBox);
		zuerstJPanel_.add(n2JPanel_);
		JPanel n3JPanel_ = FGUI.makeJPanel(_PanelsMitBorder);
		n3JPanel_.add(new JLabel("Papierkorb Name"));
		// The combo box loads its saved history. If that history is empty and the model has a
		// non-empty default, the default is added as the first entry. The other setting panels
		// below follow the same pattern.
		PapierkorbComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + "." + "Papierkorb", "", papierkorbComboBoxAL);
		if (PapierkorbComboBox.getItemCount() == 0 && benutzerwerte.getDefault("Papierkorb", "String").length() > 0)
			PapierkorbComboBox.addStringItem(benutzerwerte.getDefault("Papierkorb", "String"), false);
		n3JPanel_.add(PapierkorbComboBox);
		n3JPanel_.add(FGUI.makeJButton("Reset", papierkorbComboBoxResetHistorieAL));
		zuerstJPanel_.add(n3JPanel_);
		JPanel n4JPanel_ = FGUI.makeJPanel(_PanelsMitBorder);
		n4JPanel_.add(new JLabel("Root von Papierkorb"));
		RootVonPapierkorbComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + "." + "RootVonPapierkorb", "", rootVonPapierkorbComboBoxAL);
		if (RootVonPapierkorbComboBox.getItemCount() == 0 && benutzerwerte.getDefault("RootVonPapierkorb", "String").length() > 0)
			RootVonPapierkorbComboBox.addStringItem(benutzerwerte.getDefault("RootVonPapierkorb", "String"), false);
		n4JPanel_.add(RootVonPapierkorbComboBox);
		n4JPanel_.add(FGUI.makeJButton("Reset", rootVonPapierkorbComboBoxResetHistorieAL));
		zuerstJPanel_.add(n4JPanel_);
		JPanel n5JPanel_ = FGUI.makeJPanel(_PanelsMitBorder);
		n5JPanel_.add(new JLabel("Trennzeichen Commandline-Parameter"));
		TrennzeichenCommandlineParameterComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + "." + "TrennzeichenCommandlineParameter", "", trennzeichenCommandlineParameterComboBoxAL);
		if (TrennzeichenCommandlineParameterComboBox.getItemCount() == 0 && benutzerwerte.getDefault("TrennzeichenCommandlineParameter", "String").length() > 0)
			TrennzeichenCommandlineParameterComboBox.addStringItem(benutzerwerte.getDefault("TrennzeichenCommandlineParameter", "String"), false);
		n5JPanel_.add(TrennzeichenCommandlineParameterComboBox);
		n5JPanel_.add(FGUI.makeJButton("Reset", trennzeichenCommandlineParameterComboBoxResetHistorieAL));
		zuerstJPanel_.add(n5JPanel_);
		JPanel n6JPanel_ = FGUI.makeJPanel(_PanelsMitBorder);
		n6JPanel_.add(new JLabel("Pfadtrennzeichen"));
		PfadtrennzeichenComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + "." + "Pfadtrennzeichen", "", pfadtrennzeichenComboBoxAL);
		if (PfadtrennzeichenComboBox.getItemCount() == 0 && benutzerwerte.getDefault("Pfadtrennzeichen", "String").length() > 0)
			PfadtrennzeichenComboBox.addStringItem(benutzerwerte.getDefault("Pfadtrennzeichen", "String"), false);
		n6JPanel_.add(PfadtrennzeichenComboBox);
		n6JPanel_.add(FGUI.makeJButton("Reset", pfadtrennzeichenComboBoxResetHistorieAL));
		zuerstJPanel_.add(n6JPanel_);
		JPanel n7JPanel_ = FGUI.makeJPanel(_PanelsMitBorder);
		n7JPanel_.add(new JLabel("Robocopy oder Rsync Ort und Name"));
		RobocopyRsyncOrtNameComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + "." + "RobocopyRsyncOrtName", "", robocopyRsyncOrtNameComboBoxAL);
		if (RobocopyRsyncOrtNameComboBox.getItemCount() == 0 && benutzerwerte.getDefault("RobocopyRsyncOrtName", "String").length() > 0)
			RobocopyRsyncOrtNameComboBox.addStringItem(benutzerwerte.getDefault("RobocopyRsyncOrtName", "String"), false);
		n7JPanel_.add(RobocopyRsyncOrtNameComboBox);
		n7JPanel_.add(FGUI.makeJButton("Reset", robocopyRsyncOrtNameComboBoxResetHistorieAL));
		zuerstJPanel_.add(n7JPanel_);
		JPanel n8JPanel_ = FGUI.makeJPanel(_PanelsMitBorder);
		n8JPanel_.add(new JLabel("Standardparameter fuer Aufruf Robocopy oder Rsync"));
		RobocopyRsyncParameterComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + "." + "RobocopyRsyncParameter", "", robocopyRsyncParameterComboBoxAL);
		if (RobocopyRsyncParameterComboBox.getItemCount() == 0 && benutzerwerte.getDefault("RobocopyRsyncParameter", "String").length() > 0)
			RobocopyRsyncParameterComboBox.addStringItem(benutzerwerte.getDefault("RobocopyRsyncParameter", "String"), false);
		n8JPanel_.add(RobocopyRsyncParameterComboBox);
		n8JPanel_.add(FGUI.makeJButton("Reset", robocopyRsyncParameterComboBoxResetHistorieAL));
		zuerstJPanel_.add(n8JPanel_);
		JPanel n9JPanel_ = FGUI.makeJPanel(_PanelsMitBorder);
		n9JPanel_.add(new JLabel("Parameter fuer Copy Verzeichnisse fuer Aufruf Robocopy oder Rsync"));
		RobocopyRsyncCopyComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + "." + "RobocopyRsyncCopy", "", robocopyRsyncCopyComboBoxAL);
		if (RobocopyRsyncCopyComboBox.getItemCount() == 0 && benutzerwerte.getDefault("RobocopyRsyncCopy", "String").length() > 0)
			RobocopyRsyncCopyComboBox.addStringItem(benutzerwerte.getDefault("RobocopyRsyncCopy", "String"), false);
		n9JPanel_.add(RobocopyRsyncCopyComboBox);
		n9JPanel_.add(FGUI.makeJButton("Reset", robocopyRsyncCopyComboBoxResetHistorieAL));
		zuerstJPanel_.add(n9JPanel_);
		JPanel n10JPanel_ = FGUI.makeJPanel(_PanelsMitBorder);
		n10JPanel_.add(new JLabel("Parameter fuer Sync Verzeichnisse fuer Aufruf Robocopy oder Rsync"));
		RobocopyRsyncSyncComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + "." + "RobocopyRsyncSync", "", robocopyRsyncSyncComboBoxAL);
		if (RobocopyRsyncSyncComboBox.getItemCount() == 0 && benutzerwerte.getDefault("RobocopyRsyncSync", "String").length() > 0)
			RobocopyRsyncSyncComboBox.addStringItem(benutzerwerte.getDefault("RobocopyRsyncSync", "String"), false);
		n10JPanel_.add(RobocopyRsyncSyncComboBox);
		n10JPanel_.add(FGUI.makeJButton("Reset", robocopyRsyncSyncComboBoxResetHistorieAL));
		zuerstJPanel_.add(n10JPanel_);
		JPanel n11JPanel_ = FGUI.makeJPanel(_PanelsMitBorder);
		n11JPanel_.add(new JLabel("Standardparameter fuer Aufruf Exiftool"));
		ExiftoolParameterComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + "." + "ExiftoolParameter", "", exiftoolParameterComboBoxAL);
		if (ExiftoolParameterComboBox.getItemCount() == 0 && benutzerwerte.getDefault("ExiftoolParameter", "String").length() > 0)
			ExiftoolParameterComboBox.addStringItem(benutzerwerte.getDefault("ExiftoolParameter", "String"), false);
		n11JPanel_.add(ExiftoolParameterComboBox);
		n11JPanel_.add(FGUI.makeJButton("Reset", exiftoolParameterComboBoxResetHistorieAL));
		zuerstJPanel_.add(n11JPanel_);
		JPanel n12JPanel_ = FGUI.makeJPanel(_PanelsMitBorder);
		n12JPanel_.add(new JLabel("Verzeichnis JavaSourcecode"));
		VerzeichnisJavaSourcecodeComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + "." + "VerzeichnisJavaSourcecode", "", verzeichnisJavaSourcecodeComboBoxAL);
		if (VerzeichnisJavaSourcecodeComboBox.getItemCount() == 0 && benutzerwerte.getDefault("VerzeichnisJavaSourcecode", "String").length() > 0)
			VerzeichnisJavaSourcecodeComboBox.addStringItem(benutzerwerte.getDefault("VerzeichnisJavaSourcecode", "String"), false);
		n12JPanel_.add(VerzeichnisJavaSourcecodeComboBox);
		n12JPanel_.add(FGUI.makeJButton("Reset", verzeichnisJavaSourcecodeComboBoxResetHistorieAL));
		zuerstJPanel_.add(n12JPanel_);
		JPanel n13JPanel_ = FGUI.makeJPanel(_PanelsMitBorder);
		n13JPanel_.add(new JLabel("Verzeichnis JavaTest"));
		VerzeichnisJavaTestComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + "." + "VerzeichnisJavaTest", "", verzeichnisJavaTestComboBoxAL);
		if (VerzeichnisJavaTestComboBox.getItemCount() == 0 && benutzerwerte.getDefault("VerzeichnisJavaTest", "String").length() > 0)
			VerzeichnisJavaTestComboBox.addStringItem(benutzerwerte.getDefault("VerzeichnisJavaTest", "String"), false);
		n13JPanel_.add(VerzeichnisJavaTestComboBox);
		n13JPanel_.add(FGUI.makeJButton("Reset", verzeichnisJavaTestComboBoxResetHistorieAL));
		zuerstJPanel_.add(n13JPanel_);
		JPanel n14JPanel_ = FGUI.makeJPanel(_PanelsMitBorder);
		n14JPanel_.add(new JLabel("Verzeichnis JavaSourcecodeGUI"));
		VerzeichnisGUIJavaSourcecodeComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + "." + "VerzeichnisGUIJavaSourcecode", "", verzeichnisGUIJavaSourcecodeComboBoxAL);
		if (VerzeichnisGUIJavaSourcecodeComboBox.getItemCount() == 0 && benutzerwerte.getDefault("VerzeichnisGUIJavaSourcecode", "String").length() > 0)
			VerzeichnisGUIJavaSourcecodeComboBox.addStringItem(benutzerwerte.getDefault("VerzeichnisGUIJavaSourcecode", "String"), false);
		n14JPanel_.add(VerzeichnisGUIJavaSourcecodeComboBox);
		n14JPanel_.add(FGUI.makeJButton("Reset", verzeichnisGUIJavaSourcecodeComboBoxResetHistorieAL));
		zuerstJPanel_.add(n14JPanel_);
		JPanel n95JPanel_ = FGUI.makeJPanel(_PanelsMitBorder);
		_ZeilenTextAreaLabel = new JLabel();
		// Row slider from 1 to 100, started at the FGUI default and connected to its label and
		// listener. A restored state may change the value afterwards.
		_ZeilenTextAreaSlider = FGUI.makeJSlider("_ZeilenTextArea", 1, 100, FGUI.getAnzahlZeilenTextArea(), "Zeilen TextArea", _zeilenTextAreaSliderCL, _ZeilenTextAreaLabel, n95JPanel_, _PanelsMitBorder);
		zuerstJPanel_.add(n95JPanel_);
		JPanel n96JPanel_ = FGUI.makeJPanel(_PanelsMitBorder);
		_SpaltenTextAreaLabel = new JLabel();
		_SpaltenTextAreaSlider = FGUI.makeJSlider("_SpaltenTextArea", 10, 360, FGUI.getAnzahlSpaltenTextArea(), "Spalten TextArea", _spaltenTextAreaSliderCL, _SpaltenTextAreaLabel, n96JPanel_, _PanelsMitBorder);
		zuerstJPanel_.add(n96JPanel_);
		JPanel n97JPanel_ = FGUI.makeJPanel(_PanelsMitBorder);
		_MsgLevelLabel = new JLabel();
		// Message-level slider from 0 to 30, starting at 0.
		_MsgLevelSlider = FGUI.makeJSlider("_MessageLevel", 0, 30, 0, "Message Level", _msgLevelSliderCL, _MsgLevelLabel, n97JPanel_, _PanelsMitBorder);
		zuerstJPanel_.add(n97JPanel_);
		_JTextAreaLabel1 = FGUI.makeJLabel("Zeilen: 0", _PanelsMitBorder);
		zuerstJPanel_.add(_JTextAreaLabel1);
		// All FProt output from the run, the checks and the command-line action ends up in this
		// area. The area is read-only, so users can select and copy text but not edit it.
		_JTextArea = new FJTextArea(FGUI.getAnzahlZeilenTextArea(), FGUI.getAnzahlSpaltenTextArea());
		FProt.instance().setTextArea(_JTextArea);
		_JTextArea.setEditable(false);
		_JTextArea.addCaretListener(_textAreaCL);
		JScrollPane scrJTextArea = new JScrollPane(_JTextArea);
		scrJTextArea.setWheelScrollingEnabled(true);
		zuerstJPanel_.add(scrJTextArea);
		_ContentPane.add(zuerstJPanel_);

		// Duplicate action buttons, shown only when the Zeige Buttons option is on. Its own
		// line-count label replaces _JTextAreaLabel1 while the panel is visible.
		JPanel sJPanel_ = new JPanel();
		sJPanel_.add(FGUI.makeJButton("Check", "Check Parameter", _checkAL));
		sJPanel_.add(FGUI.makeJButton("Run", "Ausfuehren", _runAL));
		sJPanel_.add(FGUI.makeJButton("Copy", "Kopieren", _copyAL));
		sJPanel_.add(FGUI.makeJButton("ClearOutput", "Clear Output", _clearOutputAL));
		_ResetOutputCheckBox = FGUI.makeJCheckBox("_ResetOutputCheckBox", "Reset Output", _CheckBoxAlsToggleButton, _resetOutputAL);
		sJPanel_.add(_ResetOutputCheckBox);
		_ZeigeParameterCheckBox = FGUI.makeJCheckBox("_ZeigeParameterCheckBox", "Zeige Parameter", _CheckBoxAlsToggleButton, _zeigeParameterAL);
		sJPanel_.add(_ZeigeParameterCheckBox);
		_JTextAreaLabel2 = FGUI.makeJLabel("Zeilen: 0", _PanelsMitBorder);
		sJPanel_.add(_JTextAreaLabel2);
		_SJPanel = sJPanel_;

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
		_CheckBoxenUndSlider[13] = ResetWerteCheckBox;
		_CheckBoxenUndSlider[14] = ResetWerteCheckBoxMenuItem;
		_CheckBoxenUndSlider[15] = SpeichernCheckBox;
		_CheckBoxenUndSlider[16] = SpeichernCheckBoxMenuItem;
		// Restores the saved states of all 17 controls. ActionListeners fire on user clicks, not
		// on programmatic setSelected, so the flags and FProt settings are copied from the
		// restored states explicitly below. Slider values are read back directly.
		FGUI.instance().restoreCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);

		_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
		_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
		// A change of 0 only adds or removes the south panel to match the restored Zeige Buttons
		// state, keeping the restored row count.
		changeButtons(0);

		set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
		set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
		set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
		_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
		FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
		FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
		// An empty string means no name was saved, and the look and feel set at the start stays.
		String theLnFFont = Futi.instance().restoreField1Wert(Futi.getClassName(this), "LookAndFeel");
		if (theLnFFont.length() > 0)
			_FLookAndFeel.checkAndSetLookAndFeel(theLnFFont, getContentPane());
	}

	/**
	 * Builds the help text with FString.verbindenStringArray from a blank entry, Benutzerwerte's
	 * help text, its parameter description and the GUIStandardfunktionen resource. The result is
	 * shown in an info dialog with the logo.
	 */
	public void callHilfe() {
		String[] theHilfeText = {""};
		theHilfeText = FString.verbindenStringArray(theHilfeText, theHilfeText);
		theHilfeText = FString.verbindenStringArray(benutzerwerte.getHilfeText(), theHilfeText);
		theHilfeText = FString.verbindenStringArray(theHilfeText, benutzerwerte.getParameterBeschreibung());
		theHilfeText = FString.verbindenStringArray(theHilfeText, Futi.readResource("GUIStandardfunktionen"));
		FGUI.displayInfoText(theHilfeText, "Hilfe", getContentPane(), FGUI.makeImageIcon("Logo.jpg"));
	}

	/**
	 * While the south panel is shown, the output area gets theChange fewer rows; when the panel is
	 * hidden, it gets them back. Example with 20 rows and theChange 2: showing gives 18, hiding
	 * gives 20 again. JSlider clamps the value to 1..100, so the round trip is not exact near
	 * those limits.
	 */
	void changeButtons(int theChange) {
		if (_ZeigeButtonsCheckBoxMenuItem.isSelected()) {
			_ContentPane.add(_SJPanel, BorderLayout.SOUTH);
			_ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() - theChange);
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			_JTextAreaLabel1.setVisible(false);
		} else {
			_ContentPane.remove(_SJPanel);
			_ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() + theChange);
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			_JTextAreaLabel1.setVisible(true);
		}
	}

	/**
	 * Run and Cancel are always set to opposite states, so at most one of them can be clicked.
	 */
	void changeRunButtons(boolean theStatus) {
		_RunButton.setEnabled(theStatus);
		_RunMenuItem.setEnabled(theStatus);
		_CancelButton.setEnabled(!theStatus);
		_CancelMenuItem.setEnabled(!theStatus);
	}

	/**
	 * Clears the output before Check, Run or the command-line action, but only when the Reset
	 * Output toggle is selected.
	 */
	void checkClearOutput() {
		if (_ResetOutputCheckBox.isSelected())
			clearOutput();
	}

	void clearOutput() {
		_JTextArea.setText("");
	}

	/**
	 * Disposes the frame that opened this one, found by window title. It does so only when the
	 * close-caller flag is set and a non-empty caller name was given.
	 */
	void closeCaller() {
		if (is_CloseCaller() && get_CallerName() != null && get_CallerName().length() > 0)
			for (int theI = 0; theI < Frame.getFrames().length; theI++)
				if (Frame.getFrames()[theI].getTitle().compareTo(get_CallerName()) == 0)
					Frame.getFrames()[theI].dispose();
	}

	/**
	 * Reads all control values and the Zeige Parameter state on the event thread before the worker
	 * starts. The background code therefore only uses the model and the captured boolean, not
	 * Swing components.
	 */
	void execRunMitSwingWorker() {
		checkClearOutput();
		setWerte();
		final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();
		SwingWorker<String, String> _SwingWorker = new SwingWorker<String, String>() {
			// Set in the background when the model asks for its values to be shown after the run.
			// done() reads it on the event thread.
			boolean werteInsGUI = false;
			@Override
			protected String doInBackground() throws Exception {
				FProt fProt = FProt.instance();

				// Clears any earlier abort and records this thread so Cancel can find it.
				set_SwingWorker_Abbruch(false);
				_SwingWorker_Thread = Thread.currentThread();
				increment_Anzahl_Runs();
				// The start line carries its own time only when FProt is not already timestamping
				// each line.
				fProt.prot("=========== Start " + get_Anzahl_Runs() + ". Verarbeitung" + (fProt.isMitUhrzeit() ? "" : " : " + Futi.getZeit()) + " ===========");
				// While the counter option is on, each message of this run gets the prefix "V<run
				// number>". prot_SwingWorker_Ende clears it again.
				if (is_ZeigeDurchlaufzaehler()) {
					fProt.setUserPrefix("V" + get_Anzahl_Runs());
				}
				_SwingWorker_Start = new Date().getTime();
				try {
					if (zeigeParameter)
						benutzerwerte.zeigenParameter();
					// Exceptions from the processing are logged with their stack trace and
					// swallowed, so done() still writes the normal end line and enables Run again.
					benutzerwerte.run();
					if (benutzerwerte.isSetzenWerteInGUInachRun())
						werteInsGUI = true;
					return "";
				} catch (Exception ex) {
					fProt.prot(ex.toString());
					for (StackTraceElement ste : ex.getStackTrace())
						fProt.prot(ste.toString());
					return "";
				} finally {
					// Clears the reference on every exit path, so a later Cancel finds no thread
					// to stop.
					_SwingWorker_Thread = null;
				}
			}

			@Override
			protected void done() {
				if (werteInsGUI)
					getWerte();
				if (! is_SwingWorker_Abbruch())
					prot_SwingWorker_Ende("Ende");
				changeRunButtons(true);
			}
		};
		_SwingWorker.execute();
	}

	int get_Anzahl_Runs() {
		return _Anzahl_Runs;
	}

	public String get_CallerName() {
		return _CallerName;
	}

	/**
	 * Copies the model back into the controls after a run: both forms of each toggle, and every
	 * non-empty string as an entry of its combo box. An empty value leaves that combo box
	 * unchanged.
	 */
	void getWerte() {
		ResetWerteCheckBox.setSelected(benutzerwerte.isResetWerte());
		ResetWerteCheckBoxMenuItem.setSelected(benutzerwerte.isResetWerte());
		SpeichernCheckBox.setSelected(benutzerwerte.isSpeichern());
		SpeichernCheckBoxMenuItem.setSelected(benutzerwerte.isSpeichern());
		if (!(benutzerwerte.getPapierkorb().length() == 0))
			PapierkorbComboBox.addStringItem(benutzerwerte.getPapierkorb(), true);
		if (!(benutzerwerte.getRootVonPapierkorb().length() == 0))
			RootVonPapierkorbComboBox.addStringItem(benutzerwerte.getRootVonPapierkorb(), true);
		if (!(benutzerwerte.getTrennzeichenCommandlineParameter().length() == 0))
			TrennzeichenCommandlineParameterComboBox.addStringItem(benutzerwerte.getTrennzeichenCommandlineParameter(), true);
		if (!(benutzerwerte.getPfadtrennzeichen().length() == 0))
			PfadtrennzeichenComboBox.addStringItem(benutzerwerte.getPfadtrennzeichen(), true);
		if (!(benutzerwerte.getRobocopyRsyncOrtName().length() == 0))
			RobocopyRsyncOrtNameComboBox.addStringItem(benutzerwerte.getRobocopyRsyncOrtName(), true);
		if (!(benutzerwerte.getRobocopyRsyncParameter().length() == 0))
			RobocopyRsyncParameterComboBox.addStringItem(benutzerwerte.getRobocopyRsyncParameter(), true);
		if (!(benutzerwerte.getRobocopyRsyncCopy().length() == 0))
			RobocopyRsyncCopyComboBox.addStringItem(benutzerwerte.getRobocopyRsyncCopy(), true);
		if (!(benutzerwerte.getRobocopyRsyncSync().length() == 0))
			RobocopyRsyncSyncComboBox.addStringItem(benutzerwerte.getRobocopyRsyncSync(), true);
		if (!(benutzerwerte.getExiftoolParameter().length() == 0))
			ExiftoolParameterComboBox.addStringItem(benutzerwerte.getExiftoolParameter(), true);
		if (!(benutzerwerte.getVerzeichnisJavaSourcecode().length() == 0))
			VerzeichnisJavaSourcecodeComboBox.addStringItem(benutzerwerte.getVerzeichnisJavaSourcecode(), true);
		if (!(benutzerwerte.getVerzeichnisJavaTest().length() == 0))
			VerzeichnisJavaTestComboBox.addStringItem(benutzerwerte.getVerzeichnisJavaTest(), true);
		if (!(benutzerwerte.getVerzeichnisGUIJavaSourcecode().length() == 0))
			VerzeichnisGUIJavaSourcecodeComboBox.addStringItem(benutzerwerte.getVerzeichnisGUIJavaSourcecode(), true);
	}

	/**
	 * Run counter of this frame, starting at 0. It is incremented by the worker thread and shown
	 * in the start and end lines.
	 */
	private int _Anzahl_Runs = 0;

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
	 * Left empty in this class. The constructor calls it before any component exists.
	 */
	void loadParameterOhneGUI() {
	}

	/**
	 * Writes the end line of a run with the run number and the elapsed seconds, formatted with
	 * exactly two decimals in the default locale. Example with FProt timestamps on, run 3 and 1234
	 * ms elapsed: "=========== Ende (3) : 1.23 Sek. ===========", with "1,23" under a German
	 * locale.
	 */
	void prot_SwingWorker_Ende(String text) {
		FProt fProt = FProt.instance();
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);
		// Clears the per-run prefix before the end line, so the end line itself carries no prefix.
		if (is_ZeigeDurchlaufzaehler())
			fProt.setUserPrefix("");
		fProt.prot("=========== " + text + " (" + get_Anzahl_Runs() + ")" + " : " + (fProt.isMitUhrzeit() ? "" : Futi.getZeit() + ", ") + nf.format((new Date().getTime() - _SwingWorker_Start) / 1000.0) + " Sek." + " ===========");
	}

	/**
	 * Set through set_CloseCaller and set_CallerName and read only by closeCaller.
	 */
	private boolean _CloseCaller;

	private String _CallerName;

	private boolean _ResetFocus;
	private boolean _TextareaZeilenUmbrechen;

	private boolean _ZeigeDurchlaufzaehler;

	/**
	 * Called at the end of nearly every listener. It moves focus to the root pane only when the
	 * Reset Focus option is on.
	 */
	void resetFocus() {
		if (is_ResetFocus())
			getRootPane().requestFocus();
	}

	/**
	 * Opens a new instance as its own window rather than showing this one. It applies the title
	 * that _EndeAL matches on and the saved bounds, then closes the caller using this instance's
	 * caller settings.
	 */
	public void run() {
		JFrame f = new BenutzerwerteG();
		f.setTitle("Benutzerwerte");
		f.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
		f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		FGUI.setOrtGroesse(f, Futi.getClassName(f));
		f.setVisible(true);
		closeCaller();
	}

	/**
	 * Writes the histories of all 12 combo boxes, the window bounds as "x:y:width:height" (for
	 * example "100:50:800:600"), the look-and-feel name and the states of the 17 restorable
	 * controls. Each is stored under this class's name.
	 */
	void saveHistorieUndEinstellungen() {
		PapierkorbComboBox.writeHistory();
		RootVonPapierkorbComboBox.writeHistory();
		TrennzeichenCommandlineParameterComboBox.writeHistory();
		PfadtrennzeichenComboBox.writeHistory();
		RobocopyRsyncOrtNameComboBox.writeHistory();
		RobocopyRsyncParameterComboBox.writeHistory();
		RobocopyRsyncCopyComboBox.writeHistory();
		RobocopyRsyncSyncComboBox.writeHistory();
		ExiftoolParameterComboBox.writeHistory();
		VerzeichnisJavaSourcecodeComboBox.writeHistory();
		VerzeichnisJavaTestComboBox.writeHistory();
		VerzeichnisGUIJavaSourcecodeComboBox.writeHistory();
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

	public void set_SwingWorker_Abbruch(boolean swingWorker_Abbruch) {
		_SwingWorker_Abbruch = swingWorker_Abbruch;
	}

	void set_TextareaZeilenUmbrechen(boolean textareaZeilenUmbrechen) {
		_TextareaZeilenUmbrechen = textareaZeilenUmbrechen;
	}

	void set_ZeigeDurchlaufzaehler(boolean zeigeDurchlaufzaehler) {
		_ZeigeDurchlaufzaehler = zeigeDurchlaufzaehler;
	}

	/**
	 * Toggle values come from the toggle buttons; the sync listeners keep the menu items equal to
	 * them. For each combo box without a current item, the model's no-argument setter is called
	 * instead of passing a value.
	 */
	void setWerte() {
		benutzerwerte.setResetWerte(ResetWerteCheckBox.isSelected());
		benutzerwerte.setSpeichern(SpeichernCheckBox.isSelected());
		if (PapierkorbComboBox.getCurrentItem() == null)
			benutzerwerte.setPapierkorb();
		else
			benutzerwerte.setPapierkorb(PapierkorbComboBox.getCurrentItem());
		if (RootVonPapierkorbComboBox.getCurrentItem() == null)
			benutzerwerte.setRootVonPapierkorb();
		else
			benutzerwerte.setRootVonPapierkorb(RootVonPapierkorbComboBox.getCurrentItem());
		if (TrennzeichenCommandlineParameterComboBox.getCurrentItem() == null)
			benutzerwerte.setTrennzeichenCommandlineParameter();
		else
			benutzerwerte.setTrennzeichenCommandlineParameter(TrennzeichenCommandlineParameterComboBox.getCurrentItem());
		if (PfadtrennzeichenComboBox.getCurrentItem() == null)
			benutzerwerte.setPfadtrennzeichen();
		else
			benutzerwerte.setPfadtrennzeichen(PfadtrennzeichenComboBox.getCurrentItem());
		if (RobocopyRsyncOrtNameComboBox.getCurrentItem() == null)
			benutzerwerte.setRobocopyRsyncOrtName();
		else
			benutzerwerte.setRobocopyRsyncOrtName(RobocopyRsyncOrtNameComboBox.getCurrentItem());
		if (RobocopyRsyncParameterComboBox.getCurrentItem() == null)
			benutzerwerte.setRobocopyRsyncParameter();
		else
			benutzerwerte.setRobocopyRsyncParameter(RobocopyRsyncParameterComboBox.getCurrentItem());
		if (RobocopyRsyncCopyComboBox.getCurrentItem() == null)
			benutzerwerte.setRobocopyRsyncCopy();
		else
			benutzerwerte.setRobocopyRsyncCopy(RobocopyRsyncCopyComboBox.getCurrentItem());
		if (RobocopyRsyncSyncComboBox.getCurrentItem() == null)
			benutzerwerte.setRobocopyRsyncSync();
		else
			benutzerwerte.setRobocopyRsyncSync(RobocopyRsyncSyncComboBox.getCurrentItem());
		if (ExiftoolParameterComboBox.getCurrentItem() == null)
			benutzerwerte.setExiftoolParameter();
		else
			benutzerwerte.setExiftoolParameter(ExiftoolParameterComboBox.getCurrentItem());
		if (VerzeichnisJavaSourcecodeComboBox.getCurrentItem() == null)
			benutzerwerte.setVerzeichnisJavaSourcecode();
		else
			benutzerwerte.setVerzeichnisJavaSourcecode(VerzeichnisJavaSourcecodeComboBox.getCurrentItem());
		if (VerzeichnisJavaTestComboBox.getCurrentItem() == null)
			benutzerwerte.setVerzeichnisJavaTest();
		else
			benutzerwerte.setVerzeichnisJavaTest(VerzeichnisJavaTestComboBox.getCurrentItem());
		if (VerzeichnisGUIJavaSourcecodeComboBox.getCurrentItem() == null)
			benutzerwerte.setVerzeichnisGUIJavaSourcecode();
		else
			benutzerwerte.setVerzeichnisGUIJavaSourcecode(VerzeichnisGUIJavaSourcecodeComboBox.getCurrentItem());
	}

	/**
	 * When a combo box fires, its selected item is stored in the model. The value then read back
	 * from the model, so whatever the setter kept, is added to the history. The other setting
	 * combo listeners work the same way.
	 */
	class ExiftoolParameterComboBoxAL implements ActionListener { // Inner Class fuer Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			benutzerwerte.setExiftoolParameter((String) ExiftoolParameterComboBox.getSelectedItem());
			ExiftoolParameterComboBox.addStringItem(benutzerwerte.getExiftoolParameter() + "", false);
			resetFocus();
		}
	}

	/**
	 * Clears the saved history of this combo box only; the model value stays unchanged.
	 */
	class ExiftoolParameterComboBoxResetHistorieAL implements ActionListener { // Inner Class fuer Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			ExiftoolParameterComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * Same pattern as ExiftoolParameterComboBoxAL, for the setting _CommandLineAL writes as the P
	 * option.
	 */
	class PapierkorbComboBoxAL implements ActionListener { // Inner Class fuer Papierkorb Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			benutzerwerte.setPapierkorb((String) PapierkorbComboBox.getSelectedItem());
			PapierkorbComboBox.addStringItem(benutzerwerte.getPapierkorb() + "", false);
			resetFocus();
		}
	}

	/**
	 * Clears only the Papierkorb history.
	 */
	class PapierkorbComboBoxResetHistorieAL implements ActionListener { // Inner Class fuer Papierkorb Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			PapierkorbComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * Same pattern as ExiftoolParameterComboBoxAL, for the setting written as the S option.
	 */
	class PfadtrennzeichenComboBoxAL implements ActionListener { // Inner Class fuer Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			benutzerwerte.setPfadtrennzeichen((String) PfadtrennzeichenComboBox.getSelectedItem());
			PfadtrennzeichenComboBox.addStringItem(benutzerwerte.getPfadtrennzeichen() + "", false);
			resetFocus();
		}
	}

	class PfadtrennzeichenComboBoxResetHistorieAL implements ActionListener { // Inner Class fuer Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			PfadtrennzeichenComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * Keeps the ResetWerte toggle and its menu item in step. The source is identified by the class
	 * name at the start of its toString text. A subclass instance would have a different class
	 * name and match neither branch, and no change would be mirrored.
	 */
	class ResetWerteAL implements ActionListener { // Inner Class fuer Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			if (("" + event.getSource()).startsWith("javax.swing.JCheckBoxMenuItem["))
				ResetWerteCheckBox.setSelected(ResetWerteCheckBoxMenuItem.isSelected());
			if (("" + event.getSource()).startsWith("javax.swing.JCheckBox[") || ("" + event.getSource()).startsWith("javax.swing.JToggleButton["))
				ResetWerteCheckBoxMenuItem.setSelected(ResetWerteCheckBox.isSelected());
			resetFocus();
		}
	}

	/**
	 * Same pattern as ExiftoolParameterComboBoxAL, for the setting written as the RC option.
	 */
	class RobocopyRsyncCopyComboBoxAL implements ActionListener { // Inner Class fuer Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			benutzerwerte.setRobocopyRsyncCopy((String) RobocopyRsyncCopyComboBox.getSelectedItem());
			RobocopyRsyncCopyComboBox.addStringItem(benutzerwerte.getRobocopyRsyncCopy() + "", false);
			resetFocus();
		}
	}

	class RobocopyRsyncCopyComboBoxResetHistorieAL implements ActionListener { // Inner Class fuer Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			RobocopyRsyncCopyComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * Same pattern as ExiftoolParameterComboBoxAL, for the setting written as the RN option.
	 */
	class RobocopyRsyncOrtNameComboBoxAL implements ActionListener { // Inner Class fuer Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			benutzerwerte.setRobocopyRsyncOrtName((String) RobocopyRsyncOrtNameComboBox.getSelectedItem());
			RobocopyRsyncOrtNameComboBox.addStringItem(benutzerwerte.getRobocopyRsyncOrtName() + "", false);
			resetFocus();
		}
	}

	class RobocopyRsyncOrtNameComboBoxResetHistorieAL implements ActionListener { // Inner Class fuer Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			RobocopyRsyncOrtNameComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * Same pattern as ExiftoolParameterComboBoxAL, for the setting written as the RP option.
	 */
	class RobocopyRsyncParameterComboBoxAL implements ActionListener { // Inner Class fuer Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			benutzerwerte.setRobocopyRsyncParameter((String) RobocopyRsyncParameterComboBox.getSelectedItem());
			RobocopyRsyncParameterComboBox.addStringItem(benutzerwerte.getRobocopyRsyncParameter() + "", false);
			resetFocus();
		}
	}

	class RobocopyRsyncParameterComboBoxResetHistorieAL implements ActionListener { // Inner Class fuer Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			RobocopyRsyncParameterComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * Same pattern as ExiftoolParameterComboBoxAL, for the setting written as the RS option.
	 */
	class RobocopyRsyncSyncComboBoxAL implements ActionListener { // Inner Class fuer Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			benutzerwerte.setRobocopyRsyncSync((String) RobocopyRsyncSyncComboBox.getSelectedItem());
			RobocopyRsyncSyncComboBox.addStringItem(benutzerwerte.getRobocopyRsyncSync() + "", false);
			resetFocus();
		}
	}

	class RobocopyRsyncSyncComboBoxResetHistorieAL implements ActionListener { // Inner Class fuer Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			RobocopyRsyncSyncComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * Same pattern as ExiftoolParameterComboBoxAL, for the setting written as the Q option.
	 */
	class RootVonPapierkorbComboBoxAL implements ActionListener { // Inner Class fuer Papierkorb Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			benutzerwerte.setRootVonPapierkorb((String) RootVonPapierkorbComboBox.getSelectedItem());
			RootVonPapierkorbComboBox.addStringItem(benutzerwerte.getRootVonPapierkorb() + "", false);
			resetFocus();
		}
	}

	class RootVonPapierkorbComboBoxResetHistorieAL implements ActionListener { // Inner Class fuer Papierkorb Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			RootVonPapierkorbComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * Same class-name matching as ResetWerteAL, used here to keep the Speichern toggle and its
	 * menu item in step.
	 */
	class SpeichernAL implements ActionListener { // Inner Class fuer Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			if (("" + event.getSource()).startsWith("javax.swing.JCheckBoxMenuItem["))
				SpeichernCheckBox.setSelected(SpeichernCheckBoxMenuItem.isSelected());
			if (("" + event.getSource()).startsWith("javax.swing.JCheckBox[") || ("" + event.getSource()).startsWith("javax.swing.JToggleButton["))
				SpeichernCheckBoxMenuItem.setSelected(SpeichernCheckBox.isSelected());
			resetFocus();
		}
	}

	/**
	 * Same pattern as ExiftoolParameterComboBoxAL, for the setting written as the C option. The C
	 * value does not change the prefix the command-line builder uses.
	 */
	class TrennzeichenCommandlineParameterComboBoxAL implements ActionListener { // Inner Class fuer Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			benutzerwerte.setTrennzeichenCommandlineParameter((String) TrennzeichenCommandlineParameterComboBox.getSelectedItem());
			TrennzeichenCommandlineParameterComboBox.addStringItem(benutzerwerte.getTrennzeichenCommandlineParameter() + "", false);
			resetFocus();
		}
	}

	class TrennzeichenCommandlineParameterComboBoxResetHistorieAL implements ActionListener { // Inner Class fuer Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			TrennzeichenCommandlineParameterComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * Same pattern as ExiftoolParameterComboBoxAL, for the setting written as the JG option.
	 */
	class VerzeichnisGUIJavaSourcecodeComboBoxAL implements ActionListener { // Inner Class fuer Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			benutzerwerte.setVerzeichnisGUIJavaSourcecode((String) VerzeichnisGUIJavaSourcecodeComboBox.getSelectedItem());
			VerzeichnisGUIJavaSourcecodeComboBox.addStringItem(benutzerwerte.getVerzeichnisGUIJavaSourcecode() + "", false);
			resetFocus();
		}
	}

	class VerzeichnisGUIJavaSourcecodeComboBoxResetHistorieAL implements ActionListener { // Inner Class fuer Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			VerzeichnisGUIJavaSourcecodeComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * Same pattern as ExiftoolParameterComboBoxAL, for the setting written as the JS option.
	 */
	class VerzeichnisJavaSourcecodeComboBoxAL implements ActionListener { // Inner Class fuer Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			benutzerwerte.setVerzeichnisJavaSourcecode((String) VerzeichnisJavaSourcecodeComboBox.getSelectedItem());
			VerzeichnisJavaSourcecodeComboBox.addStringItem(benutzerwerte.getVerzeichnisJavaSourcecode() + "", false);
			resetFocus();
		}
	}

	class VerzeichnisJavaSourcecodeComboBoxResetHistorieAL implements ActionListener { // Inner Class fuer Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			VerzeichnisJavaSourcecodeComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * Same pattern as ExiftoolParameterComboBoxAL, for the setting written as the JT option.
	 */
	class VerzeichnisJavaTestComboBoxAL implements ActionListener { // Inner Class fuer Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			benutzerwerte.setVerzeichnisJavaTest((String) VerzeichnisJavaTestComboBox.getSelectedItem());
			VerzeichnisJavaTestComboBox.addStringItem(benutzerwerte.getVerzeichnisJavaTest() + "", false);
			resetFocus();
		}
	}

	class VerzeichnisJavaTestComboBoxResetHistorieAL implements ActionListener { // Inner Class fuer Action Listener.
		@Override
		public void actionPerformed(ActionEvent event) {
			VerzeichnisJavaTestComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * Standalone entry point. Unlike run(), it does not close any caller, and it sets the icon in
	 * an OS-dependent way.
	 */
	public static void main(java.lang.String[] args) {
		JFrame f = new BenutzerwerteG();
		f.setTitle("Benutzerwerte");
		// On Mac OS X the logo becomes the dock icon through com.apple.eawt. Any exception from
		// loading or using that class is ignored, and the default icon stays. On other systems the
		// logo is set as the window icon.
		if (FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X") == 0) {
			try {
				Class.forName("com.apple.eawt.Application").newInstance();
				Application.getApplication().setDockIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
			} catch (Exception ignore) {
			}
		} else
			f.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
		f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// Applies the saved window bounds under this class's name, the same key
		// saveHistorieUndEinstellungen writes "OrtGroesse" under.
		FGUI.setOrtGroesse(f, Futi.getClassName(f));
		f.setVisible(true);
	}

}

/*
 * Main Swing window for VideoManage, the class that renames grouped files or moves videos. The
 * window collects the directory, test flag, function code, initial-letter flag and separator.
 * setWerte copies these widget values into the single videoManage instance. execRunMitSwingWorker
 * then calls videoManage.run on a SwingWorker thread while Run is disabled and Cancel enabled, and
 * done() or the cancel listener switches them back. Paired menu items and toggle buttons are kept
 * in step by listeners that inspect the event source. Output goes to a text area registered with
 * FProt. Histories, window geometry, look and feel and the option components are saved together by
 * saveHistorieUndEinstellungen.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FJTextArea;
import de.dorrira.jfi.Uti.FLookAndFeel;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.FSystemProperties;
import de.dorrira.jfi.Uti.Futi;
import de.dorrira.jfi.VideoManage;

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
 * The GUI interface for the java application 'VideoManage'.
 */
public class VideoManageG extends JFrame {  // begin class VideoManageG
private static final long serialVersionUID = 1L;
// inner classes
class AnfangsbuchstabenBeiVerschiebenAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent event) {
		// Component.toString starts with the class name followed by "[", so the prefix tells which
		// control fired; the menu item is copied to the button here.
		if (event.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
			AnfangsbuchstabenBeiVerschiebenCheckBox.setSelected(AnfangsbuchstabenBeiVerschiebenCheckBoxMenuItem.isSelected());
		}
		// Both JCheckBox and JToggleButton prefixes are accepted because makeJCheckBox is called
		// with CheckBoxAlsToggleButton and the field is typed JToggleButton, so either class may
		// arrive here.
		if (event.getSource().toString().startsWith("javax.swing.JCheckBox[") ||
		    event.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
			AnfangsbuchstabenBeiVerschiebenCheckBoxMenuItem.setSelected(AnfangsbuchstabenBeiVerschiebenCheckBox.isSelected());
		}
		resetFocus();	
	} // actionPerformed
}
class FunktionButtonAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent anActionEvent) {
		// Only explains the two function codes R and V in a dialog; selecting a function is
		// handled by FunktionComboBoxAL.
		String text = "R=rename Dateien einer Gruppe (..._n), falls notwendig" + System.getProperty("line.separator") +
                      "V=verschiebe Videos in geeignetes Verzeichnis (nach Breite, ggfls. Anfangsbuchstabe)";
		javax.swing.JOptionPane.showMessageDialog(getContentPane(), text, "Info zu: Funktion", JOptionPane.INFORMATION_MESSAGE);
		resetFocus();	
	} // actionPerformed
}
class FunktionComboBoxAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent event) {
		// The selection is first stored in videoManage, and the value read back from it is what
		// enters the history, so the list records whatever the setter kept; the + "" yields the
		// text "null" if the getter returns null.
		videoManage.setFunktion((String) FunktionComboBox.getSelectedItem());
		FunktionComboBox.addStringItem(videoManage.getFunktion() + "", false);
		resetFocus();	
	} // actionPerformed
}
class TestAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent event) {
		// Same source check as in AnfangsbuchstabenBeiVerschiebenAL: a click on the menu item is
		// copied to the toggle button, and a click on the button is copied to the menu item.
		if (event.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
			TestCheckBox.setSelected(TestCheckBoxMenuItem.isSelected());
		}
		if (event.getSource().toString().startsWith("javax.swing.JCheckBox[") ||
		    event.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
			TestCheckBoxMenuItem.setSelected(TestCheckBox.isSelected());
		}
		resetFocus();	
	} // actionPerformed
}
class TrennzeichenComboBoxAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent event) {
		// Same round trip as for Funktion: the setter runs first and the getter's result is added
		// to the combo history.
		videoManage.setTrennzeichen((String) TrennzeichenComboBox.getSelectedItem());
		TrennzeichenComboBox.addStringItem(videoManage.getTrennzeichen() + "", false);
		resetFocus();	
	} // actionPerformed
}
class TrennzeichenComboBoxResetHistorieAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent e) {
		// Clears the stored separator history of the combo; the value already handed to
		// videoManage is not touched.
		TrennzeichenComboBox.resetHistory();
		resetFocus();
	} // actionPerformed
}
class VerzeichnisAL implements ActionListener {
	// open a file choose window for Verzeichnis
	JFileChooser Auswahl = new JFileChooser();
	{
		Auswahl.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		Auswahl.setApproveButtonText("Auswahl Verzeichnis");
	}
	@Override
	public void actionPerformed(ActionEvent anActionEvent) {
		// getSelectedIndex is -1 when nothing is selected, so the chooser then opens in its own
		// default directory instead of a path built from null.
		if (VerzeichnisComboBox.getSelectedIndex() >= 0) {
			Auswahl.setCurrentDirectory(new File((String) VerzeichnisComboBox.getSelectedItem()));
		}
		if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
			// The chosen directory goes through FDatei.checkDatei with the same 'V' and 'R' codes
			// the combo listener uses, and the result is added to the directory history.
			VerzeichnisComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'V', 'R', "Verzeichnis", false, null), true);
		}
	} // actionPerformed
}
class VerzeichnisComboBoxAL implements ActionListener {
	/**
	 * Remembers the last entry seen so that checkDatei runs only on a real change; it starts as
	 * "", so an empty selection is never checked.
	 */
	String LetzterEintrag = "";
	@Override
	public void actionPerformed(ActionEvent anActionEvent) {
		// Focus is reset both before and after the check because checkDatei may open dialogs or
		// take time, and the later call restores focus afterwards.
		resetFocus();
		String Eintrag = (String) VerzeichnisComboBox.getSelectedItem();
		if (Eintrag != null) {
			if (Eintrag.compareTo(LetzterEintrag) != 0) {
				// nur pruefen, wenn sich der Eintrag geaendert hat
				String Ergebnis = "";
				// Case-sensitive compareTo means that "C:\Video" and "c:\video" count as different
				// and both get checked; an empty result from checkDatei leaves the list unchanged.
				Ergebnis = FDatei.checkDatei(Eintrag, 'V', 'R', "Verzeichnis");
				if (Ergebnis.length() > 0) {
					VerzeichnisComboBox.addStringItem(Ergebnis, true);
				}
			}
			// Updated even when the check returned nothing, so the same rejected text is not
			// checked again on the next event.
			LetzterEintrag = Eintrag;
		}
		resetFocus();
	} // actionPerformed
}
class VerzeichnisComboBoxResetHistorieAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent e) {
		VerzeichnisComboBox.resetHistory();
		resetFocus();
	} // actionPerformed
}
/**
 * Cancels the running VideoManage job by stopping its worker thread, then logs the abort and
 * re-enables Run.
 */
class _CancelAL implements ActionListener {  // Cancel
	@Override
	public void actionPerformed(ActionEvent anActionEvent) {
		FProt fProt = FProt.instance();
		fProt.prot("Abbruch durch den Benutzer veranlasst");
		// find the threads running a SwingWorker by Name
		ThreadGroup  threadGroup = Thread.currentThread().getThreadGroup();
		ThreadGroup   parentGroup;
		while((parentGroup = threadGroup.getParent()) != null) {
			if (threadGroup != null) {
				threadGroup = parentGroup;
			}
			if (threadGroup != null) {
				// activeCount is an estimate, so the array may have unused slots left null; the
				// null check in the loop covers them.
				Thread[] threadList = new Thread[threadGroup.activeCount()];
				threadGroup.enumerate(threadList);
				for (Thread thread : threadList) {
					// Only this window's worker thread is picked, and only when it is RUNNABLE at
					// this moment, so a pool thread that is idle or blocked is left alone.
					if (thread != null && thread == _SwingWorker_Thread && thread.getName().startsWith("SwingWorker-pool")) {
						if (thread.getState().toString().compareToIgnoreCase("RUNNABLE") == 0) {
							try {
								// Thread.stop ends doInBackground abruptly; its finally block
								// still clears _SwingWorker_Thread and done() still runs, and
								// done() skips the "Ende" log because the abort flag set here is
								// true.
								thread.stop();
								set_SwingWorker_Abbruch(true);
							} catch (Exception ex) {
								// If stop throws, the abort flag stays false, so no "Abbruch" line
								// is written and Run is not re-enabled here.
								fProt.prot("Abbruch nicht moeglich: " + ex.toString());
							}
						}
			  		}
		        }
			}
		}
		// case a thread was canceled
		if (is_SwingWorker_Abbruch()) {
			// The abort line uses the same format as the normal "Ende" line, with elapsed seconds
			// measured from _SwingWorker_Start.
			prot_SwingWorker_Ende("Abbruch");
		}
		// Run is enabled again here only when a thread was stopped. Otherwise the worker keeps
		// running and its done() enables Run when it ends.
		if (is_SwingWorker_Abbruch()) {
			changeRunButtons(true);
		}
		resetFocus();
	} // actionPerformed
}
/**
 * Keeps _ResetOutputCheckBoxMenuItem and _ResetOutputCheckBox in step by reading the component
 * name from the event source.
 */
class _ResetOutputAL implements ActionListener {
	// set/reset _ResetOutputCheckBoxMenuItem and _ResetOutputCheckBox at the same time
	@Override
	public void actionPerformed(ActionEvent event) {
		// find out which component started it
		String objName = event.getSource().toString();
		String Name = "";
		try {
			// Component.toString is the class name, "[", then the component name followed by a
			// comma, so this substring is the name, e.g. "_ResetOutputCheckBox"; if "[" or "," is
			// missing, substring throws and Name stays "", so neither branch fires.
			Name = objName.substring(objName.indexOf("[") + 1, objName.indexOf(","));
		} catch (Exception e) {
			// just nothing
		}
		// These literals must match the names passed to makeJCheckBoxMenuItem and makeJCheckBox in
		// the constructor, otherwise the two controls drift apart.
		if (Name.compareTo("_ResetOutputCheckBoxMenuItem") == 0) {
			_ResetOutputCheckBox.setSelected(_ResetOutputCheckBoxMenuItem.isSelected());
		}
		if (Name.compareTo("_ResetOutputCheckBox") == 0) {
			_ResetOutputCheckBoxMenuItem.setSelected(_ResetOutputCheckBox.isSelected());
		}
		resetFocus();
	}
}
class _ZeigeParameterAL implements ActionListener {
	// set/reset _ZeigeParameterCheckBoxMenuItem and _ZeigeParameterCheckBox at the same time
	@Override
	public void actionPerformed(ActionEvent event) {
		// find out which component started it
		String objName = event.getSource().toString();
		String Name = "";
		try {
			// Same name extraction as in _ResetOutputAL; the checked names are those given to the
			// Zeige Parameter controls in the constructor.
			Name = objName.substring(objName.indexOf("[") + 1, objName.indexOf(","));
		} catch (Exception e) {
			// just nothing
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
class _ClearOutputAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent event) {
		clearOutput();
		resetFocus();
	}
}
class _MsgLevelSliderCL implements ChangeListener {
	@Override
	public void stateChanged(ChangeEvent anChangeEvent) {
		// The slider value 0..30 becomes FProt's message level directly, and the label shows it in
		// brackets, e.g. " [5]".
		FProt.instance().setMsgLevel(_MsgLevelSlider.getValue());
		_MsgLevelLabel.setText(" [" + _MsgLevelSlider.getValue() +"]");
		resetFocus();
	}
}
class _ZeilenTextAreaSliderCL implements ChangeListener {
	@Override
	public void stateChanged(ChangeEvent anChangeEvent) {
		// Rows follow the slider value 1..100; changeButtons also moves this slider when the
		// bottom panel is shown or hidden.
		_ZeilenTextAreaLabel.setText(" [" + _ZeilenTextAreaSlider.getValue() +"]");
		_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
		resetFocus();
	}
}
class _SpaltenTextAreaSliderCL implements ChangeListener {
	@Override
	public void stateChanged(ChangeEvent anChangeEvent) {
		// Columns follow the slider value 10..360.
		_SpaltenTextAreaLabel.setText(" [" + _SpaltenTextAreaSlider.getValue() +"]");
		_JTextArea.setColumns((_SpaltenTextAreaSlider.getValue()));
		resetFocus();
	}
}
class _TextAreaCL implements CaretListener {
	@Override
	public void caretUpdate(CaretEvent arg0) {
		// Builds "Zeilen:" plus the line count of each extra area that exists, then the main area;
		// with only the main area at 12 lines both labels read "Zeilen:12".
		String Text = "Zeilen:";
		if (VideoManageG.this._JTextArea1 != null) {
			Text = Text + _JTextArea1.getLineCountExact() + ",";
		}
		if (VideoManageG.this._JTextArea2 != null) {
			Text = Text + _JTextArea2.getLineCountExact() + ",";
		}
		_JTextAreaLabel1.setText(Text + _JTextArea.getLineCountExact());
		_JTextAreaLabel2.setText(Text + _JTextArea.getLineCountExact());
		resetFocus();
	}
}
class _LookAndFeelAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent anActionEvent) {
		// The action command of the look-and-feel menu entry is the name handed to
		// checkAndSetLookAndFeel.
		String Name = anActionEvent.getActionCommand();
		_FLookAndFeel.checkAndSetLookAndFeel(Name, getContentPane());
		// scale the columns of the textareas by the width ratio
		int BreiteTextArea_alt = _JTextArea.getWidth();
		int BreiteTextArea_neu = _JTextArea.getWidth();
		// Column widths are touched only when the area has a positive width, which also keeps the
		// divisor off zero before the area is laid out.
		if (BreiteTextArea_neu > 0) {
			_JTextArea.setColumns(Math.round(_JTextArea.getColumns()*BreiteTextArea_alt/BreiteTextArea_neu));
			if (VideoManageG.this._JTextArea1 != null) {
				VideoManageG.this._JTextArea1.setColumns(Math.round(_JTextArea1.getColumns()*BreiteTextArea_alt/BreiteTextArea_neu));
			}
			if (VideoManageG.this._JTextArea2 != null) {
				VideoManageG.this._JTextArea2.setColumns(Math.round(_JTextArea2.getColumns()*BreiteTextArea_alt/BreiteTextArea_neu));
			}
		}
		resetFocus();
	} // actionPerformed
}
class _RunAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent anActionEvent) {
		// The bottom-panel Run button is not switched by changeRunButtons, so this guard stops it
		// from starting a second run while one is active.
		if (!_RunButton.isEnabled())
			return;
		// Buttons are switched before the worker starts, so a quick second click already sees Run
		// disabled.
		changeRunButtons(false);
		execRunMitSwingWorker();
		resetFocus();
	}
}
class _CheckAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent anActionEvent) {
		// Output is cleared first only if Reset Output is on; setWerte then pushes the widget
		// values so that the logged values are exactly what a run would use.
		checkClearOutput();
		setWerte();
		FProt fProt = FProt.instance();
		fProt.prot("Verzeichnis: " + videoManage.getVerzeichnis());
		fProt.prot("Test: " + videoManage.isTest());
		fProt.prot("Funktion: " + videoManage.getFunktion());
		fProt.prot("AnfangsbuchstabenBeiVerschieben: " + videoManage.isAnfangsbuchstabenBeiVerschieben());
		fProt.prot("Trennzeichen: " + videoManage.getTrennzeichen());
		resetFocus();
	}
}
class _CommandLineAL implements ActionListener {
	// build a command line and copy it to the clipboard
	@Override
	public void actionPerformed(ActionEvent anActionEvent) {
		// Builds a command line equivalent to the current settings and copies it to the clipboard
		// as well as logging it.
		checkClearOutput();
		setWerte();
		String Zeile = "java ";
		// get SystemProperties
		String UserName = FSystemProperties.holenSystemProperty("user.name");
		String OSName = FSystemProperties.holenSystemProperty("os.name");
		// The -cp part with the jar path is left out only for that exact user name and OS name
		// pair; every other combination gets it.
		if (! (UserName.compareTo("benutzer") == 0 && OSName.compareTo("Windows XP") == 0)) {
			Zeile += "-cp " + Futi.getJarPfadundDateiname() + " ";
		}
		// The fully qualified name of VideoManage, i.e. de.dorrira.jfi.VideoManage, is the class
		// to run.
		Zeile += VideoManage.class.getName();
		// The prefix placed before each option letter comes from a user setting; V, T, F, A and S
		// are the letters for directory, test, function, initial letters and separator.
		String TrennzeichenVorParameter = Futi.getBenutzerWert("Trennzeichen CommandlineParameter");
		// An option is written only when its value differs, ignoring case, from VideoManage's
		// default, so defaults produce a shorter line.
		if (("" + videoManage.getVerzeichnis()).compareToIgnoreCase(videoManage.getDefault("Verzeichnis", "String")) != 0) {
			String hochkomma = "";
			// Quotes are added only when a space occurs after the first character, and they
			// enclose prefix and letter too; with prefix "-" and directory "D:\My Videos" this
			// gives "-VD:\My Videos" in quotes.
			if (("" + videoManage.getVerzeichnis()).indexOf(" ") > 0) {
				hochkomma = "\"";
			}
			Zeile += " " + hochkomma + TrennzeichenVorParameter + "V" + videoManage.getVerzeichnis() + hochkomma;
		}
		// Boolean options appear only when true, as the bare letter after the prefix.
		if (videoManage.isTest()) {
			Zeile += " " + TrennzeichenVorParameter + "T";
		}
		if (("" + videoManage.getFunktion()).compareToIgnoreCase(videoManage.getDefault("Funktion", "String")) != 0) {
			String hochkomma = "";
			if (("" + videoManage.getFunktion()).indexOf(" ") > 0) {
				hochkomma = "\"";
			}
			Zeile += " " + hochkomma + TrennzeichenVorParameter + "F" + videoManage.getFunktion() + hochkomma;
		}
		if (videoManage.isAnfangsbuchstabenBeiVerschieben()) {
			Zeile += " " + TrennzeichenVorParameter + "A";
		}
		if (("" + videoManage.getTrennzeichen()).compareToIgnoreCase(videoManage.getDefault("Trennzeichen", "String")) != 0) {
			String hochkomma = "";
			if (("" + videoManage.getTrennzeichen()).indexOf(" ") > 0) {
				hochkomma = "\"";
			}
			Zeile += " " + hochkomma + TrennzeichenVorParameter + "S" + videoManage.getTrennzeichen() + hochkomma;
		}
		FProt.instance().prot(Zeile);
		// Logged first and then copied, so the command line is also visible in the output area.
		Futi.instance().copyToClipboard(Zeile);
		resetFocus();
	}
}
class _CopyAL implements ActionListener {
	// Copy TextArea to clipboard
	@Override
	public void actionPerformed(ActionEvent anActionEvent) {
		// Copies the whole output area, including text left over from earlier runs unless it was
		// cleared.
		Futi.instance().copyToClipboard(VideoManageG.this._JTextArea.getText());
		resetFocus();
	}
}
class _HilfeAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent anActionEvent) {
		callHilfe();
		resetFocus();
	}
}
class _SpeichernAlleAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent anActionEvent) {
		// Saves without closing, using the same routine that both exit listeners call first.
		saveHistorieUndEinstellungen();
		resetFocus();
	} // actionPerformed
} // class SpeichernAlleAL
class _EndeAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent anActionEvent) {
		// Settings are saved first so that they survive even when the window is closed or the JVM
		// exits below.
		saveHistorieUndEinstellungen();
		// window close
		for (int i=0; i<Frame.getFrames().length; i++) {
			// Every frame titled with VideoManage's simple name is disposed; main and run give
			// each window of this program that title.
			if (Frame.getFrames()[i].getTitle().compareTo(VideoManage.class.getSimpleName()) == 0) {
				Frame.getFrames()[i].dispose();
			}
		}
		// The JVM is exited only when getFrames reports no frames at all; otherwise other windows
		// keep it running.
		if (Frame.getFrames().length == 0) {
			System.exit(0);
		}
	}  // actionPerformed
}
class _EndeAllAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent anActionEvent) {
		// Saves this window's settings, then ends the whole JVM, including any other open windows,
		// without saving theirs.
		saveHistorieUndEinstellungen();
		System.exit(0);
	}
}
class _TextareaZeilenUmbrechenAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent event) {
		// The menu item state is stored in the flag first, and the text area then reads the flag,
		// so the flag and the area agree.
		set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
		_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
		resetFocus();
	}
}
class _ZeigeButtonsAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent anActionEvent) {
		// A delta of 2 moves two rows between the text area and the bottom button panel, e.g. 30
		// rows become 28 when the panel is shown.
		changeButtons(2);
		resetFocus();
	}
}
class _MsgLevelMitAnzeigenAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent mitAnzeigen) {
		// Only switches whether FProt adds the message level to each line; the level itself comes
		// from the slider.
		FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
		resetFocus();
	}
}
class _FProtMitUhrzeitAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent mitUhrzeit) {
		// Also affects the start and end lines of a run, which add their own time only when
		// FProt's time option is off.
		FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
		resetFocus();
	}
}
class _ZeigeDurchlaufzaehlerAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent event) {
		// Read in doInBackground and prot_SwingWorker_Ende to set and clear the "V<n>" prefix of
		// each run.
		set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
		resetFocus();
	}
}
class _ResetFocusAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent event) {
		// The flag is set before resetFocus, so turning the option on takes effect on this same
		// click.
		set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
		resetFocus();
	}
}
class _UeberAL implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent anActionEvent) {
		// The About text shows this window's class name, the class name of VideoManage and
		// VideoManage's getStand value, with the logo as icon.
		javax.swing.JOptionPane.showMessageDialog(getContentPane(),
	              Futi.getClassName(this) + System.getProperty("line.separator") + "generiert am: " + "28.02.2022,15.52.36" + System.getProperty("line.separator") +
	              "grafische Oberflaeche fuer" + System.getProperty("line.separator") + Futi.getClassName(videoManage) + System.getProperty("line.separator") +
	              "VersionStand vom: " +  videoManage.getStand() + System.getProperty("line.separator") + "Entwickler: M.Muster" + System.getProperty("line.separator"),
	              "Info",
	              JOptionPane.INFORMATION_MESSAGE,
	              FGUI.makeImageIcon("Logo.jpg")
		);
		resetFocus();
	}  // actionPerformed
}

public static void main(String[] args) {
	// The title must be VideoManage's simple name, because _EndeAL looks up this program's windows
	// by that title.
	JFrame aJFrame = new VideoManageG();
	aJFrame.setTitle(VideoManage.class.getSimpleName());
	// Only an exact os.name of "Mac OS X" takes the dock icon path; any failure there is swallowed
	// and the dock keeps its default icon.
	if (FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X") == 0) {
		try {
			// The eawt class is loaded reflectively first, so a platform without it ends in the
			// empty catch before the Application call.
			Class<?> objClass = Class.forName("com.apple.eawt.Application");
			objClass.newInstance();
			Application.getApplication().setDockIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
		} catch (Exception e) {
		}
	} else {
		aJFrame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
	}
	// Closing the window with its close button only disposes it; it neither saves settings nor
	// exits the JVM as the Ende entries do.
	aJFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	// Keyed by the same class name under which saveHistorieUndEinstellungen stores the OrtGroesse
	// field.
	FGUI.setOrtGroesse(aJFrame, Futi.getClassName(aJFrame));
	aJFrame.setVisible(true);
} // main


/**
 * Builds the look-and-feel entries of the Ansicht menu and supplies the current name that
 * saveHistorieUndEinstellungen stores.
 */
final FLookAndFeel _FLookAndFeel = new FLookAndFeel();

JCheckBoxMenuItem               _ZeigeParameterCheckBoxMenuItem             = null;
JCheckBoxMenuItem               _ResetOutputCheckBoxMenuItem                = null;
JToggleButton                   _ZeigeParameterCheckBox                     = null;

/**
 * Start time of the current run in epoch milliseconds, set in doInBackground and used by
 * prot_SwingWorker_Ende for the elapsed seconds.
 */
long                            _SwingWorker_Start;
/**
 * Reset to false at the start of each run and set to true by the cancel listener; done() reads it
 * to decide whether to write the "Ende" line.
 */
boolean                         _SwingWorker_Abbruch;
/**
 * Written by the worker thread and read on the event thread by the cancel listener, hence
 * volatile; it holds a thread only while doInBackground is running.
 */
volatile Thread                 _SwingWorker_Thread;

JToggleButton                   _ResetOutputCheckBox                        = null;
JSlider                         _MsgLevelSlider                             = null;
JLabel                          _MsgLevelLabel                              = null;
JLabel                          _JTextAreaLabel1                            = null;
JLabel                          _JTextAreaLabel2                            = null;

/**
 * Bottom button panel that changeButtons adds to or removes from the content pane's south area.
 */
JPanel                          _SJPanel                                    = null;
JCheckBoxMenuItem               _ZeigeButtonsCheckBoxMenuItem               = null;
JCheckBoxMenuItem               _MsgLevelMitAnzeigenCheckBoxMenuItem        = null;
JCheckBoxMenuItem               _ResetFocusCheckBoxMenuItem                 = null;
JCheckBoxMenuItem               _TextareaZeilenUmbrechenCheckBoxMenuItem    = null;
JCheckBoxMenuItem               _ZeigeDurchlaufzaehlerCheckBoxMenuItem      = null;
JMenuItem                       _RunMenuItem                                = null;
JMenuItem                       _CancelMenuItem                             = null;
JButton                         _RunButton                                  = null;
JButton                         _CancelButton                               = null;
JCheckBoxMenuItem               _FProtMitUhrzeitCheckBoxMenuItem            = null;
JSlider                         _ZeilenTextAreaSlider                       = null;
JSlider                         _SpaltenTextAreaSlider                      = null;
JLabel                          _ZeilenTextAreaLabel                        = null;
JLabel                          _SpaltenTextAreaLabel                       = null;

/**
 * Main output area used by FProt, the sliders, wrapping and copy; the two extra areas are used
 * only when they are not null.
 */
FJTextArea                      _JTextArea                                  = null;
FJTextArea                      _JTextArea1                                 = null;
FJTextArea                      _JTextArea2                                 = null;
Container         	            _ContentPane                                = null;
/**
 * The 17 option components whose states are handed to FGUI at construction and on save; every slot
 * is filled in the constructor in a fixed order.
 */
JComponent[]                    _CheckBoxenUndSlider;

private boolean               _ResetFocus;
private boolean               _TextareaZeilenUmbrechen;
private boolean               _ZeigeDurchlaufzaehler;     // to show only number of start of each thread by the prefix V<number>
/**
 * Together with _CallerName, decides whether run() disposes the window whose title equals that
 * name.
 */
private boolean               _CloseCaller;
private String                _CallerName;
/**
 * Number of runs started in this window; it numbers the start and end lines and the optional
 * "V<n>" prefix.
 */
private int                   _Anzahl_Runs  = 0;

FJComboBox                    VerzeichnisComboBox                         = null;          // Verzeichnis
JCheckBoxMenuItem             TestCheckBoxMenuItem                        = null;
JToggleButton                 TestCheckBox                                = null;
FJComboBox                    FunktionComboBox                            = null;          // Funktion
JCheckBoxMenuItem             AnfangsbuchstabenBeiVerschiebenCheckBoxMenuItem = null;
JToggleButton                 AnfangsbuchstabenBeiVerschiebenCheckBox     = null;
FJComboBox                    TrennzeichenComboBox                        = null;          // Trennzeichen

/**
 * One VideoManage instance for the whole window; setWerte writes into it before each run and
 * getWerte reads it back after a run.
 */
VideoManage videoManage = new VideoManage();

public VideoManageG() {  // begin method VideoManageG
super();
// The instance is needed later for makeFJComboBox, which is called on it rather than statically.
FGUI fGUI = FGUI.instance();   // just to set the instance

// A look-and-feel failure is ignored and Swing's default stays in place; a saved look and feel is
// applied again at the end of the constructor.
try {
	// set the preferred LookAndFeel
	UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
} catch (Exception e) {
}

// check the existing History directory
FGUI.instance().checkHistoriePfad();

loadParameterOhneGUI();
// construct the menu
JMenuBar menueLeiste = new JMenuBar();

JMenu    menueDatei = new JMenu("Datei");
menueDatei.setMnemonic('D');
menueLeiste.add(menueDatei);

JMenu    menueBearbeiten = new JMenu("Bearbeiten");
menueBearbeiten.setMnemonic('B');
menueLeiste.add(menueBearbeiten);

JMenu    menueAnsicht = new JMenu("Ansicht");
menueAnsicht.setMnemonic('A');
menueLeiste.add(menueAnsicht);

JMenu    menueOptionen = new JMenu("Optionen");
menueOptionen.setMnemonic('O');
menueLeiste.add(menueOptionen);

JMenu    menueExtras = new JMenu("Extras");
menueExtras.setMnemonic('E');
menueLeiste.add(menueExtras);

JMenu    menueHilfe = new JMenu("Hilfe");
menueHilfe.setMnemonic('H');
menueLeiste.add(menueHilfe);

// icons for the menu
ImageIcon ClearIcon       = FGUI.makeImageIcon("Clear.gif");
ImageIcon CheckIcon       = FGUI.makeImageIcon("Check.gif");
ImageIcon RunIcon         = FGUI.makeImageIcon("Run.gif");
ImageIcon CancelIcon      = FGUI.makeImageIcon("Stop2.gif");
ImageIcon CommandLineIcon = FGUI.makeImageIcon("CommandLine.gif");
ImageIcon EndeIcon        = FGUI.makeImageIcon("Ende.gif");
ImageIcon EndeAllIcon     = FGUI.makeImageIcon("EndeAll.gif");
ImageIcon CopyIcon        = FGUI.makeImageIcon("Copy.gif");
ImageIcon HilfeIcon       = FGUI.makeImageIcon("Hilfe.gif");
ImageIcon SpeichernAlleIcon       = FGUI.makeImageIcon("SaveAll.gif");

// construct ActionListeners
ActionListener            _endeAL                    = new _EndeAL();
ActionListener            _endeAllAL                 = new _EndeAllAL();
ActionListener            _checkAL                   = new _CheckAL();
ActionListener            _runAL                     = new _RunAL();
ActionListener            _cancelAL                  = new _CancelAL();
ActionListener            _commandLineAL             = new _CommandLineAL();
ActionListener            _copyAL                    = new _CopyAL();
ActionListener            _clearOutputAL             = new _ClearOutputAL();
ActionListener            _resetOutputAL             = new _ResetOutputAL();
ActionListener            _lookAndFeelAL             = new _LookAndFeelAL();
ActionListener            _zeigeParameterAL          = new _ZeigeParameterAL();
ActionListener            _zeigeButtonsAL            = new _ZeigeButtonsAL();
ActionListener            _msgLevelMitAnzeigenAL     = new _MsgLevelMitAnzeigenAL();
ActionListener            _zeigeDurchlaufzaehlerAL   = new _ZeigeDurchlaufzaehlerAL();
ActionListener            _resetFocusAL              = new _ResetFocusAL();
ActionListener            _textareaZeilenUmbrechenAL = new _TextareaZeilenUmbrechenAL();
ActionListener            _fProtMitUhrzeitAL         = new _FProtMitUhrzeitAL();
ActionListener            _speichernAlleAL           = new _SpeichernAlleAL();
ActionListener            _hilfeAL                   = new _HilfeAL();
ActionListener            _ueberAL                   = new _UeberAL();
ChangeListener            _msgLevelSliderCL          = new _MsgLevelSliderCL();
ChangeListener            _zeilenTextAreaSliderCL    = new _ZeilenTextAreaSliderCL();
ChangeListener            _spaltenTextAreaSliderCL   = new _SpaltenTextAreaSliderCL();
CaretListener             _textAreaCL                = new _TextAreaCL();

ActionListener            verzeichnisAL              = new VerzeichnisAL();
ActionListener            verzeichnisComboBoxAL      = new VerzeichnisComboBoxAL();
ActionListener            verzeichnisComboBoxResetHistorieAL = new VerzeichnisComboBoxResetHistorieAL();
ActionListener            testAL                     = new TestAL();
ActionListener            funktionComboBoxAL         = new FunktionComboBoxAL();
ActionListener            funktionButtonAL           = new FunktionButtonAL();
ActionListener            anfangsbuchstabenBeiVerschiebenAL = new AnfangsbuchstabenBeiVerschiebenAL();
ActionListener            trennzeichenComboBoxAL     = new TrennzeichenComboBoxAL();
ActionListener            trennzeichenComboBoxResetHistorieAL = new TrennzeichenComboBoxResetHistorieAL();

// add menuitems
menueDatei.add(FGUI.makeJMenuItem("Verzeichnis", verzeichnisAL));

menueDatei.addSeparator();
menueDatei.add(FGUI.makeJMenuItem("Ende", "Beenden", EndeIcon, 'B', _endeAL));
menueDatei.add(FGUI.makeJMenuItem("Beenden alle Java-Applikationen von M.Muster", EndeAllIcon, 'A', _endeAllAL));

menueBearbeiten.add(FGUI.makeJMenuItem("Check", "Check Parameter", CheckIcon, 'C', _checkAL));
// Run and Cancel menu items are kept in fields because changeRunButtons enables and disables them
// together with the toolbar buttons.
_RunMenuItem = FGUI.makeJMenuItem("_Run", "Ausfuehren", RunIcon, 'A', _runAL);
menueBearbeiten.add(_RunMenuItem);
_CancelMenuItem = FGUI.makeJMenuItem("_Cancel", "Abbrechen", CancelIcon, 'X', _cancelAL);
menueBearbeiten.add(_CancelMenuItem);
menueBearbeiten.add(FGUI.makeJMenuItem("CommandlineAufruf", "Commandline Aufruf in Zwischenablage kopieren", CommandLineIcon, 'L', _commandLineAL));
menueBearbeiten.add(FGUI.makeJMenuItem("Copy", "Kopieren in Zwischenablage", CopyIcon, 'K', _copyAL));
menueBearbeiten.add(FGUI.makeJMenuItem("ClearOutput", "Clear Output", ClearIcon, 'R', _clearOutputAL));

// The Ansicht menu receives the look-and-feel entries before the view options added below.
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

TestCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("Test", "Testmodus, keine Veraenderungen", testAL);
// Starts from VideoManage's current test value; restoreCheckBoxenUndSlider may replace it later
// because this item is one of the saved components.
TestCheckBoxMenuItem.setSelected(videoManage.isTest());
menueOptionen.add(TestCheckBoxMenuItem);

AnfangsbuchstabenBeiVerschiebenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("AnfangsbuchstabenBeiVerschieben", 
		"bei verschiebe Videos Anfangsbuchstaben beruecksichtigen", 
		anfangsbuchstabenBeiVerschiebenAL);
AnfangsbuchstabenBeiVerschiebenCheckBoxMenuItem.setSelected(videoManage.isAnfangsbuchstabenBeiVerschieben());
menueOptionen.add(AnfangsbuchstabenBeiVerschiebenCheckBoxMenuItem);

_ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeDurchlaufzaehler", "Nummer der Verarbeitung bei jeder Meldung anzeigen", _zeigeDurchlaufzaehlerAL);
_ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected(false);
menueOptionen.add(_ZeigeDurchlaufzaehlerCheckBoxMenuItem);

_ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetFocus", "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden", _resetFocusAL);
_ResetFocusCheckBoxMenuItem.setSelected(false);
menueOptionen.add(_ResetFocusCheckBoxMenuItem);

menueExtras.add(FGUI.makeJMenuItem("SpeichernEinstellungen", "Einstellungen und Historien speichern", SpeichernAlleIcon, 'S', _speichernAlleAL));

menueHilfe.add(FGUI.makeJMenuItem("Help", "Hilfe", HilfeIcon, 'H', _hilfeAL));
menueHilfe.add(FGUI.makeJMenuItem("About", "Ueber " + VideoManage.class.getSimpleName(), null, 'U', _ueberAL));

// add toolbar
JToolBar aJToolBar = new JToolBar();
aJToolBar.setFloatable(false);
aJToolBar.add(FGUI.makeToolBarJButton("Check",    CheckIcon,   "Check Parameter",                              _checkAL));
_RunButton = FGUI.makeToolBarJButton("Run",      RunIcon,     "Ausfuehren",                                   _runAL);
aJToolBar.add(_RunButton);
_CancelButton = FGUI.makeToolBarJButton("Cancel",   CancelIcon,  "Abbrechen",                                    _cancelAL);
// Must come after both toolbar buttons and both menu items exist, since it touches all four; it
// leaves Run enabled and Cancel disabled.
changeRunButtons(true);
aJToolBar.add(_CancelButton);
aJToolBar.add(FGUI.makeToolBarJButton("CommandlineAufruf",  CommandLineIcon,  "Commandline Aufruf in Zwischenablage kopieren",     _commandLineAL));
aJToolBar.addSeparator();
aJToolBar.add(FGUI.makeToolBarJButton("Copy",       CopyIcon,      "Kopieren in Zwischenablage",              _copyAL));
aJToolBar.add(FGUI.makeToolBarJButton("ClearOutput", ClearIcon,    "Output zuruecksetzen",                     _clearOutputAL));
aJToolBar.addSeparator();
aJToolBar.add(FGUI.makeToolBarJButton("SpeichernEinstellungen", SpeichernAlleIcon, "Einstellungen und Historien speichern",  _speichernAlleAL));
aJToolBar.addSeparator();
aJToolBar.add(FGUI.makeToolBarJButton("Ende",     EndeIcon,    "Beenden",                                  _endeAL));
aJToolBar.add(FGUI.makeToolBarJButton(EndeAllIcon,    "Beenden alle Java-Applikationen von M.Muster", _endeAllAL));
aJToolBar.addSeparator();
aJToolBar.add(FGUI.makeToolBarJButton("Help",     HilfeIcon,    "Hilfe anzeigen",                                _hilfeAL));
// The toolbar is added to the menu bar, so it sits in the same row as the menus.
menueLeiste.add(aJToolBar);
setJMenuBar(menueLeiste);

// layout
_ContentPane = getContentPane();
_ContentPane.setLayout(new BorderLayout());

JPanel allJPanel = new JPanel();
FlowLayout allJPanelLayoutManager = (FlowLayout) allJPanel.getLayout();
// Halves the vertical gap by integer division, e.g. FlowLayout's default 5 becomes 2.
allJPanelLayoutManager.setVgap(allJPanelLayoutManager.getVgap()/2);

// Passed to every makeJCheckBox call; the listeners therefore accept both JCheckBox and
// JToggleButton as event sources.
boolean CheckBoxAlsToggleButton = true;
boolean PanelsMitBorder = true;

JPanel n1JPanel = FGUI.makeJPanel(true);
//  Buttons for Verzeichnis
n1JPanel.add(FGUI.makeJButton("Verzeichnis", "Verzeichnis", verzeichnisAL));
// The history key is the class name plus ".Verzeichnis"; the default directory is added only when
// that history is empty and the default is not blank.
VerzeichnisComboBox = fGUI.makeFJComboBox(Futi.getClassName(VideoManageG.this) + ".Verzeichnis", "", verzeichnisComboBoxAL);
if (VerzeichnisComboBox.getItemCount() == 0 && videoManage.getDefault("Verzeichnis", "String").length() > 0) {
	VerzeichnisComboBox.addItem((videoManage.getDefault("Verzeichnis", "String")));
}
n1JPanel.add(VerzeichnisComboBox);
n1JPanel.add(FGUI.makeJButton("Reset", verzeichnisComboBoxResetHistorieAL));
allJPanel.add(n1JPanel);

JPanel n2JPanel = FGUI.makeJPanel(true);
TestCheckBox = FGUI.makeJCheckBox("Test", "Testmodus, keine Veraenderungen", CheckBoxAlsToggleButton, testAL);
TestCheckBox.setSelected(videoManage.isTest());
n2JPanel.add(TestCheckBox);
allJPanel.add(n2JPanel);


JPanel n3JPanel = FGUI.makeJPanel(true);
n3JPanel.add(FGUI.makeJButton("Funktion", funktionButtonAL));
// Non-editable, so only R, V and remembered entries can be chosen.
FunktionComboBox = fGUI.makeFJComboBox(Futi.getClassName(VideoManageG.this) + ".Funktion", "", funktionComboBoxAL, false);
FunktionComboBox.setEditable(false);
// The first history entry is read before R and V are added, then added again after them, so the
// remembered choice is the last one added; with no history an empty string is added instead.
String ersterEintrag;
if (FunktionComboBox.getItemCount() == 0) {
	ersterEintrag = "";
} else {
	ersterEintrag = (String) FunktionComboBox.getItemAt(0);
}
FunktionComboBox.addStringItem("R", true, false);
FunktionComboBox.addStringItem("V", true, false);
FunktionComboBox.addStringItem(ersterEintrag, true);
if (FunktionComboBox.getItemCount() == 0 && videoManage.getDefault("Funktion", "String").length() > 0) {
	FunktionComboBox.addStringItem((videoManage.getDefault("Funktion", "String")), false);
}
n3JPanel.add(FunktionComboBox);
allJPanel.add(n3JPanel);

JPanel n4JPanel = FGUI.makeJPanel(true);
AnfangsbuchstabenBeiVerschiebenCheckBox = FGUI.makeJCheckBox("AnfangsbuchstabenBeiVerschieben", 
		"bei verschiebe Videos Anfangsbuchstaben beruecksichtigen", CheckBoxAlsToggleButton, anfangsbuchstabenBeiVerschiebenAL);
AnfangsbuchstabenBeiVerschiebenCheckBox.setSelected(videoManage.isAnfangsbuchstabenBeiVerschieben());
n4JPanel.add(AnfangsbuchstabenBeiVerschiebenCheckBox);
allJPanel.add(n4JPanel);

JPanel n5JPanel = FGUI.makeJPanel(true);
// Buttons for Trennzeichen
n5JPanel.add(new JLabel("Trennzeichen (vor der Zahl)"));
TrennzeichenComboBox = fGUI.makeFJComboBox(Futi.getClassName(VideoManageG.this) + ".Trennzeichen", "", trennzeichenComboBoxAL);
if (TrennzeichenComboBox.getItemCount() == 0 && videoManage.getDefault("Trennzeichen", "String").length() > 0) {
	TrennzeichenComboBox.addStringItem((videoManage.getDefault("Trennzeichen", "String")), false);
}
n5JPanel.add(TrennzeichenComboBox);
n5JPanel.add(FGUI.makeJButton("Reset", trennzeichenComboBoxResetHistorieAL));
allJPanel.add(n5JPanel);


// create the Slider for TextArea
JPanel n95JPanel = FGUI.makeJPanel(true);
_ZeilenTextAreaLabel = new JLabel();
// Rows range from 1 to 100 and columns from 10 to 360, starting from FGUI's default sizes until
// the restore below.
_ZeilenTextAreaSlider = FGUI.makeJSlider("_ZeilenTextArea",
		1, 100, FGUI.getAnzahlZeilenTextArea(), "Zeilen TextArea",
											 _zeilenTextAreaSliderCL, _ZeilenTextAreaLabel, n95JPanel, true);
allJPanel.add(n95JPanel);

JPanel n96JPanel = FGUI.makeJPanel(true);
_SpaltenTextAreaLabel = new JLabel();
_SpaltenTextAreaSlider = FGUI.makeJSlider("_SpaltenTextArea",
		10, 360, FGUI.getAnzahlSpaltenTextArea(), "Spalten TextArea",
											 _spaltenTextAreaSliderCL, _SpaltenTextAreaLabel, n96JPanel, true);
allJPanel.add(n96JPanel);

JPanel n97JPanel = FGUI.makeJPanel(true);
_MsgLevelLabel  = new JLabel();
// The message level slider runs from 0 to 30 and starts at 0, which _MsgLevelSliderCL passes to
// FProt on every change.
_MsgLevelSlider = FGUI.makeJSlider("_MessageLevel", 0, 30, 0, "Message Level",
		                            _msgLevelSliderCL, _MsgLevelLabel, n97JPanel, true);
allJPanel.add(n97JPanel);

_JTextAreaLabel1  = FGUI.makeJLabel("Zeilen: 0", true);
allJPanel.add(_JTextAreaLabel1);

// add the output textarea
_JTextArea = new FJTextArea(FGUI.getAnzahlZeilenTextArea(), FGUI.getAnzahlSpaltenTextArea());
// Every prot call in this class goes through this FProt singleton, which receives the output area
// here.
FProt.instance().setTextArea(_JTextArea);
_JTextArea.setEditable(false);
// Updates both line count labels whenever the caret moves, e.g. when new output is appended.
_JTextArea.addCaretListener(_textAreaCL);
JScrollPane scrJTextArea = new JScrollPane(_JTextArea);
scrJTextArea.setWheelScrollingEnabled(true);
allJPanel.add(scrJTextArea);

_ContentPane.add(allJPanel);

// Buttons at the bottom
JPanel sJPanel = new JPanel();

sJPanel.add(FGUI.makeJButton("Check", "Check Parameter", _checkAL));
// This second Run button is not covered by changeRunButtons; _RunAL's enabled check on _RunButton
// guards it.
sJPanel.add(FGUI.makeJButton("Run", "Ausfuehren", _runAL));
sJPanel.add(FGUI.makeJButton("Copy", "Kopieren", _copyAL));
sJPanel.add(FGUI.makeJButton("ClearOutput", "Clear Output", _clearOutputAL));
_ResetOutputCheckBox = FGUI.makeJCheckBox("_ResetOutputCheckBox", "Reset Output", CheckBoxAlsToggleButton, _resetOutputAL);
sJPanel.add(_ResetOutputCheckBox);
_ZeigeParameterCheckBox = FGUI.makeJCheckBox("_ZeigeParameterCheckBox", "Zeige Parameter", CheckBoxAlsToggleButton, _zeigeParameterAL);
sJPanel.add(_ZeigeParameterCheckBox);
_JTextAreaLabel2  = FGUI.makeJLabel("Zeilen: 0", true);
sJPanel.add(_JTextAreaLabel2);
_SJPanel = sJPanel;


// array for CheckBoxenUndSlider
// if a new Object is added, update the size of the array !!!
_CheckBoxenUndSlider = new JComponent[17];

int ii;
ii = 0;
_CheckBoxenUndSlider[ii++] = _ZeigeDurchlaufzaehlerCheckBoxMenuItem;
_CheckBoxenUndSlider[ii++] = _ResetFocusCheckBoxMenuItem;
_CheckBoxenUndSlider[ii++] = _TextareaZeilenUmbrechenCheckBoxMenuItem;
_CheckBoxenUndSlider[ii++] = _MsgLevelMitAnzeigenCheckBoxMenuItem;
_CheckBoxenUndSlider[ii++] = _FProtMitUhrzeitCheckBoxMenuItem;
_CheckBoxenUndSlider[ii++] = _ZeigeButtonsCheckBoxMenuItem;

_CheckBoxenUndSlider[ii++] = _ZeilenTextAreaSlider;
_CheckBoxenUndSlider[ii++] = _SpaltenTextAreaSlider;
_CheckBoxenUndSlider[ii++] = _MsgLevelSlider;

_CheckBoxenUndSlider[ii++] = _ResetOutputCheckBox;
_CheckBoxenUndSlider[ii++] = _ResetOutputCheckBoxMenuItem;
_CheckBoxenUndSlider[ii++] = _ZeigeParameterCheckBox;
_CheckBoxenUndSlider[ii++] = _ZeigeParameterCheckBoxMenuItem;

_CheckBoxenUndSlider[ii++] = TestCheckBox;
_CheckBoxenUndSlider[ii++] = TestCheckBoxMenuItem;
_CheckBoxenUndSlider[ii++] = AnfangsbuchstabenBeiVerschiebenCheckBox;
_CheckBoxenUndSlider[ii++] = AnfangsbuchstabenBeiVerschiebenCheckBoxMenuItem;

// Restored states are applied to the text area, the flags and FProt only after this call, so those
// steps use the restored values.
FGUI.instance().restoreCheckBoxenUndSlider(Futi.getClassName(VideoManageG.this), _CheckBoxenUndSlider);

_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());

// A delta of 0 only places or removes the bottom panel according to the restored Zeige Buttons
// state, without changing the row count again.
changeButtons(0);
set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());

FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());

// use the last known LookAndFeel
String lnfNameMitFont = Futi.instance().restoreField1Wert(Futi.getClassName(this), "LookAndFeel");
if (lnfNameMitFont.length() > 0) {
	_FLookAndFeel.checkAndSetLookAndFeel(lnfNameMitFont, getContentPane());
}
} // end method VideoManageG

/**
 * callHilfe : call help text for this object
 */
public void callHilfe() {
	// The pieces are passed in this order: VideoManage's help text, the empty entries built in the
	// first two steps, the parameter description, then the GUIStandardfunktionen resource.
	String HilfeText[] = {""};
	HilfeText = FString.verbindenStringArray(HilfeText, HilfeText);
	HilfeText = FString.verbindenStringArray(videoManage.getHilfeText(), HilfeText);
	HilfeText = FString.verbindenStringArray(HilfeText, videoManage.getParameterBeschreibung());
	HilfeText = FString.verbindenStringArray(HilfeText, Futi.readResource("GUIStandardfunktionen"));
	FGUI.displayInfoText(HilfeText, "Hilfe", getContentPane(), FGUI.makeImageIcon("Logo.jpg"));
} // callHilfe

/**
 * Shows or hides the bottom panel per the Zeige Buttons item and moves anzahlZeilen rows the other
 * way through the row slider, e.g. showing with 2 turns 30 rows into 28 and hiding turns them back
 * into 30.
 */
void changeButtons(int anzahlZeilen) {
	if (_ZeigeButtonsCheckBoxMenuItem.isSelected()) {
		_ContentPane.add(_SJPanel, BorderLayout.SOUTH);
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

/**
 * Run and Cancel are always set to opposite states, both in the toolbar and in the Bearbeiten
 * menu.
 */
void changeRunButtons(boolean enable) {
	_RunButton.setEnabled(enable);
	_RunMenuItem.setEnabled(enable);
	_CancelButton.setEnabled(! enable);
	_CancelMenuItem.setEnabled(! enable);
}

void checkClearOutput() {
	if (_ResetOutputCheckBox.isSelected()) {
		clearOutput();
	}
}

void clearOutput() {
	_JTextArea.setText("");
}

void closeCaller() {
	// Returns early unless closing was requested and a non-empty caller name is set; every frame
	// with exactly that title is then disposed.
	if (! is_CloseCaller() || get_CallerName() == null || get_CallerName().length() <= 0) {
		return;
	}
	// window close
	for (int i=0; i<Frame.getFrames().length; i++) {
		if (Frame.getFrames()[i].getTitle().compareTo(get_CallerName()) == 0) {
			Frame.getFrames()[i].dispose();
		}
	} // for
}

void execRunMitSwingWorker() {
	// Output is cleared and parameters are handed over before the worker starts.
	checkClearOutput();
	setWerte();
	// Captured on the event thread as a final local, so the background code does not need to read
	// the Swing component.
	final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();
	// ein neuer "ausführender Thread"  für jeden Lauf
	// der Start wird protokolliert
	// ggfls. wird die Nummer (Anzahl_Run) des Runs als Prefix angezeigt
	SwingWorker<String, String> worker = new SwingWorker<String, String> () {
		// Set by doInBackground and read by done(), which SwingWorker calls on the event thread
		// after doInBackground has finished.
		boolean werteInsGUI = false;
		/**
		 * Hintergrundprozess, der die Verarbeitung ausführt
		 */
		@Override
		protected String doInBackground()  throws Exception {
			FProt fProt = FProt.instance();
			// Clears any abort left from an earlier cancelled run before this run can be
			// cancelled.
			set_SwingWorker_Abbruch(false);
			// Published so that the cancel listener can pick out exactly this thread among the
			// pool threads.
			_SwingWorker_Thread = Thread.currentThread();
			increment_Anzahl_Runs();
			// The start line adds its own time only when FProt does not already stamp each line
			// with the time.
			fProt.prot("=========== Start " + get_Anzahl_Runs() + ". Verarbeitung" + (fProt.isMitUhrzeit()?"":" : " + Futi.getZeit()) + " ===========");
			if (is_ZeigeDurchlaufzaehler()) {
				// With the counter option on, every message of the third run carries the prefix
				// "V3" until prot_SwingWorker_Ende clears it.
				fProt.setUserPrefix("V" + get_Anzahl_Runs());
			}
			_SwingWorker_Start = (new Date()).getTime();
			try {
				if (zeigeParameter) {
					videoManage.zeigenParameter();
				}
				videoManage.run();
				if (videoManage.isSetzenWerteInGUInachRun()) {
					werteInsGUI = true;
				}
			} catch (Exception ex) {
				fProt.prot(ex.toString());
				StackTraceElement[] ste = ex.getStackTrace();
				for (StackTraceElement element : ste) {
					fProt.prot(element.toString());
				}
			} finally {
				// Cleared in finally so that a later Cancel no longer matches this thread, even
				// after an exception or a stop.
				_SwingWorker_Thread = null;
			}
			// The result is never read, because done() does not call get().
			return "";
		} // doInBackground

		/**
		 * wenn der ausführende Prozess geendet hat, wird done aufgerufen.
		 * Ohne Abbruch wird ein Protokolleintrag mit der verbrauchten Zeit erstellt,
		 * danach wird der Start-Button wieder aktiviert.
		 */
		@Override
		protected void done()
		{
			if (werteInsGUI) {
				// Pushes values that VideoManage set during the run back into the widgets, only
				// when VideoManage asks for it.
				getWerte();
			}
			// After a cancel the abort line has already been written by the cancel listener, so
			// the end line is skipped here.
			if (! is_SwingWorker_Abbruch()) {
				prot_SwingWorker_Ende("Ende");
			}
			changeRunButtons(true);
		} // done
	}; // new SwingWorker<String, String> ()

	// Each Run creates a new worker; SwingWorker runs it on its shared pool, whose threads are
	// named with the "SwingWorker-pool" prefix checked by Cancel.
	worker.execute();
} // execRunMitSwingWorker

int get_Anzahl_Runs() {
	return _Anzahl_Runs;
}

public String get_CallerName() {
	return _CallerName;
}

void getWerte() {
	// get the values of the parameters
	if (videoManage.getVerzeichnis().length() != 0) {
		VerzeichnisComboBox.addStringItem(videoManage.getVerzeichnis(), true);
	}
	TestCheckBox.setSelected(videoManage.isTest());
	TestCheckBoxMenuItem.setSelected(videoManage.isTest());
	if (videoManage.getFunktion().length() != 0) {
		FunktionComboBox.addStringItem(videoManage.getFunktion(), true);
	}
	AnfangsbuchstabenBeiVerschiebenCheckBox.setSelected(videoManage.isAnfangsbuchstabenBeiVerschieben());
	AnfangsbuchstabenBeiVerschiebenCheckBoxMenuItem.setSelected(videoManage.isAnfangsbuchstabenBeiVerschieben());
	if (videoManage.getTrennzeichen().length() != 0) {
		TrennzeichenComboBox.addStringItem(videoManage.getTrennzeichen(), true);
	}
}

void increment_Anzahl_Runs() {
	_Anzahl_Runs ++;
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

void loadParameterOhneGUI() {
}

void prot_SwingWorker_Ende(String text) {
	FProt fProt = FProt.instance();
	// Elapsed seconds always have exactly two decimals in the default locale, e.g. 1234 ms gives
	// 1.23 (1,23 in a German locale).
	NumberFormat nf = NumberFormat.getInstance();
	nf.setMaximumFractionDigits(2);
	nf.setMinimumFractionDigits (2);
	if (is_ZeigeDurchlaufzaehler()) {
		// The run prefix is cleared first so the end line and later messages carry no "V<n>".
		fProt.setUserPrefix("");
	}
	fProt.prot("=========== " + text + " (" + get_Anzahl_Runs() +  ") : " + (fProt.isMitUhrzeit()?"":Futi.getZeit() + ", ") + nf.format((new Date().getTime() - _SwingWorker_Start) / 1000.0d) + " Sek. ===========");
}

void resetFocus() {
	// Does nothing unless the Reset Focus option is on; then the root pane takes focus back from
	// the control just used.
	if (is_ResetFocus()) {
		getRootPane().requestFocus();
	}
}

/**
 * Öffnet ein neues Fenster und schließt, falls gewünscht, das Fenster
 * des Aufrufers. Dazu dient der Name, der als Titel für dessen Window
 * verwendet wurde.
 */
public void run() {
	// Builds the window the same way as main, except that the icon is always set on the frame and
	// the dock icon branch is skipped.
	JFrame aJFrame = new VideoManageG();
	aJFrame.setTitle(VideoManage.class.getSimpleName());
	aJFrame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
	aJFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	FGUI.setOrtGroesse(aJFrame, Futi.getClassName(aJFrame));
	aJFrame.setVisible(true);
	// The caller is closed only after the new window is visible.
	closeCaller();
} // run

 void saveHistorieUndEinstellungen() {
	// Writes the three combo histories first, then the window geometry as "x:y:width:height", e.g.
	// "100:50:800:600".
	VerzeichnisComboBox.writeHistory();
	FunktionComboBox.writeHistory();
	TrennzeichenComboBox.writeHistory();

	// save window position and size
	Futi.instance().saveField(Futi.getClassName(this), "OrtGroesse", getX() + ":" + getY() + ":" + getWidth() + ":" + getHeight());

	// save current look@feel
	Futi.instance().saveField(Futi.getClassName(this), "LookAndFeel", _FLookAndFeel.getLnFName());

	// save CheckBoxenUndSlider
	FGUI.instance().saveCheckBoxenUndSlider(Futi.getClassName(VideoManageG.this), _CheckBoxenUndSlider);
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

void setWerte() {
	// handover of the parameters
	if (VerzeichnisComboBox.getCurrentItem() == null) {
		videoManage.setVerzeichnis();
	}
	else {
		videoManage.setVerzeichnis(VerzeichnisComboBox.getCurrentItem());
	}
	// Both flags are taken from the toggle buttons only; the listeners keep their menu items equal
	// to them.
	videoManage.setTest(TestCheckBox.isSelected());
	if (FunktionComboBox.getCurrentItem() == null) {
		videoManage.setFunktion();
	}
	else {
		videoManage.setFunktion(FunktionComboBox.getCurrentItem());
	}
	videoManage.setAnfangsbuchstabenBeiVerschieben(AnfangsbuchstabenBeiVerschiebenCheckBox.isSelected());
	if (TrennzeichenComboBox.getCurrentItem() == null) {
		videoManage.setTrennzeichen();
	}
	else {
		videoManage.setTrennzeichen(TrennzeichenComboBox.getCurrentItem());
	}

}

} // end class VideoManageG

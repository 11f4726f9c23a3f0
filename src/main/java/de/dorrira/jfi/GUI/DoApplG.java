/*
 * Provides the Swing main window that edits the options of one DoAppl instance and runs it. Each
 * yes/no option has a toggle button in the content area and a check item in the Optionen menu, and
 * the listeners keep the two in step; text options use combo boxes with a stored history. Before
 * Check, Run or the command-line export, setWerte copies the button and combo states into doAppl.
 * Run then calls doAppl.run on a SwingWorker thread, with Run and Cancel enabled in turn, and
 * afterwards getWerte can copy the values back into the controls. FProt writes all output into the
 * window's text area, and saveHistorieUndEinstellungen stores the combo histories, window
 * geometry, look and feel, and check box and slider states under this class's name.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

import de.dorrira.jfi.DoAppl;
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
 * The window's state is split between Swing components and the doAppl model. setWerte copies
 * component state into the model and getWerte copies it back, so any new option needs a component,
 * its menu twin, an entry in _CheckBoxenUndSlider and a line in both methods.
 */
public class DoApplG extends JFrame 
{
	private static final long serialVersionUID = 1L;
																		/* Button  Listener                         */
																		/*------------------------------------------*/
	class _CancelAL        implements ActionListener {  																// short: _CancelAL
        /**
         * Looks for the running SwingWorker pool thread of this window in each parent group of the
         * current thread group, stops it and marks the run as cancelled, so that the done handler of the worker
         * does not log a normal end as well.
         */
        public void actionPerformed(ActionEvent e)
        {
            FProt.instance().prot("Abbruch durch den Benutzer veranlasst");
            // Thread.enumerate on a group also walks its subgroups, so each ancestor's enumeration
            // includes the threads of the group where the search started.
            ThreadGroup current = Thread.currentThread().getThreadGroup();
            ThreadGroup parent;
            // alle uebergeordneten ThreadGroups nach laufenden SwingWorker-Threads durchsuchen
            while((parent = current.getParent()) != null)
            {
				if (current != null)
				{
					current = parent;
					if (current != null)
					{
			            // activeCount is only an estimate: threads beyond the array length are
			            // dropped, and unused slots stay null, which is why the match checks for
			            // null first.
			            Thread[] threads = new Thread[current.activeCount()];
			            current.enumerate(threads);
			            for (Thread thread: threads)
			            {
			                // Only this window's worker thread is matched, and only in state
			                // RUNNABLE; a worker waiting or blocked at that moment is not stopped
			                // and the cancel flag stays false.
			                if (thread != null && thread == _SwingWorker_Thread && thread.getName().startsWith("SwingWorker-pool") && thread.getState().toString().compareToIgnoreCase("RUNNABLE") == 0)
			                {
			                    try 
			                    { 
			                    	thread.stop();
			                    	set_SwingWorker_Abbruch(true);
			                    } catch (Exception ex)
			                    { 
			                    	// If stopping throws, the cancel flag stays false, so neither
			                    	// the end line below nor the button switch runs, and the
			                    	// worker's own done() handles both when it finishes.
			                    	FProt.instance().prot("Abbruch nicht moeglich: " + ex);
			                    }
			                }
			            }
					}
				}
            }
            // Logs the closing line with the text Abbruch and the elapsed time since the start
            // stored by doInBackground.
            if (is_SwingWorker_Abbruch())   prot_SwingWorker_Ende("Abbruch");
            // Run is enabled and Cancel disabled again only when a worker thread was stopped;
            // otherwise done() does this when the worker ends.
            if (is_SwingWorker_Abbruch())   changeRunButtons(true);
            // Focus is reset on every path, whether or not a worker was found.
            resetFocus();
        }
	}
	/**
	 * Only pushes the current GUI values into doAppl and logs each one through FProt; no
	 * generation is started.
	 */
	class _CheckAL         implements ActionListener {  																// short: _CheckAL
		public void actionPerformed(ActionEvent e)
		{
			// Clearing happens before the log lines are written, so when Reset Output is on the
			// area shows only this check's values.
			checkClearOutput();
			// Without setWerte the log would show doAppl's previous values, not what the controls
			// show now.
			setWerte();
			FProt _FProt = FProt.instance();
			_FProt.prot("CodeFuerMainErstellen: "	+ doAppl.isCodeFuerMainErstellen());
			_FProt.prot("CodeFuerGUIErstellen: "	+ doAppl.isCodeFuerGUIErstellen());
			_FProt.prot("CodeFuerMenueErstellen: "	+ doAppl.isCodeFuerMenueErstellen());
			_FProt.prot("UpdateFuerApplErstellen: "	+ doAppl.isUpdateFuerApplErstellen());
			_FProt.prot("NameAppl: "				+ doAppl.getNameAppl());
			_FProt.prot("GUIMuster: "				+ doAppl.getGUIMuster());
			_FProt.prot("GUIMenueMuster: "			+ doAppl.getGUIMenueMuster());
			_FProt.prot("GUIMenueAusgabedatei: "	+ doAppl.getGUIMenueAusgabedatei());
			_FProt.prot("SourcecodeNichtUeberschreiben: " + doAppl.isSourcecodeNichtUeberschreiben());
			_FProt.prot("PanelsOhneBorder: " + doAppl.isPanelsOhneBorder());
			_FProt.prot("CheckBoxNichtAlsToggleButton: " + doAppl.isCheckBoxNichtAlsToggleButton());
			_FProt.prot("AllParamater2GUI: "  	+ doAppl.isAllParamater2GUI());
			resetFocus();
		}
	}
	class _ClearOutputAL   implements ActionListener {  																// short: _ClearOutputAL
		public void actionPerformed(ActionEvent e)
		{
			clearOutput();
			resetFocus();
		}
	}
	/**
	 * Builds a command line that starts DoAppl with the options now in the window, logs it and
	 * copies it to the clipboard.
	 */
	class _CommandLineAL   implements ActionListener {  																// short: _CommandLineAL
		public void actionPerformed(ActionEvent e)
		{
			checkClearOutput();
			setWerte();
			String Zeile = "java ";
			// For one specific user name on one specific OS the -cp part with the jar path is left
			// out; every other setup gets -cp and the jar path.
			Zeile += (FSystemProperties.holenSystemProperty("user.name").compareTo("devuser") == 0 && FSystemProperties.holenSystemProperty("os.name").compareTo("Windows XP") == 0) ? "" : "-cp " + Futi.getJarPfadundDateiname() + " ";
			Zeile += "de.dorrira.jfi.DoAppl";
			// Every flag is the user-configured separator followed by a letter code, e.g. with
			// separator "-" and the Main and GUI options selected the line ends in " -K -GG".
			String trennzeichenCommandlineParameter = Futi.getBenutzerWert("Trennzeichen CommandlineParameter");
			if (doAppl.isCodeFuerMainErstellen())			Zeile += " " + trennzeichenCommandlineParameter + "K";
			if (doAppl.isCodeFuerGUIErstellen())			Zeile += " " + trennzeichenCommandlineParameter + "GG";
			if (doAppl.isCodeFuerMenueErstellen())			Zeile += " " + trennzeichenCommandlineParameter + "GM";
			if (doAppl.isUpdateFuerApplErstellen())			Zeile += " " + trennzeichenCommandlineParameter + "U";
			// A text value is exported only when it differs, ignoring case, from doAppl's default;
			// the +"" turns a null value into the text null rather than throwing.
			if ((doAppl.getNameAppl()+"").compareToIgnoreCase(doAppl.getDefault("NameAppl", "String")) != 0) 
			{
		    	// Quotes wrap the whole token, separator included, when the value holds a space
		    	// after its first character, e.g. name My App gives "-NMy App" with quotes around
		    	// it; a value that starts with a space is not quoted.
		    	String HochKommaEinsetzen = (doAppl.getNameAppl()+"").indexOf(" ") > 0 ? "\"" : "";
		    	Zeile += " " + HochKommaEinsetzen + trennzeichenCommandlineParameter + "N" + doAppl.getNameAppl() + HochKommaEinsetzen; 
			}
			if ((doAppl.getGUIMuster()+"").compareToIgnoreCase(doAppl.getDefault("GUIMuster", "String")) != 0) 
			{
		    	String HochKommaEinsetzen = (doAppl.getGUIMuster()+"").indexOf(" ") > 0 ? "\"" : "";
		    	Zeile += " " + HochKommaEinsetzen + trennzeichenCommandlineParameter + "GC" + doAppl.getGUIMuster() + HochKommaEinsetzen; 
			}
			if ((doAppl.getGUIMenueMuster()+"").compareToIgnoreCase(doAppl.getDefault("GUIMenueMuster", "String")) != 0) 
			{
		    	String HochKommaEinsetzen = (doAppl.getGUIMenueMuster()+"").indexOf(" ") > 0 ? "\"" : "";
		    	Zeile += " " + HochKommaEinsetzen + trennzeichenCommandlineParameter + "GU" + doAppl.getGUIMenueMuster() + HochKommaEinsetzen; 
			}
			if ((doAppl.getGUIMenueAusgabedatei()+"").compareToIgnoreCase(doAppl.getDefault("GUIMenueAusgabedatei", "String")) != 0) 
			{
		    	String HochKommaEinsetzen = (doAppl.getGUIMenueAusgabedatei()+"").indexOf(" ") > 0 ? "\"" : "";
		    	Zeile += " " + HochKommaEinsetzen + trennzeichenCommandlineParameter + "GA" + doAppl.getGUIMenueAusgabedatei() + HochKommaEinsetzen; 
			}
			// Unlike the yes/no flags above, the values of these four are not compared with
			// defaults: each is emitted whenever the option is selected.
			if (doAppl.isSourcecodeNichtUeberschreiben())		Zeile += " " + trennzeichenCommandlineParameter + "O"; 
			if (doAppl.isPanelsOhneBorder())					Zeile += " " + trennzeichenCommandlineParameter + "GNB"; 
			if (doAppl.isCheckBoxNichtAlsToggleButton())		Zeile += " " + trennzeichenCommandlineParameter + "GNT"; 
			if (doAppl.isAllParamater2GUI()) 					Zeile += " " + trennzeichenCommandlineParameter + "GLL"; 
			FProt.instance().prot(Zeile);
			Futi.instance().copyToClipboard(Zeile);
			resetFocus();
		}
	}
	class _CopyAL          implements ActionListener {  																// short: _CopyAL
		public void actionPerformed(ActionEvent e)
		{
			// Copies the whole output text, not only a selection.
			Futi.instance().copyToClipboard(_JTextArea.getText());
			resetFocus();
		}
	}
	/**
	 * Closes the windows of this tool but leaves other frames of the same JVM open.
	 */
	class _EndeAL          implements ActionListener {  																// short: _EndeAL
		public void actionPerformed(ActionEvent e)
		{
			// Saving comes first so that histories and settings are written before the frames are
			// disposed.
			saveHistorieUndEinstellungen();
			// Frames are matched by the title DoAppl, which main and run set, so every DoAppl
			// window is disposed, not only this one.
			for (int i=0; i<Frame.getFrames().length; i++)   if (Frame.getFrames()[i].getTitle().compareTo("DoAppl") == 0) 	Frame.getFrames()[i].dispose();
			// System.exit is called only when Frame.getFrames() returns an empty array.
			if (Frame.getFrames().length == 0) System.exit(0);
		}
	}
	/**
	 * Saves and then ends the whole JVM, closing every window it holds.
	 */
	class _EndeAllAL       implements ActionListener {  																// short: _EndeAllAL
		public void actionPerformed(ActionEvent e)
		{
			saveHistorieUndEinstellungen();
			System.exit(0);
		}
	}
	class _FProtMitUhrzeitAL                implements ActionListener {  										// short: _FProtMitUhrzeitAL
		public void actionPerformed(ActionEvent e)
		{
			// FProt is a shared singleton, so this switch affects the output of every window that
			// writes through it.
			FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}
	class _HilfeAL         implements ActionListener {  																// short: _HilfeAL
		public void actionPerformed(ActionEvent e)
		{
			callHilfe();
			resetFocus();
		}
	}
	class _LookAndFeelAL   implements ActionListener {  																// short: _LookAndFeelAL
		public void actionPerformed(ActionEvent e)
		{
			// The action command is the look-and-feel name from the Ansicht menu that FLookAndFeel
			// built, and the whole content pane is passed so it can be updated.
			_FLookAndFeel.checkAndSetLookAndFeel(e.getActionCommand(), getContentPane());
			int BreiteTextArea_alt 	= _JTextArea.getWidth();
			int BreiteTextArea_neu 	= _JTextArea.getWidth();
			// The guard keeps the division below from running while the text area has width 0, for
			// instance before it is laid out.
			if (BreiteTextArea_neu > 0)
			{
				_JTextArea.setColumns(Math.round(_JTextArea.getColumns()*BreiteTextArea_alt/BreiteTextArea_neu));			
				if (_JTextArea1 != null)
					_JTextArea1.setColumns(Math.round(_JTextArea1.getColumns()*BreiteTextArea_alt/BreiteTextArea_neu));			
				if (_JTextArea2 != null)
					_JTextArea2.setColumns(Math.round(_JTextArea2.getColumns()*BreiteTextArea_alt/BreiteTextArea_neu));			
			}
			resetFocus();
		}
	}
	class _MsgLevelMitAnzeigenAL
	                                        implements ActionListener {  										// short: _MsgLevelMitAnzeigenAL
		public void actionPerformed(ActionEvent e)
		{
			// Like the time-stamp switch, this changes the shared FProt state.
			FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}
	class _MsgLevelSliderCL                 implements ChangeListener  {        								// short: _MsgLevelSliderCL
		public void stateChanged(ChangeEvent e)  
		{
			// The slider runs from 0 to 30; the value goes to FProt and is shown as e.g. " [5]"
			// next to the slider.
			FProt.instance().setMsgLevel(_MsgLevelSlider.getValue());
			_MsgLevelLabel.setText(" [" + _MsgLevelSlider.getValue() + "]");
			resetFocus();
		}   
	}
	class _ResetFocusAL
	                                        implements ActionListener {  										// short: _ResetFocusAL
		public void actionPerformed(ActionEvent e)
		{
			// Only records the flag; resetFocus reads it on every later event.
			set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}
	/**
	 * Keeps the Reset Output toggle button and its menu item in step, whichever of the two was
	 * clicked.
	 */
	class _ResetOutputAL   implements ActionListener {  														// short: _ResetOutputAL
		public void actionPerformed(ActionEvent e)
		{
			// A Swing component's toString has the form ClassName[name,x,y,...], so the text
			// between the first '[' and the first ',' is the name given at creation, e.g.
			// _ResetOutputCheckBox.
			String toString4_ResetOutputAL = e.getSource().toString();
			String Name = "";
			// If the source text has no '[' or ',' the substring throws, Name stays empty and
			// neither control is changed.
			try {	Name = toString4_ResetOutputAL.substring(toString4_ResetOutputAL.indexOf("[") + 1, toString4_ResetOutputAL.indexOf(","));
			} catch (Exception ex) {}
			// setSelected fires no ActionEvent, so updating the other control does not call this
			// listener again.
			if (Name.compareTo("_ResetOutputCheckBoxMenuItem") == 0)		_ResetOutputCheckBox.setSelected(_ResetOutputCheckBoxMenuItem.isSelected());
			if (Name.compareTo("_ResetOutputCheckBox") == 0)			_ResetOutputCheckBoxMenuItem.setSelected(_ResetOutputCheckBox.isSelected());
			resetFocus();
		}
	}
	class _RunAL           implements ActionListener {  																// short: _RunAL
		public void actionPerformed(ActionEvent e)
		{
			// The button panel at the bottom has a Run button that changeRunButtons does not
			// disable, so this check is what stops a second worker from starting while one is
			// busy.
			if (!_RunButton.isEnabled())
				return;
			// Buttons are switched before the worker starts, and the worker's done() switches them
			// back.
			changeRunButtons(false);
			execRunMitSwingWorker();
			resetFocus();
		}
	}
	class _SpaltenTextAreaSliderCL          implements ChangeListener  {        								// short: _SpaltenTextAreaSliderCL
		public void stateChanged(ChangeEvent e)  
		{
			_SpaltenTextAreaLabel.setText(" [" + _SpaltenTextAreaSlider.getValue() + "]");
			// The slider range of 10 to 360 bounds the column count.
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			resetFocus();
		}   
	}
	class _SpeichernAlleAL                  implements ActionListener {  										// short: _SpeichernAlleAL
		public void actionPerformed(ActionEvent e)
		{
			saveHistorieUndEinstellungen();
			resetFocus();
		}
	}
	/**
	 * Updates both line-count labels whenever the caret moves, which happens as output is
	 * appended.
	 */
	class _TextAreaCL       implements CaretListener {        													// short: _TextAreaCL
		public void caretUpdate(CaretEvent e)
		{
			// The label text lists the counts of the optional extra areas, when they are set,
			// before the main area's count, e.g. only the main area with 12 lines gives Zeilen:12.
			String Text = "Zeilen:";
			if (_JTextArea1 != null) Text += _JTextArea1.getLineCountExact() + ",";
			if (_JTextArea2 != null) Text += _JTextArea2.getLineCountExact() + ",";
			_JTextAreaLabel1.setText(Text + _JTextArea.getLineCountExact());
			// Both labels get the same text because only one of them is visible at a time,
			// depending on whether the bottom panel is shown.
			_JTextAreaLabel2.setText(Text + _JTextArea.getLineCountExact());
			resetFocus();
		}   
	}
	class _TextareaZeilenUmbrechenAL        implements ActionListener {  										// short: _TextareaZeilenUmbrechenAL
		public void actionPerformed(ActionEvent e)
		{
			set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
			// The flag is stored separately so that the constructor and this handler apply the
			// same setting to the text area.
			_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
			resetFocus();
		}
	}
	class _UeberAL         implements ActionListener {  																// short: _UeberAL
        public void actionPerformed(ActionEvent e)
        {
            // Shows class names, the version date returned by doAppl.getStand() and the logo in an
            // information dialog.
            JOptionPane.showMessageDialog(getContentPane(),
                    Futi.getClassName(this) + System.getProperty("line.separator")
                    + "generiert am: "   + "27.02.2022,20.10.02" + System.getProperty("line.separator")
                    + "grafische Oberflaeche fuer" + System.getProperty("line.separator") 
                    + Futi.getClassName(doAppl) + System.getProperty("line.separator") 
                    + "VersionStand vom: " + doAppl.getStand() + System.getProperty("line.separator") 
                    + "Entwickler: K.Beispiel" + System.getProperty("line.separator")
            		, "Info", JOptionPane.INFORMATION_MESSAGE, FGUI.makeImageIcon("Logo.jpg"));
            resetFocus();
        }
	}
	class _ZeigeButtonsAL  implements ActionListener {  																// short: _ZeigeButtonsAL
		public void actionPerformed(ActionEvent e)
		{
			// Passes 2, so showing the bottom panel takes two rows from the text area and hiding
			// it gives them back.
			changeButtons(2);
			resetFocus();
		}
	}
	class _ZeigeDurchlaufzaehlerAL                 implements ActionListener {  											// short: _ZeigeDurchlaufzaehlerAL
		public void actionPerformed(ActionEvent e)
		{
			// Read at the start of each run to decide whether messages get a run-number prefix.
			set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}
	class _ZeigeParameterAL  implements ActionListener {  														// short: _ZeigeParameterAL
		public void actionPerformed(ActionEvent e)
		{
			// Name is parsed the same way as in _ResetOutputAL, from the text between '[' and ','.
			String toString4_ZeigeParameterAL = e.getSource().toString();
			String Name = "";
			try {	Name = toString4_ZeigeParameterAL.substring(toString4_ZeigeParameterAL.indexOf("[") + 1, toString4_ZeigeParameterAL.indexOf(","));
			} catch (Exception ex) {}
			// Only the toggle button's state is read when a run starts, so the menu item has to be
			// copied into it.
			if (Name.compareTo("_ZeigeParameterCheckBoxMenuItem") == 0)		_ZeigeParameterCheckBox.setSelected(_ZeigeParameterCheckBoxMenuItem.isSelected());
			if (Name.compareTo("_ZeigeParameterCheckBox") == 0)				_ZeigeParameterCheckBoxMenuItem.setSelected(_ZeigeParameterCheckBox.isSelected());
			resetFocus();
		}
	}
	class _ZeilenTextAreaSliderCL           implements ChangeListener  {        								// short: _ZeilenTextAreaSliderCL
		public void stateChanged(ChangeEvent e)  
		{
			_ZeilenTextAreaLabel.setText(" [" + _ZeilenTextAreaSlider.getValue() + "]");
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			resetFocus();
		}   
	}
	/**
	 * Option listeners of this form tell their two controls apart by the class name at the start
	 * of the source's toString, not by the component name.
	 */
	class AllParamater2GUIAL               implements ActionListener {  											// short: AllParamater2GUIAL
		public void actionPerformed(ActionEvent e)
		{
			// The '[' in each prefix matters: "javax.swing.JCheckBox[" does not match a
			// JCheckBoxMenuItem, whose text continues with "MenuItem[" after that point.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) AllParamater2GUICheckBox.setSelected(AllParamater2GUICheckBoxMenuItem.isSelected());
			// A JToggleButton prefix is also accepted because makeJCheckBox builds toggle buttons
			// when asked to, as in this window.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) AllParamater2GUICheckBoxMenuItem.setSelected(AllParamater2GUICheckBox.isSelected());
			resetFocus();
		}
	}
	class CheckBoxNichtAlsToggleButtonAL   implements ActionListener {  											// short: CheckBoxNichtAlsToggleButtonAL
		public void actionPerformed(ActionEvent e)
		{
			// Same pairing as AllParamater2GUIAL: a menu click copies into the button, a button
			// click copies into the menu item.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) CheckBoxNichtAlsToggleButtonCheckBox.setSelected(CheckBoxNichtAlsToggleButtonCheckBoxMenuItem.isSelected());
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) CheckBoxNichtAlsToggleButtonCheckBoxMenuItem.setSelected(CheckBoxNichtAlsToggleButtonCheckBox.isSelected());
			resetFocus();
		}
	}
	class CodeFuerGUIErstellenAL           implements ActionListener {  											// short: CodeFuerGUIErstellenAL
		public void actionPerformed(ActionEvent e)
		{
			// Same pairing: a menu click sets the toggle button, a button click sets the menu
			// item.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) CodeFuerGUIErstellenCheckBox.setSelected(CodeFuerGUIErstellenCheckBoxMenuItem.isSelected());
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) CodeFuerGUIErstellenCheckBoxMenuItem.setSelected(CodeFuerGUIErstellenCheckBox.isSelected());
			resetFocus();
		}
	}
	class CodeFuerMainErstellenAL          implements ActionListener {  											// short: CodeFuerMainErstellenAL
		public void actionPerformed(ActionEvent e)
		{
			// Same pairing for the main and constructor option.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) CodeFuerMainErstellenCheckBox.setSelected(CodeFuerMainErstellenCheckBoxMenuItem.isSelected());
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) CodeFuerMainErstellenCheckBoxMenuItem.setSelected(CodeFuerMainErstellenCheckBox.isSelected());
			resetFocus();
		}
	}
	class CodeFuerMenueErstellenAL         implements ActionListener {  											// short: CodeFuerMenueErstellenAL
		public void actionPerformed(ActionEvent e)
		{
			// Same pairing for the GUI menu option.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) CodeFuerMenueErstellenCheckBox.setSelected(CodeFuerMenueErstellenCheckBoxMenuItem.isSelected());
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) CodeFuerMenueErstellenCheckBoxMenuItem.setSelected(CodeFuerMenueErstellenCheckBox.isSelected());
			resetFocus();
		}
	}
	class GUIMenueAusgabedateiComboBoxAL   implements ActionListener {  												// short: GUIMenueAusgabedateiComboBoxAL
		public void actionPerformed(ActionEvent e)
		{
		    // The chosen or typed item goes straight into doAppl, so it is set even before the
		    // next setWerte.
		    doAppl.setGUIMenueAusgabedatei((String)GUIMenueAusgabedateiComboBox.getSelectedItem());
			// The value read back from doAppl is added to this box's history; the +"" turns null
			// into text rather than throwing.
			GUIMenueAusgabedateiComboBox.addStringItem(doAppl.getGUIMenueAusgabedatei()+"", false);
			resetFocus();
		}
	}
	class GUIMenueAusgabedateiComboBoxResetHistorieAL
	                                        implements ActionListener {  							// short: GUIMenueAusgabedateiComboBoxResetHistorieAL
		public void actionPerformed(ActionEvent e)
		{
		    // Clears the stored choices of this box only; doAppl keeps its current value.
		    GUIMenueAusgabedateiComboBox.resetHistory();
			resetFocus();
		}
	}
	class GUIMenueMusterComboBoxAL          implements ActionListener {  										// short: GUIMenueMusterComboBoxAL
		public void actionPerformed(ActionEvent e)
		{
		    // Same flow as the output-file box: model first, then the box's history.
		    doAppl.setGUIMenueMuster((String)GUIMenueMusterComboBox.getSelectedItem());
			GUIMenueMusterComboBox.addStringItem(doAppl.getGUIMenueMuster()+"", false);
			resetFocus();
		}
	}
	class GUIMenueMusterComboBoxResetHistorieAL
	                                        implements ActionListener {  									// short: GUIMenueMusterComboBoxResetHistorieAL
		public void actionPerformed(ActionEvent e)
		{
		    // Resets only this box's history.
		    GUIMenueMusterComboBox.resetHistory();
			resetFocus();
		}
	}
	class GUIMusterComboBoxAL              implements ActionListener {  											// short: GUIMusterComboBoxAL
		public void actionPerformed(ActionEvent e)
		{
		    // Same flow: doAppl is set first, then its value is added to the history.
		    doAppl.setGUIMuster((String)GUIMusterComboBox.getSelectedItem());
			GUIMusterComboBox.addStringItem(doAppl.getGUIMuster()+"", false);
			resetFocus();
		}
	}
	class GUIMusterComboBoxResetHistorieAL implements ActionListener {  											// short: GUIMusterComboBoxResetHistorieAL
		public void actionPerformed(ActionEvent e)
		{
		    // Resets only this box's history.
		    GUIMusterComboBox.resetHistory();
			resetFocus();
		}
	}
	class NameApplComboBoxAL               implements ActionListener {  											// short: NameApplComboBoxAL
		public void actionPerformed(ActionEvent e)
		{
		    // The name box is a FJComboBoxStoreBlankLine, unlike the other three boxes, but it is
		    // updated the same way.
		    doAppl.setNameAppl((String)NameApplComboBox.getSelectedItem());
			NameApplComboBox.addStringItem(doAppl.getNameAppl()+"", false);
			resetFocus();
		}
	}
	class NameApplComboBoxResetHistorieAL  implements ActionListener {  											// short: NameApplComboBoxResetHistorieAL
		public void actionPerformed(ActionEvent e)
		{
		    // Resets only the name history.
		    NameApplComboBox.resetHistory();
			resetFocus();
		}
	}
	class PanelsOhneBorderAL               implements ActionListener {  											// short: PanelsOhneBorderAL
		public void actionPerformed(ActionEvent e)
		{
			// Same pairing between the toggle button and the menu item.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) PanelsOhneBorderCheckBox.setSelected(PanelsOhneBorderCheckBoxMenuItem.isSelected());
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) PanelsOhneBorderCheckBoxMenuItem.setSelected(PanelsOhneBorderCheckBox.isSelected());
			resetFocus();
		}
	}
	class SourcecodeNichtUeberschreibenAL  implements ActionListener {  											// short: SourcecodeNichtUeberschreibenAL
		public void actionPerformed(ActionEvent e)
		{
			// Same pairing between the toggle button and the menu item.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) SourcecodeNichtUeberschreibenCheckBox.setSelected(SourcecodeNichtUeberschreibenCheckBoxMenuItem.isSelected());
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) SourcecodeNichtUeberschreibenCheckBoxMenuItem.setSelected(SourcecodeNichtUeberschreibenCheckBox.isSelected());
			resetFocus();
		}
	}
	class UpdateFuerApplErstellenAL        implements ActionListener {  											// short: UpdateFuerApplErstellenAL
		public void actionPerformed(ActionEvent e)
		{
			// Same pairing between the toggle button and the menu item.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) UpdateFuerApplErstellenCheckBox.setSelected(UpdateFuerApplErstellenCheckBoxMenuItem.isSelected());
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) UpdateFuerApplErstellenCheckBoxMenuItem.setSelected(UpdateFuerApplErstellenCheckBox.isSelected());
			resetFocus();
		}
	}


	
    /**
     * Starts the tool as its own program; all of the window's setup happens in the constructor, so
     * only the frame itself is set here.
     */
    public static void main(String[] args)
	{
		JFrame HauptFenster = new DoApplG();
		// _EndeAL finds windows by this exact title, so changing it also changes which frames Ende
		// closes.
		HauptFenster.setTitle("DoAppl");
		if (FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X") == 0)
		{
	        try 
	        {
	          // Class.forName throws when the Apple extension classes are missing, and the empty
	          // catch then just leaves the default dock icon.
	          @SuppressWarnings("unused")
			Object macAppClass = Class.forName("com.apple.eawt.Application").newInstance();
	          Application.getApplication().setDockIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
	        }     catch (Exception e)
	        {     }
		}
		else
		{	HauptFenster.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
		}
		// Closing the window disposes only this frame; the JVM keeps running while other windows
		// or threads need it.
		HauptFenster.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// The frame's place and size are handled by FGUI under the class name, the same key
		// saveHistorieUndEinstellungen uses for OrtGroesse.
		FGUI.setOrtGroesse(HauptFenster, Futi.getClassName(HauptFenster));
		HauptFenster.setVisible(true); 
	}
	
	
	
	
    /**
     * Builds the look-and-feel menu, switches the look and feel, and supplies the name that is
     * saved.
     */
    final FLookAndFeel _FLookAndFeel = new FLookAndFeel();

    /**
     * These two controls have a twin each, a menu item and a toggle button, and the listeners keep
     * each pair in step.
     */
    JCheckBoxMenuItem _ZeigeParameterCheckBoxMenuItem = null;
    JCheckBoxMenuItem _ResetOutputCheckBoxMenuItem = null;
    JToggleButton 	_ZeigeParameterCheckBox = null;
	/**
	 * Start of the current run in epoch milliseconds, set by the worker and read by
	 * prot_SwingWorker_Ende for the elapsed time.
	 */
	long			_SwingWorker_Start;
	/**
	 * Set to true only when _CancelAL has stopped the worker; done() reads it so that a cancelled
	 * run does not also log a normal end.
	 */
	boolean			_SwingWorker_Abbruch;
	/**
	 * Written by the worker thread and read by _CancelAL on the event thread, hence volatile; null
	 * whenever no run is active.
	 */
	volatile Thread	_SwingWorker_Thread;
    JToggleButton 	_ResetOutputCheckBox = null;
    JSlider       	_MsgLevelSlider = null;
    JLabel       	_MsgLevelLabel = null;
    JLabel      	_JTextAreaLabel1 = null;
    JLabel      	_JTextAreaLabel2 = null;
	/**
	 * Bottom panel with the extra buttons, added to or removed from the content pane by
	 * changeButtons.
	 */
	JPanel			_SJPanel = null;
    JCheckBoxMenuItem _ZeigeButtonsCheckBoxMenuItem = null;
    JCheckBoxMenuItem _MsgLevelMitAnzeigenCheckBoxMenuItem = null;
    JCheckBoxMenuItem _ResetFocusCheckBoxMenuItem = null;
    JCheckBoxMenuItem _TextareaZeilenUmbrechenCheckBoxMenuItem = null;
    JCheckBoxMenuItem _ZeigeDurchlaufzaehlerCheckBoxMenuItem = null;
	/**
	 * Together with the two buttons below, changeRunButtons keeps Run and Cancel enabled in turn.
	 */
	JMenuItem 		_RunMenuItem 			= null;
	JMenuItem 		_CancelMenuItem 		= null;
	JButton 		_RunButton 				= null;
	JButton 		_CancelButton 			= null;
    JCheckBoxMenuItem _FProtMitUhrzeitCheckBoxMenuItem = null;
    
    JSlider      	_ZeilenTextAreaSlider = null;
    JSlider      	_SpaltenTextAreaSlider = null;
    JLabel       	_ZeilenTextAreaLabel = null;
    JLabel       	_SpaltenTextAreaLabel = null;
    /**
     * Main output area; FProt writes into it and the Copy and Clear actions work on it.
     */
    FJTextArea     	_JTextArea = null;
    /**
     * Optional extra areas; each use checks them for null first.
     */
    FJTextArea     	_JTextArea1 = null;
    FJTextArea     	_JTextArea2 = null;
     Container      _ContentPane = null;
    /**
     * The same array is passed to the restore call in the constructor and to the save call in
     * saveHistorieUndEinstellungen, so both work on the same components in the same order.
     */
    JComponent[]	_CheckBoxenUndSlider;
 
    private boolean _ResetFocus;
    private boolean _TextareaZeilenUmbrechen;
    private boolean _ZeigeDurchlaufzaehler;
    private boolean _CloseCaller;
    private String  _CallerName;

    /**
     * Counts runs since the window opened; used in the start and end lines and in the V prefix.
     */
    private int _Anzahl_Runs = 0;
    /**
     * Each option has a menu item and a toggle button; setWerte reads only the buttons, so the
     * listeners must keep the menu items copied into them.
     */
    JCheckBoxMenuItem CodeFuerMainErstellenCheckBoxMenuItem = null;
    JToggleButton 	CodeFuerMainErstellenCheckBox = null;
    JCheckBoxMenuItem CodeFuerGUIErstellenCheckBoxMenuItem = null;
    JToggleButton 	CodeFuerGUIErstellenCheckBox = null;
    JCheckBoxMenuItem CodeFuerMenueErstellenCheckBoxMenuItem = null;
    JToggleButton 	CodeFuerMenueErstellenCheckBox = null;
    JCheckBoxMenuItem UpdateFuerApplErstellenCheckBoxMenuItem = null;
    JToggleButton 	UpdateFuerApplErstellenCheckBox = null;
    /**
     * The four combo boxes keep their own histories, written to storage by
     * saveHistorieUndEinstellungen.
     */
    FJComboBoxStoreBlankLine NameApplComboBox = null;
    FJComboBox 		GUIMusterComboBox = null;
    FJComboBox 		GUIMenueMusterComboBox = null;
    FJComboBox 		GUIMenueAusgabedateiComboBox = null;
    JCheckBoxMenuItem SourcecodeNichtUeberschreibenCheckBoxMenuItem = null;
    JToggleButton 	SourcecodeNichtUeberschreibenCheckBox = null;
    JCheckBoxMenuItem PanelsOhneBorderCheckBoxMenuItem = null;
    JToggleButton 	PanelsOhneBorderCheckBox = null;
    JCheckBoxMenuItem CheckBoxNichtAlsToggleButtonCheckBoxMenuItem = null;
    JToggleButton 	CheckBoxNichtAlsToggleButtonCheckBox = null;
    JCheckBoxMenuItem AllParamater2GUICheckBoxMenuItem = null;
    JToggleButton 	AllParamater2GUICheckBox = null;

    /**
     * The model that all options are copied into and that run() executes; each window holds its
     * own instance.
     */
    DoAppl doAppl = new DoAppl();

    
    
    /**
     * The order matters: the look and feel is set before any component exists, the history path is
     * checked before the combo boxes load history, and saved states are restored only after every
     * component in _CheckBoxenUndSlider has been built.
     */
    public DoApplG()
	{
		FGUI fGUI = FGUI.instance();
		fGUI.hashCode();
		// If the preferred look and feel cannot be set, the error is ignored and the default
		// stays.
		try { UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel()); } catch (Exception e) {}
		FGUI.instance().checkHistoriePfad();

		loadParameterOhneGUI();
		
        JMenuBar menueLeiste       = new JMenuBar();
        JMenu    menueDatei         = new JMenu("Datei"); 
                            			 menueDatei.setMnemonic('D');   menueLeiste.add(menueDatei);
        JMenu    menueBearbeiten    = new JMenu("Bearbeiten"); 
                                         menueBearbeiten.setMnemonic('B');  	menueLeiste.add(menueBearbeiten);
        JMenu    menueAnsicht    	= new JMenu("Ansicht"); 
                                         menueAnsicht.setMnemonic('A');   menueLeiste.add(menueAnsicht);
        JMenu    menueOptionen    	= new JMenu("Optionen"); 
                                         menueOptionen.setMnemonic('O');   menueLeiste.add(menueOptionen);
        JMenu    menueExtras    	= new JMenu("Extras"); 
                                         menueExtras.setMnemonic('E');   menueLeiste.add(menueExtras);
        JMenu    menueHilfe    		= new JMenu("Hilfe"); 
                                         menueHilfe.setMnemonic('H');   menueLeiste.add(menueHilfe);

        final ImageIcon ClearIcon	= FGUI.makeImageIcon("Clear.gif");
        final ImageIcon CheckIcon	= FGUI.makeImageIcon("Check.gif");
        final ImageIcon RunIcon		= FGUI.makeImageIcon("Run.gif");
        final ImageIcon CancelIcon	= FGUI.makeImageIcon("Stop2.gif");
        final ImageIcon CommandLineIcon	= FGUI.makeImageIcon("CommandLine.gif");
        final ImageIcon EndeIcon	= FGUI.makeImageIcon("Ende.gif");
        final ImageIcon EndeAllIcon	= FGUI.makeImageIcon("EndeAll.gif");
        final ImageIcon CopyIcon	= FGUI.makeImageIcon("Copy.gif");
        final ImageIcon HilfeIcon	= FGUI.makeImageIcon("Hilfe.gif");
        final ImageIcon SpeichernAlleIcon	= FGUI.makeImageIcon("SaveAll.gif");

        final ActionListener  _endeAL  						= new _EndeAL();
        final ActionListener  _endeAllAL  					= new _EndeAllAL();
        final ActionListener  _checkAL  					= new _CheckAL();
        final ActionListener  _runAL  						= new _RunAL();
        final ActionListener  _cancelAL  					= new _CancelAL();
        final ActionListener  _commandLineAL  				= new _CommandLineAL();
        final ActionListener  _copyAL  						= new _CopyAL();
        final ActionListener  _clearOutputAL  				= new _ClearOutputAL();
        final ActionListener  _resetOutputAL  				= new _ResetOutputAL();
        final ActionListener  _lookAndFeelAL  				= new _LookAndFeelAL();
        final ActionListener  _zeigeParameterAL 			= new _ZeigeParameterAL();
        final ActionListener  _zeigeButtonsAL 				= new _ZeigeButtonsAL();
        final ActionListener  _msgLevelMitAnzeigenAL		= new _MsgLevelMitAnzeigenAL();
        final ActionListener  _zeigeDurchlaufzaehlerAL		= new _ZeigeDurchlaufzaehlerAL();
        final ActionListener  _resetFocusAL 				= new _ResetFocusAL();
        final ActionListener  _textareaZeilenUmbrechenAL 	= new _TextareaZeilenUmbrechenAL();
        final ActionListener  _fProtMitUhrzeitAL			= new _FProtMitUhrzeitAL();
        final ActionListener  _speichernAlleAL				= new _SpeichernAlleAL();
        final ActionListener  _hilfeAL  					= new _HilfeAL();
        final ActionListener  _ueberAL  					= new _UeberAL();
        final ChangeListener  _msgLevelSliderCL 			= new _MsgLevelSliderCL();
        final ChangeListener  _zeilenTextAreaSliderCL 		= new _ZeilenTextAreaSliderCL();
        final ChangeListener  _spaltenTextAreaSliderCL 		= new _SpaltenTextAreaSliderCL();
        final CaretListener  _textAreaCL 					= new _TextAreaCL();
        final ActionListener  codeFuerMainErstellenAL 		= new CodeFuerMainErstellenAL();
        final ActionListener  codeFuerGUIErstellenAL 		= new CodeFuerGUIErstellenAL();
        final ActionListener  codeFuerMenueErstellenAL 		= new CodeFuerMenueErstellenAL();
        final ActionListener  updateFuerApplErstellenAL 	= new UpdateFuerApplErstellenAL();
        final ActionListener  nameApplComboBoxAL 			= new NameApplComboBoxAL();
        final ActionListener  nameApplComboBoxResetHistorieAL 	= new NameApplComboBoxResetHistorieAL();
        final ActionListener  gUIMusterComboBoxAL 				= new GUIMusterComboBoxAL();
        final ActionListener  gUIMusterComboBoxResetHistorieAL 	= new GUIMusterComboBoxResetHistorieAL();
        final ActionListener  gUIMenueMusterComboBoxAL 			= new GUIMenueMusterComboBoxAL();
        final ActionListener  gUIMenueMusterComboBoxResetHistorieAL 	= new GUIMenueMusterComboBoxResetHistorieAL();
        final ActionListener  gUIMenueAusgabedateiComboBoxAL 	= new GUIMenueAusgabedateiComboBoxAL();
        final ActionListener  gUIMenueAusgabedateiComboBoxResetHistorieAL 	= new GUIMenueAusgabedateiComboBoxResetHistorieAL();
        final ActionListener  sourcecodeNichtUeberschreibenAL 	= new SourcecodeNichtUeberschreibenAL();
        final ActionListener  panelsOhneBorderAL =new PanelsOhneBorderAL();
        final ActionListener  checkBoxNichtAlsToggleButtonAL =new CheckBoxNichtAlsToggleButtonAL();
        final ActionListener  allParamater2GUIAL =new AllParamater2GUIAL();

        
        						              		  				  // Places a separator at the top of the Datei menu,
        						              		  				  // above the two exit entries.
        						              		  				  menueDatei.addSeparator();
        menueDatei.add( 		FGUI.makeJMenuItem("Ende", 			"Beenden", 					EndeIcon, 	'B', 	_endeAL));
        menueDatei.add(     	FGUI.makeJMenuItem("Beenden alle Java-Applikationen von K.Beispiel", EndeAllIcon, 		'A', 	_endeAllAL));
        menueBearbeiten.add(	FGUI.makeJMenuItem("Check", 		"Check Parameter", 			CheckIcon, 	'C', 	_checkAL));
        // The Run and Cancel menu items are kept in fields so that changeRunButtons can enable and
        // disable them.
        menueBearbeiten.add(_RunMenuItem 		= FGUI.makeJMenuItem("_Run", 			"Ausfuehren", 				RunIcon, 	'A', 	_runAL));
        menueBearbeiten.add(_CancelMenuItem 	= FGUI.makeJMenuItem("_Cancel", 		"Abbrechen", 				CancelIcon, 'X', 	_cancelAL));
        menueBearbeiten.add(FGUI.makeJMenuItem("CommandlineAufruf",	"Commandline Aufruf in Zwischenablage kopieren", CommandLineIcon, 'L', 	_commandLineAL));
        menueBearbeiten.add(FGUI.makeJMenuItem("Copy", 		"Kopieren in Zwischenablage", 	CopyIcon, 	'K', 	_copyAL));
        menueBearbeiten.add(FGUI.makeJMenuItem("ClearOutput",	"Clear Output", 				ClearIcon, 	'R', 	_clearOutputAL));
        // FLookAndFeel fills the Ansicht menu with one entry per look and feel, each sending its
        // name as the action command to _lookAndFeelAL.
        _FLookAndFeel.setMenue(menueAnsicht, _lookAndFeelAL);
        // These view items start as false here; the restore near the end of the constructor can
        // change them.
        menueAnsicht.add(_TextareaZeilenUmbrechenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_TextareaZeilenUmbrechenCheckBoxMenuItem", 	"Zeilen Umbrechen in Textarea", 		_textareaZeilenUmbrechenAL	));		 _TextareaZeilenUmbrechenCheckBoxMenuItem.setSelected(false);
        menueAnsicht.add(_MsgLevelMitAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_MsgLevelMitAnzeigen", 	"MsgLevel bei Meldungen mit anzeigen", 		_msgLevelMitAnzeigenAL	));		 _MsgLevelMitAnzeigenCheckBoxMenuItem.setSelected(false);
        menueAnsicht.add(_FProtMitUhrzeitCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_FProtMitUhrzeit", 	"Uhrzeit bei Meldungen mit anzeigen", 		_fProtMitUhrzeitAL	));			 _FProtMitUhrzeitCheckBoxMenuItem.setSelected(false);
        menueAnsicht.add(_ZeigeButtonsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeButtons", 	"Zeige Buttons", 		_zeigeButtonsAL	));					 _ZeigeButtonsCheckBoxMenuItem.setSelected(false);
        menueAnsicht.add(_ResetOutputCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetOutputCheckBoxMenuItem",  		"Reset Output",       _resetOutputAL		));  	 _ResetOutputCheckBoxMenuItem.setSelected(false);
        menueAnsicht.add(_ZeigeParameterCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeParameterCheckBoxMenuItem", 	"Zeige Parameter", _zeigeParameterAL	));  	 _ZeigeParameterCheckBoxMenuItem.setSelected(false);
                                                  
        // Option items start from doAppl's current values, so menu and buttons agree before any
        // saved state is restored.
        menueOptionen.add(CodeFuerMainErstellenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("CodeFuerMainErstellen", "Code fuer main und Konstruktor erstellen", codeFuerMainErstellenAL ));		 CodeFuerMainErstellenCheckBoxMenuItem.setSelected(doAppl.isCodeFuerMainErstellen());
        menueOptionen.add(CodeFuerGUIErstellenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("CodeFuerGUIErstellen", "Code fuer GUI erstellen", codeFuerGUIErstellenAL ));		 CodeFuerGUIErstellenCheckBoxMenuItem.setSelected(doAppl.isCodeFuerGUIErstellen());
        menueOptionen.add(CodeFuerMenueErstellenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("CodeFuerMenueErstellen", "Code fuer GUI-Menue erstellen", codeFuerMenueErstellenAL ));		 CodeFuerMenueErstellenCheckBoxMenuItem.setSelected(doAppl.isCodeFuerMenueErstellen());
        menueOptionen.add(UpdateFuerApplErstellenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("UpdateFuerApplErstellen", "Update fuer Java-Applikation erstellen", updateFuerApplErstellenAL ));		 UpdateFuerApplErstellenCheckBoxMenuItem.setSelected(doAppl.isUpdateFuerApplErstellen());
        menueOptionen.add(SourcecodeNichtUeberschreibenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("SourcecodeNichtUeberschreiben", "Java-Sourcecode nicht ueberschreiben", sourcecodeNichtUeberschreibenAL ));		 SourcecodeNichtUeberschreibenCheckBoxMenuItem.setSelected(doAppl.isSourcecodeNichtUeberschreiben());
        menueOptionen.add(PanelsOhneBorderCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("PanelsOhneBorder", "Panels ohne Border erzeugen", panelsOhneBorderAL ));		 PanelsOhneBorderCheckBoxMenuItem.setSelected(doAppl.isPanelsOhneBorder());
        menueOptionen.add(CheckBoxNichtAlsToggleButtonCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("CheckBoxNichtAlsToggleButton", "CheckBoxen nicht als ToggleButton darstellen", checkBoxNichtAlsToggleButtonAL ));		 CheckBoxNichtAlsToggleButtonCheckBoxMenuItem.setSelected(doAppl.isCheckBoxNichtAlsToggleButton());
        menueOptionen.add(AllParamater2GUICheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("AllParamater2GUI", "Alle Parameter mit GUI, kein GUI ignorieren", allParamater2GUIAL ));		 AllParamater2GUICheckBoxMenuItem.setSelected(doAppl.isAllParamater2GUI());
        // Start as false and are read after the restore, so the saved state wins.
        menueOptionen.add(_ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeDurchlaufzaehler", 	"Nummer der Verarbeitung bei jeder Meldung anzeigen", 		_zeigeDurchlaufzaehlerAL	));		 _ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected(false);
        menueOptionen.add(_ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetFocus", 	"Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden", 		_resetFocusAL	));		 _ResetFocusCheckBoxMenuItem.setSelected(false);

        menueExtras.add(	FGUI.makeJMenuItem("SpeichernEinstellungen",	"Einstellungen und Historien speichern",				SpeichernAlleIcon, 	'S', 	_speichernAlleAL));

        menueHilfe.add( 	FGUI.makeJMenuItem("Help", 			"Hilfe", 					HilfeIcon, 	'H', 	_hilfeAL));
        menueHilfe.add( 	FGUI.makeJMenuItem("About", 		"Ueber DoAppl",					null, 		'U', 	_ueberAL));

        //------------------------------------------------------
                             
        JToolBar aJToolBar = new JToolBar(); 	   			  										// short: aJToolBar                              
        aJToolBar.setFloatable(false);  					  										// short: aJToolBar.setFloatable(false);
        // The toolbar buttons share their listeners with the menu entries, so both paths act the
        // same way.
        aJToolBar.add(FGUI.makeToolBarJButton("Check", 	 	CheckIcon, 		"Check Parameter", 		 _checkAL));
        aJToolBar.add(_RunButton 			= FGUI.makeToolBarJButton("Run", 		RunIcon, 			"Ausfuehren", 			 	 _runAL));
        aJToolBar.add(_CancelButton 		= FGUI.makeToolBarJButton("Cancel", 	CancelIcon, 		"Abbrechen", 			 	 _cancelAL));
		// Must come after both buttons and both menu items exist, since changeRunButtons uses all
		// four; it leaves Run enabled and Cancel disabled.
		changeRunButtons(true);
        aJToolBar.add(FGUI.makeToolBarJButton("CommandlineAufruf", CommandLineIcon, "Commandline Aufruf in Zwischenablage kopieren", _commandLineAL));
		aJToolBar.addSeparator();
        aJToolBar.add(FGUI.makeToolBarJButton("Copy", 		CopyIcon, 			"Kopieren in Zwischenablage",	 _copyAL));
        aJToolBar.add(FGUI.makeToolBarJButton("ClearOutput", ClearIcon, 		"Output zuruecksetzen", 			 	 _clearOutputAL));
		aJToolBar.addSeparator();
        aJToolBar.add(FGUI.makeToolBarJButton("SpeichernEinstellungen", SpeichernAlleIcon,	"Einstellungen und Historien speichern",			 	 	_speichernAlleAL));
		aJToolBar.addSeparator();
        aJToolBar.add(FGUI.makeToolBarJButton("Ende", 			EndeIcon, 			"Beenden", 					 _endeAL));
        aJToolBar.add(FGUI.makeToolBarJButton(EndeAllIcon, 					"Beenden alle Java-Applikationen von K.Beispiel", 			 	 	_endeAllAL));
		aJToolBar.addSeparator();
        aJToolBar.add(FGUI.makeToolBarJButton("Help", 		HilfeIcon, 			"Hilfe anzeigen", 				 	 _hilfeAL));
        // The toolbar is placed inside the menu bar rather than in the content pane.
        menueLeiste.add(aJToolBar);

        //------------------------------------------------------
        
		setJMenuBar(menueLeiste);

        _ContentPane = getContentPane();
		_ContentPane.setLayout(new BorderLayout());

        //------------------------------------------------------

		JPanel allJPanel = new JPanel();
		// The cast relies on a plain JPanel having a FlowLayout by default; halving the vertical
		// gap uses integer division, e.g. 5 becomes 2.
		FlowLayout fl = (FlowLayout) allJPanel.getLayout();
		fl.setVgap(fl.getVgap()/2);
		JPanel    n1JPanel; 
		JPanel    n2JPanel; 
		JPanel    n3JPanel; 
		JPanel    n4JPanel; 
		JPanel    n5JPanel; 
		JPanel    n6JPanel; 
		JPanel    n7JPanel; 
		JPanel    n8JPanel; 
		JPanel    n9JPanel; 
		JPanel    n10JPanel; 
		JPanel    n11JPanel; 
		JPanel    n12JPanel; 
		JPanel    n95JPanel; 
		JPanel    n96JPanel; 
		JPanel    n97JPanel; 
		
		// Both flags are fixed to true for this window, so the border and toggle-button options
		// only affect what doAppl creates, not this window's own layout.
		final boolean CheckBoxAlsToggleButton = true;
		final boolean PanelsMitBorder = true;
		
		n1JPanel = FGUI.makeJPanel(PanelsMitBorder);
        // The name passed in is the component name that later shows up in toString.
        CodeFuerMainErstellenCheckBox = FGUI.makeJCheckBox("CodeFuerMainErstellen", "Code fuer main und Konstruktor erstellen", CheckBoxAlsToggleButton, codeFuerMainErstellenAL);
        CodeFuerMainErstellenCheckBox.setSelected(doAppl.isCodeFuerMainErstellen());
		n1JPanel.add(CodeFuerMainErstellenCheckBox);
		allJPanel.add(n1JPanel);

		n2JPanel = FGUI.makeJPanel(PanelsMitBorder);
        CodeFuerGUIErstellenCheckBox = FGUI.makeJCheckBox("CodeFuerGUIErstellen", "Code fuer GUI erstellen", CheckBoxAlsToggleButton, codeFuerGUIErstellenAL);
        CodeFuerGUIErstellenCheckBox.setSelected(doAppl.isCodeFuerGUIErstellen());
		n2JPanel.add(CodeFuerGUIErstellenCheckBox);
		allJPanel.add(n2JPanel);

		n3JPanel = FGUI.makeJPanel(PanelsMitBorder);
        CodeFuerMenueErstellenCheckBox = FGUI.makeJCheckBox("CodeFuerMenueErstellen", "Code fuer GUI-Menue erstellen", CheckBoxAlsToggleButton, codeFuerMenueErstellenAL);
        CodeFuerMenueErstellenCheckBox.setSelected(doAppl.isCodeFuerMenueErstellen());
		n3JPanel.add(CodeFuerMenueErstellenCheckBox);
		allJPanel.add(n3JPanel);

		n4JPanel = FGUI.makeJPanel(PanelsMitBorder);
        UpdateFuerApplErstellenCheckBox = FGUI.makeJCheckBox("UpdateFuerApplErstellen", "Update fuer Java-Applikation erstellen", CheckBoxAlsToggleButton, updateFuerApplErstellenAL);
        UpdateFuerApplErstellenCheckBox.setSelected(doAppl.isUpdateFuerApplErstellen());
		n4JPanel.add(UpdateFuerApplErstellenCheckBox);
		allJPanel.add(n4JPanel);

		n5JPanel = FGUI.makeJPanel(PanelsMitBorder);
		JLabel n5JLabel = new JLabel("Name der Java-Applikation");
		n5JPanel.add(n5JLabel);
		// History is stored under the class name plus ".NameAppl"; the default is added only when
		// no history was loaded and the default is not empty.
		NameApplComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".NameAppl", "", nameApplComboBoxAL);
		if (NameApplComboBox.getItemCount() == 0 && doAppl.getDefault("NameAppl", "String").length() > 0)
	        NameApplComboBox.addStringItem(doAppl.getDefault("NameAppl", "String"), false);
		n5JPanel.add(NameApplComboBox);
		n5JPanel.add(FGUI.makeJButton("Reset", 	nameApplComboBoxResetHistorieAL));
        String ToolTipText="Name ohne Pfad und Extend ist ausreichend";
        ToolTipText += ", falls kein Name angegeben wird interne Liste verwendet";
		n5JPanel.setToolTipText(ToolTipText);
		// Gives every child of the panel the same tooltip; all children here are Swing components,
		// so the cast to JComponent holds.
		for (int i = 0; i < n5JPanel.getComponentCount(); i++)
		{
			JComponent JComponent4ToolTipText = ((JComponent)n5JPanel.getComponent(i));
			JComponent4ToolTipText.setToolTipText(ToolTipText);
		}
		allJPanel.add(n5JPanel);

		n6JPanel = FGUI.makeJPanel(PanelsMitBorder);
		JLabel n6JLabel = new JLabel("Mustercode fuer GUI mit Swing");
		n6JPanel.add(n6JLabel);
		// Same seeding rule as the name box, with its own history key.
		GUIMusterComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".GUIMuster", "", gUIMusterComboBoxAL);
		if (GUIMusterComboBox.getItemCount() == 0 && doAppl.getDefault("GUIMuster", "String").length() > 0)
	        GUIMusterComboBox.addStringItem(doAppl.getDefault("GUIMuster", "String"), false);
		n6JPanel.add(GUIMusterComboBox);
		n6JPanel.add(FGUI.makeJButton("Reset", 	gUIMusterComboBoxResetHistorieAL));
		allJPanel.add(n6JPanel);

		n7JPanel = FGUI.makeJPanel(PanelsMitBorder);
		JLabel n7JLabel = new JLabel("Mustercode fuer GUI mit Swing");
		n7JPanel.add(n7JLabel);
		// Same seeding rule, under the GUIMenueMuster key.
		GUIMenueMusterComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".GUIMenueMuster", "", gUIMenueMusterComboBoxAL);
		if (GUIMenueMusterComboBox.getItemCount() == 0 && doAppl.getDefault("GUIMenueMuster", "String").length() > 0)
			GUIMenueMusterComboBox.addStringItem(doAppl.getDefault("GUIMenueMuster", "String"), false);
		n7JPanel.add(GUIMenueMusterComboBox);
		n7JPanel.add(FGUI.makeJButton("Reset", 	gUIMenueMusterComboBoxResetHistorieAL));
		allJPanel.add(n7JPanel);

		n8JPanel = FGUI.makeJPanel(PanelsMitBorder);
		JLabel n8JLabel = new JLabel("Ausgabe fuer GUI-Menue");
		n8JPanel.add(n8JLabel);
		// Same seeding rule, under the GUIMenueAusgabedatei key.
		GUIMenueAusgabedateiComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".GUIMenueAusgabedatei", "", gUIMenueAusgabedateiComboBoxAL);
		if (GUIMenueAusgabedateiComboBox.getItemCount() == 0 && doAppl.getDefault("GUIMenueAusgabedatei", "String").length() > 0)
	        GUIMenueAusgabedateiComboBox.addStringItem(doAppl.getDefault("GUIMenueAusgabedatei", "String"), false);
		n8JPanel.add(GUIMenueAusgabedateiComboBox);
		n8JPanel.add(FGUI.makeJButton("Reset", 	gUIMenueAusgabedateiComboBoxResetHistorieAL));
		allJPanel.add(n8JPanel);

		n9JPanel = FGUI.makeJPanel(PanelsMitBorder);
        SourcecodeNichtUeberschreibenCheckBox = FGUI.makeJCheckBox("SourcecodeNichtUeberschreiben", "Java-Sourcecode nicht ueberschreiben", CheckBoxAlsToggleButton, sourcecodeNichtUeberschreibenAL);
        SourcecodeNichtUeberschreibenCheckBox.setSelected(doAppl.isSourcecodeNichtUeberschreiben());
		n9JPanel.add(SourcecodeNichtUeberschreibenCheckBox);
		allJPanel.add(n9JPanel);

		n10JPanel = FGUI.makeJPanel(PanelsMitBorder);
        PanelsOhneBorderCheckBox = FGUI.makeJCheckBox("PanelsOhneBorder", "Panels ohne Border erzeugen", CheckBoxAlsToggleButton, panelsOhneBorderAL);
        PanelsOhneBorderCheckBox.setSelected(doAppl.isPanelsOhneBorder());
		n10JPanel.add(PanelsOhneBorderCheckBox);
		allJPanel.add(n10JPanel);

		n11JPanel = FGUI.makeJPanel(PanelsMitBorder);
        CheckBoxNichtAlsToggleButtonCheckBox = FGUI.makeJCheckBox("CheckBoxNichtAlsToggleButton", "CheckBoxen nicht als ToggleButton darstellen", CheckBoxAlsToggleButton, checkBoxNichtAlsToggleButtonAL);
        CheckBoxNichtAlsToggleButtonCheckBox.setSelected(doAppl.isCheckBoxNichtAlsToggleButton());
		n11JPanel.add(CheckBoxNichtAlsToggleButtonCheckBox);
		allJPanel.add(n11JPanel);

		n12JPanel = FGUI.makeJPanel(PanelsMitBorder);
        AllParamater2GUICheckBox = FGUI.makeJCheckBox("AllParamater2GUI", "Alle Parameter mit GUI, kein GUI ignorieren", CheckBoxAlsToggleButton, allParamater2GUIAL);
        AllParamater2GUICheckBox.setSelected(doAppl.isAllParamater2GUI());
		n12JPanel.add(AllParamater2GUICheckBox);
		allJPanel.add(n12JPanel);

		
		n95JPanel = FGUI.makeJPanel(PanelsMitBorder);
		_ZeilenTextAreaLabel = new JLabel();
		// Row slider from 1 to 100, started at FGUI's row count; it puts its label into the panel
		// and reports changes to _zeilenTextAreaSliderCL.
		_ZeilenTextAreaSlider = FGUI.makeJSlider("_ZeilenTextArea", 1, 100, FGUI.getAnzahlZeilenTextArea(),"Zeilen TextArea", _zeilenTextAreaSliderCL, _ZeilenTextAreaLabel, n95JPanel, PanelsMitBorder);
		allJPanel.add(n95JPanel);
		
		n96JPanel = FGUI.makeJPanel(PanelsMitBorder);
		_SpaltenTextAreaLabel = new JLabel();
		// Column slider from 10 to 360, started at FGUI's column count.
		_SpaltenTextAreaSlider = FGUI.makeJSlider("_SpaltenTextArea", 10, 360, FGUI.getAnzahlSpaltenTextArea(),"Spalten TextArea", _spaltenTextAreaSliderCL, _SpaltenTextAreaLabel, n96JPanel, PanelsMitBorder);
		allJPanel.add(n96JPanel);
		
		n97JPanel = FGUI.makeJPanel(PanelsMitBorder);
		_MsgLevelLabel = new JLabel();
		// Message-level slider from 0 to 30, started at 0; the restore below can change it.
		_MsgLevelSlider = FGUI.makeJSlider("_MessageLevel", 0, 30, 0,"Message Level", _msgLevelSliderCL, _MsgLevelLabel, n97JPanel, PanelsMitBorder);
		allJPanel.add(n97JPanel);
		
		// This label is hidden while the bottom panel shows its own copy of the line count.
		_JTextAreaLabel1 = FGUI.makeJLabel("Zeilen: 0", PanelsMitBorder);
		allJPanel.add(_JTextAreaLabel1);

		_JTextArea = new FJTextArea(FGUI.getAnzahlZeilenTextArea(), FGUI.getAnzahlSpaltenTextArea());
		// From here on FProt output goes into this area.
		FProt.instance().setTextArea(_JTextArea);
        // Read-only so that output cannot be edited; the caret listener still fires as text is
        // appended.
        _JTextArea.setEditable(false);
        _JTextArea.addCaretListener(_textAreaCL);
        JScrollPane scrJTextArea = new JScrollPane(_JTextArea);
        scrJTextArea.setWheelScrollingEnabled(true);
        allJPanel.add(scrJTextArea);

		_ContentPane.add(allJPanel);


		//------------------------------------------------------
		
		JPanel sJPanel = new JPanel();
	      sJPanel.add(FGUI.makeJButton("Check", 	"Check Parameter", _checkAL));
	      sJPanel.add(FGUI.makeJButton("Run", 		"Ausfuehren", _runAL));
	      sJPanel.add(FGUI.makeJButton("Copy", 		"Kopieren", _copyAL));
	      sJPanel.add(FGUI.makeJButton("ClearOutput", 		"Clear Output", _clearOutputAL));
	      // Built as toggle buttons (true), so their toString starts with JToggleButton.
	      _ResetOutputCheckBox 		= FGUI.makeJCheckBox("_ResetOutputCheckBox","Reset Output",true,_resetOutputAL);
	      sJPanel.add(_ResetOutputCheckBox);
	      _ZeigeParameterCheckBox 	= FGUI.makeJCheckBox("_ZeigeParameterCheckBox","Zeige Parameter",true,_zeigeParameterAL);
	      sJPanel.add(_ZeigeParameterCheckBox);
	      _JTextAreaLabel2 	= FGUI.makeJLabel("Zeilen: 0", PanelsMitBorder);
	      sJPanel.add(_JTextAreaLabel2);
		  // Kept in a field so that changeButtons can add and remove the same panel.
		  _SJPanel = sJPanel;

	      // Room for 29 entries, indices 0 to 28; a new control needs a larger array and a new
	      // slot.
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
	      _CheckBoxenUndSlider[13] = CodeFuerMainErstellenCheckBox;		
	      _CheckBoxenUndSlider[14] = CodeFuerMainErstellenCheckBoxMenuItem;		
	      _CheckBoxenUndSlider[15] = CodeFuerGUIErstellenCheckBox;		
	      _CheckBoxenUndSlider[16] = CodeFuerGUIErstellenCheckBoxMenuItem;		
	      _CheckBoxenUndSlider[17] = CodeFuerMenueErstellenCheckBox;		
	      _CheckBoxenUndSlider[18] = CodeFuerMenueErstellenCheckBoxMenuItem;		
	      _CheckBoxenUndSlider[19] = UpdateFuerApplErstellenCheckBox;		
	      _CheckBoxenUndSlider[20] = UpdateFuerApplErstellenCheckBoxMenuItem;		
	      _CheckBoxenUndSlider[21] = SourcecodeNichtUeberschreibenCheckBox;		
	      _CheckBoxenUndSlider[22] = SourcecodeNichtUeberschreibenCheckBoxMenuItem;		
	      _CheckBoxenUndSlider[23] = PanelsOhneBorderCheckBox;		
	      _CheckBoxenUndSlider[24] = PanelsOhneBorderCheckBoxMenuItem;		
	      _CheckBoxenUndSlider[25] = CheckBoxNichtAlsToggleButtonCheckBox;		
	      _CheckBoxenUndSlider[26] = CheckBoxNichtAlsToggleButtonCheckBoxMenuItem;		
	      _CheckBoxenUndSlider[27] = AllParamater2GUICheckBox;		
	      _CheckBoxenUndSlider[28] = AllParamater2GUICheckBoxMenuItem;		
		  // Applies the saved states of all listed controls before any of them is read below.
		  FGUI.instance().restoreCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);


		// Applies the restored slider values to the text area size.
		_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
		_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());

		// With 0 it only adds or removes the bottom panel to match the restored menu state and
		// leaves the row count unchanged.
		changeButtons(0);
        // The private flags and FProt are set from the restored menu items, since restoring does
        // not go through the listeners that would normally set them.
        set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
        set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
        set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
        _JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
        FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
        FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
		// An empty value means no look and feel was saved, and the current one stays.
		String lnfNameMitFont = Futi.instance().restoreField1Wert(Futi.getClassName(this), "LookAndFeel");
		if (lnfNameMitFont.length() > 0)	_FLookAndFeel.checkAndSetLookAndFeel(lnfNameMitFont, getContentPane());
		
	}


	/**
	 * Builds the help text from doAppl's help lines, two blank entries, doAppl's parameter
	 * description and the GUIStandardfunktionen resource, then shows it with the logo.
	 */
	public void callHilfe()
    {
		String[] HilfeText={""};
		// Joining {""} with itself gives the two blank entries that separate the help text from
		// the parameter description.
		HilfeText = FString.verbindenStringArray(HilfeText, HilfeText);
		HilfeText = FString.verbindenStringArray(doAppl.getHilfeText(), HilfeText);
		HilfeText = FString.verbindenStringArray(HilfeText, doAppl.getParameterBeschreibung());
		HilfeText = FString.verbindenStringArray(HilfeText, Futi.readResource("GUIStandardfunktionen"));
		FGUI.displayInfoText(HilfeText, "Hilfe", getContentPane(), FGUI.makeImageIcon("Logo.jpg"));
    }
	/**
	 * anzahlZeilen is moved between the bottom panel and the text area: showing the panel takes
	 * that many rows away, hiding it gives them back.
	 */
	void changeButtons(int anzahlZeilen)
	{
		if (_ZeigeButtonsCheckBoxMenuItem.isSelected())
		{
			// Adding the panel to SOUTH again while it is already there does not add a second
			// copy, because BorderLayout keeps one component per region.
			_ContentPane.add(_SJPanel, BorderLayout.SOUTH);
			// JSlider clamps to its range of 1 to 100, e.g. 30 rows become 28, but 1 row stays 1
			// instead of going below.
			_ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue()-anzahlZeilen);
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			// The visible bottom panel holds _JTextAreaLabel2, so the top label is hidden to avoid
			// showing the count twice.
			_JTextAreaLabel1.setVisible(false);
		}
		else
		{
			_ContentPane.remove(_SJPanel);
			_ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue()+anzahlZeilen);
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			_JTextAreaLabel1.setVisible(true);
		}
	}
	/**
	 * Run and Cancel are always set to opposite states, in both the toolbar and the menu.
	 */
	void changeRunButtons(boolean enable)
	{
		_RunButton.setEnabled(enable);
		_RunMenuItem.setEnabled(enable);
		_CancelButton.setEnabled(!enable);
		_CancelMenuItem.setEnabled(!enable);
	}

	void checkClearOutput()
	{
		// Reads the toggle button; the menu item reaches it through _ResetOutputAL.
		if (_ResetOutputCheckBox.isSelected()) clearOutput();
	}

	void clearOutput()
	{
		_JTextArea.setText("");
	}

	/**
	 * Only acts when both the close flag and a non-empty caller name were set before run().
	 */
	void closeCaller()
	{
		if (!(is_CloseCaller() && get_CallerName() != null && get_CallerName().length() > 0)) return;
		// Disposes every frame whose title equals the caller name exactly.
		for (int i=0; i<Frame.getFrames().length; i++)   if (Frame.getFrames()[i].getTitle().compareTo(get_CallerName()) == 0) 	Frame.getFrames()[i].dispose();
	}

    /**
     * GUI values are read on the event thread before the worker starts, so doInBackground uses
     * only doAppl and the captured flag, not Swing components.
     */
    void execRunMitSwingWorker()
    {
        checkClearOutput();
        setWerte();
        // Captured here because the worker must not read the toggle button from its own thread.
        final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();
        SwingWorker<String, String> worker = new SwingWorker<String, String>()
		{
            // Set in doInBackground and read in done(); done runs only after doInBackground has
            // finished.
            boolean werteInsGUI = false;
			
            @Override
            protected String doInBackground() throws Exception
            {
                FProt _FProt = FProt.instance();
                // Reset at the start of each run, so a flag left over from an earlier cancel does
                // not hide this run's end line.
                set_SwingWorker_Abbruch(false);
                // Published so that _CancelAL can find exactly this thread.
                _SwingWorker_Thread = Thread.currentThread();
                increment_Anzahl_Runs();
                // The time goes into the start line only when FProt does not already stamp each
                // line.
                _FProt.prot("=========== Start " + get_Anzahl_Runs() + ". Verarbeitung" + (_FProt.isMitUhrzeit() ? "" : " : " + Futi.getZeit()) + " ===========");
                // The prefix is V plus the run number, e.g. V3 for the third run;
                // prot_SwingWorker_Ende clears it again.
                if (is_ZeigeDurchlaufzaehler())		_FProt.setUserPrefix("V" + get_Anzahl_Runs());
                _SwingWorker_Start = new java.util.Date().getTime();
            	try
            	{
	            	if (zeigeParameter)		doAppl.zeigenParameter();
	            	doAppl.run();
		            // doAppl decides whether its values should go back into the GUI; done() does
		            // the copy on the event thread.
		            if (doAppl.isSetzenWerteInGUInachRun())   werteInsGUI = true;
	            	return "";
            	} 	catch (Exception ex)
            	{
            		// Exceptions are logged with their stack trace and the method still returns
            		// "", so done() runs as after a normal end.
            		_FProt.prot(ex.toString());
                    for (StackTraceElement ste: ex.getStackTrace())
                    {
                     	_FProt.prot(ste.toString());
                    }
            	}
            	finally
            	{
            		// The thread reference is cleared on every exit, including the Error that
            		// Thread.stop throws, which bypasses the catch.
            		_SwingWorker_Thread = null;
            	}
        		return "";
            }
 
            @Override
            protected void done()
            {
                // Runs on the event thread, so changing the controls here is allowed.
                if (werteInsGUI)   getWerte();
                // After a cancel _CancelAL has already written the end line, so it is skipped
                // here.
                if (!is_SwingWorker_Abbruch())	prot_SwingWorker_Ende("Ende");
    			// Re-enabling Run here covers normal ends, failures and cancels alike.
    			changeRunButtons(true);
            }
        };
             
        worker.execute();
    }

    int     get_Anzahl_Runs 				() 						{ return _Anzahl_Runs; }
	public  String get_CallerName()                             	{ return _CallerName; }

	/**
	 * Copies doAppl's values into each button and its menu item; text values are added to their
	 * combo box only when not empty.
	 */
	void getWerte()
	{
		CodeFuerMainErstellenCheckBox.setSelected(doAppl.isCodeFuerMainErstellen());
		CodeFuerMainErstellenCheckBoxMenuItem.setSelected(doAppl.isCodeFuerMainErstellen());
		CodeFuerGUIErstellenCheckBox.setSelected(doAppl.isCodeFuerGUIErstellen());
		CodeFuerGUIErstellenCheckBoxMenuItem.setSelected(doAppl.isCodeFuerGUIErstellen());
		CodeFuerMenueErstellenCheckBox.setSelected(doAppl.isCodeFuerMenueErstellen());
		CodeFuerMenueErstellenCheckBoxMenuItem.setSelected(doAppl.isCodeFuerMenueErstellen());
		UpdateFuerApplErstellenCheckBox.setSelected(doAppl.isUpdateFuerApplErstellen());
		UpdateFuerApplErstellenCheckBoxMenuItem.setSelected(doAppl.isUpdateFuerApplErstellen());
		if (doAppl.getNameAppl().length() != 0) NameApplComboBox.addStringItem(doAppl.getNameAppl(), true);
		if (doAppl.getGUIMuster().length() != 0) GUIMusterComboBox.addStringItem(doAppl.getGUIMuster(), true);
		if (doAppl.getGUIMenueMuster().length() != 0)
			GUIMenueMusterComboBox.addStringItem(doAppl.getGUIMenueMuster(), true);
		if (doAppl.getGUIMenueAusgabedatei().length() != 0)
			GUIMenueAusgabedateiComboBox.addStringItem(doAppl.getGUIMenueAusgabedatei(), true);
		SourcecodeNichtUeberschreibenCheckBox.setSelected(doAppl.isSourcecodeNichtUeberschreiben());
		SourcecodeNichtUeberschreibenCheckBoxMenuItem.setSelected(doAppl.isSourcecodeNichtUeberschreiben());
		PanelsOhneBorderCheckBox.setSelected(doAppl.isPanelsOhneBorder());
		PanelsOhneBorderCheckBoxMenuItem.setSelected(doAppl.isPanelsOhneBorder());
		CheckBoxNichtAlsToggleButtonCheckBox.setSelected(doAppl.isCheckBoxNichtAlsToggleButton());
		CheckBoxNichtAlsToggleButtonCheckBoxMenuItem.setSelected(doAppl.isCheckBoxNichtAlsToggleButton());
		AllParamater2GUICheckBox.setSelected(doAppl.isAllParamater2GUI());
		AllParamater2GUICheckBoxMenuItem.setSelected(doAppl.isAllParamater2GUI());
	}
	
	void increment_Anzahl_Runs() 							{ _Anzahl_Runs++;}
	public boolean  is_CloseCaller() 						{ return _CloseCaller; }
    boolean         is_ResetFocus 				() 			{ return _ResetFocus; }
    public  boolean is_SwingWorker_Abbruch() 				{ return _SwingWorker_Abbruch; }
    boolean         is_TextareaZeilenUmbrechen  () 			{ return _TextareaZeilenUmbrechen; }
    boolean         is_ZeigeDurchlaufzaehler 	() 			{ return _ZeigeDurchlaufzaehler;}

    void loadParameterOhneGUI()
    {
    }

	/**
	 * Writes the closing line of a run, e.g. "=========== Ende (3) : <time>, 1.23 Sek.
	 * ===========" for 1234 ms, with the time left out when FProt stamps each line itself.
	 */
	void prot_SwingWorker_Ende(String text)
	{
    	FProt _FProt = FProt.instance();
        NumberFormat nf = NumberFormat.getInstance();
        // Minimum and maximum both 2, so there are always exactly two decimals, with the default
        // locale's separator.
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(2);
        // The run prefix is cleared before the end line, so that line and later output carry no V
        // prefix.
        if (is_ZeigeDurchlaufzaehler()) _FProt.setUserPrefix("");
        _FProt.prot("=========== " + text + " (" + get_Anzahl_Runs() + ") : " + (_FProt.isMitUhrzeit() ? "" : Futi.getZeit() + ", ") + nf.format((new java.util.Date().getTime()-_SwingWorker_Start)/1000.0)+ " Sek. ===========");
	}

    /**
     * When enabled, focus goes back to the root pane after each event so that keyboard input is
     * not left with the last clicked control.
     */
    void resetFocus()
    {
      if (is_ResetFocus())    getRootPane().requestFocus();
    }
    
    /**
     * Opens a new window, set up like main apart from the dock icon, and then closes the caller
     * according to this instance's flag and name, not the new window's.
     */
    public void run()
	{
		JFrame HauptFenster = new DoApplG();
		HauptFenster.setTitle("DoAppl");
		HauptFenster.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
		HauptFenster.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		FGUI.setOrtGroesse(HauptFenster, Futi.getClassName(HauptFenster));
		HauptFenster.setVisible(true); 
		closeCaller();
	}

	/**
	 * Writes the four combo histories, the geometry as x:y:width:height, e.g. 100:50:800:600, the
	 * look-and-feel name and the states of all controls in _CheckBoxenUndSlider.
	 */
	void saveHistorieUndEinstellungen()
	{
		NameApplComboBox.writeHistory();
		GUIMusterComboBox.writeHistory();
		GUIMenueMusterComboBox.writeHistory();
		GUIMenueAusgabedateiComboBox.writeHistory();

		Futi.instance().saveField(Futi.getClassName(this), "OrtGroesse", 	getX() + ":" + getY() + ":" + getWidth() + ":" + getHeight());
		Futi.instance().saveField(Futi.getClassName(this), "LookAndFeel", 	_FLookAndFeel.getLnFName());
		FGUI.instance().saveCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);
	}

	/**
	 * Caller name and close flag must be set before run() for closeCaller to do anything.
	 */
	void set_CallerName(final String callerName)           	{ _CallerName = callerName; }
	void set_CloseCaller(final boolean closeCaller) 		{ _CloseCaller = closeCaller; }
    void set_ResetFocus 				(boolean resetFocus) { _ResetFocus = resetFocus;}
    public void set_SwingWorker_Abbruch(			final boolean _SwingWorker_Abbruch) {this._SwingWorker_Abbruch = _SwingWorker_Abbruch;}
    void set_TextareaZeilenUmbrechen 	(boolean textareaZeilenUmbrechen) { _TextareaZeilenUmbrechen = textareaZeilenUmbrechen;}
    void set_ZeigeDurchlaufzaehler 		(boolean zeigeDurchlaufzaehler) { _ZeigeDurchlaufzaehler = zeigeDurchlaufzaehler;
		}

	/**
	 * Copies the toggle buttons and combo boxes into doAppl; a box with no current item makes the
	 * matching no-argument setter run instead.
	 */
	void setWerte()
	{
		doAppl.setCodeFuerMainErstellen(CodeFuerMainErstellenCheckBox.isSelected());
		doAppl.setCodeFuerGUIErstellen(CodeFuerGUIErstellenCheckBox.isSelected());
		doAppl.setCodeFuerMenueErstellen(CodeFuerMenueErstellenCheckBox.isSelected());
		doAppl.setUpdateFuerApplErstellen(UpdateFuerApplErstellenCheckBox.isSelected());
		if (NameApplComboBox.getCurrentItem() == null)
			doAppl.setNameAppl();
		else doAppl.setNameAppl(NameApplComboBox.getCurrentItem());
		if (GUIMusterComboBox.getCurrentItem() == null)
			doAppl.setGUIMuster();
		else doAppl.setGUIMuster(GUIMusterComboBox.getCurrentItem());
		if (GUIMenueMusterComboBox.getCurrentItem() == null)
			doAppl.setGUIMenueMuster();
		else doAppl.setGUIMenueMuster(GUIMenueMusterComboBox.getCurrentItem());
		if (GUIMenueAusgabedateiComboBox.getCurrentItem() == null)
			doAppl.setGUIMenueAusgabedatei();
		else doAppl.setGUIMenueAusgabedatei(GUIMenueAusgabedateiComboBox.getCurrentItem());
		doAppl.setSourcecodeNichtUeberschreiben(SourcecodeNichtUeberschreibenCheckBox.isSelected());
		doAppl.setPanelsOhneBorder(PanelsOhneBorderCheckBox.isSelected());
		doAppl.setCheckBoxNichtAlsToggleButton(CheckBoxNichtAlsToggleButtonCheckBox.isSelected());
		doAppl.setAllParamater2GUI(AllParamater2GUICheckBox.isSelected());
	}

}

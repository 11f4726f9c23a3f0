/*
 * Builds a Swing test window that shows one button for each icon image in the program, above a log
 * text area. Around them are a menu, a toolbar, key bindings and option controls. The constructor
 * creates all controls and registers the persistent ones in _CheckBoxenUndSlider. It restores
 * their saved states through FGUI, then applies those states to the text area, to FProt and to the
 * south button panel. saveHistorieUndEinstellungen writes the same states back, together with the
 * window bounds and the look and feel. Inner listener classes turn menu, button, slider and caret
 * events into calls on the frame's helper methods, and most of them end with resetFocus. A run,
 * started from the toolbar, the menu or F2/Ctrl+S, disables the run controls, logs numbered start
 * and end lines on a SwingWorker thread, and enables the controls again in done().
 */
package de.dorrira.jfi.Test;

import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJTextArea;
import de.dorrira.jfi.Uti.FLookAndFeel;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.NumberFormat;
import java.util.Date;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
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
import javax.swing.KeyStroke;
import javax.swing.SwingWorker;
import javax.swing.UIManager;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TestIcons extends JFrame
{
	private static final long serialVersionUID = 1L;

	//---------------------------------------------------------------------------------------------------------
	class _CheckAL implements ActionListener  { public void actionPerformed(ActionEvent e) { checkClearOutput(); setWerte(); resetFocus();}}
	//---------------------------------------------------------------------------------------------------------
	class _ClearOutputAL implements ActionListener  { public void actionPerformed(ActionEvent e) { clearOutput(); resetFocus(); }}
	//---------------------------------------------------------------------------------------------------------
	class _CommandLineAL implements ActionListener                                                             
	{ 
		/**
		 * Does the same preparation as Check, then writes the command-line text to the FProt log
		 * and puts the same text on the clipboard through Futi.
		 */
		public void actionPerformed(ActionEvent e) 
		{
			FProt fProt = FProt.instance();
			Futi futi = Futi.instance(); 

			checkClearOutput();
			setWerte();

			String Zeile = "java ";
			fProt.prot(Zeile);
			futi.copyToClipboard(Zeile);
			resetFocus();
		}
	}          
	//---------------------------------------------------------------------------------------------------------
	class _CopyAL implements ActionListener 
	{
		/**
		 * Copies the whole log area to the clipboard. The constructor hands _JTextArea to FProt,
		 * so this is the FProt output.
		 */
		public void actionPerformed(ActionEvent e)     
		{
			Futi futi = Futi.instance(); 

			futi.copyToClipboard(_JTextArea.getText());
			resetFocus();
		}
	}  
	//---------------------------------------------------------------------------------------------------------
	class _EndeAL implements ActionListener
	{
		/**
		 * Saves settings, then closes only windows titled TestIcons, leaving other frames of the
		 * JVM open.
		 */
		public void actionPerformed(ActionEvent e)
		{
			// Saving comes before dispose, while getX, getY, getWidth and getHeight still report
			// the live window bounds.
			saveHistorieUndEinstellungen();

			for(int i=0; i<Frame.getFrames().length; i++)                         // alle Frames nachsehen ...
			{
				// Matching is by title, so every frame titled TestIcons is disposed, including a
				// second instance opened through run().
				if(Frame.getFrames()[i].getTitle().compareTo("TestIcons") == 0) // ... welches wird beendet ...
					Frame.getFrames()[i].dispose();                 // ... und aktuellen Frame beenden
			}

			// The JVM ends only when Frame.getFrames reports no frame at all; otherwise the
			// process keeps running for the remaining windows.
			if(Frame.getFrames().length == 0) System.exit(0); // Programm beenden, wenn kein Frame mehr vorhanden ist
		}
	}
	//---------------------------------------------------------------------------------------------------------
	class _EndeAllAL implements ActionListener
	{
		/**
		 * Saves only this frame's settings, then stops the whole JVM, so every other open frame
		 * closes without passing through its own listeners.
		 */
		public void actionPerformed(ActionEvent e)     
		{
			saveHistorieUndEinstellungen();
			System.exit(0);
		}
	}
	//---------------------------------------------------------------------------------------------------------
	class _FProtMitUhrzeitAL implements ActionListener
	{
		/**
		 * Copies the item's checked state into FProt, so later log lines carry or drop a time
		 * stamp.
		 */
		public void actionPerformed(ActionEvent e)     
		{
			FProt fProt = FProt.instance();

			fProt.setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}
	//---------------------------------------------------------------------------------------------------------
	class _HilfeAL implements ActionListener  { public void actionPerformed(ActionEvent e) { callHilfe(); resetFocus(); }}
	//---------------------------------------------------------------------------------------------------------
	class _HilfeKA extends AbstractAction
	{
		private static final long serialVersionUID = 1L;

		/**
		 * Bound by set_ActionKey to F1 and Ctrl+H; unlike _HilfeAL, it does not call resetFocus
		 * afterwards.
		 */
		public void actionPerformed(ActionEvent e)
		{
			callHilfe();
		}
	}
	//---------------------------------------------------------------------------------------------------------
	class _LookAndFeelAL implements ActionListener
	{
		/**
		 * The action command of the chosen Ansicht entry names the look and feel, and FLookAndFeel
		 * applies it to the content pane.
		 */
		public void actionPerformed(ActionEvent e)   
		{
			_FLookAndFeel.checkAndSetLookAndFeel(e.getActionCommand(), getContentPane());
			
			int BreiteTextArea_alt = _JTextArea.getWidth();
			int BreiteTextArea_neu = _JTextArea.getWidth();
			// A width of 0, as before the frame is laid out, skips the rescale and avoids dividing
			// by zero.
			if(BreiteTextArea_neu > 0)
			{
				 _JTextArea.setColumns(Math.round(_JTextArea.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
				if(_JTextArea1 != null)_JTextArea1.setColumns(Math.round(_JTextArea1.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
				if(_JTextArea2 != null)_JTextArea2.setColumns(Math.round(_JTextArea2.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
			}
			
			resetFocus();
		}
	}
	//---------------------------------------------------------------------------------------------------------
	class _MsgLevelMitAnzeigenAL implements ActionListener
	{
		/**
		 * Copies the item's state into FProt, which decides whether log lines show their message
		 * level.
		 */
		public void actionPerformed(ActionEvent e)     
		{
			FProt fProt = FProt.instance();

			fProt.setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}
	//---------------------------------------------------------------------------------------------------------
	class _MsgLevelSliderCL implements ChangeListener
	{
		/**
		 * Fires on every value change, including setValue calls made by code, and keeps FProt's
		 * level and the label in step; for example, value 7 shows " [7]".
		 */
		public void stateChanged(ChangeEvent e)    
		{
			FProt fProt = FProt.instance();

			fProt.setMsgLevel(_MsgLevelSlider.getValue());
			_MsgLevelLabel.setText(" ["+_MsgLevelSlider.getValue()+"]");
			resetFocus();
		}
	}
	//---------------------------------------------------------------------------------------------------------
	class _ResetCheckBoxenundSliderAL implements ActionListener
	{
		/**
		 * Deselects every registered toggle and menu check item and sets every registered slider
		 * to 0, except the two sliders excluded by name below.
		 */
		public void actionPerformed(ActionEvent e)  
		{
			FProt fProt = FProt.instance();

			for(int i = 0; i<_CheckBoxenUndSlider.length; i++)
			{
				// The message-level slider and the row-count slider keep their values; every other
				// control in the array is reset.
				if(     _CheckBoxenUndSlider[i].getName().compareTo("_MessageLevel") != 0
					&& _CheckBoxenUndSlider[i].getName().compareTo("_ZeilenTextArea") != 0	)
				{
					// Logs the name of each control before it is reset.
					fProt.prot(_CheckBoxenUndSlider[i].getName(), 30);

					// The type is tested by toString prefix. The trailing "[" stops
					// "javax.swing.JCheckBox[" from matching a JCheckBoxMenuItem, whose text
					// starts with "javax.swing.JCheckBoxMenuItem[". A subclass of these types
					// matches no prefix and is left unchanged.
					if (_CheckBoxenUndSlider[i].toString().startsWith("javax.swing.JCheckBox["))
					{
						JCheckBox jCheckBox = ( JCheckBox)_CheckBoxenUndSlider[i];        // in Panelcomponent casten ...
						// setSelected fires no ActionEvent. Both members of each synced pair are
						// in the array, so both end up deselected without the mirroring listeners
						// running.
						jCheckBox.setSelected(false);
					}
					
					if (_CheckBoxenUndSlider[i].toString().startsWith("javax.swing.JToggleButton["))
					{
						JToggleButton jToggleButton = (JToggleButton)_CheckBoxenUndSlider[i];        // in Panelcomponent casten ...
						jToggleButton.setSelected(false);
					}
					
					if (_CheckBoxenUndSlider[i].toString().startsWith("javax.swing.JCheckBoxMenuItem["))
					{
						JCheckBoxMenuItem jCheckBoxMenuItem = (JCheckBoxMenuItem)_CheckBoxenUndSlider[i]; // in Panelcomponent casten ...
						
						// The button panel is hidden before the item is cleared. Deselecting first
						// makes changeButtons take its remove branch, which removes the south
						// panel and gives 2 rows back to the row slider.
						if(jCheckBoxMenuItem.getName().compareTo("_ZeigeButtons") == 0 && jCheckBoxMenuItem.isSelected())
						{
							jCheckBoxMenuItem.setSelected(false);
							changeButtons(2);
						}
						
						// For the other menu items, setSelected fires no ActionEvent. The frame
						// flags and FProt options that their listeners set therefore keep their
						// previous values until the item is toggled again.
						jCheckBoxMenuItem.setSelected(false);
					}
					
					if (_CheckBoxenUndSlider[i].toString().startsWith("javax.swing.JSlider["))
					{
						JSlider jSlider = (JSlider)_CheckBoxenUndSlider[i];        // in Panelcomponent casten ...
						// JSlider clamps a value below its minimum. A slider whose range starts
						// above 0, such as the 10..360 columns slider, ends at its minimum, and
						// its change listener then applies that value.
						int defWert = 0;
						jSlider.setValue(defWert);
					}
				}
			}
			
			resetFocus();
		}
	}
   //---------------------------------------------------------------------------------------------------------
	class _ResetFocusAL implements ActionListener
	{
		/**
		 * Stores the new flag first, so the resetFocus call that follows already uses the new
		 * setting.
		 */
		public void actionPerformed(ActionEvent e)     
		{
			set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}
	//---------------------------------------------------------------------------------------------------------
	class _ResetOutputAL implements ActionListener
	{
		/**
		 * Keeps the Reset Output menu item and the south-panel toggle equal; whichever one fired
		 * copies its state to the other.
		 */
		public void actionPerformed(ActionEvent e)  
		{
			String toString = "";
			toString = e.getSource().toString();
			String Name = "";

			try
			{
				// A component's toString puts its name right after "[" and before the first ",".
				// For example,
				// "javax.swing.JCheckBoxMenuItem[_ResetOutputCheckBoxMenuItem,0,0,...]" yields
				// "_ResetOutputCheckBoxMenuItem". If no "," exists, substring throws and Name
				// stays empty, so neither branch runs.
				Name = toString.substring(toString.indexOf("[")+1,  toString.indexOf(","));
			}
			catch (Exception e2) {}

			if (Name.compareTo("_ResetOutputCheckBoxMenuItem") == 0)
			{
				// setSelected raises no ActionEvent, so mirroring the state does not call this
				// listener again.
				_ResetOutputCheckBox.setSelected(_ResetOutputCheckBoxMenuItem.isSelected());
			}
			
			if (Name.compareTo("_ResetOutputCheckBox") == 0)
			{
				_ResetOutputCheckBoxMenuItem.setSelected(_ResetOutputCheckBox.isSelected());
			}

			resetFocus();
		}
	}
	//---------------------------------------------------------------------------------------------------------
	class _RunAL implements ActionListener                                                                   
	{
		/**
		 * Returns at once while a run is active. The disabled _RunButton marks that state, so the
		 * south-panel Run button, which shares this listener, cannot start a second worker.
		 */
		public void actionPerformed(ActionEvent e)  
		{
			if (!_RunButton.isEnabled())
				return;
			// Disabled before the worker starts; the worker's done() enables the button and the
			// menu item again.
			changeRunButtons(false);
			execRunMitSwingWorker();
			resetFocus();
		}
	}
	//---------------------------------------------------------------------------------------------------------
	class _RunKA extends AbstractAction
	{
		private static final long serialVersionUID = 1L;

		public void actionPerformed(ActionEvent e)
		{
			// The root-pane key binding acts even while the button is disabled, so this check is
			// what keeps F2 or Ctrl+S from starting a second, concurrent run.
			if(_RunButton.isEnabled() == true)
			{
				changeRunButtons(false);
				execRunMitSwingWorker();
			}
		}
	}
	//---------------------------------------------------------------------------------------------------------
	class _SpaltenTextAreaSliderCL implements ChangeListener
	{
		/**
		 * The label and the column count follow the slider; for example, value 80 shows " [80]"
		 * and sets 80 columns.
		 */
		public void stateChanged(ChangeEvent e)    
		{
			_SpaltenTextAreaLabel.setText(" ["+_SpaltenTextAreaSlider.getValue()+"]");
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			resetFocus();
		}
	}
	//---------------------------------------------------------------------------------------------------------
	class _SpeichernAlleAL implements ActionListener
	{
		public void actionPerformed(ActionEvent e) 
		{
			// Saves position, look and feel and control states without closing anything.
			saveHistorieUndEinstellungen();
			resetFocus();
		}
	}
	//---------------------------------------------------------------------------------------------------------
	class _TextAreaCL implements CaretListener
	{
		/**
		 * Runs on every caret update of the log area and rewrites both line-count labels. For
		 * example, if only _JTextArea exists and it holds 12 lines, both labels read "Zeilen:12".
		 */
		public void caretUpdate(CaretEvent e)      
		{
			String Text;
			Text = "Zeilen:";
			// The optional areas come first, each followed by a comma, which gives for example
			// "Zeilen:3,12".
			if(_JTextArea1 != null)Text = Text + _JTextArea1.getLineCountExact()+",";
			if(_JTextArea2 != null)Text = Text + _JTextArea2.getLineCountExact()+",";
			// Both labels get the same text. changeButtons shows only one of them at a time: label
			// 1 when the south panel is hidden, label 2 as part of that panel.
			_JTextAreaLabel1.setText(Text + _JTextArea.getLineCountExact());
			_JTextAreaLabel2.setText(Text + _JTextArea.getLineCountExact());

			resetFocus();
		}
	}
	//---------------------------------------------------------------------------------------------------------
	class _TextareaZeilenUmbrechenAL implements ActionListener
	{
		public void actionPerformed(ActionEvent e)     
		{
			// The flag is stored before setLineWrap reads it back, so the area's wrapping matches
			// the menu item.
			set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
			_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
			resetFocus();
		}
	}
	//---------------------------------------------------------------------------------------------------------
	class _UeberAL implements ActionListener
	{
		public void actionPerformed(ActionEvent e)    
		{
			Futi futi = Futi.instance();
			FGUI fGUI = FGUI.instance();

			// The dialog shows the class name and fixed info lines, with Logo.jpg as its icon.
			JOptionPane.showMessageDialog (getContentPane(), Futi.getClassName(this) +
					System.getProperty("line.separator") + "generiert am: " +  
					
					System.getProperty("line.separator") + "Entwickler: K.Muster" + 
					System.getProperty("line.separator"),
					"Info",
					JOptionPane.INFORMATION_MESSAGE,
					fGUI.makeImageIcon("Logo.jpg"));
			resetFocus();
		}
	}
	//---------------------------------------------------------------------------------------------------------
	class _ZeigeButtonsAL implements ActionListener
	{
		public void actionPerformed(ActionEvent e)     
		{
			// The menu item's state has already flipped when this runs. changeButtons(2) then adds
			// or removes the south panel and moves 2 rows between it and the text area.
			changeButtons(2);
			resetFocus();
		}
	}
	//---------------------------------------------------------------------------------------------------------
	class _ZeigeDurchlaufzaehlerAL implements ActionListener
	{
		public void actionPerformed(ActionEvent e)     
		{
			// Only stores the flag; it takes effect on the next run, when doInBackground reads it.
			set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}
	//---------------------------------------------------------------------------------------------------------
	class _ZeigeParameterAL implements ActionListener
	{
		/**
		 * Keeps the Zeige Parameter menu item and the south-panel toggle equal, using the same
		 * name parsing as _ResetOutputAL.
		 */
		public void actionPerformed(ActionEvent e)    
		{
			String toString = "";
			toString = e.getSource().toString();
			String Name = "";

			try
			{
				// The name is taken between the first "[" and the first "," of toString. If that
				// fails, Name stays empty and no state is copied.
				Name = toString.substring(toString.indexOf("[")+1,  toString.indexOf(","));
			}
			catch (Exception e2) {}

			if (Name.compareTo("_ZeigeParameterCheckBoxMenuItem") == 0)
			{
				_ZeigeParameterCheckBox.setSelected(_ZeigeParameterCheckBoxMenuItem.isSelected());
			}
			
			if (Name.compareTo("_ZeigeParameterCheckBox") == 0)
			{
				_ZeigeParameterCheckBoxMenuItem.setSelected(_ZeigeParameterCheckBox.isSelected());
			}

			resetFocus();
		}
	}
	//---------------------------------------------------------------------------------------------------------
	class _ZeilenTextAreaSliderCL implements ChangeListener
	{
		public void stateChanged(ChangeEvent e)    
		{
			// For example, value 20 shows " [20]" and sets 20 rows. changeButtons also moves this
			// slider, and those moves arrive here too.
			_ZeilenTextAreaLabel.setText(" ["+_ZeilenTextAreaSlider.getValue()+"]");
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			resetFocus();
		}
	}
	//---------------------------------------------------------------------------------------------------------
	public static void main(String[] args)
	{
		// Starts a standalone window titled TestIcons; that title is what _EndeAL matches when it
		// closes windows.
		FGUI fGUI = FGUI.instance();
		Futi futi = Futi.instance();

		JFrame jFrame = new TestIcons();
		jFrame.setTitle("TestIcons");
		jFrame.setIconImage(fGUI.makeImageIcon("LogoIcon.gif").getImage());
		jFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// Applies the stored position and size, looked up under the class name that
		// saveHistorieUndEinstellungen uses when writing "OrtGroesse".
		fGUI.setOrtGroesse(jFrame, Futi.getClassName(jFrame));
		jFrame.setVisible(true);
	}

	//*********************************************************************************************************

	final FLookAndFeel _FLookAndFeel = new FLookAndFeel();

	/**
	 * Two pairs, each a menu item plus a toggle, that _ZeigeParameterAL and _ResetOutputAL keep in
	 * sync.
	 */
	JCheckBoxMenuItem   _ZeigeParameterCheckBoxMenuItem           = null;
	JCheckBoxMenuItem   _ResetOutputCheckBoxMenuItem              = null;
	JToggleButton       _ZeigeParameterCheckBox                   = null;
	JToggleButton       _ResetOutputCheckBox                      = null;

	JSlider             _MsgLevelSlider                           = null;
	JLabel              _MsgLevelLabel                            = null;
	/**
	 * Line-count labels: label 1 sits above the text area, label 2 in the south panel.
	 */
	JLabel              _JTextAreaLabel1                          = null;
	JLabel              _JTextAreaLabel2                          = null;
	/**
	 * The south button panel. It is created once in the constructor and then added to or removed
	 * from the content pane by changeButtons.
	 */
	JPanel              _SJPanel                                  = null;

	JCheckBoxMenuItem   _ZeigeButtonsCheckBoxMenuItem             = null;
	JCheckBoxMenuItem   _MsgLevelMitAnzeigenCheckBoxMenuItem      = null;
	JCheckBoxMenuItem   _ResetFocusCheckBoxMenuItem               = null;
	JCheckBoxMenuItem   _TextareaZeilenUmbrechenCheckBoxMenuItem  = null;
	JCheckBoxMenuItem   _ZeigeDurchlaufzaehlerCheckBoxMenuItem    = null;
	JMenuItem           _RunMenuItem                              = null;
	/**
	 * changeRunButtons enables and disables _RunButton and _RunMenuItem together, and the button's
	 * enabled state serves as the "no run active" flag.
	 */
	JButton             _RunButton                                = null;

	JCheckBoxMenuItem   _FProtMitUhrzeitCheckBoxMenuItem          = null;

	JSlider             _ZeilenTextAreaSlider                     = null;
	JSlider             _SpaltenTextAreaSlider                    = null;
	JLabel              _ZeilenTextAreaLabel                      = null;
	JLabel              _SpaltenTextAreaLabel                     = null;

	/**
	 * Log area that FProt writes into.
	 */
	FJTextArea          _JTextArea                                = null; 
	/**
	 * Optional extra areas, null-checked by the caret listener and the look-and-feel listener.
	 */
	FJTextArea          _JTextArea1                               = null;
	FJTextArea          _JTextArea2                               = null;
	Container           _ContentPane                              = null;

	//---------------------------------------------------------------------------------------------------------
	
	JComponent          _CheckBoxenUndSlider[];
	/**
	 * Flags copied from the menu check items at startup and on each toggle.
	 */
	private boolean     _ResetFocus;
	private boolean     _TextareaZeilenUmbrechen;
	private boolean     _ZeigeDurchlaufzaehler;
	/**
	 * A caller sets these before run(). closeCaller disposes the frame titled _CallerName only
	 * when _CloseCaller is true and the name is not empty.
	 */
	private boolean     _CloseCaller;
	private String      _CallerName;
	/**
	 * Count of runs started; it is incremented and read on the SwingWorker thread in
	 * doInBackground.
	 */
	private int         _Anzahl_Runs = 0;
	
	//*********************************************************************************************************

	public TestIcons()
	{
		Futi futi = Futi.instance();
		FGUI fGUI = FGUI.instance();
		FProt fProt = FProt.instance();

		// Set before any component is created, so all components pick up the preferred look and
		// feel. Any failure is ignored, and Swing keeps its current one.
		try {UIManager.setLookAndFeel(_FLookAndFeel.getPreferredLookAndFeel());} catch (Exception e) {}

		// Registers F1, F2, Ctrl+H and Ctrl+S on the root pane before the menus are built.
		set_ActionKey();
		fGUI.checkHistoriePfad();
		
		JMenuBar menueLeiste;   
		JMenu    menueDatei; 
		JMenu    menueBearbeiten;  
		JMenu    menueAnsicht;  
		JMenu    menueOptionen;
		JMenu    menueExtras;
		JMenu    menueHilfe;

		// Menuepunkte erzeugen und hinzufuegen
		menueLeiste    = new JMenuBar();
		// Each menu's mnemonic is its first letter; for example, Alt+D opens Datei.
		menueDatei       = new JMenu("Datei");    menueDatei.setMnemonic('D');      menueLeiste.add(menueDatei);
		menueBearbeiten  = new JMenu("Bearbeiten");menueBearbeiten.setMnemonic('B'); menueLeiste.add(menueBearbeiten);
		menueAnsicht     = new JMenu("Ansicht");   menueAnsicht.setMnemonic('A');    menueLeiste.add(menueAnsicht);
		menueOptionen    = new JMenu("Optionen");  menueOptionen.setMnemonic('O');   menueLeiste.add(menueOptionen);
		menueExtras      = new JMenu("Extras");    menueExtras.setMnemonic('E');     menueLeiste.add(menueExtras);
		menueHilfe       = new JMenu("Hilfe");     menueHilfe.setMnemonic('H');      menueLeiste.add(menueHilfe);

		ImageIcon ClearIcon       = fGUI.makeImageIcon("Clear.gif");
		ImageIcon CheckIcon       = fGUI.makeImageIcon("Check.gif");
		ImageIcon RunIcon         = fGUI.makeImageIcon("Run.gif");
		ImageIcon CommandLineIcon = fGUI.makeImageIcon("CommandLine.gif");
		ImageIcon EndeIcon        = fGUI.makeImageIcon("Ende.gif");
		ImageIcon EndeAllIcon     = fGUI.makeImageIcon("EndeAll.gif");
		ImageIcon CopyIcon        = fGUI.makeImageIcon("Copy.gif");
		ImageIcon HilfeIcon       = fGUI.makeImageIcon("Hilfe.gif");
		ImageIcon ResetIcon       = fGUI.makeImageIcon("Reset.gif");
		ImageIcon SpeichernAlleIcon = fGUI.makeImageIcon("SaveAll.gif");

		// One listener instance per action, shared by the matching menu item, toolbar button and
		// south-panel button, so all three behave the same.
		ActionListener _endeAL          = new _EndeAL();
		ActionListener _endeAllAL       = new _EndeAllAL();
		ActionListener _checkAL         = new _CheckAL();
		ActionListener _runAL           = new _RunAL();
		ActionListener _commandLineAL   = new _CommandLineAL();
		ActionListener _copyAL          = new _CopyAL();
		ActionListener _clearOutputAL   = new _ClearOutputAL();
		ActionListener _resetOutputAL   = new _ResetOutputAL();
		ActionListener _ResetCheckBoxenundSliderAL = new _ResetCheckBoxenundSliderAL();
		ActionListener _lookAndFeelAL   = new _LookAndFeelAL();
		ActionListener _zeigeParameterAL = new _ZeigeParameterAL();
		ActionListener _zeigeButtonsAL  = new _ZeigeButtonsAL();
		ActionListener _msgLevelMitAnzeigenAL = new _MsgLevelMitAnzeigenAL();
		ActionListener _zeigeDurchlaufzaehlerAL = new _ZeigeDurchlaufzaehlerAL();
		ActionListener _resetFocusAL    = new _ResetFocusAL();
		ActionListener _textareaZeilenUmbrechenAL = new _TextareaZeilenUmbrechenAL();

		ActionListener _fProtMitUhrzeitAL = new _FProtMitUhrzeitAL();
		
		ActionListener _speichernAlleAL = new _SpeichernAlleAL();
		ActionListener _hilfeAL         = new _HilfeAL();
		ActionListener _ueberAL         = new _UeberAL();
		ChangeListener _msgLevelSliderCL = new _MsgLevelSliderCL();
		ChangeListener _zeilenTextAreaSliderCL = new _ZeilenTextAreaSliderCL();
		ChangeListener _spaltenTextAreaSliderCL = new _SpaltenTextAreaSliderCL();

		CaretListener  _textAreaCL      = new _TextAreaCL();

		menueDatei.addSeparator();
		
		menueDatei.add(FGUI.makeJMenuItem("Ende", "Beenden", EndeIcon, 'B', _endeAL));        // Darstellung und Event verknuepfen
		menueDatei.add(FGUI.makeJMenuItem("Beenden alle Java-Applikationen von K.Muster", EndeAllIcon, 'A',  _endeAllAL));        // Darstellung und Event verknuepfen


		menueBearbeiten.add  (FGUI.makeJMenuItem("Check", "Check Parameter", CheckIcon, 'C',  _checkAL));
		_RunMenuItem = FGUI.makeJMenuItem("_Run", "Ausfuehren", RunIcon, 'A',  _runAL);
		menueBearbeiten.add(_RunMenuItem);
		menueBearbeiten.add  (FGUI.makeJMenuItem("CommandlineAufruf", "Commandline Aufruf in Zwischenablage kopieren", CommandLineIcon, 'L',  _commandLineAL));
		menueBearbeiten.add  (FGUI.makeJMenuItem("Copy", "Kopieren in Zwischenablage", CopyIcon, 'K',  _copyAL));
		menueBearbeiten.add  (FGUI.makeJMenuItem("ClearOutput", "Clear Output", ClearIcon, 'R',  _clearOutputAL));
		menueBearbeiten.add  (FGUI.makeJMenuItem("ResetCheckBoxenUndSlider", "Reset CheckBoxen und Slider", ResetIcon, 'T',  _ResetCheckBoxenundSliderAL));
		
		// FLookAndFeel adds its look-and-feel entries to Ansicht, each wired to _lookAndFeelAL,
		// ahead of the check items added below.
		_FLookAndFeel.setMenue(menueAnsicht, _lookAndFeelAL); // Look-and-Feel-Auswahl ins Menue Ansicht eintragen

		_TextareaZeilenUmbrechenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_TextareaZeilenUmbrechenCheckBoxMenuItem", "Zeilen Umbrechen in Textarea", _textareaZeilenUmbrechenAL);
		// All menu check items start unchecked here; restoreCheckBoxenUndSlider may change them
		// later in the constructor.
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

		_ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeDurchlaufzaehler", "Nummer der Verarbeitung bei jeder Meldung anzeigen", _zeigeDurchlaufzaehlerAL);
		_ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(_ZeigeDurchlaufzaehlerCheckBoxMenuItem);

		_ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetFocus", "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden", _resetFocusAL);
		_ResetFocusCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(_ResetFocusCheckBoxMenuItem);

		menueExtras.add  (FGUI.makeJMenuItem("SpeichernEinstellungen", "Einstellungen und Historien speichern", SpeichernAlleIcon, 'S',  _speichernAlleAL));

		menueHilfe.add   (FGUI.makeJMenuItem("Help", "Hilfe", HilfeIcon, 'H',  _hilfeAL));
		menueHilfe.add   (FGUI.makeJMenuItem("About", "Ueber TestIcons", null, 'U',  _ueberAL));

		// Toolbar erzeugen
		JToolBar aJToolBar = new JToolBar();
		aJToolBar.setFloatable(false);

		aJToolBar.add(FGUI.makeToolBarJButton("Check", CheckIcon, "Check Parameter", _checkAL));
		_RunButton = FGUI.makeToolBarJButton("Run", RunIcon, "Ausfuehren", _runAL);
		aJToolBar.add(_RunButton);

		aJToolBar.add(FGUI.makeToolBarJButton("CommandlineAufruf", CommandLineIcon, "Commandline Aufruf in Zwischenablage kopieren", _commandLineAL));

		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("Copy", CopyIcon, "Kopieren in Zwischenablage", _copyAL));
		aJToolBar.add(FGUI.makeToolBarJButton("ClearOutput", ClearIcon, "Output zuruecksetzen", _clearOutputAL));
		aJToolBar.add(FGUI.makeToolBarJButton("ResetCheckBoxenUndSlider", ResetIcon, "Reset CheckBoxen und Slider", _ResetCheckBoxenundSliderAL));

		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("SpeichernEinstellungen", SpeichernAlleIcon, "Einstellungen und Historien speichern", _speichernAlleAL));

		aJToolBar.addSeparator();
		aJToolBar.add    (FGUI.makeToolBarJButton("Ende", EndeIcon, "Beenden", _endeAL));
		aJToolBar.add    (FGUI.makeToolBarJButton(EndeAllIcon, "Beenden alle Java-Applikationen von K.Muster", _endeAllAL));

		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("Help", HilfeIcon, "Hilfe anzeigen", _hilfeAL));
		// The toolbar is placed inside the menu bar, so it shares the menu row instead of taking a
		// BorderLayout region of the content pane.
		menueLeiste.add(aJToolBar);

		setJMenuBar(menueLeiste);  // Menueleiste einfuegen

		_ContentPane = getContentPane();
		// With BorderLayout, allJPanel goes to CENTER, and changeButtons places the south panel in
		// SOUTH.
		_ContentPane.setLayout(new BorderLayout());

		JPanel allJPanel = new JPanel();
		
		FlowLayout allJPanelLayoutManager = ((FlowLayout)allJPanel.getLayout()); 
		// Halves the FlowLayout vertical gap using integer division; for example, the default 5
		// becomes 2.
		allJPanelLayoutManager.setVgap(allJPanelLayoutManager.getVgap() / 2);

		boolean CheckBoxAlsToggleButton = true;
		boolean PanelsMitBorder         = true;

		// One button per icon image, each named and labeled after its image file.
		allJPanel.add  (FGUI.makeJButton("AbschnittVor", FGUI.makeImageIcon("AbschnittVor.gif"), null, "AbschnittVor", null));
		allJPanel.add  (FGUI.makeJButton("AbschnittZurueck", FGUI.makeImageIcon("AbschnittZurueck.gif"), null, "AbschnittZurueck", null));
		allJPanel.add  (FGUI.makeJButton("Anhalten", FGUI.makeImageIcon("Anhalten.gif"), null, "Anhalten", null));
		allJPanel.add  (FGUI.makeJButton("AusListeEntfernen", FGUI.makeImageIcon("AusListeEntfernen.gif"), null, "AusListeEntfernen", null));
		allJPanel.add  (FGUI.makeJButton("Check", FGUI.makeImageIcon("Check.gif"), null, "Check", null));
		allJPanel.add  (FGUI.makeJButton("Clear", FGUI.makeImageIcon("Clear.gif"), null, "Clear", null));
		allJPanel.add  (FGUI.makeJButton("CommandLine", FGUI.makeImageIcon("CommandLine.gif"), null, "CommandLine", null));
		allJPanel.add  (FGUI.makeJButton("Copy", FGUI.makeImageIcon("Copy.gif"), null, "Copy", null));
		allJPanel.add  (FGUI.makeJButton("Diashow", FGUI.makeImageIcon("Diashow.gif"), null, "Diashow", null));
		allJPanel.add  (FGUI.makeJButton("Ende", FGUI.makeImageIcon("Ende.gif"), null, "Ende", null));
		allJPanel.add  (FGUI.makeJButton("EndeAll", FGUI.makeImageIcon("EndeAll.gif"), null, "EndeAll", null));
		allJPanel.add  (FGUI.makeJButton("FaustabwehrIcon", FGUI.makeImageIcon("FaustabwehrIcon.gif"), null, "FaustabwehrIcon", null));
		allJPanel.add  (FGUI.makeJButton("FaustIcon", FGUI.makeImageIcon("FaustIcon.gif"), null, "FaustIcon", null));
		allJPanel.add  (FGUI.makeJButton("Fit", FGUI.makeImageIcon("Fit.gif"), null, "Fit", null));
		allJPanel.add  (FGUI.makeJButton("FussabdruckIcon", FGUI.makeImageIcon("FussabdruckIcon.gif"), null, "FussabdruckIcon", null));
		allJPanel.add  (FGUI.makeJButton("FussballenIcon", FGUI.makeImageIcon("FussballenIcon.gif"), null, "FussballenIcon", null));
		allJPanel.add  (FGUI.makeJButton("FussInDerLuftIcon", FGUI.makeImageIcon("FussInDerLuftIcon.gif"), null, "FussInDerLuftIcon", null));
		allJPanel.add  (FGUI.makeJButton("HandIcon", FGUI.makeImageIcon("HandIcon.gif"), null, "HandIcon", null));
		allJPanel.add  (FGUI.makeJButton("Hilfe", FGUI.makeImageIcon("Hilfe.gif"), null, "Hilfe", null));
		allJPanel.add  (FGUI.makeJButton("HuefteIcon", FGUI.makeImageIcon("HuefteIcon.gif"), null, "HuefteIcon", null));
		allJPanel.add  (FGUI.makeJButton("HuefteNichtAnzeigenIcon", FGUI.makeImageIcon("HuefteNichtAnzeigenIcon.gif"), null, "HuefteNichtAnzeigenIcon", null));
		allJPanel.add  (FGUI.makeJButton("KopfIcon", FGUI.makeImageIcon("KopfIcon.gif"), null, "KopfIcon", null));
		allJPanel.add  (FGUI.makeJButton("KopfNichtAnzeigenIcon", FGUI.makeImageIcon("KopfNichtAnzeigenIcon.gif"), null, "KopfNichtAnzeigenIcon", null));
		allJPanel.add  (FGUI.makeJButton("Langsamer", FGUI.makeImageIcon("Langsamer.gif"), null, "Langsamer", null));
		allJPanel.add  (FGUI.makeJButton("Liste", FGUI.makeImageIcon("Liste.gif"), null, "Liste", null));
		allJPanel.add  (FGUI.makeJButton("Liste2", FGUI.makeImageIcon("Liste2.gif"), null, "Liste2", null));
		allJPanel.add  (FGUI.makeJButton("Liste3", FGUI.makeImageIcon("Liste3.gif"), null, "Liste3", null));
		allJPanel.add  (FGUI.makeJButton("LogoIcon", FGUI.makeImageIcon("LogoIcon.gif"), null, "LogoIcon", null));
		allJPanel.add  (FGUI.makeJButton("LogoTaekwondoIcon", FGUI.makeImageIcon("LogoTaekwondoIcon.gif"), null, "LogoTaekwondoIcon", null));
		allJPanel.add  (FGUI.makeJButton("NewList", FGUI.makeImageIcon("NewList.gif"), null, "NewList", null));
		allJPanel.add  (FGUI.makeJButton("Ordner", FGUI.makeImageIcon("Ordner.gif"), null, "Ordner", null));
		allJPanel.add  (FGUI.makeJButton("OrdnerOeffnen", FGUI.makeImageIcon("OrdnerOeffnen.gif"), null, "OrdnerOeffnen", null));
		allJPanel.add  (FGUI.makeJButton("OrdnerZurueck", FGUI.makeImageIcon("OrdnerZurueck.gif"), null, "OrdnerZurueck", null));
		allJPanel.add  (FGUI.makeJButton("Psion", FGUI.makeImageIcon("Psion.gif"), null, "Psion", null));
		allJPanel.add  (FGUI.makeJButton("Refresh", FGUI.makeImageIcon("Refresh.gif"), null, "Refresh", null));
		allJPanel.add  (FGUI.makeJButton("Reset", FGUI.makeImageIcon("Reset.gif"), null, "Reset", null));
		allJPanel.add  (FGUI.makeJButton("RichtungRueckwaerts", FGUI.makeImageIcon("RichtungRueckwaerts.gif"), null, "RichtungRueckwaerts", null));
		allJPanel.add  (FGUI.makeJButton("RichtungVorwaerts", FGUI.makeImageIcon("RichtungVorwaerts.gif"), null, "RichtungVorwaerts", null));
		allJPanel.add  (FGUI.makeJButton("Rueckwaerts", FGUI.makeImageIcon("Rueckwaerts.gif"), null, "Rueckwaerts", null));
		allJPanel.add  (FGUI.makeJButton("Run", FGUI.makeImageIcon("Run.gif"), null, "Run", null));
		allJPanel.add  (FGUI.makeJButton("Run2", FGUI.makeImageIcon("Run2.gif"), null, "Run2", null));
		allJPanel.add  (FGUI.makeJButton("Run3", FGUI.makeImageIcon("Run3.gif"), null, "Run3", null));
		allJPanel.add  (FGUI.makeJButton("RunListe", FGUI.makeImageIcon("RunListe.gif"), null, "RunListe", null));
		allJPanel.add  (FGUI.makeJButton("RunListe2", FGUI.makeImageIcon("RunListe2.gif"), null, "RunListe2", null));
		allJPanel.add  (FGUI.makeJButton("SaveAll", FGUI.makeImageIcon("SaveAll.gif"), null, "SaveAll", null));
		allJPanel.add  (FGUI.makeJButton("SaveAs", FGUI.makeImageIcon("SaveAs.gif"), null, "SaveAs", null));
		allJPanel.add  (FGUI.makeJButton("Schneller", FGUI.makeImageIcon("Schneller.gif"), null, "Schneller", null));
		allJPanel.add  (FGUI.makeJButton("SchulterIcon", FGUI.makeImageIcon("SchulterIcon.gif"), null, "SchulterIcon", null));
		allJPanel.add  (FGUI.makeJButton("SchulterNichtAnzeigenIcon", FGUI.makeImageIcon("SchulterNichtAnzeigenIcon.gif"), null, "SchulterNichtAnzeigenIcon", null));
		allJPanel.add  (FGUI.makeJButton("Search", FGUI.makeImageIcon("Search.gif"), null, "Search", null));
		allJPanel.add  (FGUI.makeJButton("ShinaiabwehrIcon", FGUI.makeImageIcon("ShinaiabwehrIcon.gif"), null, "ShinaiabwehrIcon", null));
		allJPanel.add  (FGUI.makeJButton("Stop", FGUI.makeImageIcon("Stop.gif"), null, "Stop", null));
		allJPanel.add  (FGUI.makeJButton("Stop2", FGUI.makeImageIcon("Stop2.gif"), null, "Stop2", null));
		allJPanel.add  (FGUI.makeJButton("Struktur", FGUI.makeImageIcon("Struktur.gif"), null, "Struktur", null));
		allJPanel.add  (FGUI.makeJButton("test", FGUI.makeImageIcon("test.gif"), null, "test", null));
		allJPanel.add  (FGUI.makeJButton("Vollbild", FGUI.makeImageIcon("Vollbild.gif"), null, "Vollbild", null));
		allJPanel.add  (FGUI.makeJButton("VollbildZurueck", FGUI.makeImageIcon("VollbildZurueck.gif"), null, "VollbildZurueck", null));
		allJPanel.add  (FGUI.makeJButton("Vorwaerts", FGUI.makeImageIcon("Vorwaerts.gif"), null, "Vorwaerts", null));
		allJPanel.add  (FGUI.makeJButton("Zoom", FGUI.makeImageIcon("Zoom.gif"), null, "Zoom", null));
		allJPanel.add  (FGUI.makeJButton("ZoomReset", FGUI.makeImageIcon("ZoomReset.gif"), null, "ZoomReset", null));
		allJPanel.add  (FGUI.makeJButton("ZuListeHinzufuegen", FGUI.makeImageIcon("ZuListeHinzufuegen.gif"), null, "ZuListeHinzufuegen", null));
		allJPanel.add  (FGUI.makeJButton("ZumAnfang", FGUI.makeImageIcon("ZumAnfang.gif"), null, "ZumAnfang", null));
		allJPanel.add  (FGUI.makeJButton("ZumEnde", FGUI.makeImageIcon("ZumEnde.gif"), null, "ZumEnde", null));
		allJPanel.add  (FGUI.makeJButton("Zurueck", FGUI.makeImageIcon("Zurueck.gif"), null, "Zurueck", null));


		JPanel n95JPanel = FGUI.makeJPanel(PanelsMitBorder);
		_ZeilenTextAreaLabel = new JLabel();
		// Row slider with range 1..100, starting from FGUI's default row count; the restore step
		// may replace the value.
		_ZeilenTextAreaSlider  = FGUI.makeJSlider("_ZeilenTextArea", 1, 100, FGUI.getAnzahlZeilenTextArea(), "Zeilen TextArea", 
				_zeilenTextAreaSliderCL,
				_ZeilenTextAreaLabel, 
				n95JPanel, CheckBoxAlsToggleButton);
		allJPanel.add(n95JPanel);


		JPanel n96JPanel = FGUI.makeJPanel(PanelsMitBorder);
		_SpaltenTextAreaLabel = new JLabel();
		// Column slider with range 10..360, starting from FGUI's default column count.
		_SpaltenTextAreaSlider  = FGUI.makeJSlider("_SpaltenTextArea", 10, 360, FGUI.getAnzahlSpaltenTextArea(), "Spalten TextArea", 
				_spaltenTextAreaSliderCL, 
				_SpaltenTextAreaLabel, 
				n96JPanel, CheckBoxAlsToggleButton);
		allJPanel.add(n96JPanel);


		JPanel n97JPanel = FGUI.makeJPanel(PanelsMitBorder);
		_MsgLevelLabel = new JLabel();
		// Message-level slider with range 0..30 and initial value 0.
		_MsgLevelSlider = FGUI.makeJSlider("_MessageLevel", 0, 30, 0, "Message Level", 
				_msgLevelSliderCL,
				_MsgLevelLabel, 
				n97JPanel, CheckBoxAlsToggleButton);
		allJPanel.add(n97JPanel);

		_JTextAreaLabel1 = FGUI.makeJLabel("Zeilen: 0", true);
		allJPanel.add(_JTextAreaLabel1);

		// The area is first sized from FGUI's defaults; rows and columns are set again from the
		// sliders after the restore step.
		_JTextArea = new FJTextArea(FGUI.getAnzahlZeilenTextArea(), FGUI.getAnzahlSpaltenTextArea());
		// From here on, FProt writes its log into this area, which is why Copy and Clear act on
		// it.
		fProt.setTextArea(_JTextArea);
		_JTextArea.setEditable(false);
		_JTextArea.addCaretListener(_textAreaCL);
		JScrollPane scrJTextArea = new JScrollPane(_JTextArea);
		scrJTextArea.setWheelScrollingEnabled(true);
		allJPanel.add(scrJTextArea); 

		// Added without a constraint, so BorderLayout puts the panel in CENTER.
		_ContentPane.add(allJPanel);

		JPanel sJPanel = new JPanel();
		sJPanel.add(FGUI.makeJButton("Check", "Check Parameter", _checkAL));
		sJPanel.add(FGUI.makeJButton("Run", "Ausfuehren", _runAL));
		sJPanel.add(FGUI.makeJButton("Copy", "Kopieren", _copyAL));
		sJPanel.add(FGUI.makeJButton("ClearOutput", "Clear Output", _clearOutputAL));

		sJPanel.add(FGUI.makeJButton("ResetCheckBoxenUndSlider", "Reset CheckBoxen und Slider", _ResetCheckBoxenundSliderAL));

		_ResetOutputCheckBox = FGUI.makeJCheckBox("_ResetOutputCheckBox", "Reset Output", true, _resetOutputAL);
		sJPanel.add(_ResetOutputCheckBox);
		
		_ZeigeParameterCheckBox = FGUI.makeJCheckBox("_ZeigeParameterCheckBox", "Zeige Parameter", true, _zeigeParameterAL);
		sJPanel.add(_ZeigeParameterCheckBox);

		_JTextAreaLabel2 = FGUI.makeJLabel("Zeilen: 0", true);
		sJPanel.add(_JTextAreaLabel2);

		// Stored in a field so changeButtons can add and remove the panel later; it is not placed
		// in the content pane here.
		_SJPanel = sJPanel;

		// The 13 controls whose states are restored and saved. saveHistorieUndEinstellungen and
		// _ResetCheckBoxenundSliderAL walk the same array, so a new persistent control must be
		// added here and the length raised.
		_CheckBoxenUndSlider = new JComponent[13];
		_CheckBoxenUndSlider[0]  = _ZeigeDurchlaufzaehlerCheckBoxMenuItem;
		_CheckBoxenUndSlider[1]  = _ResetFocusCheckBoxMenuItem;
		_CheckBoxenUndSlider[2]  = _TextareaZeilenUmbrechenCheckBoxMenuItem;
		_CheckBoxenUndSlider[3]  = _MsgLevelMitAnzeigenCheckBoxMenuItem;
		_CheckBoxenUndSlider[4]  = _FProtMitUhrzeitCheckBoxMenuItem;
		_CheckBoxenUndSlider[5]  = _ZeigeButtonsCheckBoxMenuItem;
		_CheckBoxenUndSlider[6]  = _ZeilenTextAreaSlider;
		_CheckBoxenUndSlider[7]  = _SpaltenTextAreaSlider;
		_CheckBoxenUndSlider[8]  = _MsgLevelSlider;
		_CheckBoxenUndSlider[9]  = _ResetOutputCheckBox;
		_CheckBoxenUndSlider[10] = _ResetOutputCheckBoxMenuItem;
		_CheckBoxenUndSlider[11] = _ZeigeParameterCheckBox;
		_CheckBoxenUndSlider[12] = _ZeigeParameterCheckBoxMenuItem;

		// Runs only after all 13 slots are filled, so FGUI receives every registered control.
		fGUI.restoreCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);

		// The text area size follows the restored slider values.
		_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
		_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());

		// With 0 rows to move, this only shows or hides the south panel and label 1, according to
		// the restored _ZeigeButtons state.
		this.changeButtons(0);
		// The frame flags and FProt options are set explicitly from the restored menu items, in
		// the same way their listeners would set them.
		this.set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
		this.set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
		this.set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
		_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());

		fProt.setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
		fProt.setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
	}

	//*********************************************************************************************************
	public void callHilfe()
	{
		String[] HilfeText = {""};

		FGUI fGUI = FGUI.instance();
		Futi futi = Futi.instance();

		// Builds the help text array by joining arrays with FString, appending the text read by
		// Futi from the resource "GUIStandardfunktionen".
		HilfeText = FString.verbindenStringArray(HilfeText, HilfeText);
		HilfeText = FString.verbindenStringArray(HilfeText, futi.readResource("GUIStandardfunktionen"));

		// Shows the text in FGUI's info display with Logo.jpg as its icon.
		FGUI.displayInfoText(HilfeText, "Hilfe", getContentPane(), fGUI.makeImageIcon("Logo.jpg"));
	}

	//*********************************************************************************************************
	void changeButtons(int anzahlZeilen)
	{
		// Chooses by the current state of _ZeigeButtons, and anzahlZeilen rows move between the
		// text area and the south panel. For example, with 20 rows and anzahlZeilen 2, showing the
		// panel leaves 18 rows and hiding it gives 20 again. JSlider clamps to 1..100, so showing
		// the panel at 1 row stays at 1.
		if(_ZeigeButtonsCheckBoxMenuItem.isSelected())
		{
			_ContentPane.add(_SJPanel, BorderLayout.SOUTH);
			_ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue()-anzahlZeilen);
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());

			// The upper label is hidden while the south panel, which has its own label, is
			// visible.
			_JTextAreaLabel1.setVisible(false);
		}
		else
		{
			// Container.remove does nothing when the panel is not a child, as on the first call
			// from the constructor.
			_ContentPane.remove(_SJPanel);
			_ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue()+anzahlZeilen);
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());

			_JTextAreaLabel1.setVisible(true);

		}
	}

	//*********************************************************************************************************
	void  changeRunButtons(boolean enable)
	{
		_RunButton.setEnabled(enable);
		_RunMenuItem.setEnabled(enable);
	}

	//*********************************************************************************************************
	void  checkClearOutput()
	{
		// Only the south-panel toggle is checked; _ResetOutputAL keeps the menu item equal to it.
		if (_ResetOutputCheckBox.isSelected())
		{
			clearOutput();
		}
	}

	//*********************************************************************************************************
	void  clearOutput()
	{
		_JTextArea.setText("");
	}

	//*********************************************************************************************************
	void  closeCaller()
	{
		// Acts only when a caller has set the close flag and a non-empty caller name.
		if(is_CloseCaller() && get_CallerName() != null && get_CallerName().length() > 0)
		{
			for(int i=0; i<Frame.getFrames().length; i++) // alle Frames nachsehen ...
			{
				// Every frame whose title equals the caller name is disposed, not only the first
				// match.
				if(Frame.getFrames()[i].getTitle().compareTo(get_CallerName()) == 0) // ... welches wird beendet ...
				{
					Frame.getFrames()[i].dispose(); // ... und Frame des Aufrufers beenden
				}
			}
		}
	}

	//*********************************************************************************************************
	void execRunMitSwingWorker()
	{
		// Clearing and setWerte run on the event thread before the worker starts.
		checkClearOutput();
		setWerte();
		final  SwingWorker<String, String> worker = new SwingWorker<String, String>()   
		{
			/////////////////////////////////////////////////////////////////////////
			@Override
			protected String doInBackground() throws Exception 
			{
				Futi futi = Futi.instance();
				FProt fProt = FProt.instance();
				long ende;
				long start;
				NumberFormat nf = NumberFormat.getInstance();

				// Prints exactly two decimals; for example, 1500 ms becomes 1.50, with the decimal
				// separator of the default locale.
				nf.setMaximumFractionDigits(2); // Anzahl der Nachkommastellen begrenzen
				nf.setMinimumFractionDigits(2); // Anzahl der Nachkommastellen festlegen
				
        			// Counted before the start line, so the first run logs as run 1.
        			increment_Anzahl_Runs();
        			// The current time is appended only when FProt's own time-stamp option is off.
        			fProt.prot("=========== Start " + get_Anzahl_Runs() + ". Verarbeitung" + (fProt.isMitUhrzeit() ? "" : " : " + Futi.getZeit()) + " ===========");

        			if(is_ZeigeDurchlaufzaehler())
        			{
        				// With the counter option on, log lines written between here and the reset
        				// below carry the prefix "V" plus the run number, for example "V3".
        				fProt.setUserPrefix("V"+get_Anzahl_Runs());
        			}
        			
        			start = new Date().getTime();
        			ende = new Date().getTime();

        			if(is_ZeigeDurchlaufzaehler())
        			{
        				fProt.setUserPrefix("");
        			}
        			
        			// The end line holds the run number, the time when FProt adds none, and the
        			// seconds between start and ende.
        			fProt.prot("=========== Ende (" + get_Anzahl_Runs() + ") : " +  (fProt.isMitUhrzeit() ? "" : (Futi.getZeit() + ", ")) + nf.format((ende-start)/1000.0) + " Sek. ===========");
        			
        			return "";
			} 

			///////////////////////////////////////////////////////////////////////////
			//Code that will be executed after doInBackground
			@Override
			protected void done() 
			{
				// done runs on the event thread after doInBackground finishes, also when it
				// throws, so the run controls are enabled again in both cases.
				changeRunButtons(true);
				return;
			}                                    
			///////////////////////////////////////////////////////////////////////////
		};

		// execute returns at once, and doInBackground runs on a SwingWorker background thread.
		worker.execute();
	}

	//*********************************************************************************************************
	int get_Anzahl_Runs()
	{
		return _Anzahl_Runs;
	}

	//*********************************************************************************************************
	public String get_CallerName()
	{
		return _CallerName;
	}

	//*********************************************************************************************************
	void getWerte()
	{
	}

	//*********************************************************************************************************
	void increment_Anzahl_Runs()
	{
		_Anzahl_Runs++;
	}

	//*********************************************************************************************************
	public boolean is_CloseCaller()
	{
		return _CloseCaller;
	}

	//*********************************************************************************************************
	boolean is_ResetFocus()
	{
		return _ResetFocus;
	}

	//*********************************************************************************************************
	boolean is_TextareaZeilenUmbrechen()
	{
		return _TextareaZeilenUmbrechen;
	}

	//*********************************************************************************************************
	boolean is_ZeigeDurchlaufzaehler()
	{
		return _ZeigeDurchlaufzaehler;
	}

	//*********************************************************************************************************
	void resetFocus()
	{
		// getInputMap() without an argument returns the WHEN_FOCUSED map, so the set_ActionKey
		// bindings fire only while the root pane has focus. When the option is on, this moves
		// focus back to the root pane after each event.
		if(this.is_ResetFocus() == true)getRootPane().requestFocus();
	}

	//*********************************************************************************************************
	public void run()  
	{
		// Opens a new TestIcons window rather than showing this one, then lets this instance close
		// its caller's window.
		FGUI fGUI = FGUI.instance();
		Futi futi = Futi.instance();

		JFrame jFrame = new TestIcons();
		jFrame.setTitle("TestIcons");
		jFrame.setIconImage(fGUI.makeImageIcon("Logo.jpg").getImage());
		jFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		fGUI.setOrtGroesse(jFrame, Futi.getClassName(jFrame));
		jFrame.setVisible(true);
		// Runs after the new window is visible, so the caller's frame is disposed only once its
		// replacement is on screen.
		closeCaller();
	}

	//*********************************************************************************************************
	void  saveHistorieUndEinstellungen()
	{
		FGUI  fGUI = FGUI.instance();
		Futi futi = Futi.instance();

		// Stored as x:y:width:height, for example "100:50:800:600", under the class name that
		// setOrtGroesse reads in main and run.
		futi.saveField(Futi.getClassName(this),"OrtGroesse",this.getX() +":"+ this.getY() +":"+ this.getWidth() +":"+  this.getHeight());

		Futi.instance().saveField(Futi.getClassName(this),"LookAndFeel", _FLookAndFeel.getLnFName()); 

		// Saves the same 13 controls that the constructor restores.
		fGUI.saveCheckBoxenUndSlider(Futi.getClassName(this),_CheckBoxenUndSlider);
	}

	//*********************************************************************************************************
	void set_ActionKey()
	{
		// F2 and Ctrl+S map to one action key, which the action map resolves to a single _RunKA
		// instance.
		getRootPane().getInputMap().put(KeyStroke.getKeyStroke("F2" ),"RunKeyAction");
		getRootPane().getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_S , KeyEvent.CTRL_DOWN_MASK),"RunKeyAction");
		getRootPane().getActionMap().put("RunKeyAction", new _RunKA());

		// F1 and Ctrl+H map to one action key, which resolves to a single _HilfeKA instance.
		getRootPane().getInputMap().put(KeyStroke.getKeyStroke("F1" ),"HilfeKeyAction");
		getRootPane().getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_H , KeyEvent.CTRL_DOWN_MASK),"HilfeKeyAction");
		getRootPane().getActionMap().put("HilfeKeyAction", new _HilfeKA());
	}

	//*********************************************************************************************************
	void set_CallerName(String callerName)
	{
		_CallerName = callerName;
	}

	//*********************************************************************************************************
	void set_CloseCaller(boolean closeCaller)
	{
		_CloseCaller = closeCaller;
	}

	//*********************************************************************************************************
	void set_ResetFocus(boolean resetFocus)
	{
		_ResetFocus = resetFocus;
	}

	//*********************************************************************************************************
	void set_TextareaZeilenUmbrechen(boolean textareaZeilenUmbrechen)
	{
		_TextareaZeilenUmbrechen = textareaZeilenUmbrechen;
	}

	//*********************************************************************************************************
	void set_ZeigeDurchlaufzaehler(boolean zeigeDurchlaufzaehler)
	{
		_ZeigeDurchlaufzaehler = zeigeDurchlaufzaehler;
	}

	//*********************************************************************************************************
	void setWerte()
	{
		
	}

}

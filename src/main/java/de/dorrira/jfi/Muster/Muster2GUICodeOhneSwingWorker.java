/*
 * Builds a Swing window with a menu bar, a toolbar placed inside that menu bar, two sliders,
 * paired option switches and a read-only text area that FProt writes its log output into. Each
 * inner listener class routes one user action to a frame method and then calls resetFocus. If
 * Reset Focus is enabled, resetFocus hands focus back to the root pane so the F1/F2 key bindings
 * keep firing. The constructor restores the states of the components in _CheckBoxenUndSlider
 * through FGUI. saveHistorieUndEinstellungen writes those states back, together with the
 * look-and-feel name. Run and the command line action optionally clear the output, call setWerte
 * and then log through FProt.
 */
package de.dorrira.jfi.Muster;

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
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * All work runs on the frame instance. The inner listener classes are non-static, so they reach
 * its fields directly. The FProt, Futi and FGUI singletons provide logging, clipboard access,
 * persistence and widget creation.
 */
public class Muster2GUICodeOhneSwingWorker extends JFrame
{
	private static final long serialVersionUID = 1L;

	/**
	 * Check action: calls setWerte, whose body is empty here, so its visible effect is only the
	 * optional focus reset.
	 */
	class _CheckAL implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent e)
		{
			setWerte();
			resetFocus();
		}
	}

	class _ClearOutputAL implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent e)
		{
			Muster2GUICodeOhneSwingWorker.this.clearOutput();
			resetFocus();
		}
	}


	/**
	 * Command line action: clears the output first when the Reset Output toggle is selected, then
	 * calls setWerte. It then logs the line held in Zeile and copies it to the clipboard; that
	 * line is just the prefix "java ".
	 */
	class _CommandLineAL implements ActionListener
	{
		@Override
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

	class _CopyAL implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent e)
		{
			Futi futi = Futi.instance();
			futi.copyToClipboard(_JTextArea.getText());
			resetFocus();
		}
	}

	/**
	 * Ende action: stores settings first, then disposes every frame titled like this window, so
	 * several open instances close together. The JVM is exited only when Frame.getFrames reports
	 * no frames at all.
	 */
	class _EndeAL implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent e)
		{
			saveHistorieUndEinstellungen();

			for (int i=0 ; i<Frame.getFrames().length; i++)
			{
				if (Frame.getFrames()[i].getTitle().compareTo("Muster2GUICodeOhneSwingWorker") == 0)
				{
					Frame.getFrames()[i].dispose();
				}
			}
			if (Frame.getFrames().length == 0)
			{
				System.exit(0);
			}
		}
	}

	/**
	 * Beenden alle: stores the settings of this instance only, then ends the whole JVM, which
	 * closes every frame in it.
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
			FProt fProt = FProt.instance();
			fProt.setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());

			resetFocus();
		}
	}

	class _HilfeAL implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent e)
		{
			callHilfe();
			resetFocus();
		}
	}

	/**
	 * Key action bound to F1 and Ctrl+H in set_ActionKey. It skips resetFocus because the binding
	 * sits in the root pane's focused input map, so it only fires while the root pane already has
	 * focus.
	 */
	class _HilfeKA extends AbstractAction
	{
		private static final long serialVersionUID = 1L;

		@Override
		public void actionPerformed(ActionEvent e)
		{
			callHilfe();
		}
	}

	class _LookAndFeelAL implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent e) 
		{
			// The look and feel is switched first, and both widths are read after the switch. The
			// check on the new width keeps the division below from dividing by zero when the text
			// area has not been laid out yet.
			_FLookAndFeel.checkAndSetLookAndFeel(e.getActionCommand(), getContentPane());
			int BreiteTextArea_alt = _JTextArea.getWidth();
			
			int BreiteTextArea_neu = _JTextArea.getWidth();
			if (BreiteTextArea_neu > 0)
			{
				// The multiplication and division are int arithmetic, so the quotient is already
				// truncated when Math.round receives it. For example, 80 columns with widths 500
				// and 600 give 40000/600 = 66.
				_JTextArea.setColumns(Math.round((_JTextArea.getColumns() * BreiteTextArea_alt) / BreiteTextArea_neu));
				// The optional text areas are rescaled only when they are non-null.
				if (_JTextArea1 != null)
				{
					_JTextArea1.setColumns(Math.round((_JTextArea1.getColumns() * BreiteTextArea_alt) / BreiteTextArea_neu));
				}
				if (_JTextArea2 != null)
				{
					_JTextArea2.setColumns(Math.round((_JTextArea2.getColumns() * BreiteTextArea_alt) / BreiteTextArea_neu));
				}
			}
			
			resetFocus();
		}
	}

	class _MsgLevelMitAnzeigenAL implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent e)
			{
			FProt fProt = FProt.instance();
			fProt.setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	/**
	 * Pushes the slider value into FProt as the message level and mirrors it in the label. For
	 * example, value 12 shows " [12]".
	 */
	class _MsgLevelSliderCL implements ChangeListener
	{
		@Override
		public void stateChanged(ChangeEvent e)
		{
			FProt fProt = FProt.instance();
			fProt.setMsgLevel(_MsgLevelSlider.getValue());
			_MsgLevelLabel.setText(" [" + _MsgLevelSlider.getValue() + "]");
			resetFocus();
		}
	}

	/**
	 * Reset action: every entry of _CheckBoxenUndSlider except the components named _MessageLevel
	 * and _ZeilenTextArea is logged by name and then cleared according to its concrete class.
	 */
	class _ResetCheckBoxenundSliderAL implements ActionListener 
	{
		@Override
		public void actionPerformed(ActionEvent e) 
		{
			FProt fProt = FProt.instance();
			for (int i = 0; i < _CheckBoxenUndSlider.length; i++) 
			{
				if 
				(
					(    _CheckBoxenUndSlider[i].getName().compareTo("_MessageLevel") != 0
					  && _CheckBoxenUndSlider[i].getName().compareTo("_ZeilenTextArea") != 0
	             )
				)
				{
					fProt.prot(_CheckBoxenUndSlider[i].getName(),30);
					// The class is recognised from toString, which for Swing components begins
					// with the fully qualified class name followed by '['. The '[' keeps JCheckBox
					// from matching JCheckBoxMenuItem. A subclass matches none of these branches,
					// because its toString carries its own class name.
					if (_CheckBoxenUndSlider[i].toString().startsWith("javax.swing.JCheckBox[")) 
					{
						JCheckBox jCheckBox = (JCheckBox)_CheckBoxenUndSlider[i];
						jCheckBox.setSelected(false);
					}
					if (_CheckBoxenUndSlider[i].toString().startsWith("javax.swing.JToggleButton[")) 
					{
						JToggleButton jToggleButton = (JToggleButton)_CheckBoxenUndSlider[i];
						jToggleButton.setSelected(false);
					}
					if (_CheckBoxenUndSlider[i].toString().startsWith("javax.swing.JCheckBoxMenuItem[")) 
					{
						JCheckBoxMenuItem jCheckBoxMenuItem = (JCheckBoxMenuItem)_CheckBoxenUndSlider[i];
						// The Zeige Buttons item is handled before the general clear. If it was
						// on, it is switched off and changeButtons(2) then takes its unselected
						// branch, which removes the button panel and gives the text area two rows
						// back. setSelected alone does not fire the item's ActionListener, so this
						// step is needed here.
						if (jCheckBoxMenuItem.getName().compareTo("_ZeigeButtons") == 0) 
						{
                     if (jCheckBoxMenuItem.isSelected())
                     {
      						jCheckBoxMenuItem.setSelected(false);
      						changeButtons(2);
                     }
						}
						jCheckBoxMenuItem.setSelected(false);
					}
					if (_CheckBoxenUndSlider[i].toString().startsWith("javax.swing.JSlider[")) 
					{
						JSlider jSlider = (JSlider)_CheckBoxenUndSlider[i];
						// Setting a slider to 0 fires its ChangeListener, just as a user drag
						// would.
						jSlider.setValue(0);
					}
				}
				
			}
			
			resetFocus();
		}
	}

	/**
	 * Stores the new Reset Focus choice, then calls resetFocus so the choice takes effect at once.
	 */
	class _ResetFocusAL implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent e) 
		{
			set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());

			resetFocus();
		}
	}
	
	/**
	 * Keeps the Reset Output menu item and the button-panel toggle in sync. The source's name is
	 * cut from its toString between the first '[' and the first ','; for example,
	 * "javax.swing.JCheckBoxMenuItem[_ResetOutputCheckBoxMenuItem,0,0,..." yields
	 * "_ResetOutputCheckBoxMenuItem". The other component of the pair then copies the source's
	 * state.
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
				Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
			} 
			catch (Exception e1) 
			{
				// If the text contains no ',', substring throws. Name then stays empty and neither
				// branch below matches.
				;// keine Aktion
			}

			if (Name.compareTo("_ResetOutputCheckBoxMenuItem") == 0)
			{
				_ResetOutputCheckBox.setSelected(_ResetOutputCheckBoxMenuItem.isSelected());
			}
			if (Name.compareTo("_ResetOutputCheckBox") == 0)
			{
				_ResetOutputCheckBoxMenuItem.setSelected(_ResetOutputCheckBox.isSelected());
			}

			resetFocus();
		}
	}
	
	class _RunAL implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent e)
		{
			execRun();
			resetFocus();
		}
	}

	/**
	 * Key action bound to F2 and Ctrl+S. Like _HilfeKA, it only fires while the root pane has
	 * focus, so it does not call resetFocus.
	 */
	class _RunKA extends AbstractAction
	{
		private static final long serialVersionUID = 1L;

		@Override
		public void actionPerformed(ActionEvent e)
		{
			execRun();
		}
	}

	class _SpeichernAlleAL implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent e)
		{
			saveHistorieUndEinstellungen();

			resetFocus();
		}
	}

	/**
	 * Writes the same line count into both labels. _JTextAreaLabel1 sits beside the text area and
	 * _JTextAreaLabel2 in the button panel, and changeButtons keeps only one of them in view.
	 * Counts of the optional areas come first; with only the main area at 7 lines, both labels
	 * read "Zeilen:7".
	 */
	class _TextAreaCL implements CaretListener
	{
	/*
	 * Informiert auch ab CurserPosition im Text !!!
	 */
		@Override
		public void caretUpdate(CaretEvent arg0) 
		{
			String Text = "Zeilen:";
            if (_JTextArea1 != null)
            {
            	Text += _JTextArea1.getLineCountExact() + ",";
            }
            if (_JTextArea2 != null)
            {
            	Text += _JTextArea2.getLineCountExact() + ",";
            }
			
            _JTextAreaLabel1.setText(Text + _JTextArea.getLineCountExact());
            _JTextAreaLabel2.setText(Text + _JTextArea.getLineCountExact());
            
			resetFocus();
		}
	}
	
	class _UeberAL implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent e)
		{
			Futi.instance();
			FGUI.instance();
			// The message starts with whatever Futi.getClassName returns for this listener object,
			// not for the frame.
			JOptionPane.showMessageDialog(getContentPane(), Futi.getClassName(this)
					+ System.getProperty("line.separator") + "generiert am: " + System.getProperty("line.separator")
					+ "Entwickler: A.Beispiel" + System.getProperty("line.separator"), "Info", JOptionPane.INFORMATION_MESSAGE,
					FGUI.makeImageIcon("Logo.jpg")
			);
			resetFocus();
		}
	}

	/**
	 * When the menu item fires, it already carries its new state. changeButtons(2) then adds or
	 * removes the button panel and moves two rows between the panel and the text area.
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

	/**
	 * Same name-based syncing as _ResetOutputAL, applied to the Zeige Parameter menu item and its
	 * toggle.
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
				;// keine Aktion
			}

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

	/**
	 * Sets the text area's row count straight from the slider and shows the value in the label.
	 * Slider values changed by changeButtons also arrive here.
	 */
	class _ZeilenTextAreaSliderCL implements ChangeListener
	{
		@Override
		public void stateChanged(ChangeEvent e)
		{
			_ZeilenTextAreaLabel.setText(" [" + _ZeilenTextAreaSlider.getValue() + "]");
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			resetFocus();
		}
	}

	/**
	 * Standalone start: the frame takes the screen size reported by FGUI and uses
	 * DISPOSE_ON_CLOSE. Closing it with the window button therefore neither exits the JVM nor runs
	 * saveHistorieUndEinstellungen. Only Ende, Beenden alle and the save entry store settings.
	 */
	public static void main(String[] args)
	{
		FGUI.instance();
		JFrame jFrame = new Muster2GUICodeOhneSwingWorker();
		jFrame.setTitle("Muster2GUICodeOhneSwingWorker");
		jFrame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
		jFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		jFrame.setSize(FGUI.getBildschirmBreite(),FGUI.getBildschirmHoehe());
		jFrame.setVisible(true);
	}

	/**
	 * _FLookAndFeel fills the Ansicht menu, performs look-and-feel switches and supplies the name
	 * that is saved and later restored in the constructor.
	 */
	final FLookAndFeel _FLookAndFeel =		new FLookAndFeel();
	
	/**
	 * Two options exist twice, as a menu item and as a toggle in the button panel. _ResetOutputAL
	 * and _ZeigeParameterAL keep each pair's selection equal.
	 */
	JCheckBoxMenuItem _ZeigeParameterCheckBoxMenuItem=	null;
	JCheckBoxMenuItem _ResetOutputCheckBoxMenuItem=		null;
	
	JToggleButton     _ZeigeParameterCheckBox=			null;
	JToggleButton     _ResetOutputCheckBox=				null;

	JSlider      		_MsgLevelSlider= 						null;
	JLabel        		_MsgLevelLabel= 						null;
	JLabel        		_JTextAreaLabel1= 					null;
	JLabel        		_JTextAreaLabel2=  					null;
	JPanel        		_SJPanel= 								null;

	JCheckBoxMenuItem _ZeigeButtonsCheckBoxMenuItem=	null;
	JCheckBoxMenuItem _MsgLevelMitAnzeigenCheckBoxMenuItem=	null;
	JCheckBoxMenuItem _ResetFocusCheckBoxMenuItem=			null;
	JCheckBoxMenuItem _FProtMitUhrzeitCheckBoxMenuItem=	null;

	JSlider      		_ZeilenTextAreaSlider= 	null;
	JLabel        		_ZeilenTextAreaLabel= 	null;
	/**
	 * _JTextArea is the log target handed to FProt in the constructor. _JTextArea1 and _JTextArea2
	 * are read here only behind null checks.
	 */
	FJTextArea    		_JTextArea= 				null;
	FJTextArea    		_JTextArea1= 				null;
	FJTextArea    		_JTextArea2= 				null;
	Container 	  		_ContentPane= 				null;
	
	/**
	 * The components whose state the constructor restores and saveHistorieUndEinstellungen saves;
	 * the reset action walks the same set.
	 */
	JComponent[] 		_CheckBoxenUndSlider;

	/**
	 * _ResetFocus gates resetFocus. _CloseCaller and _CallerName let run close the frame that
	 * opened this one. _Anzahl_Runs counts execRun calls for the start log line.
	 */
	private boolean                                  _ResetFocus;
	private boolean                                  _CloseCaller;
	private String                                   _CallerName;
	private int 								                _Anzahl_Runs=0;

	public Muster2GUICodeOhneSwingWorker()
	{
		Futi.instance();
		FGUI fgui = FGUI.instance();
		FProt fProt = FProt.instance();
		
		try 
		{
			// A failed look-and-feel switch is ignored, leaving the current look and feel active.
			UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
		}
		catch (Exception E) 
		{
		}

		// Key bindings go on the root pane, which exists as soon as the JFrame is constructed, so
		// they can be set before any content is built.
		set_ActionKey();

		fgui.checkHistoriePfad();

//	   Menueleiste definieren
		JMenuBar menueLeiste = new JMenuBar();

//	   definition Menues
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

		// Definition der Bilder fuer die Buttons
		ImageIcon ClearIcon =			FGUI.makeImageIcon("Clear.gif");
		ImageIcon CheckIcon =			FGUI.makeImageIcon("Check.gif");
		ImageIcon RunIcon =				FGUI.makeImageIcon("Run.gif");
		ImageIcon CommandLineIcon =	FGUI.makeImageIcon("CommandLine.gif");
		ImageIcon EndeIcon =				FGUI.makeImageIcon("Ende.gif");
		ImageIcon EndeAllIcon =			FGUI.makeImageIcon("EndeAll.gif");
		ImageIcon CopyIcon =				FGUI.makeImageIcon("Copy.gif");
		ImageIcon HilfeIcon =	   	FGUI.makeImageIcon("Hilfe.gif");
		ImageIcon ResetIcon =	   	FGUI.makeImageIcon("Reset.gif");
		ImageIcon SpeichernAlleIcon = 	FGUI.makeImageIcon("SaveAll.gif");

		// ActionListener definieren
		ActionListener _endeAL=							new _EndeAL();
		ActionListener _endeAllAL=							new _EndeAllAL();
		ActionListener _CheckAL=			 				new _CheckAL();
		ActionListener _runAL=								new _RunAL();
		ActionListener _commandLineAL=					new _CommandLineAL();
		ActionListener _copyAL=				 				new _CopyAL();
		ActionListener _clearOutputAL=					new _ClearOutputAL();
		ActionListener _resetOutputAL=					new _ResetOutputAL();
		ActionListener _ResetCheckBoxenundSliderAL=	new _ResetCheckBoxenundSliderAL();
		ActionListener _lookAndFeelAL=					new _LookAndFeelAL();
		ActionListener _zeigeParameterAL=	 			new _ZeigeParameterAL();
		ActionListener _zeigeButtonsAL=					new _ZeigeButtonsAL();
		ActionListener _msgLevelMitAnzeigenAL=			new _MsgLevelMitAnzeigenAL();
		ActionListener _resetFocusAL=						new _ResetFocusAL();
		ActionListener _fProtMitUhrzeitAL=				new _FProtMitUhrzeitAL();
		ActionListener _speichernAlleAL=					new _SpeichernAlleAL();
		ActionListener _hilfeAL=							new _HilfeAL();
		ActionListener _ueberAL=                     new _UeberAL();
		
		ChangeListener _msgLevelSliderCL=				new _MsgLevelSliderCL();
		ChangeListener _zeilenTextAreaSliderCL=		new _ZeilenTextAreaSliderCL();
		
		CaretListener _textAreaCL =    					new _TextAreaCL();


		// definitionen der Menueintraege im Menue Datei
		menueDatei.addSeparator();
		menueDatei.add(FGUI.makeJMenuItem("Ende",						"Beenden",												EndeIcon,					'B', _endeAL));
		menueDatei.add(FGUI.makeJMenuItem("Beenden alle Java-Applikationen von A.Beispiel",							EndeAllIcon,'A', _endeAllAL));

		// definitionen der Menueintraege im Menue Bearbeiten
		menueBearbeiten.add(FGUI.makeJMenuItem("Check",         		"Check Parameter",							CheckIcon,  'C', _CheckAL));
		menueBearbeiten.add(FGUI.makeJMenuItem("Run",         		"Ausfuehren",										RunIcon,    'A', _runAL));
		menueBearbeiten.add(FGUI.makeJMenuItem("CommandlineAufruf",	"Commandline Aufruf", 						CommandLineIcon, 'L',_commandLineAL));
		menueBearbeiten.add(FGUI.makeJMenuItem("Copy",              "Kopieren",										CopyIcon,   'K', _copyAL));
		menueBearbeiten.add(FGUI.makeJMenuItem("ClearOutput",			"Clear Output", 								ClearIcon,  'R',_clearOutputAL));
		menueBearbeiten.add(FGUI.makeJMenuItem("ResetCheckBoxenUndSlider",	"Reset CheckBoxen und Slider",      					ResetIcon,  'T',_ResetCheckBoxenundSliderAL));

		// definitionen der Menueintraege im Menue Ansicht
		_FLookAndFeel.setMenue(menueAnsicht,_lookAndFeelAL);

		// definitionen der Menueintraege im Menue Optionen
		_ResetFocusCheckBoxMenuItem=
		FGUI.makeJCheckBoxMenuItem("_ResetFocus", "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden",				_resetFocusAL);
		// All options start unselected. restoreCheckBoxenUndSlider later in the constructor may
		// replace these states.
		_ResetFocusCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(_ResetFocusCheckBoxMenuItem);
		
		_MsgLevelMitAnzeigenCheckBoxMenuItem=
		FGUI.makeJCheckBoxMenuItem("_MsgLevelMitAnzeigen","MsgLevel bei Meldungen mit anzeigen",				_msgLevelMitAnzeigenAL);
		_MsgLevelMitAnzeigenCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(_MsgLevelMitAnzeigenCheckBoxMenuItem);
		
		_FProtMitUhrzeitCheckBoxMenuItem=
		FGUI.makeJCheckBoxMenuItem("_FProtMitUhrzeit","Uhrzeit bei Meldungen mit anzeigen",_fProtMitUhrzeitAL);
		_FProtMitUhrzeitCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(_FProtMitUhrzeitCheckBoxMenuItem);
		
		_ZeigeButtonsCheckBoxMenuItem=
		FGUI.makeJCheckBoxMenuItem("_ZeigeButtons","Zeige Buttons",_zeigeButtonsAL);
		_ZeigeButtonsCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(_ZeigeButtonsCheckBoxMenuItem);

		_ResetOutputCheckBoxMenuItem=
		FGUI.makeJCheckBoxMenuItem("_ResetOutputCheckBoxMenuItem","Reset Output",_resetOutputAL);
		_ResetOutputCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(_ResetOutputCheckBoxMenuItem);

		_ZeigeParameterCheckBoxMenuItem=
		FGUI.makeJCheckBoxMenuItem("_ZeigeParameterCheckBoxMenuItem","Zeige Parameter",_zeigeParameterAL);
		_ZeigeParameterCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(_ZeigeParameterCheckBoxMenuItem);

		// definitionen der Menueintraege im Menue Extras
		menueExtras.add(FGUI.makeJMenuItem("SpeichernEinstellungen",	"Einstellungen und Historien speichern",	SpeichernAlleIcon,'S',	_speichernAlleAL));

		// definitionen der Menueintraege im Menue Hilfe
		menueHilfe.add(FGUI.makeJMenuItem("Help", 						"Hilfe", 						HilfeIcon, 	  	'H',_hilfeAL));
		menueHilfe.add(FGUI.makeJMenuItem("About",                 "Ueber Muster2GUICodeOhneSwingWorker",	null, 	'U',_ueberAL));

		/************* Definition der Toolbar **************************/
		JToolBar aJToolBar = new JToolBar();
		aJToolBar.setFloatable(false);

		// Leiste mit allen Startmoeglichkeiten
		aJToolBar.add(FGUI.makeToolBarJButton("Check",      CheckIcon,   	"Check Parameter",      _CheckAL));
		aJToolBar.add(FGUI.makeToolBarJButton("Run",        RunIcon,     	"Ausfuehren",       		_runAL));
		aJToolBar.add(FGUI.makeToolBarJButton("CommandlineAufruf",  CommandLineIcon, "Commandline Aufruf",	_commandLineAL));

		// Bearbeiten Aktionen
		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("Copy",       CopyIcon,         "Kopieren in Zwischenablage",        _copyAL       ));
		aJToolBar.add(FGUI.makeToolBarJButton("ClearOutput",      ClearIcon,  		"Output zuruecksetzen",                  _clearOutputAL));
		aJToolBar.add(FGUI.makeToolBarJButton("ResetCheckBoxenUndSlider",	  ResetIcon,			"Reset CheckBoxen und Slider",	_ResetCheckBoxenundSliderAL));

		// Letzte Aktionen
		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("SpeichernEinstellungen",  SpeichernAlleIcon,  		"Einstellungen und Historien speichern",      _speichernAlleAL));

		// Beenden Aktionen
		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("Ende",      EndeIcon,       "Beenden",        _endeAL));
		aJToolBar.add(FGUI.makeToolBarJButton(EndeAllIcon, "Beenden alle Java-Applikationen von A.Beispiel", _endeAllAL));

		// Hilfe
		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("Help",       HilfeIcon,          "Hilfe anzeigen",   _hilfeAL));

		// The toolbar is added into the menu bar itself, so it shares the row with the menus.
		menueLeiste.add(aJToolBar);

		this.setJMenuBar(menueLeiste);

		/************* Definition der _ContentPane **************************/
		_ContentPane = this.getContentPane();
		_ContentPane.setLayout(new BorderLayout());
		JPanel allJPanel = new JPanel();
		FlowLayout allJPanelLayoutManager = (FlowLayout)allJPanel.getLayout();
		// A JPanel's default layout is a FlowLayout, which makes the cast valid. Its default
		// vertical gap of 5 becomes 5/2 = 2 pixels.
		allJPanelLayoutManager.setVgap(allJPanelLayoutManager.getVgap()/2);
		
		boolean CheckBoxAlsToggleButton = true;
		boolean PanelsMitBorder = true;

		JPanel zeilenTextAreaJPanel = FGUI.makeJPanel(PanelsMitBorder);
		_ZeilenTextAreaLabel = 
		new JLabel();
		_ZeilenTextAreaSlider =
		FGUI.makeJSlider(
			"_ZeilenTextArea",0,60,30,"Zeilen TextArea",
			_zeilenTextAreaSliderCL, _ZeilenTextAreaLabel,
			zeilenTextAreaJPanel, CheckBoxAlsToggleButton
		);
		allJPanel.add(zeilenTextAreaJPanel);
		JPanel msgLevelJPanel = FGUI.makeJPanel(PanelsMitBorder);
		_MsgLevelLabel = 
		new JLabel();
		_MsgLevelSlider = 
		FGUI.makeJSlider(
			"_MessageLevel",0,30,0,"Message Level",
			_msgLevelSliderCL, _MsgLevelLabel,
			msgLevelJPanel, CheckBoxAlsToggleButton
		);
		allJPanel.add(msgLevelJPanel);
		
		_JTextAreaLabel1=FGUI.makeJLabel("Zeilen: 0", PanelsMitBorder);
		allJPanel.add(_JTextAreaLabel1);
		// The text area is created with FGUI's default row and column counts and registered as
		// FProt's output, so every prot call in this class writes into it. It is not editable by
		// the user.
		_JTextArea = new FJTextArea(FGUI.getAnzahlZeilenTextArea(),FGUI.getAnzahlSpaltenTextArea());
		fProt.setTextArea(_JTextArea);
		_JTextArea.setEditable(false);
		_JTextArea.addCaretListener(_textAreaCL);
		JScrollPane scrJTextArea = new JScrollPane(_JTextArea);
		scrJTextArea.setWheelScrollingEnabled(true);

		allJPanel.add(scrJTextArea);
		
		_ContentPane.add(allJPanel);
		
		/************* Definition des JPanels fuer die Buttons **************************/
		JPanel sJPanel = new JPanel();
		sJPanel.add(FGUI.makeJButton("Check",      "Check Parameter",      _CheckAL));
		sJPanel.add(FGUI.makeJButton("Run",        "Ausfuehren",       		_runAL));
		sJPanel.add(FGUI.makeJButton("Copy",		  "Kopieren",							_copyAL));
		sJPanel.add(FGUI.makeJButton("ClearOutput","Clear Output", 				_clearOutputAL));
		sJPanel.add(FGUI.makeJButton("ResetCheckBoxenUndSlider","Reset CheckBoxen und Slider",				_ResetCheckBoxenundSliderAL));
		_ResetOutputCheckBox=FGUI.makeJCheckBox("_ResetOutputCheckBox","Reset Output" , true, _resetOutputAL);
		sJPanel.add(_ResetOutputCheckBox);
		_ZeigeParameterCheckBox=FGUI.makeJCheckBox("_ZeigeParameterCheckBox","Zeige Parameter" , true, _zeigeParameterAL);
		sJPanel.add(_ZeigeParameterCheckBox);
		_JTextAreaLabel2=FGUI.makeJLabel("Zeilen: 0", PanelsMitBorder);
		sJPanel.add(_JTextAreaLabel2);
		// The button panel is kept in _SJPanel but not added here; changeButtons decides whether
		// it goes to the south of the content pane.
		_SJPanel = sJPanel;


		/************* Definition des CheckBoxenUndSlider-Arrays mit CheckBoxen und Slider  **************************/
		_CheckBoxenUndSlider = new JComponent[10];

		int i=0;
		_CheckBoxenUndSlider[i++] = _ResetFocusCheckBoxMenuItem;
		_CheckBoxenUndSlider[i++] = _MsgLevelMitAnzeigenCheckBoxMenuItem;
		_CheckBoxenUndSlider[i++] = _FProtMitUhrzeitCheckBoxMenuItem;
		_CheckBoxenUndSlider[i++] = _ZeigeButtonsCheckBoxMenuItem;
		_CheckBoxenUndSlider[i++] = _ZeilenTextAreaSlider;
		_CheckBoxenUndSlider[i++] = _MsgLevelSlider;
		_CheckBoxenUndSlider[i++] = _ResetOutputCheckBox;
		_CheckBoxenUndSlider[i++] = _ResetOutputCheckBoxMenuItem;
		_CheckBoxenUndSlider[i++] = _ZeigeParameterCheckBox;
		_CheckBoxenUndSlider[i++] = _ZeigeParameterCheckBoxMenuItem;
		// Restoring is keyed by the class name from Futi.getClassName, the same key that
		// saveHistorieUndEinstellungen uses when saving this array.
		fgui.restoreCheckBoxenUndSlider(Futi.getClassName(Muster2GUICodeOhneSwingWorker.this),_CheckBoxenUndSlider);

		// After restoring, the dependent state is applied step by step: rows from the restored
		// slider, and the button panel via changeButtons(0), which moves no rows. Then the focus
		// flag and the FProt options are taken from their menu items.
		_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
		changeButtons(0);
		set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
		fProt.setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
		fProt.setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
		
		// A stored look-and-feel name is applied only when it is non-empty, so without one the
		// preferred look and feel set at the start stays.
		String lnfNameMitFont = Futi.instance().restoreField1Wert(Futi.getClassName(this), "LookAndFeel");
		if (lnfNameMitFont.length() > 0) 
		{
			_FLookAndFeel.checkAndSetLookAndFeel(lnfNameMitFont, getContentPane());
		}
	}

	public void callHilfe()
	{
		FGUI.instance();
		Futi.instance();
		
		// The help text starts from a one-element array holding an empty string. The resource
		// GUIStandardfunktionen is appended to it, and the result is shown in an info dialog with
		// the logo.
		String[] HilfeText = { "" };

		HilfeText = FString.verbindenStringArray(HilfeText, HilfeText);
		HilfeText = FString.verbindenStringArray(HilfeText, Futi.readResource("GUIStandardfunktionen"));

		FGUI.displayInfoText(
				HilfeText,
				"Hilfe", getContentPane(),
				FGUI.makeImageIcon("Logo.jpg")
		);
	}

	/**
	 * The row change runs through the slider, whose ChangeListener also updates rows and label.
	 * For example, slider 30 with buttons shown becomes 28, and hiding the buttons returns it to
	 * 30. The argument 0 only re-applies the layout. The panel's own line label replaces
	 * _JTextAreaLabel1 while the panel is shown.
	 */
	public void changeButtons(int anzahlZeilen)
	{
		if (_ZeigeButtonsCheckBoxMenuItem.isSelected())
		{
			_ContentPane.add(_SJPanel, BorderLayout.SOUTH);
			_ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() - anzahlZeilen);
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			_JTextAreaLabel1.setVisible(false);
		} else
		{
			_ContentPane.remove(_SJPanel);
			_ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() + anzahlZeilen);
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			_JTextAreaLabel1.setVisible(true);
		}
	}

	/**
	 * Clears the output only when the Reset Output toggle is selected; execRun performs the same
	 * check inline.
	 */
	public void checkClearOutput()
	{
		if (_ResetOutputCheckBox.isSelected())
		{
			clearOutput();
		}
	}

	public void clearOutput()
	{
		_JTextArea.setText("");
	}

	/**
	 * Acts only when _CloseCaller is true and _CallerName is non-empty. Every frame whose title
	 * equals that name is disposed.
	 */
	public void closeCaller()
	{
		if (is_CloseCaller() == true && get_CallerName() != null && get_CallerName().length() > 0)
		{
			for (int i = 0; i < Frame.getFrames().length; i++)
			{
				if (Frame.getFrames()[i].getTitle().compareTo(get_CallerName()) == 0)
				{
					Frame.getFrames()[i].dispose();
				}
			}
		}
	}

	/**
	 * Runs one processing pass: optional clear, setWerte, counter increment, then a start line and
	 * an end line with the elapsed time. Both timestamps are taken back to back, so the measured
	 * span covers only the code placed between them.
	 */
	public void execRun()
	{
		Futi.instance();
		FProt fProt = FProt.instance();
		NumberFormat nf= NumberFormat.getInstance();
      nf.setMaximumFractionDigits(2);
      nf.setMinimumFractionDigits(2);
	
		if (_ResetOutputCheckBox.isSelected())
		{
			clearOutput();
		}

		setWerte();

		increment_Anzahl_Runs();

		// The time is added to the start line only when FProt is not already adding it to its
		// messages.
		fProt.prot("=========== Start " + get_Anzahl_Runs() + ". Verarbeitung"+(fProt.isMitUhrzeit() ? "" :" : "+Futi.getZeit())+" ===========");
		long start = (new Date()).getTime();
		long ende = (new Date()).getTime();
		// The elapsed milliseconds are divided by 1000.0 and formatted with exactly two decimals
		// in the default locale. For example, 1234 ms becomes 1,23 under a German locale or 1.23
		// under an English one.
		fProt.prot("=========== Ende : "+(fProt.isMitUhrzeit() ? "" :Futi.getZeit()+", ")+nf.format((ende-start)/1000.0)+" Sek. ===========");
	}

	public int get_Anzahl_Runs()
	{
		return _Anzahl_Runs;
	}

	public String get_CallerName()
	{
		return _CallerName;
	}

	public void getWerte()
	{

	}

	public void increment_Anzahl_Runs()
	{
		_Anzahl_Runs++;
	}

	public boolean is_CloseCaller()
	{
		return _CloseCaller;
	}

	public boolean is_ResetFocus()
	{
		return _ResetFocus;
	}

	/**
	 * The root pane's key bindings sit in its focused input map. Returning focus here keeps F1,
	 * F2, Ctrl+H and Ctrl+S working after a click has moved focus to another component.
	 */
	public void resetFocus()
	{
		if (is_ResetFocus() == true)
		{
			getRootPane().requestFocus();
		}
	}

	/**
	 * Opens a new instance like main does, then closes the caller recorded on this instance.
	 * set_CallerName and set_CloseCaller must therefore be called on this object before run.
	 */
	public void run()
	{
		FGUI.instance();
		JFrame jFrame = new Muster2GUICodeOhneSwingWorker();
		jFrame.setTitle("Muster2GUICodeOhneSwingWorker");
		jFrame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
		jFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		jFrame.setSize(FGUI.getBildschirmBreite(),FGUI.getBildschirmHoehe());
		jFrame.setVisible(true);
		closeCaller();
	}

	/**
	 * Stores the states of all entries of _CheckBoxenUndSlider and the current look-and-feel name
	 * under the key "LookAndFeel". The constructor reads both back under the same class-name key.
	 */
	public void saveHistorieUndEinstellungen()
	{
		FGUI fgui = FGUI.instance();
		Futi futi = Futi.instance();
		fgui.saveCheckBoxenUndSlider(Futi.getClassName(Muster2GUICodeOhneSwingWorker.this),_CheckBoxenUndSlider);
		futi.saveField(Futi.getClassName(Muster2GUICodeOhneSwingWorker.this),"LookAndFeel",_FLookAndFeel.getLnFName());
	}

	/**
	 * F2 and Ctrl+S trigger execRun; F1 and Ctrl+H open the help. Each pair shares one action-map
	 * key, so replacing that action changes both keystrokes.
	 */
	public void set_ActionKey()
	{
		// RunKeyAction
		this.getRootPane().getInputMap().put(KeyStroke.getKeyStroke("F2"),"RunKeyAction");
		this.getRootPane().getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_S,KeyEvent.CTRL_DOWN_MASK),"RunKeyAction");
		this.getRootPane().getActionMap().put("RunKeyAction",            new _RunKA());

		// HIlfeKeyAction
		this.getRootPane().getInputMap().put(KeyStroke.getKeyStroke("F1"),"HIlfeKeyAction");
		this.getRootPane().getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_H,KeyEvent.CTRL_DOWN_MASK),"HIlfeKeyAction");
		this.getRootPane().getActionMap().put("HIlfeKeyAction",            new _HilfeKA());
	}

	public void set_CallerName(String callerName)
	{
		_CallerName = callerName;
	}

	public void set_CloseCaller(boolean closeCaller)
	{
		_CloseCaller = closeCaller;
	}

	public void set_ResetFocus(boolean resetFocus)
	{
		_ResetFocus = resetFocus;
	}

	/**
	 * Empty method called before Check, Run and the command line output. getWerte is empty as well
	 * and is not called in this class.
	 */
	public void setWerte()
	{
	}

}

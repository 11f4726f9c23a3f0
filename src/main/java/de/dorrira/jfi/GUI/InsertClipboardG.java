/*
 * Wraps one InsertClipboard model in a Swing window. A combo box with history supplies its single
 * text parameter, and menu items, toolbar buttons, a lower button bar and the F1/F2 keys fire
 * inner listener classes that call shared methods of the frame; most of those listeners end in
 * resetFocus. A run copies the GUI value into the model with setWerte on the event thread, then
 * calls the model's run method on a SwingWorker thread while the Run controls are disabled. The
 * worker's done() re-enables the Run controls and can copy values back. Control states, window
 * bounds, look and feel and history are restored in the constructor and written by
 * saveHistorieUndEinstellungen.
 */
package de.dorrira.jfi.GUI;

import de.dorrira.jfi.InsertClipboard;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBox;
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

/**
 * Every inner listener below is a non-static member class, so it reads and writes this frame's
 * fields directly; the listeners are created in the constructor but only do work once events
 * arrive after construction.
 */
public class InsertClipboardG extends JFrame
{

	// **************************************
	// * Standardvariablen
	// **************************************

	private static final long serialVersionUID = 1L;

	// **************************************
	// * Implementierung der Schnittstelle ActionListener
	// **************************************

	class _CheckAL implements ActionListener
	{
		/**
		 * Clears the output first when the Reset Output toggle is on. It then pushes the combo box
		 * entry into the model through setWerte and logs the value the model now holds, so the
		 * user can check the parameter without starting a run.
		 */
		@Override
		public void actionPerformed( ActionEvent e )
		{
			FProt fProt = FProt.instance();
			checkClearOutput();
			setWerte();
			fProt.prot( "Insert2Clipboard: " + insertClipboard.getInsert2Clipboard() );
			resetFocus();
		}
	}

	class _ClearOutputAL implements ActionListener
	{
		/**
		 * Empties the output area unconditionally, unlike checkClearOutput, which clears it only
		 * when the Reset Output toggle is selected.
		 */
		@Override
		public void actionPerformed( ActionEvent e )
		{
			clearOutput();
			resetFocus();
		}
	}

	class _CommandLineAL implements ActionListener
	{
		/**
		 * Builds a command line that starts InsertClipboard directly and copies it to the
		 * clipboard. Example: if the user separator were '-' and the entry 'abc' differed from the
		 * default, the result would be 'java de.dorrira.jfi.InsertClipboard -Iabc'.
		 */
		@Override
		public void actionPerformed( ActionEvent e )
		{
			FProt fProt = FProt.instance();
			Futi futi = Futi.instance();

			// setWerte must run before the default comparison below, otherwise the comparison
			// would see the value left over from an earlier action instead of the current combo
			// box entry.
			checkClearOutput();
			setWerte();

			String Zeile = "java ";
			Zeile = Zeile + "de.dorrira.jfi.InsertClipboard";
			String trennzeichen = Futi.getBenutzerWert( "Trennzeichen CommandlineParameter" );

			// Parameter nur setzen, wenn er vom Default abweicht
			if( ( "" + InsertClipboardG.this.insertClipboard.getInsert2Clipboard() ).compareToIgnoreCase(
					InsertClipboardG.this.insertClipboard.getDefault( "Insert2Clipboard", "String" ) ) != 0 )
				Zeile = Zeile + " " + trennzeichen + "I" + InsertClipboardG.this.insertClipboard.getInsert2Clipboard();
			// The line is logged to the output area and also copied to the clipboard, so the user
			// sees exactly what was copied.
			fProt.prot( Zeile );

			futi.copyToClipboard( Zeile );
			resetFocus();
		}
	}

	class _CopyAL implements ActionListener
	{
		/**
		 * Copies the complete text of the output area, not just a selection, to the system
		 * clipboard through Futi.
		 */
		@Override
		public void actionPerformed( ActionEvent e )
		{
			Futi futi = Futi.instance();
			futi.copyToClipboard( InsertClipboardG.this._JTextArea.getText() );
			resetFocus();
		}
	}

	class _EndeAL implements ActionListener
	{
		/**
		 * Saves history and settings first, then disposes every frame titled InsertClipboard, so
		 * other windows of this kind in the same JVM close too. System.exit runs only if
		 * Frame.getFrames() returns an empty array afterwards; otherwise the JVM keeps running for
		 * the remaining frames.
		 */
		@Override
		public void actionPerformed( ActionEvent e )
		{
			saveHistorieUndEinstellungen();
			for( int i = 0; i < Frame.getFrames().length; i++ )
				if( Frame.getFrames()[i].getTitle().compareTo( "InsertClipboard" ) == 0 ) Frame.getFrames()[i].dispose();

			if( Frame.getFrames().length == 0 ) System.exit( 0 );
		}
	}

	class _EndeAllAL implements ActionListener
	{
		/**
		 * Saves settings and then ends the whole JVM immediately, closing every window of the
		 * process whatever its title.
		 */
		@Override
		public void actionPerformed( ActionEvent e )
		{
			saveHistorieUndEinstellungen();
			System.exit( 0 );
		}
	}

	class _FProtMitUhrzeitAL implements ActionListener
	{
		/**
		 * Copies the menu item's selection into FProt, so later log lines include or omit the time
		 * of day.
		 */
		@Override
		public void actionPerformed( ActionEvent e )
		{
			FProt fProt = FProt.instance();
			fProt.setMitUhrzeit( _FProtMitUhrzeitCheckBoxMenuItem.isSelected() );
			resetFocus();
		}
	}

	class _HilfeAL implements ActionListener
	{
		@Override
		public void actionPerformed( ActionEvent e )
		{
			callHilfe();
			resetFocus();
		}
	}

	class _HilfeKA extends AbstractAction
	{
		private static final long serialVersionUID = 1L;

		/**
		 * Target of the F1 and Ctrl+H bindings from set_ActionKey. Unlike the menu listener, it
		 * does not call resetFocus.
		 */
		@Override
		public void actionPerformed( ActionEvent e )
		{
			callHilfe();
		}
	}

	class _LookAndFeelAL implements ActionListener
	{
		/**
		 * The action command of the chosen menu entry names the look and feel, which FLookAndFeel
		 * applies to the content pane.
		 */
		@Override
		public void actionPerformed( ActionEvent e )
		{
			_FLookAndFeel.checkAndSetLookAndFeel( e.getActionCommand(), getContentPane() );

			// Spaltenzahl der TextAreas an die Breite anpassen
			int BreiteTextArea_alt = _JTextArea.getWidth();
			int BreiteTextArea_neu = _JTextArea.getWidth();
			// The positive-width check keeps the integer division below from dividing by zero,
			// because a text area that has not been laid out yet reports width 0.
			if( BreiteTextArea_neu > 0 )
			{
				_JTextArea.setColumns( Math.round( _JTextArea.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu ) );
				if( _JTextArea1 != null )
					_JTextArea1.setColumns( Math.round( _JTextArea1.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu ) );
				if( _JTextArea2 != null )
					_JTextArea2.setColumns( Math.round( _JTextArea2.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu ) );
			}

			resetFocus();
		}
	}

	class _MsgLevelMitAnzeigenAL implements ActionListener
	{
		/**
		 * Copies the menu item's selection into FProt, so later messages show or omit their
		 * message level.
		 */
		@Override
		public void actionPerformed( ActionEvent e )
		{
			FProt fProt = FProt.instance();
			fProt.setMsgLevelMitAusgeben( _MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected() );
			resetFocus();
		}
	}

	class _MsgLevelSliderCL implements ChangeListener
	{
		@Override
		public void stateChanged( ChangeEvent e )
		{
			FProt fProt = FProt.instance();
			fProt.setMsgLevel( _MsgLevelSlider.getValue() );
			_MsgLevelLabel.setText( " [" + _MsgLevelSlider.getValue() + "]" );
			resetFocus();
		}
	}

	class _ResetCheckBoxenundSliderAL implements ActionListener
	{
		/**
		 * Sets every registered check box, toggle button and check menu item to unselected, and
		 * sets the sliders other than the two skipped by name to their model default. The type is
		 * matched by the prefix of toString(), which Swing builds from the exact class name, so a
		 * component of any other class passes through all four branches unchanged.
		 */
		@Override
		public void actionPerformed( ActionEvent e )
		{
			FProt fProt = FProt.instance();
			for( int i = 0; i < _CheckBoxenUndSlider.length; i++ )
			{
				// The message level slider and the row slider are skipped by name, so a reset
				// keeps the current log level and the visible row count. These strings must match
				// the names passed to makeJSlider.
				if( _CheckBoxenUndSlider[i].getName().compareTo( "_MessageLevel" ) == 0 ) continue;
				if( _CheckBoxenUndSlider[i].getName().compareTo( "_ZeilenTextArea" ) == 0 ) continue;

				// Each processed control name is logged at level 30, so the names appear only when
				// the message level slider allows that level.
				fProt.prot( _CheckBoxenUndSlider[i].getName(), 30 );

				if( _CheckBoxenUndSlider[i].toString().startsWith( "javax.swing.JCheckBox[" ) )
				{
					JCheckBox jCheckBox = ( JCheckBox ) _CheckBoxenUndSlider[i];
					jCheckBox.setSelected( false );
				}

				if( _CheckBoxenUndSlider[i].toString().startsWith( "javax.swing.JToggleButton[" ) )
				{
					JToggleButton jToggleButton = ( JToggleButton ) _CheckBoxenUndSlider[i];
					jToggleButton.setSelected( false );
				}

				if( _CheckBoxenUndSlider[i].toString().startsWith( "javax.swing.JCheckBoxMenuItem[" ) )
				{
					JCheckBoxMenuItem jCheckBoxMenuItem = ( JCheckBoxMenuItem ) _CheckBoxenUndSlider[i];
					// When Zeige Buttons is on, it is cleared before changeButtons(2) is called,
					// so that call takes its hide branch: the lower bar is removed and two rows go
					// back to the row slider. The second setSelected(false) then covers every
					// other menu item.
					if( jCheckBoxMenuItem.getName().compareTo( "_ZeigeButtons" ) == 0 && jCheckBoxMenuItem.isSelected() )
					{
						jCheckBoxMenuItem.setSelected( false );
						changeButtons( 2 );
					}
					jCheckBoxMenuItem.setSelected( false );
				}

				if( _CheckBoxenUndSlider[i].toString().startsWith( "javax.swing.JSlider[" ) )
				{
					JSlider jSlider = ( JSlider ) _CheckBoxenUndSlider[i];
					int defWert = 0;
					// The model returns the default as a string; parseInt throws
					// NumberFormatException if the default for that slider name is not an integer,
					// which aborts the reset loop at that control.
					defWert = Integer.parseInt( insertClipboard.getDefault( _CheckBoxenUndSlider[i].getName(), "int" ) );
					jSlider.setValue( defWert );
				}
			}

			resetFocus();
		}
	}

	class _ResetFocusAL implements ActionListener
	{
		@Override
		public void actionPerformed( ActionEvent e )
		{
			// The option is stored first so that the resetFocus call right after it already
			// follows the new setting.
			set_ResetFocus( _ResetFocusCheckBoxMenuItem.isSelected() );
			resetFocus();
		}
	}

	class _ResetOutputAL implements ActionListener
	{
		@Override
		public void actionPerformed( ActionEvent e )
		{
			// Keeps the Reset Output menu item and its toggle button in the same state.
			// Component.toString() has the form class[name,x,y,...], so the text between the first
			// '[' and the first ',' is the component name; for example,
			// 'javax.swing.JToggleButton[_ResetOutputCheckBox,0,0,...' yields
			// '_ResetOutputCheckBox'. If parsing throws, Name stays empty and neither branch runs.
			String toString = e.getSource().toString();
			String Name = "";
			try
			{
				Name = toString.substring( toString.indexOf( "[" ) + 1, toString.indexOf( "," ) );
			}
			catch( Exception e1 )
			{
			}

			// Only the partner of the control that fired is updated. setSelected fires no
			// ActionEvent, so this mirroring does not call the listener again. The sync matters
			// because checkClearOutput reads only the toggle button.
			if( Name.compareTo( "_ResetOutputCheckBoxMenuItem" ) == 0 )
			{
				_ResetOutputCheckBox.setSelected( _ResetOutputCheckBoxMenuItem.isSelected() );
			}
			if( Name.compareTo( "_ResetOutputCheckBox" ) == 0 )
			{
				_ResetOutputCheckBoxMenuItem.setSelected( _ResetOutputCheckBox.isSelected() );
			}
			resetFocus();
		}
	}

	class _RunAL implements ActionListener
	{
		@Override
		public void actionPerformed( ActionEvent e )
		{
			// The toolbar Run button's enabled state works as the busy flag. While a worker runs,
			// requests from the menu item or the lower bar's Run button, which share this
			// listener, return here without starting a second run.
			if( !_RunButton.isEnabled() )
				return;
			// The Run controls are disabled before the worker starts; the worker's done() enables
			// them again.
			changeRunButtons( false );
			execRunMitSwingWorker();
			resetFocus();
		}
	}

	class _RunKA extends AbstractAction
	{
		private static final long serialVersionUID = 1L;

		@Override
		public void actionPerformed( ActionEvent e )
		{
			// Applies the same busy check as the Run listener to the F2 and Ctrl+S bindings.
			if( _RunButton.isEnabled() )
			{
				changeRunButtons( false );
				execRunMitSwingWorker();
			}
		}
	}

	class _SpaltenTextAreaSliderCL implements ChangeListener
	{
		@Override
		public void stateChanged( ChangeEvent e )
		{
			// Applies the slider value (10 to 360) directly as the output area's column count and
			// echoes it in the label.
			_SpaltenTextAreaLabel.setText( " [" + _SpaltenTextAreaSlider.getValue() + "]" );
			_JTextArea.setColumns( _SpaltenTextAreaSlider.getValue() );
			resetFocus();
		}
	}

	class _SpeichernAlleAL implements ActionListener
	{
		@Override
		public void actionPerformed( ActionEvent e )
		{
			// Saves history and settings on demand without closing the window.
			saveHistorieUndEinstellungen();
			resetFocus();
		}
	}

	class _TextAreaCL implements CaretListener
	{
		@Override
		public void caretUpdate( CaretEvent arg0 )
		{
			// Runs on every caret move, including the moves caused by text that FProt appends, so
			// the line counts stay current. With both extra areas null, the text is 'Zeilen:'
			// followed by the main area's count, for example 'Zeilen:12'; each non-null extra area
			// inserts its own count and a comma first. Both labels are set because which one is
			// visible depends on Zeige Buttons.
			String Text = "Zeilen:";
			if( _JTextArea1 != null ) Text = Text + _JTextArea1.getLineCountExact() + ",";
			if( _JTextArea2 != null ) Text = Text + _JTextArea2.getLineCountExact() + ",";
			_JTextAreaLabel1.setText( Text + _JTextArea.getLineCountExact() );
			_JTextAreaLabel2.setText( Text + _JTextArea.getLineCountExact() );
			resetFocus();
		}
	}

	class _TextareaZeilenUmbrechenAL implements ActionListener
	{
		@Override
		public void actionPerformed( ActionEvent e )
		{
			// The flag is stored before it is applied, so the getter on the next line already
			// returns the new value.
			set_TextareaZeilenUmbrechen( _TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected() );
			_JTextArea.setLineWrap( is_TextareaZeilenUmbrechen() );
			resetFocus();
		}
	}

	class _UeberAL implements ActionListener
	{
		@Override
		public void actionPerformed( ActionEvent e )
		{
			Futi futi = Futi.instance();
			FGUI fGUI = FGUI.instance();
			// Shows an information dialog with this class's name, the model's class name and the
			// model's getStand() value, with Logo.jpg as the icon.
			JOptionPane.showMessageDialog(
					getContentPane(),
					"" + futi.getClassName( this ) + System.getProperty( "line.separator" ) +
							"generiert am: " + "19.11.2013,15.26.55" + System.getProperty( "line.separator" ) +
							"grafische Oberflaeche fuer" + System.getProperty( "line.separator" ) +
							futi.getClassName( insertClipboard ) + System.getProperty( "line.separator" ) +
							"VersionStand vom: " + insertClipboard.getStand()
							+ System.getProperty( "line.separator" ) +
							"Entwickler: M.Muster" + System.getProperty( "line.separator" ),
					"Info", JOptionPane.INFORMATION_MESSAGE, fGUI.makeImageIcon( "Logo.jpg" ) );
			resetFocus();
		}
	}

	class _ZeigeButtonsAL implements ActionListener
	{
		@Override
		public void actionPerformed( ActionEvent e )
		{
			// When this runs, the menu item's selection has already flipped. changeButtons(2)
			// therefore either shows the lower bar and takes two rows from the output area, or
			// hides the bar and gives the two rows back.
			changeButtons( 2 );
			resetFocus();
		}
	}

	class _ZeigeDurchlaufzaehlerAL implements ActionListener
	{
		@Override
		public void actionPerformed( ActionEvent e )
		{
			// Stores the option that the worker reads to decide whether log lines get the run
			// number as a prefix.
			set_ZeigeDurchlaufzaehler( _ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected() );
			resetFocus();
		}
	}

	class _ZeigeParameterAL implements ActionListener
	{
		@Override
		public void actionPerformed( ActionEvent e )
		{
			// Uses the same name-based mirroring as the Reset Output listener.
			// execRunMitSwingWorker reads only the toggle button, so a change made from the menu
			// must be copied there to take effect.
			String toString = e.getSource().toString();
			String Name = "";
			try
			{
				Name = toString.substring( toString.indexOf( "[" ) + 1, toString.indexOf( "," ) );
			}
			catch( Exception e1 )
			{
			}

			if( Name.compareTo( "_ZeigeParameterCheckBoxMenuItem" ) == 0 )
			{
				_ZeigeParameterCheckBox.setSelected( _ZeigeParameterCheckBoxMenuItem.isSelected() );
			}
			if( Name.compareTo( "_ZeigeParameterCheckBox" ) == 0 )
			{
				_ZeigeParameterCheckBoxMenuItem.setSelected( _ZeigeParameterCheckBox.isSelected() );
			}
			resetFocus();
		}
	}

	class _ZeilenTextAreaSliderCL implements ChangeListener
	{
		@Override
		public void stateChanged( ChangeEvent e )
		{
			// Applies the slider value (1 to 100) directly as the output area's row count and
			// echoes it in the label.
			_ZeilenTextAreaLabel.setText( " [" + _ZeilenTextAreaSlider.getValue() + "]" );
			_JTextArea.setRows( _ZeilenTextAreaSlider.getValue() );
			resetFocus();
		}
	}

	// **************************************
	// * Implementierung der Schnittstelle ActionListener für ComboBoxen
	// **************************************

	class Insert2ClipboardComboBoxAL implements ActionListener
	{
		@Override
		public void actionPerformed( ActionEvent e )
		{
			// Passes the selected entry straight to the model, then adds the model's resulting
			// value to the history with false as the second argument; getWerte makes the same call
			// with true.
			insertClipboard.setInsert2Clipboard( ( String ) Insert2ClipboardComboBox.getSelectedItem() );
			Insert2ClipboardComboBox.addStringItem( "" + insertClipboard.getInsert2Clipboard(), false );
			resetFocus();
		}
	}

	class Insert2ClipboardComboBoxResetHistorieAL implements ActionListener
	{
		@Override
		public void actionPerformed( ActionEvent e )
		{
			// Clears the combo box history; the current model value is not changed.
			Insert2ClipboardComboBox.resetHistory();
			resetFocus();
		}
	}

	// **************************************
	// * Aufbau der GUI
	// **************************************

	final FLookAndFeel _FLookAndFeel = new FLookAndFeel();

	// Variablen der GUI
	JCheckBoxMenuItem _ZeigeParameterCheckBoxMenuItem = null;
	JCheckBoxMenuItem _ResetOutputCheckBoxMenuItem = null;
	/**
	 * makeJCheckBox is called with CheckBoxAlsToggleButton set to true, which is why these two are
	 * held as JToggleButton. Each has a menu item partner that its listener keeps in sync.
	 */
	JToggleButton _ZeigeParameterCheckBox = null;
	JToggleButton _ResetOutputCheckBox = null;
	JSlider _MsgLevelSlider = null;
	JLabel _MsgLevelLabel = null;
	JLabel _JTextAreaLabel1 = null;
	JLabel _JTextAreaLabel2 = null;
	/**
	 * The lower button bar. It is built once in the constructor, and changeButtons adds it to or
	 * removes it from the south region of the content pane.
	 */
	JPanel _SJPanel = null;
	JCheckBoxMenuItem _ZeigeButtonsCheckBoxMenuItem = null;
	JCheckBoxMenuItem _MsgLevelMitAnzeigenCheckBoxMenuItem = null;
	JCheckBoxMenuItem _ResetFocusCheckBoxMenuItem = null;
	JCheckBoxMenuItem _TextareaZeilenUmbrechenCheckBoxMenuItem = null;
	JCheckBoxMenuItem _ZeigeDurchlaufzaehlerCheckBoxMenuItem = null;
	JMenuItem _RunMenuItem = null;
	JButton _RunButton = null;
	JCheckBoxMenuItem _FProtMitUhrzeitCheckBoxMenuItem = null;

	JSlider _ZeilenTextAreaSlider = null;
	JSlider _SpaltenTextAreaSlider = null;
	JLabel _ZeilenTextAreaLabel = null;
	JLabel _SpaltenTextAreaLabel = null;
	/**
	 * The output area. The constructor registers it as FProt's text area, so all prot output
	 * appears here.
	 */
	FJTextArea _JTextArea = null;
	FJTextArea _JTextArea1 = null;
	FJTextArea _JTextArea2 = null;
	Container _ContentPane = null;
	/**
	 * The thirteen controls whose states are restored at start-up, written by
	 * saveHistorieUndEinstellungen and cleared by the reset action. Adding a control means
	 * enlarging this array and filling the new slot in the constructor.
	 */
	JComponent[] _CheckBoxenUndSlider;

	// Benutzerspezifische Variablen
	private boolean _ResetFocus;
	private boolean _TextareaZeilenUmbrechen;
	private boolean _ZeigeDurchlaufzaehler;
	/**
	 * Read only by closeCaller. The constructor does not set them, so they stay false and null
	 * until their setters are called.
	 */
	private boolean _CloseCaller;
	private String _CallerName;

	/**
	 * Counts started runs. The worker thread increments it and uses it in the start and end
	 * banners and in the optional prefix.
	 */
	private int _Anzahl_Runs = 0;

	FJComboBox Insert2ClipboardComboBox = null;

	/**
	 * The model that every listener of this frame reads and writes. run() shows a separate frame
	 * that has its own model.
	 */
	InsertClipboard insertClipboard = new InsertClipboard();

	// GUI fuer Klasse InsertClipboard
	public InsertClipboardG()
	{
		// Initialisierung der Klassen
		Futi futi = Futi.instance();
		FGUI fGUI = FGUI.instance();
		final FProt fProt = FProt.instance();

		// LookandFeel (Aussehen) setzen
		try
		{
			// The look and feel is set before any component is created, so everything built below
			// uses it. If setting it fails, the exception is swallowed and the default look and
			// feel stays in place.
			UIManager.setLookAndFeel( FLookAndFeel.getPreferredLookAndFeel() );
		}
		catch( Exception e )
		{
		}

		// Keyboard Actions setzen
		set_ActionKey();

		// Pfad fuer Historien und Icons anlegen
		fGUI.checkHistoriePfad();

		// Gesamten GUI-Aufbau vorbereiten

		// MenueLeiste aufbauen
		final JMenuBar menueLeiste = new JMenuBar();

		/*
		 * Kurzbeschreibung der Menues
		 * menueDatei.add(Eintrag)
		 * menueDatei.addSeparator()
		 * menueLeiste.add(menueDatei)
		 */
		JMenu menueDatei = new JMenu( "Datei" );
		menueDatei.setMnemonic( 'D' );
		menueLeiste.add( menueDatei );

		JMenu menueBearbeiten = new JMenu( "Bearbeiten" );
		menueBearbeiten.setMnemonic( 'B' );
		menueLeiste.add( menueBearbeiten );

		JMenu menueAnsicht = new JMenu( "Ansicht" );
		menueAnsicht.setMnemonic( 'A' );
		menueLeiste.add( menueAnsicht );

		JMenu menueOptionen = new JMenu( "Optionen" );
		menueOptionen.setMnemonic( 'O' );
		menueLeiste.add( menueOptionen );

		JMenu menueExtras = new JMenu( "Extras" );
		menueExtras.setMnemonic( 'E' );
		menueLeiste.add( menueExtras );

		JMenu menueHilfe = new JMenu( "Hilfe" );
		menueHilfe.setMnemonic( 'H' );
		menueLeiste.add( menueHilfe );

		// Icons de- und initalisieren
		ImageIcon iiClear = fGUI.makeImageIcon( "Clear.gif" );
		ImageIcon iiCheck = fGUI.makeImageIcon( "Check.gif" );
		ImageIcon iiRun = fGUI.makeImageIcon( "Run.gif" );
		ImageIcon iiCommandLine = fGUI.makeImageIcon( "CommandLine.gif" );
		ImageIcon iiEnde = fGUI.makeImageIcon( "Ende.gif" );
		ImageIcon iiEndeAll = fGUI.makeImageIcon( "EndeAll.gif" );
		ImageIcon iiCopy = fGUI.makeImageIcon( "Copy.gif" );
		ImageIcon iiHilfe = fGUI.makeImageIcon( "Hilfe.gif" );
		ImageIcon iiReset = fGUI.makeImageIcon( "Reset.gif" );
		ImageIcon iiSpeichernAlle = fGUI.makeImageIcon( "SaveAll.gif" );

		// Listener deklarieren
		ActionListener Ende = new _EndeAL();
		ActionListener EndeAll = new _EndeAllAL();
		// Each action has one listener instance, shared by its menu item, toolbar button and lower
		// bar button, so all three behave the same.
		ActionListener Check = new _CheckAL();
		ActionListener Run = new _RunAL();
		ActionListener CommandLine = new _CommandLineAL();
		ActionListener Copy = new _CopyAL();
		ActionListener ClearOutput = new _ClearOutputAL();
		ActionListener ResetOutput = new _ResetOutputAL();
		ActionListener ResetCheckBoxenundSlider = new _ResetCheckBoxenundSliderAL();
		ActionListener LookAndFeel = new _LookAndFeelAL();
		ActionListener ZeigeParameter = new _ZeigeParameterAL();
		ActionListener ZeigeButtons = new _ZeigeButtonsAL();
		ActionListener MsgLevelMitAnzeigen = new _MsgLevelMitAnzeigenAL();
		ActionListener ZeigeDurchlaufzaehler = new _ZeigeDurchlaufzaehlerAL();
		ActionListener ResetFocus = new _ResetFocusAL();
		ActionListener TextareaZeilenUmbrechen = new _TextareaZeilenUmbrechenAL();
		ActionListener FProtMitUhrzeit = new _FProtMitUhrzeitAL();
		ActionListener SpeichernAlle = new _SpeichernAlleAL();
		ActionListener Hilfe = new _HilfeAL();
		ActionListener Ueber = new _UeberAL();
		ChangeListener MsgLevelSliderCL = new _MsgLevelSliderCL();
		ChangeListener ZeilenTextAreaSliderCL = new _ZeilenTextAreaSliderCL();
		ChangeListener SpaltenTextAreaSliderCL = new _SpaltenTextAreaSliderCL();

		CaretListener TextAreaCL = new _TextAreaCL();

		ActionListener Insert2Clipboard = new Insert2ClipboardComboBoxAL();
		ActionListener Insert2ClipboardResetHistorie = new Insert2ClipboardComboBoxResetHistorieAL();

		// Menues aufbauen
		/**************** Datei ****************/
		menueDatei.addSeparator();
		menueDatei.add( fGUI.makeJMenuItem( "Ende", "Beenden", iiEnde, 'B', Ende ) );
		menueDatei.add( fGUI.makeJMenuItem( "Beenden alle Java-Applikationen von M.Muster", iiEndeAll, 'A', EndeAll ) );
		/****************************************/

		/**************** Bearbeiten ****************/
		menueBearbeiten.add( fGUI.makeJMenuItem( "Check", "Check Parameter", iiCheck, 'C', Check ) );
		// Kept in a field so that changeRunButtons can disable it together with the toolbar Run
		// button.
		_RunMenuItem = fGUI.makeJMenuItem( "_Run", "Ausfuehren", iiRun, 'A', Run );
		menueBearbeiten.add( _RunMenuItem );
		menueBearbeiten.add( fGUI.makeJMenuItem( "CommandlineAufruf", "Commandline Aufruf in Zwischenablage kopieren", iiCommandLine, 'L', CommandLine ) );
		menueBearbeiten.add( fGUI.makeJMenuItem( "Copy", "Kopieren in Zwischenablage", iiCopy, 'K', Copy ) );
		menueBearbeiten.add( fGUI.makeJMenuItem( "ClearOutput", "Clear Output", iiClear, 'R', ClearOutput ) );
		menueBearbeiten.add( fGUI.makeJMenuItem( "ResetCheckBoxenUndSlider", "Reset CheckBoxen und Slider", iiReset, 'T', ResetCheckBoxenundSlider ) );

		/******************** Ansicht ********************/
		/********** LookAndFeel **********/
		_FLookAndFeel.setMenue( menueAnsicht, LookAndFeel );
		/********** TextArea Zeilen umbrechen **********/
		_TextareaZeilenUmbrechenCheckBoxMenuItem = fGUI.makeJCheckBoxMenuItem( "_TextareaZeilenUmbrechenCheckBoxMenuItem", "Zeilen Umbrechen in Textarea", TextareaZeilenUmbrechen );
		// The check menu items start unselected here; restoreCheckBoxenUndSlider near the end of
		// the constructor replaces these states with the saved ones.
		_TextareaZeilenUmbrechenCheckBoxMenuItem.setSelected( false );
		menueAnsicht.add( _TextareaZeilenUmbrechenCheckBoxMenuItem );
		/********** MsgLevel mit anzeigen **********/
		_MsgLevelMitAnzeigenCheckBoxMenuItem = fGUI.makeJCheckBoxMenuItem( "_MsgLevelMitAnzeigen", "MsgLevel bei Meldungen mit anzeigen", MsgLevelMitAnzeigen );
		_MsgLevelMitAnzeigenCheckBoxMenuItem.setSelected( false );
		menueAnsicht.add( _MsgLevelMitAnzeigenCheckBoxMenuItem );
		/********** Uhrzeit bei Meldungen mit anzeigen **********/
		_FProtMitUhrzeitCheckBoxMenuItem = fGUI.makeJCheckBoxMenuItem( "_FProtMitUhrzeit", "Uhrzeit bei Meldungen mit anzeigen", FProtMitUhrzeit );
		_FProtMitUhrzeitCheckBoxMenuItem.setSelected( false );
		menueAnsicht.add( _FProtMitUhrzeitCheckBoxMenuItem );
		/********** Zeige Buttons **********/
		_ZeigeButtonsCheckBoxMenuItem = fGUI.makeJCheckBoxMenuItem( "_ZeigeButtons", "Zeige Buttons", ZeigeButtons );
		_ZeigeButtonsCheckBoxMenuItem.setSelected( false );
		menueAnsicht.add( _ZeigeButtonsCheckBoxMenuItem );
		/********** ResetOutput **********/
		_ResetOutputCheckBoxMenuItem = fGUI.makeJCheckBoxMenuItem( "_ResetOutputCheckBoxMenuItem", "Reset Output", ResetOutput );
		_ResetOutputCheckBoxMenuItem.setSelected( false );
		menueAnsicht.add( _ResetOutputCheckBoxMenuItem );
		/********** ZeigeParameterCheckBox **********/
		_ZeigeParameterCheckBoxMenuItem = fGUI.makeJCheckBoxMenuItem( "_ZeigeParameterCheckBoxMenuItem", "Zeige Parameter", ZeigeParameter );
		_ZeigeParameterCheckBoxMenuItem.setSelected( false );
		menueAnsicht.add( _ZeigeParameterCheckBoxMenuItem );

		/********** ZeigeDurchlaufzaehler **********/
		_ZeigeDurchlaufzaehlerCheckBoxMenuItem = fGUI.makeJCheckBoxMenuItem( "_ZeigeDurchlaufzaehler", "Nummer der Verarbeitung bei jeder Meldung anzeigen", ZeigeDurchlaufzaehler );
		_ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected( false );
		menueOptionen.add( _ZeigeDurchlaufzaehlerCheckBoxMenuItem );

		/********** ResetFocus **********/
		_ResetFocusCheckBoxMenuItem = fGUI.makeJCheckBoxMenuItem( "_ResetFocus", "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden", ResetFocus );
		_ResetFocusCheckBoxMenuItem.setSelected( false );
		menueOptionen.add( _ResetFocusCheckBoxMenuItem );

		/******************** Extras ********************/
		menueExtras.add( fGUI.makeJMenuItem( "SpeichernEinstellungen", "Einstellungen und Historien speichern", iiSpeichernAlle, 'S', SpeichernAlle ) );

		/******************** Hilfe ********************/
		menueHilfe.add( fGUI.makeJMenuItem( "Help", "Hilfe", iiHilfe, 'H', Hilfe ) );
		menueHilfe.add( fGUI.makeJMenuItem( "About", "Ueber InsertClipboard", null, 'U', Ueber ) );

		/**************** ToolBar ****************/
		JToolBar aJToolBar = new JToolBar();
		aJToolBar.setFloatable( false );
		aJToolBar.add( fGUI.makeToolBarJButton( "Check", iiCheck, "Check Parameter", Check ) );

		// Kept in a field because its enabled state is the busy flag that the Run listeners and
		// key action check.
		_RunButton = fGUI.makeToolBarJButton( "Run", iiRun, "Ausfuehren", Run );
		aJToolBar.add( _RunButton );

		aJToolBar.add( fGUI.makeToolBarJButton( "CommandlineAufruf", iiCommandLine, "Commandline Aufruf in Zwischenablage kopieren", CommandLine ) );
		aJToolBar.addSeparator();
		aJToolBar.add( fGUI.makeToolBarJButton( "Copy", iiCopy, "Kopieren in Zwischenablage", Copy ) );
		aJToolBar.add( fGUI.makeToolBarJButton( "ClearOutput", iiClear, "Output zuruecksetzen", ClearOutput ) );
		aJToolBar.add( fGUI.makeToolBarJButton( "ResetCheckBoxenUndSlider", iiReset, "Reset CheckBoxen und Slider", ResetCheckBoxenundSlider ) );
		aJToolBar.addSeparator();
		aJToolBar.add( fGUI.makeToolBarJButton( "SpeichernEinstellungen", iiSpeichernAlle, "Einstellungen und Historien speichern", SpeichernAlle ) );
		aJToolBar.addSeparator();
		aJToolBar.add( fGUI.makeToolBarJButton( "Ende", iiEnde, "Beenden", Ende ) );
		aJToolBar.add( fGUI.makeToolBarJButton( iiEndeAll, "Beenden alle Java-Applikationen von M.Muster", EndeAll ) );
		aJToolBar.addSeparator();
		aJToolBar.add( fGUI.makeToolBarJButton( "Help", iiHilfe, "Hilfe anzeigen", Hilfe ) );
		// The toolbar is placed inside the menu bar rather than in the content pane, so it sits on
		// the same row as the menus.
		menueLeiste.add( aJToolBar );

		/**************** MenueLeiste anhängen ****************/
		setJMenuBar( menueLeiste );

		// ContentPane aufbauen
		_ContentPane = getContentPane();
		_ContentPane.setLayout( new BorderLayout() );

		// InhaltsPanel aufbauen
		final JPanel allJPanel = new JPanel();
		FlowLayout allJPaneLayoutManager = ( FlowLayout ) allJPanel.getLayout();
		// The cast relies on FlowLayout being JPanel's default layout. Integer division halves the
		// default vertical gap of 5 to 2.
		allJPaneLayoutManager.setVgap( allJPaneLayoutManager.getVgap() / 2 );
		boolean CheckBoxAlsToggleButton = true;
		boolean PanelsMitBorder = true;
		JPanel n1JPanel = null;

		// 1.Zeile
		n1JPanel = fGUI.makeJPanel( PanelsMitBorder );
		JLabel oneLineLabel_1 = new JLabel( "In die Zwischenablage einfuegen" );
		n1JPanel.add( oneLineLabel_1 );

		// The history key joins this class's name with the parameter name. When no history exists
		// and the model has a non-empty default, that default becomes the first entry.
		Insert2ClipboardComboBox = fGUI.makeFJComboBox( futi.getClassName( this ) + ".Insert2Clipboard", "", Insert2Clipboard );
		if( Insert2ClipboardComboBox.getItemCount() == 0 && insertClipboard.getDefault( "Insert2Clipboard", "String" ).length() > 0 )
			Insert2ClipboardComboBox.addStringItem( insertClipboard.getDefault( "Insert2Clipboard", "String" ), false );
		n1JPanel.add( Insert2ClipboardComboBox );

		n1JPanel.add( fGUI.makeJButton( "Reset", Insert2ClipboardResetHistorie ) );

		// ToolTipTexte der jeweiligen Zeile an die Eintraege geben
		String ToolTipText = "neue Zeile mit /n";
		n1JPanel.setToolTipText( ToolTipText );
		// The tooltip is copied onto every child of the row. The cast to JComponent holds for the
		// label, combo box and button added above.
		for( int i = 0; i < n1JPanel.getComponentCount(); i++ )
		{
			JComponent JComponent4ToolTipText = ( JComponent ) n1JPanel.getComponent( i );
			JComponent4ToolTipText.setToolTipText( ToolTipText );
		}

		allJPanel.add( n1JPanel );

		// Nte Zeile
		JPanel n95JPanel = fGUI.makeJPanel( PanelsMitBorder );
		// In den Slidern wird über den Namen die Auswahl übermittelt
		_ZeilenTextAreaLabel = new JLabel();
		// The row slider allows 1 to 100 rows and starts at the count that fGUI supplies; the
		// restore step may replace that value later.
		_ZeilenTextAreaSlider = fGUI.makeJSlider( "_ZeilenTextArea", 1, 100, fGUI.getAnzahlZeilenTextArea(), "Zeilen TextArea", ZeilenTextAreaSliderCL, _ZeilenTextAreaLabel, n95JPanel, CheckBoxAlsToggleButton );
		allJPanel.add( n95JPanel );

		// n+1te Zeile
		JPanel n96JPanel = fGUI.makeJPanel( PanelsMitBorder );
		// In den Slidern wird über den Namen die Auswahl übermittelt
		_SpaltenTextAreaLabel = new JLabel();
		_SpaltenTextAreaSlider = fGUI.makeJSlider( "_SpaltenTextArea", 10, 360, fGUI.getAnzahlSpaltenTextArea(), "Spalten TextArea", SpaltenTextAreaSliderCL, _SpaltenTextAreaLabel, n96JPanel,
				CheckBoxAlsToggleButton );
		allJPanel.add( n96JPanel );

		// n+2te Zeile
		JPanel n97JPanel = fGUI.makeJPanel( PanelsMitBorder );
		// In den Slidern wird über den Namen die Auswahl übermittelt
		_MsgLevelLabel = new JLabel();
		// The message level slider covers 0 to 30 and starts at 0. Its name '_MessageLevel' is the
		// one the reset action skips.
		_MsgLevelSlider = fGUI.makeJSlider( "_MessageLevel", 0, 30, 0, "Message Level", MsgLevelSliderCL, _MsgLevelLabel, n97JPanel, CheckBoxAlsToggleButton );
		allJPanel.add( n97JPanel );

		// n+3te Zeile
		// Label fuer TextArea
		_JTextAreaLabel1 = fGUI.makeJLabel( "Zeilen: 0", CheckBoxAlsToggleButton );
		allJPanel.add( _JTextAreaLabel1 );

		// n+4te Zeile
		// TextArea fuer die Ausgaben
		_JTextArea = new FJTextArea( fGUI.getAnzahlZeilenTextArea(), fGUI.getAnzahlSpaltenTextArea() );
		fProt.setTextArea( _JTextArea );
		// Read-only because the area only shows FProt output.
		_JTextArea.setEditable( false );
		_JTextArea.addCaretListener( TextAreaCL );

		// TextArea in eine ScrollPane legen
		JScrollPane scrJTextArea = new JScrollPane( _JTextArea );
		scrJTextArea.setWheelScrollingEnabled( true );
		allJPanel.add( scrJTextArea );
		_ContentPane.add( allJPanel );

		// Button-Bar zusammenbauen
		final JPanel sJPanel = new JPanel();
		sJPanel.add( fGUI.makeJButton( "Check", "Check Parameter", Check ) );
		sJPanel.add( fGUI.makeJButton( "Run", "Ausfuehren", Run ) );
		sJPanel.add( fGUI.makeJButton( "Copy", "Kopieren", Copy ) );
		sJPanel.add( fGUI.makeJButton( "ClearOutput", "Clear Output", ClearOutput ) );
		sJPanel.add( fGUI.makeJButton( "ResetCheckBoxenUndSlider", "Reset CheckBoxen und Slider", ResetCheckBoxenundSlider ) );
		// The Reset Output and Zeige Parameter toggles live only in the lower bar, so
		// checkClearOutput and the worker read values that the user may see only in the menu when
		// the bar is hidden.
		_ResetOutputCheckBox = fGUI.makeJCheckBox( "_ResetOutputCheckBox", "Reset Output", CheckBoxAlsToggleButton, ResetOutput );
		sJPanel.add( _ResetOutputCheckBox );
		_ZeigeParameterCheckBox = fGUI.makeJCheckBox( "_ZeigeParameterCheckBox", "Zeige Parameter", CheckBoxAlsToggleButton, ZeigeParameter );
		sJPanel.add( _ZeigeParameterCheckBox );

		_JTextAreaLabel2 = fGUI.makeJLabel( "Zeilen: 0", CheckBoxAlsToggleButton );
		sJPanel.add( _JTextAreaLabel2 );

		// Only stored here and not added to the content pane; changeButtons(0) below decides
		// whether it is shown.
		_SJPanel = sJPanel;

		// Setzen der Felder
		_CheckBoxenUndSlider = new JComponent[13];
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

		// CheckBoxen und Slider restaurieren
		fGUI.restoreCheckBoxenUndSlider( futi.getClassName( this ), _CheckBoxenUndSlider );

		// Applies the restored slider values to the output area's size.
		_JTextArea.setRows( _ZeilenTextAreaSlider.getValue() );
		_JTextArea.setColumns( _SpaltenTextAreaSlider.getValue() );

		// changeButtons(0) shows or hides the lower bar according to the restored Zeige Buttons
		// state without changing the row count.
		changeButtons( 0 );
		// The cached flags and FProt options are taken from the restored menu item states here
		// instead of relying on the item listeners.
		set_ZeigeDurchlaufzaehler( _ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected() );
		set_ResetFocus( _ResetFocusCheckBoxMenuItem.isSelected() );
		// Zeilen in der TextArea umbrechen
		set_TextareaZeilenUmbrechen( _TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected() );
		_JTextArea.setLineWrap( is_TextareaZeilenUmbrechen() );
		// Message Level mit anzeigen
		fProt.setMsgLevelMitAusgeben( _MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected() );
		// Uhrzeit mit anzeigen
		fProt.setMitUhrzeit( _FProtMitUhrzeitCheckBoxMenuItem.isSelected() );
	}

	// ************************************
	// * eigene Methoden GUI
	// ************************************

	/**
	 * callHilfe mit der Hilfe
	 */
	public void callHilfe()
	{
		FGUI fGUI = FGUI.instance();
		Futi futi = Futi.instance();
		// The help text is assembled by successive verbindenStringArray calls from a seed array
		// with one empty entry, the model's help text, its parameter description and the resource
		// GUIStandardfunktionen, then shown in an info window with the logo.
		String[] HilfeText = {""};
		HilfeText = FString.verbindenStringArray( HilfeText, HilfeText );
		HilfeText = FString.verbindenStringArray( insertClipboard.getHilfeText(), HilfeText );
		HilfeText = FString.verbindenStringArray( HilfeText, insertClipboard.getParameterBeschreibung() );
		HilfeText = FString.verbindenStringArray( HilfeText, futi.readResource( "GUIStandardfunktionen" ) );
		fGUI.displayInfoText( HilfeText, "Hilfe", getContentPane(), fGUI.makeImageIcon( "Logo.jpg" ) );
	}

	/**
	 * Change buttons
	 *
	 * @param anzahlZeilen
	 */
	void changeButtons( int anzahlZeilen )
	{
		// anzahlZeilen is the number of output rows traded for the lower bar: showing the bar
		// subtracts it from the row slider, and hiding the bar adds it back. Example: with the
		// slider at 20, showing the bar with 2 gives 18 rows. JSlider clamps to its minimum of 1,
		// so starting from 1 a show stays at 1 and a later hide gives 3. The first label is hidden
		// while the bar is shown because the bar carries its own line-count label.
		if( _ZeigeButtonsCheckBoxMenuItem.isSelected() )
		{
			_ContentPane.add( _SJPanel, BorderLayout.SOUTH );
			_ZeilenTextAreaSlider.setValue( _ZeilenTextAreaSlider.getValue() - anzahlZeilen );
			_JTextArea.setRows( _ZeilenTextAreaSlider.getValue() );
			_JTextArea.setColumns( _SpaltenTextAreaSlider.getValue() );
			_JTextAreaLabel1.setVisible( false );
		}
		else
		{
			_ContentPane.remove( _SJPanel );
			_ZeilenTextAreaSlider.setValue( _ZeilenTextAreaSlider.getValue() + anzahlZeilen );
			_JTextArea.setRows( _ZeilenTextAreaSlider.getValue() );
			_JTextArea.setColumns( _SpaltenTextAreaSlider.getValue() );
			_JTextAreaLabel1.setVisible( true );
		}
	}

	/**
	 * Change Run buttons
	 *
	 * @param enable
	 */
	void changeRunButtons( boolean enable )
	{
		// Switches the toolbar Run button and the Run menu item together. The lower bar's Run
		// button keeps its state, but it shares the listener that checks the toolbar button.
		_RunButton.setEnabled( enable );
		_RunMenuItem.setEnabled( enable );
	}

	/**
	 * checkClearOutput to check the clear Output
	 */
	void checkClearOutput()
	{
		// Reads only the toggle button, which the menu item is mirrored into.
		if( _ResetOutputCheckBox.isSelected() ) clearOutput();
	}

	/**
	 * clearOutput
	 */
	void clearOutput()
	{
		_JTextArea.setText( "" );
	}

	/**
	 * closeCaller
	 */
	void closeCaller()
	{
		// Disposes every frame whose title equals the caller name, but only when closing was
		// requested and the name is non-null and non-empty.
		if( is_CloseCaller() && get_CallerName() != null && get_CallerName().length() > 0 )
			for( int i = 0; i < Frame.getFrames().length; i++ )
				if( Frame.getFrames()[i].getTitle().compareTo( get_CallerName() ) == 0 ) Frame.getFrames()[i].dispose();
	}

	// ************************************
	// * Aufruf Anwendung mit SwingWorker
	// ************************************

	/**
	 * execRunMitSwingWorker
	 */
	void execRunMitSwingWorker()
	{
		// The model value and the Zeige Parameter state are read on the event thread before the
		// worker starts, so doInBackground does not read Swing components for them.
		checkClearOutput();
		setWerte();
		final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();
		// Der SwingWorker bekommt den Run uebergeben
		SwingWorker<String, String> worker = new SwingWorker<String, String>()
		{
			// Set on the worker thread and read in done() on the event thread; SwingWorker runs
			// done() after doInBackground has finished.
			boolean werteInsGUI = false;
			@Override
			protected String doInBackground() throws Exception
			{
				Futi futi = Futi.instance();
				// Protokoll-Instanz holen, ueber die die Usertexte ausgegeben werden
				final FProt fProt = FProt.instance();
				// Formatierung der Laufzeit
				NumberFormat nf = NumberFormat.getInstance();
				nf.setMaximumFractionDigits( 2 );
				nf.setMinimumFractionDigits( 2 );

				// The counter is incremented before the start banner, so both banners of one run
				// show the same number; the third run logs 'Start 3. Verarbeitung' and 'Ende (3)'.
				increment_Anzahl_Runs();
				// The time is added to the banner only when FProt does not already put the time on
				// every line.
				fProt.prot( "=========== Start " + get_Anzahl_Runs() + ". Verarbeitung" + ( fProt.isMitUhrzeit() ? "" : " : " + futi.getZeit() ) + " ===========" );
				// With the option on, every message of this run is prefixed with the run number,
				// for example 'V3'.
				if( is_ZeigeDurchlaufzaehler() ) fProt.setUserPrefix( "V" + get_Anzahl_Runs() );
				long start = ( new Date() ).getTime();

				try
				{
					// Any exception from showing the parameters or from running the model is
					// logged with its stack trace and not propagated, so the end banner and done()
					// still follow. A failure in run leaves werteInsGUI false.
					if( zeigeParameter ) insertClipboard.zeigenParameter();
					insertClipboard.run();
					if( insertClipboard.isSetzenWerteInGUInachRun() ) werteInsGUI = true;
				}
				catch( Exception ex )
				{
					fProt.prot( ex.toString() );
					for( StackTraceElement element : ex.getStackTrace() )
						fProt.prot( element.toString() );
				}

				long ende = ( new Date() ).getTime();
				// The prefix is cleared so that messages outside the run no longer carry the run
				// number.
				if( is_ZeigeDurchlaufzaehler() ) fProt.setUserPrefix( "" );
				// The elapsed milliseconds are divided by 1000.0 and formatted with exactly two
				// decimals in the default locale; 1234 ms prints as 1.23 or 1,23 depending on the
				// locale.
				fProt.prot( "=========== Ende (" + get_Anzahl_Runs() + ") : " + ( fProt.isMitUhrzeit() ? "" : futi.getZeit() + ", " )
						+ nf.format( ( ende - start ) / 1000.0 ) + " Sek. ===========" );
				return "";
			}

			@Override
			protected void done()
			{
				// Runs on the event thread. It copies the model value back into the combo box when
				// the model asks for that, then re-enables the Run controls so the next run can
				// start.
				if( werteInsGUI ) getWerte();
				changeRunButtons( true );
				// GUI wieder normal machen
			}
		};
		worker.execute();
	}

	// **************************************
	// * essentielle Methoden
	// **************************************

	/**
	 * get_Anzahl_Runs
	 *
	 * @return
	 */
	int get_Anzahl_Runs()
	{
		return _Anzahl_Runs;
	}

	/**
	 * get_CallerName
	 *
	 * @return
	 */
	public String get_CallerName()
	{
		return _CallerName;
	}

	/**
	 * getWerte
	 */
	void getWerte()
	{
		// nur falls Werte von der Klasse zurückgeliefert werden, gibt es hier auch Action

		if( insertClipboard.getInsert2Clipboard().length() != 0 )
			Insert2ClipboardComboBox.addStringItem( insertClipboard.getInsert2Clipboard(), true );
	}

	/**
	 * increment_Anzahl_Runs
	 */
	void increment_Anzahl_Runs()
	{
		// Called only from doInBackground. The busy check on the Run button keeps two runs from
		// overlapping.
		_Anzahl_Runs++;
	}

	/**
	 * is_CloseCaller
	 *
	 * @return
	 */
	public boolean is_CloseCaller()
	{
		return _CloseCaller;
	}

	/**
	 * is_ResetFocus
	 *
	 * @return
	 */
	boolean is_ResetFocus()
	{
		return _ResetFocus;
	}

	/**
	 * is_TextareaZeilenUmbrechen
	 *
	 * @return
	 */
	boolean is_TextareaZeilenUmbrechen()
	{
		return _TextareaZeilenUmbrechen;
	}

	/**
	 * is_ZeigeDurchlaufzaehler
	 *
	 * @return
	 */
	boolean is_ZeigeDurchlaufzaehler()
	{
		return _ZeigeDurchlaufzaehler;
	}

	/**
	 * resetFocus
	 */
	void resetFocus()
	{
		// Returns focus to the root pane, where set_ActionKey registers the F1, F2, Ctrl+H and
		// Ctrl+S bindings, but only while the Reset Focus option is on.
		if( is_ResetFocus() ) getRootPane().requestFocus();
	}

	/**
	 * run: baut die GUI in einem neuen Fenster auf und schliesst ggf. den Aufrufer
	 */
	public void run()
	{
		FGUI fGUI = FGUI.instance();
		Futi futi = Futi.instance();

		// Builds a new, separate frame with its own model instead of showing this instance. It
		// gets the title InsertClipboard, which the Ende action matches, and its size and position
		// from saved settings. After it is visible, closeCaller runs with this instance's caller
		// flags, not the new frame's.
		JFrame jFrame = ( new InsertClipboardG() );
		jFrame.setTitle( "InsertClipboard" );
		// Icon
		jFrame.setIconImage( fGUI.makeImageIcon( "Logo.jpg" ).getImage() );
		// The window's close button only disposes this frame and does not end the JVM while other
		// frames exist.
		jFrame.setDefaultCloseOperation( javax.swing.WindowConstants.DISPOSE_ON_CLOSE );
		// Ort und Größe
		fGUI.setOrtGroesse( jFrame, futi.getClassName( jFrame ) );
		jFrame.setVisible( true );
		closeCaller();
	}

	/**
	 * saveHistorieUndEinstellungen
	 */
	void saveHistorieUndEinstellungen()
	{
		// Stores the combo box history, the window bounds as 'x:y:width:height' (for example
		// '100:50:800:600'), the current look and feel name and the states of all controls in
		// _CheckBoxenUndSlider, each under this class's name.
		FGUI fGUI = FGUI.instance();
		Futi futi = Futi.instance();
		// Historien abspeichern
		Insert2ClipboardComboBox.writeHistory();
		// POSITION UnD GROESSE SAVEN
		futi.saveField( futi.getClassName( this ), "OrtGroesse", getX() + ":" + getY() + ":" + getWidth() + ":" + getHeight() );
		// letzten LookAndFeel mit abspeichern
		Futi.instance().saveField( futi.getClassName( this ), "LookAndFeel", _FLookAndFeel.getLnFName() );
		// CheckBoxen Speichern
		fGUI.saveCheckBoxenUndSlider( futi.getClassName( this ), _CheckBoxenUndSlider );
	}

	/**
	 * set_ActionKey
	 */
	void set_ActionKey()
	{
		// RunAction
		getRootPane().getInputMap().put( KeyStroke.getKeyStroke( "F2" ), "RunKeyAction" );

		// falls F2 nicht geht
		getRootPane().getInputMap().put( KeyStroke.getKeyStroke( KeyEvent.VK_S,
				KeyEvent.CTRL_DOWN_MASK ), "RunKeyAction" );
		// getInputMap() without a condition returns the WHEN_FOCUSED map, so these keys work only
		// while the root pane itself holds focus. That is the reason for the Reset Focus option.
		// F2 and Ctrl+S share one action name and therefore trigger the same run action.
		getRootPane().getActionMap().put( "RunKeyAction", new _RunKA() );

		// HilfeAction
		getRootPane().getInputMap().put( KeyStroke.getKeyStroke( "F1" ), "HilfeKeyAction" );

		// falls F1 nicht geht
		getRootPane().getInputMap().put( KeyStroke.getKeyStroke( KeyEvent.VK_H,
				KeyEvent.CTRL_DOWN_MASK ), "HilfeKeyAction" );
		// F1 and Ctrl+H are mapped to the same help action in the same way.
		getRootPane().getActionMap().put( "HilfeKeyAction", new _HilfeKA() );
	}

	/**
	 * set_CallerName
	 *
	 * @param callerName
	 */
	void set_CallerName( String callerName )
	{
		_CallerName = callerName;
	}

	/**
	 * set_CloseCaller
	 *
	 * @param closeCaller
	 */
	void set_CloseCaller( boolean closeCaller )
	{
		_CloseCaller = closeCaller;

	}

	/**
	 * set_ResetFocus
	 *
	 * @param resetFocus
	 */
	void set_ResetFocus( boolean resetFocus )
	{
		_ResetFocus = resetFocus;
	}

	/**
	 * set_TextareaZeilenUmbrechen
	 *
	 * @param textareaZeilenUmbrechen
	 */
	void set_TextareaZeilenUmbrechen( boolean textareaZeilenUmbrechen )
	{
		_TextareaZeilenUmbrechen = textareaZeilenUmbrechen;
	}

	/**
	 * set_ZeigeDurchlaufzaehler
	 *
	 * @param zeigeDurchlaufzaehler
	 */
	void set_ZeigeDurchlaufzaehler( boolean zeigeDurchlaufzaehler )
	{
		_ZeigeDurchlaufzaehler = zeigeDurchlaufzaehler;
	}

	/**
	 * setWerte
	 */
	void setWerte()
	{
		// falls das Modell des Parameter ein Item ist, dieses verwenden
		// sonst den Default der Klasse
		if( Insert2ClipboardComboBox.getCurrentItem() == null )
			insertClipboard.setInsert2Clipboard();
		else
			insertClipboard.setInsert2Clipboard( Insert2ClipboardComboBox.getCurrentItem() );
	}

	/**
	 * main: baut die GUI auf
	 */
	public static void main( String args[] )
	{
		// Standalone entry point. It builds and shows one frame the way run() does, but uses the
		// LogoIcon.gif window icon and closes no caller.
		FGUI fGUI = FGUI.instance();
		Futi futi = Futi.instance();

		JFrame jFrame = ( new InsertClipboardG() );
		jFrame.setTitle( "InsertClipboard" );
		jFrame.setIconImage( fGUI.makeImageIcon( "LogoIcon.gif" ).getImage() );
		jFrame.setDefaultCloseOperation( javax.swing.WindowConstants.DISPOSE_ON_CLOSE );

		// Groesse und Position setzen
		fGUI.setOrtGroesse( jFrame, futi.getClassName( jFrame ) );
		jFrame.setVisible( true );
	}
}

/*
 * Builds a Swing window with menus, a toolbar, sliders and an output text area that FProt writes
 * its log into, and runs the processing step on a SwingWorker. Each control is wired to one of the
 * inner listener classes, which mostly pass a setting to FProt or the text area and then call
 * resetFocus. Run disables itself and enables Cancel through changeRunButtons, then starts a
 * worker that records its thread in _SwingWorker_Thread. The worker's done() or the Cancel handler
 * writes the end line and enables Run again. Control states are restored from the history store in
 * the constructor and written back by saveHistorieUndEinstellungen from the Ende, EndeAll and save
 * actions.
 */
package de.dorrira.jfi.Muster;

// $$$ insert imports
import com.apple.eawt.Application;

import de.dorrira.jfi.Uti.FGUI;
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
 *	Muster 2 des Codes einer GUI
 * .LookAndFeel, Sliders, Protokoll
 *
 */
public class Muster2GUICode extends JFrame
{
	private static final long	serialVersionUID	= 1L;

	/**
	 * Stops the running worker by searching the thread groups above the event thread's group for
	 * the thread recorded in _SwingWorker_Thread. The worker's finally block clears that field, so
	 * once a run's work is over nothing matches and this handler only logs and refocuses.
	 */
	class _CancelAL implements ActionListener
	{
		@Override
		public void actionPerformed (final ActionEvent e)
		{
			// The message is logged before the search, so it appears even when no thread is found
			// or stopped.
			FProt.instance ().prot ("Abbruch durch den Benutzer veranlasst");

			ThreadGroup threadGroup = Thread.currentThread ().getThreadGroup ();

			ThreadGroup parent;

			// Each pass moves one level up before enumerating, so the event thread's own group is
			// never listed by itself, only its ancestors. Because enumerate also walks subgroups,
			// an ancestor's list includes the threads of all groups below it. The loop ends at the
			// top group, whose getParent returns null.
			while ((parent = threadGroup.getParent ()) != null)
			{
				if (threadGroup != null)
				{
					threadGroup = parent;

					if (threadGroup != null)
					{
						// Ermitteln des Threads
						final Thread[] threadList = new Thread[threadGroup.activeCount ()];
						// activeCount is only an estimate; enumerate fills at most
						// threadList.length slots and leaves the rest null, and the null check
						// below skips those slots.
						threadGroup.enumerate (threadList);

						for (final Thread thread : threadList)
						{
							// Matches only the pool thread of the worker this window started;
							// empty slots and the workers of other windows are skipped.
							if (thread != null && thread == _SwingWorker_Thread && thread.getName ().startsWith ("SwingWorker-pool"))
							{
								// Only a thread reported as RUNNABLE is stopped. If the worker is
								// blocked or waiting at that moment, nothing is stopped, the abort
								// flag stays false and Run stays disabled until done() runs.
								if (thread.getState ().toString ().compareToIgnoreCase ("RUNNABLE") == 0)
								{
									try
									{
										thread.stop ();
										// The flag is set only after stop returns without
										// throwing; done() reads it and leaves out the normal end
										// line, because this handler writes the Abbruch line
										// itself.
										set_SwingWorker_Abbruch (true);
									}
									catch (final Exception e1)
									{
										// On failure the flag stays false, so the Abbruch line
										// below is not written.
										FProt.instance ().prot ("Abbruch nicht moeglich: " + e1);
									}
								}
							}
						}
					}
				}
			}

			// prot_SwingWorker_Ende measures from _SwingWorker_Start, so the reported time covers
			// the run up to the stop.
			if (is_SwingWorker_Abbruch ())
			{
				prot_SwingWorker_Ende ("Abbruch");
			}

			// Run is enabled again only when a worker was stopped; otherwise done() enables it
			// when the worker ends.
			if (is_SwingWorker_Abbruch ())
			{
				changeRunButtons (true);
			}
			resetFocus ();
		}
	}

	/**
	 * Applies the current inputs through setWerte without starting a worker, after clearing the
	 * output if the Reset Output toggle is on.
	 */
	class _CheckAL implements ActionListener
	{
		@Override
		public void actionPerformed (final ActionEvent e)
		{
			checkClearOutput ();
			setWerte ();
			// $$$ insert Statements fuer Check
			resetFocus ();
		}
	}

	class _ClearOutputAL implements ActionListener
	{
		@Override
		public void actionPerformed (final ActionEvent e)
		{
			clearOutput ();
			resetFocus ();
		}
	}

	/**
	 * Builds a java command line for the current settings, logs it and copies it to the clipboard.
	 */
	class _CommandLineAL implements ActionListener
	{
		@Override
		public void actionPerformed (final ActionEvent e)
		{
			String Zeile = "java ";

			checkClearOutput ();
			setWerte ();

			// The -cp option with the jar path from Futi is left out only when user.name is
			// exactly anwender and os.name is exactly Windows XP. Otherwise Zeile becomes, for
			// example, java -cp /pfad/app.jar with a trailing space so further arguments can
			// follow.
			Zeile =
					Zeile +
							(FSystemProperties.holenSystemProperty ("user.name").compareTo ("anwender") == 0 && FSystemProperties
							.holenSystemProperty ("os.name").compareTo ("Windows XP") == 0 ? "" : "-cp " + Futi.getJarPfadundDateiname () + " ");
			// $$$ erzeugen CommandlineAufruf

			FProt.instance ().prot (Zeile);
			Futi.instance ().copyToClipboard (Zeile);
			resetFocus ();
		}
	}

	/**
	 * Copies the whole output area, not just a selection.
	 */
	class _CopyAL implements ActionListener
	{
		@Override
		public void actionPerformed (final ActionEvent e)
		{
			Futi.instance ().copyToClipboard (_JTextArea.getText ());
			resetFocus ();
		}
	}

	/**
	 * Saves settings, then disposes every frame titled Muster2GUICode, so all open windows of this
	 * class close, not only the one that was clicked.
	 */
	class _EndeAL implements ActionListener
	{
		@Override
		public void actionPerformed (final ActionEvent e)
		{
			saveHistorieUndEinstellungen ();

			for (int i = 0; i < Frame.getFrames ().length; i++)
			{
				if (Frame.getFrames ()[i].getTitle ().compareTo ("Muster2GUICode") == 0)
					Frame.getFrames ()[i].dispose ();
			}

			// The JVM is ended here only if Frame.getFrames reports no frames at all; otherwise
			// the remaining windows keep running.
			if (Frame.getFrames ().length == 0)
				System.exit (0);
		}
	}

	/**
	 * Saves this window's settings and ends the whole JVM, which closes every window in it; other
	 * open windows do not save through this path.
	 */
	class _EndeAllAL implements ActionListener
	{
		@Override
		public void actionPerformed (final ActionEvent e)
		{
			saveHistorieUndEinstellungen ();
			System.exit (0);
		}
	}

	/**
	 * Passes the menu state to FProt. The start and end lines of a run check isMitUhrzeit and add
	 * their own time only when FProt does not add one.
	 */
	class _FProtMitUhrzeitAL implements ActionListener
	{
		@Override
		public void actionPerformed (final ActionEvent e)
		{
			FProt.instance ().setMitUhrzeit (_FProtMitUhrzeitCheckBoxMenuItem.isSelected ());
			resetFocus ();
		}
	}

	class _HilfeAL implements ActionListener
	{
		@Override
		public void actionPerformed (final ActionEvent e)
		{
			callHilfe ();
			resetFocus ();
		}
	}

	/**
	 * Applies the look and feel named by the clicked entry's action command through _FLookAndFeel,
	 * which received this listener together with the Ansicht menu in setMenue.
	 */
	class _LookAndFeelAL implements ActionListener
	{
		@Override
		public void actionPerformed (final ActionEvent e)
		{
			_FLookAndFeel.checkAndSetLookAndFeel (e.getActionCommand (), getContentPane ());

			// um auf die Aenderung der Schriftgroesse im Output zu reagieren
			final int BreiteTextArea_alt = _JTextArea.getWidth ();
			final int BreiteTextArea_neu = _JTextArea.getWidth ();

			if (BreiteTextArea_neu > 0)
			{
				_JTextArea.setColumns (Math.round (_JTextArea.getColumns () * BreiteTextArea_alt / BreiteTextArea_neu));
				// The extra text areas are rescaled only when they exist; in this class they stay
				// null.
				if (null != _JTextArea1)
					_JTextArea1.setColumns (Math.round (_JTextArea1.getColumns () * BreiteTextArea_alt / BreiteTextArea_neu));
				if (null != _JTextArea2)
					_JTextArea2.setColumns (Math.round (_JTextArea2.getColumns () * BreiteTextArea_alt / BreiteTextArea_neu));
			}
			resetFocus ();
		}
	}

	/**
	 * Passes the menu state to FProt, which controls whether messages show their level.
	 */
	class _MsgLevelMitAnzeigenAL implements ActionListener
	{
		@Override
		public void actionPerformed (final ActionEvent e)
		{
			FProt.instance ().setMsgLevelMitAusgeben (_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected ());
			resetFocus ();
		}
	}

	/**
	 * Sends the slider value, 0 to 30 as set up in the constructor, to FProt as the message level,
	 * and shows it in the label as, for example, [5].
	 */
	class _MsgLevelSliderCL implements ChangeListener
	{
		@Override
		public void stateChanged (final ChangeEvent e)
		{
			FProt.instance ().setMsgLevel (_MsgLevelSlider.getValue ());
			_MsgLevelLabel.setText (" [" + _MsgLevelSlider.getValue () + "]");
			resetFocus ();
		}
	}

	/**
	 * Stores the option. From then on, every handler's final resetFocus call moves focus to the
	 * root pane while it is true.
	 */
	class _ResetFocusAL implements ActionListener
	{
		@Override
		public void actionPerformed (final ActionEvent e)
		{
			set_ResetFocus (_ResetFocusCheckBoxMenuItem.isSelected ());
			resetFocus ();
		}
	}

	/**
	 * Keeps the Reset Output menu item and the bottom toggle in step, telling them apart by the
	 * component name inside the event source's toString.
	 */
	class _ResetOutputAL implements ActionListener
	{
		@Override
		public void actionPerformed (final ActionEvent e)
		{
			final String toString = e.getSource ().toString ();

			String Name = "";

			try
			{
				// Component.toString puts the name right after the class name, as in
				// javax.swing.JCheckBoxMenuItem[_ResetOutputCheckBoxMenuItem,0,0,...], so the text
				// between the first [ and the first comma is the name. When no comma is present,
				// substring throws, the exception is ignored and Name stays empty, so neither
				// branch runs.
				Name = toString.substring (toString.indexOf ("[") + 1, toString.indexOf (","));
			}
			catch (final Exception e1)
			{
			}

			// Each branch copies the state of the control that fired onto its partner. setSelected
			// does not fire an action event, so this does not call back into this listener.
			if (Name.compareTo ("_ResetOutputCheckBoxMenuItem") == 0)
				_ResetOutputCheckBox.setSelected (_ResetOutputCheckBoxMenuItem.isSelected ());
			if (Name.compareTo ("_ResetOutputCheckBox") == 0)
				_ResetOutputCheckBoxMenuItem.setSelected (_ResetOutputCheckBox.isSelected ());

			resetFocus ();
		}
	}

	/**
	 * Starts one run: Run is disabled and Cancel enabled before the worker starts, and the
	 * worker's done() later reverses this.
	 */
	class _RunAL implements ActionListener
	{
		@Override
		public void actionPerformed (final ActionEvent e)
		{
			// This guard is needed because the Run button in the bottom panel is not disabled by
			// changeRunButtons; while a worker runs, _RunButton is disabled and a second start is
			// ignored.
			if (!_RunButton.isEnabled ())
				return;
			changeRunButtons (false);
			execRunMitSwingWorker ();
			resetFocus ();
		}
	}

	/**
	 * Sets the output area's width in columns, from 10 to 360 as set by the slider range in the
	 * constructor.
	 */
	class _SpaltenTextAreaSliderCL implements ChangeListener
	{
		@Override
		public void stateChanged (final ChangeEvent e)
		{
			_SpaltenTextAreaLabel.setText (" [" + _SpaltenTextAreaSlider.getValue () + "]");
			_JTextArea.setColumns (_SpaltenTextAreaSlider.getValue ());
			resetFocus ();
		}
	}

	/**
	 * Writes position, size, look and feel and control states without closing the window.
	 */
	class _SpeichernAlleAL implements ActionListener
	{
		@Override
		public void actionPerformed (final ActionEvent e)
		{
			saveHistorieUndEinstellungen ();
			resetFocus ();
		}
	}

	/**
	 * Updates both line-count labels on every caret move; with no extra text areas the text reads,
	 * for example, Zeilen:42. Only one label is visible at a time: _JTextAreaLabel1 above the
	 * output is hidden while the bottom panel holding _JTextAreaLabel2 is shown.
	 */
	class _TextAreaCL implements CaretListener
	{
		@Override
		public void caretUpdate (final CaretEvent e)
		{
			String Text = "Zeilen:";

			if (null != _JTextArea1)
				Text = Text + _JTextArea1.getLineCountExact () + ",";
			if (null != _JTextArea2)
				Text = Text + _JTextArea2.getLineCountExact () + ",";

			_JTextAreaLabel1.setText (Text + _JTextArea.getLineCountExact ());
			_JTextAreaLabel2.setText (Text + _JTextArea.getLineCountExact ());
			resetFocus ();
		}
	}

	/**
	 * Stores the wrap option and applies it to the output at once; the constructor applies the
	 * restored value the same way.
	 */
	class _TextareaZeilenUmbrechenAL implements ActionListener
	{
		@Override
		public void actionPerformed (final ActionEvent e)
		{
			set_TextareaZeilenUmbrechen (_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected ());
			_JTextArea.setLineWrap (is_TextareaZeilenUmbrechen ());
			resetFocus ();
		}
	}

	/**
	 * Shows the info dialog with the name from Futi.getClassName and the Logo.jpg icon.
	 */
	class _UeberAL implements ActionListener
	{
		@Override
		public void actionPerformed (final ActionEvent e)
		{
			JOptionPane.showMessageDialog (getContentPane (), Futi.getClassName (this)
					+ System.getProperty ("line.separator") + "generiert am: "
					// $$$ insert _UeberAL()
					+ System.getProperty ("line.separator") + "Entwickler: A.Beispiel"
					+ System.getProperty ("line.separator"), "Info", JOptionPane.INFORMATION_MESSAGE, FGUI.makeImageIcon ("Logo.jpg"));
			resetFocus ();
		}
	}

	/**
	 * Shows or hides the bottom button panel through changeButtons; the 2 is the number of output
	 * rows given up while the panel is shown and taken back when it is hidden.
	 */
	class _ZeigeButtonsAL implements ActionListener
	{
		@Override
		public void actionPerformed (final ActionEvent e)
		{
			changeButtons (2);
			resetFocus ();
		}
	}

	/**
	 * The flag is read at the start of each run and when its end line is written, so a change
	 * applies from the next run.
	 */
	class _ZeigeDurchlaufzaehlerAL implements ActionListener
	{
		@Override
		public void actionPerformed (final ActionEvent e)
		{
			set_ZeigeDurchlaufzaehler (_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected ());
			resetFocus ();
		}
	}

	/**
	 * Uses the same name-based syncing as _ResetOutputAL, here for the Zeige Parameter menu item
	 * and bottom toggle.
	 */
	class _ZeigeParameterAL implements ActionListener
	{
		@Override
		public void actionPerformed (final ActionEvent e)
		{
			final String toString = e.getSource ().toString ();

			String Name = "";

			try
			{
				Name = toString.substring (toString.indexOf ("[") + 1, toString.indexOf (","));
			}
			catch (final Exception e1)
			{
			}

			if (Name.compareTo ("_ZeigeParameterCheckBoxMenuItem") == 0)
				_ZeigeParameterCheckBox.setSelected (_ZeigeParameterCheckBoxMenuItem.isSelected ());
			if (Name.compareTo ("_ZeigeParameterCheckBox") == 0)
				_ZeigeParameterCheckBoxMenuItem.setSelected (_ZeigeParameterCheckBox.isSelected ());

			resetFocus ();
		}
	}

	class _ZeilenTextAreaSliderCL implements ChangeListener
	{
		@Override
		public void stateChanged (final ChangeEvent e)
		{
			_ZeilenTextAreaLabel.setText (" [" + _ZeilenTextAreaSlider.getValue () + "]");
			_JTextArea.setRows (_ZeilenTextAreaSlider.getValue ());
			resetFocus ();
		}
	}
	// $$$ insert ActionListener

	public static void main (final String[] args)
	{
		// Builds the window, then sets its icon, close behaviour and bounds before making it
		// visible; run repeats these steps for a window opened from other code.
		final JFrame jFrame = new Muster2GUICode ();
		jFrame.setTitle ("Muster2GUICode");

		// Icon
		if (FSystemProperties.holenSystemProperty ("os.name").compareTo ("Mac OS X") == 0)
		{
			try
			{
				// On Mac OS X the icon goes to the dock through the Apple extension class. Any
				// failure there is swallowed, leaving the default icon; on other systems the frame
				// icon is set instead.
				Class.forName ("com.apple.eawt.Application").newInstance ();
				Application.getApplication ().setDockIconImage (FGUI.makeImageIcon ("Logo.jpg").getImage ());
			}
			catch (final Exception e)
			{
			}
		}
		else
			jFrame.setIconImage (FGUI.makeImageIcon ("Logo.jpg").getImage ());

		// Defaults
		jFrame.setDefaultCloseOperation (JFrame.DISPOSE_ON_CLOSE);

		// Ort und Groesse setzen
		FGUI.setOrtGroesse (jFrame, Futi.getClassName (jFrame));

		jFrame.setVisible (true);
	}

	/**
	 * Supplies the look and feel entries of the Ansicht menu, applies a chosen name and reports
	 * the current name for saving.
	 */
	final FLookAndFeel _FLookAndFeel = new FLookAndFeel ();

	JCheckBoxMenuItem	_ZeigeParameterCheckBoxMenuItem	= null;
	JCheckBoxMenuItem	_ResetOutputCheckBoxMenuItem	= null;

	JToggleButton	_ZeigeParameterCheckBox	= null;
	/**
	 * Start time in epoch milliseconds, set in doInBackground and read by prot_SwingWorker_Ende to
	 * compute the elapsed seconds.
	 */
	long			_SwingWorker_Start;

	/**
	 * Set to true by Cancel after a successful stop and reset to false at the start of each run;
	 * done() uses it to skip the normal end line.
	 */
	boolean	_SwingWorker_Abbruch;

	/**
	 * Worker thread of the current run. It is written on the worker thread and read by Cancel on
	 * the event thread, which is why it is volatile. It is null before a run's work starts and
	 * after it ends.
	 */
	volatile Thread	_SwingWorker_Thread;

	JToggleButton	_ResetOutputCheckBox	= null;

	JSlider	_MsgLevelSlider	= null;
	JLabel	_MsgLevelLabel	= null;

	JLabel _JTextAreaLabel1 = null;
	JLabel _JTextAreaLabel2 = null;

	/**
	 * Bottom button panel, kept so changeButtons can add it to and remove it from the content
	 * pane.
	 */
	JPanel _SJPanel								= null;
	JCheckBoxMenuItem _ZeigeButtonsCheckBoxMenuItem			= null;
	JCheckBoxMenuItem _MsgLevelMitAnzeigenCheckBoxMenuItem	= null;
	JCheckBoxMenuItem _ResetFocusCheckBoxMenuItem			= null;
	JCheckBoxMenuItem _TextareaZeilenUmbrechenCheckBoxMenuItem	= null;
	JCheckBoxMenuItem _ZeigeDurchlaufzaehlerCheckBoxMenuItem	= null;
	JMenuItem _RunMenuItem									= null;
	JMenuItem _CancelMenuItem								= null;

	/**
	 * These buttons are switched together with their menu items in changeRunButtons, and
	 * _RunButton's enabled state is the guard checked by _RunAL.
	 */
	JButton _RunButton										= null;
	JButton _CancelButton									= null;
	JCheckBoxMenuItem _FProtMitUhrzeitCheckBoxMenuItem		= null;
	JSlider											_ZeilenTextAreaSlider			= null;
	JSlider											_SpaltenTextAreaSlider			= null;
	JLabel											_ZeilenTextAreaLabel			= null;
	JLabel											_SpaltenTextAreaLabel			= null;
	FJTextArea										_JTextArea						= null;
	FJTextArea _JTextArea1 = null;
	FJTextArea _JTextArea2 = null;
	Container										_ContentPane					= null;

	/**
	 * The 13 controls whose states are restored in the constructor and saved in
	 * saveHistorieUndEinstellungen. The same array is passed both ways, so a new control needs
	 * both a larger array size and an entry in the list.
	 */
	JComponent[] _CheckBoxenUndSlider;

	/**
	 * When true, each handler ends by requesting focus for the root pane.
	 */
	private boolean _ResetFocus;

	private boolean _TextareaZeilenUmbrechen;

	private boolean _ZeigeDurchlaufzaehler;

	/**
	 * _CloseCaller and _CallerName are set from outside before run is called, and closeCaller uses
	 * them to dispose the window that opened this one.
	 */
	private boolean _CloseCaller;

	private String _CallerName;

	/**
	 * Count of runs started. It is incremented once per run on the worker thread and never reset,
	 * and it appears in the start and end lines and in the V prefix.
	 */
	private int _Anzahl_Runs = 0;
	// $$$ insert Felddefinitionen

	public Muster2GUICode ()
	{
		// Builds the window in a fixed order. The look and feel comes first so every component is
		// created with it. Saved parameters, menus, toolbar, main panel and bottom panel follow,
		// and the restored control states and look and feel come last.
		JPanel allJPanel;
		JPanel zeilenJPanel;
		JPanel spaltenJPanel;
		JPanel msgLevelJPanel;
		JPanel sJPanel;
		JScrollPane scrJTextArea;
		JToolBar aJToolBar;
		// $$$ insert importUndDefinitionen4Constructor

		// FGUI initialisieren
		final FGUI fGUI = FGUI.instance ();
		fGUI.hashCode ();

		try
		{
			// If the preferred look and feel cannot be set, the error is ignored and Swing's
			// current one stays in place.
			UIManager.setLookAndFeel (FLookAndFeel.getPreferredLookAndFeel ());
		}
		catch (final Exception e)
		{
			;
		}

		FGUI.instance ().checkHistoriePfad ();

		// Called before any component exists, so it must not touch the GUI fields.
		loadParameterOhneGUI ();

		final JMenuBar menueLeiste = new JMenuBar ();

		// Standardmenues
		final JMenu menueDatei = new JMenu ("Datei");
		menueDatei.setMnemonic ('D');
		menueLeiste.add (menueDatei);

		final JMenu menueBearbeiten = new JMenu ("Bearbeiten");
		menueBearbeiten.setMnemonic ('B');
		menueLeiste.add (menueBearbeiten);

		final JMenu menueAnsicht = new JMenu ("Ansicht");
		menueAnsicht.setMnemonic ('A');
		menueLeiste.add (menueAnsicht);

		final JMenu menueOptionen = new JMenu ("Optionen");
		menueOptionen.setMnemonic ('O');
		menueLeiste.add (menueOptionen);

		final JMenu menueExtras = new JMenu ("Extras");
		menueExtras.setMnemonic ('E');
		menueLeiste.add (menueExtras);

		final JMenu menueHilfe = new JMenu ("Hilfe");
		menueHilfe.setMnemonic ('H');
		menueLeiste.add (menueHilfe);

		// Icons
		final ImageIcon ClearIcon = FGUI.makeImageIcon ("Clear.gif");
		final ImageIcon CheckIcon = FGUI.makeImageIcon ("Check.gif");
		final ImageIcon RunIcon = FGUI.makeImageIcon ("Run.gif");
		final ImageIcon CancelIcon = FGUI.makeImageIcon ("Stop2.gif");
		final ImageIcon CommandLineIcon = FGUI.makeImageIcon ("CommandLine.gif");

		final ImageIcon EndeIcon = FGUI.makeImageIcon ("Ende.gif");
		final ImageIcon EndeAllIcon = FGUI.makeImageIcon ("EndeAll.gif");
		final ImageIcon CopyIcon = FGUI.makeImageIcon ("Copy.gif");
		final ImageIcon HilfeIcon = FGUI.makeImageIcon ("Hilfe.gif");
		final ImageIcon SpeichernAlleIcon = FGUI.makeImageIcon ("SaveAll.gif");

		// Listener anlegen
		final ActionListener _endeAL = new _EndeAL ();
		// Each listener is created once and shared by the menu item, toolbar button and bottom
		// button for the same action, so all of these behave alike.
		final ActionListener _endeAllAL = new _EndeAllAL ();
		final ActionListener _checkAL = new _CheckAL ();
		final ActionListener _runAL = new _RunAL ();
		final ActionListener _cancelAL = new _CancelAL ();
		final ActionListener _commandLineAL = new _CommandLineAL ();
		final ActionListener _copyAL = new _CopyAL ();
		final ActionListener _clearOutputAL = new _ClearOutputAL ();
		final ActionListener _resetOutputAL = new _ResetOutputAL ();
		final ActionListener _lookAndFeelAL = new _LookAndFeelAL ();
		final ActionListener _zeigeParameterAL = new _ZeigeParameterAL ();
		final ActionListener _zeigeButtonsAL = new _ZeigeButtonsAL ();
		final ActionListener _msgLevelMitAnzeigenAL = new _MsgLevelMitAnzeigenAL ();
		final ActionListener _zeigeDurchlaufzaehlerAL = new _ZeigeDurchlaufzaehlerAL ();
		final ActionListener _resetFocusAL = new _ResetFocusAL ();
		final ActionListener _textareaZeilenUmbrechenAL = new _TextareaZeilenUmbrechenAL ();
		final ActionListener _fProtMitUhrzeitAL = new _FProtMitUhrzeitAL ();
		final ActionListener _speichernAlleAL = new _SpeichernAlleAL ();
		final ActionListener _hilfeAL = new _HilfeAL ();
		final ActionListener _ueberAL = new _UeberAL ();

		final ChangeListener _msgLevelSliderCL = new _MsgLevelSliderCL ();
		final ChangeListener _zeilenTextAreaSliderCL = new _ZeilenTextAreaSliderCL ();
		final ChangeListener _spaltenTextAreaSliderCL = new _SpaltenTextAreaSliderCL ();

		final CaretListener _textAreaCL = new _TextAreaCL ();
		// $$$ erzeugen ActionListener

		// ---------------------------------------------------------------------
		// Eintraege zum Menue "Datei" hinzufuegen ...
		// (File) Menueeintrag mit Separatortrennzeichen
		// $$$ erzeugen MenueItemDatei
		menueDatei.addSeparator ();

		// Menueeintrag hinzufuegen mit:
		//Name, Label, Icon, Mnemonic und ActionListener
		menueDatei.add (FGUI.makeJMenuItem ("Ende", "Beenden", EndeIcon, 'B', _endeAL));

		menueDatei.add (FGUI.makeJMenuItem ("Beenden alle Java-Applikationen von A.Beispiel", EndeAllIcon, 'A', _endeAllAL));

		// Eintraege zum Menue "Bearbeiten" hinzufuegen ...
		menueBearbeiten.add (FGUI.makeJMenuItem ("Check", "Check Parameter", CheckIcon, 'C', _checkAL));

		// _RunMenuItem and _CancelMenuItem are kept in fields because changeRunButtons enables and
		// disables them.
		_RunMenuItem = FGUI.makeJMenuItem ("_Run", "Ausfuehren", RunIcon, 'A', _runAL);
		menueBearbeiten.add (_RunMenuItem);

		_CancelMenuItem = FGUI.makeJMenuItem ("_Cancel", "Abbrechen", CancelIcon, 'X', _cancelAL);
		menueBearbeiten.add (_CancelMenuItem);

		menueBearbeiten.add (FGUI.makeJMenuItem ("CommandlineAufruf", "Commandline Aufruf in Zwischenablage kopieren", CommandLineIcon, 'L', _commandLineAL));
		menueBearbeiten.add (FGUI.makeJMenuItem ("Copy", "Kopieren in Zwischenablage", CopyIcon, 'K', _copyAL));
		menueBearbeiten.add (FGUI.makeJMenuItem ("ClearOutput", "Clear Output", ClearIcon, 'R', _clearOutputAL));
		// $$$ add to MenueItemBearbeiten

		// Eintraege zum Menue "Ansicht" hinzufuegen ...
		// die Eintraege des LookAndFeel-Moduls uebernehmen
		_FLookAndFeel.setMenue (menueAnsicht, _lookAndFeelAL);

		_TextareaZeilenUmbrechenCheckBoxMenuItem =
									FGUI.makeJCheckBoxMenuItem ("_TextareaZeilenUmbrechenCheckBoxMenuItem",
											"Zeilen Umbrechen in Textarea",
											_textareaZeilenUmbrechenAL);
		// The setSelected(false) calls here and below only set defaults;
		// restoreCheckBoxenUndSlider later overwrites them with the saved states.
		_TextareaZeilenUmbrechenCheckBoxMenuItem.setSelected (false);
		menueAnsicht.add (_TextareaZeilenUmbrechenCheckBoxMenuItem);

		// sonstige Parameter werden hier hinzugefuegt
		// Anlegen checkbox-Menueitem mit Name, Label und ActionListener
		// empfohlen: Namen der zu steuernden Variablen Variablen sollen uebernommen werden
		_MsgLevelMitAnzeigenCheckBoxMenuItem =
									FGUI.makeJCheckBoxMenuItem ("_MsgLevelMitAnzeigen",
											"MsgLevel bei Meldungen mit anzeigen",
											_msgLevelMitAnzeigenAL);

		_MsgLevelMitAnzeigenCheckBoxMenuItem.setSelected (false);
		menueAnsicht.add (_MsgLevelMitAnzeigenCheckBoxMenuItem);

		_FProtMitUhrzeitCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ("_FProtMitUhrzeit", "Uhrzeit bei Meldungen mit anzeigen",_fProtMitUhrzeitAL);
		_FProtMitUhrzeitCheckBoxMenuItem.setSelected (false);
		menueAnsicht.add (_FProtMitUhrzeitCheckBoxMenuItem);

		_ZeigeButtonsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ("_ZeigeButtons", "Zeige Buttons", _zeigeButtonsAL);
		_ZeigeButtonsCheckBoxMenuItem.setSelected (false);
		menueAnsicht.add (_ZeigeButtonsCheckBoxMenuItem);

		_ResetOutputCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ("_ResetOutputCheckBoxMenuItem", "Reset Output", _resetOutputAL);
		_ResetOutputCheckBoxMenuItem.setSelected (false);
		menueAnsicht.add (_ResetOutputCheckBoxMenuItem);

		_ZeigeParameterCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ("_ZeigeParameterCheckBoxMenuItem", "Zeige Parameter", _zeigeParameterAL);
		_ZeigeParameterCheckBoxMenuItem.setSelected (false);
		menueAnsicht.add (_ZeigeParameterCheckBoxMenuItem);

		// Eintraege zum Menue "Optionen" hinzufuegen ...
		_ZeigeDurchlaufzaehlerCheckBoxMenuItem =
									FGUI.makeJCheckBoxMenuItem ("_ZeigeDurchlaufzaehler",
											"Nummer der Verarbeitung bei jeder Meldung anzeigen",
											_zeigeDurchlaufzaehlerAL);
		_ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected (false);
		menueOptionen.add (_ZeigeDurchlaufzaehlerCheckBoxMenuItem);

		_ResetFocusCheckBoxMenuItem =
									FGUI.makeJCheckBoxMenuItem ("_ResetFocus",
											"Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden",
											_resetFocusAL);
		_ResetFocusCheckBoxMenuItem.setSelected (false);
		menueOptionen.add (_ResetFocusCheckBoxMenuItem);
		// $$$ erzeugen MenueItemOptionen

		// Eintraege zum Menue "Extras" hinzufuegen ...
		menueExtras.add (FGUI.makeJMenuItem ("SpeichernEinstellungen", "Einstellungen und Historien speichern", SpeichernAlleIcon, 'S', _speichernAlleAL));

		// Eintraege zum Menue "Hilfe" hinzufuegen ...
		// Eintrag zum Aufruf des Hilfe-Dialoges anlegen
		menueHilfe.add (FGUI.makeJMenuItem ("Help", "Hilfe", HilfeIcon, 'H', _hilfeAL));

		// Eintrag zum Aufruf des Info-Dialoges anlegen
		menueHilfe.add (FGUI.makeJMenuItem ("About", "Ueber Muster2GUICode", null, 'U', _ueberAL));

		// ---------------------------------------------------------------------
		// Toolbar anlegen
		// ---------------------------------------------------------------------
		aJToolBar = new JToolBar ();
		aJToolBar.setFloatable (false);

		// ---------------------------------------------------------------------
		// Eintraege zur Toolbar hinzufuegen ...
		// Toolbar-Button anlegen mit:
		//Name, Icon, Tooltipp und ActionListener
		aJToolBar.add (FGUI.makeToolBarJButton ("Check", CheckIcon, "Check Parameter", _checkAL));

		_RunButton = FGUI.makeToolBarJButton ("Run", RunIcon, "Ausfuehren", _runAL);
		aJToolBar.add (_RunButton);

		_CancelButton = FGUI.makeToolBarJButton ("Cancel", CancelIcon, "Abbrechen", _cancelAL);
		// This call needs _RunButton, _CancelButton and both menu items to exist already. It
		// starts the window with Run enabled and Cancel disabled.
		changeRunButtons (true);
		aJToolBar.add (_CancelButton);

		aJToolBar.add (FGUI.makeToolBarJButton ("CommandlineAufruf", CommandLineIcon, "Commandline Aufruf in Zwischenablage kopieren", _commandLineAL));

		// Separatortrennzeichen
		aJToolBar.addSeparator ();

		aJToolBar.add (FGUI.makeToolBarJButton ("Copy", CopyIcon, "Kopieren in Zwischenablage", _copyAL));
		aJToolBar.add (FGUI.makeToolBarJButton ("ClearOutput", ClearIcon, "Output zuruecksetzen", _clearOutputAL));

		// Separatortrennzeichen
		aJToolBar.addSeparator ();

		aJToolBar.add (FGUI.makeToolBarJButton ("SpeichernEinstellungen", SpeichernAlleIcon, "Einstellungen und Historien speichern", _speichernAlleAL));

		// Separatortrennzeichen
		aJToolBar.addSeparator ();

		aJToolBar.add (FGUI.makeToolBarJButton ("Ende", EndeIcon, "Beenden", _endeAL));

		aJToolBar.add (FGUI.makeToolBarJButton (EndeAllIcon, "Beenden alle Java-Applikationen von A.Beispiel", _endeAllAL));

		// Separatortrennzeichen
		aJToolBar.addSeparator ();

		aJToolBar.add (FGUI.makeToolBarJButton ("Help", HilfeIcon, "Hilfe anzeigen", _hilfeAL));

		// ---------------------------------------------------------------------
		// Toolbar an die Menueleiste, Menueleiste an das Fenster haengen
		// ---------------------------------------------------------------------
		menueLeiste.add (aJToolBar);
		setJMenuBar (menueLeiste);

		// ---------------------------------------------------------------------
		// ROOTPANE => LAYOUT & CONTENTPANE
		// Main GUI
		// ---------------------------------------------------------------------

		_ContentPane = getContentPane ();

		_ContentPane.setLayout (new BorderLayout ());

		// ---------------------------------------------------------------------
		// Hauptkomponenten anlegen ...
		// ---------------------------------------------------------------------

		allJPanel = new JPanel ();
		// Vgap verkleinern
		final FlowLayout allJPanelLayoutManager = (FlowLayout) allJPanel.getLayout ();
		// FlowLayout's default vertical gap of 5 becomes 5 / 2 = 2 by integer division; the cast
		// holds because a new JPanel uses FlowLayout.
		allJPanelLayoutManager.setVgap (allJPanelLayoutManager.getVgap () / 2);

		final boolean CheckBoxAlsToggleButton = true;
		// $$$ setzen CheckBoxAlsToggleButton

		final boolean PanelsMitBorder = true;
		// $$$ setzen PanelsMitBorder
		// $$$ erzeugen GUIElemente

		zeilenJPanel = FGUI.makeJPanel (PanelsMitBorder);
		_ZeilenTextAreaLabel = new JLabel ();
		// Rows slider from 1 to 100, starting at FGUI's default row count; its change listener
		// resizes the output.
		_ZeilenTextAreaSlider = FGUI.makeJSlider ("_ZeilenTextArea",
									1,
									100,
									FGUI.getAnzahlZeilenTextArea (),
									"Zeilen TextArea",
									_zeilenTextAreaSliderCL,
									_ZeilenTextAreaLabel,
									zeilenJPanel,
									CheckBoxAlsToggleButton);
		allJPanel.add (zeilenJPanel);

		spaltenJPanel = FGUI.makeJPanel (PanelsMitBorder);
		_SpaltenTextAreaLabel = new JLabel ();
		_SpaltenTextAreaSlider = FGUI.makeJSlider ("_SpaltenTextArea",
									10,
									360,
									FGUI.getAnzahlSpaltenTextArea (),
									"Spalten TextArea",
									_spaltenTextAreaSliderCL,
									_SpaltenTextAreaLabel,
									spaltenJPanel,
									CheckBoxAlsToggleButton);
		allJPanel.add (spaltenJPanel);

		msgLevelJPanel = FGUI.makeJPanel (PanelsMitBorder);
		_MsgLevelLabel = new JLabel ();
		// Message level slider from 0 to 30, starting at 0 until the restore further down.
		_MsgLevelSlider = FGUI.makeJSlider ("_MessageLevel", 0, 30, 0, "Message Level", _msgLevelSliderCL, _MsgLevelLabel, msgLevelJPanel, CheckBoxAlsToggleButton);
		allJPanel.add (msgLevelJPanel);

		_JTextAreaLabel1 = FGUI.makeJLabel ("Zeilen: 0", true);
		allJPanel.add (_JTextAreaLabel1);
		// $$$ erzeugen TextAreas

		_JTextArea = new FJTextArea (FGUI.getAnzahlZeilenTextArea (), FGUI.getAnzahlSpaltenTextArea ());
		// FProt is handed this area for its output; it is made read-only for the user.
		FProt.instance ().setTextArea (_JTextArea);
		_JTextArea.setEditable (false);
		// The caret listener keeps both line-count labels current as text is appended.
		_JTextArea.addCaretListener (_textAreaCL);
		scrJTextArea = new JScrollPane (_JTextArea);
		scrJTextArea.setWheelScrollingEnabled (true);

		allJPanel.add (scrJTextArea);

		// ---------------------------------------------------------------------
		// Komponenten zum ROOTPANE hinzufuegen ...
		// ---------------------------------------------------------------------
		_ContentPane.add (allJPanel);

		// ---------------------------------------------------------------------
		// Bottom (Buttons)
		// ---------------------------------------------------------------------
		sJPanel = new JPanel ();
		sJPanel.add (FGUI.makeJButton ("Check", "Check Parameter", _checkAL));
		sJPanel.add (FGUI.makeJButton ("Run", "Ausfuehren", _runAL));
		sJPanel.add (FGUI.makeJButton ("Copy", "Kopieren", _copyAL));

		sJPanel.add (FGUI.makeJButton ("ClearOutput", "Clear Output", _clearOutputAL));
		_ResetOutputCheckBox = FGUI.makeJCheckBox ("_ResetOutputCheckBox", "Reset Output", CheckBoxAlsToggleButton, _resetOutputAL);
		sJPanel.add (_ResetOutputCheckBox);

		_ZeigeParameterCheckBox = FGUI.makeJCheckBox ("_ZeigeParameterCheckBox", "Zeige Parameter", CheckBoxAlsToggleButton, _zeigeParameterAL);
		sJPanel.add (_ZeigeParameterCheckBox);

		_JTextAreaLabel2 = FGUI.makeJLabel ("Zeilen: 0", true);
		sJPanel.add (_JTextAreaLabel2);

		// diese Instanz global speichern, damit die Zeile draus entfernt werden kann
		_SJPanel = sJPanel;

		// Slider (Array erzeugen, mit den Slidern)
		_CheckBoxenUndSlider = new JComponent[13];
		// $$$ setzen Anzahl CheckBoxen und Slider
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
		// $$$ insert CheckBoxen und Slider

		FGUI.instance ().restoreCheckBoxenUndSlider (Futi.getClassName (this), _CheckBoxenUndSlider);

		// Restoring may change the slider values, so rows and columns are copied to the output
		// afterwards. The lines below likewise apply each restored state directly, so it takes
		// effect whether or not restoring fires the listeners.
		_JTextArea.setRows (_ZeilenTextAreaSlider.getValue ());
		_JTextArea.setColumns (_SpaltenTextAreaSlider.getValue ());
		// With 0 rows, this adds or removes the bottom panel according to the restored menu state
		// without changing the row count.
		changeButtons (0);
		set_ZeigeDurchlaufzaehler (_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected ());
		set_ResetFocus (_ResetFocusCheckBoxMenuItem.isSelected ());
		set_TextareaZeilenUmbrechen (_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected ());
		_JTextArea.setLineWrap (is_TextareaZeilenUmbrechen ());
		FProt.instance ().setMsgLevelMitAusgeben (_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected ());
		FProt.instance ().setMitUhrzeit	 (_FProtMitUhrzeitCheckBoxMenuItem.isSelected ());

		// zuletzt letzten LookAndFeel setzen
		final String lnfNameMitFont = Futi.instance ().restoreField1Wert (Futi.getClassName (this), "LookAndFeel");

		// An empty stored name keeps the look and feel set at the top of the constructor.
		if (lnfNameMitFont.length () > 0)
			_FLookAndFeel.checkAndSetLookAndFeel (lnfNameMitFont, getContentPane ());
	}

	public void callHilfe ()
	{
		// Assembles the help lines, ending with the GUIStandardfunktionen resource read by Futi,
		// and shows them in an info dialog.
		String[] HilfeText =
		{ "" };
		HilfeText = FString.verbindenStringArray (HilfeText, HilfeText);
		// $$$ insert Hilfetext
		HilfeText = FString.verbindenStringArray (HilfeText, Futi.readResource ("GUIStandardfunktionen"));

		FGUI.displayInfoText (HilfeText, "Hilfe", getContentPane (), FGUI.makeImageIcon ("Logo.jpg"));
	}

	/**
	 * Adds the bottom panel and takes anzahlZeilen rows from the output, or removes the panel and
	 * gives the rows back. Example: with 20 rows, showing gives 18 and hiding gives 20 again.
	 * JSlider clamps to 1 to 100, so at 100 hiding keeps 100 and the next show gives 98. setValue
	 * also fires the rows listener.
	 */
	void changeButtons (final int anzahlZeilen)
	{
		if (_ZeigeButtonsCheckBoxMenuItem.isSelected ())
		{
			_ContentPane.add (_SJPanel, BorderLayout.SOUTH);
			_ZeilenTextAreaSlider.setValue (_ZeilenTextAreaSlider.getValue () - anzahlZeilen);
			_JTextArea.setRows (_ZeilenTextAreaSlider.getValue ());
			_JTextArea.setColumns (_SpaltenTextAreaSlider.getValue ());
			_JTextAreaLabel1.setVisible (false);
		}
		else
		{
			_ContentPane.remove (_SJPanel);
			_ZeilenTextAreaSlider.setValue (_ZeilenTextAreaSlider.getValue () + anzahlZeilen);
			_JTextArea.setRows (_ZeilenTextAreaSlider.getValue ());
			_JTextArea.setColumns (_SpaltenTextAreaSlider.getValue ());
			_JTextAreaLabel1.setVisible (true);
		}
	}

	/**
	 * Keeps Run and Cancel in opposite states in both toolbar and menu: true means idle, false
	 * means a run is active.
	 */
	void changeRunButtons (final boolean enable)
	{
		_RunButton.setEnabled (enable);
		_RunMenuItem.setEnabled (enable);
		_CancelButton.setEnabled (!enable);
		_CancelMenuItem.setEnabled (!enable);
	}

	/**
	 * Clears only when the bottom Reset Output toggle is on; _ResetOutputAL keeps its menu
	 * counterpart equal to it.
	 */
	void checkClearOutput ()
	{
		if (_ResetOutputCheckBox.isSelected ())
			clearOutput ();
	}

	void clearOutput ()
	{
		_JTextArea.setText ("");
	}

	/**
	 * Disposes every frame titled with _CallerName, but only when _CloseCaller is set and the name
	 * is non-empty; run calls this after showing the new window.
	 */
	void closeCaller ()
	{
		if (is_CloseCaller () && null != get_CallerName () && get_CallerName ().length () > 0)
		{
			for (int i = 0; i < Frame.getFrames ().length; i++)
				if (Frame.getFrames ()[i].getTitle ().compareTo (get_CallerName ()) == 0)
					Frame.getFrames ()[i].dispose ();
		}
	}

	/**
	 * Runs the processing off the event thread. Inputs are applied through setWerte on the event
	 * thread first, doInBackground then logs and does the work, and done() runs back on the event
	 * thread to write the end line and enable Run.
	 */
	void execRunMitSwingWorker ()
	{
		checkClearOutput ();
		setWerte ();
		final SwingWorker<String, String> worker = new SwingWorker<String, String> ()
		{
			@Override
			protected String doInBackground () throws Exception
			{
				final FProt fProt = FProt.instance ();
				// Resetting the abort flag here clears a Cancel left over from the previous run.
				set_SwingWorker_Abbruch (false);
				// Published before any work so Cancel can find this thread.
				_SwingWorker_Thread = Thread.currentThread ();
				increment_Anzahl_Runs ();

				// Example start line: =========== Start 3. Verarbeitung : <time> ===========,
				// where the time part is left out when FProt already stamps each message with the
				// time.
				fProt.prot ("=========== Start " + get_Anzahl_Runs () + ". Verarbeitung" + (fProt.isMitUhrzeit () ? "" : " : " + Futi.getZeit ()) + " ===========");

				// The prefix, e.g. V3, marks each message of this run; prot_SwingWorker_Ende
				// clears it.
				if (is_ZeigeDurchlaufzaehler ())
					fProt.setUserPrefix ("V" + get_Anzahl_Runs ());
				_SwingWorker_Start = new Date ().getTime ();
				try
				{
				// $$$ insert run()
				}
				finally
				{
					// Cleared in finally so Cancel cannot match this thread once the run's work is
					// over, even after an exception.
					_SwingWorker_Thread = null;
				}

				return "";
			}

			@Override
			protected void done ()
			{
				// After a Cancel, the end line was already written as Abbruch.
				if (!is_SwingWorker_Abbruch ())
					prot_SwingWorker_Ende ("Ende");
				changeRunButtons (true);
			}
		};

		worker.execute ();
	}

	int get_Anzahl_Runs ()
	{
		return _Anzahl_Runs;
	}

	public String get_CallerName ()
	{
		return _CallerName;
	}

	void getWerte ()
	{
		// $$$ erzeugen getWerte()
	}

	void increment_Anzahl_Runs ()
	{
		_Anzahl_Runs++;
	}

	public boolean is_CloseCaller ()
	{
		return _CloseCaller;
	}

	boolean is_ResetFocus ()
	{
		return _ResetFocus;
	}

	public boolean is_SwingWorker_Abbruch ()
	{
		return _SwingWorker_Abbruch;
	}

	boolean is_TextareaZeilenUmbrechen ()
	{
		return _TextareaZeilenUmbrechen;
	}

	boolean is_ZeigeDurchlaufzaehler ()
	{
		return _ZeigeDurchlaufzaehler;
	}

	void loadParameterOhneGUI ()
	{
		// $$$ erzeugen loadParameterOhneGUI

	}

	/**
	 * Writes the closing line with the run number and elapsed seconds. Example: a run that started
	 * 1234 ms earlier gives 1.234, printed with exactly two decimals as 1.23, or as 1,23 under a
	 * German default locale. The result is =========== Ende (3) : <time>, 1,23 Sek. ===========.
	 */
	void prot_SwingWorker_Ende (final String text)
	{
		final FProt fProt = FProt.instance ();

		final NumberFormat nf = NumberFormat.getInstance ();
		nf.setMaximumFractionDigits (2);
		nf.setMinimumFractionDigits (2);

		// Clears the run prefix so later messages carry no run number.
		if (is_ZeigeDurchlaufzaehler ())
			fProt.setUserPrefix ("");

		// Zeit ausgeben
		fProt.prot ("=========== " + text + " (" + get_Anzahl_Runs () + ") : " + (fProt.isMitUhrzeit () ? "" : Futi.getZeit () + ", ")
				+ nf.format ((new Date ().getTime () - _SwingWorker_Start) / (double) 1000) + " Sek. ===========");
	}

	/**
	 * Requests focus for the root pane when the reset option is on, so keyboard input goes back to
	 * the window after each action.
	 */
	void resetFocus ()
	{
		if (is_ResetFocus ())
			getRootPane ().requestFocus ();
	}

	/**
	 * Opens a new window of this class from other code, like main but always with the frame icon.
	 * It then closes the caller if set_CloseCaller and set_CallerName were used on this instance;
	 * the new window does not get those values.
	 */
	public void run ()
	{
		// wie main, aber nicht statisch
		// und mit closeCaller
		final JFrame jFrame = new Muster2GUICode ();
		jFrame.setTitle ("Muster2GUICode");

		// Icon
		jFrame.setIconImage (FGUI.makeImageIcon ("Logo.jpg").getImage ());

		// Defaults
		jFrame.setDefaultCloseOperation (JFrame.DISPOSE_ON_CLOSE);

		// Ort und Groesse setzen
		FGUI.setOrtGroesse (jFrame, Futi.getClassName (jFrame));

		jFrame.setVisible (true);

		closeCaller ();
	}

	/**
	 * Speichern im HistorienVerzeichnis
	 */
	void saveHistorieUndEinstellungen ()
	{
		// Position and size are stored under OrtGroesse as x:y:width:height, e.g. 100:50:800:600.
		Futi.instance ().saveField (Futi.getClassName (this), "OrtGroesse", getX () + ":" + getY () + ":" + getWidth () + ":" + getHeight ());

		// The constructor reads this LookAndFeel value back with restoreField1Wert.
		Futi.instance ().saveField (Futi.getClassName (this), "LookAndFeel", _FLookAndFeel.getLnFName ());

		// Uses the same array as the restore in the constructor, so both see the controls in the
		// same order.
		FGUI.instance ().saveCheckBoxenUndSlider (Futi.getClassName (this), _CheckBoxenUndSlider);

		// hier eigenen Quellcode wenn noetig
		// $$$ insert Statements fuer Historie

	}

	public void set_CallerName (final String callerName)
	{
		_CallerName = callerName;
	}

	public void set_CloseCaller (final boolean closeCaller)
	{
		_CloseCaller = closeCaller;
	}

	void set_ResetFocus (final boolean resetFocus)
	{
		_ResetFocus = resetFocus;
	}

	/**
	 * Cancel sets the flag to true after stopping the worker, and each run's start sets it back to
	 * false.
	 */
	public void set_SwingWorker_Abbruch (final boolean _SwingWorker_Abbruch)
	{
		this._SwingWorker_Abbruch = _SwingWorker_Abbruch;
	}

	void set_TextareaZeilenUmbrechen (final boolean textareaZeilenUmbrechen)
	{
		_TextareaZeilenUmbrechen = textareaZeilenUmbrechen;
	}

	void set_ZeigeDurchlaufzaehler (final boolean zeigeDurchlaufzaehler)
	{
		_ZeigeDurchlaufzaehler = zeigeDurchlaufzaehler;
	}

	/**
	 * Called by Check, the command line action and each run before they use the inputs.
	 */
	void setWerte ()
	{
		// $$$ erzeugen setWerte()
	}

} //class

/*
 * Builds a Swing window that edits the settings of one Homepage object, runs its processing on a
 * background SwingWorker and shows the log output in a text area. Most options appear twice, as a
 * toggle button in the main panel and as a check box menu item, and small listener classes keep
 * each pair in step. Combo boxes keep a history, and each slider shows its value in a label.
 * Before a run, a parameter check or a command-line copy, setWerte copies the controls into the
 * shared homepage instance; after a run, getWerte can copy values back. The constructor restores
 * window position, look and feel, histories and the states held in _CheckBoxenUndSlider, and
 * saveHistorieUndEinstellungen writes them again.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

import de.dorrira.jfi.Homepage;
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
 *  grafische Oberflaeche fuer Homepage <br>
 */
public class HomepageG extends JFrame {

	private static final long serialVersionUID = 1L ;

	/**
	 * Entry point for the window on its own. The title "Homepage" set here is the text that
	 * _EndeAL searches for when it closes windows, so the two must stay the same.
	 */
	public static void main( String[] args ) {

		final JFrame jFrame = new HomepageG() ;

		jFrame.setTitle( "Homepage" ) ;

		// On macOS the logo goes to the Dock through the Apple-specific Application class. Other
		// systems set it as the frame icon instead.
		if ( FSystemProperties.holenSystemProperty( "os.name" ).compareTo( "Mac OS X" ) == 0 ) {
			try {
				// Loading the Apple class by reflection inside the try means that any failure in
				// this step, such as the class being absent, only skips the Dock icon and does not
				// stop the start.
				Class.forName( "com.apple.eawt.Application" ).newInstance() ;
				Application.getApplication().setDockIconImage( FGUI.makeImageIcon( "Logo.jpg" ).getImage() ) ;
			} catch ( final Exception e ) {
			}
		} else {
			jFrame.setIconImage( FGUI.makeImageIcon( "Logo.jpg" ).getImage() ) ;
		}
		// DISPOSE_ON_CLOSE closes only this window. A full exit happens only through the two Ende
		// actions.
		jFrame.setDefaultCloseOperation( JFrame.DISPOSE_ON_CLOSE ) ;
		// Position and size are restored under the class-name key. saveHistorieUndEinstellungen
		// stores them under that key as "x:y:width:height", for example "100:50:800:600".
		FGUI.setOrtGroesse( jFrame, Futi.getClassName( jFrame ) ) ;
		jFrame.setVisible( true ) ;

	}

	/**
	 * Cancels a running processing by stopping the worker thread that doInBackground recorded in
	 * _SwingWorker_Thread. The shared abort flag then tells done() not to log a normal end.
	 */
	class _CancelAL implements ActionListener {

		@Override
		public void actionPerformed( final ActionEvent e ) {
			// The cancel request is logged first, so it appears in the output even when no worker
			// is running.
			FProt.instance().prot( "Abbruch durch den Benutzer veranlasst" ) ;

			// falls aktiv, wird der laufende SwingWorker-Thread gestoppt
			ThreadGroup threadGroup = Thread.currentThread().getThreadGroup() ;
			// Walks from the event thread's group up through every ancestor group. At each level
			// it lists that group's active threads, including those in its subgroups, so the
			// worker thread is found wherever its group sits in the tree.
			ThreadGroup parent ;
			while( ( parent = threadGroup.getParent() ) != null ) {
				if( threadGroup != null ) {
					threadGroup = parent ;
					if( threadGroup != null ) {
						// The array is sized from activeCount at this moment. enumerate fills only
						// as many slots as fit, and unused slots stay null, which is why the loop
						// below checks for null.
						Thread[] threadList = new Thread[ threadGroup.activeCount() ] ;
						threadGroup.enumerate( threadList ) ;
						for( final Thread thread : threadList ) {
							// Only this window's worker thread is stopped, and only while it is
							// RUNNABLE, so idle pool threads waiting for work stay alive. The abort
							// flag is set only when at least one thread was actually stopped.
							if( ( thread != null ) && ( thread == _SwingWorker_Thread ) && ( thread.getName().startsWith( "SwingWorker-pool" ) ) && ( thread.getState().toString().compareToIgnoreCase( "RUNNABLE" ) == 0 ) ) {
								try {
									// Stopping the thread ends doInBackground abruptly. Its
									// finally block still clears _SwingWorker_Thread, and the
									// abort flag set next keeps done() from also logging "Ende".
									thread.stop() ;
									set_SwingWorker_Abbruch( true ) ;
								} catch( Exception e1 ) {
									FProt.instance().prot( "Abbruch nicht moeglich: " + e1 ) ;
								}
							}
						}
					}
				}
			}

			// Only a real stop writes the "Abbruch" line with the elapsed time. A press while idle
			// leaves the log with just the request line above.
			if ( is_SwingWorker_Abbruch() ) {
				prot_SwingWorker_Ende( "Abbruch" ) ;
			}
			// Run is re-enabled only when a worker was stopped; otherwise done() re-enables it when
			// the run ends.
			if ( is_SwingWorker_Abbruch() ) changeRunButtons( true ) ;
			// Runs last so that keyboard focus returns to the root pane once the buttons have
			// changed.
			resetFocus() ;
		}
	}

	/**
	 * Shows the values that a run would use. setWerte first copies every control into homepage,
	 * and each getter result is then logged on its own line.
	 */
	class _CheckAL implements ActionListener {

		@Override
		public void actionPerformed( final ActionEvent e ) {
			// When the Reset Output toggle is selected, the text area is emptied first, so that
			// the log shows only this check.
			checkClearOutput() ;
			setWerte() ;

			FProt fProt = FProt.instance() ;
			fProt.prot( "Verzeichnis: " +homepage.getVerzeichnis() ) ;
			fProt.prot( "Datei: " +homepage.getDatei() ) ;
			fProt.prot( "NameVerweisDateien: " +homepage.getNameVerweisDateien() ) ;
			fProt.prot( "PruefenBildgroesse: " +homepage.isPruefenBildgroesse() ) ;
			fProt.prot( "AlsHomepage: " +homepage.isAlsHomepage() ) ;
			fProt.prot( "KeinBackupOriginalbild: " +homepage.isKeinBackupOriginalbild() ) ;
			fProt.prot( "NeueDias: " +homepage.isNeueDias() ) ;
			fProt.prot( "NeueIndexbilder: " +homepage.isNeueIndexbilder() ) ;
			fProt.prot( "Schriftart: " +homepage.getSchriftart() ) ;
			fProt.prot( "Schriftgroesse: " +homepage.getSchriftgroesse() ) ;
			fProt.prot( "BreiteBilder: " +homepage.getBreiteBilder() ) ;
			fProt.prot( "BreiteText: " +homepage.getBreiteText() ) ;
			fProt.prot( "Hoehe: " +homepage.getHoehe() ) ;
			fProt.prot( "DiaBreite: " +homepage.getDiaBreite() ) ;
			fProt.prot( "DiaHoehe: " +homepage.getDiaHoehe() ) ;
			fProt.prot( "ProzentRahmen: " +homepage.getProzentRahmen() ) ;
			fProt.prot( "IndexBreite: " +homepage.getIndexBreite() ) ;
			fProt.prot( "IndexHoehe: " +homepage.getIndexHoehe() ) ;

			resetFocus() ;
		}
	}

	/**
	 * Empties the output area every time, whatever the Reset Output toggle says.
	 */
	class _ClearOutputAL implements ActionListener {

		@Override
		public void actionPerformed( final ActionEvent e ) {
			clearOutput() ;
			resetFocus() ;
		}
	}

	/**
	 * baut den Commandline-Aufruf mit den vom Standard abweichenden Parametern und kopiert ihn in die Zwischenablage
	 */
	class _CommandLineAL implements ActionListener {

		/**
		 * Builds a "java ... de.dorrira.jfi.Homepage ..." command that reproduces the current
		 * settings and copies it to the clipboard. Only text and number values that differ from
		 * homepage's defaults are added, while the five boolean flags are added whenever they are
		 * true.
		 */
		@Override
		public void actionPerformed( final ActionEvent e ) {
			// setWerte must run first, because every value below is read back from homepage and
			// not from the controls.
			checkClearOutput() ;
			setWerte() ;

			String Zeile = "" ;
			Zeile += ( "java " ) ;
			// Picks the classpath part. For one specific user name on Windows XP no "-cp" option
			// is written; in every other case the path of the running jar is given with "-cp".
			if ( FSystemProperties.holenSystemProperty( "user.name" ).compareTo( "anwender" ) == 0 ) {
				if ( FSystemProperties.holenSystemProperty( "os.name" ).compareTo( "Windows XP" ) == 0 ) {
					Zeile += ( "" ) ;
				} else {
					Zeile += ( "-cp " + Futi.getJarPfadundDateiname() + " " ) ;
				}
			} else {
				Zeile += ( "-cp " + Futi.getJarPfadundDateiname() + " " ) ;
			}

			Zeile += ( "de.dorrira.jfi.Homepage" ) ;

			// Every option is written as this user-configured separator followed by a letter code,
			// so changing the separator changes all generated options.
			final String trennzeichenCommandlineParameter = Futi.getBenutzerWert( "Trennzeichen CommandlineParameter" ) ;

			String wertInHochkomma ;

			// Wrapping the getter in a StringBuilder turns a null value into the text "null"
			// instead of throwing. The comparison with the default ignores case, so a value that
			// differs from the default only in case is left out of the command.
			if ( new StringBuilder().append( homepage.getVerzeichnis() ).toString().compareToIgnoreCase( homepage.getDefault( "Verzeichnis", "String" ) ) != 0 ) {
				wertInHochkomma = "" ;
				// Quotes go around the whole option, separator and code included, when the value
				// contains a space after its first character. With separator "-" and the directory
				// "C:/My Pics" this gives  "-VC:/My Pics" wrapped in double quotes.
				if ( new StringBuilder().append( homepage.getVerzeichnis() ).toString().indexOf( " " ) > 0 ) {
					wertInHochkomma = "\"" ;
				}
				Zeile += ( " " +wertInHochkomma +trennzeichenCommandlineParameter +"V" +homepage.getVerzeichnis() +wertInHochkomma ) ;
			}

			if ( new StringBuilder().append( homepage.getDatei() ).toString().compareToIgnoreCase( homepage.getDefault( "Datei", "String" ) ) != 0 ) {
				wertInHochkomma = "" ;
				if ( new StringBuilder().append( homepage.getDatei() ).toString().indexOf( " " ) > 0 ) {
					wertInHochkomma = "\"" ;
				}
				Zeile += ( " " +wertInHochkomma +trennzeichenCommandlineParameter +"A" +homepage.getDatei() +wertInHochkomma ) ;
			}

			if ( new StringBuilder().append( homepage.getNameVerweisDateien() ).toString().compareToIgnoreCase( homepage.getDefault( "NameVerweisDateien", "String" ) ) != 0 ) {
				wertInHochkomma = "" ;
				if ( new StringBuilder().append( homepage.getNameVerweisDateien() ).toString().indexOf( " " ) > 0 ) {
					wertInHochkomma = "\"" ;
				}
				Zeile += ( " " +wertInHochkomma +trennzeichenCommandlineParameter +"DV" +homepage.getNameVerweisDateien() +wertInHochkomma ) ;
			}

			// Boolean flags carry no value. For example, with separator "-", a true
			// PruefenBildgroesse appends " -S".
			if ( homepage.isPruefenBildgroesse() ) {
				Zeile += ( " " +trennzeichenCommandlineParameter +"S" ) ;
			}

			if ( homepage.isAlsHomepage() ) {
				Zeile += ( " " +trennzeichenCommandlineParameter +"P" ) ;
			}

			if ( homepage.isKeinBackupOriginalbild() ) {
				Zeile += ( " " +trennzeichenCommandlineParameter +"K" ) ;
			}

			if ( homepage.isNeueDias() ) {
				Zeile += ( " " +trennzeichenCommandlineParameter +"DN" ) ;
			}

			if ( homepage.isNeueIndexbilder() ) {
				Zeile += ( " " +trennzeichenCommandlineParameter +"IN" ) ;
			}

			if ( new StringBuilder().append( homepage.getSchriftart() ).toString().compareToIgnoreCase( homepage.getDefault( "Schriftart", "String" ) ) != 0 ) {
				wertInHochkomma = "" ;
				if ( new StringBuilder().append( homepage.getSchriftart() ).toString().indexOf( " " ) > 0 ) {
					wertInHochkomma = "\"" ;
				}
				Zeile += ( " " +wertInHochkomma +trennzeichenCommandlineParameter +"F" +homepage.getSchriftart() +wertInHochkomma ) ;
			}

			// Number settings are compared as text with the default returned for type "int". For
			// example, a font size of 3 is written as " -G3" unless the default text is "3".
			if ( new StringBuilder().append( homepage.getSchriftgroesse() ).toString().compareToIgnoreCase( homepage.getDefault( "Schriftgroesse", "int" ) ) != 0 ) {
				wertInHochkomma = "" ;
				if ( new StringBuilder().append( homepage.getSchriftgroesse() ).toString().indexOf( " " ) > 0 ) {
					wertInHochkomma = "\"" ;
				}
				Zeile += ( " " +wertInHochkomma +trennzeichenCommandlineParameter +"G" +homepage.getSchriftgroesse() +wertInHochkomma ) ;
			}

			if ( new StringBuilder().append( homepage.getBreiteBilder() ).toString().compareToIgnoreCase( homepage.getDefault( "BreiteBilder", "int" ) ) != 0 ) {
				wertInHochkomma = "" ;
				if ( new StringBuilder().append( homepage.getBreiteBilder() ).toString().indexOf( " " ) > 0 ) {
					wertInHochkomma = "\"" ;
				}
				Zeile += ( " " +wertInHochkomma +trennzeichenCommandlineParameter +"B" +homepage.getBreiteBilder() +wertInHochkomma ) ;
			}

			if ( new StringBuilder().append( homepage.getBreiteText() ).toString().compareToIgnoreCase( homepage.getDefault( "BreiteText", "int" ) ) != 0 ) {
				wertInHochkomma = "" ;
				if ( new StringBuilder().append( homepage.getBreiteText() ).toString().indexOf( " " ) > 0 ) {
					wertInHochkomma = "\"" ;
				}
				Zeile += ( " " +wertInHochkomma +trennzeichenCommandlineParameter +"T" +homepage.getBreiteText() +wertInHochkomma ) ;
			}

			if ( new StringBuilder().append( homepage.getHoehe() ).toString().compareToIgnoreCase( homepage.getDefault( "Hoehe", "int" ) ) != 0 ) {
				wertInHochkomma = "" ;
				if ( new StringBuilder().append( homepage.getHoehe() ).toString().indexOf( " " ) > 0 ) {
					wertInHochkomma = "\"" ;
				}
				Zeile += ( " " +wertInHochkomma +trennzeichenCommandlineParameter +"H" +homepage.getHoehe() +wertInHochkomma ) ;
			}

			if ( new StringBuilder().append( homepage.getDiaBreite() ).toString().compareToIgnoreCase( homepage.getDefault( "DiaBreite", "int" ) ) != 0 ) {
				wertInHochkomma = "" ;
				if ( new StringBuilder().append( homepage.getDiaBreite() ).toString().indexOf( " " ) > 0 ) {
					wertInHochkomma = "\"" ;
				}
				Zeile += ( " " +wertInHochkomma +trennzeichenCommandlineParameter +"DB" +homepage.getDiaBreite() +wertInHochkomma ) ;
			}

			if ( new StringBuilder().append( homepage.getDiaHoehe() ).toString().compareToIgnoreCase( homepage.getDefault( "DiaHoehe", "int" ) ) != 0 ) {
				wertInHochkomma = "" ;
				if ( new StringBuilder().append( homepage.getDiaHoehe() ).toString().indexOf( " " ) > 0 ) {
					wertInHochkomma = "\"" ;
				}
				Zeile += ( " " +wertInHochkomma +trennzeichenCommandlineParameter +"DH" +homepage.getDiaHoehe() +wertInHochkomma ) ;
			}

			if ( new StringBuilder().append( homepage.getProzentRahmen() ).toString().compareToIgnoreCase( homepage.getDefault( "ProzentRahmen", "int" ) ) != 0 ) {
				wertInHochkomma = "" ;
				if ( new StringBuilder().append( homepage.getProzentRahmen() ).toString().indexOf( " " ) > 0 ) {
					wertInHochkomma = "\"" ;
				}
				Zeile += ( " " +wertInHochkomma +trennzeichenCommandlineParameter +"DP" +homepage.getProzentRahmen() +wertInHochkomma ) ;
			}

			if ( new StringBuilder().append( homepage.getIndexBreite() ).toString().compareToIgnoreCase( homepage.getDefault( "IndexBreite", "int" ) ) != 0 ) {
				wertInHochkomma = "" ;
				if ( new StringBuilder().append( homepage.getIndexBreite() ).toString().indexOf( " " ) > 0 ) {
					wertInHochkomma = "\"" ;
				}
				Zeile += ( " " +wertInHochkomma +trennzeichenCommandlineParameter +"IB" +homepage.getIndexBreite() +wertInHochkomma ) ;
			}

			if ( new StringBuilder().append( homepage.getIndexHoehe() ).toString().compareToIgnoreCase( homepage.getDefault( "IndexHoehe", "int" ) ) != 0 ) {
				wertInHochkomma = "" ;
				if ( new StringBuilder().append( homepage.getIndexHoehe() ).toString().indexOf( " " ) > 0 ) {
					wertInHochkomma = "\"" ;
				}
				Zeile += ( " " +wertInHochkomma +trennzeichenCommandlineParameter +"IH" +homepage.getIndexHoehe() +wertInHochkomma ) ;
			}

			// The finished command is both logged and copied, so it stays visible in the output
			// after the clipboard changes.
			FProt.instance().prot( Zeile ) ;
			Futi.instance().copyToClipboard( Zeile ) ;
			resetFocus() ;
		}
	}

	/**
	 * Copies the whole output area, not just a selection, to the clipboard.
	 */
	class _CopyAL implements ActionListener {

		@Override
		public void actionPerformed( final ActionEvent e ) {
			Futi.instance().copyToClipboard( _JTextArea.getText() ) ;
			resetFocus() ;
		}
	}

	/**
	 * Closes every window titled "Homepage", including other instances of this window. The program
	 * exits only if no frames remain after that.
	 */
	class _EndeAL implements ActionListener {

		@Override
		public void actionPerformed( final ActionEvent e ) {
			// Histories and settings are saved before any window is disposed, while this frame
			// still has its position, size and control states.
			saveHistorieUndEinstellungen() ;
			for( int i=0; i<Frame.getFrames().length; i++ ) {
				if ( Frame.getFrames()[i].getTitle().compareTo( "Homepage" ) == 0 ) {
					Frame.getFrames()[i].dispose() ;
				}
			}
			// Frame.getFrames reports the frames the application still holds. The exit happens
			// only when that list is empty, so other open windows keep the JVM running.
			if ( Frame.getFrames().length == 0 ) {
				System.exit( 0 ) ;
			}
		}
	}

	/**
	 * Saves and then ends the whole JVM at once, whatever other windows are open.
	 */
	class _EndeAllAL implements ActionListener {

		@Override
		public void actionPerformed( final ActionEvent e ) {
			saveHistorieUndEinstellungen() ;
			System.exit( 0 ) ;
		}
	}

	/**
	 * Tells the shared log whether to put the time on each message. The start and end lines of a
	 * run leave out their own time stamp when this is on.
	 */
	class _FProtMitUhrzeitAL implements ActionListener {

		@Override
		public void actionPerformed( final ActionEvent e ) {
			FProt.instance().setMitUhrzeit( _FProtMitUhrzeitCheckBoxMenuItem.isSelected() ) ;
			resetFocus() ;
		}
	}

	class _HilfeAL implements ActionListener {

		@Override
		public void actionPerformed( final ActionEvent e ) {
			callHilfe() ;
			resetFocus() ;
		}
	}

	/**
	 * Switches to the look and feel named by the selected menu item's action command and then
	 * adjusts the column counts of the output areas.
	 */
	class _LookAndFeelAL implements ActionListener {

		@Override
		public void actionPerformed( final ActionEvent e ) {
			// setMenue in the constructor creates the look-and-feel items and wires them to this
			// listener. The chosen name is saved later through getLnFName.
			_FLookAndFeel.checkAndSetLookAndFeel( e.getActionCommand(), getContentPane() ) ;

			int BreiteTextArea_alt = _JTextArea.getWidth() ;
			int BreiteTextArea_neu = _JTextArea.getWidth() ;
			// Anpassung der JTextArea auf die neuen Breitenverhältnisse pro Spalte
			if ( BreiteTextArea_neu > 0 ) {
				// The adjustment is skipped while the area has no width yet, which also keeps the
				// division from dividing by zero. The optional second and third areas are adjusted
				// only when they exist.
				_JTextArea.setColumns  ( Math.round( _JTextArea.getColumns()   * BreiteTextArea_alt / BreiteTextArea_neu ) ) ;
				if ( _JTextArea1 != null ) {
					_JTextArea1.setColumns  ( Math.round( _JTextArea1.getColumns()   * BreiteTextArea_alt / BreiteTextArea_neu ) ) ;
				}
				if ( _JTextArea2 != null ) {
					_JTextArea2.setColumns  ( Math.round( _JTextArea2.getColumns()   * BreiteTextArea_alt / BreiteTextArea_neu ) ) ;
				}
			}
			resetFocus() ;
		}
	}

	/**
	 * Turns on or off whether each log message shows its message level, copying the menu item's
	 * state into FProt.
	 */
	class _MsgLevelMitAnzeigenAL implements ActionListener {

		@Override
		public void actionPerformed( final ActionEvent e ) {
			FProt.instance().setMsgLevelMitAusgeben( _MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected() ) ;
			resetFocus() ;
		}
	}

	/**
	 * Moving the message-level slider (range 0 to 30) sets the log level at once and shows the
	 * value in the label, for example " [5]".
	 */
	class _MsgLevelSliderCL implements ChangeListener {

		@Override
		public void stateChanged( final ChangeEvent e ) {
			FProt.instance().setMsgLevel( _MsgLevelSlider.getValue() ) ;
			_MsgLevelLabel.setText( " [" +_MsgLevelSlider.getValue() +"]" ) ;
			resetFocus() ;
		}
	}

	/**
	 * The stored flag decides whether resetFocus does anything, so this listener's own resetFocus
	 * call already uses the new setting.
	 */
	class _ResetFocusAL implements ActionListener {

		@Override
		public void actionPerformed( final ActionEvent e ) {
			set_ResetFocus( _ResetFocusCheckBoxMenuItem.isSelected() ) ;
			resetFocus() ;
		}
	}

	/**
	 * Keeps the Reset Output toggle button and menu item in step by finding out which of the two
	 * fired the event.
	 */
	class _ResetOutputAL implements ActionListener {

		@Override
		public void actionPerformed( final ActionEvent e ) {

			// A Swing component's toString starts with the class name, then "[" and the component
			// name, then a comma. The name between "[" and the first "," tells the two controls
			// apart.
			String toString = e.getSource().toString() ;
			String Name = "" ;
			try {
				// If there is no "[", indexOf gives -1 and the cut starts at the first character.
				// If there is no comma, substring throws, the catch leaves Name empty, and neither
				// branch runs.
				Name = toString.substring( toString.indexOf( "[" ) +1
										 , toString.indexOf( "," ) ) ;
			} catch ( Exception exception ) {
				// ohne '[' oder ',' bleibt Name leer
			}
			// The names tested here are the first arguments given when the two controls were
			// created in the constructor, so a renamed control breaks the syncing without any
			// error.
			if ( Name.compareTo( "_ResetOutputCheckBoxMenuItem" ) == 0 ) {
				_ResetOutputCheckBox.setSelected( _ResetOutputCheckBoxMenuItem.isSelected() ) ;
			}
			if ( Name.compareTo( "_ResetOutputCheckBox" ) == 0 ) {
				_ResetOutputCheckBoxMenuItem.setSelected( _ResetOutputCheckBox.isSelected() ) ;
			}
			resetFocus() ;
		}
	}

	/**
	 * Starts a processing run in the background while keeping a second run from starting.
	 */
	class _RunAL implements ActionListener {

		@Override
		public void actionPerformed( final ActionEvent e ) {
			// Run can be triggered by the button, the menu item or the button in the bottom panel.
			// Checking the Run button's enabled state stops a second worker from starting while
			// one is active.
			if ( !_RunButton.isEnabled() )
				return;
			// Run is turned off and Cancel on before the worker starts. done() or a successful
			// cancel turns them back.
			changeRunButtons( false ) ;
			execRunMitSwingWorker() ;
			resetFocus() ;
		}
	}

	/**
	 * Sets the output area's visible column count directly from the slider (range 10 to 360) and
	 * shows the value in the label.
	 */
	class _SpaltenTextAreaSliderCL implements ChangeListener {

		@Override
		public void stateChanged( final ChangeEvent e ) {
			_SpaltenTextAreaLabel.setText( " [" +_SpaltenTextAreaSlider.getValue() +"]" ) ;
			_JTextArea.setColumns( _SpaltenTextAreaSlider.getValue() ) ;
			resetFocus() ;
		}
	}

	class _SpeichernAlleAL implements ActionListener {

		@Override
		public void actionPerformed( final ActionEvent e ) {
			saveHistorieUndEinstellungen() ;
			resetFocus() ;
		}
	}

	/**
	 * Recomputes the line counts whenever the caret in the output area moves, which includes each
	 * time new log text is appended.
	 */
	class _TextAreaCL implements CaretListener {

		@Override
		public void caretUpdate( final CaretEvent e ) {
			String Text ;
			// Counts of the optional areas come first, each followed by a comma, and the main
			// area's count comes last. With only the main area holding 12 lines, both labels read
			// "Zeilen:12".
			Text = "Zeilen:" ;
			if ( _JTextArea1 != null ) {
				Text += ( _JTextArea1.getLineCountExact() +"," ) ;
			}
			if ( _JTextArea2 != null ) {
				Text += ( _JTextArea2.getLineCountExact() +"," ) ;
			}
			Text += ( _JTextArea.getLineCountExact() ) ;
			_JTextAreaLabel1.setText( Text ) ;
			_JTextAreaLabel2.setText( Text ) ;
			resetFocus() ;
		}
	}

	/**
	 * Stores the wrap choice and applies it to the main output area at once. The constructor
	 * applies the restored value the same way.
	 */
	class _TextareaZeilenUmbrechenAL implements ActionListener {

		@Override
		public void actionPerformed( final ActionEvent e ) {
			set_TextareaZeilenUmbrechen( _TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected() ) ;
			_JTextArea.setLineWrap( is_TextareaZeilenUmbrechen() ) ;
			resetFocus() ;
		}
	}

	/**
	 * Shows an information dialog with the Homepage class name and the version string from
	 * homepage.getStand, using the logo icon.
	 */
	class _UeberAL implements ActionListener {

		@Override
		public void actionPerformed( final ActionEvent e ) {
			JOptionPane.showMessageDialog( getContentPane(),
										   new StringBuilder()
										   .append( Futi.getClassName( this ) ).append( System.getProperty( "line.separator" ) )
										   .append( "generiert am: " ).append( "28.02.2022,15.52.36" ).append( System.getProperty( "line.separator" ) )
										   .append( "grafische Oberflaeche fuer" ).append( System.getProperty( "line.separator" ) )
										   .append( Futi.getClassName( homepage ) ).append( System.getProperty( "line.separator" ) )
										   .append( "VersionStand vom: " ).append( homepage.getStand() ).append( System.getProperty( "line.separator" ) )
										   .append( "Entwickler: M.Muster" ).append( System.getProperty( "line.separator" ) )
										   .toString(),
										   "Info", JOptionPane.INFORMATION_MESSAGE, FGUI.makeImageIcon( "Logo.jpg" ) ) ;
			resetFocus() ;
		}
	}

	/**
	 * Shows or hides the bottom button panel. The amount 2 moves two text-area rows to or from the
	 * panel; see changeButtons.
	 */
	class _ZeigeButtonsAL implements ActionListener {

		@Override
		public void actionPerformed( final ActionEvent e ) {
			changeButtons( 2 ) ;
			resetFocus() ;
		}
	}

	/**
	 * Stores whether each log message gets the prefix "V" plus the run number. doInBackground
	 * reads this flag when it sets the prefix.
	 */
	class _ZeigeDurchlaufzaehlerAL implements ActionListener {

		@Override
		public void actionPerformed( final ActionEvent e ) {
			set_ZeigeDurchlaufzaehler( _ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected() ) ;
			resetFocus() ;
		}
	}

	/**
	 * Keeps the Zeige Parameter toggle and menu item in step, finding the source by name the same
	 * way _ResetOutputAL does.
	 */
	class _ZeigeParameterAL implements ActionListener {

		@Override
		public void actionPerformed( final ActionEvent e ) {

			String toString = e.getSource().toString() ;
			String Name = "" ;
			try {
				Name = toString.substring( toString.indexOf( "[" ) +1
										 , toString.indexOf( "," ) ) ;
			} catch ( Exception exception ) {
				// ohne '[' oder ',' bleibt Name leer
			}
			if ( Name.compareTo( "_ZeigeParameterCheckBoxMenuItem" ) == 0 ) {
				_ZeigeParameterCheckBox.setSelected( _ZeigeParameterCheckBoxMenuItem.isSelected() ) ;
			}
			if ( Name.compareTo( "_ZeigeParameterCheckBox" ) == 0 ) {
				_ZeigeParameterCheckBoxMenuItem.setSelected( _ZeigeParameterCheckBox.isSelected() ) ;
			}
			resetFocus() ;
		}
	}

	/**
	 * Sets the output area's visible row count from the slider (range 1 to 100). changeButtons
	 * also moves this slider, and this listener then applies the new value.
	 */
	class _ZeilenTextAreaSliderCL implements ChangeListener {

		@Override
		public void stateChanged( final ChangeEvent e ) {
			_ZeilenTextAreaLabel.setText( " [" +_ZeilenTextAreaSlider.getValue() +"]" ) ;
			_JTextArea.setRows( _ZeilenTextAreaSlider.getValue() ) ;
			resetFocus() ;
		}
	}

	/**
	 * Keeps the AlsHomepage toggle and menu item in step by the class prefix of the event source's
	 * toString. "javax.swing.JCheckBoxMenuItem[" does not match the "javax.swing.JCheckBox[" test,
	 * so the two branches never both run.
	 */
	class AlsHomepageAL implements ActionListener {

		@Override
		public void actionPerformed( final ActionEvent e ) {
			if ( e.getSource().toString().startsWith( "javax.swing.JCheckBoxMenuItem[" ) ) {
				AlsHomepageCheckBox.setSelected( AlsHomepageCheckBoxMenuItem.isSelected() ) ;
			}
			// Both prefixes are accepted because the panel control is created as a JToggleButton
			// or as a JCheckBox, depending on the CheckBoxAlsToggleButton setting in the
			// constructor.
			if ( ( e.getSource().toString().startsWith( "javax.swing.JCheckBox[" ) ) || ( e.getSource().toString().startsWith( "javax.swing.JToggleButton[" ) ) ) {
				AlsHomepageCheckBoxMenuItem.setSelected( AlsHomepageCheckBox.isSelected() ) ;
			}
			resetFocus() ;
		}
	}

	/**
	 * Like the other setting sliders below, this listener only updates the label. setWerte reads
	 * the slider value into homepage when it is needed.
	 */
	class BreiteBilderSliderCL implements ChangeListener {

		@Override
		public void stateChanged( final ChangeEvent e ) {
			BreiteBilderLabel.setText( " [" +BreiteBilderSlider.getValue() +"]" ) ;
			resetFocus() ;
		}
	}

	class BreiteTextSliderCL implements ChangeListener {

		@Override
		public void stateChanged( final ChangeEvent e ) {
			BreiteTextLabel.setText( " [" +BreiteTextSlider.getValue() +"]" ) ;
			resetFocus() ;
		}
	}

	/**
	 * Lets the user pick a file with a dialog and puts the checked result into the file combo box.
	 */
	class DateiAL implements ActionListener {

		/**
		 * One chooser is kept per listener, so the folder it shows is kept between uses within a
		 * session.
		 */
		JFileChooser   Auswahl = new JFileChooser() ;

		public DateiAL() {
			Auswahl.setFileSelectionMode( JFileChooser.FILES_ONLY ) ;
			Auswahl.setApproveButtonText( "Auswahl Datei" ) ;
		}

		@Override
		public void actionPerformed( final ActionEvent e ) {
			// When an entry is selected, the dialog opens at that entry's path. Otherwise the
			// chooser keeps the folder it showed last.
			if ( DateiComboBox.getSelectedIndex() >= 0 ) {
				Auswahl.setCurrentDirectory( new File( ( String )DateiComboBox.getSelectedItem() ) ) ;
			}
			if ( Auswahl.showOpenDialog( getContentPane() ) == JFileChooser.APPROVE_OPTION ) {
				// The chosen path goes through FDatei.checkDatei before addStringItem adds it to
				// the combo box.
				DateiComboBox.addStringItem( FDatei.checkDatei( Auswahl.getSelectedFile().toString(), 'D', 'R', "Datei", false, null ), true ) ;
			}
		}
	}

	/**
	 * Checks a file path that the user typed or selected in the combo box and adds the checked
	 * result to the history.
	 */
	class DateiComboBoxAL implements ActionListener {

		/**
		 * Holds the text handled by the previous event, so a repeated event for the same text is
		 * not checked again.
		 */
		String LetzterEintrag = "" ;

		@Override
		public void actionPerformed( final ActionEvent e ) {
			resetFocus() ;
			final String Eintrag = ( String )DateiComboBox.getSelectedItem() ;
			if ( Eintrag != null ) {
				// Only a change of text triggers checkDatei. An empty result, such as one from a
				// failed check, is not added.
				if ( Eintrag.compareTo( LetzterEintrag ) != 0 ) {
					String Ergebnis = "" ;
					Ergebnis = FDatei.checkDatei( Eintrag, 'D', 'R', "Datei" ) ;
					if ( Ergebnis.length() > 0 ) {
						DateiComboBox.addStringItem( Ergebnis, true ) ;
					}
				}
				LetzterEintrag = Eintrag ;
			}
			resetFocus() ;
		}
	}

	/**
	 * Clears the file combo box's history list.
	 */
	class DateiComboBoxResetHistorieAL implements ActionListener {

		@Override
		public void actionPerformed( final ActionEvent e ) {
			DateiComboBox.resetHistory() ;
			resetFocus() ;
		}
	}

	class DiaBreiteSliderCL implements ChangeListener {

		@Override
		public void stateChanged( final ChangeEvent e ) {
			DiaBreiteLabel.setText( " [" +DiaBreiteSlider.getValue() +"]" ) ;
			resetFocus() ;
		}
	}

	class DiaHoeheSliderCL implements ChangeListener {

		@Override
		public void stateChanged( final ChangeEvent e ) {
			DiaHoeheLabel.setText( " [" +DiaHoeheSlider.getValue() +"]" ) ;
			resetFocus() ;
		}
	}

	class HoeheSliderCL implements ChangeListener {

		@Override
		public void stateChanged( final ChangeEvent e ) {
			HoeheLabel.setText( " [" +HoeheSlider.getValue() +"]" ) ;
			resetFocus() ;
		}
	}

	class IndexBreiteSliderCL implements ChangeListener {

		@Override
		public void stateChanged( final ChangeEvent e ) {
			IndexBreiteLabel.setText( " [" +IndexBreiteSlider.getValue() +"]" ) ;
			resetFocus() ;
		}
	}

	class IndexHoeheSliderCL implements ChangeListener {

		@Override
		public void stateChanged( final ChangeEvent e ) {
			IndexHoeheLabel.setText( " [" +IndexHoeheSlider.getValue() +"]" ) ;
			resetFocus() ;
		}
	}

	/**
	 * Keeps the KeinBackupOriginalbild toggle and menu item in step, using the same source test as
	 * AlsHomepageAL.
	 */
	class KeinBackupOriginalbildAL implements ActionListener {

		@Override
		public void actionPerformed( final ActionEvent e ) {
			if ( e.getSource().toString().startsWith( "javax.swing.JCheckBoxMenuItem[" ) ) {
				KeinBackupOriginalbildCheckBox.setSelected( KeinBackupOriginalbildCheckBoxMenuItem.isSelected() ) ;
			}
			if ( ( e.getSource().toString().startsWith( "javax.swing.JCheckBox[" ) ) || ( e.getSource().toString().startsWith( "javax.swing.JToggleButton[" ) ) ) {
				KeinBackupOriginalbildCheckBoxMenuItem.setSelected( KeinBackupOriginalbildCheckBox.isSelected() ) ;
			}
			resetFocus() ;
		}
	}

	/**
	 * Unlike the path combo boxes, this one writes the selected name into homepage at once and
	 * adds it to the history without a file check.
	 */
	class NameVerweisDateienComboBoxAL implements ActionListener {

		@Override
		public void actionPerformed( final ActionEvent e ) {
			homepage.setNameVerweisDateien( ( String )NameVerweisDateienComboBox.getSelectedItem() ) ;
			// Reading the value back through homepage means the history gets the value as homepage
			// stored it. A null value arrives as the text "null" because of the StringBuilder.
			NameVerweisDateienComboBox.addStringItem( new StringBuilder().append( homepage.getNameVerweisDateien() ).toString(), false ) ;
			resetFocus() ;
		}
	}

	class NameVerweisDateienComboBoxResetHistorieAL implements ActionListener {

		@Override
		public void actionPerformed( final ActionEvent e ) {
			NameVerweisDateienComboBox.resetHistory() ;
			resetFocus() ;
		}
	}

	/**
	 * Keeps the NeueDias toggle and menu item in step, using the same source test as
	 * AlsHomepageAL.
	 */
	class NeueDiasAL implements ActionListener {

		@Override
		public void actionPerformed( final ActionEvent e ) {
			if ( e.getSource().toString().startsWith( "javax.swing.JCheckBoxMenuItem[" ) ) {
				NeueDiasCheckBox.setSelected( NeueDiasCheckBoxMenuItem.isSelected() ) ;
			}
			if ( ( e.getSource().toString().startsWith( "javax.swing.JCheckBox[" ) ) || ( e.getSource().toString().startsWith( "javax.swing.JToggleButton[" ) ) ) {
				NeueDiasCheckBoxMenuItem.setSelected( NeueDiasCheckBox.isSelected() ) ;
			}
			resetFocus() ;
		}
	}

	/**
	 * Keeps the NeueIndexbilder toggle and menu item in step, using the same source test as
	 * AlsHomepageAL.
	 */
	class NeueIndexbilderAL implements ActionListener {

		@Override
		public void actionPerformed( final ActionEvent e ) {
			if ( e.getSource().toString().startsWith( "javax.swing.JCheckBoxMenuItem[" ) ) {
				NeueIndexbilderCheckBox.setSelected( NeueIndexbilderCheckBoxMenuItem.isSelected() ) ;
			}
			if ( ( e.getSource().toString().startsWith( "javax.swing.JCheckBox[" ) ) || ( e.getSource().toString().startsWith( "javax.swing.JToggleButton[" ) ) ) {
				NeueIndexbilderCheckBoxMenuItem.setSelected( NeueIndexbilderCheckBox.isSelected() ) ;
			}
			resetFocus() ;
		}
	}

	class ProzentRahmenSliderCL implements ChangeListener {

		@Override
		public void stateChanged( final ChangeEvent e ) {
			ProzentRahmenLabel.setText( " [" +ProzentRahmenSlider.getValue() +"]" ) ;
			resetFocus() ;
		}
	}

	/**
	 * Keeps the PruefenBildgroesse toggle and menu item in step, using the same source test as
	 * AlsHomepageAL.
	 */
	class PruefenBildgroesseAL implements ActionListener {

		@Override
		public void actionPerformed( final ActionEvent e ) {
			if ( e.getSource().toString().startsWith( "javax.swing.JCheckBoxMenuItem[" ) ) {
				PruefenBildgroesseCheckBox.setSelected( PruefenBildgroesseCheckBoxMenuItem.isSelected() ) ;
			}
			if ( ( e.getSource().toString().startsWith( "javax.swing.JCheckBox[" ) ) || ( e.getSource().toString().startsWith( "javax.swing.JToggleButton[" ) ) ) {
				PruefenBildgroesseCheckBoxMenuItem.setSelected( PruefenBildgroesseCheckBox.isSelected() ) ;
			}
			resetFocus() ;
		}
	}

	/**
	 * Writes the selected font name into homepage at once and adds it to the history, as
	 * NameVerweisDateienComboBoxAL does.
	 */
	class SchriftartComboBoxAL implements ActionListener {

		@Override
		public void actionPerformed( final ActionEvent e ) {
			homepage.setSchriftart( ( String )SchriftartComboBox.getSelectedItem() ) ;
			SchriftartComboBox.addStringItem( new StringBuilder().append( homepage.getSchriftart() ).toString(), false ) ;
			resetFocus() ;
		}
	}

	class SchriftartComboBoxResetHistorieAL implements ActionListener {

		@Override
		public void actionPerformed( final ActionEvent e ) {
			SchriftartComboBox.resetHistory() ;
			resetFocus() ;
		}
	}

	class SchriftgroesseSliderCL implements ChangeListener {

		@Override
		public void stateChanged( final ChangeEvent e ) {
			SchriftgroesseLabel.setText( " [" +SchriftgroesseSlider.getValue() +"]" ) ;
			resetFocus() ;
		}
	}

	/**
	 * Auswahl des Verzeichnisses über einen Dateidialog
	 */
	class VerzeichnisAL implements ActionListener {

		/**
		 * A chooser limited to directories. Like DateiAL, it opens at the currently selected entry
		 * and passes the choice through checkDatei, here with 'V' and the label "Verzeichnis".
		 */
		JFileChooser   Auswahl = new JFileChooser() ;

		public VerzeichnisAL() {
			Auswahl.setFileSelectionMode( JFileChooser.DIRECTORIES_ONLY ) ;
			Auswahl.setApproveButtonText( "Auswahl Verzeichnis" ) ;
		}

		@Override
		public void actionPerformed( final ActionEvent e ) {
			if ( VerzeichnisComboBox.getSelectedIndex() >= 0 ) {
				Auswahl.setCurrentDirectory( new File( ( String )VerzeichnisComboBox.getSelectedItem() ) ) ;
			}
			if ( Auswahl.showOpenDialog( getContentPane() ) == JFileChooser.APPROVE_OPTION ) {
				VerzeichnisComboBox.addStringItem( FDatei.checkDatei( Auswahl.getSelectedFile().toString(), 'V', 'R', "Verzeichnis", false, null ), true ) ;
			}
		}
	}

	/**
	 * Action Listener für die Verzeichnis-ComboBox
	 */
	class VerzeichnisComboBoxAL implements ActionListener {

		/**
		 * Holds the directory text handled by the previous event. Only a changed entry is checked,
		 * and only a non-empty check result is added to the history.
		 */
		String LetzterEintrag = "" ;

		@Override
		public void actionPerformed( final ActionEvent e ) {
			resetFocus() ;
			final String Eintrag = ( String )VerzeichnisComboBox.getSelectedItem() ;
			if ( Eintrag != null ) {
				if ( Eintrag.compareTo( LetzterEintrag ) != 0 ) {
					String Ergebnis = "" ;
					Ergebnis = FDatei.checkDatei( Eintrag, 'V', 'R', "Verzeichnis" ) ;
					if ( Ergebnis.length() > 0 ) {
						VerzeichnisComboBox.addStringItem( Ergebnis, true ) ;
					}
				}
				LetzterEintrag = Eintrag ;
			}
			resetFocus() ;
		}
	}

	/**
	 * Clears the directory combo box's history list.
	 */
	class VerzeichnisComboBoxResetHistorieAL implements ActionListener {

		@Override
		public void actionPerformed( final ActionEvent e ) {
			VerzeichnisComboBox.resetHistory() ;
			resetFocus() ;
		}
	}

	/**
	 * Manages the look-and-feel menu and remembers the current choice for saving.
	 */
	final FLookAndFeel           _FLookAndFeel                                    = new FLookAndFeel() ;

	/**
	 * The Zeige Parameter and Reset Output settings each exist as a menu item and as a toggle in
	 * the bottom panel. Their listeners keep the two in step, and the toggle is the one that is
	 * read.
	 */
	JCheckBoxMenuItem            _ZeigeParameterCheckBoxMenuItem                  = null ;
	JCheckBoxMenuItem            _ResetOutputCheckBoxMenuItem                     = null ;
	JToggleButton                _ZeigeParameterCheckBox                          = null ;

	/**
	 * SwingWorker, um Blockierungen der GUI bei längeren Aktionen zu vermeiden
	 */
	long                         _SwingWorker_Start                               ;
	/**
	 * Set true only by a successful cancel and reset to false at the start of each run. done() and
	 * _CancelAL read it to decide which end line to log.
	 */
	boolean                      _SwingWorker_Abbruch                             ;
	/**
	 * Written by the worker thread and read on the event thread by _CancelAL, so volatile makes
	 * the latest value visible there. It is null outside doInBackground.
	 */
	volatile Thread              _SwingWorker_Thread                              ;

	JToggleButton                _ResetOutputCheckBox                             = null ;
	JSlider                      _MsgLevelSlider                                  = null ;
	JLabel                       _MsgLevelLabel                                   = null ;
	JLabel                       _JTextAreaLabel1                                 = null ;
	JLabel                       _JTextAreaLabel2                                 = null ;
	/**
	 * The bottom button panel, kept here so that changeButtons can add it to the content pane or
	 * remove it.
	 */
	JPanel                       _SJPanel                                         = null ;
	JCheckBoxMenuItem            _ZeigeButtonsCheckBoxMenuItem                    = null ;
	JCheckBoxMenuItem            _MsgLevelMitAnzeigenCheckBoxMenuItem             = null ;
	JCheckBoxMenuItem            _ResetFocusCheckBoxMenuItem                      = null ;
	JCheckBoxMenuItem            _TextareaZeilenUmbrechenCheckBoxMenuItem         = null ;
	JCheckBoxMenuItem            _ZeigeDurchlaufzaehlerCheckBoxMenuItem           = null ;
	JMenuItem                    _RunMenuItem                                     = null ;
	JMenuItem                    _CancelMenuItem                                  = null ;
	JButton                      _RunButton                                       = null ;
	JButton                      _CancelButton                                    = null ;
	JCheckBoxMenuItem            _FProtMitUhrzeitCheckBoxMenuItem                 = null ;

	JSlider                      _ZeilenTextAreaSlider                            = null ;
	JSlider                      _SpaltenTextAreaSlider                           = null ;
	JLabel                       _ZeilenTextAreaLabel                             = null ;
	JLabel                       _SpaltenTextAreaLabel                            = null ;
	/**
	 * The main output area. The constructor gives it to FProt, so all log messages are written
	 * into it.
	 */
	FJTextArea                   _JTextArea                                       = null ;
	/**
	 * Optional extra output areas. Every use checks them for null before touching them.
	 */
	FJTextArea                   _JTextArea1                                      = null ;
	FJTextArea                   _JTextArea2                                      = null ;

	/**
	 * The content pane cached with a BorderLayout. changeButtons places the bottom panel at its
	 * SOUTH edge.
	 */
	Container                    _ContentPane                                     = null ;

	/**
	 * The 32 controls whose states are restored in the constructor and saved in
	 * saveHistorieUndEinstellungen. Both calls get this same array in the same order.
	 */
	JComponent[]                 _CheckBoxenUndSlider                             ;

	/**
	 * A copy of the Reset Focus menu item's state that resetFocus reads on every event.
	 */
	private boolean              _ResetFocus                                      ;
	private boolean              _TextareaZeilenUmbrechen                         ;
	private boolean              _ZeigeDurchlaufzaehler                           ;
	/**
	 * Together with _CallerName, decides whether closeCaller disposes the window that opened this
	 * one.
	 */
	private boolean              _CloseCaller                                     ;
	private String               _CallerName                                      ;

	/**
	 * Anzahl der Run-Aufrufe in der laufenden Instanz, wird auch für den Prefix mit "V" benutzt
	 */
	private int                  _Anzahl_Runs                                     = 0 ;

	FJComboBox                   VerzeichnisComboBox                              = null ;
	FJComboBox                   DateiComboBox                                    = null ;
	FJComboBox                   NameVerweisDateienComboBox                       = null ;
	JCheckBoxMenuItem            PruefenBildgroesseCheckBoxMenuItem               = null ;
	JToggleButton                PruefenBildgroesseCheckBox                       = null ;
	JCheckBoxMenuItem            AlsHomepageCheckBoxMenuItem                      = null ;
	JToggleButton                AlsHomepageCheckBox                              = null ;
	JCheckBoxMenuItem            KeinBackupOriginalbildCheckBoxMenuItem           = null ;
	JToggleButton                KeinBackupOriginalbildCheckBox                   = null ;
	JCheckBoxMenuItem            NeueDiasCheckBoxMenuItem                         = null ;
	JToggleButton                NeueDiasCheckBox                                 = null ;
	JCheckBoxMenuItem            NeueIndexbilderCheckBoxMenuItem                  = null ;
	JToggleButton                NeueIndexbilderCheckBox                          = null ;
	FJComboBox                   SchriftartComboBox                               = null ;
	JSlider                      SchriftgroesseSlider                             = null ;
	JLabel                       SchriftgroesseLabel                              = null ;
	JSlider                      BreiteBilderSlider                               = null ;
	JLabel                       BreiteBilderLabel                                = null ;
	JSlider                      BreiteTextSlider                                 = null ;
	JLabel                       BreiteTextLabel                                  = null ;
	JSlider                      HoeheSlider                                      = null ;
	JLabel                       HoeheLabel                                       = null ;
	JSlider                      DiaBreiteSlider                                  = null ;
	JLabel                       DiaBreiteLabel                                   = null ;
	JSlider                      DiaHoeheSlider                                   = null ;
	JLabel                       DiaHoeheLabel                                    = null ;
	JSlider                      ProzentRahmenSlider                              = null ;
	JLabel                       ProzentRahmenLabel                               = null ;
	JSlider                      IndexBreiteSlider                                = null ;
	JLabel                       IndexBreiteLabel                                 = null ;
	JSlider                      IndexHoeheSlider                                 = null ;
	JLabel                       IndexHoeheLabel                                  = null ;

	/**
	 * The one model shared by the controls and the worker: setWerte fills it before a run, the
	 * worker runs it, and getWerte may read it back afterwards.
	 */
	Homepage                        homepage                                          = new Homepage() ;

	/**
	 * Builds the whole window. In order it sets the look and feel, creates menus and listeners,
	 * builds the option panels and output area, restores saved states, and only then applies those
	 * states to the text area, log and bottom panel.
	 */
	public HomepageG() {
		final FGUI fGUI = FGUI.instance() ;
		fGUI.hashCode() ;

		try {
			// If the preferred look and feel cannot be set, the exception is dropped and the
			// current Swing default stays.
			UIManager.setLookAndFeel( FLookAndFeel.getPreferredLookAndFeel() ) ;
		} catch ( final Exception e ) {
		}

		// Called before any combo box is created, because makeFJComboBox loads each box's history.
		FGUI.instance().checkHistoriePfad() ;

		loadParameterOhneGUI() ;

		final JMenuBar menueLeiste    = new JMenuBar() ;
		final JMenu    menueDatei     = new JMenu( "Datei" ) ;
		menueDatei.setMnemonic( 'D' ) ;
		menueLeiste.add( menueDatei ) ;
		final JMenu    menueBearbeiten = new JMenu( "Bearbeiten" ) ;
		menueBearbeiten.setMnemonic( 'B' ) ;
		menueLeiste.add( menueBearbeiten ) ;
		final JMenu    menueAnsicht    = new JMenu( "Ansicht" ) ;
		menueAnsicht.setMnemonic( 'A' ) ;
		menueLeiste.add( menueAnsicht ) ;
		final JMenu    menueOptionen   = new JMenu( "Optionen" ) ;
		menueOptionen.setMnemonic( 'O' ) ;
		menueLeiste.add( menueOptionen ) ;
		final JMenu    menueExtras     = new JMenu( "Extras" ) ;
		menueExtras.setMnemonic( 'E' ) ;
		menueLeiste.add( menueExtras ) ;
		final JMenu    menueHilfe      = new JMenu( "Hilfe" ) ;
		menueHilfe.setMnemonic( 'H' ) ;
		menueLeiste.add( menueHilfe ) ;

		final ImageIcon         ClearIcon = FGUI.makeImageIcon( "Clear.gif"        ) ;
		final ImageIcon         CheckIcon = FGUI.makeImageIcon( "Check.gif"        ) ;
		final ImageIcon           RunIcon = FGUI.makeImageIcon( "Run.gif"          ) ;
		final ImageIcon        CancelIcon = FGUI.makeImageIcon( "Stop2.gif"        ) ;
		final ImageIcon  CommandLineIcon  = FGUI.makeImageIcon( "CommandLine.gif" ) ;
		final ImageIcon         EndeIcon  = FGUI.makeImageIcon( "Ende.gif"        ) ;
		final ImageIcon      EndeAllIcon  = FGUI.makeImageIcon( "EndeAll.gif"     ) ;
		final ImageIcon         CopyIcon  = FGUI.makeImageIcon( "Copy.gif"        ) ;
		final ImageIcon        HilfeIcon  = FGUI.makeImageIcon( "Hilfe.gif"       ) ;
		final ImageIcon SpeichernAlleIcon = FGUI.makeImageIcon( "SaveAll.gif"     ) ;

    // Each listener is created once and shared by its menu item, toolbar button and bottom-panel
    // button, so all of them trigger the same action and share any state kept in the listener.
    final ActionListener                    _endeAL = new _EndeAL                    () ;
	final ActionListener                  _endeAllAL = new _EndeAllAL                () ;
	final ActionListener                   _checkAL = new _CheckAL                   () ;
	final ActionListener                     _runAL = new _RunAL                     () ;
	final ActionListener                  _cancelAL = new _CancelAL                  () ;
	final ActionListener             _commandLineAL = new _CommandLineAL             () ;
	final ActionListener                    _copyAL = new _CopyAL                    () ;
	final ActionListener                  _clearOutputAL = new _ClearOutputAL                  () ;
	final ActionListener                  _resetOutputAL = new _ResetOutputAL                  () ;
	final ActionListener                 _lookAndFeelAL = new _LookAndFeelAL                 () ;
	final ActionListener               _zeigeParameterAL = new _ZeigeParameterAL             () ;
	final ActionListener                  _zeigeButtonsAL = new _ZeigeButtonsAL                () ;
	final ActionListener          _msgLevelMitAnzeigenAL = new _MsgLevelMitAnzeigenAL        () ;
	final ActionListener     _zeigeDurchlaufzaehlerAL = new _ZeigeDurchlaufzaehlerAL        () ;
	final ActionListener                 _resetFocusAL = new _ResetFocusAL                 () ;
	final ActionListener      _textareaZeilenUmbrechenAL = new _TextareaZeilenUmbrechenAL        () ;
	final ActionListener              _fProtMitUhrzeitAL = new _FProtMitUhrzeitAL                () ;
	final ActionListener                _speichernAlleAL = new _SpeichernAlleAL                () ;
	final ActionListener                         _hilfeAL = new _HilfeAL                         () ;
	final ActionListener                         _ueberAL = new _UeberAL                         () ;
	final ChangeListener                _msgLevelSliderCL = new _MsgLevelSliderCL               () ;
	final ChangeListener               _zeilenTextAreaSliderCL = new _ZeilenTextAreaSliderCL          () ;
	final ChangeListener             _spaltenTextAreaSliderCL = new _SpaltenTextAreaSliderCL         () ;
	final CaretListener                          _textAreaCL = new _TextAreaCL                         () ;

	final ActionListener               verzeichnisAL = new VerzeichnisAL() ;
	final ActionListener       verzeichnisComboBoxAL = new VerzeichnisComboBoxAL() ;
	final ActionListener        verzeichnisComboBoxResetHistorieAL = new VerzeichnisComboBoxResetHistorieAL() ;
	final ActionListener         dateiAL = new DateiAL() ;
	final ActionListener        dateiComboBoxAL       = new DateiComboBoxAL() ;
	final ActionListener        dateiComboBoxResetHistorieAL       = new DateiComboBoxResetHistorieAL() ;
	final ActionListener        nameVerweisDateienComboBoxAL       = new NameVerweisDateienComboBoxAL() ;
	final ActionListener        nameVerweisDateienComboBoxResetHistorieAL       = new NameVerweisDateienComboBoxResetHistorieAL() ;
	final ActionListener         pruefenBildgroesseAL = new PruefenBildgroesseAL() ;
	final ActionListener         alsHomepageAL = new AlsHomepageAL() ;
	final ActionListener         keinBackupOriginalbildAL = new KeinBackupOriginalbildAL() ;
	final ActionListener         neueDiasAL = new NeueDiasAL() ;
	final ActionListener         neueIndexbilderAL = new NeueIndexbilderAL() ;
	final ActionListener        schriftartComboBoxAL       = new SchriftartComboBoxAL() ;
	final ActionListener        schriftartComboBoxResetHistorieAL       = new SchriftartComboBoxResetHistorieAL() ;
	final ChangeListener schriftgroesseSliderCL = new SchriftgroesseSliderCL() ;
	final ChangeListener breiteBilderSliderCL = new BreiteBilderSliderCL() ;
	final ChangeListener breiteTextSliderCL = new BreiteTextSliderCL() ;
	final ChangeListener hoeheSliderCL = new HoeheSliderCL() ;
	final ChangeListener diaBreiteSliderCL = new DiaBreiteSliderCL() ;
	final ChangeListener diaHoeheSliderCL = new DiaHoeheSliderCL() ;
	final ChangeListener prozentRahmenSliderCL = new ProzentRahmenSliderCL() ;
	final ChangeListener indexBreiteSliderCL = new IndexBreiteSliderCL() ;
	final ChangeListener indexHoeheSliderCL = new IndexHoeheSliderCL() ;

	menueDatei.add( FGUI.makeJMenuItem( "Verzeichnis" , verzeichnisAL ) ) ;
	menueDatei.add( FGUI.makeJMenuItem( "Datei" , dateiAL ) ) ;
    menueDatei.addSeparator() ;
    menueDatei.add( FGUI.makeJMenuItem( "Ende",    "Beenden", EndeIcon, 'B', _endeAL ) ) ;
	menueDatei.add( FGUI.makeJMenuItem( "Beenden alle Java-Applikationen von M.Muster", EndeAllIcon, 'A', _endeAllAL ) ) ;

	menueBearbeiten.add( FGUI.makeJMenuItem( "Check",       "Check Parameter",                    CheckIcon, 'C', _checkAL         ) ) ;
    // The Run and Cancel menu items are kept in fields so that changeRunButtons can switch them
    // together with the toolbar buttons.
    _RunMenuItem = FGUI.makeJMenuItem( "_Run", "Ausfuehren", RunIcon, 'A', _runAL ) ;
	menueBearbeiten.add( _RunMenuItem ) ;
	_CancelMenuItem = FGUI.makeJMenuItem( "_Cancel",    "Abbrechen", CancelIcon, 'X', _cancelAL ) ;
	menueBearbeiten.add( _CancelMenuItem ) ;
	menueBearbeiten.add( FGUI.makeJMenuItem( "CommandlineAufruf", "Commandline Aufruf in Zwischenablage kopieren", CommandLineIcon, 'L', _commandLineAL ) ) ;
	menueBearbeiten.add( FGUI.makeJMenuItem( "Copy",        "Kopieren in Zwischenablage",         CopyIcon, 'K', _copyAL           ) ) ;
	menueBearbeiten.add( FGUI.makeJMenuItem( "ClearOutput", "Clear Output",                       ClearIcon, 'R', _clearOutputAL   ) ) ;

	// Ansicht, LookAndFeel
	_FLookAndFeel.setMenue( menueAnsicht, _lookAndFeelAL ) ;
	_TextareaZeilenUmbrechenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem( "_TextareaZeilenUmbrechenCheckBoxMenuItem", "Zeilen Umbrechen in Textarea"    , _textareaZeilenUmbrechenAL ) ;
	_TextareaZeilenUmbrechenCheckBoxMenuItem.setSelected( false ) ;
	menueAnsicht.add( _TextareaZeilenUmbrechenCheckBoxMenuItem ) ;
	_MsgLevelMitAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem( "_MsgLevelMitAnzeigen", "MsgLevel bei Meldungen mit anzeigen", _msgLevelMitAnzeigenAL ) ;
	_MsgLevelMitAnzeigenCheckBoxMenuItem.setSelected( false ) ;
	menueAnsicht.add( _MsgLevelMitAnzeigenCheckBoxMenuItem ) ;
	_FProtMitUhrzeitCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem( "_FProtMitUhrzeit", "Uhrzeit bei Meldungen mit anzeigen", _fProtMitUhrzeitAL ) ;
	_FProtMitUhrzeitCheckBoxMenuItem.setSelected( false ) ;
	menueAnsicht.add( _FProtMitUhrzeitCheckBoxMenuItem ) ;
	_ZeigeButtonsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem( "_ZeigeButtons", "Zeige Buttons", _zeigeButtonsAL ) ;
	_ZeigeButtonsCheckBoxMenuItem.setSelected( false ) ;
	menueAnsicht.add( _ZeigeButtonsCheckBoxMenuItem ) ;
	_ResetOutputCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem( "_ResetOutputCheckBoxMenuItem", "Reset Output", _resetOutputAL ) ;
	_ResetOutputCheckBoxMenuItem.setSelected( false ) ;
	menueAnsicht.add( _ResetOutputCheckBoxMenuItem ) ;
	_ZeigeParameterCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem( "_ZeigeParameterCheckBoxMenuItem", "Zeige Parameter", _zeigeParameterAL ) ;
	_ZeigeParameterCheckBoxMenuItem.setSelected( false ) ;
	menueAnsicht.add( _ZeigeParameterCheckBoxMenuItem ) ;

	// zusätzliche Parameter im Menü Optionen
    PruefenBildgroesseCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem( "PruefenBildgroesse", "Bilder neu skalieren", pruefenBildgroesseAL ) ;
    // The option menu items start from homepage's values. The later restoreCheckBoxenUndSlider
    // call can replace these with saved states.
    PruefenBildgroesseCheckBoxMenuItem.setSelected( homepage.isPruefenBildgroesse() ) ;
    menueOptionen.add( PruefenBildgroesseCheckBoxMenuItem ) ;
    AlsHomepageCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem( "AlsHomepage", "als Homepage generieren", alsHomepageAL ) ;
    AlsHomepageCheckBoxMenuItem.setSelected( homepage.isAlsHomepage() ) ;
    menueOptionen.add( AlsHomepageCheckBoxMenuItem ) ;
    KeinBackupOriginalbildCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem( "KeinBackupOriginalbild", "kein Backup fuer Bilder", keinBackupOriginalbildAL ) ;
    KeinBackupOriginalbildCheckBoxMenuItem.setSelected( homepage.isKeinBackupOriginalbild() ) ;
    menueOptionen.add( KeinBackupOriginalbildCheckBoxMenuItem ) ;
    NeueDiasCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem( "NeueDias", "Dias neu generieren", neueDiasAL ) ;
    NeueDiasCheckBoxMenuItem.setSelected( homepage.isNeueDias() ) ;
    menueOptionen.add( NeueDiasCheckBoxMenuItem ) ;
    NeueIndexbilderCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem( "NeueIndexbilder", "Indexbilder neu generieren", neueIndexbilderAL ) ;
    NeueIndexbilderCheckBoxMenuItem.setSelected( homepage.isNeueIndexbilder() ) ;
    menueOptionen.add( NeueIndexbilderCheckBoxMenuItem ) ;
    // ---------------------------------------------------------------------------------------------------------------
	_ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem( "_ZeigeDurchlaufzaehler", "Nummer der Verarbeitung bei jeder Meldung anzeigen", _zeigeDurchlaufzaehlerAL ) ;
	_ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected( false ) ;
	menueOptionen.add( _ZeigeDurchlaufzaehlerCheckBoxMenuItem ) ;
	_ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem( "_ResetFocus", "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden", _resetFocusAL ) ;
	_ResetFocusCheckBoxMenuItem.setSelected( false ) ;
	menueOptionen.add( _ResetFocusCheckBoxMenuItem ) ;

	menueExtras.add( FGUI.makeJMenuItem( "SpeichernEinstellungen", "Einstellungen und Historien speichern" , SpeichernAlleIcon, 'S', _speichernAlleAL ) ) ;

    menueHilfe.add( FGUI.makeJMenuItem( "Help"  , "Hilfe"                      , HilfeIcon, 'H', _hilfeAL ) ) ;
    menueHilfe.add( FGUI.makeJMenuItem( "About" , "Ueber Homepage"  , null ,      'U', _ueberAL ) ) ;

	final JToolBar aJToolBar = new JToolBar() ;
	aJToolBar.setFloatable( false ) ;

	aJToolBar.add( FGUI.makeToolBarJButton( "Check",       CheckIcon, "Check Parameter", _checkAL ) ) ;

	// Only the toolbar Run and Cancel buttons are stored. The Run button in the bottom panel is
	// never disabled, which is why _RunAL checks the toolbar button's state.
	_RunButton = FGUI.makeToolBarJButton( "Run",  RunIcon, "Ausfuehren", _runAL ) ;
	aJToolBar.add( _RunButton ) ;
	_CancelButton = FGUI.makeToolBarJButton( "Cancel", CancelIcon, "Abbrechen", _cancelAL ) ;
	// Sets the starting state, Run on and Cancel off, once both buttons exist.
	changeRunButtons( true ) ;
	aJToolBar.add ( _CancelButton ) ;

	aJToolBar.add( FGUI.makeToolBarJButton( "CommandlineAufruf", CommandLineIcon, "Commandline Aufruf in Zwischenablage kopieren", _commandLineAL ) ) ;

	aJToolBar.addSeparator() ;

	aJToolBar.add( FGUI.makeToolBarJButton( "Copy",        CopyIcon, "Kopieren in Zwischenablage", _copyAL ) ) ;
	aJToolBar.add( FGUI.makeToolBarJButton( "ClearOutput", ClearIcon, "Output zuruecksetzen", _clearOutputAL ) ) ;

	aJToolBar.addSeparator() ;

    aJToolBar.add( FGUI.makeToolBarJButton( "SpeichernEinstellungen", SpeichernAlleIcon, "Einstellungen und Historien speichern", _speichernAlleAL ) ) ;

	aJToolBar.addSeparator() ;

    aJToolBar.add( FGUI.makeToolBarJButton( "Ende",    EndeIcon, "Beenden", _endeAL ) ) ;
	aJToolBar.add( FGUI.makeToolBarJButton( EndeAllIcon, "Beenden alle Java-Applikationen von M.Muster", _endeAllAL ) ) ;

	aJToolBar.addSeparator() ;

	aJToolBar.add( FGUI.makeToolBarJButton( "Help",  HilfeIcon, "Hilfe anzeigen", _hilfeAL ) ) ;

	// The toolbar is placed inside the menu bar, after the menus, and not in the content pane.
	menueLeiste.add( aJToolBar ) ;

    setJMenuBar( menueLeiste ) ;

	_ContentPane = getContentPane() ;
	_ContentPane.setLayout( new BorderLayout() ) ;

	// ------------------------------------------------------------------------------------------------------------------------------------
	// ------------------------------------------------------------------------------------------------------------------------------------
	// ------------------------------------------------------------------------------------------------------------------------------------
	final JPanel   allJPanel = new JPanel() ;
	final FlowLayout allJPanelLayoutManager = ( FlowLayout )allJPanel.getLayout() ;
	// Halves FlowLayout's vertical gap by integer division, so the default 5 becomes 2.
	allJPanelLayoutManager.setVgap( allJPanelLayoutManager.getVgap() / 2 ) ;

	// With true, every option control is created as a toggle button. The sync listeners also
	// accept a JCheckBox source.
	final boolean  CheckBoxAlsToggleButton = true ;
	final boolean  PanelsMitBorder = true ;

    // zusätzliche Parameter
	final JPanel n1JPanel = FGUI.makeJPanel( true ) ;
	n1JPanel.add( FGUI.makeJButton( "Verzeichnis", "Verzeichnis", verzeichnisAL ) ) ;
	// Each combo box loads its history under a key made of the class name and a suffix, such as
	// ".Verzeichnis".
	VerzeichnisComboBox = fGUI.makeFJComboBox( Futi.getClassName( this ) +".Verzeichnis", "", verzeichnisComboBoxAL ) ;
	// The default value is added only when no history was loaded and the default is not empty, so
	// an existing history is never mixed with the default.
	if ( ( VerzeichnisComboBox.getItemCount() == 0 ) && ( homepage.getDefault( "Verzeichnis", "String" ).length() > 0 ) ) {
		VerzeichnisComboBox.addItem( homepage.getDefault( "Verzeichnis", "String" ) ) ;
	}
	n1JPanel.add( VerzeichnisComboBox ) ;
	n1JPanel.add( FGUI.makeJButton( "Reset", verzeichnisComboBoxResetHistorieAL ) ) ;
	allJPanel.add( n1JPanel ) ;
	final JPanel   n2JPanel = FGUI.makeJPanel( true ) ;
	n2JPanel.add( FGUI.makeJButton( "Datei", "Datei mit Strukturinformationen", dateiAL ) ) ;
	DateiComboBox = fGUI.makeFJComboBox( Futi.getClassName( this ) +".Datei", "", dateiComboBoxAL ) ;
	if ( ( DateiComboBox.getItemCount() == 0 ) && ( homepage.getDefault( "Datei", "String" ).length() > 0 ) ) {
		DateiComboBox.addItem( homepage.getDefault( "Datei", "String" ) ) ;
	}
	n2JPanel.add( DateiComboBox ) ;
	n2JPanel.add( FGUI.makeJButton( "Reset" , dateiComboBoxResetHistorieAL ) ) ;
	allJPanel.add( n2JPanel ) ;
	final JPanel   n3JPanel = FGUI.makeJPanel( true ) ;
	n3JPanel.add( new JLabel( "Name der Verweisdateien" ) ) ;
	NameVerweisDateienComboBox = fGUI.makeFJComboBox( Futi.getClassName( this ) +".NameVerweisDateien", "", nameVerweisDateienComboBoxAL ) ;
	if ( ( NameVerweisDateienComboBox.getItemCount() == 0 ) && ( homepage.getDefault( "NameVerweisDateien", "String" ).length() > 0 ) ) {
		// Name and font entries are added with addStringItem and false, while the path boxes use
		// addItem here.
		NameVerweisDateienComboBox.addStringItem( homepage.getDefault( "NameVerweisDateien", "String" ), false ) ;
	}
	n3JPanel.add( NameVerweisDateienComboBox ) ;
	n3JPanel.add( FGUI.makeJButton( "Reset" , nameVerweisDateienComboBoxResetHistorieAL ) ) ;
	allJPanel.add( n3JPanel ) ;
	final JPanel   n4JPanel = FGUI.makeJPanel( true ) ;
	PruefenBildgroesseCheckBox = FGUI.makeJCheckBox( "PruefenBildgroesse", "Bilder neu skalieren", CheckBoxAlsToggleButton, pruefenBildgroesseAL ) ;
	PruefenBildgroesseCheckBox.setSelected( homepage.isPruefenBildgroesse() ) ;
	n4JPanel.add( PruefenBildgroesseCheckBox ) ;
	allJPanel.add( n4JPanel ) ;
	final JPanel   n5JPanel = FGUI.makeJPanel( true ) ;
	AlsHomepageCheckBox = FGUI.makeJCheckBox( "AlsHomepage", "als Homepage generieren", CheckBoxAlsToggleButton, alsHomepageAL ) ;
	AlsHomepageCheckBox.setSelected( homepage.isAlsHomepage() ) ;
	n5JPanel.add( AlsHomepageCheckBox ) ;
	allJPanel.add( n5JPanel ) ;
	final JPanel   n6JPanel = FGUI.makeJPanel( true ) ;
	KeinBackupOriginalbildCheckBox = FGUI.makeJCheckBox( "KeinBackupOriginalbild", "kein Backup fuer Bilder", CheckBoxAlsToggleButton, keinBackupOriginalbildAL ) ;
	KeinBackupOriginalbildCheckBox.setSelected( homepage.isKeinBackupOriginalbild() ) ;
	n6JPanel.add( KeinBackupOriginalbildCheckBox ) ;
	allJPanel.add( n6JPanel ) ;
	final JPanel   n7JPanel = FGUI.makeJPanel( true ) ;
	NeueDiasCheckBox = FGUI.makeJCheckBox( "NeueDias", "Dias neu generieren", CheckBoxAlsToggleButton, neueDiasAL ) ;
	NeueDiasCheckBox.setSelected( homepage.isNeueDias() ) ;
	n7JPanel.add( NeueDiasCheckBox ) ;
	allJPanel.add( n7JPanel ) ;
	final JPanel   n8JPanel = FGUI.makeJPanel( true ) ;
	NeueIndexbilderCheckBox = FGUI.makeJCheckBox( "NeueIndexbilder", "Indexbilder neu generieren", CheckBoxAlsToggleButton, neueIndexbilderAL ) ;
	NeueIndexbilderCheckBox.setSelected( homepage.isNeueIndexbilder() ) ;
	n8JPanel.add( NeueIndexbilderCheckBox ) ;
	allJPanel.add( n8JPanel ) ;
	final JPanel   n9JPanel = FGUI.makeJPanel( true ) ;
	n9JPanel.add( new JLabel( "Schriftart" ) ) ;
	SchriftartComboBox = fGUI.makeFJComboBox( Futi.getClassName( this ) +".Schriftart", "", schriftartComboBoxAL ) ;
	if ( ( SchriftartComboBox.getItemCount() == 0 ) && ( homepage.getDefault( "Schriftart", "String" ).length() > 0 ) ) {
		SchriftartComboBox.addStringItem( homepage.getDefault( "Schriftart", "String" ), false ) ;
	}
	n9JPanel.add( SchriftartComboBox ) ;
	n9JPanel.add( FGUI.makeJButton( "Reset" , schriftartComboBoxResetHistorieAL ) ) ;
	allJPanel.add( n9JPanel ) ;
	final JPanel   n10JPanel = FGUI.makeJPanel( true ) ;
	SchriftgroesseLabel = new JLabel() ;
	// Each setting slider is created with its own range, here font sizes 1 to 7, and given its
	// label and panel so that the value display is set up together with it.
	SchriftgroesseSlider = FGUI.makeJSlider( "Schriftgroesse", 1, 7, 1, "Schriftgroesse", schriftgroesseSliderCL, SchriftgroesseLabel, n10JPanel, true ) ;
	allJPanel.add( n10JPanel ) ;
	final JPanel   n11JPanel = FGUI.makeJPanel( true ) ;
	BreiteBilderLabel = new JLabel() ;
	// Width and height in the range 20 to 2000, starting at the lower end, like the other size
	// sliders.
	BreiteBilderSlider = FGUI.makeJSlider( "BreiteBilder", 20, 2000, 20, "Breite der Bilder", breiteBilderSliderCL, BreiteBilderLabel, n11JPanel, true ) ;
	allJPanel.add( n11JPanel ) ;
	final JPanel   n12JPanel = FGUI.makeJPanel( true ) ;
	BreiteTextLabel = new JLabel() ;
	BreiteTextSlider = FGUI.makeJSlider( "BreiteText", 150, 1250, 150, "Breite des Textes", breiteTextSliderCL, BreiteTextLabel, n12JPanel, true ) ;
	allJPanel.add( n12JPanel ) ;
	final JPanel   n13JPanel = FGUI.makeJPanel( true ) ;
	HoeheLabel = new JLabel() ;
	HoeheSlider = FGUI.makeJSlider( "Hoehe", 20, 2000, 20, "Hoehe der Bilder", hoeheSliderCL, HoeheLabel, n13JPanel, true ) ;
	allJPanel.add( n13JPanel ) ;
	final JPanel   n14JPanel = FGUI.makeJPanel( true ) ;
	DiaBreiteLabel = new JLabel() ;
	DiaBreiteSlider = FGUI.makeJSlider( "DiaBreite", 16, 200, 16, "Breite der Dias", diaBreiteSliderCL, DiaBreiteLabel, n14JPanel, true ) ;
	allJPanel.add( n14JPanel ) ;
	final JPanel   n15JPanel = FGUI.makeJPanel( true ) ;
	DiaHoeheLabel = new JLabel() ;
	DiaHoeheSlider = FGUI.makeJSlider( "DiaHoehe", 16, 200, 16, "Hoehe der Dias", diaHoeheSliderCL, DiaHoeheLabel, n15JPanel, true ) ;
	allJPanel.add( n15JPanel ) ;
	final JPanel   n16JPanel = FGUI.makeJPanel( true ) ;
	ProzentRahmenLabel = new JLabel() ;
	ProzentRahmenSlider = FGUI.makeJSlider( "ProzentRahmen", 0, 100, 0, "Prozent Diarahmen", prozentRahmenSliderCL, ProzentRahmenLabel, n16JPanel, true ) ;
	allJPanel.add( n16JPanel ) ;
	final JPanel   n17JPanel = FGUI.makeJPanel( true ) ;
	IndexBreiteLabel = new JLabel() ;
	IndexBreiteSlider = FGUI.makeJSlider( "IndexBreite", 16, 96, 16, "Breite der Indexbilder", indexBreiteSliderCL, IndexBreiteLabel, n17JPanel, true ) ;
	allJPanel.add( n17JPanel ) ;
	final JPanel   n18JPanel = FGUI.makeJPanel( true ) ;
	IndexHoeheLabel = new JLabel() ;
	IndexHoeheSlider = FGUI.makeJSlider( "IndexHoehe", 16, 96, 16, "Hoehe der Indexbilder", indexHoeheSliderCL, IndexHoeheLabel, n18JPanel, true ) ;
	allJPanel.add( n18JPanel ) ;


	// Standardparameter: Zeilen, Spalten und Message Level der Ausgabe
	final JPanel n95JPanel = FGUI.makeJPanel( true ) ;
	_ZeilenTextAreaLabel = new JLabel() ;
	// The row and column sliders start from FGUI's default text-area size. The saved state
	// restored later can replace those values.
	_ZeilenTextAreaSlider = FGUI.makeJSlider( "_ZeilenTextArea", 1, 100, FGUI.getAnzahlZeilenTextArea(), "Zeilen TextArea", _zeilenTextAreaSliderCL, _ZeilenTextAreaLabel, n95JPanel, true ) ;
	allJPanel.add( n95JPanel ) ;

	final JPanel n96JPanel = FGUI.makeJPanel( true ) ;
	_SpaltenTextAreaLabel = new JLabel() ;
	_SpaltenTextAreaSlider = FGUI.makeJSlider( "_SpaltenTextArea", 10, 360, FGUI.getAnzahlSpaltenTextArea(), "Spalten TextArea", _spaltenTextAreaSliderCL, _SpaltenTextAreaLabel, n96JPanel, true ) ;
	allJPanel.add( n96JPanel ) ;

	final JPanel n97JPanel = FGUI.makeJPanel( true ) ;
	_MsgLevelLabel = new JLabel() ;
	// The message-level slider starts at 0. Its listener passes each new value to FProt.
	_MsgLevelSlider = FGUI.makeJSlider( "_MessageLevel", 0, 30, 0, "Message Level", _msgLevelSliderCL, _MsgLevelLabel, n97JPanel, true ) ;
	allJPanel.add( n97JPanel ) ;

	// Ausgabebereich
	_JTextAreaLabel1 = FGUI.makeJLabel( "Zeilen: 0", PanelsMitBorder ) ;
	allJPanel.add( _JTextAreaLabel1 ) ;
	// The area is created with FGUI's default rows and columns, and the restored slider values are
	// applied to it further down.
	_JTextArea = new FJTextArea( FGUI.getAnzahlZeilenTextArea(), FGUI.getAnzahlSpaltenTextArea() ) ;
	// From here on, every FProt message goes into this area, including messages from the worker
	// thread.
	FProt.instance().setTextArea( _JTextArea ) ;
	_JTextArea.setEditable( false );
	// The caret listener keeps both line-count labels up to date as output is added.
	_JTextArea.addCaretListener( _textAreaCL ) ;
	final JScrollPane scrJTextArea = new JScrollPane( _JTextArea ) ;
	scrJTextArea.setWheelScrollingEnabled( true ) ;
	allJPanel.add( scrJTextArea );
	_ContentPane.add( allJPanel ) ;
	// ---------------------------------------------------------------------------------------------------------------------------------------
	// Button-Leiste, wird über "Zeige Buttons" ein- und ausgeblendet
	// ---------------------------------------------------------------------------------------------------------------------------------------
	final JPanel sJPanel = new JPanel() ;
	sJPanel.add( FGUI.makeJButton( "Check", "Check Parameter", _checkAL ) ) ;
	sJPanel.add( FGUI.makeJButton( "Run", "Ausfuehren", _runAL ) ) ;
	sJPanel.add( FGUI.makeJButton( "Copy", "Kopieren", _copyAL ) ) ;
	sJPanel.add( FGUI.makeJButton( "ClearOutput", "Clear Output", _clearOutputAL ) ) ;
	_ResetOutputCheckBox = FGUI.makeJCheckBox( "_ResetOutputCheckBox", "Reset Output", CheckBoxAlsToggleButton, _resetOutputAL ) ;
	sJPanel.add( _ResetOutputCheckBox ) ;
	_ZeigeParameterCheckBox = FGUI.makeJCheckBox( "_ZeigeParameterCheckBox", "Zeige Parameter", CheckBoxAlsToggleButton, _zeigeParameterAL ) ;
	sJPanel.add( _ZeigeParameterCheckBox ) ;
	_JTextAreaLabel2 = FGUI.makeJLabel( "Zeilen: 0", PanelsMitBorder ) ;
	sJPanel.add( _JTextAreaLabel2 ) ;
	// The panel is only built here. changeButtons(0) at the end of the constructor adds it if the
	// restored Zeige Buttons state asks for it.
	_SJPanel = sJPanel ;

	// Checkboxen und Slider, deren Zustand gespeichert und wiederhergestellt wird
	_CheckBoxenUndSlider       = new JComponent[ 32 ] ;
	// Indexes 0 to 12 hold the standard view controls and 13 to 31 the Homepage options. A new
	// control needs a larger array and the next free index, so that save and restore still get the
	// same order.
	_CheckBoxenUndSlider[ 0]  = _ZeigeDurchlaufzaehlerCheckBoxMenuItem ;
	_CheckBoxenUndSlider[ 1]  = _ResetFocusCheckBoxMenuItem  ;
	_CheckBoxenUndSlider[ 2]  = _TextareaZeilenUmbrechenCheckBoxMenuItem  ;
	_CheckBoxenUndSlider[ 3]  = _MsgLevelMitAnzeigenCheckBoxMenuItem  ;
	_CheckBoxenUndSlider[ 4]  = _FProtMitUhrzeitCheckBoxMenuItem  ;
	_CheckBoxenUndSlider[ 5]  = _ZeigeButtonsCheckBoxMenuItem  ;
	_CheckBoxenUndSlider[ 6]  = _ZeilenTextAreaSlider        ;
	_CheckBoxenUndSlider[ 7]  = _SpaltenTextAreaSlider       ;
	_CheckBoxenUndSlider[ 8]  = _MsgLevelSlider       ;
	_CheckBoxenUndSlider[ 9]  = _ResetOutputCheckBox         ;
	_CheckBoxenUndSlider[10]  = _ResetOutputCheckBoxMenuItem ;
	_CheckBoxenUndSlider[11]  = _ZeigeParameterCheckBox         ;
	_CheckBoxenUndSlider[12]  = _ZeigeParameterCheckBoxMenuItem ;
	// zusätzliche Parameter
    _CheckBoxenUndSlider[13]     = PruefenBildgroesseCheckBox ;
	_CheckBoxenUndSlider[14]     = PruefenBildgroesseCheckBoxMenuItem ;
	_CheckBoxenUndSlider[15]     = AlsHomepageCheckBox ;
	_CheckBoxenUndSlider[16]     = AlsHomepageCheckBoxMenuItem ;
	_CheckBoxenUndSlider[17]     = KeinBackupOriginalbildCheckBox ;
	_CheckBoxenUndSlider[18]     = KeinBackupOriginalbildCheckBoxMenuItem ;
	_CheckBoxenUndSlider[19]     = NeueDiasCheckBox ;
	_CheckBoxenUndSlider[20]     = NeueDiasCheckBoxMenuItem ;
	_CheckBoxenUndSlider[21]     = NeueIndexbilderCheckBox ;
	_CheckBoxenUndSlider[22]     = NeueIndexbilderCheckBoxMenuItem ;
	_CheckBoxenUndSlider[23]        = SchriftgroesseSlider;
	_CheckBoxenUndSlider[24]        = BreiteBilderSlider;
	_CheckBoxenUndSlider[25]        = BreiteTextSlider;
	_CheckBoxenUndSlider[26]        = HoeheSlider;
	_CheckBoxenUndSlider[27]        = DiaBreiteSlider;
	_CheckBoxenUndSlider[28]        = DiaHoeheSlider;
	_CheckBoxenUndSlider[29]        = ProzentRahmenSlider;
	_CheckBoxenUndSlider[30]        = IndexBreiteSlider;
	_CheckBoxenUndSlider[31]        = IndexHoeheSlider;

	// Replaces the starting states set above with the saved ones. This happens before any state is
	// applied to the text area, log or panels below.
	FGUI.instance().restoreCheckBoxenUndSlider( Futi.getClassName( this ), _CheckBoxenUndSlider ) ;
	// Applies the restored row and column slider values to the output area.
	_JTextArea.setRows   ( _ZeilenTextAreaSlider.getValue() ) ;
	_JTextArea.setColumns( _SpaltenTextAreaSlider.getValue() ) ;
	// With 0 rows to move, this only adds or removes the bottom panel and shows or hides the first
	// line-count label to match the restored Zeige Buttons state.
	changeButtons( 0 );
	// The menu items now hold restored states, so the fields and the FProt settings that depend on
	// them are filled from the items here.
	set_ZeigeDurchlaufzaehler                  ( _ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected() ) ;
	set_ResetFocus                             ( _ResetFocusCheckBoxMenuItem.isSelected() ) ;
	set_TextareaZeilenUmbrechen                ( _TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected() ) ;
	_JTextArea.setLineWrap( is_TextareaZeilenUmbrechen() ) ;
	FProt.instance().setMsgLevelMitAusgeben    ( _MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected() ) ;
	FProt.instance().setMitUhrzeit             ( _FProtMitUhrzeitCheckBoxMenuItem.isSelected() ) ;

	// The look and feel saved by saveHistorieUndEinstellungen is applied only when a non-empty
	// name was stored. Otherwise the preferred one set at the start stays.
	final String lnfNameMitFont = Futi.instance().restoreField1Wert( Futi.getClassName( this ), "LookAndFeel" ) ;
	if ( lnfNameMitFont.length() > 0 ) {
		_FLookAndFeel.checkAndSetLookAndFeel( lnfNameMitFont, getContentPane() ) ;
	}
	}

	/**
	 * Builds the help text and shows it in an info dialog with the logo.
	 */
	public void callHilfe() {
		String[] HilfeText ={ "" } ;
		// Joined in order: the blank entries built from the one-element array, put after
		// homepage's help text, then the parameter description, and last the standard GUI
		// functions resource.
		HilfeText = FString.verbindenStringArray( HilfeText, HilfeText ) ;
		HilfeText = FString.verbindenStringArray( homepage.getHilfeText(), HilfeText ) ;
		HilfeText = FString.verbindenStringArray( HilfeText, homepage.getParameterBeschreibung() ) ;
		HilfeText = FString.verbindenStringArray( HilfeText, Futi.readResource( "GUIStandardfunktionen" ) ) ;
		FGUI.displayInfoText( HilfeText, "Hilfe", getContentPane(), FGUI.makeImageIcon( "Logo.jpg" ) ) ;
	}

	/**
	 * Shows or hides the bottom button panel according to the Zeige Buttons menu item. It moves
	 * anzahlZeilen text-area rows so that the window keeps about the same height.
	 */
	void changeButtons( final int anzahlZeilen ) {
		if ( _ZeigeButtonsCheckBoxMenuItem.isSelected() ) {
			_ContentPane.add( _SJPanel, BorderLayout.SOUTH ) ;
			// Setting the slider also runs _ZeilenTextAreaSliderCL. JSlider keeps values between 1
			// and 100: from 30 showing gives 28 and hiding gives 30 again, but from 1 showing
			// stays at 1 and hiding then gives 3.
			_ZeilenTextAreaSlider.setValue( _ZeilenTextAreaSlider.getValue() - anzahlZeilen );
			_JTextArea.setRows( _ZeilenTextAreaSlider.getValue() ) ;
			_JTextArea.setColumns( _SpaltenTextAreaSlider.getValue() ) ;
			_JTextAreaLabel1.setVisible( false );
		} else {
			_ContentPane.remove( _SJPanel ) ;
			_ZeilenTextAreaSlider.setValue( _ZeilenTextAreaSlider.getValue() + anzahlZeilen ) ;
			_JTextArea.setRows( _ZeilenTextAreaSlider.getValue() ) ;
			_JTextArea.setColumns( _SpaltenTextAreaSlider.getValue() ) ;
			_JTextAreaLabel1.setVisible( true );
		}
	}

	/**
	 * Run and Cancel are always set to opposite states, in both the toolbar and the menu. true
	 * means idle and false means a run is active.
	 */
	void changeRunButtons( final boolean enable ) {
		_RunButton.setEnabled( enable ) ;
		_RunMenuItem.setEnabled( enable ) ;
		_CancelButton.setEnabled( !enable ) ;
		_CancelMenuItem.setEnabled( !enable ) ;
	}

	/**
	 * Clears the output only when the Reset Output toggle (not the menu item) is selected. Run,
	 * Check and Commandline call this first.
	 */
	void checkClearOutput() {
		if ( _ResetOutputCheckBox.isSelected() ) {
			clearOutput() ;
		}
	}

	void clearOutput() {
		_JTextArea.setText( "" ) ;
	}

	/**
	 * Disposes every frame whose title equals the stored caller name, but only when closing is
	 * enabled and the name is not null or empty.
	 */
	void closeCaller() {
		if ( is_CloseCaller() ) {
			if ( get_CallerName() != null ) {
				if ( get_CallerName().length() > 0 ) {
					for( int i=0; i<Frame.getFrames().length; i++ ) {
						if ( Frame.getFrames()[i].getTitle().compareTo( get_CallerName() ) == 0 ) {
							Frame.getFrames()[i].dispose() ;
						}
					}
				}
			}
		}
	}

	/*
	 * startet die Verarbeitung in einem SwingWorker, damit die GUI nicht blockiert<br>
	 */
	void execRunMitSwingWorker() {
		// Clearing and setWerte run on the event thread before the worker starts, so homepage gets
		// the control values from the moment Run was pressed.
		checkClearOutput() ;
		setWerte() ;
		// The toggle is read here on the event thread, and the worker uses only the captured copy.
		final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();
		final SwingWorker<String,String> worker = new SwingWorker<String,String>() {
			// Set in doInBackground and read in done(), which runs afterwards on the event thread.
			boolean werteInsGUI = false;

			@Override
			protected String doInBackground() throws Exception {
				final FProt fProt = FProt.instance() ;
				// Clears any abort left from an earlier cancel, so this run's done() logs its
				// normal end.
				set_SwingWorker_Abbruch( false ) ;
				// Recorded so that _CancelAL can find and stop this thread. The finally block
				// clears it again.
				_SwingWorker_Thread = Thread.currentThread() ;
				// The counter goes up before the start line, so the first run logs "Start 1.
				// Verarbeitung".
				increment_Anzahl_Runs() ;
				// When FProt already adds the time to each message, the start line leaves out its
				// own " : time" part.
				fProt.prot( "=========== Start "
						  +get_Anzahl_Runs()
						  +". Verarbeitung"
						  +( fProt.isMitUhrzeit() ? "" : ( " : " +Futi.getZeit() ) )
						  +" ===========" ) ;
				// Each message of this run gets the prefix "V" plus the run number, such as "V3".
				// prot_SwingWorker_Ende clears the prefix again.
				if ( is_ZeigeDurchlaufzaehler() ) {
					fProt.setUserPrefix( "V" +get_Anzahl_Runs() ) ;
				}
				// The start time in milliseconds, from which prot_SwingWorker_Ende works out the
				// elapsed seconds.
				_SwingWorker_Start = ( new Date() ).getTime() ;
				try {
					if ( zeigeParameter ) {
						homepage.zeigenParameter() ;
					}
					// Runs homepage's processing on this background thread, so the window stays
					// responsive and Cancel can be pressed.
					homepage.run() ;

					// Whether to copy values back into the controls is asked here, but they are
					// copied only in done() on the event thread.
					if ( homepage.isSetzenWerteInGUInachRun() ) {
						werteInsGUI = true ;
					}
				} catch ( final Exception ex ) {
					// An Exception is logged as its text followed by one line per stack frame and
					// is not passed on, so done() still logs a normal end.
					fProt.prot( ex.toString() ) ;
					final StackTraceElement[] ste = ex.getStackTrace() ;
					for( final StackTraceElement element : ste ) {
						fProt.prot( element.toString() ) ;
					}
				} finally {
					// Runs even when the thread is stopped, so a later Cancel press cannot find
					// this finished thread.
					_SwingWorker_Thread = null ;
				}
				return "" ;
			}

			@Override
			protected void done() {
				// Copying values back happens here on the event thread, and only when homepage
				// asked for it after a run that did not throw.
				if ( werteInsGUI ) {
					getWerte() ;
				}
				// After a cancel, _CancelAL has already logged "Abbruch", so the "Ende" line is
				// skipped to avoid a second end line.
				if ( !is_SwingWorker_Abbruch() ) {
					prot_SwingWorker_Ende( "Ende" ) ;
				}
				// Always turns Run back on and Cancel off, which is what ends the active state set
				// in _RunAL.
				changeRunButtons( true ) ;
			}
		} ;
		// Starts the worker on SwingWorker's thread pool and returns at once. _RunAL's resetFocus
		// then runs while the processing is still going.
		worker.execute() ;
	}

	/**
	 * @return The numeric Anzahl der Verarbeitungen.
	 */
    int get_Anzahl_Runs()     { return _Anzahl_Runs ; }

    /**
     * @return The String CallerName.
     */
    public String get_CallerName() { return _CallerName ; }

    /*
     * übernimmt die Werte aus Homepage in die GUI-Elemente
     */
    void getWerte() {
        // Text values are copied back only when not empty, so an empty value in homepage keeps the
        // current combo box entry.
        if ( homepage.getVerzeichnis().length() != 0 ) {
            VerzeichnisComboBox.addStringItem( homepage.getVerzeichnis(), true ) ;
        }
        if ( homepage.getDatei().length() != 0 ) {
            DateiComboBox.addStringItem( homepage.getDatei(), true ) ;
        }
        if ( homepage.getNameVerweisDateien().length() != 0 ) {
            NameVerweisDateienComboBox.addStringItem( homepage.getNameVerweisDateien(), true ) ;
        }
        // Both the toggle and its menu item are set directly, because setSelected does not fire
        // the action listeners that would otherwise keep them in step.
        PruefenBildgroesseCheckBox.setSelected( homepage.isPruefenBildgroesse() ) ;
        PruefenBildgroesseCheckBoxMenuItem.setSelected( homepage.isPruefenBildgroesse() ) ;
        AlsHomepageCheckBox.setSelected( homepage.isAlsHomepage() ) ;
        AlsHomepageCheckBoxMenuItem.setSelected( homepage.isAlsHomepage() ) ;
        KeinBackupOriginalbildCheckBox.setSelected( homepage.isKeinBackupOriginalbild() ) ;
        KeinBackupOriginalbildCheckBoxMenuItem.setSelected( homepage.isKeinBackupOriginalbild() ) ;
        NeueDiasCheckBox.setSelected( homepage.isNeueDias() ) ;
        NeueDiasCheckBoxMenuItem.setSelected( homepage.isNeueDias() ) ;
        NeueIndexbilderCheckBox.setSelected( homepage.isNeueIndexbilder() ) ;
        NeueIndexbilderCheckBoxMenuItem.setSelected( homepage.isNeueIndexbilder() ) ;
        if ( homepage.getSchriftart().length() != 0 ) {
            SchriftartComboBox.addStringItem( homepage.getSchriftart(), true ) ;
        }
        // Setting a slider fires its change listener, which updates the value label. A value
        // outside the slider's range is held at the nearest end by JSlider.
        SchriftgroesseSlider.setValue( homepage.getSchriftgroesse() ) ;
        BreiteBilderSlider.setValue( homepage.getBreiteBilder() ) ;
        BreiteTextSlider.setValue( homepage.getBreiteText() ) ;
        HoeheSlider.setValue( homepage.getHoehe() ) ;
        DiaBreiteSlider.setValue( homepage.getDiaBreite() ) ;
        DiaHoeheSlider.setValue( homepage.getDiaHoehe() ) ;
        ProzentRahmenSlider.setValue( homepage.getProzentRahmen() ) ;
        IndexBreiteSlider.setValue( homepage.getIndexBreite() ) ;
        IndexHoeheSlider.setValue( homepage.getIndexHoehe() ) ;
    }

    /**
     * zählt die Verarbeitungen dieser Instanz
     */
    void increment_Anzahl_Runs()                    { _Anzahl_Runs++                     ; }


    /**
     * @return the is_CloseCaller.
     */
    public boolean          is_CloseCaller() { return _CloseCaller ;  }

    /**
     * @return The boolean is_ResetFocus.
     */
    boolean                 is_ResetFocus()            { return _ResetFocus            ; }

    /**
     * @return The is_SwingWorker_Abbruch.
     */
    public boolean          is_SwingWorker_Abbruch()        { return  _SwingWorker_Abbruch ; }

    /**
     * @return The is_TextareaZeilenUmbrechen.
     */
    boolean                 is_TextareaZeilenUmbrechen()    { return _TextareaZeilenUmbrechen ; }

    /**
     * @return The is_ZeigeDurchlaufzaehler.
     */
    boolean                 is_ZeigeDurchlaufzaehler() { return _ZeigeDurchlaufzaehler ; }

    /**
     * Called in the constructor before the menus and panels are built. It is the place for
     * settings that need no control.
     */
    void loadParameterOhneGUI() {
        // hier sind keine Parameter ohne GUI zu laden
    }

    /**
     * Logs the end line with the run number and the elapsed seconds since _SwingWorker_Start, and
     * is used for both "Ende" and "Abbruch".
     */
    void prot_SwingWorker_Ende( final String text ) {
		final FProt fProt=FProt.instance() ;
		// Exactly two decimal places in the default locale: a run from 1000 ms to 3456 ms gives
		// 2.456 seconds, shown as "2.46" in an English locale.
		final NumberFormat nf=NumberFormat.getInstance() ;
		nf.setMaximumFractionDigits( 2 ) ;
		nf.setMinimumFractionDigits( 2 ) ;
		// Removes the "V" prefix before the end line, so the end line and later messages no longer
		// carry this run's number.
		if ( is_ZeigeDurchlaufzaehler() ) {
			fProt.setUserPrefix( "" ) ;
		}
		// The time of day is put in the line only when FProt is not already stamping each message
		// with it, the same rule as for the start line.
		fProt.prot( "=========== " +text
					+" (" +get_Anzahl_Runs()+ ") : "
					+( fProt.isMitUhrzeit() ? ( "" ) : ( Futi.getZeit() + ", " ) )
					+nf.format( ( ( ( new Date() ).getTime() - _SwingWorker_Start )/1000.0 ) )
					+" Sek. ===========" ) ;
    }

    /**
     * When the Reset Focus option is on, the root pane takes the focus after each event, so
     * keyboard input is caught there and not by the control just used.
     */
    void resetFocus() {
		if ( is_ResetFocus() ) {
			getRootPane().requestFocus();
		}
    }

    /**
     * Opens a new window of this class with the usual title, icon and saved position. Afterwards
     * closeCaller uses this instance's caller settings to close the window that started it.
     */
    public void run() {
		final JFrame jFrame = new HomepageG() ;

		jFrame.setTitle( "Homepage" ) ;

		jFrame.setIconImage( FGUI.makeImageIcon( "Logo.jpg" ).getImage() ) ;

		jFrame.setDefaultCloseOperation( JFrame.DISPOSE_ON_CLOSE ) ;
		FGUI.setOrtGroesse( jFrame, Futi.getClassName( jFrame ) ) ;
		jFrame.setVisible( true ) ;
		closeCaller() ;
    }

    /**
     * Writes all four combo box histories, the window position and size as "x:y:width:height", the
     * current look and feel name and the states of the controls in _CheckBoxenUndSlider.
     */
    void saveHistorieUndEinstellungen() {
		VerzeichnisComboBox.writeHistory() ;
		DateiComboBox.writeHistory() ;
		NameVerweisDateienComboBox.writeHistory() ;
        SchriftartComboBox.writeHistory() ;

        // Stored under the same class-name key that setOrtGroesse and the constructor use when
        // restoring.
        Futi.instance().saveField( Futi.getClassName( this ), "OrtGroesse"  , getX() +":" +getY() +":" +getWidth() +":" +getHeight() ) ;
        Futi.instance().saveField( Futi.getClassName( this ), "LookAndFeel" , _FLookAndFeel.getLnFName() ) ;
        FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName( this ), _CheckBoxenUndSlider ) ;
    }

	/**
     * @param name
     */
    void set_CallerName( final String name ) { _CallerName = name ; }

    /**
     * @param closeCaller the closeCaller to set
     */
    void set_CloseCaller( final boolean closeCaller ) { _CloseCaller = closeCaller ; }

    /**
     * Called at startup and by _ResetFocusAL. resetFocus reads the value on each event.
     */
    void set_ResetFocus                   ( final boolean value ) {
        _ResetFocus                                      = value ;
    }

	/**
	 * @param swingWorker_Abbruch the is_SwingWorker_Abbruch to set
	 */
	public void set_SwingWorker_Abbruch(boolean swingWorker_Abbruch) {
		// Set true by _CancelAL after stopping the worker and set false at the start of each run
		// in doInBackground.
		_SwingWorker_Abbruch = swingWorker_Abbruch;
	}

	void set_TextareaZeilenUmbrechen      ( final boolean value ) { _TextareaZeilenUmbrechen       = value ; }

    /**
     * @param value
     */
    void set_ZeigeDurchlaufzaehler( final boolean value ) { _ZeigeDurchlaufzaehler = value ; }

	/*
	 * übernimmt die Werte der GUI-Elemente nach Homepage
	 */
	void setWerte()  {
		// A combo box with no current item makes homepage use its no-argument setter, and
		// otherwise the current text is passed on. The same rule holds for every text setting
		// below.
		if ( VerzeichnisComboBox.getCurrentItem() == null ) {
			homepage.setVerzeichnis() ;
		} else {
			homepage.setVerzeichnis( VerzeichnisComboBox.getCurrentItem() ) ;
		}
		if ( DateiComboBox.getCurrentItem() == null ) {
			homepage.setDatei() ;
		} else {
			homepage.setDatei( DateiComboBox.getCurrentItem() ) ;
		}
		if ( NameVerweisDateienComboBox.getCurrentItem() == null ) {
			homepage.setNameVerweisDateien() ;
		} else {
			homepage.setNameVerweisDateien( NameVerweisDateienComboBox.getCurrentItem() ) ;
		}
		// Options are read from the panel toggles, not the menu items. This relies on the sync
		// listeners having copied any change made in the menu.
		homepage.setPruefenBildgroesse( PruefenBildgroesseCheckBox.isSelected() ) ;
		homepage.setAlsHomepage( AlsHomepageCheckBox.isSelected() ) ;
		homepage.setKeinBackupOriginalbild( KeinBackupOriginalbildCheckBox.isSelected() ) ;
		homepage.setNeueDias( NeueDiasCheckBox.isSelected() ) ;
		homepage.setNeueIndexbilder( NeueIndexbilderCheckBox.isSelected() ) ;
		if ( SchriftartComboBox.getCurrentItem() == null ) {
			homepage.setSchriftart() ;
		} else {
			homepage.setSchriftart( SchriftartComboBox.getCurrentItem() ) ;
		}
        // Slider values are passed on as they are and always stay within each slider's range, for
        // example 1 to 7 for the font size.
        homepage.setSchriftgroesse( SchriftgroesseSlider.getValue() ) ;
        homepage.setBreiteBilder( BreiteBilderSlider.getValue() ) ;
        homepage.setBreiteText( BreiteTextSlider.getValue() ) ;
        homepage.setHoehe( HoeheSlider.getValue() ) ;
        homepage.setDiaBreite( DiaBreiteSlider.getValue() ) ;
        homepage.setDiaHoehe( DiaHoeheSlider.getValue() ) ;
        homepage.setProzentRahmen( ProzentRahmenSlider.getValue() ) ;
        homepage.setIndexBreite( IndexBreiteSlider.getValue() ) ;
        homepage.setIndexHoehe( IndexHoeheSlider.getValue() ) ;
	}
}

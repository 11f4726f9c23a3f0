/*
 * Builds a Swing window that collects the settings for a MakeKalender run and drives that run. The
 * settings are the output, birthday and picture files, the year, two on/off options, a sunrise and
 * sunset choice, a blank-line count and a width. Before Check, Run and the command-line action,
 * setWerte copies the controls into the one shared makeKalender. Run hands makeKalender.run() to a
 * SwingWorker thread, and Cancel finds that thread through _SwingWorker_Thread and stops it.
 * _SwingWorker_Abbruch decides whether done() or the cancel handler writes the closing log line.
 * Combo histories, window bounds, look and feel and the states of 20 listed controls are saved by
 * saveHistorieUndEinstellungen and restored in the constructor.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

import de.dorrira.jfi.MakeKalender;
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
 * Main window. All listeners are inner classes that work on the fields below, and every log line
 * goes through the FProt singleton, which writes into _JTextArea.
 */
public class MakeKalenderG extends JFrame {

	private static final long			serialVersionUID					= 1L;

	/**
	 * Cancel handler, shared by the Cancel toolbar button and the Cancel menu item. It searches
	 * the thread groups above the current thread for the worker that execRunMitSwingWorker
	 * started, and stops it.
	 */
	class _CancelAL implements ActionListener {

		@Override
		public void actionPerformed( ActionEvent ae ) {
			FProt.instance( ).prot( "Abbruch durch den Benutzer veranlasst" );
			// laufende SwingWorker-Threads in den uebergeordneten ThreadGroups stoppen
			ThreadGroup threadGroup = Thread.currentThread( ).getThreadGroup( );
			// The group is moved to its parent before it is searched, so the current thread's own
			// group is searched only as part of an ancestor. Example: an event thread in group
			// "main" under "system" gives one pass that searches "system", because
			// enumerate(Thread[]) also takes the threads of subgroups. After that pass "system"
			// has no parent and the loop ends.
			while (threadGroup.getParent( ) != null) {
				if (threadGroup != null) {
					threadGroup = threadGroup.getParent( );
					if (threadGroup != null) {
						// activeCount() is only an estimate, so slots that enumerate leaves
						// unfilled stay null, and that is why the loop checks each thread for
						// null.
						Thread[ ] threadList = new Thread[ threadGroup.activeCount( ) ];
						threadGroup.enumerate( threadList );
						for (Thread thread : threadList) {
							// Only this window's worker thread is stopped, and only while it is
							// RUNNABLE. Idle pool threads that are waiting for work are left alone.
							// The state is compared by its name, without regard to case.
							if (thread != null && thread == _SwingWorker_Thread && thread.getName( ).startsWith( "SwingWorker-pool" ) && thread.getState( ).toString( ).compareToIgnoreCase( "RUNNABLE" ) == 0) {
								try {
									// stop() ends the worker inside doInBackground, whose finally
									// block then clears _SwingWorker_Thread. If stop() throws, the
									// exception is logged and the flag stays false, so the buttons
									// are left for done() to switch.
									thread.stop( );
									set_SwingWorker_Abbruch( true );
								}
								catch (Exception e) {
									FProt.instance( ).prot( "Abbruch nicht moeglich: " + e.toString( ) );
								}
							}
						}
					}
				}
			}
			// The "Abbruch" summary line is written here only for a thread that was really
			// stopped. done() reads the same flag and then leaves out its "Ende" line, so a run
			// gets exactly one closing line.
			if (MakeKalenderG.this.is_SwingWorker_Abbruch( )) {
				prot_SwingWorker_Ende( "Abbruch" );
			}
			// Run is re-enabled and Cancel disabled only when a worker thread was stopped;
			// otherwise the worker's done() switches them back.
			if (MakeKalenderG.this.is_SwingWorker_Abbruch( )) {
				changeRunButtons( true );
			}
			resetFocus( );
		}
	}

	/**
	 * Check handler. It copies the controls into makeKalender and logs each value as makeKalender
	 * reports it, so the user sees what a Run would use without starting one.
	 */
	class _CheckAL implements ActionListener {

		@Override
		public void actionPerformed( ActionEvent ae ) {
			// The output is cleared first, when Reset Output is on, so the logged values start in
			// an empty text area.
			checkClearOutput( );
			setWerte( );
			FProt fProt = FProt.instance( );
			fProt.prot( "AusgabeDatei: " + makeKalender.getAusgabeDatei( ) );
			fProt.prot( "GeburtstagsDatei: " + makeKalender.getGeburtstagsDatei( ) );
			fProt.prot( "BilderDatei: " + makeKalender.getBilderDatei( ) );
			fProt.prot( "Jahr: " + makeKalender.getJahr( ) );
			fProt.prot( "KeineFeiertage: " + makeKalender.isKeineFeiertage( ) );
			fProt.prot( "SonnenaufUnduntergang: " + makeKalender.getSonnenaufUnduntergang( ) );
			fProt.prot( "OutlookFormat: " + makeKalender.isOutlookFormat( ) );
			fProt.prot( "AnzahlLeerzeilen: " + makeKalender.getAnzahlLeerzeilen( ) );
			fProt.prot( "Breite: " + makeKalender.getBreite( ) );
			resetFocus( );
		}
	}

	class _ClearOutputAL implements ActionListener {

		@Override
		public void actionPerformed( ActionEvent ae ) {
			clearOutput( );
			resetFocus( );
		}
	}

	/**
	 * Builds a java command line that would start MakeKalender with the current settings, logs it
	 * and copies it to the clipboard. An option is appended only when its value differs, ignoring
	 * case, from makeKalender.getDefault. Each option is the user-configured separator followed by
	 * a letter and the value. Numbers are turned into strings with + "" so they can be compared
	 * with the default string.
	 */
	class _CommandLineAL implements ActionListener {

		@Override
		public void actionPerformed( ActionEvent ae ) {
			checkClearOutput( );
			setWerte( );
			String Zeile = "";
			// "-cp" followed by the jar path is added, except when the user.name and os.name
			// properties both equal the two fixed strings. In that case the class name follows
			// "java" directly.
			Zeile += "java " + ((FSystemProperties.holenSystemProperty( "user.name" ).compareTo( "musteruser" ) == 0 && FSystemProperties.holenSystemProperty( "os.name" ).compareTo( "Windows XP" ) == 0)
					? ""
					: "-cp " + Futi.getJarPfadundDateiname( ) + " ");
			Zeile += "de.dorrira.jfi.MakeKalender";
			String trennzeichenCommandlineParameter = Futi.getBenutzerWert( "Trennzeichen CommandlineParameter" );
			if ((makeKalender.getAusgabeDatei( ) + "").compareToIgnoreCase( makeKalender.getDefault( "AusgabeDatei", "String" ) ) != 0) {
				// Quotes are added only when a space occurs after the first character, and they
				// enclose the separator, the letter and the value. Example: with separator "-" and
				// file "C:\My Files\k.html" the part is  "-AC:\My Files\k.html" in double quotes.
				String wertInHochkomma = (makeKalender.getAusgabeDatei( ) + "").indexOf( " " ) > 0
						? "\""
						: "";
				Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "A" + makeKalender.getAusgabeDatei( ) + wertInHochkomma;
			}
			if ((makeKalender.getGeburtstagsDatei( ) + "").compareToIgnoreCase( makeKalender.getDefault( "GeburtstagsDatei", "String" ) ) != 0) {
				String wertInHochkomma = (makeKalender.getGeburtstagsDatei( ) + "").indexOf( " " ) > 0
						? "\""
						: "";
				Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "G" + makeKalender.getGeburtstagsDatei( ) + wertInHochkomma;
			}
			if ((makeKalender.getBilderDatei( ) + "").compareToIgnoreCase( makeKalender.getDefault( "BilderDatei", "String" ) ) != 0) {
				String wertInHochkomma = (makeKalender.getBilderDatei( ) + "").indexOf( " " ) > 0
						? "\""
						: "";
				Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "B" + makeKalender.getBilderDatei( ) + wertInHochkomma;
			}
			if ((makeKalender.getJahr( ) + "").compareToIgnoreCase( makeKalender.getDefault( "Jahr", "int" ) ) != 0) {
				String wertInHochkomma = (makeKalender.getJahr( ) + "").indexOf( " " ) > 0
						? "\""
						: "";
				Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "J" + makeKalender.getJahr( ) + wertInHochkomma;
			}
			// The two boolean options are flags with no value, and they are appended only when
			// they are switched on.
			if (makeKalender.isKeineFeiertage( )) {
				Zeile += " " + trennzeichenCommandlineParameter + "F";
			}
			if ((makeKalender.getSonnenaufUnduntergang( ) + "").compareToIgnoreCase( makeKalender.getDefault( "SonnenaufUnduntergang", "String" ) ) != 0) {
				String wertInHochkomma = (makeKalender.getSonnenaufUnduntergang( ) + "").indexOf( " " ) > 0
						? "\""
						: "";
				Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "S" + makeKalender.getSonnenaufUnduntergang( ) + wertInHochkomma;
			}
			if (makeKalender.isOutlookFormat( )) {
				Zeile += " " + trennzeichenCommandlineParameter + "O";
			}
			if ((makeKalender.getAnzahlLeerzeilen( ) + "").compareToIgnoreCase( makeKalender.getDefault( "AnzahlLeerzeilen", "int" ) ) != 0) {
				String wertInHochkomma = (makeKalender.getAnzahlLeerzeilen( ) + "").indexOf( " " ) > 0
						? "\""
						: "";
				Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "L" + makeKalender.getAnzahlLeerzeilen( ) + wertInHochkomma;
			}
			if ((makeKalender.getBreite( ) + "").compareToIgnoreCase( makeKalender.getDefault( "Breite", "int" ) ) != 0) {
				String wertInHochkomma = (makeKalender.getBreite( ) + "").indexOf( " " ) > 0
						? "\""
						: "";
				Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "R" + makeKalender.getBreite( ) + wertInHochkomma;
			}
			FProt.instance( ).prot( Zeile );
			Futi.instance( ).copyToClipboard( Zeile );
			resetFocus( );
		}
	}

	class _CopyAL implements ActionListener {

		@Override
		public void actionPerformed( ActionEvent ae ) {
			Futi.instance( ).copyToClipboard( _JTextArea.getText( ) );
			resetFocus( );
		}
	}

	/**
	 * Ende handler. It saves the settings first, then disposes every frame titled "MakeKalender",
	 * which can be more than this window.
	 */
	class _EndeAL implements ActionListener {

		@Override
		public void actionPerformed( ActionEvent ae ) {
			saveHistorieUndEinstellungen( );
			for (int i = 0; i < Frame.getFrames( ).length; i++) {
				if (Frame.getFrames( )[ i ].getTitle( ).compareTo( "MakeKalender" ) == 0) {
					Frame.getFrames( )[ i ].dispose( );
				}
			}
			// The JVM is ended only when Frame.getFrames() returns an empty array. Otherwise the
			// process keeps running for the frames that remain.
			if (Frame.getFrames( ).length == 0) {
				System.exit( 0 );
			}
		}
	}

	/**
	 * Ends the whole JVM after saving, whatever other windows are still open.
	 */
	class _EndeAllAL implements ActionListener {

		@Override
		public void actionPerformed( ActionEvent ae ) {
			saveHistorieUndEinstellungen( );
			System.exit( 0 );
		}
	}

	class _FProtMitUhrzeitAL implements ActionListener {

		@Override
		public void actionPerformed( ActionEvent ae ) {
			FProt.instance( ).setMitUhrzeit( _FProtMitUhrzeitCheckBoxMenuItem.isSelected( ) );
			resetFocus( );
		}
	}

	class _HilfeAL implements ActionListener {

		@Override
		public void actionPerformed( ActionEvent e ) {
			callHilfe( );
			resetFocus( );
		}
	}

	/**
	 * Switches to the look and feel named by the menu item's action command, then scales the text
	 * areas' column counts.
	 */
	class _LookAndFeelAL implements ActionListener {

		@Override
		public void actionPerformed( ActionEvent ae ) {
			_FLookAndFeel.checkAndSetLookAndFeel( ae.getActionCommand( ), getContentPane( ) );
			int BreiteTextArea_alt = _JTextArea.getWidth( );
			int BreiteTextArea_neu = _JTextArea.getWidth( );
			// A positive width guard avoids division by zero while the area is not laid out yet.
			// The scaling uses int arithmetic, e.g. 80 columns with widths 400 and 500 gives
			// 80*400/500 = 64.
			if (BreiteTextArea_neu > 0) {
				_JTextArea.setColumns( Math.round( _JTextArea.getColumns( ) * BreiteTextArea_alt / BreiteTextArea_neu ) );
				// The two extra text areas are scaled only when they exist.
				if (_JTextArea1 != null) {
					_JTextArea1.setColumns( Math.round( _JTextArea1.getColumns( ) * BreiteTextArea_alt / BreiteTextArea_neu ) );
				}
				if (_JTextArea2 != null) {
					_JTextArea2.setColumns( Math.round( _JTextArea2.getColumns( ) * BreiteTextArea_alt / BreiteTextArea_neu ) );
				}
			}
			resetFocus( );
		}
	}

	class _MsgLevelMitAnzeigenAL implements ActionListener {

		@Override
		public void actionPerformed( ActionEvent ae ) {
			FProt.instance( ).setMsgLevelMitAusgeben( _MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected( ) );
			resetFocus( );
		}
	}

	/**
	 * Sends the slider value to FProt as the message level and shows it in brackets, e.g. 5 shows
	 * " [5]".
	 */
	class _MsgLevelSliderCL implements ChangeListener {

		@Override
		public void stateChanged( ChangeEvent ce ) {
			FProt.instance( ).setMsgLevel( _MsgLevelSlider.getValue( ) );
			_MsgLevelLabel.setText( " [" + _MsgLevelSlider.getValue( ) + "]" );
			resetFocus( );
		}
	}

	class _ResetFocusAL implements ActionListener {

		@Override
		public void actionPerformed( ActionEvent ae ) {
			set_ResetFocus( _ResetFocusCheckBoxMenuItem.isSelected( ) );
			resetFocus( );
		}
	}

	/**
	 * Keeps the Reset Output menu item and the Reset Output toggle in the panel in step. It tells
	 * which one fired from the text that the source's toString puts between the first '[' and the
	 * first ','.
	 */
	class _ResetOutputAL implements ActionListener {

		@Override
		public void actionPerformed( ActionEvent ae ) {
			String toString = ae.getSource( ).toString( );
			String Name = "";
			try {
				// For a source printed as
				// "javax.swing.JCheckBoxMenuItem[_ResetOutputCheckBoxMenuItem,0,0,...]" this
				// yields "_ResetOutputCheckBoxMenuItem". If the text cannot be cut, the exception
				// is swallowed and Name stays "", so neither control is changed.
				Name = toString.substring( toString.indexOf( "[" ) + 1, toString.indexOf( "," ) );
			}
			catch (Exception e) {
				;
			}
			if (Name.compareTo( "_ResetOutputCheckBoxMenuItem" ) == 0) {
				_ResetOutputCheckBox.setSelected( _ResetOutputCheckBoxMenuItem.isSelected( ) );
			}
			if (Name.compareTo( "_ResetOutputCheckBox" ) == 0) {
				_ResetOutputCheckBoxMenuItem.setSelected( _ResetOutputCheckBox.isSelected( ) );
			}
			resetFocus( );
		}
	}

	/**
	 * Run handler, shared by the toolbar button, the menu item and the panel button.
	 */
	class _RunAL implements ActionListener {

		@Override
		public void actionPerformed( ActionEvent ae ) {
			// While a worker runs, _RunButton is disabled, so a trigger from another source
			// returns here and cannot start a second worker.
			if ( !_RunButton.isEnabled() )
				return;
			// The buttons are switched before the worker starts, so Cancel is ready as soon as the
			// background thread runs.
			changeRunButtons( false );
			execRunMitSwingWorker( );
			resetFocus( );
		}
	}

	/**
	 * Shows the column count in the label and applies it to the text area at once.
	 */
	class _SpaltenTextAreaSliderCL implements ChangeListener {

		@Override
		public void stateChanged( ChangeEvent ce ) {
			_SpaltenTextAreaLabel.setText( " [" + _SpaltenTextAreaSlider.getValue( ) + "]" );
			_JTextArea.setColumns( _SpaltenTextAreaSlider.getValue( ) );
			resetFocus( );
		}
	}

	class _SpeichernAlleAL implements ActionListener {

		@Override
		public void actionPerformed( ActionEvent ae ) {
			saveHistorieUndEinstellungen( );
			resetFocus( );
		}
	}

	/**
	 * Refreshes the line-count labels on every caret move. Both labels get the same text because
	 * changeButtons shows only one of them at a time.
	 */
	class _TextAreaCL implements CaretListener {

		@Override
		public void caretUpdate( CaretEvent ce ) {
			String Text = "Zeilen:";
			if (_JTextArea1 != null) {
				// The counts of the extra areas come first and are followed by commas, e.g.
				// "Zeilen:3,42", and only "Zeilen:42" when neither extra area exists.
				Text += _JTextArea1.getLineCountExact( ) + ",";
			}
			if (_JTextArea2 != null) {
				Text += _JTextArea2.getLineCountExact( ) + ",";
			}
			_JTextAreaLabel1.setText( Text + _JTextArea.getLineCountExact( ) );
			_JTextAreaLabel2.setText( Text + _JTextArea.getLineCountExact( ) );
			resetFocus( );
		}
	}

	/**
	 * Stores the wrap choice and applies it to the text area at once.
	 */
	class _TextareaZeilenUmbrechenAL implements ActionListener {

		@Override
		public void actionPerformed( ActionEvent ae ) {
			set_TextareaZeilenUmbrechen( _TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected( ) );
			_JTextArea.setLineWrap( is_TextareaZeilenUmbrechen( ) );
			resetFocus( );
		}
	}

	/**
	 * Shows the About dialog with the class names, the version stand that makeKalender reports and
	 * the logo image.
	 */
	class _UeberAL implements ActionListener {

		@Override
		public void actionPerformed( ActionEvent e ) {
			JOptionPane.showMessageDialog( getContentPane( ), Futi.getClassName( this ) + System.getProperty( "line.separator" ) +
					"generiert am: " + "28.02.2022,15.52.36" + System.getProperty( "line.separator" ) +
					"grafische Oberflaeche fuer" + System.getProperty( "line.separator" ) +
					Futi.getClassName( makeKalender ) + System.getProperty( "line.separator" ) +
					"VersionStand vom: " + makeKalender.getStand( ) + System.getProperty( "line.separator" ) +
					"Entwickler: A.Beispiel" + System.getProperty( "line.separator" ), "Info", JOptionPane.INFORMATION_MESSAGE, FGUI.makeImageIcon( "Logo.jpg" ) );
			resetFocus( );
		}
	}

	/**
	 * Passes 2, so showing the button panel takes two rows from the text area and hiding it gives
	 * them back (see changeButtons).
	 */
	class _ZeigeButtonsAL implements ActionListener {

		@Override
		public void actionPerformed( ActionEvent ae ) {
			changeButtons( 2 );
			resetFocus( );
		}
	}

	class _ZeigeDurchlaufzaehlerAL implements ActionListener {

		@Override
		public void actionPerformed( ActionEvent ae ) {
			set_ZeigeDurchlaufzaehler( _ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected( ) );
			resetFocus( );
		}
	}

	/**
	 * Same name-based syncing as _ResetOutputAL, here for the two Zeige Parameter controls.
	 */
	class _ZeigeParameterAL implements ActionListener {

		@Override
		public void actionPerformed( ActionEvent ae ) {
			String toString = ae.getSource( ).toString( );
			String Name = "";
			try {
				Name = toString.substring( toString.indexOf( "[" ) + 1, toString.indexOf( "," ) );
			}
			catch (Exception e) {
				;
			}
			if (Name.compareTo( "_ZeigeParameterCheckBoxMenuItem" ) == 0) {
				_ZeigeParameterCheckBox.setSelected( _ZeigeParameterCheckBoxMenuItem.isSelected( ) );
			}
			if (Name.compareTo( "_ZeigeParameterCheckBox" ) == 0) {
				_ZeigeParameterCheckBoxMenuItem.setSelected( _ZeigeParameterCheckBox.isSelected( ) );
			}
			resetFocus( );
		}
	}

	class _ZeilenTextAreaSliderCL implements ChangeListener {

		@Override
		public void stateChanged( ChangeEvent ce ) {
			_ZeilenTextAreaLabel.setText( " [" + _ZeilenTextAreaSlider.getValue( ) + "]" );
			_JTextArea.setRows( _ZeilenTextAreaSlider.getValue( ) );
			resetFocus( );
		}
	}

	/**
	 * Only the label changes here. The slider value reaches makeKalender when setWerte runs at
	 * Check, Run or the command-line action.
	 */
	class AnzahlLeerzeilenSliderCL implements ChangeListener {

		@Override
		public void stateChanged( ChangeEvent ce ) {
			AnzahlLeerzeilenLabel.setText( " [" + AnzahlLeerzeilenSlider.getValue( ) + "]" );
			resetFocus( );
		}
	}

	/**
	 * Opens a file chooser for the output file and adds the checked result to the combo history.
	 * The menu item and the panel button share this listener, so they also share one chooser and
	 * the directory it last showed.
	 */
	class AusgabeDateiAL implements ActionListener {

		JFileChooser Auswahl = new JFileChooser( );

		public AusgabeDateiAL() {
			Auswahl.setFileSelectionMode( JFileChooser.FILES_ONLY );
			Auswahl.setApproveButtonText( "Auswahl AusgabeDatei" );
		}

		@Override
		public void actionPerformed( ActionEvent ae ) {
			// When the combo has a selection, the chooser starts at that path.
			if (AusgabeDateiComboBox.getSelectedIndex( ) >= 0) {
				Auswahl.setCurrentDirectory( new File( (String) AusgabeDateiComboBox.getSelectedItem( ) ) );
			}
			if (Auswahl.showOpenDialog( getContentPane( ) ) == JFileChooser.APPROVE_OPTION) {
				// The chosen path is checked by FDatei.checkDatei with 'D' and 'W'. The two file
				// choosers for the other files pass 'R' instead. The result is added at the top of
				// the history.
				AusgabeDateiComboBox.addStringItem( FDatei.checkDatei( Auswahl.getSelectedFile( ) + "", 'D', 'W', "AusgabeDatei", false, null ), true );
			}
		}
	}

	/**
	 * Reacts to a selection or an entry typed into the output file combo. LetzterEintrag holds the
	 * last entry handled, so the same entry fired again is not checked again.
	 */
	class AusgabeDateiComboBoxAL implements ActionListener {

		String LetzterEintrag = "";

		public void actionPerformed( ActionEvent ae ) {
			resetFocus( );
			String Eintrag = (String) AusgabeDateiComboBox.getSelectedItem( );
			if (Eintrag == null) {
				// nix !!!
			}
			else {
				if (Eintrag.compareTo( LetzterEintrag ) == 0) {
					// nix !!!
				}
				else {
					String Ergebnis = "";
					// Only a non-empty result from checkDatei is added to the history.
					Ergebnis = FDatei.checkDatei( Eintrag, 'D', 'W', "AusgabeDatei" );
					if (Ergebnis.length( ) > 0) {
						AusgabeDateiComboBox.addStringItem( Ergebnis, true );
					}
				}
				// The entry is remembered even when the check gave an empty result, so the same
				// entry is not rechecked until a different one is chosen.
				LetzterEintrag = Eintrag;
			}
			resetFocus( );
		}
	}

	/**
	 * Clears the stored history of the output file combo.
	 */
	class AusgabeDateiComboBoxResetHistorieAL implements ActionListener {

		public void actionPerformed( ActionEvent ae ) {
			AusgabeDateiComboBox.resetHistory( );
			resetFocus( );
		}
	}

	/**
	 * Same as AusgabeDateiAL, for the picture file, with the flags 'D' and 'R'.
	 */
	class BilderDateiAL implements ActionListener {

		JFileChooser Auswahl = new JFileChooser( );

		public BilderDateiAL() {
			Auswahl.setFileSelectionMode( JFileChooser.FILES_ONLY );
			Auswahl.setApproveButtonText( "Auswahl BilderDatei" );
		}

		@Override
		public void actionPerformed( ActionEvent ae ) {
			if (BilderDateiComboBox.getSelectedIndex( ) >= 0) {
				Auswahl.setCurrentDirectory( new File( (String) BilderDateiComboBox.getSelectedItem( ) ) );
			}
			if (Auswahl.showOpenDialog( getContentPane( ) ) == JFileChooser.APPROVE_OPTION) {
				BilderDateiComboBox.addStringItem( FDatei.checkDatei( Auswahl.getSelectedFile( ) + "", 'D', 'R', "BilderDatei", false, null ), true );
			}
		}
	}

	/**
	 * Same duplicate-skipping check as AusgabeDateiComboBoxAL, for the picture file with 'D' and
	 * 'R'.
	 */
	class BilderDateiComboBoxAL implements ActionListener {

		String LetzterEintrag = "";

		public void actionPerformed( ActionEvent ae ) {
			resetFocus( );
			String Eintrag = (String) BilderDateiComboBox.getSelectedItem( );
			if (Eintrag == null) {
				// nix !!!
			}
			else {
				if (Eintrag.compareTo( LetzterEintrag ) == 0) {
					// nix !!!
				}
				else {
					String Ergebnis = "";
					Ergebnis = FDatei.checkDatei( Eintrag, 'D', 'R', "BilderDatei" );
					if (Ergebnis.length( ) > 0) {
						BilderDateiComboBox.addStringItem( Ergebnis, true );
					}
				}
				LetzterEintrag = Eintrag;
			}
			resetFocus( );
		}
	}

	class BilderDateiComboBoxResetHistorieAL implements ActionListener {

		public void actionPerformed( ActionEvent ae ) {
			BilderDateiComboBox.resetHistory( );
			resetFocus( );
		}
	}

	/**
	 * Only the label changes here. setWerte reads the width when it is needed.
	 */
	class BreiteSliderCL implements ChangeListener {

		@Override
		public void stateChanged( ChangeEvent ce ) {
			BreiteLabel.setText( " [" + BreiteSlider.getValue( ) + "]" );
			resetFocus( );
		}
	}

	/**
	 * Same as AusgabeDateiAL, for the birthday file, with the flags 'D' and 'R'.
	 */
	class GeburtstagsDateiAL implements ActionListener {

		JFileChooser Auswahl = new JFileChooser( );

		public GeburtstagsDateiAL() {
			Auswahl.setFileSelectionMode( JFileChooser.FILES_ONLY );
			Auswahl.setApproveButtonText( "Auswahl GeburtstagsDatei" );
		}

		@Override
		public void actionPerformed( ActionEvent ae ) {
			if (GeburtstagsDateiComboBox.getSelectedIndex( ) >= 0) {
				Auswahl.setCurrentDirectory( new File( (String) GeburtstagsDateiComboBox.getSelectedItem( ) ) );
			}
			if (Auswahl.showOpenDialog( getContentPane( ) ) == JFileChooser.APPROVE_OPTION) {
				GeburtstagsDateiComboBox.addStringItem( FDatei.checkDatei( Auswahl.getSelectedFile( ) + "", 'D', 'R', "GeburtstagsDatei", false, null ), true );
			}
		}
	}

	/**
	 * Same duplicate-skipping check as AusgabeDateiComboBoxAL, for the birthday file.
	 */
	class GeburtstagsDateiComboBoxAL implements ActionListener {

		String LetzterEintrag = "";

		public void actionPerformed( ActionEvent ae ) {
			resetFocus( );
			String Eintrag = (String) GeburtstagsDateiComboBox.getSelectedItem( );
			if (Eintrag == null) {
				// nix !!!
			}
			else {
				if (Eintrag.compareTo( LetzterEintrag ) == 0) {
					// nix !!!
				}
				else {
					String Ergebnis = "";
					Ergebnis = FDatei.checkDatei( Eintrag, 'D', 'R', "GeburtstagsDatei" );
					if (Ergebnis.length( ) > 0) {
						GeburtstagsDateiComboBox.addStringItem( Ergebnis, true );
					}
				}
				LetzterEintrag = Eintrag;
			}
			resetFocus( );
		}
	}

	class GeburtstagsDateiComboBoxResetHistorieAL implements ActionListener {

		public void actionPerformed( ActionEvent ae ) {
			GeburtstagsDateiComboBox.resetHistory( );
			resetFocus( );
		}
	}

	/**
	 * Only the label changes here. setWerte reads the year when it is needed.
	 */
	class JahrSliderCL implements ChangeListener {

		@Override
		public void stateChanged( ChangeEvent ce ) {
			JahrLabel.setText( " [" + JahrSlider.getValue( ) + "]" );
			resetFocus( );
		}
	}

	/**
	 * Keeps the menu item and the panel toggle for this option in step, choosing the direction
	 * from the class-name prefix of the source's toString.
	 */
	class KeineFeiertageAL implements ActionListener {

		public void actionPerformed( ActionEvent ae ) {
			// The trailing '[' keeps the prefixes apart: "javax.swing.JCheckBoxMenuItem[" does not
			// start with "javax.swing.JCheckBox[".
			if (ae.getSource( ).toString( ).startsWith( "javax.swing.JCheckBoxMenuItem[" )) {
				KeineFeiertageCheckBox.setSelected( KeineFeiertageCheckBoxMenuItem.isSelected( ) );
			}
			// Both prefixes are accepted because FGUI.makeJCheckBox is called with
			// CheckBoxAlsToggleButton and may return either class.
			if (ae.getSource( ).toString( ).startsWith( "javax.swing.JCheckBox[" ) || ae.getSource( ).toString( ).startsWith( "javax.swing.JToggleButton[" )) {
				KeineFeiertageCheckBoxMenuItem.setSelected( KeineFeiertageCheckBox.isSelected( ) );
			}
			resetFocus( );
		}
	}

	/**
	 * Same prefix-based syncing as KeineFeiertageAL, for the second on/off option.
	 */
	class OutlookFormatAL implements ActionListener {

		public void actionPerformed( ActionEvent ae ) {
			if (ae.getSource( ).toString( ).startsWith( "javax.swing.JCheckBoxMenuItem[" )) {
				OutlookFormatCheckBox.setSelected( OutlookFormatCheckBoxMenuItem.isSelected( ) );
			}
			if (ae.getSource( ).toString( ).startsWith( "javax.swing.JCheckBox[" ) || ae.getSource( ).toString( ).startsWith( "javax.swing.JToggleButton[" )) {
				OutlookFormatCheckBoxMenuItem.setSelected( OutlookFormatCheckBox.isSelected( ) );
			}
			resetFocus( );
		}
	}

	/**
	 * Unlike the other controls, this selection is written to makeKalender at once. The value
	 * makeKalender reports back is then added to the history without moving it to the top.
	 */
	class SonnenaufUnduntergangComboBoxAL implements ActionListener {

		public void actionPerformed( ActionEvent ae ) {
			makeKalender.setSonnenaufUnduntergang( (String) SonnenaufUnduntergangComboBox.getSelectedItem( ) );
			SonnenaufUnduntergangComboBox.addStringItem( makeKalender.getSonnenaufUnduntergang( ) + "", false );
			resetFocus( );
		}
	}

	/**
	 * Fills the Ansicht menu with look-and-feel choices, applies them, and supplies the name that
	 * is saved on exit.
	 */
	final FLookAndFeel			_FLookAndFeel										= new FLookAndFeel( );
	JCheckBoxMenuItem			_ZeigeParameterCheckBoxMenuItem						= null;
	JCheckBoxMenuItem			_ResetOutputCheckBoxMenuItem						= null;
	JToggleButton				_ZeigeParameterCheckBox								= null;
	/**
	 * Start time of the current run in milliseconds, set in doInBackground and used by
	 * prot_SwingWorker_Ende for the elapsed seconds.
	 */
	long						_SwingWorker_Start;
	/**
	 * Set by Cancel when a worker thread was stopped, and reset at the start of each run. It
	 * chooses whether done() writes the "Ende" line.
	 */
	boolean						_SwingWorker_Abbruch;
	/**
	 * The background thread of the running worker, or null when none runs. It is written by the
	 * worker thread and read on the event thread by Cancel, which is why it is volatile.
	 */
	volatile Thread				_SwingWorker_Thread;
	JToggleButton				_ResetOutputCheckBox								= null;
	JSlider						_MsgLevelSlider										= null;
	JLabel						_MsgLevelLabel										= null;
	JLabel						_JTextAreaLabel1									= null;
	JLabel						_JTextAreaLabel2									= null;
	JPanel						_SJPanel											= null;
	JCheckBoxMenuItem			_ZeigeButtonsCheckBoxMenuItem						= null;
	JCheckBoxMenuItem			_MsgLevelMitAnzeigenCheckBoxMenuItem				= null;
	JCheckBoxMenuItem			_ResetFocusCheckBoxMenuItem							= null;
	JCheckBoxMenuItem			_TextareaZeilenUmbrechenCheckBoxMenuItem			= null;
	JCheckBoxMenuItem			_ZeigeDurchlaufzaehlerCheckBoxMenuItem				= null;
	JMenuItem					_RunMenuItem										= null;
	JMenuItem					_CancelMenuItem										= null;
	JButton						_RunButton											= null;
	JButton						_CancelButton										= null;
	JCheckBoxMenuItem			_FProtMitUhrzeitCheckBoxMenuItem					= null;
	JSlider						_ZeilenTextAreaSlider								= null;
	JSlider						_SpaltenTextAreaSlider								= null;
	JLabel						_ZeilenTextAreaLabel								= null;
	JLabel						_SpaltenTextAreaLabel								= null;
	FJTextArea					_JTextArea											= null;
	FJTextArea					_JTextArea1											= null;
	FJTextArea					_JTextArea2											= null;
	Container					_ContentPane										= null;
	/**
	 * The 20 controls whose states are saved and restored as one array. save and restore get the
	 * same array, so they see the same order.
	 */
	JComponent[ ]				_CheckBoxenUndSlider;
	private boolean				_ResetFocus;
	private boolean				_TextareaZeilenUmbrechen;
	private boolean				_ZeigeDurchlaufzaehler;
	private boolean				_CloseCaller;
	private String				_CallerName;
	/**
	 * Counts the runs started by this window. The count appears in the start and end lines and in
	 * the "V" prefix.
	 */
	private int					_Anzahl_Runs										= 0;
	FJComboBox					AusgabeDateiComboBox								= null;
	FJComboBox					GeburtstagsDateiComboBox							= null;
	FJComboBox					BilderDateiComboBox									= null;
	JSlider						JahrSlider											= null;
	JLabel						JahrLabel											= null;
	JCheckBoxMenuItem			KeineFeiertageCheckBoxMenuItem						= null;
	JToggleButton				KeineFeiertageCheckBox								= null;
	FJComboBox					SonnenaufUnduntergangComboBox						= null;
	JCheckBoxMenuItem			OutlookFormatCheckBoxMenuItem						= null;
	JToggleButton				OutlookFormatCheckBox								= null;
	JSlider						AnzahlLeerzeilenSlider								= null;
	JLabel						AnzahlLeerzeilenLabel								= null;
	JSlider						BreiteSlider										= null;
	JLabel						BreiteLabel											= null;

	/**
	 * The one backend instance that every action reads from or writes to.
	 */
	MakeKalender				makeKalender										= new MakeKalender( );

	public MakeKalenderG() {

		FGUI fGUI = FGUI.instance( );

		fGUI.hashCode( );

		// If the preferred look and feel cannot be set, the exception is ignored and the current
		// one stays in place.
		try {
			UIManager.setLookAndFeel( FLookAndFeel.getPreferredLookAndFeel( ) );
		}
		catch (Exception rt) {
			;
		}

		// Runs before the combo boxes are built, because they load their histories when they are
		// created.
		FGUI.instance( ).checkHistoriePfad( );

		loadParameterOhneGUI( );

		// Menue
		JMenuBar menueLeiste = new JMenuBar( );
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

		// Icons
		ImageIcon ClearIcon = FGUI.makeImageIcon( "Clear.gif" );
		ImageIcon CheckIcon = FGUI.makeImageIcon( "Check.gif" );
		ImageIcon RunIcon = FGUI.makeImageIcon( "Run.gif" );
		ImageIcon CancelIcon = FGUI.makeImageIcon( "Stop2.gif" );
		ImageIcon CommandLineIcon = FGUI.makeImageIcon( "CommandLine.gif" );
		ImageIcon EndeIcon = FGUI.makeImageIcon( "Ende.gif" );
		ImageIcon EndeAllIcon = FGUI.makeImageIcon( "EndeAll.gif" );
		ImageIcon CopyIcon = FGUI.makeImageIcon( "Copy.gif" );
		ImageIcon HilfeIcon = FGUI.makeImageIcon( "Hilfe.gif" );
		ImageIcon SpeichernAlleIcon = FGUI.makeImageIcon( "SaveAll.gif" );

		// ActionListener
		ActionListener _endeAL = new _EndeAL( );
		ActionListener _endeAllAL = new _EndeAllAL( );
		ActionListener _checkAL = new _CheckAL( );
		ActionListener _runAL = new _RunAL( );
		ActionListener _cancelAL = new _CancelAL( );
		ActionListener _commandLineAL = new _CommandLineAL( );
		ActionListener _copyAL = new _CopyAL( );
		ActionListener _clearOutputAL = new _ClearOutputAL( );
		ActionListener _resetOutputAL = new _ResetOutputAL( );
		ActionListener _lookAndFeelAL = new _LookAndFeelAL( );
		ActionListener _zeigeParameterAL = new _ZeigeParameterAL( );
		ActionListener _zeigeButtonsAL = new _ZeigeButtonsAL( );
		ActionListener _msgLevelMitAnzeigenAL = new _MsgLevelMitAnzeigenAL( );
		ActionListener _zeigeDurchlaufzaehlerAL = new _ZeigeDurchlaufzaehlerAL( );
		ActionListener _resetFocusAL = new _ResetFocusAL( );
		ActionListener _textareaZeilenUmbrechenAL = new _TextareaZeilenUmbrechenAL( );
		ActionListener _fProtMitUhrzeitAL = new _FProtMitUhrzeitAL( );
		ActionListener _speichernAlleAL = new _SpeichernAlleAL( );
		ActionListener _hilfeAL = new _HilfeAL( );
		ActionListener _ueberAL = new _UeberAL( );
		ChangeListener _msgLevelSliderCL = new _MsgLevelSliderCL( );
		ChangeListener _zeilenTextAreaSliderCL = new _ZeilenTextAreaSliderCL( );
		ChangeListener _spaltenTextAreaSliderCL = new _SpaltenTextAreaSliderCL( );
		CaretListener _textAreaCL = new _TextAreaCL( );
		ActionListener ausgabeDateiAL = new AusgabeDateiAL( );
		ActionListener ausgabeDateiComboBoxAL = new AusgabeDateiComboBoxAL( );
		ActionListener ausgabeDateiComboBoxResetHistorieAL = new AusgabeDateiComboBoxResetHistorieAL( );
		ActionListener geburtstagsDateiAL = new GeburtstagsDateiAL( );
		ActionListener geburtstagsDateiComboBoxAL = new GeburtstagsDateiComboBoxAL( );
		ActionListener geburtstagsDateiComboBoxResetHistorieAL = new GeburtstagsDateiComboBoxResetHistorieAL( );
		ActionListener bilderDateiAL = new BilderDateiAL( );
		ActionListener bilderDateiComboBoxAL = new BilderDateiComboBoxAL( );
		ActionListener bilderDateiComboBoxResetHistorieAL = new BilderDateiComboBoxResetHistorieAL( );
		ChangeListener jahrSliderCL = new JahrSliderCL( );
		ActionListener keineFeiertageAL = new KeineFeiertageAL( );
		ActionListener sonnenaufUnduntergangComboBoxAL = new SonnenaufUnduntergangComboBoxAL( );
		ActionListener outlookFormatAL = new OutlookFormatAL( );
		ChangeListener anzahlLeerzeilenSliderCL = new AnzahlLeerzeilenSliderCL( );
		ChangeListener breiteSliderCL = new BreiteSliderCL( );

		// Menue
		menueDatei.add( FGUI.makeJMenuItem( "AusgabeDatei", ausgabeDateiAL ) );
		menueDatei.add( FGUI.makeJMenuItem( "GeburtstagsDatei", geburtstagsDateiAL ) );
		menueDatei.add( FGUI.makeJMenuItem( "BilderDatei", bilderDateiAL ) );
		menueDatei.addSeparator( );
		menueDatei.add( FGUI.makeJMenuItem( "Ende", "Beenden", EndeIcon, 'B', _endeAL ) );
		menueDatei.add( FGUI.makeJMenuItem( "Beenden alle Java-Applikationen von A.Beispiel", EndeAllIcon, 'A', _endeAllAL ) );
		menueBearbeiten.add( FGUI.makeJMenuItem( "Check", "Check Parameter", CheckIcon, 'C', _checkAL ) );
		// The Run and Cancel menu items are kept in fields so that changeRunButtons can enable and
		// disable them together with the toolbar buttons.
		_RunMenuItem = FGUI.makeJMenuItem( "_Run", "Ausfuehren", RunIcon, 'A', _runAL );
		menueBearbeiten.add( _RunMenuItem );
		_CancelMenuItem = FGUI.makeJMenuItem( "_Cancel", "Abbrechen", CancelIcon, 'X', _cancelAL );
		menueBearbeiten.add( _CancelMenuItem );
		menueBearbeiten.add( FGUI.makeJMenuItem( "CommandlineAufruf", "Commandline Aufruf in Zwischenablage kopieren", CommandLineIcon, 'L', _commandLineAL ) );
		menueBearbeiten.add( FGUI.makeJMenuItem( "Copy", "Kopieren in Zwischenablage", CopyIcon, 'K', _copyAL ) );
		menueBearbeiten.add( FGUI.makeJMenuItem( "ClearOutput", "Clear Output", ClearIcon, 'R', _clearOutputAL ) );
		_FLookAndFeel.setMenue( menueAnsicht, _lookAndFeelAL );
		_TextareaZeilenUmbrechenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem( "_TextareaZeilenUmbrechenCheckBoxMenuItem", "Zeilen Umbrechen in Textarea", _textareaZeilenUmbrechenAL );
		_TextareaZeilenUmbrechenCheckBoxMenuItem.setSelected( false );
		menueAnsicht.add( _TextareaZeilenUmbrechenCheckBoxMenuItem );
		_MsgLevelMitAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem( "_MsgLevelMitAnzeigen", "MsgLevel bei Meldungen mit anzeigen", _msgLevelMitAnzeigenAL );
		_MsgLevelMitAnzeigenCheckBoxMenuItem.setSelected( false );
		menueAnsicht.add( _MsgLevelMitAnzeigenCheckBoxMenuItem );
		_FProtMitUhrzeitCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem( "_FProtMitUhrzeit", "Uhrzeit bei Meldungen mit anzeigen", _fProtMitUhrzeitAL );
		_FProtMitUhrzeitCheckBoxMenuItem.setSelected( false );
		menueAnsicht.add( _FProtMitUhrzeitCheckBoxMenuItem );
		_ZeigeButtonsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem( "_ZeigeButtons", "Zeige Buttons", _zeigeButtonsAL );
		_ZeigeButtonsCheckBoxMenuItem.setSelected( false );
		menueAnsicht.add( _ZeigeButtonsCheckBoxMenuItem );
		_ResetOutputCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem( "_ResetOutputCheckBoxMenuItem", "Reset Output", _resetOutputAL );
		_ResetOutputCheckBoxMenuItem.setSelected( false );
		menueAnsicht.add( _ResetOutputCheckBoxMenuItem );
		_ZeigeParameterCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem( "_ZeigeParameterCheckBoxMenuItem", "Zeige Parameter", _zeigeParameterAL );
		_ZeigeParameterCheckBoxMenuItem.setSelected( false );
		menueAnsicht.add( _ZeigeParameterCheckBoxMenuItem );
		KeineFeiertageCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem( "KeineFeiertage", "Keine Feiertage ausgeben", keineFeiertageAL );
		KeineFeiertageCheckBoxMenuItem.setSelected( makeKalender.isKeineFeiertage( ) );
		menueOptionen.add( KeineFeiertageCheckBoxMenuItem );
		OutlookFormatCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem( "OutlookFormat", "Ausgabe im Outlook-Import- statt im HTML-Format", outlookFormatAL );
		OutlookFormatCheckBoxMenuItem.setSelected( makeKalender.isOutlookFormat( ) );
		menueOptionen.add( OutlookFormatCheckBoxMenuItem );
		_ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem( "_ZeigeDurchlaufzaehler", "Nummer der Verarbeitung bei jeder Meldung anzeigen", _zeigeDurchlaufzaehlerAL );
		_ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected( false );
		menueOptionen.add( _ZeigeDurchlaufzaehlerCheckBoxMenuItem );
		_ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem( "_ResetFocus", "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden", _resetFocusAL );
		_ResetFocusCheckBoxMenuItem.setSelected( false );
		menueOptionen.add( _ResetFocusCheckBoxMenuItem );
		menueExtras.add( FGUI.makeJMenuItem( "SpeichernEinstellungen", "Einstellungen und Historien speichern", SpeichernAlleIcon, 'S', _speichernAlleAL ) );
		menueHilfe.add( FGUI.makeJMenuItem( "Help", "Hilfe", HilfeIcon, 'H', _hilfeAL ) );
		menueHilfe.add( FGUI.makeJMenuItem( "About", "Ueber MakeKalender", null, 'U', _ueberAL ) );

		// Button JToolBar
		JToolBar aJToolBar = new JToolBar( );
		aJToolBar.setFloatable( false );
		aJToolBar.add( FGUI.makeToolBarJButton( "Check", CheckIcon, "Check Parameter", _checkAL ) );
		_RunButton = FGUI.makeToolBarJButton( "Run", RunIcon, "Ausfuehren", _runAL );
		aJToolBar.add( _RunButton );
		_CancelButton = FGUI.makeToolBarJButton( "Cancel", CancelIcon, "Abbrechen", _cancelAL );
		// Must come after _CancelButton is assigned, because changeRunButtons touches all four Run
		// and Cancel controls. It starts with Run enabled and Cancel disabled.
		changeRunButtons( true );
		aJToolBar.add( _CancelButton );
		aJToolBar.add( FGUI.makeToolBarJButton( "CommandlineAufruf", CommandLineIcon, "Commandline Aufruf in Zwischenablage kopieren", _commandLineAL ) );
		aJToolBar.addSeparator( );
		aJToolBar.add( FGUI.makeToolBarJButton( "Copy", CopyIcon, "Kopieren in Zwischenablage", _copyAL ) );
		aJToolBar.add( FGUI.makeToolBarJButton( "ClearOutput", ClearIcon, "Output zuruecksetzen", _clearOutputAL ) );
		aJToolBar.addSeparator( );
		aJToolBar.add( FGUI.makeToolBarJButton( "SpeichernEinstellungen", SpeichernAlleIcon, "Einstellungen und Historien speichern", _speichernAlleAL ) );
		aJToolBar.addSeparator( );
		aJToolBar.add( FGUI.makeToolBarJButton( "Ende", EndeIcon, "Beenden", _endeAL ) );
		aJToolBar.add( FGUI.makeToolBarJButton( EndeAllIcon, "Beenden alle Java-Applikationen von A.Beispiel", _endeAllAL ) );
		aJToolBar.addSeparator( );
		aJToolBar.add( FGUI.makeToolBarJButton( "Help", HilfeIcon, "Hilfe anzeigen", _hilfeAL ) );
		menueLeiste.add( aJToolBar );

		// MenueLeiste setzen
		setJMenuBar( menueLeiste );

		// Inhalt
		_ContentPane = getContentPane( );
		_ContentPane.setLayout( new BorderLayout( ) );
		JPanel allJPanel = new JPanel( );
		FlowLayout allJPanelLayoutManager = (FlowLayout) allJPanel.getLayout( );
		// Halves the FlowLayout vertical gap with int division, e.g. the default 5 becomes 2.
		allJPanelLayoutManager.setVgap( allJPanelLayoutManager.getVgap( ) / 2 );
		boolean CheckBoxAlsToggleButton = true;
		boolean PanelsMitBorder = true;

		JPanel n1JPanel = FGUI.makeJPanel( PanelsMitBorder );
		n1JPanel.add( FGUI.makeJButton( "AusgabeDatei", "Ausgabedatei", ausgabeDateiAL ) );
		AusgabeDateiComboBox = fGUI.makeFJComboBox( Futi.getClassName( this ) + ".AusgabeDatei", "", ausgabeDateiComboBoxAL );
		// The default output file is added only when the restored history is empty and
		// makeKalender has a non-empty default. The same rule holds for the next two combos.
		if ((AusgabeDateiComboBox.getItemCount( ) == 0) && (makeKalender.getDefault( "AusgabeDatei", "String" )).length( ) > 0) {
			AusgabeDateiComboBox.addItem( makeKalender.getDefault( "AusgabeDatei", "String" ) );
		}
		n1JPanel.add( AusgabeDateiComboBox );
		n1JPanel.add( FGUI.makeJButton( "Reset", ausgabeDateiComboBoxResetHistorieAL ) );
		allJPanel.add( n1JPanel );

		JPanel n2JPanel = FGUI.makeJPanel( PanelsMitBorder );
		n2JPanel.add( FGUI.makeJButton( "GeburtstagsDatei", "Datei mit Geburtstagseintraegen", geburtstagsDateiAL ) );
		GeburtstagsDateiComboBox = fGUI.makeFJComboBox( Futi.getClassName( this ) + ".GeburtstagsDatei", "", geburtstagsDateiComboBoxAL );
		if ((GeburtstagsDateiComboBox.getItemCount( ) == 0) && (makeKalender.getDefault( "GeburtstagsDatei", "String" )).length( ) > 0) {
			GeburtstagsDateiComboBox.addItem( makeKalender.getDefault( "GeburtstagsDatei", "String" ) );
		}
		n2JPanel.add( GeburtstagsDateiComboBox );
		n2JPanel.add( FGUI.makeJButton( "Reset", geburtstagsDateiComboBoxResetHistorieAL ) );
		allJPanel.add( n2JPanel );

		JPanel n3JPanel = FGUI.makeJPanel( PanelsMitBorder );
		n3JPanel.add( FGUI.makeJButton( "BilderDatei", "Datei mit Namen fuer Kalenderbilder (nur bei Html)", bilderDateiAL ) );
		BilderDateiComboBox = fGUI.makeFJComboBox( Futi.getClassName( this ) + ".BilderDatei", "", bilderDateiComboBoxAL );
		if ((BilderDateiComboBox.getItemCount( ) == 0) && (makeKalender.getDefault( "BilderDatei", "String" )).length( ) > 0) {
			BilderDateiComboBox.addItem( makeKalender.getDefault( "BilderDatei", "String" ) );
		}
		n3JPanel.add( BilderDateiComboBox );
		n3JPanel.add( FGUI.makeJButton( "Reset", bilderDateiComboBoxResetHistorieAL ) );
		allJPanel.add( n3JPanel );

		JPanel n4JPanel = FGUI.makeJPanel( PanelsMitBorder );
		JahrLabel = new JLabel( );
		// Range 2005 to 2020 with 2005 as the start value. restoreCheckBoxenUndSlider can later
		// replace that value, since JahrSlider is in the saved array.
		JahrSlider = FGUI.makeJSlider( "Jahr", 2005, 2020, 2005, "Jahr, fuer das der Kalender erstellt werden soll",
				jahrSliderCL, JahrLabel, n4JPanel, true );
		allJPanel.add( n4JPanel );

		JPanel n5JPanel = FGUI.makeJPanel( PanelsMitBorder );
		KeineFeiertageCheckBox = FGUI.makeJCheckBox( "KeineFeiertage", "Keine Feiertage ausgeben", CheckBoxAlsToggleButton, keineFeiertageAL );
		KeineFeiertageCheckBox.setSelected( makeKalender.isKeineFeiertage( ) );
		n5JPanel.add( KeineFeiertageCheckBox );
		allJPanel.add( n5JPanel );

		JPanel n6JPanel = FGUI.makeJPanel( PanelsMitBorder );
		n6JPanel.add( new JLabel( "Zeit fuer Sonnenauf- bzw. untergaenge anzeigen" ) );
		SonnenaufUnduntergangComboBox = fGUI.makeFJComboBox( Futi.getClassName( this ) + ".SonnenaufUnduntergang", "", sonnenaufUnduntergangComboBoxAL );
		// Not editable, so only the listed entries can be chosen.
		SonnenaufUnduntergangComboBox.setEditable( false );
		// feste Auswahlwerte eintragen, danach den bisherigen ersten Eintrag erneut eintragen
		String ersterEintrag;
		if (SonnenaufUnduntergangComboBox.getItemCount( ) == 0) {
			ersterEintrag = "";
		}
		else {
			ersterEintrag = (String) SonnenaufUnduntergangComboBox.getItemAt( 0 );
		}
		// The fixed entries are added with false as the third argument. The old first entry is
		// added last with true.
		SonnenaufUnduntergangComboBox.addStringItem( "K", true, false );
		SonnenaufUnduntergangComboBox.addStringItem( "A", true, false );
		SonnenaufUnduntergangComboBox.addStringItem( "U", true, false );
		SonnenaufUnduntergangComboBox.addStringItem( "B", true, false );
		SonnenaufUnduntergangComboBox.addStringItem( ersterEintrag, true );
		if ((SonnenaufUnduntergangComboBox.getItemCount( ) == 0) && (makeKalender.getDefault( "SonnenaufUnduntergang", "String" )).length( ) > 0) {
			SonnenaufUnduntergangComboBox.addStringItem( makeKalender.getDefault( "SonnenaufUnduntergang", "String" ), false );
		}
		n6JPanel.add( SonnenaufUnduntergangComboBox );
		allJPanel.add( n6JPanel );

		JPanel n7JPanel = FGUI.makeJPanel( PanelsMitBorder );
		OutlookFormatCheckBox = FGUI.makeJCheckBox( "OutlookFormat", "Ausgabe im Outlook-Import- statt im HTML-Format", CheckBoxAlsToggleButton, outlookFormatAL );
		OutlookFormatCheckBox.setSelected( makeKalender.isOutlookFormat( ) );
		n7JPanel.add( OutlookFormatCheckBox );
		allJPanel.add( n7JPanel );

		JPanel n8JPanel = FGUI.makeJPanel( PanelsMitBorder );
		AnzahlLeerzeilenLabel = new JLabel( );
		// From 0 to 10 blank lines, starting at 0 unless a saved value is restored.
		AnzahlLeerzeilenSlider = FGUI.makeJSlider( "AnzahlLeerzeilen", 0, 10, 0,
				"Anzahl Leerzeilen ober und unter den Bildern (nur bei Html)", anzahlLeerzeilenSliderCL, AnzahlLeerzeilenLabel, n8JPanel, true );
		allJPanel.add( n8JPanel );

		JPanel n9JPanel = FGUI.makeJPanel( PanelsMitBorder );
		BreiteLabel = new JLabel( );
		BreiteSlider = FGUI.makeJSlider( "Breite", 100, 1200, 100, "maximale Breite der Bilder (nur bei Html)", breiteSliderCL, BreiteLabel, n9JPanel, true );
		allJPanel.add( n9JPanel );

		JPanel n95JPanel = FGUI.makeJPanel( PanelsMitBorder );
		_ZeilenTextAreaLabel = new JLabel( );
		// The row slider starts at FGUI's row count, and the column slider below starts at FGUI's
		// column count. Both can be replaced by restored values.
		_ZeilenTextAreaSlider = FGUI.makeJSlider( "_ZeilenTextArea", 1, 100, FGUI.getAnzahlZeilenTextArea( ), "Zeilen TextArea",
				_zeilenTextAreaSliderCL, _ZeilenTextAreaLabel, n95JPanel, true );
		allJPanel.add( n95JPanel );

		JPanel n96JPanel = FGUI.makeJPanel( PanelsMitBorder );
		_SpaltenTextAreaLabel = new JLabel( );
		_SpaltenTextAreaSlider = FGUI.makeJSlider( "_SpaltenTextArea", 10, 360, FGUI.getAnzahlSpaltenTextArea( ), "Spalten TextArea",
				_spaltenTextAreaSliderCL, _SpaltenTextAreaLabel, n96JPanel, true );
		allJPanel.add( n96JPanel );

		JPanel n97JPanel = FGUI.makeJPanel( PanelsMitBorder );
		_MsgLevelLabel = new JLabel( );
		_MsgLevelSlider = FGUI.makeJSlider( "_MessageLevel", 0, 30, 0, "Message Level", _msgLevelSliderCL, _MsgLevelLabel, n97JPanel, true );
		allJPanel.add( n97JPanel );

		_JTextAreaLabel1 = FGUI.makeJLabel( "Zeilen: 0", true );
		allJPanel.add( _JTextAreaLabel1 );
		// Created with FGUI's default size. The restored slider values are applied after
		// restoreCheckBoxenUndSlider.
		_JTextArea = new FJTextArea( FGUI.getAnzahlZeilenTextArea( ), FGUI.getAnzahlSpaltenTextArea( ) );

		// Registering the area with FProt makes every later prot() call write into it. It is
		// read-only, so the log can only be changed through the program.
		FProt.instance( ).setTextArea( _JTextArea );
		_JTextArea.setEditable( false );
		_JTextArea.addCaretListener( _textAreaCL );
		JScrollPane scrJTextArea = new JScrollPane( _JTextArea );
		scrJTextArea.setWheelScrollingEnabled( true );
		allJPanel.add( scrJTextArea );

		_ContentPane.add( allJPanel );

		// The panel of extra buttons is built but not added here. changeButtons adds it at SOUTH
		// or removes it, depending on Zeige Buttons.
		JPanel sJPanel = new JPanel( );
		sJPanel.add( FGUI.makeJButton( "Check", "Check Parameter", _checkAL ) );
		sJPanel.add( FGUI.makeJButton( "Run", "Ausfuehren", _runAL ) );
		sJPanel.add( FGUI.makeJButton( "Copy", "Kopieren", _copyAL ) );
		sJPanel.add( FGUI.makeJButton( "ClearOutput", "Clear Output", _clearOutputAL ) );
		_ResetOutputCheckBox = FGUI.makeJCheckBox( "_ResetOutputCheckBox", "Reset Output", CheckBoxAlsToggleButton, _resetOutputAL );
		sJPanel.add( _ResetOutputCheckBox );
		_ZeigeParameterCheckBox = FGUI.makeJCheckBox( "_ZeigeParameterCheckBox", "Zeige Parameter", CheckBoxAlsToggleButton, _zeigeParameterAL );
		sJPanel.add( _ZeigeParameterCheckBox );
		_JTextAreaLabel2 = FGUI.makeJLabel( "Zeilen: 0", true );
		sJPanel.add( _JTextAreaLabel2 );
		_SJPanel = sJPanel;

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
		_CheckBoxenUndSlider[13] = JahrSlider;
		_CheckBoxenUndSlider[14] = KeineFeiertageCheckBox;
		_CheckBoxenUndSlider[15] = KeineFeiertageCheckBoxMenuItem;
		_CheckBoxenUndSlider[16] = OutlookFormatCheckBox;
		_CheckBoxenUndSlider[17] = OutlookFormatCheckBoxMenuItem;
		_CheckBoxenUndSlider[18] = AnzahlLeerzeilenSlider;
		_CheckBoxenUndSlider[19] = BreiteSlider;
		// Overwrites the states set above with the saved ones. The lines after this read the
		// restored states and apply them.
		FGUI.instance( ).restoreCheckBoxenUndSlider( Futi.getClassName( this ), _CheckBoxenUndSlider );

		_JTextArea.setRows( _ZeilenTextAreaSlider.getValue( ) );
		_JTextArea.setColumns( _SpaltenTextAreaSlider.getValue( ) );
		// Passing 0 places or removes the button panel according to the restored Zeige Buttons
		// state, without changing the row count.
		changeButtons( 0 );
		set_ZeigeDurchlaufzaehler( _ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected( ) );
		set_ResetFocus( _ResetFocusCheckBoxMenuItem.isSelected( ) );
		set_TextareaZeilenUmbrechen( _TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected( ) );
		_JTextArea.setLineWrap( is_TextareaZeilenUmbrechen( ) );
		FProt.instance( ).setMsgLevelMitAusgeben( _MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected( ) );
		FProt.instance( ).setMitUhrzeit( _FProtMitUhrzeitCheckBoxMenuItem.isSelected( ) );

		// LookAndFeel restoren
		String lnfNameMitFont = Futi.instance( ).restoreField1Wert( Futi.getClassName( this ), "LookAndFeel" );
		if (lnfNameMitFont.length( ) > 0) {
			_FLookAndFeel.checkAndSetLookAndFeel( lnfNameMitFont, getContentPane( ) );
		}

	}

	/**
	 * Builds the help text in four steps from a one-element start array, makeKalender's help and
	 * parameter description, and the "GUIStandardfunktionen" resource, then shows it with the
	 * logo.
	 */
	public void callHilfe() {

		String[ ] HilfeText = { "" };
		// Standard-Hilfe
		HilfeText = FString.verbindenStringArray( HilfeText, HilfeText );
		// individuelle Hilfe
		HilfeText = FString.verbindenStringArray( makeKalender.getHilfeText( ), HilfeText );
		// Parameter-Hilfe
		HilfeText = FString.verbindenStringArray( HilfeText, makeKalender.getParameterBeschreibung( ) );
		// allgemeine Hilfe
		HilfeText = FString.verbindenStringArray( HilfeText, Futi.readResource( "GUIStandardfunktionen" ) );
		FGUI.displayInfoText( HilfeText, "Hilfe", getContentPane( ), FGUI.makeImageIcon( "Logo.jpg" ) );
	}

	/**
	 * Shows the button panel at SOUTH when Zeige Buttons is selected and takes anzahlZeilen rows
	 * from the text area; otherwise removes the panel and gives the rows back. Example: at 30
	 * rows, showing with 2 gives 28 and hiding again gives 30. Label 1 is hidden while label 2 in
	 * the panel shows the same count.
	 */
	void changeButtons( int anzahlZeilen ) {
		if (_ZeigeButtonsCheckBoxMenuItem.isSelected( )) {
			_ContentPane.add( _SJPanel, BorderLayout.SOUTH );
			_ZeilenTextAreaSlider.setValue( _ZeilenTextAreaSlider.getValue( ) - anzahlZeilen );
			_JTextArea.setRows( _ZeilenTextAreaSlider.getValue( ) );
			_JTextArea.setColumns( _SpaltenTextAreaSlider.getValue( ) );
			_JTextAreaLabel1.setVisible( false );
		}
		else {
			_ContentPane.remove( _SJPanel );
			_ZeilenTextAreaSlider.setValue( _ZeilenTextAreaSlider.getValue( ) + anzahlZeilen );
			_JTextArea.setRows( _ZeilenTextAreaSlider.getValue( ) );
			_JTextArea.setColumns( _SpaltenTextAreaSlider.getValue( ) );
			_JTextAreaLabel1.setVisible( true );
		}
	}

	/**
	 * Run and Cancel are always set to opposite states, so exactly one of the pair is usable.
	 */
	void changeRunButtons( boolean enable ) {
		_RunButton.setEnabled( enable );
		_RunMenuItem.setEnabled( enable );
		_CancelButton.setEnabled( !enable );
		_CancelMenuItem.setEnabled( !enable );
	}

	void checkClearOutput() {
		if (_ResetOutputCheckBox.isSelected( )) {
			clearOutput( );
		}
	}

	void clearOutput() {
		_JTextArea.setText( "" );
	}

	/**
	 * When enabled, disposes every frame whose title equals the caller name. A null or empty name
	 * disposes nothing.
	 */
	void closeCaller() {
		if (is_CloseCaller( ) && (get_CallerName( ) != null) && (get_CallerName( ).length( ) > 0)) {
			for (int i = 0; i < Frame.getFrames( ).length; i++) {
				if (Frame.getFrames( )[ i ].getTitle( ).compareTo( get_CallerName( ) ) == 0) {
					Frame.getFrames( )[ i ].dispose( );
				}
			}
		}
	}

	/**
	 * Starts one run in the background. On the event thread it clears the output if requested,
	 * copies the controls into makeKalender, resets the cancel flag and counts the run.
	 */
	void execRunMitSwingWorker() {

		checkClearOutput( );
		MakeKalenderG.this.setWerte( );
		set_SwingWorker_Abbruch( false );

		MakeKalenderG.this.increment_Anzahl_Runs( );
		// Read here on the event thread and captured as final, so the background thread does not
		// have to read the Swing control.
		final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected( );

		SwingWorker<String, String> worker = new SwingWorker<String, String>( ) {

			// Set by the background thread and read in done(), which runs on the event thread
			// after the background work has finished.
			boolean setzenWerteInGUI = false;

			@Override
			protected String doInBackground() throws Exception {

				// Publishes the worker's own thread so that Cancel can find it and stop it.
				_SwingWorker_Thread = Thread.currentThread( );
				FProt fProt = FProt.instance( );

				// The clock time is appended only when FProt does not already stamp each line with
				// it.
				fProt.prot( "=========== Start " + get_Anzahl_Runs( ) + ". Verarbeitung" + (fProt.isMitUhrzeit( ) ? "" : (" : " + Futi.getZeit( ))) +
						" ===========" );
				// With the counter option on, every log line of this run gets a prefix such as
				// "V3" for the third run, until prot_SwingWorker_Ende clears it.
				if (is_ZeigeDurchlaufzaehler( )) {
					fProt.setUserPrefix( "V" + get_Anzahl_Runs( ) );
				}

				_SwingWorker_Start = new Date( ).getTime( );
				try {
					if (zeigeParameter) {
						makeKalender.zeigenParameter( );
					}

					makeKalender.run( );

					// Values are written back to the GUI in done() only when MakeKalender asks for
					// it after the run.
					if (makeKalender.isSetzenWerteInGUInachRun( )) {
						setzenWerteInGUI = true;
					}
					return "";
				}
				catch (Exception ex) {
					fProt.prot( ex.toString( ) );
					StackTraceElement[ ] ste = ex.getStackTrace( );
					for (StackTraceElement element : ste) {
						fProt.prot( element.toString( ) );
					}
					return "";
				}
				finally {
					// Cleared on every way out, so a Cancel after the run has finished finds no
					// thread to stop.
					_SwingWorker_Thread = null;
				}
			}

			@Override
			protected void done() {
				// Copies makeKalender's values back into the controls on the event thread, but
				// only when the run asked for it.
				if (setzenWerteInGUI) {
					MakeKalenderG.this.getWerte( );
				}
				if (!is_SwingWorker_Abbruch( )) {
					prot_SwingWorker_Ende( "Ende" );
				}
				// Always runs, including after a Cancel, so the buttons return to their idle
				// state.
				changeRunButtons( true );
			}
		};
		worker.execute( );
	}

	int get_Anzahl_Runs() {
		return _Anzahl_Runs;
	}

	public String get_CallerName() {
		return _CallerName;
	}

	/**
	 * The reverse of setWerte. Non-empty file names and the sunrise value are added to the top of
	 * their histories, and sliders and toggles are set directly.
	 */
	void getWerte() {

		// Dateien
		if (makeKalender.getAusgabeDatei( ).length( ) != 0) {
			AusgabeDateiComboBox.addStringItem( makeKalender.getAusgabeDatei( ), true );
		}
		if (makeKalender.getGeburtstagsDatei( ).length( ) != 0) {
			GeburtstagsDateiComboBox.addStringItem( makeKalender.getGeburtstagsDatei( ), true );
		}
		if (makeKalender.getBilderDatei( ).length( ) != 0) {
			BilderDateiComboBox.addStringItem( makeKalender.getBilderDatei( ), true );
		}
		// JSlider keeps its value inside the slider's range, so a year outside 2005 to 2020 shows
		// as the nearest end of the range.
		JahrSlider.setValue( makeKalender.getJahr( ) );
		KeineFeiertageCheckBox.setSelected( makeKalender.isKeineFeiertage( ) );
		KeineFeiertageCheckBoxMenuItem.setSelected( makeKalender.isKeineFeiertage( ) );
		if (makeKalender.getSonnenaufUnduntergang( ).length( ) != 0) {
			SonnenaufUnduntergangComboBox.addStringItem( makeKalender.getSonnenaufUnduntergang( ), true );
		}
		OutlookFormatCheckBox.setSelected( makeKalender.isOutlookFormat( ) );
		OutlookFormatCheckBoxMenuItem.setSelected( makeKalender.isOutlookFormat( ) );
		AnzahlLeerzeilenSlider.setValue( makeKalender.getAnzahlLeerzeilen( ) );
		BreiteSlider.setValue( makeKalender.getBreite( ) );

	}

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
	 * Called early in the constructor and has an empty body here.
	 */
	void loadParameterOhneGUI() {
	}

	public static void main(String[ ] args) {

		// The title "MakeKalender" is the one that _EndeAL looks for when it disposes windows.
		JFrame jFrame = new MakeKalenderG( );
		jFrame.setTitle( "MakeKalender" );
		// Logo fuer Mac nutzen
		if (FSystemProperties.holenSystemProperty( "os.name" ).compareTo( "Mac OS X" ) == 0) {
			try {
				// Loading the class by reflection first means a missing class only raises an
				// exception, which is caught, so the dock icon is skipped and startup goes on.
				Class<?> c = Class.forName( "com.apple.eawt.Application" );
				c.newInstance( );
				Application.getApplication( ).setDockIconImage( FGUI.makeImageIcon( "Logo.jpg" ).getImage( ) );
			}
			catch (Exception ignored) {
			}
		}
		else {
			jFrame.setIconImage( FGUI.makeImageIcon( "Logo.jpg" ).getImage( ) );
		}
		// Ende fuer Mac nutzen
		jFrame.setDefaultCloseOperation( JFrame.DISPOSE_ON_CLOSE );
		FGUI.setOrtGroesse( jFrame, Futi.getClassName( jFrame ) );
		jFrame.setVisible( true );
	}

	/**
	 * Writes the closing line of a run with its elapsed seconds to two decimals, in the default
	 * locale's number format. Example: 1234 ms with time stamping on gives "=========== Ende (3) :
	 * 1.23 Sek. ===========" in an English locale.
	 */
	void prot_SwingWorker_Ende(String text) {
		FProt fProt = FProt.instance( );
		NumberFormat nf = NumberFormat.getInstance( );
		nf.setMaximumFractionDigits( 2 );
		nf.setMinimumFractionDigits( 2 );
		// Clears the "V" prefix set at the start of the run, so later messages are no longer
		// tagged with it.
		if (is_ZeigeDurchlaufzaehler( )) {
			fProt.setUserPrefix( "" );
		}
		fProt.prot( "=========== " + text + " (" + get_Anzahl_Runs( ) + ") : " + (fProt.isMitUhrzeit( ) ? "" : (Futi.getZeit( ) + ", ")) +
				nf.format( (new Date( ).getTime( ) - _SwingWorker_Start) / 1000.0 ) + " Sek. ===========" );
	}

	/**
	 * Moves focus back to the root pane only when the Reset Focus option is on.
	 */
	void resetFocus() {
		if (is_ResetFocus( )) {
			getRootPane( ).requestFocus( );
		}
	}

	/**
	 * Opens a separate new window, then closes the calling frame. _CloseCaller and _CallerName
	 * must be set on this instance first, and the new window's own fields are not affected.
	 */
	public void run() {
		JFrame jFrame = new MakeKalenderG( );
		jFrame.setTitle( "MakeKalender" );
		jFrame.setIconImage( FGUI.makeImageIcon( "Logo.jpg" ).getImage( ) );
		jFrame.setDefaultCloseOperation( JFrame.DISPOSE_ON_CLOSE );
		FGUI.setOrtGroesse( jFrame, Futi.getClassName( jFrame ) );
		jFrame.setVisible( true );
		closeCaller( );
	}

	/**
	 * Saves the four combo histories, the window bounds, the look-and-feel name and the states of
	 * the controls in _CheckBoxenUndSlider.
	 */
	void saveHistorieUndEinstellungen() {
		AusgabeDateiComboBox.writeHistory( );
		GeburtstagsDateiComboBox.writeHistory( );
		BilderDateiComboBox.writeHistory( );
		SonnenaufUnduntergangComboBox.writeHistory( );

		// Ort, Größe merken
		Futi.instance( ).saveField( Futi.getClassName( this ), "OrtGroesse", getX( ) + ":" + getY( ) + ":" + getWidth( ) + ":" + getHeight( ) );

		Futi.instance( ).saveField( Futi.getClassName( this ), "LookAndFeel", _FLookAndFeel.getLnFName( ) );

		FGUI.instance( ).saveCheckBoxenUndSlider( Futi.getClassName( this ), _CheckBoxenUndSlider );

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

	public void set_SwingWorker_Abbruch( boolean _SwingWorker_Abbruch ) {
		this._SwingWorker_Abbruch = _SwingWorker_Abbruch;
	}

	void set_TextareaZeilenUmbrechen( boolean textareaZeilenUmbrechen ) {
		_TextareaZeilenUmbrechen = textareaZeilenUmbrechen;
	}

	void set_ZeigeDurchlaufzaehler( boolean zeigeDurchlaufzaehler ) {
		_ZeigeDurchlaufzaehler = zeigeDurchlaufzaehler;
	}

	/**
	 * Copies the controls into makeKalender before each Check, Run or command-line action. A combo
	 * with no current item calls the setter with no arguments.
	 */
	void setWerte() {

		// Dateien
		if (AusgabeDateiComboBox.getCurrentItem( ) == null) {
			makeKalender.setAusgabeDatei( );
		}
		else {
			makeKalender.setAusgabeDatei( AusgabeDateiComboBox.getCurrentItem( ) );
		}
		if (GeburtstagsDateiComboBox.getCurrentItem( ) == null) {
			makeKalender.setGeburtstagsDatei( );
		}
		else {
			makeKalender.setGeburtstagsDatei( GeburtstagsDateiComboBox.getCurrentItem( ) );
		}
		if (BilderDateiComboBox.getCurrentItem( ) == null) {
			makeKalender.setBilderDatei( );
		}
		else {
			makeKalender.setBilderDatei( BilderDateiComboBox.getCurrentItem( ) );
		}
		makeKalender.setJahr( JahrSlider.getValue( ) );
		// The panel toggles are read, not their menu items. The sync listeners keep each pair
		// equal.
		makeKalender.setKeineFeiertage( KeineFeiertageCheckBox.isSelected( ) );
		if (SonnenaufUnduntergangComboBox.getCurrentItem( ) == null) {
			makeKalender.setSonnenaufUnduntergang( );
		}
		else {
			makeKalender.setSonnenaufUnduntergang( SonnenaufUnduntergangComboBox.getCurrentItem( ) );
		}
		makeKalender.setOutlookFormat( OutlookFormatCheckBox.isSelected( ) );
		makeKalender.setAnzahlLeerzeilen( AnzahlLeerzeilenSlider.getValue( ) );
		makeKalender.setBreite( BreiteSlider.getValue( ) );

	}

}

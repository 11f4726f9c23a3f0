/*
 * Provides a Swing window for setting the parameters of one Assets job, running it in the
 * background and showing its log. Combo boxes and toggle buttons hold the database, table, where
 * clause, function and the two flags. setWerte copies them into the shared assets object before a
 * check, a command-line export or a run. execRunMitSwingWorker runs assets.run() on a SwingWorker
 * thread while FProt writes every log line into the text area. The worker, the Cancel handler and
 * done() share _SwingWorker_Thread, _SwingWorker_Abbruch and _SwingWorker_Start. Combo histories,
 * window geometry, look and feel and 17 option controls are saved through the Futi and FGUI
 * helpers and restored in the constructor.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

import de.dorrira.jfi.Assets;
import de.dorrira.jfi.Uti.FDB;
import de.dorrira.jfi.Uti.FDatei;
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
import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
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
 * Window that owns one Assets instance and all of its listeners as inner classes. Most listeners
 * end with resetFocus(), so keyboard focus returns to the root pane when that option is on.
 */
public class AssetsG extends JFrame {
	private static final long serialVersionUID = 1L;

	/**
	 * Stops the running job by finding this window's worker thread in the thread hierarchy and
	 * stopping it directly; the worker itself never checks for cancellation.
	 */
	class _CancelAL implements ActionListener {
		@Override
		public void actionPerformed( ActionEvent e ) {
			FProt.instance().prot( "Abbruch durch den Benutzer veranlasst" );

			// laufende SwingWorker-Threads in den uebergeordneten Thread-Gruppen
			// abbrechen, wenn der Stop-Button gedrueckt wird

			ThreadGroup rootThread = Thread.currentThread().getThreadGroup();
			ThreadGroup parent = null;
			// Each pass climbs one level and enumerates that whole group, and enumerate also
			// descends into subgroups. The current group is therefore covered inside its parent's
			// enumeration, and the same thread can be found again on higher levels.
			while ((parent = rootThread.getParent()) != null) {
				rootThread = parent;

				if (rootThread != null) {
					// activeCount is only an estimate, and enumerate fills at most the array's
					// length. Slots it does not fill stay null, which is why the null test below
					// is needed.
					Thread[] threadList = new Thread[rootThread.activeCount()];
					rootThread.enumerate( threadList );

					for (Thread thread : threadList) {
						// Only the pool thread of this window's worker counts. Empty slots and the
						// workers of other windows are left alone.
						if (thread != null && thread == _SwingWorker_Thread && thread.getName().startsWith( "SwingWorker-pool" )) {
							// Only a RUNNABLE worker is stopped. A worker that is waiting or
							// blocked is left running, the abort flag stays false and the buttons
							// keep their state.
							if (thread.getState().toString().compareToIgnoreCase( "RUNNABLE" ) == 0) {
								try {
									thread.stop();
									// Setting the flag makes done() skip its "Ende" line, because
									// the "Abbruch" line is written just below instead.
									set_SwingWorker_Abbruch( true );
								} catch (Exception ue) {
									FProt.instance().prot( ue.toString() );
								}
							}
						}
					}
				}
			}

			//evtl. Abbruch ausgeben
			if (is_SwingWorker_Abbruch()) {
				prot_SwingWorker_Ende( "Abbruch" );
				
				//Run- und Cancel-Buttons enablen
				changeRunButtons( true );
			}
			// The Run buttons are re-enabled here only when a thread was stopped. Otherwise done()
			// of the worker that is still running enables them when it finishes.
			resetFocus();
		}
	}

	/**
	 * Logs the parameters exactly as a run would see them, because setWerte first copies the GUI
	 * into assets, including the no-argument setters used for combo boxes without a current item.
	 */
	class _CheckAL implements ActionListener {
		@Override
		public void actionPerformed( ActionEvent e ) {
			checkClearOutput();
			setWerte();
			FProt fProt = FProt.instance();

			fProt.prot( "DBName: " + assets.getDBName() );
			fProt.prot( "Tabelle: " + assets.getTabelle() );
			fProt.prot( "Where: " + assets.getWhere() );
			fProt.prot( "Funktion: " + assets.getFunktion() );
			fProt.prot( "NeuBerechnen: " + assets.isNeuBerechnen() );
			fProt.prot( "Test: " + assets.isTest() );

			resetFocus();
		}
	}

	class _ClearOutputAL implements ActionListener {
		@Override
		public void actionPerformed( ActionEvent e ) {
			clearOutput();
			resetFocus();
		}
	}

	/**
	 * Builds the equivalent command-line call and puts it on the clipboard. Each string parameter
	 * is written as a space, an optional quote, the user-configured separator, a one-letter code
	 * and the value. A parameter is written only if it differs from the Assets default, ignoring
	 * case.
	 */
	class _CommandLineAL implements ActionListener {
		@Override
		public void actionPerformed( ActionEvent e ) {
			checkClearOutput();
			setWerte();

			//alle Parameter aus der GUI in einer Commandline zusammensetzen
			//und in die Zwischenablage kopieren
			String Zeile = "java ";
			// The classpath option with the jar path is added unless both the user name and the
			// operating system match one specific pair of values.
			if (FSystemProperties.holenSystemProperty( "user.name" ).compareTo( "muster" ) != 0 || FSystemProperties.holenSystemProperty( "os.name" ).compareTo( "Windows XP" ) != 0) {
				Zeile += "-cp " + Futi.getJarPfadundDateiname() + " ";
			}
			Zeile += "de.dorrira.jfi.Assets";

			String trennzeichenCommandlineParameter = Futi.getBenutzerWert( "Trennzeichen CommandlineParameter" );

			String wertInHochkomma = "";

			// Appending "" turns a null value into "null", so compareToIgnoreCase cannot throw. A
			// value equal to the default, ignoring case, is left off the line.
			if ((assets.getDBName() + "").compareToIgnoreCase( assets.getDefault( "DBName", "String" ) ) != 0) {
				// Quotes are added only when a space occurs after the first character. Example: a
				// where value "a = 1" with separator "-" adds ` "-Wa = 1"`, while a value with
				// only a leading space stays unquoted.
				wertInHochkomma = (assets.getDBName() + "").indexOf( " " ) > 0 ? "\"" : "";
				Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "D" + assets.getDBName() + wertInHochkomma;
			}

			if ((assets.getTabelle() + "").compareToIgnoreCase( assets.getDefault( "Tabelle", "String" ) ) != 0) {
				wertInHochkomma = (assets.getTabelle() + "").indexOf( " " ) > 0 ? "\"" : "";
				Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "T" + assets.getTabelle() + wertInHochkomma;
			}

			if ((assets.getWhere() + "").compareToIgnoreCase( assets.getDefault( "Where", "String" ) ) != 0) {
				wertInHochkomma = (assets.getWhere() + "").indexOf( " " ) > 0 ? "\"" : "";
				Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "W" + assets.getWhere() + wertInHochkomma;
			}

			if ((assets.getFunktion() + "").compareToIgnoreCase( assets.getDefault( "Funktion", "String" ) ) != 0) {
				wertInHochkomma = (assets.getFunktion() + "").indexOf( " " ) > 0 ? "\"" : "";
				Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "F" + assets.getFunktion() + wertInHochkomma;
			}

			// The two flags carry no value: N stands for NeuBerechnen and K for Test, and each is
			// written only when true.
			if (assets.isNeuBerechnen()) {
				Zeile += " " + trennzeichenCommandlineParameter + "N";
			}

			if (assets.isTest()) {
				Zeile += " " + trennzeichenCommandlineParameter + "K";
			}

			// The same line goes to the log and to the clipboard.
			FProt.instance().prot( Zeile );
			Futi.instance().copyToClipboard( Zeile );
			resetFocus();
		}
	}

	class _CopyAL implements ActionListener {
		@Override
		public void actionPerformed( ActionEvent e ) {
			Futi.instance().copyToClipboard( _JTextArea.getText() );
			resetFocus();
		}
	}

	/**
	 * Saves this window's settings, then disposes every frame titled "Assets", not only this one.
	 * It ends the JVM only if Frame.getFrames reports no frames afterwards.
	 */
	class _EndeAL implements ActionListener {
		@Override
		public void actionPerformed( ActionEvent e ) {
			// alle Einstellungen und Historien speichern
			saveHistorieUndEinstellungen();
			for (int i = 0; i < Frame.getFrames().length; i++) {
				if (Frame.getFrames()[i].getTitle().compareTo( "Assets" ) == 0) {
					Frame.getFrames()[i].dispose();
				}
			}
			if (Frame.getFrames().length == 0) {
				System.exit( 0 );
			}
		}
	}

	/**
	 * Only this window's histories and settings are saved before System.exit ends the whole
	 * process, together with any other open windows.
	 */
	class _EndeAllAL implements ActionListener {
		@Override
		public void actionPerformed( ActionEvent e ) {
			// alle Einstellungen und Historien speichern
			saveHistorieUndEinstellungen();
			System.exit( 0 );
		}
	}

	class _FProtMitUhrzeitAL implements ActionListener {
		@Override
		public void actionPerformed( ActionEvent e ) {
			FProt.instance().setMitUhrzeit( _FProtMitUhrzeitCheckBoxMenuItem.isSelected() );
			resetFocus();
		}
	}

	class _HilfeAL implements ActionListener {
		@Override
		public void actionPerformed( ActionEvent e ) {
			callHilfe();
			resetFocus();
		}
	}

	class _LookAndFeelAL implements ActionListener {
		@Override
		public void actionPerformed( ActionEvent e ) {
			// A new look and feel can change font metrics, so the same column count can give a
			// different pixel width. The width is read before and after the switch to rescale the
			// columns.
			int BreiteTextArea_alt = _JTextArea.getWidth();

			_FLookAndFeel.checkAndSetLookAndFeel( e.getActionCommand(), getContentPane() );

			int BreiteTextArea_neu = _JTextArea.getWidth();

			if (BreiteTextArea_neu > 0) {
				// This is integer arithmetic, multiplying before dividing. Example: 80 columns
				// with the width going from 800 to 1000 px gives 80*800/1000 = 64. The width test
				// above avoids dividing by zero while the area has not been laid out.
				_JTextArea.setColumns( Math.round( _JTextArea.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu ) );
				if (_JTextArea1 != null) {
					_JTextArea1.setColumns( Math.round( _JTextArea1.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu ) );
				}
				if (_JTextArea2 != null) {
					_JTextArea2.setColumns( Math.round( _JTextArea2.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu ) );
				}
			}
			resetFocus();
		}
	}

	class _MsgLevelMitAnzeigenAL implements ActionListener {
		@Override
		public void actionPerformed( ActionEvent e ) {
			FProt.instance().setMsgLevelMitAusgeben( _MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected() );
			resetFocus();
		}
	}

	class _MsgLevelSliderCL implements ChangeListener {
		@Override
		public void stateChanged( ChangeEvent e ) {
			// The slider value, 0 to 30 as set in the constructor, becomes FProt's message level
			// directly, and the label echoes it in brackets.
			FProt.instance().setMsgLevel( _MsgLevelSlider.getValue() );
			_MsgLevelLabel.setText( " [" + _MsgLevelSlider.getValue() + "]" );
			resetFocus();
		}
	}

	class _ResetFocusAL implements ActionListener {
		@Override
		public void actionPerformed( ActionEvent e ) {
			set_ResetFocus( _ResetFocusCheckBoxMenuItem.isSelected() );
			resetFocus();
		}
	}

	/**
	 * The check box and the menu item share this listener. The source is identified by the name
	 * inside its Component.toString text, which has the form class[name,x,y,...], and the other
	 * control is then set to match.
	 */
	class _ResetOutputAL implements ActionListener {
		@Override
		public void actionPerformed( ActionEvent e ) {
			String toString = e.getSource().toString();
			String Name = "";
			try {
				// If the text has no comma, substring throws, Name stays empty and neither control
				// is changed.
				Name = toString.substring( toString.indexOf( "[" ) + 1, toString.indexOf( "," ) );
			} catch (Exception eos) {
			}

			// setSelected fires no ActionEvent, so mirroring the state does not call this listener
			// again.
			if (Name.compareTo( "_ResetOutputCheckBoxMenuItem" ) == 0) {
				_ResetOutputCheckBox.setSelected( _ResetOutputCheckBoxMenuItem.isSelected() );
			}
			if (Name.compareTo( "_ResetOutputCheckBox" ) == 0) {
				_ResetOutputCheckBoxMenuItem.setSelected( _ResetOutputCheckBox.isSelected() );
			}
			resetFocus();
		}
	}

	/**
	 * The bottom panel's Run button shares this listener but is not one of the controls
	 * changeRunButtons disables. This check on _RunButton is what stops a second worker from
	 * starting while one is running.
	 */
	class _RunAL implements ActionListener {
		@Override
		public void actionPerformed( ActionEvent e ) {
			if ( !_RunButton.isEnabled() )
				return;
			// Run is disabled and Cancel enabled before the worker starts. done() or a Cancel that
			// stopped a thread switches them back.
			changeRunButtons( false );
			execRunMitSwingWorker();
			resetFocus();
		}
	}

	class _SpaltenTextAreaSliderCL implements ChangeListener {
		@Override
		public void stateChanged( ChangeEvent e ) {
			// The column count comes straight from the slider, which ranges from 10 to 360.
			_SpaltenTextAreaLabel.setText( " [" + _SpaltenTextAreaSlider.getValue() + "]" );
			_JTextArea.setColumns( _SpaltenTextAreaSlider.getValue() );
			resetFocus();
		}
	}

	class _SpeichernAlleAL implements ActionListener {
		@Override
		public void actionPerformed( ActionEvent e ) {
			saveHistorieUndEinstellungen();
			resetFocus();
		}
	}

	/**
	 * Recounts the lines on every caret move. The text is "Zeilen:", then the count of each extra
	 * area that is not null followed by a comma, then the main area's count; with both extras null
	 * and 12 lines it reads "Zeilen:12".
	 */
	class _TextAreaCL implements CaretListener {
		@Override
		public void caretUpdate( CaretEvent e ) {
			String Text = "Zeilen:";
			if (_JTextArea1 != null) {
				Text += _JTextArea1.getLineCountExact() + ",";
			}
			if (_JTextArea2 != null) {
				Text += _JTextArea2.getLineCountExact() + ",";
			}

			_JTextAreaLabel1.setText( Text + _JTextArea.getLineCountExact() );
			// Both labels get the same text because changeButtons hides _JTextAreaLabel1 while the
			// bottom panel, which holds _JTextAreaLabel2, is shown.
			_JTextAreaLabel2.setText( Text + _JTextArea.getLineCountExact() );

			resetFocus();
		}
	}

	class _TextareaZeilenUmbrechenAL implements ActionListener {
		@Override
		public void actionPerformed( ActionEvent e ) {
			// The flag is stored first and then applied, so the stored flag and the text area's
			// wrapping always agree.
			set_TextareaZeilenUmbrechen( _TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected() );
			_JTextArea.setLineWrap( is_TextareaZeilenUmbrechen() );
			resetFocus();
		}
	}

	class _UeberAL implements ActionListener {
		@Override
		public void actionPerformed( ActionEvent e ) {
			// Shows the about box, built from parts joined by the line separator, including the
			// version stand that assets reports.
			JOptionPane.showMessageDialog( getContentPane(), Futi.getClassName( this ) + System.getProperty( "line.separator" ) + "generiert am: " + "28.02.2022,15.52.35" + System.getProperty( "line.separator" ) + "grafische Oberflaeche fuer" + System.getProperty( "line.separator" ) + Futi.getClassName( assets ) + System.getProperty( "line.separator" ) + "VersionStand vom: " + assets.getStand() + System.getProperty( "line.separator" ) + "Entwickler: M.Muster" + System.getProperty( "line.separator" ), "Info", JOptionPane.INFORMATION_MESSAGE, FGUI.makeImageIcon( "Logo.jpg" ) );
			resetFocus();
		}
	}

	class _ZeigeButtonsAL implements ActionListener {
		@Override
		public void actionPerformed( ActionEvent e ) {
			// Showing the bottom panel takes 2 rows from the text area and hiding it gives them
			// back, so the window keeps about the same height. The constructor passes 0 instead.
			changeButtons( 2 );
			resetFocus();
		}
	}

	class _ZeigeDurchlaufzaehlerAL implements ActionListener {
		@Override
		public void actionPerformed( ActionEvent e ) {
			// The worker reads this flag at the start of each run to set a V<n> line prefix, and
			// prot_SwingWorker_Ende reads it to clear the prefix again.
			set_ZeigeDurchlaufzaehler( _ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected() );
			resetFocus();
		}
	}

	/**
	 * Uses the same name-based mirroring as _ResetOutputAL for the Zeige Parameter pair.
	 * execRunMitSwingWorker reads the check box, not the menu item.
	 */
	class _ZeigeParameterAL implements ActionListener {
		@Override
		public void actionPerformed( ActionEvent e ) {
			String toString = e.getSource().toString();
			String Name = "";
			try {
				Name = toString.substring( toString.indexOf( "[" ) + 1, toString.indexOf( "," ) );
			} catch (Exception eos) {
			}

			if (Name.compareTo( "_ZeigeParameterCheckBoxMenuItem" ) == 0) {
				_ZeigeParameterCheckBox.setSelected( _ZeigeParameterCheckBoxMenuItem.isSelected() );
			}
			if (Name.compareTo( "_ZeigeParameterCheckBox" ) == 0) {
				_ZeigeParameterCheckBoxMenuItem.setSelected( _ZeigeParameterCheckBox.isSelected() );
			}
			resetFocus();
		}
	}

	class _ZeilenTextAreaSliderCL implements ChangeListener {
		@Override
		public void stateChanged( ChangeEvent e ) {
			_ZeilenTextAreaLabel.setText( " [" + _ZeilenTextAreaSlider.getValue() + "]" );
			// The row count comes straight from the slider, which ranges from 1 to 100.
			// changeButtons also moves this slider.
			_JTextArea.setRows( _ZeilenTextAreaSlider.getValue() );
			resetFocus();
		}
	}

	/**
	 * Opens a file chooser to add a database file to DBNameComboBox. One chooser is kept per
	 * listener, so it keeps its state between clicks.
	 */
	class DBNameAL implements ActionListener {

		JFileChooser Auswahl = new JFileChooser();

		public DBNameAL() {
			super();
			Auswahl.setFileSelectionMode( JFileChooser.FILES_ONLY );
			Auswahl.setApproveButtonText( "Auswahl DBName" );
		}

		@Override
		public void actionPerformed( ActionEvent e ) {
			//mit den Vorgaben besetzen
			if (DBNameComboBox.getSelectedIndex() >= 0) {
				// If the selected entry is not a directory, JFileChooser starts in its parent
				// directory.
				Auswahl.setCurrentDirectory( new File( (String) DBNameComboBox.getSelectedItem() ) );
			}
			if (Auswahl.showOpenDialog( getContentPane() ) == JFileChooser.APPROVE_OPTION) {
				String Ergebnis = "";

				// A chosen file is added only if it passes FDatei.checkDatei and then
				// FDB.checkDBConnection. An empty result at either step leaves the combo box
				// unchanged.
				Ergebnis = FDatei.checkDatei( Auswahl.getSelectedFile().toString(), 'R', 'T', "DBName", false, null );
				if (Ergebnis.length() > 0) {
					Ergebnis = FDB.checkDBConnection( Ergebnis ) ? Ergebnis : "";
				}
				if (Ergebnis.length() > 0) {
					DBNameComboBox.addStringItem( Ergebnis, true );
				}
			}
		}
	}

	/**
	 * Validates a chosen or typed database name and rebuilds the table list from it.
	 * LetzterEintrag holds the last entry handled, so the repeat events caused by the adds below
	 * return at once.
	 */
	class DBNameComboBoxAL implements ActionListener {
		String LetzterEintrag = "";

		@Override
		public void actionPerformed( ActionEvent e ) {
			resetFocus();

			// DB Name gewaehlt , also fuellen der Tabellenauswahlliste
			String Eintrag = (String) DBNameComboBox.getSelectedItem();

			if (Eintrag != null) {
				if (Eintrag.compareTo( LetzterEintrag ) != 0) {
					// danach schreiben ruft sonst manuell eingetragene DBNames auf rekursive Weise erneut auf

					String Ergebnis = "";
					// die Datenbankdatei evtl. um die Default-Extension ergaenzen und pruefen, ob vorhanden
					if (FString.findFirstString( FDB.getRegistrierteDBs(), Eintrag ) >= 0) {
						Ergebnis = Eintrag;
					} else {
						Ergebnis = FDatei.checkDatei( Eintrag, 'R', 'T', "DBName" );
					}

					if (Ergebnis.length() > 0) {
						Ergebnis = FDB.checkDBConnection( Ergebnis ) ? Ergebnis : "";
					}

					if (Ergebnis.length() > 0) {
						// Only an entry that passed validation is stored in assets and its history
						// before the table list is rebuilt.
						if (DBNameComboBox.getItemCount() > 0 && DBNameComboBox.getSelectedItem() != null) {
							assets.setDBName( (String) DBNameComboBox.getSelectedItem() );
							DBNameComboBox.addStringItem( assets.getDBName() + "", false );
						}
						// die Tabellen verwalten
						ArrayList<String> Zeilen = new ArrayList<>();

						String[] Tabellen = null;

						if (DBNameComboBox.getItemCount() > 0 && TabelleComboBox != null) {
							String DBName = (String) DBNameComboBox.getSelectedItem();
							String tabelle = (String) TabelleComboBox.getSelectedItem();

							// The list always starts with four wildcard entries, followed by the
							// real table names unless the database is "*". Example: a database
							// with tables A and B gives *, *,T, *,TV, *,V, A, B.
							Zeilen.add( "*" );
							Zeilen.add( "*,T" );
							Zeilen.add( "*,TV" );
							Zeilen.add( "*,V" );

							if (DBName.compareTo( "*" ) != 0) {
								Tabellen = FDB.getTables( DBName, "" );

								for (int i = 0; i < Tabellen.length; i++) {
									Zeilen.add( Tabellen[i] );
								}
							}

							Tabellen = FString.arrayListToStringArray( Zeilen );
							// The table selected before the rebuild was captured above, ahead of
							// removeAllItems, and is moved to the front here so it stays first
							// when it still exists.
							Tabellen = FString.setStringToFirstPosition( Tabellen, tabelle );

							TabelleComboBox.removeAllItems();
							for (int i = 0; i < Tabellen.length; i++) {
								TabelleComboBox.addItem( Tabellen[i] );
							}
						}
						resetFocus();
					}
					if (Ergebnis.length() > 0) {
						DBNameComboBox.addStringItem( Ergebnis, true );
					}
				}
				// The entry is remembered even when it failed validation, so it is not checked
				// again until a different entry is selected.
				LetzterEintrag = Eintrag;
			}
			resetFocus();
		}
	}

	class DBNameComboBoxResetHistorieAL implements ActionListener {
		@Override
		public void actionPerformed( ActionEvent e ) {
			DBNameComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * Shows what the three function codes W, U and G offered by FunktionComboBox mean.
	 */
	class FunktionButtonAL implements ActionListener {

		@Override
		public void actionPerformed( ActionEvent e ) {
			JOptionPane.showMessageDialog( getContentPane(), "ermitteln und ggf. Update je Buchungstag" + System.getProperty( "line.separator" ) + "W=Werte je Asset" + System.getProperty( "line.separator" ) + "U=Umsatz je Depot" + System.getProperty( "line.separator" ) + "G=Werte je Gruppe", "Info zu: Funktion", JOptionPane.INFORMATION_MESSAGE );
			resetFocus();
		}
	}

	/**
	 * The selection goes to assets at once. setWerte overwrites it again before each check,
	 * command line or run.
	 */
	class FunktionComboBoxAL implements ActionListener {
		@Override
		public void actionPerformed( ActionEvent e ) {
			assets.setFunktion( (String) FunktionComboBox.getSelectedItem() );
			FunktionComboBox.addStringItem( assets.getFunktion() + "", false );
			resetFocus();
		}
	}

	class NeuBerechnenAL implements ActionListener {
		@Override
		public void actionPerformed( ActionEvent e ) {
			// The source is recognised by the class-name prefix of its toString. The "[" stops
			// "JCheckBoxMenuItem[" from matching "JCheckBox[", and the JToggleButton prefix covers
			// the toggle-button form the constructor creates.
			if (e.getSource().toString().startsWith( "javax.swing.JCheckBoxMenuItem[" )) {
				NeuBerechnenCheckBox.setSelected( NeuBerechnenCheckBoxMenuItem.isSelected() );
			}
			if (e.getSource().toString().startsWith( "javax.swing.JCheckBox[" ) || e.getSource().toString().startsWith( "javax.swing.JToggleButton[" )) {
				NeuBerechnenCheckBoxMenuItem.setSelected( NeuBerechnenCheckBox.isSelected() );
			}
			resetFocus();
		}
	}

	class TabelleComboBoxAL implements ActionListener {
		@Override
		public void actionPerformed( ActionEvent e ) {
			assets.setTabelle( (String) TabelleComboBox.getSelectedItem() );
			TabelleComboBox.addStringItem( assets.getTabelle() + "", false );
			resetFocus();
		}
	}

	/**
	 * Keeps the Test toggle and its menu item in step, in the same way as NeuBerechnenAL.
	 */
	class TestAL implements ActionListener {
		@Override
		public void actionPerformed( ActionEvent e ) {
			if (e.getSource().toString().startsWith( "javax.swing.JCheckBoxMenuItem[" )) {
				TestCheckBox.setSelected( TestCheckBoxMenuItem.isSelected() );
			}
			if (e.getSource().toString().startsWith( "javax.swing.JCheckBox[" ) || e.getSource().toString().startsWith( "javax.swing.JToggleButton[" )) {
				TestCheckBoxMenuItem.setSelected( TestCheckBox.isSelected() );
			}
			resetFocus();
		}
	}

	class WhereComboBoxAL implements ActionListener {
		@Override
		public void actionPerformed( ActionEvent e ) {
			assets.setWhere( (String) WhereComboBox.getSelectedItem() );
			WhereComboBox.addStringItem( assets.getWhere() + "", false );
			resetFocus();
		}
	}

	class WhereComboBoxResetHistorieAL implements ActionListener {
		@Override
		public void actionPerformed( ActionEvent e ) {
			WhereComboBox.resetHistory();
			resetFocus();
		}
	}

	/**
	 * Standalone entry point that builds, decorates and shows one window.
	 */
	public static void main( String[] args ) {
		JFrame jFrame = new AssetsG();
		jFrame.setTitle( "Assets" );

		// On Mac OS X the icon is set on the dock through the platform Application class. If
		// loading that class fails, the empty catch skips the icon; on other systems the frame
		// icon is used instead.
		if (FSystemProperties.holenSystemProperty( "os.name" ).compareTo( "Mac OS X" ) == 0) {
			try {
				Class<?> clazz = Class.forName( "com.apple.eawt.Application" );
				clazz.newInstance();
				Application.getApplication().setDockIconImage( FGUI.makeImageIcon( "Logo.jpg" ).getImage() );
			} catch (Exception e) {
			}
		} else {
			jFrame.setIconImage( FGUI.makeImageIcon( "Logo.jpg" ).getImage() );
		}

		// DISPOSE_ON_CLOSE closes just this window and leaves the JVM and any other windows
		// running. The stored position and size are looked up under the class-name key that
		// saveHistorieUndEinstellungen writes.
		jFrame.setDefaultCloseOperation( javax.swing.JFrame.DISPOSE_ON_CLOSE );

		// dauerhaft gespeicherte Position und Groesse setzen
		FGUI.setOrtGroesse( jFrame, Futi.getClassName( jFrame ) );

		jFrame.setVisible( true );
	}

	// grafische Elemente, die sich geaendert haben koennen, deren
	// Aenderung im Behandlungsprogramm aber nicht zurueck gefuellt wird
	// als Instanzvariable generieren
	final FLookAndFeel _FLookAndFeel = new FLookAndFeel();

	JCheckBoxMenuItem _ZeigeParameterCheckBoxMenuItem = null;
	JCheckBoxMenuItem _ResetOutputCheckBoxMenuItem = null;
	JToggleButton _ZeigeParameterCheckBox = null;
	/**
	 * Millisecond timestamp set by the worker after its start line. prot_SwingWorker_Ende reads it
	 * to report the elapsed time.
	 */
	long _SwingWorker_Start;
	/**
	 * Abort flag: reset at the start of each worker run, set by _CancelAL when it stopped a
	 * thread, and read by _CancelAL and done().
	 */
	boolean _SwingWorker_Abbruch;
	/**
	 * Reference to the worker's pool thread, set at the start of doInBackground and cleared in its
	 * finally block. _CancelAL stops only this thread. It is volatile because the worker writes it
	 * and the event thread reads it.
	 */
	volatile Thread _SwingWorker_Thread;
	JToggleButton _ResetOutputCheckBox = null;
	JSlider _MsgLevelSlider = null;
	JLabel _MsgLevelLabel = null;
	JLabel _JTextAreaLabel1 = null;
	JLabel _JTextAreaLabel2 = null;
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
	Container _ContentPane = null;

	/**
	 * The 17 controls whose states are restored in the constructor and saved by
	 * saveHistorieUndEinstellungen, both using this same array.
	 */
	JComponent[] _CheckBoxenUndSlider;

	private boolean _ResetFocus;
	private boolean _TextareaZeilenUmbrechen;
	private boolean _ZeigeDurchlaufzaehler;
	/**
	 * closeCaller uses this flag and _CallerName to close the window that opened this one.
	 */
	private boolean _CloseCaller;
	private String _CallerName;
	/**
	 * Counts started runs, aborted ones included. The count appears in the start and end lines and
	 * in the V<n> prefix.
	 */
	private int _Anzahl_Runs = 0;

	FJComboBox DBNameComboBox = null;
	FJComboBox TabelleComboBox = null;
	FJComboBoxStoreBlankLine WhereComboBox = null;
	FJComboBox FunktionComboBox = null;
	JCheckBoxMenuItem NeuBerechnenCheckBoxMenuItem = null;
	JToggleButton NeuBerechnenCheckBox = null;
	JCheckBoxMenuItem TestCheckBoxMenuItem = null;
	JToggleButton TestCheckBox = null;

	/**
	 * The single job object shared by the listeners, setWerte/getWerte and the background worker.
	 */
	Assets assets = new Assets();

	/**
	 * Builds the menus, toolbar, parameter panels and text area, then restores the saved settings.
	 * The order matters: components must exist before they are restored, and the restored states
	 * are applied at the end.
	 */
	public AssetsG() {
		FGUI fGUI = FGUI.instance();

		fGUI.hashCode();

		try {
			// The look and feel is set before any component exists, so all of them are created
			// with it. A failure is ignored and the default look and feel stays.
			UIManager.setLookAndFeel( FLookAndFeel.getPreferredLookAndFeel() );
		} catch (Exception e) {
		}

		FGUI.instance().checkHistoriePfad();

		// This method is empty here. It runs before any control reads its starting value from
		// assets.
		loadParameterOhneGUI();

		// MenueLeiste aufbauen
		JMenuBar menueLeiste = new JMenuBar();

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

		// Icons der Menus und Buttons laden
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

		// Action-Listener instantiieren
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

		ActionListener dBNameAL = new DBNameAL();
		ActionListener dBNameComboBoxAL = new DBNameComboBoxAL();
		ActionListener dBNameComboBoxResetHistorieAL = new DBNameComboBoxResetHistorieAL();
		ActionListener tabelleComboBoxAL = new TabelleComboBoxAL();
		ActionListener whereComboBoxAL = new WhereComboBoxAL();
		ActionListener whereComboBoxResetHistorieAL = new WhereComboBoxResetHistorieAL();
		ActionListener funktionComboBoxAL = new FunktionComboBoxAL();
		ActionListener funktionButtonAL = new FunktionButtonAL();
		ActionListener neuBerechnenAL = new NeuBerechnenAL();
		ActionListener testAL = new TestAL();

		// MenueItems

		// ----- Datei-Menu
		// , Beenden Icon
		menueDatei.addSeparator();
		menueDatei.add( FGUI.makeJMenuItem( "Ende", "Beenden", EndeIcon, 'B', _endeAL ) );
		// , beendet alle Java-Applikationen
		menueDatei.add( FGUI.makeJMenuItem( "Beenden alle Java-Applikationen von M.Muster", EndeAllIcon, 'A', _endeAllAL ) );

		// ----- Bearbeiten-Menu
		menueBearbeiten.add( FGUI.makeJMenuItem( "Check", "Check Parameter", CheckIcon, 'C', _checkAL ) );

		_RunMenuItem = FGUI.makeJMenuItem( "_Run", "Ausfuehren", RunIcon, 'A', _runAL );
		menueBearbeiten.add( _RunMenuItem );

		_CancelMenuItem = FGUI.makeJMenuItem( "_Cancel", "Abbrechen", CancelIcon, 'X', _cancelAL );
		menueBearbeiten.add( _CancelMenuItem );

		menueBearbeiten.add( FGUI.makeJMenuItem( "CommandlineAufruf", "Commandline Aufruf in Zwischenablage kopieren", CommandLineIcon, 'L', _commandLineAL ) );
		menueBearbeiten.add( FGUI.makeJMenuItem( "Copy", "Kopieren in Zwischenablage", CopyIcon, 'K', _copyAL ) );
		menueBearbeiten.add( FGUI.makeJMenuItem( "ClearOutput", "Clear Output", ClearIcon, 'R', _clearOutputAL ) );

		// ----- Ansicht-Menu
		// , beinhaltet Look and Feel
		_FLookAndFeel.setMenue( menueAnsicht, _lookAndFeelAL );

		// ! ----- Ansicht-Menu, erweitert Fenstereigenschaften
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

		// ----- Optionen-Menu
		NeuBerechnenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem( "NeuBerechnen", "Neuberechnen in jedem Fall (ausser bei Umsatz)", neuBerechnenAL );
		NeuBerechnenCheckBoxMenuItem.setSelected( assets.isNeuBerechnen() );
		menueOptionen.add( NeuBerechnenCheckBoxMenuItem );

		TestCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem( "Test", "kein Update, nur Test", testAL );
		TestCheckBoxMenuItem.setSelected( assets.isTest() );
		menueOptionen.add( TestCheckBoxMenuItem );

		// ! ----- Optionen-Menu, beeinflusst immer das Programmverhalten
		_ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem( "_ZeigeDurchlaufzaehler", "Nummer der Verarbeitung bei jeder Meldung anzeigen", _zeigeDurchlaufzaehlerAL );
		_ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected( false );
		menueOptionen.add( _ZeigeDurchlaufzaehlerCheckBoxMenuItem );

		_ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem( "_ResetFocus", "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden", _resetFocusAL );
		_ResetFocusCheckBoxMenuItem.setSelected( false );
		menueOptionen.add( _ResetFocusCheckBoxMenuItem );

		// ----- Extra-Menu
		// , fuer Spezialfunktionen
		menueExtras.add( FGUI.makeJMenuItem( "SpeichernEinstellungen", "Einstellungen und Historien speichern", SpeichernAlleIcon, 'S', _speichernAlleAL ) );

		// ----- Hilfe-Menu
		menueHilfe.add( FGUI.makeJMenuItem( "Help", "Hilfe", HilfeIcon, 'H', _hilfeAL ) );
		menueHilfe.add( FGUI.makeJMenuItem( "About", "Ueber Assets", null, 'U', _ueberAL ) );

		// ToolBar
		JToolBar aJToolBar = new JToolBar();
		aJToolBar.setFloatable( false );

		aJToolBar.add( FGUI.makeToolBarJButton( "Check", CheckIcon, "Check Parameter", _checkAL ) );

		_RunButton = FGUI.makeToolBarJButton( "Run", RunIcon, "Ausfuehren", _runAL );
		aJToolBar.add( _RunButton );

		_CancelButton = FGUI.makeToolBarJButton( "Cancel", CancelIcon, "Abbrechen", _cancelAL );
		// changeRunButtons touches both buttons and both menu items, so it can run only once
		// _CancelButton exists. It sets the idle state: Run enabled, Cancel disabled.
		changeRunButtons( true );
		aJToolBar.add( _CancelButton );

		aJToolBar.add( FGUI.makeToolBarJButton( "CommandlineAufruf", CommandLineIcon, "Commandline Aufruf in Zwischenablage kopieren", _commandLineAL ) );
		// Trennlinie
		aJToolBar.addSeparator();
		aJToolBar.add( FGUI.makeToolBarJButton( "Copy", CopyIcon, "Kopieren in Zwischenablage", _copyAL ) );
		aJToolBar.add( FGUI.makeToolBarJButton( "ClearOutput", ClearIcon, "Output zuruecksetzen", _clearOutputAL ) );

		// Trennlinie
		aJToolBar.addSeparator();
		aJToolBar.add( FGUI.makeToolBarJButton( "SpeichernEinstellungen", SpeichernAlleIcon, "Einstellungen und Historien speichern", _speichernAlleAL ) );

		// Trennlinie
		aJToolBar.addSeparator();
		aJToolBar.add( FGUI.makeToolBarJButton( "Ende", EndeIcon, "Beenden", _endeAL ) );
		aJToolBar.add( FGUI.makeToolBarJButton( EndeAllIcon, "Beenden alle Java-Applikationen von M.Muster", _endeAllAL ) );

		aJToolBar.addSeparator();
		aJToolBar.add( FGUI.makeToolBarJButton( "Help", HilfeIcon, "Hilfe anzeigen", _hilfeAL ) );
		// The toolbar is added to the menu bar, so it sits on the same row as the menus.
		menueLeiste.add( aJToolBar );

		setJMenuBar( menueLeiste );

		// Felder hinzufuegen
		_ContentPane = getContentPane();
		_ContentPane.setLayout( new BorderLayout() );

		JPanel allJPanel = new JPanel();
		FlowLayout allJPanelLayoutManager = (FlowLayout) allJPanel.getLayout();
		// Halves the flow layout's vertical gap using integer division; for example, 5 becomes 2.
		allJPanelLayoutManager.setVgap( allJPanelLayoutManager.getVgap() / 2 );

		// With this true the two flag controls and the bottom-panel toggles are created as toggle
		// buttons, which NeuBerechnenAL and TestAL allow for.
		boolean CheckBoxAlsToggleButton = true;
		boolean PanelsMitBorder = true;

		// Name Datenbank
		JPanel n1JPanel = FGUI.makeJPanel( true );
		n1JPanel.add( FGUI.makeJButton( "DBName", "Name der Datenbank", dBNameAL ) );

		DBNameComboBox = fGUI.makeFJComboBox( Futi.getClassName( this ) + ".DBName", "", dBNameComboBoxAL, true, true );
		// The Assets default is added only when no history was loaded and the default is not
		// empty.
		if (DBNameComboBox.getItemCount() == 0 && assets.getDefault( "DBName", "String" ).length() > 0) {
			DBNameComboBox.addItem( assets.getDefault( "DBName", "String" ) );
		}
		n1JPanel.add( DBNameComboBox );
		n1JPanel.add( FGUI.makeJButton( "Reset", dBNameComboBoxResetHistorieAL ) );

		allJPanel.add( n1JPanel );

		// Name der Tabelle
		JPanel n2JPanel = FGUI.makeJPanel( true );
		n2JPanel.add( new JLabel( "Name der Tabelle" ) );
		TabelleComboBox = fGUI.makeFJComboBox( Futi.getClassName( this ) + ".Tabelle", "", tabelleComboBoxAL );
		// The table box cannot be edited; DBNameComboBoxAL fills its list from the chosen
		// database.
		TabelleComboBox.setEditable( false );
		if (TabelleComboBox.getItemCount() == 0 && assets.getDefault( "Tabelle", "String" ).length() > 0) {
			TabelleComboBox.addStringItem( assets.getDefault( "Tabelle", "String" ), false );
		}
		n2JPanel.add( TabelleComboBox );

		allJPanel.add( n2JPanel );

		// (weitere) Bedingung(en) zur Auswahl von Zeilen
		JPanel n3JPanel = FGUI.makeJPanel( true );
		n3JPanel.add( new JLabel( "(weitere) Bedingung(en) zur Auswahl von Zeilen" ) );

		WhereComboBox = fGUI.makeFJComboBoxStoreBlankLine( Futi.getClassName( this ) + ".Where", "", whereComboBoxAL );
		if (WhereComboBox.getItemCount() == 0 && assets.getDefault( "Where", "String" ).length() > 0) {
			WhereComboBox.addStringItem( assets.getDefault( "Where", "String" ), false );
		}
		n3JPanel.add( WhereComboBox );
		n3JPanel.add( FGUI.makeJButton( "Reset", whereComboBoxResetHistorieAL ) );
		allJPanel.add( n3JPanel );

		// Funktion
		JPanel n4JPanel = FGUI.makeJPanel( true );
		n4JPanel.add( FGUI.makeJButton( "Funktion", funktionButtonAL ) );
		FunktionComboBox = fGUI.makeFJComboBox( Futi.getClassName( this ) + ".Funktion", "", funktionComboBoxAL, false );
		FunktionComboBox.setEditable( false );
		// The first restored item is noted before the fixed codes W, U and G are added, and is
		// then added once more after them. If the history was empty, this adds an empty string.
		String ersterEintrag;
		if (FunktionComboBox.getItemCount() == 0) {
			ersterEintrag = "";
		} else {
			ersterEintrag = (String) FunktionComboBox.getItemAt( 0 );
		}
		FunktionComboBox.addStringItem( "W", true, false );
		FunktionComboBox.addStringItem( "U", true, false );
		FunktionComboBox.addStringItem( "G", true, false );
		FunktionComboBox.addStringItem( ersterEintrag, true );
		if (FunktionComboBox.getItemCount() == 0 && assets.getDefault( "Funktion", "String" ).length() > 0) {
			FunktionComboBox.addStringItem( assets.getDefault( "Funktion", "String" ), false );
		}
		n4JPanel.add( FunktionComboBox );
		allJPanel.add( n4JPanel );

		// Neuberechnen
		JPanel n5JPanel = FGUI.makeJPanel( true );
		NeuBerechnenCheckBox = FGUI.makeJCheckBox( "NeuBerechnen", "Neuberechnen in jedem Fall (ausser bei Umsatz)", CheckBoxAlsToggleButton, neuBerechnenAL );
		NeuBerechnenCheckBox.setSelected( assets.isNeuBerechnen() );
		n5JPanel.add( NeuBerechnenCheckBox );

		// The tooltip is set on the panel and on every child. The cast expects each child to be a
		// JComponent.
		String ToolTipText = "sonst nur falls kein Wert vorhanden oder 0";

		// ToolTipTextS setzen
		n5JPanel.setToolTipText( ToolTipText );

		for (int i = 0; i < n5JPanel.getComponentCount(); i++) {
			JComponent JComponent4ToolTipText = (JComponent) n5JPanel.getComponent( i );
			JComponent4ToolTipText.setToolTipText( ToolTipText );
		}

		allJPanel.add( n5JPanel );

		// Test
		JPanel n6JPanel = FGUI.makeJPanel( true );
		TestCheckBox = FGUI.makeJCheckBox( "Test", "kein Update, nur Test", CheckBoxAlsToggleButton, testAL );
		TestCheckBox.setSelected( assets.isTest() );
		n6JPanel.add( TestCheckBox );
		allJPanel.add( n6JPanel );

		// Label Anzahl Zeilen Console TextArea
		JPanel n95JPanel = FGUI.makeJPanel( PanelsMitBorder );
		_ZeilenTextAreaLabel = new JLabel();
		// Row slider from 1 to 100, starting at FGUI's default; the restore near the end of the
		// constructor can change it.
		_ZeilenTextAreaSlider = FGUI.makeJSlider( "_ZeilenTextArea", 1, 100, FGUI.getAnzahlZeilenTextArea(), "Zeilen TextArea", _zeilenTextAreaSliderCL, _ZeilenTextAreaLabel, n95JPanel, true );
		allJPanel.add( n95JPanel );

		// Label Anzahl Spalten Console TextArea
		JPanel n96JPanel = FGUI.makeJPanel( PanelsMitBorder );
		_SpaltenTextAreaLabel = new JLabel();
		_SpaltenTextAreaSlider = FGUI.makeJSlider( "_SpaltenTextArea", 10, 360, FGUI.getAnzahlSpaltenTextArea(), "Spalten TextArea", _spaltenTextAreaSliderCL, _SpaltenTextAreaLabel, n96JPanel, true );
		allJPanel.add( n96JPanel );

		// Namen+Slider fuer den MsgLevel
		JPanel n97JPanel = FGUI.makeJPanel( PanelsMitBorder );
		_MsgLevelLabel = new JLabel();
		// Message level slider from 0 to 30, starting at 0.
		_MsgLevelSlider = FGUI.makeJSlider( "_MessageLevel", 0, 30, 0, "Message Level", _msgLevelSliderCL, _MsgLevelLabel, n97JPanel, true );
		allJPanel.add( n97JPanel );

		// Text-Area
		_JTextAreaLabel1 = FGUI.makeJLabel( "Zeilen: 0", true );
		allJPanel.add( _JTextAreaLabel1 );
		_JTextArea = new FJTextArea( FGUI.getAnzahlZeilenTextArea(), FGUI.getAnzahlSpaltenTextArea() );

		// FProt is pointed at this area before anything is logged, so all prot output of this
		// window lands here.
		FProt.instance().setTextArea( _JTextArea );

		_JTextArea.setEditable( false );
		// The caret listener keeps the line-count labels current.
		_JTextArea.addCaretListener( _textAreaCL );

		JScrollPane scrJTextArea = new JScrollPane( _JTextArea );
		scrJTextArea.setWheelScrollingEnabled( true );

		allJPanel.add( scrJTextArea );

		_ContentPane.add( allJPanel );

		// , optional am unteren Rand (Buttons)
		JPanel sJPanel = new JPanel();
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

		// gespeicherte Einstellungen der CheckBoxen und Slider wiederherstellen
		_CheckBoxenUndSlider = new JComponent[17];

		// ! ----- Optionen-Menu, beeinflusst immer das Programmverhalten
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
		_CheckBoxenUndSlider[13] = NeuBerechnenCheckBox;
		_CheckBoxenUndSlider[14] = NeuBerechnenCheckBoxMenuItem;
		_CheckBoxenUndSlider[15] = TestCheckBox;
		_CheckBoxenUndSlider[16] = TestCheckBoxMenuItem;
		// Restoring runs only after all 17 entries are filled. The state of the restored controls
		// is then applied explicitly below, so the text area, the flags and FProt match it.
		FGUI.instance().restoreCheckBoxenUndSlider( Futi.getClassName( this ), _CheckBoxenUndSlider );

		_JTextArea.setRows( _ZeilenTextAreaSlider.getValue() );
		_JTextArea.setColumns( _SpaltenTextAreaSlider.getValue() );

		// Passing 0 only places or removes the bottom panel and switches the label to match the
		// restored menu item, because the restored row value already reflects the panel.
		changeButtons( 0 );
		set_ZeigeDurchlaufzaehler( _ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected() );
		set_ResetFocus( _ResetFocusCheckBoxMenuItem.isSelected() );
		set_TextareaZeilenUmbrechen( _TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected() );
		_JTextArea.setLineWrap( is_TextareaZeilenUmbrechen() );
		FProt.instance().setMsgLevelMitAusgeben( _MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected() );
		FProt.instance().setMitUhrzeit( _FProtMitUhrzeitCheckBoxMenuItem.isSelected() );

		// The look and feel saved by saveHistorieUndEinstellungen is applied last. An empty stored
		// value keeps the preferred look and feel set at the start.
		String lnfNameMitFont = Futi.instance().restoreField1Wert( Futi.getClassName( this ), "LookAndFeel" );
		if (lnfNameMitFont.length() > 0) {
			_FLookAndFeel.checkAndSetLookAndFeel( lnfNameMitFont, getContentPane() );
		}
	}

	//	******************************************************************************************
	public void callHilfe() {
		// Assembles the help dialog from blank entries, the job's help text, its parameter
		// description and the standard-functions resource, merged with
		// FString.verbindenStringArray, and shows it with the logo.
		String[] HilfeText = { "" };
		HilfeText = FString.verbindenStringArray( HilfeText, HilfeText );
		HilfeText = FString.verbindenStringArray( assets.getHilfeText(), HilfeText );
		HilfeText = FString.verbindenStringArray( HilfeText, assets.getParameterBeschreibung() );
		HilfeText = FString.verbindenStringArray( HilfeText, Futi.readResource( "GUIStandardfunktionen" ) );
		FGUI.displayInfoText( HilfeText, "Hilfe", getContentPane(), FGUI.makeImageIcon( "Logo.jpg" ) );
	}

	//
	//	******************************************************************************************
	void changeButtons(  int anzahlZeilen ) {
		// anzahlZeilen is the number of rows moved between the text area and the bottom panel. The
		// slider clamps to its range, so at 1 row, showing the panel with 2 leaves 1, and hiding
		// it later gives 3.
		if (_ZeigeButtonsCheckBoxMenuItem.isSelected()) {
			_ContentPane.add( _SJPanel, BorderLayout.SOUTH );
			_ZeilenTextAreaSlider.setValue( _ZeilenTextAreaSlider.getValue() - anzahlZeilen );
			_JTextArea.setRows( _ZeilenTextAreaSlider.getValue() );
			_JTextArea.setColumns( _SpaltenTextAreaSlider.getValue() );
			_JTextAreaLabel1.setVisible( false );
		} else {
			_ContentPane.remove( _SJPanel );
			_ZeilenTextAreaSlider.setValue( _ZeilenTextAreaSlider.getValue() + anzahlZeilen );
			_JTextArea.setRows( _ZeilenTextAreaSlider.getValue() );
			_JTextArea.setColumns( _SpaltenTextAreaSlider.getValue() );
			_JTextAreaLabel1.setVisible( true );
		}
	}

	//
	//	******************************************************************************************
	void changeRunButtons( boolean enable ) {
		// Run and Cancel always get opposite states, on both the toolbar and the menu.
		_RunButton.setEnabled( enable );
		_RunMenuItem.setEnabled( enable );

		_CancelButton.setEnabled( !enable );
		_CancelMenuItem.setEnabled( !enable );
	}

	//
	//	******************************************************************************************
	void checkClearOutput() {
		// Reads the toggle button; _ResetOutputAL keeps the menu item in step with it.
		if (_ResetOutputCheckBox.isSelected()) {
			clearOutput();
		}
	}

	//
	//	******************************************************************************************
	void clearOutput() {
		_JTextArea.setText( "" );
	}

	//
	//	******************************************************************************************
	void closeCaller() {
		// Disposes every frame whose title equals the caller name, but only when the flag is set
		// and the name is not empty.
		if (is_CloseCaller() && get_CallerName() != null && get_CallerName().length() > 0) {
			for (int i = 0; i < Frame.getFrames().length; i++) {
				if (Frame.getFrames()[i].getTitle().compareTo( get_CallerName() ) == 0) {
					Frame.getFrames()[i].dispose();
				}
			}
		}
	}

	//
	//	******************************************************************************************
	void execRunMitSwingWorker() {
		// Runs on the event thread: the output is cleared if requested and the GUI values are
		// copied into assets before the worker starts. zeigeParameter is captured here, so the
		// worker does not read that check box itself.
		checkClearOutput();
		setWerte();
		final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();
		SwingWorker<String, String> worker = new SwingWorker<String, String>() {
			// Set by the worker only after a run that finished normally and asked for it; done()
			// reads it on the event thread.
			boolean werteInsGUI = false;
			@Override
			protected String doInBackground() throws Exception {
				FProt fProt = FProt.instance();

				// This runs on the worker thread, not on the event thread, so it reads and writes
				// the Swing components from there.
				// The abort flag is reset here, so a Cancel pressed before this point is lost.
				set_SwingWorker_Abbruch( false );
				_SwingWorker_Thread = Thread.currentThread();
				increment_Anzahl_Runs();

				// The start line carries a time only when FProt is not already adding a time to
				// each line.
				fProt.prot( "=========== Start " + get_Anzahl_Runs() + ". Verarbeitung" + (fProt.isMitUhrzeit() ? "" : " : " + Futi.getZeit()) + " ===========" );

				// Prefixes every log line of this run, for example with V3 for the third run.
				// prot_SwingWorker_Ende clears the prefix again.
				if (is_ZeigeDurchlaufzaehler()) {
					fProt.setUserPrefix( "V" + get_Anzahl_Runs() );
				}

				_SwingWorker_Start = new Date().getTime();

				try {
					if (zeigeParameter) {
						assets.zeigenParameter();
					}

					assets.run();

					if (assets.isSetzenWerteInGUInachRun()) {
						werteInsGUI = true;
					}

				} catch (Exception ex) {
					// An exception is logged with one stack frame per line and the worker still
					// ends normally. done() then writes "Ende" and re-enables Run, and values are
					// not copied back.
					fProt.prot( ex.toString() );
					for (StackTraceElement ste : ex.getStackTrace()) {
						fProt.prot( ste.toString() );
					}
					return "";
				} finally {
					// Cleared on every exit from the try, so a Cancel after the run finds no
					// matching thread, even though the pool thread itself stays alive.
					_SwingWorker_Thread = null;
				}
				return "";
			}

			@Override
			protected void done() {
				// done() runs on the event thread after doInBackground returns, so the values can
				// be written back to the Swing controls here.
				if (werteInsGUI) {
					getWerte();
				}
				// Ende nur ausgeben, wenn nicht abgebrochen wurde
				if (!is_SwingWorker_Abbruch()) {
					prot_SwingWorker_Ende( "Ende" );

				}
				//Run- und Cancel-Buttons enablen
				changeRunButtons( true );
			}
		};
		worker.execute();
	}

	//
	//	******************************************************************************************
	int get_Anzahl_Runs() {
		return _Anzahl_Runs;
	}

	//  ******************************************************************************************
	public String get_CallerName() {
		return _CallerName;
	}

	//
	//	******************************************************************************************
	void getWerte() {
		// Only non-empty strings are pushed back into the combo boxes. Both members of each flag
		// pair are set, since setSelected fires no action event that would mirror them.
		if (assets.getDBName().length() != 0) {
			DBNameComboBox.addStringItem( assets.getDBName(), true );
		}
		if (assets.getTabelle().length() != 0) {
			TabelleComboBox.addStringItem( assets.getTabelle(), true );
		}
		if (assets.getWhere().length() != 0) {
			WhereComboBox.addStringItem( assets.getWhere(), true );
		}
		if (assets.getFunktion().length() != 0) {
			FunktionComboBox.addStringItem( assets.getFunktion(), true );
		}

		NeuBerechnenCheckBox.setSelected( assets.isNeuBerechnen() );
		NeuBerechnenCheckBoxMenuItem.setSelected( assets.isNeuBerechnen() );
		TestCheckBox.setSelected( assets.isTest() );
		TestCheckBoxMenuItem.setSelected( assets.isTest() );

	}

	//
	//	******************************************************************************************
	void increment_Anzahl_Runs() {
		// Called only from the worker thread, once per run.
		_Anzahl_Runs += 1;
	}

	//  ******************************************************************************************
	public boolean is_CloseCaller() {
		return _CloseCaller;
	}

	//  ******************************************************************************************
	boolean is_ResetFocus() {
		return _ResetFocus;
	}

	//  ******************************************************************************************
	public boolean is_SwingWorker_Abbruch() {
		return _SwingWorker_Abbruch;
	}

	//  ******************************************************************************************
	boolean is_TextareaZeilenUmbrechen() {
		return _TextareaZeilenUmbrechen;
	}

	//  ******************************************************************************************
	boolean is_ZeigeDurchlaufzaehler() {
		return _ZeigeDurchlaufzaehler;
	}

	//
	//	******************************************************************************************
	void loadParameterOhneGUI() {
	}

	//
	//	******************************************************************************************
	void prot_SwingWorker_Ende( String text ) {
		// Writes the end line with the elapsed time in seconds and always two decimals. Example:
		// 1234 ms gives 1.234, shown as 1.23, using the default locale's decimal sign.
		FProt fProt = FProt.instance();

		NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits( 2 );
		nf.setMinimumFractionDigits( 2 );

		// The V<n> prefix is cleared before the line is written, so the end line itself has no
		// prefix.
		if (is_ZeigeDurchlaufzaehler()) {
			fProt.setUserPrefix( "" );
		}
		fProt.prot( "=========== " + text + " (" + get_Anzahl_Runs() + ") : " + (fProt.isMitUhrzeit() ? "" : Futi.getZeit() + ", ") + nf.format( (new Date().getTime() - _SwingWorker_Start) / 1000.0 ) + " Sek. ===========" );
	}

	//  ******************************************************************************************
	void resetFocus() {
		// Active only when the Reset Focus option is on; the focus moves to the root pane.
		if (is_ResetFocus()) {
			getRootPane().requestFocus();
		}
	}

	//  ******************************************************************************************
	public void run() {
		// Opens a separate new window rather than showing this one. closeCaller afterwards uses
		// this instance's caller fields, not those of the new window. Here the icon is always set
		// on the frame, with no Mac OS X branch.
		JFrame jFrame = new AssetsG();
		jFrame.setTitle( "Assets" );
		jFrame.setIconImage( FGUI.makeImageIcon( "Logo.jpg" ).getImage() );

		jFrame.setDefaultCloseOperation( JFrame.DISPOSE_ON_CLOSE );

		// dauerhaft gespeicherte Position und Groesse setzen
		FGUI.setOrtGroesse( jFrame, Futi.getClassName( jFrame ) );

		jFrame.setVisible( true );

		// Falls eine Oberflaeche der Aufrufer-GUI geschlossen werden soll
		closeCaller();
	}

	//
	//	******************************************************************************************
	void saveHistorieUndEinstellungen() {
		// Saves the four combo histories, the geometry as "x:y:width:height" (for example
		// "100:50:800:600"), the look-and-feel name and the 17 registered controls, all under the
		// class-name key.
		DBNameComboBox.writeHistory();
		TabelleComboBox.writeHistory();
		WhereComboBox.writeHistory();
		FunktionComboBox.writeHistory();

		Futi.instance().saveField( Futi.getClassName( this ), "OrtGroesse", getX() + ":" + getY() + ":" + getWidth() + ":" + getHeight() );
		Futi.instance().saveField( Futi.getClassName( this ), "LookAndFeel", _FLookAndFeel.getLnFName() );

		FGUI.instance().saveCheckBoxenUndSlider( Futi.getClassName( this ), _CheckBoxenUndSlider );
	}

	//  ******************************************************************************************
	void set_CallerName( String callerName ) {
		_CallerName = callerName;
	}

	//  ******************************************************************************************
	void set_CloseCaller( boolean closeCaller ) {
		_CloseCaller = closeCaller;
	}

	//  ******************************************************************************************
	void set_ResetFocus( boolean resetFocus ) {
		_ResetFocus = resetFocus;
	}

	//  ******************************************************************************************
	public void set_SwingWorker_Abbruch( boolean _SwingWorker_Abbruch ) {
		this._SwingWorker_Abbruch = _SwingWorker_Abbruch;
	}

	//  ******************************************************************************************
	void set_TextareaZeilenUmbrechen( boolean textareaZeilenUmbrechen ) {
		_TextareaZeilenUmbrechen = textareaZeilenUmbrechen;
	}

	//  ******************************************************************************************
	void set_ZeigeDurchlaufzaehler( boolean zeigeDurchlaufzaehler ) {
		_ZeigeDurchlaufzaehler = zeigeDurchlaufzaehler;
	}

	//
	//	******************************************************************************************
	void setWerte() {
		// Each combo box without a current item calls the no-argument setter instead. The flags
		// are read from the toggle buttons, not from the menu items.
		if (DBNameComboBox.getCurrentItem() == null) {
			assets.setDBName();
		} else {
			assets.setDBName( DBNameComboBox.getCurrentItem() );
		}
		if (TabelleComboBox.getCurrentItem() == null) {
			assets.setTabelle();
		} else {
			assets.setTabelle( TabelleComboBox.getCurrentItem() );
		}
		if (WhereComboBox.getCurrentItem() == null) {
			assets.setWhere();
		} else {
			assets.setWhere( WhereComboBox.getCurrentItem() );
		}
		if (FunktionComboBox.getCurrentItem() == null) {
			assets.setFunktion();
		} else {
			assets.setFunktion( FunktionComboBox.getCurrentItem() );
		}

		assets.setNeuBerechnen( NeuBerechnenCheckBox.isSelected() );
		assets.setTest( TestCheckBox.isSelected() );
	}
}

/*
 * A Swing window that collects the parameters of a KonkatDateien run and starts that run off the
 * event thread. The parameters are an input file, an output file, a charset and four switches.
 * Each button, menu item and toolbar entry calls one of the inner listener classes, and most of
 * them end with resetFocus. Before every check, command-line build or run, setWerte copies the
 * control values into the shared konkatDateien object. A SwingWorker then calls
 * konkatDateien.run(), and its done() can copy values back through getWerte. The cancel handler
 * and the worker coordinate through _SwingWorker_Thread, _SwingWorker_Abbruch, _SwingWorker_Start
 * and _Anzahl_Runs, while FProt writes every message into the read-only log area _JTextArea.
 * Histories, window bounds, look and feel and 21 control states are restored in the constructor
 * and written back by saveHistorieUndEinstellungen.
 */
package de.dorrira.jfi.GUI;

import com.apple.eawt.Application;

import de.dorrira.jfi.KonkatDateien;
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
 <pre>
 Java-Applikation KonkatDateien grafische Oberflaeche

 Funktion
 ========
 Slider      : ZeilenTextArea, SpaltenTextArea, Message Level
 CheckBoxen  : Parameter anzeigen, ResetOutput, TextArea-Eingabe/-Ausgabe, Zwischenablage
 Labels      : Slider-Werte, Anzahl Zeilen
 KombiBoxen  : Eingabedatei, Ausgabedatei, Charset
 Button      : Run, Cancel, Clear Output, E/A-Datei
 ScrollPane  : fuer TextArea der Ausgabe
 </pre>
 */
/*------------------------------------------------------------------------------------*\
 |                                                                                      |
 |  C L A S S   KonkatDateienG                                                    |
 |                                                                                      |
 |                                                                                      |
\*------------------------------------------------------------------------------------*/
public class KonkatDateienG extends JFrame
{
	/**
	 * JFrame is Serializable, so a fixed ID is declared; the frame is never written anywhere in
	 * the code shown.
	 */
	private static final long serialVersionUID = 1L;

	/*========================================================================*\
	|  INNERE CLASS                                                            |
	|                                                                          |
	|                                                                          |
	|  Ereignis fuer Abbruch des Laufes                                        |
	\*========================================================================*/
	class _CancelAL implements ActionListener
	{
		/*-----------------------------------------------------------------------*\
		 |  actionPerformed                                                        |
		\*-----------------------------------------------------------------------*/
		public void actionPerformed(ActionEvent Event)
		{
			// The message is logged before the search, so it appears even when no running worker
			// thread is found.
			FProt.instance().prot("Abbruch durch den Benutzer veranlasst");
			/*------------------------------------------------------------------------------*\
			 |  Belegte Threads suchen                                                        |
			\*------------------------------------------------------------------------------*/
			ThreadGroup aThreadGroup = Thread.currentThread().getThreadGroup();
			// Each pass moves aThreadGroup one level up and then lists that parent group. For a
			// thread in group main whose parent is system, the loop lists system once and then
			// stops, because system has no parent. enumerate(Thread[]) also descends into
			// subgroups, so listing a high group also finds the SwingWorker pool threads below it.
			ThreadGroup aParent;
			while ((aParent = aThreadGroup.getParent()) != null)
			{
				if (aThreadGroup != null)
				{
					aThreadGroup = aParent;
					if (aThreadGroup != null)
					{
						// activeCount is only an estimate, so slots beyond the threads actually
						// copied stay null; the null test in the loop below skips them.
						Thread[] aThreadList = new Thread[aThreadGroup.activeCount()];
						aThreadGroup.enumerate(aThreadList);
						for (Thread aThread : aThreadList)
						{
							// Only this window's worker thread is hit, and only while it is
							// RUNNABLE. Idle pool threads that are waiting for work are left
							// alone.
							if (aThread != null && aThread == _SwingWorker_Thread && aThread.getName().startsWith("SwingWorker-pool"))
							{
								// The state is compared by its name, ignoring case, which here
								// matches exactly when getState() returns RUNNABLE.
								if (aThread.getState().toString().compareToIgnoreCase(Thread.State.RUNNABLE.toString()) == 0)
								{
									try
									{
										// stop makes the worker's doInBackground end abruptly, and
										// its finally block clears _SwingWorker_Thread. The flag
										// is set on this event thread, and done() also runs on the
										// event thread after this handler returns, so done() sees
										// the flag already set.
										aThread.stop();
										set_SwingWorker_Abbruch(true);
									}
									catch (Exception E)
									{
										// If stop throws, the flag stays false, no "Abbruch" line
										// is written, and Run stays disabled until the worker's
										// done() enables it.
										FProt.instance().prot("Abbruch nicht moeglich: " + E.toString());
									}
								}
							}
						}
					}
				}
			}
			// The "Abbruch" end message is written only when a thread was actually stopped. The
			// worker's done() skips its own "Ende" message when the flag is set, so exactly one
			// end line appears.
			// Run is enabled again only when a thread was stopped; otherwise the worker's done()
			// enables it when the run ends.
			if (is_SwingWorker_Abbruch())
			{
				prot_SwingWorker_Ende("Abbruch");
				changeRunButtons(true);
			}
			resetFocus();
		}
	}

	/*========================================================================*\
	|  INNERE CLASS                                                            |
	|                                                                          |
	|                                                                          |
	|  Ereignis fuer Check der Parameter                                       |
	\*========================================================================*/
	class _CheckAL implements ActionListener
	{
		/*-----------------------------------------------------------------------*\
		 |  actionPerformed                                                        |
		\*-----------------------------------------------------------------------*/
		public void actionPerformed(ActionEvent Event)
		{
			// If the Reset Output toggle is on, the log is cleared first. setWerte then runs, so
			// the lines below show what konkatDateien holds after the hand-over, including the
			// values its no-argument setters choose when a combo box has no current item.
			checkClearOutput();
			setWerte();
			FProt aFProt = FProt.instance();
			aFProt.prot("Eingabedatei: " + konkatDateien.getEingabedatei());
			aFProt.prot("Ausgabedatei: " + konkatDateien.getAusgabedatei());
			aFProt.prot("Charset: " + konkatDateien.getCharset());
			aFProt.prot("TextAreaEingabe: " + konkatDateien.isTextAreaEingabe());
			aFProt.prot("TextAreaAusgabe: " + konkatDateien.isTextAreaAusgabe());
			aFProt.prot("KopierenClipboardInEingabe: " + konkatDateien.isKopierenClipboardInEingabe());
			aFProt.prot("KopierenAusgabeInClipboard: " + konkatDateien.isKopierenAusgabeInClipboard());
			resetFocus();
		}
	}

	/*========================================================================*\
	|  INNERE CLASS                                                            |
	|                                                                          |
	|                                                                          |
	|  Ereignis fuer Clear Output                                              |
	\*========================================================================*/
	class _ClearOutputAL implements ActionListener
	{
		/*-----------------------------------------------------------------------*\
		 |  actionPerformed                                                        |
		\*-----------------------------------------------------------------------*/
		public void actionPerformed(ActionEvent Event)
		{
			clearOutput();
			resetFocus();
		}
	}

	/*========================================================================*\
	|  INNERE CLASS                                                            |
	|                                                                          |
	|                                                                          |
	|  Ereignis fuer Commandline Kopieren                                      |
	\*========================================================================*/
	class _CommandLineAL implements ActionListener
	{
		/*-----------------------------------------------------------------------*\
		 |  actionPerformed                                                        |
		\*-----------------------------------------------------------------------*/
		public void actionPerformed(ActionEvent Event)
		{
			// Same preparation as the check handler, so the built command line reflects the
			// current controls and not an older transfer.
			checkClearOutput();
			setWerte();
			// The command line is built up by appending pieces one after another, in the order E,
			// A, S, TE, TA, C, K.
			String ZeigeCommandLine = "java ";
			// For one fixed pair of user name and operating system name the classpath part is left
			// out. For every other pair the jar path from Futi is inserted after -cp, for example
			// "java -cp /opt/app.jar de.dorrira.jfi.KonkatDateien".
			ZeigeCommandLine += FSystemProperties.holenSystemProperty("user.name").compareTo("mmuster")==0 && FSystemProperties.holenSystemProperty("os.name").compareTo("Windows XP")==0 ? "" : "-cp " + Futi.getJarPfadundDateiname() + " ";
			ZeigeCommandLine += "de.dorrira.jfi.KonkatDateien";
			// The option prefix is a user setting, so each option is written as prefix plus one
			// letter plus value, e.g. with "-" the input file becomes "-Ea.txt".
			String Trennzeichen = Futi.getBenutzerWert("Trennzeichen CommandlineParameter");
			// Only values that differ from the KonkatDateien defaults, ignoring case, are emitted;
			// prepending "" turns a null value into the text "null" instead of throwing.
			if ((""+konkatDateien.getEingabedatei()).compareToIgnoreCase(konkatDateien.getDefault("Eingabedatei","String"))!=0) 
			{
				// Quotes are added only when a space occurs after the first character, and they
				// enclose prefix and letter too. With prefix "-" and input "C:\My Files\a.txt" the
				// piece is ` "-EC:\My Files\a.txt"`; a path starting with a space gets no quotes
				// because indexOf returns 0.
				String aHochkomma = String.valueOf(konkatDateien.getEingabedatei()).indexOf(" ")>0 ? "\"" : ""; 
				ZeigeCommandLine +=" "+aHochkomma+Trennzeichen+"E"+konkatDateien.getEingabedatei()+aHochkomma;
			}
			if ((""+konkatDateien.getAusgabedatei()).compareToIgnoreCase(konkatDateien.getDefault("Ausgabedatei","String"))!=0) 
			{
				// Same rule for the output file under option letter A.
				String aHochkomma = String.valueOf(konkatDateien.getAusgabedatei()).indexOf(" ")>0 ? "\"" : ""; 
				ZeigeCommandLine +=" "+aHochkomma+Trennzeichen+"A"+konkatDateien.getAusgabedatei()+aHochkomma;
			}
			if ((""+konkatDateien.getCharset()).compareToIgnoreCase(konkatDateien.getDefault("Charset","String"))!=0)
			{
				// Same rule for the charset under option letter S; a charset name normally has no
				// space, so no quotes are added.
				String aHochkomma = String.valueOf(konkatDateien.getCharset()).indexOf(" ")>0 ? "\"" : ""; 
				ZeigeCommandLine +=" "+aHochkomma+Trennzeichen+"S"+konkatDateien.getCharset()+aHochkomma;
			}
			// The four switches carry no value: each one emits its prefix and letters only when
			// its flag is true, e.g. TE and K give " -TE -K".
			if (konkatDateien.isTextAreaEingabe())
				ZeigeCommandLine +=" "+Trennzeichen+"TE";
			if (konkatDateien.isTextAreaAusgabe())
				ZeigeCommandLine +=" "+Trennzeichen+"TA";
			if (konkatDateien.isKopierenClipboardInEingabe())
				ZeigeCommandLine +=" "+Trennzeichen+"C";
			if (konkatDateien.isKopierenAusgabeInClipboard())
				ZeigeCommandLine +=" "+Trennzeichen+"K";
			// The finished line is both shown in the log and placed in the clipboard, so it can be
			// pasted into a shell.
			FProt.instance().prot(ZeigeCommandLine);
			Futi.instance().copyToClipboard(ZeigeCommandLine);
			resetFocus();
		}
	}

	/*========================================================================*\
	|  INNERE CLASS                                                            |
	|                                                                          |
	|                                                                          |
	|  Ereignis fuer Kopieren                                                  |
	\*========================================================================*/
	class _CopyAL implements ActionListener
	{
		/*-----------------------------------------------------------------------*\
		 |  actionPerformed                                                        |
		\*-----------------------------------------------------------------------*/
		public void actionPerformed(ActionEvent Event)
		{
			// Copies the whole log area, not a selection.
			Futi.instance().copyToClipboard(_JTextArea.getText());
			resetFocus();
		}
	}

	/*========================================================================*\
	|  INNERE CLASS                                                            |
	|                                                                          |
	|                                                                          |
	|  Ereignis fuer Ende wird man die Java-Applikation wieder los             |
	\*========================================================================*/
	class _EndeAL implements ActionListener
	{
		/*-----------------------------------------------------------------------*\
		 |  actionPerformed                                                        |
		\*-----------------------------------------------------------------------*/
		public void actionPerformed(ActionEvent Event)
		{
			// Settings and histories are saved before any window is disposed, so the values of
			// this window are read while its controls still exist.
			saveHistorieUndEinstellungen();
			// Every frame titled exactly "KonkatDateien" is disposed, which also closes other
			// windows of this class opened through main or run in the same JVM.
			for (int i = 0; i < Frame.getFrames().length; i++) {
				if (Frame.getFrames()[i].getTitle().compareTo("KonkatDateien") == 0)
				{
					Frame.getFrames()[i].dispose();
				}
			}
			// System.exit runs only when getFrames reports no frame at all; otherwise the JVM is
			// left running for the remaining frames.
			if (Frame.getFrames().length == 0)
			{
				System.exit(0);
			}
		}
	}

	/*========================================================================*\
	|  INNERE CLASS                                                            |
	|                                                                          |
	|                                                                          |
	|  Ereignis fuer EndeAll ueber Menue: wird man alle Java-Applikation los   |
	\*========================================================================*/
	class _EndeAllAL implements ActionListener
	{
		/*-----------------------------------------------------------------------*\
		 |  actionPerformed                                                        |
		\*-----------------------------------------------------------------------*/
		public void actionPerformed(ActionEvent Event)
		{
			// Unlike the plain Ende action, this saves and then ends the whole JVM at once, taking
			// every other open window with it.
			saveHistorieUndEinstellungen();
			System.exit(0);
		}
	}

	/*========================================================================*\
	|  INNERE CLASS                                                            |
	|                                                                          |
	|                                                                          |
	|  Ereignis fuer Uhrzeit bei Meldungen anzeigen                            |
	\*========================================================================*/
	class _FProtMitUhrzeitAL implements ActionListener
	{
		/*-----------------------------------------------------------------------*\
		 |  actionPerformed                                                        |
		\*-----------------------------------------------------------------------*/
		public void actionPerformed(ActionEvent evt)
		{
			// The menu item state is pushed straight into the shared FProt singleton, so it
			// affects every later log line, not only those of this window.
			FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	/*========================================================================*\
	|  INNERE CLASS                                                            |
	|                                                                          |
	|                                                                          |
	|  Ereignis fuer Hilfe                                                     |
	\*========================================================================*/
	class _HilfeAL implements ActionListener
	{
		/*-----------------------------------------------------------------------*\
		 |  actionPerformed                                                        |
		\*-----------------------------------------------------------------------*/
		public void actionPerformed(ActionEvent Event)
		{
			callHilfe();
			resetFocus();
		}
	}

	/*========================================================================*\
	|  INNERE CLASS                                                            |
	|                                                                          |
	|                                                                          |
	|  Ereignis fuer Look and Feel                                             |
	\*========================================================================*/
	class _LookAndFeelAL implements ActionListener
	{
		/*-----------------------------------------------------------------------*\
		 |  actionPerformed                                                        |
		\*-----------------------------------------------------------------------*/
		public void actionPerformed(ActionEvent evt)
		{
			// The chosen look and feel is identified by the item's action command and applied to
			// the content pane.
			_FLookAndFeel.checkAndSetLookAndFeel(evt.getActionCommand(), getContentPane());
			int BreiteTextArea_alt = _JTextArea.getWidth();
			int BreiteTextArea_neu = _JTextArea.getWidth();
			if (BreiteTextArea_neu > 0)
			{
				_JTextArea.setColumns(Math.round((_JTextArea.getColumns() * BreiteTextArea_alt) / BreiteTextArea_neu));
				if (_JTextArea1 != null)
				{
					_JTextArea1.setColumns(Math.round((_JTextArea1.getColumns() * BreiteTextArea_alt) / BreiteTextArea_neu));
				}
				if (_JTextArea2 != null)
				{
					_JTextArea2.setColumns(Math.round((_JTextArea2.getColumns() * BreiteTextArea_alt) / BreiteTextArea_neu));
				}
			}
			// Focus is reset last, after the look and feel has been switched.
			resetFocus();
		}
	}

	/*========================================================================*\
	|  INNERE CLASS                                                            |
	|                                                                          |
	|                                                                          |
	|  Ereignis fuer MessageLevel anzeigen                                              |
	\*========================================================================*/
	class _MsgLevelMitAnzeigenAL implements ActionListener
	{
		/*-----------------------------------------------------------------------*\
		 |  actionPerformed                                                        |
		\*-----------------------------------------------------------------------*/
		public void actionPerformed(ActionEvent evt)
		{
			// Like the time-stamp switch, this changes the shared FProt instance for all later
			// messages.
			FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	/*========================================================================*\
	|  INNERE CLASS                                                            |
	|                                                                          |
	|                                                                          |
	|  Ereignis fuer MessageLevel Slider                                              |
	\*========================================================================*/
	class _MsgLevelSliderCL implements ChangeListener
	{
		/*-----------------------------------------------------------------------*\
		 |  stateChanged                                                        |
		\*-----------------------------------------------------------------------*/
		public void stateChanged(ChangeEvent evt)
		{
			// The slider value becomes FProt's message level, and the label shows it in brackets,
			// e.g. " [5]".
			FProt.instance().setMsgLevel(_MsgLevelSlider.getValue());
			_MsgLevelLabel.setText(" [" + _MsgLevelSlider.getValue() + "]");
			resetFocus();
		}
	}

	/*========================================================================*\
	|  INNERE CLASS                                                            |
	|                                                                          |
	|                                                                          |
	|  Ereignis fuer Reset Focus                                               |
	\*========================================================================*/
	class _ResetFocusAL implements ActionListener
	{
		/*-----------------------------------------------------------------------*\
		 |  actionPerformed                                                        |
		\*-----------------------------------------------------------------------*/
		public void actionPerformed(ActionEvent evt)
		{
			// The flag is set before resetFocus is called, so turning the option on takes effect
			// on this very event.
			set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	/*========================================================================*\
	|  INNERE CLASS                                                            |
	|                                                                          |
	|                                                                          |
	|  Ereignis fuer Reset Output                                              |
	\*========================================================================*/
	class _ResetOutputAL implements ActionListener
	{
		/*-----------------------------------------------------------------------*\
		 |  actionPerformed                                                        |
		\*-----------------------------------------------------------------------*/
		public void actionPerformed(ActionEvent evt)
		{
			// The name of the source component is cut from its toString text, which Swing forms as
			// class name, "[", then the component name and a comma. For
			// "javax.swing.JCheckBoxMenuItem[_ResetOutputCheckBoxMenuItem,0,0,...]" this yields
			// "_ResetOutputCheckBoxMenuItem", so the match below works only if the components
			// carry exactly these names.
			String Text = (evt.getSource().toString());
			String Name;
			try
			{
				Name = Text.substring(Text.indexOf("[") + 1, Text.indexOf(","));
			}
			catch (Exception E)
			{
				// If "[" or "," is missing, substring throws; an empty name then matches neither
				// test, and nothing is synchronised.
				Name = "";
			}
			// setSelected fires no ActionEvent, so mirroring the state to the other control does
			// not call this listener again.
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

	/*========================================================================*\
	|  INNERE CLASS                                                            |
	|                                                                          |
	|                                                                          |
	|  Ereignis fuer Run (ausfuehren)                                              |
	\*========================================================================*/
	class _RunAL implements ActionListener
	{
		/*-----------------------------------------------------------------------*\
		 |  actionPerformed                                                        |
		\*-----------------------------------------------------------------------*/
		public void actionPerformed(ActionEvent evt)
		{
			// Run is ignored while a run is active. This test matters for the Run button in the
			// bottom panel, which changeRunButtons never disables.
			if (!_RunButton.isEnabled())
				return;
			// Run is disabled and Cancel enabled before the worker starts, so a second click
			// cannot start a second run.
			changeRunButtons(false);
			execRunMitSwingWorker();
			resetFocus();
		}
	}

	/*========================================================================*\
	|  INNERE CLASS                                                            |
	|                                                                          |
	|                                                                          |
	|  Ereignis fuer Slider von SpaltenTextArea                                              |
	\*========================================================================*/
	class _SpaltenTextAreaSliderCL implements ChangeListener
	{
		/*-----------------------------------------------------------------------*\
		 |  stateChanged                                                        |
		\*-----------------------------------------------------------------------*/
		public void stateChanged(ChangeEvent evt)
		{
			// The slider value is the number of columns of the log area, from 10 to 360 as set in
			// the constructor.
			_SpaltenTextAreaLabel.setText(" [" + _SpaltenTextAreaSlider.getValue() + "]");
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			resetFocus();
		}
	}

	/*========================================================================*\
	|  INNERE CLASS                                                            |
	|                                                                          |
	|                                                                          |
	|  Ereignis fuer Speichern alle Einstellungen im Hauptmenue                |
	\*========================================================================*/
	class _SpeichernAlleAL implements ActionListener
	{
		/*-----------------------------------------------------------------------*\
		 |  actionPerformed                                                        |
		\*-----------------------------------------------------------------------*/
		public void actionPerformed(ActionEvent evt)
		{
			// Same saving as on exit, but the window stays open.
			saveHistorieUndEinstellungen();
			resetFocus();
		}
	}

	/*========================================================================*\
	|  INNERE CLASS                                                            |
	|                                                                          |
	|                                                                          |
	|  Ereignis fuer TextArea, Anzeige der Zeilen                                                  |
	\*========================================================================*/
	class _TextAreaCL implements CaretListener
	{
		/*-----------------------------------------------------------------------*\
		 |  caretUpdate                                                        |
		\*-----------------------------------------------------------------------*/
		public void caretUpdate(CaretEvent arg0)
		{
			// The label text lists the line counts of the input area, output area and log area,
			// separated by commas, e.g. "Zeilen:3,10,42".
			String L = "Zeilen:";
			if (_JTextArea1 != null)
			{
				L += _JTextArea1.getLineCountExact() + ",";
			}
			if (_JTextArea2 != null)
			{
				L += _JTextArea2.getLineCountExact() + ",";
			}
			// Both labels get the same text; only one of them is visible at a time, depending on
			// whether the bottom panel is shown.
			_JTextAreaLabel1.setText(L+_JTextArea.getLineCountExact());
			_JTextAreaLabel2.setText(L+_JTextArea.getLineCountExact());
			// The listener is attached only to the log area, so the counts of the input and output
			// areas are refreshed only when the log area's caret moves.
			resetFocus();
		}
	}

	/*========================================================================*\
	|  INNERE CLASS                                                            |
	|                                                                          |
	|                                                                          |
	|  Ereignis fuer TextArea, ob Zeilen umgebrochen werden sollen                                                  |
	\*========================================================================*/
	class _TextareaZeilenUmbrechenAL implements ActionListener
	{
		/*-----------------------------------------------------------------------*\
		 |  actionPerformed                                                        |
		\*-----------------------------------------------------------------------*/
		public void actionPerformed(ActionEvent evt)
		{
			// The flag is stored and applied at once to the log area only; the input and output
			// areas keep their own wrap setting.
			set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
			_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
			resetFocus();
		}
	}

	/*========================================================================*\
	|  INNERE CLASS                                                            |
	|                                                                          |
	|                                                                          |
	|  Ereignis fuer Ueber                                                     |
	\*========================================================================*/
	class _UeberAL implements ActionListener
	{
		/*-----------------------------------------------------------------------*\
		 |  actionPerformed                                                        |
		\*-----------------------------------------------------------------------*/
		public void actionPerformed(ActionEvent Event)
		{
			// Builds the info text by joining its lines with the platform line separator, and
			// shows it with the logo icon and the version string that konkatDateien reports.
			JOptionPane.showMessageDialog(getContentPane(),
					Futi.getClassName(this) + System.getProperty("line.separator") + "generiert am: " + "28.02.2022,15.52.36" + System.getProperty("line.separator")
							+ "grafische Oberflaeche fuer" + System.getProperty("line.separator")
							+ Futi.getClassName(konkatDateien) + System.getProperty("line.separator")
							+ "VersionStand vom: " + konkatDateien.getStand() + System.getProperty("line.separator")
							+ "Entwickler: M.Muster" + System.getProperty("line.separator"),
					"Info", JOptionPane.INFORMATION_MESSAGE, FGUI.makeImageIcon("Logo.jpg"));
			resetFocus();
		}
	}

	/*========================================================================*\
	|  INNERE CLASS                                                            |
	|                                                                          |
	|                                                                          |
	|  Ereignis fuer ShowButtons                                               |
	\*========================================================================*/
	class _ZeigeButtonsAL implements ActionListener
	{
		/*-----------------------------------------------------------------------*\
		 |  actionPerformed                                                        |
		\*-----------------------------------------------------------------------*/
		public void actionPerformed(ActionEvent evt)
		{
			// Shows or hides the bottom button panel according to the menu item, trading two rows
			// of the log area for it.
			changeButtons(2);
			resetFocus();
		}
	}

	/*========================================================================*\
	|  INNERE CLASS                                                            |
	|                                                                          |
	|                                                                          |
	|  Ereignis fuer Durchlaufzaehler anzeigen                                 |
	\*========================================================================*/
	class _ZeigeDurchlaufzaehlerAL implements ActionListener
	{
		/*-----------------------------------------------------------------------*\
		 |  actionPerformed                                                        |
		\*-----------------------------------------------------------------------*/
		public void actionPerformed(ActionEvent evt)
		{
			// The flag is read by the worker when a run starts, so changing it during a run
			// affects the next run only.
			set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	/*========================================================================*\
	|  INNERE CLASS                                                            |
	|                                                                          |
	|                                                                          |
	|  Ereignis fuer Zeige Parameter vor run                                     |
	\*========================================================================*/
	class _ZeigeParameterAL implements ActionListener
	{
		/*-----------------------------------------------------------------------*\
		 |  actionPerformed                                                        |
		\*-----------------------------------------------------------------------*/
		public void actionPerformed(ActionEvent evt)
		{
			// Same name extraction as in _ResetOutputAL: the text between the first "[" and the
			// first "," of the source's toString.
			String Text = (evt.getSource().toString());
			String Name;
			try
			{
				// An exception here means the text lacks "[" or ","; the empty name then skips
				// both branches.
				Name = Text.substring(Text.indexOf("[") + 1, Text.indexOf(","));
			}
			catch (Exception E)
			{
				Name = "";
			}
			// Keeps the menu item and the toggle button in step; setSelected fires no ActionEvent,
			// so the other control's listener does not run.
			if (Name.compareTo("_ZeigeParameterCheckBoxMenuItem") == 0)
			{
				_ZeigeParameterCheckBox.setSelected(_ZeigeParameterCheckBoxMenuItem.isSelected());
			}
			if (Name.compareTo("_ZeigeParameterCheckBox") == 0)
			{
				_ZeigeParameterCheckBoxMenuItem.setSelected(_ZeigeParameterCheckBox.isSelected());
			}
			// Whether parameters are shown is read from the toggle button when Run is pressed, so
			// only that control's state counts.
			resetFocus();
		}
	}

	/*========================================================================*\
	|  INNERE CLASS                                                            |
	|                                                                          |
	|                                                                          |
	|  Ereignis fuer Slider von ZeilenTextArea                                              |
	\*========================================================================*/
	class _ZeilenTextAreaSliderCL implements ChangeListener
	{
		/*-----------------------------------------------------------------------*\
		 |  stateChanged                                                        |
		\*-----------------------------------------------------------------------*/
		public void stateChanged(ChangeEvent evt)
		{
			// The slider value sets the rows of the log area, from 1 to 100; changeButtons also
			// moves this slider when the bottom panel is shown or hidden.
			_ZeilenTextAreaLabel.setText(" [" + _ZeilenTextAreaSlider.getValue() + "]");
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			resetFocus();
		}
	}

	/*|--------------------------------------------------------------------------------------|
	 |                                                                                      |
	 |  F E L D E R                                                                         |
	 |                                                                                      |
	 |                                                                                      |
	 \_____________________________________________________________________________________*/
	final FLookAndFeel _FLookAndFeel = new FLookAndFeel();
	/**
	 * Mirror of _ZeigeParameterCheckBox; the two are kept in step by _ZeigeParameterAL.
	 */
	JCheckBoxMenuItem  _ZeigeParameterCheckBoxMenuItem = null;
	/**
	 * Mirror of _ResetOutputCheckBox; the two are kept in step by _ResetOutputAL.
	 */
	JCheckBoxMenuItem  _ResetOutputCheckBoxMenuItem = null;
	/**
	 * Read when Run is pressed to decide whether konkatDateien shows its parameters before
	 * running.
	 */
	JToggleButton      _ZeigeParameterCheckBox = null;
	/**
	 * Time in milliseconds when the current worker began its work; prot_SwingWorker_Ende subtracts
	 * it from the current time.
	 */
	long _SwingWorker_Start;
	/**
	 * Reset to false by each worker at its start and set to true by the cancel handler after a
	 * successful stop; done() and the cancel handler read it to write exactly one end line.
	 */
	boolean _SwingWorker_Abbruch;
	/**
	 * Written by the worker thread and read by the cancel handler on the event thread; volatile
	 * makes the worker's assignment visible there. It is null when no run is active.
	 */
	volatile Thread _SwingWorker_Thread;
	/**
	 * Checked by checkClearOutput before check, command line and run to decide whether the log is
	 * cleared.
	 */
	JToggleButton      _ResetOutputCheckBox = null;
	/**
	 * Range 0 to 30, starting at 0, feeding FProt's message level.
	 */
	JSlider            _MsgLevelSlider = null;
	JLabel             _MsgLevelLabel = null;
	/**
	 * Line-count label shown above the text areas while the bottom panel is hidden.
	 */
	JLabel             _JTextAreaLabel1 = null;
	/**
	 * Line-count label inside the bottom panel, visible only while that panel is shown.
	 */
	JLabel             _JTextAreaLabel2 = null;
	/**
	 * Bottom button panel; it is built once and then added to or removed from the content pane by
	 * changeButtons.
	 */
	JPanel             _SJPanel = null;
	/**
	 * Decides whether _SJPanel is shown; its restored state is applied by changeButtons(0) in the
	 * constructor.
	 */
	JCheckBoxMenuItem  _ZeigeButtonsCheckBoxMenuItem = null;
	JCheckBoxMenuItem  _MsgLevelMitAnzeigenCheckBoxMenuItem = null;
	JCheckBoxMenuItem  _ResetFocusCheckBoxMenuItem = null;
	JCheckBoxMenuItem  _TextareaZeilenUmbrechenCheckBoxMenuItem = null;
	JCheckBoxMenuItem  _ZeigeDurchlaufzaehlerCheckBoxMenuItem = null;
	/**
	 * Run menu item, enabled and disabled together with _RunButton.
	 */
	JMenuItem          _RunMenuItem = null;
	JMenuItem          _CancelMenuItem = null;
	/**
	 * Toolbar Run button; its enabled state is both shown to the user and tested by _RunAL to
	 * block a second run.
	 */
	JButton            _RunButton = null;
	JButton            _CancelButton = null;
	JCheckBoxMenuItem  _FProtMitUhrzeitCheckBoxMenuItem = null;
	/**
	 * Rows of the log area; restored from the saved settings and changed by changeButtons.
	 */
	JSlider _ZeilenTextAreaSlider = null;
	JSlider _SpaltenTextAreaSlider = null;
	JLabel _ZeilenTextAreaLabel = null;
	JLabel _SpaltenTextAreaLabel = null;
	/**
	 * Log area that FProt writes into; it is not editable by the user and carries the caret
	 * listener for the line counts.
	 */
	FJTextArea _JTextArea = null;
	/**
	 * Editable input area handed to konkatDateien as its text-area input.
	 */
	FJTextArea _JTextArea1 = null;
	/**
	 * Editable output area handed to konkatDateien as its text-area output.
	 */
	FJTextArea _JTextArea2 = null;
	/**
	 * Content pane with BorderLayout; changeButtons places _SJPanel in its SOUTH slot.
	 */
	Container _ContentPane = null;
	/**
	 * Holds the 21 controls whose state is saved and restored; the same array and order are used
	 * for both.
	 */
	JComponent[] _CheckBoxenUndSlider;

	/**
	 * When true, resetFocus moves focus to the root pane after every handled event.
	 */
	private boolean _ResetFocus;
	private boolean _TextareaZeilenUmbrechen;
	private boolean _ZeigeDurchlaufzaehler;
	/**
	 * When true and _CallerName is set, closeCaller disposes the frames whose title equals that
	 * name.
	 */
	private boolean _CloseCaller;
	private String  _CallerName;
	/*========================================================================*\
	|  E I G E N E   F E L D E R                                               |
	\*========================================================================*/
	// Anzahl der Verarbeitungsdurchlaeufe
	private int _Anzahl_Runs = 0;  
	
	/*========================================================================*\
	|  E I G E N E   F E L D E R                                               |
	|                                                                          |
	|                                                                          |
	|   ObjectKonkatDateien mit allen Funktionen usw. (ohne GUI)             |
	\*========================================================================*/
	KonkatDateien konkatDateien = new KonkatDateien();
	
	/*|--------------------------------------------------------------------------------------|
	 |                                                                                      |
	 |  M E T H O D E N                                                                     |
	 |                                                                                      |
	 |                                                                                      |
	  _____________________________________________________________________________________*/

	/*========================================================================*\
	|  INNERE CLASS                                                            |
	|                                                                          |
	|                                                                          |
	|  Ereignis fuer EingabedateiAuswahl                                 |
	\*========================================================================*/
	// File-Dialog
	class EingabedateiAL implements ActionListener
	{
		/**
		 * One chooser per listener, created once, so it keeps the last folder visited between
		 * openings.
		 */
		JFileChooser Auswahl = new JFileChooser();
		/*-----------------------------------------------------------------------*\
		 |  Konstruktor                                                        |
		\*-----------------------------------------------------------------------*/
		public EingabedateiAL()
		{
			// Only files can be chosen, not folders.
			Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
			Auswahl.setApproveButtonText("Auswahl Eingabedatei");
		}
		/*-----------------------------------------------------------------------*\
		 |  actionPerformed                                                        |
		\*-----------------------------------------------------------------------*/
		public void actionPerformed(ActionEvent evt)
		{
			// When the combo has a selected entry, that path becomes the chooser's start location;
			// JFileChooser uses the parent folder when the path is not a folder itself.
			if (EingabedateiComboBox.getSelectedIndex() >=0) Auswahl.setCurrentDirectory(new File((String) EingabedateiComboBox.getSelectedItem()));
			if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION)
			{
				// The chosen path goes through FDatei.checkDatei with mode 'D','R', and the
				// returned text is added to the combo history, even when it is empty.
				EingabedateiComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'D','R',"Eingabedatei", false, null) , true);
			}
		}
	}
	
	/*========================================================================*\
	|  INNERE CLASS                                                            |
	|                                                                          |
	|                                                                          |
	|  Ereignis fuer Eingabedatei-ComboBox                                         |
	\*========================================================================*/
	class EingabedateiComboBoxAL implements ActionListener
	{
		/**
		 * Remembers the last entry handled, so selecting the same text again does not run the file
		 * check a second time.
		 */
		String LetzterEintrag="";
		/*-----------------------------------------------------------------------*\
		 |  actionPerformed                                                        |
		\*-----------------------------------------------------------------------*/
		public void actionPerformed(ActionEvent evt)
		{
			// resetFocus is called both before and after the check, so focus returns to the root
			// pane even if the check leads to more events.
			resetFocus();
			String Eintrag = (String) EingabedateiComboBox.getSelectedItem();
			if (Eintrag != null) 
			{
				// Only a changed entry is checked; "" as the start value means the first non-empty
				// selection is always checked.
				if (Eintrag.compareTo(LetzterEintrag)!=0)
				{
					String Ergebnis="";
					   Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'R', "Eingabedatei"); 
					// An empty result counts as a rejected path and is not added; a non-empty one
					// is added with true.
					if (Ergebnis.length() > 0)
					{
						EingabedateiComboBox.addStringItem(Ergebnis, true);
					}					
				}
				// Updated even when the check rejected the entry, so the same rejected text is not
				// checked again until another entry has been chosen.
				LetzterEintrag = Eintrag;
			}
			resetFocus();
		}

	}
	
	/*========================================================================*\
	|  INNERE CLASS                                                            |
	|                                                                          |
	|                                                                          |
	|  Ereignis fuer Reset History der EingabedateiComboBox                                                  |
	\*========================================================================*/
	class EingabedateiComboBoxResetHistorieAL implements ActionListener
	{
		/*-----------------------------------------------------------------------*\
		 |  actionPerformed                                                        |
		\*-----------------------------------------------------------------------*/
		public void actionPerformed(ActionEvent evt)
		{
			// Clears the stored history of the input combo box; the change is written only by the
			// next saveHistorieUndEinstellungen.
			EingabedateiComboBox.resetHistory();
			resetFocus();
		}
	}

	
	/*========================================================================*\
	|  INNERE CLASS                                                            |
	|                                                                          |
	|                                                                          |
	|  Ereignis fuer AusgabedateiAuswahl                                 |
	\*========================================================================*/
	class AusgabedateiAL implements ActionListener
	{
		/**
		 * Same as the input file chooser, but used for the output file.
		 */
		JFileChooser Auswahl = new JFileChooser();
		/*-----------------------------------------------------------------------*\
		 |  Konstruktor                                                        |
		\*-----------------------------------------------------------------------*/
		public AusgabedateiAL()
		{
			// Only files can be chosen; showOpenDialog is used, with the approve button relabelled
			// for the output file.
			Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
			Auswahl.setApproveButtonText("Auswahl Ausgabedatei");
		}
		/*-----------------------------------------------------------------------*\
		 |  actionPerformed                                                        |
		\*-----------------------------------------------------------------------*/
		public void actionPerformed(ActionEvent evt)
		{
			// Starts in the folder of the current output entry when one is selected.
			if (AusgabedateiComboBox.getSelectedIndex() >=0) Auswahl.setCurrentDirectory(new File((String) AusgabedateiComboBox.getSelectedItem()));
			if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION)
			{
				// Same as for the input file, but checked with mode 'W' instead of 'R'.
				AusgabedateiComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'D','W',"Ausgabedatei", false, null) , true);
			}
		}
	}
	
	/*========================================================================*\
	|  INNERE CLASS                                                            |
	|                                                                          |
	|                                                                          |
	|  Ereignis fuer Ausgabedatei-ComboBox                                         |
	\*========================================================================*/
	class AusgabedateiComboBoxAL implements ActionListener
	{
		/**
		 * Last entry handled, with the same purpose as in EingabedateiComboBoxAL.
		 */
		String LetzterEintrag="";
		/*-----------------------------------------------------------------------*\
		 |  actionPerformed                                                        |
		\*-----------------------------------------------------------------------*/
		public void actionPerformed(ActionEvent evt)
		{
			resetFocus();
			String Eintrag = (String) AusgabedateiComboBox.getSelectedItem();
			if (Eintrag != null) 
			{
				// Only a changed entry is checked, here with mode 'W'.
				if (Eintrag.compareTo(LetzterEintrag)!=0)
				{
					String Ergebnis="";
					   Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'W', "Ausgabedatei"); 
					// An empty result counts as a rejected path and is not added to the history.
					if (Ergebnis.length() > 0)
					{
						AusgabedateiComboBox.addStringItem(Ergebnis, true);
					}					
				}
				LetzterEintrag = Eintrag;
			}
			resetFocus();
		}

	}
	
	/*========================================================================*\
	|  INNERE CLASS                                                            |
	|                                                                          |
	|                                                                          |
	|  Ereignis fuer Reset History der AusgabedateiComboBox                                                  |
	\*========================================================================*/
	class AusgabedateiComboBoxResetHistorieAL implements ActionListener
	{
		/*-----------------------------------------------------------------------*\
		 |  actionPerformed                                                        |
		\*-----------------------------------------------------------------------*/
		public void actionPerformed(ActionEvent evt)
		{
			// Clears the output combo history; it is written only on the next save.
			AusgabedateiComboBox.resetHistory();
			resetFocus();
		}
	}

	
	/*========================================================================*\
	|  INNERE CLASS                                                            |
	|                                                                          |
	|                                                                          |
	|  Ereignis fuer CharsetComboBox                                        |
	\*========================================================================*/
	class CharsetComboBoxAL implements ActionListener
	{
		/*-----------------------------------------------------------------------*\
		 |  actionPerformed                                                        |
		\*-----------------------------------------------------------------------*/
		public void actionPerformed(ActionEvent evt)
		{
			// Unlike the file combos, the charset is passed to konkatDateien at once, without a
			// check. The value konkatDateien then reports is added back to the history, with
			// false.
			konkatDateien.setCharset((String) CharsetComboBox.getSelectedItem());
			CharsetComboBox.addStringItem(""+konkatDateien.getCharset(), false);
			resetFocus();
		}
	}
	
	// Combobox
    FJComboBox EingabedateiComboBox = null; 
    /**
     * Output file entries with history; the current item is read by setWerte, and getWerte adds
     * the value from konkatDateien back.
     */
    FJComboBox AusgabedateiComboBox = null; 
    /**
     * Charset entries, filled in the constructor with a fixed list plus the stored history, and
     * not editable.
     */
    FJComboBox CharsetComboBox = null; 
	
	/*========================================================================*\
	|  INNERE CLASS                                                            |
	|                                                                          |
	|                                                                          |
	|  Ereignis fuer TextAreaEingabe, CheckBox und Menue abgleichen            |
	\*========================================================================*/
	class TextAreaEingabeAL implements ActionListener
	{
		/*-----------------------------------------------------------------------*\
		 |  actionPerformed                                                        |
		\*-----------------------------------------------------------------------*/
		public void actionPerformed(ActionEvent evt)
		{
			// The source is told apart by its toString prefix. The "[" matters:
			// "javax.swing.JCheckBoxMenuItem[" does not start with "javax.swing.JCheckBox[", so
			// the menu item never matches the second test.
			if (evt.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem["))
			{
				TextAreaEingabeCheckBox.setSelected(TextAreaEingabeCheckBoxMenuItem.isSelected());
			}
			if (evt.getSource().toString().startsWith("javax.swing.JCheckBox[") || evt.getSource().toString().startsWith("javax.swing.JToggleButton["))
			{
				// A click on the toggle button is copied to the menu item; setSelected fires no
				// ActionEvent, so there is no loop.
				TextAreaEingabeCheckBoxMenuItem.setSelected(TextAreaEingabeCheckBox.isSelected());
			}
			resetFocus();
		}
	}
	
	// CheckBoxen
    JCheckBoxMenuItem TextAreaEingabeCheckBoxMenuItem = null; 
    /**
     * The toggle button is the control setWerte reads; the menu item above only mirrors it.
     */
    JToggleButton TextAreaEingabeCheckBox = null; 
	
	/*========================================================================*\
	|  INNERE CLASS                                                            |
	|                                                                          |
	|                                                                          |
	|  Ereignis fuer TextAreaAusgabe, CheckBox und Menue abgleichen            |
	\*========================================================================*/
	class TextAreaAusgabeAL implements ActionListener
	{
		/*-----------------------------------------------------------------------*\
		 |  actionPerformed                                                        |
		\*-----------------------------------------------------------------------*/
		public void actionPerformed(ActionEvent evt)
		{
			// Same source test as TextAreaEingabeAL, for the output switch.
			if (evt.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem["))
			{
				TextAreaAusgabeCheckBox.setSelected(TextAreaAusgabeCheckBoxMenuItem.isSelected());
			}
			if (evt.getSource().toString().startsWith("javax.swing.JCheckBox[") || evt.getSource().toString().startsWith("javax.swing.JToggleButton["))
			{
				// Copy from toggle button to menu item; no action event is fired back.
				TextAreaAusgabeCheckBoxMenuItem.setSelected(TextAreaAusgabeCheckBox.isSelected());
			}
			resetFocus();
		}
	}
	
	// CheckBoxen
    JCheckBoxMenuItem TextAreaAusgabeCheckBoxMenuItem = null; 
    /**
     * Read by setWerte as the flag for using the text area instead of the output file.
     */
    JToggleButton TextAreaAusgabeCheckBox = null; 
	
	/*========================================================================*\
	|  INNERE CLASS                                                            |
	|                                                                          |
	|                                                                          |
	|  Ereignis fuer KopierenClipboardInEingabe, CheckBox und Menue abgleichen |
	\*========================================================================*/
	class KopierenClipboardInEingabeAL implements ActionListener
	{
		/*-----------------------------------------------------------------------*\
		 |  actionPerformed                                                        |
		\*-----------------------------------------------------------------------*/
		public void actionPerformed(ActionEvent evt)
		{
			// Same source test, for the switch that copies the clipboard into the input.
			if (evt.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem["))
			{
				KopierenClipboardInEingabeCheckBox.setSelected(KopierenClipboardInEingabeCheckBoxMenuItem.isSelected());
			}
			if (evt.getSource().toString().startsWith("javax.swing.JCheckBox[") || evt.getSource().toString().startsWith("javax.swing.JToggleButton["))
			{
				// Copy from toggle button to menu item.
				KopierenClipboardInEingabeCheckBoxMenuItem.setSelected(KopierenClipboardInEingabeCheckBox.isSelected());
			}
			resetFocus();
		}
	}
	
	// CheckBoxen
    JCheckBoxMenuItem KopierenClipboardInEingabeCheckBoxMenuItem = null; 
    /**
     * Read by setWerte for konkatDateien.setKopierenClipboardInEingabe.
     */
    JToggleButton KopierenClipboardInEingabeCheckBox = null; 
	
	/*========================================================================*\
	|  INNERE CLASS                                                            |
	|                                                                          |
	|                                                                          |
	|  Ereignis fuer KopierenAusgabeInClipboard, CheckBox und Menue abgleichen |
	\*========================================================================*/
	class KopierenAusgabeInClipboardAL implements ActionListener
	{
		/*-----------------------------------------------------------------------*\
		 |  actionPerformed                                                        |
		\*-----------------------------------------------------------------------*/
		public void actionPerformed(ActionEvent evt)
		{
			// Same source test, for the switch that copies the output into the clipboard.
			if (evt.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem["))
			{
				KopierenAusgabeInClipboardCheckBox.setSelected(KopierenAusgabeInClipboardCheckBoxMenuItem.isSelected());
			}
			if (evt.getSource().toString().startsWith("javax.swing.JCheckBox[") || evt.getSource().toString().startsWith("javax.swing.JToggleButton["))
			{
				// Copy from toggle button to menu item.
				KopierenAusgabeInClipboardCheckBoxMenuItem.setSelected(KopierenAusgabeInClipboardCheckBox.isSelected());
			}
			resetFocus();
		}
	}
	
	// CheckBoxen
    JCheckBoxMenuItem KopierenAusgabeInClipboardCheckBoxMenuItem = null; 
    /**
     * Read by setWerte for konkatDateien.setKopierenAusgabeInClipboard.
     */
    JToggleButton KopierenAusgabeInClipboardCheckBox = null; 
	
	/*========================================================================*\
	|  CLASS                                                                   |
	|                                                                          |
	|                                                                          |
	|  Hauptprogramm, Methode main                                             |
	\*========================================================================*/
	public static void main(String[] args)
	{
		// The constructor builds and restores the whole window; the title is set afterwards and
		// must stay "KonkatDateien", because _EndeAL and run look for frames by this title.
		JFrame aFrame = new KonkatDateienG();
		aFrame.setTitle("KonkatDateien");
		// On Mac OS X the icon goes to the Dock through com.apple.eawt, and any failure there is
		// silently ignored. On every other system it becomes the window icon.
		if (FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X")==0)
		{
			try
			{
			    Class<?> cl = Class.forName("com.apple.eawt.Application");
			    // Creating an instance through reflection checks that the class can be loaded and
			    // used before Application is called directly.
			    cl.newInstance();
			    java.awt.Image ico = FGUI.makeImageIcon("Logo.jpg").getImage();
			    Application.getApplication().setDockIconImage(ico);
			}
			catch (Exception E)
			{
			}
		} else {
			aFrame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
		}
		// Closing the window disposes only this frame and saves nothing; only the Ende, EndeAll
		// and save actions write histories and settings.
		aFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// Passes the same class-name key that saveHistorieUndEinstellungen uses when it stores the
		// "OrtGroesse" field.
		FGUI.setOrtGroesse(aFrame, Futi.getClassName(aFrame));
		// The frame is shown only after its bounds have been set, so it does not flash at a
		// default position.
		aFrame.setVisible(true);
	}

	/*-----------------------------------------------------------------------*\
	 |  Konstruktor, hier passiert alles                                       |
	\*-----------------------------------------------------------------------*/
	public KonkatDateienG()
	{
		FGUI aFGUI = FGUI.instance();
		@SuppressWarnings("unused")
		int Dummy = aFGUI.hashCode();
		try
		{
			// The preferred look and feel is set before any component is created, so every
			// component is built with it. If it fails, the default look and feel stays.
			UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
		}
		catch (Exception E)
		{
		}
		// Runs before any combo box is created, and the combo boxes are built with history keys.
		FGUI.instance().checkHistoriePfad();
		loadParameterOhneGUI();
		JMenuBar MenueLeiste = new JMenuBar();
		// =============================================================================
		// Aufbau Menues: Datei, Bearbeiten, Ansicht, Optionen, Extras, Hilfe
		// =============================================================================
		JMenu MenueDatei = new JMenu("Datei");
		MenueDatei.setMnemonic('D');
		MenueLeiste.add(MenueDatei);
		JMenu MenueBearbeiten = new JMenu("Bearbeiten");
		MenueBearbeiten.setMnemonic('B');
		MenueLeiste.add(MenueBearbeiten);
		JMenu MenueAnsicht = new JMenu("Ansicht");
		MenueAnsicht.setMnemonic('A');
		MenueLeiste.add(MenueAnsicht);
		JMenu MenueOptionen = new JMenu("Optionen");
		MenueOptionen.setMnemonic('O');
		MenueLeiste.add(MenueOptionen);
		JMenu MenueExtras = new JMenu("Extras");
		MenueExtras.setMnemonic('E');
		MenueLeiste.add(MenueExtras);
		JMenu MenueHilfe = new JMenu("Hilfe");
		MenueHilfe.setMnemonic('H');
		MenueLeiste.add(MenueHilfe);
		// Icons are loaded once and shared by the menu items and the toolbar buttons.
		ImageIcon ClearIcon = FGUI.makeImageIcon("Clear.gif"), CheckIcon = FGUI.makeImageIcon("Check.gif"), RunIcon = FGUI
						.makeImageIcon("Run.gif"), CancelIcon = FGUI.makeImageIcon("Stop2.gif"), CommandLineIcon = FGUI
						.makeImageIcon("CommandLine.gif"), EndeIcon = FGUI.makeImageIcon("Ende.gif"), EndeAllIcon = FGUI
						.makeImageIcon("EndeAll.gif"), CopyIcon = FGUI.makeImageIcon("Copy.gif"), HilfeIcon = FGUI.makeImageIcon("Hilfe.gif"),
				SpeichernAlleIcon = FGUI.makeImageIcon("SaveAll.gif");
		// Each listener is created once and attached to the menu, the toolbar and the bottom panel
		// alike, so an action behaves the same from every place.
		ActionListener EndeAL = new _EndeAL(), EndeAllAL = new _EndeAllAL(), CheckAL = new _CheckAL(), RunAL = new _RunAL(), CancelAL = new _CancelAL(), CommandLineAL = new _CommandLineAL(),
				CopyAL = new _CopyAL(), ClearOutputAL = new _ClearOutputAL(), ResetOutputAL = new _ResetOutputAL(), LookAndFeelAL = new _LookAndFeelAL(),
				ZeigeParameterAL = new _ZeigeParameterAL(), ZeigeButtonsAL = new _ZeigeButtonsAL(), MsgLevelMitAnzeigenAL = new _MsgLevelMitAnzeigenAL(),
				ZeigeDurchlaufzaehlerAL = new _ZeigeDurchlaufzaehlerAL(), ResetFocusAL = new _ResetFocusAL(), TextareaZeilenUmbrechenAL = new _TextareaZeilenUmbrechenAL(),
				FProtMitUhrzeitAL = new _FProtMitUhrzeitAL(), SpeichernAlleAL = new _SpeichernAlleAL(), HilfeAL = new _HilfeAL(), UeberAL = new _UeberAL();
		ChangeListener MsgLevelSliderCL = new _MsgLevelSliderCL(), ZeilenTextAreaSliderCL = new _ZeilenTextAreaSliderCL(), SpaltenTextAreaSliderCL = new _SpaltenTextAreaSliderCL();
		CaretListener TextAreaCL = new _TextAreaCL();
		ActionListener EingabedateiAL = new EingabedateiAL(),
			EingabedateiComboBoxAL = new EingabedateiComboBoxAL(),
			EingabedateiComboBoxResetHistorieAL = new EingabedateiComboBoxResetHistorieAL(),
			AusgabedateiAL = new AusgabedateiAL(),
            AusgabedateiComboBoxAL = new AusgabedateiComboBoxAL(),
            AusgabedateiComboBoxResetHistorieAL = new AusgabedateiComboBoxResetHistorieAL(),
			CharsetComboBoxAL = new CharsetComboBoxAL(),
			TextAreaEingabeAL = new TextAreaEingabeAL(),
			TextAreaAusgabeAL = new TextAreaAusgabeAL(),
			KopierenClipboardInEingabeAL = new KopierenClipboardInEingabeAL(),
			KopierenAusgabeInClipboardAL = new KopierenAusgabeInClipboardAL();

		// --------------------------------------- // Menue Datei
		MenueDatei.add(FGUI.makeJMenuItem("Eingabedatei", EingabedateiAL));
		MenueDatei.add(FGUI.makeJMenuItem("Ausgabedatei", AusgabedateiAL));
		MenueDatei.addSeparator();
		MenueDatei.add(FGUI.makeJMenuItem("Ende", "Beenden", EndeIcon, 'B', EndeAL));
		MenueDatei.add(FGUI.makeJMenuItem("Beenden alle Java-Applikationen von M.Muster", EndeAllIcon, 'A', EndeAllAL));
		// --------------------------------------- // Menue Bearbeiten
		MenueBearbeiten.add(FGUI.makeJMenuItem("Check", "Check Parameter", CheckIcon, 'C', CheckAL));
		// Kept in a field so changeRunButtons can enable and disable it together with the toolbar
		// button.
		_RunMenuItem = FGUI.makeJMenuItem("_Run", "Ausfuehren", RunIcon, 'A', RunAL);
		MenueBearbeiten.add(_RunMenuItem);
		// Kept in a field; it starts disabled through changeRunButtons(true) below.
		_CancelMenuItem = FGUI.makeJMenuItem("_Cancel", "Abbrechen", CancelIcon, 'X', CancelAL);
		MenueBearbeiten.add(_CancelMenuItem);
		MenueBearbeiten.add(FGUI.makeJMenuItem("CommandlineAufruf", "Commandline Aufruf in Zwischenablage kopieren", CommandLineIcon, 'L', CommandLineAL));
		MenueBearbeiten.add(FGUI.makeJMenuItem("Copy", "Kopieren in Zwischenablage", CopyIcon, 'K', CopyAL));
		MenueBearbeiten.add(FGUI.makeJMenuItem("ClearOutput", "Clear Output", ClearIcon, 'R', ClearOutputAL));

		// --------------------------------------- // Menue Ansicht
		_FLookAndFeel.setMenue(MenueAnsicht, LookAndFeelAL);
		_TextareaZeilenUmbrechenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_TextareaZeilenUmbrechenCheckBoxMenuItem", "Zeilen Umbrechen in Textarea",
				TextareaZeilenUmbrechenAL);
		// This false and the other starting states below are only defaults;
		// restoreCheckBoxenUndSlider overwrites them later in the constructor.
		_TextareaZeilenUmbrechenCheckBoxMenuItem.setSelected(false);
		MenueAnsicht.add(_TextareaZeilenUmbrechenCheckBoxMenuItem);
		_MsgLevelMitAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_MsgLevelMitAnzeigen", "MsgLevel bei Meldungen mit anzeigen",
				MsgLevelMitAnzeigenAL);
		_MsgLevelMitAnzeigenCheckBoxMenuItem.setSelected(false);
		MenueAnsicht.add(_MsgLevelMitAnzeigenCheckBoxMenuItem);
		_FProtMitUhrzeitCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_FProtMitUhrzeit", "Uhrzeit bei Meldungen mit anzeigen", FProtMitUhrzeitAL);
		_FProtMitUhrzeitCheckBoxMenuItem.setSelected(false);
		MenueAnsicht.add(_FProtMitUhrzeitCheckBoxMenuItem);
		_ZeigeButtonsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeButtons", "Zeige Buttons", ZeigeButtonsAL);
		_ZeigeButtonsCheckBoxMenuItem.setSelected(false);
		MenueAnsicht.add(_ZeigeButtonsCheckBoxMenuItem);
		_ResetOutputCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetOutputCheckBoxMenuItem", "Reset Output", ResetOutputAL);
		_ResetOutputCheckBoxMenuItem.setSelected(false);
		MenueAnsicht.add(_ResetOutputCheckBoxMenuItem);
		_ZeigeParameterCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeParameterCheckBoxMenuItem", "Zeige Parameter", ZeigeParameterAL);
		_ZeigeParameterCheckBoxMenuItem.setSelected(false);
		MenueAnsicht.add(_ZeigeParameterCheckBoxMenuItem);

		// --------------------------------------- // Menue Optionen
		TextAreaEingabeCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("TextAreaEingabe", "TextArea statt Liste der Dateien verwenden", TextAreaEingabeAL);
		// Starts from the konkatDateien defaults, but this item is also in _CheckBoxenUndSlider,
		// so a saved state replaces it on restore.
		TextAreaEingabeCheckBoxMenuItem.setSelected(konkatDateien.isTextAreaEingabe());
		MenueOptionen.add(TextAreaEingabeCheckBoxMenuItem);
		TextAreaAusgabeCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("TextAreaAusgabe", "TextArea statt Ausgabedatei verwenden", TextAreaAusgabeAL);
		TextAreaAusgabeCheckBoxMenuItem.setSelected(konkatDateien.isTextAreaAusgabe());
		MenueOptionen.add(TextAreaAusgabeCheckBoxMenuItem);
		KopierenClipboardInEingabeCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("KopierenClipboardInEingabe", "Zwischenablage fuer Liste der Dateien in TextArea kopieren", KopierenClipboardInEingabeAL);
		KopierenClipboardInEingabeCheckBoxMenuItem.setSelected(konkatDateien.isKopierenClipboardInEingabe());
		MenueOptionen.add(KopierenClipboardInEingabeCheckBoxMenuItem);
		KopierenAusgabeInClipboardCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("KopierenAusgabeInClipboard", "TextArea fuer Ausgabe in Zwischenablage kopieren", KopierenAusgabeInClipboardAL);
		KopierenAusgabeInClipboardCheckBoxMenuItem.setSelected(konkatDateien.isKopierenAusgabeInClipboard());
		MenueOptionen.add(KopierenAusgabeInClipboardCheckBoxMenuItem);
		_ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeDurchlaufzaehler", "Nummer der Verarbeitung bei jeder Meldung anzeigen",
				ZeigeDurchlaufzaehlerAL);
		_ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected(false);
		MenueOptionen.add(_ZeigeDurchlaufzaehlerCheckBoxMenuItem);
		// Off by default, so focus is not moved until the user turns the option on or a saved
		// state turns it on.
		_ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetFocus", "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden", ResetFocusAL);
		_ResetFocusCheckBoxMenuItem.setSelected(false);
		MenueOptionen.add(_ResetFocusCheckBoxMenuItem);

		// --------------------------------------- // Menue Extras
		MenueExtras.add(FGUI.makeJMenuItem("SpeichernEinstellungen", "Einstellungen und Historien speichern", SpeichernAlleIcon, 'S', SpeichernAlleAL));
		
		// --------------------------------------- // Menue Hilfe
		MenueHilfe.add(FGUI.makeJMenuItem("Help", "Hilfe", HilfeIcon, 'H', HilfeAL));
		// No icon is passed for the about entry.
		MenueHilfe.add(FGUI.makeJMenuItem("About", "Ueber KonkatDateien", null, 'U', UeberAL));

		// --------------------------------------- // ToolBar
		JToolBar SymbolLeiste = new JToolBar();
		// The toolbar cannot be dragged out, because it sits inside the menu bar.
		SymbolLeiste.setFloatable(false);
		SymbolLeiste.add(FGUI.makeToolBarJButton("Check", CheckIcon, "Check Parameter", CheckAL));
		// Kept in a field: _RunAL reads its enabled state, and changeRunButtons sets it.
		_RunButton = FGUI.makeToolBarJButton("Run", RunIcon, "Ausfuehren", RunAL);
		SymbolLeiste.add(_RunButton);
		_CancelButton = FGUI.makeToolBarJButton("Cancel", CancelIcon, "Abbrechen", CancelAL);
		// Needs both Run controls and both Cancel controls to exist, so it comes after
		// _CancelButton is created. It leaves Run enabled and Cancel disabled.
		changeRunButtons(true);
		SymbolLeiste.add(_CancelButton);
		SymbolLeiste.add(FGUI.makeToolBarJButton("CommandlineAufruf", CommandLineIcon, "Commandline Aufruf in Zwischenablage kopieren", CommandLineAL));
		SymbolLeiste.addSeparator();
		SymbolLeiste.add(FGUI.makeToolBarJButton("Copy", CopyIcon, "Kopieren in Zwischenablage", CopyAL));
		SymbolLeiste.add(FGUI.makeToolBarJButton("ClearOutput", ClearIcon, "Output zuruecksetzen", ClearOutputAL));
		SymbolLeiste.addSeparator();
		SymbolLeiste.add(FGUI.makeToolBarJButton("SpeichernEinstellungen", SpeichernAlleIcon, "Einstellungen und Historien speichern", SpeichernAlleAL));
		SymbolLeiste.addSeparator();
		SymbolLeiste.add(FGUI.makeToolBarJButton("Ende", EndeIcon, "Beenden", EndeAL));
		SymbolLeiste.add(FGUI.makeToolBarJButton(EndeAllIcon, "Beenden alle Java-Applikationen von M.Muster", EndeAllAL));
		SymbolLeiste.addSeparator();
		SymbolLeiste.add(FGUI.makeToolBarJButton("Help", HilfeIcon, "Hilfe anzeigen", HilfeAL));

		// --------------------------------------- // Menueleiste
		MenueLeiste.add(SymbolLeiste);
		setJMenuBar(MenueLeiste);
		// --------------------------------------- // Content-Panel			
		_ContentPane = this.getContentPane();
		// BorderLayout leaves the center for allJPanel and the SOUTH slot for the optional bottom
		// panel.
		_ContentPane.setLayout(new BorderLayout());
		JPanel allJPanel = new JPanel();
		FlowLayout allJPanelLayoutManager = (FlowLayout) allJPanel.getLayout();
		// Halves the FlowLayout vertical gap with integer division, e.g. the default 5 becomes 2.
		allJPanelLayoutManager.setVgap(allJPanelLayoutManager.getVgap() / 2);
		
		// The check boxes are made as toggle buttons, which is why the sync listeners also accept
		// the "javax.swing.JToggleButton[" prefix.
		boolean CheckBoxAlsToggleButton = true;
		boolean PanelsMitBorder = true;

		JPanel n1JPanel = FGUI.makeJPanel(true);
		n1JPanel.add(FGUI.makeJButton("Eingabedatei","Liste der Dateien", EingabedateiAL));
		// The history key is the class name plus ".Eingabedatei". If no history exists, the
		// konkatDateien default is added as the only entry, provided it is not empty.
		EingabedateiComboBox = aFGUI.makeFJComboBox(Futi.getClassName(this)+".Eingabedatei", "", EingabedateiComboBoxAL);
		if (EingabedateiComboBox.getItemCount() ==0 && konkatDateien.getDefault("Eingabedatei", "String").length() > 0) EingabedateiComboBox.addItem(konkatDateien.getDefault("Eingabedatei", "String"));
		n1JPanel.add(EingabedateiComboBox);
		n1JPanel.add(FGUI.makeJButton("Reset", EingabedateiComboBoxResetHistorieAL));
		allJPanel.add(n1JPanel);
		
		JPanel n2JPanel = FGUI.makeJPanel(true);
		n2JPanel.add(FGUI.makeJButton("Ausgabedatei","Ausgabedatei", AusgabedateiAL));
		// Same for the output file, with key suffix ".Ausgabedatei".
		AusgabedateiComboBox = aFGUI.makeFJComboBox(Futi.getClassName(this)+".Ausgabedatei", "", AusgabedateiComboBoxAL);
		if (AusgabedateiComboBox.getItemCount() ==0 && konkatDateien.getDefault("Ausgabedatei", "String").length() > 0) AusgabedateiComboBox.addItem(konkatDateien.getDefault("Ausgabedatei", "String"));
		n2JPanel.add(AusgabedateiComboBox);
		n2JPanel.add(FGUI.makeJButton("Reset", AusgabedateiComboBoxResetHistorieAL));
		allJPanel.add(n2JPanel);

		JPanel n3JPanel = FGUI.makeJPanel(true);
		n3JPanel.add(new JLabel("Charset (Codepage) fuer Eingabe"));
		CharsetComboBox = aFGUI.makeFJComboBox(Futi.getClassName(this)+".Charset", "", CharsetComboBoxAL);
		// The charset can only be chosen from the list, not typed.
		CharsetComboBox.setEditable(false);
		String ErsterEintrag;
		// The first history entry is remembered before the fixed names are added, so the user's
		// last charset is not lost behind them; with no history it is "".
		if (CharsetComboBox.getItemCount() == 0) ErsterEintrag=""; else  ErsterEintrag=(String) CharsetComboBox.getItemAt(0);
		// The fixed charset names are added with the three-argument call, after the history has
		// been loaded.
		CharsetComboBox.addStringItem("-", true, false);
		CharsetComboBox.addStringItem("WINDOWS-1252", true, false);
		CharsetComboBox.addStringItem("MACROMAN", true, false);
		CharsetComboBox.addStringItem("US-ASCII", true, false);
		CharsetComboBox.addStringItem("UTF-8", true, false);
		CharsetComboBox.addStringItem("ISO-8859-1", true, false);
		CharsetComboBox.addStringItem("IBM00858",true, false);
		CharsetComboBox.addStringItem("IBM437",true, false);
		// The remembered entry is added again after the fixed names, using the two-argument call
		// with true, the form used elsewhere for values just chosen.
		CharsetComboBox.addStringItem(ErsterEintrag,true);
		if (CharsetComboBox.getItemCount()==0 && konkatDateien.getDefault("Charset","String").length()>0) CharsetComboBox.addStringItem(""+konkatDateien.getDefault("Charset","String"),false);
		n3JPanel.add(CharsetComboBox);
		allJPanel.add(n3JPanel);

		JPanel n4JPanel = FGUI.makeJPanel(true);
		TextAreaEingabeCheckBox = aFGUI.makeJCheckBox("TextAreaEingabe","TextArea statt Liste der Dateien verwenden", CheckBoxAlsToggleButton, TextAreaEingabeAL);
		// Starts from the konkatDateien value; restoreCheckBoxenUndSlider can still replace it.
		TextAreaEingabeCheckBox.setSelected(konkatDateien.isTextAreaEingabe());
		n4JPanel.add(TextAreaEingabeCheckBox);
		allJPanel.add(n4JPanel);

		JPanel n5JPanel = FGUI.makeJPanel(true);
		TextAreaAusgabeCheckBox = aFGUI.makeJCheckBox("TextAreaAusgabe","TextArea statt Ausgabedatei verwenden", CheckBoxAlsToggleButton, TextAreaAusgabeAL);
		TextAreaAusgabeCheckBox.setSelected(konkatDateien.isTextAreaAusgabe());
		n5JPanel.add(TextAreaAusgabeCheckBox);
		allJPanel.add(n5JPanel);

		JPanel n6JPanel = FGUI.makeJPanel(true);
		KopierenClipboardInEingabeCheckBox = aFGUI.makeJCheckBox("KopierenClipboardInEingabe","Zwischenablage fuer Liste der Dateien in TextArea kopieren", CheckBoxAlsToggleButton, KopierenClipboardInEingabeAL);
		KopierenClipboardInEingabeCheckBox.setSelected(konkatDateien.isKopierenClipboardInEingabe());
		n6JPanel.add(KopierenClipboardInEingabeCheckBox);
		allJPanel.add(n6JPanel);

		JPanel n7JPanel = FGUI.makeJPanel(true);
		KopierenAusgabeInClipboardCheckBox = aFGUI.makeJCheckBox("KopierenAusgabeInClipboard","TextArea fuer Ausgabe in Zwischenablage kopieren", CheckBoxAlsToggleButton, KopierenAusgabeInClipboardAL);
		KopierenAusgabeInClipboardCheckBox.setSelected(konkatDateien.isKopierenAusgabeInClipboard());
		n7JPanel.add(KopierenAusgabeInClipboardCheckBox);
		allJPanel.add(n7JPanel);
		
		JPanel n95JPanel = FGUI.makeJPanel(true);
		_ZeilenTextAreaLabel = new JLabel();
		// Row slider from 1 to 100, starting at the configured row count; the label and panel are
		// passed in so the slider fills them.
		_ZeilenTextAreaSlider = aFGUI.makeJSlider("_ZeilenTextArea", 1, 100, FGUI.getAnzahlZeilenTextArea(), "Zeilen TextArea", ZeilenTextAreaSliderCL,
				_ZeilenTextAreaLabel, n95JPanel, true);
		allJPanel.add(n95JPanel);

		JPanel n96JPanel = FGUI.makeJPanel(true);
		_SpaltenTextAreaLabel = new JLabel();
		// Column slider from 10 to 360, starting at the configured column count.
		_SpaltenTextAreaSlider = aFGUI.makeJSlider("_SpaltenTextArea", 10, 360, FGUI.getAnzahlSpaltenTextArea(), "Spalten TextArea", SpaltenTextAreaSliderCL,
				_SpaltenTextAreaLabel, n96JPanel, true);
		allJPanel.add(n96JPanel);
		
		JPanel n97JPanel = FGUI.makeJPanel(true);
		_MsgLevelLabel = new JLabel();
		// Message level from 0 to 30, starting at 0.
		_MsgLevelSlider = aFGUI.makeJSlider("_MessageLevel", -0, 30, 0, "Message Level", MsgLevelSliderCL, _MsgLevelLabel, n97JPanel, true);
		allJPanel.add(n97JPanel);

		// Line-count label for the case where the bottom panel is hidden; "Zeilen: 0" stays until
		// the caret of the log area first moves.
		_JTextAreaLabel1 = FGUI.makeJLabel("Zeilen: 0", true);
		allJPanel.add(_JTextAreaLabel1);
		// The input area gets half the configured rows and the full column count, e.g. 20 rows
		// give 10.
		_JTextArea1 = new FJTextArea(FGUI.getAnzahlZeilenTextArea() / 2, FGUI.getAnzahlSpaltenTextArea());
		_JTextArea1.setEditable(true);
		JScrollPane scrJTextArea1 = new JScrollPane(_JTextArea1);
		allJPanel.add(scrJTextArea1);
		// konkatDateien keeps this area as its input text area, so text typed here can be read by
		// the run.
		konkatDateien.setJTextAreaEingabe(_JTextArea1);
		allJPanel.add(scrJTextArea1);

		// The output area is sized like the input area, half the rows with the full column count.
		_JTextArea2 = new FJTextArea(FGUI.getAnzahlZeilenTextArea() / 2, FGUI.getAnzahlSpaltenTextArea());
		_JTextArea2.setEditable(true);
		JScrollPane scrJTextArea2 = new JScrollPane(_JTextArea2);
		allJPanel.add(scrJTextArea2);
		// konkatDateien keeps this area as its output text area.
		konkatDateien.setJTextAreaAusgabe(_JTextArea2);
		allJPanel.add(scrJTextArea2);

		_JTextArea = new FJTextArea(FGUI.getAnzahlZeilenTextArea(), FGUI.getAnzahlSpaltenTextArea());
		// From here on FProt writes its messages into this area, which the user cannot edit.
		FProt.instance().setTextArea(_JTextArea);
		_JTextArea.setEditable(false);
		// Each caret move in the log area refreshes both line-count labels.
		_JTextArea.addCaretListener(TextAreaCL);
		JScrollPane scrJTextArea = new JScrollPane(_JTextArea);
		scrJTextArea.setWheelScrollingEnabled(true);
		allJPanel.add(scrJTextArea);
		_ContentPane.add(allJPanel);
		// --------------------------------------- // Button
		JPanel SJPanel = new JPanel();
		SJPanel.add(FGUI.makeJButton("Check", "Check Parameter", CheckAL));
		SJPanel.add(FGUI.makeJButton("Run", "Ausfuehren", RunAL));
		SJPanel.add(FGUI.makeJButton("Copy", "Kopieren", CopyAL));
		SJPanel.add(FGUI.makeJButton("ClearOutput", "Clear Output", ClearOutputAL));
		_ResetOutputCheckBox = aFGUI.makeJCheckBox("_ResetOutputCheckBox","Reset Output", CheckBoxAlsToggleButton, ResetOutputAL);
		SJPanel.add(_ResetOutputCheckBox);
		_ZeigeParameterCheckBox = aFGUI.makeJCheckBox("_ZeigeParameterCheckBox","Zeige Parameter", CheckBoxAlsToggleButton, ZeigeParameterAL);
		SJPanel.add(_ZeigeParameterCheckBox);
		_JTextAreaLabel2 = FGUI.makeJLabel("Zeilen: 0", true);
		SJPanel.add(_JTextAreaLabel2);
		_SJPanel = SJPanel;

		// --------------------------------------- // CheckBoxen und Slider fuer Save/Restore
		_CheckBoxenUndSlider = new JComponent[21];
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
		_CheckBoxenUndSlider[13] = TextAreaEingabeCheckBox;
		_CheckBoxenUndSlider[14] = TextAreaEingabeCheckBoxMenuItem;
		_CheckBoxenUndSlider[15] = TextAreaAusgabeCheckBox;
		_CheckBoxenUndSlider[16] = TextAreaAusgabeCheckBoxMenuItem;
		_CheckBoxenUndSlider[17] = KopierenClipboardInEingabeCheckBox;
		_CheckBoxenUndSlider[18] = KopierenClipboardInEingabeCheckBoxMenuItem;
		_CheckBoxenUndSlider[19] = KopierenAusgabeInClipboardCheckBox;
		_CheckBoxenUndSlider[20] = KopierenAusgabeInClipboardCheckBoxMenuItem;
		/*----------------------------------------------------------------*\
		 | Restore Einstellungen der Objects                |
		\*----------------------------------------------------------------*/
		aFGUI.restoreCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);
		// The restored slider values are applied directly to the log area, independent of whether
		// the restore fired slider events.
		_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
		_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
		// Passing 0 shows or hides the bottom panel as the restored menu state says, without
		// changing the row count.
		changeButtons(0);
		// Restoring a control's state fires no action event, so the flags and the FProt switches
		// are copied from the restored items by hand.
		set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
		set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
		set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
		_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
		FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
		FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
		// The saved look-and-feel name is applied last; an empty name leaves the one set at the
		// start of the constructor.
		String LnfName = Futi.instance().restoreField1Wert(Futi.getClassName(this), "LookAndFeel");
		if (LnfName.length() > 0)
		{
			_FLookAndFeel.checkAndSetLookAndFeel(LnfName, getContentPane());
		}
	}

	/*-----------------------------------------------------------------------*\
	 |  callHilfe                                                                            |
	\*-----------------------------------------------------------------------*/
	public void callHilfe()
	{
		// The help text is built with FString.verbindenStringArray from four parts: a one-element
		// array holding "" joined with itself, the help text of konkatDateien, its parameter
		// description, and the GUIStandardfunktionen resource.
		String[] HilfeText = { "" };
		HilfeText = FString.verbindenStringArray(HilfeText, HilfeText);
		HilfeText = FString.verbindenStringArray(konkatDateien.getHilfeText(), HilfeText);
		HilfeText = FString.verbindenStringArray(HilfeText, konkatDateien.getParameterBeschreibung());
		HilfeText = FString.verbindenStringArray(HilfeText, Futi.readResource("GUIStandardfunktionen"));
		// The result is shown in an info window with the logo.
		FGUI.displayInfoText(HilfeText, "Hilfe", getContentPane(), FGUI.makeImageIcon("Logo.jpg"));
	}

	/*-----------------------------------------------------------------------*\
	 |  changeButtons                                                                            |
	\*-----------------------------------------------------------------------*/
	void changeButtons(int AnzahlZeilen)
	{
		// Shown: the panel goes to SOUTH and the log area loses AnzahlZeilen rows. Hidden: the
		// panel is removed and the rows are given back. With the slider at 30 and 2 rows, showing
		// gives 28. JSlider keeps values within 1 to 100, so at 1 the value stays 1.
		if (_ZeigeButtonsCheckBoxMenuItem.isSelected())
		{
			_ContentPane.add(_SJPanel, BorderLayout.SOUTH);
			_ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() - AnzahlZeilen);
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			// Label 1 is hidden while the panel is shown, because the panel carries label 2 with
			// the same text.
			_JTextAreaLabel1.setVisible(false);
		}
		else
		{
			_ContentPane.remove(_SJPanel);
			_ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() + AnzahlZeilen);
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			_JTextAreaLabel1.setVisible(true);
		}
	}

	/*-----------------------------------------------------------------------*\
	 |  changeRunButtons                                                                            |
	\*-----------------------------------------------------------------------*/
	void changeRunButtons(boolean State)
	{
		// Run and Cancel always have opposite states: true means idle, false means a run is in
		// progress.
		_RunButton.setEnabled(State);
		_RunMenuItem.setEnabled(State);
		_CancelButton.setEnabled(!State);
		_CancelMenuItem.setEnabled(!State);
	}
	
	/*========================================================================*\
	|  checkClearOutput Routine                                                |
	\*========================================================================*/
	void checkClearOutput()
	{
		// Reads the toggle button, not its mirrored menu item; the two are kept equal by
		// _ResetOutputAL.
		if (_ResetOutputCheckBox.isSelected())
		{
			clearOutput();
		}
	}
	
	/*========================================================================*\
	|  clearOutput Routine                                                     |
	\*========================================================================*/
	void clearOutput()
	{
		// Only the log area is emptied; the input and output areas keep their text.
		_JTextArea.setText("");
	}
	
	/*========================================================================*\
	|  closeCaller Routine                                                  |
	\*========================================================================*/
	void closeCaller()
	{
		// Does nothing unless closing was requested and a non-empty caller name is set. It then
		// disposes every frame whose title equals that name.
		if (is_CloseCaller() && get_CallerName()!=null && get_CallerName().length()>0)
		{
			for (int i = 0; i < Frame.getFrames().length; i++)
			{
				if (Frame.getFrames()[i].getTitle().compareTo(get_CallerName()) == 0)
				{
					Frame.getFrames()[i].dispose();
				}
			}
			return;
		}
	}
	
	/*-----------------------------------------------------------------------*\
	 |  execRunMitSwingWorker                                                            |
	\*-----------------------------------------------------------------------*/
	void execRunMitSwingWorker()
	{
		// Output is cleared and the GUI values are handed to konkatDateien before the worker
		// starts, so every run uses the settings at the moment Run is pressed.
		checkClearOutput();
		setWerte();
		// The toggle is read here on the event thread and captured as a final value, so the worker
		// thread does not read the Swing component.
		final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();
		SwingWorker<String, String> worker = new SwingWorker<String, String>()
		{
			// Set in doInBackground and read in done(), which SwingWorker runs on the event thread
			// after doInBackground has finished.
			boolean werteInsGUI = false;
			@Override
			protected String doInBackground() throws Exception
			{
				FProt aFProt = FProt.instance();
				// The flag is cleared at the start of every run, so a cancel from an earlier run
				// does not hide this run's end line.
				set_SwingWorker_Abbruch(false);
				// Published so the cancel handler can tell this pool thread from idle ones; it is
				// cleared again in the finally block.
				_SwingWorker_Thread = Thread.currentThread();
				// The counter is raised before the start line, so the first run shows as "Start 1.
				// Verarbeitung".
				increment_Anzahl_Runs();
				// The time is added to the start line only when FProt does not already put a time
				// in front of each line.
				aFProt.prot("=========== Start " + get_Anzahl_Runs() + ". Verarbeitung"
						+ (aFProt.isMitUhrzeit() ? "" : " : " + Futi.getZeit()) + " ===========");
				if (is_ZeigeDurchlaufzaehler())
						{
							// With the counter display on, every message of this run is prefixed,
							// e.g. "V3" for the third run; prot_SwingWorker_Ende clears it again.
							aFProt.setUserPrefix("V" + get_Anzahl_Runs());
						}
				// The duration in the end line is measured from here, after the start line has
				// been written.
				_SwingWorker_Start = (new Date()).getTime();
				try
				{
					if (zeigeParameter) konkatDateien.zeigenParameter();
					konkatDateien.run();
					// Values are copied back only if konkatDateien asks for it, and only after a
					// run that threw no exception.
					if (konkatDateien.isSetzenWerteInGUInachRun()) werteInsGUI = true;
					return "";
				}
				catch (Exception e)
				{
					// The error and each stack frame are logged line by line. The worker still
					// returns normally, so done() writes the usual end line and enables Run again.
					aFProt.prot(e.toString());
					for (StackTraceElement ste : e.getStackTrace())
					{
						aFProt.prot(ste.toString());
					}
					// done() never calls get(), so the returned string is not used anywhere.
					return "";
				}
				finally
				{
					// Runs also when the thread is stopped by the cancel handler, so no later
					// cancel finds a stale thread.
					_SwingWorker_Thread = null;
				}
			}
			
			@Override
			protected void done()
			{
				// Values are copied back on the event thread, where changing the controls is
				// allowed.
				if (werteInsGUI) getWerte();
				if (!is_SwingWorker_Abbruch())
				{
					// Skipped after a cancel, because the cancel handler has already written the
					// "Abbruch" line.
					prot_SwingWorker_Ende("Ende");
				}
				// Run is enabled again in every case, including after an exception in the run.
				changeRunButtons(true);
			}
		};
		// Starts doInBackground on a SwingWorker pool thread and returns at once, so the window
		// stays responsive during the run.
		worker.execute();
	}

	/*========================================================================*\
	|  get_Anzahl_Runs Routine                                                 |
	\*========================================================================*/
	int get_Anzahl_Runs()
	{
		return _Anzahl_Runs;
	}
	
	/*========================================================================*\
	|  get_CallerName Routine                                                  |
	\*========================================================================*/
	public String get_CallerName()
	{
		return _CallerName;
	}
	
	/*========================================================================*\
	|  getWerte Routine: Werte nach dem Lauf in die GUI uebernehmen            |
	\*========================================================================*/
	void getWerte()
	{
		// Only non-empty text values are added back to the combos, so an empty value from
		// konkatDateien leaves the current selection as it is.
		if (konkatDateien.getEingabedatei().length()!=0) EingabedateiComboBox.addStringItem(konkatDateien.getEingabedatei(), true);
		if (konkatDateien.getAusgabedatei().length()!=0) AusgabedateiComboBox.addStringItem(konkatDateien.getAusgabedatei(), true);
		if (konkatDateien.getCharset().length()!=0) CharsetComboBox.addStringItem(konkatDateien.getCharset(), true);
		// Each switch is set on both the toggle button and the menu item, because setSelected
		// fires no action event that would sync them.
		TextAreaEingabeCheckBox.setSelected(konkatDateien.isTextAreaEingabe());
		TextAreaEingabeCheckBoxMenuItem.setSelected(konkatDateien.isTextAreaEingabe());
		TextAreaAusgabeCheckBox.setSelected(konkatDateien.isTextAreaAusgabe());
		TextAreaAusgabeCheckBoxMenuItem.setSelected(konkatDateien.isTextAreaAusgabe());
		KopierenClipboardInEingabeCheckBox.setSelected(konkatDateien.isKopierenClipboardInEingabe());
		KopierenClipboardInEingabeCheckBoxMenuItem.setSelected(konkatDateien.isKopierenClipboardInEingabe());
		KopierenAusgabeInClipboardCheckBox.setSelected(konkatDateien.isKopierenAusgabeInClipboard());
		KopierenAusgabeInClipboardCheckBoxMenuItem.setSelected(konkatDateien.isKopierenAusgabeInClipboard());
	}

	/*========================================================================*\
	|  increment_Anzahl_Runs Routine                                           |
	\*========================================================================*/
	void increment_Anzahl_Runs()
	{
		// Read and raised only from the worker thread and the end message, with at most one run at
		// a time because Run is disabled meanwhile.
		_Anzahl_Runs++;
	}
	
	/*========================================================================*\
	|  is_CloseCaller Routine                                                  |
	\*========================================================================*/
	public boolean is_CloseCaller()
	{
		return _CloseCaller;
	}
	
	/*========================================================================*\
	|  is_ResetFocus Routine                                                  |
	\*========================================================================*/
	boolean is_ResetFocus()
	{
		// Read by resetFocus at the end of nearly every handler.
		return _ResetFocus;
	}
	
	/*========================================================================*\
	|  is_SwingWorker_Abbruch Routine                                                  |
	\*========================================================================*/
	public boolean is_SwingWorker_Abbruch()
	{
		// Read on the event thread by done() and the cancel handler.
		return _SwingWorker_Abbruch;
	}
	
	/*========================================================================*\
	|  is_TextareaZeilenUmbrechen Routine                                                  |
	\*========================================================================*/
	boolean is_TextareaZeilenUmbrechen()
	{
		return _TextareaZeilenUmbrechen;
	}
	
	/*========================================================================*\
	|  is_ZeigeDurchlaufzaehler Routine                                                  |
	\*========================================================================*/
	boolean is_ZeigeDurchlaufzaehler()
	{
		return _ZeigeDurchlaufzaehler;
	}
	
	/*========================================================================*\
	|  loadParameterOhneGUI Routine                                            |
	\*========================================================================*/
	void loadParameterOhneGUI()
	{
	}
	
	/*========================================================================*\
	|  prot_SwingWorker_Ende Routine: Ende-Meldung mit Laufzeit                |
	\*========================================================================*/
	void prot_SwingWorker_Ende(String Typ)
	{
		FProt aFProt = FProt.instance();
		java.text.NumberFormat formatter = java.text.NumberFormat.getInstance();
		formatter.setMaximumFractionDigits(2);
		formatter.setMinimumFractionDigits(2);
		// The run prefix is cleared before the end line, so the end line itself has no "V" prefix.
		if (is_ZeigeDurchlaufzaehler()) aFProt.setUserPrefix("");
		// Elapsed time is (now - _SwingWorker_Start) / 1000 with exactly two decimals in the
		// default locale, e.g. 1234 ms gives "1.23" or "1,23". The time is added only when FProt
		// does not already stamp each line.
		aFProt.prot("=========== "+Typ+" (" + get_Anzahl_Runs() + ") : "
					+ (aFProt.isMitUhrzeit() ? "" : Futi.getZeit() + ", ")
					+ formatter.format(((double) ((new Date()).getTime() - _SwingWorker_Start)) / 1000.0) + " Sek. ===========");
	}
	
	/*========================================================================*\
	|  resetFocus Routine                                                      |
	\*========================================================================*/
	void resetFocus()
	{
		// When the option is on, focus moves to the root pane after an event, taking it away from
		// the control just used.
		if (is_ResetFocus()) getRootPane().requestFocus();
	}
	
	/*========================================================================*\
	|  run Routine                                                             |
	\*========================================================================*/
	public void run()
	{
		// Opens a new, separate window of this class instead of showing this instance; this
		// instance only serves to call closeCaller.
		JFrame aFrame = new KonkatDateienG();
		aFrame.setTitle("KonkatDateien");
		// Unlike main, the logo is always set as the window icon here, with no Mac branch.
		aFrame.setIconImage(FGUI.makeImageIcon("Logo.jpg").getImage());
		aFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		FGUI.setOrtGroesse(aFrame, Futi.getClassName(aFrame));
		aFrame.setVisible(true);
		// Uses this instance's _CloseCaller and _CallerName, so set_CloseCaller and set_CallerName
		// have to be called on it before run.
		closeCaller();
	}

	/*========================================================================*\
	|  saveHistorieUndEinstellungen Routine                                    |
	\*========================================================================*/
	void saveHistorieUndEinstellungen()
	{
		// The three combo histories are written first, including entries added in this session.
		EingabedateiComboBox.writeHistory();
		AusgabedateiComboBox.writeHistory();
		CharsetComboBox.writeHistory();
		// Window bounds are stored as "x:y:width:height", e.g. "100:50:800:600", under the
		// class-name key that main passes to setOrtGroesse.
		Futi.instance().saveField(Futi.getClassName(this), "OrtGroesse", ""+getX()+":"+getY()+":"+getWidth()+":"+getHeight());
		// The current look-and-feel name is stored; the constructor applies it again on the next
		// start if it is not empty.
		Futi.instance().saveField(Futi.getClassName(this), "LookAndFeel", _FLookAndFeel.getLnFName());
		// Saves the 21 controls in the same order that the constructor restores them.
		FGUI.instance().saveCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);
	}
	
	/*========================================================================*\
	|  set_CallerName Routine                                                  |
	\*========================================================================*/
	void set_CallerName(String CallerName)
	{
		// Title of the frame that closeCaller disposes; null or empty turns closeCaller into a
		// no-op.
		_CallerName = CallerName;
	}
	
	/*========================================================================*\
	|  set_CloseCaller Routine                                                  |
	\*-------------------------------------------------------------------------
	 | Bei true wird der Aufrufer der GUI geschlossen, wenn beim Call dieser 
	 | GUI Konstruktor der Name des Caller gesetzt wurde 
	\*========================================================================*/
	void set_CloseCaller(boolean CloseCaller)
	{
		// Has an effect only together with a non-empty name from set_CallerName, and only when run
		// calls closeCaller.
		_CloseCaller = CloseCaller;
	}
	
	/*========================================================================*\
	|  set_ResetFocus Routine                                                  |
	\*========================================================================*/
	void set_ResetFocus(boolean ResetFocus)
	{
		_ResetFocus = ResetFocus;
	}
	
	/*========================================================================*\
	|  set_SwingWorker_Abbruch Routine                        |
	\*========================================================================*/
	public void set_SwingWorker_Abbruch(boolean SwingWorker_Abbruch)
	{
		// Called with false by each worker when it starts, and with true by the cancel handler
		// after stop.
		_SwingWorker_Abbruch = SwingWorker_Abbruch;
	}
	
	/*========================================================================*\
	|  set_TextareaZeilenUmbrechen Routine                                                  |
	\*========================================================================*/
	void set_TextareaZeilenUmbrechen(boolean TextareaZeilenUmbrechen)
	{
		// Only stores the flag; the handler applies it to the log area.
		_TextareaZeilenUmbrechen = TextareaZeilenUmbrechen;
	}
	
	/*========================================================================*\
	|  set_ZeigeDurchlaufzaehler Routine                                                  |
	\*========================================================================*/
	void set_ZeigeDurchlaufzaehler(boolean ZeigeDurchlaufzaehler)
	{
		// Read by the worker at the start of a run and by prot_SwingWorker_Ende.
		_ZeigeDurchlaufzaehler = ZeigeDurchlaufzaehler;
	}
	
	/*========================================================================*\
	|  setWerte Routine: Werte der GUI an konkatDateien uebergeben             |
	\*========================================================================*/
	void setWerte()
	{
		// If a combo has no current item, the no-argument setter is called and konkatDateien
		// chooses the value itself; otherwise the current text is passed on unchanged.
		if (EingabedateiComboBox.getCurrentItem()==null)  konkatDateien.setEingabedatei(); else  konkatDateien.setEingabedatei(EingabedateiComboBox.getCurrentItem());
		if (AusgabedateiComboBox.getCurrentItem()==null) konkatDateien.setAusgabedatei(); else konkatDateien.setAusgabedatei(AusgabedateiComboBox.getCurrentItem());
		// Same rule for the charset; the charset listener has usually passed the value on already.
		if (CharsetComboBox.getCurrentItem()==null)  konkatDateien.setCharset(); else  konkatDateien.setCharset(CharsetComboBox.getCurrentItem());
		// The flags are read from the toggle buttons only; the sync listeners keep the menu items
		// equal to them.
		konkatDateien.setTextAreaEingabe(TextAreaEingabeCheckBox.isSelected());
		konkatDateien.setTextAreaAusgabe(TextAreaAusgabeCheckBox.isSelected());
		konkatDateien.setKopierenClipboardInEingabe(KopierenClipboardInEingabeCheckBox.isSelected());
		konkatDateien.setKopierenAusgabeInClipboard(KopierenAusgabeInClipboardCheckBox.isSelected());
	}

}

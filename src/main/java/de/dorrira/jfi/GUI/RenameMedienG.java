/*
 * Builds the Swing window that edits the parameters of one RenameMedien instance and runs it in
 * the background. Each option appears twice, as a menu check item and as a toggle button, and
 * per-option listeners copy the clicked control's state into its twin. Check, the command-line
 * export and Run first call setWerte, which copies the controls into renameMedien. After a run,
 * getWerte copies the values back when the backend asks for it. Run disables itself and starts a
 * SwingWorker that calls renameMedien.run off the event thread and logs through the FProt
 * singleton into the window's text area; done() re-enables it, and Cancel stops the worker's
 * thread. Combo histories, window place and size, look and feel and all listed toggles and sliders
 * are saved by saveHistorieUndEinstellungen and restored at the end of the constructor.
 */
package de.dorrira.jfi.GUI;

import de.dorrira.jfi.RenameMedien;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FLookAndFeel;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.FSystemProperties;
import de.dorrira.jfi.Uti.Futi;

import javax.swing.SwingWorker;

 /**
  * Instance field initialisers run before the constructor body, so renameMedien and _FLookAndFeel
  * already exist when the constructor starts building controls from the backend's values.
  */
 public class RenameMedienG extends javax.swing.JFrame {
	private static final long serialVersionUID = 1L;

	/**
	 * Stops the pool thread of this window's worker when it is RUNNABLE, since the worker itself
	 * is never cancelled; the Abbruch flag then keeps done() from logging a second end line.
	 */
	class _CancelAL implements java.awt.event.ActionListener {
		/**
		 * Runs on the event thread, so it reaches the worker only through _SwingWorker_Thread,
		 * which doInBackground sets and its finally block clears; once the work has ended the
		 * field is null and no thread in the scan can match.
		 */
		public void actionPerformed(java.awt.event.ActionEvent e){
			FProt.instance().prot("Abbruch durch den Benutzer veranlasst");
			// The scan starts from the event thread's own group, but the loop steps to the parent
			// before each scan, so the own group is never scanned by itself; enumerate(Thread[])
			// also walks subgroups, so the scan of the top group reaches every live thread.
			ThreadGroup threadGroup =  Thread.currentThread().getThreadGroup();
			ThreadGroup parent;
			// laufende SwingWorker-Threads in den uebergeordneten Threadgruppen stoppen
			while ( ( parent = threadGroup.getParent() ) != null
					&& threadGroup != null
					&& ( threadGroup = parent ) != null) {
				// activeCount is only an estimate; enumerate fills at most the array length and
				// leaves unused slots null, which the null test below skips.
				Thread[] threadList = new Thread[threadGroup.activeCount()];
				threadGroup.enumerate(threadList);
				for (Thread thread : threadList){
					// A thread is stopped only when it is the recorded worker thread, has the
					// SwingWorker pool name prefix and is in state RUNNABLE at this moment; a
					// worker that is WAITING, BLOCKED or TIMED_WAITING is left running, no flag is
					// set and the buttons keep their run state.
					if (thread != null && thread == _SwingWorker_Thread
							&& thread.getName().startsWith("SwingWorker-pool")
							&& thread.getState().toString().compareToIgnoreCase("RUNNABLE") == 0){
						try{
							// Thread.stop is deprecated and throws UnsupportedOperationException
							// on newer JDKs; the catch logs that, so the flag is set only when
							// stop returns.
							thread.stop();
							set_SwingWorker_Abbruch(true);
						} catch (Exception e2){
							FProt.instance().prot("Abbruch nicht moeglich: " + e2);
						}
					}
				}
			}
			// The worker thread can be found again in the scan of each higher group, since
			// enumerate recurses; the end line is still written only once, here after the whole
			// scan.
			if (is_SwingWorker_Abbruch()){
				prot_SwingWorker_Ende("Abbruch");
			}
			// Run and Cancel are re-enabled only when a thread was stopped; otherwise done()
			// re-enables them when the worker ends.
			if (is_SwingWorker_Abbruch()){
				changeRunButtons(true);
			}
			// Focus is reset whether or not a thread was stopped.
			resetFocus();
		}
	}

	class _CheckAL implements java.awt.event.ActionListener {
		/**
		 * Pushes the controls into renameMedien before logging, so the listed values are the ones
		 * a Run would start with; the log is cleared first only when the Reset Output toggle is
		 * on.
		 */
		public void actionPerformed(java.awt.event.ActionEvent e){
			checkClearOutput();
			setWerte();
			de.dorrira.jfi.Uti.FProt fProt = de.dorrira.jfi.Uti.FProt.instance();
			// Each line is the option name and the backend getter's value as text; booleans print
			// as true or false and sliders as plain integers.
			fProt.prot("Verzeichnis: " + renameMedien.getVerzeichnis());
			fProt.prot("ExifToolParm: " + renameMedien.getExifToolParm());
			fProt.prot("Funktion: " + renameMedien.getFunktion());
			fProt.prot("CheckAutor: " + renameMedien.isCheckAutor());
			fProt.prot("CheckCopyright: " + renameMedien.isCheckCopyright());
			fProt.prot("CheckSerienNummer: " + renameMedien.isCheckSerienNummer());
			fProt.prot("Checkdatei: " + renameMedien.getCheckdatei());
			fProt.prot("CheckAusgabedatei: " + renameMedien.getCheckAusgabedatei());
			fProt.prot("CheckPrint: " + renameMedien.isCheckPrint());
			fProt.prot("GPSDatumVerwenden: " + renameMedien.isGPSDatumVerwenden());
			fProt.prot("DeltaBeiZeitvergleich: " + renameMedien.getDeltaBeiZeitvergleich());
			fProt.prot("Exif2ModifyDate: " + renameMedien.isExif2ModifyDate());
			fProt.prot("ExifBasisdatenSchreiben: " + renameMedien.isExifBasisdatenSchreiben());
			fProt.prot("ExifAlleTagsSchreiben: " + renameMedien.isExifAlleTagsSchreiben());
			fProt.prot("ExifTagsUeberSchreiben: " + renameMedien.isExifTagsUeberSchreiben());
			fProt.prot("OriginalFileNameAuto: " + renameMedien.isOriginalFileNameAuto());
			fProt.prot("FileNameAutoMinimum: " + renameMedien.getFileNameAutoMinimum());
			fProt.prot("OriginalDateinamen: " + renameMedien.isOriginalDateinamen());
			fProt.prot("SortierbareNamen: " + renameMedien.isSortierbareNamen());
			fProt.prot("AutomatischVorneAbschneiden: " + renameMedien.isAutomatischVorneAbschneiden());
			fProt.prot("VorneAbschneiden: " + renameMedien.getVorneAbschneiden());
			fProt.prot("SortierbarGrossKlein: " + renameMedien.isSortierbarGrossKlein());
			fProt.prot("UnbekannteKamerasHaendeln: " + renameMedien.isUnbekannteKamerasHaendeln());
			fProt.prot("NamensTabelle: " + renameMedien.getNamensTabelle());
			resetFocus();
		}
	}

	class _ClearOutputAL implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e){
			// Empties the log area regardless of the Reset Output setting.
			clearOutput();
			resetFocus();
		}
	}

	class _CommandLineAL implements java.awt.event.ActionListener {
		/**
		 * Builds a line that starts RenameMedien from a shell with the current settings; setWerte
		 * runs first so the line reflects the controls, not the values left by the last run.
		 */
		public void actionPerformed(java.awt.event.ActionEvent e){
			checkClearOutput();
			setWerte();
			// The -cp part naming the program's jar is left out only for the one user name and OS
			// name pair tested here; every other combination gets java -cp followed by the jar
			// path and the main class.
			String Zeile = "java "
				+ (FSystemProperties.holenSystemProperty("user.name").compareTo("benutzer") == 0
					&& FSystemProperties.holenSystemProperty("os.name").compareTo("Windows XP") == 0
					? ""
					: "-cp " + Futi.getJarPfadundDateiname() + " ");
			Zeile += "de.dorrira.jfi.RenameMedien";
			// Every option is written as separator, short code and value with no space between
			// them, so with a separator of '-' and a Funktion of R the token reads -FR.
			String trennzeichenCommandlineParameter = Futi.getBenutzerWert("Trennzeichen CommandlineParameter");
			// String options are emitted only when they differ, ignoring case, from the backend
			// default; the ""+ prefix turns a null getter result into the text null instead of
			// throwing. The value is quoted when it has a space after its first character, and the
			// opening quote comes before the separator: a Verzeichnis of C:/My Pics gives "-VC:/My
			// Pics" with separator '-'.
			if ((""+renameMedien.getVerzeichnis()).compareToIgnoreCase(renameMedien.getDefault("Verzeichnis", "String")) != 0){
				String wertInHochkomma = (""+renameMedien.getVerzeichnis()).indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "V" + renameMedien.getVerzeichnis() + wertInHochkomma;
			}
			// Same rule for the extra exiftool parameters; a value with inner spaces is quoted as
			// a whole, with any quotes inside it left as they are.
			if ((""+renameMedien.getExifToolParm()).compareToIgnoreCase(renameMedien.getDefault("ExifToolParm", "String")) != 0){
				String wertInHochkomma = (""+renameMedien.getExifToolParm()).indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "EP" + renameMedien.getExifToolParm() + wertInHochkomma;
			}
			if ((""+renameMedien.getFunktion()).compareToIgnoreCase(renameMedien.getDefault("Funktion", "String")) != 0){
				String wertInHochkomma = (""+renameMedien.getFunktion()).indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "F" + renameMedien.getFunktion() + wertInHochkomma;
			}
			// Flag options carry no value; each appears only when its getter is true and is
			// omitted when false.
			if (renameMedien.isCheckAutor()){
				Zeile += " " + trennzeichenCommandlineParameter + "CA";
			}
			if (renameMedien.isCheckCopyright()){
				Zeile += " " + trennzeichenCommandlineParameter + "CC";
			}
			if (renameMedien.isCheckSerienNummer()){
				Zeile += " " + trennzeichenCommandlineParameter + "CS";
			}
			// The two file options use the codes CD and CO with the same default comparison and
			// quoting as the directory.
			if ((""+renameMedien.getCheckdatei()).compareToIgnoreCase(renameMedien.getDefault("Checkdatei", "String")) != 0){
				String wertInHochkomma = (""+renameMedien.getCheckdatei()).indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "CD" + renameMedien.getCheckdatei() + wertInHochkomma;
			}
			if ((""+renameMedien.getCheckAusgabedatei()).compareToIgnoreCase(renameMedien.getDefault("CheckAusgabedatei", "String")) != 0){
				String wertInHochkomma = (""+renameMedien.getCheckAusgabedatei()).indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "CO" + renameMedien.getCheckAusgabedatei() + wertInHochkomma;
			}
			if (renameMedien.isCheckPrint()){
				Zeile += " " + trennzeichenCommandlineParameter + "CP";
			}
			if (renameMedien.isGPSDatumVerwenden()){
				Zeile += " " + trennzeichenCommandlineParameter + "G";
			}
			// Integer options are compared as text with getDefault(..., "int"): a delta of 3
			// against a default string of 0 adds -D3 with separator '-', and an equal value adds
			// nothing. The text of an int never contains a space, so the quote test here yields an
			// empty string.
			if ((""+renameMedien.getDeltaBeiZeitvergleich()).compareToIgnoreCase(renameMedien.getDefault("DeltaBeiZeitvergleich", "int")) != 0){
				String wertInHochkomma = (""+renameMedien.getDeltaBeiZeitvergleich()).indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "D" + renameMedien.getDeltaBeiZeitvergleich() + wertInHochkomma;
			}
			if (renameMedien.isExif2ModifyDate()){
				Zeile += " " + trennzeichenCommandlineParameter + "EM";
			}
			if (renameMedien.isExifBasisdatenSchreiben()){
				Zeile += " " + trennzeichenCommandlineParameter + "N";
			}
			if (renameMedien.isExifAlleTagsSchreiben()){
				Zeile += " " + trennzeichenCommandlineParameter + "W";
			}
			if (renameMedien.isExifTagsUeberSchreiben()){
				Zeile += " " + trennzeichenCommandlineParameter + "Q";
			}
			if (renameMedien.isOriginalFileNameAuto()){
				Zeile += " " + trennzeichenCommandlineParameter + "OA";
			}
			// FileNameAutoMinimum is written with code OM the same way, e.g. -OM7000 when the
			// slider stands at 7000 and that differs from the default text.
			if ((""+renameMedien.getFileNameAutoMinimum()).compareToIgnoreCase(renameMedien.getDefault("FileNameAutoMinimum", "int")) != 0){
				String wertInHochkomma = (""+renameMedien.getFileNameAutoMinimum()).indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "OM" + renameMedien.getFileNameAutoMinimum() + wertInHochkomma;
			}
			if (renameMedien.isOriginalDateinamen()){
				Zeile += " " + trennzeichenCommandlineParameter + "OR";
			}
			if (renameMedien.isSortierbareNamen()){
				Zeile += " " + trennzeichenCommandlineParameter + "SN";
			}
			if (renameMedien.isAutomatischVorneAbschneiden()){
				Zeile += " " + trennzeichenCommandlineParameter + "AA";
			}
			// VorneAbschneiden uses code P, so a slider value of 2 gives -P2 when it differs from
			// the default.
			if ((""+renameMedien.getVorneAbschneiden()).compareToIgnoreCase(renameMedien.getDefault("VorneAbschneiden", "int")) != 0){
				String wertInHochkomma = (""+renameMedien.getVorneAbschneiden()).indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "P" + renameMedien.getVorneAbschneiden() + wertInHochkomma;
			}
			if (renameMedien.isSortierbarGrossKlein()){
				Zeile += " " + trennzeichenCommandlineParameter + "SGK";
			}
			if (renameMedien.isUnbekannteKamerasHaendeln()){
				Zeile += " " + trennzeichenCommandlineParameter + "U";
			}
			// The name-list option is last, with code T and the same quoting as the other strings.
			if ((""+renameMedien.getNamensTabelle()).compareToIgnoreCase(renameMedien.getDefault("NamensTabelle", "String")) != 0){
				String wertInHochkomma = (""+renameMedien.getNamensTabelle()).indexOf(" ") > 0 ? "\"" : "";
				Zeile += " " + wertInHochkomma + trennzeichenCommandlineParameter + "T" + renameMedien.getNamensTabelle() + wertInHochkomma;
			}
			// The finished line goes both to the log and, through Futi, to the system clipboard.
			de.dorrira.jfi.Uti.FProt.instance().prot(Zeile);
			de.dorrira.jfi.Uti.Futi.instance().copyToClipboard(Zeile);
			resetFocus();
		}
	}

	class _CopyAL implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e){
			// Copies the whole log text, not only a selection.
			de.dorrira.jfi.Uti.Futi.instance().copyToClipboard(_JTextArea.getText());
			resetFocus();
		}
	}

	class _EndeAL implements java.awt.event.ActionListener{
		public void actionPerformed(java.awt.event.ActionEvent e){
			// Saves before disposing, because saveHistorieUndEinstellungen reads this window's
			// position, size and control states.
			saveHistorieUndEinstellungen();
			// Every frame titled RenameMedien is disposed, which includes other windows of this
			// class opened by main or run since both set that title; getFrames is called afresh on
			// each pass.
			for (int i = 0; i < javax.swing.JFrame.getFrames().length; i++){
				if (javax.swing.JFrame.getFrames()[i].getTitle().compareTo("RenameMedien") == 0){
					javax.swing.JFrame.getFrames()[i].dispose();
				}
			}
			// System.exit runs only when getFrames reports no frames at all, so a window of
			// another tool in the same JVM keeps the program running.
			if (javax.swing.JFrame.getFrames().length == 0){
				System.exit(0);
			}
		}
	}

	class _EndeAllAL implements java.awt.event.ActionListener{
		public void actionPerformed(java.awt.event.ActionEvent e){
			// Saves this window's settings and then ends the whole JVM at once, closing every
			// window regardless of title.
			saveHistorieUndEinstellungen();
			System.exit(0);
		}
	}

	class _FProtMitUhrzeitAL implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e){
			// FProt holds the flag for all output, so the choice affects every later line,
			// including the start and end lines, which add their own time only when this flag is
			// off.
			de.dorrira.jfi.Uti.FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	class _HilfeAL implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e){
			callHilfe();
			resetFocus();
		}
	}

	class _LookAndFeelAL implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e){
			// checkAndSetLookAndFeel receives the chosen menu entry's action command and the
			// content pane whose components it updates.
			_FLookAndFeel.checkAndSetLookAndFeel(e.getActionCommand(), getContentPane());
			int BreiteTextArea_alt = _JTextArea.getWidth();
			int BreiteTextArea_neu = _JTextArea.getWidth();
			// A width of 0, as before the area has been laid out, skips the rescaling and so
			// avoids a division by zero.
			if (BreiteTextArea_neu > 0){
				_JTextArea.setColumns(java.lang.Math.round(_JTextArea.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
				if (_JTextArea1 != null){
					_JTextArea1.setColumns(java.lang.Math.round(_JTextArea1.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
				}
				if (_JTextArea2 != null){
					_JTextArea2.setColumns(java.lang.Math.round(_JTextArea2.getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
				}
			}
			resetFocus();
		}
	}

	class _MsgLevelMitAnzeigenAL implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e){
			// FProt holds this flag for all later messages.
			de.dorrira.jfi.Uti.FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	class _MsgLevelSliderCL implements javax.swing.event.ChangeListener {
		public void stateChanged(javax.swing.event.ChangeEvent e){
			// The slider range 0 to 30 set in the constructor bounds the level handed to FProt;
			// the label shows the value in brackets, e.g. " [5]".
			de.dorrira.jfi.Uti.FProt.instance().setMsgLevel(_MsgLevelSlider.getValue());
			_MsgLevelLabel.setText(" [" + _MsgLevelSlider.getValue() + "]");
			resetFocus();
		}
	}

	class _ResetFocusAL implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e){
			// The flag is stored first, so the resetFocus call right after already follows the new
			// setting.
			set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	class _ResetOutputAL implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e){
			// Komponentenname der Quelle aus toString() ermitteln
			String toString = e.getSource().toString();
			String Name = "";
			try {
				Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
			} catch (Exception e2){
			}
			// The state goes from the clicked control to its twin; setSelected fires no
			// ActionEvent, so the twin does not call this listener back.
			if (Name.compareTo("_ResetOutputCheckBoxMenuItem") == 0){
				_ResetOutputCheckBox.setSelected(_ResetOutputCheckBoxMenuItem.isSelected());
			}
			if (Name.compareTo("_ResetOutputCheckBox") == 0){
				_ResetOutputCheckBoxMenuItem.setSelected(_ResetOutputCheckBox.isSelected());
			}
			resetFocus();
		}
	}

	class _RunAL implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e){
			// The toolbar button and the menu item are disabled during a run, but changeRunButtons
			// does not track the Run button in the south panel; this test blocks a second start
			// from it.
			if (!_RunButton.isEnabled())
				return;
			// Buttons switch before the worker starts, and done() switches them back.
			changeRunButtons(false);
			execRunMitSwingWorker();
			resetFocus();
		}
	}

	class _SpaltenTextAreaSliderCL implements javax.swing.event.ChangeListener {
		public void stateChanged(javax.swing.event.ChangeEvent e){
			// Columns follow the slider directly, within 10 to 360; the label shows the new value
			// in brackets.
			_SpaltenTextAreaLabel.setText(" [" + _SpaltenTextAreaSlider.getValue() + "]");
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			resetFocus();
		}
	}

	class _SpeichernAlleAL implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e){
			saveHistorieUndEinstellungen();
			resetFocus();
		}
	}

	class _TextAreaCL implements javax.swing.event.CaretListener {
		/**
		 * Rebuilds the line-count labels on each caret move in the log area. Only secondary areas
		 * that exist add their count, so with neither present the text is Zeilen: followed by the
		 * main count, e.g. Zeilen:42.
		 */
		public void caretUpdate(javax.swing.event.CaretEvent arg0){
			String Text = "Zeilen:";
			if (_JTextArea1 != null){
				Text += "" + _JTextArea1.getLineCountExact() + ",";
			}
			if (_JTextArea2 != null){
				Text += "" + _JTextArea2.getLineCountExact() + ",";
			}
			// Both labels get the same text; changeButtons shows label 1 only while the south
			// panel, which holds label 2, is hidden.
			_JTextAreaLabel1.setText(Text + _JTextArea.getLineCountExact());
			_JTextAreaLabel2.setText(Text + _JTextArea.getLineCountExact());
			resetFocus();
		}
	}

	class _TextareaZeilenUmbrechenAL implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e){
			// The stored flag is applied to the log area at once; the constructor applies the
			// restored value the same way.
			set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
			_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
			resetFocus();
		}
	}

	class _UeberAL implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// Shows class names, the backend's getStand text and the logo in an information
			// dialog, with the lines joined by the platform line separator.
			javax.swing.JOptionPane.showMessageDialog(
									getContentPane(),
									Futi.getClassName(this) + System.getProperty("line.separator")
									+ "generiert am: " + "28.02.2022,15.52.35" + System.getProperty("line.separator")
									+ "grafische Oberflaeche fuer" + System.getProperty("line.separator")
									+ Futi.getClassName(renameMedien) + System.getProperty("line.separator")
									+ "VersionStand vom: " + renameMedien.getStand() + System.getProperty("line.separator")
									+ "Entwickler: M.Mustermann" + System.getProperty("line.separator"),
									"Info",
									javax.swing.JOptionPane.INFORMATION_MESSAGE,
									de.dorrira.jfi.Uti.FGUI.makeImageIcon("Logo.jpg"));
			resetFocus();
		}
	}

	class _ZeigeButtonsAL implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e){
			// Passes 2, so the log area gives up two rows when the south panel appears and gets
			// them back when it goes; the constructor passes 0 for the first layout.
			changeButtons(2);
			resetFocus();
		}
	}

	class _ZeigeDurchlaufzaehlerAL implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e){
			// Only stores the flag; doInBackground reads it at the start of each run to set a V<n>
			// prefix for log lines, and prot_SwingWorker_Ende clears that prefix.
			set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
			resetFocus();
		}
	}

	class _ZeigeParameterAL implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e){
			// Same name parsing and twin copy as the Reset Output listener; execRunMitSwingWorker
			// reads only the toggle, so a change in the menu takes effect through this copy.
			String toString = e.getSource().toString();
			String Name = "";
			try {
				Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
			} catch (Exception e2){
			}
			if (Name.compareTo("_ZeigeParameterCheckBoxMenuItem") == 0){
				_ZeigeParameterCheckBox.setSelected(_ZeigeParameterCheckBoxMenuItem.isSelected());
			}
			if (Name.compareTo("_ZeigeParameterCheckBox") == 0){
				_ZeigeParameterCheckBoxMenuItem.setSelected(_ZeigeParameterCheckBox.isSelected());
			}
			resetFocus();
		}
	}

	class _ZeilenTextAreaSliderCL implements javax.swing.event.ChangeListener {
		public void stateChanged(javax.swing.event.ChangeEvent e){
			_ZeilenTextAreaLabel.setText(" [" + _ZeilenTextAreaSlider.getValue() + "]");
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			resetFocus();
		}
	}
	class AutomatischVorneAbschneidenAL implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e){
			// The source is told apart by the start of its toString: the trailing '[' keeps
			// javax.swing.JCheckBox[ from matching a JCheckBoxMenuItem. The panel controls are
			// declared as JToggleButton and built with the toggle flag set, so that prefix is also
			// accepted; a control of any other class name is not synced.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")){
				AutomatischVorneAbschneidenCheckBox.setSelected(AutomatischVorneAbschneidenCheckBoxMenuItem.isSelected());
			}
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") ||
					e.getSource().toString().startsWith("javax.swing.JToggleButton[")){
				// setSelected fires no ActionEvent, so updating the menu item does not call this
				// listener again.
				AutomatischVorneAbschneidenCheckBoxMenuItem.setSelected(AutomatischVorneAbschneidenCheckBox.isSelected());
			}
			resetFocus();
		}
	}

	class CheckAusgabedateiAL implements java.awt.event.ActionListener {
		/**
		 * One chooser per listener, built once, so it keeps its last directory between openings
		 * when the combo box has no selection.
		 */
		javax.swing.JFileChooser Auswahl = new javax.swing.JFileChooser();
		public CheckAusgabedateiAL() {
			Auswahl.setFileSelectionMode(javax.swing.JFileChooser.FILES_ONLY);
			Auswahl.setApproveButtonText("Auswahl CheckAusgabedatei");
		}
		public void actionPerformed(java.awt.event.ActionEvent e){
			// With an entry selected, the chooser opens at that path; JFileChooser uses the parent
			// directory when the path is a file.
			if (CheckAusgabedateiComboBox.getSelectedIndex() >= 0){
				Auswahl.setCurrentDirectory(new java.io.File((String)CheckAusgabedateiComboBox.getSelectedItem()));
			}
			if (Auswahl.showOpenDialog(getContentPane()) == javax.swing.JFileChooser.APPROVE_OPTION){
				// The chosen path passes through FDatei.checkDatei with the option name for its
				// messages, and the result is added to the history with true as second argument,
				// the same form the combo listener uses for a checked entry.
				CheckAusgabedateiComboBox.addStringItem(de.dorrira.jfi.Uti.FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'D', 'W', "CheckAusgabedatei", false, null), true);
			}
		}
	}

	class CheckAusgabedateiComboBoxAL implements java.awt.event.ActionListener {
		/**
		 * Last entry handled; it starts empty, so an empty first selection counts as unchanged and
		 * is skipped.
		 */
		String LetzterEintrag = "";
		public void actionPerformed(java.awt.event.ActionEvent e){
			resetFocus();
			String Eintrag = (String)CheckAusgabedateiComboBox.getSelectedItem();
			if (Eintrag != null){
				// Only a changed entry is checked, so repeated action events for the same
				// selection do no work; the entry is remembered either way.
				if (Eintrag.compareTo(LetzterEintrag) != 0){
					String Ergebnis = "";
					// An empty entry only gets here after a non-empty one and is added as an item
					// of its own before the check runs.
					if (Eintrag.length() == 0){
						CheckAusgabedateiComboBox.addStringItem("", true);
					}
					Ergebnis = de.dorrira.jfi.Uti.FDatei.checkDatei(Eintrag, 'D', 'W', "CheckAusgabedatei", true);
					// An empty check result adds nothing to the history.
					if (Ergebnis.length() > 0){
						CheckAusgabedateiComboBox.addStringItem(Ergebnis, true);
					}
				}
				LetzterEintrag = Eintrag;
			}
			resetFocus();
		}
	}

	class CheckAusgabedateiComboBoxResetHistorieAL implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e){
			// Clears the stored history of the output-file box; the history is written out only by
			// saveHistorieUndEinstellungen.
			CheckAusgabedateiComboBox.resetHistory();
			resetFocus();
		}
	}

	class CheckAutorAL implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e){
			// Keeps the CheckAutor menu item and toggle in step; setWerte reads only the toggle
			// into setCheckAutor, and the command line writes the flag as CA.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")){
				CheckAutorCheckBox.setSelected(CheckAutorCheckBoxMenuItem.isSelected());
			}
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") ||
					e.getSource().toString().startsWith("javax.swing.JToggleButton[")){
				CheckAutorCheckBoxMenuItem.setSelected(CheckAutorCheckBox.isSelected());
			}
			resetFocus();
		}
	}

	class CheckCopyrightAL implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e){
			// Same twin copy for CheckCopyright, read by setWerte from the toggle and written as
			// CC on the command line.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")){
				CheckCopyrightCheckBox.setSelected(CheckCopyrightCheckBoxMenuItem.isSelected());
			}
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") ||
					e.getSource().toString().startsWith("javax.swing.JToggleButton[")){
				CheckCopyrightCheckBoxMenuItem.setSelected(CheckCopyrightCheckBox.isSelected());
			}
			resetFocus();
		}
	}

	class CheckdateiAL implements java.awt.event.ActionListener {
		javax.swing.JFileChooser Auswahl = new javax.swing.JFileChooser();
		/**
		 * Same chooser setup as for the output file; only the approve text and the flags passed to
		 * checkDatei differ.
		 */
		public CheckdateiAL() {
			Auswahl.setFileSelectionMode(javax.swing.JFileChooser.FILES_ONLY);
			Auswahl.setApproveButtonText("Auswahl Checkdatei");
		}
		public void actionPerformed(java.awt.event.ActionEvent e){
			if (CheckdateiComboBox.getSelectedIndex() >= 0){
				Auswahl.setCurrentDirectory(new java.io.File((String)CheckdateiComboBox.getSelectedItem()));
			}
			if (Auswahl.showOpenDialog(getContentPane()) == javax.swing.JFileChooser.APPROVE_OPTION){
				// The selected file is checked with the Checkdatei option name and added to the
				// history with true.
				CheckdateiComboBox.addStringItem(de.dorrira.jfi.Uti.FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'D', 'R', "Checkdatei", false, null), true);
			}
		}
	}

	class CheckdateiComboBoxAL implements java.awt.event.ActionListener {
		/**
		 * Remembers the last handled entry, with the same empty-start rule as the output-file box.
		 */
		String LetzterEintrag = "";
		public void actionPerformed(java.awt.event.ActionEvent e){
			resetFocus();
			String Eintrag = (String)CheckdateiComboBox.getSelectedItem();
			if (Eintrag != null){
				// A repeated selection is skipped; a changed one is checked with the read flags
				// and the option name Checkdatei.
				if (Eintrag.compareTo(LetzterEintrag) != 0){
					String Ergebnis = "";
					if (Eintrag.length() == 0){
						CheckdateiComboBox.addStringItem("", true);
					}
					Ergebnis = de.dorrira.jfi.Uti.FDatei.checkDatei(Eintrag, 'D', 'R', "Checkdatei", true);
					if (Ergebnis.length() > 0){
						CheckdateiComboBox.addStringItem(Ergebnis, true);
					}
				}
				LetzterEintrag = Eintrag;
			}
			resetFocus();
		}
	}

	class CheckdateiComboBoxResetHistorieAL implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e){
			// Clears the stored history of the check-file box.
			CheckdateiComboBox.resetHistory();
			resetFocus();
		}
	}

	class CheckPrintAL implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e){
			// Same twin copy for CheckPrint, read into setCheckPrint and exported as CP.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")){
				CheckPrintCheckBox.setSelected(CheckPrintCheckBoxMenuItem.isSelected());
			}
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") ||
					e.getSource().toString().startsWith("javax.swing.JToggleButton[")){
				CheckPrintCheckBoxMenuItem.setSelected(CheckPrintCheckBox.isSelected());
			}
			resetFocus();
		}
	}

	class CheckSerienNummerAL implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e){
			// Same twin copy for CheckSerienNummer, read into setCheckSerienNummer and exported as
			// CS.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")){
				CheckSerienNummerCheckBox.setSelected(CheckSerienNummerCheckBoxMenuItem.isSelected());
			}
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") ||
					e.getSource().toString().startsWith("javax.swing.JToggleButton[")){
				CheckSerienNummerCheckBoxMenuItem.setSelected(CheckSerienNummerCheckBox.isSelected());
			}
			resetFocus();
		}
	}

	class DeltaBeiZeitvergleichSliderCL implements javax.swing.event.ChangeListener {
		public void stateChanged(javax.swing.event.ChangeEvent e){
			// Only the label follows the slider; setWerte reads the value when Check, Run or the
			// command-line export is used.
			DeltaBeiZeitvergleichLabel.setText(" [" + DeltaBeiZeitvergleichSlider.getValue() + "]");
			resetFocus();
		}
	}

	class Exif2ModifyDateAL implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e){
			// Same twin copy for Exif2ModifyDate, read into setExif2ModifyDate and exported as EM.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")){
				Exif2ModifyDateCheckBox.setSelected(Exif2ModifyDateCheckBoxMenuItem.isSelected());
			}
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") ||
					e.getSource().toString().startsWith("javax.swing.JToggleButton[")){
				Exif2ModifyDateCheckBoxMenuItem.setSelected(Exif2ModifyDateCheckBox.isSelected());
			}
			resetFocus();
		}
	}

	class ExifAlleTagsSchreibenAL implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e){
			// Same twin copy for ExifAlleTagsSchreiben, read into setExifAlleTagsSchreiben and
			// exported as W.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")){
				ExifAlleTagsSchreibenCheckBox.setSelected(ExifAlleTagsSchreibenCheckBoxMenuItem.isSelected());
			}
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") ||
					e.getSource().toString().startsWith("javax.swing.JToggleButton[")){
				ExifAlleTagsSchreibenCheckBoxMenuItem.setSelected(ExifAlleTagsSchreibenCheckBox.isSelected());
			}
			resetFocus();
		}
	}

	class ExifBasisdatenSchreibenAL implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e){
			// Same twin copy for ExifBasisdatenSchreiben, read into setExifBasisdatenSchreiben and
			// exported as N.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")){
				ExifBasisdatenSchreibenCheckBox.setSelected(ExifBasisdatenSchreibenCheckBoxMenuItem.isSelected());
			}
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") ||
					e.getSource().toString().startsWith("javax.swing.JToggleButton[")){
				ExifBasisdatenSchreibenCheckBoxMenuItem.setSelected(ExifBasisdatenSchreibenCheckBox.isSelected());
			}
			resetFocus();
		}
	}
	class ExifTagsUeberSchreibenAL implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e){
			// Same twin copy for ExifTagsUeberSchreiben, read into setExifTagsUeberSchreiben and
			// exported as Q.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")){
				ExifTagsUeberSchreibenCheckBox.setSelected(ExifTagsUeberSchreibenCheckBoxMenuItem.isSelected());
			}
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") ||
					e.getSource().toString().startsWith("javax.swing.JToggleButton[")){
				ExifTagsUeberSchreibenCheckBoxMenuItem.setSelected(ExifTagsUeberSchreibenCheckBox.isSelected());
			}
			resetFocus();
		}
	}

	class ExifToolParmComboBoxAL implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e){
			// Unlike the path boxes, the selection is written into renameMedien at once and
			// without a check; setWerte sets it again from the current item before each use. The
			// value is then put back into the history with false as second argument.
			renameMedien.setExifToolParm((String)ExifToolParmComboBox.getSelectedItem());
			ExifToolParmComboBox.addStringItem("" + renameMedien.getExifToolParm(), false);
			resetFocus();
		}
	}

	class ExifToolParmComboBoxResetHistorieAL implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e){
			// Clears the stored history of the exiftool parameter box.
			ExifToolParmComboBox.resetHistory();
			resetFocus();
		}
	}

	class FileNameAutoMinimumSliderCL implements javax.swing.event.ChangeListener {
		public void stateChanged(javax.swing.event.ChangeEvent e){
			// Only the label follows the slider, range 6000 to 9900; the value reaches the backend
			// through setWerte.
			FileNameAutoMinimumLabel.setText(" [" + FileNameAutoMinimumSlider.getValue() + "]");
			resetFocus();
		}
	}

	class FunktionButtonAL implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// Explains the three values T, R and W that the constructor puts into the Funktion
			// box.
			javax.swing.JOptionPane.showMessageDialog(
									getContentPane(),
									"T=Check Namen und Datum der Images (nur Test)" + System.getProperty("line.separator")
									+ "R=Check und rename Dateinamen, change Datum der Images" + System.getProperty("line.separator")
									+ "W=Write Exif-Daten, kein !!! rename von Dateinamen",
									"Info zu: Funktion",
									javax.swing.JOptionPane.INFORMATION_MESSAGE);
			resetFocus();
		}
	}

	class FunktionComboBoxAL implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e){
			// The chosen Funktion goes into renameMedien at once, then back into the box with
			// false as second argument.
			renameMedien.setFunktion((String)FunktionComboBox.getSelectedItem());
			FunktionComboBox.addStringItem("" + renameMedien.getFunktion(), false);
			resetFocus();
		}
	}

	class GPSDatumVerwendenAL implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e){
			// Same twin copy for GPSDatumVerwenden, read into setGPSDatumVerwenden and exported as
			// G.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")){
				GPSDatumVerwendenCheckBox.setSelected(GPSDatumVerwendenCheckBoxMenuItem.isSelected());
			}
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") ||
					e.getSource().toString().startsWith("javax.swing.JToggleButton[")){
				GPSDatumVerwendenCheckBoxMenuItem.setSelected(GPSDatumVerwendenCheckBox.isSelected());
			}
			resetFocus();
		}
	}

	class NamensTabelleButtonAL implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// Explains when the name list is made and that an entry of - suppresses it.
			javax.swing.JOptionPane.showMessageDialog(
									getContentPane(),
									"wirkt nur, wenn <Dateinamen sortierbar machen> gesetzt," + System.getProperty("line.separator")
									+ "wird im Eingabeverzeichnis erstellt, falls >-< wird keine Liste erstellt",
									"Info zu: Name fuer Liste der Namen",
									javax.swing.JOptionPane.INFORMATION_MESSAGE);
			resetFocus();
		}
	}

	class NamensTabelleComboBoxAL implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e){
			// The entry is written into renameMedien at once without a file check, like the
			// exiftool parameters.
			renameMedien.setNamensTabelle((String)NamensTabelleComboBox.getSelectedItem());
			NamensTabelleComboBox.addStringItem("" + renameMedien.getNamensTabelle(), false);
			resetFocus();
		}
	}

	class NamensTabelleComboBoxResetHistorieAL implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e){
			// Clears the stored history of the name-list box.
			NamensTabelleComboBox.resetHistory();
			resetFocus();
		}
	}

	class OriginalDateinamenAL implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e){
			// Same twin copy for OriginalDateinamen, read into setOriginalDateinamen and exported
			// as OR.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")){
				OriginalDateinamenCheckBox.setSelected(OriginalDateinamenCheckBoxMenuItem.isSelected());
			}
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") ||
					e.getSource().toString().startsWith("javax.swing.JToggleButton[")){
				OriginalDateinamenCheckBoxMenuItem.setSelected(OriginalDateinamenCheckBox.isSelected());
			}
			resetFocus();
		}
	}

	class OriginalFileNameAutoAL implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e){
			// Same twin copy for OriginalFileNameAuto, read into setOriginalFileNameAuto and
			// exported as OA.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")){
				OriginalFileNameAutoCheckBox.setSelected(OriginalFileNameAutoCheckBoxMenuItem.isSelected());
			}
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") ||
					e.getSource().toString().startsWith("javax.swing.JToggleButton[")){
				OriginalFileNameAutoCheckBoxMenuItem.setSelected(OriginalFileNameAutoCheckBox.isSelected());
			}
			resetFocus();
		}
	}

	class SortierbareNamenAL implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e){
			// Same twin copy for SortierbareNamen, read into setSortierbareNamen and exported as
			// SN.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")){
				SortierbareNamenCheckBox.setSelected(SortierbareNamenCheckBoxMenuItem.isSelected());
			}
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") ||
					e.getSource().toString().startsWith("javax.swing.JToggleButton[")){
				SortierbareNamenCheckBoxMenuItem.setSelected(SortierbareNamenCheckBox.isSelected());
			}
			resetFocus();
		}
	}

	class SortierbarGrossKleinAL implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e){
			// Same twin copy for SortierbarGrossKlein, read into setSortierbarGrossKlein and
			// exported as SGK.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")){
				SortierbarGrossKleinCheckBox.setSelected(SortierbarGrossKleinCheckBoxMenuItem.isSelected());
			}
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") ||
					e.getSource().toString().startsWith("javax.swing.JToggleButton[")){
				SortierbarGrossKleinCheckBoxMenuItem.setSelected(SortierbarGrossKleinCheckBox.isSelected());
			}
			resetFocus();
		}
	}

	class UnbekannteKamerasHaendelnAL implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e){
			// Same twin copy for UnbekannteKamerasHaendeln, read into setUnbekannteKamerasHaendeln
			// and exported as U.
			if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")){
				UnbekannteKamerasHaendelnCheckBox.setSelected(UnbekannteKamerasHaendelnCheckBoxMenuItem.isSelected());
			}
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[") ||
					e.getSource().toString().startsWith("javax.swing.JToggleButton[")){
				UnbekannteKamerasHaendelnCheckBoxMenuItem.setSelected(UnbekannteKamerasHaendelnCheckBox.isSelected());
			}
			resetFocus();
		}
	}

	class VerzeichnisAL implements java.awt.event.ActionListener {
		javax.swing.JFileChooser Auswahl = new javax.swing.JFileChooser();
		public VerzeichnisAL() {
			// Only directories can be chosen here, unlike the two file options.
			Auswahl.setFileSelectionMode(javax.swing.JFileChooser.DIRECTORIES_ONLY);
			Auswahl.setApproveButtonText("Auswahl Verzeichnis");
		}
		public void actionPerformed(java.awt.event.ActionEvent e){
			if (VerzeichnisComboBox.getSelectedIndex() >= 0){
				Auswahl.setCurrentDirectory(new java.io.File((String)VerzeichnisComboBox.getSelectedItem()));
			}
			if (Auswahl.showOpenDialog(getContentPane()) == javax.swing.JFileChooser.APPROVE_OPTION){
				// The chosen directory is checked with the directory flag and added to the history
				// with true.
				VerzeichnisComboBox.addStringItem(de.dorrira.jfi.Uti.FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'V', 'R', "Verzeichnis", false, null), true);
			}
		}
	}

	class VerzeichnisComboBoxAL implements java.awt.event.ActionListener {
		String LetzterEintrag = "";
		public void actionPerformed(java.awt.event.ActionEvent e){
			resetFocus();
			String Eintrag = (String)VerzeichnisComboBox.getSelectedItem();
			if (Eintrag != null){
				if (Eintrag.compareTo(LetzterEintrag) != 0){
					String Ergebnis = "";
					// Directory entries use the four-argument checkDatei and, unlike the file
					// boxes, get no separate item for an empty entry.
					Ergebnis = de.dorrira.jfi.Uti.FDatei.checkDatei(Eintrag, 'V', 'R', "Verzeichnis");
					if (Ergebnis.length() > 0){
						VerzeichnisComboBox.addStringItem(Ergebnis, true);
					}
				}
				LetzterEintrag = Eintrag;
			}
			resetFocus();
		}
	}

	class VerzeichnisComboBoxResetHistorieAL implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e){
			// Clears the stored history of the directory box.
			VerzeichnisComboBox.resetHistory();
			resetFocus();
		}
	}

	class VorneAbschneidenSliderCL implements javax.swing.event.ChangeListener {
		public void stateChanged(javax.swing.event.ChangeEvent e){
			// Only the label follows the slider, range 0 to 6; setWerte passes the value to
			// setVorneAbschneiden.
			VorneAbschneidenLabel.setText(" [" + VorneAbschneidenSlider.getValue() + "]");
			resetFocus();
		}
	}
	/**
	 * Starts the program on its own: builds the window, titles it RenameMedien (the title the Ende
	 * action looks for), sets the icon and restores the place and size saved under the class name.
	 */
	public static void main(String[] args){
		final javax.swing.JFrame jFrame = new RenameMedienG();
		jFrame.setTitle("RenameMedien");
		// Only on an OS named exactly Mac OS X does the icon go to the dock through
		// com.apple.eawt; any exception there is ignored and the default dock icon stays. Other
		// systems get the frame icon.
		if (FSystemProperties.holenSystemProperty("os.name").compareTo("Mac OS X") == 0){
			try{
				Class<?> classApplication = Class.forName("com.apple.eawt.Application");
				classApplication.newInstance();
				com.apple.eawt.Application.getApplication().setDockIconImage(de.dorrira.jfi.Uti.FGUI.makeImageIcon("Logo.jpg").getImage());
			} catch(@SuppressWarnings("unused") Exception e){
			}
		}
		else {
			jFrame.setIconImage(de.dorrira.jfi.Uti.FGUI.makeImageIcon("Logo.jpg").getImage());
		}

		// Closing the window only disposes it and does not call System.exit.
		jFrame.setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
		// Place and size come from the value that saveHistorieUndEinstellungen stores under
		// OrtGroesse.
		de.dorrira.jfi.Uti.FGUI.setOrtGroesse(jFrame, de.dorrira.jfi.Uti.Futi.getClassName(jFrame));
		jFrame.setVisible(true);
	}
	/**
	 * Manages the current look and feel; its name is saved under LookAndFeel and read back at the
	 * end of the constructor.
	 */
	final FLookAndFeel _FLookAndFeel = new FLookAndFeel();
	javax.swing.JCheckBoxMenuItem _ZeigeParameterCheckBoxMenuItem = null;
	javax.swing.JCheckBoxMenuItem _ResetOutputCheckBoxMenuItem = null;
	javax.swing.JToggleButton _ZeigeParameterCheckBox = null;
	/**
	 * Wall-clock start of the current run in milliseconds, set in doInBackground and used for the
	 * elapsed time in the end line.
	 */
	long _SwingWorker_Start;
	/**
	 * Set by Cancel after a stop call that returned, and cleared at the start of each run; done()
	 * skips its end line while it is set.
	 */
	boolean _SwingWorker_Abbruch;
	/**
	 * The worker's pool thread while doInBackground runs, null otherwise; volatile because the
	 * worker thread writes it and the event thread reads it in Cancel.
	 */
	volatile Thread _SwingWorker_Thread;
	javax.swing.JToggleButton _ResetOutputCheckBox = null;
	javax.swing.JSlider _MsgLevelSlider = null;
	javax.swing.JLabel _MsgLevelLabel = null;
	javax.swing.JLabel _JTextAreaLabel1 = null;
	javax.swing.JLabel _JTextAreaLabel2 = null;
	/**
	 * The south panel with the repeated action buttons; changeButtons adds it to or removes it
	 * from the content pane.
	 */
	javax.swing.JPanel _SJPanel = null;
	javax.swing.JCheckBoxMenuItem _ZeigeButtonsCheckBoxMenuItem = null;
	javax.swing.JCheckBoxMenuItem _MsgLevelMitAnzeigenCheckBoxMenuItem = null;
	javax.swing.JCheckBoxMenuItem _ResetFocusCheckBoxMenuItem = null;
	javax.swing.JCheckBoxMenuItem _TextareaZeilenUmbrechenCheckBoxMenuItem = null;
	javax.swing.JCheckBoxMenuItem _ZeigeDurchlaufzaehlerCheckBoxMenuItem = null;
	javax.swing.JMenuItem _RunMenuItem = null;
	javax.swing.JMenuItem _CancelMenuItem = null;
	javax.swing.JButton _RunButton = null;
	javax.swing.JButton _CancelButton = null;
	javax.swing.JCheckBoxMenuItem _FProtMitUhrzeitCheckBoxMenuItem = null;
	javax.swing.JSlider _ZeilenTextAreaSlider = null;
	javax.swing.JSlider _SpaltenTextAreaSlider = null;
	javax.swing.JLabel _ZeilenTextAreaLabel = null;
	javax.swing.JLabel _SpaltenTextAreaLabel = null;
	/**
	 * The log area; the constructor registers it with FProt, which writes messages into it.
	 */
	de.dorrira.jfi.Uti.FJTextArea _JTextArea = null;
	de.dorrira.jfi.Uti.FJTextArea _JTextArea1 = null;
	de.dorrira.jfi.Uti.FJTextArea _JTextArea2 = null;
	java.awt.Container _ContentPane = null;
	/**
	 * All toggles, menu check items and sliders saved and restored as one group; both twins of an
	 * option are listed because restoring with setSelected fires no action event to sync them.
	 */
	javax.swing.JComponent[] _CheckBoxenUndSlider;
	private boolean _ResetFocus;
	private boolean _TextareaZeilenUmbrechen;
	private boolean _ZeigeDurchlaufzaehler;
	/**
	 * When true, closeCaller disposes the frames titled with _CallerName after run() has opened a
	 * new window.
	 */
	private boolean _CloseCaller;
	private String _CallerName;
	/**
	 * Counts runs of this window, so the first run is numbered 1; the number appears in the start
	 * and end lines and in the V<n> prefix.
	 */
	private int _Anzahl_Runs = 0;
	de.dorrira.jfi.Uti.FJComboBox VerzeichnisComboBox = null;
	de.dorrira.jfi.Uti.FJComboBoxStoreBlankLine ExifToolParmComboBox = null;
	de.dorrira.jfi.Uti.FJComboBox FunktionComboBox = null;
	javax.swing.JCheckBoxMenuItem CheckAutorCheckBoxMenuItem = null;
	javax.swing.JToggleButton CheckAutorCheckBox = null;
	javax.swing.JCheckBoxMenuItem CheckCopyrightCheckBoxMenuItem = null;
	javax.swing.JToggleButton CheckCopyrightCheckBox = null;
	javax.swing.JCheckBoxMenuItem CheckSerienNummerCheckBoxMenuItem = null;
	javax.swing.JToggleButton CheckSerienNummerCheckBox = null;
	de.dorrira.jfi.Uti.FJComboBoxStoreBlankLine CheckdateiComboBox = null;
	de.dorrira.jfi.Uti.FJComboBoxStoreBlankLine CheckAusgabedateiComboBox = null;
	javax.swing.JCheckBoxMenuItem CheckPrintCheckBoxMenuItem = null;
	javax.swing.JToggleButton CheckPrintCheckBox = null;
	javax.swing.JCheckBoxMenuItem GPSDatumVerwendenCheckBoxMenuItem = null;
	javax.swing.JToggleButton GPSDatumVerwendenCheckBox = null;
	javax.swing.JSlider DeltaBeiZeitvergleichSlider = null;
	javax.swing.JLabel DeltaBeiZeitvergleichLabel = null;
	javax.swing.JCheckBoxMenuItem Exif2ModifyDateCheckBoxMenuItem = null;
	javax.swing.JToggleButton Exif2ModifyDateCheckBox = null;
	javax.swing.JCheckBoxMenuItem ExifBasisdatenSchreibenCheckBoxMenuItem = null;
	javax.swing.JToggleButton ExifBasisdatenSchreibenCheckBox = null;
	javax.swing.JCheckBoxMenuItem ExifAlleTagsSchreibenCheckBoxMenuItem = null;
	javax.swing.JToggleButton ExifAlleTagsSchreibenCheckBox = null;
	javax.swing.JCheckBoxMenuItem ExifTagsUeberSchreibenCheckBoxMenuItem = null;
	javax.swing.JToggleButton ExifTagsUeberSchreibenCheckBox = null;
	javax.swing.JCheckBoxMenuItem OriginalFileNameAutoCheckBoxMenuItem = null;
	javax.swing.JToggleButton OriginalFileNameAutoCheckBox = null;
	javax.swing.JSlider FileNameAutoMinimumSlider = null;
	javax.swing.JLabel FileNameAutoMinimumLabel = null;
	javax.swing.JCheckBoxMenuItem OriginalDateinamenCheckBoxMenuItem = null;
	javax.swing.JToggleButton OriginalDateinamenCheckBox = null;
	javax.swing.JCheckBoxMenuItem SortierbareNamenCheckBoxMenuItem = null;
	javax.swing.JToggleButton SortierbareNamenCheckBox = null;
	javax.swing.JCheckBoxMenuItem AutomatischVorneAbschneidenCheckBoxMenuItem = null;
	javax.swing.JToggleButton AutomatischVorneAbschneidenCheckBox = null;
	javax.swing.JSlider VorneAbschneidenSlider = null;
	javax.swing.JLabel VorneAbschneidenLabel = null;
	javax.swing.JCheckBoxMenuItem SortierbarGrossKleinCheckBoxMenuItem = null;
	javax.swing.JToggleButton SortierbarGrossKleinCheckBox = null;
	javax.swing.JCheckBoxMenuItem UnbekannteKamerasHaendelnCheckBoxMenuItem = null;
	javax.swing.JToggleButton UnbekannteKamerasHaendelnCheckBox = null;
	de.dorrira.jfi.Uti.FJComboBox NamensTabelleComboBox = null;
	/**
	 * The backend whose parameters the controls edit; the GUI listeners and the worker share this
	 * one instance.
	 */
	RenameMedien renameMedien = new RenameMedien();
	/**
	 * Builds menus, toolbar and option panels, then restores saved control states and applies
	 * them; the order matters because several steps read controls made earlier.
	 */
	public RenameMedienG() {
		// Fetches the FGUI singleton before the look and feel is set; the hashCode result is not
		// used.
		FGUI fGUI = FGUI.instance();
		fGUI.hashCode();
		try{
			// The preferred look and feel is set before any control is created, so every component
			// picks it up; a failure keeps the current one.
			javax.swing.UIManager.setLookAndFeel(FLookAndFeel.getPreferredLookAndFeel());
		} catch(@SuppressWarnings("unused") Exception e){
		}
		// Runs before the combo boxes that keep histories are made.
		de.dorrira.jfi.Uti.FGUI.instance().checkHistoriePfad();
		loadParameterOhneGUI();

		javax.swing.JMenuBar menueLeiste = new javax.swing.JMenuBar();
		javax.swing.JMenu menueDatei = new javax.swing.JMenu("Datei");
		menueDatei.setMnemonic('D');
		menueLeiste.add(menueDatei);
		javax.swing.JMenu menueBearbeiten = new javax.swing.JMenu("Bearbeiten");
		menueBearbeiten.setMnemonic('B');
		menueLeiste.add(menueBearbeiten);
		javax.swing.JMenu menueAnsicht = new javax.swing.JMenu("Ansicht");
		menueAnsicht.setMnemonic('A');
		menueLeiste.add(menueAnsicht);
		javax.swing.JMenu menueOptionen = new javax.swing.JMenu("Optionen");
		menueOptionen.setMnemonic('O');
		menueLeiste.add(menueOptionen);
		javax.swing.JMenu menueExtras = new javax.swing.JMenu("Extras");
		menueExtras.setMnemonic('E');
		menueLeiste.add(menueExtras);
		javax.swing.JMenu menueHilfe = new javax.swing.JMenu("Hilfe");
		menueHilfe.setMnemonic('H');
		menueLeiste.add(menueHilfe);

		javax.swing.ImageIcon ClearIcon = de.dorrira.jfi.Uti.FGUI.makeImageIcon("Clear.gif");
		javax.swing.ImageIcon CheckIcon = de.dorrira.jfi.Uti.FGUI.makeImageIcon("Check.gif");
		javax.swing.ImageIcon RunIcon = de.dorrira.jfi.Uti.FGUI.makeImageIcon("Run.gif");
		javax.swing.ImageIcon CancelIcon = de.dorrira.jfi.Uti.FGUI.makeImageIcon("Stop2.gif");
		javax.swing.ImageIcon CommandLineIcon = de.dorrira.jfi.Uti.FGUI.makeImageIcon("CommandLine.gif");
		javax.swing.ImageIcon EndeIcon = de.dorrira.jfi.Uti.FGUI.makeImageIcon("Ende.gif");
		javax.swing.ImageIcon EndeAllIcon = de.dorrira.jfi.Uti.FGUI.makeImageIcon("EndeAll.gif");
		javax.swing.ImageIcon CopyIcon = de.dorrira.jfi.Uti.FGUI.makeImageIcon("Copy.gif");
		javax.swing.ImageIcon HilfeIcon = de.dorrira.jfi.Uti.FGUI.makeImageIcon("Hilfe.gif");
		javax.swing.ImageIcon SpeichernAlleIcon = de.dorrira.jfi.Uti.FGUI.makeImageIcon("SaveAll.gif");

		// Each listener is created once and shared by the menu item, the toolbar button and the
		// south-panel button of the same action, so all of them run the same code and, for the
		// path options, open the same file chooser.
		java.awt.event.ActionListener _endeAL = new _EndeAL();
		java.awt.event.ActionListener _endeAllAL = new _EndeAllAL();
		java.awt.event.ActionListener _checkAL = new _CheckAL();
		java.awt.event.ActionListener _runAL = new _RunAL();
		java.awt.event.ActionListener _cancelAL = new _CancelAL();
		java.awt.event.ActionListener _commandLineAL = new _CommandLineAL();
		java.awt.event.ActionListener _copyAL = new _CopyAL();
		java.awt.event.ActionListener _clearOutputAL = new _ClearOutputAL();
		java.awt.event.ActionListener _resetOutputAL = new _ResetOutputAL();
		java.awt.event.ActionListener _lookAndFeelAL = new _LookAndFeelAL();
		java.awt.event.ActionListener _zeigeParameterAL = new _ZeigeParameterAL();
		java.awt.event.ActionListener _zeigeButtonsAL = new _ZeigeButtonsAL();
		java.awt.event.ActionListener _msgLevelMitAnzeigenAL = new _MsgLevelMitAnzeigenAL();
		java.awt.event.ActionListener _zeigeDurchlaufzaehlerAL = new _ZeigeDurchlaufzaehlerAL();
		java.awt.event.ActionListener _resetFocusAL = new _ResetFocusAL();
		java.awt.event.ActionListener _textareaZeilenUmbrechenAL = new _TextareaZeilenUmbrechenAL();
		java.awt.event.ActionListener _fProtMitUhrzeitAL = new _FProtMitUhrzeitAL();
		java.awt.event.ActionListener _speichernAlleAL = new _SpeichernAlleAL();
		java.awt.event.ActionListener _hilfeAL = new _HilfeAL();
		java.awt.event.ActionListener _ueberAL = new _UeberAL();
		javax.swing.event.ChangeListener _msgLevelSliderCL = new _MsgLevelSliderCL();
		javax.swing.event.ChangeListener _zeilenTextAreaSliderCL = new _ZeilenTextAreaSliderCL();
		javax.swing.event.ChangeListener _spaltenTextAreaSliderCL = new _SpaltenTextAreaSliderCL();
		javax.swing.event.CaretListener _textAreaCL = new _TextAreaCL();
		java.awt.event.ActionListener verzeichnisAL = new VerzeichnisAL();
		java.awt.event.ActionListener verzeichnisComboBoxAL = new VerzeichnisComboBoxAL();
		java.awt.event.ActionListener verzeichnisComboBoxResetHistorieAL = new VerzeichnisComboBoxResetHistorieAL();
		java.awt.event.ActionListener exifToolParmComboBoxAL = new ExifToolParmComboBoxAL();
		java.awt.event.ActionListener exifToolParmComboBoxResetHistorieAL = new ExifToolParmComboBoxResetHistorieAL();
		java.awt.event.ActionListener funktionComboBoxAL = new FunktionComboBoxAL();
		java.awt.event.ActionListener funktionButtonAL = new FunktionButtonAL();
		java.awt.event.ActionListener checkAutorAL = new CheckAutorAL();
		java.awt.event.ActionListener checkCopyrightAL = new CheckCopyrightAL();
		java.awt.event.ActionListener checkSerienNummerAL = new CheckSerienNummerAL();
		java.awt.event.ActionListener checkdateiAL = new CheckdateiAL();
		java.awt.event.ActionListener checkdateiComboBoxAL = new CheckdateiComboBoxAL();
		java.awt.event.ActionListener checkdateiComboBoxResetHistorieAL = new CheckdateiComboBoxResetHistorieAL();
		java.awt.event.ActionListener checkAusgabedateiAL = new CheckAusgabedateiAL();
		java.awt.event.ActionListener checkAusgabedateiComboBoxAL = new CheckAusgabedateiComboBoxAL();
		java.awt.event.ActionListener checkAusgabedateiComboBoxResetHistorieAL = new CheckAusgabedateiComboBoxResetHistorieAL();
		java.awt.event.ActionListener checkPrintAL = new CheckPrintAL();
		java.awt.event.ActionListener gPSDatumVerwendenAL = new GPSDatumVerwendenAL();
		javax.swing.event.ChangeListener deltaBeiZeitvergleichSliderCL = new DeltaBeiZeitvergleichSliderCL();
		java.awt.event.ActionListener exif2ModifyDateAL = new Exif2ModifyDateAL();
		java.awt.event.ActionListener exifBasisdatenSchreibenAL = new ExifBasisdatenSchreibenAL();
		java.awt.event.ActionListener exifAlleTagsSchreibenAL = new ExifAlleTagsSchreibenAL();
		java.awt.event.ActionListener exifTagsUeberSchreibenAL = new ExifTagsUeberSchreibenAL();
		java.awt.event.ActionListener originalFileNameAutoAL = new OriginalFileNameAutoAL();
		javax.swing.event.ChangeListener fileNameAutoMinimumSliderCL = new FileNameAutoMinimumSliderCL();
		java.awt.event.ActionListener originalDateinamenAL = new OriginalDateinamenAL();
		java.awt.event.ActionListener sortierbareNamenAL = new SortierbareNamenAL();
		java.awt.event.ActionListener automatischVorneAbschneidenAL = new AutomatischVorneAbschneidenAL();
		javax.swing.event.ChangeListener vorneAbschneidenSliderCL = new VorneAbschneidenSliderCL();
		java.awt.event.ActionListener sortierbarGrossKleinAL = new SortierbarGrossKleinAL();
		java.awt.event.ActionListener unbekannteKamerasHaendelnAL = new UnbekannteKamerasHaendelnAL();
		java.awt.event.ActionListener namensTabelleComboBoxAL = new NamensTabelleComboBoxAL();
		java.awt.event.ActionListener namensTabelleComboBoxResetHistorieAL = new NamensTabelleComboBoxResetHistorieAL();
		java.awt.event.ActionListener namensTabelleButtonAL = new NamensTabelleButtonAL();

		// The Datei menu items open the same choosers as the buttons beside the path boxes.
		menueDatei.add(FGUI.makeJMenuItem("Verzeichnis", verzeichnisAL));
		menueDatei.add(FGUI.makeJMenuItem("Checkdatei", checkdateiAL));
		menueDatei.add(FGUI.makeJMenuItem("CheckAusgabedatei", checkAusgabedateiAL));
		menueDatei.addSeparator();
		menueDatei.add(FGUI.makeJMenuItem("Ende", "Beenden", EndeIcon, 'B', _endeAL));
		menueDatei.add(FGUI.makeJMenuItem("Beenden alle Java-Applikationen von M.Mustermann", EndeAllIcon, 'A', _endeAllAL));

		menueBearbeiten.add(FGUI.makeJMenuItem("Check", "Check Parameter", CheckIcon, 'C', _checkAL));
		_RunMenuItem = FGUI.makeJMenuItem("_Run", "Ausfuehren", RunIcon, 'A', _runAL);
		menueBearbeiten.add(_RunMenuItem);
		_CancelMenuItem = FGUI.makeJMenuItem("_Cancel", "Abbrechen", CancelIcon, 'X', _cancelAL);
		menueBearbeiten.add(_CancelMenuItem);
		menueBearbeiten.add(FGUI.makeJMenuItem("CommandlineAufruf", "Commandline Aufruf in Zwischenablage kopieren", CommandLineIcon, 'L', _commandLineAL));
		menueBearbeiten.add(FGUI.makeJMenuItem("Copy", "Kopieren in Zwischenablage", CopyIcon, 'K', _copyAL));
		menueBearbeiten.add(FGUI.makeJMenuItem("ClearOutput", "Clear Output", ClearIcon, 'R', _clearOutputAL));

		// _FLookAndFeel fills the Ansicht menu with its entries and sends their action commands to
		// _lookAndFeelAL.
		_FLookAndFeel.setMenue(menueAnsicht, _lookAndFeelAL);

		// <- _TextareaZeilenUmbrechen
		_TextareaZeilenUmbrechenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_TextareaZeilenUmbrechenCheckBoxMenuItem", "Zeilen Umbrechen in Textarea", _textareaZeilenUmbrechenAL);
		// View settings start unselected; saved states come back later through
		// restoreCheckBoxenUndSlider.
		_TextareaZeilenUmbrechenCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_TextareaZeilenUmbrechenCheckBoxMenuItem);
		// -> _TextareaZeilenUmbrechen

		// <- _MsgLevelMitAnzeigen
		_MsgLevelMitAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_MsgLevelMitAnzeigen", "MsgLevel bei Meldungen mit anzeigen", _msgLevelMitAnzeigenAL);
		_MsgLevelMitAnzeigenCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_MsgLevelMitAnzeigenCheckBoxMenuItem);
		// -> _MsgLevelMitAnzeigen

		// <- _FProtMitUhrzeit
		_FProtMitUhrzeitCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_FProtMitUhrzeit", "Uhrzeit bei Meldungen mit anzeigen", _fProtMitUhrzeitAL);
		_FProtMitUhrzeitCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_FProtMitUhrzeitCheckBoxMenuItem);
		// -> _FProtMitUhrzeit

		// <- _ZeigeButtons
		_ZeigeButtonsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeButtons", "Zeige Buttons", _zeigeButtonsAL);
		_ZeigeButtonsCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_ZeigeButtonsCheckBoxMenuItem);
		// -> _ZeigeButtons

		// <- _ResetOutputCheckBoxMenuItem
		_ResetOutputCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetOutputCheckBoxMenuItem", "Reset Output", _resetOutputAL);
		_ResetOutputCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_ResetOutputCheckBoxMenuItem);
		// -> _ResetOutputCheckBoxMenuItem

		// <- _ZeigeParameterCheckBoxMenuItem
		_ZeigeParameterCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeParameterCheckBoxMenuItem", "Zeige Parameter", _zeigeParameterAL);
		_ZeigeParameterCheckBoxMenuItem.setSelected(false);
		menueAnsicht.add(_ZeigeParameterCheckBoxMenuItem);
		// -> _ZeigeParameterCheckBoxMenuItem

		// <- CheckAutor
		CheckAutorCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("CheckAutor", "Artist (Kuenstler) ueberpruefen", checkAutorAL);
		// Option menu items start from the backend's current values; the restore at the end of the
		// constructor may replace them.
		CheckAutorCheckBoxMenuItem.setSelected(renameMedien.isCheckAutor());
		menueOptionen.add(CheckAutorCheckBoxMenuItem);
		// -> CheckAutor

		// <- CheckCopyright
		CheckCopyrightCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("CheckCopyright", "Copyright ueberpruefen", checkCopyrightAL);
		CheckCopyrightCheckBoxMenuItem.setSelected(renameMedien.isCheckCopyright());
		menueOptionen.add(CheckCopyrightCheckBoxMenuItem);
		// -> CheckCopyright

		// <- CheckSerienNummer
		CheckSerienNummerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("CheckSerienNummer", "Seriennummer der Camera ueberpruefen", checkSerienNummerAL);
		CheckSerienNummerCheckBoxMenuItem.setSelected(renameMedien.isCheckSerienNummer());
		menueOptionen.add(CheckSerienNummerCheckBoxMenuItem);
		// -> CheckSerienNummer

		// <- CheckPrint
		CheckPrintCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("CheckPrint", "Checkangaben ausgeben ", checkPrintAL);
		CheckPrintCheckBoxMenuItem.setSelected(renameMedien.isCheckPrint());
		menueOptionen.add(CheckPrintCheckBoxMenuItem);
		// -> CheckPrint

		// <- GPSDatumVerwenden
		GPSDatumVerwendenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("GPSDatumVerwenden", "GPSDatum statt ExifOriginalDatum verwenden", gPSDatumVerwendenAL);
		GPSDatumVerwendenCheckBoxMenuItem.setSelected(renameMedien.isGPSDatumVerwenden());
		menueOptionen.add(GPSDatumVerwendenCheckBoxMenuItem);
		// -> GPSDatumVerwenden

		// <- Exif2ModifyDate
		Exif2ModifyDateCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("Exif2ModifyDate", "ExifDatum nach Filedatum schreiben", exif2ModifyDateAL);
		Exif2ModifyDateCheckBoxMenuItem.setSelected(renameMedien.isExif2ModifyDate());
		menueOptionen.add(Exif2ModifyDateCheckBoxMenuItem);
		// -> Exif2ModifyDate

		// <- ExifBasisdatenSchreiben
		ExifBasisdatenSchreibenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("ExifBasisdatenSchreiben", "Nur FileNumber, Seriennummer, Modell, ... mit Exiftool schreiben", exifBasisdatenSchreibenAL);
		ExifBasisdatenSchreibenCheckBoxMenuItem.setSelected(renameMedien.isExifBasisdatenSchreiben());
		menueOptionen.add(ExifBasisdatenSchreibenCheckBoxMenuItem);
		// -> ExifBasisdatenSchreiben

		// <- ExifAlleTagsSchreiben
		ExifAlleTagsSchreibenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("ExifAlleTagsSchreiben", "alle ExifTags mit Exiftool schreiben", exifAlleTagsSchreibenAL);
		ExifAlleTagsSchreibenCheckBoxMenuItem.setSelected(renameMedien.isExifAlleTagsSchreiben());
		menueOptionen.add(ExifAlleTagsSchreibenCheckBoxMenuItem);
		// -> ExifAlleTagsSchreiben

		// <- ExifTagsUeberSchreiben
		ExifTagsUeberSchreibenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("ExifTagsUeberSchreiben", "vorhandene ExifTags ueberschreiben", exifTagsUeberSchreibenAL);
		ExifTagsUeberSchreibenCheckBoxMenuItem.setSelected(renameMedien.isExifTagsUeberSchreiben());
		menueOptionen.add(ExifTagsUeberSchreibenCheckBoxMenuItem);
		// -> ExifTagsUeberSchreiben

		// <- OriginalFileNameAuto
		OriginalFileNameAutoCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("OriginalFileNameAuto", "OriginalFileName automatisch setzen, falls nicht ermittelbar", originalFileNameAutoAL);
		OriginalFileNameAutoCheckBoxMenuItem.setSelected(renameMedien.isOriginalFileNameAuto());
		menueOptionen.add(OriginalFileNameAutoCheckBoxMenuItem);
		// -> OriginalFileNameAuto

		// <- OriginalDateinamen
		OriginalDateinamenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("OriginalDateinamen", "Rename zu Original-Dateinamen ", originalDateinamenAL);
		OriginalDateinamenCheckBoxMenuItem.setSelected(renameMedien.isOriginalDateinamen());
		menueOptionen.add(OriginalDateinamenCheckBoxMenuItem);
		// -> OriginalDateinamen

		// <- SortierbareNamen
		SortierbareNamenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("SortierbareNamen", "Dateinamen sortierbar machen", sortierbareNamenAL);
		SortierbareNamenCheckBoxMenuItem.setSelected(renameMedien.isSortierbareNamen());
		menueOptionen.add(SortierbareNamenCheckBoxMenuItem);
		// -> SortierbareNamen

		// <- AutomatischVorneAbschneiden
		AutomatischVorneAbschneidenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("AutomatischVorneAbschneiden", "Dateinamen sortierbar mit String: Stellen vorne automatisch abschneiden", automatischVorneAbschneidenAL);
		AutomatischVorneAbschneidenCheckBoxMenuItem.setSelected(renameMedien.isAutomatischVorneAbschneiden());
		menueOptionen.add(AutomatischVorneAbschneidenCheckBoxMenuItem);
		// -> AutomatischVorneAbschneiden

		// <- SortierbarGrossKlein
		SortierbarGrossKleinCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("SortierbarGrossKlein", "Dateinamen sortierbar mit String in Grosskleinschreibung", sortierbarGrossKleinAL);
		SortierbarGrossKleinCheckBoxMenuItem.setSelected(renameMedien.isSortierbarGrossKlein());
		menueOptionen.add(SortierbarGrossKleinCheckBoxMenuItem);
		// -> SortierbarGrossKlein

		// <- UnbekannteKamerasHaendeln
		UnbekannteKamerasHaendelnCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("UnbekannteKamerasHaendeln", "Bilder mit unbekannter Kamera automatisch mit beruecksichtigen", unbekannteKamerasHaendelnAL);
		UnbekannteKamerasHaendelnCheckBoxMenuItem.setSelected(renameMedien.isUnbekannteKamerasHaendeln());
		menueOptionen.add(UnbekannteKamerasHaendelnCheckBoxMenuItem);
		// -> UnbekannteKamerasHaendeln

		// <- _ZeigeDurchlaufzaehler
		_ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ZeigeDurchlaufzaehler", "Nummer der Verarbeitung bei jeder Meldung anzeigen", _zeigeDurchlaufzaehlerAL);
		// The run-counter display starts off here; the constructor copies the restored state into
		// its flag.
		_ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(_ZeigeDurchlaufzaehlerCheckBoxMenuItem);
		// -> _ZeigeDurchlaufzaehler

		// <- _ResetFocus
		_ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("_ResetFocus", "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden", _resetFocusAL);
		// Focus reset starts off; the restored state is copied into the flag later in the
		// constructor.
		_ResetFocusCheckBoxMenuItem.setSelected(false);
		menueOptionen.add(_ResetFocusCheckBoxMenuItem);
		// -> _ResetFocus

		menueExtras.add(FGUI.makeJMenuItem("SpeichernEinstellungen", "Einstellungen und Historien speichern", SpeichernAlleIcon, 'S', _speichernAlleAL));

		menueHilfe.add(FGUI.makeJMenuItem("Help", "Hilfe", HilfeIcon, 'H', _hilfeAL));
		menueHilfe.add(FGUI.makeJMenuItem("About", "Ueber RenameMedien", null, 'U', _ueberAL));

		javax.swing.JToolBar aJToolBar = new javax.swing.JToolBar();
		aJToolBar.setFloatable(false);
		aJToolBar.add(FGUI.makeToolBarJButton("Check", CheckIcon, "Check Parameter", _checkAL));
		_RunButton = FGUI.makeToolBarJButton("Run", RunIcon, "Ausfuehren", _runAL);
		aJToolBar.add(_RunButton);
		_CancelButton = FGUI.makeToolBarJButton("Cancel", CancelIcon, "Abbrechen", _cancelAL);
		// changeRunButtons touches both buttons and both menu items, so it can run only after
		// _CancelButton exists; it starts the window with Run enabled and Cancel disabled.
		changeRunButtons(true);
		aJToolBar.add(_CancelButton);
		aJToolBar.add(FGUI.makeToolBarJButton("CommandlineAufruf", CommandLineIcon, "Commandline Aufruf in Zwischenablage kopieren", _commandLineAL));
		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("Copy", CopyIcon, "Kopieren in Zwischenablage", _copyAL));
		aJToolBar.add(FGUI.makeToolBarJButton("ClearOutput", ClearIcon, "Output zuruecksetzen", _clearOutputAL));
		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("SpeichernEinstellungen", SpeichernAlleIcon, "Einstellungen und Historien speichern", _speichernAlleAL));
		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("Ende", EndeIcon, "Beenden", _endeAL));
		aJToolBar.add(FGUI.makeToolBarJButton(EndeAllIcon, "Beenden alle Java-Applikationen von M.Mustermann", _endeAllAL));
		aJToolBar.addSeparator();
		aJToolBar.add(FGUI.makeToolBarJButton("Help", HilfeIcon, "Hilfe anzeigen", _hilfeAL));
		// The toolbar sits inside the menu bar, after the menus.
		menueLeiste.add(aJToolBar);

		setJMenuBar(menueLeiste);

		_ContentPane = getContentPane();
		_ContentPane.setLayout(new java.awt.BorderLayout());
		javax.swing.JPanel allJPanel = new javax.swing.JPanel();
		// JPanel's default layout is FlowLayout, which makes the cast valid; halving the default
		// gap of 5 gives 2 by integer division.
		java.awt.FlowLayout allJPanelLayoutManager = (java.awt.FlowLayout) allJPanel.getLayout();
		allJPanelLayoutManager.setVgap(allJPanelLayoutManager.getVgap()/2);

		// Option switches are made as toggle buttons, which is why the twin listeners also accept
		// the JToggleButton prefix.
		final boolean CheckBoxAlsToggleButton = true;

		final boolean PanelsMitBorder = true;
		javax.swing.JPanel n1JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n1JPanel.add(FGUI.makeJButton("Verzeichnis", "Eingabeverzeichnis", verzeichnisAL));
		// History combo boxes are keyed by the class name from Futi.getClassName followed by the
		// option name.
		VerzeichnisComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Verzeichnis", "", verzeichnisComboBoxAL);
		// The backend default is added only when no history was loaded and the default is not
		// empty.
		if (VerzeichnisComboBox.getItemCount() == 0 && renameMedien.getDefault("Verzeichnis", "String").length() > 0){
			VerzeichnisComboBox.addItem(renameMedien.getDefault("Verzeichnis", "String"));
		}
		n1JPanel.add(VerzeichnisComboBox);
		n1JPanel.add(FGUI.makeJButton("Reset", verzeichnisComboBoxResetHistorieAL));
		allJPanel.add(n1JPanel);

		javax.swing.JPanel n2JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n2JPanel.add(new javax.swing.JLabel("zuaetzliche Exiftool-Parameter"));
		ExifToolParmComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".ExifToolParm", "", exifToolParmComboBoxAL);
		if (ExifToolParmComboBox.getItemCount() == 0 && renameMedien.getDefault("ExifToolParm", "String").length() > 0){
			ExifToolParmComboBox.addStringItem(renameMedien.getDefault("ExifToolParm", "String"), false);
		}
		n2JPanel.add(ExifToolParmComboBox);
		n2JPanel.add(FGUI.makeJButton("Reset", exifToolParmComboBoxResetHistorieAL));
		// One tooltip text is set on the panel and on each of its children, so it shows wherever
		// the pointer rests in that group.
		String ToolTipText = "z.B.: -if '$directory !~ /Urlaub/' um Verzeichnisse, die Urlaub enthalten auszuschliessen";
		ToolTipText += ", Hochkomma auf Windows doppelt, auf Mac einfach";
		n2JPanel.setToolTipText(ToolTipText);
		// Each child is cast to JComponent; a child of another type would throw
		// ClassCastException.
		for (int i = 0; i < n2JPanel.getComponentCount(); i++){
			javax.swing.JComponent JComponent4ToolTipText = (javax.swing.JComponent)n2JPanel.getComponent(i);
			JComponent4ToolTipText.setToolTipText(ToolTipText);
		}
		allJPanel.add(n2JPanel);

		javax.swing.JPanel n3JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n3JPanel.add(FGUI.makeJButton("Funktion", funktionButtonAL));
		String ersterEintrag;
		// The Funktion box is not editable, so only listed values can be chosen.
		FunktionComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".Funktion", "", funktionComboBoxAL, false);
		FunktionComboBox.setEditable(false);
		// The first history entry is noted before T, R and W are added and is then added again
		// with true; with no history it is the empty string.
		if (FunktionComboBox.getItemCount() == 0){
			ersterEintrag = "";
		} else {
			ersterEintrag = (String)FunktionComboBox.getItemAt(0);
		}
		FunktionComboBox.addStringItem("T", true, false);
		FunktionComboBox.addStringItem("R", true, false);
		FunktionComboBox.addStringItem("W", true, false);
		FunktionComboBox.addStringItem(ersterEintrag, true);
		if (FunktionComboBox.getItemCount() == 0 && renameMedien.getDefault("Funktion", "String").length() > 0){
			FunktionComboBox.addStringItem(renameMedien.getDefault("Funktion", "String"), false);
		}
		n3JPanel.add(FunktionComboBox);
		allJPanel.add(n3JPanel);

		javax.swing.JPanel n4JPanel = FGUI.makeJPanel(PanelsMitBorder);
		CheckAutorCheckBox = FGUI.makeJCheckBox("CheckAutor", "Artist (Kuenstler) ueberpruefen", CheckBoxAlsToggleButton, checkAutorAL);
		CheckAutorCheckBox.setSelected(renameMedien.isCheckAutor());
		n4JPanel.add(CheckAutorCheckBox);
		allJPanel.add(n4JPanel);

		javax.swing.JPanel n5JPanel = FGUI.makeJPanel(PanelsMitBorder);
		CheckCopyrightCheckBox = FGUI.makeJCheckBox("CheckCopyright", "Copyright ueberpruefen", CheckBoxAlsToggleButton, checkCopyrightAL);
		CheckCopyrightCheckBox.setSelected(renameMedien.isCheckCopyright());
		n5JPanel.add(CheckCopyrightCheckBox);
		allJPanel.add(n5JPanel);

		javax.swing.JPanel n6JPanel = FGUI.makeJPanel(PanelsMitBorder);
		CheckSerienNummerCheckBox = FGUI.makeJCheckBox("CheckSerienNummer", "Seriennummer der Camera ueberpruefen", CheckBoxAlsToggleButton, checkSerienNummerAL);
		CheckSerienNummerCheckBox.setSelected(renameMedien.isCheckSerienNummer());
		n6JPanel.add(CheckSerienNummerCheckBox);
		allJPanel.add(n6JPanel);

		javax.swing.JPanel n7JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n7JPanel.add(FGUI.makeJButton("Checkdatei", "Datei mit zusaetzlichen Checkangaben", checkdateiAL));
		CheckdateiComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".Checkdatei", "", checkdateiComboBoxAL);
		if (CheckdateiComboBox.getItemCount() == 0 && renameMedien.getDefault("Checkdatei", "String").length() > 0){
			CheckdateiComboBox.addItem(renameMedien.getDefault("Checkdatei", "String"));
		}
		n7JPanel.add(CheckdateiComboBox);
		n7JPanel.add(FGUI.makeJButton("Reset", checkdateiComboBoxResetHistorieAL));
		// The tooltip describes the tab-separated line format of the check file.
		ToolTipText = "Format: Kameramodel (Exif)[tab]Kameranummer(Exif)[tab]gueltig von (jjjj.mm.tt)[tab]";
		ToolTipText += ", gueltig von (jjjj.mm.tt)[tab]Prefix (fuer Dateinamen) Hersteller[tab]Prefix Kameramodel";
		n7JPanel.setToolTipText(ToolTipText);
		for (int i = 0; i < n7JPanel.getComponentCount(); i++){
			javax.swing.JComponent JComponent4ToolTipText = (javax.swing.JComponent)n7JPanel.getComponent(i);
			JComponent4ToolTipText.setToolTipText(ToolTipText);
		}
		allJPanel.add(n7JPanel);

		javax.swing.JPanel n8JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n8JPanel.add(FGUI.makeJButton("CheckAusgabedatei", "Checkangaben auf Datei ausgeben", checkAusgabedateiAL));
		CheckAusgabedateiComboBox = fGUI.makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".CheckAusgabedatei", "", checkAusgabedateiComboBoxAL);
		if (CheckAusgabedateiComboBox.getItemCount() == 0 && renameMedien.getDefault("CheckAusgabedatei", "String").length() > 0){
			CheckAusgabedateiComboBox.addItem(renameMedien.getDefault("CheckAusgabedatei", "String"));
		}
		n8JPanel.add(CheckAusgabedateiComboBox);
		n8JPanel.add(FGUI.makeJButton("Reset", checkAusgabedateiComboBoxResetHistorieAL));
		allJPanel.add(n8JPanel);

		javax.swing.JPanel n9JPanel = FGUI.makeJPanel(PanelsMitBorder);
		CheckPrintCheckBox = FGUI.makeJCheckBox("CheckPrint", "Checkangaben ausgeben ", CheckBoxAlsToggleButton, checkPrintAL);
		CheckPrintCheckBox.setSelected(renameMedien.isCheckPrint());
		n9JPanel.add(CheckPrintCheckBox);
		allJPanel.add(n9JPanel);

		javax.swing.JPanel n10JPanel = FGUI.makeJPanel(PanelsMitBorder);
		GPSDatumVerwendenCheckBox = FGUI.makeJCheckBox("GPSDatumVerwenden", "GPSDatum statt ExifOriginalDatum verwenden", CheckBoxAlsToggleButton, gPSDatumVerwendenAL);
		GPSDatumVerwendenCheckBox.setSelected(renameMedien.isGPSDatumVerwenden());
		n10JPanel.add(GPSDatumVerwendenCheckBox);
		allJPanel.add(n10JPanel);

		javax.swing.JPanel n11JPanel = FGUI.makeJPanel(PanelsMitBorder);
			DeltaBeiZeitvergleichLabel = new javax.swing.JLabel();
			// Range 0 to 10 seconds with start value 0; the restore and getWerte may move it
			// later.
			DeltaBeiZeitvergleichSlider  = FGUI.makeJSlider ("DeltaBeiZeitvergleich", 0, 10, 0, "erlaubter Zeitunterschied zwischen Exif- und Dateidatum in Sekunden",
				deltaBeiZeitvergleichSliderCL, DeltaBeiZeitvergleichLabel, n11JPanel, true);
		allJPanel.add(n11JPanel);

		javax.swing.JPanel n12JPanel = FGUI.makeJPanel(PanelsMitBorder);
		Exif2ModifyDateCheckBox = FGUI.makeJCheckBox("Exif2ModifyDate", "ExifDatum nach Filedatum schreiben", CheckBoxAlsToggleButton, exif2ModifyDateAL);
		Exif2ModifyDateCheckBox.setSelected(renameMedien.isExif2ModifyDate());
		n12JPanel.add(Exif2ModifyDateCheckBox);
		allJPanel.add(n12JPanel);

		javax.swing.JPanel n13JPanel = FGUI.makeJPanel(PanelsMitBorder);
		ExifBasisdatenSchreibenCheckBox = FGUI.makeJCheckBox("ExifBasisdatenSchreiben", "Nur FileNumber, Seriennummer, Modell, ... mit Exiftool schreiben", CheckBoxAlsToggleButton, exifBasisdatenSchreibenAL);
		ExifBasisdatenSchreibenCheckBox.setSelected(renameMedien.isExifBasisdatenSchreiben());
		n13JPanel.add(ExifBasisdatenSchreibenCheckBox);
		allJPanel.add(n13JPanel);

		javax.swing.JPanel n14JPanel = FGUI.makeJPanel(PanelsMitBorder);
		ExifAlleTagsSchreibenCheckBox = FGUI.makeJCheckBox("ExifAlleTagsSchreiben", "alle ExifTags mit Exiftool schreiben", CheckBoxAlsToggleButton, exifAlleTagsSchreibenAL);
		ExifAlleTagsSchreibenCheckBox.setSelected(renameMedien.isExifAlleTagsSchreiben());
		n14JPanel.add(ExifAlleTagsSchreibenCheckBox);
		allJPanel.add(n14JPanel);

		javax.swing.JPanel n15JPanel = FGUI.makeJPanel(PanelsMitBorder);
		ExifTagsUeberSchreibenCheckBox = FGUI.makeJCheckBox("ExifTagsUeberSchreiben", "vorhandene ExifTags ueberschreiben", CheckBoxAlsToggleButton, exifTagsUeberSchreibenAL);
		ExifTagsUeberSchreibenCheckBox.setSelected(renameMedien.isExifTagsUeberSchreiben());
		n15JPanel.add(ExifTagsUeberSchreibenCheckBox);
		allJPanel.add(n15JPanel);

		javax.swing.JPanel n16JPanel = FGUI.makeJPanel(PanelsMitBorder);
		OriginalFileNameAutoCheckBox = FGUI.makeJCheckBox("OriginalFileNameAuto", "OriginalFileName automatisch setzen, falls nicht ermittelbar", CheckBoxAlsToggleButton, originalFileNameAutoAL);
		OriginalFileNameAutoCheckBox.setSelected(renameMedien.isOriginalFileNameAuto());
		n16JPanel.add(OriginalFileNameAutoCheckBox);
		allJPanel.add(n16JPanel);

		javax.swing.JPanel n17JPanel = FGUI.makeJPanel(PanelsMitBorder);
			FileNameAutoMinimumLabel = new javax.swing.JLabel();
			// Range 6000 to 9900 with start value 6000.
			FileNameAutoMinimumSlider  = FGUI.makeJSlider ("FileNameAutoMinimum", 6000, 9900, 6000, "Minimum fuer OriginalFileName automatisch setzen", fileNameAutoMinimumSliderCL,
				FileNameAutoMinimumLabel, n17JPanel, true);
			ToolTipText = "wirkt nur, wenn <Dateinamen sortierbar machen> gesetzt und <Stellen vorne automatisch abschneiden> nicht gesetzt ist ";
			n17JPanel.setToolTipText(ToolTipText);
			for (int i = 0; i < n17JPanel.getComponentCount(); i++){
				javax.swing.JComponent JComponent4ToolTipText = (javax.swing.JComponent)n17JPanel.getComponent(i);
				JComponent4ToolTipText.setToolTipText(ToolTipText);
			}
		allJPanel.add(n17JPanel);

		javax.swing.JPanel n18JPanel = FGUI.makeJPanel(PanelsMitBorder);
		OriginalDateinamenCheckBox = FGUI.makeJCheckBox("OriginalDateinamen", "Rename zu Original-Dateinamen ", CheckBoxAlsToggleButton, originalDateinamenAL);
		OriginalDateinamenCheckBox.setSelected(renameMedien.isOriginalDateinamen());
		n18JPanel.add(OriginalDateinamenCheckBox);
		allJPanel.add(n18JPanel);

		javax.swing.JPanel n19JPanel = FGUI.makeJPanel(PanelsMitBorder);
		SortierbareNamenCheckBox = FGUI.makeJCheckBox("SortierbareNamen", "Dateinamen sortierbar machen", CheckBoxAlsToggleButton, sortierbareNamenAL);
		SortierbareNamenCheckBox.setSelected(renameMedien.isSortierbareNamen());
		n19JPanel.add(SortierbareNamenCheckBox);
		allJPanel.add(n19JPanel);

		javax.swing.JPanel n20JPanel = FGUI.makeJPanel(PanelsMitBorder);
		AutomatischVorneAbschneidenCheckBox = FGUI.makeJCheckBox("AutomatischVorneAbschneiden", "Dateinamen sortierbar mit String: Stellen vorne automatisch abschneiden", CheckBoxAlsToggleButton, automatischVorneAbschneidenAL);
		AutomatischVorneAbschneidenCheckBox.setSelected(renameMedien.isAutomatischVorneAbschneiden());
		n20JPanel.add(AutomatischVorneAbschneidenCheckBox);
		ToolTipText = "wirkt nur, wenn <Dateinamen sortierbar machen> gesetzt ist, ueberschreibt <Stellen vorne abschneiden>";
		n20JPanel.setToolTipText(ToolTipText);
		for (int i = 0; i < n20JPanel.getComponentCount(); i++){
			javax.swing.JComponent JComponent4ToolTipText = (javax.swing.JComponent)n20JPanel.getComponent(i);
			JComponent4ToolTipText.setToolTipText(ToolTipText);
		}
		allJPanel.add(n20JPanel);

		javax.swing.JPanel n21JPanel = FGUI.makeJPanel(PanelsMitBorder);
			VorneAbschneidenLabel = new javax.swing.JLabel();
			// Range 0 to 6 places with start value 0.
			VorneAbschneidenSlider  = FGUI.makeJSlider ("VorneAbschneiden", 0, 6, 0, "Dateinamen sortierbar mit String: Stellen vorne abschneiden", vorneAbschneidenSliderCL,
				VorneAbschneidenLabel, n21JPanel, true);
			ToolTipText = "wirkt nur, wenn <Dateinamen sortierbar machen> gesetzt und <Stellen vorne automatisch abschneiden> nicht gesetzt ist ";
			n21JPanel.setToolTipText(ToolTipText);
			for (int i = 0; i < n21JPanel.getComponentCount(); i++){
				javax.swing.JComponent JComponent4ToolTipText = (javax.swing.JComponent)n21JPanel.getComponent(i);
				JComponent4ToolTipText.setToolTipText(ToolTipText);
			}
		allJPanel.add(n21JPanel);

		javax.swing.JPanel n22JPanel = FGUI.makeJPanel(PanelsMitBorder);
		SortierbarGrossKleinCheckBox = FGUI.makeJCheckBox("SortierbarGrossKlein", "Dateinamen sortierbar mit String in Grosskleinschreibung", CheckBoxAlsToggleButton, sortierbarGrossKleinAL);
		SortierbarGrossKleinCheckBox.setSelected(renameMedien.isSortierbarGrossKlein());
		n22JPanel.add(SortierbarGrossKleinCheckBox);
		ToolTipText = "wirkt nur, wenn <Dateinamen sortierbar machen> gesetzt ist";
		n22JPanel.setToolTipText(ToolTipText);
		for (int i = 0; i < n22JPanel.getComponentCount(); i++){
			javax.swing.JComponent JComponent4ToolTipText = (javax.swing.JComponent)n22JPanel.getComponent(i);
			JComponent4ToolTipText.setToolTipText(ToolTipText);
		}
		allJPanel.add(n22JPanel);

		javax.swing.JPanel n23JPanel = FGUI.makeJPanel(PanelsMitBorder);
		UnbekannteKamerasHaendelnCheckBox = FGUI.makeJCheckBox("UnbekannteKamerasHaendeln", "Bilder mit unbekannter Kamera automatisch mit beruecksichtigen", CheckBoxAlsToggleButton, unbekannteKamerasHaendelnAL);
		UnbekannteKamerasHaendelnCheckBox.setSelected(renameMedien.isUnbekannteKamerasHaendeln());
		n23JPanel.add(UnbekannteKamerasHaendelnCheckBox);
		allJPanel.add(n23JPanel);

		javax.swing.JPanel n24JPanel = FGUI.makeJPanel(PanelsMitBorder);
		n24JPanel.add(FGUI.makeJButton("Name fuer Liste der Namen", namensTabelleButtonAL));
		// The name-list box keeps a history like the path boxes but is written to the backend
		// directly by its listener.
		NamensTabelleComboBox = fGUI.makeFJComboBox(Futi.getClassName(this) + ".NamensTabelle", "", namensTabelleComboBoxAL);
		if (NamensTabelleComboBox.getItemCount() == 0 && renameMedien.getDefault("NamensTabelle", "String").length() > 0){
			NamensTabelleComboBox.addStringItem(renameMedien.getDefault("NamensTabelle", "String"), false);
		}
		n24JPanel.add(NamensTabelleComboBox);
		n24JPanel.add(FGUI.makeJButton("Reset", namensTabelleComboBoxResetHistorieAL));
		allJPanel.add(n24JPanel);

		javax.swing.JPanel n95JPanel = FGUI.makeJPanel(PanelsMitBorder);
			_ZeilenTextAreaLabel = new javax.swing.JLabel();
			// Rows 1 to 100 and columns 10 to 360 start from FGUI's defaults; restored values
			// replace them before the log area is sized.
			_ZeilenTextAreaSlider  = FGUI.makeJSlider ("_ZeilenTextArea", 1, 100, FGUI.getAnzahlZeilenTextArea(), "Zeilen TextArea", _zeilenTextAreaSliderCL,
				_ZeilenTextAreaLabel, n95JPanel, true);
		allJPanel.add(n95JPanel);

		javax.swing.JPanel n96JPanel = FGUI.makeJPanel(PanelsMitBorder);
			_SpaltenTextAreaLabel = new javax.swing.JLabel();
			_SpaltenTextAreaSlider  = FGUI.makeJSlider ("_SpaltenTextArea", 10, 360, FGUI.getAnzahlSpaltenTextArea(), "Spalten TextArea", _spaltenTextAreaSliderCL,
				_SpaltenTextAreaLabel, n96JPanel, true);
		allJPanel.add(n96JPanel);

		javax.swing.JPanel n97JPanel = FGUI.makeJPanel(PanelsMitBorder);
			_MsgLevelLabel = new javax.swing.JLabel();
			// Message level range 0 to 30 with start value 0.
			_MsgLevelSlider  = FGUI.makeJSlider ("_MessageLevel", 0, 30, 0, "Message Level", _msgLevelSliderCL,
				_MsgLevelLabel, n97JPanel, true);
		allJPanel.add(n97JPanel);



		// Line-count label shown above the log while the south panel is hidden.
		_JTextAreaLabel1 = FGUI.makeJLabel("Zeilen: 0", true);
		allJPanel.add(_JTextAreaLabel1);
		// The log area starts with FGUI's default size and is resized from the restored sliders
		// later.
		_JTextArea = new de.dorrira.jfi.Uti.FJTextArea(FGUI.getAnzahlZeilenTextArea(), FGUI.getAnzahlSpaltenTextArea());
		// FProt is pointed at the log area before any run, so messages of the backend appear in
		// this window.
		FProt.instance().setTextArea(_JTextArea);
		_JTextArea.setEditable(false);
		_JTextArea.addCaretListener(_textAreaCL);
		javax.swing.JScrollPane scrJTextArea = new javax.swing.JScrollPane(_JTextArea);
		scrJTextArea.setWheelScrollingEnabled(true);
		allJPanel.add(scrJTextArea);
		_ContentPane.add(allJPanel);

		// SouthPanel
		javax.swing.JPanel sJPanel = new javax.swing.JPanel();
		// The south panel repeats the main actions and holds the twin toggles for Reset Output and
		// Zeige Parameter; only changeButtons adds it to the window.
		sJPanel.add(FGUI.makeJButton("Check", "Check Parameter", _checkAL));
		sJPanel.add(FGUI.makeJButton("Run", "Ausfuehren", _runAL));
		sJPanel.add(FGUI.makeJButton("Copy", "Kopieren", _copyAL));
		sJPanel.add(FGUI.makeJButton("ClearOutput", "Clear Output", _clearOutputAL));
		// Made with the toggle flag true, like the option toggles.
		_ResetOutputCheckBox = FGUI.makeJCheckBox("_ResetOutputCheckBox", "Reset Output", true, _resetOutputAL);
		sJPanel.add(_ResetOutputCheckBox);
		_ZeigeParameterCheckBox = FGUI.makeJCheckBox("_ZeigeParameterCheckBox", "Zeige Parameter", true, _zeigeParameterAL);
		sJPanel.add(_ZeigeParameterCheckBox);
		_JTextAreaLabel2 = FGUI.makeJLabel("Zeilen: 0", true);
		sJPanel.add(_JTextAreaLabel2);
		_SJPanel = sJPanel;

		// 46 slots, one per listed control; a new saved control needs a larger size, and save and
		// restore both use this same array.
		_CheckBoxenUndSlider = new javax.swing.JComponent[46];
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
		_CheckBoxenUndSlider[13] = CheckAutorCheckBox;
		_CheckBoxenUndSlider[14] = CheckAutorCheckBoxMenuItem;
		_CheckBoxenUndSlider[15] = CheckCopyrightCheckBox;
		_CheckBoxenUndSlider[16] = CheckCopyrightCheckBoxMenuItem;
		_CheckBoxenUndSlider[17] = CheckSerienNummerCheckBox;
		_CheckBoxenUndSlider[18] = CheckSerienNummerCheckBoxMenuItem;
		_CheckBoxenUndSlider[19] = CheckPrintCheckBox;
		_CheckBoxenUndSlider[20] = CheckPrintCheckBoxMenuItem;
		_CheckBoxenUndSlider[21] = GPSDatumVerwendenCheckBox;
		_CheckBoxenUndSlider[22] = GPSDatumVerwendenCheckBoxMenuItem;
		_CheckBoxenUndSlider[23] = DeltaBeiZeitvergleichSlider;
		_CheckBoxenUndSlider[24] = Exif2ModifyDateCheckBox;
		_CheckBoxenUndSlider[25] = Exif2ModifyDateCheckBoxMenuItem;
		_CheckBoxenUndSlider[26] = ExifBasisdatenSchreibenCheckBox;
		_CheckBoxenUndSlider[27] = ExifBasisdatenSchreibenCheckBoxMenuItem;
		_CheckBoxenUndSlider[28] = ExifAlleTagsSchreibenCheckBox;
		_CheckBoxenUndSlider[29] = ExifAlleTagsSchreibenCheckBoxMenuItem;
		_CheckBoxenUndSlider[30] = ExifTagsUeberSchreibenCheckBox;
		_CheckBoxenUndSlider[31] = ExifTagsUeberSchreibenCheckBoxMenuItem;
		_CheckBoxenUndSlider[32] = OriginalFileNameAutoCheckBox;
		_CheckBoxenUndSlider[33] = OriginalFileNameAutoCheckBoxMenuItem;
		_CheckBoxenUndSlider[34] = FileNameAutoMinimumSlider;
		_CheckBoxenUndSlider[35] = OriginalDateinamenCheckBox;
		_CheckBoxenUndSlider[36] = OriginalDateinamenCheckBoxMenuItem;
		_CheckBoxenUndSlider[37] = SortierbareNamenCheckBox;
		_CheckBoxenUndSlider[38] = SortierbareNamenCheckBoxMenuItem;
		_CheckBoxenUndSlider[39] = AutomatischVorneAbschneidenCheckBox;
		_CheckBoxenUndSlider[40] = AutomatischVorneAbschneidenCheckBoxMenuItem;
		_CheckBoxenUndSlider[41] = VorneAbschneidenSlider;
		_CheckBoxenUndSlider[42] = SortierbarGrossKleinCheckBox;
		_CheckBoxenUndSlider[43] = SortierbarGrossKleinCheckBoxMenuItem;
		_CheckBoxenUndSlider[44] = UnbekannteKamerasHaendelnCheckBox;
		_CheckBoxenUndSlider[45] = UnbekannteKamerasHaendelnCheckBoxMenuItem;

		// Restores the states saved under this class name; both the toggle and the menu item of an
		// option are in the array, so they come back in step.
		FGUI.instance().restoreCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);

		// Rows and columns are applied from the restored sliders.
		_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
		_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
		// gesteuerte Felder bearbeiten
		changeButtons(0);
		// Restored menu states are copied into the plain flags and into FProt, because setSelected
		// during the restore fires no action event, so their listeners never ran.
		set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
		set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
		set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
		_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
		FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
		FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
		// The saved look and feel name is applied last, after all controls exist; an empty value
		// keeps the one set at the start.
		String lnfNameMitFont = Futi.instance().restoreField1Wert(Futi.getClassName(this), "LookAndFeel");
		if (lnfNameMitFont.length() > 0){
			_FLookAndFeel.checkAndSetLookAndFeel(lnfNameMitFont, getContentPane());
		}
	}
	/**
	 * Assembles the help lines through FString.verbindenStringArray with this argument order:
	 * backend help text, the blank array, the parameter description and the GUIStandardfunktionen
	 * resource, and shows them in a dialog with the logo.
	 */
	public void callHilfe(){
		String[] HilfeText = {""};
		HilfeText = FString.verbindenStringArray(HilfeText, HilfeText);
		HilfeText = FString.verbindenStringArray(renameMedien.getHilfeText(), HilfeText);
		HilfeText = FString.verbindenStringArray(HilfeText, renameMedien.getParameterBeschreibung());
		HilfeText = FString.verbindenStringArray(HilfeText, Futi.readResource("GUIStandardfunktionen"));

		FGUI.displayInfoText(HilfeText, "Hilfe", getContentPane(), FGUI.makeImageIcon("Logo.jpg"));
	}

	/**
	 * Adds or removes the south panel according to the Zeige Buttons menu state and trades
	 * anzahlZeilen rows of the log area for it: with 20 rows and 2 passed, showing gives 18 and
	 * hiding gives 22. The slider clamps its value to 1..100, and the log rows follow the slider.
	 */
	void changeButtons(int anzahlZeilen){
		if (_ZeigeButtonsCheckBoxMenuItem.isSelected()){
			_ContentPane.add(_SJPanel, java.awt.BorderLayout.SOUTH);
			_ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() - anzahlZeilen);
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			// Label 1 is hidden while the south panel with label 2 is visible, so one line count
			// shows at a time.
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
	 * Keeps Run and Cancel in opposite states on both the toolbar and the menu.
	 */
	void changeRunButtons(boolean enable){
		_RunButton.setEnabled(enable);
		_RunMenuItem.setEnabled(enable);
		_CancelButton.setEnabled(!enable);
		_CancelMenuItem.setEnabled(!enable);
	}
	/**
	 * Reads only the south-panel toggle; the menu twin reaches it through the sync listener.
	 */
	void checkClearOutput(){
		if (_ResetOutputCheckBox.isSelected()){
			clearOutput();
		}
	}
	void clearOutput(){
		_JTextArea.setText("");
	}
	/**
	 * Disposes every frame whose title equals the caller name, but only when closing was requested
	 * and a non-empty name was set.
	 */
	void closeCaller(){
		if (is_CloseCaller() && get_CallerName() != null && get_CallerName().length() > 0){
			for (int i = 0; i < javax.swing.JFrame.getFrames().length; i++){
				if (javax.swing.JFrame.getFrames()[i].getTitle().compareTo(get_CallerName()) == 0){
					javax.swing.JFrame.getFrames()[i].dispose();
				}
			}
		}
	}


	void execRunMitSwingWorker(){
		// Clearing the output and reading the GUI happen on the event thread before the worker
		// starts.
		checkClearOutput();
		setWerte();
		// The Zeige Parameter toggle is read into a final local on the event thread, so the worker
		// does not read a Swing control.
		final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();
		SwingWorker<String, String> worker = new SwingWorker<String, String>() {
			// Written in doInBackground and read in done(); SwingWorker runs done() on the event
			// thread after the background method has returned.
			boolean werteInGUISetzen = false;

			@Override
			protected String doInBackground() throws Exception {
				FProt fProt = de.dorrira.jfi.Uti.FProt.instance();
				// The cancel flag is cleared at the start, so a cancel of an earlier run does not
				// suppress this run's end line.
				set_SwingWorker_Abbruch(false);
				// Recorded so Cancel can find this pool thread.
				_SwingWorker_Thread = Thread.currentThread();
				increment_Anzahl_Runs();
				// The start line gets the time appended only when FProt does not already stamp
				// each line; the number is the counter just raised, e.g. the third run logs Start
				// 3. Verarbeitung.
				fProt.prot("=========== Start " + get_Anzahl_Runs() + ". Verarbeitung" +
							(fProt.isMitUhrzeit() ? "" : " : " + Futi.getZeit()) + " ===========");
				if (is_ZeigeDurchlaufzaehler()){
					// Lines logged during the run then carry a prefix such as V3.
					fProt.setUserPrefix("V" + get_Anzahl_Runs());
				}
				// The start time is taken after the start line, so the measured time covers the
				// parameter dump and the run.
				_SwingWorker_Start = new java.util.Date().getTime();
				try{
					if (zeigeParameter){
						renameMedien.zeigenParameter();
					}
					renameMedien.run();
					// The backend decides whether the GUI should take over values it changed;
					// getWerte then runs in done() on the event thread.
					if (renameMedien.isSetzenWerteInGUInachRun()){
						werteInGUISetzen = true;
					}
				} catch (Exception e){
					fProt.prot(e.toString());
					for (StackTraceElement ste : e.getStackTrace()){
						fProt.prot(ste.toString());
					}
				} finally {
					// Cleared in finally so Cancel finds no thread once the work has ended, also
					// after an exception.
					_SwingWorker_Thread = null;
				}

				return "";
			}
			@Override
			protected void done() {
				if (werteInGUISetzen){
					getWerte();
				}
				if (!is_SwingWorker_Abbruch()){
					prot_SwingWorker_Ende("Ende");
				}
				// Run and Cancel switch back in every case, cancelled or not.
				changeRunButtons(true);
			}
		};
		worker.execute();

	}
	int get_Anzahl_Runs(){
		return _Anzahl_Runs;
	}
	public String get_CallerName(){
		return _CallerName;
	}
	/**
	 * Copies the backend's values back into the controls after a run, setting both the toggle and
	 * the menu item of each option, since setSelected fires no sync. Text values are added to a
	 * history only when non-empty, so an empty backend value leaves that box untouched; slider
	 * values are clamped to each slider's range.
	 */
	void getWerte(){
		if (renameMedien.getVerzeichnis().length() != 0){
			VerzeichnisComboBox.addStringItem(renameMedien.getVerzeichnis(), true);
		}
		if (renameMedien.getExifToolParm().length() != 0){
			ExifToolParmComboBox.addStringItem(renameMedien.getExifToolParm(), true);
		}
		if (renameMedien.getFunktion().length() != 0){
			FunktionComboBox.addStringItem(renameMedien.getFunktion(), true);
		}
		CheckAutorCheckBox.setSelected(renameMedien.isCheckAutor());
		CheckAutorCheckBoxMenuItem.setSelected(renameMedien.isCheckAutor());
		CheckCopyrightCheckBox.setSelected(renameMedien.isCheckCopyright());
		CheckCopyrightCheckBoxMenuItem.setSelected(renameMedien.isCheckCopyright());
		CheckSerienNummerCheckBox.setSelected(renameMedien.isCheckSerienNummer());
		CheckSerienNummerCheckBoxMenuItem.setSelected(renameMedien.isCheckSerienNummer());
		if (renameMedien.getCheckdatei().length() != 0){
			CheckdateiComboBox.addStringItem(renameMedien.getCheckdatei(), true);
		}
		if (renameMedien.getCheckAusgabedatei().length() != 0){
			CheckAusgabedateiComboBox.addStringItem(renameMedien.getCheckAusgabedatei(), true);
		}
		CheckPrintCheckBox.setSelected(renameMedien.isCheckPrint());
		CheckPrintCheckBoxMenuItem.setSelected(renameMedien.isCheckPrint());
		GPSDatumVerwendenCheckBox.setSelected(renameMedien.isGPSDatumVerwenden());
		GPSDatumVerwendenCheckBoxMenuItem.setSelected(renameMedien.isGPSDatumVerwenden());
		DeltaBeiZeitvergleichSlider.setValue(renameMedien.getDeltaBeiZeitvergleich());
		Exif2ModifyDateCheckBox.setSelected(renameMedien.isExif2ModifyDate());
		Exif2ModifyDateCheckBoxMenuItem.setSelected(renameMedien.isExif2ModifyDate());
		ExifBasisdatenSchreibenCheckBox.setSelected(renameMedien.isExifBasisdatenSchreiben());
		ExifBasisdatenSchreibenCheckBoxMenuItem.setSelected(renameMedien.isExifBasisdatenSchreiben());
		ExifAlleTagsSchreibenCheckBox.setSelected(renameMedien.isExifAlleTagsSchreiben());
		ExifAlleTagsSchreibenCheckBoxMenuItem.setSelected(renameMedien.isExifAlleTagsSchreiben());
		ExifTagsUeberSchreibenCheckBox.setSelected(renameMedien.isExifTagsUeberSchreiben());
		ExifTagsUeberSchreibenCheckBoxMenuItem.setSelected(renameMedien.isExifTagsUeberSchreiben());
		OriginalFileNameAutoCheckBox.setSelected(renameMedien.isOriginalFileNameAuto());
		OriginalFileNameAutoCheckBoxMenuItem.setSelected(renameMedien.isOriginalFileNameAuto());
		FileNameAutoMinimumSlider.setValue(renameMedien.getFileNameAutoMinimum());
		OriginalDateinamenCheckBox.setSelected(renameMedien.isOriginalDateinamen());
		OriginalDateinamenCheckBoxMenuItem.setSelected(renameMedien.isOriginalDateinamen());
		SortierbareNamenCheckBox.setSelected(renameMedien.isSortierbareNamen());
		SortierbareNamenCheckBoxMenuItem.setSelected(renameMedien.isSortierbareNamen());
		AutomatischVorneAbschneidenCheckBox.setSelected(renameMedien.isAutomatischVorneAbschneiden());
		AutomatischVorneAbschneidenCheckBoxMenuItem.setSelected(renameMedien.isAutomatischVorneAbschneiden());
		VorneAbschneidenSlider.setValue(renameMedien.getVorneAbschneiden());
		SortierbarGrossKleinCheckBox.setSelected(renameMedien.isSortierbarGrossKlein());
		SortierbarGrossKleinCheckBoxMenuItem.setSelected(renameMedien.isSortierbarGrossKlein());
		UnbekannteKamerasHaendelnCheckBox.setSelected(renameMedien.isUnbekannteKamerasHaendeln());
		UnbekannteKamerasHaendelnCheckBoxMenuItem.setSelected(renameMedien.isUnbekannteKamerasHaendeln());
		if (renameMedien.getNamensTabelle().length() != 0){
			NamensTabelleComboBox.addStringItem(renameMedien.getNamensTabelle(), true);
		}
	}



	/**
	 * Called from the worker thread at the start of each run.
	 */
	void increment_Anzahl_Runs(){
		_Anzahl_Runs += 1;
	}
	public boolean is_CloseCaller(){
		return _CloseCaller;
	}
	boolean is_ResetFocus(){
		return _ResetFocus;
	}
	public boolean is_SwingWorker_Abbruch() {
		return _SwingWorker_Abbruch;
	}
	boolean is_TextareaZeilenUmbrechen(){
		return _TextareaZeilenUmbrechen;
	}
	boolean is_ZeigeDurchlaufzaehler(){
		return _ZeigeDurchlaufzaehler;
	}
	void loadParameterOhneGUI(){
	}
	/**
	 * Clears the V<n> prefix before writing, so the end line has no prefix; elapsed seconds come
	 * from _SwingWorker_Start with exactly two decimals in the default locale, e.g. 1500 ms gives
	 * 1.50, or 1,50 in a German locale.
	 */
	void prot_SwingWorker_Ende(String text){
		FProt fProt = de.dorrira.jfi.Uti.FProt.instance();
		java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
		nf.setMaximumFractionDigits(2);
		nf.setMinimumFractionDigits(2);
		if (is_ZeigeDurchlaufzaehler()){
			fProt.setUserPrefix("");
		}
		fProt.prot("=========== " + text + " (" + get_Anzahl_Runs() + ")"
				+ " : " + (fProt.isMitUhrzeit() ? "" : (Futi.getZeit() + ", "))
				+ nf.format((new java.util.Date().getTime() - _SwingWorker_Start) / 1000.0) + " Sek. ===========");
	}
	/**
	 * Requests focus for the root pane after each event only when the Reset Focus option is on;
	 * otherwise focus stays on the clicked control.
	 */
	void resetFocus(){
		if (is_ResetFocus()){
			getRootPane().requestFocus();
		}
	}
	/**
	 * Opens a fresh window of this class like main, without the dock branch, and then lets this
	 * instance close its caller; set_CallerName and set_CloseCaller must be called on this
	 * instance before run, not on the new frame.
	 */
	public void run(){
		javax.swing.JFrame jFrame = new RenameMedienG();
		jFrame.setTitle("RenameMedien");
		jFrame.setIconImage(de.dorrira.jfi.Uti.FGUI.makeImageIcon("Logo.jpg").getImage());
		jFrame.setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
		de.dorrira.jfi.Uti.FGUI.setOrtGroesse(jFrame, de.dorrira.jfi.Uti.Futi.getClassName(jFrame));
		jFrame.setVisible(true);
		closeCaller();
	}
	/**
	 * Writes the six combo histories, the frame bounds as x:y:width:height (e.g. 100:50:800:600),
	 * the current look and feel name and every state listed in _CheckBoxenUndSlider, all under
	 * this class name.
	 */
	void saveHistorieUndEinstellungen(){
		VerzeichnisComboBox.writeHistory();
		ExifToolParmComboBox.writeHistory();
		FunktionComboBox.writeHistory();
		CheckdateiComboBox.writeHistory();
		CheckAusgabedateiComboBox.writeHistory();
		NamensTabelleComboBox.writeHistory();
		Futi.instance().saveField(Futi.getClassName(this), "OrtGroesse", getX() + ":" + getY() + ":" + getWidth() + ":" + getHeight());
		Futi.instance().saveField(Futi.getClassName(this), "LookAndFeel", _FLookAndFeel.getLnFName());
		FGUI.instance().saveCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);
	}
	void set_CallerName(String callerName){
		_CallerName = callerName;
	}
	void set_CloseCaller(boolean closeCaller){
		_CloseCaller = closeCaller;
	}
	void set_ResetFocus(boolean resetFocus){
		_ResetFocus = resetFocus;
	}
	public void set_SwingWorker_Abbruch(boolean _SwingWorker_Abbruch) {
		this._SwingWorker_Abbruch = _SwingWorker_Abbruch;
	}
	void set_TextareaZeilenUmbrechen(boolean textareaZeilenUmbrechen){
		_TextareaZeilenUmbrechen = textareaZeilenUmbrechen;
	}
	void set_ZeigeDurchlaufzaehler(boolean zeigeDurchlaufzaehler){
		_ZeigeDurchlaufzaehler = zeigeDurchlaufzaehler;
	}
	/**
	 * Copies the controls into renameMedien; a combo box with no current item calls the setter
	 * without arguments instead. Booleans are read from the toggle buttons only, so menu changes
	 * count through the sync listeners.
	 */
	void setWerte(){
		if (VerzeichnisComboBox.getCurrentItem() == null){
			renameMedien.setVerzeichnis();
		} else {
			renameMedien.setVerzeichnis(VerzeichnisComboBox.getCurrentItem());
		}
		if (ExifToolParmComboBox.getCurrentItem() == null){
			renameMedien.setExifToolParm();
		} else {
			renameMedien.setExifToolParm(ExifToolParmComboBox.getCurrentItem());
		}
		if (FunktionComboBox.getCurrentItem() == null){
			renameMedien.setFunktion();
		} else {
			renameMedien.setFunktion(FunktionComboBox.getCurrentItem());
		}
		renameMedien.setCheckAutor(CheckAutorCheckBox.isSelected());
		renameMedien.setCheckCopyright(CheckCopyrightCheckBox.isSelected());
		renameMedien.setCheckSerienNummer(CheckSerienNummerCheckBox.isSelected());
		if (CheckdateiComboBox.getCurrentItem() == null){
			renameMedien.setCheckdatei();
		} else {
			renameMedien.setCheckdatei(CheckdateiComboBox.getCurrentItem());
		}
		if (CheckAusgabedateiComboBox.getCurrentItem() == null){
			renameMedien.setCheckAusgabedatei();
		} else {
			renameMedien.setCheckAusgabedatei(CheckAusgabedateiComboBox.getCurrentItem());
		}
		renameMedien.setCheckPrint(CheckPrintCheckBox.isSelected());
		renameMedien.setGPSDatumVerwenden(GPSDatumVerwendenCheckBox.isSelected());
		// Slider values pass unchanged, within the ranges set in the constructor.
		renameMedien.setDeltaBeiZeitvergleich(DeltaBeiZeitvergleichSlider.getValue());
		renameMedien.setExif2ModifyDate(Exif2ModifyDateCheckBox.isSelected());
		renameMedien.setExifBasisdatenSchreiben(ExifBasisdatenSchreibenCheckBox.isSelected());
		renameMedien.setExifAlleTagsSchreiben(ExifAlleTagsSchreibenCheckBox.isSelected());
		renameMedien.setExifTagsUeberSchreiben(ExifTagsUeberSchreibenCheckBox.isSelected());
		renameMedien.setOriginalFileNameAuto(OriginalFileNameAutoCheckBox.isSelected());
		renameMedien.setFileNameAutoMinimum(FileNameAutoMinimumSlider.getValue());
		renameMedien.setOriginalDateinamen(OriginalDateinamenCheckBox.isSelected());
		renameMedien.setSortierbareNamen(SortierbareNamenCheckBox.isSelected());
		renameMedien.setAutomatischVorneAbschneiden(AutomatischVorneAbschneidenCheckBox.isSelected());
		renameMedien.setVorneAbschneiden(VorneAbschneidenSlider.getValue());
		renameMedien.setSortierbarGrossKlein(SortierbarGrossKleinCheckBox.isSelected());
		renameMedien.setUnbekannteKamerasHaendeln(UnbekannteKamerasHaendelnCheckBox.isSelected());
		// The name list follows the same null rule as the other combo boxes.
		if (NamensTabelleComboBox.getCurrentItem() == null){
			renameMedien.setNamensTabelle();
		} else {
			renameMedien.setNamensTabelle(NamensTabelleComboBox.getCurrentItem());
		}
	}

}

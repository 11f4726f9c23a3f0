/*
 * Swing front end for a GPS processing object. It builds one window with menus, a toolbar and a
 * grid of panels made of combo boxes, toggle buttons and sliders. The window's single gPS instance
 * is the shared state behind all of them. Check, CommandlineAufruf and Run first copy the widget
 * values into gPS through setWerte. Run then calls gPS.run() on a SwingWorker thread, while FProt
 * writes its log lines into the output text area. Cancel looks up that worker thread and stops it.
 * Settings with no widget come from ParameterOhneGUI.txt through loadParameterOhneGUI. Combo box
 * histories, check box and slider states, window geometry and look and feel are restored in the
 * constructor and written back by saveHistorieUndEinstellungen.
 */
package de.dorrira.jfi.GUI;

import de.dorrira.jfi.GPS;
import de.dorrira.jfi.Uti.FProt;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JFrame;
import de.dorrira.jfi.Uti.FSystemProperties;
import de.dorrira.jfi.Uti.Futi;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FJTextArea;
import de.dorrira.jfi.Uti.FLookAndFeel;
import java.io.File;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.JToggleButton;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import com.apple.eawt.Application;
import java.awt.Container;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.UIManager;
import de.dorrira.jfi.Uti.FString;
import java.awt.Frame;
import java.util.Date;
import javax.swing.SwingWorker;
import de.dorrira.jfi.Uti.FFile;
import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * The window and every listener share the frame's fields, because each listener is a non-static
 * inner class. A listener can therefore read a widget and write gPS directly, but it only works
 * after the constructor has assigned the fields it touches.
 */
public class GPSG extends JFrame {

	private static final long serialVersionUID = 1L;

	/**
	 * Holds the one GPS object for this window. loadParameterOhneGUI and setWerte write into it,
	 * the SwingWorker calls run on it, and getWerte copies its values back into the widgets after
	 * a run that asks for it.
	 */
	GPS gPS = new GPS() ;

	/**
	 * Dry run: fills gPS from the widgets and logs every parameter as "Name: value", one line
	 * each. Nothing is processed, so the user can see what a Run would use before starting one.
	 */
	class _CheckAL implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Clearing comes first so that, when the Reset Output toggle is on, the area holds
			// only this check's lines.
			checkClearOutput();

			// Without this call the log would show the values left over from the last run or
			// check, not what is on screen now.
			setWerte ();
			
			FProt.instance().prot ( "Funktion: " + gPS.getFunktion() );
			FProt.instance().prot ( "Eingabedatei: " + gPS.getEingabedatei() );
			FProt.instance().prot ( "CharsetEingabe: " + gPS.getCharsetEingabe() );
			// Eingabeverzeichnis and the database, reduce and town-size values below have no
			// widget. They show what loadParameterOhneGUI read from ParameterOhneGUI.txt.
			FProt.instance().prot ( "Eingabeverzeichnis: " + gPS.getEingabeverzeichnis() );
			FProt.instance().prot ( "Ausgabedatei: " + gPS.getAusgabedatei() );
			FProt.instance().prot ( "CharsetAusgabe: " + gPS.getCharsetAusgabe());
			FProt.instance().prot ( "DBNameGeonames: " + gPS.getDBNameGeonames());
			FProt.instance().prot ( "GeonameOffline: " + gPS.isGeonameOffline());
			FProt.instance().prot ( "NoCVS: " + gPS.isNoCVS());
			FProt.instance().prot ( "NoTimeStamp: " + gPS.isNoTimeStamp());
			FProt.instance().prot ( "NoNullSpeed: " + gPS.isNoNullSpeed());
			FProt.instance().prot ( "NoFreeStanding: " + gPS.isNoFreeStanding());
			FProt.instance().prot ( "NichtUebernommeneProtokollieren: " + gPS.isNichtUebernommeneProtokollieren());
			FProt.instance().prot ( "SortTimeStamp: " + gPS.isSortTimeStamp());
			FProt.instance().prot ( "OnlyTimeStamp: " + gPS.isOnlyTimeStamp());
			FProt.instance().prot ( "Waypoints: " + gPS.getWaypoints());
			FProt.instance().prot ( "POIs: " + gPS.getPOIs());
			FProt.instance().prot ( "RundenPOIs: " + gPS.getRundenPOIs());
			FProt.instance().prot ( "KommentarWaypoints: " + gPS.getKommentarWaypoints());
			FProt.instance().prot ( "KorrekturZeitTrack: " + gPS.getKorrekturZeitTrack());
			FProt.instance().prot ( "KorrekturZeitPOI: " + gPS.getKorrekturZeitPOI());
			FProt.instance().prot ( "ReduceTrackpoints: " + gPS.isReduceTrackpoints());
			FProt.instance().prot ( "ReduceFaktor: " + gPS.getReduceFaktor());
			FProt.instance().prot ( "AbstandPunkte: " + gPS.getAbstandPunkte());
			FProt.instance().prot ( "DBNameFotos: " + gPS.getDBNameFotos());
			FProt.instance().prot ( "DBNameReisen: " + gPS.getDBNameReisen());
			FProt.instance().prot ( "BreakDauer: " + gPS.getBreakDauer());
			FProt.instance().prot ( "SiestaVon: " + gPS.getSiestaVon());
			FProt.instance().prot ( "SiestaBis: " + gPS.getSiestaBis());
			FProt.instance().prot ( "MokkaVon: " + gPS.getMokkaVon());
			FProt.instance().prot ( "MokkaBis: " + gPS.getMokkaBis());
			FProt.instance().prot ( "AllePause: " + gPS.isAllePause());
			FProt.instance().prot ( "RundenEtappe: " + gPS.getRundenEtappe());
			FProt.instance().prot ( "EinwohnerStadtGross10T: " + gPS.getEinwohnerStadtGross10T());
			FProt.instance().prot ( "AbstandStadtGross: " + gPS.getAbstandStadtGross());
			FProt.instance().prot ( "EinwohnerStadtMittel1T: " + gPS.getEinwohnerStadtMittel1T());
			FProt.instance().prot ( "AbstandStadtMittel: " + gPS.getAbstandStadtMittel());
			FProt.instance().prot ( "EinwohnerStadtKlein100: " + gPS.getEinwohnerStadtKlein100());
			FProt.instance().prot ( "AbstandStadtKlein: " + gPS.getAbstandStadtKlein());
			FProt.instance().prot ( "OrtAnordnung: " + gPS.getOrtAnordnung());
			FProt.instance().prot ( "GeoDataAbSpalteAbEins: " + gPS.getGeoDataAbSpalteAbEins());
			FProt.instance().prot ( "GeoDataArt: " + gPS.getGeoDataArt());
			FProt.instance().prot ( "IgnoreGeoData: " + gPS.isIgnoreGeoData());

			resetFocus();
		}
	}

	/**
	 * Unlike checkClearOutput, this empties the output area whatever state the Reset Output toggle
	 * is in.
	 */
	class _ClearOutputAL implements ActionListener
	{
		@Override
		public void actionPerformed ( ActionEvent e )
		{
			GPSG.this.clearOutput() ;
			GPSG.this.resetFocus() ;
		}
	}

	class _CancelAL implements ActionListener {
		// Stops running SwingWorker threads found in the parent thread groups
		@SuppressWarnings("deprecation")
		@Override
		public void actionPerformed(ActionEvent e) {

			// Logged before the search, so it appears even when no worker turns out to be running.
			FProt.instance().prot("Abbruch durch den Benutzer veranlasst");

			// The search starts from the group of the thread handling the click, which is normally
			// the event dispatch thread.
			ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();

			ThreadGroup parent;
			// Each pass moves one group up and enumerates it. ThreadGroup.enumerate(Thread[]) also
			// descends into subgroups, so the child group's threads are included. Example:
			// starting in group main whose parent is system, the first pass enumerates system,
			// which covers main. The next test sees system has no parent and the loop ends.
			while ((parent = threadGroup.getParent()) != null) {
				if (threadGroup != null) {
					threadGroup = parent;

					if (threadGroup != null) {
						// activeCount is only an estimate. enumerate fills at most the array
						// length and leaves unused slots null, which is why each entry is checked
						// for null below.
						Thread[] threadList = new Thread[threadGroup.activeCount()];
						threadGroup.enumerate(threadList);

						for (Thread thread : threadList) {
							// Only this window's worker thread in the RUNNABLE state is stopped.
							// Waiting or blocked workers are left running.
							if (thread != null && thread == _SwingWorker_Thread
									&& thread.getName().startsWith("SwingWorker-pool")
									&& thread.getState().toString().compareToIgnoreCase("RUNNABLE") == 0) {
								try {
									// Thread.stop() throws ThreadDeath at an arbitrary point in
									// the worker. Any exception from the call is logged, skips the
									// flag for that thread and moves on to the next.
									thread.stop();
									// The flag tells done() to skip its "Ende" line and lets the
									// check after the loop log "Abbruch" instead.
									set_SwingWorker_Abbruch(true);
								} catch (Exception ex) {
									FProt.instance().prot("Abbruch nicht moeglich: " + ex);
									continue;
								}
							}
						}
					}
				}
			}

			// The end message is logged and the run buttons are re-enabled only when at least one
			// worker was actually stopped; otherwise done() re-enables them.
			if (is_SwingWorker_Abbruch()) {
				prot_SwingWorker_Ende("Abbruch");
				changeRunButtons(true);
			}
			resetFocus();
		}
	}

	/**
	 * Builds the command line for the current settings, logs it and copies it to the clipboard
	 */
	class _CommandLineAL implements ActionListener
	{
		/**
		 * Builds a command line for the current settings. A String, int or Time parameter is
		 * appended only when its text differs, ignoring case, from gPS.getDefault for that name
		 * and type. A boolean is appended as a bare code only when true. Each token is the
		 * separator, a short code and the value. Example with "-" as separator and Funktion "GT"
		 * against a different default: " -FGT". A value with a space after its first character is
		 * quoted as a whole, e.g. ' "-EMy Track.csv"'.
		 */
		public void actionPerformed(ActionEvent e)
		{
			checkClearOutput();
			
			setWerte();
			
			// "java " followed by an optional class path and the main class name gives a line that
			// starts GPS without the window.
			String Zeile = "java ";
			
			// for this user on this system no class path is added
			if(((FSystemProperties.holenSystemProperty("user.name").compareTo("anwender") == 0) && (FSystemProperties.holenSystemProperty("os.name").compareTo("Windows XP") == 0)))
				Zeile += "";
			else
				Zeile += "-cp " + Futi.getJarPfadundDateiname() + " ";

			// The class path, when added, comes from Futi.getJarPfadundDateiname, so the line
			// points at the jar this program was loaded from.
			Zeile += "de.dorrira.jfi.GPS";
			
			// The separator is a user setting read through Futi. Every option code below is
			// prefixed with it, so changing the setting changes every token.
			String		trennzeichenCommandlineParameter = Futi.getBenutzerWert("Trennzeichen CommandlineParameter");
			
			// String.valueOf lets compareToIgnoreCase run on the value's text. Only a change from
			// the default produces a token, so the line stays short.
			if(String.valueOf(gPS.getFunktion()).compareToIgnoreCase(gPS.getDefault("Funktion", "String")) != 0)
			{
				String					f = String.valueOf(gPS.getFunktion());
				// indexOf(" ") > 0 ignores a space in the first position. The quotes wrap
				// separator, code and value together, so the shell passes the token as one
				// argument.
				boolean					mitHochkomma = (f.indexOf(" ") > 0); 
				String					hochkomma = (mitHochkomma) ? "\"" : "";

				Zeile += " " + hochkomma + trennzeichenCommandlineParameter + "F" + f + hochkomma;
			}
			if(String.valueOf(gPS.getEingabedatei()).compareToIgnoreCase(gPS.getDefault("Eingabedatei", "String")) != 0)
			{
				String					f = String.valueOf(gPS.getEingabedatei());
				boolean					mitHochkomma = (f.indexOf(" ") > 0); 
				String					hochkomma = (mitHochkomma) ? "\"" : "";

				Zeile += " " + hochkomma + trennzeichenCommandlineParameter + "E" + f + hochkomma;
			}
			if(String.valueOf(gPS.getCharsetEingabe()).compareToIgnoreCase(gPS.getDefault("CharsetEingabe", "String")) != 0)
			{
				String					f = String.valueOf(gPS.getCharsetEingabe());
				boolean					mitHochkomma = (f.indexOf(" ") > 0); 
				String					hochkomma = (mitHochkomma) ? "\"" : "";

				Zeile += " " + hochkomma + trennzeichenCommandlineParameter + "CE" + f + hochkomma;
			}

			// Eingabeverzeichnis has no widget. Its value comes from ParameterOhneGUI.txt, yet it
			// is emitted the same way as the widget values.
			if(String.valueOf(gPS.getEingabeverzeichnis()).compareToIgnoreCase(gPS.getDefault("Eingabeverzeichnis", "String")) != 0)
			{
				String					f = String.valueOf(gPS.getEingabeverzeichnis());
				boolean					mitHochkomma = (f.indexOf(" ") > 0); 
				String					hochkomma = (mitHochkomma) ? "\"" : "";

				Zeile += " " + hochkomma + trennzeichenCommandlineParameter + "V" + f + hochkomma;
			}
			if(String.valueOf(gPS.getAusgabedatei()).compareToIgnoreCase(gPS.getDefault("Ausgabedatei", "String")) != 0)
			{
				String					f = String.valueOf(gPS.getAusgabedatei());
				boolean					mitHochkomma = (f.indexOf(" ") > 0); 
				String					hochkomma = (mitHochkomma) ? "\"" : "";

				Zeile += " " + hochkomma + trennzeichenCommandlineParameter + "A" + f + hochkomma;
			}
			if(String.valueOf(gPS.getCharsetAusgabe()).compareToIgnoreCase(gPS.getDefault("CharsetAusgabe", "String")) != 0)
			{
				String					f = String.valueOf(gPS.getCharsetAusgabe());
				boolean					mitHochkomma = (f.indexOf(" ") > 0); 
				String					hochkomma = (mitHochkomma) ? "\"" : "";

				Zeile += " " + hochkomma + trennzeichenCommandlineParameter + "CA" + f + hochkomma;
			}

			
			if(String.valueOf(gPS.getDBNameGeonames()).compareToIgnoreCase(gPS.getDefault("DBNameGeonames", "String")) != 0)
			{
				String					f = String.valueOf(gPS.getDBNameGeonames());
				boolean					mitHochkomma = (f.indexOf(" ") > 0); 
				String					hochkomma = (mitHochkomma) ? "\"" : "";

				Zeile += " " + hochkomma + trennzeichenCommandlineParameter + "DBG" + f + hochkomma;
			}
			// Boolean switches are not compared with a default. A true value always adds its code,
			// a false one adds nothing.
			if(gPS.isGeonameOffline())
			{
				Zeile += " " + trennzeichenCommandlineParameter + "GO";
			}
			if(gPS.isNoCVS())
			{
				Zeile += " " + trennzeichenCommandlineParameter + "NCSV";
			}
			if(gPS.isNoTimeStamp())
			{
				Zeile += " " + trennzeichenCommandlineParameter + "NT";
			}
			if(gPS.isNoNullSpeed())
			{
				Zeile += " " + trennzeichenCommandlineParameter + "NN";
			}
			if(gPS.isNoFreeStanding())
			{
				Zeile += " " + trennzeichenCommandlineParameter + "NF";
			}
			if(gPS.isNichtUebernommeneProtokollieren())
			{
				Zeile += " " + trennzeichenCommandlineParameter + "NP";
			}
			
			if(gPS.isSortTimeStamp())
			{
				Zeile += " " + trennzeichenCommandlineParameter + "S";
			}
			if(gPS.isOnlyTimeStamp())
			{
				Zeile += " " + trennzeichenCommandlineParameter + "T";
			}
			
			// The int is boxed so that toString gives the same text form that getDefault returns
			// for type "int". Example: Waypoints slider at 3 against a default of "0" adds " -WT3"
			// with "-" as separator.
			if(((Integer)gPS.getWaypoints()).toString().compareToIgnoreCase(gPS.getDefault("Waypoints", "int")) != 0)
			{
				String					f = ((Integer )gPS.getWaypoints()).toString();
				boolean					mitHochkomma = (f.indexOf(" ") > 0); 
				String					hochkomma = (mitHochkomma) ? "\"" : "";

				Zeile += " " + hochkomma + trennzeichenCommandlineParameter + "WT" + f + hochkomma;
			}
			if(((Integer)gPS.getPOIs()).toString().compareToIgnoreCase(gPS.getDefault("POIs", "int")) != 0)
			{
				String					f = ((Integer )gPS.getPOIs()).toString();
				boolean					mitHochkomma = (f.indexOf(" ") > 0); 
				String					hochkomma = (mitHochkomma) ? "\"" : "";

				Zeile += " " + hochkomma + trennzeichenCommandlineParameter + "OT" + f + hochkomma;
			}
			if(((Integer)gPS.getRundenPOIs()).toString().compareToIgnoreCase(gPS.getDefault("RundenPOIs", "int")) != 0)
			{
				String					f = ((Integer )gPS.getRundenPOIs()).toString();
				boolean					mitHochkomma = (f.indexOf(" ") > 0); 
				String					hochkomma = (mitHochkomma) ? "\"" : "";

				Zeile += " " + hochkomma + trennzeichenCommandlineParameter + "RW" + f + hochkomma;
			}
			if(String.valueOf(gPS.getKommentarWaypoints()).compareToIgnoreCase(gPS.getDefault("KommentarWaypoints", "String")) != 0)
			{
				String					f = String.valueOf(gPS.getKommentarWaypoints());
				boolean					mitHochkomma = (f.indexOf(" ") > 0); 
				String					hochkomma = (mitHochkomma) ? "\"" : "";

				Zeile += " " + hochkomma + trennzeichenCommandlineParameter + "WK" + f + hochkomma;
			}
			// Negative corrections keep their minus sign. A track correction of -2 hours becomes "
			// -KC-2" with "-" as separator, and no quoting is needed because the text has no
			// space.
			if(((Integer)gPS.getKorrekturZeitTrack()).toString().compareToIgnoreCase(gPS.getDefault("KorrekturZeitTrack", "int")) != 0)
			{
				String					f = ((Integer )gPS.getKorrekturZeitTrack()).toString();
				boolean					mitHochkomma = (f.indexOf(" ") > 0); 
				String					hochkomma = (mitHochkomma) ? "\"" : "";

				Zeile += " " + hochkomma + trennzeichenCommandlineParameter + "KC" + f + hochkomma;
			}
			if(((Integer)gPS.getKorrekturZeitPOI()).toString().compareToIgnoreCase(gPS.getDefault("KorrekturZeitPOI", "int")) != 0)
			{
				String					f = ((Integer )gPS.getKorrekturZeitPOI()).toString();
				boolean					mitHochkomma = (f.indexOf(" ") > 0); 
				String					hochkomma = (mitHochkomma) ? "\"" : "";

				Zeile += " " + hochkomma + trennzeichenCommandlineParameter + "KK" + f + hochkomma;
			}
			// ReduceTrackpoints is set only by loadParameterOhneGUI, so this code appears only
			// when the parameter file lists that flag.
			if(gPS.isReduceTrackpoints())
			{
				Zeile += " " + trennzeichenCommandlineParameter + "RT";
			}
			if(((Integer)gPS.getReduceFaktor()).toString().compareToIgnoreCase(gPS.getDefault("ReduceFaktor", "int")) != 0)
			{
				String					f = ((Integer )gPS.getReduceFaktor()).toString();
				boolean					mitHochkomma = (f.indexOf(" ") > 0); 
				String					hochkomma = (mitHochkomma) ? "\"" : "";

				Zeile += " " + hochkomma + trennzeichenCommandlineParameter + "RF" + f + hochkomma;
			}
			
			if(((Integer)gPS.getAbstandPunkte()).toString().compareToIgnoreCase(gPS.getDefault("AbstandPunkte", "int")) != 0)
			{
				String					f = ((Integer )gPS.getAbstandPunkte()).toString();
				boolean					mitHochkomma = (f.indexOf(" ") > 0); 
				String					hochkomma = (mitHochkomma) ? "\"" : "";

				Zeile += " " + hochkomma + trennzeichenCommandlineParameter + "GA" + f + hochkomma;
			}

			if(String.valueOf(gPS.getDBNameFotos()).compareToIgnoreCase(gPS.getDefault("DBNameFotos", "String")) != 0)
			{
				String					f = String.valueOf(gPS.getDBNameFotos());
				boolean					mitHochkomma = (f.indexOf(" ") > 0); 
				String					hochkomma = (mitHochkomma) ? "\"" : "";

				Zeile += " " + hochkomma + trennzeichenCommandlineParameter + "DBF" + f + hochkomma;
			}
			if(String.valueOf(gPS.getDBNameReisen()).compareToIgnoreCase(gPS.getDefault("DBNameReisen", "String")) != 0)
			{
				String					f = String.valueOf(gPS.getDBNameReisen());
				boolean					mitHochkomma = (f.indexOf(" ") > 0); 
				String					hochkomma = (mitHochkomma) ? "\"" : "";

				Zeile += " " + hochkomma + trennzeichenCommandlineParameter + "DBR" + f + hochkomma;
			}
			if(((Integer)gPS.getBreakDauer()).toString().compareToIgnoreCase(gPS.getDefault("BreakDauer", "int")) != 0)
			{
				String					f = ((Integer )gPS.getBreakDauer()).toString();
				boolean					mitHochkomma = (f.indexOf(" ") > 0); 
				String					hochkomma = (mitHochkomma) ? "\"" : "";

				Zeile += " " + hochkomma + trennzeichenCommandlineParameter + "BT" + f + hochkomma;
			}
			// The Siesta and Mokka times are compared with the default fetched for type "Time",
			// not "String".
			if(String.valueOf(gPS.getSiestaVon()).compareToIgnoreCase(gPS.getDefault("SiestaVon", "Time")) != 0)
			{
				String					f = String.valueOf(gPS.getSiestaVon());
				boolean					mitHochkomma = (f.indexOf(" ") > 0); 
				String					hochkomma = (mitHochkomma) ? "\"" : "";

				Zeile += " " + hochkomma + trennzeichenCommandlineParameter + "BSV" + f + hochkomma;
			}
			if(String.valueOf(gPS.getSiestaBis()).compareToIgnoreCase(gPS.getDefault("SiestaBis", "Time")) != 0)
			{
				String					f = String.valueOf(gPS.getSiestaBis());
				boolean					mitHochkomma = (f.indexOf(" ") > 0); 
				String					hochkomma = (mitHochkomma) ? "\"" : "";

				Zeile += " " + hochkomma + trennzeichenCommandlineParameter + "BSB" + f + hochkomma;
			}
			if(String.valueOf(gPS.getMokkaVon()).compareToIgnoreCase(gPS.getDefault("MokkaVon", "Time")) != 0)
			{
				String					f = String.valueOf(gPS.getMokkaVon());
				boolean					mitHochkomma = (f.indexOf(" ") > 0); 
				String					hochkomma = (mitHochkomma) ? "\"" : "";

				Zeile += " " + hochkomma + trennzeichenCommandlineParameter + "BMV" + f + hochkomma;
			}
			if(String.valueOf(gPS.getMokkaBis()).compareToIgnoreCase(gPS.getDefault("MokkaBis", "Time")) != 0)
			{
				String					f = String.valueOf(gPS.getMokkaBis());
				boolean					mitHochkomma = (f.indexOf(" ") > 0); 
				String					hochkomma = (mitHochkomma) ? "\"" : "";

				Zeile += " " + hochkomma + trennzeichenCommandlineParameter + "BMB" + f + hochkomma;
			}
			if(gPS.isAllePause())
			{
				Zeile += " " + trennzeichenCommandlineParameter + "PPA";
			}
			if(((Integer)gPS.getRundenEtappe()).toString().compareToIgnoreCase(gPS.getDefault("RundenEtappe", "int")) != 0)
			{
				String					f = ((Integer )gPS.getRundenEtappe()).toString();
				boolean					mitHochkomma = (f.indexOf(" ") > 0); 
				String					hochkomma = (mitHochkomma) ? "\"" : "";

				Zeile += " " + hochkomma + trennzeichenCommandlineParameter + "BRT" + f + hochkomma;
			}
			if(((Integer)gPS.getEinwohnerStadtGross10T()).toString().compareToIgnoreCase(gPS.getDefault("EinwohnerStadtGross10T", "int")) != 0)
			{
				String					f = ((Integer )gPS.getEinwohnerStadtGross10T()).toString();
				boolean					mitHochkomma = (f.indexOf(" ") > 0); 
				String					hochkomma = (mitHochkomma) ? "\"" : "";

				Zeile += " " + hochkomma + trennzeichenCommandlineParameter + "BEG" + f + hochkomma;
			}
			if(((Integer)gPS.getAbstandStadtGross()).toString().compareToIgnoreCase(gPS.getDefault("AbstandStadtGross", "int")) != 0)
			{
				String					f = ((Integer )gPS.getAbstandStadtGross()).toString();
				boolean					mitHochkomma = (f.indexOf(" ") > 0); 
				String					hochkomma = (mitHochkomma) ? "\"" : "";

				Zeile += " " + hochkomma + trennzeichenCommandlineParameter + "BAG" + f + hochkomma;
			}
			if(((Integer)gPS.getEinwohnerStadtMittel1T()).toString().compareToIgnoreCase(gPS.getDefault("EinwohnerStadtMittel1T", "int")) != 0)
			{
				String					f = ((Integer )gPS.getEinwohnerStadtMittel1T()).toString();
				boolean					mitHochkomma = (f.indexOf(" ") > 0); 
				String					hochkomma = (mitHochkomma) ? "\"" : "";

				Zeile += " " + hochkomma + trennzeichenCommandlineParameter + "BEM" + f + hochkomma;
			}
			if(((Integer)gPS.getAbstandStadtMittel()).toString().compareToIgnoreCase(gPS.getDefault("AbstandStadtMittel", "int")) != 0)
			{
				String					f = ((Integer )gPS.getAbstandStadtMittel()).toString();
				boolean					mitHochkomma = (f.indexOf(" ") > 0); 
				String					hochkomma = (mitHochkomma) ? "\"" : "";

				Zeile += " " + hochkomma + trennzeichenCommandlineParameter + "BAM" + f + hochkomma;
			}
			if(((Integer)gPS.getEinwohnerStadtKlein100()).toString().compareToIgnoreCase(gPS.getDefault("EinwohnerStadtKlein100", "int")) != 0)
			{
				String					f = ((Integer )gPS.getEinwohnerStadtKlein100()).toString();
				boolean					mitHochkomma = (f.indexOf(" ") > 0); 
				String					hochkomma = (mitHochkomma) ? "\"" : "";

				Zeile += " " + hochkomma + trennzeichenCommandlineParameter + "BEK" + f + hochkomma;
			}
			if(((Integer)gPS.getAbstandStadtKlein()).toString().compareToIgnoreCase(gPS.getDefault("AbstandStadtKlein", "int")) != 0)
			{
				String					f = ((Integer )gPS.getAbstandStadtKlein()).toString();
				boolean					mitHochkomma = (f.indexOf(" ") > 0); 
				String					hochkomma = (mitHochkomma) ? "\"" : "";

				Zeile += " " + hochkomma + trennzeichenCommandlineParameter + "BAK" + f + hochkomma;
			}
			if(String.valueOf(gPS.getOrtAnordnung()).compareToIgnoreCase(gPS.getDefault("OrtAnordnung", "String")) != 0)
			{
				String					f = String.valueOf(gPS.getOrtAnordnung());
				boolean					mitHochkomma = (f.indexOf(" ") > 0); 
				String					hochkomma = (mitHochkomma) ? "\"" : "";

				Zeile += " " + hochkomma + trennzeichenCommandlineParameter + "BO" + f + hochkomma;
			}

			if(((Integer)gPS.getGeoDataAbSpalteAbEins()).toString().compareToIgnoreCase(gPS.getDefault("GeoDataAbSpalteAbEins", "int")) != 0)
			{
				String					f = ((Integer )gPS.getGeoDataAbSpalteAbEins()).toString();
				boolean					mitHochkomma = (f.indexOf(" ") > 0); 
				String					hochkomma = (mitHochkomma) ? "\"" : "";

				Zeile += " " + hochkomma + trennzeichenCommandlineParameter + "OS" + f + hochkomma;
			}

			if(String.valueOf(gPS.getGeoDataArt()).compareToIgnoreCase(gPS.getDefault("GeoDataArt", "String")) != 0)
			{
				String					f = String.valueOf(gPS.getGeoDataArt());
				boolean					mitHochkomma = (f.indexOf(" ") > 0); 
				String					hochkomma = (mitHochkomma) ? "\"" : "";

				Zeile += " " + hochkomma + trennzeichenCommandlineParameter + "OA" + f + hochkomma;
			}
			if(gPS.isIgnoreGeoData())
			{
				Zeile += " " + trennzeichenCommandlineParameter + "OI";
			}

			
			// The line goes to the log and the clipboard, so it can be pasted into a shell
			// straight away.
			FProt.instance().prot(Zeile);
			Futi.instance().copyToClipboard(Zeile);
						
			resetFocus();
		}
	}

	/************************************************************** 
	 * Klassenvariablen 
	 **************************************************************  
	 */
	final FLookAndFeel _FLookAndFeel = new FLookAndFeel ();
	
	/**
	 * Menu twin of _ZeigeParameterCheckBox. _ZeigeParameterAL keeps the two equal, and
	 * execRunMitSwingWorker reads only the toolbar toggle.
	 */
	JCheckBoxMenuItem      _ZeigeParameterCheckBoxMenuItem = null;
	/**
	 * Menu twin of _ResetOutputCheckBox. checkClearOutput reads only the toggle button, so the
	 * pair must stay in sync for the menu to have any effect.
	 */
	JCheckBoxMenuItem      _ResetOutputCheckBoxMenuItem    = null;
	JToggleButton          _ZeigeParameterCheckBox         = null;
	JToggleButton          _ResetOutputCheckBox            = null;
	/**
	 * Its 0 to 30 value is passed to FProt.setMsgLevel on every change and mirrored in
	 * _MsgLevelLabel as " [n]".
	 */
	JSlider                _MsgLevelSlider                 = null;
	JLabel                 _MsgLevelLabel                  = null;
	/**
	 * Both line-count labels get the same text. changeButtons hides the first one while the bottom
	 * button panel, which holds the second, is shown.
	 */
	JLabel                 _JTextAreaLabel1                = null;
	JLabel                 _JTextAreaLabel2                = null;
	JCheckBoxMenuItem      _MsgLevelMitAnzeigenCheckBoxMenuItem = null;
	JCheckBoxMenuItem      _ResetFocusCheckBoxMenuItem     = null;
	JCheckBoxMenuItem      _TextareaZeilenUmbrechenCheckBoxMenuItem = null;
	JCheckBoxMenuItem      _ZeigeDurchlaufzaehlerCheckBoxMenuItem   = null;
	JCheckBoxMenuItem      _FProtMitUhrzeitCheckBoxMenuItem         = null;
	/**
	 * Its value becomes the text area's row count, both on change and after restore. changeButtons
	 * shifts it when the bottom panel appears or disappears.
	 */
	JSlider                _ZeilenTextAreaSlider           = null;
	
	/**
	 * Its value becomes the text area's column count, in the range 10 to 360.
	 */
	JSlider                _SpaltenTextAreaSlider          = null;
	JLabel                 _ZeilenTextAreaLabel            = null;
	JLabel                 _SpaltenTextAreaLabel           = null;

//Other stuff

	FJTextArea _JTextArea = null ;
	FJTextArea             _JTextArea1                     = null;
	FJTextArea             _JTextArea2                     = null;
	
	/**
	 * History-backed input for the output file. Both a file chooser and direct selection feed it,
	 * and setWerte reads its current item.
	 */
	FJComboBox             AusgabedateiComboBox            = null;
	JCheckBoxMenuItem      AllePauseCheckBoxMenuItem       = null;
	
	/**
	 * Toolbar twin of AllePauseCheckBoxMenuItem. setWerte reads only this toggle into
	 * gPS.setAllePause.
	 */
	JToggleButton          AllePauseCheckBox               = null;
	
	/************************************************************** 
	 * innere Klassen 
	 **************************************************************  
	 */
	/** actionListener fuer den Menupunkt Datei-Kopiere die Ausgabe */
	class _CopyAL implements ActionListener {
		@Override
        public void actionPerformed (ActionEvent e) {
			// Copies the whole output text, not just a selection.
			Futi.instance().copyToClipboard(_JTextArea.getText ());
			resetFocus();
		} // public void actionPerformed
	}
	/** actionListener fuer den Menupunkt Datei-Ende */
	class _EndeAL implements ActionListener {
		@Override
		public void actionPerformed (ActionEvent e) {
			// Histories and settings are saved before any window is disposed, so nothing set in
			// this window is lost.
			saveHistorieUndEinstellungen();
			
			// alle Frames mit dem Titel "GPS" schliessen
			for (int indexFrame = 0; indexFrame < getFrames().length; indexFrame++) {
			    // Every frame whose title equals "GPS" exactly is disposed; frames with any other
			    // title stay open.
			    if ( (getFrames()[indexFrame]).getTitle().compareTo("GPS")==0 ) (getFrames()[indexFrame]).dispose();
			}
			
			// wenn keine Frames mehr vorhanden sind, dann Programm beenden
			if (getFrames().length == 0) System.exit(0);
		} // public void actionPerformed
	}
	/** actionListener fuer den Menupunkt Datei-Beende Alle */
	class _EndeAllAL implements ActionListener {
		@Override
		public void actionPerformed (ActionEvent e) {
			// Saves once for this window, then System.exit ends the whole JVM, including other
			// open windows.
			saveHistorieUndEinstellungen();
			System.exit(0);
		} // public void actionPerformed
	}
	/** actionListener fuer Menupunkt Einstellungen-FProtMitUhrzeit */
	class _FProtMitUhrzeitAL implements ActionListener {
		@Override
		public void actionPerformed (ActionEvent e) {
			// Once switched on, FProt adds the time itself, and the start and end lines of a run
			// then leave out their own time text.
			FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
			resetFocus();
		} // public void actionPerformed
	}

	class _HilfeAL implements ActionListener
	{
		@Override
		public void actionPerformed (ActionEvent e) {
			callHilfe();
			resetFocus();
		} // public void actionPerformed
	}
	/** actionListener fuer den Menupunkt - LookAndFeel */
	class _LookAndFeelAL implements ActionListener {
		/**
		 * The action command carries the chosen look and feel. checkAndSetLookAndFeel reports an
		 * invalid one and applies a valid one to the content pane.
		 */
		public void actionPerformed (ActionEvent e) {
			// wenn ein falsches Look and Feel gewaehlt wurde, wird hier die Meldung ausgegeben
			_FLookAndFeel.checkAndSetLookAndFeel(e.getActionCommand(), getContentPane());
			
			// Breite der TextArea neu berechnen
			int BreiteTextArea_alt = _JTextArea.getWidth();
			int BreiteTextArea_neu = _JTextArea.getWidth();
			if (BreiteTextArea_neu > 0) {
				_JTextArea.setColumns(Math.round( _JTextArea.getColumns ()*BreiteTextArea_alt/BreiteTextArea_neu ));
				if (_JTextArea1!=null) {
					_JTextArea1.setColumns(Math.round( _JTextArea1.getColumns()*BreiteTextArea_alt/BreiteTextArea_neu ));
				}
				if (_JTextArea2!=null) {
					_JTextArea2.setColumns(Math.round( _JTextArea2.getColumns()*BreiteTextArea_alt/BreiteTextArea_neu ));
				}
			}
			resetFocus();
		} // actionPerformed
	}// LookAndFeelAL
	/** actionListener fuer Menupunkt Einstellungen-MsgLevelAktuelleFPRotMitAusgeben */
	class _MsgLevelMitAnzeigenAL implements ActionListener {
		@Override
		public void actionPerformed (ActionEvent e) {
			// Tells FProt to include each message's level in its output.
			FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
			resetFocus();
		} // public void actionPerformed
	}
	/** changeListener fuer Slider MsgLevel */
	class _MsgLevelSliderCL implements ChangeListener {
		@Override
		public void stateChanged (ChangeEvent e) {
			// Message level 0 to 30. The label mirrors the value as " [n]", e.g. " [12]".
			FProt.instance().setMsgLevel (_MsgLevelSlider.getValue ());
			_MsgLevelLabel.setText(" [" + _MsgLevelSlider.getValue () + "]");
			resetFocus();
		} // public void stateChanged
	}// _MsgLevelSliderCL
	/** actionListener fuer Menupunkt Einstellungen-Focus auf den Abbruch-Knopf */
	class _ResetFocusAL implements ActionListener {
		@Override
		public void actionPerformed (ActionEvent e) {
			// The flag is stored before resetFocus runs, so switching the option on takes effect
			// with this very click.
			set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
			resetFocus();
		} // public void actionPerformed
	}
	
	/** actionListener fuer Menupunkt Einstellungen-ResetOutput */
	class _ResetOutputAL implements ActionListener {
		@Override
		public void actionPerformed (ActionEvent e) {
			// The source is identified by the text between the first "[" and the first "," of its
			// toString. That text equals the first argument given to the FGUI factory. Example:
			// "...JCheckBoxMenuItem[_ResetOutputCheckBoxMenuItem,0,0,..." gives
			// "_ResetOutputCheckBoxMenuItem".
			String toString = e.getSource ().toString ();
			String Name = "";
			try {
			    // With no comma in the text, substring throws, Name stays "" and neither twin is
			    // updated.
			    Name = toString.substring(toString.indexOf("[")+1,toString.indexOf(","));
			} catch (Exception ex) {
			    // keine Message hier
			}
			// Whichever of the two was clicked is copied to the other, so the menu item and the
			// toggle always agree.
			if (Name.compareTo("_ResetOutputCheckBoxMenuItem")==0) _ResetOutputCheckBox.setSelected(_ResetOutputCheckBoxMenuItem.isSelected());
			if (Name.compareTo("_ResetOutputCheckBox")==0)         _ResetOutputCheckBoxMenuItem.setSelected(_ResetOutputCheckBox.isSelected());
			resetFocus();
		} // public void actionPerformed
	}
	
	/** actionListener fuer den Menupunkt Datei-Ausfuehren */
	class _RunAL implements ActionListener {
		public void actionPerformed (ActionEvent e) {
			// The menu item and the toolbar button share this listener. The guard stops a second
			// trigger from starting another worker while one is active.
			if (!_RunButton.isEnabled())
				return;
			// The Run controls are disabled before the worker starts. done() or a successful
			// cancel enables them again.
			changeRunButtons(false); // Knopf deaktivieren
			execRunMitSwingWorker (); // Aktion ausfuehren
			resetFocus();
		} // actionPerformed
	}// class _RunAL
	
	/** changeListener fuer Spalten TextArea */
	class _SpaltenTextAreaSliderCL implements ChangeListener {
		@Override
		public void stateChanged (ChangeEvent e) {
			// The label shows the value as " [n]". The new column count is applied to the text
			// area straight away.
			_SpaltenTextAreaLabel.setText(" [" + _SpaltenTextAreaSlider.getValue() + "]" );
			_JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
			resetFocus();
		} // public void stateChanged
	}// _SpaltenTextAreaSliderCL

	/** actionListener fuer den Menupunkt Datei-Speichern Alle */
	class _SpeichernAlleAL implements ActionListener {
		@Override
		public void actionPerformed (ActionEvent e) {
			// Same saving as on Ende, but the window stays open.
			saveHistorieUndEinstellungen ();
			resetFocus();
		} // public void actionPerformed
	}

    /** caretListener fuer die Ausgabe */
    class _TextAreaCL implements CaretListener {
        @Override
        public void caretUpdate (CaretEvent arg0) {
            // Builds the text "Zeilen:" plus the exact line count, e.g. "Zeilen:42" for a 42-line
            // output. The optional areas add their counts first, separated by commas.
            String Text = "Zeilen:";
            if (_JTextArea1!=null) Text = Text + _JTextArea1.getLineCountExact()+",";
            if (_JTextArea2!=null) Text = Text + _JTextArea2.getLineCountExact()+",";
            // Both labels get the same text because only one is visible at a time, depending on
            // the bottom panel.
            _JTextAreaLabel1.setText(Text + _JTextArea.getLineCountExact());
            _JTextAreaLabel2.setText(Text + _JTextArea.getLineCountExact());
            resetFocus();
        } // public void caretUpdate
    }

	/** actionListener fuer Menupunkt Einstellungen-TextAreaZeilenUmbrechen */
	class _TextareaZeilenUmbrechenAL implements ActionListener {
		@Override
		public void actionPerformed (ActionEvent e) {
			// The stored flag and the text area's line wrap are set together, so
			// is_TextareaZeilenUmbrechen always matches the view.
			set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
			_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
			resetFocus();
		} // public void actionPerformed
	}
	
	/** actionListener fuer den Menupunkt Datei-Ueber */
	class _UeberAL implements ActionListener {
		@Override
		public void actionPerformed (ActionEvent e) {
			// Modal info dialog built from class names, the GPS getStand value and the logo icon,
			// with lines joined by the platform line separator.
			JOptionPane.showMessageDialog (getContentPane(), 
					Futi.getClassName(this) + System.getProperty("line.separator") + 
					"generiert am: " + "28.02.2022,15.52.35" +   System.getProperty("line.separator") +  
					"grafische Oberflaeche fuer" + System.getProperty("line.separator") + 
					Futi.getClassName(gPS)       + System.getProperty("line.separator") +  
					"VersionStand vom: "+ gPS.getStand() + System.getProperty("line.separator")  + 
					"Entwickler: A.Beispiel"     + System.getProperty("line.separator"),
					"Info", 
					JOptionPane.INFORMATION_MESSAGE, 
					FGUI.makeImageIcon("Logo.jpg"));
			resetFocus();
		} // public void actionPerformed
	}// class _UeberAL

	/** actionListener fuer Menupunkt Einstellung-Zeige Anzahl Zeilen =2 */
	class _ZeigeButtonsAL implements ActionListener {
		@Override
		public void actionPerformed (ActionEvent e) {
			// Passing 2 moves the rows slider by two. Turning the buttons on lowers it, e.g. 30 to
			// 28, and turning them off raises it back.
			changeButtons (2);
			resetFocus();
		} // public void actionPerformed
	}
		
	/** actionListener fuer Menupunkt Einstellungen-ZeigeDurchlaufzaehler */
	class _ZeigeDurchlaufzaehlerAL implements ActionListener {
		@Override
		public void actionPerformed (ActionEvent e) {
			// Only stores the flag. The next run reads it when it starts, to set or skip the
			// "V<n>" prefix.
			set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
			resetFocus();
		} // public void actionPerformed
	}
	
	/** actionListener fuer Menupunkt Einstellungen-Parameter */
	class _ZeigeParameterAL implements ActionListener {
		@Override
		public void actionPerformed (ActionEvent e) {
			String toString = e.getSource().toString ();
			String Name = "";
			try {
			    Name = toString.substring(toString.indexOf("[")+1,toString.indexOf(","));
		    } catch (Exception ex) {
		        // keine Message hier
		    }
			// Same twin-sync as for Reset Output: the source name picks which of the two copies
			// the other's state.
			if (Name.compareTo("_ZeigeParameterCheckBoxMenuItem")==0) _ZeigeParameterCheckBox.setSelected(_ZeigeParameterCheckBoxMenuItem.isSelected());
			if (Name.compareTo("_ZeigeParameterCheckBox")==0)         _ZeigeParameterCheckBoxMenuItem.setSelected(_ZeigeParameterCheckBox.isSelected());
			resetFocus();
		} // public void actionPerformed
	}
	
	/** changeListener fuer Zeilen TextArea */
	class _ZeilenTextAreaSliderCL implements ChangeListener {
		@Override
		public void stateChanged (ChangeEvent e) {
			_ZeilenTextAreaLabel.setText(" [" + _ZeilenTextAreaSlider.getValue() + "]" );
			_JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
			resetFocus();
		} // public void stateChanged
	}// _ZeilenTextAreaSliderCL
	
	/** actionListener fuer den Menupunkt und Knopf Parameter AllePause */
	class AllePauseAL implements ActionListener {
		@Override
		public void actionPerformed (ActionEvent e) {
			// The source's class is read from the toString prefix. "javax.swing.JCheckBox[" does
			// not match a JCheckBoxMenuItem, because the "[" must directly follow "JCheckBox". So
			// a menu click only updates the button, and a button click only updates the menu item.
			if (e.getSource().toString ().startsWith("javax.swing.JCheckBoxMenuItem[")) AllePauseCheckBox.setSelected(AllePauseCheckBoxMenuItem.isSelected());
			if (e.getSource().toString ().startsWith("javax.swing.JCheckBox["        ) || 
				e.getSource().toString ().startsWith("javax.swing.JToggleButton[")) AllePauseCheckBoxMenuItem.setSelected(AllePauseCheckBox.isSelected());
			resetFocus();
		} // public void actionPerformed
	}// AllePauseAL
	
	/** actionListener fuer den Menupunkt und Knopf Parameter Ausgabedatei */
	class AusgabedateiAL implements ActionListener {
		/**
		 * Created once per listener instance, so the chooser keeps its last directory between
		 * clicks.
		 */
		JFileChooser Auswahl = new JFileChooser ();
		
		public AusgabedateiAL() {
			// FILES_ONLY means no directory can be returned, so the combo box only ever receives
			// file paths from here.
			Auswahl.setFileSelectionMode (JFileChooser.FILES_ONLY);
			Auswahl.setApproveButtonText ("Auswahl Ausgabedatei");
		}
		
		@Override
		public void actionPerformed (ActionEvent e) {
			// When the combo box holds a selection, the chooser opens there. JFileChooser uses the
			// parent of a non-directory, so "/data/out.gpx" opens in "/data".
			if (AusgabedateiComboBox.getSelectedIndex()>=0) Auswahl.setCurrentDirectory(new File ((String) AusgabedateiComboBox.getSelectedItem()));
			// Cancelling the dialog changes nothing. On approval the chosen path passes through
			// FDatei.checkDatei and is added as the selected history item.
			if (Auswahl.showOpenDialog(getContentPane ()) == JFileChooser.APPROVE_OPTION){
				// es wurde eine Datei selektiert
				AusgabedateiComboBox.addStringItem(FDatei.checkDatei(Auswahl.getSelectedFile ().toString (),'D','W',"Ausgabedatei", false, null), true);
			} // if (Auswahl.showOpenDialog(getContentPane ()) == JFileChooser.APPROVE_OPTION)
			// else: es wurde keine Datei selektiert
		}
	}
	
	/** actionListener fuer den Knopf Parameter Ausgabedatei (ComboBox) */
	class AusgabedateiComboBoxAL implements ActionListener {
		/**
		 * Remembers the last entry handled. Combo boxes fire repeated action events for the same
		 * selection, and this keeps such repeats from checking the file again.
		 */
		String LetzterEintrag = "";
		@Override
		public void actionPerformed (ActionEvent e) {
			// resetFocus runs at both ends of the handler, so focus returns to the root pane even
			// after checkDatei moves it.
			resetFocus();
			// getSelectedItem liefert null, wenn kein Eintrag gewaehlt ist
			String Ergebnis = "";
			String Eintrag = (String) AusgabedateiComboBox.getSelectedItem();
			if (Eintrag != null) {
				if (Eintrag.compareTo(LetzterEintrag)!=0) {
					// checkDatei's result is added only when it is non-empty. Example: picking
					// "a.csv" is checked once; firing again with "a.csv" equal to LetzterEintrag
					// skips the check.
					Ergebnis = FDatei.checkDatei(Eintrag,'D','W',"Ausgabedatei");
					if (Ergebnis.length()>0) AusgabedateiComboBox.addStringItem(Ergebnis, true);
				}
				LetzterEintrag = Eintrag;
			}
			resetFocus();
		}
	}
	
	/** actionListener fuer den Knopf Parameter Ausgabedatei (ComboBox-ResetHistorie) */
	class AusgabedateiComboBoxResetHistorieAL implements ActionListener {
		@Override
		public void actionPerformed (ActionEvent e) {
			// Clears the stored history of output files for this combo box.
			AusgabedateiComboBox.resetHistory();
			resetFocus();
		}
	}
  /* Caller für Recall            */
	
	// globale Anzeige
	
	FJComboBox                FunktionComboBox                    = null;

	/**
	 * Each history-backed combo box is built with a key of class name plus "." and the field name.
	 * writeHistory later saves under that key.
	 */
	FJComboBox EingabedateiComboBox = null;

	FJComboBox CharsetEingabeComboBox = null;
	FJComboBox CharsetAusgabeComboBox = null;

	/**
	 * Menu twin of GeonameOfflineCheckBox, kept equal by GeonameOfflineAL. setWerte reads only the
	 * toggle button.
	 */
	JCheckBoxMenuItem GeonameOfflineCheckBoxMenuItem = null;
	
	// globale Attribute
	
	JToggleButton             GeonameOfflineCheckBox              = null;

	FJComboBox KommentarWaypointsComboBox = null;

	/**
	 * Slider for the track time correction in whole hours, -3 to 3. Its label mirrors the value,
	 * and setWerte copies the value into gPS.
	 */
	JSlider KorrekturZeitTrackSlider = null;
	JLabel KorrekturZeitTrackLabel = null;

	JSlider KorrekturZeitPOISlider = null;
	JLabel KorrekturZeitPOILabel = null;

	/**
	 * Slider for the pause length in minutes, 5 to 120. The value reaches gPS only through
	 * setWerte.
	 */
	JSlider BreakDauerSlider = null;
	JLabel BreakDauerLabel = null;

	FJComboBox MokkaVonComboBox = null;
	FJComboBox MokkaBisComboBox = null;

	/**
	 * Writes the choice into gPS at once, then adds it to the history without selecting it again.
	 * setWerte later overwrites the value with the combo box's current item anyway.
	 */
	class FunktionComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			gPS.setFunktion((String) (FunktionComboBox.getSelectedItem()));
			FunktionComboBox.addStringItem("" + gPS.getFunktion(), false);
			resetFocus();
		}
	} // FunktionComboBoxAL

	/**
	 * The help text is fixed. A function code added to FunktionComboBox in the constructor needs a
	 * line here too, or the dialog will not describe it.
	 */
	class FunktionButtonAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			String info =

			"K=Sygic-KML -> GPX (fuer alle kml-Dateien im Verzeichnis)" + System.getProperty("line.separator") +

			"KX=Sygic-KMLX -> GPX (fuer alle kmlx-Dateien im Verzeichnis)" + System.getProperty("line.separator") +

			"KT=Tracker-KML -> GPX (fuer alle kml.txt-Dateien im Verzeichnis)" + System.getProperty("line.separator") +

			"L=Sygic-Log -> CSV (und GPX) (fuer alle log-Dateien im Verzeichnis)" + System.getProperty("line.separator") +

			"G=CSV -> GPX (fuer Eingabedatei)" + System.getProperty("line.separator") +

			"GS=wie G, singulaere Punkte nicht ueberspringen" + System.getProperty("line.separator") +

			"GT=TKStar-Tracker -> GPX (fuer Eingabedatei)" + System.getProperty("line.separator") +

			"GTH=wie GT, Hoehe aktualisieren wenn 0 oder leer" + System.getProperty("line.separator") +

			"GTZ=wie GT, Eingabe aus der Zwischenablage)" + System.getProperty("line.separator") +

			"GTZH=wie GTZ, Hoehe aktualisieren wenn 0 oder leer" + System.getProperty("line.separator") +

			"GV=CSV -> GPX (fuer alle csv-Dateien im Verzeichnis)" + System.getProperty("line.separator") +

			"GG=GPX -> CSV -> GPX (fuer Eingabedatei), z.B. um Punkte zu ueberspringen" + System.getProperty("line.separator") +

			"GGK=wie GG, nur Spalten Breite, Laenge, Hoehe und Zeit" + System.getProperty("line.separator") +

			"GGR=wie GG, nur Spalten Breite, Laenge, Hoehe (Route)" + System.getProperty("line.separator") +

			"GGH=wie GGK, Hoehe aktualisieren wenn 0 oder leer" + System.getProperty("line.separator") +

			"GGS=wie GG, singulaere Punkte nicht ueberspringen" + System.getProperty("line.separator") +

			"GGSH=wie GGS, Hoehe aktualisieren wenn 0 oder leer" + System.getProperty("line.separator") +

			"C=GPX -> CSV (fuer Eingabedatei)" + System.getProperty("line.separator") +

			"CK=wie C, nur Spalten Breite, Laenge, Hoehe und Zeit" + System.getProperty("line.separator") +

			"P=GPX -> POI (GPX) (extrakt Wegpunkte als POI fuer Eingabedatei)" + System.getProperty("line.separator") +

			"W=GPX -> POI (GPX) (extrakt Wegpunkte ggf. insert in Reise-DB fuer Eingabedatei)" + System.getProperty("line.separator") +

			"M=GPX -> KML (nur Koordinaten und Hoehe, fuer Eingabedatei) " + System.getProperty("line.separator") +

			"MV=GPX -> KML - GPX (nur Koordinaten und Hoehe um Zeiten neu zu berechnen," + System.getProperty("line.separator") +

			"   fuer alle gpx-Dateien im Verzeichnis, Gesamtdatei wird nicht erstellt) " + System.getProperty("line.separator") +

			"B=Reisebericht erstellen, Input ....csv, " + System.getProperty("line.separator") +

			"  Output ...bericht.csv und ...bericht_get_Ortsnamen_[Abstand]m.csv " + System.getProperty("line.separator") +

			"BG=Reisebericht erstellen, Input ....gpx, Output wie B" + System.getProperty("line.separator") +

			"BO=Reisebericht erstellen, ggf. Ortsnamen komplettieren, " + System.getProperty("line.separator") +

			"   Input ...bericht_get_Ortsnamen_[Abstand]m.csv, Output wie B " + System.getProperty("line.separator") +

			"BW=Workdatei bei Reisebericht erstellen schreiben " + System.getProperty("line.separator") +

			"F=Uebersicht Fotopausen erstellen, Input ....csv" + System.getProperty("line.separator") +

			"FG=Uebersicht Fotopausen erstellen, Input ....gpx, Output wie F" + System.getProperty("line.separator") +

			"O=Ortsnamen holen, Datei mit dem Aufbau: Breite[tab]Laenge[tab]... " + System.getProperty("line.separator") +

			"E1=aus Etappen CSV-Tracks im Rohformat erstellen " + System.getProperty("line.separator") +

			"E2=CSV-Tracks mit Koordinaten und Hoehe anreichern " + System.getProperty("line.separator") +

			"E3=wie E2, zusaetzlich GPX erstellen " + System.getProperty("line.separator") +

			"H=CSV-Tracks mit Hoehe anreichern " + System.getProperty("line.separator") +

			"HN=wie H, Hoehe nur holen wenn 0 oder leer " + System.getProperty("line.separator") +

			"N=Dateiname mit Name fuer Track vergleichen (bei GPX) " + System.getProperty("line.separator") +

			"R=Dateiname auf Namen fuer Track umbenennen (bei GPX) " + System.getProperty("line.separator") +

			"Q=Name fuer Track auf Dateiname (Base) setzen (bei GPX) " + System.getProperty("line.separator") +

			"T=Name fuer Track und Dateiname auf Beginn_Ende setzen (bei GPX) "

			;

			// The dialog is modal and centred on the content pane. resetFocus runs after it
			// closes.
			JOptionPane.showMessageDialog(GPSG.this.getContentPane(),

			info,

			"Info zu: Funktion", JOptionPane.INFORMATION_MESSAGE);

			resetFocus();
		}
	} // FunktionButtonAL

	/**
	 * Same last-entry guard as for the output file, but checkDatei is called with 'R' instead of
	 * 'W'.
	 */
	class EingabedateiComboBoxAL implements ActionListener {
		String LetzterEintrag = "";

		public void actionPerformed(ActionEvent e) {
			resetFocus();
			String Eintrag = (String) EingabedateiComboBox.getSelectedItem();
			if (Eintrag != null) {
				if (Eintrag.compareTo(LetzterEintrag) != 0) {
					String Ergebnis = "";
					Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'R',
							"Eingabedatei");
					// Only a non-empty checked path is added, and it is selected. An empty result
					// leaves the history as it was.
					if (Ergebnis.length() > 0) {
						EingabedateiComboBox.addStringItem(Ergebnis, true);
					}
				}
				LetzterEintrag = Eintrag;
			}
			resetFocus();
		}
	} // EingabedateiComboBoxAL

	class EingabedateiComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			EingabedateiComboBox.resetHistory();
			resetFocus();
		}
	} // EingabedateiComboBoxResetHistorieAL

	/**
	 * Twin of AusgabedateiAL for the input file. Its chooser remembers the last directory and
	 * opens at the parent of the selected file.
	 */
	class EingabedateiAL implements ActionListener {
		JFileChooser Auswahl = new JFileChooser();

		public EingabedateiAL() {
			Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
			Auswahl.setApproveButtonText("Auswahl Eingabedatei");
		}

		public void actionPerformed(ActionEvent e) {

			if (EingabedateiComboBox.getSelectedIndex() >= 0) {
				Auswahl
						.setCurrentDirectory(new File(
								(String) EingabedateiComboBox.getSelectedItem()));
			}

			if (Auswahl.showOpenDialog(GPSG.this.getContentPane()) == JFileChooser.APPROVE_OPTION) {

				// The approved path is checked with the same 'D','R' arguments as typed entries,
				// then added and selected.
				EingabedateiComboBox.addStringItem(FDatei.checkDatei(Auswahl
						.getSelectedFile().toString(), 'D', 'R',
						"Eingabedatei", false, null), true);
			}
		}
	} // EingabedateiAL

	class CharsetEingabeComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Like FunktionComboBoxAL, the charset goes into gPS at once and into the history
			// unselected.
			gPS.setCharsetEingabe((String) (CharsetEingabeComboBox
					.getSelectedItem()));
			CharsetEingabeComboBox.addStringItem("" + gPS.getCharsetEingabe(),
					false);
			resetFocus();
		}
	} // CharsetEingabeComboBoxAL

	class CharsetAusgabeComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Output charset, handled the same way as the input charset.
			gPS
					.setCharsetAusgabe((String) (CharsetAusgabeComboBox
							.getSelectedItem()));
			CharsetAusgabeComboBox.addStringItem("" + gPS.getCharsetAusgabe(),
					false);
			resetFocus();
		}
	} // CharsetAusgabeComboBoxAL

	class GeonameOfflineAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Same toString-prefix test as AllePauseAL: a menu click updates the toggle, a toggle
			// or check box click updates the menu item.
			if (e.getSource().toString().startsWith(
					"javax.swing.JCheckBoxMenuItem[")) {
				GeonameOfflineCheckBox
						.setSelected(GeonameOfflineCheckBoxMenuItem
								.isSelected());
			}
			if (e.getSource().toString().startsWith("javax.swing.JCheckBox[")
					|| e.getSource().toString().startsWith(
							"javax.swing.JToggleButton[")) {
				GeonameOfflineCheckBoxMenuItem.setSelected(GeonameOfflineCheckBox
						.isSelected());
			}
			resetFocus();
		}
	} // GeonameOfflineAL

	class KommentarWaypointsComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// The comment text goes into gPS at once. setWerte also reads it before each Run,
			// Check or command line.
			gPS
					.setKommentarWaypoints((String) (KommentarWaypointsComboBox
							.getSelectedItem()));
			KommentarWaypointsComboBox.addStringItem("" + gPS
					.getKommentarWaypoints(), false);
			resetFocus();
		}
	} // KommentarWaypointsComboBoxAL

	class KommentarWaypointsComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Resets only the stored history. gPS keeps its current value until the next setWerte.
			KommentarWaypointsComboBox.resetHistory();
			resetFocus();
		}
	} // KommentarWaypointsComboBoxResetHistorieAL

	class KorrekturZeitTrackSliderCL implements ChangeListener {

		/**
		 * Only the label changes here. The slider value reaches gPS when setWerte runs.
		 */
		public void stateChanged(ChangeEvent e) {
			KorrekturZeitTrackLabel.setText(" ["
					+ KorrekturZeitTrackSlider.getValue() + "]");
			resetFocus();
		} // stateChanged
	} // KorrekturZeitTrackSliderCL

	class KorrekturZeitPOISliderCL implements ChangeListener {

		public void stateChanged(ChangeEvent e) {
			KorrekturZeitPOILabel.setText(" ["
					+ KorrekturZeitPOISlider.getValue() + "]");
			resetFocus();
		} // stateChanged
	} // KorrekturZeitPOISliderCL

	class MokkaVonComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Stores the Mokka start time as given. setWerte later passes it again with an extra
			// true argument.
			gPS.setMokkaVon((String) (MokkaVonComboBox.getSelectedItem()));
			MokkaVonComboBox.addStringItem("" + gPS.getMokkaVon(), false);
			resetFocus();
		}
	} // MokkaVonComboBoxAL

	class MokkaBisComboBoxAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			gPS.setMokkaBis((String) (MokkaBisComboBox.getSelectedItem()));
			MokkaBisComboBox.addStringItem("" + gPS.getMokkaBis(), false);
			resetFocus();
		}
	} // MokkaBisComboBoxAL

	class MokkaBisComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			MokkaBisComboBox.resetHistory();
			resetFocus();
		}
	} // MokkaBisComboBoxResetHistorieAL

	class BreakDauerSliderCL implements ChangeListener {

		public void stateChanged(ChangeEvent e) {
			// Label " [n]" in minutes, e.g. " [30]".
			BreakDauerLabel.setText(" [" + BreakDauerSlider.getValue() + "]");
			resetFocus();
		} // stateChanged
	} // BreakDauerSliderCL


	/* ***************************************************************************************** */

	public static void main( String[] args ) {

		//Create but don't show the window.
		JFrame jFrame = new GPSG();

		// The title "GPS" is what _EndeAL matches when it closes windows, so it must stay the
		// same.
		jFrame.setTitle( "GPS" );

		// On Mac OS X the dock icon is set through com.apple.eawt.Application, after Class.forName
		// confirms the class can be loaded. On other systems the frame icon is set instead.
		if ( FSystemProperties.holenSystemProperty( "os.name" ).compareTo( "Mac OS X" ) == 0 ) {
			try {
				Class<?> application = Class.forName( "com.apple.eawt.Application" );
				application.newInstance();
				Application.getApplication().setDockIconImage( FGUI.makeImageIcon( "Logo.jpg" ).getImage() );
			} catch ( Exception e ) {
				// Fail gracefully if the dock icon cannot be set
			}
		} else {
			// The logo is loaded through FGUI.makeImageIcon, the same source the About and Help
			// dialogs use.
			jFrame.setIconImage( FGUI.makeImageIcon( "Logo.jpg" ).getImage() );
		}

		// Closing the window disposes only this frame. In this class, histories are saved only by
		// Ende, Beenden alle and Speichern.
		jFrame.setDefaultCloseOperation( JFrame.DISPOSE_ON_CLOSE );

		// Position and size are restored under the class name, the same key
		// saveHistorieUndEinstellungen uses for "OrtGroesse".
		FGUI.setOrtGroesse( jFrame, Futi.getClassName( jFrame ) );

		//Display the window.
		jFrame.setVisible( true );

	} //main

	/**
	 * Start time in milliseconds, set on the worker thread just before processing.
	 * prot_SwingWorker_Ende subtracts it to get the elapsed time.
	 */
	long    _SwingWorker_Start;
	/**
	 * Reset to false at the start of each run and set by Cancel. done() and Cancel read it to
	 * decide which end line is logged.
	 */
	boolean                   _SwingWorker_Abbruch;
	/**
	 * Written on the worker thread and read on the event thread by Cancel, hence volatile. It is
	 * null whenever no run is in progress.
	 */
	volatile Thread           _SwingWorker_Thread;

	/**
	 * Bottom panel with Check, Run, Copy, Clear and the two toggles. changeButtons adds it to or
	 * removes it from the south edge.
	 */
	JPanel _SJPanel = null;
	JCheckBoxMenuItem _ZeigeButtonsCheckBoxMenuItem          = null;

	//Bearbeiten

	JMenuItem _RunMenuItem = null ;
	/**
	 * Run and Cancel are paired in menu and toolbar. changeRunButtons always enables one pair and
	 * disables the other.
	 */
	JMenuItem         _CancelMenuItem                      = null;
	JButton           _RunButton                           = null;
	JButton           _CancelButton                        = null;

	Container _ContentPane = null;
	/**
	 * The same array is passed to restoreCheckBoxenUndSlider and saveCheckBoxenUndSlider, so both
	 * calls work on the same components.
	 */
	JComponent[]              _CheckBoxenUndSlider;

	/**
	 * When true, resetFocus moves focus to the root pane after every handled event.
	 */
	private boolean _ResetFocus;
	private boolean _TextareaZeilenUmbrechen;
	private boolean _ZeigeDurchlaufzaehler;

	/**
	 * Read by closeCaller together with _CallerName; both are set only through their setters.
	 */
	private boolean _CloseCaller;
 /* Programm-Ende, Recall        */
	private String            _CallerName;
	/**
	 * Counts runs of this window. It numbers the start and end lines, e.g. "Start 3.
	 * Verarbeitung", and the optional "V3" prefix.
	 */
	private int _Anzahl_Runs = 0;
	/**
	 * Each option has a menu item and a toggle button kept equal by its listener. setWerte and
	 * Check read only the toggle.
	 */
	JCheckBoxMenuItem NoCVSCheckBoxMenuItem          = null;
	JToggleButton     NoCVSCheckBox                          = null;
	JCheckBoxMenuItem NoTimeStampCheckBoxMenuItem    = null;
	JToggleButton     NoTimeStampCheckBox                    = null;
	JCheckBoxMenuItem NoNullSpeedCheckBoxMenuItem    = null;
	JToggleButton     NoNullSpeedCheckBox       = null;
	JCheckBoxMenuItem NoFreeStandingCheckBoxMenuItem    = null;
	JToggleButton     NoFreeStandingCheckBox                    = null;
	JCheckBoxMenuItem NichtUebernommeneProtokollierenCheckBoxMenuItem    = null;
	JToggleButton     NichtUebernommeneProtokollierenCheckBox = null;
	JCheckBoxMenuItem SortTimeStampCheckBoxMenuItem  = null;
	JToggleButton     SortTimeStampCheckBox  = null;
	JCheckBoxMenuItem OnlyTimeStampCheckBoxMenuItem  = null;
	JToggleButton     OnlyTimeStampCheckBox  = null;

	/**
	 * Slider 0 to 4 for how many kinds of waypoints are written. setWerte copies its value into
	 * gPS.
	 */
	JSlider WaypointsSlider = null;
	JLabel  WaypointsLabel  = null;
	JSlider POIsSlider = null;
	JLabel  POIsLabel  = null;
	JSlider RundenPOIsSlider = null;
	JLabel  RundenPOIsLabel  = null;
	FJComboBox SiestaVonComboBox                = null;
	FJComboBox SiestaBisComboBox                = null;
	/**
	 * Slider 0 to 3 for rounding stage times. getWerte may set it back from gPS after a run.
	 */
	JSlider RundenEtappeSlider = null;
	JLabel  RundenEtappeLabel  = null;

	/* ******************************************************************************************** */
	/* ******************************************************************************************** */

	class SiestaVonComboBoxAL implements ActionListener {
		public void actionPerformed( ActionEvent e ) {
			// The selected text goes into gPS first, then back into the history unselected, as in
			// the other immediate-update combo listeners.
			String lSelectedItem = (String) SiestaVonComboBox.getSelectedItem();
			gPS.setSiestaVon( lSelectedItem );
			SiestaVonComboBox.addStringItem( "" + gPS.getSiestaVon(), false );

			resetFocus();
		}
	}

	class SiestaBisComboBoxAL implements ActionListener {
		public void actionPerformed( ActionEvent e ) {
			String lSelectedItem = (String) SiestaBisComboBox.getSelectedItem();
			gPS.setSiestaBis( lSelectedItem );
			SiestaBisComboBox.addStringItem( "" + gPS.getSiestaBis(), false );

			resetFocus();
		}
	}

	// Keeps the check box and its menu item in sync, whichever of them was toggled
	class NoCVSAL implements ActionListener {
		public void actionPerformed( ActionEvent e ) {
			if ( e.getSource().toString().startsWith( "javax.swing.JCheckBoxMenuItem[" ) )
				NoCVSCheckBox.setSelected( NoCVSCheckBoxMenuItem.isSelected() );
			if (    e.getSource().toString().startsWith( "javax.swing.JCheckBox[" )
			     || e.getSource().toString().startsWith( "javax.swing.JToggleButton[" ) )
				NoCVSCheckBoxMenuItem.setSelected( NoCVSCheckBox.isSelected() );

			resetFocus();
		}
	}

	/**
	 * Same twin-sync as NoCVSAL, for the NoTimeStamp pair.
	 */
	class NoTimeStampAL implements ActionListener {
		public void actionPerformed( ActionEvent e ) {
			if ( e.getSource().toString().startsWith( "javax.swing.JCheckBoxMenuItem[" ) )
				NoTimeStampCheckBox.setSelected( NoTimeStampCheckBoxMenuItem.isSelected() );
			if (    e.getSource().toString().startsWith( "javax.swing.JCheckBox[" )
			     || e.getSource().toString().startsWith( "javax.swing.JToggleButton[" ) )
				NoTimeStampCheckBoxMenuItem.setSelected( NoTimeStampCheckBox.isSelected() );

			resetFocus();
		}
	}

	/**
	 * Same twin-sync for the NoNullSpeed pair.
	 */
	class NoNullSpeedAL implements ActionListener {
		public void actionPerformed( ActionEvent e ) {
			if ( e.getSource().toString().startsWith( "javax.swing.JCheckBoxMenuItem[" ) )
				NoNullSpeedCheckBox.setSelected( NoNullSpeedCheckBoxMenuItem.isSelected() );
			if (    e.getSource().toString().startsWith( "javax.swing.JCheckBox[" )
			     || e.getSource().toString().startsWith( "javax.swing.JToggleButton[" ) )
				NoNullSpeedCheckBoxMenuItem.setSelected( NoNullSpeedCheckBox.isSelected() );

			resetFocus();
		}
	}

	/**
	 * Same twin-sync for the NoFreeStanding pair.
	 */
	class NoFreeStandingAL implements ActionListener {
		public void actionPerformed( ActionEvent e ) {
			if ( e.getSource().toString().startsWith( "javax.swing.JCheckBoxMenuItem[" ) )
				NoFreeStandingCheckBox.setSelected( NoFreeStandingCheckBoxMenuItem.isSelected() );
			if (    e.getSource().toString().startsWith( "javax.swing.JCheckBox[" )
			     || e.getSource().toString().startsWith( "javax.swing.JToggleButton[" ) )
				NoFreeStandingCheckBoxMenuItem.setSelected( NoFreeStandingCheckBox.isSelected() );

			resetFocus();
		}
	}

	/**
	 * Same twin-sync for the pair that controls logging of skipped points.
	 */
	class NichtUebernommeneProtokollierenAL implements ActionListener {
		public void actionPerformed( ActionEvent e ) {
			if ( e.getSource().toString().startsWith( "javax.swing.JCheckBoxMenuItem[" ) )
				NichtUebernommeneProtokollierenCheckBox.setSelected( NichtUebernommeneProtokollierenCheckBoxMenuItem.isSelected() );
			if (    e.getSource().toString().startsWith( "javax.swing.JCheckBox[" )
			     || e.getSource().toString().startsWith( "javax.swing.JToggleButton[" ) )
				NichtUebernommeneProtokollierenCheckBoxMenuItem.setSelected( NichtUebernommeneProtokollierenCheckBox.isSelected() );

			resetFocus();
		}
	}

	/**
	 * Same twin-sync for the SortTimeStamp pair.
	 */
	class SortTimeStampAL implements ActionListener {
		public void actionPerformed( ActionEvent e ) {
			if ( e.getSource().toString().startsWith( "javax.swing.JCheckBoxMenuItem[" ) )
				SortTimeStampCheckBox.setSelected( SortTimeStampCheckBoxMenuItem.isSelected() );
			if (    e.getSource().toString().startsWith( "javax.swing.JCheckBox[" )
			     || e.getSource().toString().startsWith( "javax.swing.JToggleButton[" ) )
				SortTimeStampCheckBoxMenuItem.setSelected( SortTimeStampCheckBox.isSelected() );

			resetFocus();
		}
	}

	/**
	 * Same twin-sync for the OnlyTimeStamp pair.
	 */
	class OnlyTimeStampAL implements ActionListener {
		public void actionPerformed( ActionEvent e ) {
			if ( e.getSource().toString().startsWith( "javax.swing.JCheckBoxMenuItem[" ) )
				OnlyTimeStampCheckBox.setSelected( OnlyTimeStampCheckBoxMenuItem.isSelected() );
			if (    e.getSource().toString().startsWith( "javax.swing.JCheckBox[" )
			     || e.getSource().toString().startsWith( "javax.swing.JToggleButton[" ) )
				OnlyTimeStampCheckBoxMenuItem.setSelected( OnlyTimeStampCheckBox.isSelected() );

			resetFocus();
		}
	}

	class WaypointsSliderCL implements ChangeListener {
		public void stateChanged( ChangeEvent e ) {
			// Label only. The waypoint level reaches gPS through setWerte.
			WaypointsLabel.setText( " [" + WaypointsSlider.getValue() + "]" );      

			resetFocus();
		}
	}

	class POIsSliderCL implements ChangeListener {
		public void stateChanged( ChangeEvent e ) {
			POIsLabel.setText( " [" + POIsSlider.getValue() + "]" );      

			resetFocus();
		}
	}

	class RundenPOIsSliderCL implements ChangeListener {
		public void stateChanged( ChangeEvent e ) {
			RundenPOIsLabel.setText( " [" + RundenPOIsSlider.getValue() + "]" );      

			resetFocus();
		}
	}

	class RundenEtappeSliderCL implements ChangeListener {
		public void stateChanged( ChangeEvent e ) {
			RundenEtappeLabel.setText( " [" + RundenEtappeSlider.getValue() + "]" );      

			resetFocus();
		}
	}
	
	class SiestaVonComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed( ActionEvent e ) {
			SiestaVonComboBox.resetHistory();

			resetFocus();
		}
	}

	class MokkaVonComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed( ActionEvent e ) {
			MokkaVonComboBox.resetHistory();

			resetFocus();
		}
	}

	class SiestaBisComboBoxResetHistorieAL implements ActionListener {
		public void actionPerformed( ActionEvent e ) {
			SiestaBisComboBox.resetHistory();

			resetFocus();
		}
	}

	class ReloadParameterOhneGUIAL implements ActionListener {
		public void actionPerformed( ActionEvent e ) {
			// Reads ParameterOhneGUI.txt again into gPS. Keys still in the file overwrite their
			// values. ReduceTrackpoints and IgnoreGeoData are only ever set to true by the loader,
			// so deleting those lines and reloading leaves them on.
			loadParameterOhneGUI();

			resetFocus();
		}
	}

//GUI Methoden

	public GPSG()
	{
		FGUI fGUI = FGUI.instance() ;
		fGUI.hashCode() ;
	
		// The look and feel is set before any component is built, so every widget uses it. On
		// failure the default look and feel stays.
		try { UIManager.setLookAndFeel ( FLookAndFeel.getPreferredLookAndFeel() ) ; } catch ( Exception exc ) {}
		
		// loadParameterOhneGUI builds its file path from FGUI's history path, so that path is
		// checked first.
		FGUI.instance().checkHistoriePfad() ;
	
		// Settings with no widget are loaded into gPS before the GUI exists.
		loadParameterOhneGUI() ;
		
		JMenuBar menueLeiste = new JMenuBar() ;

//Menue Datei

		JMenu menueDatei = new JMenu ( "Datei" ) ;
		menueDatei.setMnemonic ( 'D' ) ;
		menueLeiste.add ( menueDatei ) ;

		JMenu menueBearbeiten = new JMenu ( "Bearbeiten" ) ;
		menueBearbeiten.setMnemonic ( 'B' ) ;
		menueLeiste.add ( menueBearbeiten ) ;

		JMenu menueAnsicht = new JMenu ( "Ansicht" ) ;
		menueAnsicht.setMnemonic ( 'A' ) ;
		menueLeiste.add ( menueAnsicht ) ;

		JMenu menueOptionen = new JMenu ( "Optionen" ) ;
		menueOptionen.setMnemonic ( 'O' ) ;
		menueLeiste.add ( menueOptionen ) ;

		JMenu menueExtras = new JMenu ( "Extras" ) ;
		menueExtras.setMnemonic ( 'E' ) ;
		menueLeiste.add ( menueExtras ) ;

		JMenu menueHilfe = new JMenu ( "Hilfe" ) ;
		menueHilfe.setMnemonic ( 'H' ) ;
		menueLeiste.add ( menueHilfe ) ;

//Menue Icons

		ImageIcon ClearIcon = FGUI.makeImageIcon ( "Clear.gif" ) ;
		ImageIcon CheckIcon = FGUI.makeImageIcon ( "Check.gif" ) ;
		ImageIcon RunIcon = FGUI.makeImageIcon ( "Run.gif" ) ;
		ImageIcon CancelIcon = FGUI.makeImageIcon ( "Stop2.gif" ) ;
		ImageIcon CommandLineIcon = FGUI.makeImageIcon ( "CommandLine.gif" ) ;
		ImageIcon EndeIcon = FGUI.makeImageIcon ( "Ende.gif" ) ;
		ImageIcon EndeAllIcon = FGUI.makeImageIcon ( "EndeAll.gif" ) ;
		ImageIcon CopyIcon = FGUI.makeImageIcon ( "Copy.gif" ) ;
		ImageIcon HilfeIcon = FGUI.makeImageIcon ( "Hilfe.gif" ) ;
		ImageIcon SpeichernAlleIcon = FGUI.makeImageIcon ( "SaveAll.gif" ) ;

		// Each listener is created once and shared by every control that triggers it. _runAL
		// serves the Run menu item, the toolbar button and the bottom-panel button, and
		// LetzterEintrag in the combo listeners is one shared state.
		ActionListener _endeAL = new _EndeAL() ;
		ActionListener _endeAllAL = new _EndeAllAL() ;
		ActionListener _checkAL = new _CheckAL() ;
		ActionListener _runAL = new _RunAL() ;
		ActionListener _cancelAL = new _CancelAL() ;
		ActionListener _commandLineAL = new _CommandLineAL() ;
		ActionListener _copyAL = new _CopyAL() ;
		ActionListener _clearOutputAL = new _ClearOutputAL() ;
		ActionListener _resetOutputAL = new _ResetOutputAL() ;
		ActionListener _lookAndFeelAL = new _LookAndFeelAL() ;
		ActionListener _zeigeParameterAL = new _ZeigeParameterAL() ;
		ActionListener _zeigeButtonsAL = new _ZeigeButtonsAL() ;
		ActionListener _msgLevelMitAnzeigenAL = new _MsgLevelMitAnzeigenAL() ;
		ActionListener _zeigeDurchlaufzaehlerAL = new _ZeigeDurchlaufzaehlerAL() ;
		ActionListener _resetFocusAL = new _ResetFocusAL() ;
		ActionListener _textareaZeilenUmbrechenAL = new _TextareaZeilenUmbrechenAL() ;
		ActionListener _fProtMitUhrzeitAL = new _FProtMitUhrzeitAL() ;
		ActionListener _speichernAlleAL = new _SpeichernAlleAL() ;
		ActionListener _hilfeAL = new _HilfeAL() ;
		ActionListener _ueberAL = new _UeberAL() ;

		ChangeListener _msgLevelSliderCL = new _MsgLevelSliderCL() ;
		ChangeListener _zeilenTextAreaSliderCL = new _ZeilenTextAreaSliderCL() ;
		ChangeListener _spaltenTextAreaSliderCL = new _SpaltenTextAreaSliderCL() ;
		CaretListener _textAreaCL = new _TextAreaCL() ;

		ActionListener funktionComboBoxAL = new FunktionComboBoxAL() ;
		ActionListener funktionButtonAL = new FunktionButtonAL() ;

		ActionListener eingabedateiAL = new EingabedateiAL() ;
		ActionListener eingabedateiComboBoxAL = new EingabedateiComboBoxAL() ;
		ActionListener eingabedateiComboBoxResetHistorieAL = new EingabedateiComboBoxResetHistorieAL() ;
		ActionListener charsetEingabeComboBoxAL = new CharsetEingabeComboBoxAL() ;

		ActionListener ausgabedateiAL = new AusgabedateiAL() ;
		ActionListener ausgabedateiComboBoxAL = new AusgabedateiComboBoxAL() ;
		ActionListener ausgabedateiComboBoxResetHistorieAL = new AusgabedateiComboBoxResetHistorieAL() ;
		ActionListener charsetAusgabeComboBoxAL = new CharsetAusgabeComboBoxAL() ;

		ActionListener geonameOfflineAL = new GeonameOfflineAL() ;
		ActionListener noCVSAL = new NoCVSAL() ;
		ActionListener noTimeStampAL = new NoTimeStampAL() ;
		ActionListener noNullSpeedAL = new NoNullSpeedAL() ;
		ActionListener noFreeStandingAL = new NoFreeStandingAL() ;
		ActionListener nichtUebernommeneProtokollierenAL = new NichtUebernommeneProtokollierenAL() ;
		ActionListener sortTimeStampAL = new SortTimeStampAL() ;
		ActionListener onlyTimeStampAL = new OnlyTimeStampAL() ;

		ChangeListener waypointsSliderCL = new WaypointsSliderCL() ;
		ChangeListener pOIsSliderCL = new POIsSliderCL() ;
		ChangeListener rundenPOIsSliderCL = new RundenPOIsSliderCL() ;
		ActionListener kommentarWaypointsComboBoxAL = new KommentarWaypointsComboBoxAL() ;
		ActionListener kommentarWaypointsComboBoxResetHistorieAL = new KommentarWaypointsComboBoxResetHistorieAL() ;
		ChangeListener korrekturZeitTrackSliderCL = new KorrekturZeitTrackSliderCL() ;
		ChangeListener korrekturZeitPOISliderCL = new KorrekturZeitPOISliderCL() ;
		ChangeListener breakDauerSliderCL = new BreakDauerSliderCL() ;
		ActionListener siestaVonComboBoxAL = new SiestaVonComboBoxAL() ;
		ActionListener siestaVonComboBoxResetHistorieAL = new SiestaVonComboBoxResetHistorieAL() ;
		ActionListener siestaBisComboBoxAL = new SiestaBisComboBoxAL() ;
		ActionListener siestaBisComboBoxResetHistorieAL = new SiestaBisComboBoxResetHistorieAL() ;
		ActionListener mokkaVonComboBoxAL = new MokkaVonComboBoxAL() ;
		ActionListener mokkaVonComboBoxResetHistorieAL = new MokkaVonComboBoxResetHistorieAL() ;
		ActionListener mokkaBisComboBoxAL = new MokkaBisComboBoxAL() ;
		ActionListener mokkaBisComboBoxResetHistorieAL = new MokkaBisComboBoxResetHistorieAL() ;
		ActionListener allePauseAL = new AllePauseAL() ;
		ChangeListener rundenEtappeSliderCL = new RundenEtappeSliderCL() ;

//Menue File

		menueDatei.add ( FGUI.makeJMenuItem ( "Eingabedatei", eingabedateiAL ) ) ;
		menueDatei.add ( FGUI.makeJMenuItem ( "Ausgabedatei", ausgabedateiAL ) ) ;

	menueDatei.addSeparator() ;

		menueDatei.add ( FGUI.makeJMenuItem ( "Ende", "Beenden", EndeIcon, 'B', _endeAL ) ) ;
		menueDatei.add ( FGUI.makeJMenuItem ( "Beenden alle Java-Applikationen von A.Beispiel", EndeAllIcon, 'A', _endeAllAL ) ) ;

//Menue Bearbeiten

		menueBearbeiten.add ( FGUI.makeJMenuItem ( "Check", "Check Parameter", CheckIcon, 'C', _checkAL ) ) ;

		// Kept in a field, because changeRunButtons enables and disables it together with the
		// toolbar button.
		_RunMenuItem = FGUI.makeJMenuItem ( "_Run", "Ausfuehren", RunIcon, 'A', _runAL ) ;
		menueBearbeiten.add ( _RunMenuItem ) ;

		_CancelMenuItem = FGUI.makeJMenuItem ( "_Cancel", "Abbrechen", CancelIcon, 'X', _cancelAL ) ;
		menueBearbeiten.add ( _CancelMenuItem ) ;

		menueBearbeiten.add ( FGUI.makeJMenuItem ( "Reload Parameter ohne GUI", FGUI.makeImageIcon("reload.png"), new ReloadParameterOhneGUIAL() ) ) ;

		menueBearbeiten.add ( FGUI.makeJMenuItem ( "CommandlineAufruf", "Commandline Aufruf in Zwischenablage kopieren", CommandLineIcon, 'L', _commandLineAL ) ) ;
		menueBearbeiten.add ( FGUI.makeJMenuItem ( "Copy", "Kopieren in Zwischenablage", CopyIcon, 'K', _copyAL ) ) ;
		menueBearbeiten.add ( FGUI.makeJMenuItem ( "ClearOutput", "Clear Output", ClearIcon, 'R', _clearOutputAL ) ) ;

//Menue Ansicht

		_FLookAndFeel.setMenue ( menueAnsicht, _lookAndFeelAL ) ;

		// Starts unselected. restoreCheckBoxenUndSlider later applies the saved state, and the
		// constructor then copies it into the flag.
		_TextareaZeilenUmbrechenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ( "_TextareaZeilenUmbrechenCheckBoxMenuItem", "Zeilen Umbrechen in Textarea", _textareaZeilenUmbrechenAL ) ;
		_TextareaZeilenUmbrechenCheckBoxMenuItem.setSelected(false) ;
		menueAnsicht.add ( _TextareaZeilenUmbrechenCheckBoxMenuItem ) ;

		_MsgLevelMitAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ( "_MsgLevelMitAnzeigen", "MsgLevel bei Meldungen mit anzeigen", _msgLevelMitAnzeigenAL ) ;
		_MsgLevelMitAnzeigenCheckBoxMenuItem.setSelected(false) ;
		menueAnsicht.add ( _MsgLevelMitAnzeigenCheckBoxMenuItem ) ;

		_FProtMitUhrzeitCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ( "_FProtMitUhrzeit", "Uhrzeit bei Meldungen mit anzeigen", _fProtMitUhrzeitAL ) ;
		_FProtMitUhrzeitCheckBoxMenuItem.setSelected(false) ;
		menueAnsicht.add ( _FProtMitUhrzeitCheckBoxMenuItem ) ;

		_ZeigeButtonsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ( "_ZeigeButtons", "Zeige Buttons", _zeigeButtonsAL ) ;
		_ZeigeButtonsCheckBoxMenuItem.setSelected(false) ;
		menueAnsicht.add ( _ZeigeButtonsCheckBoxMenuItem ) ;

		_ResetOutputCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ( "_ResetOutputCheckBoxMenuItem", "Reset Output", _resetOutputAL ) ;
		_ResetOutputCheckBoxMenuItem.setSelected(false) ;
		menueAnsicht.add ( _ResetOutputCheckBoxMenuItem ) ;

		_ZeigeParameterCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ( "_ZeigeParameterCheckBoxMenuItem", "Zeige Parameter", _zeigeParameterAL ) ;
		_ZeigeParameterCheckBoxMenuItem.setSelected(false) ;
		menueAnsicht.add ( _ZeigeParameterCheckBoxMenuItem ) ;

//Menue Optionen

		GeonameOfflineCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ( "GeonameOffline", "GeonamesOffline", geonameOfflineAL ) ;
		GeonameOfflineCheckBoxMenuItem.setSelected ( gPS.isGeonameOffline() ) ;
		menueOptionen.add ( GeonameOfflineCheckBoxMenuItem ) ;

		NoCVSCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ( "NoCVS", "NoCVS", noCVSAL ) ;
		NoCVSCheckBoxMenuItem.setSelected ( gPS.isNoCVS() ) ;
		menueOptionen.add ( NoCVSCheckBoxMenuItem ) ;

		NoTimeStampCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ( "NoTimeStamp", "NoTimeStamp", noTimeStampAL ) ;
		NoTimeStampCheckBoxMenuItem.setSelected ( gPS.isNoTimeStamp() ) ;
		menueOptionen.add ( NoTimeStampCheckBoxMenuItem ) ;

		NoNullSpeedCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ( "NoNullSpeed", "NoNullSpeed", noNullSpeedAL ) ;
		NoNullSpeedCheckBoxMenuItem.setSelected ( gPS.isNoNullSpeed() ) ;
		menueOptionen.add ( NoNullSpeedCheckBoxMenuItem ) ;

		NoFreeStandingCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ( "NoFreeStanding", "keine freistehenden Punkte", noFreeStandingAL ) ;
		NoFreeStandingCheckBoxMenuItem.setSelected ( gPS.isNoFreeStanding() ) ;
		menueOptionen.add ( NoFreeStandingCheckBoxMenuItem ) ;

		NichtUebernommeneProtokollierenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ( "NichtUebernommeneProtokollieren", "Protokoll Skip", nichtUebernommeneProtokollierenAL ) ;
		NichtUebernommeneProtokollierenCheckBoxMenuItem.setSelected ( gPS.isNichtUebernommeneProtokollieren() ) ;
		menueOptionen.add ( NichtUebernommeneProtokollierenCheckBoxMenuItem ) ;

		SortTimeStampCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ( "SortTimeStamp", "SortTimeStamp", sortTimeStampAL ) ;
		SortTimeStampCheckBoxMenuItem.setSelected ( gPS.isSortTimeStamp() ) ;
		menueOptionen.add ( SortTimeStampCheckBoxMenuItem ) ;

		OnlyTimeStampCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ( "OnlyTimeStamp", "OnlyTimeStamp", onlyTimeStampAL ) ;
		OnlyTimeStampCheckBoxMenuItem.setSelected ( gPS.isOnlyTimeStamp() ) ;
		menueOptionen.add ( OnlyTimeStampCheckBoxMenuItem ) ;

		AllePauseCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ( "AllePause", "Siesta und Mokka ist Pause", allePauseAL ) ;
		AllePauseCheckBoxMenuItem.setSelected ( gPS.isAllePause() ) ;
		menueOptionen.add ( AllePauseCheckBoxMenuItem ) ;

		_ZeigeDurchlaufzaehlerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ( "_ZeigeDurchlaufzaehler", "Nummer der Verarbeitung bei jeder Meldung anzeigen", _zeigeDurchlaufzaehlerAL ) ;
		_ZeigeDurchlaufzaehlerCheckBoxMenuItem.setSelected(false) ;
		menueOptionen.add ( _ZeigeDurchlaufzaehlerCheckBoxMenuItem ) ;

		_ResetFocusCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem ( "_ResetFocus", "Reset Focus bei jedem Event, damit Tastatureingaben korrekt abgefangen werden", _resetFocusAL ) ;
		_ResetFocusCheckBoxMenuItem.setSelected(false) ;
		menueOptionen.add ( _ResetFocusCheckBoxMenuItem ) ;

//Menu Extras

		menueExtras.add ( FGUI.makeJMenuItem ( "SpeichernEinstellungen", "Einstellungen und Historien speichern", SpeichernAlleIcon, 'S', _speichernAlleAL ) ) ;

//Menue Hilfe

		menueHilfe.add ( FGUI.makeJMenuItem ( "Help", "Hilfe", HilfeIcon, 'H', _hilfeAL ) ) ;
		menueHilfe.add ( FGUI.makeJMenuItem ( "About", "Ueber GPS", null, 'U', _ueberAL ) ) ;
	
//ToolBar

		JToolBar aJToolBar = new JToolBar() ;
		aJToolBar.setFloatable ( false ) ;

		aJToolBar.add ( FGUI.makeToolBarJButton ( "Check", CheckIcon, "Check Parameter", _checkAL ) ) ;
		// Run and Cancel buttons go into fields, because changeRunButtons switches them along with
		// the menu items.
		_RunButton = FGUI.makeToolBarJButton ( "Run", RunIcon, "Ausfuehren", _runAL ) ;
		aJToolBar.add ( _RunButton ) ;
		_CancelButton = FGUI.makeToolBarJButton ( "Cancel", CancelIcon, "Abbrechen", _cancelAL ) ;
		// Called only after all four Run and Cancel controls exist, since changeRunButtons touches
		// every one of them. It starts with Run enabled and Cancel disabled.
		changeRunButtons(true) ;
		aJToolBar.add ( _CancelButton ) ;
		aJToolBar.add ( FGUI.makeToolBarJButton ( "CommandlineAufruf", CommandLineIcon, "Commandline Aufruf in Zwischenablage kopieren", _commandLineAL ) ) ;

	aJToolBar.addSeparator() ;

		aJToolBar.add ( FGUI.makeToolBarJButton ( "Copy", CopyIcon, "Kopieren in Zwischenablage", _copyAL ) ) ;
		aJToolBar.add ( FGUI.makeToolBarJButton ( "ClearOutput", ClearIcon, "Output zuruecksetzen", _clearOutputAL ) ) ;

	aJToolBar.addSeparator() ;

		aJToolBar.add ( FGUI.makeToolBarJButton ( "SpeichernEinstellungen", SpeichernAlleIcon, "Einstellungen und Historien speichern", _speichernAlleAL ) ) ;

	aJToolBar.addSeparator() ;

		aJToolBar.add ( FGUI.makeToolBarJButton ( "Ende", EndeIcon, "Beenden", _endeAL ) ) ;
		aJToolBar.add ( FGUI.makeToolBarJButton ( EndeAllIcon, "Beenden alle Java-Applikationen von A.Beispiel", _endeAllAL ) ) ;

	aJToolBar.addSeparator() ;

		aJToolBar.add ( FGUI.makeToolBarJButton ( "Help", HilfeIcon, "Hilfe anzeigen", _hilfeAL ) ) ;

		// The toolbar is added to the menu bar itself, so it sits on the same row as the menus.
		menueLeiste.add(aJToolBar) ;
		setJMenuBar ( menueLeiste ) ;

// Ende Menues

		_ContentPane = getContentPane() ;

		// The panel grid goes in the centre, and changeButtons may add the bottom panel to the
		// south.
		_ContentPane.setLayout ( new BorderLayout() ) ;

	JPanel allJPanel = new JPanel() ;
	// A new JPanel uses a FlowLayout with a vertical gap of 5. Halving it in int arithmetic gives
	// 2, which packs the panel rows more tightly.
	FlowLayout allJPanelLayoutManager = (FlowLayout)allJPanel.getLayout() ;
	allJPanelLayoutManager.setVgap ( allJPanelLayoutManager.getVgap() / 2 ) ;

	// Passed to every makeJCheckBox and makeJSlider call. The sync listeners accept both JCheckBox
	// and JToggleButton sources.
	boolean CheckBoxAlsToggleButton = true ;
	boolean PanelsMitBorder = true ;

	JPanel n1JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		n1JPanel.add ( FGUI.makeJButton ( "Funktion", funktionButtonAL ) ) ;
		FunktionComboBox = fGUI.makeFJComboBox ( Futi.getClassName ( this ) + ".Funktion", "", funktionComboBoxAL ) ;
		FunktionComboBox.setEditable ( false ) ;
		// The first history entry is captured before the fixed codes are added and re-added last
		// as selected, so the last used function stays selected.
		String ersterEintrag = FunktionComboBox.getItemCount() == 0 ? "" : (String) FunktionComboBox.getItemAt(0) ;
			FunktionComboBox.addStringItem ( "C", true, false ) ;
			FunktionComboBox.addStringItem ( "CK", true, false ) ;
			FunktionComboBox.addStringItem ( "P", true, false ) ;
			FunktionComboBox.addStringItem ( "G", true, false ) ;
				FunktionComboBox.addStringItem ( "GS", true, false ) ;
			FunktionComboBox.addStringItem ( "GT", true, false ) ;
				FunktionComboBox.addStringItem ( "GTH", true, false ) ;
				FunktionComboBox.addStringItem ( "GTZ", true, false ) ;
				FunktionComboBox.addStringItem ( "GTZH", true, false ) ;
			FunktionComboBox.addStringItem ( "GV", true, false ) ;
			FunktionComboBox.addStringItem ( "GG", true, false ) ;
				FunktionComboBox.addStringItem ( "GGK", true, false ) ;
				FunktionComboBox.addStringItem ( "GGR", true, false ) ;
				FunktionComboBox.addStringItem ( "GGH", true, false ) ;
				FunktionComboBox.addStringItem ( "GGS", true, false ) ;
				FunktionComboBox.addStringItem ( "GGSH", true, false ) ;
			FunktionComboBox.addStringItem ( "K", true, false ) ;
				FunktionComboBox.addStringItem ( "KX", true, false ) ;
			FunktionComboBox.addStringItem ( "KT", true, false ) ;
			FunktionComboBox.addStringItem ( "L", true, false ) ;
			FunktionComboBox.addStringItem ( "M", true, false ) ;
			FunktionComboBox.addStringItem ( "MV", true, false ) ;
			FunktionComboBox.addStringItem ( "B", true, false ) ;
				FunktionComboBox.addStringItem ( "BO", true, false ) ;
				FunktionComboBox.addStringItem ( "BG", true, false ) ;
				FunktionComboBox.addStringItem ( "BW", true, false ) ;
			FunktionComboBox.addStringItem ( "F", true, false ) ;
				FunktionComboBox.addStringItem ( "FG", true, false ) ;
			FunktionComboBox.addStringItem ( "E1", true, false ) ;
			FunktionComboBox.addStringItem ( "E2", true, false ) ;
				FunktionComboBox.addStringItem ( "E3", true, false ) ;
			FunktionComboBox.addStringItem ( "H", true, false ) ;
				FunktionComboBox.addStringItem ( "HN", true, false ) ;
			FunktionComboBox.addStringItem ( "O", true, false ) ;
			FunktionComboBox.addStringItem ( "N", true, false ) ;
			FunktionComboBox.addStringItem ( "R", true, false ) ;
			FunktionComboBox.addStringItem ( "Q", true, false ) ;
			FunktionComboBox.addStringItem ( "T", true, false ) ;
			FunktionComboBox.addStringItem ( "W", true, false ) ;
			FunktionComboBox.addStringItem ( ersterEintrag, true ) ;
		// A default is added only when the list is still empty and the default text is not empty.
		if ( FunktionComboBox.getItemCount() == 0 && gPS.getDefault("Funktion","String").length() > 0 )
			FunktionComboBox.addStringItem ( gPS.getDefault("Funktion","String"), false ) ;
		n1JPanel.add ( FunktionComboBox ) ;
		allJPanel.add(n1JPanel) ;

	JPanel n2JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		n2JPanel.add ( FGUI.makeJButton ( "Eingabedatei", "Eingabedatei", eingabedateiAL ) ) ;
		EingabedateiComboBox = fGUI.makeFJComboBox ( Futi.getClassName ( this ) + ".Eingabedatei", "", eingabedateiComboBoxAL ) ;
		// The default path is added only when no history was loaded.
		if ( EingabedateiComboBox.getItemCount() == 0 && gPS.getDefault("Eingabedatei","String").length() > 0 )
			EingabedateiComboBox.addItem ( gPS.getDefault("Eingabedatei","String") ) ;
		n2JPanel.add ( EingabedateiComboBox ) ;
		n2JPanel.add ( FGUI.makeJButton ( "Reset", eingabedateiComboBoxResetHistorieAL ) ) ;
		allJPanel.add(n2JPanel) ;

	JPanel n3JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		n3JPanel.add ( new JLabel ( "Charset Eingabe" ) ) ;
		CharsetEingabeComboBox = fGUI.makeFJComboBox ( Futi.getClassName ( this ) + ".CharsetEingabe", "", charsetEingabeComboBoxAL ) ;
		CharsetEingabeComboBox.setEditable ( false ) ;
		// Same capture-and-reselect as for Funktion, so the last used input charset stays
		// selected.
		ersterEintrag = CharsetEingabeComboBox.getItemCount() == 0 ? "" : (String) CharsetEingabeComboBox.getItemAt(0) ;
			CharsetEingabeComboBox.addStringItem ( "-", true, false ) ;
			CharsetEingabeComboBox.addStringItem ( "WINDOWS-1252", true, false ) ;
			CharsetEingabeComboBox.addStringItem ( "MACROMAN", true, false ) ;
			CharsetEingabeComboBox.addStringItem ( "US-ASCII", true, false ) ;
			CharsetEingabeComboBox.addStringItem ( "UTF-8", true, false ) ;
			CharsetEingabeComboBox.addStringItem ( "ISO-8859-1", true, false ) ;
			CharsetEingabeComboBox.addStringItem ( "IBM00858", true, false ) ;
			CharsetEingabeComboBox.addStringItem ( "IBM437", true, false ) ;
			CharsetEingabeComboBox.addStringItem ( ersterEintrag, true ) ;
		if ( CharsetEingabeComboBox.getItemCount() == 0 && gPS.getDefault("CharsetEingabe","String").length() > 0 )
			CharsetEingabeComboBox.addStringItem ( gPS.getDefault("CharsetEingabe","String"), false ) ;
		n3JPanel.add ( CharsetEingabeComboBox ) ;
	String ToolTipText = "Charset (Codepage) fuer Eingabe " ;
	n3JPanel.setToolTipText ( ToolTipText ) ;
	// The tooltip is set on the panel and on each child, so hovering over the label or the box
	// shows it. Every child here is a Swing JComponent.
	for(int i = 0 ; i < n3JPanel.getComponentCount() ; i++)
		( (JComponent) n3JPanel.getComponent(i) ).setToolTipText ( ToolTipText )  ;
		allJPanel.add(n3JPanel) ;

	JPanel n4JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		n4JPanel.add ( FGUI.makeJButton ( "Ausgabedatei", "Ausgabedatei", ausgabedateiAL ) ) ;
		AusgabedateiComboBox = fGUI.makeFJComboBox ( Futi.getClassName ( this ) + ".Ausgabedatei", "", ausgabedateiComboBoxAL ) ;
		if ( AusgabedateiComboBox.getItemCount() == 0 && gPS.getDefault("Ausgabedatei","String").length() > 0 )
			AusgabedateiComboBox.addItem ( gPS.getDefault("Ausgabedatei","String") ) ;
		n4JPanel.add ( AusgabedateiComboBox ) ;
		n4JPanel.add ( FGUI.makeJButton ( "Reset", ausgabedateiComboBoxResetHistorieAL ) ) ;
		allJPanel.add(n4JPanel) ;

	JPanel n5JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		n5JPanel.add ( new JLabel ( "Charset Ausgabe" ) ) ;
		CharsetAusgabeComboBox = fGUI.makeFJComboBox ( Futi.getClassName ( this ) + ".CharsetAusgabe", "", charsetAusgabeComboBoxAL ) ;
		CharsetAusgabeComboBox.setEditable ( false ) ;
		ersterEintrag = CharsetAusgabeComboBox.getItemCount() == 0 ? "" : (String) CharsetAusgabeComboBox.getItemAt(0) ;
			CharsetAusgabeComboBox.addStringItem ( "-", true, false ) ;
			CharsetAusgabeComboBox.addStringItem ( "WINDOWS-1252", true, false ) ;
			CharsetAusgabeComboBox.addStringItem ( "MACROMAN", true, false ) ;
			CharsetAusgabeComboBox.addStringItem ( "US-ASCII", true, false ) ;
			CharsetAusgabeComboBox.addStringItem ( "UTF-8", true, false ) ;
			CharsetAusgabeComboBox.addStringItem ( "ISO-8859-1", true, false ) ;
			CharsetAusgabeComboBox.addStringItem ( "IBM00858", true, false ) ;
			CharsetAusgabeComboBox.addStringItem ( "IBM437", true, false ) ;
			CharsetAusgabeComboBox.addStringItem ( ersterEintrag, true ) ;
		if ( CharsetAusgabeComboBox.getItemCount() == 0 && gPS.getDefault("CharsetAusgabe","String").length() > 0 )
			CharsetAusgabeComboBox.addStringItem ( gPS.getDefault("CharsetAusgabe","String"), false ) ;
		n5JPanel.add ( CharsetAusgabeComboBox ) ;
	ToolTipText = "Charset (Codepage) fuer Ausgabe " ;
	n5JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n5JPanel.getComponentCount() ; i++)
		( (JComponent) n5JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n5JPanel) ;

	JPanel n6JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		GeonameOfflineCheckBox = FGUI.makeJCheckBox ( "GeonameOffline", "GeonamesOffline", CheckBoxAlsToggleButton, geonameOfflineAL ) ;
		GeonameOfflineCheckBox.setSelected ( gPS.isGeonameOffline() ) ;
		n6JPanel.add ( GeonameOfflineCheckBox ) ;
	ToolTipText = "auf Geonames offline ueber Sqlite-Datenbank zugreifen " ;
	n6JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n6JPanel.getComponentCount() ; i++)
		( (JComponent) n6JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n6JPanel) ;

	JPanel n7JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		NoCVSCheckBox = FGUI.makeJCheckBox ( "NoCVS", "NoCVS", CheckBoxAlsToggleButton, noCVSAL ) ;
		NoCVSCheckBox.setSelected ( gPS.isNoCVS() ) ;
		n7JPanel.add ( NoCVSCheckBox ) ;
	ToolTipText = "CVS-Zwischendateien bei den Funktionen K[X] und GT[Z] nicht schreiben " ;
	n7JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n7JPanel.getComponentCount() ; i++)
		( (JComponent) n7JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n7JPanel) ;

	JPanel n8JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		NoTimeStampCheckBox = FGUI.makeJCheckBox ( "NoTimeStamp", "NoTimeStamp", CheckBoxAlsToggleButton, noTimeStampAL ) ;
		NoTimeStampCheckBox.setSelected ( gPS.isNoTimeStamp() ) ;
		n8JPanel.add ( NoTimeStampCheckBox ) ;
	ToolTipText = "Timestamps bei GPX -> CSV nicht uebernehmen " ;
	n8JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n8JPanel.getComponentCount() ; i++)
		( (JComponent) n8JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n8JPanel) ;

	JPanel n9JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		NoNullSpeedCheckBox = FGUI.makeJCheckBox ( "NoNullSpeed", "NoNullSpeed", CheckBoxAlsToggleButton, noNullSpeedAL ) ;
		NoNullSpeedCheckBox.setSelected ( gPS.isNoNullSpeed() ) ;
		n9JPanel.add ( NoNullSpeedCheckBox ) ;
	ToolTipText = "Punkte, die mit Speed=0.0 beginnen bei CSV -> GPX bei einer der folgenden Umgebungskonstellationen nicht uebernehmen:" ;
	ToolTipText += ", a) ein Punkte mit Speed=0.0 beginnend folgt oder geht voran" ;
	ToolTipText += ", b) der zeitliche Abstand zum vorigen oder naechsten Punkt ist groesser als 5 Minuten";
	n9JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n9JPanel.getComponentCount() ; i++)
		( (JComponent) n9JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n9JPanel) ;

	JPanel n10JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		NoFreeStandingCheckBox = FGUI.makeJCheckBox ( "NoFreeStanding", "keine freistehenden Punkte", CheckBoxAlsToggleButton, noFreeStandingAL ) ;
		NoFreeStandingCheckBox.setSelected ( gPS.isNoFreeStanding() ) ;
		n10JPanel.add ( NoFreeStandingCheckBox ) ;
	ToolTipText = "Punkte, die im zeitlichen Umkreis von der Pausenlaenge (Wert siehe dort) keinen Nachbarpunkt haben bei CSV -> GPX nicht uebernehmen " ;
	n10JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n10JPanel.getComponentCount() ; i++)
		( (JComponent) n10JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n10JPanel) ;

	JPanel n11JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		NichtUebernommeneProtokollierenCheckBox = FGUI.makeJCheckBox ( "NichtUebernommeneProtokollieren", "Protokoll Skip", CheckBoxAlsToggleButton, nichtUebernommeneProtokollierenAL ) ;
		NichtUebernommeneProtokollierenCheckBox.setSelected ( gPS.isNichtUebernommeneProtokollieren() ) ;
		n11JPanel.add ( NichtUebernommeneProtokollierenCheckBox ) ;
	ToolTipText = "Punkte, die nicht uebernommen wurden bei CSV -> GPX protokollieren " ;
	n11JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n11JPanel.getComponentCount() ; i++)
		( (JComponent) n11JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n11JPanel) ;

	JPanel n12JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		SortTimeStampCheckBox = FGUI.makeJCheckBox ( "SortTimeStamp", "SortTimeStamp", CheckBoxAlsToggleButton, sortTimeStampAL ) ;
		SortTimeStampCheckBox.setSelected ( gPS.isSortTimeStamp() ) ;
		n12JPanel.add ( SortTimeStampCheckBox ) ;
	ToolTipText = "Timestamps aufsteigend bei CSV -> GPX checken und anpassen " ;
	n12JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n12JPanel.getComponentCount() ; i++)
		( (JComponent) n12JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n12JPanel) ;

	JPanel n13JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		OnlyTimeStampCheckBox = FGUI.makeJCheckBox ( "OnlyTimeStamp", "OnlyTimeStamp", CheckBoxAlsToggleButton, onlyTimeStampAL ) ;
		OnlyTimeStampCheckBox.setSelected ( gPS.isOnlyTimeStamp() ) ;
		n13JPanel.add ( OnlyTimeStampCheckBox ) ;
	ToolTipText = "Nur Punkte mit Timestamps bei CSV -> GPX uebernehmen " ;
	n13JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n13JPanel.getComponentCount() ; i++)
		( (JComponent) n13JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n13JPanel) ;
	
	JPanel n14JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		WaypointsLabel = new JLabel() ;
		// The panel is passed to the factory, which places the slider and label in it, so the
		// tooltip loop below finds them. The range is 0 to 4 and the start value 0.
		WaypointsSlider = FGUI.makeJSlider ( "Waypoints", 0, 4, 0, "Waypoints", waypointsSliderCL, WaypointsLabel, n14JPanel, CheckBoxAlsToggleButton ) ;
	ToolTipText = "Wegpunkte ausgeben (bei CSV -> GPX): 0=keine, 1=Uebern., 2=1+Siesta, 3=2+Mokkatr, 4=alle " ;
	n14JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n14JPanel.getComponentCount() ; i++)
		( (JComponent) n14JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n14JPanel) ;

	JPanel n15JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		POIsLabel = new JLabel() ;
		POIsSlider = FGUI.makeJSlider ( "POIs", 0, 4, 0, "POIs", pOIsSliderCL, POIsLabel, n15JPanel, CheckBoxAlsToggleButton ) ;
	ToolTipText = "POIs ausgeben (bei CSV -> GPX): 0=keine, 1=Uebern., 2=1+Siesta, 3=2+Mokkatr, 4=alle " ;
	n15JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n15JPanel.getComponentCount() ; i++)
		( (JComponent) n15JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n15JPanel) ;

	JPanel n16JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		RundenPOIsLabel = new JLabel() ;
		// Range 0 to 3, where the tooltip explains the value as multiples of 5 minutes. Example: 2
		// means rounding to 10 minutes.
		RundenPOIsSlider = FGUI.makeJSlider ( "RundenPOIs", 0, 3, 0, "RundenPOIs", rundenPOIsSliderCL, RundenPOIsLabel, n16JPanel, CheckBoxAlsToggleButton ) ;
	ToolTipText = "Zeiten bei POIs runden auf n-mal 5 Minuten " ;
	n16JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n16JPanel.getComponentCount() ; i++)
		( (JComponent) n16JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n16JPanel) ;

	JPanel n17JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		n17JPanel.add ( new JLabel ( "Kommentar Wegpunkte" ) ) ;
		KommentarWaypointsComboBox = fGUI.makeFJComboBox ( Futi.getClassName ( this ) + ".KommentarWaypoints", "", kommentarWaypointsComboBoxAL ) ;
		if ( KommentarWaypointsComboBox.getItemCount() == 0 && gPS.getDefault("KommentarWaypoints","String").length() > 0 )
			KommentarWaypointsComboBox.addStringItem ( gPS.getDefault("KommentarWaypoints","String"), false ) ;
		n17JPanel.add ( KommentarWaypointsComboBox ) ;
		n17JPanel.add ( FGUI.makeJButton ( "Reset", kommentarWaypointsComboBoxResetHistorieAL ) ) ;
	ToolTipText = "Kommentar fuer Wegpunkte " ;
	n17JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n17JPanel.getComponentCount() ; i++)
		( (JComponent) n17JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n17JPanel) ;

	JPanel n18JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		KorrekturZeitTrackLabel = new JLabel() ;
		// Range -3 to 3 hours. The restored or later-set value replaces the start value of -3.
		KorrekturZeitTrackSlider = FGUI.makeJSlider ( "KorrekturZeitTrack", -3, 3, -3, "Korrekturzeit Track", korrekturZeitTrackSliderCL, KorrekturZeitTrackLabel, n18JPanel, CheckBoxAlsToggleButton ) ;
	ToolTipText = "Korrektur der Zeit in Stunden bei CSV -> GPX oder GPX -> CSV fuer Tracks " ;
	n18JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n18JPanel.getComponentCount() ; i++)
		( (JComponent) n18JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n18JPanel) ;

	JPanel n19JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		KorrekturZeitPOILabel = new JLabel() ;
		KorrekturZeitPOISlider = FGUI.makeJSlider ( "KorrekturZeitPOI", -3, 3, -3, "Korrekturzeit POI", korrekturZeitPOISliderCL, KorrekturZeitPOILabel, n19JPanel, CheckBoxAlsToggleButton ) ;
	ToolTipText = "Korrektur der Zeit in Stunden bei CSV -> GPX fuer POI " ;
	n19JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n19JPanel.getComponentCount() ; i++)
		( (JComponent) n19JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n19JPanel) ;

	JPanel n20JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		BreakDauerLabel = new JLabel() ;
		// Range 5 to 120 minutes. The tooltip notes that the value also applies to the
		// no-free-standing-points switch.
		BreakDauerSlider = FGUI.makeJSlider ( "BreakDauer", 5, 120, 5, "Pausenlaenge", breakDauerSliderCL, BreakDauerLabel, n20JPanel, CheckBoxAlsToggleButton ) ;
	ToolTipText = "Zeitabstand in Minuten zwischen zwei Punkten, damit dies als Pause gilt, (bei Reisebericht); Wert wirkt auch beim Schalter keine freistehenden Punkte " ;
	n20JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n20JPanel.getComponentCount() ; i++)
		( (JComponent) n20JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n20JPanel) ;

	JPanel n21JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		n21JPanel.add ( new JLabel ( "SiestaVon" ) ) ;
		// Built without a listener. siestaVonComboBoxAL is attached only after the default is
		// inserted, so no event from that insertion reaches it during construction.
		SiestaVonComboBox = fGUI.makeFJComboBox ( Futi.getClassName ( this ) + ".SiestaVon", "", null) ;
		if ( SiestaVonComboBox.getItemCount() == 0 && gPS.getDefault("SiestaVon","Time").length() > 0 )
			SiestaVonComboBox.addStringItem ( gPS.getDefault("SiestaVon","Time"), false ) ;
		SiestaVonComboBox.addActionListener(siestaVonComboBoxAL);
		n21JPanel.add ( SiestaVonComboBox ) ;
		n21JPanel.add ( FGUI.makeJButton ( "Reset", siestaVonComboBoxResetHistorieAL ) ) ;
	ToolTipText = "Siesta bei Pause nach (bei Reisebericht) " ;
	n21JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n21JPanel.getComponentCount() ; i++)
		( (JComponent) n21JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n21JPanel) ;

	JPanel n22JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		n22JPanel.add ( new JLabel ( "SiestaBis" ) ) ;
		SiestaBisComboBox = fGUI.makeFJComboBox ( Futi.getClassName ( this ) + ".SiestaBis", "", null ) ;
		if ( SiestaBisComboBox.getItemCount() == 0 && gPS.getDefault("SiestaBis","Time").length() > 0 )
			SiestaBisComboBox.addStringItem ( gPS.getDefault("SiestaBis","Time"), false ) ;
		SiestaBisComboBox.addActionListener(siestaBisComboBoxAL);
		n22JPanel.add ( SiestaBisComboBox ) ;
		n22JPanel.add ( FGUI.makeJButton ( "Reset", siestaBisComboBoxResetHistorieAL ) ) ;
	ToolTipText = "Siesta bei Pause vor (bei Reisebericht)" ;
	n22JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n22JPanel.getComponentCount() ; i++)
		( (JComponent) n22JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n22JPanel) ;

	JPanel n23JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		n23JPanel.add ( new JLabel ( "MokkaVon" ) ) ;
		MokkaVonComboBox = fGUI.makeFJComboBox ( Futi.getClassName ( this ) + ".MokkaVon", "", null ) ;
		if ( MokkaVonComboBox.getItemCount() == 0 && gPS.getDefault("MokkaVon","Time").length() > 0 )
			MokkaVonComboBox.addStringItem ( gPS.getDefault("MokkaVon","Time"), false ) ;
		MokkaVonComboBox.addActionListener(mokkaVonComboBoxAL);
		n23JPanel.add ( MokkaVonComboBox ) ;
		n23JPanel.add ( FGUI.makeJButton ( "Reset", mokkaVonComboBoxResetHistorieAL ) ) ;
	ToolTipText = "Mokkatrinken bei Pause nach (bei Reisebericht)" ;
	n23JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n23JPanel.getComponentCount() ; i++)
		( (JComponent) n23JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n23JPanel) ;

	JPanel n24JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		n24JPanel.add ( new JLabel ( "MokkaBis" ) ) ;
		MokkaBisComboBox = fGUI.makeFJComboBox ( Futi.getClassName ( this ) + ".MokkaBis", "", null ) ;
		if ( MokkaBisComboBox.getItemCount() == 0 && gPS.getDefault("MokkaBis","Time").length() > 0 )
			MokkaBisComboBox.addStringItem ( gPS.getDefault("MokkaBis","Time"), false ) ;
		MokkaBisComboBox.addActionListener(mokkaBisComboBoxAL);
		n24JPanel.add ( MokkaBisComboBox ) ;
		n24JPanel.add(FGUI.makeJButton ( "Reset", mokkaBisComboBoxResetHistorieAL ) ) ;
	ToolTipText = "Mokkatrinken bei Pause vor (bei Reisebericht)" ;
	n24JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n24JPanel.getComponentCount() ; i++)
		( (JComponent) n24JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n24JPanel) ;

	JPanel n25JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		AllePauseCheckBox = FGUI.makeJCheckBox ( "AllePause", "Siesta und Mokka ist Pause", CheckBoxAlsToggleButton, allePauseAL ) ;
		AllePauseCheckBox.setSelected ( gPS.isAllePause() ) ;
		n25JPanel.add ( AllePauseCheckBox ) ;
	ToolTipText = "alle Siesta und Mokkatrinken heissen Pause (fuer Kurt) " ;
	n25JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n25JPanel.getComponentCount() ; i++)
		( (JComponent) n25JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n25JPanel) ;

	JPanel n26JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		RundenEtappeLabel = new JLabel() ;
		RundenEtappeSlider = FGUI.makeJSlider ( "RundenEtappe", 0, 3, 0, "Runden Etappe", rundenEtappeSliderCL, RundenEtappeLabel, n26JPanel, CheckBoxAlsToggleButton ) ;
	ToolTipText = "Zeiten bei Etappen runden auf n-mal 5 Minuten (bei Reisebericht) " ;
	n26JPanel.setToolTipText(ToolTipText) ;
	for(int i = 0 ; i < n26JPanel.getComponentCount() ; i++)
		( (JComponent) n26JPanel.getComponent(i) ).setToolTipText(ToolTipText)  ;
		allJPanel.add(n26JPanel) ;

//Zeilen, Spalten und MessageLevel

	JPanel n95JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		_ZeilenTextAreaLabel = new JLabel() ;
		// Row range 1 to 100, starting from FGUI's stored row count.
		_ZeilenTextAreaSlider = FGUI.makeJSlider ( "_ZeilenTextArea", 1, 100, FGUI.getAnzahlZeilenTextArea(), "Zeilen TextArea", _zeilenTextAreaSliderCL, _ZeilenTextAreaLabel, n95JPanel, CheckBoxAlsToggleButton ) ;
		allJPanel.add(n95JPanel) ;

	JPanel n96JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		_SpaltenTextAreaLabel = new JLabel() ;
		// Column range 10 to 360, starting from FGUI's stored column count.
		_SpaltenTextAreaSlider = FGUI.makeJSlider ( "_SpaltenTextArea", 10, 360, FGUI.getAnzahlSpaltenTextArea(), "Spalten TextArea", _spaltenTextAreaSliderCL, _SpaltenTextAreaLabel, n96JPanel, CheckBoxAlsToggleButton ) ;
		allJPanel.add(n96JPanel) ;

	JPanel n97JPanel = FGUI.makeJPanel ( PanelsMitBorder ) ;
		_MsgLevelLabel = new JLabel() ;
		// Message level 0 to 30. Its listener pushes each change to FProt.
		_MsgLevelSlider = FGUI.makeJSlider ( "_MessageLevel", 0, 30, 0, "Message Level", _msgLevelSliderCL, _MsgLevelLabel, n97JPanel, CheckBoxAlsToggleButton ) ;
		allJPanel.add(n97JPanel) ;

// GUI Output

		_JTextAreaLabel1 = FGUI.makeJLabel ( "Zeilen: 0", true ) ;
		allJPanel.add(_JTextAreaLabel1) ;
		// Built with the same FGUI counts the sliders start from, and resized after restore.
		_JTextArea = new FJTextArea ( FGUI.getAnzahlZeilenTextArea(), FGUI.getAnzahlSpaltenTextArea() ) ;
		// From here on, FProt output is written into this area, including everything the worker
		// logs.
		FProt.instance().setTextArea ( _JTextArea ) ; 
		// Read-only, so the user cannot type into it, but the caret still moves and drives the
		// line-count labels.
		_JTextArea.setEditable ( false ) ;
		_JTextArea.addCaretListener(_textAreaCL) ;
		JScrollPane scrJTextArea = new JScrollPane ( _JTextArea ) ;
		scrJTextArea.setWheelScrollingEnabled(true) ;
		allJPanel.add(scrJTextArea) ;

		_ContentPane.add(allJPanel) ;

		// The bottom panel is not added here. changeButtons(0) adds it or leaves it out according
		// to the restored toggle.
		JPanel sJPanel = new JPanel() ;

		sJPanel.add ( FGUI.makeJButton ( "Check", "Check Parameter", _checkAL ) ) ;
		sJPanel.add ( FGUI.makeJButton ( "Run", "Ausfuehren", _runAL ) ) ;
		sJPanel.add ( FGUI.makeJButton ( "Copy", "Kopieren", _copyAL ) ) ;
		sJPanel.add ( FGUI.makeJButton ( "ClearOutput", "Clear Output", _clearOutputAL ) ) ;

		_ResetOutputCheckBox = FGUI.makeJCheckBox ( "_ResetOutputCheckBox", "Reset Output", CheckBoxAlsToggleButton, _resetOutputAL ) ;
		sJPanel.add ( _ResetOutputCheckBox ) ;
		_ZeigeParameterCheckBox = FGUI.makeJCheckBox ( "_ZeigeParameterCheckBox", "Zeige Parameter", CheckBoxAlsToggleButton, _zeigeParameterAL ) ;
		sJPanel.add ( _ZeigeParameterCheckBox ) ;

		_JTextAreaLabel2 = FGUI.makeJLabel ( "Zeilen: 0", true ) ;
		sJPanel.add ( _JTextAreaLabel2 ) ;

		_SJPanel = sJPanel ;

//Restore und change Buttons

		_CheckBoxenUndSlider = new JComponent [38] ;
			_CheckBoxenUndSlider[0] =  _ZeigeDurchlaufzaehlerCheckBoxMenuItem ;
			_CheckBoxenUndSlider[1] =  _ResetFocusCheckBoxMenuItem ;
			_CheckBoxenUndSlider[2] =  _TextareaZeilenUmbrechenCheckBoxMenuItem ;
			_CheckBoxenUndSlider[3] =  _MsgLevelMitAnzeigenCheckBoxMenuItem ;
			_CheckBoxenUndSlider[4] =  _FProtMitUhrzeitCheckBoxMenuItem ;
			_CheckBoxenUndSlider[5] =  _ZeigeButtonsCheckBoxMenuItem ;
			_CheckBoxenUndSlider[6] =  _ZeilenTextAreaSlider ;
			_CheckBoxenUndSlider[7] =  _SpaltenTextAreaSlider ;
			_CheckBoxenUndSlider[8] =  _MsgLevelSlider ;
			_CheckBoxenUndSlider[9] =  _ResetOutputCheckBox ;
			_CheckBoxenUndSlider[10] =  _ResetOutputCheckBoxMenuItem ;
			_CheckBoxenUndSlider[11] =  _ZeigeParameterCheckBox ;
			_CheckBoxenUndSlider[12] =  _ZeigeParameterCheckBoxMenuItem ;
			_CheckBoxenUndSlider[13] =  GeonameOfflineCheckBox ;
			_CheckBoxenUndSlider[14] =  GeonameOfflineCheckBoxMenuItem ;
			_CheckBoxenUndSlider[15] =  NoCVSCheckBox ;
			_CheckBoxenUndSlider[16] =  NoCVSCheckBoxMenuItem ;
			_CheckBoxenUndSlider[17] =  NoTimeStampCheckBox ;
			_CheckBoxenUndSlider[18] =  NoTimeStampCheckBoxMenuItem ;
			_CheckBoxenUndSlider[19] =  NoNullSpeedCheckBox ;
			_CheckBoxenUndSlider[20] =  NoNullSpeedCheckBoxMenuItem ;
			_CheckBoxenUndSlider[21] =  NoFreeStandingCheckBox ;
			_CheckBoxenUndSlider[22] =  NoFreeStandingCheckBoxMenuItem ;
			_CheckBoxenUndSlider[23] =  NichtUebernommeneProtokollierenCheckBox ;
			_CheckBoxenUndSlider[24] =  NichtUebernommeneProtokollierenCheckBoxMenuItem ;
			_CheckBoxenUndSlider[25] =  SortTimeStampCheckBox ;
			_CheckBoxenUndSlider[26] =  SortTimeStampCheckBoxMenuItem ;
			_CheckBoxenUndSlider[27] =  OnlyTimeStampCheckBox ;
			_CheckBoxenUndSlider[28] =  OnlyTimeStampCheckBoxMenuItem ;
			_CheckBoxenUndSlider[29] =  WaypointsSlider ;
			_CheckBoxenUndSlider[30] =  POIsSlider ;
			_CheckBoxenUndSlider[31] =  RundenPOIsSlider ;
			_CheckBoxenUndSlider[32] =  KorrekturZeitTrackSlider ;
			_CheckBoxenUndSlider[33] =  KorrekturZeitPOISlider ;
			_CheckBoxenUndSlider[34] =  BreakDauerSlider ;
			_CheckBoxenUndSlider[35] =  AllePauseCheckBox ;
		_CheckBoxenUndSlider[36] =  AllePauseCheckBoxMenuItem ;
		_CheckBoxenUndSlider[37] =  RundenEtappeSlider ;
		// Applies the saved states to all 38 components, overriding the start values set above.
		FGUI.instance().restoreCheckBoxenUndSlider(Futi.getClassName(this),_CheckBoxenUndSlider);

		// The text area is sized from the sliders after restore, so it matches the restored
		// values.
		_JTextArea.setRows ( _ZeilenTextAreaSlider.getValue() ) ;
		_JTextArea.setColumns ( _SpaltenTextAreaSlider.getValue() ) ;

		// With 0 the rows slider stays where it is; only the bottom panel and label visibility
		// follow the restored toggle.
		changeButtons ( 0 ) ;

// ALListener empfangen von restore das selected in "set" uebergeben

		set_ZeigeDurchlaufzaehler ( _ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected() ) ;
		set_ResetFocus ( _ResetFocusCheckBoxMenuItem.isSelected() ) ;
		set_TextareaZeilenUmbrechen ( _TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected() ) ;
		_JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
		// FProt gets its options from the restored menu items, because restoring does not go
		// through their listeners.
		FProt.instance().setMsgLevelMitAusgeben ( _MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected() ) ;
		FProt.instance().setMitUhrzeit ( _FProtMitUhrzeitCheckBoxMenuItem.isSelected() ) ;

// LookAndFeel

		String lnfNameMitFont = Futi.instance().restoreField1Wert ( Futi.getClassName ( this ), "LookAndFeel" ) ;
		if ( lnfNameMitFont.length() > 0 ) _FLookAndFeel.checkAndSetLookAndFeel ( lnfNameMitFont, getContentPane() ) ;
	}


  /**
   * Starts one processing run in the background: settings go into gPS on the event thread, then
   * gPS.run() runs on a SwingWorker thread. done() returns control to the GUI afterwards.
   */
  void execRunMitSwingWorker() {
    checkClearOutput();

    // Pushes the current GUI values into gPS before the worker starts, so the run uses what is
    // on screen at the moment Run was pressed.
    setWerte();
    // Read on the event thread before the worker starts, and captured as a final local for the
    // background code.
    final boolean zeigeParameter = _ZeigeParameterCheckBox.isSelected();
    SwingWorker<String, String> worker = new SwingWorker<String, String>() {
      // Set on the worker and read in done(). It decides whether gPS values are copied back into
      // the widgets.
      boolean werteInsGUI = false;
      @Override
      protected String doInBackground() throws Exception {
        String AntwortText = "";
        FProt fProt = FProt.instance();
        // Clears a cancel flag left by an earlier run, so done() logs this run's normal end.
        set_SwingWorker_Abbruch(false);
        // Publishes the worker thread so Cancel can find and stop it.
        _SwingWorker_Thread = Thread.currentThread();
        increment_Anzahl_Runs();
        // The start line carries its own time only when FProt does not already time-stamp each
        // line.
        fProt.prot("=========== Start " + get_Anzahl_Runs() + ". Verarbeitung" + (fProt.isMitUhrzeit() ? "" : " : " + Futi.getZeit()) + " ===========");
          
        if (is_ZeigeDurchlaufzaehler()) {
          // Example: the third run prefixes its lines with "V3". prot_SwingWorker_Ende clears the
          // prefix again.
          fProt.setUserPrefix("V" + get_Anzahl_Runs());
        }

        _SwingWorker_Start = new Date().getTime();
        try {
          if (zeigeParameter) { 
            gPS.zeigenParameter();
          }
          // gPS.run() works with the values setWerte stored, and may change them.
          gPS.run();
          
          // Only a run that returns normally and asks for it sets werteInsGUI.
          if (gPS.isSetzenWerteInGUInachRun()) {
            werteInsGUI = true;
          }

  	    } catch (Exception ex) {
          fProt.prot(ex.toString());
          StackTraceElement[] ste = ex.getStackTrace();
          for (StackTraceElement element : ste) {
            fProt.prot(element.toString());
          }
        } finally {
          // Runs after both normal and abnormal ends, so Cancel never finds a finished worker.
          _SwingWorker_Thread = null;
        }
        return AntwortText;
      }
      @Override
      protected void done() {
        // getWerte runs here on the event thread, because it changes Swing widgets.
        if (werteInsGUI) {
          getWerte();
        }
        // A cancelled run has already logged "Abbruch", so "Ende" is logged only for runs that
        // were not stopped.
        if (!is_SwingWorker_Abbruch()) {
          prot_SwingWorker_Ende("Ende");
        }
        // Runs after every run, so Run is usable again even after an exception.
        changeRunButtons(true);
      }
    };
    worker.execute();
  }
  
  /**
   * Builds one help text from GPS's help, its parameter description and the
   * "GUIStandardfunktionen" resource, joined with FString.verbindenStringArray. It shows the
   * result in FGUI's info dialog with the logo.
   */
  public void callHilfe() {
    String[] HilfeText = { "" };
    HilfeText = FString.verbindenStringArray(HilfeText, HilfeText);
    HilfeText = FString.verbindenStringArray(gPS.getHilfeText(),  HilfeText);
    HilfeText = FString.verbindenStringArray(HilfeText, gPS.getParameterBeschreibung());
    HilfeText = FString.verbindenStringArray(HilfeText, Futi.readResource("GUIStandardfunktionen"));

    FGUI.displayInfoText(HilfeText, "Hilfe", getContentPane(), FGUI.makeImageIcon("Logo.jpg"));
  }
  
  /**
   * Shows or hides the bottom button panel, following _ZeigeButtonsCheckBoxMenuItem. The rows
   * slider moves by anzahlZeilen in the opposite direction, so the window's total height stays
   * about the same. Example with 2: on, 30 rows become 28; off, 28 become 30.
   */
  void changeButtons(int anzahlZeilen) {
    if (_ZeigeButtonsCheckBoxMenuItem.isSelected()) {
      _ContentPane.add(_SJPanel, java.awt.BorderLayout.SOUTH);
      _ZeilenTextAreaSlider.setValue(_ZeilenTextAreaSlider.getValue() - anzahlZeilen);
      _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
      _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
      // The upper line-count label is hidden while the bottom panel shows its own copy.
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
   * Exactly one pair is enabled: Run and its menu item when enable is true, Cancel and its menu
   * item otherwise.
   */
  void changeRunButtons(boolean enable) {
    _RunButton.setEnabled(enable);
    _RunMenuItem.setEnabled(enable);
    _CancelButton.setEnabled(!enable);
    _CancelMenuItem.setEnabled(!enable);
  }
  
  /**
   * Called first by Check, CommandlineAufruf and Run, so their output starts on an empty area when
   * the toggle is on.
   */
  void checkClearOutput() {
    if (_ResetOutputCheckBox.isSelected()) {
      clearOutput();
    }
  }

  void clearOutput() {
    _JTextArea.setText("");
  }
  
  /**
   * Disposes every frame whose title equals _CallerName, but only when closing is enabled and the
   * name is not empty. run() calls it after the new window is shown.
   */
  void closeCaller() {
    if (is_CloseCaller() && get_CallerName() != null && get_CallerName().length() > 0) {
      // dispose every frame whose title matches the caller name
      for (int i = 0; i < Frame.getFrames().length; i++) {
        if (Frame.getFrames()[i].getTitle().compareTo(get_CallerName()) == 0) {
          Frame.getFrames()[i].dispose();
        }
        
      }
    }
  }
  
  
  int get_Anzahl_Runs() {
    return _Anzahl_Runs;
  }
  
  public String get_CallerName() {
    return _CallerName;
  }

  /**
   * Opposite of setWerte: copies gPS back into the widgets after a run that asks for it. String
   * values are added as the selected history item only when not empty. Both twins of each pair are
   * set because setSelected fires no ActionEvent, so the sync listeners do not run.
   */
  void getWerte() {
    
    if (gPS.getFunktion().length() != 0) {
      FunktionComboBox.addStringItem(gPS.getFunktion(), true);
    }
    if (gPS.getEingabedatei().length() != 0) {
      EingabedateiComboBox.addStringItem(gPS.getEingabedatei(), true);
    }
    if (gPS.getCharsetEingabe().length() != 0) {
      CharsetEingabeComboBox.addStringItem(gPS.getCharsetEingabe(), true);
    }
    if (gPS.getAusgabedatei().length() != 0) {
      AusgabedateiComboBox.addStringItem(gPS.getAusgabedatei(), true);
    }
    if (gPS.getCharsetAusgabe().length() != 0) {
      CharsetAusgabeComboBox.addStringItem(gPS.getCharsetAusgabe(), true);
    }
    GeonameOfflineCheckBox.setSelected(gPS.isGeonameOffline()); 
    GeonameOfflineCheckBoxMenuItem.setSelected(gPS.isGeonameOffline()); 
    NoCVSCheckBox.setSelected(gPS.isNoCVS()); 
    NoCVSCheckBoxMenuItem.setSelected(gPS.isNoCVS()); 
    NoTimeStampCheckBox.setSelected(gPS.isNoTimeStamp()); 
    NoTimeStampCheckBoxMenuItem.setSelected(gPS.isNoTimeStamp()); 
    NoNullSpeedCheckBox.setSelected(gPS.isNoNullSpeed()); 
    NoNullSpeedCheckBoxMenuItem.setSelected(gPS.isNoNullSpeed()); 
    NoFreeStandingCheckBox.setSelected(gPS.isNoFreeStanding()); 
    NoFreeStandingCheckBoxMenuItem.setSelected(gPS.isNoFreeStanding()); 
    NichtUebernommeneProtokollierenCheckBox.setSelected(gPS.isNichtUebernommeneProtokollieren()); 
    NichtUebernommeneProtokollierenCheckBoxMenuItem.setSelected(gPS.isNichtUebernommeneProtokollieren()); 
    SortTimeStampCheckBox.setSelected(gPS.isSortTimeStamp()); 
    SortTimeStampCheckBoxMenuItem.setSelected(gPS.isSortTimeStamp()); 
    OnlyTimeStampCheckBox.setSelected(gPS.isOnlyTimeStamp()); 
    OnlyTimeStampCheckBoxMenuItem.setSelected(gPS.isOnlyTimeStamp()); 
    WaypointsSlider.setValue(gPS.getWaypoints());
    POIsSlider.setValue(gPS.getPOIs());
    RundenPOIsSlider.setValue(gPS.getRundenPOIs());
    if (gPS.getKommentarWaypoints().length() != 0) {
      KommentarWaypointsComboBox.addStringItem(gPS.getKommentarWaypoints(), true);
    }
    KorrekturZeitTrackSlider.setValue(gPS.getKorrekturZeitTrack());
    KorrekturZeitPOISlider.setValue(gPS.getKorrekturZeitPOI());
    BreakDauerSlider.setValue(gPS.getBreakDauer());
    if (gPS.getSiestaVon().length() != 0) {
      SiestaVonComboBox.addStringItem(gPS.getSiestaVon(), true);
    }
    if (gPS.getSiestaBis().length() != 0) {
      SiestaBisComboBox.addStringItem(gPS.getSiestaBis(), true);
    }
    if (gPS.getMokkaVon().length() != 0) {
      MokkaVonComboBox.addStringItem(gPS.getMokkaVon(), true);
    }
    if (gPS.getMokkaBis().length() != 0) {
      MokkaBisComboBox.addStringItem(gPS.getMokkaBis(), true);
    }
    AllePauseCheckBox.setSelected(gPS.isAllePause()); 
    AllePauseCheckBoxMenuItem.setSelected(gPS.isAllePause()); 
    RundenEtappeSlider.setValue(gPS.getRundenEtappe());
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
	 * Reads the settings that have no widget from ParameterOhneGUI.txt in the class's history
	 * folder, and writes a default file first when none exists. Each line is tested against every
	 * key. "Name:value" lines go to the matching setter, and bare lines switch a flag on. Setter
	 * exceptions are swallowed and leave the earlier value in place.
	 */
	void loadParameterOhneGUI () {
		
		// Datei laden, bei Fehlen mit Standardwerten anlegen
		
		FFile file = new FFile ( FGUI.instance ().getHistoriePfad () + Futi.getClassName ( this),
		    "ParameterOhneGUI.txt" );
		// The defaults are written to disk, so the file exists for the user to edit and later
		// loads read the same keys.
		if ( !file.exists () ) {
			ArrayList<String> parameter = new ArrayList<String> ();
			parameter.add ( "Eingabeverzeichnis:" );
			parameter.add ( "DBNameGeonames:" );
			parameter.add ( "ReduceTrackpoints" );
			parameter.add ( "ReduceFaktor:10" );
			parameter.add ( "AbstandPunkte:5" );
			parameter.add ( "DBNameFotos:" );
			parameter.add ( "DBNameReisen:" );
			parameter.add ( "EinwohnerStadtGross10T:10" );
			parameter.add ( "AbstandStadtGross:10" );
			parameter.add ( "EinwohnerStadtMittel1T:10" );
			parameter.add ( "AbstandStadtMittel:5" );
			parameter.add ( "EinwohnerStadtKlein100:10" );
			parameter.add ( "AbstandStadtKlein:1" );
			parameter.add ( "OrtAnordnung:O" );
			parameter.add ( "GeoDataAbSpalteAbEins:3" );
			parameter.add ( "GeoDataArt:A" );
			parameter.add ( "IgnoreGeoData" );
			file.StringArrayListToInhalt ( parameter );
		}
		
		// Datei öffnen
		
		String[] Zeile = file.inhaltToStringArray ();
		
		// alle Zeilen
		
		for ( String element : Zeile ) {
			
			// Check Zeile um Element zu finden
			
			// Eingabeverzeichnis:
			
			if ( element.startsWith ( "Eingabeverzeichnis:" ) ) {
				// Limit 2 keeps any further colons inside the path, so "Eingabeverzeichnis:C:\x"
				// yields "C:\x". Most other keys split without a limit and keep only the text up to
				// the second colon.
				String[] Teile = element.split ( ":", 2 );
				// Example: "Eingabeverzeichnis:" splits into the key and "", and the setter
				// receives an empty string.
				if ( Teile.length > 1 ) try {
					gPS.setEingabeverzeichnis ( Teile[1].trim () );
				} catch ( Exception e ) { /* */}
			}
			
			// DBNameGeonames:
			
			if ( element.startsWith ( "DBNameGeonames:" ) ) {
				// Like the directory key, this split has limit 2, so a value containing a colon
				// reaches the setter whole.
				String[] Teile = element.split ( ":", 2 );
				if ( Teile.length > 1 ) try {
					gPS.setDBNameGeonames ( Teile[1].trim () );
				} catch ( Exception e ) { /* */}
			}
			
			// ReduceTrackpoints
			
			if ( element.compareTo ( "ReduceTrackpoints" ) == 0 ) {
				gPS.setReduceTrackpoints ( true );
			}
			
			// ReduceFaktor:
			
			if ( element.startsWith ( "ReduceFaktor:" ) ) {
				// Without a limit, trailing empty parts are dropped. "ReduceFaktor:10" gives "10",
				// while "ReduceFaktor:" gives one part and the setter is skipped.
				String[] Teile = element.split ( ":" );
				if ( Teile.length > 1 ) try {
					gPS.setReduceFaktor ( Teile[1].trim () );
				} catch ( Exception e ) { /* */}
			}
			
			// AbstandPunkte:
			
			if ( element.startsWith ( "AbstandPunkte:" ) ) {
				// "AbstandPunkte:5" passes "5" to the setter as text; a value the setter rejects
				// throws, and the exception is ignored.
				String[] Teile = element.split ( ":" );
				if ( Teile.length > 1 ) try {
					gPS.setAbstandPunkte ( Teile[1].trim () );
				} catch ( Exception e ) { /* */}
			}
			
			// DBNameFotos:
			
			if ( element.startsWith ( "DBNameFotos:" ) ) {
				String[] Teile = element.split ( ":", 2 );
				if ( Teile.length > 1 ) try {
					gPS.setDBNameFotos ( Teile[1].trim () );
				} catch ( Exception e ) { /* */}
			}
			
			// DBNameReisen:
			
			if ( element.startsWith ( "DBNameReisen:" ) ) {
				String[] Teile = element.split ( ":", 2 );
				if ( Teile.length > 1 ) try {
					gPS.setDBNameReisen ( Teile[1].trim () );
				} catch ( Exception e ) { /* */}
			}
			
			// EinwohnerStadtGross10T:
			
			if ( element.startsWith ( "EinwohnerStadtGross10T:" ) ) {
				String[] Teile = element.split ( ":" );
				if ( Teile.length > 1 ) try {
					gPS.setEinwohnerStadtGross10T ( Teile[1].trim () );
				} catch ( Exception e ) { /* */}
			}
			
			// AbstandStadtGross:
			
			if ( element.startsWith ( "AbstandStadtGross:" ) ) {
				String[] Teile = element.split ( ":" );
				if ( Teile.length > 1 ) try {
					gPS.setAbstandStadtGross ( Teile[1].trim () );
				} catch ( Exception e ) { /* */}
			}
			
			// EinwohnerStadtMittel1T:
			
			if ( element.startsWith ( "EinwohnerStadtMittel1T:" ) ) {
				String[] Teile = element.split ( ":" );
				if ( Teile.length > 1 ) try {
					gPS.setEinwohnerStadtMittel1T ( Teile[1].trim () );
				} catch ( Exception e ) { /* */}
			}
			
			// AbstandStadtMittel:
			
			if ( element.startsWith ( "AbstandStadtMittel:" ) ) {
				String[] Teile = element.split ( ":" );
				if ( Teile.length > 1 ) try {
					gPS.setAbstandStadtMittel ( Teile[1].trim () );
				} catch ( Exception e ) { /* */}
			}
			
			// EinwohnerStadtKlein100:
			
			if ( element.startsWith ( "EinwohnerStadtKlein100:" ) ) {
				String[] Teile = element.split ( ":" );
				if ( Teile.length > 1 ) try {
					gPS.setEinwohnerStadtKlein100 ( Teile[1].trim () );
				} catch ( Exception e ) { /* */}
			}
			
			// AbstandStadtKlein:
			
			if ( element.startsWith ( "AbstandStadtKlein:" ) ) {
				String[] Teile = element.split ( ":" );
				if ( Teile.length > 1 ) try {
					gPS.setAbstandStadtKlein ( Teile[1].trim () );
				} catch ( Exception e ) { /* */}
			}
			
			// OrtAnordnung:
			
			if ( element.startsWith ( "OrtAnordnung:" ) ) {
				// "OrtAnordnung:O" passes "O". Only the text between the first and second colon is
				// used.
				String[] Teile = element.split ( ":" );
				if ( Teile.length > 1 ) try {
					gPS.setOrtAnordnung ( Teile[1].trim () );
				} catch ( Exception e ) { /* */}
			}
			
			// GeoDataAbSpalteAbEins:
			
			if ( element.startsWith ( "GeoDataAbSpalteAbEins:" ) ) {
				String[] Teile = element.split ( ":" );
				if ( Teile.length > 1 ) try {
					gPS.setGeoDataAbSpalteAbEins ( Teile[1].trim () );
				} catch ( Exception e ) { /* */}
			}
			
			// GeoDataArt:
			
			if ( element.startsWith ( "GeoDataArt:" ) ) {
				String[] Teile = element.split ( ":" );
				if ( Teile.length > 1 ) try {
					gPS.setGeoDataArt ( Teile[1].trim () );
				} catch ( Exception e ) { /* */}
			}
			
			// IgnoreGeoData
			
			if ( element.compareTo ( "IgnoreGeoData" ) == 0 ) {
				gPS.setIgnoreGeoData ( true );
			}
		}
	} // loadParameterOhneGUI
	
	/**
	 * Logs the end line of a run with its number and the elapsed seconds. Example: 1234 ms becomes
	 * 1.234 and is formatted with exactly two decimals as "1.23", using the default locale's
	 * decimal separator.
	 */
	void prot_SwingWorker_Ende ( String text ) {
		FProt fProt = FProt.instance ();
		NumberFormat nf = NumberFormat.getInstance ();
		nf.setMaximumFractionDigits ( 2 );
		nf.setMinimumFractionDigits ( 2 );
		if ( is_ZeigeDurchlaufzaehler () ) {
			// Clears the "V<n>" prefix before the end line, so that line and later messages carry
			// none.
			fProt.setUserPrefix ( "" );
		}
		fProt.prot ( "=========== " + text + " (" + get_Anzahl_Runs () + ") : " + ( fProt.isMitUhrzeit () ? "" : Futi.getZeit () + ", " ) + nf.format ( ( new Date ().getTime () - _SwingWorker_Start ) / 1000.0 ) + " Sek. ===========" );
	} // prot_SwingWorker_Ende
	
	/**
	 * When the option is on, focus goes back to the root pane, so keyboard input does not stay in
	 * the last clicked widget.
	 */
	void resetFocus () {
		if ( is_ResetFocus () ) {
			getRootPane ().requestFocus ();
		}
	}
	
	/**
	 * Opens a second, independent GPSG window titled "GPS", then closes the caller window if this
	 * instance was told to.
	 */
	public void run () {
		JFrame frame = new GPSG ();
		frame.setTitle ( "GPS" );
		frame.setIconImage ( FGUI.makeImageIcon ( "Logo.jpg" ).getImage () );
		frame.setDefaultCloseOperation ( JFrame.DISPOSE_ON_CLOSE );
		FGUI.setOrtGroesse ( frame, Futi.getClassName ( frame ) );
		frame.setVisible ( true );
		closeCaller ();
	}
	
	/**
	 * Writes every history-backed combo box, the geometry as "x:y:width:height" (e.g.
	 * "100:50:800:600"), the look-and-feel name and the 38 check box and slider states, all under
	 * this class's name.
	 */
	void saveHistorieUndEinstellungen () {
		FunktionComboBox.writeHistory ();
		EingabedateiComboBox.writeHistory ();
		CharsetEingabeComboBox.writeHistory ();
		AusgabedateiComboBox.writeHistory ();
		CharsetAusgabeComboBox.writeHistory ();
		KommentarWaypointsComboBox.writeHistory ();
		SiestaVonComboBox.writeHistory ();
		SiestaBisComboBox.writeHistory ();
		MokkaVonComboBox.writeHistory ();
		MokkaBisComboBox.writeHistory ();
		Futi.instance ().saveField ( Futi.getClassName ( this ), "OrtGroesse", +getX () + ":" + getY () + ":" + getWidth () + ":" + getHeight () );
		Futi.instance ().saveField ( Futi.getClassName ( this ), "LookAndFeel", _FLookAndFeel.getLnFName () );
		FGUI.instance ().saveCheckBoxenUndSlider ( Futi.getClassName ( this ), _CheckBoxenUndSlider );
	} // saveHistorieUndEinstellungen
	
	void set_CallerName ( String name ) {
		_CallerName = name;
	}
	
	void set_CloseCaller ( boolean r ) {
		_CloseCaller = r;
	}
	
	void set_ResetFocus ( boolean r ) {
		_ResetFocus = r;
	}
	
	/**
	 * Public, and called from Cancel on the event thread and from the worker.
	 */
	public void set_SwingWorker_Abbruch ( boolean _SwingWorker_Abbruch ) {
		this._SwingWorker_Abbruch = _SwingWorker_Abbruch;
	}
	
	void set_TextareaZeilenUmbrechen ( boolean z ) {
		_TextareaZeilenUmbrechen = z;
	}
	
	void set_ZeigeDurchlaufzaehler ( boolean z ) {
		_ZeigeDurchlaufzaehler = z;
	}
	
	/**
	 * Copies every widget into gPS before Check, CommandlineAufruf and Run. A null current item
	 * calls the no-argument setter; otherwise the item text is passed. Only the toggle buttons are
	 * read, not their menu twins, so the sync listeners must keep each pair equal. The four time
	 * setters get an extra true argument.
	 */
	void setWerte () {
		
		if ( FunktionComboBox.getCurrentItem () == null ) {
			gPS.setFunktion ();
		} else {
			gPS.setFunktion ( FunktionComboBox.getCurrentItem () );
		}
		if ( EingabedateiComboBox.getCurrentItem () == null ) {
			gPS.setEingabedatei ();
		} else {
			gPS.setEingabedatei ( EingabedateiComboBox.getCurrentItem () );
		}
		if ( CharsetEingabeComboBox.getCurrentItem () == null ) {
			gPS.setCharsetEingabe ();
		} else {
			gPS.setCharsetEingabe ( CharsetEingabeComboBox.getCurrentItem () );
		}
		if ( AusgabedateiComboBox.getCurrentItem () == null ) {
			gPS.setAusgabedatei ();
		} else {
			gPS.setAusgabedatei ( AusgabedateiComboBox.getCurrentItem () );
		}
		if ( CharsetAusgabeComboBox.getCurrentItem () == null ) {
			gPS.setCharsetAusgabe ();
		} else {
			gPS.setCharsetAusgabe ( CharsetAusgabeComboBox.getCurrentItem () );
		}
		gPS.setGeonameOffline ( GeonameOfflineCheckBox.isSelected () );
		gPS.setNoCVS ( NoCVSCheckBox.isSelected () );
		gPS.setNoTimeStamp ( NoTimeStampCheckBox.isSelected () );
		gPS.setNoNullSpeed ( NoNullSpeedCheckBox.isSelected () );
		gPS.setNoFreeStanding ( NoFreeStandingCheckBox.isSelected () );
		gPS.setNichtUebernommeneProtokollieren ( NichtUebernommeneProtokollierenCheckBox.isSelected () );
		gPS.setSortTimeStamp ( SortTimeStampCheckBox.isSelected () );
		gPS.setOnlyTimeStamp ( OnlyTimeStampCheckBox.isSelected () );
		// Slider values are passed as ints, within each slider's range, e.g. 0 to 4 here.
		gPS.setWaypoints ( WaypointsSlider.getValue () );
		gPS.setPOIs ( POIsSlider.getValue () );
		gPS.setRundenPOIs ( RundenPOIsSlider.getValue () );
		if ( KommentarWaypointsComboBox.getCurrentItem () == null ) {
			gPS.setKommentarWaypoints ();
		} else {
			gPS.setKommentarWaypoints ( KommentarWaypointsComboBox.getCurrentItem () );
		}
		gPS.setKorrekturZeitTrack ( KorrekturZeitTrackSlider.getValue () );
		gPS.setKorrekturZeitPOI ( KorrekturZeitPOISlider.getValue () );
		gPS.setBreakDauer ( BreakDauerSlider.getValue () );
		if ( SiestaVonComboBox.getCurrentItem () == null ) {
			gPS.setSiestaVon ();
		} else {
			// Unlike the immediate combo listeners, the time is passed with true as a second
			// argument.
			gPS.setSiestaVon ( SiestaVonComboBox.getCurrentItem (), true );
		}
		if ( SiestaBisComboBox.getCurrentItem () == null ) {
			gPS.setSiestaBis ();
		} else {
			gPS.setSiestaBis ( SiestaBisComboBox.getCurrentItem (), true );
		}
		if ( MokkaVonComboBox.getCurrentItem () == null ) {
			gPS.setMokkaVon ();
		} else {
			gPS.setMokkaVon ( MokkaVonComboBox.getCurrentItem (), true );
		}
		if ( MokkaBisComboBox.getCurrentItem () == null ) {
			gPS.setMokkaBis ();
		} else {
			gPS.setMokkaBis ( MokkaBisComboBox.getCurrentItem (), true );
		}
		gPS.setAllePause ( AllePauseCheckBox.isSelected () );
		gPS.setRundenEtappe ( RundenEtappeSlider.getValue () );
	} // setWerte
}

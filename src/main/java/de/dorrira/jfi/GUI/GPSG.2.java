/*
 * Turns the settings held in a GPS object into one command line that starts de.dorrira.jfi.GPS
 * with matching options. The frame owns one GPS instance. The nested action listener first calls
 * setWerte, then reads each getter in a fixed order. It appends a token only for values whose text
 * differs from the default reported by getDefault, plus a bare token for each switch that is true.
 * The finished string is handed to FProt and to the clipboard helper, and resetFocus runs last.
 */
package de.dorrira.jfi.GUI;

import de.dorrira.jfi.GPS;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FSystemProperties;
import de.dorrira.jfi.Uti.Futi;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JFrame;

/**
 * Window frame for the GPS settings.
 */
public class GPSG extends JFrame
{
	/**
	 * One GPS instance per frame, created together with the frame. The listener reads every option
	 * from this object, so the command line reflects its state at the moment the action fires.
	 */
	GPS								gPS = new GPS();

	/**
	 * Builds the command line for the current settings, logs it and copies it to the clipboard
	 */
	class _CommandLineAL implements ActionListener
	{
		/**
		 * The steps are ordered: checkClearOutput and setWerte run before anything is read from
		 * gPS, then the line is assembled and emitted, and focus is reset last. Each click
		 * rebuilds the line from scratch in the local Zeile, so nothing carries over between
		 * clicks.
		 */
		public void actionPerformed(ActionEvent e)
		{
			checkClearOutput();
			
			// Must come before every getter call below; reading gPS earlier would build the line
			// from the state the object had before setWerte ran.
			setWerte();
			
			// Starts with the launcher word, and the next step decides whether a -cp clause with
			// the jar path from Futi follows. Both system property strings must match exactly
			// (compareTo is case-sensitive) to skip the clause; any other user or OS name gets it.
			String Zeile = "java ";
			
			// for this user on this system no class path is added
			if(((FSystemProperties.holenSystemProperty("user.name").compareTo("anwender") == 0) && (FSystemProperties.holenSystemProperty("os.name").compareTo("Windows XP") == 0)))
				Zeile += "";
			else
				Zeile += "-cp " + Futi.getJarPfadundDateiname() + " ";

			// Appended with no leading space because both branches above leave Zeile ending in a
			// blank. This gives either java -cp, the jar path, then de.dorrira.jfi.GPS, or java
			// directly followed by de.dorrira.jfi.GPS.
			Zeile += "de.dorrira.jfi.GPS";
			
			// Read once and placed in front of every option code below, so changing this user
			// setting changes the prefix of all emitted tokens.
			String		trennzeichenCommandlineParameter = Futi.getBenutzerWert("Trennzeichen CommandlineParameter");
			
			// Each value option follows one pattern: the current value is turned into text and
			// compared case-insensitively with the default text from getDefault(name, type), and a
			// token is appended only when they differ. A value that differs from the default only
			// in letter case therefore counts as unchanged and is omitted.
			if(String.valueOf(gPS.getFunktion()).compareToIgnoreCase(gPS.getDefault("Funktion", "String")) != 0)
			{
				String					f = String.valueOf(gPS.getFunktion());
				// indexOf(" ") > 0 is true only when a space appears after the first character. A
				// value with no space, or whose only space sits at position 0, is written without
				// quotes.
				boolean					mitHochkomma = (f.indexOf(" ") > 0); 
				String					hochkomma = (mitHochkomma) ? "\"" : "";

				// The quotes enclose separator, code and value together, not just the value. With
				// a separator of - and a Funktion value of ab cd, the appended text is a blank
				// followed by "-Fab cd".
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
			// Switch options carry no value and no quotes. Each is appended as a blank, the
			// separator and its code whenever its is-method returns true, with no comparison
			// against getDefault, so a switch that is true by default still produces a token.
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
			
			// Integer options are boxed only to call toString. The result is a plain decimal such
			// as 42 or -3, which never contains a space, so the quoting branch never adds quotes
			// for these options. The text is compared with the default string for type int; for
			// example, value 5 against default text 5 appends nothing.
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
			// RT is a switch, while RF just below is a valued option. The two are checked
			// independently, so either can appear without the other.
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
			// Time options are compared through their String.valueOf text against getDefault with
			// type Time. A token appears only when those two texts differ, ignoring case, and a
			// value whose text contains a space after its first character is quoted like a string
			// option.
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
			// The options BEG/BAG, BEM/BAM and BEK/BAK come in pairs, but each is checked on its
			// own. A changed member of a pair is emitted even when its partner still equals its
			// default.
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

			// OS, OA and OI close the line. Because tokens are appended in code order, the
			// finished command always lists its options in this fixed sequence, whatever order
			// they were set in.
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

			
			// The same finished string is passed first to the shared FProt instance and then to
			// the clipboard helper, so both receive identical text.
			FProt.instance().prot(Zeile);
			Futi.instance().copyToClipboard(Zeile);
						
			// Called only after the line has been logged and copied, so the focus change comes at
			// the very end of the action.
			resetFocus();
		}
	}
}

package de.dorrira.jfi.Uti;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * FBefehl: externe Programme aufrufen, ihre Ausgabe geht ins Protokoll und an den Aufrufer
 */
public class FBefehl {
	private static FBefehl instance = null;

	/**
	 * A lazily created single instance. The command methods are static and do not need it.
	 */
	public static synchronized FBefehl instance() {
		if (instance == null) instance = new FBefehl();
		return instance;
	}

	public static String[] aufrufBefehl(String befehl, String[] parameter) {
		return aufrufBefehl(befehl, parameter, 5);
	}

	public static String[] aufrufBefehl(String befehl, String[] parameter, int msgLevel) {
		return aufrufBefehl(befehl, parameter, msgLevel, false);
	}

	/**
	 * @param mitFehlerausgabe die Fehlerausgabe des Programms gehoert mit zur zurueckgegebenen Ausgabe
	 */
	public static String[] aufrufBefehl(String befehl, String[] parameter, int msgLevel, boolean mitFehlerausgabe) {
		return aufrufBefehl(befehl, parameter, msgLevel, mitFehlerausgabe, "", true);
	}

	/**
	 * Befehl mit Parametern ausfuehren; leere Parameter entfallen.
	 *
	 * @param msgLevel         Level, mit dem Befehl und Ausgabe protokolliert werden
	 * @param mitFehlerausgabe die Fehlerausgabe des Programms gehoert mit zur zurueckgegebenen Ausgabe
	 * @param praefix          vor jede protokollierte Zeile (z.B. Nummer des Befehls)
	 * @param warten           auf das Ende des Programms warten; sonst kommt gleich ein leeres Array zurueck
	 * @return die Zeilen der Ausgabe
	 */
	public static String[] aufrufBefehl(String befehl, String[] parameter, int msgLevel, boolean mitFehlerausgabe, String praefix, boolean warten) {
		FProt fProt = FProt.instance();
		List<String> cmd = befehlsZeile(befehl, parameter);
		// An empty or null prefix adds nothing; otherwise lines read "prefix: ...".
		String prae = praefix == null || praefix.isEmpty() ? "" : praefix + ": ";
		fProt.prot(prae + "Befehl: " + String.join(" ", cmd), msgLevel);
		ArrayList<String> ausgabe = new ArrayList<String>();
		try {
			ProcessBuilder pb = new ProcessBuilder(cmd);
			// With mitFehlerausgabe, the error output is merged into the normal output and
			// returned together with it.
			pb.redirectErrorStream(mitFehlerausgabe);
			Process p = pb.start();
			// Closing the program's input right away makes a program that reads input see the end
			// of input instead of waiting forever.
			p.getOutputStream().close();
			Thread fehler = null;
			// The error output gets its own reader thread. Otherwise a program writing much to
			// stderr could block on a full pipe while stdout is being read.
			if (!mitFehlerausgabe) {
				fehler = new Thread(() -> lesen(p.getErrorStream(), null, prae, msgLevel));
				fehler.start();
			}
			// Without waiting, stdout is only logged by a background thread, and the caller gets
			// an empty array at once.
			if (!warten) {
				new Thread(() -> lesen(p.getInputStream(), null, prae, msgLevel)).start();
				return new String[0];
			}
			// stdout is read to its end before waitFor, so the program cannot stall on a full
			// output pipe.
			lesen(p.getInputStream(), ausgabe, prae, msgLevel);
			int rc = p.waitFor();
			// Joining lets all error lines be logged before the return code message.
			if (fehler != null) fehler.join();
			// A non-zero return code is only logged; the collected output is still returned.
			if (rc != 0) fProt.prot(prae + befehl + " beendet mit Returncode " + rc, msgLevel);
		} catch (IOException e) {
			// A program that cannot be started is logged at level 0, and the result is an empty
			// array.
			fProt.prot(prae + "Fehler bei Aufruf " + befehl + ": " + e.getMessage(), 0);
		} catch (InterruptedException e) {
			// Restores the interrupt flag for the caller; the lines read so far are returned.
			Thread.currentThread().interrupt();
		}
		return ausgabe.toArray(new String[0]);
	}

	/** prueft, ob sich der Befehl aufrufen laesst */
	public static boolean testBefehl(String befehl, String[] parameter, int msgLevel) {
		try {
			// Each parameter is passed to the program as one argument; no shell splits or expands
			// it.
			Process p = new ProcessBuilder(befehlsZeile(befehl, parameter)).redirectErrorStream(true).start();
			p.getOutputStream().close();
			// All output is read so the program can run to its end. Only a failure to start counts
			// as "not present"; the exit code is ignored.
			lesen(p.getInputStream(), null, "", msgLevel);
			FProt.instance().prot(befehl + " vorhanden", msgLevel);
			return true;
		} catch (IOException e) {
			FProt.instance().prot(befehl + " nicht vorhanden: " + e.getMessage(), msgLevel);
			return false;
		}
	}

	/**
	 * jede Zeile ist ein Befehl mit durch trennzeichen getrennten Parametern; ist befehl angegeben, enthalten die
	 * Zeilen nur dessen Parameter (z.B. Dateinamen). Eingebaute Befehle (ohne externes Programm):
	 * MD verz, REN alt neu, RENFORCE alt neu (ueberschreibt, legt Verzeichnisse an), DEL datei, COPY von nach,
	 * MODIFIEDCOPY von nach (nur wenn das Ziel fehlt oder Groesse/Datum abweichen), EXISTS, GETSIZE, GETDATUM,
	 * GETDATUMFORMSACCESS datei (protokollieren je Datei die Angabe); alles andere wird als Programm aufgerufen.
	 *
	 * @param test nur protokollieren, nicht ausfuehren
	 */
	public static void executeDateiBefehl(String[] zeilen, String trennzeichen, String befehl, boolean test) {
		FProt fProt = FProt.instance();
		for (String zeile : zeilen) {
			// Empty and blank lines are skipped without a log entry.
			if (zeile == null || zeile.trim().isEmpty()) continue;
			// quote makes separators such as "|" or "." literal. The limit -1 keeps trailing empty
			// fields, so positions stay stable.
			String[] teile = zeile.split(java.util.regex.Pattern.quote(trennzeichen), -1);
			String cmd = befehl;
			// Without a fixed befehl, the first field of each line is the command and the rest are
			// its parameters.
			if (cmd == null || cmd.isEmpty()) {
				cmd = teile[0].trim();
				teile = Arrays.copyOfRange(teile, 1, teile.length);
			}
			for (int i = 0; i < teile.length; i++) teile[i] = teile[i].trim();
			// A test run logs at level 0 and stops here; a real run logs at level 2 and executes.
			fProt.prot((test ? "Test: " : "") + cmd + " " + String.join(" ", teile), test ? 0 : 2);
			if (test) continue;
			String art = cmd.toUpperCase();
			// Missing parameters become File(""), which the file commands then report as failing
			// or absent.
			File datei = new File(teile.length > 0 ? teile[0] : "");
			File ziel = new File(teile.length > 1 ? teile[1] : "");
			switch (art) {
			case "MD":
				if (!datei.isDirectory() && !datei.mkdirs()) fProt.prot("Verzeichnis nicht anzulegen: " + datei, 0);
				break;
			case "DEL":
				if (!datei.delete()) fProt.prot("Loeschen nicht moeglich: " + datei, 0);
				break;
			case "EXISTS":
				fProt.prot(datei + "\t" + (datei.exists() ? "vorhanden" : "nicht vorhanden"), 0);
				break;
			case "GETSIZE":
				fProt.prot(datei + "\t" + datei.length(), 0);
				break;
			case "GETDATUM":
			case "GETDATUMFORMSACCESS":
				FGregorianCalendar datum = new FGregorianCalendar();
				datum.setTimeInMillis(datei.lastModified());
				// The date between "#" signs as month/day/year with 24-hour time, in the
				// calendar's time zone.
				java.text.SimpleDateFormat access = new java.text.SimpleDateFormat("'#'MM/dd/yyyy HH:mm:ss'#'");
				access.setTimeZone(datum.getTimeZone());
				fProt.prot(datei + "\t" + (art.equals("GETDATUM") ? datum.toGermanFormat() : access.format(datum.getTime())), 0);
				break;
			case "COPY":
			case "MODIFIEDCOPY":
				// COPY always copies. MODIFIEDCOPY copies only when the target is missing or
				// differs in size or modification time.
				if (art.equals("COPY") || !ziel.exists() || ziel.length() != datei.length() || ziel.lastModified() != datei.lastModified()) {
					if (!datei.canRead()) fProt.prot("Kopieren nicht moeglich: " + datei, 0);
					else new FFile(datei.getPath()).copyFile(ziel.getPath());
				}
				break;
			case "REN":
			case "RENFORCE":
				try {
					if (art.equals("RENFORCE")) {
						// Parent folders of the target are created first; getAbsoluteFile gives a
						// parent even for a bare relative file name.
						if (ziel.getAbsoluteFile().getParentFile() != null) ziel.getAbsoluteFile().getParentFile().mkdirs();
						// Unlike REN, an existing target is overwritten, and moving also works
						// where renameTo would fail.
						Files.move(datei.toPath(), ziel.toPath(), StandardCopyOption.REPLACE_EXISTING);
					} else if (!datei.renameTo(ziel)) {
						fProt.prot("Umbenennen nicht moeglich: " + datei + " -> " + ziel, 0);
					}
				} catch (IOException e) {
					fProt.prot("Umbenennen nicht moeglich: " + datei + " -> " + ziel + ": " + e, 0);
				}
				break;
			default:
				// Any other command runs as an external program, with error output included in its
				// result and logged at level 2.
				aufrufBefehl(cmd, teile, 2, true);
			}
		}
	}

	private static List<String> befehlsZeile(String befehl, String[] parameter) {
		List<String> cmd = new ArrayList<String>();
		cmd.add(befehl);
		if (parameter != null) for (String s : parameter) {
			if (s == null || s.trim().isEmpty()) continue;
			// A parameter that starts with "-" after trimming is passed trimmed; all others keep
			// their surrounding spaces.
			cmd.add(s.trim().startsWith("-") ? s.trim() : s);
		}
		return cmd;
	}

	private static void lesen(InputStream in, List<String> ausgabe, String prae, int msgLevel) {
		// Lines are decoded with the platform's default charset, and the stream is closed at the
		// end.
		try (BufferedReader r = new BufferedReader(new InputStreamReader(in))) {
			String zeile;
			while ((zeile = r.readLine()) != null) {
				if (ausgabe != null) ausgabe.add(zeile);
				FProt.instance().prot(prae + zeile, msgLevel);
			}
		} catch (IOException e) {
			FProt.instance().prot(prae + e.getMessage(), msgLevel);
		}
	}
}

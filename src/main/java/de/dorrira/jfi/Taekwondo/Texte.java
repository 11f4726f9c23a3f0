package de.dorrira.jfi.Taekwondo;

import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;

import java.util.HashMap;

/**
 * Texte des HyongPlayers je Schluessel und Sprache ('d' Deutsch, 'e' Englisch, 'p' Pfrontnerisch).
 * Die Resource "Texte" hat je Zeile: Schluessel, Deutsch, Englisch, Pfrontnerisch (durch Tab getrennt).
 * Fehlt der deutsche Text, gilt der Schluessel mit Leerzeichen statt "_"; fehlt der Text der gewaehlten
 * Sprache, gilt der deutsche.
 */
public class Texte {

	private static char Sprache = 'd';
	private static boolean ErrorMessage = false;
	private static boolean KennzeichnungUrsprung = false;
	/**
	 * The table stays null until the first get. That call reads the resource "Texte" once, and the
	 * table is then kept for the rest of the run.
	 */
	private static HashMap<String, String[]> Tabelle = null;

	public static String get(String key) {
		if (Tabelle == null) {
			Tabelle = new HashMap<String, String[]>();
			for (String[] zeile : FString.convertStringArrayToTabelle(Futi.readResource("Texte"), 4, true)) {
				// Rows with an empty key are left out. If a key appears twice, the later row
				// replaces the earlier one.
				if (zeile[0].length() > 0) Tabelle.put(zeile[0], zeile);
			}
		}
		String[] zeile = Tabelle.get(key);
		// For example, key "Reaktion_auf" with no row or no German text gives "Reaktion auf".
		String deutsch = zeile != null && zeile[1].length() > 0 ? zeile[1] : key.replace('_', ' ');
		// Any value of Sprache other than 'e' and 'p' reads the German column.
		int spalte = Sprache == 'e' ? 2 : Sprache == 'p' ? 3 : 1;
		if (spalte == 1) return deutsch;
		if (zeile != null && zeile[spalte].length() > 0) return zeile[spalte];
		// nicht in der Sprache vorhanden: deutscher Text, auf Wunsch gekennzeichnet
		return KennzeichnungUrsprung ? "(d)" + deutsch : deutsch;
	}

	public static char getSprache() {
		return Sprache;
	}

	public static void setSprache(char sprache) {
		Sprache = sprache;
	}

	public static boolean isEnglish() {
		return Sprache == 'e';
	}

	public static void setErrorMessage(boolean b) {
		ErrorMessage = b;
	}

	public static void setKennzeichnungUrsprung(boolean b) {
		KennzeichnungUrsprung = b;
	}
}

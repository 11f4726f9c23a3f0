/*
 * Reads, validates and stores program parameters held in a string table whose rows have these
 * columns: abbreviation, name, type, description, default, value range and a GUI flag. The tables
 * are loaded from .par resources and merged with Standard.par. Command-line arguments are matched
 * to rows by abbreviation prefix, and checkUndGetWertParameter checks each value against its type
 * and range before it is written back into column 4. The typed get and check methods later find a
 * row by name and type prefix and revalidate its stored value. Invalid values are reported through
 * the FProt log rather than by exceptions. An FParam instance also keeps the caller's table and
 * three display switches set by runVorlauf, and turns a table into ArgTabZeile objects that
 * describe a GUI control per row.
 */
package de.dorrira.jfi.Uti;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FParam {

	/**
	 * Lazily created by instance(); the object carries ArgTabTO and the display switches.
	 */
	private static FParam instance;

	/**
	 * Prueft, ob Kuerzel und Parameternamen der Parametertabelle (inkl. Standard.par) eindeutig sind, und protokolliert Ueberschneidungen.
	 * 
	 * @param argTabName
	 *            der Name der Parametertabelle
	 */
	public static boolean checkArgTab(String argTabName) {
		// Never changed, so the method always returns true; overlaps are only written to the log.
		final boolean rc = true;

		// The named table comes first and Standard.par after it, so entries of both files are
		// checked against each other.
		String[][] argTab = FString.verbindenTabellen(FParam.readParameter(argTabName), FParam.readParameter("Standard.par"), 7);

		// s selects column 0 (abbreviation), then column 1 (name). An entry is reported when
		// another row's non-empty entry is a prefix of it, because lookups take the first row
		// whose entry is a prefix of the input: with abbreviations a and ab, the argument abX
		// reaches row a if that row comes first. Identical entries are reported twice, once from
		// each side.
		for (int s = 0; s <= 1; s++)
			for (int i = 0; i < argTab.length; i++)
				if ((argTab[i][s].length() > 0) && (argTab[i][s].compareToIgnoreCase("Remark") != 0))
					for (int j = 0; j < argTab.length; j++)
						if ((i != j) && (argTab[j][s].length() > 0) && argTab[i][s].startsWith(argTab[j][s]))
							FProt.instance().prot("!!! " + argTabName + ", " + (s == 0 ? "Kuerzel" : "Parameter") + ": " + argTab[j][s] + " und " + argTab[i][s] + " nicht eindeutig !!!");

		return rc;
	}

	/**
	 * Finds the Date row by name prefix and validates Wert, or the stored default when Wert is
	 * null. If heuteUmsetzen is set and the result is still the literal heute, it is replaced by
	 * today's date as dd.MM.yyyy. Returns an empty string when no row matches.
	 */
	public static String checkDateParameter(String Parameter, String Wert, boolean heuteUmsetzen, String[][] Tab) {
		FProt fProt = FProt.instance();
		String typ = "Date";
		String Ergebnis = "";

		final DateFormat formatTag_aus = new SimpleDateFormat("dd.MM.yyyy");
		final Date Tag = new Date();

		int pos = FParam.getIndexOfParameterZeileViaNameUndTyp(Parameter, typ, Tab);
		if (pos >= 0) {
			Ergebnis = FParam.checkUndGetWertParameter(pos, Wert, Tab);
			if (heuteUmsetzen && (Ergebnis.compareTo("heute") == 0))
				Ergebnis = formatTag_aus.format(Tag);
		}
		else
			fProt.prot("Parameter >" + Parameter + "< und Typ >" + typ + "< nicht gefunden");
		return Ergebnis;
	}

	public static String checkDateParameter(String Parameter, String Wert, String[][] Tab) {
		return checkDateParameter(Parameter, Wert, false, Tab);
	}

	/**
	 * Turns the number into text with Double.toString, so 2.5 is checked as the text 2.5, exactly
	 * like command-line input.
	 */
	public static double checkDoubleParameter(String Parameter, double Wert, String[][] Tab) {
		return FParam.checkDoubleParameter(Parameter, new Double(Wert).toString(), Tab);
	}

	/**
	 * Returns 0 when no row matches or validation yields an empty string. A non-empty result goes
	 * through Double.parseDouble, so column 4 of a double row must hold a number or be empty.
	 */
	public static double checkDoubleParameter(String Parameter, String Wert, String[][] Tab) {
		FProt fProt = FProt.instance();
		String typ = "double";
		String ErgebnisCheckundGet;
		double Ergebnis = 0;

		int pos = FParam.getIndexOfParameterZeileViaNameUndTyp(Parameter, typ, Tab);
		if (pos >= 0) {
			ErgebnisCheckundGet = FParam.checkUndGetWertParameter(pos, Wert, Tab);
			if (ErgebnisCheckundGet.length() > 0)
				Ergebnis = Double.parseDouble(ErgebnisCheckundGet);
		}
		else
			fProt.prot("Parameter >" + Parameter + "< und Typ >" + typ + "< nicht gefunden");

		return Ergebnis;
	}

	/**
	 * Turns the int into its decimal text and checks it like command-line input.
	 */
	public static int checkIntParameter(String Parameter, int Wert, String[][] Tab) {
		return FParam.checkIntParameter(Parameter, new Integer(Wert).toString(), Tab);
	}

	/**
	 * Returns 0 when the row is missing or validation yields an empty string. For example, a G
	 * range with fewer than two bounds makes the range check return an empty string. Any other
	 * result is parsed with Integer.parseInt.
	 */
	public static int checkIntParameter(String Parameter, String Wert, String[][] Tab) {
		FProt fProt = FProt.instance();
		String typ = "int";
		String ErgebnisCheckundGet;
		int Ergebnis = 0;

		int pos = FParam.getIndexOfParameterZeileViaNameUndTyp(Parameter, typ, Tab);
		if (pos >= 0) {
			ErgebnisCheckundGet = FParam.checkUndGetWertParameter(pos, Wert, Tab);
			if (ErgebnisCheckundGet.length() > 0)
				Ergebnis = Integer.parseInt(ErgebnisCheckundGet);
		}
		else
			fProt.prot("Parameter >" + Parameter + "< und Typ >" + typ + "< nicht gefunden");

		return Ergebnis;
	}

	/**
	 * Same path as the int variant, using the long's decimal text.
	 */
	public static long checkLongParameter(String Parameter, long Wert, String[][] Tab) {
		return FParam.checkLongParameter(Parameter, new Long(Wert).toString(), Tab);
	}

	/**
	 * Returns 0 for a missing row or an empty validation result; otherwise parses the text with
	 * Long.parseLong.
	 */
	public static long checkLongParameter(String Parameter, String Wert, String[][] Tab) {
		FProt fProt = FProt.instance();
		String typ = "long";
		String ErgebnisCheckundGet;
		long Ergebnis = 0;

		int pos = FParam.getIndexOfParameterZeileViaNameUndTyp(Parameter, typ, Tab);
		if (pos >= 0) {
			ErgebnisCheckundGet = FParam.checkUndGetWertParameter(pos, Wert, Tab);
			if (ErgebnisCheckundGet.length() > 0)
				Ergebnis = Long.parseLong(ErgebnisCheckundGet);
		}
		else
			fProt.prot("Parameter >" + Parameter + "< und Typ >" + typ + "< nicht gefunden");

		return Ergebnis;
	}

	/**
	 * Unlike the numeric variants, returns the validated text unchanged, including an empty one.
	 * Returns an empty string when no String row matches.
	 */
	public static String checkStringParameter(String Parameter, String Wert, String[][] Tab) {
		FProt fProt = FProt.instance();
		String typ = "String";
		String Ergebnis = "";

		int pos = FParam.getIndexOfParameterZeileViaNameUndTyp(Parameter, typ, Tab);
		if (pos >= 0)
			Ergebnis = FParam.checkUndGetWertParameter(pos, Wert, Tab);
		else
			fProt.prot("Parameter >" + Parameter + "< und Typ >" + typ + "< nicht gefunden");

		return Ergebnis;
	}

	/**
	 * Time counterpart of checkDateParameter: when jetztUmsetzen is set, a result that is still
	 * the literal jetzt becomes the current time as HH:mm:ss.
	 */
	public static String checkTimeParameter(String Parameter, String Wert, boolean jetztUmsetzen, String[][] Tab) {
		FProt fProt = FProt.instance();
		String typ = "Time";
		String Ergebnis = "";

		final DateFormat formatZeit_aus = new SimpleDateFormat("HH:mm:ss");
		final Date Uhrzeit = new Date();

		int pos = FParam.getIndexOfParameterZeileViaNameUndTyp(Parameter, typ, Tab);
		if (pos >= 0) {
			Ergebnis = FParam.checkUndGetWertParameter(pos, Wert, Tab);
			if (jetztUmsetzen && (Ergebnis.compareTo("jetzt") == 0))
				Ergebnis = formatZeit_aus.format(Uhrzeit);
		}
		else
			fProt.prot("Parameter >" + Parameter + "< und Typ >" + typ + "< nicht gefunden");

		return Ergebnis;
	}

	public static String checkTimeParameter(String Parameter, String Wert, String[][] Tab) {
		return checkTimeParameter(Parameter, Wert, false, Tab);
	}

	/**
	 * Central validator for row pos of Tab: it uses wert, or the stored default in column 4 when
	 * wert is null, and returns the text to store. The result starts out as the stored default, so
	 * a value that fails its type check leaves the old value in place and is only logged. Column 2
	 * selects the branch. A non-empty column 5 is split at commas into a range spec, whose first
	 * element names the check kind, and handed to
	 * pruefenUndGetWertauspraegungenEinzelParameterCheck.
	 */
	public static String checkUndGetWertParameter(int pos, String wert, String[][] Tab) {
		FProt fProt = FProt.instance();
		// Start and end markers go to log levels 29 and 30, tagged with the row description from
		// column 3.
		fProt.prot("##### Start checkUndGetWertParameter: " + Tab[pos][3], 29);

		int temp_int = 0;
		long temp_long = 0;
		double temp_double = 0d;
		String Werte[] = new String[0];
		String Ergebnis = "";
		// The input formats accept one-digit fields and the _aus formats pad them, so a parsed
		// time 7:5:3 is returned as 07:05:03.
		final DateFormat formatTag = new SimpleDateFormat("d.M.y");
		final DateFormat formatTag_aus = new SimpleDateFormat("dd.MM.yyyy");
		final DateFormat formatZeit = new SimpleDateFormat("H:m:s");
		final DateFormat formatZeit_aus = new SimpleDateFormat("HH:mm:ss");
		boolean Format_gueltig;

		// Initialised to the time of the call, so heute and jetzt, which fail to parse, format the
		// current date or time.
		Date DatumUhrzeit = new Date();

		String Wert = wert;
		if (Wert == null)
			Wert = Tab[pos][4];
		Ergebnis = Tab[pos][4];

		// Both names are used only in log messages.
		String FeldNameKurz = Tab[pos][0];
		String FeldNameLang = Tab[pos][1];

		boolean Werte_vorhanden = false;
		// Rows with five columns or an empty range column get no range check.
		if ((Tab[pos].length > 5) && (Tab[pos][5] != null) && (Tab[pos][5].length() > 0)) {
			Werte = Tab[pos][5].split(",");
			Werte_vorhanden = true;
		}

		// Type names are compared case-sensitively. A type not handled below is logged, and the
		// stored default is returned.
		if (Tab[pos][2].compareTo("String") == 0) {
			if (Werte_vorhanden) {
				// With a range, the checked value replaces the input. LI and LID lists also
				// upper-case it: with list LI,rot,gruen, the input ROT matches rot, which is
				// returned as ROT.
				Ergebnis = pruefenUndGetWertauspraegungenEinzelParameterCheck(Tab[pos][1], Wert, Werte, false);
				if (Werte[0].startsWith("LI"))
					Ergebnis = Ergebnis.toUpperCase();
			}
			else
				Ergebnis = Wert;
		}
		else if (Tab[pos][2].compareTo("boolean") == 0) {
			// A boolean row is switched on by its mere presence, so any value becomes ja.
			Ergebnis = "ja";
			// Wert here is the text after the abbreviation. When it is longer than the
			// abbreviation, it is logged as an ignored ending.
			if (Wert.length() > Tab[pos][0].length())
				fProt.prot("Endung >" + Wert + "< von Parameter >" + FeldNameKurz + " bzw. " + FeldNameLang + "< unnoetig und ignoriert");
			if (Werte_vorhanden)
				fProt.prot("Wertepruefung bei Typ boolean nicht vorgesehen, >" + Tab[pos][5] + "< unnoetig und ignoriert");
		}
		else if (Tab[pos][2].compareTo("Date") == 0) {
			// An empty value clears the date instead of keeping the default.
			if (Wert.length() > 0) {
				Format_gueltig = true;
				try {
					// d.M.y accepts one- or two-digit day and month. The parsed date is
					// re-formatted with two-digit day and month and a four-digit year.
					DatumUhrzeit = formatTag.parse(Wert);
				} catch (final Exception e) {
					Format_gueltig = false;
				}

				// The literal heute fails to parse but is accepted, and it yields today because
				// DatumUhrzeit still holds the time of the call.
				if (!Format_gueltig && (Wert.compareTo("heute") != 0))
					fProt.prot("Wert >" + Wert + "< von Parameter >" + FeldNameKurz + " bzw. " + FeldNameLang + "< nicht Typ Date, ungueltig und ignoriert");
				else
					Ergebnis = formatTag_aus.format(DatumUhrzeit);
				// [BL] is the only range marker tolerated for Date rows without a warning.
				if (Werte_vorhanden && (Werte[0].compareToIgnoreCase("[BL]") != 0))
					fProt.prot("Wertepruefung bei Typ Date nicht vorgesehen, >" + Tab[pos][5] + "< unnoetig und ignoriert");
			}
			else
				Ergebnis = "";
		}
		else if (Tab[pos][2].compareTo("Time") == 0) {
			// As with dates, an empty value yields an empty result.
			if (Wert.length() > 0) {
				Format_gueltig = true;
				try {
					// Appending :0:0 lets a bare hour parse: 7 becomes 7:0:0 and is formatted as
					// 07:00:00. The input 7:30 becomes 7:30:0:0, of which H:m:s reads 7:30:0 and
					// ignores the rest.
					if (Wert.length() > 0)
						DatumUhrzeit = formatZeit.parse(Wert + ":0:0");
				} catch (final Exception e) {
					Format_gueltig = false;
				}

				// jetzt is accepted the way heute is for dates and yields the current time.
				if (!Format_gueltig && (Wert.compareTo("jetzt") != 0))
					fProt.prot("Wert >" + Wert + "< von Parameter >" + FeldNameKurz + " bzw. " + FeldNameLang + "< nicht Typ Time, ungueltig und ignoriert, Format ist [h]h[:[m][m[:[s][s]]");
				else
					Ergebnis = formatZeit_aus.format(DatumUhrzeit);
				if (Werte_vorhanden && (Werte[0].compareToIgnoreCase("[BL]") != 0))
					fProt.prot("Wertepruefung bei Typ Time nicht vorgesehen, >" + Tab[pos][5] + "< unnoetig und ignoriert");
			}
			else
				Ergebnis = "";
		}

		else if (Tab[pos][2].compareTo("int") == 0) {
			Format_gueltig = true;
			try {
				// The value must be plain decimal int text: 12 passes, but 12.0 and values beyond
				// the int range fail.
				temp_int = Integer.parseInt(Wert);
			} catch (final Exception e) {
				Format_gueltig = false;
			}

			// With a range, the result comes from the range check, which may clamp or replace the
			// value. Without a range, the parsed number is re-rendered, so 007 becomes 7.
			if (Format_gueltig)
				if (Werte_vorhanden)
					Ergebnis = pruefenUndGetWertauspraegungenEinzelParameterCheck(Tab[pos][1], Wert, Werte, true);
				else
					Ergebnis = Integer.toString(temp_int);
			else
				fProt.prot("Wert >" + Wert + "< von Parameter >" + FeldNameKurz + " bzw. " + FeldNameLang + "< nicht Typ int, ungueltig und ignoriert");
		}

		else if (Tab[pos][2].compareTo("long") == 0) {
			Format_gueltig = true;
			try {
				temp_long = Long.parseLong(Wert);
			} catch (final Exception e) {
				Format_gueltig = false;
			}

			// Same flow as int, using Long parsing; 007 becomes 7 here too.
			if (!Format_gueltig)
				fProt.prot("Wert >" + Wert + "< von Parameter >" + FeldNameKurz + " bzw. " + FeldNameLang + "< nicht Typ long, ungueltig und ignoriert");
			else if (Format_gueltig)
				if (Werte_vorhanden)
					Ergebnis = pruefenUndGetWertauspraegungenEinzelParameterCheck(Tab[pos][1], Wert, Werte, true);
				else
					Ergebnis = Long.toString(temp_long);
		}

		else if (Tab[pos][2].compareTo("double") == 0) {
			Format_gueltig = true;
			try {
				temp_double = Double.parseDouble(Wert);
			} catch (final Exception e) {
				Format_gueltig = false;
			}

			// Without a range, Double.toString normalises the text, so 3 becomes 3.0.
			if (!Format_gueltig)
				fProt.prot("Wert >" + Wert + "< von Parameter >" + FeldNameKurz + " bzw. " + FeldNameLang + "< nicht Typ double, ungueltig und ignoriert");
			else if (Format_gueltig)
				if (Werte_vorhanden)
					Ergebnis = pruefenUndGetWertauspraegungenEinzelParameterCheck(Tab[pos][1], Wert, Werte, true);
				else
					Ergebnis = Double.toString(temp_double);
		}
		else
			fProt.prot("Nicht unterstuetzter Typ >" + Tab[pos][2] + "< bei Parameter >" + FeldNameKurz + " bzw. " + FeldNameLang + "<");
		fProt.prot("##### Ende  checkUndGetWertParameter: " + Tab[pos][3], 30);
		return Ergebnis;
	}

	/**
	 * Stores the checked value in column 4, changing Tab in place.
	 */
	public static void checkUndSetWertEinzelParameter(int pos, String Wert, String[][] Tab) {
		Tab[pos][4] = FParam.checkUndGetWertParameter(pos, Wert, Tab);
	}

	/**
	 * Kopiert die Eingabe-Parametertabelle und setzt leere Felder auf Minimalwerte.
	 * 
	 * @param ArgTabEin
	 *            die Eingabe-Parametertabelle
	 * @return die fertige Tabelle
	 */
	public static String[][] copyArgTab(String[][] ArgTabEin) {
		// Uses the width of row 0, so no row may have more columns than the first one, or the copy
		// throws ArrayIndexOutOfBoundsException.
		return FParam.copyArgTab(ArgTabEin, ArgTabEin[0].length);
	}

	/**
	 * Kopiert die Eingabe-Parametertabelle mit der angegebenen Spaltenanzahl und setzt leere Felder auf Minimalwerte.
	 * 
	 * @param ArgTabEin
	 *            die Eingabe-Parametertabelle
	 * @return die fertige Tabelle
	 */
	public static String[][] copyArgTab(String[][] ArgTabEin, int AnzahlSpalten) {
		// Builds a new table, so later writes to column 4 do not reach ArgTabEin's row arrays.
		// Rows shorter than AnzahlSpalten are padded with empty strings, and columns 0 to 4 must
		// exist.
		FProt fProt = FProt.instance();
		fProt.prot("##### Start copyArgTab: ", 29);
		final String ArgTab[][] = new String[ArgTabEin.length][AnzahlSpalten];

		int i;
		for (i = 0; i < ArgTabEin.length; i++)
			for (int j = 0; j < ArgTabEin[i].length; j++)
				ArgTab[i][j] = ArgTabEin[i][j];

		for (i = 0; i < ArgTab.length; i++) {
			for (int j = 0; j < ArgTab[i].length; j++)
				if (ArgTab[i][j] == null)
					ArgTab[i][j] = "";
			// An empty name becomes a single blank, because getIndexOfParameterZeileViaNameUndTyp
			// treats an empty name as a prefix of every name. The abbreviation gets the same
			// treatment.
			if (ArgTab[i][0].length() == 0)
				ArgTab[i][0] = " ";
			if (ArgTab[i][1].length() == 0)
				ArgTab[i][1] = " ";
			// Empty defaults get the zero value of their type: nein, 0 or 0.0. Other types stay
			// empty.
			if (ArgTab[i][4].length() == 0) {
				if (ArgTab[i][2].compareTo("boolean") == 0)
					ArgTab[i][4] = "nein";
				if ((ArgTab[i][2].compareTo("int") == 0) || (ArgTab[i][2].compareTo("long") == 0))
					ArgTab[i][4] = "0";
				if (ArgTab[i][2].compareTo("double") == 0)
					ArgTab[i][4] = "0.0";
			}
		}
		// Logs the input table, not the copy.
		fProt.prot(FString.convertTabelleToStringArray(ArgTabEin), 30);
		fProt.prot("##### Ende  copyArgTab: ", 30);
		return ArgTab;
	}

	/**
	 * Removes each comma-separated entry after the first for which no row's isName returns true.
	 * For example, R,Quelle,Ziel with only a row named Quelle becomes R,Quelle. The first element,
	 * the range kind, is always kept.
	 */
	public static String createArgTabelleCheckWertebereich(String werteBereich, ArrayList<ArgTabZeile> ArgTabZeilen) {
		String WerteBereich = werteBereich;
		final String Teile[] = WerteBereich.split(",");
		int j;
		boolean found;

		if (Teile.length > 1)
			for (int i = 1; i < Teile.length; i++) {
				found = false;
				for (j = 0; j < ArgTabZeilen.size(); j++)
					if (ArgTabZeilen.get(j).isName(Teile[i])) {
						found = true;
						break;
					}
				if (!found)
					WerteBereich = WerteBereich.replaceAll("," + Teile[i], "");
			}
		return WerteBereich;
	}

	/**
	 * Returns true as soon as one row's isInRegDBReferenz accepts name, and false for an empty
	 * list.
	 */
	public static boolean createArgTabelleFindRegDBReferenz(String name, ArrayList<ArgTabZeile> ArgTabZeilen) {
		int i;
		boolean found = false;

		for (i = 0; i < ArgTabZeilen.size(); i++)
			if (ArgTabZeilen.get(i).isInRegDBReferenz(name)) {
				found = true;
				break;
			}

		return found;
	}

	/**
	 * Reads the stored value without revalidation: only the exact text ja in column 4 yields true.
	 * A missing row yields false and is logged.
	 */
	public static boolean getBooleanParameter(String Parameter, String[][] Tab) {
		FProt fProt = FProt.instance();
		boolean Wert = false;
		String typ = "boolean";

		int pos = FParam.getIndexOfParameterZeileViaNameUndTyp(Parameter, typ, Tab);
		if (pos >= 0) {
			if (Tab[pos][4].compareTo("ja") == 0)
				Wert = true;
		}
		else
			fProt.prot("Parameter >" + Parameter + "< und Typ >" + typ + "< nicht gefunden");
		return Wert;
	}

	/**
	 * Passing null makes the check reuse the stored value in column 4, so the get methods
	 * revalidate what is stored instead of parsing new input.
	 */
	public static String getDateParameter(String Parameter, String[][] Tab) {
		return checkDateParameter(Parameter, null, false, Tab);
	}

	/**
	 * Returns column 4 as stored, without validation; returns an empty string when the row is
	 * missing.
	 */
	public static String getDefault(String Parameter, String Typ, String[][] Tab) {
		FProt fProt = FProt.instance();
		String Wert = "";
		int pos = FParam.getIndexOfParameterZeileViaNameUndTyp(Parameter, Typ, Tab);

		if (pos >= 0)
			Wert = Tab[pos][4];
		else
			fProt.prot("Wert fuer Parameter >" + Parameter + "< und Typ >" + Typ + "< nicht gefunden");
		return Wert;
	}

	/**
	 * Revalidates the stored double through the null path of checkDoubleParameter.
	 */
	public static double getDoubleParameter(String Parameter, String[][] Tab) {
		return checkDoubleParameter(Parameter, null, Tab);
	}

	/**
	 * Returns the first row whose non-empty abbreviation is a case-insensitive prefix of the
	 * argument. For example, m5 matches a row with abbreviation m, leaving 5 as the value. Row
	 * order therefore decides between overlapping abbreviations. Returns -1 and logs when no row
	 * matches.
	 */
	public static int getIndexOfParameterZeileViaKuerzelInklWert(String KuerzelInklWert, String[][] Tab) {
		FProt fProt = FProt.instance();
		int pos = -1;

		for (int i = 0; i < Tab.length; i++)
			if ((Tab[i][0].length() > 0) && (KuerzelInklWert.length() >= Tab[i][0].length()) && (KuerzelInklWert.substring(0, Tab[i][0].length()).compareToIgnoreCase(Tab[i][0]) == 0)) {
				pos = i;
				break;
			}
		if (pos < 0)
			fProt.prot("Parameter >" + KuerzelInklWert + "< unbekannt");
		return pos;
	}

	/**
	 * Name and Typ only need to start with the row's entries, ignoring case, so a lookup for
	 * Datei2 also matches a row named Datei if that row comes first. Returns -1 when nothing
	 * matches; the message is logged only when the loop has run through the whole table.
	 */
	public static int getIndexOfParameterZeileViaNameUndTyp(String Name, String Typ, String[][] Tab) {
		FProt fProt = FProt.instance();
		int pos = -1;

		int i;
		for (i = 0; i < Tab.length; i++)
			if ((Name.length() >= Tab[i][1].length()) && (Name.substring(0, Tab[i][1].length()).compareToIgnoreCase(Tab[i][1]) == 0))
				if ((Typ.length() >= Tab[i][2].length()) && (Typ.substring(0, Tab[i][2].length()).compareToIgnoreCase(Tab[i][2]) == 0)) {
					pos = i;
					break;
				}
		if (i >= Tab.length)
			fProt.prot("Parameter >" + Name + " mit " + Typ + "< unbekannt");
		return pos;
	}

	/**
	 * Revalidates the stored int through the null path.
	 */
	public static int getIntParameter(String Parameter, String[][] Tab) {
		return checkIntParameter(Parameter, null, Tab);
	}

	/**
	 * Revalidates the stored long through the null path.
	 */
	public static long getLongParameter(String Parameter, String[][] Tab) {
		return checkLongParameter(Parameter, null, Tab);
	}

	/**
	 * Gibt String[] mit moeglichen Parametern inkl. Beschreibung, je nachdem evtl. Wertauspraegungen etc. zurueck
	 * 
	 * @param Tab
	 *            die Parametertabelle
	 * @return > String[] mit den Paramtern inkl. Beschreibung
	 */
	public static String[] getParameterBeschreibung(String[][] Tab, boolean anzeigeFuerGUI, String prefix) {
		FProt fProt = FProt.instance();
		fProt.prot("##### Start getParameterBeschreibung: ", 29);
		fProt.prot(FString.convertTabelleToStringArray(Tab), 30);
		final ArrayList<String> Ausgabe = new ArrayList<String>();
		int max = 0;
		String Filler;
		String Feld;
		String Prefix;
		String Zeile = "";
		int pos;

		if (anzeigeFuerGUI) {
			Prefix = "";
			pos = 1;
			Filler = " ... ";
		}
		else {
			pos = 0;
			Prefix = prefix;
			Filler = "                                                                                  ";
		}

		// max is the widest prefix plus key plus type. The extra 2 covers the brackets around the
		// type, so substring(0, max) pads or cuts every key to the same width, which needs Filler
		// to be at least max characters long.
		for (int i = 0; i < Tab.length; i++)
			if ((Prefix.length() + Tab[i][pos].length() + Tab[i][2].length()) > max)
				max = Prefix.length() + Tab[i][pos].length() + Tab[i][2].length();
		max += 2;

		Ausgabe.add("Folgende Parameter sind moeglich:");
		for (int i = 0; i < Tab.length; i++)
			if (Tab[i][2].compareTo("boolean") == 0) {
				Feld = Prefix + Tab[i][pos] + Filler;
				if (!anzeigeFuerGUI)
					Ausgabe.add(Feld.substring(0, max) + ": " + Tab[i][3] + ", Schalter, default: " + Tab[i][4]);
				else
					Ausgabe.add(Feld + Tab[i][3]);
			}
			else if (Tab[i][2].compareTo("Date") == 0) {
				if (!anzeigeFuerGUI) {
					Feld = Prefix + Tab[i][pos] + "[" + Tab[i][2] + "]" + Filler;
					Ausgabe.add(Feld.substring(0, max) + ": " + Tab[i][3] + ", Format: [t]t.[m]m.[jj]jj, default: " + Tab[i][4]);
				}
				else
					Ausgabe.add(Tab[i][pos] + Filler + Tab[i][3] + ", Format: [t]t.[m]m.[jj]jj");
			}
			else if (Tab[i][2].compareTo("Time") == 0) {
				if (!anzeigeFuerGUI) {
					Feld = Prefix + Tab[i][pos] + "[" + Tab[i][2] + "]" + Filler;
					Ausgabe.add(Feld.substring(0, max) + ": " + Tab[i][3] + ", Format: [h]h[.[m]m][.[s]s], default: " + Tab[i][4]);
				}
				else
					Ausgabe.add(Tab[i][pos] + Filler + Tab[i][3] + ", Format: [h]h[.[m]m][.[s]s]");
			}
			else if (Tab[i][2].compareTo("Remark") == 0) {
				// Remark rows show a fixed marker instead of a key.
				Feld = " _> " + Filler;
				if (!anzeigeFuerGUI)
					Ausgabe.add(Feld.substring(0, max) + ": " + Tab[i][3]);
				else
					Ausgabe.add(Feld + Tab[i][3]);
			}
			else {
				Zeile = "";
				// Only rows that have a column 5 can list allowed values. Plain L lists are
				// labelled case-sensitive, while the range check compares LI and LID lists
				// ignoring case.
				if ((Tab[i].length > 5) && (Tab[i][5] != null)) {
					final String[] Werte = Tab[i][5].split(",");
					if ((Werte[0].compareToIgnoreCase("L") == 0) || (Werte[0].compareToIgnoreCase("LI") == 0) || (Werte[0].compareToIgnoreCase("LD") == 0) || (Werte[0].compareToIgnoreCase("LID") == 0))
						if (Werte.length >= 2) {
							if (Werte[0].compareToIgnoreCase("L") == 0)
								Zeile = ", gueltige Werte sind (case sensitiv): " + Werte[1];
							else
								Zeile = ", gueltige Werte sind: " + Werte[1];
							for (int w = 2; w < Werte.length; w++)
								Zeile += "," + Werte[w];
						}
						else
							System.err.println("keine Wertauspraegungen fuer Typ >" + Werte[0] + "< vorhanden");
					// A G spec needs both bounds; G,1,10 is shown as >=1 and <=10.
					if (Werte[0].compareToIgnoreCase("G") == 0) {
						if (Werte.length < 3)
							System.err.println("keine 2 Wertauspraegungen fuer Typ >" + Werte[0] + "< vorhanden");
						else
							Zeile = ", gueltige Werte: >=" + Werte[1] + " und <=" + Werte[2];
					}
				}

				if (!anzeigeFuerGUI) {
					Feld = Prefix + Tab[i][pos] + "[" + Tab[i][2] + "]" + Filler;
					Ausgabe.add(Feld.substring(0, max) + ": " + Tab[i][3] + Zeile + ", default: " + Tab[i][4]);
				}
				else
					Ausgabe.add(Tab[i][pos] + Filler + Tab[i][3] + Zeile + ", default: " + Tab[i][4]);
			}
		// A trailing empty line separates the list from output that follows.
		Ausgabe.add("");
		fProt.prot("##### Ende  getParameterBeschreibung: ", 30);
		return FString.arrayListToStringArray(Ausgabe);
	}

	public static String[] getParameterBeschreibung(String[][] Tab, String prefix) {
		return getParameterBeschreibung(Tab, false, prefix);
	}

	public static String getStringParameter(String Parameter, String[][] Tab) {
		return checkStringParameter(Parameter, null, Tab);
	}

	public static String getTimeParameter(String Parameter, String[][] Tab) {
		return checkTimeParameter(Parameter, null, false, Tab);
	}

	// **********************************************
	// Standardmethoden
	// **********************************************

	public static synchronized FParam instance() {
		if (instance == null)
			instance = new FParam();
		return instance;
	}

	/**
	 * Applies the range spec Werte (kind in Werte[0], followed by its values) to Wert and returns
	 * the value to store. Returns an empty string when the kind is unknown or its spec is
	 * incomplete. Feld appears only in messages. vergleiche_numerisch chooses numeric rather than
	 * case-insensitive text comparison for G bounds.
	 */
	public static String pruefenUndGetWertauspraegungenEinzelParameterCheck(String Feld, String Wert, String[] Werte, boolean vergleiche_numerisch) {
		FProt fProt = FProt.instance();
		boolean gueltig = false;
		String Zeile = "";
		String RC = "";
		String Werterklaerung = "";

		// An exact match, or for LI and LID a match ignoring case, returns the list's own
		// spelling. Anything else falls back to the first entry. With L,rot,gruen and input GRUEN,
		// LI returns gruen, while L returns rot and logs the mismatch.
		if ((Werte[0].compareToIgnoreCase("L") == 0) || (Werte[0].compareToIgnoreCase("LI") == 0) || (Werte[0].compareToIgnoreCase("LD") == 0) || (Werte[0].compareToIgnoreCase("LID") == 0)) {
			if (Werte.length >= 2) {
				int i;
				for (i = 1; i < Werte.length; i++)
					if ((Wert.compareTo(Werte[i]) == 0) || (Werte[0].startsWith("LI") && (Wert.compareToIgnoreCase(Werte[i]) == 0))) {
						gueltig = true;
						RC = Werte[i];
						break;
					}
				if (!gueltig) {
					RC = Werte[1];
					Zeile = Werte[1];
					for (i = 2; i < Werte.length; i++)
						Zeile += "," + Werte[i];
					fProt.prot("Wertauspraegung >" + Wert + "< von >" + Feld + "< ungueltig, gueltig sind:" + Zeile + "; Wert auf >" + RC + "< (erster Wert der Auswahlliste) gesetzt");
				}
			}
			else
				fProt.prot("keine Wertauspraegungen fuer Typ >" + Werte[0] + "< vorhanden");
		}

		else if (Werte[0].compareToIgnoreCase("G") == 0) {
			if (Werte.length < 3)
				fProt.prot("keine 2 Wertauspraegungen fuer Typ >" + Werte[0] + "< vorhanden");
			else {
				// Each bound is tested separately: with G,1,10, the input 0 yields 1 and the input
				// 15 yields 10. Text that does not parse as a number yields the lower bound.
				if (vergleiche_numerisch) {
					gueltig = false;
					try {
						if ((Double.parseDouble(Wert) >= Double.parseDouble(Werte[1])) && (Double.parseDouble(Wert) <= Double.parseDouble(Werte[2]))) {
							gueltig = true;
							RC = Wert;
						}
						if (Double.parseDouble(Wert) < Double.parseDouble(Werte[1])) {
							RC = Werte[1];
							Werterklaerung = ", da kleiner als untere Grenze ";
						}
						if (Double.parseDouble(Wert) > Double.parseDouble(Werte[2])) {
							RC = Werte[2];
							Werterklaerung = ", da groesser als obere Grenze ";
						}
					} catch (final Exception e) {
						RC = Werte[1];
						Werterklaerung = ", auf kleinsten gueltigen Wert, ab ungueltiges Format ";
					}
				}
				else {
					// Text bounds compare lexicographically, ignoring case: G,b,d accepts C and
					// clamps a to b.
					if ((Wert.compareToIgnoreCase(Werte[1]) >= 0) && (Wert.compareToIgnoreCase(Werte[2]) <= 0)) {
						gueltig = true;
						RC = Wert;
					}
					else
						gueltig = false;

					if (Wert.compareToIgnoreCase(Werte[1]) < 0) {
						RC = Werte[1];
						Werterklaerung = ", da kleiner als untere Grenze";
					}
					if (Wert.compareToIgnoreCase(Werte[2]) > 0) {
						RC = Werte[2];
						Werterklaerung = ", da groesser als obere Grenze ";
					}
				}

				if (!gueltig) {
					fProt.prot("Wertauspraegung >" + Wert + "< von >" + Feld + "< ungueltig, nicht >=" + Werte[1] + " und <=" + Werte[2] + "; Wert auf >" + RC + "< gesetzt" + Werterklaerung);
				}
			}
		}
		else if ((Werte[0].compareToIgnoreCase("V") == 0) || (Werte[0].compareToIgnoreCase("D") == 0) || (Werte[0].compareToIgnoreCase("F") == 0)) {
			// File kinds V, D and F need R or W as the second element. The type letter and mode
			// letter are passed to FDatei.checkDatei, and K as the third element selects the
			// overload with an extra true argument. An empty check result is logged. With N as the
			// third element, the original input is returned instead of checkDatei's result. An
			// empty Wert yields an empty string.
			if (Werte.length < 2)
				fProt.prot("keine Wertauspraegung fuer Typ >" + Werte[0] + "< vorhanden");
			else {
				if ((Werte[1].compareToIgnoreCase("R") != 0) && (Werte[1].compareToIgnoreCase("W") != 0))
					fProt.prot("Wertauspraegung >" + Werte[1] + "< von >" + Werte[0] + "< ungueltig, gueltig sind R (Read) und W (Write)");
				else if (Wert.length() > 0) {
					if ((Werte.length > 2) && (Werte[2].compareToIgnoreCase("K") == 0))
						RC = FDatei.checkDatei(Wert, Werte[0].charAt(0), Werte[1].charAt(0), Feld, true);
					else
						RC = FDatei.checkDatei(Wert, Werte[0].charAt(0), Werte[1].charAt(0), Feld);

					if (RC.length() == 0)
						fProt.prot("Datei/Verzeichnis >" + Wert + "< von >" + Feld + "< ungueltig, Wert ignoriert");
					else if ((Werte.length > 2) && (Werte[2].compareToIgnoreCase("N") == 0))
						RC = Wert;
				}
			}

		}
		else if (Werte[0].compareToIgnoreCase("R") == 0 || Werte[0].compareToIgnoreCase("RT") == 0 || Werte[0].compareToIgnoreCase("RV") == 0 || Werte[0].compareToIgnoreCase("RTV") == 0
				|| Werte[0].compareToIgnoreCase("R*") == 0 || Werte[0].compareToIgnoreCase("RT*") == 0 || Werte[0].compareToIgnoreCase("RV*") == 0 || Werte[0].compareToIgnoreCase("RTV*") == 0
				|| Werte[0].compareToIgnoreCase("T") == 0 || Werte[0].compareToIgnoreCase("T*") == 0 || Werte[0].compareToIgnoreCase("TI") == 0 || Werte[0].compareToIgnoreCase("[BL]") == 0) {
			// Database, table and [BL] kinds are passed through without a check here.
			RC = Wert;
		}
		else
			fProt.prot("Wertauspraegungstyp >" + Werte[0] + "<"
					+ " ungueltig, keine Pruefung durchgefuehrt, gueltig sind: \nL=Liste, LI=Liste mit Pruefung ignore Case, G=Pruefung auf Grenzen, D=Datei, V=Verzeichnis, F=File,\n"
					+ "R[T[V]]=registrierte DB, R[T[V]]*=reg. DB inkl. Auswahl alle (*) (T=nur Tabellen, V=nur Views), T=Tabelle,TI=Tabelle inkl. Aenderung Name, T*=Tabelle inkl. Auswahl alle (*), S=Spalten");

		return RC;
	}

	/**
	 * Uses the user setting Trennzeichen CommandlineParameter as the prefix.
	 */
	public static String[][] pruefenUndSpeichernParameter(String[] arg, String[][] Tab) {
		Futi.instance();
		return pruefenUndSpeichernParameter(arg, Tab, Futi.getBenutzerWert("Trennzeichen CommandlineParameter"));
	}

	/**
	 * Prueft einen oder mehrere Parameter (im String-Array <code>args</code>) via der Parametertabelle <code>Tab</code>. Die <code>Prefix</code> Zeichen werden ab jedem Parameter vor dem Parameterkuerzel
	 * ignoriert.
	 * 
	 * @param args
	 *            der String-Array aus Kuerzel, Parameter, Wert
	 * @param Tab
	 *            die Parametertabelle
	 * @param Prefix
	 *            das ignorierbare Zeichen bzw. dessen Anzahl, i.e. -param bei Prefix = "-"
	 * @return geaenderte Parametertabelle
	 */
	public static String[][] pruefenUndSpeichernParameter(String[] args, String[][] Tab, String Prefix) {
		FProt fProt = FProt.instance();
		int pos;

		for (int i = 0; i < args.length; i++)
			// wenn Anfang des Parameters gleich dem Prefix
			if (args[i].substring(0, Prefix.length()).compareToIgnoreCase(Prefix) == 0) {
				// With Prefix /, the argument /m5 is stripped to m5, matches abbreviation m, and
				// the checked value 5 is stored.
				pos = FParam.getIndexOfParameterZeileViaKuerzelInklWert(args[i].substring(Prefix.length()), Tab);
				if (pos >= 0)
					FParam.checkUndSetWertEinzelParameter(pos, args[i].substring(Prefix.length() + Tab[pos][0].length()), Tab);
			}

			// sonst: nur wenn erstes Zeichen ein "-" ist, ist der Parameter gesetzt
			else if (args[i].charAt(0) == '-') {
				// A dash serves as a one-character fallback prefix, so -m5 works whatever Prefix
				// is.
				pos = FParam.getIndexOfParameterZeileViaKuerzelInklWert(args[i].substring(1), Tab);
				if (pos >= 0)
					FParam.checkUndSetWertEinzelParameter(pos, args[i].substring(1 + Tab[pos][0].length()), Tab);
			}

			else
				// Fehler: unbekannter Parameter
				fProt.prot("Parameter >" + args[i] + "< unbekannt");

		return Tab;
	}

	/**
	 * Liest eine Parametertabelle ein. Ist der Parametername nicht mit der Extension versehen, wird diese automatisch hinzugefuegt.
	 * 
	 * @param Name
	 *            der Dateiname
	 * @return die Parametertabelle, d.h. der String-Array aus Kuerzel, Langform, Typ, Erklaerung, Default und evtl. Wertauspraegung
	 */
	public static String[][] readParameter(String Name) {
		// Appends .par when it is missing, reads the resource through Futi and splits its lines
		// into a seven-column table.
		Futi.instance();
		String name = Name;

		if (!name.endsWith(".par"))
			name += ".par";

		return FString.convertStringArrayToTabelle(Futi.readResource(name), 7, true);
	}

	public static void zeigenArgTab(String[][] Tab) {
		zeigenArgTab(Tab, null);
	}

	/**
	 * Writes one tab-separated line per row: to the log at level 0 when datei is null, otherwise
	 * into that file via FFile.
	 */
	public static void zeigenArgTab(String[][] Tab, String datei) {
		FProt fProt = FProt.instance();
		final ArrayList<String> Ausgabe = new ArrayList<String>();
		String Zeile;

		for (final String[] element : Tab) {
			Zeile = element[0];
			for (int j = 1; j < element.length; j++)
				Zeile += "\t" + element[j];
			Ausgabe.add(Zeile);
		}

		if (datei == null)
			fProt.prot(FString.arrayListToStringArray(Ausgabe), 0, false);
		else {
			final FFile Datei = new FFile(datei);
			Datei.StringArrayListToInhalt(Ausgabe);
		}
	}

	/**
	 * Describes and lists the same table, using the configured command-line prefix.
	 */
	public static void zeigenHilfezuParametern(String[][] Tab) {
		Futi.instance();
		zeigenHilfezuParametern(Tab, Tab, Futi.getBenutzerWert("Trennzeichen CommandlineParameter"));
	}

	/**
	 * Gibt Infos ueber Aufruf und aktuelle Parameter aus.
	 * 
	 * @param Tab
	 *            die Tabelle mit den Parametern
	 * @param Tab_aktuell
	 *            die Tabelle mit den aktuellen Wertauspraegungen
	 */
	public static void zeigenHilfezuParametern(String[][] Tab, String[][] Tab_aktuell) {
		Futi.instance();
		zeigenHilfezuParametern(Tab, Tab_aktuell, Futi.getBenutzerWert("Trennzeichen CommandlineParameter"));
	}

	/**
	 * Gibt Infos ueber Aufruf und aktuelle Parameter aus.
	 * 
	 * @param Tab
	 *            die Tabelle mit den Parametern
	 * @param Tab_aktuell
	 *            die Tabelle mit den aktuellen Wertauspraegungen
	 */
	public static void zeigenHilfezuParametern(String[][] Tab, String[][] Tab_aktuell, String Prefix) {
		FProt fProt = FProt.instance();
		fProt.prot(FParam.getParameterBeschreibung(Tab, Prefix), 0, false);
		FParam.zeigenParameter(Tab_aktuell);
	}

	/**
	 * Gibt die Parameter inkl. Ihrer Aktuellen Belegung auf Messageplatz aus.
	 * 
	 * @param Tab
	 *            die Tabelle mit den Parametern (mit den aktuellen Wertauspraegungen)
	 */
	public static void zeigenParameter(String[][] Tab) {
		FProt fProt = FProt.instance();
		String Feld;
		String Filler;
		int max = 0;

		for (int i = 0; i < Tab.length; i++)
			if (Tab[i][2].compareTo("Remark") != 0)
				if (Tab[i][3].length() > max)
					max = Tab[i][3].length();
		Filler = " ";
		for (int i = 0; i < max; i++)
			Filler += " ";

		fProt.prot("Die aktuell gesetzten Parameter sind:");
		for (int i = 0; i < Tab.length; i++)
			if (Tab[i][2].compareTo("Remark") != 0) {
				Feld = Tab[i][3] + Filler;
				Feld = Feld.substring(0, max);
				fProt.prot(Feld + ": " + Tab[i][4]);
			}

	}

	/**
	 * The caller's table as passed to setArgTab, without the Standard.par rows; read by the
	 * no-argument getParameterBeschreibung.
	 */
	public String[][] ArgTabTO;

	/**
	 * Display switches, set by runVorlauf from the boolean parameters of the same names.
	 */
	private boolean ZeigeParameter;

	private boolean ZeigeZeit;

	private boolean ZeigeHilfe;

	public ArrayList<ArgTabZeile> createArgTabelle(ArrayList<ArgTabZeile> ArgTabZeilen, String[][] ArgTabelle) {
		return createArgTabelle(ArgTabZeilen, ArgTabelle, false);
	}

	/**
	 * Rebuilds ArgTabZeilen in place, with one ArgTabZeile per row that has any non-empty entry in
	 * columns 0 to 5, and decides which GUI control each row gets. Column 6 is read unless
	 * ignoreKeinGUIoption is set, in which case an empty string is passed instead. Two passes are
	 * needed because R and T range specs name other rows, which may appear later in the table.
	 */
	public ArrayList<ArgTabZeile> createArgTabelle(ArrayList<ArgTabZeile> ArgTabZeilen, String[][] ArgTabelle, boolean ignoreKeinGUIoption) {

		ArgTabZeilen.clear();
		ArgTabZeile argTabZeile = new ArgTabZeile();
		int i;

		for (i = 0; i < ArgTabelle.length; i++)
			if (ArgTabelle[i][0].length() + ArgTabelle[i][1].length() + ArgTabelle[i][2].length() + ArgTabelle[i][3].length() + ArgTabelle[i][4].length() + ArgTabelle[i][5].length() > 0) {
				argTabZeile = new ArgTabZeile();
				argTabZeile.setKuerzel(ArgTabelle[i][0]);
				argTabZeile.setName(ArgTabelle[i][1]);
				argTabZeile.setTyp(ArgTabelle[i][2]);
				argTabZeile.setBeschreibung(ArgTabelle[i][3]);
				argTabZeile.setDefault(ArgTabelle[i][4]);
				argTabZeile.setWerteBereich(ArgTabelle[i][5]);
				argTabZeile.setKeinGUIerstellen(ignoreKeinGUIoption ? "" : ArgTabelle[i][6]);

				// A remark row takes the name of the row before it; the second pass uses this to
				// tie the remark to that parameter.
				if ((ArgTabZeilen.size() > 0) && argTabZeile.isRemark())
					argTabZeile.setName(ArgTabZeilen.get(ArgTabZeilen.size() - 1).getName());
				// Default control is a combo box; boolean rows get a check box, and int rows with
				// a G range get a slider.
				if (!argTabZeile.isKeinGUIerstellen()) {
					argTabZeile.setGUITyp("FJComboBox");
					argTabZeile.setGUIFeldName(argTabZeile.getName() + "ComboBox");
					if (argTabZeile.getTyp().compareTo("boolean") == 0) {
						argTabZeile.setGUITyp("JCheckBox");
						argTabZeile.setGUIFeldName(argTabZeile.getName() + "CheckBox");
					}
					if (argTabZeile.getWerteBereich().startsWith("G") && (argTabZeile.getTyp().compareTo("int") == 0)) {
						argTabZeile.setGUITyp("JSlider");
						argTabZeile.setGUIFeldName(argTabZeile.getName() + "Slider");
					}

					// L ranges get a selection list, as do rows whose name a registered-database
					// reference already in the list points to. TI ranges are excluded, and since
					// only earlier rows are searched, the referencing row must come first. D, V
					// and F ranges then switch the check to File.
					if (argTabZeile.getWerteBereich().startsWith("L"))
						argTabZeile.setGUIPruefTyp("Auswahlliste");
					else if (!argTabZeile.getWerteBereich().startsWith("TI") && createArgTabelleFindRegDBReferenz(argTabZeile.getName(), ArgTabZeilen))
						argTabZeile.setGUIPruefTyp("Auswahlliste");

					if (argTabZeile.getWerteBereich().startsWith("D") || argTabZeile.getWerteBereich().startsWith("V") || argTabZeile.getWerteBereich().startsWith("F"))
						argTabZeile.setGUIPruefTyp("File");
				}

				ArgTabZeilen.add(argTabZeile);
			}

		argTabZeile = new ArgTabZeile();
		for (i = 0; i < ArgTabZeilen.size(); i++) {
			argTabZeile = ArgTabZeilen.get(i);
			if (!argTabZeile.isKeinGUIerstellen()) {

				// [BL] anywhere in the range selects the variant that keeps a blank line; the R
				// and T checks below still apply.
				if (argTabZeile.getGUITyp().compareTo("FJComboBox") == 0) {
					if (argTabZeile.getWerteBereich().indexOf("[BL]") >= 0)
						argTabZeile.setGUITyp("FJComboBoxStoreBlankLine");
					// R ranges first drop references to unknown rows. If a reference survives, the
					// check is Datenbank; otherwise it is Datenbank_ONLY.
					if (argTabZeile.getWerteBereich().startsWith("R")) {
						argTabZeile.setWerteBereich(createArgTabelleCheckWertebereich(argTabZeile.getWerteBereich(), ArgTabZeilen));
						final String[] Teile = argTabZeile.getWerteBereich().split(",");
						if ((Teile.length > 1) && (Teile[1] != null) && (Teile[1].length() > 0))
							argTabZeile.setGUIPruefTyp("Datenbank");
						else
							argTabZeile.setGUIPruefTyp("Datenbank_ONLY");
					}
					// T ranges get the Tabelle check only when two references survive.
					if (argTabZeile.getWerteBereich().startsWith("T")) {
						argTabZeile.setWerteBereich(createArgTabelleCheckWertebereich(argTabZeile.getWerteBereich(), ArgTabZeilen));
						final String[] Teile = argTabZeile.getWerteBereich().split(",");
						if ((Teile.length > 2) && (Teile[1] != null) && (Teile[1].length() > 0) && (Teile[2] != null) && (Teile[2].length() > 0))
							argTabZeile.setGUIPruefTyp("Tabelle");
					}
				}

				// A remark gets no control when it is first, follows another remark, or has a
				// different name than the row above. It becomes a button when it directly follows
				// its parameter, is followed by another remark of the same name, and that
				// parameter is a plain combo box without a File check. Otherwise it becomes a
				// tooltip. Row i-1 was already handled in this pass, so its control type is final.
				if (argTabZeile.isRemark()) {
					if ((i <= 0) || ArgTabZeilen.get(i - 1).isRemark() || argTabZeile.getName().compareTo(ArgTabZeilen.get(i - 1).getName()) != 0) {
						argTabZeile.setGUITyp("");
						argTabZeile.setGUIFeldName("");
					}
					else if ((i < ArgTabZeilen.size() - 1) && ArgTabZeilen.get(i + 1).isRemark() && (argTabZeile.getName().compareTo(ArgTabZeilen.get(i + 1).getName()) == 0)
							&& (ArgTabZeilen.get(i - 1).getGUITyp().compareTo("FJComboBox") == 0) && (ArgTabZeilen.get(i - 1).getGUIPruefTyp().compareTo("File") != 0)) {
						argTabZeile.setGUITyp("JButton");
						argTabZeile.setGUIFeldName(argTabZeile.getName() + "Button");
					}
					else {
						argTabZeile.setGUITyp("ToolTip");
						argTabZeile.setGUIFeldName("");
					}
				}
				ArgTabZeilen.set(i, argTabZeile);
			}
		}

		return ArgTabZeilen;
	}

	/**
	 * Gibt String[] mit moeglichen Parametern der gesetzten Parametertabelle inkl. Beschreibung zurueck
	 * 
	 * @return > String[] mit den Paramtern inkl. Beschreibung
	 */
	public String[] getParameterBeschreibung() {
		// Reads ArgTabTO, so setArgTab must have run first.
		Futi.instance();
		return getParameterBeschreibung(ArgTabTO, Futi.getBenutzerWert("Trennzeichen CommandlineParameter"));
	}

	public boolean isZeigeHilfe() {
		return ZeigeHilfe;
	}

	public boolean isZeigeParameter() {
		return ZeigeParameter;
	}

	public boolean isZeigeZeit() {
		return ZeigeZeit;
	}

	/**
	 * Setzt MsgLevel und Anzeigeschalter aus der Parametertabelle und zeigt je nachdem Hilfe bzw. Parameter an.
	 * 
	 * @param ArgTab
	 *            die Tabelle mit den aktuellen Parametern
	 * @param ArgTab_Default
	 *            die Tabelle mit den Standardparametern
	 * @param HilfeText
	 *            Hilfetext
	 * @return false falls Programm nicht zu starten ist, i.e. weil nur Hilfe gezeigt wurde
	 */
	public boolean runVorlauf(String[][] ArgTab, String[][] ArgTab_Default, String[] HilfeText) {
		boolean run = true;
		FProt fProt = FProt.instance();

		fProt.setMsgLevel(FParam.getIntParameter("MsgLevel", ArgTab));
		this.setZeigeParameter(FParam.getBooleanParameter("ZeigeParameter", ArgTab));
		this.setZeigeZeit(FParam.getBooleanParameter("ZeigeZeit", ArgTab));
		this.setZeigeHilfe(FParam.getBooleanParameter("ZeigeHilfe", ArgTab));
		if (this.isZeigeHilfe()) {
			fProt.prot(HilfeText, 0, false);
			zeigenHilfezuParametern(ArgTab_Default, ArgTab);
			run = false;
		}
		if (this.isZeigeParameter())
			FParam.zeigenParameter(ArgTab);

		return run;
	}

	/**
	 * Erzeugt die Konfigurations-Parametertabelle aus der uebergebenen Tabelle und Standard.par und setzt fehlende Defaultwerte.
	 * 
	 * @param ArgTabT1
	 *            die Parametertabelle, typischerweise per readResource eingelesen
	 * @return die Parametertabelle
	 */
	public String[][] setArgTab(String[][] ArgTabT1) {
		String[][] ArgTabT2 = FParam.readParameter("Standard.par");
		String[] Zeile;
		final ArrayList<String[]> Zeilen = new ArrayList<String[]>();
		String[][] ArgTab;

		for (int i = 0; i < ArgTabT1.length; i++)
			if ((ArgTabT1[i].length > 5)
					&& ((ArgTabT1[i][0].length() + ArgTabT1[i][1].length() + ArgTabT1[i][2].length() + ArgTabT1[i][3].length() + ArgTabT1[i][4].length() + ArgTabT1[i][5].length()) > 0)) {
				Zeile = new String[ArgTabT1[i].length];
				for (int j = 0; j < ArgTabT1[i].length; j++)
					Zeile[j] = ArgTabT1[i][j];
				Zeilen.add(Zeile);
			}

		for (int i = 0; i < ArgTabT2.length; i++)
			if ((ArgTabT2[i].length > 5)
					&& ((ArgTabT2[i][0].length() + ArgTabT2[i][1].length() + ArgTabT2[i][2].length() + ArgTabT2[i][3].length() + ArgTabT2[i][4].length() + ArgTabT2[i][5].length()) > 0)) {
				Zeile = new String[ArgTabT2[i].length];
				for (int j = 0; j < ArgTabT2[i].length; j++)
					Zeile[j] = ArgTabT2[i][j];
				Zeilen.add(Zeile);
			}

		ArgTab = FString.arrayListToTabelle(Zeilen);

		String[] Teile;

		for (int i = 0; i < ArgTab.length; i++) {
			for (int j = 0; j < ArgTab[i].length; j++)
				if (ArgTab[i][j] == null)
					ArgTab[i][j] = "";
			// Empty defaults are filled in order: nein for boolean, then the first value of a G or
			// L range (1 for G,1,10, rot for L,rot,gruen), then 0 or 0.0 for numbers. Other types
			// stay empty.
			if (ArgTab[i][4].length() == 0)
				if (ArgTab[i][2].compareTo("boolean") == 0)
					ArgTab[i][4] = "nein";
				else if (ArgTab[i][5].startsWith("G") || ArgTab[i][5].startsWith("L")) {
					Teile = ArgTab[i][5].split(",");
					if (Teile.length > 1)
						ArgTab[i][4] = Teile[1];
				}
				else if ((ArgTab[i][2].compareTo("int") == 0) || (ArgTab[i][2].compareTo("long") == 0))
					ArgTab[i][4] = "0";
				else if (ArgTab[i][2].compareTo("double") == 0)
					ArgTab[i][4] = "0.0";
		}
		// Keeps the caller's own table, not the merged one, for the no-argument
		// getParameterBeschreibung.
		ArgTabTO = ArgTabT1;
		return ArgTab;
	}

	// **********************************************
	// Objektmethoden
	// **********************************************

	public void setZeigeHilfe(boolean zeigeHilfe) {
		ZeigeHilfe = zeigeHilfe;
	}

	public void setZeigeParameter(boolean zeigeParameter) {
		ZeigeParameter = zeigeParameter;
	}

	public void setZeigeZeit(boolean zeigeZeit) {
		ZeigeZeit = zeigeZeit;
	}

}

/*
 * Holds one parameter row as ten strings that are never null, because every setter maps null to
 * "". It answers questions about the type, the name and the value range, and writes the row back
 * out tab-separated.
 */
package de.dorrira.jfi.Uti;

/**
 * Eine Zeile der Parametertabelle (Spalten einer .par-Zeile plus die GUI-Angaben, die FParam.createArgTabelle ableitet).
 */
public class ArgTabZeile
{
	/**
	 * All fields start as "" and only change through the setters, so the getters and the checks
	 * below never see null.
	 */
	private String Kuerzel          = "";
	private String Name             = "";
	private String Typ              = "";
	private String Beschreibung     = "";
	private String Default          = "";
	private String WerteBereich     = "";
	private String KeinGUIerstellen = "";
	private String GUITyp           = "";
	private String GUIFeldName      = "";
	private String GUIPruefTyp      = "";

	public String getKuerzel()          { return Kuerzel; }
	public String getName()             { return Name; }
	public String getTyp()              { return Typ; }
	public String getBeschreibung()     { return Beschreibung; }
	public String getDefault()          { return Default; }
	public String getWerteBereich()     { return WerteBereich; }
	public String getGUITyp()           { return GUITyp; }
	public String getGUIFeldName()      { return GUIFeldName; }
	public String getGUIPruefTyp()      { return GUIPruefTyp; }

	public void setKuerzel(String kuerzel)                   { Kuerzel = wert(kuerzel); }
	public void setName(String name)                         { Name = wert(name); }
	public void setTyp(String typ)                           { Typ = wert(typ); }
	public void setBeschreibung(String beschreibung)         { Beschreibung = wert(beschreibung); }
	public void setDefault(String default1)                  { Default = wert(default1); }
	public void setWerteBereich(String werteBereich)         { WerteBereich = wert(werteBereich); }
	public void setKeinGUIerstellen(String keinGUIerstellen) { KeinGUIerstellen = wert(keinGUIerstellen); }
	public void setGUITyp(String guiTyp)                     { GUITyp = wert(guiTyp); }
	public void setGUIFeldName(String guiFeldName)           { GUIFeldName = wert(guiFeldName); }
	public void setGUIPruefTyp(String guiPruefTyp)           { GUIPruefTyp = wert(guiPruefTyp); }

	/** Spalte 6 der .par-Zeile: jeder nicht leere Eintrag heisst "kein GUI-Element erzeugen". */
	public boolean isKeinGUIerstellen() { return KeinGUIerstellen.length() > 0; }

	public boolean isGUIerstellen()     { return !isKeinGUIerstellen(); }

	/**
	 * The comparison is case-sensitive: "remark" does not count as a remark.
	 */
	public boolean isRemark()           { return Typ.compareTo("Remark") == 0; }

	/**
	 * Compared without regard to case, so "Datei" matches "DATEI".
	 */
	public boolean isName(String name)  { return Name.compareToIgnoreCase(name) == 0; }

	/** Nennt der Wertebereich einer registrierten DB (R...,Name,...) hinter dem ersten Komma <code>name</code>? */
	public boolean isInRegDBReferenz(String name)
	{
		// Only a value range whose first character is "R" can name a registered DB.
		if (!WerteBereich.startsWith("R"))
			return false;
		// Index 0 is the part before the first comma and is skipped. For "R1,Kunden,Lieferanten",
		// the name "kunden" matches at index 1, while "R1" never matches.
		final String[] Teile = WerteBereich.split(",");
		for (int i = 1; i < Teile.length; i++)
			if (Teile[i].compareToIgnoreCase(name) == 0)
				return true;
		return false;
	}

	public String toTabbedString()
	{
		// The ten fields are written in declaration order, with KeinGUIerstellen as its raw text
		// rather than as the boolean.
		return Kuerzel + "\t" + Name + "\t" + Typ + "\t" + Beschreibung + "\t" + Default + "\t" + WerteBereich + "\t" + KeinGUIerstellen + "\t" + GUITyp + "\t" + GUIFeldName + "\t" + GUIPruefTyp;
	}

	/**
	 * Turns null into "", which keeps the no-null rule for every field.
	 */
	private static String wert(String ein) { return ein == null ? "" : ein; }
}

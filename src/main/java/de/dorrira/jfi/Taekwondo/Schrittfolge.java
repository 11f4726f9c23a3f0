package de.dorrira.jfi.Taekwondo;

import de.dorrira.jfi.Uti.FMath;

/**
 * Ein Eintrag der Playliste: Name der Schrittfolge, Herkunft ("intern" oder "Datei"), Wartezeit in
 * Sekunden bis zum Wechsel, ob die Beschreibung angezeigt wird und ob er schon ausgewaehlt wurde.
 */
public class Schrittfolge {

	private String Name = "";
	private String Herkunft = "";
	private int WechselDauer = 0;
	private boolean BeschreibungAnzeigen = false;
	private boolean SchonAusgewaehlt = false;

	/** Die Wartezeit wird auf 0 bis wechselDauerMax begrenzt. */
	public void setValue(String name, String herkunft, int wechselDauer, int wechselDauerMax, boolean beschreibungAnzeigen) {
		Name = name;
		Herkunft = herkunft;
		// setValue is the only way to fill the entry. Values below 0 and values above
		// wechselDauerMax end up at the limits given in the method comment.
		WechselDauer = FMath.checkRange(wechselDauer, 0, wechselDauerMax);
		BeschreibungAnzeigen = beschreibungAnzeigen;
		// Every setValue marks the entry as not yet chosen, so a refilled entry is picked again
		// like a new one.
		SchonAusgewaehlt = false;
	}

	public String getName() {
		return Name;
	}

	public String getHerkunft() {
		return Herkunft;
	}

	public int getWechselDauer() {
		return WechselDauer;
	}

	public boolean isBeschreibungAnzeigen() {
		return BeschreibungAnzeigen;
	}

	public boolean isSchonAusgewaehlt() {
		return SchonAusgewaehlt;
	}

	public void setSchonAusgewaehlt(boolean b) {
		SchonAusgewaehlt = b;
	}
}

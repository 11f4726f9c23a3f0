/*
 * Supplies the column headings for step tables, as a full untranslated list and as a shorter
 * description list translated through Texte. The full list comes back as a copy, so callers cannot
 * change the shared constant. The description list is optionally cut by its last column, Dauer.
 */
package de.dorrira.jfi.Taekwondo;

/**
 * Spaltenueberschriften der Schritte: alle Spalten in der Reihenfolge von Schritt.toStringArray, und die
 * Spalten der Beschreibung in der Reihenfolge von Schritt.getBeschreibung (mit Dauer als letzter Spalte).
 */
public class Ueberschrift {

	/**
	 * Here "Dauer" sits in the middle of the list, so no length trick like the one in
	 * getTitelBeschreibung may be applied to this array.
	 */
	private static final String[] TitelAlle = { "Nr", "Teil", "AngreiferNr", "AbschnittBeginn",
			"FussLinksPosX", "FussLinksPosY", "FussLinksRichtung", "FussLinksDrehen3DX", "FussLinksDrehen3DY", "FussLinksArt",
			"FussRechtsPosX", "FussRechtsPosY", "FussRechtsRichtung", "FussRechtsDrehen3DX", "FussRechtsDrehen3DY", "FussRechtsArt",
			"GewichtLinks", "SchulterRelFussLinksPosX", "SchulterRelFussLinksPosY", "SchulterRichtung", "SchulterDrehen3DX", "SchulterDrehen3DY",
			"HandLinksRelSchulterPosX", "HandLinksRelSchulterPosY", "HandLinksRichtung", "HandLinksDrehen3DX", "HandLinksDrehen3DY", "HandLinksArt", "HandLinksOben",
			"HandRechtsRelSchulterPosX", "HandRechtsRelSchulterPosY", "HandRechtsRichtung", "HandRechtsDrehen3DX", "HandRechtsDrehen3DY", "HandRechtsArt",
			"KopfRichtung", "FaktorKopfSchnellerDrehenAlsSchulter",
			"HuefteRelSchulterPosX", "HuefteRelSchulterPosY", "HuefteRichtung", "HuefteDrehen3DX", "HuefteDrehen3DY", "Dauer",
			"StuetzpunktFussLinksRelMitteLiniePosX", "StuetzpunktFussLinksRelMitteLiniePosY",
			"StuetzpunktFussRechtsRelMitteLiniePosX", "StuetzpunktFussRechtsRelMitteLiniePosY",
			"StuetzpunktSchulterRelMitteLiniePosX", "StuetzpunktSchulterRelMitteLiniePosY",
			"StuetzpunktHandLinksRelMitteLiniePosX", "StuetzpunktHandLinksRelMitteLiniePosY",
			"StuetzpunktHandRechtsRelMitteLiniePosX", "StuetzpunktHandRechtsRelMitteLiniePosY",
			"StuetzpunktHuefteRelMitteLiniePosX", "StuetzpunktHuefteRelMitteLiniePosY",
			"FussNichtInDerLuftLinks", "FussNichtInDerLuftRechts",
			"DrehenFussLinks", "DrehenFussRechts", "DrehenSchulter", "DrehenHandLinks", "DrehenHandLinksX", "DrehenHandLinksY",
			"DrehenHandRechts", "DrehenHandRechtsX", "DrehenHandRechtsY", "DrehenKopf", "DrehenHuefte",
			"Beschreibung", "ReaktionAuf", "Konter", "Makki", "Sogi", "Bewegung", "Neu", "Bemerkung" };

	/**
	 * "Dauer" must stay the last entry, because getTitelBeschreibung(false) drops the final
	 * element of this array.
	 */
	private static final String[] TitelBeschreibung = { "Nr", "Teil", "Abschnitt", "Beschreibung", "Reaktion_auf", "Makki", "Sogi",
			"Bewegung", "Neu", "Bemerkung", "Dauer" };

	public static String[] getTitelAlle() {
		return TitelAlle.clone();
	}

	public static String[] getTitelBeschreibung() {
		// Defaults to the headings without Dauer.
		return getTitelBeschreibung(false);
	}

	/** Die Titel in der gewaehlten Sprache; mit Dauer eine Spalte mehr. */
	public static String[] getTitelBeschreibung(boolean mitDauer) {
		// The array has 11 entries, so the result has 11 columns with Dauer and 10 without, ending
		// at "Bemerkung".
		String[] titel = new String[mitDauer ? TitelBeschreibung.length : TitelBeschreibung.length - 1];
		for (int i = 0; i < titel.length; i++) {
			// Each key is looked up in the current language. For example, "Reaktion_auf" with no
			// German text in the resource comes back as "Reaktion auf".
			titel[i] = Texte.get(TitelBeschreibung[i]);
		}
		return titel;
	}
}

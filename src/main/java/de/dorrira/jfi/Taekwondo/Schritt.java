/*
 * Holds one step of a movement sequence as public fields for feet, shoulder, hands, head, hip,
 * timing and text, and converts it from and to rows of strings. setValue resets the fields through
 * init and then reads cells by fixed column index. Empty or unparsable cells keep the defaults. It
 * then fills an unset head, hip or hip support point from the shoulder, passes values through the
 * FMath and FBild range helpers, and derives the weights, the step label and the belt-fist hand
 * positions. toStringArray writes the fields back as strings under the Ueberschrift titles, and
 * getBeschreibung builds a shorter display row.
 */
package de.dorrira.jfi.Taekwondo;

import de.dorrira.jfi.Uti.FBild;
import de.dorrira.jfi.Uti.FMath;
import de.dorrira.jfi.Uti.FString;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.image.AffineTransformOp;

/**
 * Instances are mutable and reused: each setValue call begins with init, so fields that init
 * resets do not carry values over from the previous row.
 */
public class Schritt {

	/**
	 * setValue reads the step number as a float and truncates it, so "3,0" gives 3, and then
	 * passes it to FMath.checkRange with bounds -10 and 100.
	 */
	public int Nr = -1;
	/**
	 * Built at the end of setValue from Nr: "Start" for 0, the Texte entry "Ende" when Nr equals
	 * letzteNr, otherwise the number as text.
	 */
	public String NrText = "";
	public String Teil = "";
	/**
	 * Set when the attacker cell holds -1 to -4; toStringArray writes it back as a leading minus
	 * on AngreiferNr.
	 */
	public boolean AngreiferInaktiv = false;
	/**
	 * Four slots that init resets to -1; setValue does not fill them.
	 */
	public int[] Angreifer = {-1, -1, -1, -1};
	public int Abschnitt = 0;
	public boolean AbschnittBeginn = false;
	/**
	 * setValue passes foot positions to checkRange with bounds -20 and 20, shoulder and hip
	 * offsets with -5 and 5, and hand offsets with -8 and 8.
	 */
	public float FussLinksPosX = 0.0f;
	public float FussLinksPosY = 0.0f;
	public int FussLinksRichtung = 0;
	public String FussLinksArt = "";
	public int FussLinksDrehen3DX = 0;
	public int FussLinksDrehen3DY = 0;
	public float FussRechtsPosX = 0.0f;
	public float FussRechtsPosY = 0.0f;
	public int FussRechtsRichtung = 0;
	public String FussRechtsArt = "";
	public int FussRechtsDrehen3DX = 0;
	public int FussRechtsDrehen3DY = 0;
	/**
	 * Percentage on the left foot, limited to 0 to 100 before GewichtRechts is derived from it.
	 */
	public int GewichtLinks = 50;
	/**
	 * Never read from input; setValue sets it last, from the foot-in-the-air cases or as 100 -
	 * GewichtLinks, and init leaves it untouched.
	 */
	public int GewichtRechts = 50;
	public float SchulterRelFussLinksPosX = 0.0f;
	public float SchulterRelFussLinksPosY = 0.0f;
	/**
	 * True only when at least one of the shoulder offsets from the left foot is nonzero after
	 * range limiting.
	 */
	public boolean SchulterDatenVorhanden = false;
	public int SchulterRichtung = 0;
	public int SchulterDrehen3DX = 0;
	public int SchulterDrehen3DY = 0;
	public float HandLinksRelSchulterPosX = 0.0f;
	public float HandLinksRelSchulterPosY = 0.0f;
	public int HandLinksRichtung = 0;
	public String HandLinksArt = "";
	public int HandLinksDrehen3DX = 0;
	public int HandLinksDrehen3DY = 0;
	public boolean HandLinksOben = false;
	/**
	 * Set by setValue when the left hand's offsets and angles are all zero, which is then taken to
	 * mean a fist at the belt.
	 */
	public boolean FaustLinksAmGuertel = false;
	public float HandRechtsRelSchulterPosX = 0.0f;
	public float HandRechtsRelSchulterPosY = 0.0f;
	public int HandRechtsRichtung = 0;
	public String HandRechtsArt = "";
	public int HandRechtsDrehen3DX = 0;
	public int HandRechtsDrehen3DY = 0;
	public boolean FaustRechtsAmGuertel = false;
	/**
	 * init puts -999 here as a not-set marker; if the cell leaves the marker in place, setValue
	 * copies SchulterRichtung.
	 */
	public int KopfRichtung = 0;
	/**
	 * Limited to 0.1 to 20 in setValue; the default is 1.
	 */
	public float FaktorKopfSchnellerDrehenAlsSchulter = 1.0f;
	public float HuefteRelSchulterPosX = 0.0f;
	public float HuefteRelSchulterPosY = 0.0f;
	/**
	 * Uses the same -999 marker as KopfRichtung and falls back to SchulterRichtung in the same
	 * way.
	 */
	public int HuefteRichtung = 0;
	public int HuefteDrehen3DX = 0;
	public int HuefteDrehen3DY = 0;
	/**
	 * Attacker number, 0 for none; inputs from -1 to -4 become 1 to 4 with AngreiferInaktiv set,
	 * and anything below -4 becomes 0.
	 */
	public int AngreiferNr = 0;
	/**
	 * A parsed 0 becomes 1 before the 0.1 to 5 limit is applied; an unparsable cell keeps 1.
	 */
	public float Dauer = 1.0f;
	/**
	 * Neither init nor setValue touches this field.
	 */
	public float DauerKumuliert = 0.0f;
	/**
	 * All support point coordinates are passed to checkRange with bounds -5 and 5 in setValue.
	 */
	public float StuetzpunktFussLinksRelMitteLiniePosX = 0.0f;
	public float StuetzpunktFussLinksRelMitteLiniePosY = 0.0f;
	public float StuetzpunktFussRechtsRelMitteLiniePosX = 0.0f;
	public float StuetzpunktFussRechtsRelMitteLiniePosY = 0.0f;
	public float StuetzpunktSchulterRelMitteLiniePosX = 0.0f;
	public float StuetzpunktSchulterRelMitteLiniePosY = 0.0f;
	public float StuetzpunktHandLinksRelMitteLiniePosX = 0.0f;
	public float StuetzpunktHandLinksRelMitteLiniePosY = 0.0f;
	public float StuetzpunktHandRechtsRelMitteLiniePosX = 0.0f;
	public float StuetzpunktHandRechtsRelMitteLiniePosY = 0.0f;
	/**
	 * init sets both hip support coordinates to -999 as a marker; setValue replaces any remaining
	 * marker with the matching shoulder support coordinate.
	 */
	public float StuetzpunktHuefteRelMitteLiniePosX = 0.0f;
	public float StuetzpunktHuefteRelMitteLiniePosY = 0.0f;
	public boolean FussNichtInDerLuftLinks = false;  // ist am Boden
	public boolean FussNichtInDerLuftRechts = false; // ist am Boden
	/**
	 * Each Gesetzt/ImUZS pair encodes one rotation-direction cell: Gesetzt means the cell was
	 * nonblank, and ImUZS means it began with u or U. toStringArray writes the pair back as "u",
	 * "g" or empty.
	 */
	public boolean DrehenFussLinksGesetzt = false;
	public boolean DrehenFussLinksImUZS = false;
	public boolean DrehenFussRechtsGesetzt = false;
	public boolean DrehenFussRechtsImUZS = false;
	public boolean DrehenSchulterGesetzt = false;
	public boolean DrehenSchulterImUZS = false;
	public boolean DrehenHandLinksGesetzt = false;
	public boolean DrehenHandLinksImUZS = false;
	/**
	 * init does not reset the X and Y hand rotation pairs; setValue assigns them only when the row
	 * has more than 69 cells.
	 */
	public boolean DrehenHandLinksXGesetzt = false;
	public boolean DrehenHandLinksXImUZS = false;
	public boolean DrehenHandLinksYGesetzt = false;
	public boolean DrehenHandLinksYImUZS = false;
	public boolean DrehenHandRechtsGesetzt = false;
	public boolean DrehenHandRechtsImUZS = false;
	public boolean DrehenHandRechtsXGesetzt = false;
	public boolean DrehenHandRechtsXImUZS = false;
	public boolean DrehenHandRechtsYGesetzt = false;
	public boolean DrehenHandRechtsYImUZS = false;
	public boolean DrehenKopfGesetzt = false;
	public boolean DrehenKopfImUZS = false;
	public boolean DrehenHuefteGesetzt = false;
	public boolean DrehenHuefteImUZS = false;
	public String Beschreibung = "";
	public String ReaktionAuf = "";
	public boolean Konter = false;
	/**
	 * Filled only when the counter cell trims to more than three characters; a shorter nonblank
	 * cell sets only Konter.
	 */
	public String KonterArt = "";
	public String Makki = "";
	public String Sogi = "";
	public String Bewegung = "";
	public boolean Neu = false;
	/**
	 * Holds the whole trimmed cell, and Neu is true whenever that cell is nonblank.
	 */
	public String NeuArt = "";
	public String Bemerkung = "";


	/**
	 * Builds a display row whose length comes from Ueberschrift.getTitelBeschreibung(mitDauer).
	 * With mitNamen each cell starts with its title and a colon, otherwise it starts empty, and
	 * the step values are appended at fixed positions 0 to 9.
	 */
	public String[] getBeschreibung(boolean mitNamen, boolean mitDauer, boolean nurEinAngreifer) {
		String[] Ausgabe = new String[Ueberschrift.getTitelBeschreibung(mitDauer).length];
		for (int i = 0; i < Ausgabe.length; i++) {
			if (mitNamen) {
				// Titles come from the no-argument getTitelBeschreibung, so that array must be at
				// least as long as the one sized with mitDauer.
				Ausgabe[i] = Ueberschrift.getTitelBeschreibung()[i] + ":";
			} else {
				Ausgabe[i] = "";
			}
		}
		Ausgabe[0] += NrText;
		// For a step with an attacker, the Texte word for attacker is appended, preceded by ": "
		// only if Teil is nonempty and followed by the number unless nurEinAngreifer is set. Teil
		// "A" with AngreiferNr 2 gives "A: " plus that word plus " 2".
		Ausgabe[1] += Teil + (AngreiferNr > 0 ? (Teil.length() > 0 ? ": " : "") + Texte.get("Angreifer") + (nurEinAngreifer ? "" : (" " + AngreiferNr)) : "");
		Ausgabe[2] += (AbschnittBeginn ? Texte.get("A") : "");
		// Counter steps append the Texte word for counter in parentheses, followed by ": " and
		// KonterArt when KonterArt is nonempty.
		Ausgabe[3] += Beschreibung + (Konter ? (" (" + Texte.get("Konter") + (KonterArt.length() > 0 ? ": " + KonterArt : "") + ")") : "");
		Ausgabe[4] += ReaktionAuf;
		Ausgabe[5] += Makki;
		Ausgabe[6] += Sogi;
		Ausgabe[7] += Bewegung;
		Ausgabe[8] += NeuArt;
		Ausgabe[9] += Bemerkung;
		// The duration cell at index 10 is filled only for steps without an attacker and uses a
		// decimal comma, so 1.5 becomes "1,5"; the array then needs at least eleven cells.
		if (mitDauer && AngreiferNr == 0) {
			Ausgabe[10] += ("" + Dauer).replace('.', ',');
		}
		return Ausgabe;
	}


	/**
	 * Resets the fields that setValue reads back to their defaults. KopfRichtung, HuefteRichtung
	 * and the hip support point get -999 so setValue can tell whether their cells supplied a
	 * value. NrText, GewichtRechts, DauerKumuliert and the X/Y hand rotation pairs are not touched
	 * here.
	 */
	public void init() {
		Nr = -1;
		Teil = "";
		AngreiferInaktiv = false;
		// Resets the existing array in place instead of replacing it, so any reference already
		// held to it sees -1 in every slot.
		for (int i = 0; i < Angreifer.length; i++) {
			Angreifer[i] = -1;
		}
		Abschnitt = 0;
		AbschnittBeginn = false;
		FussLinksPosX = 0.0f;
		FussLinksPosY = 0.0f;
		FussLinksRichtung = 0;
		FussLinksArt = "";
		FussLinksDrehen3DX = 0;
		FussLinksDrehen3DY = 0;
		FussRechtsPosX = 0.0f;
		FussRechtsPosY = 0.0f;
		FussRechtsRichtung = 0;
		FussRechtsArt = "";
		FussRechtsDrehen3DX = 0;
		FussRechtsDrehen3DY = 0;
		GewichtLinks = 50;
		// GewichtRechts wird in Abhaengigkeit von GewichtLinks gesetzt
		SchulterRelFussLinksPosX = 0.0f;
		SchulterRelFussLinksPosY = 0.0f;
		SchulterRichtung = 0;
		SchulterDrehen3DX = 0;
		SchulterDrehen3DY = 0;
		SchulterDatenVorhanden = false;
		HandLinksRelSchulterPosX = 0.0f;
		HandLinksRelSchulterPosY = 0.0f;
		HandLinksRichtung = 0;
		HandLinksArt = "";
		HandLinksDrehen3DX = 0;
		HandLinksDrehen3DY = 0;
		HandLinksOben = false;
		FaustLinksAmGuertel = false;
		HandRechtsRelSchulterPosX = 0.0f;
		HandRechtsRelSchulterPosY = 0.0f;
		HandRechtsRichtung = 0;
		HandRechtsArt = "";
		HandRechtsDrehen3DX = 0;
		HandRechtsDrehen3DY = 0;
		FaustRechtsAmGuertel = false;
		KopfRichtung = -999; // wird spaeter richtig gesetzt
		FaktorKopfSchnellerDrehenAlsSchulter = 1.0f;
		HuefteRelSchulterPosX = 0.0f;
		HuefteRelSchulterPosY = 0.0f;
		HuefteRichtung = -999; // wird spaeter richtig gesetzt
		HuefteDrehen3DX = 0;
		HuefteDrehen3DY = 0;
		AngreiferNr = 0;
		Dauer = 1.0f;
		StuetzpunktFussLinksRelMitteLiniePosX = 0.0f;
		StuetzpunktFussLinksRelMitteLiniePosY = 0.0f;
		StuetzpunktFussRechtsRelMitteLiniePosX = 0.0f;
		StuetzpunktFussRechtsRelMitteLiniePosY = 0.0f;
		StuetzpunktSchulterRelMitteLiniePosX = 0.0f;
		StuetzpunktSchulterRelMitteLiniePosY = 0.0f;
		StuetzpunktHandLinksRelMitteLiniePosX = 0.0f;
		StuetzpunktHandLinksRelMitteLiniePosY = 0.0f;
		StuetzpunktHandRechtsRelMitteLiniePosX = 0.0f;
		StuetzpunktHandRechtsRelMitteLiniePosY = 0.0f;
		// setValue compares these with -999.0f exactly; that value is exactly representable, so
		// the test holds whenever no cell overwrote it.
		StuetzpunktHuefteRelMitteLiniePosX = -999.0f;
		StuetzpunktHuefteRelMitteLiniePosY = -999.0f;
		FussNichtInDerLuftLinks = false;
		FussNichtInDerLuftRechts = false;
		DrehenFussLinksGesetzt = false;
		DrehenFussLinksImUZS = false;
		DrehenFussRechtsGesetzt = false;
		DrehenFussRechtsImUZS = false;
		DrehenSchulterGesetzt = false;
		DrehenSchulterImUZS = false;
		DrehenHandLinksGesetzt = false;
		DrehenHandLinksImUZS = false;
		DrehenHandRechtsGesetzt = false;
		DrehenHandRechtsImUZS = false;
		DrehenKopfGesetzt = false;
		DrehenKopfImUZS = false;
		DrehenHuefteGesetzt = false;
		DrehenHuefteImUZS = false;
		Beschreibung = "";
		ReaktionAuf = "";
		Konter = false;
		KonterArt = "";
		Makki = "";
		Sogi = "";
		Bewegung = "";
		Neu = false;
		NeuArt = "";
		Bemerkung = "";
	}


	/**
	 * A cell counts as clockwise when it begins with u or U; any other text, such as "g", gives
	 * false. Leading blanks are not trimmed, so " u" also gives false.
	 */
	private static boolean isUhrzeigersinn(String ein) {
		boolean uzs = false;
		if (ein.startsWith("u") || ein.startsWith("U")) { // Uhrzeigersinn
			uzs = true;
		}
		return uzs;
	}


	/**
	 * A direction counts as given when the cell has any non-whitespace character, so "g" is set
	 * but not clockwise, and a blank cell leaves both flags false.
	 */
	private static boolean isUhrzeigersinnGesetzt(String ein) {
		boolean gesetzt = false;
		if (ein.trim().length() > 0) {
			gesetzt = true;
		}
		return gesetzt;
	}


	/**
	 * Accepts a decimal comma by turning it into a dot, so "1,5" gives 1.5. Empty or unparsable
	 * text keeps init, which is how blank cells keep the defaults from init().
	 */
	private static float parseFloat(String ein, float init) {
		float f = init;
		try {
			f = Float.parseFloat(ein.replace(',', '.'));
		} catch (NumberFormatException nfe) {
			// ignorieren - Inititalwert nehmen
		}
		return f;
	}


	/**
	 * Turns both comma and dot into L and then drops "L0". So "90,0" becomes "90" and gives 90,
	 * while "2,5" becomes "2L5", fails and keeps init; empty text also keeps init.
	 */
	private static int parseInt(String ein, int init) {
		int i = init;
		try {
			// "1,0" bzw. "1.0" wird als ganze Zahl 1 gelesen
			i = Integer.parseInt(ein.replace(',', 'L').replace('.', 'L').replace("L0", ""));
		} catch (NumberFormatException nfe) {
			// ignorieren - Inititalwert nehmen
		}
		return i;
	}


	/**
	 * Reads a row with both belt ratios set to 0, which skips the belt-fist placement at the end,
	 * and uses 9999 as the last step number.
	 */
	public void setValue(String[] value) {
		setValue(value, 0.0f, 0.0f, 9999);
	}


	/**
	 * Like the full form with 9999 as letzteNr, so NrText becomes the end label only if Nr equals
	 * 9999.
	 */
	public void setValue(String[] value, float huefteBreiteZuFussabdruckHoehe, float fussabdruckBreiteZuHoehe) {
		setValue(value, huefteBreiteZuFussabdruckHoehe, fussabdruckBreiteZuHoehe, 9999);
	}


	/**
	 * Order matters here. init runs first, then parsing, and the -999 markers are resolved before
	 * any range helper runs, because those helpers could change -999 and hide the marker. The
	 * belt-fist check uses HuefteRichtung only after it has been normalized, and the weights are
	 * set only after GewichtLinks is limited.
	 */
	public void setValue(String[] value, float huefteBreiteZuFussabdruckHoehe, float fussabdruckBreiteZuHoehe, int letzteNr) {
		// instance() is called on both helper classes before their static methods are used below.
		FMath.instance();
		FBild.instance();
		init();
		// A null row keeps all init defaults and still goes through the derivation steps below.
		if (value != null) {
			// Nr and Teil need at least two cells, while the geometry and the German description
			// need at least 70; a shorter row keeps the defaults for those fields.
			if (value.length > 1) {
				Nr = (int) parseFloat(value[0], Nr);
				Teil = value[1].trim();
			}
			if (value.length > 69) {
				AngreiferNr = (int) parseFloat(value[2], AngreiferNr);
				// For example, -2 gives AngreiferNr 2 with AngreiferInaktiv true, and -7 gives 0
				// and leaves the flag false.
				if (AngreiferNr < -4) { // dann = 0
					AngreiferNr = 0;
				} else if (AngreiferNr < 0) { // dann = 1-4
					AngreiferNr = Math.abs(AngreiferNr);
					AngreiferInaktiv = true;
				}
				// Any nonblank cell marks a section start; the other boolean cells below use the
				// same nonblank rule.
				AbschnittBeginn = value[3].trim().length() > 0;
				FussLinksPosX = parseFloat(value[4], FussLinksPosX);
				FussLinksPosY = parseFloat(value[5], FussLinksPosY);
				FussLinksRichtung = parseInt(value[6], FussLinksRichtung);
				FussLinksDrehen3DX = parseInt(value[7], FussLinksDrehen3DX);
				FussLinksDrehen3DY = parseInt(value[8], FussLinksDrehen3DY);
				FussLinksArt = value[9].trim();
				FussRechtsPosX = parseFloat(value[10], FussRechtsPosX);
				FussRechtsPosY = parseFloat(value[11], FussRechtsPosY);
				FussRechtsRichtung = parseInt(value[12], FussRechtsRichtung);
				FussRechtsDrehen3DX = parseInt(value[13], FussRechtsDrehen3DX);
				FussRechtsDrehen3DY = parseInt(value[14], FussRechtsDrehen3DY);
				FussRechtsArt = value[15].trim();
				GewichtLinks = parseInt(value[16], GewichtLinks);
				SchulterRelFussLinksPosX = parseFloat(value[17], SchulterRelFussLinksPosX);
				SchulterRelFussLinksPosY = parseFloat(value[18], SchulterRelFussLinksPosY);
				SchulterRichtung = parseInt(value[19], SchulterRichtung);
				SchulterDrehen3DX = parseInt(value[20], SchulterDrehen3DX);
				SchulterDrehen3DY = parseInt(value[21], SchulterDrehen3DY);
				HandLinksRelSchulterPosX = parseFloat(value[22], HandLinksRelSchulterPosX);
				HandLinksRelSchulterPosY = parseFloat(value[23], HandLinksRelSchulterPosY);
				HandLinksRichtung = parseInt(value[24], HandLinksRichtung);
				HandLinksDrehen3DX = parseInt(value[25], HandLinksDrehen3DX);
				HandLinksDrehen3DY = parseInt(value[26], HandLinksDrehen3DY);
				HandLinksArt = value[27].trim();
				HandLinksOben = value[28].trim().length() > 0;
				HandRechtsRelSchulterPosX = parseFloat(value[29], HandRechtsRelSchulterPosX);
				HandRechtsRelSchulterPosY = parseFloat(value[30], HandRechtsRelSchulterPosY);
				HandRechtsRichtung = parseInt(value[31], HandRechtsRichtung);
				HandRechtsDrehen3DX = parseInt(value[32], HandRechtsDrehen3DX);
				HandRechtsDrehen3DY = parseInt(value[33], HandRechtsDrehen3DY);
				HandRechtsArt = value[34].trim();
				KopfRichtung = parseInt(value[35], KopfRichtung);
				FaktorKopfSchnellerDrehenAlsSchulter = parseFloat(value[36], FaktorKopfSchnellerDrehenAlsSchulter);
				HuefteRelSchulterPosX = parseFloat(value[37], HuefteRelSchulterPosX);
				HuefteRelSchulterPosY = parseFloat(value[38], HuefteRelSchulterPosY);
				HuefteRichtung = parseInt(value[39], HuefteRichtung);
				HuefteDrehen3DX = parseInt(value[40], HuefteDrehen3DX);
				HuefteDrehen3DY = parseInt(value[41], HuefteDrehen3DY);
				Dauer = parseFloat(value[42], Dauer);
				StuetzpunktFussLinksRelMitteLiniePosX = parseFloat(value[43], StuetzpunktFussLinksRelMitteLiniePosX);
				StuetzpunktFussLinksRelMitteLiniePosY = parseFloat(value[44], StuetzpunktFussLinksRelMitteLiniePosY);
				StuetzpunktFussRechtsRelMitteLiniePosX = parseFloat(value[45], StuetzpunktFussRechtsRelMitteLiniePosX);
				StuetzpunktFussRechtsRelMitteLiniePosY = parseFloat(value[46], StuetzpunktFussRechtsRelMitteLiniePosY);
				StuetzpunktSchulterRelMitteLiniePosX = parseFloat(value[47], StuetzpunktSchulterRelMitteLiniePosX);
				StuetzpunktSchulterRelMitteLiniePosY = parseFloat(value[48], StuetzpunktSchulterRelMitteLiniePosY);
				StuetzpunktHandLinksRelMitteLiniePosX = parseFloat(value[49], StuetzpunktHandLinksRelMitteLiniePosX);
				StuetzpunktHandLinksRelMitteLiniePosY = parseFloat(value[50], StuetzpunktHandLinksRelMitteLiniePosY);
				StuetzpunktHandRechtsRelMitteLiniePosX = parseFloat(value[51], StuetzpunktHandRechtsRelMitteLiniePosX);
				StuetzpunktHandRechtsRelMitteLiniePosY = parseFloat(value[52], StuetzpunktHandRechtsRelMitteLiniePosY);
				StuetzpunktHuefteRelMitteLiniePosX = parseFloat(value[53], StuetzpunktHuefteRelMitteLiniePosX);
				StuetzpunktHuefteRelMitteLiniePosY = parseFloat(value[54], StuetzpunktHuefteRelMitteLiniePosY);
				FussNichtInDerLuftLinks = value[55].trim().length() > 0;
				FussNichtInDerLuftRechts = value[56].trim().length() > 0;
				DrehenFussLinksGesetzt = isUhrzeigersinnGesetzt(value[57]);
				if (DrehenFussLinksGesetzt) {
					DrehenFussLinksImUZS = isUhrzeigersinn(value[57]);
				}
				DrehenFussRechtsGesetzt = isUhrzeigersinnGesetzt(value[58]);
				if (DrehenFussRechtsGesetzt) {
					DrehenFussRechtsImUZS = isUhrzeigersinn(value[58]);
				}
				DrehenSchulterGesetzt = isUhrzeigersinnGesetzt(value[59]);
				if (DrehenSchulterGesetzt) {
					DrehenSchulterImUZS = isUhrzeigersinn(value[59]);
				}
				DrehenHandLinksGesetzt = isUhrzeigersinnGesetzt(value[60]);
				if (DrehenHandLinksGesetzt) {
					DrehenHandLinksImUZS = isUhrzeigersinn(value[60]);
				}
				DrehenHandLinksXGesetzt = isUhrzeigersinnGesetzt(value[61]);
				if (DrehenHandLinksXGesetzt) {
					DrehenHandLinksXImUZS = isUhrzeigersinn(value[61]);
				}
				DrehenHandLinksYGesetzt = isUhrzeigersinnGesetzt(value[62]);
				if (DrehenHandLinksYGesetzt) {
					DrehenHandLinksYImUZS = isUhrzeigersinn(value[62]);
				}
				DrehenHandRechtsGesetzt = isUhrzeigersinnGesetzt(value[63]);
				if (DrehenHandRechtsGesetzt) {
					DrehenHandRechtsImUZS = isUhrzeigersinn(value[63]);
				}
				DrehenHandRechtsXGesetzt = isUhrzeigersinnGesetzt(value[64]);
				if (DrehenHandRechtsXGesetzt) {
					DrehenHandRechtsXImUZS = isUhrzeigersinn(value[64]);
				}
				DrehenHandRechtsYGesetzt = isUhrzeigersinnGesetzt(value[65]);
				if (DrehenHandRechtsYGesetzt) {
					DrehenHandRechtsYImUZS = isUhrzeigersinn(value[65]);
				}
				DrehenKopfGesetzt = isUhrzeigersinnGesetzt(value[66]);
				if (DrehenKopfGesetzt) {
					DrehenKopfImUZS = isUhrzeigersinn(value[66]);
				}
				DrehenHuefteGesetzt = isUhrzeigersinnGesetzt(value[67]);
				if (DrehenHuefteGesetzt) {
					DrehenHuefteImUZS = isUhrzeigersinn(value[67]);
				}
				// In English mode the English cell at 69 is used only if it is nonblank, otherwise
				// the German cell at 68; the same pattern follows for 70/71, 75/76 and 78/79.
				if (Texte.isEnglish() && value.length > 69 && value[69].trim().length() > 0) {
					Beschreibung = value[69].trim();
				} else {
					Beschreibung = value[68].trim();
				}
			}
			// Each trailing column is optional on its own, so a row may end after any of them and
			// later fields keep their defaults.
			if (value.length > 70) {
				if (Texte.isEnglish() && value.length > 71 && value[71].trim().length() > 0) {
					ReaktionAuf = value[71].trim();
				} else {
					ReaktionAuf = value[70].trim();
				}
			}
			if (value.length > 72) {
				// Any nonblank cell, such as "x", sets Konter, while KonterArt needs more than
				// three characters.
				Konter = value[72].trim().length() > 0;
				KonterArt = ((value[72].trim().length() > 3) ? value[72].trim() : "");
			}
			if (value.length > 73) {
				Makki = value[73].trim();
			}
			if (value.length > 74) {
				Sogi = value[74].trim();
			}
			if (value.length > 75) {
				if (Texte.isEnglish() && value.length > 76 && value[76].trim().length() > 0) {
					Bewegung = value[76].trim();
				} else {
					Bewegung = value[75].trim();
				}
			}
			if (value.length > 77) {
				Neu = value[77].trim().length() > 0;
				NeuArt = ((value[77].trim().length() > 0) ? value[77].trim() : "");
			}
			if (value.length > 78) {
				if (Texte.isEnglish() && value.length > 79 && value[79].trim().length() > 0) {
					Bemerkung = value[79].trim();
				} else {
					Bemerkung = value[78].trim();
				}
			}
		}
		// Resolved before normalization, so a missing head or hip direction follows the shoulder:
		// SchulterRichtung 45 with a blank head cell gives KopfRichtung 45.
		if (KopfRichtung == -999) { // wenn nicht gesetzt, Schulterrichtung ueberneehmen
			KopfRichtung = SchulterRichtung;
		}
		if (HuefteRichtung == -999) { // wenn nicht gesetzt, Schulterrichtung ueberneehmen
			HuefteRichtung = SchulterRichtung;
		}
		// Exact comparison with the marker; a row that sets the hip support to any other value
		// keeps that value.
		if (StuetzpunktHuefteRelMitteLiniePosX == -999.0f) { // wenn nicht gesetzt, = Schulter
			StuetzpunktHuefteRelMitteLiniePosX = StuetzpunktSchulterRelMitteLiniePosX;
		}
		if (StuetzpunktHuefteRelMitteLiniePosY == -999.0f) { // wenn nicht gesetzt, = Schulter
			StuetzpunktHuefteRelMitteLiniePosY = StuetzpunktSchulterRelMitteLiniePosY;
		}
		// Wertebereiche begrenzen
		Nr = FMath.checkRange(Nr, -10, 100);
		// Positions use FMath.checkRange with the bounds given. Directions go through
		// FBild.normiereWinkel180, the 3D tilts of feet, shoulder and hip through
		// normiereWinkel90plus, and the hand tilts through normiereWinkel180.
		FussLinksPosX = FMath.checkRange(FussLinksPosX, -20.0f, 20.0f);
		FussLinksPosY = FMath.checkRange(FussLinksPosY, -20.0f, 20.0f);
		FussLinksRichtung = FBild.normiereWinkel180(FussLinksRichtung);
		FussLinksDrehen3DX = FBild.normiereWinkel90plus(FussLinksDrehen3DX);
		FussLinksDrehen3DY = FBild.normiereWinkel90plus(FussLinksDrehen3DY);
		FussRechtsPosX = FMath.checkRange(FussRechtsPosX, -20.0f, 20.0f);
		FussRechtsPosY = FMath.checkRange(FussRechtsPosY, -20.0f, 20.0f);
		FussRechtsRichtung = FBild.normiereWinkel180(FussRechtsRichtung);
		FussRechtsDrehen3DX = FBild.normiereWinkel90plus(FussRechtsDrehen3DX);
		FussRechtsDrehen3DY = FBild.normiereWinkel90plus(FussRechtsDrehen3DY);
		GewichtLinks = FMath.checkRange(GewichtLinks, 0, 100);
		SchulterRelFussLinksPosX = FMath.checkRange(SchulterRelFussLinksPosX, -5.0f, 5.0f);
		SchulterRelFussLinksPosY = FMath.checkRange(SchulterRelFussLinksPosY, -5.0f, 5.0f);
		SchulterRichtung = FBild.normiereWinkel180(SchulterRichtung);
		SchulterDrehen3DX = FBild.normiereWinkel90plus(SchulterDrehen3DX);
		SchulterDrehen3DY = FBild.normiereWinkel90plus(SchulterDrehen3DY);
		// Computed after range limiting, so it reflects the limited offsets; the default zeros
		// give false.
		SchulterDatenVorhanden = (SchulterRelFussLinksPosX != 0.0f) || (SchulterRelFussLinksPosY != 0.0f);
		HandLinksRelSchulterPosX = FMath.checkRange(HandLinksRelSchulterPosX, -8.0f, 8.0f);
		HandLinksRelSchulterPosY = FMath.checkRange(HandLinksRelSchulterPosY, -8.0f, 8.0f);
		HandLinksRichtung = FBild.normiereWinkel180(HandLinksRichtung);
		HandLinksDrehen3DX = FBild.normiereWinkel180(HandLinksDrehen3DX);
		HandLinksDrehen3DY = FBild.normiereWinkel180(HandLinksDrehen3DY);
		HandRechtsRelSchulterPosX = FMath.checkRange(HandRechtsRelSchulterPosX, -8.0f, 8.0f);
		HandRechtsRelSchulterPosY = FMath.checkRange(HandRechtsRelSchulterPosY, -8.0f, 8.0f);
		HandRechtsRichtung = FBild.normiereWinkel180(HandRechtsRichtung);
		HandRechtsDrehen3DX = FBild.normiereWinkel180(HandRechtsDrehen3DX);
		HandRechtsDrehen3DY = FBild.normiereWinkel180(HandRechtsDrehen3DY);
		KopfRichtung = FBild.normiereWinkel180(KopfRichtung);
		FaktorKopfSchnellerDrehenAlsSchulter = FMath.checkRange(FaktorKopfSchnellerDrehenAlsSchulter, 0.1f, 20.0f);
		HuefteRelSchulterPosX = FMath.checkRange(HuefteRelSchulterPosX, -5.0f, 5.0f);
		HuefteRelSchulterPosY = FMath.checkRange(HuefteRelSchulterPosY, -5.0f, 5.0f);
		HuefteRichtung = FBild.normiereWinkel180(HuefteRichtung);
		HuefteDrehen3DX = FBild.normiereWinkel90plus(HuefteDrehen3DX);
		HuefteDrehen3DY = FBild.normiereWinkel90plus(HuefteDrehen3DY);
		// All-zero hand data means a fist at the belt, so the hand takes the hip direction and a Y
		// tilt of -180 (180 on the right). This runs after HuefteRichtung is normalized and before
		// the placement below, which depends on the flag.
		if ((HandLinksRelSchulterPosX == 0.0f) && (HandLinksRelSchulterPosY == 0.0f) && (HandLinksRichtung == 0) && (HandLinksDrehen3DX == 0) && (HandLinksDrehen3DY == 0) ) {
			FaustLinksAmGuertel = true;
			HandLinksRichtung = HuefteRichtung;
			HandLinksDrehen3DY = -180;	
		}
		if ((HandRechtsRelSchulterPosX == 0.0f) && (HandRechtsRelSchulterPosY == 0.0f) && (HandRechtsRichtung == 0) && (HandRechtsDrehen3DX == 0) && (HandRechtsDrehen3DY == 0) ) {
			FaustRechtsAmGuertel = true;
			HandRechtsRichtung = HuefteRichtung;
			HandRechtsDrehen3DY = 180;	
		}
		StuetzpunktFussLinksRelMitteLiniePosX = FMath.checkRange(StuetzpunktFussLinksRelMitteLiniePosX, -5.0f, 5.0f);
		StuetzpunktFussLinksRelMitteLiniePosY = FMath.checkRange(StuetzpunktFussLinksRelMitteLiniePosY, -5.0f, 5.0f);
		StuetzpunktFussRechtsRelMitteLiniePosX = FMath.checkRange(StuetzpunktFussRechtsRelMitteLiniePosX, -5.0f, 5.0f);
		StuetzpunktFussRechtsRelMitteLiniePosY = FMath.checkRange(StuetzpunktFussRechtsRelMitteLiniePosY, -5.0f, 5.0f);
		StuetzpunktSchulterRelMitteLiniePosX = FMath.checkRange(StuetzpunktSchulterRelMitteLiniePosX, -5.0f, 5.0f);
		StuetzpunktSchulterRelMitteLiniePosY = FMath.checkRange(StuetzpunktSchulterRelMitteLiniePosY, -5.0f, 5.0f);
		StuetzpunktHandLinksRelMitteLiniePosX = FMath.checkRange(StuetzpunktHandLinksRelMitteLiniePosX, -5.0f, 5.0f);
		StuetzpunktHandLinksRelMitteLiniePosY = FMath.checkRange(StuetzpunktHandLinksRelMitteLiniePosY, -5.0f, 5.0f);
		StuetzpunktHandRechtsRelMitteLiniePosX = FMath.checkRange(StuetzpunktHandRechtsRelMitteLiniePosX, -5.0f, 5.0f);
		StuetzpunktHandRechtsRelMitteLiniePosY = FMath.checkRange(StuetzpunktHandRechtsRelMitteLiniePosY, -5.0f, 5.0f);
		StuetzpunktHuefteRelMitteLiniePosX = FMath.checkRange(StuetzpunktHuefteRelMitteLiniePosX, -5.0f, 5.0f);
		StuetzpunktHuefteRelMitteLiniePosY = FMath.checkRange(StuetzpunktHuefteRelMitteLiniePosY, -5.0f, 5.0f);
		// A zero duration is replaced by 1 before limiting, so a zero cell gives 1 instead of
		// being passed to checkRange as 0.
		Dauer = ((Dauer == 0.0f) ? 1.0f : Dauer);
		Dauer = FMath.checkRange(Dauer, 0.1f, 5.0f);
		// Bounds 0 and 4 match the attacker numbers produced by the negative-value handling above.
		AngreiferNr = FMath.checkRange(AngreiferNr, 0, 4);
		// A foot whose Art equals FussInDerLuft, ignoring case, carries no weight. Both in the air
		// give 0/0, and one in the air puts 100 on the other. Otherwise GewichtRechts = 100 -
		// GewichtLinks, so 30 gives 70.
		if ((FussLinksArt.compareToIgnoreCase("FussInDerLuft") == 0) && (FussRechtsArt.compareToIgnoreCase("FussInDerLuft") == 0)) {
			GewichtLinks = 0;
			GewichtRechts = 0;
		} else if (FussLinksArt.compareToIgnoreCase("FussInDerLuft") == 0) {
			GewichtLinks = 0;
			GewichtRechts = 100;
		} else if (FussRechtsArt.compareToIgnoreCase("FussInDerLuft") == 0) {
			GewichtLinks = 100;
			GewichtRechts = 0;
		} else {
			GewichtRechts = 100 - GewichtLinks;
		}
		// Nr 0 is checked first, so even with letzteNr 0 the label stays "Start".
		if (Nr == 0) {
			NrText = "Start";
		} else if (Nr == letzteNr) {
			NrText = Texte.get("Ende");
		} else {
			NrText = "" + Nr;
		}
		// Runs only with both ratios positive. The left fist sits half a hip width plus half a
		// footprint width left of the hip: hip X 0 with ratios 2 and 0.5 gives X -1.25 relative to
		// the shoulder.
		if (FaustLinksAmGuertel && (huefteBreiteZuFussabdruckHoehe > 0.0f) && (fussabdruckBreiteZuHoehe > 0.0f)) {
			HandLinksRelSchulterPosX = HuefteRelSchulterPosX - huefteBreiteZuFussabdruckHoehe / 2 - fussabdruckBreiteZuHoehe / 2;
			HandLinksRelSchulterPosY = HuefteRelSchulterPosY;
			// With a hip turn, a nonzero hip offset is first rotated by +HuefteRichtung and the
			// belt offset is applied to the result. The hand point is then rotated by
			// -HuefteRichtung about the origin. HuefteRichtung 90, hip offset 0 and X -1.25 end at
			// about (0, 1.25).
			if (HuefteRichtung != 0) { // Hand mit der Huefte drehen
				Point2D.Float punkt = new Point2D.Float(0.0f, 0.0f);
				// With a zero hip offset the first rotation is skipped, and the unrotated belt
				// offset goes straight into the second rotation.
				if ((HuefteRelSchulterPosX != 0.0f) || (HuefteRelSchulterPosY != 0.0f)) {
					AffineTransform affineTransformH = new AffineTransform();
					affineTransformH.rotate(Math.toRadians(HuefteRichtung), 0.0, 0.0);
					AffineTransformOp drehenH = new AffineTransformOp(affineTransformH, AffineTransformOp.TYPE_BILINEAR);
					drehenH.getPoint2D(new Point2D.Float(HuefteRelSchulterPosX, HuefteRelSchulterPosY), punkt);
					HandLinksRelSchulterPosX = punkt.x - huefteBreiteZuFussabdruckHoehe / 2 - fussabdruckBreiteZuHoehe / 2;
					HandLinksRelSchulterPosY = punkt.y;
				}
				// Hand mit Koerper mitdrehen
				AffineTransform affineTransform = new AffineTransform();
				affineTransform.rotate(Math.toRadians(-HuefteRichtung), 0.0, 0.0);
				AffineTransformOp drehen = new AffineTransformOp(affineTransform, AffineTransformOp.TYPE_BILINEAR);
				drehen.getPoint2D(new Point2D.Float(HandLinksRelSchulterPosX, HandLinksRelSchulterPosY), punkt);
				HandLinksRelSchulterPosX = punkt.x;
				HandLinksRelSchulterPosY = punkt.y;
			}
		}
		// Mirrors the left case with plus signs: ratios 2 and 0.5 with hip X 0 give X +1.25.
		if (FaustRechtsAmGuertel && (huefteBreiteZuFussabdruckHoehe > 0.0f) && (fussabdruckBreiteZuHoehe > 0.0f)) {
			HandRechtsRelSchulterPosX = HuefteRelSchulterPosX + huefteBreiteZuFussabdruckHoehe / 2 + fussabdruckBreiteZuHoehe / 2;
			HandRechtsRelSchulterPosY = HuefteRelSchulterPosY;
			if (HuefteRichtung != 0) { // Hand mit der Huefte drehen
				Point2D.Float punkt = new Point2D.Float(0.0f, 0.0f);
				if ((HuefteRelSchulterPosX != 0.0f) || (HuefteRelSchulterPosY != 0.0f)) {
					AffineTransform affineTransformH = new AffineTransform();
					affineTransformH.rotate(Math.toRadians(HuefteRichtung), 0.0, 0.0);
					AffineTransformOp drehenH = new AffineTransformOp(affineTransformH, AffineTransformOp.TYPE_BILINEAR);
					drehenH.getPoint2D(new Point2D.Float(HuefteRelSchulterPosX, HuefteRelSchulterPosY), punkt);
					HandRechtsRelSchulterPosX = punkt.x + huefteBreiteZuFussabdruckHoehe / 2 + fussabdruckBreiteZuHoehe / 2;
					HandRechtsRelSchulterPosY = punkt.y;
				}
				// Hand mit Koerper mitdrehen
				AffineTransform affineTransform = new AffineTransform();
				affineTransform.rotate(Math.toRadians(-HuefteRichtung), 0.0, 0.0);
				AffineTransformOp drehen = new AffineTransformOp(affineTransform, AffineTransformOp.TYPE_BILINEAR);
				Point2D.Float punktHand = new Point2D.Float(0.0f, 0.0f);
				drehen.getPoint2D(new Point2D.Float(HandRechtsRelSchulterPosX, HandRechtsRelSchulterPosY), punktHand);
				HandRechtsRelSchulterPosX = punktHand.x;
				HandRechtsRelSchulterPosY = punktHand.y;
			}
		}
	}


	/**
	 * Same as setValue(value) but with the caller's last step number, so a step whose Nr matches
	 * is labeled with the Texte entry "Ende".
	 */
	public void setValue(String[] value, int letzteNr) {
		setValue(value, 0.0f, 0.0f, letzteNr);
	}


	/**
	 * Delegates to the two-argument form with ", " as separator and title prefixes.
	 */
	@Override
	public String toString() {
		return toString(", ", true);
	}


	/**
	 * Joins the cells of toStringArray with sep between them through
	 * FString.zusammenfuegenStringArray, after calling FString.instance().
	 */
	public String toString(String sep, boolean mitNamen) {
		FString.instance();
		return FString.zusammenfuegenStringArray(toStringArray(mitNamen), sep);
	}


	/**
	 * Array length and titles come from Ueberschrift.getTitelAlle, which needs at least 76 entries
	 * for the fixed indices below. Columns 0 to 67 sit at the same positions setValue reads.
	 */
	public String[] toStringArray(boolean mitNamen) {
		String[] Ausgabe = new String[Ueberschrift.getTitelAlle().length];
		for (int i = 0; i < Ausgabe.length; i++) {
			if (mitNamen) {
				Ausgabe[i] = Ueberschrift.getTitelAlle()[i] + ":";
			} else {
				Ausgabe[i] = "";
			}
		}
		Ausgabe[0] += Nr;
		Ausgabe[1] += Teil;
		// An inactive attacker is written as a negative number such as "-2", which setValue turns
		// back into 2 with the inactive flag set.
		Ausgabe[2] += (AngreiferInaktiv ? "-" : "") + AngreiferNr;
		Ausgabe[3] += (AbschnittBeginn ? Texte.get("A") : "");
		// Floats are written with a decimal comma, so 1.5f becomes "1,5", which parseFloat reads
		// back as 1.5.
		Ausgabe[4] += ("" + FussLinksPosX).replace('.', ',');
		Ausgabe[5] += ("" + FussLinksPosY).replace('.', ',');
		Ausgabe[6] += FussLinksRichtung;
		Ausgabe[7] += FussLinksDrehen3DX;
		Ausgabe[8] += FussLinksDrehen3DY;
		Ausgabe[9] += FussLinksArt;
		Ausgabe[10] += ("" + FussRechtsPosX).replace('.', ',');
		Ausgabe[11] += ("" + FussRechtsPosY).replace('.', ',');
		Ausgabe[12] += FussRechtsRichtung;
		Ausgabe[13] += FussRechtsDrehen3DX;
		Ausgabe[14] += FussRechtsDrehen3DY;
		Ausgabe[15] += FussRechtsArt;
		Ausgabe[16] += GewichtLinks;
		Ausgabe[17] += ("" + SchulterRelFussLinksPosX).replace('.', ',');
		Ausgabe[18] += ("" + SchulterRelFussLinksPosY).replace('.', ',');
		Ausgabe[19] += SchulterRichtung;
		Ausgabe[20] += SchulterDrehen3DX;
		Ausgabe[21] += SchulterDrehen3DY;
		Ausgabe[22] += ("" + HandLinksRelSchulterPosX).replace('.', ',');
		Ausgabe[23] += ("" + HandLinksRelSchulterPosY).replace('.', ',');
		Ausgabe[24] += HandLinksRichtung;
		Ausgabe[25] += HandLinksDrehen3DX;
		Ausgabe[26] += HandLinksDrehen3DY;
		Ausgabe[27] += HandLinksArt;
		// Booleans become "x" or empty, matching the nonblank test setValue applies.
		Ausgabe[28] += (HandLinksOben ? "x" : "");
		Ausgabe[29] += ("" + HandRechtsRelSchulterPosX).replace('.', ',');
		Ausgabe[30] += ("" + HandRechtsRelSchulterPosY).replace('.', ',');
		Ausgabe[31] += HandRechtsRichtung;
		Ausgabe[32] += HandRechtsDrehen3DX;
		Ausgabe[33] += HandRechtsDrehen3DY;
		Ausgabe[34] += HandRechtsArt;
		Ausgabe[35] += KopfRichtung;
		Ausgabe[36] += ("" + FaktorKopfSchnellerDrehenAlsSchulter).replace('.', ',');
		Ausgabe[37] += ("" + HuefteRelSchulterPosX).replace('.', ',');
		Ausgabe[38] += ("" + HuefteRelSchulterPosY).replace('.', ',');
		Ausgabe[39] += HuefteRichtung;
		Ausgabe[40] += HuefteDrehen3DX;
		Ausgabe[41] += HuefteDrehen3DY;
		Ausgabe[42] += ("" + Dauer).replace('.', ',');
		Ausgabe[43] += ("" + StuetzpunktFussLinksRelMitteLiniePosX).replace('.', ',');
		Ausgabe[44] += ("" + StuetzpunktFussLinksRelMitteLiniePosY).replace('.', ',');
		Ausgabe[45] += ("" + StuetzpunktFussRechtsRelMitteLiniePosX).replace('.', ',');
		Ausgabe[46] += ("" + StuetzpunktFussRechtsRelMitteLiniePosY).replace('.', ',');
		Ausgabe[47] += ("" + StuetzpunktSchulterRelMitteLiniePosX).replace('.', ',');
		Ausgabe[48] += ("" + StuetzpunktSchulterRelMitteLiniePosY).replace('.', ',');
		Ausgabe[49] += ("" + StuetzpunktHandLinksRelMitteLiniePosX).replace('.', ',');
		Ausgabe[50] += ("" + StuetzpunktHandLinksRelMitteLiniePosY).replace('.', ',');
		Ausgabe[51] += ("" + StuetzpunktHandRechtsRelMitteLiniePosX).replace('.', ',');
		Ausgabe[52] += ("" + StuetzpunktHandRechtsRelMitteLiniePosY).replace('.', ',');
		Ausgabe[53] += ("" + StuetzpunktHuefteRelMitteLiniePosX).replace('.', ',');
		Ausgabe[54] += ("" + StuetzpunktHuefteRelMitteLiniePosY).replace('.', ',');
		Ausgabe[55] += (FussNichtInDerLuftLinks ? "x" : "");
		Ausgabe[56] += (FussNichtInDerLuftRechts ? "x" : "");
		// "u" means clockwise, "g" means set but not clockwise, and empty means not set;
		// isUhrzeigersinnGesetzt and isUhrzeigersinn read these back the same way.
		Ausgabe[57] += (DrehenFussLinksGesetzt ? (DrehenFussLinksImUZS ? "u" : "g") : "");
		Ausgabe[58] += (DrehenFussRechtsGesetzt ? (DrehenFussRechtsImUZS ? "u" : "g") : "");
		Ausgabe[59] += (DrehenSchulterGesetzt ? (DrehenSchulterImUZS ? "u" : "g") : "");
		Ausgabe[60] += (DrehenHandLinksGesetzt ? (DrehenHandLinksImUZS ? "u" : "g") : "");
		Ausgabe[61] += (DrehenHandLinksXGesetzt ? (DrehenHandLinksXImUZS ? "u" : "g") : "");
		Ausgabe[62] += (DrehenHandLinksYGesetzt ? (DrehenHandLinksYImUZS ? "u" : "g") : "");
		Ausgabe[63] += (DrehenHandRechtsGesetzt ? (DrehenHandRechtsImUZS ? "u" : "g") : "");
		Ausgabe[64] += (DrehenHandRechtsXGesetzt ? (DrehenHandRechtsXImUZS ? "u" : "g") : "");
		Ausgabe[65] += (DrehenHandRechtsYGesetzt ? (DrehenHandRechtsYImUZS ? "u" : "g") : "");
		Ausgabe[66] += (DrehenKopfGesetzt ? (DrehenKopfImUZS ? "u" : "g") : "");
		Ausgabe[67] += (DrehenHuefteGesetzt ? (DrehenHuefteImUZS ? "u" : "g") : "");
		// Only one value per text field is written here. Konter and Neu appear as x flags, without
		// KonterArt or NeuArt.
		Ausgabe[68] += Beschreibung;
		Ausgabe[69] += ReaktionAuf;
		Ausgabe[70] += (Konter ? "x" : "");
		Ausgabe[71] += Makki;
		Ausgabe[72] += Sogi;
		Ausgabe[73] += Bewegung;
		Ausgabe[74] += (Neu ? "x" : "");
		Ausgabe[75] += Bemerkung;
		return Ausgabe;
	}

}

/*
 * Feeds hand-built rows of 80 columns to Schritt.setValue and checks the fields it derives. The
 * same object is filled again within a test, so each group of assertions shows what the row just
 * read sets. One test switches the texts to English, and the @After method sets German again after
 * every test.
 */
package de.dorrira.jfi.Taekwondo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

/** The rules by which Schritt reads one row of a step file. */
public class SchrittTest {

	private static String[] zeile(Object... spalteWert) {
		String[] z = new String[80];
		Arrays.fill(z, "");
		// Arguments alternate between index and text: zeile(0, "1", 2, "-2") puts "1" in column 0
		// and "-2" in column 2, and every other column stays empty.
		for (int i = 0; i < spalteWert.length; i += 2) z[(Integer) spalteWert[i]] = (String) spalteWert[i + 1];
		return z;
	}

	@After
	public void deutsch() {
		Texte.setSprache('d');
	}

	@Test
	public void angreiferSpalte() {
		Schritt s = new Schritt();
		// Column 2 "-2" gives AngreiferNr 2 and marks the attacker inactive, and toStringArray
		// writes "-2" back. "-7" gives 0 and active, "6" gives 4.
		s.setValue(zeile(0, "1", 2, "-2"));
		assertEquals(2, s.AngreiferNr);
		assertTrue(s.AngreiferInaktiv);
		assertEquals("-2", s.toStringArray(false)[2]);
		s.setValue(zeile(0, "1", 2, "-7"));
		assertEquals(0, s.AngreiferNr);
		assertFalse(s.AngreiferInaktiv);
		s.setValue(zeile(0, "1", 2, "6"));
		assertEquals(4, s.AngreiferNr);
	}

	@Test
	public void kurzeZeileLiestNurNrUndTeil() {
		Schritt s = new Schritt();
		// Cut to 69 columns the row is short, so only Nr and Teil are read: "3,7" gives 3 and " b
		// " is trimmed to "b". Column 68 is present but ignored, and the foot position stays 0.
		String[] z = Arrays.copyOf(zeile(0, "3,7", 1, " b ", 4, "2", 68, "Abwehr"), 69);
		s.setValue(z);
		assertEquals(3, s.Nr);
		assertEquals("b", s.Teil);
		assertEquals(0.0f, s.FussLinksPosX, 0.0f);
		assertEquals("", s.Beschreibung);
	}

	@Test
	public void kopfUndHuefteFolgenDerSchulterUndWinkelWerdenNormiert() {
		Schritt s = new Schritt();
		// 270 in column 19 becomes -90 for the shoulder. Head and hip take the shoulder's
		// direction when their columns 35 and 39 are empty, and their own values 45 and 10 when
		// set.
		s.setValue(zeile(0, "1", 19, "270", 75, "x"));
		assertEquals(-90, s.SchulterRichtung);
		assertEquals(-90, s.KopfRichtung);
		assertEquals(-90, s.HuefteRichtung);
		s.setValue(zeile(0, "1", 19, "90", 35, "45", 39, "10", 75, "x"));
		assertEquals(45, s.KopfRichtung);
		assertEquals(10, s.HuefteRichtung);
	}

	@Test
	public void gewichtMitFussInDerLuft() {
		Schritt s = new Schritt();
		// Column 16 gives the left weight, 30, and the right side gets the rest, 70.
		// "FussInDerLuft" in column 9 moves all weight to the right. The same marker in column 15,
		// in other case, then leaves both sides at 0.
		s.setValue(zeile(0, "1", 16, "30", 75, "x"));
		assertEquals(30, s.GewichtLinks);
		assertEquals(70, s.GewichtRechts);
		s.setValue(zeile(0, "1", 9, "FussInDerLuft", 16, "30", 75, "x"));
		assertEquals(0, s.GewichtLinks);
		assertEquals(100, s.GewichtRechts);
		s.setValue(zeile(0, "1", 9, "FussInDerLuft", 15, "fussinderluft", 75, "x"));
		assertEquals(0, s.GewichtLinks);
		assertEquals(0, s.GewichtRechts);
	}

	@Test
	public void faustAmGuertelUndDauer() {
		Schritt s = new Schritt();
		// With the extra arguments 2.0 and 0.5, column 29 "0,5" gives a left fist at the belt,
		// HandLinksRelSchulterPosX -1.25 and HandLinksDrehen3DY -180, and column 42 "0" gives
		// Dauer 1.0. Read without them, column 42 "9,5" gives Dauer 5.0 and the hand x stays 0.
		s.setValue(zeile(0, "1", 29, "0,5", 31, "10", 42, "0", 75, "x"), 2.0f, 0.5f);
		assertTrue(s.FaustLinksAmGuertel);
		assertFalse(s.FaustRechtsAmGuertel);
		assertEquals(-1.25f, s.HandLinksRelSchulterPosX, 0.0001f);
		assertEquals(-180, s.HandLinksDrehen3DY);
		assertEquals(1.0f, s.Dauer, 0.0f);
		s.setValue(zeile(0, "1", 42, "9,5", 75, "x"));
		assertEquals(5.0f, s.Dauer, 0.0f);
		assertEquals(0.0f, s.HandLinksRelSchulterPosX, 0.0f);
	}

	@Test
	public void nrTextUndEnglischeSpalten() {
		Schritt s = new Schritt();
		// The int argument 4 is the number of the last step. Step 0 shows "Start", step 4 shows
		// the text for "Ende", and any other step shows its number.
		s.setValue(zeile(0, "0", 75, "x"), 4);
		assertEquals("Start", s.NrText);
		s.setValue(zeile(0, "4", 68, "Abwehr", 69, "Block", 72, "x", 75, "Drehung", 76, " "), 4);
		assertEquals(Texte.get("Ende"), s.NrText);
		assertEquals("Abwehr", s.Beschreibung);
		assertTrue(s.Konter);
		assertEquals("", s.KonterArt);
		// In English Beschreibung comes from column 69 instead of 68, and a blank column 76 leaves
		// Bewegung at column 75's text. Column 72 "Gegenangriff" appears as KonterArt, while "x"
		// in German set Konter with an empty KonterArt.
		Texte.setSprache('e');
		s.setValue(zeile(0, "2", 68, "Abwehr", 69, "Block", 72, "Gegenangriff", 75, "Drehung", 76, " "), 4);
		assertEquals("2", s.NrText);
		assertEquals("Block", s.Beschreibung);
		assertEquals("Drehung", s.Bewegung);
		assertEquals("Gegenangriff", s.KonterArt);
	}
}

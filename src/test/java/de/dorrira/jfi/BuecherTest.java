package de.dorrira.jfi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Buecher as a user starts it: per-shelf lists of book numbers made here, written as book lists.
 * The numbers are too short for a lookup, so no internet is asked.
 */
public class BuecherTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void jeFachEineListeUndAlleZusammen() throws Exception {
		File ein = tmp.newFolder("ein");
		File aus = tmp.newFolder("aus");
		// A tab separates the ISBN from the IDN: "4567\t89" gives ISBN 4567 and IDN 89.
		Files.write(new File(ein, "Fach_01.txt").toPath(), "123\n4567\t89\n".getBytes());
		Files.write(new File(ein, "Fach_03.txt").toPath(), "11\n".getBytes());
		Files.write(new File(ein, "Fach_09.txt").toPath(), "99\n".getBytes());
		Buecher.main(new String[] { "-E" + ein, "-A" + aus, "-V1", "-B5", "-L" });

		// The lists are written in UTF-8 with a header line and semicolons.
		List<String> fach1 = Files.readAllLines(new File(aus, "Fach_01.csv").toPath(), StandardCharsets.UTF_8);
		assertEquals("Autor;Titel;Jahr;Verlag;Ort;Untertitel/Bemerkung;Mitautoren/Uebersetzer;Umfang (Seiten);Preis/Art;ISBN;IDN;Quelle", fach1.get(0));
		// leere Spalten vorne bleiben erhalten: ISBN in Spalte 10, IDN in Spalte 11
		assertEquals(";;;;;;;;;123;;", fach1.get(1));
		assertEquals(";;;;;;;;;4567;89;", fach1.get(2));
		assertFalse(new File(aus, "Fach_09.csv").exists());

		List<String> alle = Files.readAllLines(new File(aus, "Fach_alle.csv").toPath(), StandardCharsets.UTF_8);
		// Fach_alle holds the header, the rows of Fach 01, a heading line for Fach 03 and its row,
		// so 6 lines in all.
		assertEquals(6, alle.size());
		assertEquals("Fach 03;;;;;;;;;;;", alle.get(4));
		assertEquals(";;;;;;;;;11;;", alle.get(5));
	}
}

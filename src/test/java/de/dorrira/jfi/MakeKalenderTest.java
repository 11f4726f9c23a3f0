/*
 * Runs MakeKalender.main on a birthday file and a picture list written in setUp, with -A as the
 * output base name to which .htm or .txt is appended. Each birthday line holds a day, month and
 * year followed by the text, and -J sets the calendar year from which ages and counts are derived.
 */
package de.dorrira.jfi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** MakeKalender as a user starts it: a calendar from a birthday file made here. */
public class MakeKalenderTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File geb;
	private File bilder;

	@Before
	public void setUp() throws Exception {
		geb = tmp.newFile("geb.txt");
		Files.write(geb.toPath(), "15.03.1980 Erika Mustermann\n02.07.2000 Hochzeitstag\n".getBytes(StandardCharsets.ISO_8859_1));
		bilder = tmp.newFile("bilder.txt");
		StringBuilder sb = new StringBuilder();
		// Writes 13 picture names, bild0.jpg to bild12.jpg; the last test shows that fewer than 13
		// stop the HTML output.
		for (int i = 0; i <= 12; i++) sb.append("bild").append(i).append(".jpg\n");
		Files.write(bilder.toPath(), sb.toString().getBytes());
	}

	private String lesen(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.ISO_8859_1);
	}

	@Test
	public void htmlKalenderMitGeburtstagenFeiertagenUndBildern() throws Exception {
		File aus = new File(tmp.getRoot(), "kalender");
		MakeKalender.main(new String[] { "-A" + aus, "-G" + geb, "-B" + bilder, "-J2024", "-R500" });
		String html = lesen(new File(aus + ".htm"));
		// The age is the -J year minus the birth year in the file (2024 - 1980 = 44); the second
		// entry gets its count 24 written in front of its text.
		assertTrue(html, html.contains("15 Erika Mustermann (44 Jahre)"));
		assertTrue(html, html.contains("24.Hochzeitstag"));
		assertTrue(html, html.contains("Neujahr"));
		assertTrue(html, html.contains("<img src=\"bild3.jpg\" width=\"500\""));
		assertTrue(html, html.trim().endsWith("</html>"));
	}

	@Test
	public void outlookFormatOhneFeiertageAlsTxt() throws Exception {
		File aus = new File(tmp.getRoot(), "import");
		// -O switches to the tab-separated text format and -F drops the public holidays, so
		// Neujahr must be missing.
		MakeKalender.main(new String[] { "-A" + aus, "-G" + geb, "-J2024", "-O", "-F" });
		String txt = lesen(new File(aus + ".txt"));
		assertTrue(txt, txt.contains("Erika Mustermann (44 Jahre)\t15.03.2024\t8:00\t15.03.2024\t8:00\t0\t0\t-1\t3"));
		assertFalse(txt, txt.contains("Neujahr"));
	}

	@Test
	public void htmlOhneDreizehnBilderWirdNichtGeschrieben() throws Exception {
		File wenige = tmp.newFile("wenige.txt");
		Files.write(wenige.toPath(), "bild0.jpg\nbild1.jpg\n".getBytes());
		File aus = new File(tmp.getRoot(), "k");
		MakeKalender.main(new String[] { "-A" + aus, "-G" + geb, "-B" + wenige, "-J2024" });
		assertFalse(new File(aus + ".htm").exists());
		// With only two picture names neither the .htm file nor a file under the bare base name
		// may exist.
		assertFalse(aus.exists());
	}
}

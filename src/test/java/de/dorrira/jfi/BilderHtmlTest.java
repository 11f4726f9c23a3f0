/*
 * Creates three 400x300 JPEGs with MedienTestdaten in a temporary folder, runs BilderHtml.main
 * over them, and reads the generated .htm pages as ISO-8859-1. One test expects a page per picture
 * with a 7-second refresh to the next page and each picture file scaled in place to width 200. The
 * other expects a window width to decide how many pictures share a page.
 */
package de.dorrira.jfi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** BilderHtml as a user starts it: HTML picture pages for the JPEGs of a folder made here. */
public class BilderHtmlTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File verz;

	@Before
	public void setUp() throws Exception {
		verz = tmp.newFolder("bilder");
		for (String name : new String[] { "a.jpg", "b.jpg", "c.jpg" }) {
			MedienTestdaten.jpeg(new File(verz, name), 400, 300);
		}
	}

	private String lesen(String name) throws Exception {
		return new String(Files.readAllBytes(new File(verz, name).toPath()), StandardCharsets.ISO_8859_1);
	}

	@Test
	public void eineSeiteJeBildMitVerkleinertemBildUndWeiterschaltung() throws Exception {
		// The folder is passed with a trailing separator, followed by page, size and refresh
		// switches.
		BilderHtml.main(new String[] { "-V" + verz + File.separator, "-A1", "-B200", "-H200", "-R7" });
		String a = lesen("a.htm");
		assertTrue(a, a.contains("content=\"7; URL=b.htm\""));
		assertTrue(a, a.contains("<img src=\"a.jpg\""));
		assertTrue(lesen("c.htm").contains("<img src=\"c.jpg\""));
		// The picture file itself is rewritten: b.jpg goes from 400 to 200 pixels wide.
		assertEquals(200, ImageIO.read(new File(verz, "b.jpg")).getWidth());
	}

	@Test
	public void fensterbreiteBegrenztDieBilderJeSeite() throws Exception {
		// 200 + 200 passt in 450, das dritte Bild (600) nicht mehr: Seiten a (a, b) und c (c)
		BilderHtml.main(new String[] { "-V" + verz + File.separator, "-A3", "-W450", "-B200", "-H200" });
		String a = lesen("a.htm");
		assertTrue(a, a.contains("<img src=\"a.jpg\"") && a.contains("<img src=\"b.jpg\""));
		assertFalse(a, a.contains("c.jpg"));
		// b.jpg sits on page a, so no page of its own is written.
		assertFalse(new File(verz, "b.htm").exists());
		assertTrue(lesen("c.htm").contains("<img src=\"c.jpg\""));
	}
}

/*
 * Runs Diashow.main on a show folder holding the thumbs of two pictures whose full-size files lie
 * in a separate folder. The test then reads the generated HTML pages back as UTF-8 to check the
 * index, a page per picture and the help page.
 */
package de.dorrira.jfi;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Diashow as a user starts it: the slide show pages for the thumbs of a show folder made here. */
public class DiashowTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File show;
	private File bilder;

	@Before
	public void setUp() throws Exception {
		show = tmp.newFolder("show");
		bilder = tmp.newFolder("bilder");
		for (String name : new String[] { "hafen", "markt" }) {
			// Each of the two names gets a large file in bilder and a small "_thumb" file in show,
			// the form of thumb name the index refers to.
			MedienTestdaten.jpeg(new File(bilder, name + ".jpg"), 400, 300);
			MedienTestdaten.jpeg(new File(show, name + "_thumb.jpg"), 80, 60);
		}
	}

	private String lesen(String name) throws Exception {
		return new String(Files.readAllBytes(new File(show, name).toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void indexUndSeitenFuerJedesBild() throws Exception {
		// -V names the show folder, -BV the picture folder, and -DN the title, which contains a
		// space.
		Diashow.main(new String[] { "-V" + show, "-BV" + bilder, "-DNAm Meer" });
		String index = lesen("index.htm");
		// The space in the title appears in the title element as &nbsp;.
		assertTrue(index, index.contains("<title>Am&nbsp;Meer</title>"));
		assertTrue(index, index.contains("hafen_thumb.jpg") && index.contains("markt_thumb.jpg"));
		assertTrue(index, index.contains("2 Bilder"));
		String hafen = lesen("hafen.html");
		// The page for hafen must mention markt, the other picture of the show.
		assertTrue(hafen, hafen.contains("markt"));
		assertTrue(new File(show, "_hilfe.html").exists());
	}
}

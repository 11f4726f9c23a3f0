/*
 * Runs Homepage.main end to end on a folder tree built in setUp: a photo folder with one 400x300
 * JPEG, a text folder with a page and its print copy, and a structure file naming the entries.
 * Each test passes the folder with -V and the structure file with -A, then reads the generated
 * HTML back as ISO-8859-1 or measures the generated images with ImageIO.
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

/** Homepage as a user starts it: menu, data and index pages from a structure file, for folders made here. */
public class HomepageTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File verz;
	private File struktur;

	@Before
	public void setUp() throws Exception {
		verz = tmp.newFolder("hp");
		File urlaub = new File(verz, "Fotos/Urlaub");
		urlaub.mkdirs();
		MedienTestdaten.jpeg(new File(urlaub, "a.jpg"), 400, 300);
		File texte = new File(verz, "Texte");
		texte.mkdirs();
		Files.write(new File(texte, "Bericht.htm").toPath(), "<html></html>".getBytes());
		Files.write(new File(texte, "Bericht_Druck.htm").toPath(), "<html></html>".getBytes());
		struktur = tmp.newFile("struktur.txt");
		// Each line starts with a kind letter (d, b, s) followed by the folder name and the
		// display text; the test expects the b entry Urlaub to be handled inside Fotos, the folder
		// of the d line above it.
		Files.write(struktur.toPath(), "dFotos Fotoalben\nb Urlaub Urlaub 2024\nsTexte Texte\n".getBytes());
	}

	private String lesen(String name) throws Exception {
		return new String(Files.readAllBytes(new File(verz, name).toPath()), StandardCharsets.ISO_8859_1);
	}

	@Test
	public void menueDatenUndIndexSeitenMitDiasUndIndexbildern() throws Exception {
		// -DB/-DH bound the slide image and -IB/-IH the index image, so the 400x300 original gives
		// a 120-wide a_dia.jpg (120x90 keeps 4:3) and a 36-high a_small.jpg (48x36).
		Homepage.main(new String[] { "-V" + verz, "-A" + struktur, "-DB120", "-DH90", "-IB48", "-IH36" });
		assertTrue(lesen("Index.htm").contains("<frame src=\"Menue.htm\" name=\"Menue\""));
		String menue = lesen("Menue.htm");
		assertTrue(menue, menue.contains("Fotos/Menue.htm#Aufsetzpunkt") && menue.contains("Texte/Menue.htm#Aufsetzpunkt"));
		assertTrue(lesen("Fotos/Urlaub/Daten.htm").contains("<a href=\"a.jpg\"><img src=\"a_dia.jpg\""));
		assertTrue(lesen("Fotos/Urlaub/Menue.htm").contains("<img src=\"a_small.jpg\""));
		assertEquals(120, ImageIO.read(new File(verz, "Fotos/Urlaub/a_dia.jpg")).getWidth());
		assertEquals(36, ImageIO.read(new File(verz, "Fotos/Urlaub/a_small.jpg")).getHeight());
		// Druckfassungen erscheinen nicht im Menue
		String texte = lesen("Texte/Menue.htm");
		assertTrue(texte, texte.contains("Bericht.htm") && !texte.contains("Bericht_Druck"));
	}

	@Test
	public void pruefenBildgroesseSkaliertDasOriginalAufBreiteBilderMitBackup() throws Exception {
		Homepage.main(new String[] { "-V" + verz, "-A" + struktur, "-S", "-B200", "-H150" });
		assertEquals(200, ImageIO.read(new File(verz, "Fotos/Urlaub/a.jpg")).getWidth());
		// -S resizes the original itself to fit -B200/-H150 (400x300 becomes 200x150) and keeps
		// the unscaled file under its name with .jpg appended.
		assertEquals(400, ImageIO.read(new File(verz, "Fotos/Urlaub/a.jpg.jpg")).getWidth());
	}

	@Test
	public void unbekannteArtBrichtDenLaufNichtAb() throws Exception {
		// Replaces the structure file so the first entry has the unknown kind m; Texte after it
		// must still get its menu.
		Files.write(struktur.toPath(), "mMehr Mehr\nsTexte Texte\n".getBytes());
		Homepage.main(new String[] { "-V" + verz, "-A" + struktur });
		assertTrue(lesen("Texte/Menue.htm").contains("Bericht.htm"));
	}

	@Test
	public void ohneStrukturdateiNurDasObersteMenue() throws Exception {
		Homepage.main(new String[] { "-V" + verz, "-A" + new File(tmp.getRoot(), "fehlt.txt") });
		assertTrue(new File(verz, "Menue.htm").exists());
		// Without a readable structure file only the top-level Menue.htm is written and no
		// subfolder menu appears.
		assertFalse(new File(verz, "Fotos/Menue.htm").exists());
	}
}

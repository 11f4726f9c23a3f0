package de.dorrira.jfi.Uti;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Regeln von FDatei, FFile, FMath und FBefehl, auf denen die Werkzeuge aufsetzen. */
public class FDateiRulesTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private JTextArea protokoll;

	@Before
	public void setUp()
	{
		protokoll = new JTextArea();
		FProt.instance().setTextArea(protokoll);
		FProt.instance().setMsgLevel(0);
	}

	@After
	public void tearDown()
	{
		FProt.instance().setTextArea(null);
	}

	@Test
	public void lesenMitZeichensatz() throws Exception
	{
		File f = tmp.newFile("latin1.txt");
		Files.write(f.toPath(), "Größe\nzwei\n".getBytes("ISO-8859-1"));
		assertArrayEquals(new String[] { "Größe", "zwei" }, new FFile(f.getPath()).inhaltToStringArray("ISO-8859-1"));
		assertNotEquals("Größe", new FFile(f.getPath()).inhaltToStringArray("UTF-8")[0]);
	}

	@Test
	public void fehlendeDatei() throws Exception
	{
		File fehlt = new File(tmp.getRoot(), "fehlt.txt");
		assertEquals(0, new FFile(fehlt.getPath()).inhaltToStringArray("UTF-8").length);
		assertNull(FDatei.openBufferedReader(fehlt.getPath()));
		assertEquals("", FDatei.checkDatei(fehlt.getPath(), 'D', 'R', "Eingabe"));
		assertTrue(protokoll.getText(), protokoll.getText().contains("Eingabe >" + fehlt.getPath() + "< kann nicht gelesen werden!"));
		// ein Verzeichnis ist lesbar, aber keine Datei
		assertEquals("", FDatei.checkDatei(tmp.getRoot().getPath(), 'D', 'R', "Eingabe"));
		assertTrue(protokoll.getText().contains("< ist keine Datei!"));
		assertEquals(tmp.getRoot().getCanonicalPath() + File.separator, FDatei.checkDatei(tmp.getRoot().getPath(), 'V', 'R', "Verz"));
	}

	@Test
	public void runden()
	{
		assertEquals(45.49, FMath.runden(45.49494949, 2), 1e-9);
		assertEquals(3.0, FMath.runden(2.5, 0), 0);
		// gebrochene Stellenzahl: Raster 10^-1.5
		assertEquals(39 / Math.pow(10, 1.5), FMath.runden(1.23456, 1.5f), 1e-9);
		// x.5 wird abgerundet, sonst kaufmaennisch
		assertEquals(44, FMath.punkt5abrunden(44.5));
		assertEquals(45, FMath.punkt5abrunden(44.64));
		assertEquals(33, FMath.punkt5abrunden(33.48));
		assertEquals(1.15f, FMath.nachkommaStellenAbschneiden(1.159f, 2), 0f);
		assertEquals(10, FMath.checkRange(15, 1, 10));
		assertEquals(0.0, FMath.checkRange(-0.5, 0.0, 1.0), 0);
		assertEquals(0, FMath.rollenUeberZahlenmenge(4, 0, 4));
		assertEquals(4, FMath.rollenUeberZahlenmenge(0, 0, 4, false));
		assertArrayEquals(new int[] { 16, 9 }, FMath.bruchKuerzen(1920, 1080));
		assertEquals(1918, FMath.abrundenAufGeradeZahl(1919));
	}

	@Test
	public void befehlAusfuehren() throws Exception
	{
		assertArrayEquals(new String[] { "eins", "zwei" }, FBefehl.aufrufBefehl("sh", new String[] { "-c", "", "echo eins; echo zwei" }, 5));
		assertEquals(0, FBefehl.aufrufBefehl("gibtEsNicht_fdatei", new String[] { "x" }, 5).length);
		assertTrue(protokoll.getText(), protokoll.getText().contains("Fehler bei Aufruf gibtEsNicht_fdatei"));
		assertFalse(FBefehl.testBefehl("gibtEsNicht_fdatei", new String[] { "" }, 5));

		// Dateibefehle: renForce legt das Zielverzeichnis an; im Test wird nichts ausgefuehrt
		File alt = tmp.newFile("alt.txt");
		File neu = new File(tmp.getRoot(), "ziel/neu.txt");
		FBefehl.executeDateiBefehl(new String[] { alt.getPath() + ";" + neu.getPath() }, ";", "renForce", true);
		assertTrue(alt.exists());
		FBefehl.executeDateiBefehl(new String[] { alt.getPath() + ";" + neu.getPath() }, ";", "renForce", false);
		assertFalse(alt.exists());
		assertTrue(neu.exists());

		// MODIFIEDCOPY kopiert nur, wenn Groesse oder Datum abweichen; COPY immer
		File quelle = tmp.newFile("quelle.txt");
		Files.write(quelle.toPath(), "abc".getBytes("UTF-8"));
		File kopie = new File(tmp.getRoot(), "k/kopie.txt");
		String zeile = quelle.getPath() + ";" + kopie.getPath();
		FBefehl.executeDateiBefehl(new String[] { "MD;" + kopie.getParent(), "MODIFIEDCOPY;" + zeile }, ";", "", false);
		assertEquals("abc", new String(Files.readAllBytes(kopie.toPath()), "UTF-8"));
		Files.write(kopie.toPath(), "xyz".getBytes("UTF-8"));
		kopie.setLastModified(quelle.lastModified());
		FBefehl.executeDateiBefehl(new String[] { zeile }, ";", "MODIFIEDCOPY", false);
		assertEquals("xyz", new String(Files.readAllBytes(kopie.toPath()), "UTF-8"));
		FBefehl.executeDateiBefehl(new String[] { zeile }, ";", "COPY", false);
		assertEquals("abc", new String(Files.readAllBytes(kopie.toPath()), "UTF-8"));
	}
}

/*
 * Pins down rules of FFile and FDatei that the tools build on: reading lines with a chosen
 * charset, and how FFile, openBufferedReader and checkDatei handle a missing file or a directory.
 */
package de.dorrira.jfi.Uti;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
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

/** Regeln von FDatei und FFile, auf denen die Werkzeuge aufsetzen. */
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
		// In ISO-8859-1, ö and ß are single bytes that do not form valid UTF-8, so decoding the
		// same file as UTF-8 has to give a different first line.
		Files.write(f.toPath(), "Größe\nzwei\n".getBytes("ISO-8859-1"));
		assertArrayEquals(new String[] { "Größe", "zwei" }, new FFile(f.getPath()).inhaltToStringArray("ISO-8859-1"));
		assertNotEquals("Größe", new FFile(f.getPath()).inhaltToStringArray("UTF-8")[0]);
	}

	@Test
	public void fehlendeDatei() throws Exception
	{
		File fehlt = new File(tmp.getRoot(), "fehlt.txt");
		// A missing file yields an empty array, not null and not an exception.
		assertEquals(0, new FFile(fehlt.getPath()).inhaltToStringArray("UTF-8").length);
		assertNull(FDatei.openBufferedReader(fehlt.getPath()));
		// Kind D with R checks a readable file; the last argument is the label that appears in the
		// log message.
		assertEquals("", FDatei.checkDatei(fehlt.getPath(), 'D', 'R', "Eingabe"));
		assertTrue(protokoll.getText(), protokoll.getText().contains("Eingabe >" + fehlt.getPath() + "< kann nicht gelesen werden!"));
		// ein Verzeichnis ist lesbar, aber keine Datei
		assertEquals("", FDatei.checkDatei(tmp.getRoot().getPath(), 'D', 'R', "Eingabe"));
		assertTrue(protokoll.getText().contains("< ist keine Datei!"));
		// The same directory is accepted as kind V and comes back as its canonical path with a
		// trailing separator.
		assertEquals(tmp.getRoot().getCanonicalPath() + File.separator, FDatei.checkDatei(tmp.getRoot().getPath(), 'V', 'R', "Verz"));
	}
}

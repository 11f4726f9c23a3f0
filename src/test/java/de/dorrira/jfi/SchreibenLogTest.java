package de.dorrira.jfi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import de.dorrira.jfi.Uti.FProt;

/** SchreibenLog.main writes "time, separator, text" (or swapped) at the end, the start, or as the only line of a log file. */
public class SchreibenLogTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private JTextArea protokoll;

	@Before
	public void setUp()
	{
		protokoll = new JTextArea();
		FProt.instance().setTextArea(protokoll);
	}

	@After
	public void tearDown()
	{
		FProt.instance().setTextArea(null);
	}

	@Test
	public void zeileAnfuegen() throws Exception
	{
		File log = new File(tmp.getRoot(), "a.log");
		// The file does not exist yet; the first call has to create it.
		SchreibenLog.main(new String[] { "-D" + log.getPath(), "-Terste" });
		SchreibenLog.main(new String[] { "-D" + log.getPath(), "-Tzweite", "-S;", "-P" });
		List<String> zeilen = Files.readAllLines(log.toPath());
		assertEquals(2, zeilen.size());
		// without a separator a tab stands between time and text; with -P the text comes first
		assertTrue(zeilen.get(0), zeilen.get(0).matches("\\d+\\.\\d+\\.\\d{4} \\d+\\.\\d+\\.\\d+\terste"));
		assertTrue(zeilen.get(1), zeilen.get(1).matches("zweite;\\d+\\.\\d+\\.\\d{4} \\d+\\.\\d+\\.\\d+"));
		// Appending is confirmed in the log.
		assertTrue(protokoll.getText(), protokoll.getText().contains("angefuegt"));
	}

	@Test
	public void vorneEinfuegenUndUeberschreiben() throws Exception
	{
		File log = tmp.newFile("b.log");
		// Existing content; with -V the new line must go in front of it.
		Files.write(log.toPath(), "alt\n".getBytes());
		SchreibenLog.main(new String[] { "-D" + log.getPath(), "-Tneu", "-V" });
		List<String> zeilen = Files.readAllLines(log.toPath());
		assertEquals(2, zeilen.size());
		assertTrue(zeilen.get(0), zeilen.get(0).endsWith("\tneu"));
		assertEquals("alt", zeilen.get(1));

		// Overwrite wins over Prepend: only the new line stays
		SchreibenLog.main(new String[] { "-D" + log.getPath(), "-Tallein", "-O", "-V" });
		zeilen = Files.readAllLines(log.toPath());
		assertEquals(1, zeilen.size());
		assertTrue(zeilen.get(0), zeilen.get(0).endsWith("\tallein"));
	}
}

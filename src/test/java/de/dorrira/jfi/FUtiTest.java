/*
 * Runs FUti.main, which applies the function named by -F to an input file and writes the result to
 * an output file. The same five-line input, made in setUp, serves to check duplicate removal,
 * splitting into parts, prefixing and a missing input file. Results are read back line by line.
 */
package de.dorrira.jfi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import de.dorrira.jfi.Uti.FProt;

/** FUti.main runs a text function (chosen by its first letter) from an input file into an output file. */
public class FUtiTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private JTextArea protokoll;
	private File ein;

	@Before
	public void setUp() throws Exception
	{
		protokoll = new JTextArea();
		FProt.instance().setTextArea(protokoll);
		ein = tmp.newFile("ein.txt");
		// The input holds "b", "a", "B", "a", "c1": one exact repeat and one pair that differ only
		// in case.
		Files.write(ein.toPath(), Arrays.asList("b", "a", "B", "a", "c1"));
	}

	@After
	public void tearDown()
	{
		FProt.instance().setTextArea(null);
	}

	@Test
	public void doppelteZeilenLoeschen() throws Exception
	{
		File aus = new File(tmp.getRoot(), "aus.txt");
		// The second "a" goes, and the first occurrences keep their order; "B" stays because its
		// case differs from "b".
		FUti.main(new String[] { "-E" + ein.getPath(), "-A" + aus.getPath(), "-FD" });
		assertEquals(Arrays.asList("b", "a", "B", "c1"), Files.readAllLines(aus.toPath()));
		// With "Identisch", "B" is removed as well, so "b" and "B" count as the same line here.
		FUti.main(new String[] { "-E" + ein.getPath(), "-A" + aus.getPath(), "-FIdentisch" });
		assertEquals(Arrays.asList("b", "a", "c1"), Files.readAllLines(aus.toPath()));
	}

	@Test
	public void splittenInTeildateien() throws Exception
	{
		File aus = new File(tmp.getRoot(), "teil.txt");
		// -N2 puts two lines in each part, so five lines make three parts, named after the output
		// file with "_1", "_2" and "_3" added. Each part opens with a line giving the -SP text,
		// the part number, and its first and last line joined by " ::: ".
		FUti.main(new String[] { "-E" + ein.getPath(), "-A" + aus.getPath(), "-FS", "-N2", "-SPTeil" });
		assertEquals(Arrays.asList("Teil 1: b ::: a", "b", "a"), Files.readAllLines(new File(tmp.getRoot(), "teil_1.txt").toPath()));
		assertEquals(Arrays.asList("Teil 3: c1 ::: c1", "c1"), Files.readAllLines(new File(tmp.getRoot(), "teil_3.txt").toPath()));
		// Five lines need only three parts, so no fourth file is written.
		assertFalse(new File(tmp.getRoot(), "teil_4.txt").exists());
	}

	@Test
	public void splittenEinerLeerenDatei() throws Exception
	{
		// The input is emptied so that splitting has no lines at all.
		Files.write(ein.toPath(), new byte[0]);
		File aus = new File(tmp.getRoot(), "teil.txt");
		FUti.main(new String[] { "-E" + ein.getPath(), "-A" + aus.getPath(), "-FS", "-N2", "-SPTeil" });
		// Even with nothing to split, the output file named by -A must exist.
		assertTrue(protokoll.getText(), aus.exists());
	}

	@Test
	public void prefixUndFehlendeEingabe() throws Exception
	{
		File aus = new File(tmp.getRoot(), "pre.txt");
		FUti.main(new String[] { "-E" + ein.getPath(), "-A" + aus.getPath(), "-FP", "-X>", "-SX " });
		// The -X value ">" and the space in "-SX " are put before each line, so "b" becomes "> b".
		assertEquals("> b", Files.readAllLines(aus.toPath()).get(0));

		File fehlt = new File(tmp.getRoot(), "fehlt.txt");
		FUti.main(new String[] { "-E" + fehlt.getPath(), "-A" + aus.getPath(), "-FK" });
		assertTrue(protokoll.getText(), protokoll.getText().contains("Eingabedatei ist nicht vorhanden"));
		// The output file still holds the previous run's result, so a missing input leaves it
		// unchanged.
		assertEquals("> b", Files.readAllLines(aus.toPath()).get(0));
	}
}

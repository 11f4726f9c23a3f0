/*
 * Checks SucheStrings.main, which pairs each line of the -E file with matching lines of the -CD
 * check file. It writes each pair to the -A file, separated by a tab or by the -S character. The
 * check lines hold the search words at their start or end, so a word found inside a longer line
 * counts as a hit. -F chooses what is written: E writes the first hit per word, A writes every
 * hit, and F writes only the words without a hit, which are paired with "fehlt".
 */
package de.dorrira.jfi;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import de.dorrira.jfi.Uti.FProt;

/** SucheStrings.main looks each input line up in a check file made here. */
public class SucheStringsTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File such;
	private File check;
	private File aus;

	@Before
	public void setUp() throws Exception
	{
		FProt.instance().setTextArea(new JTextArea());
		such = schreiben("such.txt", "apfel\nbirne\nkiwi\n");
		check = schreiben("check.txt", "rote apfel\nbirne gelb\napfel gruen\n");
		aus = new File(tmp.getRoot(), "aus.txt");
	}

	@After
	public void tearDown()
	{
		FProt.instance().setTextArea(null);
		// The message level is reset along with the text area because FProt is shared by all
		// tests.
		FProt.instance().setMsgLevel(0);
	}

	private File schreiben(String name, String text) throws Exception
	{
		File datei = new File(tmp.getRoot(), name);
		Files.write(datei.toPath(), text.getBytes(StandardCharsets.US_ASCII));
		return datei;
	}

	private List<String> suche(String funktion) throws Exception
	{
		// Each call rewrites the output file. The second suche call in alleTrefferUndNurFehlende
		// returns the kiwi line alone.
		SucheStrings.main(new String[] { "-F" + funktion, "-E" + such.getPath(), "-CD" + check.getPath(), "-A" + aus.getPath() });
		return Files.readAllLines(aus.toPath(), StandardCharsets.US_ASCII);
	}

	@Test
	public void ersterTrefferOderFehlt() throws Exception
	{
		assertEquals(Arrays.asList("apfel\trote apfel", "birne\tbirne gelb", "kiwi\tfehlt"), suche("E"));
	}

	@Test
	public void alleTrefferUndNurFehlende() throws Exception
	{
		assertEquals(Arrays.asList("apfel\trote apfel", "apfel\tapfel gruen", "birne\tbirne gelb", "kiwi\tfehlt"), suche("A"));
		assertEquals(Arrays.asList("kiwi\tfehlt"), suche("F"));
	}

	@Test
	public void eigenesTrennzeichen() throws Exception
	{
		// Without -F the result matches function E: one line per word, with the first hit or
		// "fehlt".
		SucheStrings.main(new String[] { "-E" + such.getPath(), "-CD" + check.getPath(), "-A" + aus.getPath(), "-S;" });
		assertEquals(Arrays.asList("apfel;rote apfel", "birne;birne gelb", "kiwi;fehlt"), Files.readAllLines(aus.toPath(), StandardCharsets.US_ASCII));
	}
}

/*
 * Each test writes a small ASCII input file into a temporary folder, calls Spalten.main with
 * option strings, and compares the written lines in full. FProt gets a fresh JTextArea before each
 * test and null afterwards, so messages during main go to a throwaway area.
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

/** Spalten.main rearranges the columns of a delimited file after a Format. */
public class SpaltenTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Before
	public void setUp()
	{
		FProt.instance().setTextArea(new JTextArea());
	}

	@After
	public void tearDown()
	{
		FProt.instance().setTextArea(null);
	}

	private File datei(String name, String... zeilen) throws Exception
	{
		File f = new File(tmp.getRoot(), name);
		Files.write(f.toPath(), Arrays.asList(zeilen), StandardCharsets.US_ASCII);
		return f;
	}

	private List<String> lesen(File f) throws Exception
	{
		return Files.readAllLines(f.toPath(), StandardCharsets.US_ASCII);
	}

	@Test
	public void formatMitBereichUndLaufenderNummer() throws Exception
	{
		File ein = datei("ein.txt", "Kopf;Zeile;hier", "a;b;c", "d;e;f");
		File aus = new File(tmp.getRoot(), "aus.txt");
		// Traced: "Kopf;Zeile;hier" is absent from the output, so -U1 drops the first line. #3, #1
		// and #2 pick c, a and b, #T and #B both show as "|" here, and #L counts from 10 in steps
		// of 5, so the lines end with 10 and 15.
		Spalten.main(new String[] { "-E" + ein.getPath(), "-A" + aus.getPath(), "-SE;", "-SA|", "-U1", "-F#3#T#1#B#2 (#L)", "-LV10",
				"-LS5" });
		assertEquals(Arrays.asList("c|a|b (10)", "f|d|e (15)"), lesen(aus));
	}

	@Test
	public void lfdNrBisBestimmtDieZeilenzahl() throws Exception
	{
		File ein = datei("ein.txt", "a", "b", "c");
		File aus = new File(tmp.getRoot(), "aus.txt");
		// Numbering starts at 1 with step 1 and stops at -LB2, so the third input line "c"
		// produces no output.
		Spalten.main(new String[] { "-E" + ein.getPath(), "-A" + aus.getPath(), "-F#L #1", "-LV1", "-LB2", "-LS1" });
		assertEquals(Arrays.asList("1 a", "2 b"), lesen(aus));
	}

	@Test
	public void mergeUeberSchluesselspalteAuchMitErsterMergezeile() throws Exception
	{
		File ein = datei("ein.txt", "1;a;x", "2;b;y");
		File merge = datei("merge.txt", "1;A;", "3;C;z");
		File aus = new File(tmp.getRoot(), "aus.txt");
		// Key column 1 joins the files. "1;A;" overrides a with A, while its empty third column
		// leaves x. Key 2 has no merge line and stays, and key 3 exists only in the merge file, so
		// it is appended.
		Spalten.main(new String[] { "-E" + ein.getPath(), "-D" + merge.getPath(), "-KS1", "-N3", "-SE;", "-SA;", "-F#1#B#3",
				"-A" + aus.getPath() });
		assertEquals(Arrays.asList("1;A;x", "2;b;y", "3;C;z"), lesen(aus));
	}

	@Test
	public void mergeSchluesselDerAnfangEinesAnderenIst() throws Exception
	{
		File ein = datei("ein.txt", "1;a;x");
		File merge = datei("merge.txt", "12;L;m", "1;A;");
		File aus = new File(tmp.getRoot(), "aus.txt");
		// Key "1" must match the line "1;A;", not "12;L;m", which begins with the same digit; 12
		// is unmatched and so is appended.
		Spalten.main(new String[] { "-E" + ein.getPath(), "-D" + merge.getPath(), "-KS1", "-N3", "-SE;", "-SA;", "-F#1#B#3",
				"-A" + aus.getPath() });
		assertEquals(Arrays.asList("1;A;x", "12;L;m"), lesen(aus));
	}

	@Test
	public void pipeTrennzeichenUndLeereLetzteSpalte() throws Exception
	{
		File ein = datei("ein.txt", "1|a|", "2|b|c");
		File aus = new File(tmp.getRoot(), "aus.txt");
		// With -N3, the empty last column of "1|a|" is kept as an empty third column, giving
		// "1;a;".
		Spalten.main(new String[] { "-E" + ein.getPath(), "-A" + aus.getPath(), "-SE|", "-SA;", "-N3", "-F#1#B#3" });
		assertEquals(Arrays.asList("1;a;", "2;b;c"), lesen(aus));
	}
}

/*
 * Writes a recipe text as ISO-8859-1 into a temporary file, runs AufbereitenRezept.main with -E
 * for the input, -A for the output and the given switches, and reads the output back in the same
 * charset. With -FVZ the ingredients are expected to be numbered and split into tab-separated
 * amount and name columns. With -FVB lines are joined up to a blank line.
 */
package de.dorrira.jfi;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** AufbereitenRezept as a user starts it: a recipe text from a file made here, prepared into columns. */
public class AufbereitenRezeptTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private List<String> aufbereiten(String text, String... schalter) throws Exception {
		File ein = tmp.newFile();
		Files.write(ein.toPath(), text.getBytes(StandardCharsets.ISO_8859_1));
		File aus = new File(tmp.getRoot(), ein.getName() + ".aus");
		// Two slots for the fixed input and output switches, then the caller's switches copied in
		// behind them.
		String[] args = new String[schalter.length + 2];
		args[0] = "-E" + ein;
		args[1] = "-A" + aus;
		System.arraycopy(schalter, 0, args, 2, schalter.length);
		AufbereitenRezept.main(args);
		return Files.readAllLines(aus.toPath(), StandardCharsets.ISO_8859_1);
	}

	@Test
	public void zutatenInSpaltenMitNummer() throws Exception {
		// Expected: "Gramm" becomes "g" and "Essloeffel" becomes "EL"; a comma splits one line
		// into entries 4 and 5; leading spaces go; a line without an amount gets an empty middle
		// column; "Zwiebel- wuerfel" is joined into one word.
		List<String> z = aufbereiten("200 Gramm Mehl\n  3   Eier\nSalz\n2 Essloeffel Zucker, 1 Prise Salz\n1 Zwiebel- wuerfel\n", "-FVZ");
		assertEquals("1\t200 g\tMehl", z.get(0));
		assertEquals("2\t3\tEier", z.get(1));
		assertEquals("3\t\tSalz", z.get(2));
		assertEquals("4\t2 EL\tZucker", z.get(3));
		assertEquals("5\t1 Prise\tSalz", z.get(4));
		assertEquals("6\t1\tZwiebelwuerfel", z.get(5));
	}

	@Test
	public void verbindenZeilenBisZurLeerzeileOhneTabs() throws Exception {
		List<String> z = aufbereiten("Teig\nkneten\n\nBacken- zeit 20 Minuten\n", "-FVB");
		// Three lines: "Teig" and "kneten" joined with a space, the blank line kept, and the
		// hyphen break in "Backen- zeit" closed.
		assertEquals(3, z.size());
		assertEquals("Teig kneten", z.get(0));
		assertEquals("", z.get(1));
		assertEquals("Backenzeit 20 Minuten", z.get(2));
	}
}

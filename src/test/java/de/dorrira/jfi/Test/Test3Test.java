/*
 * Runs Test3.main end to end on a two-line tab-separated input in a temporary folder, then checks
 * the trackpoint lines it writes to the output path and that the input still holds the same text
 * afterwards.
 */
package de.dorrira.jfi.Test;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Test3: Zeilen mit Koordinaten werden zu Trackpoints (ohne Abfrage von Koordinaten). */
public class Test3Test
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void zeilenMitKoordinatenWerdenTrackpoints() throws Exception
	{
		final File ein = tmp.newFile("orte.txt");
		// The output file is not created beforehand, so Test3.main has to create it.
		final File aus = new File(tmp.getRoot(), "track.txt");
		// Input columns are latitude, longitude, a third field, date, country, place, a value,
		// city and state. The second line leaves the third field empty, and the expected output
		// turns it into 0. The date's space becomes T, the country is replaced by 0, and the text
		// fields are joined in the order city, place, state, value, e.g. Muenchen Marienplatz
		// Bayern 519,5.
		Files.write(ein.toPath(), ("48.1\t11.5\t0\t2019-04-01 10:00:00\tDE\tMarienplatz\t519,5\tMuenchen\tBayern\n"
				+ "47.5\t10.7\t\t2019-04-02 11:30:00\tDE\tFuessen\t800\tFuessen\tBayern\n").getBytes(StandardCharsets.UTF_8));

		Test3.main(new String[] { ein.getPath(), aus.getPath() });

		final List<String> zeilen = Files.readAllLines(aus.toPath(), StandardCharsets.UTF_8);
		assertEquals(2, zeilen.size());
		assertEquals("48.1\t11.5\t0\t2019-04-01T10:00:00\t0\tMuenchen Marienplatz Bayern 519,5", zeilen.get(0));
		assertEquals("47.5\t10.7\t0\t2019-04-02T11:30:00\t0\tFuessen Fuessen Bayern 800", zeilen.get(1));
		// die Eingabe wird unveraendert wieder geschrieben
		assertEquals("47.5\t10.7\t\t2019-04-02 11:30:00\tDE\tFuessen\t800\tFuessen\tBayern",
				Files.readAllLines(ein.toPath(), StandardCharsets.UTF_8).get(1).trim());
	}
}

/*
 * Runs RenameMedien.main on a folder of two exiftool-tagged JPEGs from setUp, with a fresh home
 * per test, and checks the resulting file names and the messages in the text area. Both photos
 * carry the same model and serial number, but their recording times run against their file
 * numbers.
 */
package de.dorrira.jfi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import de.dorrira.jfi.Uti.FProt;

/** RenameMedien as a user starts it: photos tagged by exiftool are renamed by recording time. */
public class RenameMedienTest {

	// exiftool gets the ExiftoolParameter of the user values below user.home: a fresh home for the test
	@Rule
	public FrischesHome tmp = new FrischesHome();

	private final JTextArea protokoll = new JTextArea();
	private File verz;

	@Before
	public void setUp() throws Exception {
		FProt.instance().setTextArea(protokoll);
		verz = tmp.newFolder("fotos");
		// IMG_0001 wurde spaeter aufgenommen als IMG_0002
		foto("IMG_0001.jpg", "Canon EOS M50", "2022:06:01 10:00:00");
		foto("IMG_0002.jpg", "Canon EOS M50", "2022:05:20 09:00:00");
	}

	@After
	public void tearDown() {
		FProt.instance().setTextArea(null);
	}

	private void foto(String name, String modell, String datum) throws Exception {
		MedienTestdaten.exiftool(MedienTestdaten.jpeg(new File(verz, name), 64, 48), "-Model=" + modell,
				"-SerialNumber=223030000769", "-DateTimeOriginal=" + datum);
	}

	private String[] namen() {
		String[] namen = verz.list();
		// File.list has no fixed order, so the names are sorted before indexing.
		Arrays.sort(namen);
		return namen;
	}

	@Test
	public void sortierbareNamenListenDasVerzeichnisChronologisch() {
		RenameMedien.main(new String[] { "-V" + verz, "-FR", "-SN" });
		String[] namen = namen();
		assertEquals(protokoll.getText(), 2, namen.length);
		// -SN gives names that sort by recording time: 0002 was taken earlier, so it comes first
		// although its number is higher.
		assertTrue(Arrays.toString(namen), namen[0].endsWith("_M50_0002.jpg"));
		assertTrue(Arrays.toString(namen), namen[1].endsWith("_M50_0001.jpg"));
	}

	@Test
	public void sortierbarerNameOhneGueltigesDatumErbtKeinDatum() throws Exception {
		// With -n the text is written as is, so the photo has no valid recording time, and its
		// sortable name must start with the model part with no date in front.
		MedienTestdaten.exiftool(new File(verz, "IMG_0002.jpg"), "-n", "-DateTimeOriginal=unbekannt");
		RenameMedien.main(new String[] { "-V" + verz, "-FR", "-SN" });
		String[] namen = namen();
		assertTrue(Arrays.toString(namen), namen[0].startsWith("M50_") && namen[0].endsWith("_0002.jpg"));
	}

	@Test
	public void imageHistoryMitSequenzDesAufnahmejahres() {
		RenameMedien.main(new String[] { "-V" + verz, "-FT", "-W" });
		assertTrue(protokoll.getText(), protokoll.getText().contains("-XMP:ImageHistory=201-0001"));
	}

	@Test
	public void testModusZeigtNurDenNeuenNamen() {
		RenameMedien.main(new String[] { "-V" + verz, "-FT" });
		assertEquals(Arrays.asList("IMG_0001.jpg", "IMG_0002.jpg"), Arrays.asList(namen()));
		// -FT without -SN leaves the files as they are and only logs the target name: the model
		// part, the two-digit year 22 and the image number.
		assertTrue(protokoll.getText(), protokoll.getText().contains("IMG_0001.jpg -> M50_22_0001.jpg to rename"));
	}

	@Test
	public void unbekannteKameraBleibtUnveraendert() throws Exception {
		foto("IMG_0003.jpg", "Fremdkamera X", "2022:05:21 09:00:00");
		RenameMedien.main(new String[] { "-V" + verz, "-FR" });
		assertTrue(Arrays.asList(namen()).contains("IMG_0003.jpg"));
		// A model the program does not know keeps its file name and is reported as not decidable.
		assertTrue(protokoll.getText(), protokoll.getText().contains("IMG_0003.jpg rename nicht entscheidbar"));
	}
}

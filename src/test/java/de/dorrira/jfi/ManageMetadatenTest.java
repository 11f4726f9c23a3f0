/*
 * Runs ManageMetadaten.main twice per test on a media folder whose one subfolder holds a JPEG
 * tagged by exiftool: -FU writes the check file .files.txt into the subfolder, and -FT compares
 * the folder against it and reports the outcome in the message text area. Between the runs the
 * text area is cleared, so only the second run's messages are checked.
 */
package de.dorrira.jfi;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import de.dorrira.jfi.Uti.FProt;

/** ManageMetadaten as a user starts it: the check file of a photo folder is written through exiftool, then compared. */
public class ManageMetadatenTest {

	// exiftool gets the ExiftoolParameter of the user values below user.home: a fresh home for the test
	@Rule
	public FrischesHome tmp = new FrischesHome();

	private final JTextArea protokoll = new JTextArea();
	private File verz;
	private File reise;

	@Before
	public void setUp() throws Exception {
		FProt.instance().setTextArea(protokoll);
		verz = tmp.newFolder("medien");
		reise = new File(verz, "reise");
		reise.mkdir();
		// The XMP title set here is what the exif line of the check file must carry.
		MedienTestdaten.exiftool(MedienTestdaten.jpeg(new File(reise, "strand.jpg"), 64, 48), "-XMP:Title=Am Strand");
	}

	@After
	public void tearDown() {
		FProt.instance().setTextArea(null);
	}

	@Test
	public void updateSchreibtCheckdateiUndTestErkenntKeineAenderung() throws Exception {
		ManageMetadaten.main(new String[] { "-V" + verz, "-FU", "-PH", "-KH" });
		List<String> check = Files.readAllLines(new File(reise, ".files.txt").toPath(), StandardCharsets.UTF_8);
		assertTrue(check.toString(), check.get(0).startsWith("header\t"));
		assertTrue(check.toString(), check.stream().anyMatch(z -> z.startsWith("exif\tstrand") && z.contains("Am Strand")));
		// The check file is tab-separated: a header line first, an exif line per photo starting
		// with its base name, and files lines ending in the file name and a tab.
		assertTrue(check.toString(), check.stream().anyMatch(z -> z.startsWith("files\t") && z.endsWith("\tstrand.jpg\t")));

		protokoll.setText("");
		ManageMetadaten.main(new String[] { "-V" + verz, "-FT", "-PH", "-KH" });
		assertTrue(protokoll.getText(), protokoll.getText().contains("Fotos in >" + reise + "< sind nicht veraendert"));
	}

	@Test
	public void testErkenntNeueDateiAlsAenderung() throws Exception {
		ManageMetadaten.main(new String[] { "-V" + verz, "-FU", "-PH", "-KH" });
		// A second photo added after the update must make the compare report the folder as
		// changed.
		MedienTestdaten.jpeg(new File(reise, "berg.jpg"), 64, 48);
		protokoll.setText("");
		ManageMetadaten.main(new String[] { "-V" + verz, "-FT", "-PH", "-KH" });
		assertTrue(protokoll.getText(), protokoll.getText().contains("Fotos in >" + reise + "< sind veraendert"));
	}
}

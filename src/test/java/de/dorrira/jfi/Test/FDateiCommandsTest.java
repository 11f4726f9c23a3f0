package de.dorrira.jfi.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import de.dorrira.jfi.Uti.FProt;

/** Die Kommandos TestFDatei (FDatei.checkDatei ueber FParam) und TestFFile (FFile.listjfi) auf Dateien des Tests. */
public class FDateiCommandsTest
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
	public void testFDateiPrueftLesenUndSchreiben() throws Exception
	{
		File vz = tmp.newFolder("vz");
		File a = new File(vz, "a.txt");
		Files.write(a.toPath(), "hallo".getBytes("UTF-8"));
		File fehlt = new File(vz, "fehlt.txt");
		File neu = new File(tmp.getRoot(), "neu/b.txt");

		TestFDatei.main(new String[] { "-DRN" + a.getPath(), "-DRB" + fehlt.getPath(), "-DWN" + neu.getPath(), "-VRB" + vz.getPath(), "-zp" });

		String text = protokoll.getText();
		assertTrue(text, text.contains(">" + fehlt.getPath() + "< kann nicht gelesen werden!"));
		assertTrue(text, text.contains(": " + a.getPath() + "\n"));                                   // N: Name wie eingegeben
		assertTrue(text, text.contains(": " + vz.getCanonicalPath() + File.separator + "\n"));        // B: voller Pfad, Verzeichnis mit Separator
		assertTrue("fehlende Verzeichnisstruktur zum Schreiben angelegt", neu.getParentFile().isDirectory());
		assertFalse(neu.exists());
	}

	@Test
	public void testFFileListetMitAuswahl() throws Exception
	{
		File vz = tmp.newFolder("liste");
		Files.write(new File(vz, "a.txt").toPath(), "a".getBytes("UTF-8"));
		Files.write(new File(vz, "b.log").toPath(), "b".getBytes("UTF-8"));
		new File(vz, "sub").mkdir();
		Files.write(new File(vz, "sub/c.txt").toPath(), "c".getBytes("UTF-8"));

		TestFFile.main(new String[] { "-V" + vz.getPath(), "-FA", "-A.*\\.txt" });

		String text = protokoll.getText();
		assertTrue(text, text.contains("sub" + File.separator + "c.txt"));
		assertTrue(text, text.contains(new File(vz, "a.txt").getPath()));
		assertFalse(text, text.contains("b.log"));
	}
}

/*
 * Exercises TestFDatei and, through it, FDatei.checkDatei, which checks a path against a kind code
 * and returns the accepted form, or an empty string on failure. Each code has three letters: V for
 * a directory or D for a file, then R to read or W to write, then N, B or K, as the two tests use
 * them. The first test runs main with -zp and reads the log. The second builds the object, applies
 * the arguments, and checks both the returned paths and what was created in the temporary folder.
 */
package de.dorrira.jfi.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import de.dorrira.jfi.Uti.FProt;

/** TestFDatei, der Testtreiber von FDatei.checkDatei, mit den Arten aus TestFDatei.par. */
public class TestFDateiTest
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
		FProt.instance().setMsgLevel(0);
	}

	@Test
	public void mainZeigtDieGeprueftenDateien() throws Exception
	{
		final File datei = tmp.newFile("a.txt");
		// -DRB names an existing file, so the log is expected to show its canonical path. -DRN
		// names a file that does not exist, and it must be reported as unreadable.
		TestFDatei.main(new String[] { "-zp", "-DRB" + datei.getPath(), "-DRN" + tmp.getRoot() + "/fehlt.txt" });
		final String text = protokoll.getText();
		assertTrue(text, text.contains(": " + datei.getCanonicalPath()));
		assertTrue(text, text.contains("DRN >" + tmp.getRoot() + "/fehlt.txt< kann nicht gelesen werden!"));
	}

	@Test
	public void lesenSchreibenUndAnlegenJeNachArt() throws Exception
	{
		final File dir = tmp.newFolder("in");
		// None of neu, a and b exist yet, so W has to create the whole chain.
		final String neu = tmp.getRoot() + "/neu/a/b";
		final String ohne = tmp.getRoot() + "/ohne/c";
		// Neither the folder fuer nor datei.txt exists. DWN is expected to create only the parent
		// directory.
		final File datei = new File(tmp.getRoot(), "fuer/datei.txt");
		// The directory paths end in /. so that N, which keeps the input as given, can be told
		// apart from B, which resolves the dot to a canonical path.
		final TestFDatei t = new TestFDatei(new String[] { "-VRN" + dir.getPath() + "/.", "-VRB" + dir.getPath() + "/.",
				"-VWB" + neu, "-VWK" + ohne, "-DRB" + dir.getPath(), "-DWN" + datei.getPath() });
		t.setWerteAusArgTab();
		assertEquals(dir.getPath() + "/.", t.getVRN());                     // N: Eingabe bleibt
		assertEquals(dir.getCanonicalPath() + File.separator, t.getVRB());  // B: voller Pfad mit Trenner
		assertTrue(new File(neu).isDirectory());                           // W legt an
		assertEquals(ohne + File.separator, t.getVWK());
		assertFalse(new File(ohne).exists());                              // K legt nicht an
		assertTrue(datei.getParentFile().isDirectory());                   // W bei Datei: das Verzeichnis wird angelegt,
		assertFalse(datei.exists());                                       // die Datei nicht
		assertEquals("", t.getDRB());                                      // Verzeichnis ist keine Datei
		assertTrue(protokoll.getText(), protokoll.getText().contains("ist keine Datei!"));
	}
}

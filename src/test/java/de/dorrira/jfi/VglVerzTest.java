/*
 * Runs VglVerz.main on a primary folder p and a secondary folder s, both built before each test,
 * and checks that s is brought to p's content, also under the options -G and -T. p holds a.txt
 * with "1" and sub/b.txt with "22". s holds an a.txt of different size, an extra weg.txt and an
 * empty folder alt. Paths are passed without a trailing separator, and one check makes sure no
 * file such as sa.txt appears next to s.
 */
package de.dorrira.jfi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import de.dorrira.jfi.Uti.FProt;

/** VglVerz.main brings a secondary folder made here to the state of the primary folder. */
public class VglVerzTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private JTextArea protokoll;
	private File prim;
	private File sek;

	@Before
	public void setUp() throws Exception
	{
		protokoll = new JTextArea();
		FProt.instance().setTextArea(protokoll);
		prim = tmp.newFolder("p");
		sek = tmp.newFolder("s");
		// p/a.txt has 1 byte and s/a.txt has 3 bytes, so a.txt counts as one file to renew.
		schreiben(new File(prim, "a.txt"), "1");
		new File(prim, "sub").mkdir();
		schreiben(new File(prim, "sub/b.txt"), "22");
		schreiben(new File(sek, "a.txt"), "111");
		schreiben(new File(sek, "weg.txt"), "x");
		new File(sek, "alt").mkdir();
	}

	@After
	public void tearDown()
	{
		FProt.instance().setTextArea(null);
		FProt.instance().setMsgLevel(0);
	}

	private void schreiben(File datei, String text) throws Exception
	{
		// US-ASCII stores each character as one byte, so file sizes equal the text lengths.
		Files.write(datei.toPath(), text.getBytes(StandardCharsets.US_ASCII));
	}

	@Test
	public void spiegeltPrimaerInSekundaerOhneAbschliessendesTrennzeichen() throws Exception
	{
		VglVerz.main(new String[] { "-P" + prim.getPath(), "-S" + sek.getPath() });
		assertEquals("22", new String(Files.readAllBytes(new File(sek, "sub/b.txt").toPath()), StandardCharsets.US_ASCII));
		assertEquals("1", new String(Files.readAllBytes(new File(sek, "a.txt").toPath()), StandardCharsets.US_ASCII));
		assertFalse(new File(sek, "weg.txt").exists());
		assertFalse(new File(sek, "alt").exists());
		// sa.txt is what s and a.txt would give if joined without a separator, landing in the
		// parent folder.
		assertFalse("nichts neben Sekundaer", new File(tmp.getRoot(), "sa.txt").exists());
		// A second run over the now matching folders is expected to report them as identical.
		VglVerz.main(new String[] { "-P" + prim.getPath(), "-S" + sek.getPath() });
		assertTrue(protokoll.getText(), protokoll.getText().contains(" identisch"));
	}

	@Test
	public void grenzenBeachtenNimmtAlleDateienImBereichDesSekundaer() throws Exception
	{
		// c.txt is the same in both folders, while b.txt exists only in p; with -G it still has to
		// be copied to s.
		schreiben(new File(prim, "b.txt"), "2");
		schreiben(new File(prim, "c.txt"), "3");
		schreiben(new File(sek, "c.txt"), "3");
		VglVerz.main(new String[] { "-P" + prim.getPath(), "-S" + sek.getPath(), "-G" });
		assertTrue(protokoll.getText(), new File(sek, "b.txt").exists());
	}

	@Test
	public void grenzenBeachtenOhneVerzeichnisImBereich()
	{
		// With -G, the directory sub, which s lacks, is expected not to be counted for creation.
		// -T only counts and changes nothing.
		VglVerz.main(new String[] { "-P" + prim.getPath(), "-S" + sek.getPath(), "-G", "-T" });
		String text = protokoll.getText();
		assertTrue(text, text.contains("Verzeichnisse zu erstellen : 0"));
		assertFalse(new File(sek, "sub").exists());
	}

	@Test
	public void testmodusZaehltNurDieAenderungen()
	{
		// Without -G, sub/b.txt is the one file to create and a.txt the one to renew. Test mode
		// leaves weg.txt in place and does not create sub.
		VglVerz.main(new String[] { "-P" + prim.getPath(), "-S" + sek.getPath(), "-T" });
		String text = protokoll.getText();
		assertTrue(text, text.contains("Dateien       zu erstellen : 1"));
		assertTrue(text, text.contains("              zu erneuern  : 1"));
		assertTrue(new File(sek, "weg.txt").exists());
		assertFalse(new File(sek, "sub").exists());
	}
}

/*
 * Runs KonkatDateien.main with -E naming a list file of paths and -A naming the output, then
 * checks the output lines. Messages go to a fresh JTextArea set in setUp; tearDown removes it and
 * resets the message level so later tests start from the default.
 */
package de.dorrira.jfi;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import de.dorrira.jfi.Uti.FProt;

/** KonkatDateien.main joins the files listed in an input file made here. */
public class KonkatDateienTest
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
		FProt.instance().setMsgLevel(0);
	}

	private File schreiben(String name, String text) throws Exception
	{
		File datei = new File(tmp.getRoot(), name);
		Files.write(datei.toPath(), text.getBytes(StandardCharsets.US_ASCII));
		return datei;
	}

	@Test
	public void fuegtDieDateienDerListeZusammen() throws Exception
	{
		File a = schreiben("a.txt", "eins\nzwei\n");
		File b = schreiben("b.txt", "drei\n");
		// The list names b before a, so the output must follow list order rather than file name
		// order: drei, then eins, zwei.
		File liste = schreiben("liste.txt", b.getPath() + "\n" + a.getPath() + "\n");
		File aus = new File(tmp.getRoot(), "aus.txt");
		KonkatDateien.main(new String[] { "-E" + liste.getPath(), "-A" + aus.getPath() });
		assertEquals(Arrays.asList("drei", "eins", "zwei"), Files.readAllLines(aus.toPath(), StandardCharsets.US_ASCII));
	}
}

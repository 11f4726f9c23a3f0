/*
 * Drives TestFFile.main against a fixed tree and inspects either the log or an output file. The
 * tree holds a.txt of 6 bytes, c.txt of 2 bytes and an empty sub/b.jpg. In the arguments, -V gives
 * the directory and -F the function: A lists, S sorts and D writes to a file. -A gives a
 * regular-expression selection and -ED turns it into an exclusion, as the assertions show.
 */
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

/** TestFFile, der Testtreiber von FFile: Auflisten, Auswahl und Sortieren eines Verzeichnisses. */
public class TestFFileTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private JTextArea protokoll;

	@Before
	public void setUp() throws Exception
	{
		protokoll = new JTextArea();
		FProt.instance().setTextArea(protokoll);
		// The sizes differ so that sorting by size has a fixed order: c.txt (2 bytes) comes before
		// a.txt (6 bytes) when ascending.
		Files.write(tmp.newFile("a.txt").toPath(), "123456".getBytes());
		Files.write(tmp.newFile("c.txt").toPath(), "12".getBytes());
		// b.jpg sits one level down, so listings have to show the relative name sub/b.jpg, and the
		// pattern .*\.txt must leave it out.
		new File(tmp.newFolder("sub"), "b.jpg").createNewFile();
	}

	@After
	public void tearDown()
	{
		FProt.instance().setTextArea(null);
		FProt.instance().setMsgLevel(0);
	}

	@Test
	public void funktionAListetRelativUndAbsolut()
	{
		TestFFile.main(new String[] { "-V" + tmp.getRoot(), "-FA" });
		final String text = protokoll.getText();
		assertTrue(text, text.contains("nurNamen, VerzeichnisRelativ"));
		assertTrue(text, text.contains("]sub/b.jpg"));
		assertTrue(text, text.contains("]" + tmp.getRoot() + "/a.txt"));
	}

	@Test
	public void auswahlUndExcludeUndSortierungNachGroesse()
	{
		TestFFile.main(new String[] { "-V" + tmp.getRoot(), "-FS", "-A.*\\.txt" });
		String text = protokoll.getText();
		assertFalse(text, text.contains("b.jpg"));
		// Cuts the log between the ascending size heading and the following date heading, so the
		// index comparison sees only the size ordering. Both headings must be present in this
		// order.
		final String groesse = text.substring(text.indexOf("Groesse, A"), text.indexOf("Datum, A"));
		assertTrue(groesse, groesse.indexOf("c.txt") < groesse.indexOf("a.txt"));
		final String absteigend = text.substring(text.indexOf("Groesse, D"), text.indexOf("Datum, D"));
		assertTrue(absteigend, absteigend.indexOf("a.txt") < absteigend.indexOf("c.txt"));

		// The first run's log contains a.txt, so clearing it lets the second run be checked on its
		// own.
		protokoll.setText("");
		// With -ED the files matched by -A are excluded: the txt files drop out and b.jpg remains.
		TestFFile.main(new String[] { "-V" + tmp.getRoot(), "-FA", "-A.*\\.txt", "-ED" });
		text = protokoll.getText();
		assertTrue(text, text.contains("b.jpg"));
		assertFalse(text, text.contains("a.txt"));
	}

	@Test
	public void funktionDSchreibtNurInDatei() throws Exception
	{
		File liste = new File(tmp.newFolder("aus"), "liste.txt");
		TestFFile.main(new String[] { "-V" + tmp.getRoot(), "-FD", "-D" + liste });
		// Each line is tab separated and has a file name followed by its absolute directory, e.g.
		// a.txt, then the temporary root.
		final String text = String.join("\n", Files.readAllLines(liste.toPath()));
		assertTrue(text, text.contains("\ta.txt\t" + tmp.getRoot()));
		assertTrue(text, text.contains("\tb.jpg\t" + tmp.getRoot() + "/sub"));
		// Function D must not also echo the list into the log.
		assertFalse(protokoll.getText(), protokoll.getText().contains("a.txt"));
	}
}

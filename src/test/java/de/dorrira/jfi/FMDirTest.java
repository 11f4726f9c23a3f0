/*
 * Runs FMDir.main with a base folder, a name prefix and a number range, then compares the sorted
 * names of the folders created. It also reads the log messages for a swapped range and a missing
 * base folder.
 */
package de.dorrira.jfi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import de.dorrira.jfi.Uti.FProt;

/** FMDir.main creates numbered folders below a folder made here. */
public class FMDirTest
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

	private String[] inhalt(File verz)
	{
		String[] namen = verz.list();
		// File.list returns names in no fixed order, so they are sorted before comparing.
		Arrays.sort(namen);
		return namen;
	}

	@Test
	public void erzeugtNummerierteVerzeichnisseMitFuehrendenNullen()
	{
		// The range runs from 8 to 11, and 11 has two digits, so 8 and 9 get a leading zero: d08,
		// d09, d10, d11.
		FMDir.main(new String[] { "-V" + tmp.getRoot().getPath(), "-Pd", "-U8", "-O11" });
		assertArrayEquals(new String[] { "d08", "d09", "d10", "d11" }, inhalt(tmp.getRoot()));
		assertTrue(protokoll.getText(), protokoll.getText().contains("4 Verzeichnisse erstellt, 0 Verzeichnis nicht erstellt"));
	}

	@Test
	public void bisKleinerVonWirdAufVonGesetzt()
	{
		// The end 2 lies below the start 5, so it is set to 5 and only k5 is made, with one digit
		// and no padding.
		FMDir.main(new String[] { "-V" + tmp.getRoot().getPath(), "-Pk", "-U5", "-O2" });
		assertArrayEquals(new String[] { "k5" }, inhalt(tmp.getRoot()));
		assertTrue(protokoll.getText(), protokoll.getText().contains("Wert von Bis >2< ist kleiner als Wert von Von >5<"));
	}

	@Test
	public void fehlendesBasisverzeichnisErzeugtNichts()
	{
		File fehlt = new File(tmp.getRoot(), "fehlt");
		// The base folder does not exist, so main only logs that and creates nothing, not even the
		// base.
		FMDir.main(new String[] { "-V" + fehlt.getPath(), "-Pd" });
		assertTrue(protokoll.getText(), protokoll.getText().contains(">" + fehlt.getPath() + "< ist kein Verzeichnis"));
		assertTrue(!fehlt.exists());
	}
}

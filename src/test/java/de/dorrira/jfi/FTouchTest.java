/*
 * Runs FTouch.main to set file modification times, either to an absolute day and time or shifted
 * relative to each file's own time. It then compares lastModified in milliseconds. The log is sent
 * to a text area that the tests never read.
 */
package de.dorrira.jfi;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.text.SimpleDateFormat;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import de.dorrira.jfi.Uti.FProt;

/** FTouch.main changes the modification time of files made here. */
public class FTouchTest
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

	@Test
	public void setztTagUndZeitFuerAlleDateienEinesVerzeichnisses() throws Exception
	{
		File a = tmp.newFile("a.txt");
		File sub = tmp.newFolder("sub");
		File b = new File(sub, "b.txt");
		b.createNewFile();
		long vorher = b.lastModified();
		// -B gives the base folder, -T the day and -U the time; without -D only files directly in
		// the base are changed.
		FTouch.main(new String[] { "-B" + tmp.getRoot().getPath(), "-T1.2.2020", "-U10:30" });
		// SimpleDateFormat uses the default time zone, the one the expected time is computed in,
		// with seconds set to 0.
		long soll = new SimpleDateFormat("d.M.y H:m:s").parse("1.2.2020 10:30:00").getTime();
		assertEquals(soll, a.lastModified());
		assertEquals("ohne -D bleiben Unterverzeichnisse unberuehrt", vorher, b.lastModified());
		// With -D the file in sub gets the same time too.
		FTouch.main(new String[] { "-B" + tmp.getRoot().getPath(), "-T1.2.2020", "-U10:30", "-D" });
		assertEquals(soll, b.lastModified());
	}

	@Test
	public void addMinutenVerschiebtRelativZurEigenenZeit() throws Exception
	{
		File a = tmp.newFile("a.txt");
		a.setLastModified(1_600_000_000_000L);
		// Minus 90 minutes is 90 * 60,000 = 5,400,000 ms taken from the file's own time.
		FTouch.main(new String[] { "-B" + a.getPath(), "-AMN-90" });
		assertEquals(1_600_000_000_000L - 90 * 60_000L, a.lastModified());
	}

	@Test
	public void addSekundenUndMillisekundenVerschiebenRelativ() throws Exception
	{
		File a = tmp.newFile("a.txt");
		a.setLastModified(1_600_000_000_000L);
		// +30 seconds adds 30,000 ms, giving 1,600,000,030,000.
		FTouch.main(new String[] { "-B" + a.getPath(), "-AS30" });
		assertEquals(1_600_000_030_000L, a.lastModified());
		// The shift starts from the time just set: 1,600,000,030,000 - 250 = 1,600,000,029,750.
		FTouch.main(new String[] { "-B" + a.getPath(), "-AMS-250" });
		assertEquals(1_600_000_029_750L, a.lastModified());
	}
}

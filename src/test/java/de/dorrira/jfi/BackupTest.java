/*
 * Runs Backup.main on a temporary source folder holding a.txt and sub/b.txt, with an empty target
 * folder, and steers it through a one-line tab-separated control file. The tests check a mirror at
 * level 1, then a full backup followed by an incremental one at level 3 in the target's name_Extra
 * folder with a restore up to the end of today, and finally the rejection of a restore given no
 * date. FProt's text area and message level are reset after each test.
 */
package de.dorrira.jfi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** Backup.main driven by a control file made here (no database, no rsync/robocopy needed). */
public class BackupTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private JTextArea protokoll;
	private File quelle;
	private File ziel;

	@Before
	public void setUp() throws Exception
	{
		protokoll = new JTextArea();
		FProt.instance().setTextArea(protokoll);
		quelle = tmp.newFolder("quelle");
		ziel = tmp.newFolder("ziel");
		schreiben(new File(quelle, "a.txt"), "a");
		new File(quelle, "sub").mkdir();
		schreiben(new File(quelle, "sub/b.txt"), "b");
		// the backup times are kept to the second: files older than the full backup's second
		long vorher = System.currentTimeMillis() - 10000;
		new File(quelle, "a.txt").setLastModified(vorher);
		new File(quelle, "sub/b.txt").setLastModified(vorher);
	}

	@After
	public void tearDown()
	{
		FProt.instance().setTextArea(null);
		FProt.instance().setMsgLevel(0);
	}

	private void schreiben(File datei, String text) throws Exception
	{
		Files.write(datei.toPath(), text.getBytes(StandardCharsets.US_ASCII));
	}

	/** control line: Verz, Pfad, Ziel, Stufe, Tage bis naechster Fullbackup, Medium */
	private File steuerung(String zielName, int stufe, int tage) throws Exception
	{
		File datei = new File(tmp.getRoot(), "steuerung.txt");
		// The last column, Medium, is left empty.
		schreiben(datei, quelle.getPath() + "\t" + ziel.getPath() + "\t" + zielName + "\t" + stufe + "\t" + tage + "\t\n");
		return datei;
	}

	@Test
	public void stufe1SpiegeltDasVerzeichnis() throws Exception
	{
		// Level 1 with 0 days is expected to copy the whole tree, subfolder included, into
		// ziel/spiegel.
		Backup.main(new String[] { "-DF", "-DS" + steuerung("spiegel", 1, 0).getPath() });
		assertTrue(new File(ziel, "spiegel/a.txt").exists());
		assertTrue(new File(ziel, "spiegel/sub/b.txt").exists());
	}

	@Test
	public void inkrementellNachFullbackupUndRestore() throws Exception
	{
		File steuerung = steuerung("voll", 3, 7);
		Backup.main(new String[] { "-DF", "-DS" + steuerung.getPath() });
		File extra = new File(ziel, "voll_Extra");
		// After the first run the Extra folder must hold two entries; sorting puts the entry
		// ending in _F before "_alles".
		String[] erste = extra.list();
		Arrays.sort(erste);
		assertEquals(2, erste.length);
		assertTrue(erste[0], erste[0].endsWith("_F"));
		assertEquals("_alles", erste[1]);

		// Backup times are kept to the second, so waiting over a second makes c.txt newer than the
		// full backup.
		Thread.sleep(1100);
		schreiben(new File(quelle, "sub/c.txt"), "c");
		Backup.main(new String[] { "-DF", "-DS" + steuerung.getPath() });
		String[] zweite = extra.list();
		Arrays.sort(zweite);
		assertEquals(3, zweite.length);
		assertTrue(zweite[1], zweite[1].endsWith("_I"));
		// The incremental backup must hold only the new c.txt under sub, not the unchanged a.txt
		// or sub/b.txt.
		assertArrayEquals("nur die neue Datei im inkrementellen Backup", new String[] { "c.txt" }, new File(extra, zweite[1] + "/sub").list());

		File rest = new File(tmp.getRoot(), "rest");
		// Restores from the Extra folder into rest with day "heute" and time 23:59:59, so both of
		// today's backups count; the result must hold a.txt from the full backup and sub/c.txt
		// from the incremental one.
		Backup.main(new String[] { "-FR", "-RV" + rest.getPath(), "-RS" + extra.getPath(), "-RTheute", "-RU23:59:59" });
		assertTrue(new File(rest, "a.txt").exists());
		assertTrue(new File(rest, "sub/c.txt").exists());
	}

	@Test
	public void restoreOhneDatumWirdAbgewiesen()
	{
		// No -RT or -RU is given, so the restore date is too short and must be refused with a log
		// message.
		Backup.main(new String[] { "-FR", "-RV" + ziel.getPath(), "-RS" + quelle.getPath() });
		assertTrue(protokoll.getText(), protokoll.getText().contains("Restore zum Datum zu kurz!"));
	}
}

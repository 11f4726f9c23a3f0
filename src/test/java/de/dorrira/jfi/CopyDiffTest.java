/*
 * Puts a 3-byte ziel.txt and a newer 12-byte org.txt in a temporary folder, then runs
 * CopyDiff.main with -E for the source, -A for the target, an optional -B for the backup and -D
 * for the size difference. The tests check a copy that moves the old target to the backup, no copy
 * when the backup's folder is missing, no copy when the difference is too small, and no copy when
 * the source is older.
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

/** CopyDiff.main copies Org to Ziel only if Org is not older and the size changed by more than Differenz. */
public class CopyDiffTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private JTextArea protokoll;
	private File org;
	private File ziel;

	@Before
	public void setUp() throws Exception
	{
		protokoll = new JTextArea();
		FProt.instance().setTextArea(protokoll);
		// The two modification times are 100000 ms apart, so org is 100 seconds newer than ziel.
		ziel = schreiben("ziel.txt", "alt", 1_600_000_000_000L);
		org = schreiben("org.txt", "neuer inhalt", 1_600_000_100_000L);
	}

	@After
	public void tearDown()
	{
		FProt.instance().setTextArea(null);
		FProt.instance().setMsgLevel(0);
	}

	private File schreiben(String name, String text, long zeit) throws Exception
	{
		File datei = new File(tmp.getRoot(), name);
		Files.write(datei.toPath(), text.getBytes(StandardCharsets.US_ASCII));
		// Files.write sets the modification time to now, so the chosen time is set only after
		// writing.
		datei.setLastModified(zeit);
		return datei;
	}

	private String lesen(File datei) throws Exception
	{
		return new String(Files.readAllBytes(datei.toPath()), StandardCharsets.US_ASCII);
	}

	@Test
	public void kopiertUndBehaeltAltesZielAlsBackup() throws Exception
	{
		File backup = new File(tmp.getRoot(), "ziel.bak");
		// "neuer inhalt" has 12 bytes and "alt" has 3, so the change of 9 is more than 5 and the
		// copy is made.
		CopyDiff.main(new String[] { "-E" + org.getPath(), "-A" + ziel.getPath(), "-B" + backup.getPath(), "-D5" });
		assertEquals("neuer inhalt", lesen(ziel));
		assertEquals("alt", lesen(backup));
	}

	@Test
	public void ohneMoeglichesBackupBleibtDasZiel() throws Exception
	{
		// The folder "fehlt" is never created, so no backup can be written and the target must
		// stay unchanged.
		File backup = new File(tmp.getRoot(), "fehlt/ziel.bak");
		CopyDiff.main(new String[] { "-E" + org.getPath(), "-A" + ziel.getPath(), "-B" + backup.getPath(), "-D5" });
		assertEquals("alt", lesen(ziel));
	}

	@Test
	public void differenzNichtUeberschrittenKopiertNicht() throws Exception
	{
		// The difference of 12-3=9 does not exceed 9, so nothing is copied and the log says the
		// copy is not needed.
		CopyDiff.main(new String[] { "-E" + org.getPath(), "-A" + ziel.getPath(), "-D9" });
		assertEquals("alt", lesen(ziel));
		assertTrue(protokoll.getText(), protokoll.getText().contains("nicht notwendig"));
	}

	@Test
	public void aelteresOrgKopiertNicht() throws Exception
	{
		// org now predates ziel, so nothing is copied and no backup is written.
		org.setLastModified(1_500_000_000_000L);
		File backup = new File(tmp.getRoot(), "ziel.bak");
		CopyDiff.main(new String[] { "-E" + org.getPath(), "-A" + ziel.getPath(), "-B" + backup.getPath() });
		assertEquals("alt", lesen(ziel));
		assertFalse(backup.exists());
	}
}

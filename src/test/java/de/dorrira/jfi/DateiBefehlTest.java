/*
 * Runs DateiBefehl.main on a command file written per test, in which each line holds a command and
 * its arguments separated by the -S character. The tests check effects on disk: a copy that
 * appears or not, a folder created, a file moved. In test mode they check the log instead. setUp
 * gives every test a source file with known content and a target path that does not yet exist.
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

/** DateiBefehl.main runs the commands written line by line in a file made here. */
public class DateiBefehlTest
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
		quelle = tmp.newFile("q.txt");
		// The source holds "inhalt\n", which the MODIFIEDCOPY test compares against the target's
		// content.
		Files.write(quelle.toPath(), "inhalt\n".getBytes(StandardCharsets.US_ASCII));
		// The target is not created here, so ziel.exists() shows whether a command ran.
		ziel = new File(tmp.getRoot(), "r.txt");
	}

	@After
	public void tearDown()
	{
		FProt.instance().setTextArea(null);
		// The message level is reset as well, so a level changed by a run does not carry into the
		// next test.
		FProt.instance().setMsgLevel(0);
	}

	/**
	 * TemporaryFolder.newFile fails if the file already exists, so each test may call this only
	 * once.
	 */
	private File befehle(String text) throws Exception
	{
		File datei = tmp.newFile("befehle.txt");
		Files.write(datei.toPath(), text.getBytes(StandardCharsets.US_ASCII));
		return datei;
	}

	@Test
	public void fuehrtJedeZeileAlsBefehlAus() throws Exception
	{
		File datei = befehle("cp;" + quelle.getPath() + ";" + ziel.getPath() + "\n");
		DateiBefehl.main(new String[] { "-D" + datei.getPath(), "-S;" });
		assertTrue(ziel.exists());
	}

	@Test
	public void testmodusZeigtNurAn() throws Exception
	{
		File datei = befehle("cp;" + quelle.getPath() + ";" + ziel.getPath() + "\n");
		// With -T the command is only shown, so the target must still be missing afterwards.
		DateiBefehl.main(new String[] { "-D" + datei.getPath(), "-S;", "-T" });
		assertFalse(ziel.exists());
		// The shown line joins the command and its fields with spaces after "Test: ".
		assertTrue(protokoll.getText(), protokoll.getText().contains("Test: cp " + quelle.getPath() + " " + ziel.getPath()));
	}

	@Test
	public void befehlFuerAlleZeilenMitDateinamen() throws Exception
	{
		File neu = new File(tmp.getRoot(), "neu/unter");
		File datei = befehle(neu.getPath() + "\n");
		// With -B the given command, here MD, runs on each line, the line itself being its
		// argument. The nested path neu/unter shows that missing parent folders are made too.
		DateiBefehl.main(new String[] { "-D" + datei.getPath(), "-S;", "-BMD" });
		assertTrue(neu.isDirectory());
	}

	@Test
	public void modifiedcopyNurBeiAbweichungRenforceLegtZielverzeichnisAn() throws Exception
	{
		// The target gets different content but the same modification time as the source.
		Files.write(ziel.toPath(), "anders\n".getBytes(StandardCharsets.US_ASCII));
		ziel.setLastModified(quelle.lastModified());
		File neu = new File(tmp.getRoot(), "neu/q.txt");
		// RENFORCE moves the source into the folder neu, which does not exist yet.
		File datei = befehle("MODIFIEDCOPY;" + quelle.getPath() + ";" + ziel.getPath() + "\n"
				+ "RENFORCE;" + quelle.getPath() + ";" + neu.getPath() + "\n");
		DateiBefehl.main(new String[] { "-D" + datei.getPath(), "-S;" });
		// The target keeps its own content: when the times are equal, MODIFIEDCOPY does not copy,
		// even though the content differs.
		assertEquals("anders\n", new String(Files.readAllBytes(ziel.toPath()), StandardCharsets.US_ASCII));
		assertTrue(neu.exists() && !quelle.exists());
	}
}

/*
 * Runs SQLBatch.main against a fresh SQLite file for each test and routes the shared FProt
 * protocol into a JTextArea, so that both the output file and the messages can be checked. Each
 * option is glued to its value: -D is the database, -B a first statement, -L a file of statements,
 * -A the output file, and -S gives output without the heading lines. The tests compare output
 * lines exactly, row endings included.
 */
package de.dorrira.jfi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import de.dorrira.jfi.Uti.FProt;

/** SQLBatch.main runs the Befehl first, then each line of Datei, against one SQLite database. */
public class SQLBatchTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private JTextArea protokoll;
	private File db;

	@Before
	public void setUp() throws Exception
	{
		protokoll = new JTextArea();
		FProt.instance().setTextArea(protokoll);
		// newFile creates an empty file, so the database starts without tables and the CREATE
		// TABLE given with -B has to run before any line of the file.
		db = tmp.newFile("batch.sqlite");
	}

	@After
	public void tearDown()
	{
		// FProt is a singleton, so the text area is detached again to keep later tests from
		// writing into this one.
		FProt.instance().setTextArea(null);
	}

	private File datei(String name, String... zeilen) throws Exception
	{
		File f = new File(tmp.getRoot(), name);
		// Writing and reading both use US_ASCII, so the line comparison does not depend on the
		// platform charset.
		Files.write(f.toPath(), Arrays.asList(zeilen), StandardCharsets.US_ASCII);
		return f;
	}

	private List<String> lesen(File f) throws Exception
	{
		return Files.readAllLines(f.toPath(), StandardCharsets.US_ASCII);
	}

	@Test
	public void befehlZuerstDannDateizeilenSelectInAusgabe() throws Exception
	{
		File befehle = datei("befehle.sql", "INSERT INTO k VALUES (1, 'eins')", "", "INSERT INTO k VALUES (2, 'zwei')",
				"SELECT name FROM k ORDER BY id");
		File aus = new File(tmp.getRoot(), "aus.txt");
		SQLBatch.main(new String[] { "-D" + db.getPath(), "-BCREATE TABLE k (id INTEGER, name TEXT)", "-L" + befehle.getPath(),
				"-A" + aus.getPath() });
		// The SELECT gets number 5 because the -B statement counts as 1 and the four file lines
		// follow as 2 to 5, the empty line included. Each result row ends with a tab after its
		// last column.
		assertEquals(Arrays.asList("Ausgabe SQL-Batch", "Befehl Nr. 5 : SELECT name FROM k ORDER BY id", "eins\t", "zwei\t"), lesen(aus));
	}

	@Test
	public void kurzformOhneKopfzeilen() throws Exception
	{
		File befehle = datei("befehle.sql", "INSERT INTO k VALUES (7, 'sieben')", "SELECT id, name FROM k");
		File aus = new File(tmp.getRoot(), "aus.txt");
		SQLBatch.main(new String[] { "-D" + db.getPath(), "-BCREATE TABLE k (id INTEGER, name TEXT)", "-L" + befehle.getPath(),
				"-A" + aus.getPath(), "-S" });
		assertEquals(Arrays.asList("7\tsieben\t"), lesen(aus));
	}

	@Test
	public void fehlerhafterBefehlWirdGemeldetUndDieFolgendenLaufen() throws Exception
	{
		File befehle = datei("befehle.sql", "INSERT INTO fehlt VALUES (1)", "SELECT 6*7");
		SQLBatch.main(new String[] { "-D" + db.getPath(), "-L" + befehle.getPath() });
		String text = protokoll.getText();
		// The INSERT into a missing table is reported, and the SELECT after it still runs. Without
		// -A its row, 42 plus a tab, shows up in the protocol.
		assertTrue(text, text.contains("Fehler bei SQL-Statement: INSERT INTO fehlt VALUES (1)"));
		assertTrue(text, text.contains("42\t"));
	}
}

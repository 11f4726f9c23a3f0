/*
 * Tests FDB on SQLite files created in a temporary folder. It opens a statement, creates and fills
 * a table, reads the rows back as tab-separated lines, and lists the tables. It also covers the
 * failure paths, which return null and write to the log. Before each test the log area is
 * installed with message level 0, and afterwards it is detached.
 */
package de.dorrira.jfi.Uti;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.Statement;
import java.util.Arrays;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** FDB auf einer SQLite-Datei, die der Test anlegt. */
public class FDateiFDBTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private JTextArea protokoll;

	@Before
	public void setUp()
	{
		protokoll = new JTextArea();
		FProt.instance().setTextArea(protokoll);
		FProt.instance().setMsgLevel(0);
	}

	@After
	public void tearDown()
	{
		FProt.instance().setTextArea(null);
	}

	@Test
	public void sqliteDateiSchreibenUndLesen() throws Exception
	{
		// eine leere Datei ist fuer SQLite eine leere Datenbank
		String db = tmp.newFile("orte.sqlite").getPath();
		// Afterwards FDB is expected to report SQLite, with the text 1 as its value for true.
		Statement st = FDB.createDBStatement(db);
		assertNotNull(protokoll.getText(), st);
		assertTrue(FDB.isDBSqlite());
		assertEquals("1", FDB.getDBtrue());

		FDB.executeUpdate(st, "CREATE TABLE orte (name TEXT, land TEXT)");
		// executeUpdate returns the number of affected rows: a single insert with two value rows
		// gives 2.
		assertEquals(2, FDB.executeUpdate(st, "INSERT INTO orte VALUES ('Graz', 'AT'), ('Bonn', 'DE')"));
		// land stays NULL for Wien, and resultSet2StringArray is expected to print a marker in
		// place of the value.
		FDB.executeUpdate(st, "INSERT INTO orte (name) VALUES ('Wien')");

		// true asks for a header line of column names first. Every data line ends with a trailing
		// tab.
		String[] zeilen = FDB.resultSet2StringArray(FDB.executeQuery(st, "SELECT name, land FROM orte ORDER BY name"), true);
		assertArrayEquals(new String[] { "name\tland", "Bonn\tDE\t", "Graz\tAT\t", "Wien\t!!Spalte land fehlerhaft, mglw. NULL!!\t" }, zeilen);
		FDB.closeDBStatement(st);

		assertTrue(Arrays.asList(FDB.getTables(db)).contains("orte"));
	}

	@Test
	public void fehlerFaelle() throws Exception
	{
		assertNull(FDB.createDBStatement(new File(tmp.getRoot(), "fehlt.sqlite").getPath()));
		assertTrue(protokoll.getText(), protokoll.getText().contains("kann nicht gelesen werden!"));

		// The file exists, so the failure is that no driver is found for the extension .xyz, not
		// that the file is unreadable.
		assertNull(FDB.createDBStatement(tmp.newFile("daten.xyz").getPath()));
		assertTrue(protokoll.getText(), protokoll.getText().contains("kein Treiber verfuegbar"));

		Statement st = FDB.createDBStatement(tmp.newFile("leer.sqlite").getPath());
		// A failing query returns null and logs the statement text instead of throwing.
		assertNull(FDB.executeQuery(st, "SELECT * FROM gibtEsNicht"));
		assertTrue(protokoll.getText(), protokoll.getText().contains("Fehler bei SQL-Statement: SELECT * FROM gibtEsNicht"));
		FDB.closeDBStatement(st);
	}
}

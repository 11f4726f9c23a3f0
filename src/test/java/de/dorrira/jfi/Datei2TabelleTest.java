/*
 * Drives Datei2Tabelle.main with command-line flags against a SQLite file in a temporary folder,
 * then reads the table back over JDBC to check its rows and column types. Each test writes its
 * input lines with datei and runs main one or more times on the same database file, so later runs
 * see the table that earlier runs left. The program's log goes to a JTextArea, which the tests
 * search for the messages they expect.
 */
package de.dorrira.jfi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import de.dorrira.jfi.Uti.FProt;

/** Datei2Tabelle.main fills a SQLite table from a delimited file whose first line names (and types) the fields. */
public class Datei2TabelleTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private JTextArea protokoll;
	private File db;

	@Before
	public void setUp() throws Exception
	{
		// The log is routed into this text area so assertions can search its text; tearDown sets
		// it back to null so that no later test writes into this one.
		protokoll = new JTextArea();
		FProt.instance().setTextArea(protokoll);
		// newFile creates an empty file, and its path serves as the SQLite database for every main
		// call and every query in the test.
		db = tmp.newFile("d2t.sqlite");
	}

	@After
	public void tearDown()
	{
		FProt.instance().setTextArea(null);
	}

	/**
	 * Always writes to the same name ein.txt, so a second call overwrites the first file;
	 * Files.write puts a line separator after each given line.
	 */
	private File datei(String... zeilen) throws Exception
	{
		File f = new File(tmp.getRoot(), "ein.txt");
		Files.write(f.toPath(), Arrays.asList(zeilen), StandardCharsets.US_ASCII);
		return f;
	}

	/**
	 * Opens a fresh connection for each query and turns each row into one string with its columns
	 * joined by "|". A SQL NULL comes back from getString as null and would show as "null", so
	 * "a||1" means an empty string was stored.
	 */
	private List<String> abfrage(String sql) throws Exception
	{
		List<String> zeilen = new ArrayList<String>();
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + db.getPath()); ResultSet rs = c.createStatement().executeQuery(sql))
		{
			while (rs.next())
			{
				String z = "";
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
					z += (i > 1 ? "|" : "") + rs.getString(i);
				zeilen.add(z);
			}
		}
		return zeilen;
	}

	@Test
	public void legtTabelleMitTypenAnUndFuelltSie() throws Exception
	{
		// The header line names three fields, and the prefixes on the second and third affect
		// their types. The third line's apostrophe checks that such a value is inserted intact,
		// and its empty middle field checks what an empty integer becomes.
		File ein = datei("Name;#Anzahl;.Preis", "Apfel;3;1.5", "O'Kiwi;;2");
		Datei2Tabelle.main(new String[] { "-E" + ein.getPath(), "-S;", "-D" + db.getPath(), "-TObst", "-O" });
		// The empty Anzahl of O'Kiwi reads back as 0, and Preis "2" reads back as 2.0, so that
		// column holds floating-point values.
		assertEquals(Arrays.asList("Apfel|3|1.5", "O'Kiwi|0|2.0"), abfrage("SELECT Name, Anzahl, Preis FROM Obst"));
		// typeof shows that the "#" field is stored as an integer, not as text.
		assertEquals(Arrays.asList("integer"), abfrage("SELECT typeof(Anzahl) FROM Obst WHERE Name = 'Apfel'"));
		// Two data lines were read, so the log must report two inserted rows.
		assertTrue(protokoll.getText(), protokoll.getText().contains("2 Saetze eingefuegt"));
	}

	@Test
	public void ohneFeldnamenAuchMitLeererSpalte() throws Exception
	{
		// The first run creates T3 from a header line that includes the Bem column.
		Datei2Tabelle.main(new String[] { "-E" + datei("Name;Bem;#Anzahl", "x;y;1").getPath(), "-S;", "-D" + db.getPath(), "-TT3", "-O" });
		// With -F the first line is data, not field names, so "a;;1" becomes a row of its own.
		// Bem, left empty, must come back as an empty string.
		Datei2Tabelle.main(new String[] { "-E" + datei("a;;1", "b;;2").getPath(), "-S;", "-D" + db.getPath(), "-TT3", "-O", "-F" });
		// Only the rows of the second run remain; the row "x;y;1" from the first run is gone.
		assertEquals(Arrays.asList("a||1", "b||2"), abfrage("SELECT Name, Bem, Anzahl FROM T3"));
	}

	@Test
	public void nichtLoeschenLeertDieTabelleZeilenAnfuegenNicht() throws Exception
	{
		File ein = datei("Name", "a", "b");
		Datei2Tabelle.main(new String[] { "-E" + ein.getPath(), "-D" + db.getPath(), "-TT1", "-O" });
		// With -N the count stays at 2 after a second load of the same two lines, so the earlier
		// rows are not kept.
		Datei2Tabelle.main(new String[] { "-E" + ein.getPath(), "-D" + db.getPath(), "-TT1", "-O", "-N" });
		assertEquals(Arrays.asList("2"), abfrage("SELECT count(*) FROM T1"));
		// Adding -A appends instead: 2 rows already there plus 2 new ones gives 4.
		Datei2Tabelle.main(new String[] { "-E" + ein.getPath(), "-D" + db.getPath(), "-TT1", "-O", "-N", "-A" });
		assertEquals(Arrays.asList("4"), abfrage("SELECT count(*) FROM T1"));
	}

	@Test
	public void standspalteWirdAngehaengt() throws Exception
	{
		File ein = datei("Name", "a");
		// -V names an extra column, Geladen, that the program adds to each row.
		Datei2Tabelle.main(new String[] { "-E" + ein.getPath(), "-D" + db.getPath(), "-TT2", "-VGeladen" });
		List<String> zeilen = abfrage("SELECT Name, Geladen FROM T2");
		assertEquals(1, zeilen.size());
		// The Geladen value must start with day, month and a four-digit year separated by dots,
		// followed by a space and more text.
		assertTrue(zeilen.get(0), zeilen.get(0).matches("a\\|\\d+\\.\\d+\\.\\d{4} .*"));
	}
}

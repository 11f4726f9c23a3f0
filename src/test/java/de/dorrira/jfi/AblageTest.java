/*
 * Builds a temporary SQLite database with two Ablage rows, an empty Schlagwort table and one
 * exception word, runs Ablage.main on it twice, and reads back the Schlagwort rows in insertion
 * order. The first run is expected to split Inhalt and Beschreibung into words, skip the exception
 * and words already filed for the same row, and log six inserts. The second run must add nothing.
 * FProt writes into a fresh JTextArea during each test so the log text can be checked.
 */
package de.dorrira.jfi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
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

/** Ablage.main files the key words of each Ablage row (Inhalt and Beschreibung) in the Schlagwort table. */
public class AblageTest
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
		// newFile creates an empty file, and the SQLite driver then uses it as a new database that
		// receives the tables below.
		db = tmp.newFile("ablage.sqlite");
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + db.getPath()))
		{
			Statement s = c.createStatement();
			s.executeUpdate("CREATE TABLE Ablage (Nr INTEGER, Inhalt TEXT, Einlage TEXT, Beschreibung TEXT)");
			s.executeUpdate("CREATE TABLE Schlagwort (OrdnerNr INTEGER, Einlage TEXT, Schlagwort TEXT)");
			s.executeUpdate("CREATE TABLE SchlagwortAusnahmen (Schlagwort TEXT)");
			PreparedStatement p = c.prepareStatement("INSERT INTO Ablage VALUES (?, ?, ?, ?)");
			// Row 2 has a null Beschreibung and a quote in Einlage, so the run must cope with a
			// missing text and keep the quote in the stored Einlage, as "2 B'1 ..." expects.
			Object[][] zeilen = { { 1, "Steuer 2020, Belege", "A", "Finanzamt und Steuer" }, { 2, "Auto-Versicherung", "B'1", null } };
			for (Object[] z : zeilen)
			{
				for (int i = 0; i < z.length; i++)
					p.setObject(i + 1, z[i]);
				p.executeUpdate();
			}
			p = c.prepareStatement("INSERT INTO SchlagwortAusnahmen VALUES (?)");
			p.setString(1, "und");
			p.executeUpdate();
		}
	}

	@After
	public void tearDown()
	{
		// FProt is a shared instance, so the text area is detached so the next test does not write
		// into this one.
		FProt.instance().setTextArea(null);
	}

	private List<String> schlagworte() throws Exception
	{
		List<String> zeilen = new ArrayList<String>();
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + db.getPath());
				ResultSet rs = c.createStatement().executeQuery("SELECT OrdnerNr, Einlage, Schlagwort FROM Schlagwort ORDER BY rowid"))
		{
			while (rs.next())
				zeilen.add(rs.getInt(1) + " " + rs.getString(2) + " " + rs.getString(3));
		}
		return zeilen;
	}

	@Test
	public void schlagworteOhneAusnahmenUndOhneDoppelte() throws Exception
	{
		String[] args = { "-D" + db.getPath() };
		Ablage.main(args);
		// Row 1 "Steuer 2020, Belege" gives Steuer, 2020 and Belege; "Finanzamt und Steuer" adds
		// only Finanzamt, because und is an exception and Steuer is already filed for row 1;
		// "Auto-Versicherung" is split at the hyphen; that makes six rows.
		List<String> erwartet = Arrays.asList("1 A Steuer", "1 A 2020", "1 A Belege", "1 A Finanzamt", "2 B'1 Auto", "2 B'1 Versicherung");
		assertEquals(erwartet, schlagworte());
		assertTrue(protokoll.getText(), protokoll.getText().contains("6 Schlagworte neu eingefuegt"));

		// The second run on the same data must find every combination already stored and leave the
		// table unchanged.
		Ablage.main(args);
		assertEquals(erwartet, schlagworte());
		assertTrue(protokoll.getText(), protokoll.getText().contains("keine Schlagworte neu eingefuegt"));
	}
}

/*
 * Builds a table Obst with two rows in a fresh SQLite file before each test, then runs
 * Tabelle2Datei.main and compares the lines it writes. Each option is glued to its value: -D
 * database, -T table, -A target file or folder, -S separator, -F field list, -N row count, -W a
 * clause for the query, -P append. With -H and -R a header line appears and the blanks around "
 * Apfel " are dropped.
 */
package de.dorrira.jfi;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import de.dorrira.jfi.Uti.FProt;

/** Tabelle2Datei.main writes a SQLite table as delimited lines to a file or into a folder. */
public class Tabelle2DateiTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File db;

	@Before
	public void setUp() throws Exception
	{
		FProt.instance().setTextArea(new JTextArea());
		db = tmp.newFile("export.sqlite");
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + db.getPath()))
		{
			Statement s = c.createStatement();
			s.executeUpdate("CREATE TABLE Obst (Name CHAR(10), Anzahl INTEGER, Preis DOUBLE, Bemerkung TEXT)");
			PreparedStatement p = c.prepareStatement("INSERT INTO Obst VALUES (?, ?, ?, ?)");
			// The blanks around " Apfel " and the null Bemerkung show how values are trimmed and
			// how null turns into an empty field.
			Object[][] zeilen = { { " Apfel ", 3, 1.5, null }, { "Birne", 12, 0.25, "reif" } };
			for (Object[] z : zeilen)
			{
				for (int i = 0; i < z.length; i++)
					p.setObject(i + 1, z[i]);
				p.executeUpdate();
			}
		}
	}

	@After
	public void tearDown()
	{
		FProt.instance().setTextArea(null);
	}

	private List<String> lesen(File f) throws Exception
	{
		return Files.readAllLines(f.toPath(), StandardCharsets.US_ASCII);
	}

	@Test
	public void exportiertMitKopfzeileUndFeldtypen() throws Exception
	{
		File aus = new File(tmp.getRoot(), "obst.txt");
		Tabelle2Datei.main(new String[] { "-D" + db.getPath(), "-TObst", "-A" + aus.getPath(), "-S;", "-H", "-R" });
		// In the header the INTEGER column is marked with # and the DOUBLE column with a dot,
		// while the CHAR and TEXT columns stay plain. The null gives an empty last field after the
		// final separator.
		assertEquals(Arrays.asList("Name;#Anzahl;.Preis;Bemerkung", "Apfel;3;1.5;", "Birne;12;0.25;reif"), lesen(aus));
	}

	@Test
	public void verzeichnisAlsZielAnzahlZeilenUndAnhaengen() throws Exception
	{
		File verz = tmp.newFolder("ziel");
		Tabelle2Datei.main(new String[] { "-D" + db.getPath(), "-TObst", "-A" + verz.getPath(), "-FName", "-N1", "-WORDER BY Anzahl DESC" });
		// When the target is a folder, the export goes to export/Obst.txt inside it, named after
		// the table.
		File aus = new File(verz, "export" + File.separator + "Obst.txt");
		// -N1 after ORDER BY Anzahl DESC keeps only the row with the highest Anzahl, 12, which is
		// Birne.
		assertEquals(Arrays.asList("Birne"), lesen(aus));
		Tabelle2Datei.main(new String[] { "-D" + db.getPath(), "-TObst", "-A" + aus.getPath(), "-FName", "-WWHERE Anzahl = 3", "-P" });
		// -P appends to the file written before instead of replacing it. Without -R the blanks of
		// " Apfel " stay.
		assertEquals(Arrays.asList("Birne", " Apfel "), lesen(aus));
	}
}

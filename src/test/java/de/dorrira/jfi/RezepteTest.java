/*
 * Runs Rezepte.main on a SQLite database made in setUp: Rezepte has one row per ingredient, with
 * RezeptNr grouping the rows of a recipe, Schlagworte starts empty, and the exception list holds
 * frisch. -D names the database, -F the function and -W the output folder for CSV files. The CSV
 * files are read back as ISO-8859-1, and the keywords straight from the database.
 */
package de.dorrira.jfi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Rezepte as a user starts it: recipes in a SQLite database made here, as Bento CSV files and as keywords. */
public class RezepteTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File db;

	@Before
	public void setUp() throws Exception {
		db = new File(tmp.getRoot(), "rezepte.sqlite");
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + db); Statement st = c.createStatement()) {
			st.executeUpdate("CREATE TABLE Rezepte (RezeptNr INTEGER, ZutatenNr INTEGER, Name TEXT, Einheit TEXT, Zutat TEXT, Art TEXT, Autor TEXT, Bild TEXT, Bemerkung TEXT,"
					+ " Sonstiges TEXT, Zutaten_Zusatz TEXT, Zubereitung TEXT, Datum TIMESTAMP, \"vollst\u00e4ndig\" TEXT)");
			st.executeUpdate("INSERT INTO Rezepte VALUES (1,1,'Pfannkuchen','200 g','Mehl','Suess','Erika','','','','','Alles verruehren','2024-01-10 12:00:00','ja')");
			// Recipe 1 has two ingredient rows that must merge into one CSV record, while recipe 2
			// has one.
			st.executeUpdate("INSERT INTO Rezepte VALUES (1,2,'Pfannkuchen','3','Eier frisch','Suess','Erika','','','','','Alles verruehren','2024-01-10 12:00:00','ja')");
			st.executeUpdate("INSERT INTO Rezepte VALUES (2,1,'Suppe','1 l','Wasser','Herzhaft','Max','','','','','Kochen','2024-02-01 12:00:00','ja')");
			st.executeUpdate("CREATE TABLE Schlagworte (RezeptNr INTEGER, Schlagwort TEXT)");
			st.executeUpdate("CREATE TABLE SchlagwortAusnahmen (Schlagwort TEXT)");
			st.executeUpdate("INSERT INTO SchlagwortAusnahmen VALUES ('frisch')");
		}
	}

	private String lesen(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.ISO_8859_1);
	}

	@Test
	public void bentoCsvMitAllenZutatenJeRezept() throws Exception {
		File aus = tmp.newFolder("aus");
		Rezepte.main(new String[] { "-D" + db, "-FB", "-W" + aus });
		String csv = lesen(new File(aus, "Bento.csv"));
		assertTrue(csv, csv.startsWith("Nr;Name;Zutaten;ZutatenZusatz;Zubereitung;Art;Autor;Bild;Bemerkung;Sonstiges;Erfassungsdatum"));
		// Each ingredient is Einheit, a space and Zutat, and the ingredients are joined with the
		// platform line separator inside one quoted field; Art is written without quotes.
		assertTrue(csv, csv.contains("\"1\";\"Pfannkuchen\";\"200 g Mehl" + System.getProperty("line.separator") + "3 Eier frisch\";\"\";\"Alles verruehren\";Suess;\"Erika\""));
		assertTrue(csv, csv.contains("\"2\";\"Suppe\";\"1 l Wasser\""));
	}

	@Test
	public void bentoCsvMitEinemRezeptHatDenKopf() throws Exception {
		File aus = tmp.newFolder("aus");
		// -V2 -B2 narrow the export so that the file holds the Suppe recipe, and the header line
		// must still come first.
		Rezepte.main(new String[] { "-D" + db, "-FB", "-W" + aus, "-V2", "-B2" });
		String csv = lesen(new File(aus, "Bento.csv"));
		assertTrue(csv, csv.startsWith("Nr;Name;Zutaten;ZutatenZusatz;Zubereitung;Art;Autor;Bild;Bemerkung;Sonstiges;Erfassungsdatum") && csv.contains("Suppe"));
	}

	@Test
	public void jeArtEineDateiAuchWennDieLetzteArtNurEinRezeptHat() throws Exception {
		File aus = tmp.newFolder("aus");
		// -FA writes one file per Art; Suess, with its single recipe, is the group the test name
		// calls the last one, and its file must still exist with a header.
		Rezepte.main(new String[] { "-D" + db, "-FA", "-W" + aus });
		String herzhaft = lesen(new File(aus, "Bento-Herzhaft.csv"));
		String suess = lesen(new File(aus, "Bento-Suess.csv"));
		assertTrue(herzhaft, herzhaft.contains("Suppe") && !herzhaft.contains("Pfannkuchen"));
		assertTrue(suess, suess.startsWith("Nr;Name;") && suess.contains("Pfannkuchen") && !suess.contains("Suppe"));
	}

	@Test
	public void schlagworteAusZutatenUndNameOhneAusnahmen() throws Exception {
		Rezepte.main(new String[] { "-D" + db, "-FS" });
		Set<String> worte = new HashSet<>();
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + db); Statement st = c.createStatement();
				ResultSet rs = st.executeQuery("SELECT RezeptNr, Schlagwort FROM Schlagworte")) {
			while (rs.next()) worte.add(rs.getInt(1) + " " + rs.getString(2));
		}
		assertTrue(worte.toString(), worte.contains("1 Mehl") && worte.contains("1 Eier") && worte.contains("1 Pfannkuchen") && worte.contains("2 Suppe"));
		assertFalse(worte.toString(), worte.contains("1 frisch") || worte.contains("1 verruehren"));
		// Keywords come from the ingredient words and the name, not from Zubereitung: Mehl, Eier,
		// Pfannkuchen, Suppe and Wasser make 5, with units, amounts and the exception frisch left
		// out.
		assertEquals(5, worte.size());
	}
}

/*
 * Prepares a fresh home with FrischesHome and writes three files into its history folder: one
 * named for an application with a repeated line, one of no application, and the Benutzerwerte
 * file. -FT must only report one change and one delete and leave every file alone. The cleaning
 * run must then delete the foreign file, drop the repeat and keep Benutzerwerte. -FP writes the
 * parameter descriptions into a SQLite table, where the Shutdown row for Stunden is checked.
 */
package de.dorrira.jfi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Arrays;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FProt;

/**
 * CheckAppl.main tests (T) or cleans (H) the history folder: double lines are dropped, files of no application are
 * deleted, the names in CheckAppl.add are left alone; P stores the parameter tables in a database table.
 */
public class CheckApplTest
{
	@Rule
	public FrischesHome tmp = new FrischesHome();

	private JTextArea protokoll;
	private File doppelt, fremd, werte;

	@Before
	public void setUp() throws Exception
	{
		protokoll = new JTextArea();
		FProt.instance().setTextArea(protokoll);
		File hist = new File(FGUI.getHistoriePfad());
		// The history folder of a fresh home may not exist yet, so the files below need it created
		// first.
		hist.mkdirs();
		doppelt = new File(hist, "de.dorrira.jfi.GUI.SchreibenLogG.Datei.txt");
		// "a" appears twice; after cleaning only the first one is expected to stay, in the
		// original order.
		Files.write(doppelt.toPath(), Arrays.asList("a", "b", "a"));
		fremd = new File(hist, "fremd.txt");
		Files.write(fremd.toPath(), Arrays.asList("x"));
		werte = new File(hist, "Benutzerwerte.Werte.txt");
		Files.write(werte.toPath(), Arrays.asList("Papierkorb\tKorb"));
	}

	@After
	public void tearDown()
	{
		FProt.instance().setTextArea(null);
	}

	@Test
	public void historieTestenUndBereinigen() throws Exception
	{
		CheckAppl.main(new String[] { "-FT" });
		assertTrue(protokoll.getText(), protokoll.getText().contains("To Change: 1"));
		assertTrue(protokoll.getText(), protokoll.getText().contains("To Delete: 1"));
		assertTrue(fremd.exists());
		assertEquals(3, Files.readAllLines(doppelt.toPath()).size());

		// The cleaning option is passed here in lower case.
		CheckAppl.main(new String[] { "-Fh" });
		assertFalse(fremd.exists());
		assertEquals(Arrays.asList("a", "b"), Files.readAllLines(doppelt.toPath()));
		assertTrue(werte.exists());
	}

	@Test
	public void parameterInTabelle() throws Exception
	{
		// newFile creates an empty file that the SQLite driver opens as a new database for the
		// Param table.
		File db = tmp.newFile("appl.sqlite");
		CheckAppl.main(new String[] { "-FP", "-D" + db.getPath(), "-TParam" });
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + db.getPath());
				ResultSet rs = c.createStatement().executeQuery("SELECT Kurzname, Typ, Defaultwert FROM Param WHERE Appl = 'Shutdown' AND Name = 'Stunden'"))
		{
			assertTrue(protokoll.getText(), rs.next());
			assertEquals("S", rs.getString(1));
			assertEquals("int", rs.getString(2));
			assertEquals("0", rs.getString(3));
		}
	}
}

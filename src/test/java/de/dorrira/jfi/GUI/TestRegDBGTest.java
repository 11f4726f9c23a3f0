/*
 * Takes the TestRegDB window through a single SQLite file. The test creates a table kunde with two
 * columns through JDBC, chooses the file in the A database combo box, and expects the table in the
 * table list and its column names, joined by commas, as the first field entry. It then runs with
 * parameters shown, looks for the path in the log, and checks that the chosen file and the window
 * bounds return in a new window after saving.
 */
package de.dorrira.jfi.GUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;

import de.dorrira.jfi.FrischesHome;
import de.dorrira.jfi.Uti.FProt;

/** Fenster TestRegDB: eine SQLite-Datei als Datenbank A, ihre Tabellen und Felder. */
public class TestRegDBGTest
{
	@Rule
	public FrischesHome tmp = new FrischesHome();

	@After
	public void tearDown() throws Exception
	{
		MusterFenster.schliesseAlle();
		FProt.instance().setTextArea(null);
	}

	@Test
	public void datenbankZeigtTabellenUndFelder() throws Exception
	{
		final File db = new File(tmp.getRoot(), "kunden.sqlite");
		// try-with-resources closes the connection, so the table exists in the file before the
		// window opens it.
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + db.getPath()); Statement s = c.createStatement())
		{
			s.executeUpdate("create table kunde (name text, ort text)");
		}
		MusterFenster.aufEdt(() -> new TestRegDBG().run());
		final TestRegDBG g = MusterFenster.geoeffnet(TestRegDBG.class);
		MusterFenster.aufEdt(() -> {
			g.ADBNameComboBox.addItem(db.getPath());
			// The table list is read in a later event-thread task, so it runs after this
			// selection's listeners.
			g.ADBNameComboBox.setSelectedItem(db.getPath());
		});
		final StringBuilder tabellen = new StringBuilder();
		MusterFenster.aufEdt(() -> {
			for (int i = 0; i < g.ATabelleComboBox.getItemCount(); i++)
				tabellen.append(g.ATabelleComboBox.getItemAt(i)).append(';');
		});
		// The pattern needs an entry before kunde: a list text of "x;kunde;" matches, but "kunde;"
		// alone does not.
		assertTrue(tabellen.toString(), tabellen.toString().contains(";kunde;"));
		final String[] felder = new String[1];
		MusterFenster.aufEdt(() -> {
			g.ATabelleComboBox.setSelectedItem("kunde");
			felder[0] = (String) g.AFelderComboBox.getItemAt(0);
		});
		// The columns appear in the order of the create statement, name and then ort.
		assertEquals("name,ort", felder[0]);

		MusterFenster.aufEdt(() -> {
			g._ZeigeParameterCheckBox.setSelected(true);
			g._RunButton.doClick();
		});
		final String text = MusterFenster.warteAufEnde(g._JTextArea);
		assertTrue(text, text.contains(":" + db.getPath()));

		// what was chosen and the window's place come back in a new window
		MusterFenster.aufEdt(() -> {
			// Unusual bounds make the restored rectangle distinguishable from a default placement.
			g.setBounds(30, 40, 900, 700);
			g.saveHistorieUndEinstellungen();
			g.dispose();
			new TestRegDBG().run();
		});
		final TestRegDBG neu = MusterFenster.geoeffnet(TestRegDBG.class);
		// The chosen file must come back as the first history entry of the new window.
		assertEquals(db.getPath(), neu.ADBNameComboBox.getItemAt(0));
		assertEquals(new java.awt.Rectangle(30, 40, 900, 700), neu.getBounds());
	}
}

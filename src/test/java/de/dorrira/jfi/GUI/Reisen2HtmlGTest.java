package de.dorrira.jfi.GUI;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;

import de.dorrira.jfi.FrischesHome;

/** The Reisen2Html window: Run hands the form values to Reisen2Html, which writes the trip's HTML file. */
public class Reisen2HtmlGTest {

	/** The window reads its saved settings and lists from the history below user.home: a fresh one for the test. */
	@Rule
	public FrischesHome tmp = new FrischesHome();

	private Reisen2HtmlG fenster;

	@After
	public void tearDown() throws Exception {
		if (fenster != null) {
			SwingUtilities.invokeAndWait(fenster::dispose);
		}
	}

	@Test
	public void runSchreibtDieReise() throws Exception {
		File db = new File(tmp.getRoot(), "r.sqlite");
		File html = tmp.newFolder("html");
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + db); Statement s = c.createStatement()) {
			s.execute("create table Reisen(Nr integer, vonbis, Name, Resumee, Bilderpfad, Titelbild, Tag_kurz, Datum_lang,"
					+ " Uhrzeit_kurz, Beschreibung, Bild boolean)");
			s.execute("insert into Reisen values(3, '1.8.2020', 'Tirol', 'kurz', '', null, '01.08.', 'Samstag, 1. August 2020',"
					+ " '09:00', 'Gipfel', 0)");
		}

		SwingUtilities.invokeAndWait(() -> new Reisen2HtmlG().run());
		fenster = MusterFenster.geoeffnet(Reisen2HtmlG.class);
		SwingUtilities.invokeAndWait(() -> {
			// as from the history: the table list is read from the chosen DB
			fenster.DBNameComboBox.addItem(db.getPath());
			fenster.DBNameComboBox.setSelectedItem(db.getPath());
			fenster.TabelleComboBox.setSelectedItem("Reisen");
			fenster.AuswahlNrComboBox.setSelectedItem("3");
			fenster.VerzeichnisComboBox.setSelectedItem(html.getPath());
			fenster._RunButton.doClick();
		});
		File aus = new File(html, "03 - Tirol.htm");
		for (int i = 0; i < 100 && !(aus.exists() && fenster._RunButton.isEnabled()); i++) {
			Thread.sleep(100);
		}
		String text = new String(Files.readAllBytes(aus.toPath()), Charset.defaultCharset());
		assertTrue(text, text.contains("<title>3 - Tirol (1.8.2020)</title>") && text.contains("<td>Gipfel</td>"));
	}
}

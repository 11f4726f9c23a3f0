/*
 * Drives ManageDiashows.main against a SQLite database, a web folder and an originals folder made
 * in setUp, and reads the results from the files and from the message text area. The
 * DiashowKategorie row maps category Reisen to the web folder, and each Diashows row names its
 * source, category, originals folder and show name; the show of a row is expected under
 * web/Reisen/htaccess/<VerzOriginale>. Every test passes the database with -DB, the table with -DT
 * and the originals root with -BO, most also the check file name with -CN, and -F picks the
 * function.
 */
package de.dorrira.jfi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import de.dorrira.jfi.Uti.FProt;

/** ManageDiashows as a user starts it: function D updates the slide show of each table row that has one. */
public class ManageDiashowsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final JTextArea protokoll = new JTextArea();
	private File db;
	private File web;
	private File originale;
	private File show;

	@Before
	public void setUp() throws Exception {
		FProt.instance().setTextArea(protokoll);
		db = new File(tmp.getRoot(), "d.sqlite");
		web = tmp.newFolder("web");
		originale = tmp.newFolder("originale");
		File bilder = new File(originale, "Reisen/2022_Rom");
		bilder.mkdirs();
		// Only the Rom row has a show folder, matching its DiashowVorhanden of 1; the Paris row
		// has 0 and no folder, and function D must leave it so.
		show = new File(web, "Reisen/htaccess/2022_Rom");
		show.mkdirs();
		MedienTestdaten.jpeg(new File(bilder, "forum.jpg"), 400, 300);
		MedienTestdaten.jpeg(new File(show, "forum_thumb.jpg"), 80, 60);
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + db); Statement s = c.createStatement()) {
			s.execute("create table QuelleKandidaten(Nr integer, Verzeichnis text)");
			s.execute("create table DiashowKategorie(DiashowKategorie text, Webspace text, Website text)");
			s.execute("insert into DiashowKategorie values('Reisen', '" + web + "', 'https://example.invalid')");
			// Diashows columns left out of the inserts below stay null, except QuelleAktuell,
			// which defaults to the empty string.
			s.execute("create table Diashows(VerzQuelle text, DiashowKategorie text, VerzOriginale text, DiashowName text, ToDo text,"
					+ " MaschinellGeneriert int, QuelleVorhanden int, DiashowVorhanden int, MitVideos int, TestbilderOK int, QuelleAktuell text default '',"
					+ " QuelleAnzFotos int, OriginaleVorhanden int, OriginaleAnzFotos int, DiashowAnzFotos int, ThumbnailVorhanden int, AufrufVorhanden int, Online int)");
			String spalten = "insert into Diashows(VerzQuelle, DiashowKategorie, VerzOriginale, DiashowName, ToDo, MaschinellGeneriert, QuelleVorhanden, DiashowVorhanden, MitVideos, TestbilderOK)";
			s.execute(spalten + " values('rom', 'Reisen', '2022_Rom', 'Rom 2022', '', 1, 1, 1, 0, 0)");
			s.execute(spalten + " values('paris', 'Reisen', '2023_Paris', 'Paris 2023', '', 1, 1, 0, 0, 0)");
		}
	}

	@After
	public void tearDown() {
		FProt.instance().setTextArea(null);
	}

	@Test
	public void diashowDerZeileMitDiashowWirdAktualisiert() throws Exception {
		ManageDiashows.main(new String[] { "-FD", "-DB" + db, "-DTDiashows", "-BO" + originale, "-CN_fertig" });
		String index = new String(Files.readAllBytes(new File(show, "index.htm").toPath()), StandardCharsets.UTF_8);
		// The page title is the DiashowName with its space turned into &nbsp;, and the thumbnail
		// forum_thumb.jpg already in the show folder is linked.
		assertTrue(index, index.contains("<title>Rom&nbsp;2022</title>") && index.contains("forum_thumb.jpg"));
		assertTrue(new File(show, "_fertig").exists());
		assertFalse(new File(web, "Reisen/htaccess/2023_Paris").exists());
		assertTrue(protokoll.getText(), protokoll.getText().contains("Diashow erstellt oder aktualisiert:\t1"));
	}

	@Test
	public void nurTestSchreibtNichts() throws Exception {
		// -TT runs in test mode: no index.htm is written, only the message that the HTML would be
		// updated.
		ManageDiashows.main(new String[] { "-FD", "-TT", "-DB" + db, "-DTDiashows", "-BO" + originale, "-CN_fertig" });
		assertFalse(new File(show, "index.htm").exists());
		assertTrue(protokoll.getText(), protokoll.getText().contains("Diashow fuer: " + show + " HTML zu aktualisieren"));
	}

	/** UCC cleans the generated shows; the check file named by -CN belongs to the show and stays. */
	@Test
	public void uccLaesstDieCheckDateiStehen() throws Exception {
		ManageDiashows.main(new String[] { "-FD", "-DB" + db, "-DTDiashows", "-BO" + originale, "-CN_fertig" });
		// The second run applies function UCC to the show just built by D, and the check file must
		// survive it.
		ManageDiashows.main(new String[] { "-FUCC", "-DB" + db, "-DTDiashows", "-BO" + originale, "-CN_fertig" });
		assertTrue(protokoll.getText(), new File(show, "_fertig").exists());
	}

	/** AA proposes a show's line in indexWork.htm only when the category's own index.htm lacks it (the title image needs ImageMagick). */
	@Test
	public void aaSchlaegtKeineZeileVorDieDerIndexSchonHat() throws Exception {
		MedienTestdaten.jpeg(new File(tmp.newFolder("quelle", "rom"), "forum.jpg"), 400, 300);
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + db); Statement s = c.createStatement()) {
			// Registers the temp root's quelle/ folder as a source candidate; quelle/rom, made
			// above, holds the source photo for the Rom row.
			s.execute("insert into QuelleKandidaten values(1, '" + tmp.getRoot() + "/quelle/')");
		}
		// The category index already links htaccess/2022_Rom/index.htm in its gallery markup, so
		// AA must write the title image 2022_Rom.jpg but no indexWork.htm.
		Files.write(new File(web, "Reisen/index.htm").toPath(), ("<div class=\"responsive\"><div class=\"gallery\"><a target=\"_self\" href=\"htaccess/2022_Rom/index.htm\">"
				+ "<img src=\"2022_Rom.jpg\" width=\"24%\" height=auto></a></div></div>\n").getBytes(StandardCharsets.UTF_8));
		ManageDiashows.main(new String[] { "-FAA", "-DB" + db, "-DTDiashows", "-BO" + originale });
		assertTrue(protokoll.getText(), new File(web, "Reisen/2022_Rom.jpg").exists());
		assertFalse(new File(web, "Reisen/indexWork.htm").exists());
	}
}

/*
 * Runs Reisen2Html.main against a SQLite table Reisetagebuch filled in setUp and reads the HTML
 * files it writes into the html folder. Each row is one diary line, and rows sharing Nr form one
 * trip, which gets one file named with the two-digit Nr and the Name. The JTextArea collects the
 * messages, and the last test reads them.
 */
package de.dorrira.jfi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;

import javax.imageio.ImageIO;
import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import de.dorrira.jfi.Uti.FProt;

/** Reisen2Html as a user starts it: the travel diary table of a SQLite database becomes one HTML file a trip. */
public class Reisen2HtmlTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final JTextArea protokoll = new JTextArea();
	private File db;
	private File html;

	@Before
	public void setUp() throws Exception {
		FProt.instance().setTextArea(protokoll);
		FProt.instance().setMsgLevel(0);
		db = new File(tmp.getRoot(), "reisen.sqlite");
		html = tmp.newFolder("html");
		BufferedImage bild = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
		// Writes a picture 300 wide and 400 high into the folder that every row names as
		// Bilderpfad; the row with Bild set is expected to show it.
		ImageIO.write(bild, "jpg", new File(tmp.getRoot(), "hoch.jpg"));
		String pfad = tmp.getRoot().getPath();
		// Two rows for trip 1 and one for trip 12; Titelbild is null in all of them, and only the
		// second row has Bild set.
		Object[][] zeilen = {
				{ 1, "1.5.-2.5.2020", "Bayern", "schoen", pfad, null, "01.05.", "Freitag, 1. Mai 2020", "10:00", "Abfahrt", false },
				{ 1, "1.5.-2.5.2020", "Bayern", "schoen", pfad, null, "02.05.", "Samstag, 2. Mai 2020", "11:00", "hoch", true },
				{ 12, "1.8.2020", "Tirol", "kurz", pfad, null, "01.08.", "Samstag, 1. August 2020", "09:00", "Gipfel", false } };
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + db); Statement s = c.createStatement()) {
			s.execute("create table Reisetagebuch(Nr integer, vonbis, Name, Resumee, Bilderpfad, Titelbild, Tag_kurz, Datum_lang,"
					+ " Uhrzeit_kurz, Beschreibung, Bild boolean)");
			try (PreparedStatement p = c.prepareStatement("insert into Reisetagebuch values(?,?,?,?,?,?,?,?,?,?,?)")) {
				for (Object[] z : zeilen) {
					for (int i = 0; i < z.length; i++) {
						p.setObject(i + 1, z[i]);
					}
					p.execute();
				}
			}
		}
	}

	@After
	public void tearDown() {
		FProt.instance().setTextArea(null);
	}

	private String read(String name) throws Exception {
		return new String(Files.readAllBytes(new File(html, name).toPath()), Charset.defaultCharset());
	}

	/** The job: each trip its file "Nr - Name.htm" with title, days, times and texts. */
	@Test
	public void jedeReiseEineHtmlDatei() throws Exception {
		Reisen2Html.main(new String[] { "-D" + db, "-V" + html });
		String bayern = read("01 - Bayern.htm");
		// The file name pads Nr to two digits (01, 12), while the title keeps 1 and adds vonbis in
		// parentheses.
		assertTrue(bayern, bayern.contains("<title>1 - Bayern (1.5.-2.5.2020)</title>"));
		assertTrue(bayern, bayern.contains("<h3>Samstag, 2. Mai 2020</h3>"));
		assertTrue(bayern, bayern.contains("<td align=\"right\" valign=\"top\">10:00</td>"));
		assertTrue(bayern, bayern.contains("<td>Abfahrt</td>"));
		// Without -B and -N the picture gets width 800 and no height.
		assertTrue(bayern, bayern.contains("hoch.jpg\" width=\"800\" >"));
		String tirol = read("12 - Tirol.htm");
		assertTrue(tirol, tirol.contains("<h1>Tirol</h1>") && tirol.contains("<td>Gipfel</td>") && !tirol.contains("Abfahrt"));
	}

	/** With -N a picture wider than allowed keeps its shape on the area Breite x 3/4 Breite. */
	@Test
	public void bildAufDieFlaecheNormiert() throws Exception {
		Reisen2Html.main(new String[] { "-D" + db, "-V" + html, "-A1", "-B200", "-N" });
		String bayern = read("01 - Bayern.htm");
		// -B200 with -N makes the 300x400 picture 150 wide and 200 high, keeping its 3:4 ratio;
		// -A1 limits the output to trip 1, hence one file.
		assertTrue(bayern, bayern.contains("hoch.jpg\" width=\"150\" height=\"200\">"));
		assertEquals(1, html.list().length);
	}

	@Test
	public void nurGanzeZahlenAlsNrDerReise() {
		Reisen2Html.main(new String[] { "-D" + db, "-V" + html, "-A1 or 1=1" });
		// A trip number that is not a whole number is refused with a message, and no file is
		// written.
		assertTrue(protokoll.getText(), protokoll.getText().contains("Ungueltige Nr. der Reise: 1 or 1=1"));
		assertEquals(0, html.list().length);
	}
}

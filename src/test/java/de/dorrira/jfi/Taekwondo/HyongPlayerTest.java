/*
 * Starts the HyongPlayer window once for the whole class, on the event thread and with user.home
 * pointed at a temporary folder. A step file is written first: a NAME line, a REM line and four
 * step rows. The test turns on expert mode and full screen, selects that file in the file combo
 * box and sets the folder for the HTML export. All tests share the one player hp and its frame,
 * and Swing actions go through invokeAndWait. The class teardown disposes the frame and puts
 * user.home back.
 */
package de.dorrira.jfi.Taekwondo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * HyongPlayer started as its main does, in expert mode with a step file made for the run: plays the form and
 * writes the HTML description.
 */
public class HyongPlayerTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Holds the real user.home so it can be restored after the class.
	 */
	private static String userHome;
	private static HyongPlayer hp;
	private static File ausgabe;
	private static File datei;

	/** one step row: 80 tab separated columns as the step files have them */
	private static String schritt(int nr, float fussLinksX, int richtung, String bewegung) {
		// Columns that are not set stay empty strings, so the joined row always has 80 fields and
		// 79 tabs.
		String[] c = new String[80];
		java.util.Arrays.fill(c, "");
		c[0] = "" + nr;
		// Numbers are written with a decimal comma: with fussLinksX 0.0 column 4 gets "0,0" and
		// column 10 gets "0,8".
		c[4] = ("" + fussLinksX).replace('.', ',');
		c[6] = "" + richtung;
		c[10] = ("" + (fussLinksX + 0.8f)).replace('.', ',');
		c[12] = "" + richtung;
		c[17] = "0,4";
		c[18] = "0,2";
		c[19] = "" + richtung;
		c[68] = "Beschreibung " + nr;
		c[75] = bewegung;
		return String.join("\t", c);
	}

	@BeforeClass
	public static void starten() throws Exception {
		userHome = System.getProperty("user.home");
		// user.home is switched before main runs, so any files the player keeps below the home
		// folder stay inside the temporary folder.
		System.setProperty("user.home", tmp.newFolder("home").getPath());
		List<String> zeilen = new ArrayList<String>();
		// Header lines carry their value in the fourth tab field. NAME gives Testform, the name
		// spieltDieFormAusDerDatei asserts.
		zeilen.add("NAME\t\t\tTestform");
		zeilen.add("REM\t\t\tForm fuer den Test");
		zeilen.add(schritt(0, 0.0f, 0, "Grundstellung"));
		zeilen.add(schritt(1, -1.0f, -90, "Drehung links"));
		zeilen.add(schritt(2, -2.0f, -90, "Schritt vor"));
		zeilen.add(schritt(3, 1.0f, 90, "Drehung rechts"));
		datei = tmp.newFile("Testform.txt");
		Files.write(datei.toPath(), zeilen, StandardCharsets.UTF_8);
		ausgabe = tmp.newFolder("ausgabe");

		SwingUtilities.invokeAndWait(() -> {
			HyongPlayer.main(new String[0]);
			// main places the player as the first component of the static frame's content pane,
			// and the test takes it from there.
			hp = (HyongPlayer) HyongPlayer.ValueHolder._MainFrame.getContentPane().getComponent(0);
			HyongPlayer.ValueHolder._MainFrame.setSize(1200, 900);
			hp.getExpertenmodusMenuItem().doClick();
			hp.getVollbildMenuItem().doClick();
			// Selecting the path in the combo box is what loads the file: spieltDieFormAusDerDatei
			// finds four steps without any further call.
			hp.getDateiComboBox().setSelectedItem(datei.getPath());
			// The folder is given with a trailing separator. exportiertHtml expects the result at
			// ausgabe/Testform/Testform.htm.
			hp.setVerzeichnis(ausgabe.getPath() + File.separator);
		});
	}

	@AfterClass
	public static void beenden() throws Exception {
		SwingUtilities.invokeAndWait(() -> HyongPlayer.ValueHolder._MainFrame.dispose());
		System.setProperty("user.home", userHome);
	}

	@Test
	public void nummerMerkenFolgtDemHaken() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			hp.getBewegungNrMerkenCheckBox().doClick();
			assertEquals(hp.getBewegungNrMerkenCheckBox().isSelected(), hp.isBewegungNrMerken());
			hp.getBewegungNrMerkenCheckBox().doClick();
			assertEquals(hp.getBewegungNrMerkenCheckBox().isSelected(), hp.isBewegungNrMerken());
		});
	}

	@Test
	public void dateiOhneSchritteLaesstDieFormStehen() throws Exception {
		File leer = tmp.newFile("Leer.txt");
		Files.write(leer.toPath(), Arrays.asList("NAME\t\t\tLeer", "REM\t\t\tKeine Schritte"), StandardCharsets.UTF_8);
		// A file with only NAME and REM lines is not taken over, so the name read before the
		// selection stays.
		String name = hp.getNameSchrittfolge();
		SwingUtilities.invokeAndWait(() -> hp.getDateiComboBox().setSelectedItem(leer.getPath()));
		assertEquals(name, hp.getNameSchrittfolge());
	}

	@Test
	public void geschwindigkeitHatEinenRegler() throws Exception {
		int regler = 0;
		// Counts the sliders among the speed slider's siblings; exactly one is expected.
		for (java.awt.Component c : hp.getSpeedSlider().getParent().getComponents())
			if (c instanceof javax.swing.JSlider) regler++;
		assertEquals(1, regler);
	}

	@Test
	public void zufaelligeEndlosePlaylisteWechseltImmer() throws Exception {
		File playliste = tmp.newFile("Playliste.txt");
		// Each playlist line is a path followed by three more tab fields. Both entries name the
		// same step file, so only the position shows which one was picked.
		String eintrag = datei.getPath() + "\tDatei\t0\tn";
		Files.write(playliste.toPath(), Arrays.asList(eintrag, eintrag), StandardCharsets.UTF_8);
		List<Integer> folge = new ArrayList<Integer>();
		SwingUtilities.invokeAndWait(() -> {
			hp.setPlayliste(playliste.getPath());
			hp.setPlaylisteZufaelligAbspielen(true);
			hp.setPlaylisteEndlosAbspielen(true);
			hp.fuellenPlayliste();
			hp.setPlaylistePos(0);
			// With two entries and random, endless play, every advance moves to the other entry.
			// Starting at 0 the positions go 1, 0, 1, 0, 1, 0.
			for (int i = 0; i < 6; i++) {
				hp.setPlaylisteZeile();
				folge.add(hp.getPlaylistePos());
			}
			// The playlist options are turned off and the list is emptied, so later tests on the
			// shared player start without it.
			hp.setPlaylisteZufaelligAbspielen(false);
			hp.setPlaylisteEndlosAbspielen(false);
			hp.setPlayliste("");
			hp.fuellenPlayliste();
		});
		assertEquals(Arrays.asList(1, 0, 1, 0, 1, 0), folge);
	}

	@Test
	public void spieltDieFormAusDerDatei() throws Exception {
		assertEquals("Testform", hp.getNameKurzSchrittfolge());
		assertEquals(4, hp.zeichnen.Schritte.size());
		SwingUtilities.invokeAndWait(() -> hp.callRun());
		// Polls every 200 ms for at most 60 seconds until the run ends. The last step played must
		// then be step 3, the final row.
		long ende = System.currentTimeMillis() + 60000;
		while (hp.is_Running() && System.currentTimeMillis() < ende) Thread.sleep(200);
		assertFalse(hp.is_Running());
		assertEquals(3, hp.zeichnen.AktuellerSchritt.Nr);
		assertEquals("Drehung rechts", hp.zeichnen.AktuellerSchritt.Bewegung);
	}

	@Test
	public void exportiertHtml() throws Exception {
		// the closing info dialog is confirmed as a user would
		Thread ok = new Thread(() -> {
			// Every half second this thread disposes any visible dialog, so the menu click inside
			// invokeAndWait can finish after the export.
			while (true) {
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					return;
				}
				for (java.awt.Window w : java.awt.Window.getWindows())
					if (w instanceof javax.swing.JDialog && w.isVisible()) SwingUtilities.invokeLater(w::dispose);
			}
		});
		// As a daemon, the thread cannot keep the JVM alive if the interrupt is missed.
		ok.setDaemon(true);
		ok.start();
		SwingUtilities.invokeAndWait(() -> hp.getErzeugenHTMLBeschreibungMenuItem().doClick());
		ok.interrupt();
		File html = new File(ausgabe, "Testform" + File.separator + "Testform.htm");
		assertTrue(html.exists());
		// The asserted texts are ASCII, so reading as ISO_8859_1 matches them whatever the rest of
		// the file holds.
		String inhalt = new String(Files.readAllBytes(html.toPath()), StandardCharsets.ISO_8859_1);
		assertTrue(inhalt.contains("<h1 align=\"center\">Testform - Testform</h1>"));
		assertTrue(inhalt.contains("Drehung links"));
	}
}

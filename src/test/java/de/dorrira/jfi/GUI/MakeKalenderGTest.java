package de.dorrira.jfi.GUI;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;

import de.dorrira.jfi.FrischesHome;

/** The MakeKalender window: Run hands the form values to MakeKalender, which writes the HTML calendar. */
public class MakeKalenderGTest {

	/** The window reads its saved settings and lists from the history below user.home: a fresh one for the test. */
	@Rule
	public FrischesHome tmp = new FrischesHome();

	private MakeKalenderG fenster;

	@After
	public void tearDown() throws Exception {
		if (fenster != null) {
			SwingUtilities.invokeAndWait(fenster::dispose);
		}
	}

	@Test
	public void runSchreibtDenKalender() throws Exception {
		File geb = tmp.newFile("geb.txt");
		Files.write(geb.toPath(), "15.03.1980 Erika Mustermann\n".getBytes(StandardCharsets.ISO_8859_1));
		File bilder = tmp.newFile("bilder.txt");
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i <= 12; i++) sb.append("bild").append(i).append(".jpg\n");
		Files.write(bilder.toPath(), sb.toString().getBytes());
		File aus = new File(tmp.getRoot(), "kal");

		SwingUtilities.invokeAndWait(() -> new MakeKalenderG().run());
		fenster = MusterFenster.geoeffnet(MakeKalenderG.class);
		SwingUtilities.invokeAndWait(() -> {
			fenster.AusgabeDateiComboBox.setSelectedItem(aus.getPath());
			fenster.GeburtstagsDateiComboBox.setSelectedItem(geb.getPath());
			fenster.BilderDateiComboBox.setSelectedItem(bilder.getPath());
			fenster.JahrSlider.setValue(2012);
			fenster._RunButton.doClick();
		});
		File html = new File(aus.getPath() + ".htm");
		for (int i = 0; i < 100 && !(html.exists() && fenster._RunButton.isEnabled()); i++) {
			Thread.sleep(100);
		}
		String text = new String(Files.readAllBytes(html.toPath()), StandardCharsets.ISO_8859_1);
		assertTrue(text, text.contains("<title>Kalender 2012</title>") && text.contains("15 Erika Mustermann (32 Jahre)"));
	}
}

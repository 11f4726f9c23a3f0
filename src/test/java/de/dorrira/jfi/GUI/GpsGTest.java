package de.dorrira.jfi.GUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;

import de.dorrira.jfi.FrischesHome;

/** The GPS window: form values go to the GPS command class, Run converts a GPX track to CSV. */
public class GpsGTest {

	/** The window reads its saved settings and lists from the history below user.home: a fresh one for the test. */
	@Rule
	public FrischesHome tmp = new FrischesHome();

	private GPSG fenster;

	@After
	public void tearDown() throws Exception {
		if (fenster != null) {
			SwingUtilities.invokeAndWait(fenster::dispose);
		}
	}

	@Test
	public void runKonvertiertDieEingabedatei() throws Exception {
		File gpx = new File(tmp.getRoot(), "t.gpx");
		Files.write(gpx.toPath(), List.of("<gpx>", "<trk><trkseg>", "<trkpt lat=\"48.1\" lon=\"11.5\">", "<ele>520</ele>", "</trkpt>",
				"<trkpt lat=\"48.2\" lon=\"11.6\">", "<ele>530</ele>", "</trkpt>", "</trkseg></trk>", "</gpx>"), StandardCharsets.UTF_8);
		File csv = new File(tmp.getRoot(), "t.csv");

		SwingUtilities.invokeAndWait(() -> new GPSG().run());
		fenster = MusterFenster.geoeffnet(GPSG.class);
		assertEquals("GPS", fenster.getTitle());
		SwingUtilities.invokeAndWait(() -> {
			fenster.FunktionComboBox.setSelectedItem("C");
			fenster.EingabedateiComboBox.setSelectedItem(gpx.getPath());
			fenster.AusgabedateiComboBox.setSelectedItem(csv.getPath());
			fenster._RunButton.doClick();
		});
		for (int i = 0; i < 100 && !(csv.exists() && fenster._RunButton.isEnabled()); i++) {
			Thread.sleep(100);
		}
		assertEquals(List.of("48.1\t11.5\t520\t\t\t", "48.2\t11.6\t530\t\t\t"), Files.readAllLines(csv.toPath(), StandardCharsets.UTF_8));
		assertTrue(fenster._JTextArea.getText(), fenster._JTextArea.getText().contains("2 Trackpoints in " + csv));
	}
}

/*
 * Drives the ExifMedien window the way a user would. Each test starts it with run() and takes the
 * open instance from MusterFenster.geoeffnet. All Swing work is done through invokeAndWait, while
 * the test thread polls the table model until the expected row appears. Edits are typed into a
 * "…=" column and followed by a click on _RunButton. The test then polls until the file's tag is
 * written and the button is enabled again. tearDown disposes whatever window ended up in fenster.
 */
package de.dorrira.jfi.GUI;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;

import de.dorrira.jfi.FrischesHome;
import de.dorrira.jfi.MedienTestdaten;

/** The ExifMedien window as its jfiApplG button opens it: the tags of a folder's media in a table, a changed cell written by Run. */
public class ExifMedienTest {

	/** The window reads its saved settings and lists from the history below user.home: a fresh one for the test. */
	@Rule
	public FrischesHome tmp = new FrischesHome();

	/**
	 * JUnit makes a new instance per test, so this is null until a test opens the window, and
	 * tearDown then skips disposing.
	 */
	private ExifMedien fenster;

	@After
	public void tearDown() throws Exception {
		if (fenster != null) {
			// Disposed on the event thread and waited for, so the window is gone before the next
			// test opens its own.
			SwingUtilities.invokeAndWait(fenster::dispose);
		}
	}

	/**
	 * Matches the header text exactly, "Artist=" being distinct from "Artist". An unknown name
	 * throws with the name as message instead of yielding an index that would hit a wrong or
	 * invalid column.
	 */
	private static int spalte(TableModel m, String name) {
		for (int c = 0; c < m.getColumnCount(); c++) {
			if (m.getColumnName(c).equals(name)) {
				return c;
			}
		}
		throw new IllegalArgumentException(name);
	}

	/**
	 * Looks only at column 0, the file name; -1 means no such row, which geladen treats as "not
	 * loaded yet".
	 */
	private static int zeile(TableModel m, String datei) {
		for (int r = 0; r < m.getRowCount(); r++) {
			if (datei.equals(m.getValueAt(r, 0))) {
				return r;
			}
		}
		return -1;
	}

	/** Waits until the window's table holds a row for datei, and returns the table's model. */
	private TableModel geladen(String datei) throws InterruptedException {
		TableModel m = fenster.getTable().getModel();
		// At most 100 waits of 100 ms, about 10 s; if the row never appears the model is returned
		// anyway and the caller's lookups fail.
		for (int i = 0; i < 100 && zeile(m, datei) < 0; i++) {
			Thread.sleep(100);
			// Fetched again on each pass, so a model set on the table after the first fetch is
			// still seen.
			m = fenster.getTable().getModel();
		}
		return m;
	}

	@Test
	public void zeigtDieTagsUndSchreibtGeaenderteZellen() throws Exception {
		File verz = tmp.newFolder("medien");
		File foto = MedienTestdaten.exiftool(MedienTestdaten.jpeg(new File(verz, "IMG_0001.jpg"), 64, 48),
				"-DateTimeOriginal=2021:05:01 10:00:00", "-Model=Canon EOS M50");
		MedienTestdaten.video(new File(verz, "clip.mp4"));

		SwingUtilities.invokeAndWait(() -> new ExifMedien().run());
		fenster = MusterFenster.geoeffnet(ExifMedien.class);
		SwingUtilities.invokeAndWait(() -> fenster.MedienVerzeichnisComboBox.setSelectedItem(verz.getPath()));
		final TableModel model = geladen("IMG_0001.jpg");
		int r = zeile(model, "IMG_0001.jpg");
		assertEquals("2021:05:01 10:00:00", model.getValueAt(r, spalte(model, "DateTimeOriginal")));
		assertEquals("Canon EOS M50", model.getValueAt(r, spalte(model, "Model")));
		// The "_ForAllBlankCells" row must be row 0, so every file row, clip.mp4 included, comes
		// after it.
		assertEquals(0, zeile(model, "_ForAllBlankCells"));
		assertEquals(true, zeile(model, "clip.mp4") > 0);

		SwingUtilities.invokeAndWait(() -> {
			model.setValueAt("Erika", r, spalte(model, "Artist="));
			fenster._RunButton.doClick();
		});
		// Waits for both conditions: the tag in the file and Run enabled again, so the run has
		// finished before the assert and dispose. The text area is the assertion message, showing
		// the log on failure.
		for (int i = 0; i < 100 && !("Erika".equals(MedienTestdaten.tag(foto, "Artist")) && fenster._RunButton.isEnabled()); i++) {
			Thread.sleep(100);
		}
		assertEquals(fenster._JTextArea.getText(), "Erika", MedienTestdaten.tag(foto, "Artist"));
	}

	@Test
	public void negativeBreiteLiegtImSueden() throws Exception {
		File verz = tmp.newFolder("medien");
		File foto = MedienTestdaten.exiftool(MedienTestdaten.jpeg(new File(verz, "IMG_0001.jpg"), 64, 48),
				"-DateTimeOriginal=2021:05:01 10:00:00");
		File tagDatei = tmp.newFile("tags.txt");
		// The tag file lists the GPS tags, so the photo, which has no GPS yet, still gets
		// GPSLatitude= and GPSLongitude= columns.
		Files.writeString(tagDatei.toPath(), "-EXIF:DateTimeOriginal\n-GPSLatitude\n-GPSLongitude\n");

		SwingUtilities.invokeAndWait(() -> new ExifMedien().run());
		fenster = MusterFenster.geoeffnet(ExifMedien.class);
		SwingUtilities.invokeAndWait(() -> {
			fenster.TagDateiComboBox.setSelectedItem(tagDatei.getPath());
			fenster.MedienVerzeichnisComboBox.setSelectedItem(verz.getPath());
		});
		final TableModel model = geladen("IMG_0001.jpg");
		int r = zeile(model, "IMG_0001.jpg");

		SwingUtilities.invokeAndWait(() -> {
			// Signed decimal degrees are given; the asserts expect the sign to turn into the
			// reference tags, negative latitude South and negative longitude West.
			model.setValueAt("-33.5", r, spalte(model, "GPSLatitude="));
			model.setValueAt("-70.25", r, spalte(model, "GPSLongitude="));
			fenster._RunButton.doClick();
		});
		for (int i = 0; i < 100 && !(!MedienTestdaten.tag(foto, "GPSLongitudeRef").isEmpty() && fenster._RunButton.isEnabled()); i++) {
			Thread.sleep(100);
		}
		assertEquals("West", MedienTestdaten.tag(foto, "GPSLongitudeRef"));
		assertEquals(fenster._JTextArea.getText(), "South", MedienTestdaten.tag(foto, "GPSLatitudeRef"));
	}

	@Test
	public void endeSchliesstDasFenster() throws Exception {
		SwingUtilities.invokeAndWait(() -> new ExifMedien().run());
		fenster = MusterFenster.geoeffnet(ExifMedien.class);
		// The listener is called directly with a null event; isDisplayable false afterwards shows
		// the frame was disposed.
		SwingUtilities.invokeAndWait(() -> fenster.new _EndeAL().actionPerformed(null));
		assertEquals(false, fenster.isDisplayable());
	}
}

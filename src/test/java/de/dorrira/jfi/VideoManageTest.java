/*
 * Runs VideoManage.main with function R on a folder of empty clips, checking the new names, the
 * Rename.Back file that records each rename, and test mode. As the expected names show, clips
 * sharing the name before the underscore and number form a group and are numbered from 1 without
 * gaps, while a clip alone in its group loses its number.
 */
package de.dorrira.jfi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import de.dorrira.jfi.Uti.FProt;

/** VideoManage as a user starts it: function R renumbers the clips of each group in a folder made here. */
public class VideoManageTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final JTextArea protokoll = new JTextArea();
	private File verz;

	@Before
	public void setUp() throws Exception {
		FProt.instance().setTextArea(protokoll);
		verz = tmp.newFolder("videos");
		// notiz.txt is not a video and must keep its name. fest_2 is alone in its group.
		for (String name : new String[] { "urlaub_5.mp4", "urlaub_9.mp4", "fest_2.mp4", "notiz.txt" }) {
			new File(verz, name).createNewFile();
		}
	}

	@After
	public void tearDown() {
		FProt.instance().setTextArea(null);
	}

	private List<String> dateien() {
		// Leaves out the Rename.Back file, so only the clips and notiz.txt are compared, sorted by
		// name.
		String[] namen = verz.list((d, n) -> !n.startsWith("Rename.Back"));
		Arrays.sort(namen);
		return Arrays.asList(namen);
	}

	@Test
	public void nummeriertDieClipsJeGruppeLueckenlos() throws Exception {
		VideoManage.main(new String[] { "-V" + verz + File.separator, "-FR" });
		// urlaub_5 and urlaub_9 close up to 1 and 2, and the lone fest_2 becomes fest.mp4.
		assertEquals(Arrays.asList("fest.mp4", "notiz.txt", "urlaub_1.mp4", "urlaub_2.mp4"), dateien());
		File[] zurueck = verz.listFiles((d, n) -> n.startsWith("Rename.Back"));
		assertEquals(1, zurueck.length);
		List<String> zeilen = Files.readAllLines(zurueck[0].toPath(), StandardCharsets.UTF_8);
		// Each line of the back file is ren/ followed by the new full path and then the old one.
		assertTrue(zeilen.toString(), zeilen.contains("ren/" + verz + "/urlaub_1.mp4/" + verz + "/urlaub_5.mp4"));
		// Three renames are counted: urlaub_5, urlaub_9 and fest_2.
		assertTrue(protokoll.getText(), protokoll.getText().contains(" 3 Videos renamed"));
	}

	@Test
	public void clipOhneNummerUeberschreibtNichtClipEins() throws Exception {
		// urlaub.mp4 has no number and is expected to become urlaub_1, while the old urlaub_1
		// moves to urlaub_2. The contents A and B show that no file was overwritten on the way.
		Files.write(new File(verz, "urlaub.mp4").toPath(), "A".getBytes(StandardCharsets.UTF_8));
		Files.write(new File(verz, "urlaub_1.mp4").toPath(), "B".getBytes(StandardCharsets.UTF_8));
		VideoManage.main(new String[] { "-V" + verz + File.separator, "-FR" });
		assertEquals("A", new String(Files.readAllBytes(new File(verz, "urlaub_1.mp4").toPath()), StandardCharsets.UTF_8));
		assertEquals("B", new String(Files.readAllBytes(new File(verz, "urlaub_2.mp4").toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void testModusBenenntNichtsUm() throws Exception {
		VideoManage.main(new String[] { "-V" + verz + File.separator, "-FR", "-T" });
		assertEquals(Arrays.asList("fest_2.mp4", "notiz.txt", "urlaub_5.mp4", "urlaub_9.mp4"), dateien());
		// -T only logs each planned rename as old -> new :: rename, so the files keep their names.
		assertTrue(protokoll.getText(), protokoll.getText().contains("urlaub_5.mp4 -> " + verz + "/urlaub_1.mp4 :: rename"));
	}
}

/*
 * Runs Video2GIF.main on a short clip made by MedienTestdaten and reads the resulting GIF with
 * ImageIO. The log is expected to mark the input path with !!! on success and with ??? when the
 * GIF exceeded the maximum size and was removed. A JPEG input is reported as not a video and
 * produces no output.
 */
package de.dorrira.jfi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import de.dorrira.jfi.Uti.FProt;

/** Video2GIF as a user starts it: the command with its arguments, on a one-second video made by ffmpeg. */
public class Video2GIFTest {

	// exiftool gets the ExiftoolParameter of the user values below user.home: a fresh home for the test
	@Rule
	public FrischesHome tmp = new FrischesHome();

	private final JTextArea protokoll = new JTextArea();
	private File video;

	@Before
	public void setUp() throws Exception {
		FProt.instance().setTextArea(protokoll);
		// A new clip.mp4 is created in the fresh home before each test.
		video = MedienTestdaten.video(tmp.newFile("clip.mp4"));
	}

	@After
	public void tearDown() {
		FProt.instance().setTextArea(null);
	}

	@Test
	public void videoWirdGifInDerGewuenschtenBreite() throws Exception {
		File gif = new File(tmp.getRoot(), "gif/clip.gif");
		// -E gives the input, -A the output and -B80 the width the assertion expects. The gif
		// folder does not exist yet, so Video2GIF has to create it.
		Video2GIF.main(new String[] { "-E" + video, "-A" + gif, "-B80", "-I0" });
		BufferedImage bild = ImageIO.read(gif);
		assertEquals(protokoll.getText(), 80, bild.getWidth());
		assertTrue(protokoll.getText(), protokoll.getText().contains("!!!\t" + video));
	}

	@Test
	public void gifUeberDerMaximalgroesseWirdMitSeinemVerzeichnisGeloescht() throws Exception {
		File gif = new File(tmp.getRoot(), "gif/clip.gif");
		// -X0 sets a maximum that no GIF can meet, so both the GIF and the gif folder made for it
		// are removed.
		Video2GIF.main(new String[] { "-E" + video, "-A" + gif, "-B80", "-I0", "-X0" });
		assertFalse(gif.exists());
		assertFalse(gif.getParentFile().exists());
		assertTrue(protokoll.getText(), protokoll.getText().contains("???\t" + video));
	}

	@Test
	public void keinVideoErzeugtNichts() throws Exception {
		// A 40 by 30 JPEG serves as input that is not a video.
		File bild = MedienTestdaten.jpeg(tmp.newFile("bild.jpg"), 40, 30);
		File gif = new File(tmp.getRoot(), "bild.gif");
		Video2GIF.main(new String[] { "-E" + bild, "-A" + gif });
		assertFalse(gif.exists());
		assertTrue(protokoll.getText(), protokoll.getText().contains("kein Video"));
	}
}

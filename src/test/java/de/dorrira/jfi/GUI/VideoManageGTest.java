package de.dorrira.jfi.GUI;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.io.File;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The VideoManage window: Run hands folder, function and separator of the form to VideoManage, which renumbers the clips. */
public class VideoManageGTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private VideoManageG fenster;
	private String home;

	/** The window reads its saved settings and lists from the history below user.home: a fresh one for the test. */
	@Before
	public void setUp() {
		home = System.getProperty("user.home");
		System.setProperty("user.home", tmp.getRoot().getPath());
	}

	@After
	public void tearDown() throws Exception {
		if (fenster != null) {
			SwingUtilities.invokeAndWait(fenster::dispose);
		}
		System.setProperty("user.home", home);
	}

	@Test
	public void runNummeriertDieClipsDesVerzeichnisses() throws Exception {
		File verz = tmp.newFolder("videos");
		new File(verz, "tour-4.mp4").createNewFile();
		new File(verz, "tour-8.mp4").createNewFile();

		SwingUtilities.invokeAndWait(() -> new VideoManageG().run());
		for (Frame f : Frame.getFrames()) {
			if (f.isVisible() && f instanceof VideoManageG) {
				fenster = (VideoManageG) f;
			}
		}
		assertNotNull(fenster);
		SwingUtilities.invokeAndWait(() -> {
			fenster.VerzeichnisComboBox.addStringItem(verz.getPath() + File.separator, true, true);
			fenster.VerzeichnisComboBox.setSelectedItem(verz.getPath() + File.separator);
			fenster.FunktionComboBox.addStringItem("R", true, true);
			fenster.FunktionComboBox.setSelectedItem("R");
			fenster.TrennzeichenComboBox.addStringItem("-", true, true);
			fenster.TrennzeichenComboBox.setSelectedItem("-");
			fenster.TestCheckBox.setSelected(false);
			fenster._RunButton.doClick();
		});
		File neu = new File(verz, "tour-2.mp4");
		for (int i = 0; i < 100 && !(neu.exists() && fenster._RunButton.isEnabled()); i++) {
			Thread.sleep(100);
		}
		assertTrue(fenster._JTextArea.getText(), new File(verz, "tour-1.mp4").exists() && neu.exists());
	}
}

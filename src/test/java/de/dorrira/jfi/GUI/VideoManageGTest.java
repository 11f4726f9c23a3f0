package de.dorrira.jfi.GUI;

import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;

import de.dorrira.jfi.FrischesHome;

/** The VideoManage window: Run hands folder, function and separator of the form to VideoManage, which renumbers the clips. */
public class VideoManageGTest {

	/** The window reads its saved settings and lists from the history below user.home: a fresh one for the test. */
	@Rule
	public FrischesHome tmp = new FrischesHome();

	private VideoManageG fenster;

	@After
	public void tearDown() throws Exception {
		if (fenster != null) {
			SwingUtilities.invokeAndWait(fenster::dispose);
		}
	}

	@Test
	public void runNummeriertDieClipsDesVerzeichnisses() throws Exception {
		File verz = tmp.newFolder("videos");
		new File(verz, "tour-4.mp4").createNewFile();
		new File(verz, "tour-8.mp4").createNewFile();

		SwingUtilities.invokeAndWait(() -> new VideoManageG().run());
		fenster = MusterFenster.geoeffnet(VideoManageG.class);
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

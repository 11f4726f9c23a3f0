package de.dorrira.jfi.GUI;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;

import de.dorrira.jfi.FrischesHome;
import de.dorrira.jfi.Uti.FProt;

/** Fenster TestFFile: Verzeichnis waehlen, Run listet es. */
public class TestFFileGTest
{
	@Rule
	public FrischesHome tmp = new FrischesHome();

	@After
	public void tearDown() throws Exception
	{
		MusterFenster.schliesseAlle();
		FProt.instance().setTextArea(null);
	}

	@Test
	public void runListetDasVerzeichnis() throws Exception
	{
		final File dir = tmp.newFolder("daten");
		new File(dir, "a.txt").createNewFile();
		new File(dir, "b.txt").createNewFile();
		MusterFenster.aufEdt(() -> new TestFFileG().run());
		final TestFFileG g = MusterFenster.geoeffnet(TestFFileG.class);
		MusterFenster.aufEdt(() -> {
			g.VerzeichnisComboBox.addItem(dir.getPath());
			g.VerzeichnisComboBox.setSelectedItem(dir.getPath());
			g.FunktionComboBox.setSelectedItem("A");
			g._RunButton.doClick();
		});
		final String text = MusterFenster.warteAufEnde(g._JTextArea);
		assertTrue(text, text.contains("]" + dir.getPath() + "/a.txt"));
		assertTrue(text, text.contains("]b.txt"));
	}
}

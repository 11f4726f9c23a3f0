package de.dorrira.jfi.GUI;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;

import de.dorrira.jfi.FrischesHome;
import de.dorrira.jfi.Uti.FProt;

/** Fenster TestFDatei: eine Datei zum Lesen, Run zeigt den geprueften Namen. */
public class TestFDateiGTest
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
	public void runZeigtDieGepruefteDatei() throws Exception
	{
		final File datei = tmp.newFile("a.txt");
		MusterFenster.aufEdt(() -> new TestFDateiG().run());
		final TestFDateiG g = MusterFenster.geoeffnet(TestFDateiG.class);
		MusterFenster.aufEdt(() -> {
			g.DRBComboBox.addItem(datei.getPath());
			g.DRBComboBox.setSelectedItem(datei.getPath());
			g._ZeigeParameterCheckBox.setSelected(true);
			g._RunButton.doClick();
		});
		final String text = MusterFenster.warteAufEnde(g._JTextArea);
		assertTrue(text, text.contains("DRB:" + datei.getCanonicalPath()));
	}
}

package de.dorrira.jfi.GUI;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import de.dorrira.jfi.Uti.FProt;

/** Fenster TestFDatei: eine Datei zum Lesen, Run zeigt den geprueften Namen. */
public class TestFDateiGTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private String home;

	@Before
	public void setUp()
	{
		home = System.getProperty("user.home");
		System.setProperty("user.home", tmp.getRoot().getPath());
	}

	@After
	public void tearDown() throws Exception
	{
		MusterFenster.schliesseAlle();
		FProt.instance().setTextArea(null);
		System.setProperty("user.home", home);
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

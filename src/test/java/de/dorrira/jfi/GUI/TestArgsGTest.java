package de.dorrira.jfi.GUI;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;

import de.dorrira.jfi.FrischesHome;
import de.dorrira.jfi.Uti.FProt;

/** Fenster TestArgs: Run mit "Pruefung der Parameter in run() durchlaufen". */
public class TestArgsGTest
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
	public void runPrueftDieParameter() throws Exception
	{
		MusterFenster.aufEdt(() -> new TestArgsG().run());
		final TestArgsG g = MusterFenster.geoeffnet(TestArgsG.class);
		MusterFenster.aufEdt(() -> {
			g.AutoPruefenCheckBox.setSelected(true);
			g._RunButton.doClick();
		});
		final String text = MusterFenster.warteAufEnde(g._JTextArea);
		assertTrue(text, text.contains("=========== Start 1. Verarbeitung"));
		assertTrue(text, text.contains("Wertauspraegung >Q< von >ListeCaseO< ungueltig"));
	}
}

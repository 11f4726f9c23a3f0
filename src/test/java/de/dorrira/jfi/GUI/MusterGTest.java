package de.dorrira.jfi.GUI;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;

import de.dorrira.jfi.FrischesHome;
import de.dorrira.jfi.Muster.Muster2GUICode;
import de.dorrira.jfi.Muster.Muster2GUICodeOhneSwingWorker;
import de.dorrira.jfi.Muster.Muster2GUICodeV2;
import de.dorrira.jfi.Muster.Muster2GUIMenue;
import de.dorrira.jfi.Uti.FProt;

/** Die GUI-Muster: das Fenster des Knopfs "Muster" (Muster2GUICode) und die main der anderen Muster. */
public class MusterGTest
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
	public void musterFensterRunSchreibtStartUndEnde() throws Exception
	{
		MusterFenster.aufEdt(() -> new Muster2GUICode().run());
		final Muster2GUICode g = MusterFenster.geoeffnet(Muster2GUICode.class);
		assertTrue(g.getTitle(), g.getTitle().equals("Muster2GUICode"));
		final javax.swing.JButton[] run = new javax.swing.JButton[1];
		final javax.swing.JTextArea[] protokoll = new javax.swing.JTextArea[1];
		MusterFenster.aufEdt(() -> {
			run[0] = (javax.swing.JButton) finde(g, "Run");
			protokoll[0] = FProt.instance().getTextArea();
			run[0].doClick();
		});
		final String text = MusterFenster.warteAufEnde(protokoll[0]);
		assertTrue(text, text.contains("=========== Start 1. Verarbeitung"));
	}

	@Test
	public void dieAnderenMusterOeffnenIhrFenster() throws Exception
	{
		MusterFenster.aufEdt(() -> Muster2GUICodeOhneSwingWorker.main(new String[0]));
		MusterFenster.geoeffnet(Muster2GUICodeOhneSwingWorker.class);
		MusterFenster.aufEdt(() -> Muster2GUIMenue.main(new String[0]));
		MusterFenster.geoeffnet(Muster2GUIMenue.class);
		MusterFenster.aufEdt(() -> Muster2GUICodeV2.main(new String[0]));
		MusterFenster.geoeffnet(Muster2GUICodeV2.class);
	}

	private static java.awt.Component finde(final java.awt.Container c, final String name)
	{
		for (final java.awt.Component k : c.getComponents())
		{
			if (name.equals(k.getName()))
				return k;
			if (k instanceof java.awt.Container)
			{
				final java.awt.Component t = finde((java.awt.Container) k, name);
				if (t != null)
					return t;
			}
		}
		return null;
	}
}

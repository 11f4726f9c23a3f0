package de.dorrira.jfi;

import static org.junit.Assert.assertEquals;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import de.dorrira.jfi.Uti.FProt;

/**
 * Assets.checkWert: the running sum per group restarts at a group change, and a stored value is only replaced when it
 * is 0 or NeuBerechnen is set. (Assets.run needs an updatable scrollable cursor, which SQLite does not offer.)
 */
public class AssetsTest
{
	private Assets assets;

	@Before
	public void setUp()
	{
		FProt.instance().setTextArea(new JTextArea());
		assets = new Assets();
		assets.setTest(true);
	}

	@After
	public void tearDown()
	{
		FProt.instance().setTextArea(null);
	}

	@Test
	public void gruppenwechselStartetSummeNeuSonstWirdAddiert() throws Exception
	{
		long summe = assets.checkWert("A", "", 0, 1000, 0, "Giro", "2024-01-01", "WertGruppe", null);
		assertEquals(1000, summe);
		summe = assets.checkWert("A", "A", 0, 250, summe, "Giro", "2024-01-02", "WertGruppe", null);
		assertEquals(1250, summe);
		assertEquals(300, assets.checkWert("B", "A", 0, 300, summe, "Giro", "2024-01-03", "WertGruppe", null));
	}

	@Test
	public void gespeicherterWertBleibtAusserBeiNeuBerechnen() throws Exception
	{
		assertEquals(999, assets.checkWert("A", "A", 999, 250, 1000, "Giro", "2024-01-02", "Wert", null));
		assets.setNeuBerechnen(true);
		assertEquals(1250, assets.checkWert("A", "A", 999, 250, 1000, "Giro", "2024-01-02", "Wert", null));
	}
}

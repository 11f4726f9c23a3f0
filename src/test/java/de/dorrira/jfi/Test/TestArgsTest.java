/*
 * Drives TestArgs, whose parameters are defined in TestArgs.par, and reads the messages FProt
 * writes into a JTextArea. FProt is a shared singleton, so each test installs a fresh text area
 * first and afterwards detaches it and resets the message level to 0; otherwise its state would
 * leak into later tests. One test checks the reports of the automatic check started by -A1. The
 * other applies arguments directly and reads the corrected values from the getters.
 */
package de.dorrira.jfi.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import de.dorrira.jfi.Uti.FProt;

/** TestArgs, der Testtreiber von FParam, mit seinen Parametern aus TestArgs.par. */
public class TestArgsTest
{
	private JTextArea protokoll;

	@Before
	public void setUp()
	{
		protokoll = new JTextArea();
		FProt.instance().setTextArea(protokoll);
	}

	@After
	public void tearDown()
	{
		FProt.instance().setTextArea(null);
		FProt.instance().setMsgLevel(0);
	}

	@Test
	public void autoPruefenMeldetDieUngueltigenWerte()
	{
		TestArgs.main(new String[] { "-A1" });
		final String text = protokoll.getText();
		assertTrue(text, text.contains("Wertauspraegung >Q< von >ListeCaseO< ungueltig"));
		// NGrenzen allows 1 to 4, so 5 is clamped to the upper bound 4 and the change is reported.
		assertTrue(text, text.contains("Wertauspraegung >5< von >NGrenzen< ungueltig, nicht >=1 und <=4; Wert auf >4< gesetzt"));
		assertTrue(text, text.contains("Wert >x1.2< von Parameter >T bzw. Tag< nicht Typ Date"));
		// Testfeld steht nicht in TestArgs.par: jeder Wert ist ungueltig
		assertTrue(text, text.contains("Parameter >Testfeld< und Typ >String< nicht gefunden"));
	}

	@Test
	public void werteAusserhalbDerGrenzenUndListenWerdenKorrigiert()
	{
		// The assertions pair -GN9 with NGrenzen, which is clamped down to 4, and -GO0 with
		// OGrenzen, which is raised to its lower bound 1. -LDx is not in its list, and -T1.2.08 is
		// a short date.
		final TestArgs testArgs = new TestArgs(new String[] { "-GN9", "-GO0", "-GD4.5", "-GS44", "-LCOa", "-LDx", "-T1.2.08" });
		// Moves the checked argument values into the fields the getters below read.
		testArgs.setWerteAusArgTab();
		assertEquals(4, testArgs.getNGrenzen());
		assertEquals(1L, testArgs.getOGrenzen());
		assertEquals(4.0, testArgs.getDGrenzen(), 0d);
		assertEquals("4", testArgs.getGrenzen());        // String-Grenzen vergleichen lexikalisch
		assertEquals("A", testArgs.getListeCaseO());     // LI: gross gespeichert
		assertEquals("aa", testArgs.getListeD());        // ungueltig: erster Listenwert
		// The input 1.2.08 is expected back with two-digit day and month and a four-digit year.
		assertEquals("01.02.2008", testArgs.getTag());
		assertTrue(protokoll.getText(), protokoll.getText().contains("Wertauspraegung >x< von >ListeD< ungueltig"));
	}
}

/*
 * Calls Muster.main with a mix of known switches and one unknown one, then checks three messages
 * in the text area set by the test; tearDown resets the area and the message level.
 */
package de.dorrira.jfi.Muster;

import static org.junit.Assert.assertTrue;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Test;

import de.dorrira.jfi.Uti.FProt;

/** Der kleinste Befehl, wie ein Benutzer ihn aufruft: Muster.main mit Argumenten. */
public class FutiMusterTest
{
	@After
	public void tearDown()
	{
		FProt.instance().setTextArea(null);
		FProt.instance().setMsgLevel(0);
	}

	@Test
	public void musterZeigtParameterUndMeldetFalschesArgument()
	{
		final JTextArea protokoll = new JTextArea();
		FProt.instance().setTextArea(protokoll);
		Muster.main(new String[] { "-zp", "-zz", "-msg1", "-unbekannt" });
		final String text = protokoll.getText();
		// The unknown -unbekannt is reported without its dash, and processing still starts
		// afterwards.
		assertTrue(text, text.contains("Parameter >unbekannt< unbekannt"));
		assertTrue(text, text.contains("Die aktuell gesetzten Parameter sind:"));
		assertTrue(text, text.contains("Start Verarbeitung Muster"));
	}
}

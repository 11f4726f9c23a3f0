/*
 * Runs Test1.main with the protocol routed to a text area and checks the printed results. Only
 * "24" matches. Three digits, a letter between digits, and a blank before one digit do not.
 */
package de.dorrira.jfi.Test;

import static org.junit.Assert.assertTrue;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Test;

import de.dorrira.jfi.Uti.FProt;

/** Test1: nur genau zwei Ziffern passen auf [0-9][0-9]. */
public class Test1Test
{
	@After
	public void tearDown()
	{
		// Detaches the area so the shared FProt stops writing into this test's component.
		FProt.instance().setTextArea(null);
	}

	@Test
	public void nurZweiZiffernPassen()
	{
		final JTextArea protokoll = new JTextArea();
		FProt.instance().setTextArea(protokoll);
		Test1.main(new String[0]);
		final String text = protokoll.getText();
		assertTrue(text, text.contains("24 true"));
		assertTrue(text, text.contains("234 false"));
		assertTrue(text, text.contains("2a4 false"));
		assertTrue(text, text.contains(" 2 false"));
	}
}

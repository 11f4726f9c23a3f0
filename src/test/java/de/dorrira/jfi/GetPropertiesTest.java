/*
 * Points FProt's output at a fresh JTextArea before each test and detaches it afterwards, then
 * calls GetProperties.main twice and reads that area. With -P and a property name, the output
 * holds that one "name - value" line and no list heading. With -Q and -W, it holds the Java system
 * property list, including os.name, and the Benutzerwerte section.
 */
package de.dorrira.jfi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import de.dorrira.jfi.Uti.FProt;

/** GetProperties.main prints a single system property, or the whole lists that are switched on. */
public class GetPropertiesTest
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
	}

	@Test
	public void einePropertyUndDieListe()
	{
		GetProperties.main(new String[] { "-Pjava.version" });
		assertTrue(protokoll.getText(), protokoll.getText().contains("java.version - " + System.getProperty("java.version")));
		assertFalse(protokoll.getText(), protokoll.getText().contains("## Java System Properties"));

		// The area is cleared between the two calls, so the second set of checks sees only the
		// output of the second call.
		protokoll.setText("");
		GetProperties.main(new String[] { "-Q", "-W" });
		assertTrue(protokoll.getText(), protokoll.getText().contains("## Java System Properties"));
		assertTrue(protokoll.getText(), protokoll.getText().contains("os.name - " + System.getProperty("os.name")));
		assertTrue(protokoll.getText(), protokoll.getText().contains("## Benutzerwerte"));
	}
}

/*
 * Checks FParam on a four-row argument table that setUp builds. Each row holds a short name, a
 * long name, a type, a text, an empty column, a value range and another empty column. MsgLevel is
 * not among the four rows, yet the table returned by setArgTab still answers for it. The tests
 * cover defaults taken from type and range, a rejected value of the wrong type, unknown arguments,
 * and runVorlauf with the standard options.
 */
package de.dorrira.jfi.Uti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Die Regeln von FParam: Typpruefung, unbekannte Argumente, Defaults, Standard.par (Wertebereiche: TestArgsTest). */
public class FutiFParamTest
{
	private JTextArea protokoll;
	private String[][] tab;

	@Before
	public void setUp()
	{
		protokoll = new JTextArea();
		FProt.instance().setTextArea(protokoll);
		FProt.instance().setMsgLevel(0);
		// G,1,10 is a range and LI,apfel,birne a list. The defaults test expects the lower bound 1
		// and the first entry, upper-cased, as starting values.
		tab = FParam.instance().setArgTab(new String[][] {
			{ "n", "Anzahl", "int", "Anzahl Durchlaeufe", "", "G,1,10", "" },
			{ "s", "Sorte", "String", "Sorte", "", "LI,apfel,birne", "" },
			{ "f", "Faktor", "double", "Faktor", "", "", "" },
			{ "v", "Verbose", "boolean", "ausfuehrlich", "", "", "" } });
	}

	@After
	public void tearDown()
	{
		FProt.instance().setTextArea(null);
		// The Vorlauf test raises the shared message level to 5, and resetting it here keeps later
		// tests from inheriting that level.
		FProt.instance().setMsgLevel(0);
	}

	@Test
	public void defaultsWerdenAusTypUndWertebereichGesetzt()
	{
		assertEquals(1, FParam.getIntParameter("Anzahl", tab));          // erster Wert von G,1,10
		assertEquals("APFEL", FParam.getStringParameter("Sorte", tab));  // erster Wert der LI-Liste
		assertEquals(0.0, FParam.getDoubleParameter("Faktor", tab), 0d);
		assertFalse(FParam.getBooleanParameter("Verbose", tab));
		assertEquals(0, FParam.getIntParameter("MsgLevel", tab));        // aus Standard.par
	}

	@Test
	public void falscherTypWirdGemeldetUndDefaultBleibt()
	{
		// The third argument is the separator that marks an argument. abc does not parse as int,
		// so Anzahl keeps its default of 1.
		FParam.pruefenUndSpeichernParameter(new String[] { "-nabc" }, tab, "-");
		assertEquals(1, FParam.getIntParameter("Anzahl", tab));
		assertTrue(protokoll.getText(), protokoll.getText().contains("Wert >abc< von Parameter >n bzw. Anzahl< nicht Typ int"));
	}

	@Test
	public void unbekanntesArgumentWirdGemeldet()
	{
		// ohneStrich lacks the separator and is reported as unknown, just like a name that matches
		// no row.
		FParam.pruefenUndSpeichernParameter(new String[] { "-xyz", "ohneStrich" }, tab, "-");
		assertTrue(protokoll.getText(), protokoll.getText().contains("Parameter >xyz< unbekannt"));
		assertTrue(protokoll.getText(), protokoll.getText().contains("Parameter >ohneStrich< unbekannt"));
	}

	@Test
	public void standardParameterSteuernDenVorlauf()
	{
		// Trennzeichen aus den Benutzerwerten ("-")
		String[][] t = FParam.pruefenUndSpeichernParameter(new String[] { "-msg5", "-zp" }, tab);
		final FParam fParam = FParam.instance();
		// runVorlauf returns true when the tool should go on: -msg5 sets FProt's message level to
		// 5, and -zp turns on the listing of the current parameters.
		assertTrue(fParam.runVorlauf(t, tab, new String[] { "Hilfe" }));
		assertEquals(5, FProt.instance().getMsgLevel());
		assertTrue(fParam.isZeigeParameter());
		assertTrue(protokoll.getText(), protokoll.getText().contains("Die aktuell gesetzten Parameter sind:"));

		t = FParam.pruefenUndSpeichernParameter(new String[] { "-?" }, FParam.copyArgTab(tab));
		// -? is expected to print the possible parameters and make runVorlauf return false.
		assertFalse(fParam.runVorlauf(t, tab, new String[] { "Hilfe" }));
		assertTrue(protokoll.getText(), protokoll.getText().contains("Folgende Parameter sind moeglich:"));
	}
}

package de.dorrira.jfi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.Futi;

/**
 * Benutzerwerte.main fills empty user values from the per-system defaults, saves them (-U) in the history folder,
 * where Futi.getBenutzerWert reads them, and resets them (-RW).
 */
public class BenutzerwerteTest
{
	@Rule
	public FrischesHome tmp = new FrischesHome();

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
	public void speichernUndLesenUeberGetBenutzerWert() throws Exception
	{
		// -U saves the values. -P sets Papierkorb and -C sets the separator for command line
		// parameters.
		Benutzerwerte.main(new String[] { "-U", "-PMeinKorb", "-C/" });
		File werte = new File(FGUI.getHistoriePfad() + "Benutzerwerte.Werte.txt");
		List<String> zeilen = Files.readAllLines(werte.toPath());
		// One line is written per value. Empty values are filled from the defaults, so no line
		// holds "null".
		assertEquals(12, zeilen.size());
		assertFalse(zeilen.toString(), zeilen.toString().contains("null"));
		// a saved value is read under the name its callers use
		assertEquals("MeinKorb", Futi.getBenutzerWert("Papierkorb"));
		assertEquals("/", Futi.getBenutzerWert("Trennzeichen CommandlineParameter"));
		// an empty value is filled from the defaults table BenutzerWerte
		assertEquals(Futi.getBenutzerWert("RobocopyRsyncSync", true), Futi.getBenutzerWert("RobocopyRsyncSync"));
		assertFalse("unbekannt".equals(Futi.getBenutzerWert("RobocopyRsyncSync")));

		// -RW sets every value back to its default, also the ones given as argument
		Benutzerwerte.main(new String[] { "-RW", "-U", "-PAnderer" });
		assertEquals(Futi.getBenutzerWert("Papierkorb", true), Futi.getBenutzerWert("Papierkorb"));
		// After -RW the separator is back at its default "-", even though no -C was given in that
		// run.
		assertEquals("-", Futi.getBenutzerWert("Trennzeichen CommandlineParameter"));
		assertTrue(protokoll.getText(), protokoll.getText().contains("Benutzerwerte sind zurueckgesetzt auf:"));
	}
}

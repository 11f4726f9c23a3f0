/*
 * Tests Futi's resource reading, user-value lookup and field history. For the whole class,
 * user.home points to a temporary folder, so values files are read and written there and not in
 * the real home. The original property is saved before all tests and restored after them.
 */
package de.dorrira.jfi.Uti;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Die Teile von Futi, auf denen die Werkzeuge stehen: Ressourcen, Benutzerwerte, Historie-Felder. */
public class FutiTest
{
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static String home;

	@BeforeClass
	public static void setUpClass() throws Exception
	{
		home = System.getProperty("user.home");
		// This is set once for the class, before any test calls Futi or FGUI, so that
		// FGUI.getHistoriePfad below resolves inside the temporary folder.
		System.setProperty("user.home", tmp.getRoot().getPath());
	}

	@AfterClass
	public static void tearDownClass()
	{
		System.setProperty("user.home", home);
	}

	@Test
	public void ressourcenUndParametertabelle()
	{
		// An unknown resource yields an array holding one empty string, not an empty array.
		assertArrayEquals(new String[] { "" }, Futi.readResource("GibtEsNicht.par"));
		// The Muster table is expected to have exactly one row of seven columns, with Remark in
		// the third.
		final String[][] tab = FParam.readParameter("Muster");
		assertEquals(1, tab.length);
		assertEquals(7, tab[0].length);
		assertEquals("Remark", tab[0][2]);
	}

	@Test
	public void benutzerWertAusDefaultsUndGespeichertenWerten() throws Exception
	{
		assertEquals("-", Futi.getBenutzerWert("Trennzeichen CommandlineParameter"));
		assertEquals("unbekannt", Futi.getBenutzerWert("GibtEsNicht"));

		final File werte = new File(FGUI.getHistoriePfad() + "Benutzerwerte.Werte.txt");
		werte.getParentFile().mkdirs();
		// Stored user values take one line each: the name, a tab, then the value.
		Files.write(werte.toPath(), "ExiftoolParameter\t-fast\n".getBytes());
		try
		{
			assertEquals("-fast", Futi.getBenutzerWert("ExiftoolParameter"));
			// mit defaultWert zaehlt nur die mitgelieferte Tabelle BenutzerWerte
			assertEquals(Futi.isWindows() ? "-charset filename=Latin" : "-charset filename=UTF8", Futi.getBenutzerWert("ExiftoolParameter", true));
		}
		finally
		{
			// Deleting in finally keeps a failed assertion from leaving the file behind for later
			// tests, which share the same home folder.
			werte.delete();
		}
	}

	@Test
	public void feldSpeichernUndWiederherstellen()
	{
		final Futi futi = Futi.instance();
		futi.saveField("FutiTest", "Feld", "wert1");
		assertEquals("wert1", futi.restoreField1Wert("FutiTest", "Feld"));
		// The stored text wert1 does not read as an integer, so the integer read falls back to
		// -9999.
		assertEquals(-9999, futi.restoreFieldInteger("FutiTest", "Feld"));
	}

	@Test
	public void klassennameOhneInnereKlasse()
	{
		// The anonymous Runnable's class name ends in $1, and getClassName is expected to strip it
		// back to the enclosing class.
		assertEquals("de.dorrira.jfi.Uti.FutiTest", Futi.getClassName(new Runnable() { public void run() {} }));
	}
}

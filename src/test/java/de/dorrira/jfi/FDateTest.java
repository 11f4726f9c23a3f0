/*
 * Runs FDate.main over whole years and months and checks the day lines it writes to the log, each
 * shaped as "dd.MM.yyyy;text". The text combines holidays, entries from a file made in setUp and
 * sunrise times. The tests cover yearly entries with a computed age or count, a swapped month
 * range, sunrise for a named place or given coordinates, an Easter date and a count of bridge
 * days.
 */
package de.dorrira.jfi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import de.dorrira.jfi.Uti.FProt;

/** FDate.main prints calendar days with the entries of a file made here. */
public class FDateTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private JTextArea protokoll;
	private File zusatz;

	@Before
	public void setUp() throws Exception
	{
		protokoll = new JTextArea();
		FProt.instance().setTextArea(protokoll);
		zusatz = tmp.newFile("zusatz.txt");
		// Three lines begin with a date and carry a text; "kurz" is too short to hold a date at
		// all.
		Files.write(zusatz.toPath(), ("24.12.1990 Geburtstag Anna\n01.05.2000 Hochzeitstag\n"
				+ "15.08.2025 Urlaub Italien\nkurz\n").getBytes(StandardCharsets.US_ASCII));
	}

	@After
	public void tearDown()
	{
		FProt.instance().setTextArea(null);
		FProt.instance().setMsgLevel(0);
	}

	@Test
	public void gibtTageMitZusatzUndFeiertagenAus()
	{
		// -J and -E give the first and last year, -V and -T the first and last month, here May to
		// December 2026.
		FDate.main(new String[] { "-D" + zusatz.getPath(), "-J2026", "-E2026", "-V5", "-T12" });
		String text = protokoll.getText();
		// The holiday comes first, then the entry with its age: 2026 - 1990 = 36.
		assertTrue(text, text.contains("24.12.2026;Heiligabend, Geburtstag Anna (36 Jahre)"));
		// A yearly entry gets its count as a prefix: 2026 - 2000 = 26.
		assertTrue(text, text.contains("01.05.2026;Maifeiertag, 26.Hochzeitstag"));
		// The line ends right after the holiday name, since the entry from 2025 is not carried
		// into 2026.
		assertTrue("Urlaub gilt nur im eigenen Jahr", text.contains("15.08.2026;Maria Himmelfahrt\n"));
		assertFalse("vor VonMonat nichts", text.contains("01.01.2026"));
	}

	@Test
	public void bisMonatVorVonMonatWirdKorrigiert()
	{
		// The last month 3 lies before the first month 12, so it is raised to 12 and only December
		// is printed.
		FDate.main(new String[] { "-D" + zusatz.getPath(), "-J2026", "-E2026", "-V12", "-T3" });
		String text = protokoll.getText();
		assertTrue(text, text.contains("Endemonat von >3< auf >12< gesetzt"));
		assertTrue(text, text.contains("25.12.2026;Weihnachten"));
		assertFalse(text, text.contains("01.05.2026"));
	}

	@Test
	public void sonnenaufgangFuerOrtAusDerOrtstabelle()
	{
		// -SA adds sunrise times, and -O looks up the place in a place table, which supplies its
		// latitude and longitude.
		FDate.main(new String[] { "-D" + zusatz.getPath(), "-J2026", "-E2026", "-V6", "-T6", "-SA", "-OBERLIN" });
		String text = protokoll.getText();
		assertTrue(text, text.contains("Breite: 52.31, Laenge: 13.24"));
		assertTrue(text, text.contains("01.06.2026;Sonnenaufgang 4."));
	}

	@Test
	public void sonnenaufgangNachZehnUhrUeberMehrereJahre()
	{
		// At latitude 65 in January, sunrise comes after ten o'clock; this run spans two years,
		// 2025 and 2026.
		FDate.main(new String[] { "-D" + zusatz.getPath(), "-J2025", "-E2026", "-V1", "-T1", "-SA", "-B65.0", "-L10.0" });
		String text = protokoll.getText();
		assertTrue(text, text.contains("05.01.2026;Sonnenaufgang 10."));
		// 05.01.2026 is a Monday, as 13.01.2025 was, while 13.01.2026 is a Tuesday, so no sunrise
		// line may appear for that date.
		assertFalse("Montag 13.01.2025 nicht in 2026", text.contains("13.01.2026;Sonnenaufgang"));
	}

	@Test
	public void osternInEinemAusnahmejahrDerGaussschenFormel()
	{
		// 18.04 must be listed as Easter and 25.04 must not; 25.04 is the date the Gauss formula
		// gives without its exception rule.
		FDate.main(new String[] { "-D" + zusatz.getPath(), "-J2049", "-E2049", "-V4", "-T4" });
		String text = protokoll.getText();
		assertTrue(text, text.contains("18.04.2049;Ostern"));
		assertFalse(text, text.contains("25.04.2049;Ostern"));
	}

	@Test
	public void keineFeiertage()
	{
		// With -K holidays are left out, so the entry stands alone after the date.
		FDate.main(new String[] { "-D" + zusatz.getPath(), "-J2026", "-E2026", "-K" });
		String text = protokoll.getText();
		assertTrue(text, text.contains("24.12.2026;Geburtstag Anna (36 Jahre)"));
		assertFalse(text, text.contains("Karfreitag"));
	}

	@Test
	public void anzahlBrueckentageJeJahr()
	{
		// 2026: 2.1. (Neujahr Do), 5.1. (Dreikoenig Di), 15.5. (Christi Himmelfahrt Do), 5.6. (Fronleichnam Do)
		FDate.main(new String[] { "-D" + zusatz.getPath(), "-J2026", "-E2027", "-A" });
		String text = protokoll.getText();
		// Each year gets its own count line, with the year and a tab before the number; the
		// comment above lists the four days of 2026.
		assertTrue(text, text.contains("Anzahl Brueckentage: 2026, \t4"));
		assertTrue(text, text.contains("Anzahl Brueckentage: 2027, \t2"));
	}
}

/*
 * Feeds small ASCII files made in a temporary folder to ChangeChars.main and compares the output
 * file line by line. Conversion tables come from a tab-separated parameter file (-P) or from
 * built-in ones chosen with -V. -N and -S limit the change to one column split at a separator. The
 * log area records messages such as the refusal to run when the parameter file is missing.
 */
package de.dorrira.jfi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import de.dorrira.jfi.Uti.FProt;

/** ChangeChars.main replaces characters of a file made here by a conversion table. */
public class ChangeCharsTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private JTextArea protokoll;
	private File ein;
	private File aus;

	@Before
	public void setUp() throws Exception
	{
		protokoll = new JTextArea();
		FProt.instance().setTextArea(protokoll);
		// The input mixes a space, a semicolon, a comma and a German-style number, so each table
		// changes a different part of it.
		ein = schreiben("ein.txt", "a b;c,d\n1.234,5 x\n");
		aus = new File(tmp.getRoot(), "aus.txt");
	}

	@After
	public void tearDown()
	{
		FProt.instance().setTextArea(null);
		FProt.instance().setMsgLevel(0);
	}

	private File schreiben(String name, String text) throws Exception
	{
		File datei = new File(tmp.getRoot(), name);
		Files.write(datei.toPath(), text.getBytes(StandardCharsets.US_ASCII));
		return datei;
	}

	private List<String> ausgabe() throws Exception
	{
		return Files.readAllLines(aus.toPath(), StandardCharsets.US_ASCII);
	}

	@Test
	public void ersetztNachEigenerParameterdatei() throws Exception
	{
		// Each table line is "from", a tab, then "to": b becomes B and x becomes Y wherever they
		// occur.
		File tabelle = schreiben("tab.txt", "b\tB\nx\tY\n");
		ChangeChars.main(new String[] { "-E" + ein.getPath(), "-A" + aus.getPath(), "-P" + tabelle.getPath() });
		assertEquals(Arrays.asList("a B;c,d", "1.234,5 Y"), ausgabe());
	}

	@Test
	public void eingebauteTabelleNurInEinerSpalte() throws Exception
	{
		// Only column 1, split at a space, is converted: "1.234,5" becomes "1234.5", while "c,d"
		// in the first line lies in column 2 and keeps its comma.
		ChangeChars.main(new String[] { "-E" + ein.getPath(), "-A" + aus.getPath(), "-VZDEAN", "-N1", "-S " });
		assertEquals(Arrays.asList("a b;c,d", "1234.5 x"), ausgabe());
		// Table B removes blanks: "a b;c,d" becomes "ab;c,d" and "1.234,5 x" becomes "1.234,5x".
		ChangeChars.main(new String[] { "-E" + ein.getPath(), "-A" + aus.getPath(), "-VB" });
		assertEquals(Arrays.asList("ab;c,d", "1.234,5x"), ausgabe());
		// the Html table replaces umlauts
		File umlaute = new File(tmp.getRoot(), "umlaute.txt");
		// Written as UTF-8; the expected entities are plain ASCII, so reading the output back as
		// ASCII still works.
		Files.write(umlaute.toPath(), "Gr\u00fc\u00dfe aus K\u00f6ln\n".getBytes(StandardCharsets.UTF_8));
		ChangeChars.main(new String[] { "-E" + umlaute.getPath(), "-A" + aus.getPath(), "-VM" });
		assertEquals(Arrays.asList("Gr&uuml;&szlig;e aus K&ouml;ln"), ausgabe());
	}

	@Test
	public void spalteMitTrennzeichenBehaeltAlleSpalten() throws Exception
	{
		File tabelle = schreiben("tab.txt", "b\tB\n");
		File spalten = schreiben("spalten.txt", "a|b|c\na|b|\n");
		// Only column 2 between the bars is converted; the empty third column of the second line
		// keeps its trailing separator, so the result is "a|B|".
		ChangeChars.main(new String[] { "-E" + spalten.getPath(), "-A" + aus.getPath(), "-P" + tabelle.getPath(), "-N2", "-S|" });
		assertEquals(Arrays.asList("a|B|c", "a|B|"), ausgabe());
	}

	@Test
	public void gpsExportWirdZurCsvVonGps() throws Exception
	{
		// The comma-separated export line comes out tab-separated with every value unchanged.
		File export = schreiben("export.txt", "48.1000,11.5000,520,2020-05-01T10:00:00Z,12\n");
		ChangeChars.main(new String[] { "-E" + export.getPath(), "-A" + aus.getPath(), "-VG" });
		assertEquals(Arrays.asList("48.1000\t11.5000\t520\t2020-05-01T10:00:00Z\t12"), ausgabe());
	}

	@Test
	public void fehlendeParameterdateiVerarbeitetNichts()
	{
		ChangeChars.main(new String[] { "-E" + ein.getPath(), "-A" + aus.getPath(), "-P" + tmp.getRoot().getPath() + "/fehlt.txt" });
		assertTrue(protokoll.getText(), protokoll.getText().contains("keine Verarbeitung"));
		// With no table, no output file may be created.
		assertTrue(!aus.exists());
	}
}

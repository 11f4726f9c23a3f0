/*
 * Runs MusterZweiTextAreas as a file-to-file line copy, once through main and once by building the
 * object and calling its steps directly to check the -O switch.
 */
package de.dorrira.jfi.Muster;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import de.dorrira.jfi.Uti.FProt;

/** MusterZweiTextAreas: Zeilen aus Datei in Datei. */
public class MusterZweiTextAreasTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@After
	public void tearDown()
	{
		FProt.instance().setTextArea(null);
		FProt.instance().setMsgLevel(0);
	}

	@Test
	public void mainKopiertEingabedateiInAusgabedatei() throws Exception
	{
		final File ein = tmp.newFile("ein.txt");
		Files.write(ein.toPath(), Arrays.asList("zeile1", "zeile2"));
		final File aus = new File(tmp.getRoot(), "aus.txt");
		MusterZweiTextAreas.main(new String[] { "-E" + ein.getPath(), "-A" + aus.getPath() });
		assertEquals(Arrays.asList("zeile1", "zeile2"), Files.readAllLines(aus.toPath()));
	}

	/** -O: die Eingabedatei wird zur Ausgabedatei (TextArea zu TextArea laeuft im Fenstertest MusterZweiTextAreasGTest). */
	@Test
	public void eingabeGleichAusgabe() throws Exception
	{
		final File ein2 = tmp.newFile("e2.txt");
		Files.write(ein2.toPath(), Arrays.asList("a"));
		final MusterZweiTextAreas o = new MusterZweiTextAreas(new String[] { "-E" + ein2.getPath(), "-A" + tmp.getRoot() + "/nie.txt", "-O" });
		// setWerteAusArgTab turns the arguments into settings and has to come before run; -O then
		// replaces the output name with the input path.
		o.setWerteAusArgTab();
		o.run();
		assertEquals(ein2.getPath(), o.getAusgabedatei());
		// The -A file nie.txt must never be created, because -O redirected the output to the input
		// file.
		assertEquals(false, new File(tmp.getRoot(), "nie.txt").exists());
	}
}

package de.dorrira.jfi.Muster;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import de.dorrira.jfi.Uti.FProt;

/** MusterZweiTextAreas: Zeilen aus Datei oder TextArea in Datei oder TextArea. */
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

	@Test
	public void textAreaZuTextAreaUndEingabeGleichAusgabe() throws Exception
	{
		final MusterZweiTextAreas m = new MusterZweiTextAreas(new String[] { "-TE", "-TA" });
		m.setWerteAusArgTab();
		final JTextArea ein = new JTextArea("x\ny");
		final JTextArea aus = new JTextArea();
		m.setJTextAreaEingabe(ein);
		m.setJTextAreaAusgabe(aus);
		m.run();
		assertEquals("x\ny", aus.getText().trim());

		// -O: die Eingabedatei wird zur Ausgabedatei
		final File ein2 = tmp.newFile("e2.txt");
		Files.write(ein2.toPath(), Arrays.asList("a"));
		final MusterZweiTextAreas o = new MusterZweiTextAreas(new String[] { "-E" + ein2.getPath(), "-A" + tmp.getRoot() + "/nie.txt", "-O" });
		o.setWerteAusArgTab();
		o.run();
		assertEquals(ein2.getPath(), o.getAusgabedatei());
		assertEquals(false, new File(tmp.getRoot(), "nie.txt").exists());
	}
}

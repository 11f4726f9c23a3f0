/*
 * Runs MultiCommands.main with numbered options: -E<n> switches command n on, -B<n> names its
 * program and -P<n> its parameter. The test checks the files the commands leave behind and the
 * serial log line in the text area.
 */
package de.dorrira.jfi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import de.dorrira.jfi.Uti.FProt;

/** MultiCommands.main runs the switched-on commands one after the other, in the order 1 to 8. */
public class MultiCommandsTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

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
	public void befehleNacheinander()
	{
		File verz = new File(tmp.getRoot(), "neu");
		File datei = new File(verz, "x.txt");
		File nicht = new File(tmp.getRoot(), "nicht.txt");
		// command 2 needs the folder of command 1; command 3 is not switched on
		MultiCommands.main(new String[] { "-E1", "-B1mkdir", "-P1" + verz.getPath(), "-E2", "-B2touch", "-P2" + datei.getPath(),
				"-B3touch", "-P3" + nicht.getPath() });
		assertTrue(protokoll.getText(), datei.isFile());
		assertFalse(nicht.exists());
		// The log line has two spaces after "Seriell:" and gives the command number, the program
		// and the parameter.
		assertTrue(protokoll.getText(), protokoll.getText().contains("Seriell:  2: touch " + datei.getPath()));
	}
}

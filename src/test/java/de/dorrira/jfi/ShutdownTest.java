package de.dorrira.jfi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import de.dorrira.jfi.Uti.FProt;

/**
 * Shutdown.main hands the delay in seconds (or the cancel) to the system's shutdown command. Runs only when the
 * stand-in stubs/bin/shutdown is the first shutdown on PATH, never against the real one.
 */
public class ShutdownTest
{
	private JTextArea protokoll;

	@Before
	public void setUp() throws Exception
	{
		File erster = null;
		for (String verz : System.getenv("PATH").split(File.pathSeparator))
		{
			File f = new File(verz, "shutdown");
			if (f.isFile() && f.canExecute())
			{
				erster = f;
				break;
			}
		}
		assumeTrue("stubs/bin must come first on PATH", erster != null && new String(Files.readAllBytes(erster.toPath())).contains("Stand-in"));
		protokoll = new JTextArea();
		FProt.instance().setTextArea(protokoll);
	}

	@After
	public void tearDown()
	{
		FProt.instance().setTextArea(null);
	}

	@Test
	public void shutdownInStundenUndViertelstunden()
	{
		Shutdown.main(new String[] { "-S1", "-V2" });
		assertTrue(protokoll.getText(), protokoll.getText().contains("Shutdown in 90 Minuten"));
		// the stand-in echoes what it was asked
		assertTrue(protokoll.getText(), protokoll.getText().contains("shutdown -s -f -t 5400"));
	}

	@Test
	public void abbruchUndOhneZeitKeinBefehl()
	{
		Shutdown.main(new String[] { "-S2", "-A" });
		assertTrue(protokoll.getText(), protokoll.getText().contains("shutdown -a"));
		assertFalse(protokoll.getText(), protokoll.getText().contains("-t"));

		protokoll.setText("");
		Shutdown.main(new String[0]);
		assertTrue(protokoll.getText(), protokoll.getText().contains("keine Zeit angegeben"));
		assertFalse(protokoll.getText(), protokoll.getText().contains("shutdown -"));
	}
}

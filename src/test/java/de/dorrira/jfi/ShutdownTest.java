package de.dorrira.jfi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Shutdown.main hands the delay in seconds (or the cancel) to the system's shutdown command. It runs that command
 * from the PATH of its JVM, so the test starts Shutdown in a JVM of its own whose PATH is stubs/bin alone: the
 * stand-in answers, never the real one.
 */
public class ShutdownTest
{
	private static String shutdown(String... args) throws Exception
	{
		List<String> cmd = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), Shutdown.class.getName()));
		cmd.addAll(Arrays.asList(args));
		ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
		// PATH is replaced, not extended, so only commands in stubs/bin can be found. The path is
		// taken relative to the directory the test runs in.
		pb.environment().put("PATH", new File("stubs/bin").getAbsolutePath());
		Process p = pb.start();
		// The output is read to its end before waitFor, so the child cannot block on a full pipe.
		String ausgabe = new String(p.getInputStream().readAllBytes());
		p.waitFor();
		return ausgabe;
	}

	@Test
	public void shutdownInStundenUndViertelstunden() throws Exception
	{
		String ausgabe = shutdown("-S1", "-V2");
		// -S1 -V2 means 1 hour and 2 quarter hours: 60 + 2 * 15 = 90 minutes, and 90 * 60 = 5400
		// seconds for -t.
		assertTrue(ausgabe, ausgabe.contains("Shutdown in 90 Minuten"));
		// the stand-in echoes what it was asked
		assertTrue(ausgabe, ausgabe.contains("\nshutdown -s -f -t 5400"));
	}

	@Test
	public void abbruchUndOhneZeitKeinBefehl() throws Exception
	{
		String ausgabe = shutdown("-S2", "-A");
		assertTrue(ausgabe, ausgabe.contains("\nshutdown -a"));
		// -A cancels: no delay is passed, even though -S2 was given.
		assertFalse(ausgabe, ausgabe.contains("-t"));

		ausgabe = shutdown();
		// Without a time only the message appears and no command runs.
		assertTrue(ausgabe, ausgabe.contains("keine Zeit angegeben"));
		assertFalse(ausgabe, ausgabe.contains("shutdown -"));
	}
}

package de.dorrira.jfi;

import org.junit.rules.TemporaryFolder;

/** user.home auf einen frischen temporaeren Ordner, fuer die Historie der Fenster. */
public class FrischesHome extends TemporaryFolder
{
	private String home;

	@Override
	protected void before() throws Throwable
	{
		super.before();
		// Saved before the switch so that after() can put it back before super.after() deletes the
		// folder.
		home = System.getProperty("user.home");
		System.setProperty("user.home", getRoot().getPath());
	}

	@Override
	protected void after()
	{
		System.setProperty("user.home", home);
		super.after();
	}
}

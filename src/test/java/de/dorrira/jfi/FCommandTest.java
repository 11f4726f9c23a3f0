package de.dorrira.jfi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import de.dorrira.jfi.Uti.FProt;

/** FCommand.main runs echo; a named task runs at most once within its minimum interval. */
public class FCommandTest
{
	// the last run of a task is kept in the history folder below user.home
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
		// FProt is shared between tests, so the level main may set is put back.
		FProt.instance().setMsgLevel(0);
	}

	@Test
	public void fuehrtBefehlMitParameternAus()
	{
		// "hallo welt" is a single argument holding a space, and it has to reach echo intact.
		FCommand.main(new String[] { "-Becho", "-Phallo welt" });
		assertTrue(protokoll.getText(), protokoll.getText().contains("hallo welt"));
	}

	@Test
	public void vorgangLaeuftHoechstensEinmalImMindestabstand()
	{
		// Runs and records the task. The next call comes at once, inside the interval -S2.
		FCommand.main(new String[] { "-Becho", "-Peins", "-Vtestvorgang", "-S2" });
		assertTrue(protokoll.getText(), protokoll.getText().contains("eins"));
		FCommand.main(new String[] { "-Becho", "-Pzwei", "-Vtestvorgang", "-S2" });
		// The protocol keeps all output, so the missing "zwei" shows that the second call was
		// skipped.
		assertFalse(protokoll.getText(), protokoll.getText().contains("zwei"));
		assertTrue(protokoll.getText(), protokoll.getText().contains("Naechste Ausfuehrung von >testvorgang<"));
		// without a minimum interval the task may run again at once
		FCommand.main(new String[] { "-Becho", "-Pdrei", "-Vtestvorgang" });
		assertTrue(protokoll.getText(), protokoll.getText().contains("drei"));
	}

	@Test
	public void vorgangMitGleichemAnfangBehaeltSeinenEintrag()
	{
		// "testvorgang" is a prefix of "testvorgang2". Its run must not replace or match the entry
		// of testvorgang2, so the third call is still blocked.
		FCommand.main(new String[] { "-Becho", "-Peins", "-Vtestvorgang2", "-S2" });
		FCommand.main(new String[] { "-Becho", "-Pzwei", "-Vtestvorgang", "-S2" });
		FCommand.main(new String[] { "-Becho", "-Pdrei", "-Vtestvorgang2", "-S2" });
		assertFalse(protokoll.getText(), protokoll.getText().contains("drei"));
	}
}

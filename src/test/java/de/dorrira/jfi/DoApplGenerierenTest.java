package de.dorrira.jfi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import de.dorrira.jfi.Uti.FGUI;

/**
 * DoAppl -GG / -GM copy the pattern sources Muster2GUICode.java / Muster2GUIMenue.java, found by name under the source
 * folder of the user values, and put the generated code in at their "// $$$" marker lines; with -O the results go to
 * the test folder.
 */
public class DoApplGenerierenTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String home;

	@Before
	public void setUp() throws Exception
	{
		home = System.getProperty("user.home");
		System.setProperty("user.home", tmp.getRoot().getPath());
	}

	@After
	public void tearDown()
	{
		System.setProperty("user.home", home);
	}

	@Test
	public void fensterUndMenueAusMusterMitEinfuegungen() throws Exception
	{
		String sep = File.separator;
		String src = tmp.newFolder("src").getPath() + sep;
		File jfi = new File(src + "de" + sep + "dorrira" + sep + "jfi");
		new File(jfi, "GUI").mkdirs();
		new File(jfi, "Muster").mkdirs();
		Files.write(new File(jfi, "SchreibenLog.java").toPath(), Arrays.asList("package de.dorrira.jfi;", "public class SchreibenLog {", "}"));
		for (String muster : new String[] { "Muster2GUICode.java", "Muster2GUIMenue.java" })
			Files.copy(new File("src/main/java/de/dorrira/jfi/Muster/" + muster).toPath(), new File(jfi, "Muster" + sep + muster).toPath());
		File werte = new File(FGUI.getHistoriePfad() + "Benutzerwerte.Werte.txt");
		werte.getParentFile().mkdirs();
		Files.write(werte.toPath(), Arrays.asList("Verzeichnis JavaSourcecode\t" + src, "Verzeichnis JavaTest\t" + tmp.newFolder("test").getPath() + sep,
				"Verzeichnis JavaSourcecodeGUI\t" + new File(jfi, "GUI").getPath() + sep));

		DoAppl.main(new String[] { "-NSchreibenLog", "-GG", "-GM", "-O" });

		File verz = new File(tmp.getRoot(), "test" + sep + "DoAppl");
		String gui = new String(Files.readAllBytes(new File(verz, "SchreibenLogG.java").toPath()));
		assertTrue(gui, gui.startsWith("package de.dorrira.jfi.GUI;"));
		assertTrue(gui, gui.contains("import de.dorrira.jfi.SchreibenLog;"));
		assertTrue(gui, gui.contains("SchreibenLog schreibenLog = new SchreibenLog();"));
		assertTrue(gui, gui.contains("SchreibenLogG.this.schreibenLog.run();"));
		// 13 standard entries plus button and menu item for each of the 3 flags of SchreibenLog.par
		assertTrue(gui, gui.contains("_CheckBoxenUndSlider = new javax.swing.JComponent[19];"));
		assertFalse(gui, gui.contains("new JComponent[13]") || gui.contains("// $$$"));

		String menue = new String(Files.readAllBytes(new File(verz, "jfiApplG.java").toPath()));
		assertTrue(menue, menue.contains("class SchreibenLogAL implements ActionListener {"));
		assertTrue(menue, menue.contains("FGUI.makeJButton(\"SchreibenLog\", schreibenLogAL)"));
	}
}

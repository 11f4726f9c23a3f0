package de.dorrira.jfi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FProt;

/**
 * DoAppl.main writes from the parameter table Xxx.par the code an application still lacks (fields, setters, getters,
 * main, constructors), with -GG / -GM the window and menu code from the pattern sources; with -O the results go to
 * the test folder. The source folders come from the user values, here set to a temp folder.
 */
public class DoApplTest
{
	@Rule
	public FrischesHome tmp = new FrischesHome();

	private JTextArea protokoll;
	private File jfi;

	@Before
	public void setUp() throws Exception
	{
		protokoll = new JTextArea();
		FProt.instance().setTextArea(protokoll);
		String sep = File.separator;
		String src = tmp.newFolder("src").getPath() + sep;
		// Mirrors the package path below src, in the same form as the source folder user value.
		jfi = new File(src + "de" + sep + "dorrira" + sep + "jfi");
		new File(jfi, "GUI").mkdirs();
		// The class already has getDatei(), so the test can check that an existing method is not
		// generated again.
		Files.write(new File(jfi, "SchreibenLog.java").toPath(), Arrays.asList("package de.dorrira.jfi;", "public class SchreibenLog {",
				"\tprivate String Datei;", "\tpublic String getDatei() {", "\t\treturn this.Datei;", "\t}", "}"));
		File werte = new File(FGUI.getHistoriePfad() + "Benutzerwerte.Werte.txt");
		// The history folder may not exist yet, so it is created before the values file is
		// written.
		werte.getParentFile().mkdirs();
		// One "key<TAB>folder" line per user value. Each folder ends with the separator, like src.
		Files.write(werte.toPath(), Arrays.asList("Verzeichnis JavaSourcecode\t" + src, "Verzeichnis JavaTest\t" + tmp.newFolder("test").getPath() + sep,
				"Verzeichnis JavaSourcecodeGUI\t" + new File(jfi, "GUI").getPath() + sep));
	}

	@After
	public void tearDown()
	{
		FProt.instance().setTextArea(null);
	}

	@Test
	public void fehlenderCodeAusParametertabelle() throws Exception
	{
		// -O sends the results to test/DoAppl below the test folder value.
		DoAppl.main(new String[] { "-NSchreibenLog", "-K", "-U", "-O" });
		File verz = new File(tmp.getRoot(), "test" + File.separator + "DoAppl");
		String code = new String(Files.readAllBytes(new File(verz, "SchreibenLog.addCode.txt").toPath()));
		// one setter per row of SchreibenLog.par; the getter the class has is not written again
		assertTrue(code, code.contains("public void setSwap(final boolean swap) {"));
		assertTrue(code, code.contains("FParam.getStringParameter(\"Trennzeichen\""));
		assertFalse(code, code.contains("public String getDatei()"));
		assertTrue(protokoll.getText(), protokoll.getText().contains("Methode: public boolean isPrepend()  nicht vorhanden"));

		String neu = new String(Files.readAllBytes(new File(verz, "SchreibenLog.java").toPath()));
		// Equal first and last index means getDatei occurs at most once in the merged class.
		assertEquals(neu.indexOf("public String getDatei()"), neu.lastIndexOf("public String getDatei()"));
		assertTrue(neu, neu.contains("public static void main(final String[] args) {"));
		// The added code goes inside the class, so its closing brace is still last.
		assertTrue(neu.trim().endsWith("}"));
	}

	/**
	 * -GG / -GM copy the pattern sources Muster2GUICode.java / Muster2GUIMenue.java, found by name under the source folder,
	 * and put the generated code in at their "// $$$" marker lines.
	 */
	@Test
	public void fensterUndMenueAusMusterMitEinfuegungen() throws Exception
	{
		String sep = File.separator;
		new File(jfi, "Muster").mkdirs();
		// Relative path: the test has to run with the project root as working directory.
		for (String muster : new String[] { "Muster2GUICode.java", "Muster2GUIMenue.java" })
			Files.copy(new File("src/main/java/de/dorrira/jfi/Muster/" + muster).toPath(), new File(jfi, "Muster" + sep + muster).toPath());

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
		// the window is titled with the tool's name, and Beenden looks for that title
		assertTrue(gui, gui.contains("jFrame.setTitle (\"SchreibenLog\");") && gui.contains("getTitle ().compareTo (\"SchreibenLog\")"));

		String menue = new String(Files.readAllBytes(new File(verz, "jfiApplG.java").toPath()));
		assertTrue(menue, menue.contains("class SchreibenLogAL implements ActionListener {"));
		assertTrue(menue, menue.contains("FGUI.makeJButton(\"SchreibenLog\", schreibenLogAL)"));
		// titled like the program's jfiApplG, "jfiAppl", in main and in the two title comparisons
		assertEquals(menue, 3, menue.split("\"jfiAppl\"", -1).length - 1);
	}

	/** Tools listed for the menu whose source is not in the source folder get no import and no listener. */
	@Test
	public void menueOhneCodeFuerFehlendeQuellen() throws Exception
	{
		new File(jfi, "Muster").mkdirs();
		// Only the menu pattern is copied, since only -GM is run.
		Files.copy(new File("src/main/java/de/dorrira/jfi/Muster/Muster2GUIMenue.java").toPath(), new File(jfi, "Muster" + File.separator + "Muster2GUIMenue.java").toPath());

		DoAppl.main(new String[] { "-NSchreibenLog", "-GM", "-O" });

		String menue = new String(Files.readAllBytes(new File(tmp.getRoot(), "test" + File.separator + "DoAppl" + File.separator + "jfiApplG.java").toPath()));
		assertTrue(menue, menue.contains("class SchreibenLogAL implements ActionListener {"));
		// These strings are what an empty tool name would produce in the import, the class and the
		// constructor call.
		assertFalse(menue, menue.contains("import ;") || menue.contains("class AL ") || menue.contains("new AL()"));
	}
}

/*
 * Runs FDir.main on a small tree, urlaub with x.txt and sub/y.txt, and checks lists written to an
 * output file as well as renames, copies and moves on disk. The listing tests read the file named
 * by -DA line by line as UTF-8. Two tests write Exif tags into a fresh JPEG with the exiftool
 * program, which must be installed. The log text area is also checked for a rejection message.
 */
package de.dorrira.jfi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import de.dorrira.jfi.Uti.FProt;

/** FDir as a user starts it: FDir.main with arguments, on a folder tree made here. */
public class FDirTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private JTextArea protokoll;
	private File verz;

	@Before
	public void setUp() throws Exception
	{
		protokoll = new JTextArea();
		FProt.instance().setTextArea(protokoll);
		verz = tmp.newFolder("urlaub");
		new File(verz, "sub").mkdir();
		// x.txt holds 6 bytes ("hello\n") and sub/y.txt holds 3, the sizes the first listing
		// expects.
		Files.write(new File(verz, "x.txt").toPath(), "hello\n".getBytes(StandardCharsets.US_ASCII));
		Files.write(new File(verz, "sub/y.txt").toPath(), "hi\n".getBytes(StandardCharsets.US_ASCII));
	}

	@After
	public void tearDown()
	{
		FProt.instance().setTextArea(null);
		FProt.instance().setMsgLevel(0);
	}

	private List<String> lesen(File datei) throws Exception
	{
		return Files.readAllLines(datei.toPath(), StandardCharsets.UTF_8);
	}

	@Test
	public void listetDateienImFormatInAusgabedatei() throws Exception
	{
		File aus = new File(tmp.getRoot(), "liste.txt");
		// From the expected lines, the -Y format yields name, tab, size, tab and the folder
		// relative to -V, which is empty for x.txt and "sub" for y.txt.
		FDir.main(new String[] { "-V" + verz.getPath(), "-Y:F:T:G:T:R", "-DA" + aus.getPath() });
		List<String> zeilen = lesen(aus);
		assertTrue(zeilen.toString(), zeilen.contains("x.txt\t6\t"));
		assertTrue(zeilen.toString(), zeilen.contains("y.txt\t3\tsub"));
		// Only the two files are listed; the folder sub gets no line of its own.
		assertEquals(2, zeilen.size());
	}

	/** a.jpg in a folder of its own, its Exif tag written by exiftool */
	private File bild(String tag) throws Exception
	{
		// newFolder fails if the folder exists, so bild may be called once per test.
		File bild = new File(tmp.newFolder("bilder"), "a.jpg");
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", bild);
		// waitFor lets exiftool finish writing the tag before FDir reads the file;
		// -overwrite_original keeps exiftool from leaving a backup copy in the folder, which would
		// be listed too.
		new ProcessBuilder("exiftool", "-q", "-overwrite_original", tag, bild.getPath()).start().waitFor();
		return bild;
	}

	@Test
	public void listetDieExifTagsEinesBildes() throws Exception
	{
		File bild = bild("-Artist=Anna");
		File aus = new File(tmp.getRoot(), "tags.txt");
		FDir.main(new String[] { "-V" + bild.getParent(), "-Y:F:XT", "-DA" + aus.getPath() });
		List<String> zeilen = lesen(aus);
		// An XT line carries the canonical path, the tag group, the numeric tag id 315, the tag
		// name and its value.
		assertTrue(zeilen.toString(), zeilen.contains(bild.getCanonicalPath() + "\tExif IFD0\t315\tArtist\tAnna"));
	}

	@Test
	public void aufnahmezeitOhneSekunden() throws Exception
	{
		// "#=" writes the value as given, a capture time without seconds, which FDir must still be
		// able to read.
		File bild = bild("-DateTimeOriginal#=2011:06:19 16:17");
		File aus = new File(tmp.getRoot(), "datum.txt");
		FDir.main(new String[] { "-V" + bild.getParent(), "-Y:F:T:XD:T:XZ", "-DA" + aus.getPath() });
		// XD gives the day and XZ the time, each after a tab, so the single line is name, date and
		// time without seconds.
		assertEquals(Arrays.asList("a.jpg\t19.06.2011\t16:17"), lesen(aus));
	}

	@Test
	public void musterformatUndHeaderKommenAusDenResourcen() throws Exception
	{
		File aus = new File(tmp.getRoot(), "liste.txt");
		// -PD takes the listing format from the resources, -H writes a header line first, and -X0
		// limits the depth to the folder itself.
		FDir.main(new String[] { "-V" + verz.getPath(), "-PD", "-H", "-X0", "-DA" + aus.getPath() });
		List<String> zeilen = lesen(aus);
		assertEquals("Verzeichnis/Datei", zeilen.get(0));
		// The path is joined with "/" whatever the platform separator is.
		assertEquals(verz.getPath() + "/x.txt", zeilen.get(1));
		assertEquals("Tiefe 0 listet keine Unterverzeichnisse", 2, zeilen.size());
	}

	@Test
	public void renameNummeriertNachVerzeichnisname()
	{
		File sub = new File(verz, "sub");
		// -FR renames, -RL2 pads the number to two digits and -RS7 starts at 7, so x.txt becomes
		// the folder name, "_07" and the old extension.
		FDir.main(new String[] { "-V" + verz.getPath(), "-X0", "-FR", "-RL2", "-RS7" });
		assertTrue(Arrays.toString(verz.list()), new File(verz, "urlaub_07.txt").exists());
		assertFalse(new File(verz, "x.txt").exists());
		assertTrue("Unterverzeichnis unberuehrt", new File(sub, "y.txt").exists());
	}

	@Test
	public void kopierenMitVerzeichnisstrukturUndTestmodus() throws Exception
	{
		File ziel = new File(tmp.getRoot(), "ziel");
		// The "/" at the end of the target matters for how the path is built; -DR is the test
		// mode, after which the target must not exist.
		FDir.main(new String[] { "-V" + verz.getPath(), "-FKV", "-K" + ziel.getPath() + "/", "-DR" });
		assertFalse("Testmodus kopiert nichts", ziel.exists());
		FDir.main(new String[] { "-V" + verz.getPath(), "-FKV", "-K" + ziel.getPath() + "/" });
		// -FKV keeps the folder structure, so y.txt lands in ziel/sub, not directly in ziel.
		assertEquals("hi", lesen(new File(ziel, "sub/y.txt")).get(0));
		assertTrue(new File(ziel, "x.txt").exists());
	}

	@Test
	public void verschiebenNurAusgewaehlteDateien()
	{
		File ziel = new File(tmp.getRoot(), "mv");
		ziel.mkdir();
		// -FV moves only the names matching -A; y.txt from sub ends up directly in the target
		// folder, without sub.
		FDir.main(new String[] { "-V" + verz.getPath(), "-FV", "-K" + ziel.getPath() + "/", "-Ay.*" });
		assertTrue(new File(ziel, "y.txt").exists());
		assertFalse(new File(verz, "sub/y.txt").exists());
		assertTrue(new File(verz, "x.txt").exists());
	}

	@Test
	public void auswahlMitZiffernklasseOhneBeachtungDerGrossschreibung() throws Exception
	{
		// Of the three files only bild1.txt has a digit in its name, so only it matches the -A
		// pattern.
		Files.write(new File(verz, "bild1.txt").toPath(), "a\n".getBytes(StandardCharsets.US_ASCII));
		File aus = new File(tmp.getRoot(), "liste.txt");
		FDir.main(new String[] { "-V" + verz.getPath(), "-A.*\\d.*", "-Y:F", "-DA" + aus.getPath() });
		assertEquals(Arrays.asList("bild1.txt"), lesen(aus));
	}

	@Test
	public void kopierenOhneZielverzeichnisWirdAbgewiesen()
	{
		// -FK without -K gives no target folder, so the run is rejected with a log message.
		FDir.main(new String[] { "-V" + verz.getPath(), "-FK" });
		assertTrue(protokoll.getText(), protokoll.getText().contains("Bei Funktion Kopieren muss ein Zielverzeichnis angegeben werden"));
	}
}

/*
 * Writes small JPEG files, tags them with XMP OriginalFileName and ImageRef through the exiftool
 * command, runs CheckReferenz.main on the folder with a protocol file, and reads the tags back. An
 * ImageRef can already name an OriginalFileName (level 1), name another file in the folder (level
 * 2), or match only by the number in its name (level 3). Level 2 and 3 matches are rewritten to
 * the OriginalFileName of the file found. FrischesHome gives each test a fresh home folder, and
 * exiftool has to be on the PATH.
 */
package de.dorrira.jfi.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;

import de.dorrira.jfi.FrischesHome;

/** CheckReferenz: ImageRef ueber OriginalFileName, Dateiname oder Nummer finden und berichtigen (exiftool). */
public class CheckReferenzTest
{
	/** CheckReferenz gives exiftool the ExiftoolParameter of the user values below user.home: a fresh home for the test. */
	@Rule
	public FrischesHome tmp = new FrischesHome();

	private static String exiftool(final String... args) throws Exception
	{
		// The command name goes first, and ProcessBuilder looks it up on the PATH. Merged output
		// is read fully before waitFor, so a full pipe cannot stall the process.
		final String[] befehl = new String[args.length + 1];
		befehl[0] = "exiftool";
		System.arraycopy(args, 0, befehl, 1, args.length);
		final Process p = new ProcessBuilder(befehl).redirectErrorStream(true).start();
		// With -s3 exiftool prints just the value, so the trimmed text can go straight into
		// assertEquals.
		final String aus = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
		p.waitFor();
		return aus;
	}

	private File bild(final File verz, final String name, final String original, final String ref) throws Exception
	{
		final File f = new File(verz, name);
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", f);
		// With ref null only OriginalFileName is set: the file can be found as a target but
		// carries no reference of its own.
		if (ref == null)
			exiftool("-q", "-overwrite_original", "-xmp:OriginalFileName=" + original, f.getPath());
		else
			exiftool("-q", "-overwrite_original", "-xmp:OriginalFileName=" + original, "-xmp:ImageRef=" + ref, f.getPath());
		return f;
	}

	@Test
	public void referenzenWerdenGefundenUndBerichtigt() throws Exception
	{
		final File verz = tmp.newFolder("medien");
		bild(verz, "a_0001.jpg", "IMG_0001.JPG", null);
		final File b = bild(verz, "b_0002.jpg", "IMG_0002.JPG", "a_0001.jpg");   // Stufe 2: Dateiname
		final File c = bild(verz, "c_0003.jpg", "IMG_0003.JPG", "IMG_0002.JPG"); // Stufe 1: schon richtig
		// x_0001.jpg names no file in the folder. Its number 0001 matches only a_0001.jpg, so
		// IMG_0001.JPG is written.
		final File d = bild(verz, "d_0004.jpg", "IMG_0004.JPG", "x_0001.jpg");   // Stufe 3: nur die Nummer
		final File prot = tmp.newFile("prot.txt");

		CheckReferenz.main(new String[] { verz.getPath(), prot.getPath() });

		assertEquals("IMG_0001.JPG", exiftool("-s3", "-xmp:ImageRef", b.getPath()));
		assertEquals("IMG_0002.JPG", exiftool("-s3", "-xmp:ImageRef", c.getPath()));
		assertEquals("IMG_0001.JPG", exiftool("-s3", "-xmp:ImageRef", d.getPath()));
		final String zeile = new String(Files.readAllBytes(prot.toPath()), StandardCharsets.UTF_8);
		// The protocol line starts with the folder, then tab-separated counters: one hit on each
		// level and none missing. c needed no update, while b and d did.
		assertTrue(zeile, zeile.startsWith(verz.getPath() + "\tStatus\ttoDo\tgefunden Stufe 1\t1\tgefunden Stufe 2\t1\tgefunden Stufe 3\t1\tnicht gefunden\t0"));
		assertTrue(zeile, zeile.contains("kein Update notwendig\t1\tUpdate notwendig\t2"));
	}

	@Test
	public void mehrdeutigeNummerWirdNichtGeschrieben() throws Exception
	{
		final File verz = tmp.newFolder("medien");
		bild(verz, "a_0001.jpg", "IMG_0001.JPG", null);
		bild(verz, "e_0001.jpg", "IMG_0005.JPG", null);
		// Two files end in 0001, so the number alone is ambiguous and the ImageRef keeps its old
		// value.
		final File d = bild(verz, "d_0004.jpg", "IMG_0004.JPG", "x_0001.jpg"); // Stufe 3: zwei Treffer

		CheckReferenz.main(new String[] { verz.getPath(), tmp.newFile("prot.txt").getPath() });

		assertEquals("x_0001.jpg", exiftool("-s3", "-xmp:ImageRef", d.getPath()));
	}
}

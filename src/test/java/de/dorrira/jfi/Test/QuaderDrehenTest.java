/*
 * Paints single-colour PNG faces into the fresh home, writes the top face's path into the history
 * file QuaderDrehen reads, opens the window through main on the event thread, and paints its
 * drawing panel into an image to check the centre pixel. The five other faces sit beside the top
 * face and share its name with the suffixes _links, _rechts, _vorne, _hinten and _unten. A top
 * face without them leaves quader null. Each test ends by disposing every QuaderDrehen frame.
 */
package de.dorrira.jfi.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;

import de.dorrira.jfi.FrischesHome;
import de.dorrira.jfi.Uti.FProt;

/** Fenster QuaderDrehen: der Quader aus sechs Flaechenbildern wird gezeichnet; ohne die Flaechen oeffnet es leer. */
public class QuaderDrehenTest
{
	@Rule
	public FrischesHome tmp = new FrischesHome();

	@After
	public void tearDown() throws Exception
	{
		// Frames are disposed on the event thread, so no window from one test is picked up by the
		// next test's search in oeffne.
		SwingUtilities.invokeAndWait(() -> {
			for (final Frame f : Frame.getFrames())
				if (f instanceof QuaderDrehen)
					f.dispose();
		});
		FProt.instance().setTextArea(null);
	}

	private File flaeche(final String name, final int breite, final int hoehe, final Color farbe) throws Exception
	{
		final BufferedImage b = new BufferedImage(breite, hoehe, BufferedImage.TYPE_INT_RGB);
		final Graphics2D g = b.createGraphics();
		g.setColor(farbe);
		g.fillRect(0, 0, breite, hoehe);
		g.dispose();
		final File f = new File(tmp.getRoot(), name);
		ImageIO.write(b, "png", f);
		return f;
	}

	private QuaderDrehen oeffne(final File testBild) throws Exception
	{
		// The history file sits below jfi/Historie in the fresh home. It is named after the class
		// plus TestBild.txt and holds only the image path.
		final File historie = new File(tmp.getRoot(), "jfi/Historie");
		historie.mkdirs();
		Files.write(new File(historie, "de.dorrira.jfi.Test.QuaderDrehen.TestBild.txt").toPath(), testBild.getPath().getBytes());
		SwingUtilities.invokeAndWait(() -> QuaderDrehen.main(new String[0]));
		QuaderDrehen gefunden = null;
		// main does not return the window, so it is looked up among all frames: the last visible
		// QuaderDrehen wins.
		for (final Frame f : Frame.getFrames())
			if (f instanceof QuaderDrehen && f.isVisible())
				gefunden = (QuaderDrehen) f;
		assertNotNull(gefunden);
		return gefunden;
	}

	private static BufferedImage zeichne(final QuaderDrehen q) throws Exception
	{
		final BufferedImage[] bild = new BufferedImage[1];
		SwingUtilities.invokeAndWait(() -> {
			// The image takes the panel's own size, and painting happens on the event thread like
			// any Swing painting.
			bild[0] = new BufferedImage(q.zeichnen.getWidth(), q.zeichnen.getHeight(), BufferedImage.TYPE_INT_RGB);
			final Graphics2D g = bild[0].createGraphics();
			q.zeichnen.paint(g);
			g.dispose();
		});
		return bild[0];
	}

	@Test
	public void quaderWirdGezeichnet() throws Exception
	{
		final File oben = flaeche("q.png", 40, 30, Color.red);
		flaeche("q_links.png", 20, 30, Color.green);
		flaeche("q_rechts.png", 20, 30, Color.blue);
		flaeche("q_vorne.png", 40, 20, Color.orange);
		flaeche("q_hinten.png", 40, 20, Color.magenta);
		flaeche("q_unten.png", 40, 30, Color.gray);

		final QuaderDrehen q = oeffne(oben);
		// With all five side faces present, a quader is built.
		assertNotNull(q.zeichnen.quader);
		final BufferedImage bild = zeichne(q);
		// ungedreht liegt die Flaeche oben in der Mitte
		assertEquals(Color.red.getRGB(), bild.getRGB(bild.getWidth() / 2, bild.getHeight() / 2));
	}

	@Test
	public void ohneSeitenflaechenKeinQuader() throws Exception
	{
		final QuaderDrehen q = oeffne(flaeche("allein.png", 40, 30, Color.red));
		// With only the top face present no quader is built, and the centre pixel shows the
		// panel's background.
		assertNull(q.zeichnen.quader);
		final BufferedImage bild = zeichne(q);
		assertEquals(q.zeichnen.getBackground().getRGB(), bild.getRGB(bild.getWidth() / 2, bild.getHeight() / 2));
	}
}

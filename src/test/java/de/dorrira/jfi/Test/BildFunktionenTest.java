/*
 * Opens the BildFunktionen window via main on the event thread and finds it among
 * Frame.getFrames() by class and visibility. It then drives its sliders, check box menu items and
 * listeners directly on the event thread. The processed image is read from zeichnen.SaveBildImage
 * after the panel has been painted into an offscreen image. tearDown disposes every BildFunktionen
 * frame and detaches the FProt text area.
 */
package de.dorrira.jfi.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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

/** Fenster BildFunktionen: das TestBild aus der Historie wird gedreht und ausgegraut gezeichnet. */
public class BildFunktionenTest
{
	@Rule
	public FrischesHome tmp = new FrischesHome();

	@After
	public void tearDown() throws Exception
	{
		SwingUtilities.invokeAndWait(() -> {
			for (final Frame f : Frame.getFrames())
				if (f instanceof BildFunktionen)
					f.dispose();
		});
		FProt.instance().setTextArea(null);
	}

	@Test
	public void drehenRechtsUndAusgrauen() throws Exception
	{
		final BufferedImage rot = new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB);
		final Graphics2D g = rot.createGraphics();
		g.setColor(Color.red);
		g.fillRect(0, 0, 80, 60);
		g.dispose();
		final File bild = new File(tmp.getRoot(), "rot.png");
		ImageIO.write(rot, "png", bild);
		// The history file holds only the path of the red image, so the window opens with it as
		// its test image.
		final File historie = new File(tmp.getRoot(), "jfi/Historie");
		historie.mkdirs();
		Files.write(new File(historie, "de.dorrira.jfi.Test.BildFunktionen.TestBild.txt").toPath(), bild.getPath().getBytes());

		SwingUtilities.invokeAndWait(() -> BildFunktionen.main(new String[0]));
		final BildFunktionen[] fenster = new BildFunktionen[1];
		// main ran through invokeAndWait, so the frame exists by now; if several are visible, the
		// last one found is used.
		for (final Frame f : Frame.getFrames())
			if (f instanceof BildFunktionen && f.isVisible())
				fenster[0] = (BildFunktionen) f;
		assertNotNull(fenster[0]);
		final BildFunktionen bf = fenster[0];
		final BufferedImage[] ergebnis = new BufferedImage[1];
		SwingUtilities.invokeAndWait(() -> {
			// The sliders are set to the image size, 80 by 60. The asserts below expect the right
			// turn to swap this to 60 wide and 80 high.
			bf.BreiteSlider.setValue(80);
			bf.HoeheSlider.setValue(60);
			bf.DrehenRechtsCheckBoxMenuItem.doClick();
			bf.AusgrauenCheckBoxMenuItem.doClick();
			// Math.max keeps each side at least 1, as BufferedImage rejects a zero size. Painting
			// is the step after which SaveBildImage is read.
			final BufferedImage flaeche = new BufferedImage(Math.max(1, bf.zeichnen.getWidth()), Math.max(1, bf.zeichnen.getHeight()),
					BufferedImage.TYPE_INT_RGB);
			final Graphics2D g2 = flaeche.createGraphics();
			bf.zeichnen.paint(g2);
			g2.dispose();
			ergebnis[0] = bf.zeichnen.SaveBildImage;
		});
		assertNotNull(ergebnis[0]);
		assertEquals(60, ergebnis[0].getWidth());
		assertEquals(80, ergebnis[0].getHeight());
		// Pixel (20,30) lies inside the 60x80 result, and gray means equal red, green and blue,
		// whatever the red source was.
		final Color c = new Color(ergebnis[0].getRGB(20, 30), true);
		assertEquals(c.toString(), c.getRed(), c.getGreen());
		assertEquals(c.toString(), c.getGreen(), c.getBlue());
	}

	@Test
	public void resetOhneBildNimmtAusgrauenZurueck() throws Exception
	{
		SwingUtilities.invokeAndWait(() -> BildFunktionen.main(new String[0]));
		for (final Frame f : Frame.getFrames())
			if (f instanceof BildFunktionen && f.isVisible())
				SwingUtilities.invokeAndWait(() -> {
					final BildFunktionen bf = (BildFunktionen) f;
					bf.AusgrauenCheckBoxMenuItem.doClick();
					// ResetAL is called directly with a null event and no image loaded; greying
					// must still be switched off.
					bf.new ResetAL().actionPerformed(null);
					assertFalse(bf.isAusgrauen());
				});
	}

	@Test
	public void speichertDasBildUnterDemNamenDerSitzung() throws Exception
	{
		final File neu = new File(tmp.getRoot(), "neu.jpg");
		speichern(neu);
		assertTrue(neu.exists());
	}

	@Test
	public void speichertPngAlsBearbeitetesBild() throws Exception
	{
		final File neu = new File(tmp.getRoot(), "x.png");
		// Only the size is compared, as the PNG read back must keep the processed width and
		// height.
		final BufferedImage bearbeitet = speichern(neu);
		final BufferedImage gespeichert = ImageIO.read(neu);
		assertEquals(bearbeitet.getWidth(), gespeichert.getWidth());
		assertEquals(bearbeitet.getHeight(), gespeichert.getHeight());
	}

	/** Shows an 80x60 image, chooses neu as the save name, draws once and saves; returns the processed image. */
	private BufferedImage speichern(final File neu) throws Exception
	{
		final File bild = new File(tmp.getRoot(), "rot.png");
		// A new TYPE_INT_RGB image is all zero, so the source is plain black, 80 by 60.
		ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "png", bild);
		final BufferedImage[] bearbeitet = new BufferedImage[1];
		SwingUtilities.invokeAndWait(() -> BildFunktionen.main(new String[0]));
		for (final Frame f : Frame.getFrames())
			if (f instanceof BildFunktionen && f.isVisible())
				SwingUtilities.invokeAndWait(() -> {
					final BildFunktionen bf = (BildFunktionen) f;
					bf.TestBildComboBox.setSelectedItem(bild.getPath());
					bf.SaveBildComboBox.setSelectedItem(neu.getPath());
					bf.zeichnen.paint(new BufferedImage(bf.zeichnen.getWidth(), bf.zeichnen.getHeight(), BufferedImage.TYPE_INT_RGB).createGraphics());
					bearbeitet[0] = bf.zeichnen.SaveBildImage;
					// SpeichernBildAL is called directly with a null event and writes to the name
					// chosen in SaveBildComboBox.
					bf.new SpeichernBildAL().actionPerformed(null);
				});
		return bearbeitet[0];
	}
}

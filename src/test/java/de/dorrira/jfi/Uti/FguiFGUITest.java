package de.dorrira.jfi.Uti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;

import de.dorrira.jfi.FrischesHome;

/** What FGUI saves for the windows and how it comes back. */
public class FguiFGUITest {

	@Rule
	public FrischesHome tmp = new FrischesHome();

	@Test
	public void checkBoxenUndSliderKommenNachPositionZurueck() throws Exception {
		JCheckBoxMenuItem a = new JCheckBoxMenuItem("a");
		JCheckBoxMenuItem b = new JCheckBoxMenuItem("b");
		JSlider s = new JSlider(0, 30, 0);
		a.setSelected(true);
		s.setValue(17);
		FGUI.saveCheckBoxenUndSlider("X", new JComponent[] { a, new JLabel(), s, b });
		assertEquals(List.of("true", "", "17", "false"),
				Files.readAllLines(new File(FGUI.getHistoriePfad(), "X.CheckBoxenUndSlider.txt").toPath()));

		JCheckBoxMenuItem a2 = new JCheckBoxMenuItem("a");
		JSlider s2 = new JSlider(0, 30, 3);
		JCheckBoxMenuItem b2 = new JCheckBoxMenuItem("b");
		b2.setSelected(true);
		FGUI.restoreCheckBoxenUndSlider("X", new JComponent[] { a2, new JLabel(), s2, b2 });
		assertTrue(a2.isSelected());
		assertEquals(17, s2.getValue());
		assertFalse(b2.isSelected());
	}

	@Test
	public void falscheOderFehlendeWerteLassenDasElement() throws Exception {
		FGUI.checkHistoriePfad();
		Files.write(new File(FGUI.getHistoriePfad(), "Y.CheckBoxenUndSlider.txt").toPath(), List.of("17", "x"),
				StandardCharsets.UTF_8);
		JCheckBoxMenuItem a = new JCheckBoxMenuItem("a", true);
		JSlider s = new JSlider(0, 30, 5);
		JCheckBoxMenuItem ohneZeile = new JCheckBoxMenuItem("c", true);
		FGUI.restoreCheckBoxenUndSlider("Y", new JComponent[] { a, s, ohneZeile });
		assertTrue(a.isSelected());
		assertEquals(5, s.getValue());
		assertTrue(ohneZeile.isSelected());
		// no saved file at all: nothing changes
		FGUI.restoreCheckBoxenUndSlider("Z", new JComponent[] { a, s });
		assertEquals(5, s.getValue());
	}

	@Test
	public void comboBoxHistorieUeberlebtNeustartMitLetztemWertOben() throws Exception {
		FJComboBox box = FGUI.instance().makeFJComboBox("T.Datei", "", null);
		box.addStringItem("eins", false);
		box.addStringItem("zwei", false);
		box.setSelectedItem("eins");
		box.writeHistory();

		FJComboBox neu = FGUI.instance().makeFJComboBox("T.Datei", "", null);
		assertEquals(2, neu.getItemCount());
		assertEquals("eins", neu.getCurrentItem());
		assertEquals("eins", FGUI.getLetztenWertAusComboBox("T.Datei"));
		assertEquals("", FGUI.getLetztenWertAusComboBox("T.Nichts"));
	}

	@Test
	public void leerzeileBleibtInDerHistorie() throws Exception {
		FJComboBoxStoreBlankLine box = FGUI.instance().makeFJComboBoxStoreBlankLine("T.Appl", "", null);
		box.addStringItem("Ablage", false);
		box.addStringItem("", false);
		box.writeHistory();

		FJComboBoxStoreBlankLine neu = FGUI.instance().makeFJComboBoxStoreBlankLine("T.Appl", "", null);
		assertEquals(2, neu.getItemCount());
		assertEquals("", neu.getCurrentItem());

		// the plain box drops the blank line
		FJComboBox ohne = FGUI.instance().makeFJComboBox("T.Appl", "", null);
		assertEquals(1, ohne.getItemCount());
	}

	@Test
	public void werteDateiUndOrtGroesse() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			JFrame f = new JFrame();
			f.setBounds(40, 50, 300, 200);
			ArrayList<String> zeilen = FGUI.saveOrtGroesse(new ArrayList<>(), f, "Eigenschaften");
			zeilen.add("_Pfad" + FGUI.getTrennzeichenWerte() + "a=b");
			zeilen.add("_ResetFocus");
			zeilen.add("");
			FGUI.saveWerteDatei("W", zeilen);
			f.dispose();

			HashMap<String, String> werte = FGUI.restoreWerteDatei("W");
			assertEquals("a=b", werte.get("_Pfad"));
			assertEquals("", werte.get("_ResetFocus"));
			JFrame g = new JFrame();
			FGUI.restoreOrtGroesse(g, werte, "Eigenschaften");
			assertEquals(new Rectangle(40, 50, 300, 200), g.getBounds());
			g.dispose();
			assertTrue(FGUI.restoreWerteDatei("fehlt").isEmpty());
		});
	}

	@Test
	public void ortGroesseAusserhalbDesBildschirmsWirdZentriert() throws Exception {
		Futi.instance().saveField("F", "OrtGroesse", "100:80:320:240");
		Futi.instance().saveField("G", "OrtGroesse", "-5000:-5000:320:240");
		SwingUtilities.invokeAndWait(() -> {
			JFrame f = new JFrame();
			FGUI.setOrtGroesse(f, "F");
			assertEquals(new Rectangle(100, 80, 320, 240), f.getBounds());
			JFrame g = new JFrame();
			g.add(new JLabel("x"));
			FGUI.setOrtGroesse(g, "G");
			assertTrue(g.getX() >= 0 && g.getY() >= 0);
			f.dispose();
			g.dispose();
		});
	}
}

/*
 * Checks that a MakeKalender run, started by its Run button, writes its output file and updates
 * the combo boxes only from the event thread. A replacement RepaintManager records the thread name
 * whenever a JComboBox asks for a repaint outside the event thread. The test fills both file combo
 * boxes and ticks the Outlook box, clicks Run and waits for the end marker in the log area. It
 * then expects the output path plus .txt as the first combo entry, that file on disk, and no
 * recorded threads.
 */
package de.dorrira.jfi.GUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;

import de.dorrira.jfi.FrischesHome;
import de.dorrira.jfi.Uti.FProt;

/** Das Fenster von MakeKalender: Run liest die Eingaben und schreibt die Werte danach zurueck. */
public class MakeKalenderGTest
{
	@Rule
	public FrischesHome tmp = new FrischesHome();

	@After
	public void tearDown() throws Exception
	{
		// Drops the recording manager, so later tests paint through a default one.
		RepaintManager.setCurrentManager(null);
		MusterFenster.schliesseAlle();
		FProt.instance().setTextArea(null);
	}

	@Test
	public void runSchreibtDieAusgabedateiAufDemEventThreadZurueck() throws Exception
	{
		final File geb = tmp.newFile("geb.txt");
		Files.write(geb.toPath(), "15.03.1980 Erika Mustermann\n".getBytes());
		final String aus = new File(tmp.getRoot(), "import").getPath();
		// Combo boxes changed off the event thread ask for a repaint from the worker thread.
		final List<String> fremd = Collections.synchronizedList(new ArrayList<String>());
		MusterFenster.aufEdt(() -> RepaintManager.setCurrentManager(new RepaintManager() {
			@Override
			public void addDirtyRegion(final JComponent c, final int x, final int y, final int w, final int h)
			{
				if (c instanceof JComboBox && !SwingUtilities.isEventDispatchThread())
					fremd.add(Thread.currentThread().getName());
				// Still delegating keeps painting working; the override only records.
				super.addDirtyRegion(c, x, y, w, h);
			}
		}));
		MusterFenster.aufEdt(() -> new MakeKalenderG().run());
		final MakeKalenderG g = MusterFenster.geoeffnet(MakeKalenderG.class);
		MusterFenster.aufEdt(() -> {
			g.AusgabeDateiComboBox.getEditor().setItem(aus);
			g.AusgabeDateiComboBox.setSelectedItem(aus);
			g.GeburtstagsDateiComboBox.getEditor().setItem(geb.getPath());
			g.GeburtstagsDateiComboBox.setSelectedItem(geb.getPath());
			g.OutlookFormatCheckBox.setSelected(true);
			g._RunButton.doClick();
		});
		// Returns once the log area shows the end marker, or fails after about 20 seconds.
		MusterFenster.warteAufEnde(g._JTextArea);
		final String[] erster = new String[1];
		MusterFenster.aufEdt(() -> erster[0] = (String) g.AusgabeDateiComboBox.getItemAt(0));
		// The output path comes back with .txt appended: a temporary folder path ending in import
		// becomes the same path ending in import.txt.
		assertEquals(aus + ".txt", erster[0]);
		assertTrue(new File(aus + ".txt").exists());
		// The message lists the threads that touched a combo box, if there are any.
		assertTrue(fremd.toString(), fremd.isEmpty());
	}
}

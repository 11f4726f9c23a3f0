/*
 * Three tests of the two-text-area window, each started through run() on the event thread and
 * found with MusterFenster.geoeffnet. A run copies the upper area into the lower one. Clicking
 * this window's Cancel button leaves a SwingWorker that belongs to no window running. The
 * line-wrap menu option survives saving, disposing and reopening the window. FrischesHome gives
 * each test an empty user.home for whatever the window stores.
 */
package de.dorrira.jfi.GUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.SwingWorker;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;

import de.dorrira.jfi.FrischesHome;
import de.dorrira.jfi.Uti.FProt;

/** Fenster MusterZweiTextAreas: Text aus der oberen in die untere TextArea. */
public class MusterZweiTextAreasGTest
{
	@Rule
	public FrischesHome tmp = new FrischesHome();

	@After
	public void tearDown() throws Exception
	{
		MusterFenster.schliesseAlle();
		FProt.instance().setTextArea(null);
	}

	@Test
	public void runKopiertEingabeInAusgabe() throws Exception
	{
		MusterFenster.aufEdt(() -> new MusterZweiTextAreasG().run());
		final MusterZweiTextAreasG g = MusterFenster.geoeffnet(MusterZweiTextAreasG.class);
		MusterFenster.aufEdt(() -> {
			// Both boxes are ticked before Run, and the assertion below expects the input text to
			// appear in _JTextArea2.
			g.TextAreaEingabeCheckBox.setSelected(true);
			g.TextAreaAusgabeCheckBox.setSelected(true);
			g._JTextArea1.setText("eins\nzwei");
			g._RunButton.doClick();
		});
		MusterFenster.warteAufEnde(g._JTextArea);
		final String[] aus = new String[1];
		MusterFenster.aufEdt(() -> aus[0] = g._JTextArea2.getText());
		// trim removes surrounding whitespace such as a trailing line break before the text is
		// compared.
		assertEquals("eins\nzwei", aus[0].trim());
	}

	@Test
	public void cancelLaesstDenLaufEinesAnderenFenstersWeiterlaufen() throws Exception
	{
		MusterFenster.aufEdt(() -> new MusterZweiTextAreasG().run());
		final MusterZweiTextAreasG g = MusterFenster.geoeffnet(MusterZweiTextAreasG.class);
		// der Lauf eines anderen Fensters: ein SwingWorker, der rechnet, bis er fertig sein darf
		final CountDownLatch gestartet = new CountDownLatch(1);
		final AtomicBoolean fertig = new AtomicBoolean();
		final SwingWorker<String, String> anderer = new SwingWorker<String, String>()
		{
			@Override
			protected String doInBackground()
			{
				gestartet.countDown();
				// The loop ignores interrupts, so only cancelling this worker itself, which makes
				// get throw CancellationException, can fail the test.
				while (!fertig.get())
					Thread.onSpinWait();
				return "fertig";
			}
		};
		anderer.execute();
		gestartet.await();
		MusterFenster.aufEdt(() -> {
			g.changeRunButtons(false);
			g._CancelButton.doClick();
		});
		// The worker is released only after the Cancel click has finished on the event thread; get
		// waits at most 10 seconds.
		fertig.set(true);
		assertEquals("fertig", anderer.get(10, TimeUnit.SECONDS));
	}

	@Test
	public void zeilenUmbruchGiltNachNeustart() throws Exception
	{
		MusterFenster.aufEdt(() -> new MusterZweiTextAreasG().run());
		final MusterZweiTextAreasG g = MusterFenster.geoeffnet(MusterZweiTextAreasG.class);
		MusterFenster.aufEdt(() -> {
			// In a fresh user.home the item starts unselected, so this click switches wrapping on
			// before the settings are saved explicitly and the window is disposed.
			g._TextareaZeilenUmbrechenCheckBoxMenuItem.doClick();
			g.saveHistorieUndEinstellungen();
			g.dispose();
			new MusterZweiTextAreasG().run();
		});
		final MusterZweiTextAreasG neu = MusterFenster.geoeffnet(MusterZweiTextAreasG.class);
		assertTrue(neu._TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
		// The restored menu state must also reach the text area itself, not just the checkbox.
		assertTrue(neu._JTextArea.getLineWrap());
	}
}

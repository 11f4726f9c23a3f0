/*
 * Tests the pattern windows through the MusterFenster helpers. aufEdt runs a block on the event
 * thread, geoeffnet returns the open window of a class, and warteAufEnde takes the protocol text
 * area and returns the text that is checked. Buttons are found by walking the component tree:
 * finde goes by component name, runKnoepfe by an action listener whose class name ends in
 * "$_RunAL". The protocol area is read from the FProt singleton, and tearDown closes all windows
 * and detaches it, so the next test starts without one.
 */
package de.dorrira.jfi.GUI;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;

import de.dorrira.jfi.FrischesHome;
import de.dorrira.jfi.Muster.Muster2GUICode;
import de.dorrira.jfi.Muster.Muster2GUICodeOhneSwingWorker;
import de.dorrira.jfi.Muster.Muster2GUICodeV2;
import de.dorrira.jfi.Muster.Muster2GUIMenue;
import de.dorrira.jfi.Uti.FProt;

/** Die GUI-Muster: das Fenster des Knopfs "Muster" (Muster2GUICode) und die main der anderen Muster. */
public class MusterGTest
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
	public void musterFensterRunSchreibtStartUndEnde() throws Exception
	{
		MusterFenster.aufEdt(() -> new Muster2GUICode().run());
		final Muster2GUICode g = MusterFenster.geoeffnet(Muster2GUICode.class);
		assertTrue(g.getTitle(), g.getTitle().equals("Muster2GUICode"));
		// Single-element arrays carry values out of the lambdas, because captured locals must be
		// effectively final.
		final javax.swing.JButton[] run = new javax.swing.JButton[1];
		final javax.swing.JTextArea[] protokoll = new javax.swing.JTextArea[1];
		MusterFenster.aufEdt(() -> {
			run[0] = (javax.swing.JButton) finde(g, "Run");
			protokoll[0] = FProt.instance().getTextArea();
			run[0].doClick();
		});
		final String text = MusterFenster.warteAufEnde(protokoll[0]);
		assertTrue(text, text.contains("=========== Start 1. Verarbeitung"));
	}

	@Test
	public void musterFensterStartetWaehrendEinesRunsKeinenZweiten() throws Exception
	{
		MusterFenster.aufEdt(() -> new Muster2GUICode().run());
		nurEinRun(MusterFenster.geoeffnet(Muster2GUICode.class));
	}

	@Test
	public void insertClipboardStartetWaehrendEinesRunsKeinenZweiten() throws Exception
	{
		MusterFenster.aufEdt(() -> new InsertClipboardG().run());
		nurEinRun(MusterFenster.geoeffnet(InsertClipboardG.class));
	}

	private static void nurEinRun(final javax.swing.JFrame g) throws Exception
	{
		final javax.swing.JTextArea[] protokoll = new javax.swing.JTextArea[1];
		// Ansicht > Zeige Buttons, then each Run button (tool bar, button panel) twice before the run has ended
		MusterFenster.aufEdt(() -> {
			// Non-menu components of the menu bar contribute an empty array, so only JMenu items
			// are searched for the "Zeige Buttons" entry.
			for (final java.awt.Component m : g.getJMenuBar().getComponents())
				for (final java.awt.Component k : m instanceof javax.swing.JMenu ? ((javax.swing.JMenu) m).getMenuComponents() : new java.awt.Component[0])
					if (k instanceof javax.swing.JMenuItem && "Zeige Buttons".equals(((javax.swing.JMenuItem) k).getText()))
						((javax.swing.JMenuItem) k).doClick();
			protokoll[0] = FProt.instance().getTextArea();
			// All double clicks happen inside one event-thread block, so each later click follows
			// the first with no other event handled between them.
			for (final javax.swing.JButton b : runKnoepfe(g, new java.util.ArrayList<>()))
			{
				b.doClick();
				b.doClick();
			}
		});
		MusterFenster.warteAufEnde(protokoll[0]);
		// The extra second gives a wrongly started second run time to log its "Start 2.
		// Verarbeitung" before the text is checked.
		Thread.sleep(1000);
		final String text = protokoll[0].getText();
		assertTrue(text, text.contains("Start 1. Verarbeitung") && !text.contains("Start 2. Verarbeitung"));
	}

	@Test
	public void dieAnderenMusterOeffnenIhrFenster() throws Exception
	{
		MusterFenster.aufEdt(() -> Muster2GUICodeOhneSwingWorker.main(new String[0]));
		MusterFenster.geoeffnet(Muster2GUICodeOhneSwingWorker.class);
		MusterFenster.aufEdt(() -> Muster2GUIMenue.main(new String[0]));
		MusterFenster.geoeffnet(Muster2GUIMenue.class);
		MusterFenster.aufEdt(() -> Muster2GUICodeV2.main(new String[0]));
		MusterFenster.geoeffnet(Muster2GUICodeV2.class);
	}

	@Test
	public void menueMusterHilfeZeigtAlleEintraege() throws Exception
	{
		MusterFenster.aufEdt(() -> Muster2GUIMenue.main(new String[0]));
		final Muster2GUIMenue m = MusterFenster.geoeffnet(Muster2GUIMenue.class);
		// the help is a modal dialog: clicked later, read and closed while it is open
		javax.swing.SwingUtilities.invokeLater(() -> m.getJMenuBar().getMenu(3).getItem(0).doClick());
		final String[] text = new String[1];
		// Up to 50 polls of 100 ms. Each poll, on the event thread, reads the message of every
		// visible JDialog through its content pane's first component, a JOptionPane, and disposes
		// it. That ends the modal dialog, so the click queued by invokeLater can return.
		for (int i = 0; i < 50 && text[0] == null; i++)
		{
			Thread.sleep(100);
			MusterFenster.aufEdt(() -> {
				for (final java.awt.Window w : java.awt.Window.getWindows())
					if (w instanceof javax.swing.JDialog && w.isVisible())
					{
						// The empty-string prefix turns the message Object into a String.
						text[0] = "" + ((javax.swing.JOptionPane) ((javax.swing.JDialog) w).getContentPane().getComponent(0)).getMessage();
						w.dispose();
					}
			});
		}
		assertTrue(text[0], text[0].startsWith("Die Standardparameter sind:") && text[0].contains("Beenden"));
	}

	/**
	 * Depth first over all children; a JButton is itself a Container, so it is searched too. The
	 * match goes by listener class name, so any nested class called _RunAL qualifies, whatever its
	 * outer class.
	 */
	private static java.util.List<javax.swing.JButton> runKnoepfe(final java.awt.Container c, final java.util.List<javax.swing.JButton> knoepfe)
	{
		for (final java.awt.Component k : c.getComponents())
		{
			if (k instanceof javax.swing.JButton)
				for (final java.awt.event.ActionListener a : ((javax.swing.JButton) k).getActionListeners())
					if (a.getClass().getName().endsWith("$_RunAL"))
						knoepfe.add((javax.swing.JButton) k);
			if (k instanceof java.awt.Container)
				runKnoepfe((java.awt.Container) k, knoepfe);
		}
		return knoepfe;
	}

	/**
	 * Returns the first component in depth-first order whose name equals the argument, or null
	 * when none does.
	 */
	private static java.awt.Component finde(final java.awt.Container c, final String name)
	{
		for (final java.awt.Component k : c.getComponents())
		{
			if (name.equals(k.getName()))
				return k;
			if (k instanceof java.awt.Container)
			{
				final java.awt.Component t = finde((java.awt.Container) k, name);
				if (t != null)
					return t;
			}
		}
		return null;
	}
}

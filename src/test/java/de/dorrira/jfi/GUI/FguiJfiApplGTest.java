/*
 * Drives the start window on the event thread and reads its Swing tree. One test starts it through
 * main, then counts every button found by a recursive walk of the content pane and lists the menu
 * titles. The other test ticks a checkbox menu item, clicks Beenden, and checks that a fresh
 * window shows the option again. The FrischesHome rule points user.home at a new temporary folder
 * for each test, so what the windows store there starts out empty. Each frame a test opens is
 * listed in fenster, and tearDown disposes it together with the holding frame.
 */
package de.dorrira.jfi.GUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import de.dorrira.jfi.FrischesHome;

/** The start window jfiApplG: its tool buttons and menus, and the options it saves on Beenden. */
public class FguiJfiApplGTest {

	@Rule
	public FrischesHome tmp = new FrischesHome();

	/** Keeps a frame alive, so Beenden (which ends the JVM when no frame is left) does not end the test run. */
	private JFrame halten;
	/**
	 * Windows opened by a test; each one is added here so that tearDown can dispose it.
	 */
	private final List<Frame> fenster = new ArrayList<>();

	@Before
	public void setUp() throws Exception {
		// The holding frame is built on the event thread before any test window exists.
		SwingUtilities.invokeAndWait(() -> halten = new JFrame("halten"));
	}

	@After
	public void tearDown() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// Listed windows are disposed first and the holding frame last, all inside one
			// invokeAndWait, so tearDown returns only after all of them are gone.
			for (Frame f : fenster) f.dispose();
			halten.dispose();
		});
	}

	@Test
	public void startZeigtFensterMitWerkzeugenUndMenues() throws Exception {
		jfiApplG.main(new String[0]);
		jfiApplG start = null;
		for (Frame f : Frame.getFrames()) {
			// Frame.getFrames also returns the frames of earlier tests, but disposed frames are
			// not visible, so only a showing jfiApplG is taken; with several, the last one wins.
			if (f instanceof jfiApplG && f.isVisible()) start = (jfiApplG) f;
		}
		assertNotNull(start);
		fenster.add(start);
		assertEquals("jfiAppl", start.getTitle());
		List<String> buttons = new ArrayList<>();
		sammleButtons(start.getContentPane(), buttons);
		// Counts buttons in all nested containers, so adding or removing a tool button changes
		// this 47.
		assertEquals(47, buttons.size());
		assertTrue(buttons.contains("Ablage"));
		JMenuBar menues = start.getJMenuBar();
		List<String> namen = new ArrayList<>();
		for (int i = 0; i < menues.getMenuCount(); i++) {
			// getMenu returns null for a menu bar component that is not a JMenu; such entries are
			// skipped.
			if (menues.getMenu(i) != null) namen.add(menues.getMenu(i).getText());
		}
		assertEquals(List.of("Datei", "Ansicht", "Optionen", "Hilfe"), namen);
	}

	@Test
	public void optionenKommenNachBeendenWieder() throws Exception {
		// A one-element array carries the window out of the lambda, because captured locals must
		// be effectively final.
		jfiApplG[] start = new jfiApplG[1];
		SwingUtilities.invokeAndWait(() -> {
			start[0] = new jfiApplG();
			start[0].setTitle("jfiAppl");
			fenster.add(start[0]);
			// With a fresh user.home the option starts unselected, and doClick both toggles it and
			// fires its action.
			assertFalse(start[0]._CloseMenueCheckBoxMenuItem.isSelected());
			start[0]._CloseMenueCheckBoxMenuItem.doClick();
			menuePunkt(start[0].getJMenuBar(), "Beenden").doClick();
		});
		assertTrue(start[0].is_CloseMenue());

		SwingUtilities.invokeAndWait(() -> {
			jfiApplG neu = new jfiApplG();
			fenster.add(neu);
			// The new window must show the option saved by Beenden, while the untouched second
			// option stays off.
			assertTrue(neu._CloseMenueCheckBoxMenuItem.isSelected());
			assertTrue(neu.is_CloseMenue());
			assertFalse(neu._ChangeCloseDepentCheckBoxMenuItem.isSelected());
		});
	}

	/**
	 * Depth-first walk; because of the else-if a JButton's own children are never visited.
	 */
	private static void sammleButtons(Container c, List<String> buttons) {
		for (Component k : c.getComponents()) {
			if (k instanceof JButton) buttons.add(((JButton) k).getText());
			else if (k instanceof Container) sammleButtons((Container) k, buttons);
		}
	}

	/**
	 * Only the direct items of each top-level menu are searched, not submenus, and the first item
	 * with matching text is returned.
	 */
	private static JMenuItem menuePunkt(JMenuBar menues, String text) {
		for (int i = 0; i < menues.getMenuCount(); i++)
			for (Component k : menues.getMenu(i) == null ? new Component[0] : menues.getMenu(i).getMenuComponents())
				if (k instanceof JMenuItem && text.equals(((JMenuItem) k).getText())) return (JMenuItem) k;
		// Failing with an AssertionError makes a missing item fail the test with its name instead
		// of a null pointer.
		throw new AssertionError("kein Menuepunkt " + text);
	}
}

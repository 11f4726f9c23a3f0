/*
 * Static helpers shared by the window tests: find the showing frame of a class, run code on the
 * event thread and wait for it, poll a log area for the end marker of a run, and dispose every
 * frame. A test typically calls aufEdt to start run(), geoeffnet to get the window, aufEdt to fill
 * and click, and then warteAufEnde.
 */
package de.dorrira.jfi.GUI;

import java.awt.Frame;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/** Fuer die Fenstertests: das von run() geoeffnete Fenster finden, auf das Ende des Runs warten. */
final class MusterFenster
{
	private MusterFenster()
	{
	}

	static <T extends Frame> T geoeffnet(final Class<T> klasse)
	{
		T gefunden = null;
		for (final Frame f : Frame.getFrames())
			if (klasse.isInstance(f) && f.isVisible())
				gefunden = klasse.cast(f);
		if (gefunden == null)
			throw new AssertionError("kein Fenster " + klasse.getSimpleName());
		return gefunden;
	}

	static void aufEdt(final Runnable r) throws Exception
	{
		SwingUtilities.invokeAndWait(r);
	}

	static String warteAufEnde(final JTextArea protokoll) throws Exception
	{
		// 200 polls spaced 100 ms apart allow about 20 seconds before the test fails.
		for (int i = 0; i < 200; i++)
		{
			final String[] text = new String[1];
			SwingUtilities.invokeAndWait(() -> text[0] = protokoll.getText());
			if (text[0].contains("=========== Ende"))
				return text[0];
			Thread.sleep(100);
		}
		throw new AssertionError("kein Ende: " + protokoll.getText());
	}

	static void schliesseAlle() throws Exception
	{
		SwingUtilities.invokeAndWait(() -> {
			for (final Frame f : Frame.getFrames())
				f.dispose();
		});
	}
}

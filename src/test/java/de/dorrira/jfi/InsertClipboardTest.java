package de.dorrira.jfi;

import static org.junit.Assert.assertEquals;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;

import org.junit.Test;

/** InsertClipboard.main puts its text into the clipboard, "/n" as a line break. */
public class InsertClipboardTest
{
	@Test
	public void textMitZeilenumbruchInZwischenablage() throws Exception
	{
		// Needs a system clipboard: in a headless JVM getSystemClipboard throws HeadlessException.
		InsertClipboard.main(new String[] { "-IZeile1/nZeile2" });
		assertEquals("Zeile1" + System.getProperty("line.separator") + "Zeile2",
				Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
	}
}

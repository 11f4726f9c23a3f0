/*
 * Builds the TestJTable window on the Swing event thread and checks its table. The fifth column
 * has a maximum width of 0, so it stays hidden, and the Number renderer paints 5000 red and 3
 * black. All Swing access runs through invokeAndWait, and the one-element array carries the table
 * out of the lambda.
 */
package de.dorrira.jfi.Test;

import static org.junit.Assert.assertEquals;

import java.awt.Color;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/** TestJTable: die Dateitabelle (FileModel) blendet die Pfadspalte aus, grosse Zahlen sind rot (BigRenderer). */
public class TestJTableTest
{
	private TestJTable fenster;

	@After
	public void tearDown() throws Exception
	{
		// Disposes of the window on the event thread so that no frame stays open after the test.
		SwingUtilities.invokeAndWait(() -> fenster.dispose());
	}

	@Test
	public void tabelleBlendetPfadAusUndFaerbtGrosseZahlen() throws Exception
	{
		final JTable[] tabelle = new JTable[1];
		SwingUtilities.invokeAndWait(() -> {
			fenster = new TestJTable();
			// Assumes the content pane's first component is the scroll pane that holds the table.
			tabelle[0] = (JTable) ((JScrollPane) fenster.getContentPane().getComponent(0)).getViewport().getView();
		});
		final JTable jt = tabelle[0];
		assertEquals(0, jt.getColumnModel().getColumn(4).getMaxWidth());

		SwingUtilities.invokeAndWait(() -> {
			assertEquals(Color.red, jt.getDefaultRenderer(Number.class)
					.getTableCellRendererComponent(jt, 5000L, false, false, 0, 2).getForeground());
			assertEquals(Color.black, jt.getDefaultRenderer(Number.class)
					.getTableCellRendererComponent(jt, 3L, false, false, 0, 2).getForeground());
		});
	}
}

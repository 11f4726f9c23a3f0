package de.dorrira.jfi.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** TestJTable: Dateien eines Verzeichnisses als Tabelle (FileModel), grosse Zahlen rot (BigRenderer). */
public class TestJTableTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private TestJTable fenster;

	@After
	public void tearDown() throws Exception
	{
		SwingUtilities.invokeAndWait(() -> fenster.dispose());
	}

	@Test
	public void tabelleZeigtDateienUndFaerbtGrosseZahlen() throws Exception
	{
		Files.write(tmp.newFile("gross.bin").toPath(), new byte[5000]);
		Files.write(tmp.newFile("klein.txt").toPath(), new byte[3]);
		tmp.newFolder("unter");
		final JTable[] tabelle = new JTable[1];
		SwingUtilities.invokeAndWait(() -> {
			fenster = new TestJTable();
			tabelle[0] = (JTable) ((JScrollPane) fenster.getContentPane().getComponent(0)).getViewport().getView();
		});
		final JTable jt = tabelle[0];
		assertEquals(0, jt.getColumnModel().getColumn(4).getMaxWidth());

		final FileModel fm = new FileModel(tmp.getRoot().getPath());
		assertEquals(3, fm.getRowCount());
		for (int i = 0; i < fm.getRowCount(); i++)
		{
			final File f = new File((String) fm.getValueAt(i, 4));
			assertEquals(f.getName(), fm.getValueAt(i, 1));
			assertEquals(f.isDirectory(), fm.getValueAt(i, 0));
			if (f.getName().equals("gross.bin"))
				assertEquals(5000L, fm.getValueAt(i, 2));
		}
		assertTrue(Number.class.isAssignableFrom(fm.getColumnClass(2)));

		SwingUtilities.invokeAndWait(() -> {
			assertEquals(Color.red, jt.getDefaultRenderer(Number.class)
					.getTableCellRendererComponent(jt, 5000L, false, false, 0, 2).getForeground());
			assertEquals(Color.black, jt.getDefaultRenderer(Number.class)
					.getTableCellRendererComponent(jt, 3L, false, false, 0, 2).getForeground());
		});
	}
}

/*
 * Reads one directory once at construction into a fixed object array and serves it read-only to a
 * JTable.
 */
package de.dorrira.jfi.Test;

import java.io.File;
import java.util.Date;

import javax.swing.table.AbstractTableModel;

/**
 * Tabellenmodell der Dateien eines Verzeichnisses (fuer TestJTable): je Datei eine Zeile mit
 * Verzeichnis?, Name, Groesse, letzter Aenderung und vollem Pfad (Spalte 4, in TestJTable
 * ausgeblendet).
 */
public class FileModel extends AbstractTableModel
{
	private static final long serialVersionUID = 1L;

	String[] titles = {"Verzeichnis?", "Dateiname", "Groesse", "Geaendert", "Pfad"};

	/**
	 * getColumnClass returns these classes, which lets JTable pick a matching renderer per column,
	 * such as a check box for the Boolean.
	 */
	Class<?>[] types = {Boolean.class, String.class, Long.class, Date.class, String.class};

	/**
	 * Stays empty with zero rows when the directory cannot be listed.
	 */
	Object[][] data = new Object[0][titles.length];

	public FileModel(String dir)
	{
		File[] files = new File(dir).listFiles();
		// listFiles gives null when the path is not a directory or cannot be read. In that case
		// the table keeps its empty default.
		if (files != null)
		{
			data = new Object[files.length][titles.length];
			for (int i = 0; i < files.length; i++)
			{
				data[i][0] = Boolean.valueOf(files[i].isDirectory());
				data[i][1] = files[i].getName();
				data[i][2] = Long.valueOf(files[i].length());
				data[i][3] = new Date(files[i].lastModified());
				data[i][4] = files[i].getAbsolutePath();
			}
		}
	}

	public int getRowCount()
	{
		return data.length;
	}

	public int getColumnCount()
	{
		return titles.length;
	}

	public String getColumnName(int c)
	{
		return titles[c];
	}

	public Class<?> getColumnClass(int c)
	{
		return types[c];
	}

	public Object getValueAt(int r, int c)
	{
		return data[r][c];
	}
}

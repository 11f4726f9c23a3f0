/*
 * Number cell renderer that aligns values right and paints those above the threshold red.
 */
package de.dorrira.jfi.Test;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Zellen-Renderer fuer Zahlen (fuer TestJTable): rechtsbuendig, Werte ueber der Schwelle rot.
 */
public class BigRenderer extends DefaultTableCellRenderer
{
	private static final long serialVersionUID = 1L;

	double threshold;

	public BigRenderer(double threshold)
	{
		this.threshold = threshold;
		setHorizontalAlignment(SwingConstants.RIGHT);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column)
	{
		// Numbers are strictly compared, so with threshold 1000 the value 1000 stays black. The
		// colour is set again for every number, because this one instance paints every cell.
		if (value instanceof Number)
			setForeground(((Number) value).doubleValue() > threshold ? Color.red : Color.black);
		return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	}
}

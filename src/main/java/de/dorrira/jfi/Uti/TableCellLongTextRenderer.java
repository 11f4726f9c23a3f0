package de.dorrira.jfi.Uti;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.TableCellRenderer;

/**
 * Shows a long text in a table cell wrapped at word boundaries over several lines; the row grows
 * to the height the text needs.
 */
public class TableCellLongTextRenderer extends JTextArea implements TableCellRenderer
{
   private final static long serialVersionUID = 1L;

   public TableCellLongTextRenderer()
   {
      setLineWrap(true);
      setWrapStyleWord(true);
      setOpaque(true);
   }

   /**
    * This one component paints every cell, so text, font and colours are set again on every call.
    */
   @Override
   public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row,
         int column)
   {
      setText(value == null ? "" : value.toString());
      setFont(table.getFont());
      setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
      setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
      // Fixing the width to the column width makes getPreferredSize return the height of the text
      // wrapped at that width.
      setSize(table.getColumnModel().getColumn(column).getWidth(), Short.MAX_VALUE);
      int hoehe = getPreferredSize().height;
      // The row only ever grows, so the tallest cell in the row decides its height, and the row
      // keeps it when the text gets shorter.
      if (table.getRowHeight(row) < hoehe) table.setRowHeight(row, hoehe);
      return this;
   }
}

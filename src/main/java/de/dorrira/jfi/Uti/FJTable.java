/*
 * Fits tables to their content and font: setPreferredSizes measures each column's header and every
 * current cell through the table's own renderers and fixes the widths, and setColumnRenderer gives
 * every column a renderer in one font and raises the row height to fit it. Call setPreferredSizes
 * after the rows are filled; called after setColumnRenderer, it measures in the new font.
 */
package de.dorrira.jfi.Uti;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Sizing and fonts of the tables that the windows show in their dialogs.
 */
public class FJTable
{
   /**
    * Sets every column to the width of its widest entry, header included, and lets the table
    * keep these widths.
    */
   public static void setPreferredSizes(JTable table)
   {
      // Without this the table would stretch or shrink columns to fill its view and override the
      // widths set below.
      table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      for (int spalte = 0 ; spalte < table.getColumnCount() ; spalte++)
      {
         TableColumn column = table.getColumnModel().getColumn(spalte);
         TableCellRenderer headerRenderer = column.getHeaderRenderer() != null ? column.getHeaderRenderer()
               : table.getTableHeader().getDefaultRenderer();
         // Row -1 stands for the header, so the header text counts towards the width.
         int breite = headerRenderer.getTableCellRendererComponent(table, column.getHeaderValue(), false, false, -1, spalte)
               .getPreferredSize().width;
         for (int zeile = 0 ; zeile < table.getRowCount() ; zeile++)
         {
            // prepareRenderer sets the component up as for painting, so the width measured is the
            // one drawn.
            Component c = table.prepareRenderer(table.getCellRenderer(zeile, spalte), zeile, spalte);
            breite = Math.max(breite, c.getPreferredSize().width);
         }
         // Example: widest entry 80 and spacing 1 give 80 + 1 + 4 = 85.
         column.setPreferredWidth(breite + table.getIntercellSpacing().width + 4);
      }
   }

   /**
    * Shows all cells of the table in the font.
    */
   public void setColumnRenderer(JTable table, Font font)
   {
      for (int spalte = 0 ; spalte < table.getColumnCount() ; spalte++)
         table.getColumnModel().getColumn(spalte).setCellRenderer(new DefaultTableCellRenderer()
         {
            private final static long serialVersionUID = 1L;

            @Override
            public Component getTableCellRendererComponent(JTable t, Object value, boolean isSelected, boolean hasFocus, int row,
                  int column)
            {
               Component c = super.getTableCellRendererComponent(t, value, isSelected, hasFocus, row, column);
               c.setFont(font);
               return c;
            }
         });
      // Rows only grow: font height 15 needs 17, and a row height of 20 stays 20.
      table.setRowHeight(Math.max(table.getRowHeight(), table.getFontMetrics(font).getHeight() + 2));
   }
}

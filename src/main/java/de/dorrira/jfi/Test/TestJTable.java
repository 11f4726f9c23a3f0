/*
 * Opens a window that shows a FileModel built from a fixed picture directory in a sortable JTable,
 * with one picture from that directory scaled to 120 by 120 pixels below it. The constructor
 * builds the whole window, and main only makes it visible.
 */
package de.dorrira.jfi.Test;

import java.awt.BorderLayout;
import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.table.TableRowSorter;

/**
 * Test: FileModel in einer JTable, darunter ein verkleinertes Bild
 */
public class TestJTable extends JFrame
{
	private static final long serialVersionUID = 1L;

	public static void main (String args[])
    {
        TestJTable ft = new TestJTable();
        ft.setVisible(true);
    }

    public TestJTable()
    {
        super("Custom TableModel Test");

        this.setSize (1000,800);

        this.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

        FileModel fm = new FileModel("D:\\Bilder\\eigene\\2019\\19-04-Allgaeu");

        JTable jt = new JTable(fm);
        // The sorter reorders only the view when a header is clicked; the model's row order is
        // left alone.
        jt.setRowSorter(new TableRowSorter<FileModel>(fm));
        jt.setAutoResizeMode (JTable.AUTO_RESIZE_NEXT_COLUMN);
        jt.setColumnSelectionAllowed (true);
        // Columns whose model class is Number or a subclass are drawn by BigRenderer.
        jt.setDefaultRenderer (Number.class,new BigRenderer (1000));
        // Spalte 4 ausblenden
        jt.getColumnModel ().getColumn (4).setMinWidth (0);
        // Min and max go to zero before width, since setWidth is clamped to them. The column stays
        // in the column model, so later column indices do not shift. The table needs at least five
        // columns here.
        jt.getColumnModel ().getColumn (4).setMaxWidth (0);
        jt.getColumnModel ().getColumn (4).setWidth (0);


        JScrollPane jsp = new JScrollPane(jt);
        Icon icon = new ImageIcon("D:\\Bilder\\eigene\\2019\\19-04-Allgaeu\\EcJt_iPhSE_1179.JPG");

        Image image = ((ImageIcon)icon).getImage();
        // resize the image
            Image newimg = image.getScaledInstance(120, 120,  java.awt.Image.SCALE_SMOOTH);
        // wrap in ImageIcon so we can render it
        icon = new ImageIcon(newimg);

        final JLabel label3 = new JLabel ("",
                             icon
                             ,SwingConstants.CENTER);

        // The north and south areas get their preferred heights, and the center stays empty.
        getContentPane().add(jsp, BorderLayout.NORTH);
        getContentPane().add(label3, BorderLayout.SOUTH);
    }

 }

package de.dorrira.jfi.Uti;

import javax.swing.JTextArea;

/**
 * The output area of the tool windows (FProt writes into it).
 */
public class FJTextArea extends JTextArea
{
   private final static long serialVersionUID = 1L;

   public FJTextArea(int rows, int columns)
   {
      super(rows, columns);
   }

   /**
    * The number of lines of text: 0 for an empty area, and a line break at the end starts no
    * new line (getLineCount counts that empty line too).
    */
   public int getLineCountExact()
   {
      String text = getText();
      if (text.length() == 0) return 0;
      // For "a\nb\n" getLineCount gives 3 and this gives 2. Without the empty check, empty text
      // would count 1.
      return text.endsWith("\n") ? getLineCount() - 1 : getLineCount();
   }
}

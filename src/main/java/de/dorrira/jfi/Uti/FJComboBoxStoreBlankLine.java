package de.dorrira.jfi.Uti;

/**
 * FJComboBox whose history keeps a blank entry: a blank value can be chosen, is saved with the
 * history and comes back with it, for fields where blank has a meaning of its own (e.g. "all").
 */
public class FJComboBoxStoreBlankLine extends FJComboBox
{
   private final static long serialVersionUID = 1L;

   public FJComboBoxStoreBlankLine()
   {
      super();
   }

   /**
    * Every insert also takes a blank entry.
    */
   @Override
   public void addStringItem(String item, boolean ignoreCase, boolean atTop, boolean forceInsert)
   {
      addStringItem(item, ignoreCase, atTop, forceInsert, true);
   }

   @Override
   public boolean readHistory()
   {
      // The history read back may contain the blank entry, just as it was written.
      return readHistory(true);
   }

   @Override
   public boolean writeHistory()
   {
      return writeHistory(true);
   }
}

/*
 * A Swing combo box of strings that keeps a most-recently-used list. Every addStringItem overload
 * funnels into the five-argument version, which trims the value, finds an existing equal entry,
 * and then either moves it to index 0 and selects it or appends it only if absent. setHistory
 * turns history on and derives the file name. readHistory passes each returned string to
 * addStringItem, which puts it at the top. writeHistory stores entries oldest first with the
 * selection last, so the last item read back ends up on top.
 */
package de.dorrira.jfi.Uti;

import java.io.File;
import java.util.ArrayList;

import javax.swing.JComboBox;

public class FJComboBox extends JComboBox
{
   private final static long serialVersionUID = 1L;

   /**
    * Serves both as the visible row count and as the number of entries from index 0 that
    * writeHistory considers.
    */
   private final int HistorieMaxEntry = 25;
   private boolean mitHistorie = false;
   private boolean reihenfolgeNichtPflegen = false;
   private String HistorieDateiName;

   public FJComboBox()
   {
      super();

      setMaximumRowCount(getHistorieMaxEntry());
   }

   public void addStringItem(boolean ignoreCase)
   {
      // ausgewählten Wert ggf. als neuen Eintrag einfügen

      String item = (String)this.getSelectedItem();
      // Does nothing for a null or empty selection; the cast assumes the selected item is a
      // String.
      if (item != null && item.length() > 0) this.addStringItem(item.trim(), ignoreCase);
   }

   public void addStringItem(String item, boolean ignoreCase)
   {
      // neuen Wert in den Eintrag einfügen
      addStringItem(item, ignoreCase, true);
   }

   public void addStringItem(String[] itemArray, boolean ignoreCase, boolean atTop)
   {
      // neuen Wert in den Eintrag einfügen
      addStringItem(itemArray, ignoreCase, atTop, false);
   }

   public void addStringItem(String item, boolean ignoreCase, boolean atTop)
   {
      // neuen Wert in den Eintrag einfügen
      addStringItem(item, ignoreCase, atTop, false);
   }

   public void addStringItem(String item, boolean ignoreCase, boolean atTop, boolean forceInsert)
   {
      // neuen Wert in den Eintrag einfügen
      addStringItem(item, ignoreCase, atTop, forceInsert, false);
   }

   public void addStringItem(String[] itemArray, boolean ignoreCase, boolean atTop, boolean forceInsert)
   {
      // Each element goes through the four-argument overload, so blank elements are skipped; with
      // atTop set, the last array element ends at index 0.
      for (String item : itemArray)
         // neuen Wert in den Eintrag einfügen
         addStringItem(item, ignoreCase, atTop, forceInsert);
   }

   /**
    * Automatisches Hinzufügen in Combo und Pflegen der Reihenfolge und Eindeutigkeit innerhalb der Einträge
    */
   public void addStringItem(String item, boolean ignoreCase, boolean atTop, boolean forceInsert, boolean mitLeerzeile)
   {
      // neuen Wert in den Eintrag einfügen

      if (item == null || (this.isReihenfolgeNichtPflegen() && !forceInsert)) return;

      // The trimmed value is what gets compared and stored.
      String eintrag = item.trim();

      int pos = -1;

      // Blank values are only accepted when mitLeerzeile is set.
      if (mitLeerzeile || (eintrag.length() > 0))
      {
         int Anzahl = this.getItemCount();

         // An empty combo takes the first value directly, whether atTop is set or not.
         if (Anzahl == 0)
         {
            // new start
            this.addItem(eintrag);
         }
         else
         {
            // Linear search that stops at the first match; the case-insensitive branch lets "abc"
            // match a stored "Abc".
            for (int i = 0 ; i < Anzahl ; i++)
            {
               if (!ignoreCase)
               {
                  if (((String)this.getItemAt(i)).compareTo(eintrag) == 0)
                  {
                     pos = i;
                     break;
                  }
               }
               else
               {
                  if ((((String)this.getItemAt(i)).compareToIgnoreCase(eintrag) == 0))
                  {
                     pos = i;
                     break;
                  }
               }
            }

            // For items ["x","Abc"] and "abc" with ignoreCase, pos is 1: "Abc" is removed and
            // "abc" is inserted at 0, giving ["abc","x"]. A match already at 0 keeps its old
            // spelling.
            if (atTop)
            {
               // add String at top
               if (pos > 0) this.removeItem(this.getItemAt(pos));
               // Skipped for pos 0 because the entry is already on top; a new value (pos -1) is
               // inserted at the top.
               if (pos != 0) this.insertItemAt(eintrag, 0);

               // Selects the top entry in every atTop case, including when nothing moved.
               this.setSelectedIndex(0);
            }
            else
            {
               // add String at bottom
               if (pos < 0) this.addItem(eintrag);
            }
         }
      }
   }

   /**
    * Falls back to the first entry when nothing is selected, and returns null when the list is
    * empty.
    */
   public String getCurrentItem()
   {
      String Item = null;

      if (this.getSelectedItem() != null)
         Item = (String)this.getSelectedItem();
      else
      {
         if (this.getItemCount() > 0) Item = (String)this.getItemAt(0);
      }

      return Item;
   }

   /**
    * @return the historieMaxEntry
    */
   protected int getHistorieMaxEntry()
   {
      return HistorieMaxEntry;
   }

   public String getHistoryFileName()
   {
      return HistorieDateiName;
   }

   /**
    * @return the mitHistorie
    */
   public boolean isMitHistorie()
   {
      return mitHistorie;
   }

   /**
    * @return the reihenfolgeNichtPflegen
    */
   public boolean isReihenfolgeNichtPflegen()
   {
      return reihenfolgeNichtPflegen;
   }

   /**
    * @return true für OK
    */
   public boolean readHistory()
   {
      return this.readHistory(false);
   }

   /**
    * @return true für OK
    */
   public boolean readHistory(boolean mitLeerzeilen)
   {
      boolean rc = true;

      if (this.isMitHistorie())
      {
         // The name comes from setHistory. Each string is trimmed and moved to the top ignoring
         // case, so the last line read becomes entry 0.
         FFile Datei = new FFile(getHistoryFileName());
         String[] Liste = Datei.inhaltToStringArray();

         for (String element : Liste)
            if (mitLeerzeilen || element.length() > 0)
               addStringItem(element.trim(), true);
      }
      else
      {
         rc = false;
      }

      return rc;
   }

   public void resetHistory()
   {
      // Only the current selection survives the reset; with no selection the combo ends up empty.
      Object aktuell = getSelectedItem();

      this.removeAllItems();

      if (aktuell != null) this.addItem(aktuell);
   }

   /**
    * mit Historie
    */
   public void setHistory(String histName)
   {
      if (histName != null && histName.length() > 0)
      {
         setMitHistorie(true);
         // For example, "suche" becomes "suche.txt".
         HistorieDateiName = new StringBuilder().append(histName).append(".txt").toString();
      }
      else
      {
         setMitHistorie(false);
      }
   }

   public void setMitHistorie(boolean mitHistorieIn)
   {
      mitHistorie = mitHistorieIn;
   }

   /**
    * @param reihenfolgeNichtPflegenIn the reihenfolgeNichtPflegen to set
    */
   public void setReihenfolgeNichtPflegen(boolean reihenfolgeNichtPflegenIn)
   {
      this.reihenfolgeNichtPflegen = reihenfolgeNichtPflegenIn;
   }

   public boolean writeHistory()
   {
      return this.writeHistory(false);
   }

   public boolean writeHistory(boolean mitLeerzeilen)
   {
      FString.instance();
      boolean rc = true;

      if (this.isMitHistorie())
      {
         // With 40 items, only indices 0 to 24 are written.
         int Anzahl = Math.min(this.getItemCount(), this.getHistorieMaxEntry());

         String[] Zeilen = new String[0];

         String selectedItem;
         // The index check keeps selectedItem null when nothing is selected.
         selectedItem = (this.getSelectedIndex() >= 0 ? ((String)this.getSelectedItem()).trim() : null);

         ArrayList<String> Ausgabe = new ArrayList<String>();
         boolean writeHistorie = false;

         if (Anzahl > 0)
         {
            // Walks bottom-up so that the oldest entries come first; the selection is skipped here
            // and appended afterwards.
            for (int i = Anzahl - 1 ; i >= 0 ; i--)
            {
               String item = ((String)this.getItemAt(i)).trim();

               if (mitLeerzeilen || item.length() > 0)
               {
                  if (selectedItem != null)
                  {
                     if (item.compareTo(selectedItem) != 0) Ausgabe.add(item);
                  }
                  else
                  {
                     Ausgabe.add(item);
                  }
               }
            }

            // selectedItem as LAST position
            if (selectedItem != null) Ausgabe.add(selectedItem);

            if (Ausgabe.size() > 0)
            {
               Zeilen = FString.arrayListToStringArray(Ausgabe);

               // Duplicate handling via FString is only applied when blank lines are not kept.
               if (!mitLeerzeilen) Zeilen = FString.deleteDoppelte(Zeilen);

               new FFile(this.getHistoryFileName()).StringArrayToInhalt(Zeilen);

               writeHistorie = true;
            }
         }

         // An empty result removes any stale history file instead of leaving old content.
         if (!writeHistorie)
         {
            File del = new File(this.getHistoryFileName());
            if (del.exists()) del.delete();
         }
      }
      else
      {
         // With history off, an existing file under the previously set name is deleted and false
         // is returned.
         if (this.getHistoryFileName() != null)
         {
            File del = new File(this.getHistoryFileName());
            if (del.exists()) del.delete();
         }

         rc = false;
      }

      return rc;
   }
}

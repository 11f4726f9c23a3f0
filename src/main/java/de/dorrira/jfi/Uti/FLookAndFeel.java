package de.dorrira.jfi.Uti;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * The look and feel of a window: the menu to choose one of the looks and feels installed in this
 * Java, and switching a running window to the chosen one. The name of the one in use
 * (getLnFName) is what the windows save and give back to checkAndSetLookAndFeel at their next
 * start.
 */
public class FLookAndFeel
{
   private String LnFName = "";
   private String LnFClassName = "";
   private final ArrayList<JRadioButtonMenuItem> MenueEintraege = new ArrayList<JRadioButtonMenuItem>();

   /**
    * The class name of the look and feel the windows start with: the one of the system.
    */
   public static String getPreferredLookAndFeel()
   {
      return UIManager.getSystemLookAndFeelClassName();
   }

   public String getDefaultLookAndFeel()
   {
      return getPreferredLookAndFeel();
   }

   /**
    * Adds the submenu "Look and Feel" to menue, one entry for each installed look and feel; the
    * action command of an entry is the name of its look and feel, al is told when it is chosen.
    */
   public void setMenue(JMenu menue, ActionListener al)
   {
      JMenu lnfMenue = new JMenu("Look and Feel");
      ButtonGroup gruppe = new ButtonGroup();
      for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels())
      {
         JRadioButtonMenuItem eintrag = new JRadioButtonMenuItem(info.getName());
         // The entry's name holds the class name, and setAndMarkActiveLnF and getLnFIndex match
         // entries by it. The action command holds the display name.
         eintrag.setName(info.getClassName());
         eintrag.setActionCommand(info.getName());
         eintrag.addActionListener(al);
         gruppe.add(eintrag);
         lnfMenue.add(eintrag);
         MenueEintraege.add(eintrag);
      }
      menue.add(lnfMenue);
      // Marks the look and feel in use among the new entries.
      setAndMarkActiveLnF();
   }

   /**
    * Switches to the look and feel with the name (or class name) lnfName and redraws the window
    * of container in it. An unknown name or a failing switch leaves the look and feel as it was.
    */
   public void checkAndSetLookAndFeel(String lnfName, Container container)
   {
      // Null counts as blank. Trimming lets a saved name with spaces around it still match.
      String name = lnfName == null ? "" : lnfName.trim();
      String className = null;
      for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels())
      {
         // Display names match ignoring case, class names only exactly.
         if (info.getName().equalsIgnoreCase(name) || info.getClassName().equals(name))
         {
            className = info.getClassName();
            break;
         }
      }
      // A name matching no installed one is tried as a class name as it stands. If that fails, the
      // catch returns.
      if (className == null) className = name;
      try
      {
         UIManager.setLookAndFeel(className);
      }
      catch (Exception e)
      {
         System.err.println("Look and Feel >" + lnfName + "< kann nicht gesetzt werden: " + e);
         return;
      }
      // Fields and menu marks change only after a switch that worked.
      setAndMarkActiveLnF();
      if (container != null)
      {
         // The whole window is redrawn, so menus and parts outside container change too. A
         // container in no window redraws only its own tree.
         Window fenster = SwingUtilities.getWindowAncestor(container);
         Component wurzel = fenster != null ? fenster : container;
         SwingUtilities.updateComponentTreeUI(wurzel);
      }
   }

   /**
    * Takes over the look and feel in use and marks its entry in the menu.
    */
   public void setAndMarkActiveLnF()
   {
      LnFName = UIManager.getLookAndFeel().getName();
      LnFClassName = UIManager.getLookAndFeel().getClass().getName();
      for (JRadioButtonMenuItem eintrag : MenueEintraege)
         eintrag.setSelected(LnFClassName.equals(eintrag.getName()));
   }

   /** The entries of the menu made by setMenue, in the order of the installed looks and feels. */
   public JRadioButtonMenuItem[] getLookAndFeelMItem()
   {
      return MenueEintraege.toArray(new JRadioButtonMenuItem[0]);
   }

   public int getLookAndFeelAnzahl()
   {
      return MenueEintraege.size();
   }

   /** The position of the look and feel in use among the menu entries, -1 if it has none. */
   public int getLnFIndex()
   {
      for (int i = 0 ; i < MenueEintraege.size() ; i++)
         if (MenueEintraege.get(i).getName().equals(getLnFClassName())) return i;
      return -1;
   }

   public String getLnFName()
   {
      // An empty field means it was not yet read, so the first call takes the one in use.
      if (LnFName.length() == 0) setAndMarkActiveLnF();
      return LnFName;
   }

   public String getLnFClassName()
   {
      if (LnFClassName.length() == 0) setAndMarkActiveLnF();
      return LnFClassName;
   }
}

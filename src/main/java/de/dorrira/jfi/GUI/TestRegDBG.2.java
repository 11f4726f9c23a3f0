/*
 * Swing main window that edits the settings of a TestRegDB object and shows its output. The inner
 * listener classes tie menu items, toggle buttons, sliders, text areas and combo boxes to logging
 * settings in FProt, to frame settings and to the fields of testRegDB. The source database, table
 * and field boxes form a chain: choosing a database refills the table list, and choosing a table
 * refills the field list. Each choice is written into testRegDB and kept in the box's history.
 * Most handlers end with resetFocus, and paired menu items and toggle buttons are kept in step by
 * reading the name of the component that fired.
 */
package de.dorrira.jfi.GUI;

import de.dorrira.jfi.Test.TestRegDB;
import de.dorrira.jfi.Uti.FDB;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FJTextArea;
import de.dorrira.jfi.Uti.FLookAndFeel;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FQuickSort;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.JToggleButton;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TestRegDBG extends JFrame {

  /**
   * Look-and-feel helper that _LookAndFeelAL uses to switch the theme of the content pane.
   */
  final FLookAndFeel _FLookAndFeel = new FLookAndFeel();
  /**
   * Components start as null and are used by the handlers below without checks, so they must be
   * assigned before any listener can fire; only _JTextArea1, _JTextArea2, ATabelleComboBox and
   * AFelderComboBox are tested for null.
   */
  JCheckBoxMenuItem _ZeigeParameterCheckBoxMenuItem = null;
  JCheckBoxMenuItem _ResetOutputCheckBoxMenuItem = null;
  JToggleButton _ZeigeParameterCheckBox = null;
  JToggleButton _ResetOutputCheckBox = null;
  JSlider _MsgLevelSlider = null;
  JLabel _MsgLevelLabel = null;
  /**
   * Both labels get the same line-count text, built in _TextAreaCL.
   */
  JLabel _JTextAreaLabel1 = null;
  JLabel _JTextAreaLabel2 = null;
  JCheckBoxMenuItem _MsgLevelMitAnzeigenCheckBoxMenuItem = null;
  JCheckBoxMenuItem _ResetFocusCheckBoxMenuItem = null;
  JCheckBoxMenuItem _TextareaZeilenUmbrechenCheckBoxMenuItem = null;
  JCheckBoxMenuItem _ZeigeDurchlaufzaehlerCheckBoxMenuItem = null;
  JCheckBoxMenuItem _FProtMitUhrzeitCheckBoxMenuItem = null;
  JSlider _ZeilenTextAreaSlider = null;
  JSlider _SpaltenTextAreaSlider = null;
  JLabel _ZeilenTextAreaLabel = null;
  JLabel _SpaltenTextAreaLabel = null;
  FJTextArea _JTextArea = null;
  FJTextArea _JTextArea1 = null;
  FJTextArea _JTextArea2 = null;
  FJComboBox ADBNameComboBox = null;
  FJComboBox ATabelleComboBox = null;
  FJComboBox AFelderComboBox = null;
  FJComboBox BDBNameComboBox = null;

  /**
   * Holds the values chosen in the database, table and field boxes; the combo-box handlers write
   * into it and _UeberAL reads its version stand.
   */
  TestRegDB testRegDB = new TestRegDB();

  class _CopyAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent e) {
      // Only the main text area is copied to the clipboard, not the two optional areas.
      Futi.instance().copyToClipboard(_JTextArea.getText());
      resetFocus();
    }
  }

  class _EndeAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent e) {
      saveHistorieUndEinstellungen();
      // After saving, disposes every frame titled TestRegDB, then ends the JVM only if
      // Frame.getFrames reports no frames left; otherwise other windows stay open.
      for (int i = 0; i < Frame.getFrames().length; i++) {
        if (Frame.getFrames()[i].getTitle().compareTo("TestRegDB") == 0) {
          Frame.getFrames()[i].dispose();
        }
      }
      if (Frame.getFrames().length == 0) {
        // es bleibt kein offenes Fenster mehr
        System.exit(0);
      }
    }
  }

  class _EndeAllAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent e) {
      // Unlike _EndeAL, this saves and then exits the JVM at once, which closes all windows.
      saveHistorieUndEinstellungen();
      System.exit(0);
    }
  }

  class _FProtMitUhrzeitAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent e) {
      FProt.instance().setMitUhrzeit(_FProtMitUhrzeitCheckBoxMenuItem.isSelected());
      resetFocus();
    }
  }

  class _HilfeAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent e) {
      callHilfe();
      resetFocus();
    }
  }

  class _LookAndFeelAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent e) {
      _FLookAndFeel.checkAndSetLookAndFeel(e.getActionCommand(), getContentPane());
      
      // Both widths are read after the new look and feel is applied. Columns are scaled by their
      // ratio, using integer division before Math.round, and the guard skips the step while the
      // area has zero width, which would otherwise divide by zero.
      int BreiteTextArea_alt = _JTextArea.getWidth();
      int BreiteTextArea_neu = _JTextArea.getWidth();
      if (BreiteTextArea_neu > 0) {
        _JTextArea.setColumns(Math.round((_JTextArea.getColumns() * BreiteTextArea_alt) / BreiteTextArea_neu));
        if (_JTextArea1 != null) {
          _JTextArea1.setColumns(Math.round((_JTextArea1.getColumns() * BreiteTextArea_alt) / BreiteTextArea_neu));
        }
        if (_JTextArea2 != null) {
          _JTextArea2.setColumns(Math.round((_JTextArea2.getColumns() * BreiteTextArea_alt) / BreiteTextArea_neu));
        }
      }

      resetFocus();
    }
  }

  class _MsgLevelMitAnzeigenAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent e) {
      FProt.instance().setMsgLevelMitAusgeben(_MsgLevelMitAnzeigenCheckBoxMenuItem.isSelected());
      resetFocus();
    }
  }

  class _MsgLevelSliderCL implements ChangeListener {
    @Override
    public void stateChanged(ChangeEvent e) {
      // The slider value goes straight to FProt as the message level and is echoed in the label,
      // e.g. value 3 gives " [3]".
      FProt.instance().setMsgLevel(_MsgLevelSlider.getValue());
      _MsgLevelLabel.setText(" [" + _MsgLevelSlider.getValue() + "]");
      resetFocus();
    }
  }

  class _ResetFocusAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent e) {
      set_ResetFocus(_ResetFocusCheckBoxMenuItem.isSelected());
      resetFocus();
    }
  }

  class _ResetOutputAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent e) {
      // Swing's Component.toString has the form ClassName[name,x,y,...], so the text between the
      // first '[' and the first ',' is the component name, e.g. _ResetOutputCheckBox. Text of
      // another shape either matches neither name or makes substring throw, which leaves Name
      // empty, so no box is changed.
      String toString = e.getSource().toString();
      String Name = "";
      try {
        Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
      } catch (Exception ex) {
      }

      // Copies the state of whichever control fired to its twin, keeping the menu item and the
      // toggle button in step.
      if (Name.compareTo("_ResetOutputCheckBoxMenuItem") == 0) {
        _ResetOutputCheckBox.setSelected(_ResetOutputCheckBoxMenuItem.isSelected());
      }
      if (Name.compareTo("_ResetOutputCheckBox") == 0) {
        _ResetOutputCheckBoxMenuItem.setSelected(_ResetOutputCheckBox.isSelected());
      }

      resetFocus();
    }
  }

  class _RunAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent e) {
      // Ignores the event while the run button is disabled, and disables the buttons before the
      // background run starts, so a second run can't begin while one is going.
      if (!_RunButton.isEnabled())
        return;
      changeRunButtons(false);
      execRunMitSwingWorker();
      resetFocus();
    }
  }

  class _SpaltenTextAreaSliderCL implements ChangeListener {
    @Override
    public void stateChanged(ChangeEvent e) {
      _SpaltenTextAreaLabel.setText(" [" + _SpaltenTextAreaSlider.getValue() + "]");
      // The column count comes directly from the slider; only the main text area is resized.
      _JTextArea.setColumns(_SpaltenTextAreaSlider.getValue());
      resetFocus();
    }
  }

  class _SpeichernAlleAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent e) {
      saveHistorieUndEinstellungen();
      resetFocus();
    }
  }

  class _TextAreaCL implements CaretListener {
    @Override
    public void caretUpdate(CaretEvent e) {
      // Builds a label such as "Zeilen:12,30,5" from the line counts of the optional areas
      // followed by the main one; with neither optional area it reads "Zeilen:5".
      String Text = "Zeilen:";
      if (_JTextArea1 != null)
        Text += _JTextArea1.getLineCountExact() + ",";
      if (_JTextArea2 != null)
        Text += _JTextArea2.getLineCountExact() + ",";
      _JTextAreaLabel1.setText(Text + _JTextArea.getLineCountExact());
      _JTextAreaLabel2.setText(Text + _JTextArea.getLineCountExact());
      
      resetFocus();
    }
  }

  class _TextareaZeilenUmbrechenAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent e) {
      set_TextareaZeilenUmbrechen(_TextareaZeilenUmbrechenCheckBoxMenuItem.isSelected());
      // The flag is stored first and then applied to the main area from the stored value.
      _JTextArea.setLineWrap(is_TextareaZeilenUmbrechen());
      resetFocus();
    }
  }

  class _UeberAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent e) {
      JOptionPane.showMessageDialog(getContentPane(),
          Futi.getClassName(this) + System.getProperty("line.separator") + "generiert am: " + "28.02.2022,15.52.36"
              + System.getProperty("line.separator") + "grafische Oberflaeche fuer"
              + System.getProperty("line.separator") + Futi.getClassName(testRegDB)
              + System.getProperty("line.separator") + "VersionStand vom: " + testRegDB.getStand()
              + System.getProperty("line.separator") + "Entwickler: A.Beispiel" + System.getProperty("line.separator"),
          "Info", JOptionPane.INFORMATION_MESSAGE, FGUI.makeImageIcon("Logo.jpg"));
      resetFocus();
    }
  }

  class _ZeigeButtonsAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent e) {
      changeButtons(2);
      resetFocus();
    }
  }

  class _ZeigeDurchlaufzaehlerAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent e) {
      set_ZeigeDurchlaufzaehler(_ZeigeDurchlaufzaehlerCheckBoxMenuItem.isSelected());
      resetFocus();
    }
  }

  class _ZeigeParameterAL implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent e) {
      // Same name parsing as _ResetOutputAL, here keeping the show-parameter menu item and toggle
      // button in step.
      String toString = e.getSource().toString();
      String Name = "";
      try {
        Name = toString.substring(toString.indexOf("[") + 1, toString.indexOf(","));
      } catch (Exception ex) {
      }

      if (Name.compareTo("_ZeigeParameterCheckBoxMenuItem") == 0) {
        _ZeigeParameterCheckBox.setSelected(_ZeigeParameterCheckBoxMenuItem.isSelected());
      }
      if (Name.compareTo("_ZeigeParameterCheckBox") == 0) {
        _ZeigeParameterCheckBoxMenuItem.setSelected(_ZeigeParameterCheckBox.isSelected());
      }

      resetFocus();
    }
  }

  class _ZeilenTextAreaSliderCL implements ChangeListener {
    @Override
    public void stateChanged(ChangeEvent e) {
      _ZeilenTextAreaLabel.setText(" [" + _ZeilenTextAreaSlider.getValue() + "]");
      _JTextArea.setRows(_ZeilenTextAreaSlider.getValue());
      resetFocus();
    }
  }

  class ADBNameAL implements ActionListener {
    /**
     * One chooser per listener, so the dialog's state is kept between openings.
     */
    JFileChooser Auswahl = new JFileChooser();

    public ADBNameAL() {
      Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
      Auswahl.setApproveButtonText("Auswahl ADBName");
    }

    public void actionPerformed(ActionEvent e) {
      // Starts the dialog at the selected entry; JFileChooser uses a file's parent when it is
      // given a file rather than a directory.
      if (ADBNameComboBox.getSelectedIndex() >= 0) {
        Auswahl.setCurrentDirectory(new File((String) ADBNameComboBox.getSelectedItem()));
      }

      if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
        String Ergebnis = "";

        // A chosen file is added only if checkDatei returns a non-empty result and a connection to
        // it succeeds; an empty string marks failure at each step.
        Ergebnis = FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'R', 'A', "ADBName", false, null);

        if (Ergebnis.length() > 0)
          Ergebnis = FDB.checkDBConnection(Ergebnis) ? Ergebnis : "";

        if (Ergebnis.length() > 0) {
          ADBNameComboBox.addStringItem(Ergebnis, true);
        }
      }
    }
  }

  class ADBNameComboBoxAL implements ActionListener {
    /**
     * Last entry handled, so choosing the same entry again does nothing. It is updated even when
     * the checks fail, so a failing entry is not retried until another one has been chosen.
     */
    String LetzterEintrag = "";

    public void actionPerformed(ActionEvent e) {
      resetFocus();
      String Eintrag = (String) ADBNameComboBox.getSelectedItem();
      if (Eintrag == null) {
        resetFocus();
        return;
      }

      if (Eintrag.compareTo(LetzterEintrag) == 0) {
        resetFocus();
        return;
      }

      String Ergebnis = "";
      // Registered database names skip the file check; any other entry must pass checkDatei.
      if ((FString.findFirstString(FDB.getRegistrierteDBs(), Eintrag)) >= 0) {
        Ergebnis = Eintrag;
      } else {
        Ergebnis = FDatei.checkDatei(Eintrag, 'R', 'A', "ADBName");
      }

      if (Ergebnis.length() > 0)
        Ergebnis = FDB.checkDBConnection(Ergebnis) ? Ergebnis : "";

      if (Ergebnis.length() > 0) {
        if (ADBNameComboBox.getItemCount() > 0 && ADBNameComboBox.getSelectedItem() != null) {
          testRegDB.setADBName((String) ADBNameComboBox.getSelectedItem());
          ADBNameComboBox.addStringItem("" + testRegDB.getADBName(), false);
        }

        String[] Tabellen = null;
        ArrayList<String> Zeilen = new ArrayList<>();
        int i;
        if (ADBNameComboBox.getItemCount() > 0 && ATabelleComboBox != null) {
          String DBName = (String) ADBNameComboBox.getSelectedItem();
          String tabelle = (String) ATabelleComboBox.getSelectedItem();

          // The table list always begins with four wildcard entries. For the wildcard database "*"
          // these are the only entries; otherwise the database's tables follow them.
          Zeilen.add("*");
          Zeilen.add("*" + ",T");
          Zeilen.add("*" + ",TV");
          Zeilen.add("*" + ",V");
          if (DBName.compareTo("*") != 0) {
            Tabellen = FDB.getTables(DBName, "");
            for (i = 0; i < Tabellen.length; i++) {
              Zeilen.add(Tabellen[i]);
            }
          }

          Tabellen = FString.arrayListToStringArray(Zeilen);
          // Moves the table that was selected before to the front, so it is still the first entry
          // after the list is rebuilt.
          Tabellen = FString.setStringToFirstPosition(Tabellen, tabelle);

          ATabelleComboBox.removeAllItems();

          for (i = 0; i < Tabellen.length; i++) {
            ATabelleComboBox.addItem(Tabellen[i]);
          }
        }
        resetFocus();
      }

      if (Ergebnis.length() > 0) {
        ADBNameComboBox.addStringItem(Ergebnis, true);
      }
      LetzterEintrag = Eintrag;
      resetFocus();
    }
  }

  class ADBNameComboBoxResetHistorieAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // Clears the stored history of the database box.
      ADBNameComboBox.resetHistory();
      resetFocus();
    }
  }

  class AFelderComboBoxAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // Stores the selected field string in testRegDB and adds it back to the box's history.
      testRegDB.setAFelder((String) AFelderComboBox.getSelectedItem());
      AFelderComboBox.addStringItem("" + testRegDB.getAFelder(), false);
      resetFocus();
    }
  }

  class AFelderComboBoxResetHistorieAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      AFelderComboBox.resetHistory();
      resetFocus();
    }
  }

  class ATabelleComboBoxAL implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      String[] Felder = null;
      ArrayList<String> Zeilen = new ArrayList<>();

      int i;

      FQuickSort fQuickSort = FQuickSort.instance();

      if (ATabelleComboBox.getItemCount() > 0 && ATabelleComboBox.getSelectedItem() != null) {
        testRegDB.setATabelle((String) ATabelleComboBox.getSelectedItem());
        ATabelleComboBox.addStringItem("" + testRegDB.getATabelle(), false);
      }

      if (ATabelleComboBox.getItemCount() > 0 && AFelderComboBox != null) {
        String DBName = (String) ADBNameComboBox.getSelectedItem();
        String Tabelle = (String) ATabelleComboBox.getSelectedItem();
        String FelderDerTabelle = "";

        // Keeps the existing field entries as history, adds " * " and drops duplicates before the
        // list is rebuilt.
        for (i = 0; i < AFelderComboBox.getItemCount(); i++) {
          Zeilen.add((String) AFelderComboBox.getItemAt(i));
        }
        AFelderComboBox.removeAllItems();

        Zeilen.add(" * ");
        Felder = FString.arrayListToStringArray(Zeilen);
        Felder = FString.deleteDoppelte(Felder, false);

        // Columns are fetched only for a concrete database and a table not starting with "*".
        // Their names come back as one string limited to the text-area width minus 20; that string
        // is removed from the history and placed first.
        if (DBName.compareTo("*") != 0 && !Tabelle.startsWith("*")) {
          FelderDerTabelle =
              FDB.instance().getColumnNamesAsString(DBName, Tabelle, FGUI.getAnzahlSpaltenTextArea() - 20);

          Felder = FString.deleteStringFromArray(Felder, FelderDerTabelle, false);

          AFelderComboBox.addItem(FelderDerTabelle);
        }

        // The remaining entries are sorted and appended after the column string.
        Felder = fQuickSort.quickSort(Felder, true, false);

        for (i = 0; i < Felder.length; i++) {
          AFelderComboBox.addItem(Felder[i]);
        }
      }
      resetFocus();
    }
  }

  class BDBNameAL implements ActionListener {
    JFileChooser Auswahl = new JFileChooser();

    public BDBNameAL() {
      Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
      Auswahl.setApproveButtonText("Auswahl BDBName");
    }

    public void actionPerformed(ActionEvent e) {
      if (BDBNameComboBox.getSelectedIndex() >= 0) {
        Auswahl.setCurrentDirectory(new File((String) BDBNameComboBox.getSelectedItem()));
      }

      if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
        String Ergebnis = "";

        // Same checks as ADBNameAL, but with 'B' and the BDBName label; a file that passes is
        // added to BDBNameComboBox.
        Ergebnis = FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'R', 'B', "BDBName", false, null);

        if (Ergebnis.length() > 0)
          Ergebnis = FDB.checkDBConnection(Ergebnis) ? Ergebnis : "";

        if (Ergebnis.length() > 0) {
          BDBNameComboBox.addStringItem(Ergebnis, true);
        }
      }
    }
  }

}

package de.dorrira.jfi.GUI;

import de.dorrira.jfi.FDir;
import de.dorrira.jfi.Uti.FDB;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FJComboBoxStoreBlankLine;
import de.dorrira.jfi.Uti.FString;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JToggleButton;

@SuppressWarnings("serial")
public class FDirG extends JFrame {

  FJComboBox            FunktionComboBox                            = null;
  FJComboBox            CharsetAusgabeDateiComboBox                 = null;
  FJComboBoxStoreBlankLine    DateiListeComboBox                          = null;
  FJComboBox            DBNameComboBox                              = null;
  FJComboBoxStoreBlankLine    TabelleComboBox                             = null;
  FJComboBoxStoreBlankLine    KopierVerzeichnisComboBox                   = null;
  JCheckBoxMenuItem     LeereDateienCheckBoxMenuItem                = null;
  JToggleButton         LeereDateienCheckBox                        = null;
  JCheckBoxMenuItem     BeimKopierenNichtUeberschriebenCheckBoxMenuItem = null;
  JToggleButton         BeimKopierenNichtUeberschriebenCheckBox     = null;
  JCheckBoxMenuItem     EndSummeCheckBoxMenuItem                    = null;
  JToggleButton         EndSummeCheckBox                            = null;
  FJComboBoxStoreBlankLine    AuswahlVerzeichnisComboBox                  = null;
  JCheckBoxMenuItem     AuswahlVerzExcludeCheckBoxMenuItem          = null;
  JToggleButton         AuswahlVerzExcludeCheckBox                  = null;
  FJComboBox            GroesseComboBox                             = null;
  FJComboBox            HardLinkCountComboBox                       = null;
  FJComboBox            FormatComboBox                              = null;
  JCheckBoxMenuItem     HeaderBeiFormatCheckBoxMenuItem             = null;
  JToggleButton         HeaderBeiFormatCheckBox                     = null;

  FDir fDir = new FDir();

  /**
   * Clearing the history does not change the current selection in fDir.
   */
  class AuswahlVerzeichnisComboBoxResetHistorieAL implements ActionListener {

    @Override
    public void actionPerformed(final ActionEvent e) {
      AuswahlVerzeichnisComboBox.resetHistory();
      resetFocus();
    }
  }

  class AuswahlVerzExcludeAL implements ActionListener {

    @Override
    public void actionPerformed(final ActionEvent e) {
      // The source is identified by the prefix of its toString(), which Swing builds from the
      // runtime class name; a subclass of these components would match neither branch and nothing
      // would be mirrored.
      if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
        AuswahlVerzExcludeCheckBox.setSelected(AuswahlVerzExcludeCheckBoxMenuItem
            .isSelected());
      }
      // Both JCheckBox and JToggleButton prefixes are accepted, so the paired control may be
      // either type; a JCheckBoxMenuItem never matches here because its prefix differs after
      // "javax.swing.J".
      if (e.getSource().toString().startsWith("javax.swing.JCheckBox[")
          || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
        AuswahlVerzExcludeCheckBoxMenuItem.setSelected(AuswahlVerzExcludeCheckBox
            .isSelected());
      }
      resetFocus();
    }
  }

  class BeimKopierenNichtUeberschriebenAL implements ActionListener {

    @Override
    public void actionPerformed(final ActionEvent e) {
      if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
        BeimKopierenNichtUeberschriebenCheckBox
            .setSelected(BeimKopierenNichtUeberschriebenCheckBoxMenuItem.isSelected());
      }
      if (e.getSource().toString().startsWith("javax.swing.JCheckBox[")
          || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
        BeimKopierenNichtUeberschriebenCheckBoxMenuItem
            .setSelected(BeimKopierenNichtUeberschriebenCheckBox.isSelected());
      }
      resetFocus();
    }
  }

  class CharsetAusgabeDateiComboBoxAL implements ActionListener {

    @Override
    public void actionPerformed(final ActionEvent e) {
      // The value is read back from fDir before being stored in the history, so the history holds
      // what fDir kept and not the raw text typed.
      fDir.setCharsetAusgabeDatei((String) CharsetAusgabeDateiComboBox
          .getSelectedItem());
      // The "" + prefix turns a null from the getter into the text "null" instead of passing null
      // to addStringItem.
      CharsetAusgabeDateiComboBox.addStringItem("" + fDir.getCharsetAusgabeDatei(),
          false);
      resetFocus();
    }
  }

  class DateiListeAL implements ActionListener {
    JFileChooser Auswahl = new JFileChooser();

    public DateiListeAL() {
      Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
      Auswahl.setApproveButtonText("Auswahl DateiListe");
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
      // The chooser opens in the directory of the current entry only when one is selected;
      // otherwise it keeps its last directory.
      if (DateiListeComboBox.getSelectedIndex() >= 0) {
        Auswahl.setCurrentDirectory(new File((String) DateiListeComboBox
            .getSelectedItem()));
      }
      if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
        // The result of checkDatei goes into the history without a length test, so a rejected file
        // can add an empty entry.
        DateiListeComboBox.addStringItem(FDatei.checkDatei(Auswahl
            .getSelectedFile().toString(), 'D', 'R', "DateiListe", false, null), true);
      }
    }
  }

  class DateiListeComboBoxAL implements ActionListener {
    String LetzterEintrag = "";

    @Override
    public void actionPerformed(final ActionEvent e) {
      resetFocus();
      String Eintrag = (String) DateiListeComboBox.getSelectedItem();

      if (Eintrag != null) {
        // Re-selecting the same entry does nothing, which keeps addStringItem from firing this
        // listener again in a loop and avoids repeating the file check and its dialogs.
        if (Eintrag.compareTo(LetzterEintrag) != 0) {
          String Ergebnis = "";
          // An empty entry is added to the history as a blank line before the check runs, so the
          // user can clear the field without the empty text being rejected.
          if (Eintrag.length() == 0) {
            DateiListeComboBox.addStringItem("", true);
          }
          // A non-empty result from checkDatei means the path was accepted; an empty result leaves
          // the history unchanged.
          Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'R', "DateiListe", true);
          if (Ergebnis.length() > 0) {
            DateiListeComboBox.addStringItem(Ergebnis, true);
          }
        }
        // LetzterEintrag is updated even when the check failed, so the same rejected text is not
        // checked again until a different entry is chosen.
        LetzterEintrag = Eintrag;
      }
      resetFocus();
    }
  }

  class DateiListeComboBoxResetHistorieAL implements ActionListener {

    @Override
    public void actionPerformed(final ActionEvent e) {
      DateiListeComboBox.resetHistory();
      resetFocus();
    }
  }

  class DBNameAL implements ActionListener {
    JFileChooser Auswahl = new JFileChooser();

    public DBNameAL() {
      Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
      Auswahl.setApproveButtonText("Auswahl DBName");
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
      // Same starting-directory rule as for the file list chooser.
      if (DBNameComboBox.getSelectedIndex() >= 0) {
        Auswahl.setCurrentDirectory(new File((String) DBNameComboBox
            .getSelectedItem()));
      }
      if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
        String Ergebnis = "";
        Ergebnis = FDatei.checkDatei(Auswahl.getSelectedFile().toString(), 'R',
            'T', "DBName", false, null);
        // The connection is only tested when the file check returned a path, and the path is added
        // to the history only if that test succeeds.
        if (Ergebnis.length() > 0) {
          Ergebnis = FDB.checkDBConnection(Ergebnis) ? Ergebnis : "";
        }
        if (Ergebnis.length() > 0) {
          DBNameComboBox.addStringItem(Ergebnis, true);
        }

      }
    }
  }

  class DBNameComboBoxAL implements ActionListener {
    String LetzterEintrag = "";

    @Override
    public void actionPerformed(final ActionEvent e) {
      resetFocus();
      String Eintrag = (String) DBNameComboBox.getSelectedItem();

      if (Eintrag != null) {
        if (Eintrag.compareTo(LetzterEintrag) != 0) {
          String Ergebnis = "";
          // Names registered in FDB are taken as they stand and skip the file check; any other
          // entry must pass checkDatei as a file before the connection test.
          if (FString.findFirstString(FDB.getRegistrierteDBs(), Eintrag) >= 0) {
            Ergebnis = Eintrag;
          }
          else {
            Ergebnis = FDatei.checkDatei(Eintrag, 'R', 'T', "DBName");
          }
          if (Ergebnis.length() > 0) {
            // The connection test runs only for entries that passed the earlier checks; a failed
            // connection empties Ergebnis, so neither fDir nor the table list nor the history is
            // touched.
            Ergebnis = FDB.checkDBConnection(Ergebnis) ? Ergebnis : "";
          }
          if (Ergebnis.length() > 0) {
            // The selected item is read again here instead of using Eintrag, so fDir receives
            // whatever the box shows at this moment.
            if (DBNameComboBox.getItemCount() > 0) {
              if (DBNameComboBox.getSelectedItem() != null) {
                fDir.setDBName((String) DBNameComboBox.getSelectedItem());
                DBNameComboBox.addStringItem("" + fDir.getDBName(), false);
              }
            }

            ArrayList<String> Zeilen = new ArrayList<String>();
            String[] Tabellen = null;
            if (DBNameComboBox.getItemCount() > 0) {
              // TabelleComboBox may still be null while the window is being built, so the table
              // list is only filled once it exists.
              if (TabelleComboBox != null) {
                String DBName = (String) DBNameComboBox.getSelectedItem();
                String tabelle = (String) TabelleComboBox.getSelectedItem();
                // The four wildcard rows always come first; for DBName "*" the list holds only
                // these, and for a real database the table names from FDB.getTables follow, for
                // example "*", "*,T", "*,TV", "*,V", "KUNDE", "AUFTRAG".
                Zeilen.add("*");
                Zeilen.add("*,T");
                Zeilen.add("*,TV");
                Zeilen.add("*,V");
                if (DBName.compareTo("*") != 0) {
                  Tabellen = FDB.getTables(DBName, "");
                  for (int i = 0; i < Tabellen.length; i++) {
                    Zeilen.add(Tabellen[i]);
                  }
                }
                Tabellen = FString.arrayListToStringArray(Zeilen);

                // The table that was selected before is moved to the top of the list so the choice
                // survives refilling the box.
                Tabellen = FString.setStringToFirstPosition(Tabellen, tabelle);
                // removeAllItems and addItem fire the table box's own listeners for each change,
                // once per item.
                TabelleComboBox.removeAllItems();
                for (int i = 0; i < Tabellen.length; i++) {
                  TabelleComboBox.addItem(Tabellen[i]);
                }
              }
            }
            resetFocus();

          }
          // The checked name is added to the history last, after fDir and the table list have been
          // updated.
          if (Ergebnis.length() > 0) {
            DBNameComboBox.addStringItem(Ergebnis, true);
          }
        }
        // Stored in every case, including failed checks, so the same entry is not tested again
        // until a different one is chosen.
        LetzterEintrag = Eintrag;
      }
      resetFocus();
    }
  }

  class DBNameComboBoxResetHistorieAL implements ActionListener {

    @Override
    public void actionPerformed(final ActionEvent e) {
      DBNameComboBox.resetHistory();
      resetFocus();
    }
  }

  class EndSummeAL implements ActionListener {

    @Override
    public void actionPerformed(final ActionEvent e) {
      if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
        EndSummeCheckBox.setSelected(EndSummeCheckBoxMenuItem.isSelected());
      }
      if (e.getSource().toString().startsWith("javax.swing.JCheckBox[")
          || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
        EndSummeCheckBoxMenuItem.setSelected(EndSummeCheckBox.isSelected());
      }
      resetFocus();
    }
  }

  class FormatButtonAL implements ActionListener {

    @Override
    public void actionPerformed(final ActionEvent e) {
      // The help text lists the placeholders for the output format; it is display only and does
      // not check what fDir accepts.
      JOptionPane.showMessageDialog(
          getContentPane(),
          ":V=Verz., :OL=Verz. ohne letzte Stufe, :OVL=Verz. ohne vorletzte Stufe, "
              + System.getProperty("line.separator")
              + ":R=rel. Verz., :ROL=Verz. ohne letzte Stufe, :ROVL=Verz. ohne vorletzte Stufe,"
              + System.getProperty("line.separator")
              + ":F=Dateiname, :B=Base, :1B=1.Zeichen Base, :E=Extend, :POS=Position im Verzeichnis"
              + System.getProperty("line.separator")
              + ":Q=relatives Verzeichnis ohne erste Ebene,:P=Parent, :1P=1.Zeichen Parent,"
              + System.getProperty("line.separator")
              + ":IN=StammBisNumerisch, :JN=:IN ohneTrennz., :I=Stamm, :J=StammohneTrennz., :IZ=StammNr,"
              + System.getProperty("line.separator")
              + ":G=Groesse, :g=Groesse mit Tausenderpunkt, :M=MB, m=MB mit . :D=Datum, :Z=Zeit, :S=:D :Z, "
              + System.getProperty("line.separator")
              + ":A=Attribute, :T=Tabulator, :L=Leerzeichen (Blank), :H=Hochkomma (doppelt), :LC=Link Count   "
              + System.getProperty("line.separator")
              + ":h=Hochkomma (einfach), :N=neue Zeile, :C=Command Trennzeichen, :c=Count Character"
              + System.getProperty("line.separator")
              + "Exif: :XB=Bildbeschreibung, :XA=Artist, :XD=Datum, :XZ=Zeit, :XS=:XD :XZ"
              + System.getProperty("line.separator")
              + "      :XC=Camera, :XW=Breite,:XH=Hoehe,:XR=Copyright, :XT=gueltige Tags, :XX=alle Tags",
          "Info zu: Format fuer Ausgabe", JOptionPane.INFORMATION_MESSAGE);
      resetFocus();
    }
  }

  class FormatComboBoxAL implements ActionListener {

    @Override
    public void actionPerformed(final ActionEvent e) {
      fDir.setFormat((String) FormatComboBox.getSelectedItem());
      FormatComboBox.addStringItem("" + fDir.getFormat(), false);
      resetFocus();
    }
  }

  class FormatComboBoxResetHistorieAL implements ActionListener {

    @Override
    public void actionPerformed(final ActionEvent e) {
      FormatComboBox.resetHistory();
      resetFocus();
    }
  }

  class FunktionButtonAL implements ActionListener {

    @Override
    public void actionPerformed(final ActionEvent e) {
      // The help text for the function codes is display only; the codes themselves are interpreted
      // by fDir.
      JOptionPane
          .showMessageDialog(
              getContentPane(),
              "L=Dateien anlisten"
                  + System.getProperty("line.separator")
                  + "D=Dateien in Papierkorb schieben"
                  + System.getProperty("line.separator")
                  + "E=Dateien deleten (loeschen). Falls /I angegeben ist, werden nur leere Verzeichnisse geloescht"
                  + System.getProperty("line.separator")
                  + "V=Dateien verschieben (Zielverzeichnis muss mit /K angegeben werden)"
                  + System.getProperty("line.separator")
                  + "K=Dateien kopieren (Zielverzeichnis muss mit /K angegeben werden)"
                  + System.getProperty("line.separator")
                  + "KV=Dateien kopieren mit Verzeichnisstruktur (Zielverzeichnis muss mit /K angegeben werden)"
                  + System.getProperty("line.separator")
                  + "K und KV wirken nicht, wenn /I angegeben ist"
                  + System.getProperty("line.separator")
                  + "R=Rename Dateien nach Pfadnamen (default, kann mit /RN ausgeschaltet werden)"
                  + System.getProperty("line.separator")
                  + "  mit /RL wird die Laenge der Nummerierung gesetzt, mit /RT das Trennzeichen"
                  + System.getProperty("line.separator") + "  R bewirkt, dass /J gesetzt wird"
                  + System.getProperty("line.separator") + "RD=wie R, sortiert nach Datum",
              "Info zu: Funktion", JOptionPane.INFORMATION_MESSAGE);
      resetFocus();
    }
  }

  class FunktionComboBoxAL implements ActionListener {

    @Override
    public void actionPerformed(final ActionEvent e) {
      fDir.setFunktion((String) FunktionComboBox.getSelectedItem());
      FunktionComboBox.addStringItem("" + fDir.getFunktion(), false);
      resetFocus();
    }
  }

  class GroesseComboBoxAL implements ActionListener {

    @Override
    public void actionPerformed(final ActionEvent e) {
      fDir.setGroesse((String) GroesseComboBox.getSelectedItem());
      GroesseComboBox.addStringItem("" + fDir.getGroesse(), false);
      resetFocus();
    }
  }

  class GroesseComboBoxResetHistorieAL implements ActionListener {

    @Override
    public void actionPerformed(final ActionEvent e) {
      GroesseComboBox.resetHistory();
      resetFocus();
    }
  }

  class HardLinkCountComboBoxAL implements ActionListener {

    @Override
    public void actionPerformed(final ActionEvent e) {
      fDir.setHardLinkCount((String) HardLinkCountComboBox.getSelectedItem());
      HardLinkCountComboBox.addStringItem("" + fDir.getHardLinkCount(), false);
      resetFocus();
    }
  }

  class HardLinkCountComboBoxResetHistorieAL implements ActionListener {

    @Override
    public void actionPerformed(final ActionEvent e) {
      HardLinkCountComboBox.resetHistory();
      resetFocus();
    }
  }

  class HeaderBeiFormatAL implements ActionListener {

    @Override
    public void actionPerformed(final ActionEvent e) {
      if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
        HeaderBeiFormatCheckBox.setSelected(HeaderBeiFormatCheckBoxMenuItem.isSelected());
      }
      if (e.getSource().toString().startsWith("javax.swing.JCheckBox[")
          || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
        HeaderBeiFormatCheckBoxMenuItem.setSelected(HeaderBeiFormatCheckBox.isSelected());
      }
      resetFocus();
    }
  }

  class KopierVerzeichnisAL implements ActionListener {
    JFileChooser Auswahl = new JFileChooser();

    public KopierVerzeichnisAL() {
      Auswahl.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
      Auswahl.setApproveButtonText("Auswahl KopierVerzeichnis");
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
      if (KopierVerzeichnisComboBox.getSelectedIndex() >= 0) {
        Auswahl.setCurrentDirectory(new File(
            (String) KopierVerzeichnisComboBox.getSelectedItem()));
      }
      if (Auswahl.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
        // As in the file list chooser, the check result is added without a length test.
        KopierVerzeichnisComboBox.addStringItem(FDatei.checkDatei(Auswahl
            .getSelectedFile().toString(), 'V', 'W', "KopierVerzeichnis", false, null), true);
      }
    }
  }

  class KopierVerzeichnisComboBoxAL implements ActionListener {
    String LetzterEintrag = "";

    @Override
    public void actionPerformed(final ActionEvent e) {
      resetFocus();
      String Eintrag = (String) KopierVerzeichnisComboBox.getSelectedItem();

      if (Eintrag != null) {
        if (Eintrag.compareTo(LetzterEintrag) != 0) {
          String Ergebnis = "";
          // The fifth argument true differs from the chooser path, where false and null are
          // passed; the chooser and the typed entry go through different checkDatei overloads.
          Ergebnis = FDatei.checkDatei(Eintrag, 'V', 'W', "KopierVerzeichnis", true);
          if (Ergebnis.length() > 0) {
            KopierVerzeichnisComboBox.addStringItem(Ergebnis, true);
          }
        }
        LetzterEintrag = Eintrag;
      }
      resetFocus();
    }
  }

  class KopierVerzeichnisComboBoxResetHistorieAL implements ActionListener {

    @Override
    public void actionPerformed(final ActionEvent e) {
      KopierVerzeichnisComboBox.resetHistory();
      resetFocus();
    }
  }

  class LeereDateienAL implements ActionListener {

    @Override
    public void actionPerformed(final ActionEvent e) {
      if (e.getSource().toString().startsWith("javax.swing.JCheckBoxMenuItem[")) {
        LeereDateienCheckBox.setSelected(LeereDateienCheckBoxMenuItem.isSelected());
      }
      if (e.getSource().toString().startsWith("javax.swing.JCheckBox[")
          || e.getSource().toString().startsWith("javax.swing.JToggleButton[")) {
        LeereDateienCheckBoxMenuItem.setSelected(LeereDateienCheckBox.isSelected());
      }
      resetFocus();
    }
  }

}

/*
 * Builds, on first use, the Swing controls for choosing a step-sequence file and exporting its
 * data, and turns the text lines of a sequence into the movement list and metadata used by the
 * drawing object zeichnen. A file path picked in the combo box is checked with FDatei.checkDatei
 * and hatBewegungen before setDatei stores it. getDaten then keeps the lines inside the selected
 * movement range, fills zeichnen with overview image, author and description, and sets the
 * sequence names and title. The copy menu item reads those zeichnen fields back to build the text
 * for the clipboard. zeichnen is dereferenced without a null check, so it must be assigned before
 * getDaten or the copy action runs.
 */
package de.dorrira.jfi.Taekwondo;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBoxStoreBlankLine;
import de.dorrira.jfi.Uti.FMath;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;
import java.awt.Desktop;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * Each getter below creates its component on the first call, stores it in the matching field and
 * returns that same instance afterwards, logging the creation through traceGUICreation.
 */
public class HyongPlayer extends JApplet {
  private JMenuItem CopySteuerdateiMenuItem = null;
  private DateiAL DateiAL = null;
  private JButton DateiButton = null;
  private JPanel DateiPanel = null;
  private FJComboBoxStoreBlankLine DateiComboBox = null;
  /**
   * Shared with the drawing code: getDaten writes the overview image and metadata here, and the
   * copy action and the duration menu item read or repaint it.
   */
  ZeichnenBewegung zeichnen = null;
  private ImageIcon DateiIcon = null;
  /**
   * Path of the external step-sequence file, empty until the combo box selects an entry.
   */
  private String Datei = "";
  private JMenuItem DateiMenuItem = null;
  private JToggleButton DauerLinksZeigenCheckBox = null;
  private JCheckBoxMenuItem DauerLinksZeigenCheckBoxMenuItem = null;
  private JToggleButton DateiInStandardApplikationOeffnenCheckBox;


  private JMenuItem getCopySteuerdateiMenuItem() {
    if (CopySteuerdateiMenuItem == null) {
      // The export has a header row of column titles, one row per step re-serialized through
      // Schritt, a Name row, optional rows for overview image, author, QS, last update and last
      // save, and one Rem row per description line.
      CopySteuerdateiMenuItem = FGUI.makeJMenuItem(Texte.get("Parameterdatei_in_Zwischenablage_kopieren"), getCopyOutputIcon(), 'S', new ActionListener() { public void actionPerformed(ActionEvent e) {
        // One Schritt instance is reused for every row; setValue overwrites its fields each time.
        Schritt schritt = new Schritt();
        ArrayList<String> ausgabe = new ArrayList<String>();
        ausgabe.add(FString.zusammenfuegenStringArray(Ueberschrift.getTitelAlle(), getTrennzeichen()));
        // Control-file lines are split with the separator that matches built-in or external steps,
        // so both sources produce the same column layout for output.
        for (String[] zeile : FString.convertStringArrayToTabelle(getSteuerdatei(), getTrennzeichen(isNutzeEingebauteSchritte()), getTrennzeichen(true))) {
          schritt.setValue(zeile);
          ausgabe.add(FString.zusammenfuegenStringArray(schritt.toStringArray(false),getTrennzeichen()));
        }
        ausgabe.add(new StringBuilder("Name").append(getTrennzeichen()).append(getNameSchrittfolge()).toString());
        // UebersichtsbildTyp stays empty unless getDaten loaded an image from an IMAGE or
        // IMAGEEXTERN line, so the row is written only for a loaded image.
        if (zeichnen.UebersichtsbildTyp.length() > 0) ausgabe.add(new StringBuilder(String.valueOf(zeichnen.UebersichtsbildTyp)).append(getTrennzeichen()).append(zeichnen.UebersichtsbildName).toString());
        if (zeichnen.Ersteller.length() > 0) ausgabe.add(new StringBuilder(String.valueOf(Texte.get("Ersteller"))).append(getTrennzeichen()).append(zeichnen.Ersteller).toString());
        // Unlike Ersteller, the QS value is passed through Texte.get, so it is written as its
        // localized text.
        if (zeichnen.QSDurch.length() > 0) ausgabe.add(new StringBuilder(String.valueOf(Texte.get("QSDurch"))).append(getTrennzeichen()).append(Texte.get(zeichnen.QSDurch)).toString());
        // These two fields are checked for null as well as empty; getDaten resets LetzterUpdate to
        // empty but never touches Gespeichert.
        if (zeichnen.LetzterUpdate != null && zeichnen.LetzterUpdate.length() > 0) ausgabe.add(new StringBuilder(String.valueOf(Texte.get("Letzte_Aenderung_am"))).append(": ").append(zeichnen.LetzterUpdate).toString());
        if (zeichnen.Gespeichert != null && zeichnen.Gespeichert.length() > 0) ausgabe.add(new StringBuilder(String.valueOf(Texte.get("Letzte_Speicherung_am"))).append(": ").append(zeichnen.Gespeichert).toString());
        for (String zeile : zeichnen.Beschreibung) ausgabe.add(new StringBuilder("Rem").append(getTrennzeichen()).append(zeile).toString());

        // Rows are joined with the platform line separator, so the clipboard text has one row per
        // line.
        Futi.instance().copyToClipboard(FString.zusammenfuegenStringArray(FString.arrayListToStringArray(ausgabe), System.getProperty("line.separator")));
        // With the option set, the same text also goes to a temporary .txt file opened in the
        // desktop's default application; an IOException is swallowed, leaving the clipboard copy
        // as the only result.
        if (isDateiInStandardApplikationOeffnen()) {
          try {
            // createTempFile needs a prefix of at least three characters, which "HyongPlayer-"
            // always satisfies even when the short name is empty.
            File temp = File.createTempFile(new StringBuilder("HyongPlayer-").append(getNameKurzSchrittfolge()).append(".").toString(), ".txt");          
            FFile tempdata = new FFile(temp.toURI());
            tempdata.StringToInhalt(FString.zusammenfuegenStringArray(FString.arrayListToStringArray(ausgabe), System.getProperty("line.separator")));
            Desktop.getDesktop().open(tempdata);          
          }
          catch (IOException e1) {
          }        
        }
      }});
      traceGUICreation("GG GUI-Element CopySteuerdateiMenuItem erzeugt");
    }
    return CopySteuerdateiMenuItem;
  }


  String getDatei() {
    return Datei;
  }

  /**
   * One listener is shared by DateiButton and DateiMenuItem, so the button and the menu entry
   * trigger the same file action.
   */
  private DateiAL getDateiAL() {
    if (DateiAL == null) {
      DateiAL = new DateiAL();
      traceGUICreation("GG GUI-Element DateiAL erzeugt");
    }
    return DateiAL;
  }


  private JButton getDateiButton() {
    if (DateiButton == null) {
      DateiButton = FGUI.makeJButton(Texte.get("Datei_mit_Schrittfolge"), getDateiAL());
      traceGUICreation("GG GUI-Element DateiButton erzeugt");
    }
    return DateiButton;
  }


  FJComboBoxStoreBlankLine getDateiComboBox() {
    if (DateiComboBox == null) {
      // The combo box is created with a key made of the class name plus ".Datei" and an empty
      // initial entry; LetzterEintrag remembers the last accepted path so that selecting it again
      // skips the file check.
      DateiComboBox = FGUI.instance().makeFJComboBoxStoreBlankLine(new StringBuilder(String.valueOf(Futi.getClassName(this))).append(".Datei").toString(), "", new ActionListener() { private String LetzterEintrag = "";
      public void actionPerformed(ActionEvent e) {
        String Eintrag = (String) getDateiComboBox().getSelectedItem();
        if (Eintrag != null) {
          Eintrag = Eintrag.trim();
          // A blank entry just selects the blank line; no file check is made.
          if (Eintrag.length() == 0) {
            getDateiComboBox().addStringItem("", true);
          } else if (Eintrag.compareTo(LetzterEintrag) != 0) {
            String Ergebnis = "";
            // checkDatei returns an empty string when the path fails the check, which leads to the
            // removal branch below.
            Ergebnis = FDatei.checkDatei(Eintrag,'D','R',Texte.get("externe_Schrittfolge"));
            if (Ergebnis.length() > 0) {
              // A readable file is added and selected only if at least one line parses as a
              // displayable step; otherwise a message with the current separator is logged and
              // LetzterEintrag is unchanged, so the next selection checks it again.
              if (hatBewegungen(new FFile(Ergebnis).inhaltToStringArray())) {
                getDateiComboBox().addStringItem(Ergebnis, true);
                LetzterEintrag = Eintrag;
              } else {
                FProt.instance().prot(new StringBuilder(String.valueOf(Texte.get("Datei_externe_Schrittfolge"))).append(" >").append(Eintrag).append("< ").append(Texte.get("enthaelt_keine_gueltigen_Schritte")).append(" (").append(Texte.get("Trennzeichen")).append(" >").append(getTrennzeichenString()).append("<)").toString());
              }
            } else {
              // A failing path is removed from the history and the blank line is selected instead.
              getDateiComboBox().removeItem(Eintrag);
              getDateiComboBox().addStringItem("", true);
            }
          }
        }
        // This runs after every branch, so Datei follows whatever is selected now; with no
        // selection (index -1) Datei keeps its old value.
        if (getDateiComboBox().getSelectedIndex() >= 0) setDatei((String) getDateiComboBox().getSelectedItem());
      }});
      // On creation the current item is applied at once, so a preselected entry sets Datei without
      // waiting for an action event.
      if (DateiComboBox.getCurrentItem() != null) setDatei(DateiComboBox.getCurrentItem());
      traceGUICreation("GG GUI-Element DateiComboBox erzeugt");
    }
    return DateiComboBox;
  }


  private ImageIcon getDateiIcon() {
    if (DateiIcon == null) {
      DateiIcon = FGUI.makeImageIcon("Liste.gif");
      traceGUICreation("GG GUI-Element DateiIcon erzeugt");
    }
    return DateiIcon;
  }

  JToggleButton getDateiInStandardApplikationOeffnenCheckBox() {
    if (DateiInStandardApplikationOeffnenCheckBox == null) {
      // The checkbox starts from the stored option, and each toggle writes the new state back
      // through the setter.
      DateiInStandardApplikationOeffnenCheckBox = FGUI.makeJCheckBox(Texte.get("Erzeugte_Datei_in_StandardApplikation_oeffnen"), new ActionListener() { public void actionPerformed(ActionEvent e) {
        setDateiInStandardApplikationOeffnen(getDateiInStandardApplikationOeffnenCheckBox().isSelected());
      }}, isDateiInStandardApplikationOeffnen());
      traceGUICreation("GG GUI-Element DateiInStandardApplikationOeffnenCheckBox erzeugt");
    }
    return DateiInStandardApplikationOeffnenCheckBox;
  }


  private JMenuItem getDateiMenuItem() {
    if (DateiMenuItem == null) {
      DateiMenuItem = FGUI.makeJMenuItem(Texte.get("Datei_mit_Schrittfolge"),getDateiIcon(),getDateiAL());
      traceGUICreation("GG GUI-Element DateiMenuItem erzeugt");
    }
    return DateiMenuItem;
  }


  private JPanel getDateiPanel() {
    if (DateiPanel == null) {
      DateiPanel = FGUI.makeJPanel(isPanelsMitBorder());
      DateiPanel.add(getDateiButton());
      DateiPanel.add(getDateiComboBox());
      // Reset clears the combo box history; Datei itself is not changed here.
      DateiPanel.add(FGUI.makeJButton("Reset",new ActionListener() { public void actionPerformed(ActionEvent e) { getDateiComboBox().resetHistory(); } }));
      traceGUICreation("GG GUI-Element DateiPanel erzeugt");
    }
    return DateiPanel;
  }


  /**
   * Returns the lines of zeile that are steps inside the selected movement range, with attacker
   * steps only if attackers are shown; intern picks the separator for built-in data. As side
   * effects it resets and fills the zeichnen metadata, adjusts the movement range and sliders, and
   * sets the short, medium and long sequence names and the title.
   */
  String[] getDaten(String[] zeile, boolean intern) {
    int von, bis;
    int anzahlBewegungen;
    String prefixAnzahlBewegungen;
    String zusatz;
    String[] spalten;
    Schritt schritt;
    ArrayList<String> bewegung;
    ArrayList<String> beschreibung;
    String pos;
    boolean ausHashMap;

    zusatz = "";
    ausHashMap = false;
    bewegung = new ArrayList<String>();
    beschreibung = new ArrayList<String>();
    // Metadata from a previously loaded sequence is cleared first, so a file without IMAGE or
    // ERSTELLER lines shows nothing stale.
    zeichnen.Uebersichtsbild = FGUI.makeImageIcon("leer.gif");
    zeichnen.UebersichtsbildTyp = "";
    zeichnen.UebersichtsbildName = "";
    zeichnen.Ersteller = "";
    zeichnen.QSDurch = "";
    zeichnen.LetzterUpdate = "";
    setSchrittfolgeHatAngreifer(false);

    {
      // The old short name is kept to detect below whether a different sequence is being loaded.
      String NameKurzSchrittfolgeAlt = getNameKurzSchrittfolge();

      saveEinzelPosition();

      // The short name is the built-in sequence name, or element 1 of the parts zerlegeDateinamen
      // returns for the file path.
      setNameKurzSchrittfolge(isNutzeEingebauteSchritte() ? getEingebauteSchritte() : FDatei.zerlegeDateinamen(getDatei())[1]);

      // Anzahl der Bewegungen ermitteln
      if (isBewegungenAusgewaehlt()) {
        anzahlBewegungen = 0;
        // With separator ";" the prefix is "AnzahlBewegungen;;;", so a line
        // "AnzahlBewegungen;;;24" gives 24; only the first matching line counts, and a non-numeric
        // value leaves 0.
        prefixAnzahlBewegungen = new StringBuilder("AnzahlBewegungen").append(getTrennzeichen()).append(getTrennzeichen()).append(getTrennzeichen()).toString();
        for (String element : zeile) {
          if (element.startsWith(prefixAnzahlBewegungen)) {
          try {
            anzahlBewegungen = Integer.parseInt(element.substring(prefixAnzahlBewegungen.length()));
          } catch (NumberFormatException e) {
          }
            break;
          }
        }
        // A range selection needs at least two movements; when a checkbox exists it is clicked so
        // that its listener and display stay in step, otherwise the flag is just cleared.
        if (anzahlBewegungen < 2) {
          if (existsBewegungenAusgewaehltCheckBox()) {
            getBewegungenAusgewaehltCheckBox().doClick();
          } else {
            setBewegungenAusgewaehlt(false);
          }
        } else {
          // A stored range is applied only when the sequence changed or a pending flag asks for
          // it, so a range the user set for the current sequence is not overwritten on reload.
          if (NameKurzSchrittfolgeAlt.compareTo(getNameKurzSchrittfolge()) != 0 || isBewegungenAusgewaehltPending()) {
            setBewegungenAusgewaehltPending(false);
            pos = null;
            try {
              // Any exception during the lookup is treated like a missing entry and leaves pos
              // null.
              pos = (String) getBewegungen().get(getNameKurzSchrittfolge());
            } catch (Exception ex) {};
            if (pos != null) {
              // The stored value has the form "von-bis", e.g. "3-7" gives von 3 and bis 7; it is
              // used only if von > 0 and bis > von, so "0-5" or "7-3" are ignored.
              spalten = pos.split("-");
              if (spalten.length > 1) {
                von = -1;
                bis = -1;
                try {
                  von = Integer.parseInt(spalten[0]);
                  bis = Integer.parseInt(spalten[1]);
                } catch (NumberFormatException e) {
                }
                if (von > 0 && bis > von) {
                  setBewegungAuswahlVon(FMath.checkRange(von, 0, anzahlBewegungen));
                  setBewegungAuswahlBis(FMath.checkRange(bis, 1, anzahlBewegungen + 1));
                  ausHashMap = true;
                  // With the properties view active the pending flag is kept and a fixed-count
                  // mode is switched off by clicking its checkbox; otherwise the fixed-count flag
                  // is cleared directly.
                  if (is_EigenschaftenAktiv()) {
                    setBewegungenAusgewaehltPending(true);
                    if (isBewegungenAuswahlFesteAnzahl()) {
                      getBewegungenAuswahlFesteAnzahlCheckBox().doClick();
                    }
                  } else {
                    setBewegungenAuswahlFesteAnzahl(false);
                  }
                }
              }
            }
          }
          // With the properties view active the current range is bounded again and the sliders are
          // resized: "von" goes up to anzahl, "bis" up to anzahl + 1, and the major tick spacing
          // equals the span so labels appear only at the ends.
          if (is_EigenschaftenAktiv()) {
            setBewegungAuswahlVon(FMath.checkRange(getBewegungAuswahlVon(), 0, anzahlBewegungen));
            setBewegungAuswahlBis(FMath.checkRange(getBewegungAuswahlBis(), 1, anzahlBewegungen + 1));
            if (existsBewegungAuswahlVonSlider()) {
              getBewegungAuswahlVonSlider().setMaximum(anzahlBewegungen);
              getBewegungAuswahlVonSlider().setValue(getBewegungAuswahlVon());
              getBewegungAuswahlVonSlider().setMajorTickSpacing(anzahlBewegungen);
              getBewegungAuswahlVonSlider().setLabelTable(getBewegungAuswahlVonSlider().createStandardLabels(getBewegungAuswahlVonSlider().getMajorTickSpacing()));
            }
            if (existsBewegungAuswahlBisSlider()) {
              getBewegungAuswahlBisSlider().setMaximum(anzahlBewegungen + 1);
              getBewegungAuswahlBisSlider().setValue(getBewegungAuswahlBis());
              // Math.max keeps the tick spacing at least 1 if the slider minimum reaches anzahl +
              // 1.
              getBewegungAuswahlBisSlider().setMajorTickSpacing(Math.max(1, anzahlBewegungen + 1 - getBewegungAuswahlBisSlider().getMinimum()));
              getBewegungAuswahlBisSlider().setLabelTable(getBewegungAuswahlBisSlider().createStandardLabels(getBewegungAuswahlBisSlider().getMajorTickSpacing()));
            }
            setBewegungenAusgewaehltPending(false);
          }
        }
        setAnzahlBewegungen(anzahlBewegungen);
        setBewegungenPerSteuerungGesetzt(false);
      }

      schritt = new Schritt();
      for (String element : zeile) {
        // String.split takes a regular expression, so the separator is matched as a regex.
        spalten = element.split(getTrennzeichen(intern));
        if (spalten.length > 0) {
          schritt.setValue(spalten);
          // A non-negative Nr marks a step line; any other line is checked below for a keyword in
          // column 0.
          if (schritt.Nr >= 0) {
            // The range test is inclusive at both ends, e.g. range 3 to 7 keeps steps 3, 4, 5, 6
            // and 7.
            if (!isBewegungenAusgewaehlt() || (isBewegungenAusgewaehlt() && schritt.Nr >= getBewegungAuswahlVon() && schritt.Nr <= getBewegungAuswahlBis())) {
              if (schritt.AngreiferNr == 0 || isAngreiferAnzeigen()) bewegung.add(element);
              // The attacker flag is set even when attacker lines are hidden, so the sequence
              // still reports that it has an attacker.
              if (!isSchrittfolgeHatAngreifer() && schritt.AngreiferNr > 0) setSchrittfolgeHatAngreifer(true);
            }
          } else {
            // German mode reads REM lines and English mode reads REME lines; the text is column 3,
            // and a shorter line adds an empty description line.
            if (!Texte.isEnglish() && spalten[0].compareToIgnoreCase("REM") == 0) {
              if (spalten.length > 3) beschreibung.add(spalten[3].trim());
              else beschreibung.add("");
            } else if (Texte.isEnglish() && spalten[0].compareToIgnoreCase("REME") == 0) {
              if (spalten.length > 3) beschreibung.add(spalten[3].trim());
              else beschreibung.add("");
            } else if (spalten[0].compareToIgnoreCase("NAME") == 0) {
              // The NAME value only extends the long name, as " - value"; the short and medium
              // names keep the file or built-in name.
              if (spalten.length > 3) zusatz = new StringBuilder(" - ").append(spalten[3].trim()).toString();
            } else if (spalten[0].compareToIgnoreCase("ERSTELLER") == 0) {
              if (spalten.length > 3) zeichnen.Ersteller = spalten[3].trim();
            } else if (spalten[0].compareToIgnoreCase("QSDurch") == 0) {
              if (spalten.length > 3) zeichnen.QSDurch = spalten[3].trim();
            } else if (spalten[0].compareToIgnoreCase("LetzterUpdate") == 0) {
              if (spalten.length > 3) zeichnen.LetzterUpdate = spalten[3].trim();
            } else if (spalten[0].compareToIgnoreCase("IMAGE") == 0) {
              if (spalten.length > 3) {
                try {
                  // The image resource is named "<simple class name>.<value>"; a width of 0 or
                  // less means it did not load, and the previous, empty, overview stays.
                  Image image = FGUI.makeImageIcon(new StringBuilder(String.valueOf(getClass().getSimpleName())).append(".").append(spalten[3].trim()).toString()).getImage();
                  if (image.getWidth(this) > 0) {
                    zeichnen.Uebersichtsbild = FGUI.makeImageIcon(new StringBuilder(String.valueOf(getClass().getSimpleName())).append(".").append(spalten[3].trim()).toString());
                    zeichnen.UebersichtsbildTyp = "Image";
                    zeichnen.UebersichtsbildName = spalten[3].trim();
                  }
                } catch (Exception e) {
                  // On an exception only type and name are cleared; the blank image set at the
                  // start remains.
                  zeichnen.UebersichtsbildTyp = "";
                  zeichnen.UebersichtsbildName = "";
                }
              }
            } else if (spalten[0].compareToIgnoreCase("IMAGEEXTERN") == 0) {
              if (spalten.length > 3) {
                try {
                  // IMAGEEXTERN takes the value as a path outside the class resources, with the
                  // same width check as IMAGE.
                  Image image = new ImageIcon(spalten[3].trim()).getImage();
                  if (image.getWidth(this) > 0) {
                    zeichnen.Uebersichtsbild = new ImageIcon(spalten[3].trim());
                    zeichnen.UebersichtsbildTyp = "ImageExtern";
                    zeichnen.UebersichtsbildName = spalten[3].trim();
                  }
                } catch (Exception e) {
                  zeichnen.UebersichtsbildTyp = "";
                  zeichnen.UebersichtsbildName = "";
                }
              }
            }
          }
        }
      }
      zeichnen.Beschreibung = FString.arrayListToStringArray(beschreibung);
      // If a range is selected in the properties view but a slider does not exist yet, the
      // properties view is rebuilt.
      if (is_EigenschaftenAktiv() && isBewegungenAusgewaehlt() && (!existsBewegungAuswahlVonSlider() || !existsBewegungAuswahlBisSlider())) changeEigenschaften();
      // For example short name "Chon-Ji" with range 3 to 7 gives the medium name "Chon-Ji[3-7]"
      // and, with NAME "Basis", the long name "Chon-Ji - Basis - Bewegung 3 bis 7" (words
      // localized via Texte).
      setNameMittelSchrittfolge(new StringBuilder(String.valueOf(getNameKurzSchrittfolge())).append(isBewegungenAusgewaehlt() ? new StringBuilder("[").append(getBewegungAuswahlVon()).append("-").append(getBewegungAuswahlBis()).append("]").toString() : "").toString());
      setNameSchrittfolge(new StringBuilder(String.valueOf(getNameKurzSchrittfolge())).append(zusatz).append(isBewegungenAusgewaehlt() ? new StringBuilder(" - ").append(Texte.get("Bewegung")).append(" ").append(getBewegungAuswahlVon()).append(" ").append(Texte.get("bis")).append(" ").append(getBewegungAuswahlBis()).toString() : "").toString());

      setTitel(new StringBuilder(String.valueOf(getTitel())).append(" - ").append(getNameSchrittfolge()).toString());
    }

    saveEinzelBewegung("9");

    return FString.arrayListToStringArray(bewegung);
  }


  /**
   * True as soon as one line parses as a step that would be displayed; uses the external-file
   * separator, so it suits files picked in the combo box.
   */
  private boolean hatBewegungen(String[] zeile) {
    Schritt schritt = new Schritt();
    for (String element : zeile) {
      String[] spalten = element.split(getTrennzeichen(false));
      if (spalten.length > 0) {
        schritt.setValue(spalten);
        if (schritt.Nr >= 0 && (schritt.AngreiferNr == 0 || isAngreiferAnzeigen())) return true;
      }
    }
    return false;
  }


  /**
   * The checkbox copies its settings from the menu item, so the menu item is created first if
   * needed.
   */
  JToggleButton getDauerLinksZeigenCheckBox() {
    if (DauerLinksZeigenCheckBox == null) {
      DauerLinksZeigenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getDauerLinksZeigenCheckBoxMenuItem());
      traceGUICreation("GG GUI-Element DauerLinksZeigenCheckBox erzeugt");
    }
    return DauerLinksZeigenCheckBox;
  }


  JCheckBoxMenuItem getDauerLinksZeigenCheckBoxMenuItem() {
    if (DauerLinksZeigenCheckBoxMenuItem == null) {
      DauerLinksZeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(Texte.get("Dauer_links_unten_anzeigen"), new ActionListener() { public void actionPerformed(ActionEvent e) {
        // When both controls exist, handleCombinedAbstractButtons works out the value from the two
        // controls and the event; with only the menu item, its state is stored and the drawing
        // repainted directly.
        if (existsDauerLinksZeigenCheckBox()) setDauerLinksZeigen(handleCombinedAbstractButtons(getDauerLinksZeigenCheckBoxMenuItem(),getDauerLinksZeigenCheckBox(), e));
        else { setDauerLinksZeigen(getDauerLinksZeigenCheckBoxMenuItem().isSelected()); zeichnen.repaint(); }
      }}, isDauerLinksZeigen());
      traceGUICreation("GG GUI-Element DauerLinksZeigenCheckBoxMenuItem erzeugt");
    }
    return DauerLinksZeigenCheckBoxMenuItem;
  }

}

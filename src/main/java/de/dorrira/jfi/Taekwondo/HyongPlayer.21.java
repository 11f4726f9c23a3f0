/*
 * Lazily builds and caches the Swing controls of an applet that plays back a stepped movement
 * sequence held in a ZeichnenBewegung object. Each getter creates its component on the first call,
 * logs that through traceGUICreation and returns the same instance afterwards, so callers should
 * use the getters rather than the fields. Checkboxes are built as copies of their menu items, and
 * each menu item's listener reads the checkbox too, but only once that checkbox exists. The
 * section-back action moves the shared step position in zeichnen and repaints it. Two combo boxes
 * choose an aspect and a digit count, and the stored value is preselected only when the listener's
 * list contains it.
 */
package de.dorrira.jfi.Taekwondo;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * Each component field stays null until its getter first runs; after that the getter always
 * returns the cached object.
 */
public class HyongPlayer extends JApplet {

  private JPanel                AllePanel                                             = null;
  
  /**
   * AbschnittZurueckButton1 and AbschnittZurueckButton2 are two separate buttons that share one
   * icon and one listener, so both trigger exactly the same section-back action.
   */
  private JButton               AbschnittZurueckButton1                               = null;
  /**
   * This is the drawing object whose Schritte list, SchrittePos index and section arrays the
   * section-back action reads and changes, and which it repaints afterwards.
   */
  ZeichnenBewegung              zeichnen                                              = null;
  private JToggleButton         AngreiferAnzeigenCheckBox                             = null;
  private JCheckBoxMenuItem     AlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBoxMenuItem = null;
  private JCheckBoxMenuItem     AngreiferAnzeigenCheckBoxMenuItem                     = null;
  private JToggleButton         AlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBox = null;
  private JCheckBoxMenuItem     AlleVorigenTeilschritteAnzeigenCheckBoxMenuItem       = null;
  private JButton               AbschnittZurueckButton2                               = null;
  private JToggleButton         AlleVorigenTeilschritteAnzeigenCheckBox               = null;
  private JToggleButton         AlleVorigenTeilschritteEinerBewegungAnzeigenCheckBox  = null;
  private JCheckBoxMenuItem     AlleVorigenTeilschritteEinerBewegungAnzeigenCheckBoxMenuItem = null;
  /**
   * One instance is created lazily and handed to both section-back buttons.
   */
  private ActionListener        AbschnittZurueckAL                                    = null;
  private ImageIcon             AbschnittZurueckIcon                                  = null;
  
  /**
   * AspectX and AspectY are joined by getAspect into "X:Y". Until they are assigned, both are 0
   * and the result is "0:0".
   */
  private int           AspectX;
  private int           AnzahlBewegungen;
  private int           AspectY;
  private AspectAL        AspectAL;
  private FJComboBox    AspectComboBox;
  private JLabel        AspectLabel;
  private JLabel        AspectOKLabel;
  private JPanel        AspectPanel;
  
  /**
   * This value starts as "4". The combo box preselects it only if it appears in the listener's
   * Werte list; otherwise the listener's default is applied.
   */
  private String  AnzahlStellenBilderFuerBildschirmshow                       = "4";
  private FJComboBox    AnzahlStellenBilderFuerBildschirmshowComboBox;
  private JLabel        AnzahlStellenBilderFuerBildschirmshowLabel;
  private JPanel        AnzahlStellenBilderFuerBildschirmshowPanel;
  private AnzahlStellenBilderFuerBildschirmshowAL AnzahlStellenBilderFuerBildschirmshowAL;
  
  /**
   * Springt an den Anfang des aktuellen Abschnittes bzw., wenn man schon dort steht,
   * an den Anfang des vorigen Abschnittes; ohne Abschnitte ganz an den Anfang.
   */
  private ActionListener getAbschnittZurueckAL() {
    if (AbschnittZurueckAL == null) {
      AbschnittZurueckAL = new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          if (isSchrittfolgeHatAbschnitte()) {
            // Abschnitt is the section number of the current step. When it is 0, the position is
            // left unchanged, but playback is still stopped and the view repainted.
            if (zeichnen.Schritte.get(zeichnen.SchrittePos).Abschnitt > 0) {
              // AbschnitteTeilschritte is indexed by section number minus one and is compared with
              // the current step position. A match means the position already sits at the start of
              // its section, so the jump goes one section further back.
              if (zeichnen.SchrittePos == zeichnen.AbschnitteTeilschritte[zeichnen.Schritte.get(zeichnen.SchrittePos).Abschnitt - 1]) {
                // Example: with Abschnitt 3 at the start of its section, the call is
                // setBewegung(AbschnitteBewegung[1]), the entry for section 2.
                if (zeichnen.Schritte.get(zeichnen.SchrittePos).Abschnitt > 1) {
                  zeichnen.setBewegung(zeichnen.AbschnitteBewegung[zeichnen.Schritte.get(zeichnen.SchrittePos).Abschnitt - 2]);
                } else {
                  // At the start of the first section there is no earlier section, so the position
                  // is reset to -1 and setBewegung is called without an argument, as in the case
                  // without sections.
                  zeichnen.SchrittePos = -1;
                  zeichnen.setBewegung();
                }
              } else {
                // The position is somewhere inside section n, so it returns to that section's own
                // entry, AbschnitteBewegung[n - 1].
                zeichnen.setBewegung(zeichnen.AbschnitteBewegung[zeichnen.Schritte.get(zeichnen.SchrittePos).Abschnitt - 1]);
              }
            }
          } else {
            zeichnen.SchrittePos = -1;
            zeichnen.setBewegung();
          }
          // Playback is stopped after every branch, including the one where nothing moved, and
          // only then is the view repainted.
          set_Moving(false);
          zeichnen.repaint();
        }
      };
      traceGUICreation("GG GUI-Element AbschnittZurueckAL erzeugt");
    }
    return AbschnittZurueckAL;
  }
  
  private JButton getAbschnittZurueckButton1()
  {
    if (AbschnittZurueckButton1 == null) {
      // The icon and the listener both come from cached getters, so this call and the one in
      // getAbschnittZurueckButton2 receive the same objects.
      AbschnittZurueckButton1 = FGUI.makeToolBarJButton(getAbschnittZurueckIcon(), Texte.get("Abschnitt_zurueck"), getAbschnittZurueckAL());
      traceGUICreation("GG GUI-Element AbschnittZurueckButton1 erzeugt");
    }
    return AbschnittZurueckButton1;
  }
  
  private JButton getAbschnittZurueckButton2()
  {
    if (AbschnittZurueckButton2 == null) {
      AbschnittZurueckButton2 = FGUI.makeToolBarJButton(getAbschnittZurueckIcon(), Texte.get("Abschnitt_zurueck"), getAbschnittZurueckAL());
      traceGUICreation("GG GUI-Element AbschnittZurueckButton2 erzeugt");
    }
    return AbschnittZurueckButton2;
  }
  
  private ImageIcon getAbschnittZurueckIcon() {
    if (AbschnittZurueckIcon == null) {
      // The icon is loaded only once and shared by both section-back buttons.
      AbschnittZurueckIcon = FGUI.makeImageIcon("AbschnittZurueck.gif");
      traceGUICreation("GG GUI-Element AbschnittZurueckIcon erzeugt");
    }
    return AbschnittZurueckIcon;
  }
  
  private JPanel getAllePanel() {
    if (AllePanel == null) {
      AllePanel = new JPanel();
      // The cast relies on the default layout of a new JPanel, which is FlowLayout.
      FlowLayout allJPanelLayoutManager = (FlowLayout) AllePanel.getLayout();
      // Integer division halves the gap: for example, 5 becomes 2.
      allJPanelLayoutManager.setVgap(allJPanelLayoutManager.getVgap() / 2);
      allJPanelLayoutManager.setAlignment(FlowLayout.LEFT);
      traceGUICreation("GG GUI-Element AllePanel erzeugt");
    }
    return AllePanel;
  }
  
  JToggleButton getAlleVorigenTeilschritteAnzeigenCheckBox() {
    if (AlleVorigenTeilschritteAnzeigenCheckBox == null) {
      // The checkbox is copied from the menu item, so calling this getter also creates the menu
      // item if it does not exist yet.
      AlleVorigenTeilschritteAnzeigenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getAlleVorigenTeilschritteAnzeigenCheckBoxMenuItem());
      traceGUICreation("GG GUI-Element AlleVorigenTeilschritteAnzeigenCheckBox erzeugt");
    }
    return AlleVorigenTeilschritteAnzeigenCheckBox;
  }
  
  JCheckBoxMenuItem getAlleVorigenTeilschritteAnzeigenCheckBoxMenuItem() {
    if (AlleVorigenTeilschritteAnzeigenCheckBoxMenuItem == null) {
      AlleVorigenTeilschritteAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(Texte.get("Alle_vorigen_Teilschritte_anzeigen"), new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          // If the checkbox has been built, the menu item, the checkbox and the event all go to
          // handleCombinedAbstractButtons to find the new state. Otherwise only the menu item's
          // selection counts.
          if (existsAlleVorigenTeilschritteAnzeigenCheckBox()) {
            setAlleVorigenTeilschritteAnzeigen(handleCombinedAbstractButtons(getAlleVorigenTeilschritteAnzeigenCheckBoxMenuItem(), getAlleVorigenTeilschritteAnzeigenCheckBox(), e));
          } else {
            setAlleVorigenTeilschritteAnzeigen(getAlleVorigenTeilschritteAnzeigenCheckBoxMenuItem().isSelected());
          }
          // The three options for showing previous substeps exclude each other. Turning this one
          // on switches the other two off, while turning it off leaves them unchanged.
          if (isAlleVorigenTeilschritteAnzeigen()) {
            setAlleVorigenTeilschritteEinerBewegungAnzeigen(false);
            setAlleVorigenTeilschritteEinesAbschnittesAnzeigen(false);
          }
          // This runs after every toggle, whether the option was turned on or off.
          checkAnzeigeLetzteSchritte();
        }
      }, isAlleVorigenTeilschritteAnzeigen());
      traceGUICreation("GG GUI-Element AlleVorigenTeilschritteAnzeigenCheckBoxMenuItem erzeugt");
    }
    return AlleVorigenTeilschritteAnzeigenCheckBoxMenuItem;
  }
  
  JToggleButton getAlleVorigenTeilschritteEinerBewegungAnzeigenCheckBox() {
    if (AlleVorigenTeilschritteEinerBewegungAnzeigenCheckBox == null) {
      AlleVorigenTeilschritteEinerBewegungAnzeigenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getAlleVorigenTeilschritteEinerBewegungAnzeigenCheckBoxMenuItem());
      traceGUICreation("GG GUI-Element AlleVorigenTeilschritteEinerBewegungAnzeigenCheckBox erzeugt");
    }
    return AlleVorigenTeilschritteEinerBewegungAnzeigenCheckBox;
  }
  
  JCheckBoxMenuItem getAlleVorigenTeilschritteEinerBewegungAnzeigenCheckBoxMenuItem() {
    if (AlleVorigenTeilschritteEinerBewegungAnzeigenCheckBoxMenuItem == null) {
      AlleVorigenTeilschritteEinerBewegungAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(Texte.get("Alle_vorigen_Teilschritte_einer_Bewegung_anzeigen"), new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          // Same pattern as the option for all previous substeps: the checkbox state is merged in
          // only if the checkbox exists.
          if (existsAlleVorigenTeilschritteEinerBewegungAnzeigenCheckBox()) {
            setAlleVorigenTeilschritteEinerBewegungAnzeigen(handleCombinedAbstractButtons(getAlleVorigenTeilschritteEinerBewegungAnzeigenCheckBoxMenuItem(), getAlleVorigenTeilschritteEinerBewegungAnzeigenCheckBox(), e));
          } else {
            setAlleVorigenTeilschritteEinerBewegungAnzeigen(getAlleVorigenTeilschritteEinerBewegungAnzeigenCheckBoxMenuItem().isSelected());
          }
          // Turning on the per-movement option switches off both the overall option and the
          // per-section option.
          if (isAlleVorigenTeilschritteEinerBewegungAnzeigen()) {
            setAlleVorigenTeilschritteAnzeigen(false);
            setAlleVorigenTeilschritteEinesAbschnittesAnzeigen(false);
          }
          checkAnzeigeLetzteSchritte();
        }
      }, isAlleVorigenTeilschritteEinerBewegungAnzeigen());
      traceGUICreation("GG GUI-Element AlleVorigenTeilschritteEinerBewegungAnzeigenCheckBoxMenuItem erzeugt");
    }
    return AlleVorigenTeilschritteEinerBewegungAnzeigenCheckBoxMenuItem;
  }
  
  JToggleButton getAlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBox() {
    if (AlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBox == null) {
      AlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getAlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBoxMenuItem());
      traceGUICreation("GG GUI-Element AlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBox erzeugt");
    }
    return AlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBox;
  }
  
  JCheckBoxMenuItem getAlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBoxMenuItem() {
    if (AlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBoxMenuItem == null) {
      AlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(Texte.get("Alle_vorigen_Teilschritte_eines_Abschnittes_anzeigen"), new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          // Same pattern again, this time for the per-section option.
          if (existsAlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBox()) {
            setAlleVorigenTeilschritteEinesAbschnittesAnzeigen(handleCombinedAbstractButtons(getAlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBoxMenuItem(), getAlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBox(), e));
          } else {
            setAlleVorigenTeilschritteEinesAbschnittesAnzeigen(getAlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBoxMenuItem().isSelected());
          }
          // Turning on the per-section option switches off both the overall option and the
          // per-movement option.
          if (isAlleVorigenTeilschritteEinesAbschnittesAnzeigen()) {
            setAlleVorigenTeilschritteAnzeigen(false);
            setAlleVorigenTeilschritteEinerBewegungAnzeigen(false);
          }
          checkAnzeigeLetzteSchritte();
        }
      }, isAlleVorigenTeilschritteEinesAbschnittesAnzeigen());
      traceGUICreation("GG GUI-Element AlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBoxMenuItem erzeugt");
    }
    return AlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBoxMenuItem;
  }
  
  JToggleButton getAngreiferAnzeigenCheckBox() {
    if (AngreiferAnzeigenCheckBox == null) {
      AngreiferAnzeigenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getAngreiferAnzeigenCheckBoxMenuItem());
      traceGUICreation("GG GUI-Element AngreiferAnzeigenCheckBox erzeugt");
    }
    return AngreiferAnzeigenCheckBox;
  }
  
  JCheckBoxMenuItem getAngreiferAnzeigenCheckBoxMenuItem() {
    if (AngreiferAnzeigenCheckBoxMenuItem == null) {
      AngreiferAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(Texte.get("Angreifer_anzeigen"), new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          // The checkbox takes part in the state only once it has been created through its getter.
          if (existsAngreiferAnzeigenCheckBox()) {
            setAngreifer(handleCombinedAbstractButtons(getAngreiferAnzeigenCheckBoxMenuItem(), getAngreiferAnzeigenCheckBox(), e));
          } else {
            setAngreifer(getAngreiferAnzeigenCheckBoxMenuItem().isSelected());
          }
          // The control file is reloaded on every toggle, both on and off, after the new attacker
          // flag has been set.
          reloadSteuerdatei();
        }
      }, isAngreiferAnzeigen());
      traceGUICreation("GG GUI-Element AngreiferAnzeigenCheckBoxMenuItem erzeugt");
    }
    return AngreiferAnzeigenCheckBoxMenuItem;
  }
  
  int getAnzahlBewegungen() {
    return AnzahlBewegungen;
  }
  
  String getAnzahlStellenBilderFuerBildschirmshow() {
    return AnzahlStellenBilderFuerBildschirmshow;
  }
  
  AnzahlStellenBilderFuerBildschirmshowAL getAnzahlStellenBilderFuerBildschirmshowAL() {
    if (AnzahlStellenBilderFuerBildschirmshowAL == null) {
      AnzahlStellenBilderFuerBildschirmshowAL = new AnzahlStellenBilderFuerBildschirmshowAL();
      traceGUICreation("GG GUI-Element AnzahlStellenBilderFuerBildschirmshowAL erzeugt");
    }
    return AnzahlStellenBilderFuerBildschirmshowAL;
  }
  
  FJComboBox getAnzahlStellenBilderFuerBildschirmshowComboBox() {
    if (AnzahlStellenBilderFuerBildschirmshowComboBox == null) {
      // Checks whether the stored digit count appears in the listener's Werte list. A null value
      // counts as not present.
      boolean letzteAnzahlStellenBilderFuerBildschirmshowVorhanden = getAnzahlStellenBilderFuerBildschirmshow() == null ? false
          : FString.hasEntry(getAnzahlStellenBilderFuerBildschirmshowAL().Werte, getAnzahlStellenBilderFuerBildschirmshow(), false);
      AnzahlStellenBilderFuerBildschirmshowComboBox = FGUI.instance().makeFJComboBox(
          Futi.getClassName(this) + ".getAnzahlStellenBilderFuerBildschirmshowComboBox",
          letzteAnzahlStellenBilderFuerBildschirmshowVorhanden ? getAnzahlStellenBilderFuerBildschirmshow() : "",
          getAnzahlStellenBilderFuerBildschirmshowAL(), false);
      AnzahlStellenBilderFuerBildschirmshowComboBox.setEditable(false);
      AnzahlStellenBilderFuerBildschirmshowComboBox.setToolTipText(Texte.get("Erzeugen_Bilder_Fuer_Bildschirmshow_Anzahl_Stellen"));
      // The items come from the same Werte list that was used for the presence check above.
      AnzahlStellenBilderFuerBildschirmshowComboBox.addStringItem(getAnzahlStellenBilderFuerBildschirmshowAL().Werte, true, false);
      // The default is applied only after the items have been added, and only when the stored
      // value was not found.
      if (!letzteAnzahlStellenBilderFuerBildschirmshowVorhanden) {
        getAnzahlStellenBilderFuerBildschirmshowAL().setDefaultWert();
      }
      // This runs once, when the combo box is first created, not each time the getter is called.
      enableDisableFuerErzeugeBilderFuerBildschirmshowLfdNr();
      traceGUICreation("GG GUI-Element AnzahlStellenBilderFuerBildschirmshowComboBox erzeugt");
    }
    return AnzahlStellenBilderFuerBildschirmshowComboBox;
  }
  
  JLabel getAnzahlStellenBilderFuerBildschirmshowLabel() {
    if (AnzahlStellenBilderFuerBildschirmshowLabel == null) {
      AnzahlStellenBilderFuerBildschirmshowLabel = new JLabel(Texte.get("Erzeugen_Bilder_Fuer_Bildschirmshow_Anzahl_Stellen"));
      traceGUICreation("GG GUI-Element AnzahlStellenBilderFuerBildschirmshowLabel erzeugt");
    }
    return AnzahlStellenBilderFuerBildschirmshowLabel;
  }
  
  JPanel getAnzahlStellenBilderFuerBildschirmshowPanel() {
    if (AnzahlStellenBilderFuerBildschirmshowPanel == null) {
      // Whether the panel has a border depends on isPanelsMitBorder. The label is added before the
      // combo box, which fixes their order in the panel.
      AnzahlStellenBilderFuerBildschirmshowPanel = FGUI.makeJPanel(isPanelsMitBorder());
      AnzahlStellenBilderFuerBildschirmshowPanel.add(getAnzahlStellenBilderFuerBildschirmshowLabel());
      AnzahlStellenBilderFuerBildschirmshowPanel.add(getAnzahlStellenBilderFuerBildschirmshowComboBox());
      traceGUICreation("GG GUI-Element AnzahlStellenBilderFuerBildschirmshowPanel erzeugt");
    }
    return AnzahlStellenBilderFuerBildschirmshowPanel;
  }
  
  /**
   * Liefert X und Y für den Anzeigebereich in der Form "X:Y".
   */
  private String getAspect() {
    // Example: with AspectX 16 and AspectY 9 the result is "16:9".
    return AspectX + ":" + AspectY;
  }
  
  private AspectAL getAspectAL() {
    if (AspectAL == null) {
      AspectAL = new AspectAL();
      traceGUICreation("GG GUI-Element AspectAL erzeugt");
    }
    return AspectAL;
  }
  
  FJComboBox getAspectComboBox() {
    if (AspectComboBox == null) {
      // The current "X:Y" string is preselected only if the listener's Werte list contains it.
      // Otherwise an empty string is passed and the default is applied after the items are added.
      boolean letzteAspectVorhanden = getAspect() == null ? false : FString.hasEntry(getAspectAL().Werte, getAspect(), false);
      AspectComboBox = FGUI.instance().makeFJComboBox(
          Futi.getClassName(this) + ".getAspectComboBox",
          letzteAspectVorhanden ? getAspect() : "",
          getAspectAL(), false);
      AspectComboBox.setEditable(false);
      AspectComboBox.setToolTipText(Texte.get("Aspekt"));
      // Items are added before setDefaultWert is called, in the same order used by the digit-count
      // combo box.
      AspectComboBox.addStringItem(getAspectAL().Werte, true, false);
      if (!letzteAspectVorhanden) {
        getAspectAL().setDefaultWert();
      }
      traceGUICreation("GG GUI-Element AspectComboBox erzeugt");
    }
    return AspectComboBox;
  }
  
  private JLabel getAspectLabel() {
    if (AspectLabel == null) {
      AspectLabel = new JLabel(Texte.get("Aspekt_fuer_Anzeige"));
      traceGUICreation("GG GUI-Element AspectLabel erzeugt");
    }
    return AspectLabel;
  }
  
  private JLabel getAspectOKLabel() {
    if (AspectOKLabel == null) {
      // The label is created without text. It is placed after the aspect combo box in AspectPanel.
      AspectOKLabel = new JLabel();
      traceGUICreation("GG GUI-Element AspectOKLabel erzeugt");
    }
    return AspectOKLabel;
  }
  
  private JPanel getAspectPanel() {
    if (AspectPanel == null) {
      // The order of the adds sets the layout order: label, combo box, then the status label.
      AspectPanel = FGUI.makeJPanel(isPanelsMitBorder());
      AspectPanel.add(getAspectLabel());
      AspectPanel.add(getAspectComboBox());
      AspectPanel.add(getAspectOKLabel());
      traceGUICreation("GG GUI-Element AspectPanel erzeugt");
    }
    return AspectPanel;
  }
  
  /**
   * Liefert x für den Anzeigebereich in der Form "X".
   */
  int getAspectX() {
    return AspectX;
  }
  
  /**
   * Liefert y für den Anzeigebereich in der Form "Y".
   */
  int getAspectY() {
    return AspectY;
  }
}

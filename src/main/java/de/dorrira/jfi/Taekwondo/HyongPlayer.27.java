/*
 * Builds, on first demand, the Swing controls of an applet: sliders with value labels, check boxes
 * paired with menu items, a help button, and three file-selection groups, each made of an icon, a
 * shared listener, a combo box with history, a menu item and a panel. Each component getter
 * creates its object once, stores it in a field that starts null, logs the creation through
 * traceGUICreation and afterwards returns the stored object. Callers may therefore ask in any
 * order and always share one instance. User input flows from the listeners into setters, and some
 * listeners then repaint zeichnen or the applet. Components that copy from or sit inside another
 * one obtain it through its getter, which builds it first when needed.
 */
package de.dorrira.jfi.Taekwondo;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBoxStoreBlankLine;
import de.dorrira.jfi.Uti.Futi;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class HyongPlayer extends JApplet {
    /**
     * Speed setting kept twice: as a number and as display text with a decimal comma. The two
     * start out matching and are read through the package-level getters further down.
     */
    private long      Geschwindigkeitsfaktor          = 1000;
    private String    GeschwindigkeitsfaktorString    = "1,0";

    /**
     * Selected entries of the file groups. Each starts empty and is set from its combo box in two
     * cases: right after the box is built, from its current item, and whenever the user picks an
     * entry that is in the list.
     */
    private String    Fussballen                      = "";
    private String    Hand                            = "";

    private JButton   HilfeButton                     = null;
    private ImageIcon HilfeIcon                       = null;

    /**
     * Drawing component that the Gewicht, title-size and hands-hidden listeners repaint. It starts
     * null, so it must be assigned before any of those listeners fires, or the repaint call throws
     * a NullPointerException.
     */
    ZeichnenBewegung  zeichnen                        = null;

    /**
     * Help listener, cached so that repeated getHilfeAL calls return the same instance.
     */
    private ActionListener HilfeAL                    = null;
    private String    FussInDerLuft                   = "";

    /**
     * Label, panel and slider for the foot-on-ground setting during moving. The label shows the
     * slider value in brackets, and the panel hosts the slider.
     */
    private JLabel FussAmBodenBeiMovingLabel        = null;
    private JPanel FussAmBodenBeiMovingPanel        = null;
    private JSlider   FussAmBodenBeiMovingSlider      = null;

    /**
     * Lazily builds a bare label. The slider's change listener rewrites its text on every move.
     */
    JLabel getFussAmBodenBeiMovingLabel() {
        if (FussAmBodenBeiMovingLabel == null) {
            FussAmBodenBeiMovingLabel = new JLabel();

            traceGUICreation("GG GUI-Element FussAmBodenBeiMovingLabel erzeugt");
        }

        return FussAmBodenBeiMovingLabel;
    }

    /**
     * The panel field is assigned before getFussAmBodenBeiMovingSlider is called, because the
     * slider getter in turn asks for this panel. With the field already set, that inner request
     * gets the new panel instead of entering this branch again and recursing without end.
     */
    private JPanel getFussAmBodenBeiMovingPanel() {
        if (FussAmBodenBeiMovingPanel == null) {
            FussAmBodenBeiMovingPanel = FGUI.makeJPanel(isPanelsMitBorder());

            getFussAmBodenBeiMovingSlider(); // legt den Slider im Panel an

            traceGUICreation("GG GUI-Element FussAmBodenBeiMovingPanel erzeugt");
        }

        return FussAmBodenBeiMovingPanel;
    }

    /**
     * Builds a slider ranging from 0 to 40, starting at the stored foot-on-ground value. Its
     * label, its panel and the border flag are passed to FGUI.makeJSlider. Asking for the panel
     * here may create the panel first, as described at getFussAmBodenBeiMovingPanel.
     */
    JSlider getFussAmBodenBeiMovingSlider() {
        if (FussAmBodenBeiMovingSlider == null) {
            FussAmBodenBeiMovingSlider = FGUI.makeJSlider(0,
                                                          40,
                                                          getFussAmBodenBeiMoving(),
                                                          Texte
                                                                  .get("Fuss_am_Boden_am_Beginn_und_Ende_der_Bewegung_bei_Moving"),
                                                          new ChangeListener() {
                                                              @Override
                                                              public void stateChanged(ChangeEvent e) {
                                                                  // On each move the label is rewritten, for example
                                                                  // value 12 gives " [12]", and the value is then
                                                                  // handed to setFussAmBodenBeiMoving. Unlike the
                                                                  // title-size slider, this listener triggers no
                                                                  // repaint.
                                                                  getFussAmBodenBeiMovingLabel().setText(" [" + getFussAmBodenBeiMovingSlider().getValue()
                                                                                                         + "]");
                                                                  setFussAmBodenBeiMoving(getFussAmBodenBeiMovingSlider().getValue());
                                                              }
                                                          },
                                                          getFussAmBodenBeiMovingLabel(),
                                                          getFussAmBodenBeiMovingPanel(),
                                                          isPanelsMitBorder());
            traceGUICreation("GG GUI-Element FussAmBodenBeiMovingSlider erzeugt");
        }

        return FussAmBodenBeiMovingSlider;
    }

    private String getFussballen() {
        return Fussballen;
    }

    /**
     * Listener shared by the Fussballen menu item and the Fussballen panel button, so both
     * controls run the same action. It is built on first use by getFussballenAL.
     */
    private FussballenAL FussballenAL = null;

    private FussballenAL getFussballenAL() {
        if (FussballenAL == null) {
            FussballenAL = new FussballenAL();

            traceGUICreation("GG GUI-Element FussballenAL erzeugt");
        }

        return FussballenAL;
    }

    private FJComboBoxStoreBlankLine FussballenComboBox = null;

    /**
     * Creates the Fussballen combo box, passing the class name plus ".Fussballen" as the first
     * argument; the other two groups pass their own suffixes, so each box gets a distinct first
     * argument. The listener validates new text and updates the Fussballen field from the
     * selection.
     */
    FJComboBoxStoreBlankLine getFussballenComboBox() {
        if (FussballenComboBox == null) {
            FussballenComboBox = FGUI.instance()
                                     .makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".Fussballen",
                                                                   "",
                                                                   new ActionListener() {
                                                                       // Last entry this listener handled; each box's
                                                                       // listener keeps its own. It starts empty, and empty
                                                                       // entries take a separate branch, so the first
                                                                       // non-empty entry is always checked.
                                                                       private String LetzterEintrag = "";                  // zuletzt bearbeiteter Eintrag

                                                                       @Override
                                                                       public void actionPerformed(ActionEvent e) {
                                                                           // A null selection skips the whole block, including
                                                                           // the update of the remembered entry. The field
                                                                           // update below still runs on the current index.
                                                                           String Eintrag = (String) getFussballenComboBox().getSelectedItem();
                                                                           if (Eintrag != null) {
                                                                               // Because of trimming, "  a.gif " and "a.gif" count
                                                                               // as the same entry when compared with the
                                                                               // remembered one.
                                                                               Eintrag = Eintrag.trim();
                                                                               if (Eintrag.length() == 0) {
                                                                                   // An all-blank entry is passed to addStringItem as
                                                                                   // an empty string, without any file check.
                                                                                   getFussballenComboBox().addStringItem("",
                                                                                                                         true);
                                                                               }
                                                                               else {
                                                                                   // Only a changed entry is checked, so picking
                                                                                   // "a.gif" twice in a row runs checkDatei once. A
                                                                                   // rejected entry also becomes the remembered entry,
                                                                                   // so retyping the same rejected text is not checked
                                                                                   // again.
                                                                                   if (Eintrag.compareTo(LetzterEintrag) != 0) {
                                                                                   // Datei pruefen: bei Erfolg in die Liste aufnehmen, sonst Auswahl loeschen
                                                                                       String Ergebnis = "";
                                                                                       // The item added to the list is the string that
                                                                                       // checkDatei returns, not the typed entry. Whatever
                                                                                       // form the check returns is therefore what the list
                                                                                       // keeps. An empty return counts as failure.
                                                                                       Ergebnis = FDatei.checkDatei(Eintrag,
                                                                                                                    'D',
                                                                                                                    'R',
                                                                                                                    "Fussballen");
                                                                                       if (Ergebnis.length() > 0) {
                                                                                           getFussballenComboBox().addStringItem(Ergebnis,
                                                                                                                                 true);
                                                                                       }
                                                                                       else {
                                                                                           getFussballenComboBox().setSelectedItem(null);
                                                                                       }
                                                                                   }
                                                                               }

                                                                               // This runs for blank, unchanged, accepted and
                                                                               // rejected entries alike, as long as the selection
                                                                               // was not null.
                                                                               LetzterEintrag = Eintrag;
                                                                           }
                                                                           // The field changes only when the selection is an
                                                                           // item in the list. Typed text that is not in the
                                                                           // model gives index -1, as usual for JComboBox, so
                                                                           // Fussballen keeps its previous value. The same
                                                                           // holds after the selection was cleared.
                                                                           if (getFussballenComboBox().getSelectedIndex() >= 0) {
                                                                               setFussballen((String) getFussballenComboBox().getSelectedItem());
                                                                           }
                                                                       }
                                                                   });
            // A non-null current item is pushed into setFussballen as soon as the box exists. The
            // field then matches the box before the user touches it.
            if (FussballenComboBox.getCurrentItem() != null) {
                setFussballen(FussballenComboBox.getCurrentItem());
            }

            traceGUICreation("GG GUI-Element FussballenComboBox erzeugt");
        }

        return FussballenComboBox;
    }

    private ImageIcon FussballenIcon     = null;

    /**
     * Loaded once, and the same icon object is used by the menu item and the panel button.
     */
    private ImageIcon getFussballenIcon() {
        if (FussballenIcon == null) {
            FussballenIcon = FGUI.makeImageIcon("FussballenIcon.gif");

            traceGUICreation("GG GUI-Element FussballenIcon erzeugt");
        }

        return FussballenIcon;
    }

    private JMenuItem      FussballenMenuItem = null;

    /**
     * Uses the shared icon and the shared FussballenAL, so this item does the same as the icon
     * button in getFussballenPanel.
     */
    private JMenuItem getFussballenMenuItem() {
        if (FussballenMenuItem == null) {
            FussballenMenuItem = FGUI.makeJMenuItem(Texte.get("Fussballen"),
                                                    getFussballenIcon(),
                                                    getFussballenAL());
            traceGUICreation("GG GUI-Element FussballenMenuItem erzeugt");
        }
        return FussballenMenuItem;
    }

    private JPanel                FussballenPanel = null;

    /**
     * Adds, in this order, the icon button, the combo box and a Reset button. Asking for the combo
     * box here creates it if needed, which also sets Fussballen from its current item.
     */
    private JPanel getFussballenPanel() {
        if (FussballenPanel == null) {
            FussballenPanel = FGUI.makeJPanel(isPanelsMitBorder());

            FussballenPanel.add(FGUI.makeJButton(getFussballenIcon(),
                                                 Texte.get("Fussballen"),
                                                 getFussballenAL()));
            FussballenPanel.add(getFussballenComboBox());
            FussballenPanel.add(FGUI.makeJButton("Reset", new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Reset only calls resetHistory. The Fussballen field and the listener's
                    // remembered entry are left unchanged, so an entry equal to the remembered one
                    // is still not rechecked afterwards.
                    getFussballenComboBox().resetHistory();
                }
            }));

            traceGUICreation("GG GUI-Element FussballenPanel erzeugt");
        }

        return FussballenPanel;
    }

    private String getFussInDerLuft() {
        return FussInDerLuft;
    }

    /**
     * Listener shared by the FussInDerLuft menu item and panel button, built on first use.
     */
    private FussInDerLuftAL FussInDerLuftAL = null;

    private FussInDerLuftAL getFussInDerLuftAL() {
        if (FussInDerLuftAL == null) {
            FussInDerLuftAL = new FussInDerLuftAL();

            traceGUICreation("GG GUI-Element FussInDerLuftAL erzeugt");
        }

        return FussInDerLuftAL;
    }

    private FJComboBoxStoreBlankLine FussInDerLuftComboBox = null;

    /**
     * Same scheme as the Fussballen box, with its own listener state, the suffix ".FussInDerLuft",
     * and setFussInDerLuft as the target setter.
     */
    FJComboBoxStoreBlankLine getFussInDerLuftComboBox() {
        if (FussInDerLuftComboBox == null) {
            FussInDerLuftComboBox = FGUI.instance()
                                        .makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".FussInDerLuft",
                                                                      "",
                                                                      new ActionListener() {
                                                                          // Remembered per box. An entry equal to it skips the
                                                                          // file check, and rejected entries are remembered
                                                                          // too.
                                                                          private String LetzterEintrag = ""; // zuletzt bearbeiteter Eintrag

                                                                          @Override
                                                                          public void actionPerformed(ActionEvent e) {
                                                                              String Eintrag = (String) getFussInDerLuftComboBox().getSelectedItem();
                                                                              if (Eintrag != null) {
                                                                                  // Trimmed before comparison, so surrounding blanks
                                                                                  // neither trigger a new check nor reach the stored
                                                                                  // value.
                                                                                  Eintrag = Eintrag.trim();
                                                                                  if (Eintrag.length() == 0) {
                                                                                      getFussInDerLuftComboBox().addStringItem("",
                                                                                                                               true);
                                                                                  }
                                                                                  else {
                                                                                      // Only entries differing from the last handled one
                                                                                      // reach checkDatei.
                                                                                      if (Eintrag.compareTo(LetzterEintrag) != 0) {
                                                                                      // Datei pruefen: bei Erfolg in die Liste aufnehmen, sonst Auswahl loeschen
                                                                                          String Ergebnis = "";
                                                                                          // Called with "FussInDerLuft" as its last argument.
                                                                                          // A non-empty result string is what gets added to
                                                                                          // the list.
                                                                                          Ergebnis = FDatei.checkDatei(Eintrag,
                                                                                                                       'D',
                                                                                                                       'R',
                                                                                                                       "FussInDerLuft");
                                                                                          if (Ergebnis.length() > 0) {
                                                                                              getFussInDerLuftComboBox().addStringItem(Ergebnis,
                                                                                                                                       true);
                                                                                          }
                                                                                          else {
                                                                                              getFussInDerLuftComboBox().setSelectedItem(null);
                                                                                          }
                                                                                      }
                                                                                  }

                                                                                  LetzterEintrag = Eintrag;
                                                                              }
                                                                              // An index of -1, meaning text not in the list or a
                                                                              // cleared selection, leaves FussInDerLuft unchanged.
                                                                              if (getFussInDerLuftComboBox().getSelectedIndex() >= 0) {
                                                                                  setFussInDerLuft((String) getFussInDerLuftComboBox().getSelectedItem());
                                                                              }
                                                                          }
                                                                      });
            // Initialises FussInDerLuft from the box's current item right after construction, if
            // there is one.
            if (FussInDerLuftComboBox.getCurrentItem() != null) {
                setFussInDerLuft(FussInDerLuftComboBox.getCurrentItem());
            }

            traceGUICreation("GG GUI-Element FussInDerLuftComboBox erzeugt");
        }

        return FussInDerLuftComboBox;
    }

    private ImageIcon FussInDerLuftIcon = null;

    /**
     * Cached icon, shared by the FussInDerLuft menu item and panel button.
     */
    private ImageIcon getFussInDerLuftIcon() {
        if (FussInDerLuftIcon == null) {
            FussInDerLuftIcon = FGUI.makeImageIcon("FussInDerLuftIcon.gif");

            traceGUICreation("GG GUI-Element FussInDerLuftIcon erzeugt");
        }

        return FussInDerLuftIcon;
    }

    private JMenuItem      FussInDerLuftMenuItem = null;

    /**
     * Menu item with the shared icon and listener, so it behaves like the panel's icon button.
     */
    private JMenuItem getFussInDerLuftMenuItem() {
        if (FussInDerLuftMenuItem == null) {
            FussInDerLuftMenuItem = FGUI.makeJMenuItem(Texte.get("Fuss_in_der_Luft"),
                                                       getFussInDerLuftIcon(),
                                                       getFussInDerLuftAL());
            traceGUICreation("GG GUI-Element FussInDerLuftMenuItem erzeugt");
        }
        return FussInDerLuftMenuItem;
    }

    private JPanel                FussInDerLuftPanel = null;

    /**
     * Adds, in this order, the icon button, the combo box (creating it if needed) and a Reset
     * button.
     */
    private JPanel getFussInDerLuftPanel() {
        if (FussInDerLuftPanel == null) {
            FussInDerLuftPanel = FGUI.makeJPanel(isPanelsMitBorder());

            FussInDerLuftPanel.add(FGUI.makeJButton(getFussInDerLuftIcon(),
                                                    Texte.get("Fuss_in_der_Luft"),
                                                    getFussInDerLuftAL()));
            FussInDerLuftPanel.add(getFussInDerLuftComboBox());
            FussInDerLuftPanel.add(FGUI.makeJButton("Reset", new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Clears only the box history through resetHistory. The FussInDerLuft field is
                    // not touched.
                    getFussInDerLuftComboBox().resetHistory();
                }
            }));

            traceGUICreation("GG GUI-Element FussInDerLuftPanel erzeugt");
        }

        return FussInDerLuftPanel;
    }

    /**
     * The numeric and text forms are returned as stored, with no conversion between them.
     */
    long getGeschwindigkeitsfaktor() {
        return Geschwindigkeitsfaktor;
    }

    String getGeschwindigkeitsfaktorString() {
        return GeschwindigkeitsfaktorString;
    }

    private JToggleButton GewichtCheckBox = null;

    /**
     * Made by copying from the Gewicht menu item, so asking for the check box first creates the
     * menu item if needed. Both then stand for the same Gewicht setting.
     */
    JToggleButton getGewichtCheckBox() {
        if (GewichtCheckBox == null) {
            GewichtCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getGewichtCheckBoxMenuItem());

            traceGUICreation("GG GUI-Element GewichtCheckBox erzeugt");
        }

        return GewichtCheckBox;
    }

    private JCheckBoxMenuItem GewichtCheckBoxMenuItem = null;

    /**
     * The menu item starts selected according to isGewicht(). Its listener chooses between a
     * combined path, taken when the paired check box exists, and a menu-only path.
     */
    JCheckBoxMenuItem getGewichtCheckBoxMenuItem() {
        if (GewichtCheckBoxMenuItem == null) {
            GewichtCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(Texte.get("Gewichtsverteilung_anzeigen"),
                                                                 new ActionListener() {
                                                                     @Override
                                                                     public void actionPerformed(ActionEvent e) {
                                                                         // existsGewichtCheckBox is asked instead of calling
                                                                         // getGewichtCheckBox, because that getter would
                                                                         // create the check box merely by being called.
                                                                         if (existsGewichtCheckBox()) {
                                                                             // handleCombinedAbstractButtons receives both
                                                                             // buttons and the event, and its result becomes the
                                                                             // new Gewicht value. This branch issues no repaint
                                                                             // itself.
                                                                             setGewicht(handleCombinedAbstractButtons(getGewichtCheckBoxMenuItem(),
                                                                                                                      getGewichtCheckBox(),
                                                                                                                      e));
                                                                         }
                                                                         else {
                                                                             // Without a check box, the menu item's own selection
                                                                             // is the value, and zeichnen is repainted here
                                                                             // directly.
                                                                             setGewicht(getGewichtCheckBoxMenuItem().isSelected());
                                                                             zeichnen.repaint();
                                                                         }
                                                                     }
                                                                 },
                                                                 isGewicht());
            traceGUICreation("GG GUI-Element GewichtCheckBoxMenuItem erzeugt");
        }

        return GewichtCheckBoxMenuItem;
    }

    /**
     * Has no initializer, so it reads 0 until a setter runs. The slider further down accepts 10 to
     * 100.
     */
    private int GroesseTitelInZeichnung;

    int getGroesseTitelInZeichnung() {
        return GroesseTitelInZeichnung;
    }

    private JLabel    GroesseTitelInZeichnungLabel  = null;

    /**
     * Bare label whose text the title-size slider's listener rewrites on every move.
     */
    JLabel getGroesseTitelInZeichnungLabel() {
        if (GroesseTitelInZeichnungLabel == null) {
            GroesseTitelInZeichnungLabel = new JLabel();

            traceGUICreation("GG GUI-Element GroesseTitelInZeichnungLabel erzeugt");
        }

        return GroesseTitelInZeichnungLabel;
    }

    private JPanel    GroesseTitelInZeichnungPanel  = null;

    /**
     * The panel field is set before the slider getter runs, because that getter asks for this
     * panel. The inner request then finds the panel instead of recursing.
     */
    private JPanel getGroesseTitelInZeichnungPanel() {
        if (GroesseTitelInZeichnungPanel == null) {
            GroesseTitelInZeichnungPanel = FGUI.makeJPanel(isPanelsMitBorder());

            getGroesseTitelInZeichnungSlider(); // legt den Slider im Panel an

            traceGUICreation("GG GUI-Element GroesseTitelInZeichnungPanel erzeugt");
        }

        return GroesseTitelInZeichnungPanel;
    }

    private JSlider   GroesseTitelInZeichnungSlider = null;

    /**
     * Slider from 10 to 100, starting at the current title size. Its label, panel and border flag
     * are passed to FGUI.makeJSlider.
     */
    JSlider getGroesseTitelInZeichnungSlider() {
        if (GroesseTitelInZeichnungSlider == null) {
            GroesseTitelInZeichnungSlider = FGUI.makeJSlider(10,
                                                             100,
                                                             getGroesseTitelInZeichnung(),
                                                             Texte.get("Groesse_des_Titel_in_der_Zeichnung_in_Prozent"),
                                                             new ChangeListener() {
                                                                 @Override
                                                                 public void stateChanged(ChangeEvent e) {
                                                                     // The setter runs first and the label then reads the
                                                                     // value back through the getter, so the label shows
                                                                     // what was stored: value 55 gives " [55]". The
                                                                     // drawing is repainted last.
                                                                     setGroesseTitelInZeichnung(getGroesseTitelInZeichnungSlider().getValue());

                                                                     getGroesseTitelInZeichnungLabel().setText(" [" + getGroesseTitelInZeichnung()
                                                                                                               + "]");
                                                                     zeichnen.repaint();
                                                                 }
                                                             },
                                                             getGroesseTitelInZeichnungLabel(),
                                                             getGroesseTitelInZeichnungPanel(),
                                                             isPanelsMitBorder());
            // Runs only after the field holds the new slider, so any lookup of the slider through
            // this getter finds it instead of building another one.
            enableDisableGroesseTitelInZeichnungSlider();

            traceGUICreation("GG GUI-Element GroesseTitelInZeichnungSlider erzeugt");
        }

        return GroesseTitelInZeichnungSlider;
    }

    private JToggleButton HaendeAlsOffeneHandAnzeigenCheckBox = null;

    /**
     * Standalone check box with no paired menu item. Its listener stores the selection and
     * repaints the applet itself rather than zeichnen.
     */
    JToggleButton getHaendeAlsOffeneHandAnzeigenCheckBox() {
        if (HaendeAlsOffeneHandAnzeigenCheckBox == null) {
            HaendeAlsOffeneHandAnzeigenCheckBox = FGUI.makeJCheckBox(Texte.get("Haende_als_offene_Hand_anzeigen"),
                                                                     new ActionListener() {
                                                                         @Override
                                                                         public void actionPerformed(ActionEvent e) {
                                                                             setHaendeAlsOffeneHandAnzeigen(getHaendeAlsOffeneHandAnzeigenCheckBox()
                                                                                                                    .isSelected());
                                                                             repaint();
                                                                         }
                                                                     },
                                                                     isHaendeAlsOffeneHandAnzeigen());
            traceGUICreation("GG GUI-Element HaendeAlsOffeneHandAnzeigenCheckBox erzeugt");
        }

        return HaendeAlsOffeneHandAnzeigenCheckBox;
    }

    private JToggleButton HaendeNichtAnzeigenCheckBox = null;

    /**
     * Copied from the hands-hidden menu item, which getHaendeNichtAnzeigenMenuItem builds first if
     * needed.
     */
    JToggleButton getHaendeNichtAnzeigenCheckBox() {
        if (HaendeNichtAnzeigenCheckBox == null) {
            HaendeNichtAnzeigenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getHaendeNichtAnzeigenMenuItem());

            traceGUICreation("GG GUI-Element HaendeNichtAnzeigenCheckBox erzeugt");
        }

        return HaendeNichtAnzeigenCheckBox;
    }

    private JMenuItem HaendeNichtAnzeigenMenuItem = null;

    /**
     * A plain JMenuItem with two icons, not a check item. When no check box exists it has no
     * selection to read, so its listener flips the stored flag instead.
     */
    JMenuItem getHaendeNichtAnzeigenMenuItem() {
        if (HaendeNichtAnzeigenMenuItem == null) {
            HaendeNichtAnzeigenMenuItem = FGUI.makeJMenuItem(Texte.get("Haende_nicht_anzeigen"),
                                                             FGUI.makeImageIcon("HandIcon.gif"),
                                                             FGUI.makeImageIcon("HaendeNichtAnzeigenIcon.gif"),
                                                             new ActionListener() {
                                                                 @Override
                                                                 public void actionPerformed(ActionEvent e) {
                                                                     // existsHaendeNichtAnzeigenCheckBox avoids creating
                                                                     // the check box just by asking for it.
                                                                     if (existsHaendeNichtAnzeigenCheckBox()) {
                                                                         setHaendeNichtAnzeigen(handleCombinedAbstractButtons(getHaendeNichtAnzeigenMenuItem(),
                                                                                                                              getHaendeNichtAnzeigenCheckBox(),
                                                                                                                              e));
                                                                     }
                                                                     else {
                                                                         // Toggles the stored flag; true becomes false and
                                                                         // the reverse. FGUI.changeIcon then receives the new
                                                                         // flag, so the displayed icon follows it, and
                                                                         // zeichnen is repainted.
                                                                         setHaendeNichtAnzeigen(!isHaendeNichtAnzeigen());
                                                                         FGUI.changeIcon(getHaendeNichtAnzeigenMenuItem(),
                                                                                         isHaendeNichtAnzeigen());
                                                                         zeichnen.repaint();
                                                                     }
                                                                 }
                                                             },
                                                             isHaendeNichtAnzeigen());
            traceGUICreation("GG GUI-Element HaendeNichtAnzeigenMenuItem erzeugt");
        }

        return HaendeNichtAnzeigenMenuItem;
    }

    String getHand() {
        return Hand;
    }

    /**
     * Listener shared by the Hand menu item and panel button.
     */
    private HandAL HandAL = null;

    private HandAL getHandAL() {
        if (HandAL == null) {
            HandAL = new HandAL();

            traceGUICreation("GG GUI-Element HandAL erzeugt");
        }

        return HandAL;
    }

    private FJComboBoxStoreBlankLine HandComboBox = null;

    /**
     * Same scheme as the foot boxes, using the suffix ".Hand" and setHand. The entry check
     * differs, as noted below.
     */
    FJComboBoxStoreBlankLine getHandComboBox() {
        if (HandComboBox == null) {
            HandComboBox = FGUI.instance()
                               .makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".Hand",
                                                             "",
                                                             new ActionListener() {
                                                                 // Per-box memory of the last handled entry. Repeats
                                                                 // of it, rejected ones included, skip the check.
                                                                 private String LetzterEintrag = "";                  // zuletzt bearbeiteter Eintrag

                                                                 @Override
                                                                 public void actionPerformed(ActionEvent e) {
                                                                     String Eintrag = (String) getHandComboBox().getSelectedItem();
                                                                     if (Eintrag != null) {
                                                                         Eintrag = Eintrag.trim();
                                                                         if (Eintrag.length() == 0) {
                                                                             getHandComboBox().addStringItem("",
                                                                                                             true);
                                                                         }
                                                                         else {
                                                                             if (Eintrag.compareTo(LetzterEintrag) != 0) {
                                                                             // Dateien pruefen: bei Erfolg in die Liste aufnehmen, sonst Auswahl loeschen
                                                                                 String Ergebnis = "";
                                                                                 // Unlike the foot boxes, the entry is checked by
                                                                                 // checkDateienFuerQuader with "Hand". As there, a
                                                                                 // non-empty result is the string added to the list,
                                                                                 // and an empty one clears the selection.
                                                                                 Ergebnis = checkDateienFuerQuader(Eintrag,
                                                                                                                   "Hand");
                                                                                 if (Ergebnis.length() > 0) {
                                                                                     getHandComboBox().addStringItem(Ergebnis,
                                                                                                                     true);
                                                                                 }
                                                                                 else {
                                                                                     getHandComboBox().setSelectedItem(null);
                                                                                 }
                                                                             }
                                                                         }

                                                                         LetzterEintrag = Eintrag;
                                                                     }
                                                                     // Only a listed selection, with index 0 or higher,
                                                                     // updates Hand. Unknown typed text leaves the
                                                                     // previous value.
                                                                     if (getHandComboBox().getSelectedIndex() >= 0) {
                                                                         setHand((String) getHandComboBox().getSelectedItem());
                                                                     }
                                                                 }
                                                             });
            // Sets Hand from the current item as soon as the box exists.
            if (HandComboBox.getCurrentItem() != null) {
                setHand(HandComboBox.getCurrentItem());
            }

            traceGUICreation("GG GUI-Element HandComboBox erzeugt");
        }

        return HandComboBox;
    }

    private ImageIcon HandIcon     = null;

    /**
     * Cached icon, shared by the Hand menu item and panel button.
     */
    private ImageIcon getHandIcon() {
        if (HandIcon == null) {
            HandIcon = FGUI.makeImageIcon("HandIcon.gif");

            traceGUICreation("GG GUI-Element HandIcon erzeugt");
        }

        return HandIcon;
    }

    private JMenuItem      HandMenuItem = null;

    /**
     * Uses the shared HandAL, so it acts like the icon button in the Hand panel.
     */
    private JMenuItem getHandMenuItem() {
        if (HandMenuItem == null) {
            HandMenuItem = FGUI.makeJMenuItem(Texte.get("Hand"),
                                              getHandIcon(),
                                              getHandAL());

            traceGUICreation("GG GUI-Element HandMenuItem erzeugt");
        }
        return HandMenuItem;
    }

    private JPanel                HandPanel = null;

    /**
     * Adds, in this order, the icon button, the Hand combo box and a Reset button.
     */
    private JPanel getHandPanel() {
        if (HandPanel == null) {
            HandPanel = FGUI.makeJPanel(isPanelsMitBorder());

            HandPanel.add(FGUI.makeJButton(getHandIcon(),
                                           Texte.get("Hand"),
                                           getHandAL()));
            HandPanel.add(getHandComboBox());
            HandPanel.add(FGUI.makeJButton("Reset", new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Only the box history is reset; Hand keeps its value.
                    getHandComboBox().resetHistory();
                }
            }));

            traceGUICreation("GG GUI-Element HandPanel erzeugt");
        }

        return HandPanel;
    }

    /**
     * getHilfeText() is called at each click rather than when the listener is built, so the dialog
     * shows the text current at that moment. It uses the content pane as parent and getUeberIcon
     * as its icon.
     */
    private ActionListener getHilfeAL() {
        if (HilfeAL == null) {
            HilfeAL = new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    FGUI.displayInfoText(getHilfeText(),
                                         Texte.get("Hilfe"),
                                         getContentPane(),
                                         getUeberIcon());
                }
            };

            traceGUICreation("GG GUI-Element HilfeAL erzeugt");
        }

        return HilfeAL;
    }

    /**
     * Toolbar button combining the cached help icon with the cached help listener. Both are built
     * on demand if this getter runs first.
     */
    private JButton getHilfeButton() {
        if (HilfeButton == null) {
            HilfeButton = FGUI.makeToolBarJButton(getHilfeIcon(),
                                                  Texte.get("Hilfe_anzeigen"),
                                                  getHilfeAL());
            traceGUICreation("GG GUI-Element HilfeButton erzeugt");
        }

        return HilfeButton;
    }

    private ImageIcon getHilfeIcon() {
        if (HilfeIcon == null) {
            HilfeIcon = FGUI.makeImageIcon("Hilfe.gif");

            traceGUICreation("GG GUI-Element _HilfeIcon erzeugt");
        }

        return HilfeIcon;
    }
}

/*
 * Lazily builds and caches the Swing controls of the player's playlist area and a few playback
 * options, such as the minimum text area, the name for screen-show images and the no-film and
 * endless switches. Each getter creates its component on first call through the FGUI factories,
 * logs that with traceGUICreation, and returns the same instance on every later call. Toolbar
 * check boxes are copied from their menu items, so asking for a check box builds the menu item
 * first. Menu listeners call handleCombinedAbstractButtons once the check box exists; otherwise
 * they set the state directly. A playlist choice sets Playliste, refills the entries through
 * fuellenPlayliste and is mirrored into the toolbar combo box.
 */
package de.dorrira.jfi.Taekwondo;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FJComboBoxStoreBlankLine;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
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

public class HyongPlayer
                             extends
                                 JApplet {

  /**
   * Name of the current playlist, taken from the playlist combo box; it stays "" until a selection
   * or the box's initial current item is applied.
   */
  private String                                  Playliste                                               = "";
  private String                                  NameSchrittfolge                                        = "";

  private JToggleButton                           PlaylisteBeiVollbildInToolbarCheckBox                   = null;
  private JMenuItem                               NichtAlsFilmAbspielenMenuItem                           = null;
  private JCheckBoxMenuItem                       PlaylisteBeiStartAutomatischAbspielenCheckBoxMenuItem   = null;
  private JPanel                                  PlaylistePanel                                          = null;
  private JButton                                 PlaylisteButton                                         = null;
  /**
   * Final, so the list object is never replaced; getPlaylistEintraege hands out this same object,
   * and callers read and change its contents in place.
   */
  private final ArrayList<Schrittfolge>           PlaylistEintraege                                       = new ArrayList<Schrittfolge>();
  private int                                     PlaylistePos                                            = 0;
  private int                                     PlaylisteAnzahlNochNichtAusgewaehlt                     = 0;
  private ImageIcon                               PlaylisteIcon                                           = null;
  private JCheckBoxMenuItem                       PlaylisteBeiVollbildInToolbarCheckBoxMenuItem           = null;
  private JToggleButton                           NichtAlsFilmAbspielenCheckBox                           = null;
  private JToggleButton                           PlaylisteBeiStartAutomatischAbspielenCheckBox           = null;
  private JToggleButton                           PlaylisteEndlosAbspielenCheckBox                        = null;
  private JMenuItem                               PlaylisteEndlosAbspielenMenuItem                        = null;
  private char                                    Modus                                                   = '-';
  /**
   * One shared listener instance, created lazily by getPlaylisteAL and given both to the playlist
   * button and to the playlist menu item, so both trigger the same action.
   */
  private PlaylisteAL                             PlaylisteAL                                             = null;
  private FJComboBox                              PlaylisteComboBox                                       = null;
  private JMenuItem                               PlaylisteMenuItem                                       = null;
  private JSlider                                 MindestTextBereichSlider                                = null;
  private String                                  NameKurzSchrittfolge                                    = "";
  private String                                  NameMittelSchrittfolge                                  = "";

  /**
   * Name for the screen-show images, set from the combo box below; it starts as "".
   */
  private String                                  NameBilderFuerBildschirmshow                            				= "";
  private FJComboBoxStoreBlankLine                NameBilderFuerBildschirmshowComboBox;
  private JLabel                                  NameBilderFuerBildschirmshowLabel;
  private JPanel                                  NameBilderFuerBildschirmshowPanel;
  
  private ImageIcon                               NichtEndlosAbspielenIcon                                = null;
  private ImageIcon                               NichtMerkenIcon                                         = null;



  /**
   * Created on first call of its getter and placed in the screen-show panel after the combo box.
   */
  private JButton                                 NameBilderFuerBildschirmshowResetButton;
  
  
  /**
   * Builds a slider from 0 to 40, starting at getMindestTextBereich, and hands FGUI the label and
   * panel that belong to it. Each change writes the value into the label as " [n]", stores it and
   * reloads the control file; for example, moving to 12 shows " [12]", calls
   * setMindestTextBereich(12) and then reloadSteuerdatei.
   */
  JSlider getMindestTextBereichSlider() {
  if (MindestTextBereichSlider == null) {
      MindestTextBereichSlider = FGUI.makeJSlider(0,
                                                  40,
                                                  getMindestTextBereich(),
                                                  Texte.get("Mindestgroesse_Textbereich"),
                                                  new ChangeListener() {
                                                      @Override
                                                      public void stateChanged(final ChangeEvent e) {
                                                          getMindestTextBereichLabel().setText(" [" + getMindestTextBereichSlider().getValue() + "]");
                                                          // The value is stored before reloadSteuerdatei runs,
                                                          // so the reload takes place with the new minimum
                                                          // already in place.
                                                          setMindestTextBereich(getMindestTextBereichSlider().getValue());
                                                          reloadSteuerdatei();
                                                      }
                                                  },
                                                  getMindestTextBereichLabel(),
                                                  getMindestTextBereichPanel(),
                                                  isPanelsMitBorder());
      traceGUICreation("GG GUI-Element MindestTextBereichSlider erzeugt");
  }
  return MindestTextBereichSlider;
  }
  /**
   * Returns the mode character unchanged; the field starts as '-'.
   */
  private char getModus() {
    return Modus;
  }

  String getNameBilderFuerBildschirmshow() {
    return NameBilderFuerBildschirmshow;
  }

  /**
   * Creates the combo box under a key made of the class name plus ".NameBilderFuerBildschirmshow".
   * Its listener takes the selected entry, trims it, adds it back to the box and then stores the
   * selected item as the image name.
   */
  FJComboBoxStoreBlankLine getNameBilderFuerBildschirmshowComboBox() {
    if (NameBilderFuerBildschirmshowComboBox == null) {
      NameBilderFuerBildschirmshowComboBox = FGUI.instance().makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".NameBilderFuerBildschirmshow", "", new ActionListener() {
        @Override
        public void actionPerformed(final ActionEvent e) {
          String Eintrag = (String) getNameBilderFuerBildschirmshowComboBox().getSelectedItem();
          // The selected item can be null, for example when the box is empty; then nothing is
          // added or stored.
          if (Eintrag != null) {
            Eintrag = Eintrag.trim();
            // An input of "  Bild1 " is added as "Bild1". The name is then read again from the box
            // rather than taken from Eintrag, so it stores whatever addStringItem left selected.
            getNameBilderFuerBildschirmshowComboBox().addStringItem(Eintrag, true);
            setNameBilderFuerBildschirmshow((String) getNameBilderFuerBildschirmshowComboBox().getSelectedItem());
          } // if
        }
      });

      // Applies the box's initial current item right away, so the field holds a name before any
      // user event fires the listener.
      if (NameBilderFuerBildschirmshowComboBox.getCurrentItem() != null) setNameBilderFuerBildschirmshow(NameBilderFuerBildschirmshowComboBox.getCurrentItem());
      // Called once after creation, so controls that depend on this box are set up for its initial
      // state.
      enableDisableFuerErzeugeBilderFuerBildschirmshowLfdNr();
      traceGUICreation("GG GUI-Element NameBilderFuerBildschirmshowComboBox erzeugt");
    } // if
    return NameBilderFuerBildschirmshowComboBox;
  }

  
  JLabel getNameBilderFuerBildschirmshowLabel() {
    if (NameBilderFuerBildschirmshowLabel == null) {
      NameBilderFuerBildschirmshowLabel = new JLabel(Texte.get("Erzeugen_Bilder_Fuer_Bildschirmshow_Name"));
      traceGUICreation("GG GUI-Element NameBilderFuerBildschirmshowLabel erzeugt");
    }
    return NameBilderFuerBildschirmshowLabel;
  }

  /**
   * Adds the label, the combo box and the reset button in that order; calling their getters here
   * creates any of them that does not exist yet.
   */
  private JPanel getNameBilderFuerBildschirmshowPanel() {
    if (NameBilderFuerBildschirmshowPanel == null) {
      NameBilderFuerBildschirmshowPanel = FGUI.makeJPanel(isPanelsMitBorder());
      NameBilderFuerBildschirmshowPanel.add(getNameBilderFuerBildschirmshowLabel());
      NameBilderFuerBildschirmshowPanel.add(getNameBilderFuerBildschirmshowComboBox());
      NameBilderFuerBildschirmshowPanel.add(getNameBilderFuerBildschirmshowResetButton()); 
      traceGUICreation("GG GUI-Element NameBilderFuerBildschirmshowPanel erzeugt");
    }
    return NameBilderFuerBildschirmshowPanel;
  }

  /**
   * The button only clears the combo box history through resetHistory.
   * NameBilderFuerBildschirmshow keeps its current value.
   */
  JButton getNameBilderFuerBildschirmshowResetButton() {
    if (NameBilderFuerBildschirmshowResetButton == null) {
    	NameBilderFuerBildschirmshowResetButton = FGUI.makeJButton("Reset", new ActionListener() {
	        @Override
	        public void actionPerformed(final ActionEvent e) {
	          getNameBilderFuerBildschirmshowComboBox().resetHistory(); 	          
	        } // actionPerformed
	      }); // NameBilderFuerBildschirmshowResetButton = FGUI
    	  traceGUICreation("GG GUI-Element NameBilderFuerBildschirmshowPanel erzeugt");
 	     } // if NameBilderFuerBildschirmshowResetButton == null	    
    return NameBilderFuerBildschirmshowResetButton;
    }
 
  String getNameKurzSchrittfolge() {
    // Unlike the sibling name getters, this one maps null to "", so callers always get a non-null
    // string.
    return NameKurzSchrittfolge == null ? "" : NameKurzSchrittfolge;
  }

  String getNameMittelSchrittfolge() {
    return NameMittelSchrittfolge;
  }

  String getNameSchrittfolge() {
    return NameSchrittfolge;
  }

  /**
   * Copies the menu item, so the first call also creates NichtAlsFilmAbspielenMenuItem and takes
   * its text, icons and state from it.
   */
  JToggleButton getNichtAlsFilmAbspielenCheckBox() {
    if (NichtAlsFilmAbspielenCheckBox == null) {
      NichtAlsFilmAbspielenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getNichtAlsFilmAbspielenMenuItem());
      traceGUICreation("GG GUI-Element NichtAlsFilmAbspielenCheckBox erzeugt");
    }
    return NichtAlsFilmAbspielenCheckBox;
  }

  /**
   * The menu item shows Video.gif or KeinVideo.gif depending on the state, and it starts in the
   * state of isNichtAlsFilmAbspielen. A click derives the new state in one of two ways and then
   * refreshes the frames-per-second slider in both cases.
   */
  JMenuItem getNichtAlsFilmAbspielenMenuItem() {
    if (NichtAlsFilmAbspielenMenuItem == null) {
      NichtAlsFilmAbspielenMenuItem = FGUI.makeJMenuItem(Texte.get("nicht_als_Film_abspielen"),
                                                         FGUI.makeImageIcon("Video.gif"),
                                                         FGUI.makeImageIcon("KeinVideo.gif"),
                                                         new ActionListener() {
                                                           @Override
                                                           public void actionPerformed(final java.awt.event.ActionEvent e) {
                                                             // Uses the exists check instead of the getter,
                                                             // because the getter would build the check box as a
                                                             // side effect of a menu click.
                                                             if (existsNichtAlsFilmAbspielenCheckBox()) {
                                                               // With both buttons present,
                                                               // handleCombinedAbstractButtons works out the new
                                                               // state from the menu item, the check box and the
                                                               // event, and the setter receives that result.
                                                               setNichtAlsFilmAbspielen(handleCombinedAbstractButtons(getNichtAlsFilmAbspielenMenuItem(),
                                                                                                                      getNichtAlsFilmAbspielenCheckBox(),
                                                                                                                      e));
                                                             } else {
                                                               // A plain JMenuItem has no selected state, so the
                                                               // flag is flipped by hand and the icon is then
                                                               // switched to match the new value.
                                                               setNichtAlsFilmAbspielen(!isNichtAlsFilmAbspielen());
                                                               FGUI.changeIcon(getNichtAlsFilmAbspielenMenuItem(), isNichtAlsFilmAbspielen());
                                                             } // else
                                                             // Runs after the flag has changed, so the slider's
                                                             // enabled state follows the new value.
                                                             enableDisableBilderProSekundeSlider();
                                                           }
                                                         },
                                                         isNichtAlsFilmAbspielen());
      traceGUICreation("GG GUI-Element NichtAlsFilmAbspielenMenuItem erzeugt");
    }
    return NichtAlsFilmAbspielenMenuItem;
  }

  /**
   * Cached, so every later call returns the same icon; it is used as the menu item's icon for "not
   * endless".
   */
  private ImageIcon getNichtEndlosAbspielenIcon() {
    if (NichtEndlosAbspielenIcon == null) {
      NichtEndlosAbspielenIcon = FGUI.makeImageIcon("NichtEndlosAbspielen.gif");
      traceGUICreation("GG GUI-Element NichtEndlosAbspielenIcon erzeugt");
    }
    return NichtEndlosAbspielenIcon;
  }

  private ImageIcon getNichtMerkenIcon() {
    if (NichtMerkenIcon == null) {
      NichtMerkenIcon = FGUI.makeImageIcon("NichtMerken.gif");
      traceGUICreation("GG GUI-Element NichtMerkenIcon erzeugt");
    }
    return NichtMerkenIcon;
  }

  private String getPlayliste() {
    return Playliste;
  }

  /**
   * Created once; the same listener serves both getPlaylisteButton and getPlaylisteMenuItem.
   */
  private PlaylisteAL getPlaylisteAL() {
    if (PlaylisteAL == null) {
      PlaylisteAL = new PlaylisteAL();
      traceGUICreation("GG GUI-Element PlaylisteAL erzeugt");
    }
    return PlaylisteAL;
  }

  int getPlaylisteAnzahlNochNichtAusgewaehlt() {
    return PlaylisteAnzahlNochNichtAusgewaehlt;
  }

  /**
   * Copied from the check-box menu item, so the first call creates that menu item first.
   */
  JToggleButton getPlaylisteBeiStartAutomatischAbspielenCheckBox() {
    if (PlaylisteBeiStartAutomatischAbspielenCheckBox == null) {
      PlaylisteBeiStartAutomatischAbspielenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getPlaylisteBeiStartAutomatischAbspielenCheckBoxMenuItem());
      traceGUICreation("GG GUI-Element PlaylisteBeiStartAutomatischAbspielenCheckBox erzeugt");
    }
    return PlaylisteBeiStartAutomatischAbspielenCheckBox;
  }

  /**
   * Starts in the state of isPlaylisteBeiStartAutomatischAbspielen.
   */
  JCheckBoxMenuItem getPlaylisteBeiStartAutomatischAbspielenCheckBoxMenuItem() {
    if (PlaylisteBeiStartAutomatischAbspielenCheckBoxMenuItem == null) {
      PlaylisteBeiStartAutomatischAbspielenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(Texte.get("Playliste_beim_Start_automatisch_abspielen"),
                                                                                         new ActionListener() {
                                                                                           @Override
                                                                                           public void actionPerformed(final java.awt.event.ActionEvent e) {
                                                                                             if (existsPlaylisteBeiStartAutomatischAbspielenCheckBox()) {
                                                                                               setPlaylisteBeiStartAutomatischAbspielen(handleCombinedAbstractButtons(getPlaylisteBeiStartAutomatischAbspielenCheckBoxMenuItem(),
                                                                                                                                                                      getPlaylisteBeiStartAutomatischAbspielenCheckBox(),
                                                                                                                                                                      e));
                                                                                             } else {
                                                                                               // A JCheckBoxMenuItem keeps its own selected state,
                                                                                               // so here the state is read from isSelected instead
                                                                                               // of being flipped by hand as with the plain
                                                                                               // JMenuItems.
                                                                                               setPlaylisteBeiStartAutomatischAbspielen(getPlaylisteBeiStartAutomatischAbspielenCheckBoxMenuItem().isSelected());
                                                                                             }
                                                                                           }
                                                                                         },
                                                                                         isPlaylisteBeiStartAutomatischAbspielen());
      traceGUICreation("GG GUI-Element PlaylisteBeiStartAutomatischAbspielenCheckBoxMenuItem erzeugt");
    }
    return PlaylisteBeiStartAutomatischAbspielenCheckBoxMenuItem;
  }

  
  /**
   * Copied from the check-box menu item, so the first call creates that menu item first.
   */
  JToggleButton getPlaylisteBeiVollbildInToolbarCheckBox() {
    if (PlaylisteBeiVollbildInToolbarCheckBox == null) {
      PlaylisteBeiVollbildInToolbarCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getPlaylisteBeiVollbildInToolbarCheckBoxMenuItem());
      traceGUICreation("GG GUI-Element PlaylisteBeiVollbildInToolbarCheckBox erzeugt");
    }
    return PlaylisteBeiVollbildInToolbarCheckBox;
  }

  /**
   * Besides storing the setting, a click also shows or hides the toolbar playlist combo box, but
   * only while full-screen view is active.
   */
  JCheckBoxMenuItem getPlaylisteBeiVollbildInToolbarCheckBoxMenuItem() {
    if (PlaylisteBeiVollbildInToolbarCheckBoxMenuItem == null) {
      PlaylisteBeiVollbildInToolbarCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(Texte.get("Playliste_bei_Ansicht_Vollbild_in_der_Menuezeile_anzeigen"),
                                                                                 new ActionListener() {
                                                                                   @Override
                                                                                   public void actionPerformed(final java.awt.event.ActionEvent e) {
                                                                                     if (existsPlaylisteBeiVollbildInToolbarCheckBox()) {
                                                                                       setPlaylisteBeiVollbildInToolbar(handleCombinedAbstractButtons(getPlaylisteBeiVollbildInToolbarCheckBoxMenuItem(),
                                                                                                                                                      getPlaylisteBeiVollbildInToolbarCheckBox(),
                                                                                                                                                      e));
                                                                                     } else {
                                                                                       setPlaylisteBeiVollbildInToolbar(getPlaylisteBeiVollbildInToolbarCheckBoxMenuItem().isSelected());
                                                                                     }
                                                                                     // Outside full-screen view only the setting is
                                                                                     // stored, and the toolbar combo box keeps its
                                                                                     // current visibility.
                                                                                     if (isVollbild()) {
                                                                                       getPlaylisteToolBarComboBox().setVisible(isPlaylisteBeiVollbildInToolbar());
                                                                                     }
                                                                                   }
                                                                                 },
                                                                                 isPlaylisteBeiVollbildInToolbar());
      traceGUICreation("GG GUI-Element PlaylisteBeiVollbildInToolbarCheckBoxMenuItem erzeugt");
    }
    return PlaylisteBeiVollbildInToolbarCheckBoxMenuItem;
  }

  /**
   * Uses the shared PlaylisteAL listener, so the button and the menu item do the same thing.
   */
  private JButton getPlaylisteButton() {
    if (PlaylisteButton == null) {
      PlaylisteButton = FGUI.makeJButton(Texte.get("Playliste"), getPlaylisteAL());
      traceGUICreation("GG GUI-Element PlaylisteButton erzeugt");
    }
    return PlaylisteButton;
  }

  /**
   * Creates the playlist combo box under a key made of the class name plus ".Playliste". The
   * listener checks an entry only when it differs from the previous event's entry. On every event
   * with a selected index of 0 or more, it sets the playlist, refills the entries and adds the
   * choice to the toolbar combo box.
   */
  FJComboBox getPlaylisteComboBox() {
    if (PlaylisteComboBox == null) {
      PlaylisteComboBox = FGUI.instance().makeFJComboBox(Futi.getClassName(this) + ".Playliste", "", new ActionListener() {
        // Belongs to this one listener instance; it holds the entry from the previous event and
        // starts as "".
        private String LetzterEintrag = "";

        @Override
        public void actionPerformed(final ActionEvent e) {
          String Eintrag = (String) getPlaylisteComboBox().getSelectedItem();
          if (Eintrag != null) {
            // only check entries that changed since the last event
            if (Eintrag.compareTo(LetzterEintrag) != 0) {
              String Ergebnis = "";
              // The built-in entry is matched ignoring case and is replaced by its canonical
              // spelling, so a different spelling of it is never checked as a file.
              if (Eintrag.compareToIgnoreCase(getPlaylisteNameEingebauteSchritte()) == 0) {
                Ergebnis = getPlaylisteNameEingebauteSchritte();
              } else {
                // Any other entry goes through FDatei.checkDatei with 'D', 'R' and "Datei". The
                // result is a string, and an empty result adds nothing to the box.
                Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'R', "Datei");
              }
              if (Ergebnis.length() > 0) getPlaylisteComboBox().addStringItem(Ergebnis, true);
            } // if (Eintrag.compareTo(LetzterEintrag) != 0)
            // Updated for every non-null entry, whether or not it was checked.
            LetzterEintrag = Eintrag;
          } // if
          // Lies outside the change check, so choosing the same entry again still calls
          // setPlayliste and fuellenPlayliste again.
          if (getPlaylisteComboBox().getSelectedIndex() >= 0) {
            setPlayliste((String) getPlaylisteComboBox().getSelectedItem());
            fuellenPlayliste();
            getPlaylisteToolBarComboBox().addStringItem((String) getPlaylisteComboBox().getSelectedItem(), true);
          } // if
        }
      });

      // Seeds both this box and the toolbar box with the built-in entry when they are empty, so
      // each offers at least that choice.
      if (PlaylisteComboBox.getItemCount() == 0) PlaylisteComboBox.addStringItem(getPlaylisteNameEingebauteSchritte(), true, false);
      if (getPlaylisteToolBarComboBox().getItemCount() == 0) getPlaylisteToolBarComboBox().addStringItem(getPlaylisteNameEingebauteSchritte(), true, false);
      // Applies the initial current item during creation, so the first call of this getter already
      // fills PlaylistEintraege.
      if (PlaylisteComboBox.getCurrentItem() != null) {
        setPlayliste(PlaylisteComboBox.getCurrentItem());
        fuellenPlayliste();
      }
      traceGUICreation("GG GUI-Element PlaylisteComboBox erzeugt");
    }
    return PlaylisteComboBox;
  }

  /**
   * Copied from the menu item, so the first call creates the endless menu item first.
   */
  JToggleButton getPlaylisteEndlosAbspielenCheckBox() {
    if (PlaylisteEndlosAbspielenCheckBox == null) {
      PlaylisteEndlosAbspielenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getPlaylisteEndlosAbspielenMenuItem());
      traceGUICreation("GG GUI-Element PlaylisteEndlosAbspielenCheckBox erzeugt");
    }
    return PlaylisteEndlosAbspielenCheckBox;
  }

  /**
   * The menu item's icons are the "not endless" and the "endless" icons, and it starts in the
   * state of isPlaylisteEndlosAbspielen. A click either goes through handleCombinedAbstractButtons
   * or flips the flag and swaps the icon, as with the no-film menu item.
   */
  JMenuItem getPlaylisteEndlosAbspielenMenuItem() {
    if (PlaylisteEndlosAbspielenMenuItem == null) {
      PlaylisteEndlosAbspielenMenuItem = FGUI.makeJMenuItem(Texte.get("Playliste_endlos_abspielen"),
                                                            getNichtEndlosAbspielenIcon(),
                                                            getEndlosAbspielenIcon(),
                                                            new ActionListener() {
                                                              @Override
                                                              public void actionPerformed(final java.awt.event.ActionEvent e) {
                                                                if (existsPlaylisteEndlosAbspielenCheckBox()) {
                                                                  setPlaylisteEndlosAbspielen(handleCombinedAbstractButtons(getPlaylisteEndlosAbspielenMenuItem(),
                                                                                                                            getPlaylisteEndlosAbspielenCheckBox(),
                                                                                                                            e));
                                                                } else {
                                                                  setPlaylisteEndlosAbspielen(!isPlaylisteEndlosAbspielen());
                                                                  FGUI.changeIcon(getPlaylisteEndlosAbspielenMenuItem(), isPlaylisteEndlosAbspielen());
                                                                } // else
                                                              }
                                                            },
                                                            isPlaylisteEndlosAbspielen());
      traceGUICreation("GG GUI-Element PlaylisteEndlosAbspielenMenuItem erzeugt");
    }
    return PlaylisteEndlosAbspielenMenuItem;
  }

  private ImageIcon getPlaylisteIcon() {
    if (PlaylisteIcon == null) {
      PlaylisteIcon = FGUI.makeImageIcon("Liste3.gif");
      traceGUICreation("GG GUI-Element PlaylisteIcon erzeugt");
    }
    return PlaylisteIcon;
  }

  /**
   * Returns the live list, not a copy, so changes made by the caller are seen here.
   */
  ArrayList<Schrittfolge> getPlaylistEintraege() {
    return PlaylistEintraege;
  }

  /**
   * Builds one row of four strings per entry: name, origin, change duration and a localized yes or
   * no for "show description". For example, an entry with WechselDauer 3 and the description shown
   * gives {name, origin, "3", Texte.get("ja")}. An empty list passes an empty row list to
   * FString.arrayListToTabelle.
   */
  String[][] getPlaylisteintraegeAsTable() {
    final ArrayList<String[]> ausgabe = new ArrayList<String[]>();
    String[] zeile;
    for (int i = 0; i < getPlaylistEintraege().size(); i++) {
      zeile = new String[4];
      zeile[0] = getPlaylistEintraege().get(i).getName();
      zeile[1] = getPlaylistEintraege().get(i).getHerkunft();
      // Concatenating with "" turns the duration into its decimal string form.
      zeile[2] = "" + getPlaylistEintraege().get(i).getWechselDauer();
      zeile[3] = getPlaylistEintraege().get(i).isBeschreibungAnzeigen() ? Texte.get("ja") : Texte.get("nein");
      ausgabe.add(zeile);
    }
    return FString.arrayListToTabelle(ausgabe);
  }

  /**
   * Gives the entry names in list order, one per entry, through FString.arrayListToStringArray.
   */
  String[] getPlaylisteintraegeNamen() {
    final ArrayList<String> ausgabe = new ArrayList<String>();
    for (int i = 0; i < getPlaylistEintraege().size(); i++) {
      ausgabe.add(getPlaylistEintraege().get(i).getName());
    }
    return FString.arrayListToStringArray(ausgabe);
  }

  /**
   * Uses the playlist icon and the shared PlaylisteAL listener.
   */
  private JMenuItem getPlaylisteMenuItem() {
    if (PlaylisteMenuItem == null) {
      PlaylisteMenuItem = FGUI.makeJMenuItem(Texte.get("Playliste"), getPlaylisteIcon(), getPlaylisteAL());
      traceGUICreation("GG GUI-Element PlaylisteMenuItem erzeugt");
    }
    return PlaylisteMenuItem;
  }

  /**
   * Adds the playlist button, the second show-playlist button, the combo box and a reset button,
   * in that order.
   */
  private JPanel getPlaylistePanel() {
    if (PlaylistePanel == null) {
      PlaylistePanel = FGUI.makeJPanel(isPanelsMitBorder());
      PlaylistePanel.add(getPlaylisteButton());
      PlaylistePanel.add(getZeigePlaylisteButton2());
      PlaylistePanel.add(getPlaylisteComboBox());
      PlaylistePanel.add(FGUI.makeJButton("Reset", new ActionListener() {
        @Override
        public void actionPerformed(final ActionEvent e) {
          // The reset clears the combo box history and adds the built-in entry again. It also
          // empties the toolbar box completely and gives it the built-in entry again. Playliste
          // and PlaylistEintraege keep their current values.
          getPlaylisteComboBox().resetHistory();
          getPlaylisteComboBox().addStringItem(getPlaylisteNameEingebauteSchritte(), true, false);
          getPlaylisteToolBarComboBox().removeAllItems();
          getPlaylisteToolBarComboBox().addStringItem(getPlaylisteNameEingebauteSchritte(), true, false);
        } // actionPerformed
      })); // PlaylistePanel.add
      traceGUICreation("GG GUI-Element PlaylistePanel erzeugt");
    } // if PlaylistePanel == null
    return PlaylistePanel;
  }

  /**
   * Returns the stored playlist position unchanged; the field starts at 0.
   */
  int getPlaylistePos() {
    return PlaylistePos;
  }
}

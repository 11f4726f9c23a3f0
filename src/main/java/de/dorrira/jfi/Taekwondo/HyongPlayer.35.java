/*
 * A Swing applet that keeps many boolean display and playback flags. It builds toolbar buttons,
 * icons, a menu item and their action listeners lazily: each getter creates its object on the
 * first call, logs it through traceGUICreation, caches it in a field and returns the cached object
 * afterwards. Paired Button1/Button2 getters share one listener and one icon, so both toolbar
 * copies do the same thing. The listeners work on the shared ZeichnenBewegung in zeichnen: they
 * move its step position, stop movement and repaint, or open dialogs built from its description
 * data. The init method reads the Sprache and AutoRun applet parameters.
 */
package de.dorrira.jfi.Taekwondo;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJTable;
import de.dorrira.jfi.Uti.FString;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Time;
import java.util.ArrayList;
import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;

@SuppressWarnings("serial")
public class HyongPlayer extends JApplet {

  private boolean _EigenschaftenExpertenmodus = false;
  private boolean AlleVorigenTeilschritteAnzeigen = false;
  private boolean BewegungNrMerken = false;
  private boolean _EigenschaftenAktiv = false;
  private JCheckBoxMenuItem ZufaelligDrehenCheckBoxMenuItem = null;
  private ActionListener ZumAnfangAL = null;
  private ImageIcon ZumEndeIcon = null;

  private boolean _Running = false;
  private boolean _Moving = false;
  private JButton ZumAnfangButton2 = null;
  private JButton ZumEndeButton1 = null;
  private JButton ZumEndeButton2 = null;
  private boolean ErsterSchrittBeiRunning = false;


  /**
   * The drawing component that every listener and every handleCombined method dereferences. It
   * must be assigned before any of them runs. It is package-visible, so other classes in the
   * package can reach it directly.
   */
  ZeichnenBewegung zeichnen = null;
  private boolean CheckBoxAlsToggleButton = false;
  private boolean EingebauteSchritteLastUsedMerken = false;
  private JToggleButton ZufaelligDrehenCheckBox = null;
  private JButton ZeigePlaylisteButton1 = null;
  private JButton ZeigePlaylisteButton2 = null;
  private boolean BemerkungNichtAnzeigen = false;
  private boolean BeschreibungInaktiverAngreiferZeigen = false;
  private boolean AktiveAngreifer = false;
  private boolean AuswahlIlboTaeryeon = false;
  private boolean AuswahlHyongs = false;
  private boolean AuswahlAlle = false;
  private boolean AuswahlDeutsch = false;
  private boolean AuswahlPfrontnerisch = false;
  private boolean Gewicht = false;
  private boolean Expertenmodus = false;

  /**
   * Starts out true, and isImConstructor reports it.
   */
  private boolean imConstructor = true;
  private boolean ErzeugeBildHTMLmitDetails = false;
  private boolean ErzeugeBilderFuerBildschirmshow = false;
  private boolean ErzeugeBilderFuerBildschirmshowLfdNr = false;
  private boolean ErzeugeBildAktuell = false;
  private boolean ErzeugeBildOptionalDrehen = false;
  private boolean ErzeugeBildPlayliste = false;
  private boolean _TextareaZeilenUmbrechen = false;
  private boolean InfoBeiPlaylisteWechselNichtAnzeigen = false;
  private boolean DauerNichtVerwenden = false;
  private boolean DauerNichtAnzeigen = false;
  private boolean DauerLinksZeigen = false;
  private boolean ErstellungGUIElementeTracen = false;
  private boolean AngreiferAnzeigen = false;
  private boolean AlleVorigenTeilschritteEinesAbschnittesAnzeigen = false;
  private JButton ZumAnfangButton1 = null;
  private boolean EndlosAbspielen = false;
  private boolean HuefteNichtAnzeigen = false;
  private boolean KennzeichnungUrsprung = false;
  private boolean HaendeNichtAnzeigen = false;
  private boolean AlleVorigenTeilschritteEinerBewegungAnzeigen = false;
  private ActionListener ZumEndeAL = null;
  private ActionListener ZeigeSchrittfolgeAL = null;
  private ImageIcon ZumAnfangIcon = null;
  private JButton ZeigeSchrittfolgeButton1 = null;
  private JButton ZeigeSchrittfolgeButton2 = null;
  private boolean AbschnitteAnzeigen = false;
  private ActionListener ZeigePlaylisteAL = null;
  private boolean AuswahlEnglisch = false;
  /**
   * Together with AspectY, this counts as a set aspect only when both values are positive (see
   * isAspect); zero or a negative value means no aspect.
   */
  private int AspectX; // kein boolean!
  private boolean AspectOK;
  private int AspectY; // kein boolean!
  private boolean _EigenschaftenWerteVorhanden;
  private boolean BewegungenAusgewaehlt;
  /**
   * Package-visible, unlike the neighbouring flags, so classes in the same package can write it
   * without a setter.
   */
  boolean BewegungenAusgewaehltPending;
  private boolean HaendeAlsOffeneHandAnzeigen;
  private boolean BewegungenPerSteuerungGesetzt;
  private boolean BewegungenAuswahlFesteAnzahl;
  private boolean DateiInStandardApplikationOeffnen;




  /**
   * Creates the shared playlist listener once. On an empty playlist the listener does nothing.
   * Otherwise it shows the entries as a read-only table, disabled through setEnabled(false),
   * inside a scroll pane in an information dialog that uses the drawing component's font and the
   * Ueber icon.
   */
  private ActionListener getZeigePlaylisteAL() {
    if (ZeigePlaylisteAL == null) {
      ZeigePlaylisteAL = new ActionListener() {
        @Override
        public void actionPerformed(final ActionEvent e) {
          if (getPlaylistEintraege().size() > 0) {
            FJTable fJTable = new FJTable();
            JTable jTable = new JTable(getPlaylisteintraegeAsTable(),getPlaylistTitelAsTable());
            jTable.setEnabled(false);
            fJTable.setColumnRenderer(jTable, zeichnen.getFont());
            FJTable.setPreferredSizes(jTable);
            // Runs layout after the preferred sizes are set, so the computed column widths hold
            // before the dialog measures the scroll pane.
            jTable.doLayout();
            JOptionPane.showMessageDialog(getContentPane(), new JScrollPane(jTable), Texte.get("Aktuelle_Playliste"), JOptionPane.INFORMATION_MESSAGE, getUeberIcon());
          }
        }
      };
      traceGUICreation("GG GUI-Element ZeigePlaylisteAL erzeugt");
    }
    return ZeigePlaylisteAL;
  }





  /**
   * Both playlist buttons take the listener from getZeigePlaylisteAL. They therefore share one
   * instance and behave the same.
   */
  private JButton getZeigePlaylisteButton1() {
    if (ZeigePlaylisteButton1 == null) {
      ZeigePlaylisteButton1 = FGUI.makeToolBarJButton(FGUI.makeImageIcon("Diashow.gif"), Texte.get("Zeige_Playliste"), getZeigePlaylisteAL());
      traceGUICreation("GG GUI-Element ZeigePlaylisteButton1 erzeugt");
    }
    return ZeigePlaylisteButton1;
  }





  private JButton getZeigePlaylisteButton2() {
    if (ZeigePlaylisteButton2 == null) {
      ZeigePlaylisteButton2 = FGUI.makeToolBarJButton(FGUI.makeImageIcon("Diashow.gif"), Texte.get("Zeige_Playliste"), getZeigePlaylisteAL());
      traceGUICreation("GG GUI-Element ZeigePlaylisteButton2 erzeugt");
    }
    return ZeigePlaylisteButton2;
  }





  /**
   * Creates the listener that shows the current step sequence. It combines optional metadata lines
   * with the description text, titles the dialog with getNameSchrittfolge, and attaches the
   * overview picture and a read-only description table.
   */
  private ActionListener getZeigeSchrittfolgeAL() {
    if (ZeigeSchrittfolgeAL == null) {
      ZeigeSchrittfolgeAL = new ActionListener() {
        @Override
        public void actionPerformed(final ActionEvent e) {
          // A missing description is replaced in zeichnen itself by a one-line empty array, so the
          // join and display below always get an array. The replacement stays in place after the
          // dialog closes.
          if (zeichnen.Beschreibung == null) {
            zeichnen.Beschreibung = new String[1];
            zeichnen.Beschreibung[0] = "";
          } // if
          FJTable fJTable = new FJTable();
          ArrayList<String> zeile = new ArrayList<String>();
          // Each metadata line is added only when its field is non-null and non-empty. For
          // example, with only Ersteller and Gespeichert set, zeile gets those two lines and then
          // the blank separator below.
          if ((zeichnen.Ersteller != null) && (zeichnen.Ersteller.length() > 0)) {
            zeile.add(Texte.get("Beschreibung_erstellt") + ": " + zeichnen.Ersteller);
          } // if
          if ((zeichnen.QSDurch != null) && (zeichnen.QSDurch.length() > 0)) {
            zeile.add(Texte.get("Beschreibung_ueberprueft") + ": " + zeichnen.QSDurch);
          } // if
          if ((zeichnen.LetzterUpdate != null) && (zeichnen.LetzterUpdate.length() > 0)) {
            zeile.add(Texte.get("Letzte_Aenderung_am") + ": " + zeichnen.LetzterUpdate);
          } // if
          if ((zeichnen.Gespeichert != null) && (zeichnen.Gespeichert.length() > 0)) {
            zeile.add(Texte.get("Letzte_Speicherung_am") + ": " + zeichnen.Gespeichert);
          } // if
          // The blank separator line goes in only when at least one metadata line exists, so a
          // bare description does not start with an empty line.
          if (zeile.size() > 0) {
            zeile.add("");
          } // if
          JTable jTable = new JTable(getBeschreibungAsTable(), Ueberschrift.getTitelBeschreibung(true));
          FJTable.setPreferredSizes(jTable);
          fJTable.setColumnRenderer(jTable, zeichnen.getFont());
          jTable.setEnabled(false);
          jTable.doLayout();
          // With metadata present, the header lines come first and the description follows through
          // verbindenStringArray. Without metadata, the description array is shown on its own.
          FGUI.displayInfoText(zeile.size() > 0 ? FString.verbindenStringArray(FString.arrayListToStringArray(zeile), zeichnen.Beschreibung) : zeichnen.Beschreibung, getNameSchrittfolge(), getContentPane(),
              getUeberIcon(), zeichnen.Uebersichtsbild, jTable);
        }
      };
      traceGUICreation("GG GUI-Element ZeigeSchrittfolgeAL erzeugt");
    }
    return ZeigeSchrittfolgeAL;
  }





  private JButton getZeigeSchrittfolgeButton1() {
    if (ZeigeSchrittfolgeButton1 == null) {
      ZeigeSchrittfolgeButton1 = FGUI.makeToolBarJButton(getUeberIconKlein(), Texte.get("Beschreibung_zu_aktueller_Schrittfolge"), getZeigeSchrittfolgeAL());
      traceGUICreation("GG GUI-Element ZeigeSchrittfolgeButton1 erzeugt");
    }
    return ZeigeSchrittfolgeButton1;
  }





  private JButton getZeigeSchrittfolgeButton2() {
    if (ZeigeSchrittfolgeButton2 == null) {
      ZeigeSchrittfolgeButton2 = FGUI.makeToolBarJButton(getUeberIconKlein(), Texte.get("Beschreibung_zu_aktueller_Schrittfolge"), getZeigeSchrittfolgeAL());
      traceGUICreation("GG GUI-Element ZeigeSchrittfolgeButton2 erzeugt");
    }
    return ZeigeSchrittfolgeButton2;
  }





  /**
   * The checkbox is built as a copy of the menu item, so calling this getter first also creates
   * the menu item if it does not exist yet.
   */
  JToggleButton getZufaelligDrehenCheckBox() {
    if (ZufaelligDrehenCheckBox == null) {
      ZufaelligDrehenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getZufaelligDrehenCheckBoxMenuItem());
      traceGUICreation("GG GUI-Element ZufaelligDrehenCheckBox erzeugt");
    }
    return ZufaelligDrehenCheckBox;
  }





  /**
   * The menu item starts in the state that isZufaelligDrehen reports. Its listener feeds that
   * setting back through setZufaelligDrehen.
   */
  JCheckBoxMenuItem getZufaelligDrehenCheckBoxMenuItem() {
    if (ZufaelligDrehenCheckBoxMenuItem == null) {
      ZufaelligDrehenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(Texte.get("Zwischen_Playlisteintraegen_zufaellig_drehen"), new ActionListener() {
        @Override
        public void actionPerformed(final ActionEvent e) {
          // When the checkbox exists, both controls are synchronised through
          // handleCombinedAbstractButtons, which repaints itself. Otherwise only the menu item's
          // state is used and the repaint is done here. The existence check means the checkbox is
          // not created just to sync it.
          if (existsZufaelligDrehenCheckBox()) {
            setZufaelligDrehen(handleCombinedAbstractButtons(getZufaelligDrehenCheckBoxMenuItem(), getZufaelligDrehenCheckBox(), e));
          } // if
          else {
            setZufaelligDrehen(getZufaelligDrehenCheckBoxMenuItem().isSelected());
            zeichnen.repaint();
          }
        }
      }, isZufaelligDrehen());
      traceGUICreation("GG GUI-Element ZufaelligDrehenCheckBoxMenuItem erzeugt");
    }
    return ZufaelligDrehenCheckBoxMenuItem;
  }





  /**
   * Creates the shared jump-to-start listener once, for both ZumAnfang buttons.
   */
  private ActionListener getZumAnfangAL() {
    if (ZumAnfangAL == null) {
      ZumAnfangAL = new ActionListener() {
        @Override
        public void actionPerformed(final ActionEvent e) {
          // Position -1 is set first so that setBewegung derives the movement from it. After that,
          // movement is stopped and the view repainted, in this order.
          zeichnen.SchrittePos = - 1;
          zeichnen.setBewegung();
          set_Moving(false);
          zeichnen.repaint();
        }
      };
      traceGUICreation("GG GUI-Element ZumAnfangAL erzeugt");
    }
    return ZumAnfangAL;
  }






  private JButton getZumAnfangButton1() {
    if (ZumAnfangButton1 == null) {
      ZumAnfangButton1 = FGUI.makeToolBarJButton(getZumAnfangIcon(), Texte.get("Zum_Anfang"), getZumAnfangAL());
      traceGUICreation("GG GUI-Element ZumAnfangButton1 erzeugt");
    }
    return ZumAnfangButton1;
  }





  private JButton getZumAnfangButton2() {
    if (ZumAnfangButton2 == null) {
      ZumAnfangButton2 = FGUI.makeToolBarJButton(getZumAnfangIcon(), Texte.get("Zum_Anfang"), getZumAnfangAL());
      traceGUICreation("GG GUI-Element ZumAnfangButton2 erzeugt");
    }
    return ZumAnfangButton2;
  }





  /**
   * Cached so that both ZumAnfang buttons show the same ImageIcon instance.
   */
  private ImageIcon getZumAnfangIcon() {
    if (ZumAnfangIcon == null) {
      ZumAnfangIcon = FGUI.makeImageIcon("ZumAnfang.gif");
      traceGUICreation("GG GUI-Element ZumAnfangIcon erzeugt");
    }
    return ZumAnfangIcon;
  }





  /**
   * Creates the shared jump-to-end listener once, for both ZumEnde buttons.
   */
  private ActionListener getZumEndeAL() {
    if (ZumEndeAL == null) {
      ZumEndeAL = new ActionListener() {
        @Override
        public void actionPerformed(final ActionEvent e) {
          // Same sequence as the jump-to-start listener, but with the fixed position 999 instead
          // of -1. setBewegung then derives the displayed movement from that value.
          zeichnen.SchrittePos = 999;
          zeichnen.setBewegung();
          set_Moving(false);
          zeichnen.repaint();
        }
      };
      traceGUICreation("GG GUI-Element ZumEndeAL erzeugt");
    }
    return ZumEndeAL;
  }






  private JButton getZumEndeButton1() {
    if (ZumEndeButton1 == null) {
      ZumEndeButton1 = FGUI.makeToolBarJButton(getZumEndeIcon(), Texte.get("Zum_Ende"), getZumEndeAL());
      traceGUICreation("GG GUI-Element ZumEndeButton1 erzeugt");
    }
    return ZumEndeButton1;
  }





  private JButton getZumEndeButton2() {
    if (ZumEndeButton2 == null) {
      ZumEndeButton2 = FGUI.makeToolBarJButton(getZumEndeIcon(), Texte.get("Zum_Ende"), getZumEndeAL());
      traceGUICreation("GG GUI-Element ZumEndeButton2 erzeugt");
    }
    return ZumEndeButton2;
  }





  /**
   * Cached so that both ZumEnde buttons share a single icon.
   */
  private ImageIcon getZumEndeIcon() {
    if (ZumEndeIcon == null) {
      ZumEndeIcon = FGUI.makeImageIcon("ZumEnde.gif");
      traceGUICreation("GG GUI-Element ZumEndeIcon erzeugt");
    }
    return ZumEndeIcon;
  }






  /**
   * Passes the two linked buttons, the event and the current _EigenschaftenAktiv flag to FGUI. It
   * repaints every time, whatever the outcome, and returns FGUI's result.
   */
  boolean handleCombinedAbstractButtons(final AbstractButton button1, final AbstractButton button2, final ActionEvent e) {
    boolean set = FGUI.handleCombinedAbstractButtons(button1, button2, e, is_EigenschaftenAktiv());
    zeichnen.repaint();
    return set;
  }





  /**
   * Overload for callers that already know which button changed. It passes firstChanged instead of
   * an event, and repaints in the same way.
   */
  boolean handleCombinedAbstractButtons(final AbstractButton button1, final AbstractButton button2, final boolean firstChanged) {
    boolean set = FGUI.handleCombinedAbstractButtons(button1, button2, firstChanged, is_EigenschaftenAktiv());
    zeichnen.repaint();
    return set;
  }





  /**
   * Calls the short FGUI variant with a fixed false argument, then repaints. It returns false in
   * every case, whatever FGUI does.
   */
  boolean handleCombinedAbstractButtonShort(final AbstractButton button1, final AbstractButton button2) {
    FGUI.handleCombinedAbstractButtonsShort(button1, button2,
        false, is_EigenschaftenAktiv());
    zeichnen.repaint();
    return false;
  }






  /**
   * Plain reader for the AktiveAngreifer flag.
   */
  boolean hasAktiveAngreifer() {
    return AktiveAngreifer;
  }






  /**
   * Applet entry point. Each step is logged through measureGUICreation with the current clock
   * time.
   */
  @Override
  public void init()  {
    String sprache = getParameter("Sprache");
    measureGUICreation("## " + new Time(System.currentTimeMillis()).toString() + " Init Applet: Parameter Sprache " + (sprache != null ? "hat folgenden Wert: " + sprache : "ist nicht vorhanden"));
    if (sprache != null) {
      // Only the first character of the Sprache value goes to setSprache. For example, "Deutsch"
      // passes 'D'.
      setSprache(sprache.charAt(0));
      measureGUICreation("## " + new Time(System.currentTimeMillis()).toString() + " Init Applet: Sprache auf " + sprache + " gesetzt!");
    } // if
    String autoRun = getParameter("AutoRun");
    measureGUICreation("## " + new Time(System.currentTimeMillis()).toString() + " Init Applet: Parameter AutoRun " + (autoRun != null ? "hat folgenden Wert: " + autoRun : "ist nicht vorhanden"));
    // The prefix check is case-insensitive after upper-casing, so "ja" or "Jawohl" turns AutoRun
    // on and "nein" leaves it off. The playlist run and endless-play flags are set before callRun,
    // so the run starts with them already in effect.
    if ((autoRun != null) && (autoRun.toUpperCase().startsWith("JA"))) {
      setRunPlayliste(true);
      setPlaylisteEndlosAbspielen(true);
      callRun();
      measureGUICreation("## " + new Time(System.currentTimeMillis()).toString() + " Init Applet: AutoRun aktiviert!");
    } // if
  } // init()






  /**
   * This flag is passed to every FGUI.handleCombined call in this class.
   */
  boolean is_EigenschaftenAktiv() {
    return _EigenschaftenAktiv;
  }






  private boolean is_EigenschaftenExpertenmodus() {
    return _EigenschaftenExpertenmodus;
  }






  private boolean is_EigenschaftenWerteVorhanden() {
    return _EigenschaftenWerteVorhanden;
  }






  /**
   * Both jump listeners clear this state through set_Moving(false).
   */
  boolean is_Moving() {
    return _Moving;
  }






  boolean is_Running() {
    return _Running;
  }






  boolean is_TextareaZeilenUmbrechen() {
    return _TextareaZeilenUmbrechen;
  }






  boolean isAbschnitteAnzeigen() {
    return AbschnitteAnzeigen;
  }





  boolean isAlleVorigenTeilschritteAnzeigen() {
    return AlleVorigenTeilschritteAnzeigen;
  }






  boolean isAlleVorigenTeilschritteEinerBewegungAnzeigen() {
    return AlleVorigenTeilschritteEinerBewegungAnzeigen;
  }






  boolean isAlleVorigenTeilschritteEinesAbschnittesAnzeigen() {
    return AlleVorigenTeilschritteEinesAbschnittesAnzeigen;
  }





  boolean isAngreiferAnzeigen() {
    return AngreiferAnzeigen;
  }






  /**
   * True only when both aspect values are positive. For example, 16 and 9 gives true, while 16 and
   * 0 gives false.
   */
  boolean isAspect() {
    if (AspectX > 0 && AspectY > 0) {
      return true;
    }
    return false;
  }






  /**
   * Returned as stored. isAspect, by contrast, is computed from AspectX and AspectY.
   */
  boolean isAspectOK() {
    return AspectOK;
  }






  boolean isAuswahlAlle() {
    return AuswahlAlle;
  }






  boolean isAuswahlDeutsch() {
    return AuswahlDeutsch;
  }






  boolean isAuswahlEnglisch() {
    return AuswahlEnglisch;
  }






  boolean isAuswahlHyongs() {
    return AuswahlHyongs;
  }






  boolean isAuswahlIlboTaeryeon() {
    return AuswahlIlboTaeryeon;
  }






  boolean isAuswahlPfrontnerisch() {
    return AuswahlPfrontnerisch;
  }






  boolean isBemerkungNichtAnzeigen() {
    return BemerkungNichtAnzeigen;
  }






  boolean isBeschreibungInaktiverAngreiferZeigen() {
    return BeschreibungInaktiverAngreiferZeigen;
  }






  boolean isBewegungenAusgewaehlt() {
    return BewegungenAusgewaehlt;
  }






  /**
   * Reads the package-visible flag that can be changed without a setter.
   */
  boolean isBewegungenAusgewaehltPending() {
    return BewegungenAusgewaehltPending;
  }






  boolean isBewegungenAuswahlFesteAnzahl() {
    return BewegungenAuswahlFesteAnzahl;
  }






  boolean isBewegungenPerSteuerungGesetzt() {
    return BewegungenPerSteuerungGesetzt;
  }






  boolean isBewegungNrMerken() {
    return BewegungNrMerken;
  }






  boolean isCheckBoxAlsToggleButton() {
    return CheckBoxAlsToggleButton;
  }






  boolean isDateiInStandardApplikationOeffnen() {
    return DateiInStandardApplikationOeffnen;
  }






  boolean isDauerLinksZeigen() {
    return DauerLinksZeigen;
  }






  boolean isDauerNichtAnzeigen() {
    return DauerNichtAnzeigen;
  }






  boolean isDauerNichtVerwenden() {
    return DauerNichtVerwenden;
  }






  boolean isEingebauteSchritteLastUsedMerken() {
    return EingebauteSchritteLastUsedMerken;
  }






  boolean isEndlosAbspielen() {
    return EndlosAbspielen;
  }






  private boolean isErstellungGUIElementeTracen() {
    return ErstellungGUIElementeTracen;
  }






  boolean isErsterSchrittBeiRunning() {
    return ErsterSchrittBeiRunning;
  }






  boolean isErzeugeBildAktuell() {
    return ErzeugeBildAktuell;
  }






  boolean isErzeugeBilderFuerBildschirmshow() {
    return ErzeugeBilderFuerBildschirmshow;
  }






  boolean isErzeugeBilderFuerBildschirmshowLfdNr() {
    return ErzeugeBilderFuerBildschirmshowLfdNr;
  }






  boolean isErzeugeBildHTMLmitDetails() {
    return ErzeugeBildHTMLmitDetails;
  }






  boolean isErzeugeBildOptionalDrehen() {
    return ErzeugeBildOptionalDrehen;
  }






  boolean isErzeugeBildPlayliste() {
    return ErzeugeBildPlayliste;
  }






  boolean isExpertenmodus() {
    return Expertenmodus;
  }






  boolean isGewicht() {
    return Gewicht;
  }






  boolean isHaendeAlsOffeneHandAnzeigen() {
    return HaendeAlsOffeneHandAnzeigen;
  }






  boolean isHaendeNichtAnzeigen() {
    return HaendeNichtAnzeigen;
  }






  boolean isHuefteNichtAnzeigen() {
    return HuefteNichtAnzeigen;
  }






  /**
   * Reports the flag that starts out true when the applet object is created.
   */
  boolean isImConstructor() {
    return imConstructor;
  }






  boolean isInfoBeiPlaylisteWechselNichtAnzeigen() {
    return InfoBeiPlaylisteWechselNichtAnzeigen;
  }






  boolean isKennzeichnungUrsprung() {
    return KennzeichnungUrsprung;
  }
}

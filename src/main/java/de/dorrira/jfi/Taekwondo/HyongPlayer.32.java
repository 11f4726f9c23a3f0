/*
 * Builds the Swing controls of a player applet on first use: speed and step sliders, toggles for
 * the stance and shoulder displays and for showing earlier movements, a combo box for a
 * "Shinaiabwehr" entry, and a menu item that saves the drawing as a picture. Each getter creates
 * its object once, logs that with traceGUICreation and then returns the same instance, so toolbar
 * and menu share listeners and icons. Menu items and their copied checkboxes are kept in step
 * through handleCombinedAbstractButtons, and each change is followed by a repaint, a rebuilt step
 * table or a reload of the step data. getSteuerdatei picks the step data from an external file or
 * from a built-in resource, falls back to the resource when the file gives fewer than two lines,
 * and marks the source in use with an asterisk.
 */
package de.dorrira.jfi.Taekwondo;

import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FGregorianCalendar;
import de.dorrira.jfi.Uti.FJComboBoxStoreBlankLine;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.Futi;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSplitPane;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

public class HyongPlayer extends JApplet
  {
  private JMenuItem              SpeichernBildMenuItem = null ;
  private JCheckBoxMenuItem      SchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBoxMenuItem = null ;
  private JToggleButton          SchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBox = null ;
  private JToggleButton          SogiNichtAnzeigenCheckBox = null ;
  private JPanel                 SchrittPanel = null ;
  private JSplitPane             Splitpane = null ;
  private JButton                SchnellerButton1 = null ;
  private JButton                SchnellerButton2 = null ;
  private JSplitPane             SplitpaneZeichnung = null ;
  private ImageIcon              StopIcon = null ;
  /**
   * Drawing component shared with the listeners below; it must be assigned before
   * getSplitpaneZeichnung or any repainting listener runs, because they dereference it without a
   * null check.
   */
  ZeichnenBewegung               zeichnen = null ;
  private JLabel                 SchrittLabel = null ;
  private JSlider                SchrittSlider = null ;
  /**
   * True only while makeJSlider builds the step slider, so that getSchrittPanel, called from
   * inside that build, does not start a second slider creation.
   */
  private boolean                SchrittSliderPending = false ;
  private boolean                SpeedSliderPending = false ;
  /**
   * Current speed; getSpeedSlider lowers it to the slider maximum when it is larger.
   */
  private int                    Speed = 0 ;
  private JCheckBoxMenuItem      SogiNichtAnzeigenCheckBoxMenuItem = null ;
  private JToggleButton          SchulterNichtAnzeigenCheckBox = null ;
  private JMenuItem              SchulterNichtAnzeigenMenuItem = null ;
  /**
   * Last entry taken from the Shinaiabwehr combo box; stays empty until a valid entry is selected.
   */
  private String                 Shinaiabwehr = "" ;
  private ShinaiabwehrAL         ShinaiabwehrAL = null ;
  private FJComboBoxStoreBlankLine      ShinaiabwehrComboBox = null ;
  private ImageIcon              ShinaiabwehrIcon = null ;
  private JMenuItem              ShinaiabwehrMenuItem = null ;
  private JPanel                 ShinaiabwehrPanel = null ;
  private JLabel                 SpeedLabel = null ;
  private JPanel                 SpeedPanel = null ;
  private JSlider                SpeedSlider = null ;
  private SpeedSliderCL          SpeedSliderCL = null ;
  private SchrittSliderCL        SchrittSliderCL = null ;
  private ImageIcon              SchnellerIcon = null ;
  private JToolBar.Separator     Separator ;


  /**
   * Both speed buttons use the same icon and getSchnellerAL listener. They are separate instances
   * because a Swing component can have only one parent container.
   */
  private JButton getSchnellerButton1()
    {
    if (SchnellerButton1 == null)
      {
      SchnellerButton1 = FGUI.makeToolBarJButton(getSchnellerIcon(),Texte.get("schneller"),getSchnellerAL()) ;
      traceGUICreation("GG GUI-Element SchnellerButton1 erzeugt") ;
      }
    return SchnellerButton1 ;
    }

  private JButton getSchnellerButton2()
    {
    if (SchnellerButton2 == null)
      {
      SchnellerButton2 = FGUI.makeToolBarJButton(getSchnellerIcon(),Texte.get("schneller"),getSchnellerAL()) ;
      traceGUICreation("GG GUI-Element SchnellerButton2 erzeugt") ;
      }
    return SchnellerButton2 ;
    }


  /**
   * Loaded once and shared by both speed buttons.
   */
  private ImageIcon getSchnellerIcon()
    {
    if (SchnellerIcon == null)
      {
      SchnellerIcon = FGUI.makeImageIcon("Schneller.gif") ;
      traceGUICreation("GG GUI-Element SchnellerIcon erzeugt") ;
      }
    return SchnellerIcon ;
    }

  JLabel getSchrittLabel()
    {
    if (SchrittLabel == null)
      {
      SchrittLabel = new JLabel() ;
      traceGUICreation("GG GUI-Element SchrittLabel erzeugt") ;
      }
    return SchrittLabel ;
    }

  /**
   * Panel and step slider create each other. If the panel is requested first, it calls
   * getSchrittSlider, which passes the now-set panel to makeJSlider. If the slider is requested
   * first, the pending flag makes this method return the new panel without recursing.
   */
  private JPanel getSchrittPanel()
    {
    if (SchrittPanel == null)
      {
      SchrittPanel = FGUI.makeJPanel(isPanelsMitBorder()) ;
      if (SchrittSliderPending == false)
        getSchrittSlider() ;
      traceGUICreation("GG GUI-Element SchrittPanel erzeugt") ;
      }
    return SchrittPanel ;
    }

  JSlider getSchrittSlider()
    {
    if (SchrittSlider == null)
      {
      SchrittSliderPending = true ;
      // Step range is 0 to 20, starting at 0, with the label and panel passed in for makeJSlider
      // to wire up. The pending flag is set around this call only.
      SchrittSlider = FGUI.makeJSlider(0,20,0,Texte.get("Bewegung"),getSchrittSliderCL(),getSchrittLabel(),getSchrittPanel(),isPanelsMitBorder()) ;
      SchrittSliderPending = false ;
      getSchrittSliderCL().setText() ;
      traceGUICreation("GG GUI-Element SchrittSlider erzeugt") ;
      }
    return SchrittSlider ;
    }

   /**
    * One listener instance is shared by the slider and by setText callers.
    */
   SchrittSliderCL getSchrittSliderCL()
    {
    if (SchrittSliderCL == null)
      {
      SchrittSliderCL = new SchrittSliderCL() ;
      traceGUICreation("GG GUI-Element SchrittSliderCL erzeugt") ;
      }
    return SchrittSliderCL ;
    }

  JToggleButton getSchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBox()
    {
    if (SchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBox == null)
      {
      // The toolbar checkbox is built as a copy of the menu item, so both start with the same text
      // and state.
      SchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getSchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBoxMenuItem()) ;
      traceGUICreation("GG GUI-Element SchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBox erzeugt") ;
      }
    return SchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBox ;
    }

  JCheckBoxMenuItem getSchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBoxMenuItem()
    {
    if (SchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBoxMenuItem == null)
      {
      // When the toolbar copy exists, the new state is resolved from both buttons and the event.
      // Otherwise the menu item's own selection is used and the drawing is repainted here. The
      // initial check state comes from isSchulterKopfHuefteHaendeZeigeLetzteBewegungen.
      SchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(Texte.get("Schulter_Kopf_Hueft_und_Handstellungen_bei_vorigen_Bewegungen_anzeigen"), new ActionListener()
        { public void actionPerformed(ActionEvent e)
          {
          if (existsSchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBox())
            setSchulterKopfHuefteHaendeZeigeLetzteBewegungen(handleCombinedAbstractButtons(getSchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBoxMenuItem(),getSchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBox(),e)) ;
          else
            {
            setSchulterKopfHuefteHaendeZeigeLetzteBewegungen(getSchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBoxMenuItem().isSelected()) ;
            zeichnen.repaint() ;
            }
          }
        },isSchulterKopfHuefteHaendeZeigeLetzteBewegungen()) ;
      traceGUICreation("GG GUI-Element SchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBoxMenuItem erzeugt") ;
      }
    return SchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBoxMenuItem ;
    }

  JToggleButton getSchulterNichtAnzeigenCheckBox()
    {
    if (SchulterNichtAnzeigenCheckBox == null)
      {
      SchulterNichtAnzeigenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getSchulterNichtAnzeigenMenuItem()) ;
      traceGUICreation("GG GUI-Element SchulterNichtAnzeigenCheckBox erzeugt") ;
      }
    return SchulterNichtAnzeigenCheckBox ;
    }

  JMenuItem getSchulterNichtAnzeigenMenuItem()
    {
    if (SchulterNichtAnzeigenMenuItem == null)
      {
      // A plain menu item with two icons rather than a check item. Without a toolbar copy, the
      // state is toggled by hand and the icon swapped to match. Both branches end by reloading the
      // step file rather than only repainting.
      SchulterNichtAnzeigenMenuItem = FGUI.makeJMenuItem(Texte.get("Schulterstellung_nicht_anzeigen"),FGUI.makeImageIcon("SchulterIcon.gif"),FGUI.makeImageIcon("SchulterNichtAnzeigenIcon.gif"),new ActionListener()
        { public void actionPerformed(ActionEvent e)
          {
          if (existsSchulterNichtAnzeigenCheckBox())
            setSchulterNichtAnzeigen(handleCombinedAbstractButtons(getSchulterNichtAnzeigenMenuItem(),getSchulterNichtAnzeigenCheckBox(),e)) ;
          else
            {
            setSchulterNichtAnzeigen(! isSchulterNichtAnzeigen()) ;
            FGUI.changeIcon(getSchulterNichtAnzeigenMenuItem(),isSchulterNichtAnzeigen()) ;
            }
          reloadSteuerdatei() ;
          }
        },isSchulterNichtAnzeigen()) ;
      traceGUICreation("GG GUI-Element SchulterNichtAnzeigenMenuItem erzeugt") ;
      }
    return SchulterNichtAnzeigenMenuItem ;
    }

  JToolBar.Separator getSeparator()
    {
    if (Separator == null)
      {
      Separator = new JToolBar.Separator() ;
      // Width 500, and the toolbar height read once, on the first call. Before the toolbar is laid
      // out, getHeight returns 0.
      Separator.setSeparatorSize(new Dimension(500,getToolBar().getHeight())) ;
      }
    return Separator ;
    }

  String getShinaiabwehr()
    {
    return Shinaiabwehr ;
    }

  private ShinaiabwehrAL getShinaiabwehrAL()
    {
    if (ShinaiabwehrAL == null)
      {
      ShinaiabwehrAL = new ShinaiabwehrAL() ;
      traceGUICreation("GG GUI-Element ShinaiabwehrAL erzeugt") ;
      }
    return ShinaiabwehrAL ;
    }

  FJComboBoxStoreBlankLine getShinaiabwehrComboBox()
    {
    if (ShinaiabwehrComboBox == null)
      {
      // The combo box is created under the key class name plus ".Shinaiabwehr" with an empty
      // default. Its listener trims the typed entry. A blank entry adds and selects an empty item.
      // A new non-blank entry is checked by checkDateienFuerQuader: a non-empty result is added
      // and selected, an empty result clears the selection.
      ShinaiabwehrComboBox = FGUI.instance().makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".Shinaiabwehr","",new ActionListener()
        { private String LetzterEintrag = "" ;
          public void actionPerformed(ActionEvent e)
            {
            String Eintrag = (String) getShinaiabwehrComboBox().getSelectedItem() ;
            if (Eintrag != null)
              {
              Eintrag = Eintrag.trim() ;
              if (Eintrag.length() == 0)
                getShinaiabwehrComboBox().addStringItem("",true) ;
              else
                if (Eintrag.compareTo(LetzterEintrag) != 0)
                  {
                  String Ergebnis = "" ;
                  Ergebnis = checkDateienFuerQuader(Eintrag,"Shinaiabwehr") ;
                  if (Ergebnis.length() > 0)
                    getShinaiabwehrComboBox().addStringItem(Ergebnis,true) ;
                  else
                    getShinaiabwehrComboBox().setSelectedItem(null) ;
                  }
              // Updated even when the check failed, so retyping the same rejected text (e.g. "abc"
              // twice) skips the second check.
              LetzterEintrag = Eintrag ;
              }
            // A cleared selection has index -1, so Shinaiabwehr then keeps its previous value.
            if (getShinaiabwehrComboBox().getSelectedIndex() >= 0)
              setShinaiabwehr((String) getShinaiabwehrComboBox().getSelectedItem()) ;
            }
        }) ;
      // Takes over the item the combo box holds when created, so the field is set before any user
      // action.
      if (ShinaiabwehrComboBox.getCurrentItem() != null)
        setShinaiabwehr(ShinaiabwehrComboBox.getCurrentItem()) ;
      traceGUICreation("GG GUI-Element ShinaiabwehrComboBox erzeugt") ;
      }
    return ShinaiabwehrComboBox ;
    }

  private ImageIcon getShinaiabwehrIcon()
    {
    if (ShinaiabwehrIcon == null)
      {
      ShinaiabwehrIcon = FGUI.makeImageIcon("ShinaiabwehrIcon.gif") ;
      traceGUICreation("GG GUI-Element ShinaiabwehrIcon erzeugt") ;
      }
    return ShinaiabwehrIcon ;
    }

  private JMenuItem getShinaiabwehrMenuItem()
    {
    if (ShinaiabwehrMenuItem == null)
      {
      ShinaiabwehrMenuItem = FGUI.makeJMenuItem(Texte.get("Shinaiabwehr"),getShinaiabwehrIcon(),getShinaiabwehrAL()) ;
      traceGUICreation("GG GUI-Element ShinaiabwehrMenuItem erzeugt") ;
      }
    return ShinaiabwehrMenuItem ;
    }

  private JPanel getShinaiabwehrPanel()
    {
    if (ShinaiabwehrPanel == null)
      {
      ShinaiabwehrPanel = FGUI.makeJPanel(isPanelsMitBorder()) ;
      // Holds the Shinaiabwehr button, the combo box and a Reset button that clears the combo box
      // history. The button uses the same icon and listener as the menu item.
      ShinaiabwehrPanel.add(FGUI.makeJButton(getShinaiabwehrIcon(),Texte.get("Shinaiabwehr"),getShinaiabwehrAL())) ;
      ShinaiabwehrPanel.add(getShinaiabwehrComboBox()) ;
      ShinaiabwehrPanel.add(FGUI.makeJButton("Reset",new ActionListener()
        { public void actionPerformed(ActionEvent e)
          {
          getShinaiabwehrComboBox().resetHistory() ;
          }
        }
      )) ;
      traceGUICreation("GG GUI-Element ShinaiabwehrPanel erzeugt") ;
      }
    return ShinaiabwehrPanel ;
    }

  JToggleButton getSogiNichtAnzeigenCheckBox()
    {
    if (SogiNichtAnzeigenCheckBox == null)
      {
      SogiNichtAnzeigenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getSogiNichtAnzeigenCheckBoxMenuItem()) ;
      traceGUICreation("GG GUI-Element SogiNichtAnzeigenCheckBox erzeugt") ;
      }
    return SogiNichtAnzeigenCheckBox ;
    }

  JCheckBoxMenuItem getSogiNichtAnzeigenCheckBoxMenuItem()
    {
    if (SogiNichtAnzeigenCheckBoxMenuItem == null)
      {
      // Both branches rebuild the step table before repainting, because hiding or showing stances
      // changes the table content and not only the drawing.
      SogiNichtAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(Texte.get("Sogi_nicht_anzeigen"),new ActionListener()
        { public void actionPerformed(ActionEvent e)
          {
          if (existsSogiNichtAnzeigenCheckBox())
            setSogiNichtAnzeigen(handleCombinedAbstractButtons(getSogiNichtAnzeigenCheckBoxMenuItem(),getSogiNichtAnzeigenCheckBox(),e)) ;
          else
            setSogiNichtAnzeigen(getSogiNichtAnzeigenCheckBoxMenuItem().isSelected()) ;
          prepareSchritteTable() ;
          zeichnen.repaint() ;
          }
        },isSogiNichtAnzeigen()) ;
      traceGUICreation("GG GUI-Element SogiNichtAnzeigenCheckBoxMenuItem erzeugt") ;
      }
    return SogiNichtAnzeigenCheckBoxMenuItem ;
    }

  int getSpeed()
    {
    return Speed ;
    }

  JLabel getSpeedLabel()
    {
    if (SpeedLabel == null)
      {
      SpeedLabel = new JLabel() ;
      traceGUICreation("GG GUI-Element SpeedLabel erzeugt") ;
      }
    return SpeedLabel ;
    }

  private JPanel getSpeedPanel()
    {
    if (SpeedPanel == null)
      {
      SpeedPanel = FGUI.makeJPanel(isPanelsMitBorder()) ;
      if (SpeedSliderPending == false)
        getSpeedSlider() ;
      traceGUICreation("GG GUI-Element SpeedPanel erzeugt") ;
      }
    return SpeedPanel ;
    }

  /**
   * Speed range starts at 1. The maximum depends on the mode at the moment the slider is created,
   * and is not changed later.
   */
  JSlider getSpeedSlider()
    {
    if (SpeedSlider == null)
      {
      int Maximum ;
      // im Expertenmodus sind hoehere Geschwindigkeiten waehlbar
      if (isExpertenmodus())
        Maximum = 26 ;
      else
        Maximum = 22 ;
      // makeJSlider calls getSpeedPanel(), which would call getSpeedSlider() again while
      // SpeedSlider is still null; SpeedSliderPending stops that nested slider creation.
      SpeedSliderPending = true ;
      SpeedSlider = FGUI.makeJSlider(1,Maximum,getSpeed(),Texte.get("Geschwindigkeit"),getSpeedSliderCL(),getSpeedLabel(),getSpeedPanel(),isPanelsMitBorder()) ;
      SpeedSliderPending = false ;
      // Tick labels come from the slider's change listener.
      SpeedSlider.setLabelTable(getSpeedSliderCL().getTable()) ;
      // Example: a speed of 25 with the normal maximum of 22 is lowered to 22.
      if (getSpeed() > SpeedSlider.getMaximum())
        setSpeed(SpeedSlider.getMaximum()) ;
      // The listener field is non-null here because getSpeedSliderCL ran during the makeJSlider
      // call.
      SpeedSliderCL.setText() ;
      traceGUICreation("GG GUI-Element SpeedSlider erzeugt") ;
      }
    return SpeedSlider ;
    }

  SpeedSliderCL getSpeedSliderCL()
    {
    if (SpeedSliderCL == null)
      {
      SpeedSliderCL = new SpeedSliderCL() ;
      traceGUICreation("GG GUI-Element SpeedSliderCL erzeugt") ;
      }
    return SpeedSliderCL ;
    }

  JMenuItem getSpeichernBildMenuItem()
    {
    if (SpeichernBildMenuItem == null)
      {
      // The menu text joins the localized phrases around the picture type from getBildTyp.
      SpeichernBildMenuItem = FGUI.makeJMenuItem(Texte.get("Zeichnung_als") + " " + getBildTyp() + Texte.get("Bild_speichern"),FGUI.makeImageIcon("SaveBild.gif"),new ActionListener()
        { public void actionPerformed(ActionEvent e)
          {
          // The four flags are set before saving, so saveGraphics2D writes only the current
          // picture, with no HTML details, playlist or slideshow images.
          setErzeugeBildAktuell(true) ;
          setErzeugeBildHTMLmitDetails(false) ;
          setErzeugeBildPlayliste(false) ;
          setErzeugeBilderFuerBildschirmshow(false) ;
          zeichnen.saveGraphics2D() ;
          }
        }) ;
      traceGUICreation("GG GUI-Element SpeichernBildMenuItem erzeugt") ;
      }
    return SpeichernBildMenuItem ;
    }

  JSplitPane getSplitpane()
    {
    if (Splitpane == null)
      {
      // Drawing split on top; the bottom component starts as null.
      Splitpane = new JSplitPane(JSplitPane.VERTICAL_SPLIT,getSplitpaneZeichnung(),null) ;
      Splitpane.setOneTouchExpandable(false) ;
      traceGUICreation("GG GUI-Element Splitpane erzeugt") ;
      }
    return Splitpane ;
    }

  JSplitPane getSplitpaneZeichnung()
    {
    if (SplitpaneZeichnung == null)
      {
      // Drawing on the left, step table in a scroll pane on the right. Disabling the split pane
      // stops the divider from being dragged.
      SplitpaneZeichnung = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,zeichnen,new JScrollPane(zeichnen.getSchritteTable())) ;
      SplitpaneZeichnung.setEnabled(false) ;
      traceGUICreation("GG GUI-Element SplitpaneZeichnung erzeugt") ;
      }
    return SplitpaneZeichnung ;
    }

  /**
   * Checks German, then English, then Pfrontnerisch; the first selected one wins, and "unbekannt"
   * is returned when none is selected.
   */
  String getSprache()
    {
    String sprache = "unbekannt" ;
    if (isAuswahlDeutsch())
      sprache = "Deutsch" ;
    else
      if (isAuswahlEnglisch())
        sprache = "Englisch" ;
      else
        if (isAuswahlPfrontnerisch())
            sprache = "Pfrontnerisch" ;
    return sprache ;
    }

  /**
   * Returns the step lines and sets zeichnen.Gespeichert to the external file's modification date,
   * or leaves it empty when the built-in steps are used.
   */
  String[] getSteuerdatei()
    {
    FProt  fProt = FProt.instance() ;
    // Default of one empty line, so that when no file is read, the length check below treats it as
    // no data.
    String[] zeile = {""} ;
    zeichnen.Gespeichert = "" ;
    // eine externe Datei wird nur als Applikation im Expertenmodus ausserhalb
    // des Vollbilds verwendet, sonst die eingebaute Schrittfolge
    boolean externeDateiVorhanden = (is_Applikation() && isExpertenmodus() && ! isVollbild() && getDatei().length() > 0) ;
    setNutzeEingebauteSchritte(! externeDateiVorhanden) ;
    if (isNutzeEingebauteSchritte() == false)
      {
      if (getDatei().length() > 0)
        zeile = getDaten(new FFile(getDatei()).inhaltToStringArray(),false) ;
      // Example: a file whose content gives a single line yields length 1. The file is then
      // removed from the combo box, a blank entry is selected, both messages are logged and the
      // built-in resource is read.
      if (zeile.length < 2)                                                     // nur eine Zeile oder gar nichts, dann ...
        {
        getDateiComboBox().removeItem(getDatei()) ;
        getDateiComboBox().addStringItem("",true) ;
        setNutzeEingebauteSchritte(true) ;
        fProt.prot(Texte.get("keine_Daten") + " in " + Texte.get("Datei") + " >" + getDatei() + "< (" + Texte.get("Trennzeichen") + " >" + getTrennzeichenString() + "<)") ;
        fProt.prot(Texte.get("interne") + " " + Texte.get("Datei") + " >" + getEingebauteSchritte() + "< " + Texte.get("wird_verwendet")) ;
        // The resource name is the simple class name, a dot and the built-in step name.
        zeile = getDaten(Futi.readResource(getClass().getSimpleName() + "." + getEingebauteSchritte()),true) ;
        }
      else
        zeichnen.Gespeichert = new FGregorianCalendar(new File(getDatei()).lastModified()).toGermanFormat() ;
      }
    else
      zeile = getDaten(Futi.readResource(getClass().getSimpleName() + "." + getEingebauteSchritte()),true) ;
    // Only the application shows these controls. The asterisk marks the source in use: the file
    // button while an external file is read, or the built-in label in expert mode outside full
    // screen, where a file could be used but is not.
    if (is_Applikation())
      {
      if (externeDateiVorhanden && isNutzeEingebauteSchritte() == false)
        {
        getDateiButton().setText(Texte.get("Datei_mit_Schrittfolge") + "*") ;
        getEingebauteSchritteLabel().setText(Texte.get("Eingebaute_Schritte")) ;
        }
      else
        {
        getDateiButton().setText(Texte.get("Datei_mit_Schrittfolge")) ;
        if (isExpertenmodus() && ! isVollbild())
          getEingebauteSchritteLabel().setText(Texte.get("Eingebaute_Schritte") + "*") ;
        else
          getEingebauteSchritteLabel().setText(Texte.get("Eingebaute_Schritte")) ;
        }
      }
    return zeile ;
    }

  /**
   * Loaded once, on first request.
   */
  private ImageIcon getStopIcon()
    {
    if (StopIcon == null)
      {
      StopIcon = FGUI.makeImageIcon("Stop2.gif") ;
      traceGUICreation("GG GUI-Element StopIcon erzeugt") ;
      }
    return StopIcon ;
    }


  }

/*
 * A Swing JApplet that also runs as a standalone program, with the mode read through
 * is_Applikation()/is_Applet(). The constructor loads saved values in application mode, or
 * defaults otherwise. It then sets the look-and-feel, fills the menu bar and content pane, loads
 * the foot, ball, air and head images into a ZeichnenBewegung, applies the speed slider and can
 * start the playlist at once. add_EigenschaftenTabbedPane rebuilds the properties tabs from
 * scratch each time it runs. The set of tabs depends on expert mode and on application versus
 * applet, so a selected tab index saved under one layout is remapped to the matching tab in the
 * new one. State shared across instances lives in the static fields of ValueHolder.
 */
package de.dorrira.jfi.Taekwondo;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBoxStoreBlankLine;
import de.dorrira.jfi.Uti.Futi;
import java.awt.GridLayout;
import java.sql.Time;
import java.util.HashMap;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.UIManager;

/**
  <b> Applet und Applikation </b>

  <p>
  &nbsp;Programm kann als Applet oder als Applikation ausgef&uuml;hrt werden.
 */

public class HyongPlayer extends JApplet
{                                  
  /**
   * Static holder, so every HyongPlayer instance sees the same main frame, mode flag and restored
   * maps; _Applet starts as true and _MainFrame as null until something assigns them.
   */
  static class ValueHolder {
     static JFrame         _MainFrame                            = null;
    static boolean        _Applet                               = true;
     static HashMap<String, String> _GespeicherteWerte;
     static HashMap<String, String> _Positionen;
    public  static HashMap<String, String> _Bewegungen;
  }

  /**
   * Stays null until the constructor creates it after the menu bar is set. The image loading,
   * FussabdruckBreite and SchrittePos steps that follow depend on it being non-null.
   */
  ZeichnenBewegung            zeichnen                 = null;

  private String               HtmlInclude;
  private FJComboBoxStoreBlankLine HtmlIncludeComboBox;
  private ImageIcon HtmlIncludeIcon;
  private JPanel HtmlIncludePanel;

  private int                  WartezeitInfotexte;
  private JLabel               WartezeitInfotexteLabel;
  private JPanel               WartezeitInfotextePanel;
  private JSlider              WartezeitInfotexteSlider;
     
  /**
   * The order matters. Values are restored before any text or look-and-feel is chosen, menus come
   * before the content pane, and the drawing images are loaded before the speed, the saved
   * movement number and the playlist start are applied.
   */
  public HyongPlayer()
  {
    // Start time, printed in the first trace line and subtracted from the end time for the elapsed
    // milliseconds.
    long start = System.currentTimeMillis();
    FGUI   fGUI = FGUI.instance();
    // Set before the first Texte.get call below.
    Texte.setErrorMessage(true);
    // Only the application reads a values file, keyed by the class name. An empty map falls back
    // to the defaults, as the applet always does.
    if (is_Applikation()) {
        set_GespeicherteWerte(fGUI.restoreWerteDatei(Futi.getClassName(this)));
        if (get_GespeicherteWerte().size() > 0)
            restoreWerte(get_GespeicherteWerte());  
        else {
        set_DefaultWerte();
    }        
        // Positionen and Bewegungen are read from the same class-name file under their own keys,
        // and only in application mode.
        setPositionen(fGUI.restoreWerteDatei(Futi.getClassName(this), "Positionen"));
        setBewegungen(fGUI.restoreWerteDatei(Futi.getClassName(this), "Bewegungen"));
    } else {
        set_DefaultWerte();
    }
    // Runs after the values are restored and before Texte.get builds the trace and splash texts.
    checkAuswahlSprache();
    measureGUICreation(
    		  "## "
    		  + new Time(start).toString()
    		  	  + " "
    		  	  + Texte.get("Start_Construktor") 
    		  	  + " Java-"
    		  	  + (  is_Applikation()
    		  			  ? Texte.get("Applikation")
    		  			  : "Applet"));
    // is_Applet() picks the literal word, while the trace line above uses is_Applikation(). Each
    // mode therefore shows its own word in both messages.
    fGUI.showSplashMeldung( "HyongPlayer"
            + " "
                    + Texte.get("wird_als")
                    + " Java-"
            + ( is_Applet()
                    ? "Applet"
                    : Texte.get("Anwendung")
            )
            +" " 
            + Texte.get("wird_gestartet")
            + "!"
    );
   
    // Look-and-Feel: gespeicherter Wert (nur Applikation), sonst Standard
    String LnFClassName = is_Applikation()  
            ? (String) get_GespeicherteWerte().get(
        "_LookAndFeel")
        : null; 
    // Covers the applet, where LnFClassName is always null, and an application whose saved entry
    // is missing or empty. Both use the default look-and-feel name.
    if ( LnFClassName == null || LnFClassName.length() == 0 ) {
        LnFClassName = get_LookAndFeel().getDefaultLookAndFeel(); 
    }  
    // An exception from UIManager.setLookAndFeel, such as an unknown class name, is swallowed. The
    // look-and-feel in effect before the call stays.
    try {
      UIManager.setLookAndFeel(LnFClassName);
    }
    catch (Exception e) {
    }
    // Only the application restores the main frame's position and size from the saved values.
    if (is_Applikation()) {
        FGUI.restoreOrtGroesse(ValueHolder._MainFrame, get_GespeicherteWerte());
    }
    // Raised here and lowered again just before the final trace. Everything that checks it in
    // between, including a playlist started at construction, sees true.
    setImConstructor(true);
    fGUI.checkHistoriePfad();
    /* populate the menu */
    getMenueLeiste().add(getMenueDatei());
    getMenueLeiste().add(getMenueBearbeiten());
    getMenueLeiste().add(getMenueAnsicht());
    getMenueLeiste().add(getMenueOptionen());
    getMenueLeiste().add(getMenueExtras());
    getMenueLeiste().add(getMenueHilfe());
    // The look-and-feel entries go into Ansicht before the separators and check boxes below, so
    // they head that menu.
    get_LookAndFeel().setMenue(getMenueAnsicht(), get_LookAndFeelAL());
    get_LookAndFeel().setAndMarkActiveLnF();

    getMenueAnsicht().addSeparator();
    getMenueAnsicht().add(getVollbildMenuItem());
    getMenueAnsicht().addSeparator();
    getMenueAnsicht().add(getRasterCheckBoxMenuItem());
    getMenueAnsicht().add(getMenueAuswahlVorigeSchritte());
    getMenueAnsicht().add(
        getVorigeTeilschritteNurTextAnzeigenCheckBoxMenuItem());
    getMenueAnsicht().addSeparator();
    getMenueAnsicht().add(getGewichtCheckBoxMenuItem());
    getMenueAnsicht().addSeparator();
    getMenueAnsicht().add(getHaendeNichtAnzeigenMenuItem());
    getMenueAnsicht().add(getKopfNichtAnzeigenMenuItem());
    getMenueAnsicht().add(getSchulterNichtAnzeigenMenuItem());
    getMenueAnsicht().add(getHuefteNichtAnzeigenMenuItem());
    getMenueAnsicht().addSeparator();
    getMenueAnsicht().add(getReaktionAufNichtAnzeigenCheckBoxMenuItem());
    getMenueAnsicht().add(getKonterNichtAnzeigenCheckBoxMenuItem());
    getMenueAnsicht().add(getMakkiNichtAnzeigenCheckBoxMenuItem());
    getMenueAnsicht().add(getSogiNichtAnzeigenCheckBoxMenuItem());
    getMenueAnsicht().add(getBemerkungNichtAnzeigenCheckBoxMenuItem());
    getMenueAnsicht().addSeparator();
    getMenueAnsicht().add(getAngreiferAnzeigenCheckBoxMenuItem());
    getMenueAnsicht().add(
        getBeschreibungInaktiverAngreiferZeigenCheckBoxMenuItem());
    getMenueAnsicht().addSeparator();
    getMenueAnsicht().add(getTitelundBewegungInZeichnungAnzeigenCheckBoxMenuItem());
        getMenueAnsicht().add(getDauerLinksZeigenCheckBoxMenuItem());
        // Calls the setter with the current value, so whatever the setter does also runs once
        // during construction.
        setTitelundBewegungInZeichnungAnzeigen( isTitelundBewegungInZeichnungAnzeigen() );
    
    getMenueAnsicht().add(getDauerNichtAnzeigenCheckBoxMenuItem());
    getMenueAnsicht().addSeparator();
    // Only the application offers the playlist-in-toolbar option.
    if (is_Applikation()) {
      	getMenueAnsicht().add(getPlaylisteBeiVollbildInToolbarCheckBoxMenuItem());
    }
    
    getMenueExtras().add(getExpertenmodusMenuItem());
    getMenueExtras().add(getMenueSprache());
    getMenueHilfe().add(getHilfeMenuItem());
    getMenueHilfe().add(getUeberMenuItem());
    getMenueLeiste().add(getToolBar());
    /* place the menu bar in the frame */
    setJMenuBar(getMenueLeiste());
    // Created after the menus and before the content pane and the image calls that use it.
    zeichnen = new ZeichnenBewegung();
    /* Rest erledigen */
    getContentPane().add(getSplitpane());
    // Either of the two "all previous partial steps" modes turns off the slider for the last
    // steps.
    if (    isAlleVorigenTeilschritteEinerBewegungAnzeigen() 
            || isAlleVorigenTeilschritteEinesAbschnittesAnzeigen()) {
        getLetzteSchritteSlider().setEnabled(false);
    }
    // Both getters are called only for their side effect. Their return values are discarded before
    // checkAuswahl and fuellenPlayliste run.
    getDateiComboBox();
    getEingebauteSchritteComboBox();
    checkAuswahl();
    fuellenPlayliste();
    zeichnen.setImage(getFussabdruck(), "Fussabdruck");
    // Must follow the "Fussabdruck" setImage call, because it reads the width from
    // FussabdruckImageOrg.
    zeichnen.FussabdruckBreite = zeichnen.FussabdruckImageOrg.getWidth();
    zeichnen.setImage(getFussballen(), "Fussballen");
    zeichnen.setImage(getFussInDerLuft(), "FussInDerLuft");
    zeichnen.setImage(getKopf(), "Kopf");
    // Geschwindigkeit aus dem Schieberegler uebernehmen
    setGeschwindigkeitsfaktor(getSpeedSliderCL().getWarteZeit(getSpeed()));
    // The label array is zero-based and the speed is not. Speed 1 gives index 0, speed 5 gives
    // index 4, and speed 0 is clamped to index 0 instead of -1.
    setGeschwindigkeitsfaktorString( getSpeedSliderCL().beschriftungDezimal[ Math.max(0, getSpeed()-1)]);
    prepareSteuerdatei();
    // Applies only when the option is set and the key exists. Integer.parseInt throws
    // NumberFormatException for a non-numeric saved value, and nothing here catches it.
    if (isBewegungNrMerken() && get_GespeicherteWerte().containsKey( "BewegungNr" )) {
    	zeichnen.SchrittePos = Integer.parseInt( (String) (get_GespeicherteWerte().get( "BewegungNr" )) );
    }
    checkVerwischungsfaktoren();
    changeBildanzeige(false);
    // The playlist starts while the splash message is still shown and the constructor flag is
    // still true.
    if (isPlaylisteBeiStartAutomatischAbspielen()  ) {
      setRunPlayliste(true);
      callRun();
    }
    fGUI.deleteSplashMeldung();
    setImConstructor( false );
    long ende = System.currentTimeMillis();
    // Elapsed time is end minus start. For example, start 1000 and end 1850 give 850 ms.
    measureGUICreation(
        		  "## "
    		  + new Time(ende).toString()
    		  	  + " "
    		  	  + Texte.get("Ende") 
    		  	  + " Constructor: "
    		  	  + Texte.get("Zeit")
    		  	  + " (ms): "
    		  + (ende-start)
    );
  }

  /**
   * Builds the tabs, picks the selected tab, records the mode and shows the properties frame. The
   * frame is only packed when no stored values exist.
   */
  void add_EigenschaftenTabbedPane() {
      // Clearing first means that repeated calls, such as after switching expert mode, do not
      // duplicate tabs.
      get_EigenschaftenTabbedPane().removeAll();
      // No page gets more than ten components. The expert application case fills Ansicht 1, 2 and
      // 3, Optionen 1 and 2, Bilder 1/2 and Ausgabe to exactly ten. GridLayout with a fixed row
      // count derives the columns from the number of components, so an eleventh component would
      // open a second column.
      int maxEintraege = 10;
      JPanel ansicht1JPanel = new JPanel(new GridLayout(maxEintraege, 1, 5, 5));
      ansicht1JPanel.add(getRasterCheckBox());
      ansicht1JPanel.add(getAlleVorigenTeilschritteAnzeigenCheckBox());
      ansicht1JPanel.add(getAlleVorigenTeilschritteEinerBewegungAnzeigenCheckBox());
      ansicht1JPanel.add(getAlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBox());
      
      ansicht1JPanel.add(getVorigeTeilschritteNurTextAnzeigenCheckBox());
      ansicht1JPanel.add(getGewichtCheckBox());
      ansicht1JPanel.add(getHaendeNichtAnzeigenCheckBox());
      ansicht1JPanel.add(getKopfNichtAnzeigenCheckBox());
      ansicht1JPanel.add(getSchulterNichtAnzeigenCheckBox());
      ansicht1JPanel.add(getHuefteNichtAnzeigenCheckBox());
      get_EigenschaftenTabbedPane().addTab(
          Texte.get("Ansicht") + " 1/3", null, ansicht1JPanel,
          Texte.get("Ansicht") + " 1 " + Texte.get("von") + " 3");
      JPanel ansicht2JPanel = new JPanel(new GridLayout(maxEintraege, 1, 5, 5));
      ansicht2JPanel.add(getReaktionAufNichtAnzeigenCheckBox());
      ansicht2JPanel.add(getKonterNichtAnzeigenCheckBox());
      ansicht2JPanel.add(getMakkiNichtAnzeigenCheckBox());
      ansicht2JPanel.add(getSogiNichtAnzeigenCheckBox());
      ansicht2JPanel.add(getBemerkungNichtAnzeigenCheckBox());
      ansicht2JPanel.add(getAngreiferAnzeigenCheckBox());
      ansicht2JPanel.add(getBeschreibungInaktiverAngreiferZeigenCheckBox());
      ansicht2JPanel.add(getDauerLinksZeigenCheckBox());
      ansicht2JPanel.add(getDauerNichtAnzeigenCheckBox());
      if (isExpertenmodus()) {      
      // Expert mode adds a tenth entry to this page, which otherwise holds nine.
      ansicht2JPanel.add(getSchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBox());
      }
      get_EigenschaftenTabbedPane().addTab(
          Texte.get("Ansicht") + " 2/3", null, ansicht2JPanel,
          Texte.get("Ansicht") + " 2 " + Texte.get("von") + " 3");      
      JPanel ansicht3JPanel = new JPanel(new GridLayout(maxEintraege, 1, 5, 5));
      ansicht3JPanel.add(getRandPanel());
      ansicht3JPanel.add(getTitelundBewegungInZeichnungAnzeigenCheckBox());
      ansicht3JPanel.add(getGroesseTitelInZeichnungPanel());
      ansicht3JPanel.add(getFussAmBodenBeiMovingPanel());  
      // In non-expert mode this page holds seven entries instead of ten.
      if (isExpertenmodus()) {
      ansicht3JPanel.add(getHaendeAlsOffeneHandAnzeigenCheckBox());
      ansicht3JPanel.add(getZeigeKurveCheckBox());
      ansicht3JPanel.add(getZeigeNummerCheckBox());
      }
      ansicht3JPanel.add(getAspectPanel());
      ansicht3JPanel.add(getNichtAlsFilmAbspielenCheckBox());
      ansicht3JPanel.add(getBilderProSekundePanel());
      get_EigenschaftenTabbedPane().addTab(
          Texte.get("Ansicht") + " 3/3", null, ansicht3JPanel,
          Texte.get("Ansicht") + " 3 " + Texte.get("von") + " 3");
      JPanel playlisteJPanel = new JPanel(new GridLayout(maxEintraege, 1, 5, 5));
      playlisteJPanel.add(getWartePlaylisteWechselPanel());
      playlisteJPanel.add(getPlaylisteEndlosAbspielenCheckBox());
      playlisteJPanel.add(getZufaelligDrehenCheckBox());
      playlisteJPanel.add(getPlaylisteZufaelligAbspielenCheckBox());
      if (isExpertenmodus()) {
      playlisteJPanel.add(getInfoBeiPlaylisteWechselNichtAnzeigenCheckBox());
      }
      if (is_Applikation()) {
          playlisteJPanel.add(getPlaylisteBeiStartAutomatischAbspielenCheckBox());
          playlisteJPanel.add(getPlaylisteBeiVollbildInToolbarCheckBox());
      }
      // A Swing component can sit in only one container at a time. The Zeige-Playliste button is
      // placed on both the Playliste and Hilfe pages, each time through
      // makeJButtonCopyFromAbstractButton, rather than adding one component instance twice.
      playlisteJPanel.add(FGUI.makeJButtonCopyFromAbstractButton(getZeigePlaylisteButton1(), true));
      get_EigenschaftenTabbedPane().addTab(Texte.get("Playliste"), null,
          playlisteJPanel, Texte.get("Playlisteinstellungen"));
      JPanel optionen1JPanel = new JPanel(new GridLayout(maxEintraege, 1, 5, 5));
      optionen1JPanel.add(getEndlosAbspielenCheckBox());
      optionen1JPanel.add(getAbschnitteAnzeigenCheckBox());
      if (isExpertenmodus()) {
      optionen1JPanel.add( getDauerNichtVerwendenCheckBox() );
      optionen1JPanel.add( getKennzeichnungUrsprungCheckBox() );
      }
      if (is_Applikation()) {
          optionen1JPanel.add( getEingebauteSchritteLastUsedMerkenCheckBox() );
          
          if (isExpertenmodus()) {
          optionen1JPanel.add(getBewegungNrMerkenCheckBox());
          optionen1JPanel.add( getTrennzeichenPanel());
          }
      }
      if (isExpertenmodus()) {
          optionen1JPanel.add(get_ZeilenTextAreaPanel());
          optionen1JPanel.add(get_TextareaZeilenUmbrechenCheckBox());
          optionen1JPanel.add(getWartezeitZeichnenPanel());
      } else {
          // The minimum-text-area panel sits here only outside expert mode. In expert mode it
          // moves to Optionen 2/2.
          optionen1JPanel.add(getMindestTextBereichPanel());
      }
      
      // The " 1/2" suffix is added only in expert mode, when the Optionen 2/2 page below exists.
      get_EigenschaftenTabbedPane().addTab(
          Texte.get("Optionen")
              + (isExpertenmodus()
                  ? " 1/2"
                  : ""), null, optionen1JPanel,
          Texte.get("Optionen")
              + (isExpertenmodus()
                  ? (" 1 " + Texte.get("von") + " 2")
                  : ""));
      if (isExpertenmodus()) {
      JPanel optionen2JPanel = new JPanel(new GridLayout(maxEintraege, 1, 5, 5));
      optionen2JPanel.add(getBewegungenAusgewaehltCheckBox());      
      // The selection check box is enabled each time the expert page is built, whatever state it
      // was left in.
      if ( !getBewegungenAusgewaehltCheckBox().isEnabled()) {
          getBewegungenAusgewaehltCheckBox().setEnabled(true);
      }
      // The from and to sliders are reset, added and enabled only while a movement selection is
      // active.
      if (isBewegungenAusgewaehlt() ) {
          resetBewegungAuswahlVon();    
          optionen2JPanel.add( getBewegungAuswahlVonPanel());
          getBewegungAuswahlVonSlider().setEnabled(true);
      resetBewegungAuswahlBis();
      optionen2JPanel.add( getBewegungAuswahlBisPanel());
      getBewegungAuswahlBisSlider().setEnabled(true);
      optionen2JPanel.add(getBewegungenAuswahlFesteAnzahlCheckBox());
      // The count shown is to minus from. For example, from 3 and to 10 append "Anzahl_Bewegungen:
      // 7" to the base text.
      getBewegungenAuswahlFesteAnzahlCheckBox().setText( getBewegungenAuswahlFesteAnzahlCheckBoxText() + " - " + Texte.get("Anzahl_Bewegungen") + ": " + (getBewegungAuswahlBis() - getBewegungAuswahlVon()));      
      }
      optionen2JPanel.add(getMindestTextBereichPanel());
      optionen2JPanel.add(get_MsgLevelPanel());
      optionen2JPanel.add( getDateiInStandardApplikationOeffnenCheckBox());     
      optionen2JPanel.add( getErstellungGUIElementeTracenCheckBox());    
      optionen2JPanel.add( getCheckBoxAlsToggleButtonCheckBox());
      if (is_Applikation()) {
          optionen2JPanel.add( getHtmlIncludePanel());
      }
      get_EigenschaftenTabbedPane().addTab(
          Texte.get("Optionen")
              + " 2/2", null,
          optionen2JPanel,
          Texte.get("Optionen")
              + (" 2 " + Texte.get("von") + " 2"));
      }
      // Bilder 1/2 and Ausgabe need both expert mode and the application. Bilder 2/2 needs only
      // expert mode, and its " 2/2" suffix appears only when page 1 exists.
      if (isExpertenmodus()) {        
          if (is_Applikation()) {
      JPanel bilder1JPanel = new JPanel(new GridLayout(maxEintraege, 1, 5, 5));
      bilder1JPanel.add(getFussabdruckPanel());
      bilder1JPanel.add(getFussballenPanel());
      bilder1JPanel.add(getFussInDerLuftPanel());
      bilder1JPanel.add(getKopfPanel());
      bilder1JPanel.add(getFaustPanel());
      bilder1JPanel.add(getHandPanel());
      bilder1JPanel.add(getFaustabwehrPanel());
      bilder1JPanel.add(getShinaiabwehrPanel());
      bilder1JPanel.add(getMaximaleAnzahlBilderHandBeiStandbildPanel());
      bilder1JPanel.add(getMaximaleAnzahlBilderHandBeiMovingPanel());
      
      get_EigenschaftenTabbedPane().addTab(Texte.get("BildFunktionen") + " 1/2",
          null, bilder1JPanel,
          Texte.get("BildFunktionen") + " "+Texte.get("fuer")+" "+Texte.get("Fussabdruck")+", etc.");
          }
      JPanel bilder2JPanel = new JPanel(new GridLayout(maxEintraege, 1, 5, 5));
      bilder2JPanel.add(getVerwischungsfaktor1Panel());
      bilder2JPanel.add(getVerwischungsfaktor2Panel());
      bilder2JPanel.add(getVerwischungsfaktor3Panel());
      bilder2JPanel.add(getVerwischungsfaktor4Panel());
      bilder2JPanel.add(getVerwischungsfaktor5Panel());
      bilder2JPanel.add(getVerwischungsfaktor6Panel());
      bilder2JPanel.add(FGUI.makeJButton(
          getReloadIcon(), 
          Texte.get("Verwischungsfaktoren_reset"),
          getResetSlidersEinstellungenAL()));
      get_EigenschaftenTabbedPane().addTab(
          Texte.get("BildFunktionen")
              + (is_Applikation() 
                      ? " 2/2" : ""),   null, bilder2JPanel,
          Texte.get("BildFunktionen") + " "+Texte.get("fuer")+" "+Texte.get("Verwischungsfaktoren"));
          
           
           if (is_Applikation()) {
               JPanel ausgabeJPanel = new JPanel(new GridLayout(maxEintraege, 1, 5, 5));
          ausgabeJPanel.add(getVerzeichnisPanel());
          ausgabeJPanel.add(getErzeugeBildOptionalDrehenCheckBox());
          ausgabeJPanel.add(getBildTypPanel());          
          ausgabeJPanel.add(getErzeugeBilderFuerBildschirmshowLfdNrCheckBox());
          ausgabeJPanel.add(getNameBilderFuerBildschirmshowPanel());
          ausgabeJPanel.add(getAnzahlStellenBilderFuerBildschirmshowPanel());
          ausgabeJPanel.add(getErzeugenBilderFuerBildschirmshowButton());
          ausgabeJPanel.add(getBilderFuerBildschirmshowButton());
          ausgabeJPanel.add(getHoeheBilderFuerBildschirmshowPanel());
          ausgabeJPanel.add(getResetFenstergroesseButton());
          get_EigenschaftenTabbedPane().addTab(Texte.get("Ausgabe"), null, ausgabeJPanel,
          Texte.get("Einstellungen_fuer_Ausgabe_der_erzeugten_Dateien"));
           }
      }
      // Hilfe is always the last tab. Its index is 5 outside expert mode, 9 for the expert
      // application and 7 for the expert applet.
      JPanel hilfeJPanel = new JPanel(new GridLayout(maxEintraege, 1, 5, 5));
      hilfeJPanel.add(FGUI.makeJButtonCopyFromAbstractButton(getHilfeButton(), true));
      hilfeJPanel.add(FGUI.makeJButtonCopyFromAbstractButton(getZeigeSchrittfolgeButton1(), true));
      hilfeJPanel.add(FGUI.makeJButtonCopyFromAbstractButton(getZeigePlaylisteButton1(), true));
      hilfeJPanel.add(FGUI.makeJButtonCopyFromAbstractButton(getUeberMenuItem(), false));
      
      if (is_Applikation()) {
          hilfeJPanel.add(getWartezeitInfotextePanel());
      }
      get_EigenschaftenTabbedPane().addTab(
          Texte.get("Hilfe")
          , null, hilfeJPanel,
          Texte.get("Hilfe")
              + " "+Texte.get("und")+" "+ Texte.get("Ueber"));
      // gewaehlten Reiter an die geaenderte Anzahl der Reiter nach Wechsel des Expertenmodus anpassen
      int tabbedPaneSelectedIndex = get_EigenschaftenTabbedPaneSelectedIndex();
      // Indices 0 to 4 (Ansicht 1-3, Playliste, Optionen 1) are the same in both layouts. Only a
      // higher index needs remapping, and only when the mode used for the last build differs from
      // the current one.
      if (is_EigenschaftenExpertenmodus() != isExpertenmodus() 
      		  && ( tabbedPaneSelectedIndex > 4)   ){
          // Leaving expert mode: Optionen 2/2 at index 5 maps to Optionen at 4, and in both modes
          // Hilfe (9 or 7) maps to 5. Any picture or output tab falls back to 0.
          if (is_EigenschaftenExpertenmodus()) {
              if (     ( is_Applikation() && ( tabbedPaneSelectedIndex == 5))
                  ||   ( is_Applet() && ( tabbedPaneSelectedIndex == 5))) {
                  tabbedPaneSelectedIndex = 4;
              } else if (    ( is_Applikation() && (tabbedPaneSelectedIndex == 9))
                      ||   ( is_Applet() && (tabbedPaneSelectedIndex == 7))  ) {
                  tabbedPaneSelectedIndex = 5;
              } else {
                  tabbedPaneSelectedIndex = 0;
              }
          } else
              if (tabbedPaneSelectedIndex == 5) {
                  tabbedPaneSelectedIndex = 
                      is_Applikation()
                          ? 9 : 7;
              } 
      }
      // Applies only an index that is above 0 and inside the new tab count. Index 0 is not applied
      // here.
      if ((tabbedPaneSelectedIndex > 0) && (tabbedPaneSelectedIndex < get_EigenschaftenTabbedPane().getTabCount())) {
          get_EigenschaftenTabbedPane().setSelectedIndex(tabbedPaneSelectedIndex);
      }
      // Records the mode these tabs were built for, so the next call can detect a change of expert
      // mode.
      set_EigenschaftenExpertenmodus( isExpertenmodus());
      get_EigenschaftenPanel().add(get_EigenschaftenTabbedPane());
      // Called only for its side effect, before the frame is packed and shown.
      get_EigenschaftenFrame();
      
      // Pack only when no stored properties values exist. Otherwise the frame keeps its existing
      // size.
      if (! is_EigenschaftenWerteVorhanden()) {
  		get_EigenschaftenFrame().pack();
      }
      
      get_EigenschaftenFrame().setVisible(true);
      get_EigenschaftenFrame().repaint();
  }

}

package de.dorrira.jfi.Taekwondo;

import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FProt;
import java.awt.Frame;
import java.sql.Time;
import javax.swing.JApplet;
import javax.swing.SwingUtilities;

public class HyongPlayer extends JApplet {


  ZeichnenBewegung zeichnen = null;

  /**
   * Rebuilds the menus and toolbar for expert or normal mode. Both branches clear the menus with
   * removeAll before adding items, so calling this again adds no duplicates. Many items are added
   * only when running as an application and not as an applet.
   */
  void changeExpertenmodus(boolean showSplash) {
    long start = System.currentTimeMillis();
    measureGUICreation("## " + new Time(start).toString() + " Start changeExpertenmodus: " + (is_Applikation() ? Texte.get("Applikation") : "Applet") + ", "
                       + Texte.get("Expertenmodus") + ":" + isExpertenmodus() + ", " + Texte.get("Vollbild") + ":" + isVollbild());
    setModus(isExpertenmodus() ? 'E' : 'N');
    resetSpeed();
    if (isExpertenmodus()) {
      FGUI fGUI = FGUI.instance();
      // The splash message appears only the first time expert mode is switched on.
      if (showSplash && !isWiederholterExpertenmodus()) {
        fGUI.showSplashMeldung(Texte.get("Umschalten_in_Expertenmodus") + "!");
      }
      if (!isWiederholterExpertenmodus()) {
        setWiederholterExpertenmodus(true);
      }
      getMenueDatei().removeAll();
      if (is_Applikation()) {
        getMenueDatei().add(getDateiMenuItem());
        getMenueDatei().add(getPlaylisteMenuItem());
        getMenueDatei().addSeparator();
        getMenueDatei().add(getVerzeichnisMenuItem());
        getMenueDatei().add(getFussabdruckMenuItem());
        getMenueDatei().add(getFussballenMenuItem());
        getMenueDatei().add(getFussInDerLuftMenuItem());
        getMenueDatei().add(getKopfMenuItem());
        getMenueDatei().add(getFaustMenuItem());
        getMenueDatei().add(getHandMenuItem());
        getMenueDatei().add(getFaustabwehrMenuItem());
        getMenueDatei().add(getShinaiabwehrMenuItem());
      }
      getMenueDatei().addSeparator();
      getMenueDatei().add(get_EigenschaftenMenuItem());
      if (is_Applikation()) {
        getMenueDatei().addSeparator();
        getMenueDatei().add(getEndeMenuItem());
      }
      getMenueBearbeiten().removeAll();
      getMenueBearbeiten().setVisible(true);
      if (is_Applikation()) {
        getMenueBearbeiten().add(getCopySteuerdateiMenuItem());
        getMenueBearbeiten().add(getCopyBeschreibungMenuItem());
        getMenueBearbeiten().addSeparator();
        getMenueBearbeiten().add(getCopyBildMenuItem());
        getMenueBearbeiten().add(getSpeichernBildMenuItem());
        getMenueBearbeiten().add(getErzeugenHTMLBeschreibungMenuItem());
        getMenueBearbeiten().add(getErzeugenHTMLBeschreibungMitDetailsMenuItem());
        getMenueBearbeiten().add(getErzeugenHTMLBeschreibungFuerPlaylisteMenuItem());
        getMenueBearbeiten().add(getErzeugenHTMLBeschreibungFuerPlaylisteMitDetailsMenuItem());
        getMenueBearbeiten().add(getHtmlIncludeMenuItem());
        getMenueBearbeiten().addSeparator();
        getMenueBearbeiten().add(getCopyOutputMenuItem());
      }
      getMenueBearbeiten().add(getClearOutputMenuItem());
      // The Ansicht menu is never cleared; these items are added here and removed one by one in
      // the normal-mode branch. The exists checks there keep removal from creating items that were
      // never built.
      getMenueAnsicht().add(getSchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBoxMenuItem());
      getMenueAnsicht().add(getZeigeNummerCheckBoxMenuItem());
      getMenueAnsicht().add(getZeigeKurveCheckBoxMenuItem());
      getMenueOptionen().removeAll();
      getMenueOptionen().add(getEndlosAbspielenMenuItem());
      getMenueOptionen().add(getAbschnitteAnzeigenMenuItem());
      getMenueOptionen().add(getDauerNichtVerwendenCheckBoxMenuItem());
      getMenueOptionen().addSeparator();
      getMenueOptionen().add(getPlaylisteEndlosAbspielenMenuItem());
      getMenueOptionen().add(getZufaelligDrehenCheckBoxMenuItem());
      getMenueOptionen().add(getPlaylisteZufaelligAbspielenMenuItem());
      getMenueOptionen().add(getInfoBeiPlaylisteWechselNichtAnzeigenCheckBoxMenuItem());
      if (is_Applikation()) {
        getMenueOptionen().add(getPlaylisteBeiStartAutomatischAbspielenCheckBoxMenuItem());
      }
      getMenueOptionen().addSeparator();
      getMenueOptionen().add(getKennzeichnungUrsprungCheckBoxMenuItem());
      getMenueOptionen().addSeparator();
      getMenueOptionen().add(getBewegungenAusgewaehltMenuItem());
      getMenueOptionen().addSeparator();
      getMenueOptionen().add(getNichtAlsFilmAbspielenMenuItem());
      if (is_Applikation()) {
        getMenueOptionen().addSeparator();
        getMenueOptionen().add(getEingebauteSchritteLastUsedMerkenMenuItem());
        getMenueExtras().add(get_SpeichernEinstellungenMenuItem());
      }
      changeToolBar();
      // In full-screen mode the panels are not rebuilt and the split pane is not repainted.
      if (!isVollbild()) {
        changeAllPanel();
        getSplitpane().repaint();
      }
      if (showSplash) {
        fGUI.deleteSplashMeldung();
      }
      // Applies the Look and Feel and the language texts to the new menu items.
      changeLookAndFeel();
    } else {
      // A running selection of movements is turned off. The check box click is used when the box
      // exists, so its listeners run; without the box only the flag is reset.
      if (isBewegungenAusgewaehlt()) {
        if (existsBewegungenAusgewaehltCheckBox()) {
          getBewegungenAusgewaehltCheckBox().doClick();
        } else {
          setBewegungenAusgewaehlt(false);
        }
      }
      getMenueDatei().removeAll();
      getMenueDatei().add(get_EigenschaftenMenuItem());
      if (is_Applikation()) {
        getMenueDatei().addSeparator();
        getMenueDatei().add(getEndeMenuItem());
      }
      getMenueBearbeiten().removeAll();
      if (is_Applikation()) {
        getMenueBearbeiten().setVisible(true);
        getMenueBearbeiten().add(getCopyBeschreibungMenuItem());
        getMenueBearbeiten().addSeparator();
        getMenueBearbeiten().add(getCopyBildMenuItem());
      } else {
        getMenueBearbeiten().setVisible(false);
      }
      if (existsSchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBoxMenuItem()) {
        getMenueAnsicht().remove(getSchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBoxMenuItem());
      }
      if (existsZeigeNummerCheckBoxMenuItem()) {
        getMenueAnsicht().remove(getZeigeNummerCheckBoxMenuItem());
      }
      if (existsZeigeKurveCheckBoxMenuItem()) {
        getMenueAnsicht().remove(getZeigeKurveCheckBoxMenuItem());
      }
      getMenueOptionen().removeAll();
      getMenueOptionen().add(getEndlosAbspielenMenuItem());
      getMenueOptionen().add(getAbschnitteAnzeigenMenuItem());
      getMenueOptionen().addSeparator();
      getMenueOptionen().add(getPlaylisteEndlosAbspielenMenuItem());
      getMenueOptionen().add(getZufaelligDrehenCheckBoxMenuItem());
      getMenueOptionen().add(getPlaylisteZufaelligAbspielenMenuItem());
      if (is_Applikation()) {
        getMenueOptionen().add(getPlaylisteBeiStartAutomatischAbspielenCheckBoxMenuItem());
      }
      getMenueOptionen().addSeparator();
      getMenueOptionen().add(getNichtAlsFilmAbspielenMenuItem());
      if (is_Applikation()) {
        getMenueOptionen().addSeparator();
        getMenueOptionen().add(getEingebauteSchritteLastUsedMerkenMenuItem());
      }
      // The settings item is removed from the Extras menu only when the save-image item exists.
      if (is_Applikation() && existsSpeichernBildMenuItem()) {
        getMenueExtras().remove(get_SpeichernEinstellungenMenuItem());
      }
      changeToolBar();
      if (!isVollbild()) {
        changeAllPanel();
        getSplitpane().repaint();
      }
      // Normal mode sets the protocol message level to 0.
      FProt.instance().setMsgLevel(0);
    }
    // While the constructor is still running, the control file is not reloaded. It is reloaded
    // only when a file name is set.
    if (!isImConstructor()) {
      if (getDatei().length() > 0) {
        reloadSteuerdatei();
      }
    }
    long ende = System.currentTimeMillis();
    measureGUICreation("## " + new Time(ende).toString() + " " + Texte.get("Ende") + " changeExpertenmodus: " + Texte.get("Zeit") + " (ms): " + (ende - start));
  }

  void changeLookAndFeel() {
    long start = System.currentTimeMillis();
    measureGUICreation("## " + new Time(start).toString() + " Start changeSprache: " + (is_Applikation() ? Texte.get("Applikation") : "Applet")
                       + ", " + Texte.get("Sprache") + ":" + Texte.getSprache() + ", " + Texte.get("Expertenmodus") + ":" + isExpertenmodus() + ", " + Texte.get("Vollbild") + ":" + isVollbild());
    // The width must be read before the component trees are updated, because updateComponentTreeUI
    // can change it and the ratio of old to new width rescales the columns further down.
    int BreiteTextArea_alt = get_TextArea().getWidth();
    for (int i = 0; i < Frame.getFrames().length; i++) {
      SwingUtilities.updateComponentTreeUI(Frame.getFrames()[i]);
    }
    // These selection components are updated on their own, apart from the frame loop, so that they
    // switch Look and Feel as well.
    SwingUtilities.updateComponentTreeUI(getAuswahlButton());
    SwingUtilities.updateComponentTreeUI(getAuswahlAlleCheckBoxMenuItem());
    SwingUtilities.updateComponentTreeUI(getAuswahlHyongsCheckBoxMenuItem());
    SwingUtilities.updateComponentTreeUI(getAuswahlIlboTaeryeonCheckBoxMenuItem());
    changeSprache();
    // Setting these to zero makes the drawing take new measures, since the font metrics may have
    // changed with the Look and Feel or the language.
    zeichnen.Breite1Spalte = 0;
    zeichnen.HoeheZeile = 0;
    int BreiteTextArea_neu = get_TextArea().getWidth();
    // Integer arithmetic runs before Math.round, so the result is already truncated. Example: 80
    // columns, old width 400, new width 500 gives 80*400/500 = 64 columns, which keeps the text
    // area's pixel width roughly the same after the Look and Feel changed the glyph size.
    if (BreiteTextArea_neu > 0) { // Schutz vor Division durch Null
      get_TextArea().setColumns(java.lang.Math.round(get_TextArea().getColumns() * BreiteTextArea_alt / BreiteTextArea_neu));
    }
    // The properties tab pane is taken out and added again so its tabs are rebuilt in the new
    // language and Look and Feel. The selected index is stored first so the same tab is shown
    // again afterwards.
    if (is_EigenschaftenAktiv()) {
      set_EigenschaftenTabbedPaneSelectedIndex(get_EigenschaftenTabbedPane().getSelectedIndex());
      get_EigenschaftenPanel().remove(get_EigenschaftenTabbedPane());
      add_EigenschaftenTabbedPane();
    }
    long ende = System.currentTimeMillis();
    measureGUICreation("## " + new Time(ende).toString() + " " + Texte.get("Ende") + " changeSprache: " + Texte.get("Zeit") + " (ms): " + (ende - start));
  }
}

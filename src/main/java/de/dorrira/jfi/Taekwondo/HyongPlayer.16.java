package de.dorrira.jfi.Taekwondo;
import de.dorrira.jfi.Uti.FString;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.image.AffineTransformOp;
import java.sql.Time;
import javax.swing.JApplet;

public class HyongPlayer extends JApplet {
  ZeichnenBewegung zeichnen = null;

  /**
   * Rebuilds the toolbar from scratch so the buttons follow the current mode, and logs the elapsed
   * time. The two branches differ only in when the step-sequence button is visible, which also
   * depends on is_Applikation in expert mode, and in where the separator before the exit button
   * goes.
   */
  private void changeToolBar()
  {
    long Start = System.currentTimeMillis();

    measureGUICreation("## " + new Time(Start).toString() + " Start changeToolBar: " + (is_Applikation()? Texte.get("Applikation") : "Applet") + ", " +  Texte.get("Expertenmodus") + ":" + isExpertenmodus() + ", " + Texte.get("Vollbild") + ":" + isVollbild());

    if (isExpertenmodus())
      {
      getToolBar().removeAll();
      getToolBar().add(getRunButton1());
      getToolBar().add(getRunPlaylisteButton1());
      getToolBar().addSeparator();
      getToolBar().add(getLangsamerButton1());
      getToolBar().add(getZumAnfangButton1());
      // The section back and forward buttons are only added when the current sequence has
      // sections, so the toolbar must be rebuilt after a new sequence is loaded.
      if (isSchrittfolgeHatAbschnitte())
        getToolBar().add(getAbschnittZurueckButton1());
      getToolBar().add(getRueckwaertsButton1());
      getToolBar().add(getRichtungButton1());
      getToolBar().add(getVorwaertsButton1());
      if (isSchrittfolgeHatAbschnitte())
        getToolBar().add(getAbschnittVorButton1());
      getToolBar().add(getZumEndeButton1());
      getToolBar().add(getSchnellerButton1());
      getToolBar().add(getZeigeSchrittfolgeButton1());
        getZeigeSchrittfolgeButton1().setVisible(is_Applikation() || isVollbild());
      getToolBar().add(getEingebauteSchritteToolBarComboBox());
      getToolBar().add(getZeigePlaylisteButton1());
        getZeigePlaylisteButton1().setVisible(isVollbild() || is_Applet());
      getToolBar().add(getPlaylisteToolBarComboBox());
        getPlaylisteToolBarComboBox().setVisible(isPlaylisteBeiVollbildInToolbar());
      getToolBar().addSeparator();
      getToolBar().add(getVollbildButton());
      getToolBar().add(get_EigenschaftenButton());
      getToolBar().add(getAuswahlSpracheButton());
      getToolBar().add(get_LookAndFeelButton());
      getToolBar().addSeparator();
      getToolBar().add(getListeZurueckButton());
      getToolBar().add(getListeVorButton());
      getToolBar().addSeparator();
      if (is_Applikation())
        getToolBar().add(getEndeButton());
      getToolBar().add(getHilfeButton());
      }
    else
      {
      getToolBar().removeAll();
      getToolBar().add(getRunButton1());
      getToolBar().add(getRunPlaylisteButton1());
      getToolBar().addSeparator();
      getToolBar().add(getLangsamerButton1());
      getToolBar().add(getZumAnfangButton1());
      if (isSchrittfolgeHatAbschnitte())
        getToolBar().add(getAbschnittZurueckButton1());
      getToolBar().add(getRueckwaertsButton1());
      getToolBar().add(getRichtungButton1());
      getToolBar().add(getVorwaertsButton1());
      if (isSchrittfolgeHatAbschnitte())
        getToolBar().add(getAbschnittVorButton1());
      getToolBar().add(getZumEndeButton1());
      getToolBar().add(getSchnellerButton1());
      getToolBar().add(getZeigeSchrittfolgeButton1());
        getZeigeSchrittfolgeButton1().setVisible(isVollbild() || is_Applet());
      getToolBar().add(getEingebauteSchritteToolBarComboBox());
      getToolBar().add(getZeigePlaylisteButton1());
        getZeigePlaylisteButton1().setVisible(isVollbild() || is_Applet());
      getToolBar().add(getPlaylisteToolBarComboBox());
        getPlaylisteToolBarComboBox().setVisible(isPlaylisteBeiVollbildInToolbar());
      getToolBar().addSeparator();
      getToolBar().add(getVollbildButton());
      getToolBar().add(get_EigenschaftenButton());
      getToolBar().add(getAuswahlSpracheButton());
      getToolBar().add(get_LookAndFeelButton());
      getToolBar().addSeparator();
      getToolBar().add(getListeZurueckButton());
      getToolBar().add(getListeVorButton());
      if (is_Applikation())
        {
        getToolBar().addSeparator();
        getToolBar().add(getEndeButton());
        }
      getToolBar().add(getHilfeButton());
      }

    long Ende = System.currentTimeMillis();

    measureGUICreation("## " + new Time(Ende).toString() + " " + Texte.get("Ende") + " changeToolBar: " + Texte.get("Zeit") + " (ms): " + (Ende - Start));
  }


  /**
   * Keeps the three "show previous sub-steps" options mutually exclusive and sets the slider to
   * match. The slider is -1 and enabled for "all", disabled for the per-movement and per-section
   * modes, and 0 and enabled when none of them is chosen.
   */
  void checkAnzeigeLetzteSchritte()
  {
    if (isAlleVorigenTeilschritteAnzeigen() || isAlleVorigenTeilschritteEinerBewegungAnzeigen() || isAlleVorigenTeilschritteEinesAbschnittesAnzeigen())
    {
      if (isAlleVorigenTeilschritteAnzeigen())
      {
        getLetzteSchritteSlider().setValue(-1);
        getLetzteSchritteSlider().setEnabled(true);
        if (existsAlleVorigenTeilschritteEinerBewegungAnzeigenCheckBox())
          setAlleVorigenTeilschritteEinerBewegungAnzeigen(handleCombinedAbstractButtonShort(getAlleVorigenTeilschritteEinerBewegungAnzeigenCheckBoxMenuItem(), getAlleVorigenTeilschritteEinerBewegungAnzeigenCheckBox()));
        else
          getAlleVorigenTeilschritteEinerBewegungAnzeigenCheckBoxMenuItem().setSelected(false);
        if (existsAlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBox())
          setAlleVorigenTeilschritteEinesAbschnittesAnzeigen(handleCombinedAbstractButtonShort(getAlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBoxMenuItem(), getAlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBox()));
        else
          getAlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBoxMenuItem().setSelected(false);
      }
      else
      {
        getLetzteSchritteSlider().setEnabled(false);
        if (existsAlleVorigenTeilschritteAnzeigenCheckBox())
          setAlleVorigenTeilschritteAnzeigen(handleCombinedAbstractButtonShort(getAlleVorigenTeilschritteAnzeigenCheckBoxMenuItem(), getAlleVorigenTeilschritteAnzeigenCheckBox()));
        else
          getAlleVorigenTeilschritteAnzeigenCheckBoxMenuItem().setSelected(false);
        if (isAlleVorigenTeilschritteEinerBewegungAnzeigen())
        {
          if (existsAlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBox())
            setAlleVorigenTeilschritteEinesAbschnittesAnzeigen(handleCombinedAbstractButtonShort(getAlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBoxMenuItem(), getAlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBox()));
          else
            getAlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBoxMenuItem().setSelected(false);
        }
        else
        {
          // Here the per-section mode is the active one, so the per-movement option is cleared.
          // Note that the guard checks the existence of the "all" check box.
          if (existsAlleVorigenTeilschritteAnzeigenCheckBox())
            setAlleVorigenTeilschritteEinerBewegungAnzeigen(handleCombinedAbstractButtonShort(getAlleVorigenTeilschritteEinerBewegungAnzeigenCheckBoxMenuItem(), getAlleVorigenTeilschritteEinerBewegungAnzeigenCheckBox()));
          else
            getAlleVorigenTeilschritteEinerBewegungAnzeigenCheckBoxMenuItem().setSelected(false);
        }
      }
    }
    else
    {
      getLetzteSchritteSlider().setValue(0);
      getLetzteSchritteSlider().setEnabled(true);
    }
  }

  /**
   * Rebuilds the list of built-in sequences from the category flags, fills the playlist, and
   * brings both combo boxes in line with that list.
   */
  void checkAuswahl()
  {
    // If no category is chosen, "all" is forced on so the selection can never end up empty.
    if (!isAuswahlAlle() && !isAuswahlHyongs() && !isAuswahlIlboTaeryeon())
    {
      setAuswahlAlle(true);
      if (existsAuswahlAlleCheckBoxMenuItem()) getAuswahlAlleCheckBoxMenuItem().setSelected(true);
    }

    String[] alle = getEingebauteSchritteAlle();
    String[] auswahl = new String[0];

    if (isAuswahlAlle())
    {
      auswahl = alle;
    }
    else
    {
      // With both filters active, the Hyong matches and the Taeryeon matches are appended one
      // after the other. A name containing both words would appear twice.
      if (isAuswahlHyongs())
        auswahl = FString.verbindenStringArray(auswahl, FString.includedStrings(alle, "Hyong", true));
      if (isAuswahlIlboTaeryeon())
        auswahl = FString.verbindenStringArray(auswahl, FString.includedStrings(alle, "Taeryeon", true));
    }

    setEingebauteSchritteAuswahl(auswahl);

    fuellenPlayliste();

    Object selectedObject = null;

    if (getEingebauteSchritteComboBox().getItemCount() != 0)
    {
      selectedObject = getEingebauteSchritteComboBox().getSelectedItem();

      getEingebauteSchritteComboBox().setSelectedIndex(-1);

      for (int i = 0; i < getEingebauteSchritteComboBox().getItemCount(); i++)
      {
        // Removing the item at i shifts the later items down, so i is decremented to look at the
        // item now at i again. Clearing the selection first keeps removals from firing selection
        // changes on a moving item.
        if (FString.findFirstString(auswahl, (String) getEingebauteSchritteComboBox().getItemAt(i), true) < 0)
        {
          getEingebauteSchritteComboBox().removeItemAt(i);
          i--;
        }
      }
    }

    // Items that stayed are kept and the whole selection is added again; the flags passed are
    // expected to skip duplicates. After that the old selection is restored if it still exists, or
    // else index 0 is chosen.
    getEingebauteSchritteComboBox().addStringItem(auswahl, true, false, true);

    if (selectedObject != null) getEingebauteSchritteComboBox().setSelectedItem(selectedObject);

    if (getEingebauteSchritteComboBox().getSelectedIndex() < 0)
      getEingebauteSchritteComboBox().setSelectedIndex(0);

    // The toolbar combo box gets the same pruning and refill as the main one. selectedObject is
    // overwritten here, so the main box's selection is not carried over.
    if (getEingebauteSchritteToolBarComboBox().getItemCount() != 0)
    {
      selectedObject = getEingebauteSchritteToolBarComboBox().getSelectedItem();

      getEingebauteSchritteToolBarComboBox().setSelectedIndex(-1);

      for (int i = 0; i < getEingebauteSchritteToolBarComboBox().getItemCount(); i++)
      {
        if (FString.findFirstString(auswahl, (String) getEingebauteSchritteToolBarComboBox().getItemAt(i), true) < 0)
        {
          getEingebauteSchritteToolBarComboBox().removeItemAt(i);
          i--;
        }
      }
    }

    getEingebauteSchritteToolBarComboBox().addStringItem(auswahl, true, false, true);

    if (selectedObject != null) getEingebauteSchritteToolBarComboBox().setSelectedItem(selectedObject);

    if (getEingebauteSchritteToolBarComboBox().getSelectedIndex() < 0)
      getEingebauteSchritteToolBarComboBox().setSelectedIndex(0);
  }

  private void checkAuswahlSprache()
  {
    // German wins over English, and Pfrontnerisch is the fallback, so exactly one language flag
    // ends up set. The chosen menu item is disabled so it cannot be deselected.
    if (isAuswahlDeutsch())
    {
      setAuswahlDeutsch(true);
      setAuswahlEnglisch(false);
      setAuswahlPfrontnerisch(false);
    }
    else if (isAuswahlEnglisch())
    {
      setAuswahlDeutsch(false);
      setAuswahlEnglisch(true);
      setAuswahlPfrontnerisch(false);
    }
    else
    {
      setAuswahlDeutsch(false);
      setAuswahlEnglisch(false);
      setAuswahlPfrontnerisch(true);
    }

    if (existsAuswahlDeutschCheckBoxMenuItem())
    {
      getAuswahlSpracheDeutschCheckBoxMenuItem().setSelected(isAuswahlDeutsch());
      getAuswahlSpracheDeutschCheckBoxMenuItem().setEnabled(!isAuswahlDeutsch());
    }
    if (existsAuswahlEnglischCheckBoxMenuItem())
    {
      getAuswahlSpracheEnglischCheckBoxMenuItem().setSelected(isAuswahlEnglisch());
      getAuswahlSpracheEnglischCheckBoxMenuItem().setEnabled(!isAuswahlEnglisch());
    }
    if (existsAuswahlPfrontnerischCheckBoxMenuItem())
    {
      getAuswahlSprachePfrontnerischCheckBoxMenuItem().setSelected(isAuswahlPfrontnerisch());
      getAuswahlSprachePfrontnerischCheckBoxMenuItem().setEnabled(!isAuswahlPfrontnerisch());
    }
  }

  private void checkPositionenFuerHaende(String[] zeile)
  {
      // Hand positions are flagged as present once any of columns 22, 23, 29 or 30 is non-empty.
      // Rows with 30 or fewer columns are skipped. Column 30 needs length greater than 30.
      if (!isSchrittfolgeHatPositionenFuerHaende())
        if (zeile.length > 30)
          if (zeile[22].length() + zeile[23].length() + zeile[29].length() + zeile[30].length() > 0)
            setSchrittfolgeHatPositionenFuerHaende(true);
  }

  /**
   * Rotates every step row of a sequence by getDrehenRichtung() degrees. This needs zeichnen to be
   * set, because its proportions are used when parsing each row.
   */
  private String[][] checkRichtung(String[][] zeile)
  {
    Schritt schritt = new Schritt();
    int drehWinkel = getDrehenRichtung();

    // A multiple of 360 degrees, including 0, leaves every row untouched and returns the same
    // array without parsing it.
    if (drehWinkel % 360 != 0)
    {
      AffineTransform affineTransform = new AffineTransform();

      // The rotation angle is negated and the pivot is the origin. For example, drehWinkel 90
      // turns the point (1, 0) into about (0, -1), while each direction field grows by 90.
      affineTransform.rotate(Math.toRadians(-drehWinkel), 0, 0);

      AffineTransformOp drehen = new AffineTransformOp(affineTransform, AffineTransformOp.TYPE_BILINEAR);

      Point2D.Float punktFuss = new Point2D.Float(0, 0);
      Point2D.Float punktSchulter = new Point2D.Float(0, 0);
      Point2D.Float punktHandLinks = new Point2D.Float(0, 0);
      Point2D.Float punktHandRechts = new Point2D.Float(0, 0);
      Point2D.Float punktHuefte = new Point2D.Float(0, 0);
      Point2D.Float stuetzPunkt = new Point2D.Float(0, 0);

      for (int i = 0; i < zeile.length; i++)
      {
        // The pivot is always the left foot, so every other body part is rebuilt from absolute
        // points: shoulder = foot + shoulder offset, hands and hip = shoulder + their offsets.
        // These are rotated, and the relative offsets are recomputed as differences of rotated
        // points.
        schritt.setValue(zeile[i], zeichnen.HuefteBreiteZuFussabdruckHoehe, zeichnen.FussabdruckBreiteZuHoehe);

        drehen.getPoint2D(new Point2D.Float(schritt.FussLinksPosX, schritt.FussLinksPosY), punktFuss);
        drehen.getPoint2D(new Point2D.Float(schritt.FussLinksPosX + schritt.SchulterRelFussLinksPosX, schritt.FussLinksPosY + schritt.SchulterRelFussLinksPosY), punktSchulter);
        drehen.getPoint2D(new Point2D.Float(schritt.FussLinksPosX + schritt.SchulterRelFussLinksPosX + schritt.HandLinksRelSchulterPosX, schritt.FussLinksPosY + schritt.SchulterRelFussLinksPosY + schritt.HandLinksRelSchulterPosY), punktHandLinks);
        drehen.getPoint2D(new Point2D.Float(schritt.FussLinksPosX + schritt.SchulterRelFussLinksPosX + schritt.HandRechtsRelSchulterPosX, schritt.FussLinksPosY + schritt.SchulterRelFussLinksPosY + schritt.HandRechtsRelSchulterPosY), punktHandRechts);
        drehen.getPoint2D(new Point2D.Float(schritt.FussLinksPosX + schritt.SchulterRelFussLinksPosX + schritt.HuefteRelSchulterPosX, schritt.FussLinksPosY + schritt.SchulterRelFussLinksPosY + schritt.HuefteRelSchulterPosY), punktHuefte);

        schritt.FussLinksPosX            = punktFuss.x;
        schritt.FussLinksPosY            = punktFuss.y;
        // Directions are only summed, never wrapped into 0..359. Repeated turns can therefore
        // leave values above 360 or below 0.
        schritt.FussLinksRichtung        += drehWinkel;

        schritt.SchulterRelFussLinksPosX = punktSchulter.x - punktFuss.x;
        schritt.SchulterRelFussLinksPosY = punktSchulter.y - punktFuss.y;
        schritt.SchulterRichtung         += drehWinkel;

        schritt.HandLinksRelSchulterPosX = punktHandLinks.x - punktSchulter.x;
        schritt.HandLinksRelSchulterPosY = punktHandLinks.y - punktSchulter.y;
        schritt.HandLinksRichtung        += drehWinkel;

        schritt.HandRechtsRelSchulterPosX = punktHandRechts.x - punktSchulter.x;
        schritt.HandRechtsRelSchulterPosY = punktHandRechts.y - punktSchulter.y;
        schritt.HandRechtsRichtung         += drehWinkel;
        schritt.KopfRichtung             += drehWinkel;

        schritt.HuefteRelSchulterPosX    = punktHuefte.x - punktSchulter.x;
        schritt.HuefteRelSchulterPosY    = punktHuefte.y - punktSchulter.y;
        schritt.HuefteRichtung           += drehWinkel;

        // The right foot is stored as an absolute position, not relative to the left foot, so it
        // is rotated on its own. Reusing punktFuss is fine because the left foot values were
        // already copied out.
        drehen.getPoint2D(new Point2D.Float(schritt.FussRechtsPosX, schritt.FussRechtsPosY), punktFuss);

        schritt.FussRechtsPosX     = punktFuss.x;
        schritt.FussRechtsPosY     = punktFuss.y;
        schritt.FussRechtsRichtung += drehWinkel;

        // Support points are treated as positions relative to the centre line and turned about the
        // origin like the feet. The one stuetzPunkt buffer is reused, so each result must be
        // copied out before the next call.
        drehen.getPoint2D(new Point2D.Float(schritt.StuetzpunktFussLinksRelMitteLiniePosX, schritt.StuetzpunktFussLinksRelMitteLiniePosY), stuetzPunkt);

        schritt.StuetzpunktFussLinksRelMitteLiniePosX = stuetzPunkt.x;
        schritt.StuetzpunktFussLinksRelMitteLiniePosY = stuetzPunkt.y;

        drehen.getPoint2D(new Point2D.Float(schritt.StuetzpunktFussRechtsRelMitteLiniePosX, schritt.StuetzpunktFussRechtsRelMitteLiniePosY), stuetzPunkt);

        schritt.StuetzpunktFussRechtsRelMitteLiniePosX = stuetzPunkt.x;
        schritt.StuetzpunktFussRechtsRelMitteLiniePosY = stuetzPunkt.y;

        drehen.getPoint2D(new Point2D.Float(schritt.StuetzpunktHandLinksRelMitteLiniePosX, schritt.StuetzpunktHandLinksRelMitteLiniePosY), stuetzPunkt);

        schritt.StuetzpunktHandLinksRelMitteLiniePosX = stuetzPunkt.x;
        schritt.StuetzpunktHandLinksRelMitteLiniePosY = stuetzPunkt.y;

        drehen.getPoint2D(new Point2D.Float(schritt.StuetzpunktHandRechtsRelMitteLiniePosX, schritt.StuetzpunktHandRechtsRelMitteLiniePosY), stuetzPunkt);

        schritt.StuetzpunktHandRechtsRelMitteLiniePosX = stuetzPunkt.x;
        schritt.StuetzpunktHandRechtsRelMitteLiniePosY = stuetzPunkt.y;

        drehen.getPoint2D(new Point2D.Float(schritt.StuetzpunktSchulterRelMitteLiniePosX, schritt.StuetzpunktSchulterRelMitteLiniePosY), stuetzPunkt);

        schritt.StuetzpunktSchulterRelMitteLiniePosX = stuetzPunkt.x;
        schritt.StuetzpunktSchulterRelMitteLiniePosY = stuetzPunkt.y;

        drehen.getPoint2D(new Point2D.Float(schritt.StuetzpunktHuefteRelMitteLiniePosX, schritt.StuetzpunktHuefteRelMitteLiniePosY), stuetzPunkt);

        schritt.StuetzpunktHuefteRelMitteLiniePosX = stuetzPunkt.x;
        schritt.StuetzpunktHuefteRelMitteLiniePosY = stuetzPunkt.y;

        // Only the columns from index 4 up to length minus 5 are overwritten. The leading and
        // trailing columns of each row keep their input values, and the array passed in is changed
        // in place and also returned.
        String[] zeileZW = schritt.toStringArray(false);

        // Nur die Felder ab Index 4 bis ohne die letzten 5 übernehmen
        for (int j = 4; j < zeileZW.length - 5; j++)
          zeile[i][j] = zeileZW[j]; // Daten schreiben
      }

      return zeile;
    }
    else
    {
      return zeile;
    }
  }

  /**
   * Any non-zero coordinate marks the sequence as having support points. The flag is never reset
   * here.
   */
  private void checkStuetzpunkt(float Stuetzpunkt)
  {
    if (Stuetzpunkt != 0) setSchrittfolgeHatStuetzpunkte(true);
  }

  private void checkStuetzpunkte(Schritt taekwondoSchritt)
  {
    // Each check is skipped once the flag is set, so the checks stop at the first non-zero support
    // coordinate.
    if (!isSchrittfolgeHatStuetzpunkte()) checkStuetzpunkt(taekwondoSchritt.StuetzpunktFussLinksRelMitteLiniePosX);
    if (!isSchrittfolgeHatStuetzpunkte()) checkStuetzpunkt(taekwondoSchritt.StuetzpunktFussLinksRelMitteLiniePosY);
    if (!isSchrittfolgeHatStuetzpunkte()) checkStuetzpunkt(taekwondoSchritt.StuetzpunktFussRechtsRelMitteLiniePosX);
    if (!isSchrittfolgeHatStuetzpunkte()) checkStuetzpunkt(taekwondoSchritt.StuetzpunktFussRechtsRelMitteLiniePosY);
    if (!isSchrittfolgeHatStuetzpunkte()) checkStuetzpunkt(taekwondoSchritt.StuetzpunktSchulterRelMitteLiniePosX);
    if (!isSchrittfolgeHatStuetzpunkte()) checkStuetzpunkt(taekwondoSchritt.StuetzpunktSchulterRelMitteLiniePosY);
    if (!isSchrittfolgeHatStuetzpunkte()) checkStuetzpunkt(taekwondoSchritt.StuetzpunktHandLinksRelMitteLiniePosX);
    if (!isSchrittfolgeHatStuetzpunkte()) checkStuetzpunkt(taekwondoSchritt.StuetzpunktHandLinksRelMitteLiniePosY);
    if (!isSchrittfolgeHatStuetzpunkte()) checkStuetzpunkt(taekwondoSchritt.StuetzpunktHandRechtsRelMitteLiniePosX);
    if (!isSchrittfolgeHatStuetzpunkte()) checkStuetzpunkt(taekwondoSchritt.StuetzpunktHandRechtsRelMitteLiniePosY);
    if (!isSchrittfolgeHatStuetzpunkte()) checkStuetzpunkt(taekwondoSchritt.StuetzpunktHuefteRelMitteLiniePosX);
    if (!isSchrittfolgeHatStuetzpunkte()) checkStuetzpunkt(taekwondoSchritt.StuetzpunktHuefteRelMitteLiniePosY);
  }

}

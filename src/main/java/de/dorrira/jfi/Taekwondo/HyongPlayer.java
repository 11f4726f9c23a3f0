package de.dorrira.jfi.Taekwondo;
import de.dorrira.jfi.Uti.FDatei;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import javax.swing.JApplet;
import javax.swing.JFileChooser;

public class HyongPlayer extends JApplet {

  private static final long                 serialVersionUID = 1L;

/**************************************************************************************************
 * Datei
 */
  private DateiAL                           DateiAL = null;

  /**
   * Listener for the Datei button. It opens a file chooser, adds the checked file to the Datei
   * box, and applies the selection. The other file listeners below follow the same pattern, each
   * with its own box, setter and chooser.
   */
  class DateiAL implements ActionListener {
    JFileChooser Auswahl = null;

    @Override
    public void actionPerformed(ActionEvent e) {
      // If the box already has an entry, the dialog opens there. JFileChooser uses the parent
      // folder when the path is a file and not a directory.
      if (getDateiComboBox().getSelectedIndex() >= 0) getAuswahl().setCurrentDirectory(new File((String) getDateiComboBox().getSelectedItem()));
      // Only an approved selection is checked and added to the box. A cancelled dialog leaves the
      // box as it was.
      if (getAuswahl().showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) getDateiComboBox().addStringItem(
          FDatei.checkDatei(getAuswahl().getSelectedFile().toString(), 'D', 'R', Texte.get("externe_Schrittfolge"), false, null), true);
      // This runs whether the dialog was approved or cancelled. After a cancel, the current
      // selection is applied again. An empty box sets nothing.
      if (getDateiComboBox().getSelectedIndex() >= 0) setDatei((String) getDateiComboBox().getSelectedItem());
    }

    /**
     * The chooser is created on first use and then reused, so it keeps the last folder between
     * calls. Only files can be selected.
     */
    JFileChooser getAuswahl() {
      if (Auswahl == null) {
        Auswahl = new JFileChooser();
        Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
        Auswahl.setApproveButtonText(Texte.get("Auswahl") + " " + Texte.get("externe_Schrittfolge"));
        traceGUICreation("GG GUI-Element JFileChooser fuer Datei erzeugt");
      }
      return Auswahl;
    }

    /**
     * Tells whether the chooser has been created yet, without creating it the way getAuswahl
     * would.
     */
    boolean existsFileChooser() {
      if (Auswahl != null) return true;
      return false;
    }

  }

/**************************************************************************************************
 * DrehenRichtungAnzahl
 */
  ZeichnenBewegung                          zeichnen                             = null;
  private DrehenRichtungAnzahlAL            DrehenRichtungAnzahlAL               = null;

  class DrehenRichtungAnzahlAL implements ActionListener {
    /**
     * "360" is handled separately in checkGrid. Every other entry is used as a divisor of 360.
     */
    final String[] Werte                  = { "360", "2", "4", "8", "12", "24", "36", "72" };
    /**
     * Index 4 selects "12" as the default number of directions, which is a 30 degree grid. The
     * index must stay within Werte.
     */
    private final int IndexDefaultWert    = 4;

    @Override
    public void actionPerformed(ActionEvent e) {
      // The selected item can be null while the box is being cleared and refilled, so the value is
      // only applied when there is one.
      if (getDrehenRichtungAnzahlComboBox().getSelectedItem() != null) {
        setWert((String) getDrehenRichtungAnzahlComboBox().getSelectedItem());
      }
    }

    /**
     * Parses the chosen count of turning directions and sets the slider grid to match. A value
     * that is not a number throws NumberFormatException. Every entry in Werte is a nonzero number,
     * so the division below cannot divide by zero.
     */
    void checkGrid(String selItem) {
      int Anzahl = Integer.parseInt(selItem);
      if (Anzahl == 360) {                                              // ein Spezialfall fuer die uneingeschraenkte Drehung
        // 360 means turning is not restricted. Snapping is switched off, and the 15 degree ticks
        // are only a visual scale.
        getDrehenRichtungSlider().setSnapToTicks(false);
        getDrehenRichtungSlider().setMinorTickSpacing(15);
      }
      else {
        getDrehenRichtungSlider().setSnapToTicks(true);
        // Integer division gives the step in degrees between allowed directions. For example 8
        // gives 45, 12 gives 30, 24 gives 15 and 72 gives 5. With snapping on, the slider only
        // stops on these steps.
        getDrehenRichtungSlider().setMinorTickSpacing(360 / Anzahl);
      }
      }

    /**
     * Sets the default value and also applies its slider grid through setWert.
     */
    void setDefaultWert() {
      setWert(Werte[IndexDefaultWert]);
    }

    /**
     * Rebuilds the list with the given value as the first entry, followed by all standard values.
     * The chosen value therefore appears twice in the list. Clearing the box can leave it without
     * a selection, which is why actionPerformed checks for null first.
     */
    private void setWert(String selItem) {
      getDrehenRichtungAnzahlComboBox().removeAllItems();
      getDrehenRichtungAnzahlComboBox().addItem(selItem);
      getDrehenRichtungAnzahlComboBox().addStringItem(Werte, false, false);
      checkGrid(selItem);
    }

  }

/**************************************************************************************************
 * Playliste
 */
  private PlaylisteAL                       PlaylisteAL = null;

  class PlaylisteAL implements ActionListener {
    JFileChooser Auswahl = null;

    @Override
    public void actionPerformed(ActionEvent e) {
      if (getPlaylisteComboBox().getSelectedIndex() >= 0) getAuswahl().setCurrentDirectory(new File((String) getPlaylisteComboBox().getSelectedItem()));
      // Unlike Datei, the label passed to checkDatei here is the fixed text "Datei" and not an
      // entry from Texte.
      if (getAuswahl().showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) getPlaylisteComboBox()
          .addStringItem(FDatei.checkDatei(getAuswahl().getSelectedFile().toString(), 'D', 'R', "Datei", false, null), true);
      if (getPlaylisteComboBox().getSelectedIndex() >= 0) setPlayliste((String) getPlaylisteComboBox().getSelectedItem());
    }

    JFileChooser getAuswahl() {
      if (Auswahl == null) {
        Auswahl = new JFileChooser();
        Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
        Auswahl.setApproveButtonText(Texte.get("Auswahl") + " " + Texte.get("Playliste"));
        traceGUICreation("GG GUI-Element JFileChooser fuer Playliste erzeugt");
      }
      return Auswahl;
    }

    boolean existsFileChooser() {
      if (Auswahl != null) return true;
      return false;
    }

  }

/**************************************************************************************************
 * Footprint / Fussabdruck
 */
  private FussabdruckAL                     FussabdruckAL = null;

  class FussabdruckAL implements ActionListener {
    JFileChooser Auswahl = null;

    @Override
    public void actionPerformed(ActionEvent e) {
      if (getFussabdruckComboBox().getSelectedIndex() >= 0) getAuswahl().setCurrentDirectory(new File((String) getFussabdruckComboBox().getSelectedItem()));
      if (getAuswahl().showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) getFussabdruckComboBox().addStringItem(
          FDatei.checkDatei(getAuswahl().getSelectedFile().toString(), 'D', 'R', "Footprint", false, null), true);
      if (getFussabdruckComboBox().getSelectedIndex() >= 0) setFussabdruck((String) getFussabdruckComboBox().getSelectedItem());
    }

    JFileChooser getAuswahl() {
      if (Auswahl == null) {
        Auswahl = new JFileChooser();
        Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
        Auswahl.setApproveButtonText(Texte.get("Auswahl") + " " + Texte.get("Fussabdruck"));
        traceGUICreation("GG GUI-Element JFileChooser fuer Fussabdruck erzeugt");
      }
      return Auswahl;
    }

    boolean existsFileChooser() {
      if (Auswahl != null) return true;
      return false;
    }

  }

/**************************************************************************************************
 * Fussballen
 */
  private FussballenAL                      FussballenAL = null;

  class FussballenAL implements ActionListener {
    JFileChooser Auswahl = null;

    @Override
    public void actionPerformed(ActionEvent e) {
      if (getFussballenComboBox().getSelectedIndex() >= 0) getAuswahl().setCurrentDirectory(new File((String) getFussballenComboBox().getSelectedItem()));
      if (getAuswahl().showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) getFussballenComboBox().addStringItem(
          FDatei.checkDatei(getAuswahl().getSelectedFile().toString(), 'D', 'R', "Fussballen", false, null), true);
      if (getFussballenComboBox().getSelectedIndex() >= 0) setFussballen((String) getFussballenComboBox().getSelectedItem());
    }

    JFileChooser getAuswahl() {
      if (Auswahl == null) {
        Auswahl = new JFileChooser();
        Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
        Auswahl.setApproveButtonText(Texte.get("Auswahl") + " " + Texte.get("Fussballen"));
        traceGUICreation("GG GUI-Element JFileChooser fuer Fussballen erzeugt");
      }
      return Auswahl;
    }

    boolean existsFileChooser() {
      if (Auswahl != null) return true;
      return false;
    }

  }

/**************************************************************************************************
 * FussInDerLuft
 */
  private FussInDerLuftAL                   FussInDerLuftAL = null;

  class FussInDerLuftAL implements ActionListener {
    JFileChooser Auswahl = null;

    @Override
    public void actionPerformed(ActionEvent e) {
      if (getFussInDerLuftComboBox().getSelectedIndex() >= 0) getAuswahl().setCurrentDirectory(new File((String) getFussInDerLuftComboBox().getSelectedItem()));
      if (getAuswahl().showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) getFussInDerLuftComboBox().addStringItem(
          FDatei.checkDatei(getAuswahl().getSelectedFile().toString(), 'D', 'R', "FussInDerLuft", false, null), true);
      if (getFussInDerLuftComboBox().getSelectedIndex() >= 0) setFussInDerLuft((String) getFussInDerLuftComboBox().getSelectedItem());
    }

    JFileChooser getAuswahl() {
      if (Auswahl == null) {
        Auswahl = new JFileChooser();
        Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
        Auswahl.setApproveButtonText(Texte.get("Auswahl") + " " + Texte.get("Fuss_in_der_Luft"));
        traceGUICreation("GG GUI-Element JFileChooser fuer FussInDerLuft erzeugt");
      }
      return Auswahl;
    }

    boolean existsFileChooser() {
      if (Auswahl != null) return true;
      return false;
    }

  }

/**************************************************************************************************
 * Kopf
 */
  private KopfAL                            KopfAL = null;

  class KopfAL implements ActionListener {
    JFileChooser Auswahl = null;

    @Override
    public void actionPerformed(ActionEvent e) {
      if (getKopfComboBox().getSelectedIndex() >= 0) getAuswahl().setCurrentDirectory(new File((String) getKopfComboBox().getSelectedItem()));
      if (getAuswahl().showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) getKopfComboBox().addStringItem(
          FDatei.checkDatei(getAuswahl().getSelectedFile().toString(), 'D', 'R', "Kopf", false, null), true);
      if (getKopfComboBox().getSelectedIndex() >= 0) setKopf((String) getKopfComboBox().getSelectedItem());
    }

    JFileChooser getAuswahl() {
      if (Auswahl == null) {
        Auswahl = new JFileChooser();
        Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
        Auswahl.setApproveButtonText(Texte.get("Auswahl") + " " + Texte.get("Kopf"));
        traceGUICreation("GG GUI-Element JFileChooser fuer Kopf erzeugt");
      }
      return Auswahl;
    }

    boolean existsFileChooser() {
      if (Auswahl != null) return true;
      return false;
    }

  }

/**************************************************************************************************
 * Faust
 */
  private FaustAL                           FaustAL = null;

  class FaustAL implements ActionListener {
    JFileChooser Auswahl = null;

    @Override
    public void actionPerformed(ActionEvent e) {
      if (getFaustComboBox().getSelectedIndex() >= 0) getAuswahl().setCurrentDirectory(new File((String) getFaustComboBox().getSelectedItem()));
      // Faust, Hand and Faustabwehr files are checked with checkDateienFuerQuader instead of
      // FDatei.checkDatei.
      if (getAuswahl().showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) getFaustComboBox().addStringItem(
          checkDateienFuerQuader(getAuswahl().getSelectedFile().toString(), "Faust"), true);
      if (getFaustComboBox().getSelectedIndex() >= 0) setFaust((String) getFaustComboBox().getSelectedItem());
    }

    JFileChooser getAuswahl() {
      if (Auswahl == null) {
        Auswahl = new JFileChooser();
        Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
        Auswahl.setApproveButtonText(Texte.get("Auswahl") + " " + Texte.get("Faust"));
        traceGUICreation("GG GUI-Element JFileChooser fuer Faust erzeugt");
      }
      return Auswahl;
    }

    boolean existsFileChooser() {
      if (Auswahl != null) return true;
      return false;
    }

  }

/**************************************************************************************************
 * Hand
 */
  private HandAL                            HandAL = null;

  class HandAL implements ActionListener {
    JFileChooser Auswahl = null;

    @Override
    public void actionPerformed(ActionEvent e) {
      if (getHandComboBox().getSelectedIndex() >= 0) getAuswahl().setCurrentDirectory(new File((String) getHandComboBox().getSelectedItem()));
      // Checked with checkDateienFuerQuader, the same as Faust.
      if (getAuswahl().showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) getHandComboBox().addStringItem(
          checkDateienFuerQuader(getAuswahl().getSelectedFile().toString(), "Hand"), true);
      if (getHandComboBox().getSelectedIndex() >= 0) setHand((String) getHandComboBox().getSelectedItem());
    }

    JFileChooser getAuswahl() {
      if (Auswahl == null) {
        Auswahl = new JFileChooser();
        Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
        Auswahl.setApproveButtonText(Texte.get("Auswahl") + " " + Texte.get("Hand"));
        traceGUICreation("GG GUI-Element JFileChooser fuer Hand erzeugt");
      }
      return Auswahl;
    }

    boolean existsFileChooser() {
      if (Auswahl != null) return true;
      return false;
    }

  }

/**************************************************************************************************
 * Faustabwehr
 */
  private FaustabwehrAL                     FaustabwehrAL = null;

  class FaustabwehrAL implements ActionListener {
    JFileChooser Auswahl = null;

    @Override
    public void actionPerformed(ActionEvent e) {
      if (getFaustabwehrComboBox().getSelectedIndex() >= 0) getAuswahl().setCurrentDirectory(new File((String) getFaustabwehrComboBox().getSelectedItem()));
      // Checked with checkDateienFuerQuader, the same as Faust.
      if (getAuswahl().showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) getFaustabwehrComboBox().addStringItem(
          checkDateienFuerQuader(getAuswahl().getSelectedFile().toString(), "Faustabwehr"), true);
      if (getFaustabwehrComboBox().getSelectedIndex() >= 0) setFaustabwehr((String) getFaustabwehrComboBox().getSelectedItem());
    }

    JFileChooser getAuswahl() {
      if (Auswahl == null) {
        Auswahl = new JFileChooser();
        Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
        Auswahl.setApproveButtonText(Texte.get("Auswahl") + " " + Texte.get("Faustabwehr"));
        traceGUICreation("GG GUI-Element JFileChooser fuer Faustabwehr erzeugt");
      }
      return Auswahl;
    }

    boolean existsFileChooser() {
      if (Auswahl != null) return true;
      return false;
    }

  }

/**************************************************************************************************
 * HtmlInclude
 */
  private HtmlIncludeAL                     HtmlIncludeAL = null;

  class HtmlIncludeAL implements ActionListener {
    JFileChooser Auswahl = null;

    @Override
    public void actionPerformed(ActionEvent e) {
      if (getHtmlIncludeComboBox().getSelectedIndex() >= 0) getAuswahl().setCurrentDirectory(new File((String) getHtmlIncludeComboBox().getSelectedItem()));
      if (getAuswahl().showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) getHtmlIncludeComboBox().addStringItem(
          FDatei.checkDatei(getAuswahl().getSelectedFile().toString(), 'D', 'R', Texte.get("HtmlInclude"), false, null), true);
      if (getHtmlIncludeComboBox().getSelectedIndex() >= 0) setHtmlInclude((String) getHtmlIncludeComboBox().getSelectedItem());
    }

    JFileChooser getAuswahl() {
      if (Auswahl == null) {
        Auswahl = new JFileChooser();
        Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
        Auswahl.setApproveButtonText(Texte.get("Auswahl") + " " + Texte.get("HtmlInclude"));
        traceGUICreation("GG GUI-Element JFileChooser fuer HtmlInclude erzeugt");
      }
      return Auswahl;
    }

    boolean existsFileChooser() {
      if (Auswahl != null) return true;
      return false;
    }

  }

/**************************************************************************************************
 * Aspect
 */
  private AspectAL                          AspectAL;

  class AspectAL implements ActionListener {
    final String[] Werte                  = { "keine", "4:3", "16:9", "3:2", "2:1", "1:1", "5:4", "6:5", "7:6", "8:7", "9:8", "10:9" };
    /**
     * Index 0 selects "keine" as the default aspect.
     */
    private final int IndexDefaultWert    = 0;

    @Override
    public void actionPerformed(ActionEvent e) {
      // Skipped when there is no selection, for example while setWert clears the box. Otherwise
      // the aspect is stored, the view is rescaled, and zeichnen is repainted. zeichnen must
      // already exist at this point.
      if (getAspectComboBox().getSelectedItem() != null) {
        setAspect((String) getAspectComboBox().getSelectedItem());
        skalieren();
        zeichnen.Breite++;
        zeichnen.repaint();
      }
    }

    void setDefaultWert() {
      setWert(Werte[IndexDefaultWert]);
    }

    /**
     * Same rebuild as for the turning count: the chosen value comes first, then all of Werte.
     * Unlike that case, no grid is applied here. The aspect itself is set in actionPerformed.
     */
    private void setWert(String selItem) {
      getAspectComboBox().removeAllItems();
      getAspectComboBox().addItem(selItem);
      getAspectComboBox().addStringItem(Werte, false, false);
    }

  }

/**************************************************************************************************
 * AnzahlStellenBilderFuerBildschirmshow
 */
  private AnzahlStellenBilderFuerBildschirmshowAL AnzahlStellenBilderFuerBildschirmshowAL;

  class AnzahlStellenBilderFuerBildschirmshowAL implements ActionListener {
    final String[] Werte                  = { "3", "4", "5", "6" };
    /**
     * Index 1 selects "4" as the default.
     */
    private final int IndexDefaultWert    = 1;

    @Override
    public void actionPerformed(ActionEvent e) {
      // Same order as for the aspect: store the value, rescale, then repaint zeichnen.
      if (getAnzahlStellenBilderFuerBildschirmshowComboBox().getSelectedItem() != null) {
        setAnzahlStellenBilderFuerBildschirmshow((String) getAnzahlStellenBilderFuerBildschirmshowComboBox().getSelectedItem());
        skalieren();
        zeichnen.Breite++;
        zeichnen.repaint();
      }
    }

    void setDefaultWert() {
      setWert(Werte[IndexDefaultWert]);
    }

    /**
     * Same rebuild as above: the chosen value comes first, then all of Werte.
     */
    private void setWert(String selItem) {
      getAnzahlStellenBilderFuerBildschirmshowComboBox().removeAllItems();
      getAnzahlStellenBilderFuerBildschirmshowComboBox().addItem(selItem);
      getAnzahlStellenBilderFuerBildschirmshowComboBox().addStringItem(Werte, false, false);
    }

  }

}

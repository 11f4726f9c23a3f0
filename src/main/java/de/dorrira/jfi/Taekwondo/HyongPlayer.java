package de.dorrira.jfi.Taekwondo;
import de.dorrira.jfi.Uti.FDatei;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import javax.swing.JApplet;
import javax.swing.JFileChooser;
import de.dorrira.jfi.Uti.FMath;
import de.dorrira.jfi.Uti.Quader;
import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.awt.image.ImageFilter;
import java.awt.image.RGBImageFilter;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.RowFilter;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import de.dorrira.jfi.Uti.FBild;
import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FString;
import java.awt.Desktop;
import java.io.IOException;
import java.text.NumberFormat;
import de.dorrira.jfi.Uti.FGUI;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.geom.QuadCurve2D;
import javax.swing.table.TableCellRenderer;
import de.dorrira.jfi.Uti.FProt;
import java.awt.Graphics;
import javax.swing.JSplitPane;
import javax.swing.RowFilter.ComparisonType;
import de.dorrira.jfi.Uti.Futi;
import java.awt.Image;
import java.awt.geom.Ellipse2D;
import java.awt.image.FilteredImageSource;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FJComboBoxStoreBlankLine;
import de.dorrira.jfi.Uti.FJTextArea;
import de.dorrira.jfi.Uti.FLookAndFeel;
import java.awt.Shape;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import java.awt.GridLayout;
import java.sql.Time;
import javax.swing.UIManager;
import java.awt.Frame;
import javax.swing.SwingUtilities;
import java.awt.image.AffineTransformOp;
import java.awt.Container;
import javax.swing.JWindow;
import javax.swing.SwingWorker;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import javax.swing.BoxLayout;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import java.awt.FlowLayout;
import javax.swing.JComponent;
import javax.imageio.ImageIO;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import de.dorrira.jfi.Uti.FGregorianCalendar;
import de.dorrira.jfi.Uti.FJTable;
import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import de.dorrira.jfi.Uti.TableCellLongTextRenderer;
import javax.swing.table.DefaultTableModel;
import java.util.Iterator;
import java.util.Set;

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

	/**
	 * Listener für die Drehrichtung einer Schrittfolge.
	 */
	private DrehenRichtungAnzahlAL DrehenRichtungAnzahlAL         = null;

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

	/**
	 * This field has the same name as its type. In an expression, the simple name refers to the
	 * field. Static members of the type are reached through the type name only where the name
	 * cannot be read as a variable.
	 */
	private AspectAL AspectAL;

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

	/**
	 * Listener für das Arbeitsverzeichnis.
	 */
	private VerzeichnisAL VerzeichnisAL               = null;

	/**
	 * Shinai-Abwehr.
	 */
	private ShinaiabwehrAL ShinaiabwehrAL                     = null;
	/**
	 * Change listener for SpeedSlider; the field has the same name as its type.
	 */
	private SpeedSliderCL SpeedSliderCL                             = null;
	/**
	 * Change listener for SchrittSlider; the field has the same name as its type.
	 */
	private SchrittSliderCL SchrittSliderCL                             = null;
	/**
	 * One listener field shared by the numbered Verwischungsfaktor sliders.
	 */
	private VerwischungsfaktorSliderCL VerwischungsfaktorSliderCL            = null;

  /**
   * Zeichnen der Schrittabfolge und des Textes dazu
   */
  class ZeichnenBewegung extends JPanel {
    /**
     * Holds the step being drawn. doSchritt reads every position and flag from it, so it must be
     * set before each call.
     */
    Schritt AktuellerSchritt = new Schritt();        // der aktuelle Schritt
    private boolean BewegungHatBemerkungen = false;  // hat diese Bewegung Bemerkungen
		// ==============================================================================================
		final DecimalFormat DauerFormatiert = new DecimalFormat();
    float HuefteBreiteZuHoehe = 2.5F;      // Verhältnis zwischen Hüftbreite und Hüfthöhe
    float SchulterBreiteZuFussabdruckHoehe = 1.74F;
    float SchulterBreiteZuHoehe = 4.0F;
		// ==============================================================================================
		int AngreiferNrMax = 0;
		// ==============================================================================================
		// G E Z E I C H N E T :    F a r b e n
		final Color FarbeHintergrund = Color.white;
		// ==============================================================================================
		int FussabdruckBreite = 42;
		// ==============================================================================================
		int FussabdruckHoehe = 100;
    int HuefteHoehe;  // Hüfthöhe
    int HuefteRundung = 15;               // Hüftrundung
		// ==============================================================================================
		private int ImageBreiteLinks;
    private int ImageBreiteRechts = 0;
    private int ImageHoeheLinks = 0;
    private int ImageHoeheRechts = 0;
    int Breite1Spalte = 0;  // Breite pro Spalte
    int HoeheZeile = 0;     // Höhe pro Zeile
		// ==============================================================================================
		volatile int PunkteIndex;
    Punkte[] aPunkte = null;    // Punkte je Angreifer (Index 0: kein Angreifer)
    /**
     * -1 means no step is selected yet. Code that reads Schritte.get(SchrittePos) needs it set to
     * a real index first.
     */
    volatile int SchrittePos = -1;   // Aktuelle Schrittposition
    int SchrittePosLetztesPaint = -1; // Schrittposition beim letzten Zeichnen
    /**
     * 100 * 1.74 = 174, so the shoulder is 174 pixels wide with the default footprint height.
     */
    int SchulterBreite = Math.round(this.FussabdruckHoehe * this.SchulterBreiteZuFussabdruckHoehe);  // Breite der Schulter
    int SchulterHoehe = Math.round(this.SchulterBreite / this.SchulterBreiteZuHoehe);  // Höhe der Schulter
    int SchulterRundung = 10;             // Schulterrundung
		// ==============================================================================================
		int letzteBewegung;
    int xMax = 0;
    int yMin = 0;
		// ==============================================================================================
		volatile ArrayList<Schritt> Schritte = new ArrayList<Schritt>();
    volatile ArrayList<Schritt> SchritteAngreifer = new ArrayList<Schritt>();
    volatile int[] AbschnitteTeilschritte = null;
    volatile int[] AbschnitteBewegung = null;
    private Quader AngreiferShinaiabwehrLinksQuader = null; // Helfer: um es zu Zeichnen
    private Quader ShinaiabwehrRechtsQuader = null; // Helfer: um es zu Zeichnen
    private Quader ShinaiabwehrLinksQuader = null; // Helfer: um es zu Zeichnen
    private Quader AngreiferShinaiabwehrRechtsQuader = null; // Helfer: um es zu Zeichnen
    private Quader FaustabwehrLinksQuader = null; // Helfer: um es zu Zeichnen
    private Quader FaustabwehrRechtsQuader = null; // Helfer: um es zu Zeichnen
    private Quader FaustLinksQuader = null; // Helfer: um es zu Zeichnen
    private Quader FaustRechtsQuader = null; // Helfer: um es zu Zeichnen
    volatile boolean painting = false;
    volatile long paintCount = 0;
    private boolean BewegungIstNeu = false; // hat diese Bewegung Neuigkeiten

    ZeichnenBewegung() {
      // Hüfte
      this.HuefteHoehe = Math.round(HuefteBreite / HuefteBreiteZuHoehe);
      // Angriffpositionen auf default setzen
      Schritt taekwondoSchritt = new Schritt();  // für Anzahl der Standardangriffe
      // Index 0 stands for "no attacker", so AngreiferNr can index aPunkte directly and needs one
      // more slot than there are attackers.
      this.aPunkte = new Punkte[taekwondoSchritt.Angreifer.length+1];  // +1, da Index 0 für keinen Angreifer steht
      // Every slot is filled so that doSchritt can read aPunkte[AngreiferNr] fields without its
      // own null check on the slot.
      for(int i=0;i<this.aPunkte.length;i++) this.aPunkte[i] = new Punkte();
      this.setBackground(FarbeHintergrund);  // die Hintergrundfarbe
      // Mindestgröße: fast die ganze Bildschirmbreite, ein Viertel der Bildschirmhöhe
      this.setMinimumSize(new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width - 10, Toolkit.getDefaultToolkit().getScreenSize().height / 4));
      // höchstens 1 Stelle nach Punkt
      this.DauerFormatiert.setMaximumFractionDigits(1);
      // mindestens 1 Stelle nach Punkt
      this.DauerFormatiert.setMinimumFractionDigits(1);
      // Must run after the panel's size and format are set, because it reads back into the
      // enclosing player. It also relies on the enclosing instance already existing.
      HyongPlayer.this.setGroesseTitelInZeichnung();
      getSchritteTable();
    }

    /**
     * prüfen ob diese Bewegung Bemerkungen hat
     */
    private void checkBewegungHatBemerkungen() {
      this.checkBewegungHatBemerkungen(false);
    }

    /**
     * prüfen ob diese Bewegung Bemerkungen hat
     *
     * @param alleZeilen alle Zeilen oder nur die aktuelle anschauen
     */
    private void checkBewegungHatBemerkungen(boolean alleZeilen) {
      int bemerkungLaenge = 0;
      for (int i = 0; i < this.Schritte.size(); i++) {
        // Without alleZeilen, SchrittePos must be a valid index into Schritte. All rows with the
        // same Nr as the current step count as one movement, so a remark on any row of that
        // movement counts.
        if (alleZeilen || this.Schritte.get(i).Nr == this.Schritte.get(this.SchrittePos).Nr) {
          bemerkungLaenge += this.Schritte.get(i).Bemerkung.length();
        }
      }
      // Only the total length is tested, so one non-empty Bemerkung in the chosen rows is enough.
      this.BewegungHatBemerkungen = bemerkungLaenge != 0;
    }

    /**
     * prüfen ob diese Bewegung Neuigkeiten hat
     */
    private void checkBewegungIstNeu() {
      this.checkBewegungIstNeu(false);
    }

    /**
     * prüfen ob diese Bewegung Neues hat
     *
     * @param alleZeilen alle Zeilen oder nur die aktuelle anschauen
     */
    private void checkBewegungIstNeu(boolean alleZeilen) {
      int neuLaenge = 0;
      for (int i = 0; i < this.Schritte.size(); i++) {
        // Uses the same grouping by Nr as checkBewegungHatBemerkungen, with the same need for a
        // valid SchrittePos.
        if (alleZeilen || this.Schritte.get(i).Nr == this.Schritte.get(this.SchrittePos).Nr) {
          neuLaenge += this.Schritte.get(i).NeuArt.length();
        }
      }
      this.BewegungIstNeu = neuLaenge != 0;
    }

    /**
     * Prüfung auf mögliche Überschneidung der String-Belegung
     *
     * @param check   das vorhandene aktuelle Rechteck
     * @param nrSpace die übrigen, nicht überschreibbaren Rechtecke
     * @param hoch    in y-Richtung statt in x-Richtung verschieben
     * @return das verschobene Rechteck
     */
    private Rectangle checkRechteck(Rectangle check, ArrayList<Rectangle> nrSpace, boolean hoch) {
      // Works on a copy, so the caller's rectangle is left unchanged. An empty nrSpace returns the
      // copy at its original position.
      Rectangle rechteck = new Rectangle(check);
      boolean ueberschneidung = false;
      // The search gives up after about three footprint heights of one-pixel shifts (300 with the
      // default height of 100), so with crowded rectangles the result may still overlap one of
      // them.
      int maxSuche = this.FussabdruckHoehe * 3;  // höchstens dreimal die Fußabdruckhöhe
      int anzahlSuche = 0;
      // Each pass checks the rectangles in order from the first. On the first overlap it shifts
      // one pixel and starts over, so a shift that clears one rectangle is checked again against
      // all the earlier ones.
      do {
        int i = 0;
        while (i < nrSpace.size()) {
          ueberschneidung = rechteck.intersects(nrSpace.get(i));
          if (!ueberschneidung) {
            // nächsten Eintrag ansehen
            i++;
            continue;
          }
          // um ein Pixel in y- bzw. x-Richtung verschieben
          if (hoch) rechteck.setLocation(rechteck.x, rechteck.y + 1);
          else rechteck.setLocation(rechteck.x + 1, rechteck.y);
          // es war ein Treffer, breche jetzt ab und suche von Vorn
          break;
        }
      } while (ueberschneidung && anzahlSuche++ <= maxSuche);
      return rechteck;
    }

    /**
     * Zeichnet den Schritt an der Position aktuellePos
     */
    private void doSchritt(Graphics2D g2d, int aktuellePos) {
      // AngreiferNr 0 is the performer; any positive number is one of the attackers.
      boolean isAngreifer = this.AktuellerSchritt.AngreiferNr > 0;

      // -------------- links, rechts ----------------

      // Fußpositionen in Pixel, relativ zum Nullpunkt und zum Drehpunkt
      int linksX = this.xNull + Math.round(this.AktuellerSchritt.FussLinksPosX * this.FussabdruckHoehe) - getDrehpunktRelativ();
      int linksY = this.yNull - Math.round(this.AktuellerSchritt.FussLinksPosY * this.FussabdruckHoehe) - getDrehpunktRelativ();
      int rechtsX = this.xNull + Math.round(this.AktuellerSchritt.FussRechtsPosX * this.FussabdruckHoehe) - getDrehpunktRelativ();
      int rechtsY = this.yNull - Math.round(this.AktuellerSchritt.FussRechtsPosY * this.FussabdruckHoehe) - getDrehpunktRelativ();

      // A foot is skipped only for the current step while moving, and only once its animated
      // points exist. The animation draws it then, and drawing it here too would show it twice.
      if (this.SchrittePos != aktuellePos || !HyongPlayer.this.is_Moving() || aPunkte[AktuellerSchritt.AngreiferNr].PunkteFussLinks == null) {
        zeichnenFuss(g2d, this.AktuellerSchritt.FussLinksArt, true, aktuellePos, linksX, linksY, this.AktuellerSchritt.FussLinksRichtung, this.AktuellerSchritt.FussLinksDrehen3DX, this.AktuellerSchritt.FussLinksDrehen3DY, false);
      }
      if (this.SchrittePos != aktuellePos || !HyongPlayer.this.is_Moving() || aPunkte[AktuellerSchritt.AngreiferNr].PunkteFussRechts == null) {
        zeichnenFuss(g2d, this.AktuellerSchritt.FussRechtsArt, false, aktuellePos, rechtsX, rechtsY, this.AktuellerSchritt.FussRechtsRichtung, this.AktuellerSchritt.FussRechtsDrehen3DX, this.AktuellerSchritt.FussRechtsDrehen3DY, false);
      }

      // -------------- aktueller Schritt: Hände, Hüfte, Schulter und Kopf ----------------
      if (this.SchrittePos == aktuellePos) {

        // -------------------- zeichnen Hände ---------------------
        if (!HyongPlayer.this.isHaendeNichtAnzeigen()) {
          boolean hatPosition = HyongPlayer.this.isSchrittfolgeHatPositionenFuerHaende();
          if (hatPosition) {

            // -------------- linke Hand ----------------
            // nur zeichnen, wenn keine Bewegung läuft oder noch keine Punkte berechnet sind
            if (!HyongPlayer.this.is_Moving() || aPunkte[AktuellerSchritt.AngreiferNr].PunkteHandLinks == null) {
              // linke Hand unten: vor der rechten Hand zeichnen
              if (!this.AktuellerSchritt.HandLinksOben) {
                // Hands are placed from the left foot plus the shoulder offset and the hand
                // offset. The right hand uses the left-foot and shoulder values as well, so both
                // hands share one body anchor.
                zeichnenHand(g2d, aktuellePos, this.AktuellerSchritt.HandLinksArt, true, this.AktuellerSchritt.FussLinksPosX, this.AktuellerSchritt.SchulterRelFussLinksPosX, this.AktuellerSchritt.HandLinksRelSchulterPosX, this.AktuellerSchritt.FussLinksPosY, this.AktuellerSchritt.SchulterRelFussLinksPosY, this.AktuellerSchritt.HandLinksRelSchulterPosY, this.AktuellerSchritt.HandLinksRichtung, this.AktuellerSchritt.HandLinksDrehen3DX, this.AktuellerSchritt.HandLinksDrehen3DY, isAngreifer);
              }
            }

            // -------------- rechte Hand ----------------
            // nur zeichnen, wenn keine Bewegung läuft oder noch keine Punkte berechnet sind
            if (!HyongPlayer.this.is_Moving() || aPunkte[AktuellerSchritt.AngreiferNr].PunkteHandRechts == null) {
              // The right hand always lies between the two possible left-hand passes, so the left
              // hand's HandLinksOben alone decides the stacking.
              zeichnenHand(g2d, aktuellePos, this.AktuellerSchritt.HandRechtsArt, false, this.AktuellerSchritt.FussLinksPosX, this.AktuellerSchritt.SchulterRelFussLinksPosX, this.AktuellerSchritt.HandRechtsRelSchulterPosX, this.AktuellerSchritt.FussLinksPosY, this.AktuellerSchritt.SchulterRelFussLinksPosY, this.AktuellerSchritt.HandRechtsRelSchulterPosY, this.AktuellerSchritt.HandRechtsRichtung, this.AktuellerSchritt.HandRechtsDrehen3DX, this.AktuellerSchritt.HandRechtsDrehen3DY, isAngreifer);
            }

            // -------------- linke Hand ----------------
            // nur zeichnen, wenn keine Bewegung läuft oder noch keine Punkte berechnet sind
            if (!HyongPlayer.this.is_Moving() || aPunkte[AktuellerSchritt.AngreiferNr].PunkteHandLinks == null) {
              // linke Hand oben: nach der rechten Hand zeichnen
              if (this.AktuellerSchritt.HandLinksOben) {
                zeichnenHand(g2d, aktuellePos, this.AktuellerSchritt.HandLinksArt, true, this.AktuellerSchritt.FussLinksPosX, this.AktuellerSchritt.SchulterRelFussLinksPosX, this.AktuellerSchritt.HandLinksRelSchulterPosX, this.AktuellerSchritt.FussLinksPosY, this.AktuellerSchritt.SchulterRelFussLinksPosY, this.AktuellerSchritt.HandLinksRelSchulterPosY, this.AktuellerSchritt.HandLinksRichtung, this.AktuellerSchritt.HandLinksDrehen3DX, this.AktuellerSchritt.HandLinksDrehen3DY, isAngreifer);
              }
            }
          }
        }

        if (!HyongPlayer.this.isHuefteNichtAnzeigen()) {

          // -------------- Hüfte ----------------
          // nur zeichnen, wenn keine Bewegung läuft oder noch keine Punkte berechnet sind
          if (!HyongPlayer.this.is_Moving() || aPunkte[AktuellerSchritt.AngreiferNr].PunkteHuefte == null) {
            // The hip and the shoulder follow the same rule as the hands. The static drawing is
            // used only when no motion is running or the animated points are missing.
            zeichnenHuefte(g2d, aktuellePos, this.AktuellerSchritt.FussLinksPosX, this.AktuellerSchritt.SchulterRelFussLinksPosX, this.AktuellerSchritt.HuefteRelSchulterPosX, this.AktuellerSchritt.FussLinksPosY, this.AktuellerSchritt.SchulterRelFussLinksPosY, this.AktuellerSchritt.HuefteRelSchulterPosY, this.AktuellerSchritt.HuefteRichtung, this.AktuellerSchritt.HuefteDrehen3DX, this.AktuellerSchritt.HuefteDrehen3DY);
          }

        }

        if (!HyongPlayer.this.isSchulterNichtAnzeigen()) {
          // -------------- Schulter ----------------
          // nur zeichnen, wenn keine Bewegung läuft oder noch keine Punkte berechnet sind
          if (!HyongPlayer.this.is_Moving() || aPunkte[AktuellerSchritt.AngreiferNr].PunkteSchulter == null) {
            zeichnenSchulterUndKopf(g2d, aktuellePos, this.AktuellerSchritt.FussLinksPosX, this.AktuellerSchritt.SchulterRelFussLinksPosX, this.AktuellerSchritt.FussLinksPosY, this.AktuellerSchritt.SchulterRelFussLinksPosY, this.AktuellerSchritt.SchulterRichtung, this.AktuellerSchritt.KopfRichtung, this.AktuellerSchritt.SchulterDrehen3DX, this.AktuellerSchritt.SchulterDrehen3DY);
          }
        }
      }

      // -------------- vorige Schritte (Ghosting) ----------------
      if (this.SchrittePos != aktuellePos) {
        if (HyongPlayer.this.isSchulterKopfHuefteHaendeZeigeLetzteBewegungen()) {
          // When earlier steps are to show only text, their hands, hip and shoulder are left out,
          // while their feet were still drawn above.
          if (!HyongPlayer.this.isVorigeTeilschritteNurTextAnzeigen()) {
            // -------------- linke Hand ghosting ----------------
            if (!HyongPlayer.this.isHaendeNichtAnzeigen() && HyongPlayer.this.isSchrittfolgeHatPositionenFuerHaende()) {
              // linke Hand unten: vor der rechten Hand zeichnen
              if (!this.AktuellerSchritt.HandLinksOben) {
                zeichnenHand(g2d, aktuellePos, this.AktuellerSchritt.HandLinksArt, true, this.AktuellerSchritt.FussLinksPosX, this.AktuellerSchritt.SchulterRelFussLinksPosX, this.AktuellerSchritt.HandLinksRelSchulterPosX, this.AktuellerSchritt.FussLinksPosY, this.AktuellerSchritt.SchulterRelFussLinksPosY, this.AktuellerSchritt.HandLinksRelSchulterPosY, this.AktuellerSchritt.HandLinksRichtung, this.AktuellerSchritt.HandLinksDrehen3DX, this.AktuellerSchritt.HandLinksDrehen3DY, isAngreifer);
              }
              // -------------- rechte Hand ghosting ----------------
              zeichnenHand(g2d, aktuellePos, this.AktuellerSchritt.HandRechtsArt, false, this.AktuellerSchritt.FussLinksPosX, this.AktuellerSchritt.SchulterRelFussLinksPosX, this.AktuellerSchritt.HandRechtsRelSchulterPosX, this.AktuellerSchritt.FussLinksPosY, this.AktuellerSchritt.SchulterRelFussLinksPosY, this.AktuellerSchritt.HandRechtsRelSchulterPosY, this.AktuellerSchritt.HandRechtsRichtung, this.AktuellerSchritt.HandRechtsDrehen3DX, this.AktuellerSchritt.HandRechtsDrehen3DY, isAngreifer);
              if (this.AktuellerSchritt.HandLinksOben) {
                // -------------- linke Hand ghosting ----------------
                zeichnenHand(g2d, aktuellePos, this.AktuellerSchritt.HandLinksArt, true, this.AktuellerSchritt.FussLinksPosX, this.AktuellerSchritt.SchulterRelFussLinksPosX, this.AktuellerSchritt.HandLinksRelSchulterPosX, this.AktuellerSchritt.FussLinksPosY, this.AktuellerSchritt.SchulterRelFussLinksPosY, this.AktuellerSchritt.HandLinksRelSchulterPosY, this.AktuellerSchritt.HandLinksRichtung, this.AktuellerSchritt.HandLinksDrehen3DX, this.AktuellerSchritt.HandLinksDrehen3DY, isAngreifer);
              }
            }

            if (!HyongPlayer.this.isHuefteNichtAnzeigen()) {
              // -------------- Hüfte ----------------
              zeichnenHuefte(g2d, aktuellePos, this.AktuellerSchritt.FussLinksPosX, this.AktuellerSchritt.SchulterRelFussLinksPosX, this.AktuellerSchritt.HuefteRelSchulterPosX, this.AktuellerSchritt.FussLinksPosY, this.AktuellerSchritt.SchulterRelFussLinksPosY, this.AktuellerSchritt.HuefteRelSchulterPosY, this.AktuellerSchritt.HuefteRichtung, this.AktuellerSchritt.HuefteDrehen3DX, this.AktuellerSchritt.HuefteDrehen3DY);
            }

            if (!HyongPlayer.this.isSchulterNichtAnzeigen()) {
              // -------------- Schulter ----------------
              zeichnenSchulterUndKopf(g2d, aktuellePos, this.AktuellerSchritt.FussLinksPosX, this.AktuellerSchritt.SchulterRelFussLinksPosX, this.AktuellerSchritt.FussLinksPosY, this.AktuellerSchritt.SchulterRelFussLinksPosY, this.AktuellerSchritt.SchulterRichtung, this.AktuellerSchritt.KopfRichtung, this.AktuellerSchritt.SchulterDrehen3DX, this.AktuellerSchritt.SchulterDrehen3DY);
            }
          }
        }
      }

      // Weights, attacker labels and motion curves are shown only for the current step at rest, so
      // they never sit on top of a running animation.
      if (this.SchrittePos == aktuellePos && !HyongPlayer.this.is_Moving()) {
        // -------------- links, rechts Gewicht ----------------
        if (HyongPlayer.this.isGewicht()) {
          // Weight is written for the performer and for active attackers. An inactive attacker
          // gets an attacker label instead.
          if (!isAngreifer || (isAngreifer && !this.AktuellerSchritt.AngreiferInaktiv)) {
            schreibenGewicht(g2d, true, linksX, linksY, this.AktuellerSchritt.FussLinksRichtung);
            schreibenGewicht(g2d, false, rechtsX, rechtsY, this.AktuellerSchritt.FussRechtsRichtung);
          }
        }

        // inaktiver Angreifer
        if (isAngreifer && this.AktuellerSchritt.AngreiferInaktiv) {
          // With a single attacker there is nothing to tell apart, so no label is written.
          if (this.AngreiferNrMax > 1) { // nur bei mehr als einem Angreifer
            schreibenAngreifer(g2d, true, linksX, linksY, this.AktuellerSchritt.FussLinksRichtung);
            schreibenAngreifer(g2d, false, rechtsX, rechtsY, this.AktuellerSchritt.FussRechtsRichtung);
          }
        }

        // Curves belong to the performer only; an attacker's current step never triggers them.
        if (HyongPlayer.this.isZeigeKurve() && !HyongPlayer.this.is_Moving() && !isAngreifer) {
          zeichnenBewegungskurven(g2d);
        } // if ZeigeKurve
      } // if SchrittePos

      // -------------- links, rechts Schrittnummer ----------------
      if (HyongPlayer.this.isZeigeNummer()) {
        // Step numbers are only worked out for earlier steps, so the current step's feet carry no
        // number.
        if (aktuellePos != this.SchrittePos) {
          kalkulierenZeigeNr(true, linksX, linksY);
          kalkulierenZeigeNr(false, rechtsX, rechtsY);
        }
      }
    }
 
		// ==============================================================================================
		String[] Beschreibung = null;
		String DauerGesamt = "0";
		String Ersteller = "";
		String Gespeichert = "";
		String LetzterUpdate = "";
		String QSDurch = "";
		String UebersichtsbildName = "";
		String UebersichtsbildTyp = "";
		// ==============================================================================================
		private static final long serialVersionUID = 1L;
		final String[] SchritteTableColumns = {"Pos", "AngreiferNr", "Bewegung", "Name Schrittfolge"};
		JTable SchritteTable = null;
		TableRowSorter<TableModel> SchritteTableSorter = null;
		TableModel SchritteTableModel = null;

		private boolean AbspielenVorwaerts = true;

		/**
		 * Starts equal to the play direction so that the first paint does not see a change of
		 * direction.
		 */
		private boolean AbspielenVorwaertsLetztesPaint = AbspielenVorwaerts;
		private boolean ErzeugenHTMLZeileRowSpan = false;
		private final ArrayList<Rectangle> ImageSpace = new ArrayList<Rectangle>();
		final ArrayList<RowFilter<Object, Object>> HauptHilfsFilter = new ArrayList<RowFilter<Object, Object>>(2);
		RowFilter<Object, Object> HauptFilter = null;
		// ==============================================================================================
		final ArrayList<RowFilter<Object, Object>> TableFilter = new ArrayList<RowFilter<Object, Object>>(2);
		final ArrayList<RowFilter<Object, Object>> AngreiferHilfsFilter = new ArrayList<RowFilter<Object, Object>>(2);
		RowFilter<Object, Object> AngreiferFilter = null;
		// ==============================================================================================
		private final ArrayList<Rectangle> NrSpace = new ArrayList<Rectangle>();
		private final ArrayList<String> NrText = new ArrayList<String>();
		// nicht helle Pixel werden rot eingefaerbt
		private final ImageFilter Filter = new RGBImageFilter() {
			{
				// The filter looks only at the colour value and never at x or y, so indexed images
				// may be filtered through their colour table instead of pixel by pixel.
				canFilterIndexColorModel = true;
			}

			@Override
			public int filterRGB(int x, int y, int rgb) {
				// Adds the three colour channels, so the sum runs from 0 to 765; only pixels whose
				// sum is above 550 count as bright and keep their colour.
				int g1 = ((rgb & 0xFF0000) >> 16) + ((rgb & 0x00FF00) >> 8) + ((rgb & 0x0000FF));
				// Darker pixels keep their alpha but become red: the red channel is the channel
				// sum clamped to 190..255, green and blue are fixed at 47. A pixel with sum 300
				// turns into red 255, green 47, blue 47.
				return g1 > 550 ? rgb : ((rgb & 0xFF000000) | (Math.max(190, Math.min(255, g1)) << 16 & 0x00FF0000) | (47 << 8 & 0x0000FF00) | (47 & 0x000000FF));
			}
		};
		// ==============================================================================================
		final private int AbstandText = 10; 
		int xMin = 0;
		final int yMax = 0;
		float DauerKumuliert = 0;
		float DauerProPunkt = 0;
		/**
		 * Footprint width relative to its height: with FussabdruckHoehe 100 this gives the width
		 * 42 set in FussabdruckBreite.
		 */
		float FussabdruckBreiteZuHoehe = 0.42f;
		float HuefteBreiteZuFussabdruckHoehe = 1.5f;
		float HuefteRundungZuBreite = 0.4f;
		float SchulterRundungZuBreite = 0.25f;
		float KopfHoeheZuSchulterBreite = .432f;
		private final float KopfBreiteZuHoehe = .8333f;
		private final float KopfVerschiebenInY = 0.45f;
		private float VerwischungsfaktorAbstand = 0.0f;
		// ==============================================================================================
		float yScaleFuss = 1.f;
		int Breite = 0;

		private Quader AngreiferFaustLinksQuader = null;
		private Quader AngreiferFaustRechtsQuader = null;
		private Quader AngreiferHandLinksQuader = null;
		private Quader AngreiferHandRechtsQuader = null;
		private Quader HandLinksQuader = null;
		private Quader HandZeichnen = null;
		private Quader HandRechtsQuader = null;
		private Quader AngreiferFaustabwehrLinksQuader = null;
		private Quader AngreiferFaustabwehrRechtsQuader = null;
		// ==============================================================================================
		float FaktorKopfSchnellerDrehenAlsSchulter = 0.f; 
		private int DrehpunktRelativ = 0;
      private long StartZeitms = 0L;

        /* Hintergrund-Farben */
        private final Color FarbeHintergrundDauer = Color.LIGHT_GRAY;
        /** Huefte */
        private final Color FarbeHuefte = Color.BLUE;
		private final Color FarbeHuefteLetzteSchritte = new Color(190, 190, 255);
		private final Color FarbeRaster = Color.LIGHT_GRAY;
        /** Schulter */
        private final Color FarbeSchulter = Color.BLACK;
		private final Color FarbeSchulterLetzteSchritte = Color.LIGHT_GRAY;
		private final Color FarbeTextAktuellerSchritt = Color.BLACK;
        
        /** Text-Farben der Angreifer-Daten */
        private final Color FarbeTextAngreifer = Color.RED;

        /** Text-Farben der Gewichts-Daten */
        private final Color FarbeTextGewicht = Color.BLACK;
		private final Color FarbeTextNummer = Color.BLACK;
		// G E Z E I C H N E T    Fonts

		// ==============================================================================================

		Font FontAngreifer = null; 
		private Font FontZeichnenSave = null;
		Font FontTitelBewegung = null;
		// ==============================================================================================
		private Color FarbeZeichnenSave = null;

		Font FontGewicht = null; 
		BufferedImage FussInDerLuftImage = null; 
    BufferedImage FussInDerLuftImageOrg =null; //     "                  in der Luft
		BufferedImage FussabdruckImage = null; 
    BufferedImage FussabdruckImageOrg=null; //    "                 Fußabdrucks von Oben
		BufferedImage FussballenImage = null; 
    BufferedImage FussballenImageOrg =null; //     "                  Fußballens            
		BufferedImage KopfImage = null;


    BufferedImage KopfImageOrg=null;        // Originalbild eines Kopfes von Oben
		// ==============================================================================================
		ImageIcon Uebersichtsbild = null;
		// ==============================================================================================
		private AffineTransform XformStandard = null;
		long startPainting = 0;
		int Hoehe = 0;
		/**
		 * Worked out once when the field is set up: 100 * 1.5 = 150. It is not worked out again if
		 * the footprint size changes later.
		 */
		int HuefteBreite = Math.round(FussabdruckHoehe*HuefteBreiteZuFussabdruckHoehe);
    
  /**
    * Erzeugt die Bilder einer Schrittfolge für eine Anzeige als "Bildschirmshow".
    * 
    * Entweder ein Bild je Teilschritt oder, beim Abspielen als Film, unter
    * Beachtung der Geschwindigkeit der Ausführung <BR> (Genauigkeit anhand
    * Bilder pro Sekunde) mit allen Bewegungszwischenpunkten
    */
  private void erzeugeBilderEinerSchrittfolgeFuerBildschirmschow(ArrayList<String> bilder)
    {
		final String pfad=getPfad(true,
                              true                              ,
                              true);
    String       bildName=""             ;

    bilder.add(Texte.get("Folgende_Bilder_wurden_fuer")+" >"+HyongPlayer.this.getNameSchrittfolge()+"< in >"+pfad+"< "+Texte.get("erstellt")+":");

		BufferedImage bufferedImage=getBufferedImage();
    Graphics2D        d2gSave          =bufferedImage.createGraphics();

    String             saveTitel=HyongPlayer.getTitel();
    String             ersterTeilTitel=HyongPlayer.getTitel(true);

    // The rotation is reset to 0 so that all show images are drawn in the same orientation.
    HyongPlayer.this.getDrehenRichtungSlider().setValue(0);
		d2gSave=bufferedImage.createGraphics();

		int                      lfdNr=    1                 ;
		final NumberFormat nf=NumberFormat.getInstance();
		nf.setGroupingUsed(false);
		// The number of digits comes from a setting string. A value that is not a number makes
		// parseInt throw NumberFormatException before any image is written.
		nf.setMinimumIntegerDigits(Integer.parseInt(HyongPlayer.this.getAnzahlStellenBilderFuerBildschirmshow()));
		final NumberFormat nf1=NumberFormat.getInstance();
		nf1.setGroupingUsed(false);
		nf1.setMinimumIntegerDigits(2);
		for(int i=0;i<Schritte.size();i++)
			{
      AktuellerSchritt=Schritte.get(i);
      SchrittePos=i;
			// The first step, and every step when not playing as a film, gets exactly one image.
			// Only later steps are split into movement frames, because they move away from a
			// previous position.
			if (i>0&&
          (!HyongPlayer.this.isNichtAlsFilmAbspielen()))
				{
				// The duration is read at SchrittePos, which was set to i just above, so it is the
				// duration of the step being drawn. With DauerNichtVerwenden the factor is applied
				// to 1.0 instead of the step's Dauer.
				final long warteZeitms=Math.round(HyongPlayer.this.getGeschwindigkeitsfaktor()*
                                          (  HyongPlayer.this.isDauerNichtVerwenden() ? 1.0f : HyongPlayer.this.zeichnen.Schritte.get(HyongPlayer.this.zeichnen.SchrittePos).Dauer));
				// The number of intermediate images follows the playing time, with at least 5. For
				// example, 25 images per second and 2000 ms give 50 images, while 100 ms gives 3,
				// which is raised to 5.
				final int schritte=Math.max(5,
                                    Math.round(HyongPlayer.this.getBilderProSekunde()*
                                               warteZeitms          /
                                               1000L                ));

				HyongPlayer.this.createBewegungspunkte(schritte);
				// If the first frame has no point arrays for any body part, the step is treated as
				// standing still and drawn without movement.
				if (HyongPlayer.this.zeichnen.aPunkte[0].PunkteFussLinks==null&&
            HyongPlayer.this.zeichnen.aPunkte[0].PunkteFussRechts==null&&
            HyongPlayer.this.zeichnen.aPunkte[0].PunkteHandLinks==null&&
            HyongPlayer.this.zeichnen.aPunkte[0].PunkteHandRechts==null&&
            HyongPlayer.this.zeichnen.aPunkte[0].PunkteSchulter  ==null&&
            HyongPlayer.this.zeichnen.aPunkte[0].PunkteHuefte    ==null)
          HyongPlayer.this.set_Moving(false);
        else
          HyongPlayer.this.set_Moving(true );

        // The loop counter is the field PunkteIndex itself, not a local variable, so it keeps the
        // last frame index after the loop.
        for(HyongPlayer.this.zeichnen.PunkteIndex=0;HyongPlayer.this.zeichnen.PunkteIndex<schritte;HyongPlayer.this.zeichnen.PunkteIndex++)
					{
					// The name is either a running number padded to the configured number of
					// digits, or the step number (two digits), the optional part letter and the
					// frame number starting at 1. For example, Nr 3, Teil "a", frame 1 gives
					// "...03_a_01".
					bildName=(HyongPlayer.this.isErzeugeBilderFuerBildschirmshowLfdNr() ? HyongPlayer.this.getNameBilderFuerBildschirmshow ()+"_"+nf.format(lfdNr++) : HyongPlayer.this.getNameKurzSchrittfolge ()+Texte.get("Teilschritt")+nf1.format(AktuellerSchritt.Nr)+(AktuellerSchritt.Teil.length()>0 ? "_"+AktuellerSchritt.Teil : "")+"_"+nf1.format(HyongPlayer.this.zeichnen.PunkteIndex+1));
					// The same image buffer is reused for every file, so it has to be cleared
					// before each drawing or the previous pose would remain visible.
					d2gSave.setColor(FarbeHintergrund                                        );
					d2gSave.fillRect(0,
                                   0,
                                   bufferedImage.getWidth(),
                                   bufferedImage.getHeight());
					paintGraphics2D(d2gSave);
					FBild.schreibenBufferedImage2File(bufferedImage,
                                            pfad+bildName        ,
                                            HyongPlayer.this.getBildTyp   ()      );
          bilder.add(bildName+"."+HyongPlayer.this.getBildTyp());
					HyongPlayer.setTitel  (ersterTeilTitel    +" "+Texte.get("Datei")+" >"+bildName+"."+HyongPlayer.this.getBildTyp()+"< in >"+pfad+"< "+Texte.get("erstellt"));
					}
				}
			else
				{
        // In this branch the name has no frame suffix because the step gets only one image.
        bildName=(HyongPlayer.this.isErzeugeBilderFuerBildschirmshowLfdNr() ? HyongPlayer.this.getNameBilderFuerBildschirmshow ()+"_"+nf.format(lfdNr++) : HyongPlayer.this.getNameKurzSchrittfolge ()+Texte.get("Teilschritt")+nf1.format(AktuellerSchritt.Nr)+(AktuellerSchritt.Teil.length()>0 ? "_"+AktuellerSchritt.Teil : ""));
				d2gSave.setColor(FarbeHintergrund                                        );
				d2gSave.fillRect(0,
                         0,
                         bufferedImage.getWidth(),
                         bufferedImage.getHeight());
				paintGraphics2D(d2gSave);
				FBild.schreibenBufferedImage2File(bufferedImage,
                                        pfad+bildName        ,
                                        HyongPlayer.this.getBildTyp   ()      );
        bilder.add(bildName+"."+HyongPlayer.this.getBildTyp());
				HyongPlayer.setTitel  (ersterTeilTitel    +" "+Texte.get("Datei")+" >"+bildName+"."+HyongPlayer.this.getBildTyp()+"< in >"+pfad+"< "+Texte.get("erstellt"));
				}
			}

    if (!HyongPlayer.this.isNichtAlsFilmAbspielen())
      {
    	// Zum Schluss: Endbild mehrfach abspeichern
	  	HyongPlayer.this.set_Moving(false);
	  	// The final pose is drawn once and then written getBilderProSekunde times, which holds the
	  	// end position for about one second when played.
	  	AktuellerSchritt=Schritte.get(Schritte.size()-1);
	    SchrittePos=Schritte.size()-1;
    	d2gSave.setColor(FarbeHintergrund                                        );
    	d2gSave.fillRect(0,
                       0,
                       bufferedImage.getWidth(),
                       bufferedImage.getHeight());
    	paintGraphics2D(d2gSave);
    	for(int i=1;i<=HyongPlayer.this.getBilderProSekunde();i++)
  	   {
         bildName=(HyongPlayer.this.isErzeugeBilderFuerBildschirmshowLfdNr() ? HyongPlayer.this.getNameBilderFuerBildschirmshow ()+"_"+nf.format(lfdNr++) : HyongPlayer.this.getNameKurzSchrittfolge ()+Texte.get("Teilschritt")+nf1.format(AktuellerSchritt.Nr)+(AktuellerSchritt.Teil.length()>0 ? "_"+AktuellerSchritt.Teil : "")+"_Ende_"+nf1.format(i));
         FBild.schreibenBufferedImage2File(bufferedImage,
                                           pfad+bildName        ,
                                           HyongPlayer.this.getBildTyp   ()      );
         bilder.add(bildName+"."+HyongPlayer.this.getBildTyp());
         HyongPlayer.setTitel  (ersterTeilTitel    +" "+Texte.get("Datei")+" >"+bildName+"."+HyongPlayer.this.getBildTyp()+"< in >"+pfad+"< "+Texte.get("erstellt"));
  	     }
    	}
    // The window title is overwritten with progress messages during the loop and is restored here.
    HyongPlayer.setTitel(saveTitel);
    }

	/**
	 * Erstellt in einem Verzeichnis eine HTML-Datei
	 * mit Beschreibung der Schritte und Teilschritte mit Bildern
	 */

  private void erzeugeHtmlBeschreibungEinerSchrittfolge(ArrayList<String> bilder)
    {
		final String pfad=getPfad();
		String bildName="";

    bilder.add(Texte.get("Folgende_Bilder_wurden_fuer")+" >"+HyongPlayer.this.getNameSchrittfolge()+"< in >"+pfad+"< "+Texte.get("erstellt")+":");

		final ArrayList<String> html=new ArrayList<>();

		String saveTitel=HyongPlayer.getTitel();
		String ersterTeilTitel=HyongPlayer.getTitel(true);

		html.add(    "<html>");
		html.add(    "<head>");
		html.add(    "<meta http-equiv=\"Content-Type\"");
		html.add(    "content=\"text/html; charset=iso-8859-1\">");
		html.add(    "<meta name=\"GENERATOR\" content=\"de.dorrira.jfi.HyongPlayer.jar (c) M.Beispiel\">");
		html.add(    "<title></title>");
		html.add(    "</head>");
		html.add(    "<body background=\"../../Symbole/Hintergrund.jpg\"  bgcolor=\"#FFFFFF\" link=\"#000000\" vlink=\"#000000\" alink=\"#000000\" lang=\"DE\">");

		// checkDatei returns an empty name when no include file is usable, and then nothing is
		// inserted.
		final String htmlIncludeFileName=FDatei.checkDatei(HyongPlayer.this.getHtmlInclude(),
                                                       'D',
                                                       'R',
                                                       "HtmlInclude");
		if (htmlIncludeFileName.length()>0)
			{
			final String[] htmlInclude=new FFile(htmlIncludeFileName).inhaltToStringArray();
			if (htmlInclude.length>0)
				{
				for(final String element:htmlInclude)
          html.add(element);
				}
			}

		html.add("<h1 align=\"center\">"+HyongPlayer.this.getNameSchrittfolge()+"</h1>");
		bildName=HyongPlayer.this.getNameKurzSchrittfolge()+"_"+Texte.get("Uebersicht");
		// The overview picture is written first, so the img tag below refers to an existing file.
		FBild.schreibenImage2File(Uebersichtsbild.getImage(),
                            pfad+bildName             ,
                            HyongPlayer.this.getBildTyp   ()           );
    bilder.add(bildName+"."+HyongPlayer.this.getBildTyp());
		HyongPlayer.setTitel  (ersterTeilTitel    +" "+Texte.get("Datei")+" >"+bildName+"."+HyongPlayer.this.getBildTyp()+"< in >"+pfad+"< "+Texte.get("erstellt"));

		html.add("<p align=\"center\"><img src=\""+bildName+"."+HyongPlayer.this.getBildTyp()+"\" </p>");
		html.add("<p>");

		// A blank description line closes the current paragraph and opens a new one. A null
		// Beschreibung throws NullPointerException.
		for(final String element:Beschreibung)
      {
		  if (element.trim().length()==0)
        html.add("</p><p>");
		  html.add(element);
	    }

		html.add("</p>");
		if (Ersteller.length()>0)
		  html.add("<p>"+Texte.get("HTMLerstellt"        )+":&nbsp;"+Ersteller   +"</p>");
    if (QSDurch.length()>0)
      html.add("<p>"+Texte.get("HTMLueberprueft"       )+":&nbsp;"+QSDurch     +"</p>");
    if (LetzterUpdate.length()>0)
      html.add("<p>"+Texte.get("Letzte_Aenderung_am")+":&nbsp;"+LetzterUpdate+"</p>");
    if (Gespeichert.length()>0)
      html.add("<p>"+Texte.get("Letzte_Speicherung_am")+":&nbsp;"+Gespeichert +"</p>");

		html.add("<h2>"+Texte.get("HTMLBeschreibung")+"</h2>");

		// The number of movements is taken from the Nr of the last step, which assumes the steps
		// are ordered by Nr. An empty step list throws IndexOutOfBoundsException here.
		int      anzahlBewegungen                 =Schritte.get(Schritte.size()-1).Nr;
		int      anzahlSchritteBewegung           =0;
		int      anzahlSchritteBewegungAngreifer  =0;
		int      anzahlSchritteBewegungMitAngreifer;

		if (HyongPlayer.this.isErzeugeBildHTMLmitDetails())
			{
      if (!HyongPlayer.this.isSchulterNichtAnzeigen()||
          !HyongPlayer.this.isHuefteNichtAnzeigen()||
          HyongPlayer.this.isGewicht())
        {
  		  html.add("<p>");
        if (!HyongPlayer.this.isSchulterNichtAnzeigen())
          html.add(Texte.get("HTMLSchulter")+".&nbsp;");
        if (!HyongPlayer.this.isHuefteNichtAnzeigen())
          html.add(Texte.get("HTMLHuefte")+".&nbsp;");
        if (HyongPlayer.this.isGewicht())
          html.add(Texte.get("HTMLGewicht")+".&nbsp;");
 		  	html.add("</p>");
        }
			HyongPlayer.this.setAlleVorigenTeilschritteEinerBewegungAnzeigen(true);
			HyongPlayer.this.getDrehenRichtungSlider().setValue(0);
			// The image is turned by 90 degrees only when it is more than 1.25 times as high as
			// wide. For example, xMax 400 needs yMin above 500.
			if (HyongPlayer.this.isErzeugeBildOptionalDrehen()&&
          (yMin>xMax*5/4))
		    HyongPlayer.this.getDrehenRichtungSlider().setValue(90);
			HyongPlayer.this.skalieren();
			
			// Mit einem Bild je Bewegung
			final BufferedImage bufferedImage=new BufferedImage(xMax+3,
                                                          yMin+3,
                                                          BufferedImage.TYPE_INT_RGB);
			final Graphics2D d2gSave=bufferedImage.createGraphics();

			for(int i=0;i<=anzahlBewegungen;i++)
			  {
			  setBewegung(i,
                    true);
			  AktuellerSchritt=Schritte.get(SchrittePos);
			  // An image and a table are produced only when setBewegung lands on a step with
			  // exactly this Nr. Movement numbers that do not occur are skipped.
			  if (AktuellerSchritt.Nr==i)
  			  {
  			  anzahlSchritteBewegung=getAnzahlTeilschritte(false);
  			  anzahlSchritteBewegungAngreifer=0;
  				if (HyongPlayer.this.hasAktiveAngreifer())
  					{
  					// j runs from -(n-1) to 0, covering the n part steps that end at SchrittePos.
  					for(int j=-anzahlSchritteBewegung+1;j<=0;j++)
                {
  						// An attacker entry counts when its index is not negative and the attacker
  						// is either active or belongs to this movement.
  						for(final int element:Schritte.get(SchrittePos+j).Angreifer)
                            anzahlSchritteBewegungAngreifer+=(element>=0&&
                                                            (!SchritteAngreifer.get(element).AngreiferInaktiv||
                                                             SchritteAngreifer.get(element).Nr==i) ? 1 : 0);
		    					}
		    				}
			    // The movement number is padded to two digits, so 7 becomes "07" and the file
			    // names sort correctly.
			    bildName=HyongPlayer.this.getNameKurzSchrittfolge()+"_"+Texte.get("Bewegung")+"_"+(AktuellerSchritt.Nr<10 ? "0" : "")+AktuellerSchritt.Nr;
			    d2gSave.setColor(FarbeHintergrund                                        );
			    d2gSave.fillRect(0,
                           0,
                           bufferedImage.getWidth(),
                           bufferedImage.getHeight());
			    paintGraphics2D(d2gSave);
			    FBild.schreibenBufferedImage2File(bufferedImage,
                                            pfad+bildName        ,
                                            HyongPlayer.this.getBildTyp   ()      );
			    bilder.add(bildName+"."+HyongPlayer.this.getBildTyp());
			    HyongPlayer.setTitel  (ersterTeilTitel    +" "+Texte.get("Datei")+" >"+bildName+"."+HyongPlayer.this.getBildTyp()+"< in >"+pfad+"< "+Texte.get("erstellt"));
				  // Movement 0 is labelled as the start and the last movement as the end. All
				  // others get their number.
				  html.add("<h2  align=\"center\">"+(i==0                 ? Texte.get("Start") : (i==anzahlBewegungen ? Texte.get("Ende") : i+"."+Texte.get("Bewegung")))+"</h2>");
				  html.add("<p align=\"center\"><img src=\""+bildName+"."+HyongPlayer.this.getBildTyp()+"\" </p>");
			
  				checkBewegungHatBemerkungen();
	  			checkBewegungIstNeu        ();

					erzeugeHtmlTabellenTitel(html,
                                   true                           ,
                                   anzahlSchritteBewegung+anzahlSchritteBewegungAngreifer<2);

					for(int j=-anzahlSchritteBewegung+1;j<=0;j++)
						{
						if (HyongPlayer.this.hasAktiveAngreifer())
							for(final int element:Schritte.get(SchrittePos+j).Angreifer)
								if (element>=0&&
                    (SchritteAngreifer.get(element).NrText+SchritteAngreifer.get(element).Teil).compareTo(Schritte.get(SchrittePos+j).NrText+Schritte.get(SchrittePos+j).Teil)==0)
									erzeugeHtmlTabellenZeile(html                    ,
                                           SchritteAngreifer.get(element),
                                           true                                                                  ,
                                           anzahlSchritteBewegung+anzahlSchritteBewegungAngreifer<2);

						erzeugeHtmlTabellenZeile(html                           ,
                                             Schritte.get(SchrittePos+j)  ,
                                             true                                 ,
                                             anzahlSchritteBewegung+anzahlSchritteBewegungAngreifer<2);
						}
					html.add("</table>");
					}
	      }
			}
    else
			{
      anzahlSchritteBewegungMitAngreifer=1;
			// Ohne Bilder je Bewegung, eine gemeinsame Tabelle
			checkBewegungHatBemerkungen(true);
			checkBewegungIstNeu        (true);

			erzeugeHtmlTabellenTitel(html);
			for(int i=0;i<=anzahlBewegungen;i++)
			  {
			  setBewegung(i,
                    true);
			  AktuellerSchritt=Schritte.get(SchrittePos);
			  if (AktuellerSchritt.Nr==i)
				  {
				  anzahlSchritteBewegung           =getAnzahlTeilschritte(false);
				  // The row span covers the part steps including the attacker rows, so the
				  // movement cell spans all of them.
				  anzahlSchritteBewegungMitAngreifer=getAnzahlTeilschritte(true);
				  setErzeugenHTMLZeileRowSpan(true);
				  for(int j=-anzahlSchritteBewegung+1;j<=0;j++)
					  {
					  // Attacker rows are written before the row of the part step they belong to.
					  if (HyongPlayer.this.hasAktiveAngreifer()) // Erst Angreifer
						  {
					  	for(final int element:Schritte.get(SchrittePos+j).Angreifer)
						  	if (element>=0&&
                    (SchritteAngreifer.get(element).NrText+SchritteAngreifer.get(element).Teil).compareTo(Schritte.get(SchrittePos+j).NrText+Schritte.get(SchrittePos+j).Teil)==0)
							  	erzeugeHtmlTabellenZeile(html                    ,
                                             SchritteAngreifer.get(element),
                                             false                                                                 ,
                                             false                                                                 ,
                                             anzahlSchritteBewegungMitAngreifer);
					  	}
				  	erzeugeHtmlTabellenZeile(html                           ,
                                       Schritte.get(SchrittePos+j)  ,
                                       false                             ,
                                       false                                 ,
                                       anzahlSchritteBewegungMitAngreifer);
					  }
				  }
			  }
			html.add("</table>");
			}
		html.add("</body>");
		html.add("</html>");

		// The HTML file name carries suffixes for attackers and details, so the variants do not
		// overwrite each other.
		bildName=HyongPlayer.this.getNameKurzSchrittfolge()+
             (HyongPlayer.this.isSchrittfolgeHatAngreifer()&&
	            HyongPlayer.this.isAngreiferAnzeigen()      ? " "+Texte.get("mit_Angreifer_Html") : "")+
             (HyongPlayer.this.isErzeugeBildHTMLmitDetails()                                  ? " "+Texte.get("mit_Details_Html"                                 ) : "")+
             ".htm";
		final FFile temp=new FFile(pfad+bildName);
		temp.StringArrayToInhalt(FString.arrayListToStringArray(html));
		if (HyongPlayer.this.isDateiInStandardApplikationOeffnen())
			{
			try
				{
				// A failure to open the browser is ignored. The file has already been written at
				// this point.
				Desktop.getDesktop().browse(temp.toURI());
				}
			catch(final IOException ex)
				{
				/* OK, dann eben nicht */
				}
			}
		bilder.add("Html-"+Texte.get("Datei")+" >"+bildName+"< in >"+pfad+"< "+Texte.get("erstellt"));
		HyongPlayer.setTitel(saveTitel);
    }
  
    private void erzeugeHtmlTabellenTitel(ArrayList<String> html)
      {
      erzeugeHtmlTabellenTitel(html, false, false);
      }

		private void erzeugeHtmlTabellenTitel(final ArrayList<String> html, final boolean ohneNr,
				final boolean ohneTeil) {
			html.add("<table border=\"1\"><tr>");
			if (!ohneNr) {
				html.add("<td>" + Texte.get("Bewegung")+ "</td>");
			}
			if (!ohneTeil) {
				html.add("<td>" + Texte.get("Teil")+ "</td>");
			}
			html.add(
					"<td>" + Texte.get("Beschreibung") + "</td><td>" + Texte.get("Reaktion_auf") + "</td>"
					+ "<td>Makki</td><td>Sogi</td><td>" + Texte.get("Koerperdrehung_bzw_bewegung") + "</td>"
					+ "<td align=\"center\">" + Texte.get("Gewicht") + " " + Texte.get("links") + ":" + Texte.get("rechts") + "</td>"
					+ "<td align=\"center\">" + Texte.get("Dauer") + " (" + Texte.get("Sek") + ".)</td>");
			// The optional Neu and Bemerkung columns must follow the same conditions as in
			// erzeugeHtmlTabellenZeile, or the header and rows fall out of step.
			if (isBewegungIstNeu()) {
				html.add("<td align=\"center\">" + Texte.get("Neu") + "</td>");
			}
			if (isBewegungHatBemerkungen()) {
				html.add("<td>" + Texte.get("Bemerkung") + "</td>");
			}
			html.add("</tr>");
		}
		private void erzeugeHtmlTabellenZeile(final ArrayList<String> html, final Schritt schritt, final boolean ohneNr,
				final boolean ohneTeil) {
				erzeugeHtmlTabellenZeile(html, schritt, ohneNr, ohneTeil, 1);
		}
		private void erzeugeHtmlTabellenZeile(final ArrayList<String> html, final Schritt schritt, final boolean ohneNr,
				final boolean ohneTeil, final int rowSpan) {
			final String[] schrittTeile = schritt.getBeschreibung(false, false, AngreiferNrMax<=1);
			html.add("<tr>");
			// Only the first row of a group gets the movement-number cell. The flag is then
			// cleared, so the rowspan cell covers the following rows.
			if (!ohneNr && isErzeugenHTMLZeileRowSpan()) {
				html.add("<td" + (rowSpan > 1 && isErzeugenHTMLZeileRowSpan() ? " rowspan=\"" + rowSpan + "\"" : "") + ">" + schrittTeile[0] + "</td>");
				if (isErzeugenHTMLZeileRowSpan()) {
					setErzeugenHTMLZeileRowSpan(false);
				}
			}
			if (!ohneTeil) {
				// Empty cells get &nbsp; so that the bordered HTML cell still renders.
				html.add("<td>" + (schrittTeile[1].length()>0 ? schrittTeile[1] : "&nbsp;") + "</td>");
			}
			html.add("<td>" + (schritt.Beschreibung.length()>0 ? schritt.Beschreibung : "&nbsp;") + (schritt.Konter ? " (" + Texte.get("Konter") + (schritt.KonterArt.length()>0 ? ": " + schritt.KonterArt : "") + ")" : "") + "</td>");
			html.add("<td>" + (schritt.ReaktionAuf.length()>0 ? schritt.ReaktionAuf : "&nbsp;") + "</td>");
			html.add("<td>" + (schritt.Makki.length()>0 ? schritt.Makki : "&nbsp;") + "</td>");
			html.add("<td>" + (schritt.Sogi.length()>0 ? schritt.Sogi : "&nbsp;") + "</td>");
			html.add("<td>" + (schritt.Bewegung.length()>0 ? schritt.Bewegung : "&nbsp;") + "</td>");
			html.add("<td align=\"center\">" + schritt.GewichtLinks + ":" + schritt.GewichtRechts + "</td>");
			// Attacker rows leave the duration empty. Otherwise a decimal comma replaces the
			// point, e.g. 1.5 becomes "1,5".
			html.add("<td align=\"center\">" + (schritt.AngreiferNr>0 ? "" : (schritt.Dauer + "").replace('.',',')) + "&nbsp;" + "</td>");
			if (isBewegungIstNeu()) {
				html.add("<td align=\"center\">" + (schritt.Neu ? schritt.NeuArt : "&nbsp;") + "</td>");
			}
			if (isBewegungHatBemerkungen()) {
				html.add("<td>" + (schritt.Bemerkung.length()>0 ? schritt.Bemerkung : "&nbsp;") + "</td>");
			}
			html.add("</tr>");
		}
		boolean existsAngreiferFaustabwehrLinksQuader() {
			if (AngreiferFaustabwehrLinksQuader != null) {
				return true;
			}
			return false;
		}

		boolean existsAngreiferFaustabwehrRechtsQuader() {
			if (AngreiferFaustabwehrRechtsQuader != null) {
				return true;
			}
			return false;
		}

		boolean existsAngreiferFaustLinksQuader() {
			if (AngreiferFaustLinksQuader != null) {
				return true;
			}
			return false;
		}

		boolean existsAngreiferFaustRechtsQuader() {
			if (AngreiferFaustRechtsQuader != null) {
				return true;
			}
			return false;
		}

		boolean existsAngreiferHandLinksQuader() {
			if (AngreiferHandLinksQuader != null) {
				return true;
			}
			return false;
		}

		boolean existsAngreiferHandRechtsQuader() {
			if (AngreiferHandRechtsQuader != null) {
				return true;
			}
			return false;
		}

		boolean existsAngreiferShinaiabwehrLinksQuader() {
			if (AngreiferShinaiabwehrLinksQuader != null) {
				return true;
			}
			return false;
		}

		boolean existsAngreiferShinaiabwehrRechtsQuader() {
			if (AngreiferShinaiabwehrRechtsQuader != null) {
				return true;
			}
			return false;
		}

		boolean existsFaustabwehrLinksQuader() {
			if (FaustabwehrLinksQuader != null) {
				return true;
			}
			return false;
		}

		boolean existsFaustabwehrRechtsQuader() {
			if (FaustabwehrRechtsQuader != null) {
				return true;
			}
			return false;
		}

		boolean existsFaustLinksQuader() {
			if (FaustLinksQuader != null) {
				return true;
			}
			return false;
		}

		boolean existsFaustRechtsQuader() {
			if (FaustRechtsQuader != null) {
				return true;
			}
			return false;
		}

		boolean existsHandLinksQuader() {
			if (HandLinksQuader != null) {
				return true;
			}
			return false;
		}

		boolean existsHandRechtsQuader() {
			if (HandRechtsQuader != null) {
				return true;
			}
			return false;
		}

		boolean existsShinaiabwehrLinksQuader() {
			if (ShinaiabwehrLinksQuader != null) {
				return true;
			}
			return false;
		}

		boolean existsShinaiabwehrRechtsQuader() {
			if (ShinaiabwehrRechtsQuader != null) {
				return true;
			}
			return false;
		}

		/**
		 * -1 never equals a real position, so the table is rebuilt on the next paint.
		 */
		void forceRepaintTabelle() {
			SchrittePosLetztesPaint = -1;
		}

		Quader getAngreiferFaustabwehrLinksQuader() {
			if (AngreiferFaustabwehrLinksQuader == null) {
				setQuader(HyongPlayer.this.getFaustabwehr(), "Faustabwehr");
			}
			return AngreiferFaustabwehrLinksQuader;
		}

		Quader getAngreiferFaustabwehrRechtsQuader() {
			// The left field is tested for both sides, so the right Quader is loaded only together
			// with the left one.
			if (AngreiferFaustabwehrLinksQuader == null) {
				setQuader(HyongPlayer.this.getFaustabwehr(), "Faustabwehr");
			}
			return AngreiferFaustabwehrRechtsQuader;
		}

		Quader getAngreiferFaustLinksQuader() {
			if (AngreiferFaustLinksQuader == null) {
				setQuader(HyongPlayer.this.getFaust(), "Faust");
			}
			return AngreiferFaustLinksQuader;
		}

		Quader getAngreiferFaustRechtsQuader() {
			if (AngreiferFaustLinksQuader == null) {
				setQuader(HyongPlayer.this.getFaust(), "Faust");
			}
			return AngreiferFaustRechtsQuader;
		}

		Quader getAngreiferHandLinksQuader() {
			if (AngreiferHandLinksQuader == null) {
				setQuader(HyongPlayer.this.getHand(), "Hand");
			}
			return AngreiferHandLinksQuader;
		}

		Quader getAngreiferHandRechtsQuader() {
			if (AngreiferHandLinksQuader == null) {
				setQuader(HyongPlayer.this.getHand(), "Hand");
			}
			return AngreiferHandRechtsQuader;
		}

		Quader getAngreiferShinaiabwehrLinksQuader() {
			if (AngreiferShinaiabwehrLinksQuader == null) {
				setQuader(HyongPlayer.this.getShinaiabwehr(), "Shinaiabwehr");
			}
			return AngreiferShinaiabwehrLinksQuader;
		}

		Quader getAngreiferShinaiabwehrRechtsQuader() {
			if (AngreiferShinaiabwehrLinksQuader == null) {
				setQuader(HyongPlayer.this.getShinaiabwehr(), "Shinaiabwehr");
			}
			return AngreiferShinaiabwehrRechtsQuader;
		}
		/**
		 * Counts the partial steps sharing the current movement number. When requested and
		 * attackers are active, the matching attacker steps are counted as well.
		 */
		private int getAnzahlTeilschritte(final boolean mitAngreifer) {
			int anzahl = 0;
			// Only steps up to 20 positions before or after the current one are counted, so a
			// movement number with more parts than that is counted short.
			for (int i = -20; i <= 20; i++) {
				if (SchrittePos+i >= 0 && SchrittePos+i < Schritte.size()
						&& Schritte.get(SchrittePos+i).Nr == Schritte.get(SchrittePos).Nr) {
					anzahl++;
					if (mitAngreifer && HyongPlayer.this.hasAktiveAngreifer()) {
						for (final int element : Schritte.get(SchrittePos+i).Angreifer) {
							// Negative entries in Angreifer are skipped; the others index
							// SchritteAngreifer. An attacker step counts only when its number text
							// plus part equals the current step's.
							if (element  >= 0 &&
									(SchritteAngreifer.get(element).NrText+SchritteAngreifer.get(element).Teil)
									.compareTo(Schritte.get(SchrittePos+i).NrText+Schritte.get(SchrittePos+i).Teil)
									== 0) {
								anzahl++;
							}
						}
					}
					// Stops scanning once a step with a higher movement number is reached, since
					// later positions cannot match.
					if (Schritte.get(SchrittePos+i).Nr > Schritte.get(SchrittePos).Nr) {
						break;
					}
				}
			}
			return anzahl;
		}
		/**
		 * Counts the neighbouring steps with the same movement number, going backwards when
		 * playing forwards and forwards otherwise. The count stops at the first step with a
		 * different number.
		 */
		private int getAnzahlVorigeTeilschritte(final boolean richtungVorwaerts) {
			int anzahl = 0;
			if (richtungVorwaerts) {
				if (SchrittePos > 0) {
					for (int i = SchrittePos-1; i >= 0; --i) {
						if (Schritte.get(SchrittePos).Nr == Schritte.get(i).Nr) {
							anzahl++;
						} else {
							break;
						}
					}
				}
			} else {
				if (SchrittePos < Schritte.size()+1) {
					for (int i = SchrittePos+1; i < Schritte.size(); ++i) {
						if (Schritte.get(SchrittePos).Nr == Schritte.get(i).Nr) {
							anzahl++;
						} else {
							break;
						}
					}
				}
			}
			return anzahl;
		}
		/**
		 * Returns how far the current position lies from its section boundary in the playing
		 * direction, or -1 when there is no section boundary to use.
		 */
		private int getAnzahlVorigeTeilschritteAbschnitt(final boolean richtungVorwaerts) {
			int anzahl = 0;
			if (!HyongPlayer.this.isSchrittfolgeHatAbschnitte()) {
				anzahl = -1;
			} else if (richtungVorwaerts) {
				if (SchrittePos > 0) {
					if (Schritte.get(SchrittePos).Abschnitt > 0) {
						// Counts back to the end of the previous section: AbschnitteTeilschritte
						// holds a step position for each section. For example, if section 1 ends
						// at 7 and SchrittePos is 10, this gives 3.
						anzahl = SchrittePos - AbschnitteTeilschritte[Schritte.get(SchrittePos).Abschnitt-1];
					} else {
						// -1 marks that there is no earlier section boundary, as it does when the
						// sequence has no sections at all.
						anzahl = -1;
					}
				}
			} else {
				if (SchrittePos < Schritte.size()+1) {
					// For the last section there is no following entry, so the boundary of the
					// section before it is used instead.
					if (Schritte.get(SchrittePos).Abschnitt < AbschnitteTeilschritte.length) {
						// Steps left in this section after the current one, e.g. boundary 12 and
						// SchrittePos 8 gives 3.
						anzahl = AbschnitteTeilschritte[Schritte.get(SchrittePos).Abschnitt] - SchrittePos - 1;
					} else {
						anzahl = AbschnitteTeilschritte[Schritte.get(SchrittePos).Abschnitt-1] - SchrittePos - 1;
					}
				}
			}
			return anzahl;
		}
		int getBreite1Spalte() {
			// The width is measured once from the table font and cached; 0 means it has not been
			// measured yet.
			if (Breite1Spalte == 0) {
				final FontMetrics metrics = getSchritteTable().getFontMetrics(getSchritteTable().getFont());
				Breite1Spalte = metrics.stringWidth("BewegungBew");
			}
			return Breite1Spalte;
		}
		private BufferedImage getBufferedImage() {
			BufferedImage bufferedImage = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_ARGB);
			if (HyongPlayer.this.isAspect() && HyongPlayer.this.isAspectOK()) {
				// Widens xMax so that xMax:height matches aspectX:aspectY, e.g. height 300, aspect
				// 4:3, xMax 350 gives 350 + (1200-1050)/3 = 400. Integer division truncates, and
				// the widened xMax is kept in the field for later calls.
				xMax = xMax + (getHeight()*HyongPlayer.this.getAspectX()-xMax*HyongPlayer.this.getAspectY())/HyongPlayer.this.getAspectY();
				bufferedImage = new BufferedImage(xMax, getHeight(), BufferedImage.TYPE_INT_ARGB);
			}
			return bufferedImage;
		}
		private int getDrehpunktRelativ() {
			return DrehpunktRelativ;
		}
		Quader getFaustabwehrLinksQuader() {
			if (FaustabwehrLinksQuader == null) {
				setQuader(HyongPlayer.this.getFaustabwehr(), "Faustabwehr");
			}
			return FaustabwehrLinksQuader;
		}
		Quader getFaustabwehrRechtsQuader() {
			// As above, the left field serves as the marker for both the left and right
			// Faustabwehr Quader.
			if (FaustabwehrLinksQuader == null) {
				setQuader(HyongPlayer.this.getFaustabwehr(), "Faustabwehr");
			}
			return FaustabwehrRechtsQuader;
		}
		Quader getFaustLinksQuader() {
			if (FaustLinksQuader == null) {
				setQuader(HyongPlayer.this.getFaust(), "Faust");
			}
			return FaustLinksQuader;
		}
		Quader getFaustRechtsQuader() {
			if (FaustLinksQuader == null) {
				setQuader(HyongPlayer.this.getFaust(), "Faust");
			}
			return FaustRechtsQuader;
		}
		Quader getHandLinksQuader() {
			if (HandLinksQuader == null) {
				setQuader(HyongPlayer.this.getHand(), "Hand");
			}
			return HandLinksQuader;
		}
		Quader getHandRechtsQuader() {
			if (HandLinksQuader == null) {
				setQuader(HyongPlayer.this.getHand(), "Hand");
			}
			return HandRechtsQuader;
		}
		private int getHoeheZeile() {
			// Cached after first use; 0 means the row height has not been read yet.
			if (HoeheZeile == 0) {
				HoeheZeile = getSchritteTable().getRowHeight();
			}
			return HoeheZeile;
		}
		private int getImageBreiteLinks() {
			return ImageBreiteLinks;
		}
		private int getImageBreiteRechts() {
			return ImageBreiteRechts;
		}
		private int getImageHoeheLinks() {
			return ImageHoeheLinks;
		}
		private int getImageHoeheRechts() {
			return ImageHoeheRechts;
		}
		private String getPfad() {
			return getPfad(false, false, false);
		}
		/**
		 * Builds the output file name from the short sequence name, with spaces turned into
		 * underscores. Suffixes are added for attackers or language, then optionally image type,
		 * size (xMax x height) and frames per second.
		 */
		private String getPfad(final boolean mitBildtyp, final boolean mitBildgroesse, final boolean mitBilderProSekunde) {
			return FDatei.checkDatei(HyongPlayer.this.getVerzeichnis() + HyongPlayer.this.getNameKurzSchrittfolge().replace(' ', '_')
							+ (HyongPlayer.this.isSchrittfolgeHatAngreifer() && HyongPlayer.this.isAngreiferAnzeigen()? Texte.get("mit_Angreifer") : "")
							+ (!HyongPlayer.this.isAuswahlDeutsch() && (!(HyongPlayer.this.isSchrittfolgeHatAngreifer() && HyongPlayer.this.isAngreiferAnzeigen()))? "_" + HyongPlayer.this.getSprache() : "")
							+ (mitBildtyp ? "_" + HyongPlayer.this.getBildTyp() : "")
							+ (mitBildgroesse ? "_" + (xMax) +"x"+(getHeight()) : "")
							+ (mitBilderProSekunde ? "_" + HyongPlayer.this.getBilderProSekunde() + "_fps" : ""),
					'V', 'W', "Ausgabeverzeichnis Bilder einer Bildfolge");
		}
		/**
		 * Returns anzahl copies of one screen point, so the figure stays in place for that many
		 * frames. Units are footprint heights, and y points up from yNull.
		 */
		Point2D.Float[] getPunkteArray(final float x, final float y, final int anzahl) {
			final Point2D.Float[] punkte = new Point2D.Float[anzahl];
			final Point2D.Float point = new Point2D.Float(zeichnen.xNull +
					Math.round(x*zeichnen.FussabdruckHoehe),
					zeichnen.yNull -
					Math.round(y*zeichnen.FussabdruckHoehe));
			for (int i = 0; i < anzahl; i++) {
				punkte[i] = new Point2D.Float(point.x, point.y);
			}
			return punkte;
		}
		Point2D.Float[] getPunkteEinerBewegungskurve(final float ursprungX, final float ursprungY,
				final float stuetzX, final float stuetzY, final float zielX,
				final float zielY, final int anzahl) {
			Point2D.Float[] punkte = null;
			// Identical start and end return null and no points at all.
			if (ursprungX != zielX || ursprungY != zielY) {
				// A zero support point means a straight line. Otherwise the control point is the
				// midpoint shifted by twice the support vector.
				if (stuetzX == 0 && stuetzY == 0) {
					// gerade Linie
					punkte = FGUI.getPoints(new Point2D.Float(xNull +
									Math.round(ursprungX*FussabdruckHoehe),
							yNull -
							Math.round(ursprungY*FussabdruckHoehe)),
							new Point2D.Float(xNull +
									Math.round(zielX*FussabdruckHoehe),
									yNull -
									Math.round(zielY*FussabdruckHoehe)),
									anzahl);
				} else {
					// ungerade Linie -> geschwungene Linie
					punkte = FGUI.getPoints(new QuadCurve2D.Float(xNull +
									Math.round(ursprungX*FussabdruckHoehe),
							yNull -
							Math.round(ursprungY*FussabdruckHoehe),
							xNull +
							Math.round((ursprungX+(zielX-ursprungX)/2+stuetzX*2)*FussabdruckHoehe),
							yNull -
							Math.round((ursprungY+(zielY-ursprungY)/2+stuetzY*2)*FussabdruckHoehe),
							xNull +
							Math.round(zielX*FussabdruckHoehe),
							yNull -
							Math.round(zielY*FussabdruckHoehe)),
							anzahl);
				}
			}
			return punkte;
		}
		JTable getSchritteTable() {
			if (SchritteTable == null) {
				SchritteTable = new JTable(){
					private static final long serialVersionUID = 1L;
					Font Font = getFont();
					Color FarbeLetzteSchritte = Color.GRAY;
					Color FarbeAktuellerSchritte = Color.BLACK;
					Color FarbeTextAngreiferInaktiv = (new Color(255,204,153));
					Color FarbeTextAngreiferAktiv = Color.RED;
					@Override
					public Component prepareRenderer(final TableCellRenderer renderer, final int rowIndex, final int vColIndex) {
						Component cell = null;
						try {
							cell = super.prepareRenderer(renderer, rowIndex, vColIndex);
							cell.setFont(Font);
							// Column 1 of the model holds the attacker state: negative for
							// inactive attackers, positive for active ones, 0 for the performer's
							// own step. The view row is converted, because sorting may reorder
							// rows.
							final Integer wert = (Integer)getModel().getValueAt(getRowSorter().convertRowIndexToModel(rowIndex),1);
							if (wert < 0) {
								// Angreifer die nicht aktiv sind
								cell.setForeground(FarbeTextAngreiferInaktiv);
							} else  if (wert > 0) {
								// aktive Angreifer
								cell.setForeground(FarbeTextAngreiferAktiv);
							} else {
								// The current step is the last visible row when playing forwards
								// and the first row when playing backwards. All other rows are
								// drawn grey.
								if (isAbspielenVorwaerts() && rowIndex == getRowSorter().getViewRowCount()-1 || !isAbspielenVorwaerts() && rowIndex == 0) {
									cell.setForeground(FarbeAktuellerSchritte);
								} else {
									cell.setForeground(FarbeLetzteSchritte);
								}
							}
						} catch (final Exception e) {
						}
						return cell;
					}
				};
				// The table is display only and takes no input.
				SchritteTable.setEnabled(false);
				SchritteTable.getTableHeader().setFont(getFont().deriveFont(Font.BOLD));
				SchritteTable.getTableHeader().setEnabled(false);
			}
			return SchritteTable;
		}
		Quader getShinaiabwehrLinksQuader() {
			if (ShinaiabwehrLinksQuader == null) {
				setQuader(HyongPlayer.this.getShinaiabwehr(), "Shinaiabwehr");
			}
			return ShinaiabwehrLinksQuader;
		}

      Quader getShinaiabwehrRechtsQuader() {
         if (ShinaiabwehrLinksQuader == null) {
            setQuader(getShinaiabwehr(), "Shinaiabwehr");
         }
         return ShinaiabwehrRechtsQuader;
      }

      long getStartZeitms() {
         return StartZeitms;
      }

      private float getVerwischungsfaktorAbstand() {
         return VerwischungsfaktorAbstand;
      }

      boolean isAbspielenVorwaerts() {
         return AbspielenVorwaerts;
      }

      private boolean isAbspielenVorwaertsLetztesPaint() {
         return AbspielenVorwaertsLetztesPaint;
      }

      private boolean isBewegungHatBemerkungen() {
         return BewegungHatBemerkungen;
      }

      private boolean isBewegungIstNeu() {
         return BewegungIstNeu;
      }

      private boolean isErzeugenHTMLZeileRowSpan() {
         return ErzeugenHTMLZeileRowSpan;
      }

      /**
       * Records the step label and the space it needs, for drawing later. The footprint rectangle
       * is the rotated image bounds moved to posX/posY. The label starts 5 px inside that
       * rectangle.
       */
      private void kalkulierenZeigeNr(boolean links, 
                                      int posX, 
                                      int posY) {
         String schrittText = AktuellerSchritt.Nr + (AktuellerSchritt.Teil.trim().length() > 0 ? " " + AktuellerSchritt.Teil : "");
         NrText.add(schrittText);
         Rectangle imageRechteck = FBild.getSurroundingRectangle(links
             ? getImageBreiteLinks()
             : getImageBreiteRechts(), links
             ? getImageHoeheLinks()
             : getImageHoeheRechts(), links
             ? AktuellerSchritt.FussLinksRichtung
             : AktuellerSchritt.FussRechtsRichtung, getDrehpunktRelativ(), getDrehpunktRelativ());
         imageRechteck.setLocation(imageRechteck.x + posX, imageRechteck.y + posY);
         ImageSpace.add(imageRechteck);
         // Label width is estimated at half the font size per character, plus one character. For
         // example, font size 12 with the text "3 a" gives 12*4/2 = 24 px.
         Rectangle nrRechteck = new Rectangle(imageRechteck.x + 10/2, imageRechteck.y + 10/2,
             getFont().getSize() * (schrittText.length() + 1) / 2, getFont().getSize());
         // checkRechteck gets the labels placed so far and whether the footprint is upright, so
         // that the new label is placed against them.
         NrSpace.add(checkRechteck(nrRechteck, NrSpace, imageRechteck.height > imageRechteck.width));
      }

      @Override
      protected void paintComponent(Graphics g) {
         super.paintComponent(g);
         paintGraphics2D((Graphics2D) g);
      }

      /**
       * Synchronized so that only one paint at a time rebuilds the shared number lists, filters
       * and last-paint snapshots. The volatile painting flag is true while a paint is running. Any
       * exception is logged together with the current separator string rather than passed on to
       * Swing.
       */
      private synchronized void paintGraphics2D(Graphics2D g2d) {
         try {
            painting = true;
            // Layout is recalculated only when the content width or the split divider has changed.
            // Breite and Hoehe still hold the old values here, so the text area check below can
            // still see a change in width.
            if (Breite != getContentPane().getWidth() || Hoehe != getSplitpane().getDividerLocation()) {
               skalieren();
               if (!isVollbild() && isExpertenmodus() && exists_JTextArea() && Breite != getContentPane().getWidth()) {
                  get_TextArea().setColumns(FMath.checkRange(get_TextArea().getColumns() //
                      + 1 //
                      + (getContentPane().getWidth() - get_TextArea().getPreferredSize().width - get_TextAreaBreiteKleinerAlsFenster()) / get_TextAreaSpaltenbreite(), 10, 300));
               }
               Breite = getContentPane().getWidth();
               Hoehe = getSplitpane().getDividerLocation();
               if (isAspect() && isAspectOK()) { // falls immer auf richtigem Verhaeltnis bestehen
                  xMax += (yMin * getAspectX() - xMax * getAspectY()) / getAspectY();
               }
               // This compares the free space to the right of the drawing with the free space
               // below it, each as a share of the whole. For example, with Breite 1000, xMax 800,
               // Hoehe 600 and yMin 400: 200*600 = 120000 < 1000*200 = 200000, so the space below
               // is larger and the split becomes vertical.
               if (Hoehe > yMin + getHoeheZeile() && (Breite - xMax) * Hoehe < Breite * (Hoehe - yMin)) {
                  getSplitpaneZeichnung().setOrientation(JSplitPane.VERTICAL_SPLIT);
                  // If fewer than three table rows would fit below the drawing, the divider moves
                  // to the full height and the drawing gets all the space.
                  getSplitpaneZeichnung().setDividerLocation(Hoehe - yMin < 3 * getSchritteTable().getRowHeight() ? Hoehe : yMin);
               }
               else {
                  getSplitpaneZeichnung().setOrientation(JSplitPane.HORIZONTAL_SPLIT);
                  // If less than two columns' width remains beside the drawing, the drawing takes
                  // the full width.
                  getSplitpaneZeichnung().setDividerLocation(Breite - xMax < 2 * Breite1Spalte ? Breite : xMax);
                  if (isAspect() && isAspectOK()) {
                     xMax += (getHeight() * getAspectX() - xMax * getAspectY()) / getAspectY();
                     setSize(xMax, getHeight());
                  }
               }
               if (existsBilderFuerBildschirmshowButton()) {
                  updateBilderFuerBildschirmshowButtonText();
               }
               if (isTitelundBewegungInZeichnungAnzeigen()) {
                  setGroesseTitelInZeichnung();
               }
            }
            if (FussabdruckImage != null && Schritte != null) {
               XformStandard = g2d.getTransform();
               if (isZeigeNummer()) {
                  ImageSpace.clear();
                  NrSpace.clear();
                  NrText.clear();
               }
               g2d.setPaint(FarbeRaster);
               g2d.drawRoundRect(xMin, 0, xMax, yMin, 10, 10);
               if (isRaster()) {
                  zeichnenRaster(g2d);
               }

               // The pivot is the centre of the footprint. For example, a width of 42 puts it at
               // 21.
               setDrehpunktRelativ(FussabdruckBreite / 2);
               SchrittePos = FMath.checkRange(SchrittePos, 0, Schritte.size() - 1);

               if (isAlleVorigenTeilschritteEinerBewegungAnzeigen()) {
                  getLetzteSchritteSlider().setValue(getAnzahlVorigeTeilschritte(isAbspielenVorwaerts()));
               }
               else
                  if (isAlleVorigenTeilschritteEinesAbschnittesAnzeigen()) {
                     getLetzteSchritteSlider().setValue(getAnzahlVorigeTeilschritteAbschnitt(isAbspielenVorwaerts()));
                  }

               // First step to draw. It lies getLetzteSchritte() steps behind the current one in
               // the playback direction and is clamped to the list. For example, at position 10
               // with 3 previous steps, playing forward draws 7 to 10, and playing backward draws
               // 13 down to 10.
               int aktuellePos = FMath.checkRange(isAbspielenVorwaerts() ? SchrittePos - getLetzteSchritte() : SchrittePos + getLetzteSchritte(), 0, Schritte.size() - 1);

               setVerwischungsfaktorAbstand(FMath.checkRange((getVerwischungsfaktor2() - getVerwischungsfaktor1()) / 100f / Math.abs(SchrittePos - aktuellePos), 0f, 1f));
               // Steps are drawn in playback order, so the current step is painted last and lies
               // on top. The break at the current step ends the loop, so the bound check only
               // matters when the start was clamped.
               do {
                  AktuellerSchritt = Schritte.get(aktuellePos);
                  doSchritt(g2d, aktuellePos);
                  if (aktuellePos == SchrittePos) break;

                  aktuellePos = isAbspielenVorwaerts() ? aktuellePos + 1 : aktuellePos - 1;
               } while (aktuellePos >= 0 && (Schritte == null || aktuellePos < Schritte.size()));
               // Negative attacker entries are skipped. After the attackers are drawn, the current
               // main step is restored so that the slider and the titles below use it.
               if (hasAktiveAngreifer()) {
                  for (int element: AktuellerSchritt.Angreifer) {
                     if (element >= 0) {
                        AktuellerSchritt = SchritteAngreifer.get(element);
                        doSchritt(g2d, aktuellePos);
                     }
                  }
                  AktuellerSchritt = Schritte.get(aktuellePos);
               }

               schreibenTitelundBewegung(g2d);
               schreibenDauer(g2d);

               getSchrittSlider().setValue(AktuellerSchritt.Nr);
               // Each body part is interpolated by PunkteIndex / array length between its start
               // and end rotation. The first Punkte entry is the main performer. The loop leaves
               // after it unless attackers are active, and every later entry is drawn as an
               // attacker.
               if (is_Moving()) {
                  boolean istAngreifer = false;
                  for (Punkte aPunkte2: aPunkte) {
                     if (aPunkte2.PunkteFussLinks != null) {
                        try {
                           // A foot shows its start image before PunkteBisBoden, its target image
                           // after PunkteAbBoden, and the in-air image in between. A foot that
                           // turns on the ground shows its target image the whole time.
                           zeichnenFuss(g2d, aPunkte2.DrehenFussNichtInDerLuftLinks
                               ? aPunkte2.MovingZielFussLinks
                               : PunkteIndex < aPunkte2.PunkteBisBoden
                                   ? aPunkte2.MovingOrgFussLinks
                                   : PunkteIndex > aPunkte2.PunkteAbBoden ? aPunkte2.MovingZielFussLinks : "FussInDerLuft",
                               true, SchrittePos, Math.round(aPunkte2.PunkteFussLinks[PunkteIndex].x - getDrehpunktRelativ()), Math.round(aPunkte2.PunkteFussLinks[PunkteIndex].y - getDrehpunktRelativ()), aPunkte2.DrehenEbeneOrgFussLinks + aPunkte2.DrehenEbeneDeltaFussLinks * PunkteIndex / aPunkte2.PunkteFussLinks.length, aPunkte2.Drehen3DXOrgFussLinks + aPunkte2.Drehen3DXDeltaFussLinks * PunkteIndex / aPunkte2.PunkteFussLinks.length,
                               aPunkte2.Drehen3DYOrgFussLinks + aPunkte2.Drehen3DYDeltaFussLinks * PunkteIndex / aPunkte2.PunkteFussLinks.length, istAngreifer);
                        } catch (Exception e) {}
                     }
                     if (aPunkte2.PunkteFussRechts != null) {
                        try {
                           zeichnenFuss(g2d, aPunkte2.DrehenFussNichtInDerLuftRechts
                               ? aPunkte2.MovingZielFussRechts
                               : PunkteIndex < aPunkte2.PunkteBisBoden
                                   ? aPunkte2.MovingOrgFussRechts
                                   : PunkteIndex > aPunkte2.PunkteAbBoden ? aPunkte2.MovingZielFussRechts : "FussInDerLuft", false, SchrittePos, Math.round(aPunkte2.PunkteFussRechts[PunkteIndex].x - getDrehpunktRelativ()), Math.round(aPunkte2.PunkteFussRechts[PunkteIndex].y - getDrehpunktRelativ()), aPunkte2.DrehenEbeneOrgFussRechts
                               + aPunkte2.DrehenEbeneDeltaFussRechts * PunkteIndex / aPunkte2.PunkteFussRechts.length, aPunkte2.Drehen3DXOrgFussRechts + aPunkte2.Drehen3DXDeltaFussRechts * PunkteIndex / aPunkte2.PunkteFussRechts.length, aPunkte2.Drehen3DYOrgFussRechts + aPunkte2.Drehen3DYDeltaFussRechts * PunkteIndex / aPunkte2.PunkteFussRechts.length, istAngreifer);
                        } catch (Exception e) {}
                     }
                     // The left hand is drawn before the right hand, or after it when
                     // HandLinksOben is set, so that it ends up on top of the right hand.
                     if (!AktuellerSchritt.HandLinksOben && aPunkte2.PunkteHandLinks != null) {
                        try {
                           zeichnenHand(g2d, SchrittePos, PunkteIndex < aPunkte2.PunkteBisBoden ? aPunkte2.MovingOrgHandLinks : aPunkte2.MovingZielHandLinks, true, Math.round(aPunkte2.PunkteHandLinks[PunkteIndex].x), Math.round(aPunkte2.PunkteHandLinks[PunkteIndex].y),
                               aPunkte2.DrehenEbeneOrgHandLinks + aPunkte2.DrehenEbeneDeltaHandLinks * PunkteIndex / aPunkte2.PunkteHandLinks.length, aPunkte2.Drehen3DXOrgHandLinks + aPunkte2.Drehen3DXDeltaHandLinks * PunkteIndex / aPunkte2.PunkteHandLinks.length,
                               aPunkte2.Drehen3DYOrgHandLinks + aPunkte2.Drehen3DYDeltaHandLinks * PunkteIndex / aPunkte2.PunkteHandLinks.length, istAngreifer);
                        } catch (Exception e) {}
                     }
                     if (aPunkte2.PunkteHandRechts != null) {
                        try {
                           zeichnenHand(g2d, SchrittePos,
                               PunkteIndex < aPunkte2.PunkteBisBoden ? aPunkte2.MovingOrgHandRechts : aPunkte2.MovingZielHandRechts,
                               false, Math.round(aPunkte2.PunkteHandRechts[PunkteIndex].x), Math.round(aPunkte2.PunkteHandRechts[PunkteIndex].y), aPunkte2.DrehenEbeneOrgHandRechts + aPunkte2.DrehenEbeneDeltaHandRechts * PunkteIndex / aPunkte2.PunkteHandRechts.length,
                               aPunkte2.Drehen3DXOrgHandRechts + aPunkte2.Drehen3DXDeltaHandRechts * PunkteIndex / aPunkte2.PunkteHandRechts.length, aPunkte2.Drehen3DYOrgHandRechts + aPunkte2.Drehen3DYDeltaHandRechts * PunkteIndex / aPunkte2.PunkteHandRechts.length, istAngreifer);
                        } catch (Exception e) {}
                     }
                     if (AktuellerSchritt.HandLinksOben && aPunkte2.PunkteHandLinks != null) {
                        try {
                           zeichnenHand(g2d, SchrittePos, PunkteIndex < aPunkte2.PunkteBisBoden ? aPunkte2.MovingOrgHandLinks : aPunkte2.MovingZielHandLinks, true, Math.round(aPunkte2.PunkteHandLinks[PunkteIndex].x), Math.round(aPunkte2.PunkteHandLinks[PunkteIndex].y),
                               aPunkte2.DrehenEbeneOrgHandLinks + aPunkte2.DrehenEbeneDeltaHandLinks * PunkteIndex / aPunkte2.PunkteHandLinks.length, aPunkte2.Drehen3DXOrgHandLinks + aPunkte2.Drehen3DXDeltaHandLinks * PunkteIndex / aPunkte2.PunkteHandLinks.length,
                               aPunkte2.Drehen3DYOrgHandLinks + aPunkte2.Drehen3DYDeltaHandLinks * PunkteIndex / aPunkte2.PunkteHandLinks.length, istAngreifer);
                        } catch (Exception e) {}
                     }
                     if (aPunkte2.PunkteHuefte != null) {
                        try {
                           zeichnenHuefte(g2d, SchrittePos, Math.round(aPunkte2.PunkteHuefte[PunkteIndex].x), Math.round(aPunkte2.PunkteHuefte[PunkteIndex].y), aPunkte2.DrehenEbeneOrgHuefte + aPunkte2.DrehenEbeneDeltaHuefte * PunkteIndex / aPunkte2.PunkteHuefte.length,
                               aPunkte2.Drehen3DXOrgHuefte + aPunkte2.Drehen3DXDeltaHuefte * PunkteIndex / aPunkte2.PunkteHuefte.length, aPunkte2.Drehen3DYOrgHuefte + aPunkte2.Drehen3DYDeltaHuefte * PunkteIndex / aPunkte2.PunkteHuefte.length);
                        } catch (Exception e) {}
                     }
                     if (aPunkte2.PunkteSchulter != null) {
                        try {
                           zeichnenSchulterUndKopf(g2d, SchrittePos, Math.round(aPunkte2.PunkteSchulter[PunkteIndex].x), Math.round(aPunkte2.PunkteSchulter[PunkteIndex].y), aPunkte2.DrehenEbeneOrgSchulter + aPunkte2.DrehenEbeneDeltaSchulter * PunkteIndex / aPunkte2.PunkteSchulter.length,
                               aPunkte2.DrehenEbeneOrgKopf + aPunkte2.DrehenEbeneDeltaKopf * Math.min(Math.round(PunkteIndex * FaktorKopfSchnellerDrehenAlsSchulter), aPunkte2.PunkteSchulter.length) / aPunkte2.PunkteSchulter.length, aPunkte2.Drehen3DXOrgSchulter + aPunkte2.Drehen3DXDeltaSchulter * PunkteIndex / aPunkte2.PunkteSchulter.length,
                               aPunkte2.Drehen3DYOrgSchulter + aPunkte2.Drehen3DYDeltaSchulter * PunkteIndex / aPunkte2.PunkteSchulter.length);
                        } catch (Exception e) {}
                     }
                     if (!hasAktiveAngreifer()) {
                        break;
                     }
                     istAngreifer = true;
                  }
               }
               if (isZeigeNummer()) {
                  schreibenZeigeNr(g2d);
               }
            }

            // Table filters are rebuilt only when the position, the number of previous steps or
            // the direction changed since the last paint.
            if (SchrittePos != SchrittePosLetztesPaint || getLetzteSchritte() != getLetzteSchritteLetztesPaint() || isAbspielenVorwaerts() != isAbspielenVorwaertsLetztesPaint()) {
               HauptHilfsFilter.clear();
               // Column 0 holds the step position. Its bounds are exclusive, so the rows shown run
               // from SchrittePos - getLetzteSchritte() to SchrittePos inclusive. A value of -1
               // for getLetzteSchritte() sets the lower bound to -1 and shows every row from the
               // start. Column 1 must equal 0 for a row of the main performer.
               HauptHilfsFilter.add(RowFilter.numberFilter(ComparisonType.AFTER, new Integer(getLetzteSchritte() == -1 ? -1 : SchrittePos - getLetzteSchritte() - 1), 0));
               HauptHilfsFilter.add(RowFilter.numberFilter(ComparisonType.BEFORE, new Integer(SchrittePos + 1), 0));
               HauptHilfsFilter.add(RowFilter.numberFilter(ComparisonType.EQUAL, new Integer(0), 1));
               HauptFilter = RowFilter.andFilter(HauptHilfsFilter);
               if (isAngreiferAnzeigen()) {
                  AngreiferHilfsFilter.clear();
                  // Attacker rows at the current position are added with an OR. Unless inactive
                  // attackers are to be described, column 1 must also be above -1.
                  AngreiferHilfsFilter.add(RowFilter.numberFilter(ComparisonType.EQUAL, new Integer(SchrittePos), 0));
                  if (!isBeschreibungInaktiverAngreiferZeigen()) {
                     AngreiferHilfsFilter.add(RowFilter.numberFilter(ComparisonType.AFTER, new Integer(-1), 1));
                  }
                  AngreiferFilter = RowFilter.andFilter(AngreiferHilfsFilter);
                  TableFilter.clear();
                  TableFilter.add(HauptFilter);
                  TableFilter.add(AngreiferFilter);
                  SchritteTableSorter.setRowFilter(RowFilter.orFilter(TableFilter));
               }
               else {
                  SchritteTableSorter.setRowFilter(HauptFilter);
               }
            }
            try {
               // When playing forward the newest row is the last visible one; when playing
               // backward it is the first, so the table scrolls to that row.
               getSchritteTable().scrollRectToVisible(new Rectangle(getSchritteTable().getCellRect((isAbspielenVorwaerts() ? SchritteTableSorter.getViewRowCount() - 1 : 0), 3, true)));
            } catch (Exception e) {}
            // Snapshot for the change test in the next paint.
            SchrittePosLetztesPaint = SchrittePos;
            setLetzteSchritteLetztesPaint(getLetzteSchritte());
            setAbspielenVorwaertsLetztesPaint(isAbspielenVorwaerts());
            painting = false;
         } catch (Exception e) {
            FProt.instance().prot(Texte.get("Fehler") + " in Paint: " + Texte.get("Trennzeichen") + " >" + getTrennzeichenString() + "<");
            e.printStackTrace();
         }
      }

      void saveGraphics2D() {
         saveGraphics2D(false);
      }
		/**
		 * Two modes. With the current-image option set, only the visible step is rendered, to the
		 * clipboard or to a file. Otherwise every step of the sequence, or of each playlist entry,
		 * is written out, and all display settings changed for that are restored afterwards.
		 */
		void saveGraphics2D(final boolean bildInZwischenablageIn) {
			try {
				if ( HyongPlayer.this.isErzeugeBildAktuell() ) {
					final BufferedImage bufferedImage = getBufferedImage();
					final Graphics2D d2gSave;
					d2gSave = bufferedImage.createGraphics();
					d2gSave.setColor(FarbeHintergrund);
					// The buffered image starts transparent/undefined, so it is filled with the
					// background colour before painting.
					d2gSave.fillRect(0, 0, bufferedImage.getWidth(), bufferedImage.getHeight());
					final String pfad = getPfad();
					// The step number is zero-padded to two digits so file names sort in order.
					// Example: Nr 7 and Teil "b" give "<Aktuell>_07_b".
					final String bildName = Texte.get("Aktuell") + "_" + (AktuellerSchritt.Nr < 10 ? "0" : "") + AktuellerSchritt.Nr + (AktuellerSchritt.Teil.length() > 0 ? "_" + AktuellerSchritt.Teil : "");
					paintGraphics2D(d2gSave);
					if (bildInZwischenablageIn) {
						Futi.instance().copyToClipboard(bufferedImage);
						if ( HyongPlayer.this.isDateiInStandardApplikationOeffnen() ) {
							// The temp file gets no suffix, but the writer is given the image
							// type, and the file opened is path plus "." plus type. So the opened
							// name assumes the writer appends the extension.
							final File temp  = File.createTempFile("HyongPlayer-" + HyongPlayer.this.getNameKurzSchrittfolge() + ".", "");
							FBild.schreibenBufferedImage2File(bufferedImage, temp.getCanonicalPath(), HyongPlayer.this.getBildTyp());
							try {
								Desktop.getDesktop().open(new File(temp.getCanonicalPath() + "." + HyongPlayer.this.getBildTyp()));
							}
							catch (IOException iE) {
								// Datei konnte nicht geöffnet werden.
							}
						}
					} else {
						FBild.schreibenBufferedImage2File(bufferedImage, pfad + bildName, HyongPlayer.this.getBildTyp());
						if ( HyongPlayer.this.isDateiInStandardApplikationOeffnen() ) {
							try {
								Desktop.getDesktop().open(new File(pfad, bildName + "." + HyongPlayer.this.getBildTyp()));
							}
							catch (IOException iE) {
								// Datei konnte nicht geöffnet werden.
							}
						}
						FGUI.displayInfoText(Texte.get("Zeichenbereich_in") + " >" + bildName + "." + HyongPlayer.this.getBildTyp() + "< in >" + pfad + "< " + Texte.get("gespeichert") + ".", Texte.get("Erstellen_BildFunktionen_erledigt"), HyongPlayer.this.getContentPane(), HyongPlayer.this.getUeberIconKlein(), HyongPlayer.this.getWartezeitInfotexte());
					}
				} else {
					// Alle Bilder der Schrittfolge zeichnen.
					final int savePos = SchrittePos;
					final int saveLetzteSchritte= HyongPlayer.this.getLetzteSchritte();
					final boolean saveAlleVorigenTeilschritteAnzeigen = HyongPlayer.this.isAlleVorigenTeilschritteAnzeigen();
					final boolean saveAlleVorigenTeilschritteEinesAbschnittesAnzeigen = HyongPlayer.this.isAlleVorigenTeilschritteEinesAbschnittesAnzeigen();
					final boolean saveAlleVorigenTeilschritteEinerBewegungAnzeigen = HyongPlayer.this.isAlleVorigenTeilschritteEinerBewegungAnzeigen();
					final boolean saveVorigeTeilschritteNurTextAnzeigen = HyongPlayer.this.isVorigeTeilschritteNurTextAnzeigen();
					final int saveDrehenRichtung = HyongPlayer.this.getDrehenRichtung();
					final int saveHoehe = getHeight(); 
					final boolean saveRaster = HyongPlayer.this.isRaster();
					final boolean saveGewicht = HyongPlayer.this.isGewicht();
					final boolean saveSchulter = HyongPlayer.this.isSchulterNichtAnzeigen();
					final boolean saveHuefte = HyongPlayer.this.isHuefteNichtAnzeigen();
					final boolean saveSchulterKopfHuefteHaendeZeigeLetzteBewegungen = HyongPlayer.this.isSchulterKopfHuefteHaendeZeigeLetzteBewegungen();
					final boolean saveDauerNichtAnZeigen= HyongPlayer.this.isDauerNichtAnzeigen();
					final boolean saveTitelundBewegungInZeichnungAnzeigen = HyongPlayer.this.isTitelundBewegungInZeichnungAnzeigen();
					final ArrayList<String> bilder = new ArrayList<String>();
					try {
					// HTML export shows all previous part steps of one movement only. A screen
					// show instead hides earlier steps by setting the count of last steps to 0.
					if ( !HyongPlayer.this.isErzeugeBilderFuerBildschirmshow() ) {
						HyongPlayer.this.setAlleVorigenTeilschritteAnzeigen(false);
						HyongPlayer.this.setAlleVorigenTeilschritteEinerBewegungAnzeigen(true);
						HyongPlayer.this.setAlleVorigenTeilschritteEinesAbschnittesAnzeigen(false);
					} else {
						HyongPlayer.this.setLetzteSchritte(0);
					}
					// The grid is drawn only for the HTML export, and title and movement text only
					// for the screen show.
					HyongPlayer.this.setRaster(!HyongPlayer.this.isErzeugeBilderFuerBildschirmshow());
					HyongPlayer.this.setVorigeTeilschritteNurTextAnzeigen(false);
					HyongPlayer.this.setGewicht(false);
					HyongPlayer.this.setSchulterNichtAnzeigen(false);
					HyongPlayer.this.setHuefteNichtAnzeigen(false);
					HyongPlayer.this.setSchulterKopfHuefteHaendeZeigeLetzteBewegungen(true);
					HyongPlayer.this.setDauerNichtAnzeigen(true);
					HyongPlayer.this.setTitelundBewegungInZeichnungAnzeigen(HyongPlayer.this.isErzeugeBilderFuerBildschirmshow());
					if ( HyongPlayer.this.isErzeugeBildPlayliste() ) {
						// Schrittfolgen der Playliste erzeugen. Original-Schrittfolge merken und Datei temporär leeren
						final String saveEingebauterSchritt = HyongPlayer.this.getEingebauteSchritte();
						final String saveDatei = HyongPlayer.this.getDatei();
						// The file is cleared while playlist entries are loaded so each entry
						// supplies its own sequence. The built-in sequence, the file and the
						// playlist position are put back and re-added to their combo boxes
						// afterwards.
						HyongPlayer.this.setDatei("");
						final int savePlaylistePos = HyongPlayer.this.getPlaylistePos();
						try {
						final int anzPlaylisteEintraege = HyongPlayer.this.getPlaylistEintraege().size();
						for (int i=0; i<anzPlaylisteEintraege; i++ ) {
							HyongPlayer.this.setPlaylistePos(i);
							HyongPlayer.this.setPlaylisteEintrag2Schrittfolge();
							// Each entry is rescaled before rendering because its sequence may
							// need a different drawing size.
							HyongPlayer.this.skalieren();
							erzeugeHtmlBeschreibungEinerSchrittfolge(bilder);
						}
						} finally {
						HyongPlayer.this.setEingebauteSchritte(saveEingebauterSchritt);
						HyongPlayer.this.getEingebauteSchritteComboBox().addStringItem(saveEingebauterSchritt, true);
						HyongPlayer.this.setDatei(saveDatei);
						HyongPlayer.this.getDateiComboBox().addStringItem(saveDatei, true);
						HyongPlayer.this.setPlaylistePos(savePlaylistePos);
						}
					} else {
						if ( HyongPlayer.this.isErzeugeBilderFuerBildschirmshow() ) {
							erzeugeBilderEinerSchrittfolgeFuerBildschirmschow(bilder);
						} else {
							erzeugeHtmlBeschreibungEinerSchrittfolge(bilder);
						}
					}
					} finally {
					if ( !HyongPlayer.this.isErzeugeBilderFuerBildschirmshow() ) {
						// HTML export may resize the panel per image, so the original height is
						// put back; the screen show path leaves it unchanged.
						setSize(getWidth(),saveHoehe);
					}
					SchrittePos = savePos;
					HyongPlayer.this.setLetzteSchritte(saveLetzteSchritte);
					HyongPlayer.this.setAlleVorigenTeilschritteAnzeigen(saveAlleVorigenTeilschritteAnzeigen);
					HyongPlayer.this.setAlleVorigenTeilschritteEinesAbschnittesAnzeigen(saveAlleVorigenTeilschritteEinesAbschnittesAnzeigen);
					HyongPlayer.this.setAlleVorigenTeilschritteEinerBewegungAnzeigen(saveAlleVorigenTeilschritteEinerBewegungAnzeigen);
					HyongPlayer.this.setVorigeTeilschritteNurTextAnzeigen(saveVorigeTeilschritteNurTextAnzeigen);
					// The rotation is restored through the slider rather than a setter, so the
					// slider and the value stay in step.
					HyongPlayer.this.getDrehenRichtungSlider().setValue(saveDrehenRichtung);
					HyongPlayer.this.setRaster(saveRaster);
					HyongPlayer.this.setGewicht(saveGewicht);
					HyongPlayer.this.setSchulterNichtAnzeigen(saveSchulter);
					HyongPlayer.this.setHuefteNichtAnzeigen(saveHuefte);
					HyongPlayer.this.setSchulterKopfHuefteHaendeZeigeLetzteBewegungen(saveSchulterKopfHuefteHaendeZeigeLetzteBewegungen);
					HyongPlayer.this.setDauerNichtAnzeigen(saveDauerNichtAnZeigen);
					HyongPlayer.this.setTitelundBewegungInZeichnungAnzeigen(saveTitelundBewegungInZeichnungAnzeigen);
					// Rescale and repaint so the restored settings take effect on screen.
					HyongPlayer.this.skalieren();
					repaint();
					}
					FGUI.displayInfoText(FString.arrayListToStringArray(bilder), Texte.get("Erstellen_Dateien_erledigt"), ValueHolder._MainFrame, HyongPlayer.this.getUeberIconKlein(), null, null, HyongPlayer.this.getWartezeitInfotexte());
				}
			} 
			catch (Exception e) {
				FProt.instance().prot("Fehler in Erzeugen Bild");
				e.printStackTrace();
				FGUI.displayInfoText("Fehler in Erzeugen Bild: " + e.getMessage(), Texte.get("Fehler"), HyongPlayer.this.getContentPane(), HyongPlayer.this.getUeberIconKlein(), HyongPlayer.this.getWartezeitInfotexte());
			}
		}
		private void schreibenAngreifer(final Graphics2D g2dIn, final boolean angreiferLinks, final int x, final int y, final int ZeichenGroesse) {
			// The font is stored in a field rather than a local and restored at the end, so the
			// caller's font survives; the colour is not restored here.
			FontZeichnenSave = g2dIn.getFont();
			g2dIn.setFont(FontAngreifer);
			g2dIn.setColor(AktuellerSchritt.AngreiferInaktiv ? FarbeTextAngreifer :  FarbeTextAngreifer);
			final Rectangle imageRechteck = FBild.getSurroundingRectangle(angreiferLinks ? getImageBreiteLinks() : getImageBreiteLinks(), angreiferLinks ? getImageHoeheLinks() : getImageHoeheLinks(), ZeichenGroesse, getDrehpunktRelativ(), getDrehpunktRelativ());
			imageRechteck.setLocation(imageRechteck.x + x, imageRechteck.y + y);
			final String angreiferText = "" + AktuellerSchritt.AngreiferNr;
			final FontMetrics metrics = g2dIn.getFontMetrics();
			// The text is centred on the rotated image's bounding rectangle. Adding half the font
			// height to the centre places the baseline roughly at mid-height.
			g2dIn.drawString(angreiferText, imageRechteck.x + imageRechteck.width / 2 - metrics.stringWidth(angreiferText) / 2, imageRechteck.y + imageRechteck.height / 2 + metrics.getHeight() / 2);
			g2dIn.setFont(FontZeichnenSave);
		}
		private void schreibenDauer(final Graphics2D g2dIn) {
			if ( !HyongPlayer.this.isDauerNichtAnzeigen() ) {
				// Anzeige der Dauer unten
				final String ZeitAnzeige = " " + HyongPlayer.this.getGeschwindigkeitsfaktorString() +" " + (isAbspielenVorwaerts() ? ">" : "<") + " " + DauerFormatiert.format(HyongPlayer.this.is_Moving() ? (isAbspielenVorwaerts() ? DauerProPunkt * PunkteIndex : AktuellerSchritt.Dauer - DauerProPunkt * PunkteIndex) : AktuellerSchritt.Dauer) + ":" + DauerFormatiert.format(HyongPlayer.this.is_Moving() ? (isAbspielenVorwaerts() ? DauerKumuliert + DauerProPunkt * PunkteIndex : DauerKumuliert - DauerProPunkt * PunkteIndex) : AktuellerSchritt.DauerKumuliert) + "/" + DauerGesamt + " ";
				final Rectangle TextRechteck = g2dIn.getFontMetrics().getStringBounds(ZeitAnzeige, g2dIn).getBounds();
				final int textOffsetUnten = g2dIn.getFontMetrics().getDescent();
				// The box is anchored at the left edge or right-aligned to xMax, and sits just
				// above yMin, leaving room for descenders.
				final int x = HyongPlayer.this.isDauerLinksZeigen() ? xMin : xMax - TextRechteck.width;
				final int y = yMin - textOffsetUnten;
				g2dIn.setColor(FarbeHintergrundDauer);
				g2dIn.fill3DRect(x, y - TextRechteck.height, TextRechteck.width, TextRechteck.height + textOffsetUnten, true);
				g2dIn.setColor(FarbeTextAktuellerSchritt);
				g2dIn.drawString(ZeitAnzeige, x, y - textOffsetUnten);
			}
		}
		private void schreibenGewicht(Graphics2D g2dIn, final boolean linksGewichtIn, final int x, final int y, final int ZeichenGroesse) {
			FontZeichnenSave = g2dIn.getFont();
			FarbeZeichnenSave = g2dIn.getColor();
			g2dIn.setFont(FontGewicht);
			g2dIn.setColor(  FarbeTextGewicht);
			final Rectangle imageRechteck = FBild.getSurroundingRectangle(linksGewichtIn ? getImageBreiteLinks() : getImageBreiteLinks(), linksGewichtIn ? getImageHoeheLinks() : getImageHoeheLinks(), ZeichenGroesse, getDrehpunktRelativ(), getDrehpunktRelativ());
			imageRechteck.setLocation(imageRechteck.x + x, imageRechteck.y + y);
			final String GewichtText = "" + (linksGewichtIn ? AktuellerSchritt.GewichtLinks : AktuellerSchritt.GewichtRechts);
			final FontMetrics metrics = g2dIn.getFontMetrics();
			g2dIn.drawString(GewichtText, imageRechteck.x + imageRechteck.width / 2 - metrics.stringWidth(GewichtText) / 2, imageRechteck.y + imageRechteck.height / 2 + metrics.getHeight() / 2);
			g2dIn.setFont(FontZeichnenSave);
			g2dIn.setColor(FarbeZeichnenSave);
		}
		
		private void schreibenTitelundBewegung(final Graphics2D g2dIn) {
			// Anzeige des Titels unten links und der Bewegung oben links
			if ( HyongPlayer.this.isTitelundBewegungInZeichnungAnzeigen() ) {
				FontZeichnenSave = g2dIn.getFont();
				g2dIn.setFont(FontTitelBewegung);
				String TextAnzeige = " " + HyongPlayer.this.getNameSchrittfolge() + " ";
				Rectangle TextRechteck = g2dIn.getFontMetrics().getStringBounds(TextAnzeige, g2dIn).getBounds();
				final int textOffsetUnten = g2dIn.getFontMetrics().getDescent();
				int xTemp = xMin; 
				int yTemp = yMin - textOffsetUnten;
				g2dIn.setColor(FarbeHintergrundDauer);
				g2dIn.fill3DRect(xTemp, yTemp - TextRechteck.height, TextRechteck.width, TextRechteck.height + textOffsetUnten, true);
				g2dIn.setColor(FarbeTextAktuellerSchritt);
				g2dIn.drawString(TextAnzeige, xTemp, yTemp - textOffsetUnten);
				TextAnzeige = " " + AktuellerSchritt.NrText + (AktuellerSchritt.Teil.length() > 0 ? " " + AktuellerSchritt.Teil : "") + ": " + AktuellerSchritt.Beschreibung + " ";
				TextRechteck = g2dIn.getFontMetrics().getStringBounds(TextAnzeige, g2dIn).getBounds();
				// The movement line is placed at the top: its baseline is the text height, and it
				// uses the descent measured for the title line.
				yTemp = TextRechteck.height;
				g2dIn.setColor(FarbeHintergrundDauer);
				g2dIn.fill3DRect(xTemp, yTemp - TextRechteck.height, TextRechteck.width, TextRechteck.height + textOffsetUnten, true);
				g2dIn.setColor(FarbeTextAktuellerSchritt);			
				g2dIn.drawString(TextAnzeige, xTemp, yTemp - textOffsetUnten);
				g2dIn.setFont(FontZeichnenSave);
			}			
		}
		
		private void schreibenZeigeNr(final Graphics2D g2dIn) {
			g2dIn.setPaint(FarbeTextNummer );
			for ( int i=0; i<ImageSpace.size(); i++) {
				final Rectangle nrRechteck =  NrSpace.get(i);
				// NrSpace and NrText are indexed differently: one label serves two rectangles (i /
				// 2). The loop bound comes from ImageSpace, so NrSpace must hold at least as many
				// entries as ImageSpace and NrText at least half as many.
				g2dIn.drawString(NrText.get(i / 2), nrRechteck.x, nrRechteck.y + getFont().getSize());
			}
		}
		void setAbspielenVorwaerts(final boolean abspielenVorwaertsIn) {
			AbspielenVorwaerts = abspielenVorwaertsIn;
		}
		private void setAbspielenVorwaertsLetztesPaint(boolean abspielenVorwaertsIn) {
			AbspielenVorwaertsLetztesPaint = abspielenVorwaertsIn;
		}
		void setBewegung() {
			setBewegung(-1, false);
		}
		void setBewegung(final int NrIn) {
			setBewegung(NrIn, false);
		}
		void setBewegung(final int NrIn, final boolean MarkierterTeilschrittIn) {
			boolean setBewegungBeendet = false;
			if (Schritte != null) {
				// A non-negative NrIn is a step number, not an index. If no step matches,
				// SchrittePos stays 0.
				if (NrIn >= 0) {
					SchrittePos = 0;
					if ( MarkierterTeilschrittIn ) {
						// Searching backwards picks the last step whose Nr is at most NrIn, so a
						// marked part step lands on the final part of that number. Example: Nr
						// values 1,2,2,3 and NrIn 2 give index 2.
						for (int i = Schritte.size() - 1; i >= 0; i--) {
							if (Schritte.get(i).Nr <= NrIn) {
								SchrittePos = i;
								break;
							}
						}
					} else {
						// Searching forwards picks the first step whose Nr is at least NrIn, i.e.
						// the first part of that number or the next higher one.
						for (int i = 0; i < Schritte.size(); i++) {
							if (Schritte.get(i).Nr >= NrIn) {
								SchrittePos = i;
								break;
							}
						}
					}
				} else {
					// A negative NrIn steps one position: forward only when playing forward and
					// NrIn is not -100, otherwise backward. So -100 always steps back regardless
					// of direction.
					SchrittePos = NrIn != -100 && isAbspielenVorwaerts() ? SchrittePos + 1 : SchrittePos - 1;
					if (SchrittePos >= Schritte.size()) {
						// Past the end: wraps to the first step only while running with endless
						// play or first-step-on-running set; otherwise it stays on the last step.
						// Either way the run counts as finished.
						SchrittePos = (HyongPlayer.this.isEndlosAbspielen() || HyongPlayer.this.isErsterSchrittBeiRunning()) && HyongPlayer.this.is_Running() ? 0 : Schritte.size() - 1;
						setBewegungBeendet = true;
					} else if (SchrittePos < 0) {
						// Before the start: the mirror case wraps to the last step under the same
						// conditions, else stays at 0.
						SchrittePos = (HyongPlayer.this.isEndlosAbspielen() || HyongPlayer.this.isErsterSchrittBeiRunning()) && HyongPlayer.this.is_Running() ? Schritte.size() - 1 : 0;
						setBewegungBeendet = true;
					}
				}
			}
			// Only a wrap or clamp while running ends a pass. The elapsed time is logged and the
			// start time is reset, so the next pass is timed from here.
			if ( HyongPlayer.this.is_Running() && setBewegungBeendet ) {
				// Protokollieren, wenn ein Durchlauf fertig.
				FProt fProt = FProt.instance();
				fProt.prot("Ende " + HyongPlayer.this.getNameSchrittfolge() + ": " + (System.currentTimeMillis() - HyongPlayer.this.zeichnen.getStartZeitms()) + " Millisekunden", 1);
				setStartZeitms(); 
				fProt.prot("Start " + HyongPlayer.this.getNameSchrittfolge(), 1);
			}
		}
		private void setDrehpunktRelativ(int drehpunktRelativIn) {
			DrehpunktRelativ = drehpunktRelativIn;
		}
		private void setErzeugenHTMLZeileRowSpan(boolean erzeugenHTMLZeileRowSpanIn) {
			ErzeugenHTMLZeileRowSpan = erzeugenHTMLZeileRowSpanIn;
		}
    
	/**
	 * Screen position of the logical origin. Logical units are multiplied by FussabdruckHoehe, and
	 * y grows upward, so it is subtracted from yNull.
	 */
	int xNull, yNull;                   // Koordinaten von Null
	
	/**
	 * Loads one of the top-view pictures, either from the given file or from the resource named
	 * after the applet class, and stores it in the field chosen by Art. Art is compared
	 * case-insensitively and must not be null.
	 */
	void setImage(String image, String Art) {
		Image img=null;

		boolean getInternesImage=false;
		// A null path, an empty path and a path to a missing file all fall back to the built-in
		// image for this Art.
		if(image==null) getInternesImage=true;
		else if(image.length()==0)getInternesImage=true;
		else if(!new File(image).exists())getInternesImage=true;
		
		if(!getInternesImage) {
	        img = new ImageIcon(image).getImage();
	        // ImageIcon does not throw on unreadable files. A negative width shows the file exists
	        // but is not a decodable image, so the built-in picture is used instead.
	        if(img.getWidth(this)<0)getInternesImage=true;
		}
        
		if(getInternesImage) {
		    if (Art.compareToIgnoreCase("Fussabdruck")==0) {
		        img = FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Fussabdruck.jpg").getImage();
		    } else if (Art.compareToIgnoreCase("FussInDerLuft")==0) {
		        img = FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".FussInDerLuft.jpg").getImage();
		    } else if (Art.compareToIgnoreCase("Fussballen")==0) {
		        img = FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Fussballen.jpg").getImage();
		    } else if (Art.compareToIgnoreCase("Kopf")==0) {
		        img = FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Kopf.jpg").getImage();
		    } 
		}

        // A negative width from Image.getWidth means the image could not be determined or loaded,
        // so it is logged rather than stored. For an unknown Art the fallback loads nothing and
        // the image stays null, which ends up here too.
        if(img!=null && img.getWidth(this)>=0) {
            BufferedImage bi = FBild.image2BufferedImage(img);
		    if (Art.compareToIgnoreCase("Fussabdruck")==0) {
		        FussabdruckImageOrg=bi;
		        // The aspect ratio is taken from the actual foot print image. For example, a
		        // 42x100 picture gives 0.42, the same as the default.
		        this.FussabdruckBreiteZuHoehe = (float)bi.getWidth()/(float)bi.getHeight();
		    } else if (Art.compareToIgnoreCase("FussInDerLuft")==0) {
			    FussInDerLuftImageOrg=bi;
		    } else if (Art.compareToIgnoreCase("Fussballen")==0) {
			    FussballenImageOrg=bi;
		    } else if (Art.compareToIgnoreCase("Kopf")==0) {
			    KopfImageOrg=bi;
		    } 
        } else FProt.instance().prot("Datei >"+image+"< ist kein Image");

	}

	private void setImageBreiteLinks(int b) {
		ImageBreiteLinks = b;
	}

	private void setImageBreiteRechts(int b) {
		ImageBreiteRechts = b;
	}

	private void setImageHoeheLinks(int b) {
		ImageHoeheLinks = b;
	}

	private void setImageHoeheRechts(int b) {
		ImageHoeheRechts = b;
	}

	/**
	 * @return true, wenn die Dateien zu quaderImagePath ausgelesen werden konnten
	 */
	boolean  setQuader(String quaderImagePath, String Art) 
	{
		/*
         * wenn der Pfad für die Pictures angegeben ist, werden die Dateien ausgelesen, 
         * die sich wie folgt bezeichnen lassen:
         *      Faust.jpg
         *      Faust_vorne.jpg
         *      Faust_hinten.jpg
         *      Faust_links.jpg
         *      Faust_rechts.jpg
         *      Faust_unten.jpg
         * --------------------------------------------------------------------------              
		 */
		FProt instance = FProt.instance();
		
		Image imageOben=null;
		Image imageLinks=null;
		Image imageRechts=null;
		Image imageHinten=null;
		Image imageVorne=null;
		Image imageUnten=null;
    	 boolean externenQuaderVerwenden=false;
    	 // An external cube is used only when a path is given and Quader reports it as valid.
    	 // Otherwise its message is logged and the built-in pictures are used.
    	 if(quaderImagePath.length()>0) {
				Quader externerQuader = new Quader(quaderImagePath,false);
	    	    externenQuaderVerwenden=externerQuader.isOk();
	            if(!externenQuaderVerwenden)instance.prot(externerQuader.getMsg());	    	    
    	 }
        if(externenQuaderVerwenden) {
            // jepp, sie sind da, jetzt können die Quader Pictures gelesen werden
            String extent=FDatei.zerlegeDateinamen(quaderImagePath)[2];
            int posExtent=quaderImagePath.length()-extent.length()-1;
            imageOben=new  ImageIcon(quaderImagePath).getImage();
            imageLinks=new  ImageIcon(quaderImagePath.substring(0,posExtent)+"_links."+extent).getImage();
            imageRechts=new  ImageIcon(quaderImagePath.substring(0,posExtent)+"_rechts."+extent).getImage();
            imageVorne=new  ImageIcon(quaderImagePath.substring(0,posExtent)+"_vorne."+extent).getImage();
            imageHinten=new  ImageIcon(quaderImagePath.substring(0,posExtent)+"_hinten."+extent).getImage();
            imageUnten=new  ImageIcon(quaderImagePath.substring(0,posExtent)+"_unten."+extent).getImage();
        } else {
			// This is logged only when an external path was given but rejected, and not when none
			// was requested.
			if(quaderImagePath.length()>0)instance.prot(Texte.get("internen_Quader_verwendet")+" "+Texte.get("fuer")+" "+Art);

        	// interne Bilder verwenden
        	if(Art.compareToIgnoreCase("Shinaiabwehr")==0) {
        		imageOben=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Shinaiabwehr.jpg").getImage();
        		imageLinks=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Shinaiabwehr_links.jpg").getImage();
        		imageRechts=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Shinaiabwehr_rechts.jpg").getImage();
        		imageHinten=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Shinaiabwehr_hinten.jpg").getImage();
        		imageVorne=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Shinaiabwehr_vorne.jpg").getImage();
        		imageUnten=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Shinaiabwehr_unten.jpg").getImage();
        	} else if(Art.compareToIgnoreCase("Faustabwehr")==0) {
        		imageOben=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Faustabwehr.jpg").getImage();
        		imageLinks=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Faustabwehr_links.jpg").getImage();
        		imageRechts=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Faustabwehr_rechts.jpg").getImage();
        		imageHinten=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Faustabwehr_hinten.jpg").getImage();
        		imageVorne=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Faustabwehr_vorne.jpg").getImage();
        		imageUnten=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Faustabwehr_unten.jpg").getImage();
        	} else if(Art.compareToIgnoreCase("Hand")==0) {
        		imageOben=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Hand.jpg").getImage();
        		imageLinks=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Hand_links.jpg").getImage();
        		imageRechts=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Hand_rechts.jpg").getImage();
        		imageHinten=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Hand_hinten.jpg").getImage();
        		imageVorne=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Hand_vorne.jpg").getImage();
        		imageUnten=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Hand_unten.jpg").getImage();
        	} else {
        		imageOben=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Faust.jpg").getImage();
        		imageLinks=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Faust_links.jpg").getImage();
        		imageRechts=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Faust_rechts.jpg").getImage();
        		imageHinten=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Faust_hinten.jpg").getImage();
        		imageVorne=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Faust_vorne.jpg").getImage();
        		imageUnten=FGUI.makeImageIcon(HyongPlayer.this.getClass().getSimpleName()+".Faust_unten.jpg").getImage();
        	}
        }

        // Each side is also passed through Filter to build a recoloured copy for the attacker
        // figure. The normal and the attacker version always come from the same source images.
        BufferedImage bufferedImageOben =FBild.image2BufferedImage(imageOben);
        BufferedImage bufferedImageAngreiferOben =FBild.image2BufferedImage(Toolkit.getDefaultToolkit().createImage
        		(new FilteredImageSource(bufferedImageOben.getSource(), Filter))); 

		BufferedImage bufferedImageLinks =FBild.image2BufferedImage(imageLinks);
		BufferedImage bufferedImageAngreiferLinks =FBild.image2BufferedImage(Toolkit.getDefaultToolkit().createImage
        		(new FilteredImageSource(bufferedImageLinks.getSource(), Filter))); 
        
		BufferedImage bufferedImageRechts =FBild.image2BufferedImage(imageRechts);
      BufferedImage bufferedImageAngreiferRechts =FBild.image2BufferedImage(Toolkit.getDefaultToolkit().createImage
      		(new FilteredImageSource(bufferedImageRechts.getSource(), Filter))); 
        
      BufferedImage bufferedImageVorne =FBild.image2BufferedImage(imageVorne);
      BufferedImage bufferedImageAngreiferVorne =FBild.image2BufferedImage(Toolkit.getDefaultToolkit().createImage
      		(new FilteredImageSource(bufferedImageVorne.getSource(), Filter))); 
        
      BufferedImage bufferedImageHinten =FBild.image2BufferedImage(imageHinten);
      BufferedImage bufferedImageAngreiferHinten =FBild.image2BufferedImage(Toolkit.getDefaultToolkit().createImage
      		(new FilteredImageSource(bufferedImageHinten.getSource(), Filter))); 
        
      BufferedImage bufferedImageUnten =FBild.image2BufferedImage(imageUnten);
      BufferedImage bufferedImageAngreiferUnten =FBild.image2BufferedImage(Toolkit.getDefaultToolkit().createImage
      		(new FilteredImageSource(bufferedImageUnten.getSource(), Filter))); 

		// Each Art gets a left and a right cube that differ only in the last constructor flag. All
		// of them are scaled to FussabdruckBreite so they match the foot print size.
		if(Art.compareToIgnoreCase("Faust")==0) {
	        FaustLinksQuader=new Quader(bufferedImageOben,
	                bufferedImageLinks,bufferedImageRechts,
	                bufferedImageVorne,bufferedImageHinten,
	                bufferedImageUnten,true);
	        
	        FaustRechtsQuader=new Quader(bufferedImageOben,
	                bufferedImageLinks,bufferedImageRechts,
	                bufferedImageVorne,bufferedImageHinten,
	                bufferedImageUnten,false);
	        FaustLinksQuader.resize(FussabdruckBreite);
	        FaustRechtsQuader.resize(FussabdruckBreite);
	        
	        AngreiferFaustLinksQuader=new Quader(bufferedImageAngreiferOben,
	                bufferedImageAngreiferLinks,bufferedImageAngreiferRechts,
	                bufferedImageAngreiferVorne,bufferedImageAngreiferHinten,
	                bufferedImageAngreiferUnten,true);
	        
	        AngreiferFaustRechtsQuader=new Quader(bufferedImageAngreiferOben,
	                bufferedImageAngreiferLinks,bufferedImageAngreiferRechts,
	                bufferedImageAngreiferVorne,bufferedImageAngreiferHinten,
	                bufferedImageAngreiferUnten,false);
	        AngreiferFaustLinksQuader.resize(FussabdruckBreite);
	        AngreiferFaustRechtsQuader.resize(FussabdruckBreite);
		} else if(Art.compareToIgnoreCase("Hand")==0) {
	        HandLinksQuader=new Quader(bufferedImageOben,
	                bufferedImageLinks,bufferedImageRechts,
	                bufferedImageVorne,bufferedImageHinten,
	                bufferedImageUnten,true);
	        
	        HandRechtsQuader=new Quader(bufferedImageOben,
	                bufferedImageLinks,bufferedImageRechts,
	                bufferedImageVorne,bufferedImageHinten,
	                bufferedImageUnten,false);
	        HandLinksQuader.resize(FussabdruckBreite);
	        HandRechtsQuader.resize(FussabdruckBreite);
	        
	        AngreiferHandLinksQuader=new Quader(bufferedImageAngreiferOben,
	                bufferedImageAngreiferLinks,bufferedImageAngreiferRechts,
	                bufferedImageAngreiferVorne,bufferedImageAngreiferHinten,
	                bufferedImageAngreiferUnten,true);
	        
	        AngreiferHandRechtsQuader=new Quader(bufferedImageAngreiferOben,
	                bufferedImageAngreiferLinks,bufferedImageAngreiferRechts,
	                bufferedImageAngreiferVorne,bufferedImageAngreiferHinten,
	                bufferedImageAngreiferUnten,false);
	        AngreiferHandLinksQuader.resize(FussabdruckBreite);
	        AngreiferHandRechtsQuader.resize(FussabdruckBreite);
		} else if(Art.compareToIgnoreCase("Faustabwehr")==0) {
	        FaustabwehrLinksQuader=new Quader(bufferedImageOben,
	                bufferedImageLinks,bufferedImageRechts,
	                bufferedImageVorne,bufferedImageHinten,
	                bufferedImageUnten,true);
	        
	        FaustabwehrRechtsQuader=new Quader(bufferedImageOben,
	                bufferedImageLinks,bufferedImageRechts,
	                bufferedImageVorne,bufferedImageHinten,
	                bufferedImageUnten,false);
	        FaustabwehrLinksQuader.resize(FussabdruckBreite);
	        FaustabwehrRechtsQuader.resize(FussabdruckBreite);
	        
	        AngreiferFaustabwehrLinksQuader=new Quader(bufferedImageAngreiferOben,
	                bufferedImageAngreiferLinks,bufferedImageAngreiferRechts,
	                bufferedImageAngreiferVorne,bufferedImageAngreiferHinten,
	                bufferedImageAngreiferUnten,true);
	        
	        AngreiferFaustabwehrRechtsQuader=new Quader(bufferedImageAngreiferOben,
	                bufferedImageAngreiferLinks,bufferedImageAngreiferRechts,
	                bufferedImageAngreiferVorne,bufferedImageAngreiferHinten,
	                bufferedImageAngreiferUnten,false);
	        AngreiferFaustabwehrLinksQuader.resize(FussabdruckBreite);
	        AngreiferFaustabwehrRechtsQuader.resize(FussabdruckBreite);
		} else if(Art.compareToIgnoreCase("Shinaiabwehr")==0) {
	        ShinaiabwehrLinksQuader=new Quader(bufferedImageOben,
	                bufferedImageLinks,bufferedImageRechts,
	                bufferedImageVorne,bufferedImageHinten,
	                bufferedImageUnten,true);
	        
	        ShinaiabwehrRechtsQuader=new Quader(bufferedImageOben,
	                bufferedImageLinks,bufferedImageRechts,
	                bufferedImageVorne,bufferedImageHinten,
	                bufferedImageUnten,false);
	        ShinaiabwehrLinksQuader.resize(FussabdruckBreite);
	        ShinaiabwehrRechtsQuader.resize(FussabdruckBreite);
	        
	        AngreiferShinaiabwehrLinksQuader=new Quader(bufferedImageAngreiferOben,
	                bufferedImageAngreiferLinks,bufferedImageAngreiferRechts,
	                bufferedImageAngreiferVorne,bufferedImageAngreiferHinten,
	                bufferedImageAngreiferUnten,true);
	        
	        AngreiferShinaiabwehrRechtsQuader=new Quader(bufferedImageAngreiferOben,
	                bufferedImageAngreiferLinks,bufferedImageAngreiferRechts,
	                bufferedImageAngreiferVorne,bufferedImageAngreiferHinten,
	                bufferedImageAngreiferUnten,false);
	        AngreiferShinaiabwehrLinksQuader.resize(FussabdruckBreite);
	        AngreiferShinaiabwehrRechtsQuader.resize(FussabdruckBreite);
		}
        
		// Returns whether the external pictures were used, not whether the cubes were built. With
		// the built-in fallback the cubes are still set and the result is false.
		return externenQuaderVerwenden;
	}

	/**
	 * merkt sich die Startzeit der Animation
	 */
	void setStartZeitms() {
		// This is the reference time for the animation and is taken from the wall clock in
		// milliseconds.
		StartZeitms = System.currentTimeMillis();
	}

	/**
	 * merkt sich den Verwischungsfaktor für den Abstand zwischen den Bewegungen
	 * @param verwischungsfaktorAbstand
	 */
	private void setVerwischungsfaktorAbstand(float verwischungsfaktorAbstand) {
		VerwischungsfaktorAbstand = verwischungsfaktorAbstand;
	}

 	// zeichnet direkt, ohne den Hintergrund vorher zu löschen
	@Override
    public void update(Graphics g) {
    	paintComponent(g);
    }

	private void zeichnenBewegungskurve(Graphics2D g2d, float ursprungX, float ursprungY, float stuetzX,
			float stuetzY, float zielX, float zielY, Color color) {
		zeichnenBewegungskurve( g2d, ursprungX,  ursprungY,  stuetzX, 
				 stuetzY,  zielX,  zielY,  color, 0);
	}
	/**
	 * zeichnet Symbole, die die Bewegungskurve verdeutlichen
	 * 
	 * @param anzahl der zu berechnenden Punkte, bei 0 werden 63 verwendet
	 */
	private void zeichnenBewegungskurve(Graphics2D g2d, float ursprungX, float ursprungY, 
			float stuetzX, float stuetzY, float zielX, float zielY, Color color, int anzahl) {

		// Passing 0 selects 63 points (64-1). The method returns early when no points come back,
		// so the curve helper may yield null.
		Point2D.Float[] punkte = getPunkteEinerBewegungskurve(ursprungX, ursprungY, stuetzX,
				stuetzY, zielX, zielY,  anzahl>0?anzahl:64-1);

		if(punkte==null)return;
		
		g2d.setColor(color);
		
		// The control point is drawn only when it is offset from the midpoint. Its offset is added
		// to the midpoint of origin and target, then scaled by FussabdruckHoehe into pixels. For
		// example, origin (0,0), target (1,0) and control (0,0.5) give (0.5,0.5)*100, which is 50
		// pixels right of and 50 above (xNull,yNull), because screen y is subtracted.
		if(stuetzX!=0.0f||stuetzY!=0.0f) {
			// Stützpunkt zeichnen
		    g2d.draw(new Ellipse2D.Float(
		    		xNull+Math.round(
		    			(ursprungX+(zielX-ursprungX)/2.0f+stuetzX)*FussabdruckHoehe)-5,
		    		yNull-Math.round(
		    			(ursprungY+(zielY-ursprungY)/2.0f+stuetzY)*FussabdruckHoehe)-5,
		    			10f,10f));
		}

		int i=1;
		// Marks every 9th computed point, starting at index 9 and stopping before
		// punkte.length/9*9. With the default 63 points this draws indices 9 to 54, so the first
		// dot sits one step away from the origin.
		for(;i<punkte.length/9;i++) {
			g2d.draw(new Ellipse2D.Float(punkte[i*9].x-2,punkte[i*9].y-2,4f,4f));
		}
		// jetzt noch den Endpunkt ein wenig dicker
		i--;
		// The last highlighted point is drawn with diameter 8 instead of 4, centred by subtracting
		// half the size.
		g2d.draw(new Ellipse2D.Float(punkte[i*9].x-4,punkte[i*9].y-4,8f,8f));
	}

        private void zeichnenBewegungskurven(Graphics2D g2d) {
            // Bewegungskurven vom vorigen (beim Rueckwaertsabspielen vom naechsten) Teilschritt zum aktuellen einzeichnen

            if ((isAbspielenVorwaerts() && SchrittePos > 0) || (!isAbspielenVorwaerts() && SchrittePos < Schritte.size()-1)) {
            	
                // This colour is set once here, but every call below also receives its own colour
                // argument.
                g2d.setColor(FarbeTextGewicht);
                if (isAbspielenVorwaerts()) {
                	// The curve runs from the start step's position through the control point
                	// stored on the target step (SchrittePos) to the current position.
                	zeichnenBewegungskurve(g2d, Schritte.get(SchrittePos-1).FussLinksPosX, 
                			Schritte.get(SchrittePos-1).FussLinksPosY, 
                			Schritte.get(SchrittePos).StuetzpunktFussLinksRelMitteLiniePosX, 
                			Schritte.get(SchrittePos).StuetzpunktFussLinksRelMitteLiniePosY, 
                			Schritte.get(SchrittePos).FussLinksPosX, 
                			Schritte.get(SchrittePos).FussLinksPosY,
                			FarbeHintergrundDauer);

                	zeichnenBewegungskurve(g2d, Schritte.get(SchrittePos-1).FussRechtsPosX, 
                			Schritte.get(SchrittePos-1).FussRechtsPosY, 
                			Schritte.get(SchrittePos).StuetzpunktFussRechtsRelMitteLiniePosX, 
                			Schritte.get(SchrittePos).StuetzpunktFussRechtsRelMitteLiniePosY, 
                			Schritte.get(SchrittePos).FussRechtsPosX, 
                			Schritte.get(SchrittePos).FussRechtsPosY,
                			FarbeHintergrundDauer);
                	
                    // Hand-, Schulter- und Hueftkurven nur, wenn beide Schritte Schulterdaten haben
                    if (!isHaendeNichtAnzeigen() 
                    		&& Schritte.get(SchrittePos-1).SchulterDatenVorhanden && Schritte.get(SchrittePos).SchulterDatenVorhanden) {
                    	// The hand position is built up as foot + shoulder offset + hand offset.
                    	// Both hands are anchored on the left foot, never the right one.
                    	zeichnenBewegungskurve(g2d, Schritte.get(SchrittePos-1).FussLinksPosX + Schritte.get(SchrittePos-1).SchulterRelFussLinksPosX + Schritte.get(SchrittePos-1).HandLinksRelSchulterPosX, 
                    			Schritte.get(SchrittePos-1).FussLinksPosY + Schritte.get(SchrittePos-1).SchulterRelFussLinksPosY + Schritte.get(SchrittePos-1).HandLinksRelSchulterPosY, 
                    			Schritte.get(SchrittePos).StuetzpunktHandLinksRelMitteLiniePosX, 
                    			Schritte.get(SchrittePos).StuetzpunktHandLinksRelMitteLiniePosY, 
                    			Schritte.get(SchrittePos).FussLinksPosX + Schritte.get(SchrittePos).SchulterRelFussLinksPosX + Schritte.get(SchrittePos).HandLinksRelSchulterPosX, 
                    			Schritte.get(SchrittePos).FussLinksPosY + Schritte.get(SchrittePos).SchulterRelFussLinksPosY + Schritte.get(SchrittePos).HandLinksRelSchulterPosY, 
                    			FarbeTextAngreifer);

                    	// The right hand is also anchored at FussLinksPos plus the shoulder
                    	// offset; only the hand offset changes.
                    	zeichnenBewegungskurve(g2d, Schritte.get(SchrittePos-1).FussLinksPosX + Schritte.get(SchrittePos-1).SchulterRelFussLinksPosX + Schritte.get(SchrittePos-1).HandRechtsRelSchulterPosX, 
                    			Schritte.get(SchrittePos-1).FussLinksPosY + Schritte.get(SchrittePos-1).SchulterRelFussLinksPosY + Schritte.get(SchrittePos-1).HandRechtsRelSchulterPosY, 
                    			Schritte.get(SchrittePos).StuetzpunktHandRechtsRelMitteLiniePosX, 
                    			Schritte.get(SchrittePos).StuetzpunktHandRechtsRelMitteLiniePosY, 
                    			Schritte.get(SchrittePos).FussLinksPosX + Schritte.get(SchrittePos).SchulterRelFussLinksPosX + Schritte.get(SchrittePos).HandRechtsRelSchulterPosX, 
                    			Schritte.get(SchrittePos).FussLinksPosY + Schritte.get(SchrittePos).SchulterRelFussLinksPosY + Schritte.get(SchrittePos).HandRechtsRelSchulterPosY, 
                    			FarbeTextAngreifer);
                    }
                    if (!isSchulterNichtAnzeigen() 
                    		&& Schritte.get(SchrittePos-1).SchulterDatenVorhanden && Schritte.get(SchrittePos).SchulterDatenVorhanden) {
                    	zeichnenBewegungskurve(g2d, Schritte.get(SchrittePos-1).FussLinksPosX + Schritte.get(SchrittePos-1).SchulterRelFussLinksPosX, 
                    			Schritte.get(SchrittePos-1).FussLinksPosY + Schritte.get(SchrittePos-1).SchulterRelFussLinksPosY, 
                    			Schritte.get(SchrittePos).StuetzpunktSchulterRelMitteLiniePosX, 
                    			Schritte.get(SchrittePos).StuetzpunktSchulterRelMitteLiniePosY, 
                    			Schritte.get(SchrittePos).FussLinksPosX + Schritte.get(SchrittePos).SchulterRelFussLinksPosX, 
                    			Schritte.get(SchrittePos).FussLinksPosY + Schritte.get(SchrittePos).SchulterRelFussLinksPosY,
                    			FarbeSchulter);
                    }
                    if (!isHuefteNichtAnzeigen() 
                    		&& Schritte.get(SchrittePos-1).SchulterDatenVorhanden && Schritte.get(SchrittePos).SchulterDatenVorhanden) {
                    	// The hip is placed relative to the shoulder, so the chain is left foot +
                    	// shoulder offset + hip offset. The extra argument 56 is passed only for
                    	// hip curves.
                    	zeichnenBewegungskurve(g2d, Schritte.get(SchrittePos-1).FussLinksPosX + Schritte.get(SchrittePos-1).SchulterRelFussLinksPosX + Schritte.get(SchrittePos-1).HuefteRelSchulterPosX, 
                    			Schritte.get(SchrittePos-1).FussLinksPosY + Schritte.get(SchrittePos-1).SchulterRelFussLinksPosY + Schritte.get(SchrittePos-1).HuefteRelSchulterPosY, 
                    			Schritte.get(SchrittePos).StuetzpunktHuefteRelMitteLiniePosX, 
                    			Schritte.get(SchrittePos).StuetzpunktHuefteRelMitteLiniePosY, 
                    			Schritte.get(SchrittePos).FussLinksPosX + Schritte.get(SchrittePos).SchulterRelFussLinksPosX + Schritte.get(SchrittePos).HuefteRelSchulterPosX, 
                    			Schritte.get(SchrittePos).FussLinksPosY + Schritte.get(SchrittePos).SchulterRelFussLinksPosY + Schritte.get(SchrittePos).HuefteRelSchulterPosY,
                    			FarbeHuefte, 56);
                    }
                } else {
                	// Going backward, the control point is taken from SchrittePos+1, the step the
                	// curve starts at, and not from the current step. Forward playback does the
                	// reverse. Foot curves going backward are drawn in FarbeTextAngreifer, and
                	// going forward in FarbeHintergrundDauer.
                	zeichnenBewegungskurve(g2d, Schritte.get(SchrittePos+1).FussLinksPosX, 
                			Schritte.get(SchrittePos+1).FussLinksPosY, 
                			Schritte.get(SchrittePos+1).StuetzpunktFussLinksRelMitteLiniePosX, 
                			Schritte.get(SchrittePos+1).StuetzpunktFussLinksRelMitteLiniePosY, 
                			Schritte.get(SchrittePos).FussLinksPosX, 
                			Schritte.get(SchrittePos).FussLinksPosY,
                			FarbeTextAngreifer);

                	zeichnenBewegungskurve(g2d, Schritte.get(SchrittePos+1).FussRechtsPosX, 
                			Schritte.get(SchrittePos+1).FussRechtsPosY, 
                			Schritte.get(SchrittePos+1).StuetzpunktFussRechtsRelMitteLiniePosX, 
                			Schritte.get(SchrittePos+1).StuetzpunktFussRechtsRelMitteLiniePosY, 
                			Schritte.get(SchrittePos).FussRechtsPosX, 
                			Schritte.get(SchrittePos).FussRechtsPosY,
                			FarbeTextAngreifer);
                	
                    // Hand-, Schulter- und Hueftkurven nur, wenn beide Schritte Schulterdaten haben
                    if (!isHaendeNichtAnzeigen() 
                    		&& Schritte.get(SchrittePos+1).SchulterDatenVorhanden && Schritte.get(SchrittePos).SchulterDatenVorhanden) {
                    	zeichnenBewegungskurve(g2d, Schritte.get(SchrittePos+1).FussLinksPosX + Schritte.get(SchrittePos+1).SchulterRelFussLinksPosX + Schritte.get(SchrittePos+1).HandLinksRelSchulterPosX, 
                    			Schritte.get(SchrittePos+1).FussLinksPosY + Schritte.get(SchrittePos+1).SchulterRelFussLinksPosY + Schritte.get(SchrittePos+1).HandLinksRelSchulterPosY, 
                    			Schritte.get(SchrittePos+1).StuetzpunktHandLinksRelMitteLiniePosX, 
                    			Schritte.get(SchrittePos+1).StuetzpunktHandLinksRelMitteLiniePosY, 
                    			Schritte.get(SchrittePos).FussLinksPosX + Schritte.get(SchrittePos).SchulterRelFussLinksPosX + Schritte.get(SchrittePos).HandLinksRelSchulterPosX, 
                    			Schritte.get(SchrittePos).FussLinksPosY + Schritte.get(SchrittePos).SchulterRelFussLinksPosY + Schritte.get(SchrittePos).HandLinksRelSchulterPosY, 
                    			FarbeTextAngreifer);

                    	zeichnenBewegungskurve(g2d, Schritte.get(SchrittePos+1).FussLinksPosX + Schritte.get(SchrittePos+1).SchulterRelFussLinksPosX + Schritte.get(SchrittePos+1).HandRechtsRelSchulterPosX, 
                    			Schritte.get(SchrittePos+1).FussLinksPosY + Schritte.get(SchrittePos+1).SchulterRelFussLinksPosY + Schritte.get(SchrittePos+1).HandRechtsRelSchulterPosY, 
                    			Schritte.get(SchrittePos+1).StuetzpunktHandRechtsRelMitteLiniePosX, 
                    			Schritte.get(SchrittePos+1).StuetzpunktHandRechtsRelMitteLiniePosY, 
                    			Schritte.get(SchrittePos).FussLinksPosX + Schritte.get(SchrittePos).SchulterRelFussLinksPosX + Schritte.get(SchrittePos).HandRechtsRelSchulterPosX, 
                    			Schritte.get(SchrittePos).FussLinksPosY + Schritte.get(SchrittePos).SchulterRelFussLinksPosY + Schritte.get(SchrittePos).HandRechtsRelSchulterPosY, 
                    			FarbeTextAngreifer);
                    }
                    if (!isSchulterNichtAnzeigen() 
                    		&& Schritte.get(SchrittePos+1).SchulterDatenVorhanden && Schritte.get(SchrittePos).SchulterDatenVorhanden) {
                    	zeichnenBewegungskurve(g2d, Schritte.get(SchrittePos+1).FussLinksPosX + Schritte.get(SchrittePos+1).SchulterRelFussLinksPosX, 
                    			Schritte.get(SchrittePos+1).FussLinksPosY + Schritte.get(SchrittePos+1).SchulterRelFussLinksPosY, 
                    			Schritte.get(SchrittePos+1).StuetzpunktSchulterRelMitteLiniePosX, 
                    			Schritte.get(SchrittePos+1).StuetzpunktSchulterRelMitteLiniePosY, 
                    			Schritte.get(SchrittePos).FussLinksPosX + Schritte.get(SchrittePos).SchulterRelFussLinksPosX, 
                    			Schritte.get(SchrittePos).FussLinksPosY + Schritte.get(SchrittePos).SchulterRelFussLinksPosY, 
                    			FarbeSchulter);
                    }
                    if (!isHuefteNichtAnzeigen() 
                    		&& Schritte.get(SchrittePos+1).SchulterDatenVorhanden && Schritte.get(SchrittePos).SchulterDatenVorhanden) {
                    	zeichnenBewegungskurve(g2d, Schritte.get(SchrittePos+1).FussLinksPosX + Schritte.get(SchrittePos+1).SchulterRelFussLinksPosX + Schritte.get(SchrittePos+1).HuefteRelSchulterPosX, 
                    			Schritte.get(SchrittePos+1).FussLinksPosY + Schritte.get(SchrittePos+1).SchulterRelFussLinksPosY + Schritte.get(SchrittePos+1).HuefteRelSchulterPosY, 
                    			Schritte.get(SchrittePos+1).StuetzpunktHuefteRelMitteLiniePosX, 
                    			Schritte.get(SchrittePos+1).StuetzpunktHuefteRelMitteLiniePosY, 
                    			Schritte.get(SchrittePos).FussLinksPosX + Schritte.get(SchrittePos).SchulterRelFussLinksPosX + Schritte.get(SchrittePos).HuefteRelSchulterPosX, 
                    			Schritte.get(SchrittePos).FussLinksPosY + Schritte.get(SchrittePos).SchulterRelFussLinksPosY + Schritte.get(SchrittePos).HuefteRelSchulterPosY,
                    			FarbeHuefte, 56);
                    }
                	
                }

            }
        }
        

        /**
         * Zeichnet einen Fuss; vorige Teilschritte und Angreifer werden verwischt dargestellt.
         */
        private void zeichnenFuss(Graphics2D g2d, String art, boolean links, int aktuellePos, int posX, int posY, int richtung, int drehen3DX, int drehen3DY, boolean istAngreifer) {
            // Vorige Teilschritte nur zeichnen, wenn sie nicht nur als Text angezeigt werden sollen
            if (SchrittePos == aktuellePos || (SchrittePos != aktuellePos && !isVorigeTeilschritteNurTextAnzeigen())) {
            	int drehPunktX = 0, drehPunktY = 0;

                BufferedImage image = null;
                // Matching ignores case. Any name other than the two listed, including an empty
                // one, falls back to the footprint image.
                if (art.compareToIgnoreCase("FussInDerLuft") == 0) {
                	image = FussInDerLuftImage;
                } else if (art.compareToIgnoreCase("Fussballen") == 0) {
                	image = FussballenImage;
                } else {
                	image = FussabdruckImage;
                }
                // The attacker branch also takes own-foot calls whenever the current step has an
                // attacker, so the distance-based blur above is skipped in that case.
                if (AktuellerSchritt.AngreiferNr <= 0 && !istAngreifer) {
                	// Je weiter der Teilschritt zurueckliegt, desto staerker verwischen
                	if (SchrittePos != aktuellePos) {
    	            	// Blur grows with distance from the current step: a step one behind uses
    	            	// getVerwischungsfaktor1()/100 alone, and each further step adds
    	            	// getVerwischungsfaktorAbstand(). With factor 1 at 40 and a spacing of
    	            	// 0.1, a step three behind gets 0.4 + 2*0.1 = 0.6.
    	            	image = FBild.verwischen(image, getVerwischungsfaktor1()/100.0f + (Math.abs(SchrittePos-aktuellePos)-1)*getVerwischungsfaktorAbstand());
                	}
                } else {
    				// Every foot is passed through Filter and blurred whenever the current step
    				// has an attacker (AngreiferNr > 0), not only the attacker's own feet. An
    				// inactive attacker uses factor 4 and an active one uses factor 3, both
    				// divided by 100.
    				image = FBild.verwischen(FBild.image2BufferedImage(Toolkit.getDefaultToolkit().createImage(new FilteredImageSource(image.getSource(), Filter))), (AktuellerSchritt.AngreiferInaktiv ? getVerwischungsfaktor4() : getVerwischungsfaktor3())/100.0f);
                }
                if (drehen3DX != 0 || drehen3DY != 0) {
                	// The 3D turn runs only when at least one axis is non-zero, which avoids extra
                	// image work for flat feet.
                	image = FBild.drehen3D(image, drehen3DX, drehen3DY);
                }

                // Um den Drehpunkt rotieren
                if (richtung != 0) {
                	// The pivot sits at the same offset on both axes from the image's top-left
                	// corner, so it only matches the foot's real centre if the offset fits the
                	// image size.
                	drehPunktX = posX+getDrehpunktRelativ();
                	drehPunktY = posY+getDrehpunktRelativ();
                	AffineTransform newXform = new AffineTransform();
                	newXform.rotate(Math.toRadians(richtung), drehPunktX, drehPunktY);
                	// The rotation is concatenated onto the current transform of g2d, so it also
                	// applies to everything drawn after this call until the transform is reset
                	// below.
                	g2d.transform(newXform);
                }

                // Rechter Fuss wird gespiegelt
                g2d.drawImage(links ? image : FBild.spiegeln(image), posX, posY, this);

                // Bildgroesse merken
                if (links) {
                	// The recorded size is taken after blurring and the 3D turn, because those
                	// steps may change the image dimensions.
                	setImageBreiteLinks(image.getWidth());
                	setImageHoeheLinks(image.getHeight());
                } else {
                	setImageBreiteRechts(image.getWidth());
                	setImageHoeheRechts(image.getHeight());
                }

                // Transformation nach dem Zeichnen zuruecksetzen
                if (richtung != 0) {
                	// Restoring XformStandard rather than undoing the rotation means any transform
                	// set on g2d before the call is dropped as well. This is only correct while
                	// XformStandard holds the transform that was active before drawing started.
                	g2d.setTransform(XformStandard);
                }
            }
        }
        
        /**
         * Rechnet die relative Handposition in Bildschirmkoordinaten um und zeichnet die Hand.
         */
        private void zeichnenHand(Graphics2D g2d, int aktuellePos, String art, boolean links, float posX, float relPosSchulterX, float relPosHandX, float posY, float relPosSchulterY, float relPosHandY, int richtung, int drehen3DX, int drehen3DY, boolean istAngreifer) {
            // Nur zeichnen, wenn Schulter- und Handposition gesetzt sind
            if ((relPosSchulterX != 0 || relPosSchulterY != 0) && (relPosHandX != 0 || relPosHandY != 0)) {
                // Model units are scaled by FussabdruckHoehe and anchored at xNull/yNull, with Y
                // flipped so that larger values go up. For example, with xNull 200, a combined X
                // of 1.25 and a height of 100, the screen X is 200 + 125 = 325.
                zeichnenHand(g2d, aktuellePos, art, links,
                		xNull + Math.round((posX + relPosSchulterX + relPosHandX) * FussabdruckHoehe), 
                		yNull - Math.round((posY + relPosSchulterY + relPosHandY) * FussabdruckHoehe), 
                		richtung, 
                		drehen3DX,
                		drehen3DY,
                		istAngreifer);
            }
        }
        
        /**
         * Waehlt den passenden Hand-Quader und zeichnet ihn.
         */
        private void zeichnenHand(Graphics2D g2d, int aktuellePos, String art, boolean links, int posX, int posY, int richtung, int drehen3DX, int drehen3DY, boolean istAngreifer) {
            // The left open hand is the default. It stays in place only if none of the branches
            // below overrides it.
            HandZeichnen = getHandLinksQuader();

            if (!istAngreifer) {
	            // For the own figure, any type other than "Hand" becomes a fist or a block, unless
	            // hands are set to always show as open. The attacker ignores that setting.
	            if (art.compareToIgnoreCase("Hand") != 0 && !isHaendeAlsOffeneHandAnzeigen()) {
	                if (art.compareToIgnoreCase("Faustabwehr") == 0) {
	                    if (links) {
	                        HandZeichnen = getFaustabwehrLinksQuader();
	                    } else {
	                        HandZeichnen = getFaustabwehrRechtsQuader();
	                    }
	                } else if (art.compareToIgnoreCase("Shinaiabwehr") == 0) {
	                    if (links) {
	                        HandZeichnen = getShinaiabwehrLinksQuader();
	                    } else {
	                        HandZeichnen = getShinaiabwehrRechtsQuader();
	                    }
	                } else if (links) {
	                    HandZeichnen = getFaustLinksQuader();
	                } else {
	                    HandZeichnen = getFaustRechtsQuader();
	                }
	            } else {
	                if (links) {
	                    HandZeichnen = getHandLinksQuader();
	                } else {
	                    HandZeichnen = getHandRechtsQuader();
	                }
	            }
            } else {
                if (art.compareToIgnoreCase("Hand") == 0) {
                    if (links) {
                        HandZeichnen = getAngreiferHandLinksQuader();
                    } else {
                        HandZeichnen = getAngreiferHandRechtsQuader();
                    }
                } else if (art.compareToIgnoreCase("Faustabwehr") == 0) {
                    if (links) {
                        HandZeichnen = getAngreiferFaustabwehrLinksQuader();
                    } else {
                        HandZeichnen = getAngreiferFaustabwehrRechtsQuader();
                    }
                } else if (art.compareToIgnoreCase("Shinaiabwehr") == 0) {
                    if (links) {
                        HandZeichnen = getAngreiferShinaiabwehrLinksQuader();
                    } else {
                        HandZeichnen = getAngreiferShinaiabwehrRechtsQuader();
                    }
                } else if (links) {
                    HandZeichnen = getAngreiferFaustLinksQuader();
                } else {
                    HandZeichnen = getAngreiferFaustRechtsQuader();
                }
            }
            
            // Fewer or more quad images are used depending on whether playback is moving or on a
            // still frame. Blur for the own figure is 0 on the current step and otherwise follows
            // the same distance formula as the feet. For an attacker, factor 6 applies when
            // inactive and factor 5 when active.
            HandZeichnen.zeichnenQuader(g2d, posX, posY, richtung, drehen3DX, drehen3DY,
            		(is_Moving() ? getMaximaleAnzahlBilderHandBeiMoving() : getMaximaleAnzahlBilderHandBeiStandbild()), 
            		(istAngreifer ? (AktuellerSchritt.AngreiferInaktiv ? getVerwischungsfaktor6() : getVerwischungsfaktor5()) / 100.0f : 
            			(SchrittePos == aktuellePos ? 0.0f : getVerwischungsfaktor1() / 100.0f + (Math.abs(SchrittePos-aktuellePos)-1)*getVerwischungsfaktorAbstand())));
        }
        
        /**
         * Rechnet die relative Hueftposition in Bildschirmkoordinaten um und zeichnet die Huefte.
         */
        private void zeichnenHuefte(Graphics2D g2d, int aktuellePos, float posX, float relPosSchulterX, float relPosHuefteX, float posY, float relPosSchulterY, float relPosHuefteY, int richtung, int drehen3DX, int drehen3DY) {
            // Nur zeichnen, wenn eine relative Position gesetzt ist
            if (relPosSchulterX != 0 || relPosSchulterY != 0 || relPosHuefteX != 0 || relPosHuefteY != 0) {
                // This uses the same scaling as the hand: model units times FussabdruckHoehe,
                // relative to xNull/yNull, with Y flipped.
                zeichnenHuefte(g2d, aktuellePos,
                		xNull + Math.round((posX + relPosSchulterX + relPosHuefteX) * FussabdruckHoehe), 
                		yNull - Math.round((posY + relPosSchulterY + relPosHuefteY) * FussabdruckHoehe), 
                		richtung, 
                		drehen3DX,
                		drehen3DY);
            }
        }
        
        private void zeichnenHuefte(Graphics2D g2d, int aktuellePos, int mittelPunktX, int mittelPunktY, int richtung, int drehen3DX, int drehen3DY) {
            // Only the current step gets the strong colour, and only while the attacker is active.
            // All earlier steps use the pale colour.
            g2d.setColor(SchrittePos == aktuellePos && !AktuellerSchritt.AngreiferInaktiv ? FarbeHuefte : FarbeHuefteLetzteSchritte);
            // Width shrinks with the absolute cosine of the 3D turn, so the hip looks
            // foreshortened: at 60° a width of 80 becomes 40, and at 90° it becomes 0. The
            // absolute value keeps turns past 90° from giving a negative width.
            int breite  = drehen3DX == 0 ? HuefteBreite : (int) Math.round(HuefteBreite * Math.abs(Math.cos(Math.toRadians(drehen3DX))));
            int hoehe   = drehen3DY == 0 ? HuefteHoehe  : (int) Math.round(HuefteHoehe  * Math.abs(Math.cos(Math.toRadians(drehen3DY))));

            // The turn is about the hip's own centre, so the rectangle spins in place rather than
            // around the panel origin.
            if (richtung != 0) {
                AffineTransform newXform = new AffineTransform();
                newXform.rotate(Math.toRadians(richtung), mittelPunktX, mittelPunktY);
                g2d.transform(newXform);
            }
            g2d.drawRoundRect(mittelPunktX - breite / 2, mittelPunktY - hoehe / 2, breite, hoehe, HuefteRundung, HuefteRundung);
            // For a large figure, the current step is drawn twice more, shifted one pixel right
            // and one pixel down, to give a thicker outline.
            if (SchulterBreite > 60 && SchrittePos == aktuellePos) { // bei großer Darstellung Umriss verstärken
                g2d.drawRoundRect(mittelPunktX + 1 - breite / 2, mittelPunktY     - hoehe / 2,   breite, hoehe, HuefteRundung, HuefteRundung);
                g2d.drawRoundRect(mittelPunktX     - breite / 2, mittelPunktY + 1 - hoehe / 2,   breite, hoehe, HuefteRundung, HuefteRundung);
            }
            // Puts back the stored base transform so later shapes are not drawn turned. This
            // relies on XformStandard being set before painting starts.
            if (richtung != 0) {
                g2d.setTransform(XformStandard);
            }
        }

        private void zeichnenRaster(Graphics2D g2d) {
            int drehWinkel = getDrehenRichtung();

            Shape shape = g2d.getClip();
            // Grid drawing is limited to the drawing area. The earlier clip is saved first so it
            // can be restored afterwards.
            g2d.setClip(xMin, 0, xMax, yMin);
                if (drehWinkel != 0) {
                    AffineTransform newXform = new AffineTransform();
                    newXform.rotate(Math.toRadians(drehWinkel), xNull, yNull);
                    g2d.transform(newXform);
                }

                // The lines span the panel diagonal so they still cover the visible area when the
                // grid is turned. For example, xMax 300 and yMin 400 give 500.
                int diagonale = (int) Math.round(Math.sqrt(Math.pow(xMax, 2) + Math.pow(yMin, 2)));
                int i;
                // Lines are placed every FussabdruckHoehe pixels, starting at the zero point. The
                // second line mirrors each one (2 * yNull - i), so the grid grows both ways from
                // the origin.
                for  (i = yNull; i < yNull + diagonale; i += FussabdruckHoehe) {
                    g2d.drawLine(-diagonale, i, diagonale, i);
                    g2d.drawLine(-2 * diagonale, 2 * yNull - i, 2 * diagonale, 2 * yNull - i);
                }
                for  (i = xNull; i < xNull + diagonale; i += FussabdruckHoehe) {
                    g2d.drawLine(i, -2 * diagonale, i, 2 * diagonale);
                    g2d.drawLine(2 * xNull - i, -2 * diagonale, 2 * xNull - i, 2 * diagonale);
                }

                // The grid turn must be undone before the clip is restored, or later drawing would
                // stay turned.
                if (drehWinkel != 0) {
                    g2d.setTransform(XformStandard);
                }
            // Restores the clip saved above. Without this, every later paint call would stay
            // limited to the grid area.
            g2d.setClip(shape);
        }

        private void zeichnenSchulterUndKopf(Graphics2D g2d, int aktuellePos, float posX, float relPosX, float posY, float relPosY, int richtungSchulter, int richtungKopf, int drehen3DX, int drehen3DY ) {
            // When both relative offsets are zero, nothing is drawn.
            if (relPosX != 0f || relPosY != 0f) {
                // Converts step units to pixels. The y axis is flipped because screen y grows
                // downwards. With posX 1, relPosX 0.5 and FussabdruckHoehe 100, the centre is at
                // xNull + 150.
                zeichnenSchulterUndKopf(g2d, aktuellePos, xNull + Math.round((posX + relPosX) * FussabdruckHoehe), yNull - Math.round((posY + relPosY) * FussabdruckHoehe), richtungSchulter, richtungKopf, drehen3DX, drehen3DY);
            }            
        }
        
        private void zeichnenSchulterUndKopf(Graphics2D g2d, int aktuellePos, int mittelPunktX, int mittelPunktY, int richtungSchulter, int richtungKopf, int drehen3DX, int drehen3DY ) {
            // Same colour rule as the hip: strong only for the active current step.
            g2d.setColor(SchrittePos == aktuellePos && !AktuellerSchritt.AngreiferInaktiv ? FarbeSchulter : FarbeSchulterLetzteSchritte);
            int breite = drehen3DX == 0 ? SchulterBreite : (int) Math.round(SchulterBreite * Math.abs(Math.cos(Math.toRadians(drehen3DX))));
            int hoehe  = drehen3DY == 0 ? SchulterHoehe  : (int) Math.round(SchulterHoehe  * Math.abs(Math.cos(Math.toRadians(drehen3DY))));

            AffineTransform newXform = null;
            if (richtungSchulter != 0) {
                newXform = new AffineTransform();
                newXform.rotate(Math.toRadians(richtungSchulter), mittelPunktX, mittelPunktY);
                g2d.transform(newXform);
            }
            g2d.drawRoundRect(mittelPunktX - breite / 2, mittelPunktY - hoehe / 2, breite, hoehe, SchulterRundung, SchulterRundung);
            if (breite > 60 && SchrittePos == aktuellePos) { // bei großer Darstellung Umriss verstärken
                g2d.drawRoundRect(mittelPunktX + 1 - breite / 2, mittelPunktY     - hoehe / 2,   breite, hoehe, SchulterRundung, SchulterRundung);
                g2d.drawRoundRect(mittelPunktX     - breite / 2, mittelPunktY + 1 - hoehe / 2,   breite, hoehe, SchulterRundung, SchulterRundung);
            }
            g2d.drawOval(mittelPunktX - breite / 2, mittelPunktY - hoehe / 2,  breite, hoehe);

            if (!isKopfNichtAnzeigen()) {
                // The head can face another way than the shoulders. The base transform is reset
                // first so the head turn replaces the shoulder turn instead of adding to it.
                if (richtungKopf != richtungSchulter) {
                    newXform = new AffineTransform();
                    newXform.rotate(Math.toRadians(richtungKopf), mittelPunktX, mittelPunktY);
                    g2d.setTransform(XformStandard);
                    g2d.transform(newXform);
                }
                
                // Head size follows the drawn shoulder width. With a width of 100, the head is 43
                // high and 36 wide.
                int kopfHoehe = Math.round(breite * KopfHoeheZuSchulterBreite);
                int kopfBreite = Math.round(kopfHoehe * 0.8333F);
                // Moves the head up by 45% of the amount it is taller than the shoulder shape.
                // With a head height of 43 and a shoulder height of 23, that is 9 pixels.
                int kopfVerschiebenInY = Math.round((kopfHoehe - hoehe) * .45f);
                // Earlier steps get a blurred head. The blur is Verwischungsfaktor1 / 100 for the
                // step just before, and grows by the distance factor for each further step back.
                g2d.drawImage(                                           // Kopf sichtbar machen
                    SchrittePos == aktuellePos ? KopfImage :
                        FBild.verwischen(KopfImage, getVerwischungsfaktor1() / 100f + (Math.abs(SchrittePos - aktuellePos) - 1) * getVerwischungsfaktorAbstand())
                    , mittelPunktX - kopfBreite / 2, mittelPunktY - kopfHoehe / 2 - kopfVerschiebenInY, null);
            }

            // newXform is set whenever a shoulder or head turn was applied, so this single reset
            // covers both cases.
            if (newXform != null) {
                g2d.setTransform(XformStandard);
            }
        }

  }


	/**
	 * One movement section with point lists and rotation start values and deltas per body part;
	 * fields ending in Org hold the start value and fields ending in Delta hold the change.
	 */
	class Punkte {
		int PunkteBisBoden = 0;
		int PunkteAbBoden = 0;
		Point2D.Float[] PunkteFussLinks = null;
		Point2D.Float[] PunkteFussRechts = null;
		Point2D.Float[] PunkteHandLinks = null;
		Point2D.Float[] PunkteHandRechts = null;
		Point2D.Float[] PunkteHuefte = null;
		Point2D.Float[] PunkteSchulter = null;
		String MovingOrgFussLinks = "";
		String MovingOrgFussRechts = "";
		String MovingOrgHandLinks = "";
		String MovingOrgHandRechts = "";
		String MovingZielFussLinks = "";
		String MovingZielFussRechts = "";
		String MovingZielHandLinks = "";
		String MovingZielHandRechts = "";
		boolean DrehenFussNichtInDerLuftLinks = true;
		boolean DrehenFussNichtInDerLuftRechts = true;
		int Drehen3DXDeltaFussLinks = 0;
		int Drehen3DXDeltaFussRechts = 0;
		int Drehen3DXDeltaHandLinks = 0;
		int Drehen3DXDeltaHandRechts = 0;
		int Drehen3DXDeltaHuefte = 0;
		int Drehen3DXDeltaSchulter = 0;
		int Drehen3DXOrgFussLinks = 0;
		int Drehen3DXOrgFussRechts = 0;
		int Drehen3DXOrgHandLinks = 0;
		int Drehen3DXOrgHandRechts = 0;
		int Drehen3DXOrgHuefte = 0;
		int Drehen3DXOrgSchulter = 0;
		int Drehen3DYDeltaFussLinks = 0;
		int Drehen3DYDeltaFussRechts = 0;
		int Drehen3DYDeltaHandLinks = 0;
		int Drehen3DYDeltaHandRechts = 0;
		int Drehen3DYDeltaHuefte = 0;
		int Drehen3DYDeltaSchulter = 0;
		int Drehen3DYOrgFussLinks = 0;
		int Drehen3DYOrgFussRechts = 0;
		int Drehen3DYOrgHandLinks = 0;
		int Drehen3DYOrgHandRechts = 0;
		int Drehen3DYOrgHuefte = 0;
		int Drehen3DYOrgSchulter = 0;
		int DrehenEbeneDeltaFussLinks = 0;
		int DrehenEbeneDeltaFussRechts = 0;
		int DrehenEbeneDeltaHandLinks = 0;
		int DrehenEbeneDeltaHandRechts = 0;
		int DrehenEbeneDeltaHuefte = 0;
		int DrehenEbeneDeltaKopf = 0;
		int DrehenEbeneDeltaSchulter = 0;
		int DrehenEbeneOrgFussLinks = 0;
		int DrehenEbeneOrgFussRechts = 0;
		int DrehenEbeneOrgHandLinks = 0;
		int DrehenEbeneOrgHandRechts = 0;
		int DrehenEbeneOrgHuefte = 0;
		int DrehenEbeneOrgKopf = 0;
		int DrehenEbeneOrgSchulter = 0;
	}


	class SchrittSliderCL implements ChangeListener { 
		void setText() {
			// At either end of the slider the label shows "[S" for the start or "[E" for the end,
			// but only when no movements are selected; otherwise it shows the plain value.
			getSchrittLabel().setText(((getSchrittSlider().getValue() == getSchrittSlider().getMinimum() && !isBewegungenAusgewaehlt()) ? "[S" : ((getSchrittSlider().getValue() == getSchrittSlider().getMaximum() && !isBewegungenAusgewaehlt()) ? "[E" : (" ["+getSchrittSlider().getValue()))) + "]");
		}

		@Override
		public void stateChanged(ChangeEvent e) {
			// Only a change made by the user on the focused slider moves the playback; when the
			// program sets the slider value itself, only the label is updated, so playback does
			// not jump back on its own updates.
			if ( getSchrittSlider().isFocusOwner())  {
				// The second argument is the negation of the current play direction.
				zeichnen.setBewegung(getSchrittSlider().getValue(), ! zeichnen.isAbspielenVorwaerts());
				zeichnen.repaint();
			}
			setText();
		}
	}


	class ShinaiabwehrAL implements ActionListener {
		JFileChooser Auswahl = null;

		@Override
		public void actionPerformed(ActionEvent e) {
			// Opens the file dialog in the last chosen entry of the combo box so the user starts
			// from the previous choice.
			if ( getShinaiabwehrComboBox().getSelectedIndex() >= 0) {
				getAuswahl().setCurrentDirectory(new File((String) getShinaiabwehrComboBox().getSelectedItem()));
			}

			if ( getAuswahl().showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
				// The chosen file is first passed through checkDateienFuerQuader under the key
				// "Shinaiabwehr" before it is added to the combo box.
				getShinaiabwehrComboBox().addStringItem(checkDateienFuerQuader(getAuswahl().getSelectedFile().toString(), "Shinaiabwehr"), true);
			}

			// Runs even if the dialog was cancelled, so the current selection is applied again.
			if ( getShinaiabwehrComboBox().getSelectedIndex() >= 0) {
				setShinaiabwehr((String) getShinaiabwehrComboBox().getSelectedItem());
			}
		}

		boolean existsFileChooser() {
			if (Auswahl != null) {
				return true;
			}

			else {
				return false;
			}
		}

		/**
		 * The file chooser is built lazily on first use and then reused, so its last directory is
		 * kept between calls.
		 */
		JFileChooser getAuswahl() {
			if (Auswahl == null) {
				Auswahl = new JFileChooser();
				Auswahl.setFileSelectionMode(JFileChooser.FILES_ONLY);
				Auswahl.setApproveButtonText(Texte.get("Auswahl")+" "+Texte.get("Shinaiabwehr"));
				traceGUICreation("GG GUI-Element JFileChooser fuer Shinaiabwehr erzeugt");
			}
			return Auswahl;
		}
	}


	class SpeedSliderCL implements ChangeListener { 
		/**
		 * One entry per slider position, indexed by slider value minus one; the entries at the
		 * same index in beschriftung and beschriftungDezimal must stay in line with these, and all
		 * three arrays need at least max_Experte entries.
		 */
		private final float[] werte = { 15f, 10f, 7f, 5f, 4f, 3f, 2.5f, 2f, 1.6667f, 1.3333f, 1.25f, 1f, 0.8f, 0.6667f, 0.5714f, 0.5f, 0.4f, 0.3333f, 0.2857f, 0.25f, .2f, .1f, 0.0667f, 0.0333f, 0.02f, 0.0133f, 0.01f };
		/**
		 * Shown as a fraction of the normal speed, while werte holds the matching wait factor; "2"
		 * pairs with 0.5.
		 */
		private final String[] beschriftung = { "1/15", "1/10", "1/7", "1/5", "1/4", "1/3", "2/5", "1/2", "3/5", "3/4", "4/5", "1", "1 1/4", "1 1/2", "1 3/4", "2", "2 1/2", "3", "3 1/2", "4", "5", "10", "15", "30", "50", "75", "100" };
		final String[] beschriftungDezimal = { "0,067", "0,1", "0,14", "0,2", "0,25", "0,33", "0,4", "0,5", "0,6", "0,75", "0,8", "1", "1,25", "1,5", "1,75", "2", "2,5", "3", "3,5", "4", "5", "10", "15", "30", "50", "75", "100" };
		/**
		 * Positions of the speed slider in its normal range; max_Experte reaches the last entries
		 * of werte.
		 */
		private final int min = 1;
		private final int mittel = 12;
		private final int max = 22;
		private final int max_Experte = 26;

		Hashtable<Integer, JLabel> getTable() {
			Hashtable<Integer, JLabel> table = new Hashtable<Integer, JLabel>();
			table.put(new Integer(min), new JLabel(Texte.get("langsam")));
			table.put(new Integer(mittel), new JLabel(Texte.get("normal")));
			table.put(new Integer(max), new JLabel(Texte.get("schnell")));
			return table;
		}

		long getWarteZeit(int value) {
			// Slider values run from 1, so the value minus one is the index into werte; a value
			// below 1 falls back to index max-1, the fastest step of the normal range. With the
			// normal middle value 12 this is werte[11] = 1, giving 1000 ms. The result is clamped
			// to 0..20000 ms.
			return FMath.checkRange(Math.round(1000 * werte[(value < 1) ? max-1 : value - 1]), 0, 20000);
		}

// ==============================================================================================
		void setText() {
			// Expects the slider value to lie between 1 and the array length; a value of 0 would
			// index -1 and throw.
			getSpeedLabel().setText(" [" + beschriftung[getSpeedSlider().getValue() - 1] + "]");
		}

		@Override
		public void stateChanged(ChangeEvent e) {
			setText();
			setSpeed(getSpeedSlider().getValue());
			setGeschwindigkeitsfaktor(getWarteZeit(getSpeed()));
			// Same index rule as setText: getSpeed() must be at least 1.
			setGeschwindigkeitsfaktorString(beschriftungDezimal[getSpeed()-1]);
			zeichnen.repaint();
		}
	}

	/**
	 * Static values shared by all instances, for example whether the program runs as an applet or
	 * in its own main frame.
	 */
	static class ValueHolder {
		// ==============================================================================================
		static JFrame _MainFrame = null;
		// ==============================================================================================
		static boolean _Applet = true;
		// ==============================================================================================
		static HashMap<String, String> _GespeicherteWerte;
		// ==============================================================================================
		static HashMap< String, String> _Positionen;
		// ==============================================================================================
		public static HashMap<String, String> _Bewegungen;
	}

	class VerwischungsfaktorSliderCL implements ChangeListener { 
		private final int minimal = 10;
		private final int minimalHand = 11;
		private final int normal = 15;
		private final int stark = 22;
		private final int AngreiferInaktiv = 30;
		private final int AngreiferHaendeInaktiv = 15;
		private final int maximal = 50;

		Hashtable<Integer, JLabel> getTable() {
			Hashtable<Integer, JLabel> table = new Hashtable<Integer, JLabel>();
			table.put(new Integer(minimal), new JLabel("min"));
			table.put(new Integer(normal),  new JLabel(Texte.get("mittel")));
			table.put(new Integer(maximal), new JLabel("max"));
			return table;
		}

		@Override
		public void stateChanged(ChangeEvent e) {
			// The six sliders share this listener and are told apart by component name; a slider
			// without a name would throw here.
			final String name = ((JSlider) e.getSource()).getName();
			// Changing an odd slider (1, 3, 5) also raises the minimum of its even partner, so the
			// second value of a pair can never fall below the first.
			if ( name.compareToIgnoreCase("Verwischungsfaktor1") == 0) {
				setVerwischungsfaktor1(getVerwischungsfaktor1Slider().getValue());
				getVerwischungsfaktor1Label().setText(" ["+getVerwischungsfaktor1()+"]");
				synch1_2();
			}

			if ( name.compareToIgnoreCase("Verwischungsfaktor2") == 0) {
				setVerwischungsfaktor2(getVerwischungsfaktor2Slider().getValue());
				getVerwischungsfaktor2Label().setText(" ["+getVerwischungsfaktor2()+"]");
			}

			if ( name.compareToIgnoreCase("Verwischungsfaktor3") == 0) {
				setVerwischungsfaktor3(getVerwischungsfaktor3Slider().getValue());
				getVerwischungsfaktor3Label().setText(" ["+getVerwischungsfaktor3()+"]");
				synch3_4();
			}

			if ( name.compareToIgnoreCase("Verwischungsfaktor4") == 0) {
				setVerwischungsfaktor4(getVerwischungsfaktor4Slider().getValue());
				getVerwischungsfaktor4Label().setText(" ["+getVerwischungsfaktor4()+"]");
			}

			if ( name.compareToIgnoreCase("Verwischungsfaktor5") == 0) {
				setVerwischungsfaktor5(getVerwischungsfaktor5Slider().getValue());
				getVerwischungsfaktor5Label().setText(" ["+getVerwischungsfaktor5()+"]");
				synch5_6();
			}

			if ( name.compareToIgnoreCase("Verwischungsfaktor6") == 0) {
				setVerwischungsfaktor6(getVerwischungsfaktor6Slider().getValue());
				getVerwischungsfaktor6Label().setText(" ["+getVerwischungsfaktor6()+"]");
			}

			zeichnen.repaint();
		}

		// der zweite Slider eines Paares beginnt beim Wert des ersten
		private void synch1_2() {
			if ( existsVerwischungsfaktor1Slider() && existsVerwischungsfaktor2Slider()) {
				// Setting a minimum above the current value makes the slider pull its value up,
				// which fires this listener again for slider 2.
				getVerwischungsfaktor2Slider().setMinimum(getVerwischungsfaktor1());
				getVerwischungsfaktor2Slider().setLabelTable(getVerwischungsfaktor1Slider().getLabelTable());
			}
		}

		private void synch3_4() {
			if ( existsVerwischungsfaktor3Slider() && existsVerwischungsfaktor4Slider()) {
				getVerwischungsfaktor4Slider().setMinimum(getVerwischungsfaktor3Slider().getValue());
				getVerwischungsfaktor4Slider().setLabelTable(getVerwischungsfaktor3Slider().getLabelTable());
			}
		}

		private void synch5_6() {
			if ( existsVerwischungsfaktor5Slider() && existsVerwischungsfaktor6Slider()) {
				getVerwischungsfaktor6Slider().setMinimum(getVerwischungsfaktor5Slider().getValue());
				getVerwischungsfaktor6Slider().setLabelTable(getVerwischungsfaktor5Slider().getLabelTable());
			}
		}
	}


	class VerzeichnisAL implements ActionListener { 
		JFileChooser Auswahl = null;

		@Override
		public void actionPerformed(ActionEvent e) {
			if ( getVerzeichnisComboBox().getSelectedIndex() >= 0) {
				getAuswahl().setCurrentDirectory(new File((String) getVerzeichnisComboBox().getSelectedItem()));
			}

			if ( getAuswahl().showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
				// The chosen directory is checked with FDatei.checkDatei before it is added to the
				// combo box.
				getVerzeichnisComboBox().addStringItem       (FDatei.checkDatei(getAuswahl().getSelectedFile().toString(), 'V', 'W', "Verzeichnis"), true);
			}

			// Runs even if the dialog was cancelled, so the selected directory is set again.
			if ( getVerzeichnisComboBox().getSelectedIndex() >= 0) {
				setVerzeichnis((String) getVerzeichnisComboBox().getSelectedItem());
			}
		}

		boolean existsFileChooser() {
			if (Auswahl != null) {
				return true;
			}

			else {
				return false;
			}
		}

		/**
		 * Built lazily like the chooser for Shinaiabwehr, but it accepts only directories.
		 */
		JFileChooser getAuswahl() {
			if (Auswahl == null) {
				Auswahl = new JFileChooser();
				Auswahl.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
				Auswahl.setApproveButtonText(Texte.get("Auswahl")+" "+Texte.get("Ausgabeverzeichnis"));
				traceGUICreation("GG GUI-Element JFileChooser fuer Ausgabeverzeichnis erzeugt");
			}

			return Auswahl;
		}
	}

    /**
     * Prüft die Konsistenz der Bilddateien für einen Quader.
     *
     * @param datei nimmt den Dateinamen entgegen
     * @param art Art der Bilddateien
     * @return der geprüfte Dateiname, oder "" wenn die Bilddateien nicht konsistent sind
     */
    static String checkDateienFuerQuader(String datei, String art) {
        FProt fProt = FProt.instance();

        // An empty result means no usable file was chosen.
        String auswahl = FDatei.checkDatei(datei, 'D', 'R', art, false, null);

        if (auswahl.length() > 0) {
            // Konsistenz der Bilddateien prüfen
            Quader checkquader = new Quader(auswahl, false);
            // If the image files do not fit together, the reason is logged. The empty return then
            // makes the caller fall back to the internal cuboid, as the log message says.
            if (!checkquader.isOk()) {
                fProt.prot(Texte.get("Bilddateien") + " " + Texte.get("fuer") + " " + Texte.get(art) + " " + Texte.get("sind_nicht_konsistent"));
                fProt.prot(checkquader.getMsg());
                fProt.prot(Texte.get("internen_Quader_verwendet") + " " + Texte.get("fuer") + " " + Texte.get(art));
                auswahl = "";
            }
        }

        return auswahl;
    }

    private static HashMap<String, String> get_GespeicherteWerte() {
        return ValueHolder._GespeicherteWerte;
    }

    private static JFrame get_MainFrame() {
        return ValueHolder._MainFrame;
    }

    /**
     * Created on first use, so callers never receive null here.
     */
    private static HashMap<String, String> getBewegungen() {
        if (ValueHolder._Bewegungen == null) {
            ValueHolder._Bewegungen = new HashMap<>();
        }
        return ValueHolder._Bewegungen;
    }

    static String getBewegungenAuswahlFesteAnzahlCheckBoxText() {
        return Texte.get("Bewegungen_auswaehlen") + ": " + Texte.get("Anzahl_fixieren");
    }

    static String getGraduierung() {
        return "1.Dan";
    }

    static String getPlaylisteNameEingebauteSchritte() {
        return "$intern$";
    }

    static Object[] getPlaylistTitelAsTable() {
        String[] titel = {"Name", "Typ", Texte.get("Wartezeit_vor_Start_in_Sekunden"), Texte.get("Info_vor_Start_zeigen")};
        return titel;
    }

    /**
     * Created on first use, so callers never receive null here.
     */
    private static HashMap<String, String> getPositionen() {
        if (ValueHolder._Positionen == null) {
            ValueHolder._Positionen = new HashMap<>();
        }
        return ValueHolder._Positionen;
    }

    private static String getRunPlaylisteText() {
        return Texte.get("Playliste_automatisch_abspielen");
    }

    private static String getRunText() {
        return Texte.get("Schrittfolge_automatisch_abspielen");
    }

    private static String getStopPlaylisteText() {
        return "Stop:" + Texte.get("Abspielen_der_Playliste_beenden");
    }

    private static String getStopText() {
        return "Stop:" + Texte.get("Abspielen_der_Schrittfolge_beenden");
    }

    static String getTitel() {
        return "HyongPlayer: Taekwondo-" + Texte.get("Formen_in_2D_Sicht_von_oben") + " (c) A.Beispiel";
    }

    /**
     * The short form is the first word of the title, including its trailing colon
     * ("HyongPlayer:").
     */
    static String getTitel(boolean kurz) {
        String titel = getTitel();
        if (kurz) {
            String[] teile = getTitel().split(" ");
            // The check keeps the full title if the first word is empty.
            if (teile.length > 0 && teile[0].length() > 0) {
                titel = teile[0];
            }
        }
        return titel;
    }

    private static String getUmschaltenGeteilteAnzeigeText() {
        return Texte.get("Umschalten_in_geteilten_Bildschirmanzeige");
    }

    private static String getUmschaltenVollbildText() {
        return Texte.get("Zeichenbereich_maximieren");
    }

    static String getVersionStand() {
        return "Version 3.5 " + Texte.get("vom") + " 31.1.2016";
    }

    private static int getWartePlaylisteWechselMax() {
        return 20;
    }

    static boolean is_Applet() {
        return ValueHolder._Applet;
    }

    private static boolean is_Applikation() {
        return !ValueHolder._Applet;
    }

    public static void main(String[] args) {
        // Marks the program as an application before any UI is built, so is_Applet() already reads
        // false during construction.
        set_Applet(false);
        set_MainFrame(new javax.swing.JFrame());
        get_MainFrame().setIconImage(FGUI.makeImageIcon("LogoTaekwondoIcon.gif").getImage());
        // When running as an application, closing the window ends the JVM.
        get_MainFrame().setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
        get_MainFrame().getContentPane().add(new HyongPlayer());
        get_MainFrame().setVisible(true);
    }

    private static void measureGUICreation(String text) {
        // Output is printed only when the message level is zero or higher.
        if (FProt.instance().getMsgLevel() >= 0) {
            System.out.println(text);
        }
    }

    private static void set_Applet(boolean applet) {
        ValueHolder._Applet = applet;
    }

    private static void set_GespeicherteWerte(HashMap<String, String> gespeicherteWerte) {
        ValueHolder._GespeicherteWerte = gespeicherteWerte;
    }

    private static void set_MainFrame(JFrame jframe) {
        ValueHolder._MainFrame = jframe;
    }

    private static void setBewegungen(HashMap<String, String> bewegungen) {
        ValueHolder._Bewegungen = bewegungen;
    }

    private static void setPositionen(HashMap<String, String> positionen) {
        ValueHolder._Positionen = positionen;
    }

    static void setTitel(String titel) {
        // In an applet there is no main frame, so the title is then left unchanged.
        if (ValueHolder._MainFrame != null) {
            get_MainFrame().setTitle(titel);
        }
    }

	/**
	 * The lower end of the movement range starts at 0. The upper slider's minimum is derived from
	 * this value plus 1.
	 */
	private int BewegungAuswahlVon = 0;


	// Anfang Attribute
	private JLabel BewegungAuswahlVonLabel = null;
    private javax.swing.JPanel BewegungAuswahlVonPanel = null;

	/**
	 * All component fields start at null. A non-null value is the only sign a matching exists*
	 * method reads, so setting a field back to null makes that method report false again.
	 */
	private JSlider BewegungAuswahlVonSlider = null;
    private java.awt.event.ActionListener ResetSlidersEinstellungenAL = null;
    private javax.swing.JToggleButton BewegungenAusgewaehltCheckBox = null;
    private javax.swing.JMenu MenueAuswahlVorigeSchritte = null;
    private javax.swing.JPanel AllePanel = null;


	/*------------------------------------------------------------------------------------
	 * Allgemeines
	 *------------------------------------------------------------------------------------*/

	private       String             Verzeichnis                  = "";              // Verzeichnis
    private final boolean PanelsMitBorder = true;
    private javax.swing.JFrame _EigenschaftenFrame = null;
    private int HoeheZeichnenGeteilt = 0;
    private String Playliste = "";

    private int LetzteSchritte = 0;
    private int LetzteSchritteLetztesPaint = 0;
    private String NameSchrittfolge = "";
    /**
     * Tab is the field separator used for step data.
     */
    private String Trennzeichen = "\t";
    private javax.swing.JMenuItem EndeMenuItem = null;
    private javax.swing.JMenuItem HilfeMenuItem = null;
    private javax.swing.JMenuItem UeberMenuItem = null;
    private javax.swing.JMenuItem _EigenschaftenMenuItem = null;
    private javax.swing.JMenuItem VollbildMenuItem = null;
    private javax.swing.JMenuItem CopyOutputMenuItem = null;
    private javax.swing.JMenuItem CopySteuerdateiMenuItem = null;
    private javax.swing.JMenuItem SpeichernBildMenuItem = null;
    private javax.swing.JMenuItem ErzeugenHTMLBeschreibungMenuItem = null;
    private javax.swing.JMenuItem ErzeugenHTMLBeschreibungMitDetailsMenuItem = null;
    private javax.swing.JButton ErzeugenBilderFuerBildschirmshowButton = null;
    private javax.swing.JMenuItem CopyBeschreibungMenuItem = null;
    private javax.swing.JMenuItem CopyBildMenuItem = null;
    private javax.swing.JMenuItem ErzeugenHTMLBeschreibungFuerPlaylisteMitDetailsMenuItem = null;
    private javax.swing.JMenuItem ErzeugenHTMLBeschreibungFuerPlaylisteMenuItem = null;
    private javax.swing.JMenuItem ClearOutputMenuItem = null;

    /**
     * Speed factor in thousandths: 1000 stands for 1.0, matching the text "1,0" below. The two
     * values should be kept in step.
     */
    private long Geschwindigkeitsfaktor = 1000;
    private String GeschwindigkeitsfaktorString = "1,0";
	private       int                WartePlaylisteWechsel        = 3;               // Wartezeit vor Wechsel des Eintrags in der Playliste
	/**
	 * Zero means no saved window size; restoreFenstergroesse acts only on widths and heights above
	 * 100.
	 */
	private int SaveFensterBreite = 0;
    private int SaveFensterHoehe = 0;
	/**
	 * Saved divider position of the split pane, restored together with the window size.
	 */
	private int SaveZeichnenHoehe = 0;

    private javax.swing.JTabbedPane _EigenschaftenTabbedPane = null;
    private boolean _EigenschaftenExpertenmodus = false;

    // Bild-Dateien
    private String Fussballen = "";
    private String Kopf = "";

	/**
	 * Faust, Fussabdruck and Faustabwehr start empty. Each one changes only when an entry in its
	 * combo box is accepted.
	 */
	private String Faust = "";
    private String Hand = "";

	/**
	 * The selection list and the full list are read from the same resource; the selection may
	 * later be narrowed while the full list stays fixed.
	 */
	private final String[] EingebauteSchritteAlle = Futi.readResource(getClass().getSimpleName() + ".Schritte");
    private final String[] EingebauteSchritteText = Futi.readResource(getClass().getSimpleName() + ".Schritte.bes");
    
    /**
     * Read separately from EingebauteSchritteAlle, so the selection can be changed while the full
     * list stays as loaded.
     */
    private String[] EingebauteSchritteAuswahl = Futi.readResource(getClass().getSimpleName() + ".Schritte");
    /**
     * Takes the first entry when the object is built. This needs at least one built-in step
     * sequence, otherwise construction fails.
     */
    private String EingebauteSchritte = getEingebauteSchritteAlle()[0];

	/* Startparameter */
	private boolean NutzeEingebauteSchritte = false;

    private boolean AlleVorigenTeilschritteAnzeigen = false;
    private javax.swing.JMenu MenueAnsicht = null;
    private javax.swing.JMenu MenueBearbeiten = null;
    private javax.swing.JMenu MenueDatei = null;
    private javax.swing.JPopupMenu MenueAuswahl = null;
    private javax.swing.JMenu MenueSprache = null;
    private javax.swing.JMenu MenueExtras = null;
    private javax.swing.JMenu MenueHilfe = null;
    private javax.swing.JMenu MenueOptionen = null;
	private       boolean            ZeigeNummer                  = false;           // Nummer anzeigen
    private boolean BewegungNrMerken = false;
    private boolean NichtAlsFilmAbspielen = false;
    private boolean PlaylisteBeiStartAutomatischAbspielen = false;
	private       boolean            Vollbild                     = false;           // Vollbild
    private javax.swing.JMenuBar MenueLeiste = null;
	private       boolean            PlaylisteZufaelligAbspielen  = false;           // Zufällige Schrittfolgen aus der Liste abspielen
	private       boolean            ZufaelligDrehen              = false;           // Zufällig drehen
	private       long               WartezeitZeichnen            = 0;               // Wartezeit beim Zeichnen
    private boolean _EigenschaftenAktiv = false;

    private String Fussabdruck = "";

    final FLookAndFeel _LookAndFeel = new FLookAndFeel();

    private javax.swing.JCheckBoxMenuItem SchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBoxMenuItem = null;
    private javax.swing.JToggleButton SchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBox = null;
    private javax.swing.JCheckBoxMenuItem ZeigeKurveCheckBoxMenuItem = null;
    private javax.swing.JToggleButton TitelundBewegungInZeichnungAnzeigenCheckBox = null;
    private javax.swing.JToggleButton MakkiNichtAnzeigenCheckBox = null;
    private javax.swing.JToggleButton SogiNichtAnzeigenCheckBox = null;
    private javax.swing.JToggleButton BemerkungNichtAnzeigenCheckBox = null;
    private javax.swing.JToggleButton PlaylisteBeiVollbildInToolbarCheckBox = null;
    private javax.swing.JToggleButton ZeigeKurveCheckBox = null;
    private javax.swing.JToggleButton BewegungNrMerkenCheckBox = null;
    private javax.swing.JMenuItem NichtAlsFilmAbspielenMenuItem = null;
    private javax.swing.JCheckBoxMenuItem PlaylisteBeiStartAutomatischAbspielenCheckBoxMenuItem = null;
    private javax.swing.JMenuItem PlaylisteZufaelligAbspielenMenuItem = null;
    private javax.swing.JCheckBoxMenuItem ZufaelligDrehenCheckBoxMenuItem = null;
    private java.awt.event.ActionListener ZumAnfangAL = null;
    private javax.swing.ImageIcon ZumEndeIcon = null;
    private java.awt.event.ActionListener VollbildAL = null;
    private boolean _Running = false;
    private boolean _Moving = false;
    private FJTextArea _TextArea = null;
    private int _TextAreaSpaltenbreite = 8;

    private final int _TextAreaBreiteKleinerAlsFenster = 40;
    private javax.swing.ImageIcon RunIcon = null;
    private javax.swing.ImageIcon VollbildIcon = null;
    private javax.swing.ImageIcon VollbildZurueckIcon = null;
    private javax.swing.ImageIcon RunPlaylisteIcon = null;
    private javax.swing.JButton RunButton1 = null;
    private java.awt.event.ActionListener RunPlaylisteAL = null;
    private javax.swing.JButton RunPlaylisteButton1 = null;
    private javax.swing.JButton RunPlaylisteButton2 = null;
    private int Verwischungsfaktor1 = 0;
    private int Verwischungsfaktor2 = 0;
    private int Verwischungsfaktor5 = 0;
    private int Verwischungsfaktor4 = 0;
    private javax.swing.JButton EndeButton = null;
    private javax.swing.JButton VollbildButton = null;
    private javax.swing.JButton HilfeButton = null;
    private javax.swing.JButton ReloadButton = null;
    private java.awt.event.ActionListener RichtungAL = null;
    private javax.swing.JLabel EingebauteSchritteLabel = null;
    private javax.swing.JButton DateiButton = null;

    private javax.swing.JButton RueckwaertsButton1 = null;
    private javax.swing.JButton RueckwaertsButton2 = null;

    private javax.swing.JPanel SchrittPanel = null;
    private javax.swing.JPanel HoeheBilderFuerBildschirmshowPanel = null;
    private javax.swing.JPanel LetzteSchrittePanel = null;
    private javax.swing.JPanel _TextareaPanel = null;
    private javax.swing.JPanel EingebauteSchrittePanel = null;
    private javax.swing.JPanel DateiPanel = null;
    private javax.swing.JPanel PlaylistePanel = null;
    private javax.swing.JButton VorwaertsButton1 = null;
    private javax.swing.JButton PlaylisteButton = null;
    private java.awt.event.ActionListener AuswahlAL = null;
    private java.awt.event.ActionListener AuswahlSpracheAL = null;
    private javax.swing.JButton ResetSlidersButton = null;
    private javax.swing.JSplitPane Splitpane = null;
    private javax.swing.JButton RichtungButton2 = null;
    private javax.swing.JButton AbschnittZurueckButton1 = null;
    private javax.swing.JButton LangsamerButton1 = null;
    private javax.swing.JButton LangsamerButton2 = null;
    private javax.swing.JButton SchnellerButton1 = null;
    private javax.swing.JButton SchnellerButton2 = null;
    private javax.swing.JButton ZumAnfangButton2 = null;
    private javax.swing.JButton ZumEndeButton1 = null;
    private javax.swing.JButton ZumEndeButton2 = null;
    private javax.swing.ImageIcon RueckwaertsIcon = null;
    private java.awt.event.ActionListener RunAL = null;
    private javax.swing.JSplitPane SplitpaneZeichnung = null;

    // Bewegungs-Wiedergabe ================================
    private java.awt.event.ActionListener RueckwaertsAL = null;
    private boolean ErsterSchrittBeiRunning = false;
  private final ArrayList<Schrittfolge>           PlaylistEintraege                                       = new ArrayList<Schrittfolge>();
    /**
     * Index into PlaylistEintraege and the entry that plays next. It must stay below the list size
     * whenever the list is accessed.
     */
    private int PlaylistePos = 0; // Position in playliste, per default 0
    private int PlaylisteAnzahlNochNichtAusgewaehlt = 0;

    private javax.swing.JButton RunButton2 = null;
    private javax.swing.ImageIcon StopIcon = null;
    private javax.swing.ImageIcon UeberIconKlein = null;
    private javax.swing.ImageIcon UeberIcon = null;
    private javax.swing.ImageIcon HilfeIcon = null;
    private javax.swing.ImageIcon ReloadIcon = null;
    private FJComboBoxStoreBlankLine DateiComboBox = null;
    private FJComboBox DrehenRichtungAnzahlComboBox = null;
    private FJComboBox EingebauteSchritteComboBox = null;
    private FJComboBox EingebauteSchritteToolBarComboBox = null;
    private FJComboBox PlaylisteToolBarComboBox = null;
    private ActionListener HilfeAL = null;

   /*
    * Icons für Toolbar-Items.
    */
private ImageIcon RichtungVorwaertsIcon                          = null;
/**
 * Icon for the opposite direction; it is kept in its own field next to RichtungVorwaertsIcon.
 */
private ImageIcon RichtungRueckwaertsIcon                        = null;
	private ImageIcon DateiIcon               = null;
	private ImageIcon PlaylisteIcon           = null;

	// Copy-Icon fuer Menu
	private ImageIcon CopyIcon = null;
	private ImageIcon HtmlDokumentIcon        = null;

	/**
	 * Toolbar mit Checkboxen für die Steuerung der wichtigsten Optionen.
	 */
	private JToolBar ToolBar                                                = null;

	/**
	 * Label that goes with SchrittSlider.
	 */
	private JLabel SchrittLabel                                                = null;

	/**
	 * Bedient den aktuellen Schritt.
	 */
	private JSlider SchrittSlider                                                = null;

	/**
	 * Pending flag for SchrittSlider; it starts false.
	 */
	private boolean SchrittSliderPending                                = false;
	/**
	 * Pending flag for LetzteSchritteSlider, kept apart from SchrittSliderPending so each slider
	 * has its own flag; it starts false.
	 */
	private boolean LetzteSchrittSliderPending                          = false;
	private boolean SpeedSliderPending                                  = false;

	/**
	 * Hier wird die Beschreibung des Fußes in der Luft zwischengespeichert.
	 */
	private String FussInDerLuft                                        = "";

	/**
	 * true, wenn Sogi nicht angezeigt werden soll.
	 */
	private boolean SogiNichtAnzeigen                                   = false;

	/**
	 * Option, BemerkungNichtAnzeigen zu setzen bzw. zu löschen.
	 */
	private JCheckBoxMenuItem BemerkungNichtAnzeigenCheckBoxMenuItem                         = null;

	/**
	 * Option, VorigeTeilschritteNurTextAnzeigen zu setzen bzw. zu löschen.
	 */
	private JCheckBoxMenuItem VorigeTeilschritteNurTextAnzeigenCheckBoxMenuItem                           = null;

	/**
	 * Toggle-button counterpart of VorigeTeilschritteNurTextAnzeigenCheckBoxMenuItem for the same
	 * option.
	 */
	private JToggleButton VorigeTeilschritteNurTextAnzeigenCheckBox                    = null;

	/**
	 * Option, BeschreibungInaktiverAngreiferZeigen zu löschen bzw. zu setzen.
	 */
	private JCheckBoxMenuItem BeschreibungInaktiverAngreiferZeigenCheckBoxMenuItem                          = null;

	/**
	 * Toggle button for AngreiferAnzeigen; the matching menu item is
	 * AngreiferAnzeigenCheckBoxMenuItem.
	 */
	private JToggleButton AngreiferAnzeigenCheckBox                                    = null;

	/** true, wenn Checkboxen als Toggle-Buttons dargestellt werden */
	private boolean CheckBoxAlsToggleButton                             = false;

	/**
	 * Option, Kopf nicht anzuzeigen
	 */
	private JMenuItem KopfNichtAnzeigenMenuItem                                   = null;

	/**
	 * Option, Hüfte nicht anzuzeigen
	 */
	private JToggleButton HuefteNichtAnzeigenCheckBox                                   = null;

	/**
	 * Option, ob die Playliste auch in der Toolbar im Vollbildmodus fest
	 * eingebaut sein soll.
	 */
	private JCheckBoxMenuItem PlaylisteBeiVollbildInToolbarCheckBoxMenuItem                 = null;

	/**
	 * Stellen die Tiefe des Fußes am Boden bei einer Bewegung (moving) dar.
	 */
	private int FussAmBodenBeiMoving                                    = 0;

	/**
	 * Speed, der aktuell beim Abspielen vorhanden ist.
	 */
	private int Speed                                                   = 0;

	/**
	 * Option, um vom Normalbenutzer in den Expertenmodus umzuschalten.
	 */
	private JMenuItem ExpertenmodusMenuItem         = null;

	/**
	 * Option, um die Einstellungen dauerhaft zu speichern.
	 */
	private JMenuItem _SpeichernEinstellungenMenuItem       = null;

	/**
	 * Option, ob Titel und Bewegungsnummer in die Zeichnung integriert werden
	 * sollen.
	 */
	private boolean TitelundBewegungInZeichnungAnzeigen             = false;

	/**
	 * true, wenn die Playliste läuft.
	 */
	private boolean RunPlayliste                                        = false;

	/**
	 * Option, Eingebaute Schritte werden gemerkt und über die Sessionen erhalten.
	 */
	private boolean EingebauteSchritteLastUsedMerken                        = false;

	/**
	 * Option, ob Titel und Bewegungsnummer zusammen mit der Bild-Bzeichnung in
	 * die Animation und Bilderstellung integriert werden sollen.
	 */
	private JCheckBoxMenuItem TitelundBewegungInZeichnungAnzeigenCheckBoxMenuItem   = null;

	/**
	 * Option, Eingebaute Schritte werden gemerkt und über die Sessionen erhalten.
	 */
	private JMenuItem EingebauteSchritteLastUsedMerkenMenuItem              = null;

	/**
	 * Option, ob nicht als Film abgespielt wird.
	 */
	private JToggleButton NichtAlsFilmAbspielenCheckBox                                 = null;

	/**
	 * Option, ob automatisch die Playliste abgespielt werden soll.
	 */
	private JToggleButton PlaylisteBeiStartAutomatischAbspielenCheckBox                  = null;

	/**
	 * Option, ob die nächste Bewegung der Playliste zuffälig genommen werden soll.
	 */
	private JToggleButton PlaylisteZufaelligAbspielenCheckBox                           = null;

	/**
	 * Option, ob eine Bewegung aus der Playliste optional zufällig
	 * gedreht werden soll.
	 */
	private JToggleButton ZufaelligDrehenCheckBox                             = null;

	/**
	 * Option, Eingebaute Schritte werden gemerkt und über die Sessionen erhalten.
	 */
	private JToggleButton EingebauteSchritteLastUsedMerkenCheckBox                       = null;

	/**
	 * Option, Bilder für eine Dateiausgabe erzeugen.
	 */
	private JButton BilderFuerBildschirmshowButton                               = null;
	/**
	 * Button with no further detail in this class; it starts null.
	 */
	private JButton ResetFenstergroesseButton                       = null;

	/**
	 * Buttons, um die Playliste anzuzeigen.
	 */
	private JButton ZeigePlaylisteButton1                                  = null;

	/**
	 * Second button for showing the playlist, alongside ZeigePlaylisteButton1.
	 */
	private JButton ZeigePlaylisteButton2                                  = null;

	/** Den Konter nicht anzeigen */
	private boolean KonterNichtAnzeigen                         = false;

	/**
	 * Option, setzen bzw. löschen von SogiNichtAnzeigen.
	 */
	private JCheckBoxMenuItem SogiNichtAnzeigenCheckBoxMenuItem                           = null;

	/**
	 * true, wenn die Bemerkung nicht angezeigt werden soll.
	 */
	private boolean BemerkungNichtAnzeigen                              = false;

	/**
	 * Option Kopf nicht anzuzeigen
	 */
	private boolean KopfNichtAnzeigen                                   = false;

	/** Zeige Beschreibung von nicht aktiven Angreifern aus der Schrittfolge */
	private boolean BeschreibungInaktiverAngreiferZeigen                = false;

	/**
	 * Flag that stays separate from AngreiferAnzeigen and BeschreibungInaktiverAngreiferZeigen; it
	 * starts false.
	 */
	private boolean AktiveAngreifer                                 = false;

	/**
	 * true, wenn Ilbo Taeryeon ausgewählt wurde.
	 */
	private boolean AuswahlIlboTaeryeon                                 = false;

	/**
	 * true, wenn alle für Hyongs gedachten Bewegungen ausgewählt wurde.
	 */
	private boolean AuswahlHyongs                                   = false;
	/**
	 * true, wenn alle Bewegungen ausgewählt wurde.
	 */
	private boolean AuswahlAlle                                     = false;

	/**
	 * true, wenn die Angriffs- und Verteidigungsbeschreibungen in deutscher Sprache gewählt wurden.
	 */
	private boolean AuswahlDeutsch                                  = false;

	/**
	 * true, wenn die Angriffs- und Verteidigungsbeschreibungen in pfrontnerisch gewählt wurden.
	 */
	private boolean AuswahlPfrontnerisch                            = false;

	/**
	 * Anzeigen, daß einige interne Variablen nicht konsistent sind.
	 */
	private boolean SchluesselInkonsistent                          = false;

	/**
	 * Diese Schrittfolge hat Angreifer.
	 */
	private boolean SchrittfolgeHatAngreifer                        = false;

	/**
	 * Diese Schrittfolge hat Abschnitte.
	 */
	private boolean SchrittfolgeHatAbschnitte                    = false;

	/**
	 * true, wenn das Gewicht angezeigt wird.
	 */
	private boolean Gewicht                                             = false;

	/**
	 * Option, ob die Playliste auch in der Toolbar im Vollbildmodus fest
	 * eingebaut sein soll.
	 */
	private boolean PlaylisteBeiVollbildInToolbar                           = false;

	/**
	 * Option, ob Parameter angepaßt werden dürfen bzw. nicht angepaßt werden dürfen.
	 */
	private boolean Expertenmodus                                       = false;

	/**
	 * Option, setzen bzw. löschen von MakkiNichtAnzeigen.
	 */
	private JCheckBoxMenuItem MakkiNichtAnzeigenCheckBoxMenuItem                             = null;

	/**
	 * Option, Alle AuswahlCheckBoxen an (true) setzen bzw. aus (false) rücksetzen.
	 */
	private JCheckBoxMenuItem AuswahlAlleCheckBoxMenuItem                              = null;

	/**
	 * Option, Alle AuswahlCheckBoxen an (true) setzen bzw. aus (false) rücksetzen.
	 */
	private JButton AuswahlButton                                        = null;

	/**
	 * Option, Alle Hyongs an (true) setzen bzw. aus (false) rücksetzen.
	 */
	private JCheckBoxMenuItem AuswahlHyongsCheckBoxMenuItem                                = null;

	/**
	 * Option, Auswahl der Sprache für die Anzeige der Beschreibungen von Angriff und Verteidigung.
	 */
	private JCheckBoxMenuItem AuswahlSpracheDeutschCheckBoxMenuItem                              = null;

	/**
	 * Option, Auswahl der Sprache für die Anzeige der Beschreibungen von Angriff und Verteidigung.
	 */
	private JCheckBoxMenuItem AuswahlSpracheEnglischCheckBoxMenuItem                             = null;

	/**
	 * Option, AuswahlIlboTaeryeon zu setzen bzw. zu löschen.
	 */
	private JCheckBoxMenuItem AuswahlIlboTaeryeonCheckBoxMenuItem                           = null;

	/**
	 * Gesamtrichtung für gesamte Schrittfolge.
	 */
	private int DrehenRichtung                                          = 0;

	/**
	 * Regelt die Höhe (in Pixel) der Bilder für die Bildschirmshow.
	 */
	private JSlider HoeheBilderFuerBildschirmshowSlider                          = null;
	/**
	 * Label that goes with HoeheBilderFuerBildschirmshowSlider. HoeheBilderFuerBildschirmshow
	 * itself starts at 300.
	 */
	private JLabel HoeheBilderFuerBildschirmshowLabel                           = null;
	/**
	 * Stays true while the applet is being built. Setters check it so that they do not reload or
	 * repaint with a half-initialised state.
	 */
	private boolean				imConstructor										= true;

	private int BilderProSekunde = 25; // $codepro.audit.disable defaultValueAssignment

	/**
	 * Datei, in der die Figur gespeichert werden soll.
	 */
	private String Datei                                                        = "";

	/** kennzeichen, ob eine HTML-Datei MIT DETAILS für ein Bild erzeugt werden soll. */
	private boolean ErzeugeBildHTMLmitDetails                  = false;

	/** Bilder für eine automatische Bildschirmpräsentation erzeugen. */
	private boolean ErzeugeBilderFuerBildschirmshow                   = false;

	/** Bilder für eine automatische Bildschirmpräsentation mit laufender Nummer erzeugen. */
	private boolean ErzeugeBilderFuerBildschirmshowLfdNr              = false;

	/** kennzeichen, ob ein Bild für eine aktuelle Zeichnung erzeugt werden soll. */
	private boolean ErzeugeBildAktuell                         = false;

	/** kennzeichen, ob ein Bild für eine aktuelle Zeichnung - ggf. gedreht - erzeugt werden soll. */
	private boolean ErzeugeBildOptionalDrehen = false;

	/** kennzeichen, ob ein Bild für eine Playliste erzeugt werden soll. */
	private boolean ErzeugeBildPlayliste                       = false;

	/**
	 * Option, bearbeiten der Datei, in der die Figur gespeichert werden soll.
	 */
	private JMenuItem DateiMenuItem                                  = null;

	/**
	 * Panel für die Anzeige des (Ausgabe-)Verzeichnisses
	 */
	private JPanel VerzeichnisPanel                               = null;

	/**
	 * Panel, das Optionen enthält.
	 */
	private JPanel _EigenschaftenPanel                                      = null;

	/**
	 * Spaltenanzahl für die Textarea
	 */
	private int _SpaltenTextArea                                         = 50;

	/**
	 * Zeilenumbruch für die Textarea.
	 */
	private boolean _TextareaZeilenUmbrechen                             = false;

	/**
	 * Bildtyp, der verwendet werden soll... vorerst als Text
	 */
	private String BildTyp                                              = "png";

	/**
	 * Option, Zeilenumbruch für die Textarea zu löschen bzw. zu setzen.
	 */
	private JToggleButton _TextareaZeilenUmbrechenCheckBox                             = null;

	/**
	 * true, wenn beim Wechsel in der Playliste keine Info angezeigt werden soll.
	 */
	private boolean InfoBeiPlaylisteWechselNichtAnzeigen                          = false;

	/**
	 * Toggle-button form of InfoBeiPlaylisteWechselNichtAnzeigen.
	 */
	private JToggleButton InfoBeiPlaylisteWechselNichtAnzeigenCheckBox            = null;
	/**
	 * Menu-item form of the same option, so the flag has two controls.
	 */
	private JCheckBoxMenuItem InfoBeiPlaylisteWechselNichtAnzeigenCheckBoxMenuItem         = null;

	/**
	 * Zeilenanzahl für die Textarea
	 */
	private int _ZeilenTextArea                                         = 5;

	/**
	 * Dauer eines Schrittes nicht verwenden.
	 */
	private boolean DauerNichtVerwenden                             = false;

	/**
	 * Toggle-button form of DauerNichtVerwenden.
	 */
	private JToggleButton DauerNichtVerwendenCheckBox                             = null;
	/**
	 * Menu-item form of DauerNichtVerwenden.
	 */
	private JCheckBoxMenuItem DauerNichtVerwendenCheckBoxMenuItem                          = null;
	private       boolean            SchulterKopfHuefteHaendeZeigeLetzteBewegungen    = false; // Die letzten Bewegungen von Schulter, Kopf, Hüfte und Händen anzeigen

	/**
	 * Menu item with the same name stem as AlleVorigenTeilschritteEinesAbschnittesAnzeigen.
	 * AlleVorigenTeilschritteAnzeigenCheckBoxMenuItem is a separate field.
	 */
	private JCheckBoxMenuItem AlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBoxMenuItem            = null;

	/** Dauer nicht anzeigen */
	private boolean DauerNichtAnzeigen                             = false;

	/**
	 * Toggle-button form of DauerNichtAnzeigen.
	 */
	private JToggleButton DauerNichtAnzeigenCheckBox                             = null;
	/**
	 * Menu-item form of DauerNichtAnzeigen.
	 */
	private JCheckBoxMenuItem DauerNichtAnzeigenCheckBoxMenuItem                          = null;

	/** Dauer links zeigen */
	private boolean DauerLinksZeigen                             = false;

	/**
	 * Toggle-button form of DauerLinksZeigen.
	 */
	private JToggleButton DauerLinksZeigenCheckBox                             = null;
	/**
	 * Menu-item form of DauerLinksZeigen.
	 */
	private JCheckBoxMenuItem DauerLinksZeigenCheckBoxMenuItem                          = null;

	/**
	 * Regelt die Höhe (in Pixel) der Bilder für die Bildschirmshow.
	 */
	private int HoeheBilderFuerBildschirmshow                            = 300;

	/** GUI-Elemente tracen */
	private boolean ErstellungGUIElementeTracen                            = false;

	/**
	 * Option, um das Raster der Zeichenfläche zu aktivieren bzw. inaktivieren.
	 */
	private JToggleButton RasterCheckBox                                    = null;

	/**
	 * Option, um das Raster der Zeichenfläche zu aktivieren bzw. inaktivieren.
	 */
	private JCheckBoxMenuItem RasterCheckBoxMenuItem                         = null;

	/**
	 * true, wenn die Playliste Endlos abgespielt wird.
	 */
	private boolean PlaylisteEndlosAbspielen                   = false;

	/**
	 * Option, Playliste Endlos abspielen.
	 */
	private JToggleButton PlaylisteEndlosAbspielenCheckBox                      = null;

	/**
	 * Plain JMenuItem, not a JCheckBoxMenuItem, for PlaylisteEndlosAbspielen. Unlike the checkbox
	 * items, it carries no selected state.
	 */
	private JMenuItem PlaylisteEndlosAbspielenMenuItem                          = null;

	/** Option, setzen bzw. löschen von SchulterNichtAnzeigen */
	private boolean SchulterNichtAnzeigen                               = false;

	/**
	 * Toggle-button form of SchulterNichtAnzeigen.
	 */
	private JToggleButton SchulterNichtAnzeigenCheckBox                               = null;
	/**
	 * Plain JMenuItem for SchulterNichtAnzeigen; it has no checkbox state of its own.
	 */
	private JMenuItem SchulterNichtAnzeigenMenuItem                            = null;

	/** true, wenn die Angreifer angezeigt werden sollen. */
	private boolean AngreiferAnzeigen                                = false;

	/**
	 * Toggle button named after BeschreibungInaktiverAngreiferZeigen; that flag's menu item is a
	 * separate field.
	 */
	private JToggleButton BeschreibungInaktiverAngreiferZeigenCheckBox                      = null;
	/**
	 * Menu item named after AngreiferAnzeigen; that flag's toggle button is
	 * AngreiferAnzeigenCheckBox.
	 */
	private JCheckBoxMenuItem AngreiferAnzeigenCheckBoxMenuItem                            = null;

	/** Option, ob alle vorigen Teilschritte eines Abschnittes angezeigt werden sollen */
	private boolean AlleVorigenTeilschritteEinesAbschnittesAnzeigen  = false;

	/**
	 * Toggle-button form of AlleVorigenTeilschritteEinesAbschnittesAnzeigen.
	 */
	private JToggleButton AlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBox        = null;
	/**
	 * Menu item whose name has no "EinesAbschnittes" or "EinerBewegung" part; it is a separate
	 * field from both specific variants.
	 */
	private JCheckBoxMenuItem AlleVorigenTeilschritteAnzeigenCheckBoxMenuItem            = null;

	/**
	 * Button, um einen Abschnitt vorzuspringen.
	 */
	private JButton AbschnittVorButton1                                   = null;

	/**
	 * Icon for jumping forward one section, stored apart from the two buttons that jump forward.
	 */
	private ImageIcon AbschnittVorIcon                                     = null;
	/**
	 * Listener for jumping forward one section; it starts null.
	 */
	private ActionListener AbschnittVorAL                                       = null;

	/**
	 * Button, um einen Abschnitt zurückzuspringen.
	 */
	private JButton AbschnittZurueckButton2                                  = null;

	/**
	 * Button for going to the start; ZumAnfangIcon is kept further down.
	 */
	private JButton ZumAnfangButton1                                    = null;

	/**
	 * Button, um einen Abschnitt vorzuspringen.
	 */
	private JButton AbschnittVorButton2                                   = null;

	/**
	 * Option, ob die Kurve mitgezeichnet werden soll.
	 */
	private boolean ZeigeKurve                                       = false;

	/**
	 * Aktiver Modus: '-' = undefiniert.
	 */
	private char Modus                                                           = '-';

	/**
	 * Option, Nummern anzuzeigen
	 */
	private JToggleButton ZeigeNummerCheckBox                                = null;

	/**
	 * Wenn true, läuft ein wiederholter Aufruf, den geteilten Bildschirm zu setzen.
	 */
	private boolean WiederholterAufrufGeteilteAnzeige                   = false;

	/**
	 * true bei wiederholtem Expertenmodus.
	 */
	private boolean WiederholterExpertenmodus                          = false;

	/**
	 * true bei wiederholtem Aufruf des Eigenschaftenfensters.
	 */
	private boolean WiederholterAufrufEigenschaftenfenster             = false;

	/**
	 * Option, Nummern anzuzeigen
	 */
	private JCheckBoxMenuItem ZeigeNummerCheckBoxMenuItem                            = null;

	/**
	 * Regelt die maximale Anzahl von Bildern der Hand bei einer Bewegung (moving).
	 */
	private int MaximaleAnzahlBilderHandBeiMoving                        = 2;

	/**
	 * Option, ob in einer Endlosschleife abgespielt werden soll.
	 */
	private boolean EndlosAbspielen                                   = false;

	/**
	 * Option, bearbeiten für KonterNichtAnzeigen.
	 */
	private JToggleButton KonterNichtAnzeigenCheckBox                                   = null;

	/**
	 * Menu-item form of KonterNichtAnzeigen, next to KonterNichtAnzeigenCheckBox.
	 */
	private JCheckBoxMenuItem KonterNichtAnzeigenCheckBoxMenuItem                              = null;

	/**
	 * Button with the same numbered suffix as the other ...Button1 fields; it starts null.
	 */
	private JButton RichtungButton1                                     = null;

	/**
	 * Button with the same numbered suffix as the other ...Button2 fields; VorwaertsIcon and
	 * VorwaertsAL are declared separately.
	 */
	private JButton VorwaertsButton2                                    = null;

	/** Hüfte nicht anzeigen. */
	private boolean HuefteNichtAnzeigen                                   = false;

	/**
	 * Toggle button named after KopfNichtAnzeigen, placed among the Huefte fields; the menu item
	 * for that flag is KopfNichtAnzeigenMenuItem.
	 */
	private JToggleButton KopfNichtAnzeigenCheckBox                                   = null;

	/**
	 * Plain JMenuItem for HuefteNichtAnzeigen.
	 */
	private JMenuItem HuefteNichtAnzeigenMenuItem                                = null;
	/**
	 * Text buffer that starts empty, not null, so string operations on it work before any value is
	 * set.
	 */
	private String Shinaiabwehr                                     = "";
	/**
	 * Text buffer that starts empty, not null, in the same way as Shinaiabwehr.
	 */
	private String Faustabwehr                                      = "";

	/** Option, Kennzeichnen des Ursprungs */
	private boolean KennzeichnungUrsprung                            = false;

	/**
	 * Toggle button named after KennzeichnungUrsprung.
	 */
	private JToggleButton KennzeichnungUrsprungCheckBox                           = null;
	/**
	 * Menu item named after ReaktionAufNichtAnzeigen, placed among the KennzeichnungUrsprung
	 * fields.
	 */
	private JCheckBoxMenuItem ReaktionAufNichtAnzeigenCheckBoxMenuItem                          = null;

	/** Label für die Fußtiefe eines Moving. */
	private JLabel FussAmBodenBeiMovingLabel                                 = null;

	/** Panel für die Fußtiefe eines Moving. */
	private JPanel FussAmBodenBeiMovingPanel                               = null;

	/** Slider für die Fußtiefe eines Moving. */
	private JSlider FussAmBodenBeiMovingSlider                               = null;

	/**
	 * Option, um Hände nicht anzuzeigen.
	 */
	private boolean HaendeNichtAnzeigen                                   = false;

	/**
	 * Toggle-button form of HaendeNichtAnzeigen.
	 */
	private JToggleButton HaendeNichtAnzeigenCheckBox                                   = null;

	/**
	 * Plain JMenuItem for HaendeNichtAnzeigen.
	 */
	private JMenuItem HaendeNichtAnzeigenMenuItem                                = null;

	/**
	 * Regelt die maximale Anzahl von Bildern der Hand bei einem Standbild.
	 */
	private int MaximaleAnzahlBilderHandBeiStandbild                     = 1;

	/**
	 * Option, ob vorige Teilschritte nur als Text angezeigt werden.
	 */
	private boolean VorigeTeilschritteNurTextAnzeigen                           = false;

	/**
	 * Option, bearbeiten des Gewichts.
	 */
	private JToggleButton GewichtCheckBox                                    = null;

	/**
	 * Menu-item form of Gewicht, next to GewichtCheckBox.
	 */
	private JCheckBoxMenuItem GewichtCheckBoxMenuItem                                 = null;

	/**
	 * Option, um alle vorige Teilschritte einer Bewegung anzuzeigen.
	 */
	private boolean AlleVorigenTeilschritteEinerBewegungAnzeigen          = false;

	/**
	 * Toggle button with no "EinesAbschnittes" or "EinerBewegung" part in its name, separate from
	 * both specific toggle buttons.
	 */
	private JToggleButton AlleVorigenTeilschritteAnzeigenCheckBox                       = null;
	/**
	 * Toggle-button form of AlleVorigenTeilschritteEinerBewegungAnzeigen.
	 */
	private JToggleButton AlleVorigenTeilschritteEinerBewegungAnzeigenCheckBox          = null;
	/**
	 * Menu-item form of AlleVorigenTeilschritteEinerBewegungAnzeigen.
	 */
	private JCheckBoxMenuItem AlleVorigenTeilschritteEinerBewegungAnzeigenCheckBoxMenuItem       = null;

	/**
	 * Icons für Verzeichnisbedienung.
	 */
	private ImageIcon VerzeichnisIcon         = null;
	/**
	 * Icon named Ende, placed under the directory icons.
	 */
	private ImageIcon EndeIcon                = null;
	/**
	 * Listener named Ende; it starts null.
	 */
	private ActionListener EndeAL                    = null;

	/**
	 * Combobox für Verzeichnisse.
	 */
	private FJComboBox VerzeichnisComboBox            = null;

	/**
	 * Menu item for the directory, next to VerzeichnisComboBox.
	 */
	private JMenuItem VerzeichnisMenuItem                          = null;

	/**
	 * Combobox für die Playliste.
	 */
	private FJComboBox PlaylisteComboBox              = null;

	/**
	 * Menu item for the playlist, next to PlaylisteComboBox.
	 */
	private JMenuItem PlaylisteMenuItem                            = null;
	/**
	 * This group and the ones below use FJComboBoxStoreBlankLine instead of FJComboBox. Each group
	 * has a listener, combo box, icon, menu item and panel.
	 */
	private FJComboBoxStoreBlankLine FussabdruckComboBox             = null;
	private ImageIcon FussabdruckIcon                     = null;
	private JMenuItem FussabdruckMenuItem                           = null;
	private JPanel FussabdruckPanel                                = null;
	/**
	 * Combo box for Fussballen, using the same BlankLine variant as the Fussabdruck group.
	 */
	private FJComboBoxStoreBlankLine FussballenComboBox                    = null;
	private ImageIcon FussballenIcon                           = null;
        /**
         * Icon named Merken, placed inside the Fussballen group; NichtMerkenIcon is its
         * counterpart further down.
         */
        private ImageIcon MerkenIcon                               = null;
	private JMenuItem FussballenMenuItem                                 = null;
	private JPanel FussballenPanel                                      = null;
	/**
	 * Combo box for FussInDerLuft. The field FussInDerLuft starts as an empty string, not null.
	 */
	private FJComboBoxStoreBlankLine FussInDerLuftComboBox                   = null;
	private ImageIcon FussInDerLuftIcon                          = null;
	private JMenuItem FussInDerLuftMenuItem                                = null;
	private JPanel FussInDerLuftPanel                                     = null;
	/**
	 * Combo box for the Kopf group.
	 */
	private FJComboBoxStoreBlankLine KopfComboBox                       = null;
	private ImageIcon KopfIcon                              = null;
	private JMenuItem KopfMenuItem                                    = null;
	private JPanel KopfPanel                                         = null;
	/**
	 * Combo box for the Faust group.
	 */
	private FJComboBoxStoreBlankLine FaustComboBox                      = null;
	private ImageIcon FaustIcon                             = null;
	/**
	 * Icon for endless play, placed inside the Faust group; NichtEndlosAbspielenIcon is its
	 * counterpart.
	 */
	private ImageIcon EndlosAbspielenIcon                   = null;
	private JMenuItem FaustMenuItem                                   = null;
	private JPanel FaustPanel                                        = null;
	/**
	 * Combo box for the Hand group.
	 */
	private FJComboBoxStoreBlankLine HandComboBox                        = null;
	private ImageIcon HandIcon                               = null;
	private JMenuItem HandMenuItem                                     = null;
	private JPanel HandPanel                                          = null;
	/**
	 * Combo box for the Faustabwehr group.
	 */
	private FJComboBoxStoreBlankLine FaustabwehrComboBox                 = null;
	private ImageIcon FaustabwehrIcon                        = null;
	private JMenuItem FaustabwehrMenuItem                              = null;
	private JPanel FaustabwehrPanel                                   = null;
	/**
	 * Combo box for the Shinaiabwehr group.
	 */
	private FJComboBoxStoreBlankLine ShinaiabwehrComboBox               = null;
	private ImageIcon ShinaiabwehrIcon                      = null;
	private JMenuItem ShinaiabwehrMenuItem                            = null;
	private JPanel ShinaiabwehrPanel                                 = null;

	/**
	 * Combobox für Trennzeichen.
	 */
	private FJComboBoxStoreBlankLine TrennzeichenComboBox                   = null;
	/**
	 * Panel, label, slider and combo box fields below come in groups by name stem; each starts
	 * null.
	 */
	private JPanel TrennzeichenPanel                                = null;
	private JLabel TrennzeichenLabel                                = null;
	private JLabel BildTypLabel                                     = null;
	private FJComboBox BildTypComboBox                               = null;
	private JPanel BildTypPanel                                    = null;
	private JLabel BilderProSekundeLabel                            = null;
	private JPanel BilderProSekundePanel                           = null;
	private JSlider BilderProSekundeSlider                           = null;
	private JLabel DrehenRichtungLabel                               = null;
	private JPanel DrehenRichtungPanel                              = null;
	private JSlider DrehenRichtungSlider                              = null;
	private JLabel LetzteSchritteLabel                         = null;
	private JSlider LetzteSchritteSlider                         = null;
	private JLabel MaximaleAnzahlBilderHandBeiMovingLabel              = null;
	private JPanel MaximaleAnzahlBilderHandBeiMovingPanel             = null;
	private JSlider MaximaleAnzahlBilderHandBeiMovingSlider             = null;
	private JLabel MaximaleAnzahlBilderHandBeiStandbildLabel           = null;
	private JPanel MaximaleAnzahlBilderHandBeiStandbildPanel          = null;
	private JSlider MaximaleAnzahlBilderHandBeiStandbildSlider          = null;
	private JLabel WartezeitZeichnenLabel                             = null;
	private JPanel WartezeitZeichnenPanel                            = null;
	private JSlider WartezeitZeichnenSlider                            = null;
	private JLabel _MsgLevelLabel                                    = null;
	private JPanel _MsgLevelPanel                                   = null;
	private JSlider _MsgLevelSlider                                   = null;
	private JLabel _ZeilenTextAreaLabel                              = null;
	private JPanel _ZeilenTextAreaPanel                             = null;
	private JSlider _ZeilenTextAreaSlider                             = null;
	private JLabel SpeedLabel                                   = null;
	private JPanel SpeedPanel                                  = null;
	private JSlider SpeedSlider                                  = null;
	private JLabel WartePlaylisteWechselLabel         = null;
	private JPanel WartePlaylisteWechselPanel        = null;
	private ImageIcon VorwaertsIcon                         = null;
	private ActionListener VorwaertsAL                        = null;
	private JSlider WartePlaylisteWechselSlider        = null;
	private JLabel Verwischungsfaktor1Label               = null;
	private JPanel Verwischungsfaktor1Panel              = null;
	private JSlider Verwischungsfaktor1Slider              = null;
	private JLabel Verwischungsfaktor2Label               = null;
	private JPanel Verwischungsfaktor2Panel              = null;
	private JSlider Verwischungsfaktor2Slider              = null;
	/**
	 * The Verwischungsfaktor3 and Verwischungsfaktor5 label names are swapped relative to their
	 * panels and sliders; resetVerwischungsfaktor3 and resetVerwischungsfaktor5 clear labels by
	 * these names.
	 */
	private JLabel Verwischungsfaktor5Label = null;
	private JPanel Verwischungsfaktor3Panel              = null;
	private JSlider Verwischungsfaktor3Slider              = null;
	private JLabel Verwischungsfaktor4Label               = null;
	private JPanel Verwischungsfaktor4Panel              = null;
	private JSlider Verwischungsfaktor4Slider              = null;
	private ActionListener AbschnittZurueckAL                    = null;
	private ImageIcon AbschnittZurueckIcon                 = null;
	private ActionListener LangsamerAL                          = null;
	private ImageIcon LangsamerIcon                       = null;
	private ActionListener SchnellerAL                          = null;
	private ImageIcon SchnellerIcon                       = null;
	private ActionListener ZumEndeAL                        = null;
	private ActionListener ZeigeSchrittfolgeAL                     = null;
	private ImageIcon ZumAnfangIcon                        = null;
	/**
	 * First of two buttons for showing the step sequence.
	 */
	private JButton ZeigeSchrittfolgeButton1                                  = null;

	/**
	 * Second of two buttons for showing the step sequence.
	 */
	private JButton ZeigeSchrittfolgeButton2                                  = null;

	/**
	 * Option, Abschnitte anzuzeigen.
	 */
	private boolean AbschnitteAnzeigen                                = false;

	/** Aktuelle Schrittfolge hat Stützpunkte */
	private boolean SchrittfolgeHatStuetzpunkte                          = false;
	/** Aktuelle Schrittfolge hat Positionen für die Hände */
	private boolean SchrittfolgeHatPositionenFuerHaende                          = false;

	/**
	 * Toggle-button form of AbschnitteAnzeigen.
	 */
	private JToggleButton AbschnitteAnzeigenCheckBox                               = null;

	/**
	 * Plain JMenuItem for AbschnitteAnzeigen.
	 */
	private JMenuItem AbschnitteAnzeigenMenuItem                               = null;

	/** Verschiebungsfaktor x, um das Zentrum der Zeichnung zu finden. */
	private float xMinPos                                       = 0.0f;

	/** Skalierungsfaktor x für den Fuß. */
	private float xScaleFuss                                   = 1.0f;

	/** Verschiebungsfaktor y, um das Zentrum der Zeichnung zu finden. */
	private float yMaxPos                                       = 1.0f;

	/**
	 * Listener for showing the playlist; it starts null.
	 */
	private ActionListener ZeigePlaylisteAL                         = null;

	/**
	 * true, wenn die Beschreibungen in englischer Sprache gewählt wurden.
	 */
	private boolean AuswahlEnglisch                                   = false;

	/**
	 * Menu item for the Pfrontnerisch language choice, next to the Deutsch and Englisch items.
	 */
	private JCheckBoxMenuItem AuswahlSprachePfrontnerischCheckBoxMenuItem                       = null;

	/** true, wenn "Reaktion auf" nicht angezeigt werden soll. */
	private boolean ReaktionAufNichtAnzeigen                             = false;

	/**
	 * Toggle-button form of ReaktionAufNichtAnzeigen.
	 */
	private JToggleButton ReaktionAufNichtAnzeigenCheckBox                            = null;
	/**
	 * Menu item named after KennzeichnungUrsprung, placed among the ReaktionAufNichtAnzeigen
	 * fields.
	 */
	private JCheckBoxMenuItem KennzeichnungUrsprungCheckBoxMenuItem                       = null;

	/** Verwischungsfaktor 3. */
	private int Verwischungsfaktor3                                 = 0;

	/** Labeldefinition für die Verwischung. */
	private JLabel Verwischungsfaktor3Label                                = null;

	/** Panel für die Verwischung. */
	private JPanel Verwischungsfaktor5Panel                               = null;

	/** Slider für die Verwischung. */
	private JSlider Verwischungsfaktor5Slider                               = null;

	/** Verwischungsfaktor 6. */
	private int Verwischungsfaktor6                                 = 0;

	/** Labeldefinition für die Verwischung. */
	private JLabel Verwischungsfaktor6Label                                = null;

	/** Panel für die Verwischung. */
	private JPanel Verwischungsfaktor6Panel                               = null;

	/** Slider für die Verwischung. */
	private JSlider Verwischungsfaktor6Slider                               = null;

	/** true, wenn das Raster angezeigt wird. */
	private boolean Raster                                         = false;

	/** Option, ErstellungGUIElementeTracen zu setzen bzw. zu löschen. */
	private JToggleButton ErstellungGUIElementeTracenCheckBox                              = null;

	/** Regelt die Mindestgröße des Textbereichs. */
	private int MindestTextBereich                                  = 0;

	/** Labeldefinition für die MindestTextBereich-Größe. */
	private JLabel MindestTextBereichLabel                                 = null;

	/** Panel für die MindestTextBereich-Größe. */
	private JPanel MindestTextBereichPanel                                = null;

	/** Slider für die MindestTextBereich-Größe. */
	private JSlider MindestTextBereichSlider                                = null;

	/** Regelt die Größe des Titels in der Zeichnung */
	private int GroesseTitelInZeichnung;

	/** Labeldefinition für die Größe Titel in der Zeichnung */
	private JLabel GroesseTitelInZeichnungLabel;

	/** Panel für die Größe Titel in der Zeichnung */
	private JPanel GroesseTitelInZeichnungPanel;
	/**
	 * These fields have no explicit initializer, but as instance fields they still start as null.
	 * Their exists* methods therefore behave the same as those for the fields above.
	 */
	private JSlider GroesseTitelInZeichnungSlider;
  /**
   * Together with AspectY this is a width and height value; isAspect() is true only when both are
   * above zero.
   */
  private int AspectX; // kein boolean!

	/** Anzahl der Bewegungen. */
	private int AnzahlBewegungen;

	/** Richtige Breite/Höhe vorhanden. */
	private boolean AspectOK;

	/** Höhe für das Seitenverhältnis. */
	private int AspectY;

	/**
	 * Combo box for aspect selection. AspectX, AspectY and AspectOK have no initializer, so they
	 * start at 0, 0 and false.
	 */
	private FJComboBox AspectComboBox;

	/**
	 * Label for the aspect selection.
	 */
	private JLabel AspectLabel;

	/**
	 * Separate label that goes with AspectOK.
	 */
	private JLabel AspectOKLabel;

	/**
	 * Panel that holds the aspect controls.
	 */
	private JPanel AspectPanel;

	/**
	 * Label that goes with RandSlider. Rand starts at 5.
	 */
	private JLabel RandLabel;

	/**
	 * Panel that holds the Rand controls.
	 */
	private JPanel RandPanel;

	/** Regelt die Größe des Rands um die Zeichnung. */
	private JSlider RandSlider;

	/** Breite um das Bild (in Pixel). */
	private int Rand                                                          = 5;

	/**
	 * Listener for the properties window; it has no initializer, so it starts null.
	 */
	private ActionListener _EigenschaftenAL;

	/**
	 * Button for the properties window.
	 */
	private JButton _EigenschaftenButton;

	/**
	 * Icon for the properties window.
	 */
	private ImageIcon _EigenschaftenIcon;

	/**
	 * Third label for the show image height, next to HoeheBilderFuerBildschirmshowLabel.
	 */
	private JLabel HoeheBilderFuerBildschirmshowScopeLabel;

	/**
	 * The four cached geometry values below are written by saveWerte while the properties window
	 * is closed.
	 */
	private int _EigenschaftenFensterBreite;

	/**
	 * Window height, paired with _EigenschaftenFensterBreite. Both start at 0 because neither has
	 * an initializer.
	 */
	private int _EigenschaftenFensterHoehe;
 /* für EigenschaftenPanel */

	/** X-Koordinate der oberen linken Ecke. */
	private int _EigenschaftenObenLinksX;

	/** Y-Koordinate der oberen linken Ecke. */
	private int _EigenschaftenObenLinksY;

	/** Index des Eigenschaftsblattes, das aktiviert war. */
	private int _EigenschaftenTabbedPaneSelectedIndex;

	/**
	 * Listener for the language button. The button uses one of the two icons below,
	 * AuswahlSpracheDeutschEnglischIcon or AuswahlSpracheEnglischDeutschIcon.
	 */
	private ActionListener AuswahlSpracheButtonAL;

	/**
	 * Button for the language choice.
	 */
	private JButton AuswahlSpracheButton;

	/**
	 * Icon named Deutsch then Englisch.
	 */
	private ImageIcon AuswahlSpracheDeutschEnglischIcon;

	/**
	 * Icon named Englisch then Deutsch, the reverse order of the one above.
	 */
	private ImageIcon AuswahlSpracheEnglischDeutschIcon;

	/**
	 * Buttons for stepping through a list forward and backward.
	 */
	private JButton ListeVorButton;

	/**
	 * Backward counterpart of ListeVorButton.
	 */
	private JButton ListeZurueckButton;

	/**
	 * A single toolbar separator field.
	 */
	private JToolBar.Separator Separator;

	/**
	 * Button for the look and feel; its listener is _LookAndFeelAL.
	 */
	private JButton _LookAndFeelButton;

	/**
	 * Name fields start as empty strings, not null.
	 */
	private String NameKurzSchrittfolge                                         = "";

	/**
	 * Starts as an empty string, like NameKurzSchrittfolge.
	 */
	private String NameMittelSchrittfolge                                       = "";

	/** Wenn true, dann stehen die Werte im Eigenschaftenpanel zur Verfügung. */
	private boolean _EigenschaftenWerteVorhanden;

	/**
	 * Kept as a string because it is stored and restored through a combo box selection.
	 */
	private String AnzahlStellenBilderFuerBildschirmshow = "4";

	/**
	 * Combo box for the digit count. AnzahlStellenBilderFuerBildschirmshow is held as the String
	 * "4", not as an int.
	 */
	private FJComboBox AnzahlStellenBilderFuerBildschirmshowComboBox;

	/**
	 * Label for the digit count.
	 */
	private JLabel AnzahlStellenBilderFuerBildschirmshowLabel;

	/**
	 * Panel for the digit count.
	 */
	private JPanel AnzahlStellenBilderFuerBildschirmshowPanel;

	/**
	 * Base name for the show images; it starts as an empty string.
	 */
	private String NameBilderFuerBildschirmshow                                 = "";

	/**
	 * Combo box for the show image base name, using the BlankLine variant.
	 */
	private FJComboBoxStoreBlankLine NameBilderFuerBildschirmshowComboBox;

	/**
	 * Label for the show image base name.
	 */
	private JLabel NameBilderFuerBildschirmshowLabel;

	/**
	 * Panel for the show image base name.
	 */
	private JPanel NameBilderFuerBildschirmshowPanel;

	/**
	 * Toggle-button form of ErzeugeBilderFuerBildschirmshowLfdNr.
	 */
	private JToggleButton ErzeugeBilderFuerBildschirmshowLfdNrCheckBox;

	/**
	 * Listener for the look-and-feel button.
	 */
	private ActionListener _LookAndFeelAL;

	/**
	 * Icon that is the counterpart of EndlosAbspielenIcon.
	 */
	private ImageIcon NichtEndlosAbspielenIcon;

	/**
	 * Icon that is the counterpart of MerkenIcon.
	 */
	private ImageIcon NichtMerkenIcon;

	/**
	 * Toggle-button form of CheckBoxAlsToggleButton.
	 */
	private JToggleButton CheckBoxAlsToggleButtonCheckBox;

	/**
	 * Button that resets the show image base name.
	 */
	private JButton NameBilderFuerBildschirmshowResetButton;

	/**
	 * Toggle-button form of ErzeugeBildOptionalDrehen.
	 */
	private JToggleButton ErzeugeBildOptionalDrehenCheckBox;

	/** Wenn true, sind Bewegungen ausgewählt worden. */
	private boolean BewegungenAusgewaehlt;

	/**
	 * Package-private, unlike the surrounding private fields, so other classes in
	 * de.dorrira.jfi.Taekwondo can read and write it directly.
	 */
	boolean BewegungenAusgewaehltPending;

	/**
	 * Toggle-button form of HaendeAlsOffeneHandAnzeigen.
	 */
	private JToggleButton HaendeAlsOffeneHandAnzeigenCheckBox;

	/**
	 * Flag with no initializer, so it starts false.
	 */
	private boolean HaendeAlsOffeneHandAnzeigen;

	/** Bis zur wievielten Bewegung wird gesucht? */
	private int BewegungAuswahlBis;

	/**
	 * Label for BewegungAuswahlBis. That value has no initializer, so it starts at 0.
	 */
	private JLabel BewegungAuswahlBisLabel;

	/**
	 * Panel for BewegungAuswahlBis.
	 */
	private JPanel BewegungAuswahlBisPanel;

	/**
	 * Slider for BewegungAuswahlBis.
	 */
	private JSlider BewegungAuswahlBisSlider;

	/**
	 * Flag with no initializer, so it starts false.
	 */
	private boolean BewegungenPerSteuerungGesetzt;

	/**
	 * Toggle-button form of BewegungenAuswahlFesteAnzahl. BewegungenAuswahlAnzahl starts at 0.
	 */
	private JToggleButton BewegungenAuswahlFesteAnzahlCheckBox;

	/** Wenn true, wird eine feste Anzahl von Bewegungen ausgewählt. */
	private boolean BewegungenAuswahlFesteAnzahl;

	/** Anzahl der auszuwählenden Bewegungen. */
	private int BewegungenAuswahlAnzahl;

	/**
	 * Toggle-button form of DateiInStandardApplikationOeffnen.
	 */
	private JToggleButton DateiInStandardApplikationOeffnenCheckBox;

	/** Wenn true, wird die Datei in der Standardapplikation geöffnet. */
	private boolean DateiInStandardApplikationOeffnen;
	/**
	 * This field has package access, unlike its neighbours, so other classes in
	 * de.dorrira.jfi.Taekwondo can assign or read it directly. A direct assignment changes what
	 * existsBewegungenAusgewaehltMenuItem returns.
	 */
	JMenuItem BewegungenAusgewaehltMenuItem;

	/**
	 * Menu item for HTML includes, paired with HtmlIncludeAL.
	 */
	private JMenuItem HtmlIncludeMenuItem;

  private String               HtmlInclude;
  private FJComboBoxStoreBlankLine HtmlIncludeComboBox;
  private ImageIcon HtmlIncludeIcon;
  private JPanel HtmlIncludePanel;
	
	/**
	 * Anzahl Millisekunden bis zum nächsten Laden eines Infotextes in Playlisten je angefangene 1000 Zeichen
	 */
	private int		WartezeitInfotexte;
  private JLabel               WartezeitInfotexteLabel;
  private JPanel               WartezeitInfotextePanel;
  private JSlider              WartezeitInfotexteSlider;
     
  public HyongPlayer()
  {
    long start = System.currentTimeMillis();
    FGUI   fGUI = FGUI.instance();
    Texte.setErrorMessage(true);
    // Only the application reads the saved value file. The applet always starts with default
    // values.
    if (is_Applikation()) {
        set_GespeicherteWerte(fGUI.restoreWerteDatei(Futi.getClassName(this)));
        // An empty or missing value file counts as a first start and falls back to the defaults.
        if (get_GespeicherteWerte().size() > 0)
            restoreWerte(get_GespeicherteWerte());  
        else {
        set_DefaultWerte();
    }        
        // Positions and movements are read from separate sections of the same value file.
        setPositionen(fGUI.restoreWerteDatei(Futi.getClassName(this), "Positionen"));
        setBewegungen(fGUI.restoreWerteDatei(Futi.getClassName(this), "Bewegungen"));
    } else {
        set_DefaultWerte();
    }
    // The language must be settled before the first Texte.get call builds the start messages.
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
            ? get_GespeicherteWerte().get(
        "_LookAndFeel")
        : null; 
    // Uses the default look and feel when no stored class name exists, or when it is empty.
    if ( LnFClassName == null || LnFClassName.length() == 0 ) {
        LnFClassName = get_LookAndFeel().getDefaultLookAndFeel(); 
    }  
    // A look and feel that cannot be loaded is ignored, and the current one stays active.
    try {
      UIManager.setLookAndFeel(LnFClassName);
    }
    catch (Exception e) {
    }
    // Restores the window position and size from the saved values. This applies to the application
    // only, since an applet has no frame of its own.
    if (is_Applikation()) {
        FGUI.restoreOrtGroesse(ValueHolder._MainFrame, get_GespeicherteWerte());
    }
    // Marks the construction phase. It is reset at the end of the constructor once everything has
    // been built.
    setImConstructor(true);
    fGUI.checkHistoriePfad();
    /* populate the menu */
    getMenueLeiste().add(getMenueDatei());
    getMenueLeiste().add(getMenueBearbeiten());
    getMenueLeiste().add(getMenueAnsicht());
    getMenueLeiste().add(getMenueOptionen());
    getMenueLeiste().add(getMenueExtras());
    getMenueLeiste().add(getMenueHilfe());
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
        // Applies the stored setting again now that the menu item exists, so the item and the
        // state match.
        setTitelundBewegungInZeichnungAnzeigen( isTitelundBewegungInZeichnungAnzeigen() );
    
    getMenueAnsicht().add(getDauerNichtAnzeigenCheckBoxMenuItem());
    getMenueAnsicht().addSeparator();
    // The playlist toolbar option in full-screen mode exists only in the application.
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
    // The drawing object must exist before the split pane and the images below are set up.
    zeichnen = new ZeichnenBewegung();
    /* Rest erledigen */
    getContentPane().add(getSplitpane());
    // When all previous sub-steps of a movement or section are shown, the slider for the number of
    // last steps has no effect and is disabled.
    if (    isAlleVorigenTeilschritteEinerBewegungAnzeigen() 
            || isAlleVorigenTeilschritteEinesAbschnittesAnzeigen()) {
        getLetzteSchritteSlider().setEnabled(false);
    }
    getDateiComboBox();
    getEingebauteSchritteComboBox();
    checkAuswahl();
    fuellenPlayliste();
    zeichnen.setImage(getFussabdruck(), "Fussabdruck");
    // The footprint width is taken from the loaded original image. The footprint image must
    // therefore be set first.
    zeichnen.FussabdruckBreite = zeichnen.FussabdruckImageOrg.getWidth();
    zeichnen.setImage(getFussballen(), "Fussballen");
    zeichnen.setImage(getFussInDerLuft(), "FussInDerLuft");
    zeichnen.setImage(getKopf(), "Kopf");
    // Geschwindigkeit aus dem Schieberegler uebernehmen
    setGeschwindigkeitsfaktor(getSpeedSliderCL().getWarteZeit(getSpeed()));
    // The slider value starts at 1, while the label array starts at 0. Math.max keeps a value of 0
    // from causing a negative index.
    setGeschwindigkeitsfaktorString( getSpeedSliderCL().beschriftungDezimal[ Math.max(0, getSpeed()-1)]);
    prepareSteuerdatei();
    // The value is parsed only if the option is active and a stored number exists. A non-numeric
    // stored value throws NumberFormatException here.
    if (isBewegungNrMerken() && get_GespeicherteWerte().containsKey( "BewegungNr" )) {
    	zeichnen.SchrittePos = Integer.parseInt( get_GespeicherteWerte().get( "BewegungNr" ) );
    }
    checkVerwischungsfaktoren();
    changeBildanzeige(false);
    // Starts the playlist while still inside the constructor, before the splash message is
    // removed.
    if (isPlaylisteBeiStartAutomatischAbspielen()  ) {
      setRunPlayliste(true);
      callRun();
    }
    fGUI.deleteSplashMeldung();
    setImConstructor( false );
    // The duration logged covers the whole constructor, including any playlist start.
    long ende = System.currentTimeMillis();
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

  void add_EigenschaftenTabbedPane() {
      // This method can be called again, for example after the expert mode changes, so the old
      // tabs are removed before they are rebuilt.
      get_EigenschaftenTabbedPane().removeAll();
      // Every tab uses a grid of 10 rows. Panels with fewer entries keep the same row height, and
      // a tab must not exceed 10 entries.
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
      // Expert-only controls are added only in expert mode, which changes the number and position
      // of the tabs.
      if (isExpertenmodus()) {      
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
      // Options that depend on the saved value file appear only in the application.
      if (is_Applikation()) {
          playlisteJPanel.add(getPlaylisteBeiStartAutomatischAbspielenCheckBox());
          playlisteJPanel.add(getPlaylisteBeiVollbildInToolbarCheckBox());
      }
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
          optionen1JPanel.add(getMindestTextBereichPanel());
      }
      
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
      // The checkbox may have been disabled elsewhere. In the options tab it must stay switchable.
      if ( !getBewegungenAusgewaehltCheckBox().isEnabled()) {
          getBewegungenAusgewaehltCheckBox().setEnabled(true);
      }
      // The range sliders are shown and reset only while a selection is active.
      if (isBewegungenAusgewaehlt() ) {
          resetBewegungAuswahlVon();    
          optionen2JPanel.add( getBewegungAuswahlVonPanel());
          getBewegungAuswahlVonSlider().setEnabled(true);
      resetBewegungAuswahlBis();
      optionen2JPanel.add( getBewegungAuswahlBisPanel());
      getBewegungAuswahlBisSlider().setEnabled(true);
      optionen2JPanel.add(getBewegungenAuswahlFesteAnzahlCheckBox());
      // The label shows the current range width. For example, from 3 to 8 it shows
      // "Anzahl_Bewegungen: 5".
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
      // The Bilder 1/2 and Ausgabe tabs exist only in the application. In the applet, expert mode
      // adds just the blur factor tab, which is then titled without "2/2".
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
      JPanel hilfeJPanel = new JPanel(new GridLayout(maxEintraege, 1, 5, 5));
      hilfeJPanel.add(FGUI.makeJButtonCopyFromAbstractButton(getHilfeButton(), true));
      hilfeJPanel.add(FGUI.makeJButtonCopyFromAbstractButton(getZeigeSchrittfolgeButton1(), true));
      hilfeJPanel.add(FGUI.makeJButtonCopyFromAbstractButton(getZeigePlaylisteButton1(), true));
      hilfeJPanel.add(FGUI.makeJButtonCopyFromAbstractButton(getUeberMenuItem(), false));
      
      // The waiting time for info texts can be set only in the application.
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
      // Keeps the same tab selected when the expert mode has changed since the dialog was last
      // built. Only indices above 4 need mapping, because the first five tabs (three Ansicht tabs,
      // Playliste, Optionen) sit at the same place in both modes.
      if (is_EigenschaftenExpertenmodus() != isExpertenmodus() 
      		  && ( tabbedPaneSelectedIndex > 4)   ){
          // Switching from expert to normal mode: expert mode has 10 tabs in the application and 8
          // in the applet (no Bilder 1/2 and no Ausgabe), while normal mode has 6, with Hilfe at
          // index 5.
          if (is_EigenschaftenExpertenmodus()) {
              // Index 5 in expert mode is "Optionen 2/2", which maps to the single Optionen tab at
              // index 4.
              if (     ( is_Applikation() && ( tabbedPaneSelectedIndex == 5))
                  ||   ( is_Applet() && ( tabbedPaneSelectedIndex == 5))) {
                  tabbedPaneSelectedIndex = 4;
              } else if (    ( is_Applikation() && (tabbedPaneSelectedIndex == 9))
                      ||   ( is_Applet() && (tabbedPaneSelectedIndex == 7))  ) {
                  tabbedPaneSelectedIndex = 5;
              } else {
                  // Any expert-only tab (Bilder, Ausgabe) has no counterpart, so the selection
                  // falls back to the first tab.
                  tabbedPaneSelectedIndex = 0;
              }
          } else
              if (tabbedPaneSelectedIndex == 5) {
                  tabbedPaneSelectedIndex = 
                      is_Applikation()
                          ? 9 : 7;
              } 
      }
      // Index 0 is not set explicitly, since it is already the default after removeAll. The upper
      // bound guards against a stored index that no longer exists.
      if ((tabbedPaneSelectedIndex > 0) && (tabbedPaneSelectedIndex < get_EigenschaftenTabbedPane().getTabCount())) {
          get_EigenschaftenTabbedPane().setSelectedIndex(tabbedPaneSelectedIndex);
      }
      // Records the mode the tabs were built for, so the next call can detect a mode change.
      set_EigenschaftenExpertenmodus( isExpertenmodus());
      get_EigenschaftenPanel().add(get_EigenschaftenTabbedPane());
      get_EigenschaftenFrame();
      
      // Packs only when there are no stored size values, so that a restored frame size is not
      // overwritten.
      if (! is_EigenschaftenWerteVorhanden()) {
  		get_EigenschaftenFrame().pack();
      }
      
      get_EigenschaftenFrame().setVisible(true);
      get_EigenschaftenFrame().repaint();
  }

	private JToggleButton EndlosAbspielenCheckBox = null;


	/**
	 * Each entry gets the current maximum playlist change wait at the time it is added.
	 */
	private void addPlayliste(String eintrag, String herkunft, int wartezeit, boolean beschreibungAnzeigen) {
		Schrittfolge schrittfolge = new Schrittfolge();
		schrittfolge.setValue(eintrag, herkunft, wartezeit, getWartePlaylisteWechselMax(), beschreibungAnzeigen);
		getPlaylistEintraege().add(schrittfolge);
	}

	/**
	 * The drawing direction and both direction buttons are updated together so their icons always
	 * match the play direction.
	 */
	void callRichtungWechseln(boolean vorwaerts) {
		zeichnen.setAbspielenVorwaerts(vorwaerts);
		if (vorwaerts) {
			getRichtungButton1().setIcon(getRichtungVorwaertsIcon());
			getRichtungButton2().setIcon(getRichtungVorwaertsIcon());
		} else {
			getRichtungButton1().setIcon(getRichtungRueckwaertsIcon());
			getRichtungButton2().setIcon(getRichtungRueckwaertsIcon());
		}
	}

	/**
	 * Toggles playback: a running sequence is stopped, otherwise a new run is started in a
	 * SwingWorker so the GUI stays responsive. The clock is shown in the log only for these two
	 * messages.
	 */
	void callRun() {
		FProt fProt = FProt.instance();
		fProt.setMitUhrzeit(true);

		if (is_Running()) {
			set_Running(false);
			fProt.prot("Stop Run [Thread 1]", 2);
		} else {
			set_Running(true);
			fProt.prot("Start Run [Thread 1]", 2);

			execRunMitSwingWorker();
		}

		fProt.setMitUhrzeit(false);
	}

	private void changeAllPanel() {
		long start = System.currentTimeMillis();
		measureGUICreation("## " + new Time(start).toString() + " Start changeAllPanel: " + (is_Applikation() ? Texte.get("Applikation") : "Applet") + ", " + Texte.get("Expertenmodus") + ":" + isExpertenmodus() + ", " + Texte.get("Vollbild") + ":"
				+ isVollbild());

		// The panel is emptied and filled again in display order, so the order of the add calls is
		// the order of the controls on screen.
		getAllePanel().removeAll();

		// Expert mode adds controls only in the application; an applet in expert mode takes the
		// normal layout below.
		if (isExpertenmodus() && is_Applikation()) {
			getAllePanel().add(getRunButton2());
			getAllePanel().add(getRunPlaylisteButton2());
			if (is_Applikation()) {
				getAllePanel().add(getReloadButton());
			}
			getAllePanel().add(getLangsamerButton2());
			getAllePanel().add(getZumAnfangButton2());
			// Section navigation buttons appear only when the step sequence has sections.
			if (isSchrittfolgeHatAbschnitte()) {
				getAllePanel().add(getAbschnittZurueckButton2());
			}
			getAllePanel().add(getRueckwaertsButton2());
			getAllePanel().add(getRichtungButton2());
			getAllePanel().add(getSchrittPanel());
			getAllePanel().add(getVorwaertsButton2());
			if (isSchrittfolgeHatAbschnitte()) {
				getAllePanel().add(getAbschnittVorButton2());
			}
			getAllePanel().add(getZumEndeButton2());
			getAllePanel().add(getSchnellerButton2());
			getAllePanel().add(getDrehenRichtungPanel());
			getAllePanel().add(getDrehenRichtungAnzahlComboBox());
			getAllePanel().add(getResetSlidersButton());
			// the speed slider has a different maximum in expert mode and in normal mode
			int maximum = getSpeedSlider().getMaximum();
			int erwartetesMaximum;
			if (isExpertenmodus()) {
				getSpeedSliderCL();
				erwartetesMaximum = 26;
			} else {
				getSpeedSliderCL();
				erwartetesMaximum = 22;
			}
			if (maximum != erwartetesMaximum) {
				resetSpeed();
			}
			getAllePanel().add(getSpeedPanel());
			getAllePanel().add(getLetzteSchrittePanel());
			getAllePanel().add(getEingebauteSchrittePanel());
			getEingebauteSchritteLabel().setVisible(true);
			getZeigeSchrittfolgeButton2().setVisible(false);
			if (is_Applikation()) {
				getAllePanel().add(getDateiPanel());
				getAllePanel().add(getPlaylistePanel());
				getPlaylisteButton().setVisible(true);
			}
			getAllePanel().add(get_TextareaPanel());
		} else {
			getAllePanel().add(getEingebauteSchrittePanel());
			getEingebauteSchritteLabel().setVisible(false);
			getZeigeSchrittfolgeButton2().setVisible(true);

			getAllePanel().add(getRunButton2());
			getAllePanel().add(getRunPlaylisteButton2());
			getAllePanel().add(getLangsamerButton2());
			getAllePanel().add(getZumAnfangButton2());
			if (isSchrittfolgeHatAbschnitte()) {
				getAllePanel().add(getAbschnittZurueckButton2());
			}
			getAllePanel().add(getRueckwaertsButton2());
			getAllePanel().add(getRichtungButton2());
			getAllePanel().add(getSchrittPanel());
			getAllePanel().add(getVorwaertsButton2());
			if (isSchrittfolgeHatAbschnitte()) {
				getAllePanel().add(getAbschnittVorButton2());
			}
			getAllePanel().add(getZumEndeButton2());
			getAllePanel().add(getSchnellerButton2());
			getAllePanel().add(getDrehenRichtungPanel());
			getAllePanel().add(getDrehenRichtungAnzahlComboBox());
			getAllePanel().add(getResetSlidersButton());
			int maximum = getSpeedSlider().getMaximum();
			int erwartetesMaximum;
			if (isExpertenmodus()) {
				getSpeedSliderCL();
				erwartetesMaximum = 26;
			} else {
				getSpeedSliderCL();
				erwartetesMaximum = 22;
			}
			if (maximum != erwartetesMaximum) {
				resetSpeed();
			}
			getAllePanel().add(getSpeedPanel());
			getAllePanel().add(getLetzteSchrittePanel());
			if (is_Applikation()) {
				getAllePanel().add(getPlaylistePanel());
				getPlaylisteButton().setVisible(false);
			}

			if (is_Applet() && isExpertenmodus()) {
				getAllePanel().add(get_TextareaPanel());
			} else {
				// Without the text area the message level drops to 0, so no log output is written
				// to a hidden area.
				FProt.instance().setMsgLevel(0);
			}
		}

		// When the curve is shown, the last-steps slider is forced to 1.
		if (isZeigeKurve()) {
			getLetzteSchritteSlider().setValue(1);
		}

		long ende = System.currentTimeMillis();
		measureGUICreation("## " + new Time(ende).toString() + " " + Texte.get("Ende") + " changeAllPanel: " + Texte.get("Zeit") + " (ms): " + (ende - start));
	}

	void changeBildanzeige(boolean showSplash) {
		long start = System.currentTimeMillis();
		measureGUICreation("## " + new Time(start).toString() + " Start changeBildanzeige: " + (is_Applikation() ? Texte.get("Applikation") : "Applet") + ", " + Texte.get("Expertenmodus") + ":" + isExpertenmodus() + ", " + Texte.get("Vollbild") + ":"
				+ isVollbild());

		// Expert mode is recalculated when no mode is fixed ('-') or when the fixed mode 'E' or
		// 'N' disagrees with the current state.
		if (getModus() == '-' || getModus() == 'E' && !isExpertenmodus() || getModus() == 'N' && isExpertenmodus()) {
			changeExpertenmodus(false);
		}

		if (isVollbild()) {
			getVollbildButton().setToolTipText(getUmschaltenGeteilteAnzeigeText());
			getVollbildButton().setIcon(getVollbildZurueckIcon());
			getVollbildMenuItem().setText(getUmschaltenGeteilteAnzeigeText());
			getVollbildMenuItem().setIcon(getVollbildZurueckIcon());
			if (is_Applikation()) {
				getPlaylisteToolBarComboBox().setVisible(isPlaylisteBeiVollbildInToolbar());
			}
			getZeigeSchrittfolgeButton1().setVisible(true);
			getZeigePlaylisteButton1().setVisible(true);

			// The divider height is saved only while it is positive, so switching back to the
			// split view restores the last user-chosen height.
			if (getSplitpane().getDividerLocation() > 0) {
				setHoeheZeichnenGeteilt(getSplitpane().getDividerLocation());
			}
			if (existsAllePanel()) {
				getSplitpane().remove(getAllePanel());
			}
		} else {
			FGUI fGUI = FGUI.instance();
			// The splash message is shown only on the first switch to the split view; later
			// switches skip it.
			if (showSplash && !isWiederholterAufrufGeteilteAnzeige()) {
				fGUI.showSplashMeldung(Texte.get("Umschalten_in_geteilten_Bildschirmanzeige") + "!");
			}
			if (!isWiederholterAufrufGeteilteAnzeige()) {
				setWiederholterAufrufGeteilteAnzeige(true);
			}

			getVollbildButton().setToolTipText(getUmschaltenVollbildText());
			getVollbildButton().setIcon(getVollbildIcon());
			getVollbildMenuItem().setText(getUmschaltenVollbildText());
			getVollbildMenuItem().setIcon(getVollbildIcon());
			getPlaylisteToolBarComboBox().setVisible(false);
			getZeigeSchrittfolgeButton1().setVisible(isExpertenmodus() && is_Applikation());
			getZeigePlaylisteButton1().setVisible(is_Applet());
			changeAllPanel();
			getSplitpane().add(getAllePanel());

			// With no saved height (below 1), the drawing takes 70 percent of its height; for a
			// height of 600 the divider goes to 420.
			getSplitpane().setDividerLocation(getHoeheZeichnenGeteilt() < 1 ? zeichnen.getHeight() * 7 / 10 : getHoeheZeichnenGeteilt());
			if (showSplash) {
				fGUI.deleteSplashMeldung();
			}
		}

		// The control file is reloaded only after construction and only when a file name is set,
		// so the constructor does not load it twice.
		if (!isImConstructor() && getDatei().length() > 0) {
			reloadSteuerdatei();
		}

		if (existsHoeheBilderFuerBildschirmshowScopeLabel()) {
			HoeheBilderFuerBildschirmshowScopeLabel.setText(getHoeheBilderFuerBildschirmshowScopeLabelText());
		}

		long ende = System.currentTimeMillis();
		measureGUICreation("## " + new Time(ende).toString() + " " + Texte.get("Ende") + " changeBildanzeige: " + Texte.get("Zeit") + " (ms): " + (ende - start));
	}

	private void changeEigenschaften() {
		if (is_EigenschaftenAktiv()) {
			// The selected tab index is saved before the pane is removed so the rebuilt pane can
			// reopen on the same tab.
			set_EigenschaftenTabbedPaneSelectedIndex(get_EigenschaftenTabbedPane().getSelectedIndex());
			get_EigenschaftenPanel().remove(get_EigenschaftenTabbedPane());
			// Every option control on the tabbed pane is set to null so its lazy getter builds it
			// again with the current texts and values when add_EigenschaftenTabbedPane rebuilds
			// the pane; a control left out here would keep its old state.
			AlleVorigenTeilschritteAnzeigenCheckBox = null;
			AlleVorigenTeilschritteEinerBewegungAnzeigenCheckBox = null;
			AlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBox = null;
			VorigeTeilschritteNurTextAnzeigenCheckBox = null;
			GewichtCheckBox = null;
			HaendeNichtAnzeigenCheckBox = null;
			KopfNichtAnzeigenCheckBox = null;
			SchulterNichtAnzeigenCheckBox = null;
			HuefteNichtAnzeigenCheckBox = null;
			RasterCheckBox = null;
			TitelundBewegungInZeichnungAnzeigenCheckBox = null;
			ReaktionAufNichtAnzeigenCheckBox = null;
			KonterNichtAnzeigenCheckBox = null;
			MakkiNichtAnzeigenCheckBox = null;
			SogiNichtAnzeigenCheckBox = null;
			BemerkungNichtAnzeigenCheckBox = null;
			AngreiferAnzeigenCheckBox = null;
			BeschreibungInaktiverAngreiferZeigenCheckBox = null;
			DauerLinksZeigenCheckBox = null;
			DauerNichtAnzeigenCheckBox = null;
			// Settings held in sliders or spinners are reset through their own reset methods
			// rather than nulled directly.
			resetAspekt();
			resetRand();
			resetGroesseTitelInZeichnung();
			resetFussAmBodenBeiMoving();
			SchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBox = null;
			ZeigeNummerCheckBox = null;
			ZeigeKurveCheckBox = null;
			CheckBoxAlsToggleButtonCheckBox = null;
			resetMaximaleAnzahlBilderHandBeiStandbild();
			resetMaximaleAnzahlBilderHandBeiMoving();
			EndlosAbspielenCheckBox = null;
			AbschnitteAnzeigenCheckBox = null;
			DauerNichtVerwendenCheckBox = null;
			KennzeichnungUrsprungCheckBox = null;
			NichtAlsFilmAbspielenCheckBox = null;
			resetBilderProSekunde();
			EingebauteSchritteLastUsedMerkenCheckBox = null;
			BewegungNrMerkenCheckBox = null;
			DateiInStandardApplikationOeffnenCheckBox = null;
			// Labels that survive the rebuild are not nulled, so their texts are set again here
			// instead.
			getTrennzeichenLabel().setText(Texte.get("Trennzeichen_fuer_Schrittfolgen_und_Playlisten"));
			TrennzeichenPanel = null;
			resetWartezeitZeichnen();
			resetWartePlaylisteWechsel();
			PlaylisteEndlosAbspielenCheckBox = null;
			ZufaelligDrehenCheckBox = null;
			PlaylisteZufaelligAbspielenCheckBox = null;
			InfoBeiPlaylisteWechselNichtAnzeigenCheckBox = null;
			PlaylisteBeiStartAutomatischAbspielenCheckBox = null;
			PlaylisteBeiVollbildInToolbarCheckBox = null;
			resetMindestTextBereich();
			reset_MsgLevel();
			reset_ZeilenTextArea();
			HtmlIncludePanel = null;
			_TextareaZeilenUmbrechenCheckBox = null;
			ErstellungGUIElementeTracenCheckBox = null;
			FussabdruckPanel = null;
			FussballenPanel = null;
			FussInDerLuftPanel = null;
			KopfPanel = null;
			FaustPanel = null;
			HandPanel = null;
			FaustabwehrPanel = null;
			ShinaiabwehrPanel = null;
			resetVerwischungsfaktor1();
			resetVerwischungsfaktor2();
			resetVerwischungsfaktor3();
			resetVerwischungsfaktor4();
			resetVerwischungsfaktor5();
			resetVerwischungsfaktor6();
			ErzeugeBildOptionalDrehenCheckBox = null;
			HaendeAlsOffeneHandAnzeigenCheckBox = null;
			BewegungenAusgewaehltCheckBox = null;
			BewegungenAuswahlFesteAnzahlCheckBox = null;
			resetBewegungAuswahlVon();
			resetBewegungAuswahlBis();
			VerzeichnisPanel = null;
			getBildTypLabel().setText(Texte.get("Bildtyp_fuer_Ausgabe"));
			getAspectLabel().setText(Texte.get("Aspekt_fuer_Anzeige"));
			ErzeugeBilderFuerBildschirmshowLfdNrCheckBox = null;
			getNameBilderFuerBildschirmshowLabel().setText(Texte.get("Erzeugen_Bilder_Fuer_Bildschirmshow_Name"));
			getAnzahlStellenBilderFuerBildschirmshowLabel().setText(Texte.get("Erzeugen_Bilder_Fuer_Bildschirmshow_Anzahl_Stellen"));
			ErzeugenBilderFuerBildschirmshowButton = null;
			BilderFuerBildschirmshowButton = null;
			resetHoeheBilderFuerBildschirmshow();
			ResetFenstergroesseButton = null;
			resetWartezeitInfotexte();
			add_EigenschaftenTabbedPane();
		}
	}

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


    /**
     * Re-applies every visible label, tooltip and file-chooser button text from Texte after the
     * language has been switched, so the whole interface shows the new language without being
     * rebuilt. Because each lookup goes through Texte.get at call time, this method has to run
     * after Texte's current language is changed; run earlier, it would just write the old texts
     * again.
     */
    void changeSprache()
    {
        // The start time is kept so the closing measureGUICreation call can report how long the
        // relabelling took, in milliseconds, as t_end minus t.
        long t = System.currentTimeMillis();
        // The log line is built with Texte.get, so even the words of the timing message come out
        // in the newly selected language.
        measureGUICreation("## " + new Time(t).toString() + " Start changeSprache: " + (is_Applikation() ? Texte.get( "Applikation") : "Applet") + ", " + Texte.get( "Sprache") + ":" + Texte.getSprache() +
                                       ", " + Texte.get( "Expertenmodus") + ":" + isExpertenmodus() + ", " + Texte.get( "Vollbild") + ":" +
                                       isVollbild());
        // The title is rebuilt through getTitel rather than set from a fixed key, so whatever
        // getTitel composes is recomputed in the new language.
        setTitel( getTitel());
        getMenueDatei().setText( Texte.get( "Datei"));
        // Optional menu items are only relabelled when their exists check says they are there; the
        // get call alone is not guarded here, so dropping an exists check could touch an item this
        // configuration never shows.
        if( existsDateiMenuItem()) {
            getDateiMenuItem().setText( Texte.get( "Datei_mit_Schrittfolge"));
            // A file chooser may not have been opened yet; its approve button is only relabelled
            // when it already exists, and one created later has to pick up the current texts by
            // itself.
            if( getDateiAL().existsFileChooser()) {
                // The approve button text is composed from two keys, the generic "Auswahl" plus
                // the target, so each chooser reads as a selection of its own kind in every
                // language.
                getDateiAL().Auswahl.setApproveButtonText( Texte.get( "Auswahl") + " " + Texte.get( "externe_Schrittfolge"));
            }
        }
        if( existsPlaylisteMenuItem()) {
            getPlaylisteMenuItem().setText( Texte.get( "Playliste"));
            if( getPlaylisteAL().existsFileChooser())
                getPlaylisteAL().Auswahl.setApproveButtonText( Texte.get( "Auswahl") + " " + Texte.get( "Playliste"));
        }
        if( existsVerzeichnisMenuItem()) {
            getVerzeichnisMenuItem().setText( Texte.get( "Verzeichnis_fuer_Ausgaben"));
            if( getVerzeichnisAL().existsFileChooser()) {
                getVerzeichnisAL().Auswahl.setApproveButtonText( Texte.get( "Auswahl") + " " + Texte.get( "Ausgabeverzeichnis"));
            }
        }
        if( existsFussabdruckMenuItem()) {
            getFussabdruckMenuItem().setText( Texte.get( "Fussabdruck"));
            if( getFussabdruckAL().existsFileChooser()) {
                getFussabdruckAL().Auswahl.setApproveButtonText( Texte.get( "Auswahl") + " " + Texte.get( "Fussabdruck"));
            }
        }
        if( existsFussballenMenuItem()) {
            getFussballenMenuItem().setText( Texte.get( "Fussballen"));
            if( getFussballenAL().existsFileChooser()) {
                getFussballenAL().Auswahl.setApproveButtonText( Texte.get( "Auswahl") + " " + Texte.get( "Fussballen"));
            }
        }
        if( existsFussInDerLuftMenuItem()) {
            getFussInDerLuftMenuItem().setText( Texte.get( "Fuss_in_der_Luft"));
            if( getFussInDerLuftAL().existsFileChooser()) {
                getFussInDerLuftAL().Auswahl.setApproveButtonText( Texte.get( "Auswahl") + " " + Texte.get( "Fuss_in_der_Luft"));
            }
        }
        if( existsKopfMenuItem()) {
            getKopfMenuItem().setText( Texte.get( "Kopf"));
            if( getKopfAL().existsFileChooser()) {
                getKopfAL().Auswahl.setApproveButtonText( Texte.get( "Auswahl") + " " + Texte.get( "Kopf"));
            }
        }
        if( existsHandMenuItem()) {
            getHandMenuItem().setText( Texte.get( "Hand"));
            if( getHandAL().existsFileChooser()) {
                getHandAL().Auswahl.setApproveButtonText( Texte.get( "Auswahl") + " " + Texte.get( "Hand"));
            }
        }
        if( existsFaustMenuItem()) {
            getFaustMenuItem().setText( Texte.get( "Faust"));
            if( getFaustAL().existsFileChooser()) {
                getFaustAL().Auswahl.setApproveButtonText( Texte.get( "Auswahl") + " " + Texte.get( "Faust"));
            }
        }
        if( existsFaustabwehrMenuItem()) {
            getFaustabwehrMenuItem().setText( Texte.get( "Faustabwehr"));
            if( getFaustabwehrAL().existsFileChooser()) {
                getFaustabwehrAL().Auswahl.setApproveButtonText( Texte.get( "Auswahl") + " " + Texte.get( "Faustabwehr"));
            }
        }
        if( existsShinaiabwehrMenuItem()) {
            getShinaiabwehrMenuItem().setText( Texte.get( "Shinaiabwehr"));
            if( getShinaiabwehrAL().existsFileChooser()) {
                getShinaiabwehrAL().Auswahl.setApproveButtonText( Texte.get( "Auswahl") + " " + Texte.get( "Shinaiabwehr"));
            }
        }
        // Unlike the surrounding items, the properties item is relabelled without an exists check,
        // so it is expected to be there in every mode.
        get_EigenschaftenMenuItem().setText( Texte.get( "Eigenschaften"));
        if( existsEndeMenuItem()) {
            getEndeMenuItem().setText( Texte.get( "Beenden"));
        }
        getMenueBearbeiten().setText( Texte.get( "Bearbeiten"));
        if( existsCopySteuerdateiMenuItem())
            getCopySteuerdateiMenuItem().setText( Texte.get( "Parameterdatei_in_Zwischenablage_kopieren"));
        if( existsCopyBeschreibungMenuItem()) {
            getCopyBeschreibungMenuItem().setText( Texte.get( "Beschreibung_in_Zwischenablage_kopieren"));
        }
        if( existsCopyBildMenuItem())
            getCopyBildMenuItem().setText( Texte.get( "Zeichnung_als_Bild_in_Zwischenablage_kopieren"));
        if( existsSpeichernBildMenuItem())
            getSpeichernBildMenuItem().setText( Texte.get( "Zeichnung_als") + " " + getBildTyp() + Texte.get( "Bild_speichern"));
        if( existsErzeugenHTMLBeschreibungMenuItem()) {
            getErzeugenHTMLBeschreibungMenuItem().setText( Texte.get( "Erzeugen_Beschreibung_in_HMTL_Format"));
        }
        if( existsErzeugenHTMLBeschreibungMitDetailsMenuItem()) {
            // The detail and playlist variants reuse the base HTML key and append further keys
            // with single spaces, so changing the base text changes all four menu entries at once.
            getErzeugenHTMLBeschreibungMitDetailsMenuItem().setText( Texte.get( "Erzeugen_Beschreibung_in_HMTL_Format") + " " + Texte.get( "mit_Details"));
        }
        if( existsErzeugenHTMLBeschreibungFuerPlaylisteMenuItem()) {
            getErzeugenHTMLBeschreibungFuerPlaylisteMenuItem()
                    .setText( Texte.get( "Erzeugen_Beschreibung_in_HMTL_Format") + " " + Texte.get( "fuer_Playliste"));
        }
        if( existsErzeugenHTMLBeschreibungFuerPlaylisteMitDetailsMenuItem()) {
            getErzeugenHTMLBeschreibungFuerPlaylisteMitDetailsMenuItem().setText( Texte.get( "Erzeugen_Beschreibung_in_HMTL_Format") + " " +
                                                                                  Texte.get( "fuer_Playliste") + " " + Texte.get( "mit_Details"));
        }
        if( existsHtmlIncludeMenuItem()) {
            getHtmlIncludeMenuItem().setText( Texte.get( "HtmlInclude"));
            if( getHtmlIncludeAL().existsFileChooser()) {
                getHtmlIncludeAL().Auswahl.setApproveButtonText( Texte.get( "Auswahl") + " " + Texte.get( "HtmlInclude"));
            }
        }
        if( existsCopyOutputMenuItem()) {
            getCopyOutputMenuItem().setText( Texte.get( "Output_in_Zwischenablage_kopieren"));
        }
        if( existsClearOutputMenuItem()) {
            getClearOutputMenuItem().setText( Texte.get( "Output_loeschen"));
        }
        // The view and options menus are relabelled mostly without exists checks; only the
        // optional entries are guarded.
        getMenueAnsicht().setText( Texte.get( "Ansicht"));
        getVollbildMenuItem().setText( Texte.get( "Vollbild"));
        getRasterCheckBoxMenuItem().setText( Texte.get( "Raster_anzeigen"));
        getMenueAuswahlVorigeSchritte().setText( Texte.get( "Vorige_Teilschritte_anzeigen"));
        getAlleVorigenTeilschritteAnzeigenCheckBoxMenuItem().setText( Texte.get( "Alle_vorigen_Teilschritte_anzeigen"));
        getAlleVorigenTeilschritteEinerBewegungAnzeigenCheckBoxMenuItem().setText( Texte.get( "Alle_vorigen_Teilschritte_einer_Bewegung_anzeigen"));
        getAlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBoxMenuItem().setText( Texte.get( "Alle_vorigen_Teilschritte_eines_Abschnittes_anzeigen"));
        getVorigeTeilschritteNurTextAnzeigenCheckBoxMenuItem().setText( Texte.get( "Bei_vorigen_Teilschritten_nur_Beschreibung_anzeigen"));
        getGewichtCheckBoxMenuItem().setText( Texte.get( "Gewichtsverteilung_anzeigen"));
        getHaendeNichtAnzeigenMenuItem().setText( Texte.get( "Haende_nicht_anzeigen"));
        getKopfNichtAnzeigenMenuItem().setText( Texte.get( "Kopfhaltung_nicht_anzeigen"));
        getSchulterNichtAnzeigenMenuItem().setText( Texte.get( "Schulterstellung_nicht_anzeigen"));
        getHuefteNichtAnzeigenMenuItem().setText( Texte.get( "Hueftstellung_nicht_anzeigen"));
        getReaktionAufNichtAnzeigenCheckBoxMenuItem().setText( Texte.get( "Reaktion_auf_nicht_anzeigen"));
        getKonterNichtAnzeigenCheckBoxMenuItem().setText( Texte.get( "Konter_nicht_anzeigen"));
        getMakkiNichtAnzeigenCheckBoxMenuItem().setText( Texte.get( "Makki_nicht_anzeigen"));
        getSogiNichtAnzeigenCheckBoxMenuItem().setText( Texte.get( "Sogi_nicht_anzeigen"));
        getBemerkungNichtAnzeigenCheckBoxMenuItem().setText( Texte.get( "Bemerkung_nicht_anzeigen"));
        getAngreiferAnzeigenCheckBoxMenuItem().setText( Texte.get( "Angreifer_anzeigen"));
        getBeschreibungInaktiverAngreiferZeigenCheckBoxMenuItem().setText( Texte.get( "Beschreibung_inaktiver_Angreifer_anzeigen"));
        getTitelundBewegungInZeichnungAnzeigenCheckBoxMenuItem().setText( Texte.get( "Titel_und_Bewegung_in_Zeichnung_anzeigen"));
        getDauerLinksZeigenCheckBoxMenuItem().setText( Texte.get( "Dauer_links_unten_anzeigen"));
        getDauerNichtAnzeigenCheckBoxMenuItem().setText( Texte.get( "Dauer_nicht_anzeigen"));
        if( existsPlaylisteBeiVollbildInToolbarCheckBoxMenuItem()) {
            getPlaylisteBeiVollbildInToolbarCheckBoxMenuItem().setText( Texte.get( "Playliste_bei_Ansicht_Vollbild_in_der_Menuezeile_anzeigen"));
        }
        if( existsSchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBoxMenuItem()) {
            getSchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBoxMenuItem()
                    .setText( Texte.get( "Schulter_Kopf_Hueft_und_Handstellungen_bei_vorigen_Bewegungen_anzeigen"));
        }
        if( existsZeigeNummerCheckBoxMenuItem()) {
            getZeigeNummerCheckBoxMenuItem().setText( Texte.get( "Schrittnummer_bei_vorigen_Bewegungen_anzeigen"));
        }
        if( existsZeigeKurveCheckBoxMenuItem()) {
            getZeigeKurveCheckBoxMenuItem().setText( Texte.get( "Bewegungskurven_anzeigen"));
        }
        getMenueOptionen().setText( Texte.get( "Optionen"));
        if( existsEndlosAbspielenCheckBoxMenuItem()) {
            getEndlosAbspielenMenuItem().setText( Texte.get( "Schrittfolge_endlos_abspielen"));
        }
        if( existsAbschnitteAnzeigenCheckBoxMenuItem()) {
            getAbschnitteAnzeigenMenuItem().setText( Texte.get( "Abschnitte_verwenden"));
        }
        if( existsDauerNichtVerwendenCheckBoxMenuItem()) {
            getDauerNichtVerwendenCheckBoxMenuItem().setText( Texte.get( "Dauer_aus_Parameterdatei_nicht_verwenden"));
        }
        if( existsPlaylisteEndlosAbspielenCheckBoxMenuItem())
            getPlaylisteEndlosAbspielenMenuItem().setText( Texte.get( "Playliste_endlos_abspielen"));
        if( existsZufaelligDrehenCheckBoxMenuItem()) {
            getZufaelligDrehenCheckBoxMenuItem().setText( Texte.get( "Zwischen_Playlisteintraegen_zufaellig_drehen"));
        }
        if( existsPlaylisteZufaelligAbspielenCheckBoxMenuItem()) {
            getPlaylisteZufaelligAbspielenMenuItem().setText( Texte.get( "Playliste_zufaellig_abspielen"));
        }
        if( existsInfoBeiPlaylisteWechselNichtAnzeigenCheckBoxMenuItem()) {
            getInfoBeiPlaylisteWechselNichtAnzeigenCheckBoxMenuItem().setText( Texte.get( "Info_bei_Wechsel_Playlisteintraegen_nicht_verwenden"));
        }
        if( existsPlaylisteBeiStartAutomatischAbspielenCheckBoxMenuItem()) {
            getPlaylisteBeiStartAutomatischAbspielenCheckBoxMenuItem().setText( Texte.get( "Playliste_beim_Start_automatisch_abspielen"));
        }
        if( existsKennzeichnungUrsprungCheckBoxMenuItem()) {
            getKennzeichnungUrsprungCheckBoxMenuItem()
                    .setText( Texte.get( "Texte_kennzeichnen_falls_nicht_in_Sprache_vorhanden"));
        }
        if( existsBewegungenAusgewaehltMenuItem()) {
            getBewegungenAusgewaehltMenuItem().setText( Texte.get( "Bewegungen_auswaehlen"));
        }
        if( existsNichtAlsFilmAbspielenCheckBoxMenuItem()) {
            getNichtAlsFilmAbspielenMenuItem().setText( Texte.get( "nicht_als_Film_abspielen"));
        }
        if( existsEingebauteSchritteLastUsedMerkenCheckBoxMenuItem()) {
            getEingebauteSchritteLastUsedMerkenMenuItem().setText( Texte.get( "Letzte_Benutzung_der_Schritte_merken"));
        }
        getMenueExtras().setText( Texte.get( "Extras"));
        getExpertenmodusMenuItem().setText( Texte.get( "Expertenmodus"));
        getMenueSprache().setText( Texte.get( "Sprache"));
        // Each language entry gets both its text and a tooltip, and the tooltips are also
        // translated, so switching to one language labels the way back in that same language.
        getAuswahlSpracheDeutschCheckBoxMenuItem().setText( Texte.get( "Deutsch"));
        getAuswahlSpracheDeutschCheckBoxMenuItem().setToolTipText( Texte.get( "Umschalten_auf_deutsche_Sprachversion"));
        getAuswahlSpracheEnglischCheckBoxMenuItem().setText( Texte.get( "Englisch"));
        getAuswahlSpracheEnglischCheckBoxMenuItem().setToolTipText( Texte.get( "Umschalten_auf_englische_Sprachversion"));
        getAuswahlSprachePfrontnerischCheckBoxMenuItem().setText( Texte.get( "Pfrontnerisch"));
        getAuswahlSprachePfrontnerischCheckBoxMenuItem().setToolTipText( Texte.get( "Umschalten_auf_pfrontnerische_Sprachversion"));
        if( existsSpeichernEinstellungenMenuItem()) {
            get_SpeichernEinstellungenMenuItem().setText( Texte.get( "Einstellungen_speichern"));
        }
        getMenueHilfe().setText( Texte.get( "Hilfe"));
        getHilfeMenuItem().setText( Texte.get( "Hilfe"));
        getUeberMenuItem().setText( Texte.get( "Ueber"));
        // The run buttons take their tooltip from getRunText and getRunPlaylisteText rather than a
        // fixed key, since those texts are computed by the class itself.
        getRunButton1().setToolTipText( getRunText());
        getRunPlaylisteButton1().setToolTipText( getRunPlaylisteText());
        getLangsamerButton1().setToolTipText( Texte.get( "langsamer"));
        getZumAnfangButton1().setToolTipText( Texte.get( "Zum_Anfang"));
        if( existsAbschnittZurueckButton1())
            getAbschnittZurueckButton1().setToolTipText( Texte.get( "Abschnitt_zurueck"));
        getRueckwaertsButton1().setToolTipText( Texte.get( "Rueckwaerts"));
        getRichtungButton1().setToolTipText( Texte.get( "Richtung_wechseln"));
        getVorwaertsButton1().setToolTipText( Texte.get( "Vorwaerts"));
        if( existsAbschnittVorButton1())
            getAbschnittVorButton1().setToolTipText( Texte.get( "Abschnitt_vor"));
        getZumEndeButton1().setToolTipText( Texte.get( "Zum_Ende"));
        getSchnellerButton1().setToolTipText( Texte.get( "schneller"));
        // The full-screen tooltip comes from getUmschaltenVollbildText for the same reason.
        getVollbildButton().setToolTipText( getUmschaltenVollbildText());
        getZeigeSchrittfolgeButton1().setToolTipText( Texte.get( "Beschreibung_zu_aktueller_Schrittfolge"));
        getZeigePlaylisteButton1().setToolTipText( Texte.get( "Zeige_Playliste"));
        get_EigenschaftenButton().setToolTipText( Texte.get( "Eigenschaften"));
        getAuswahlSpracheButton().setToolTipText( Texte.get( "Sprache_wechseln_Deutsch_Englisch"));
        get_LookAndFeelButton().setToolTipText( Texte.get( "Wechseln_LookAndFeel"));
        getListeZurueckButton().setToolTipText( Texte.get( "Vorige_Schrittfolge_der_Playliste_laden"));
        getListeVorButton().setToolTipText( Texte.get( "Naechste_Schrittfolge_der_Playliste_laden"));
        if( existsEndeButton())
            getEndeButton().setToolTipText( Texte.get( "Beenden"));
        getHilfeButton().setToolTipText( Texte.get( "Hilfe"));
        if( existsRunButton2())
            getRunButton2().setToolTipText( getRunText());
        if( existsRunPlaylisteButton2())
            getRunPlaylisteButton2().setToolTipText( getRunPlaylisteText());
        if( existsReloadButton())
            getReloadButton().setToolTipText( Texte.get( "Daten_neu_Laden"));
        if( existsLangsamerButton2())
            getLangsamerButton2().setToolTipText( Texte.get( "langsamer"));
        if( existsZumAnfangButton2())
            getZumAnfangButton2().setToolTipText( Texte.get( "Zum_Anfang"));
        if( existsAbschnittZurueckButton2())
            getAbschnittZurueckButton2().setToolTipText( Texte.get( "Abschnitt_zurueck"));
        if( existsRueckwaertsButton2())
            getRueckwaertsButton2().setToolTipText( Texte.get( "Rueckwaerts"));
        if( existsRichtungButton2())
            getRichtungButton2().setToolTipText( Texte.get( "Richtung_wechseln"));
        // resetSchritt, resetDrehenRichtung, resetSpeed and resetLetzteSchritte are called in
        // between the tooltip updates; they run after the language has changed, so any text they
        // produce comes out in the new language.
        resetSchritt();
        if( existsVorwaertsButton2())
            getVorwaertsButton2().setToolTipText( Texte.get( "Vorwaerts"));
        if( existsAbschnittVorButton2())
            getAbschnittVorButton2().setToolTipText( Texte.get( "Abschnitt_vor"));
        if( existsZumEndeButton2())
            getZumEndeButton2().setToolTipText( Texte.get( "Zum_Ende"));
        if( existsSchnellerButton2())
            getSchnellerButton2().setToolTipText( Texte.get( "schneller"));
        resetDrehenRichtung();
        getDrehenRichtungAnzahlComboBox().setToolTipText( Texte.get( "Anzahl_Moeglichkeiten_fuer_Drehwinkel"));
        resetSpeed();
        resetLetzteSchritte();
        // The panels are only rebuilt through changeAllPanel outside full-screen mode; in
        // full-screen mode this call is skipped.
        if( !isVollbild())
            changeAllPanel();
        if( existsResetSlidersButton()) {
            getResetSlidersButton().setToolTipText( Texte.get( "Reset_Drehen_und_Geschwindigkeit"));
        }
        if( existsZeigeSchrittfolgeButton2()) {
            getZeigeSchrittfolgeButton2().setToolTipText( Texte.get( "Beschreibung_zu_aktueller_Schrittfolge"));
        }
        if( existsAuswahlButton()) {
            getAuswahlButton().setText( Texte.get( "Auswahl"));
            getAuswahlAlleCheckBoxMenuItem().setText( Texte.get( "Alle"));
            // The tooltip for "Alle" joins two translated sentences with "; ", which describe how
            // the selection is meant to behave when "Alle" is chosen or cleared.
            getAuswahlAlleCheckBoxMenuItem().setToolTipText( Texte.get( "Bei_Auswahl_alle_werden_die_anderen_Schalter_auf_aus_gesetzt") + "; " +
                                                             Texte.get( "wird_alle_explizit_abgewaehlt_wird_Auswahl_auf_Hyongs_gesetzt_damit_die_Auswahl_nicht_leer_ist"));
        }
        // The playlist panel's chooser is relabelled again here with the same text as the playlist
        // menu item above, so the playlist chooser gets the same label whichever of the two places
        // leads to it.
        if( existsPlaylistePanel()) {
            getPlaylisteButton().setText( Texte.get( "Playliste"));
            getZeigePlaylisteButton2().setToolTipText( Texte.get( "Zeige_Playliste"));
            if( getPlaylisteAL().existsFileChooser()) {
                getPlaylisteAL().Auswahl.setApproveButtonText( Texte.get( "Auswahl") + " " + Texte.get( "Playliste"));
            }
        }
        // changeEigenschaften and reloadSteuerdatei come last, after every label has been set, so
        // anything they display or reload is built with the new language already in effect.
        changeEigenschaften();
        reloadSteuerdatei();
        long t_end = System.currentTimeMillis();
        // The end log line reports the elapsed time t_end minus t in milliseconds; for example, a
        // start at 1000 and an end at 1250 logs 250.
        measureGUICreation("## " + new Time( t_end).toString() + " " + Texte.get( "Ende") + " changeSprache: " + Texte.get( "Zeit") + " (ms): " +
                                       (t_end - t));
    }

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

	
	/**
	 * checkVerwischungsfaktoren Stellt sicher, daß die Verwischungsfaktoren
	 * einen Mindestwert von 10 haben.
	 */
	void checkVerwischungsfaktoren() {
		// Each factor gets its own replacement value when it drops below 10, so the replacements
		// are not all the minimum. Factor 3 is reset to exactly 10.
		if ( getVerwischungsfaktor1() < 10 ) {
			setVerwischungsfaktor1( 15 );
		}
		if ( getVerwischungsfaktor2() < 10 ) {
			setVerwischungsfaktor2( 22 );
		}
		if ( getVerwischungsfaktor3() < 10 ) {
			setVerwischungsfaktor3( 10 );
		}
		if ( getVerwischungsfaktor4() < 10 ) {
			setVerwischungsfaktor4( 30 );
		}
	}

	/**
	 * createBewegungspunkte
	 * 
	 * Hier werden alle Punkte ermittelt, die zur Animation des nächsten
	 * Schritts gebraucht werden
	 * 
	 * @param schritte - Anzahl Zwischenschritte für den Bewegungsablauf
	 */
	void createBewegungspunkte( int schritte )
	{
		Schritt org = new Schritt();
		Schritt stuetz = new Schritt();
		Schritt ziel = new Schritt();

        // Time per intermediate point is the step's Dauer split evenly over schritte, or 1.0 split
        // evenly when durations are ignored; for example Dauer 2.0 with 20 points gives 0.1 per
        // point. A schritte of zero yields an infinite or NaN value, because this is float
        // division.
        zeichnen.DauerProPunkt = ( isDauerNichtVerwenden() ? 1.0F : zeichnen.Schritte.get(zeichnen.SchrittePos).Dauer ) / schritte;

        if ( zeichnen.isAbspielenVorwaerts() ) {
            // Playing forwards runs from the previous step to the current one, so SchrittePos must
            // be at least 1 here or get throws an IndexOutOfBoundsException.
            org = zeichnen.Schritte.get(zeichnen.SchrittePos - 1);
            // The support point always comes from the later of the two steps in list order, so the
            // same curve shape is used in both playing directions.
            stuetz = zeichnen.Schritte.get(zeichnen.SchrittePos);
            ziel = zeichnen.Schritte.get(zeichnen.SchrittePos);
        }
		else { // Rückwärts ablaufen
            // Playing backwards runs from the next step back to the current one, so SchrittePos +
            // 1 must be a valid index into Schritte.
            org = zeichnen.Schritte.get(zeichnen.SchrittePos + 1);
            stuetz = zeichnen.Schritte.get(zeichnen.SchrittePos + 1);
            ziel = zeichnen.Schritte.get(zeichnen.SchrittePos);
        }
        // The accumulated duration restarts from the origin step, so playback time matches the
        // step the movement starts from.
        zeichnen.DauerKumuliert = org.DauerKumuliert;
		// Index 0 is the main figure, taken from Schritte; indices 1 to AngreiferNrMax are the
		// attackers, looked up through the Angreifer indices of the step. The loop bound is
		// inclusive, so aPunkte needs AngreiferNrMax + 1 entries.
		for ( int i = 0; i <= zeichnen.AngreiferNrMax; i++ ) {
			if ( i > 0  ) {
                if ( zeichnen.isAbspielenVorwaerts()) {
					try {
                        // Any failure in the lookup, such as a step with fewer Angreifer entries
                        // or an index outside SchritteAngreifer, sets all three steps to null. The
                        // null check below then skips this attacker and leaves its aPunkte entry
                        // unchanged from the previous call.
                        org = zeichnen.SchritteAngreifer.get(zeichnen.Schritte.get(zeichnen.SchrittePos - 1).Angreifer[i - 1]);
                        stuetz = zeichnen.SchritteAngreifer.get(zeichnen.Schritte.get(zeichnen.SchrittePos).Angreifer[i - 1]);
                        ziel = zeichnen.SchritteAngreifer.get(zeichnen.Schritte.get(zeichnen.SchrittePos).Angreifer[i - 1]);
					}
					catch ( Exception e )  {
						org = null;
						stuetz = null;
						ziel = null;						
					}
                }
                else { // Rückwärts ablaufen
					try {
                        org = zeichnen.SchritteAngreifer.get(zeichnen.Schritte.get(zeichnen.SchrittePos + 1).Angreifer[i - 1]);
                        stuetz = zeichnen.SchritteAngreifer.get(zeichnen.Schritte.get(zeichnen.SchrittePos + 1).Angreifer[i - 1]);
                        ziel = zeichnen.SchritteAngreifer.get(zeichnen.Schritte.get(zeichnen.SchrittePos).Angreifer[i - 1]);
						}
					catch ( Exception e )  {
						org = null;
						stuetz = null;
						ziel = null;						
						}
                }
            }
			// Prüfen, ob alle Schritte auch gesetzt sind. Es können Fälle auftreten, in denen kein Original vorhanden ist, z.B. bei mehreren Schritten für einen Angreifers bei den Unterschritten - Positionen2.
			if ( org != null && stuetz != null && ziel != null ) {
                // Splits the points by percentage into a phase before the foot lands and a phase
                // after; for example 20 points with 30 percent gives 6 before and 14 after.
                // Integer division rounds down.
                zeichnen.aPunkte[i].PunkteBisBoden = ( schritte * getFussAmBodenBeiMoving() ) / 100;
                zeichnen.aPunkte[i].PunkteAbBoden = schritte - zeichnen.aPunkte[i].PunkteBisBoden;
				// Prüfen, wann der Fuß den Boden berührt
				if ( org.FussLinksArt.compareToIgnoreCase( "FussInDerLuft" ) == 0 || org.FussRechtsArt.compareToIgnoreCase( "FussInDerLuft" ) == 0 ) {
                    // If a foot is in the air at the origin, there is no phase before landing.
                    zeichnen.aPunkte[i].PunkteBisBoden = 0;
				}
				if ( ziel.FussLinksArt.compareToIgnoreCase( "FussInDerLuft" ) == 0 || ziel.FussRechtsArt.compareToIgnoreCase( "FussInDerLuft" ) == 0 ) {
                    // If a foot is in the air at the target, all points count as after landing.
                    // When both the origin and the target have a foot in the air, the two counts
                    // no longer add up to schritte.
                    zeichnen.aPunkte[i].PunkteAbBoden = schritte;
				}

                // Fuss Links
                zeichnen.aPunkte[i].PunkteFussLinks = zeichnen.getPunkteEinerBewegungskurve( 
					org.FussLinksPosX, org.FussLinksPosY,
					stuetz.StuetzpunktFussLinksRelMitteLiniePosX, stuetz.StuetzpunktFussLinksRelMitteLiniePosY,
					ziel.FussLinksPosX, ziel.FussLinksPosY,
					schritte );
                zeichnen.aPunkte[i].DrehenEbeneOrgFussLinks = org.FussLinksRichtung;
                // The clockwise flag is honoured only when playing forwards. When playing
                // backwards it is passed as false, so the rotation runs the other way.
                zeichnen.aPunkte[i].DrehenEbeneDeltaFussLinks = FBild.getDrehwinkel( org.FussLinksRichtung, ziel.FussLinksRichtung, stuetz.DrehenFussLinksGesetzt,
					stuetz.DrehenFussLinksImUZS && zeichnen.isAbspielenVorwaerts() );// Wenn die Punkte rückwärts ablaufen, drehen die Punkte in die umgekehrte Richtung
                // Drehwinkel 3D in X-Richtung
                zeichnen.aPunkte[i].Drehen3DXOrgFussLinks = org.FussLinksDrehen3DX;
                zeichnen.aPunkte[i].Drehen3DXDeltaFussLinks = FBild.getDrehwinkel( org.FussLinksDrehen3DX, ziel.FussLinksDrehen3DX );
                // Drehwinkel 3D in Y-Richtung
                zeichnen.aPunkte[i].Drehen3DYOrgFussLinks = org.FussLinksDrehen3DY;
                zeichnen.aPunkte[i].Drehen3DYDeltaFussLinks = FBild.getDrehwinkel( org.FussLinksDrehen3DY, ziel.FussLinksDrehen3DY );
                zeichnen.aPunkte[i].DrehenFussNichtInDerLuftLinks = stuetz.FussNichtInDerLuftLinks;
				// Überprüfung auf Standbild, da bei Standbild alle Arrays null sind.
                if ( zeichnen.aPunkte[i].PunkteFussLinks == null && zeichnen.aPunkte[i].DrehenEbeneDeltaFussLinks != 0 ) {
                    zeichnen.aPunkte[i].PunkteFussLinks = zeichnen.getPunkteArray( 
                        ziel.FussLinksPosX, ziel.FussLinksPosY,
                        schritte );
				}
                zeichnen.aPunkte[i].MovingOrgFussLinks = org.FussLinksArt;
                zeichnen.aPunkte[i].MovingZielFussLinks = ziel.FussLinksArt;

                // Fuss Rechts
                zeichnen.aPunkte[i].PunkteFussRechts = zeichnen.getPunkteEinerBewegungskurve( 
					org.FussRechtsPosX, org.FussRechtsPosY,
					stuetz.StuetzpunktFussRechtsRelMitteLiniePosX, stuetz.StuetzpunktFussRechtsRelMitteLiniePosY,
					ziel.FussRechtsPosX, ziel.FussRechtsPosY,
					schritte );
                zeichnen.aPunkte[i].DrehenEbeneOrgFussRechts = org.FussRechtsRichtung;
                zeichnen.aPunkte[i].DrehenEbeneDeltaFussRechts = FBild.getDrehwinkel( org.FussRechtsRichtung, ziel.FussRechtsRichtung, stuetz.DrehenFussRechtsGesetzt,
					stuetz.DrehenFussRechtsImUZS && zeichnen.isAbspielenVorwaerts() );// Wenn die Punkte rückwärts ablaufen, drehen die Punkte in die umgekehrte Richtung
                // Drehwinkel 3D in X-Richtung
                zeichnen.aPunkte[i].Drehen3DXOrgFussRechts = org.FussRechtsDrehen3DX;
                zeichnen.aPunkte[i].Drehen3DXDeltaFussRechts = FBild.getDrehwinkel( org.FussRechtsDrehen3DX, ziel.FussRechtsDrehen3DX );
                // Drehwinkel 3D in Y-Richtung
                zeichnen.aPunkte[i].Drehen3DYOrgFussRechts = org.FussRechtsDrehen3DY;
                zeichnen.aPunkte[i].Drehen3DYDeltaFussRechts = FBild.getDrehwinkel( org.FussRechtsDrehen3DY, ziel.FussRechtsDrehen3DY );
                zeichnen.aPunkte[i].DrehenFussNichtInDerLuftRechts = stuetz.FussNichtInDerLuftRechts;
				// Überprüfung auf Standbild, da bei Standbild alle Arrays null sind.
                if ( zeichnen.aPunkte[i].PunkteFussRechts == null && zeichnen.aPunkte[i].DrehenEbeneDeltaFussRechts != 0 ) {
                    zeichnen.aPunkte[i].PunkteFussRechts = zeichnen.getPunkteArray( 
                        ziel.FussRechtsPosX, ziel.FussRechtsPosY,
                        schritte );
				}
                zeichnen.aPunkte[i].MovingOrgFussRechts = org.FussRechtsArt;
                zeichnen.aPunkte[i].MovingZielFussRechts = ziel.FussRechtsArt;

                // Hand Links
				// Überprüfung, ob Hände angezeigt werden müssen.
				if ( isHaendeNichtAnzeigen() == false && org.SchulterDatenVorhanden && ziel.SchulterDatenVorhanden ) {
                    zeichnen.aPunkte[i].PunkteHandLinks = zeichnen.getPunkteEinerBewegungskurve( 
						org.FussLinksPosX + org.SchulterRelFussLinksPosX + org.HandLinksRelSchulterPosX, org.FussLinksPosY + org.SchulterRelFussLinksPosY + org.HandLinksRelSchulterPosY,
						stuetz.StuetzpunktHandLinksRelMitteLiniePosX, stuetz.StuetzpunktHandLinksRelMitteLiniePosY,
						ziel.FussLinksPosX + ziel.SchulterRelFussLinksPosX + ziel.HandLinksRelSchulterPosX, ziel.FussLinksPosY + ziel.SchulterRelFussLinksPosY + ziel.HandLinksRelSchulterPosY,
						schritte );
                    zeichnen.aPunkte[i].DrehenEbeneOrgHandLinks = org.HandLinksRichtung;
                    zeichnen.aPunkte[i].DrehenEbeneDeltaHandLinks = FBild.getDrehwinkel( org.HandLinksRichtung, ziel.HandLinksRichtung, stuetz.DrehenHandLinksGesetzt,
						stuetz.DrehenHandLinksImUZS && zeichnen.isAbspielenVorwaerts() ); // Wenn die Punkte rückwärts ablaufen, drehen die Punkte in die umgekehrte Richtung
                    // Drehwinkel 3D in X-Richtung
                    zeichnen.aPunkte[i].Drehen3DXOrgHandLinks = org.HandLinksDrehen3DX;
                    zeichnen.aPunkte[i].Drehen3DXDeltaHandLinks = FBild.getDrehwinkel( org.HandLinksDrehen3DX, ziel.HandLinksDrehen3DX, stuetz.DrehenHandLinksXGesetzt,
						stuetz.DrehenHandLinksXImUZS && zeichnen.isAbspielenVorwaerts() );
                    // Drehwinkel 3D in Y-Richtung
                    zeichnen.aPunkte[i].Drehen3DYOrgHandLinks = org.HandLinksDrehen3DY;
                    zeichnen.aPunkte[i].Drehen3DYDeltaHandLinks = FBild.getDrehwinkel( org.HandLinksDrehen3DY, ziel.HandLinksDrehen3DY, stuetz.DrehenHandLinksYGesetzt,
						stuetz.DrehenHandLinksYImUZS && zeichnen.isAbspielenVorwaerts() );
					// Überprüfung auf Standbild, da bei Standbild alle Arrays null sind.
                    if ( zeichnen.aPunkte[i].PunkteHandLinks == null && zeichnen.aPunkte[i].DrehenEbeneDeltaHandLinks != 0 ) {
                        zeichnen.aPunkte[i].PunkteHandLinks = zeichnen.getPunkteArray( 
                            ziel.FussLinksPosX + ziel.SchulterRelFussLinksPosX + ziel.HandLinksRelSchulterPosX, ziel.FussLinksPosY + ziel.SchulterRelFussLinksPosY + ziel.HandLinksRelSchulterPosY,
                            schritte );
					}
                    zeichnen.aPunkte[i].MovingOrgHandLinks = org.HandLinksArt;
                    zeichnen.aPunkte[i].MovingZielHandLinks = ziel.HandLinksArt;

                    // Hand Rechts
                    zeichnen.aPunkte[i].PunkteHandRechts = zeichnen.getPunkteEinerBewegungskurve(
						org.FussLinksPosX + org.SchulterRelFussLinksPosX + org.HandRechtsRelSchulterPosX, org.FussLinksPosY + org.SchulterRelFussLinksPosY + org.HandRechtsRelSchulterPosY,
						stuetz.StuetzpunktHandRechtsRelMitteLiniePosX, stuetz.StuetzpunktHandRechtsRelMitteLiniePosY,
						ziel.FussLinksPosX + ziel.SchulterRelFussLinksPosX + ziel.HandRechtsRelSchulterPosX, ziel.FussLinksPosY + ziel.SchulterRelFussLinksPosY + ziel.HandRechtsRelSchulterPosY,
						schritte );
                    zeichnen.aPunkte[i].DrehenEbeneOrgHandRechts = org.HandRechtsRichtung;
                    zeichnen.aPunkte[i].DrehenEbeneDeltaHandRechts = FBild.getDrehwinkel( org.HandRechtsRichtung, ziel.HandRechtsRichtung, stuetz.DrehenHandRechtsGesetzt,
						stuetz.DrehenHandRechtsImUZS && zeichnen.isAbspielenVorwaerts() ); // Wenn die Punkte rückwärts ablaufen, drehen die Punkte in die umgekehrte Richtung
                    // Drehwinkel 3D in X-Richtung
                    zeichnen.aPunkte[i].Drehen3DXOrgHandRechts = org.HandRechtsDrehen3DX;
                    zeichnen.aPunkte[i].Drehen3DXDeltaHandRechts = FBild.getDrehwinkel( org.HandRechtsDrehen3DX, ziel.HandRechtsDrehen3DX, stuetz.DrehenHandRechtsXGesetzt,
						stuetz.DrehenHandRechtsXImUZS && zeichnen.isAbspielenVorwaerts() );
                    // Drehwinkel 3D in Y-Richtung
                    zeichnen.aPunkte[i].Drehen3DYOrgHandRechts = org.HandRechtsDrehen3DY;
                    zeichnen.aPunkte[i].Drehen3DYDeltaHandRechts = FBild.getDrehwinkel( org.HandRechtsDrehen3DY, ziel.HandRechtsDrehen3DY, stuetz.DrehenHandRechtsYGesetzt,
						stuetz.DrehenHandRechtsYImUZS && zeichnen.isAbspielenVorwaerts() );
					// Überprüfung auf Standbild, da bei Standbild alle Arrays null sind.
                    if ( zeichnen.aPunkte[i].PunkteHandRechts == null && zeichnen.aPunkte[i].DrehenEbeneDeltaHandRechts != 0 ) {
                        zeichnen.aPunkte[i].PunkteHandRechts = zeichnen.getPunkteArray( 
                            ziel.FussLinksPosX + ziel.SchulterRelFussLinksPosX + ziel.HandRechtsRelSchulterPosX, ziel.FussLinksPosY + ziel.SchulterRelFussLinksPosY + ziel.HandRechtsRelSchulterPosY,
                            schritte );
					}
                    zeichnen.aPunkte[i].MovingOrgHandRechts = org.HandRechtsArt;
                    zeichnen.aPunkte[i].MovingZielHandRechts = ziel.HandRechtsArt;
				}
				else {
					// Hände zurücksetzen, damit die alten Hände nicht stehen bleiben.
                    zeichnen.aPunkte[i].PunkteHandLinks = null;
                    zeichnen.aPunkte[i].PunkteHandRechts = null;
				}

				// Überprüfung, ob Schulter angezeigt werden müssen.
				if ( isSchulterNichtAnzeigen() == false && org.SchulterDatenVorhanden && ziel.SchulterDatenVorhanden ) {
					// Schulter
                    zeichnen.aPunkte[i].PunkteSchulter = zeichnen.getPunkteEinerBewegungskurve(
						org.FussLinksPosX + org.SchulterRelFussLinksPosX, org.FussLinksPosY + org.SchulterRelFussLinksPosY,
						stuetz.StuetzpunktSchulterRelMitteLiniePosX, stuetz.StuetzpunktSchulterRelMitteLiniePosY,
						ziel.FussLinksPosX + ziel.SchulterRelFussLinksPosX, ziel.FussLinksPosY + ziel.SchulterRelFussLinksPosY,
						schritte );
                    zeichnen.aPunkte[i].DrehenEbeneOrgSchulter = org.SchulterRichtung;
                    zeichnen.aPunkte[i].DrehenEbeneDeltaSchulter =  FBild.getDrehwinkel( org.SchulterRichtung, ziel.SchulterRichtung, stuetz.DrehenSchulterGesetzt,
						stuetz.DrehenSchulterImUZS && zeichnen.isAbspielenVorwaerts() ); // Wenn die Punkte rückwärts ablaufen, drehen die Punkte in die umgekehrte Richtung
                    // Drehwinkel 3D in X-Richtung
                    zeichnen.aPunkte[i].Drehen3DXOrgSchulter = org.SchulterDrehen3DX;
                    zeichnen.aPunkte[i].Drehen3DXDeltaSchulter = FBild.getDrehwinkel( org.SchulterDrehen3DX, ziel.SchulterDrehen3DX );
                    // Drehwinkel 3D in Y-Richtung
                    zeichnen.aPunkte[i].Drehen3DYOrgSchulter = org.SchulterDrehen3DY;
                    zeichnen.aPunkte[i].Drehen3DYDeltaSchulter = FBild.getDrehwinkel( org.SchulterDrehen3DY, ziel.SchulterDrehen3DY );

                    zeichnen.aPunkte[i].DrehenEbeneOrgKopf = org.KopfRichtung;
                    zeichnen.aPunkte[i].DrehenEbeneDeltaKopf = FBild.getDrehwinkel( org.KopfRichtung, ziel.KopfRichtung, stuetz.DrehenKopfGesetzt,
						stuetz.DrehenKopfImUZS && zeichnen.isAbspielenVorwaerts() );
                    // Only the target step supplies this factor, and it is a single field shared
                    // by all figures, so the last figure processed in the loop sets it.
                    zeichnen.FaktorKopfSchnellerDrehenAlsSchulter = ziel.FaktorKopfSchnellerDrehenAlsSchulter;
					// Überprüfung auf Standbild, da bei Standbild alle Arrays null sind.
                    if ( zeichnen.aPunkte[i].PunkteSchulter == null && zeichnen.aPunkte[i].DrehenEbeneDeltaSchulter != 0 ) {
                        zeichnen.aPunkte[i].PunkteSchulter = zeichnen.getPunkteArray( 
                            ziel.FussLinksPosX + ziel.SchulterRelFussLinksPosX, ziel.FussLinksPosY + ziel.SchulterRelFussLinksPosY,
                            schritte );
					}
				}
				else {
					// Schulter zurücksetzen, damit die alte Schulter nicht stehen bleibt.
                    zeichnen.aPunkte[i].PunkteSchulter = null;
				}
				// Überprüfung, ob Hüfte angezeigt werden müssen.
				if ( isHuefteNichtAnzeigen() == false && org.SchulterDatenVorhanden && ziel.SchulterDatenVorhanden ) {
					// Hüfte
                    zeichnen.aPunkte[i].PunkteHuefte = zeichnen.getPunkteEinerBewegungskurve(
						org.FussLinksPosX + org.SchulterRelFussLinksPosX + org.HuefteRelSchulterPosX, org.FussLinksPosY + org.SchulterRelFussLinksPosY + org.HuefteRelSchulterPosY,
						stuetz.StuetzpunktHuefteRelMitteLiniePosX, stuetz.StuetzpunktHuefteRelMitteLiniePosY,
						ziel.FussLinksPosX + ziel.SchulterRelFussLinksPosX + ziel.HuefteRelSchulterPosX, ziel.FussLinksPosY + ziel.SchulterRelFussLinksPosY + ziel.HuefteRelSchulterPosY,
						schritte );
                    zeichnen.aPunkte[i].DrehenEbeneOrgHuefte = org.HuefteRichtung;
                    zeichnen.aPunkte[i].DrehenEbeneDeltaHuefte =  FBild.getDrehwinkel( org.HuefteRichtung, ziel.HuefteRichtung, stuetz.DrehenHuefteGesetzt,
						stuetz.DrehenHuefteImUZS && zeichnen.isAbspielenVorwaerts() ); // Wenn die Punkte rückwärts ablaufen, drehen die Punkte in die umgekehrte Richtung
                    // Drehwinkel 3D in X-Richtung
                    zeichnen.aPunkte[i].Drehen3DXOrgHuefte = org.HuefteDrehen3DX;
                    zeichnen.aPunkte[i].Drehen3DXDeltaHuefte = FBild.getDrehwinkel( org.HuefteDrehen3DX, ziel.HuefteDrehen3DX );
                    // Drehwinkel 3D in Y-Richtung
                    zeichnen.aPunkte[i].Drehen3DYOrgHuefte = org.HuefteDrehen3DY;
                    zeichnen.aPunkte[i].Drehen3DYDeltaHuefte = FBild.getDrehwinkel( org.HuefteDrehen3DY, ziel.HuefteDrehen3DY );
					// Überprüfung auf Standbild, da bei Standbild alle Arrays null sind.
                    if ( zeichnen.aPunkte[i].PunkteHuefte == null && zeichnen.aPunkte[i].DrehenEbeneDeltaHuefte != 0 ) {
                        zeichnen.aPunkte[i].PunkteHuefte = zeichnen.getPunkteArray( 
                            ziel.FussLinksPosX + ziel.SchulterRelFussLinksPosX + ziel.HuefteRelSchulterPosX, ziel.FussLinksPosY + ziel.SchulterRelFussLinksPosY + ziel.HuefteRelSchulterPosY,
                            schritte );
					}
				}
				else {
					// Hüfte zurücksetzen, damit die alte Hüfte nicht stehen bleibt.
                    zeichnen.aPunkte[i].PunkteHuefte = null;
				}
			}
			// Abbrechen, wenn keine Angreifer aktiv sind
			if ( hasAktiveAngreifer() == false ) break;
		}
	}


	/**
	 * enableDisableBilderProSekundeSlider Aktiviert den Slider für die
	 * Bilder pro Sekunde, wenn die Zeichnung als Film
	 * abgespielt wird. Der Slider ist nur gültig, wenn die Zeichnung
	 * als Film abgespielt wird.
	 */
	void enableDisableBilderProSekundeSlider() {
		// The label and slider are only switched when the slider has already been created, which
		// avoids building UI components as a side effect.
		if ( existsBilderProSekundeSlider() ) {
			getBilderProSekundeSlider().setEnabled( !isNichtAlsFilmAbspielen() );
			getBilderProSekundeLabel().setEnabled( !isNichtAlsFilmAbspielen() );
		}
	}

	/**
	 * enableDisableFuerErzeugeBilderFuerBildschirmshowLfdNr 
	 * 
	 * Schaltet die ComboBox für den Filnamen und das Reset - Button ein, wenn die Lfd. Nummer
	 * verwenden verwendet werden und sonst aus.
	 */
	private void enableDisableFuerErzeugeBilderFuerBildschirmshowLfdNr() {
		// The label, combo box and reset button follow the same flag together, so all of them are
		// either enabled or disabled.
		if ( existsNameBilderFuerBildschirmshowComboBox() ) {
			getNameBilderFuerBildschirmshowLabel().setEnabled( isErzeugeBilderFuerBildschirmshowLfdNr() );
			getNameBilderFuerBildschirmshowComboBox().setEnabled( isErzeugeBilderFuerBildschirmshowLfdNr() );                                                             
			getNameBilderFuerBildschirmshowResetButton().setEnabled( isErzeugeBilderFuerBildschirmshowLfdNr() );                                                             
		}
		// This is checked separately from the name combo box, because either group may exist
		// without the other.
		if ( existsAnzahlStellenBilderFuerBildschirmshowComboBox() ) {
			getAnzahlStellenBilderFuerBildschirmshowLabel().setEnabled( isErzeugeBilderFuerBildschirmshowLfdNr() );
			getAnzahlStellenBilderFuerBildschirmshowComboBox().setEnabled( isErzeugeBilderFuerBildschirmshowLfdNr() );                                                             
		}
	}

	/**
	 * enableDisableGroesseTitelInZeichnungSlider 
	 * Ein- und ausschalten des GroesseTitelInZeichnungSlider und Label 
	 */
	private void enableDisableGroesseTitelInZeichnungSlider() {
		// The title-size controls are usable only while the title and movement are shown in the
		// drawing.
		if ( existsGroesseTitelInZeichnungSlider() ) {
			getGroesseTitelInZeichnungSlider().setEnabled( isTitelundBewegungInZeichnungAnzeigen() );
			getGroesseTitelInZeichnungLabel().setEnabled( isTitelundBewegungInZeichnungAnzeigen() );
		}
	}

	/**
	 * erzeugenHTML
	 * 
	 * Erzeugt eine HTML-Seite
	 * 
	 * @param hTMLmitDetails   - true, wenn die HTML-Seite mit Details erzeugt werden soll
	 * @param fuerPlayliste - true, wenn das Bild für die Playliste gedacht ist
	 *
	 */
	void erzeugenHTML( boolean hTMLmitDetails, boolean fuerPlayliste )
	{
		// The flags are set before saveGraphics2D, which presumably reads them. Resetting the
		// current-image and slideshow flags keeps an earlier export mode from carrying over into
		// the HTML output.
		setErzeugeBildHTMLmitDetails( hTMLmitDetails );
		setErzeugeBildPlayliste( fuerPlayliste );
		setErzeugeBildAktuell( false );
		setErzeugeBilderFuerBildschirmshow( false );
        zeichnen.saveGraphics2D();
	}

    /**
     * Erzeugt das Fenster fuer die Eigenschaften.
     */
    void exec_Eigenschaften(boolean zeigeSplashScreen) {
        /*
		 * Start und Ende der Konstruktion des Eigenschaften-Frames messen.
		 */ final long Start = System.currentTimeMillis();
        measureGUICreation("## " + new Time(Start).toString() + " Start execEigenschaften: " +
                (is_Applikation() ? Texte.get("Applikation") : "Applet") + ", " + Texte.get("Expertenmodus") + ":" + isExpertenmodus() + ", " + Texte.get("Vollbild") + ":" + isVollbild());
        final FGUI GUI = FGUI.instance();
        // The splash message is shown only on the first build of the properties window.
        if (zeigeSplashScreen && !isWiederholterAufrufEigenschaftenfenster()) {
            GUI.showSplashMeldung(Texte.get("Fenster_Eigenschaften_wird_aufgebaut") + "!");
        }
        if (!isWiederholterAufrufEigenschaftenfenster()) {
            setWiederholterAufrufEigenschaftenfenster(true);
        }
        // Eigenschaftenmenu im Hauptfenster deaktivieren
        get_EigenschaftenMenuItem().setEnabled(false);
        get_EigenschaftenButton().setEnabled(false);
        // Kennzeichen setzen, dass das Eigenschaften-Fenster aktiv ist
        set_EigenschaftenAktiv(true);
        add_EigenschaftenTabbedPane();

        if (zeigeSplashScreen) {
            GUI.deleteSplashMeldung();
        }
        // The build time is logged together with the start entry above.
        final long Ende = System.currentTimeMillis();
        measureGUICreation("## " + new Time(Ende).toString() + " " + Texte.get("Ende") + " execEigenschaften: " + Texte.get("Zeit") + " (ms): " + (Ende - Start));
    }

    /**
     * Es muss die gewuenschte Pause durchgefuehrt werden, bis die
     * Schrittfolge-Beschreibung gelesen worden ist. Ein Abbruch ist nicht mehr
     * moeglich.
     */
    void execPlaylisteWechsel() {
        final JWindow jWindowPlaylisteWechsel = new JWindow();

        jWindowPlaylisteWechsel.setIconImage(getUeberIconKlein().getImage());
        // The window takes 70% of the screen and is centred. For example, a width of 1920 gives
        // 1344, at x = 288.
        final float groesseWindow = 0.7f;
        jWindowPlaylisteWechsel.setSize(
                Math.round(FGUI.getBildschirmBreite() * groesseWindow),
                Math.round(FGUI.getBildschirmHoehe() * groesseWindow));
        jWindowPlaylisteWechsel.setLocation(
                Math.round(FGUI.getBildschirmBreite() * (1f - groesseWindow) / 2),
                Math.round(FGUI.getBildschirmHoehe() * (1f - groesseWindow) / 2));
        final Container content = jWindowPlaylisteWechsel.getContentPane();

        // The overview image is scaled to the window size.
        content.add(new JLabel(
                new ImageIcon(FBild.setzenGroesse(FBild.image2BufferedImage(zeichnen.Uebersichtsbild.getImage()), jWindowPlaylisteWechsel.getWidth(), jWindowPlaylisteWechsel.getHeight(), false, 5, Color.LIGHT_GRAY, true))));
        jWindowPlaylisteWechsel.pack();
        jWindowPlaylisteWechsel.setVisible(true);
        // Blocks the calling thread for WechselDauer seconds. An interrupt is ignored, and the
        // window is disposed in either case.
        try {
            // s -> ms
            Thread.sleep(getPlaylistEintraege().get(getPlaylistePos()).getWechselDauer() * 1000);
        } catch (final Exception e2) {
        }
        jWindowPlaylisteWechsel.dispose();
    }

    /**
     * Playback runs in a SwingWorker so the waits do not block the GUI thread. done() runs on the
     * GUI thread after the loop ends.
     */
    private void execRunMitSwingWorker() {
        final SwingWorker<String, String> worker = new SwingWorker<String, String>() {
            private boolean saveEndlosAbspielen;
            private boolean saveBewegungNrMerken;
            private String saveEingebauterSchritt;
            private String saveDatei;
            private int savePlaylistePos;
            private int saveZeilePos;
            private int saveDrehenRichtung;

            // Menuepunkte fuer HTML-Beschreibungen und Bilder sperren bzw. wieder freigeben.
            private void disableEnable(boolean set) {
                if (existsErzeugenHTMLBeschreibungMenuItem())
                    getErzeugenHTMLBeschreibungMenuItem().setEnabled(set);
                if (existsErzeugenHTMLBeschreibungMitDetailsMenuItem())
                    getErzeugenHTMLBeschreibungMitDetailsMenuItem().setEnabled(set);
                if (existsErzeugenHTMLBeschreibungFuerPlaylisteMenuItem())
                    getErzeugenHTMLBeschreibungFuerPlaylisteMenuItem().setEnabled(set);
                if (existsErzeugenHTMLBeschreibungFuerPlaylisteMitDetailsMenuItem())
                    getErzeugenHTMLBeschreibungFuerPlaylisteMitDetailsMenuItem().setEnabled(set);
                if (existsErzeugenBilderFuerBildschirmshowMenuItem())
                    getErzeugenBilderFuerBildschirmshowButton().setEnabled(set);
                if (existsCopyBildMenuItem())
                    getCopyBildMenuItem().setEnabled(set);
                if (existsSpeichernBildMenuItem())
                    getSpeichernBildMenuItem().setEnabled(set);
            }

            @Override
            protected String doInBackground() throws Exception {
                final FProt Prot = FProt.instance();
                Prot.prot("Start Run [Thread 2]", 2);
                // HTML and image export are locked while playing and unlocked again in done().
                disableEnable(false);
                final int ProtLevel = 2;
                setErsterSchrittBeiRunning(true);
                // Fall: Playliste wird abgelaufen
                if (isRunPlayliste()) {
                    // The settings changed for a playlist run are saved here and restored in
                    // done(). Endless play and remembering the movement number are switched off,
                    // so each entry stops at its end and the playlist can advance.
                    saveEndlosAbspielen = HyongPlayer.this.isEndlosAbspielen();
                    HyongPlayer.this.setEndlosAbspielen(false);
                    saveBewegungNrMerken = HyongPlayer.this.isBewegungNrMerken();
                    HyongPlayer.this.setBewegungNrMerken(false);
                    saveEingebauterSchritt = HyongPlayer.this.getEingebauteSchritte();
                    saveDatei = HyongPlayer.this.getDatei();
                    savePlaylistePos = HyongPlayer.this.getPlaylistePos();
                    saveZeilePos = zeichnen.SchrittePos;
                    saveDrehenRichtung = HyongPlayer.this.getDrehenRichtung();
                    // Auswahl muss bei Schrittfolgen nochmal erfolgen.
                    if (HyongPlayer.this.isPlaylisteZufaelligAbspielen()) {
                        // Auswahl ruecksetzen.
                        for (int i = 0; i < getPlaylistEintraege().size(); i++) {
                            getPlaylistEintraege().get(i).setSchonAusgewaehlt(false);
                        }
                        // Anzahl auf die Gesamtanzahl setzen.
                        setPlaylisteAnzahlNochNichtAusgewaehlt(getPlaylistEintraege().size());
                        // Zufallabspielreihenfolge.
                        setPlaylistePos((int) Math.round(Math.random() * (getPlaylistEintraege().size() - 1)));
                    } else {
                        // Sequential playback always starts with the first entry.
                        setPlaylistePos(0);
                    }
                    // Ab dem aktuellen Eintrag abspielen, da der Wechsel auf den naechsten Eintrag im code durchgefuehrt wird.
                    if (getPlaylistEintraege().size() > 0) {
                        // With an empty playlist no entry is loaded and the currently selected
                        // sequence is played.
                        HyongPlayer.this.setPlaylisteEintrag2Schrittfolge();
                    }
                }
                // The start time is the base for the total duration logged at the end.
                zeichnen.setStartZeitms();
                Prot.prot("Start " + getNameSchrittfolge(), 1);
                do {
                    try {
                        // Wait time per step, computed in the next statement. It is never below
                        // getWartezeitZeichnen(). With isDauerNichtVerwenden() the step position
                        // itself is the base, counted from the end when playing backwards.
                        // Otherwise the step's Dauer is used. Backwards, that is the Dauer of the
                        // following step, except on the last step where no following step exists.
                        // The result is scaled by the speed factor.
                        zeichnen.setBewegung();
                        // Wartezeit aus Position bzw. Dauer des Schritts, mindestens die Zeichen-Wartezeit.
                        final long warteZeitms = Math.max(getWartezeitZeichnen(),
                                Math.round(HyongPlayer.this.getGeschwindigkeitsfaktor()
                                        * (isDauerNichtVerwenden() ?
                                        (zeichnen.isAbspielenVorwaerts() ? (zeichnen.SchrittePos) : (zeichnen.Schritte.size() - 1 - zeichnen.SchrittePos))
                                        :
                                        (zeichnen.isAbspielenVorwaerts() ? (zeichnen.Schritte.get(zeichnen.SchrittePos).Dauer) : (zeichnen.SchrittePos < (zeichnen.Schritte.size() - 1) ? zeichnen.Schritte.get(zeichnen.SchrittePos + 1).Dauer : zeichnen.Schritte.get(zeichnen.SchrittePos).Dauer))))

                        );
                        Prot.prot(zeichnen.Schritte.get(zeichnen.SchrittePos).NrText + (zeichnen.Schritte.get(zeichnen.SchrittePos).Teil.length() > 0 ? (" "
                                + zeichnen.Schritte.get(zeichnen.SchrittePos).Teil) : "")
                                + ", WarteZeit in ms:"
                                + warteZeitms, ProtLevel);
                        // Bewegungspunkte nur anzeigen, wenn auch Punkte vorhanden sind.
                        if (!isNichtAlsFilmAbspielen() && isSchrittfolgeHatStuetzpunkte()
                                && ((zeichnen.isAbspielenVorwaerts() && zeichnen.SchrittePos > 0)
                                || (!zeichnen.isAbspielenVorwaerts() && zeichnen.SchrittePos < zeichnen.Schritte.size() - 1))) {
                            // Bewegungsschritte fuer Ausfuehrung bestimmen, an der Gesamtzeit orientieren.
                            final int schritte = Math.max(5, Math.round(getBilderProSekunde() * warteZeitms / 1000));
                            // Schrittzeit ms.
                            final long schrittZeitms = Math.round(warteZeitms / schritte);
                            // Punktearrays der Anzahl der Bewegungspunkte initialisieren.
                            createBewegungspunkte(schritte);
                            // Fall: Es sind Punkte vorhanden
                            if ((zeichnen.aPunkte[0].PunkteFussLinks != null)
                                    || (zeichnen.aPunkte[0].PunkteFussRechts != null)
                                    || (zeichnen.aPunkte[0].PunkteHandLinks != null)
                                    || (zeichnen.aPunkte[0].PunkteHandRechts != null)
                                    || (zeichnen.aPunkte[0].PunkteSchulter != null)
                                    || (zeichnen.aPunkte[0].PunkteHuefte != null)) {
                                // Der 1. Teilpunkt muss keine Bewegung ausfuehren, steht also schon an der richtigen Position.
                                long beginn = System.currentTimeMillis();
                                // The point count comes from frames per second times the wait,
                                // with at least 5 points. For example, 25 frames/s and 1000 ms
                                // give 25 points of 40 ms each. The division by schritte is an
                                // integer division of longs, so the Math.round applied to it has
                                // no effect.
                                set_Moving(true);
                                // Snapshot of the step position, so a jump made during the
                                // movement ends the point loop.
                                int schrittePos = zeichnen.SchrittePos;
                                // The field PunkteIndex serves as the loop counter so that drawing
                                // reads the current point. The loop ends early when running stops,
                                // moving is cleared, or SchrittePos is changed by another thread.
                                for (zeichnen.PunkteIndex = 0; zeichnen.PunkteIndex < schritte; zeichnen.PunkteIndex++) {
                                    // verbleibende Zeit ermitteln.
                                    long rest = (schrittZeitms * zeichnen.PunkteIndex) - (System.currentTimeMillis() - beginn);
                                    // The target time of point n is schrittZeitms * n after
                                    // beginn, minus the time already used. Point 0 always gives
                                    // rest <= 0, so it is shown at once. For example, with
                                    // schrittZeitms 40, point 3 and 100 ms elapsed, the sleep is
                                    // 20 ms. A late point is not slept for.
                                    if (rest > 0) {
                                        // Warten, bis die Zeit der Punkte abgelaufen ist.
                                        try {
                                            Thread.sleep(rest);
                                        } catch (final Exception e) {
                                            // An interrupt during the point wait clears moving,
                                            // which ends the point loop at the check below.
                                            set_Moving(false);
                                        }
                                        // Repaint is only requested when no drawing is in
                                        // progress, so paint requests do not pile up.
                                        if (!zeichnen.painting) {
                                            zeichnen.repaint();
                                        }
                                    }
                                    // Fall: Bewegungspunkte abgeschlossen
                                    if (!is_Running() || !is_Moving()
                                            || (schrittePos != zeichnen.SchrittePos))
                                        break;
                                }
                                set_Moving(false);
                            } else {
                                try {
                                    Thread.sleep(warteZeitms);
                                } catch (final Exception e) {
                                    // An interrupt while waiting ends the whole run.
                                    set_Running(false);
                                }
                            }
                        } else {
                            // Pause mit Warten, bis die Zeit der Punkte abgelaufen ist.
                            try {
                                Thread.sleep(warteZeitms);
                            } catch (final Exception e) {
                                set_Running(false);
                            }
                        }
                        // Warten, bis das Zeichnen beendet ist.
                        int warteSchleife = 1;
                        // The next step must not start before the current drawing has finished.
                        // The loop polls with shrinking waits.
                        while (zeichnen.painting) {
                            warteSchleife++;
                            // Each extra round while painting is still busy shortens the wait,
                            // clamped to between one and five times the drawing wait. For example,
                            // with warteZeitms 1000 and a drawing wait of 40, round 2 gives 500,
                            // which is clamped to 200; round 30 gives 33, which is raised to 40.
                            final long warteZeitms2 = FMath.checkRange(warteZeitms / warteSchleife, getWartezeitZeichnen(), getWartezeitZeichnen() * 5L);
                            Prot.prot(zeichnen.Schritte.get(zeichnen.SchrittePos).NrText + (zeichnen.Schritte.get(zeichnen.SchrittePos).Teil.length() > 0 ? (" "
                                    + zeichnen.Schritte.get(zeichnen.SchrittePos).Teil) : "") + ", Index:"
                                    + ", Warteschleife: " + warteSchleife + ", Teilpunkt: " + zeichnen.PunkteIndex
                                    + ", WarteZeit in ms:" + warteZeitms2, ProtLevel);
                            try {
                                Thread.sleep(warteZeitms2);
                            } catch (final Exception e) {
                            }
                        }
                        zeichnen.repaint();
                        // The end of the sequence stops the run only without endless play and
                        // never in the first round. A run started on the last step therefore still
                        // shows that step once.
                        if (!isEndlosAbspielen() && !isErsterSchrittBeiRunning() && ((zeichnen.isAbspielenVorwaerts() && zeichnen.SchrittePos == (zeichnen.Schritte.size() - 1))
                                || (!zeichnen.isAbspielenVorwaerts() && zeichnen.SchrittePos == 0))) {
                            if (isRunPlayliste()) {
                                if (isZufaelligDrehen()) {
                                    getDrehenRichtungSlider().setValue((int) Math.round(Math.random() * 360));
                                }
                                // The next playlist entry is loaded. When none is left, the run
                                // ends. The description window blocks this worker thread, not the
                                // GUI thread.
                                if (setPlaylisteZeile()) {
                                    if (getPlaylistEintraege().get(getPlaylistePos()).isBeschreibungAnzeigen()) {
                                        execPlaylisteWechsel();
                                    }
                                } else set_Running(false);
                            } else {
                                set_Running(false);
                            }
                        }
                        // After the first round the flag is cleared, so the end check above takes
                        // effect from then on.
                        if (isErsterSchrittBeiRunning()) {
                            setErsterSchrittBeiRunning(false);
                        }
                    } catch (Exception e) {
                        // An error is only logged. The loop continues as long as is_Running()
                        // holds, so a recurring error repeats each round.
                        Prot.prot("Fehler in Do-Schleife bei Swing-Worker");
                        e.printStackTrace();
                    }
                } while (is_Running());
                final long Ende = System.currentTimeMillis();
                Prot.prot("Ende " + getNameSchrittfolge() + ": " +
                        (Ende - zeichnen.getStartZeitms()) + " Millisekunden", 1);
                return "";
            }

            @Override
            protected void done() {
                final FProt Prot = FProt.instance();
                // Timestamps are switched on only for the stop log and switched off afterwards.
                Prot.setMitUhrzeit(true);
                // Fall: Playliste wurde abgespielt
                // Folgende Einstellungen muessen wieder rueckgesetzt werden: EndlosAbspielen, EingebauterSchritt, Eingebauter Schritt in der Toolbar, Datei, Drehenwinkel, Nummer in der Playliste
                if (isRunPlayliste()) {
                    // The position is reset and then overwritten below by the saved position.
                    setPlaylistePos(0);
                    setRunPlayliste(false);
                    HyongPlayer.this.setEndlosAbspielen(saveEndlosAbspielen);
                    HyongPlayer.this.setBewegungNrMerken(saveBewegungNrMerken);
                    // The saved item is added again before selection, in case the playlist run
                    // removed it. The toolbar box follows the main box by index.
                    getEingebauteSchritteComboBox().addStringItem(saveEingebauterSchritt, true, true);
                    getEingebauteSchritteComboBox().setSelectedItem(saveEingebauterSchritt);
                    if (existsEingebauteSchritteToolBarComboBox()) {
                        getEingebauteSchritteToolBarComboBox().addStringItem(saveEingebauterSchritt, true, true);
                        getEingebauteSchritteToolBarComboBox().setSelectedIndex(getEingebauteSchritteComboBox().getSelectedIndex());
                    }
                    setEingebauteSchritte(saveEingebauterSchritt);
                    getDateiComboBox().addStringItem(saveDatei, true);
                    setPlaylistePos(savePlaylistePos);
                    zeichnen.SchrittePos = saveZeilePos;
                    getDrehenRichtungSlider().setValue(saveDrehenRichtung);
                }
                disableEnable(true);
                Prot.prot("Stop Run [Thread 2]", 2);
                Prot.setMitUhrzeit(false);
            }
        };
        worker.execute();
    }

    /**
     * Null means the frame has not been created yet. The exists methods below test the same for
     * their components.
     */
    private boolean exists_EigenschaftenFrame() {
        if (_EigenschaftenFrame != null) return true;
        return false;
    }

    boolean exists_JTextArea() {
        if (_TextArea != null) return true;
        return false;
    }

    boolean existsAbschnitteAnzeigenCheckBox() {
        return AbschnitteAnzeigenCheckBox != null;
    }

    private boolean existsAbschnitteAnzeigenCheckBoxMenuItem() {
        return AbschnitteAnzeigenMenuItem != null;
    }

    private boolean existsAbschnittVorButton1() {
        return AbschnittVorButton1 != null;
    }

    private boolean existsAbschnittVorButton2() {
        return AbschnittVorButton2 != null;
    }

    private boolean existsAbschnittZurueckButton1() {
        return AbschnittZurueckButton1 != null;
    }

    private boolean existsAbschnittZurueckButton2() {
        return AbschnittZurueckButton2 != null;
    }

    private boolean existsAllePanel() {
        return AllePanel != null;
    }

    boolean existsAlleVorigenTeilschritteAnzeigenCheckBox() {
        return AlleVorigenTeilschritteAnzeigenCheckBox != null;
    }

    boolean existsAlleVorigenTeilschritteEinerBewegungAnzeigenCheckBox() {
        return AlleVorigenTeilschritteEinerBewegungAnzeigenCheckBox != null;
    }

    boolean existsAlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBox() {
        return AlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBox != null;
    }

    boolean existsAngreiferAnzeigenCheckBox() {
        return AngreiferAnzeigenCheckBox != null;
    }

    private boolean existsAnzahlStellenBilderFuerBildschirmshowComboBox() {
        return AnzahlStellenBilderFuerBildschirmshowComboBox != null;
    }

    private boolean existsAspectOKLabel() {
        return AspectOKLabel != null;
    }

    private boolean existsAuswahlAlleCheckBoxMenuItem() {
        return AuswahlAlleCheckBoxMenuItem != null;
    }

    private boolean existsAuswahlButton() {
        return AuswahlButton != null;
    }

    private boolean existsAuswahlDeutschCheckBoxMenuItem() {
        return AuswahlSpracheDeutschCheckBoxMenuItem != null;
    }

    private boolean existsAuswahlEnglischCheckBoxMenuItem() {
        return AuswahlSpracheEnglischCheckBoxMenuItem != null;
    }

    private boolean existsAuswahlPfrontnerischCheckBoxMenuItem() {
        return AuswahlSprachePfrontnerischCheckBoxMenuItem != null;
    }

    boolean existsBemerkungNichtAnzeigenCheckBox() {
        return BemerkungNichtAnzeigenCheckBox != null;
    }

    boolean existsBeschreibungInaktiverAngreiferZeigenCheckBox() {
        return BeschreibungInaktiverAngreiferZeigenCheckBox != null;
    }
	private JMenuItem EndlosAbspielenMenuItem = null;

	/**
	 * Every exists* method follows one pattern: it is true exactly when the named field is
	 * non-null at the moment of the call. It says nothing about whether the component is visible,
	 * enabled or added to a container.
	 */
	private boolean existsBewegungAuswahlBisSlider() { if (BewegungAuswahlBisSlider != null) return true; else return false; }

	private boolean existsBewegungAuswahlVonSlider() { if (BewegungAuswahlVonSlider != null) return true; else return false; }

	/**
	 * Methods without the private modifier are reachable from the whole package. Changing one of
	 * them to private, or renaming it, affects package callers as well as this class.
	 */
	boolean existsBewegungenAusgewaehltCheckBox() { if (BewegungenAusgewaehltCheckBox != null) return true; else return false; }

	private boolean existsBewegungenAusgewaehltMenuItem() { if (BewegungenAusgewaehltMenuItem != null) return true; else return false; }

	boolean existsBilderFuerBildschirmshowButton() { if (BilderFuerBildschirmshowButton != null) return true; else return false; }

	private boolean existsBilderProSekundeSlider() { if (BilderProSekundeSlider != null) return true; else return false; }

	private boolean existsBildTypComboBox() { if (BildTypComboBox != null) return true; else return false; }

	private boolean existsClearOutputMenuItem() { if (ClearOutputMenuItem != null) return true; else return false; }

	private boolean existsCopyBeschreibungMenuItem() { if (CopyBeschreibungMenuItem != null) return true; else return false; }

	boolean existsCopyBildMenuItem() { if (CopyBildMenuItem != null) return true; else return false; }

	private boolean existsCopyOutputMenuItem() { if (CopyOutputMenuItem != null) return true; else return false; }

	private boolean existsCopySteuerdateiMenuItem() { if (CopySteuerdateiMenuItem != null) return true; else return false; }

	private boolean existsDateiComboBox() { if (DateiComboBox != null) return true; else return false; }

	private boolean existsDateiMenuItem() { if (DateiMenuItem != null) return true; else return false; }

	boolean existsDauerLinksZeigenCheckBox() { if (DauerLinksZeigenCheckBox != null) return true; else return false; }

	private boolean existsDauerLinksZeigenCheckBoxMenuItem() { if (DauerLinksZeigenCheckBoxMenuItem != null) return true; else return false; }

	boolean existsDauerNichtAnzeigenCheckBox() { if (DauerNichtAnzeigenCheckBox != null) return true; else return false; }

	boolean existsDauerNichtVerwendenCheckBox() { if (DauerNichtVerwendenCheckBox != null) return true; else return false; }

	private boolean existsDauerNichtVerwendenCheckBoxMenuItem() { if (DauerNichtVerwendenCheckBoxMenuItem != null) return true; else return false; }

	boolean existsEingebauteSchritteComboBox() { if (EingebauteSchritteComboBox != null) return true; else return false; }

	boolean existsEingebauteSchritteLastUsedMerkenCheckBox() { if (EingebauteSchritteLastUsedMerkenCheckBox != null) return true; else return false; }

	/**
	 * The name ends in CheckBoxMenuItem, but the field tested is
	 * EingebauteSchritteLastUsedMerkenMenuItem, declared as a JMenuItem. The result follows that
	 * field.
	 */
	private boolean existsEingebauteSchritteLastUsedMerkenCheckBoxMenuItem() { if (EingebauteSchritteLastUsedMerkenMenuItem != null) return true; else return false; }

	boolean existsEingebauteSchritteToolBarComboBox() { if (EingebauteSchritteToolBarComboBox != null) return true; else return false; }

	private boolean existsEndeButton() { if (EndeButton != null) return true; else return false; }

	private boolean existsEndeMenuItem() { if (EndeMenuItem != null) return true; else return false; }

	boolean existsEndlosAbspielenCheckBox() { if (EndlosAbspielenCheckBox != null) return true; else return false; }

	/**
	 * Tests EndlosAbspielenMenuItem, the JMenuItem field, although the method name ends in
	 * CheckBoxMenuItem.
	 */
	private boolean existsEndlosAbspielenCheckBoxMenuItem() { if (EndlosAbspielenMenuItem != null) return true; else return false; }

	/**
	 * The name ends in MenuItem, but the field tested is ErzeugenBilderFuerBildschirmshowButton, a
	 * JButton. A true result means only that this button has been assigned.
	 */
	boolean existsErzeugenBilderFuerBildschirmshowMenuItem() { if (ErzeugenBilderFuerBildschirmshowButton != null) return true; else return false; }

	boolean existsErzeugenHTMLBeschreibungFuerPlaylisteMenuItem() { if (ErzeugenHTMLBeschreibungFuerPlaylisteMenuItem != null) return true; else return false; }

	boolean existsErzeugenHTMLBeschreibungFuerPlaylisteMitDetailsMenuItem() { if (ErzeugenHTMLBeschreibungFuerPlaylisteMitDetailsMenuItem != null) return true; else return false; }

	boolean existsErzeugenHTMLBeschreibungMenuItem() { if (ErzeugenHTMLBeschreibungMenuItem != null) return true; else return false; }

	boolean existsErzeugenHTMLBeschreibungMitDetailsMenuItem() { if (ErzeugenHTMLBeschreibungMitDetailsMenuItem != null) return true; else return false; }

	private boolean existsFaustabwehrComboBox() { if (FaustabwehrComboBox != null) return true; else return false; }

	private boolean existsFaustabwehrMenuItem() { if (FaustabwehrMenuItem != null) return true; else return false; }

	private boolean existsFaustComboBox() { if (FaustComboBox != null) return true; else return false; }

	private boolean existsFaustMenuItem() { if (FaustMenuItem != null) return true; else return false; }

	private boolean existsFussabdruckComboBox() { if (FussabdruckComboBox != null) return true; else return false; }

	private boolean existsFussabdruckMenuItem() { if (FussabdruckMenuItem != null) return true; else return false; }

	private boolean existsFussballenComboBox() { if (FussballenComboBox != null) return true; else return false; }

	private boolean existsFussballenMenuItem() { if (FussballenMenuItem != null) return true; else return false; }

	private boolean existsFussInDerLuftComboBox() { if (FussInDerLuftComboBox != null) return true; else return false; }

	private boolean existsFussInDerLuftMenuItem() { if (FussInDerLuftMenuItem != null) return true; else return false; }

	boolean existsGewichtCheckBox() { if (GewichtCheckBox != null) return true; else return false; }

	private boolean existsGroesseTitelInZeichnungSlider() { if (GroesseTitelInZeichnungSlider != null) return true; else return false; }

	boolean existsHaendeNichtAnzeigenCheckBox() { if (HaendeNichtAnzeigenCheckBox != null) return true; else return false; }

	private boolean existsHandComboBox() { if (HandComboBox != null) return true; else return false; }

	private boolean existsHandMenuItem() { if (HandMenuItem != null) return true; else return false; }

	private boolean existsHoeheBilderFuerBildschirmshowScopeLabel() { if (HoeheBilderFuerBildschirmshowScopeLabel != null) return true; else return false; }

	private boolean existsHtmlIncludeMenuItem() { if (HtmlIncludeMenuItem != null) return true; else return false; }

	boolean existsHuefteNichtAnzeigenCheckBox() { if (HuefteNichtAnzeigenCheckBox != null) return true; else return false; }

	boolean existsInfoBeiPlaylisteWechselNichtAnzeigenCheckBox() { if (InfoBeiPlaylisteWechselNichtAnzeigenCheckBox != null) return true; else return false; }

	private boolean existsInfoBeiPlaylisteWechselNichtAnzeigenCheckBoxMenuItem() { if (InfoBeiPlaylisteWechselNichtAnzeigenCheckBoxMenuItem != null) return true; else return false; }

	boolean existsKennzeichnungUrsprungCheckBox() { if (KennzeichnungUrsprungCheckBox != null) return true; else return false; }

	private boolean existsKennzeichnungUrsprungCheckBoxMenuItem() { if (KennzeichnungUrsprungCheckBoxMenuItem != null) return true; else return false; }

	boolean existsKonterNichtAnzeigenCheckBox() { if (KonterNichtAnzeigenCheckBox != null) return true; else return false; }

	private boolean existsKopfComboBox() { if (KopfComboBox != null) return true; else return false; }

	private boolean existsKopfMenuItem() { if (KopfMenuItem != null) return true; else return false; }

	boolean existsKopfNichtAnzeigenCheckBox() { if (KopfNichtAnzeigenCheckBox != null) return true; else return false; }

	/**
	 * Tests KopfNichtAnzeigenMenuItem. This is distinct from KopfNichtAnzeigenCheckBox, which
	 * existsKopfNichtAnzeigenCheckBox tests, so the two can differ.
	 */
	private boolean existsKopfNichtAnzeigenCheckBoxMenuItem() { if (KopfNichtAnzeigenMenuItem != null) return true; else return false; }

	private boolean existsLangsamerButton2() { if (LangsamerButton2 != null) return true; else return false; }

	boolean existsMakkiNichtAnzeigenCheckBox() { if (MakkiNichtAnzeigenCheckBox != null) return true; else return false; }

	private boolean existsNameBilderFuerBildschirmshowComboBox() { if (NameBilderFuerBildschirmshowComboBox != null) return true; else return false; }

	boolean existsNichtAlsFilmAbspielenCheckBox() { if (NichtAlsFilmAbspielenCheckBox != null) return true; else return false; }

	/**
	 * Tests NichtAlsFilmAbspielenMenuItem, not NichtAlsFilmAbspielenCheckBox. The menu item and
	 * the toggle button are assigned independently.
	 */
	private boolean existsNichtAlsFilmAbspielenCheckBoxMenuItem() { if (NichtAlsFilmAbspielenMenuItem != null) return true; else return false; }

	boolean existsPlaylisteBeiStartAutomatischAbspielenCheckBox() { if (PlaylisteBeiStartAutomatischAbspielenCheckBox != null) return true; else return false; }

	/**
	 * Unlike the menu-item checks above, this one tests a field whose name matches the method name
	 * exactly: PlaylisteBeiStartAutomatischAbspielenCheckBoxMenuItem.
	 */
	private boolean existsPlaylisteBeiStartAutomatischAbspielenCheckBoxMenuItem() { if (PlaylisteBeiStartAutomatischAbspielenCheckBoxMenuItem != null) return true; else return false; }

	boolean existsPlaylisteBeiVollbildInToolbarCheckBox() { if (PlaylisteBeiVollbildInToolbarCheckBox != null) return true; else return false; }

	private boolean existsPlaylisteBeiVollbildInToolbarCheckBoxMenuItem() { if (PlaylisteBeiVollbildInToolbarCheckBoxMenuItem != null) return true; else return false; }

	/**
	 * This and the following checks read fields declared elsewhere in the class. The same rule
	 * holds: the result is true only while that field is non-null.
	 */
	boolean existsPlaylisteComboBox() { if (PlaylisteComboBox != null) return true; else return false; }

	boolean existsPlaylisteEndlosAbspielenCheckBox() { if (PlaylisteEndlosAbspielenCheckBox != null) return true; else return false; }

	/**
	 * Tests PlaylisteEndlosAbspielenMenuItem; the method name carries an extra CheckBox suffix
	 * that the field name lacks.
	 */
	private boolean existsPlaylisteEndlosAbspielenCheckBoxMenuItem() { if (PlaylisteEndlosAbspielenMenuItem != null) return true; else return false; }

	private boolean existsPlaylisteMenuItem() { if (PlaylisteMenuItem != null) return true; else return false; }

	private boolean existsPlaylistePanel() { if (PlaylistePanel != null) return true; else return false; }

	boolean existsPlaylisteZufaelligAbspielenCheckBox() { if (PlaylisteZufaelligAbspielenCheckBox != null) return true; else return false; }

	/**
	 * Tests PlaylisteZufaelligAbspielenMenuItem; as with the Endlos variant, the method name adds
	 * CheckBox to the field name.
	 */
	private boolean existsPlaylisteZufaelligAbspielenCheckBoxMenuItem() { if (PlaylisteZufaelligAbspielenMenuItem != null) return true; else return false; }

	boolean existsRasterCheckBox() { if (RasterCheckBox != null) return true; else return false; }

	boolean existsReaktionAufNichtAnzeigenCheckBox() { if (ReaktionAufNichtAnzeigenCheckBox != null) return true; else return false; }

	private boolean existsReloadButton() { if (ReloadButton != null) return true; else return false; }

	private boolean existsResetSlidersButton() { if (ResetSlidersButton != null) return true; else return false; }

	private boolean existsRichtungButton2() { if (RichtungButton2 != null) return true; else return false; }

	private boolean existsRueckwaertsButton2() { if (RueckwaertsButton2 != null) return true; else return false; }

	private boolean existsRunButton2() { if (RunButton2 != null) return true; else return false; }

	private boolean existsRunPlaylisteButton2() { if (RunPlaylisteButton2 != null) return true; else return false; }

	private boolean existsSchnellerButton2() { if (SchnellerButton2 != null) return true; else return false; }

	boolean existsSchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBox() { if (SchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBox != null) return true; else return false; }

	private boolean existsSchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBoxMenuItem() { if (SchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBoxMenuItem != null) return true; else return false; }

	boolean existsSchulterNichtAnzeigenCheckBox() { if (SchulterNichtAnzeigenCheckBox != null) return true; else return false; }

	private boolean existsShinaiabwehrComboBox() { if (ShinaiabwehrComboBox != null) return true; else return false; }

	private boolean existsShinaiabwehrMenuItem() { if (ShinaiabwehrMenuItem != null) return true; else return false; }

	boolean existsSogiNichtAnzeigenCheckBox() { if (SogiNichtAnzeigenCheckBox != null) return true; else return false; }

	boolean existsSpeichernBildMenuItem() { if (SpeichernBildMenuItem != null) return true; else return false; }

	/**
	 * The tested field is _SpeichernEinstellungenMenuItem, with a leading underscore, not a field
	 * named SpeichernEinstellungenMenuItem.
	 */
	private boolean existsSpeichernEinstellungenMenuItem() { if (_SpeichernEinstellungenMenuItem != null) return true; else return false; }

	boolean existsTitelundBewegungInZeichnungAnzeigenCheckBox() { if (TitelundBewegungInZeichnungAnzeigenCheckBox != null) return true; else return false; }

	private boolean existsTrennzeichenComboBox() { if (TrennzeichenComboBox != null) return true; else return false; }

	/**
	 * Each of the six Verwischungsfaktor sliders has its own check. One slider being present
	 * implies nothing about the others.
	 */
	boolean existsVerwischungsfaktor1Slider() { if (Verwischungsfaktor1Slider != null) return true; else return false; }

	boolean existsVerwischungsfaktor2Slider() { if (Verwischungsfaktor2Slider != null) return true; else return false; }

	boolean existsVerwischungsfaktor3Slider() { if (Verwischungsfaktor3Slider != null) return true; else return false; }

	boolean existsVerwischungsfaktor4Slider() { if (Verwischungsfaktor4Slider != null) return true; else return false; }

	boolean existsVerwischungsfaktor5Slider() { if (Verwischungsfaktor5Slider != null) return true; else return false; }

	boolean existsVerwischungsfaktor6Slider() { if (Verwischungsfaktor6Slider != null) return true; else return false; }

	private boolean existsVerzeichnisComboBox() { if (VerzeichnisComboBox != null) return true; else return false; }

	private boolean existsVerzeichnisMenuItem() { if (VerzeichnisMenuItem != null) return true; else return false; }

	boolean existsVorigeTeilschritteNurTextAnzeigenCheckBox() { if (VorigeTeilschritteNurTextAnzeigenCheckBox != null) return true; else return false; }

	private boolean existsVorwaertsButton2() { if (VorwaertsButton2 != null) return true; else return false; }

	boolean existsZeigeKurveCheckBox() { if (ZeigeKurveCheckBox != null) return true; else return false; }

	private boolean existsZeigeKurveCheckBoxMenuItem() { if (ZeigeKurveCheckBoxMenuItem != null) return true; else return false; }

	boolean existsZeigeNummerCheckBox() { if (ZeigeNummerCheckBox != null) return true; else return false; }

	private boolean existsZeigeNummerCheckBoxMenuItem() { if (ZeigeNummerCheckBoxMenuItem != null) return true; else return false; }

	private boolean existsZeigeSchrittfolgeButton2() { if (ZeigeSchrittfolgeButton2 != null) return true; else return false; }

	boolean existsZufaelligDrehenCheckBox() { if (ZufaelligDrehenCheckBox != null) return true; else return false; }

	private boolean existsZufaelligDrehenCheckBoxMenuItem() { if (ZufaelligDrehenCheckBoxMenuItem != null) return true; else return false; }

	private boolean existsZumAnfangButton2() {
		if (ZumAnfangButton2 != null) {
			return true;
		}
		return false;
	}

	private boolean existsZumEndeButton2() {
		if (ZumEndeButton2 != null) {
			return true;
		}
		return false;
	}

	/**
	 * Rebuilds the playlist from scratch, so calling it again never duplicates entries. An empty
	 * playlist name, or one equal to the built-in name (case ignored), loads the built-in step
	 * selection; any other name is read as a file.
	 */
	void fuellenPlayliste() {
		getPlaylistEintraege().clear();
		setPlaylisteAnzahlNochNichtAusgewaehlt(0);


		String[] zeile = { "" };
		boolean intern = true;
		if (getPlayliste().length() > 0) {
			if (getPlayliste().compareToIgnoreCase(getPlaylisteNameEingebauteSchritte()) == 0) {
				zeile = getEingebauteSchritteAuswahl();
			} else {
				zeile = new FFile(getPlayliste()).inhaltToStringArray();
				intern = false;
			}
		} else {
			zeile = getEingebauteSchritteAuswahl();
		} String[][] zeilen = FString.convertStringArrayToTabelle(zeile, 4, getTrennzeichen(intern), getTrennzeichen(true));

		for (String[] element : zeilen) {
			String name = element[0];
			// Built-in entries always get the type "intern" and ignore the second column.
			String art = intern ? "intern" : element[1];
			// Starts from the global wait time, which is kept when the third column is empty or is
			// not an integer.
			int wartezeitPlaylisteWechsel = getWartePlaylisteWechsel();
			if (element[2].length() > 0) {
				try {
					wartezeitPlaylisteWechsel = Integer.parseInt(element[2]);
				} catch (NumberFormatException e) {
				} 
			} boolean playlisteInfoAnzeigen = element[3].startsWith("j") || element[3].startsWith("J") ? true : element[3]
					.startsWith("n") || element[3].startsWith("N") ? false : !isInfoBeiPlaylisteWechselNichtAnzeigen();
			addPlayliste(name, art, wartezeitPlaylisteWechsel,
					playlisteInfoAnzeigen);
		} setPlaylisteAnzahlNochNichtAusgewaehlt(getPlaylistEintraege().size());

		// Random start picks an index from 0 to size-1. For example, with 5 entries it picks 0..4,
		// and the end indices come up only half as often as the others because of rounding.
		if (isPlaylisteZufaelligAbspielen()) {
			setPlaylistePos((int) Math.round(Math.random() * (getPlaylistEintraege().size() - 1)));
		} else {
			setPlaylistePos(0);
		}
	}

	private ActionListener get_EigenschaftenAL() {
		if (_EigenschaftenAL == null) {
			_EigenschaftenAL = new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					exec_Eigenschaften(true);
				}
			};
			traceGUICreation("GG GUI-Element _EigenschaftenAL erzeugt");
		} return _EigenschaftenAL;
	}

	JButton get_EigenschaftenButton() {
		if (_EigenschaftenButton == null) {
			// Toolbar button and menu item share one icon and one listener, so both open the
			// properties frame the same way.
			_EigenschaftenButton = FGUI.makeToolBarJButton(get_EigenschaftenIcon(), Texte.get("Eigenschaften"), get_EigenschaftenAL());
			traceGUICreation("GG GUI-Element _EigenschaftenButton erzeugt");
		} return _EigenschaftenButton;
	}

	private int get_EigenschaftenFensterBreite() {
		return _EigenschaftenFensterBreite;
	}

	private int get_EigenschaftenFensterHoehe() {
		return _EigenschaftenFensterHoehe;
	}

	/**
	 * Creates the properties frame once and reuses it afterwards. Closing it disposes the window,
	 * but this field keeps the instance.
	 */
	private JFrame get_EigenschaftenFrame() {
		if (_EigenschaftenFrame == null) {
			_EigenschaftenFrame = new JFrame(getTitel(true) + Texte.get("Eigenschaften"));
			_EigenschaftenFrame.setIconImage(getUeberIconKlein().getImage());
			_EigenschaftenFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			FGUI.restoreOrtGroesse(_EigenschaftenFrame, get_GespeicherteWerte(), "Eigenschaften");

			// A zero width or height means no saved geometry was restored. In that case the frame
			// is placed 30 px right of and below the main frame, or at (30,30) when running as an
			// applet.
			if (_EigenschaftenFrame.getWidth() != 0 && _EigenschaftenFrame.getHeight() != 0) {
				set_EigenschaftenWerteVorhanden(true);
			} else {
				_EigenschaftenFrame.setLocation((is_Applikation() ? get_MainFrame().getX() : 0) + 30, (is_Applikation() ? get_MainFrame().getY() : 0) + 30);
				set_EigenschaftenWerteVorhanden(false);
			} _EigenschaftenFrame.getContentPane().add(get_EigenschaftenPanel());
			_EigenschaftenFrame.addWindowListener(new WindowListener() {

				@Override
				public void windowActivated(WindowEvent arg0) {
				}

				@Override
				public void windowClosed(WindowEvent arg0) {
					set_EigenschaftenTabbedPaneSelectedIndex(get_EigenschaftenTabbedPane().getSelectedIndex());
					get_EigenschaftenMenuItem().setEnabled(true);
					get_EigenschaftenButton().setEnabled(true);
					set_EigenschaftenAktiv(false);
				}

				@Override
				public void windowClosing(WindowEvent arg0) {
				}

				@Override
				public void windowDeactivated(WindowEvent arg0) {
				}

				@Override
				public void windowDeiconified(WindowEvent arg0) {
				}

				@Override
				public void windowIconified(WindowEvent arg0) {
				}

				@Override
				public void windowOpened(WindowEvent arg0) {
				}
			}); traceGUICreation("GG GUI-Element _EigenschaftenFrame erzeugt");
		} return _EigenschaftenFrame;
	}

	private ImageIcon get_EigenschaftenIcon() {
		if (_EigenschaftenIcon == null) {
			_EigenschaftenIcon = FGUI.makeImageIcon("Eigenschaften2.gif");
			traceGUICreation("GG GUI-Element _EigenschaftenIcon erzeugt");
		} return _EigenschaftenIcon;
	}

	JMenuItem get_EigenschaftenMenuItem() {
		if (_EigenschaftenMenuItem == null) {
			_EigenschaftenMenuItem = FGUI.makeJMenuItem(Texte.get("Eigenschaften"), get_EigenschaftenIcon(), 'E', get_EigenschaftenAL());
			traceGUICreation("GG GUI-Element _EigenschaftenMenuItem erzeugt");
		} return _EigenschaftenMenuItem;
	}

	private int get_EigenschaftenObenLinksX() {
		return _EigenschaftenObenLinksX;
	}

	private int get_EigenschaftenObenLinksY() {
		return _EigenschaftenObenLinksY;
	}

	JPanel get_EigenschaftenPanel() {
		if (_EigenschaftenPanel == null) {
			_EigenschaftenPanel = new JPanel();
			_EigenschaftenPanel.setLayout(new BoxLayout(_EigenschaftenPanel, BoxLayout.X_AXIS));
			traceGUICreation("GG GUI-Element _EigenschaftenPanel erzeugt");
		} return _EigenschaftenPanel;
	}

	JTabbedPane get_EigenschaftenTabbedPane() {
		if (_EigenschaftenTabbedPane == null) {
			_EigenschaftenTabbedPane = new JTabbedPane();
			traceGUICreation("GG GUI-Element _EigenschaftenTabbedPane erzeugt");
		} return _EigenschaftenTabbedPane;
	}

	private int get_EigenschaftenTabbedPaneSelectedIndex() {
		return _EigenschaftenTabbedPaneSelectedIndex;
	}

	FLookAndFeel get_LookAndFeel() {
		return _LookAndFeel;
	}

	private ActionListener get_LookAndFeelAL() {
		if (_LookAndFeelAL == null) {
			_LookAndFeelAL = new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// The content pane is handed over so the new look and feel is applied to this
					// applet's components; changeLookAndFeel() then does the remaining updates.
					get_LookAndFeel().checkAndSetLookAndFeel(e.getActionCommand(), HyongPlayer.this.getContentPane());
					changeLookAndFeel();
				}
			};
			traceGUICreation("GG GUI-Element _LookAndFeelAL erzeugt");
		} return _LookAndFeelAL;
	}

	private JButton get_LookAndFeelButton() {
		if (_LookAndFeelButton == null) {
			_LookAndFeelButton = FGUI.makeToolBarJButton(FGUI.makeImageIcon("LookAndFeel.gif"), Texte.get("Wechseln_LookAndFeel"), new ActionListener() {
				@Override
				public void actionPerformed(@SuppressWarnings("unused") ActionEvent e) {
					// Steps to the next look and feel, wrapping within 0..count-1. doClick() fires
					// that menu item's own listener, so the change goes through the same path as
					// picking it from the menu.
					get_LookAndFeel().getLookAndFeelMItem()[FMath.rollenUeberZahlenmenge(get_LookAndFeel().getLnFIndex(), 0, get_LookAndFeel().getLookAndFeelAnzahl() - 1)].doClick();
				}
			}); traceGUICreation("GG GUI-Element _LookAndFeelButton erzeugt");
		} return _LookAndFeelButton;
	}

	JLabel get_MsgLevelLabel() {
		if (_MsgLevelLabel == null) {
			_MsgLevelLabel = new JLabel();
			traceGUICreation("GG GUI-Element _MsgLevelLabel erzeugt");
		} return _MsgLevelLabel;
	}

	private JPanel get_MsgLevelPanel() {
		// The panel field is assigned before the slider is built. The slider factory calls
		// get_MsgLevelPanel() again, and it must get this instance instead of recursing.
		if (_MsgLevelPanel == null) {
			_MsgLevelPanel = FGUI.makeJPanel(isPanelsMitBorder());
			get_MsgLevelSlider();
			traceGUICreation("GG GUI-Element _MsgLevelPanel erzeugt");
		} return _MsgLevelPanel;
	}

	JSlider get_MsgLevelSlider() {
		if (_MsgLevelSlider == null) {
			// Message level range is 0..30 and starts at the current FProt level. The label shows
			// the value FProt reports after setting it.
			_MsgLevelSlider = FGUI.makeJSlider(0, 30, FProt.instance().getMsgLevel(), Texte.get("Message_Level"), new ChangeListener() {
				@Override
				public void stateChanged(@SuppressWarnings("unused") ChangeEvent e) {
					FProt fProt = FProt.instance();
					fProt.setMsgLevel(get_MsgLevelSlider().getValue());
					get_MsgLevelLabel().setText(" [" + fProt.getMsgLevel() + "]");
				}
			}, get_MsgLevelLabel(), get_MsgLevelPanel(), isPanelsMitBorder());
			traceGUICreation("GG GUI-Element _MsgLevelSlider erzeugt");
		} return _MsgLevelSlider;
	}

	private int get_SpaltenTextArea() {
		return _SpaltenTextArea;
	}

	private JMenuItem get_SpeichernEinstellungenMenuItem() {
		if (_SpeichernEinstellungenMenuItem == null) {
			_SpeichernEinstellungenMenuItem = FGUI.makeJMenuItem(Texte.get("Einstellungen_speichern"), FGUI.makeImageIcon("SaveAll.gif"), 'S', new ActionListener() {
				@Override
				public void actionPerformed(@SuppressWarnings("unused") ActionEvent e) {      // speichert alle gesetzten Werte
					FGUI.saveWerteDatei(Futi.getClassName(HyongPlayer.this), saveWerte());
					FGUI.saveWerteDatei(Futi.getClassName(HyongPlayer.this), savePositionen(), "Positionen", true);
					FGUI.saveWerteDatei(Futi.getClassName(HyongPlayer.this), saveBewegungen(), "Bewegungen", true);
				}
			}); traceGUICreation("GG GUI-Element _SpeichernEinstellungenMenuItem erzeugt");
		} return _SpeichernEinstellungenMenuItem;
	}

	FJTextArea get_TextArea() {
		if (_TextArea == null) {
			// Built with the row and column values current at first call. Later row changes go
			// through setRows().
			_TextArea = new FJTextArea(get_ZeilenTextArea(), get_SpaltenTextArea());
			_TextArea.setLineWrap(is_TextareaZeilenUmbrechen());
			traceGUICreation("GG GUI-Element _TextArea erzeugt");
		} return _TextArea;
	}

	int get_TextAreaBreiteKleinerAlsFenster() {
		return _TextAreaBreiteKleinerAlsFenster;
	}

	JPanel get_TextareaPanel() {
		if (_TextareaPanel == null) {
			_TextareaPanel = new JPanel();
			// FProt is given the text area when this panel is first built, so messages go there
			// from then on.
			FProt.instance().setTextArea(get_TextArea());
			get_TextArea().setEditable(false);
			JScrollPane scrollPane = new JScrollPane(get_TextArea());
			scrollPane.setWheelScrollingEnabled(true);
			_TextareaPanel.add(scrollPane);
			traceGUICreation("GG GUI-Element _TextareaPanel erzeugt");
		} return _TextareaPanel;
	}

	int get_TextAreaSpaltenbreite() {
		return _TextAreaSpaltenbreite;
	}

	JToggleButton get_TextareaZeilenUmbrechenCheckBox() {
		if (_TextareaZeilenUmbrechenCheckBox == null) {
			// The checkbox starts from the stored wrap setting. Each toggle stores the setting
			// first and then applies it to the text area.
			_TextareaZeilenUmbrechenCheckBox = FGUI.makeJCheckBox(Texte.get("Zeilen_in_Meldungsbereich_umbrechen"), new ActionListener() {
				@Override
				public void actionPerformed(@SuppressWarnings("unused") ActionEvent e) {
					set_TextareaZeilenUmbrechen(get_TextareaZeilenUmbrechenCheckBox().isSelected());
					get_TextArea().setLineWrap(is_TextareaZeilenUmbrechen());
					get_TextArea().repaint();
				}
			}, is_TextareaZeilenUmbrechen()); traceGUICreation("GG GUI-Element _TextareaZeilenUmbrechenCheckBox erzeugt");
		} return _TextareaZeilenUmbrechenCheckBox;
	}

	int get_ZeilenTextArea() {
		return _ZeilenTextArea;
	}

	JLabel get_ZeilenTextAreaLabel() {
		if (_ZeilenTextAreaLabel == null) {
			_ZeilenTextAreaLabel = new JLabel();
			traceGUICreation("GG GUI-Element _ZeilenTextAreaLabel erzeugt");
		} return _ZeilenTextAreaLabel;
	}

	private JPanel get_ZeilenTextAreaPanel() {
		// Same order as the message-level panel: assign first, then build the slider, which asks
		// for this panel again.
		if (_ZeilenTextAreaPanel == null) {
			_ZeilenTextAreaPanel = FGUI.makeJPanel(isPanelsMitBorder());
			get_ZeilenTextAreaSlider();
			traceGUICreation("GG GUI-Element _ZeilenTextAreaPanel erzeugt");
		} return _ZeilenTextAreaPanel;
	}

	JSlider get_ZeilenTextAreaSlider() {
		if (_ZeilenTextAreaSlider == null) {
			// Row count of the message area is limited to 1..60.
			_ZeilenTextAreaSlider = FGUI.makeJSlider(1, 60, get_ZeilenTextArea(), Texte.get("Zeilen_Meldungsbereich"), new ChangeListener() {
				@Override
				public void stateChanged(@SuppressWarnings("unused") ChangeEvent e) {
					set_ZeilenTextArea(get_ZeilenTextAreaSlider().getValue());
					get_ZeilenTextAreaLabel().setText(" [" + get_ZeilenTextArea() + "]");
					get_TextArea().setRows(get_ZeilenTextArea());
					// Panel aus- und wieder einblenden, damit die neue Zeilenzahl sichtbar wird
					get_TextareaPanel().setVisible(false);
					get_TextareaPanel().setVisible(true);
				}
			}, get_ZeilenTextAreaLabel(), get_ZeilenTextAreaPanel(), isPanelsMitBorder());
			traceGUICreation("GG GUI-Element _ZeilenTextAreaSlider erzeugt");
		} return _ZeilenTextAreaSlider;
	}

	JToggleButton getAbschnitteAnzeigenCheckBox() {
		if (AbschnitteAnzeigenCheckBox == null) {
			// The checkbox copies its settings from the menu item, so calling this creates the
			// menu item first if needed.
			AbschnitteAnzeigenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getAbschnitteAnzeigenMenuItem());
			traceGUICreation("GG GUI-Element AbschnitteAnzeigenCheckBox erzeugt");
		} return AbschnitteAnzeigenCheckBox;
	}

	JMenuItem getAbschnitteAnzeigenMenuItem() {
		if (AbschnitteAnzeigenMenuItem == null) {
			AbschnitteAnzeigenMenuItem = FGUI.makeJMenuItem(Texte.get("Abschnitte_verwenden"),
					FGUI.makeImageIcon("AbschnitteNichtZeigen.gif"), FGUI.makeImageIcon("AbschnitteZeigen.gif"),
					new ActionListener() {
						@Override
						public void actionPerformed(ActionEvent e) {
							// When the checkbox exists, both controls are kept in sync through the
							// combined handler. Otherwise only the menu item toggles the flag and
							// its icon.
							if (existsAbschnitteAnzeigenCheckBox()) {
								setAbschnitteAnzeigen(handleCombinedAbstractButtons(getAbschnitteAnzeigenMenuItem(), getAbschnitteAnzeigenCheckBox(), e));
							} else {
								setAbschnitteAnzeigen(!isAbschnitteAnzeigen());
								FGUI.changeIcon(getAbschnitteAnzeigenMenuItem(), isAbschnitteAnzeigen());
							} reloadSteuerdatei();
						}
					}, isAbschnitteAnzeigen());
			traceGUICreation("GG GUI-Element AbschnitteAnzeigenMenuItem erzeugt");
		} return AbschnitteAnzeigenMenuItem;
	}

	private ActionListener getAbschnittVorAL() {
		if (AbschnittVorAL == null) {
			AbschnittVorAL = new ActionListener() {
				@Override
				public void actionPerformed(@SuppressWarnings("unused") ActionEvent e) {
					if (isSchrittfolgeHatAbschnitte()) {
						// The section index of the current step is checked against the section
						// array, so a step whose section has no movement does nothing.
						if (zeichnen.Schritte.get(zeichnen.SchrittePos).Abschnitt < zeichnen.AbschnitteBewegung.length) {
							zeichnen.setBewegung(zeichnen.AbschnitteBewegung[zeichnen.Schritte.get(zeichnen.SchrittePos).Abschnitt], false);
						}
					} else {
						// The step position is set before setBewegung() is called, because that
						// call reads it.
						zeichnen.SchrittePos = 999;	zeichnen.setBewegung();
					} set_Moving(false); zeichnen.repaint();
				}
			};
			traceGUICreation("GG GUI-Element AbschnittVorAL erzeugt");
		} return AbschnittVorAL;
	}

	/**
	 * Both section-forward buttons share one icon and one listener, so they always act the same.
	 */
	private JButton getAbschnittVorButton1() {
		if (AbschnittVorButton1 == null) {
			AbschnittVorButton1 = FGUI.makeToolBarJButton(getAbschnittVorIcon(), Texte.get("Abschnitt_vor"), getAbschnittVorAL());
			traceGUICreation("GG GUI-Element AbschnittVorButton1 erzeugt");
		} return AbschnittVorButton1;
	}

	private JButton getAbschnittVorButton2() {
		if (AbschnittVorButton2 == null) {
			AbschnittVorButton2 = FGUI.makeToolBarJButton(getAbschnittVorIcon(), Texte.get("Abschnitt_vor"), getAbschnittVorAL());
			traceGUICreation("GG GUI-Element AbschnittVorButton2 erzeugt");
		} return AbschnittVorButton2;
	}

	private ImageIcon getAbschnittVorIcon() {
		if (AbschnittVorIcon == null) {
			AbschnittVorIcon = FGUI.makeImageIcon("AbschnittVor.gif");
			traceGUICreation("GG GUI-Element AbschnittVorIcon erzeugt");
		} return AbschnittVorIcon;
	}
  
  /**
   * Springt an den Anfang des aktuellen Abschnittes bzw., wenn man schon dort steht,
   * an den Anfang des vorigen Abschnittes; ohne Abschnitte ganz an den Anfang.
   */
  private ActionListener getAbschnittZurueckAL() {
    // The listener is built once and shared by both back-buttons, so both always act the same way.
    if (AbschnittZurueckAL == null) {
      AbschnittZurueckAL = new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          if (isSchrittfolgeHatAbschnitte()) {
            // Only a step that belongs to a section (Abschnitt above 0) can be moved back; with
            // sections present but a current step in section 0, the click changes no position and
            // only stops the playback and repaints.
            if (zeichnen.Schritte.get(zeichnen.SchrittePos).Abschnitt > 0) {
              // AbschnitteTeilschritte is read with the section number minus one, so the index of
              // section n sits in slot n-1. If the current position equals that entry, the step is
              // already at the start of its section and the jump goes one section further back.
              if (zeichnen.SchrittePos == zeichnen.AbschnitteTeilschritte[zeichnen.Schritte.get(zeichnen.SchrittePos).Abschnitt - 1]) {
                // For section 1 there is no earlier section, so the branch below resets the
                // position instead of reading slot -1, which would throw.
                if (zeichnen.Schritte.get(zeichnen.SchrittePos).Abschnitt > 1) {
                  // Section number minus two selects the previous section, e.g. standing at the
                  // start of section 3 jumps to AbschnitteBewegung[1], the start of section 2.
                  zeichnen.setBewegung(zeichnen.AbschnitteBewegung[zeichnen.Schritte.get(zeichnen.SchrittePos).Abschnitt - 2]);
                } else {
                  // Setting the position to -1 before calling setBewegung() without an argument
                  // puts the player in front of the first step; the same pair is used when the
                  // sequence has no sections.
                  zeichnen.SchrittePos = -1;
                  zeichnen.setBewegung();
                }
              } else {
                // Not yet at the start of the current section, so the jump goes to its own start:
                // section 2 reads AbschnitteBewegung[1].
                zeichnen.setBewegung(zeichnen.AbschnitteBewegung[zeichnen.Schritte.get(zeichnen.SchrittePos).Abschnitt - 1]);
              }
            }
          } else {
            zeichnen.SchrittePos = -1;
            zeichnen.setBewegung();
          }
          // Playback is stopped after every jump, so an animation running from the old position
          // does not continue from the new one.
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
      // Both toolbar buttons are made from the same icon, text and listener; only the instance
      // differs, so the button can sit in two places at once.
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
      AbschnittZurueckIcon = FGUI.makeImageIcon("AbschnittZurueck.gif");
      traceGUICreation("GG GUI-Element AbschnittZurueckIcon erzeugt");
    }
    return AbschnittZurueckIcon;
  }
  
  private JPanel getAllePanel() {
    if (AllePanel == null) {
      AllePanel = new JPanel();
      FlowLayout allJPanelLayoutManager = (FlowLayout) AllePanel.getLayout();
      // Halves the default vertical gap of the panel's FlowLayout. The cast holds because a new
      // JPanel uses a FlowLayout by default.
      allJPanelLayoutManager.setVgap(allJPanelLayoutManager.getVgap() / 2);
      allJPanelLayoutManager.setAlignment(FlowLayout.LEFT);
      traceGUICreation("GG GUI-Element AllePanel erzeugt");
    }
    return AllePanel;
  }
  
  JToggleButton getAlleVorigenTeilschritteAnzeigenCheckBox() {
    if (AlleVorigenTeilschritteAnzeigenCheckBox == null) {
      // The toolbar check box is derived from the menu item, so the menu item is always created
      // first and carries the listener and the initial state.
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
          // When the toolbar copy exists, menu item and check box are kept in step through
          // handleCombinedAbstractButtons using the event source; otherwise the menu item alone
          // gives the state.
          if (existsAlleVorigenTeilschritteAnzeigenCheckBox()) {
            setAlleVorigenTeilschritteAnzeigen(handleCombinedAbstractButtons(getAlleVorigenTeilschritteAnzeigenCheckBoxMenuItem(), getAlleVorigenTeilschritteAnzeigenCheckBox(), e));
          } else {
            setAlleVorigenTeilschritteAnzeigen(getAlleVorigenTeilschritteAnzeigenCheckBoxMenuItem().isSelected());
          }
          // The three "show previous sub-steps" options exclude each other: switching on "all"
          // clears the "per movement" and "per section" options. Switching it off clears nothing.
          if (isAlleVorigenTeilschritteAnzeigen()) {
            setAlleVorigenTeilschritteEinerBewegungAnzeigen(false);
            setAlleVorigenTeilschritteEinesAbschnittesAnzeigen(false);
          }
          // Runs on every click, whether the option was switched on or off, so the display of the
          // last steps is recomputed in both cases.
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
          if (existsAlleVorigenTeilschritteEinerBewegungAnzeigenCheckBox()) {
            setAlleVorigenTeilschritteEinerBewegungAnzeigen(handleCombinedAbstractButtons(getAlleVorigenTeilschritteEinerBewegungAnzeigenCheckBoxMenuItem(), getAlleVorigenTeilschritteEinerBewegungAnzeigenCheckBox(), e));
          } else {
            setAlleVorigenTeilschritteEinerBewegungAnzeigen(getAlleVorigenTeilschritteEinerBewegungAnzeigenCheckBoxMenuItem().isSelected());
          }
          // Same mutual exclusion as for "all previous sub-steps": switching this option on clears
          // the other two.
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
          if (existsAlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBox()) {
            setAlleVorigenTeilschritteEinesAbschnittesAnzeigen(handleCombinedAbstractButtons(getAlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBoxMenuItem(), getAlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBox(), e));
          } else {
            setAlleVorigenTeilschritteEinesAbschnittesAnzeigen(getAlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBoxMenuItem().isSelected());
          }
          // Same mutual exclusion: switching the per-section option on clears the other two.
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
          if (existsAngreiferAnzeigenCheckBox()) {
            setAngreifer(handleCombinedAbstractButtons(getAngreiferAnzeigenCheckBoxMenuItem(), getAngreiferAnzeigenCheckBox(), e));
          } else {
            setAngreifer(getAngreiferAnzeigenCheckBoxMenuItem().isSelected());
          }
          // Showing or hiding the attacker reloads the control file instead of only repainting.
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
      // The value stored last is only preselected if it is one of the listener's allowed values; a
      // null or unknown value counts as absent and leads to an empty preselection.
      boolean letzteAnzahlStellenBilderFuerBildschirmshowVorhanden = getAnzahlStellenBilderFuerBildschirmshow() == null ? false
          : FString.hasEntry(getAnzahlStellenBilderFuerBildschirmshowAL().Werte, getAnzahlStellenBilderFuerBildschirmshow(), false);
      // The class name plus method name serves as the key under which the box is registered, so
      // each combo box needs its own key.
      AnzahlStellenBilderFuerBildschirmshowComboBox = FGUI.instance().makeFJComboBox(
          Futi.getClassName(this) + ".getAnzahlStellenBilderFuerBildschirmshowComboBox",
          letzteAnzahlStellenBilderFuerBildschirmshowVorhanden ? getAnzahlStellenBilderFuerBildschirmshow() : "",
          getAnzahlStellenBilderFuerBildschirmshowAL(), false);
      AnzahlStellenBilderFuerBildschirmshowComboBox.setEditable(false);
      AnzahlStellenBilderFuerBildschirmshowComboBox.setToolTipText(Texte.get("Erzeugen_Bilder_Fuer_Bildschirmshow_Anzahl_Stellen"));
      // Items are added after the box is created with its preselection; when there was no valid
      // stored value, setDefaultWert below then supplies one.
      AnzahlStellenBilderFuerBildschirmshowComboBox.addStringItem(getAnzahlStellenBilderFuerBildschirmshowAL().Werte, true, false);
      // The default is set only if no valid stored value exists, so a remembered choice survives
      // the rebuild.
      if (!letzteAnzahlStellenBilderFuerBildschirmshowVorhanden) {
        getAnzahlStellenBilderFuerBildschirmshowAL().setDefaultWert();
      }
      // Called once when the box is first built, so the enabled state of the dependent controls
      // matches the initial value.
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
    // Builds the key used to look up the entry in the combo box, e.g. AspectX 16 and AspectY 9
    // give "16:9". The result is never null, so the null check at its use never takes effect.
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
      // Only a stored aspect that appears in the listener's list is preselected; otherwise the box
      // starts empty and the default is applied below.
      boolean letzteAspectVorhanden = getAspect() == null ? false : FString.hasEntry(getAspectAL().Werte, getAspect(), false);
      AspectComboBox = FGUI.instance().makeFJComboBox(
          Futi.getClassName(this) + ".getAspectComboBox",
          letzteAspectVorhanden ? getAspect() : "",
          getAspectAL(), false);
      AspectComboBox.setEditable(false);
      AspectComboBox.setToolTipText(Texte.get("Aspekt"));
      AspectComboBox.addStringItem(getAspectAL().Werte, true, false);
      // Without a matching stored aspect the listener sets its default value, so AspectX and
      // AspectY get valid values there.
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
      // Created empty; its text is set elsewhere to show whether the chosen aspect fits.
      AspectOKLabel = new JLabel();
      traceGUICreation("GG GUI-Element AspectOKLabel erzeugt");
    }
    return AspectOKLabel;
  }
  
  private JPanel getAspectPanel() {
    if (AspectPanel == null) {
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

	private ActionListener getAuswahlAL() {
		if (AuswahlAL == null) {
			AuswahlAL = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// selection state before the change, to detect whether anything changed
					String zustand = "" + isAuswahlAlle() + isAuswahlHyongs() + isAuswahlIlboTaeryeon();
					// The three branches keep the selection mutually exclusive: whichever item was
					// clicked becomes the only selected one. "Alle" is compared with its
					// translated label, while "Hyongs" and "Ilbo Taeryeon" are compared literally
					// because those items are created with fixed labels.
					if (e.getActionCommand().compareToIgnoreCase(Texte.get("Alle")) == 0) {
						getAuswahlAlleCheckBoxMenuItem().setSelected(true);
						getAuswahlHyongsCheckBoxMenuItem().setSelected(false);
						getAuswahlIlboTaeryeonCheckBoxMenuItem().setSelected(false);
					} else if (e.getActionCommand().compareToIgnoreCase("Hyongs") == 0) {
						getAuswahlAlleCheckBoxMenuItem().setSelected(false);
						getAuswahlHyongsCheckBoxMenuItem().setSelected(true);
						getAuswahlIlboTaeryeonCheckBoxMenuItem().setSelected(false);
					} else if (e.getActionCommand().compareToIgnoreCase("Ilbo Taeryeon") == 0) {
						getAuswahlAlleCheckBoxMenuItem().setSelected(false);
						getAuswahlHyongsCheckBoxMenuItem().setSelected(false);
						getAuswahlIlboTaeryeonCheckBoxMenuItem().setSelected(true);
					}
					// The fields are copied from the menu items rather than set in the branches,
					// so an action command matching none of the three labels still syncs the
					// fields with whatever the items show.
					setAuswahlAlle(getAuswahlAlleCheckBoxMenuItem().isSelected());
					setAuswahlHyongs(getAuswahlHyongsCheckBoxMenuItem().isSelected());
					setAuswahlIlboTaeryeon(getAuswahlIlboTaeryeonCheckBoxMenuItem().isSelected());
					// checkAuswahl runs only when the combined flags differ from the snapshot, so
					// clicking an already selected item does nothing further. The snapshot is a
					// concatenation such as "truefalsefalse", which is enough to tell the three
					// flags apart.
					if (zustand.compareTo("" + isAuswahlAlle() + isAuswahlHyongs() + isAuswahlIlboTaeryeon()) != 0) {
						checkAuswahl();
					}
				}
			};
			traceGUICreation("GG GUI-Element AuswahlAL erzeugt");
		}
		return AuswahlAL;
	}

	JCheckBoxMenuItem getAuswahlAlleCheckBoxMenuItem() {
		if (AuswahlAlleCheckBoxMenuItem == null) {
			AuswahlAlleCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(Texte.get("Alle"), getAuswahlAL(), isAuswahlAlle());
			AuswahlAlleCheckBoxMenuItem.setToolTipText(Texte.get("Bei_Auswahl_alle_werden_die_anderen_Schalter_auf_aus_gesetzt") + "; " + Texte.get("wird_alle_explizit_abgewaehlt_wird_Auswahl_auf_Hyongs_gesetzt_damit_die_Auswahl_nicht_leer_ist"));
			// checkAuswahl is called while the item is being created, so the selection is
			// validated the first time the "Alle" item exists, before any user click.
			checkAuswahl();
			traceGUICreation("GG GUI-Element AuswahlAlleCheckBoxMenuItem erzeugt");
		}
		return AuswahlAlleCheckBoxMenuItem;
	}

	JButton getAuswahlButton() {
		if (AuswahlButton == null) {
			AuswahlButton = new JButton(Texte.get("Auswahl"));
			AuswahlButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					getMenueAuswahl().show(getAuswahlButton(), 0, 0);
				}
			});
			traceGUICreation("GG GUI-Element AuswahlButton erzeugt");
		}
		return AuswahlButton;
	}

	JCheckBoxMenuItem getAuswahlHyongsCheckBoxMenuItem() {
		if (AuswahlHyongsCheckBoxMenuItem == null) {
			AuswahlHyongsCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("Hyongs", getAuswahlAL(), isAuswahlHyongs());
			traceGUICreation("GG GUI-Element AuswahlHyongsCheckBoxMenuItem erzeugt");
		}
		return AuswahlHyongsCheckBoxMenuItem;
	}

	JCheckBoxMenuItem getAuswahlIlboTaeryeonCheckBoxMenuItem() {
		if (AuswahlIlboTaeryeonCheckBoxMenuItem == null) {
			AuswahlIlboTaeryeonCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("Ilbo Taeryeon", getAuswahlAL(), isAuswahlIlboTaeryeon());
			traceGUICreation("GG GUI-Element AuswahlIlboTaeryeonCheckBoxMenuItem erzeugt");
		}
		return AuswahlIlboTaeryeonCheckBoxMenuItem;
	}

	private ActionListener getAuswahlSpracheAL() {
		if (AuswahlSpracheAL == null) {
			AuswahlSpracheAL = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// the component name holds the language code as its first character
					setSprache(((JComponent)e.getSource()).getName().charAt(0));
				}
			};
			traceGUICreation("GG GUI-Element AuswahlSpracheAL erzeugt");
		}
		return AuswahlSpracheAL;
	}

	JButton getAuswahlSpracheButton() {
		if (AuswahlSpracheButton == null) {
			// The starting icon follows the current language: the German-English image while
			// German is active, otherwise the English-German image.
			AuswahlSpracheButton = FGUI.makeToolBarJButton(isAuswahlDeutsch() ? getAuswahlSpracheDeutschEnglischIcon() : getAuswahlSpracheEnglischDeutschIcon(), Texte.get("Sprache_wechseln_Deutsch_Englisch"), getAuswahlSpracheButtonAL());
			traceGUICreation("GG GUI-Element AuswahlSpracheButton erzeugt");
		}
		return AuswahlSpracheButton;
	}

	private ActionListener getAuswahlSpracheButtonAL() {
		if (AuswahlSpracheButtonAL == null) {
			AuswahlSpracheButtonAL = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The toggle goes through doClick on the target menu item, so the same
					// language listener runs as for a menu click. The icon is then set to the pair
					// starting with the language just chosen.
					if (isAuswahlEnglisch()) {
						getAuswahlSpracheDeutschCheckBoxMenuItem().doClick();
						getAuswahlSpracheButton().setIcon(getAuswahlSpracheDeutschEnglischIcon());
					} else {
						getAuswahlSpracheEnglischCheckBoxMenuItem().doClick();
						getAuswahlSpracheButton().setIcon(getAuswahlSpracheEnglischDeutschIcon());
					}
				}
			};
			traceGUICreation("GG GUI-Element AuswahlSpracheButtonAL erzeugt");
		}
		return AuswahlSpracheButtonAL;
	}

	JCheckBoxMenuItem getAuswahlSpracheDeutschCheckBoxMenuItem() {
		if (AuswahlSpracheDeutschCheckBoxMenuItem == null) {
			AuswahlSpracheDeutschCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("D", Texte.get("Deutsch"), FGUI.makeImageIcon("Deutsch.gif"), getAuswahlSpracheAL(), isAuswahlDeutsch());
			AuswahlSpracheDeutschCheckBoxMenuItem.setToolTipText(Texte.get("Umschalten_auf_deutsche_Sprachversion"));
			FGUI.ignoreDisablingIcon(AuswahlSpracheDeutschCheckBoxMenuItem);
			traceGUICreation("GG GUI-Element AuswahlSpracheDeutschCheckBoxMenuItem erzeugt");
		}
		return AuswahlSpracheDeutschCheckBoxMenuItem;
	}

	ImageIcon getAuswahlSpracheDeutschEnglischIcon() {
		if (AuswahlSpracheDeutschEnglischIcon == null) {
			AuswahlSpracheDeutschEnglischIcon = FGUI.makeImageIcon("DeutschEnglisch.gif");
			traceGUICreation("GG GUI-Element AuswahlSpracheDeutschEnglischIcon erzeugt");
		}
		return AuswahlSpracheDeutschEnglischIcon;
	}

	JCheckBoxMenuItem getAuswahlSpracheEnglischCheckBoxMenuItem() {
		if (AuswahlSpracheEnglischCheckBoxMenuItem == null) {
			AuswahlSpracheEnglischCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("E", Texte.get("Englisch"), FGUI.makeImageIcon("Englisch.gif"), getAuswahlSpracheAL(), isAuswahlEnglisch());
			AuswahlSpracheEnglischCheckBoxMenuItem.setToolTipText(Texte.get("Umschalten_auf_englische_Sprachversion"));
			FGUI.ignoreDisablingIcon(AuswahlSpracheEnglischCheckBoxMenuItem);
			traceGUICreation("GG GUI-Element AuswahlSpracheEnglischCheckBoxMenuItem erzeugt");
		}
		return AuswahlSpracheEnglischCheckBoxMenuItem;
	}

	ImageIcon getAuswahlSpracheEnglischDeutschIcon() {
		if (AuswahlSpracheEnglischDeutschIcon == null) {
			AuswahlSpracheEnglischDeutschIcon = FGUI.makeImageIcon("EnglischDeutsch.gif");
			traceGUICreation("GG GUI-Element AuswahlSpracheEnglischDeutschIcon erzeugt");
		}
		return AuswahlSpracheEnglischDeutschIcon;
	}

	private JCheckBoxMenuItem getAuswahlSprachePfrontnerischCheckBoxMenuItem() {
		if (AuswahlSprachePfrontnerischCheckBoxMenuItem == null) {
			AuswahlSprachePfrontnerischCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem("P", Texte.get("Pfrontnerisch"), FGUI.makeImageIcon("Pfrontnerisch.gif"), getAuswahlSpracheAL(), isAuswahlPfrontnerisch());
			AuswahlSprachePfrontnerischCheckBoxMenuItem.setToolTipText(Texte.get("Umschalten_auf_pfrontnerische_Sprachversion"));
			FGUI.ignoreDisablingIcon(AuswahlSprachePfrontnerischCheckBoxMenuItem);
			traceGUICreation("GG GUI-Element AuswahlSprachePfrontnerischCheckBoxMenuItem erzeugt");
		}
		return AuswahlSprachePfrontnerischCheckBoxMenuItem;
	}

	JToggleButton getBemerkungNichtAnzeigenCheckBox() {
		if (BemerkungNichtAnzeigenCheckBox == null) {
			BemerkungNichtAnzeigenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getBemerkungNichtAnzeigenCheckBoxMenuItem());
			traceGUICreation("GG GUI-Element BemerkungNichtAnzeigenCheckBox erzeugt");
		}
		return BemerkungNichtAnzeigenCheckBox;
	}

	JCheckBoxMenuItem getBemerkungNichtAnzeigenCheckBoxMenuItem() {
		if (BemerkungNichtAnzeigenCheckBoxMenuItem == null) {
			BemerkungNichtAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(Texte.get("Bemerkung_nicht_anzeigen"), new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// When the toolbar copy of this check box exists, the menu item and the copy
					// are reconciled through handleCombinedAbstractButtons, and its result becomes
					// the new flag. Without the copy, the menu item's own state is used.
					if (existsBemerkungNichtAnzeigenCheckBox()) {
						setBemerkungNichtAnzeigen(handleCombinedAbstractButtons(getBemerkungNichtAnzeigenCheckBoxMenuItem(), getBemerkungNichtAnzeigenCheckBox(), e));
					} else {
						setBemerkungNichtAnzeigen(getBemerkungNichtAnzeigenCheckBoxMenuItem().isSelected());
					}
					// The steps table is rebuilt before the repaint, so the drawing shows
					// descriptions with the changed setting.
					prepareSchritteTable();
					zeichnen.repaint();
				}
			}, isBemerkungNichtAnzeigen());
			traceGUICreation("GG GUI-Element BemerkungNichtAnzeigenCheckBoxMenuItem erzeugt");
		}
		return BemerkungNichtAnzeigenCheckBoxMenuItem;
	}

	/**
	 * Builds the text export: one title line, then one joined line per control-file row. Every row
	 * is described with the drawing's last movement, and the last argument selects the
	 * single-attacker form when AngreiferNrMax is at most 1.
	 */
	String[] getBeschreibung() {
		Schritt schritt = new Schritt();
		ArrayList<String> ausgabe = new ArrayList<>();
		ausgabe.add(FString.zusammenfuegenStringArray(Ueberschrift.getTitelBeschreibung(), getTrennzeichen()));
		// The row separator depends on whether the built-in steps are used, while the column
		// separator is always getTrennzeichen(true).
		String zeilen[][] = FString.convertStringArrayToTabelle(getSteuerdatei(), getTrennzeichen(isNutzeEingebauteSchritte()), getTrennzeichen(true));
		for (String zeile[] : zeilen) {
			schritt.setValue(zeile, zeichnen.letzteBewegung);
			ausgabe.add(FString.zusammenfuegenStringArray(schritt.getBeschreibung(false, false, zeichnen.AngreiferNrMax <= 1), getTrennzeichen()));
		}
		return FString.arrayListToStringArray(ausgabe);
	}

	String[][] getBeschreibungAsTable() {
		Schritt schritt = new Schritt();
		ArrayList<String[]> ausgabe = new ArrayList<>();
		String zeilen[][] = FString.convertStringArrayToTabelle(getSteuerdatei(), getTrennzeichen(isNutzeEingebauteSchritte()), getTrennzeichen(true));
		for (String zeile[] : zeilen) {
			// With a movement selection active, the limit passed is getAnzahlBewegungen() + 1,
			// which is one past the last movement; otherwise the drawing's last movement is used.
			// For example, 20 movements with a selection gives 21.
			schritt.setValue(zeile, isBewegungenAusgewaehlt() ? getAnzahlBewegungen() + 1 : zeichnen.letzteBewegung);
			ausgabe.add(schritt.getBeschreibung(false, true, zeichnen.AngreiferNrMax <= 1));
		}
		return FString.arrayListToTabelle(ausgabe);
	}

	JToggleButton getBeschreibungInaktiverAngreiferZeigenCheckBox() {
		if (BeschreibungInaktiverAngreiferZeigenCheckBox == null) {
			BeschreibungInaktiverAngreiferZeigenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getBeschreibungInaktiverAngreiferZeigenCheckBoxMenuItem());
			traceGUICreation("GG GUI-Element BeschreibungInaktiverAngreiferZeigenCheckBox erzeugt");
		}
		return BeschreibungInaktiverAngreiferZeigenCheckBox;
	}

	JCheckBoxMenuItem getBeschreibungInaktiverAngreiferZeigenCheckBoxMenuItem() {
		if (BeschreibungInaktiverAngreiferZeigenCheckBoxMenuItem == null) {
			BeschreibungInaktiverAngreiferZeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(Texte.get("Beschreibung_inaktiver_Angreifer_anzeigen"), new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Same pairing as for the remark check box: the menu item and the toolbar copy
					// are reconciled when both exist, then the table is rebuilt and the drawing
					// repainted.
					if (existsBeschreibungInaktiverAngreiferZeigenCheckBox()) {
						setBeschreibungInaktiverAngreiferZeigen(handleCombinedAbstractButtons(getBeschreibungInaktiverAngreiferZeigenCheckBoxMenuItem(), getBeschreibungInaktiverAngreiferZeigenCheckBox(), e));
					} else {
						setBeschreibungInaktiverAngreiferZeigen(getBeschreibungInaktiverAngreiferZeigenCheckBoxMenuItem().isSelected());
					}
					prepareSchritteTable();
					zeichnen.repaint();
				}
			}, isBeschreibungInaktiverAngreiferZeigen());
			traceGUICreation("GG GUI-Element BeschreibungInaktiverAngreiferZeigenCheckBoxMenuItem erzeugt");
		}
		return BeschreibungInaktiverAngreiferZeigenCheckBoxMenuItem;
	}

	int getBewegungAuswahlBis() {
		return BewegungAuswahlBis;
	}

	JLabel getBewegungAuswahlBisLabel() {
		if (BewegungAuswahlBisLabel == null) {
			BewegungAuswahlBisLabel = new JLabel();
			traceGUICreation("GG GUI-Element BewegungAuswahlBisLabel erzeugt");
		}
		return BewegungAuswahlBisLabel;
	}

	private JPanel getBewegungAuswahlBisPanel() {
		if (BewegungAuswahlBisPanel == null) {
			BewegungAuswahlBisPanel = FGUI.makeJPanel(isPanelsMitBorder());
			// The slider is created here for its side effect. It is built with this panel as its
			// container, so building the panel also builds the slider.
			getBewegungAuswahlBisSlider();
			traceGUICreation("GG GUI-Element BewegungAuswahlBisPanel erzeugt");
		}
		return BewegungAuswahlBisPanel;
	}

	JSlider getBewegungAuswahlBisSlider() {
		if (BewegungAuswahlBisSlider == null) {
			// The slider's lower bound is one above the current "from" value, so "to" is always
			// greater than "from" when the slider is created. The bounds are fixed here and are
			// not recomputed when "from" changes later.
			BewegungAuswahlBisSlider = FGUI.makeJSlider(getBewegungAuswahlVon() + 1, getAnzahlBewegungen(), getBewegungAuswahlBis(), Texte.get("Auswahl_Bewegung_bis"), new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					// The listener reacts only when one of the two sliders has focus or a
					// selection change is pending, so setting values from code does not reload the
					// control file again.
					if (getBewegungAuswahlBisSlider().hasFocus() || getBewegungAuswahlVonSlider().hasFocus() || isBewegungenAusgewaehltPending()) {
						getBewegungAuswahlBisLabel().setText(" [" + getBewegungAuswahlBisSlider().getValue() + "]");
						setBewegungAuswahlBis(getBewegungAuswahlBisSlider().getValue());
						// The check box text shows the span as "to" minus "from". For example,
						// from 3 to 10 gives 7 movements.
						getBewegungenAuswahlFesteAnzahlCheckBox().setText(getBewegungenAuswahlFesteAnzahlCheckBoxText() + " - " + Texte.get("Anzahl_Bewegungen") + ": " + (getBewegungAuswahlBis() - getBewegungAuswahlVon()));
						// The control file is reloaded on every accepted change, so the steps
						// shown follow the new range at once.
						reloadSteuerdatei();
					}
				}
			}, getBewegungAuswahlBisLabel(), getBewegungAuswahlBisPanel(), isPanelsMitBorder(), 1.65);
			// The slider can be moved only while a movement range is selected and the count is not
			// fixed.
			BewegungAuswahlBisSlider.setEnabled(isBewegungenAusgewaehlt() && !isBewegungenAuswahlFesteAnzahl());
			traceGUICreation("GG GUI-Element BewegungAuswahlBisSlider erzeugt");
		}
		return BewegungAuswahlBisSlider;
	}

	int getBewegungAuswahlVon() {
		return BewegungAuswahlVon;
	}

	JLabel getBewegungAuswahlVonLabel() {
		if (BewegungAuswahlVonLabel == null) {
			BewegungAuswahlVonLabel = new JLabel();
			traceGUICreation("GG GUI-Element BewegungAuswahlVonLabel erzeugt");
		}
		return BewegungAuswahlVonLabel;
	}

	private JPanel getBewegungAuswahlVonPanel() {
		if (BewegungAuswahlVonPanel == null) {
			BewegungAuswahlVonPanel = FGUI.makeJPanel(isPanelsMitBorder());
			// As with the "to" panel, the matching slider is created together with its panel.
			getBewegungAuswahlVonSlider();
			traceGUICreation("GG GUI-Element BewegungAuswahlVonPanel erzeugt");
		}
		return BewegungAuswahlVonPanel;
	}


	JSlider getBewegungAuswahlVonSlider() {
		if(BewegungAuswahlVonSlider == null) {

			BewegungAuswahlVonSlider = FGUI.makeJSlider(0, getAnzahlBewegungen(), getBewegungAuswahlVon(), Texte.get("Auswahl_Bewegung_ab"),
					new ChangeListener() { // $codepro.audit.disable JavadocExports

						@Override
						public void stateChanged(final ChangeEvent lce)		{
							// The listener only reacts to user dragging (slider has focus) or to a
							// pending selection switch-on; programmatic setValue calls elsewhere
							// therefore do not feed back into the range or reload the control
							// file.
							if(getBewegungAuswahlVonSlider().hasFocus() || isBewegungenAusgewaehltPending()) {
								getBewegungAuswahlVonLabel().setText("" + " [" + getBewegungAuswahlVonSlider().getValue() + "]");
								setBewegungAuswahlVon(getBewegungAuswahlVonSlider().getValue());
								// The upper slider is kept at least one above the lower bound, so
								// the selected range always holds at least one movement.
								getBewegungAuswahlBisSlider().setMinimum(getBewegungAuswahlVon() + 1);
								// With a fixed count, moving the lower bound drags the upper bound
								// along by the stored count; e.g. from 3 with count 5 the upper
								// bound becomes 8.
								if(isBewegungenAuswahlFesteAnzahl() && (getBewegungAuswahlVon() + getBewegungenAuswahlAnzahl()) != getBewegungAuswahlBis()) {
									getBewegungAuswahlBisSlider().setValue(getBewegungAuswahlVon() + getBewegungenAuswahlAnzahl());
								} else {
									// Only in the free case, or when the upper bound already
									// matches, is the count shown in the checkbox text recomputed
									// from the current bounds.
									getBewegungenAuswahlFesteAnzahlCheckBox().setText(
											getBewegungenAuswahlFesteAnzahlCheckBoxText() + " - " + Texte.get("Anzahl_Bewegungen") + ": "
													+ (getBewegungAuswahlBis() - getBewegungAuswahlVon()));
								}
								reloadSteuerdatei();
							}
						}
					}, getBewegungAuswahlVonLabel(), getBewegungAuswahlVonPanel(), isPanelsMitBorder(), 1.65);
			BewegungAuswahlVonSlider.setEnabled(isBewegungenAusgewaehlt());
			traceGUICreation("GG GUI-Element BewegungAuswahlVonSlider erzeugt");
		}
		return BewegungAuswahlVonSlider;
	}

	JToggleButton getBewegungenAusgewaehltCheckBox() {
		if(BewegungenAusgewaehltCheckBox == null) {
			BewegungenAusgewaehltCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getBewegungenAusgewaehltMenuItem());
			traceGUICreation("GG GUI-Element BewegungenAusgewaehltCheckBox erzeugt");
		}
		return BewegungenAusgewaehltCheckBox;
	}

	JMenuItem getBewegungenAusgewaehltMenuItem() {
		if(BewegungenAusgewaehltMenuItem == null) {
			BewegungenAusgewaehltMenuItem =
					FGUI.makeJMenuItem(Texte.get("Bewegungen_auswaehlen"), FGUI.makeImageIcon("KeineAuswahl.gif"), FGUI.makeImageIcon("Auswahl.gif"),
							new ActionListener() { // $codepro.audit.disable JavadocExports

								@Override
								public void actionPerformed(final ActionEvent lae)		{
									// When the checkbox twin exists, menu item and checkbox share
									// one state through handleCombinedAbstractButtons; otherwise
									// the menu item toggles alone and swaps its own icon.
									if(existsBewegungenAusgewaehltCheckBox()) {
										setBewegungenAusgewaehlt(handleCombinedAbstractButtons(getBewegungenAusgewaehltMenuItem(),
												getBewegungenAusgewaehltCheckBox(), lae));
										if(isBewegungenAusgewaehlt()) {
											// Marks the selection as pending so the lower slider's
											// listener accepts the next change even without focus.
											setBewegungenAusgewaehltPending(true);
										}
									} else {
										setBewegungenAusgewaehlt(!isBewegungenAusgewaehlt());
										FGUI.changeIcon(getBewegungenAusgewaehltMenuItem(), isBewegungenAusgewaehlt());
									}
									// The item stays enabled while a selection is active or the
									// properties mode is on, so it can still be switched back off.
									BewegungenAusgewaehltMenuItem.setEnabled(isBewegungenAusgewaehlt() || is_EigenschaftenAktiv());
									getBewegungenAuswahlFesteAnzahlCheckBox().setEnabled(isBewegungenAusgewaehlt());
									reloadSteuerdatei();
								}
							}, isBewegungenAusgewaehlt());
			traceGUICreation("GG GUI-Element BewegungenAusgewaehltMenuItem erzeugt");
		}
		return BewegungenAusgewaehltMenuItem;
	}

	int getBewegungenAuswahlAnzahl() {
		return BewegungenAuswahlAnzahl;
	}

	JToggleButton getBewegungenAuswahlFesteAnzahlCheckBox() {
		if(BewegungenAuswahlFesteAnzahlCheckBox == null) {
			BewegungenAuswahlFesteAnzahlCheckBox = FGUI.makeJCheckBox(getBewegungenAuswahlFesteAnzahlCheckBoxText(), new ActionListener() {

				@Override
				public void actionPerformed(final ActionEvent lae)		{
					// Switching the fixed count captures the current span of the two sliders as
					// the count; the upper slider is disabled while the count is fixed, since it
					// is then driven by the lower slider.
					setBewegungenAuswahlFesteAnzahl(getBewegungenAuswahlFesteAnzahlCheckBox().isSelected());
					getBewegungAuswahlBisSlider().setEnabled(!isBewegungenAuswahlFesteAnzahl());
					setBewegungenAuswahlAnzahl(getBewegungAuswahlBis() - getBewegungAuswahlVon());
				}
			}, isBewegungenAuswahlFesteAnzahl());
			BewegungenAuswahlFesteAnzahlCheckBox.setEnabled(isBewegungenAusgewaehlt());
			traceGUICreation("GG GUI-Element BewegungenAuswahlFesteAnzahlCheckBox erzeugt");
		}
		return BewegungenAuswahlFesteAnzahlCheckBox;
	}

	JToggleButton getBewegungNrMerkenCheckBox() {
		if(BewegungNrMerkenCheckBox == null) {
			BewegungNrMerkenCheckBox =
					FGUI.makeJCheckBox(Texte.get("Nummer_der_Bewegung_merken"), getMerkenIcon(), getNichtMerkenIcon(), new ActionListener() {

						@Override
						public void actionPerformed(final ActionEvent e) 		{
							// Stores the selection state, so a selected checkbox means the number
							// is remembered.
							setBewegungNrMerken(getBewegungNrMerkenCheckBox().isSelected());
						}
					}, isBewegungNrMerken());
			traceGUICreation("GG GUI-Element BewegungNrMerkenCheckBox erzeugt");
		}
		return BewegungNrMerkenCheckBox;
	}

	private JButton getBilderFuerBildschirmshowButton() {
		if(BilderFuerBildschirmshowButton == null) {
			BilderFuerBildschirmshowButton =
					FGUI.makeJButton(FGUI.makeImageIcon("Fit.gif"), "", new ActionListener() {

						@Override
						public void actionPerformed(final ActionEvent e) 		{
							saveFenstergroesse();
							// Resizes the drawing area to the height used for screen show images
							// before repainting; the current window size is saved first.
							getSplitpane().setDividerLocation(getHoeheBilderFuerBildschirmshow());
							zeichnen.repaint();
						}
					});
			updateBilderFuerBildschirmshowButtonText();
			traceGUICreation("GG GUI-Element BilderFuerBildschirmshowButton erzeugt");
		}
		return BilderFuerBildschirmshowButton;
	}

	// BilderProSekunde <--

	int getBilderProSekunde() 		{
		return BilderProSekunde;
	}

	JLabel getBilderProSekundeLabel() 		{
		if(BilderProSekundeLabel == null) {
			BilderProSekundeLabel = new JLabel();
			traceGUICreation("GG GUI-Element BilderProSekundeLabel erzeugt");
		}
		return BilderProSekundeLabel;
	}

	private JPanel getBilderProSekundePanel() 		{
		if(BilderProSekundePanel == null) {
			BilderProSekundePanel = FGUI.makeJPanel(isPanelsMitBorder());
			// der Slider wird beim Erzeugen in dieses Panel eingefuegt
			getBilderProSekundeSlider();
			traceGUICreation("GG GUI-Element BilderProSekundePanel erzeugt");
		}
		return BilderProSekundePanel;
	}

	JSlider getBilderProSekundeSlider() 		{
		if(BilderProSekundeSlider == null) {
			// Frames per second are limited to the range 5 to 50 by the slider; the default field
			// value of 25 lies inside it.
			BilderProSekundeSlider = FGUI.makeJSlider(5, 50, getBilderProSekunde(), Texte.get("Bilder_pro_Sekunde"),
					new ChangeListener() {

						@Override
						public void stateChanged(final ChangeEvent e) 		{
							setBilderProSekunde(getBilderProSekundeSlider().getValue());
							getBilderProSekundeLabel().setText(" [" + HyongPlayer.this.getBilderProSekunde() + "]");
						}
					}, getBilderProSekundeLabel(), getBilderProSekundePanel(), isPanelsMitBorder());
			// Depends on the slider field already being set, so it runs after construction and not
			// inside the factory call.
			enableDisableBilderProSekundeSlider();
			traceGUICreation("GG GUI-Element BilderProSekundeSlider erzeugt");
		}
		return BilderProSekundeSlider;
	}

	// BilderProSekunde >--


	// Erzeugen BildTyp <--

	String getBildTyp() 		{
		return BildTyp;
	}

	/**
	 * @see #getBildTypPanel()
	 */
	FJComboBox getBildTypComboBox() 		{ // $codepro.audit.disable methodSize
		if(BildTypComboBox == null) {
			BildTypComboBox = FGUI.instance().makeFJComboBox(Futi.getClassName(this) + ".BildTyp", "", new ActionListener() {

				@Override
				public void actionPerformed(final ActionEvent e) 		{
					// The old type is kept so the save menu text can swap the old suffix for the
					// new one; this relies on the old suffix appearing literally in the text.
					final String BildTypAlt = getBildTyp();
					setBildTyp((String) getBildTypComboBox().getSelectedItem());
					// Adds the chosen type to the list again so the combo box can remember it
					// under its stored key.
					getBildTypComboBox().addStringItem("" + getBildTyp(), false);
					getSpeichernBildMenuItem().setText(getSpeichernBildMenuItem().getText().replace(BildTypAlt, getBildTyp()));
				}

			});
			// The stored selection is read before the writer suffixes are added, then added once
			// more so it remains the current item after the list is filled.
			final String selectedItem = (String) BildTypComboBox.getSelectedItem();
			BildTypComboBox.addStringItem(ImageIO.getWriterFileSuffixes(), false, true);
			BildTypComboBox.addStringItem(selectedItem, false, true);
			// The type field is only replaced when the combo box yields a current item; otherwise
			// "png" stays in effect.
			if(BildTypComboBox.getCurrentItem() != null) {
				setBildTyp(BildTypComboBox.getCurrentItem());
			}
			// Editing is switched off so only suffixes known to ImageIO, or the remembered one,
			// can be chosen.
			BildTypComboBox.setEditable(false);

			traceGUICreation("GG GUI-Element BildTypComboBox erzeugt");
		}
		return BildTypComboBox;
	}

	private JLabel getBildTypLabel() 		{ // $codepro.audit.disable accessorCanBeStatic
		if(BildTypLabel == null) {
			BildTypLabel = new JLabel(Texte.get("Bildtyp_fuer_Ausgabe"));
			traceGUICreation("GG GUI-Element BildTypLabel erzeugt");
		}
		return BildTypLabel;
	}


	private JPanel getBildTypPanel() 		{ // $codepro.audit.disable accessorCanBeStatic
		if(BildTypPanel == null) {
			BildTypPanel = FGUI.makeJPanel(isPanelsMitBorder());
			BildTypPanel.add(getBildTypLabel());
			BildTypPanel.add(getBildTypComboBox());
			traceGUICreation("GG GUI-Element BildTypPanel erzeugt");
		}
		return BildTypPanel;
	}


	// Erzeugen BildTyp >--

	JToggleButton getCheckBoxAlsToggleButtonCheckBox() 		{ // $codepro.audit.disable methodSize
		if(CheckBoxAlsToggleButtonCheckBox == null) {

			CheckBoxAlsToggleButtonCheckBox = FGUI.makeJCheckBox(Texte.get("CheckBoxen_als_ToggleButton_darstellen"), new ActionListener() {

				@Override
				public void actionPerformed(final ActionEvent e) 		{
					setCheckBoxAlsToggleButton(getCheckBoxAlsToggleButtonCheckBox().isSelected());
				}
			}, isCheckBoxAlsToggleButton());

			traceGUICreation("GG GUI-Element CheckBoxAlsToggleButtonCheckBox erzeugt");
		}
		return CheckBoxAlsToggleButtonCheckBox;
	}

	private JMenuItem getClearOutputMenuItem() {
		if(ClearOutputMenuItem == null) {
			ClearOutputMenuItem = FGUI.makeJMenuItem(Texte.get("Output_loeschen"), FGUI.makeImageIcon("Clear.gif"), 'R', new ActionListener() {

				@Override
				public void actionPerformed(final ActionEvent e) 		{
					get_TextArea().setText("");
				}
			});
			traceGUICreation("GG GUI-Element ClearOutputMenuItem erzeugt");
		}
		return ClearOutputMenuItem;
	}

	private JMenuItem getCopyBeschreibungMenuItem() {
		if(CopyBeschreibungMenuItem == null) {
			CopyBeschreibungMenuItem = FGUI.makeJMenuItem(Texte.get("Beschreibung_in_Zwischenablage_kopieren"), getCopyOutputIcon(), 'B', new ActionListener() {

				@Override
				public void actionPerformed(final ActionEvent e) 		{
					// The description lines are joined with the platform line separator before
					// copying.
					Futi.instance().copyToClipboard(FString.zusammenfuegenStringArray(getBeschreibung(), System.getProperty("line.separator")));
					if(isDateiInStandardApplikationOeffnen()) {
						try {
							// The short name of the step sequence goes into the temp file prefix
							// so the opened file is recognisable; the file is then opened in the
							// default application for .txt.
							final File temp = File.createTempFile("HyongPlayer-" + getNameKurzSchrittfolge() + ".", ".txt");
							final FFile tempdata = new FFile(temp.toURI());
							tempdata.StringToInhalt(FString.zusammenfuegenStringArray(getBeschreibung(), System.getProperty("line.separator")));
							Desktop.getDesktop().open(tempdata);
						} catch (final IOException ie) {
							// zur Zeit wird keine Exception gemeldet 
						}
					}
				}
			});
			traceGUICreation("GG GUI-Element CopyBeschreibungMenuItem erzeugt");
		}
		return CopyBeschreibungMenuItem;
	}

	@SuppressWarnings("boxing")
	JMenuItem getCopyBildMenuItem() {
		if(CopyBildMenuItem == null) {
			CopyBildMenuItem =
					FGUI.makeJMenuItem(Texte.get("Zeichnung_als_Bild_in_Zwischenablage_kopieren"), FGUI.makeImageIcon("CopyBild.gif"), new ActionListener() {

						@Override
						public void actionPerformed(final ActionEvent e) 		{
							// Only the current picture is produced for the clipboard; the HTML,
							// playlist and screen show outputs are switched off first, because
							// saveGraphics2D reads these flags.
							setErzeugeBildAktuell(true);
							setErzeugeBildHTMLmitDetails(false);
							setErzeugeBildPlayliste(false);
							setErzeugeBilderFuerBildschirmshow(false);
							zeichnen.saveGraphics2D(true);
						}
					});
			traceGUICreation("GG GUI-Element CopyBildMenuItem erzeugt");
		}
		return CopyBildMenuItem;
	}

	private ImageIcon getCopyOutputIcon() {
		// One icon instance is shared by the copy output and copy description menu items.
		if(CopyIcon == null) {
			CopyIcon = FGUI.makeImageIcon("Copy.gif");
			traceGUICreation("GG GUI-Element CopyIcon erzeugt");
		}
		return CopyIcon;
	}

	private JMenuItem getCopyOutputMenuItem() {
		if(CopyOutputMenuItem == null) {
			CopyOutputMenuItem = FGUI.makeJMenuItem(Texte.get("Output_in_Zwischenablage_kopieren"), getCopyOutputIcon(), 'K', new ActionListener() {

				@Override
				public void actionPerformed(final ActionEvent e) 		{
					Futi.instance().copyToClipboard(get_TextArea().getText());
					if(isDateiInStandardApplikationOeffnen()) {
						try {
							final File temp = File.createTempFile("HyongPlayer-" + getNameKurzSchrittfolge() + ".", ".txt");
							final FFile tempdata = new FFile(temp.toURI());
							tempdata.StringToInhalt(get_TextArea().getText());
							Desktop.getDesktop().open(tempdata);
						} catch (final IOException ie) {
							// zur Zeit wird keine Exception gemeldet
						}
					}
				}
			});
			traceGUICreation("GG GUI-Element CopyMenuItem erzeugt");
		}
		return CopyOutputMenuItem;
	}


  private JMenuItem getCopySteuerdateiMenuItem() {
    if (CopySteuerdateiMenuItem == null) {
      CopySteuerdateiMenuItem = FGUI.makeJMenuItem(Texte.get("Parameterdatei_in_Zwischenablage_kopieren"), getCopyOutputIcon(), 'S', new ActionListener() { public void actionPerformed(ActionEvent e) {
        Schritt schritt = new Schritt();
        ArrayList<String> ausgabe = new ArrayList<String>();
        ausgabe.add(FString.zusammenfuegenStringArray(Ueberschrift.getTitelAlle(), getTrennzeichen()));
        // Internal steps and file steps use different field separators. The table is split with
        // the matching one, and each step is written back with the standard separator.
        for (String[] zeile : FString.convertStringArrayToTabelle(getSteuerdatei(), getTrennzeichen(isNutzeEingebauteSchritte()), getTrennzeichen(true))) {
          schritt.setValue(zeile);
          ausgabe.add(FString.zusammenfuegenStringArray(schritt.toStringArray(false),getTrennzeichen()));
        }
        ausgabe.add(new StringBuilder("Name").append(getTrennzeichen()).append(getNameSchrittfolge()).toString());
        // Optional header lines are written only when they hold a value, so that reading the text
        // back yields the same metadata.
        if (zeichnen.UebersichtsbildTyp.length() > 0) ausgabe.add(new StringBuilder(String.valueOf(zeichnen.UebersichtsbildTyp)).append(getTrennzeichen()).append(zeichnen.UebersichtsbildName).toString());
        if (zeichnen.Ersteller.length() > 0) ausgabe.add(new StringBuilder(String.valueOf(Texte.get("Ersteller"))).append(getTrennzeichen()).append(zeichnen.Ersteller).toString());
        if (zeichnen.QSDurch.length() > 0) ausgabe.add(new StringBuilder(String.valueOf(Texte.get("QSDurch"))).append(getTrennzeichen()).append(Texte.get(zeichnen.QSDurch)).toString());
        if (zeichnen.LetzterUpdate != null && zeichnen.LetzterUpdate.length() > 0) ausgabe.add(new StringBuilder(String.valueOf(Texte.get("Letzte_Aenderung_am"))).append(": ").append(zeichnen.LetzterUpdate).toString());
        if (zeichnen.Gespeichert != null && zeichnen.Gespeichert.length() > 0) ausgabe.add(new StringBuilder(String.valueOf(Texte.get("Letzte_Speicherung_am"))).append(": ").append(zeichnen.Gespeichert).toString());
        for (String zeile : zeichnen.Beschreibung) ausgabe.add(new StringBuilder("Rem").append(getTrennzeichen()).append(zeile).toString());

        // The same text goes to the clipboard and, when requested, to a temporary file. An
        // IOException while creating or opening that file is ignored; the clipboard copy has
        // already happened.
        Futi.instance().copyToClipboard(FString.zusammenfuegenStringArray(FString.arrayListToStringArray(ausgabe), System.getProperty("line.separator")));
        if (isDateiInStandardApplikationOeffnen()) {
          try {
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
      DateiComboBox = FGUI.instance().makeFJComboBoxStoreBlankLine(new StringBuilder(String.valueOf(Futi.getClassName(this))).append(".Datei").toString(), "", new ActionListener() { private String LetzterEintrag = "";
      public void actionPerformed(ActionEvent e) {
        String Eintrag = (String) getDateiComboBox().getSelectedItem();
        if (Eintrag != null) {
          Eintrag = Eintrag.trim();
          // An empty entry is stored as a blank line instead of being checked as a file name.
          if (Eintrag.length() == 0) {
            getDateiComboBox().addStringItem("", true);
          } else if (Eintrag.compareTo(LetzterEintrag) != 0) {
            String Ergebnis = "";
            Ergebnis = FDatei.checkDatei(Eintrag,'D','R',Texte.get("externe_Schrittfolge"));
            if (Ergebnis.length() > 0) {
              // A file is kept in the history only when it yields at least one movement line.
              // Otherwise a message reports the separator that was used, since a wrong separator
              // is the usual reason no steps are found.
              if (hatBewegungen(new FFile(Ergebnis).inhaltToStringArray())) {
                getDateiComboBox().addStringItem(Ergebnis, true);
                LetzterEintrag = Eintrag;
              } else {
                FProt.instance().prot(new StringBuilder(String.valueOf(Texte.get("Datei_externe_Schrittfolge"))).append(" >").append(Eintrag).append("< ").append(Texte.get("enthaelt_keine_gueltigen_Schritte")).append(" (").append(Texte.get("Trennzeichen")).append(" >").append(getTrennzeichenString()).append("<)").toString());
              }
            } else {
              // A name that fails the file check is removed from the list and the selection is set
              // to a blank entry.
              getDateiComboBox().removeItem(Eintrag);
              getDateiComboBox().addStringItem("", true);
            }
          }
        }
        if (getDateiComboBox().getSelectedIndex() >= 0) setDatei((String) getDateiComboBox().getSelectedItem());
      }});
      // Applies the remembered entry once, when the box is created, so a file from the last
      // session is active without a user action.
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
      DateiPanel.add(FGUI.makeJButton("Reset",new ActionListener() { public void actionPerformed(ActionEvent e) { getDateiComboBox().resetHistory(); } }));
      traceGUICreation("GG GUI-Element DateiPanel erzeugt");
    }
    return DateiPanel;
  }


  /**
   * Parses the step lines and returns the movement lines to draw. Side effects come first: the
   * overview image, creator, QS and update fields of zeichnen are reset, so values from a
   * previously loaded sequence never leak into this one. Only header lines present in this input
   * set them again.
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
    zeichnen.Uebersichtsbild = FGUI.makeImageIcon("leer.gif");
    zeichnen.UebersichtsbildTyp = "";
    zeichnen.UebersichtsbildName = "";
    zeichnen.Ersteller = "";
    zeichnen.QSDurch = "";
    zeichnen.LetzterUpdate = "";
    setSchrittfolgeHatAngreifer(false);

    {
      String NameKurzSchrittfolgeAlt = getNameKurzSchrittfolge();

      saveEinzelPosition();

      setNameKurzSchrittfolge(isNutzeEingebauteSchritte() ? getEingebauteSchritte() : FDatei.zerlegeDateinamen(getDatei())[1]);

      // Anzahl der Bewegungen ermitteln
      if (isBewegungenAusgewaehlt()) {
        anzahlBewegungen = 0;
        // The count line is matched by its key followed by three separators, so "AnzahlBewegungen"
        // is read from the fourth column. A line that fails to parse leaves the count at 0.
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
        // With fewer than two movements a range selection makes no sense, so the selection is
        // switched off. The checkbox is clicked when it exists so that its own listener and
        // display stay in step; otherwise only the flag is cleared.
        if (anzahlBewegungen < 2) {
          if (existsBewegungenAusgewaehltCheckBox()) {
            getBewegungenAusgewaehltCheckBox().doClick();
          } else {
            setBewegungenAusgewaehlt(false);
          }
        } else {
          // A range stored for this sequence is only restored when the sequence name changed or a
          // restore is still pending. Reloading the same sequence keeps the range the user set.
          if (NameKurzSchrittfolgeAlt.compareTo(getNameKurzSchrittfolge()) != 0 || isBewegungenAusgewaehltPending()) {
            setBewegungenAusgewaehltPending(false);
            pos = null;
            try {
              pos = getBewegungen().get(getNameKurzSchrittfolge());
            } catch (Exception ex) {};
            if (pos != null) {
              // The stored value has the form "von-bis", for example "3-7". It is used only when
              // von > 0 and bis > von; anything else, including a non-numeric part, leaves the
              // current range untouched.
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
                  // The upper bound may reach anzahlBewegungen + 1, one past the last movement.
                  // With 12 movements, von is clamped to 0..12 and bis to 1..13.
                  setBewegungAuswahlBis(FMath.checkRange(bis, 1, anzahlBewegungen + 1));
                  ausHashMap = true;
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
          // The current range is clamped again even when nothing was restored, because the new
          // sequence may have fewer movements than the previous one.
          if (is_EigenschaftenAktiv()) {
            setBewegungAuswahlVon(FMath.checkRange(getBewegungAuswahlVon(), 0, anzahlBewegungen));
            setBewegungAuswahlBis(FMath.checkRange(getBewegungAuswahlBis(), 1, anzahlBewegungen + 1));
            if (existsBewegungAuswahlVonSlider()) {
              getBewegungAuswahlVonSlider().setMaximum(anzahlBewegungen);
              getBewegungAuswahlVonSlider().setValue(getBewegungAuswahlVon());
              // The tick spacing equals the maximum, so only the end labels are shown. For
              // example, 12 movements give labels at 0 and 12.
              getBewegungAuswahlVonSlider().setMajorTickSpacing(anzahlBewegungen);
              getBewegungAuswahlVonSlider().setLabelTable(getBewegungAuswahlVonSlider().createStandardLabels(getBewegungAuswahlVonSlider().getMajorTickSpacing()));
            }
            if (existsBewegungAuswahlBisSlider()) {
              getBewegungAuswahlBisSlider().setMaximum(anzahlBewegungen + 1);
              getBewegungAuswahlBisSlider().setValue(getBewegungAuswahlBis());
              // Math.max keeps the spacing at least 1, since a zero spacing would yield no labels
              // when the maximum equals the slider's minimum.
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
        // Internal lines and file lines may use different separators, so intern selects the
        // separator used for splitting.
        spalten = element.split(getTrennzeichen(intern));
        if (spalten.length > 0) {
          schritt.setValue(spalten);
          // A step number of 0 or more marks a movement line. Negative numbers mark header lines
          // such as REM, NAME or IMAGE, whose value is always read from the fourth column.
          if (schritt.Nr >= 0) {
            // Within a selection the range is inclusive at both ends. Attacker steps (AngreiferNr
            // > 0) are only added when attackers are shown, but they still mark the sequence as
            // having attackers.
            if (!isBewegungenAusgewaehlt() || (isBewegungenAusgewaehlt() && schritt.Nr >= getBewegungAuswahlVon() && schritt.Nr <= getBewegungAuswahlBis())) {
              if (schritt.AngreiferNr == 0 || isAngreiferAnzeigen()) bewegung.add(element);
              if (!isSchrittfolgeHatAngreifer() && schritt.AngreiferNr > 0) setSchrittfolgeHatAngreifer(true);
            }
          } else {
            // German descriptions come from REM lines and English ones from REME lines, so each
            // language sees only its own text. A REM line with fewer than four columns still adds
            // an empty line, which keeps the blank lines of the description.
            if (!Texte.isEnglish() && spalten[0].compareToIgnoreCase("REM") == 0) {
              if (spalten.length > 3) beschreibung.add(spalten[3].trim());
              else beschreibung.add("");
            } else if (Texte.isEnglish() && spalten[0].compareToIgnoreCase("REME") == 0) {
              if (spalten.length > 3) beschreibung.add(spalten[3].trim());
              else beschreibung.add("");
            } else if (spalten[0].compareToIgnoreCase("NAME") == 0) {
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
                  // A width of 0 or less means the image did not load. In that case the blank
                  // placeholder set at the start stays in place, and the type and name stay empty.
                  Image image = FGUI.makeImageIcon(new StringBuilder(String.valueOf(getClass().getSimpleName())).append(".").append(spalten[3].trim()).toString()).getImage();
                  if (image.getWidth(this) > 0) {
                    zeichnen.Uebersichtsbild = FGUI.makeImageIcon(new StringBuilder(String.valueOf(getClass().getSimpleName())).append(".").append(spalten[3].trim()).toString());
                    zeichnen.UebersichtsbildTyp = "Image";
                    zeichnen.UebersichtsbildName = spalten[3].trim();
                  }
                } catch (Exception e) {
                  zeichnen.UebersichtsbildTyp = "";
                  zeichnen.UebersichtsbildName = "";
                }
              }
            } else if (spalten[0].compareToIgnoreCase("IMAGEEXTERN") == 0) {
              if (spalten.length > 3) {
                try {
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
      // Rebuilds the properties view when a selection is active but a slider is missing, so that
      // both sliders exist for the new range.
      if (is_EigenschaftenAktiv() && isBewegungenAusgewaehlt() && (!existsBewegungAuswahlVonSlider() || !existsBewegungAuswahlBisSlider())) changeEigenschaften();
      // The medium name carries the range in brackets, for example "Name[3-7]". The full name adds
      // the NAME suffix and a spelled-out range.
      setNameMittelSchrittfolge(new StringBuilder(String.valueOf(getNameKurzSchrittfolge())).append(isBewegungenAusgewaehlt() ? new StringBuilder("[").append(getBewegungAuswahlVon()).append("-").append(getBewegungAuswahlBis()).append("]").toString() : "").toString());
      setNameSchrittfolge(new StringBuilder(String.valueOf(getNameKurzSchrittfolge())).append(zusatz).append(isBewegungenAusgewaehlt() ? new StringBuilder(" - ").append(Texte.get("Bewegung")).append(" ").append(getBewegungAuswahlVon()).append(" ").append(Texte.get("bis")).append(" ").append(getBewegungAuswahlBis()).toString() : "").toString());

      setTitel(new StringBuilder(String.valueOf(getTitel())).append(" - ").append(getNameSchrittfolge()).toString());
    }

    // Runs after the name and range are set, so the saved movement state belongs to the newly
    // loaded sequence.
    saveEinzelBewegung("9");

    return FString.arrayListToStringArray(bewegung);
  }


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
        // When the matching toolbar checkbox exists, both buttons are kept in step through the
        // shared handler. Otherwise the flag is taken from the menu item and the display is
        // repainted directly.
        if (existsDauerLinksZeigenCheckBox()) setDauerLinksZeigen(handleCombinedAbstractButtons(getDauerLinksZeigenCheckBoxMenuItem(),getDauerLinksZeigenCheckBox(), e));
        else { setDauerLinksZeigen(getDauerLinksZeigenCheckBoxMenuItem().isSelected()); zeichnen.repaint(); }
      }}, isDauerLinksZeigen());
      traceGUICreation("GG GUI-Element DauerLinksZeigenCheckBoxMenuItem erzeugt");
    }
    return DauerLinksZeigenCheckBoxMenuItem;
  }


	/**
	 * The check box is a copy of the menu item and shares its text and state; it is created on
	 * first use only.
	 */
	JToggleButton getDauerNichtAnzeigenCheckBox() {
		if (DauerNichtAnzeigenCheckBox == null) {
			DauerNichtAnzeigenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getDauerNichtAnzeigenCheckBoxMenuItem());
			traceGUICreation("GG GUI-Element DauerNichtAnzeigenCheckBox erzeugt");
		}
		return DauerNichtAnzeigenCheckBox;
	}

/**
 * This method initializes DauerNichtAnzeigenCheckBoxMenuItem	
 * 	
 * @return javax.swing.JCheckBoxMenuItem	
 */
	JCheckBoxMenuItem getDauerNichtAnzeigenCheckBoxMenuItem() {
		if (DauerNichtAnzeigenCheckBoxMenuItem == null) {
			DauerNichtAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(Texte.get("Dauer_nicht_anzeigen"), new ActionListener() {
				@Override
				public void actionPerformed(final ActionEvent e) {
					// If the tool bar copy exists, both buttons are kept in the same state;
					// otherwise only the menu item holds the state and the drawing is repainted
					// here.
					if (existsDauerNichtAnzeigenCheckBox())
						setDauerNichtAnzeigen(handleCombinedAbstractButtons(getDauerNichtAnzeigenCheckBoxMenuItem(), getDauerNichtAnzeigenCheckBox(), e));
					else {
						setDauerNichtAnzeigen(getDauerNichtAnzeigenCheckBoxMenuItem().isSelected());
						zeichnen.repaint();
					}
				}
			}, isDauerNichtAnzeigen());
			traceGUICreation("GG GUI-Element DauerNichtAnzeigenCheckBoxMenuItem erzeugt");
		}
		return DauerNichtAnzeigenCheckBoxMenuItem;
	}

	/**
	 * Created as a copy of the menu item, like the other paired check boxes.
	 */
	JToggleButton getDauerNichtVerwendenCheckBox() {
		if (DauerNichtVerwendenCheckBox == null) {
			DauerNichtVerwendenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getDauerNichtVerwendenCheckBoxMenuItem());
			traceGUICreation("GG GUI-Element DauerNichtVerwendenCheckBox erzeugt");
		}
		return DauerNichtVerwendenCheckBox;
	}

	JCheckBoxMenuItem getDauerNichtVerwendenCheckBoxMenuItem() {
		if (DauerNichtVerwendenCheckBoxMenuItem == null) {
			DauerNichtVerwendenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(Texte.get("Dauer_aus_Parameterdatei_nicht_verwenden"), new ActionListener() {
				@Override
				public void actionPerformed(final ActionEvent e) {
					// Same pairing as for the display option: the tool bar copy, if present, is
					// synchronised with the menu item.
					if (existsDauerNichtVerwendenCheckBox())
						setDauerNichtVerwenden(handleCombinedAbstractButtons(getDauerNichtVerwendenCheckBoxMenuItem(), getDauerNichtVerwendenCheckBox(), e));
					else setDauerNichtVerwenden(getDauerNichtVerwendenCheckBoxMenuItem().isSelected());
				}
			}, isDauerNichtVerwenden());
			traceGUICreation("GG GUI-Element DauerNichtVerwendenCheckBoxMenuItem erzeugt");
		}
		return DauerNichtVerwendenCheckBoxMenuItem;
	}

	int getDrehenRichtung() {
		return DrehenRichtung;
	}

	private DrehenRichtungAnzahlAL getDrehenRichtungAnzahlAL() {
		if (DrehenRichtungAnzahlAL == null) {
			DrehenRichtungAnzahlAL = new DrehenRichtungAnzahlAL();
			traceGUICreation("GG GUI-Element DrehenRichtungAnzahlAL erzeugt");
		}
		return DrehenRichtungAnzahlAL;
	}

	FJComboBox getDrehenRichtungAnzahlComboBox() {
		if (DrehenRichtungAnzahlComboBox == null) {
			// Only the application has stored values; an applet always starts with no saved count.
			final String letzteDrehenRichtungAnzahl = is_Applikation() ? get_GespeicherteWerte().get("DrehenRichtungAnzahl") : null;
			// A saved value counts only if it is still one of the offered values; a stale entry
			// from an older values file is ignored.
			final boolean letzteDrehenRichtungAnzahlVorhanden = letzteDrehenRichtungAnzahl == null ? false : FString.hasEntry(getDrehenRichtungAnzahlAL().Werte, letzteDrehenRichtungAnzahl, false);
			DrehenRichtungAnzahlComboBox = FGUI.instance().makeFJComboBox(Futi.getClassName(this) + ".getDrehenRichtungAnzahlComboBox", letzteDrehenRichtungAnzahlVorhanden ? letzteDrehenRichtungAnzahl : "", getDrehenRichtungAnzahlAL(), false);
			DrehenRichtungAnzahlComboBox.setEditable(false);
			DrehenRichtungAnzahlComboBox.setToolTipText(Texte.get("Anzahl_Moeglichkeiten_fuer_Drehwinkel"));
			DrehenRichtungAnzahlComboBox.addStringItem(getDrehenRichtungAnzahlAL().Werte, true, false);
			// The grid is checked against the item actually selected after the list is filled, so
			// the slider ticks match the box even when no saved value was found.
			getDrehenRichtungAnzahlAL().checkGrid((String)DrehenRichtungAnzahlComboBox.getSelectedItem());
			// A saved count that is missing, or no longer among the offered values, falls back to
			// the listener's default value instead of the empty start text.
			if (!letzteDrehenRichtungAnzahlVorhanden)
				getDrehenRichtungAnzahlAL().setDefaultWert();
			traceGUICreation("GG GUI-Element DrehenRichtungAnzahlComboBox erzeugt");
		}
		return DrehenRichtungAnzahlComboBox;
	}

	JLabel getDrehenRichtungLabel() {
		if (DrehenRichtungLabel == null) {
			DrehenRichtungLabel = new JLabel();
			traceGUICreation("GG GUI-Element DrehenRichtungLabel erzeugt");
		}
		return DrehenRichtungLabel;
	}

	private JPanel getDrehenRichtungPanel() {
		if (DrehenRichtungPanel == null) {
			DrehenRichtungPanel = FGUI.makeJPanel(isPanelsMitBorder());
			// The slider adds itself to this panel when it is made, so it has to be created after
			// the panel field is set, or it would make the panel a second time.
			getDrehenRichtungSlider();		// the slider is built into this panel
			traceGUICreation("GG GUI-Element DrehenRichtungPanel erzeugt");
		}
		return DrehenRichtungPanel;
	}

	JSlider getDrehenRichtungSlider() {
		if (DrehenRichtungSlider == null) {
			DrehenRichtungSlider = FGUI.makeJSlider(0, 360, getDrehenRichtung(), Texte.get("Drehen"), new ChangeListener() {

				@Override
				public void stateChanged(final ChangeEvent e) {
					// The label shows the angle in degrees, from 0 to 360, e.g. " [90]".
					getDrehenRichtungLabel().setText(" [" + getDrehenRichtungSlider().getValue() + "]");
					// The direction is stored before prepareSteuerdatei runs, which reads it when
					// rebuilding the steps.
					setDrehenRichtung(getDrehenRichtungSlider().getValue());
					// Remembering the movement number is forced on while the control data is
					// rebuilt, so turning the view does not restart the form; the caller's setting
					// is restored afterwards.
					final boolean saveBewegungNrMerken = isBewegungNrMerken();
					setBewegungNrMerken(true);
					prepareSteuerdatei();
					setBewegungNrMerken(saveBewegungNrMerken);
					zeichnen.repaint();
				}
			}, getDrehenRichtungLabel(), getDrehenRichtungPanel(), isPanelsMitBorder());
			// With a spacing of 90 the labels fall on 0, 90, 180, 270 and 360.
			DrehenRichtungSlider.setMajorTickSpacing(90);
			// This may create the count combo box, whose own setup checks the grid again against
			// the slider already stored in the field.
			getDrehenRichtungAnzahlAL().checkGrid((String)getDrehenRichtungAnzahlComboBox().getSelectedItem());
			DrehenRichtungSlider.setLabelTable(DrehenRichtungSlider.createStandardLabels(DrehenRichtungSlider.getMajorTickSpacing()));
			traceGUICreation("GG GUI-Element DrehenRichtungSlider erzeugt");
		}
		return DrehenRichtungSlider;
	}

	String getEingebauteSchritte() {
		return EingebauteSchritte;
	}

	private String[] getEingebauteSchritteAlle() {
		return EingebauteSchritteAlle;
	}

	private String[] getEingebauteSchritteAuswahl() {
		return EingebauteSchritteAuswahl;
	}

	FJComboBox getEingebauteSchritteComboBox() {
		if (EingebauteSchritteComboBox == null) {
			// An applet never restores a saved step set; the application restores it only if the
			// name still appears in the built-in list.
			final String letzteEingebauteSchritte = is_Applikation() ? get_GespeicherteWerte().get("EingebauteSchritte") : null;
			final boolean letzteEingebauteSchritteVorhanden = letzteEingebauteSchritte == null ? false : FString.hasEntry(getEingebauteSchritteAlle(), letzteEingebauteSchritte, false);
			EingebauteSchritteComboBox = FGUI.instance().makeFJComboBox(Futi.getClassName(this) + ".getEingebauteSchritteComboBox", letzteEingebauteSchritteVorhanden ? letzteEingebauteSchritte : "", new ActionListener() {
				@Override
				public void actionPerformed(final ActionEvent e) {
					final String selItem = (String)getEingebauteSchritteComboBox().getSelectedItem();
					if (selItem != null) {
						setEingebauteSchritte(selItem);
						getEingebauteSchritteComboBox().addStringItem(selItem, true, true);
						// keep the tool bar combo box in step with this one
						if (existsEingebauteSchritteToolBarComboBox()) {
							getEingebauteSchritteToolBarComboBox().addStringItem(selItem, true, true);
							// Both boxes hold the same items in the same order, so the same index
							// selects the same step set.
							getEingebauteSchritteToolBarComboBox().setSelectedIndex(getEingebauteSchritteComboBox().getSelectedIndex());
						}
					}
				}
			}, false);
			EingebauteSchritteComboBox.setEditable(false);

			// Items are added before the selection is read, so the setEingebauteSchritte call
			// below sees the restored entry or the first one, never an empty box.
			EingebauteSchritteComboBox.addStringItem(getEingebauteSchritteAlle(), true, false);
			if (!isEingebauteSchritteLastUsedMerken())
				EingebauteSchritteComboBox.setReihenfolgeNichtPflegen(true);
			// The current step set is taken from the box rather than kept from the field
			// initializer, so a saved choice restored by the application replaces the default
			// first entry.
			setEingebauteSchritte((String)EingebauteSchritteComboBox.getSelectedItem());

			traceGUICreation("GG GUI-Element EingebauteSchritteComboBox erzeugt");
		}
		return EingebauteSchritteComboBox;
	}

	private JLabel getEingebauteSchritteLabel() {
		if (EingebauteSchritteLabel == null) {
			EingebauteSchritteLabel = new JLabel(Texte.get("Eingebaute_Schritte"));
			traceGUICreation("GG GUI-Element EingebauteSchritteLabel erzeugt");
		}
		return EingebauteSchritteLabel;
	}

	JToggleButton getEingebauteSchritteLastUsedMerkenCheckBox() {
		if (EingebauteSchritteLastUsedMerkenCheckBox == null) {
			EingebauteSchritteLastUsedMerkenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getEingebauteSchritteLastUsedMerkenMenuItem());
			traceGUICreation("GG GUI-Element EingebauteSchritteLastUsedMerkenCheckBox erzeugt");
		}
		return EingebauteSchritteLastUsedMerkenCheckBox;
	}

	JMenuItem getEingebauteSchritteLastUsedMerkenMenuItem() {
		if (EingebauteSchritteLastUsedMerkenMenuItem == null) {
			EingebauteSchritteLastUsedMerkenMenuItem = FGUI.makeJMenuItem(Texte.get("Letzte_Benutzung_der_Schritte_merken"), getMerkenIcon(), getNichtMerkenIcon(), new ActionListener() {
				@Override
				public void actionPerformed(final ActionEvent e) {
					if (existsEingebauteSchritteLastUsedMerkenCheckBox())
						setEingebauteSchritteLastUsedMerken(handleCombinedAbstractButtons(getEingebauteSchritteLastUsedMerkenMenuItem(), getEingebauteSchritteLastUsedMerkenCheckBox(), e));
					else {
						// Without the tool bar copy the flag is toggled directly and the menu icon
						// is switched to match it.
						setEingebauteSchritteLastUsedMerken(!isEingebauteSchritteLastUsedMerken());
						FGUI.changeIcon(getEingebauteSchritteLastUsedMerkenMenuItem(), isEingebauteSchritteLastUsedMerken());
					}
					// Both step combo boxes keep their order by last use only while remembering is
					// switched on; this builds the tool bar box if it does not yet exist.
					getEingebauteSchritteComboBox().setReihenfolgeNichtPflegen(!isEingebauteSchritteLastUsedMerken());
					getEingebauteSchritteToolBarComboBox().setReihenfolgeNichtPflegen(!isEingebauteSchritteLastUsedMerken());
				}
			}, isEingebauteSchritteLastUsedMerken());
			traceGUICreation("GG GUI-Element EingebauteSchritteLastUsedMerkenMenuItem erzeugt");
		}
		return EingebauteSchritteLastUsedMerkenMenuItem;
	}

	private JPanel getEingebauteSchrittePanel() {
		if (EingebauteSchrittePanel == null) {
			EingebauteSchrittePanel = FGUI.makeJPanel(isPanelsMitBorder());
			EingebauteSchrittePanel.add(getEingebauteSchritteLabel());
			EingebauteSchrittePanel.add(getZeigeSchrittfolgeButton2());
			EingebauteSchrittePanel.add(getEingebauteSchritteComboBox());
			// The selection menu entries are added when this panel is first built, so building it
			// twice would not add them twice.
			getMenueAuswahl().add(getAuswahlAlleCheckBoxMenuItem());
			getMenueAuswahl().add(getAuswahlHyongsCheckBoxMenuItem());
			getMenueAuswahl().add(getAuswahlIlboTaeryeonCheckBoxMenuItem());
			EingebauteSchrittePanel.add(getAuswahlButton());
			traceGUICreation("GG GUI-Element EingebauteSchrittePanel erzeugt");
		}
		return EingebauteSchrittePanel;
	}

	String[] getEingebauteSchritteText() {
		return EingebauteSchritteText;
	}

	FJComboBox getEingebauteSchritteToolBarComboBox() {
		if (EingebauteSchritteToolBarComboBox == null) {
			final String letzteEingebauteSchritte = is_Applikation() ? get_GespeicherteWerte().get("EingebauteSchritte") : null;
			final boolean letzteEingebauteSchritteVorhanden = letzteEingebauteSchritte == null ? false : FString.hasEntry(getEingebauteSchritteAlle(), letzteEingebauteSchritte, false);
			EingebauteSchritteToolBarComboBox = FGUI.instance().makeFJComboBox(Futi.getClassName(this) + ".getEingebauteSchritteToolBarComboBox", letzteEingebauteSchritteVorhanden ? letzteEingebauteSchritte : "", new ActionListener() {
				@Override
				public void actionPerformed(final ActionEvent e) {
					final String selItem = (String)getEingebauteSchritteToolBarComboBox().getSelectedItem();
					if (selItem != null) {
						setEingebauteSchritte(selItem);
						getEingebauteSchritteToolBarComboBox().addStringItem(selItem, true, true);
						// keep the other combo box in step with this one
						if (existsEingebauteSchritteComboBox()) {
							getEingebauteSchritteComboBox().addStringItem(selItem, true, true);
							getEingebauteSchritteComboBox().setSelectedIndex(getEingebauteSchritteToolBarComboBox().getSelectedIndex());
						}
					}
				}
			});
			EingebauteSchritteToolBarComboBox.setEditable(false);
			// Unlike the main box, the order flag is set before the items are added.
			if (!isEingebauteSchritteLastUsedMerken())
				EingebauteSchritteToolBarComboBox.setReihenfolgeNichtPflegen(true);

			EingebauteSchritteToolBarComboBox.addStringItem(getEingebauteSchritteAlle(), true, false);
			traceGUICreation("GG GUI-Element EingebauteSchritteToolBarComboBox erzeugt");
		}
		return EingebauteSchritteToolBarComboBox;
	}

	private ActionListener getEndeAL() {
		if (EndeAL == null) {
			EndeAL = new ActionListener() {
				@Override
				public void actionPerformed(final ActionEvent e) {
					// The selected properties tab is stored before exiting so that it can be
					// restored next time.
					if (is_EigenschaftenAktiv())
						set_EigenschaftenTabbedPaneSelectedIndex(get_EigenschaftenTabbedPane().getSelectedIndex());
					// An applet is stopped and destroyed by itself instead of ending the virtual
					// machine, which would also end the browser's.
					if (is_Applet()) {
						stop();
						destroy();
					}
					else {	// the application saves its values, positions and movements before exiting
						// Values, positions and movements go to separate files under the class
						// name; all three are written before System.exit, since nothing runs after
						// it.
						FGUI.saveWerteDatei(Futi.getClassName(HyongPlayer.this), saveWerte());
						FGUI.saveWerteDatei(Futi.getClassName(HyongPlayer.this), savePositionen(), "Positionen", true);
						FGUI.saveWerteDatei(Futi.getClassName(HyongPlayer.this), saveBewegungen(), "Bewegungen", true);
						System.exit(0);	// normal exit
					}
				}
			};
			traceGUICreation("GG GUI-Element EndeAL erzeugt");
		}
		return EndeAL;
	}

/**
 * This method initializes EndeButton	
 * 	
 * @return javax.swing.JButton	
 */
	private JButton getEndeButton() {
		if (EndeButton == null) {
			EndeButton = FGUI.makeToolBarJButton(getEndeIcon(), Texte.get("Beenden"), getEndeAL());
			traceGUICreation("GG GUI-Element EndeButton erzeugt");
		}
		return EndeButton;
	}

	private ImageIcon getEndeIcon() {
		if (EndeIcon == null) {
			EndeIcon = FGUI.makeImageIcon("Ende.gif");
			traceGUICreation("GG GUI-Element EndeIcon erzeugt");
		}
		return EndeIcon;
	}

	private JMenuItem getEndeMenuItem() {
		if (EndeMenuItem == null) {
			// The menu item and the tool bar button share one listener, so both end the program
			// the same way.
			EndeMenuItem = FGUI.makeJMenuItem(Texte.get("Beenden"), getEndeIcon(), 'B', getEndeAL());
			traceGUICreation("GG GUI-Element EndeMenuItem erzeugt");
		}
		return EndeMenuItem;
	}

	JToggleButton getEndlosAbspielenCheckBox() {
		if (EndlosAbspielenCheckBox == null) {
			EndlosAbspielenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getEndlosAbspielenMenuItem());
			traceGUICreation("GG GUI-Element EndlosAbspielenCheckBox erzeugt");
		}
		return EndlosAbspielenCheckBox;
	}

	private ImageIcon getEndlosAbspielenIcon() {
		if (EndlosAbspielenIcon == null) {
			EndlosAbspielenIcon = FGUI.makeImageIcon("EndlosAbspielen.gif");
			traceGUICreation("GG GUI-Element EndlosAbspielenIcon erzeugt");
		}
		return EndlosAbspielenIcon;
	}

	JMenuItem getEndlosAbspielenMenuItem() {

		if (null == EndlosAbspielenMenuItem) {
			EndlosAbspielenMenuItem = FGUI.makeJMenuItem(Texte.get("Schrittfolge_endlos_abspielen"),
					getNichtEndlosAbspielenIcon(), getEndlosAbspielenIcon(), new ActionListener() {

						@Override
						public void actionPerformed(ActionEvent e) {

							// When the matching check box exists, handleCombinedAbstractButtons
							// decides the new state from both buttons. Otherwise the menu item
							// toggles the value and swaps its icon on its own.
							if (existsEndlosAbspielenCheckBox()) {
								setEndlosAbspielen(
										handleCombinedAbstractButtons(getEndlosAbspielenMenuItem(), getEndlosAbspielenCheckBox(), e));
							} else {
								setEndlosAbspielen(!isEndlosAbspielen());
								FGUI.changeIcon(getEndlosAbspielenMenuItem(), isEndlosAbspielen());
							}
						}
					}, isEndlosAbspielen());
			traceGUICreation("GG GUI-Element EndlosAbspielenMenuItem erzeugt");
		}
		return EndlosAbspielenMenuItem;
	}

	JToggleButton getErstellungGUIElementeTracenCheckBox() {

		if (null == ErstellungGUIElementeTracenCheckBox) {
			ErstellungGUIElementeTracenCheckBox = FGUI.makeJCheckBox(
					Texte.get("Erstellung_der_GUI-Elemente_auf_Console_tracen"), new ActionListener() {

						@Override
						public void actionPerformed(ActionEvent e) {
							setErstellungGUIElementeTracen(getErstellungGUIElementeTracenCheckBox().isSelected());
						}
					}, isErstellungGUIElementeTracen());
			traceGUICreation("GG GUI-Element ErstellungGUIElementeTracenCheckBox erzeugt");
		}
		return ErstellungGUIElementeTracenCheckBox;
	}

	JToggleButton getErzeugeBilderFuerBildschirmshowLfdNrCheckBox() {

		if (null == ErzeugeBilderFuerBildschirmshowLfdNrCheckBox) {
			ErzeugeBilderFuerBildschirmshowLfdNrCheckBox = FGUI.makeJCheckBox(
					Texte.get("Erzeugen_Bilder_Fuer_Bildschirmshow_LfdNr"), new ActionListener() {

						@Override
						public void actionPerformed(ActionEvent e) {
							setErzeugeBilderFuerBildschirmshowLfdNr(
									getErzeugeBilderFuerBildschirmshowLfdNrCheckBox().isSelected());
						}
					}, isErzeugeBilderFuerBildschirmshowLfdNr());
			traceGUICreation("GG GUI-Element ErzeugeBilderFuerBildschirmshowLfdNrCheckBox erzeugt");
		}
		return ErzeugeBilderFuerBildschirmshowLfdNrCheckBox;
	}

	JToggleButton getErzeugeBildOptionalDrehenCheckBox() {

		if (null == ErzeugeBildOptionalDrehenCheckBox) {
			ErzeugeBildOptionalDrehenCheckBox = FGUI.makeJCheckBox(Texte.get("Bild_drehen"), new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					setErzeugeBildOptionalDrehen(getErzeugeBildOptionalDrehenCheckBox().isSelected());
				}
			}, isErzeugeBildOptionalDrehen());
			traceGUICreation("GG GUI-Element ErzeugeBildOptionalDrehenCheckBox erzeugt");
		}
		return ErzeugeBildOptionalDrehenCheckBox;
	}

	JButton getErzeugenBilderFuerBildschirmshowButton() {

		if (null == ErzeugenBilderFuerBildschirmshowButton) {
			ErzeugenBilderFuerBildschirmshowButton = FGUI.makeJButton(FGUI.makeImageIcon("ErzeugeBild.gif"),
					Texte.get("Erzeugen_Bilder_fuer_Bildschirmshow"), new ActionListener() {

						@Override
						public void actionPerformed(ActionEvent e) {
							// Only one image mode may be active at a time. The other three modes
							// are switched off before the slide show mode is switched on and
							// saveGraphics2D runs.
							setErzeugeBildAktuell(false);
							setErzeugeBildHTMLmitDetails(false);
							setErzeugeBildPlayliste(false);
							setErzeugeBilderFuerBildschirmshow(true);
							// zeichnen must be set before this button is clicked, because it is
							// used here without a null check.
							zeichnen.saveGraphics2D();
						}
					});
			traceGUICreation("GG GUI-Element ErzeugenBilderFuerBildschirmshowButton erzeugt");
		}
		return ErzeugenBilderFuerBildschirmshowButton;
	}

	JMenuItem getErzeugenHTMLBeschreibungFuerPlaylisteMenuItem() {

		if (null == ErzeugenHTMLBeschreibungFuerPlaylisteMenuItem) {
			ErzeugenHTMLBeschreibungFuerPlaylisteMenuItem = FGUI
					.makeJMenuItem(Texte.get("Erzeugen_Beschreibung_in_HMTL_Format") + " " + Texte.get("fuer_Playliste"),
							getHtmlDokumentIcon(), new ActionListener() {

								@Override
								public void actionPerformed(ActionEvent e) {
									erzeugenHTML(false, true);
								}
							});
			traceGUICreation("GG GUI-Element ErzeugenHTMLBeschreibungFuerPlaylisteMenuItem erzeugt");
		}
		return ErzeugenHTMLBeschreibungFuerPlaylisteMenuItem;
	}

	JMenuItem getErzeugenHTMLBeschreibungFuerPlaylisteMitDetailsMenuItem() {

		if (null == ErzeugenHTMLBeschreibungFuerPlaylisteMitDetailsMenuItem) {
			ErzeugenHTMLBeschreibungFuerPlaylisteMitDetailsMenuItem = FGUI
					.makeJMenuItem(Texte.get("Erzeugen_Beschreibung_in_HMTL_Format") + " " + Texte.get("fuer_Playliste") + " "
							+ Texte.get("mit_Details"), getHtmlDokumentIcon(), new ActionListener() {

								@Override
								public void actionPerformed(ActionEvent e) {
									erzeugenHTML(true, true);
								}
							});
			traceGUICreation("GG GUI-Element ErzeugenHTMLBeschreibungFuerPlaylisteMitDetailsMenuItem erzeugt");
		}
		return ErzeugenHTMLBeschreibungFuerPlaylisteMitDetailsMenuItem;
	}

	JMenuItem getErzeugenHTMLBeschreibungMenuItem() {

		if (null == ErzeugenHTMLBeschreibungMenuItem) {
			ErzeugenHTMLBeschreibungMenuItem = FGUI.makeJMenuItem(Texte.get("Erzeugen_Beschreibung_in_HMTL_Format"),
					getHtmlDokumentIcon(), new ActionListener() {

						@Override
						public void actionPerformed(ActionEvent e) {
							erzeugenHTML(false, false);
						}
					});
			traceGUICreation("GG GUI-Element ErzeugenHTMLBeschreibungMenuItem erzeugt");
		}
		return ErzeugenHTMLBeschreibungMenuItem;
	}

	JMenuItem getErzeugenHTMLBeschreibungMitDetailsMenuItem() {

		if (null == ErzeugenHTMLBeschreibungMitDetailsMenuItem) {
			ErzeugenHTMLBeschreibungMitDetailsMenuItem = FGUI.makeJMenuItem(
					Texte.get("Erzeugen_Beschreibung_in_HMTL_Format") + " " + Texte.get("mit_Details"),
					getHtmlDokumentIcon(), new ActionListener() {

						@Override
						public void actionPerformed(ActionEvent e) {
							erzeugenHTML(true, false);
						}
					});
			traceGUICreation("GG GUI-Element ErzeugenHTMLBeschreibungMitDetailsMenuItem erzeugt");
		}
		return ErzeugenHTMLBeschreibungMitDetailsMenuItem;
	}

	JMenuItem getExpertenmodusMenuItem() {

		if (null == ExpertenmodusMenuItem) {
			ExpertenmodusMenuItem = FGUI.makeJMenuItem(Texte.get("im_Expertenmodus_arbeiten"),
					FGUI.makeImageIcon("KeinExperte.gif"), FGUI.makeImageIcon("Experte.gif"), new ActionListener() {

						@Override
						public void actionPerformed(ActionEvent e) {
							// The value is toggled first, so the icon and changeExpertenmodus both
							// see the new state.
							setExpertenmodus(!isExpertenmodus());
							FGUI.changeIcon(getExpertenmodusMenuItem(), isExpertenmodus());
							changeExpertenmodus(true);
							if (is_EigenschaftenAktiv()) {
								//
								// Eigenschaften-Tabs neu aufbauen, gewaehlten Tab beibehalten
								//
								set_EigenschaftenTabbedPaneSelectedIndex(
										get_EigenschaftenTabbedPane().getSelectedIndex());
								// The tabbed pane is removed and rebuilt so its tabs match the new
								// expert mode. This happens only while the properties view is
								// active.
								get_EigenschaftenPanel().remove(get_EigenschaftenTabbedPane());
								add_EigenschaftenTabbedPane();
							}
						}
					}, isExpertenmodus());
			traceGUICreation("GG GUI-Element ExpertenmodusMenuItem erzeugt");
		}
		return ExpertenmodusMenuItem;
	}

	/**
	 * Stellt den in der ComboBox gewaehlten Faust-Dateinamen bereit.
	 * 
	 * @return Returns the Faust.
	 */
	String getFaust() {

		return Faust;
	}

	/**
	 * Stellt den in der ComboBox gewaehlten Faustabwehr-Dateinamen bereit.
	 * 
	 * @return Returns the Faustabwehr.
	 */
	String getFaustabwehr() {

		return Faustabwehr;
	}

	private FaustabwehrAL getFaustabwehrAL() {

		if (null == FaustabwehrAL) {
			FaustabwehrAL = new FaustabwehrAL();
			traceGUICreation("GG GUI-Element FaustabwehrAL erzeugt");
		}
		return FaustabwehrAL;
	}

	FJComboBoxStoreBlankLine getFaustabwehrComboBox() {

		if (null == FaustabwehrComboBox) {
			// The key built from the class name and ".Faustabwehr" is passed when the combo box is
			// made. The same pattern is used for the Faust and Fussabdruck boxes.
			FaustabwehrComboBox = FGUI.instance().makeFJComboBoxStoreBlankLine(
					Futi.getClassName(this) + ".Faustabwehr", "", new ActionListener() {

						// LetzterEintrag is kept separately for each combo box and starts empty.
						// Faust and Fussabdruck each have their own copy.
						private String LetzterEintrag = "";

						@Override
						public void actionPerformed(ActionEvent e) {

							// Only a non-null entry is checked and remembered. When the entry is
							// null, the check is skipped and LetzterEintrag keeps its old value.
							String Eintrag = (String) getFaustabwehrComboBox().getSelectedItem();

							//
							// bei Enter in ComboBox Eintrag checken
							//
							if (null != Eintrag) {
								Eintrag = Eintrag.trim();
								// Faustabwehr compares with the last entry before it tests for an
								// empty entry, so repeating an empty entry does not add a blank
								// line again. Faust and Fussabdruck test for empty first and add a
								// blank line every time.
								if (0 != Eintrag.compareTo(LetzterEintrag)) {
									if (0 == Eintrag.length()) {
										getFaustabwehrComboBox().addStringItem("", true);
									} else {
										String Ergebnis = "";
										// An empty result from checkDateienFuerQuader rejects the
										// entry. The selection is then cleared, so the current
										// Faustabwehr value stays as it was.
										Ergebnis = checkDateienFuerQuader(Eintrag, "Faustabwehr");
										if (Ergebnis.length() > 0) {
											getFaustabwehrComboBox().addStringItem(Ergebnis, true);
										} else {
											// Clearing the selection sets the selected index to
											// -1, so the setFaustabwehr call below is skipped for
											// a rejected entry.
											getFaustabwehrComboBox().setSelectedItem(null);
										}
									}
								}
								//
								// letzten Eintrag merken
								//
								LetzterEintrag = Eintrag;
							}
							// The field takes a value only when an item is actually selected.
							// Typed text that matches no list entry leaves the field unchanged.
							if (getFaustabwehrComboBox().getSelectedIndex() >= 0) {
								setFaustabwehr((String) getFaustabwehrComboBox().getSelectedItem());
							}
						}
					});
			// The stored current item is copied into the field right after creation, so
			// getFaustabwehr returns it before the user triggers any action.
			if (null != FaustabwehrComboBox.getCurrentItem()) {
				setFaustabwehr(FaustabwehrComboBox.getCurrentItem());
			}
			traceGUICreation("GG GUI-Element FaustabwehrComboBox erzeugt");
		}
		return FaustabwehrComboBox;
	}

	private ImageIcon getFaustabwehrIcon() {

		if (null == FaustabwehrIcon) {
			FaustabwehrIcon = FGUI.makeImageIcon("FaustabwehrIcon.gif");
			traceGUICreation("GG GUI-Element FaustabwehrIcon erzeugt");
		}
		return FaustabwehrIcon;
	}

	private JMenuItem getFaustabwehrMenuItem() {

		if (null == FaustabwehrMenuItem) {
			FaustabwehrMenuItem = FGUI.makeJMenuItem(Texte.get("Faustabwehr"), getFaustabwehrIcon(), getFaustabwehrAL());
			traceGUICreation("GG GUI-Element FaustabwehrMenuItem erzeugt");
		}
		return FaustabwehrMenuItem;
	}

	private JPanel getFaustabwehrPanel() {

		if (null == FaustabwehrPanel) {
			// Each panel holds, in order, the icon button, the combo box and a Reset button.
			FaustabwehrPanel = FGUI.makeJPanel(isPanelsMitBorder());
			FaustabwehrPanel
					.add(FGUI.makeJButton(getFaustabwehrIcon(), Texte.get("Faustabwehr"), getFaustabwehrAL()));
			FaustabwehrPanel.add(getFaustabwehrComboBox());
			FaustabwehrPanel.add(FGUI.makeJButton("Reset", new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					// Reset calls resetHistory on the combo box. It does not change the
					// Faustabwehr field.
					getFaustabwehrComboBox().resetHistory();
				}
			}));
			traceGUICreation("GG GUI-Element FaustabwehrPanel erzeugt");
		}
		return FaustabwehrPanel;
	}

	private FaustAL getFaustAL() {

		if (null == FaustAL) {
			FaustAL = new FaustAL();
			traceGUICreation("GG GUI-Element FaustAL erzeugt");
		}
		return FaustAL;
	}

	FJComboBoxStoreBlankLine getFaustComboBox() {

		if (null == FaustComboBox) {
			FaustComboBox = FGUI.instance().makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".Faust", "",
					new ActionListener() {

						private String LetzterEintrag = "";

						@Override
						public void actionPerformed(ActionEvent e) {

							String Eintrag = (String) getFaustComboBox().getSelectedItem();

							//
							// bei Enter in ComboBox Eintrag checken
							//
							if (null != Eintrag) {
								Eintrag = Eintrag.trim();
								if (0 == Eintrag.length()) {
									getFaustComboBox().addStringItem("", true);
								} else if (0 != Eintrag.compareTo(LetzterEintrag)) {
									String Ergebnis = "";
									// The second argument selects which kind of object
									// checkDateienFuerQuader checks. An empty result means the
									// entry is rejected.
									Ergebnis = checkDateienFuerQuader(Eintrag, "Faust");
									if (Ergebnis.length() > 0) {
										getFaustComboBox().addStringItem(Ergebnis, true);
									} else {
										getFaustComboBox().setSelectedItem(null);
									}
								}
								//
								// letzten Eintrag merken
								//
								LetzterEintrag = Eintrag;
							}
							if (getFaustComboBox().getSelectedIndex() >= 0) {
								setFaust((String) getFaustComboBox().getSelectedItem());
							}
						}
					});
			// The stored current item is copied into the field right after creation, so getFaust
			// returns it before the user triggers any action.
			if (null != FaustComboBox.getCurrentItem()) {
				setFaust(FaustComboBox.getCurrentItem());
			}
			traceGUICreation("GG GUI-Element FaustComboBox erzeugt");
		}
		return FaustComboBox;
	}

	private ImageIcon getFaustIcon() {

		if (null == FaustIcon) {
			FaustIcon = FGUI.makeImageIcon("FaustIcon.gif");
			traceGUICreation("GG GUI-Element FaustIcon erzeugt");
		}
		return FaustIcon;
	}

	private JMenuItem getFaustMenuItem() {

		if (null == FaustMenuItem) {
			FaustMenuItem = FGUI.makeJMenuItem(Texte.get("Faust"), getFaustIcon(), getFaustAL());
			traceGUICreation("GG GUI-Element FaustMenuItem erzeugt");
		}
		return FaustMenuItem;
	}

	private JPanel getFaustPanel() {

		if (null == FaustPanel) {
			FaustPanel = FGUI.makeJPanel(isPanelsMitBorder());
			FaustPanel.add(FGUI.makeJButton(getFaustIcon(), Texte.get("Faust"), getFaustAL()));
			FaustPanel.add(getFaustComboBox());
			FaustPanel.add(FGUI.makeJButton("Reset", new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					getFaustComboBox().resetHistory();
				}
			}));
			traceGUICreation("GG GUI-Element FaustPanel erzeugt");
		}
		return FaustPanel;
	}

	/**
	 * Stellt den in der ComboBox gewaehlten Fussabdruck-Dateinamen bereit.
	 * 
	 * @return Returns the Fussabdruck.
	 */
	private String getFussabdruck() {

		return Fussabdruck;
	}

	private FussabdruckAL getFussabdruckAL() {

		if (null == FussabdruckAL) {
			FussabdruckAL = new FussabdruckAL();
			traceGUICreation("GG GUI-Element FussabdruckAL erzeugt");
		}
		return FussabdruckAL;
	}

	FJComboBoxStoreBlankLine getFussabdruckComboBox() {

		if (null == FussabdruckComboBox) {
			FussabdruckComboBox = FGUI.instance().makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".Fussabdruck",
					"", new ActionListener() {

						private String LetzterEintrag = "";

						@Override
						public void actionPerformed(ActionEvent e) {

							String Eintrag = (String) getFussabdruckComboBox().getSelectedItem();

							//
							// bei Enter in ComboBox Eintrag checken
							//
							if (null != Eintrag) {
								Eintrag = Eintrag.trim();
								if (0 == Eintrag.length()) {
									getFussabdruckComboBox().addStringItem("", true);
								} else if (0 != Eintrag.compareTo(LetzterEintrag)) {
									String Ergebnis = "";
									// Fussabdruck entries go through FDatei.checkDatei directly,
									// not through checkDateienFuerQuader as Faust and Faustabwehr
									// do. An empty result rejects the entry.
									Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'R', "Footprint");
									if (Ergebnis.length() > 0) {
										getFussabdruckComboBox().addStringItem(Ergebnis, true);
									} else {
										// Clearing the selection skips the setFussabdruck call
										// below, so a rejected file name never reaches the field.
										getFussabdruckComboBox().setSelectedItem(null);
									}
								}
								//
								// letzten Eintrag merken
								//
								LetzterEintrag = Eintrag;
							}
							if (getFussabdruckComboBox().getSelectedIndex() >= 0) {
								setFussabdruck((String) getFussabdruckComboBox().getSelectedItem());
							}
						}
					});
			// The stored current item is copied into the field right after creation, so
			// getFussabdruck returns it before the user triggers any action.
			if (null != FussabdruckComboBox.getCurrentItem()) {
				setFussabdruck(FussabdruckComboBox.getCurrentItem());
			}
			traceGUICreation("GG GUI-Element FussabdruckComboBox erzeugt");
		}
		return FussabdruckComboBox;
	}

	private ImageIcon getFussabdruckIcon() {

		if (null == FussabdruckIcon) {
			FussabdruckIcon = FGUI.makeImageIcon("FussabdruckIcon.gif");
			traceGUICreation("GG GUI-Element FussabdruckIcon erzeugt");
		}
		return FussabdruckIcon;
	}

	private JMenuItem getFussabdruckMenuItem() {

		if (null == FussabdruckMenuItem) {
			FussabdruckMenuItem = FGUI.makeJMenuItem(Texte.get("Fussabdruck"), getFussabdruckIcon(), getFussabdruckAL());
			traceGUICreation("GG GUI-Element FussabdruckMenuItem erzeugt");
		}
		return FussabdruckMenuItem;
	}

	private JPanel getFussabdruckPanel() {

		if (null == FussabdruckPanel) {
			FussabdruckPanel = FGUI.makeJPanel(isPanelsMitBorder());
			FussabdruckPanel
					.add(FGUI.makeJButton(getFussabdruckIcon(), Texte.get("Fussabdruck"), getFussabdruckAL()));
			FussabdruckPanel.add(getFussabdruckComboBox());
			FussabdruckPanel.add(FGUI.makeJButton("Reset", new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					getFussabdruckComboBox().resetHistory();
				}
			}));
			traceGUICreation("GG GUI-Element FussabdruckPanel erzeugt");
		}
		return FussabdruckPanel;
	}

	/**
	 * @return Returns the FussAmBodenBeiMoving.
	 */
	private int getFussAmBodenBeiMoving() {

		return FussAmBodenBeiMoving;
	}

    JLabel getFussAmBodenBeiMovingLabel() {
        if (FussAmBodenBeiMovingLabel == null) {
            FussAmBodenBeiMovingLabel = new JLabel();

            traceGUICreation("GG GUI-Element FussAmBodenBeiMovingLabel erzeugt");
        }

        return FussAmBodenBeiMovingLabel;
    }

    private JPanel getFussAmBodenBeiMovingPanel() {
        if (FussAmBodenBeiMovingPanel == null) {
            FussAmBodenBeiMovingPanel = FGUI.makeJPanel(isPanelsMitBorder());

            // The slider is created with this panel as its container; the slider getter calls this
            // getter in turn, which works because the panel field is already assigned before this
            // call.
            getFussAmBodenBeiMovingSlider(); // legt den Slider im Panel an

            traceGUICreation("GG GUI-Element FussAmBodenBeiMovingPanel erzeugt");
        }

        return FussAmBodenBeiMovingPanel;
    }

    JSlider getFussAmBodenBeiMovingSlider() {
        if (FussAmBodenBeiMovingSlider == null) {
            // Range 0 to 40, starting at the current value, so the initial position matches the
            // stored setting.
            FussAmBodenBeiMovingSlider = FGUI.makeJSlider(0,
                                                          40,
                                                          getFussAmBodenBeiMoving(),
                                                          Texte
                                                                  .get("Fuss_am_Boden_am_Beginn_und_Ende_der_Bewegung_bei_Moving"),
                                                          new ChangeListener() {
                                                              @Override
                                                              public void stateChanged(ChangeEvent e) {
                                                                  // The label shows the value in brackets, for example
                                                                  // " [12]" for 12, and is updated before the value is
                                                                  // stored.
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

    private FussballenAL getFussballenAL() {
        if (FussballenAL == null) {
            FussballenAL = new FussballenAL();

            traceGUICreation("GG GUI-Element FussballenAL erzeugt");
        }

        return FussballenAL;
    }

    FJComboBoxStoreBlankLine getFussballenComboBox() {
        if (FussballenComboBox == null) {
            FussballenComboBox = FGUI.instance()
                                     .makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".Fussballen",
                                                                   "",
                                                                   new ActionListener() {
                                                                       private String LetzterEintrag = "";                  // zuletzt bearbeiteter Eintrag

                                                                       @Override
                                                                       public void actionPerformed(ActionEvent e) {
                                                                           // The selection is cast to String; a null selection
                                                                           // skips validation and history update, but the
                                                                           // selected-index check below still runs.
                                                                           String Eintrag = (String) getFussballenComboBox().getSelectedItem();
                                                                           if (Eintrag != null) {
                                                                               Eintrag = Eintrag.trim();
                                                                               if (Eintrag.length() == 0) {
                                                                                   // A blank entry is stored as an empty line instead
                                                                                   // of being checked as a file name.
                                                                                   getFussballenComboBox().addStringItem("",
                                                                                                                         true);
                                                                               }
                                                                               else {
                                                                                   // Only an entry that differs from the last handled
                                                                                   // one is checked again, so repeated action events
                                                                                   // for the same text do not rerun the file check or
                                                                                   // add it to the history twice.
                                                                                   if (Eintrag.compareTo(LetzterEintrag) != 0) {
                                                                                   // Datei pruefen: bei Erfolg in die Liste aufnehmen, sonst Auswahl loeschen
                                                                                       String Ergebnis = "";
                                                                                       // A non-empty result is taken as the accepted path
                                                                                       // and stored in the list; an empty result means the
                                                                                       // check failed and the selection is cleared.
                                                                                       Ergebnis = FDatei.checkDatei(Eintrag,
                                                                                                                    'D',
                                                                                                                    'R',
                                                                                                                    "Fussballen");
                                                                                       if (Ergebnis.length() > 0) {
                                                                                           getFussballenComboBox().addStringItem(Ergebnis,
                                                                                                                                 true);
                                                                                       }
                                                                                       else {
                                                                                           // Clearing the selection leaves the selected index
                                                                                           // below zero, so the setter below is skipped and the
                                                                                           // previous Fussballen value is kept.
                                                                                           getFussballenComboBox().setSelectedItem(null);
                                                                                       }
                                                                                   }
                                                                               }

                                                                               // The trimmed entry is remembered even when the
                                                                               // check failed, so the same rejected text is not
                                                                               // checked again until another entry has been
                                                                               // handled.
                                                                               LetzterEintrag = Eintrag;
                                                                           }
                                                                           // Fussballen is only updated while the combo box has
                                                                           // a selected index; a cleared or unmatched selection
                                                                           // leaves the old value in place.
                                                                           if (getFussballenComboBox().getSelectedIndex() >= 0) {
                                                                               setFussballen((String) getFussballenComboBox().getSelectedItem());
                                                                           }
                                                                       }
                                                                   });
            // Takes over the entry the combo box starts with, so Fussballen is set before the user
            // touches the box.
            if (FussballenComboBox.getCurrentItem() != null) {
                setFussballen(FussballenComboBox.getCurrentItem());
            }

            traceGUICreation("GG GUI-Element FussballenComboBox erzeugt");
        }

        return FussballenComboBox;
    }

    private ImageIcon getFussballenIcon() {
        if (FussballenIcon == null) {
            FussballenIcon = FGUI.makeImageIcon("FussballenIcon.gif");

            traceGUICreation("GG GUI-Element FussballenIcon erzeugt");
        }

        return FussballenIcon;
    }

    private JMenuItem getFussballenMenuItem() {
        if (FussballenMenuItem == null) {
            FussballenMenuItem = FGUI.makeJMenuItem(Texte.get("Fussballen"),
                                                    getFussballenIcon(),
                                                    getFussballenAL());
            traceGUICreation("GG GUI-Element FussballenMenuItem erzeugt");
        }
        return FussballenMenuItem;
    }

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
                    // Clears only the stored history of the combo box; the current Fussballen
                    // value is left as it is.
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

    private FussInDerLuftAL getFussInDerLuftAL() {
        if (FussInDerLuftAL == null) {
            FussInDerLuftAL = new FussInDerLuftAL();

            traceGUICreation("GG GUI-Element FussInDerLuftAL erzeugt");
        }

        return FussInDerLuftAL;
    }

    FJComboBoxStoreBlankLine getFussInDerLuftComboBox() {
        if (FussInDerLuftComboBox == null) {
            FussInDerLuftComboBox = FGUI.instance()
                                        .makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".FussInDerLuft",
                                                                      "",
                                                                      new ActionListener() {
                                                                          private String LetzterEintrag = ""; // zuletzt bearbeiteter Eintrag

                                                                          @Override
                                                                          public void actionPerformed(ActionEvent e) {
                                                                              String Eintrag = (String) getFussInDerLuftComboBox().getSelectedItem();
                                                                              if (Eintrag != null) {
                                                                                  Eintrag = Eintrag.trim();
                                                                                  if (Eintrag.length() == 0) {
                                                                                      getFussInDerLuftComboBox().addStringItem("",
                                                                                                                               true);
                                                                                  }
                                                                                  else {
                                                                                      // Same rule as for Fussballen: only a changed entry
                                                                                      // is checked again, so duplicate events do not
                                                                                      // repeat the file check.
                                                                                      if (Eintrag.compareTo(LetzterEintrag) != 0) {
                                                                                      // Datei pruefen: bei Erfolg in die Liste aufnehmen, sonst Auswahl loeschen
                                                                                          String Ergebnis = "";
                                                                                          Ergebnis = FDatei.checkDatei(Eintrag,
                                                                                                                       'D',
                                                                                                                       'R',
                                                                                                                       "FussInDerLuft");
                                                                                          if (Ergebnis.length() > 0) {
                                                                                              getFussInDerLuftComboBox().addStringItem(Ergebnis,
                                                                                                                                       true);
                                                                                          }
                                                                                          else {
                                                                                              // A failed check clears the selection, so
                                                                                              // FussInDerLuft keeps its previous value because the
                                                                                              // index check below fails.
                                                                                              getFussInDerLuftComboBox().setSelectedItem(null);
                                                                                          }
                                                                                      }
                                                                                  }

                                                                                  // Remembered even after a failed check, so the same
                                                                                  // rejected text is not checked again right away.
                                                                                  LetzterEintrag = Eintrag;
                                                                              }
                                                                              if (getFussInDerLuftComboBox().getSelectedIndex() >= 0) {
                                                                                  setFussInDerLuft((String) getFussInDerLuftComboBox().getSelectedItem());
                                                                              }
                                                                          }
                                                                      });
            // Takes over the starting entry so FussInDerLuft is set as soon as the box exists.
            if (FussInDerLuftComboBox.getCurrentItem() != null) {
                setFussInDerLuft(FussInDerLuftComboBox.getCurrentItem());
            }

            traceGUICreation("GG GUI-Element FussInDerLuftComboBox erzeugt");
        }

        return FussInDerLuftComboBox;
    }

    private ImageIcon getFussInDerLuftIcon() {
        if (FussInDerLuftIcon == null) {
            FussInDerLuftIcon = FGUI.makeImageIcon("FussInDerLuftIcon.gif");

            traceGUICreation("GG GUI-Element FussInDerLuftIcon erzeugt");
        }

        return FussInDerLuftIcon;
    }

    private JMenuItem getFussInDerLuftMenuItem() {
        if (FussInDerLuftMenuItem == null) {
            FussInDerLuftMenuItem = FGUI.makeJMenuItem(Texte.get("Fuss_in_der_Luft"),
                                                       getFussInDerLuftIcon(),
                                                       getFussInDerLuftAL());
            traceGUICreation("GG GUI-Element FussInDerLuftMenuItem erzeugt");
        }
        return FussInDerLuftMenuItem;
    }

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
                    // Clears only the stored history; the current FussInDerLuft value is not
                    // changed.
                    getFussInDerLuftComboBox().resetHistory();
                }
            }));

            traceGUICreation("GG GUI-Element FussInDerLuftPanel erzeugt");
        }

        return FussInDerLuftPanel;
    }

    long getGeschwindigkeitsfaktor() {
        return Geschwindigkeitsfaktor;
    }

    String getGeschwindigkeitsfaktorString() {
        return GeschwindigkeitsfaktorString;
    }

    JToggleButton getGewichtCheckBox() {
        if (GewichtCheckBox == null) {
            // The check box copies its state from the menu item, so the menu item is created first
            // and decides the initial selection.
            GewichtCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getGewichtCheckBoxMenuItem());

            traceGUICreation("GG GUI-Element GewichtCheckBox erzeugt");
        }

        return GewichtCheckBox;
    }

    JCheckBoxMenuItem getGewichtCheckBoxMenuItem() {
        if (GewichtCheckBoxMenuItem == null) {
            GewichtCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(Texte.get("Gewichtsverteilung_anzeigen"),
                                                                 new ActionListener() {
                                                                     @Override
                                                                     public void actionPerformed(ActionEvent e) {
                                                                         // If the check box exists, both buttons are kept in
                                                                         // step by handleCombinedAbstractButtons and its
                                                                         // result is stored; otherwise only the menu item
                                                                         // counts and a repaint is started here.
                                                                         if (existsGewichtCheckBox()) {
                                                                             setGewicht(handleCombinedAbstractButtons(getGewichtCheckBoxMenuItem(),
                                                                                                                      getGewichtCheckBox(),
                                                                                                                      e));
                                                                         }
                                                                         else {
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

    int getGroesseTitelInZeichnung() {
        return GroesseTitelInZeichnung;
    }

    JLabel getGroesseTitelInZeichnungLabel() {
        if (GroesseTitelInZeichnungLabel == null) {
            GroesseTitelInZeichnungLabel = new JLabel();

            traceGUICreation("GG GUI-Element GroesseTitelInZeichnungLabel erzeugt");
        }

        return GroesseTitelInZeichnungLabel;
    }

    private JPanel getGroesseTitelInZeichnungPanel() {
        if (GroesseTitelInZeichnungPanel == null) {
            GroesseTitelInZeichnungPanel = FGUI.makeJPanel(isPanelsMitBorder());

            // Same pattern as the FussAmBoden panel: the slider getter places the slider into this
            // panel, which is already assigned at this point.
            getGroesseTitelInZeichnungSlider(); // legt den Slider im Panel an

            traceGUICreation("GG GUI-Element GroesseTitelInZeichnungPanel erzeugt");
        }

        return GroesseTitelInZeichnungPanel;
    }

    JSlider getGroesseTitelInZeichnungSlider() {
        if (GroesseTitelInZeichnungSlider == null) {
            // Range 10 to 100 percent, starting at the current title size.
            GroesseTitelInZeichnungSlider = FGUI.makeJSlider(10,
                                                             100,
                                                             getGroesseTitelInZeichnung(),
                                                             Texte.get("Groesse_des_Titel_in_der_Zeichnung_in_Prozent"),
                                                             new ChangeListener() {
                                                                 @Override
                                                                 public void stateChanged(ChangeEvent e) {
                                                                     // The value is stored before the label is updated,
                                                                     // so the label text reads back the stored size, for
                                                                     // example " [50]" for 50.
                                                                     setGroesseTitelInZeichnung(getGroesseTitelInZeichnungSlider().getValue());

                                                                     getGroesseTitelInZeichnungLabel().setText(" [" + getGroesseTitelInZeichnung()
                                                                                                               + "]");
                                                                     zeichnen.repaint();
                                                                 }
                                                             },
                                                             getGroesseTitelInZeichnungLabel(),
                                                             getGroesseTitelInZeichnungPanel(),
                                                             isPanelsMitBorder());
            // Sets whether the slider is enabled right after it is built, before it is returned.
            enableDisableGroesseTitelInZeichnungSlider();

            traceGUICreation("GG GUI-Element GroesseTitelInZeichnungSlider erzeugt");
        }

        return GroesseTitelInZeichnungSlider;
    }

    JToggleButton getHaendeAlsOffeneHandAnzeigenCheckBox() {
        if (HaendeAlsOffeneHandAnzeigenCheckBox == null) {
            HaendeAlsOffeneHandAnzeigenCheckBox = FGUI.makeJCheckBox(Texte.get("Haende_als_offene_Hand_anzeigen"),
                                                                     new ActionListener() {
                                                                         @Override
                                                                         public void actionPerformed(ActionEvent e) {
                                                                             setHaendeAlsOffeneHandAnzeigen(getHaendeAlsOffeneHandAnzeigenCheckBox()
                                                                                                                    .isSelected());
                                                                             // Repaints the whole applet here, while the other
                                                                             // toggles repaint only the drawing.
                                                                             repaint();
                                                                         }
                                                                     },
                                                                     isHaendeAlsOffeneHandAnzeigen());
            traceGUICreation("GG GUI-Element HaendeAlsOffeneHandAnzeigenCheckBox erzeugt");
        }

        return HaendeAlsOffeneHandAnzeigenCheckBox;
    }

    JToggleButton getHaendeNichtAnzeigenCheckBox() {
        if (HaendeNichtAnzeigenCheckBox == null) {
            // The check box copies its state from the menu item, so the menu item is created
            // first.
            HaendeNichtAnzeigenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getHaendeNichtAnzeigenMenuItem());

            traceGUICreation("GG GUI-Element HaendeNichtAnzeigenCheckBox erzeugt");
        }

        return HaendeNichtAnzeigenCheckBox;
    }

    JMenuItem getHaendeNichtAnzeigenMenuItem() {
        if (HaendeNichtAnzeigenMenuItem == null) {
            // Two icons are passed; changeIcon below switches between them depending on whether
            // hands are hidden.
            HaendeNichtAnzeigenMenuItem = FGUI.makeJMenuItem(Texte.get("Haende_nicht_anzeigen"),
                                                             FGUI.makeImageIcon("HandIcon.gif"),
                                                             FGUI.makeImageIcon("HaendeNichtAnzeigenIcon.gif"),
                                                             new ActionListener() {
                                                                 @Override
                                                                 public void actionPerformed(ActionEvent e) {
                                                                     if (existsHaendeNichtAnzeigenCheckBox()) {
                                                                         setHaendeNichtAnzeigen(handleCombinedAbstractButtons(getHaendeNichtAnzeigenMenuItem(),
                                                                                                                              getHaendeNichtAnzeigenCheckBox(),
                                                                                                                              e));
                                                                     }
                                                                     else {
                                                                         // Without a linked check box the setting is simply
                                                                         // inverted, and the icon and drawing then follow the
                                                                         // new value.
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

    private HandAL getHandAL() {
        if (HandAL == null) {
            HandAL = new HandAL();

            traceGUICreation("GG GUI-Element HandAL erzeugt");
        }

        return HandAL;
    }

    FJComboBoxStoreBlankLine getHandComboBox() {
        if (HandComboBox == null) {
            HandComboBox = FGUI.instance()
                               .makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".Hand",
                                                             "",
                                                             new ActionListener() {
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
                                                                             // A changed entry is checked with
                                                                             // checkDateienFuerQuader instead of a single file
                                                                             // check; an empty result counts as failure.
                                                                             if (Eintrag.compareTo(LetzterEintrag) != 0) {
                                                                             // Dateien pruefen: bei Erfolg in die Liste aufnehmen, sonst Auswahl loeschen
                                                                                 String Ergebnis = "";
                                                                                 Ergebnis = checkDateienFuerQuader(Eintrag,
                                                                                                                   "Hand");
                                                                                 if (Ergebnis.length() > 0) {
                                                                                     getHandComboBox().addStringItem(Ergebnis,
                                                                                                                     true);
                                                                                 }
                                                                                 else {
                                                                                     // Clearing the selection skips setHand below, so
                                                                                     // Hand keeps its last accepted value.
                                                                                     getHandComboBox().setSelectedItem(null);
                                                                                 }
                                                                             }
                                                                         }

                                                                         // Remembered even when the check failed, so
                                                                         // identical follow-up events are ignored.
                                                                         LetzterEintrag = Eintrag;
                                                                     }
                                                                     if (getHandComboBox().getSelectedIndex() >= 0) {
                                                                         setHand((String) getHandComboBox().getSelectedItem());
                                                                     }
                                                                 }
                                                             });
            // Takes over the starting entry so Hand is set once the box is created.
            if (HandComboBox.getCurrentItem() != null) {
                setHand(HandComboBox.getCurrentItem());
            }

            traceGUICreation("GG GUI-Element HandComboBox erzeugt");
        }

        return HandComboBox;
    }

    private ImageIcon getHandIcon() {
        if (HandIcon == null) {
            HandIcon = FGUI.makeImageIcon("HandIcon.gif");

            traceGUICreation("GG GUI-Element HandIcon erzeugt");
        }

        return HandIcon;
    }

    private JMenuItem getHandMenuItem() {
        if (HandMenuItem == null) {
            HandMenuItem = FGUI.makeJMenuItem(Texte.get("Hand"),
                                              getHandIcon(),
                                              getHandAL());

            traceGUICreation("GG GUI-Element HandMenuItem erzeugt");
        }
        return HandMenuItem;
    }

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
                    // Clears only the stored history; the current Hand value is not changed.
                    getHandComboBox().resetHistory();
                }
            }));

            traceGUICreation("GG GUI-Element HandPanel erzeugt");
        }

        return HandPanel;
    }

    private ActionListener getHilfeAL() {
        if (HilfeAL == null) {
            HilfeAL = new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // The help text is shown with the content pane as parent and the same icon as
                    // the about dialog.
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


    private JMenuItem getHilfeMenuItem() {
	if (HilfeMenuItem == null) {
	    HilfeMenuItem = FGUI.makeJMenuItem(Texte.get("Hilfe"), getHilfeIcon(), 'H', getHilfeAL());
	    traceGUICreation("GG GUI-Element HilfeMenuItem erzeugt");
	}
	return HilfeMenuItem;
    }

    String[] getHilfeText() {
	// The resource name uses the runtime class's simple name: "HyongPlayer.bes", with ".e"
	// appended when English is active. A subclass would therefore read a resource under its own
	// name.
	return Futi.readResource(getClass().getSimpleName() + ".bes" + (Texte.isEnglish() ? ".e" : ""));
    }

    int getHoeheBilderFuerBildschirmshow() {
	return HoeheBilderFuerBildschirmshow;
    }

    JLabel getHoeheBilderFuerBildschirmshowLabel() {
	if (HoeheBilderFuerBildschirmshowLabel == null) {
	    HoeheBilderFuerBildschirmshowLabel = new JLabel();
	    traceGUICreation("GG GUI-Element HoeheBilderFuerBildschirmshowLabel erzeugt");
	}

	return HoeheBilderFuerBildschirmshowLabel;
    }

    private JPanel getHoeheBilderFuerBildschirmshowPanel() {
	if (HoeheBilderFuerBildschirmshowPanel == null) {
	    // The field must be assigned before the slider getter runs. The slider factory asks for
	    // this panel again, and the non-null field stops that call from recursing back into this
	    // method.
	    HoeheBilderFuerBildschirmshowPanel = FGUI.makeJPanel(isPanelsMitBorder());
	    getHoeheBilderFuerBildschirmshowSlider();
	    HoeheBilderFuerBildschirmshowPanel.add(getHoeheBilderFuerBildschirmshowScopeLabel());
	    traceGUICreation("GG GUI-Element HoeheBilderFuerBildschirmshowPanel erzeugt");

	}
	return HoeheBilderFuerBildschirmshowPanel;
    }


    JLabel getHoeheBilderFuerBildschirmshowScopeLabel() {
	if (HoeheBilderFuerBildschirmshowScopeLabel == null) {
	    HoeheBilderFuerBildschirmshowScopeLabel = new JLabel(getHoeheBilderFuerBildschirmshowScopeLabelText());
	    traceGUICreation("GG GUI-Element HoeheBilderFuerBildschirmshowScopeLabel erzeugt");
	}

	return HoeheBilderFuerBildschirmshowScopeLabel;
    }

    String getHoeheBilderFuerBildschirmshowScopeLabelText() {
	return Texte.get(isVollbild() ? "Hoehe_Fenster" : "Hoehe_Zeichnenbereich");
    }



    JSlider getHoeheBilderFuerBildschirmshowSlider() {
	if (HoeheBilderFuerBildschirmshowSlider == null) {
	    // The slider runs from 150 to one and a half times the screen height; on a 1080-pixel
	    // screen that is 150 to 1620. The start value comes from the field, 300 unless it was set
	    // earlier.
	    HoeheBilderFuerBildschirmshowSlider = FGUI.makeJSlider(150, FGUI.getBildschirmHoehe(true) * 3 / 2, getHoeheBilderFuerBildschirmshow(), Texte.get("Bilder_fuer_Bildschirmshow"),
		    new ChangeListener() {

			@Override
			public void stateChanged(ChangeEvent e) {
			    // The field is updated first, because the label, the frame or divider sizing and
			    // the repaint below all read it back through the getter.
			    setHoeheBilderFuerBildschirmshow(getHoeheBilderFuerBildschirmshowSlider().getValue());
			    getHoeheBilderFuerBildschirmshowLabel().setText(" [" + getHoeheBilderFuerBildschirmshow() + "]");

			    // In full-screen mode the height applies to the whole main frame and keeps its
			    // width. Otherwise it becomes the split pane's divider position.
			    if (isVollbild()) {
				ValueHolder._MainFrame.setSize(ValueHolder._MainFrame.getWidth(), getHoeheBilderFuerBildschirmshow());
			    }
			    else {
				// The divider position is in pixels, so the drawing area gets exactly the chosen
				// height.
				getSplitpane().setDividerLocation(getHoeheBilderFuerBildschirmshow());
			    }
			    // The button text and the drawing depend on the new height, so both are refreshed
			    // last.
			    updateBilderFuerBildschirmshowButtonText();
			    zeichnen.repaint();
			}
		    }, getHoeheBilderFuerBildschirmshowLabel(), getHoeheBilderFuerBildschirmshowScopeLabel(), getHoeheBilderFuerBildschirmshowPanel(), isPanelsMitBorder());
	    traceGUICreation("GG GUI-Element HoeheBilderFuerBildschirmshowSlider erzeugt");
	}

	return HoeheBilderFuerBildschirmshowSlider;
    }

    private int getHoeheZeichnenGeteilt() {
	return HoeheZeichnenGeteilt;
    }

    private ImageIcon getHtmlDokumentIcon() {
	if (HtmlDokumentIcon == null) {
	    HtmlDokumentIcon = FGUI.makeImageIcon("HtmlDokument.gif");
	    traceGUICreation("GG GUI-Element HtmlDokumentIcon erzeugt");
	}
	return HtmlDokumentIcon;
    }

    String getHtmlInclude() {
	return HtmlInclude;
    }

    private HtmlIncludeAL getHtmlIncludeAL() {
	if (HtmlIncludeAL == null) {
	    HtmlIncludeAL = new HtmlIncludeAL();
	    traceGUICreation("GG GUI-Element HtmlIncludeAL erzeugt");
	}
	return HtmlIncludeAL;
    }

    FJComboBoxStoreBlankLine getHtmlIncludeComboBox() {
	if (HtmlIncludeComboBox == null) {
	    HtmlIncludeComboBox = FGUI.instance().makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".HtmlInclude", "", new ActionListener() {

		private String LetzterEintrag = "";

		@Override
		public void actionPerformed(ActionEvent e) {
		    String Eintrag = (String) getHtmlIncludeComboBox().getSelectedItem();
		    if (Eintrag != null) {
			Eintrag = Eintrag.trim();
			// Only a changed entry is checked, so selecting the same text again costs no file
			// check. Because the last entry starts as "", a blank first selection is not re-added
			// here.
			if (Eintrag.compareTo(LetzterEintrag) != 0) {
			    if (Eintrag.length() == 0) {
				getHtmlIncludeComboBox().addStringItem("", true);
			    }
			    else {
				String Ergebnis = "";
				// An empty result means the file check failed. The selection is then cleared, so
				// the selected index below is negative and the previous HtmlInclude value stays.
				Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'R', "HtmlInclude");
				if (Ergebnis.length() > 0) {
				    getHtmlIncludeComboBox().addStringItem(Ergebnis, true);
				}
				else {
				    getHtmlIncludeComboBox().setSelectedItem(null);
				}
			    }
			}
			// The trimmed text is remembered even when the check failed, so selecting the same bad
			// entry again is not checked a second time.
			LetzterEintrag = Eintrag;
		    }


		    // The value is taken only while an item is selected, never from a cleared selection.
		    if (getHtmlIncludeComboBox().getSelectedIndex() >= 0) {
			setHtmlInclude((String) getHtmlIncludeComboBox().getSelectedItem());
		    }
		}
	    });
	    // This seeds the field from the stored history as soon as the box is created, before any
	    // user action.
	    if (HtmlIncludeComboBox.getCurrentItem() != null) {
		setHtmlInclude(HtmlIncludeComboBox.getCurrentItem());
	    }
	    traceGUICreation("GG GUI-Element HtmlIncludeComboBox erzeugt");
	}
	return HtmlIncludeComboBox;
    }

    private ImageIcon getHtmlIncludeIcon() {
	if (HtmlIncludeIcon == null) {
	    HtmlIncludeIcon = FGUI.makeImageIcon("HtmlIncludeIcon.gif");
	    traceGUICreation("GG GUI-Element HtmlIncludeIcon erzeugt");
	}
	return HtmlIncludeIcon;
    }

    private JMenuItem getHtmlIncludeMenuItem() {
	if (HtmlIncludeMenuItem == null) {
	    HtmlIncludeMenuItem = FGUI.makeJMenuItem(Texte.get("HtmlInclude"), getHtmlIncludeIcon(), getHtmlIncludeAL());
	    traceGUICreation("GG GUI-Element HtmlIncludeMenuItem erzeugt");
	}
	return HtmlIncludeMenuItem;
    }

    private JPanel getHtmlIncludePanel() {
	if (HtmlIncludePanel == null) {
	    HtmlIncludePanel = FGUI.makeJPanel(isPanelsMitBorder());
	    HtmlIncludePanel.add(FGUI.makeJButton(getHtmlIncludeIcon(), Texte.get("HtmlInclude"), getHtmlIncludeAL()));
	    HtmlIncludePanel.add(getHtmlIncludeComboBox());
	    HtmlIncludePanel.add(FGUI.makeJButton("Reset", new ActionListener() {

	    @Override
		public void actionPerformed(ActionEvent e) {
		// Reset clears only the box's stored history. The current HtmlInclude value is not changed
		// here.
		getHtmlIncludeComboBox().resetHistory();
	    }
	    }));

	    traceGUICreation("GG GUI-Element HtmlIncludePanel erzeugt");
	}
	return HtmlIncludePanel;
    }

    JToggleButton getHuefteNichtAnzeigenCheckBox() {
	if (HuefteNichtAnzeigenCheckBox == null) {
	    // The check box is built as a copy of the menu item, so the menu item is always created
	    // first and both represent the same setting.
	    HuefteNichtAnzeigenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getHuefteNichtAnzeigenMenuItem());
	    traceGUICreation("GG GUI-Element HuefteNichtAnzeigenCheckBox erzeugt");
	}
	return HuefteNichtAnzeigenCheckBox;
    }

    JMenuItem getHuefteNichtAnzeigenMenuItem() {
	if (HuefteNichtAnzeigenMenuItem == null) {
	    HuefteNichtAnzeigenMenuItem = FGUI.makeJMenuItem(Texte.get("Hueftstellung_nicht_anzeigen"), FGUI.makeImageIcon("HuefteIcon.gif"), FGUI.makeImageIcon("HuefteNichtAnzeigenIcon.gif"),
		    new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
			    // When the check box exists, the shared helper works out the new state from the
			    // two buttons. Without it, the state is flipped here and the menu icon is updated
			    // by hand.
			    if (existsHuefteNichtAnzeigenCheckBox()) {
				setHuefteNichtAnzeigen(handleCombinedAbstractButtons(getHuefteNichtAnzeigenMenuItem(), getHuefteNichtAnzeigenCheckBox(), e));
			    }
			    else {
				setHuefteNichtAnzeigen(!isHuefteNichtAnzeigen());
				FGUI.changeIcon(getHuefteNichtAnzeigenMenuItem(), isHuefteNichtAnzeigen());
			    }

			    // Hiding or showing the hip position only takes effect once the control file is
			    // reloaded.
			    reloadSteuerdatei();
			}
		    }, isHuefteNichtAnzeigen());
	    traceGUICreation("GG GUI-Element HuefteNichtAnzeigenMenuItem erzeugt");
	}
	return HuefteNichtAnzeigenMenuItem;
    }

    JToggleButton getInfoBeiPlaylisteWechselNichtAnzeigenCheckBox() {
	if (InfoBeiPlaylisteWechselNichtAnzeigenCheckBox == null) {
	    InfoBeiPlaylisteWechselNichtAnzeigenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getInfoBeiPlaylisteWechselNichtAnzeigenCheckBoxMenuItem());
	    traceGUICreation("GG GUI-Element InfoBeiPlaylisteWechselNichtAnzeigenCheckBox erzeugt");
	}
	return InfoBeiPlaylisteWechselNichtAnzeigenCheckBox;
    }

    JCheckBoxMenuItem getInfoBeiPlaylisteWechselNichtAnzeigenCheckBoxMenuItem() {
	if (InfoBeiPlaylisteWechselNichtAnzeigenCheckBoxMenuItem == null) {
	    InfoBeiPlaylisteWechselNichtAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(Texte.get("Info_bei_Wechsel_Playlisteintraegen_nicht_verwenden"),
		    new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
			    // The menu item's own selection is used only when no linked check box exists.
			    if (existsInfoBeiPlaylisteWechselNichtAnzeigenCheckBox()) {
				setInfoBeiPlaylisteWechselNichtAnzeigen(handleCombinedAbstractButtons(getInfoBeiPlaylisteWechselNichtAnzeigenCheckBoxMenuItem(), getInfoBeiPlaylisteWechselNichtAnzeigenCheckBox(), e));
			    }
			    else {
				setInfoBeiPlaylisteWechselNichtAnzeigen(getInfoBeiPlaylisteWechselNichtAnzeigenCheckBoxMenuItem().isSelected());
			    }
			    // The current playlist is set again before refilling, so the changed info setting
			    // applies to it. It is skipped when there is no playlist box or no current item.
			    if (existsPlaylisteComboBox() &&(getPlaylisteComboBox().getCurrentItem() != null)) {
				setPlayliste(getPlaylisteComboBox().getCurrentItem());
			    }
			    fuellenPlayliste();
			}
		    }, isInfoBeiPlaylisteWechselNichtAnzeigen());
	    traceGUICreation("GG GUI-Element InfoBeiPlaylisteWechselNichtAnzeigenCheckBoxMenuItem erzeugt");
	}
	return InfoBeiPlaylisteWechselNichtAnzeigenCheckBoxMenuItem;
    }

    JToggleButton getKennzeichnungUrsprungCheckBox() {
	if (KennzeichnungUrsprungCheckBox == null) {
	    KennzeichnungUrsprungCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getKennzeichnungUrsprungCheckBoxMenuItem());
	    traceGUICreation("GG GUI-Element KennzeichnungUrsprungCheckBox erzeugt");
	}
	return KennzeichnungUrsprungCheckBox;
    }


    JCheckBoxMenuItem getKennzeichnungUrsprungCheckBoxMenuItem() {
	if (KennzeichnungUrsprungCheckBoxMenuItem == null) {
	    KennzeichnungUrsprungCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(Texte.get("Texte_kennzeichnen_falls_nicht_in_Sprache_vorhanden"), new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent e) {
		    // In this branch only the else path repaints directly. Both paths end in
		    // changeSprache, which reapplies the texts with the new marking setting.
		    if (existsKennzeichnungUrsprungCheckBox()) {
			setKennzeichnungUrsprung(handleCombinedAbstractButtons(getKennzeichnungUrsprungCheckBoxMenuItem(), getKennzeichnungUrsprungCheckBox(), e));
		    }
		    else {
			setKennzeichnungUrsprung(getKennzeichnungUrsprungCheckBoxMenuItem().isSelected());
			zeichnen.repaint();
		    }
		    changeSprache();
		}
	    }, isKennzeichnungUrsprung());
	    traceGUICreation("GG GUI-Element KennzeichnungUrsprungCheckBoxMenuItem erzeugt");
	}
	return KennzeichnungUrsprungCheckBoxMenuItem;
    }

    JToggleButton getKonterNichtAnzeigenCheckBox() {
	if (KonterNichtAnzeigenCheckBox == null) {
	    KonterNichtAnzeigenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getKonterNichtAnzeigenCheckBoxMenuItem());
	    traceGUICreation("GG GUI-Element KonterNichtAnzeigenCheckBox erzeugt");
	}
	return KonterNichtAnzeigenCheckBox;
    }

    JCheckBoxMenuItem getKonterNichtAnzeigenCheckBoxMenuItem() {
	if (KonterNichtAnzeigenCheckBoxMenuItem == null) {
	    KonterNichtAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(Texte.get("Konter_nicht_anzeigen"), new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent e) {
		    // The step table is rebuilt before the repaint, so the drawing reflects whether
		    // counters are shown.
		    if (existsKonterNichtAnzeigenCheckBox()) {
			setKonterNichtAnzeigen(handleCombinedAbstractButtons(getKonterNichtAnzeigenCheckBoxMenuItem(), getKonterNichtAnzeigenCheckBox(), e));
		    }
		    else {
			setKonterNichtAnzeigen(getKonterNichtAnzeigenCheckBoxMenuItem().isSelected());
		    }
		    prepareSchritteTable();
		    zeichnen.repaint();
		}
	    }, isKonterNichtAnzeigen());
	    traceGUICreation("GG GUI-Element KonterNichtAnzeigenCheckBoxMenuItem erzeugt");
	}
	return KonterNichtAnzeigenCheckBoxMenuItem;
    }

    private String getKopf() {
	return Kopf;
    }

    private KopfAL getKopfAL() {
	if (KopfAL == null) {
	    KopfAL = new KopfAL();
	    traceGUICreation("GG GUI-Element KopfAL erzeugt");
	}
	return KopfAL;
    }

    FJComboBoxStoreBlankLine getKopfComboBox() {
	if (KopfComboBox == null) {
	    KopfComboBox = FGUI.instance().makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".Kopf", "", new ActionListener() {

		private String LetzterEintrag = "";

		@Override
		public void actionPerformed(ActionEvent e) {
		    String Eintrag = (String) getKopfComboBox().getSelectedItem();
		    if (Eintrag != null) {
			Eintrag = Eintrag.trim();
			// Unlike the HtmlInclude box, a blank entry is handled before the change test, so it
			// is re-added on every selection, not only when it changes.
			if (Eintrag.length() == 0) {
			    getKopfComboBox().addStringItem("", true);
			}
			else {
			    if (Eintrag.compareTo(LetzterEintrag) != 0) {
				String Ergebnis = "";
				// An empty result means the check failed. The selection is cleared and the Kopf
				// value stays as it was.
				Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'R', "Kopf");
				if (Ergebnis.length() > 0) {
				    getKopfComboBox().addStringItem(Ergebnis, true);
				}
				else {
				    getKopfComboBox().setSelectedItem(null);
				}
			    }
			}
			// The trimmed entry is remembered even when it was rejected, so repeating it skips the
			// check.
			LetzterEintrag = Eintrag;
		    }
		    if (getKopfComboBox().getSelectedIndex() >= 0) {
			setKopf((String) getKopfComboBox().getSelectedItem());
		    }
		}
	    });
	    // This seeds Kopf from the stored history when the box is created.
	    if (KopfComboBox.getCurrentItem() != null) {
		setKopf(KopfComboBox.getCurrentItem());
	    }
	    traceGUICreation("GG GUI-Element KopfComboBox erzeugt");
	}
	return KopfComboBox;
    }

    private ImageIcon getKopfIcon() {
	if (KopfIcon == null) {
	    KopfIcon = FGUI.makeImageIcon("KopfIcon.gif");
	    traceGUICreation("GG GUI-Element KopfIcon erzeugt");
	}
	return KopfIcon;
    }

    private JMenuItem getKopfMenuItem() {
	if (KopfMenuItem == null) {
	    KopfMenuItem = FGUI.makeJMenuItem(Texte.get("Kopf"), getKopfIcon(), getKopfAL());
	    traceGUICreation("GG GUI-Element KopfMenuItem erzeugt");
	}
	return KopfMenuItem;
    }

    JToggleButton getKopfNichtAnzeigenCheckBox() {
	if (KopfNichtAnzeigenCheckBox == null) {
	    KopfNichtAnzeigenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getKopfNichtAnzeigenMenuItem());
	    traceGUICreation("GG GUI-Element KopfNichtAnzeigenCheckBox erzeugt");
	}
	return KopfNichtAnzeigenCheckBox;
    }

	private JMenu getMenueBearbeiten() {
		if (MenueBearbeiten == null) {
			MenueBearbeiten = new JMenu(Texte.get("Bearbeiten"));
			traceGUICreation("GG GUI-Element MenueBearbeiten erzeugt");
		}
		return MenueBearbeiten;
	}

	private JMenu getMenueDatei() {
		if (MenueDatei == null) {
			MenueDatei = new JMenu(Texte.get("Datei"));
			traceGUICreation("GG GUI-Element MenueDatei erzeugt");
		}
		return MenueDatei;
	}

	JPopupMenu getMenueAuswahl() {
		if (MenueAuswahl == null) {
			MenueAuswahl = new JPopupMenu(Texte.get("Auswahl"));
			traceGUICreation("GG GUI-Element MenueAuswahl erzeugt");
		}
		return MenueAuswahl;
	}

	private JMenu getMenueSprache() {
		if (MenueSprache == null) {
			MenueSprache = new JMenu(Texte.get("Sprache"));
			MenueSprache.add(getAuswahlSpracheDeutschCheckBoxMenuItem());
			MenueSprache.add(getAuswahlSpracheEnglischCheckBoxMenuItem());
			MenueSprache.add(getAuswahlSprachePfrontnerischCheckBoxMenuItem());
			// The item states are set only after all three language items are added, so each one
			// is present when the current language is checked.
			checkAuswahlSprache();
			traceGUICreation("GG GUI-Element MenueSprache erzeugt");
		}
		return MenueSprache;
	}

	private JMenu getMenueExtras() {
		if (MenueExtras == null) {
			MenueExtras = new JMenu(Texte.get("Extras"));
			traceGUICreation("GG GUI-Element MenueExtras erzeugt");
		}
		return MenueExtras;
	}

	private JMenu getMenueHilfe() {
		if (MenueHilfe == null) {
			MenueHilfe = new JMenu(Texte.get("Hilfe"));
			traceGUICreation("GG GUI-Element MenueHilfe erzeugt");
		}
		return MenueHilfe;
	}

	JMenu getMenueOptionen() {
		if (MenueOptionen == null) {
			MenueOptionen = new JMenu(Texte.get("Optionen"));
			traceGUICreation("GG GUI-Element MenueOptionen erzeugt");
		}
		return MenueOptionen;
	}

	private JMenuBar getMenueLeiste() {
		if (MenueLeiste == null) {
			MenueLeiste = new JMenuBar();
			traceGUICreation("GG GUI-Element MenueLeiste erzeugt");
		}
		return MenueLeiste;
	}

	JToggleButton getMakkiNichtAnzeigenCheckBox() {
		if (MakkiNichtAnzeigenCheckBox == null) {
			// The checkbox is copied from the menu item, so the menu item is built first and the
			// two start with the same text and state.
			MakkiNichtAnzeigenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getMakkiNichtAnzeigenCheckBoxMenuItem());
			traceGUICreation("GG GUI-Element MakkiNichtAnzeigenCheckBox erzeugt");
		}
		return MakkiNichtAnzeigenCheckBox;
	}

	private JPanel getLetzteSchrittePanel() {
		if (LetzteSchrittePanel == null) {
			LetzteSchrittePanel = FGUI.makeJPanel(isPanelsMitBorder());
			// Creating the panel normally pulls in its slider so the slider gets placed on it;
			// this is skipped while the slider itself is being built, because the slider getter is
			// what asked for the panel.
			if (!LetzteSchrittSliderPending)
				getLetzteSchritteSlider();
			traceGUICreation("GG GUI-Element LetzteSchrittePanel erzeugt");
		}
		return LetzteSchrittePanel;
	}

	private JButton getLangsamerButton1() {
		if (LangsamerButton1 == null) {
			LangsamerButton1 = FGUI.makeToolBarJButton(getLangsamerIcon(),
					Texte.get("langsamer"), getLangsamerAL());
			traceGUICreation("GG GUI-Element LangsamerButton1 erzeugt");
		}
		return LangsamerButton1;
	}

	private JButton getLangsamerButton2() {
		if (LangsamerButton2 == null) {
			LangsamerButton2 = FGUI.makeToolBarJButton(getLangsamerIcon(),
					Texte.get("langsamer"), getLangsamerAL());
			traceGUICreation("GG GUI-Element LangsamerButton2 erzeugt");
		}
		return LangsamerButton2;
	}

	JMenuItem getKopfNichtAnzeigenMenuItem() {
		if (KopfNichtAnzeigenMenuItem == null) {
			KopfNichtAnzeigenMenuItem = FGUI.makeJMenuItem(
					Texte.get("Kopfhaltung_nicht_anzeigen"),
					getKopfIcon(), FGUI.makeImageIcon("KopfNichtAnzeigenIcon.gif"),
					new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							// With a separate checkbox, both buttons are kept in step through
							// handleCombinedAbstractButtons and its result becomes the new state;
							// with only the menu item, the state is flipped here and the icon is
							// switched by hand to show it.
							if (existsKopfNichtAnzeigenCheckBox())
								setKopfNichtAnzeigen(handleCombinedAbstractButtons(
										getKopfNichtAnzeigenMenuItem(),
										getKopfNichtAnzeigenCheckBox(), e));
							else {
								setKopfNichtAnzeigen(!isKopfNichtAnzeigen());
								FGUI.changeIcon(getKopfNichtAnzeigenMenuItem(),
										isKopfNichtAnzeigen());
								zeichnen.repaint();
							}
						}
					}, isKopfNichtAnzeigen());
			// Calling the setter with the current value reapplies the shoulder setting once the
			// head item exists.
			setSchulterNichtAnzeigen(isSchulterNichtAnzeigen());
			traceGUICreation("GG GUI-Element KopfNichtAnzeigenMenuItem erzeugt");
		}
		return KopfNichtAnzeigenMenuItem;
	}

	JCheckBoxMenuItem getMakkiNichtAnzeigenCheckBoxMenuItem() {
		if (MakkiNichtAnzeigenCheckBoxMenuItem == null) {
			MakkiNichtAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(
					Texte.get("Makki_nicht_anzeigen"), new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							// When the toolbar checkbox exists, its state and the menu item's are
							// merged; otherwise the menu item's own selection is the new value.
							if (existsMakkiNichtAnzeigenCheckBox())
								setMakkiNichtAnzeigen(handleCombinedAbstractButtons(
										getMakkiNichtAnzeigenCheckBoxMenuItem(),
										getMakkiNichtAnzeigenCheckBox(), e));
							else
								setMakkiNichtAnzeigen(getMakkiNichtAnzeigenCheckBoxMenuItem()
										.isSelected());
							// The step table is prepared again before repainting, because hiding
							// Makki changes what it holds.
							prepareSchritteTable();
							zeichnen.repaint();
						}
					}, isMakkiNichtAnzeigen());
			traceGUICreation("GG GUI-Element MakkiNichtAnzeigenCheckBoxMenuItem erzeugt");
		}
		return MakkiNichtAnzeigenCheckBoxMenuItem;
	}

	private ImageIcon getMerkenIcon() {
		if (MerkenIcon == null) {
			MerkenIcon = FGUI.makeImageIcon("Merken.gif");
			traceGUICreation("GG GUI-Element MerkenIcon erzeugt");
		}
		return MerkenIcon;
	}

	private JPanel getKopfPanel() {
		if (KopfPanel == null) {
			KopfPanel = FGUI.makeJPanel(isPanelsMitBorder());
			KopfPanel.add(FGUI.makeJButton(getKopfIcon(), Texte.get("Kopf"),
					getKopfAL()));
			KopfPanel.add(getKopfComboBox());
			// Reset clears the history kept by the head combo box.
			KopfPanel.add(FGUI
					.makeJButton("Reset", new ActionListener() {
								public void actionPerformed(ActionEvent e) {
									getKopfComboBox().resetHistory();
								}
							}));
			traceGUICreation("GG GUI-Element KopfPanel erzeugt");
		}
		return KopfPanel;
	}

	JLabel getLetzteSchritteLabel() {
		if (LetzteSchritteLabel == null) {
			LetzteSchritteLabel = new JLabel();
			traceGUICreation("GG GUI-Element LetzteSchritteLabel erzeugt");
		}
		return LetzteSchritteLabel;
	}

	JSlider getLetzteSchritteSlider() {
		if (LetzteSchritteSlider == null) {
			LetzteSchrittSliderPending = true;
			// The pending flag marks that the slider is being built, so the panel getter, which
			// FGUI.makeJSlider calls for its container, does not re-enter this getter and try to
			// build a second slider while the field is still null.
			LetzteSchritteSlider = FGUI.makeJSlider(-1, 15, -1,
					Texte.get("vorige_Schritte_zeigen"), new ChangeListener() {
						public void stateChanged(ChangeEvent e) {
							int wert = getLetzteSchritteSlider().getValue();
							// The label shows the raw slider value in brackets, for example [3],
							// or [-1] for all previous steps.
							getLetzteSchritteLabel()
									.setText(
											new StringBuilder("[").append(wert)
													.append("]").toString());
							setLetzteSchritte(wert);
							// At -1 the slider means all previous steps, so when the user moves it
							// there the menu item for showing all previous partial steps is
							// switched on to match. The enabled and focus checks keep this from
							// firing when the value was set from code.
							if (wert == -1
									&& getLetzteSchritteSlider().isEnabled()
									&& getLetzteSchritteSlider().hasFocus()
									&& !getAlleVorigenTeilschritteAnzeigenCheckBoxMenuItem()
											.isSelected())
								getAlleVorigenTeilschritteAnzeigenCheckBoxMenuItem()
										.doClick();
							// At 0 no previous steps are shown, so a selected "all previous
							// partial steps" item is switched off; doClick goes through the item's
							// own listener so its side effects run as if clicked.
							if (wert == 0
									&& getLetzteSchritteSlider().isEnabled()
									&& getLetzteSchritteSlider().hasFocus()
									&& getAlleVorigenTeilschritteAnzeigenCheckBoxMenuItem()
											.isSelected())
								getAlleVorigenTeilschritteAnzeigenCheckBoxMenuItem()
										.doClick();
							// The slider can change while the applet is still being built, before
							// the drawing component exists, so repaint only runs once zeichnen is
							// set.
							if (zeichnen != null)
								zeichnen.repaint();
						}
					}, getLetzteSchritteLabel(), getLetzteSchrittePanel(),
					isPanelsMitBorder());
			// The flag is cleared only after the slider field is assigned, so later panel requests
			// find the slider already built and skip the call.
			LetzteSchrittSliderPending = false;
			traceGUICreation("GG GUI-Element LetzteSchritteSlider erzeugt");
		}
		return LetzteSchritteSlider;
	}

	JLabel getMaximaleAnzahlBilderHandBeiMovingLabel() {
		if (MaximaleAnzahlBilderHandBeiMovingLabel == null) {
			MaximaleAnzahlBilderHandBeiMovingLabel = new JLabel();
			traceGUICreation("GG GUI-Element MaximaleAnzahlBilderHandBeiMovingLabel erzeugt");
		}
		return MaximaleAnzahlBilderHandBeiMovingLabel;
	}

	private JPanel getMaximaleAnzahlBilderHandBeiMovingPanel() {
		if (MaximaleAnzahlBilderHandBeiMovingPanel == null) {
			MaximaleAnzahlBilderHandBeiMovingPanel = FGUI
					.makeJPanel(isPanelsMitBorder());
			// Building the panel also builds its slider, which adds itself and its label to this
			// panel; the slider getter asks for the panel in turn, and the field is already set by
			// then, so the loop ends.
			getMaximaleAnzahlBilderHandBeiMovingSlider();
			traceGUICreation("GG GUI-Element MaximaleAnzahlBilderHandBeiMovingPanel erzeugt");
		}
		return MaximaleAnzahlBilderHandBeiMovingPanel;
	}

	JSlider getMaximaleAnzahlBilderHandBeiMovingSlider() {
		if (MaximaleAnzahlBilderHandBeiMovingSlider == null) {
			// Range 1 to 4, starting from the stored value, which is 2 unless it was changed
			// before the slider was first built.
			MaximaleAnzahlBilderHandBeiMovingSlider = FGUI
					.makeJSlider(
							1,
							4,
							getMaximaleAnzahlBilderHandBeiMoving(),
							Texte.get("Maximale_Anzahl_Bilder_beim_Drehen_der_Haende"),
							new ChangeListener() {
								public void stateChanged(ChangeEvent e) {
									getMaximaleAnzahlBilderHandBeiMovingLabel()
											.setText(
													new StringBuilder(" [")
															.append(getMaximaleAnzahlBilderHandBeiMovingSlider()
																	.getValue())
															.append("]")
															.toString());
									setMaximaleAnzahlBilderHandBeiMoving(getMaximaleAnzahlBilderHandBeiMovingSlider()
											.getValue());
									zeichnen.repaint();
								}
							}, getMaximaleAnzahlBilderHandBeiMovingLabel(),
							getMaximaleAnzahlBilderHandBeiMovingPanel(),
							isPanelsMitBorder());
			traceGUICreation("GG GUI-Element MaximaleAnzahlBilderHandBeiMovingSlider erzeugt");
		}
		return MaximaleAnzahlBilderHandBeiMovingSlider;
	}

	JLabel getMaximaleAnzahlBilderHandBeiStandbildLabel() {
		if (MaximaleAnzahlBilderHandBeiStandbildLabel == null) {
			MaximaleAnzahlBilderHandBeiStandbildLabel = new JLabel();
			traceGUICreation("GG GUI-Element MaximaleAnzahlBilderHandBeiStandbildLabel erzeugt");
		}
		return MaximaleAnzahlBilderHandBeiStandbildLabel;
	}

	private JPanel getMaximaleAnzahlBilderHandBeiStandbildPanel() {
		if (MaximaleAnzahlBilderHandBeiStandbildPanel == null) {
			MaximaleAnzahlBilderHandBeiStandbildPanel = FGUI
					.makeJPanel(isPanelsMitBorder());
			// Same pairing as for the moving-hands panel: the slider is created here and finds
			// this panel already assigned.
			getMaximaleAnzahlBilderHandBeiStandbildSlider();
			traceGUICreation("GG GUI-Element MaximaleAnzahlBilderHandBeiStandbildPanel erzeugt");
		}
		return MaximaleAnzahlBilderHandBeiStandbildPanel;
	}

	JSlider getMaximaleAnzahlBilderHandBeiStandbildSlider() {
		if (MaximaleAnzahlBilderHandBeiStandbildSlider == null) {
			// Range 1 to 4, starting from the stored value, which is 1 by default.
			MaximaleAnzahlBilderHandBeiStandbildSlider = FGUI
					.makeJSlider(
							1,
							4,
							getMaximaleAnzahlBilderHandBeiStandbild(),
							Texte.get("Maximale_Anzahl_der_Bilder_der_Haende"),
							new ChangeListener() {
								public void stateChanged(ChangeEvent e) {
									getMaximaleAnzahlBilderHandBeiStandbildLabel()
											.setText(
													new StringBuilder(" [")
															.append(getMaximaleAnzahlBilderHandBeiStandbildSlider()
																	.getValue())
															.append("]")
															.toString());
									setMaximaleAnzahlBilderHandBeiStandbild(getMaximaleAnzahlBilderHandBeiStandbildSlider()
											.getValue());
									zeichnen.repaint();
								}
							}, getMaximaleAnzahlBilderHandBeiStandbildLabel(),
							getMaximaleAnzahlBilderHandBeiStandbildPanel(),
							isPanelsMitBorder());
			traceGUICreation("GG GUI-Element MaximaleAnzahlBilderHandBeiStandbildSlider erzeugt");
		}
		return MaximaleAnzahlBilderHandBeiStandbildSlider;
	}

	private ActionListener getLangsamerAL() {
		if (LangsamerAL == null) {
			LangsamerAL = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Each click lowers the speed slider by one; a JSlider clamps values below its
					// minimum, so repeated clicks stop at the slowest speed.
					getSpeedSlider().setValue(getSpeedSlider().getValue() - 1);
				}
			};
			traceGUICreation("GG GUI-Element LangsamerAL erzeugt");
		}
		return LangsamerAL;
	}

	private ImageIcon getLangsamerIcon() {
		if (LangsamerIcon == null) {
			LangsamerIcon = FGUI.makeImageIcon("Langsamer.gif");
			traceGUICreation("GG GUI-Element LangsamerIcon erzeugt");
		}
		return LangsamerIcon;
	}

	JLabel getMindestTextBereichLabel() {
		if (MindestTextBereichLabel == null) {
			MindestTextBereichLabel = new JLabel();
			traceGUICreation("GG GUI-Element MindestTextBereichLabel erzeugt");
		}
		return MindestTextBereichLabel;
	}

	private JPanel getMindestTextBereichPanel() {
		if (MindestTextBereichPanel == null) {
			MindestTextBereichPanel = FGUI.makeJPanel(isPanelsMitBorder());
			// The panel creates its slider at once, so whoever places the panel also gets the
			// slider on it.
			getMindestTextBereichSlider();
			traceGUICreation("GG GUI-Element MindestTextBereichPanel erzeugt");
		}
		return MindestTextBereichPanel;
	}

	int getLetzteSchritte() {
		return LetzteSchritte;
	}

	int getLetzteSchritteLetztesPaint() {
		return LetzteSchritteLetztesPaint;
	}

	int getMindestTextBereich() {
		return MindestTextBereich;
	}

	int getMaximaleAnzahlBilderHandBeiMoving() {
		return MaximaleAnzahlBilderHandBeiMoving;
	}

	int getMaximaleAnzahlBilderHandBeiStandbild() {
		return MaximaleAnzahlBilderHandBeiStandbild;
	}

	JButton getListeVorButton() {
		if (ListeVorButton == null) {
			ListeVorButton = FGUI
					.makeToolBarJButton(
							FGUI.makeImageIcon("ListeVor.gif"),
							Texte.get("Naechste_Schrittfolge_der_Playliste_laden"),
							new ActionListener() {
								public void actionPerformed(ActionEvent e) {
									// true loads the next built-in step sequence of the playlist;
									// the back button passes false for the previous one.
									setNaechsteEingebauteSchrittfolge(true);
								}
							});
			traceGUICreation("GG GUI-Element ListeVorButton erzeugt");
		}
		return ListeVorButton;
	}

	JButton getListeZurueckButton() {
		if (ListeZurueckButton == null) {
			ListeZurueckButton = FGUI
					.makeToolBarJButton(
							FGUI.makeImageIcon("ListeZurueck.gif"),
							Texte.get("Vorige_Schrittfolge_der_Playliste_laden"),
							new ActionListener() {
								public void actionPerformed(ActionEvent e) {
									setNaechsteEingebauteSchrittfolge(false);
								}
							});
			traceGUICreation("GG GUI-Element ListeZurueckButton erzeugt");
		}
		return ListeZurueckButton;
	}

	private JMenu getMenueAnsicht() {
		if (this.MenueAnsicht == null) {
			this.MenueAnsicht = new JMenu(Texte.get("Ansicht"));
			traceGUICreation("GG GUI-Element MenueAnsicht erzeugt");
		}
		return this.MenueAnsicht;
	}

	private JMenu getMenueAuswahlVorigeSchritte() {
		if (this.MenueAuswahlVorigeSchritte == null) {
			this.MenueAuswahlVorigeSchritte = new JMenu(
					Texte.get("Vorige_Teilschritte_anzeigen"));
			this.MenueAuswahlVorigeSchritte
					.add(getAlleVorigenTeilschritteAnzeigenCheckBoxMenuItem());
			this.MenueAuswahlVorigeSchritte
					.add(getAlleVorigenTeilschritteEinerBewegungAnzeigenCheckBoxMenuItem());
			this.MenueAuswahlVorigeSchritte
					.add(getAlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBoxMenuItem());
			// The three previous-step items are all added before their selection is synced to the
			// current display setting.
			checkAnzeigeLetzteSchritte();
			traceGUICreation("GG GUI-Element MenueAuswahlVorigeSchritte erzeugt");
		}
		return this.MenueAuswahlVorigeSchritte;
	}
  
  
  JSlider getMindestTextBereichSlider() {
  if (MindestTextBereichSlider == null) {
      // The slider covers 0 to 40 and starts at the stored minimum text area, so a stored value
      // outside that range cannot be shown as it is.
      MindestTextBereichSlider = FGUI.makeJSlider(0,
                                                  40,
                                                  getMindestTextBereich(),
                                                  Texte.get("Mindestgroesse_Textbereich"),
                                                  new ChangeListener() {
                                                      @Override
                                                      public void stateChanged(final ChangeEvent e) {
                                                          // The label, the stored value and the reloaded
                                                          // control file all follow each slider change, so a
                                                          // new minimum text area takes effect at once.
                                                          getMindestTextBereichLabel().setText(" [" + getMindestTextBereichSlider().getValue() + "]");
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
  private char getModus() {
    return Modus;
  }

  String getNameBilderFuerBildschirmshow() {
    return NameBilderFuerBildschirmshow;
  }

  FJComboBoxStoreBlankLine getNameBilderFuerBildschirmshowComboBox() {
    if (NameBilderFuerBildschirmshowComboBox == null) {
      NameBilderFuerBildschirmshowComboBox = FGUI.instance().makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".NameBilderFuerBildschirmshow", "", new ActionListener() {
        @Override
        public void actionPerformed(final ActionEvent e) {
          // A null selection is ignored; otherwise the entry is trimmed and stored in the history
          // before the selection is read back, so the stored name has no leading or trailing
          // blanks.
          String Eintrag = (String) getNameBilderFuerBildschirmshowComboBox().getSelectedItem();
          if (Eintrag != null) {
            Eintrag = Eintrag.trim();
            getNameBilderFuerBildschirmshowComboBox().addStringItem(Eintrag, true);
            setNameBilderFuerBildschirmshow((String) getNameBilderFuerBildschirmshowComboBox().getSelectedItem());
          } // if
        }
      });

      // A name remembered from an earlier session is applied as soon as the combo box exists,
      // before the dependent controls are enabled or disabled.
      if (NameBilderFuerBildschirmshowComboBox.getCurrentItem() != null) setNameBilderFuerBildschirmshow(NameBilderFuerBildschirmshowComboBox.getCurrentItem());
      // Enabling depends on the name just applied, so this call must come after it.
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

  private JPanel getNameBilderFuerBildschirmshowPanel() {
    if (NameBilderFuerBildschirmshowPanel == null) {
      NameBilderFuerBildschirmshowPanel = FGUI.makeJPanel(isPanelsMitBorder());
      // The label, combo box and Reset button are added in this order, and that order is their
      // placement in the panel.
      NameBilderFuerBildschirmshowPanel.add(getNameBilderFuerBildschirmshowLabel());
      NameBilderFuerBildschirmshowPanel.add(getNameBilderFuerBildschirmshowComboBox());
      NameBilderFuerBildschirmshowPanel.add(getNameBilderFuerBildschirmshowResetButton()); 
      traceGUICreation("GG GUI-Element NameBilderFuerBildschirmshowPanel erzeugt");
    }
    return NameBilderFuerBildschirmshowPanel;
  }

  JButton getNameBilderFuerBildschirmshowResetButton() {
    if (NameBilderFuerBildschirmshowResetButton == null) {
    	// Reset only clears the history of the name combo box; the name that is currently set
    	// stays unchanged.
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
    // A null short name is returned as an empty string so callers can use it without a null check.
    return NameKurzSchrittfolge == null ? "" : NameKurzSchrittfolge;
  }

  String getNameMittelSchrittfolge() {
    return NameMittelSchrittfolge;
  }

  String getNameSchrittfolge() {
    return NameSchrittfolge;
  }

  JToggleButton getNichtAlsFilmAbspielenCheckBox() {
    if (NichtAlsFilmAbspielenCheckBox == null) {
      NichtAlsFilmAbspielenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getNichtAlsFilmAbspielenMenuItem());
      traceGUICreation("GG GUI-Element NichtAlsFilmAbspielenCheckBox erzeugt");
    }
    return NichtAlsFilmAbspielenCheckBox;
  }

  JMenuItem getNichtAlsFilmAbspielenMenuItem() {
    if (NichtAlsFilmAbspielenMenuItem == null) {
      NichtAlsFilmAbspielenMenuItem = FGUI.makeJMenuItem(Texte.get("nicht_als_Film_abspielen"),
                                                         FGUI.makeImageIcon("Video.gif"),
                                                         FGUI.makeImageIcon("KeinVideo.gif"),
                                                         new ActionListener() {
                                                           @Override
                                                           public void actionPerformed(final java.awt.event.ActionEvent e) {
                                                             // When the separate check box exists, both buttons
                                                             // are kept in step through the shared handler;
                                                             // otherwise the value is flipped here and the menu
                                                             // icon changed by hand to show it.
                                                             if (existsNichtAlsFilmAbspielenCheckBox()) {
                                                               setNichtAlsFilmAbspielen(handleCombinedAbstractButtons(getNichtAlsFilmAbspielenMenuItem(),
                                                                                                                      getNichtAlsFilmAbspielenCheckBox(),
                                                                                                                      e));
                                                             } else {
                                                               setNichtAlsFilmAbspielen(!isNichtAlsFilmAbspielen());
                                                               FGUI.changeIcon(getNichtAlsFilmAbspielenMenuItem(), isNichtAlsFilmAbspielen());
                                                             } // else
                                                             // The frames-per-second slider depends on this
                                                             // setting, so it is re-enabled or disabled after
                                                             // every change.
                                                             enableDisableBilderProSekundeSlider();
                                                           }
                                                         },
                                                         isNichtAlsFilmAbspielen());
      traceGUICreation("GG GUI-Element NichtAlsFilmAbspielenMenuItem erzeugt");
    }
    return NichtAlsFilmAbspielenMenuItem;
  }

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

  JToggleButton getPlaylisteBeiStartAutomatischAbspielenCheckBox() {
    if (PlaylisteBeiStartAutomatischAbspielenCheckBox == null) {
      PlaylisteBeiStartAutomatischAbspielenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getPlaylisteBeiStartAutomatischAbspielenCheckBoxMenuItem());
      traceGUICreation("GG GUI-Element PlaylisteBeiStartAutomatischAbspielenCheckBox erzeugt");
    }
    return PlaylisteBeiStartAutomatischAbspielenCheckBox;
  }

  JCheckBoxMenuItem getPlaylisteBeiStartAutomatischAbspielenCheckBoxMenuItem() {
    if (PlaylisteBeiStartAutomatischAbspielenCheckBoxMenuItem == null) {
      PlaylisteBeiStartAutomatischAbspielenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(Texte.get("Playliste_beim_Start_automatisch_abspielen"),
                                                                                         new ActionListener() {
                                                                                           @Override
                                                                                           public void actionPerformed(final java.awt.event.ActionEvent e) {
                                                                                             // With a check box present both controls are
                                                                                             // synchronized; without one the menu item's own
                                                                                             // selection state is the value.
                                                                                             if (existsPlaylisteBeiStartAutomatischAbspielenCheckBox()) {
                                                                                               setPlaylisteBeiStartAutomatischAbspielen(handleCombinedAbstractButtons(getPlaylisteBeiStartAutomatischAbspielenCheckBoxMenuItem(),
                                                                                                                                                                      getPlaylisteBeiStartAutomatischAbspielenCheckBox(),
                                                                                                                                                                      e));
                                                                                             } else {
                                                                                               setPlaylisteBeiStartAutomatischAbspielen(getPlaylisteBeiStartAutomatischAbspielenCheckBoxMenuItem().isSelected());
                                                                                             }
                                                                                           }
                                                                                         },
                                                                                         isPlaylisteBeiStartAutomatischAbspielen());
      traceGUICreation("GG GUI-Element PlaylisteBeiStartAutomatischAbspielenCheckBoxMenuItem erzeugt");
    }
    return PlaylisteBeiStartAutomatischAbspielenCheckBoxMenuItem;
  }

  
  JToggleButton getPlaylisteBeiVollbildInToolbarCheckBox() {
    if (PlaylisteBeiVollbildInToolbarCheckBox == null) {
      PlaylisteBeiVollbildInToolbarCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getPlaylisteBeiVollbildInToolbarCheckBoxMenuItem());
      traceGUICreation("GG GUI-Element PlaylisteBeiVollbildInToolbarCheckBox erzeugt");
    }
    return PlaylisteBeiVollbildInToolbarCheckBox;
  }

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
                                                                                     // The toolbar combo box visibility is only changed
                                                                                     // while in full screen, so the setting is kept when
                                                                                     // not in full screen and applies on the next switch.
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

  private JButton getPlaylisteButton() {
    if (PlaylisteButton == null) {
      // The button and the menu item share one lazily created listener, so both open the playlist
      // the same way.
      PlaylisteButton = FGUI.makeJButton(Texte.get("Playliste"), getPlaylisteAL());
      traceGUICreation("GG GUI-Element PlaylisteButton erzeugt");
    }
    return PlaylisteButton;
  }

  FJComboBox getPlaylisteComboBox() {
    if (PlaylisteComboBox == null) {
      PlaylisteComboBox = FGUI.instance().makeFJComboBox(Futi.getClassName(this) + ".Playliste", "", new ActionListener() {
        private String LetzterEintrag = "";

        @Override
        public void actionPerformed(final ActionEvent e) {
          String Eintrag = (String) getPlaylisteComboBox().getSelectedItem();
          if (Eintrag != null) {
            // only check entries that changed since the last event
            if (Eintrag.compareTo(LetzterEintrag) != 0) {
              String Ergebnis = "";
              // The built-in playlist name is matched ignoring case and is never checked as a
              // file; it is stored in its canonical spelling so the history holds one form of it.
              if (Eintrag.compareToIgnoreCase(getPlaylisteNameEingebauteSchritte()) == 0) {
                Ergebnis = getPlaylisteNameEingebauteSchritte();
              } else {
                // An empty result from the file check means the entry was rejected, and nothing is
                // added to the history in that case.
                Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'R', "Datei");
              }
              if (Ergebnis.length() > 0) getPlaylisteComboBox().addStringItem(Ergebnis, true);
            } // if (Eintrag.compareTo(LetzterEintrag) != 0)
            LetzterEintrag = Eintrag;
          } // if
          // This runs for every event, even when the entry was unchanged or rejected, so any valid
          // selection reloads the playlist and is mirrored into the toolbar combo box.
          if (getPlaylisteComboBox().getSelectedIndex() >= 0) {
            setPlayliste((String) getPlaylisteComboBox().getSelectedItem());
            fuellenPlayliste();
            getPlaylisteToolBarComboBox().addStringItem((String) getPlaylisteComboBox().getSelectedItem(), true);
          } // if
        }
      });

      // An empty history is seeded with the built-in playlist so the combo box always offers at
      // least one entry; the toolbar combo box gets the same seed so both lists start out alike.
      if (PlaylisteComboBox.getItemCount() == 0) PlaylisteComboBox.addStringItem(getPlaylisteNameEingebauteSchritte(), true, false);
      if (getPlaylisteToolBarComboBox().getItemCount() == 0) getPlaylisteToolBarComboBox().addStringItem(getPlaylisteNameEingebauteSchritte(), true, false);
      // A restored current item is applied and the playlist filled at creation time, so the
      // entries are available before any selection event fires.
      if (PlaylisteComboBox.getCurrentItem() != null) {
        setPlayliste(PlaylisteComboBox.getCurrentItem());
        fuellenPlayliste();
      }
      traceGUICreation("GG GUI-Element PlaylisteComboBox erzeugt");
    }
    return PlaylisteComboBox;
  }

  JToggleButton getPlaylisteEndlosAbspielenCheckBox() {
    if (PlaylisteEndlosAbspielenCheckBox == null) {
      PlaylisteEndlosAbspielenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getPlaylisteEndlosAbspielenMenuItem());
      traceGUICreation("GG GUI-Element PlaylisteEndlosAbspielenCheckBox erzeugt");
    }
    return PlaylisteEndlosAbspielenCheckBox;
  }

  JMenuItem getPlaylisteEndlosAbspielenMenuItem() {
    if (PlaylisteEndlosAbspielenMenuItem == null) {
      PlaylisteEndlosAbspielenMenuItem = FGUI.makeJMenuItem(Texte.get("Playliste_endlos_abspielen"),
                                                            getNichtEndlosAbspielenIcon(),
                                                            getEndlosAbspielenIcon(),
                                                            new ActionListener() {
                                                              @Override
                                                              public void actionPerformed(final java.awt.event.ActionEvent e) {
                                                                // As with the other paired controls, the shared
                                                                // handler keeps menu item and check box in step; the
                                                                // fallback flips the value and swaps the icon
                                                                // between the not-endless and endless images.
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

  ArrayList<Schrittfolge> getPlaylistEintraege() {
    return PlaylistEintraege;
  }

  /**
   * Each row has four columns: name, origin, change duration as text, and a localized yes or no
   * for showing the description. An empty playlist gives an empty table.
   */
  String[][] getPlaylisteintraegeAsTable() {
    final ArrayList<String[]> ausgabe = new ArrayList<String[]>();
    String[] zeile;
    for (int i = 0; i < getPlaylistEintraege().size(); i++) {
      zeile = new String[4];
      zeile[0] = getPlaylistEintraege().get(i).getName();
      zeile[1] = getPlaylistEintraege().get(i).getHerkunft();
      zeile[2] = "" + getPlaylistEintraege().get(i).getWechselDauer();
      zeile[3] = getPlaylistEintraege().get(i).isBeschreibungAnzeigen() ? Texte.get("ja") : Texte.get("nein");
      ausgabe.add(zeile);
    }
    return FString.arrayListToTabelle(ausgabe);
  }

  /**
   * The names are returned in playlist order, one per entry.
   */
  String[] getPlaylisteintraegeNamen() {
    final ArrayList<String> ausgabe = new ArrayList<String>();
    for (int i = 0; i < getPlaylistEintraege().size(); i++) {
      ausgabe.add(getPlaylistEintraege().get(i).getName());
    }
    return FString.arrayListToStringArray(ausgabe);
  }

  private JMenuItem getPlaylisteMenuItem() {
    if (PlaylisteMenuItem == null) {
      PlaylisteMenuItem = FGUI.makeJMenuItem(Texte.get("Playliste"), getPlaylisteIcon(), getPlaylisteAL());
      traceGUICreation("GG GUI-Element PlaylisteMenuItem erzeugt");
    }
    return PlaylisteMenuItem;
  }

  private JPanel getPlaylistePanel() {
    if (PlaylistePanel == null) {
      PlaylistePanel = FGUI.makeJPanel(isPanelsMitBorder());
      // The order of adding sets the layout: buttons, then the combo box, then Reset.
      PlaylistePanel.add(getPlaylisteButton());
      PlaylistePanel.add(getZeigePlaylisteButton2());
      PlaylistePanel.add(getPlaylisteComboBox());
      PlaylistePanel.add(FGUI.makeJButton("Reset", new ActionListener() {
        @Override
        public void actionPerformed(final ActionEvent e) {
          // After the history is cleared, the built-in playlist is put back into both combo boxes,
          // so neither is left empty after a reset.
          getPlaylisteComboBox().resetHistory();
          getPlaylisteComboBox().addStringItem(getPlaylisteNameEingebauteSchritte(), true, false);
          // The toolbar combo box is emptied directly instead of reset, because it only mirrors
          // selections made in the main playlist combo box.
          getPlaylisteToolBarComboBox().removeAllItems();
          getPlaylisteToolBarComboBox().addStringItem(getPlaylisteNameEingebauteSchritte(), true, false);
        } // actionPerformed
      })); // PlaylistePanel.add
      traceGUICreation("GG GUI-Element PlaylistePanel erzeugt");
    } // if PlaylistePanel == null
    return PlaylistePanel;
  }

  int getPlaylistePos() {
    return PlaylistePos;
  }

	FJComboBox getPlaylisteToolBarComboBox() {
		if (PlaylisteToolBarComboBox == null) {
			PlaylisteToolBarComboBox = FGUI.instance().makeFJComboBox(Futi.getClassName(this) + ".Playliste", "", new ActionListener() {
				private String LetzterEintrag = "";

				@Override
				public void actionPerformed(ActionEvent e) {
					// The listener reads the combo box's current selection rather than the event,
					// so it behaves the same however the selection was changed.
					String Eintrag = (String) getPlaylisteToolBarComboBox().getSelectedItem();
					if (Eintrag != null) {
						// Only a changed entry is validated again; reselecting the same text skips
						// the file check and the re-adding to the list.
						if (Eintrag.compareTo(LetzterEintrag) != 0) {
							String Ergebnis = "";
							// The name for the built-in steps is matched without regard to case
							// and stands for no file, so it never goes through the file check.
							if (Eintrag.compareToIgnoreCase(getPlaylisteNameEingebauteSchritte()) == 0) {
								Ergebnis = HyongPlayer.getPlaylisteNameEingebauteSchritte();
							} else {
								Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'R', "Datei");
							}

							// An empty result means the entry was not accepted, and nothing is
							// added to the list.
							if (Ergebnis.length() > 0) {
								getPlaylisteToolBarComboBox().addStringItem(Ergebnis, true);
							}
						}

						// The last entry is remembered even when it was rejected, so the same
						// rejected text is not checked again until another entry is chosen.
						LetzterEintrag = Eintrag;
					}

					// Whatever is selected at the end is copied into the second playlist combo
					// box, which keeps the two lists in step.
					if (getPlaylisteToolBarComboBox().getSelectedIndex() >= 0) {
						getPlaylisteComboBox().addStringItem((String) getPlaylisteToolBarComboBox().getSelectedItem(), true);
					}
				}
			});
			// A fresh box without stored entries is given the built-in steps as its only entry, so
			// the playlist is never empty.
			if (PlaylisteToolBarComboBox.getItemCount() == 0) {
				PlaylisteToolBarComboBox.addStringItem(getPlaylisteNameEingebauteSchritte(), true, false);
			}

			// The second playlist box is filled only if it already exists; its own getter is not
			// called here, so creating this box does not create the other.
			if (existsPlaylisteComboBox() && (getPlaylisteComboBox().getItemCount() == 0)) {
				getPlaylisteComboBox().addStringItem(getPlaylisteNameEingebauteSchritte(), true, false);
			}
			traceGUICreation("GG GUI-Element PlaylisteToolBarComboBox erzeugt");
		}

		return PlaylisteToolBarComboBox;
	}

	JToggleButton getPlaylisteZufaelligAbspielenCheckBox() {
		if (PlaylisteZufaelligAbspielenCheckBox == null) {
			// The toggle button is copied from the menu item, so the menu item is created first
			// and sets the initial state.
			PlaylisteZufaelligAbspielenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getPlaylisteZufaelligAbspielenMenuItem());
			traceGUICreation("GG GUI-Element PlaylisteZufaelligAbspielenCheckBox erzeugt");
		}

		return PlaylisteZufaelligAbspielenCheckBox;
	}

	JMenuItem getPlaylisteZufaelligAbspielenMenuItem() {
		if (PlaylisteZufaelligAbspielenMenuItem == null) {
			PlaylisteZufaelligAbspielenMenuItem = FGUI.makeJMenuItem(Texte.get("Playliste_zufaellig_abspielen"), FGUI.makeImageIcon("NichtZufaelligAbspielen.gif"), FGUI.makeImageIcon("ZufaelligAbspielen.gif"), new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// Once the toolbar copy exists, menu item and check box have to be kept in
					// agreement through the shared handler; without it the flag is toggled here
					// and only the menu icon is updated.
					if (existsPlaylisteZufaelligAbspielenCheckBox()) {
						setPlaylisteZufaelligAbspielen(handleCombinedAbstractButtons(getPlaylisteZufaelligAbspielenMenuItem(), getPlaylisteZufaelligAbspielenCheckBox(), e));
					} else {
						setPlaylisteZufaelligAbspielen(!isPlaylisteZufaelligAbspielen());
						FGUI.changeIcon(getPlaylisteZufaelligAbspielenMenuItem(), isPlaylisteZufaelligAbspielen());
					}
				}
			}, isPlaylisteZufaelligAbspielen());
			traceGUICreation("GG GUI-Element PlaylisteZufaelligAbspielenMenuItem erzeugt");
		}

		return PlaylisteZufaelligAbspielenMenuItem;
	}

	int getRand() { return Rand; }

	JLabel getRandLabel() {
		if (RandLabel == null) {
			RandLabel = new JLabel();
			traceGUICreation("GG GUI-Element RandLabel erzeugt");
		}

		return RandLabel;
	}

	private JPanel getRandPanel() {
		if (RandPanel == null) {
			// Only the slider is created here; it adds itself to this panel together with its
			// label.
			RandPanel = FGUI.makeJPanel(isPanelsMitBorder());
			getRandSlider();

			traceGUICreation("GG GUI-Element RandPanel erzeugt");
		}

		return RandPanel;
	}

	JSlider getRandSlider() {
		if (RandSlider == null) {
			// The margin may range from 0 to 50 pixels and starts at the current value of Rand,
			// which is 5 by default.
			RandSlider = FGUI.makeJSlider(0, 50, getRand(), Texte.get("Rand_der_Zeichnung_in_Pixel"), new ChangeListener() {

				@Override
				public void stateChanged(ChangeEvent e) {
					// The label shows the new margin in brackets, for example " [12]" for a value
					// of 12.
					getRandLabel().setText(" [" + getRandSlider().getValue() + ']');
					setRand(getRandSlider().getValue());

					// After the margin changes the drawing is scaled again. Breite is incremented
					// so the next paint treats the size as changed, then a repaint is requested.
					skalieren();
					zeichnen.Breite++;
					zeichnen.repaint();
				}

			}, getRandLabel(), getRandPanel(), isPanelsMitBorder());

			traceGUICreation("GG GUI-Element RandSlider erzeugt");
		}

		return RandSlider;
	}

	JToggleButton getRasterCheckBox() {
		if (RasterCheckBox == null) {
			RasterCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getRasterCheckBoxMenuItem());
			traceGUICreation("GG GUI-Element RasterCheckBox erzeugt");
		}

		return RasterCheckBox;
	}

	JCheckBoxMenuItem getRasterCheckBoxMenuItem() {
		if (RasterCheckBoxMenuItem == null) {
			RasterCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(Texte.get("Raster_anzeigen"), new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// Same pattern as the playlist menu item: the shared handler is used only when
					// the toolbar copy exists, otherwise the menu item's state is taken directly
					// and the drawing is repainted.
					if (existsRasterCheckBox()) {
						setRaster(handleCombinedAbstractButtons(getRasterCheckBoxMenuItem(), getRasterCheckBox(), e));
					} else {
						setRaster(getRasterCheckBoxMenuItem().isSelected());
						zeichnen.repaint();
					}
				}
			}, isRaster());
			traceGUICreation("GG GUI-Element RasterCheckBoxMenuItem erzeugt");
		}

		return RasterCheckBoxMenuItem;
	}

	JToggleButton getReaktionAufNichtAnzeigenCheckBox() {
		if (ReaktionAufNichtAnzeigenCheckBox == null) {
			ReaktionAufNichtAnzeigenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getReaktionAufNichtAnzeigenCheckBoxMenuItem());
			traceGUICreation("GG GUI-Element ReaktionAufNichtAnzeigenCheckBox erzeugt");
		}

		return ReaktionAufNichtAnzeigenCheckBox;
	}

	JCheckBoxMenuItem getReaktionAufNichtAnzeigenCheckBoxMenuItem() {
		if (ReaktionAufNichtAnzeigenCheckBoxMenuItem == null) {
			ReaktionAufNichtAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(Texte.get("Reaktion_auf_nicht_anzeigen"), new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					if (existsReaktionAufNichtAnzeigenCheckBox()) {
						setReaktionAufNichtAnzeigen(handleCombinedAbstractButtons(getReaktionAufNichtAnzeigenCheckBoxMenuItem(), getReaktionAufNichtAnzeigenCheckBox(), e));
					} else {
						setReaktionAufNichtAnzeigen(getReaktionAufNichtAnzeigenCheckBoxMenuItem().isSelected());
					}
					// Changing this setting rebuilds the table of steps before repainting, so that
					// the drawing uses the new setting.
					prepareSchritteTable();

					zeichnen.repaint();
				}
			}, isReaktionAufNichtAnzeigen());
			traceGUICreation("GG GUI-Element ReaktionAufNichtAnzeigenCheckBoxMenuItem erzeugt");
		}

		return ReaktionAufNichtAnzeigenCheckBoxMenuItem;
	}

	private JButton getReloadButton() {
		if (ReloadButton == null) {
			ReloadButton = FGUI.makeToolBarJButton(getReloadIcon(), Texte.get("Daten_neu_Laden"), new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					reloadSteuerdatei();
				}
			});
			traceGUICreation("GG GUI-Element ReloadButton erzeugt");
		}

		return ReloadButton;
	}

	private ImageIcon getReloadIcon() {
		if (ReloadIcon == null) {
			ReloadIcon = FGUI.makeImageIcon("Refresh.gif");
			traceGUICreation("GG GUI-Element ReloadIcon erzeugt");
		}

		return ReloadIcon;
	}

	private JButton getResetFenstergroesseButton() {
		if (ResetFenstergroesseButton == null) {
			// This button reuses the reload icon. It puts the window size back and then repaints.
			ResetFenstergroesseButton = FGUI.makeJButton(getReloadIcon(), Texte.get("Fenstergroesse_wieder_herstellen"), new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					restoreFenstergroesse();
					zeichnen.repaint();
				}
			});
			traceGUICreation("GG GUI-Element ResetFenstergroesseButton erzeugt");
		}

		return ResetFenstergroesseButton;
	}

	private JButton getResetSlidersButton() {
		if (ResetSlidersButton == null) {
			ResetSlidersButton = FGUI.makeToolBarJButton(getReloadIcon(), Texte.get("Reset_Drehen_und_Geschwindigkeit"), new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// The rotation slider goes back to its minimum, speed goes back to 12 and
					// frames per second to 25.
					getDrehenRichtungSlider().setValue(getDrehenRichtungSlider().getMinimum());

					JSlider speedSlider = getSpeedSlider();
					// The speed change listener is fetched before the value is set, so it exists
					// when the change is fired.
					getSpeedSliderCL();
					speedSlider.setValue(12);

					getBilderProSekundeSlider().setValue(25);
				}
			});
			traceGUICreation("GG GUI-Element ResetSlidersButton erzeugt");
		}

		return ResetSlidersButton;
	}

	private ActionListener getResetSlidersEinstellungenAL() {
		if (ResetSlidersEinstellungenAL == null) {
			ResetSlidersEinstellungenAL = new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					JSlider verwischungsfaktor1Slider = getVerwischungsfaktor1Slider();
					// Before each slider is set, its change listener is fetched so that it exists
					// when the new value fires. The default blur factors are 15, 22, 10, 30, 11
					// and 15.
					getVerwischungsfaktorSliderCL();
					verwischungsfaktor1Slider.setValue(15);
					JSlider verwischungsfaktor2Slider = getVerwischungsfaktor2Slider();
					getVerwischungsfaktorSliderCL();
					verwischungsfaktor2Slider.setValue(22);
					JSlider verwischungsfaktor3Slider = getVerwischungsfaktor3Slider();
					getVerwischungsfaktorSliderCL();
					verwischungsfaktor3Slider.setValue(10);
					JSlider verwischungsfaktor4Slider = getVerwischungsfaktor4Slider();
					getVerwischungsfaktorSliderCL();
					verwischungsfaktor4Slider.setValue(30);
					JSlider verwischungsfaktor5Slider = getVerwischungsfaktor5Slider();
					getVerwischungsfaktorSliderCL();
					verwischungsfaktor5Slider.setValue(11);
					JSlider verwischungsfaktor6Slider = getVerwischungsfaktor6Slider();
					getVerwischungsfaktorSliderCL();
					verwischungsfaktor6Slider.setValue(15);
				}

			};
			traceGUICreation("GG GUI-Element ResetSlidersEinstellungenAL erzeugt");
		}

		return ResetSlidersEinstellungenAL;
	}

	private ActionListener getRichtungAL() {
		if (RichtungAL == null) {
			RichtungAL = new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// Richtung des Abspielvorgangs
					callRichtungWechseln(!zeichnen.isAbspielenVorwaerts());
					// Zeichnen des Bildes veranlassen
					prepareSchritteTable();
					zeichnen.repaint();
				}
			};
			traceGUICreation("GG GUI-Element RichtungAL erzeugt");
		}

		return RichtungAL;
	}

	private JButton getRichtungButton1() {
		if (RichtungButton1 == null) {
			// Both direction buttons share one listener and start with the forward icon.
			RichtungButton1 = FGUI.makeToolBarJButton(getRichtungVorwaertsIcon(), Texte.get("Richtung_wechseln"), getRichtungAL());
			traceGUICreation("GG GUI-Element RichtungButton1 erzeugt");
		}

		return RichtungButton1;
	}

	private JButton getRichtungButton2() {
		if (RichtungButton2 == null) {
			RichtungButton2 = FGUI.makeToolBarJButton(getRichtungVorwaertsIcon(), Texte.get("Richtung_wechseln"), getRichtungAL());
			traceGUICreation("GG GUI-Element RichtungButton2 erzeugt");
		}

		return RichtungButton2;
	}

	private ImageIcon getRichtungRueckwaertsIcon() {
		if (RichtungRueckwaertsIcon == null) {
			RichtungRueckwaertsIcon = FGUI.makeImageIcon("RichtungRueckwaerts.gif");
			traceGUICreation("GG GUI-Element RichtungRueckwaertsIcon erzeugt");
		}

		return RichtungRueckwaertsIcon;
	}

	private ImageIcon getRichtungVorwaertsIcon() {
		if (RichtungVorwaertsIcon == null) {
			RichtungVorwaertsIcon = FGUI.makeImageIcon("RichtungVorwaerts.gif");
			traceGUICreation("GG GUI-Element RichtungVorwaertsIcon erzeugt");
		}

		return RichtungVorwaertsIcon;
	}

	private ActionListener getRueckwaertsAL() {
		if (RueckwaertsAL == null) {
			RueckwaertsAL = new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// Rueckwaerts
					zeichnen.setBewegung(-100);
					set_Moving(false);
					// Zeichnen des Bildes veranlassen
					zeichnen.repaint();
				}
			};
			traceGUICreation("GG GUI-Element RueckwaertsAL erzeugt");
		}

		return RueckwaertsAL;
	}

	private JButton getRueckwaertsButton1() {
		if (RueckwaertsButton1 == null) {
			RueckwaertsButton1 = FGUI.makeToolBarJButton(getRueckwaertsIcon(), Texte.get("Rueckwaerts"), getRueckwaertsAL());
			traceGUICreation("GG GUI-Element RueckwaertsButton1 erzeugt");
		}

		return RueckwaertsButton1;
	}

	private JButton getRueckwaertsButton2() {
		if (RueckwaertsButton2 == null) {
			RueckwaertsButton2 = FGUI.makeToolBarJButton(getRueckwaertsIcon(), Texte.get("Rueckwaerts"), getRueckwaertsAL());
			traceGUICreation("GG GUI-Element RueckwaertsButton2 erzeugt");
		}

		return RueckwaertsButton2;
	}

	private ImageIcon getRueckwaertsIcon() {
		if (RueckwaertsIcon == null) {
			RueckwaertsIcon = FGUI.makeImageIcon("Rueckwaerts.gif");
			traceGUICreation("GG GUI-Element RueckwaertsIcon erzeugt");
		}

		return RueckwaertsIcon;
	}

	private ActionListener getRunAL() {
		if (RunAL == null) {
			RunAL = new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// A plain run clears the playlist mode first, so callRun plays only the
					// current form.
					setRunPlayliste(false);
					callRun();
				}
			};
			traceGUICreation("GG GUI-Element RunAL erzeugt");
		}

		return RunAL;
	}

	private JButton getRunButton1() {
		if (RunButton1 == null) {
			RunButton1 = FGUI.makeToolBarJButton(getRunIcon(), getRunText(), getRunAL());
			traceGUICreation("GG GUI-Element RunButton1 erzeugt");
		}

		return RunButton1;
	}

	private JButton getRunButton2() {
		if (RunButton2 == null) {
			RunButton2 = FGUI.makeToolBarJButton(getRunIcon(), getRunText(), getRunAL());
			traceGUICreation("GG GUI-Element RunButton2 erzeugt");
		}

		return RunButton2;
	}

	private ImageIcon getRunIcon() {
		if (RunIcon == null) {
			RunIcon = FGUI.makeImageIcon("Run2.gif");
			traceGUICreation("GG GUI-Element RunIcon erzeugt");
		}

		return RunIcon;
	}

	private ActionListener getRunPlaylisteAL() {
		if (RunPlaylisteAL == null) {
			RunPlaylisteAL = new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// The playlist mode is set before callRun, so the run goes through the
					// playlist.
					setRunPlayliste(true);
					callRun();
				}
			};
			traceGUICreation("GG GUI-Element RunPlaylisteAL erzeugt");
		}

		return RunPlaylisteAL;
	}

	private JButton getRunPlaylisteButton1() {
		if (RunPlaylisteButton1 == null) {
			RunPlaylisteButton1 = FGUI.makeToolBarJButton(getRunPlaylisteIcon(), getRunPlaylisteText(), getRunPlaylisteAL());
			traceGUICreation("GG GUI-Element RunPlaylisteButton1 erzeugt");
		}

		return RunPlaylisteButton1;
	}

	private JButton getRunPlaylisteButton2() {
		if (RunPlaylisteButton2 == null) {
			RunPlaylisteButton2 = FGUI.makeToolBarJButton(getRunPlaylisteIcon(), getRunPlaylisteText(), getRunPlaylisteAL());
			traceGUICreation("GG GUI-Element RunPlaylisteButton2 erzeugt");
		}

		return RunPlaylisteButton2;
	}

	private ImageIcon getRunPlaylisteIcon() {
		if (RunPlaylisteIcon == null) {
			RunPlaylisteIcon = FGUI.makeImageIcon("RunListe2.gif");
			traceGUICreation("GG GUI-Element RunPlaylisteIcon erzeugt");
		}

		return RunPlaylisteIcon;
	}

	private ActionListener getSchnellerAL() {
		if (SchnellerAL == null) {
			SchnellerAL = new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// The speed rises by one step per click. The slider keeps the value inside its
					// own range, so clicks at the maximum change nothing.
					getSpeedSlider().setValue(getSpeedSlider().getValue() + 1);
				}
			};
			traceGUICreation("GG GUI-Element SchnellerAL erzeugt");
		}

		return SchnellerAL;
	}


  /**
   * Both speed buttons share one icon, tooltip text and listener; two instances exist because one
   * component cannot be placed in two containers.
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

  private JPanel getSchrittPanel()
    {
    if (SchrittPanel == null)
      {
      SchrittPanel = FGUI.makeJPanel(isPanelsMitBorder()) ;
      // When the panel is requested first, the slider is built here so the panel is never returned
      // empty; when the slider is being built, the flag stops a second, nested slider creation.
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
      // SchrittSliderPending guards the mutual recursion: makeJSlider calls getSchrittPanel(),
      // which would otherwise call getSchrittSlider() again while SchrittSlider is still null. The
      // flag stays true only for the duration of this call.
      SchrittSlider = FGUI.makeJSlider(0,20,0,Texte.get("Bewegung"),getSchrittSliderCL(),getSchrittLabel(),getSchrittPanel(),isPanelsMitBorder()) ;
      SchrittSliderPending = false ;
      // The label text can only be set once the slider field is assigned, because the listener
      // reads the slider's value.
      getSchrittSliderCL().setText() ;
      traceGUICreation("GG GUI-Element SchrittSlider erzeugt") ;
      }
    return SchrittSlider ;
    }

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
      // The check box is copied from the menu item, so the menu item, and its listener, is created
      // first.
      SchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getSchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBoxMenuItem()) ;
      traceGUICreation("GG GUI-Element SchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBox erzeugt") ;
      }
    return SchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBox ;
    }

  JCheckBoxMenuItem getSchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBoxMenuItem()
    {
    if (SchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBoxMenuItem == null)
      {
      SchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(Texte.get("Schulter_Kopf_Hueft_und_Handstellungen_bei_vorigen_Bewegungen_anzeigen"), new ActionListener()
        { public void actionPerformed(ActionEvent e)
          {
          // With both the menu item and the toolbar copy present, the shared state comes from
          // handleCombinedAbstractButtons so the two stay in step. Only the path without the check
          // box repaints here.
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
      SchulterNichtAnzeigenMenuItem = FGUI.makeJMenuItem(Texte.get("Schulterstellung_nicht_anzeigen"),FGUI.makeImageIcon("SchulterIcon.gif"),FGUI.makeImageIcon("SchulterNichtAnzeigenIcon.gif"),new ActionListener()
        { public void actionPerformed(ActionEvent e)
          {
          if (existsSchulterNichtAnzeigenCheckBox())
            setSchulterNichtAnzeigen(handleCombinedAbstractButtons(getSchulterNichtAnzeigenMenuItem(),getSchulterNichtAnzeigenCheckBox(),e)) ;
          else
            {
            // Without the check box the plain menu item toggles the state itself and swaps its
            // icon to match.
            setSchulterNichtAnzeigen(! isSchulterNichtAnzeigen()) ;
            FGUI.changeIcon(getSchulterNichtAnzeigenMenuItem(),isSchulterNichtAnzeigen()) ;
            }
          // Hiding the shoulder position requires reloading the step file rather than only
          // repainting.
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
      // The toolbar height is read when the separator is first created; a toolbar that has not
      // been laid out yet may report 0.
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
      ShinaiabwehrComboBox = FGUI.instance().makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".Shinaiabwehr","",new ActionListener()
        { private String LetzterEintrag = "" ;
          public void actionPerformed(ActionEvent e)
            {
            String Eintrag = (String) getShinaiabwehrComboBox().getSelectedItem() ;
            // A null selection, such as the one set below, skips the history update and leaves
            // LetzterEintrag unchanged.
            if (Eintrag != null)
              {
              Eintrag = Eintrag.trim() ;
              // An entry that is blank after trimming selects the stored blank line instead of
              // being checked as a file.
              if (Eintrag.length() == 0)
                getShinaiabwehrComboBox().addStringItem("",true) ;
              else
                if (Eintrag.compareTo(LetzterEintrag) != 0)
                  {
                  String Ergebnis = "" ;
                  Ergebnis = checkDateienFuerQuader(Eintrag,"Shinaiabwehr") ;
                  // An empty result means the check failed, so the selection is cleared rather
                  // than adding the entry to the history.
                  if (Ergebnis.length() > 0)
                    getShinaiabwehrComboBox().addStringItem(Ergebnis,true) ;
                  else
                    getShinaiabwehrComboBox().setSelectedItem(null) ;
                  }
              LetzterEintrag = Eintrag ;
              }
            // The displayed value is only applied when something is selected; after a failed check
            // the previous value stays in effect.
            if (getShinaiabwehrComboBox().getSelectedIndex() >= 0)
              setShinaiabwehr((String) getShinaiabwehrComboBox().getSelectedItem()) ;
            }
        }) ;
      // Applies the value restored from the stored history at creation, before any user action
      // fires the listener.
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
      ShinaiabwehrPanel.add(FGUI.makeJButton(getShinaiabwehrIcon(),Texte.get("Shinaiabwehr"),getShinaiabwehrAL())) ;
      ShinaiabwehrPanel.add(getShinaiabwehrComboBox()) ;
      // Reset clears only the stored history of the combo box; the current Shinaiabwehr value is
      // left unchanged.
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
      SogiNichtAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(Texte.get("Sogi_nicht_anzeigen"),new ActionListener()
        { public void actionPerformed(ActionEvent e)
          {
          if (existsSogiNichtAnzeigenCheckBox())
            setSogiNichtAnzeigen(handleCombinedAbstractButtons(getSogiNichtAnzeigenCheckBoxMenuItem(),getSogiNichtAnzeigenCheckBox(),e)) ;
          else
            setSogiNichtAnzeigen(getSogiNichtAnzeigenCheckBoxMenuItem().isSelected()) ;
          // The step table is rebuilt before the repaint so that the table and the drawing show
          // the same Sogi setting.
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
      SpeedSlider.setLabelTable(getSpeedSliderCL().getTable()) ;
      // A stored speed may exceed the maximum, e.g. 25 saved in expert mode is clamped to 22 in
      // normal mode. The lower bound of 1 is not enforced here.
      if (getSpeed() > SpeedSlider.getMaximum())
        setSpeed(SpeedSlider.getMaximum()) ;
      // Uses the field directly; it is always set by the getSpeedSliderCL() call in the argument
      // list above.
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
      // The menu text includes the image type, so it reflects the type at the time the menu item
      // is first built.
      SpeichernBildMenuItem = FGUI.makeJMenuItem(Texte.get("Zeichnung_als") + " " + getBildTyp() + Texte.get("Bild_speichern"),FGUI.makeImageIcon("SaveBild.gif"),new ActionListener()
        { public void actionPerformed(ActionEvent e)
          {
          // Only the current-image mode is switched on, and the other export modes are cleared,
          // before saving, so the save produces a single image.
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
      // The bottom component is left empty here.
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
      // The right-hand side shows the step table of the same drawing component, inside a scroll
      // pane. The divider cannot be moved by the user.
      SplitpaneZeichnung = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,zeichnen,new JScrollPane(zeichnen.getSchritteTable())) ;
      SplitpaneZeichnung.setEnabled(false) ;
      traceGUICreation("GG GUI-Element SplitpaneZeichnung erzeugt") ;
      }
    return SplitpaneZeichnung ;
    }

  String getSprache()
    {
    // Returned when none of the three language choices is selected.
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

  String[] getSteuerdatei()
    {
    FProt  fProt = FProt.instance() ;
    String[] zeile = {""} ;
    // Cleared first so that the save date is only shown when an external file was actually read
    // successfully.
    zeichnen.Gespeichert = "" ;
    // eine externe Datei wird nur als Applikation im Expertenmodus ausserhalb
    // des Vollbilds verwendet, sonst die eingebaute Schrittfolge
    boolean externeDateiVorhanden = (is_Applikation() && isExpertenmodus() && ! isVollbild() && getDatei().length() > 0) ;
    setNutzeEingebauteSchritte(! externeDateiVorhanden) ;
    if (isNutzeEingebauteSchritte() == false)
      {
      if (getDatei().length() > 0)
        zeile = getDaten(new FFile(getDatei()).inhaltToStringArray(),false) ;
      // Fewer than two lines counts as no data, so the file is dropped from the combo box history,
      // the blank entry is selected, and the built-in steps are used instead. Both facts are
      // logged.
      if (zeile.length < 2)                                                     // nur eine Zeile oder gar nichts, dann ...
        {
        getDateiComboBox().removeItem(getDatei()) ;
        getDateiComboBox().addStringItem("",true) ;
        setNutzeEingebauteSchritte(true) ;
        fProt.prot(Texte.get("keine_Daten") + " in " + Texte.get("Datei") + " >" + getDatei() + "< (" + Texte.get("Trennzeichen") + " >" + getTrennzeichenString() + "<)") ;
        fProt.prot(Texte.get("interne") + " " + Texte.get("Datei") + " >" + getEingebauteSchritte() + "< " + Texte.get("wird_verwendet")) ;
        zeile = getDaten(Futi.readResource(getClass().getSimpleName() + "." + getEingebauteSchritte()),true) ;
        }
      else
        zeichnen.Gespeichert = new FGregorianCalendar(new File(getDatei()).lastModified()).toGermanFormat() ;
      }
    else
      zeile = getDaten(Futi.readResource(getClass().getSimpleName() + "." + getEingebauteSchritte()),true) ;
    if (is_Applikation())
      {
      // The asterisk marks whichever source is currently active: the file button when an external
      // file is loaded, otherwise the built-in label, and only where an external file could be
      // chosen.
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
    // Never null; without a readable file this is the single empty line or the built-in data.
    return zeile ;
    }

  private ImageIcon getStopIcon()
    {
    if (StopIcon == null)
      {
      StopIcon = FGUI.makeImageIcon("Stop2.gif") ;
      traceGUICreation("GG GUI-Element StopIcon erzeugt") ;
      }
    return StopIcon ;
    }

	JToggleButton getTitelundBewegungInZeichnungAnzeigenCheckBox() {
		if(TitelundBewegungInZeichnungAnzeigenCheckBox==null) {
			// The toolbar check box is copied from the menu item, so this getter always builds the
			// menu item first.
			TitelundBewegungInZeichnungAnzeigenCheckBox=FGUI.makeJCheckBoxCopyFromAbstractButton(getTitelundBewegungInZeichnungAnzeigenCheckBoxMenuItem());
			traceGUICreation("GG GUI-Element TitelundBewegungInZeichnungAnzeigenCheckBox erzeugt");
		}
		return TitelundBewegungInZeichnungAnzeigenCheckBox;
	}

	JCheckBoxMenuItem getTitelundBewegungInZeichnungAnzeigenCheckBoxMenuItem() {
		if(TitelundBewegungInZeichnungAnzeigenCheckBoxMenuItem==null) {
			// The item starts in the current display setting, so the menu and the stored flag
			// agree from the first paint.
			TitelundBewegungInZeichnungAnzeigenCheckBoxMenuItem=FGUI.makeJCheckBoxMenuItem(Texte.get("Titel_und_Bewegung_in_Zeichnung_anzeigen"),new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// If the toolbar check box exists, the menu item and that box are resolved
					// together and the title size slider follows the result. Otherwise only the
					// menu item state counts. The drawing is repainted in both cases, so zeichnen
					// must be set before the first click.
					if(existsTitelundBewegungInZeichnungAnzeigenCheckBox()) {
						setTitelundBewegungInZeichnungAnzeigen(handleCombinedAbstractButtons(getTitelundBewegungInZeichnungAnzeigenCheckBoxMenuItem(),getTitelundBewegungInZeichnungAnzeigenCheckBox(),e));
						getGroesseTitelInZeichnungSlider().setEnabled(isTitelundBewegungInZeichnungAnzeigen());
					} else {
						setTitelundBewegungInZeichnungAnzeigen(getTitelundBewegungInZeichnungAnzeigenCheckBoxMenuItem().isSelected());
					}
					zeichnen.repaint();
				}}
			,isTitelundBewegungInZeichnungAnzeigen());
			traceGUICreation("GG GUI-Element TitelundBewegungInZeichnungAnzeigenCheckBoxMenuItem erzeugt");
		}
		return TitelundBewegungInZeichnungAnzeigenCheckBoxMenuItem;
	}

	private JToolBar getToolBar() {
		if(ToolBar==null) {
			ToolBar = new JToolBar();
			// The toolbar stays fixed in place and cannot be dragged out into its own window.
			ToolBar.setFloatable(false);
			traceGUICreation("GG GUI-Element ToolBar erzeugt");
		}
		return ToolBar;
	}

	String getTrennzeichen() {
		return Trennzeichen;
	}

	/**
	 * @param intern - internes Trennzeichen, wenn wahr und ansonsten das konfigurierte
	 * <br>(<code>'\t' (Tabulator) bzw. "\t"</code>)
	 * @return das interne bzw konfigurierten Trennzeichen
	 */
	String getTrennzeichen(boolean intern) {
		// With intern true the result is always a tab, whatever the user configured.
		return (intern ?  "\t" : Trennzeichen);
	}

	FJComboBoxStoreBlankLine getTrennzeichenComboBox() {
		if(TrennzeichenComboBox==null) {
			// Replacement rules for a new separator entry: an empty entry, an entry starting with
			// a backslash, or one holding any of the listed special characters is swapped for the
			// two-character text "\\t". Any other entry is stored as typed, after trimming. In
			// every case the selected item is then applied with setTrennzeichen.
			TrennzeichenComboBox=FGUI.instance().makeFJComboBoxStoreBlankLine(Futi.getClassName(HyongPlayer.this)+".Trennzeichen", "",new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					String Eintrag=(String)getTrennzeichenComboBox().getSelectedItem();
					if(Eintrag!=null) {
						Eintrag=Eintrag.trim();
						if(Eintrag.length()==0) {
							getTrennzeichenComboBox().addStringItem("\\t",true);
						} else if(Eintrag.charAt(0)=='\\') {
							getTrennzeichenComboBox().addStringItem("\\t",true);
						} else if(Eintrag.contains("?") || Eintrag.contains("+") ||
								  Eintrag.contains("*") || Eintrag.contains("^") ||
								  Eintrag.contains("$") || Eintrag.contains("{") ||
								  Eintrag.contains("}") || Eintrag.contains("(") ||
						          Eintrag.contains(")") || Eintrag.contains("[") ||
						          Eintrag.contains("]") || Eintrag.contains("&") ||
						          Eintrag.contains("|")) {
							// Regex-Sonderzeichen sind als Trennzeichen nicht zulaessig
							getTrennzeichenComboBox().addStringItem("\\t",true);
						} else {
							getTrennzeichenComboBox().addStringItem(Eintrag,true);
						}
						setTrennzeichen((String)getTrennzeichenComboBox().getSelectedItem());
						// The applied separator goes back into the history in its display form, so
						// a real tab shows as the two characters backslash and t.
						getTrennzeichenComboBox().addStringItem(getTrennzeichenString(),false);
					}
				}}
			);
			// A separator stored from an earlier run becomes active as soon as the box is built.
			// Without a stored entry the field keeps its initial tab.
			if(TrennzeichenComboBox.getCurrentItem()!=null) {
				setTrennzeichen(TrennzeichenComboBox.getCurrentItem());
			}
			traceGUICreation("GG GUI-Element TrennzeichenComboBox erzeugt");
		}
		return TrennzeichenComboBox;
	}

	JLabel getTrennzeichenLabel() {
		if(TrennzeichenLabel==null) {
			TrennzeichenLabel=new JLabel(Texte.get("Trennzeichen_fuer_Schrittfolgen_und_Playlisten"));
			traceGUICreation("GG GUI-Element TrennzeichenLabel erzeugt");
		}
		return TrennzeichenLabel;
	}

	private JPanel getTrennzeichenPanel() {
		if(TrennzeichenPanel==null) {
			TrennzeichenPanel = FGUI.makeJPanel(isPanelsMitBorder());
			TrennzeichenPanel.add(getTrennzeichenLabel());
			TrennzeichenPanel.add(getTrennzeichenComboBox());
			TrennzeichenPanel.add(FGUI.makeJButton("Reset",new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// Reset clears only the stored history. The separator currently in use stays
					// unchanged.
					getTrennzeichenComboBox().resetHistory();
				}}
			));
			traceGUICreation("GG GUI-Element TrennzeichenPanel erzeugt");
		}
		return TrennzeichenPanel;
	}

	String getTrennzeichenString() {
		String trennzeichen = Trennzeichen;
		// A tab cannot be seen in a combo box, so it is shown as the escaped text "\t". Every
		// other separator is returned unchanged.
		if(Trennzeichen.compareTo("\t")==0) {
			trennzeichen="\\t";
		}
		return trennzeichen;
	}

	ImageIcon getUeberIcon() {
		if(UeberIcon==null) {
			UeberIcon = FGUI.makeImageIcon("LogoTaekwondo.png");
			traceGUICreation("GG GUI-Element UeberIcon erzeugt");
		}
		return UeberIcon;
	}

	ImageIcon getUeberIconKlein() {
		if(UeberIconKlein==null) {
			UeberIconKlein = FGUI.makeImageIcon("LogoTaekwondoIcon.gif");
			traceGUICreation("GG GUI-Element UeberIconKlein erzeugt");
		}
		return UeberIconKlein;
	}

	private JMenuItem getUeberMenuItem() {
		if(UeberMenuItem==null) {
			UeberMenuItem = FGUI.makeJMenuItem(Texte.get("Ueber"), getUeberIconKlein(),'U',new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// The about text is built by nesting: class name, then version, then developer
					// and rank, then the lines of the about resource.
					FGUI.displayInfoText(FString.verbindenStringMitArray(Futi.getClassName(this)
							,FString.verbindenStringMitArray(Texte.get("VersionStand")+": "+getVersionStand()
							,FString.verbindenStringMitArray(Texte.get("Entwickler")+": M.Beispiel"+", "+getGraduierung()
							,getUeberText()))),Texte.get("Hilfe"),getContentPane(),getUeberIcon());
				}}
			);
			traceGUICreation("GG GUI-Element UeberMenuItem erzeugt");
		}
		return UeberMenuItem;
	}

	String[] getUeberText() {
		// The resource name comes from the runtime class's simple name plus ".ueber", with ".e"
		// appended in English. For this class that gives "HyongPlayer.ueber" or
		// "HyongPlayer.ueber.e".
		return Futi.readResource(getClass().getSimpleName()+".ueber"+(Texte.isEnglish() ? ".e": ""));
	}

	int getVerwischungsfaktor1() {
		return Verwischungsfaktor1;
	}

	JLabel getVerwischungsfaktor1Label() {
		if(Verwischungsfaktor1Label==null) {
			Verwischungsfaktor1Label=new JLabel();
			traceGUICreation("GG GUI-Element Verwischungsfaktor1Label erzeugt");
		}
		return Verwischungsfaktor1Label;
	}

	private JPanel getVerwischungsfaktor1Panel() {
		if(Verwischungsfaktor1Panel==null) {
			Verwischungsfaktor1Panel = FGUI.makeJPanel(isPanelsMitBorder());
			// The panel field is assigned before the slider getter runs. That getter calls back
			// into this method to place the slider, gets the panel already built, and so does not
			// recurse again.
			getVerwischungsfaktor1Slider();
			traceGUICreation("GG GUI-Element Verwischungsfaktor1Panel erzeugt");
		}
		return Verwischungsfaktor1Panel;
	}

	JSlider getVerwischungsfaktor1Slider() {
		if(Verwischungsfaktor1Slider==null) {
			int value;
			// nicht gesetzt: Standardwert verwenden
			if(getVerwischungsfaktor1()<1) {
				value=15;
			} else {
				value=getVerwischungsfaktor1();
			}
			Verwischungsfaktor1Slider=FGUI.makeJSlider("Verwischungsfaktor1"
					,10,50
					,value
					,Texte.get("verwischen_voriger_Schritt")
					,getVerwischungsfaktorSliderCL()
					,getVerwischungsfaktor1Label()
					,getVerwischungsfaktor1Panel(),isPanelsMitBorder());
			// All six sliders take their label table from the same shared change listener, so
			// their scales look the same.
			Verwischungsfaktor1Slider.setLabelTable(getVerwischungsfaktorSliderCL().getTable());
			traceGUICreation("GG GUI-Element Verwischungsfaktor1Slider erzeugt");
		}
		return Verwischungsfaktor1Slider;
	}

	int getVerwischungsfaktor2() {
		return Verwischungsfaktor2;
	}

	JLabel getVerwischungsfaktor2Label() {
		if(Verwischungsfaktor2Label==null) {
			Verwischungsfaktor2Label=new JLabel();
			traceGUICreation("GG GUI-Element Verwischungsfaktor2Label erzeugt");
		}
		return Verwischungsfaktor2Label;
	}

	private JPanel getVerwischungsfaktor2Panel() {
		if(Verwischungsfaktor2Panel==null) {
			Verwischungsfaktor2Panel = FGUI.makeJPanel(isPanelsMitBorder());
			getVerwischungsfaktor2Slider();
			traceGUICreation("GG GUI-Element Verwischungsfaktor2Panel erzeugt");
		}
		return Verwischungsfaktor2Panel;
	}

	JSlider getVerwischungsfaktor2Slider() {
		if(Verwischungsfaktor2Slider==null) {
			int value;
			if(getVerwischungsfaktor2()<1) {
				// Default when unset (below 1) is 22, within the 10 to 50 range.
				value=22;
			} else {
				value=getVerwischungsfaktor2();
			}
			Verwischungsfaktor2Slider=FGUI.makeJSlider("Verwischungsfaktor2"
					,10,50
					,value
					,Texte.get("verwischen_erster_Schritt")
					,getVerwischungsfaktorSliderCL()
					,getVerwischungsfaktor2Label()
					,getVerwischungsfaktor2Panel(),isPanelsMitBorder());
			Verwischungsfaktor2Slider.setLabelTable(getVerwischungsfaktorSliderCL().getTable());
			traceGUICreation("GG GUI-Element Verwischungsfaktor2Slider erzeugt");
		}
		return Verwischungsfaktor2Slider;
	}

	int getVerwischungsfaktor3() {
		return Verwischungsfaktor3;
	}

	JLabel getVerwischungsfaktor3Label() {
		if(Verwischungsfaktor3Label==null) {
			Verwischungsfaktor3Label=new JLabel();
			traceGUICreation("GG GUI-Element Verwischungsfaktor3Label erzeugt");
		}
		return Verwischungsfaktor3Label;
	}

	private JPanel getVerwischungsfaktor3Panel() {
		if(Verwischungsfaktor3Panel==null) {
			Verwischungsfaktor3Panel = FGUI.makeJPanel(isPanelsMitBorder());
			getVerwischungsfaktor3Slider();
			traceGUICreation("GG GUI-Element Verwischungsfaktor3Panel erzeugt");
		}
		return Verwischungsfaktor3Panel;
	}

	JSlider getVerwischungsfaktor3Slider() {
		if(Verwischungsfaktor3Slider==null) {
			int value;
			if(getVerwischungsfaktor3()<1) {
				// Default when unset is 10, the lowest value the slider allows.
				value=10;
			} else {
				value=getVerwischungsfaktor3();
			}
			Verwischungsfaktor3Slider=FGUI.makeJSlider("Verwischungsfaktor3"
					,10,50
					,value
					,Texte.get("Farbintensitaet_der_Schritte_der_aktiven_Angreifer")
					,getVerwischungsfaktorSliderCL()
					,getVerwischungsfaktor3Label()
					,getVerwischungsfaktor3Panel(),isPanelsMitBorder());
			Verwischungsfaktor3Slider.setLabelTable(getVerwischungsfaktorSliderCL().getTable());
			traceGUICreation("GG GUI-Element Verwischungsfaktor3Slider erzeugt");
		}
		return Verwischungsfaktor3Slider;
	}

	int getVerwischungsfaktor4() {
		return Verwischungsfaktor4;
	}

	JLabel getVerwischungsfaktor4Label() {
		if(Verwischungsfaktor4Label==null) {
			Verwischungsfaktor4Label=new JLabel();
			traceGUICreation("GG GUI-Element Verwischungsfaktor4Label erzeugt");
		}
		return Verwischungsfaktor4Label;
	}

	private JPanel getVerwischungsfaktor4Panel() {
		if(Verwischungsfaktor4Panel==null) {
			Verwischungsfaktor4Panel = FGUI.makeJPanel(isPanelsMitBorder());
			getVerwischungsfaktor4Slider();
			traceGUICreation("GG GUI-Element Verwischungsfaktor4Panel erzeugt");
		}
		return Verwischungsfaktor4Panel;
	}

	JSlider getVerwischungsfaktor4Slider() {
		if(Verwischungsfaktor4Slider==null) {
			int value;
			if(getVerwischungsfaktor4()<1) {
				// Default when unset is 30, within the 10 to 50 range.
				value=30;
			} else {
				value=getVerwischungsfaktor4();
			}
			Verwischungsfaktor4Slider=FGUI.makeJSlider("Verwischungsfaktor4"
					,10,50
					,value
					,Texte.get("Farbintensitaet_der_Schritte_der_nicht_aktiven_Angreifer")
					,getVerwischungsfaktorSliderCL()
					,getVerwischungsfaktor4Label()
					,getVerwischungsfaktor4Panel(),isPanelsMitBorder());
			Verwischungsfaktor4Slider.setLabelTable(getVerwischungsfaktorSliderCL().getTable());
			traceGUICreation("GG GUI-Element Verwischungsfaktor4Slider erzeugt");
		}
		return Verwischungsfaktor4Slider;
	}

	int getVerwischungsfaktor5() {
		return Verwischungsfaktor5;
	}

	JLabel getVerwischungsfaktor5Label() {
		if(Verwischungsfaktor5Label==null) {
			Verwischungsfaktor5Label=new JLabel();
			traceGUICreation("GG GUI-Element Verwischungsfaktor5Label erzeugt");
		}
		return Verwischungsfaktor5Label;
	}

	private JPanel getVerwischungsfaktor5Panel() {
		if(Verwischungsfaktor5Panel==null) {
			Verwischungsfaktor5Panel = FGUI.makeJPanel(isPanelsMitBorder());
			getVerwischungsfaktor5Slider();
			traceGUICreation("GG GUI-Element Verwischungsfaktor5Panel erzeugt");
		}
		return Verwischungsfaktor5Panel;
	}

	JSlider getVerwischungsfaktor5Slider() {
		if(Verwischungsfaktor5Slider==null) {
			int value;
			if(getVerwischungsfaktor5()<1) {
				// Default when unset is 11, within the 10 to 50 range.
				value=11;
			} else {
				value=getVerwischungsfaktor5();
			}
			Verwischungsfaktor5Slider=FGUI.makeJSlider("Verwischungsfaktor5"
					,10,50
					,value
					,Texte.get("Farbintensitaet_der_Haende_der_aktiven_Angreifer")
					,getVerwischungsfaktorSliderCL()
					,getVerwischungsfaktor5Label()
					,getVerwischungsfaktor5Panel(),isPanelsMitBorder());
			Verwischungsfaktor5Slider.setLabelTable(getVerwischungsfaktorSliderCL().getTable());
			traceGUICreation("GG GUI-Element Verwischungsfaktor5Slider erzeugt");
		}
		return Verwischungsfaktor5Slider;
	}

	int getVerwischungsfaktor6() {
		return Verwischungsfaktor6;
	}

	JLabel getVerwischungsfaktor6Label() {
		if(Verwischungsfaktor6Label==null) {
			Verwischungsfaktor6Label=new JLabel();
			traceGUICreation("GG GUI-Element Verwischungsfaktor6Label erzeugt");
		}
		return Verwischungsfaktor6Label;
	}

	private JPanel getVerwischungsfaktor6Panel() {
		if(Verwischungsfaktor6Panel==null) {
			Verwischungsfaktor6Panel = FGUI.makeJPanel(isPanelsMitBorder());
			getVerwischungsfaktor6Slider();
			traceGUICreation("GG GUI-Element Verwischungsfaktor6Panel erzeugt");
		}
		return Verwischungsfaktor6Panel;
	}

	JSlider getVerwischungsfaktor6Slider() {
		if(Verwischungsfaktor6Slider==null) {
			int value;
			if(getVerwischungsfaktor6()<1) {
				// Default when unset is 15, the same as the first factor.
				value=15;
			} else {
				value=getVerwischungsfaktor6();
			}
			Verwischungsfaktor6Slider=FGUI.makeJSlider("Verwischungsfaktor6"
					,10,50
					,value
					,Texte.get("Farbintensitaet_der_Haende_der_nicht_aktiven_Angreifer")
					,getVerwischungsfaktorSliderCL()
					,getVerwischungsfaktor6Label()
					,getVerwischungsfaktor6Panel(),isPanelsMitBorder());
			Verwischungsfaktor6Slider.setLabelTable(getVerwischungsfaktorSliderCL().getTable());
			traceGUICreation("GG GUI-Element Verwischungsfaktor6Slider erzeugt");
		}
		return Verwischungsfaktor6Slider;
	}

	VerwischungsfaktorSliderCL getVerwischungsfaktorSliderCL() {
		if(VerwischungsfaktorSliderCL==null) {
			VerwischungsfaktorSliderCL=new VerwischungsfaktorSliderCL();
			traceGUICreation("GG GUI-Element VerwischungsfaktorSliderCL erzeugt");
		}
		return VerwischungsfaktorSliderCL;
	}

	String getVerzeichnis() {
		if(Verzeichnis.length()==0) {
			// An empty directory means unset. It is then built once from the home directory and
			// always ends with a separator, so file names can be appended directly. On Unix, with
			// home "/home/u", the result is "/home/u/HyongPlayer/".
			Verzeichnis=System.getProperty("user.home")+System.getProperty("file.separator")+"HyongPlayer"+System.getProperty("file.separator");
		}
		return Verzeichnis;
	}

	private VerzeichnisAL getVerzeichnisAL() {
		if(VerzeichnisAL==null) {
			VerzeichnisAL=new VerzeichnisAL();
			traceGUICreation("GG GUI-Element VerzeichnisAL erzeugt");
		}
		return VerzeichnisAL;
	}

	/**
	 * letztes Verzeichnis, in dem mit einer Instanz des JFileChooser Texte gelesen wurden
	 * 
	 */
	FJComboBox getVerzeichnisComboBox() {
		if (VerzeichnisComboBox == null) {
			VerzeichnisComboBox = FGUI.instance().makeFJComboBox(Futi.getClassName(this) + ".Verzeichnis", "",
					new ActionListener() {
						// Holds the previously handled entry, so re-selecting the same text skips
						// the file check.
						private String LetzterEintrag = "";

						public void actionPerformed(ActionEvent e) {
							String Eintrag = (String) getVerzeichnisComboBox().getSelectedItem();
							if (Eintrag != null) {
								if (Eintrag.compareTo(LetzterEintrag) != 0) {
									String Ergebnis = "";
									// The entry is checked as a directory. An empty result means
									// nothing is added to the history.
									Ergebnis = FDatei.checkDatei(Eintrag, 'V', 'W', "Verzeichnis");
									if (Ergebnis.length() > 0) {
										getVerzeichnisComboBox().addStringItem(Ergebnis, true);
									}
								}
								LetzterEintrag = Eintrag;
							}
							// The directory is only set while something is actually selected;
							// index -1 means no selection.
							if (getVerzeichnisComboBox().getSelectedIndex() >= 0) {
								setVerzeichnis((String) getVerzeichnisComboBox().getSelectedItem());
							}
						}
					});			
			// Auflisten
			if (VerzeichnisComboBox.getCurrentItem() != null) {
				setVerzeichnis(VerzeichnisComboBox.getCurrentItem());
			} else {
				VerzeichnisComboBox.addItem(getVerzeichnis());
			}
			traceGUICreation("GG GUI-Element VerzeichnisComboBox erzeugt");
		}
		return VerzeichnisComboBox;
	}

	private ImageIcon getVerzeichnisIcon() {
		if (VerzeichnisIcon == null) {
			VerzeichnisIcon = FGUI.makeImageIcon("OrdnerOeffnen.gif");
			traceGUICreation("GG GUI-Element VerzeichnisIcon erzeugt");
		}
		return VerzeichnisIcon;
	}

	private JMenuItem getVerzeichnisMenuItem() {
		if (VerzeichnisMenuItem == null) {
			VerzeichnisMenuItem = FGUI.makeJMenuItem(Texte.get("Verzeichnis_fuer_Ausgaben"),
					getVerzeichnisIcon(),
					getVerzeichnisAL());
			traceGUICreation("GG GUI-Element VerzeichnisMenuItem erzeugt");
		}
		return VerzeichnisMenuItem;
	}

	private JPanel getVerzeichnisPanel() {
		if (VerzeichnisPanel == null) {
			VerzeichnisPanel = FGUI.makeJPanel(isPanelsMitBorder());
			VerzeichnisPanel.add(FGUI.makeJButton(Texte.get("Verzeichnis_fuer_Ausgaben"), getVerzeichnisAL()));
			VerzeichnisPanel.add(getVerzeichnisComboBox());
			// Reset clears the stored history of the combo box only. The current directory is not
			// changed.
			VerzeichnisPanel.add(FGUI.makeJButton("Reset",new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					getVerzeichnisComboBox().resetHistory();
				}
			}));
			traceGUICreation("GG GUI-Element VerzeichnisPanel erzeugt");
		}
		return VerzeichnisPanel;
	}

	/**
	 * schaltet zwischen Vollbild und Nicht-Vollbild um
	 * 
	 */
	private ActionListener getVollbildAL() {
		if (VollbildAL == null) {
			VollbildAL = new ActionListener () {
				public void actionPerformed(@SuppressWarnings("unused") ActionEvent e) {
					setVollbild(! isVollbild());
					changeBildanzeige(true);
					zeichnen.repaint();
				}
			};
			traceGUICreation("GG GUI-Element VollbildAL erzeugt");
		}
		return VollbildAL;
	}

	/**
	 * schaltet zwischen Vollbild und Nicht-Vollbild um
	 * 
	 */
	private JButton getVollbildButton() {
		if (VollbildButton == null) {
			VollbildButton = FGUI.makeToolBarJButton(getVollbildIcon(), getUmschaltenVollbildText(),
					getVollbildAL());
			traceGUICreation("GG GUI-Element VollbildButton erzeugt");
		}
		return VollbildButton;
	}

	/**
	 * schaltet zwischen Vollbild und Nicht-Vollbild um
	 * 
	 */
	private ImageIcon getVollbildIcon() {
		if (VollbildIcon == null) {
			VollbildIcon = FGUI.makeImageIcon("Vollbild.gif");
			traceGUICreation("GG GUI-Element VollbildIcon erzeugt");
		}
		return VollbildIcon;
	}

	/**
	 * schaltet zwischen Vollbild und Nicht-Vollbild um
	 * 
	 */
	JMenuItem getVollbildMenuItem() {
		if (VollbildMenuItem == null) {
			VollbildMenuItem = FGUI.makeJMenuItem(getUmschaltenVollbildText(),
					getVollbildIcon(), getVollbildZurueckIcon(), getVollbildAL(), isVollbild());
			traceGUICreation("GG GUI-Element VollbildMenuItem erzeugt");
		}
		return VollbildMenuItem;
	}

	/**
	 * schaltet zwischen Vollbild und Nicht-Vollbild um
	 * 
	 */
	private ImageIcon getVollbildZurueckIcon() {
		if (VollbildZurueckIcon == null) {
			VollbildZurueckIcon = FGUI.makeImageIcon("VollbildZurueck.gif");
			traceGUICreation("GG GUI-Element VollbildZurueckIcon erzeugt");
		}
		return VollbildZurueckIcon;
	}

	/**
	 * Kann wahlweise gesetzt werden.
	 * 
	 */
	JToggleButton getVorigeTeilschritteNurTextAnzeigenCheckBox() {
		if (VorigeTeilschritteNurTextAnzeigenCheckBox == null) {
			VorigeTeilschritteNurTextAnzeigenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(
					getVorigeTeilschritteNurTextAnzeigenCheckBoxMenuItem());
			traceGUICreation("GG GUI-Element VorigeTeilschritteNurTextAnzeigenCheckBox erzeugt");
		}
		return VorigeTeilschritteNurTextAnzeigenCheckBox;
	}

	/**
	 * Kann wahlweise ausgewählt werden.
	 * 
	 */
	JCheckBoxMenuItem getVorigeTeilschritteNurTextAnzeigenCheckBoxMenuItem() {
		if (VorigeTeilschritteNurTextAnzeigenCheckBoxMenuItem == null) {
			VorigeTeilschritteNurTextAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(
					Texte.get("Bei_vorigen_Teilschritten_nur_Beschreibung_anzeigen"),
					new ActionListener () {
						@Override public void actionPerformed(ActionEvent e) {
							if (existsVorigeTeilschritteNurTextAnzeigenCheckBox()) {
								setVorigeTeilschritteNurTextAnzeigen(handleCombinedAbstractButtons(
										getVorigeTeilschritteNurTextAnzeigenCheckBoxMenuItem(),
										getVorigeTeilschritteNurTextAnzeigenCheckBox(), e));
							} else {
								setVorigeTeilschritteNurTextAnzeigen(getVorigeTeilschritteNurTextAnzeigenCheckBoxMenuItem().isSelected());
							}
							checkVerwischungsfaktoren();
							zeichnen.repaint();
						}
					}, isVorigeTeilschritteNurTextAnzeigen());
			traceGUICreation("GG GUI-Element VorigeTeilschritteNurTextAnzeigenCheckBoxMenuItem erzeugt");
		}
		return VorigeTeilschritteNurTextAnzeigenCheckBoxMenuItem;
	}

	/**
	 * Start der Bewegung nach einem Halt, wenn Getrennt gesetzt ist, Wechsel des Teilschrittes.
	 * 
	 */
	private ActionListener getVorwaertsAL() {
		if (VorwaertsAL == null) {
			VorwaertsAL = new ActionListener() { public void actionPerformed(@SuppressWarnings("unused") ActionEvent e) {
					zeichnen.setBewegung();
					set_Moving(false);
					zeichnen.repaint();
				}
			};
			traceGUICreation("GG GUI-Element VorwaertsAL erzeugt");
		}
		return VorwaertsAL;
	}

	/**
	 * Start der Bewegung nach einem Halt, wenn Getrennt gesetzt ist, Wechsel des Teilschrittes.
	 * 
	 */
	private JButton getVorwaertsButton1() {
		if (VorwaertsButton1 == null) {
			VorwaertsButton1 = FGUI.makeToolBarJButton(getVorwaertsIcon(), Texte.get("Vorwaerts"),
					getVorwaertsAL());
			traceGUICreation("GG GUI-Element VorwaertsButton1 erzeugt");
		}
		return VorwaertsButton1;
	}

	/**
	 * Start der Bewegung nach einem Halt, wenn Getrennt gesetzt ist, Wechsel des Teilschrittes.
	 * 
	 */
	private JButton getVorwaertsButton2() {
		if (VorwaertsButton2 == null) {
			VorwaertsButton2 = FGUI.makeToolBarJButton(getVorwaertsIcon(), Texte.get("Vorwaerts"),
					getVorwaertsAL());
			traceGUICreation("GG GUI-Element VorwaertsButton2 erzeugt");
		}
		return VorwaertsButton2;
	}

	/**
	 * Start der Bewegung nach einem Halt, wenn Getrennt gesetzt ist, Wechsel des Teilschrittes.
	 * 
	 */
	private ImageIcon getVorwaertsIcon() {
		if (VorwaertsIcon == null) {
			VorwaertsIcon = FGUI.makeImageIcon("Vorwaerts.gif");
			traceGUICreation("GG GUI-Element VorwaertsIcon erzeugt");
		}
		return VorwaertsIcon;
	}

	//<editor-fold defaultstate="collapsed" desc="WartePlaylisteWechsel">
	/**
	 * Wartezeit beim Wechsel der Playlisteinträge
	 * 
	 */
	int getWartePlaylisteWechsel() {
		return WartePlaylisteWechsel;
	}

	/**
	 * Wartezeit beim Wechsel der Playlisteinträge
	 * 
	 */
	JLabel getWartePlaylisteWechselLabel() {
		if (WartePlaylisteWechselLabel == null) {
			WartePlaylisteWechselLabel = new JLabel();
			traceGUICreation("GG GUI-Element WartePlaylisteWechselLabel erzeugt");
		}
		return WartePlaylisteWechselLabel;
	}

	/**
	 * Wartezeit beim Wechsel der Playlisteinträge
	 * 
	 */
	private JPanel getWartePlaylisteWechselPanel() {
		// The panel is assigned before the slider is requested, so the slider getter receives this
		// panel to place itself in, and does not create a new one.
		if (WartePlaylisteWechselPanel == null) {
			WartePlaylisteWechselPanel = FGUI.makeJPanel(isPanelsMitBorder());
			getWartePlaylisteWechselSlider();
			traceGUICreation("GG GUI-Element WartePlaylisteWechselPanel erzeugt");
		}
		return WartePlaylisteWechselPanel;
	}

	/**
	 * Wartezeit beim Wechsel der Playlisteinträge
	 * 
	 */
	JSlider getWartePlaylisteWechselSlider() {
		// The range runs from 0 to getWartePlaylisteWechselMax. Each change stores the value,
		// updates the bracketed label, and refills the playlist, so the new wait applies to the
		// rebuilt entries.
		if (WartePlaylisteWechselSlider == null) {
			WartePlaylisteWechselSlider = FGUI.makeJSlider(0,
					getWartePlaylisteWechselMax(),
					getWartePlaylisteWechsel(),
					Texte.get("Dauer_bei_Wechsel_Playlisteintraege"),
					new ChangeListener() {
						public void stateChanged(@SuppressWarnings("unused") ChangeEvent e) {
							setWartePlaylisteWechsel(getWartePlaylisteWechselSlider().getValue());
							getWartePlaylisteWechselLabel().setText(" [" + getWartePlaylisteWechsel() + "]");
							fuellenPlayliste();
						}
					},
                    getWartePlaylisteWechselLabel(), getWartePlaylisteWechselPanel(), isPanelsMitBorder());
			traceGUICreation("GG GUI-Element WartePlaylisteWechselSlider erzeugt");
		}
		return WartePlaylisteWechselSlider;
	}
	//</editor-fold>

	//<editor-fold defaultstate="collapsed" desc="Wartezeit_InfoTexte">
	/**
	 * Anzahl Millisekunden bis zum nächsten Laden eines Infotextes in Playlisten je angefangene 1000 Zeichen
	 * 
	 */
	int getWartezeitInfotexte() {
		return WartezeitInfotexte;
	}

	/**
	 * Anzahl Millisekunden bis zum nächsten Laden eines Infotextes in Playlisten je angefangene 1000 Zeichen
	 * 
	 */
	JLabel getWartezeitInfotexteLabel() {
		if (WartezeitInfotexteLabel == null) {
			WartezeitInfotexteLabel = new JLabel();
			traceGUICreation("GG GUI-Element WartezeitInfotexteLabel erzeugt");
		}
		return WartezeitInfotexteLabel;
	}

	/**
	 * Anzahl Millisekunden bis zum nächsten Laden eines Infotextes in Playlisten je angefangene 1000 Zeichen
	 * 
	 */
	private JPanel getWartezeitInfotextePanel() {
		// Same pattern as the other panels: the panel exists before its slider is built into it.
		if (WartezeitInfotextePanel == null) {
			WartezeitInfotextePanel = FGUI.makeJPanel(isPanelsMitBorder());
			getWartezeitInfotexteSlider();
			traceGUICreation("GG GUI-Element WartezeitInfotextePanel erzeugt");
		}
		return WartezeitInfotextePanel;
	}

	/**
	 * Anzahl Millisekunden bis zum nächsten Laden eines Infotextes in Playlisten je angefangene 1000 Zeichen
	 * 
	 */
	JSlider getWartezeitInfotexteSlider() {
		// The slider allows -1 to 8. The value is stored first and then echoed in the label as "
		// [n]".
		if (WartezeitInfotexteSlider == null) {
			WartezeitInfotexteSlider = FGUI.makeJSlider(-1,
					8,
					getWartezeitInfotexte(),
					Texte.get("Wartezeit_InfoTexte"),
					new ChangeListener() {
						public void stateChanged(@SuppressWarnings("unused") ChangeEvent e) {
							setWartezeitInfotexte(getWartezeitInfotexteSlider().getValue());
							getWartezeitInfotexteLabel().setText(" [" + getWartezeitInfotexte() + "]");
						}
					},
                    getWartezeitInfotexteLabel(), getWartezeitInfotextePanel(), isPanelsMitBorder());
			traceGUICreation("GG GUI-Element WartezeitInfotexteSlider erzeugt");
		}
		return WartezeitInfotexteSlider;
	}
	//</editor-fold>

	//<editor-fold defaultstate="collapsed" desc="WartezeitZeichnen">
	/**
	 * Wartezeit zwischen zwei Bildern
	 * 
	 */
	long getWartezeitZeichnen() {
		return WartezeitZeichnen;
	}

	/**
	 * Wartezeit zwischen zwei Bildern
	 * 
	 */
	JLabel getWartezeitZeichnenLabel() {
		if (WartezeitZeichnenLabel == null) {
			WartezeitZeichnenLabel = new JLabel();
			traceGUICreation("GG GUI-Element WartezeitZeichnenLabel erzeugt");
		}
		return WartezeitZeichnenLabel;
	}

	/**
	 * Wartezeit zwischen zwei Bildern
	 * 
	 */
	private JPanel getWartezeitZeichnenPanel() {
		// Same pattern as the other panels: the panel exists before its slider is built into it.
		if (WartezeitZeichnenPanel == null) {
			WartezeitZeichnenPanel = FGUI.makeJPanel(isPanelsMitBorder());
			getWartezeitZeichnenSlider();
			traceGUICreation("GG GUI-Element WartezeitZeichnenPanel erzeugt");
		}
		return WartezeitZeichnenPanel;
	}

	/**
	 * Wartezeit zwischen zwei Bildern
	 * 
	 */
	JSlider getWartezeitZeichnenSlider() {
		// The slider allows 1 to 20. A change updates the label, stores the new wait, rescales,
		// and repaints, so the drawing reflects the new timing at once.
		if (WartezeitZeichnenSlider == null) {
			WartezeitZeichnenSlider = FGUI.makeJSlider(1,
					20,
					(int) getWartezeitZeichnen(),
					Texte.get("Wartezeit_Zeichnen"),
					new ChangeListener() {
						public void stateChanged(@SuppressWarnings("unused") ChangeEvent e) {
							getWartezeitZeichnenLabel().setText(" [" + getWartezeitZeichnenSlider().getValue() + "]");
							setWartezeitZeichnen(getWartezeitZeichnenSlider().getValue());
							skalieren();
							zeichnen.repaint();
						}
					},
                    getWartezeitZeichnenLabel(), getWartezeitZeichnenPanel(), isPanelsMitBorder());
			traceGUICreation("GG GUI-Element WartezeitZeichnenSlider erzeugt");
		}
		return WartezeitZeichnenSlider;
	}
	//</editor-fold>

	/**
	 * minimale x-Koordiante der Menschen unten links
	 * 
	 */
	private float	getxMinPos() {
		return xMinPos;
	}

	/**
	 * Dehnung des Bodens in x
	 * 
	 */
	private float	getxScaleFuss() {
		return xScaleFuss;
	}

	/**
	 * maximale y-Koordinate der Menschen unten links
	 * 
	 */
	private float	getyMaxPos() {
		return yMaxPos;
	}

	/**
	 * Built as a copy of the menu item, which is therefore created first and carries the state.
	 */
	JToggleButton getZeigeKurveCheckBox() {
		if (ZeigeKurveCheckBox == null) {
			ZeigeKurveCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getZeigeKurveCheckBoxMenuItem());
			traceGUICreation("GG GUI-Element ZeigeKurveCheckBox erzeugt");
		}
		return ZeigeKurveCheckBox;
	}

	/**
	 * Turning curves on forces several other display options into a matching state. Each doClick
	 * fires that item's own listener, so its setter and repaint run as if the user had clicked it.
	 * Every doClick is guarded by the current state, so only items in the wrong state get toggled,
	 * and a second pass changes nothing.
	 */
	JCheckBoxMenuItem getZeigeKurveCheckBoxMenuItem() {
		if (ZeigeKurveCheckBoxMenuItem == null) {
			ZeigeKurveCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(
					Texte.get("Bewegungskurven_anzeigen"),
					new ActionListener () {
						public void actionPerformed(ActionEvent e) {
							// When the toolbar copy exists, both buttons must stay in sync, so the
							// combined handler takes the new state from whichever one fired.
							// Otherwise the menu item's state is used directly.
							if (existsZeigeKurveCheckBox()) {
								setZeigeKurve(handleCombinedAbstractButtons(
										getZeigeKurveCheckBoxMenuItem(), getZeigeKurveCheckBox(), e));
							} else {
								setZeigeKurve(getZeigeKurveCheckBoxMenuItem().isSelected());
								// Only this branch repaints here. The combined branch relies on
								// whatever the shared handler triggers.
								zeichnen.repaint();
							}
							// Only the switch to curves visible adjusts the other options.
							// Switching curves off leaves them as they are.
							if (isZeigeKurve()) {
								if (isVorigeTeilschritteNurTextAnzeigen()) {
									getVorigeTeilschritteNurTextAnzeigenCheckBoxMenuItem().doClick();
								}
								if (!isSchulterKopfHuefteHaendeZeigeLetzteBewegungen()) {
									getSchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBoxMenuItem().doClick();
								}
								if (getAlleVorigenTeilschritteAnzeigenCheckBoxMenuItem().isSelected()) {
									getAlleVorigenTeilschritteAnzeigenCheckBoxMenuItem().doClick();
								}
								if (getAlleVorigenTeilschritteEinerBewegungAnzeigenCheckBoxMenuItem().isSelected()) {
									getAlleVorigenTeilschritteEinerBewegungAnzeigenCheckBoxMenuItem().doClick();
								}
								if (getAlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBoxMenuItem().isSelected()) {
									getAlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBoxMenuItem().doClick();
								}
								// This also resets the number of last steps shown to 1. The
								// slider's own listener handles any side effects.
								getLetzteSchritteSlider().setValue(1);
							}							
						}
					}, isZeigeKurve());
			traceGUICreation("GG GUI-Element ZeigeKurveCheckBoxMenuItem erzeugt");
		}
		return ZeigeKurveCheckBoxMenuItem;
	}
	
	/**
	 * Built as a copy of the menu item, which is therefore created first and carries the state.
	 */
	JToggleButton getZeigeNummerCheckBox() {
		if (ZeigeNummerCheckBox == null) {
			ZeigeNummerCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getZeigeNummerCheckBoxMenuItem());
			traceGUICreation("GG GUI-Element ZeigeNummerCheckBox erzeugt");
		}
		return ZeigeNummerCheckBox;
	}

	/**
	 * The menu item holds the real state. The toolbar checkbox is built as a copy of it, so the
	 * menu item always exists first.
	 */
	JCheckBoxMenuItem getZeigeNummerCheckBoxMenuItem() {
		if (ZeigeNummerCheckBoxMenuItem == null) {
			ZeigeNummerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(
					Texte.get("Schrittnummer_bei_vorigen_Bewegungen_anzeigen"),
					new ActionListener () {
						public void actionPerformed(ActionEvent e) {
							if (existsZeigeNummerCheckBox()) {
								setZeigeNummer(handleCombinedAbstractButtons(
										getZeigeNummerCheckBoxMenuItem(), getZeigeNummerCheckBox(), e));
							} else {
								setZeigeNummer(getZeigeNummerCheckBoxMenuItem().isSelected());
							}
							// Showing step numbers cannot be combined with showing previous
							// partial steps as text only. That option is switched off by a real
							// click so its listener runs.
							if (isZeigeNummer()) {
								if (isVorigeTeilschritteNurTextAnzeigen()) {
									getVorigeTeilschritteNurTextAnzeigenCheckBoxMenuItem().doClick();
								}
							}
							zeichnen.repaint();
						}
					}, isZeigeNummer());
			traceGUICreation("GG GUI-Element ZeigeNummerCheckBoxMenuItem erzeugt");
		}
		return ZeigeNummerCheckBoxMenuItem;
	}




  /**
   * One shared listener is used by both playlist buttons, so both always show the same dialog.
   */
  private ActionListener getZeigePlaylisteAL() {
    if (ZeigePlaylisteAL == null) {
      ZeigePlaylisteAL = new ActionListener() {
        @Override
        public void actionPerformed(final ActionEvent e) {
          // An empty playlist shows no dialog at all, so the button does nothing silently.
          if (getPlaylistEintraege().size() > 0) {
            FJTable fJTable = new FJTable();
            JTable jTable = new JTable(getPlaylisteintraegeAsTable(),getPlaylistTitelAsTable());
            // The table is read-only; disabling it stops edits that would not be written back to
            // the playlist.
            jTable.setEnabled(false);
            fJTable.setColumnRenderer(jTable, zeichnen.getFont());
            FJTable.setPreferredSizes(jTable);
            jTable.doLayout();
            JOptionPane.showMessageDialog(getContentPane(), new JScrollPane(jTable), Texte.get("Aktuelle_Playliste"), JOptionPane.INFORMATION_MESSAGE, getUeberIcon());
          }
        }
      };
      traceGUICreation("GG GUI-Element ZeigePlaylisteAL erzeugt");
    }
    return ZeigePlaylisteAL;
  }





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





  private ActionListener getZeigeSchrittfolgeAL() {
    if (ZeigeSchrittfolgeAL == null) {
      ZeigeSchrittfolgeAL = new ActionListener() {
        @Override
        public void actionPerformed(final ActionEvent e) {
          // Beschreibung is filled with one empty line when missing, so the join and display below
          // always get an array.
          if (zeichnen.Beschreibung == null) {
            zeichnen.Beschreibung = new String[1];
            zeichnen.Beschreibung[0] = "";
          } // if
          FJTable fJTable = new FJTable();
          ArrayList<String> zeile = new ArrayList<String>();
          // Each creator, checker or date line is added only when its text is non-null and not
          // empty.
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
          // A blank line separates the header lines from the description, added only if there is
          // at least one header line.
          if (zeile.size() > 0) {
            zeile.add("");
          } // if
          JTable jTable = new JTable(getBeschreibungAsTable(), Ueberschrift.getTitelBeschreibung(true));
          FJTable.setPreferredSizes(jTable);
          fJTable.setColumnRenderer(jTable, zeichnen.getFont());
          jTable.setEnabled(false);
          jTable.doLayout();
          // Without header lines the description array is shown on its own, with no leading blank
          // line.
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
   * The check box copies its settings from the menu item, so the menu item is created first if
   * needed.
   */
  JToggleButton getZufaelligDrehenCheckBox() {
    if (ZufaelligDrehenCheckBox == null) {
      ZufaelligDrehenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getZufaelligDrehenCheckBoxMenuItem());
      traceGUICreation("GG GUI-Element ZufaelligDrehenCheckBox erzeugt");
    }
    return ZufaelligDrehenCheckBox;
  }





  JCheckBoxMenuItem getZufaelligDrehenCheckBoxMenuItem() {
    if (ZufaelligDrehenCheckBoxMenuItem == null) {
      // The menu item starts with the current isZufaelligDrehen() value, so it matches the state
      // at the moment it is built.
      ZufaelligDrehenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(Texte.get("Zwischen_Playlisteintraegen_zufaellig_drehen"), new ActionListener() {
        @Override
        public void actionPerformed(final ActionEvent e) {
          // When the check box exists, both controls are kept in step through the combined
          // handler; otherwise only the menu item state is read and the drawing is repainted here.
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





  private ActionListener getZumAnfangAL() {
    if (ZumAnfangAL == null) {
      ZumAnfangAL = new ActionListener() {
        @Override
        public void actionPerformed(final ActionEvent e) {
          // -1 puts the position before the first step, so setBewegung() shows the start state
          // rather than step one.
          zeichnen.SchrittePos = - 1;
          zeichnen.setBewegung();
          // Jumping to the start or end stops a running movement, so the animation does not carry
          // on from the new position.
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





  private ImageIcon getZumAnfangIcon() {
    if (ZumAnfangIcon == null) {
      ZumAnfangIcon = FGUI.makeImageIcon("ZumAnfang.gif");
      traceGUICreation("GG GUI-Element ZumAnfangIcon erzeugt");
    }
    return ZumAnfangIcon;
  }





  private ActionListener getZumEndeAL() {
    if (ZumEndeAL == null) {
      ZumEndeAL = new ActionListener() {
        @Override
        public void actionPerformed(final ActionEvent e) {
          // 999 is set as a position past any real step so that setBewegung() can move to the last
          // step; this relies on no sequence having 999 or more steps.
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





  private ImageIcon getZumEndeIcon() {
    if (ZumEndeIcon == null) {
      ZumEndeIcon = FGUI.makeImageIcon("ZumEnde.gif");
      traceGUICreation("GG GUI-Element ZumEndeIcon erzeugt");
    }
    return ZumEndeIcon;
  }






  /**
   * Syncs two buttons that stand for one setting and repaints; returns the resulting selected
   * state. The properties-active flag is passed on to FGUI.
   */
  boolean handleCombinedAbstractButtons(final AbstractButton button1, final AbstractButton button2, final ActionEvent e) {
    boolean set = FGUI.handleCombinedAbstractButtons(button1, button2, e, is_EigenschaftenAktiv());
    zeichnen.repaint();
    return set;
  }





  /**
   * Same as above, but the caller says which of the two buttons changed instead of passing the
   * event.
   */
  boolean handleCombinedAbstractButtons(final AbstractButton button1, final AbstractButton button2, final boolean firstChanged) {
    boolean set = FGUI.handleCombinedAbstractButtons(button1, button2, firstChanged, is_EigenschaftenAktiv());
    zeichnen.repaint();
    return set;
  }





  /**
   * Syncs the two buttons but always returns false, whatever their state is after the call.
   */
  boolean handleCombinedAbstractButtonShort(final AbstractButton button1, final AbstractButton button2) {
    FGUI.handleCombinedAbstractButtonsShort(button1, button2,
        false, is_EigenschaftenAktiv());
    zeichnen.repaint();
    return false;
  }






  boolean hasAktiveAngreifer() {
    return AktiveAngreifer;
  }






  @Override
  public void init()  {
    String sprache = getParameter("Sprache");
    // The absent case is logged too, so the trace shows whether the page passed the parameter at
    // all.
    measureGUICreation("## " + new Time(System.currentTimeMillis()).toString() + " Init Applet: Parameter Sprache " + (sprache != null ? "hat folgenden Wert: " + sprache : "ist nicht vorhanden"));
    if (sprache != null) {
      // Only the first character of the parameter is used, so "D" and "Deutsch" give the same
      // result; an empty string would throw here.
      setSprache(sprache.charAt(0));
      measureGUICreation("## " + new Time(System.currentTimeMillis()).toString() + " Init Applet: Sprache auf " + sprache + " gesetzt!");
    } // if
    String autoRun = getParameter("AutoRun");
    measureGUICreation("## " + new Time(System.currentTimeMillis()).toString() + " Init Applet: Parameter AutoRun " + (autoRun != null ? "hat folgenden Wert: " + autoRun : "ist nicht vorhanden"));
    // Any value whose upper-cased form starts with "JA" turns autorun on, e.g. "ja", "Jawohl" or
    // "JA!".
    if ((autoRun != null) && (autoRun.toUpperCase().startsWith("JA"))) {
      // The playlist is set to run and to repeat endlessly before callRun(), so the run starts
      // with both flags already in place.
      setRunPlayliste(true);
      setPlaylisteEndlosAbspielen(true);
      callRun();
      measureGUICreation("## " + new Time(System.currentTimeMillis()).toString() + " Init Applet: AutoRun aktiviert!");
    } // if
  } // init()






  boolean is_EigenschaftenAktiv() {
    return _EigenschaftenAktiv;
  }






  private boolean is_EigenschaftenExpertenmodus() {
    return _EigenschaftenExpertenmodus;
  }






  private boolean is_EigenschaftenWerteVorhanden() {
    return _EigenschaftenWerteVorhanden;
  }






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
   * True only when both aspect parts are positive; zero or negative values in either part mean no
   * aspect is set.
   */
  boolean isAspect() {
    if (AspectX > 0 && AspectY > 0) {
      return true;
    }
    return false;
  }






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






  boolean isImConstructor() {
    return imConstructor;
  }






  boolean isInfoBeiPlaylisteWechselNichtAnzeigen() {
    return InfoBeiPlaylisteWechselNichtAnzeigen;
  }






  boolean isKennzeichnungUrsprung() {
    return KennzeichnungUrsprung;
  }
	private boolean MakkiNichtAnzeigen = false;

	boolean isKonterNichtAnzeigen() {
		return KonterNichtAnzeigen;
	}

	boolean isKopfNichtAnzeigen() {
		return KopfNichtAnzeigen;
	}

	boolean isMakkiNichtAnzeigen() {
		return MakkiNichtAnzeigen;
	}

	boolean isNichtAlsFilmAbspielen() {
		return NichtAlsFilmAbspielen;
	}

	boolean isNutzeEingebauteSchritte() {
		return NutzeEingebauteSchritte;
	}

	/**
	 * Constant true regardless of any parameter.
	 */
	private boolean isPanelsMitBorder() {
		return true;
	}

	boolean isPlaylisteBeiStartAutomatischAbspielen() {
		return PlaylisteBeiStartAutomatischAbspielen;
	}

	boolean isPlaylisteBeiVollbildInToolbar() {
		return PlaylisteBeiVollbildInToolbar;
	}

	boolean isPlaylisteEndlosAbspielen() {
		return PlaylisteEndlosAbspielen;
	}

	boolean isPlaylisteZufaelligAbspielen() {
		return PlaylisteZufaelligAbspielen;
	}

	boolean isRaster() {
		return Raster;
	}

	boolean isRunPlayliste() {
		return RunPlayliste;
	}

	boolean isReaktionAufNichtAnzeigen() {
		return ReaktionAufNichtAnzeigen;
	}

	boolean isSchluesselInkonsistent() {
		return SchluesselInkonsistent;
	}

	boolean isSchrittfolgeHatAbschnitte() {
		return SchrittfolgeHatAbschnitte;
	}

	boolean isSchrittfolgeHatAngreifer() {
		return SchrittfolgeHatAngreifer;
	}

	boolean isSchrittfolgeHatPositionenFuerHaende() {
		return SchrittfolgeHatPositionenFuerHaende;
	}

	boolean isSchrittfolgeHatStuetzpunkte() {
		return SchrittfolgeHatStuetzpunkte;
	}

	boolean isSchulterKopfHuefteHaendeZeigeLetzteBewegungen() {
		return SchulterKopfHuefteHaendeZeigeLetzteBewegungen;
	}

	boolean isSchulterNichtAnzeigen() {
		return SchulterNichtAnzeigen;
	}

	boolean isSogiNichtAnzeigen() {
		return SogiNichtAnzeigen;
	}

	boolean isTitelundBewegungInZeichnungAnzeigen() {
		return TitelundBewegungInZeichnungAnzeigen;
	}

	boolean isVollbild() {
		return Vollbild;
	}

	boolean isVorigeTeilschritteNurTextAnzeigen() {
		return VorigeTeilschritteNurTextAnzeigen;
	}

	private boolean isWiederholterAufrufEigenschaftenfenster() {
		return WiederholterAufrufEigenschaftenfenster;
	}

	private boolean isWiederholterAufrufGeteilteAnzeige() {
		return WiederholterAufrufGeteilteAnzeige;
	}

	private boolean isWiederholterExpertenmodus() {
		return WiederholterExpertenmodus;
	}

	boolean isZeigeKurve() {
		return ZeigeKurve;
	}

	boolean isZeigeNummer() {
		return ZeigeNummer;
	}

	boolean isZufaelligDrehen() {
		return ZufaelligDrehen;
	}

	/**
	 * Rebuilds the step table from zeichnen.Schritte; zeichnen must be set before the call, since
	 * it starts as null. With an empty Schritte list the table gets headers and no rows.
	 */
	void prepareSchritteTable() {

		// Spaltentitel
		zeichnen.SchritteTableColumns[2] = Texte.get("Bewegung");
		// Hauptüberschrift

		zeichnen.SchritteTableColumns[3] = getNameSchrittfolge() + ((isSchluesselInkonsistent()) ? ": !! " + Texte.get("Schrittfolge") + " " + Texte.get("enthaelt_doppelte_Schritte") + " !!" : "");

		/* Zeilen aufbauen */
		ArrayList<Object[]> tabZeileArray = new ArrayList<Object[]>();
		// Row order mirrors the play direction: forward puts each step's attacker rows (inactive
		// before active) ahead of the step's own row, backward puts the step's own row first and
		// reverses that order, so the list reads the same when played in reverse.
		if (zeichnen.isAbspielenVorwaerts()) {
			/* von vorne nach hinten Bewegungen suchen */
			for (int i = 0; i < zeichnen.Schritte.size(); i++) {
				if (isAngreiferAnzeigen()) {
					/* welche inaktiven hat dieser Schritt noch... */
					for (int element : zeichnen.Schritte.get(i).Angreifer) {
						// Negative entries in Angreifer are skipped; any value from zero up is
						// used as an index into SchritteAngreifer and must lie within it.
						if (element >= 0 && zeichnen.SchritteAngreifer.get(element).AngreiferInaktiv) {
							tabZeileArray.add(setTableRow(zeichnen.SchritteAngreifer.get(element), zeichnen.Schritte.get(i), i));
						}
					}
					/* welche aktiven hat dieser Schritt noch... */
					for (int element : zeichnen.Schritte.get(i).Angreifer) {
						if (element >= 0 && !zeichnen.SchritteAngreifer.get(element).AngreiferInaktiv) {
							tabZeileArray.add(setTableRow(zeichnen.SchritteAngreifer.get(element), zeichnen.Schritte.get(i), i));
						}
					}
				}
				/* dann kommt der Default */
				tabZeileArray.add(setTableRow(zeichnen.Schritte.get(i), null, i));
			}
		}
		else {
			/* von hinten nach vorne Bewegungen suchen */
			for (int i = zeichnen.Schritte.size() - 1; i >= 0; i--) {
				/* erst kommt der Default */
				tabZeileArray.add(setTableRow(zeichnen.Schritte.get(i), null, i));
				if (isAngreiferAnzeigen()) {
					/* welche aktiven hat dieser Schritt noch... */
					for (int element : zeichnen.Schritte.get(i).Angreifer) {
						if (element >= 0 && !zeichnen.SchritteAngreifer.get(element).AngreiferInaktiv) {
							tabZeileArray.add(setTableRow(zeichnen.SchritteAngreifer.get(element), zeichnen.Schritte.get(i), i));
						}
					}
					/* welche inaktiven hat dieser Schritt noch... */
					for (int element : zeichnen.Schritte.get(i).Angreifer) {
						if (element >= 0 && zeichnen.SchritteAngreifer.get(element).AngreiferInaktiv) {
							tabZeileArray.add(setTableRow(zeichnen.SchritteAngreifer.get(element), zeichnen.Schritte.get(i), i));
						}
					}
				}
			}
		}

		// Each row holds four cells, matching the four entries of SchritteTableColumns that the
		// model takes as headers.
		Object[][] tabZeile = new Object[tabZeileArray.size()][4];
		for (int i = 0; i < tabZeileArray.size(); i++)
			tabZeile[i] = tabZeileArray.get(i);

		// Tabelle
		zeichnen.SchritteTableModel = new DefaultTableModel(tabZeile, zeichnen.SchritteTableColumns);
		zeichnen.getSchritteTable().setModel(zeichnen.SchritteTableModel);
		// Columns 0 and 1 are squeezed to zero width so they stay in the model for filtering but
		// are not visible.
		zeichnen.getSchritteTable().getColumnModel().getColumn(0).setMinWidth(0);
		zeichnen.getSchritteTable().getColumnModel().getColumn(0).setMaxWidth(0);
		zeichnen.getSchritteTable().getColumnModel().getColumn(1).setMinWidth(0);
		zeichnen.getSchritteTable().getColumnModel().getColumn(1).setMaxWidth(0);
		// The movement column is pinned to one fixed width so only column 3 takes the remaining
		// space.
		zeichnen.getSchritteTable().getColumnModel().getColumn(2).setMinWidth(zeichnen.getBreite1Spalte());
		zeichnen.getSchritteTable().getColumnModel().getColumn(2).setMaxWidth(zeichnen.getBreite1Spalte());

		// Renderer für lange Texte, Sortierung:
		zeichnen.getSchritteTable().getColumnModel().getColumn(3).setCellRenderer(new TableCellLongTextRenderer());
		// The sorter is built on the new model; a sorter left from an earlier model would not
		// match the rebuilt rows.
		zeichnen.SchritteTableSorter = new TableRowSorter<>(zeichnen.SchritteTableModel);
		zeichnen.getSchritteTable().setRowSorter(zeichnen.SchritteTableSorter);
		// Numerische Filter setzen: nur Zeilen mit -1 in Spalte 0 anzeigen
		zeichnen.SchritteTableSorter.setRowFilter(RowFilter.numberFilter(RowFilter.ComparisonType.EQUAL, new Integer(-1), 0));

		// Repainting comes last, after model, widths, renderer and filter are all in place.
		zeichnen.forceRepaintTabelle();
	}
  
  /**
   * Rebuilds the step lists for the defender and the attackers, the drawing bounds, the section
   * marks and the dependent menu, checkbox and slider states from the current control file, and
   * restores the playback position where the settings ask for it.
   */
  void prepareSteuerdatei() {
    // - Steuerdatei aufbereiten
    // . Verschiebungen der Abmessungen
    float yMinPos = 100;
    // These start values act as sentinels: a min starting at 100 and a max at -100 are replaced by
    // the first real coordinate, assuming all coordinates lie within plus or minus 100.
    float xMaxPos = -100;
    // . Index des aktuellen Schritts je Angreifer (-1 = noch keiner)
    int[] Angreifer = {-1, -1, -1, -1};
    // . aktive String-Mittelteil der letzten Schrittfolge heben
    String NameMittelSchrittfolgeAlt = getNameMittelSchrittfolge();
    // . letzte Schrittfolge heben
    int BewegungNrLetzteSchrittfolge = zeichnen.AktuellerSchritt.Nr;
    // Position and movement number are saved before the lists are cleared, so that when the same
    // step sequence is reloaded the player can go back to the same point.
    int PosLetzteSchrittfolge = zeichnen.SchrittePos;
    // . Zeilen der Steuerdatei bestimmen
    String[] zeile = getSteuerdatei();
    // . Anzahl an Verschiebungen
    int nachjustiert = 0;
    // . Speicher aufraeumen
    Runtime.getRuntime().gc();
    // Everything below runs only when the control file has at least one line; with zero lines the
    // step lists, bounds, sliders and section data are left exactly as they were before the call.
    if (zeile.length > 0) {
      // . Zeilen der Steuerdatei in Tabelle verwandeln
      String zeilen[][] = FString.convertStringArrayToTabelle(zeile, getTrennzeichen(isNutzeEingebauteSchritte()), getTrennzeichen(true));
      // . Aenderung der Richtungen durchführen
      zeilen = checkRichtung(zeilen);
      // . Startposition abhaengig von der Abspielrichtung
      zeichnen.SchrittePos = zeichnen.isAbspielenVorwaerts() ? -1 : 999;
      // . einige Werte initialisieren
      setxMinPos(100f);
      // The bounds are reset again here because setxMinPos/setyMaxPos hold state from the previous
      // call; the local y and x values must start with the same sentinels.
      yMinPos = 100;
      xMaxPos = -100;
      setyMaxPos(-100f);      
      // . Breiten in Hundertsteln der Hoehe ermitteln
      int fussabdruckBreiteZuHoehe_100 = Math.round(zeichnen.FussabdruckBreiteZuHoehe * 100);
      // Shoulder and hip widths are scaled from the footprint width, not from the height. For
      // example, a footprint ratio of 0.4 gives 40, and a shoulder factor of 2.5 then gives 100
      // hundredths.
      int schulterBreiteZuHoehe_100 = Math.round(fussabdruckBreiteZuHoehe_100 * zeichnen.SchulterBreiteZuFussabdruckHoehe);
      int huefteBreiteZuHoehe_100 = Math.round(fussabdruckBreiteZuHoehe_100 * zeichnen.HuefteBreiteZuFussabdruckHoehe);
      float AnzahlMSekVerbraucht = 0f;
      // . Schrittfolge leeren fuer neu Befuellen
      zeichnen.Schritte.clear();
      // . Angreifer leeren fuer neu Befuellen
      zeichnen.SchritteAngreifer.clear();
      // AngreiferNrMax is rebuilt from scratch as the highest attacker number seen in the loop
      // below.
      zeichnen.AngreiferNrMax = 0;
      // . Stuetzpunkte aufbereitet
      setSchrittfolgeHatStuetzpunkte(false);
      // . Positionen fuer Haende checken
      setSchrittfolgeHatPositionenFuerHaende(false);
      // . Abschnitte aufbereiten
      ArrayList<Integer> AbschnitteBewegung = new ArrayList<Integer>();
      // The two lists are filled in step: entry k holds the movement number and the index in
      // Schritte where section k starts.
      ArrayList<Integer> AbschnitteTeilschritte = new ArrayList<Integer>();
      // . Schluessel zur Pruefung auf Doppelte
      String[] checkDoppelte = new String[zeilen.length];
      // . eigentlichen Vektoren befuellen
      for (int i = 0; i < zeilen.length; i++) {
        // A Schritt is created for every row, but rows outside the selected movement range are
        // skipped and are not stored.
        Schritt schritt = new Schritt();
        schritt.setValue(zeilen[i], zeichnen.HuefteBreiteZuFussabdruckHoehe, zeichnen.FussabdruckBreiteZuHoehe);
        // . falsche Bewegungen nicht bearbeiten
        if (!isBewegungenAusgewaehlt() || (isBewegungenAusgewaehlt() && schritt.Nr >= getBewegungAuswahlVon() && schritt.Nr <= getBewegungAuswahlBis())) {
          // The key combines movement text, part and attacker; rows that were filtered out leave
          // null entries in checkDoppelte.
          checkDoppelte[i] = schritt.NrText + ";" + schritt.Teil + ";" + schritt.AngreiferNr;
          // . evtl. checken, ob die Schrittfolge Stuetzpunkte uebergibt
          if (!isSchrittfolgeHatStuetzpunkte()) {
            // Once one step has shown support points the check is skipped for the rest, so the
            // flag can only go from false to true during the loop.
            checkStuetzpunkte(schritt);
          }
          // . evtl. checken, ob die Schrittfolge Haende uebergibt
          if (!isSchrittfolgeHatPositionenFuerHaende()) {
            checkPositionenFuerHaende(zeilen[i]);
          }
          // Attacker number 0 is the defender's own step; only these steps add to the cumulative
          // time and to the sections.
          if (schritt.AngreiferNr == 0) {
            // . Zeit alles Teilschritte der Bewegung bestimmen
            AnzahlMSekVerbraucht += schritt.Dauer;
            // . verbrauchte Zeit zuweisen
            schritt.DauerKumuliert = AnzahlMSekVerbraucht;
            // . Teilschritte zuweisen
            zeichnen.Schritte.add(schritt);
            // . Abschnitte
            if (schritt.AbschnittBeginn) {
              AbschnitteBewegung.add(new Integer(schritt.Nr));
              AbschnitteTeilschritte.add(new Integer(zeichnen.Schritte.size() - 1));
            }
            // Steps before the first section start get section 0; after that the value is the
            // 1-based number of the section they belong to.
            schritt.Abschnitt = AbschnitteBewegung.size();
            // . Angreifer zuweisen
            for (int j = 0; j < Angreifer.length; j++) {
              if (Angreifer[j] >= 0) {
                // Each defender step records the index of the latest step seen so far for each of
                // the four attackers; -1 means that attacker has not appeared yet.
                schritt.Angreifer[j] = Angreifer[j];
              }
            }
          }
          else {
            zeichnen.SchritteAngreifer.add(schritt);
            zeichnen.AngreiferNrMax = Math.max(zeichnen.AngreiferNrMax, schritt.AngreiferNr);
            // . Angreifer mit Ort zuweisen 
            if (schritt.AngreiferNr > 0) {
              // Attacker numbers must lie between 1 and 4; a higher value overruns the
              // four-element Angreifer array.
              Angreifer[schritt.AngreiferNr - 1] = zeichnen.SchritteAngreifer.size() - 1;
            }
          }
          // . Abmessungen ermitteln
          // . Fuß, linkes
          Rectangle r = FBild.getSurroundingRectangle(fussabdruckBreiteZuHoehe_100, 100, schritt.FussLinksRichtung, fussabdruckBreiteZuHoehe_100 / 2, fussabdruckBreiteZuHoehe_100 / 2);
          // Each body part widens the bounding box by its footprint rotated by its direction; r is
          // measured in hundredths of the footprint height, so r.x / 100f converts it back into
          // footprint units before it is added to the position.
          setxMinPos(Math.min(getxMinPos(), schritt.FussLinksPosX - zeichnen.FussabdruckBreiteZuHoehe / 2 + r.x / 100f));
          // The y bound is taken from the lower edge of the rotated rectangle, (r.y + r.height) /
          // 100f below the centre, so yMinPos tracks the lowest point that is drawn, not the
          // foot's centre.
          yMinPos = Math.min(yMinPos, schritt.FussLinksPosY + zeichnen.FussabdruckBreiteZuHoehe / 2 - (r.y + r.height) / 100f );
          xMaxPos = Math.max(xMaxPos, schritt.FussLinksPosX - zeichnen.FussabdruckBreiteZuHoehe / 2 + r.x / 100f + zeichnen.FussabdruckBreiteZuHoehe + r.width / 100f);
          setyMaxPos(Math.max(getyMaxPos(), schritt.FussLinksPosY + zeichnen.FussabdruckBreiteZuHoehe / 2 - (r.y + r.height) / 100f + r.height / 100f));
          
          // . Fuß, rechtes
          r = FBild.getSurroundingRectangle(fussabdruckBreiteZuHoehe_100, 100, schritt.FussRechtsRichtung, fussabdruckBreiteZuHoehe_100 / 2, fussabdruckBreiteZuHoehe_100 / 2);
          setxMinPos(Math.min(getxMinPos(), schritt.FussRechtsPosX - zeichnen.FussabdruckBreiteZuHoehe / 2 + r.x / 100f ));
          yMinPos = Math.min(yMinPos, schritt.FussRechtsPosY + zeichnen.FussabdruckBreiteZuHoehe / 2 - (r.y + r.height) / 100f );
          xMaxPos = Math.max(xMaxPos, schritt.FussRechtsPosX - zeichnen.FussabdruckBreiteZuHoehe / 2 + r.x / 100f + zeichnen.FussabdruckBreiteZuHoehe + r.width / 100f);
          setyMaxPos(Math.max(getyMaxPos(), schritt.FussRechtsPosY + zeichnen.FussabdruckBreiteZuHoehe / 2 - (r.y + r.height) / 100f + r.height / 100f));
          
          // . Hand, linke
          if (!isHaendeNichtAnzeigen() && (schritt.SchulterRelFussLinksPosX != 0 || schritt.SchulterRelFussLinksPosY != 0 || schritt.HandLinksRelSchulterPosX != 0 || schritt.HandLinksRelSchulterPosY != 0)) {
            r = FBild.getSurroundingRectangle(fussabdruckBreiteZuHoehe_100, 100, schritt.HandLinksRichtung, fussabdruckBreiteZuHoehe_100 / 2, fussabdruckBreiteZuHoehe_100 / 2);
            setxMinPos(Math.min(getxMinPos(), schritt.FussLinksPosX + schritt.SchulterRelFussLinksPosX + schritt.HandLinksRelSchulterPosX - zeichnen.FussabdruckBreiteZuHoehe / 2 + r.x / 100f));
            yMinPos = Math.min(yMinPos, schritt.FussLinksPosY + schritt.SchulterRelFussLinksPosY + schritt.HandLinksRelSchulterPosY + zeichnen.FussabdruckBreiteZuHoehe / 2 - (r.y + r.height) / 100f);
            xMaxPos = Math.max(xMaxPos, schritt.FussLinksPosX + schritt.SchulterRelFussLinksPosX + schritt.HandLinksRelSchulterPosX - zeichnen.FussabdruckBreiteZuHoehe / 2 + r.x / 100f + zeichnen.FussabdruckBreiteZuHoehe + r.width / 100f);
            setyMaxPos(Math.max(getyMaxPos(), schritt.FussLinksPosY + schritt.SchulterRelFussLinksPosY + schritt.HandLinksRelSchulterPosY + zeichnen.FussabdruckBreiteZuHoehe / 2 - (r.y + r.height) / 100f + r.height / 100f));
          }
          
          // . Hand, rechte
          if (!isHaendeNichtAnzeigen() && (schritt.SchulterRelFussLinksPosX != 0 || schritt.SchulterRelFussLinksPosY != 0 || schritt.HandRechtsRelSchulterPosX != 0 || schritt.HandRechtsRelSchulterPosY != 0)) {
            r = FBild.getSurroundingRectangle(fussabdruckBreiteZuHoehe_100, 100, schritt.HandRechtsRichtung, fussabdruckBreiteZuHoehe_100 / 2, fussabdruckBreiteZuHoehe_100 / 2);
            setxMinPos(Math.min(getxMinPos(), schritt.FussLinksPosX + schritt.SchulterRelFussLinksPosX + schritt.HandRechtsRelSchulterPosX - zeichnen.FussabdruckBreiteZuHoehe / 2 + r.x / 100f));
            yMinPos = Math.min(yMinPos, schritt.FussLinksPosY + schritt.SchulterRelFussLinksPosY + schritt.HandRechtsRelSchulterPosY + zeichnen.FussabdruckBreiteZuHoehe / 2 - (r.y + r.height) / 100f);
            xMaxPos = Math.max(xMaxPos, schritt.FussLinksPosX + schritt.SchulterRelFussLinksPosX + schritt.HandRechtsRelSchulterPosX - zeichnen.FussabdruckBreiteZuHoehe / 2 + r.x / 100f + zeichnen.FussabdruckBreiteZuHoehe + r.width / 100f);
            setyMaxPos(Math.max(getyMaxPos(), schritt.FussLinksPosY + schritt.SchulterRelFussLinksPosY + schritt.HandRechtsRelSchulterPosY + zeichnen.FussabdruckBreiteZuHoehe / 2 - (r.y + r.height) / 100f + r.height / 100f));
          }
          
          // . Schulter
          if (!isSchulterNichtAnzeigen() && (schritt.SchulterRelFussLinksPosX != 0 || schritt.SchulterRelFussLinksPosY != 0)) {
            r = FBild.getSurroundingRectangle(schulterBreiteZuHoehe_100, 100, schritt.SchulterRichtung, schulterBreiteZuHoehe_100 / 2, schulterBreiteZuHoehe_100 / 2);
            setxMinPos(Math.min(getxMinPos(), schritt.FussLinksPosX + schritt.SchulterRelFussLinksPosX - zeichnen.SchulterBreiteZuFussabdruckHoehe / 2 + r.x / 100f));
            yMinPos = Math.min(yMinPos, schritt.FussLinksPosY + schritt.SchulterRelFussLinksPosY + zeichnen.SchulterBreiteZuFussabdruckHoehe / 2 - (r.y + r.height) / 100f);
            xMaxPos = Math.max(xMaxPos, schritt.FussLinksPosX + schritt.SchulterRelFussLinksPosX - zeichnen.SchulterBreiteZuFussabdruckHoehe / 2 + r.x / 100f + zeichnen.SchulterBreiteZuFussabdruckHoehe + r.width / 100f);
            setyMaxPos(Math.max(getyMaxPos(), schritt.FussLinksPosY + schritt.SchulterRelFussLinksPosY + zeichnen.SchulterBreiteZuFussabdruckHoehe / 2 - (r.y + r.height) / 100f + r.height / 100f));
          }
          
          // . Huefte
          if (!isHuefteNichtAnzeigen() && (schritt.SchulterRelFussLinksPosX != 0 || schritt.SchulterRelFussLinksPosY != 0 || schritt.HuefteRelSchulterPosX != 0 || schritt.HuefteRelSchulterPosY != 0)) {
            r = FBild.getSurroundingRectangle(huefteBreiteZuHoehe_100, 100, schritt.HuefteRichtung, huefteBreiteZuHoehe_100 / 2, huefteBreiteZuHoehe_100 / 2);
            setxMinPos(Math.min(getxMinPos(), schritt.FussLinksPosX + schritt.SchulterRelFussLinksPosX + schritt.HuefteRelSchulterPosX - zeichnen.HuefteBreiteZuFussabdruckHoehe / 2 + r.x / 100f));
            yMinPos = Math.min(yMinPos, schritt.FussLinksPosY + schritt.SchulterRelFussLinksPosY + schritt.HuefteRelSchulterPosY + zeichnen.HuefteBreiteZuFussabdruckHoehe / 2 - (r.y + r.height) / 100f);
            xMaxPos = Math.max(xMaxPos, schritt.FussLinksPosX + schritt.SchulterRelFussLinksPosX + schritt.HuefteRelSchulterPosX - zeichnen.HuefteBreiteZuFussabdruckHoehe / 2 + r.x / 100f + zeichnen.HuefteBreiteZuFussabdruckHoehe + r.width / 100f);
            setyMaxPos(Math.max(getyMaxPos(), schritt.FussLinksPosY + schritt.SchulterRelFussLinksPosY + schritt.HuefteRelSchulterPosY + zeichnen.HuefteBreiteZuFussabdruckHoehe / 2 - (r.y + r.height) / 100f + r.height / 100f));
          }
        }
      }
      // . Position ggf. anpassen
      if (yMinPos > 0) {
        // . Verschiebung der Fuesse durchfuehren
        for (int i = 0; i < zeichnen.Schritte.size(); i++) {
          // Only the foot positions are shifted; shoulder, hand and hip positions are stored
          // relative to the left foot, so they move along with it. Attacker steps are not shifted.
          zeichnen.Schritte.get(i).FussLinksPosY -= yMinPos;
          zeichnen.Schritte.get(i).FussRechtsPosY -= yMinPos;
        }
        // If the whole figure lies above 0 it is moved down so that the lower bound becomes 0.
        // Only one of the two y corrections can run, so a figure that crosses 0 is left where it
        // is.
        setyMaxPos(getyMaxPos() - yMinPos);
        yMinPos = 0;
        nachjustiert++;
      }
      else if (getyMaxPos() < 0) {
        // . Verschiebung der Fuesse durchfuehren
        for (int i = 0; i < zeichnen.Schritte.size(); i++) {
          zeichnen.Schritte.get(i).FussLinksPosY -= getyMaxPos();
          zeichnen.Schritte.get(i).FussRechtsPosY -= getyMaxPos();
        }
        // The figure is moved up by -yMax. For example, with yMax = -3 and yMin = -8, the new
        // bounds become 0 and -5.
        yMinPos -= getyMaxPos();
        setyMaxPos(0);
        nachjustiert++;
      }
      // The x axis gets the same treatment: the figure is moved so that one bound touches 0 when
      // the whole figure lies on one side of it.
      if (getxMinPos() > 0) {
        // . Verschiebung der Fuesse durchfuehren
        for (int i = 0; i < zeichnen.Schritte.size(); i++) {
          zeichnen.Schritte.get(i).FussLinksPosX -= getxMinPos();
          zeichnen.Schritte.get(i).FussRechtsPosX -= getxMinPos();
        }
        xMaxPos -= getxMinPos();
        setxMinPos(0);
        nachjustiert++;
      }
      else if (xMaxPos < 0) {
        // . Verschiebung der Fuesse durchfuehren
        for (int i = 0; i < zeichnen.Schritte.size(); i++) {
          zeichnen.Schritte.get(i).FussLinksPosX -= xMaxPos;
          zeichnen.Schritte.get(i).FussRechtsPosX -= xMaxPos;
        }
        setxMinPos(getxMinPos() - xMaxPos);
        xMaxPos = 0;
        nachjustiert++;
      }
      // setze Kennzeichen der Konsistenz der Steuerdatei
      setSchluesselInkonsistent(FString.hasDeleteDoppelte(checkDoppelte));
      // . Anzahl an Bewegungen ermittelt
      zeichnen.letzteBewegung = zeichnen.Schritte.get(zeichnen.Schritte.size() - 1).Nr;
      // . überflüssige Bewegungsnummern mit anderem Text belegen
      if (!isBewegungenAusgewaehlt()) {
        // The trailing steps that share the final movement number are labelled "Ende" instead of
        // showing their number.
        for (int i = zeichnen.Schritte.size() - 1; i >= 0 && zeichnen.Schritte.get(i).Nr == zeichnen.letzteBewegung; i--) {
          zeichnen.Schritte.get(i).NrText = Texte.get("Ende");
        }
        for (int i = zeichnen.SchritteAngreifer.size() - 1; i >= 0 && zeichnen.SchritteAngreifer.get(i).Nr == zeichnen.letzteBewegung; i--) {
          zeichnen.SchritteAngreifer.get(i).NrText = Texte.get("Ende");
        }
      }
      // - ggf. Wahl erzwingen
      if (isBewegungNrMerken()) {
        // The saved position is used only when the step sequence has changed since the last load;
        // parse errors and missing entries both leave pos at -1.
        if (NameMittelSchrittfolgeAlt.compareTo(getNameMittelSchrittfolge()) != 0) {
          // . es wurde eine andere Schrittfolge gewaehlt -> gemerkte Position dieser Schrittfolge suchen
          int pos = -1;
          try {
            pos = Integer.parseInt(getPositionen().get(getNameMittelSchrittfolge())); 
          }
          catch (Exception e) { }
          // A stored position of 0 is treated as not found, just like -1.
          if (pos > 0) {
            zeichnen.SchrittePos = pos;
          }
          // . sonst zur zuletzt gewaehlten Bewegung springen, hoechstens zur letzten
          else {
            // The jump goes to the movement that was last selected, limited to the last movement
            // of the new sequence.
            zeichnen.setBewegung(Math.min(BewegungNrLetzteSchrittfolge, zeichnen.letzteBewegung), !zeichnen.isAbspielenVorwaerts());
          }
        }
        else {
          // . es wurde die gleiche Schrittfolge gelassen -> keine Aenderung des Schrittes
          zeichnen.SchrittePos = PosLetzteSchrittfolge;
        }
      }
      // . Gesamtdauer bestimmen
      zeichnen.DauerGesamt = zeichnen.DauerFormatiert.format(AnzahlMSekVerbraucht);
      // . Skalierung ermitteln
      setxScaleFuss(Math.abs(getxMinPos()) + Math.abs(xMaxPos));
      // The scale is the total extent across both axes, using absolute values, so it assumes the
      // two bounds lie on opposite sides of 0 or touch it after the shifts above.
      zeichnen.yScaleFuss = Math.abs(yMinPos) + Math.abs(getyMaxPos());
      // . Abschnitte
      boolean SchrittfolgeHatAbschnitteAlt = isSchrittfolgeHatAbschnitte();
      // At this point the flag means that the file has sections; it is narrowed below to mean that
      // sections exist and are shown.
      setSchrittfolgeHatAbschnitte(AbschnitteBewegung.size() > 0);
      getAbschnitteAnzeigenMenuItem().setEnabled(isSchrittfolgeHatAbschnitte());
      if (existsAbschnitteAnzeigenCheckBox()) {
        getAbschnitteAnzeigenCheckBox().setEnabled(isSchrittfolgeHatAbschnitte());
      }
      setSchrittfolgeHatAbschnitte(isSchrittfolgeHatAbschnitte() && isAbschnitteAnzeigen());
      if (isSchrittfolgeHatAbschnitte()) {
        zeichnen.AbschnitteBewegung = new int[AbschnitteBewegung.size()];
        zeichnen.AbschnitteTeilschritte = new int[AbschnitteBewegung.size()];
        for (int i = 0; i < AbschnitteBewegung.size(); i++) {
          zeichnen.AbschnitteBewegung[i] = AbschnitteBewegung.get(i);
          zeichnen.AbschnitteTeilschritte[i] = AbschnitteTeilschritte.get(i);
        }
      }
      else {
        zeichnen.AbschnitteBewegung = null;
        zeichnen.AbschnitteTeilschritte = null;
      }
      // The toolbar and panels are rebuilt only when the effective section flag changes. The
      // toolbar is skipped while the constructor is running, and the panels are skipped in
      // full-screen mode.
      if (SchrittfolgeHatAbschnitteAlt != isSchrittfolgeHatAbschnitte()) {
        if (!isImConstructor()) {
          changeToolBar();
        }
        if (!isVollbild()) {
          changeAllPanel();
        }
      }
      
      // . Alle Teilschritte an einem Abschnitt
      getAlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBoxMenuItem().setEnabled(isSchrittfolgeHatAbschnitte());
      if (existsAlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBox()) {
        getAlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBox().setEnabled(isSchrittfolgeHatAbschnitte());
      }
      // . nur an Abschnitten aktiv
      if (isAlleVorigenTeilschritteEinesAbschnittesAnzeigen() && !isSchrittfolgeHatAbschnitte()) {
        setAlleVorigenTeilschritteEinesAbschnittesAnzeigen(false);
        checkAnzeigeLetzteSchritte();
      }
      
      // . Angreifer anzeigen aktiv
      getAngreiferAnzeigenCheckBoxMenuItem().setEnabled(isSchrittfolgeHatAngreifer());
      if (existsAngreiferAnzeigenCheckBox()) {
        getAngreiferAnzeigenCheckBox().setEnabled(isSchrittfolgeHatAngreifer());
      }
      // . Beschreibung inaktiver Angeifer zeigen
      getBeschreibungInaktiverAngreiferZeigenCheckBoxMenuItem().setEnabled(getAngreiferAnzeigenCheckBoxMenuItem().isEnabled() && getAngreiferAnzeigenCheckBoxMenuItem().isSelected());
      if (existsBeschreibungInaktiverAngreiferZeigenCheckBox()) {
        getBeschreibungInaktiverAngreiferZeigenCheckBox().setEnabled(getAngreiferAnzeigenCheckBoxMenuItem().isEnabled() && getAngreiferAnzeigenCheckBoxMenuItem().isSelected());
      }
      // . Wahl der aktiven Angreifer setzen
      setAktiveAngreifer(isSchrittfolgeHatAngreifer() && isAngreiferAnzeigen());
      
      // . Bewegung als Film abspielen
      getNichtAlsFilmAbspielenMenuItem().setEnabled(isSchrittfolgeHatStuetzpunkte());
      if (existsNichtAlsFilmAbspielenCheckBox()) {
        getNichtAlsFilmAbspielenCheckBox().setEnabled(isSchrittfolgeHatStuetzpunkte());
      }
      // . Haende anzeigen
      getHaendeNichtAnzeigenMenuItem().setEnabled(isSchrittfolgeHatPositionenFuerHaende());
      if (existsHaendeNichtAnzeigenCheckBox()) {
        getHaendeNichtAnzeigenCheckBox().setEnabled(isSchrittfolgeHatPositionenFuerHaende());
      }      
      // . Gesamt-Slider mit entsprechenden Werten vorbelegen
      if (isBewegungenAusgewaehlt() && getBewegungAuswahlVon() > 0) {
        getSchrittSlider().setMinimum(getBewegungAuswahlVon());
      }
      else {
        getSchrittSlider().setMinimum(0);
      }
      getSchrittSlider().setMaximum(zeichnen.letzteBewegung);
      getSchrittSlider().setMajorTickSpacing(zeichnen.letzteBewegung);
      getSchrittSlider().setLabelTable(getSchrittSlider().createStandardLabels(getSchrittSlider().getMajorTickSpacing()));
      if (!isBewegungenAusgewaehlt()) {
        Hashtable<Integer, JLabel> table = new Hashtable<Integer, JLabel>();
        if (isSchrittfolgeHatAbschnitte()) {
          table.put(new Integer(0), new JLabel(Texte.get("Start_Abschnitte") + ":"));
          for (int i = 0; i < zeichnen.AbschnitteBewegung.length; i++) {
            int element = zeichnen.AbschnitteBewegung[i];
            // Section labels that fall within 2 of the start or end are left out, so they do not
            // overlap the "Start" and "Ende" labels.
            if (element > 2 && element < zeichnen.letzteBewegung - 2) {
              table.put(new Integer(element), new JLabel(String.valueOf(i + 1)));
            }
          }
        }
        else {
          table.put(new Integer(0), new JLabel(Texte.get("Start")));
          // Numbers are shown every 5 movements and stop 4 before the end, which keeps them clear
          // of the "Ende" label.
          for (int i = 5; i < zeichnen.letzteBewegung - 4; i += 5) {
            table.put(new Integer(i), new JLabel("" + i));
          }
        }
        table.put(new Integer(zeichnen.letzteBewegung), new JLabel(Texte.get("Ende")));
        getSchrittSlider().setLabelTable(table);
      }
      
      // The slider allows at most 15 previous steps; with a single step its maximum is 0.
      getLetzteSchritteSlider().setMaximum(Math.min(zeichnen.Schritte.size() - 1, 15));
      getLetzteSchritteSlider().setMajorTickSpacing(getLetzteSchritteSlider().getMaximum() + 1);
      // . Neu erzeugen des Arbeitsbereichs der letzten Teilschritte
      prepareSchritteTable();
      // Width and height are set to zero so that the drawing size is worked out again on the next
      // paint.
      zeichnen.Breite = 0;
      zeichnen.Hoehe = 0;
      setLetzteSchritte(getLetzteSchritteSlider().getValue());        
    }
  }
	// Ende Attribute

	// Anfang Methoden
	void reloadSteuerdatei() {
		// Forces the move-number memory on for the reload so the current move survives re-reading
		// the control file, then puts the caller's setting back afterwards; the repaint comes last
		// so it draws the reloaded data.
		final boolean saveBewegungNrMerken = isBewegungNrMerken();
		setBewegungNrMerken(true);
		prepareSteuerdatei();
		setBewegungNrMerken(saveBewegungNrMerken);
		zeichnen.repaint();
	}

	/**
	 * Each reset method below drops the label, panel and slider of one setting, so the next access
	 * can build them anew; the order of the nulling does not matter.
	 */
	private void reset_MsgLevel() {
		_MsgLevelSlider = null;
		_MsgLevelPanel = null;
		_MsgLevelLabel = null;
	}

	private void reset_ZeilenTextArea() {
		_ZeilenTextAreaSlider = null;
		_ZeilenTextAreaPanel = null;
		_ZeilenTextAreaLabel = null;
	}

	/**
	 * Unlike resetRand, this leaves RandSlider in place, so only the panel and label get rebuilt.
	 */
	private void resetAspekt() {
		RandPanel    = null;
		RandLabel    = null;
	}

	private void resetBewegungAuswahlBis() {
		BewegungAuswahlBisSlider = null;
		BewegungAuswahlBisPanel = null;
		BewegungAuswahlBisLabel = null;
	}

	private void resetBewegungAuswahlVon() {
		BewegungAuswahlVonSlider = null;
		BewegungAuswahlVonPanel = null;
		BewegungAuswahlVonLabel = null;
	}

	private void resetBilderProSekunde() {
		BilderProSekundeSlider = null;
		BilderProSekundePanel = null;
		BilderProSekundeLabel = null;
	}

	private void resetDrehenRichtung() {
		DrehenRichtungSlider = null;
		DrehenRichtungPanel = null;
		DrehenRichtungLabel = null;
	}

	private void resetFussAmBodenBeiMoving() {
		FussAmBodenBeiMovingSlider = null;
		FussAmBodenBeiMovingPanel = null;
		FussAmBodenBeiMovingLabel = null;
	}

	private void resetGroesseTitelInZeichnung() {
		GroesseTitelInZeichnungSlider = null;
		GroesseTitelInZeichnungPanel = null;
		GroesseTitelInZeichnungLabel = null;
	}

	/**
	 * This setting also carries a scope label, which is cleared with the other three.
	 */
	private void resetHoeheBilderFuerBildschirmshow() {
		HoeheBilderFuerBildschirmshowSlider = null;
		HoeheBilderFuerBildschirmshowPanel = null;
		HoeheBilderFuerBildschirmshowLabel = null;
		HoeheBilderFuerBildschirmshowScopeLabel = null;
	}

	private void resetLetzteSchritte() {
		LetzteSchritteSlider = null;
		LetzteSchrittePanel = null;
		LetzteSchritteLabel = null;
	}

	private void resetMaximaleAnzahlBilderHandBeiMoving() {
		MaximaleAnzahlBilderHandBeiMovingSlider = null;
		MaximaleAnzahlBilderHandBeiMovingPanel = null;
		MaximaleAnzahlBilderHandBeiMovingLabel = null;
	}

	private void resetMaximaleAnzahlBilderHandBeiStandbild() {
		MaximaleAnzahlBilderHandBeiStandbildSlider = null;
		MaximaleAnzahlBilderHandBeiStandbildPanel = null;
		MaximaleAnzahlBilderHandBeiStandbildLabel = null;
	}

	private void resetMindestTextBereich() {
		MindestTextBereichSlider = null;
		MindestTextBereichPanel = null;
		MindestTextBereichLabel = null;
	}

	private void resetRand() {
		RandSlider = null;
		RandPanel = null;
		RandLabel = null;
	}

	private void resetSchritt() {
		SchrittSlider = null;
		SchrittPanel = null;
		SchrittLabel = null;
	}

	private void resetSpeed() {
		SpeedSlider = null;
		SpeedPanel = null;
		SpeedLabel = null;
	}

	private void resetVerwischungsfaktor1() {
		Verwischungsfaktor1Slider = null;
		Verwischungsfaktor1Panel = null;
		Verwischungsfaktor1Label = null;
	}

	private void resetVerwischungsfaktor2() {
		Verwischungsfaktor2Slider = null;
		Verwischungsfaktor2Panel = null;
		Verwischungsfaktor2Label = null;
	}

	private void resetVerwischungsfaktor3() {
		Verwischungsfaktor3Slider = null;
		Verwischungsfaktor3Panel = null;
		Verwischungsfaktor3Label = null;
	}

	private void resetVerwischungsfaktor4() {
		Verwischungsfaktor4Slider = null;
		Verwischungsfaktor4Panel = null;
		Verwischungsfaktor4Label = null;
	}

	private void resetVerwischungsfaktor5() {
		Verwischungsfaktor5Slider = null;
		Verwischungsfaktor5Panel = null;
		Verwischungsfaktor5Label = null;
	}

	private void resetVerwischungsfaktor6() {
		Verwischungsfaktor6Slider = null;
		Verwischungsfaktor6Panel = null;
		Verwischungsfaktor6Label = null;
	}

	private void resetWartePlaylisteWechsel() {
		WartePlaylisteWechselSlider = null;
		WartePlaylisteWechselPanel = null;
		WartePlaylisteWechselLabel = null;
	}

	private void resetWartezeitInfotexte() {
		WartezeitInfotexteSlider = null;
		WartezeitInfotextePanel = null;
		WartezeitInfotexteLabel = null;
	}

	private void resetWartezeitZeichnen() {
		WartezeitZeichnenSlider = null;
		WartezeitZeichnenPanel = null;
		WartezeitZeichnenLabel = null;
	}

	void restoreFenstergroesse() {
		// Restores only when both saved sizes exceed 100; at 0, the cleared state, nothing
		// happens, so a second call without a new save leaves the frame alone.
		if (SaveFensterBreite > 100 && SaveFensterHoehe > 100) {
			// Assumes _MainFrame is set whenever a size was saved; it starts out null, so reaching
			// here without a frame would throw.
			ValueHolder._MainFrame.setSize(SaveFensterBreite, SaveFensterHoehe);
			// The divider is placed after the frame is resized, so it applies to the restored size
			// and not the old one.
			getSplitpane().setDividerLocation(SaveZeichnenHoehe);
			// Clearing all three values makes the restore one-shot until the sizes are saved
			// again.
			SaveFensterBreite = SaveFensterHoehe = SaveZeichnenHoehe = 0;
		}

	}

/**
 * Restores the saved settings from the key/value map. Numeric values go through Integer.parseInt,
 * so a value that is not a number ends the restore with a NumberFormatException and leaves the
 * remaining settings at their old values.
 */
void restoreWerte(HashMap<String, String> werte) {
	FGUI fGUI = FGUI.instance();
	String basisName = Futi.getClassName(this);
	
	//Position und Größen des Eigenschaftenfensters
	if ( werte.containsKey( "_EigenschaftenObenLinksX") ) {
		set_EigenschaftenObenLinksX( Integer.parseInt( werte.get( "_EigenschaftenObenLinksX" ) ) );
	}
	if ( werte.containsKey( "_EigenschaftenObenLinksY") ) {
		set_EigenschaftenObenLinksY( Integer.parseInt( werte.get( "_EigenschaftenObenLinksY" ) ) );
	}
	if ( werte.containsKey( "_EigenschaftenFensterBreite") ) {
		set_EigenschaftenFensterBreite( Integer.parseInt( werte.get( "_EigenschaftenFensterBreite" ) ) );
	}
	if ( werte.containsKey( "_EigenschaftenFensterHoehe") ) {
		set_EigenschaftenFensterHoehe( Integer.parseInt( werte.get( "_EigenschaftenFensterHoehe" ) ) );
	}
	if ( werte.containsKey( "_EigenschaftenTabbedPaneSelectedIndex") ) {
		set_EigenschaftenTabbedPaneSelectedIndex( Integer.parseInt( werte.get( "_EigenschaftenTabbedPaneSelectedIndex" ) ) );
	}
	
	//Aspect vor Bildtyp und Schrittfolgen setzen
	if ( werte.containsKey( "Aspekt") ) {
		// The aspect has to be set before the picture type and the sequences further down.
		setAspect( werte.get( "Aspekt" ) );
	}
	if ( werte.containsKey( "Erzeugen_Bilder_Fuer_Bildschirmshow_Anzahl_Stellen") ) {
		setAnzahlStellenBilderFuerBildschirmshow( werte.get( "Erzeugen_Bilder_Fuer_Bildschirmshow_Anzahl_Stellen" ) );
	}
	//Boolean Eigenschaften: gesetzt, wenn der Schlüssel vorhanden ist
	setAbschnitteAnzeigen( werte.containsKey( "AbschnitteAnzeigen") );
	setAlleVorigenTeilschritteAnzeigen( werte.containsKey( "AlleVorigenTeilschritteAnzeigen") );
	setAlleVorigenTeilschritteEinerBewegungAnzeigen( werte.containsKey( "AlleVorigenTeilschritteEinerBewegungAnzeigen") );
	setAlleVorigenTeilschritteEinesAbschnittesAnzeigen( werte.containsKey( "AlleVorigenTeilschritteEinesAbschnittesAnzeigen") );
	
	setAngreifer( werte.containsKey( "AngreiferAnzeigen") );
	setAuswahlAlle( werte.containsKey( "AuswahlAlle") );
	setAuswahlHyongs( werte.containsKey( "AuswahlHyongs") );
	setAuswahlIlboTaeryeon( werte.containsKey( "AuswahlIlboTaeryeon") );
	setAuswahlDeutsch( werte.containsKey( "AuswahlDeutsch") );
	setAuswahlEnglisch( werte.containsKey( "AuswahlEnglisch") );
	setAuswahlPfrontnerisch( werte.containsKey( "AuswahlPfrontnerisch") );
	setBemerkungNichtAnzeigen( werte.containsKey( "BemerkungNichtAnzeigen") );
	setBeschreibungInaktiverAngreiferZeigen( werte.containsKey( "BeschreibungInaktiverAngreiferZeigen" ) );
	setTitelundBewegungInZeichnungAnzeigen( werte.containsKey( "TitelundBewegungInZeichnungAnzeigen" ) );
	setBewegungNrMerken( werte.containsKey( "BewegungNrMerken") );
	setBewegungenAusgewaehlt( werte.containsKey( "BewegungenAusgewaehlt") );
	setBewegungenAuswahlFesteAnzahl( werte.containsKey( "BewegungenAuswahlFesteAnzahl") );
	setCheckBoxAlsToggleButton( werte.containsKey( "CheckBoxAlsToggleButton") );
	
	setDauerLinksZeigen( werte.containsKey( "DauerLinksZeigen") );
	setDauerNichtAnzeigen( werte.containsKey( "DauerNichtAnzeigen") );
	setDauerNichtVerwenden( werte.containsKey( "DauerNichtVerwenden") );
	setEingebauteSchritteLastUsedMerken( werte.containsKey( "EingebauteSchritteLastUsedMerken") );
	setEndlosAbspielen( werte.containsKey( "EndlosAbspielen") );
	setErzeugeBildOptionalDrehen( werte.containsKey( "ErzeugeBildOptionalDrehen") );
	setErzeugeBilderFuerBildschirmshowLfdNr( werte.containsKey( "ErzeugeBilderFuerBildschirmshowLfdNr") );
	setExpertenmodus( werte.containsKey( "Expertenmodus") );
	// The same key controls both the expert mode and the expert mode of the properties window.
	set_EigenschaftenExpertenmodus( werte.containsKey( "Expertenmodus") );
	setErstellungGUIElementeTracen( werte.containsKey( "ErstellungGUIElementeTracen") );
	setGewicht( werte.containsKey( "Gewicht") );
	setHaendeNichtAnzeigen( werte.containsKey( "HaendeNichtAnzeigen") );
	setHaendeAlsOffeneHandAnzeigen( werte.containsKey( "HaendeAlsOffeneHandAnzeigen") );
	setDateiInStandardApplikationOeffnen( werte.containsKey( "DateiInStandardApplikationOeffnen") );
	setHuefteNichtAnzeigen( werte.containsKey( "HuefteNichtAnzeigen") );
	setInfoBeiPlaylisteWechselNichtAnzeigen( werte.containsKey( "InfoBeiPlaylisteWechselNichtAnzeigen") );
	setKennzeichnungUrsprung( werte.containsKey( "KennzeichnungUrsprung") );
	setKonterNichtAnzeigen( werte.containsKey( "KonterNichtAnzeigen") );
	setKopfNichtAnzeigen( werte.containsKey( "KopfNichtAnzeigen") );
	setMakkiNichtAnzeigen( werte.containsKey( "MakkiNichtAnzeigen") );
	setNichtAlsFilmAbspielen( werte.containsKey( "NichtAlsFilmAbspielen") );
	setPlaylisteBeiStartAutomatischAbspielen( werte.containsKey( "PlaylisteBeiStartAutomatischAbspielen") );
	setPlaylisteBeiVollbildInToolbar( werte.containsKey( "PlaylisteBeiVollbildInToolbar") );
	setPlaylisteEndlosAbspielen( werte.containsKey( "PlaylisteEndlosAbspielen") );
	setPlaylisteZufaelligAbspielen( werte.containsKey( "PlaylisteZufaelligAbspielen") );
	setRaster( werte.containsKey( "Raster") );
	setReaktionAufNichtAnzeigen( werte.containsKey( "ReaktionAufNichtAnzeigen") );
	setSchulterKopfHuefteHaendeZeigeLetzteBewegungen( werte.containsKey( "SchulterKopfHuefteHaendeZeigeLetzteBewegungen") );
	setSchulterNichtAnzeigen( werte.containsKey( "SchulterNichtAnzeigen") );
	setSogiNichtAnzeigen( werte.containsKey( "SogiNichtAnzeigen") );
	setVollbild( werte.containsKey( "Vollbild") );
	setVorigeTeilschritteNurTextAnzeigen( werte.containsKey( "VorigeTeilschritteNurTextAnzeigen") );
	
	setZeigeKurve( werte.containsKey( "ZeigeKurve") );
	setZeigeNummer( werte.containsKey( "ZeigeNummer") );
	setZufaelligDrehen( werte.containsKey( "ZufaelligDrehen") );
	set_TextareaZeilenUmbrechen( werte.containsKey( "TextareaZeilenUmbrechen") );
	
	//Zahlenwerte
	if ( werte.containsKey( "BilderProSekunde") ) {
		setBilderProSekunde( Integer.parseInt( werte.get( "BilderProSekunde" ) ) );
	}
	if ( werte.containsKey( "BewegungAuswahlVon") ) {
		setBewegungAuswahlVon( Integer.parseInt( werte.get( "BewegungAuswahlVon" ) ) );
	}
	if ( werte.containsKey( "BewegungAuswahlBis") ) {
		setBewegungAuswahlBis( Integer.parseInt( werte.get( "BewegungAuswahlBis" ) ) );
	}
	if ( werte.containsKey( "BewegungenAuswahlAnzahl") ) {
		setBewegungenAuswahlAnzahl( Integer.parseInt( werte.get( "BewegungenAuswahlAnzahl" ) ) );
	}
	if ( werte.containsKey( "DrehenRichtung") ) {
		setDrehenRichtung( Integer.parseInt( werte.get( "DrehenRichtung" ) ) );
	}
	if ( werte.containsKey( "FussAmBodenBeiMoving") ) {
		setFussAmBodenBeiMoving( Integer.parseInt( werte.get( "FussAmBodenBeiMoving" ) ) );
	}
	if ( werte.containsKey( "GroesseTitelInZeichnung") ) {
		setGroesseTitelInZeichnung( Integer.parseInt( werte.get( "GroesseTitelInZeichnung" ) ) );
	}
	if ( werte.containsKey( "HoeheBilderFuerBildschirmshow") ) {
		setHoeheBilderFuerBildschirmshow( Integer.parseInt( werte.get( "HoeheBilderFuerBildschirmshow" ) ) );
	}
	if ( werte.containsKey( "HoeheZeichnenBereich") ) {
		// The key "HoeheZeichnenBereich" is passed to setHoeheZeichnenGeteilt; the saved name and
		// the setter name differ, so both must stay as they are.
		setHoeheZeichnenGeteilt( Integer.parseInt( werte.get( "HoeheZeichnenBereich" ) ) );
	}
	if ( werte.containsKey( "MaximaleAnzahlBilderHandBeiMoving") ) {
		setMaximaleAnzahlBilderHandBeiMoving( Integer.parseInt( werte.get( "MaximaleAnzahlBilderHandBeiMoving" ) ) );
	}
	if ( werte.containsKey( "MaximaleAnzahlBilderHandBeiStandbild") ) {
		setMaximaleAnzahlBilderHandBeiStandbild( Integer.parseInt( werte.get( "MaximaleAnzahlBilderHandBeiStandbild" ) ) );
	}
	if ( werte.containsKey( "MindestTextBereich") ) {
		setMindestTextBereich( Integer.parseInt( werte.get( "MindestTextBereich" ) ) );
	}
	if ( werte.containsKey( "Rand") ) {
		setRand( Integer.parseInt( werte.get( "Rand" ) ) );
	}
	if ( werte.containsKey( "Speed") ) {
		setSpeed( Integer.parseInt( werte.get( "Speed" ) ) );
	}
	if ( werte.containsKey( "Verwischungsfaktor1") ) {
		setVerwischungsfaktor1( Integer.parseInt( werte.get( "Verwischungsfaktor1" ) ) );
	}
	if ( werte.containsKey( "Verwischungsfaktor2") ) {
		setVerwischungsfaktor2( Integer.parseInt( werte.get( "Verwischungsfaktor2" ) ) );
	}
	if ( werte.containsKey( "Verwischungsfaktor3") ) {
		setVerwischungsfaktor3( Integer.parseInt( werte.get( "Verwischungsfaktor3" ) ) );
	}
	if ( werte.containsKey( "Verwischungsfaktor4") ) {
		setVerwischungsfaktor4( Integer.parseInt( werte.get( "Verwischungsfaktor4" ) ) );
	}
	if ( werte.containsKey( "Verwischungsfaktor5") ) {
		setVerwischungsfaktor5( Integer.parseInt( werte.get( "Verwischungsfaktor5" ) ) );
	}
	if ( werte.containsKey( "Verwischungsfaktor6") ) {
		setVerwischungsfaktor6( Integer.parseInt( werte.get( "Verwischungsfaktor6" ) ) );
	}
	if ( werte.containsKey( "WartezeitZeichnen") ) {
		setWartezeitZeichnen( Integer.parseInt( werte.get( "WartezeitZeichnen" ) ) );
	}
	if ( werte.containsKey( "MsgLevel") ) {
		// The message level belongs to FProt and not to this class.
		FProt.instance().setMsgLevel( Integer.parseInt( werte.get( "MsgLevel" ) ) );
	}
	if ( werte.containsKey( "WartePlaylisteWechsel") ) {
		setWartePlaylisteWechsel( Integer.parseInt( werte.get( "WartePlaylisteWechsel" ) ) );
	}
	if ( werte.containsKey( "WartezeitInfotexte") ) {
		setWartezeitInfotexte( Integer.parseInt( werte.get( "WartezeitInfotexte" ) ) );
	}

	//Größe der Textarea
	if ( werte.containsKey( "SpaltenTextArea") ) {
		set_SpaltenTextArea( Integer.parseInt( werte.get( "SpaltenTextArea" ) ) );
	}
	if ( werte.containsKey( "ZeilenTextArea") ) {
		set_ZeilenTextArea( Integer.parseInt( werte.get( "ZeilenTextArea" ) ) );
	}
	
	//jetzt die zuletzt verwendeten Werte der ComboBoxen
	String letzterWert;
	// The combo box values do not come from the map but from the last value FGUI stored under the
	// class name plus a suffix, for example ".BildTyp". An empty string means no value was
	// remembered, and the current setting is kept.
	letzterWert = fGUI.getLetztenWertAusComboBox( basisName + ".BildTyp" );
	if ( letzterWert.length() > 0 ) {
		// The picture type is restored only after the aspect.
		setBildTyp( letzterWert );
	}
	letzterWert = fGUI.getLetztenWertAusComboBox( basisName + ".Datei" );
	if ( letzterWert.length() > 0 ) {
		setDatei( letzterWert );
	}
	letzterWert = fGUI.getLetztenWertAusComboBox( basisName + ".Faust" );
	if ( letzterWert.length() > 0 ) {
		setFaust( letzterWert );
	}
	letzterWert = fGUI.getLetztenWertAusComboBox( basisName + ".Faustabwehr" );
	if ( letzterWert.length() > 0 ) {
		setFaustabwehr( letzterWert );
	}
	letzterWert = fGUI.getLetztenWertAusComboBox( basisName + ".FussInDerLuft" );
	if ( letzterWert.length() > 0 ) {
		setFussInDerLuft( letzterWert );
	}
	letzterWert = fGUI.getLetztenWertAusComboBox( basisName + ".Fussabdruck" );
	if ( letzterWert.length() > 0 ) {
		setFussabdruck( letzterWert );
	}
	letzterWert = fGUI.getLetztenWertAusComboBox( basisName + ".Fussballen" );
	if ( letzterWert.length() > 0 ) {
		setFussballen( letzterWert );
	}
	letzterWert = fGUI.getLetztenWertAusComboBox( basisName + ".Hand" );
	if ( letzterWert.length() > 0 ) {
		setHand( letzterWert );
	}
	letzterWert = fGUI.getLetztenWertAusComboBox( basisName + ".Kopf" );
	if ( letzterWert.length() > 0 ) {
		setKopf( letzterWert );
	}
	letzterWert = fGUI.getLetztenWertAusComboBox( basisName + ".Playliste" );
	if ( letzterWert.length() > 0 ) {
		setPlayliste( letzterWert );
	}
	letzterWert = fGUI.getLetztenWertAusComboBox( basisName + ".Shinaiabwehr" );
	if ( letzterWert.length() > 0 ) {
		setShinaiabwehr( letzterWert );
	}
	letzterWert = fGUI.getLetztenWertAusComboBox( basisName + ".HtmlInclude" );
	if ( letzterWert.length() > 0 ) {
		setHtmlInclude( letzterWert );
	}
	letzterWert = fGUI.getLetztenWertAusComboBox( basisName + ".Trennzeichen" );
	if ( letzterWert.length() > 0 ) {
		setTrennzeichen( letzterWert );
	}
	letzterWert = fGUI.getLetztenWertAusComboBox( basisName + ".Verzeichnis" );
	if ( letzterWert.length() > 0 ) {
		setVerzeichnis( letzterWert );
	}
	
}

/**
 * Übernimmt die gemerkten Bewegungen in eine Liste zum Abspeichern
 * 
 * @return Zeilen aus Name, Trennzeichen und Bewegungsbereich
 */
ArrayList<String> saveBewegungen() {
	ArrayList<String> zeile = new ArrayList<String>();
	// The current sequence is merged into the map first, so the returned list also holds the
	// selection that has not yet been stored.
	saveEinzelBewegung( "S" );
	
	Set<String> set = getBewegungen().keySet();
	Iterator<String> iterator = set.iterator();
	String name;
	while ( iterator.hasNext() ) {
		name = iterator.next();
		// Each line is name, value separator and range; the order of the lines follows the HashMap
		// and is not stable.
		zeile.add(name + FGUI.instance().getTrennzeichenWerte() + getBewegungen().get( name ) );
	}
	
	return zeile;
}

private void saveEinzelBewegung(String prefix) {
	// Stores the selected range only when a short sequence name exists, a selection is active and
	// the range was not set by the control; a range from the control is therefore never written
	// back as a user choice.
	if ( getNameKurzSchrittfolge().length() > 0 && isBewegungenAusgewaehlt() && ! isBewegungenPerSteuerungGesetzt() ) { 
		// The value has the form "von-bis", for example 3 and 12 give "3-12"; a later save for the
		// same name replaces the earlier entry.
		getBewegungen().put(getNameKurzSchrittfolge(), getBewegungAuswahlVon() + "-" + getBewegungAuswahlBis() );
	}
}

private void saveEinzelPosition() {
	// Records the current position only when a short sequence name exists and the drawing step
	// position is above 0, so a drawing still at step 0 never overwrites an earlier stored
	// position; zeichnen must be set before this runs.
	if ( getNameMittelSchrittfolge().length() > 0 && zeichnen.SchrittePos > 0 ) { 
		getPositionen().put(getNameMittelSchrittfolge(), "" + zeichnen.SchrittePos );
	}
}

void saveFenstergroesse() {
	// Only the first call records the sizes: once width plus height is not 0, later calls keep the
	// stored values. The frame must already exist, otherwise _MainFrame is still null.
	if ( SaveFensterBreite + SaveFensterHoehe == 0 ) {
		SaveFensterBreite = ValueHolder._MainFrame.getWidth();
		SaveFensterHoehe = ValueHolder._MainFrame.getHeight();
		// The divider position of the split pane is kept as the height of the drawing area.
		SaveZeichnenHoehe = getSplitpane().getDividerLocation();
	}
}
	
/**
 * Übernimmt die gemerkten Positionen in eine Liste zum Abspeichern
 * 
 * @return Zeilen aus Name, Trennzeichen und Position
 */
ArrayList<String> savePositionen() {
	ArrayList<String> zeile = new ArrayList<String>();
	// As with the movements, the open sequence is merged in before the map is read.
	saveEinzelPosition();
	
	Set<String> set = getPositionen().keySet();
	Iterator<String> iterator = set.iterator();
	String name;
	while ( iterator.hasNext() ) {
		name = iterator.next();
		//Namen mit "[" werden nicht gespeichert
		if ( ! name.contains("[") ) {
			zeile.add(name + FGUI.instance().getTrennzeichenWerte() + getPositionen().get( name ) );
		}
	}
	
	return zeile;
}

    /**
     * Builds the list of settings to persist and writes the history of every combo box that exists
     * as a side effect. Each combo box is guarded by its exists check, so none is created only to
     * save it. The HTML include box has no such guard and is always fetched.
     */
    ArrayList<String> saveWerte() {
    	final FGUI fGUI = FGUI.instance();

		ArrayList<String> zeile = new ArrayList<>();

		// Persistence: one entry per line, each either "key" + separator + value, or a bare flag
		// name. The main frame's location and size are written first.
		zeile = FGUI
				.saveOrtGroesse(zeile, HyongPlayer.ValueHolder._MainFrame);

		// With the properties window open, its current location and size are stored. Otherwise the
		// values cached in the fields are written, so a window opened earlier still keeps its
		// geometry across a save.
		if (exists_EigenschaftenFrame()) {
			zeile = FGUI.saveOrtGroesse(zeile, get_EigenschaftenFrame(),
					"Eigenschaften");
		} else {
			zeile.add(
					  "_EigenschaftenObenLinksX"
					+ fGUI.getTrennzeichenWerte()
					+ get_EigenschaftenObenLinksX());
			zeile.add(
					  "_EigenschaftenObenLinksY"
					+ fGUI.getTrennzeichenWerte()
					+ get_EigenschaftenObenLinksY());
			zeile.add(
					  "_EigenschaftenFensterBreite"
					+ fGUI.getTrennzeichenWerte()
					+ get_EigenschaftenFensterBreite());
			zeile.add(
					  "_EigenschaftenFensterHoehe"
					+ fGUI.getTrennzeichenWerte()
					+ get_EigenschaftenFensterHoehe());
		}
        zeile.add(
              "_EigenschaftenTabbedPaneSelectedIndex"
            + fGUI.getTrennzeichenWerte()
            + get_EigenschaftenTabbedPaneSelectedIndex());

		zeile.add(
		          "_LookAndFeel"
		        + fGUI.getTrennzeichenWerte()
		        + get_LookAndFeel().getLnFClassName());

		// zeichnen must already exist here; the current step position is read from it directly,
		// with no null check.
		zeile.add(
		          "BewegungNr"
		        + fGUI.getTrennzeichenWerte()
		        + zeichnen.SchrittePos);

		// In full-screen mode the drawing height comes from getHoeheZeichnenGeteilt() instead of
		// zeichnen.Hoehe, so a later start in windowed mode begins from the split height.
		zeile.add(
		          "HoeheZeichnenBereich"
		        + fGUI.getTrennzeichenWerte()
				+ (isVollbild() ? getHoeheZeichnenGeteilt()
								: zeichnen.Hoehe));

		zeile.add(
		          "EingebauteSchritte"
		        + fGUI.getTrennzeichenWerte()
		        + getEingebauteSchritte());

		zeile.add(
		          "DrehenRichtungAnzahl"
		        + fGUI.getTrennzeichenWerte()
		        + getDrehenRichtungAnzahlComboBox().getSelectedItem());

		zeile.add(
		          "Aspekt"
		        + fGUI.getTrennzeichenWerte()
		        + getAspectComboBox().getSelectedItem());

		zeile.add(
		          "AnzahlStellenBilderFuerBildschirmshow"
		        + fGUI.getTrennzeichenWerte()
		        + getAnzahlStellenBilderFuerBildschirmshowComboBox().getSelectedItem());

		// Boolean options are written by presence only: the option name if set, otherwise an empty
		// string. One entry is written per option even when it is false, so the list length does
		// not depend on which options are set.
		zeile.add(isAbschnitteAnzeigen() ? "AbschnitteAnzeigen" : "");
		zeile.add(isAlleVorigenTeilschritteAnzeigen() ? "AlleVorigenTeilschritteAnzeigen" : "");
		zeile.add(isAlleVorigenTeilschritteEinerBewegungAnzeigen() ? "AlleVorigenTeilschritteEinerBewegungAnzeigen" : "");
		zeile.add(isAlleVorigenTeilschritteEinesAbschnittesAnzeigen() ? "AlleVorigenTeilschritteEinesAbschnittesAnzeigen" : "");
		zeile.add(isAngreiferAnzeigen() ? "AngreiferAnzeigen" : "");
		zeile.add(isAuswahlAlle() ? "AuswahlAlle" : "");
		zeile.add(isAuswahlDeutsch() ? "AuswahlDeutsch" : "");
		zeile.add(isAuswahlEnglisch() ? "AuswahlEnglisch" : "");
		zeile.add(isAuswahlHyongs() ? "AuswahlHyongs" : "");
		zeile.add(isAuswahlIlboTaeryeon() ? "AuswahlIlboTaeryeon" : "");
		zeile.add(isAuswahlPfrontnerisch() ? "AuswahlPfrontnerisch" : "");
		zeile.add(isBemerkungNichtAnzeigen() ? "BemerkungNichtAnzeigen" : "");
		zeile.add(isBeschreibungInaktiverAngreiferZeigen() ? "BeschreibungInaktiverAngreiferZeigen" : "");
		zeile.add(isBewegungNrMerken() ? "BewegungNrMerken" : "");
		zeile.add(isBewegungenAusgewaehlt() ? "BewegungenAusgewaehlt" : "");
		zeile.add(isBewegungenAuswahlFesteAnzahl() ? "BewegungenAuswahlFesteAnzahl" : "");
		zeile.add(isCheckBoxAlsToggleButton() ? "CheckBoxAlsToggleButton" : "");
		zeile.add(isDauerLinksZeigen() ? "DauerLinksZeigen" : "");
		zeile.add(isDauerNichtAnzeigen() ? "DauerNichtAnzeigen" : "");
		zeile.add(isDauerNichtVerwenden() ? "DauerNichtVerwenden" : "");
		zeile.add(isEingebauteSchritteLastUsedMerken() ? "EingebauteSchritteLastUsedMerken" : "");
		zeile.add(isEndlosAbspielen() ? "EndlosAbspielen" : "");
		zeile.add(isErstellungGUIElementeTracen() ? "ErstellungGUIElementeTracen" : "");
		zeile.add(isErzeugeBildOptionalDrehen() ? "ErzeugeBildOptionalDrehen" : "");
		zeile.add(isErzeugeBilderFuerBildschirmshowLfdNr() ? "ErzeugeBilderFuerBildschirmshowLfdNr" : "");
		zeile.add(isExpertenmodus() ? "Expertenmodus" : "");
		zeile.add(isGewicht() ? "Gewicht" : "");
		zeile.add(isHaendeAlsOffeneHandAnzeigen() ? "HaendeAlsOffeneHandAnzeigen" : "");
		zeile.add(isHaendeNichtAnzeigen() ? "HaendeNichtAnzeigen" : "");
		zeile.add(isDateiInStandardApplikationOeffnen() ? "DateiInStandardApplikationOeffnen" : "");
		zeile.add(isHuefteNichtAnzeigen() ? "HuefteNichtAnzeigen" : "");
		zeile.add(isInfoBeiPlaylisteWechselNichtAnzeigen() ? "InfoBeiPlaylisteWechselNichtAnzeigen" : "");
		zeile.add(isKennzeichnungUrsprung() ? "KennzeichnungUrsprung" : "");
		zeile.add(isKonterNichtAnzeigen() ? "KonterNichtAnzeigen" : "");
		zeile.add(isKopfNichtAnzeigen() ? "KopfNichtAnzeigen" : "");
		zeile.add(isMakkiNichtAnzeigen() ? "MakkiNichtAnzeigen" : "");
		zeile.add(isNichtAlsFilmAbspielen() ? "NichtAlsFilmAbspielen" : "");
		zeile.add(isPlaylisteBeiStartAutomatischAbspielen() ? "PlaylisteBeiStartAutomatischAbspielen" : "");
		zeile.add(isPlaylisteBeiVollbildInToolbar() ? "PlaylisteBeiVollbildInToolbar" : "");
		zeile.add(isPlaylisteEndlosAbspielen() ? "PlaylisteEndlosAbspielen" : "");
		zeile.add(isPlaylisteZufaelligAbspielen() ? "PlaylisteZufaelligAbspielen" : "");
		zeile.add(isRaster() ? "Raster" : "");
		zeile.add(isReaktionAufNichtAnzeigen() ? "ReaktionAufNichtAnzeigen" : "");
		zeile.add(isSchulterKopfHuefteHaendeZeigeLetzteBewegungen() ? "SchulterKopfHuefteHaendeZeigeLetzteBewegungen" : "");
		zeile.add(isSchulterNichtAnzeigen() ? "SchulterNichtAnzeigen" : "");
		zeile.add(isSogiNichtAnzeigen() ? "SogiNichtAnzeigen" : "");
		zeile.add(isTitelundBewegungInZeichnungAnzeigen() ? "TitelundBewegungInZeichnungAnzeigen" : "");
		zeile.add(isVollbild() ? "Vollbild" : "");
		zeile.add(isVorigeTeilschritteNurTextAnzeigen() ? "VorigeTeilschritteNurTextAnzeigen" : "");
		zeile.add(isZeigeKurve() ? "ZeigeKurve" : "");
		zeile.add(isZeigeNummer() ? "ZeigeNummer" : "");
		zeile.add(isZufaelligDrehen() ? "ZufaelligDrehen" : "");
		zeile.add(is_TextareaZeilenUmbrechen() ? "TextareaZeilenUmbrechen" : "");

		zeile.add(
		          "BewegungAuswahlVon"
		        + fGUI.getTrennzeichenWerte()
		        + getBewegungAuswahlVon());

		zeile.add(
		          "BewegungAuswahlBis"
		        + fGUI.getTrennzeichenWerte()
		        + getBewegungAuswahlBis());

		zeile.add(
		          "BewegungenAuswahlAnzahl"
		        + fGUI.getTrennzeichenWerte()
		        + getBewegungenAuswahlAnzahl());

		zeile.add(
		          "BilderProSekunde"
		        + fGUI.getTrennzeichenWerte()
		        + getBilderProSekunde());

		zeile.add(
		          "DrehenRichtung"
		        + fGUI.getTrennzeichenWerte()
		        + getDrehenRichtung());

		zeile.add(
		          "FussAmBodenBeiMoving"
		        + fGUI.getTrennzeichenWerte()
		        + getFussAmBodenBeiMoving());

		zeile.add(
		          "GroesseTitelInZeichnung"
		        + fGUI.getTrennzeichenWerte()
		        + getGroesseTitelInZeichnung());

		zeile.add(
		          "HoeheBilderFuerBildschirmshow"
		        + fGUI.getTrennzeichenWerte()
		        + getHoeheBilderFuerBildschirmshow());

		zeile.add(
		          "LetzteSchritte"
		        + fGUI.getTrennzeichenWerte()
		        + getLetzteSchritte());

		zeile.add(
		          "MaximaleAnzahlBilderHandBeiMoving"
	            + fGUI.getTrennzeichenWerte()
	            + getMaximaleAnzahlBilderHandBeiMoving());

        zeile.add(
                  "MaximaleAnzahlBilderHandBeiStandbild"
                + fGUI.getTrennzeichenWerte()
                + getMaximaleAnzahlBilderHandBeiStandbild());

		zeile.add(
		          "MindestTextBereich"
		        + fGUI.getTrennzeichenWerte()
		        + getMindestTextBereich());

		// The message level is read from the FProt singleton, not from this player.
		zeile.add(
		          "MsgLevel"
		        + fGUI.getTrennzeichenWerte()
		        + FProt.instance().getMsgLevel());

		zeile.add(
		          "Rand"
		        + fGUI.getTrennzeichenWerte()
		        + getRand());

		zeile.add(
		          "SpaltenTextArea"
		        + fGUI.getTrennzeichenWerte()
			    + get_SpaltenTextArea());

		zeile.add(
		          "Speed"
		        + fGUI.getTrennzeichenWerte()
		        + getSpeed());

		zeile.add(
                  "Verwischungsfaktor1"
                + fGUI.getTrennzeichenWerte()
                + getVerwischungsfaktor1());

        zeile.add(
                  "Verwischungsfaktor2"
                + fGUI.getTrennzeichenWerte()
                + getVerwischungsfaktor2());

        zeile.add(
                  "Verwischungsfaktor3"
                + fGUI.getTrennzeichenWerte()
                + getVerwischungsfaktor3());

        zeile.add(
                  "Verwischungsfaktor4"
                + fGUI.getTrennzeichenWerte()
                + getVerwischungsfaktor4());

        zeile.add(
                  "Verwischungsfaktor5"
                + fGUI.getTrennzeichenWerte()
                + getVerwischungsfaktor5());

        zeile.add(
                  "Verwischungsfaktor6"
                + fGUI.getTrennzeichenWerte()
                + getVerwischungsfaktor6());

		zeile.add(
		          "WartePlaylisteWechsel"
	            + fGUI.getTrennzeichenWerte()
	            + getWartePlaylisteWechsel());

		zeile.add(
		          "WartezeitInfotexte"
	            + fGUI.getTrennzeichenWerte()
	            + getWartezeitInfotexte());

		zeile.add(
		          "WartezeitZeichnen"
	            + fGUI.getTrennzeichenWerte()
	            + getWartezeitZeichnen());

		zeile.add(
		          "ZeilenTextArea"
		        + fGUI.getTrennzeichenWerte()
		        + get_ZeilenTextArea());

		if(existsDateiComboBox())
		    getDateiComboBox().writeHistory();
		if(existsPlaylisteComboBox())
            getPlaylisteComboBox().writeHistory();
		if(existsVerzeichnisComboBox())
            getVerzeichnisComboBox().writeHistory();
		if(existsTrennzeichenComboBox())
            getTrennzeichenComboBox().writeHistory();
		if(existsFussabdruckComboBox())
            getFussabdruckComboBox().writeHistory();
		if(existsFussballenComboBox())
            getFussballenComboBox().writeHistory();
		if(existsFussInDerLuftComboBox())
            getFussInDerLuftComboBox().writeHistory();
		if(existsKopfComboBox())
            getKopfComboBox().writeHistory();
		if(existsFaustComboBox())
            getFaustComboBox().writeHistory();
		if(existsHandComboBox())
            getHandComboBox().writeHistory();
		if(existsFaustabwehrComboBox())
            getFaustabwehrComboBox().writeHistory();
		if(existsShinaiabwehrComboBox())
            getShinaiabwehrComboBox().writeHistory();
		if(existsBildTypComboBox())
            getBildTypComboBox().writeHistory();
        if(existsNameBilderFuerBildschirmshowComboBox())
            getNameBilderFuerBildschirmshowComboBox().writeHistory();
        // Unlike the combo boxes above, this one is fetched with no exists check.
        getHtmlIncludeComboBox().writeHistory();
		return zeile;
	}

    /**
     * Sets the start values used when no saved settings are present. It only sets values that
     * differ from the field initialisers; everything else keeps its declared default.
     */
    void set_DefaultWerte() {
		setRaster( true);
		setGewicht(true);
		setVollbild(true);
		setAuswahlDeutsch(true);
		setAlleVorigenTeilschritteAnzeigen(true);
		setVorigeTeilschritteNurTextAnzeigen(true);

		// The speed slider is fetched before setSpeed so that the value set next is applied to a
		// control that already exists.
		getSpeedSliderCL();
		setSpeed(12);
		setFussAmBodenBeiMoving(20);
		setTitelundBewegungInZeichnungAnzeigen(true);
		setGroesseTitelInZeichnung(25);
		setBilderProSekunde(25);
		setWartePlaylisteWechsel(3);
		setWartezeitInfotexte(3);
		setMindestTextBereich(25);
		setWartezeitZeichnen(2);
		setMaximaleAnzahlBilderHandBeiStandbild(1);
		setMaximaleAnzahlBilderHandBeiMoving(1);
		setErzeugeBilderFuerBildschirmshowLfdNr(true);
		setNameBilderFuerBildschirmshow("Bild");

		// The timestamp uses java.sql.Time, whose toString yields hh:mm:ss, so the log shows only
		// the time of day.
		measureGUICreation("## " +
				           new Time(System.currentTimeMillis()).toString() +
				           " set_DefaultWerte" +
				           " " +
				           Texte.get("aufgerufen"));
	}

	void set_EigenschaftenAktiv(boolean eigenschaftenAktiv) {
        _EigenschaftenAktiv = eigenschaftenAktiv;
    }

    void set_EigenschaftenExpertenmodus(
            boolean eigenschaftenExpertenmodus) {
        _EigenschaftenExpertenmodus = eigenschaftenExpertenmodus;
    }

    private void set_EigenschaftenFensterBreite(int _EigenschaftenFensterBreite) {
        this._EigenschaftenFensterBreite = _EigenschaftenFensterBreite;
    }

    private void set_EigenschaftenFensterHoehe(int _EigenschaftenFensterHoehe) {
        this._EigenschaftenFensterHoehe = _EigenschaftenFensterHoehe;
    }

    private void set_EigenschaftenObenLinksX(int _EigenschaftenObenLinksX) {
        this._EigenschaftenObenLinksX = _EigenschaftenObenLinksX;
    }

    private void set_EigenschaftenObenLinksY(int _EigenschaftenObenLinksY) {
        this._EigenschaftenObenLinksY = _EigenschaftenObenLinksY;
    }

    void set_EigenschaftenTabbedPaneSelectedIndex(int selectedIndex) {
        _EigenschaftenTabbedPaneSelectedIndex = selectedIndex;
    }

    private void set_EigenschaftenWerteVorhanden(
            boolean eigenschaftenWerteVorhanden) {
        _EigenschaftenWerteVorhanden = eigenschaftenWerteVorhanden;
    }

    void set_JTextAreaSpaltenbreite(int jTextAreaSpaltenbreite) {
        _TextAreaSpaltenbreite = jTextAreaSpaltenbreite;
    }

    void set_Moving(boolean _moving) {
        this._Moving = _moving;
    }

    /**
     * Besides storing the flag, this keeps the two run button pairs consistent. Whichever mode is
     * active (single run or playlist) has both of its buttons toggle between run and stop icon and
     * tooltip. Both buttons of the other mode are disabled while running and enabled again once
     * stopped.
     */
    void set_Running(boolean running) {
		_Running = running;

		// isRunPlayliste() has to report the same mode when stopping as when starting. Otherwise
		// the wrong button pair is re-enabled and the other pair keeps its stop icon.
		if (running) {
			if (!isRunPlayliste()) {
				getRunButton1().setIcon(getStopIcon());
				getRunButton1().setToolTipText(getStopText());
				getRunButton2().setIcon(getStopIcon());
				getRunButton2().setToolTipText(getStopText());
				getRunPlaylisteButton1().setEnabled(false);
				getRunPlaylisteButton2().setEnabled(false);
			} else {
				getRunButton1().setEnabled(false);
				getRunButton2().setEnabled(false);
				getRunPlaylisteButton1().setIcon(getStopIcon());
				getRunPlaylisteButton1().setToolTipText(getStopPlaylisteText());
				getRunPlaylisteButton2().setIcon(getStopIcon());
				getRunPlaylisteButton2().setToolTipText(getStopPlaylisteText());
			}
		} else {
			if (!isRunPlayliste()) {
				getRunButton1().setIcon(getRunIcon());
				getRunButton1().setToolTipText(getRunText());
				getRunButton2().setIcon(getRunIcon());
				getRunButton2().setToolTipText(getRunText());
				getRunPlaylisteButton1().setEnabled(true);
				getRunPlaylisteButton2().setEnabled(true);
			} else {
				getRunButton1().setEnabled(true);
				getRunButton2().setEnabled(true);
				getRunPlaylisteButton1().setIcon(getRunPlaylisteIcon());
				getRunPlaylisteButton1().setToolTipText(getRunPlaylisteText());
				getRunPlaylisteButton2().setIcon(getRunPlaylisteIcon());
				getRunPlaylisteButton2().setToolTipText(getRunPlaylisteText());
			}
		}
	}

	void set_SpaltenTextArea(int _spaltenTextArea) {
        _SpaltenTextArea = _spaltenTextArea;
    }

    void set_TextareaZeilenUmbrechen(boolean _TextareaZeilenUmbrechen1) {
        this._TextareaZeilenUmbrechen = _TextareaZeilenUmbrechen1;
    }

    void set_ZeilenTextArea(int _zeilenTextArea) {
        _ZeilenTextArea = _zeilenTextArea;
    }


    void setAbschnitteAnzeigen(boolean abschnitteAnzeigen) {
        AbschnitteAnzeigen = abschnitteAnzeigen;
    }

    void setAktiveAngreifer(boolean aktiveAngreifer) {
        AktiveAngreifer = aktiveAngreifer;
    }

    void setAlleVorigenTeilschritteAnzeigen(
            boolean alleVorigenTeilschritteAnzeigen) {
        AlleVorigenTeilschritteAnzeigen = alleVorigenTeilschritteAnzeigen;
    }

    void setAlleVorigenTeilschritteEinerBewegungAnzeigen(
            boolean alleBilderEinerBewegungAnzeigen) {
        AlleVorigenTeilschritteEinerBewegungAnzeigen = alleBilderEinerBewegungAnzeigen;
    }

    void setAlleVorigenTeilschritteEinesAbschnittesAnzeigen(
            boolean alleVorigenTeilschritteEinesAbschnittesAnzeigen) {
        AlleVorigenTeilschritteEinesAbschnittesAnzeigen = alleVorigenTeilschritteEinesAbschnittesAnzeigen;
    }

	void setAngreifer(boolean angreifer) {
		AngreiferAnzeigen = angreifer;
	}

	public void setAnzahlBewegungen(int anzahlBewegungen) {
		AnzahlBewegungen = anzahlBewegungen;
	}

	void setAnzahlStellenBilderFuerBildschirmshow(
			String anzahlStellenBilderFuerBildschirmshow) {
		AnzahlStellenBilderFuerBildschirmshow = anzahlStellenBilderFuerBildschirmshow;
	}

	/**
	 * Parses a ratio of the form "X:Y", for example "16:9" gives AspectX=16 and AspectY=9. Without
	 * a colon, both are set to 0. Components after the second colon are ignored, and non-numeric
	 * parts throw NumberFormatException.
	 */
	void setAspect(final String aspect) {
		final String[] teile = aspect.split(":");

		// split never returns an empty array for a non-empty string without ":", so length 1 means
		// no colon was present. For an empty string the single element is "" and this branch is
		// taken.
		if (teile.length == 1) {
		    // Ohne ":" wird kein Seitenverhaeltnis gesetzt.
			AspectX = 0;
			AspectY = 0;
		} else {
			AspectX = Integer.parseInt(teile[0]);
			AspectY = Integer.parseInt(teile[1]);
		}
	}

	//////////////////////////////////////////////////////// Parameter and their setters ///////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * set whether AspectRatio is OK
	 *
	 * @param b whether AspectRatio is OK
	 */
	void setAspectOK(boolean b) {
		this.AspectOK = b;
		if (existsAspectOKLabel()) {
			// The label stays empty while the aspect ratio fits. Otherwise it reports the reduced
			// width:height of the drawing panel, so 800x600 is shown as 4:3. The ratio part is
			// left out while no panel exists.
			getAspectOKLabel().setText(this.AspectOK ? ""
					: Texte.get("kann_nicht_angezeigt_werden") + ". " + (this.zeichnen != null ? Texte.get("Aspekt") //
							+ " " + Texte.get("ist") + ": " //
							+ FMath.bruchKuerzen(this.zeichnen.getWidth(), this.zeichnen.getHeight())[0] + ":" //
							+ FMath.bruchKuerzen(this.zeichnen.getWidth(), this.zeichnen.getHeight())[1] : ""));
		}
	}

	/**
	 * Setze AuswahlAlle
	 *
	 * @param b
	 */
	void setAuswahlAlle(boolean b) {
		this.AuswahlAlle = b;
	}

	/**
	 * Setze AuswahlDeutsch
	 *
	 * @param b
	 */
	void setAuswahlDeutsch(boolean b) {
		this.AuswahlDeutsch = b;
		if (b) {
			// Only true switches the text language. False leaves the current language in place, so
			// the last language set to true wins.
			Texte.setSprache('d');
		}
	}

	/**
	 * Setze AuswahlEnglisch
	 *
	 * @param b
	 */
	void setAuswahlEnglisch(boolean b) {
		this.AuswahlEnglisch = b;
		if (b) {
			Texte.setSprache('e');
		}
	}

	/**
	 * Setze AuswahlHyongs
	 *
	 * @param b
	 */
	void setAuswahlHyongs(boolean b) {
		this.AuswahlHyongs = b;
	}

	/**
	 * Setze AuswahlIlboTaeryeon
	 *
	 * @param b
	 */
	void setAuswahlIlboTaeryeon(boolean b) {
		this.AuswahlIlboTaeryeon = b;
	}

	/**
	 * Setze AuswahlPfrontnerisch
	 *
	 * @param b
	 */
	void setAuswahlPfrontnerisch(boolean b) {
		this.AuswahlPfrontnerisch = b;
		if (b) {
			Texte.setSprache('p');
		}
	}

	/**
	 * Setze BemerkungNichtAnzeigen
	 *
	 * @param b
	 */
	void setBemerkungNichtAnzeigen(boolean b) {
		this.BemerkungNichtAnzeigen = b;
	}

	/**
	 * Setze BeschreibungInaktiverAngreiferZeigen
	 *
	 * @param b
	 */
	void setBeschreibungInaktiverAngreiferZeigen(boolean b) {
		this.BeschreibungInaktiverAngreiferZeigen = b;
	}

	/**
	 * Setze BewegungAuswahlBis
	 *
	 * @param i
	 */
	void setBewegungAuswahlBis(int i) {
		this.BewegungAuswahlBis = i;
	}

	/**
	 * Setze BewegungAuswahlVon
	 *
	 * @param i
	 */
	void setBewegungAuswahlVon(int i) {
		this.BewegungAuswahlVon = i;
	}

	void setBewegungenAusgewaehlt(boolean b) {
		this.BewegungenAusgewaehlt = b;
		// Slider enabling and the property refresh happen only while the properties dialog is
		// active; otherwise only the flag is stored.
		if (is_EigenschaftenAktiv()) {
			if (existsBewegungAuswahlVonSlider()) {
				getBewegungAuswahlVonSlider().setEnabled(b);
			}
			if (existsBewegungAuswahlBisSlider()) {
				getBewegungAuswahlBisSlider().setEnabled(b);
			}
			changeEigenschaften();
		}
	}

	/**
	 * Setze BewegungenAusgewaehltPending
	 *
	 * @param b
	 */
	void setBewegungenAusgewaehltPending(boolean b) {
		this.BewegungenAusgewaehltPending = b;
	}

	/**
	 * Setze BewegungenAuswahlAnzahl
	 *
	 * @param i
	 */
	void setBewegungenAuswahlAnzahl(int i) {
		// At least one movement is always selected, so 0 or negative input becomes 1.
		this.BewegungenAuswahlAnzahl = Math.max(1, i);
	}

	/**
	 * Setze BewegungenAuswahlFesteAnzahl
	 *
	 * @param b
	 */
	void setBewegungenAuswahlFesteAnzahl(boolean b) {
		this.BewegungenAuswahlFesteAnzahl = b;
	}

	/**
	 * Setze BewegungenPerSteuerungGesetzt
	 *
	 * @param b
	 */
	void setBewegungenPerSteuerungGesetzt(boolean b) {
		this.BewegungenPerSteuerungGesetzt = b;
	}

	/**
	 * Setze BewegungNrMerken
	 *
	 * @param b
	 */
	void setBewegungNrMerken(boolean b) {
		this.BewegungNrMerken = b;
	}

	/**
	 * Setze BilderProSekunde
	 *
	 * @param i
	 */
	void setBilderProSekunde(int i) {
		this.BilderProSekunde = i;
	}

	void setBildTyp(String s) {
		this.BildTyp = s;
	}

	/**
	 * Setze CheckBoxAlsToggleButton
	 *
	 * @param b
	 */
	void setCheckBoxAlsToggleButton(boolean b) {
		this.CheckBoxAlsToggleButton = b;
		// The global GUI helper also receives the flag so newly created checkboxes follow it, and
		// the properties are rebuilt to redraw the existing ones.
		FGUI.instance().setCheckBoxAlsToggleButton(b);
		changeEigenschaften();
	}

	/**
	 * Setze Datei
	 *
	 * @param s
	 */
	void setDatei(String s) {
		String dateiAlt = this.Datei;
		this.Datei = s;
		// Only runs when the file name really changed, a drawing panel exists and construction has
		// finished; during the constructor the value is only stored. The single & still evaluates
		// both sides, so compareTo runs even when zeichnen is null; a null Datei would throw here.
		if (this.Datei.compareTo(dateiAlt) != 0 & this.zeichnen != null && !isImConstructor()) {
			prepareSteuerdatei();
			this.zeichnen.repaint();
		}
	}

	/**
	 * Setze DateiInStandardApplikationOeffnen
	 *
	 * @param b
	 */
	void setDateiInStandardApplikationOeffnen(boolean b) {
		this.DateiInStandardApplikationOeffnen = b;
	}

	/**
	 * Setze DauerLinksZeigen
	 *
	 * @param b
	 */
	void setDauerLinksZeigen(boolean b) {
		this.DauerLinksZeigen = b;
	}

	/**
	 * Setze DauerNichtAnzeigen
	 *
	 * @param b
	 */
	void setDauerNichtAnzeigen(boolean b) {
		this.DauerNichtAnzeigen = b;
	}

	/**
	 * Setze DauerNichtVerwenden
	 *
	 * @param b
	 */
	void setDauerNichtVerwenden(boolean b) {
		this.DauerNichtVerwenden = b;
	}

	void setDrehenRichtung(int richtung) {
		this.DrehenRichtung = richtung;
	}

	void setEingebauteSchritte(String s) {
		String eingebauteSchritteAlt = this.EingebauteSchritte;
		this.EingebauteSchritte = s;
		// Same guard as setDatei: reparse the control data and repaint only after construction,
		// only with a panel present, and only if the selection differs from the previous one.
		// Passing null throws in compareTo.
		if (this.EingebauteSchritte.compareTo(eingebauteSchritteAlt) != 0 & this.zeichnen != null && !isImConstructor()) {
			prepareSteuerdatei();
			this.zeichnen.repaint();
		}
	}

	void setEingebauteSchritteAuswahl(String[] eingebauteSchritteA) {
		this.EingebauteSchritteAuswahl = eingebauteSchritteA;
	}

	/**
	 * Setze EingebauteSchritteLastUsedMerken
	 *
	 * @param b
	 */
	void setEingebauteSchritteLastUsedMerken(boolean b) {
		this.EingebauteSchritteLastUsedMerken = b;
	}

	void setEndlosAbspielen(boolean b) {
		this.EndlosAbspielen = b;
	}

	/**
	 * Setze ErstellungGUIElementeTracen
	 *
	 * @param b
	 */
	void setErstellungGUIElementeTracen(boolean b) {
		this.ErstellungGUIElementeTracen = b;
	}

	/**
	 * Setze ErsterSchrittBeiRunning
	 *
	 * @param b
	 */
	void setErsterSchrittBeiRunning(boolean b) {
		this.ErsterSchrittBeiRunning = b;
	}

	void setErzeugeBildAktuell(boolean b) {
		this.ErzeugeBildAktuell = b;
	}

	/**
	 * Setze ErzeugeBilderFuerBildschirmshow
	 *
	 * @param b
	 */
	void setErzeugeBilderFuerBildschirmshow(boolean b) {
		this.ErzeugeBilderFuerBildschirmshow = b;
	}

	void setErzeugeBilderFuerBildschirmshowLfdNr(boolean b) {
		this.ErzeugeBilderFuerBildschirmshowLfdNr = b;
		enableDisableFuerErzeugeBilderFuerBildschirmshowLfdNr();
	}

	/**
	 * Setze ErzeugeBildHTMLmitDetails
	 *
	 * @param b
	 */
	void setErzeugeBildHTMLmitDetails(boolean b) {
		this.ErzeugeBildHTMLmitDetails = b;
	}

	void setErzeugeBildOptionalDrehen(boolean b) {
		this.ErzeugeBildOptionalDrehen = b;
	}

	/**
	 * Setze ErzeugeBildPlayliste
	 *
	 * @param b
	 */
	void setErzeugeBildPlayliste(boolean b) {
		this.ErzeugeBildPlayliste = b;
	}

	/**
	 * Setze Expertenmodus
	 *
	 * @param b
	 */
	void setExpertenmodus(boolean b) {
		this.Expertenmodus = b;
	}

	/**
	 * Setze Faust
	 *
	 * @param s
	 */
	void setFaust(String s) {
		this.Faust = s;
		if (this.zeichnen != null && !isImConstructor()) {
			// Part images and boxes are applied to the panel only after construction. The control
			// file is then reloaded because it refers to these parts; during construction the
			// value is only stored.
			this.zeichnen.setQuader(this.Faust, "Faust");
			reloadSteuerdatei();
		}
	}

	/**
	 * Setze Faustabwehr
	 *
	 * @param s
	 */
	void setFaustabwehr(String s) {
		this.Faustabwehr = s;
		if (this.zeichnen != null && !isImConstructor()) {
			this.zeichnen.setQuader(this.Faustabwehr, "Faustabwehr");
			reloadSteuerdatei();
		}
	}

	/**
	 * Setze Fussabdruck
	 *
	 * @param s
	 */
	void setFussabdruck(String s) {
		this.Fussabdruck = s;
		if (this.zeichnen != null && !isImConstructor()) {
			this.zeichnen.setImage(this.Fussabdruck, "Fussabdruck");
			// The footprint width is taken from the unscaled image before scaling, so skalieren
			// works from the original size.
			this.zeichnen.FussabdruckBreite = this.zeichnen.FussabdruckImageOrg.getWidth();
			skalieren();
			this.zeichnen.repaint();
		}
	}

	void setFussAmBodenBeiMoving(int i) {
		this.FussAmBodenBeiMoving = i;
	}

	/**
	 * Setze Fussballen
	 *
	 * @param s
	 */
	void setFussballen(String s) {
		this.Fussballen = s;
		if (this.zeichnen != null && !isImConstructor()) {
			this.zeichnen.setImage(this.Fussballen, "Fussballen");
			reloadSteuerdatei();
		}
	}

	/**
	 * Setze FussInDerLuft
	 *
	 * @param s
	 */
	void setFussInDerLuft(String s) {
		this.FussInDerLuft = s;
		if (this.zeichnen != null && !isImConstructor()) {
			this.zeichnen.setImage(this.FussInDerLuft, "FussInDerLuft");
			reloadSteuerdatei();
		}
	}

	/**
	 * Setze Geschwindigkeitsfaktor
	 *
	 * @param d
	 */
	void setGeschwindigkeitsfaktor(long d) {
		this.Geschwindigkeitsfaktor = d;
	}

	/**
	 * Setze GeschwindigkeitsfaktorString
	 *
	 * @param d
	 */
	void setGeschwindigkeitsfaktorString(String d) {
		this.GeschwindigkeitsfaktorString = d;
	}

	/**
	 * Setze Gewicht
	 *
	 * @param b
	 */
	void setGewicht(boolean b) {
		this.Gewicht = b;
	}

	/**
	 * Recomputes the title font from the stored size setting. This does nothing until the drawing
	 * panel exists, so it is safe to call early and again after resizing.
	 */
	void setGroesseTitelInZeichnung() {
		if (this.zeichnen != null) {
			// The title font size is the panel height times GroesseTitelInZeichnung in
			// thousandths, clamped between 1.2x and 5.5x the current font size. For example,
			// height 600, setting 50 and font 12 give 30, which lies within 14..66. The integer
			// division truncates.
			this.zeichnen.FontTitelBewegung = this.zeichnen.getFont().deriveFont(Font.BOLD, FMath.checkRange(//
					this.zeichnen.Hoehe * getGroesseTitelInZeichnung() / 1000,
					this.zeichnen.getFont().getSize()*12/10,//
					this.zeichnen.getFont().getSize()*55/10));
			// The checkbox text is refreshed after the font change so it matches the new title
			// size.
			updateTitelundBewegungInZeichnungAnzeigenCheckBoxText();
		}
	}

	/**
	 * Setze GroesseTitelInZeichnung
	 *
	 * @param i
	 */
	void setGroesseTitelInZeichnung(int i) {
		this.GroesseTitelInZeichnung = i;
		setGroesseTitelInZeichnung();
	}

	/**
	 * Setze HaendeAlsOffeneHandAnzeigen
	 *
	 * @param b
	 */
	void setHaendeAlsOffeneHandAnzeigen(boolean b) {
		this.HaendeAlsOffeneHandAnzeigen = b;
	}

	/**
	 * Setze HaendeNichtAnzeigen
	 *
	 * @param b
	 */
	void setHaendeNichtAnzeigen(boolean b) {
		this.HaendeNichtAnzeigen = b;
	}

	/**
	 * Setze Hand
	 *
	 * @param s
	 */
	void setHand(String s) {
		this.Hand = s;
		if (this.zeichnen != null && !isImConstructor()) {
			this.zeichnen.setQuader(getHand(), "Hand");
			reloadSteuerdatei();
		}
	}

	void setHoeheBilderFuerBildschirmshow(int i) {
		this.HoeheBilderFuerBildschirmshow = i;
	}

	void setHoeheZeichnenGeteilt(int i) {
		// The split height never drops below a quarter of the applet height. With a height of 800,
		// a request of 100 is raised to 200.
		this.HoeheZeichnenGeteilt = Math.max(i, getHeight() / 4);
	}

	/**
	 * Setze HtmlInclude
	 *
	 * @param s
	 */
	void setHtmlInclude(String s) {
		this.HtmlInclude = s;
	}

	/**
	 * Setze HuefteNichtAnzeigen
	 *
	 * @param b
	 */
	void setHuefteNichtAnzeigen(boolean b) {
		this.HuefteNichtAnzeigen = b;
	}

	/**
	 * Setze ImConstructor
	 *
	 * @param b
	 */
	void setImConstructor(boolean b) {
		this.imConstructor = b;
	}

	/**
	 * Setze InfoBeiPlaylisteWechselNichtAnzeigen
	 *
	 * @param b
	 */
	void setInfoBeiPlaylisteWechselNichtAnzeigen(boolean b) {
		this.InfoBeiPlaylisteWechselNichtAnzeigen = b;
	}

	/**
	 * Setze KennzeichnungUrsprung
	 *
	 * @param b
	 */
	void setKennzeichnungUrsprung(boolean b) {
		this.KennzeichnungUrsprung = b;
		// The text module is told whether to mark where each text comes from.
		Texte.setKennzeichnungUrsprung(isKennzeichnungUrsprung());
	}

	/**
	 * Setze KonterNichtAnzeigen
	 *
	 * @param b
	 */
	void setKonterNichtAnzeigen(boolean b) {
		this.KonterNichtAnzeigen = b;
	}

	/**
	 * Setze Kopf
	 *
	 * @param s
	 */
	void setKopf(String s) {
		this.Kopf = s;
		if (this.zeichnen != null && !isImConstructor()) {
			this.zeichnen.setImage(this.Kopf, "Kopf");
			reloadSteuerdatei();
		}
	}

	/**
	 * Setze KopfNichtAnzeigen
	 *
	 * @param b
	 */
	void setKopfNichtAnzeigen(boolean b) {
		this.KopfNichtAnzeigen = b;
	}

	/**
	 * Setze LetzteSchritte
	 *
	 * @param i
	 */
	void setLetzteSchritte(int i) {
		if (this.zeichnen != null && this.zeichnen.Schritte != null) {
			if (i < 0) {
				// A negative value selects the last step of the loaded sequence. With three steps
				// this gives 2.
				this.LetzteSchritte = this.zeichnen.Schritte.size() - 1;
			} else {
				// Non-negative values are clamped to the valid step indices 0 .. size-1, so 7 with
				// five steps becomes 4.
				this.LetzteSchritte = FMath.checkRange(i, 0, this.zeichnen.Schritte.size() - 1);
			}
		} else {
			// Without a drawing panel or loaded steps there is no upper bound yet, so the value is
			// stored as given.
			this.LetzteSchritte = i;
		}
		// Final floor at 0. It covers an empty step list (size-1 = -1) and a negative value stored
		// while no steps were loaded.
		if (getLetzteSchritte() < 0) {
			this.LetzteSchritte = 0;
		}
	}

	void setLetzteSchritteLetztesPaint(int letzteSchritteLetztesPaint) {
		this.LetzteSchritteLetztesPaint = letzteSchritteLetztesPaint;
	}

	void setMakkiNichtAnzeigen(boolean b) {
		this.MakkiNichtAnzeigen = b;
	}

	/**
	 * Setze MaximaleAnzahlBilderHandBeiMoving
	 *
	 * @param i
	 */
	void setMaximaleAnzahlBilderHandBeiMoving(int i) {
		this.MaximaleAnzahlBilderHandBeiMoving = i;
	}

	/**
	 * Setze MaximaleAnzahlBilderHandBeiStandbild
	 *
	 * @param i
	 */
	void setMaximaleAnzahlBilderHandBeiStandbild(int i) {
		this.MaximaleAnzahlBilderHandBeiStandbild = i;
	}

	/**
	 * Setze MindestTextBereich
	 *
	 * @param i
	 */
	void setMindestTextBereich(int i) {
		this.MindestTextBereich = i;
	}

	private void setModus(char modus) {
		this.Modus = modus;
	}

	/**
	 * Naechste eingebaute Schrittfolge
	 */
	void setNaechsteEingebauteSchrittfolge(boolean vor) {
		// Moves the playlist position one entry forward or backward, wrapping around at both ends.
		// Column 0 holds the name and column 1 the source type ("intern" or "Datei"). An empty
		// table leaves the range 0..-1, and the index access below would fail.
		String[][] schrittFolgen = getPlaylisteintraegeAsTable();
		setPlaylistePos(FMath.rollenUeberZahlenmenge(getPlaylistePos(), 0, schrittFolgen.length - 1, vor));
		// aktualisieren
		if (schrittFolgen[getPlaylistePos()][1].compareToIgnoreCase("intern") == 0) {
			// Selecting the combo box entry loads the built-in sequence through the combo box's
			// own listener, not directly here.
			getEingebauteSchritteComboBox().setSelectedItem(schrittFolgen[getPlaylistePos()][0]);
			if (is_Applikation()) // Benutzerschritte ausschalten
			{
				// In application mode, an empty file entry is chosen so that any user file no
				// longer overrides the built-in sequence.
				getDateiComboBox().addStringItem("", true);
			}
		} else if (schrittFolgen[getPlaylistePos()][1].compareToIgnoreCase("Datei") == 0) {
			if (is_Applikation()) {
				// File entries are loaded only in application mode, because only there does the
				// file combo box take effect.
				getDateiComboBox().addStringItem(schrittFolgen[getPlaylistePos()][0], true);
			}
		}
	}

	/**
	 * Setze NameBilderFuerBildschirmshow
	 *
	 * @param s
	 */
	void setNameBilderFuerBildschirmshow(String s) {
		this.NameBilderFuerBildschirmshow = s;
	}

	/**
	 * Setze NameKurzSchrittfolge
	 *
	 * @param s
	 */
	void setNameKurzSchrittfolge(String s) {
		this.NameKurzSchrittfolge = s;
	}

	/**
	 * Setze NameMittelSchrittfolge
	 *
	 * @param s
	 */
	void setNameMittelSchrittfolge(String s) {
		this.NameMittelSchrittfolge = s;
	}

	/**
	 * Setze NameSchrittfolge
	 *
	 * @param s
	 */
	void setNameSchrittfolge(String s) {
		this.NameSchrittfolge = s;
	}

	/**
	 * Setze NichtAlsFilmAbspielen
	 *
	 * @param b
	 */
	void setNichtAlsFilmAbspielen(boolean b) {
		this.NichtAlsFilmAbspielen = b;
	}

	/**
	 * Setze NutzeEingebauteSchritte
	 *
	 * @param b
	 */
	void setNutzeEingebauteSchritte(boolean b) {
		this.NutzeEingebauteSchritte = b;
	}

	/**
	 * Setze Playliste
	 *
	 * @param s
	 */
	void setPlayliste(String s) {
		this.Playliste = s;
	}

	/**
	 * Setze PlaylisteAnzahlNochNichtAusgewaehlt
	 *
	 * @param i
	 */
	void setPlaylisteAnzahlNochNichtAusgewaehlt(int i) {
		this.PlaylisteAnzahlNochNichtAusgewaehlt = i;
	}

	/**
	 * Setze PlaylisteBeiStartAutomatischAbspielen
	 *
	 * @param b
	 */
	void setPlaylisteBeiStartAutomatischAbspielen(boolean b) {
		this.PlaylisteBeiStartAutomatischAbspielen = b;
	}

	/**
	 * Setze PlaylisteBeiVollbildInToolbar
	 *
	 * @param b
	 */
	void setPlaylisteBeiVollbildInToolbar(boolean b) {
		this.PlaylisteBeiVollbildInToolbar = b;
	}


	/**
	* Setzt den aktuellen Eintrag der Playliste als Schrittfolge
	*
	*/
	void setPlaylisteEintrag2Schrittfolge() {
		FProt fProt = FProt.instance();

		// Entries whose origin is "intern" (case ignored) are loaded from the built-in step lists;
		// the file combo box is then set to an empty entry.
		if (getPlaylistEintraege().get(getPlaylistePos()).getHerkunft().compareToIgnoreCase("intern") == 0) {
			String selItem = getPlaylistEintraege().get(getPlaylistePos()).getName();
			getEingebauteSchritteComboBox().addStringItem(selItem, true, true);
			getEingebauteSchritteComboBox().setSelectedItem(selItem);
			if (existsEingebauteSchritteToolBarComboBox()) {
				getEingebauteSchritteToolBarComboBox().addStringItem(selItem, true, true);
				// The toolbar combo box copies the index of the main combo box, so both stay on
				// the same selection only while their item lists match.
				getEingebauteSchritteToolBarComboBox().setSelectedIndex(getEingebauteSchritteComboBox().getSelectedIndex());
			}
			setEingebauteSchritte(selItem);
			getDateiComboBox().addStringItem("", true);
	
			fProt.prot("Playliste: Schrittfolge gesetzt auf interne Datei:" + getEingebauteSchritte(), 3);
		}

		// Entries whose origin is "Datei" (case ignored) are loaded as an external file. An origin
		// matching neither check changes nothing here.
		if (getPlaylistEintraege().get(getPlaylistePos()).getHerkunft().compareToIgnoreCase("Datei") == 0) {
			getDateiComboBox().addStringItem(getPlaylistEintraege().get(getPlaylistePos()).getName(), true);

			fProt.prot("Playliste: Schrittfolge gesetzt auf externe Datei:" + getDatei(), 3);
		}
	}

	void setPlaylisteEndlosAbspielen(boolean endlosAbspielenPlayliste) {
		PlaylisteEndlosAbspielen = endlosAbspielenPlayliste;
	}

	void setPlaylistePos(int playlistePos) {
		// The position is clamped to the valid index range of the playlist. With an empty playlist
		// the upper bound is -1; FMath.checkRange then gives the minimum, position 0.
		PlaylistePos = FMath.checkRange(playlistePos, 0, getPlaylistEintraege().size() - 1);
	}

	/**
	* Wählt den nächsten Eintrag der Playliste und setzt ihn als Schrittfolge
	* Liefert true, wenn ein weiterer Eintrag vorhanden ist
	*/
	boolean setPlaylisteZeile() {
		FProt fProt = FProt.instance();

		boolean weitererPlaylistenEintragVorhanden = false;
		int playlistePosNeu = 0;

		// With an empty playlist nothing is chosen and false is returned; the position and the
		// start time stay as they are.
		if (getPlaylistEintraege().size() > 0) {

			// A single entry can only repeat itself, so it continues only in endless mode and the
			// position stays 0.
			if (getPlaylistEintraege().size() == 1) {		// nur 1 Eintrag -> endlos abspielen oder nicht
				weitererPlaylistenEintragVorhanden = isPlaylisteEndlosAbspielen();
			} else if (isPlaylisteZufaelligAbspielen()) {			// Playliste zufällig abspielen
				// The entry just played is marked before a new one is drawn, so the draw loop
				// below never picks it again in this round.
				getPlaylistEintraege().get(getPlaylistePos()).setSchonAusgewaehlt(true);
				setPlaylisteAnzahlNochNichtAusgewaehlt(getPlaylisteAnzahlNochNichtAusgewaehlt() - 1);

				// Once every entry has been played, endless mode starts a new round. The entry
				// just played stays marked so it does not come up twice in a row, and the
				// counter is reset to the number of entries left unmarked.
				if (getPlaylisteAnzahlNochNichtAusgewaehlt() < 1 && isPlaylisteEndlosAbspielen()) {
					for (int i = 0; i < getPlaylistEintraege().size(); i++) {
						if (i != getPlaylistePos()) {
							getPlaylistEintraege().get(i).setSchonAusgewaehlt(false);
						}
					}
					setPlaylisteAnzahlNochNichtAusgewaehlt(getPlaylistEintraege().size() - 1);
					FProt.instance().prot("Playliste: Random: Reset", 3);
				}

				// With more than one entry still open, indices are drawn until an unplayed one
				// comes up. This ends only while at least one entry is unmarked. Math.round over
				// 0..size-1 gives the first and last index half the weight of the others; for
				// example, with 3 entries the draws give 0, 1 and 2 with chance 1/4, 1/2 and 1/4.
				// Drawn marked entries are simply retried.
				if (getPlaylisteAnzahlNochNichtAusgewaehlt() > 1) {
					// Zufällig einen Index für die Playliste wählen
					do {
						playlistePosNeu = (int) Math.round(Math.random() * (getPlaylistEintraege().size() - 1));
					} while (getPlaylistEintraege().get(playlistePosNeu).isSchonAusgewaehlt());

					weitererPlaylistenEintragVorhanden = true;

				} else if (getPlaylisteAnzahlNochNichtAusgewaehlt() == 1) {

					for (int i = 0; i < getPlaylistEintraege().size(); i++) {
						if (!getPlaylistEintraege().get(i).isSchonAusgewaehlt()) {
							playlistePosNeu = i;
							break;
						}
					}

					weitererPlaylistenEintragVorhanden = true;
				}

			} else {		// der Reihe nach
				// In order, the next index follows the play direction of the animation and is
				// clamped to the list. When the clamped value equals the current position, the
				// list edge has been reached in that direction.
				playlistePosNeu = FMath.checkRange(zeichnen.isAbspielenVorwaerts() ? getPlaylistePos() + 1 : getPlaylistePos() - 1, 0, getPlaylistEintraege().size() - 1);
				if  (playlistePosNeu != getPlaylistePos()) {
					weitererPlaylistenEintragVorhanden = true;
				} else if (isPlaylisteEndlosAbspielen() || isErsterSchrittBeiRunning()) {
					if (is_Running()) {
						weitererPlaylistenEintragVorhanden = true;
						playlistePosNeu = playlistePosNeu != 0 ? 0 : getPlaylistEintraege().size() - 1;
					}
				}
			}

			fProt.prot("Playliste: Zeile alt:" + getPlaylistePos() + ", Zeile neu:" + playlistePosNeu, 1);
			// Logs how long the sequence just finished took, measured from the start time of the
			// animation. This is logged even when no further entry follows.
			fProt.prot("Ende " + getNameSchrittfolge() + ": " + (System.currentTimeMillis() - zeichnen.getStartZeitms()) + " Millisekunden", 1);


			// The new entry is set first, then the start time is reset, so the next "Ende" log
			// measures only the new sequence.
			if (weitererPlaylistenEintragVorhanden) {
				setPlaylistePos(playlistePosNeu);

				setPlaylisteEintrag2Schrittfolge();
				zeichnen.setStartZeitms();
				
				fProt.prot("Start " + getNameSchrittfolge(), 1);

			}
		}

		return weitererPlaylistenEintragVorhanden;
	}

 	void setPlaylisteZufaelligAbspielen(boolean playlisteZufaelligAbspielen) {
 		PlaylisteZufaelligAbspielen = playlisteZufaelligAbspielen;
 	}


	void setRand(int groesseTitelInZeichnung) {
		Rand = groesseTitelInZeichnung;
	}

	void setRaster(boolean raster) {
		Raster = raster;
	}

	void setReaktionAufNichtAnzeigen(boolean reaktionAufNichtAnzeigen) {
		ReaktionAufNichtAnzeigen = reaktionAufNichtAnzeigen;
	}

	void setRunPlayliste(boolean runPlayliste) {
		RunPlayliste = runPlayliste;
	}

	void setSchluesselInkonsistent(boolean schluesselInkonsistent) {
		SchluesselInkonsistent = schluesselInkonsistent;
	}
 
	void setSchrittfolgeHatAbschnitte(boolean schrittfolgeHatAbschnitte) {
		SchrittfolgeHatAbschnitte = schrittfolgeHatAbschnitte;
	}

	/**
	* Die Schrittfolge hat Angreifer
	*/
	void setSchrittfolgeHatAngreifer(boolean schrittfolgeHatAngreifer) {
		SchrittfolgeHatAngreifer = schrittfolgeHatAngreifer;
	}

	/**
	* Die Schrittfolge hat Positionen für die Hände
	*/
	private void setSchrittfolgeHatPositionenFuerHaende(boolean schrittfolgeHatPositionenFuerHaende) {
		SchrittfolgeHatPositionenFuerHaende = schrittfolgeHatPositionenFuerHaende;
	}

	/**
	* Die Schrittfolge hat Stützpunkte
	*/
	private void setSchrittfolgeHatStuetzpunkte(boolean schrittfolgeHatStuetzpunkte) {
		SchrittfolgeHatStuetzpunkte = schrittfolgeHatStuetzpunkte;
	}

	/**
	* Die letzten Bewegungen von Schulter, Kopf, Hüfte und Händen anzeigen
	*/
	void setSchulterKopfHuefteHaendeZeigeLetzteBewegungen(boolean schulterKopfHuefteHaendeZeigeLetzteBewegungen) {
		SchulterKopfHuefteHaendeZeigeLetzteBewegungen = schulterKopfHuefteHaendeZeigeLetzteBewegungen;
	}

	/**
	* Schulter nicht anzeigen; solange gesetzt, ist die Auswahl für den Kopf gesperrt
	*/
	void setSchulterNichtAnzeigen(boolean schulterNichtAnzeigen) {
		SchulterNichtAnzeigen = schulterNichtAnzeigen;

		// While the shoulder is hidden, the head option is disabled in both the menu and the check
		// box. If the head is already hidden, its controls are forced to selected and set again
		// first, so the shown state matches the field.
		if (schulterNichtAnzeigen) {
			if (isKopfNichtAnzeigen()) {
				if (existsKopfNichtAnzeigenCheckBoxMenuItem()) {
					getKopfNichtAnzeigenMenuItem().setSelected(true);
				}
				if (existsKopfNichtAnzeigenCheckBox()) {
					getKopfNichtAnzeigenCheckBox().setSelected(true);
				}
				setKopfNichtAnzeigen(true);
			}

			// Each control may not exist yet, so each one is checked before it is used.
			if (existsKopfNichtAnzeigenCheckBoxMenuItem()) {
				getKopfNichtAnzeigenMenuItem().setEnabled(false);
			}
			if (existsKopfNichtAnzeigenCheckBox()) {
				getKopfNichtAnzeigenCheckBox().setEnabled(false);
			}
		} else {
			if (existsKopfNichtAnzeigenCheckBoxMenuItem()) {
				getKopfNichtAnzeigenMenuItem().setEnabled(true);
			}
			if (existsKopfNichtAnzeigenCheckBox()) {
				getKopfNichtAnzeigenCheckBox().setEnabled(true);
			}
		}
	}

	void setShinaiabwehr(String shinaiabwehr) {
		Shinaiabwehr = shinaiabwehr;

		// Nicht im Konstruktor: Quader setzen und Steuerdatei neu laden
		if (zeichnen != null && ! isImConstructor()) {
			zeichnen.setQuader(getShinaiabwehr(), "Shinaiabwehr");
			reloadSteuerdatei();
		}
	}

	/**
	* Sogi nicht anzeigen
	*/
	void setSogiNichtAnzeigen(boolean sogiNichtAnzeigen) {
		SogiNichtAnzeigen = sogiNichtAnzeigen;
	}

	/**
	* Geschwindigkeit der Bewegung
	*/
	void setSpeed(int speed) {
		Speed = speed;
	}

	/**
	* Sprache einstellen und anzeigen 
	*/
	void setSprache(char sprache) {
		// Upper- and lower-case letters are treated the same. Exactly one language flag ends up
		// set, and an unknown code falls back to German.
		switch (sprache) {
		case 'D':
		case 'd':
			setAuswahlDeutsch(true);
			setAuswahlEnglisch(false);
			setAuswahlPfrontnerisch(false);
			break;
		case 'E':
		case 'e':
			setAuswahlDeutsch(false);
			setAuswahlEnglisch(true);
			setAuswahlPfrontnerisch(false);
			break;
		case 'P':
		case 'p':
			setAuswahlDeutsch(false);
			setAuswahlEnglisch(false);
			setAuswahlPfrontnerisch(true);
			break;
		// Unbekannte Sprache -> Deutsch
		default:
		setAuswahlDeutsch(true);
			setAuswahlEnglisch(false);
			setAuswahlPfrontnerisch(false);
		}
		// The language menu and the texts are updated only after all three flags are set, so they
		// never see two languages selected at once.
		checkAuswahlSprache();
		changeSprache();
	}

	/**
	* Baut die Tabellenzeile für einen Schritt
	*/
	private Object[] setTableRow(Schritt schritt, Schritt schrittBasis, int schrittNr) {

		// Row layout: step number, attacker number, step label, description text.
		Object[] row = new Object[4];

		row[0] = new Integer(schrittNr);

		// Attacker 0 means no attacker and stays 0. Inactive attackers are stored negated, so
		// attacker 3 inactive gives -3.
		row[1] = new Integer((schritt.AngreiferNr == 0) ? 0 :
				(schritt.AngreiferInaktiv ? -schritt.AngreiferNr : schritt.AngreiferNr));	// inaktive Angreifer negativ

		// Without a base step, the step's own number and part are shown. With a base step, the
		// base step's label is shown and the text starts with the attacker prefix.
		if (schrittBasis == null) {
			row[2] = schritt.NrText + (schritt.Teil.length() > 0 ? " " + schritt.Teil : "");
			row[3] = "";
		} else {
			row[2] = schrittBasis.NrText + (schrittBasis.Teil.length() > 0 ? " " + schrittBasis.Teil : "");
			row[3] = Texte.get("Angreifer") + " " + schritt.AngreiferNr + ": ";
		}

		// Optional parts are added only when they are non-empty and not switched off, each with
		// its own separator. The counter type shows in parentheses only when a counter is set.
		row[3] = row[3] + schritt.Beschreibung 
				+ (schritt.Bewegung.length()  > 0                                                                    ? ", " + schritt.Bewegung        : "");
		row[3] = row[3] + (! isReaktionAufNichtAnzeigen() && schritt.ReaktionAuf.length() > 0                        ? ", " + Texte.get("Reaktion_auf") + " " + schritt.ReaktionAuf  : "");
		row[3] = row[3] + (! isKonterNichtAnzeigen()      &&  schritt.Konter                                         ? " (" + Texte.get("Konter") + (schritt.KonterArt.length() > 0 ? ": " + schritt.KonterArt : "") + ")" : "");
		row[3] = row[3] + (! isMakkiNichtAnzeigen()       && schritt.Makki.length() > 0                              ? ", " + schritt.Makki    + "-Makki"     : "");
		row[3] = row[3] + (! isSogiNichtAnzeigen()        && schritt.Sogi.length()  > 0                              ? ", " + schritt.Sogi     + "-Sogi"      : "");
		row[3] = row[3] + (! isBemerkungNichtAnzeigen()   && schritt.Bemerkung.length() > 0                          ? ", " + schritt.Bemerkung                : "");

		return row;
	}

	/**
	* Titel und Bewegung in der Zeichnung anzeigen; schließt DauerLinksZeigen aus
	*/
	void setTitelundBewegungInZeichnungAnzeigen(boolean titelundBewegungInZeichnungAnzeigen) {
		TitelundBewegungInZeichnungAnzeigen = titelundBewegungInZeichnungAnzeigen;

		// Showing title and movement in the drawing turns off DauerLinksZeigen and clears both of
		// its controls. The two options are never active at the same time.
		if (TitelundBewegungInZeichnungAnzeigen) {
			setGroesseTitelInZeichnung();

			if (DauerLinksZeigen) {
				setDauerLinksZeigen(false);
			}
			if (existsDauerLinksZeigenCheckBoxMenuItem()) {
				getDauerLinksZeigenCheckBoxMenuItem().setSelected(false);
			}
			if (existsDauerLinksZeigenCheckBox()) {
				getDauerLinksZeigenCheckBox().setSelected(false);
			}
		}

		// The DauerLinksZeigen controls are enabled again only when this option is turned off;
		// their selection is not restored.
		if (existsDauerLinksZeigenCheckBoxMenuItem()) {
			getDauerLinksZeigenCheckBoxMenuItem().setEnabled(! TitelundBewegungInZeichnungAnzeigen);
		}
		if (existsDauerLinksZeigenCheckBox()) {
			getDauerLinksZeigenCheckBox().setEnabled(! TitelundBewegungInZeichnungAnzeigen);
		}

		enableDisableGroesseTitelInZeichnungSlider();

		updateTitelundBewegungInZeichnungAnzeigenCheckBoxText();
	}

	void setTrennzeichen(String trennzeichen) {
		// The separator is passed through Futi.checkTrennzeichen before it is stored; the tab is
		// the default.
		Trennzeichen = Futi.checkTrennzeichen(trennzeichen);
	}

	void setVerwischungsfaktor1(int verwischungsfaktor1) {
		Verwischungsfaktor1 = verwischungsfaktor1;
	}

	void setVerwischungsfaktor2(int verwischungsfaktor2) {
		Verwischungsfaktor2 = verwischungsfaktor2;
	}

	void setVerwischungsfaktor3(int verwischungsfaktor3) {
		Verwischungsfaktor3 = verwischungsfaktor3;
	}

	void setVerwischungsfaktor4(int verwischungsfaktor4) {
		Verwischungsfaktor4 = verwischungsfaktor4;
	}

	void setVerwischungsfaktor5(int verwischungsfaktor5) {
		Verwischungsfaktor5 = verwischungsfaktor5;
	}

	void setVerwischungsfaktor6(int verwischungsfaktor6) {
		Verwischungsfaktor6 = verwischungsfaktor6;
	}

	void setVerzeichnis(String verzeichnis) {
		Verzeichnis = verzeichnis;
	}

	void setVollbild(boolean vollbild) {
		Vollbild = vollbild;
	}

	void setVorigeTeilschritteNurTextAnzeigen(boolean vorigeTeilschritteNurTextAnzeigen) {
		VorigeTeilschritteNurTextAnzeigen = vorigeTeilschritteNurTextAnzeigen;
	}

	void setWartePlaylisteWechsel(int wartePlaylisteWechsel) {
		WartePlaylisteWechsel = wartePlaylisteWechsel;
	}

	/**
	 * The value is a percentage, not a time in milliseconds.
	 */
	void setWartezeitInfotexte(int wartezeitInfotexteProzent) {
		WartezeitInfotexte = wartezeitInfotexteProzent;
	}

	void setWartezeitZeichnen(int wartezeitZeichnen) {
		WartezeitZeichnen = wartezeitZeichnen;
	}

	/**
	* Wiederholter Aufruf nach Änderung Eigenschaftenfenster
	*
	*/
	private void setWiederholterAufrufEigenschaftenfenster(boolean wiederholterAufrufEigenschaftenfenster) {
		WiederholterAufrufEigenschaftenfenster = wiederholterAufrufEigenschaftenfenster;
	}

	/**
	* Wiederholter Aufruf nach Änderung geteilte Anzeige
	*
	*/
	private void setWiederholterAufrufGeteilteAnzeige(boolean wiederholterAufrufGeteilteAnzeige) {
		WiederholterAufrufGeteilteAnzeige = wiederholterAufrufGeteilteAnzeige;
	}

	/*
	* Wiederholter Aufruf nach Änderung Expertenmodus
	*
	*/
	private void setWiederholterExpertenmodus(boolean wiederholterExpertenmodus) {
		WiederholterExpertenmodus = wiederholterExpertenmodus;
	}

	private void setxMinPos(float xMinPos1) {
		xMinPos = xMinPos1;
	}

	private void setxScaleFuss(float xScaleFuss1) {
		xScaleFuss = xScaleFuss1;
	}

	private void setyMaxPos(float yMaxPos1) {
		yMaxPos = yMaxPos1;
	}

	/*
	* Kurve anzeigen
	*/
	void setZeigeKurve(boolean zeigeKurve) {
		ZeigeKurve = zeigeKurve;
	}

	/*
	* Nummer anzeigen
	*/
	void setZeigeNummer(boolean zeigeNummer) {
		ZeigeNummer = zeigeNummer;
	}

	/*
	* Zufällig drehen
	*/
	void setZufaelligDrehen(boolean zufaelligDrehen) {
		ZufaelligDrehen = zufaelligDrehen;
	}

    /**
     * Derives every pixel size of the drawing from the current pane sizes, so it runs again
     * whenever they change. Order matters: footprint height first, then origins and extents, then
     * images, then boxes, fonts and body parts, which all scale from the footprint.
     */
    void skalieren( ) {

        int breiteZeichnungProzent;
        int fehlendePixelX;

        zeichnen.xMin = 0;
        // Footprint height is the largest value that fits both the drawing pane's width and the
        // split pane's upper part, after a margin on each side. FMath.checkRange keeps it between
        // 10 and 500, so a very small pane still gives a readable drawing.
        zeichnen.FussabdruckHoehe = FMath.checkRange( Math.min( Math.round( ( getSplitpaneZeichnung().getWidth() - 2 * getRand() ) / getxScaleFuss() ),
                                                                Math.round( ( getSplitpane().getDividerLocation() - 2 * getRand() ) / zeichnen.yScaleFuss ) ), 10, 500 );

        // Share of the pane width the drawing would take, e.g. scale 3.0, height 100 and width 600
        // give 50 percent.
        breiteZeichnungProzent = Math.round( getxScaleFuss() * zeichnen.FussabdruckHoehe / getSplitpaneZeichnung().getWidth() * 100 );

        if( breiteZeichnungProzent > 100 - getMindestTextBereich() ) {
            // Shrinks the footprint proportionally so the drawing leaves at least the minimum text
            // share free, e.g. 90 percent against a limit of 70 scales the height by 70/90.
            zeichnen.FussabdruckHoehe = zeichnen.FussabdruckHoehe * ( 100 - getMindestTextBereich() ) / breiteZeichnungProzent;
        }

        // Origins and extents are the scaled layout bounds plus the margin. Math.abs keeps them
        // non-negative whatever the sign of the scale factors.
        zeichnen.xNull =                 Math.abs( Math.round( getxMinPos() * zeichnen.FussabdruckHoehe ) ) + getRand();
        zeichnen.yNull =                 Math.abs( Math.round( getyMaxPos() * zeichnen.FussabdruckHoehe ) ) + getRand();
        zeichnen.xMax =                  Math.abs( Math.round( getxScaleFuss() * zeichnen.FussabdruckHoehe ) ) + 2 * getRand();
        // The height never exceeds the split pane's divider location, even when the footprint was
        // clamped up to its minimum of 10.
        zeichnen.yMin = Math.min(        Math.abs( Math.round( zeichnen.yScaleFuss * zeichnen.FussabdruckHoehe ) ) + 2 * getRand(), getSplitpane().getDividerLocation() );

        if( isAspect() ) {
            // widen the drawing so that it matches the requested aspect ratio, if it still fits
            fehlendePixelX = ( zeichnen.yMin * getAspectX() - zeichnen.xMax * getAspectY() ) / getAspectY(); 
            if( zeichnen.xMax + fehlendePixelX > getContentPane().getWidth() ) {
                // -1 marks a widening that would exceed the content pane, so aspect is reported as
                // not met below.
                fehlendePixelX = -1;
            }
            setAspectOK( fehlendePixelX > 0 );
            if( isAspectOK() ) {
                // Half the extra width shifts the origin so the figure stays centred in the
                // widened drawing.
                zeichnen.xNull += fehlendePixelX / 2;
                zeichnen.xMax += fehlendePixelX; 
            }
        } else {
            setAspectOK( true );
        }

        zeichnen.FussabdruckImage = FBild.setzenGroesse( zeichnen.FussabdruckImageOrg, zeichnen.FussabdruckHoehe, zeichnen.FussabdruckHoehe );
        // The footprint image is scaled into a square of the footprint height. Its resulting width
        // then sizes the ball-of-foot image, the boxes and the fonts below.
        zeichnen.FussabdruckBreite = zeichnen.FussabdruckImage.getWidth();
        zeichnen.FussballenImage =        FBild.setzenGroesse( zeichnen.FussballenImageOrg,   zeichnen.FussabdruckBreite, zeichnen.FussabdruckBreite );
        zeichnen.FussInDerLuftImage =     FBild.setzenGroesse( zeichnen.FussInDerLuftImageOrg, zeichnen.FussabdruckHoehe, zeichnen.FussabdruckHoehe );
        zeichnen.KopfImage =              FBild.setzenGroesse( zeichnen.KopfImageOrg, 
                                                               Math.round( zeichnen.FussabdruckHoehe * zeichnen.SchulterBreiteZuFussabdruckHoehe * zeichnen.KopfHoeheZuSchulterBreite ), 
                                                               Math.round( zeichnen.FussabdruckHoehe * zeichnen.SchulterBreiteZuFussabdruckHoehe * zeichnen.KopfHoeheZuSchulterBreite ) );

        // Only boxes that exist are resized, since each is optional.
        if( zeichnen.existsFaustabwehrLinksQuader() ) {
            zeichnen.getFaustabwehrLinksQuader().resize( zeichnen.FussabdruckBreite );
        }
        if( zeichnen.existsFaustabwehrRechtsQuader() ) {
            zeichnen.getFaustabwehrRechtsQuader().resize( zeichnen.FussabdruckBreite );
        }
        if( zeichnen.existsFaustLinksQuader() ) {
            zeichnen.getFaustLinksQuader().resize( zeichnen.FussabdruckBreite );
        }
        if( zeichnen.existsFaustRechtsQuader() ) {
            zeichnen.getFaustRechtsQuader().resize( zeichnen.FussabdruckBreite );
        }
        if( zeichnen.existsHandLinksQuader() ) {
            zeichnen.getHandLinksQuader().resize( zeichnen.FussabdruckBreite );
        }
        if( zeichnen.existsHandRechtsQuader() ) {
            zeichnen.getHandRechtsQuader().resize( zeichnen.FussabdruckBreite );
        }
        if( zeichnen.existsShinaiabwehrLinksQuader() ) {
            zeichnen.getShinaiabwehrLinksQuader().resize( zeichnen.FussabdruckBreite );
        }
        if( zeichnen.existsShinaiabwehrRechtsQuader() ) {
            zeichnen.getShinaiabwehrRechtsQuader().resize( zeichnen.FussabdruckBreite );
        }
        if( zeichnen.existsAngreiferFaustabwehrLinksQuader() ) {
            zeichnen.getAngreiferFaustabwehrLinksQuader().resize( zeichnen.FussabdruckBreite );
        }
        if( zeichnen.existsAngreiferFaustabwehrRechtsQuader() ) {
            zeichnen.getAngreiferFaustabwehrRechtsQuader().resize( zeichnen.FussabdruckBreite );
        }
        if( zeichnen.existsAngreiferFaustLinksQuader() ) {
            zeichnen.getAngreiferFaustLinksQuader().resize( zeichnen.FussabdruckBreite );
        }
        if( zeichnen.existsAngreiferFaustRechtsQuader() ) {
            zeichnen.getAngreiferFaustRechtsQuader().resize( zeichnen.FussabdruckBreite );
        }
        if( zeichnen.existsAngreiferHandLinksQuader() ) {
            zeichnen.getAngreiferHandLinksQuader().resize( zeichnen.FussabdruckBreite );
        }
        if( zeichnen.existsAngreiferHandRechtsQuader() ) {
            zeichnen.getAngreiferHandRechtsQuader().resize( zeichnen.FussabdruckBreite );
        }
        if( zeichnen.existsAngreiferShinaiabwehrLinksQuader() ) {
            zeichnen.getAngreiferShinaiabwehrLinksQuader().resize( zeichnen.FussabdruckBreite );
        }
        if( zeichnen.existsAngreiferShinaiabwehrRechtsQuader() ) {
            zeichnen.getAngreiferShinaiabwehrRechtsQuader().resize( zeichnen.FussabdruckBreite );
        }

        // The font is derived only when a base font is set. Its size is the footprint width /
        // 1.25, clamped to 6 to 22 points, e.g. width 20 gives 16.
        if( isGewicht() && getFont() != null ) {
            zeichnen.FontGewicht = getFont().deriveFont( Font.BOLD,
                                                         FMath.checkRange( zeichnen.FussabdruckBreite / 1.25f, 
                                                                           6.0f, 22.0f ) );
        }

        if( hasAktiveAngreifer() && getFont() != null ) {
            zeichnen.FontAngreifer = getFont().deriveFont( Font.BOLD + Font.ITALIC,
                                                           FMath.checkRange( zeichnen.FussabdruckBreite / 1.25f, 
                                                                             6.0f, 22.0f ) );
        }

        if( !isSchulterNichtAnzeigen() ) {
            zeichnen.SchulterBreite =   Math.round( zeichnen.FussabdruckHoehe * zeichnen.SchulterBreiteZuFussabdruckHoehe );
            // Shoulder sizes are recomputed only when shoulders are shown, so hidden ones keep
            // their earlier values.
            zeichnen.SchulterHoehe =    Math.round( zeichnen.SchulterBreite / zeichnen.SchulterBreiteZuHoehe );
            zeichnen.SchulterRundung =  Math.round( zeichnen.SchulterBreite * zeichnen.SchulterRundungZuBreite );
        }

        if( !isHuefteNichtAnzeigen() ) {
            zeichnen.HuefteBreite =   Math.round( zeichnen.FussabdruckHoehe * zeichnen.HuefteBreiteZuFussabdruckHoehe );
            zeichnen.HuefteHoehe =    Math.round( zeichnen.HuefteBreite / zeichnen.HuefteBreiteZuHoehe );
            zeichnen.HuefteRundung =  Math.round( zeichnen.HuefteBreite * zeichnen.HuefteRundungZuBreite );
        }
    }

    void traceGUICreation( final String text ) {
        if( isErstellungGUIElementeTracen( ) ) {
            System.out.println( text );
        }
    }

    void updateBilderFuerBildschirmshowButtonText( ) {
        // The button shows the drawing's current size, so it must be updated after the drawing is
        // resized.
        getBilderFuerBildschirmshowButton( ).setText( Texte.get( "Masse_Bilder_fuer_Bildschirmshow" ) + ": " +
                                                      zeichnen.getWidth( ) + " x " + zeichnen.getHeight( ) );
    }

    private void updateTitelundBewegungInZeichnungAnzeigenCheckBoxText( ) {
        if( existsTitelundBewegungInZeichnungAnzeigenCheckBox( ) ) {
            // The font size is appended only when title and movement are shown, and it is read
            // from the drawing's current title font.
            getTitelundBewegungInZeichnungAnzeigenCheckBox( ).setText( Texte.get( "Titel_und_Bewegung_in_Zeichnung_anzeigen" ) + 
                                                                       ( isTitelundBewegungInZeichnungAnzeigen( ) ? ", " + Texte.get( "Fontgroesse" ) + " " + Texte.get( "ist" ) + " " + 
                                                                                                                    zeichnen.FontTitelBewegung.getSize( ) : "" ) );
        }
    }

}

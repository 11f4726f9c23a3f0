/*
 * A Swing applet that shows Taekwondo forms from above and can also run as a desktop program
 * through main. Process-wide state lives in the static ValueHolder: the main frame, the applet
 * flag and three string maps, reached through small static getters and setters. The inner panel
 * ZeichnenBewegung draws a rotatable grid plus hip and shoulder outlines and a head image for each
 * step position. The current position SchrittePos is drawn in strong colours and an unblurred
 * head, while other positions are faded and blurred more the further they lie from it. Each
 * drawing helper rotates the Graphics2D about a centre point and then resets it to XformStandard,
 * so that field must hold the base transform before the helpers run.
 */
package de.dorrira.jfi.Taekwondo;

import de.dorrira.jfi.Uti.FBild;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FJComboBoxStoreBlankLine;
import de.dorrira.jfi.Uti.FJTextArea;
import de.dorrira.jfi.Uti.FLookAndFeel;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.Futi;
import de.dorrira.jfi.Uti.Quader;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.event.ActionListener;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class HyongPlayer extends javax.swing.JApplet {

    /**
     * Every field here is static, so all HyongPlayer instances in one JVM share these values; the
     * outer class reads and writes them only through its static accessors.
     */
    static class ValueHolder {
        
        /**
         * Stays null in applet mode; setTitel checks for null so it does nothing there.
         */
        static JFrame _MainFrame = null;
        /**
         * Defaults to applet mode; only main switches it to false.
         */
        static boolean _Applet = true;

        /**
         * Unlike the two maps below, it is not created on demand, so get_GespeicherteWerte returns
         * null until set_GespeicherteWerte has stored a map.
         */
        static HashMap<String, String> _GespeicherteWerte;
        /**
         * Created lazily by getPositionen the first time it is read while still null.
         */
        static HashMap<String, String> _Positionen;
        /**
         * Public, so code outside the accessors can replace it; getBewegungen creates an empty map
         * only when it finds null.
         */
        public static HashMap<String, String>  _Bewegungen;
    }    
    
    /**
     * Zeichnet das aktuelle Bild sowie auf Wunsch die vorigen Stellungen
     */    
    class ZeichnenBewegung extends JPanel {
           
        // gespeicherte Koordinaten
        
        private AffineTransform XformStandard = null;
        BufferedImage KopfImage = null;
        /**
         * Its AngreiferInaktiv flag makes even the current position use the faded colours.
         */
        Schritt AktuellerSchritt = new Schritt();
        /**
         * xMin, xMax and yMin form the grid clip; setClip takes xMax as the width and yMin as the
         * height, both measured from the panel origin.
         */
        int xMin = 0;
        int xMax;
        int yMin;
        /**
         * Pixel origin for step coordinates; x grows to the right from xNull, y is inverted and
         * grows upward from yNull.
         */
        int xNull;
        int yNull;
        
        /**
         * Head height as a share of shoulder width: a shoulder width of 100 gives a head height of
         * round(43.2) = 43 and a head width of round(43 * 0.8333) = 36.
         */
        float KopfHoeheZuSchulterBreite = .432F;
        
        /**
         * Strong colours mark the current position; the light variants mark the earlier ones.
         */
        private final Color FarbeHuefte = Color.BLUE;
        private final Color FarbeHuefteLetzteSchritte = new Color(190, 190, 255);
        private final Color FarbeSchulter = Color.BLACK;
        private final Color FarbeSchulterLetzteSchritte = Color.LIGHT_GRAY;
        
        /**
         * Pixels per footprint unit; it is both the grid spacing and the scale for converting
         * float positions to pixels.
         */
        int FussabdruckHoehe = 100;
        /**
         * Computed once when the panel is created, from the starting value 100, so a later change
         * to FussabdruckHoehe needs HuefteBreite recomputed as well.
         */
        int HuefteBreite = Math.round(FussabdruckHoehe * HuefteBreiteZuFussabdruckHoehe);
        int HuefteHoehe;
        int HuefteRundung;
        /**
         * Volatile so that painting reads the latest value even when another thread advanced the
         * step.
         */
        volatile int SchrittePos;
        int SchulterBreite;
        int SchulterHoehe;
        int SchulterRundung;
        
        /**
         * Draws one hip outline centred on the given pixel point, turned by richtung degrees and
         * squeezed by the two tilt angles.
         */
        private void zeichnenHuefte(Graphics2D g2d, int aktuellePos, int mittelPunktX, int mittelPunktY, int richtung, int drehen3DX, int drehen3DY) {
            g2d.setColor(SchrittePos == aktuellePos && !AktuellerSchritt.AngreiferInaktiv ? FarbeHuefte : FarbeHuefteLetzteSchritte);
            // A tilt shrinks the size by the absolute cosine: HuefteBreite 80 with drehen3DX 60
            // gives 80 * 0.5 = 40; an angle of 0 keeps the exact stored size without rounding.
            int breite  = drehen3DX == 0 ? HuefteBreite : (int) Math.round(HuefteBreite * Math.abs(Math.cos(Math.toRadians(drehen3DX))));
            int hoehe   = drehen3DY == 0 ? HuefteHoehe  : (int) Math.round(HuefteHoehe  * Math.abs(Math.cos(Math.toRadians(drehen3DY))));

            if (richtung != 0) {
                AffineTransform newXform = new AffineTransform();
                // Rotating about the centre turns the rectangle in place; transform() adds this
                // rotation on top of whatever transform is already active.
                newXform.rotate(Math.toRadians(richtung), mittelPunktX, mittelPunktY);
                g2d.transform(newXform);
            }
            g2d.drawRoundRect(mittelPunktX - breite / 2, mittelPunktY - hoehe / 2, breite, hoehe, HuefteRundung, HuefteRundung);
            // Draws two more copies shifted by one pixel right and down to thicken the outline,
            // only at the current position and only once SchulterBreite exceeds 60 pixels.
            if (SchulterBreite > 60 && SchrittePos == aktuellePos) { // bei großer Darstellung Umriss verstärken
                g2d.drawRoundRect(mittelPunktX + 1 - breite / 2, mittelPunktY     - hoehe / 2,   breite, hoehe, HuefteRundung, HuefteRundung);
                g2d.drawRoundRect(mittelPunktX     - breite / 2, mittelPunktY + 1 - hoehe / 2,   breite, hoehe, HuefteRundung, HuefteRundung);
            }
            if (richtung != 0) {
                // Resets to XformStandard instead of undoing the rotation, so whatever transform
                // was active before the call is replaced by XformStandard.
                g2d.setTransform(XformStandard);
            }
        }

        /**
         * Draws the floor grid turned by getDrehenRichtung() degrees about the origin point,
         * limited to the drawing area.
         */
        private void zeichnenRaster(Graphics2D g2d) {
            int drehWinkel = getDrehenRichtung();

            // The previous clip is saved here and restored at the end so later drawing is not cut
            // off by the grid area.
            Shape shape = g2d.getClip();
            g2d.setClip(xMin, 0, xMax, yMin);
                if (drehWinkel != 0) {
                    AffineTransform newXform = new AffineTransform();
                    newXform.rotate(Math.toRadians(drehWinkel), xNull, yNull);
                    g2d.transform(newXform);
                }

                // The diagonal of the area bounds every line, so the grid still covers the area
                // after rotation: xMax 600 and yMin 800 give 1000.
                int diagonale = (int) Math.round(Math.sqrt(Math.pow(xMax, 2) + Math.pow(yMin, 2)));
                int i;
                // Lines start at the origin and step by FussabdruckHoehe; each is mirrored as 2 *
                // yNull - i, so yNull 400 and step 100 give lines at 400, 500, 600 and at 400,
                // 300, 200.
                for  (i = yNull; i < yNull + diagonale; i += FussabdruckHoehe) {
                    g2d.drawLine(-diagonale, i, diagonale, i);
                    g2d.drawLine(-2 * diagonale, 2 * yNull - i, 2 * diagonale, 2 * yNull - i);
                }
                // Same stepping and mirroring for the vertical lines about xNull.
                for  (i = xNull; i < xNull + diagonale; i += FussabdruckHoehe) {
                    g2d.drawLine(i, -2 * diagonale, i, 2 * diagonale);
                    g2d.drawLine(2 * xNull - i, -2 * diagonale, 2 * xNull - i, 2 * diagonale);
                }

                if (drehWinkel != 0) {
                    g2d.setTransform(XformStandard);
                }
            g2d.setClip(shape);
        }

        /**
         * Converts a unit position plus a relative offset to pixels and draws it; if both offsets
         * are exactly zero nothing is drawn. With xNull 300, posX 1, relPosX 0.5 and a unit of 100
         * the centre x is 450; with yNull 400, posY 1 and relPosY 0 the centre y is 300, because y
         * is subtracted.
         */
        private void zeichnenSchulterUndKopf(Graphics2D g2d, int aktuellePos, float posX, float relPosX, float posY, float relPosY, int richtungSchulter, int richtungKopf, int drehen3DX, int drehen3DY ) {
            if (relPosX != 0f || relPosY != 0f) {
                zeichnenSchulterUndKopf(g2d, aktuellePos, xNull + Math.round((posX + relPosX) * FussabdruckHoehe), yNull - Math.round((posY + relPosY) * FussabdruckHoehe), richtungSchulter, richtungKopf, drehen3DX, drehen3DY);
            }            
        }
        
        /**
         * Draws shoulder outline, inner oval and, unless hidden, the head image at a pixel centre.
         */
        private void zeichnenSchulterUndKopf(Graphics2D g2d, int aktuellePos, int mittelPunktX, int mittelPunktY, int richtungSchulter, int richtungKopf, int drehen3DX, int drehen3DY ) {
            g2d.setColor(SchrittePos == aktuellePos && !AktuellerSchritt.AngreiferInaktiv ? FarbeSchulter : FarbeSchulterLetzteSchritte);
            int breite = drehen3DX == 0 ? SchulterBreite : (int) Math.round(SchulterBreite * Math.abs(Math.cos(Math.toRadians(drehen3DX))));
            int hoehe  = drehen3DY == 0 ? SchulterHoehe  : (int) Math.round(SchulterHoehe  * Math.abs(Math.cos(Math.toRadians(drehen3DY))));

            // Stays null when no rotation was applied, which tells the end of the method whether
            // the transform needs resetting.
            AffineTransform newXform = null;
            if (richtungSchulter != 0) {
                newXform = new AffineTransform();
                newXform.rotate(Math.toRadians(richtungSchulter), mittelPunktX, mittelPunktY);
                g2d.transform(newXform);
            }
            g2d.drawRoundRect(mittelPunktX - breite / 2, mittelPunktY - hoehe / 2, breite, hoehe, SchulterRundung, SchulterRundung);
            // Unlike the hip, this tests the tilt-scaled width, so a strongly tilted shoulder
            // loses the thick outline.
            if (breite > 60 && SchrittePos == aktuellePos) { // bei großer Darstellung Umriss verstärken
                g2d.drawRoundRect(mittelPunktX + 1 - breite / 2, mittelPunktY     - hoehe / 2,   breite, hoehe, SchulterRundung, SchulterRundung);
                g2d.drawRoundRect(mittelPunktX     - breite / 2, mittelPunktY + 1 - hoehe / 2,   breite, hoehe, SchulterRundung, SchulterRundung);
            }
            // The oval fills the same box as the rounded rectangle, so both scale and rotate
            // together.
            g2d.drawOval(mittelPunktX - breite / 2, mittelPunktY - hoehe / 2,  breite, hoehe);

            if (!isKopfNichtAnzeigen()) {
                // The head angle is absolute: the transform is reset to XformStandard and then
                // turned by richtungKopf alone; when both angles are equal the shoulder rotation
                // already in place is reused.
                if (richtungKopf != richtungSchulter) {
                    newXform = new AffineTransform();
                    newXform.rotate(Math.toRadians(richtungKopf), mittelPunktX, mittelPunktY);
                    g2d.setTransform(XformStandard);
                    g2d.transform(newXform);
                }
                
                int kopfHoehe = Math.round(breite * KopfHoeheZuSchulterBreite);
                int kopfBreite = Math.round(kopfHoehe * 0.8333F);
                // Shifts the head centre upward by 45 percent of the amount it is taller than the
                // shoulder: head height 43 and shoulder height 30 give round(5.85) = 6 pixels; a
                // head shorter than the shoulder gives a negative shift and moves it down.
                int kopfVerschiebenInY = Math.round((kopfHoehe - hoehe) * .45f);
                // The blur grows with distance from the current position: a neighbour uses
                // getVerwischungsfaktor1() / 100 alone, and each further step adds
                // getVerwischungsfaktorAbstand() once more.
                g2d.drawImage(                                           // Kopf sichtbar machen
                    SchrittePos == aktuellePos ? KopfImage :
                        FBild.verwischen(KopfImage, getVerwischungsfaktor1() / 100f + (Math.abs(SchrittePos - aktuellePos) - 1) * getVerwischungsfaktorAbstand())
                    , mittelPunktX - kopfBreite / 2, mittelPunktY - kopfHoehe / 2 - kopfVerschiebenInY, null);
            }

            // Also fires when only the head was rotated, since that branch sets newXform too.
            if (newXform != null) {
                g2d.setTransform(XformStandard);
            }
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
        // Collects the messages written below when the image files do not fit together.
        FProt fProt = FProt.instance();

        // An empty result is treated as nothing chosen, and then the consistency check is skipped.
        String auswahl = FDatei.checkDatei(datei, 'D', 'R', art, false, null);

        if (auswahl.length() > 0) {
            // Konsistenz der Bilddateien prüfen
            Quader checkquader = new Quader(auswahl, false);
            // When the check fails, three messages are logged, including the one saying the
            // internal cube is used for this kind, and the name is cleared.
            if (!checkquader.isOk()) {
                fProt.prot(Texte.get("Bilddateien") + " " + Texte.get("fuer") + " " + Texte.get(art) + " " + Texte.get("sind_nicht_konsistent"));
                fProt.prot(checkquader.getMsg());
                fProt.prot(Texte.get("internen_Quader_verwendet") + " " + Texte.get("fuer") + " " + Texte.get(art));
                // The empty string returned here is the signal to the caller that the selected
                // files must not be used.
                auswahl = "";
            }
        }

        return auswahl;
    }

    /**
     * May return null, because this map is never created on demand.
     */
    private static HashMap<String, String> get_GespeicherteWerte() {
        return ValueHolder._GespeicherteWerte;
    }

    private static JFrame get_MainFrame() {
        return ValueHolder._MainFrame;
    }

    /**
     * Creates and stores an empty map on the first call while none is set, so callers never get
     * null.
     */
    private static HashMap<String, String> getBewegungen() {
        if (ValueHolder._Bewegungen == null) {
            ValueHolder._Bewegungen = new HashMap<>();
        }
        return ValueHolder._Bewegungen;
    }

    /**
     * Joins two localized texts with a colon, for example "select moves: fix count" in the chosen
     * language.
     */
    static String getBewegungenAuswahlFesteAnzahlCheckBoxText() {
        return Texte.get("Bewegungen_auswaehlen") + ": " + Texte.get("Anzahl_fixieren");
    }

    static String getGraduierung() {
        return "1.Dan";
    }

    /**
     * The dollar signs set this marker apart from ordinary playlist names.
     */
    static String getPlaylisteNameEingebauteSchritte() {
        return "$intern$";
    }

    /**
     * Column titles for the playlist table; the first two are fixed, the last two localized, and
     * the String array is returned as Object[].
     */
    static Object[] getPlaylistTitelAsTable() {
        String[] titel = {"Name", "Typ", Texte.get("Wartezeit_vor_Start_in_Sekunden"), Texte.get("Info_vor_Start_zeigen")};
        return titel;
    }

    /**
     * Same on-demand creation as getBewegungen.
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
     * The short form is the first space-separated word of the full title, which is "HyongPlayer:"
     * including the colon; if that word is empty the full title is kept.
     */
    static String getTitel(boolean kurz) {
        String titel = getTitel();
        if (kurz) {
            String[] teile = getTitel().split(" ");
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

    /**
     * is_Applet and is_Applikation always return opposite values of the same flag.
     */
    static boolean is_Applet() {
        return ValueHolder._Applet;
    }

    private static boolean is_Applikation() {
        return !ValueHolder._Applet;
    }

    /**
     * The applet flag is switched off and the frame stored before the player is built, so any code
     * reading is_Applet or get_MainFrame during construction already sees application mode;
     * EXIT_ON_CLOSE ends the JVM when the window closes.
     */
    public static void main(String[] args) {
        set_Applet(false);
        set_MainFrame(new javax.swing.JFrame());
        get_MainFrame().setIconImage(FGUI.makeImageIcon("LogoTaekwondoIcon.gif").getImage());
        get_MainFrame().setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
        get_MainFrame().getContentPane().add(new HyongPlayer());
        get_MainFrame().setVisible(true);
    }

    /**
     * Prints to standard output only when the protocol's message level is 0 or higher.
     */
    private static void measureGUICreation(String text) {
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

    /**
     * Does nothing when no main frame exists, as in applet mode.
     */
    static void setTitel(String titel) {
        if (ValueHolder._MainFrame != null) {
            get_MainFrame().setTitle(titel);
        }
    }

    private int BewegungAuswahlVon = 0;
    private javax.swing.JLabel BewegungAuswahlVonLabel = null;
    private javax.swing.JPanel BewegungAuswahlVonPanel = null;
    private javax.swing.JSlider BewegungAuswahlVonSlider = null;
    private java.awt.event.ActionListener ResetSlidersEinstellungenAL = null;
    private javax.swing.JToggleButton BewegungenAusgewaehltCheckBox = null;
    private javax.swing.JMenu MenueAuswahlVorigeSchritte = null;
    private javax.swing.JPanel AllePanel = null;
    private String Verzeichnis = "";
    /**
     * Final and true, so panels are always built with a border.
     */
    private final boolean PanelsMitBorder = true;
    private javax.swing.JFrame _EigenschaftenFrame = null;
    private int HoeheZeichnenGeteilt = 0;
    private String Playliste = "";

    private int LetzteSchritte = 0;
    private int LetzteSchritteLetztesPaint = 0;
    private String NameSchrittfolge = "";
    /**
     * Column separator, a tab by default.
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
     * Numeric speed factor, kept next to a display string whose starting value "1,0" uses a
     * decimal comma.
     */
    private long Geschwindigkeitsfaktor = 1000;
    private String GeschwindigkeitsfaktorString = "1,0";
    private int WartePlaylisteWechsel = 3;
    private int SaveFensterBreite = 0;
    private int SaveFensterHoehe = 0;
    private int SaveZeichnenHoehe = 0;
    private DateiAL DateiAL = null;

    private javax.swing.JTabbedPane _EigenschaftenTabbedPane = null;
    private boolean _EigenschaftenExpertenmodus = false;

    // Bild-Dateien
    private String Fussballen = "";
    private String Kopf = "";
    private String Faust = "";
    private String Hand = "";

    /**
     * Both resources are looked up by the class's simple name plus a suffix: the step list and its
     * descriptions.
     */
    private final String[] EingebauteSchritteAlle = Futi.readResource(getClass().getSimpleName() + ".Schritte");
    private final String[] EingebauteSchritteText = Futi.readResource(getClass().getSimpleName() + ".Schritte.bes");
    
    /**
     * A separate read of the same resource, so the selection array can change without touching the
     * full list.
     */
    private String[] EingebauteSchritteAuswahl = Futi.readResource(getClass().getSimpleName() + ".Schritte");
    /**
     * Instance field initializers run in the order written, so the resource arrays above are
     * already filled when this line runs.
     */
    private String EingebauteSchritte = getEingebauteSchritteAlle()[0];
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
    private boolean ZeigeNummer = false;
    private boolean BewegungNrMerken = false;
    private boolean NichtAlsFilmAbspielen = false;
    private boolean PlaylisteBeiStartAutomatischAbspielen = false;

    private boolean Vollbild = false;
    private javax.swing.JMenuBar MenueLeiste = null;
    private boolean PlaylisteZufaelligAbspielen = false;
    private boolean ZufaelligDrehen = false;
    private long WartezeitZeichnen = 0L;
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
    /**
     * Starting column count for the text area.
     */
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

    // Playliste
    private final ArrayList<Schrittfolge> PlaylistEintraege = new ArrayList<>();
    private int PlaylistePos = 0; // Position in playliste, per default 0
    /**
     * Starts at 0, the same as PlaylistePos.
     */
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
    /**
     * Stays null until the drawing panel is created.
     */
    ZeichnenBewegung zeichnen = null;
    private ActionListener HilfeAL = null;
}

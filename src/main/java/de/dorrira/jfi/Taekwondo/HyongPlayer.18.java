/*
 * Drives playback of a step sequence and the windows around it in a Swing applet.
 * exec_Eigenschaften builds the properties window, logging how long that takes, and disables the
 * main window's ways of opening it. execRunMitSwingWorker runs a background loop over the steps
 * held by zeichnen: it computes a wait per step, animates intermediate movement points, and moves
 * through playlist entries, calling execPlaylisteWechsel to show an overview image between
 * entries. The loop and the drawing code share zeichnen's position, point index and painting flag,
 * along with the running and moving flags. The exists methods report whether a component field has
 * been assigned yet.
 */
package de.dorrira.jfi.Taekwondo;

import de.dorrira.jfi.Uti.FBild;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FJTextArea;
import de.dorrira.jfi.Uti.FMath;
import de.dorrira.jfi.Uti.FProt;

import java.awt.Color;
import java.awt.Container;
import java.sql.Time;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.JWindow;
import javax.swing.SwingWorker;

public class HyongPlayer extends JApplet {
    private JPanel AllePanel = null;
    private JFrame _EigenschaftenFrame = null;
    private JToggleButton BemerkungNichtAnzeigenCheckBox = null;
    private FJTextArea _TextArea = null;
    private JButton AbschnittZurueckButton1 = null;
    /**
     * Shared with the background worker, which reads and writes its SchrittePos, PunkteIndex,
     * aPunkte and painting fields from outside the event thread.
     */
    ZeichnenBewegung zeichnen = null;
    private JToggleButton AngreiferAnzeigenCheckBox = null;
    private JCheckBoxMenuItem AuswahlAlleCheckBoxMenuItem = null;
    private JButton AuswahlButton = null;
    private JCheckBoxMenuItem AuswahlSpracheDeutschCheckBoxMenuItem = null;
    private JCheckBoxMenuItem AuswahlSpracheEnglischCheckBoxMenuItem = null;
    private JToggleButton BeschreibungInaktiverAngreiferZeigenCheckBox = null;
    private JToggleButton AlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBox = null;
    private JButton AbschnittVorButton1 = null;
    private JButton AbschnittZurueckButton2 = null;
    private JButton AbschnittVorButton2 = null;
    private JToggleButton AlleVorigenTeilschritteAnzeigenCheckBox = null;
    private JToggleButton AlleVorigenTeilschritteEinerBewegungAnzeigenCheckBox = null;
    private JToggleButton AbschnitteAnzeigenCheckBox = null;
    private JMenuItem AbschnitteAnzeigenMenuItem = null;
    private JCheckBoxMenuItem AuswahlSprachePfrontnerischCheckBoxMenuItem = null;
    private JLabel AspectOKLabel;
    private FJComboBox AnzahlStellenBilderFuerBildschirmshowComboBox;

    /**
     * Erzeugt das Fenster fuer die Eigenschaften.
     */
    void exec_Eigenschaften(boolean zeigeSplashScreen) {
        /*
		 * Start und Ende der Konstruktion des Eigenschaften-Frames messen.
		 */ final long Start = System.currentTimeMillis();
        // Start is kept so the closing log line can report the elapsed milliseconds as Ende minus
        // Start.
        measureGUICreation("## " + new Time(Start).toString() + " Start execEigenschaften: " +
                (is_Applikation() ? Texte.get("Applikation") : "Applet") + ", " + Texte.get("Expertenmodus") + ":" + isExpertenmodus() + ", " + Texte.get("Vollbild") + ":" + isVollbild());
        final FGUI GUI = FGUI.instance();
        // The splash test must come before the flag is set below; if the flag were set first, the
        // splash would never appear, even on the first call.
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
        final long Ende = System.currentTimeMillis();
        // Logs the build time, e.g. Start 1000 and Ende 1450 give 450 ms.
        measureGUICreation("## " + new Time(Ende).toString() + " " + Texte.get("Ende") + " execEigenschaften: " + Texte.get("Zeit") + " (ms): " + (Ende - Start));
    }

    /**
     * Es muss die gewuenschte Pause durchgefuehrt werden, bis die
     * Schrittfolge-Beschreibung gelesen worden ist. Ein Abbruch ist nicht mehr
     * moeglich.
     */
    void execPlaylisteWechsel() {
        // Blocks the calling thread for the whole pause; when called from the worker's loop, the
        // background thread waits, not the event thread.
        final JWindow jWindowPlaylisteWechsel = new JWindow();

        jWindowPlaylisteWechsel.setIconImage(getUeberIconKlein().getImage());
        // The window takes 70 percent of the screen in each direction and is centred with a 15
        // percent margin, e.g. on 1920x1080 it is 1344x756 at (288,162).
        final float groesseWindow = 0.7f;
        jWindowPlaylisteWechsel.setSize(
                Math.round(FGUI.getBildschirmBreite() * groesseWindow),
                Math.round(FGUI.getBildschirmHoehe() * groesseWindow));
        jWindowPlaylisteWechsel.setLocation(
                Math.round(FGUI.getBildschirmBreite() * (1f - groesseWindow) / 2),
                Math.round(FGUI.getBildschirmHoehe() * (1f - groesseWindow) / 2));
        final Container content = jWindowPlaylisteWechsel.getContentPane();

        // The playlist overview image is scaled to the window's size before pack() sizes the
        // window to the label.
        content.add(new JLabel(
                new ImageIcon(FBild.setzenGroesse(FBild.image2BufferedImage(zeichnen.Uebersichtsbild.getImage()), jWindowPlaylisteWechsel.getWidth(), jWindowPlaylisteWechsel.getHeight(), false, 5, Color.LIGHT_GRAY, true))));
        jWindowPlaylisteWechsel.pack();
        jWindowPlaylisteWechsel.setVisible(true);
        // WechselDauer is in seconds and is multiplied by 1000 for sleep, e.g. 3 gives 3000 ms; an
        // interruption is swallowed and the window is still disposed.
        try {
            // s -> ms
            Thread.sleep(((Schrittfolge) getPlaylistEintraege().get(getPlaylistePos())).getWechselDauer() * 1000);
        } catch (final Exception e2) {
        }
        jWindowPlaylisteWechsel.dispose();
    }

    /**
     * Returns at once; doInBackground loops over the steps until is_Running() is false, then
     * done() restores the settings saved at playlist start.
     */
    private void execRunMitSwingWorker() {
        final SwingWorker<String, String> worker = new SwingWorker<String, String>() {
            // Snapshot of player settings, filled in doInBackground only when a playlist is run
            // and written back in done().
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
                // Export and copy menus stay disabled while playback runs and are re-enabled at
                // the end of done().
                disableEnable(false);
                final int ProtLevel = 2;
                // Marks the first iteration so the end-of-sequence test below does not stop
                // playback at once when the start position is already the last step.
                setErsterSchrittBeiRunning(true);
                // Fall: Playliste wird abgelaufen
                if (isRunPlayliste()) {
                    // Endless play is switched off during a playlist; with it on, the end test
                    // never fires and the next entry would never be reached.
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
                            ((Schrittfolge) getPlaylistEintraege().get(i)).setSchonAusgewaehlt(false);
                        }
                        // Anzahl auf die Gesamtanzahl setzen.
                        setPlaylisteAnzahlNochNichtAusgewaehlt(getPlaylistEintraege().size());
                        // Zufallabspielreihenfolge.
                        setPlaylistePos((int) Math.round(Math.random() * (getPlaylistEintraege().size() - 1)));
                    } else {
                        // Sequential play starts at entry 0. The random branch above clears every
                        // entry's selection mark, counts all as unselected and picks
                        // round(random*(size-1)); with 4 entries, indexes 0 and 3 each get 1/6 and
                        // indexes 1 and 2 each get 1/3.
                        setPlaylistePos(0);
                    }
                    // Ab dem aktuellen Eintrag abspielen, da der Wechsel auf den naechsten Eintrag im code durchgefuehrt wird.
                    if (getPlaylistEintraege().size() > 0) {
                        // Guarded because an empty playlist has no entry to load.
                        HyongPlayer.this.setPlaylisteEintrag2Schrittfolge();
                    }
                }
                // Base time for the total duration logged after the loop.
                zeichnen.setStartZeitms();
                Prot.prot("Start " + getNameSchrittfolge(), 1);
                do {
                    try {
                        zeichnen.setBewegung();
                        // Wartezeit aus Position bzw. Dauer des Schritts, mindestens die Zeichen-Wartezeit.
                        final long warteZeitms = Math.max(getWartezeitZeichnen(),
                                Math.round(HyongPlayer.this.getGeschwindigkeitsfaktor()
                                        * (isDauerNichtVerwenden() ?
                                        (zeichnen.isAbspielenVorwaerts() ? (zeichnen.SchrittePos) : (zeichnen.Schritte.size() - 1 - zeichnen.SchrittePos))
                                        :
                                        (zeichnen.isAbspielenVorwaerts() ? (zeichnen.Schritte.get(zeichnen.SchrittePos).Dauer) : (zeichnen.SchrittePos < (zeichnen.Schritte.size() - 1) ? zeichnen.Schritte.get(zeichnen.SchrittePos + 1).Dauer : zeichnen.Schritte.get(zeichnen.SchrittePos).Dauer))))

                        );
                        // warteZeitms is the speed factor times a base value, and never less than
                        // getWartezeitZeichnen(). When durations are ignored, the base is the
                        // distance from the start (SchrittePos forwards, size-1-SchrittePos
                        // backwards). Otherwise it is the step's Dauer, and backwards it is the
                        // following step's Dauer. E.g. factor 1.5 and Dauer 800 give 1200 ms.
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
                                // schritte above is frames per second times the wait in seconds,
                                // at least 5, e.g. 25 fps and 1200 ms give 30 frames of 40 ms,
                                // while 100 ms still gets 5 frames of 20 ms. The moving flag lets
                                // other code end the animation early.
                                set_Moving(true);
                                // Snapshot used to notice that SchrittePos was changed outside
                                // this loop during the animation.
                                int schrittePos = zeichnen.SchrittePos;
                                // PunkteIndex lives on zeichnen so the painting code can read
                                // which intermediate frame to draw.
                                for (zeichnen.PunkteIndex = 0; zeichnen.PunkteIndex < schritte; zeichnen.PunkteIndex++) {
                                    // verbleibende Zeit ermitteln.
                                    long rest = (schrittZeitms * zeichnen.PunkteIndex) - (System.currentTimeMillis() - beginn);
                                    // Each frame is timed against beginn, not by adding up sleeps,
                                    // so delays do not pile up. E.g. frame 3 of 40 ms targets 120
                                    // ms; if 100 ms have passed it sleeps 20. Frame 0, and any
                                    // frame that is already late, gets neither a sleep nor a
                                    // repaint.
                                    if (rest > 0) {
                                        // Warten, bis die Zeit der Punkte abgelaufen ist.
                                        try {
                                            Thread.sleep(rest);
                                        } catch (final Exception e) {
                                            // An interrupted sleep clears the moving flag, which
                                            // the check below uses to leave the frame loop.
                                            set_Moving(false);
                                        }
                                        // A repaint is only requested when none is in progress, so
                                        // that frame is skipped rather than queued.
                                        if (!zeichnen.painting) {
                                            zeichnen.repaint();
                                        }
                                    }
                                    // Fall: Bewegungspunkte abgeschlossen
                                    if (!is_Running() || !is_Moving()
                                            || (schrittePos != zeichnen.SchrittePos))
                                        break;
                                }
                                // Cleared even when the loop ran to its end, so is_Moving() is
                                // false between steps.
                                set_Moving(false);
                            } else {
                                // No movement points exist for this step, so the whole step wait
                                // is spent in one sleep; an interruption stops the run.
                                try {
                                    Thread.sleep(warteZeitms);
                                } catch (final Exception e) {
                                    set_Running(false);
                                }
                            }
                        } else {
                            // Pause mit Warten, bis die Zeit der Punkte abgelaufen ist.
                            try {
                                Thread.sleep(warteZeitms);
                            } catch (final Exception e) {
                                // Here an interruption stops the whole run, not just the step.
                                set_Running(false);
                            }
                        }
                        // Warten, bis das Zeichnen beendet ist.
                        int warteSchleife = 1;
                        // Waits for drawing to finish. Each pass divides the step wait by the
                        // growing pass count and hands it to FMath.checkRange with the drawing
                        // wait and five times it as bounds.
                        while (zeichnen.painting) {
                            warteSchleife++;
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
                        // Draws the step that was reached before deciding whether playback ends.
                        zeichnen.repaint();
                        // End test: not endless, not the first iteration, and at the last step
                        // going forwards or at index 0 going backwards.
                        if (!isEndlosAbspielen() && !isErsterSchrittBeiRunning() && ((zeichnen.isAbspielenVorwaerts() && zeichnen.SchrittePos == (zeichnen.Schritte.size() - 1))
                                || (!zeichnen.isAbspielenVorwaerts() && zeichnen.SchrittePos == 0))) {
                            // In a playlist, the turn angle may be chosen at random between 0 and
                            // 360. setPlaylisteZeile() returning false ends the run; otherwise the
                            // next entry may first show its overview pause.
                            if (isRunPlayliste()) {
                                if (isZufaelligDrehen()) {
                                    getDrehenRichtungSlider().setValue((int) Math.round(Math.random() * 360));
                                }
                                if (setPlaylisteZeile()) {
                                    if (((Schrittfolge) getPlaylistEintraege().get(getPlaylistePos())).isBeschreibungAnzeigen()) {
                                        execPlaylisteWechsel();
                                    }
                                } else set_Running(false);
                            } else {
                                // A single sequence stops once its end is reached.
                                set_Running(false);
                            }
                        }
                        // From the second iteration on, the end test above applies.
                        if (isErsterSchrittBeiRunning()) {
                            setErsterSchrittBeiRunning(false);
                        }
                    } catch (Exception e) {
                        // An exception in one iteration is logged, and the loop condition alone
                        // decides whether playback goes on.
                        Prot.prot("Fehler in Do-Schleife bei Swing-Worker");
                        e.printStackTrace();
                    }
                } while (is_Running());
                final long Ende = System.currentTimeMillis();
                // Total time since setStartZeitms(), in milliseconds.
                Prot.prot("Ende " + getNameSchrittfolge() + ": " +
                        (Ende - zeichnen.getStartZeitms()) + " Millisekunden", 1);
                return "";
            }

            // SwingWorker calls done() on the event thread after doInBackground returns, so the
            // restoring UI calls below run there.
            @Override
            protected void done() {
                final FProt Prot = FProt.instance();
                Prot.setMitUhrzeit(true);
                // Fall: Playliste wurde abgespielt
                // Folgende Einstellungen muessen wieder rueckgesetzt werden: EndlosAbspielen, EingebauterSchritt, Eingebauter Schritt in der Toolbar, Datei, Drehenwinkel, Nummer in der Playliste
                if (isRunPlayliste()) {
                    // Only a playlist run changed these settings, so only then are the saved
                    // values written back.
                    setPlaylistePos(0);
                    setRunPlayliste(false);
                    HyongPlayer.this.setEndlosAbspielen(saveEndlosAbspielen);
                    HyongPlayer.this.setBewegungNrMerken(saveBewegungNrMerken);
                    // The saved sequence is added back and selected in the main combo box; the
                    // toolbar combo, if present, copies the main combo's selected index.
                    getEingebauteSchritteComboBox().addStringItem(saveEingebauterSchritt, true, true);
                    getEingebauteSchritteComboBox().setSelectedItem(saveEingebauterSchritt);
                    if (existsEingebauteSchritteToolBarComboBox()) {
                        getEingebauteSchritteToolBarComboBox().addStringItem(saveEingebauterSchritt, true, true);
                        getEingebauteSchritteToolBarComboBox().setSelectedIndex(getEingebauteSchritteComboBox().getSelectedIndex());
                    }
                    setEingebauteSchritte(saveEingebauterSchritt);
                    getDateiComboBox().addStringItem(saveDatei, true);
                    setPlaylistePos(savePlaylistePos);
                    // Restores the step position directly on zeichnen.
                    zeichnen.SchrittePos = saveZeilePos;
                    getDrehenRichtungSlider().setValue(saveDrehenRichtung);
                }
                // Matches disableEnable(false) at the start of doInBackground.
                disableEnable(true);
                Prot.prot("Stop Run [Thread 2]", 2);
                Prot.setMitUhrzeit(false);
            }
        };
        // Schedules doInBackground on a worker thread; this method does not wait for it.
        worker.execute();
    }

    private boolean exists_EigenschaftenFrame() {
        if (_EigenschaftenFrame != null) return true;
        return false;
    }

    /**
     * The exists methods return true once their field is non-null and do not build anything, much
     * like the checks used in disableEnable above.
     */
    boolean exists_JTextArea() {
        if (_TextArea != null) return true;
        return false;
    }

    /**
     * Field is a JToggleButton despite its name.
     */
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

    /**
     * True once the panel holding all components has been assigned.
     */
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

    /**
     * Tests the combo box used for the image count of the screen show.
     */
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

    /**
     * Tests AuswahlSpracheDeutschCheckBoxMenuItem; the method name leaves out "Sprache".
     */
    private boolean existsAuswahlDeutschCheckBoxMenuItem() {
        return AuswahlSpracheDeutschCheckBoxMenuItem != null;
    }

    private boolean existsAuswahlEnglischCheckBoxMenuItem() {
        return AuswahlSpracheEnglischCheckBoxMenuItem != null;
    }

    private boolean existsAuswahlPfrontnerischCheckBoxMenuItem() {
        return AuswahlSprachePfrontnerischCheckBoxMenuItem != null;
    }

    /**
     * As with the other CheckBox-named fields here, this one holds a JToggleButton.
     */
    boolean existsBemerkungNichtAnzeigenCheckBox() {
        return BemerkungNichtAnzeigenCheckBox != null;
    }

    /**
     * Last of the exists checks in this part of the class; it tests the toggle for showing the
     * inactive attacker's description.
     */
    boolean existsBeschreibungInaktiverAngreiferZeigenCheckBox() {
        return BeschreibungInaktiverAngreiferZeigenCheckBox != null;
    }

}

/*
 * Lazily builds and caches the applet's Swing controls for the hyong display: icons, menu items,
 * toolbar buttons, check boxes, sliders with their labels and panels, and the output-directory
 * combo box. Each getter creates its element on the first call, stores it in a field, logs the
 * creation through traceGUICreation and returns the same instance afterwards, so every caller
 * shares one control. Listeners write the chosen value through setters kept elsewhere in the class
 * and then usually call zeichnen.repaint(), so zeichnen must be assigned before any listener
 * fires. A check box and its menu item share one state; the check box is built as a copy of the
 * menu item, and handleCombinedAbstractButtons reconciles the two when either is clicked.
 */
package de.dorrira.jfi.Taekwondo;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.Futi;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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

/**
 * Darstellung von Hyongs des Taekwondo
 * 
 */
public class HyongPlayer extends JApplet {

	private JMenuItem VollbildMenuItem = null;
	
	/**
	 * Starts at 3, and getWartePlaylisteWechselSlider uses this field as the slider's starting
	 * value.
	 */
	private int WartePlaylisteWechsel =	3;
	/**
	 * Kept as a long but shown by an int slider, so getWartezeitZeichnenSlider narrows it with a
	 * cast.
	 */
	private long WartezeitZeichnen = 0;

	private JCheckBoxMenuItem ZeigeKurveCheckBoxMenuItem = null;
	private JToggleButton ZeigeKurveCheckBox = null;

	private ActionListener VollbildAL = null;
	private ImageIcon VollbildIcon = null;
	private ImageIcon VollbildZurueckIcon = null;
	private JButton VollbildButton = null;

	private JButton VorwaertsButton1 = null;
	/**
	 * Package-visible and not assigned here; several listeners below call repaint on it without a
	 * null check.
	 */
	ZeichnenBewegung zeichnen = null;
	private JCheckBoxMenuItem VorigeTeilschritteNurTextAnzeigenCheckBoxMenuItem = null;
	private JToggleButton VorigeTeilschritteNurTextAnzeigenCheckBox = null;
	private JPanel VerzeichnisPanel = null;
	private JToggleButton ZeigeNummerCheckBox = null;
	private JCheckBoxMenuItem ZeigeNummerCheckBoxMenuItem = null;
	private JButton VorwaertsButton2 = null;
	private ImageIcon VerzeichnisIcon = null;
	private FJComboBox VerzeichnisComboBox = null;
	private JMenuItem VerzeichnisMenuItem = null;
	private JLabel WartezeitZeichnenLabel = null;
	private JPanel WartezeitZeichnenPanel = null;
	private JSlider WartezeitZeichnenSlider = null;
	private JLabel WartePlaylisteWechselLabel = null;
	private JPanel WartePlaylisteWechselPanel = null;
	private ImageIcon VorwaertsIcon = null;
	private ActionListener VorwaertsAL = null;
	private JSlider WartePlaylisteWechselSlider = null;
	
	/**
	 * minimale x-Koordiante der Menschen unten links
	 */
	private float	xMinPos	= 0;
	/**
	 * Dehnung des Bodens in x
	 */
	private float	xScaleFuss	= 1;
	/**
	 * maximale y-Koordinate der Menschen unten links
	 */
	private float	yMaxPos	= 1;
	
	/**
	 * Anzahl Millisekunden bis zum nächsten Laden eines Infotextes in Playlisten je angefangene 1000 Zeichen
	 */
	private int		WartezeitInfotexte;
	/**
	 * Left to the default null, like the other lazy fields, so the matching getter creates the
	 * element on its first call.
	 */
	private JLabel	WartezeitInfotexteLabel;
	private JPanel	WartezeitInfotextePanel;
	private JSlider	WartezeitInfotexteSlider;

	/**
	 * letztes Verzeichnis, in dem mit einer Instanz des JFileChooser Texte gelesen wurden
	 * 
	 */
	FJComboBox getVerzeichnisComboBox() {
		if (VerzeichnisComboBox == null) {
			// The combo box is keyed by the class name plus ".Verzeichnis", and this listener runs
			// on each selection.
			VerzeichnisComboBox = FGUI.instance().makeFJComboBox(Futi.getClassName(this) + ".Verzeichnis", "",
					new ActionListener() {
						// Holds the entry seen in the previous event, so a repeated selection of
						// the same string does not repeat the check.
						private String LetzterEintrag = "";

						public void actionPerformed(ActionEvent e) {
							String Eintrag = (String) getVerzeichnisComboBox().getSelectedItem();
							if (Eintrag != null) {
								// compareTo returns 0 only for equal strings, so selecting "C:/a"
								// twice in a row runs checkDatei once.
								if (Eintrag.compareTo(LetzterEintrag) != 0) {
									String Ergebnis = "";
									Ergebnis = FDatei.checkDatei(Eintrag, 'V', 'W', "Verzeichnis");
									// An empty result from checkDatei adds nothing; any other
									// result is added to the box as a string item.
									if (Ergebnis.length() > 0) {
										getVerzeichnisComboBox().addStringItem(Ergebnis, true);
									}
								}
								LetzterEintrag = Eintrag;
							}
							// A negative index means nothing is selected, so the directory is left
							// unchanged.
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
			// This button and the menu item share the listener from getVerzeichnisAL, so both open
			// the same action.
			VerzeichnisPanel.add(FGUI.makeJButton(Texte.get("Verzeichnis_fuer_Ausgaben"), getVerzeichnisAL()));
			VerzeichnisPanel.add(getVerzeichnisComboBox());
			VerzeichnisPanel.add(FGUI.makeJButton("Reset",new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Clears the combo box's history without changing the stored directory.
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
			// One listener instance serves both the toolbar button and the menu item, so both
			// toggle the same flag.
			VollbildAL = new ActionListener () {
				public void actionPerformed(@SuppressWarnings("unused") ActionEvent e) {
					setVollbild(! isVollbild());
					// The flag is flipped before changeBildanzeige runs, so the layout is rebuilt
					// for the new mode and only then repainted.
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
			// Gets both icons plus the current full-screen flag, so the item starts in the state
			// isVollbild reports.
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
			// The check box is copied from the menu item, so calling this getter also creates the
			// menu item first.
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
							// With both controls present, handleCombinedAbstractButtons returns
							// the state to store from the item, the check box and the event; with
							// the menu item alone its selection is used directly.
							if (existsVorigeTeilschritteNurTextAnzeigenCheckBox()) {
								setVorigeTeilschritteNurTextAnzeigen(handleCombinedAbstractButtons(
										getVorigeTeilschritteNurTextAnzeigenCheckBoxMenuItem(),
										getVorigeTeilschritteNurTextAnzeigenCheckBox(), e));
							} else {
								setVorigeTeilschritteNurTextAnzeigen(getVorigeTeilschritteNurTextAnzeigenCheckBoxMenuItem().isSelected());
							}
							// Runs after the flag is set so checkVerwischungsfaktoren sees the new
							// value before the repaint.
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
			// Shared by both forward buttons: set the next movement on the drawing, call
			// set_Moving(false), then repaint.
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
		if (WartePlaylisteWechselPanel == null) {
			WartePlaylisteWechselPanel = FGUI.makeJPanel(isPanelsMitBorder());
			// The panel field is assigned before the slider is requested, so the slider getter's
			// own call back to this panel getter returns the existing panel instead of building
			// another.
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
		if (WartePlaylisteWechselSlider == null) {
			// Range runs from 0 to getWartePlaylisteWechselMax(), starting at the current value, 3
			// unless changed.
			WartePlaylisteWechselSlider = FGUI.makeJSlider(0,
					getWartePlaylisteWechselMax(),
					getWartePlaylisteWechsel(),
					Texte.get("Dauer_bei_Wechsel_Playlisteintraege"),
					new ChangeListener() {
						public void stateChanged(@SuppressWarnings("unused") ChangeEvent e) {
							setWartePlaylisteWechsel(getWartePlaylisteWechselSlider().getValue());
							// The label shows the stored value in brackets, for example " [5]"
							// after the slider moves to 5.
							getWartePlaylisteWechselLabel().setText(" [" + getWartePlaylisteWechsel() + "]");
							// Refills the playlist at once, so the new waiting time applies to the
							// entries that are rebuilt.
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
		if (WartezeitInfotexteSlider == null) {
			// Range runs from -1 to 8, starting at the stored value, which is 0 until a setter
			// changes it.
			WartezeitInfotexteSlider = FGUI.makeJSlider(-1,
					8,
					getWartezeitInfotexte(),
					Texte.get("Wartezeit_InfoTexte"),
					new ChangeListener() {
						public void stateChanged(@SuppressWarnings("unused") ChangeEvent e) {
							setWartezeitInfotexte(getWartezeitInfotexteSlider().getValue());
							// Reads the value back through the getter after storing it, so the
							// label shows what the setter kept.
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
		if (WartezeitZeichnenSlider == null) {
			// Range runs from 1 to 20, and the long value is cast to int for the slider's starting
			// position.
			WartezeitZeichnenSlider = FGUI.makeJSlider(1,
					20,
					(int) getWartezeitZeichnen(),
					Texte.get("Wartezeit_Zeichnen"),
					new ChangeListener() {
						public void stateChanged(@SuppressWarnings("unused") ChangeEvent e) {
							// The label is updated first, then the value is stored, then skalieren
							// runs before the repaint so the drawing uses the new value.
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

	JToggleButton getZeigeKurveCheckBox() {
		if (ZeigeKurveCheckBox == null) {
			ZeigeKurveCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getZeigeKurveCheckBoxMenuItem());
			traceGUICreation("GG GUI-Element ZeigeKurveCheckBox erzeugt");
		}
		return ZeigeKurveCheckBox;
	}

	JCheckBoxMenuItem getZeigeKurveCheckBoxMenuItem() {
		if (ZeigeKurveCheckBoxMenuItem == null) {
			ZeigeKurveCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(
					Texte.get("Bewegungskurven_anzeigen"),
					new ActionListener () {
						public void actionPerformed(ActionEvent e) {
							// Only the branch without a check box repaints here; the branch with
							// both controls leaves repainting to the code behind the other clicks
							// and setters.
							if (existsZeigeKurveCheckBox()) {
								setZeigeKurve(handleCombinedAbstractButtons(
										getZeigeKurveCheckBoxMenuItem(), getZeigeKurveCheckBox(), e));
							} else {
								setZeigeKurve(getZeigeKurveCheckBoxMenuItem().isSelected());
								zeichnen.repaint();
							}
							// Turning curves on forces related options into a fixed state:
							// text-only for earlier sub-steps off, showing last movements of
							// shoulder, head, hip and hands on, the three "all previous sub-steps"
							// options off, and the last-steps slider at 1.
							if (isZeigeKurve()) {
								if (isVorigeTeilschritteNurTextAnzeigen()) {
									// doClick is used instead of setSelected so each item's own
									// listener runs and updates its flag and paired check box.
									getVorigeTeilschritteNurTextAnzeigenCheckBoxMenuItem().doClick();
								}
								if (!isSchulterKopfHuefteHaendeZeigeLetzteBewegungen()) {
									getSchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBoxMenuItem().doClick();
								}
								// Each option is clicked only if it is currently selected, because
								// a click on a cleared item would turn it on.
								if (getAlleVorigenTeilschritteAnzeigenCheckBoxMenuItem().isSelected()) {
									getAlleVorigenTeilschritteAnzeigenCheckBoxMenuItem().doClick();
								}
								if (getAlleVorigenTeilschritteEinerBewegungAnzeigenCheckBoxMenuItem().isSelected()) {
									getAlleVorigenTeilschritteEinerBewegungAnzeigenCheckBoxMenuItem().doClick();
								}
								if (getAlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBoxMenuItem().isSelected()) {
									getAlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBoxMenuItem().doClick();
								}
								// setValue triggers the slider's change listeners, so the change
								// takes effect as if the user had moved it.
								getLetzteSchritteSlider().setValue(1);
							}							
						}
					}, isZeigeKurve());
			traceGUICreation("GG GUI-Element ZeigeKurveCheckBoxMenuItem erzeugt");
		}
		return ZeigeKurveCheckBoxMenuItem;
	}
	
	JToggleButton getZeigeNummerCheckBox() {
		if (ZeigeNummerCheckBox == null) {
			ZeigeNummerCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getZeigeNummerCheckBoxMenuItem());
			traceGUICreation("GG GUI-Element ZeigeNummerCheckBox erzeugt");
		}
		return ZeigeNummerCheckBox;
	}

	JCheckBoxMenuItem getZeigeNummerCheckBoxMenuItem() {
		if (ZeigeNummerCheckBoxMenuItem == null) {
			ZeigeNummerCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(
					Texte.get("Schrittnummer_bei_vorigen_Bewegungen_anzeigen"),
					new ActionListener () {
						public void actionPerformed(ActionEvent e) {
							// Same pattern as the other paired options: reconcile with the check
							// box when it exists, otherwise take the menu item's selection.
							if (existsZeigeNummerCheckBox()) {
								setZeigeNummer(handleCombinedAbstractButtons(
										getZeigeNummerCheckBoxMenuItem(), getZeigeNummerCheckBox(), e));
							} else {
								setZeigeNummer(getZeigeNummerCheckBoxMenuItem().isSelected());
							}
							// Showing step numbers conflicts with the text-only mode, so that mode
							// is cleared by a click that runs its own listener.
							if (isZeigeNummer()) {
								if (isVorigeTeilschritteNurTextAnzeigen()) {
									getVorigeTeilschritteNurTextAnzeigenCheckBoxMenuItem().doClick();
								}
							}
							// Repaints in both branches, unlike the curve option, so the numbers
							// appear or disappear at once.
							zeichnen.repaint();
						}
					}, isZeigeNummer());
			traceGUICreation("GG GUI-Element ZeigeNummerCheckBoxMenuItem erzeugt");
		}
		return ZeigeNummerCheckBoxMenuItem;
	}

}

/*
 * Lazily builds and caches the Swing menus, menu items, sliders, buttons, labels and icons of an
 * applet. Each getter creates its control on first call, logs that through traceGUICreation and
 * returns the same instance afterwards, with captions fetched from Texte. Listeners on these
 * controls store the chosen values in fields or pass them to setters, then repaint the shared
 * drawing object held in zeichnen. Several panels and sliders call each other's getters while
 * being built, so construction order matters and is guarded by LetzteSchrittSliderPending. Paired
 * controls, a menu item and a copied check box, are kept in step through
 * handleCombinedAbstractButtons when both exist.
 */
package de.dorrira.jfi.Taekwondo;

import de.dorrira.jfi.Uti.FGUI;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSlider;
import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class HyongPlayer extends JApplet {

	private JMenu MenueAuswahlVorigeSchritte = null;

	/**
	 * Number of previous steps to draw, written only by the previous-steps slider listener; the
	 * slider allows -1 to 15, and -1 and 0 also switch the "all previous substeps" menu item.
	 */
	private int LetzteSchritte = 0;

	private int LetzteSchritteLetztesPaint = 0;

	private JMenu MenueAnsicht = null;

	private JMenu MenueBearbeiten = null;

	/**
	 * Lazy getter: the first call builds the menu with its translated caption, and every later
	 * call returns that same cached instance.
	 */
	private JMenu getMenueBearbeiten() {
		if (MenueBearbeiten == null) {
			MenueBearbeiten = new JMenu(Texte.get("Bearbeiten"));
			traceGUICreation("GG GUI-Element MenueBearbeiten erzeugt");
		}
		return MenueBearbeiten;
	}

	private JMenu MenueDatei = null;

	private JMenu getMenueDatei() {
		if (MenueDatei == null) {
			MenueDatei = new JMenu(Texte.get("Datei"));
			traceGUICreation("GG GUI-Element MenueDatei erzeugt");
		}
		return MenueDatei;
	}

	private JPopupMenu MenueAuswahl = null;

	/**
	 * Package-private, unlike most menu getters here, so other classes in this package can reach
	 * the popup.
	 */
	JPopupMenu getMenueAuswahl() {
		if (MenueAuswahl == null) {
			MenueAuswahl = new JPopupMenu(Texte.get("Auswahl"));
			traceGUICreation("GG GUI-Element MenueAuswahl erzeugt");
		}
		return MenueAuswahl;
	}

	private JMenu MenueSprache = null;

	/**
	 * All three language items are added before checkAuswahlSprache runs, so that check finds
	 * every item already in the menu.
	 */
	private JMenu getMenueSprache() {
		if (MenueSprache == null) {
			MenueSprache = new JMenu(Texte.get("Sprache"));
			MenueSprache.add(getAuswahlSpracheDeutschCheckBoxMenuItem());
			MenueSprache.add(getAuswahlSpracheEnglischCheckBoxMenuItem());
			MenueSprache.add(getAuswahlSprachePfrontnerischCheckBoxMenuItem());
			checkAuswahlSprache();
			traceGUICreation("GG GUI-Element MenueSprache erzeugt");
		}
		return MenueSprache;
	}

	private JMenu MenueExtras = null;

	private JMenu getMenueExtras() {
		if (MenueExtras == null) {
			MenueExtras = new JMenu(Texte.get("Extras"));
			traceGUICreation("GG GUI-Element MenueExtras erzeugt");
		}
		return MenueExtras;
	}

	private JMenu MenueHilfe = null;

	private JMenu getMenueHilfe() {
		if (MenueHilfe == null) {
			MenueHilfe = new JMenu(Texte.get("Hilfe"));
			traceGUICreation("GG GUI-Element MenueHilfe erzeugt");
		}
		return MenueHilfe;
	}

	private JMenu MenueOptionen = null;

	JMenu getMenueOptionen() {
		if (MenueOptionen == null) {
			MenueOptionen = new JMenu(Texte.get("Optionen"));
			traceGUICreation("GG GUI-Element MenueOptionen erzeugt");
		}
		return MenueOptionen;
	}

	private JMenuBar MenueLeiste = null;

	private JMenuBar getMenueLeiste() {
		if (MenueLeiste == null) {
			MenueLeiste = new JMenuBar();
			traceGUICreation("GG GUI-Element MenueLeiste erzeugt");
		}
		return MenueLeiste;
	}

	private JToggleButton MakkiNichtAnzeigenCheckBox = null;

	/**
	 * The check box is built as a copy of the menu item, so calling this getter first also creates
	 * the menu item; afterwards the menu item's listener keeps both selections in step.
	 */
	JToggleButton getMakkiNichtAnzeigenCheckBox() {
		if (MakkiNichtAnzeigenCheckBox == null) {
			MakkiNichtAnzeigenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getMakkiNichtAnzeigenCheckBoxMenuItem());
			traceGUICreation("GG GUI-Element MakkiNichtAnzeigenCheckBox erzeugt");
		}
		return MakkiNichtAnzeigenCheckBox;
	}

	private JPanel LetzteSchrittePanel = null;

	/**
	 * Builds the panel and then makes sure the slider exists too, unless the slider getter is
	 * already running and has called back into this method.
	 */
	private JPanel getLetzteSchrittePanel() {
		if (LetzteSchrittePanel == null) {
			LetzteSchrittePanel = FGUI.makeJPanel(isPanelsMitBorder());
			// Without this guard, a call that starts in getLetzteSchritteSlider would come back
			// here while the slider field is still null and start the slider getter again.
			if (!LetzteSchrittSliderPending)
				getLetzteSchritteSlider();
			traceGUICreation("GG GUI-Element LetzteSchrittePanel erzeugt");
		}
		return LetzteSchrittePanel;
	}

	private JButton LangsamerButton1 = null;

	/**
	 * Both slower buttons share one icon and one listener instance, so either button does exactly
	 * the same step.
	 */
	private JButton getLangsamerButton1() {
		if (LangsamerButton1 == null) {
			LangsamerButton1 = FGUI.makeToolBarJButton(getLangsamerIcon(),
					Texte.get("langsamer"), getLangsamerAL());
			traceGUICreation("GG GUI-Element LangsamerButton1 erzeugt");
		}
		return LangsamerButton1;
	}

	private JButton LangsamerButton2 = null;

	private JButton getLangsamerButton2() {
		if (LangsamerButton2 == null) {
			LangsamerButton2 = FGUI.makeToolBarJButton(getLangsamerIcon(),
					Texte.get("langsamer"), getLangsamerAL());
			traceGUICreation("GG GUI-Element LangsamerButton2 erzeugt");
		}
		return LangsamerButton2;
	}

	/**
	 * Drawing object repainted after each setting change; most listeners here call it without a
	 * null check, so it must be set before those controls are used.
	 */
	ZeichnenBewegung zeichnen = null;

	/**
	 * True only while getLetzteSchritteSlider is building the slider; getLetzteSchrittePanel reads
	 * it to avoid a second nested construction.
	 */
	private boolean LetzteSchrittSliderPending = false;

	private JMenuItem KopfNichtAnzeigenMenuItem = null;

	/**
	 * The menu item gets the head icon plus a second icon loaded from a file and starts in the
	 * state given by isKopfNichtAnzeigen().
	 */
	JMenuItem getKopfNichtAnzeigenMenuItem() {
		if (KopfNichtAnzeigenMenuItem == null) {
			KopfNichtAnzeigenMenuItem = FGUI.makeJMenuItem(
					Texte.get("Kopfhaltung_nicht_anzeigen"),
					getKopfIcon(), FGUI.makeImageIcon("KopfNichtAnzeigenIcon.gif"),
					new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							// When the paired check box exists, handleCombinedAbstractButtons
							// settles the common state of item and check box and that result is
							// stored.
							if (existsKopfNichtAnzeigenCheckBox())
								setKopfNichtAnzeigen(handleCombinedAbstractButtons(
										getKopfNichtAnzeigenMenuItem(),
										getKopfNichtAnzeigenCheckBox(), e));
							else {
								// Without a check box, the flag is simply inverted, the item's
								// icon switched to match and the drawing repainted.
								setKopfNichtAnzeigen(!isKopfNichtAnzeigen());
								FGUI.changeIcon(getKopfNichtAnzeigenMenuItem(),
										isKopfNichtAnzeigen());
								zeichnen.repaint();
							}
						}
					}, isKopfNichtAnzeigen());
			setSchulterNichtAnzeigen(isSchulterNichtAnzeigen());
			traceGUICreation("GG GUI-Element KopfNichtAnzeigenMenuItem erzeugt");
		}
		return KopfNichtAnzeigenMenuItem;
	}

	private JCheckBoxMenuItem MakkiNichtAnzeigenCheckBoxMenuItem = null;

	JCheckBoxMenuItem getMakkiNichtAnzeigenCheckBoxMenuItem() {
		if (MakkiNichtAnzeigenCheckBoxMenuItem == null) {
			MakkiNichtAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(
					Texte.get("Makki_nicht_anzeigen"), new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							// With the copied check box present, both buttons are reconciled;
							// otherwise the menu item's own selection is the new value.
							if (existsMakkiNichtAnzeigenCheckBox())
								setMakkiNichtAnzeigen(handleCombinedAbstractButtons(
										getMakkiNichtAnzeigenCheckBoxMenuItem(),
										getMakkiNichtAnzeigenCheckBox(), e));
							else
								setMakkiNichtAnzeigen(getMakkiNichtAnzeigenCheckBoxMenuItem()
										.isSelected());
							// The step table is rebuilt before the repaint, so the next drawing
							// already reflects whether these elements are hidden.
							prepareSchritteTable();
							zeichnen.repaint();
						}
					}, isMakkiNichtAnzeigen());
			traceGUICreation("GG GUI-Element MakkiNichtAnzeigenCheckBoxMenuItem erzeugt");
		}
		return MakkiNichtAnzeigenCheckBoxMenuItem;
	}

	/**
	 * Default limit while the hands move; used as the start value of a slider whose range is 1 to
	 * 4.
	 */
	private int MaximaleAnzahlBilderHandBeiMoving = 2;

	/**
	 * Default limit for a still picture; also the start value of a 1 to 4 slider.
	 */
	private int MaximaleAnzahlBilderHandBeiStandbild = 1;

	private ImageIcon MerkenIcon = null;

	private ImageIcon getMerkenIcon() {
		if (MerkenIcon == null) {
			MerkenIcon = FGUI.makeImageIcon("Merken.gif");
			traceGUICreation("GG GUI-Element MerkenIcon erzeugt");
		}
		return MerkenIcon;
	}

	private JPanel KopfPanel = null;

	/**
	 * Panel with a head button, the head combo box and a Reset button, added in that order.
	 */
	private JPanel getKopfPanel() {
		if (KopfPanel == null) {
			KopfPanel = FGUI.makeJPanel(isPanelsMitBorder());
			KopfPanel.add(FGUI.makeJButton(getKopfIcon(), Texte.get("Kopf"),
					getKopfAL()));
			KopfPanel.add(getKopfComboBox());
			KopfPanel.add(FGUI
					.makeJButton("Reset", new ActionListener() {
								public void actionPerformed(ActionEvent e) {
									// Reset only clears the combo box's history and does not
									// repaint the drawing.
									getKopfComboBox().resetHistory();
								}
							}));
			traceGUICreation("GG GUI-Element KopfPanel erzeugt");
		}
		return KopfPanel;
	}

	private JLabel LetzteSchritteLabel = null;

	JLabel getLetzteSchritteLabel() {
		if (LetzteSchritteLabel == null) {
			LetzteSchritteLabel = new JLabel();
			traceGUICreation("GG GUI-Element LetzteSchritteLabel erzeugt");
		}
		return LetzteSchritteLabel;
	}

	private JSlider LetzteSchritteSlider = null;

	JSlider getLetzteSchritteSlider() {
		if (LetzteSchritteSlider == null) {
			// Set before the makeJSlider arguments are evaluated, because evaluating
			// getLetzteSchrittePanel() may create the panel, and the panel getter checks this
			// flag.
			LetzteSchrittSliderPending = true;
			// Range -1 to 15, starting at -1; the label and panel are passed in so the helper can
			// place the slider with them.
			LetzteSchritteSlider = FGUI.makeJSlider(-1, 15, -1,
					Texte.get("vorige_Schritte_zeigen"), new ChangeListener() {
						public void stateChanged(ChangeEvent e) {
							int wert = getLetzteSchritteSlider().getValue();
							// The label shows the value in brackets, for example "[3]" when the
							// slider is at 3.
							getLetzteSchritteLabel()
									.setText(
											new StringBuilder("[").append(wert)
													.append("]").toString());
							setLetzteSchritte(wert);
							// Moving the slider to -1 while it is enabled and has focus selects
							// the "all previous substeps" item by clicking it, but only if it is
							// not already selected, so the click never deselects it.
							if (wert == -1
									&& getLetzteSchritteSlider().isEnabled()
									&& getLetzteSchritteSlider().hasFocus()
									&& !getAlleVorigenTeilschritteAnzeigenCheckBoxMenuItem()
											.isSelected())
								getAlleVorigenTeilschritteAnzeigenCheckBoxMenuItem()
										.doClick();
							// At 0, under the same enabled and focus conditions, a selected "all
							// previous substeps" item is clicked off; values 1 to 15 leave it
							// untouched.
							if (wert == 0
									&& getLetzteSchritteSlider().isEnabled()
									&& getLetzteSchritteSlider().hasFocus()
									&& getAlleVorigenTeilschritteAnzeigenCheckBoxMenuItem()
											.isSelected())
								getAlleVorigenTeilschritteAnzeigenCheckBoxMenuItem()
										.doClick();
							// Checked for null because this listener may run before the drawing
							// object has been set.
							if (zeichnen != null)
								zeichnen.repaint();
						}
					}, getLetzteSchritteLabel(), getLetzteSchrittePanel(),
					isPanelsMitBorder());
			// Cleared once the slider exists; from then on getLetzteSchrittePanel may call the
			// slider getter again, which returns at once because the field is no longer null.
			LetzteSchrittSliderPending = false;
			traceGUICreation("GG GUI-Element LetzteSchritteSlider erzeugt");
		}
		return LetzteSchritteSlider;
	}

	private JLabel MaximaleAnzahlBilderHandBeiMovingLabel = null;

	JLabel getMaximaleAnzahlBilderHandBeiMovingLabel() {
		if (MaximaleAnzahlBilderHandBeiMovingLabel == null) {
			MaximaleAnzahlBilderHandBeiMovingLabel = new JLabel();
			traceGUICreation("GG GUI-Element MaximaleAnzahlBilderHandBeiMovingLabel erzeugt");
		}
		return MaximaleAnzahlBilderHandBeiMovingLabel;
	}

	private JPanel MaximaleAnzahlBilderHandBeiMovingPanel = null;

	private JPanel getMaximaleAnzahlBilderHandBeiMovingPanel() {
		if (MaximaleAnzahlBilderHandBeiMovingPanel == null) {
			MaximaleAnzahlBilderHandBeiMovingPanel = FGUI
					.makeJPanel(isPanelsMitBorder());
			getMaximaleAnzahlBilderHandBeiMovingSlider();
			traceGUICreation("GG GUI-Element MaximaleAnzahlBilderHandBeiMovingPanel erzeugt");
		}
		return MaximaleAnzahlBilderHandBeiMovingPanel;
	}

	private JSlider MaximaleAnzahlBilderHandBeiMovingSlider = null;

	JSlider getMaximaleAnzahlBilderHandBeiMovingSlider() {
		if (MaximaleAnzahlBilderHandBeiMovingSlider == null) {
			// Range 1 to 4, starting at the current field value (2 by default); each change
			// updates the label, for example " [3]", stores the value and repaints.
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

	private JLabel MaximaleAnzahlBilderHandBeiStandbildLabel = null;

	JLabel getMaximaleAnzahlBilderHandBeiStandbildLabel() {
		if (MaximaleAnzahlBilderHandBeiStandbildLabel == null) {
			MaximaleAnzahlBilderHandBeiStandbildLabel = new JLabel();
			traceGUICreation("GG GUI-Element MaximaleAnzahlBilderHandBeiStandbildLabel erzeugt");
		}
		return MaximaleAnzahlBilderHandBeiStandbildLabel;
	}

	private JPanel MaximaleAnzahlBilderHandBeiStandbildPanel = null;

	private JPanel getMaximaleAnzahlBilderHandBeiStandbildPanel() {
		if (MaximaleAnzahlBilderHandBeiStandbildPanel == null) {
			MaximaleAnzahlBilderHandBeiStandbildPanel = FGUI
					.makeJPanel(isPanelsMitBorder());
			getMaximaleAnzahlBilderHandBeiStandbildSlider();
			traceGUICreation("GG GUI-Element MaximaleAnzahlBilderHandBeiStandbildPanel erzeugt");
		}
		return MaximaleAnzahlBilderHandBeiStandbildPanel;
	}

	private JSlider MaximaleAnzahlBilderHandBeiStandbildSlider = null;

	JSlider getMaximaleAnzahlBilderHandBeiStandbildSlider() {
		if (MaximaleAnzahlBilderHandBeiStandbildSlider == null) {
			// Same pattern as the moving-hands slider, but starting from the still-picture limit
			// (1 by default).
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

	private ActionListener LangsamerAL = null;

	private ActionListener getLangsamerAL() {
		if (LangsamerAL == null) {
			LangsamerAL = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Lowers the speed slider's value by one per click; for example a value of 5
					// becomes 4.
					getSpeedSlider().setValue(getSpeedSlider().getValue() - 1);
				}
			};
			traceGUICreation("GG GUI-Element LangsamerAL erzeugt");
		}
		return LangsamerAL;
	}

	private ImageIcon LangsamerIcon = null;

	private ImageIcon getLangsamerIcon() {
		if (LangsamerIcon == null) {
			LangsamerIcon = FGUI.makeImageIcon("Langsamer.gif");
			traceGUICreation("GG GUI-Element LangsamerIcon erzeugt");
		}
		return LangsamerIcon;
	}

	private int MindestTextBereich = 0;

	private JLabel MindestTextBereichLabel = null;

	JLabel getMindestTextBereichLabel() {
		if (MindestTextBereichLabel == null) {
			MindestTextBereichLabel = new JLabel();
			traceGUICreation("GG GUI-Element MindestTextBereichLabel erzeugt");
		}
		return MindestTextBereichLabel;
	}

	private JPanel MindestTextBereichPanel = null;

	private JPanel getMindestTextBereichPanel() {
		if (MindestTextBereichPanel == null) {
			MindestTextBereichPanel = FGUI.makeJPanel(isPanelsMitBorder());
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

	private JButton ListeVorButton;

	private JButton ListeZurueckButton;

	/**
	 * Forward and back buttons differ only in the flag passed to
	 * setNaechsteEingebauteSchrittfolge: true for the next sequence in the playlist, false for the
	 * previous one.
	 */
	JButton getListeVorButton() {
		if (ListeVorButton == null) {
			ListeVorButton = FGUI
					.makeToolBarJButton(
							FGUI.makeImageIcon("ListeVor.gif"),
							Texte.get("Naechste_Schrittfolge_der_Playliste_laden"),
							new ActionListener() {
								public void actionPerformed(ActionEvent e) {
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

	/**
	 * All three "previous substeps" items are added before checkAnzeigeLetzteSchritte runs, so the
	 * check finds each of them already created.
	 */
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
			checkAnzeigeLetzteSchritte();
			traceGUICreation("GG GUI-Element MenueAuswahlVorigeSchritte erzeugt");
		}
		return this.MenueAuswahlVorigeSchritte;
	}

}

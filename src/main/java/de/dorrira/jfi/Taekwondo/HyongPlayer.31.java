/*
 * Builds, on demand, the Swing controls of an applet that plays step sequences drawn by a shared
 * ZeichnenBewegung panel. The controls are toolbar buttons for running one sequence or a playlist,
 * changing direction, stepping backward, resetting sliders and reloading data, plus menu items
 * paired with check boxes for the grid, random playlist order and the reaction option. Each getter
 * builds its component on first request, stores it in its field, logs this through
 * traceGUICreation and returns the stored instance from then on. Each pair of toolbar buttons
 * shares one listener and icon, so both copies act alike. Many handlers dereference zeichnen to
 * repaint it, so that field must be assigned before any of them fires.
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

public class HyongPlayer
		extends JApplet
{

	private ActionListener ResetSlidersEinstellungenAL = null;
	private JMenuItem PlaylisteZufaelligAbspielenMenuItem = null;

	private ImageIcon RunIcon = null;
	private ImageIcon RunPlaylisteIcon = null;
	private JButton RunButton1 = null;
	private ActionListener RunPlaylisteAL = null;
	private JButton RunPlaylisteButton1 = null;
	private JButton RunPlaylisteButton2 = null;
	private JButton ReloadButton = null;

	private ActionListener RichtungAL = null;
	private JButton RueckwaertsButton1 = null;
	private JButton RueckwaertsButton2 = null;
	private JButton ResetSlidersButton = null;
	private JButton RichtungButton2 = null;
	private ImageIcon RueckwaertsIcon = null;
	private ActionListener RunAL = null;
	private ActionListener RueckwaertsAL = null;
	private JButton RunButton2 = null;
	private ImageIcon ReloadIcon = null;
	private FJComboBox PlaylisteToolBarComboBox = null;

	/**
	 * Drawing panel shared by the handlers below; they repaint it, read and set its playing
	 * direction and movement, and adjust its Breite field.
	 */
	ZeichnenBewegung zeichnen = null;

	private ImageIcon RichtungVorwaertsIcon = null;
	private ImageIcon RichtungRueckwaertsIcon = null;

	private JToggleButton PlaylisteZufaelligAbspielenCheckBox = null;
	private JButton ResetFenstergroesseButton = null;
	private JToggleButton RasterCheckBox = null;
	private JCheckBoxMenuItem RasterCheckBoxMenuItem = null;
	private JButton RichtungButton1 = null;
	private JCheckBoxMenuItem ReaktionAufNichtAnzeigenCheckBoxMenuItem = null;
	private ActionListener SchnellerAL = null;
	private JToggleButton ReaktionAufNichtAnzeigenCheckBox = null;
	private JLabel RandLabel;
	private JPanel RandPanel;
	private JSlider RandSlider;
	/**
	 * Starting value of RandSlider, whose range is 0 to 50; the slider writes every change back
	 * here through setRand.
	 */
	private int Rand = 5;

	/**
	 * The listener checks a new entry only when it differs from the previous one. An entry
	 * matching the built-in playlist name in any letter case is replaced by the name exactly as
	 * getPlaylisteNameEingebauteSchritte returns it. Any other entry goes through
	 * FDatei.checkDatei. After that, any valid selection is copied into the second playlist combo
	 * box.
	 */
	FJComboBox getPlaylisteToolBarComboBox() {
		if (PlaylisteToolBarComboBox == null) {
			PlaylisteToolBarComboBox = FGUI.instance().makeFJComboBox(Futi.getClassName(this) + ".Playliste", "", new ActionListener() {
				// Memory of the previous selection, kept per listener instance, so reselecting the
				// same entry skips the name or file check.
				private String LetzterEintrag = "";

				@Override
				public void actionPerformed(ActionEvent e) {
					String Eintrag = (String) getPlaylisteToolBarComboBox().getSelectedItem();
					if (Eintrag != null) {
						if (Eintrag.compareTo(LetzterEintrag) != 0) {
							String Ergebnis = "";
							if (Eintrag.compareToIgnoreCase(getPlaylisteNameEingebauteSchritte()) == 0) {
								Ergebnis = HyongPlayer.getPlaylisteNameEingebauteSchritte();
							} else {
								Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'R', "Datei");
							}

							// An empty result adds nothing, so an entry that fails the check stays
							// out of the list.
							if (Ergebnis.length() > 0) {
								getPlaylisteToolBarComboBox().addStringItem(Ergebnis, true);
							}
						}

						// Updated even when the check failed, so the same rejected entry is not
						// checked again on the next event.
						LetzterEintrag = Eintrag;
					}

					// Runs even when Eintrag is null; only a selection with an index of 0 or more
					// is copied into the second combo box.
					if (getPlaylisteToolBarComboBox().getSelectedIndex() >= 0) {
						getPlaylisteComboBox().addStringItem((String) getPlaylisteToolBarComboBox().getSelectedItem(), true);
					}
				}
			});
			// A combo box that has no items after creation gets the built-in playlist name as its
			// first entry.
			if (PlaylisteToolBarComboBox.getItemCount() == 0) {
				PlaylisteToolBarComboBox.addStringItem(getPlaylisteNameEingebauteSchritte(), true, false);
			}

			// The second playlist combo box is seeded the same way, but only when
			// existsPlaylisteComboBox reports it and it is still empty.
			if (existsPlaylisteComboBox() && (getPlaylisteComboBox().getItemCount() == 0)) {
				getPlaylisteComboBox().addStringItem(getPlaylisteNameEingebauteSchritte(), true, false);
			}
			traceGUICreation("GG GUI-Element PlaylisteToolBarComboBox erzeugt");
		}

		return PlaylisteToolBarComboBox;
	}

	/**
	 * Copied from the menu item, so asking for the check box first also builds the menu item.
	 */
	JToggleButton getPlaylisteZufaelligAbspielenCheckBox() {
		if (PlaylisteZufaelligAbspielenCheckBox == null) {
			PlaylisteZufaelligAbspielenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getPlaylisteZufaelligAbspielenMenuItem());
			traceGUICreation("GG GUI-Element PlaylisteZufaelligAbspielenCheckBox erzeugt");
		}

		return PlaylisteZufaelligAbspielenCheckBox;
	}

	/**
	 * The menu item carries one icon for each state. When the check box copy exists,
	 * handleCombinedAbstractButtons decides the new state from both buttons and the event.
	 * Otherwise the stored flag is flipped and the icon is switched to match.
	 */
	JMenuItem getPlaylisteZufaelligAbspielenMenuItem() {
		if (PlaylisteZufaelligAbspielenMenuItem == null) {
			PlaylisteZufaelligAbspielenMenuItem = FGUI.makeJMenuItem(Texte.get("Playliste_zufaellig_abspielen"), FGUI.makeImageIcon("NichtZufaelligAbspielen.gif"), FGUI.makeImageIcon("ZufaelligAbspielen.gif"), new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					if (existsPlaylisteZufaelligAbspielenCheckBox()) {
						setPlaylisteZufaelligAbspielen(handleCombinedAbstractButtons(getPlaylisteZufaelligAbspielenMenuItem(), getPlaylisteZufaelligAbspielenCheckBox(), e));
					} else {
						// Flips the current flag, for example false to true, then shows the icon
						// for the new value.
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

	/**
	 * RandPanel is assigned before getRandSlider is called. When getRandSlider then calls
	 * getRandPanel, it gets this panel back instead of starting another round of creation.
	 */
	private JPanel getRandPanel() {
		if (RandPanel == null) {
			RandPanel = FGUI.makeJPanel(isPanelsMitBorder());
			getRandSlider();

			traceGUICreation("GG GUI-Element RandPanel erzeugt");
		}

		return RandPanel;
	}

	JSlider getRandSlider() {
		if (RandSlider == null) {
			// Range 0 to 50, starting at getRand. On each change the label shows the value in
			// brackets, for example " [12]". Rand is updated, skalieren runs, and zeichnen.Breite
			// is raised by one before the repaint.
			RandSlider = FGUI.makeJSlider(0, 50, getRand(), Texte.get("Rand_der_Zeichnung_in_Pixel"), new ChangeListener() {

				@Override
				public void stateChanged(ChangeEvent e) {
					getRandLabel().setText(" [" + getRandSlider().getValue() + ']');
					setRand(getRandSlider().getValue());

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
			// Copied from the grid menu item, which is built first if needed.
			RasterCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getRasterCheckBoxMenuItem());
			traceGUICreation("GG GUI-Element RasterCheckBox erzeugt");
		}

		return RasterCheckBox;
	}

	/**
	 * With the check box present, the combined helper sets the grid flag for both buttons. Without
	 * it, the flag is read from the menu item alone and the panel is repainted directly.
	 */
	JCheckBoxMenuItem getRasterCheckBoxMenuItem() {
		if (RasterCheckBoxMenuItem == null) {
			RasterCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(Texte.get("Raster_anzeigen"), new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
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

	/**
	 * In both branches the new flag is followed by prepareSchritteTable and a repaint, so the step
	 * table is rebuilt before drawing.
	 */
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
			// Reloads the control file through reloadSteuerdatei; the button has no other effect.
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
			// Reuses the reload icon. Restores the window size and then repaints the panel.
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

	/**
	 * Puts the direction slider at its minimum, the speed slider at 12 and the frames-per-second
	 * slider at 25. Each setValue goes through the normal change handling of that slider.
	 */
	private JButton getResetSlidersButton() {
		if (ResetSlidersButton == null) {
			ResetSlidersButton = FGUI.makeToolBarJButton(getReloadIcon(), Texte.get("Reset_Drehen_und_Geschwindigkeit"), new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					getDrehenRichtungSlider().setValue(getDrehenRichtungSlider().getMinimum());

					JSlider speedSlider = getSpeedSlider();
					// getSpeedSliderCL is called before the speed value is set, and its return
					// value is not kept.
					getSpeedSliderCL();
					speedSlider.setValue(12);

					getBilderProSekundeSlider().setValue(25);
				}
			});
			traceGUICreation("GG GUI-Element ResetSlidersButton erzeugt");
		}

		return ResetSlidersButton;
	}

	/**
	 * Sets the six blur-factor sliders, in order 1 to 6, to 15, 22, 10, 30, 11 and 15.
	 * getVerwischungsfaktorSliderCL is called before each value is set.
	 */
	private ActionListener getResetSlidersEinstellungenAL() {
		if (ResetSlidersEinstellungenAL == null) {
			ResetSlidersEinstellungenAL = new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					JSlider verwischungsfaktor1Slider = getVerwischungsfaktor1Slider();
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

	/**
	 * Passes the opposite of the panel's current direction to callRichtungWechseln, so each click
	 * toggles forward and backward. The step table is then rebuilt for the new direction before
	 * the repaint.
	 */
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
			// Both direction buttons start with the forward icon and share getRichtungAL, so
			// either one toggles the same state.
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

	/**
	 * Calls setBewegung with -100 and switches moving off through set_Moving(false), then
	 * repaints.
	 */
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
			// Both backward buttons share one icon and getRueckwaertsAL, so each triggers the same
			// backward step.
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

	/**
	 * Switches playlist mode off before callRun, while getRunPlaylisteAL switches it on. The two
	 * run buttons therefore differ only in this flag.
	 */
	private ActionListener getRunAL() {
		if (RunAL == null) {
			RunAL = new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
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
			// The button label comes from getRunText, and both run buttons share getRunAL.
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
			// Both playlist run buttons share one icon and getRunPlaylisteAL.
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

	/**
	 * Raises the speed slider by one step, for example from 12 to 13. JSlider's model keeps the
	 * value within the slider's maximum.
	 */
	private ActionListener getSchnellerAL() {
		if (SchnellerAL == null) {
			SchnellerAL = new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					getSpeedSlider().setValue(getSpeedSlider().getValue() + 1);
				}
			};
			traceGUICreation("GG GUI-Element SchnellerAL erzeugt");
		}

		return SchnellerAL;
	}

}

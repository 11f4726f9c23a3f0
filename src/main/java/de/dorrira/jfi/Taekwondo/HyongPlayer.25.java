/*
 * Lazily builds the Swing controls of an applet that plays stored step sequences: which built-in
 * sequence to show, how the figure is rotated, how durations are handled, and how the program
 * ends. Each getter creates its component on the first call, logs that through traceGUICreation
 * and then returns the cached instance. Tool bar check boxes are copied from menu items, so each
 * menu item exists first, and shared listeners keep the pair and the player settings in step.
 * Values saved by an earlier run seed the combo boxes only when running as an application and only
 * if the value is still a known entry.
 */
package de.dorrira.jfi.Taekwondo;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FString;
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
 * The GUI of the hyong step player.
 * The class extends type JApplet.
 */
@SuppressWarnings("serial")
public class HyongPlayer extends JApplet {

	private JMenuItem EndeMenuItem = null;

	/**
	 * Field initializers run in textual order, so this array must be declared before the default
	 * selection below reads element 0 of it.
	 */
	private final String[] EingebauteSchritteAlle = Futi.readResource(getClass().getSimpleName() + ".Schritte");
	private final String[] EingebauteSchritteText = Futi.readResource(getClass().getSimpleName() + ".Schritte.bes");

	private String[] EingebauteSchritteAuswahl = Futi.readResource(getClass().getSimpleName() + ".Schritte");

	/**
	 * Starts with the first built-in sequence; if the resource yields an empty array this throws
	 * ArrayIndexOutOfBoundsException while the applet is being constructed.
	 */
	private String EingebauteSchritte = getEingebauteSchritteAlle()[0];
	private JButton EndeButton = null;
	private JLabel EingebauteSchritteLabel = null;
	private JPanel EingebauteSchrittePanel = null;
	private FJComboBox DrehenRichtungAnzahlComboBox = null;
	private FJComboBox EingebauteSchritteComboBox = null;
	private FJComboBox EingebauteSchritteToolBarComboBox = null;
	ZeichnenBewegung zeichnen = null;
	private JMenuItem EingebauteSchritteLastUsedMerkenMenuItem = null;
	private JToggleButton EingebauteSchritteLastUsedMerkenCheckBox = null;

	private DrehenRichtungAnzahlAL DrehenRichtungAnzahlAL = null;
	/**
	 * Rotation angle in degrees, written by the slider listener within the slider's range of 0 to
	 * 360.
	 */
	private int DrehenRichtung = 0;

	private JToggleButton DauerNichtVerwendenCheckBox = null;

	private JCheckBoxMenuItem DauerNichtVerwendenCheckBoxMenuItem = null;

	private JToggleButton DauerNichtAnzeigenCheckBox = null;

	private JCheckBoxMenuItem DauerNichtAnzeigenCheckBoxMenuItem = null;

	private JToggleButton EndlosAbspielenCheckBox = null;

	private ImageIcon EndeIcon = null;

	private ActionListener EndeAL = null;

	private ImageIcon EndlosAbspielenIcon = null;

	private JLabel DrehenRichtungLabel = null;
	private JPanel DrehenRichtungPanel = null;
	private JSlider DrehenRichtungSlider = null;


	/**
	 * The check box is built from the menu item, so calling this forces the menu item, its
	 * listener and its initial state into existence first.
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
		// The initial selection comes from isDauerNichtAnzeigen, so the stored setting must be
		// ready before the first call.
		if (DauerNichtAnzeigenCheckBoxMenuItem == null) {
			DauerNichtAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(Texte.get("Dauer_nicht_anzeigen"), new ActionListener() {
				@Override
				public void actionPerformed(final ActionEvent e) {
					// With a companion check box, handleCombinedAbstractButtons resolves the new
					// state of the pair from the event; without one, the menu item's own selection
					// is used.
					if (existsDauerNichtAnzeigenCheckBox())
						setDauerNichtAnzeigen(handleCombinedAbstractButtons(getDauerNichtAnzeigenCheckBoxMenuItem(), getDauerNichtAnzeigenCheckBox(), e));
					else {
						setDauerNichtAnzeigen(getDauerNichtAnzeigenCheckBoxMenuItem().isSelected());
						// Only this branch repaints here, and it needs zeichnen to be assigned by
						// then because the field starts as null.
						zeichnen.repaint();
					}
				}
			}, isDauerNichtAnzeigen());
			traceGUICreation("GG GUI-Element DauerNichtAnzeigenCheckBoxMenuItem erzeugt");
		}
		return DauerNichtAnzeigenCheckBoxMenuItem;
	}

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
					// Same pattern as the display option above, but it changes only the setting
					// and triggers no repaint.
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

	/**
	 * The listener object also carries the list of allowed counts (Werte) and the grid logic used
	 * by both the combo box and the slider.
	 */
	private DrehenRichtungAnzahlAL getDrehenRichtungAnzahlAL() {
		if (DrehenRichtungAnzahlAL == null) {
			DrehenRichtungAnzahlAL = new DrehenRichtungAnzahlAL();
			traceGUICreation("GG GUI-Element DrehenRichtungAnzahlAL erzeugt");
		}
		return DrehenRichtungAnzahlAL;
	}

	FJComboBox getDrehenRichtungAnzahlComboBox() {
		if (DrehenRichtungAnzahlComboBox == null) {
			// Applets never read stored values, so they always fall back to the default count.
			final String letzteDrehenRichtungAnzahl = is_Applikation() ? get_GespeicherteWerte().get("DrehenRichtungAnzahl") : null;
			// A stored count counts only if it is among the listener's Werte; an unknown or
			// missing value leaves the flag false.
			final boolean letzteDrehenRichtungAnzahlVorhanden = letzteDrehenRichtungAnzahl == null ? false : FString.hasEntry(getDrehenRichtungAnzahlAL().Werte, letzteDrehenRichtungAnzahl, false);
			// An empty string is passed as the initial selection when no valid stored value
			// exists, and setDefaultWert below then picks the default.
			DrehenRichtungAnzahlComboBox = FGUI.instance().makeFJComboBox(Futi.getClassName(this) + ".getDrehenRichtungAnzahlComboBox", letzteDrehenRichtungAnzahlVorhanden ? letzteDrehenRichtungAnzahl : "", getDrehenRichtungAnzahlAL(), false);
			DrehenRichtungAnzahlComboBox.setEditable(false);
			DrehenRichtungAnzahlComboBox.setToolTipText(Texte.get("Anzahl_Moeglichkeiten_fuer_Drehwinkel"));
			DrehenRichtungAnzahlComboBox.addStringItem(getDrehenRichtungAnzahlAL().Werte, true, false);
			// The slider grid is aligned to the current selection right after the items are added,
			// before any user action.
			getDrehenRichtungAnzahlAL().checkGrid((String)DrehenRichtungAnzahlComboBox.getSelectedItem());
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

	/**
	 * The panel field is assigned before the slider is requested, so the slider's own call back
	 * into this getter returns this panel instead of building another one.
	 */
	private JPanel getDrehenRichtungPanel() {
		if (DrehenRichtungPanel == null) {
			DrehenRichtungPanel = FGUI.makeJPanel(isPanelsMitBorder());
			getDrehenRichtungSlider();		// the slider is built into this panel
			traceGUICreation("GG GUI-Element DrehenRichtungPanel erzeugt");
		}
		return DrehenRichtungPanel;
	}

	JSlider getDrehenRichtungSlider() {
		if (DrehenRichtungSlider == null) {
			// The slider spans 0 to 360 degrees and starts at the current rotation.
			DrehenRichtungSlider = FGUI.makeJSlider(0, 360, getDrehenRichtung(), Texte.get("Drehen"), new ChangeListener() {

				@Override
				public void stateChanged(final ChangeEvent e) {
					// The label shows the raw value, e.g. " [90]" after the slider is moved to 90.
					getDrehenRichtungLabel().setText(" [" + getDrehenRichtungSlider().getValue() + "]");
					setDrehenRichtung(getDrehenRichtungSlider().getValue());
					// BewegungNrMerken is forced on only while prepareSteuerdatei runs, and the
					// user's setting is restored afterwards, so a rotation change leaves that
					// option as it was.
					final boolean saveBewegungNrMerken = isBewegungNrMerken();
					setBewegungNrMerken(true);
					prepareSteuerdatei();
					setBewegungNrMerken(saveBewegungNrMerken);
					zeichnen.repaint();
				}
			}, getDrehenRichtungLabel(), getDrehenRichtungPanel(), isPanelsMitBorder());
			// With ticks every 90 degrees, the standard labels below appear at 0, 90, 180, 270 and
			// 360.
			DrehenRichtungSlider.setMajorTickSpacing(90);
			// This reaches the count combo box, which creates it if needed, so the grid matches
			// the selected number of angles.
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
			// The stored selection is accepted only if it appears in the full list, not just in
			// the filtered one.
			final String letzteEingebauteSchritte = is_Applikation() ? get_GespeicherteWerte().get("EingebauteSchritte") : null;
			final boolean letzteEingebauteSchritteVorhanden = letzteEingebauteSchritte == null ? false : FString.hasEntry(getEingebauteSchritteAlle(), letzteEingebauteSchritte, false);
			EingebauteSchritteComboBox = FGUI.instance().makeFJComboBox(Futi.getClassName(this) + ".getEingebauteSchritteComboBox", letzteEingebauteSchritteVorhanden ? letzteEingebauteSchritte : "", new ActionListener() {
				@Override
				public void actionPerformed(final ActionEvent e) {
					final String selItem = (String)getEingebauteSchritteComboBox().getSelectedItem();
					// A null selection is ignored so the current sequence stays in place.
					if (selItem != null) {
						setEingebauteSchritte(selItem);
						// Moving the chosen entry with addStringItem(..., true, true) and then
						// copying the index to the tool bar box keeps both lists aligned only
						// while both receive the same calls.
						getEingebauteSchritteComboBox().addStringItem(selItem, true, true);
						// keep the tool bar combo box in step with this one
						if (existsEingebauteSchritteToolBarComboBox()) {
							getEingebauteSchritteToolBarComboBox().addStringItem(selItem, true, true);
							getEingebauteSchritteToolBarComboBox().setSelectedIndex(getEingebauteSchritteComboBox().getSelectedIndex());
						}
					}
				}
			}, false);
			EingebauteSchritteComboBox.setEditable(false);

			EingebauteSchritteComboBox.addStringItem(getEingebauteSchritteAlle(), true, false);
			// When last-used ordering is off, entries keep their resource order and the chosen one
			// is not moved.
			if (!isEingebauteSchritteLastUsedMerken())
				EingebauteSchritteComboBox.setReihenfolgeNichtPflegen(true);
			// Unlike the tool bar box, creating this box also sets the current sequence from its
			// initial selection.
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
					// The combined result is negated here, unlike the other option pairs, before
					// it becomes the remember setting; without a check box the setting simply
					// toggles and the icon is updated to match.
					if (existsEingebauteSchritteLastUsedMerkenCheckBox())
						setEingebauteSchritteLastUsedMerken(!handleCombinedAbstractButtons(getEingebauteSchritteLastUsedMerkenMenuItem(), getEingebauteSchritteLastUsedMerkenCheckBox(), e));
					else {
						setEingebauteSchritteLastUsedMerken(!isEingebauteSchritteLastUsedMerken());
						FGUI.changeIcon(getEingebauteSchritteLastUsedMerkenMenuItem(), isEingebauteSchritteLastUsedMerken());
					}
					// The tool bar combo box is requested here without an existence check, so
					// toggling this option builds it if it was not built yet.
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
			// Components appear in the order they are added: label, show button, combo box, then
			// selection button.
			EingebauteSchrittePanel.add(getEingebauteSchritteLabel());
			EingebauteSchrittePanel.add(getZeigeSchrittfolgeButton2());
			EingebauteSchrittePanel.add(getEingebauteSchritteComboBox());
			// The selection menu is filled here as a side effect of building the panel, so those
			// items exist only once the panel has been requested.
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

	/**
	 * Mirrors the main combo box, but it does not set the current sequence when it is created.
	 */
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
			// Ordering is switched off before the items are added, whereas the main box switches
			// it off after filling.
			if (!isEingebauteSchritteLastUsedMerken())
				EingebauteSchritteToolBarComboBox.setReihenfolgeNichtPflegen(true);

			EingebauteSchritteToolBarComboBox.addStringItem(getEingebauteSchritteAlle(), true, false);
			traceGUICreation("GG GUI-Element EingebauteSchritteToolBarComboBox erzeugt");
		}
		return EingebauteSchritteToolBarComboBox;
	}

	/**
	 * One listener serves both the menu item and the tool bar button, so both paths end the
	 * program the same way.
	 */
	private ActionListener getEndeAL() {
		if (EndeAL == null) {
			EndeAL = new ActionListener() {
				@Override
				public void actionPerformed(final ActionEvent e) {
					// The selected properties tab is stored first, so the saved values written
					// below can include it.
					if (is_EigenschaftenAktiv())
						set_EigenschaftenTabbedPaneSelectedIndex(get_EigenschaftenTabbedPane().getSelectedIndex());
					if (is_Applet()) {
						stop();
						destroy();
					}
					else {	// the application saves its values, positions and movements before exiting
						// All three saves must finish before System.exit, which does not return.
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
			// The icon and listener come from the same lazy getters as the menu item, so button
			// and menu item share one instance of each.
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
			// The 'B' argument is the menu item's mnemonic key.
			EndeMenuItem = FGUI.makeJMenuItem(Texte.get("Beenden"), getEndeIcon(), 'B', getEndeAL());
			traceGUICreation("GG GUI-Element EndeMenuItem erzeugt");
		}
		return EndeMenuItem;
	}

	/**
	 * Like the other check boxes, this one is copied from its menu item and takes its initial
	 * state from it.
	 */
	JToggleButton getEndlosAbspielenCheckBox() {
		if (EndlosAbspielenCheckBox == null) {
			EndlosAbspielenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getEndlosAbspielenMenuItem());
			traceGUICreation("GG GUI-Element EndlosAbspielenCheckBox erzeugt");
		}
		return EndlosAbspielenCheckBox;
	}

	/**
	 * The image is loaded once and cached, so every component using it shares one ImageIcon.
	 */
	private ImageIcon getEndlosAbspielenIcon() {
		if (EndlosAbspielenIcon == null) {
			EndlosAbspielenIcon = FGUI.makeImageIcon("EndlosAbspielen.gif");
			traceGUICreation("GG GUI-Element EndlosAbspielenIcon erzeugt");
		}
		return EndlosAbspielenIcon;
	}

}

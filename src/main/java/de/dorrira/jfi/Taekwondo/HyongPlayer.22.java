/*
 * Lazily builds and wires the applet's Swing controls for choosing which movements are shown, the
 * language, whether remarks and inactive-attacker descriptions appear, and the range of movements
 * bounded by two sliders. Each getter creates its component on the first call, stores it in a
 * field, logs the creation through traceGUICreation and from then on returns that same instance.
 * Listeners copy the control state into the applet's settings through setters, then trigger
 * follow-up work such as checkAuswahl, prepareSchritteTable with zeichnen.repaint, or
 * reloadSteuerdatei. The description methods split the control file into rows, load each row into
 * one reused Schritt and collect its description. The field zeichnen must be set before those
 * listeners or description methods run, since they dereference it without a null check.
 */
package de.dorrira.jfi.Taekwondo;

import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FString;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class HyongPlayer extends JApplet {
	/**
	 * Lower bound of the movement range. It starts at 0 and, plus one, sets the minimum of the
	 * upper-bound slider.
	 */
	private int BewegungAuswahlVon = 0;
	private JLabel BewegungAuswahlVonLabel = null;
	private JPanel BewegungAuswahlVonPanel = null;
	private JToggleButton BemerkungNichtAnzeigenCheckBox = null;
	private ActionListener AuswahlAL = null;
	private ActionListener AuswahlSpracheAL = null;
	/**
	 * Package-visible and not assigned here. The check box listeners and both description methods
	 * read it directly, so it must be assigned before they run.
	 */
	ZeichnenBewegung zeichnen = null;
	private JCheckBoxMenuItem BemerkungNichtAnzeigenCheckBoxMenuItem = null;
	private JCheckBoxMenuItem BeschreibungInaktiverAngreiferZeigenCheckBoxMenuItem = null;
	private JCheckBoxMenuItem AuswahlAlleCheckBoxMenuItem = null;
	private JButton AuswahlButton = null;
	private JCheckBoxMenuItem AuswahlHyongsCheckBoxMenuItem = null;
	private JCheckBoxMenuItem AuswahlSpracheDeutschCheckBoxMenuItem = null;
	private JCheckBoxMenuItem AuswahlSpracheEnglischCheckBoxMenuItem = null;
	private JCheckBoxMenuItem AuswahlIlboTaeryeonCheckBoxMenuItem = null;
	private JToggleButton BeschreibungInaktiverAngreiferZeigenCheckBox = null;
	private JCheckBoxMenuItem AuswahlSprachePfrontnerischCheckBoxMenuItem = null;
	private ActionListener AuswahlSpracheButtonAL;
	private JButton AuswahlSpracheButton;
	private ImageIcon AuswahlSpracheDeutschEnglischIcon;
	private ImageIcon AuswahlSpracheEnglischDeutschIcon;
	/**
	 * Upper bound of the movement range. It is the initial value of its slider and defaults to 0
	 * until a setter changes it.
	 */
	private int BewegungAuswahlBis;
	private JLabel BewegungAuswahlBisLabel;
	private JPanel BewegungAuswahlBisPanel;
	private JSlider BewegungAuswahlBisSlider;

	/**
	 * One listener shared by the three selection items. Together they act as a one-of-three group:
	 * whichever item fires is forced on and the other two off. Clicking an item that is already
	 * selected, which toggles it off, therefore turns it back on.
	 */
	private ActionListener getAuswahlAL() {
		if (AuswahlAL == null) {
			AuswahlAL = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// selection state before the change, to detect whether anything changed
					String zustand = "" + isAuswahlAlle() + isAuswahlHyongs() + isAuswahlIlboTaeryeon();
					// The action command is compared, ignoring case, against the same strings used
					// as item labels. Only "Alle" goes through Texte, because the other two labels
					// are fixed literals.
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
					// The settings are copied from the items rather than set directly, so they
					// match the items even when the command matched none of the three branches.
					setAuswahlAlle(getAuswahlAlleCheckBoxMenuItem().isSelected());
					setAuswahlHyongs(getAuswahlHyongsCheckBoxMenuItem().isSelected());
					setAuswahlIlboTaeryeon(getAuswahlIlboTaeryeonCheckBoxMenuItem().isSelected());
					// checkAuswahl runs only when the combined state string changed. For example,
					// "truefalsefalse" becoming "falsetruefalse" triggers it, while clicking the
					// already active item leaves the string equal and skips it.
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
			// The field is assigned before checkAuswahl runs. Any nested call to this getter
			// during that check therefore returns this item instead of building a second one.
			AuswahlAlleCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(Texte.get("Alle"), getAuswahlAL(), isAuswahlAlle());
			AuswahlAlleCheckBoxMenuItem.setToolTipText(Texte.get("Bei_Auswahl_alle_werden_die_anderen_Schalter_auf_aus_gesetzt") + "; " + Texte.get("wird_alle_explizit_abgewaehlt_wird_Auswahl_auf_Hyongs_gesetzt_damit_die_Auswahl_nicht_leer_ist"));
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
					// Opens the selection popup at the button's own top-left corner, offset 0,0.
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
			// The icon reflects the language active when the button is first built. Afterwards the
			// button's listener keeps it in step.
			AuswahlSpracheButton = FGUI.makeToolBarJButton(isAuswahlDeutsch() ? getAuswahlSpracheDeutschEnglischIcon() : getAuswahlSpracheEnglischDeutschIcon(), Texte.get("Sprache_wechseln_Deutsch_Englisch"), getAuswahlSpracheButtonAL());
			traceGUICreation("GG GUI-Element AuswahlSpracheButton erzeugt");
		}
		return AuswahlSpracheButton;
	}

	private ActionListener getAuswahlSpracheButtonAL() {
		if (AuswahlSpracheButtonAL == null) {
			AuswahlSpracheButtonAL = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// When the language is English, the listener switches to German; in every
					// other case, including Pfrontnerisch, it switches to English. doClick fires
					// the menu item's listener just as a user click would, so the language change
					// goes through getAuswahlSpracheAL. The icon is then updated to match the new
					// language.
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

	/**
	 * Unlike the German and English items this one is private, but it reports to the same language
	 * listener.
	 */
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
			// The toolbar check box is copied from the menu item, so the menu item is always built
			// first and supplies the label and initial state.
			BemerkungNichtAnzeigenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getBemerkungNichtAnzeigenCheckBoxMenuItem());
			traceGUICreation("GG GUI-Element BemerkungNichtAnzeigenCheckBox erzeugt");
		}
		return BemerkungNichtAnzeigenCheckBox;
	}

	JCheckBoxMenuItem getBemerkungNichtAnzeigenCheckBoxMenuItem() {
		if (BemerkungNichtAnzeigenCheckBoxMenuItem == null) {
			BemerkungNichtAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(Texte.get("Bemerkung_nicht_anzeigen"), new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// When the toolbar copy exists, handleCombinedAbstractButtons receives both
					// buttons and the event and returns the state to store. Otherwise the menu
					// item alone decides. The step table is rebuilt before the repaint so that
					// painting sees the new rows.
					if (existsBemerkungNichtAnzeigenCheckBox()) {
						setBemerkungNichtAnzeigen(handleCombinedAbstractButtons(getBemerkungNichtAnzeigenCheckBoxMenuItem(), getBemerkungNichtAnzeigenCheckBox(), e));
					} else {
						setBemerkungNichtAnzeigen(getBemerkungNichtAnzeigenCheckBoxMenuItem().isSelected());
					}
					prepareSchritteTable();
					zeichnen.repaint();
				}
			}, isBemerkungNichtAnzeigen());
			traceGUICreation("GG GUI-Element BemerkungNichtAnzeigenCheckBoxMenuItem erzeugt");
		}
		return BemerkungNichtAnzeigenCheckBoxMenuItem;
	}

	/**
	 * Returns text lines: a heading built from the title columns joined with the separator,
	 * followed by one joined description per control-file row.
	 */
	String[] getBeschreibung() {
		Schritt schritt = new Schritt();
		ArrayList<String> ausgabe = new ArrayList<>();
		ausgabe.add(FString.zusammenfuegenStringArray(Ueberschrift.getTitelBeschreibung(), getTrennzeichen()));
		// The control file is split using two separators. The first depends on whether built-in
		// steps are used; the second is always getTrennzeichen(true).
		String zeilen[][] = FString.convertStringArrayToTabelle(getSteuerdatei(), getTrennzeichen(isNutzeEingebauteSchritte()), getTrennzeichen(true));
		for (String zeile[] : zeilen) {
			// A single Schritt is reused, and setValue overwrites it for each row before its
			// description is read.
			schritt.setValue(zeile, zeichnen.letzteBewegung);
			// The last argument is true only when there is at most one attacker. For example,
			// AngreiferNrMax 1 gives true and 2 gives false.
			ausgabe.add(FString.zusammenfuegenStringArray(schritt.getBeschreibung(false, false, zeichnen.AngreiferNrMax <= 1), getTrennzeichen()));
		}
		return FString.arrayListToStringArray(ausgabe);
	}

	String[][] getBeschreibungAsTable() {
		Schritt schritt = new Schritt();
		ArrayList<String[]> ausgabe = new ArrayList<>();
		String zeilen[][] = FString.convertStringArrayToTabelle(getSteuerdatei(), getTrennzeichen(isNutzeEingebauteSchritte()), getTrennzeichen(true));
		for (String zeile[] : zeilen) {
			// When a movement range is selected, each row receives the movement count plus one
			// instead of zeichnen.letzteBewegung. For example, 24 movements pass 25.
			schritt.setValue(zeile, isBewegungenAusgewaehlt() ? getAnzahlBewegungen() + 1 : zeichnen.letzteBewegung);
			// Unlike getBeschreibung, the second flag is true here and each row's description
			// array is kept as a table row instead of being joined into one string.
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
					// Same pattern as the remark item: the combined-button helper is used if the
					// toolbar copy exists, then the table is rebuilt before the repaint.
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
			// The panel field is assigned before the slider getter runs, so the slider's own call
			// back into this getter receives this panel.
			getBewegungAuswahlBisSlider();
			traceGUICreation("GG GUI-Element BewegungAuswahlBisPanel erzeugt");
		}
		return BewegungAuswahlBisPanel;
	}

	JSlider getBewegungAuswahlBisSlider() {
		if (BewegungAuswahlBisSlider == null) {
			// Range runs from Von+1 to the movement count, starting at Bis. For example, Von 0
			// with 30 movements gives 1 to 30.
			BewegungAuswahlBisSlider = FGUI.makeJSlider(getBewegungAuswahlVon() + 1, getAnzahlBewegungen(), getBewegungAuswahlBis(), Texte.get("Auswahl_Bewegung_bis"), new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					// Changes are acted on only while either slider has focus or a selection is
					// pending. A value set in code at any other time updates the slider without
					// touching the settings or reloading.
					if (getBewegungAuswahlBisSlider().hasFocus() || getBewegungAuswahlVonSlider().hasFocus() || isBewegungenAusgewaehltPending()) {
						// Shows the value in brackets, for example " [12]".
						getBewegungAuswahlBisLabel().setText(" [" + getBewegungAuswahlBisSlider().getValue() + "]");
						setBewegungAuswahlBis(getBewegungAuswahlBisSlider().getValue());
						// The fixed-count check box shows the range length as Bis minus Von. For
						// example, Von 3 and Bis 10 display 7.
						getBewegungenAuswahlFesteAnzahlCheckBox().setText(getBewegungenAuswahlFesteAnzahlCheckBoxText() + " - " + Texte.get("Anzahl_Bewegungen") + ": " + (getBewegungAuswahlBis() - getBewegungAuswahlVon()));
						// Reloads only after the new upper bound is stored, so the reload uses it.
						reloadSteuerdatei();
					}
				}
			}, getBewegungAuswahlBisLabel(), getBewegungAuswahlBisPanel(), isPanelsMitBorder(), 1.65);
			// The upper bound can be dragged only while a movement range is active and the
			// fixed-count option is off.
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
			// As with the upper-bound panel, the field is set first so the slider's callback into
			// this getter gets this panel.
			getBewegungAuswahlVonSlider();
			traceGUICreation("GG GUI-Element BewegungAuswahlVonPanel erzeugt");
		}
		return BewegungAuswahlVonPanel;
	}

}

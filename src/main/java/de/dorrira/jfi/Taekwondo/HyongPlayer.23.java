/*
 * Builds and caches the Swing controls of the HyongPlayer applet: sliders for the movement range
 * and the frame rate, toggle buttons, an image type combo box, and menu items that copy output,
 * description or the drawing. Each getter creates its widget on the first call through the FGUI
 * helpers, stores it in a field, logs it with traceGUICreation and returns that same instance on
 * later calls. Listeners write widget state back through setters. The movement selection controls
 * also keep the "from" slider, the "to" slider and the fixed count toggle in step, then call
 * reloadSteuerdatei.
 */
package de.dorrira.jfi.Taekwondo;
import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;
import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

@SuppressWarnings("serial") // $codepro.audit.disable $JUnitTestCaseWithNoTestCasesInspection
public class HyongPlayer extends JApplet
	{// GUI-Elemente -->

	private JSlider BewegungAuswahlVonSlider = null;

	private JToggleButton BewegungenAusgewaehltCheckBox = null;

	private JMenuItem CopyOutputMenuItem = null;
	private JMenuItem CopyBeschreibungMenuItem = null;
	private JMenuItem CopyBildMenuItem = null;
	private JMenuItem ClearOutputMenuItem = null;

	private JToggleButton BewegungNrMerkenCheckBox = null;

	/**
	 * Drawing component that is repainted after the divider moves and that renders the image when
	 * the drawing is copied.
	 */
	ZeichnenBewegung zeichnen = null;

	// Copy-Icon fuer Menu
	private ImageIcon CopyIcon = null;


	private JButton BilderFuerBildschirmshowButton = null;

	/**
	 * Starts at 25, inside the 5 to 50 range of the frame rate slider.
	 */
	private int BilderProSekunde = 25; // $codepro.audit.disable defaultValueAssignment
	/**
	 * Output image type, which stays png unless the combo box supplies a current item.
	 */
	private String BildTyp = "png";

	private JLabel BildTypLabel = null;

	private FJComboBox BildTypComboBox = null;

	private JPanel BildTypPanel = null;

	private JLabel BilderProSekundeLabel = null;

	private JPanel BilderProSekundePanel = null;

	private JSlider BilderProSekundeSlider = null;

	private JToggleButton CheckBoxAlsToggleButtonCheckBox;

	private JToggleButton BewegungenAuswahlFesteAnzahlCheckBox;

	/**
	 * Span between the "to" and "from" values, kept while the fixed count toggle is on.
	 */
	private int BewegungenAuswahlAnzahl;

	JMenuItem BewegungenAusgewaehltMenuItem;


	JSlider getBewegungAuswahlVonSlider() {
		if(BewegungAuswahlVonSlider == null) {

			// Slider from 0 to the number of movements, starting at the current "from" value and
			// placed in the "from" panel.
			BewegungAuswahlVonSlider = FGUI.makeJSlider(0, getAnzahlBewegungen(), getBewegungAuswahlVon(), Texte.get("Auswahl_Bewegung_ab"),
					new ChangeListener() { // $codepro.audit.disable JavadocExports

						@Override
						public void stateChanged(final ChangeEvent lce)		{
							// Changes that arrive while the slider has no focus, such as
							// programmatic setValue calls, are ignored unless a selection is
							// pending.
							if(getBewegungAuswahlVonSlider().hasFocus() || isBewegungenAusgewaehltPending()) {
								getBewegungAuswahlVonLabel().setText("" + " [" + getBewegungAuswahlVonSlider().getValue() + "]");
								setBewegungAuswahlVon(getBewegungAuswahlVonSlider().getValue());
								// Keeps the range at least one movement wide: with "from" at 3,
								// the "to" slider cannot go below 4.
								getBewegungAuswahlBisSlider().setMinimum(getBewegungAuswahlVon() + 1);
								// With a fixed count, the "to" value follows "from": from 3 plus
								// count 5 moves "to" to 8. Otherwise, and also when "to" already
								// matches, only the label is updated, e.g. to 10 minus from 3
								// shows 7.
								if(isBewegungenAuswahlFesteAnzahl() && (getBewegungAuswahlVon() + getBewegungenAuswahlAnzahl()) != getBewegungAuswahlBis()) {
									getBewegungAuswahlBisSlider().setValue(getBewegungAuswahlVon() + getBewegungenAuswahlAnzahl());
								} else {
									getBewegungenAuswahlFesteAnzahlCheckBox().setText(
											getBewegungenAuswahlFesteAnzahlCheckBoxText() + " - " + Texte.get("Anzahl_Bewegungen") + ": "
													+ (getBewegungAuswahlBis() - getBewegungAuswahlVon()));
								}
								reloadSteuerdatei();
							}
						}
					}, getBewegungAuswahlVonLabel(), getBewegungAuswahlVonPanel(), isPanelsMitBorder(), 1.65);
			// The slider is usable only while movement selection is switched on.
			BewegungAuswahlVonSlider.setEnabled(isBewegungenAusgewaehlt());
			traceGUICreation("GG GUI-Element BewegungAuswahlVonSlider erzeugt");
		}
		return BewegungAuswahlVonSlider;
	}

	JToggleButton getBewegungenAusgewaehltCheckBox() {
		if(BewegungenAusgewaehltCheckBox == null) {
			// The check box is copied from the menu item, so the menu item is always built first
			// and both show the same text and icons.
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
									// Once the check box exists, the new state comes from both
									// buttons together. Switching the selection on marks it
									// pending, so the "from" slider listener also handles changes
									// made while the slider lacks focus.
									if(existsBewegungenAusgewaehltCheckBox()) {
										setBewegungenAusgewaehlt(handleCombinedAbstractButtons(getBewegungenAusgewaehltMenuItem(),
												getBewegungenAusgewaehltCheckBox(), lae));
										if(isBewegungenAusgewaehlt()) {
											setBewegungenAusgewaehltPending(true);
										}
									} else {
										// Without the check box, the flag is simply inverted and
										// the menu icon is switched to match it.
										setBewegungenAusgewaehlt(!isBewegungenAusgewaehlt());
										FGUI.changeIcon(getBewegungenAusgewaehltMenuItem(), isBewegungenAusgewaehlt());
									}
									// Whenever the selection is off and the properties are not
									// active, the menu item disables itself.
									BewegungenAusgewaehltMenuItem.setEnabled(isBewegungenAusgewaehlt() || is_EigenschaftenAktiv());
									// The fixed count option only makes sense while a selection
									// exists.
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
					// Turning the fixed count on disables the "to" slider, because the "from"
					// slider then drives it. The current span is stored, e.g. to 8 minus from 3
					// gives 5.
					setBewegungenAuswahlFesteAnzahl(getBewegungenAuswahlFesteAnzahlCheckBox().isSelected());
					getBewegungAuswahlBisSlider().setEnabled(!isBewegungenAuswahlFesteAnzahl());
					setBewegungenAuswahlAnzahl(getBewegungAuswahlBis() - getBewegungAuswahlVon());
				}
			}, isBewegungenAuswahlFesteAnzahl());
			// Starts disabled unless movement selection is already on.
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
							// The window size is saved before the divider moves to the height used
							// for slideshow images, then the drawing is repainted at that size.
							saveFenstergroesse();
							getSplitpane().setDividerLocation(getHoeheBilderFuerBildschirmshow());
							zeichnen.repaint();
						}
					});
			// The button is created with an empty text, which is filled in here.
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
			// Frame rate slider from 5 to 50, starting at the stored value and placed in the frame
			// rate panel.
			BilderProSekundeSlider = FGUI.makeJSlider(5, 50, getBilderProSekunde(), Texte.get("Bilder_pro_Sekunde"),
					new ChangeListener() {

						@Override
						public void stateChanged(final ChangeEvent e) 		{
							setBilderProSekunde(getBilderProSekundeSlider().getValue());
							// The label shows the value read back through the getter, so it shows
							// whatever the setter stored.
							getBilderProSekundeLabel().setText(" [" + HyongPlayer.this.getBilderProSekunde() + "]");
						}
					}, getBilderProSekundeLabel(), getBilderProSekundePanel(), isPanelsMitBorder());
			// The slider's enabled state is set once, at creation.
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
			// The combo box is identified by the class name plus ".BildTyp".
			BildTypComboBox = FGUI.instance().makeFJComboBox(Futi.getClassName(this) + ".BildTyp", "", new ActionListener() {

				@Override
				public void actionPerformed(final ActionEvent e) 		{
					// The old type is kept so the save menu item text can swap it for the new one,
					// e.g. "png" becomes "jpg". The chosen type is also added to the item list.
					final String BildTypAlt = getBildTyp();
					setBildTyp((String) getBildTypComboBox().getSelectedItem());
					getBildTypComboBox().addStringItem("" + getBildTyp(), false);
					getSpeichernBildMenuItem().setText(getSpeichernBildMenuItem().getText().replace(BildTypAlt, getBildTyp()));
				}

			});
			// The selection is read before the list is filled with every suffix ImageIO can write,
			// then added back so it is not lost among them.
			final String selectedItem = (String) BildTypComboBox.getSelectedItem();
			BildTypComboBox.addStringItem(ImageIO.getWriterFileSuffixes(), false, true);
			BildTypComboBox.addStringItem(selectedItem, false, true);
			// Without a current item, the type keeps its previous value.
			if(BildTypComboBox.getCurrentItem() != null) {
				setBildTyp(BildTypComboBox.getCurrentItem());
			}
			// Non-editable, so only listed types can be chosen.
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
			// Menu item with mnemonic R that empties the output text area.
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
					// copying, so the clipboard gets one multi-line string.
					Futi.instance().copyToClipboard(FString.zusammenfuegenStringArray(getBeschreibung(), System.getProperty("line.separator")));
					// When enabled, the same text also goes to a temporary file named
					// "HyongPlayer-<short name>.<random>.txt", which opens in the system's default
					// application. Only an IOException is caught, and it ends that step silently.
					if(isDateiInStandardApplikationOeffnen()) {
						try {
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
							// These flags select only the current picture, not the HTML with
							// details, the playlist or the slideshow images, before the drawing
							// saves its graphics.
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
		// A single icon instance is shared by the copy output and copy description menu items.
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
					// The text area's full content goes to the clipboard, and optionally to a
					// temporary text file opened the same way as the description.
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
}

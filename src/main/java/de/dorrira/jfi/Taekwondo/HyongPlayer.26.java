/*
 * Lazily builds and caches the Swing controls for the Faust, Faustabwehr and Fussabdruck file
 * choices, for endless playback and expert mode, and for the HTML description and slideshow image
 * exports. Each getter creates its component on the first call, logs that through
 * traceGUICreation, and returns the same instance on later calls. Because of this, a menu item and
 * a panel button that get their listener from one getter share a single listener object. The three
 * file combo boxes check typed entries, add accepted names to their history and copy the selection
 * into the Faust, Faustabwehr and Fussabdruck fields, which the plain getters return. Button and
 * menu handlers flip flags through setters, then hand off to erzeugenHTML, saveGraphics2D or a
 * rebuild of the properties tabs.
 */
package de.dorrira.jfi.Taekwondo;

import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBoxStoreBlankLine;
import de.dorrira.jfi.Uti.Futi;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

@SuppressWarnings("deprecation")
public class HyongPlayer extends JApplet {

	private JMenuItem ErzeugenHTMLBeschreibungMenuItem = null;

	private JMenuItem ErzeugenHTMLBeschreibungMitDetailsMenuItem = null;

	private JButton ErzeugenBilderFuerBildschirmshowButton = null;

	private JMenuItem ErzeugenHTMLBeschreibungFuerPlaylisteMitDetailsMenuItem = null;

	private JMenuItem ErzeugenHTMLBeschreibungFuerPlaylisteMenuItem = null;

	/**
	 * Starts as the empty string, so getFaust returns "" rather than null until a combo box action
	 * or the seeding after the box is created sets it; the Fussabdruck and Faustabwehr fields
	 * follow the same rule.
	 */
	private String Faust = "";

	private String Fussabdruck = "";

	/**
	 * Not created here, and the slideshow button's handler calls saveGraphics2D on it directly, so
	 * it must be assigned before that button is clicked.
	 */
	ZeichnenBewegung zeichnen = null;

	private int FussAmBodenBeiMoving = 0;

	private JMenuItem ExpertenmodusMenuItem = null;

	private JMenuItem EndlosAbspielenMenuItem = null;

	private String Faustabwehr = "";

	private FussabdruckAL FussabdruckAL = null;

	private FJComboBoxStoreBlankLine FussabdruckComboBox = null;

	private ImageIcon FussabdruckIcon = null;

	private JMenuItem FussabdruckMenuItem = null;

	private JPanel FussabdruckPanel = null;

	private FaustAL FaustAL = null;

	private FJComboBoxStoreBlankLine FaustComboBox = null;

	private ImageIcon FaustIcon = null;

	private JMenuItem FaustMenuItem = null;

	private JPanel FaustPanel = null;

	private FaustabwehrAL FaustabwehrAL = null;

	private FJComboBoxStoreBlankLine FaustabwehrComboBox = null;

	private ImageIcon FaustabwehrIcon = null;

	private JMenuItem FaustabwehrMenuItem = null;

	private JPanel FaustabwehrPanel = null;

	private JToggleButton ErstellungGUIElementeTracenCheckBox = null;

	private JToggleButton ErzeugeBilderFuerBildschirmshowLfdNrCheckBox;

	private JToggleButton ErzeugeBildOptionalDrehenCheckBox;

	JMenuItem getEndlosAbspielenMenuItem() {

		// Built on the first call only; later calls return the cached item, so its listener and
		// icons are created once.
		if (null == EndlosAbspielenMenuItem) {
			EndlosAbspielenMenuItem = FGUI.makeJMenuItem(Texte.get("Schrittfolge_endlos_abspielen"),
					getNichtEndlosAbspielenIcon(), getEndlosAbspielenIcon(), new ActionListener() {

						@Override
						public void actionPerformed(ActionEvent e) {

							// When the matching checkbox also exists,
							// handleCombinedAbstractButtons works out the new state from both
							// controls and the event so they agree. Otherwise the flag is inverted
							// and the menu icon is switched to match the new value.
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
							// Copies the checkbox state straight into its flag; the two
							// image-option checkboxes below use the same pattern with their own
							// setters.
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
							// The other three image-generation flags are cleared before the
							// slideshow flag is set, so when saveGraphics2D runs only the
							// slideshow mode of these four is switched on. All four setters must
							// run before that call.
							setErzeugeBildAktuell(false);
							setErzeugeBildHTMLmitDetails(false);
							setErzeugeBildPlayliste(false);
							setErzeugeBilderFuerBildschirmshow(true);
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
									// The first argument is true in the two items whose label adds
									// mit_Details, and the second is true in the two whose label
									// adds fuer_Playliste; this item passes false, true.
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
							// The plain variant, with both arguments false and no extra label
							// text.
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
							// The flag is toggled first, so that changeIcon and
							// changeExpertenmodus both see the new value.
							setExpertenmodus(!isExpertenmodus());
							FGUI.changeIcon(getExpertenmodusMenuItem(), isExpertenmodus());
							changeExpertenmodus(true);
							// The selected tab index is saved before the tabbed pane is removed,
							// because once the pane is removed it can no longer be read there.
							// add_EigenschaftenTabbedPane then builds the pane again.
							if (is_EigenschaftenAktiv()) {
								//
								// Eigenschaften-Tabs neu aufbauen, gewaehlten Tab beibehalten
								//
								set_EigenschaftenTabbedPaneSelectedIndex(
										get_EigenschaftenTabbedPane().getSelectedIndex());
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

		// Created once, so the menu item and the panel button, which both call this getter, share
		// one listener instance.
		if (null == FaustabwehrAL) {
			FaustabwehrAL = new FaustabwehrAL();
			traceGUICreation("GG GUI-Element FaustabwehrAL erzeugt");
		}
		return FaustabwehrAL;
	}

	FJComboBoxStoreBlankLine getFaustabwehrComboBox() {

		if (null == FaustabwehrComboBox) {
			// The key is the runtime class name plus ".Faustabwehr", so each of the three file
			// boxes gets its own key.
			FaustabwehrComboBox = FGUI.instance().makeFJComboBoxStoreBlankLine(
					Futi.getClassName(this) + ".Faustabwehr", "", new ActionListener() {

						// Last trimmed text this listener handled. It is kept per box, so pressing
						// Enter again on unchanged text skips the file check. Example: " a.dat "
						// trims to "a.dat"; the first Enter checks it, the second matches
						// LetzterEintrag and does nothing.
						private String LetzterEintrag = "";

						@Override
						public void actionPerformed(ActionEvent e) {

							String Eintrag = (String) getFaustabwehrComboBox().getSelectedItem();

							//
							// bei Enter in ComboBox Eintrag checken
							//
							if (null != Eintrag) {
								Eintrag = Eintrag.trim();
								// Here the change test comes before the blank test, so a blank
								// entry is added again only when the previous entry was not blank.
								// Example: after "a.dat", entering "  " trims to "", differs, and
								// adds the blank line; a second blank Enter equals "" and is
								// skipped.
								if (0 != Eintrag.compareTo(LetzterEintrag)) {
									if (0 == Eintrag.length()) {
										getFaustabwehrComboBox().addStringItem("", true);
									} else {
										String Ergebnis = "";
										// A non-empty result is taken as the accepted name and
										// added to the history as the selection; an empty result
										// clears the selection instead.
										Ergebnis = checkDateienFuerQuader(Eintrag, "Faustabwehr");
										if (Ergebnis.length() > 0) {
											getFaustabwehrComboBox().addStringItem(Ergebnis, true);
										} else {
											getFaustabwehrComboBox().setSelectedItem(null);
										}
									}
								}
								//
								// letzten Eintrag merken
								//
								LetzterEintrag = Eintrag;
							}
							// Runs whether or not the text changed. The field changes only while
							// the box reports an index of zero or more, so if a rejected entry
							// leaves no index, the field keeps its previous name.
							if (getFaustabwehrComboBox().getSelectedIndex() >= 0) {
								setFaustabwehr((String) getFaustabwehrComboBox().getSelectedItem());
							}
						}
					});
			// Seeds the field from the box's current item right after creation, so getFaustabwehr
			// can return a name before the user touches the box.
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
			// The panel holds an icon button using the same listener as the menu item, the combo
			// box, and a Reset button that clears only that box's history.
			FaustabwehrPanel = FGUI.makeJPanel(isPanelsMitBorder());
			FaustabwehrPanel
					.add(FGUI.makeJButton(getFaustabwehrIcon(), Texte.get("Faustabwehr"), getFaustabwehrAL()));
			FaustabwehrPanel.add(getFaustabwehrComboBox());
			FaustabwehrPanel.add(FGUI.makeJButton("Reset", new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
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
								// Here the blank test comes first, so blank text is added again on
								// every Enter. Only non-blank text that differs from the last
								// entry is passed to checkDateienFuerQuader.
								if (0 == Eintrag.length()) {
									getFaustComboBox().addStringItem("", true);
								} else if (0 != Eintrag.compareTo(LetzterEintrag)) {
									String Ergebnis = "";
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
							// Same rule as for Faustabwehr: the stored name follows the box only
							// while it reports a selected index.
							if (getFaustComboBox().getSelectedIndex() >= 0) {
								setFaust((String) getFaustComboBox().getSelectedItem());
							}
						}
					});
			// Gives getFaust a value from the box's current item as soon as the box exists.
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
			// The key is the runtime class name plus ".Fussabdruck", separate from the Faust and
			// Faustabwehr boxes.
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
									// Fussabdruck entries are checked with FDatei.checkDatei
									// instead of checkDateienFuerQuader. The same empty-result
									// rule then decides between adding the name and clearing the
									// selection.
									Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'R', "Footprint");
									if (Ergebnis.length() > 0) {
										getFussabdruckComboBox().addStringItem(Ergebnis, true);
									} else {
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
			// Seeds the Fussabdruck field from the current item, as the other two boxes do.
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
			// Same layout as the other two file panels: an icon button, the combo box, and a Reset
			// button for this box's history.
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

		// Returns the int field, which starts at 0.
		return FussAmBodenBeiMoving;
	}
}

/*
 * Lazily builds and caches the Swing parts of this applet that cover a separator setting, six
 * blur-factor sliders, the About menu item and the option to show the title and movement in the
 * drawing. Each getter creates its element only on the first call, stores it in a field, logs the
 * creation through traceGUICreation and then returns the cached instance. The separator combo box
 * checks each user entry, falls back to the text \t for unusable input and hands the result to
 * setTrennzeichen. All six sliders share one change listener and its label table, use the range 10
 * to 50 and start from a fixed default while their factor is still below 1.
 */
package de.dorrira.jfi.Taekwondo;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBoxStoreBlankLine;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

public class HyongPlayer extends JApplet {

	/**
	 * An empty string means the directory has not been worked out yet; getVerzeichnis fills it in
	 * on first use.
	 */
	private String Verzeichnis = "";

	/**
	 * The configured separator starts as a real tab character, the same value as the internal
	 * separator.
	 */
	private String Trennzeichen = "\t";

	private JMenuItem UeberMenuItem = null;

	private JToggleButton TitelundBewegungInZeichnungAnzeigenCheckBox = null;

	/**
	 * The factor fields start at 0, which the slider getters treat as unset, so they use their own
	 * defaults until a value of 1 or more is stored.
	 */
	private int Verwischungsfaktor1 = 0;
	private int Verwischungsfaktor2 = 0;
	private int Verwischungsfaktor5 = 0;
	private int Verwischungsfaktor4 = 0;

	private ImageIcon UeberIconKlein = null;

	private ImageIcon UeberIcon = null;

	/**
	 * Package-private so other classes can reach it; the title checkbox listener calls repaint on
	 * it, so it must be assigned before that option is toggled.
	 */
	ZeichnenBewegung zeichnen = null;

	private JToolBar ToolBar = null;

	private JCheckBoxMenuItem TitelundBewegungInZeichnungAnzeigenCheckBoxMenuItem = null;

	private VerzeichnisAL VerzeichnisAL = null;

	private FJComboBoxStoreBlankLine TrennzeichenComboBox = null;
	private JPanel TrennzeichenPanel = null;
	private JLabel TrennzeichenLabel = null;

	private JLabel Verwischungsfaktor1Label = null;
	private JPanel Verwischungsfaktor1Panel = null;
	private JSlider Verwischungsfaktor1Slider = null;
	/**
	 * One listener instance serves all six sliders, and its label table is put on each slider, so
	 * every slider shows the same labels.
	 */
	private VerwischungsfaktorSliderCL VerwischungsfaktorSliderCL = null;
	private JLabel Verwischungsfaktor2Label = null;
	private JPanel Verwischungsfaktor2Panel = null;
	private JSlider Verwischungsfaktor2Slider = null;
	private JLabel Verwischungsfaktor5Label = null;
	private JPanel Verwischungsfaktor3Panel = null;
	private JSlider Verwischungsfaktor3Slider = null;
	private JLabel Verwischungsfaktor4Label = null;
	private JPanel Verwischungsfaktor4Panel = null;
	private JSlider Verwischungsfaktor4Slider = null;

	/**
	 * Also 0 until set, which makes getVerwischungsfaktor3Slider start at its default of 10.
	 */
	private int Verwischungsfaktor3 = 0;

	private JLabel Verwischungsfaktor3Label = null;

	private JPanel Verwischungsfaktor5Panel = null;
	private JSlider Verwischungsfaktor5Slider = null;
	/**
	 * Also 0 until set, which makes getVerwischungsfaktor6Slider start at its default of 15.
	 */
	private int Verwischungsfaktor6 = 0;
	private JLabel Verwischungsfaktor6Label = null;
	private JPanel Verwischungsfaktor6Panel = null;
	private JSlider Verwischungsfaktor6Slider = null;

	JToggleButton getTitelundBewegungInZeichnungAnzeigenCheckBox() {
		if(TitelundBewegungInZeichnungAnzeigenCheckBox==null) {
			// The toolbar checkbox is a copy of the menu item, so calling this getter always
			// builds the menu item first if it does not exist yet.
			TitelundBewegungInZeichnungAnzeigenCheckBox=FGUI.makeJCheckBoxCopyFromAbstractButton(getTitelundBewegungInZeichnungAnzeigenCheckBoxMenuItem());
			traceGUICreation("GG GUI-Element TitelundBewegungInZeichnungAnzeigenCheckBox erzeugt");
		}
		return TitelundBewegungInZeichnungAnzeigenCheckBox;
	}

	JCheckBoxMenuItem getTitelundBewegungInZeichnungAnzeigenCheckBoxMenuItem() {
		if(TitelundBewegungInZeichnungAnzeigenCheckBoxMenuItem==null) {
			TitelundBewegungInZeichnungAnzeigenCheckBoxMenuItem=FGUI.makeJCheckBoxMenuItem(Texte.get("Titel_und_Bewegung_in_Zeichnung_anzeigen"),new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					if(existsTitelundBewegungInZeichnungAnzeigenCheckBox()) {
						// When the toolbar copy also exists, both buttons and the event go to
						// handleCombinedAbstractButtons, which decides the new state; the
						// title-size slider is then enabled only while the option is on.
						setTitelundBewegungInZeichnungAnzeigen(handleCombinedAbstractButtons(getTitelundBewegungInZeichnungAnzeigenCheckBoxMenuItem(),getTitelundBewegungInZeichnungAnzeigenCheckBox(),e));
						getGroesseTitelInZeichnungSlider().setEnabled(isTitelundBewegungInZeichnungAnzeigen());
					} else {
						// Without the toolbar copy, the menu item's own selection state is the new
						// value.
						setTitelundBewegungInZeichnungAnzeigen(getTitelundBewegungInZeichnungAnzeigenCheckBoxMenuItem().isSelected());
					}
					// The drawing is repainted in both branches so the change shows right away.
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
			// A fixed toolbar, so the user cannot drag it out of the window.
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
		// The internal separator is always a tab, whatever the user configured; only the false
		// case returns the configured value.
		return (intern ?  "\t" : Trennzeichen);
	}

	FJComboBoxStoreBlankLine getTrennzeichenComboBox() {
		if(TrennzeichenComboBox==null) {
			// The combo box is keyed by the runtime class name followed by ".Trennzeichen", for
			// example "HyongPlayer.Trennzeichen".
			TrennzeichenComboBox=FGUI.instance().makeFJComboBoxStoreBlankLine(Futi.getClassName(HyongPlayer.this)+".Trennzeichen", "",new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					String Eintrag=(String)getTrennzeichenComboBox().getSelectedItem();
					if(Eintrag!=null) {
						// Leading and trailing spaces are removed before the checks, so an entry
						// made only of spaces counts as empty.
						Eintrag=Eintrag.trim();
						if(Eintrag.length()==0) {
							// An empty entry is replaced by the two-character text \t.
							getTrennzeichenComboBox().addStringItem("\\t",true);
						} else if(Eintrag.charAt(0)=='\\') {
							// Any entry that starts with a backslash, for example \n, is also
							// replaced by \t, so \t is the only escape the box keeps.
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
							// A plain entry such as ";" is added and kept as it was typed.
							getTrennzeichenComboBox().addStringItem(Eintrag,true);
						}
						// The separator is taken from the item the box has selected after the add,
						// not from the typed text.
						setTrennzeichen((String)getTrennzeichenComboBox().getSelectedItem());
						// The display form of the new separator is added to the history without
						// the true flag that the add calls above use.
						getTrennzeichenComboBox().addStringItem(getTrennzeichenString(),false);
					}
				}}
			);
			// If the box already holds a current item when it is built, that item becomes the
			// separator without any user action.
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
					// Reset only clears the combo box history; the separator currently set stays
					// as it is.
					getTrennzeichenComboBox().resetHistory();
				}}
			));
			traceGUICreation("GG GUI-Element TrennzeichenPanel erzeugt");
		}
		return TrennzeichenPanel;
	}

	String getTrennzeichenString() {
		String trennzeichen = Trennzeichen;
		// compareTo returning 0 means the strings are equal. A real tab is turned into the two
		// characters \t so it can be shown in the combo box, while ";" is returned unchanged.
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
					// The info dialog joins four parts in order: the class name, a version line, a
					// developer line that ends with getGraduierung(), and the lines of
					// getUeberText. Its title is the localized Hilfe text, it is placed over the
					// content pane and it shows the large logo.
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
		// The resource name comes from the runtime class's simple name, giving
		// "HyongPlayer.ueber", or "HyongPlayer.ueber.e" when the texts are English.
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
			// The panel field is set before the slider getter runs, so the
			// getVerwischungsfaktor1Panel call inside the slider getter gets this same panel back
			// instead of building another one.
			Verwischungsfaktor1Panel = FGUI.makeJPanel(isPanelsMitBorder());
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
			// makeJSlider gets the name, the range 10 to 50, the start value, a localized title,
			// the shared listener, the value label and the panel, so the slider is built together
			// with its label and panel.
			Verwischungsfaktor1Slider=FGUI.makeJSlider("Verwischungsfaktor1"
					,10,50
					,value
					,Texte.get("verwischen_voriger_Schritt")
					,getVerwischungsfaktorSliderCL()
					,getVerwischungsfaktor1Label()
					,getVerwischungsfaktor1Panel(),isPanelsMitBorder());
			// The label table is taken from the shared listener after the slider exists; sliders 2
			// to 6 repeat this step the same way.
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
				// The default when unset is 22; with a stored factor of 35, the slider starts at
				// 35.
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
				// The default of 10 is the lowest value the slider allows.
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
				// When unset, the factor for non-active attackers' steps starts at 30.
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
				// When unset, the factor for the active attackers' hands starts at 11.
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
				// When unset, the factor for non-active attackers' hands starts at 15, the same as
				// factor 1.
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
			// Built from system properties only when empty, for example "/home/u/HyongPlayer/" on
			// a system that uses "/" as file separator, always ending with a separator so file
			// names can be added directly.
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
}

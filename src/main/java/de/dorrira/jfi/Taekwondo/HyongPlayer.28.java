/*
 * Builds, on first request, the Swing controls for a player of movement drawings: menu items,
 * checkbox twins of those menu items, history-backed file combo boxes and a slider for the image
 * height. Each getter creates its component once, logs it through traceGUICreation, caches it in a
 * field and returns the same instance on later calls. Checkboxes are copied from their menu items,
 * and each menu-item listener routes through handleCombinedAbstractButtons only once the checkbox
 * twin exists, so both stay in step. Listeners write the chosen value through a setter and then
 * trigger the follow-up work: a reload, a table rebuild, a repaint or a language change. The
 * static ValueHolder supplies the main frame that the slider resizes in full-screen mode.
 */
package de.dorrira.jfi.Taekwondo;

import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBoxStoreBlankLine;
import de.dorrira.jfi.Uti.Futi;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class HyongPlayer extends JApplet {

    /**
     * Process-wide static state; of its fields, only _MainFrame is read here, by the slider
     * listener, which needs it to be set whenever isVollbild() is true.
     */
    static class ValueHolder {

	static JFrame _MainFrame = null;
	static boolean _Applet = true;
	static HashMap<String, String> _GespeicherteWerte;
	static HashMap<String, String> _Positionen;
	public static HashMap<String, String> _Bewegungen;
    }


    /**
     * Image height in pixels, 300 until the slider changes it; the slider itself starts at this
     * value and cannot go below 150.
     */
    private int					  HoeheBilderFuerBildschirmshow	       = 300;

    private int					  HoeheZeichnenGeteilt		       = 0;
    private JMenuItem				  HilfeMenuItem			       = null;
    /**
     * Starts empty and is replaced through setKopf when the Kopf combo box selects an item or
     * restores a stored one.
     */
    private String				  Kopf				       = "";

    private JPanel				  HoeheBilderFuerBildschirmshowPanel   = null;
    ZeichnenBewegung				  zeichnen			       = null;
    private ImageIcon				  HtmlDokumentIcon		       = null;
    private JToggleButton			  HuefteNichtAnzeigenCheckBox	       = null;
    private JSlider				  HoeheBilderFuerBildschirmshowSlider  = null;
    private JLabel				  HoeheBilderFuerBildschirmshowLabel   = null;
    private JToggleButton			  InfoBeiPlaylisteWechselNichtAnzeigenCheckBox = null;
    private JCheckBoxMenuItem			  InfoBeiPlaylisteWechselNichtAnzeigenCheckBoxMenuItem = null;

    private JToggleButton			  KonterNichtAnzeigenCheckBox	       = null;
    private JCheckBoxMenuItem			  KonterNichtAnzeigenCheckBoxMenuItem  = null;
    private JToggleButton			  KopfNichtAnzeigenCheckBox	       = null;
    private JMenuItem				  HuefteNichtAnzeigenMenuItem	       = null;
    private JToggleButton			  KennzeichnungUrsprungCheckBox	       = null;
    private KopfAL				  KopfAL			       = null;
    private FJComboBoxStoreBlankLine	  KopfComboBox			       = null;
    private ImageIcon				  KopfIcon			       = null;
    private JMenuItem				  KopfMenuItem			       = null;
    private HtmlIncludeAL			  HtmlIncludeAL			       = null;
    private JCheckBoxMenuItem KennzeichnungUrsprungCheckBoxMenuItem = null;

    private  JLabel HoeheBilderFuerBildschirmshowScopeLabel;

    private JMenuItem HtmlIncludeMenuItem;

    /**
     * Stays null until the HtmlInclude combo box either selects an entry or restores a stored
     * current item.
     */
    private String HtmlInclude;

    private FJComboBoxStoreBlankLine HtmlIncludeComboBox;

    private ImageIcon HtmlIncludeIcon;

    private JPanel HtmlIncludePanel;


    /**
     * The item gets the mnemonic 'H' and the help icon, and it shares the help listener from
     * getHilfeAL().
     */
    private JMenuItem getHilfeMenuItem() {
	if (HilfeMenuItem == null) {
	    HilfeMenuItem = FGUI.makeJMenuItem(Texte.get("Hilfe"), getHilfeIcon(), 'H', getHilfeAL());
	    traceGUICreation("GG GUI-Element HilfeMenuItem erzeugt");
	}
	return HilfeMenuItem;
    }

    /**
     * The resource name is the simple class name plus ".bes", with ".e" appended in English mode;
     * for this class that gives "HyongPlayer.bes" or "HyongPlayer.bes.e".
     */
    String[] getHilfeText() {
	return Futi.readResource(getClass().getSimpleName() + ".bes" + (Texte.isEnglish() ? ".e" : ""));
    }

    int getHoeheBilderFuerBildschirmshow() {
	return HoeheBilderFuerBildschirmshow;
    }

    JLabel getHoeheBilderFuerBildschirmshowLabel() {
	if (HoeheBilderFuerBildschirmshowLabel == null) {
	    HoeheBilderFuerBildschirmshowLabel = new JLabel();
	    traceGUICreation("GG GUI-Element HoeheBilderFuerBildschirmshowLabel erzeugt");
	}

	return HoeheBilderFuerBildschirmshowLabel;
    }

    /**
     * The field is assigned before the slider getter runs, because slider creation calls this
     * getter again and would otherwise start building a second panel; the scope label is added
     * after the slider has been created.
     */
    private JPanel getHoeheBilderFuerBildschirmshowPanel() {
	if (HoeheBilderFuerBildschirmshowPanel == null) {
	    HoeheBilderFuerBildschirmshowPanel = FGUI.makeJPanel(isPanelsMitBorder());
	    getHoeheBilderFuerBildschirmshowSlider();
	    HoeheBilderFuerBildschirmshowPanel.add(getHoeheBilderFuerBildschirmshowScopeLabel());
	    traceGUICreation("GG GUI-Element HoeheBilderFuerBildschirmshowPanel erzeugt");

	}
	return HoeheBilderFuerBildschirmshowPanel;
    }


    JLabel getHoeheBilderFuerBildschirmshowScopeLabel() {
	if (HoeheBilderFuerBildschirmshowScopeLabel == null) {
	    HoeheBilderFuerBildschirmshowScopeLabel = new JLabel(getHoeheBilderFuerBildschirmshowScopeLabelText());
	    traceGUICreation("GG GUI-Element HoeheBilderFuerBildschirmshowScopeLabel erzeugt");
	}

	return HoeheBilderFuerBildschirmshowScopeLabel;
    }

    /**
     * The label follows the mode: in full-screen mode the slider sets the window height, otherwise
     * it sets the height of the drawing area.
     */
    String getHoeheBilderFuerBildschirmshowScopeLabelText() {
	return Texte.get(isVollbild() ? "Hoehe_Fenster" : "Hoehe_Zeichnenbereich");
    }



    /**
     * The range runs from 150 to one and a half times the screen height, using integer arithmetic;
     * a screen height of 1080 gives 1080 * 3 / 2 = 1620. The label, scope label and panel are
     * passed in so FGUI can lay them out together with the slider.
     */
    JSlider getHoeheBilderFuerBildschirmshowSlider() {
	if (HoeheBilderFuerBildschirmshowSlider == null) {
	    HoeheBilderFuerBildschirmshowSlider = FGUI.makeJSlider(150, FGUI.getBildschirmHoehe(true) * 3 / 2, getHoeheBilderFuerBildschirmshow(), Texte.get("Bilder_fuer_Bildschirmshow"),
		    new ChangeListener() {

			@Override
			public void stateChanged(ChangeEvent e) {
			    // Order matters: the new value is stored first, because the label text, the resize
			    // and the button text all read it back through the getter.
			    setHoeheBilderFuerBildschirmshow(getHoeheBilderFuerBildschirmshowSlider().getValue());
			    getHoeheBilderFuerBildschirmshowLabel().setText(" [" + getHoeheBilderFuerBildschirmshow() + "]");

			    // Full-screen mode resizes the main frame to the new height and keeps its width;
			    // otherwise the split pane divider moves to that height. zeichnen must already
			    // exist before the slider is moved.
			    if (isVollbild()) {
				ValueHolder._MainFrame.setSize(ValueHolder._MainFrame.getWidth(), getHoeheBilderFuerBildschirmshow());
			    }
			    else {
				getSplitpane().setDividerLocation(getHoeheBilderFuerBildschirmshow());
			    }
			    updateBilderFuerBildschirmshowButtonText();
			    zeichnen.repaint();
			}
		    }, getHoeheBilderFuerBildschirmshowLabel(), getHoeheBilderFuerBildschirmshowScopeLabel(), getHoeheBilderFuerBildschirmshowPanel(), isPanelsMitBorder());
	    traceGUICreation("GG GUI-Element HoeheBilderFuerBildschirmshowSlider erzeugt");
	}

	return HoeheBilderFuerBildschirmshowSlider;
    }

    private int getHoeheZeichnenGeteilt() {
	return HoeheZeichnenGeteilt;
    }

    private ImageIcon getHtmlDokumentIcon() {
	if (HtmlDokumentIcon == null) {
	    HtmlDokumentIcon = FGUI.makeImageIcon("HtmlDokument.gif");
	    traceGUICreation("GG GUI-Element HtmlDokumentIcon erzeugt");
	}
	return HtmlDokumentIcon;
    }

    String getHtmlInclude() {
	return HtmlInclude;
    }

    /**
     * One listener instance is shared by the menu item and the button in the HtmlInclude panel.
     */
    private HtmlIncludeAL getHtmlIncludeAL() {
	if (HtmlIncludeAL == null) {
	    HtmlIncludeAL = new HtmlIncludeAL();
	    traceGUICreation("GG GUI-Element HtmlIncludeAL erzeugt");
	}
	return HtmlIncludeAL;
    }

    /**
     * The stored history is keyed by the class name plus ".HtmlInclude". After creation, a stored
     * current item is pushed into HtmlInclude so the value is available before any user action.
     */
    FJComboBoxStoreBlankLine getHtmlIncludeComboBox() {
	if (HtmlIncludeComboBox == null) {
	    HtmlIncludeComboBox = FGUI.instance().makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".HtmlInclude", "", new ActionListener() {

		// Belongs to this listener instance, so the last seen entry is remembered across events
		// for this combo box only.
		private String LetzterEintrag = "";

		@Override
		public void actionPerformed(ActionEvent e) {
		    String Eintrag = (String) getHtmlIncludeComboBox().getSelectedItem();
		    if (Eintrag != null) {
			Eintrag = Eintrag.trim();
			// The file check runs only when the trimmed entry differs from the previous one, so
			// repeated events for the same text skip it; an empty entry stores a blank line
			// instead of checking a file.
			if (Eintrag.compareTo(LetzterEintrag) != 0) {
			    if (Eintrag.length() == 0) {
				getHtmlIncludeComboBox().addStringItem("", true);
			    }
			    else {
				String Ergebnis = "";
				// A non-empty result from checkDatei is added to the box; an empty result clears
				// the selection, which leaves the selected index at -1.
				Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'R', "HtmlInclude");
				if (Ergebnis.length() > 0) {
				    getHtmlIncludeComboBox().addStringItem(Ergebnis, true);
				}
				else {
				    getHtmlIncludeComboBox().setSelectedItem(null);
				}
			    }
			}
			// The entry is recorded even when its check failed, so the same text entered again is
			// not checked a second time.
			LetzterEintrag = Eintrag;
		    }


		    // With no selection (index -1), HtmlInclude keeps its previous value.
		    if (getHtmlIncludeComboBox().getSelectedIndex() >= 0) {
			setHtmlInclude((String) getHtmlIncludeComboBox().getSelectedItem());
		    }
		}
	    });
	    if (HtmlIncludeComboBox.getCurrentItem() != null) {
		setHtmlInclude(HtmlIncludeComboBox.getCurrentItem());
	    }
	    traceGUICreation("GG GUI-Element HtmlIncludeComboBox erzeugt");
	}
	return HtmlIncludeComboBox;
    }

    private ImageIcon getHtmlIncludeIcon() {
	if (HtmlIncludeIcon == null) {
	    HtmlIncludeIcon = FGUI.makeImageIcon("HtmlIncludeIcon.gif");
	    traceGUICreation("GG GUI-Element HtmlIncludeIcon erzeugt");
	}
	return HtmlIncludeIcon;
    }

    private JMenuItem getHtmlIncludeMenuItem() {
	if (HtmlIncludeMenuItem == null) {
	    HtmlIncludeMenuItem = FGUI.makeJMenuItem(Texte.get("HtmlInclude"), getHtmlIncludeIcon(), getHtmlIncludeAL());
	    traceGUICreation("GG GUI-Element HtmlIncludeMenuItem erzeugt");
	}
	return HtmlIncludeMenuItem;
    }

    private JPanel getHtmlIncludePanel() {
	if (HtmlIncludePanel == null) {
	    HtmlIncludePanel = FGUI.makeJPanel(isPanelsMitBorder());
	    HtmlIncludePanel.add(FGUI.makeJButton(getHtmlIncludeIcon(), Texte.get("HtmlInclude"), getHtmlIncludeAL()));
	    HtmlIncludePanel.add(getHtmlIncludeComboBox());
	    // Reset only clears the stored history of the combo box; the current HtmlInclude value is
	    // left as it is.
	    HtmlIncludePanel.add(FGUI.makeJButton("Reset", new ActionListener() {

	    @Override
		public void actionPerformed(ActionEvent e) {
		getHtmlIncludeComboBox().resetHistory();
	    }
	    }));

	    traceGUICreation("GG GUI-Element HtmlIncludePanel erzeugt");
	}
	return HtmlIncludePanel;
    }

    /**
     * Copied from the menu item, so it starts with the menu item's text and state.
     */
    JToggleButton getHuefteNichtAnzeigenCheckBox() {
	if (HuefteNichtAnzeigenCheckBox == null) {
	    HuefteNichtAnzeigenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getHuefteNichtAnzeigenMenuItem());
	    traceGUICreation("GG GUI-Element HuefteNichtAnzeigenCheckBox erzeugt");
	}
	return HuefteNichtAnzeigenCheckBox;
    }

    JMenuItem getHuefteNichtAnzeigenMenuItem() {
	if (HuefteNichtAnzeigenMenuItem == null) {
	    // The menu item carries two icons, one for showing the hip position and one for hiding it,
	    // and starts from isHuefteNichtAnzeigen().
	    HuefteNichtAnzeigenMenuItem = FGUI.makeJMenuItem(Texte.get("Hueftstellung_nicht_anzeigen"), FGUI.makeImageIcon("HuefteIcon.gif"), FGUI.makeImageIcon("HuefteNichtAnzeigenIcon.gif"),
		    new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
			    // Once the checkbox exists, handleCombinedAbstractButtons works out the new state
			    // from the two buttons and the event. Without it the flag is toggled and the icon
			    // swapped by hand. Both paths then call reloadSteuerdatei.
			    if (existsHuefteNichtAnzeigenCheckBox()) {
				setHuefteNichtAnzeigen(handleCombinedAbstractButtons(getHuefteNichtAnzeigenMenuItem(), getHuefteNichtAnzeigenCheckBox(), e));
			    }
			    else {
				setHuefteNichtAnzeigen(!isHuefteNichtAnzeigen());
				FGUI.changeIcon(getHuefteNichtAnzeigenMenuItem(), isHuefteNichtAnzeigen());
			    }

			    reloadSteuerdatei();
			}
		    }, isHuefteNichtAnzeigen());
	    traceGUICreation("GG GUI-Element HuefteNichtAnzeigenMenuItem erzeugt");
	}
	return HuefteNichtAnzeigenMenuItem;
    }

    JToggleButton getInfoBeiPlaylisteWechselNichtAnzeigenCheckBox() {
	if (InfoBeiPlaylisteWechselNichtAnzeigenCheckBox == null) {
	    InfoBeiPlaylisteWechselNichtAnzeigenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getInfoBeiPlaylisteWechselNichtAnzeigenCheckBoxMenuItem());
	    traceGUICreation("GG GUI-Element InfoBeiPlaylisteWechselNichtAnzeigenCheckBox erzeugt");
	}
	return InfoBeiPlaylisteWechselNichtAnzeigenCheckBox;
    }

    /**
     * The initial check state comes from isInfoBeiPlaylisteWechselNichtAnzeigen().
     */
    JCheckBoxMenuItem getInfoBeiPlaylisteWechselNichtAnzeigenCheckBoxMenuItem() {
	if (InfoBeiPlaylisteWechselNichtAnzeigenCheckBoxMenuItem == null) {
	    InfoBeiPlaylisteWechselNichtAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(Texte.get("Info_bei_Wechsel_Playlisteintraegen_nicht_verwenden"),
		    new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
			    if (existsInfoBeiPlaylisteWechselNichtAnzeigenCheckBox()) {
				setInfoBeiPlaylisteWechselNichtAnzeigen(handleCombinedAbstractButtons(getInfoBeiPlaylisteWechselNichtAnzeigenCheckBoxMenuItem(), getInfoBeiPlaylisteWechselNichtAnzeigenCheckBox(), e));
			    }
			    else {
				setInfoBeiPlaylisteWechselNichtAnzeigen(getInfoBeiPlaylisteWechselNichtAnzeigenCheckBoxMenuItem().isSelected());
			    }
			    // The current playlist entry is applied again only if the playlist combo box
			    // exists and has a current item; fuellenPlayliste runs in every case.
			    if (existsPlaylisteComboBox() &&(getPlaylisteComboBox().getCurrentItem() != null)) {
				setPlayliste(getPlaylisteComboBox().getCurrentItem());
			    }
			    fuellenPlayliste();
			}
		    }, isInfoBeiPlaylisteWechselNichtAnzeigen());
	    traceGUICreation("GG GUI-Element InfoBeiPlaylisteWechselNichtAnzeigenCheckBoxMenuItem erzeugt");
	}
	return InfoBeiPlaylisteWechselNichtAnzeigenCheckBoxMenuItem;
    }

    JToggleButton getKennzeichnungUrsprungCheckBox() {
	if (KennzeichnungUrsprungCheckBox == null) {
	    KennzeichnungUrsprungCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getKennzeichnungUrsprungCheckBoxMenuItem());
	    traceGUICreation("GG GUI-Element KennzeichnungUrsprungCheckBox erzeugt");
	}
	return KennzeichnungUrsprungCheckBox;
    }


    /**
     * The initial check state comes from isKennzeichnungUrsprung().
     */
    JCheckBoxMenuItem getKennzeichnungUrsprungCheckBoxMenuItem() {
	if (KennzeichnungUrsprungCheckBoxMenuItem == null) {
	    KennzeichnungUrsprungCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(Texte.get("Texte_kennzeichnen_falls_nicht_in_Sprache_vorhanden"), new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent e) {
		    // Only the path without a checkbox repaints directly; both paths then call
		    // changeSprache.
		    if (existsKennzeichnungUrsprungCheckBox()) {
			setKennzeichnungUrsprung(handleCombinedAbstractButtons(getKennzeichnungUrsprungCheckBoxMenuItem(), getKennzeichnungUrsprungCheckBox(), e));
		    }
		    else {
			setKennzeichnungUrsprung(getKennzeichnungUrsprungCheckBoxMenuItem().isSelected());
			zeichnen.repaint();
		    }
		    changeSprache();
		}
	    }, isKennzeichnungUrsprung());
	    traceGUICreation("GG GUI-Element KennzeichnungUrsprungCheckBoxMenuItem erzeugt");
	}
	return KennzeichnungUrsprungCheckBoxMenuItem;
    }

    JToggleButton getKonterNichtAnzeigenCheckBox() {
	if (KonterNichtAnzeigenCheckBox == null) {
	    KonterNichtAnzeigenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getKonterNichtAnzeigenCheckBoxMenuItem());
	    traceGUICreation("GG GUI-Element KonterNichtAnzeigenCheckBox erzeugt");
	}
	return KonterNichtAnzeigenCheckBox;
    }

    /**
     * The initial check state comes from isKonterNichtAnzeigen().
     */
    JCheckBoxMenuItem getKonterNichtAnzeigenCheckBoxMenuItem() {
	if (KonterNichtAnzeigenCheckBoxMenuItem == null) {
	    KonterNichtAnzeigenCheckBoxMenuItem = FGUI.makeJCheckBoxMenuItem(Texte.get("Konter_nicht_anzeigen"), new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent e) {
		    if (existsKonterNichtAnzeigenCheckBox()) {
			setKonterNichtAnzeigen(handleCombinedAbstractButtons(getKonterNichtAnzeigenCheckBoxMenuItem(), getKonterNichtAnzeigenCheckBox(), e));
		    }
		    else {
			setKonterNichtAnzeigen(getKonterNichtAnzeigenCheckBoxMenuItem().isSelected());
		    }
		    // The steps table is rebuilt before the repaint, so the drawing reflects the new
		    // counter setting.
		    prepareSchritteTable();
		    zeichnen.repaint();
		}
	    }, isKonterNichtAnzeigen());
	    traceGUICreation("GG GUI-Element KonterNichtAnzeigenCheckBoxMenuItem erzeugt");
	}
	return KonterNichtAnzeigenCheckBoxMenuItem;
    }

    private String getKopf() {
	return Kopf;
    }

    private KopfAL getKopfAL() {
	if (KopfAL == null) {
	    KopfAL = new KopfAL();
	    traceGUICreation("GG GUI-Element KopfAL erzeugt");
	}
	return KopfAL;
    }

    /**
     * The history is keyed by the class name plus ".Kopf", and a stored current item is applied
     * through setKopf right after creation.
     */
    FJComboBoxStoreBlankLine getKopfComboBox() {
	if (KopfComboBox == null) {
	    KopfComboBox = FGUI.instance().makeFJComboBoxStoreBlankLine(Futi.getClassName(this) + ".Kopf", "", new ActionListener() {

		private String LetzterEintrag = "";

		@Override
		public void actionPerformed(ActionEvent e) {
		    String Eintrag = (String) getKopfComboBox().getSelectedItem();
		    if (Eintrag != null) {
			Eintrag = Eintrag.trim();
			// Unlike the HtmlInclude box, the empty case is tested before the change test, so a
			// blank entry is stored again on every event, even when it has not changed.
			if (Eintrag.length() == 0) {
			    getKopfComboBox().addStringItem("", true);
			}
			else {
			    if (Eintrag.compareTo(LetzterEintrag) != 0) {
				String Ergebnis = "";
				// A non-empty result from checkDatei is added and selected; an empty result clears
				// the selection, so Kopf keeps its previous value.
				Ergebnis = FDatei.checkDatei(Eintrag, 'D', 'R', "Kopf");
				if (Ergebnis.length() > 0) {
				    getKopfComboBox().addStringItem(Ergebnis, true);
				}
				else {
				    getKopfComboBox().setSelectedItem(null);
				}
			    }
			}
			LetzterEintrag = Eintrag;
		    }
		    if (getKopfComboBox().getSelectedIndex() >= 0) {
			setKopf((String) getKopfComboBox().getSelectedItem());
		    }
		}
	    });
	    if (KopfComboBox.getCurrentItem() != null) {
		setKopf(KopfComboBox.getCurrentItem());
	    }
	    traceGUICreation("GG GUI-Element KopfComboBox erzeugt");
	}
	return KopfComboBox;
    }

    private ImageIcon getKopfIcon() {
	if (KopfIcon == null) {
	    KopfIcon = FGUI.makeImageIcon("KopfIcon.gif");
	    traceGUICreation("GG GUI-Element KopfIcon erzeugt");
	}
	return KopfIcon;
    }

    private JMenuItem getKopfMenuItem() {
	if (KopfMenuItem == null) {
	    KopfMenuItem = FGUI.makeJMenuItem(Texte.get("Kopf"), getKopfIcon(), getKopfAL());
	    traceGUICreation("GG GUI-Element KopfMenuItem erzeugt");
	}
	return KopfMenuItem;
    }

    /**
     * Copied from getKopfNichtAnzeigenMenuItem(), so it starts with that item's text and state.
     */
    JToggleButton getKopfNichtAnzeigenCheckBox() {
	if (KopfNichtAnzeigenCheckBox == null) {
	    KopfNichtAnzeigenCheckBox = FGUI.makeJCheckBoxCopyFromAbstractButton(getKopfNichtAnzeigenMenuItem());
	    traceGUICreation("GG GUI-Element KopfNichtAnzeigenCheckBox erzeugt");
	}
	return KopfNichtAnzeigenCheckBox;
    }

}

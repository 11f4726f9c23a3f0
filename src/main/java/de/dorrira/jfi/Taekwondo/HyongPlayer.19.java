/*
 * Holds the Swing controls of an applet (sliders, toggle buttons, plain and check-box menu items,
 * buttons, a label and combo boxes of the FJComboBox family) and answers, per field, whether that
 * reference is currently set. Each exists method compares one field with null and returns true
 * only when the field holds an object, so code can test a control before touching it. Checks
 * without the private modifier can be called from other classes in the package, while private ones
 * serve only this class. The methods only read the fields and assign none of them, so a result
 * changes only when the tested field is assigned.
 */
package de.dorrira.jfi.Taekwondo;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FJComboBoxStoreBlankLine;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JSlider;
import javax.swing.JToggleButton;

/**
 * Extending JApplet makes each instance a Swing applet container, and the fields below are
 * references to its controls; each stays null, and its exists method returns false, until
 * something assigns it.
 */
public class HyongPlayer extends JApplet {
	/**
	 * The explicit null initializers only restate the default of an instance reference field;
	 * fields declared later without an initializer, such as GroesseTitelInZeichnungSlider, also
	 * start as null.
	 */
	private JSlider BewegungAuswahlVonSlider = null;
	private JToggleButton BewegungenAusgewaehltCheckBox = null;
	/**
	 * EndeMenuItem and EndeButton are separate fields with separate checks, so either one can be
	 * set while the other is still null.
	 */
	private JMenuItem EndeMenuItem = null;
	private JMenuItem CopyOutputMenuItem = null;
	private JMenuItem CopySteuerdateiMenuItem = null;
	private JMenuItem ErzeugenHTMLBeschreibungMenuItem = null;
	private JMenuItem ErzeugenHTMLBeschreibungMitDetailsMenuItem = null;
	/**
	 * This JButton is tested by existsErzeugenBilderFuerBildschirmshowMenuItem, whose name ends in
	 * MenuItem although the field it reads is this button.
	 */
	private JButton ErzeugenBilderFuerBildschirmshowButton = null;
	private JMenuItem CopyBeschreibungMenuItem = null;
	private JMenuItem CopyBildMenuItem = null;
	private JMenuItem ErzeugenHTMLBeschreibungFuerPlaylisteMitDetailsMenuItem = null;
	private JMenuItem ErzeugenHTMLBeschreibungFuerPlaylisteMenuItem = null;
	private JMenuItem ClearOutputMenuItem = null;
	private JToggleButton MakkiNichtAnzeigenCheckBox = null;
	private JToggleButton PlaylisteBeiVollbildInToolbarCheckBox = null;
	/**
	 * Declared as a plain JMenuItem, not a JCheckBoxMenuItem, and its null test is
	 * existsNichtAlsFilmAbspielenCheckBoxMenuItem.
	 */
	private JMenuItem NichtAlsFilmAbspielenMenuItem = null;
	/**
	 * Unlike the neighbouring entry above, this one is a JCheckBoxMenuItem and so carries its own
	 * selected state.
	 */
	private JCheckBoxMenuItem PlaylisteBeiStartAutomatischAbspielenCheckBoxMenuItem = null;
	private JButton EndeButton = null;
	private JButton LangsamerButton2 = null;
	/**
	 * Combo boxes here have two types, FJComboBoxStoreBlankLine and FJComboBox; the exists checks
	 * treat both the same and look only at null, not at the box's items.
	 */
	private FJComboBoxStoreBlankLine DateiComboBox = null;
	private FJComboBox EingebauteSchritteComboBox = null;
	private FJComboBox EingebauteSchritteToolBarComboBox = null;
	/**
	 * Read by existsKopfNichtAnzeigenCheckBoxMenuItem, so a caller looking for a method named
	 * after this field must use that name.
	 */
	private JMenuItem KopfNichtAnzeigenMenuItem = null;
	private JToggleButton HuefteNichtAnzeigenCheckBox = null;
	private JCheckBoxMenuItem PlaylisteBeiVollbildInToolbarCheckBoxMenuItem = null;
	/**
	 * Its null test is existsEingebauteSchritteLastUsedMerkenCheckBoxMenuItem, although the field
	 * is typed JMenuItem.
	 */
	private JMenuItem EingebauteSchritteLastUsedMerkenMenuItem = null;
	private JToggleButton NichtAlsFilmAbspielenCheckBox = null;
	private JToggleButton PlaylisteBeiStartAutomatischAbspielenCheckBox = null;
	private JToggleButton EingebauteSchritteLastUsedMerkenCheckBox = null;
	/**
	 * Separate from ErzeugenBilderFuerBildschirmshowButton above, and checked by its own
	 * package-visible existsBilderFuerBildschirmshowButton.
	 */
	private JButton BilderFuerBildschirmshowButton = null;
	private JMenuItem DateiMenuItem = null;
	private JToggleButton InfoBeiPlaylisteWechselNichtAnzeigenCheckBox = null;
	private JCheckBoxMenuItem InfoBeiPlaylisteWechselNichtAnzeigenCheckBoxMenuItem = null;
	private JToggleButton DauerNichtVerwendenCheckBox = null;
	private JCheckBoxMenuItem DauerNichtVerwendenCheckBoxMenuItem = null;
	private JToggleButton DauerNichtAnzeigenCheckBox = null;
	private JToggleButton DauerLinksZeigenCheckBox = null;
	private JCheckBoxMenuItem DauerLinksZeigenCheckBoxMenuItem = null;
	private JToggleButton EndlosAbspielenCheckBox = null;
	/**
	 * Tested by existsEndlosAbspielenCheckBoxMenuItem; the toggle button above it has its own
	 * check, so the two can differ.
	 */
	private JMenuItem EndlosAbspielenMenuItem = null;
	private JToggleButton KonterNichtAnzeigenCheckBox = null;
	private JToggleButton KopfNichtAnzeigenCheckBox = null;
	private JToggleButton KennzeichnungUrsprungCheckBox = null;
	private JToggleButton HaendeNichtAnzeigenCheckBox = null;
	private JToggleButton GewichtCheckBox = null;
	/**
	 * From here to FaustabwehrMenuItem each FJComboBoxStoreBlankLine is followed by a JMenuItem
	 * with the same stem, and every member of such a pair has its own private exists method.
	 */
	private FJComboBoxStoreBlankLine FussabdruckComboBox = null;
	private JMenuItem FussabdruckMenuItem = null;
	private FJComboBoxStoreBlankLine FussballenComboBox = null;
	private JMenuItem FussballenMenuItem = null;
	private FJComboBoxStoreBlankLine FussInDerLuftComboBox = null;
	private JMenuItem FussInDerLuftMenuItem = null;
	private FJComboBoxStoreBlankLine KopfComboBox = null;
	private JMenuItem KopfMenuItem = null;
	private FJComboBoxStoreBlankLine FaustComboBox = null;
	private JMenuItem FaustMenuItem = null;
	private FJComboBoxStoreBlankLine HandComboBox = null;
	private JMenuItem HandMenuItem = null;
	private FJComboBoxStoreBlankLine FaustabwehrComboBox = null;
	private JMenuItem FaustabwehrMenuItem = null;
	/**
	 * Typed FJComboBox rather than FJComboBoxStoreBlankLine; existsBildTypComboBox still only
	 * tests it against null.
	 */
	private FJComboBox BildTypComboBox = null;
	private JSlider BilderProSekundeSlider = null;
	private JCheckBoxMenuItem KennzeichnungUrsprungCheckBoxMenuItem = null;
	/**
	 * No initializer here, yet as an instance field it starts as null, the same as the fields set
	 * to null explicitly.
	 */
	private JSlider GroesseTitelInZeichnungSlider;
	private JLabel HoeheBilderFuerBildschirmshowScopeLabel;
	private FJComboBoxStoreBlankLine NameBilderFuerBildschirmshowComboBox;
	private JSlider BewegungAuswahlBisSlider;
	/**
	 * This field has package access, unlike its neighbours, so other classes in
	 * de.dorrira.jfi.Taekwondo can assign or read it directly. A direct assignment changes what
	 * existsBewegungenAusgewaehltMenuItem returns.
	 */
	JMenuItem BewegungenAusgewaehltMenuItem;
	/**
	 * Private again, unlike BewegungenAusgewaehltMenuItem above, so only this class can assign it.
	 */
	private JMenuItem HtmlIncludeMenuItem;

	/**
	 * Returns the same value as the bare expression BewegungAuswahlBisSlider != null: false while
	 * the field is unassigned, true once any slider is stored. Every exists method below follows
	 * this pattern for its own field.
	 */
	private boolean existsBewegungAuswahlBisSlider() { if (BewegungAuswahlBisSlider != null) return true; else return false; }

	private boolean existsBewegungAuswahlVonSlider() { if (BewegungAuswahlVonSlider != null) return true; else return false; }

	/**
	 * Without private, other classes in the package can call this check before using the toggle
	 * button; the Von and Bis slider checks above are callable only here.
	 */
	boolean existsBewegungenAusgewaehltCheckBox() { if (BewegungenAusgewaehltCheckBox != null) return true; else return false; }

	/**
	 * Reads the package-access field, so an assignment made directly by another class in the
	 * package shows up here on the next call, with no setter involved.
	 */
	private boolean existsBewegungenAusgewaehltMenuItem() { if (BewegungenAusgewaehltMenuItem != null) return true; else return false; }

	boolean existsBilderFuerBildschirmshowButton() { if (BilderFuerBildschirmshowButton != null) return true; else return false; }

	private boolean existsBilderProSekundeSlider() { if (BilderProSekundeSlider != null) return true; else return false; }

	private boolean existsBildTypComboBox() { if (BildTypComboBox != null) return true; else return false; }

	private boolean existsClearOutputMenuItem() { if (ClearOutputMenuItem != null) return true; else return false; }

	private boolean existsCopyBeschreibungMenuItem() { if (CopyBeschreibungMenuItem != null) return true; else return false; }

	boolean existsCopyBildMenuItem() { if (CopyBildMenuItem != null) return true; else return false; }

	private boolean existsCopyOutputMenuItem() { if (CopyOutputMenuItem != null) return true; else return false; }

	private boolean existsCopySteuerdateiMenuItem() { if (CopySteuerdateiMenuItem != null) return true; else return false; }

	/**
	 * Being private, this check serves only this class even though the combo box is typed
	 * FJComboBoxStoreBlankLine.
	 */
	private boolean existsDateiComboBox() { if (DateiComboBox != null) return true; else return false; }

	private boolean existsDateiMenuItem() { if (DateiMenuItem != null) return true; else return false; }

	boolean existsDauerLinksZeigenCheckBox() { if (DauerLinksZeigenCheckBox != null) return true; else return false; }

	private boolean existsDauerLinksZeigenCheckBoxMenuItem() { if (DauerLinksZeigenCheckBoxMenuItem != null) return true; else return false; }

	boolean existsDauerNichtAnzeigenCheckBox() { if (DauerNichtAnzeigenCheckBox != null) return true; else return false; }

	boolean existsDauerNichtVerwendenCheckBox() { if (DauerNichtVerwendenCheckBox != null) return true; else return false; }

	private boolean existsDauerNichtVerwendenCheckBoxMenuItem() { if (DauerNichtVerwendenCheckBoxMenuItem != null) return true; else return false; }

	/**
	 * The two EingebauteSchritte combo boxes are separate fields with separate package-visible
	 * checks, so one may exist while the other is null.
	 */
	boolean existsEingebauteSchritteComboBox() { if (EingebauteSchritteComboBox != null) return true; else return false; }

	boolean existsEingebauteSchritteLastUsedMerkenCheckBox() { if (EingebauteSchritteLastUsedMerkenCheckBox != null) return true; else return false; }

	/**
	 * The field read is EingebauteSchritteLastUsedMerkenMenuItem, not a field ending in
	 * CheckBoxMenuItem.
	 */
	private boolean existsEingebauteSchritteLastUsedMerkenCheckBoxMenuItem() { if (EingebauteSchritteLastUsedMerkenMenuItem != null) return true; else return false; }

	boolean existsEingebauteSchritteToolBarComboBox() { if (EingebauteSchritteToolBarComboBox != null) return true; else return false; }

	private boolean existsEndeButton() { if (EndeButton != null) return true; else return false; }

	private boolean existsEndeMenuItem() { if (EndeMenuItem != null) return true; else return false; }

	boolean existsEndlosAbspielenCheckBox() { if (EndlosAbspielenCheckBox != null) return true; else return false; }

	/**
	 * Reads EndlosAbspielenMenuItem, so it returns true as soon as that menu item is assigned,
	 * whatever the toggle button holds.
	 */
	private boolean existsEndlosAbspielenCheckBoxMenuItem() { if (EndlosAbspielenMenuItem != null) return true; else return false; }

	/**
	 * Returns whether ErzeugenBilderFuerBildschirmshowButton is set, not a menu item.
	 */
	boolean existsErzeugenBilderFuerBildschirmshowMenuItem() { if (ErzeugenBilderFuerBildschirmshowButton != null) return true; else return false; }

	boolean existsErzeugenHTMLBeschreibungFuerPlaylisteMenuItem() { if (ErzeugenHTMLBeschreibungFuerPlaylisteMenuItem != null) return true; else return false; }

	boolean existsErzeugenHTMLBeschreibungFuerPlaylisteMitDetailsMenuItem() { if (ErzeugenHTMLBeschreibungFuerPlaylisteMitDetailsMenuItem != null) return true; else return false; }

	boolean existsErzeugenHTMLBeschreibungMenuItem() { if (ErzeugenHTMLBeschreibungMenuItem != null) return true; else return false; }

	boolean existsErzeugenHTMLBeschreibungMitDetailsMenuItem() { if (ErzeugenHTMLBeschreibungMitDetailsMenuItem != null) return true; else return false; }

	private boolean existsFaustabwehrComboBox() { if (FaustabwehrComboBox != null) return true; else return false; }

	private boolean existsFaustabwehrMenuItem() { if (FaustabwehrMenuItem != null) return true; else return false; }

	private boolean existsFaustComboBox() { if (FaustComboBox != null) return true; else return false; }

	private boolean existsFaustMenuItem() { if (FaustMenuItem != null) return true; else return false; }

	private boolean existsFussabdruckComboBox() { if (FussabdruckComboBox != null) return true; else return false; }

	private boolean existsFussabdruckMenuItem() { if (FussabdruckMenuItem != null) return true; else return false; }

	private boolean existsFussballenComboBox() { if (FussballenComboBox != null) return true; else return false; }

	private boolean existsFussballenMenuItem() { if (FussballenMenuItem != null) return true; else return false; }

	private boolean existsFussInDerLuftComboBox() { if (FussInDerLuftComboBox != null) return true; else return false; }

	private boolean existsFussInDerLuftMenuItem() { if (FussInDerLuftMenuItem != null) return true; else return false; }

	boolean existsGewichtCheckBox() { if (GewichtCheckBox != null) return true; else return false; }

	private boolean existsGroesseTitelInZeichnungSlider() { if (GroesseTitelInZeichnungSlider != null) return true; else return false; }

	boolean existsHaendeNichtAnzeigenCheckBox() { if (HaendeNichtAnzeigenCheckBox != null) return true; else return false; }

	private boolean existsHandComboBox() { if (HandComboBox != null) return true; else return false; }

	private boolean existsHandMenuItem() { if (HandMenuItem != null) return true; else return false; }

	private boolean existsHoeheBilderFuerBildschirmshowScopeLabel() { if (HoeheBilderFuerBildschirmshowScopeLabel != null) return true; else return false; }

	private boolean existsHtmlIncludeMenuItem() { if (HtmlIncludeMenuItem != null) return true; else return false; }

	boolean existsHuefteNichtAnzeigenCheckBox() { if (HuefteNichtAnzeigenCheckBox != null) return true; else return false; }

	boolean existsInfoBeiPlaylisteWechselNichtAnzeigenCheckBox() { if (InfoBeiPlaylisteWechselNichtAnzeigenCheckBox != null) return true; else return false; }

	private boolean existsInfoBeiPlaylisteWechselNichtAnzeigenCheckBoxMenuItem() { if (InfoBeiPlaylisteWechselNichtAnzeigenCheckBoxMenuItem != null) return true; else return false; }

	boolean existsKennzeichnungUrsprungCheckBox() { if (KennzeichnungUrsprungCheckBox != null) return true; else return false; }

	private boolean existsKennzeichnungUrsprungCheckBoxMenuItem() { if (KennzeichnungUrsprungCheckBoxMenuItem != null) return true; else return false; }

	boolean existsKonterNichtAnzeigenCheckBox() { if (KonterNichtAnzeigenCheckBox != null) return true; else return false; }

	private boolean existsKopfComboBox() { if (KopfComboBox != null) return true; else return false; }

	private boolean existsKopfMenuItem() { if (KopfMenuItem != null) return true; else return false; }

	boolean existsKopfNichtAnzeigenCheckBox() { if (KopfNichtAnzeigenCheckBox != null) return true; else return false; }

	/**
	 * Reads KopfNichtAnzeigenMenuItem; a null field gives false, any assigned item gives true.
	 */
	private boolean existsKopfNichtAnzeigenCheckBoxMenuItem() { if (KopfNichtAnzeigenMenuItem != null) return true; else return false; }

	private boolean existsLangsamerButton2() { if (LangsamerButton2 != null) return true; else return false; }

	boolean existsMakkiNichtAnzeigenCheckBox() { if (MakkiNichtAnzeigenCheckBox != null) return true; else return false; }

	private boolean existsNameBilderFuerBildschirmshowComboBox() { if (NameBilderFuerBildschirmshowComboBox != null) return true; else return false; }

	boolean existsNichtAlsFilmAbspielenCheckBox() { if (NichtAlsFilmAbspielenCheckBox != null) return true; else return false; }

	/**
	 * Reads NichtAlsFilmAbspielenMenuItem, the plain JMenuItem declared above.
	 */
	private boolean existsNichtAlsFilmAbspielenCheckBoxMenuItem() { if (NichtAlsFilmAbspielenMenuItem != null) return true; else return false; }

	boolean existsPlaylisteBeiStartAutomatischAbspielenCheckBox() { if (PlaylisteBeiStartAutomatischAbspielenCheckBox != null) return true; else return false; }

	private boolean existsPlaylisteBeiStartAutomatischAbspielenCheckBoxMenuItem() { if (PlaylisteBeiStartAutomatischAbspielenCheckBoxMenuItem != null) return true; else return false; }

	boolean existsPlaylisteBeiVollbildInToolbarCheckBox() { if (PlaylisteBeiVollbildInToolbarCheckBox != null) return true; else return false; }

	private boolean existsPlaylisteBeiVollbildInToolbarCheckBoxMenuItem() { if (PlaylisteBeiVollbildInToolbarCheckBoxMenuItem != null) return true; else return false; }

	/**
	 * Checks for the Playliste combo box, toggle buttons and random-play option are
	 * package-visible; the panel and menu-item checks that follow are private.
	 */
	boolean existsPlaylisteComboBox() { if (PlaylisteComboBox != null) return true; else return false; }

	boolean existsPlaylisteEndlosAbspielenCheckBox() { if (PlaylisteEndlosAbspielenCheckBox != null) return true; else return false; }

	/**
	 * Reads PlaylisteEndlosAbspielenMenuItem, not a field ending in CheckBoxMenuItem.
	 */
	private boolean existsPlaylisteEndlosAbspielenCheckBoxMenuItem() { if (PlaylisteEndlosAbspielenMenuItem != null) return true; else return false; }

	private boolean existsPlaylisteMenuItem() { if (PlaylisteMenuItem != null) return true; else return false; }

	private boolean existsPlaylistePanel() { if (PlaylistePanel != null) return true; else return false; }

	boolean existsPlaylisteZufaelligAbspielenCheckBox() { if (PlaylisteZufaelligAbspielenCheckBox != null) return true; else return false; }

	/**
	 * Reads PlaylisteZufaelligAbspielenMenuItem, matching the Endlos pattern above.
	 */
	private boolean existsPlaylisteZufaelligAbspielenCheckBoxMenuItem() { if (PlaylisteZufaelligAbspielenMenuItem != null) return true; else return false; }

	boolean existsRasterCheckBox() { if (RasterCheckBox != null) return true; else return false; }

	boolean existsReaktionAufNichtAnzeigenCheckBox() { if (ReaktionAufNichtAnzeigenCheckBox != null) return true; else return false; }

	/**
	 * The button checks from ReloadButton through SchnellerButton2 are all private, so only this
	 * class can test those buttons this way.
	 */
	private boolean existsReloadButton() { if (ReloadButton != null) return true; else return false; }

	private boolean existsResetSlidersButton() { if (ResetSlidersButton != null) return true; else return false; }

	private boolean existsRichtungButton2() { if (RichtungButton2 != null) return true; else return false; }

	private boolean existsRueckwaertsButton2() { if (RueckwaertsButton2 != null) return true; else return false; }

	private boolean existsRunButton2() { if (RunButton2 != null) return true; else return false; }

	private boolean existsRunPlaylisteButton2() { if (RunPlaylisteButton2 != null) return true; else return false; }

	private boolean existsSchnellerButton2() { if (SchnellerButton2 != null) return true; else return false; }

	/**
	 * The toggle-button check is package-visible while its menu-item partner just below is
	 * private, the same split used for the other toggle and menu-item pairs.
	 */
	boolean existsSchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBox() { if (SchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBox != null) return true; else return false; }

	private boolean existsSchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBoxMenuItem() { if (SchulterKopfHuefteHaendeZeigeLetzteBewegungenCheckBoxMenuItem != null) return true; else return false; }

	boolean existsSchulterNichtAnzeigenCheckBox() { if (SchulterNichtAnzeigenCheckBox != null) return true; else return false; }

	private boolean existsShinaiabwehrComboBox() { if (ShinaiabwehrComboBox != null) return true; else return false; }

	private boolean existsShinaiabwehrMenuItem() { if (ShinaiabwehrMenuItem != null) return true; else return false; }

	boolean existsSogiNichtAnzeigenCheckBox() { if (SogiNichtAnzeigenCheckBox != null) return true; else return false; }

	/**
	 * Package-visible, unlike existsSpeichernEinstellungenMenuItem below.
	 */
	boolean existsSpeichernBildMenuItem() { if (SpeichernBildMenuItem != null) return true; else return false; }

	/**
	 * Reads _SpeichernEinstellungenMenuItem, whose name begins with an underscore unlike the
	 * method's.
	 */
	private boolean existsSpeichernEinstellungenMenuItem() { if (_SpeichernEinstellungenMenuItem != null) return true; else return false; }

	boolean existsTitelundBewegungInZeichnungAnzeigenCheckBox() { if (TitelundBewegungInZeichnungAnzeigenCheckBox != null) return true; else return false; }

	private boolean existsTrennzeichenComboBox() { if (TrennzeichenComboBox != null) return true; else return false; }

	/**
	 * All six Verwischungsfaktor slider checks are package-visible and independent, so any subset
	 * of the sliders may exist.
	 */
	boolean existsVerwischungsfaktor1Slider() { if (Verwischungsfaktor1Slider != null) return true; else return false; }

	boolean existsVerwischungsfaktor2Slider() { if (Verwischungsfaktor2Slider != null) return true; else return false; }

	boolean existsVerwischungsfaktor3Slider() { if (Verwischungsfaktor3Slider != null) return true; else return false; }

	boolean existsVerwischungsfaktor4Slider() { if (Verwischungsfaktor4Slider != null) return true; else return false; }

	boolean existsVerwischungsfaktor5Slider() { if (Verwischungsfaktor5Slider != null) return true; else return false; }

	boolean existsVerwischungsfaktor6Slider() { if (Verwischungsfaktor6Slider != null) return true; else return false; }

	/**
	 * Both Verzeichnis checks are private and test the combo box and the menu item separately.
	 */
	private boolean existsVerzeichnisComboBox() { if (VerzeichnisComboBox != null) return true; else return false; }

	private boolean existsVerzeichnisMenuItem() { if (VerzeichnisMenuItem != null) return true; else return false; }

	boolean existsVorigeTeilschritteNurTextAnzeigenCheckBox() { if (VorigeTeilschritteNurTextAnzeigenCheckBox != null) return true; else return false; }

	private boolean existsVorwaertsButton2() { if (VorwaertsButton2 != null) return true; else return false; }

	/**
	 * The toggle buttons ZeigeKurve and ZeigeNummer have package-visible checks, while their
	 * menu-item partners have private ones.
	 */
	boolean existsZeigeKurveCheckBox() { if (ZeigeKurveCheckBox != null) return true; else return false; }

	private boolean existsZeigeKurveCheckBoxMenuItem() { if (ZeigeKurveCheckBoxMenuItem != null) return true; else return false; }

	boolean existsZeigeNummerCheckBox() { if (ZeigeNummerCheckBox != null) return true; else return false; }

	private boolean existsZeigeNummerCheckBoxMenuItem() { if (ZeigeNummerCheckBoxMenuItem != null) return true; else return false; }

	private boolean existsZeigeSchrittfolgeButton2() { if (ZeigeSchrittfolgeButton2 != null) return true; else return false; }

	/**
	 * Package-visible, so other classes can test the ZufaelligDrehen toggle button before reading
	 * it.
	 */
	boolean existsZufaelligDrehenCheckBox() { if (ZufaelligDrehenCheckBox != null) return true; else return false; }

	/**
	 * Like every other menu-item check in this group, it is private and returns false while its
	 * field is null.
	 */
	private boolean existsZufaelligDrehenCheckBoxMenuItem() { if (ZufaelligDrehenCheckBoxMenuItem != null) return true; else return false; }

}

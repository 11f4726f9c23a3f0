package de.dorrira.jfi.Taekwondo;

import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FJComboBoxStoreBlankLine;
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
import javax.swing.JToolBar;

/**
 * Every field here starts with a fixed default: null for components, icons and listeners, false
 * for flags, and 0 for numbers unless a value is given. Fields declared without an initializer get
 * those same defaults from Java.
 */
public class HyongPlayer extends JApplet {
   /*
    * Icons für Toolbar-Items.
    */
private ImageIcon RichtungVorwaertsIcon                          = null;
/**
 * Icon for the opposite direction; it is kept in its own field next to RichtungVorwaertsIcon.
 */
private ImageIcon RichtungRueckwaertsIcon                        = null;
	private ImageIcon DateiIcon               = null;
	private ImageIcon PlaylisteIcon           = null;
	private ImageIcon CopyIcon                = null;
	private ImageIcon HtmlDokumentIcon        = null;

	/**
	 * Toolbar mit Checkboxen für die Steuerung der wichtigsten Optionen.
	 */
	private JToolBar ToolBar                                                = null;

	/**
	 * Label that goes with SchrittSlider.
	 */
	private JLabel SchrittLabel                                                = null;

	/**
	 * Bedient den aktuellen Schritt.
	 */
	private JSlider SchrittSlider                                                = null;

	/**
	 * Pending flag for SchrittSlider; it starts false.
	 */
	private boolean SchrittSliderPending                                = false;
	/**
	 * Pending flag for LetzteSchritteSlider, kept apart from SchrittSliderPending so each slider
	 * has its own flag; it starts false.
	 */
	private boolean LetzteSchrittSliderPending                          = false;

	/**
	 * Hier wird die Beschreibung des Fußes in der Luft zwischengespeichert.
	 */
	private String FussInDerLuft                                        = "";

	/**
	 * true, wenn Sogi nicht angezeigt werden soll.
	 */
	private boolean SogiNichtAnzeigen                                   = false;

	/**
	 * Option, BemerkungNichtAnzeigen zu setzen bzw. zu löschen.
	 */
	private JCheckBoxMenuItem BemerkungNichtAnzeigenCheckBoxMenuItem                         = null;

	/**
	 * Option, VorigeTeilschritteNurTextAnzeigen zu setzen bzw. zu löschen.
	 */
	private JCheckBoxMenuItem VorigeTeilschritteNurTextAnzeigenCheckBoxMenuItem                           = null;

	/**
	 * Toggle-button counterpart of VorigeTeilschritteNurTextAnzeigenCheckBoxMenuItem for the same
	 * option.
	 */
	private JToggleButton VorigeTeilschritteNurTextAnzeigenCheckBox                    = null;

	/**
	 * Option, BeschreibungInaktiverAngreiferZeigen zu löschen bzw. zu setzen.
	 */
	private JCheckBoxMenuItem BeschreibungInaktiverAngreiferZeigenCheckBoxMenuItem                          = null;

	/**
	 * Toggle button for AngreiferAnzeigen; the matching menu item is
	 * AngreiferAnzeigenCheckBoxMenuItem.
	 */
	private JToggleButton AngreiferAnzeigenCheckBox                                    = null;

	/** true, wenn Checkboxen als Toggle-Buttons dargestellt werden */
	private boolean CheckBoxAlsToggleButton                             = false;

	/**
	 * Option, Kopf nicht anzuzeigen
	 */
	private JMenuItem KopfNichtAnzeigenMenuItem                                   = null;

	/**
	 * Option, Hüfte nicht anzuzeigen
	 */
	private JToggleButton HuefteNichtAnzeigenCheckBox                                   = null;

	/**
	 * Option, ob die Playliste auch in der Toolbar im Vollbildmodus fest
	 * eingebaut sein soll.
	 */
	private JCheckBoxMenuItem PlaylisteBeiVollbildInToolbarCheckBoxMenuItem                 = null;

	/**
	 * Stellen die Tiefe des Fußes am Boden bei einer Bewegung (moving) dar.
	 */
	private int FussAmBodenBeiMoving                                    = 0;

	/**
	 * Speed, der aktuell beim Abspielen vorhanden ist.
	 */
	private int Speed                                                   = 0;

	/**
	 * Option, um vom Normalbenutzer in den Expertenmodus umzuschalten.
	 */
	private JMenuItem ExpertenmodusMenuItem         = null;

	/**
	 * Option, um die Einstellungen dauerhaft zu speichern.
	 */
	private JMenuItem _SpeichernEinstellungenMenuItem       = null;

	/**
	 * Option, ob Titel und Bewegungsnummer in die Zeichnung integriert werden
	 * sollen.
	 */
	private boolean TitelundBewegungInZeichnungAnzeigen             = false;

	/**
	 * true, wenn die Playliste läuft.
	 */
	private boolean RunPlayliste                                        = false;

	/**
	 * Option, Eingebaute Schritte werden gemerkt und über die Sessionen erhalten.
	 */
	private boolean EingebauteSchritteLastUsedMerken                        = false;

	/**
	 * Option, ob Titel und Bewegungsnummer zusammen mit der Bild-Bzeichnung in
	 * die Animation und Bilderstellung integriert werden sollen.
	 */
	private JCheckBoxMenuItem TitelundBewegungInZeichnungAnzeigenCheckBoxMenuItem   = null;

	/**
	 * Option, Eingebaute Schritte werden gemerkt und über die Sessionen erhalten.
	 */
	private JMenuItem EingebauteSchritteLastUsedMerkenMenuItem              = null;

	/**
	 * Option, ob nicht als Film abgespielt wird.
	 */
	private JToggleButton NichtAlsFilmAbspielenCheckBox                                 = null;

	/**
	 * Option, ob automatisch die Playliste abgespielt werden soll.
	 */
	private JToggleButton PlaylisteBeiStartAutomatischAbspielenCheckBox                  = null;

	/**
	 * Option, ob die nächste Bewegung der Playliste zuffälig genommen werden soll.
	 */
	private JToggleButton PlaylisteZufaelligAbspielenCheckBox                           = null;

	/**
	 * Option, ob eine Bewegung aus der Playliste optional zufällig
	 * gedreht werden soll.
	 */
	private JToggleButton ZufaelligDrehenCheckBox                             = null;

	/**
	 * Option, Eingebaute Schritte werden gemerkt und über die Sessionen erhalten.
	 */
	private JToggleButton EingebauteSchritteLastUsedMerkenCheckBox                       = null;

	/**
	 * Option, Bilder für eine Dateiausgabe erzeugen.
	 */
	private JButton BilderFuerBildschirmshowButton                               = null;
	/**
	 * Button with no further detail in this class; it starts null.
	 */
	private JButton ResetFenstergroesseButton                       = null;

	/**
	 * Buttons, um die Playliste anzuzeigen.
	 */
	private JButton ZeigePlaylisteButton1                                  = null;

	/**
	 * Second button for showing the playlist, alongside ZeigePlaylisteButton1.
	 */
	private JButton ZeigePlaylisteButton2                                  = null;

	/** Den Konter nicht anzeigen */
	private boolean KonterNichtAnzeigen                         = false;

	/**
	 * Option, setzen bzw. löschen von SogiNichtAnzeigen.
	 */
	private JCheckBoxMenuItem SogiNichtAnzeigenCheckBoxMenuItem                           = null;

	/**
	 * true, wenn die Bemerkung nicht angezeigt werden soll.
	 */
	private boolean BemerkungNichtAnzeigen                              = false;

	/**
	 * Option Kopf nicht anzuzeigen
	 */
	private boolean KopfNichtAnzeigen                                   = false;

	/** Zeige Beschreibung von nicht aktiven Angreifern aus der Schrittfolge */
	private boolean BeschreibungInaktiverAngreiferZeigen                = false;

	/**
	 * Flag that stays separate from AngreiferAnzeigen and BeschreibungInaktiverAngreiferZeigen; it
	 * starts false.
	 */
	private boolean AktiveAngreifer                                 = false;

	/**
	 * true, wenn Ilbo Taeryeon ausgewählt wurde.
	 */
	private boolean AuswahlIlboTaeryeon                                 = false;

	/**
	 * true, wenn alle für Hyongs gedachten Bewegungen ausgewählt wurde.
	 */
	private boolean AuswahlHyongs                                   = false;
	/**
	 * true, wenn alle Bewegungen ausgewählt wurde.
	 */
	private boolean AuswahlAlle                                     = false;

	/**
	 * true, wenn die Angriffs- und Verteidigungsbeschreibungen in deutscher Sprache gewählt wurden.
	 */
	private boolean AuswahlDeutsch                                  = false;

	/**
	 * true, wenn die Angriffs- und Verteidigungsbeschreibungen in pfrontnerisch gewählt wurden.
	 */
	private boolean AuswahlPfrontnerisch                            = false;

	/**
	 * Anzeigen, daß einige interne Variablen nicht konsistent sind.
	 */
	private boolean SchluesselInkonsistent                          = false;

	/**
	 * Diese Schrittfolge hat Angreifer.
	 */
	private boolean SchrittfolgeHatAngreifer                        = false;

	/**
	 * Diese Schrittfolge hat Abschnitte.
	 */
	private boolean SchrittfolgeHatAbschnitte                    = false;

	/**
	 * Listener für die Drehrichtung einer Schrittfolge.
	 */
	private DrehenRichtungAnzahlAL DrehenRichtungAnzahlAL         = null;

	/**
	 * true, wenn das Gewicht angezeigt wird.
	 */
	private boolean Gewicht                                             = false;

	/**
	 * Option, ob die Playliste auch in der Toolbar im Vollbildmodus fest
	 * eingebaut sein soll.
	 */
	private boolean PlaylisteBeiVollbildInToolbar                           = false;

	/**
	 * Option, ob Parameter angepaßt werden dürfen bzw. nicht angepaßt werden dürfen.
	 */
	private boolean Expertenmodus                                       = false;

	/**
	 * Option, setzen bzw. löschen von MakkiNichtAnzeigen.
	 */
	private JCheckBoxMenuItem MakkiNichtAnzeigenCheckBoxMenuItem                             = null;

	/**
	 * Option, Alle AuswahlCheckBoxen an (true) setzen bzw. aus (false) rücksetzen.
	 */
	private JCheckBoxMenuItem AuswahlAlleCheckBoxMenuItem                              = null;

	/**
	 * Option, Alle AuswahlCheckBoxen an (true) setzen bzw. aus (false) rücksetzen.
	 */
	private JButton AuswahlButton                                        = null;

	/**
	 * Option, Alle Hyongs an (true) setzen bzw. aus (false) rücksetzen.
	 */
	private JCheckBoxMenuItem AuswahlHyongsCheckBoxMenuItem                                = null;

	/**
	 * Option, Auswahl der Sprache für die Anzeige der Beschreibungen von Angriff und Verteidigung.
	 */
	private JCheckBoxMenuItem AuswahlSpracheDeutschCheckBoxMenuItem                              = null;

	/**
	 * Option, Auswahl der Sprache für die Anzeige der Beschreibungen von Angriff und Verteidigung.
	 */
	private JCheckBoxMenuItem AuswahlSpracheEnglischCheckBoxMenuItem                             = null;

	/**
	 * Option, AuswahlIlboTaeryeon zu setzen bzw. zu löschen.
	 */
	private JCheckBoxMenuItem AuswahlIlboTaeryeonCheckBoxMenuItem                           = null;

	/**
	 * Gesamtrichtung für gesamte Schrittfolge.
	 */
	private int DrehenRichtung                                          = 0;

	/**
	 * Regelt die Höhe (in Pixel) der Bilder für die Bildschirmshow.
	 */
	private JSlider HoeheBilderFuerBildschirmshowSlider                          = null;
	/**
	 * Label that goes with HoeheBilderFuerBildschirmshowSlider. HoeheBilderFuerBildschirmshow
	 * itself starts at 300.
	 */
	private JLabel HoeheBilderFuerBildschirmshowLabel                           = null;

	/**
	 * true, wenn der Constructor noch läuft.
	 */
	private boolean imConstructor                                       = true;

	/**
	 * Bilder pro Sekunde.
	 */
	private int BilderProSekunde                                        = 25;

	/**
	 * Datei, in der die Figur gespeichert werden soll.
	 */
	private String Datei                                                        = "";

	/** kennzeichen, ob eine HTML-Datei MIT DETAILS für ein Bild erzeugt werden soll. */
	private boolean ErzeugeBildHTMLmitDetails                  = false;

	/** Bilder für eine automatische Bildschirmpräsentation erzeugen. */
	private boolean ErzeugeBilderFuerBildschirmshow                   = false;

	/** Bilder für eine automatische Bildschirmpräsentation mit laufender Nummer erzeugen. */
	private boolean ErzeugeBilderFuerBildschirmshowLfdNr              = false;

	/** kennzeichen, ob ein Bild für eine aktuelle Zeichnung erzeugt werden soll. */
	private boolean ErzeugeBildAktuell                         = false;

	/** kennzeichen, ob ein Bild für eine aktuelle Zeichnung - ggf. gedreht - erzeugt werden soll. */
	private boolean ErzeugeBildOptionalDrehen = false;

	/** kennzeichen, ob ein Bild für eine Playliste erzeugt werden soll. */
	private boolean ErzeugeBildPlayliste                       = false;

	/**
	 * Option, bearbeiten der Datei, in der die Figur gespeichert werden soll.
	 */
	private JMenuItem DateiMenuItem                                  = null;

	/**
	 * Panel für die Anzeige des (Ausgabe-)Verzeichnisses
	 */
	private JPanel VerzeichnisPanel                               = null;

	/**
	 * Panel, das Optionen enthält.
	 */
	private JPanel _EigenschaftenPanel                                      = null;

	/**
	 * Spaltenanzahl für die Textarea
	 */
	private int _SpaltenTextArea                                         = 50;

	/**
	 * Zeilenumbruch für die Textarea.
	 */
	private boolean _TextareaZeilenUmbrechen                             = false;

	/**
	 * Bildtyp, der verwendet werden soll... vorerst als Text
	 */
	private String BildTyp                                              = "png";

	/**
	 * Option, Zeilenumbruch für die Textarea zu löschen bzw. zu setzen.
	 */
	private JToggleButton _TextareaZeilenUmbrechenCheckBox                             = null;

	/**
	 * true, wenn beim Wechsel in der Playliste keine Info angezeigt werden soll.
	 */
	private boolean InfoBeiPlaylisteWechselNichtAnzeigen                          = false;

	/**
	 * Toggle-button form of InfoBeiPlaylisteWechselNichtAnzeigen.
	 */
	private JToggleButton InfoBeiPlaylisteWechselNichtAnzeigenCheckBox            = null;
	/**
	 * Menu-item form of the same option, so the flag has two controls.
	 */
	private JCheckBoxMenuItem InfoBeiPlaylisteWechselNichtAnzeigenCheckBoxMenuItem         = null;

	/**
	 * Zeilenanzahl für die Textarea
	 */
	private int _ZeilenTextArea                                         = 5;

	/**
	 * Dauer eines Schrittes nicht verwenden.
	 */
	private boolean DauerNichtVerwenden                             = false;

	/**
	 * Toggle-button form of DauerNichtVerwenden.
	 */
	private JToggleButton DauerNichtVerwendenCheckBox                             = null;
	/**
	 * Menu-item form of DauerNichtVerwenden.
	 */
	private JCheckBoxMenuItem DauerNichtVerwendenCheckBoxMenuItem                          = null;

	/** Bei Hüfte, Hände, Kopf und Schulter die Bewegungen anzeigen */
	private boolean SchulterKopfHuefteHaendeZeigeLetzteBewegungen   = false;

	/**
	 * Menu item with the same name stem as AlleVorigenTeilschritteEinesAbschnittesAnzeigen.
	 * AlleVorigenTeilschritteAnzeigenCheckBoxMenuItem is a separate field.
	 */
	private JCheckBoxMenuItem AlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBoxMenuItem            = null;

	/** Dauer nicht anzeigen */
	private boolean DauerNichtAnzeigen                             = false;

	/**
	 * Toggle-button form of DauerNichtAnzeigen.
	 */
	private JToggleButton DauerNichtAnzeigenCheckBox                             = null;
	/**
	 * Menu-item form of DauerNichtAnzeigen.
	 */
	private JCheckBoxMenuItem DauerNichtAnzeigenCheckBoxMenuItem                          = null;

	/** Dauer links zeigen */
	private boolean DauerLinksZeigen                             = false;

	/**
	 * Toggle-button form of DauerLinksZeigen.
	 */
	private JToggleButton DauerLinksZeigenCheckBox                             = null;
	/**
	 * Menu-item form of DauerLinksZeigen.
	 */
	private JCheckBoxMenuItem DauerLinksZeigenCheckBoxMenuItem                          = null;

	/**
	 * Regelt die Höhe (in Pixel) der Bilder für die Bildschirmshow.
	 */
	private int HoeheBilderFuerBildschirmshow                            = 300;

	/** GUI-Elemente tracen */
	private boolean ErstellungGUIElementeTracen                            = false;

	/**
	 * Option, um das Raster der Zeichenfläche zu aktivieren bzw. inaktivieren.
	 */
	private JToggleButton RasterCheckBox                                    = null;

	/**
	 * Option, um das Raster der Zeichenfläche zu aktivieren bzw. inaktivieren.
	 */
	private JCheckBoxMenuItem RasterCheckBoxMenuItem                         = null;

	/**
	 * true, wenn die Playliste Endlos abgespielt wird.
	 */
	private boolean PlaylisteEndlosAbspielen                   = false;

	/**
	 * Option, Playliste Endlos abspielen.
	 */
	private JToggleButton PlaylisteEndlosAbspielenCheckBox                      = null;

	/**
	 * Plain JMenuItem, not a JCheckBoxMenuItem, for PlaylisteEndlosAbspielen. Unlike the checkbox
	 * items, it carries no selected state.
	 */
	private JMenuItem PlaylisteEndlosAbspielenMenuItem                          = null;

	/** Option, setzen bzw. löschen von SchulterNichtAnzeigen */
	private boolean SchulterNichtAnzeigen                               = false;

	/**
	 * Toggle-button form of SchulterNichtAnzeigen.
	 */
	private JToggleButton SchulterNichtAnzeigenCheckBox                               = null;
	/**
	 * Plain JMenuItem for SchulterNichtAnzeigen; it has no checkbox state of its own.
	 */
	private JMenuItem SchulterNichtAnzeigenMenuItem                            = null;

	/** true, wenn die Angreifer angezeigt werden sollen. */
	private boolean AngreiferAnzeigen                                = false;

	/**
	 * Toggle button named after BeschreibungInaktiverAngreiferZeigen; that flag's menu item is a
	 * separate field.
	 */
	private JToggleButton BeschreibungInaktiverAngreiferZeigenCheckBox                      = null;
	/**
	 * Menu item named after AngreiferAnzeigen; that flag's toggle button is
	 * AngreiferAnzeigenCheckBox.
	 */
	private JCheckBoxMenuItem AngreiferAnzeigenCheckBoxMenuItem                            = null;

	/** Option, ob alle vorigen Teilschritte eines Abschnittes angezeigt werden sollen */
	private boolean AlleVorigenTeilschritteEinesAbschnittesAnzeigen  = false;

	/**
	 * Toggle-button form of AlleVorigenTeilschritteEinesAbschnittesAnzeigen.
	 */
	private JToggleButton AlleVorigenTeilschritteEinesAbschnittesAnzeigenCheckBox        = null;
	/**
	 * Menu item whose name has no "EinesAbschnittes" or "EinerBewegung" part; it is a separate
	 * field from both specific variants.
	 */
	private JCheckBoxMenuItem AlleVorigenTeilschritteAnzeigenCheckBoxMenuItem            = null;

	/**
	 * Button, um einen Abschnitt vorzuspringen.
	 */
	private JButton AbschnittVorButton1                                   = null;

	/**
	 * Icon for jumping forward one section, stored apart from the two buttons that jump forward.
	 */
	private ImageIcon AbschnittVorIcon                                     = null;
	/**
	 * Listener for jumping forward one section; it starts null.
	 */
	private ActionListener AbschnittVorAL                                       = null;

	/**
	 * Button, um einen Abschnitt zurückzuspringen.
	 */
	private JButton AbschnittZurueckButton2                                  = null;

	/**
	 * Button for going to the start; ZumAnfangIcon is kept further down.
	 */
	private JButton ZumAnfangButton1                                    = null;

	/**
	 * Button, um einen Abschnitt vorzuspringen.
	 */
	private JButton AbschnittVorButton2                                   = null;

	/**
	 * Option, ob die Kurve mitgezeichnet werden soll.
	 */
	private boolean ZeigeKurve                                       = false;

	/**
	 * Aktiver Modus: '-' = undefiniert.
	 */
	private char Modus                                                           = '-';

	/**
	 * Option, Nummern anzuzeigen
	 */
	private JToggleButton ZeigeNummerCheckBox                                = null;

	/**
	 * Wenn true, läuft ein wiederholter Aufruf, den geteilten Bildschirm zu setzen.
	 */
	private boolean WiederholterAufrufGeteilteAnzeige                   = false;

	/**
	 * true bei wiederholtem Expertenmodus.
	 */
	private boolean WiederholterExpertenmodus                          = false;

	/**
	 * true bei wiederholtem Aufruf des Eigenschaftenfensters.
	 */
	private boolean WiederholterAufrufEigenschaftenfenster             = false;

	/**
	 * Option, Nummern anzuzeigen
	 */
	private JCheckBoxMenuItem ZeigeNummerCheckBoxMenuItem                            = null;

	/**
	 * Regelt die maximale Anzahl von Bildern der Hand bei einer Bewegung (moving).
	 */
	private int MaximaleAnzahlBilderHandBeiMoving                        = 2;

	/**
	 * Option, ob in einer Endlosschleife abgespielt werden soll.
	 */
	private boolean EndlosAbspielen                                   = false;

	/**
	 * Option, bearbeiten für KonterNichtAnzeigen.
	 */
	private JToggleButton KonterNichtAnzeigenCheckBox                                   = null;

	/**
	 * Menu-item form of KonterNichtAnzeigen, next to KonterNichtAnzeigenCheckBox.
	 */
	private JCheckBoxMenuItem KonterNichtAnzeigenCheckBoxMenuItem                              = null;

	/**
	 * Button with the same numbered suffix as the other ...Button1 fields; it starts null.
	 */
	private JButton RichtungButton1                                     = null;

	/**
	 * Button with the same numbered suffix as the other ...Button2 fields; VorwaertsIcon and
	 * VorwaertsAL are declared separately.
	 */
	private JButton VorwaertsButton2                                    = null;

	/** Hüfte nicht anzeigen. */
	private boolean HuefteNichtAnzeigen                                   = false;

	/**
	 * Toggle button named after KopfNichtAnzeigen, placed among the Huefte fields; the menu item
	 * for that flag is KopfNichtAnzeigenMenuItem.
	 */
	private JToggleButton KopfNichtAnzeigenCheckBox                                   = null;

	/**
	 * Plain JMenuItem for HuefteNichtAnzeigen.
	 */
	private JMenuItem HuefteNichtAnzeigenMenuItem                                = null;
	/**
	 * Text buffer that starts empty, not null, so string operations on it work before any value is
	 * set.
	 */
	private String Shinaiabwehr                                     = "";
	/**
	 * Text buffer that starts empty, not null, in the same way as Shinaiabwehr.
	 */
	private String Faustabwehr                                      = "";

	/** Option, Kennzeichnen des Ursprungs */
	private boolean KennzeichnungUrsprung                            = false;

	/**
	 * Toggle button named after KennzeichnungUrsprung.
	 */
	private JToggleButton KennzeichnungUrsprungCheckBox                           = null;
	/**
	 * Menu item named after ReaktionAufNichtAnzeigen, placed among the KennzeichnungUrsprung
	 * fields.
	 */
	private JCheckBoxMenuItem ReaktionAufNichtAnzeigenCheckBoxMenuItem                          = null;

	/** Label für die Fußtiefe eines Moving. */
	private JLabel FussAmBodenBeiMovingLabel                                 = null;

	/** Panel für die Fußtiefe eines Moving. */
	private JPanel FussAmBodenBeiMovingPanel                               = null;

	/** Slider für die Fußtiefe eines Moving. */
	private JSlider FussAmBodenBeiMovingSlider                               = null;

	/**
	 * Option, um Hände nicht anzuzeigen.
	 */
	private boolean HaendeNichtAnzeigen                                   = false;

	/**
	 * Toggle-button form of HaendeNichtAnzeigen.
	 */
	private JToggleButton HaendeNichtAnzeigenCheckBox                                   = null;

	/**
	 * Plain JMenuItem for HaendeNichtAnzeigen.
	 */
	private JMenuItem HaendeNichtAnzeigenMenuItem                                = null;

	/**
	 * Regelt die maximale Anzahl von Bildern der Hand bei einem Standbild.
	 */
	private int MaximaleAnzahlBilderHandBeiStandbild                     = 1;

	/**
	 * Option, ob vorige Teilschritte nur als Text angezeigt werden.
	 */
	private boolean VorigeTeilschritteNurTextAnzeigen                           = false;

	/**
	 * Option, bearbeiten des Gewichts.
	 */
	private JToggleButton GewichtCheckBox                                    = null;

	/**
	 * Menu-item form of Gewicht, next to GewichtCheckBox.
	 */
	private JCheckBoxMenuItem GewichtCheckBoxMenuItem                                 = null;

	/**
	 * Option, um alle vorige Teilschritte einer Bewegung anzuzeigen.
	 */
	private boolean AlleVorigenTeilschritteEinerBewegungAnzeigen          = false;

	/**
	 * Toggle button with no "EinesAbschnittes" or "EinerBewegung" part in its name, separate from
	 * both specific toggle buttons.
	 */
	private JToggleButton AlleVorigenTeilschritteAnzeigenCheckBox                       = null;
	/**
	 * Toggle-button form of AlleVorigenTeilschritteEinerBewegungAnzeigen.
	 */
	private JToggleButton AlleVorigenTeilschritteEinerBewegungAnzeigenCheckBox          = null;
	/**
	 * Menu-item form of AlleVorigenTeilschritteEinerBewegungAnzeigen.
	 */
	private JCheckBoxMenuItem AlleVorigenTeilschritteEinerBewegungAnzeigenCheckBoxMenuItem       = null;

	/**
	 * Icons für Verzeichnisbedienung.
	 */
	private ImageIcon VerzeichnisIcon         = null;
	/**
	 * Icon named Ende, placed under the directory icons.
	 */
	private ImageIcon EndeIcon                = null;
	/**
	 * Listener named Ende; it starts null.
	 */
	private ActionListener EndeAL                    = null;

	/**
	 * Listener für das Arbeitsverzeichnis.
	 */
	private VerzeichnisAL VerzeichnisAL               = null;

	/**
	 * Combobox für Verzeichnisse.
	 */
	private FJComboBox VerzeichnisComboBox            = null;

	/**
	 * Menu item for the directory, next to VerzeichnisComboBox.
	 */
	private JMenuItem VerzeichnisMenuItem                          = null;

	/**
	 * Playliste-Behandlung.
	 */
	private PlaylisteAL PlaylisteAL                    = null;

	/**
	 * Combobox für die Playliste.
	 */
	private FJComboBox PlaylisteComboBox              = null;

	/**
	 * Menu item for the playlist, next to PlaylisteComboBox.
	 */
	private JMenuItem PlaylisteMenuItem                            = null;

	/**
	 * Fußabdruck
	 */
	private FussabdruckAL FussabdruckAL                   = null;
	/**
	 * This group and the ones below use FJComboBoxStoreBlankLine instead of FJComboBox. Each group
	 * has a listener, combo box, icon, menu item and panel.
	 */
	private FJComboBoxStoreBlankLine FussabdruckComboBox             = null;
	private ImageIcon FussabdruckIcon                     = null;
	private JMenuItem FussabdruckMenuItem                           = null;
	private JPanel FussabdruckPanel                                = null;

	/**
	 * Fußballen
	 */
	private FussballenAL FussballenAL                          = null;
	/**
	 * Combo box for Fussballen, using the same BlankLine variant as the Fussabdruck group.
	 */
	private FJComboBoxStoreBlankLine FussballenComboBox                    = null;
	private ImageIcon FussballenIcon                           = null;
        /**
         * Icon named Merken, placed inside the Fussballen group; NichtMerkenIcon is its
         * counterpart further down.
         */
        private ImageIcon MerkenIcon                               = null;
	private JMenuItem FussballenMenuItem                                 = null;
	private JPanel FussballenPanel                                      = null;

	/**
	 * Fuss in der Luft, für Tritte.
	 */
	private FussInDerLuftAL FussInDerLuftAL                         = null;
	/**
	 * Combo box for FussInDerLuft. The field FussInDerLuft starts as an empty string, not null.
	 */
	private FJComboBoxStoreBlankLine FussInDerLuftComboBox                   = null;
	private ImageIcon FussInDerLuftIcon                          = null;
	private JMenuItem FussInDerLuftMenuItem                                = null;
	private JPanel FussInDerLuftPanel                                     = null;

	/**
	 * Combobox für Kopfbewegungen.
	 */
	private KopfAL KopfAL                             = null;
	/**
	 * Combo box for the Kopf group.
	 */
	private FJComboBoxStoreBlankLine KopfComboBox                       = null;
	private ImageIcon KopfIcon                              = null;
	private JMenuItem KopfMenuItem                                    = null;
	private JPanel KopfPanel                                         = null;

	/**
	 * Combobox für Faustbewegungen.
	 */
	private FaustAL FaustAL                            = null;
	/**
	 * Combo box for the Faust group.
	 */
	private FJComboBoxStoreBlankLine FaustComboBox                      = null;
	private ImageIcon FaustIcon                             = null;
	/**
	 * Icon for endless play, placed inside the Faust group; NichtEndlosAbspielenIcon is its
	 * counterpart.
	 */
	private ImageIcon EndlosAbspielenIcon                   = null;
	private JMenuItem FaustMenuItem                                   = null;
	private JPanel FaustPanel                                        = null;

	/** Combobox für Handbewegungen. */
	private HandAL HandAL                              = null;
	/**
	 * Combo box for the Hand group.
	 */
	private FJComboBoxStoreBlankLine HandComboBox                        = null;
	private ImageIcon HandIcon                               = null;
	private JMenuItem HandMenuItem                                     = null;
	private JPanel HandPanel                                          = null;

	/**
	 * Combobox für Abwehrbewegungen.
	 */
	private FaustabwehrAL FaustabwehrAL                       = null;
	/**
	 * Listener for HTML includes, placed inside the Faustabwehr group; HtmlIncludeMenuItem is at
	 * the end of the class.
	 */
	private HtmlIncludeAL HtmlIncludeAL                       = null;
	/**
	 * Combo box for the Faustabwehr group.
	 */
	private FJComboBoxStoreBlankLine FaustabwehrComboBox                 = null;
	private ImageIcon FaustabwehrIcon                        = null;
	private JMenuItem FaustabwehrMenuItem                              = null;
	private JPanel FaustabwehrPanel                                   = null;

	/**
	 * Shinai-Abwehr.
	 */
	private ShinaiabwehrAL ShinaiabwehrAL                     = null;
	/**
	 * Combo box for the Shinaiabwehr group.
	 */
	private FJComboBoxStoreBlankLine ShinaiabwehrComboBox               = null;
	private ImageIcon ShinaiabwehrIcon                      = null;
	private JMenuItem ShinaiabwehrMenuItem                            = null;
	private JPanel ShinaiabwehrPanel                                 = null;

	/**
	 * Combobox für Trennzeichen.
	 */
	private FJComboBoxStoreBlankLine TrennzeichenComboBox                   = null;
	/**
	 * Panel, label, slider and combo box fields below come in groups by name stem; each starts
	 * null.
	 */
	private JPanel TrennzeichenPanel                                = null;
	private JLabel TrennzeichenLabel                                = null;
	private JLabel BildTypLabel                                     = null;
	private FJComboBox BildTypComboBox                               = null;
	private JPanel BildTypPanel                                    = null;
	private JLabel BilderProSekundeLabel                            = null;
	private JPanel BilderProSekundePanel                           = null;
	private JSlider BilderProSekundeSlider                           = null;
	private JLabel DrehenRichtungLabel                               = null;
	private JPanel DrehenRichtungPanel                              = null;
	private JSlider DrehenRichtungSlider                              = null;
	private JLabel LetzteSchritteLabel                         = null;
	private JSlider LetzteSchritteSlider                         = null;
	private JLabel MaximaleAnzahlBilderHandBeiMovingLabel              = null;
	private JPanel MaximaleAnzahlBilderHandBeiMovingPanel             = null;
	private JSlider MaximaleAnzahlBilderHandBeiMovingSlider             = null;
	private JLabel MaximaleAnzahlBilderHandBeiStandbildLabel           = null;
	private JPanel MaximaleAnzahlBilderHandBeiStandbildPanel          = null;
	private JSlider MaximaleAnzahlBilderHandBeiStandbildSlider          = null;
	private JLabel WartezeitZeichnenLabel                             = null;
	private JPanel WartezeitZeichnenPanel                            = null;
	private JSlider WartezeitZeichnenSlider                            = null;
	private JLabel _MsgLevelLabel                                    = null;
	private JPanel _MsgLevelPanel                                   = null;
	private JSlider _MsgLevelSlider                                   = null;
	private JLabel _ZeilenTextAreaLabel                              = null;
	private JPanel _ZeilenTextAreaPanel                             = null;
	private JSlider _ZeilenTextAreaSlider                             = null;
	private JLabel SpeedLabel                                   = null;
	private JPanel SpeedPanel                                  = null;
	private JSlider SpeedSlider                                  = null;
	/**
	 * Change listener for SpeedSlider; the field has the same name as its type.
	 */
	private SpeedSliderCL SpeedSliderCL                             = null;
	/**
	 * Change listener for SchrittSlider; the field has the same name as its type.
	 */
	private SchrittSliderCL SchrittSliderCL                             = null;
	private JLabel WartePlaylisteWechselLabel         = null;
	private JPanel WartePlaylisteWechselPanel        = null;
	private ImageIcon VorwaertsIcon                         = null;
	private ActionListener VorwaertsAL                        = null;
	private JSlider WartePlaylisteWechselSlider        = null;
	private JLabel Verwischungsfaktor1Label               = null;
	private JPanel Verwischungsfaktor1Panel              = null;
	private JSlider Verwischungsfaktor1Slider              = null;
	/**
	 * One listener field shared by the numbered Verwischungsfaktor sliders.
	 */
	private VerwischungsfaktorSliderCL VerwischungsfaktorSliderCL            = null;
	private JLabel Verwischungsfaktor2Label               = null;
	private JPanel Verwischungsfaktor2Panel              = null;
	private JSlider Verwischungsfaktor2Slider              = null;
	/**
	 * Label numbered 5, placed among the fields numbered 3; Verwischungsfaktor3Label is declared
	 * further down.
	 */
	private JLabel Verwischungsfaktor5Label               = null;
	private JPanel Verwischungsfaktor3Panel              = null;
	private JSlider Verwischungsfaktor3Slider              = null;
	private JLabel Verwischungsfaktor4Label               = null;
	private JPanel Verwischungsfaktor4Panel              = null;
	private JSlider Verwischungsfaktor4Slider              = null;
	private ActionListener AbschnittZurueckAL                    = null;
	private ImageIcon AbschnittZurueckIcon                 = null;
	private ActionListener LangsamerAL                          = null;
	private ImageIcon LangsamerIcon                       = null;
	private ActionListener SchnellerAL                          = null;
	private ImageIcon SchnellerIcon                       = null;
	private ActionListener ZumEndeAL                        = null;
	private ActionListener ZeigeSchrittfolgeAL                     = null;
	private ImageIcon ZumAnfangIcon                        = null;
	/**
	 * First of two buttons for showing the step sequence.
	 */
	private JButton ZeigeSchrittfolgeButton1                                  = null;

	/**
	 * Second of two buttons for showing the step sequence.
	 */
	private JButton ZeigeSchrittfolgeButton2                                  = null;

	/**
	 * Option, Abschnitte anzuzeigen.
	 */
	private boolean AbschnitteAnzeigen                                = false;

	/** Aktuelle Schrittfolge hat Stützpunkte */
	private boolean SchrittfolgeHatStuetzpunkte                          = false;
	/** Aktuelle Schrittfolge hat Positionen für die Hände */
	private boolean SchrittfolgeHatPositionenFuerHaende                          = false;

	/**
	 * Toggle-button form of AbschnitteAnzeigen.
	 */
	private JToggleButton AbschnitteAnzeigenCheckBox                               = null;

	/**
	 * Plain JMenuItem for AbschnitteAnzeigen.
	 */
	private JMenuItem AbschnitteAnzeigenMenuItem                               = null;

	/** Verschiebungsfaktor x, um das Zentrum der Zeichnung zu finden. */
	private float xMinPos                                       = 0.0f;

	/** Skalierungsfaktor x für den Fuß. */
	private float xScaleFuss                                   = 1.0f;

	/** Verschiebungsfaktor y, um das Zentrum der Zeichnung zu finden. */
	private float yMaxPos                                       = 1.0f;

	/**
	 * Listener for showing the playlist; it starts null.
	 */
	private ActionListener ZeigePlaylisteAL                         = null;

	/**
	 * true, wenn die Beschreibungen in englischer Sprache gewählt wurden.
	 */
	private boolean AuswahlEnglisch                                   = false;

	/**
	 * Menu item for the Pfrontnerisch language choice, next to the Deutsch and Englisch items.
	 */
	private JCheckBoxMenuItem AuswahlSprachePfrontnerischCheckBoxMenuItem                       = null;

	/** true, wenn "Reaktion auf" nicht angezeigt werden soll. */
	private boolean ReaktionAufNichtAnzeigen                             = false;

	/**
	 * Toggle-button form of ReaktionAufNichtAnzeigen.
	 */
	private JToggleButton ReaktionAufNichtAnzeigenCheckBox                            = null;
	/**
	 * Menu item named after KennzeichnungUrsprung, placed among the ReaktionAufNichtAnzeigen
	 * fields.
	 */
	private JCheckBoxMenuItem KennzeichnungUrsprungCheckBoxMenuItem                       = null;

	/** Verwischungsfaktor 3. */
	private int Verwischungsfaktor3                                 = 0;

	/** Labeldefinition für die Verwischung. */
	private JLabel Verwischungsfaktor3Label                                = null;

	/** Panel für die Verwischung. */
	private JPanel Verwischungsfaktor5Panel                               = null;

	/** Slider für die Verwischung. */
	private JSlider Verwischungsfaktor5Slider                               = null;

	/** Verwischungsfaktor 6. */
	private int Verwischungsfaktor6                                 = 0;

	/** Labeldefinition für die Verwischung. */
	private JLabel Verwischungsfaktor6Label                                = null;

	/** Panel für die Verwischung. */
	private JPanel Verwischungsfaktor6Panel                               = null;

	/** Slider für die Verwischung. */
	private JSlider Verwischungsfaktor6Slider                               = null;

	/** true, wenn das Raster angezeigt wird. */
	private boolean Raster                                         = false;

	/** Option, ErstellungGUIElementeTracen zu setzen bzw. zu löschen. */
	private JToggleButton ErstellungGUIElementeTracenCheckBox                              = null;

	/** Regelt die Mindestgröße des Textbereichs. */
	private int MindestTextBereich                                  = 0;

	/** Labeldefinition für die MindestTextBereich-Größe. */
	private JLabel MindestTextBereichLabel                                 = null;

	/** Panel für die MindestTextBereich-Größe. */
	private JPanel MindestTextBereichPanel                                = null;

	/** Slider für die MindestTextBereich-Größe. */
	private JSlider MindestTextBereichSlider                                = null;

	/** Regelt die Größe des Titels in der Zeichnung */
	private int GroesseTitelInZeichnung;

	/** Labeldefinition für die Größe Titel in der Zeichnung */
	private JLabel GroesseTitelInZeichnungLabel;

	/** Panel für die Größe Titel in der Zeichnung */
	private JPanel GroesseTitelInZeichnungPanel;

	/** Slider für die GroesseTitelInZeichnung-Größe. */
	private JSlider GroesseTitelInZeichnungSlider;

	/** Breite für das Seitenverhältnis. */
	private int AspectX;

	/** Anzahl der Bewegungen. */
	private int AnzahlBewegungen;

	/** Richtige Breite/Höhe vorhanden. */
	private boolean AspectOK;

	/** Höhe für das Seitenverhältnis. */
	private int AspectY;

	/**
	 * This field has the same name as its type. In an expression, the simple name refers to the
	 * field. Static members of the type are reached through the type name only where the name
	 * cannot be read as a variable.
	 */
	private AspectAL AspectAL;

	/**
	 * Combo box for aspect selection. AspectX, AspectY and AspectOK have no initializer, so they
	 * start at 0, 0 and false.
	 */
	private FJComboBox AspectComboBox;

	/**
	 * Label for the aspect selection.
	 */
	private JLabel AspectLabel;

	/**
	 * Separate label that goes with AspectOK.
	 */
	private JLabel AspectOKLabel;

	/**
	 * Panel that holds the aspect controls.
	 */
	private JPanel AspectPanel;

	/**
	 * Label that goes with RandSlider. Rand starts at 5.
	 */
	private JLabel RandLabel;

	/**
	 * Panel that holds the Rand controls.
	 */
	private JPanel RandPanel;

	/** Regelt die Größe des Rands um die Zeichnung. */
	private JSlider RandSlider;

	/** Breite um das Bild (in Pixel). */
	private int Rand                                                          = 5;

	/**
	 * Listener for the properties window; it has no initializer, so it starts null.
	 */
	private ActionListener _EigenschaftenAL;

	/**
	 * Button for the properties window.
	 */
	private JButton _EigenschaftenButton;

	/**
	 * Icon for the properties window.
	 */
	private ImageIcon _EigenschaftenIcon;

	/**
	 * Third label for the show image height, next to HoeheBilderFuerBildschirmshowLabel.
	 */
	private JLabel HoeheBilderFuerBildschirmshowScopeLabel;

	/** Breite des Fensters, in dem die Eigenschaften angezeigt und bearbeitet werden. */
	private int _EigenschaftenFensterBreite;

	/**
	 * Window height, paired with _EigenschaftenFensterBreite. Both start at 0 because neither has
	 * an initializer.
	 */
	private int _EigenschaftenFensterHoehe; /* für EigenschaftenPanel */

	/** X-Koordinate der oberen linken Ecke. */
	private int _EigenschaftenObenLinksX;

	/** Y-Koordinate der oberen linken Ecke. */
	private int _EigenschaftenObenLinksY;

	/** Index des Eigenschaftsblattes, das aktiviert war. */
	private int _EigenschaftenTabbedPaneSelectedIndex;

	/**
	 * Listener for the language button. The button uses one of the two icons below,
	 * AuswahlSpracheDeutschEnglischIcon or AuswahlSpracheEnglischDeutschIcon.
	 */
	private ActionListener AuswahlSpracheButtonAL;

	/**
	 * Button for the language choice.
	 */
	private JButton AuswahlSpracheButton;

	/**
	 * Icon named Deutsch then Englisch.
	 */
	private ImageIcon AuswahlSpracheDeutschEnglischIcon;

	/**
	 * Icon named Englisch then Deutsch, the reverse order of the one above.
	 */
	private ImageIcon AuswahlSpracheEnglischDeutschIcon;

	/**
	 * Buttons for stepping through a list forward and backward.
	 */
	private JButton ListeVorButton;

	/**
	 * Backward counterpart of ListeVorButton.
	 */
	private JButton ListeZurueckButton;

	/**
	 * A single toolbar separator field.
	 */
	private JToolBar.Separator Separator;

	/**
	 * Button for the look and feel; its listener is _LookAndFeelAL.
	 */
	private JButton _LookAndFeelButton;

	/**
	 * Name fields start as empty strings, not null.
	 */
	private String NameKurzSchrittfolge                                         = "";

	/**
	 * Starts as an empty string, like NameKurzSchrittfolge.
	 */
	private String NameMittelSchrittfolge                                       = "";

	/** Wenn true, dann stehen die Werte im Eigenschaftenpanel zur Verfügung. */
	private boolean _EigenschaftenWerteVorhanden;

	/** Anzahl der Stellen für die Bilddateierstellung als Bildschirmshow. */
	private String AnzahlStellenBilderFuerBildschirmshow                 = "4";

	/**
	 * Combo box for the digit count. AnzahlStellenBilderFuerBildschirmshow is held as the String
	 * "4", not as an int.
	 */
	private FJComboBox AnzahlStellenBilderFuerBildschirmshowComboBox;

	/**
	 * Label for the digit count.
	 */
	private JLabel AnzahlStellenBilderFuerBildschirmshowLabel;

	/**
	 * Panel for the digit count.
	 */
	private JPanel AnzahlStellenBilderFuerBildschirmshowPanel;

	/**
	 * Listener for the digit count; the field has the same name as its type.
	 */
	private AnzahlStellenBilderFuerBildschirmshowAL AnzahlStellenBilderFuerBildschirmshowAL;

	/**
	 * Base name for the show images; it starts as an empty string.
	 */
	private String NameBilderFuerBildschirmshow                                 = "";

	/**
	 * Combo box for the show image base name, using the BlankLine variant.
	 */
	private FJComboBoxStoreBlankLine NameBilderFuerBildschirmshowComboBox;

	/**
	 * Label for the show image base name.
	 */
	private JLabel NameBilderFuerBildschirmshowLabel;

	/**
	 * Panel for the show image base name.
	 */
	private JPanel NameBilderFuerBildschirmshowPanel;

	/**
	 * Toggle-button form of ErzeugeBilderFuerBildschirmshowLfdNr.
	 */
	private JToggleButton ErzeugeBilderFuerBildschirmshowLfdNrCheckBox;

	/**
	 * Listener for the look-and-feel button.
	 */
	private ActionListener _LookAndFeelAL;

	/**
	 * Icon that is the counterpart of EndlosAbspielenIcon.
	 */
	private ImageIcon NichtEndlosAbspielenIcon;

	/**
	 * Icon that is the counterpart of MerkenIcon.
	 */
	private ImageIcon NichtMerkenIcon;

	/**
	 * Toggle-button form of CheckBoxAlsToggleButton.
	 */
	private JToggleButton CheckBoxAlsToggleButtonCheckBox;

	/**
	 * Button that resets the show image base name.
	 */
	private JButton NameBilderFuerBildschirmshowResetButton;

	/**
	 * Toggle-button form of ErzeugeBildOptionalDrehen.
	 */
	private JToggleButton ErzeugeBildOptionalDrehenCheckBox;

	/** Wenn true, sind Bewegungen ausgewählt worden. */
	private boolean BewegungenAusgewaehlt;

	/**
	 * Package-private, unlike the surrounding private fields, so other classes in
	 * de.dorrira.jfi.Taekwondo can read and write it directly.
	 */
	boolean BewegungenAusgewaehltPending;

	/**
	 * Toggle-button form of HaendeAlsOffeneHandAnzeigen.
	 */
	private JToggleButton HaendeAlsOffeneHandAnzeigenCheckBox;

	/**
	 * Flag with no initializer, so it starts false.
	 */
	private boolean HaendeAlsOffeneHandAnzeigen;

	/** Bis zur wievielten Bewegung wird gesucht? */
	private int BewegungAuswahlBis;

	/**
	 * Label for BewegungAuswahlBis. That value has no initializer, so it starts at 0.
	 */
	private JLabel BewegungAuswahlBisLabel;

	/**
	 * Panel for BewegungAuswahlBis.
	 */
	private JPanel BewegungAuswahlBisPanel;

	/**
	 * Slider for BewegungAuswahlBis.
	 */
	private JSlider BewegungAuswahlBisSlider;

	/**
	 * Flag with no initializer, so it starts false.
	 */
	private boolean BewegungenPerSteuerungGesetzt;

	/**
	 * Toggle-button form of BewegungenAuswahlFesteAnzahl. BewegungenAuswahlAnzahl starts at 0.
	 */
	private JToggleButton BewegungenAuswahlFesteAnzahlCheckBox;

	/** Wenn true, wird eine feste Anzahl von Bewegungen ausgewählt. */
	private boolean BewegungenAuswahlFesteAnzahl;

	/** Anzahl der auszuwählenden Bewegungen. */
	private int BewegungenAuswahlAnzahl;

	/**
	 * Toggle-button form of DateiInStandardApplikationOeffnen.
	 */
	private JToggleButton DateiInStandardApplikationOeffnenCheckBox;

	/** Wenn true, wird die Datei in der Standardapplikation geöffnet. */
	private boolean DateiInStandardApplikationOeffnen;

	/**
	 * Package-private like BewegungenAusgewaehltPending, so it is visible to other classes in the
	 * same package.
	 */
	JMenuItem BewegungenAusgewaehltMenuItem;

	/**
	 * Menu item for HTML includes, paired with HtmlIncludeAL.
	 */
	private JMenuItem HtmlIncludeMenuItem;

}
// class HyongPlayer

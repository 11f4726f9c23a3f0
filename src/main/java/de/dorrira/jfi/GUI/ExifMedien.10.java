/*
 * Holds the option flags, remembered layout values and component references of a Swing window for
 * browsing media metadata, and writes them out as settings. Many setters do more than store a
 * value: they tick the matching check-box menu item, swap a toolbar button's icon and tooltip, and
 * may reload the table, column widths, image or preview. Two sets of split-pane divider positions
 * are kept, one for the normal layout and one for the copy layout. saveHistorieUndEinstellungen
 * persists both sets under the class name, together with window bounds, look-and-feel, check-box
 * and slider state and combo-box histories. Component fields start null, so setters that touch
 * them work only after those components have been assigned.
 */
package de.dorrira.jfi.GUI;
import de.dorrira.jfi.Uti.FGUI;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FJComboBoxStoreBlankLine;
import de.dorrira.jfi.Uti.FLookAndFeel;
import de.dorrira.jfi.Uti.Futi;
import java.util.ArrayList;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JSlider;

/**
 * Button, menu-item, combo-box and slider fields below start as null, so any setter that calls
 * them throws a NullPointerException if it runs before the window is built.
 */
@SuppressWarnings({"serial",})
public class ExifMedien extends JFrame {

  // Writes every setting through Futi.saveField, keyed by this class's name and a field name, then
  // stores check-box, slider and combo-box state.
  void saveHistorieUndEinstellungen() {
    Futi LF = Futi.instance();
    // Window bounds are saved as "x:y:width:height", for example "10:20:800:600".
    LF.saveField(Futi.getClassName(this), "OrtGroesse", new StringBuilder().append(getX()).append(":").append(getY()).append(":").append(getWidth()).append(":").append(getHeight()).toString());
    Futi.instance().saveField(Futi.getClassName(this), "LookAndFeel", _FLookAndFeel.getLnFName());
    // In copy mode the live panes show the copy layout, so the normal layout comes from its
    // remembered getters. Otherwise the three live divider positions are saved, for example
    // "300:200:450".
    LF.saveField(Futi.getClassName(this), "Dividerlokation", isCopyEnable() ? new StringBuilder().append(getDividerlokationSplitpane()).append(":").append(getDividerlokationSplitPaneBildText()).append(":").append(getDividerlokationSplitPaneInfoText()).toString() : new StringBuilder().append(getSplitPane().getDividerLocation()).append(":").append(getSplitPaneBildText().getDividerLocation()).append(":").append(getSplitPaneInfoText().getDividerLocation()).toString());
    // Mirror of the previous line: in copy mode the live dividers plus the two slider values make
    // up the copy entry, for example "300:200:450:80:25". Otherwise the remembered copy values are
    // written.
    LF.saveField(Futi.getClassName(this), "CopyDividerlokation", isCopyEnable() ? new StringBuilder().append(getSplitPane().getDividerLocation()).append(":").append(getSplitPaneBildText().getDividerLocation()).append(":").append(getSplitPaneInfoText().getDividerLocation()).append(":").append(_SpaltenTextAreaSlider.getValue()).append(":").append(_ZeilenTextAreaSlider.getValue()).toString() : new StringBuilder().append(getCopyDividerlokationSplitpane()).append(":").append(getCopyDividerlokationSplitPaneBildText()).append(":").append(getCopyDividerlokationSplitPaneInfoText()).append(":").append(getCopySpalten()).append(":").append(getCopyZeilen()).toString());
    // This must run after the copy entry is built, because that entry reads the sliders before
    // they are overwritten here. A value of zero or less leaves its slider unchanged.
    if (isCopyEnable()) {
      if (getSpalten() > 0) _SpaltenTextAreaSlider.setValue(getSpalten());
      if (getZeilen() > 0) _ZeilenTextAreaSlider.setValue(getZeilen());
    }
    // The component array in _CheckBoxenUndSlider is stored under the same class-name key as the
    // other settings.
    FGUI.instance().saveCheckBoxenUndSlider(Futi.getClassName(this), _CheckBoxenUndSlider);
    // Each combo box writes its own entry history. The tag-file box gets an extra true argument.
    MedienVerzeichnisComboBox.writeHistory();
    TagDateiComboBox.writeHistory(true);
    CopyVerzeichnisComboBox.writeHistory();
  }

  void set_CallerName(String pCallerName) {
    _CallerName = pCallerName;
  }

  void set_CloseCaller(boolean pCloseCaller) {
    _CloseCaller = pCloseCaller;
  }

  void set_ResetFocus(boolean pResetFocus) {
    _ResetFocus = pResetFocus;
  }

  void set_ResetOutput(boolean pResetOutput) {
    _ResetOutput = pResetOutput;
  }

  // Unlike the other setters here, this one is public, so code outside the package can set the
  // flag.
  public void set_SwingWorker_Abbruch(boolean pToggle) {
    _SwingWorker_Abbruch = pToggle;
  }

  void set_TextareaZeilenUmbrechen(boolean pTextareaZeilenUmbrechen) {
    _TextareaZeilenUmbrechen = pTextareaZeilenUmbrechen;
  }

  void set_ZeigeDurchlaufzaehler(boolean pZeigeDurchlaufzaehler) {
    _ZeigeDurchlaufzaehler = pZeigeDurchlaufzaehler;
  }

  private boolean _ResetFocus;
  private boolean _ResetOutput;
  private boolean _ZeigeDurchlaufzaehler;
  private boolean _TextareaZeilenUmbrechen;
  private boolean _CloseCaller;
  boolean _SwingWorker_Abbruch;

  private String _CallerName = null;

  // Its current name is saved under "LookAndFeel" when settings are written.
  final FLookAndFeel _FLookAndFeel = new FLookAndFeel();
  boolean ShowBeschreibungSourceOnly = false;
  boolean ShowOrteSourceOnly = false;
  String Sonderfunktion1 = "bk";
  int Sonderfunktion = 0;
  String Sonderfunktion2 = "ok";
  JButton ShowBeschreibungSourceOnlyButton = null;
  JButton ShowOrteSourceOnlyButton = null;
  JButton Sonderfunktion1Button = null;
  JButton Sonderfunktion2Button = null;

  // Stored only through its setter. No shown code reads it.
  private boolean AtChangeDontShowBothColumns;
  void setAtChangeDontShowBothColumns(boolean pAtChangeDontShowBothColumns) {AtChangeDontShowBothColumns = pAtChangeDontShowBothColumns;}

  private String MedienVerzeichnis = null;
  void setMedienVerzeichnis(String pMediendVerzeichnis) {MedienVerzeichnis = pMediendVerzeichnis;}
  
  private String TagDatei = null;
  void setTagDatei(String pTagDatei) {TagDatei = pTagDatei;}
  private String BigThumbnailName = null;
  private void setBigThumbnailName(String pBigThumbnailName) {BigThumbnailName = pBigThumbnailName;}

  // Set as whole arrays from outside, with no copying in the shown setters.
  String[] Tags;
  void setTags(String[] pTags) {Tags = pTags;}
  
  void setTitles(String[] pTitles) {Titles = pTitles;}
  
  private ArrayList<String[]> Befehle;
  private void setBefehle(ArrayList<String[]> pBefehle) {Befehle = pBefehle;}
  
  private int[] TagsBreite;
  private void setTagsBreite(int[] pTagsBreite) {TagsBreite = pTagsBreite;}
  
  private Object[][] TableData;
  void setTableData(Object[][] pTableData) {TableData = pTableData;}
  
  private boolean Rekursiv;
  // Updates the flag, the menu item, and the button icon and tooltip together, then refreshes the
  // table. With all tags in use the whole table structure is reloaded. Otherwise only the contents
  // are reloaded.
  void setRekursiv(boolean pRekursiv) {Rekursiv = pRekursiv;
  RekursivCheckBoxMenuItem.setSelected(Rekursiv);
  RekursivButton.setIcon(Rekursiv?RekursivShowIcon:RekursivHideIcon);
  RekursivButton.setToolTipText(Rekursiv?"Medien in Unterverzeichnisse anzeigen":"Medien nur aus Verzeichnis anzeigen");
  if (isUseAllTags()) {
    doTabellenstukturNeuLaden();}
  else {
    doTabelleninhaltNeuLaden();}}

  JButton RekursivButton = null;
  JCheckBoxMenuItem RekursivCheckBoxMenuItem = null;
  // Icons are loaded once per window. The Rekursiv and Changeable setters pick between each
  // show/hide pair.
  final ImageIcon RekursivHideIcon = FGUI.makeImageIcon("nichtRekursiv.gif");
  final ImageIcon RekursivShowIcon = FGUI.makeImageIcon("rekursiv.gif");

  private boolean ExifTagsSet;
  void setExifTagsSet(boolean pExifTagsSet) {ExifTagsSet = pExifTagsSet;}
  
  private boolean DateTimeTagsSet;
  void setDateTimeTagsSet(boolean pDateTimeTagsSet) {DateTimeTagsSet = pDateTimeTagsSet;}
  
  private boolean IPTCTagsSet;
  void setIPTCTagsSet(boolean pIPTCTagsSet) {IPTCTagsSet = pIPTCTagsSet;}
  
  private boolean GPSTagsSet;
  void setGPSTagsSet(boolean pGPSTagsSet) {GPSTagsSet = pGPSTagsSet;}
  
  private boolean MakerTagsSet;
  void setMakerTagsSet(boolean pMakerTagsSet) {MakerTagsSet = pMakerTagsSet;}
  
  private boolean CompositeTagsSet;
  void setCompositeTagsSet(boolean pCompositeTagsSet) {CompositeTagsSet = pCompositeTagsSet;}
  
  private boolean FileTagsSet;
  void setFileTagsSet(boolean pFileTagsSet) {FileTagsSet = pFileTagsSet;}
  
  private boolean JPGAutoCreatePreview;
  private void setJPGAutoCreatePreview(boolean pJPGAutoCreatePreview) {JPGAutoCreatePreview = pJPGAutoCreatePreview;}
  
  void setXMPTagsSet(boolean pXMPTagsSet) {XMPTagsSet = pXMPTagsSet;}
  
  // Turning this on forces the built-in-tags option and its check box off. The nested
  // setUseBuiltinTags(false) skips its own branch, so the calls do not recurse endlessly. The
  // label text is then refreshed, once in the nested call and once here.
  void setUseAllTags(boolean pUseAllTags) {UseAllTags = pUseAllTags;
  if (isUseAllTags()) {
    setUseBuiltinTags(false);
    UseBuiltinTagsCheckBox.setSelected(false);}
    getDateiMitExiftags().setText(getDateiMitExiftagsText());}
  
  // Counterpart of setUseAllTags: at most one of the two options stays on after either setter is
  // called with true, and the label text is refreshed.
  void setUseBuiltinTags(boolean pUseBuiltinTags) {UseBuiltinTags = pUseBuiltinTags;
  if (isUseBuiltinTags()) {
    setUseAllTags(false);
    UseAllTagsCheckBox.setSelected(false);}
    getDateiMitExiftags().setText(getDateiMitExiftagsText());}
  
  private void setThumbnailImageContainsSmallThumbnail(boolean pThumbnailImageContainsSmallThumbnail) {ThumbnailImageContainsSmallThumbnail = pThumbnailImageContainsSmallThumbnail;}
  
  private boolean ShowExifTagsSorted;
  void setShowExifTagsSorted(boolean pShowExifTagsSorted) {ShowExifTagsSorted = pShowExifTagsSorted;}
  
  private boolean CopyExifTags2Clipboard;
  void setCopyExifTags2Clipboard(boolean pCopyExifTags2Clipboard) {CopyExifTags2Clipboard = pCopyExifTags2Clipboard;}
  
  // Remembered divider positions for the normal layout, 0 until set. They are written to
  // "Dividerlokation" while copy mode is on, and are used by setPreview in the normal layout.
  private int DividerlokationSplitpane = 0;
  private void setDividerlokationSplitpane(int pDividerlokationSplitpane) {DividerlokationSplitpane = pDividerlokationSplitpane;}
  
  private int DividerlokationSplitPaneBildText = 0;
  private void setDividerlokationSplitPaneBildText(int pDividerlokationSplitpaneBild) {DividerlokationSplitPaneBildText = pDividerlokationSplitpaneBild;}
  
  private int DividerlokationSplitPaneInfoText = 0;
  private void setDividerlokationSplitPaneInfoText(int pDividerlokationSplitpaneBild) {DividerlokationSplitPaneInfoText = pDividerlokationSplitpaneBild;}
  
  private int Spalten;
  private void setSpalten(int pSpalten) {Spalten = pSpalten;}
  
  // Remembered divider positions for the copy layout, 0 until set, used the same way while copy
  // mode is off.
  private int CopyDividerlokationSplitpane = 0;
  private void setCopyDividerlokationSplitpane(int pCopyDividerlokationSplitpane) {CopyDividerlokationSplitpane = pCopyDividerlokationSplitpane;}
  
  private int CopyDividerlokationSplitPaneBildText = 0;
  private void setCopyDividerlokationSplitPaneBildText(int pCopyDividerlokationSplitpaneBild) {CopyDividerlokationSplitPaneBildText = pCopyDividerlokationSplitpaneBild;}
  
  private int CopyDividerlokationSplitPaneInfoText = 0;
  private void setCopyDividerlokationSplitPaneInfoText(int pCopyDividerlokationSplitpaneBild) {CopyDividerlokationSplitPaneInfoText = pCopyDividerlokationSplitpaneBild;}
  
  private int ExifDumpVerboseLevel = 3;
  private void setExifDumpVerboseLevel(int pExifDumpVerboseLevel) {ExifDumpVerboseLevel = pExifDumpVerboseLevel;}
  
  private int ExifDumpAnzahlSpalten = 2;
  private void setExifDumpAnzahlSpalten(int pExifDumpAnzahlSpalten) {ExifDumpAnzahlSpalten = pExifDumpAnzahlSpalten;}
  
  private int ExiftoolFast = 0;
  private void setExiftoolFast(int pExiftoolFast) {ExiftoolFast = pExiftoolFast;}
  
  // Remembered slider values for the copy layout, saved as the last two parts of
  // "CopyDividerlokation".
  private int CopyZeilen = 0;
  private void setCopyZeilen(int pCopyZeilen) {CopyZeilen = pCopyZeilen;}
  
  private int CopySpalten = 0;
  private void setCopySpalten(int pCopySpalten) {CopySpalten = pCopySpalten;}

  private void setZeilen(int pZeilen) {Zeilen = pZeilen;}
  
  // Its history is written by saveHistorieUndEinstellungen, so it must be assigned before settings
  // are saved.
  FJComboBox MedienVerzeichnisComboBox = null;
  
  final ImageIcon ChangeableShowIcon = FGUI.makeImageIcon("Merken.gif");
  final ImageIcon CopyEnableClickedIcon = FGUI.makeImageIcon("KopierenBeenden.gif");
  
  private boolean SplashBild;
  
  private boolean FreieOptionUnbenutzt;
  void setFreieOptionUnbenutzt(boolean pFreieOptionUnbenutzt) {FreieOptionUnbenutzt = pFreieOptionUnbenutzt;}
  
  private boolean CheckChanges;
  void setCheckChanges(boolean pToggle) {CheckChanges = pToggle;}

  private boolean MediumVideo;
  private void setMediumVideo(boolean pVideo) {MediumVideo = pVideo;}
  
  private boolean MediumPDF;
  private void setMediumPDF(boolean pPDF) {MediumPDF = pPDF;}
  
  private boolean MediumAudio;
  private void setMediumAudio(boolean pAudio) {MediumAudio = pAudio;}
  
  private boolean MediumImage;
  private void setMediumImage(boolean pImage) {MediumImage = pImage;}
  
  private boolean MediumLargePreview;
  private void setMediumLargePreview(boolean pLargePreview) {MediumLargePreview = pLargePreview;}
  
  
  // Starts true. setChangeable skips the column-width recalculation while this is still true.
  private boolean imKonstruktor = true;
  private void setImKonstruktor(boolean pImKonstruktor) {imKonstruktor = pImKonstruktor;}
  
  private int SelRow = 0;
  // Changing the selected row reloads both the large image and the preview for that row.
  void setSelRow(int pSelRow) {SelRow = pSelRow;
  getAndResizeBild();
  getAndResizePreview();}
  
  void setShowBeschreibungSourceOnly(boolean pToggle) {ShowBeschreibungSourceOnly = pToggle;}
  void setShowOrteSourceOnly(boolean pToggle) {ShowOrteSourceOnly = pToggle;}
  JCheckBoxMenuItem SplashBildCheckBoxMenuItem = null;
  // Keeps the menu item's tick in step with the flag.
  void setSplashBild(boolean pSplashBild) {SplashBild = pSplashBild; SplashBildCheckBoxMenuItem.setSelected(pSplashBild); SplashBild = pSplashBild;}
  FJComboBoxStoreBlankLine TagDateiComboBox = null;
  
  private String CopyVerzeichnis = null;
  void setCopyVerzeichnis(String pCopyVerzeichnis) {CopyVerzeichnis = pCopyVerzeichnis;}
  FJComboBox CopyVerzeichnisComboBox = null;

  private boolean Changeable;
  // Syncs the menu item, icon and tooltip. Outside the constructor phase it also recalculates and
  // applies column widths so the changeable columns appear or disappear.
  void setChangeable(boolean pChanged) {Changeable = pChanged;
  ChangeableCheckBoxMenuItem.setSelected (pChanged);
  ChangeableButton.setIcon(pChanged?ChangeableShowIcon:ChangeableHideIcon);
  ChangeableButton.setToolTipText(pChanged?"Hide changeable Columns":"Show changeable Columns");
  if (!isImKonstruktor()) {
    reAdjustSpaltenbreite();
    setzenSpaltenbreite();}}
  JButton ChangeableButton = null;
  JCheckBoxMenuItem ChangeableCheckBoxMenuItem = null;
  final ImageIcon ChangeableHideIcon = FGUI.makeImageIcon("NichtMerken.gif");
  
  private boolean CopyEnable;
  // The tooltip offers the opposite action of the current state. copyEnable() is called on every
  // change, including a change to the same value.
  void setCopyEnable(boolean pCopyEnable) {CopyEnable = pCopyEnable;
  CopyEnableCheckBoxMenuItem.setSelected (pCopyEnable);
  CopyEnableButton.setIcon(pCopyEnable?CopyEnableIcon:CopyEnableClickedIcon);
  CopyEnableButton.setToolTipText(pCopyEnable?"Kopiermoeglichkeit beenden":"Kopiermoeglichkeit starten");
  copyEnable();}
  JButton CopyEnableButton = null;
  JCheckBoxMenuItem CopyEnableCheckBoxMenuItem = null;
  final ImageIcon CopyEnableIcon = FGUI.makeImageIcon("Kopieren.gif");
  
  private boolean Preview;
  // Shows or hides the preview label and adjusts the info-text divider, using the copy-layout or
  // normal-layout values according to copy mode.
  void setPreview(boolean pPreview) {Preview = pPreview;
  PreviewCheckBoxMenuItem.setSelected (pPreview);
  PreviewButton.setIcon(pPreview?PreviewShowIcon:PreviewHideIcon);
  PreviewButton.setToolTipText(pPreview?"Hide Preview":"Show Preview");
  getPreviewLabel().setVisible(Preview);
  if (isCopyEnable()) {
    if (Preview) {
      // Minimum gap, so the info divider sits at least 100 past the image divider. For example,
      // info 250 and image 200 give max(250, 300) = 300.
      int Abstand = 100;
      getSplitPaneInfoText().setDividerLocation(Math.max(getCopyDividerlokationSplitPaneInfoText(), getCopyDividerlokationSplitPaneBildText()+Abstand));}
    else {
      // When the preview is hidden, the current divider is remembered in the copy-layout slot, so
      // a later show can restore it.
      setCopyDividerlokationSplitPaneInfoText(getSplitPaneInfoText().getDividerLocation());}}
  else {
    if (Preview) {
      int Abstand = 100;
      getSplitPaneInfoText().setDividerLocation(Math.max(getDividerlokationSplitPaneInfoText(), getDividerlokationSplitPaneBildText()+Abstand));}
    else {
      setDividerlokationSplitPaneInfoText(getSplitPaneInfoText().getDividerLocation());}}
  // The preview image is reloaded only when it becomes visible, not when it is hidden.
  if (Preview) {
    getAndResizePreview();}}
  JButton PreviewButton = null;
  JCheckBoxMenuItem PreviewCheckBoxMenuItem = null;
  final ImageIcon PreviewHideIcon = FGUI.makeImageIcon("KeinPreview.gif");
  final ImageIcon PreviewShowIcon = FGUI.makeImageIcon("Preview.gif");
  
  private boolean OverwriteOriginalMedium;
  // Keeps the menu item's tick in step with the flag. No button is involved.
  void setOverwriteOriginalMedium(boolean pOverwriteOriginalMedium) {OverwriteOriginalMedium = pOverwriteOriginalMedium;
  OverwriteOriginalMediumCheckBoxMenuItem.setSelected(OverwriteOriginalMedium);
  }
    JCheckBoxMenuItem OverwriteOriginalMediumCheckBoxMenuItem = null;
  
  private boolean EnableSetAuswahl;
  // Along with the menu item, this shows or hides the two source-only buttons, so both buttons
  // must exist first.
  void setEnableSetAuswahl(boolean pEnableSetAuswahl) {EnableSetAuswahl = pEnableSetAuswahl; 
  EnableSetAuswahlCheckBoxMenuItem.setSelected(EnableSetAuswahl);
  ShowBeschreibungSourceOnlyButton.setVisible(EnableSetAuswahl);
  ShowOrteSourceOnlyButton.setVisible(EnableSetAuswahl);}
  JCheckBoxMenuItem EnableSetAuswahlCheckBoxMenuItem = null;

  private boolean EnableSonderfunktionen;
  // Shows or hides the two special-function buttons to match the flag, and ticks the menu item.
  void setEnableSonderfunktionen(boolean pEnableSonderfunktionen) {EnableSonderfunktionen = pEnableSonderfunktionen; 
  EnableSonderfunktionenCheckBoxMenuItem.setSelected(EnableSonderfunktionen);
  Sonderfunktion1Button.setVisible(EnableSonderfunktionen);
  Sonderfunktion2Button.setVisible(EnableSonderfunktionen);}
  JCheckBoxMenuItem EnableSonderfunktionenCheckBoxMenuItem = null;
  
  void setSonderfunktion (int pS) {Sonderfunktion = pS;}
  private void setSonderfunktion1(String pS) {Sonderfunktion1 = pS;}
  private void setSonderfunktion2(String pS) {Sonderfunktion2 = pS;}

  private boolean SelectAllFileTypes;
  // Uses the same refresh rule as setRekursiv: with all tags in use the structure is reloaded,
  // otherwise only the contents.
  void setSelectAllFileTypes(boolean pSelectAllFileTypes) {SelectAllFileTypes = pSelectAllFileTypes;
  SelectAllFileTypesCheckBoxMenuItem.setSelected(SelectAllFileTypes);
  if (isUseAllTags()) {
    doTabellenstukturNeuLaden();}
  else {
    doTabelleninhaltNeuLaden();}}
  JCheckBoxMenuItem SelectAllFileTypesCheckBoxMenuItem = null;
  
  // Components whose state FGUI.saveCheckBoxenUndSlider stores under this class's name.
  JComponent[] _CheckBoxenUndSlider = null;

  // Their values are read into the copy-layout entry while copy mode is on, then set from Spalten
  // and Zeilen when those are positive.
  JSlider _ZeilenTextAreaSlider = null;
  JSlider _SpaltenTextAreaSlider = null;

}

package de.dorrira.jfi.GUI;

import de.dorrira.jfi.FDir;
import de.dorrira.jfi.Uti.FJComboBox;
import de.dorrira.jfi.Uti.FJComboBoxStoreBlankLine;
import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.JToggleButton;

public class FDirG extends JFrame
{
  /**
   * All controls start as null and have to be assigned before setWerte is called, or it throws a
   * NullPointerException.
   */
  FJComboBox             VerzeichnisComboBox                = null;
  FJComboBox             FunktionComboBox                   = null;
  JToggleButton          NurTestCheckBox                    = null;
  /**
   * FJComboBoxStoreBlankLine is used for the optional text inputs. FJComboBox is used where a
   * plain selection is enough.
   */
  FJComboBoxStoreBlankLine AusgabedateiComboBox             = null;
  FJComboBox             CharsetAusgabeDateiComboBox        = null;
  FJComboBoxStoreBlankLine DateiListeComboBox                = null;
  JToggleButton          AusgabeNurInDateiCheckBox          = null;
  JToggleButton          AusgabeInTabelleCheckBox           = null;
  FJComboBox             DBNameComboBox                     = null;
  FJComboBoxStoreBlankLine TabelleComboBox                   = null;
  FJComboBoxStoreBlankLine KopierVerzeichnisComboBox         = null;
  JToggleButton          LeereDateienCheckBox               = null;
  JToggleButton          BeimKopierenNichtUeberschriebenCheckBox = null;
  JToggleButton          NurDirectoriesCheckBox             = null;
  JToggleButton          NurBilderCheckBox                  = null;
  JToggleButton          NurVideosCheckBox                  = null;
  JToggleButton          EndSummeCheckBox                   = null;
  FJComboBoxStoreBlankLine AuswahlDateiComboBox              = null;
  JToggleButton          AuswahlDatExcludeCheckBox          = null;
  FJComboBoxStoreBlankLine AuswahlVerzeichnisComboBox        = null;
  JToggleButton          AuswahlVerzExcludeCheckBox         = null;
  FJComboBoxStoreBlankLine StichtagAlsDatumComboBox          = null;
  FJComboBoxStoreBlankLine StichtagUhrzeitZumDatumComboBox   = null;
  FJComboBox             StichtagInTagenComboBox            = null;
  JToggleButton          StichtagVergleichAelterCheckBox    = null;
  FJComboBox             GroesseComboBox                    = null;
  FJComboBox             AnzahlDateienInVerzeichnisComboBox = null;
  FJComboBox             HardLinkCountComboBox              = null;
  JSlider                TiefeSlider                        = null;
  FJComboBox             FormatComboBox                     = null;
  FJComboBox             MusterFormatComboBox               = null;
  FJComboBox             AuswahlDatumZeitFormatComboBox     = null;
  JToggleButton          HeaderBeiFormatCheckBox            = null;
  FJComboBoxStoreBlankLine RenameNameComboBox                = null;
  FJComboBoxStoreBlankLine RenameTrennzeichenComboBox        = null;
  JSlider                RenameLaengeNummerSlider           = null;
  FJComboBox             RenameStartComboBox                = null;
  JSlider                RenameAnzahlDurchlaeufeSlider      = null;

  /**
   * Created once with the frame and reused by every setWerte call, so settings accumulate in this
   * single instance.
   */
  FDir                   fDir                               = new FDir();


  // ----------------------------------------------------------
  // get the values from the controls to fDir
  void setWerte ()
  {
    // An empty combo box gives null. In that case the no-argument overload is called, so null is
    // never passed to a one-argument setter of fDir. Every combo box below follows the same
    // pattern.
    if ( VerzeichnisComboBox.getCurrentItem() == null )
      fDir.setVerzeichnis();
    else
      fDir.setVerzeichnis( VerzeichnisComboBox.getCurrentItem() );
    if ( FunktionComboBox.getCurrentItem() == null )
      fDir.setFunktion();
    else
      fDir.setFunktion( FunktionComboBox.getCurrentItem() );
    // A toggle button always gives a boolean, so check-box settings need no null branch and are
    // always set explicitly.
    fDir.setNurTest( NurTestCheckBox.isSelected() );
    if ( AusgabedateiComboBox.getCurrentItem() == null )
      fDir.setAusgabedatei();
    else
      fDir.setAusgabedatei( AusgabedateiComboBox.getCurrentItem() );
    if ( CharsetAusgabeDateiComboBox.getCurrentItem() == null )
      fDir.setCharsetAusgabeDatei();
    else
      fDir.setCharsetAusgabeDatei( CharsetAusgabeDateiComboBox.getCurrentItem() );
    if ( DateiListeComboBox.getCurrentItem() == null )
      fDir.setDateiListe();
    else
      fDir.setDateiListe( DateiListeComboBox.getCurrentItem() );
    fDir.setAusgabeNurInDatei( AusgabeNurInDateiCheckBox.isSelected() );
    fDir.setAusgabeInTabelle( AusgabeInTabelleCheckBox.isSelected() );
    if ( DBNameComboBox.getCurrentItem() == null )
      fDir.setDBName();
    else
      fDir.setDBName( DBNameComboBox.getCurrentItem() );
    if ( TabelleComboBox.getCurrentItem() == null )
      fDir.setTabelle();
    else
      fDir.setTabelle( TabelleComboBox.getCurrentItem() );
    if ( KopierVerzeichnisComboBox.getCurrentItem() == null )
      fDir.setKopierVerzeichnis();
    else
      fDir.setKopierVerzeichnis( KopierVerzeichnisComboBox.getCurrentItem() );
    fDir.setLeereDateien( LeereDateienCheckBox.isSelected() );
    fDir.setBeimKopierenNichtUeberschrieben( BeimKopierenNichtUeberschriebenCheckBox.isSelected() );
    fDir.setNurDirectories( NurDirectoriesCheckBox.isSelected() );
    fDir.setNurBilder( NurBilderCheckBox.isSelected() );
    fDir.setNurVideos( NurVideosCheckBox.isSelected() );
    fDir.setEndSumme( EndSummeCheckBox.isSelected() );
    if ( AuswahlDateiComboBox.getCurrentItem() == null )
      fDir.setAuswahlDatei();
    else
      fDir.setAuswahlDatei( AuswahlDateiComboBox.getCurrentItem() );
    fDir.setAuswahlDatExclude( AuswahlDatExcludeCheckBox.isSelected() );
    if ( AuswahlVerzeichnisComboBox.getCurrentItem() == null )
      fDir.setAuswahlVerzeichnis();
    else
      fDir.setAuswahlVerzeichnis( AuswahlVerzeichnisComboBox.getCurrentItem() );
    fDir.setAuswahlVerzExclude( AuswahlVerzExcludeCheckBox.isSelected() );
    // Unlike the other combo boxes, the two Stichtag texts go through a two-argument setter that
    // always passes true. A change to either call here must keep that flag.
    if ( StichtagAlsDatumComboBox.getCurrentItem() == null )
      fDir.setStichtagAlsDatum();
    else
      fDir.setStichtagAlsDatum( StichtagAlsDatumComboBox.getCurrentItem(), true );
    // Paired with StichtagAlsDatum above and handled the same way, including the true flag.
    if ( StichtagUhrzeitZumDatumComboBox.getCurrentItem() == null )
      fDir.setStichtagUhrzeitZumDatum();
    else
      fDir.setStichtagUhrzeitZumDatum( StichtagUhrzeitZumDatumComboBox.getCurrentItem(), true );
    if ( StichtagInTagenComboBox.getCurrentItem() == null )
      fDir.setStichtagInTagen();
    else
      fDir.setStichtagInTagen( StichtagInTagenComboBox.getCurrentItem() );
    fDir.setStichtagVergleichAelter( StichtagVergleichAelterCheckBox.isSelected() );
    if ( GroesseComboBox.getCurrentItem() == null )
      fDir.setGroesse();
    else
      fDir.setGroesse( GroesseComboBox.getCurrentItem() );
    if ( AnzahlDateienInVerzeichnisComboBox.getCurrentItem() == null )
      fDir.setAnzahlDateienInVerzeichnis();
    else
      fDir.setAnzahlDateienInVerzeichnis( AnzahlDateienInVerzeichnisComboBox.getCurrentItem() );
    if ( HardLinkCountComboBox.getCurrentItem() == null )
      fDir.setHardLinkCount();
    else
      fDir.setHardLinkCount( HardLinkCountComboBox.getCurrentItem() );
    // A slider always gives an int within its own minimum and maximum, so the depth passed on is
    // limited by how TiefeSlider is configured.
    fDir.setTiefe( TiefeSlider.getValue() );
    if ( FormatComboBox.getCurrentItem() == null )
      fDir.setFormat();
    else
      fDir.setFormat( FormatComboBox.getCurrentItem() );
    if ( MusterFormatComboBox.getCurrentItem() == null )
      fDir.setMusterFormat();
    else
      fDir.setMusterFormat( MusterFormatComboBox.getCurrentItem() );
    if ( AuswahlDatumZeitFormatComboBox.getCurrentItem() == null )
      fDir.setAuswahlDatumZeitFormat();
    else
      fDir.setAuswahlDatumZeitFormat( AuswahlDatumZeitFormatComboBox.getCurrentItem() );
    fDir.setHeaderBeiFormat( HeaderBeiFormatCheckBox.isSelected() );
    if ( RenameNameComboBox.getCurrentItem() == null )
      fDir.setRenameName();
    else
      fDir.setRenameName( RenameNameComboBox.getCurrentItem() );
    if ( RenameTrennzeichenComboBox.getCurrentItem() == null )
      fDir.setRenameTrennzeichen();
    else
      fDir.setRenameTrennzeichen( RenameTrennzeichenComboBox.getCurrentItem() );
    // The number length comes straight from the slider, so the slider's range limits which values
    // fDir can get.
    fDir.setRenameLaengeNummer( RenameLaengeNummerSlider.getValue() );
    if ( RenameStartComboBox.getCurrentItem() == null )
      fDir.setRenameStart();
    else
      fDir.setRenameStart( RenameStartComboBox.getCurrentItem() );
    // Taken from the slider like the depth and number length, so no null branch is needed.
    fDir.setRenameAnzahlDurchlaeufe( RenameAnzahlDurchlaeufeSlider.getValue() );
  }
}

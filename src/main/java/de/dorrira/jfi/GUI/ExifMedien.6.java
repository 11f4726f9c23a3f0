package de.dorrira.jfi.GUI;

import de.dorrira.jfi.RenameMedien;
import de.dorrira.jfi.Uti.FBefehl;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;
import de.dorrira.jfi.Uti.HandleScanned;
import java.io.File;
import javax.swing.JFrame;

public class ExifMedien extends JFrame
{

/**
 * Builds the pending exiftool and command statements, then either lists them (check mode) or runs
 * them one after another and reloads the table.
 */
void execStatements()
{
	final FProt fProt = FProt.instance();
	getExifStatements().clear();
	getBefehleStatements().clear();
	// Both lists are emptied first and then refilled by getChanges, so statements from an earlier
	// run are never executed twice.
	getChanges();
	// The summary message is logged only when neither list has entries; otherwise each non-empty
	// list is handled in turn, exiftool calls before other commands.
	if ( getExifStatements().size() + getBefehleStatements().size() == 0 )
	{
		fProt.prot( "Keine Exiftoolaufrufe oder Befehlsaufrufe, da keine Aenderungen und keine bekannten Befehle" );
	}
	else
	{
		if ( getExifStatements().size() > 0 )
		{
			fProt.prot( "Folgende Exiftoolaufrufe " + ( isCheckChanges() ? "sind notwendig" : "werden ausgefuehrt" ) );
			for ( final String element : getExifStatements() )
			{
				// In check mode the statements are only logged as "sind notwendig" and nothing is
				// executed; the same loop otherwise runs and logs them.
				if ( isCheckChanges() == false )
				{
					// The user's ExiftoolParameter setting is split on single spaces and placed
					// before the statement's own tab-separated arguments, so user options always
					// come first on the exiftool command line.
					FBefehl.aufrufBefehl( "exiftool", FString.verbindenStringArray( Futi.getBenutzerWert( "ExiftoolParameter" ).split( " " ), element.split( "\t" ) ), 5 );
				}
				// Tabs are turned into spaces only for the log line; the executed call keeps the
				// tab-split arguments.
				fProt.prot( element.replace( '\t', ' ' ), 0 );
			}
		}
		if ( getBefehleStatements().size() > 0 )
		{
			fProt.prot( "Folgende Befehlsaufrufe " + ( isCheckChanges() ? "sind notwendig" : "werden ausgefuehrt" ) );
			for ( final String element : getBefehleStatements() )
			{
				if ( isCheckChanges() == false )
				{
					// Each entry is tab-separated: the command name first, then its arguments,
					// with the target file name as the last field.
					final String[] teile = element.split( "\t" );
					final String befehl = teile[ 0 ];
					// Befehl entfernen, restliche Teile nach vorne schieben
					for ( int j = 1; j < teile.length; j++ )
					{
						teile[ j - 1 ] = teile[ j ];
					}
					// The blanked last slot keeps the array length unchanged, so an unknown
					// command still receives every argument in the same order, plus one trailing
					// empty string.
					teile[ teile.length - 1 ] = "";
					// After the shift the last slot is blank, so the file name, which was the last
					// tab-separated field, now sits one before it. Example:
					// "drehenLinks\t/fotos/a.jpg" gives teile ["/fotos/a.jpg", ""] and dateiname
					// "/fotos/a.jpg"; with more fields only the original last one is used as the
					// file name here.
					final String dateiname = teile[ teile.length - 2 ];
					// Command names are matched case-insensitively, so "DEL" and "del" both
					// delete. The first matching branch wins, and anything unmatched falls through
					// to the external-program branch at the end.
					if ( befehl.compareToIgnoreCase( "del" ) == 0 )
					{
						// The return value of delete is ignored, so a file that cannot be deleted
						// produces no message here.
						new File( dateiname ).delete();
					}
					else if ( befehl.compareToIgnoreCase( "drehenNachExif" ) == 0 )
					{
						FDatei.drehenNachExif( dateiname );
					}
					else if ( befehl.compareToIgnoreCase( "drehenLinks" ) == 0 )
					{
						// Left rotation is passed as 270 degrees clockwise, right rotation as 90.
						FDatei.drehen( dateiname, 270, isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "drehenRechts" ) == 0 )
					{
						FDatei.drehen( dateiname, 90, isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "drehen180Grad" ) == 0 )
					{
						FDatei.drehen( dateiname, 180, isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "spiegelnVertikal" ) == 0 )
					{
						FDatei.spiegeln( dateiname, 'v', isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "spiegelnHorizontal" ) == 0 )
					{
						FDatei.spiegeln( dateiname, 'h', isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "clearVideo" ) == 0 )
					{
						FDatei.checkVideoRotationAndCreateDate( dateiname );
					}
					else if ( befehl.compareToIgnoreCase( "createThumbnail" ) == 0 )
					{
						FDatei.makeThumbnail( dateiname, false, true );
					}
					else if ( befehl.compareToIgnoreCase( "updateThumbnail" ) == 0 )
					{
						FDatei.makeThumbnail( dateiname, true, true );
					}
					else if ( befehl.compareToIgnoreCase( "thumbnailVideo" ) == 0 )
					{
						FDatei.makeThumbnail( dateiname );
					}
					else if ( befehl.compareToIgnoreCase( "thumbnailVideo_2x2" ) == 0 )
					{
						FDatei.makeThumbnail( dateiname, false, 2, 0 );
					}
					else if ( befehl.compareToIgnoreCase( "thumbnailVideo_3x3" ) == 0 )
					{
						FDatei.makeThumbnail( dateiname, false, 3, 0 );
					}
					else if ( befehl.compareToIgnoreCase( "thumbnailVideo_4x4" ) == 0 )
					{
						FDatei.makeThumbnail( dateiname, false, 4, 0 );
					}
					else if ( befehl.compareToIgnoreCase( "thumbnailVideo_5x5" ) == 0 )
					{
						FDatei.makeThumbnail( dateiname, false, 5, 0 );
					}
					else if ( befehl.compareToIgnoreCase( "repairVideoMetadaten" ) == 0 )
					{
						FDatei.repairVideoMetadaten( dateiname, "" );
					}
					else if ( befehl.compareToIgnoreCase( "showWarnings" ) == 0 )
					{
						// exiftool is called here without the user's ExiftoolParameter, unlike the
						// other exiftool calls in this method.
						String stdout[] = FBefehl.aufrufBefehl( "exiftool", new String[] { "-v1", dateiname } );
						stdout = FString.convertStringArrayFromCharset( stdout, "UTF-8" );
						// Only output lines containing "Warning = " are kept; an empty result is
						// reported as "keine Warnings" and the loop below then does nothing.
						stdout = FString.includedStrings( stdout, "Warning = ", true );
						if ( stdout.length == 0 )
						{
							fProt.prot( dateiname + " hat keine Warnings", 1 );
						}
						for ( final String warning : stdout )
						{
							// The first 12 characters of each warning line are dropped before
							// logging.
							fProt.prot( dateiname + ": " + warning.substring( 12 ) );
						}
					}
					else if ( befehl.compareToIgnoreCase( "extraktPreview" ) == 0 )
					{
						FDatei.extraktPreviewFiles( dateiname );
					}
					else if ( befehl.compareToIgnoreCase( "to_mp4" ) == 0 )
					{
						FDatei.videoToMP4(dateiname) ;
					}
					else if ( befehl.compareToIgnoreCase( "size_1920" ) == 0 )
					{
						// Fixed-size variants pass 0 as the percentage and the target size as the
						// third argument; the percentage variants below do the reverse.
						FDatei.resize( dateiname, 0, 1920, "_resize_1920", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "size_1280" ) == 0 )
					{
						FDatei.resize( dateiname, 0, 1280, "_resize_1280", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "size_960" ) == 0 )
					{
						FDatei.resize( dateiname, 0, 960, "_resize_960", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "size_720" ) == 0 )
					{
						FDatei.resize( dateiname, 0, 720, "_resize_720", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "size_640" ) == 0 )
					{
						FDatei.resize( dateiname, 0, 640, "_resize_640", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "size_480" ) == 0 )
					{
						FDatei.resize( dateiname, 0, 480, "_resize_480", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "size_320" ) == 0 )
					{
						FDatei.resize( dateiname, 0, 320, "_resize_320", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "size_25Prozent" ) == 0 )
					{
						FDatei.resize( dateiname, 25, 0, "_resize_25Prozent", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "size_50Prozent" ) == 0 )
					{
						FDatei.resize( dateiname, 50, 0, "_resize_50Prozent", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "size_75Prozent" ) == 0 )
					{
						FDatei.resize( dateiname, 75, 0, "_resize_75Prozent", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "setJPEGQuality95Prozent" ) == 0 )
					{
						FDatei.setJPEGQuality( dateiname, 95, "", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "setJPEGQuality90Prozent" ) == 0 )
					{
						FDatei.setJPEGQuality( dateiname, 90, "", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "setJPEGQuality96Prozent" ) == 0 )
					{
						FDatei.setJPEGQuality( dateiname, 96, "", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "setJPEGQuality97Prozent" ) == 0 )
					{
						FDatei.setJPEGQuality( dateiname, 97, "", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "setJPEGQuality85Prozent" ) == 0 )
					{
						FDatei.setJPEGQuality( dateiname, 85, "", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "setImageQuality2Exif" ) == 0 )
					{
						FDatei.setImageQuality2Exif( dateiname, false );
					}
					else if ( befehl.compareToIgnoreCase( "updateImageQuality2Exif" ) == 0 )
					{
						FDatei.setImageQuality2Exif( dateiname, true );
					}
					else if ( befehl.compareToIgnoreCase( "videoSlowStartAndEnd" ) == 0 )
					{
						FDatei.videoSlowStartAndEnd( dateiname, "_slow_StartAndEnd", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "videoSlowAtPosition" ) == 0 )
					{
						FDatei.videoSlowAtPosition( dateiname, "_slow_AtPosition", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "videoSpeed_3x" ) == 0 )
					{
						FDatei.videoChangeSpeed( dateiname, 3.0f, "_speed_300Prozent", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "videoSpeed_2x" ) == 0 )
					{
						FDatei.videoChangeSpeed( dateiname, 2.0f, "_speed_200Prozent", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "videoSpeed_1.5x" ) == 0 )
					{
						FDatei.videoChangeSpeed( dateiname, 1.5f, "_speed_150Prozent", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "videoSpeed_0.75x" ) == 0 )
					{
						FDatei.videoChangeSpeed( dateiname, 0.75f, "_speed_75Prozent", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "videoSpeed_0.5x" ) == 0 )
					{
						FDatei.videoChangeSpeed( dateiname, 0.5f, "_speed_50Prozent", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "videoSpeed_0.33x" ) == 0 )
					{
						FDatei.videoChangeSpeed( dateiname, 0.33f, "_speed_33Prozent", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "videoSpeed_0.25x" ) == 0 )
					{
						FDatei.videoChangeSpeed( dateiname, 0.25f, "_speed_25Prozent", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "videoRecode" ) == 0 )
					{
						// videoRecode reuses resize at 100 percent with no fixed size, so only the
						// re-encoding takes effect.
						FDatei.resize( dateiname, 100, 0, "_videoRecode", isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "compactImage" ) == 0 )
					{
						FDatei.compactImage( dateiname, "_compact", isOverwriteOriginalMedium(), false );
					}
					else if ( befehl.compareToIgnoreCase( "compactImageTest" ) == 0 )
					{
						FDatei.compactImage( dateiname, "_compact", isOverwriteOriginalMedium(), true );
					}
					else if ( befehl.compareToIgnoreCase( "extraktAudio" ) == 0 )
					{
						FDatei.audio( dateiname, 'x', isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "to_mp3" ) == 0 )
					{
						FDatei.audio( dateiname, 'm', isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "deleteAudio" ) == 0 )
					{
						FDatei.audio( dateiname, 'd', isOverwriteOriginalMedium() );
					}
					else if ( befehl.compareToIgnoreCase( "poster" ) == 0 )
					{
						FDatei.writePoster( dateiname );
					}
					else if ( befehl.compareToIgnoreCase( "poster_2x2" ) == 0 )
					{
						FDatei.writePoster( dateiname, 2 );
					}
					else if ( befehl.compareToIgnoreCase( "poster_3x3" ) == 0 )
					{
						FDatei.writePoster( dateiname, 3 );
					}
					else if ( befehl.compareToIgnoreCase( "poster_4x4" ) == 0 )
					{
						FDatei.writePoster( dateiname, 4 );
					}
					else if ( befehl.compareToIgnoreCase( "poster_5x5" ) == 0 )
					{
						FDatei.writePoster( dateiname, 5 );
					}
					else if ( befehl.compareToIgnoreCase( "appleKommentar" ) == 0 )
					{
						FDatei.getAppleKommentar( dateiname, 0 );
					}
					else if ( befehl.compareToIgnoreCase( "kommentar+Preview" ) == 0 )
					{
						// kommentar+Preview runs the same call as createThumbnail.
						FDatei.makeThumbnail( dateiname, false, true );
					}
					else if ( befehl.compareToIgnoreCase( "textOnImage" ) == 0 )
					{
						FDatei.instance().textOnImage( dateiname, 1920 );
					}
					else if ( befehl.compareToIgnoreCase( "textOnImage_1280" ) == 0 )
					{
						FDatei.instance().textOnImage( dateiname, 1280, "_mit_Text_1280" );
					}
					else if ( befehl.compareToIgnoreCase( "textOnImage_960" ) == 0 )
					{
						FDatei.instance().textOnImage( dateiname, 960, "_mit_Text_960" );
					}
					else if ( befehl.compareToIgnoreCase( "textOnImage_mehrfach" ) == 0 )
					{
						// Each size writes its own output, told apart by the suffix; the 1920 call
						// uses the default suffix.
						FDatei.instance().textOnImage( dateiname, 1920 );
						FDatei.instance().textOnImage( dateiname, 1280, "_mit_Text_1280" );
						FDatei.instance().textOnImage( dateiname, 960, "_mit_Text_960" );
						FDatei.instance().textOnImage( dateiname, 640, "_mit_Text_640" );
						FDatei.instance().textOnImage( dateiname, 480, "_mit_Text_480" );
					}
					else if ( befehl.compareToIgnoreCase( "titelOnImage" ) == 0 )
					{
						FDatei.instance().textOnImage( dateiname, 1920, "_mit_Titel", "Titel", false, 0, 0, false, false );
					}
					else if ( befehl.compareToIgnoreCase( "createSingleTitleImage" ) == 0 )
					{
						FDatei.createSingleTitleImage( dateiname );
					}
					else if ( befehl.compareToIgnoreCase( "createSingleTextOnImages" ) == 0 )
					{
						FDatei.createSingleTextOnImages( dateiname, false );
					}
					else if ( befehl.compareToIgnoreCase( "createSingleTextOnImagesTest" ) == 0 )
					{
						FDatei.createSingleTextOnImages( dateiname, true );
					}
					else if ( befehl.compareToIgnoreCase( "kontaktAbzuege" ) == 0 )
					{
						FDatei.makeKontaktAbzuege( dateiname, 1920, 1280, 4, 99, true );
					}
					else if ( befehl.compareToIgnoreCase( "bookmarks(Cruiser)" ) == 0 )
					{
						FDatei.createBookmarks( dateiname );
					}
					else if ( ( befehl.compareToIgnoreCase( "setOriginalFilename" ) == 0 ) || ( befehl.compareToIgnoreCase( "setOriginalFilenameTest" ) == 0 ) )
					{
						RenameMedien renameMedien = new RenameMedien();
						renameMedien.setVerzeichnis( dateiname );
						renameMedien.setOriginalDateinamen( true );
						renameMedien.setOriginalFileNameAuto( true );
						renameMedien.setExifBasisdatenSchreiben( true );
						if ( befehl.compareToIgnoreCase( "setOriginalFilename" ) == 0 )
						{
							renameMedien.setFunktion( "R" );
						}
						renameMedien.run();
					}
					else if ( ( befehl.compareToIgnoreCase( "setSortableFilename" ) == 0 ) || ( befehl.compareToIgnoreCase( "setSortableFilenameTest" ) == 0 ) )
					{
						RenameMedien renameMedien = new RenameMedien();
						renameMedien.setVerzeichnis( dateiname );
						renameMedien.setSortierbareNamen( true );
						renameMedien.setSortierbarGrossKlein( true );
						renameMedien.setAutomatischVorneAbschneiden( true );
						if ( befehl.compareToIgnoreCase( "setSortableFilename" ) == 0 )
						{
							renameMedien.setFunktion( "R" );
						}
						renameMedien.run();
					}
					else if ( befehl.compareToIgnoreCase( "kopiereMarkierteKoordinaten" ) == 0 )
					{
						FDatei.copyKoordinatenMarkierung( dateiname );
					}
					else if ( befehl.compareToIgnoreCase( "kopierefehlendeKoordinatenUmgebung" ) == 0 )
					{
						FDatei.copyKoordinatenUmgebung( dateiname, 1 );
					}
					else if ( befehl.compareToIgnoreCase( "kopierefehlendeKoordinatenUmgebung2Min" ) == 0 )
					{
						FDatei.copyKoordinatenUmgebung( dateiname, 2 );
					}
					else if ( befehl.compareToIgnoreCase( "kopierefehlendeKoordinatenUmgebung5Min" ) == 0 )
					{
						FDatei.copyKoordinatenUmgebung( dateiname, 5 );
					}
					else if ( befehl.compareToIgnoreCase( "kopierefehlendeKoordinatenUmgebung10Min" ) == 0 )
					{
						FDatei.copyKoordinatenUmgebung( dateiname, 10 );
					}
					else if ( befehl.compareToIgnoreCase( "orteMarkieren" ) == 0 )
					{
						FDatei.setGPSOrte( dateiname, 1000 );
						// After marking places the view is switched to show only the source
						// entries; the radius given is in metres (1000 here, 500, 2000 and 5000
						// below).
						setShowOrteSourceOnly( true );
					}
					else if ( befehl.compareToIgnoreCase( "orteMarkieren500m" ) == 0 )
					{
						FDatei.setGPSOrte( dateiname, 500 );
						setShowOrteSourceOnly( true );
					}
					else if ( befehl.compareToIgnoreCase( "orteMarkieren2km" ) == 0 )
					{
						FDatei.setGPSOrte( dateiname, 2000 );
						setShowOrteSourceOnly( true );
					}
					else if ( befehl.compareToIgnoreCase( "orteMarkieren5km" ) == 0 )
					{
						FDatei.setGPSOrte( dateiname, 5000 );
						setShowOrteSourceOnly( true );
					}
					else if ( befehl.compareToIgnoreCase( "ortsReferenzenKopieren" ) == 0 )
					{
						// The view is reset only when the call returns a count above zero.
						if ( FDatei.checkAndSetOrtsreferenzen( dateiname, true ) > 0 )
						{
							showSourceOnlyOff();
						}
					}
					else if ( befehl.compareToIgnoreCase( "ortsReferenzenKopierenMitHoehe" ) == 0 )
					{
						if ( FDatei.checkAndSetOrtsreferenzen( dateiname, false ) > 0 )
						{
							showSourceOnlyOff();
						}
					}
					else if ( befehl.compareToIgnoreCase( "kopiereMarkierteBeschreibungen" ) == 0 )
					{
						FDatei.copyBeschreibungMarkierung( dateiname );
					}
					else if ( befehl.compareToIgnoreCase( "kopiereAuswahl" ) == 0 )
					{
						FDatei.copyAuswahl( dateiname, getCopyVerzeichnis() );
					}
					else if ( befehl.compareToIgnoreCase( "kopiereAuswahlTest" ) == 0 )
					{
						FDatei.copyAuswahl( dateiname, getCopyVerzeichnis(), true );
					}
					else if ( befehl.compareToIgnoreCase( "beschreibungsReferenzenKopieren" ) == 0 )
					{
						if ( FDatei.checkAndSetBeschreibungsreferenzen( dateiname ) > 0 )
						{
							showSourceOnlyOff();
						}
					}
					else if ( befehl.compareToIgnoreCase( "checkAndRepairBeschreibungsreferenzen" ) == 0 )
					{
						if ( FDatei.checkAndRepairBeschreibungsreferenzen( dateiname, false ) > 0 )
						{
							showSourceOnlyOff();
						}
					}
					else if ( befehl.compareToIgnoreCase( "checkBeschreibungsreferenzen" ) == 0 )
					{
						FDatei.checkAndRepairBeschreibungsreferenzen( dateiname, true );
					}
					else if ( befehl.compareToIgnoreCase( "basename2Album" ) == 0 )
					{
						FDatei.setBasename2Album( dateiname, true );
					}
					else if ( befehl.compareToIgnoreCase( "parent2Album" ) == 0 )
					{
						FDatei.setParent2Album( dateiname, true );
					}
					else if ( befehl.compareToIgnoreCase( "beschreibungsClipboard" ) == 0 )
					{
						// The file extensions are limited to JPEG, JPG, PNG, MP4 and MOV, and the
						// three XMP fields are read in tabular form; the UTF-8 converted output is
						// joined with newlines and put on the clipboard.
						String stdout[] = FBefehl.aufrufBefehl( "exiftool", FString.verbindenStringArray( Futi.getBenutzerWert( "ExiftoolParameter" ).split( " " ), new String[] { "-T", "-ext", "JPEG", "-ext", "JPG", "-ext", "PNG", "-ext", "MP4", "-ext", "MOV", "-xmp:ImageDescription", "-xmp:Label", "-xmp:Nickname", dateiname } ), 5 );
						stdout = FString.convertStringArrayFromCharset( stdout, "UTF-8" );
						final String text = FString.stringArrayToString( stdout, "\n" );
						Futi.instance().copyToClipboard( text );
					}
					else if ( befehl.compareToIgnoreCase( "metadatenKopieren" ) == 0 )
					{
						FDatei.copyMetadaten( dateiname, getCopyVerzeichnis(), false, false );
					}
					else if ( befehl.compareToIgnoreCase( "metadatenKopierenTest" ) == 0 )
					{
						FDatei.copyMetadaten( dateiname, getCopyVerzeichnis(), true, false );
					}
					else if ( befehl.compareToIgnoreCase( "metadatenKopierenReferenzRekursiv" ) == 0 )
					{
						FDatei.copyMetadaten( dateiname, getCopyVerzeichnis(), false, true );
					}
					else if ( befehl.compareToIgnoreCase( "metadatenKopierenReferenzRekursivTest" ) == 0 )
					{
						FDatei.copyMetadaten( dateiname, getCopyVerzeichnis(), true, true );
					}
					else if ( befehl.compareToIgnoreCase( "geonamenHolen" ) == 0 )
					{
						FDatei.checkAndSetGeonamen( dateiname, false );
					}
					else if ( befehl.compareToIgnoreCase( "geonamenHolenOverwrite" ) == 0 )
					{
						FDatei.checkAndSetGeonamen( dateiname, true );
					}
					else if ( befehl.compareToIgnoreCase( "hoeheHolen" ) == 0 )
					{
						FDatei.checkAndGetHoehe( dateiname );
					}
					else if ( befehl.compareToIgnoreCase( "completeJFiMetadaten" ) == 0 )
					{
						FDatei.completeJFiMetadaten( dateiname, false, false );
					}
					else if ( befehl.compareToIgnoreCase( "completeJFiMetadatenTest" ) == 0 )
					{
						FDatei.completeJFiMetadaten( dateiname, true, false );
					}
					else if ( befehl.compareToIgnoreCase( "checkMetadaten" ) == 0 )
					{
						FDatei.checkMetadaten( dateiname, false );
					}
					else if ( befehl.compareToIgnoreCase( "checkSortierungUndDateTimeOriginal" ) == 0 )
					{
						FDatei.checkSortierungUndDateTimeOriginal( dateiname, true );
					}
					else if ( befehl.compareToIgnoreCase( "checkVideoSammlung" ) == 0 )
					{
						FDatei.checkAndSetVideoSammlung( dateiname, false );
					}
					else if ( befehl.compareToIgnoreCase( "checkVideoSammlungExtractCoverArt" ) == 0 )
					{
						FDatei.checkAndSetVideoSammlung( dateiname, true );
					}
					else if ( befehl.compareToIgnoreCase( "checkVideoDescription" ) == 0 )
					{
						FDatei.checkAndSetVideoTitleAndDescription( dateiname );
					}
					else if ( befehl.compareToIgnoreCase( "checkAndMoveScannedFotos" ) == 0 )
					{
						FDatei.checkAndMoveScannedFotos( dateiname, false );
					}
					else if ( befehl.compareToIgnoreCase( "checkAndMoveScannedFotosTest" ) == 0 )
					{
						FDatei.checkAndMoveScannedFotos( dateiname, false, true );
					}
					else if ( befehl.compareToIgnoreCase( "checkAndMoveScannedFotosMitDatum" ) == 0 )
					{
						FDatei.checkAndMoveScannedFotos( dateiname, true, false );
					}
					else if ( befehl.compareToIgnoreCase( "scansCheckAndSet" ) == 0 )
					{
						HandleScanned.instance().run( dateiname );
					}
					else if ( befehl.compareToIgnoreCase( "scansCheckAndTest" ) == 0 )
					{
						HandleScanned.instance().run( dateiname, 1 );
					}
					else if ( befehl.compareToIgnoreCase( "scansCheckAndSetDateRefresh" ) == 0 )
					{
						HandleScanned.instance().run( dateiname, true );
					}
					else if ( befehl.compareToIgnoreCase( "scansCheckAndTestDateRefresh" ) == 0 )
					{
						HandleScanned.instance().run( dateiname, true, 1 );
					}
					else if ( befehl.compareToIgnoreCase( "scansCheckAndSetAblageRefresh" ) == 0 )
					{
						HandleScanned.instance().run( dateiname, false, true );
					}
					else if ( befehl.compareToIgnoreCase( "scansCheckAndTestAblageRefresh" ) == 0 )
					{
						HandleScanned.instance().run( dateiname, false, 1, true );
					}
					else if ( befehl.compareToIgnoreCase( "scansCheckAndSetPapierbilder" ) == 0 )
					{
						HandleScanned.instance().run( dateiname, 'P' );
					}
					else if ( befehl.compareToIgnoreCase( "scansCheckAndSetAndereDias" ) == 0 )
					{
						HandleScanned.instance().run( dateiname, 'D' );
					}
					else if ( befehl.compareToIgnoreCase( "extraktPoster" ) == 0 )
					{
						FDatei.extraktCoverArtOrUnknownThumbnail( dateiname );
					}
					else if ( befehl.compareToIgnoreCase( "extraktPosterOverwrite" ) == 0 )
					{
						FDatei.extraktCoverArtOrUnknownThumbnail( dateiname, 2 );
					}
					else if ( befehl.compareToIgnoreCase( "extraktThumbnail" ) == 0 )
					{
						FDatei.extraktCoverArtOrUnknownThumbnail( dateiname, 't' );
					}
					else if ( befehl.compareToIgnoreCase( "extraktThumbnailOverwrite" ) == 0 )
					{
						FDatei.extraktCoverArtOrUnknownThumbnail( dateiname, 't', 2 );
					}
					else if ( befehl.compareToIgnoreCase( "extraktPreviewUndPoster" ) == 0 )
					{
						FDatei.extraktPreviewUndPoster( dateiname );
					}
					else if ( befehl.compareToIgnoreCase( "extraktPreviewUndPosterMitBeschreibung" ) == 0 )
					{
						FDatei.extraktPreviewUndPosterCreateBeschreibung( dateiname );
					}
					else if ( befehl.compareToIgnoreCase( "prepareFotos4Diashow" ) == 0 )
					{
						FDatei.prepareFotos4Diashow( dateiname );
					}
					else if ( befehl.compareToIgnoreCase( "prepareFotos4DiashowTest" ) == 0 )
					{
						FDatei.prepareFotos4Diashow( dateiname, true );
					}
					else if ( befehl.compareToIgnoreCase( "prepareVideosAndGifs4Diashow" ) == 0 )
					{
						FDatei.prepareVideosAndGifs4Diashow( dateiname );
					}
					else if ( befehl.compareToIgnoreCase( "prepareDownloadedFilm" ) == 0 )
					{
						FDatei.prepareDownloadedFilm( dateiname );
					}
					else if ( befehl.compareToIgnoreCase( "prepareDownloadedFilmUseInfo" ) == 0 )
					{
						FDatei.prepareDownloadedFilm( dateiname, 1 );
					}
					else if ( befehl.compareToIgnoreCase( "prepareDownloadedFilmUseFolderInfo" ) == 0 )
					{
						FDatei.prepareDownloadedFilm( dateiname, 2 );
					}
					else if ( befehl.compareToIgnoreCase( "prepareReiseMedien" ) == 0 )
					{
						FDatei.prepareReiseMedien( dateiname, 1280, 960 );
					}
					else if ( befehl.compareToIgnoreCase( "prepareReiseMedienVideos720" ) == 0 )
					{
						FDatei.prepareReiseMedien( dateiname, 1280, 720 );
					}
					else if ( befehl.compareToIgnoreCase( "prepareReiseMedienVideos640" ) == 0 )
					{
						FDatei.prepareReiseMedien( dateiname, 1280, 640 );
					}
					else if ( befehl.compareToIgnoreCase( "prepareReiseMedienVideos480" ) == 0 )
					{
						FDatei.prepareReiseMedien( dateiname, 1280, 480 );
					}
					else if ( befehl.compareToIgnoreCase( "removeTimeKorrektur" ) == 0 )
					{
						FDatei.removeTimeKorrektur( dateiname );
					}
					else if ( befehl.compareToIgnoreCase( "verzeichnis2DateTimeOriginal" ) == 0 )
					{
						FDatei.verzeichnisse2DateTimeOriginal( dateiname );
					}
					else if ( befehl.compareToIgnoreCase( "verzeichnisstruktur2GPSOrtsdatenTest" ) == 0 )
					{
						FDatei.verzeichnisstruktur2GPSOrtsdaten( dateiname, false, true );
					}
					else if ( befehl.compareToIgnoreCase( "verzeichnisstruktur2GPSOrtsdaten" ) == 0 )
					{
						FDatei.verzeichnisstruktur2GPSOrtsdaten( dateiname, false, false );
					}
					else if ( befehl.compareToIgnoreCase( "verzeichnisstruktur2GPSOrtsdatenInklLeereFelderTest" ) == 0 )
					{
						FDatei.verzeichnisstruktur2GPSOrtsdaten( dateiname, true, true );
					}
					else if ( befehl.compareToIgnoreCase( "verzeichnisstruktur2GPSOrtsdatenInklLeereFelder" ) == 0 )
					{
						FDatei.verzeichnisstruktur2GPSOrtsdaten( dateiname, true, false );
					}
					else if ( befehl.compareToIgnoreCase( "gpsOrtsdaten2verzeichnisstrukturTest" ) == 0 )
					{
						FDatei.gpsOrtsdaten2verzeichnisstruktur( dateiname, true );
					}
					else if ( befehl.compareToIgnoreCase( "gpsOrtsdatenCreateAliasMitVerzeichnisstruktur" ) == 0 )
					{
						FDatei.gpsOrtsdatenCreateAliasMitVerzeichnisstruktur( dateiname, getCopyVerzeichnis(), false );
					}
					else if ( befehl.compareToIgnoreCase( "gpsOrtsdatenCreateAliasMitVerzeichnisstrukturTest" ) == 0 )
					{
						FDatei.gpsOrtsdatenCreateAliasMitVerzeichnisstruktur( dateiname, getCopyVerzeichnis(), true );
					}
					else if ( befehl.compareToIgnoreCase( "gpsOrtsdaten2verzeichnisstruktur" ) == 0 )
					{
						FDatei.gpsOrtsdaten2verzeichnisstruktur( dateiname, false );
					}
					else if ( befehl.compareToIgnoreCase( "albumFromDatabase" ) == 0 )
					{
						FDatei.setAlbumFromDatabase( dateiname );
					}
					else if ( befehl.compareToIgnoreCase( "standbilderAlle20Sekunden" ) == 0 )
					{
						FDatei.createStandbilder( dateiname, 20 );
					}
					else if ( befehl.compareToIgnoreCase( "standbilderAlle30Sekunden" ) == 0 )
					{
						FDatei.createStandbilder( dateiname, 30 );
					}
					else if ( befehl.compareToIgnoreCase( "standbilderAlle60Sekunden" ) == 0 )
					{
						FDatei.createStandbilder( dateiname, 60 );
					}
					else if ( befehl.compareToIgnoreCase( "standbilderAlle90Sekunden" ) == 0 )
					{
						FDatei.createStandbilder( dateiname, 90 );
					}
					else if ( befehl.compareToIgnoreCase( "standbilderAlle120Sekunden" ) == 0 )
					{
						FDatei.createStandbilder( dateiname, 120 );
					}
					else if ( befehl.compareToIgnoreCase( "erstebilder20Sekunden" ) == 0 )
					{
						FDatei.createErsteBilder( dateiname, 20 );
					}
					else if ( befehl.compareToIgnoreCase( "erstebilder30Sekunden" ) == 0 )
					{
						FDatei.createErsteBilder( dateiname, 30 );
					}
					else if ( befehl.compareToIgnoreCase( "erstebilder60Sekunden" ) == 0 )
					{
						FDatei.createErsteBilder( dateiname, 60 );
					}
					else if ( befehl.compareToIgnoreCase( "erstebilder90Sekunden" ) == 0 )
					{
						FDatei.createErsteBilder( dateiname, 90 );
					}
					else if ( befehl.compareToIgnoreCase( "erstebilder120Sekunden" ) == 0 )
					{
						FDatei.createErsteBilder( dateiname, 120 );
					}
					else if ( befehl.compareToIgnoreCase( "erstebilder360Sekunden" ) == 0 )
					{
						FDatei.createErsteBilder( dateiname, 360 );
					}
					else if ( befehl.compareToIgnoreCase( "changeSaturation60Prozent" ) == 0 )
					{
						FDatei.changeSaturation( dateiname, 60, "_Saettig_60" );
					}
					else if ( befehl.compareToIgnoreCase( "changeSaturation70Prozent" ) == 0 )
					{
						FDatei.changeSaturation( dateiname, 70, "_Saettig_70" );
					}
					else if ( befehl.compareToIgnoreCase( "changeSaturation75Prozent" ) == 0 )
					{
						FDatei.changeSaturation( dateiname, 75, "_Saettig_75" );
					}
					else if ( befehl.compareToIgnoreCase( "changeSaturation80Prozent" ) == 0 )
					{
						FDatei.changeSaturation( dateiname, 80, "_Saettig_80" );
					}
					else if ( befehl.compareToIgnoreCase( "changeSaturation85Prozent" ) == 0 )
					{
						FDatei.changeSaturation( dateiname, 85, "_Saettig_85" );
					}
					else if ( befehl.compareToIgnoreCase( "changeSaturation90Prozent" ) == 0 )
					{
						FDatei.changeSaturation( dateiname, 90, "_Saettig_90" );
					}
					else if ( befehl.compareToIgnoreCase( "changeSaturation110Prozent" ) == 0 )
					{
						FDatei.changeSaturation( dateiname, 110, "_Saettig_110" );
					}
					else if ( befehl.compareToIgnoreCase( "changeSaturation120Prozent" ) == 0 )
					{
						FDatei.changeSaturation( dateiname, 120, "_Saettig_120" );
					}
					else if ( befehl.compareToIgnoreCase( "changeSaturation70bis90Prozent" ) == 0 )
					{
						// Writes five separate copies at 70, 75, 80, 85 and 90 percent saturation,
						// each with its own suffix so they do not overwrite each other.
						FDatei.changeSaturation( dateiname, 70, "_Saettig_70" );
						FDatei.changeSaturation( dateiname, 75, "_Saettig_75" );
						FDatei.changeSaturation( dateiname, 80, "_Saettig_80" );
						FDatei.changeSaturation( dateiname, 85, "_Saettig_85" );
						FDatei.changeSaturation( dateiname, 90, "_Saettig_90" );
					}
					else if ( befehl.compareToIgnoreCase( "prepareMedien" ) == 0 )
					{
						// prepareMedien first renames with the same settings as
						// setOriginalFilename, then removes time corrections, rotates by EXIF and
						// builds thumbnails for the directory, in that order, so the later steps
						// work on the renamed files.
						RenameMedien renameMedien = new RenameMedien();
						renameMedien.setVerzeichnis( dateiname );
						renameMedien.setOriginalDateinamen( true );
						renameMedien.setOriginalFileNameAuto( true );
						renameMedien.setExifBasisdatenSchreiben( true );
						renameMedien.setFunktion( "R" );
						renameMedien.run();
						FDatei.removeTimeKorrekturVerzeichnis( dateiname );
						FDatei.drehenNachExifVerzeichnis( dateiname );
						FDatei.makeThumbnailVerzeichnis( dateiname );
					}
					else
					{
						// unbekannter Befehl: als externes Programm aufrufen
						FBefehl.aufrufBefehl( befehl, teile, 5 );
						// Unknown commands are logged only in this branch; the named commands
						// above log nothing here.
						fProt.prot( element.replace( '\t', ' ' ), 0 );
					}
				}
			}
		}
		// The table is reloaded only after a real run, since check mode changed nothing on disk.
		if ( isCheckChanges() == false )
		{
			doTabelleninhaltNeuLaden(); // mindestens Thumbnails wurden evtl. geaendert
		}
	}
	// Check mode applies to one call only; it is switched off afterwards, so the next call
	// executes unless it is set again.
	if ( isCheckChanges() )
	{
		setCheckChanges( false );
	}
}

}

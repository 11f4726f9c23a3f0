package de.dorrira.jfi.Uti;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;

import javax.swing.JOptionPane;

public class FDatei {
       	
	static private FDatei instance;
	
	
	
	
	/**
	 * checkDatei, returniert den vollen Pfad mit Dateiname, wobei
	 * "/" durch den Separator des Systems ersetzt wird
	 * @param DateiEin = Dateiname
	 * @param Art = [D]atei, [V]erzeichnis, [F] Datei oder Verzeichnis
	 * @param Check = gegen [R]eadable, [W]ritable
	 * @param Bedeutung = String
	 * @param exitBeiFehler = noetige TextAusgabe bei Fehler incl "Bedeutung=String", Exit mit Ausgang bei TRUE
	 * @param keineVerzeichnisstrukturAnlegen = fehlende Verzeichnisstruktur wird nicht angelegt
	 * @param ParentObject = Komponente, welchen den Dialog aufgerufen hat => MessageBox
	 *                       (also NULL, wenn es sich um ein Kommanozeilen-Programm handelt
	 * @return = "" bei Fehler
	 */
	public static String checkDatei( String DateiEin, char Art, char Check, String Bedeutung, boolean exitBeiFehler, boolean keineVerzeichnisstrukturAnlegen, Component ParentObject ) {
		
		// Null or empty input skips every check and returns "" without any message.
		String DateiAus = "";
		
		// nonnull !!!
		if ( ( DateiEin != null ) && ( DateiEin.length() > 0 ) ) {
			
			// Only the first character of the system separator is used; on Windows "a/b" becomes
			// "a\b" before the canonical form is taken.
			DateiAus = DateiEin.replace('/', System.getProperty( "file.separator" ).charAt(0) );
			// canonical Path ermittlen
			File Test = new File( DateiAus );
			try {
				// If canonicalisation fails, DateiAus keeps the separator-replaced input and the
				// checks below still run on the File built from it.
				DateiAus = Test.getCanonicalPath();
			} catch ( IOException e ) {
			}
			
			// Only an upper-case 'V' appends a trailing separator; 'v' is accepted by the checks
			// below but leaves the path without one.
			if ( Art == 'V' )
				if ( !DateiAus.endsWith( System.getProperty( "file.separator" ) ) )
					DateiAus = DateiAus + System.getProperty( "file.separator" ).charAt(0);
		
			// Any Check other than R/r or W/w skips all tests and returns the normalised path
			// unchanged.
			switch ( Check ) {
				// Read
				case 'R':
				case 'r':
					// A failed readability test returns "" before any type check, so a missing
					// file is reported as unreadable rather than as "keine Datei".
					if ( !Test.canRead() ) {
						DateiAus = "";
						checkDateiMessage( Bedeutung +" >"+ DateiEin +"< kann nicht gelesen werden!", exitBeiFehler, ParentObject );
					} else {
						switch ( Art ) {
							// Datei
							case 'D':
							case 'd':
								if ( !Test.isFile() ) {
									DateiAus = "";
									checkDateiMessage( Bedeutung +" >"+ DateiEin +"< ist keine Datei!", exitBeiFehler, ParentObject );
								}
								break;
							// Verzeichnis, Datei
							case 'F':
							case 'f':
								if ( ( !Test.isFile() && !Test.isDirectory() ) ) {
									DateiAus = "";
									checkDateiMessage( Bedeutung +" >"+ DateiEin +"< ist keine Datei und kein Verzeichnis!", exitBeiFehler, ParentObject );
								}
								break;
							// Verzeichnis
							case 'V':
							case 'v':
								if ( !Test.isDirectory() ) {
									DateiAus = "";
									checkDateiMessage( Bedeutung +" >"+ DateiEin +"< ist kein Verzeichnis!", exitBeiFehler, ParentObject );
								}
								break;
						}
					}
					break;
				// Write
				case 'W':
				case 'w':
					// Each indexOf returns -1 when the character is absent, so the sum of all
					// seven is -7 with none present; the sum only reaches 0 or more when enough of
					// them occur, e.g. one ':' at index 2 gives 2-6 = -4 and is not rejected.
					if ( ( DateiAus.indexOf(':')+DateiAus.indexOf('*')+DateiAus.indexOf('?')+DateiAus.indexOf('"')+DateiAus.indexOf('<')+DateiAus.indexOf('>')+DateiAus.indexOf('|') >= 0 ) || ( DateiEin.length() == 0 ) ) {
						DateiAus = "";
						checkDateiMessage( Bedeutung +" >"+ DateiEin +"< kann nicht geschrieben werden, ungueltiger Dateiname!", exitBeiFehler, ParentObject );
					} else {
						if ( !Test.exists() ) {
							// Filename
							File Work;
							// Only an upper-case 'D' creates the parent directory; every other
							// Art, including 'd', creates the path given in DateiEin itself as a
							// directory.
							if ( Art == 'D' ) {
								Work = new File( instance().zerlegeDateiname( DateiAus ).getPfad() );
							} else {
								// Verzeichnis
								Work = new File( DateiEin );
							}
							
							// With keineVerzeichnisstrukturAnlegen set, a missing target or parent
							// is neither created nor reported, and the path is still returned.
							if ( ( !Work.exists() ) && ( keineVerzeichnisstrukturAnlegen == false ) ) {
								if ( Work.mkdirs() ) {
									// Success is reported with exitBeiFehler false, so creating
									// the directories never ends the program.
									checkDateiMessage( "Verzeichnisstruktur fuer >"+ DateiEin +"< komplettiert!", false, ParentObject );
								} else {
									checkDateiMessage( "File >"+ DateiEin +"< nicht vorhanden und nicht zu erstellen!", exitBeiFehler, ParentObject );
									DateiAus = "";
								}
							}
						}
					}
					
					break;
			}
	
		}
		
		return DateiAus;
		
	}
	
	
	/**
	 * checkDatei, returniert den vollen Pfad mit Dateiname, wobei
	 * "/" durch den Separator des Systems ersetzt wird
	 * @param DateiEin = Dateiname
	 * @param Art = [D]atei, [V]erzeichnis, [F] Datei oder Verzeichnis
	 * @param Check = gegen [R]eadable, [W]ritable
	 * @param Bedeutung = String
	 * @param exitBeiFehler = noetige TextAusgabe bei Fehler incl "Bedeutung=String", Exit mit Ausgang bei TRUE
	 * @param ParentObject  = Komponente, welche den Dialog aufgerufen hat => MessageBox
	 * @return = "" bei Fehler
	 */
	public static String checkDatei( String DateiEin, char Art, char Check, String Bedeutung, boolean exitBeiFehler, Component ParentObject ) {
		// Shorthand that always creates a missing directory structure on a write check.
		return checkDatei( DateiEin, Art, Check, Bedeutung, exitBeiFehler, false, ParentObject );	
	}
	
	
	/**
	 * checkDatei, returniert den vollen Pfad mit Dateiname, wobei
	 * "/" durch den Separator des Systems ersetzt wird
	 * @param DateiEin = Dateiname
	 * @param Art = [D]atei, [V]erzeichnis, [F] Datei oder Verzeichnis
	 * @param Check = gegen [R]eadable, [W]ritable
	 * @param Bedeutung = String
	 * @param ParentObject  = Komponente, welche den Dialog aufgerufen hat => MessageBox
	 * @return = "" bei Fehler
	 */
	public static String checkDatei( String DateiEin, char Art, char Check, String Bedeutung, Component ParentObject ) {
		// Shorthand that never exits on error and always creates a missing directory structure.
		return checkDatei( DateiEin, Art, Check, Bedeutung, false, false, ParentObject );	
	}

	
	/**
	 * checkDateiMessage, Ausgabe eines Textes jeweils auf FProt oder JOptionPane fuer checkDatei
	 * @param message = Text
	 * @param exitBeiFehler = Stop bei "TRUE"
	 * @param ParentObject = JOptionPane, wenn nicht NULL, FProt bei NULL
	 */
	public static void checkDateiMessage( String message, boolean exitBeiFehler, Component ParentObject ) {
		
		// FProt instance
		FProt fProt = FProt.instance();
		
		
		// Without a parent component the message goes to the log and the program may stop; with a
		// component a dialog is shown and exitBeiFehler is ignored.
		if ( ParentObject == null ) {
			fProt.prot( message, getMsgLevelMedien() );
			// The exit code is 0 even though this path reports an error.
			if ( exitBeiFehler ) System.exit(0);
		} else {
			JOptionPane.showMessageDialog( ParentObject, message, "Fehler", JOptionPane.ERROR_MESSAGE );
		}

	}
	
	
	/**
	 * checkFileSeperator setzt bei "." im Pfad den CanonicalPath und ergaenzt bzw. entfernt den abschliessenden Separator
	 * @param pfad = String
	 * @param letzte_Stelle_FileSeparator ( am Ende fehlt "/" ? )
	 * @return = Pfad mit bzw. ohne abschliessenden Separator
	 */
	public static String checkFileSeperator( String pfad, boolean letzte_Stelle_FileSeparator ) {
		
		String Ausgabe = pfad;
		
		// ggf. auf CanonicalPath setzen ?
		if ( pfad.indexOf(".") >= 0 ) {
			File Work = new File( pfad );
			try {
				Ausgabe =  Work.getCanonicalPath();
			} catch (Exception e) {}
		}
			
		if ( !Ausgabe.endsWith( System.getProperty( "file.separator" ) ) && ( letzte_Stelle_FileSeparator == true ) )
			Ausgabe = Ausgabe + System.getProperty( "file.separator" );
		// This runs after the add step, so exactly one trailing separator character is removed
		// when letzte_Stelle_FileSeparator is false; an input ending in two separators keeps one.
		if ( Ausgabe.endsWith( System.getProperty( "file.separator" ) ) && ( letzte_Stelle_FileSeparator == false ) )
			Ausgabe = Ausgabe.substring( 0, Ausgabe.length()-1 );			
		
		return Ausgabe;
		
	}
	
	
	/**
	 * korrigiere Koordinaten in EXIF und XMP in Verzeichnis mit "exiftool"
	 * 
     * @param medienVerzeichnis
	 */
	public static void checkKoordinaten( String medienVerzeichnis ) {
		
		// ... zum Verzeichnis
		FFile dir = new  FFile( medienVerzeichnis );
		
		// instance
		FProt fProt = FProt.instance();
		
		// lese die Verzeichnisse aus
		String[] verz = dir.listFileNames( 'V', true );
		String fotos[][] = { { "" } };
		
		boolean verzValid	= false;
		String dateiName	= "";
		String dirName		= "";
		String latitudeIst  = "";
		String latitudeSoll = "";
		// gueltiger Bereich: Latitude 38 - 67, Longitude -7 - +22
		double latitudeMin  =  38.0;
		double latitudeMax  =  67.0;
		String longitudeIst  = "";
		String longitudeSoll = "";
		double longitudeMin =  -7.0;
		double longitudeMax =  22.0;
		boolean etwasGeaendertVerzeichnis = false;
		boolean etwasGeaendertGesamt      = false;
		
		if ( verz.length != 0 ) {
			
			for ( String element: verz ) {
				
				verzValid = false;
				
				// Verzeichnisname uebernehmen und auf Korrektheit pruefen
				double latitude   = -999.0;
				double longitude  = -999.0;

				// A subdirectory name encodes the target position as "latitude=longitude", e.g.
				// "48.1=11.5"; text after a second "=" is ignored.
				String[] teile = instance().zerlegeDateiname( element ).getNamePlusExtend().split( "=" ); 
				if ( teile.length > 1 ) {

					try {
						latitude  = Double.parseDouble( teile[0] );
						longitude = Double.parseDouble( teile[1] );

						// A value lies in range only when checkRange returns it unchanged; the
						// bounds are latitude 38 to 67 and longitude -7 to 22.
						if ( ( FMath.checkRange( latitude, latitudeMin, latitudeMax ) == latitude ) && ( FMath.checkRange( longitude, longitudeMin, longitudeMax ) == longitude ) ) {
							// The targets are stored as Java double strings so they compare
							// textually with the values read back from the photos, which are
							// normalised the same way below.
							latitudeSoll  = "" + latitude;
							longitudeSoll = "" + longitude;
							verzValid = true;
						}		

					} catch (Exception e) {	
						verzValid = false;
					}	

				} 

				// gueltige Koordinaten ?
				if ( verzValid == false ) {

					fProt.prot( element +" hat keine gueltigen Koordinaten" );

				} else {

					// do it ...
					dirName = dir.getAbsoluteFile() + System.getProperty( "file.separator" ) + element;
					// Each exiftool line gives file name, latitude and longitude, split into 3
					// columns; "%+.8g" fixes the coordinate number format in the output.
					fotos  = FString.convertStringArrayToTabelle( 
											FQuickSort.instance().quickSort( 
											FBefehl.aufrufBefehl( 
												"exiftool",
												FString.verbindenStringArray ( Futi.getBenutzerWert( "ExiftoolParameter" ).split(" "), new String[] { "-c", "%+.8g", "-ext", "JPG", "-FileName", "-GPSLatitude", "-GPSLongitude", "-T", dirName } )
											), true, true ), 3, true );
					
					if ( fotos.length != 0 ) {
						
						fProt.prot( element +" enthaelt "+ fotos.length +"Foto"+ ( fotos.length > 1 ? "s" : "" ) );
						
						// Reset per directory so that "keine Changes" is reported for each
						// directory on its own; etwasGeaendertGesamt collects across all of them.
						etwasGeaendertVerzeichnis = false;
						for ( String[] foto: fotos ) {
							
							// Filename
							dateiName  	= foto[0];
							
							// old latitude, longitude ( Double aufbereiten )
							try {
								// Parsing and reprinting gives the same text form as latitudeSoll,
								// e.g. "+48.10000000" becomes "48.1"; a value that does not parse,
								// such as "-", stays raw and so never matches.
								double hilf = Double.parseDouble( foto[1] );
								latitudeIst = "" + hilf;
							} catch (NumberFormatException e) {
								latitudeIst = foto[1];
							}
							try {	
								double hilf  = Double.parseDouble( foto[2] );
								longitudeIst = "" + hilf;	
							} catch (NumberFormatException e) {
								longitudeIst = foto[2];
							}
							
							// Anzeige und Update ?
							if ( ( latitudeIst.compareTo( latitudeSoll ) == 0 ) && ( longitudeIst.compareTo( longitudeSoll ) == 0 ) ) {
								
								fProt.prot( " "+ dateiName +" "+ latitudeIst +":"+ longitudeIst +" korrekt", 2 );
								
							} else {

								// Protokoll
								fProt.prot(" "+ dateiName +" "+ latitudeIst +":"+ longitudeIst +" => "+ latitudeSoll +":"+ longitudeSoll );

								// write ist ungleich soll
								FBefehl.aufrufBefehl( 
									"exiftool",
									FString.verbindenStringArray (
										Futi.getBenutzerWert( "ExiftoolParameter" ).split(" "), 
										new String[] { 
											"-a",
											"-G",
											// Latitude
											"-GPSLatitude="+ latitudeSoll, 
											// Longitude
											"-GPSLongitude="+ longitudeSoll,
											// Longitude Ref
											( longitudeSoll.startsWith( "-" ) ? "-GPSLongitudeRef=W" : "" ),
											"-GPSDateStamp="+ Futi.getZeit( 'E' ), 
											"-GPSTimeStamp="+ Futi.getZeit( 'Y' ), 
											dirName + System.getProperty( "file.separator" ) + dateiName } 
									), 5 );
								etwasGeaendertVerzeichnis = true;
							}	

						}

						if ( etwasGeaendertVerzeichnis ) {
							etwasGeaendertGesamt = true;
						} else {
							fProt.prot("keine Changes in "+ element +" notwendig");
						}
					} else {
						fProt.prot( element +" enthaelt keine Fotos" );
					}
					
				}
				
			}

			if ( !etwasGeaendertGesamt )
				fProt.prot("Insgesamt keine Changes notwendig");
			
		} else {
			fProt.prot( medienVerzeichnis +" hat keine Unterverzeichnisse" );
		}

	}
	

	
	/**
	 * checkMetadaten
     * @param medium = Verzeichnis oder einzelnes File
	 * @param nurSumme
	 */
    public static int checkMetadaten( String medium, boolean nurSumme ) {
		
        int anzNichtKomplettMedien = 0;
		
		// zum Medium
		String verz = checkFileSeperator( instance().zerlegeDateiname( medium ).getPfad(), true ); 
		// For a single file the directory is its parent; when medium is itself a directory that
		// directory is used instead.
		if ( new File( medium ).isDirectory() ) verz = checkFileSeperator( medium, true );
		// Liste der Metadaten
		String[] namen = {
					"-FileName",
					"-OriginalFileName",
					"-PreviewImageCount",
					"-xmp:ImageDescription",
					"-xmp:CountryCode",
					"-xmp:Country",
					"-xmp:State",
					"-xmp:City",
					"-GPSAltitude",
					"-GPSLatitude",
					"-GPSLongitude",
					"-Artist",
					"-Copyright",
					"-Make",
					"-Model",
					"-SerialNumber",
					"-XMP:Album",
					"-XMP:StartingPage",
					"-XMP:EndingPage",
                    medium
		};
		// Each row has namen.length columns, the last being the path that exiftool echoes; "-"
		// entries become "" so they count as missing.
		String medien[][] = clearTags( FString.convertStringArrayToTabelle(
                                FQuickSort.instance().quickSort(
                                    FBefehl.aufrufBefehl(
                                        "exiftool",
                                        FString.verbindenStringArray( Futi.getBenutzerWert("ExiftoolParameter").split(" "),
                                        FString.verbindenStringArray( new String[] { "-c", "%+.8g", "-T", "-ext", "JPEG", "-ext", "JPG", "-ext", "PNG", "-ext", "MP4", "-ext", "MOV" }, namen )
                                        ), 5 ), true, true ), namen.length, true ) );
		
		// zum Vergleich eine Kopie
		String[][] org = FString.copyTabelle( medien );
		
		// Test auf missing
		// TODO evtl inkonsistent => getestet auf konkrete Namen in der Liste
		for( int i = 0; i < medien.length; i++ ) {
			// The last column, the medium path, is never checked.
			for( int j = 0; j < namen.length-1; j++ ) {
				// Album Screenshot und DownloadFromWeb brauchen kein Copyright, Make, Model, SerialNumber
				if ( ( medien[i][j].isEmpty() ) && !( ( ( medien[i][16].compareTo("DownloadFromWeb") == 0 ) || ( medien[i][16].compareTo("Screenshot") == 0 ) ) && ( j >= 12 ) && ( j <= 15 ) ) )
					medien[i][j] = "fehlt";
			}
		}
		
		// Ausgabe
		ArrayList<String> parm = new ArrayList<>();
		// top down
		for( int i = 0; i < medien.length; i++ ) {
			FProt.instance().prot( "\t" + FString.stringArrayToString( medien[i], "\t" ), 5 );
			FProt.instance().prot( "O\t" + FString.stringArrayToString( org[i],   "\t" ), 5 );
			// Column 0 is never changed by the marking loop, so it differs from the copy only if
			// an empty file name was marked "fehlt".
			if ( medien[i][0].compareTo( org[i][0] ) == 0 ) {
				parm.clear();
				for ( int j=1; j < medien[i].length; j++ ) {
					// A column counts as missing exactly when the marking loop replaced its value,
					// so the comparison with the copy lists the tag names without their leading
					// "-".
					if ( org[i][j].compareTo( medien[i][j] ) != 0 )
						parm.add( namen[j].substring( 1 ) );
				}
				if ( parm.size() > 0 ) {
					FProt.instance().prot( medien[i][0] +" "+ ( parm.size() == 1 ? "Fehlt" : "Fehlen" ) +" : "+ FString.stringArrayToString( FString.arrayListToStringArray( parm ), ", " ), ( nurSumme ? 5 : 0 ) );
					// FileName + Metadata
					parm.add( verz + medien[i][0] );
					// The path appended to parm is not used afterwards; only the counter leaves
					// the method.
					anzNichtKomplettMedien++;
				}
			// if filenames match												
			} else {
				FProt.instance().prot( "Error in Zeile\t" + i +"\t" + medien[i][0] + "\t" + org[i][0] + "\t", 0 );
			}
		}
		
		FProt.instance().prot( medium +": "+ medien.length +" Medien, "+ ( medien.length - anzNichtKomplettMedien ) +" Medien komplett"+ ( anzNichtKomplettMedien > 0 ? ", "+ anzNichtKomplettMedien + " Medien nicht komplett" : "" ) );
        return anzNichtKomplettMedien;
	}
	
	
	/**
	 * checkSortierungUndDateTimeOriginal prueft die bei der Inhaltsvorschau angezeigten Bilder, ob chronologisch korrekt ist 
	 * @param verz
	 * @param mitDetails
	 * @return = Sortierfehler
	 */
    public static boolean checkSortierungUndDateTimeOriginal( String verz, boolean mitDetails ) {
		
        String tab[][] = clearTags( FString.convertStringArrayToTabelle( FQuickSort.instance().quickSort( 
            FString.convertStringArrayFromCharset( FBefehl.aufrufBefehl( "exiftool", FString.verbindenStringArray ( Futi.getBenutzerWert( "ExiftoolParameter" ).split(" "), new String[]{ "-T" ,"-ext", "JPEG", "-ext", "JPG", "-Basename", "-DateTimeOriginal", verz } ), 5 ), "UTF-8" ) ), 2, true ) ) ;
		String old = "";
        boolean sortFehler = false;
		for ( String[] element: tab ) {
			// Files starting with "aaa_" are left out of the ordering check and do not change the
			// comparison value.
			if ( !element[0].startsWith( "aaa_" ) ) {	// "aaa_#..." werden übersprungen
				// DateTimeOriginal is compared as text, which holds for exiftool's "YYYY:MM:DD
				// HH:MM:SS" form; an empty date sorts before all others.
				if ( element[1].compareTo( old ) < 0 ) {
					FProt.instance().prot( verz +": \t"+ element[0] +"\t"+ element[1] +"\t < \t"+ old, ( mitDetails ? 0 : 2 ) );
                    sortFehler = true;
				}
				old = element[1];
			}
		}
		return sortFehler;
	}

	
	/**
	 * checkSymbolicLink
	 * @param dateiname
	 * @param deleteIfBroken
	 * @return
	 */
	public static boolean checkSymbolicLink( String dateiname, boolean deleteIfBroken ) {
		
		boolean ok = false;
		
		try {
	        Path nspath = Paths.get( dateiname );
	        // Prüfung auf SymbolicLink
			if( Files.isSymbolicLink( nspath ) ) {
				// true is returned only for a link whose target exists, or after a broken link has
				// been reported and possibly deleted, where it is then reset to false.
				ok = true;
				// Ziel ?
				Path nsOrig = Files.readSymbolicLink( nspath );
				// A relative target is resolved against the working directory, not the directory
				// of the link, so a link can be reported as broken although its target exists.
				if ( !Files.exists( nsOrig ) ) {
					FProt.instance().prot( "Check SymbolicLink: '"+ dateiname +"' -> '"+ nsOrig.getFileName() +"' Ziel nicht vorhanden", 0 );
					if ( deleteIfBroken ) {
						Files.delete( nspath );
						FProt.instance().prot( "Check SymbolicLink: '"+ dateiname +"' -> '"+ nsOrig.getFileName() +"' Ziel nicht vorhanden, SymbolicLink geloescht", 0 );
					}
					ok = false;
				} else {
					FProt.instance().prot( "Check SymbolicLink: '"+ dateiname +"' -> '"+ nsOrig.getFileName() +"' konstistent", 0 );
				}
			} else {
				FProt.instance().prot( "Check SymbolicLink: '"+ dateiname +"' ist kein SymbolicLink", 0 );
			}
		} catch ( IOException ex) {
			// Only the exception class name before the first ":" is logged.
			FProt.instance().prot( "Fehler bei Check SymbolicLink: '"+ dateiname +"' :"+ ex.toString().split( ":" )[0] );
			ok = false;
		} catch ( UnsupportedOperationException x ) {
			// SymbolicLinks werden nicht unterstuetzt
			FProt.instance().prot( x.toString() );
			ok = false;
		}
		
		return ok;
		
	}

	
	/**
	 * checkVideoRotationAndCreateDate
	 * @param videoName
	 */
	public static void checkVideoRotationAndCreateDate( String videoName ) {
		
		FFile video = new FFile( videoName );
		if ( video.isVideo() ) {

			int    rotation		= 0; 
			String CreateDate	= "";
			String CreationDate	= "";
			
			// lese die Daten
			String tags[] = FBefehl.aufrufBefehl( "exiftool", FString.verbindenStringArray( Futi.getBenutzerWert("ExiftoolParameter").split(" "), new String[] { "-Rotation", "-CreateDate", "-CreationDate", "-T", video.getAbsolutePath() } ), getMsgLevelMedien() );
		
			// Exiftool -T prints the three values tab-separated on one line; with fewer than three
			// columns or a non-numeric rotation nothing is corrected.
			if ( ( tags.length > 0 ) && ( tags[0].length() > 0 ) ) {	
				String teile[] = tags[0].split( "\t" );
				if ( teile.length > 2 ) {
					try {
						rotation	 = Integer.parseInt( teile[0] );
						CreateDate	 = teile[1];
						CreationDate = teile[2];
					} catch ( Exception e ) {
						// do nothing
					}
				}
			}
		
			// A rotation reset or copying CreationDate into CreateDate each happen only where
			// needed, with "" as a placeholder for the other, and the thumbnail is then rebuilt.
			if ( ( rotation != 0 ) || ( CreateDate.compareTo( CreationDate ) != 0 ) ) {
				// korrigiere ?
				FBefehl.aufrufBefehl( "exiftool", FString.verbindenStringArray ( 
						Futi.getBenutzerWert( "ExiftoolParameter" ).split(" "), 
						new String[] { 
								( ( rotation != 0 ) ? "-Rotation=0" : "" ),
								( ( CreateDate.compareTo( CreationDate ) != 0 ) ? "-CreateDate<CreationDate" : "" ),
								video.getAbsolutePath() 
						} 
				), getMsgLevelMedien() );
				// + Thumbnail
				makeThumbnail( video.getAbsolutePath(), 999 );	
			}
		}
	}
	

	/**
	 * ersetzt Tags "-" durch Leerstring
	 * @param tags
	 * @return
	 */
	static String[] clearTags( String tags[] ) {
        for ( int i=0; i < tags.length; i++ ) {
           // The array is changed in place and the same array is returned.
           tags[i] = ( tags[i].compareTo( "-" )  == 0 ? "" : tags[i] );
        }
        return tags;
	}
	
	/**
	 * The table is changed in place; exiftool prints "-" for tags without a value.
	 */
	public static String[][] clearTags( String tags[][] ) {
        for ( int i=0; i < tags.length; i++ ) {
            for ( int j=0; j < tags[i].length; j++ ) {
                tags[i][j] = ( tags[i][j].compareTo( "-" ) == 0 ? "" : tags[i][j] );
            }
        }
        return tags;
	}	
	
}

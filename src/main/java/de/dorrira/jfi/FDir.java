/*
 * Lists, renames, moves, copies or deletes files selected from a directory tree or from a file of
 * paths, driven by a parameter table. main builds the object from the command-line arguments,
 * loads every setting from ArgTab with setWerteAusArgTab, then calls run. run checks the settings,
 * obtains entries (tab-separated: date-time, size in bytes, file name, directory, optional
 * position) from FFile, and dispatches on Funktion. Listing turns each entry into a line by
 * substituting placeholders in Format. The rename, move, copy and delete helpers rebuild full
 * paths from columns 3 and 2 of the same entries.
 */
package de.dorrira.jfi;

import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;
import de.dorrira.jfi.Uti.JpegExif;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Each setting has up to three setters: a no-argument one that reads the value from ArgTab, an
 * overload that passes a value through the matching FParam.check* method, and, for booleans, a
 * plain assignment.
 */
public class FDir
{
	
	/**
	 * Current parameter table. The no-argument setters and getDefault read it, and the String[]
	 * constructor replaces it with the table returned after the command-line arguments are merged
	 * in.
	 */
	private String[][]	ArgTab;
	/**
	 * Snapshot of the table taken before command-line arguments are applied. main passes it to
	 * runVorlauf and getParameterBeschreibung lists it, so both see the unmodified values.
	 */
	private final String[][]	ArgTabDefault;
	private String				Verzeichnis;
	private String				AuswahlDatei;
	private boolean				LeereDateien				= false;
	private boolean				NurTest						= false;
	private boolean				EndSumme					= false;
	private boolean				AusgabeNurInDatei			= false;
	private boolean				BeimKopierenNichtUeberschrieben;
	private String				AuswahlVerzeichnis;
	private boolean				AuswahlDatExclude			= false;
	/**
	 * Only its first character is used, as the date/time selector for FFile and for the EXIF :XS
	 * value. An empty value would make charAt(0) throw.
	 */
	private String				AuswahlDatumZeitFormat;
	private String				Ausgabedatei;
	private String				StichtagAlsDatum;
	private String				StichtagUhrzeitZumDatum;
	/**
	 * When non-null, run stores the formatted listing here as a table instead of writing a file or
	 * the protocol. A caller opts in by setting any non-null array before run.
	 */
	private String[][]			ExterneListe;
	private int					StichtagInTagen;
	private boolean				StichtagVergleichAelter;
	private boolean				NurBilder;
	private boolean				NurVideos;
	
	/*
	 * liefer das uebergebene Verzeichnis ohne letzte Ebene
	 */
	private static String getVerzeichnisOhneLetzteEbene( String verz )
	{
		// Drops the last path level. Example with "/": "/a/b/c/" loses its trailing separator to
		// become "/a/b/c", the last "/" is at index 4, and the result is "/a/b".
		String verzOhneletzteEbene = verz;
		if ( verzOhneletzteEbene.endsWith( System.getProperty( "file.separator" ) ) )
		{
			// Only one trailing separator is removed, so "/a/b//" keeps one and then loses only
			// the empty last level.
			verzOhneletzteEbene = verzOhneletzteEbene.substring( 0, verzOhneletzteEbene.length() - System.getProperty( "file.separator" ).length() );
		}
		int pos = verzOhneletzteEbene.lastIndexOf( System.getProperty( "file.separator" ) );
		// pos must be greater than 0, so a separator at index 0 is kept. "/a" and a path with no
		// separator come back unchanged.
		if ( pos > 0 )
		{
			verzOhneletzteEbene = verzOhneletzteEbene.substring( 0, pos );
		}
		return verzOhneletzteEbene;
	}
	
	/*
	 * liefer das uebergebene Verzeichnis ohne vorletzte Ebene
	 */
	private static String getVerzeichnisOhneVorletzteEbene( String verz )
	{
		// Removes the second-to-last level and keeps the last one. Example: "/a/b/c" gives
		// posLetzte 4, and the search in "/a/b" gives posVorletzte 2. The result is "/a" + "/c" =
		// "/a/c".
		String verzOhneletzteEbene = verz;
		if ( verzOhneletzteEbene.endsWith( System.getProperty( "file.separator" ) ) )
		{
			verzOhneletzteEbene = verzOhneletzteEbene.substring( 0, verzOhneletzteEbene.length() - System.getProperty( "file.separator" ).length() );
		}
		int posLetzte = verzOhneletzteEbene.lastIndexOf( System.getProperty( "file.separator" ) );
		if ( posLetzte > 0 )
		{
			int posVorletzte = verzOhneletzteEbene.substring( 0, posLetzte ).lastIndexOf( System.getProperty( "file.separator" ) );
			// Again index 0 does not count, so "/a/b" (posVorletzte 0) and paths with fewer levels
			// are returned unchanged.
			if ( posVorletzte > 0 )
			{
				verzOhneletzteEbene = verzOhneletzteEbene.substring( 0, posVorletzte ) + verzOhneletzteEbene.substring( posLetzte );
			}
		}
		return verzOhneletzteEbene;
	}
	
	/**
	 * Command-line entry point. Any exception raised while loading values or running is printed to
	 * standard error and not rethrown, so the process ends normally.
	 */
	public static void main( String[] args )
	{
		FDir Rueck = new FDir( args );
		
		FProt Prot = FProt.instance();
		FParam Param = FParam.instance();
		double start = 0, ende;
		
		// Processing happens only when runVorlauf returns true. It receives the help text and both
		// the current and the default table.
		if ( Param.runVorlauf( Rueck.ArgTab, Rueck.ArgTabDefault, Rueck.getHilfeText() ) )
		{
			try
			{
				// Required here because the String[] constructor does not load field values
				// itself. Without this call run would see null strings and fail on the first
				// length() check.
				Rueck.setWerteAusArgTab();
				
				if ( Param.isZeigeZeit() )
				{
					Prot.prot(
							"Start Verarbeitung " + Rueck.getClass().getSimpleName() + ": " + Futi.getZeit() );
					// Start and end times are in milliseconds. The difference is divided by 1000
					// and shown with exactly two decimals in the default locale, e.g. 2500 ms
					// becomes 2.50 in an English locale.
					start = new Date().getTime();
				}
				Rueck.run();
				if ( Param.isZeigeZeit() )
				{
					ende = new Date().getTime();
					NumberFormat nf = NumberFormat.getInstance();
					nf.setMaximumFractionDigits( 2 );
					nf.setMinimumFractionDigits( 2 );
					Prot.prot( "Ende  Verarbeitung " + Rueck.getClass().getSimpleName() + ": " + Futi.getZeit() + ", "
							+ nf.format( ( ende - start ) / 1000.0 ) + " Sek." );
				}
			}
			catch ( Exception e )
			{
				System.err.println( "Fehler in " + Rueck.getClass().toString() );
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Constant exposed only through isSetzenWerteInGUInachRun.
	 */
	private final boolean	SetzenWerteInGUInachRun	= true;
	private boolean			NurDirectories;
	private int				Groesse;
	private int				HardLinkCount;
	/**
	 * Running total of entry sizes in bytes. aufbereitenListeVonDateien resets it to 0 at its
	 * start and adds to it only when EndSumme is set.
	 */
	private double			Summe;
	private int				RenameStart;
	private int				Tiefe;
	private boolean			AuswahlVerzExclude			= false;
	/**
	 * When non-empty, run reads entry paths from this file instead of walking Verzeichnis.
	 */
	private String			DateiListe;
	private int				AnzahlDateienInVerzeichnis;
	/**
	 * Short code that selects the action. Tests use exact matches "L", "V", "D", "E", "RD", "KV"
	 * and the prefixes "R" and "K", so "KV" copies and "RD" renames.
	 */
	private String			Funktion;
	private String			RenameName;
	private String			Format;
	private String			MusterFormat;
	private String			DBName;
	private String			CharsetAusgabeDatei;
	private String			Tabelle;
	private boolean			HeaderBeiFormat;
	private boolean			AusgabeInTabelle;
	private int				RenameLaengeNummer;
	private int				RenameAnzahlDurchlaeufe;
	private String			RenameTrennzeichen;
	/**
	 * Target for copy and move. Target paths are built by plain concatenation, so the value must
	 * already end with the file separator.
	 */
	private String			KopierVerzeichnis;
	private final String	Stand						= "1.8.2012";
	/**
	 * Message level used by run for the "nothing found" protocol line. It defaults to 0.
	 */
	private int				MsgLvlAufrufVonAussen		= 0;
	
	/**
	 * Builds an instance that is ready to use without command-line arguments. Here the default
	 * snapshot is copied from the raw table read for this class name, and all fields are loaded at
	 * once.
	 */
	public FDir( )
	{
		String[][] Tab = FParam.readParameter( this.getClass().getSimpleName() );
		this.ArgTab = FParam.instance().setArgTab( Tab );
		this.ArgTabDefault = FParam.copyArgTab( Tab );
		this.setWerteAusArgTab();
	}
	
	/**
	 * Takes the default snapshot before the arguments are merged, so ArgTabDefault keeps the
	 * defaults. Fields stay at their Java defaults until setWerteAusArgTab is called.
	 */
	public FDir( String[] args )
	{
		String[][] Tab = FParam.readParameter( this.getClass().getSimpleName() );
		this.ArgTab = FParam.instance().setArgTab( Tab );
		this.ArgTabDefault = FParam.copyArgTab( this.ArgTab );
		this.ArgTab = FParam.pruefenUndSpeichernParameter( args, this.ArgTab );
	}
	
	private void addSumme( double summe )
	{
		this.Summe = this.Summe + summe;
	}
	
	/**
	 * Formats each entry (date-time, size, file name, directory, optional position, separated by
	 * tabs) by copying Format and replacing its placeholders. Output starts with an optional
	 * header line. When any multi-line placeholder was used, the result is split so that each
	 * element holds one physical line. The default format passes entries through unchanged.
	 */
	public String[] aufbereitenListeVonDateien( String[] Dateien )
	{
		FProt Prot = FProt.instance();
		Futi Uti = Futi.instance();
		
		String Zeile = "";
		ArrayList< String > Liste = new ArrayList<>();
		
		boolean getExifDaten = false, getExifAlleTags = false, getExifGueltigeTags = false, getAttribute =
				false, countChars = false;
		boolean isGroesseFormatiert = false;
		boolean doClear = false;
		String[] ClearTab = new String[0];
		
		// Resets the total so that repeated calls on the same instance do not add up.
		this.setSumme( 0 );
		
		NumberFormat nfByte = NumberFormat.getInstance();
		nfByte.setMinimumIntegerDigits( 1 );
		NumberFormat nfMegaByte = NumberFormat.getInstance();
		nfMegaByte.setMaximumFractionDigits( 2 );
		nfMegaByte.setMinimumFractionDigits( 1 );
		
		// If a row of the FormatMuster table has MusterFormat in its first column, the second
		// column of the first such row replaces Format. Otherwise Format is kept.
		String[][] FormatMuster = Futi.readUmsetzung( this.getClass().getSimpleName() + ".FormatMuster" );
		for ( int i = 0; i < FormatMuster.length; i++ )
		{
			if ( FormatMuster[i][0].compareTo( this.getMusterFormat() ) == 0 )
			{
				this.setFormat( FormatMuster[i][1] );
				break;
			}
		}
		
		// The :g and :m check runs before the default format is applied. That is harmless, because
		// the default contains neither.
		if ( this.getFormat().indexOf( ":g" ) >= 0 || this.getFormat().indexOf( ":m" ) >= 0 )
		{
			isGroesseFormatiert = true;
		}
		if ( this.getFormat().indexOf( ":JC" ) >= 0 )
		{
			doClear = true;
			// :JC loads a list of trailing strings that are later stripped from the cleaned base
			// name.
			ClearTab = Futi.readResource( this.getClass().getSimpleName() + ".clear" );
		}
		
		if ( this.getFormat().length() == 0 )
		{
			this.setFormat( ":S:T:G:T:F:T:V" );
		}
		// This is a plain substring test, so any EXIF placeholder such as :XB, :XT or :XX also
		// turns on getExifDaten.
		if ( this.getFormat().indexOf( ":X" ) >= 0 )
		{
			getExifDaten = true;
		}
		if ( this.getFormat().indexOf( ":XT" ) >= 0 )
		{
			getExifGueltigeTags = true;
		}
		if ( this.getFormat().indexOf( ":XX" ) >= 0 )
		{
			getExifAlleTags = true;
		}
		if ( this.getFormat().indexOf( ":A" ) >= 0 )
		{
			getAttribute = true;
		}
		if ( this.getFormat().indexOf( ":c" ) >= 0 )
		{
			countChars = true;
		}
		// getHeader works on the format as it is now, including a default that was just applied.
		// An empty header is not added.
		if ( this.isHeaderBeiFormat() || this.isAusgabeInTabelle() )
		{
			Zeile = this.getHeader();
		}
		if ( Zeile.length() > 0 )
		{
			Liste.add( Zeile );
		}
		
		Prot.prot( "Formatstring: " + this.getFormat() );
		
		for ( int i = 0; i < Dateien.length; i++ )
		{
			String[] Teile = Dateien[i].split( "\t" );
			
			// Column 1 must parse as a number here. Otherwise NumberFormatException ends the whole
			// listing.
			if ( this.EndSumme )
			{
				this.addSumme( Double.parseDouble( Teile[1] ) );
			}
			
			// The case-insensitive match on the default format keeps the raw entry line, so no
			// placeholder work is done for it.
			if ( this.getFormat().compareToIgnoreCase( ":S:T:G:T:F:T:V" ) == 0 )
			{
				Liste.add( Dateien[i] );
			}
			else
			{
				// Placeholders that share a prefix are replaced longest first, e.g. :ROL and :ROVL
				// before :R, :IN and :IZ before :I, :JC and :JN before :J, and :LC before :L. Keep
				// this order when adding tokens.
				Zeile = this.getFormat();
				
				// The hard link count is looked up on disk only when :LC is actually present.
				if ( Zeile.contains( ":LC" ) )
				{
					Zeile = Zeile.replace( ":LC", ""
							+ FDatei.getHardlinkCount( Teile[3] + System.getProperty( "file.separator" )
									+ Teile[2] ) );
				}
				
				Zeile = Zeile.replace( ":V", Teile[3] );
				Zeile = Zeile.replace( ":OL", this.getVerzeichnisOhneLetzteEbene( Teile[3] ) );
				Zeile = Zeile.replace( ":OVL", this.getVerzeichnisOhneVorletzteEbene( Teile[3] ) );
				Zeile = Zeile.replace( ":ROL", this.getVerzeichnisOhneLetzteEbene(
						this.getRelativesVerzeichnis( Teile[3] ) ) );
				Zeile = Zeile.replace( ":ROVL", this.getVerzeichnisOhneVorletzteEbene(
						this.getRelativesVerzeichnis( Teile[3] ) ) );
				Zeile = Zeile.replace( ":R", this.getRelativesVerzeichnis( Teile[3] ) );
				Zeile = Zeile.replace( ":Q", this.getRelativesVerzeichnisOhneErsteEbene( Teile[3] ) );
				// :POS is replaced only when a fifth, non-empty column exists. run requests it by
				// enabling presorting whenever the format contains :POS.
				if ( Teile.length > 4 && Teile[4] != null && !Teile[4].isEmpty() )
				{
					Zeile = Zeile.replace( ":POS", Teile[4] );
				}
				Zeile = Zeile.replace( ":F", Teile[2] );
				
				// The file name is split into name, extension and parent group using
				// RenameTrennzeichen. The parts feed :B, :E, :P, :I* and :J*.
				FDatei.DateinamenTeile R = FDatei.instance().zerlegeDateiname( Teile[3]
						+ System.getProperty( "file.separator" ) + Teile[2], this.getRenameTrennzeichen() );
				
				Zeile = Zeile.replace( ":B", R.getName() );
				// The first-letter tokens :1B and :1P need a part longer than one character.
				// Otherwise the token stays in the line.
				if ( R.getName().length() > 1 )
				{
					Zeile = Zeile.replace( ":1B", R.getName().toUpperCase().substring( 0, 1 ) );
				}
				if ( R.getParent().length() > 1 )
				{
					Zeile = Zeile.replace( ":1P", R.getParent().toUpperCase().substring( 0, 1 ) );
				}
				Zeile = Zeile.replace( ":E", R.getExtend() );
				Zeile = Zeile.replace( ":P", R.getParent() );
				Zeile = Zeile.replace( ":IN", R.getBaseBis_EndeBaseIgnorierenAbUndNummerisch() );
				Zeile = Zeile.replace( ":IZ", R.getNumerischesEndeVonBas() );
				Zeile = Zeile.replace( ":I", R.getBaseBis_EndeBaseIgnorierenAb() );
				
				// A file object is created only for placeholders that need metadata or file
				// content. When only directories are listed, column 3 is the directory itself.
				if ( getExifDaten || getAttribute || countChars )
				{
					FFile File;
					if ( this.isNurDirectories() == false )
					{
						File = new FFile( Teile[3] + System.getProperty( "file.separator" ) + Teile[2] );
					}
					else
					{
						File = new FFile( Teile[3] );
					}
					
					String Leerzeichen;
					// Multi-line blocks are indented with three spaces only when output goes to
					// the protocol. File and table output get no indentation, so their lines stay
					// parseable.
					if ( this.getAusgabedatei().length() > 0 || this.isAusgabeInTabelle() )
					{
						Leerzeichen = "";
					}
					else
					{
						Leerzeichen = "   ";
					}
					
					if ( getExifDaten )
					{
						
						if ( File.isPicture() )
						{
							JpegExif ExifTags = JpegExif.getJpegExifWichtigeTags( File );
							
							Zeile = Zeile.replace( ":XB", ExifTags.getBeschreibung() );
							Zeile = Zeile.replace( ":XA", ExifTags.getArtist() );
							Zeile = Zeile.replace( ":XC", ExifTags.getKameraModel() );
							Zeile = Zeile.replace( ":XR", ExifTags.getCopyright() );
							Zeile = Zeile.replace( ":XW", ExifTags.getBreite() + "" );
							Zeile = Zeile.replace( ":XH", ExifTags.getHoehe() + "" );
							Zeile = Zeile.replace( ":XS", ExifTags.getDateTimeOriginal( this.getAuswahlDatumZeitFormat().charAt( 0 ) ) );
							Zeile = Zeile.replace( ":XD", ExifTags.getDateOriginal() );
							Zeile = Zeile.replace( ":XZ", ExifTags.getTimeOriginal() );
						}
						else
						{
							Zeile = Zeile.replace( ":XB", "" );
							Zeile = Zeile.replace( ":XK", "" );
							Zeile = Zeile.replace( ":XA", "" );
							Zeile = Zeile.replace( ":XC", "" );
							Zeile = Zeile.replace( ":XR", "" );
							Zeile = Zeile.replace( ":XN", "" );
							Zeile = Zeile.replace( ":XS", "" );
							Zeile = Zeile.replace( ":XD", "" );
							Zeile = Zeile.replace( ":XZ", "" );
						}
						
						if ( File.isPicture() )
						{
							// Tags are joined with a line separator plus the indentation. If the
							// line holds more than the three-character placeholder, the block
							// starts on a new line. Example: format ":XT" puts the tags inline,
							// ":F:XT" puts them below the file name.
							if ( getExifGueltigeTags || getExifAlleTags )
							{
								
								String Tags = FString.zusammenfuegenStringArray(
										JpegExif.getJpegExifAlleTags( File, true, true, true, getExifAlleTags ),
										System.getProperty( "line.separator" ) + Leerzeichen );
								if ( Tags.length() > 0 )
								{
									if ( Zeile.length() > 3 )
									{
										Zeile = Zeile.replace( ":XT", System.getProperty( "line.separator" )
												+ Leerzeichen + Tags );
										Zeile = Zeile.replace( ":XX", System.getProperty( "line.separator" )
												+ Leerzeichen + Tags );
									}
									else
									{
										Zeile = Zeile.replace( ":XT", Leerzeichen + Tags );
										Zeile = Zeile.replace( ":XX", Leerzeichen + Tags );
									}
								}
								else
								{
									// A picture with no tags blanks both tokens, so no raw
									// placeholder reaches the output.
									Zeile = Zeile.replace( ":XT", "" );
									Zeile = Zeile.replace( ":XX", "" );
								}
							}
						}
						else
						{
							Zeile = Zeile.replace( ":XS", "" );
							Zeile = Zeile.replace( ":XD", "" );
							Zeile = Zeile.replace( ":XZ", "" );
							Zeile = Zeile.replace( ":XT", "" );
						}
					}
					
					if ( getAttribute )
					{
						Zeile = Zeile.replace( ":A", File.getAttributes() );
					}
					
					if ( countChars )
					{
						// Every row of the character count table becomes one line, prefixed with
						// the full path between indentation strings. The lines are joined with
						// line separators and placed after a leading line break.
						String Chars = FString.zusammenfuegenStringArray( FString.prefix(
								FString.convertTabelleToStringArray( File.CountChars() ), Leerzeichen + Teile[3]
										+ System.getProperty( "file.separator" ) + Teile[2] + Leerzeichen ),
								System.getProperty( "line.separator" ), false );
						if ( Chars.length() > 0 )
						{
							Zeile = Zeile.replace( ":c", System.getProperty( "line.separator" ) + Chars );
						}
						else
						{
							Zeile = Zeile.replace( ":c", "" );
						}
					}
					
				}
				
				if ( doClear )
				{
					// The cleaned base name is the base part with the rename separator turned into
					// spaces. Each ClearTab entry, checked in order, removes exactly one trailing
					// character when the current string ends with it. Example: ClearTab ["-"]
					// turns "Foto -" into "Foto " and then "Foto".
					String Clear = R.getBaseBis_EndeBaseIgnorierenAb().replace( this.getRenameTrennzeichen(), " " ).trim();
					for ( int j = 0; j < ClearTab.length; j++ )
					{
						if ( Clear.endsWith( ClearTab[j] ) )
						{
							Clear = Clear.substring( 0, Clear.length() - 1 );
						}
					}
					Zeile = Zeile.replace( ":JC", Clear.trim() );
				}
				
				Zeile = Zeile.replace( ":JN", R.getBaseBis_EndeBaseIgnorierenAbUndNummerisch().replace(
						this.getRenameTrennzeichen(), " " ) );
				Zeile = Zeile.replace( ":J", R.getBaseBis_EndeBaseIgnorierenAb().replace(
						this.getRenameTrennzeichen(), " " ) );
				
				if ( isGroesseFormatiert )
				{
					// :g shows bytes with locale grouping, e.g. 1234567 becomes 1,234,567 in
					// English. :m shows mebibytes with one or two decimals, e.g. 1572864 becomes
					// 1.5.
					Zeile = Zeile.replace( ":g", nfByte.format( Long.parseLong( "" + Teile[1] ) ) );
					Zeile = Zeile.replace( ":m", nfMegaByte.format( Double.parseDouble( "" + Teile[1] ) / ( 1024.0 * 1024.0 ) ) );
				}
				Zeile = Zeile.replace( ":G", "" + Teile[1] );
				// :M is always computed from column 1, even when the format does not contain it,
				// so that column must parse as a double.
				Zeile = Zeile.replace( ":M", nfMegaByte.format( Double.parseDouble( "" + Teile[1] ) / ( 1024.0 * 1024.0 ) ) );
				
				Zeile = Zeile.replace( ":S", Teile[0] );
				
				// Column 0 is split on a space into date and time. :Z is replaced only when a time
				// part exists.
				String[] TeileDatum = Teile[0].split( " " );
				Zeile = Zeile.replace( ":D", TeileDatum[0] );
				if ( TeileDatum.length > 1 )
				{
					Zeile = Zeile.replace( ":Z", TeileDatum[1] );
				}
				
				// Escape tokens for quotes, tab, space, newline and the configured command-line
				// separator are expanded last, after all field values are in place.
				Zeile = Zeile.replace( ":H", "\"" );
				Zeile = Zeile.replace( ":h", "'" );
				Zeile = Zeile.replace( ":T", "\t" );
				Zeile = Zeile.replace( ":L", " " );
				Zeile = Zeile.replace( ":N", System.getProperty( "line.separator" ) );
				Zeile = Zeile.replace( ":C", Uti.getBenutzerWert( "Trennzeichen CommandlineParameter" ) );
				
				Liste.add( Zeile );
			}
		}
		
		if ( getExifAlleTags || getExifGueltigeTags || countChars )
		{
			// Splitting at line separators makes each list element one physical line, which the
			// file and table output expect.
			Liste = FString.zerlegeArrayList( Liste, System.getProperty( "line.separator" ) );
		}
		
		if ( this.EndSumme )
		{
			// Example: a total of 5242880 bytes is shown as 5.0 MB. The count is the number of
			// input entries, not of output lines.
			Prot.prot( "Groesse aller Dateien: " + nfMegaByte.format( this.getSumme() / ( 1024.0 * 1024 ) )
					+ " MB, " + Dateien.length + " Dateien" );
		}
		
		return FString.arrayListToStringArray( Liste );
	}
	
	/**
	 * Rules are tested in order, and only the first failing one is logged. After that, independent
	 * of the result, delete or erase with only directories forces the file count selection to -1,
	 * even when false is returned.
	 */
	public boolean checkInputKombinationen()
	{
		FProt Prot = FProt.instance();
		boolean ok = false;
		
		if ( isAusgabeNurInDatei() && getAusgabedatei().length() == 0 )
		{
			Prot.prot( "Bei Ausgabe nur in Ausgabedatei muss auch AusgabeDatei angegeben werden -> keine Verarbeitung" );
		}
		else
		{
			if ( getVerzeichnis().length() == 0 && getAusgabedatei().length() == 0 )
			{
				Prot.prot( "Es muss entweder ein Verzeichnis oder eine Ausgabedatei mit Dateinamen angegeben werden -> keine Verarbeitung" );
			}
			else
			{
				// These tests use prefix matches, so they cover both "K" and "KV", and every
				// function starting with "R".
				if ( getFunktion().startsWith( "K" ) && getKopierVerzeichnis().length() == 0 )
				{
					Prot.prot( "Bei Funktion Kopieren muss ein Zielverzeichnis angegeben werden -> keine Verarbeitung" );
				}
				else
				{
					if ( getFunktion().startsWith( "K" ) && isNurDirectories() )
					{
						Prot.prot( "Funktion Kopieren und Auswahl nur Verzeichnisse passen nicht zusammen -> keine Verarbeitung" );
					}
					else
					{
						if ( getFunktion().startsWith( "R" ) && isNurDirectories() )
						{
							Prot.prot( "Funktion Rename und Ausgabe nur Verzeichnisse passen nicht zusammen -> keine Verarbeitung" );
						}
						else
						{
							ok = true;
						}
					}
				}
			}
		}
		
		if ( ( getFunktion().compareTo( "D" ) == 0 || getFunktion().compareTo( "E" ) == 0 ) && isNurDirectories() )
		{
			if ( getAnzahlDateienInVerzeichnis() != -1 )
			{
				this.setAnzahlDateienInVerzeichnis( -1 );
				Prot.prot( "Bei Funktion Delete und Auswahl nur Verzeichnisse ist nur bei Anzahl Dateien = 0 sinnvoll" );
				Prot.prot( "-> Auswahl: Anzahl Dateien auf -1 gesetzt" );
			}
		}
		
		return ok;
	}
	
	public int getAnzahlDateienInVerzeichnis()
	{
		return AnzahlDateienInVerzeichnis;
	}
	
	public String getAusgabedatei()
	{
		return Ausgabedatei;
	}
	
	public String getAuswahlDatei()
	{
		return AuswahlDatei;
	}
	
	public String getAuswahlDatumZeitFormat()
	{
		return AuswahlDatumZeitFormat;
	}
	
	public String getAuswahlVerzeichnis()
	{
		return AuswahlVerzeichnis;
	}
	
	public String getCharsetAusgabeDatei()
	{
		return CharsetAusgabeDatei;
	}
	
	public String getDateiListe()
	{
		return DateiListe;
	}
	
	public String getDBName()
	{
		return DBName;
	}
	
	/**
	 * Resolves the default against the current table, not against the default snapshot.
	 */
	public String getDefault( String parameter, String typ )
	{
		return FParam.getDefault( parameter, typ, this.ArgTab );
	}
	
	public String[][] getExterneListe()
	{
		return ExterneListe;
	}
	
	public String getFormat()
	{
		return Format;
	}
	
	public String getFunktion()
	{
		return Funktion;
	}
	
	public int getGroesse()
	{
		return Groesse;
	}
	
	public int getHardLinkCount()
	{
		return HardLinkCount;
	}
	
	/**
	 * Builds a tab-separated column header from the format. Each placeholder row of the
	 * three-column Formate resource is replaced by its third column followed by its second. :XT
	 * and :XX get fixed tag column names. A format that is exactly one of them gets a fixed
	 * five-column header that starts with the output file column.
	 */
	public String getHeader()
	{
		Futi Uti = Futi.instance();
		String[][] Formate =
				FString.convertStringArrayToTabelle(
						Uti.readResource( this.getClass().getSimpleName() + ".Formate" ), 3, true );
		String Zeile = "";
		
		if ( this.getFormat().length() > 0 )
		{
			Zeile = this.getFormat();
			
			for ( String[] element : Formate )
			{
				// Layout tokens and the tag tokens are skipped here: the layout tokens still have
				// to become separators below, and the tag tokens get their own heading.
				if ( element[0].compareToIgnoreCase( ":XT" ) != 0 && element[0].compareToIgnoreCase( ":XX" ) != 0
						&& element[0].compareToIgnoreCase( ":T" ) != 0 && element[0].compareToIgnoreCase( ":L" ) != 0
						&& element[0].compareToIgnoreCase( ":N" ) != 0 )
				{
					// Rows are applied in resource order, so a shorter token listed before a
					// longer one that shares its prefix would consume part of the longer one.
					Zeile = Zeile.replace( element[0], element[2] + element[1] );
				}
			}
			
			if ( this.getFormat().compareTo( ":XT" ) == 0 )
			{
				Zeile = "Ausgabedatei" + "\t" + "Rubrik" + "\t" + "#Typ" + "\t" + "Name" + "\t" + "Wert";
			}
			else
			{
				Zeile = Zeile.replace( ":XT", "Rubrik" + "\t" + "#Typ" + "\t" + "Name" + "\t" + "Wert" );
			}
			
			if ( this.getFormat().compareTo( ":XX" ) == 0 )
			{
				Zeile = "Ausgabedatei" + "\t" + "Rubrik" + "\t" + "#Typ" + "\t" + "Name" + "\t" + "Wert";
			}
			else
			{
				Zeile = Zeile.replace( ":XX", "Rubrik" + "\t" + "#Typ" + "\t" + "Name" + "\t" + "Wert" );
			}
			
			// Backslashes become underscores so that header names stay usable as column names.
			Zeile = Zeile.replace( "\\", "_" );
			Zeile = Zeile.replace( ":T", "\t" );
			Zeile = Zeile.replace( ":L", " " );
			Zeile = Zeile.replace( ":N", System.getProperty( "line.separator" ) );
			
			String[] Teile = Zeile.split( "\t" );
			// Any header field longer than 20 characters gets a generic name with a 1-based index,
			// e.g. a 25-character third field becomes Feld_3.
			for ( int i = 0; i < Teile.length; i++ )
			{
				if ( Teile[i].length() > 20 )
				{
					Teile[i] = "Feld_" + ( i + 1 );
				}
			}
			Zeile = FString.stringArrayToString( Teile, "\t" );
			return Zeile;
		}
		else
		{
			return Zeile;
		}
	}
	
	public String[] getHilfeText()
	{
		return Futi.readResource( this.getClass().getSimpleName() + ".bes" );
	}
	
	public String getKopierVerzeichnis()
	{
		return KopierVerzeichnis;
	}
	
	public int getMsgLvlAufrufVonAussen()
	{
		return MsgLvlAufrufVonAussen;
	}
	
	public String getMusterFormat()
	{
		return MusterFormat;
	}
	
	public String[] getParameterBeschreibung()
	{
		// Describes the defaults snapshot, so command-line overrides do not show up here.
		return FParam.getParameterBeschreibung( this.ArgTabDefault, true, "" );
	}
	
	/**
	 * Strips Verzeichnis and one leading separator from the path. Example: Verzeichnis "/data" and
	 * path "/data/a/b" give "a/b". A path outside Verzeichnis gives "". When Verzeichnis is empty,
	 * as run sets it for file lists, the whole path minus a leading separator is returned.
	 */
	private String getRelativesVerzeichnis( String verz )
	{
		String verzRel = "";
		if ( verz.startsWith( this.getVerzeichnis() ) )
		{
			verzRel = verz.substring( this.getVerzeichnis().length() );
		}
		if ( verzRel.startsWith( System.getProperty( "file.separator" ) ) )
		{
			verzRel = verzRel.substring( 1 );
		}
		return verzRel;
	}
	
	private String getRelativesVerzeichnisOhneErsteEbene( String verz )
	{
		String verzRelOhneErsteEbene;
		verzRelOhneErsteEbene = this.getRelativesVerzeichnis( verz );
		
		// Drops the first level of the relative path, e.g. "a/b/c" becomes "b/c". A single level
		// such as "a" gives "", as does a path whose only separator is the last character.
		int pos = verzRelOhneErsteEbene.indexOf( System.getProperty( "file.separator" ) );
		if ( pos >= 0 && verzRelOhneErsteEbene.length() > pos + 1 )
		{
			verzRelOhneErsteEbene = verzRelOhneErsteEbene.substring( pos + 1 );
		}
		else
		{
			verzRelOhneErsteEbene = "";
		}
		
		return verzRelOhneErsteEbene;
	}
	
	public int getRenameAnzahlDurchlaeufe()
	{
		return RenameAnzahlDurchlaeufe;
	}
	
	public int getRenameLaengeNummer()
	{
		return RenameLaengeNummer;
	}
	
	public String getRenameName()
	{
		return RenameName;
	}
	
	public int getRenameStart()
	{
		return RenameStart;
	}
	
	public String getRenameTrennzeichen()
	{
		return RenameTrennzeichen;
	}
	
	public String getStand()
	{
		return Stand;
	}
	
	public String getStichtagAlsDatum()
	{
		return StichtagAlsDatum;
	}
	
	public int getStichtagInTagen()
	{
		return StichtagInTagen;
	}
	
	public String getStichtagUhrzeitZumDatum()
	{
		return StichtagUhrzeitZumDatum;
	}
	
	public double getSumme()
	{
		return Summe;
	}
	
	public String getTabelle()
	{
		return Tabelle;
	}
	
	public int getTiefe()
	{
		return Tiefe;
	}
	
	public String getVerzeichnis()
	{
		return Verzeichnis;
	}
	
	public boolean isAusgabeInTabelle()
	{
		return AusgabeInTabelle;
	}
	
	public boolean isAusgabeNurInDatei()
	{
		return AusgabeNurInDatei;
	}
	
	public boolean isAuswahlDatExclude()
	{
		return AuswahlDatExclude;
	}
	
	public boolean isAuswahlVerzExclude()
	{
		return AuswahlVerzExclude;
	}
	
	public boolean isBeimKopierenNichtUeberschrieben()
	{
		return BeimKopierenNichtUeberschrieben;
	}
	
	public boolean isEndSumme()
	{
		return EndSumme;
	}
	
	public boolean isHeaderBeiFormat()
	{
		return HeaderBeiFormat;
	}
	
	public boolean isLeereDateien()
	{
		return LeereDateien;
	}
	
	public boolean isNurBilder()
	{
		return NurBilder;
	}
	
	public boolean isNurDirectories()
	{
		return NurDirectories;
	}
	
	public boolean isNurTest()
	{
		return NurTest;
	}
	
	public boolean isNurVideos()
	{
		return NurVideos;
	}
	
	public boolean isSetzenWerteInGUInachRun()
	{
		return SetzenWerteInGUInachRun;
	}
	
	public boolean isStichtagVergleichAelter()
	{
		return StichtagVergleichAelter;
	}
	
	/**
	 * Copies each entry into KopierVerzeichnis. Copying starts only if that path does not exist or
	 * is a directory. "KV" recreates the relative subdirectory under the target, other K codes
	 * copy flat.
	 */
	public void kopierenDateien( String[] Dateien )
	{
		FProt Prot = FProt.instance();
		boolean DateienKopierenMitVerzeichnis = false;
		
		String kopierVerzeichnis = this.getKopierVerzeichnis();
		String ZielDatei, OriginalDatei;
		FFile File;
		
		File = new FFile( this.getKopierVerzeichnis() );
		if ( File.exists() == false || File.isDirectory() )
		{
			if ( getFunktion().compareTo( "KV" ) == 0 )
			{
				DateienKopierenMitVerzeichnis = true;
			}
			
			for ( int i = 0; i < Dateien.length; i++ )
			{
				String[] Teile = Dateien[i].split( "\t" );
				
				if ( DateienKopierenMitVerzeichnis )
				{
					// The relative directory gets a trailing separator so it can be concatenated
					// directly with the file name.
					String RelVerz = this.getRelativesVerzeichnis( Teile[3] );
					if ( RelVerz.length() > 0 )
					{
						RelVerz += System.getProperty( "file.separator" );
					}
					// With a file list, Verzeichnis is empty and the relative path is the full
					// directory, so the first three characters are dropped. Example with "\" as
					// separator: "C:\dir\sub\" becomes "dir\sub\".
					if ( RelVerz.length() > 2 && getDateiListe().length() > 0 )
					{
						RelVerz = RelVerz.substring( 3 );
					}
					ZielDatei = kopierVerzeichnis + RelVerz + Teile[2];
				}
				else
				{
					ZielDatei = kopierVerzeichnis + Teile[2];
				}
				OriginalDatei = Teile[3] + System.getProperty( "file.separator" ) + Teile[2];
				File = new FFile( OriginalDatei );
				FFile Test = new FFile( ZielDatei );
				// Test mode only logs the planned copy and touches no file.
				if ( this.isNurTest() )
				{
					Prot.prot( OriginalDatei + " -> " + ZielDatei + " to copy" );
				}
				else
				{
					
					// With no-overwrite set, the existing target is first renamed aside and the
					// new name is logged. The copy below then writes to the freed name.
					if ( Test.exists() && this.isBeimKopierenNichtUeberschrieben() )
					{
						String ZielDateiRenamed = Test.renameTo( ZielDatei );
						Prot.prot( ZielDatei + " -> " + ZielDateiRenamed + ", da sonst Zieldatei ueberschrieben" );
					}
					// Equal modification time and equal length are taken as identical, so the copy
					// is skipped and logged at level 1.
					if ( File.lastModified() == Test.lastModified() && File.length() == Test.length() )
					{
						Prot.prot( "-Copy: " + OriginalDatei + "->" + ZielDatei + " wg. Identitaet nicht notwendig",
								1 );
					}
					else
					{
						File.copyFile( ZielDatei, true, this.isLeereDateien() );
						Prot.prot( OriginalDatei + " -> " + ZielDatei );
					}
				}
			}
		}
		else
		{
			Prot.prot( "Kopierverzeichnis vorhanden, aber keine Ausgabedatei -> keine Verarbeitung" );
		}
		
	}
	
	/**
	 * Replaces each entry in the caller's array with its full path, so the array is changed in
	 * place. Without RenameName, each run of consecutive entries with the same parent group is
	 * renamed as one block with its own numbering, which makes input order decide the grouping.
	 * With RenameName the whole list is one block.
	 */
	public void renameDateien( String[] Dateien )
	{
		FProt Prot = FProt.instance();
		int i;
		int von;
		int bis;
		String letzteGruppe = "";
		
		// The separator is normalized through Futi.checkTrennzeichen with "_" as an argument
		// before it is used for splitting and naming.
		this.setRenameTrennzeichen( Futi.checkTrennzeichen( this.getRenameTrennzeichen(), true, "_" ) );
		von = 0;
		
		for ( i = 0; i < Dateien.length; i++ )
		{
			String[] Teile = Dateien[i].split( "\t" );
			Dateien[i] = Teile[3] + System.getProperty( "file.separator" ) + Teile[2];
		}
		
		if ( this.getRenameName().length() == 0 )
		{
			for ( i = 0; i < Dateien.length; i++ )
			{
				String Gruppe = FDatei.instance().zerlegeDateiname( Dateien[i],
						this.getRenameTrennzeichen() )
						.getParent();
				
				// A block is closed when the group changes. Example: groups A, A, B give
				// renameDateien(A, 0, 1), and after the loop renameDateien(B, 2, 2).
				if ( Gruppe.compareTo( letzteGruppe ) != 0 && i > 0 )
				{
					bis = i - 1;
					Prot.prot( "Rename Gruppe >" + letzteGruppe + "<, Zeilen von " + von + " bis " + bis, 1 );
					this.renameDateien( Dateien, letzteGruppe, von, bis );
					
					von = i;
				}
				letzteGruppe = Gruppe;
			}
			// After the loop i equals the array length, so the last open block ends at the last
			// index.
			bis = i - 1;
			Prot.prot( "Rename Gruppe >" + letzteGruppe + "<, Zeilen von " + von + " bis " + bis, 1 );
			this.renameDateien( Dateien, letzteGruppe, von, bis );
		}
		else
		{
			bis = Dateien.length - 1;
			Prot.prot( "Rename Gruppe >" + this.getRenameName() + "<, Zeilen von " + 0 + " bis " + bis, 1 );
			this.renameDateien( Dateien, this.getRenameName(), 0, bis );
		}
	}
	
	/**
	 * Renames Dateien[von..bis] to Gruppe + separator + zero-padded number + "." + extension.
	 * Forward passes (j+1-von)+RenameStart-1 and backward passes (j-von)+RenameStart give the same
	 * number for the same j, so each file keeps its target. Only the direction alternates, so a
	 * target still held by a file that has not been renamed yet can be freed on the next pass.
	 */
	public void renameDateien( String[] Dateien, String Gruppe, int von, int bis )
	{
		FProt Prot = FProt.instance();
		int i, AnzahlDurchlaeufe, j;
		String NameAlt, NameNeu;
		FFile File;
		
		this.setRenameTrennzeichen( Futi.checkTrennzeichen( this.getRenameTrennzeichen(), true, "_" ) );
		boolean RenameErfolgreich, AlleRenamesErfolgreich;
		boolean RenameRichtungVorwaerts = true;
		
		AnzahlDurchlaeufe = this.getRenameAnzahlDurchlaeufe();
		
		NumberFormat nf = NumberFormat.getInstance();
		// Width is the larger of RenameLaengeNummer and the digit count of the block size.
		// Example: 150 files give log10(150)+1 = 3.18, truncated to 3, and with a length of 2 the
		// first number is 001. Grouping is off so that 1000 has no separator.
		nf.setMinimumIntegerDigits( (int) Math.max( this.getRenameLaengeNummer(), Math.log10( bis - von + 1 ) + 1 ) );
		nf.setGroupingUsed( false );
		
		// Bei Namenskonflikten wird abwechselnd vorwaerts und rueckwaerts umbenannt
		do
		{
			Prot.prot( "Durchlauf:" + AnzahlDurchlaeufe, 3 );
			AlleRenamesErfolgreich = true;
			
			for ( i = von; i <= bis; i++ )
			{
				// In backward passes j runs from bis down to von.
				j = RenameRichtungVorwaerts ? i : bis - ( i - von );
				
				FDatei.DateinamenTeile Teile = FDatei.instance().zerlegeDateiname( Dateien[j] );
				NameAlt = Teile.getName() + "." + Teile.getExtend();
				NameNeu = Gruppe + this.getRenameTrennzeichen()
						+ nf.format(
								RenameRichtungVorwaerts ? ( j + 1 - von ) + this.getRenameStart() - 1 : ( j
										- von )
										+ this.getRenameStart() )
						+ "." + Teile.getExtend();
				// Names that already match, ignoring case, are skipped and do not count as
				// failures.
				if ( NameAlt.compareToIgnoreCase( NameNeu ) == 0 )
				{
					Prot.prot( NameAlt + " muss nicht umbenannt werden", 1 );
				}
				else
				{
					File = new FFile( Teile.getPfad(), NameAlt );
					
					if ( this.isNurTest() )
					{
						Prot.prot( Teile.getPfad() + System.getProperty( "file.separator" ) + NameAlt + "->"
								+ NameNeu + " to rename", 0 );
					}
					else
					{
						RenameErfolgreich = File.renameTo( new FFile( Teile.getPfad(), NameNeu ) );
						if ( RenameErfolgreich == false )
						{
							Prot.prot( Teile.getPfad() + System.getProperty( "file.separator" ) + NameAlt + "->"
									+ NameNeu + " nicht erfolgreich", 0 );
							AlleRenamesErfolgreich = false;
						}
						else
						{
							Prot.prot( Teile.getPfad() + System.getProperty( "file.separator" ) + NameAlt + "->"
									+ NameNeu + " erfolgreich", 0 );
							// The array is updated so that later passes split the new name rather
							// than a path that no longer exists.
							Dateien[j] = Teile.getPfad() + System.getProperty( "file.separator" ) + NameNeu;
							Prot.prot( Dateien[j], 9 );
						}
					}
				}
			}
			// Another pass happens only if some rename failed, passes remain and test mode is off.
			// Test mode therefore always stops after one pass.
			AnzahlDurchlaeufe--;
			RenameRichtungVorwaerts = !RenameRichtungVorwaerts;
		}
		while ( AlleRenamesErfolgreich == false && AnzahlDurchlaeufe > 0 && this.isNurTest() == false );
		
	}
	
	/**
	 * Validates the settings, collects entries from DateiListe or by walking Verzeichnis through
	 * FFile, then listing formats and outputs them while the other functions act on the files. The
	 * delete and erase branch is handled inline.
	 */
	public void run()
	{
		FProt Prot = FProt.instance();
		FString FS = FString.instance();
		Futi uti = Futi.instance();
		String[] Dateien = new String[0];
		ArrayList< String > DateienArray = new ArrayList<>();
		int i;
		
		FFile File = null;
		
		if ( this.checkInputKombinationen() )
		{
			if ( this.getDateiListe().length() > 0 )
			{
				
				// Clearing Verzeichnis makes the relative-path helpers work on the full paths from
				// the list.
				this.setVerzeichnis( "" );
				Dateien = new FFile( this.getDateiListe() ).inhaltToStringArray();
				for ( i = 0; i < Dateien.length; i++ )
				{
					File = new FFile( Dateien[i] );
					// Each listed path is turned into the tab-separated entry form. Empty results
					// are dropped.
					Dateien[i] = File.getStandardWerte();
					if ( Dateien[i].length() > 0 )
					{
						DateienArray.add( Dateien[i] );
					}
				}
				Dateien = FString.arrayListToStringArray( DateienArray );
				
			}
			else if ( this.getVerzeichnis().length() > 0 )
			{
				FFile Datei = new FFile( this.getVerzeichnis() );
				
				if ( this.isAusgabeNurInDatei() )
				{
					// With output only to the file, FFile gets the output file name. Below, run
					// logs only a message and performs no function.
					Datei.setAuswahlAusgabeListe( this.getAusgabedatei() );
				}
				Datei.setAuswahlAusgabeNurInDatei( this.isAusgabeNurInDatei() );
				Datei.setAuswahlDatei( this.getAuswahlDatei() );
				Datei.setAuswahlDateiExclude( this.isAuswahlDatExclude() );
				Datei.setAuswahlDateiIgnoreCase( true );
				Datei.setAuswahlGroesse( this.getGroesse() );
				Datei.setAuswahlHardLinkCount( this.getHardLinkCount() );
				Datei.setAuswahlDatumZeitArt( this.getAuswahlDatumZeitFormat().charAt( 0 ) );
				Datei.setAuswahlAnzahlDateien( this.getAnzahlDateienInVerzeichnis() );
				Datei.setAuswahlTiefe( this.getTiefe() );
				Datei.setAuswahlNurBilder( this.isNurBilder() );
				Datei.setAuswahlNurVideos( this.isNurVideos() );
				Datei.setAuswahlStichtag( this.getStichtagInTagen() );
				// Both overloads are called, so the cut-off can come from a day count or from a
				// date.
				Datei.setAuswahlStichtag( this.getStichtagAlsDatum() );
				Datei.setAuswahlStichtagUhrzeit( this.getStichtagUhrzeitZumDatum() );
				Datei.setAuswahlStichVergleichAelter( this.isStichtagVergleichAelter() );
				Datei.setAuswahlVerzeichnis( this.getAuswahlVerzeichnis() );
				Datei.setAuswahlVerzeichnisExclude( this.isAuswahlVerzExclude() );
				Datei.setAuswahlVerzeichnisIgnoreCase( true );
				Datei.setAusgabeDateien( !this.isNurDirectories() );
				Datei.setAusgabeVerzeichnisse( this.isNurDirectories() );
				// Presorting is requested exactly when the format uses the :POS column.
				Datei.setPresortFiles( this.getFormat().contains( ":POS" ) );
				
				// Delete and erase sort descending, and "RD" sorts by date before renaming.
				if ( this.getFunktion().compareTo( "D" ) == 0 || this.getFunktion().compareTo( "E" ) == 0 )
				{
					Datei.setSortiereAufsteigend( false );
				}
				else if ( this.getFunktion().compareTo( "RD" ) == 0 )
				{
					Datei.setSortiereNachDatum( true );
				}
				
				Dateien = Datei.listjfi();
			}
			
			if ( this.isAusgabeNurInDatei() )
			{
				Prot.prot( "Ausgabe in Ausgabedatei >" + this.getAusgabedatei() + "< geschrieben" );
			}
			else
			{
				// An empty result is still passed to the output file in listing mode. The other
				// functions do nothing.
				if ( Dateien.length == 0 )
				{
					Prot.prot( "keine Dateien bzw. Verzeichnisse gefunden", getMsgLvlAufrufVonAussen() );
					if ( this.getFunktion().compareTo( "L" ) == 0 )
					{
						if ( this.getAusgabedatei().length() > 0 )
						{
							FFile Datei = new FFile( this.getAusgabedatei() );
							Datei.StringArrayToInhalt( Dateien, this.getCharsetAusgabeDatei() );
						}
					}
				}
				else
				{
					if ( this.getFunktion().compareTo( "L" ) == 0 )
					{
						Dateien = this.aufbereitenListeVonDateien( Dateien );
						// A non-null external list takes precedence over the output file, and the
						// output file over the protocol.
						if ( this.getExterneListe() != null )
						{
							this.setExterneListe( FS.convertStringArrayToTabelle( Dateien ) );
						}
						else if ( this.getAusgabedatei().length() > 0 )
						{
							FFile Datei = new FFile( this.getAusgabedatei() );
							Datei.StringArrayToInhalt( Dateien, this.getCharsetAusgabeDatei() );
						}
						else
						{
							Prot.prot( Dateien );
						}
						
						// The table output additionally needs both a database name and a table
						// name, and it runs after the primary output.
						if ( this.isAusgabeInTabelle() && this.getDBName().length() > 0 && this.getTabelle().length() > 0 )
						{
							Datei2Tabelle Prot2D = new Datei2Tabelle();
							Prot2D.setDBName( this.getDBName() );
							Prot2D.setTabelle( this.getTabelle() );
							Prot2D.setExterneListe( FS.convertStringArrayToTabelle( Dateien ) );
							Prot2D.run();
						}
					}
					else
					{
						
						// The codes are exclusive in practice: "R*", "V", "K*", and "D" or "E".
						if ( this.getFunktion().startsWith( "R" ) )
						{
							this.renameDateien( Dateien );
						}
						
						if ( this.getFunktion().compareTo( "V" ) == 0 )
						{
							this.verschiebenDateien( Dateien );
						}
						
						if ( this.getFunktion().startsWith( "K" ) )
						{
							this.kopierenDateien( Dateien );
						}
						
						if ( this.getFunktion().compareTo( "D" ) == 0 || this.getFunktion().compareTo( "E" ) == 0 )
						{
							for ( i = 0; i < Dateien.length; i++ )
							{
								String[] Teile = Dateien[i].split( "\t" );
								
								if ( this.isNurDirectories() )
								{
									// Column 0 is reused as the full path: the directory itself
									// when only directories are listed, otherwise directory plus
									// file name.
									Teile[0] = Teile[3];
								}
								else
								{
									Teile[0] = Teile[3] + System.getProperty( "file.separator" ) + Teile[2];
								}
								File = new FFile( Teile[0] );
								if ( this.isNurTest() )
								{
									Prot.prot( Teile[0] + " to "
											+ ( this.getFunktion().compareTo( "D" ) == 0 ? "delete" : "erase" ) );
								}
								else if ( this.getFunktion().compareTo( "D" ) == 0 )
								{
									// "D" calls delete(false) and logs it as a move to the recycle
									// bin path from Futi. "E" calls the no-argument delete.
									Prot.prot( Teile[0] + ", Verschieben in Papierkorb " + uti.getPapierkorb() + " erfolgreich: "
											+ File.delete( false ) );
								}
								else
								{
									Prot.prot( Teile[0] + ", Loeschen erfolgreich: " + File.delete() );
								}
							}
						}
					}
				}
				// Resets the function to listing after an action, so a second run on the same
				// instance only lists.
				if ( this.getFunktion().compareTo( "L" ) != 0 )
				{
					this.setFunktion( "L" );
				}
			}
		}
		
	}
	
	public void setAnzahlDateienInVerzeichnis()
	{
		// No-argument int setters take the value straight from ArgTab. The int and String
		// overloads validate through checkIntParameter against the same table.
		AnzahlDateienInVerzeichnis =
				FParam.getIntParameter( "AnzahlDateienInVerzeichnis", this.ArgTab );
	}
	
	public void setAnzahlDateienInVerzeichnis( int anzahlDateienInVerzeichnis )
	{
		AnzahlDateienInVerzeichnis =
				FParam.checkIntParameter( "AnzahlDateienInVerzeichnis", anzahlDateienInVerzeichnis, this.ArgTab );
	}
	
	public void setAnzahlDateienInVerzeichnis( String anzahlDateienInVerzeichnis )
	{
		AnzahlDateienInVerzeichnis =
				FParam.checkIntParameter( "AnzahlDateienInVerzeichnis", anzahlDateienInVerzeichnis, this.ArgTab );
	}
	
	public void setAusdruck()
	{
		FParam Param = FParam.instance();
		// Reads the "Vergleichsausdruck" parameter into AuswahlDatei, the same field that
		// setAuswahlDatei fills. setWerteAusArgTab does not call it.
		AuswahlDatei =
				FParam.getStringParameter( "Vergleichsausdruck", this.ArgTab );
	}
	
	public void setAusgabedatei()
	{
		Ausgabedatei = FParam.getStringParameter( "Ausgabedatei", this.ArgTab );
	}
	
	public void setAusgabedatei( String datei )
	{
		FParam Param = FParam.instance();
		Ausgabedatei = FParam.checkStringParameter( "Ausgabedatei", datei, this.ArgTab );
	}
	
	public void setAusgabeInTabelle()
	{
		AusgabeInTabelle = FParam.getBooleanParameter( "AusgabeInTabelle", this.ArgTab );
	}
	
	public void setAusgabeInTabelle( boolean ausgabeInTabelle )
	{
		// Boolean overloads assign directly without consulting ArgTab.
		AusgabeInTabelle = ausgabeInTabelle;
	}
	
	public void setAusgabeNurInDatei()
	{
		AusgabeNurInDatei =
				FParam.getBooleanParameter( "AusgabeNurInDatei", this.ArgTab );
	}
	
	public void setAusgabeNurInDatei( boolean ausgabeNurInDatei )
	{
		AusgabeNurInDatei = ausgabeNurInDatei;
	}
	
	public void setAuswahlDatei()
	{
		AuswahlDatei = FParam.getStringParameter( "AuswahlDatei", this.ArgTab );
	}
	
	public void setAuswahlDatei( String auswahlDatei )
	{
		FParam Param = FParam.instance();
		AuswahlDatei = FParam.checkStringParameter( "AuswahlDatei", auswahlDatei, this.ArgTab );
	}
	
	public void setAuswahlDatExclude()
	{
		AuswahlDatExclude = FParam.getBooleanParameter( "AuswahlDatExclude", this.ArgTab );
	}
	
	public void setAuswahlDatExclude( boolean vergleichExclude )
	{
		AuswahlDatExclude = vergleichExclude;
	}
	
	public void setAuswahlDatumZeitFormat()
	{
		AuswahlDatumZeitFormat = FParam.getStringParameter( "AuswahlDatumZeitFormat", this.ArgTab );
	}
	
	public void setAuswahlDatumZeitFormat( String auswahlDatumZeitFormat )
	{
		FParam Param = FParam.instance();
		AuswahlDatumZeitFormat = FParam.checkStringParameter( "AuswahlDatumZeitFormat", auswahlDatumZeitFormat, this.ArgTab );
	}
	
	public void setAuswahlVerzeichnis()
	{
		AuswahlVerzeichnis = FParam.getStringParameter( "AuswahlVerzeichnis", this.ArgTab );
	}
	
	public void setAuswahlVerzeichnis( String auswahlVerzeichnis )
	{
		FParam Param = FParam.instance();
		AuswahlVerzeichnis = FParam.checkStringParameter( "AuswahlVerzeichnis", auswahlVerzeichnis, this.ArgTab );
	}
	
	public void setAuswahlVerzExclude()
	{
		AuswahlVerzExclude = FParam.getBooleanParameter( "AuswahlVerzExclude", this.ArgTab );
	}
	
	public void setAuswahlVerzExclude( boolean auswahlVerzeichnisExclude )
	{
		AuswahlVerzExclude = auswahlVerzeichnisExclude;
	}
	
	public void setBeimKopierenNichtUeberschrieben()
	{
		BeimKopierenNichtUeberschrieben =
				FParam.getBooleanParameter( "BeimKopierenNichtUeberschrieben", this.ArgTab );
	}
	
	public void setBeimKopierenNichtUeberschrieben( boolean beimKopierenNichtUeberschrieben )
	{
		BeimKopierenNichtUeberschrieben = beimKopierenNichtUeberschrieben;
	}
	
	public void setCharsetAusgabeDatei()
	{
		CharsetAusgabeDatei = FParam.getStringParameter( "CharsetAusgabeDatei", this.ArgTab );
	}
	
	public void setCharsetAusgabeDatei( String charsetAusgabeDatei )
	{
		CharsetAusgabeDatei = FParam.checkStringParameter( "CharsetAusgabeDatei", charsetAusgabeDatei, this.ArgTab );
	}
	
	public void setDateiListe()
	{
		DateiListe = FParam.getStringParameter( "DateiListe", this.ArgTab );
	}
	
	public void setDateiListe( String dateiListe )
	{
		FParam Param = FParam.instance();
		DateiListe = FParam.checkStringParameter( "DateiListe", dateiListe, this.ArgTab );
	}
	
	public void setDBName()
	{
		DBName = FParam.getStringParameter( "DBName", this.ArgTab );
	}
	
	public void setDBName( String dBName )
	{
		FParam Param = FParam.instance();
		DBName = FParam.checkStringParameter( "DBName", dBName, this.ArgTab );
	}
	
	public void setEndSumme()
	{
		EndSumme = FParam.getBooleanParameter( "EndSumme", this.ArgTab );
	}
	
	public void setEndSumme( boolean endSumme )
	{
		EndSumme = endSumme;
	}
	
	public void setExterneListe( String[][] externeListe )
	{
		// The array is kept as given. Its being non-null switches run's listing output to this
		// field.
		ExterneListe = externeListe;
	}
	
	public void setFormat()
	{
		Format = FParam.getStringParameter( "Format", this.ArgTab );
	}
	
	public void setFormat( String format )
	{
		FParam Param = FParam.instance();
		Format = FParam.checkStringParameter( "Format", format, this.ArgTab );
	}
	
	public void setFunktion()
	{
		Funktion = FParam.getStringParameter( "Funktion", this.ArgTab );
	}
	
	public void setFunktion( String funktion )
	{
		FParam Param = FParam.instance();
		Funktion = FParam.checkStringParameter( "Funktion", funktion, this.ArgTab );
	}
	
	public void setGroesse()
	{
		Groesse = FParam.getIntParameter( "Groesse", this.ArgTab );
	}
	
	public void setGroesse( int groesse )
	{
		FParam Param = FParam.instance();
		Groesse = FParam.checkIntParameter( "Groesse", groesse, this.ArgTab );
	}
	
	public void setGroesse( String groesse )
	{
		Groesse = FParam.checkIntParameter( "Groesse", groesse, this.ArgTab );
	}
	
	public void setHardLinkCount()
	{
		HardLinkCount = FParam.getIntParameter( "HardLinkCount", this.ArgTab );
	}
	
	public void setHardLinkCount( int hardLinkCount )
	{
		HardLinkCount = FParam.checkIntParameter( "HardLinkCount", hardLinkCount, this.ArgTab );
	}
	
	public void setHardLinkCount( String hardLinkCount )
	{
		HardLinkCount = FParam.checkIntParameter( "HardLinkCount", hardLinkCount, this.ArgTab );
	}
	
	public void setHeaderBeiFormat()
	{
		HeaderBeiFormat = FParam.getBooleanParameter( "HeaderBeiFormat", this.ArgTab );
	}
	
	public void setHeaderBeiFormat( boolean headerBeiFormat )
	{
		HeaderBeiFormat = headerBeiFormat;
	}
	
	public void setKopierVerzeichnis()
	{
		KopierVerzeichnis = FParam.getStringParameter( "KopierVerzeichnis", this.ArgTab );
	}
	
	public void setKopierVerzeichnis( String kopierVerzeichnis )
	{
		FParam Param = FParam.instance();
		KopierVerzeichnis = FParam.checkStringParameter( "KopierVerzeichnis", kopierVerzeichnis, this.ArgTab );
	}
	
	public void setLeereDateien()
	{
		LeereDateien = FParam.getBooleanParameter( "LeereDateien", this.ArgTab );
	}
	
	public void setLeereDateien( boolean leereDateien )
	{
		LeereDateien = leereDateien;
	}
	
	public void setMsgLvlAufrufVonAussen( int msgLvlAufrufVonAussen )
	{
		MsgLvlAufrufVonAussen = msgLvlAufrufVonAussen;
	}
	
	public void setMusterFormat()
	{
		MusterFormat = FParam.getStringParameter( "MusterFormat", this.ArgTab );
	}
	
	public void setMusterFormat( String formatMuster )
	{
		FParam Param = FParam.instance();
		MusterFormat = FParam.checkStringParameter( "MusterFormat", formatMuster, this.ArgTab );
	}
	
	public void setNurBilder()
	{
		NurBilder = FParam.getBooleanParameter( "NurBilder", this.ArgTab );
	}
	
	public void setNurBilder( boolean nurBilder )
	{
		NurBilder = nurBilder;
	}
	
	public void setNurDirectories()
	{
		NurDirectories = FParam.getBooleanParameter( "NurDirectories", this.ArgTab );
	}
	
	public void setNurDirectories( boolean nurDirectories )
	{
		NurDirectories = nurDirectories;
	}
	
	public void setNurTest()
	{
		NurTest = FParam.getBooleanParameter( "NurTest", this.ArgTab );
	}
	
	public void setNurTest( boolean nurTest )
	{
		NurTest = nurTest;
	}
	
	public void setNurVideos()
	{
		NurVideos = FParam.getBooleanParameter( "NurVideos", this.ArgTab );
	}
	
	public void setNurVideos( boolean nurVideos )
	{
		NurVideos = nurVideos;
	}
	
	public void setRenameAnzahlDurchlaeufe()
	{
		RenameAnzahlDurchlaeufe =
				FParam.getIntParameter( "RenameAnzahlDurchlaeufe", this.ArgTab );
	}
	
	public void setRenameAnzahlDurchlaeufe( int renameAnzahlDurchlaeufe )
	{
		FParam Param = FParam.instance();
		RenameAnzahlDurchlaeufe =
				FParam.checkIntParameter( "RenameAnzahlDurchlaeufe", renameAnzahlDurchlaeufe, this.ArgTab );
	}
	
	public void setRenameAnzahlDurchlaeufe( String renameAnzahlDurchlaeufe )
	{
		RenameAnzahlDurchlaeufe =
				FParam.checkIntParameter( "RenameAnzahlDurchlaeufe", renameAnzahlDurchlaeufe, this.ArgTab );
	}
	
	public void setRenameLaengeNummer()
	{
		RenameLaengeNummer = FParam.getIntParameter( "RenameLaengeNummer", this.ArgTab );
	}
	
	public void setRenameLaengeNummer( int renameLaengeNummer )
	{
		FParam Param = FParam.instance();
		RenameLaengeNummer = FParam.checkIntParameter( "RenameLaengeNummer", renameLaengeNummer, this.ArgTab );
	}
	
	public void setRenameLaengeNummer( String renameLaengeNummer )
	{
		RenameLaengeNummer = FParam.checkIntParameter( "RenameLaengeNummer", renameLaengeNummer, this.ArgTab );
	}
	
	public void setRenameName()
	{
		RenameName = FParam.getStringParameter( "RenameName", this.ArgTab );
	}
	
	public void setRenameName( String renameName )
	{
		FParam Param = FParam.instance();
		RenameName = FParam.checkStringParameter( "RenameName", renameName, this.ArgTab );
	}
	
	public void setRenameStart()
	{
		RenameStart = FParam.getIntParameter( "RenameStart", this.ArgTab );
	}
	
	public void setRenameStart( int renameStart )
	{
		RenameStart = FParam.checkIntParameter( "RenameStart", renameStart, this.ArgTab );
	}
	
	public void setRenameStart( String renameStart )
	{
		RenameStart = FParam.checkIntParameter( "RenameStart", renameStart, this.ArgTab );
	}
	
	public void setRenameTrennzeichen()
	{
		RenameTrennzeichen = FParam.getStringParameter( "RenameTrennzeichen", this.ArgTab );
	}
	
	public void setRenameTrennzeichen( String renameTrennzeichen )
	{
		FParam Param = FParam.instance();
		RenameTrennzeichen = FParam.checkStringParameter( "RenameTrennzeichen", renameTrennzeichen, this.ArgTab );
	}
	
	public void setStichtagAlsDatum()
	{
		// Date and time parameters go through the date- and time-specific FParam readers instead
		// of the string reader.
		StichtagAlsDatum = FParam.getDateParameter( "StichtagAlsDatum", this.ArgTab );
	}
	
	public void setStichtagAlsDatum( String stichtagAlsDatum )
	{
		FParam Param = FParam.instance();
		StichtagAlsDatum = FParam.checkDateParameter( "StichtagAlsDatum", stichtagAlsDatum, this.ArgTab );
	}
	
	public void setStichtagAlsDatum( String stichtagAlsDatum, boolean umsetzen )
	{
		FParam Param = FParam.instance();
		// The extra flag is passed on to checkDateParameter unchanged.
		StichtagAlsDatum = FParam.checkDateParameter( "StichtagAlsDatum", stichtagAlsDatum, umsetzen, this.ArgTab );
	}
	
	public void setStichtagInTagen()
	{
		StichtagInTagen = FParam.getIntParameter( "StichtagInTagen", this.ArgTab );
	}
	
	public void setStichtagInTagen( int stichtagInTagen )
	{
		FParam Param = FParam.instance();
		StichtagInTagen = FParam.checkIntParameter( "StichtagInTagen", stichtagInTagen, this.ArgTab );
	}
	
	public void setStichtagInTagen( String stichtagInTagen )
	{
		StichtagInTagen = FParam.checkIntParameter( "StichtagInTagen", stichtagInTagen, this.ArgTab );
	}
	
	public void setStichtagUhrzeitZumDatum()
	{
		StichtagUhrzeitZumDatum = FParam.getTimeParameter( "StichtagUhrzeitZumDatum", this.ArgTab );
	}
	
	public void setStichtagUhrzeitZumDatum( String stichtagUhrzeitZumDatum )
	{
		FParam Param = FParam.instance();
		StichtagUhrzeitZumDatum = FParam.checkTimeParameter( "StichtagUhrzeitZumDatum", stichtagUhrzeitZumDatum, this.ArgTab );
	}
	
	public void setStichtagUhrzeitZumDatum( String stichtagUhrzeitZumDatum, boolean umsetzen )
	{
		FParam Param = FParam.instance();
		StichtagUhrzeitZumDatum =
				FParam.checkTimeParameter( "StichtagUhrzeitZumDatum", stichtagUhrzeitZumDatum, umsetzen, this.ArgTab );
	}
	
	public void setStichtagVergleichAelter()
	{
		StichtagVergleichAelter =
				FParam.getBooleanParameter( "StichtagVergleichAelter", this.ArgTab );
	}
	
	public void setStichtagVergleichAelter( boolean stichVergleichAelter )
	{
		StichtagVergleichAelter = stichVergleichAelter;
	}
	
	private void setSumme( double summe )
	{
		// Private, so only the listing code resets the total.
		this.Summe = summe;
	}
	
	public void setTabelle()
	{
		Tabelle = FParam.getStringParameter( "Tabelle", this.ArgTab );
	}
	
	public void setTabelle( String tabelle )
	{
		FParam Param = FParam.instance();
		Tabelle = FParam.checkStringParameter( "Tabelle", tabelle, this.ArgTab );
	}
	
	public void setTiefe()
	{
		Tiefe = FParam.getIntParameter( "Tiefe", this.ArgTab );
	}
	
	public void setTiefe( int tiefe )
	{
		FParam Param = FParam.instance();
		Tiefe = FParam.checkIntParameter( "Tiefe", tiefe, this.ArgTab );
	}
	
	public void setTiefe( String tiefe )
	{
		Tiefe = FParam.checkIntParameter( "Tiefe", tiefe, this.ArgTab );
	}
	
	public void setVerzeichnis()
	{
		Verzeichnis = FParam.getStringParameter( "Verzeichnis", this.ArgTab );
	}
	
	public void setVerzeichnis( String verzeichnis )
	{
		FParam Param = FParam.instance();
		Verzeichnis = FParam.checkStringParameter( "Verzeichnis", verzeichnis, this.ArgTab );
	}
	
	public void setWerteAusArgTab()
	{
		// Loads the settings that run, the checks and the listing read from ArgTab. ExterneListe
		// and MsgLvlAufrufVonAussen are not loaded here. It must be called after the String[]
		// constructor and before run.
		this.setVerzeichnis();
		this.setFunktion();
		this.setNurTest();
		this.setAusgabedatei();
		this.setCharsetAusgabeDatei();
		this.setDateiListe();
		this.setAusgabeNurInDatei();
		this.setAusgabeInTabelle();
		this.setDBName();
		this.setTabelle();
		this.setKopierVerzeichnis();
		this.setLeereDateien();
		this.setBeimKopierenNichtUeberschrieben();
		this.setNurDirectories();
		this.setNurBilder();
		this.setNurVideos();
		this.setEndSumme();
		this.setAuswahlDatei();
		this.setAuswahlDatExclude();
		this.setAuswahlVerzeichnis();
		this.setAuswahlVerzExclude();
		this.setStichtagAlsDatum();
		this.setStichtagUhrzeitZumDatum();
		this.setStichtagInTagen();
		this.setStichtagVergleichAelter();
		this.setGroesse();
		this.setAnzahlDateienInVerzeichnis();
		this.setHardLinkCount();
		this.setTiefe();
		this.setFormat();
		this.setMusterFormat();
		this.setAuswahlDatumZeitFormat();
		this.setHeaderBeiFormat();
		this.setRenameName();
		this.setRenameTrennzeichen();
		this.setRenameLaengeNummer();
		this.setRenameStart();
		this.setRenameAnzahlDurchlaeufe();
	}
	
	/**
	 * Moves each entry flat into KopierVerzeichnis, without the relative subdirectory. It uses the
	 * same check as copying: the target must not exist or must be a directory.
	 */
	private void verschiebenDateien( String[] Dateien )
	{
		FProt Prot = FProt.instance();
		String kopierVerzeichnis = this.getKopierVerzeichnis();
		String ZielDatei, OriginalDatei;
		FFile File;
		
		File = new FFile( this.getKopierVerzeichnis() );
		if ( File.exists() == false || File.isDirectory() )
		{
			for ( int i = 0; i < Dateien.length; i++ )
			{
				String[] Teile = Dateien[i].split( "\t" );
				ZielDatei = kopierVerzeichnis + Teile[2];
				OriginalDatei = Teile[3] + System.getProperty( "file.separator" ) + Teile[2];
				if ( this.isNurTest() )
				{
					Prot.prot( OriginalDatei + " -> " + ZielDatei + " to move" );
				}
				else
				{
					File = new FFile( OriginalDatei );
					// The numeric argument to renameTo is 100 when existing targets must not be
					// overwritten, and 1 otherwise.
					File.renameTo( ZielDatei, this.isBeimKopierenNichtUeberschrieben() ? 100 : 1 );
					Prot.prot( OriginalDatei + " -> " + ZielDatei );
				}
			}
		}
		else
		{
			Prot.prot( "Kopierverzeichnis vorhanden, aber keine Ausgabedatei -> keine Verarbeitung" );
		}
	}
	
	public void zeigenParameter()
	{
		// Writes the current settings to the protocol, one labelled line per setting, in the same
		// order as setWerteAusArgTab.
		FProt Prot = FProt.instance();
		
		Prot.prot( "Eingabeverzeichnis                         :" + this.getVerzeichnis() );
		Prot.prot( "Funktion                                   :" + this.getFunktion() );
		Prot.prot( "Testmodus                                  :" + this.isNurTest() );
		Prot.prot( "Ausgabedatei                               :" + this.getAusgabedatei() );
		Prot.prot( "Charset (Codepage) fuer Ausgabedatei       :" + this.getCharsetAusgabeDatei() );
		Prot.prot( "Liste von Dateien                          :" + this.getDateiListe() );
		Prot.prot( "Ausgabe nur in Datei (ohne Format)         :" + this.isAusgabeNurInDatei() );
		Prot.prot( "Ausgabe zus. in Tabelle                    :" + this.isAusgabeInTabelle() );
		
		Prot.prot( "DBName fuer zusaetzliche Ausgabe           :" + this.getDBName() );
		Prot.prot( "Tabelle fuer zusaetzliche Ausgabe          :" + this.getTabelle() );
		Prot.prot( "Zielverzeichnis (Funktion Kopieren)        :" + this.getKopierVerzeichnis() );
		Prot.prot( "bei Kopieren nur leere Dateien erstellen   :" + this.isLeereDateien() );
		Prot.prot( "bei Kopieren vorh. Dateien nicht ueberschr.:" + this.isBeimKopierenNichtUeberschrieben() );
		Prot.prot( "Ausgabe: nur Verz.                         :" + this.isNurDirectories() );
		Prot.prot( "Ausw.: nur Bilder                          :" + this.isNurBilder() );
		Prot.prot( "Ausw.: nur Videos                          :" + this.isNurVideos() );
		Prot.prot( "Groesse aller Dateien gesamt               :" + this.isEndSumme() );
		Prot.prot( "Ausw. Dat                                  :" + this.getAuswahlDatei() );
		Prot.prot( "Ausw. Dat. Excl.                           :" + this.isAuswahlDatExclude() );
		Prot.prot( "Ausw. Verz                                 :" + this.getAuswahlVerzeichnis() );
		Prot.prot( "Ausw. Verz. Excl.                          :" + this.isAuswahlVerzExclude() );
		Prot.prot( "Ausw. Dat.: Stichtag (Datum)               :" + this.getStichtagAlsDatum() );
		Prot.prot( "Ausw. Dat.: Uhrzeit zum Stichtag           :" + this.getStichtagUhrzeitZumDatum() );
		Prot.prot( "Ausw. Dat.: Stichtag in Tagen              :" + this.getStichtagInTagen() );
		Prot.prot( "aelter als Stichtag, sonst juenger         :" + this.isStichtagVergleichAelter() );
		Prot.prot( "Ausw. Dat.: Groesse                        :" + this.getGroesse() );
		Prot.prot( "Ausw. Verz.: Anz. Dateien                  :" + this.getAnzahlDateienInVerzeichnis() );
		Prot.prot( "Anzahl Hardlinks                           :" + this.getHardLinkCount() );
		Prot.prot( "Ausw. Verz.: Tiefe der Rekurs.             :" + this.getTiefe() );
		Prot.prot( "Format fuer Ausgabe                        :" + this.getFormat() );
		Prot.prot( "Musterformate                              :" + this.getMusterFormat() );
		Prot.prot( "Format fuer Datum                          :" + this.getAuswahlDatumZeitFormat() );
		Prot.prot( "Header ausgeben                            :" + this.isHeaderBeiFormat() );
		Prot.prot( "Rename: Suffix                             :" + this.getRenameName() );
		Prot.prot( "Rename: Trennz.                            :" + this.getRenameTrennzeichen() );
		Prot.prot( "Rename:  Len Nr                            :" + this.getRenameLaengeNummer() );
		Prot.prot( "Rename: Start bei Nr.                      :" + this.getRenameStart() );
		Prot.prot( "Rename: Anz. Durchlauefe                   :" + this.getRenameAnzahlDurchlaeufe() );
	}
}

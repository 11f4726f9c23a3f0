package de.dorrira.jfi.Uti;

import com.drew.imaging.ImageMetadataReader;
import com.drew.metadata.Directory;
import com.drew.metadata.Metadata;
import com.drew.metadata.MetadataException;
import com.drew.metadata.Tag;
import com.drew.metadata.exif.ExifDirectoryBase;
import com.drew.metadata.exif.ExifIFD0Directory;
import com.drew.metadata.exif.ExifSubIFDDirectory;
import com.drew.metadata.exif.GpsDirectory;
import com.drew.metadata.exif.makernotes.CanonMakernoteDirectory;
import com.drew.metadata.iptc.IptcDirectory;
import com.drew.metadata.jpeg.JpegDirectory;

import de.dorrira.jfi.ChangeChars;

import java.io.IOException;
import java.util.ArrayList;

/*
 * Klassenbeschreibung: Verwaltet und meldet die EXIF-Tags von JPEG-Bildern
 *  
 */
public class JpegExif {
    
    private String Beschreibung;                // 270/10E [Exif IFD0]
    private String KameraModel;                 // 272/110 [Exif IFD0]
    private String KameraMake;                  // 271/10f [Exif IFD0]
    private String Artist;                      // 315/13B [Exif IFD0]
    private String Copyright;                   // 33432/8298 [Exif IFD0]
    private String SerialNumberMakernotes;      // 12/C   [Makernote]
    private String SerialNumberExif;            // 42033/A431 [Exif SubIFD]
    private String DateTimeOriginal;            // 36867/9003 [Exif SubIFD] Zeitpunkt der Aufnahme
    private String DateOriginal;                // aus DateTimeOriginal
    private String TimeOriginal;                // aus DateTimeOriginal
    private String DateTimeGPS;                 // aus DateGPS und TimeGPS
    private String DateGPS;                     // 29/1D [GPS]
    private String TimeGPS;                     // 7/07 [Gps] 
    private String FileNumber;                  // 8/08     [Makernote]
    private String ImageNumber;                 // 37393/9211 [Exif SubIFD]
    private String LensModel;                   // 42036/A434 [Exif SubIFD]  
    private String LensMake;                    // 42035/A433 [Exif SubIFD]
    private String ProcessingSoftware;          // 305/131 [Exif IFD0]; z.B. "LR East"; "Adobe Photoshop Elements 8.0"
    private String Warning;                     // falls fehlerhafte Tags

    private int    Breite;                      // 3/03 [JpegDirectory]
    private int    Hoehe;                       // 1/01 [JpegDirectory]  

/******************************************************************************
*  Liefert die String-Aufstellung der ausgewählten Tags für <code>imgFile</code>
* 	(mit Beschreibung und TagNr.)<br>
* <br>                                                                              
* input:                                                                            
* 	imgFile: Bild dessen Tags ausgewertet werden sollen                             
* 	mitStruktur		: es sollen Dateipfad und Directoryname mitausgegeben werden
* 	mitGPS			: es soll der GPS- und IPTC-Inhalt mitausgegeben werden	
* 	mitMaker		: es sollen die Makernote-Tags mitausgegeben werden
* 	alleAttribute	: es sollen alle Directories und auch unbekannte Tags ausgegeben werden
* output:                                                                           
* 	String-Array mit den Bildinformationen, falls Bild lesbar und Tags vorhanden
* 		sonst leeres Array                                                          
******************************************************************************/		
	public static String[] getJpegExifAlleTags (FFile imgFile,
                                                boolean mitStruktur,
                                                boolean mitGPS,
                                                boolean mitMaker,
                                                boolean alleAttribute )	
		{
		
		ArrayList<String> tagArray = new ArrayList<String>();		

		Metadata metadata;
		
		// An unreadable file or a non-picture only prints a message; the method then returns an
		// empty array.
		if (!imgFile.canRead() || !imgFile.isPicture())
			{
			System.out.println("Datei >"+imgFile.getName()+
					"< nicht vorhanden, kein Bild oder nicht lesbar");
			}
		else
		    {
		    metadata=null;
		    
	    	try
	    		{
	    		metadata= ImageMetadataReader
	    					.readMetadata(imgFile);
	    		}
	    	catch (Exception e){}
	    	
	    	if (metadata!=null)
	    		{
	    		/*- metadata-Walker fuer Directories/Tag --------------------*/
		    	for (Directory directory : metadata.getDirectories()) 
		    		{
		    		// A directory is walked when alleAttribute is set, when its name starts with "Exif"
		    		// ignoring case, when mitGPS is set and it is "GPS" or "IPTC", or when
		    		// mitMaker is set and its name contains "Makernote" (case-sensitive).
		    		if ((alleAttribute)
		    		 ||	(directory.getName().regionMatches(true, 0, "Exif", 0, 4))
	    				|| (  ( mitGPS 
	    					&&  ( (directory.getName().compareToIgnoreCase("GPS")==0)
	    				  	   || (directory.getName().compareToIgnoreCase("IPTC")==0)
	    				      ) 
	    				     )
	    				     ||
	    				    ( mitMaker 
	    				    	&&
	    				      (directory.getName().indexOf("Makernote")>=0 )
	    				    ) 
	    				   )
	    			   ) 
		    			{
			            for (Tag tag : directory.getTags()) 
			            		{
			                // Without alleAttribute, tags whose name contains "Unknown" are
			                // skipped; they are only printed and not added to tagArray.
			                if (!alleAttribute && tag.getTagName().indexOf("Unknown")>=0) 
			                	{
			                	System.out.println(
			                		" Tag not selected:"+tag.getTagName()+"\t"+
			                	    tag.getDescription()+"\t"+
			                		tag.toString()+"\t"+
			                				tag.getTagType()
			                		);
			                	continue;
			                	}
			                else if (mitStruktur)
			                	{
			                	try
									{
									// In structured mode each line is tab-separated: canonical
									// path, directory, tag type, tag name, description. If
									// getCanonicalPath throws IOException, that tag is dropped
									// silently.
									tagArray.add(imgFile.getCanonicalPath()+"\t"+
												directory.getName()+"\t"+
												tag.getTagType()+"\t"+
												tag.getTagName()+"\t"+
												tag.getDescription()
					                			);
									} 
			                	catch (IOException e)
									{
									}
			                	}
			                else
			                	{
			                	tagArray.add(tag.toString()+" (" +tag.getTagType()+")");
			                	}	                	
			            	}
		    			}
			        else	
			            {
			        	System.out.println("Directory not selected:"+directory.getName());
			            }
		        	}
	    		}
	    	}
		
		return FString.arrayListToStringArray(tagArray);
		}  	

/******************************************************************************
*  Liefert den String-Inhalt eines Exif-Tags für <code>imgFile</code> TagId <code>TagNummer</code>
* <br>                                                                              
* input:                                                                            
* 	imgFile: Bild dessen Tags ausgewertet werden sollen                             
* 	directoryName: z.B. "Exif IFD0"
* 	tagNummer: Nummer des gesuchten Tags
* output:                                                             
* 	String mit der Beschreibung des Tags, "" falls nicht gefunden
******************************************************************************/		

	public static String getJpegExifTag(FFile imgFile,
										String DirectoryName,
										int TagNummer)	
		{
		String description="";
		Directory directory=null;
		Metadata metadata;
		
		if (!imgFile.canRead() || !imgFile.isPicture())
			return description;
		else 
		    {
		    metadata=null;
		    
	    	try
	    		{
	    		metadata= ImageMetadataReader
	    					.readMetadata(imgFile);
	    		}
	    	catch (Exception e)
	    		{
	    		;
	    		}
	    	
	    	if (metadata!=null)
	    		{
	    		/*- metadata-Walker fuer Directories/Tag --------------------*/
		    	for (Directory currDir : metadata.getDirectories()) 
		    	  	{
		    		// Every directory whose name matches is checked, and a later matching
		    		// directory overwrites the result of an earlier one. The description stays ""
		    		// when no directory matches or the tag has no value.
		    		if (currDir.getName().compareToIgnoreCase(DirectoryName)==0)
		    			{
		    			directory=currDir;
		    		
		    			// A Tag built from the number and the directory yields the directory's
		    			// description for that tag type, or null if the tag is absent.
		    			Tag tag = new Tag(TagNummer, directory);
		    				
			    		if (tag.getDescription()!= null)
			    	 		{
			     			description = tag.getDescription();   // Beschreibung	
			     			} 
		    			}
		    		}
	    		}
		    }
		
		return description;
		} 
	
/******************************************************************************
*  Liefert den String-Inhalt eines Exif-Tags für <code>imgFile</code> Tag-Namen <code>TagName</code>
* 	 in Verzeichnis-Namen <code>DirectoryName</code>
* <br>                                                                              
* input:                                                                            
* 	FFile imgFile: Imagefile, in dem das gesuchte Tag vermutet wird                                  
* 	String directoryName: Name des, das Tag enthaltende Verzeichnis z.B. "Exif IFD0"
* 	String TagName :gesuchter Tagname z.B. "ProcessingSoftware"
* output:                                                             
* 	String mit dem gesuchten Tag 
******************************************************************************/		

	public static String getJpegExifTag(FFile imgFile,
										String DirectoryName,
										String TagName)	
		{
		String[] aus = null;
		String[][] DirAndTag = new String[1][2];
		
		DirAndTag[0][0]=DirectoryName;
		DirAndTag[0][1]=TagName;
		
		// This always builds a single row, so the array is never empty and aus[0] is either the
		// description or "-".
		aus=JpegExif.getJpegExifTags(imgFile,DirAndTag);
		
		return aus[0];
		} 
		
		
/******************************************************************************
*  Liefert den String-Inhalt mehrerer Exif-Tags für <code>imgFile</code> Tag-Namen <code>TagName</code>
* 	 in Verzeichnis-Namen <code>DirectoryName</code>
* <br>                                                                              
* input:                                                                            
* 	FFile imgFile: Image-File, in dem das gesuchte Tag vermutet wird
* 	String[][] DirAndTag: zweispaltige Tabelle, in deren erster Spalte die Directorynamen,
* 		in die zweite Spalte der Tagname mit desen String-Inhalt ermittelt werden soll. 
* 		Bsp: 	"Exif IFD0","Copyright"	}
* 				"Makernote"  ,"CommentType?2"}
* output:                                                             
* 	String-Array mit den gesuchten Tags 
* 		falls ein Tag nicht lesbar war, wird ein "-" eingesetzt
******************************************************************************/		

	public static String[] getJpegExifTags(FFile imgFile,
											String[][] DirAndTag)	
		{
		// Each result is preset to "-", so tags that are not found and files that cannot be read
		// report "-" per row, never null.
		String[] aus = new String[DirAndTag.length];
		
		for (int i=0;i<aus.length;i++)
			{
			aus[i]="-";
			}
		
		Metadata metadata;
		
		if (!imgFile.canRead() || !imgFile.isPicture())
			return aus;
		else 
		    {
		    metadata=null;
		    
	    	try
	    		{
	    		metadata= ImageMetadataReader
	    					.readMetadata(imgFile);
	    		}
	    	catch (Exception e)
	    		{
	    		;
	    		}
	    	
	    	if (metadata!=null)
	    		{
	    		/*- metadata-Walker fuer Directories/Tag --------------------*/
		    	for (Directory currDir : metadata.getDirectories()) 
		    	  	{
		            // The same row can match several tags. The last match in directory and tag
		            // order wins, so duplicate directory names, such as several makernote or IFD
		            // directories, end up with the last value.
		            for (Tag tag : currDir.getTags()) 
                    	{
		            	for (int i=0;i<DirAndTag.length;i++)
		            		{
			            	// Directory and tag names are compared case-insensitively and must
			            	// match in full, unlike the substring test in getJpegExifAlleTags.
			            	if (   (currDir.getName().compareToIgnoreCase(DirAndTag[i][0])==0)
			            		&& (tag.getTagName().compareToIgnoreCase(DirAndTag[i][1])==0 )
			            		&& (tag.getDescription()!= null)
			            		 )
			            		{
			            		aus[i] = tag.getDescription();
			            		}
		            		}
		            	}
		            }
	    		}
		    }
		
		return aus;
		} 
		
/****************************************************************************
* Wertet aus dem Bild <code>imgFile</code> einige Exif-Werte aus.
* WarnString wird voll geliefert
* output:
* 		JpegExif
****************************************************************************/

	public static JpegExif getJpegExifWichtigeTags (FFile imgFile)	
		{
		// init() must run before any getter, because the date and description logic below calls
		// length() on the fields and would fail on null.
		JpegExif aus = new JpegExif();
		aus.init();
		
		Metadata metadata;
		
		// An unreadable file or a non-picture returns the initialised object with all strings ""
		// and both sizes 0.
		if (!imgFile.canRead() || !imgFile.isPicture())
			return aus;
		else 
		    {
		    metadata=null;
		    
	    	// Read errors are swallowed; metadata then stays null and the result is the same as
	    	// for an image without tags.
	    	try
	    		{
	    		metadata= ImageMetadataReader
	    					.readMetadata(imgFile);
	    		}
	    	catch (Exception e){}
	    	
	    	if (metadata!=null)
	    		{
	    		// Tags 12 and 8 are read from the Canon makernote directory only; other makers
	    		// leave both fields "".
	    		CanonMakernoteDirectory canonMakernotes = metadata.getFirstDirectoryOfType(CanonMakernoteDirectory.class);
	            if (canonMakernotes != null) 
	                {
	            	aus.setSerialNumberMakernotes(canonMakernotes.getString(12)); // Seriennummer
	            	aus.setFileNumber(canonMakernotes.getString(8));             // Dateinummer
	                }  
	            
	            ExifDirectoryBase exifBase = metadata.getFirstDirectoryOfType(ExifDirectoryBase.class);
	            if (exifBase != null) 
	                {
	            	aus.setBeschreibung(exifBase.getString(ExifDirectoryBase.TAG_IMAGE_DESCRIPTION));			
	                }  
	            
	            ExifIFD0Directory exifIFD0 = metadata.getFirstDirectoryOfType(ExifIFD0Directory.class);
	            if (exifIFD0 != null) 
	                {
	            	aus.setArtist((exifIFD0.getString(ExifIFD0Directory.TAG_ARTIST))); // TAG_ARTIST
	            	aus.setKameraModel(exifIFD0.getString(ExifIFD0Directory.TAG_MODEL)); // TAG_MODEL
	            	aus.setKameraMake(exifIFD0.getString(ExifIFD0Directory.TAG_MAKE)); // TAG_MAKE
	            	aus.setCopyright (exifIFD0.getString(ExifIFD0Directory.TAG_COPYRIGHT)); // TAG_COPYRIGHT
	            	aus.setProcessingSoftware((exifIFD0.getString(ExifIFD0Directory.TAG_SOFTWARE))); // TAG_SOFTWARE
	                }
	            
	            ExifSubIFDDirectory exifSubIFD = metadata.getFirstDirectoryOfType(ExifSubIFDDirectory.class);
	            if (exifSubIFD != null) 
	            	{
	        		aus.setSerialNumberExif(exifSubIFD.getString(ExifSubIFDDirectory.TAG_BODY_SERIAL_NUMBER));
	        		aus.setDateTimeOriginal(exifSubIFD.getString(ExifSubIFDDirectory.TAG_DATETIME_ORIGINAL));
	        		aus.setImageNumber(exifSubIFD.getString(ExifSubIFDDirectory.TAG_IMAGE_NUMBER));
	        		aus.setLensMake(exifSubIFD.getString(ExifSubIFDDirectory.TAG_LENS_MAKE));
	        		aus.setLensModel(exifSubIFD.getString(ExifSubIFDDirectory.TAG_LENS_MODEL));
	                }  
  	                
	            // wenn keine Beschreibung im Exif-Tag 270               
	            final IptcDirectory iptc = metadata.getFirstDirectoryOfType(IptcDirectory.class);
	            // IPTC caption is only a fallback: it is used when the EXIF description (270) is
	            // still "" after the directories above. getBeschreibung() cannot be null here
	            // because init() and the setter map null to "".
	            if	(	(iptc!=null) 
	            	&& (aus.getBeschreibung().length()==0)
	            	)
	                {
	            	aus.setBeschreibung(iptc.getString(IptcDirectory.TAG_CAPTION)); // TAG_CAPTION
	            	}
	            
	            final JpegDirectory jpeg = metadata.getFirstDirectoryOfType(JpegDirectory.class);
	            if (jpeg != null) 
	               	{
	               	// getImageHeight/getImageWidth throw MetadataException when the tag is absent;
	               	// the exception is swallowed and that dimension and any after it keep the 0
	               	// from init(). Height is set first, so a missing height also leaves the width
	               	// at 0.
	               	try 
		                {
	               		aus.setHoehe(jpeg.getImageHeight()); // Höhe
	               		aus.setBreite(jpeg.getImageWidth()); // Breite
		                }
	               	catch (final MetadataException e) {}
	               	}
	                
	            final GpsDirectory gps = metadata.getFirstDirectoryOfType(GpsDirectory.class);
                if (gps != null) 
                   	{
        			// Tag 29 is read by number rather than by a named constant; a null result is
        			// stored as "".
        			aus.setDateGPS(  gps.getString(29));	// GPS-Datum
        			aus.setTimeGPS(  gps.getString(7));	// GPS-Zeit
        			// Strips the "/1" denominators and turns the spaces into colons; "16/1 17/1
        			// 45/1" becomes "16:17:45". This runs after setTimeGPS, so a missing tag has
        			// already become "" and replace does not see null.
        			aus.setTimeGPS( aus.getTimeGPS().replace("/1", "").replace(' ', ':'));
        			}
	                
	            for (Directory directory : metadata.getDirectories()) 
		    		{
	                	
	                // The check is on the whole Metadata, not on the directory, so it runs once
	                // per directory and adds "Fehler in Exifdaten" once for each directory when
	                // any error exists.
	                if ( metadata.hasErrors() )
		                aus.setWarning(aus.getWarning()+
		                    			(aus.getWarning().length()>0?"; ":"")+
		                    			"Fehler in Exifdaten");
		                    	
		            if ( directory.hasErrors() ) 
		                {
		                for ( String error : directory.getErrors() ) 
                            {
                            // Errors are joined with "; "; the separator is only added when
                            // Warning already holds text, so the first entry has no leading
                            // separator.
                            aus.setWarning(aus.getWarning()+
                               			(aus.getWarning().length()>0?"; ":"")+
                               			error);
                            }
		                }
	            	}
	    		
			    }  //  Ende metadata!=null
		    
         // Reorders "yyyy:MM:dd HH:mm:ss" to "dd.MM.yyyy HH:mm:ss"; for "2011:06:19 16:17:45" the
         // result is "19.06.2011 16:17:45". The check only needs more than 11 characters, so
         // substring(11) cannot fail here.
         if (aus.getDateTimeOriginal().length()>11)
		  {
          // von              2011:06:19 16:17:45
          // in               19.06.2011 16:17:45
          //                  01234567890123456789          

       	aus.setDateTimeOriginal(	
        							aus.getDateTimeOriginal().substring(8,10)+"."+
        							aus.getDateTimeOriginal().substring(5,7)+"."+
        							aus.getDateTimeOriginal().substring(0,4) +" "+
        							aus.getDateTimeOriginal().substring(11)
        							);
       	
          // Positions 0 to 9 of the reordered value hold "dd.MM.yyyy", e.g. "19.06.2011".
          aus.setDateOriginal(	  aus.getDateTimeOriginal().substring(0,10));
          // After the reordering the time sits at positions 11 to 18; a value of 12 to 18
          // characters yields the shorter remainder.
          aus.setTimeOriginal(  aus.getDateTimeOriginal().substring(11,Math.min(19,aus.getDateTimeOriginal().length())));
          }
         
		 // GPS date "2011:06:19" becomes "19.06.2011". DateTimeGPS is only built inside this
		 // branch, so without a usable GPS date it stays "" even when TimeGPS is set.
		 if (aus.getDateGPS().length()>9)
			{
			// von              2011:06:19
          	// in               19.06.2011
            //                  0123456789          

		    aus.setDateGPS( aus.getDateGPS().substring(8,10)+"."+
	                        aus.getDateGPS().substring(5,7)+"."+
			      			aus.getDateGPS().substring(0,4));
		    aus.setDateTimeGPS( aus.getDateGPS()+" "+aus.getTimeGPS());
			}
		 
		// Only a non-empty description is passed through ChangeChars with conversion "U"; the
		// result replaces Beschreibung.
		if (aus.getBeschreibung().length()>0)
			{
			ChangeChars changeChars = ChangeChars.instance();
			changeChars.setExterneZeile(aus.getBeschreibung());
			changeChars.setKonvertierung("U");
			changeChars.run();
		
			aus.setBeschreibung(changeChars.getExterneZeile());
			}
		}	
		
		return aus;
		}
    
    public String getArtist()
        {
        return Artist;
        }


    public String getBeschreibung()
        {
        return Beschreibung;
        }


    public int getBreite()
        {
        return Breite;
        }


    public String getCopyright()
        {
        return Copyright;
        }


    public String getDateGPS()
        {
        return DateGPS;
        }


    public String getDateOriginal()
        {
        return DateOriginal;
        }


    public String getDateTimeGPS()
        {
        return DateTimeGPS;
        }


    public String getDateTimeOriginal()
        {
        return DateTimeOriginal;
        }
    
    /**
	 * Liefert DateTimeOriginal (<code>19.06.2011 16:17:45</code>) im deutschen Format
	 * @param auswahl Formatauswahl für FGregorianCalendar.toGermanFormat
	 * @return  formatierter String; wenn DateTimeOriginal kürzer als 19 Zeichen
	 * 			oder nicht auswertbar ist, DateTimeOriginal unverändert
	 */
    public String getDateTimeOriginal(char auswahl)
        {
    	// rc starts as the stored value, so a value shorter than 19 characters or one that cannot
    	// be parsed is returned unchanged.
    	String rc = DateTimeOriginal;
        // Expects the already reordered form "dd.MM.yyyy HH:mm:ss", e.g. "15.06.2011 14:01:02".
        // Spaces are replaced by '0' before parsing, so the separator at position 10 becomes '0'
        // but is never parsed.
        if (DateTimeOriginal.length()>=19)
	        {
        	//	01234567890123456789
        	// "15.06.2011 14:01:02"
        	String DateTimeOriginal = this.DateTimeOriginal.replace(' ', '0');
        	try
	        	{
				FGregorianCalendar zeit = new FGregorianCalendar();
				// Calendar months run from 0 to 11, so one is subtracted from the month text "06"
				// to give 5.
				zeit.set(
						Integer.parseInt(DateTimeOriginal.substring(6,10)),	// Jahr
						Integer.parseInt(DateTimeOriginal.substring(3,5))-1, // Monat (0-11)
						Integer.parseInt(DateTimeOriginal.substring(0,2)),	// Tag
						Integer.parseInt(DateTimeOriginal.substring(11,13)),	// Stunde
						Integer.parseInt(DateTimeOriginal.substring(14,16)),	// Minute
						Integer.parseInt(DateTimeOriginal.substring(17,19))	// Sekunde
						);
				rc = zeit.toGermanFormat(auswahl);
				}
        	catch (NumberFormatException e)
        		{;}
	        }
		return rc;
        }


    public String getFileNumber()
        {
        return FileNumber;
        }


    public int getHoehe()
        {
        return Hoehe;
        }


    public String getImageNumber()
        {
        return ImageNumber;
        }

    public String getKameraMake()
        {
        return KameraMake;
        }


    public String getKameraModel()
        {
        return KameraModel;
        }


    public String getLensMake()
		{
		return LensMake;
		}
		
		
	public String getLensModel()
		{
		return LensModel;
		}
		
		
	public String getProcessingSoftware()
		{
		return ProcessingSoftware;
		}
		
		
	public String getSerialNumberExif()
		{
		return SerialNumberExif;
		}
		
		
	public String getSerialNumberMakernotes()
		{
		return SerialNumberMakernotes;
		}
		
		
	public String getTimeGPS()
		{
		return TimeGPS;
		}
		
		
	public String getTimeOriginal()
		{
		return TimeOriginal;
		}
		
		
	public String getWarning()
		{
		return Warning;
		}
		
		
	/**
	 * Sets every String field to "" and both sizes to 0. The other methods rely on this so that
	 * length() never meets null.
	 */
	void init()
		{

		setBeschreibung("");              		// 270/10E [Exif IFD0]
		setKameraModel("");               		// 272/110  [Exif IFD0]
		setKameraMake("");                		// 271/10f  [Exif IFD0]
		setArtist("");                    	 	// 315/13B  [Exif IFD0]
		setCopyright("");                 		// 33432/8298  [Exif IFD0]
		setSerialNumberMakernotes("");    		// 12/C    [Makernote]
		setSerialNumberExif("");          		// 42033/A431  [Exif SubIFD]
		setDateTimeOriginal("");          		// 36867/9003  [Exif SubIFD] Zeitpunkt der Aufnahme
		setDateOriginal("");              		// aus DateTimeOriginal
		setTimeOriginal("");              		// aus DateTimeOriginal
		setDateTimeGPS("");               		// aus DateGPS und TimeGPS
		setDateGPS("");                   		// 29/1D  [GPS]
		setTimeGPS("");                   		// 7/07  [Gps]
		setFileNumber("");                		// 8/08      [Makernote]
		setImageNumber("");               		// 37393/9211  [Exif SubIFD]
		setLensModel("");                		// 42036/A434  [Exif SubIFD]
		setLensMake("");                		// 42035/A433  [Exif SubIFD]
		setKameraMake("");
		setProcessingSoftware("");       		// 305/131  [Exif IFD0] z.B. "LR East"; "Adobe Photoshop Elements 8.0"
		setWarning("");                   		// falls fehlerhafte Tags
 
		setBreite(0);                     		// 3/03      [JpegDirectory]
		setHoehe(0);                      		// 1/01  [JpegDirectory]
		}
		
		
	/**
	 * Every String setter maps null to "". This keeps the rule that fields are never null, even
	 * when the library returns null for a missing tag.
	 */
	void setArtist(String input)
		{
    	Artist = input==null?"":input;
		}
		
		
	void setBeschreibung(String input)
		{
		Beschreibung	= input==null?"":input;
		}
		
		
	public void setBreite(int breite) 
		{
		Breite = breite;
		}
		
		
	void setCopyright(String input)
		{
    	Copyright = input==null?"":input;
		}
		
		
	public void setDateGPS(String input)
		{
    	DateGPS = input==null?"":input;
		}
		
		
	public void setDateOriginal(String input)
		{
		DateOriginal = input==null?"":input;
		}
		
		
	public void setDateTimeGPS(String input)
		{
		DateTimeGPS = input==null?"":input;
		}
		
		
	public void setDateTimeOriginal(String input)
		{
		DateTimeOriginal = input==null?"":input;
		}
		
		
	public void setFileNumber(String input)
		{
		FileNumber = input==null?"":input;
		}
		
		
	public void setHoehe(int hoehe) 
		{
		Hoehe = hoehe;
		}
		
		
	public void setImageNumber(String input)
		{
		ImageNumber = input==null?"":input;
		}
		
		
	public void setKameraMake(String input)
		{
		KameraMake = input==null?"":input;
		}
		
		
	public void setKameraModel(String input)
		{
		KameraModel = input==null?"":input;
		}
		
		
	public void setLensMake(String lensMake)
		{
		LensMake = lensMake==null?"":lensMake;
		}
		
		
	public void setLensModel(String input)
		{
		LensModel = input==null?"":input;
		}
		
		
	public void setProcessingSoftware(String input)
		{
		ProcessingSoftware = input==null?"":input;
		}
		
		
	public void setSerialNumberExif(String input)
		{
		SerialNumberExif = input==null?"":input;
		}
		
		
	public void setSerialNumberMakernotes(String input)
		{
		SerialNumberMakernotes = input==null?"":input;
		}
		
		
	public void setTimeGPS(String input)
		{
		TimeGPS = input==null?"":input;
		}
		
		
	public void setTimeOriginal(String input)
		{
		TimeOriginal = input==null?"":input;
		}
		
		
	public void setWarning(String input)
		{
		Warning = input==null?"":input;
		}
		
		
	@Override
	public String toString()
		{
		// Uses the platform line separator after each entry, including the last.
		return "Beschreibung           : "+getBeschreibung()+System.getProperty("line.separator")+
				"KameraModel            : "+getKameraModel()+System.getProperty("line.separator")+
				"KameraMake             : "+getKameraMake()+System.getProperty("line.separator")+
				"Artist                 : "+getArtist()+System.getProperty("line.separator")+
				"Copyright              : "+getCopyright()+System.getProperty("line.separator")+
				"SerialNumberMakernotes : "+getSerialNumberMakernotes()+System.getProperty("line.separator")+
				"SerialNumberExif       : "+getSerialNumberExif()+System.getProperty("line.separator")+
			    "DateTimeOriginal       : "+getDateTimeOriginal()+System.getProperty("line.separator")+
			    "DateOriginal           : "+getDateOriginal()+System.getProperty("line.separator")+
			    "TimeOriginal           : "+getTimeOriginal()+System.getProperty("line.separator")+
			    "DateTimeGPS            : "+getDateTimeGPS()+System.getProperty("line.separator")+
				"DateGPS                : "+getDateGPS()+System.getProperty("line.separator")+
				"TimeGPS                : "+getTimeGPS()+System.getProperty("line.separator")+
			    "FileNumber             : "+getFileNumber()+System.getProperty("line.separator")+
			    "ImageNumber            : "+getImageNumber()+System.getProperty("line.separator")+
			    "LensModel              : "+getLensModel()+System.getProperty("line.separator")+
			    "LensMake               : "+getLensMake()+System.getProperty("line.separator")+
				"ProcessingSoftware     : "+getProcessingSoftware()+System.getProperty("line.separator")+
				"Breite                 : "+getBreite()+System.getProperty("line.separator")+					
				"Hoehe                  : "+getHoehe()+System.getProperty("line.separator")+
				"Warning                : "+getWarning()+System.getProperty("line.separator");							
		}
}

/*
 * Keeps a hidden ".files.txt" check file in each subdirectory of a media folder and uses it to
 * find which subdirectories have changed. For those, it refreshes the exiftool metadata and, in
 * video mode, the generated homepage pages. Settings come from a parameter table that the
 * constructors load and command-line arguments can override. The no-argument setters copy the
 * table into fields, and run then reads only those fields. Every subdirectory's check file holds
 * tagged lines: "exif" lines with the metadata, "files" lines with the media listing and, in photo
 * mode, one "header" line naming the photo tags.
 */
package de.dorrira.jfi;

import de.dorrira.jfi.Uti.FBefehl;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;

public class ManageMetadaten
{
   /**
    * Fixed at false and exposed only through isSetzenWerteInGUInachRun.
    */
   private final boolean SetzenWerteInGUInachRun = false;
   
   /**
    * Current parameter table; the no-argument setters read from it and the checking setters
    * validate against it.
    */
   private String[][] ArgTab;
   
   /**
    * Copy of the table taken before command-line arguments are merged in, so parameter
    * descriptions and the run preparation in main still see the loaded values.
    */
   private final String[][] ArgTabDefault;
   
   private final String Stand = "26.4.2016";

   // Variablen zur Laufsteuerung
   private String Funktion;
   private int HomepageMaxMSpaceTitel;
   private boolean HomepagekuerzenMSpaceWorte;
   private String Verzeichnis;
   private String HomepageWorkVerzeichnis;
   private boolean Photosbearbeiten;
   private boolean KeineHomepage;
   private String HomepageVerzeichnis;
   private String NameIndexPHPOriginal;

   public ManageMetadaten()
   {
      // The table is looked up by the simple class name, so a renamed class reads a different
      // parameter set.
      final String[][] Tab = FParam.readParameter(this.getClass().getSimpleName());
      this.ArgTab =  FParam.instance().setArgTab(Tab);
      this.ArgTabDefault = FParam.copyArgTab(Tab);
      // Unlike the argument constructor, this one fills the fields at once, so run can be called
      // directly afterwards.
      this.setWerteAusArgTab();
   }

   public ManageMetadaten(final String[] args)
   {
      final String[][] Tab = FParam.readParameter(this.getClass().getSimpleName());
      this.ArgTab = FParam.instance().setArgTab(Tab);
      this.ArgTabDefault = FParam.copyArgTab(this.ArgTab);
      // The fields are not set here; main calls setWerteAusArgTab only after runVorlauf has
      // accepted the merged table.
      this.ArgTab = FParam.pruefenUndSpeichernParameter(args, this.ArgTab);
   }

   public String getDefault(final String parameter, final String typ)
   {
      // Looks the value up in the current table, so it reflects merged arguments rather than the
      // loaded defaults.
      return FParam.getDefault(parameter, typ, this.ArgTab);
   }
   
   public String getFunktion()
   {
      return this.Funktion;
   }

   public String[] getHilfeText()
   {
      // Reads the resource "ManageMetadaten.bes", named after the simple class name.
      return Futi.readResource(this.getClass().getSimpleName() + ".bes");
   }

   public int getHomepageMaxMSpaceTitel()
   {
      return this.HomepageMaxMSpaceTitel;
   }

   public String getHomepageVerzeichnis()
   {
      return this.HomepageVerzeichnis;
   }
   
   public String getHomepageWorkVerzeichnis()
   {
      return this.HomepageWorkVerzeichnis;
   }
   
   public String getNameIndexPHPOriginal()
   {
      return this.NameIndexPHPOriginal;
   }

   public String[] getParameterBeschreibung()
   {
      // Built from the default table, so command-line overrides do not show up in the description.
      return FParam.getParameterBeschreibung(this.ArgTabDefault, true, "");
   }
   
   public String getStand()
   {
      return this.Stand;
   }
   
   public String getVerzeichnis()
   {
      return this.Verzeichnis;
   }

   public boolean isHomepagekuerzenMSpaceWorte()
   {
      return this.HomepagekuerzenMSpaceWorte;
   }
   
   public boolean isKeineHomepage()
   {
      return this.KeineHomepage;
   }

   public boolean isPhotosbearbeiten()
   {
      return this.Photosbearbeiten;
   }

   public boolean isSetzenWerteInGUInachRun()
   {
      return this.SetzenWerteInGUInachRun;
   }

   public void run()
   {
      // Only the first character of Funktion selects the branch, upper-cased so that lower case
      // works too: a value beginning with "f" acts like 'F'. Funktion must be non-null and
      // non-empty, or this line throws.
      final char funktion = this.getFunktion().toUpperCase().charAt(0);
      if (funktion == 'L')
      {
         // 'L' skips all check-file work and the closing homepage steps.
         Futi.refreshFernsehserienLinks(this.getVerzeichnis());
      }
      else
      {
         final FProt fProt = FProt.instance();

         final String filesNameConst = ".files.txt";         
         final String filesPrefix = "files";
         final String exifPrefix =  "exif";
         // Photo-mode exiftool options: only these four extensions, German tag labels,
         // tab-separated output (-T) and coordinates printed with the "%+.8g" format.
         final String[] fotoExtAndCo = { "-ext", "JPG", "-ext", "MP4", "-ext", "PNG", "-ext", "GIF", "-Lang", "DE", "-T", "-c",  "%+.8g" };
         final String[] fotoTags = ManageMetadaten.getFotoTags();
         // All tags are joined with tabs and every hyphen is removed, then the "header" tag is put
         // in front: {"-FileName","-ImageWidth"} becomes "header\tFileName\tImageWidth".
         final String[] fotoTagsHeader = ManageMetadaten.dataPrefix(new String[] { FString.stringArrayToString(fotoTags, "\t").replaceAll("-","") }, "header");
         
         // Tallies for the summary printed through protAnzahl at the end of the run.
         int anzVerzeichnisseUnveraendert = 0;
         int anzVerzeichnisseVeraendert = 0;
         int anzCheckfileNichtVorhanden = 0;
         int anzKeineMedienInVerzeichnis = 0;
         int anzCheckfilesErstellt = 0;
         int anzCheckfileSchreibenNichtMoeglich = 0;
         int anzCheckfileGeloescht = 0;
         
         final FFile verz  = new FFile(this.getVerzeichnis());
         final String[] liste = FString.verbindenStringMitArray("", verz.listFileNames('V', true));
         if (liste.length != 0)
         {
            for (final String verzeichnis : liste)
            {
               // Subdirectories for thumbnails, posters and previews are skipped, so they never
               // get a check file.
               if (!verzeichnis.endsWith(".Thumbs") && !verzeichnis.endsWith("Poster") && !verzeichnis.endsWith("Preview") &&!verzeichnis.contains("Video_Poster"))
               {
                  // A directory counts as changed unless the new listing matches the one stored in
                  // its check file.
                  boolean verzChanged = true;
                  String[] exifData = null;

                  final FFile aktVerz = new FFile(this.getVerzeichnis(), verzeichnis);
                  final String aktVerzName = aktVerz.getAbsolutePath();
                  fProt.prot(aktVerzName, 2);
                  
                  final FFile files = new FFile(aktVerzName, filesNameConst);
                  final String filesName = files.getAbsolutePath();
                  fProt.prot(filesName + " " + files.getAttributes(), 2);
                  // Made writable now because the same file may be rewritten later in this pass.
                  if(!files.canWrite())
                  {
                     files.setWritable(true);
                  }
                  
                  String[] data = files.inhaltToStringArray("UTF-8");
                  // Only the "files" lines of the stored check file are kept, with their prefix
                  // removed, as the listing to compare against.
                  String[] filesDataAlt = ManageMetadaten.dataSplit(data, filesPrefix);

                  String[] filesData;
                  
                  if (this.isPhotosbearbeiten())
                  {
                     // Photo mode also takes png and gif; video mode only mp4 and jpg.
                     aktVerz.setAuswahlDatei("(.*.mp4|.*.jpg|.*.png|.*.gif)");
                  }
                  else
                  {
                     aktVerz.setAuswahlDatei("(.*.mp4|.*.jpg)");
                  }
                  aktVerz.setAuswahlTiefe(0);
                  filesData = aktVerz.listjfi();
                  // Drops entries whose file name, in column 2, starts with "._".
                  filesData = ManageMetadaten.clearMedienListe(filesData, true);
                  
                  // Relies on one four-column row per listing entry, in the same order, so that
                  // row i1 rebuilds filesData[i1].
                  final String[][] workData = FString.convertStringArrayToTabelle(filesData, 4, true);
                  for (int i1 = 0; i1 < workData.length; i1++)
                  {
                     if (!workData[i1][2].startsWith("._"))
                     {
                        // The fourth column loses the directory's absolute path as its prefix:
                        // with aktVerzName "/m/Serie", "/m/Serie/a.mp4" becomes "/a.mp4". The
                        // stored listing is therefore relative to its directory.
                        filesData[i1] = workData[i1][0] + "\t" + workData[i1][1] + "\t" + workData[i1][2] + "\t" + workData[i1][3].substring(aktVerzName.length());
                     }
                  }
                  // A directory that has media but no usable check file is counted here and stays
                  // marked as changed.
                  if (filesData.length > 0 && (filesDataAlt == null || filesDataAlt.length == 0))
                  {
                     fProt.prot("Keine oder leere Checkdatei >" + filesName + "< vorhanden");
                     anzCheckfileNichtVorhanden++;
                  }
                  else
                  {
                     if (FString.compareArrays(filesData, filesDataAlt, true))
                     {
                        verzChanged = false;
                     }
                  }

                  // Empty directories skip every function-specific step and are only logged and
                  // counted.
                  if (filesData.length > 0)
                  {
                     if(funktion == 'T')
                     {
                        fProt.prot((this.isPhotosbearbeiten() ? "Fotos" : "Videos") + " in >" + aktVerzName + "< sind " + (verzChanged ? "" : "nicht ") + "veraendert");
                     }
                     if (verzChanged)
                     {
                        anzVerzeichnisseVeraendert++;
                     }
                     else
                     {
                        anzVerzeichnisseUnveraendert++;
                     }
                     
                     // 'F' always rebuilds the check file; 'U' and 'A' rebuild it only for changed
                     // directories. 'T' only reports whether a directory changed.
                     if (funktion == 'F' || (verzChanged && (funktion == 'U' || funktion == 'A')))
                     {
                        if (filesData.length > 0)
                        {
                           // The user's "ExiftoolParameter" value is split on spaces and goes
                           // first. Then come the photo options and tags, or a fixed list of video
                           // tags, and last the directory path. The -T option makes exiftool print
                           // one tab-separated line per file.
                           exifData = FBefehl
                                 .aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.verbindenArrayMitString((this.isPhotosbearbeiten() ? FString.verbindenStringArray(fotoExtAndCo, fotoTags) : new String[] { "-ext", "JPG", "-ext", "MP4", "-T", "-BaseName",
                                       "-Quicktime:Duration", "-ImageWidth", "-ImageHeight", "-XMP:Title", "-XMP:UserComment", "-XMP:BaseUrl", "-XMP:Description" }), aktVerzName)), 5);

                           // Column 0 of an exif line is the first tag (-FileName for photos,
                           // -BaseName for videos), so "._" files are dropped here as well.
                           exifData = ManageMetadaten.clearMedienListe(FString.convertStringArrayFromCharset(exifData, "UTF-8"), false);
                           // New check-file content: all "exif" lines, then all "files" lines,
                           // each tagged so that dataSplit can separate them again.
                           data = FString.verbindenStringArray(ManageMetadaten.dataPrefix(exifData, exifPrefix), ManageMetadaten.dataPrefix(filesData, filesPrefix));

                           if(this.isPhotosbearbeiten())
                           {
                              data = FString.verbindenStringArray(fotoTagsHeader,data);
                           }
                           
                           // The file is unhidden for the write and hidden again afterwards,
                           // whether or not the write worked.
                           if (files.isHidden())
                           {
                              files.setHidden(false);
                           }
                           
                           final String[] schreibenErfolgreich = files.StringArrayToInhalt(data, "UTF-8");
                           files.setHidden(true);
                           // An empty result from StringArrayToInhalt means success; any returned
                           // lines are logged as the reason for the failure.
                           if (schreibenErfolgreich.length == 0)
                           {
                              fProt.prot("Neue Checkdatei >" + filesName + "< erstellt");
                              anzCheckfilesErstellt++;
                           }
                           else
                           {
                              fProt.prot("Neue Checkdatei >" + filesName + "< kann nicht geschrieben werden");
                              fProt.prot(schreibenErfolgreich, 1);
                              anzCheckfileSchreibenNichtMoeglich++;
                           }
                           // In video mode every rebuilt directory also gets its poster and index
                           // check and its own homepage page under HomepageVerzeichnis plus the
                           // directory name.
                           if(!this.isPhotosbearbeiten())
                           {
                              Futi.checkVideoPosterUndIndexPHP(aktVerzName, this.getNameIndexPHPOriginal());
                              Futi.makeVideoHomepage(aktVerzName, FDatei.checkFileSeperator(this.getHomepageVerzeichnis(), true) + verzeichnis, this.getHomepageMaxMSpaceTitel(), this.isHomepagekuerzenMSpaceWorte(), false);
                           }
                        }
                        else
                        {
                           if (files.exists())
                           {
                              if (files.isHidden())
                              {
                                 files.setHidden(false);
                              }
                              files.delete();
                              fProt.prot("Checkdatei >" + filesName + "< geloescht, keine " + (this.isPhotosbearbeiten() ? "Fotos" : "Videos") + " im Verzeichnis vorhanden");
                              anzCheckfileGeloescht++;
                           }
                           else
                           {
                              fProt.prot("Keine Checkdatei >" + filesName + "< erstellt, keine " + (this.isPhotosbearbeiten() ? "Fotos" : "Videos") + " im Verzeichnis vorhanden");
                              anzKeineMedienInVerzeichnis++;
                           }
                        }
                     }
                     
                     // 'F', 'E' and 'A' also copy the metadata into the homepage work directory.
                     if (funktion == 'F' || funktion == 'E'|| funktion == 'A')
                     {
                        // If exiftool did not run in this pass, the "exif" lines are taken from
                        // the check file on disk instead.
                        if (exifData == null)
                        {
                           data = files.inhaltToStringArray("UTF-8");
                           exifData = ManageMetadaten.dataSplit(data, exifPrefix);
                        }
                        if(exifData != null && exifData.length != 0)
                        {
                           // The output name is the directory name after ersetzeUmlaute, with the
                           // separator, a space and the homepage's extra allowed characters passed
                           // as permitted, plus "_exif.txt".
                           final FFile outFile = new FFile(this.getHomepageWorkVerzeichnis() + System.getProperty("file.separator") + Futi.ersetzeUmlaute(verzeichnis, true,System.getProperty("file.separator") + " " + Futi.getHomepageZusaetzlichErlaubteZeichenZuAplhaNumerisch())  + "_exif.txt");
                           outFile.StringArrayToInhalt(exifData, "UTF-8", true);
                        }
                     }

                     // 'H' and 'P' rebuild only the homepage page or only the poster and index
                     // check, without touching the check file.
                     if(funktion == 'H')
                     {
                        Futi.makeVideoHomepage(aktVerzName, FDatei.checkFileSeperator(this.getHomepageVerzeichnis(), true) + verzeichnis, this.getHomepageMaxMSpaceTitel(), this.isHomepagekuerzenMSpaceWorte(), false);
                     }
                     if(funktion == 'P')
                     {
                        Futi.checkVideoPosterUndIndexPHP(aktVerzName, this.getNameIndexPHPOriginal());
                     }
                  }
                  else
                  {
                     fProt.prot("Keine " + (this.isPhotosbearbeiten() ? "Fotos" : "Videos") + " in >" + aktVerzName + "< vorhanden");
                     anzKeineMedienInVerzeichnis++;
                  }
               }
            }

            // After all directories, video runs rebuild the overview for the homepage root and for
            // its selection subfolder, unless KeineHomepage is set or the function is 'P'. They
            // then run the category, work and selection checks.
            if(!this.isPhotosbearbeiten() && !isKeineHomepage() && funktion != 'P')
            {                     
               Futi.makeVideoHomepageOverview(this.getHomepageVerzeichnis(), this.getHomepageWorkVerzeichnis(), this.getHomepageMaxMSpaceTitel(), this.isHomepagekuerzenMSpaceWorte());
               Futi.makeVideoHomepageOverview(FDatei.checkFileSeperator(this.getHomepageVerzeichnis(), true) + Futi.getHomepageAuswahlName(), this.getHomepageWorkVerzeichnis(), this.getHomepageMaxMSpaceTitel(), this.isHomepagekuerzenMSpaceWorte());
               Futi.checkVideoHomepageKategorie(this.getVerzeichnis(),this.getHomepageVerzeichnis());
               Futi.checkVideoHomepageWork(this.getHomepageVerzeichnis(),this.getHomepageWorkVerzeichnis());
               Futi.checkVideoHomepageAuswahl(this.getHomepageVerzeichnis());
            }
            
            // Each entry pairs a label with its count as a string, in the order they are shown.
            final ArrayList<String[]> protAnz = new ArrayList<String[]>();
            protAnz.add(new String[] { "Verzeichnisse unveraendert", "" + anzVerzeichnisseUnveraendert });
            protAnz.add(new String[] { "Verzeichnisse veraendert", "" + anzVerzeichnisseVeraendert });
            protAnz.add(new String[] { "Checkfiles nicht vorhanden", "" + anzCheckfileNichtVorhanden });
            protAnz.add(new String[] { "Verzeichnisse ohne " + (this.isPhotosbearbeiten() ? "Fotos" : "Videos"), "" + anzKeineMedienInVerzeichnis });
            protAnz.add(new String[] { "Checkfiles erstellt",  "" + anzCheckfilesErstellt });
            protAnz.add(new String[] { "Checkfiles schreiben nicht moeglich", "" + anzCheckfileSchreibenNichtMoeglich });
            protAnz.add(new String[] { "Checkfiles geloescht", "" + anzCheckfileGeloescht });
            fProt.protAnzahl(protAnz);
         }
         else
         {
            // Reached only when the top directory has no subdirectories at all; no counts are
            // printed then.
            fProt.prot("Keine Unterverzeichnisse mit " + (this.isPhotosbearbeiten() ? "Fotos" : "Videos") + " in >" + this.getVerzeichnis() + "< vorhanden");
         }
      }
   }
   
   public void setFunktion()
   {
      // The no-argument setters copy the value from ArgTab; the String and int overloads pass the
      // value through FParam's check methods first.
      this.Funktion = FParam.getStringParameter("Funktion", this.ArgTab);
   }

   public void setFunktion(final String funktion)
   {
      this.Funktion = FParam.checkStringParameter("Funktion", funktion, this.ArgTab);
   }

   public void setHomepagekuerzenMSpaceWorte()
   {
      this.HomepagekuerzenMSpaceWorte = FParam.getBooleanParameter("HomepagekuerzenMSpaceWorte", this.ArgTab);
   }
   
   public void setHomepagekuerzenMSpaceWorte(final boolean homepagekuerzenMSpaceWorte)
   {
      // The boolean overloads assign directly, without checking against the table.
      this.HomepagekuerzenMSpaceWorte = homepagekuerzenMSpaceWorte;
   }
   
   public void setHomepageMaxMSpaceTitel()
   {
      this.HomepageMaxMSpaceTitel = FParam.getIntParameter("HomepageMaxMSpaceTitel", this.ArgTab);
   }
   
   public void setHomepageMaxMSpaceTitel(final int homepageMaxMSpaceTitel)
   {
      this.HomepageMaxMSpaceTitel = FParam.checkIntParameter("HomepageMaxMSpaceTitel", homepageMaxMSpaceTitel, this.ArgTab);
   }

   public void setHomepageMaxMSpaceTitel(final String homepageMaxMSpaceTitel)
   {
      // The String overload lets a textual value such as "40" be checked and stored as an int.
      this.HomepageMaxMSpaceTitel = FParam.checkIntParameter("HomepageMaxMSpaceTitel", homepageMaxMSpaceTitel, this.ArgTab);
   }
   
   public void setHomepageVerzeichnis()
   {
      this.HomepageVerzeichnis = FParam.getStringParameter("HomepageVerzeichnis", this.ArgTab);
   }
   
   public void setHomepageVerzeichnis(final String homepageVerzeichnis)
   {
      this.HomepageVerzeichnis = FParam.checkStringParameter("HomepageVerzeichnis", homepageVerzeichnis, this.ArgTab);
   }

   public void setHomepageWorkVerzeichnis()
   {
      this.HomepageWorkVerzeichnis = FParam.getStringParameter("HomepageWorkVerzeichnis", this.ArgTab);
   }

   public void setHomepageWorkVerzeichnis(final String homepageWorkVerzeichnis)
   {
      this.HomepageWorkVerzeichnis = FParam.checkStringParameter("HomepageWorkVerzeichnis", homepageWorkVerzeichnis, this.ArgTab);
   }
   
   public void setKeineHomepage()
   {
      this.KeineHomepage = FParam.getBooleanParameter("KeineHomepage", this.ArgTab);
   }
   
   public void setKeineHomepage(final boolean keineHomepage)
   {
      this.KeineHomepage = keineHomepage;
   }

   public void setNameIndexPHPOriginal()
   {
      this.NameIndexPHPOriginal = FParam.getStringParameter("NameIndexPHPOriginal", this.ArgTab);
   }

   public void setNameIndexPHPOriginal(final String nameIndexPHPOriginal)
   {
      this.NameIndexPHPOriginal = FParam.checkStringParameter("NameIndexPHPOriginal", nameIndexPHPOriginal, this.ArgTab);
   }

   public void setPhotosbearbeiten()
   {
      this.Photosbearbeiten = FParam.getBooleanParameter("Photosbearbeiten", this.ArgTab);
   }

   public void setPhotosbearbeiten(final boolean photosbearbeiten)
   {
      this.Photosbearbeiten = photosbearbeiten;
   }

   public void setVerzeichnis()
   {
      this.Verzeichnis = FParam.getStringParameter("Verzeichnis", this.ArgTab);
   }
   
   public void setVerzeichnis(final String verzeichnis)
   {
      this.Verzeichnis = FParam.checkStringParameter("Verzeichnis", verzeichnis, this.ArgTab);
   }

   /**
    * Must run before run or zeigenParameter, since they read only the fields.
    */
   public void setWerteAusArgTab()
   {
      this.setVerzeichnis();
      this.setFunktion();
      this.setPhotosbearbeiten();
      this.setKeineHomepage();
      this.setHomepageVerzeichnis();
      this.setHomepageWorkVerzeichnis();
      this.setHomepageMaxMSpaceTitel();
      this.setHomepagekuerzenMSpaceWorte();
      this.setNameIndexPHPOriginal();
   }
   
   /**
    * Logs the current field values, so it shows defaults until setWerteAusArgTab or the setters
    * have run.
    */
   public void zeigenParameter()
   {
      final FProt fProt = FProt.instance(); 
      fProt.prot("Eingabeverzeichnis                            :" + this.getVerzeichnis());
      fProt.prot("Funktion                                      :" + this.getFunktion());
      fProt.prot("Exif-Metadaten fuer Fotos (default Videos)    :" + this.isPhotosbearbeiten());
      fProt.prot("Keine Homepage erzeugen/ aktualisieren        :" + this.isKeineHomepage());
      fProt.prot("Homepageverzeichnis                           :" + this.getHomepageVerzeichnis());
      fProt.prot("WorkVerzeichnis fuer Homepage                 :" + this.getHomepageWorkVerzeichnis());
      fProt.prot("Homepage: Maximale Breite der Titel in mSpace :" + this.getHomepageMaxMSpaceTitel());
      fProt.prot("Homepage: Bei Kuerzen Titel wortweise vorgehen:" + this.isHomepagekuerzenMSpaceWorte());
      fProt.prot("Name der Original IndexPHP-Datei              :" + this.getNameIndexPHPOriginal());
  }

   /**
    * Removes entries whose file name begins with "._". The name is column 2 in file listings
    * (isFiles true) and column 0 in exiftool output (false). Each line needs at least pos+1
    * tab-separated columns.
    */
   private static String[] clearMedienListe(final String[] data, final boolean isFiles)
   {
      final ArrayList<String> clearData = new ArrayList<String>();
      final int pos = isFiles ? 2 : 0;
      for(final String element : data)
      {
         final String[] teile = element.split("\t");
         // Eintraege, deren Dateiname mit "._" beginnt, werden ausgelassen
         if( !teile[pos].startsWith("._"))
         {
            clearData.add(element);
         }
      }      
      return FString.arrayListToStringArray(clearData);
   }
   
   /**
    * Puts a tag and a tab in front of each line: "a.jpg\t640" with art "exif" gives
    * "exif\ta.jpg\t640".
    */
   private static String[] dataPrefix(final String[] data, final String art)
   {
      final ArrayList<String> Zeilen = new ArrayList<String>();
      for(final String element : data)
      {
         Zeilen.add(art + "\t" + element);            
      }      
      return FString.arrayListToStringArray(Zeilen);
   }
   
   /**
    * Reverses dataPrefix for a single tag: with "files", len is 6, so "files\t/a.mp4" gives
    * "/a.mp4". Lines with any other tag are dropped, and an empty array is returned if none match.
    */
   private static String[] dataSplit(final String[] data, final String art)
   {
      final ArrayList<String> Zeilen = new ArrayList<String>();
      final int len = art.length() + 1;
      for(final String element : data)
      {
         if (element.startsWith(art + "\t"))
         {
            Zeilen.add(element.substring(len));            
         }
      }      
      return FString.arrayListToStringArray(Zeilen);
   }

   /**
    * The three built-in tags are used only when the resource "ExifMedien.TagsOrg" has no lines.
    * Otherwise the list is "-FileName" followed by the first space-separated word of each resource
    * line, so "-Make Hersteller" gives "-Make".
    */
   private static String[] getFotoTags()
   {
      String[] tags = new String[] { "-FileName", "-ImageWidth", "-ImageHeight"};      
      final String[] zeile = Futi.readResource("ExifMedien.TagsOrg");
      if (zeile.length > 0)
      {
         tags = new String[zeile.length + 1];
         tags[0]="-FileName";
         for(int i = 0; i < zeile.length; i++)
         {
            tags[i+1] = zeile[i].split(" ")[0];
         }
      }
      return tags;
   }  
   
   public static void main(final String args[])
   {
      final ManageMetadaten manageMetadaten = new ManageMetadaten(args);
      final FProt fProt = FProt.instance();
      final FParam fParam = FParam.instance();

      double start=0;
      // runVorlauf receives the merged and the default tables plus the help text; processing
      // starts only if it returns true.
      if (fParam.runVorlauf(manageMetadaten.ArgTab, manageMetadaten.ArgTabDefault, manageMetadaten.getHilfeText()))
      {
         try
         {
            // The fields are filled from the merged table here, because the argument constructor
            // leaves them unset.
            manageMetadaten.setWerteAusArgTab();
            if (fParam.isZeigeZeit())
            {
               fProt.prot("Start Verarbeitung " + manageMetadaten.getClass().getSimpleName() + ": " + Futi.getZeit());
               start = new Date().getTime();
            }

            manageMetadaten.run();
            
            if (fParam.isZeigeZeit())
            {
               final double ende = new Date().getTime();
               // Elapsed milliseconds are shown in seconds with exactly two decimals in the
               // default locale: 1234 ms becomes "1.23" (or "1,23").
               final NumberFormat nf = NumberFormat.getInstance(); 
               nf.setMaximumFractionDigits(2); 
               nf.setMinimumFractionDigits(2);
               fProt.prot("Ende  Verarbeitung " + manageMetadaten.getClass().getSimpleName() + ": " + Futi.getZeit() + ", " + nf.format((ende-start)/1000D) + " Sek.");
            }
         }
         catch (final Exception e)
         {
            // Any exception from setting the values or running ends the program with only the
            // class name and the stack trace on standard error.
            System.err.println("Fehler in " + manageMetadaten.getClass().toString());
            e.printStackTrace();
         }
      }      
   }
}

package de.dorrira.jfi.Uti;
import java.io.File;
import java.util.ArrayList;

// Checks and sets metadata and location references of media files by calling exiftool,
// and creates thumbnails and cover art for videos.
public class FDatei {
  private static FDatei instance;

 public static int checkAndSetGeonamen (String medium_in, boolean overwrite)
 {
  ArrayList<String[]> medienAlle;
  ArrayList<String> parm;
  String[] geonamen;
  String [][] org;
  String [][] medien;
  int anzChangedMedien=0;
  String verz=checkFileSeperator(instance().zerlegeDateiname(medium_in).getPfad(), true);
  if (new File (medium_in).isDirectory())
   verz=checkFileSeperator(medium_in, true);
  String[] namen={"-Filename","-OriginalFileName","-GPSAreaInformation","-xmp:CountryCode","-xmp:Country","-xmp:State","-xmp:City","-xmp:Location","-GPSLatitude","-GPSLongitude","-GPSAltitude#","-XMP:Subject",medium_in};
  // Column order of the exiftool table follows namen; indexes 0..11 below depend on it, and the
  // last entry is the file or directory argument rather than a tag.
  medienAlle=FString.convertTabelleToArrayList(FString.convertStringArrayToTabelle(FString.convertStringArrayFromCharset(FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.verbindenStringArray(new String[]{"-c", "%+.8g", "-T", "-ext", "JPEG","-ext", "JPG", "-ext", "PNG", "-ext", "MP4", "-ext", "MOV"}, namen)), 5),"UTF-8"),namen.length,true));
  ArrayList<String[]> medienToChange=new ArrayList<String[]>();
  ArrayList<String[]> medienOrg=new ArrayList<String[]>();
  if (medienAlle.size()!=0)
  {
   String[] zeile;
   for (int i=0;i<medienAlle.size();i++)
   {
    zeile=clearTags(medienAlle.get(i));
    // Only rows with both GPS coordinates are looked up; a row that already has GPSAreaInformation
    // is skipped unless it is the sole result, so a single named file is always reprocessed.
    if (!zeile[8].isEmpty() && !zeile[9].isEmpty() && (zeile[2].isEmpty() || medienAlle.size()==1))
    {
     boolean koordinatenOK=true;
     // Both latitude and longitude (columns 8 and 9) must parse as double, otherwise the row is
     // dropped instead of failing later in the lookup.
     for (int j=8;j<10;j++)
     {
      try
      {
       Double.parseDouble(zeile[j]);
      } catch (Exception e) {
       koordinatenOK=false;
      }
     }
     if (koordinatenOK)
     {
      medienToChange.add(zeile);
      // The unmodified row is kept beside the edited one so that only tags whose value really
      // changed are written back.
      medienOrg.add(FString.copyStringArray(medienAlle.get(i)));
     }
    }
   }
   medien=FString.convertArrayListToTabelle(medienToChange);
   org=FString.convertArrayListToTabelle(medienOrg);
   for (int i=0;i<medien.length;i++)
   {
    geonamen=Futi.getGeoDataOnline(Double.parseDouble(medien[i][8]),Double.parseDouble(medien[i][9]),1.0d,System.getProperty("user.home")+System.getProperty("file.separator")+"Java"+System.getProperty("file.separator")+"GPS"+System.getProperty("file.separator")+"geonames.sqlite",'A');
    // Without overwrite a tag is filled only when empty; existing values are kept.
    medien[i][3]=(overwrite ? geonamen[0] : medien[i][3].length()==0 ? geonamen[0] : medien[i][3]);
    medien[i][4]=(overwrite ? geonamen[1] : medien[i][4].length()==0 ? geonamen[1] : medien[i][4]);
    medien[i][5]=(overwrite ? geonamen[2] : medien[i][5].length()==0 ? geonamen[2] : medien[i][5]);
    medien[i][6]=(overwrite ? geonamen[5] : medien[i][6].length()==0 ? geonamen[5] : medien[i][6]);
    medien[i][7]=(overwrite ? geonamen[6] : medien[i][7].length()==0 ? geonamen[6] : medien[i][7]);
    // Location is cleared when it equals City, so the same name is not stored twice.
    medien[i][7]=(medien[i][7].compareTo(medien[i][6])==0 ? "" : medien[i][7]);
    medien[i][10]=(overwrite ? geonamen[7] : medien[i][10].length()==0 ? geonamen[7] : medien[i][10]);
    // GPSAreaInformation always receives the full lookup result joined by spaces, regardless of
    // overwrite; this marks the file as processed for the next run.
    medien[i][11]=FString.stringArrayToString(geonamen, " ", true);
   }
   parm=new ArrayList<String>();
   for (int i=0;i<medien.length;i++)
   {
    FProt.instance().prot("\t"+FString.stringArrayToString(medien[i],"\t"),5);
    FProt.instance().prot("O\t"+FString.stringArrayToString(org[i],"\t"),5);
    // The filename column must match between edited and original row; a mismatch means the two
    // tables are out of step and nothing is written for that row.
    if (medien[i][0].compareTo(org[i][0])==0)
    {
     parm.clear();
     // Columns 0 to 2 are read only; only tags from column 3 on are compared and written.
     for (int j=3;j<medien[i].length;j++)
     {
      if (org[i][j].compareTo(medien[i][j])!=0)
      {
       parm.add(namen[j]+"="+medien[i][j]);
      }
     }
     if (parm.size()>0)
     {
      FProt.instance().prot("Change "+medien[i][0]+": "+FString.stringArrayToString(FString.arrayListToStringArray(parm),"\t"),0);
      // The file path goes last, after all tag assignments, as the target of the exiftool call.
      parm.add(verz+medien[i][0]);
      FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.arrayListToStringArray(parm)), 5);
      anzChangedMedien++;
     }
    }
    else
    {
     FProt.instance().prot("Error in Zeile"+"\t"+i+"\t"+medien[i][2]+"\t"+org[i][2]+"\t",0);
    }
   }
   FProt.instance().prot(medium_in+": "+medienAlle.size()+" Medien, "+medienToChange.size()+" relevanten Medien, "+anzChangedMedien+" geaenderte Medien");
   return anzChangedMedien;
  }
  FProt.instance().prot(medium_in+" hat keine relevanten Medien");

  return anzChangedMedien;
 }
 /**
  * Copies place names from reference files onto files whose GPSAreaInformation matches a
  * reference, returning the number of files written.
  */
 public static int checkAndSetOrtsreferenzen (String verz_in, boolean ohneHoehe)
 {
  ArrayList<String[]> medienAlle;
  ArrayList<String> parm;
  String [][] org;
  String [][] medien;
  String [][] referenz;
  String verz;
  // With ohneHoehe the altitude column name is empty, so exiftool gets an empty argument at that
  // position; namen still has to keep its length for the index mapping. The directory is also
  // assigned to verz here.
  String[] namen={"-Filename","-OriginalFileName","-GPSAreaInformation","-xmp:CountryCode","-xmp:Country","-xmp:State","-xmp:City","-xmp:Location",ohneHoehe ? "" : "-GPSAltitude#",verz=checkFileSeperator(verz_in, true)};
  int anzChangedMedien=0;
  medienAlle=FString.convertTabelleToArrayList(FString.convertStringArrayToTabelle(FString.convertStringArrayFromCharset(FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.verbindenStringArray(new String[]{"-c", "%+.8g", "-T", "-ext", "JPEG","-ext", "JPG", "-ext", "PNG", "-ext", "MP4", "-ext", "MOV"}, namen)), 5),"UTF-8"),namen.length,true));
  ArrayList<String[]> medienToChange=new ArrayList<String[]>();
  ArrayList<String[]> medienOrg=new ArrayList<String[]>();
  ArrayList<String[]> medienReferenz=new ArrayList<String[]>();
  if (medienAlle.size()!=0)
  {
   String[] zeile;
   for (int i=0;i<medienAlle.size();i++)
   {
    zeile=clearTags(medienAlle.get(i));
    // Files without GPSAreaInformation serve as references only when CountryCode, Country, State
    // and City are all set; files with it are the ones to update.
    if (zeile[2].isEmpty())
    {
     if (!zeile[3].isEmpty() && !zeile[4].isEmpty() && !zeile[5].isEmpty() && !zeile[6].isEmpty())
     {
      medienReferenz.add(zeile);
     }
    }
    else
    {
     medienToChange.add(zeile);
     medienOrg.add(FString.copyStringArray(medienAlle.get(i)));
    }
   }
   medien=FString.convertArrayListToTabelle(medienToChange);
   org=FString.convertArrayListToTabelle(medienOrg);
   referenz=FString.convertArrayListToTabelle(medienReferenz);
   int posRef=-1;
   for (int i=0;i<medien.length;i++)
   {
    // Reference lookup compares the GPSAreaInformation of the file with column 1 of the reference
    // table; if no reference is found, the row stays unchanged and thus writes nothing.
    posRef=FString.findFirstString(referenz,1,medien[i][2],true,true);
    if (posRef>=0)
    {
     for (int j=3;j<medien[i].length;j++)
     {
      // All tags from column 3 on are copied wholesale, including empty ones from the reference.
      medien[i][j]=referenz[posRef][j];
     }
    }
    else
    {
     FProt.instance().prot("Error in Zeile"+"\t"+i+"\t"+medien[i][0]+"\t"+medien[i][2]+"\t"+"Referenz nicht gefunden",0);
    }
   }
   parm=new ArrayList<String>();
   for (int i=0;i<medien.length;i++)
   {
    FProt.instance().prot("\t"+FString.stringArrayToString(medien[i],"\t"),5);
    FProt.instance().prot("O\t"+FString.stringArrayToString(org[i],"\t"),5);
    if (medien[i][0].compareTo(org[i][0])==0)
    {
     parm.clear();
     for (int j=3;j<medien[i].length;j++)
     {
      if (org[i][j].compareTo(medien[i][j])!=0)
      {
       parm.add(namen[j]+"="+medien[i][j]);
      }
     }
     if (parm.size()>0)
     {
      FProt.instance().prot("Change "+medien[i][0]+": "+FString.stringArrayToString(FString.arrayListToStringArray(parm),"\t"),0);
      parm.add(verz+medien[i][0]);
      FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.arrayListToStringArray(parm)), 5);
      anzChangedMedien++;
     }
    }
    else
    {
     FProt.instance().prot("Error in Zeile"+"\t"+i+"\t"+medien[i][2]+"\t"+org[i][2]+"\t",0);
    }
   }
   FProt.instance().prot(verz_in+": "+medienAlle.size()+" Medien, "+medienToChange.size()+" relevanten Medien, "+anzChangedMedien+" geaenderte Medien");
   return anzChangedMedien;
  }
  FProt.instance().prot(verz_in+" hat keine relevanten Medien");
  return anzChangedMedien;
 }
 /**
  * Sets album and artist of MP4 videos from the filename, clears the other descriptive tags,
  * always renders a thumbnail and optionally extracts cover art.
  */
 public static int checkAndSetVideoSammlung (String video, boolean coverArtExtrahieren)
 {
  int anzChangedMedien=0;
  String dateiname;
  String [][] org;
  String [][] medien;
  ArrayList<String> parm;
  String[] namen={"-Filename","-Album","-Artist","-Description","-xmp:ImageDescription","-exif:ImageDescription","-SeriesDescription","-Comment","-Logcomment","-Comment-eng","-Composer","-Compilation","-Copyright","-Title","-Directory",video};
  // Output lines are sorted before they are split into the table, so rows are in sorted order; -R
  // recurses into subdirectories, so column 14 holds each file's own directory.
  medien=clearTags(FString.convertStringArrayToTabelle(FQuickSort.instance().quickSort(FString.convertStringArrayFromCharset(FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.verbindenStringArray(new String[]{"-T", "-R", "-ext", "MP4"}, namen)), 5),"UTF-8")),namen.length,true));
  org=FString.copyTabelle(medien);
  DateinamenTeile name;
  for (int i=0;i<medien.length;i++)
  {
   name=instance().zerlegeDateiname(medien[i][0],"_");
   // Example: for a name like "Mein_Film_2.mp4" the part after the last separator or a numeric
   // ending is dropped and underscores become spaces.
   medien[i][1]=name.getBaseBis_EndeBaseIgnorierenAbUndNummerisch().replaceAll("_"," ");
   medien[i][2]=medien[i][1];
   // Columns 3 to 13 are emptied, so any existing text in those tags is deleted on the next write.
   for (int j=3;j<14;j++) medien[i][j]="";
  }
  parm=new ArrayList<String>();
  for (int i=0;i<medien.length;i++)
  {
   dateiname=checkFileSeperator(medien[i][14],true)+medien[i][0];
   FProt.instance().prot("\t"+FString.stringArrayToString(medien[i],"\t"),5);
   FProt.instance().prot("O\t"+FString.stringArrayToString(org[i],"\t"),5);
   if (medien[i][0].compareTo(org[i][0])==0)
   {
    parm.clear();
    for (int j=1;j<medien[i].length;j++)
    {
     if (org[i][j].compareTo(medien[i][j])!=0)
     {
      parm.add(namen[j]+"="+medien[i][j]);
     }
    }
    if (parm.size()>0)
    {
     FProt.instance().prot("Change "+dateiname+": "+FString.stringArrayToString(FString.arrayListToStringArray(parm),"\t"),0);
     parm.add(dateiname);
     FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.arrayListToStringArray(parm)), 5);
     anzChangedMedien++;
    }
    else
    {
     FProt.instance().prot("Metadaten korrekt, Update nicht erforderlich"+"\t"+dateiname,0);
    }
    // Thumbnail creation runs even when no tag changed.
    makeThumbnail(dateiname);
    if (coverArtExtrahieren) extraktCoverArtOrUnknownThumbnail(dateiname,'c',checkFileSeperator(medien[i][14],true)+"_Poster");
   }
   else
   {
    FProt.instance().prot("Error in Zeile\t"+i+"\t"+medien[i][0]+"\t"+org[i][0]+"\t",0);
   }
  }
  FProt.instance().prot(video+": "+medien.length+" Video"+(medien.length==1 ? "" : "s")+", "+anzChangedMedien+" geaenderte"+" Video"+(anzChangedMedien==1 ? "" : "s"));
  return anzChangedMedien;
 }
 /**
  * Rebuilds Description, Title and Quicktime information of MP4 videos from the Apple comment, the
  * base name and the base URL.
  */
 public static int checkAndSetVideoTitleAndDescription(String video)
 {
  int anzChangedMedien=0;
  String dateiname;
  String kommentar;
  String[][] medien;
  String[][] org;
  ArrayList<String> parm;
  String[] namen={"-Filename","-Description","-Title","-Quicktime:Information","-Quicktime:Comment","-xmp:logcomment","-BaseUrl","-Basename","-Directory",video};
  medien=clearTags(FString.convertStringArrayToTabelle(FQuickSort.instance().quickSort(FString.convertStringArrayFromCharset(FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.verbindenStringArray(new String[]{"-T", "-R", "-ext", "MP4"}, namen)), 5),"UTF-8")),namen.length,true));
  org=FString.copyTabelle(medien);
  for (int i=0;i<medien.length;i++)
  {
   // exiftool may return the literal "(null)" for Description; it is treated as empty.
   if (medien[i][1].compareTo("(null)")==0)
   {
    medien[i][1]="";
   }
   // A non-empty Apple comment replaces the Description.
   kommentar=FString.convertUmlaute(getAppleKommentar(checkFileSeperator(medien[i][8],true)+medien[i][0]));
   if (!kommentar.isEmpty())
   {
    medien[i][1]=kommentar;
   }
   medien[i][2]=medien[i][7];
   // A comment starting with this poster prefix is moved into logcomment and removed from Comment.
   if (medien[i][4].startsWith("CoverArt=Poster by Max Beispiel_"))
   {
    medien[i][5]=medien[i][4];
    medien[i][4]="";
   }
   // The base URL is appended only when it has at least 10 characters, with " url: " only if a
   // description precedes it.
   medien[i][3]=(Futi.ersetzeUmlaute(medien[i][1],true,0,"().,\"'",' ')+(medien[i][6].length()<10 ? "" : ((medien[i][1].isEmpty() ? "" : " url: ")+medien[i][6]))).trim();
  }
  parm=new ArrayList<String>();
  for (int i=0;i<medien.length;i++)
  {
   dateiname=checkFileSeperator(medien[i][8],true)+medien[i][0];
   FProt.instance().prot("\t"+FString.stringArrayToString(medien[i],"\t"),5);
   FProt.instance().prot("O\t"+FString.stringArrayToString(org[i],"\t"),5);
   if (medien[i][0].compareTo(org[i][0])==0)
   {
    parm.clear();
    // Only columns 1 to 5 are written; BaseUrl, Basename and Directory are read only.
    for (int j=1;j<6;j++)
    {
     if (org[i][j].compareTo(medien[i][j])!=0)
     {
      parm.add(namen[j]+"="+medien[i][j]);
     }
    }
    if (parm.size()>0)
    {
     FProt.instance().prot("Change "+dateiname+": "+FString.stringArrayToString(FString.arrayListToStringArray(parm),"\t"),0);
     parm.add(dateiname);
     FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.arrayListToStringArray(parm)), 5);
     anzChangedMedien++;
    }
    else
    {
     FProt.instance().prot("Description und Title korrekt, Update nicht erforderlich"+"\t"+dateiname,0);
    }
   }
   else
   {
    FProt.instance().prot("Error in Zeile\t"+i+"\t"+medien[i][0]+"\t"+org[i][0]+"\t",0);
   }
  }
  FProt.instance().prot(video+": "+medien.length+" Video"+(medien.length==1 ? "" : "s")+", "+anzChangedMedien+" geaenderte"+" Video"+(anzChangedMedien==1 ? "" : "s"));
  return anzChangedMedien;
 }
 /**
  * Shorthand overloads that pass false and null for the extra parameters.
  */
 public static String checkDatei(String DateiEin, char Art, char Check,String Bedeutung)
 {
  return FDatei.checkDatei(DateiEin, Art, Check, Bedeutung, false, false, null);
 }
 public static String checkDatei(String DateiEin, char Art, char Check,String Bedeutung,boolean keineVerzeichnisstrukturAnlegen)
 {
  return FDatei.checkDatei(DateiEin, Art, Check, Bedeutung, false, keineVerzeichnisstrukturAnlegen, null);
 }
}

package de.dorrira.jfi.Uti;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Pattern;

public class FDatei
{
  /******************************
   * Members
   ******************************
   */
   private static FDatei   instance;

   /**
    * Moves scanned photos into the subfolder named by their ScanVerzeichnis tag, optionally with a
    * date level below it. In test mode it only logs. Returns the number of files not in their
    * target folder.
    */
   public static int checkAndMoveScannedFotos(final String medium, final boolean datumAlsUnterverzeichnis, final boolean test)
   {
  	 int           toMove;
  	 String        verz;
  	 String[]      namen;
  	 String[]      medien1D;
  	 String[][]    medien2D;

   toMove = 0;
	 // Base folder is the parent path of medium. When medium is itself a directory it becomes the
	 // base instead, and the trailing separator is needed for the substring in unterVerzIst.
	 verz   = checkFileSeperator(FDatei.instance().zerlegeDateiname(medium).getPfad(),true);
	 if (new File(medium).isDirectory()) verz = checkFileSeperator(medium,true);
   namen  = new String[]{"-Filename","-ScanVerzeichnis","-DateTimeOriginal","-Directory",medium};
   // exiftool runs tab-separated (-T) and recursive (-R) over JPG files. The user parameters come
   // first, and the sorted lines are split into rows with one column per entry of namen.
   medien1D = FQuickSort.instance().quickSort(FString.convertStringArrayFromCharset(FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.verbindenStringArray(new String[]{"-T","-R","-ext","JPG"},namen)),5), "UTF-8"));
   medien2D = clearTags(FString.convertStringArrayToTabelle(medien1D,namen.length,true));
   for(String[] ss: medien2D)
   {
  	 final String datei          = ss[0];
  	 // Target subfolder comes from ScanVerzeichnis. With datumAlsUnterverzeichnis, the first ten
  	 // characters of DateTimeOriginal are appended with ':' replaced by '-', so "2021:05:07
  	 // 10:11:12" gives "2021-05-07". An empty ScanVerzeichnis means the file belongs directly in
  	 // verz, and a DateTimeOriginal shorter than ten characters throws.
  	 final String unterVerzSoll  = (ss[1].isEmpty() ? "" : ss[1] + (!ss[2].isEmpty() && datumAlsUnterverzeichnis ? System.getProperty("file.separator") + ss[2].substring(0,10).replace(':','-'):"")); 
  	 // Current subfolder is the Directory column minus the base path, so verz must be a prefix of
  	 // it. A directory shorter than verz counts as the base itself.
  	 final String unterVerzIst   = (ss[3].length() < verz.length() ? "" : ss[3].substring(verz.length()));
  	 // Case is ignored so that folders differing only in letter case are not moved onto
  	 // themselves.
  	 if (unterVerzSoll.compareToIgnoreCase(unterVerzIst) != 0)
  	 {
  		 toMove++;
  		 FProt.instance().prot(verz + datei + ": " + unterVerzIst + " -> " + unterVerzSoll);
  		 if (!test)
  		 {
  			 final File check = new File(verz, unterVerzSoll);
  			 if (!check.exists() && check.mkdirs())
  		   {
  			   FProt.instance().prot(check.toString() + " wurde erzeugt");
  			 }
  			 new FFile(verz + unterVerzIst, datei).renameTo(verz + unterVerzSoll,datei);
  		 }  
  	 }
   }
   return toMove;
   }

   /**
    * Sorts MP4 videos into width-class folders 3_Klein (<480), 2_Mittel (<720) and 1_Gross,
    * optionally with an upper-case first-letter folder below. In test mode it only logs. Returns
    * the count of videos whose folder differs.
    */
   public static int checkAndMoveVideoSammlung(final String verzIn, boolean ersterBuchstabeAlsQualifier, boolean test, boolean usePrefMsg)
   {
  	 int toMove;
  	 String verz;
  	 String prefMsg;
  	 String[] namen;
  	 String[][] medien;

	 verz     = checkFileSeperator(verzIn,true);
   prefMsg  = usePrefMsg ? "FDatei.checkAndMoveVideoSammlung: ":"";
   namen    = new String[]{"-Directory","-Filename","-ImageWidth",verzIn};
   medien   = FString.convertStringArrayToTabelle( FQuickSort.instance().quickSort(FString.convertStringArrayFromCharset(FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.verbindenStringArray(new String[]{"-T","-R","-ext","MP4"},namen)),5), "UTF-8")),namen.length,true);
   toMove   = 0;
   String[] verzArten     = new String[] {"3_Klein", "2_Mittel", "1_Gross"};
   for (String[] ss: medien)
   {
  	 final String verzIst              = ss[0];
  	 final String datei                = ss[1];
  	 String  verzSoll              = verzIst;
  	 String  unterVerzIst          = "";
  	 String  unterVerzSoll         = "";
  	 boolean unterVerzIstSammlung  = false;
  	 int     breiteInt             = 0;
  	 String[] teile                = verzIst.split(Pattern.quote(System.getProperty("file.separator")));
  	 
  	 // Only paths with at least three parts are checked for an existing class folder. Shallower
  	 // paths keep an empty unterVerzIst and always get the class folder appended.
  	 if (teile.length > 2)
  	 {
  		 unterVerzIst = (ersterBuchstabeAlsQualifier ? teile[teile.length-2] + System.getProperty("file.separator") + teile[teile.length-1]:teile[teile.length-1]);
  		 // A class name one level up means the layout is already class/letter. Both levels are
  		 // then replaced together, so a file is not nested into a second class folder.
  		 if (FString.findFirstString(verzArten, teile[teile.length-2],true,true) >= 0)
  		 {
  			 unterVerzIstSammlung = true;
  			 unterVerzIst         = teile[teile.length-2] + System.getProperty("file.separator") + teile[teile.length-1];
  		 }
  		 else if (FString.findFirstString(verzArten, teile[teile.length-1],true,true) >= 0)
  		 {
  			 unterVerzIstSammlung = true;
  			 unterVerzIst         = teile[teile.length-1];
  		 }
  	 }

  	 // teste und setze die Breite breiteInt
  	 try 
  	 { 
  		 breiteInt = Integer.parseInt(ss[2]); 
  	 } 
  	 catch (Exception e1) 
  	 {
  		 // An unreadable width leaves unterVerzSoll empty, and the video stays where it is.
  		 breiteInt = 0;
  		 FProt.instance().prot(prefMsg + verz + "\t" + verzIst + "\t" + datei + "\tbreite\t" + ss[2] + "\tBreite nicht feststellbar");
  	 }

  	 String verzArt = "";
  	 if (breiteInt > 0)
  	 {
  		 if      (breiteInt < 480) verzArt = verzArten[0];
  		 else if (breiteInt < 720) verzArt = verzArten[1];
  		 else                      verzArt = verzArten[2];
  	 }
  	 // datei must be non-empty here, since substring(0,1) throws otherwise.
  	 unterVerzSoll = (verzArt.length() == 0 ? "":verzArt + (ersterBuchstabeAlsQualifier ? System.getProperty("file.separator")+datei.substring(0, 1).toUpperCase():""));
  			
  	 FProt.instance().prot(prefMsg + verz + "\t" + verzIst + "\t" + datei + "\tbreite\t" + ss[2] + "\tUnterVerzIst:\t" + unterVerzIst + "\tunterVerzIstSammlung:\t" + unterVerzIstSammlung + "\tUnterVerzSoll:\t" + unterVerzSoll, 5); 
  	 if (unterVerzSoll.length() > 0 && unterVerzSoll.compareTo(unterVerzIst) != 0)
  	 {
  	 	if (unterVerzIstSammlung)
  	 	{
  	    // Strips the existing class part from the end of verzIst before appending the new one. For
  	    // example, ".../1_Gross/A" with target "2_Mittel/A" gives ".../2_Mittel/A".
  	    verzSoll      = verzIst.substring(0,verzIst.length() - unterVerzIst.length()) + unterVerzSoll;
  	  }	
  		else
  		{
  		  verzSoll      = verzIst + System.getProperty("file.separator") + unterVerzSoll;
  		}
  	 }

  	 if (verzSoll.compareToIgnoreCase(verzIst) != 0)
  	 {
  		 toMove++;
  		 FProt.instance().prot(prefMsg + datei + "\tbreite\t" + ss[2] + "\t" + verzIst + "\t=>\t" + verzSoll, test ? 0:2);
  		 if (!test)
  		 {
  			 final File check = new File(verzSoll);
  			 if (!check.exists() && check.mkdirs())
  		   {
  			   FProt.instance().prot(check.toString() + " wurde erzeugt");
  			 }
  			 FProt.instance().prot(prefMsg + datei + " moved from >" + verzIst + "< to >" + verzSoll + "< " + new FFile(verzIst, datei).renameTo(verzSoll,datei));
  		 }  
  	 }
   }
   FProt.instance().prot(prefMsg + verzIn + ": " + medien.length + " Video" + (medien.length != 1 ? "s":"") + " vorhanden, " + toMove + " Video" + (toMove != 1 ? "s":"") + (test ? " zu verschieben":" verschoben"));
   
   return toMove;
   }

   /**
    * Gives every medium whose four description tags equal those of its predecessor in sorted order
    * the OriginalFileName of the first medium of that run as ImageRef. With checkOnly it only
    * logs. Returns the number of media needing a change.
    */
   public static int checkAndRepairBeschreibungsreferenzen(final String verzIn, final boolean checkOnly)
   {
   	String                verz;
     String[]              namen;
     ArrayList<String[]>   medienAlle;
     ArrayList<String[]>   medienOrg;
     ArrayList<String[]>   medienToChange;
     String[][]            org;
     String[][]            medien;
     String                ref;
  	  String                descript;
  	  String                lastDescript;
  	  int                   anzChangedMedien;
  	  ArrayList<String>     parm;
  		
  		anzChangedMedien = 0;
  		verz           = checkFileSeperator(verzIn,true);
  		namen    = new String[]{"-xmp:ImageDescription","-xmp:Label","-xmp:Nickname","-xmp:Scene","-ImageRef","-OriginalFileName","-Filename",verz};
  		// The sort over the whole output line is what puts equal descriptions next to each other,
  		// because the four description columns come first.
  		medienAlle   = FString.convertTabelleToArrayList(FString.convertStringArrayToTabelle( FQuickSort.instance().quickSort(FString.convertStringArrayFromCharset(FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.verbindenStringArray(new String[]{"-T","-ext","JPEG","-ext","JPG","-ext","PNG","-ext","MP4","-ext","MOV"},namen)), 5), "UTF-8")),namen.length,true));
  		medienOrg    = new ArrayList<>();
  		medienToChange= new ArrayList<>();
  		if (medienAlle.size() == 0)
  		{
     		FProt.instance().prot(verzIn + " hat keine relevanten Medien");
     		return anzChangedMedien;
  		}
  		else
  		{
       for (int i=0; i<medienAlle.size(); i++)
       {
      	final String[] zeile = clearTags(medienAlle.get(i));
       	// Only rows with an ImageDescription and an OriginalFileName take part.
       	if (!zeile[0].isEmpty() && !zeile[5].isEmpty())
       	{
       		medienOrg.add(zeile);
       		// medien keeps the tags as read for writing back. org holds the cleared copy used to
       		// detect changes.
       		medienToChange.add(FString.copyStringArray(medienAlle.get(i)));
       	}
       }
       
       org    = FString.convertArrayListToTabelle(medienOrg);
  	   medien = FString.convertArrayListToTabelle(medienToChange);

       ref          = "";
       lastDescript = "";
       descript     = "";

       // Medien mit gleicher Beschreibung erhalten die Referenz des ersten Mediums der Gruppe
       for (int i=0; i<medien.length; i++)
       {
       	descript = medien[i][0] + "\t" + medien[i][1] + "\t" + medien[i][2] + "\t" + medien[i][3];
       	if (descript.compareTo(lastDescript) != 0)
       	{
       		ref = medien[i][5];
       	}
       	else
       	{
       		// The first medium of a group keeps its own ImageRef and is not reassigned.
       		medien[i][4] = ref;
       	}
       	lastDescript = descript;
       }

       parm = new ArrayList<>();
       for (int i=0; i<medien.length; i++)
       {
      	 FProt.instance().prot("\t" + FString.stringArrayToString(medien[i], "\t"),5);
      	 FProt.instance().prot("O\t" + FString.stringArrayToString(org[i], "\t"),5);
      	 // Rows are matched by position, and the same file name is required before writing.
      	 if (medien[i][6].compareTo(org[i][6]) == 0)
      	 {
      		 parm.clear();
                   // Only ImageRef (column 4) is compared and written.
                   for (int j=4; j<5; j++)
                   {
                     	if (org[i][j].compareTo(medien[i][j]) != 0)
                     	{
                     		parm.add(namen[j] + "=" + medien[i][j]);
                     	}
                   }
                   if (parm.size() > 0)
                   {
                 		 FProt.instance().prot("Change " + medien[i][6] + ": " + FString.stringArrayToString(FString.arrayListToStringArray(parm), "\t") + "\talter Wert von " + namen[4] + ": " + org[i][4],0);
                 		 // The file path goes last, after all tag assignments.
                 		 parm.add(verz + medien[i][6]);
                 		 if (!checkOnly)
                 		 {
                 		   FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.arrayListToStringArray(parm)),5);
                 		 }
                 		 anzChangedMedien++;
                   }
         }
         else
         {
        	 FProt.instance().prot("Error in Zeile\t" + i + "\t" + medien[i][6] +"\t" + org[i][6] + "\t",0);
         }
       }

       FProt.instance().prot(verzIn + ": " + medienAlle.size() + " Medien, " + medienOrg.size() + " relevanten Medien, " + anzChangedMedien + (checkOnly ? " zu aendernde":" geaenderte") + " Medien");
  	}
   	return anzChangedMedien;
   }

   /**
    * For every medium with an ImageRef, copies the description tags from the medium whose
    * OriginalFileName equals that reference. Unlike the repair method, it always writes. Returns
    * the number of files changed.
    */
   public static int checkAndSetBeschreibungsreferenzen(final String verzIn)
   {
  	 int result;
  	 
  	 result = 0;
  	 
      String        verz;
      String[]      namen;
      ArrayList<String[]>   medienAlle;
      ArrayList<String[]>   medienToChange;
      ArrayList<String[]>   medienReferenz;
      ArrayList<String[]>   medienOrg;
      String[][]    org;
   
  		
  		verz           = checkFileSeperator(verzIn,true);
  		namen         = new String[]{"-Filename","-OriginalFileName","-ImageRef","-xmp:ImageDescription","-xmp:Label","-xmp:Nickname","-xmp:Scene",verz};
  		medienAlle     = FString.convertTabelleToArrayList(FString.convertStringArrayToTabelle( FString.convertStringArrayFromCharset(FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.verbindenStringArray(new String[]{"-T","-ext","JPEG","-ext","JPG","-ext","PNG","-ext","MP4","-ext","MOV"},namen)), 5), "UTF-8"),namen.length,true));
  		medienToChange = new ArrayList<>();
  	  medienOrg      = new ArrayList<>();
  	  medienReferenz = new ArrayList<>();
  	  if (medienAlle.size() == 0)
  	  {
     		FProt.instance().prot(verzIn + " hat keine relevanten Medien");
     		return result;
  	  }
  		else
  		{
      for (int i=0; i<medienAlle.size(); i++)
       {
      	final String[] zeile = clearTags(medienAlle.get(i));
       	// Media without an ImageRef but with a description serve as reference sources. Media with
       	// an ImageRef are the ones to update.
       	if (zeile[2].isEmpty())  
       	{
       		if (!zeile[3].isEmpty()) medienReferenz.add(zeile);
       	}
       	else
       	{
       		medienToChange.add(zeile);
       		medienOrg.add(        FString.copyStringArray(medienAlle.get(i)));
       	}
       }
       
  	 final String[][] medien    = FString.convertArrayListToTabelle(medienToChange);
  	   org       = FString.convertArrayListToTabelle(medienOrg);
  	 final String[][] referenz = FString.convertArrayListToTabelle(medienReferenz);
     int posRef = -1;

       for (int i=0; i<medien.length; i++)
       {
       	// Looks up column 1 (OriginalFileName) of the references. Only the first match is used, so
       	// duplicate original names resolve to the earliest row.
       	posRef = FString.findFirstString(referenz, 1, medien[i][2], true, true);
      	  if (posRef >= 0)
      	  {
   	         // Copies every column from 3 on; this assumes rows of equal length with the path
   	         // column last.
   	         for (int j=3; j<medien[i].length; j++)
             {
          	    medien[i][j] = referenz[posRef][j];
             }
      	  }
      	  else
      	  {
        		 FProt.instance().prot("Error in Zeile\t" + i + "\t" + medien[i][0] + "\t" + medien[i][2] + "\tReferenz nicht gefunden",0);
      	  }
       }

       final ArrayList<String> parm = new ArrayList<>();
       for (int i=0; i<medien.length; i++)
       {
      	 FProt.instance().prot("\t" + FString.stringArrayToString(medien[i], "\t"),5);
      	 FProt.instance().prot("O\t" + FString.stringArrayToString(org[i], "\t"),5);
      	 if (medien[i][0].compareTo(org[i][0]) == 0)
      	 {
      		 parm.clear();
              for (int j=3; j<medien[i].length; j++)
              {
                	if (org[i][j].compareTo(medien[i][j]) != 0)
                	{
                		parm.add(namen[j] + "=" + medien[i][j]);
                	}
              }
              if (parm.size() > 0)
              {
            		 FProt.instance().prot("Change " + medien[i][0] + ": " + FString.stringArrayToString(FString.arrayListToStringArray(parm), "\t"),0);
             		 parm.add(verz + medien[i][0]);
        		       FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.arrayListToStringArray(parm)),5);
         		       result++;
              }
         }
         else
         {
        	 FProt.instance().prot("Error in Zeile\t" + i + "\t" + medien[i][2] +"\t" + org[i][2] + "\t",0);
         }
       }

       FProt.instance().prot(verzIn + ": " + medienAlle.size() + " Medien, " + medienToChange.size() + " relevanten Medien, " + result + " geaenderte Medien");
  		}

     return result;
   }
}

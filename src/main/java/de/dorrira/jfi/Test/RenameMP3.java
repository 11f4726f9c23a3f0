/*
 * Prefixes audio file names with a two-digit track number and " - ". It reads a UTF-8 list from a
 * fixed file that FString turns into rows of file name, directory, track, title, artist, composer
 * and album. Names that already start with two digits and " - " are left alone. Every rename is
 * logged with the row's data, and the file stays in its own directory.
 */
package de.dorrira.jfi.Test;

import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;

public class RenameMP3 {

	/**
	 * @param args
	 */
	public static void main(String[] args) {
      FProt prot = FProt.instance();
      String FileNameIst = "";
      String FileNameSoll = "";
      String VerzeichnisIst = "";
      String VerzeichnisSoll = "";
      String Track = "";
      String Title = "";
      String Artist = "";
      String Composer = "";
      String Album = "";
      FString fstring;
      FFile dateiliste;
      FFile umbenennen;
      String[][] t;

      fstring = FString.instance();
      dateiliste = new FFile("/Volumes/RamDisk/Namen.txt");
      t = fstring.convertStringArrayToTabelle(dateiliste.inhaltToStringArray("UTF-8"));
      for (String[] element : t) {
         FileNameIst = element[0];
         VerzeichnisIst = element[1];
         // "3/12" gives "3"; the test is > 0, so a field starting with "/" is kept whole.
         if (element[2].indexOf("/") > 0) {
            Track = element[2].split("/")[0];
         } else {
            Track = element[2];
         }
         // A one-digit track is padded, "3" to "03"; longer tracks stay unchanged.
         Track = (Track.length() == 1) ? "0" + Track : Track;
         Title = element[3];
         Artist = element[4];
         Composer = element[5];
         Album = element[6];
         // Target directory equals the source, so only the file name changes.
         VerzeichnisSoll = VerzeichnisIst;
         // wenn FileNameIst nicht in der Form "XX - " beginnt
         if ((!((FileNameIst.substring(0, 2)).matches("[0-9][0-9]")
         && (FileNameIst.substring(2, 5)).compareTo(" - ") == 0))) {
            // "Song.mp3" with track "03" becomes "03 - Song.mp3", while "03 - Song.mp3" is kept. A
            // name shorter than five characters throws in the substring test above.
            FileNameSoll = Track + " - " + FileNameIst;
         } else {
            FileNameSoll = FileNameIst;
         }
         // Only names that actually change are logged and renamed.
         if (FileNameSoll.compareTo(FileNameIst) != 0) {
            prot.prot(FileNameSoll + "\t" + FileNameIst + "\t" + Track + "\t" + Title + "\t" + Artist + "\t" + Composer + "\t" + Album + "\t"
                  + VerzeichnisIst + "\t" + VerzeichnisSoll);
            umbenennen = new FFile(VerzeichnisIst, FileNameIst);
            umbenennen.renameTo(VerzeichnisIst, FileNameSoll);
         }
      }
	}

}

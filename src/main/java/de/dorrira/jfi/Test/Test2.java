/*
 * Manual test routines for the media toolkit, run one at a time by editing main, which currently
 * makes a single call. Each testN method feeds hard-coded paths or small value grids into one or
 * more library helpers and writes the results through the FProt singleton, which is the only state
 * they share. The methods are independent and may be called in any order, but many of them write,
 * move or delete files in the directories they name. Two private helpers support them: dataSplit
 * filters tagged text lines, and getBilderUndVideoText builds a German phrase that counts media
 * items.
 */
package de.dorrira.jfi.Test;

import de.dorrira.jfi.Diashow;
import de.dorrira.jfi.RenameMedien;
import de.dorrira.jfi.Uti.FBefehl;
import de.dorrira.jfi.Uti.FBild;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FGregorianCalendar;
import de.dorrira.jfi.Uti.FMath;
import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;
import de.dorrira.jfi.Uti.HandleScanned;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.geonames.utils.Distance;

public class Test2 {
	/**
	 * Returns, in input order, the rest of each line that begins with art followed by a tab, with
	 * that prefix removed. Example: with art "exif", the line "exif\tModel A" yields "Model A". A
	 * line "exifdata\tx" is not matched, because the tab must come directly after art. Empty input
	 * gives an empty array.
	 */
	private static String[] dataSplit(String[] data, String art)
	{
		ArrayList<String> Zeilen = new ArrayList<String>();
		// The length includes the tab, so substring(len) starts right after it. The startsWith
		// check guarantees the line is at least this long.
		final int len = art.length()+1;

		for (String element: data)
		{
			if (element.startsWith(art+"\t"))
			{
				Zeilen.add(element.substring(len));
			}
		}

		return FString.arrayListToStringArray(Zeilen);
	}

	/**
	 * Zero counts are left out and a count of 1 takes the singular form, so (1,0,0) gives "1 Bild"
	 * and (0,0,0) gives the empty string.
	 */
	private static String getBilderUndVideoText(int az_Bilder, int az_Gifs, int az_Videos) {
		String text_Bilder;
		String text_Gifs;
		String text_Videos;

		text_Bilder = (az_Bilder == 0 ? "" : (az_Bilder == 1 ? "1 Bild" : az_Bilder + " Bilder"));
		text_Gifs = (az_Gifs == 0 ? "" :    (az_Gifs == 1 ?    "1 Gif"  : az_Gifs   + " Gifs"));
		text_Videos = (az_Videos == 0 ? "" : (az_Videos == 1 ? "1 Video" : az_Videos + " Videos"));

		// The first separator sits between pictures and gifs and appears only when both are
		// present: ", " if videos follow, otherwise " und ". The second separator, " und ", goes
		// before videos only when videos are present and something precedes them. Trace (2,1,3):
		// "2 Bilder" + ", " + "1 Gif" + " und " + "3 Videos". Trace (2,0,1): the first separator
		// is empty because there are no gifs, giving "2 Bilder und 1 Video".
		return text_Bilder   + (
		                        text_Bilder.length() == 0 ? "" :
                                    (text_Gifs.length() == 0 ? "" :
                                        (text_Videos.length() == 0 ? " und " : ", ")))   + text_Gifs +
                               (text_Bilder.length() + text_Gifs.length() == 0 ? "" : (text_Videos.length() == 0 ? "" : " und ")) + text_Videos;
	}

	/**
	 * Only this call runs; none of the testN methods below is invoked from here.
	 */
	public static void main(String[] args) {
		FDatei.gpsOrtsdatenCreateAliasMitVerzeichnisstruktur("/Volumes/Work/Bilder/1_Originale", "/Volumes/Work/Bilder/5_Orte (Aliase von 1_Originale)", false);
	}

	/**
	 * For rounding steps r from 500 to 5000, compares each pair of consecutive media files by
	 * their real GPS distance and by the distance after rounding both points with
	 * rundeGPSKoordinate. For each r it logs the number of pairs whose rounded positions coincide
	 * and the largest real distance among those pairs.
	 */
	@SuppressWarnings("unused")
	public static void test1()
	{
		FProt fProt = FProt.instance();
		String verz = "/Volumes/HD3_Daten/Bilder/Auswahl/2016/16-05-Urlaub";

		// In exiftool, -c with "%+.8g" prints coordinates as signed decimal numbers, -T prints one
		// tab-separated row per file, and the -ext options limit the scan to the listed file
		// types. The directory is passed last.
		String[] befehl = { 
				"-c",  "%+.8g",
				"-T",
				"-ext", "JPEG", "-ext", "JPG", "-ext", "PNG", "-ext", "MP4", "-ext", "MOV",
				"-GPSLatitude", "-GPSLongitude",
				verz            
		};
		// The user's default exiftool parameters, split on single spaces, are placed before the
		// arguments built here.
		String[] ausgabe = FString.convertStringArrayFromCharset(FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), befehl), 5), "UTF-8");

		// Columns 0 and 1 of each row are read below as latitude and longitude.
		String[][] medien = FString.convertStringArrayToTabelle(ausgabe, 3, true);

		double[] p1 = {0.0, 0.0};
		double[] p2 = {0.0, 0.0};

		double[] p1r = {0.0, 0.0};
		double[] p2r = {0.0, 0.0};
		
		double abstandMax, abstand, abstandr;
		int anzahlNullr;

		abstandMax = 0.0;
		abstand = 0.0;
		abstandr = 0.0;
		anzahlNullr = 0;

		for (int r = 500; r <= 5000; r += 500)
		{
			// The maximum and the counter are reset for each r, so each summary line covers only
			// that rounding step.
			abstandMax = 0.0;
			anzahlNullr = 0;

			// The loop starts at 1 so that each row is paired with the row before it. A table with
			// fewer than two rows produces no comparisons and only the summary lines.
			for (int i = 1; i < medien.length; i++)
			{
				boolean koordinatenOK = true;
				for (int j = 0; j < 2; j++)
				{
					// A cell that is not a number, such as the empty value for a file without GPS
					// data, clears koordinatenOK so that the pair is skipped. p1 and p2 may
					// already be partly overwritten at that point, but they are not used for a
					// skipped pair.
					try {
						p1[j] = Double.parseDouble(medien[i-1][j]);
						p2[j] = Double.parseDouble(medien[i  ][j]);
					}
					catch (Exception e) { koordinatenOK = false; }
				}

				if (koordinatenOK)				
				{
					for (int j = 0; j < 2; j++)
					{
						p1r[j] = FDatei.rundeGPSKoordinate(p1[j], r);
						p2r[j] = FDatei.rundeGPSKoordinate(p2[j], r);
					}

					abstand =  Distance.distanceKM(p1[0], p1[1], p2[0], p2[1]);
					abstandr = Distance.distanceKM(p1r[0], p1r[1], p2r[0], p2r[1]);

					// A rounded distance of exactly zero means both points fell into the same
					// rounded cell. abstandMax therefore records the widest real gap that the
					// rounding merged.
					if (abstandr == 0.0)
					{
						abstandMax = Math.max(abstandMax, abstand);
						anzahlNullr++;
					}

					// The level argument evaluates to 1 in both branches of the conditional.
					fProt.prot("P1r\t" + p1r[0] + " " + p1r[1] + "\tP2r\t" + p2r[0] + " " + p2r[1] + "\tAbstandr\t" + abstandr + "\tP1\t" + p1[0] + " " + p1[1] + "\tP2\t" + p2[0] + " " + p2[1] + "\tAbstand\t" + abstand,  (abstandr == 0.0 ? 1 : 1));
				}
			}
			fProt.prot("Abstand\t" + r + "\tabstand Max\t" + abstandMax + "\tAnzahl Nullr\t" + anzahlNullr);
		}
	}
	
	/**
	 * For each subdirectory of verz that contains media files, builds a video homepage in a
	 * matching subdirectory of verzHomePage. It also writes the exif-tagged lines of that
	 * subdirectory's .files.txt to a work file, then logs the paths involved and whether each file
	 * exists.
	 */
	@SuppressWarnings("unused")
	public static void test10()
	{
		String verzHomePage = "/Volumes/RamDisk/VideosHomepage_test";
		String verz         = "/Volumes/WorkTempVideos/Videos";
		String verzUebersichtenWork = "/Volumes/RamDisk/VideosHomepage_work";
		
		// The homepage directory is checked once, before any subdirectory is processed.
		FDatei.checkDatei(verzHomePage, 'V', 'W', "verzHompePage");
		
		String[] verzListe = new FFile(verz).listFileNames('v', true);
		
		for (String element: verzListe)
		{
			String[] videoListe = new FFile(verz + System.getProperty("file.separator") + element).listFileNames('m', false);
			if (videoListe.length > 0)
			{	
				String orgFiles = verz + System.getProperty("file.separator") + element + System.getProperty("file.separator") + ".files.txt";
				// The work file name is built from the subdirectory name passed through
				// ersetzeUmlaute, with the suffix _exif.txt. Its existence is logged afterwards as
				// a check.
				String  workFiles   = verzUebersichtenWork + System.getProperty("file.separator") + Futi.ersetzeUmlaute(element, true, System.getProperty("file.separator")+" ") + "_exif.txt";
				 		
				Futi.makeVideoHomepage(verz + System.getProperty("file.separator") + element, verzHomePage + System.getProperty("file.separator") + element);
				// dataSplit keeps only the lines tagged "exif" and strips the tag before they are
				// written.
				new FFile(workFiles).StringArrayToInhalt(dataSplit(new FFile(orgFiles).inhaltToStringArray(), "exif"), true);
	
				FProt.instance().prot(verz + System.getProperty("file.separator") + element + "\t" + 
			                          verzHomePage + System.getProperty("file.separator") + element + "\t" + 
		                              orgFiles + "\t" + new File(orgFiles).exists() + "\t" + workFiles + "\t" + new File(workFiles).exists());
			}
		}
	}
	@SuppressWarnings("unused")
	public static void test11()
	{
		// The message level is set before the call, so it applies to all output that the call
		// produces.
		FProt.instance().setMsgLevel(0);
		FDatei.checkAndMoveVideoSammlung("/Volumes/Work/Work/Videos/_fertig", true, false, false);
	}

	/**
	 * Gathers the lines of every .files.txt file under verz, prefixes each line with its directory
	 * name and a tab, and logs the combined list.
	 */
	public static void test12()
	{
		String verzHompePage = "R:\\VideosHomepage_test";
		String verz         = "X:\\WorkTempVideos\\Videos\\";

		FDatei.checkDatei(verzHompePage, 'V', 'W', "verzHompePage");

		ArrayList<String> exifL = new ArrayList<String>();
		FFile verzFile = new FFile(verz);
		String[] verzListe;
		verzFile.setAusgabeNurNamen(true);
		verzFile.setAuswahlDatei(".files.txt");
		verzListe = verzFile.listjfi();
		for (String element: verzListe)
		{
			// Verzeichnisname ohne Dateitrenner und ".files.txt"
			String verzName = element.substring(verz.length(), element.length()-11);
			// The offsets assume that each listed element begins with verz exactly as written. The
			// 11 is the 10 characters of ".files.txt" plus the separator before it, so verz +
			// "Urlaub\.files.txt" yields "Urlaub".
			FProt.instance().prot(verzName);
			// The files are read as UTF-8.
			String[] work = new FFile(element).inhaltToStringArray("UTF-8");
			work = FString.prefix(work, verzName+"\t");
			for (String element1: work)
			{
				exifL.add(element1);
			}
		}
		FProt.instance().prot(exifL);

	}
	
	/**
	 * For each media file, extracts a thumbnail and logs the file when the BaseUrl tag of the
	 * thumbnail differs from the BaseUrl tag of the video.
	 */
	@SuppressWarnings("unused")
	public static void test13()
	{
		String verz = "R:\\Fotos\\";

		String[] verzListe = new FFile(verz).listFileNames('m', true);
		for (String element: verzListe)
		{
		
			FDatei.DateinamenTeile teile = FDatei.instance().zerlegeDateiname(verz + element);
			FFile thumbnail = new FFile(teile.getPfadPlusName() + "_UnknownThumbnail.jpg");
			// A thumbnail left over from an earlier run is removed first, so exists() below
			// reflects only this extraction.
			thumbnail.deleteIfExits();
			FDatei.extraktCoverArtOrUnknownThumbnail(verz + element, 't' /* Thumbnail */); 
			
			if (thumbnail.exists())
			{
				String baseUrlThumbnail = FDatei.getExiftag(thumbnail.getAbsolutePath(), "BaseUrl");
				// The thumbnail is deleted as soon as its tag has been read, so only the
				// comparison remains.
				thumbnail.delete();
				String baseUrlVideo   = FDatei.getExiftag(verz + element, "BaseUrl");
				
				// Thumbnail values of length 0 or 1 are not reported. Any other value that differs
				// from the video's value is logged.
				if (baseUrlThumbnail.length() > 1 && baseUrlThumbnail.compareTo(baseUrlVideo) != 0)
					FProt.instance().prot(element + "\tVideo\t" + baseUrlVideo + "\tVideoThumbnail\t" + baseUrlThumbnail);
			}
		} 

	}

	public static void test14()
	{
		Futi.checkVideoHomepageAuswahl("X:\\TRANSFER\\Webspace\\lima-city1\\Videos_auf_Festplatten");
	}

	/**
	 * For each file in the directory, builds an Exif2Text object and logs the slideshow data lines
	 * it produces.
	 */
	@SuppressWarnings("unused")
	public static void test15()
	{
		String verz = "/Volumes/Work/Bilder/9_Test/TextOnImage/";

		String[] verzListe = new FFile(verz).listFileNames('a', true);
		for (String element: verzListe)
		{
			// Exif2Text is an inner class, so each instance is created through the FDatei
			// singleton. setData must be called before getDaten4Diashow reads the data.
			FDatei.Exif2Text foto =  FDatei.instance().new Exif2Text();
			foto.setData(verz + element);
			String[] x = foto.getDaten4Diashow();
			
			FProt.instance().prot(element);
			FProt.instance().prot(x);
		}

	}

	/**
	 * Compares every unordered pair of images. Because j starts at i, each image is also compared
	 * with itself, so n files give n(n+1)/2 calls; for example, 3 files give 6 calls.
	 */
	public static void test16()
	{
		String verz = "/Volumes/RamDisk/Fotos/";

		String[] verzListe = new FFile(verz).listFileNames('b', true);

		for (int i=0; i<verzListe.length; i++)
		{
			for (int j=i; j<verzListe.length; j++)
			{
				FProt.instance().prot(verz + verzListe[i] + "\t" + verz + verzListe[j] + "\t" + FBild.vergleicheImages(verz + verzListe[i], verz + verzListe[j]));
			}
		}
	}

		
	@SuppressWarnings("unused")
	public static void test17()
	{
		// Each row holds a name, a latitude and a longitude.
		String[][] liste = FString.instance().convertStringArrayToTabelle(new FFile("/Volumes/User-Dokumente/Skripts/TestKoordinaten.txt").inhaltToStringArray(), 3);
		for (String[] element: liste)
		{
			// Logs two elevation lookups per point, the second with the option 's'. A cell that is
			// not a number throws NumberFormatException and ends the loop.
			FProt.instance().prot(element[0] + "\t"  + Futi.getGeoHoehe(Double.parseDouble(element[1]), Double.parseDouble(element[2])) + "\t"  + Futi.getGeoHoehe(Double.parseDouble(element[1]), Double.parseDouble(element[2]), 's'));
		}
	}

	public static void test18()
	{
		HandleScanned handleScanned = HandleScanned.instance(); 
		handleScanned.run("/Volumes/RamDisk/74-07-07-Sorgschrofen");
	}
	public static void test19()
	{
		// The calls run in sequence, and no return value is checked. The link checks at the end
		// inspect the files that the two createLink calls just made, so they must stay after those
		// calls.
		Futi.makeVideoHomepageOverview("/Volumes/Webspace/lima-city1/Videos_auf_Festplatten", "/Volumes/Daten/Dropbox/Videos/HomepageWork", 12);

		Futi.makeVideoHomepageOverview("R:\\VideosHomepage_test", "R:\\VideosHomepage_work");

		Futi.makeVideoHomepageOverview("/Volumes/Webspace/lima-city1/Videos_auf_Festplatten", "/Volumes/Daten/Dropbox/Videos/HomepageWork");

		Futi.checkVideoHomepageAuswahl("/Volumes/Webspace/lima-city1/Videos_auf_Festplatten");

		Futi.makeVideoHomepagePrepareUebersichten("X:\\Daten\\Work\\Temp\\VideosHomepage", "X:\\Daten\\Dropbox\\Videos\\HomepageWork");
		Futi.makeVideoHomepagePrepareUebersichten("/Volumes/Webspace/lima-city1/Videos_auf_Festplatten" + System.getProperty("file.separator") + Futi.getHomepageAuswahlName(), "/Volumes/Daten/Dropbox/Videos/HomepageWork");

		Futi.makeVideoHomepageCheckThumbs("/Volumes/Webspace/lima-city1/Videos_auf_Festplatten");

		// The three quality calls differ only in the suffix argument and the final flag.
		FDatei.setJPEGQuality("/Volumes/RamDisk/Fotos/IbSaI_B35_5868.JPG", 95, "", false);
		FDatei.setJPEGQuality("/Volumes/RamDisk/Fotos/IbSaI_B35_5868.JPG", 95, "95", true);
		FDatei.setJPEGQuality("/Volumes/RamDisk/Fotos/IbSaI_B35_5868.JPG", 95, "", true);
		FDatei.copyProjectName2GPSKoordinaten("/Volumes/RamDisk/Fotos/1970er-Brentenjoch");

		String verzOriginale = "/Volumes/Daten/Mediatheken/Catalina.photoslibrary/originals";
		String verzWork      = "/Volumes/Daten/Mediatheken/iOSMedien";

		FDatei.iOSMediathekCopy(verzOriginale, verzWork, true);

		FDatei.checkAndGetHoehe("/Volumes/Work/Bilder/1_Originale/2014/14-05-Urlaub");

		FDatei.iOSMediathekCopy("/Volumes/RamDisk/Videos", "/Volumes/RamDisk/Work", false);
		FDatei.iOSMediathekCopy("/Volumes/RamDisk/Fotos", "", true);

		// The two link calls differ only in the target name and the final flag.
		FDatei.createLink("/Volumes/RamDisk/Fotos/IdFyU_B35_5888.JPG", "/Volumes/RamDisk/Work/IdFyU_B35_5888_HardLink.JPG", false);
		FDatei.createLink("/Volumes/RamDisk/Fotos/IdFyU_B35_5888.JPG", "/Volumes/RamDisk/Work/IdFyU_B35_5888_SymbolicLink.JPG", true);

		FDatei.checkSymbolicLink("/Volumes/RamDisk/Work/IdFyU_B35_5888_HardLink.JPG", false);
		FDatei.checkSymbolicLink("/Volumes/RamDisk/Work/IdFyU_B35_5888_SymbolicLink.JPG", false);
		
		FDatei.checkSymbolicLink("/Volumes/RamDisk/Work/IdFyU_B35_5888_SymbolicLink.JPG", true);
		FDatei.checkSymbolicLink("/Volumes/RamDisk/Work/IdFyU_B35_5888_SymbolicLink.JPG", true);
	}

	@SuppressWarnings("unused")
	public static void test2()
	{
		String verz = "/Volumes/RamDisk/Fotos";

		// 500 is passed as the second argument for the whole directory.
		FDatei.setGPSOrte(verz, 500);
	}

	@SuppressWarnings("unused")
	public static void test20()
	{
		String datei = "/Volumes/RamDisk/MoveTest/IMG_3000.jpg";
		// Each routine is called with false and then with true, first on a single file and then on
		// its directory.
		FDatei.checkAndMoveScannedFotos(datei, false);
		FDatei.checkAndMoveScannedFotos(datei, true);

		String verz = "/Volumes/RamDisk/MoveTest";
		FDatei.checkAndMoveScannedFotos(verz, false);
		FDatei.checkAndMoveScannedFotos(verz, true);
	}

	@SuppressWarnings("unused")
	public static void test21()
	{
		String datei = "/Volumes/RamDisk/Test/1976/76-05-Vilstal/IMG_4071.jpg";
		FDatei.setImageQuality2Exif(datei, false);
		FDatei.setImageQuality2Exif(datei, true);
	}

	/**
	 * Collects the scan time from each IMG_*_scan_info.txt file and writes it as a CSV line with
	 * the file's eight-character image prefix and the time divided by 1000, rounded to a whole
	 * number.
	 */
	@SuppressWarnings("unused")
	public static void test22()
	{
		ArrayList<String> ausgabe = new ArrayList<String>();
		String verz  = "/Volumes/RamDisk/z_CyberViewX5";
		String[] verzListe = new FFile(verz).listFileNames('a', true);
		for (String element: verzListe)
		{
			if (element.startsWith("IMG_") && element.endsWith("_scan_info.txt"))
			{
				String[] zeilen = new FFile(verz, element).inhaltToStringArray();
				try {
					// The value is the text after ": " on the last line. For example, "Time:
					// 45678" becomes 45678, and the line written is "IMG_1234\t46".
					long scanTime = Long.parseLong(zeilen[zeilen.length-1].split(": ")[1]);
					// The name check above guarantees at least 18 characters, so the first eight
					// are "IMG_" plus four more.
					ausgabe.add(element.substring(0, 8) + "\t" + (long) FMath.runden(scanTime/1000.0, 0) );
				} catch (Exception e)
				{
					// Several failures lead here: a missing ": " separator, text that is not a
					// number, or an empty file whose index -1 throws. A file with several lines
					// logs only its last line; an empty or one-line file logs its name and its
					// whole content.
					if (zeilen.length > 1)
						FProt.instance().prot(element + "\t" + zeilen[zeilen.length-1]); 
					else
					{
						FProt.instance().prot(element);
						FProt.instance().prot(zeilen);
					}
				}
			}
		}
		new FFile("/Volumes/User-Dokumente/BilderOverview/ScanTimeSecondsReflectaDiascanner.csv").StringArrayListToInhalt(ausgabe);
	}

	@SuppressWarnings("unused")
	public static void test23()
	{
		String datei = "/Volumes/RamDisk/60er-Anna/OpTw_Scan_1388.JPG";
		FDatei.setAlbumFromDatabase(datei);
	}

	public static void test24()
	{
		// For each image, makes 13 copies with saturation values from 40 to 160 in steps of 10.
		// Each copy's suffix contains its value, for example "_Sat_70".
		String[] fotos = new FFile("/Volumes/RamDisk/Fotos").listFileNames('b', false);
		for (String element: fotos)
		{
			for (int i=40; i <=160; i+=10)
			{
				FDatei.changeSaturation("/Volumes/RamDisk/Fotos/" + element, i, "_Sat_" + i);
			}
		}
	}

	public static void test25()
	{
		String verz = "/Volumes/RamDisk/Test/";
		String[] videos = new FFile(verz).listFileNames('m', false);
		for (String element: videos)
		{
			// Both routines run for each media file, with 30 and 60 as their numeric arguments.
			FDatei.createStandbilder(verz + element, 30);
			FDatei.createErsteBilder(verz + element, 60);
		}
	}

	@SuppressWarnings("unused")
	public static void test26()
	{
		String verzBase = "/Volumes/RamDisk/Auswahl/2010/";
		String[] verz = new FFile(verzBase).listFileNames('v', true);
		for (String element: verz)
		{
			FDatei.prepareFotos4Diashow(verzBase + element);
		}
	}

	@SuppressWarnings("unused")
	public static void test27()
	{
		String[] urls = {
				          "https://fotos.example/htaccess/2013_04_05_Ostdeutschland/index.htm",
				          "https://fotos.example/2013_04_05_Ostdeutschland.jpg"};

		for (String url : urls)
		{
			// Each URL is checked with credentials and then without, so the two results can be
			// compared in the log.
			FProt.instance().prot(url + " mit Passwort  " + Futi.isUrlOnline(url, "USER", "PASSWORD"));
			FProt.instance().prot(url + " ohne Passwort " + Futi.isUrlOnline(url));
		}
		
	}

	@SuppressWarnings("unused")
	public static void test28()
	{
		String verzPar = "/Volumes/User-Dokumente/Java/Resourcen";
		String[] verz = new FFile(verzPar).listFileNames();
		for (String element: verz)
		{
			// Every .par file except Standard.par is checked; the name comparison ignores case.
			// Only the file name, not the full path, is passed to checkArgTab.
			if (element.endsWith(".par") && element.compareToIgnoreCase("Standard.par") != 0)
			{
				FParam.checkArgTab(element);
			}
		}
	}

	public static void test29()
	{   // resize Fotos
		String verzBase = "/Volumes/RamDisk/Fotos/Test_Resize/";
		String[] verz = new FFile(verzBase).listFileNames('b', false);
		
		FDatei.setMsgLevelMedien(2);
		
		for (String element: verz)
		{
			// Without braces, this check applies to the whole loop below. It skips files whose
			// names contain "_resize_", so outputs of earlier runs are not resized again.
			if (!element.contains("_resize_"))
			for (int i=220; i<=1920; i+=50)
			{  // in den Workordnern schreiben
				FDatei.resize(verzBase + element, 0, i, "", false, false);

				FDatei.DateinamenTeile teile = FDatei.instance().zerlegeDateiname(verzBase + element);
				// The logged name is the path and base name, then _resize_ and the width, then the
				// original extension; for example, "A.JPG" at width 220 gives "A_resize_220.JPG".
				String dateinameResize = teile.getPfadPlusName() + "_resize_" + i + "." + teile.getExtend();
				FProt.instance().prot(element + "\t" + dateinameResize);
			}
		}
	}


	/**
	 * For offsets i of 500 to 2500, moves a fixed point north by i/120000 degrees, then east by
	 * i/80000 degrees, then both ways at once. It rounds the moved point to three decimals and
	 * logs its distance from the original point.
	 */
	@SuppressWarnings("unused")
	public static void test3()
	{
		FProt fProt = FProt.instance();

		double[] p1 = {45.1, -5.0};
		double[] p2 = {0.0, 0.0};

		for (int i=500; i<3000; i+=500)
		{
			fProt.prot(i + "");
			// Example: for i = 500 the latitude offset is about 0.0041667, so 45.1 becomes about
			// 45.1041667 before rounding to three decimals.
			p2[0] = FMath.runden(p1[0] + i/120000., 3);
			p2[1] = FMath.runden(p1[1], 3);
			fProt.prot("P2\t" + p2[0] + " " + p2[1] + "\tAbstand\t" + Distance.distanceKM(p1[0], p1[1], p2[0], p2[1]));

			p2[1] = FMath.runden(p1[1] + i/80000., 3);
			p2[0] = FMath.runden(p1[0], 3);
			fProt.prot("P2\t" + p2[0] + " " + p2[1] + "\tAbstand\t" + Distance.distanceKM(p1[0], p1[1], p2[0], p2[1]));

			p2[0] = FMath.runden(p1[0] + i/120000., 3);
			p2[1] = FMath.runden(p1[1] + i/ 80000., 3);
			fProt.prot("P2\t" + p2[0] + " " + p2[1] + "\tAbstand\t" + Distance.distanceKM(p1[0], p1[1], p2[0], p2[1]));
		}
	}

	@SuppressWarnings("unused")
	public static void test30()
	{
		String verzBase = "/Volumes/RamDisk/Auswahl/";
		String[] verz = new FFile(verzBase).listFileNames('b', false);

		for (String element: verz)
		{
			for (int i=10; i<100; i+=10)
			{   // in den Workordnern schreiben
				// Each image is passed to reduceImageFilesize nine times, with values 10 to 90.
				FDatei.reduceImageFilesize(verzBase + element, i, "", false);
			}
		}
	}

	/**
	 * Runs one Diashow object twice. Only the two directories are changed between the runs, so all
	 * other settings carry over to the second run.
	 */
	public static void test31()
	{

		String erg[] = {""};
		Diashow diashow = new Diashow();

		diashow.setFunktion("CHECKANDTABLEOUTPUT");
		diashow.setBilderVerzeichnis("/Volumes/Webspace/Originalbilder/Reiseberichte/2019_11_Schleissheim_und_Landshut");
		diashow.setVerzeichnis("/Volumes/Webspace/lima-city4/Reiseberichte/htaccess/2019_11_Schleissheim_und_Landshut");
		diashow.setVideoVerzeichnisBasis("/Volumes/Webspace");
		diashow.setGetTitleIfAvailable(true);

		// The external list starts as an array with one empty string. It is read back after each
		// run.
		diashow.setExterneListe(erg);
		diashow.run();
		erg = diashow.getExterneListe();
		FProt.instance().prot(erg);

		diashow.setBilderVerzeichnis("/Volumes/Webspace/Originalbilder/Reiseberichte/2014_05_Schweden");
		diashow.setVerzeichnis("/Volumes/Webspace/lima-city4/Reiseberichte/htaccess/2014_05_Schweden");
		diashow.run();
		erg = diashow.getExterneListe();
		FProt.instance().prot(erg);
	}
 
	/**
	 * Checks that the gallery folder is consistent. The expected state is one thumbnail named
	 * after each subdirectory of htaccess and one gallery link per subdirectory. This is compared
	 * with the images actually present and with the links found in index.htm, and the differences
	 * are reported in both directions.
	 */
	public static void test32()
	{
		FProt fProt = FProt.instance();

		String verzBasis = "/Volumes/Webspace/lima-city1/Sonstige/";

		ArrayList<String> thumbsSoll = new ArrayList<String>();
		ArrayList<String> aufrufSoll = new ArrayList<String>();

		ArrayList<String> thumbsIst = new ArrayList<String>();
		ArrayList<String> aufrufIst = new ArrayList<String>();

		String[] basis = new FFile(verzBasis, "htaccess").listFileNames('v', false);
		for (String element: basis)
		{
			thumbsSoll.add(element + ".jpg");
			// For a subdirectory "Rom", the expected fragment is
			// href="htaccess/Rom/index.htm"><img src="Rom.jpg" and this must match the extracted
			// text exactly.
			aufrufSoll.add("href=\"htaccess/" + element + "/index.htm\"><img src=\"" + element + ".jpg\"");
		}

		String[] thumbs = new FFile(verzBasis).listFileNames('b', false);
		for (String element: thumbs)
		{
			// These two images are not counted as gallery thumbnails.
			if (element.compareTo("_hilfe.jpg") != 0 && element.compareTo("Anmerkungen.jpg") != 0)
				thumbsIst.add(element);
		}

		String[] aufruf = new FFile(verzBasis, "index.htm").inhaltToStringArray();

		for (String element: aufruf)
		{
			if (element.startsWith("<div class=\"responsive\"><div class=\"gallery\"><a target=\"_self\" href=\"" + "htaccess/"))
			{
				int von  = element.indexOf("href=\"htaccess/");
				// The fragment ends just before " width=". If that text is missing, indexOf
				// returns -1 and substring throws.
				int bis  = element.indexOf(" width="); 
				aufrufIst.add(element.substring(von, bis));
			}
		}

		ArrayList<String> sollNichtInIst; 
		ArrayList<String> istNichtInSoll;
		boolean ok;

		sollNichtInIst = FString.arrayListSollNichtInIst(thumbsSoll, thumbsIst); 
		istNichtInSoll = FString.arrayListSollNichtInIst(thumbsIst, thumbsSoll);
		// Consistent only when both differences are empty, that is, when the two lists hold the
		// same entries.
		ok = (sollNichtInIst.size() + istNichtInSoll.size()) == 0;
		fProt.prot("" + (ok ? "" : "!!! ") + "Thumbs in  >" + verzBasis + "< " + (ok ? "" : "nicht ") + "konsistent", 0);
		if (sollNichtInIst.size() > 0) fProt.prot("fehlende Thumbnails: "  + FString.arrayListToString(sollNichtInIst, false, ", "), 0);
		if (istNichtInSoll.size() > 0) fProt.prot("obsolete Thumbnails: "  + FString.arrayListToString(istNichtInSoll, false, ", "), 0);

		sollNichtInIst = FString.arrayListSollNichtInIst(aufrufSoll, aufrufIst); 
		istNichtInSoll = FString.arrayListSollNichtInIst(aufrufIst, aufrufSoll);
		ok = (sollNichtInIst.size() + istNichtInSoll.size()) == 0;
		fProt.prot("" + (ok ? "" : "!!! ") + "Aufrufe in  >" + verzBasis + "index.htm" + "< " + (ok ? "" : "nicht ") + "konsistent", 0);
		if (sollNichtInIst.size() > 0) fProt.prot("fehlende Aufrufe: "  + FString.arrayListToString(sollNichtInIst, false, ", "), 0);
		if (istNichtInSoll.size() > 0) fProt.prot("obsolete Aufrufe: "  + FString.arrayListToString(istNichtInSoll, false, ", "), 0);
	}
	
	@SuppressWarnings("unused")
	public static void test33()
	{
		for (int i=4; i < 30; i+=4)
		{	
			// The only argument that changes is the last one, which takes the values 4 to 28 in
			// steps of 4.
			FDatei.instance().textOnImage("/Volumes/RamDisk/Test/70er-Aggenstein/IMG_3125.jpg", 1920, "_mit_Titel", "Titel", false, 0, 0, false, false, i);
		}
	}

	public static void test34()
	{
		int[] laenge = { 180, 240, 320, 360, 400, 480, 560, 640, 680, 720, 780, 840, 920, 960, 1024, 1080, 1200, 1350, 1500, 1700, 1800, 1920, 2050, 2400, 2800, 3200, 3600, 4000, 4500, 5000, 5500, 6000 }; 

		for (int element: laenge)
		{
			// For each width, the optimal file size is logged for three shapes: landscape (height
			// = width / 1.5, truncated, so 1024 gives 682), square, and portrait (height = width *
			// 1.5).
			int hoehe = (int) (element / 1.5);
			FProt.instance().prot(element + "\t" + hoehe + "\t" + FDatei.getImageOptimalFilesizeKB(element, hoehe)); 
			hoehe = element;
			FProt.instance().prot(element + "\t" + hoehe + "\t" + FDatei.getImageOptimalFilesizeKB(element, hoehe));
			hoehe = (int) (element * 1.5);
			FProt.instance().prot(element + "\t" + hoehe + "\t" + FDatei.getImageOptimalFilesizeKB(element, hoehe));
		}
	}

	public static void test35()
	{
		int[] laenge = { 180, 240, 320, 360, 400, 480, 560, 640, 680, 720, 780, 840, 920, 960, 1024, 1080, 1200, 1350, 1500, 1700, 1800, 1920, 2050, 2400, 2800, 3200, 3600, 4000, 4500, 5000, 5500, 6000 }; 

		// The lengths are taken from largest to smallest. Each is tried on 6000x4000 and on
		// 4000x6000 with a percentage of 0.
		for (int i=laenge.length-1; i>=0; i--)
		{
			FProt.instance().prot(laenge[i] + "\t" + FDatei.getImageResizeAnzahlPixel(6000, 4000, 0, laenge[i]));
			FProt.instance().prot(laenge[i] + "\t" + FDatei.getImageResizeAnzahlPixel(4000, 6000, 0, laenge[i]));
		}
		
		// Then percentages 2 to 107 in steps of 5 are tried with a length of 0.
		for (int i=2; i<=110; i+=5)
		{
			FProt.instance().prot(i + "%\t" + FDatei.getImageResizeAnzahlPixel(6000, 4000, i, 0));
			FProt.instance().prot(i + "%\t" + FDatei.getImageResizeAnzahlPixel(4000, 6000, i, 0));
		}
	}

	/**
	 * For each .dat file in one folder and each .gif file in another, writes a small HTML page
	 * that plays the file. It also writes a steuerung.htm index in each folder that links to those
	 * pages.
	 */
	@SuppressWarnings("unused")
	public static void test36()
	{
		String   verzBase  = "/Volumes/RamDisk/Test/dat/";
		String[] verz      = new FFile(verzBase).listFileNames(false);

		ArrayList<String> index = new ArrayList<String>();
		
		index.addAll(Futi.getHtmlPageStart(true));
		index.add("<title>Dat (mp4)</title>");
		index.add("</head>");
		index.add("<body>");
		index.add("<h2 align=\"left\">Dat (mp4)</h2>");

		ArrayList<String> html = new ArrayList<String>();
		String name = "";

		for (String element: verz)
		{
			if (element.endsWith(".dat"))
			{
				// Four characters are removed from the end, which cuts the three-letter extension
				// and its dot.
				name = element.substring(0, element.length()-4);
				FProt.instance().prot(name);

				// One list is reused for every page, so it is cleared before each page is built.
				html.clear();
				html.add("<!DOCTYPE html><html><head><title>" + name + "</title></head><body>");
				html.add("<table border=\"0\" width=\"100%\"><tr><td width=\"15%\"><div class=\"textLinks\"><a href=\"steuerung.htm\"><big>Galerie</big></a></div>");
				html.add("<td><div class=\"textLinks\"><big><big>" + name + "</big></big></big></div></td></tr></table>");
				html.add("<video controls autoplay><source src=\"" + element + "\" type=\"video/mp4\"></video></body></html>");
				new FFile(verzBase, name + ".html").StringArrayListToInhalt(html, "UTF-8", true);

				// In the link label, hyphens are replaced by spaces.
				index.add("<div class=\"responsive\"><div class=\"gallery\"><a target=\"_self\" href=\"" + name + ".html\">" + name.replace('-', ' ') + "</a></div></div>");
			}
		}

		index.add("</body></html>");
		new FFile(verzBase, "steuerung.htm").StringArrayListToInhalt(index, "UTF-8", true);

		verzBase  = "/Volumes/RamDisk/Test/gif/";
		verz      = new FFile(verzBase).listFileNames(false);

		// The index is cleared so that the gif folder's index does not include the dat entries.
		index.clear();
		
		index.addAll(Futi.getHtmlPageStart(true));
		index.add("<title>Dat (mp4)</title>");
		index.add("</head>");
		index.add("<body>");
		index.add("<h2 align=\"left\">Dat (mp4)</h2>");

		for (String element: verz)
		{
			if (element.endsWith(".gif"))
			{
				name = element.substring(0, element.length()-4);
				FProt.instance().prot(name);

				html.clear();
				html.add("<!DOCTYPE html><html><head><title>" + name + "</title></head><body>");
				html.add("<table border=\"0\" width=\"100%\"><tr><td width=\"15%\"><div class=\"textLinks\"><a href=\"steuerung.htm\"><big>Galerie</big></a></div>");
				html.add("<td><div class=\"textLinks\"><big><big>" + name + "</big></big></big></div></td></tr></table>");
				html.add("<video controls autoplay><source src=\"" + element + "\" type=\"video/mp4\"></video></body></html>");
				new FFile(verzBase, name + ".html").StringArrayListToInhalt(html, "UTF-8", true);

				index.add("<div class=\"responsive\"><div class=\"gallery\"><a target=\"_self\" href=\"" + name + ".html\">" + name.replace('-', ' ') + "</a></div></div>");
			}
		}

		index.add("</body></html>");
		new FFile(verzBase, "steuerung.htm").StringArrayListToInhalt(index, "UTF-8", true);
	}


	/**
	 * For each year, finds selection folders that also exist among the originals and are not in
	 * the exception list. A folder is reported as probably identical when the originals contain at
	 * least one image and no more than mglAbweichung images beyond the selection.
	 */
	public static void test38()
	{
		int vonJahr = 2000;
		int bisJahr = 2015;
		String verzOriginaleStamm = "/Volumes/Work/Bilder/1_Originale/";
		String verzAuswahlStamm            = "/Volumes/Work/Bilder/2_Auswahl/";
		// Verzeichnisse, die nicht verglichen werden
		String[] verzAusnahmen = {
				                  "06-05-Urlaub",
				                  "08-05-11-Rollerausflug-nach-Offingen",
				                  "09-01-17-Winterlandschaft",
				                  "09-03-30-Familie-Berta",
				                  "09-09-26-Lina-schlaeft",
				                  "06-12-Schoenbichl",
				                  "13-05-30-Klassentreffen",
				                  "13-05-30-Klassentreffen-Portraits",
				                  "15-04f-Asternpark",
				                  "15-07-06-Herz-Jesu-Pfersee",
				                  "15-09-07-Katze",
				                  "15-12-24-Gabelbach",
				                  "15-12-Paul",
				};
		int mglAbweichung = 3;
		FProt.instance().prot("Start Vergleich von " + vonJahr + " bis " + bisJahr);
		for (int i = vonJahr; i <= bisJahr; i++)
		{
			String verzOriginale = verzOriginaleStamm + i + "/";
			String verzAuswahl = verzAuswahlStamm + i + "/";
			
			String[] verzOrg  = new FFile(verzOriginale).listFileNames('v', false);
			String[] verzAusw = new FFile(verzAuswahl  ).listFileNames('v', false);

			for (String element: verzAusw)
			{
				if (FString.findFirstString(verzAusnahmen, element) < 0 && FString.findFirstString(verzOrg, element) >= 0)
				{
					String[] unterVerzOrg  = new FFile(verzOriginale, element).listFileNames('b', false);
					String[] unterVerzAusw = new FFile(verzAuswahl  , element).listFileNames('b', false);
					
					int anzOriginal = unterVerzOrg.length;
					int anzAuswahl  = unterVerzAusw.length;

					// Example: 12 originals against 10 selected passes, because 12 <= 13; 14
					// originals would not be reported.
					if (anzOriginal > 0 && anzOriginal <= (anzAuswahl + mglAbweichung))
						FProt.instance().prot( element + " in " + verzAuswahl  + " (" + anzAuswahl  + ") und " + 
				                                     verzOriginale + " ("  + anzOriginal + ") mlgw. identisch");
				}
			}
		}
		FProt.instance().prot("Ende  Vergleich von " + vonJahr + " bis " + bisJahr);
	}


	public static void test39()
	{
		String verzListeDatei = "/Volumes/User-Dokumente/Skripts/Test.txt";

		// Each line of the list file is a directory to process.
		String[] verzListe = new FFile(verzListeDatei).inhaltToStringArray();
		for (String verzIn: verzListe)
		{
			String verz = FDatei.checkFileSeperator(verzIn, true);
			String[] fotos = new FFile(verz).listFileNames('b', false);
			for (String foto: fotos)
			{
				// Each image gets its album from the database first. Then the directory-wide
				// metadata and slideshow steps run.
				FDatei.setAlbumFromDatabase(verz + "" + foto);
			}
			FDatei.completeJFiMetadaten(verz, false, false);
			FDatei.prepareFotos4Diashow(verz, false, false, true);
			
		}
	}

	public static void test4()
	{
		FProt fProt = FProt.instance();

		double p = 45.49494949;

		// i takes the 8 values 1.0 to 4.5. The compound assignment narrows the double 0.5 to
		// float, and these values are exact in binary, so no drift builds up.
		for (float i=1.0f; i < 5.0f; i+=0.5)
		{
			fProt.prot(FMath.runden(p, i) + "");
		}
	}

	
	public static void test40()
	{
		String verzListeDatei = "/Volumes/User-Dokumente/Skripts/Test.txt";

		String[] verzListe = new FFile(verzListeDatei).inhaltToStringArray();
		for (String verz: verzListe)
		{
			FDatei.setBasename2Album(verz, true);
		}
	}

	public static void test41()
	{
		FProt fProt = FProt.instance();

		// Covers all 27 combinations of counts from 0 to 2. k is pictures, j is gifs and i is
		// videos, and they are logged in that order.
		for (int i=0; i < 3; i++)
		for (int j=0; j < 3; j++)
		for (int k=0; k < 3; k++)
			fProt.prot("" + k + " " + j + " " + i + ": " + getBilderUndVideoText(k, j, i));
	}
	
	public static void test42()
	{
		String[] gpsTime = {"2020-06-10T06:00:00Z", "2020-03-11T06:00:00Z", "2020-03-20T06:00:00Z", "2020-03-21T06:00:00Z"};
		
		FGregorianCalendar zeit = new FGregorianCalendar();
		DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		FProt fProt = FProt.instance();
		
		for (String element: gpsTime)
		{
			fProt.prot(element);
			try {
				// T and Z are turned into spaces. parse reads only the leading date and time, and
				// the text is read in the JVM's default time zone. A parse error is ignored, and
				// that entry is skipped.
				zeit.setTime(dateTimeFormat.parse(element.replace('T', ' ').replace('Z', ' ')));
				fProt.prot(zeit.toGermanFormat('6'));
			}
			catch (Exception e) {}
		}
	}

	public static void test43()
	{
		// completeJFiMetadaten runs with all four combinations of its two flags on each of three
		// directories, and each call is logged before it runs.
		String[] verz = {"/Volumes/RamDisk/Originale", "/Volumes/RamDisk/Auswahl", "/Volumes/RamDisk/Work"};
		FProt fProt = FProt.instance();

		for (String element: verz)
		{	
			fProt.prot("FDatei.completeJFiMetadaten(" + element + ", true, true)");
			FDatei.completeJFiMetadaten(element, true, true);
			fProt.prot("FDatei.completeJFiMetadaten(" + element + ", false, false)");
			FDatei.completeJFiMetadaten(element, false, false);
			fProt.prot("FDatei.completeJFiMetadaten(" + element + ", true, false)");
			FDatei.completeJFiMetadaten(element, true, false);
			fProt.prot("FDatei.completeJFiMetadaten(" + element + ", false, true)");
			FDatei.completeJFiMetadaten(element, false, true);
		}
	}

	public static void test44()
	{
		String[] verz = new FFile("/Volumes/User-Dokumente/Skripts/Test1.txt").inhaltToStringArray();
		
		for (String element: verz)
		{
			FDatei.completeJFiMetadaten(element, false, false);
		}
	}

	public static void test45()
	{
		// Each row has four columns. Columns 0 and 1 form the web path, column 2 is the archive
		// folder and column 3 is the thumbnail web root.
		String[][] liste = FString.convertStringArrayToTabelle(new FFile("/Volumes/User-Dokumente/Skripts/Test.txt").inhaltToStringArray(), 4, true);
		FProt fProt = FProt.instance();
		String[] verz = new String[4];
		String erstesBild = "";
		long timestampOriginalbild = 0;
		long timestampThumb        = 0;

		for (String[] element: liste)
		{	
			fProt.prot(element[0] + "\t" + element[1] + "\t" + element[2]);

			verz[0] = "/Volumes/Work/Bilder/1_Originale/" + element[2]; 
			verz[1] = "/Volumes/Work/Bilder/2_Auswahl/" + element[2];   
			verz[2] = "/Volumes/Webspace/Originalbilder/" + element[0] + "/" + element[1];
			// Entries 0 to 2 hold original images. Entry 3 holds the matching thumbnail.
			verz[3] = element[3] + "/" + element[0] + "/htaccess/" + element[1];
			
			for (int i=0; i<verz.length; i++)
			{
				String dia = verz[i];
				FFile test = new FFile(dia);
				if (test.exists())
				{
					// For the first three folders, the first listed image is used, and an empty
					// folder throws. For the thumbnail folder, the name is derived from the last
					// image found by removing four characters and adding _thumb.jpg, so
					// "IMG_1.jpg" becomes "IMG_1_thumb.jpg".
					erstesBild = (i < 3 ? test.listFileNames('b', false)[0] : erstesBild.substring(0, erstesBild.length()-4) + "_thumb.jpg");
					fProt.prot(dia + "\t"+ erstesBild);

					if (i < 3)
					{
						// exiftool writes PreSelectedTitle=x, and -P keeps the file's modification
						// time. The timestamp is read after the write.
						FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), new String[] {"-PreSelectedTitle=x", "-P", dia  + "/" + erstesBild}));
						timestampOriginalbild = new File(dia, erstesBild).lastModified();
					}
					else
					{
						 timestampThumb = new File(dia, erstesBild).lastModified();
						 // The thumbnail gets the timestamp of the last original that was
						 // processed, which can come from an earlier row if none of this row's
						 // folders existed.
						 if (timestampOriginalbild != timestampThumb) new File(dia, erstesBild).setLastModified(timestampOriginalbild);
					}

				}
			}
			
		}
	}

	@SuppressWarnings("unused")
	public static void test46()
	{
		String[][] liste = FString.convertStringArrayToTabelle(new FFile("/Volumes/User-Dokumente/Skripts/Test.txt").inhaltToStringArray(), 4, true);
		FProt fProt = FProt.instance();
		String ziel = "/Volumes/RamDisk/Work";
		

		// All files in the target folder are deleted before copying starts.
		String[] fotos = new FFile(ziel).listFileNames();
		for (String element: fotos)
		{
			new FFile(ziel, element).delete();
		}
		
		for (String[] element: liste)
		{	
			FFile von = new FFile(element[1]);
			String nach = ziel + "/" + element[0] + "_aufruf.jpg";
			fProt.prot(von.getAbsolutePath() + " -> " + nach);
			// Column 1 is copied as <name>_aufruf.jpg.
			von.copyFile(nach);

			fotos = new FFile(element[2]).listFileNames('b', false);
			// The first image of the folder in column 2 is copied as <name>.jpg. An empty folder
			// makes fotos[0] throw, and the error is printed before the next row continues.
			try {
				von = new FFile(element[2] + "/" + fotos[0]);
				nach = ziel + "/" + element[0] + ".jpg";
				fProt.prot(von.getAbsolutePath() + " -> " + nach);
				von.copyFile(nach);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void test5()
	{
		FProt fProt = FProt.instance();

		double[] p1 = {48.4476378, -4.4178324, 15.0};
		double[] p2 = {0.0, 0.0};

		double[] p1r = {0.0, 0.0};
		double[] p2r = {0.0, 0.0};

		double abstandMax, abstand, abstandr;
		int anzahlNullr;

		abstandMax = 0.0;
		anzahlNullr = 0;
		abstand = 0.0;
		abstandr = 0.0;

		// The same experiment as test6, but each point is rounded to r decimal places instead of
		// by rundeGPSKoordinate. Because the float steps add up inexactly, the later r values are
		// not exact multiples of 0.05.
		for (float r = 1.1f; r < 2.1f; r += 0.05f)
		{
			p2[0] = p1[0];
			p2[1] = p1[1];
			abstandMax = 0.0;
			anzahlNullr = 0;

			// p2 is not reset for each i. When j is 0, its longitude still holds the previous
			// step's offset, and after j is 1 both coordinates carry the offset i.
			for (double i = -0.07; i <= 0.07; i += 0.001)
			{
				for (int j = 0; j < 2; j++)
				{
					p2[j] = p1[j] + i;
					for (int k = 0; k < 2; k++)
					{
						p1r[k] = FMath.runden(p1[k], r);
						p2r[k] = FMath.runden(p2[k], r);
					}

					abstand =  Distance.distanceKM(p1[0], p1[1], p2[0], p2[1]);
					abstandr = Distance.distanceKM(p1r[0], p1r[1], p2r[0], p2r[1]);

					if (abstandr == 0.0)
					{
						abstandMax = Math.max(abstandMax, abstand);
						anzahlNullr++;
					}

					fProt.prot("P1r\t" + p1r[0] + " " + p1r[1] + "\tP2r\t" + p2r[0] + " " + p2r[1] + "\tAbstandr\t" + abstandr + "\tP1\t" + p1[0] + " " + p1[1] + "\tP2\t" + p2[0] + " " + p2[1] + "\tAbstand\t" + abstand,  (abstandr == 0.0 ? 1 : 1));
				}
			}
			// The label shows r cut to two decimals.
			fProt.prot("Runden auf\t" + FMath.nachkommaStellenAbschneiden(r, 2) + "\tabstand Max\t" + abstandMax + "\tAnzahl Nullr\t" + anzahlNullr);
		}
	}

	public static void test6()
	{
		FProt fProt = FProt.instance();

		double[] p1 = {48.4476378, -4.4178324, 15.0};
		double[] p2 = {0.0, 0.0};

		double[] p1r = {0.0, 0.0};
		double[] p2r = {0.0, 0.0};

		double abstandMax, abstand, abstandr;
		int anzahlNullr;

		abstandMax = 0.0;
		anzahlNullr = 0;
		abstand = 0.0;
		abstandr = 0.0;

		// For rounding steps a from 500 to 5000, moves a second point in steps of 0.001 degrees
		// from -0.07 to 0.07 around a fixed point. It counts how often both points round to the
		// same place and the largest real distance at which that happens. Only the first two
		// entries of p1 are used.
		for (int a = 500; a <= 5000; a += 500)
		{
			p2[0] = p1[0];
			p2[1] = p1[1];
			abstandMax = 0.0;
			anzahlNullr = 0;

			for (double i = -0.07; i <= 0.07; i += 0.001)
			{
				for (int j = 0; j < 2; j++)
				{
					// As in test5, p2 is only reset for each a, so after j is 1 both coordinates
					// carry the offset i.
					p2[j] = p1[j] + i;
					for (int k = 0; k < 2; k++)
					{
						p1r[k] = FDatei.rundeGPSKoordinate(p1[k], a);
						p2r[k] = FDatei.rundeGPSKoordinate(p2[k], a);
					}

					abstand =  Distance.distanceKM(p1[0], p1[1], p2[0], p2[1]);
					abstandr = Distance.distanceKM(p1r[0], p1r[1], p2r[0], p2r[1]);

					if (abstandr == 0.0)
					{
						abstandMax = Math.max(abstandMax, abstand);
						anzahlNullr++;
					}

					fProt.prot("P1r\t" + p1r[0] + " " + p1r[1] + "\tP2r\t" + p2r[0] + " " + p2r[1] + "\tAbstandr\t" + abstandr + "\tP1\t" + p1[0] + " " + p1[1] + "\tP2\t" + p2[0] + " " + p2[1] + "\tAbstand\t" + abstand,  (abstandr == 0.0 ? 1 : 1));
				}
			}
			fProt.prot("Abstand\t" + a + "\tabstand Max\t" + abstandMax + "\tAnzahl Nullr\t" + anzahlNullr);
		}
	}

	public static void test7()
	{
		FDatei.setMsgLevelMedien(0);
		String datei = "R:\\Videos\\2859-l.mp4";

		// The video routines run one after another on the same input file.
		FDatei.videoSlowStartAndEnd(datei);
		FDatei.videoSlowAtPosition(datei);
		FDatei.videoChangeSpeed(datei, 2.0f);
		FDatei.videoChangeSpeed(datei, 0.5f);
		FDatei.videoSlowAtPosition(datei, 8.5f, 5.0f);

		for (int i = 8; i <= 22; i += 2)
		{
			for (float j = 2.5f; j <= 4.0f; j += 0.5f)
			{
			}
		}
	}

	@SuppressWarnings("unused")
	public static void test8()
	{
		String verz = "/Volumes/RamDisk/Fotos";
		int fkt = 0;

		// The renamer is configured through its setters, and the settings must be in place before
		// run().
		RenameMedien renameMedien = new RenameMedien();
		renameMedien.setVerzeichnis(verz);
		renameMedien.setOriginalDateinamen(true);
		renameMedien.setOriginalFileNameAuto(true);
		renameMedien.setExifBasisdatenSchreiben(true);
		renameMedien.run();
	}

	public static void test9()
	{
		String[] gpsTime = {"2020-06-05T06:00:00Z", "2020-03-05T06:00:00Z"};

		FGregorianCalendar zeit = new FGregorianCalendar();
		DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		FProt fProt = FProt.instance();

		for (String element: gpsTime)
		{
			fProt.prot(element);
			// The time is parsed again for each i, so the hour offsets from -2 to 3 apply to the
			// original time and do not add up.
			for (int i = -2; i < 4; i++)
			{
				try {
					zeit.setTime(dateTimeFormat.parse(element.replace('T', ' ').replace('Z', ' ')));
					zeit.add(Calendar.HOUR, i);
					fProt.prot(i + "\t" + zeit.toGermanFormat('y'));
				}
				catch (Exception e) {}
			}
		}
	}
}

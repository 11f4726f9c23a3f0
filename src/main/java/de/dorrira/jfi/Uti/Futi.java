/*
 * Static helpers for a media and travel toolset. They convert German text to ASCII or HTML, look
 * up place data for coordinates online through the web service or offline from SQLite tables, copy
 * GPX tracks and store their waypoints in a travel database, and generate and check a static video
 * homepage. Shared static state is kept small: the rotating account index, the connection test
 * result cached after the first check, a counter of offline elevation calls, and one
 * offline-database statement that is reopened only when the database name changes.
 * makeVideoHomepage writes the pages for one video folder. makeVideoHomepageOverview then builds
 * the category and top pages, and outside the selection folder it first runs the thumbnail check
 * pages and the overview preparation. A lazily created singleton holds applet mode, a running
 * number, the trash folder and the per-application history files.
 */
package de.dorrira.jfi.Uti;
import java.awt.Image;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.File;
import java.sql.Statement;
import java.text.NumberFormat;
import java.util.ArrayList;
import de.dorrira.jfi.Benutzerwerte;
import java.nio.charset.Charset;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedMap;
import javax.swing.JTextArea;
import org.geonames.utils.Distance;
import java.util.List;
import org.geonames.FeatureClass;
import org.geonames.StreetSegment;
import org.geonames.Toponym;
import org.geonames.WebService;
import de.dorrira.jfi.Tabelle2Datei;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;
import java.awt.Color;
import java.io.InputStream;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URISyntaxException;
import java.net.URLEncoder;

/**
 *
 * Utility Funktionen
 *
 */
// Futi sammelt kleine hilfsfunktionen
public class Futi
{
	// Transferable fuer ein Bild (z.B. fuer die Zwischenablage)
	public static class ImageSelection implements Transferable
	{
		/**
		 * Image handed out unchanged for the image flavor; the selection offers no other flavor,
		 * so a clipboard reader asking for text gets an UnsupportedFlavorException instead.
		 */
		private final Image image;

		/**
		 * Keeps the reference as given; null is accepted and would then be returned as the
		 * transfer data.
		 */
		public ImageSelection(Image imageIn)
		{
			image = imageIn;
		}

		@Override
		public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException
		{
			// Only the exact image flavor passes; any other flavor, null included since
			// DataFlavor.equals returns false for it, ends in the exception the Transferable
			// contract requires.
			if (!DataFlavor.imageFlavor.equals(flavor))
				throw new UnsupportedFlavorException(flavor);
			return image;
		} // getTransferData

		@Override
		public DataFlavor[] getTransferDataFlavors()
		{
			// A new one-element array on each call, so a caller changing the returned array does
			// not affect later calls.
			return new DataFlavor[]{DataFlavor.imageFlavor};
		} // getTransferDataFlavors

		@Override
		public boolean isDataFlavorSupported(DataFlavor flavor)
		{
			// Must agree with getTransferData: true for exactly the one flavor that method serves.
			return DataFlavor.imageFlavor.equals(flavor);
		} // isDataFlavorSupported
	} // ImageSelection

	/**
	 * Index of the account handed out last by getGeonamesAccount; it starts at 0 but is advanced
	 * before each use, so the first call returns the second entry.
	 */
	static int GeonamesAccountPos = 0;


/**
 * Account names for the web service, used one after the other so that requests are spread across
 * them; their order here is the rotation order.
 */
static String[]     GeonamesAccounts          = {
        "GEONAMES_ACCOUNT_1",
        "GEONAMES_ACCOUNT_2",
        "GEONAMES_ACCOUNT_3",
        "GEONAMES_ACCOUNT_4"

};

  /**
   * Counts elevation requests made while no connection is available; it only grows, and its value
   * decides which of these calls write a warning to the log.
   */
  static long InternetNichtVerfuegbar                     = 0L;
	/**
	 * Statement of the offline geo database, shared by getGeoDataOffline and
	 * getGeoDataOfflineStaedteGgfHoehe; it is opened, closed or replaced only in
	 * getGeoDataOfflineInitDB.
	 */
	static Statement DBStatement = null;
	/**
	 * Non-null once the connection test has run; isInternetVerfuegbar uses it as the marker that
	 * the test must not run again.
	 */
	static String InternetVerfuegbarString = null;
	/**
	 * Result of the single connection test; it keeps that value for the rest of the run.
	 */
	static boolean InternetVerfuegbar = false;
	/**
	 * Name of the database DBStatement belongs to; empty until the first offline lookup, so any
	 * real name counts as a change then.
	 */
	static String DBName = "";


	/**
	 * Created on demand by instance(); only the instance methods at the end of the class and the
	 * two resource readers touch it.
	 */
	private static Futi instance = null;
	/**
	 * Set by the constructor: true when reading user.home threw, and then the clipboard and
	 * history-file methods do nothing.
	 */
	boolean istApplet;
	/**
	 * Running number kept for callers; this class only stores, returns and increments it.
	 */
	int LfdNr;

	/**
	 * Same as the five-argument form without defining openWindowParm; the page must declare that
	 * variable itself, because the generated handler passes it to window.open.
	 */
	public static void addSwiper(ArrayList<String> html, String bereich, String rueckwaerts, String vorwaerts)
	{
		Futi.addSwiper(html, bereich, rueckwaerts, vorwaerts, false);
	}

	/**
	 * Appends JavaScript lines for a swipe handler to html: a touch that ends to the right of
	 * where it started opens rueckwaerts, one ending to the left opens vorwaerts, both in the same
	 * window. An empty target leaves out that direction. bereich is the id of the element that
	 * receives the touch events.
	 */
	public static void addSwiper(ArrayList<String> html, String bereich, String rueckwaerts, String vorwaerts, boolean mitDefinitionOpenWindowParm)
	{
		// The window options are declared at most once per page; both handler branches below refer
		// to openWindowParm either way.
		if (mitDefinitionOpenWindowParm)
			html.add("var openWindowParm=\"location=no,toolbar=no,menubar=no,status=no,titlebar=no,scrollbars=yes,resizable=yes\";");

		// The object literal opened here is closed only by the last handler lines, so the order of
		// the added lines must stay as it is; each is a fragment of one statement.
		html.add("var swiper = { touchStartX: 0, touchEndX: 0, minSwipePixels: 30, detectionZone: undefined,");
		html.add("swiperCallback: function() {},");
		// init stores the callback and registers the touchstart and touchend listeners on the
		// zone.
		html.add("  init: function (detectionZone, callback) { swiper.swiperCallback = callback");
		html.add("  detectionZone.addEventListener(\"touchstart\", function (event) {");
		html.add("    swiper.touchStartX = event.changedTouches[0].screenX; }, false);");
		html.add("  detectionZone.addEventListener(\"touchend\", function (event) {");
		html.add("    swiper.touchEndX = event.changedTouches[0].screenX;");
		html.add("    swiper.handleSwipeGesture(); }, false); },");

		// The direction comes only from the sign of end x minus start x; equal positions, as in a
		// plain tap, open nothing.
		html.add("  handleSwipeGesture: function () {");
		// With an empty rueckwaerts the backward branch is not written at all.
		if (rueckwaerts.length()>0)
			html.add(new StringBuilder("    if (swiper.touchEndX > swiper.touchStartX) { window.open(\"").append(rueckwaerts).append("\", \"_self\", openWindowParm) }").toString());
		// The line for the forward case also carries the closing braces of handleSwipeGesture.
		if (vorwaerts.length()>0)
			html.add(new StringBuilder("    if (swiper.touchEndX < swiper.touchStartX) { window.open(\"").append(vorwaerts).append("\", \"_self\", openWindowParm) } },").toString());
		html.add("  swipe: function (direction, movedPixels) { var ret = {}");
		html.add("    ret.direction = direction, ret.movedPixels = movedPixels,  swiper.swiperCallback(ret) } };");
		// Looks the zone up by id and starts listening, so this script has to run after the
		// element with id bereich exists in the page.
		html.add(new StringBuilder("var gestureZone = document.getElementById(\"").append(bereich).append("\"); swiper.init(gestureZone, function(e) { });").toString());
	}

	/**
	 * Compares the running and the required version as strings, character by character, not as
	 * numbers; for example "1.8.0" against "1.7" gives true. When the check fails both versions
	 * are printed to standard error and the JVM exits with status 0, so the caller never actually
	 * receives false.
	 */
	public static boolean checkJavaVersion(String checkVersion)
	{
		String aktVersion = System.getProperty("java.version");
		boolean rc;
		if (aktVersion.compareTo(checkVersion)>=0)
			rc = true;
		else{
			rc = false ;
			System.err.println("vorhandene Java Version ist: "+aktVersion);
			System.err.println("erforderliche Java Version ist: "+checkVersion);
			System.exit(0);
		} // if -- else
		return rc;
	} // checkJavaVersion

	/**
	 * Default form: a blank separator counts as missing and is replaced by a tab.
	 */
	public static String checkTrennzeichen(String trennzeichen)
	{
		return checkTrennzeichen(trennzeichen, true, "\t");
	} // checkTrennzeichen

	/**
	 * Normalizes a separator setting. The two-character text backslash-t becomes a real tab
	 * character, and with checkBlank an empty string becomes ersetzeLeer and a level-2 log line is
	 * written. null passes through unchanged. Examples: "\t" typed as text gives a tab, "" gives
	 * ersetzeLeer, ";" stays ";".
	 */
	public static String checkTrennzeichen(String trennzeichen, boolean checkBlank, String ersetzeLeer)
	{
		FProt fProt = FProt.instance();
		String Trennzeichen = trennzeichen;
		// Both checks test the raw input, so a value turned into a tab here is not tested again by
		// the empty-string check.
		if (  (trennzeichen != null)
			 && (trennzeichen.compareTo("\\t")==0)){
			Trennzeichen = "\t";
		} // if
		// Only a string of length 0 is replaced; a string of spaces is kept as separator.
		if (  (checkBlank)
			 && (trennzeichen != null)
			 && (trennzeichen.length() == 0)) {
			Trennzeichen = ersetzeLeer;
			fProt.prot(new StringBuilder("Kein Trennzeichen (Separator) angegeben, auf >").append(ersetzeLeer).append("< gesetzt").toString(), 2);
		} // if
		return Trennzeichen;
	} // checkTrennzeichen

	/**
	 * Brings the selection folder below verzHomepage in line with the selection table. Sequence
	 * folders that the table does not list are deleted with their content, and in sequences
	 * restricted to some videos every file outside that list is deleted. Folders the table lists
	 * but the selection lacks are not created here.
	 */
	public static void checkVideoHomepageAuswahl(String verzHomepage)
	{
		File checkHomepage = new File(verzHomepage);
		// A missing or unreadable homepage folder ends the method after one log line; nothing is
		// deleted then.
		if (  (!checkHomepage.exists()) 
			 || (!checkHomepage.canRead())){
			FProt.instance().prot(new StringBuilder("Futi.checkVideoHomepageKategorie: >").append(verzHomepage).append("< kann nicht gelesen werden, keine Verarbeitung").toString());
			return;
		}

		FProt.instance().prot(new StringBuilder("Start Futi.checkVideoHomepageAuswahl >").append(verzHomepage).append("<").toString());
		// Path of the selection folder: the homepage with a trailing separator plus the fixed name
		// from getHomepageAuswahlName.
		String verzHomepageAuswahl = new StringBuilder(FDatei.checkFileSeperator(verzHomepage, true)).append(getHomepageAuswahlName()).toString();
		// Rows of sequence name and video name, read from the selection database and sorted by
		// column 0.
		String[][] auswahlSequenzen = getHomepageAuswahlSequenzen();
		// Distinct sequence names; if the table yields none, the whole comparison is skipped and
		// nothing is deleted.
		String[] auswahlSollVerz = getHomepageAuswahlSequenzenVerz(auswahlSequenzen);

		if (auswahlSollVerz.length>0){
			String[] auswahlIst = (new FFile(verzHomepageAuswahl).listFileNames('v', true));
			for (String ist:auswahlIst){
				// Entries with no separator after the first character are category level and are
				// skipped; for an entry "Krimis" + separator + "Serie" the text after the first
				// separator, "Serie", is the sequence.
				int pos = ist.indexOf(System.getProperty("file.separator"));
				if (pos<=0){
					continue;
				} // if
				// Everything after the first separator; a deeper entry a/b/c therefore gives b/c,
				// which is compared as a sequence name.
				String sequenz = ist.substring(pos+System.getProperty("file.separator").length());
				
				if (FString.findFirstString(auswahlSollVerz, sequenz, true, true) < 0) { // Verzeichnis gehoert nicht zur Soll-Auswahl
					// The boolean returned by deleteDirectory is written into the log line, and
					// continue stops the file-level check of the folder just removed.
					FProt.instance().prot(new StringBuilder(ist).append("\tzuviel in ").append(getHomepageAuswahlName()).append("\tdelete\t").append(FDatei.instance().deleteDirectory(new File(verzHomepageAuswahl, ist))).toString());
					continue;
				} // if

				// First call without a file list: returns the selected page names of the sequence,
				// or a single "*" when the table admits the whole sequence.
				String[] sequenzInAuswahlSelectedVideos = getHomepageVideos4Sequenz(auswahlSequenzen, sequenz, null);
				// A single "*" means the whole sequence is selected; anything else is a partial
				// selection. && binds tighter than ||, so this reads as length > 1 OR (length == 1
				// AND entry is not "*").
				boolean hasSequenzInAuswahlSelectedVideos = (sequenzInAuswahlSelectedVideos.length>1) ||  (sequenzInAuswahlSelectedVideos.length==1) && (sequenzInAuswahlSelectedVideos[0].compareTo("*")!=0) ;
				String[] dateien;
				if (hasSequenzInAuswahlSelectedVideos){ // Auswahlverzeichnis muss nur dateiWeise abgeglichen werden
					// Files lying directly in the selection's copy of the sequence folder.
					dateien = new FFile(verzHomepageAuswahl, ist).listFileNames('d', false);
					// Asked again with the real file list, so _info.html is kept only when the
					// folder actually has one.
					sequenzInAuswahlSelectedVideos = getHomepageVideos4Sequenz(auswahlSequenzen, sequenz, dateien);
					FProt.instance().prot(new StringBuilder(ist).append("\that Teilauswahl von Videos").toString());
					
					// Every file outside the partial list is deleted; the boolean result of
					// File.delete appears in the log line.
					for (String datei:dateien){
						if (FString.findFirstString(sequenzInAuswahlSelectedVideos, datei, true, true)<0) // Datei nicht in der Teilauswahl: loeschen
							FProt.instance().prot(new StringBuilder(datei).append("\tzuviel in ").append(getHomepageAuswahlName()).append(System.getProperty("file.separator")).append(ist).append("\tdelete\t").append((new File(verzHomepageAuswahl, new StringBuilder(ist).append(System.getProperty("file.separator")).append(datei).toString())).delete()).toString());
					} // for
				} // if
			} // for
		} // if

		// The end line is written on every path that passed the readability check, including the
		// one where the table gave no sequences.
		FProt.instance().prot(new StringBuilder("Ende Futi.checkVideoHomepageAuswahl >").append(verzHomepage).append("<").toString());
	} // checkVideoHomepageAuswahl

	/**
	 * For each category below verz, compares the subfolders of the source tree with those of the
	 * same category on the homepage, after converting the source names to the homepage's
	 * alphanumeric form. Folders missing on the homepage are only logged; surplus homepage folders
	 * are deleted with their content.
	 */
	public static void checkVideoHomepageKategorie(String verz, String verzHomepage)
	{
		File checkHomepage = new File(verzHomepage);
		if (  (!checkHomepage.exists()) 
			 || (!checkHomepage.canRead())){
			FProt.instance().prot(new StringBuilder("Futi.checkVideoHomepageKategorie: >").append(verzHomepage).append("< kann nicht gelesen werden, keine Verarbeitung").toString());
			return;
		}

		FProt.instance().prot(new StringBuilder("Start Futi.checkVideoHomepageKategorie >").append(verz).append("< >").append(verzHomepage).append("<").toString());

		// Category folders at the top of the source tree; the homepage is expected to use the same
		// category names.
		String[] katOrg = (new FFile(verz)).listFileNames('v', false);
		ArrayList<String> uKatOrgWork = new ArrayList<String>();

		for (String element:katOrg){
			// Subfolders of one category; the working folders .Thumbs and _ToDo are left out of
			// the comparison.
			String[] uKatOrg = (new FFile(verz, element)).listFileNames('v', false);
			for (String element2:uKatOrg){
				if (  (element2.compareTo(".Thumbs") != 0)
					 && (element2.compareTo("_ToDo") != 0)){
					// Converted like the last part of the target folder in makeVideoHomepage, with
					// blank, parentheses, hyphen and comma allowed: "Köln & Bonn" becomes "Koeln _
					// Bonn".
					uKatOrgWork.add(ersetzeUmlaute(element2, true, getHomepageZusaetzlichErlaubteZeichenZuAplhaNumerisch()));
				} // if
			} // for
			// The converted names become the comparison array and the work list is cleared for the
			// next category.
			uKatOrg = FString.arrayListToStringArray(uKatOrgWork);
			uKatOrgWork.clear();
			String[] uKatHomepage = (new FFile(verzHomepage, element)).listFileNames('v', false);
			// As used below, element 1 holds names present in the source but missing on the
			// homepage, element 2 names present only on the homepage.
			ArrayList[] array = FString.vglArrrays(uKatOrg, uKatHomepage);
			// Both differences empty means identical structure; logged at level 2 and the category
			// is done.
			if (  (array[1].size()==0)
				 && (array[2].size()==0)){
				FProt.instance().prot(new StringBuilder("Futi.checkVideoHomepageKategorie: identische Struktur: ").append(element).append(" in >").append(verzHomepage).append("< und >").append(verz).append("<").toString(), 2);
				continue;
			} // if

			// Missing homepage folders are only reported; creating them is left to
			// makeVideoHomepage.
			if (array[1].size()>0){
				FProt.instance().prot(new StringBuilder("Futi.checkVideoHomepageKategorie: folgende Verzeichnisse fehlen : ").append(element).append(" in >").append(verzHomepage).append("< im Vergleich zu >").append(verz).append("<").toString());
				FProt.instance().prot(array[1]);
			} // if
			// Surplus homepage folders are removed with all their content through deleteDirectory;
			// the log line carries the result for each.
			if (array[2].size()>0){
				FProt.instance().prot(new StringBuilder("Futi.checkVideoHomepageKategorie: folgende Verzeichnisse sind zuviel : ").append(element).append(" in >").append(verzHomepage).append("< im Vergleich zu >").append(verz).append("<").toString());
				FProt.instance().prot(array[2]);
				for (Object string:array[2].toArray()){
					FProt.instance().prot(new StringBuilder("Futi.checkVideoHomepageKategorie: ").append(verzHomepage).append(" Verz: >").append(element).append(System.getProperty("file.separator")).append(string).append("< deleted: ").append(FDatei.instance().deleteDirectory((new File(verzHomepage, new StringBuilder(element).append(System.getProperty("file.separator")).append(string).toString())))).toString());
				} // for
			} // if
		} // for

		FProt.instance().prot(new StringBuilder("Ende Futi.checkVideoHomepageKategorie >").append(verz).append("< >").append(verzHomepage).append("<").toString());
	} // checkVideoHomepageKategorie

	/**
	 * For each category on the homepage, compares the video folders with the _exif.txt work files
	 * below verzUebersichtenWork and deletes work files whose homepage folder no longer exists.
	 * Work files without a matching homepage folder are listed; homepage folders without a work
	 * file are only logged as missing.
	 */
	public static void checkVideoHomepageWork(String verzHomepage, String verzUebersichtenWork)
	{
		File checkHomepage = new File(verzHomepage);
		if (  (!checkHomepage.exists()) 
			 || (!checkHomepage.canRead())){
			FProt.instance().prot(new StringBuilder("Futi.checkVideoHomepageWork: >").append(verzHomepage).append("< kann nicht gelesen werden, keine Verarbeitung").toString());
			return;
		}

		FProt.instance().prot(new StringBuilder("Start Futi.checkVideoHomepageWork >").append(verzHomepage).append("< >").append(verzUebersichtenWork).append("<").toString());
		String katListe[] = (new FFile(verzHomepage)).listFileNames('v', false);
		for (String kat:katListe){
			// The selection folder holds copies and the overview folder holds generated pages, so
			// neither has work-file counterparts and both are skipped.
			if (kat.compareTo(getHomepageAuswahlName()) != 0){ // Auswahlverzeichnis nicht betrachten
				if (kat.compareTo(getHomepageUebersichtenName()) == 0) // Uebersichtenverzeichnis nicht betrachten
					continue;
				String[] homepages = (new FFile(verzHomepage, kat)).listFileNames('v', false);

				// Work files of the same category, listed by file name.
				String[] workfiles = (new FFile(verzUebersichtenWork, kat)).listFileNames('d', false);
				for (int i=0; i<workfiles.length; i++){
					// Cuts the 9-character suffix "_exif.txt", so "Serie_exif.txt" becomes "Serie"
					// and can be compared with the folder name; other files keep their full name.
					if (workfiles[i].endsWith("_exif.txt"))
						workfiles[i] = workfiles[i].substring(0, workfiles[i].length()-9);
				} // for i

				// Here element 1 holds homepage folders without a work file and element 2 work
				// files without a homepage folder.
				ArrayList[] array = FString.vglArrrays(homepages, workfiles);
				if (  (array[1].size()==0)
					 && (array[2].size()==0)){
					FProt.instance().prot(new StringBuilder("Futi.checkVideoHomepageWork: identische Struktur: ").append(kat).append(" in >").append(verzUebersichtenWork).append("< und >").append(verzHomepage).append("<").toString(), 2);
					continue;
				} // if

				if (array[1].size()>0){
					FProt.instance().prot(new StringBuilder("Futi.checkVideoHomepageWork: folgende Verzeichnisse fehlen : ").append(kat).append(" in >").append(verzUebersichtenWork).append("< im Vergleich zu >").append(verzHomepage).append("<").toString());
					FProt.instance().prot(array[1]);
				} // if
				if (array[2].size()>0){
					FProt.instance().prot(new StringBuilder("Futi.checkVideoHomepageWork: folgende Verzeichnisse sind zuviel : ").append(kat).append(" in >").append(verzUebersichtenWork).append("< im Vergleich zu >").append(verzHomepage).append("<").toString());
					FProt.instance().prot(array[2]);
					for (Object string:array[2].toArray()){
						// The suffix cut off above is appended again so the deletion addresses the
						// actual work file.
						FProt.instance().prot(new StringBuilder("Futi.checkVideoHomepageWork: ").append(verzUebersichtenWork).append(" Verz: >").append(kat).append(System.getProperty("file.separator")).append(string).append("_exif.txt").append("< deleted: ").append(FDatei.instance().deleteDirectory((new File(verzUebersichtenWork, new StringBuilder(kat).append(System.getProperty("file.separator")).append(string).append("_exif.txt").toString())))).toString());
					} // for
				} // if
			} // if
		} // for

		FProt.instance().prot(new StringBuilder("Ende Futi.checkVideoHomepageWork >").append(verzHomepage).append("< >").append(verzUebersichtenWork).append("<").toString());
	} // checkVideoHomepageWork

	/**
	 * Keeps the Poster and Preview subfolders of one video folder in step with its videos: a
	 * missing image is extracted from the video, an image without video is deleted, and index.php
	 * is replaced by the lines of indexPHPOriginal in UTF-8.
	 */
	public static void checkVideoPosterUndIndexPHP(String verzIn, String indexPHPOriginal)
	{
		// A trailing separator is ensured so that subfolder and file names can be appended
		// directly.
		String verz = FDatei.checkFileSeperator(verzIn, true);

		FFile videoFFile = new FFile(verz);
		FFile posterFFile = new FFile(new StringBuilder(verz).append("Poster").toString());
		FFile previewFFile = new FFile(new StringBuilder(verz).append("Preview").toString());

		String[] video = videoFFile.listFileNames('m', false);
		String[] poster = posterFFile.listFileNames('a', false);
		String[] preview = previewFFile.listFileNames('a', false);

		for (String element:video){
			// A video needs an image of the same base name, e.g. Film.mp4 needs Film.jpg; replace
			// changes every ".mp4" in the name, not only the ending.
			if (FString.findFirstString(poster,element.replace(".mp4", ".jpg"), true, true)<0){
				FProt.instance().prot(new StringBuilder(element).append(": Poster nicht vorhanden, erstellt").toString());
				FDatei.extraktPreviewUndPoster1Medium(new StringBuilder(verz).append(element).toString(), "poster");
			} // if
			if (FString.findFirstString(preview,element.replace(".mp4", ".jpg"), true, true)<0){
				FProt.instance().prot(new StringBuilder(element).append(": Preview nicht vorhanden, erstellt").toString());
				FDatei.extraktPreviewUndPoster1Medium(new StringBuilder(verz).append(element).toString(), "preview");
			} // if
		} // for
		// Reverse direction: an image whose .mp4 counterpart is gone is deleted from Poster, and
		// below likewise from Preview.
		for (String element:poster){
			if (FString.findFirstString(video,element.replace(".jpg", ".mp4"), true, true)<0){
				FProt.instance().prot(new StringBuilder(verz).append(element).append(": Video nicht vorhanden, Posterdatei geloescht").toString());
				(new FFile(new StringBuilder(verz).append("Poster").toString(), element)).delete(true);
			} // if
		} // for
		for (String element:preview){
			if (FString.findFirstString(video,element.replace(".jpg", ".mp4"), true, true)<0){
				FProt.instance().prot(new StringBuilder(verz).append(element).append(": Video nicht vorhanden, Previewdatei geloescht").toString());
				(new FFile(new StringBuilder(verz).append("Preview").toString(), element)).delete(true);
			} // if
		} // for

		(new FFile(verz,"index.php")).StringArrayToInhalt((new FFile(indexPHPOriginal).inhaltToStringArray("UTF-8")), "UTF-8", true);

	} // checkVideoPosterUndIndexPHP

	/**
	 * Shortens a coordinate text to at most five and at least three decimals, but only when it is
	 * longer than 8 characters or starts with "." or "-."; shorter values pass unchanged.
	 * Examples: "48.1234567" gives "48.12346", ".5" gives "0.500", "-.5" gives "-0.500", "48.12"
	 * stays "48.12".
	 */
	public static String clearGrad(String grad){
		// The format follows the default locale; replacing ',' by '.' afterwards gives a dot
		// decimal in locales that write a comma.
		NumberFormat nf = NumberFormat.getInstance();
		String cleared = grad;
		if (  (grad.length()>8) // xxx.xxxxx
			 || grad.startsWith(".") // .xxxxx
				|| grad.startsWith("-.")){ // -.xxxxx
			nf.setMaximumFractionDigits(5);
			nf.setMinimumFractionDigits(3);
			// Text that cannot be parsed keeps its original value; the exception is swallowed.
			try{
				cleared = nf.format(Double.parseDouble(grad)).replace(',', '.');
			}
			catch (Exception e){
			}
		} // if
		return cleared;
	} // clearGrad

	/**
	 * Runs the copy without deleting target files that no track produced.
	 */
	public static int copyMyTracks(String nachVerzBase){
		return copyMyTracks(nachVerzBase, false);
	} // copyMyTracks

  /**
   * Reads the track library file, rebuilds each track's folder nesting from its folder tags and
   * writes the referenced GPX file to the same relative subfolder below nachVerzBaseIn. Waypoints
   * are extracted into the travel database first, which may rename marker points; the possibly
   * changed lines are written back to the source as well. Then four export files are written from
   * database queries, and files in the target that this run did not produce are listed and, with
   * bereinigen, deleted. Returns the number of files produced.
   */
  public static int copyMyTracks (String nachVerzBaseIn, boolean bereinigen){ /* Tracks von myTracks nach nachVerzBase vergleichen, ggf. kopieren, andere GPX erzeugen */
    final FProt  fProt = FProt.instance();
    final String vonVerzMyTracks = "/Users/traveler/Library/Containers/info.stichling.myTracks/Data/Library/Application Support/myTracks/";
    final String nameMyTracks = "library.mytracks";
    final String nameReiseDB = "/Volumes/User-Dokumente/Reiseberichte/Reisen.sqlite";
    ArrayList<String> soll = new ArrayList<String>();
    String vonVerz,nachVerz = "",vonName = "",nachName = "",nachVerzBase;
    String[] zeile;
    // Stack of folder names for the current nesting; folderCount is the index of the innermost
    // open folder and -1 at top level.
    String[] folderEbene  = new String[]{"","","",""};
    int folderCount  = -1;
    int waypointCount  = 0;
    final String folderStart = "<folder name=\"";
    final String folderEnde = "</folder>";
    final String track = "<trk name=";
    int waypointAnzahlSoll = 0,waypointAnzahlIst = 0;

    // A null base becomes the empty path; otherwise a trailing separator is ensured so subfolders
    // can be appended.
    nachVerzBase = nachVerzBaseIn == null ? "" : FDatei.checkFileSeperator(nachVerzBaseIn, true);
    FFile nachFile = new FFile(nachVerzBase);
    // The target must exist, be writable and be a folder; otherwise only a log line is written and
    // 0 is returned, since soll stays empty.
    if (nachFile.exists() && nachFile.canWrite() && nachFile.isDirectory() ){
      soll = new ArrayList<String>();
      vonVerz = vonVerzMyTracks;
      // The library file is read as UTF-8 lines; each line is tested for folder start, folder end
      // and track entry in that order, so one line may open a folder, close it and hold a track.
      zeile = new FFile(vonVerzMyTracks,nameMyTracks).inhaltToStringArray("UTF-8");
      for (String element : zeile){
        fProt.prot(element,5);
        if (element.contains(folderStart)) {
          int pos = element.indexOf(folderStart)+folderStart.length();
          // The name is the text after name=" up to the last two characters: <folder name="Asien">
          // gives Asien.
          folderEbene[++folderCount] = element.substring(pos,element.length()-2);
          fProt.prot(FString.stringArrayToString(folderEbene),5);
        }
        // A closing tag pops one level and clears its name.
        if (element.contains(folderEnde)) {
          folderEbene[folderCount]="";
          folderCount--;
          fProt.prot(FString.stringArrayToString(folderEbene),5);
        }
        if (element.contains(track)) {
          // Splitting at quotes gives [0] "<trk name=", [1] the track name, [2] " filename=", [3]
          // the file name; the checks below rely on exactly this attribute order.
          String[] teile = (element).split("\"");   // <trk name="20130704 Tag_Puttalam_Trockenball" filename="20130704 Tag_Puttalam_Trockenball.gpx" waypointcount="0">
          if (teile.length > 3) {
            if (teile[0].trim().compareTo(track) == 0){
              if (teile[2].trim().compareTo("filename=") == 0){
                vonName = teile[3];
                // Target name is the track name plus the last four characters of the file name,
                // e.g. "Tour 3" and "x.gpx" give "Tour 3.gpx"; colons then become dots.
                nachName = teile[1]+vonName.substring(vonName.length()-4);
                nachName = nachName.replace(':','.');
                nachVerz = nachVerzBase;
                // Every open folder level adds one subfolder, so a track inside folders A and then
                // B goes to base/A/B/.
                for (int ebene=0;ebene<=folderCount;ebene++) {nachVerz += folderEbene[ebene]+"/";}
                fProt.prot(vonVerz+vonName+" -> "+nachVerz+nachName,2);

                FFile vonFile  = new FFile(vonVerz,vonName);
                nachFile = new  FFile(nachVerz,nachName);

                try {
                  // Expected count from the waypointcount attribute; when the attribute is
                  // missing, indexing the split result throws, and -1 is used, which never equals
                  // a real count.
                  teile = (element).split("waypointcount=\"");
                  teile = teile[1].split("\"");
                  waypointAnzahlSoll = Integer.parseInt(teile[0]);
                } catch (Exception e) {
                  waypointAnzahlSoll = -1;
                }

                String[] gpxZeilen = vonFile.inhaltToStringArray("UTF-8");
                // extraktWaypoints may rewrite marker names inside gpxZeilen, so both files are
                // written only after it returns.
                int[] waypointCounts = extraktWaypoints(gpxZeilen, nachName, nameReiseDB);
                waypointAnzahlIst = waypointCounts[0];
                waypointCount  += waypointCounts[1];

                vonFile.StringArrayToInhalt(gpxZeilen, "UTF-8", true);
                nachFile.StringArrayToInhalt(gpxZeilen, "UTF-8", true);
                // Runs after both writes, so the target gets whatever modification time the source
                // has at that moment.
                nachFile.setLastModified(vonFile.lastModified());

                // Relative target path, e.g. A/B/Tour 3.gpx, kept for the surplus check at the
                // end.
                soll.add(nachVerz.substring(nachVerzBase.length()) +nachName);
                // Logged at level 2 when expected and actual count match, at level 0 otherwise.
                fProt.prot(nachName+" WaypointAnzahl Soll: "+waypointAnzahlSoll+", Ist: "+waypointAnzahlIst,waypointAnzahlSoll == waypointAnzahlIst ? 2 : 0);
              }
            }
          }
        }
      } // for zeile - MyTracks

      // Export files built from named queries of the travel database; their names go into soll so
      // the surplus check keeps them.
      nachFile = new FFile(nachVerzBase,"allePOIs.gpx");
      zeile = new String[] {"<?xml version=\"1.0\" encoding=\"UTF-8\"?>",
                            "<gpx version=\"1.1\" xmlns=\"http://www.topografix.com/GPX/1/1\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" creator=\"de.dorrira.jfi\" xsi:schemaLocation=\"http://www.topografix.com/GPX/1/1 http://www.topografix.com/GPX/1/1/gpx.xsd\">"};
      // Query rows are placed between a fixed GPX header and the closing gpx tag.
      zeile = FString.verbindenStringArray(zeile, FDB.getSQLSelect(nameReiseDB, "exportPOIAsGpx", new String[]{"*"}));
      zeile = FString.verbindenArrayMitString(zeile, "</gpx>");
      nachFile.StringArrayToInhalt(zeile, "UTF-8", true);
      soll.add(nachFile.getName());

      nachFile = new FFile(nachVerzBase,"PocketEarthPausenEtc.csv");
      // The pause and overnight exports are the raw query rows without header or footer.
      zeile = FDB.getSQLSelect(nameReiseDB, "exportPausenEtc", new String[]{"*"});
      nachFile.StringArrayToInhalt(zeile, "UTF-8", true);
      soll.add(nachFile.getName());

      nachFile = new FFile(nachVerzBase,"PocketEarthÜbernachtungen.csv");
      zeile = FDB.getSQLSelect(nameReiseDB, "exportÜbernachtungen", new String[]{"*"});
      nachFile.StringArrayToInhalt(zeile, "UTF-8", true);
      soll.add(nachFile.getName());

      nachFile = new FFile(nachVerzBase,"POIs4MagicEarth_LocusMaps.kml");
      zeile = new String[] {"<?xml version=\"1.0\" encoding=\"UTF-8\"?>",
                            "<kml xmlns=\"http://earth.google.com/kml/2.2\">",
                            "<Document>",
                            "<name>POIs aus myTracks</name>"};
      // Query rows are wrapped in a fixed KML document header and footer.
      zeile = FString.verbindenStringArray(zeile, FDB.getSQLSelect(nameReiseDB, "exportPOIAsKml", new String[]{"*"}));
      zeile = FString.verbindenStringArray(zeile, new String[]{"</Document>","</kml>"});
      nachFile.StringArrayToInhalt(zeile, "UTF-8", true);
      soll.add(nachFile.getName());

      // nachVerz is the folder of the last track handled, or empty when the library had no track.
      fProt.prot(soll.size()+" Dateien von >"+nachVerz+"< nach >"+nachVerzBase+"< gecheckt und ggf. kopiert (falls veraendert), "+waypointCount+" POIs erstellt");
      // Listing of the whole base with the flag true, compared against soll.
      ArrayList<String> ist = FString.stringArrayToArrayList(new FFile(nachVerzBase).listFileNames(true));
      // Entries of ist that are not in soll; these were not produced by this run.
      ArrayList<String> zuviel = FString.arrayListEinsNichtInZwei(ist, soll, true);
      if (zuviel.size()>0) {
        fProt.prot("Folgende Tracks sind nicht mehr in >"+vonVerzMyTracks+"< vorhanden"+(bereinigen ? " und werden in >"+nachVerzBase+"<   geloescht" : "")+":");
        fProt.prot(FString.arrayListToStringArray(zuviel));
        // Files are deleted only with bereinigen; otherwise the list is just logged.
        if (bereinigen) {
          for (String element : zuviel) {
            fProt.prot(nachVerzBase+element+" delete: "+new FFile(nachVerzBase,element).delete());
          }
        }
      }
    } else
      fProt.prot("Verzeichnis >"+nachVerzBase+"< nicht vorhanden oder kein Verzeichnis oder nicht schreibbar");
    // Count of track files plus the four export files, or 0 when the target was not usable.
    return soll.size();
  }

  /**
   * Removes one character at the first position where Zeichen occurs; with a one-character Zeichen
   * that is its first occurrence. Example: ("a,b,c", ",") gives "ab,c". An empty Zeichen or no
   * match returns the input unchanged.
   */
  public static String ElimierenZeichen(String Ein, String Zeichen ) {
    FProt fProt = FProt.instance();
    int     Pos;
    String  Aus;

    Aus = Ein;
    if (Zeichen.length() > 0 ) {
      Pos  = Ein.indexOf(Zeichen);
      // Position and result are logged at level 1 for tracing.
      fProt.prot("  Pos:"+Pos,1);
      if (Pos >= 0 ) {
        // The first-position and last-position branches give the same result as the general one;
        // each removes exactly one character.
        if (Pos == 0) { // erstes Zeichen
          Aus = Ein.substring(1);
        } else
          if (Pos == Ein.length()-1 ) {
            Aus = Ein.substring(0,Ein.length()-1);
          } else
            if (Pos > 0 ) {
              Aus = Ein.substring(0,Pos)+Ein.substring(Pos+1);
            }
      }
    }
    fProt.prot(" Return:"+Aus,1);
    return Aus;
  }

  /**
   * Applies "original replacement" pairs to every data line. Each entry is trimmed and split at
   * its first blank; entries without an inner blank are skipped. The replacement may contain
   * further blanks: "%X% a b" replaces %X% with "a b". Example: pair "%ORT% Berlin" turns "Ort:
   * %ORT%" into "Ort: Berlin".
   */
  public static  String[] ersetzenPlatzhalter (String[] Daten, String[] Platzhalter) {
    /* Der Blank zwischen dem Original und dem Ersetzer ist das Trennzeichen */
    String[]  Original = new String[Platzhalter.length];
    String[]  Ersetzer = new String[Platzhalter.length];
    String[]  Ausgabe = new String[Daten.length];
    int       Anzahl_Platzhalter;
    int       pos_Blank;
    int       i;
    int       j;

    j=0;
    for ( i=0; i < Platzhalter.length; i++ ) {
      // Trims in place, so the caller's array holds the trimmed entries afterwards.
      Platzhalter[i] = Platzhalter[i].trim();
      pos_Blank = Platzhalter[i].indexOf(" ");
      if ( pos_Blank > 0 ) {
        Original[j] = Platzhalter[i].substring(0,pos_Blank);
        Ersetzer[j] = Platzhalter[i].substring(pos_Blank+1);
        j++;
      }
    }
    // Only the first j slots of Original and Ersetzer are filled and used; the rest stay null.
    Anzahl_Platzhalter = j;

    for ( i = 0; i < Daten.length; i++ ) {
      Ausgabe[i] = Daten[i];
      for ( j = 0; j < Anzahl_Platzhalter; j++ ) {
        // Literal, non-regex replace; pairs run in list order, so a later original also matches
        // text inserted by an earlier replacement.
        Ausgabe[i] = Ausgabe[i].replace(Original[j],Ersetzer[j]);
      }
    }
    return Ausgabe;
  }

  /**
   * Variant with parallel arrays; with unequal lengths an error is printed and the returned array
   * holds only nulls.
   */
  public static  String[] ersetzenPlatzhalter (String[] Daten, String[] Original, String[] Ersetzer) {
    String[] Ausgabe = new String[Daten.length];
    if (Original.length == Ersetzer.length){
      for ( int i = 0; i < Daten.length; i++ ) {
        Ausgabe[i] = Daten[i];
        for ( int j = 0; j < Original.length; j++ ) {
          Ausgabe[i] = Ausgabe[i].replace(Original[j],Ersetzer[j]);
        }
      }
    } else
      System.err.println("Fehler bei erstenPlatzhalter: Anzahl Originale >"+Original.length+"> ungleich Anzahl Ersetzer >"+Ersetzer.length+"<");
    return Ausgabe;
  }
  /**
   * Only the German special letters are replaced; nothing is filtered.
   */
  public static String ersetzeUmlaute (String in){
    return ersetzeUmlaute(in,false,0,null);
  }
  /**
   * Filtering from position 0 with no extra allowed characters and '_' as substitute.
   */
  public static String ersetzeUmlaute (String in, boolean makeAlphaNumerisch){
    return ersetzeUmlaute(in,makeAlphaNumerisch,0,null);
  }
  public static String ersetzeUmlaute (String in, boolean makeAlphaNumerisch, String zusaetzlicheErlaubteZeichen){
    return ersetzeUmlaute(in,makeAlphaNumerisch,0,zusaetzlicheErlaubteZeichen);
  }
  public static String ersetzeUmlaute (String in, boolean makeAlphaNumerisch, int abStelle, String zusaetzlicheErlaubteZeichen){
    return ersetzeUmlaute(in, makeAlphaNumerisch, abStelle, zusaetzlicheErlaubteZeichen, '_');
  }
  /**
   * First replaces ä, ö, ü, Ä, Ö, Ü and ß by two-letter forms and é by e. With makeAlphaNumerisch,
   * every character from position abStelle on that is not an ASCII letter, digit or listed in
   * zusaetzlicheErlaubteZeichen becomes leerzeichen; earlier characters stay, which keeps a path
   * prefix intact. Example with " ()-,": "Mord am Fluß!" gives "Mord am Fluss_".
   */
  public static String ersetzeUmlaute (String in, boolean makeAlphaNumerisch, int abStelle, String zusaetzlicheErlaubteZeichen, char leerzeichen){
    String out;
    out = in;
    // replaceAll takes regex patterns, but these letters contain no special characters, so each
    // call acts as a plain replacement.
    out = out.replaceAll("ä","ae");
    out = out.replaceAll("ö","oe");
    out = out.replaceAll("ü","ue");
    out = out.replaceAll("Ä","Ae");
    out = out.replaceAll("Ö","Oe");
    out = out.replaceAll("Ü","Ue");
    out = out.replaceAll("ß","ss");
    out = out.replaceAll("é","e");
    if (makeAlphaNumerisch){
      String gueltig = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789" + (zusaetzlicheErlaubteZeichen != null ? zusaetzlicheErlaubteZeichen : "");
      String outChecked = "";
      for (int i=0;i<out.length();i++){
        // The replacements above lengthen the string, so abStelle counts positions in the already
        // expanded text.
        if (i>=abStelle){
          int j;
          // Linear scan of the allowed set; j reaching the end of the set means the character is
          // not allowed.
          for (j=0;j<gueltig.length();j++){
            if (out.charAt(i) == gueltig.charAt(j)){
              outChecked += out.charAt(i);
              break;
            }
          }
          if (j==gueltig.length()){
            outChecked += leerzeichen;
          }
        } else {
          outChecked += out.charAt(i);
        }
      }
      out = outChecked;
    }
    return out;
  }
  /**
   * True when a file name exists in the application's history folder; the path is history path +
   * nameAppl + separator + name, concatenated directly.
   */
  public static boolean existsOption(String nameAppl,String name){
    return new FFile(FGUI.instance().getHistoriePfad()+nameAppl+System.getProperty("file.separator")+name).exists();
  }
  /**
   * True when the context class loader finds the resource; any exception during the lookup gives
   * false.
   */
  public static boolean existsResource(String Name) {
    boolean         RC;

    RC = true;
    try{
      // getResource liefert null, wenn die Ressource fehlt
      RC = Thread.currentThread().getContextClassLoader().getResource(Name) != null;
    } catch ( Exception e ) {
      RC = false;
    }
    return RC;
  }

  /** Ermittelt Anzahl der Waypoints/&lt;rtept&gt; und traegt sie in die Reise-DB ein
   * @return int[] {anzahlIst, anzahl ohne Start/Ende} in Einzelteilen als statistische Info
   */
  public static int[] extraktWaypoints(String [] gpxZeilen, String name, String nameReiseDB) {
  // Reads the GPX lines as a small state machine. A line with <wpt or <rtept opens a point and
  // reads latitude and longitude, later lines fill elevation, time, name, description and tags,
  // and the closing tag stores the point. The closing test runs before the opening test, so a line
  // that ends one point and starts the next is handled in that order.
  FProt fProt = FProt.instance();
  // Own statement for the travel database, closed at the end; this local variable hides the static
  // DBStatement of the offline geo lookup.
  Statement DBStatement = FDB.createDBStatement(nameReiseDB);
  // Track name without extension, stored as comment of each waypoint: "Tour 3.gpx" gives "Tour 3".
  String nameBase = name.lastIndexOf('.')>0 ? name.substring(0,name.lastIndexOf('.')) : name;
  String [] work = {""};
  String waypointStart="<wpt ", routepointStart="<rtept ", waypointEnde="</wpt>", routepointEnde="</rtept>";
  boolean waypointOpen = false, insertWegpunkt = false;
  int waypointAnzahlIst = 0, waypointCount = 0;
  String waypointLatitude = "";
  String waypointLongitude = "";
  String waypointAltitude = "";
  String waypointTime = "";
  String waypointName = "";
  String waypointDescription = "";
  String waypointStichworte = "";
  String waypointKennung = "0";       // Index in pauseArt: 0 Merker, 1 Uebernachtung, 2 Siesta, 3 Mokkatrinken, 4 Pause
  String waypointUrsprung = "";       // T fuer Wpt; R fuer Rtept; P fuer Wpt ohne Zeit
  String waypointErstellungsart = "A";   // A Standard, W Waypoint ohne Zeit, M Merker
  String waypointTagSqlite = "";
  String waypointUhrzeitSqlite = "";
  FGregorianCalendar zeit = new FGregorianCalendar();
  DateFormat dateTimeFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  String [] pauseArt = {"Merker", "Übernachtung", "Siesta", "Mokkatrinken", "Pause"};
  for (int g = 0; g < gpxZeilen.length ; g++) {
    String gpxZeile = gpxZeilen[g];
    // Ignored while no point is open, so a stray closing tag changes nothing.
    if ((gpxZeile.indexOf(waypointEnde)>=0 || gpxZeile.indexOf(routepointEnde)>=0) && waypointOpen) {  // Ende erreicht, abspeichern!
      // Points without latitude, longitude or name are neither counted nor stored, but their
      // values are still reset below.
      if (!waypointLatitude.isEmpty() && !waypointLongitude.isEmpty() && !waypointName.isEmpty()) {
        waypointAnzahlIst++;
        // Names containing " Start" or " Ende" count toward the total but are not stored and not
        // counted as waypoints.
        if (waypointName.indexOf(" Start")>=0 || waypointName.indexOf(" Ende")>=0) {
          ; // Start/Ende ignorieren!
        } else {
          waypointCount++;
          // EXISTS returns 1 or 0 in the first column; a result starting with "0" means the
          // coordinate is not yet in POI.
          work = FDB.resultSet2StringArray(FDB.executeQuery(DBStatement, "SELECT EXISTS (SELECT 1 FROM POI WHERE Latitude="+waypointLatitude+" and Longitude="+waypointLongitude+")",2));
          if (work[0].startsWith("0")) {  // bisher noch nicht in DB
            try {
              // New coordinate: place data within radius 0.5 are fetched online; the 18 values
              // follow latitude and longitude in the POI row.
              String [] geoDaten = getGeoDataOnline(Double.parseDouble(waypointLatitude), Double.parseDouble(waypointLongitude), 0.5);
              zeit.setTimeToNow();
              ArrayList<String> poiWerte = new ArrayList<String>();
              poiWerte.add(waypointLatitude);
              poiWerte.add(waypointLongitude);
              poiWerte.addAll(Arrays.asList(geoDaten));
              poiWerte.add(zeit.toGermanFormat('Q'));
              // The placeholders are generated from the value count: 2 coordinates + 18 place
              // fields + 1 timestamp = 21, the number of listed columns.
              executeUpdateMitWerten(DBStatement, "INSERT INTO POI (Latitude,Longitude,CountryId,Country,State,Bezirk,Landkreis,City,Location,Altitude,POI1,POI2,POI3,POI4,POI5,Street1,Street2,Street3,Street4,Street5,UpdateTimestamp) "+
                                             " VALUES ("+String.join(",", Collections.nCopies(poiWerte.size(), "?"))+")", poiWerte.toArray(new String[0]));
            } catch (NumberFormatException e) {}
          } else {   // Stichworte aus POIPlus holen
            // Known coordinate: keywords come from POIPlus; tabs and ampersands are dropped, and
            // four passes that turn double spaces into one shrink runs of up to 16 blanks to one,
            // e.g. 8 blanks give 4, 2, 1.
            work = FDB.resultSet2StringArray(FDB.executeQuery(DBStatement, "SELECT Stichworte FROM POIPlus WHERE Latitude="+waypointLatitude+" and Longitude="+waypointLongitude,2));
            waypointStichworte = work[0].replaceAll("\t","").replaceAll("&","").replaceAll("  "," ").replaceAll("  "," ").replaceAll("  "," ").replaceAll("  "," ");
          }
          insertWegpunkt = true;
          zeit.setTimeToNow();
          // A waypoint without time is treated like one from a plain waypoint list: origin P and
          // creation kind W.
          if (waypointUrsprung.charAt(0)=='T' && waypointTime.isEmpty()) {
            waypointUrsprung = "P";
            waypointErstellungsart = "W";
          }
          if (waypointUrsprung.charAt(0)=='R' || waypointUrsprung.charAt(0)=='P') { // Eintragen beschraenken, wg. mehrfach uebertragen
            work = FDB.resultSet2StringArray(FDB.executeQuery(DBStatement, "SELECT EXISTS (SELECT 1 FROM Wegpunkt WHERE Latitude="+
                waypointLatitude+" AND Longitude="+ waypointLongitude+" AND (Ursprung='R' OR Ursprung='P'))",2));
            insertWegpunkt = work[0].startsWith("0");
            // Route and timeless points get the current time as GPS time and, when name or
            // description is missing, fallbacks from the pause type.
            if (insertWegpunkt) {   // noch kein Eintrag mit Ursprung R oder P vorhanden
              waypointTime = zeit.toGermanFormat('Q');
              // Names shorter than 2 characters are replaced by the pause type of the current
              // code, e.g. code "0" gives "Merker".
              waypointName        = !waypointName.isEmpty() && waypointName.length()>=2        ? waypointName        : pauseArt[Integer.parseInt(waypointKennung)];
              waypointDescription = !waypointDescription.isEmpty()     ? waypointDescription : waypointName;
              waypointTagSqlite   = "nicht vorhanden, da nicht aus normaler Track";
              waypointUhrzeitSqlite = "nicht vorhanden, da nicht aus normaler Track";
            }
          }
          if (insertWegpunkt) {
            waypointName = waypointName.trim();
            waypointDescription = waypointDescription.trim();
            // Description still empty and the time at least 19 characters long, as in
            // yyyy-MM-ddTHH:mm:ss: it is built from the time rounded to 15 minutes and the pause
            // type.
            if (waypointDescription.isEmpty() && waypointTime.length()>18) {
              try {
                // T and Z become blanks so the text fits yyyy-MM-dd HH:mm:ss; parse reads from the
                // start and ignores the trailing blank.
                zeit.setTime(dateTimeFormat.parse(waypointTime.replace('T',' ').replace('Z',' ')));
                zeit.roundTimetoMinutes(15);
                // Codes 0 and 1 use format 'f', codes 2 to 4 format 'F'; comparing the first
                // character works because the code is one digit.
                waypointDescription = (waypointKennung.charAt(0)<='1' ? zeit.toGermanFormat('f') : zeit.toGermanFormat('F')) + " " + pauseArt[Integer.parseInt(waypointKennung)];
              } catch (ParseException e) {}
            }
            // INSERT OR IGNORE leaves the table unchanged when the new row would break a
            // uniqueness rule of Wegpunkt.
            executeUpdateMitWerten(DBStatement, "INSERT OR IGNORE INTO Wegpunkt (Latitude,Longitude,Altitude,GPSTime,Name,NameOrtVonPOI,Description,DescriptionOrtVonPOI,Kommentar,"+
                   "Kennung,Ursprung,Erstellungsart,Tag,Uhrzeit,Stichworte,UpdateTimestamp) "+
                   " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                   waypointLatitude, waypointLongitude, waypointAltitude, waypointTime,
                   waypointName, (!waypointName.endsWith("h)") && waypointName.endsWith(")") && waypointName.indexOf("Sonne:")<=0 ? "" : "x"),
                   waypointDescription, (!waypointDescription.endsWith("h)") && waypointDescription.endsWith(")") ? "" : "x"),
                   nameBase, waypointKennung, waypointUrsprung, waypointErstellungsart,
                   waypointTagSqlite, waypointUhrzeitSqlite, waypointStichworte, zeit.toGermanFormat('B'));
          }
        }
      }
      // Values are reset after every closing tag, stored or not, so nothing carries over to the
      // next point.
      waypointLatitude = "";       // Werte zuruecksetzen
      waypointLongitude = "";
      waypointAltitude = "";
      waypointTime = "";
      waypointName = "";
      waypointDescription = "";
      waypointStichworte = "";
      waypointKennung = "0";
      waypointUrsprung = "";
      waypointErstellungsart = "A";
      waypointTagSqlite = "";
      waypointUhrzeitSqlite = "";
      waypointOpen = false;         // waypoint abgeschlossen
    }
    if (gpxZeile.indexOf(waypointStart)>=0 || gpxZeile.indexOf(routepointStart)>=0) {
      // Origin R for route points, T for waypoints; it decides the duplicate check and the
      // fallbacks above.
      waypointUrsprung = gpxZeile.indexOf(routepointStart)>=0 ? "R" : "T";
      waypointOpen = true;         // waypoint faengt gerade an
      // Split at single blanks; lat and lon are looked for only in the second and third token, as
      // in <wpt lat="48.1" lon="11.5">. Another attribute order or extra blanks leave the
      // coordinates empty, and the point is then skipped when it closes.
      String [] teile = gpxZeile.trim().split(" ");
      if (teile.length > 2) {
        for(int i=1; i<=2; i++) {
          if (teile[i].startsWith("lat=")) {
            work = teile[i].split("\"");
            // clearGrad keeps at most five decimals, so the stored and queried coordinate text may
            // be shorter than in the file.
            waypointLatitude = clearGrad(work[1]);
          }
          if (teile[i].startsWith("lon=")) {
            work = teile[i].split("\"");
            waypointLongitude = clearGrad(work[1]);
          }
        }
      }
    }
    // Child elements are read only while a point is open; plain track points are not inside wpt or
    // rtept and are ignored.
    if (waypointOpen) {
      if (gpxZeile.indexOf("<ele>")>=0 && gpxZeile.indexOf("</ele>")>=0) { // 	<ele>1253.58</ele>
        String [] teile = gpxZeile.split("<");
        if (teile.length>1) {
          // The part after the first '<' is "ele>1253.58"; substring(4) removes "ele>" and the
          // decimals are cut off, giving "1253".
          waypointAltitude = teile[1].substring(4);
          waypointAltitude = waypointAltitude.indexOf(".")>0 ? waypointAltitude.substring(0,waypointAltitude.indexOf(".")) : waypointAltitude;
        }
      }
      if (gpxZeile.indexOf("<time>")>=0 && gpxZeile.indexOf("</time>")>=0) { // <time>2013-03-29T12:53:58Z</time>
        String [] teile = gpxZeile.split("<");
        if (teile.length>1) {
          // The part after the first '<' starts with "time>"; substring(5) removes it and the text
          // is cut to 19 characters, yyyy-MM-ddTHH:mm:ss; its first 10 characters give the day.
          waypointTime = FString.verkuerzeString(teile[1].substring(5),19);
          waypointTagSqlite = waypointTime.substring(0,10);
        }
      }
      if (gpxZeile.indexOf("<name>")>=0 && gpxZeile.indexOf("</name>")>=0) {
        int pos = gpxZeile.indexOf("<name>");
        waypointName   = gpxZeile.substring(pos+6, gpxZeile.indexOf("</name>")).trim();
        // A one-digit name from 0 to 4 marks a pause point; name, description and time note are
        // generated from the point's time, which relies on <time> preceding <name> as the GPX
        // schema orders them.
        if ((waypointName.length()==1) && (waypointName.charAt(0)>='0' && waypointName.charAt(0)<='4')) { // Merker in GPX
          waypointErstellungsart = "M";
          waypointKennung = waypointName.trim();
          try {
            zeit.setTime(dateTimeFormat.parse(waypointTime.replace('T',' ').replace('Z',' ')));
            zeit.roundTimetoMinutes(15);
            waypointName = (waypointKennung.charAt(0)<='1' ? zeit.toGermanFormat('w')  : zeit.toGermanFormat('W'))  + " " + pauseArt[Integer.parseInt(waypointKennung)];
            waypointDescription = (waypointKennung.charAt(0)<='1' ? zeit.toGermanFormat('f') : zeit.toGermanFormat('F')) + " " + pauseArt[Integer.parseInt(waypointKennung)];
            waypointUhrzeitSqlite = (waypointKennung.charAt(0)=='1' ? "" : "nicht genau zu ermitteln, ") +"Tag mglw. ungenau";
          } catch (ParseException e) {
            // Without a parseable time, e.g. in route points, the name falls back to the bare
            // pause type.
            fProt.prot("Timestamp >"+waypointTime+"< von Waypoint ungueltig oder nicht vorhanden, da Route, Trackname: "+name);
            waypointName = pauseArt[Integer.parseInt(waypointKennung)];
          }
          fProt.prot(name+"\tZeile geaendert"+gpxZeile+"\t==>"+gpxZeile.replace("<name>"+waypointKennung+"</name>","<name>"+waypointName+"</name>"));
          // The new name is written back into the caller's GPX lines; the replace matches only the
          // exact <name>digit</name> text.
          gpxZeilen[g] = gpxZeile.replace("<name>"+waypointKennung+"</name>","<name>"+waypointName+"</name>");
        } else if (waypointName.indexOf("Übernachtung")>0) {
          waypointKennung = "1";
        } else if (waypointName.indexOf("Siesta")>10) {
          waypointKennung = "2";
          waypointUhrzeitSqlite = waypointName.substring(waypointName.indexOf("Siesta")-6, waypointName.indexOf("Siesta")-1).replace('.',':');
        } else if (waypointName.indexOf("Mokkatrinken")>10) {
          waypointKennung = "3";
          waypointUhrzeitSqlite = waypointName.substring(waypointName.indexOf("Mokkatrinken")-6, waypointName.indexOf("Mokkatrinken")-1).replace('.',':');
        } else if (waypointName.indexOf("Pause")>10) {
          waypointKennung = "4";
          waypointUhrzeitSqlite = waypointName.substring(waypointName.indexOf("Pause")-6, waypointName.indexOf("Pause")-1).replace('.',':');
        }
      }
      // Descriptions starting with Lat.= or Lon.= are skipped, so generated coordinate texts do
      // not become descriptions.
      if (gpxZeile.indexOf("<desc>")>=0 && gpxZeile.indexOf("</desc>")>=0 && gpxZeile.indexOf("<desc>Lat.=")<0 && gpxZeile.indexOf("<desc>Lon.=")<0) {
        int pos = gpxZeile.indexOf("<desc>");
        waypointDescription  = gpxZeile.substring(pos+6, gpxZeile.indexOf("</desc>")).trim();
      }
      if (gpxZeile.indexOf("<mytracks:tags>")>=0 && gpxZeile.indexOf("</mytracks:tags>")>=0) {
        int pos = gpxZeile.indexOf("<mytracks:tags>");
        // 15 is the length of the opening tags element; the text between the tags becomes the
        // keywords.
        waypointStichworte  = gpxZeile.substring(pos+15, gpxZeile.indexOf("</mytracks:tags>")).trim();
      }
    }
  }
    FDB.closeDBStatement(DBStatement);
    return new int [] {waypointAnzahlIst, waypointCount}; // zurueck Statistikdaten mit Anzahl anzuzeigen
  }

  /**
   * Runs sql as a prepared statement on the connection of the given statement, binding werte in
   * order as strings to placeholders 1 to n, so their count must match the question marks. SQL
   * errors go to FDB.handleException and are not rethrown. try-with-resources closes the prepared
   * statement; the connection stays open for further calls.
   */
  private static void executeUpdateMitWerten(Statement statement, String sql, String... werte) {
    try (PreparedStatement ps = statement.getConnection().prepareStatement(sql)) {
      for (int i = 0; i < werte.length; i++) {
        ps.setString(i + 1, werte[i]);
      }
      ps.executeUpdate();
    } catch (SQLException e) {
      FDB.handleException(e);
    }
  }
  /**
   * English unit texts by default.
   */
  public static String formatDauerMilliSeconds(long dauer) { return formatDauerMilliSeconds(dauer, 'e'); }
  /**
   * Splits milliseconds into hours, minutes within the hour and seconds within the minute;
   * leftover milliseconds are dropped. Hours appear only when above 0, minutes when hours or
   * minutes are above 0, seconds always. Examples: 3723500 gives "1h 2min 3s", 65000 gives "1min
   * 5s", 999 gives "0s"; 'D' or 'd' switches to German unit texts.
   */
  public static String formatDauerMilliSeconds(long dauer, char sprache) {
    String [] StdMinSek = {"h ", "min ", "s"};
    if (sprache=='D'||sprache=='d') {StdMinSek[0]="Std. "; StdMinSek[1]="Min. ";  StdMinSek[2]="Sek.";}
    long Stunden = dauer/(60l*60l*1000l);
    long Minuten = dauer%(60l*60l*1000l)/(60l*1000l);
    long Sekunden = dauer%(60l *1000l)/1000l;
    return (Stunden > 0             ? Stunden                        + StdMinSek[0] : "") +
           (Stunden > 0 || Minuten > 0 ? Minuten                        + StdMinSek[1] : "") + Sekunden + StdMinSek[2];

  }

  public static String formatDauerMilliSeconds(long von, long bis){ return formatDauerMilliSeconds(von, bis, 'e'); }
  /**
   * The absolute difference is used, so the order of von and bis does not matter.
   */
  public static String formatDauerMilliSeconds(long von, long bis, char sprache) {
    return formatDauerMilliSeconds(Math.abs(von-bis), sprache);
  }

  /** liefert Album (Verzeichnisname) mt Bilderdatenbank bilder.sqlite, sonst ""
   * @return albumName
   */
  public static String getAlbumFromDatabase(String verzQuelle) {
    // Looks up the slideshow whose stored source path ends with verzQuelle, since the pattern is
    // '%' + verzQuelle; % and _ inside verzQuelle also act as LIKE wildcards. Only the first row
    // is used; it is trimmed and a trailing " (...)" part is cut, so "Urlaub (Teil 2)" gives
    // "Urlaub". Returns "" when the database cannot be opened or nothing matches.
    FProt fProt = FProt.instance();
    String selectStatement = "SELECT DiashowName FROM Verzeichnisse_Diashow WHERE verzQuelle like ?";
    Statement dBStatement = FDB.createDBStatement("/Volumes/User-Dokumente/BilderOverview/bilder.sqlite");
    String album = "";
    if (dBStatement != null) {
        try (PreparedStatement ps = dBStatement.getConnection().prepareStatement(selectStatement)) {
            ps.setString(1, "%"+verzQuelle);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                album = rs.getString("DiashowName").trim();
            }
            // indexOf > 0: a name that begins with " (" is left as is.
            if (album.indexOf(" (")>0) {
              album = album.substring(0, album.indexOf(" ("));
            }
        } catch (SQLException SQLe) {
            fProt.prot("Fehler bei SQL-Statement: "+selectStatement);
            FDB.handleException(SQLe);
        } catch (Exception e) {
            fProt.prot(e.toString());
        }
    }
    FDB.closeDBStatement(dBStatement);
    return  album;
  }

  /**
   * Default charset first, then "-" as a separator line for a selection box, then all available
   * charset names in the sorted order of availableCharsets, without repeating the default.
   */
  public static String[] getAllCodepages() {
    ArrayList<String> codepages = new ArrayList<String>();
    codepages.add(Charset.defaultCharset().displayName()); // Default, durch "-" Trennen
    codepages.add("-"); // Zeilentrenner für Selectbox in Dateieigenschaften
    SortedMap<String, Charset> codepage = Charset.availableCharsets(); // Name -> Charset
    Set<?> set = codepage.entrySet();
    Iterator<?> iterator = set.iterator();
    while (iterator.hasNext()) {
      Object map = iterator.next();
      // A map entry prints as name=charset, so the key is the text before the first '='.
      String codepageName = map.toString().substring(0 ,map.toString().indexOf("="));
      if (codepageName.compareTo(codepages.get(0))!=0) {  // nicht Default
        codepages.add(map.toString().substring(0 ,map.toString().indexOf("=")));
      }
    }
    return FString.arrayListToStringArray(codepages);
  }

  /**
   * Default separator is the platform file separator.
   */
  public static int getAnzahlQualifier(String dateinameIn) { return getAnzahlQualifier(dateinameIn, ""); }
  /**
   * Counts path parts: leading and trailing separators are stripped, then the result is 1 plus the
   * separators inside. With '/': "/a/b/c/" gives 3, "/" or "" gives 0, and "a//b" gives 3 because
   * the empty part counts. Stripping compares the whole SepIn, counting only its first character.
   */
  public static int getAnzahlQualifier(String dateinameIn, String SepIn) {
    int rc = 0;
    String fileSep = SepIn.length()>0 ? SepIn : System.getProperty("file.separator");
    char fileSepChar = fileSep.charAt(0);
    String dateiname = dateinameIn;
    while (dateiname.startsWith(fileSep)) { dateiname = dateiname.substring(1); }
    while (dateiname.endsWith(fileSep)) { dateiname = dateiname.substring(0,dateiname.length()-1); }
    if (dateiname.length()>0) {
      rc++;
      for (int i=0; i<dateiname.length(); i++) {
        if (dateiname.charAt(i)==fileSepChar) { rc++; }
      }
      return rc;
    } else {
      return rc;
    }
  }

  /**
   * Classifies by the start of os.name; Linux counts as Raspberry when the environment variable
   * DESKTOP_STARTUP_ID contains "raspberry". Any other system gives "unbekannt".
   */
  public static String getBenutzerSystem() {
    String Ergebnis = "unbekannt";
    if (System.getProperty("os.name").startsWith("Windows")) {
      Ergebnis = "Windows";
    } else if (System.getProperty("os.name").startsWith("Mac")) {
      Ergebnis = "Mac";
    } else if (System.getProperty("os.name").startsWith("Linux")) {
      if (FSystemProperties.holenSystemEnvironmentvariable("DESKTOP_STARTUP_ID").contains("raspberry")) {
        Ergebnis = "Raspberry";
      } else {
        Ergebnis = "Linux";
      }
    }
    return Ergebnis;
  }
  /** Liefert Benutzereinstellung der Eigenschaft <code>wert</code>
   * @return <code>String</code> Ergebnis
   */
  public static String getBenutzerWert(String wert) { return getBenutzerWert(wert, false); }
  /**
   * Looks wert up case-insensitively, first in the default table in the column of the current
   * system (2 Windows, 3 Mac, 4 Linux, 5 Raspberry, 1 otherwise), then, unless defaultWert, in the
   * saved user values, whose column 1 then wins. Both tables are read again on every call. A name
   * found in neither gives "unbekannt".
   */
  public static String getBenutzerWert(String wert, boolean defaultWert) {
    String [][] benutzerWerteDefault  = getBenutzerWerteDefault();
    String [][] benutzerWerte         = Benutzerwerte.instance().restoreWerte();
    int Geraet_pos           = 1;
    String Ergebnis = "unbekannt";
    if (isWindows()) {
      Geraet_pos = 2;
    } else if (isMac()) {
      Geraet_pos = 3;
    } else if (isLinux()) {
      Geraet_pos = 4;
    } else if (isRaspberry()) {
      Geraet_pos = 5;
    }
    int i = 0;
    // The first matching row wins; later rows with the same name are never reached.
    for(i=0; i<benutzerWerteDefault.length; i++ ) {
      if (benutzerWerteDefault[i][0].compareToIgnoreCase(wert)==0 ) {
        Ergebnis = benutzerWerteDefault[i][Geraet_pos]; break;
      }
    }
    if (!(defaultWert)) {
      for(i=0; i<benutzerWerte.length; i++ ) {
        if (benutzerWerte[i][0].compareToIgnoreCase(wert)==0 ) {
          Ergebnis = benutzerWerte[i][1]; break;
        }
      }
    }
    return Ergebnis;
  }

  /**
   * Six-column table built from the resource BenutzerWerte; the two-row start value is always
   * replaced.
   */
  public static String[][] getBenutzerWerteDefault() {
    String[][] Ergebnis = {{"ist Applet"}, {"Werte unbekannt"}};
    Ergebnis = FString.instance().convertStringArrayToTabelle(readResource("BenutzerWerte"), 6);
     return Ergebnis;
  }

  public static String[] getBenutzerWerteFormatiert()  {
    // One "name - value" line per default entry, with the value as getBenutzerWert resolves it for
    // the current system and user.
    String [][] BenutzerWerte  = getBenutzerWerteDefault();
    String[] WerteAus = new String[BenutzerWerte.length];
    for (int i=0; i<WerteAus.length; i++) {
        WerteAus[i] = BenutzerWerte[i][0] + " - " + getBenutzerWert(BenutzerWerte[i][0]);
    }
    return WerteAus;
  }

  public static String getClassName(Object object)  {
    // Class.toString() reads "class a.b.C"; the text after the first blank is the full name, and a
    // nested or anonymous class is cut at '$' to its outer class, e.g. a.b.Futi$ImageSelection
    // gives a.b.Futi.
    String ClassName = object.getClass().toString().substring(object.getClass().toString().indexOf(" ")+1);
    if (ClassName.indexOf("$")>0) {
        ClassName = ClassName.substring(0,ClassName.indexOf("$"));
    }
    return ClassName;
  }


  /** retrieve own className */
  public static String getClassNameShort(Object object) {

		// Example: de.dorrira.jfi.Uti.Futi$ImageSelection gives Futi after both cuts below.
		String   ClassName = object.getClass().getName();
		
		// strip leading path assuming invariable base package(s) 
		if (ClassName.lastIndexOf(".")>1) ClassName = ClassName.substring(ClassName.lastIndexOf(".")+1);

		// strip trailing "$" and dependant
		if (ClassName.indexOf("$")>0) ClassName = ClassName.substring(0, ClassName.indexOf("$"));
		
		return ClassName;

  } // getClassNameShort


	/**
	 * Reads the file with an empty charset argument.
	 */
	public static String[] getEingabe(String datei, JTextArea textArea, boolean useTextArea, boolean copyFromClipboard, boolean LeereZeilenLoeschen) {

		return getEingabe(datei, textArea, useTextArea, copyFromClipboard, LeereZeilenLoeschen, "");
	}


	/**
	 * check if defined stream contains lines to process. Remove lines with length=0
	 * if wanted.
	 *
	 * @param datei
	 *         input file
	 * @param textArea
	 *         text area to get data from
	 * @param useTextArea
	 *         use the text area or not
	 * @param copyFromClipboard
	 *         paste the clipboard into the text area before reading it
	 * @param LeereZeilenLoeschen
	 *         remove empty entries from input data
	 * @param charset
	 *         set charset for the input file -- ignored for text area data
	 *
	 * @return string array with input data
	 */
    public static String[] getEingabe(String datei, JTextArea textArea, boolean useTextArea, boolean copyFromClipboard, boolean LeereZeilenLoeschen, String charset) {
        
        /** Logger */
        final FProt  Prot = FProt.instance();

        // Start value; it stays only if neither the text area nor the file path assigns a result.
        String[]    Eingabe = {""};
		ArrayList<String> EingabeK = new ArrayList<String>();
        boolean         useDatei = false;

        // The text area is used when requested and present; a null area falls back to the file
        // with a log entry.
        if (useTextArea == true) {

            if (textArea == null) {

                Prot.prot("TextArea kann nicht vorhanden, es wird Eingabedatei >"+datei+"< verwendet");
                useDatei = true;
            } // if textArea == null
            else {

                if (copyFromClipboard) {

                    // selectAll before paste makes the clipboard content replace the whole area
                    // instead of being inserted.
                    textArea.selectAll();
                    textArea.paste();
                } // if copyFromClipboard
                // Split at "\n" only, so a "\r" from Windows line ends stays at the line end;
                // split drops trailing empty strings, so trailing empty lines vanish even without
                // LeereZeilenLoeschen.
                Eingabe = textArea.getText().split("\n");
                
            } // else textArea == null

        } // if useTextArea == true
        else {

            useDatei = true;
        } // else useTextArea == true
        
        if (useDatei) {

            FFile Dat = new FFile(datei);

            Eingabe = Dat.inhaltToStringArray(charset);

        } // if useDatei
		
		// Only lines of length 0 are removed; a line of blanks stays.
		if (LeereZeilenLoeschen) {
			
			for (String element : Eingabe)
				if (element.length() > 0)
					EingabeK.add(element);
			Eingabe=FString.arrayListToStringArray(EingabeK);
			return Eingabe;
		} // if LeereZeilenLoeschen
		else
			return Eingabe;
		
	} // getEingabe; (String, JTextArea, booleans x2, String)



    /**
     * formatiert einen Abstand in Metern als Kilometer mit hoechstens einer Nachkommastelle;
     * nicht numerische Eingaben werden unveraendert zurueckgegeben
     */
    private static String getGeoDataFormatiereAbstand(String in) {

        String         abstand = in;
        NumberFormat     nf = NumberFormat.getInstance();

        nf.setMaximumFractionDigits(1);
        nf.setMinimumFractionDigits(0);
        nf.setGroupingUsed(true);

        // Whole metres to km with at most one decimal in the default locale: "12345" gives 12.345
        // and "12.3", "500" gives "0.5"; "" or "12.5" fail parseInt and come back unchanged.
        try { abstand = nf.format(Integer.parseInt(in)/1000.0); } catch (NumberFormatException e) { }

        return abstand;
    } // getGeoDataFormatiereAbstand



    /**
     * A new 18-element array of column titles on each call; the number in parentheses is the index
     * used in every geoData array here. getGeoDataOnline starts from this array, so with
     * werteVorbelegen the titles remain in fields where nothing is found.
     */
    public static String[] getGeoDataHeader() {

		String[] tab = {
			"CountryCode (0)",
			"Country (1)",
			"State (2)",
			"Region (3)",
			"City (4)",
			"Township (5)",
			"Location (6)",
			"Altitude (7)",
			"POI1/Abst. Postal bzw. ADM4 (8)",
			"POI2/Abst. Name bzw. PPLA (9)",
			"POI3/Abst. Stadt gross (10)",
			"POI4/Abst. Stadt mittel (11)",
			"POI5/Abst. Stadt klein (12)",
			"Street1 (13)",
			"Street2 (14)",
			"Street3/Stadt gross (15)",
			"Street4/Stadt mittel (16)",
			"Street5/Stadt klein (17)"
			};
		return tab;
	} // getGeoDataHeader


    /**
     * ermittelt zu den vorgegebenen Koordinaten Orte und Abstaende aus den Tabellen T_Postal, T_Names und
     * T_Names_Staedte der angegebenen Datenbank
     *
     * @param breite
     *            in dezimaler Schreibweise
     * @param laenge
     *            in dezimaler Schreibweise
     * @param DBNameIn
     *            Name der Datenbank
     * @param einwohnerGrossstadt
     *            untere Grenze fuer Ermittlung der naechsten Grossstadt
     * @param abstandGrossstadt
     *            maximaler Abstand in Meter. Wenn der naechste Ort weiter
     *            entfernt ist, wird er nicht gefunden.
     * @param einwohnerStadtMittel
     *            untere Grenze fuer Ermittlung der naechsten Stadt
     * @param abstandStadtMittel
     *            maximaler Abstand in Meter. Wenn der naechste Ort weiter entfernt ist, wird er nicht gefunden.
	 * @param einwohnerStadtKlein
     *            untere Grenze fuer Ermittlung der naechsten Stadt
     * @param abstandStadtKlein
     *            maximaler Abstand in Meter. Wenn der naechste Ort weiter entfernt ist, wird er nicht gefunden.
     * @param mitZeitMessung
     *            Mitschreiben der wesentlichen Parameter und der benoetigten Zeit
     * @param changeUmlaute
     *            Umlaute werden nach dem Schema ae = Ä, oe = Ö; ue = Ü und ss =
     *            ß geaendert
     *
     * @return Orte und Distanzangaben: 0 = CountryCode, 1 = Country, 2 = State, 3 = Region, 4 = City, 5 = Township,
     *         6 = Location, 7 = Altitude, 8 = POI1/Abst. Postal bzw. ADM4, 9 = POI2/Abst. Name bzw. PPLA, 10 =
     *         POI3/Abst. Stadt gross, 11 = POI4/Abst. Stadt mittel, 12 = POI5/Abst. Stadt klein, 13 = Street1, 14 =
     *         Street2, 15 = Street3/Stadt gross, 16 = Street4/Stadt mittel, 17 = Street5/Stadt klein
     */
    public static String[] getGeoDataOffline(double breite, double laenge, String DBNameIn,
            int einwohnerGrossstadt, int abstandGrossstadt,
            int einwohnerStadtMittel, int abstandStadtMittel,
			int einwohnerStadtKlein, int abstandStadtKlein,
			boolean mitZeitMessung, boolean changeUmlaute) {
        
        /** Logger */
        FProt        Prot = FProt.instance();
        // Starts from 18 empty strings, so every field not found stays empty.
        String[]    geoData = getGeoDataZeile();
        ResultSet     rs;
        long         start=0, ende, diff;
        NumberFormat nf, nfm;

        if (mitZeitMessung) start = System.currentTimeMillis();

        // Connect to the database; Statement holen
        getGeoDataOfflineInitDB(DBNameIn);

        // den naechsten Ort ermitteln
        rs = FDB.executeQuery(DBStatement, 
				"select *, min(abs("+breite+"-Breite)+abs("+laenge+"-Laenge)) As Abstand From T_Postal", true, 10);
        // The query picks the row with the smallest sum of absolute latitude and longitude
        // differences and relies on SQLite returning the other columns from that row; the sum only
        // ranks rows, and the reported distance is computed properly below.
        if (rs!=null) {
            try{
                geoData[0] = rs.getString("CountryCode");
                geoData[1] = rs.getString("CountryName");
                geoData[2] = rs.getString("AdminName1");
                geoData[3] = rs.getString("AdminName2");
                geoData[4] = rs.getString("AdminName3");
                geoData[5] = rs.getString("PlaceName");

				// Distance in km times 1000 and rounded gives metres as text: 1.2345 km gives
				// "1235".
				geoData[8] = ""+Math.round(Distance.distance(Double.parseDouble(rs.getString("Breite")), Double.parseDouble(rs.getString("Laenge")), breite, laenge, 'K')*1000);

            } catch(Exception e) {

				Prot.prot("DB-Problem bei: " + DBNameIn + ", SQL-Statement gegen T_Postal, "+e.getMessage() + " fuer Koordinaten: " + breite + ", " + laenge);
            }
        } // if rs!=null

        // die naechste Strasse plus Hoehe ermitteln
        rs = FDB.executeQuery(DBStatement, "select *, min(abs("+breite+"-Breite)+abs("+laenge+"-Laenge)) As Abstand From T_Names", true, 10);
        // Nearest named place: location name, elevation from the dem column and its distance in
        // metres at position 9.
        if (rs!=null) {

            try{
                geoData[6] = rs.getString("Name");
                geoData[7] = rs.getString("dem");

                geoData[9] = ""+Math.round(Distance.distance(Double.parseDouble(rs.getString("Breite")), Double.parseDouble(rs.getString("Laenge")), breite, laenge, 'K')*1000);

            } catch(Exception e) {

				Prot.prot("DB-Problem bei: " + DBNameIn + ", SQL-Statement gegen T_Names, "+e.getMessage() + " fuer Koordinaten: " + breite + ", " + laenge);
            }
        } // if rs!=null

        // die naechste Stadt in Abhaengigkeit von Einwohnerzahl und Umkreis ermitteln groß/mittel/klein
        rs = FDB.executeQuery(DBStatement, "select *, min((("+breite+"-Breite)*("+breite+"-Breite))+(("+laenge+"-Laenge)*("+laenge+"-Laenge))) As Abstand"
                                    + " From T_Names_Staedte Where Population>="+einwohnerGrossstadt, true, 10);
        // City queries rank by squared differences; each size class is a separate query with its
        // own population minimum, so one large city can be the nearest in all three classes.
        if (rs!=null) {

            try{
                int abstand = (int) Math.round(Distance.distance(Double.parseDouble(rs.getString("Breite")), Double.parseDouble(rs.getString("Laenge")), breite, laenge, 'K')*1000);
                // Name and distance are stored only within the class's maximum distance; a farther
                // city leaves both fields empty.
                if (abstand<=abstandGrossstadt) { geoData[15] = rs.getString("Name"); geoData[10] = ""+abstand; } // if abstand

            } catch(Exception e) {

				Prot.prot("DB-Problem bei: " + DBNameIn + ", SQL-Statement gegen T_Names_Staedte, "+e.getMessage() + " fuer Koordinaten: " + breite + ", " + laenge);
            }
        } // if rs!=null
        rs = FDB.executeQuery(DBStatement, "select *, min((("+breite+"-Breite)*("+breite+"-Breite))+(("+laenge+"-Laenge)*("+laenge+"-Laenge))) As Abstand"
                                    + " From T_Names_Staedte Where Population>="+einwohnerStadtMittel, true, 10);
        if (rs!=null) {

            try{
                int abstand = (int) Math.round(Distance.distance(Double.parseDouble(rs.getString("Breite")), Double.parseDouble(rs.getString("Laenge")), breite, laenge, 'K')*1000);
                if (abstand<=abstandStadtMittel) { geoData[16] = rs.getString("Name"); geoData[11] = ""+abstand; } // if abstand

            } catch(Exception e) {

				Prot.prot("DB-Problem bei: " + DBNameIn + ", SQL-Statement gegen T_Names_Staedte, "+e.getMessage() + " fuer Koordinaten: " + breite + ", " + laenge);
            }
        } // if rs!=null
        rs = FDB.executeQuery(DBStatement, "select *, min((("+breite+"-Breite)*("+breite+"-Breite))+(("+laenge+"-Laenge)*("+laenge+"-Laenge))) As Abstand"
                                    + " From T_Names_Staedte Where Population>="+einwohnerStadtKlein, true, 10);
        if (rs!=null) {

            try{
                int abstand = (int) Math.round(Distance.distance(Double.parseDouble(rs.getString("Breite")), Double.parseDouble(rs.getString("Laenge")), breite, laenge, 'K')*1000);
                if (abstand<=abstandStadtKlein) { geoData[17] = rs.getString("Name"); geoData[12] = ""+abstand; } // if abstand

            } catch(Exception e) {

				Prot.prot("DB-Problem bei: " + DBNameIn + ", SQL-Statement gegen T_Names_Staedte, "+e.getMessage() + " fuer Koordinaten: " + breite + ", " + laenge);
            }
        } // if rs!=null

        // Umlaute ersetzen
        if (changeUmlaute) {

            // Applied to every field, distances included, where it changes nothing; the letters
            // contain no regex specials, so replaceAll acts literally.
            String[][] change = new String[][] {{"ä", "ae"}, {"Ä", "Ae"}, {"ö", "oe"}, {"Ö", "Oe"}, {"ü", "ue"}, {"Ü", "Ue"}, {"ß", "ss"}, {"ß", "ss"}};
            for (int i=0;i<geoData.length;i++) {
                for (String[] element : change) {
                    geoData[i] = geoData[i].replaceAll(element[0], element[1]);
                } // for change-change
            } // for geoData
        } // if changeUmlaute

        if (mitZeitMessung) {

            ende = System.currentTimeMillis();

            diff = ende - start;

             nf = NumberFormat.getInstance();
             nf.setMaximumFractionDigits(3);
             nf.setMinimumFractionDigits(3);
             nfm = NumberFormat.getInstance();
             nfm.setMaximumFractionDigits(2);
             nfm.setMinimumFractionDigits(2);

		     // Prefix L marks the offline lookup; coordinates with three decimals, elapsed seconds
		     // with two, then the line with distances.
		     Prot.prot("L " + nf.format(breite) + " " + nf.format(laenge) + " " + nfm.format(diff/1000.0) + "s: " + getGeoDataZeileFormatiert(geoData, true));
        } // if mitZeitMessung

        return geoData;

    } // getGeoDataOffline


    /**
     * Keeps one open statement per database: a different name, compared case-insensitively, closes
     * the old statement, and a missing one is created. Calls with the same name reuse the open
     * connection.
     */
    private static void getGeoDataOfflineInitDB(String DBNameIn) {

        // On the first call DBName is empty, so any non-empty name counts as a change.
        if (DBNameIn.compareToIgnoreCase(DBName) != 0) {

            DBName = DBNameIn;
            if (DBStatement!=null) {

                FDB.closeDBStatement(DBStatement);
                DBStatement = null;
            } // if DBStatement<>null
        } // if DBNameIn<>DBName

        // Also reached when an earlier createDBStatement returned null, so the connection is
        // attempted again.
        if (DBStatement==null) {

            DBStatement = FDB.createDBStatement(DBName); // Connect to the database; Statement holen
        } // if DBStatement==null

    } // getGeoDataOfflineInitDB


    /**
     * Fills only the three city classes (names at 15 to 17, distances at 10 to 12) into an
     * existing array, and the elevation at 7 when it is still empty; all other fields stay as they
     * came. getGeoDataOnline uses it with 'M' to add local data to online results.
     */
    private static void getGeoDataOfflineStaedteGgfHoehe(String[] geoData, String DBNameIn, double breite, double laenge,
		        int einwohnerGrossstadt, int abstandGrossstadt,
				int einwohnerStadtMittel, int abstandStadtMittel,
				int einwohnerStadtKlein, int abstandStadtKlein) {

        /** Logger */
        FProt          Prot = FProt.instance();
		ResultSet      rs;

        getGeoDataOfflineInitDB(DBNameIn);

        // die naechste Stadt in Abhaengigkeit von Einwohnerzahl und Umkreis ermitteln groß/mittel/klein
        rs = FDB.executeQuery(DBStatement, "select *, min((("+breite+"-Breite)*("+breite+"-Breite))+(("+laenge+"-Laenge)*("+laenge+"-Laenge))) As Abstand"
                                    + " From T_Names_Staedte Where Population>="+einwohnerGrossstadt, true, 10);
        if (rs!=null) {

            try{
                int abstand = (int) Math.round(Distance.distance(Double.parseDouble(rs.getString("Breite")), Double.parseDouble(rs.getString("Laenge")), breite, laenge, 'K')*1000);
                if (abstand<=abstandGrossstadt) { geoData[15] = rs.getString("Name"); geoData[10] = ""+abstand; } // if abstand

            } catch(Exception e) {

				Prot.prot("DB-Problem bei: " + DBName + ", SQL-Statement gegen T_Names_Staedte, "+e.getMessage() + " fuer Koordinaten: " + breite + ", " + laenge);
            }
        } // if rs!=null
        rs = FDB.executeQuery(DBStatement, "select *, min((("+breite+"-Breite)*("+breite+"-Breite))+(("+laenge+"-Laenge)*("+laenge+"-Laenge))) As Abstand"
                                    + " From T_Names_Staedte Where Population>="+einwohnerStadtMittel, true, 10);
        if (rs!=null) {

            try{
                int abstand = (int) Math.round(Distance.distance(Double.parseDouble(rs.getString("Breite")), Double.parseDouble(rs.getString("Laenge")), breite, laenge, 'K')*1000);
                if (abstand<=abstandStadtMittel) { geoData[16] = rs.getString("Name"); geoData[11] = ""+abstand; } // if abstand

            } catch(Exception e) {

				Prot.prot("DB-Problem bei: " + DBName + ", SQL-Statement gegen T_Names_Staedte, "+e.getMessage() + " fuer Koordinaten: " + breite + ", " + laenge);
            }
        } // if rs!=null
        rs = FDB.executeQuery(DBStatement, "select *, min((("+breite+"-Breite)*("+breite+"-Breite))+(("+laenge+"-Laenge)*("+laenge+"-Laenge))) As Abstand"
                                    + " From T_Names_Staedte Where Population>="+einwohnerStadtKlein, true, 10);
        if (rs!=null) {

            try{
                int abstand = (int) Math.round(Distance.distance(Double.parseDouble(rs.getString("Breite")), Double.parseDouble(rs.getString("Laenge")), breite, laenge, 'K')*1000);
                if (abstand<=abstandStadtKlein) { geoData[17] = rs.getString("Name"); geoData[12] = ""+abstand; } // if abstand

            } catch(Exception e) {

				Prot.prot("DB-Problem bei: " + DBName + ", SQL-Statement gegen T_Names_Staedte, "+e.getMessage() + " fuer Koordinaten: " + breite + ", " + laenge);
            }
        } // if rs!=null

        // Elevation from the nearest named place is looked up only when the online step left it
        // empty.
        if (geoData[7].length() == 0) { // Hoehe muss noch besorgt werden

            // die naechste Hoehe ermitteln
            rs = FDB.executeQuery(DBStatement, "select *, min(abs("+breite+"-Breite)+abs("+laenge+"-Laenge)) As Abstand From T_Names", true, 10);
            if (rs!=null) {

                try{
                    geoData[7] = rs.getString("dem");
                } catch(Exception e) {

				Prot.prot("DB-Problem bei: " + DBNameIn + ", SQL-Statement gegen T_Names, "+e.getMessage() + " fuer Koordinaten: " + breite + ", " + laenge);
                }
            } // if rs!=null
        } // if geoData[7] leer

    } // getGeoDataOfflineStaedteGgfHoehe


/************************************************************************************************************************************************************************************/

    /**
     * ermittelt zu den vorgegebenen Koordinaten Ort P1, Strasse P1, Ort P2, Strasse P2 mit Anfragen an Geonames
     *
     * @param breite
     *            in dezimaler Schreibweise
     * @param laenge
     *            in dezimaler Schreibweise
     *
     * @return Orte und Distanzangaben: 0 = CountryCode, 1 = Country, 2 = State, 3 = Region, 4 = City, 5 = Township,
     *         6 = Location, 7 = Altitude, 8 = POI1/Abst. Postal bzw. ADM4, 9 = POI2/Abst. Name bzw. PPLA, 10 =
     *         POI3/Abst. Stadt gross, 11 = POI4/Abst. Stadt mittel, 12 = POI5/Abst. Stadt klein, 13 = Street1, 14 =
     *         Street2, 15 = Street3/Stadt gross, 16 = Street4/Stadt mittel, 17 = Street5/Stadt klein
     */
	public static String[] getGeoDataOnline(double breite, double laenge) {
		
		// Defaults: no database, radius 0.1, fields start empty, all information kinds ('A'), no
		// timing, umlauts unchanged.
		return getGeoDataOnline(breite, laenge, null, 0.1, false, 'A', false, false);

	} // getGeoDataOnline(double, double)

	/**
     * ermittelt zu den vorgegebenen Koordinaten Ort P1, Strasse P1, Ort P2, Strasse P2 mit Anfragen an Geonames
     *
     * @param breite
     *            in dezimaler Schreibweise
     * @param laenge
     *            in dezimaler Schreibweise
     * @param infoArt
     *            Art der Information
     *
     * @return Orte und Distanzangaben: 0 = CountryCode, 1 = Country, 2 = State, 3 = Region, 4 = City, 5 = Township,
     *         6 = Location, 7 = Altitude, 8 = POI1/Abst. Postal bzw. ADM4, 9 = POI2/Abst. Name bzw. PPLA, 10 =
     *         POI3/Abst. Stadt gross, 11 = POI4/Abst. Stadt mittel, 12 = POI5/Abst. Stadt klein, 13 = Street1, 14 =
     *         Street2, 15 = Street3/Stadt gross, 16 = Street4/Stadt mittel, 17 = Street5/Stadt klein
     */
	public static String[] getGeoDataOnline(double breite, double laenge, char infoArt) {
		
		// Same defaults with a chosen information kind.
		return getGeoDataOnline(breite, laenge, null, 0.1, false, infoArt, false, false);

	} // getGeoDataOnline(double, double, char)

	/**
     * ermittelt zu den vorgegebenen Koordinaten Ort P1, Strasse P1, Ort P2, Strasse P2 mit Anfragen an Geonames
     *
     * @param breite
     *            in dezimaler Schreibweise
     * @param laenge
     *            in dezimaler Schreibweise
     * @param radius
     *            Radius, in dem nach der naechsten Adresse gesucht wird

     * @return Orte und Distanzangaben: 0 = CountryCode, 1 = Country, 2 = State, 3 = Region, 4 = City, 5 = Township,
     *         6 = Location, 7 = Altitude, 8 = POI1/Abst. Postal bzw. ADM4, 9 = POI2/Abst. Name bzw. PPLA, 10 =
     *         POI3/Abst. Stadt gross, 11 = POI4/Abst. Stadt mittel, 12 = POI5/Abst. Stadt klein, 13 = Street1, 14 =
     *         Street2, 15 = Street3/Stadt gross, 16 = Street4/Stadt mittel, 17 = Street5/Stadt klein
     */
	public static String[] getGeoDataOnline(double breite, double laenge, double radius) {
		
		// Same defaults with a chosen search radius.
		return getGeoDataOnline(breite, laenge, null, radius, false, 'A', false, false);

	} // getGeoDataOnline(double, double, double)

	/**
     * ermittelt zu den vorgegebenen Koordinaten Ort P1, Strasse P1, Ort P2, Strasse P2 mit Anfragen an Geonames
     *
	 * @param breite
     *            in dezimaler Schreibweise
     * @param laenge
     *            in dezimaler Schreibweise
     * @param radius
     *            Radius, in dem nach der naechsten Adresse gesucht wird
     * @param DBNameIn
     *            Name der Datenbank
	 * @param infoArt
     *            Art der Information
     *
     * @return Orte und Distanzangaben: 0 = CountryCode, 1 = Country, 2 = State, 3 = Region, 4 = City, 5 = Township,
     *         6 = Location, 7 = Altitude, 8 = POI1/Abst. Postal bzw. ADM4, 9 = POI2/Abst. Name bzw. PPLA, 10 =
     *         POI3/Abst. Stadt gross, 11 = POI4/Abst. Stadt mittel, 12 = POI5/Abst. Stadt klein, 13 = Street1, 14 =
     *         Street2, 15 = Street3/Stadt gross, 16 = Street4/Stadt mittel, 17 = Street5/Stadt klein
     */
	public static String[] getGeoDataOnline(double breite, double laenge, double radius, String DBNameIn, char infoArt) {
		
		// With database fallback and kind, and the database name moved to the fourth parameter in
		// the call.
		return getGeoDataOnline(breite, laenge, DBNameIn, radius, false, infoArt, false, false);

	} // getGeoDataOnline(double, double, double, String, char)

	/**
     * ermittelt zu den vorgegebenen Koordinaten Ort P1, Strasse P1, Ort P2, Strasse P2 mit Anfragen an Geonames
     *
     * @param breite
     *            in dezimaler Schreibweise
     * @param laenge
     *            in dezimaler Schreibweise
     * @param DBNameIn
     *            Name der Datenbank
     * @param infoArt
     *            Art der Information
     *
     * @return Orte und Distanzangaben: 0 = CountryCode, 1 = Country, 2 = State, 3 = Region, 4 = City, 5 = Township,
     *         6 = Location, 7 = Altitude, 8 = POI1/Abst. Postal bzw. ADM4, 9 = POI2/Abst. Name bzw. PPLA, 10 =
     *         POI3/Abst. Stadt gross, 11 = POI4/Abst. Stadt mittel, 12 = POI5/Abst. Stadt klein, 13 = Street1, 14 =
     *         Street2, 15 = Street3/Stadt gross, 16 = Street4/Stadt mittel, 17 = Street5/Stadt klein
     */
	public static String[] getGeoDataOnline(double breite, double laenge, String DBNameIn, char infoArt) {
		
		// With database fallback and kind, radius 0.1.
		return getGeoDataOnline(breite, laenge, DBNameIn, 0.1, false, infoArt, false, false);

	} // getGeoDataOnline(double, double, String, char)

  /******************************************************************************
  * Geo-Daten zu Breite und Laenge online via geonames.org holen, <br>
  * ohne Internet ggf. offline aus der Datenbank <br>
  ******************************************************************************/
  public static String[] getGeoDataOnline(double breite, double laenge, String DBNameIn, double radius, boolean werteVorbelegen, char infoArt, boolean mitZeitMessung, boolean changeUmlaute)
  {
    // Online it asks for nearby places, their admin hierarchy, streets, elevation and POIs, each
    // in its own try so one failure leaves the rest. Offline with a database it runs the full
    // offline lookup; offline without one all fields stay empty or titled. infoArt chooses parts:
    // 'A' all but distances, 'M' places with distances, streets and local cities, 'S' places and
    // streets, 'K' places and elevation; other letters give only places.
    final FProt fProt = FProt.instance();
    final long start = mitZeitMessung ? System.currentTimeMillis() : 0L;
    String infoArtPrint = "" + infoArt;
    String[] geoData = getGeoDataHeader();
    // Without werteVorbelegen the titles are blanked; with it, a field not found keeps its title
    // text.
    if (werteVorbelegen == false)
      for (int i = 0; i < geoData.length; i++)
        geoData[i] = "";
    // The connection is tested only on the first call of the run; later calls use the cached
    // result.
    if (isInternetVerfuegbar() == false)
    {
      if (DBNameIn != null)
      {
        infoArtPrint = "L" + infoArt;
        // Fixed offline limits: big city from 100000, medium from 20000, small from 1000
        // inhabitants, each searched up to 10000000 m.
        geoData = Futi.getGeoDataOffline(breite, laenge, DBNameIn, 100000, 10000000, 20000, 10000000, 1000, 10000000, false, false);
      }
    }
    else // Internetverfuegbar
    {
      // Each call takes the next account in rotation.
      WebService.setUserName(getGeonamesAccount());
      final FArrayList liste = new FArrayList();
      try
      {
        List<Toponym> searchResult;
        // Populated places (feature class P) near the point, at most 20; every result overwrites
        // the fields, so the values of the last result in the list remain.
        searchResult = WebService.findNearby(breite, laenge, 0, FeatureClass.P, (String[])null, "DE", 20);
        for (final Toponym toponym : searchResult)
        {
          // geoData[0  ] = Land
          // geoData[2  ] = Bundesland (Bayern)
          // geoData[3  ] = Kreis
          // geoData[4  ] = Kati (Gemeinde)
          // geoData[5  ] = Stadt
          // geoData[6  ] = Stadtteil/(Alternative)Stadt
          geoData[0] = toponym.getCountryCode();
          geoData[1] = toponym.getCountryName();
          geoData[6] = toponym.getName();
          // With 'M' the distance in metres to the place goes to position 9; otherwise it stays
          // empty.
          if (infoArt == 'M')
            geoData[9] = "" + Math.round(Distance.distance(toponym.getLatitude(), toponym.getLongitude(), breite, laenge, 'K') * 1000);
          // Admin levels above the place: ADM1 to ADM4 fill positions 2 to 5, and a PPLA-coded
          // entry fills position 6 only while it is still empty.
          final List<Toponym> searchResult1 = WebService.hierarchy(toponym.getGeoNameId(), "DE", toponym.getStyle());
          for (final Toponym toponym1 : searchResult1)
          {
            if (toponym1.getName() != null && toponym1.getName().length() > 0)
            {
              if (toponym1.getFeatureCode() != null && toponym1.getFeatureCode().compareToIgnoreCase("ADM1") == 0)
                geoData[2] = toponym1.getName();
              if (toponym1.getFeatureCode() != null && toponym1.getFeatureCode().compareToIgnoreCase("ADM2") == 0)
                geoData[3] = toponym1.getName();
              if (toponym1.getFeatureCode() != null && toponym1.getFeatureCode().compareToIgnoreCase("ADM3") == 0)
                geoData[4] = toponym1.getName();
              if (toponym1.getFeatureCode() != null && toponym1.getFeatureCode().compareToIgnoreCase("ADM4") == 0)
              {
                geoData[5] = toponym1.getName();
                // ", Markt" is removed from the name: "Ort, Markt" gives "Ort".
                geoData[5] = geoData[5].replaceAll(", Markt", "");
                if (infoArt == 'M')
                  geoData[8] = "" + Math.round(Distance.distance(toponym1.getLatitude(), toponym1.getLongitude(), breite, laenge, 'K') * 1000);
              }
              if (geoData[6].length() == 0 && toponym1.getFeatureCode() != null && toponym1.getFeatureCode().startsWith("PPLA"))
              {
                geoData[6] = toponym1.getName();
                geoData[6] = geoData[6].replaceAll(", Markt", "");
                if (infoArt == 'M')
                  geoData[9] = "" + Math.round(Distance.distance(toponym1.getLatitude(), toponym1.getLongitude(), breite, laenge, 'K') * 1000);
              }
            }
          }
        }
        // A location equal to the township is cleared, so the formatted line does not show the
        // same name twice.
        if (geoData[6].compareTo(geoData[5]) == 0)
          geoData[6] = "";
      }
      catch (final Exception e)
      {
        fProt.prot("WebService.hierarchy: Problem: " + e.getMessage() + ", fuer Koordinaten: " + breite + ", " + laenge);
      }
      if (infoArt == 'A' || infoArt == 'M' || infoArt == 'S')
      {
        try // Einfacher WAY
        {
          // Street names are collected without duplicates through addUnique; the first five go to
          // positions 13 to 17, each cut at its first tab.
          final List<StreetSegment> searchResult = WebService.findNearbyStreetsOSM(breite, laenge, "DE", radius);
          for (final StreetSegment streetSegment : searchResult)
            liste.addUnique(streetSegment.getName(), true);
          for (int i = 0; i < liste.size() && i < 5; i++)
            geoData[13 + i] = ((String)liste.get(i)).split("\t")[0];
        }
        catch (final Exception e)
        {
          fProt.prot("WebService.findNearbyStreetsOSM: Problem: " + e.getMessage() + ", fuer Koordinaten: " + breite + ", " + laenge);
        }
      }
      if (infoArt == 'A' || infoArt == 'K')
      {
        try
        {
          final int alt = WebService.astergdem(breite, laenge);
          // Values below -1000 are not stored and the elevation field stays empty.
          if (alt >= -1000)
            geoData[7] = "" + alt;
        }
        catch (final Exception e)
        {
          fProt.prot("WebService.srtm3: Problem: " + e.getMessage() + ", fuer Koordinaten: " + breite + ", " + laenge);
        }
      }
      if (infoArt == 'A')
      {
        try
        {
          // POIs join the same unique list after the streets, so a POI named like a street is
          // dropped; the new entries from listePos on fill positions 8 to 12, at most five.
          final List<Toponym> searchResult = WebService.findNearbyPOIsOSM(breite, laenge, "DE", radius);
          final int listePos = liste.size();
          for (final Toponym toponym : searchResult)
            liste.addUnique(toponym.getName(), true);
          for (int i = listePos; i < liste.size() && i < listePos + 5; i++)
            geoData[8 + i - listePos] = (String)liste.get(i);
        }
        catch (final Exception e)
        {
          fProt.prot("WebService.findNearbyPOIsOSM: Problem: " + e.getMessage() + ", fuer Koordinaten: " + breite + ", " + laenge);
        }
      }
    } // Internetverfuegbar
    // With 'M' and a database, cities and a missing elevation come from the local database, also
    // after the offline branch had already filled them.
    if (infoArt == 'M' && DBNameIn != null)
    {
      Futi.getGeoDataOfflineStaedteGgfHoehe(geoData, DBNameIn, breite, laenge, 100000, 10000000, 20000, 10000000, 1000, 10000000);
    }
    // Anfuehrungszeichen durch Hochkomma ersetzen
    for (int i = 0; i < geoData.length; i++)
      geoData[i] = geoData[i].replace('"', '\'');
    // Umlaut change runs after the quote replacement, on every field.
    if (changeUmlaute)
    {
      final String[][] change = { { "ä", "ae" }, { "Ä", "Ae" }, { "ö", "oe" }, { "Ö", "Oe" }, { "ü", "ue" }, { "Ü", "Ue" }, { "ß", "ss" }, { "ß", "ss" } };
      for (int j = 0; j < geoData.length; j++)
        for (final String[] element : change)
          geoData[j] = geoData[j].replaceAll(element[0], element[1]);
    }
    // The log prefix is infoArt, or L plus infoArt when the offline database was used.
    if (mitZeitMessung)
    {
      final NumberFormat nf = NumberFormat.getInstance();
      nf.setMaximumFractionDigits(3);
      nf.setMinimumFractionDigits(3);
      final NumberFormat nfm = NumberFormat.getInstance();
      nfm.setMaximumFractionDigits(2);
      nfm.setMinimumFractionDigits(2);
      fProt.prot(infoArtPrint + " " + nf.format(breite) + " " + nf.format(laenge) + " " + nfm.format((System.currentTimeMillis() - start) / 1000.0) + "s" + ": " + getGeoDataZeileFormatiert(geoData, infoArt == 'M'));
    }
    return geoData;
  }

  /******************************************************************************
  * Eine leere Geo-Daten-Zeile erzeugen <br>
  ******************************************************************************/
  public static String[] getGeoDataZeile()
  {
    // A fresh array on each call, so callers may fill it freely.
    final String[] tab = { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" };
    return tab;
  }

  /******************************************************************************
  * liefert eine String-Zeile fuer geoData, getrennt durch Kommas <br>
  * mit Abstaenden: Orte, Hoehe, Staedte und Strassen <br>
  ******************************************************************************/
  public static String getGeoDataZeileFormatiert(String[] geoData, boolean mitAbstaenden)
  {
    // With distances: positions 0 to 4 always, empty ones included, then township and location
    // each with its distance from 8 and 9 in km, elevation with " m", cities 15 to 17 with
    // distances 10 to 12 after "Staedte: ", streets 13 and 14 after "Strassen: ". Example: "DE,
    // Deutschland, Bayern, Oberbayern, Gem, Ort (1.2), 500 m". Without distances all 18 fields are
    // joined.
    String aus = "";
    String staedteStrassen = "";
    if (mitAbstaenden)
    {
      // geoData[0  ] = Land
      // geoData[2  ] = Bundesland (Bayern)
      // geoData[3  ] = Kreis
      // geoData[4  ] = Kati (Gemeinde)
      for (int i = 0; i < 5; i++)
        aus += (i > 0 ? ", " : "") + geoData[i];
      // geoData[5  ] = Stadt
      // geoData[6  ] = Stadtteil/(Alternative)Stadt
      for (int i = 5; i < 7; i++)
      {
        aus += geoData[i].length() > 0 ? ", " + geoData[i] : "";
        // A distance is added even when its name is empty, which gives " (1.2)" with no name
        // before it.
        aus += geoData[i + 3].length() > 0 ? " (" + getGeoDataFormatiereAbstand(geoData[i + 3]) + ")" : "";
      }
      aus += geoData[7].length() > 0 ? ", " + geoData[7] + " m" : "";
      // Staedte
      for (int i = 15; i < geoData.length; i++)
      {
        // A separator only between non-empty names; i - 5 pairs city 15 with distance 10, 16 with
        // 11 and 17 with 12.
        staedteStrassen += geoData[i].length() > 0 ? (staedteStrassen.length() > 0 ? ", " : "") + geoData[i] : "";
        staedteStrassen += geoData[i - 5].length() > 0 ? " (" + getGeoDataFormatiereAbstand(geoData[i - 5]) + ")" : "";
      }
      aus += staedteStrassen.length() > 0 ? ", Staedte: " + staedteStrassen : "";
      // The buffer is reused for streets; only positions 13 and 14 are shown, since 15 to 17
      // already appeared as cities.
      staedteStrassen = "";
      // Strassen, ohne POIs und ohne Staedte
      for (int i = 13; i < 15; i++)
        staedteStrassen += geoData[i].length() > 0 ? (staedteStrassen.length() > 0 ? ", " : "") + geoData[i] : "";
      aus += staedteStrassen.length() > 0 ? ", Strassen: " + staedteStrassen : "";
    }
    else
      aus = FString.stringArrayToString(geoData, ", ", true);
    return aus;
  }

  /******************************************************************************
  * Hoehe anhand Breite und Laenge holen <br>
  ******************************************************************************/
  public static int getGeoHoehe(double breite, double laenge)
  {
    // Default kind 'a' asks the astergdem service.
    return getGeoHoehe(breite, laenge, 'a');
  }
  
  /******************************************************************************
  * Hoehe anhand Breite und Laenge holen <br>
  ******************************************************************************/
  public static int getGeoHoehe(double breite, double laenge, char art)
  {
    // Returns -32767 when offline or when the request fails; otherwise the value from srtm3 for
    // 's' or astergdem for any other kind.
    final FProt fProt = FProt.instance();
    final NumberFormat nf = NumberFormat.getInstance();
    nf.setGroupingUsed(true); // Tausender-Punkte
    int alt = -32767;
    if (isInternetVerfuegbar() == false)
    {
      Futi.InternetNichtVerfuegbar++;
      // Offline calls are logged only at counts 1, 2, 3, then every 10th up to 100, every 100th up
      // to 1000, every 1000th up to 10000 and every 10000th beyond, so mass lookups do not flood
      // the log.
      if (Futi.InternetNichtVerfuegbar <= 3L || Futi.InternetNichtVerfuegbar <= 100L && Futi.InternetNichtVerfuegbar % 10L == 0L || Futi.InternetNichtVerfuegbar <= 1000L && Futi.InternetNichtVerfuegbar % 100L == 0L || Futi.InternetNichtVerfuegbar <= 10000L && Futi.InternetNichtVerfuegbar % 1000L == 0L || Futi.InternetNichtVerfuegbar > 10000L && Futi.InternetNichtVerfuegbar % 10000L == 0L)
        fProt.prot("Hoehe kann nur mit Internetverbindung via geonames.org geholt werden (" + nf.format(Futi.InternetNichtVerfuegbar) + ")");
    }
    else // Internetverfuegbar
    {
      WebService.setUserName(getGeonamesAccount());
      try
      {
        // 's': srtm3, sonst: astergdem
        if (art == 's')
          alt = WebService.srtm3(breite, laenge);
        else
          alt = WebService.astergdem(breite, laenge);
      }
      catch (final Exception e)
      {
        fProt.prot("WebService." + ((art == 's') ? "srtm3" : "astergdem") + ": Problem: " + e.getMessage() + ", fuer Koordinaten: " + breite + ", " + laenge);
      }
    }
    return alt;
  }

  /******************************************************************************
  * Hoehe anhand Breite und Laenge holen <br>
  ******************************************************************************/
  public static String getGeoHoehe(String Breite, String Laenge)
  {
    // Both strings go through Double.parseDouble, so a malformed coordinate throws
    // NumberFormatException to the caller; the result is text, "-32767" when offline.
    return "" + getGeoHoehe(Double.parseDouble(Breite), Double.parseDouble(Laenge));
  }
  
  /******************************************************************************
  * Hoehe anhand Breite und Laenge holen <br>
  * per curl via geonames.org srtm3, nur am Mac <br>
  ******************************************************************************/
  public static String getGeoHoehe(String Breite, String Laenge, String HoeheIn, boolean check, boolean mitProtokoll, String ProtokollPrefix)
  {
    // Fetches the srtm3 elevation with curl and returns it after range checking as text. HoeheIn
    // comes back unchanged when not on a Mac, when offline, when check is set and HoeheIn already
    // lies in 1 to 3000, or when no <srtm3> line arrives.
    final NumberFormat nf = NumberFormat.getInstance();
    nf.setGroupingUsed(true); // Tausender-Punkte
    final FProt fProt = FProt.instance();
    int hoeheInt;
    String hoehe = HoeheIn;
    hoeheInt = 0;
    final int HoeheMax = 3000;
    final int HoeheMin = 1;
    boolean getHoehe = true;
    if (isMac() == false || isInternetVerfuegbar() == false)
    {
      Futi.InternetNichtVerfuegbar++;
      if (Futi.InternetNichtVerfuegbar <= 3L || Futi.InternetNichtVerfuegbar <= 100L && Futi.InternetNichtVerfuegbar % 10L == 0L || Futi.InternetNichtVerfuegbar <= 1000L && Futi.InternetNichtVerfuegbar % 100L == 0L || Futi.InternetNichtVerfuegbar <= 10000L && Futi.InternetNichtVerfuegbar % 1000L == 0L || Futi.InternetNichtVerfuegbar > 10000L && Futi.InternetNichtVerfuegbar % 10000L == 0L)
        fProt.prot("Hoehe kann nur mit Internetverbindung via geonames.org geholt werden (" + nf.format(Futi.InternetNichtVerfuegbar) + ")");
    }
    else // Internetverfuegbar
    {
      // Without check, or without an old value, the request always runs.
      if (!check || HoeheIn.length() <= 0)
        getHoehe = true;
      else
      {
        try
        {
          hoeheInt = Integer.parseInt(HoeheIn);
        }
        catch (final Exception e)
        {
        }
        // An old value in range is kept and the request skipped; an unparsable old value leaves
        // hoeheInt at 0, so the request runs.
        if (hoeheInt >= 1 && hoeheInt <= 3000)
          getHoehe = false;
      }
      if (getHoehe)
      {
        String[] parm;
        // -s silences progress output and -w adds the transfer time after the response; the
        // request carries the next rotated account.
        parm = new String[] { "-s", "-w", "'\t%{time_total}'", "http://api.geonames.org/srtm3XML?lat=" + Breite + "&lng=" + Laenge + "&username=" + getGeonamesAccount() };
        final String[] erg = FBefehl.aufrufBefehl("curl", parm);
        String zeile = "";
        // Fewer than two output lines means no usable answer; a quota message containing "has been
        // exceeded" is logged.
        if (erg.length < 2)
        {
          for (final String element : erg)
          {
            zeile = element.trim();
            if (zeile.indexOf("has been exceeded") > 0)
              FProt.instance().prot(zeile);
          }
        }
        else
        {
          // Antwort z.B.: <srtm3>123</srtm3>
          for (final String element : erg)
          {
            zeile = element.trim();
            if (zeile.startsWith("<srtm3>") && zeile.endsWith("</srtm3>"))
            {
              hoehe = zeile.substring("<srtm3>".length());
              hoehe = hoehe.substring(0, hoehe.indexOf("<"));
              try
              {
                hoeheInt = Integer.parseInt(hoehe);
              }
              catch (final Exception e)
              {
              }
              // The parsed value goes through FMath.checkRange with the limits HoeheMin and
              // HoeheMax; an unparsable value enters that check as 0.
              hoeheInt = FMath.checkRange(hoeheInt, HoeheMin, HoeheMax);
              hoehe = "" + hoeheInt;
              if (mitProtokoll)
                fProt.prot(ProtokollPrefix + Breite + "-" + Laenge + ": " + HoeheIn + " -> " + hoehe);
              break;
            }
          }
        }
      }
    }
    return hoehe;
  }

  /******************************************************************************
  * Koordinaten holen zum Ort holen <br>
  ******************************************************************************/
  public static String[] getGeoKoordinaten(String name, String country, String minFuzzy)
  {
    // No reference point: the empty coordinates fail to parse, so the "999" limit has no effect.
    return getGeoKoordinaten(name, country, minFuzzy, "", "", "999");
  }

  /******************************************************************************
  * Koordinaten holen zum Ort holen <br>
  ******************************************************************************/
  public static String[] getGeoKoordinaten(String name, String country, String minFuzzy, String refBreiteIn, String refLaengeIn, String maxAbstandIn)
  {
    // Searches a place name through curl, starting at fuzzy 1.0 and lowering it step by step down
    // to minFuzzy until an answer has at least six lines. Without a reference point the first hit
    // is taken; with one, up to 100 hits are read and the nearest within maxAbstandIn km is
    // chosen. Returns latitude, longitude, the name asked for, the name found, the fuzzy used and
    // the distance in km or "".
    String Breite = "";
    String Laenge = "";
    String NameFound = "";
    String neareastName = "";
    String Abstand = "";
    double refBreite = -999.0;
    double refLaenge = -999.0;
    double breite = -999.0;
    double laenge = -999.0;
    double nearestBreite = -999.0;
    double nearestLaenge = -999.0;
    long abstand = -999;
    long maxAbstand = 999999999; // default sinnlos gross
    long nearestAbstand = 999999999;
    boolean refKoordinaten = false;
    try
    {
      refBreite = Double.parseDouble(refBreiteIn);
      refLaenge = Double.parseDouble(refLaengeIn);
      // km to metres: "50" gives 50000; all three values must parse, else the search runs without
      // a reference point.
      maxAbstand = Long.parseLong(maxAbstandIn) * 1000;
      refKoordinaten = true;
    }
    catch (final NumberFormatException e)
    {
    }
    // aktuelle gefundene "groesste" fuzzy
    final String[] fuzzyArray = { "1.0", "0.95", "0.9", "0.85", "0.8", "0.75", "0.7", "0.6", "0.5", "0.4", "0.3" };
    String fuzzy = fuzzyArray[0];    
    final String part1 = "http://api.geonames.org/search?name=";
    final String part2 = "&country=";
    final String part3 = "&fuzzy=";
    String zeile = "";
    String[] parm;
    parm = new String[] { "-s", "-w", "'\t%{time_total}'", "" };
    final ArrayList<String> orte = new ArrayList<>();
    if (isMac() == false || isInternetVerfuegbar() == false)
    {
      FProt.instance().prot("Koordinaten koennen nur am Mac mit curl im Internet geholt werden");
    }
    else // Internetverfuegbar
    {
      // 100 rows with a reference point so the nearest can be chosen, otherwise 1.
      String part4 = "&maxRows=" + (refKoordinaten ? "100" : "1") + "&style=SHORT&username=" + getGeonamesAccount();
      // The name is URL-encoded as UTF-8, so blanks become '+' and umlauts percent codes.
      final String nameUrl = URLEncoder.encode(name, Charset.forName("UTF-8"));
      parm[3] = part1 + nameUrl + part2 + country + part3 + fuzzy + part4;
      for (final String element : fuzzyArray)
      {
        fuzzy = element;
        // fuzzy is compared as text: with minFuzzy "0.8", "0.75" is smaller and stops the loop;
        // the returned fuzzy is then the first value below the minimum.
        if (fuzzy.compareTo(minFuzzy) < 0)
          break;
        parm[3] = part1 + nameUrl + part2 + country + part3 + fuzzy + part4;
        final String[] erg = FBefehl.aufrufBefehl("curl", parm);
        orte.clear();
        Breite = "";
        Laenge = "";
        NameFound = "";
        // zu kurze Antwort: naechste fuzzy versuchen
        if (erg.length < 6)
        {
          for (final String ergZeile : erg)
          {
            zeile = ergZeile.trim();
            if (zeile.indexOf("has been exceeded") > 0)
              FProt.instance().prot(zeile);
          }
          continue;
        }
        // Antwort z.B.: <geoname><name>..</name><lat>..</lat><lng>..</lng></geoname>
        for (final String ergZeile : erg)
        {
          zeile = ergZeile.trim();
          // Each tag is expected complete on one line; its value ends at the next '<'.
          if (zeile.startsWith("<name>") && zeile.endsWith("</name>"))
          {
            NameFound = zeile.substring("<name>".length());
            NameFound = NameFound.substring(0, NameFound.indexOf("<"));
          }
          else if (zeile.startsWith("<lat>") && zeile.endsWith("</lat>"))
          {
            Breite = zeile.substring("<lat>".length());
            Breite = Breite.substring(0, Breite.indexOf("<"));
          }
          else if (zeile.startsWith("<lng>") && zeile.endsWith("</lng>"))
          {
            Laenge = zeile.substring("<lng>".length());
            Laenge = Laenge.substring(0, Laenge.indexOf("<"));
          }
          // With a reference point every </geoname> closes one hit: its distance is compared with
          // the best so far, then the per-hit values are cleared.
          if (refKoordinaten && zeile.startsWith("</geoname>"))
          {
            breite = Double.parseDouble(Breite);
            laenge = Double.parseDouble(Laenge);
            abstand = Math.round(Distance.distance(refBreite, refLaenge, breite, laenge, 'K') * 1000);
            if (abstand < nearestAbstand)
            {
              nearestBreite = breite;
              nearestLaenge = laenge;
              nearestAbstand = abstand;
              neareastName = NameFound;
            }
            Breite = "";
            Laenge = "";
            NameFound = "";
          }
        }
        if (refKoordinaten)
        {
          // A best hit farther than the limit empties all result fields, yet the fuzzy loop still
          // ends.
          if (nearestAbstand <= maxAbstand)
          {
            Breite = "" + nearestBreite;
            Laenge = "" + nearestLaenge;
            // Metres back to km: 12345 gives "12.345".
            Abstand = "" + nearestAbstand / 1000.;
            NameFound = neareastName;
          }
          else
          {
            Breite = "";
            Laenge = "";
            Abstand = "";
            NameFound = "";
          }
        }
        else
          Abstand = "";
        // The first answer with enough lines ends the search, whether a hit was accepted or not.
        break;
      }
    }
    return new String[] { Breite, Laenge, name, NameFound, fuzzy, Abstand };
  }


/**
 * Round robin: the position is advanced and wrapped with modulo, so with four accounts the calls
 * return positions 1, 2, 3, 0, 1 and so on.
 */
public static String getGeonamesAccount()
{
    // reihum den naechsten account verwenden
    Futi.GeonamesAccountPos = (Futi.GeonamesAccountPos + 1) % Futi.GeonamesAccounts.length;
    return Futi.GeonamesAccounts[Futi.GeonamesAccountPos];
}


public static String getHomepageAuswahlName()
{
    return "Auswahl";
}


// zuerst Filme, die in eine Auswahlsequenz aufgenommen werden sollen
public static String[][] getHomepageAuswahlSequenzen()
{
    // Start value of the external list; run() fills it from the table Auswahl of the video
    // database, without header and with trimmed fields, one row per sequence and video.
    String[][] auswahlSequenzen = {
            {""}
    };
    Tabelle2Datei tabelle2Datei = new Tabelle2Datei();

    tabelle2Datei.setDBName("/Volumes/Daten/Dropbox/Videos/HomepageWork/VideosAlle.sqlite");
    tabelle2Datei.setTabelle("Auswahl");
    tabelle2Datei.setExterneListe(auswahlSequenzen);
    tabelle2Datei.setTrimFeldinhalte(true);
    tabelle2Datei.setMitHeader(false);
    tabelle2Datei.run();

    auswahlSequenzen = tabelle2Datei.getExterneListe();

    // Entries longer than 2 characters get the same alphanumeric conversion as folder and page
    // names, so they compare with names on disk; shorter ones such as "*" stay.
    for (int i = 0; i < auswahlSequenzen.length; i++)
    {
        for (int j = 0; j < auswahlSequenzen[i].length; j++)
        {
            if (auswahlSequenzen[i][j].length() > 2)
                auswahlSequenzen[i][j] = Futi.ersetzeUmlaute(auswahlSequenzen[i][j], true,
                        getHomepageZusaetzlichErlaubteZeichenZuAplhaNumerisch());
        }
    }
    // Sorted by column 0, so rows of one sequence follow each other.
    return FQuickSort.instance().quickSort(auswahlSequenzen, 0);
}


public static String getHomepageAuswahlSequenzenName()
{
    return "AuswahlSequenzen.txt";
}


public static String[] getHomepageAuswahlSequenzenVerz()
{
    // Reads the selection table anew on each call.
    return getHomepageAuswahlSequenzenVerz(getHomepageAuswahlSequenzen());
}


/**
 * The first column of each row, duplicates removed: rows (A,x), (A,y), (B,*) give A and B.
 */
public static String[] getHomepageAuswahlSequenzenVerz(final String[][] auswahlSequenzen)
{
    ArrayList<String> verz = new ArrayList<String>();

    for (String[] element : auswahlSequenzen)
    {
        verz.add(element[0]);
    }
    return FString.deleteDoppelte(FString.arrayListToStringArray(verz));
}


public static String getHomepageCheckName()
{
    return "z_Check";
}


/**
 * Names whose position is fixed when folder lists are ordered by
 * stringArrayInVorgegebeneReihenfolge.
 */
public static String[] getHomepageFesteReihenfolge()
{
    String[] FesteReihenfolge;
    FesteReihenfolge = new String[]{
            "alles",
            "Auswahl",
            "Krimis",
            "Spielfilme",
            "Mehrteiler",
            "Serien"
    };
    return FesteReihenfolge;
}


// die Kategrien müssen Poster enthalten
public static String[] getHomepageKategorienMitPoster()
{
    // Categories whose overview gets a second page with poster images and whose video folders link
    // back to it.
    String[] homepageKategorienMitPoster = {
            "Krimis",
            "Mehrteiler",
            "Serien",
            "Spielfilme",
    };
    return homepageKategorienMitPoster;
}


public static String getHomepageUebersichtenName()
{
    return "Uebersichten";
}


/**
 * Returns the page names selected for one sequence. A single "*" comes back when the sequence is
 * not in the table or its one row has video "*". Otherwise each selected video gives video +
 * ".html", plus index.htm and _info.html when the folder has one; the list is sorted. Example:
 * rows (S,Film1) and (S,Film2) give Film1.html, Film2.html, index.htm and _info.html.
 */
public static String[] getHomepageVideos4Sequenz(final String[][] auswahlSequenzen,
                                                 final String sequenz, String[] dateien)
{
    int[] index;
    String[] videos = new String[]
    {
            "*"
    };
    boolean hasinfoHtml;

    index = FString.findString(auswahlSequenzen, 0, sequenz, true, true);

    // Without a file list the _info page is assumed to exist.
    hasinfoHtml = dateien == null ? true : FString.findFirstString(dateien, "_info.html", true, true) >= 0;
    if (index.length > 1 || (index.length == 1 && auswahlSequenzen[index[0]][1].compareTo("*") != 0))
    {
        // Room for the videos, index.htm and optionally _info.html.
        videos = new String[index.length + (hasinfoHtml ? 2 : 1)];
        for (int i = 0; i < index.length; i++)
            videos[i] = auswahlSequenzen[index[i]][1] + ".html";
        videos[index.length] = "index.htm";
        if (hasinfoHtml)
            videos[index.length + 1] = "_info.html";
    }

    return FQuickSort.instance().quickSort(videos);
}


/**
 * Extra characters kept by ersetzeUmlaute in homepage names: blank, both parentheses, hyphen and
 * comma.
 */
public static String getHomepageZusaetzlichErlaubteZeichenZuAplhaNumerisch()
{
    return " ()-,";
}


/**
 * Reads the resource at address line by line with the default charset; any error ends the read
 * silently and the lines read up to then are returned, possibly none.
 */
public static String[] getHTMLData(final String address)
{
    FProt.instance().prot(address, 1);
    ArrayList<String> zeilen = new ArrayList<String>();
    URL url = null;
    URLConnection urlConnection = null;
    BufferedReader in = null;

    try
    {
        url = new URL(address);
        urlConnection = url.openConnection();
        if (urlConnection != null)
            in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
        if (in != null)
        {
            String inputLine;

            while ((inputLine = in.readLine()) != null)
                zeilen.add(inputLine);
            in.close();
        }

    } catch (final Exception ex)
    {
    }
    return FString.arrayListToStringArray(zeilen);
}


public static ArrayList<String> getHtmlPageStart()
{
    // Page start without the gallery styles.
    return getHtmlPageStart(false);
}


/**
 * Returns the head of an HTML page up to the closing </style>; callers add the title, </head>, the
 * body and the closing tags. With mitGallery the tile width shrinks with the screen: 12 tiles per
 * row above 2400px, 2 tiles from 501 to 700px and 1 tile at 500px or less.
 */
public static ArrayList<String> getHtmlPageStart(boolean mitGallery)
{
    ArrayList<String> html = new ArrayList<String>();

    html.add("<!DOCTYPE html>");
    html.add("<html>");
    html.add("<head>");
    html.add("<meta charset=\"UTF-8\">");
    html.add("<style>");

    html.add("div.textLinks { text-align: left; }"
             + " div.textMitte { text-align: center; }"
             + " div.textRechts { text-align: right; }");
    if (mitGallery)
    {
        html.add("div.gallery {  border: 1px solid #ccc; }"
                 + " div.gallery:hover {  border: 1px solid #777; }"
                 + " div.gallery img { width: 100%; height: auto; }");
        html.add("div.desc { padding: 15px; text-align: center; }"
                 + " * { box-sizing: border-box; } ");
        html.add(".responsive { padding: 0 6px; float: left; width: 8.33333%; }");
        // When several max-width queries match, the later rule wins, so the order from wide to
        // narrow is required for the smallest fitting width to apply.
        html.add("@media only screen and (max-width: 2400px) "
                 + "{ .responsive { width: 9.09%; margin: 6px 0; } }");
        html.add("@media only screen and (max-width: 2250px) "
                 + "{ .responsive { width: 9.99999%; margin: 6px 0; } }");
        html.add("@media only screen and (max-width: 2080px) "
                 + "{ .responsive { width: 11.11%; margin: 6px 0; } }");
        html.add("@media only screen and (max-width: 1920px) "
                 + "{ .responsive { width: 12.49999%; margin: 6px 0; } }");
        html.add("@media only screen and (max-width: 1770px) "
                 + "{ .responsive { width: 14.28%; margin: 6px 0; } }");
        html.add("@media only screen and (max-width: 1600px) "
                 + "{ .responsive { width: 16.66666%; margin: 6px 0; } }");
        html.add("@media only screen and (max-width: 1400px) "
                 + "{ .responsive { width: 19.99999%; margin: 6px 0; } }");
        html.add("@media only screen and (max-width: 1200px) "
                 + "{ .responsive { width: 24.99999%; margin: 6px 0; } }");
        html.add("@media only screen and (max-width: 950px) "
                 + "{ .responsive { width: 33.33333%; margin: 6px 0; } }");
        html.add("@media only screen and (max-width: 700px) "
                 + "{ .responsive { width: 49.99999%; margin: 6px 0; } }");
        html.add("@media only screen and (max-width: 500px) "
                 + "{ .responsive { width: 100%; } } ");

        html.add(".clearfix:after { content: \"\"; display: table; clear: both; }");
    }
    html.add("</style>");
    return html;
}


public static String getJarPfadundDateiname()
{
    // Pfad und Dateiname der laufenden jarDatei
    String jarPfadundDateiname = "";

    try
    {
        // Location of this class's code source as a path: the jar file, or the classes folder when
        // run from plain files; empty on any error.
        jarPfadundDateiname = de.dorrira.jfi.Uti.Futi.class
                .getProtectionDomain()
                .getCodeSource()
                .getLocation()
                .toURI()
                .getPath();
    } catch (final Exception ex)
    {
    }
    // On a Mac a fixed home prefix of 11 characters is replaced by "~".
    if (FSystemProperties.holenSystemProperty("os.name").startsWith("Mac") &&
        jarPfadundDateiname.startsWith("/Users/user"))
        jarPfadundDateiname = "~" + jarPfadundDateiname.substring(11);
    // On systems whose separator is not '/', the slashes of the URI path are converted.
    if (System.getProperty("file.separator").compareTo("/") != 0)
        jarPfadundDateiname = jarPfadundDateiname.replace("/", System.getProperty("file.separator"));
    return jarPfadundDateiname;
}


public static int[] getOrder(long[] z)
{
    // Ascending by default.
    return getOrder(z, true);
}


/**
 * Selection sort of indices: each round picks the largest value not yet taken, ties going to the
 * later index because of >=, and places its index from the end for ascending or from the front for
 * descending. Example z = {5, 1, 3}: descending gives {0, 2, 1}, ascending {1, 2, 0}.
 */
public static int[] getOrder(long[] z, boolean aufsteigend)
{
    boolean[] sel = new boolean[z.length];
    int[] order = new int[z.length];
    int i;
    int j = 0;
    int k;

    for (;;)
    {
        long max = 0;
        int index = 0;

        for (i = 0; i < z.length; i++)
            if (!sel[i] && z[i] >= max)
            {
                max = z[i];
                index = i;
            }
        if (aufsteigend)
            k = z.length - ++j;
        else
            k = j++;
        order[k] = index;
        sel[index] = true;
        if (j >= z.length)
            break;
    }
    return order;
}


/**
 * Codes "1" to "4" map to Black, Yellow, Blue and Green; any other text, "0" included, gives Red.
 */
public static String getSymbolFarbe(String art)
{
    String farbe = "Red";

    if (art.compareTo("1") == 0)
        farbe = "Black";
    else if (art.compareTo("2") == 0)
        farbe = "Yellow";
    else if (art.compareTo("3") == 0)
        farbe = "Blue";
    else if (art.compareTo("4") == 0)
        farbe = "Green";
    return farbe;
}


public static String getZeit()
{
    // Date and time parts joined by one blank.
    return getZeit(" ");
}


/**
 * Current time in the given FGregorianCalendar format.
 */
public static String getZeit(final char format)
{
    FGregorianCalendar Zeit = new FGregorianCalendar();

    Zeit.setTime(System.currentTimeMillis());
    return Zeit.toGermanFormat(format);
}


public static String getZeit(String separator)
{
    FGregorianCalendar Zeit = new FGregorianCalendar();

    Zeit.setTime(System.currentTimeMillis());
    // Parts 'K' and 'Z' joined by separator.
    return Zeit.toGermanFormat('K') + separator
           + Zeit.toGermanFormat('Z');
}


public static String getZeitSortierbar()
{
    return getZeitSortierbar(" ");
}


public static String getZeitSortierbar(String separator)
{
    FGregorianCalendar Zeit = new FGregorianCalendar();

    Zeit.setTime(new Date());
    // Parts 'S' and 'Z' joined by separator.
    return Zeit.toGermanFormat('S') + separator
           + Zeit.toGermanFormat('Z');
}


/**
 * Turns back the named entities that makeHtmlKompatibel writes, and &nbsp; into a blank; other
 * entities stay as they are.
 */
public static String htmlVariablenAufloesen(final String in)
{
    String out = new String(in);

    out = out.replaceAll("&nbsp;", " ");
    out = out.replaceAll("&auml;", "ä");
    out = out.replaceAll("&ouml;", "ö");
    out = out.replaceAll("&uuml;", "ü");
    out = out.replaceAll("&Auml;", "Ä");
    out = out.replaceAll("&Ouml;", "Ö");
    out = out.replaceAll("&Uuml;", "Ü");
    out = out.replaceAll("&szlig;", "ß");
    out = out.replaceAll("&quot;", "\"");
    out = out.replaceAll("&tilde;", "~");
    return out;
}


/**
 * Synchronized lazy creation; all callers share one Futi with its applet flag, running number and
 * trash folder.
 */
public static synchronized Futi instance()
{
    if (instance == null)
        instance = new Futi();
    return instance;
}


public static boolean isInternetVerfuegbar()
{

    // Tests only on the first call; later changes of the network are not noticed during the run.
    if (InternetVerfuegbarString == null)
    {
        InternetVerfuegbarString = "1";
        InternetVerfuegbar = Futi.testInternetConnection();
        // Logged once per run.
        FProt.instance().prot("Internet " + (InternetVerfuegbar ? "" : "nicht") + " verfuegbar");
    }
    return InternetVerfuegbar;
}


public static boolean isLinux()
{
    // Each of these checks calls getBenutzerSystem again, which reads os.name anew.
    if (getBenutzerSystem().compareToIgnoreCase("Linux") == 0)
        return true;
    return false;
}


public static boolean isMac()
{
    if (getBenutzerSystem().compareToIgnoreCase("Mac") == 0)
        return true;
    return false;
}


public static boolean isRaspberry()
{
    if (getBenutzerSystem().compareToIgnoreCase("Raspberry") == 0)
        return true;
    return false;
}


public static boolean isUrlOnline(final String URL)
{
    // Without login data.
    return isUrlOnline(URL, null, null);
}


/**
 * Runs wget in spider mode, which checks without downloading, and reports true when an output line
 * contains " 200 OK". User and password are passed only when longer than 3 characters; otherwise
 * an empty argument takes their place. Offline, null or an empty URL give false without running
 * wget.
 */
public static boolean isUrlOnline(final String URL,
                                  final String httpUser,
                                  final String httPasswd)
{
    boolean found = false;

    if (URL != null && !URL.isEmpty() && isInternetVerfuegbar())
    {
        String seiteGefunden = " 200 OK";
        String[] zeilen = FBefehl.aufrufBefehl("wget",
                new String[]{
                        "--spider",
                        "--no-verbose",
                        URL,
                        (httpUser == null || httpUser.length() <= 3) ? ""
                                : "--http-user=" + httpUser,
                        (httPasswd == null || httPasswd.length() <= 3) ? ""
                                : "--http-passwd=" + httPasswd
                },
                5, true);

        found = (FString.findFirstString(zeilen, seiteGefunden) >= 0);
    }
    return found;
}


/**
 * Accepts text that both the URL parser and toURI accept: "abc" fails for lack of a protocol, a
 * text with protocol and a blank fails in toURI; null also gives false.
 */
public static boolean isUrlValid(String url)
{
    boolean valid = false;

    try
    {
        new URL(url).toURI();
        valid = true;
    } catch (final Exception ex)
    {
    }
    return valid;
}


/**
 * Builds a path from the name: umlauts replaced, anything but letters, digits and '-' turned into
 * '_', then '_' into '-', runs of hyphens shortened, lower case. "Mord im Dorf" gives
 * "mord-im-dorf", "a - b" gives "a-b". The site root path is tried first, then its Filme/ path;
 * the first answering with 200 is returned, else "".
 */
public static String isVerfuegbarAufFernsehsereien(final String name)
{
    String found = "";

    if (name != null && !name.isEmpty() && isInternetVerfuegbar())
    {
        String urlFernsehserien = "https://www.fernsehserien.de/";
        String seiteGefunden = " 200 OK";
        String suche = ersetzeUmlaute(name, true, "-");
        suche = suche.replaceAll("_", "-");
        suche = suche.replaceAll("---", "-");
        suche = suche.replaceAll("--", "-");
        suche = suche.toLowerCase();

        String[] zeilen = FBefehl.aufrufBefehl("wget",
                new String[]{
                        "--spider",
                        "--no-verbose",
                        urlFernsehserien + suche
                },
                5, true);

        int pos = FString.findFirstString(zeilen, seiteGefunden);
        if (pos >= 0)
            found = urlFernsehserien + suche;
        else
        {
            zeilen = FBefehl.aufrufBefehl("wget",
                    new String[]{
                            "--spider",
                            "--no-verbose",
                            urlFernsehserien + "Filme/" + suche
                    },
                    5, true);

            pos = FString.findFirstString(zeilen, seiteGefunden);
            if (pos >= 0)

                found = urlFernsehserien + "Filme/" + suche;
        }
    }
    return found;
}


public static boolean isWindows()
{
    if (getBenutzerSystem().compareToIgnoreCase("Windows") == 0)
        return true;
    return false;
}


// gucken ob im Wort (nicht an erster Stelle) ein Punkt ist
// wenn ja muss der letzte durch System.getProperty("file.separator")
// ersetzt werden
public static String letzterPunktZuFileseparator(final String wert)
{
    String wertNeu = wert;
    // Example on a '/' system: "de.x.Klasse" gives "de.x/Klasse"; "Klasse" and ".profile", whose
    // dot is at position 0, stay unchanged.
    int posLetzterPunkt = wert.lastIndexOf(".");

    if (posLetzterPunkt > 0)
        wertNeu = wert.substring(0, posLetzterPunkt) +
                  System.getProperty("file.separator") +
                  wert.substring(posLetzterPunkt + 1);
    return wertNeu;
}


public static String makeHtmlKompatibel(final String in)
{
    // Blanks are kept.
    return makeHtmlKompatibel(in, false);
}


/**
 * With mitBlankUmsetzen every blank first becomes &nbsp;, so the browser does not wrap there; then
 * umlauts, ß, double quote and tilde become named entities: "zurück" gives "zur&uuml;ck".
 * makeVideoHomepagePrepareUebersichten searches for "n&auml;chstes", the form produced here.
 */
public static String makeHtmlKompatibel(final String in, boolean mitBlankUmsetzen)
{
    String out = new String(in);

    if (mitBlankUmsetzen)
        out = out.replaceAll(" ", "&nbsp;");
    out = out.replaceAll("ä", "&auml;");
    out = out.replaceAll("ö", "&ouml;");
    out = out.replaceAll("ü", "&uuml;");
    out = out.replaceAll("Ä", "&Auml;");
    out = out.replaceAll("Ö", "&Ouml;");
    out = out.replaceAll("Ü", "&Uuml;");
    out = out.replaceAll("ß", "&szlig;");
    out = out.replaceAll("\"", "&quot;");
    out = out.replaceAll("~", "&tilde;");
    return out;
}


public static void makeVideoHomepage(final String verz, final String verzHomepage)
{
    // Defaults: tile titles cut at 11, no cutting at blanks, images are created.
    makeVideoHomepage(verz, verzHomepage, 11, false, false);
}


public static void makeVideoHomepage(final String verz,
                                     final String verzHomepage,
                                     final boolean nurHTMLerstellen)
{
    // Defaults as above, with the choice to build only the HTML.
    makeVideoHomepage(verz, verzHomepage, 11, false, nurHTMLerstellen);
}

	
	/**
	 * Erzeugt die HTML-Seiten, Poster und Thumbnails fuer ein Verzeichnis mit Videos und
	 * gleicht danach die erzeugten Dateien mit den Medien ab.
	 */
	public static void makeVideoHomepage(String verzIn, String verzHomepageSoll, int anzahlDerZeichenWennUnterteilungAnSpacesGemachtWird, boolean unterteilenAnSpaces, boolean nurHTMLerzeugen){
		// .files.txt: Spalte 1 Name, 2 Dauer, 6 und 8 Beschreibung, 7 Url
		String verzHomepage=FDatei.checkFileSeperator(verzHomepageSoll, false );
		// Only the last path part becomes alphanumeric, since abStelle is the position after the
		// last separator: ".../Krimis/Mord am Fluß" gives ".../Krimis/Mord am Fluss"; a trailing
		// separator is added.
		verzHomepage=FDatei.checkFileSeperator(Futi.ersetzeUmlaute(verzHomepage, true, verzHomepage.lastIndexOf(System.getProperty("file.separator"))+1,Futi.getHomepageZusaetzlichErlaubteZeichenZuAplhaNumerisch()), true);
		FDatei.checkDatei(verzHomepage, 'V', 'W', "Verzeichnis fuer Homepage");
		File checkHomepage=new File(verzHomepage);
		// All work below runs only for an existing, readable target; otherwise one log line.
		if (checkHomepage.exists() && checkHomepage.canRead()){
			String verz=FDatei.checkFileSeperator(verzIn, true );
			FFile verzFFile=new FFile(verz);
			String[] medien=verzFFile.listFileNames('m', false);
			// Table of the source folder's .files.txt, nine columns, looked up by name in column
			// 1.
			String[][] exifDaten=FString.instance().convertStringArrayToTabelle(new FFile(verz, ".files.txt").inhaltToStringArray("UTF-8"), 9);
			String infoName="_info.jpg";
			String infoNameKurz="_info";
			FFile info=new FFile(verz, infoName); 
			// _info.jpg becomes the first medium only when its row has a description longer than 2
			// characters in column 8, so it gets its own page ahead of the videos.
			if (info.exists()){
				int pos=FString.findFirstString(exifDaten, 1, infoNameKurz, false, true);
				if (pos>=0 && exifDaten[pos][8].length()>2) {medien=FString.verbindenStringMitArray(infoName, medien);}
			}
			// With _info.jpg, video thumbnails are extracted in mode 'c' instead of 't', and an
			// index.jpg is made for the poster page of the category.
			boolean hatPosterFuerSerienOderMehrteiler=info.exists();
			// Link tables with name and URL: the parent's file maps this folder's name, the
			// folder's own file maps each video name.
			String[][] fernsehSerienParent=FString.instance().convertStringArrayToTabelle(new FFile(verzFFile.getParent(), ".fernsehserien.txt").inhaltToStringArray("UTF-8"), 2);
			String[][] fernsehSerien=FString.instance().convertStringArrayToTabelle(new FFile(verz, ".fernsehserien.txt").inhaltToStringArray("UTF-8"), 2);
			// Thumbnails 320x180 and posters 960x540, both 16:9.
			int[] dimensionThumbnailSoll = { 320, 180 };
			int[] dimensionPosterSoll = { 960, 540 };
			
			String videoBaseName="";
			String videoBaseNameKurz="";
			String videoBaseNameHtmlKompatibel="";
			String videoBaseNameAlphaNumerisch="";
			
			// Last folder name, e.g. "Serie" for .../Krimis/Serie; it is the page title and the
			// prefix removed from video titles.
			String verzLastQualifier=FDatei.checkFileSeperator(verz, false );
			verzLastQualifier=verzLastQualifier.substring(verzLastQualifier.lastIndexOf(System.getProperty("file.separator"))+1);
			String verzLastQualifierHtmlKompatibel=Futi.makeHtmlKompatibel(verzLastQualifier);
			
			// The category is the parent folder's name, e.g. "Krimis"; only the listed categories
			// get the poster back link.
			boolean kategorieMitPoster=(FString.findFirstString(Futi.getHomepageKategorienMitPoster(), verzFFile.getParent().substring(verzFFile.getParent().lastIndexOf(System.getProperty("file.separator"))+1), false, true) >= 0);
			
			String dauer="";
			String beschreibung="";
			String baseUrl1="";
			String baseUrl2="";
			String seiteVorige="";
			String seiteNext="";
			
			ArrayList<String> index= new ArrayList<>();
			ArrayList<String> seite= new ArrayList<>();
			// Index header only with at least one medium; an empty folder yields no pages at all.
			if (medien.length>0){
				int pos=FString.findFirstString(exifDaten, 1, infoNameKurz, false, true);
				// Folder-level links: the URL in the _info row and the parent's mapping; when both
				// are equal only the second is shown.
				baseUrl1=pos>=0?(isUrlValid(exifDaten[pos][7])?exifDaten[pos][7]:""):"";
				pos=FString.findFirstString(fernsehSerienParent, 0, verzLastQualifier, false, true);
				baseUrl2=pos>=0?(isUrlValid(fernsehSerienParent[pos][1])?fernsehSerienParent[pos][1]:""):"";
				if (baseUrl1.compareTo(baseUrl2)==0){baseUrl1="";}
				
				index.addAll(Futi.getHtmlPageStart(true));
				index.add("<title>"+verzLastQualifierHtmlKompatibel+"</title>");
				index.add("</head>");
				index.add("<body>");
				index.add("<table border=\"0\" width=\"100%\">");
				index.add(" <tr>");
				// Back link to the category index, anchored at this folder's converted name so the
				// browser scrolls to its tile.
				index.add("  <td width=\"20%\"><div class=\"textLinks\"><a href=\"../index.htm#"+Futi.ersetzeUmlaute(verzLastQualifier, true,Futi.getHomepageZusaetzlichErlaubteZeichenZuAplhaNumerisch())+"\"><big><big><big>"+Futi.makeHtmlKompatibel("zurück")+"</big></big></big></a></div></td>");	
				index.add("  <td><div class=\"textMitte\"><big><big><big>"+verzLastQualifierHtmlKompatibel+(baseUrl1.length()>2?(" <a href=\""+baseUrl1+"\">Details</a>"):"")+(baseUrl2.length()>2?(" <a href=\""+baseUrl2+"\">Info auf Fernsehserien.de</a>"):"")+"</big></big></big></div></td>");
				// Categories with posters get a second back link to indexMitPoster.htm; others an
				// empty cell.
				index.add("  <td width=\"25%\"><div class=\"textRechts\">"+(kategorieMitPoster?("<a href=\"../indexMitPoster.htm#"+Futi.ersetzeUmlaute(verzLastQualifier, true,Futi.getHomepageZusaetzlichErlaubteZeichenZuAplhaNumerisch())+"\"><big><big><big>"+Futi.makeHtmlKompatibel("zurück (Poster)")+"</big></big></big></a>"):Futi.makeHtmlKompatibel(" "))+"</div></td>");
				index.add("</tr></table>");

			}
			
			for (int i=0; i<medien.length; i++){
				FProt.instance().prot(medien[i],5);
				// Extension removed at the last dot.
				videoBaseName=medien[i].substring(0,medien[i].lastIndexOf("."));
				// Short tile title: the folder-name prefix and a following '-' are removed, so in
				// folder "Serie" the video "Serie - Folge 1" becomes "Folge 1".
				videoBaseNameKurz=(videoBaseName.startsWith(verzLastQualifier)?videoBaseName.substring(verzLastQualifier.length()):videoBaseName).trim();
				videoBaseNameKurz=(videoBaseNameKurz.startsWith("-")?videoBaseNameKurz.substring(1):videoBaseNameKurz).trim();
				videoBaseNameHtmlKompatibel=Futi.makeHtmlKompatibel(videoBaseName);
				// Converted name used for the page, poster and thumbnail files alike, so all three
				// stay in step.
				videoBaseNameAlphaNumerisch=Futi.ersetzeUmlaute(videoBaseName, true,Futi.getHomepageZusaetzlichErlaubteZeichenZuAplhaNumerisch());
				
				// Previous and next page names; the first and last pages point to index.htm
				// instead.
				seiteVorige=(i==0?"index.htm":Futi.ersetzeUmlaute(medien[i-1].substring(0,medien[i-1].lastIndexOf(".")), true,Futi.getHomepageZusaetzlichErlaubteZeichenZuAplhaNumerisch())+".html");
				seiteNext=(i==medien.length-1?"index.htm":Futi.ersetzeUmlaute(medien[i+1].substring(0,medien[i+1].lastIndexOf(".")), true,Futi.getHomepageZusaetzlichErlaubteZeichenZuAplhaNumerisch())+".html");
				
				int pos=FString.findFirstString(exifDaten, 1, videoBaseName, false, true);
				dauer=pos>=0?exifDaten[pos][2]:"";
				// Description from column 8, else from column 6, each only when longer than 2
				// characters.
				beschreibung=pos>=0?(exifDaten[pos][8].length()>2?Futi.makeHtmlKompatibel(exifDaten[pos][8]):(exifDaten[pos][6].length()>2?Futi.makeHtmlKompatibel(exifDaten[pos][6]):"")):"";
				baseUrl1=pos>=0?(isUrlValid(exifDaten[pos][7])?exifDaten[pos][7]:""):"";
				// Without URL in the table the website is asked, unless only HTML is built; that
				// runs wget once or twice per video.
				baseUrl1=baseUrl1.isEmpty() && !nurHTMLerzeugen?isVerfuegbarAufFernsehsereien(videoBaseName):baseUrl1;
				pos=FString.findFirstString(fernsehSerien, 0, videoBaseName, false, true);
				baseUrl2=pos>=0?(isUrlValid(fernsehSerien[pos][1])?fernsehSerien[pos][1]:""):"";
				if (baseUrl1.compareTo(baseUrl2)==0){
					baseUrl1="";
				}
				
				
				// With nurHTMLerzeugen no images are made; the pages then refer to whatever images
				// already exist.
				if (!nurHTMLerzeugen){
					FDatei.checkDatei(verzHomepage+"_"+"Poster", 'V', 'W', "_"+"Poster");
					FDatei.checkDatei(verzHomepage+"_"+"Thumbnail", 'V', 'W', "_"+"Thumbnail");
					if (medien[i].compareTo(infoName)==0){
						File infoOrg=new File(verz+medien[i]);
						File infoPoster=new File(verzHomepage+"_"+"Poster"+System.getProperty("file.separator")+infoName);
						// Resized only when the source is newer; a missing poster has lastModified
						// 0 and is always created.
						if (infoOrg.lastModified() > infoPoster.lastModified()){
							// Convert arguments: fit into the size, pad with grey, centered, to
							// exactly the target size.
							String[] parmResizeAndFillPreview ={
									"-define", "jpeg:size="+dimensionPosterSoll[0]+"x"+dimensionPosterSoll[1], 
									infoOrg.getAbsolutePath(), 
									"-thumbnail", ""+dimensionPosterSoll[0]+"x"+dimensionPosterSoll[1], 
									"-background", "grey",
									"-gravity", "center",
									"-extent", ""+dimensionPosterSoll[0]+"x"+dimensionPosterSoll[1], 
									infoPoster.getAbsolutePath() };
							// The convert program is the user value ImageMagickConvert.
							FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"), parmResizeAndFillPreview,0);
						}
						File infoThumbnail=new File(verzHomepage+"_"+"Thumbnail"+System.getProperty("file.separator")+infoName);
						if (infoOrg.lastModified() > infoThumbnail.lastModified()){
							String[] parmResizeAndFillPreview ={
									"-define", "jpeg:size="+dimensionThumbnailSoll[0]+"x"+dimensionThumbnailSoll[1], 
									verz+medien[i],
									"-thumbnail", ""+dimensionThumbnailSoll[0]+"x"+dimensionThumbnailSoll[1], 
									"-background", "grey",
									"-gravity", "center",
									"-extent", ""+dimensionThumbnailSoll[0]+"x"+dimensionThumbnailSoll[1], 
									infoThumbnail.getAbsolutePath() };
							FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"), parmResizeAndFillPreview,0);
						}
					}else{
						// Videos: poster and thumbnail are extracted from the file into _Poster
						// and _Thumbnail under the converted name.
						FDatei.extraktCoverArtOrUnknownThumbnail(verz+medien[i],verzHomepage+"_"+"Poster", 1, videoBaseNameAlphaNumerisch);
						FDatei.extraktCoverArtOrUnknownThumbnail(verz+medien[i],hatPosterFuerSerienOderMehrteiler?(  'c'):'t',verzHomepage+"_"+"Thumbnail", 1,dimensionThumbnailSoll, videoBaseNameAlphaNumerisch);
					}
				}
				
				// Each video page: navigation row, title line with duration, links and
				// description, the poster linking to the next page, and the swipe script.
				seite.clear();
				seite.addAll(Futi.getHtmlPageStart());
				seite.add("<title>"+videoBaseNameHtmlKompatibel+"</title>");
				seite.add("</head>");
				seite.add("<body>");
				seite.add("<table border=\"0\" width=\"100%\">");
				seite.add(" <tr>");
				seite.add("  <td width=\"20%\"><div class=\"textLinks\">"+(i>0?("<a href=\""+seiteVorige+"\"><big>voriges</big></a>"):Futi.makeHtmlKompatibel(" "))+"</div></td>");
				seite.add("  <td><div class=\"textMitte\"><a href=\"index.htm#"+videoBaseNameAlphaNumerisch+"\"><big>Index</big></a></div></td>");
				seite.add("  <td width=\"25%\"><div class=\"textRechts\">"+(i<medien.length-1?("<a href=\""+seiteNext+"\"><big>"+Futi.makeHtmlKompatibel("nächstes")+"</big></a>"):Futi.makeHtmlKompatibel(" "))+"</div></td>");
				seite.add("</tr></table>");
				
				seite.add("<p style=\"font-size:1vw; margin-top: 0vw;; margin-bottom: 0vw;\"><big><big>");
				seite.add("<b>"+videoBaseNameHtmlKompatibel+"</b>"+(dauer.length()>2?Futi.makeHtmlKompatibel(" - ")+dauer:"")+(baseUrl1.length()>2?(" <a href=\""+baseUrl1+"\">Details</a>"):"")+(baseUrl2.length()>2?(" <a href=\""+baseUrl2+"\">Info auf Fernsehserien.de</a>"):"")+(beschreibung.length()>2?Futi.makeHtmlKompatibel(" ")+beschreibung:""));
				seite.add("</big></big></p>");
				
				seite.add("<div class=\"container\" id=\"myImage\">");
				// On the last page the poster has no link target.
				seite.add((i<medien.length-1?("<a href=\""+seiteNext+"\">"):("<a>"+Futi.makeHtmlKompatibel(" ")))+"<img width=\"100%\" height=\"auto\" src=\"_Poster/"+videoBaseNameAlphaNumerisch+".jpg\"></a>");
				seite.add("</div>");
				
				seite.add("<script>");
				// Swipe targets are the same previous and next pages; openWindowParm is declared
				// in this script.
				Futi.addSwiper(seite,"myImage", seiteVorige, seiteNext, true);
				seite.add("</script>");
				
				seite.add("</body>");
				seite.add("</html>");
				
				new FFile(verzHomepage, videoBaseNameAlphaNumerisch+".html").StringArrayListToInhalt(seite,"UTF-8", true);
				// Index tile with the shortened title and the thumbnail; its id is the converted
				// name the back link anchors at.
				index.add("<div class=\"responsive\"><div class=\"gallery\" id=\""+videoBaseNameAlphaNumerisch+"\"><a target=\"_self\" href=\""+videoBaseNameAlphaNumerisch+".html\"><nobr>"+Futi.makeHtmlKompatibel(FString.verkuerzeStringMitPuenktchenMSpace(videoBaseNameKurz, anzahlDerZeichenWennUnterteilungAnSpacesGemachtWird, unterteilenAnSpaces))+"</nobr><img src=\"_Thumbnail/"+videoBaseNameAlphaNumerisch+".jpg\" width=\"24%\"></a></div></div>");				
			FProt.instance().prot("",5);}
			if (medien.length>0){
				index.add("</body>");
				index.add("</html>");
				// index.htm is written only after every tile is collected.
				new FFile(verzHomepage, "index.htm").StringArrayListToInhalt(index,"UTF-8", true);
				if (hatPosterFuerSerienOderMehrteiler && !nurHTMLerzeugen){
					// Category tile image index.jpg in thumbnail size, padded grey.
					FBild.setzenGroesse(verz+"_info.jpg", verzHomepage+ "index"+".jpg", dimensionThumbnailSoll[0], dimensionThumbnailSoll[1], 0, Color.GRAY, false);
				}
			}
				
			if (medien.length>0){
				// jetzt Validieren
				for (int i=0; i<medien.length; i++){
					// The media array is overwritten with the converted base names used for the
					// generated files.
					medien[i]=Futi.ersetzeUmlaute(medien[i].lastIndexOf(".")>0?medien[i].substring(0, medien[i].lastIndexOf(".")):medien[i], true, Futi.getHomepageZusaetzlichErlaubteZeichenZuAplhaNumerisch());
				}
				
				String[] html=(new FFile(verzHomepage)).listFileNames('d', false);
				for (int i=0; i<html.length; i++){
					html[i]=html[i].lastIndexOf(".")>0?html[i].substring(0, html[i].lastIndexOf(".")):html[i];
				}
				// Element 1: media without page; element 2: files without medium. index.htm and
				// index.jpg both reduce to "index", an expected surplus.
				ArrayList[] array=FString.vglArrrays(medien, html);
				// Two "index" entries, page and image, are reduced to one.
				if (array[2].size()==2 && ((String)array[2].get(0)).compareTo("index")==0 && ((String)array[2].get(1)).compareTo("index")==0){array[2].remove(1);}
				// Correct only when nothing is missing and the single surplus is "index".
				if (array[1].size()!=0 || ( array[2].size()!=1 || ((String)array[2].get(0)).compareTo("index")!=0)){
					FProt.instance().prot("Htmls fehlen in \t"+verzHomepage+"\t"+FString.arrayListToString(array[1]),(array[1].size()>0?0:5));
					for (int d=0; d<array[2].size(); d++){
						// "index" is taken out so the index page is never deleted.
						if (((String)array[2].get(d)).compareTo("index")==0){array[2].remove(d);}
					}
					for (Iterator iterator = array[2].iterator(); iterator.hasNext();) {
						String element = (String) iterator.next();
						FProt.instance().prot(verzHomepage+element+".html"+"\tdelete");
						// Each surplus page is deleted by converted name plus ".html".
						new FFile(verzHomepage+element+".html").delete();
					}
					FProt.instance().prot("Htmls zuviel in \t"+verzHomepage+"\t"+FString.arrayListToString(array[2]),(array[2].size()>0?0:5));
				}
				else{
					FProt.instance().prot("Html-Dateien in\t"+verzHomepage+"\tok",5);
				}
				// Two passes: _Poster first, then _Thumbnail, with the same comparison.
				String posterBzwThumb="Poster";
				String[] posterThumb=new FFile(verzHomepage, "_"+posterBzwThumb).listFileNames('d', false);
				for (int p=0; p<2; p++){
					for (int i=0; i<posterThumb.length; i++){
						// Image names are converted the same way before comparing.
						posterThumb[i]=Futi.ersetzeUmlaute(posterThumb[i].lastIndexOf(".")>0?posterThumb[i].substring(0, posterThumb[i].lastIndexOf(".")):posterThumb[i], true, Futi.getHomepageZusaetzlichErlaubteZeichenZuAplhaNumerisch());
					}
					array=FString.vglArrrays(medien, posterThumb);
					if (array[1].size()!=0 || array[2].size()!=0){
						FProt.instance().prot(posterBzwThumb+" fehlen in \t"+verzHomepage+"_"+posterBzwThumb+"\t"+FString.arrayListToString(array[1]),(array[1].size()>0?0:5));
						for (Iterator iterator1 = array[1].iterator(); iterator1.hasNext();) {
							String element = (String) iterator1.next();
							// Placeholder: grey image in the pass's size with the text "<kind>
							// fehlt" in the center.
							FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"),new String[]  {"-size", (posterBzwThumb.compareTo("Thumbnail")==0?(""+dimensionThumbnailSoll[0]+"x"+dimensionThumbnailSoll[1]):(""+dimensionPosterSoll[0]+"x"+dimensionPosterSoll[1])), "xc:grey","-gravity","Center","-annotate","+0+0",posterBzwThumb+" fehlt", verzHomepage+"_"+posterBzwThumb+System.getProperty("file.separator")+element+".jpg"},0);
						}
						for (Iterator iterator2 = array[2].iterator(); iterator2.hasNext();) {
							String element = (String) iterator2.next();
							FProt.instance().prot(verzHomepage+"_"+posterBzwThumb+System.getProperty("file.separator")+element+".jpg"+"\tdelete");
							// Surplus images are deleted by converted name plus ".jpg".
							new FFile(verzHomepage+"_"+posterBzwThumb+System.getProperty("file.separator")+element+".jpg").delete();
						}

						FProt.instance().prot(posterBzwThumb+" zuviel in \t"+verzHomepage+"_"+posterBzwThumb+"\t"+FString.arrayListToString(array[2]),(array[2].size()>0?0:5));
					}
					else{
						FProt.instance().prot(posterBzwThumb+"Dateien in\t"+verzHomepage+"_"+posterBzwThumb+"\tok",5);
					}
					// Second pass switches to thumbnails and lists them.
					posterBzwThumb="Thumbnail";
					posterThumb=new FFile(verzHomepage, "_"+posterBzwThumb).listFileNames('d', false);
				}
				FProt.instance().prot(medien,5);
			}
		}
		else{
			FProt.instance().prot("Futi.makeVideoHomepage: >"+verzHomepage+"< kann nicht gelesen werden, keine Verarbeitung");
		}
	}


	/** erzeugt pro Kategorie Check-Seiten fuer Thumbnails und Poster<br>
	 * sowie eine Uebersicht dieser Check-Seiten im Uebersichten-Verzeichnis
	 */
	public static void makeVideoHomepageCheckThumbs(String verzHomepage) {
		// Builds per category a Thumbnail.html and a Poster.html showing the images of all
		// subfolders ending in _Thumbnail or _Poster, plus one overview page in the overview
		// folder linking to each category's Thumbnail page.
		File checkHomepage = new File(verzHomepage);

		// gibt es das Homepage-Verzeichnis?
		if (checkHomepage.exists() && checkHomepage.canRead()) {
			FProt.instance().prot("Start Futi.makeVideoHomepageCheckThumbs >" + verzHomepage + "<");			
			String[] verzListe = new FFile(verzHomepage).listFileNames('v', false);
			verzListe = FString.stringArrayInVorgegebeneReihenfolge(verzListe, getHomepageFesteReihenfolge());
			
			ArrayList<String> check = new ArrayList<String>();
			ArrayList<String> index = new ArrayList<String>();
			index.addAll(Futi.getHtmlPageStart(true));
			index.add("<title>" + Futi.makeHtmlKompatibel("Check Thumbnails und Poster") + "</title>");
			index.add("</head>");
			index.add("<body>");
			index.add("<table border=\"0\" width=\"100%\">");
			index.add(" <tr>");
			index.add("  <td width=\"20%\"><div class=\"textLinks\"><a href=\"index.htm\"><big><big><big>" + Futi.makeHtmlKompatibel("zurück") + "</big></big></big></a></div></td>");
			index.add("  <td><div class=\"textMitte\"><big><big><big>" + Futi.makeHtmlKompatibel("Check Thumbnails und Poster pro Kategorie") + "</big></big></big></div></td>");
			index.add("  <td width=\"25%\"><div class=\"textRechts\">" + Futi.makeHtmlKompatibel(" ") + "</div></td>");
			index.add("</tr></table>");
			
			String[] art = {"Thumbnail", "Poster"};
			for (String element : verzListe) {
				for (String imageArt :art ) {

					// A new FFile per kind, set up to list only images in folders matching ".*._"
					// plus the kind.
					FFile verz = new FFile(verzHomepage, element);
					verz.setAusgabeNurNamen(true);
					verz.setAuswahlNurBilder(true);
					verz.setAuswahlVerzeichnis(".*._" + imageArt);
					String[] images = verz.listjfi();
					
					if (images.length > 0) {
						// Category path plus one separator; cutting it from an image path gives
						// the relative path used as img src.
						int laengePfadKategorie = verz.getAbsolutePath().length() + 1;
						// check pro Kategorie erzeugen
				
						check.clear();
						check.addAll(Futi.getHtmlPageStart(true));
						check.add("<title>" + Futi.makeHtmlKompatibel(element) + "</title>");
						check.add("</head>");
						check.add("<body>");
						check.add("<table border=\"0\" width=\"100%\">");
						check.add(" <tr>");
						check.add("  <td width=\"20%\"><div class=\"textLinks\"><a href=\"../" + Futi.getHomepageUebersichtenName() + "/" + Futi.getHomepageCheckName() + ".html\"><big><big><big>" + Futi.makeHtmlKompatibel("zurück") + "</big></big></big></a></div></td>");
						check.add("  <td><div class=\"textMitte\"><big><big><big>" + Futi.makeHtmlKompatibel(element + " - " + imageArt) + "</big></big></big></div></td>");
						// The right link switches to the page of the other image kind in the same
						// category.
						check.add("  <td width=\"25%\"><div class=\"textRechts\"><a href=\""
									+ (imageArt.compareTo("Thumbnail") == 0 ? "Poster" : "Thumbnail") + ".html\"><big><big><big>" + Futi.makeHtmlKompatibel(imageArt.compareTo("Thumbnail") == 0 ? "Poster" : "Thumbnail") + "</big></big></big></a></div></td>");
						check.add("</tr></table>");
						
						for (String image : images) {
					    // Label is the file name without its four-character extension:
					    // "Folge1.jpg" gives "Folge1".
					    String name = image.substring(image.lastIndexOf(System.getProperty("file.separator")) + 1, image.length() - 4);
					    // _info images appear once per video folder, so the folder name is used:
					    // "Serie/_info".
					    if (name.compareTo("_info") == 0) {
					    	name = image.substring(laengePfadKategorie);
					    	name = name.substring(0, name.indexOf(System.getProperty("file.separator")));
					    	name += "/_info";					    
					    }
							check.add("<div class=\"responsive\"><div class=\"gallery\"><a target=\"_self\"><nobr>" 
					    			+ Futi.makeHtmlKompatibel(FString.verkuerzeStringMitPuenktchenMSpace(name, 12, false)) 
					    			+ "</nobr><img src=\"" 
					    			+ image.substring(laengePfadKategorie).replace('\\', '/') 
					    			+ "\"></a></div></div>");
						}
				
						check.add("</body>");
						check.add("</html>");
						
						new FFile(verzHomepage, element + System.getProperty("file.separator") + imageArt + ".html").StringArrayListToInhalt(check, "UTF-8", true);
						
						// One overview tile per category, linking to its Thumbnail page; a
						// category without thumbnails gets none.
						if (imageArt.compareTo("Thumbnail") == 0) {
							index.add("<div class=\"responsive\"><div class=\"gallery\"><a target=\"_self\"  href=\"../" 
												+ element + "/" + imageArt + ".html\"><big><nobr>" 
												+ Futi.makeHtmlKompatibel(FString.verkuerzeStringMitPuenktchenMSpace(element, 12, false)) 
												+ "</nobr></big></a></div></div>");
						}
					}

				}
			}
			
			index.add("</body>");
			index.add("</html>");
			// Written into the overview folder; the page's back link points to index.htm there.
			new FFile(verzHomepage, Futi.getHomepageUebersichtenName() + System.getProperty("file.separator") + Futi.getHomepageCheckName() + ".html").StringArrayListToInhalt(index, "UTF-8", true);
			
			FProt.instance().prot("Ende Futi.makeVideoHomepageCheckThumbs >" + verzHomepage + "<");			
		} else {
			FProt.instance().prot("Futi.makeVideoHomepageCheckThumbs: >"+ verzHomepage + "< kann nicht gelesen werden, keine Verarbeitung");
		}
	}

	public static void makeVideoHomepageOverview(String verzHomepage, String verzUebersichtenWork) {
		// Tile titles cut at 12, words not shortened.
		makeVideoHomepageOverview(verzHomepage, verzUebersichtenWork, 12, false);
	}

	public static void makeVideoHomepageOverview(String verzHomepage, String verzUebersichtenWork, int maxMSpaceTitel) {
		// Words not shortened.
		makeVideoHomepageOverview(verzHomepage, verzUebersichtenWork, maxMSpaceTitel, false);
	}

	/**
	 * Builds the two upper page levels: the top index.htm with one tile per category, and per
	 * category an index.htm with one tile per video folder, or per overview page in the overview
	 * category, plus indexMitPoster.htm for poster categories. Outside the selection folder it
	 * first builds the check pages and the overviews, so the overview category already holds its
	 * pages when listed.
	 */
	public static void makeVideoHomepageOverview(String verzHomepageIn, String verzUebersichtenWork, int maxMSpaceTitel, boolean kuerzenMSpaceWorte) {
		File checkHomepage = new File(verzHomepageIn);
		File checkUebersichtenWork = new File(verzUebersichtenWork);

		// gibt es das Homepage-Verzeichnis / Uebersichten-Verzeichnis
		if (checkHomepage.exists() && checkHomepage.canRead()) {
			if (checkUebersichtenWork.exists() && checkUebersichtenWork.canRead()) {
				FProt.instance().prot("Start Futi.makeVideoHomepageOverview >" + verzHomepageIn + "< >" + verzUebersichtenWork + "< maxMSpace " + maxMSpaceTitel);
				// Without trailing separator, so endsWith can test the last folder name.
				String verzHomepage = FDatei.checkFileSeperator(verzHomepageIn, false);
				
				// ausserhalb der Auswahl: Thumbnails und Poster pruefen, Uebersichten vorbereiten
				boolean inAuswahl = verzHomepage.endsWith(getHomepageAuswahlName());
				if (!inAuswahl) {
					Futi.makeVideoHomepageCheckThumbs(verzHomepage);
					Futi.makeVideoHomepagePrepareUebersichten(verzHomepage, verzUebersichtenWork);
				}
				
				boolean kategorieMitPoster = false;
				boolean inUebersichten = false;
				String[] verzListe = new FFile(verzHomepage).listFileNames('v', false);
				verzListe = FString.stringArrayInVorgegebeneReihenfolge(verzListe, getHomepageFesteReihenfolge());
				if (verzListe.length > 0) {
					// fuer Kategorien mit Poster werden zwei Seiten erzeugt: index.htm und indexMitPoster.htm
									
					ArrayList<String> indexStufe1 = new ArrayList<String>();		// Uebersicht ganz aussen
					ArrayList<String> indexStufe2 = new ArrayList<String>();		// Uebersicht pro Kategorie
					ArrayList<String> indexStufe2MitPoster = new ArrayList<String>();
					String[] unterVerzListe = null;
					
					indexStufe1.addAll(Futi.getHtmlPageStart(true));
					// The selection folder gets its own title and a back link to the main index
					// one level up.
					indexStufe1.add("<title>" + (inAuswahl ? Futi.makeHtmlKompatibel("ausgewählte  Filme auf Reise-Festplatte") : "Filme auf Festplatten") + "</title>");
					indexStufe1.add("</head>");
					indexStufe1.add("<body>");
					if (inAuswahl) {
						indexStufe1.add("<table border=\"0\" width=\"100%\">");
						indexStufe1.add(" <tr>");
						indexStufe1.add("  <td width=\"20%\"><div class=\"textLinks\"><a href=\"../index.htm\"><big><big><big>" + Futi.makeHtmlKompatibel("zurück") + "</big></big></big></a></div></td>");
						indexStufe1.add("  <td><div class=\"textMitte\"><big><big><big>" + Futi.makeHtmlKompatibel("ausgewählte Filme auf Reise-Festplatte") + "</big></big></big></div></td>");
						indexStufe1.add("  <td width=\"30%\"><div class=\"textRechts\"><big><big><big>" + Futi.makeHtmlKompatibel(" ") + "</big></big></big></div></td>");
						indexStufe1.add("</tr></table>");
					}
					
					for (String element : verzListe) {
						// Top tile titles are cut to two thirds of maxMSpaceTitel: 12 gives 8 by
						// integer division.
						indexStufe1.add("<div class=\"responsive\"><div class=\"gallery\" id=\"" 
								+ element 
								+ "\"><a target=\"_self\" href=\"" 
								+ element 
								+ "/" 
								+ "index.htm"
								+ "\"><big><big><big><nobr>" 
								+ Futi.makeHtmlKompatibel(FString.verkuerzeStringMitPuenktchenMSpace(element, maxMSpaceTitel * 2 / 3, kuerzenMSpaceWorte)) 
								+ "</nobr></big></big></big></a></div></div>");						
						
						kategorieMitPoster = FString.findFirstString(Futi.getHomepageKategorienMitPoster(), element, false, true) >= 0;

						indexStufe2.clear();
						indexStufe2.addAll(Futi.getHtmlPageStart(true));
						indexStufe2.add("<title>" + Futi.makeHtmlKompatibel(element) + "</title>");
						indexStufe2.add("</head>");
						indexStufe2.add("<body>");
						indexStufe2.add("<table border=\"0\" width=\"100%\">");
						indexStufe2.add(" <tr>");
						indexStufe2.add("  <td width=\"20%\"><div class=\"textLinks\"><a href=\"../index.htm\"><big><big><big>" + Futi.makeHtmlKompatibel("zurück") + "</big></big></big></a></div></td>");
						indexStufe2.add("  <td><div class=\"textMitte\"><big><big><big>" + Futi.makeHtmlKompatibel(element) + "</big></big></big></div></td>");
						// The poster page shares head and first two cells; the copy is taken
						// before the right cell, so each page gets its own switch link.
						if (kategorieMitPoster) {
							indexStufe2MitPoster.clear();
							indexStufe2MitPoster.addAll(indexStufe2);
						}
						indexStufe2.add("  <td width=\"30%\"><div class=\"textRechts\"><big><big><big>" + (kategorieMitPoster ? "<a href=\"indexMitPoster.htm\">mit Poster</a>" : Futi.makeHtmlKompatibel(" ")) + "</big></big></big></div></td>");
						indexStufe2.add("</tr></table>");
						if (kategorieMitPoster) {
							indexStufe2MitPoster.add("  <td width=\"30%\"><div class=\"textRechts\"><a href=\"index.htm\"><big><big><big>ohne Poster</big></big></big></div></a></td>");
							indexStufe2MitPoster.add("</tr></table>");
						}

						// The overview category holds html files, not folders: tiles link to
						// name.html instead of name/index.htm.
						if (element.compareTo(Futi.getHomepageUebersichtenName()) == 0) {
							unterVerzListe = new FFile(verzHomepage, element).listFileNames('d', false);
							// .html abschneiden
							for (int i = 0; i < unterVerzListe.length; i++) {
								// ".html" is cut: "Krimis.html" gives "Krimis".
								unterVerzListe[i] = unterVerzListe[i].endsWith(".html") ? unterVerzListe[i].substring(0, unterVerzListe[i].length() - 5) : unterVerzListe[i];
							}
							unterVerzListe = FString.stringArrayInVorgegebeneReihenfolge(unterVerzListe, getHomepageFesteReihenfolge());
							inUebersichten = true;
						} else {
							unterVerzListe = new FFile(verzHomepage, element).listFileNames('v', false);
							inUebersichten = false;
						}
						for (String element2 : unterVerzListe) {
							if (inUebersichten) {
								// index.htm has no .html ending and keeps its full name, so it is
								// filtered out here.
								if (element2.compareTo("index.htm") != 0) {
									indexStufe2.add("<div class=\"responsive\"><div class=\"gallery\" id=\"" 
										+ element2 
										+ "\"><a target=\"_self\" href=\"" 
										+ element2
										+ ".html\"><big><nobr>"
										+ Futi.makeHtmlKompatibel(FString.verkuerzeStringMitPuenktchenMSpace(element2, maxMSpaceTitel, kuerzenMSpaceWorte)) 
										+ "</nobr></big></a></div></div>");
								}
							} else {
								indexStufe2.add("<div class=\"responsive\"><div class=\"gallery\" id=\"" 
										+ element2 
										+ "\"><a target=\"_self\" href=\"" 
										+ element2 
										+ "/" 
										+ "index.htm"
										+ "\"><big><nobr>"
										+ Futi.makeHtmlKompatibel(FString.verkuerzeStringMitPuenktchenMSpace(element2, maxMSpaceTitel, kuerzenMSpaceWorte)) 
										+ "</nobr></big></a></div></div>"
										);						
							
								if (kategorieMitPoster) {
									// In the selection, category images live in the main tree, so
									// the path drops the selection folder name and one separator:
									// ".../home/Auswahl" gives ".../home".
									String indexJPGPfad = (inAuswahl ? verzHomepage.substring(0, verzHomepage.length() - getHomepageAuswahlName().length() - 1) : verzHomepage) 
											+ System.getProperty("file.separator") 
											+ element 
											+ System.getProperty("file.separator") 
											+ element2;
										// In the selection the img src goes two levels up into the
										// main tree: "../../Krimis/Serie/index.jpg".
										indexStufe2MitPoster.add("<div class=\"responsive\"><div class=\"gallery\" id=\""
													+ element2 
													+ "\"><a target=\"_self\" href=\""
													+ element2 
													+ "/" 
													+ "index.htm"
													+ "\"><big><nobr>"
													+ Futi.makeHtmlKompatibel(FString.verkuerzeStringMitPuenktchenMSpace(element2, maxMSpaceTitel, kuerzenMSpaceWorte)) 
													+ "</nobr></big>"
													+ (new File(indexJPGPfad, "index.jpg").exists() ? "<img src=\"" + (inAuswahl ? "../../" + element + "/" : "") + element2 + "/index.jpg\">" : "")
													+ "</a></div></div>");										
								}

							}
						}
						indexStufe2.add("</body>");
						indexStufe2.add("</html>");
						// Category index written into the category folder, replacing the previous
						// one.
						new FFile(verzHomepage + System.getProperty("file.separator") + element, "index.htm").StringArrayListToInhalt(indexStufe2, "UTF-8", true);
						if (kategorieMitPoster) {
							indexStufe2MitPoster.add("</body>");
							indexStufe2MitPoster.add("</html>");
							new FFile(verzHomepage + System.getProperty("file.separator") + element, "indexMitPoster.htm").StringArrayListToInhalt(indexStufe2MitPoster, "UTF-8", true);
						}

					}
					
					indexStufe1.add("</body>");
					indexStufe1.add("</html>");
					// Top index written last, after every category page.
					new FFile(verzHomepage, "index.htm").StringArrayListToInhalt(indexStufe1, "UTF-8", true);
				}
				
				FProt.instance().prot("Ende Futi.makeVideoHomepageOverview >" + verzHomepageIn + "< >" + verzUebersichtenWork + "< maxMSpace " + maxMSpaceTitel);
			} else {
				FProt.instance().prot("Futi.makeVideoHomepageOverview: >"+ checkUebersichtenWork + "< kann nicht gelesen werden, keine Verarbeitung");
			}
		} else {
			FProt.instance().prot("Futi.makeVideoHomepageOverview: >"+ verzHomepageIn + "< kann nicht gelesen werden, keine Verarbeitung");
		}				
	}

	public static void makeVideoHomepagePrepareUebersichten(
			final String verzHomepageIn, final String verzUebersichtenWorkIn) {
		// From the _exif.txt work files of each video folder it builds one overview page per
		// category plus alles.html and Auswahl.html, and tab files with all rows. For sequences in
		// the selection table it also copies their pages into the selection tree, rewriting image
		// paths; for partial selections it drops unselected tiles and relinks previous and next to
		// selected pages only.
		File checkHomepage = new File(verzHomepageIn);
		File checkUebersichtenWork = new File(verzUebersichtenWorkIn);
		if ((checkHomepage.exists())
				&& (checkHomepage.canRead())) {
			if ((checkUebersichtenWork.exists())
					&& (checkUebersichtenWork.canRead())) {
				FProt.instance().prot(
						"Start Futi.makeVideoHomepagePrepareUebersichten >"
								+ verzHomepageIn + "< >" + verzUebersichtenWorkIn
								+ "<");
				String verzHomepage = FDatei.checkFileSeperator(verzHomepageIn,
						true);
				// Overview pages go into homepage + "Uebersichten".
				String verzUebersichten = verzHomepage
						+ getHomepageUebersichtenName();
				String verzUebersichtenWork = FDatei.checkFileSeperator(
						verzUebersichtenWorkIn, false);
				// The selection table is read once for the whole run.
				String[][] auswahlSequenzen = getHomepageAuswahlSequenzen();
				String[] dateien = null;
				String datei = "";
				String htmlVon = "";
				String htmlNach = "";
				boolean verwendenDatei = false;
				String[] htmlDatei = null;
				String[] verzListe = null;
				String[] verzListeKat = null;
				ArrayList<String> kategorie = new ArrayList<String>();
				ArrayList<String> alles = new ArrayList<String>();
				ArrayList<String> work = new ArrayList<String>();
				ArrayList<String> auswahl = new ArrayList<String>();
				ArrayList<String> kategorieExif = new ArrayList<String>();
				ArrayList<String> allesExif = new ArrayList<String>();
				ArrayList<String> auswahlExif = new ArrayList<String>();
				String name = "";
				String nameHtmlKompatibel = "";
				boolean tableheaderSet = false;
				String zeile = "";
				String[] exifZeile = null;
				String beschreibung = "";
				String[][] exifDaten = null;
				int pos = 0;
				int ipos = 0;
				ArrayList<String> indexChange = new ArrayList<String>();
				String referenz = "";
				String referenzSoll = "";
				String[] sequenzInAuswahlSelectedVideos = null;
				boolean hasSequenzInAuswahlSelectedVideos = false;
				boolean isSequenzInAuswahl = false;
				boolean tableSet = false;

				// Categories are the subfolders of the work folder, in the fixed order.
				verzListe = FString.stringArrayInVorgegebeneReihenfolge(
						new FFile(verzUebersichtenWork).listFileNames('v',
								false), getHomepageFesteReihenfolge());
				if (verzListe.length > 0) {
					// alles and auswahl share their head lines; work holds shared fragments and is
					// cleared after each use.
					alles.add("<!DOCTYPE html>");
					alles.add("<html>");
					alles.add("<head>");
					alles.add("<meta charset=\"UTF-8\">");
					// auswahl copies the lines collected so far before the titles differ.
					auswahl.addAll(alles);
					alles.add("<title>alle Videos auf Festplatten</title>");
					auswahl.add("<title>alle "+Futi.makeHtmlKompatibel("ausgewählten")+" Videos auf Festplatten</title>");
					work.add("</head>");
					work.add("<body>");
					work.add("<table border=\"0\" width=\"100%\">");
					work.add(" <tr>");
					work.add("  <td width=\"20%\"><div class=\"textLinks\"><a href=\"index.htm\"><big><big><big>"
							+ Futi.makeHtmlKompatibel("zurück")
							+ "</big></big></big></a></div></td>");
					alles.addAll(work);
					auswahl.addAll(work);
					work.clear();
					alles.add("  <td><div class=\"textMitte\"><big><big><big>alle Videos auf Festplatten</big></big></big></div></td>");
					auswahl.add("  <td><div class=\"textMitte\"><big><big><big>alle "+Futi.makeHtmlKompatibel("ausgewählten")+" Videos auf Festplatten</big></big></big></div></td>");
					work.add(" </tr>");
					work.add("</table>");
					alles.addAll(work);
					auswahl.addAll(work);
					work.clear();

					FProt.instance().prot(verzListe, 2);
					for (String kat : verzListe) {
						// Reset per category, so each category's first table gets the bold header
						// row.
						tableSet = false;
						alles.add("<h2>" + kat + "</h2>");
						auswahl.add("<h2>" + kat + "</h2>");
						kategorie.clear();
						kategorieExif.clear();
						kategorie.addAll(getHtmlPageStart());
						kategorie.add("<title>" + Futi.makeHtmlKompatibel(kat)
								+ "</title>");
						kategorie.add("</head>");
						kategorie.add("<body>");
						kategorie.add("<table border=\"0\" width=\"100%\">");
						kategorie.add(" <tr>");
						kategorie
								.add("  <td width=\"20%\"><div class=\"textLinks\"><a href=\"index.htm\"><big><big><big>"
										+ Futi.makeHtmlKompatibel("zurück")
										+ "</big></big></big></a></div></td>");
						kategorie
								.add("  <td><div class=\"textMitte\"><big><big><big>"
										+ Futi.makeHtmlKompatibel(kat)
										+ "</big></big></big></div></td>");
						kategorie.add(" </tr>");
						kategorie.add("</table>");

						verzListeKat = new FFile(verzUebersichtenWork, kat)
								.listFileNames('d', false);

						for (String element : verzListeKat) {
							// Only files ending in _exif.txt count; the part before it is the
							// video folder name.
							if (element.endsWith("_exif.txt")) {
								name = element.substring(0, element.length()
										- "_exif.txt".length());
								sequenzInAuswahlSelectedVideos = null;
								hasSequenzInAuswahlSelectedVideos = false;

								// A sequence listed in column 0 of the selection table has its
								// pages copied to the selection tree.
								isSequenzInAuswahl = FString.findFirstString(auswahlSequenzen, 0,
										name, true, true) >= 0;
								if (isSequenzInAuswahl) { //Verarbeitung mit Videos aus Auswahl parametriert
									dateien = new FFile(verzHomepage,
											kat
													+ System
															.getProperty("file.separator")
													+ name).listFileNames('d',
											false);
									sequenzInAuswahlSelectedVideos = Futi
											.getHomepageVideos4Sequenz(
													auswahlSequenzen, name,
													dateien);
									// A single "*" means the whole sequence; anything else is a
									// partial selection.
									hasSequenzInAuswahlSelectedVideos = sequenzInAuswahlSelectedVideos.length > 1
											||

											(sequenzInAuswahlSelectedVideos.length == 1 && sequenzInAuswahlSelectedVideos[0]
													.compareTo("*") != 0);

									// Logged at the level equal to the file count.
									FProt.instance().prot(
											"Auswahl: >" + kat
													+ System
															.getProperty("file.separator")
													+ name + "< hat "
													+ dateien.length
													+ " Dateien",
											dateien.length);
									for (String datei2 : dateien) {
										datei = datei2;
										verwendenDatei = true;
										// With a partial selection only listed pages are copied;
										// otherwise every page.
										if (hasSequenzInAuswahlSelectedVideos) {
											verwendenDatei = FString
													.findFirstString(
															sequenzInAuswahlSelectedVideos,
															datei, true) >= 0;
										}
										// Only HTML pages are copied; images stay in the main tree
										// and are referenced from there.
										if ((verwendenDatei)
												&& (datei
														.endsWith("index.htm") || datei
														.endsWith(".html"))) {
											htmlVon = verzHomepage + kat
													+ System
															.getProperty("file.separator")
													+ name
													+ System
															.getProperty("file.separator")
													+ datei;
											// Target homepage/Auswahl/kat/name/file mirrors the
											// source position.
											htmlNach = verzHomepage
													+ getHomepageAuswahlName()
													+ System
															.getProperty("file.separator")
													+ kat
													+ System
															.getProperty("file.separator")
													+ name
													+ System
															.getProperty("file.separator")
													+ datei;
											htmlDatei = new FFile(htmlVon)
													.inhaltToStringArray(
															"UTF-8");

											if (datei.endsWith("index.htm")) {
												// Thumbnails in the copy point three levels up, from
												// Auswahl/kat/name to the homepage, then into
												// kat/name/_Thumbnail/.
												htmlDatei = FString
														.ersetzeTeilString(
																htmlDatei,
																"<img src=\"_Thumbnail/",
																"<img src=\"../../../"
																		+ kat
																		+ "/"
																		+ name
																		+ "/_Thumbnail/");
												if (hasSequenzInAuswahlSelectedVideos) {
													// Drops each tile whose page link is not selected;
													// the index advances only when a line is kept, since
													// removal shifts the next line into the same
													// position.
													indexChange = FString
															.stringArrayToArrayList(htmlDatei);
													int indexChangeIndex = 0;
													while (indexChangeIndex < indexChange
															.size()) {
														zeile = indexChange
																.get(indexChangeIndex);
														pos = zeile
																.indexOf("<a target=\"_self\" href=\"");
														if (pos >= 0) {
															referenz = zeile
																	.substring(pos
																			+ "<a target=\"_self\" href=\""
																					.length());
															// Link text up to and including ".html", e.g.
															// "Folge1.html".
															pos = referenz
																	.indexOf(".html\">");
															referenz = referenz
																	.substring(
																			0,
																			pos
																					+ ".html"
																							.length());
															if (FString
																	.findFirstString(
																			sequenzInAuswahlSelectedVideos,
																			referenz,
																			true) >= 0) {
																indexChangeIndex++;
															} else {
																indexChange
																		.remove(indexChangeIndex);
															}
														} else {
															indexChangeIndex++;
														}
													}
													htmlDatei = FString
															.arrayListToStringArray(indexChange);
													// Adds " - ausgewählte Videos" to the page heading.
													htmlDatei = FString
															.ersetzeTeilString(
																	htmlDatei,
																	"<div class=\"textMitte\"><big><big><big>"+name,
																	"<div class=\"textMitte\"><big><big><big>"+name+Futi.makeHtmlKompatibel(" - ausgewählte Videos"));
												}
											}

											if (datei.endsWith(".html")) {
												// Posters of copied video pages point into the main
												// tree the same way.
												htmlDatei = FString
														.ersetzeTeilString(
																htmlDatei,
																"src=\"_Poster/",
																"src=\"../../../"
																		+ kat
																		+ "/"
																		+ name
																		+ "/_Poster/");
												if (hasSequenzInAuswahlSelectedVideos) {
													// For each line previous and next links are
													// recomputed from the selected list: previous is the
													// entry before this page, next the one after; a
													// blank marks none.
													for (int j = 0; j < htmlDatei.length; j++) {
														referenz = "";
														referenzSoll = "";
														pos = htmlDatei[j]
																.indexOf("<div class=\"textLinks\"><a href=\"");
														if (pos > 0) {
															referenz = htmlDatei[j]
																	.substring(pos
																			+ "<div class=\"textLinks\"><a href=\""
																					.length());
															pos = referenz
																	.indexOf(".html\">");
															referenz = referenz
																	.substring(
																			0,
																			pos
																					+ ".html"
																							.length());
															// Position of the current page in the sorted
															// selected list; at 0 there is no previous page.
															ipos = FString
																	.findFirstString(
																			sequenzInAuswahlSelectedVideos,
																			datei,
																			true);
															if (ipos == 0){
																referenzSoll = " ";
															} else if (ipos > 0) {
																referenzSoll = sequenzInAuswahlSelectedVideos[ipos - 1];
															}
														}

														pos = htmlDatei[j]
																.indexOf("<div class=\"textRechts\"><a href=\"");
														if (pos > 0) {
															referenz = htmlDatei[j]
																	.substring(pos
																			+ "<div class=\"textRechts\"><a href=\""
																					.length());
															pos = referenz
																	.indexOf(".html\">");
															referenz = referenz
																	.substring(
																			0,
																			pos
																					+ ".html"
																							.length());
															ipos = FString
																	.findFirstString(
																			sequenzInAuswahlSelectedVideos,
																			datei,
																			true);
															// The last entry has no next page.
															if (ipos == sequenzInAuswahlSelectedVideos.length - 1){
																referenzSoll = " ";
															} else if (ipos >= 0) {
																referenzSoll = sequenzInAuswahlSelectedVideos[ipos + 1];
															}
														}
														// index.htm as neighbour counts as none.
														referenzSoll = referenzSoll.replace("index.htm", " ");
														// A different target replaces the old link text in
														// the whole page; "voriges" and "nächstes" links
														// that now point to a blank are removed.
														if (referenz
																.compareTo(referenzSoll) != 0) {
															htmlDatei = FString
																	.ersetzeTeilString(
																			htmlDatei,
																			referenz,
																			referenzSoll);
															htmlDatei[j] = htmlDatei[j].replace("<a href=\" \"><big>voriges</big>", " ");
															htmlDatei[j] = htmlDatei[j].replace("<a href=\" \"><big>n&auml;chstes</big>", " ");
															htmlDatei[j] = htmlDatei[j].replace("<a href=\" \"><big>n&auml;chstes", " ");
														}
														
														if (htmlDatei[j].contains("window.open(\" \"")) {
															htmlDatei[j] = "<!"+htmlDatei[j];
														}
														
														//Anchor ohne href beseitigen
														htmlDatei = FString.ersetzeTeilString(htmlDatei, "<a href=\" \">", "");
														// Anchors with a blank or empty href are removed,
														// leaving their inner text.
														htmlDatei = FString.ersetzeTeilString(htmlDatei, "<a href=\"\">", "");
														
													}
												}
											}
											new FFile(htmlNach)
													.StringArrayToInhalt(
															htmlDatei, "UTF-8",
															true);
											FProt.instance()
													.prot(
															htmlVon + "\t=>\t"
																	+ htmlNach,
															2);
										}
									}
								}

								tableheaderSet = false;
								nameHtmlKompatibel = makeHtmlKompatibel(name);
								// Eight-column table from the work file.
								exifDaten = FString
										.instance()
										.convertStringArrayToTabelle(
												new FFile(verzUebersichtenWork,
														kat
																+ System
																		.getProperty("file.separator")
																+ element)
														.inhaltToStringArray("UTF-8"),
												8);

								// An empty work file adds no heading and no table for this folder.
								if (exifDaten.length > 0) {
									kategorie
											.add("<h3>" + nameHtmlKompatibel
													+ "</h3>");
									alles.add("<h3>" + kat
											+ makeHtmlKompatibel(" - ")
											+ nameHtmlKompatibel + "</h3>");
									if (isSequenzInAuswahl)
											auswahl.add("<h3>" + kat
													+ makeHtmlKompatibel(" - ")
													+ nameHtmlKompatibel + "</h3>");
									for (String[] exifZeile2 : exifDaten) {
										exifZeile = exifZeile2;
										// Tab-file row: category, folder name, then all exif
										// columns.
										zeile = kat + "\t" + name + "\t"
												+ FString.stringArrayToString(
														exifZeile, "\t");
										kategorieExif.add(zeile);
										allesExif.add(zeile);
										if (isSequenzInAuswahl)
											auswahlExif.add(zeile);

										//header und info
										if (exifZeile[0].compareTo("_info") == 0) {
											if (exifZeile[7].length() > 2) {
												work.add(Futi
														.makeHtmlKompatibel(exifZeile[7]));
											}
										} else {
											//header schreiben
											if (!tableheaderSet) {
												tableheaderSet = true;
												// Each folder gets its own table; the bold header
												// row only in the first table of a category.
												work.add("<table style=\"text-align: left; width: 100%;\" border=\"1\" cellpadding=\"2\" cellspacing=\"2\">");
												if (!tableSet) {
													tableSet = true;
													work.add("<tr><td style=\"vertical-align: top; font-weight: bold;\">Name</td>");
													work.add("<td style=\"vertical-align: top; font-weight: bold;\">Dauer</td>");
													work.add("<td style=\"vertical-align: top; font-weight: bold;\">"
															+ Futi.makeHtmlKompatibel("Größe")
															+ "</td>");
													work.add("<td style=\"vertical-align: top; font-weight: bold;\">Beschreibung</td></tr>");
												}
											}

											work.add("<tr><td style=\"vertical-align: top;\">"
													+ Futi.makeHtmlKompatibel(exifZeile[0])
													+ "</td>");
											work.add("<td style=\"vertical-align: top; \">"
													+ exifZeile[1] + "</td>");
											// Columns 2 and 3 together as size, e.g. "1920x1080".
											work.add("<td style=\"vertical-align: top;\">"
													+ exifZeile[2]
													+ "x"
													+ exifZeile[3]
													+ "</td>");
											// "-" stands for empty: column 5 is blanked, and the
											// description falls back to column 5 when column 7 is
											// "-".
											exifZeile[5] = (exifZeile[5]
													.compareTo("-") == 0 ? ""
													: exifZeile[5]);
											beschreibung = (exifZeile[7]
													.compareTo("-") == 0 ? exifZeile[5]
													: exifZeile[7]);
											work.add("<td style=\"vertical-align: top; \">"
													+ Futi.makeHtmlKompatibel(beschreibung)
													+ "</td></tr>");
										}
									}
									work.add("</table>");
									if (tableheaderSet) {
										tableheaderSet = false;
									}
								}

								// The folder fragment goes to the category page and alles, and to
								// auswahl for selected sequences.
								kategorie.addAll(work);
								alles.addAll(work);
								if (isSequenzInAuswahl)
									auswahl.addAll(work);
								work.clear();
							}
						}
						kategorie.add("</body>");
						kategorie.add("</html>");

						// Category page as Uebersichten/kat.html and its rows as kat.txt in the
						// work folder.
						new FFile(verzUebersichten, kat + ".html")
								.StringArrayListToInhalt(kategorie, "UTF-8",
										true);
						new FFile(verzUebersichtenWork, kat + ".txt")
								.StringArrayListToInhalt(kategorieExif,
										"UTF-8", true);
					}
					alles.add("</body>");
					auswahl.add("</body>");
					alles.add("</html>");
					auswahl.add("</html>");
					// Final pages and tab files with all rows, written after every category.
					new FFile(verzUebersichten, "alles.html")
							.StringArrayListToInhalt(alles, "UTF-8", true);
					new FFile(verzUebersichten, "Auswahl.html")
							.StringArrayListToInhalt(auswahl, "UTF-8", true);
					new FFile(verzUebersichtenWork, "alles.txt")
							.StringArrayListToInhalt(allesExif, "UTF-8", true);
					new FFile(verzUebersichtenWork, "auswahl.txt")
					.StringArrayListToInhalt(auswahlExif, "UTF-8", true);
				}
				FProt.instance().prot(
						"Ende Futi.makeVideoHomepagePrepareUebersichten >"
								+ verzHomepageIn + "< >" + verzUebersichtenWorkIn
								+ "<");
			} else {
				FProt.instance().prot(
						"Futi.makeVideoHomepagePrepareUebersichten: >"
								+ verzUebersichtenWorkIn
								+ "< kann nicht gelesen werden, keine Verarbeitung");
			}
		} else {
			FProt.instance().prot(
					"Futi.makeVideoHomepagePrepareUebersichten: >"
							+ verzHomepageIn
							+ "< kann nicht gelesen werden, keine Verarbeitung");
		}
	}


	/**
	 * Reads a classpath resource through the context class loader, line by line with the default
	 * charset. Returns {""} when it is missing or cannot be opened, with a message on standard
	 * error; a read error midway returns the lines read before it.
	 */
	public static String[] readResource(final String Name) {
		URL url = null;
		InputStream is = null;
		BufferedReader reader = null;
		String Zeile = null;
		ArrayList<String> Zeilen = new ArrayList<String>();
		String[] Ausgabe = { "" };
		try {
			// A missing resource gives a null url, and url.openStream then throws a
			// NullPointerException, caught just below.
			url = Thread.currentThread().getContextClassLoader()
					.getResource(Name);
			is = url.openStream();
		} catch (Exception e) {
			System.err.println("Fehler beim Lesen von Resource >" + Name + "<");
		}
		if ((url != null) && (is != null)) {
			try {
				reader = new BufferedReader(new InputStreamReader(is));
				while ((Zeile = reader.readLine()) != null) {
					Zeilen.add(Zeile);
				}
				reader.close();
			} catch (Exception e) {
				System.err.println("Fehler beim Lesen von " + Name);
				e.printStackTrace();
			}
			Ausgabe = FString.arrayListToStringArray(Zeilen);
		} else {
			System.err.println("Resource >" + Name + "< nicht gefunden");
		}
		return Ausgabe;
	}

	public static String[][] readUmsetzung(final String Name) {
		// Makes sure the singleton exists before reading.
		instance();
		return FString.convertStringArrayToTabelle(readResource(Name), 2,
				true);
	}

	/**
	 * Finds the row of feld in column 1 of resource klasse's six-column table; column 5 holds
	 * comma-separated parts. If the first part starts with 'L', the result is column 4 followed by
	 * parts 2 to n, upper-cased with 'LI', duplicates removed; otherwise, or when feld is missing,
	 * null. Example: column 4 "A", column 5 "L,B,C" gives A, B, C.
	 */
	public static String[] readWerteListe(String klasse, String feld) {
		instance();
		String[] Teile = null;
		String[] Ausgabe = null;
		String[][] params = FString.convertStringArrayToTabelle(readResource(klasse), 6, true);
		int pos = FString.findFirstString(params,1,feld,true);
		if (pos >=0){
			Teile = params[pos][5].split(",");
			if (Teile.length > 0 && Teile[0].startsWith("L")){
				Ausgabe = new String[Teile.length];
				Ausgabe[0] = params[pos][4];
				if (Teile[0].startsWith("LI")) Ausgabe[0] = Ausgabe[0].toUpperCase();
				for (int i=1;i < Teile.length;i++){
					if (Teile[0].startsWith("LI")) Teile[i] = Teile[i].toUpperCase();
					Ausgabe[i] = Teile[i];
				}
				if (Teile.length > 0) Ausgabe = FString.deleteDoppelte(Ausgabe);
			}
		}
		
		return Ausgabe;
			
	}

	/**
	 * Walks all folders below verzIn and asks the website for each folder and video name; found
	 * links go as name, tab, URL into .fernsehserien.txt: folder links into the parent folder's
	 * file, video links into the video folder's file. Lists are written when the path changes and
	 * once more at the end.
	 */
	public static void refreshFernsehserienLinks(String verzIn)
	{
		final String verz = FDatei.checkFileSeperator(verzIn, false);
		final String[] verzListe = new FFile(verz).listFileNames('v', true);
		final ArrayList <String> listeVerz = new ArrayList<String>();
		final ArrayList <String> listeVideo = new ArrayList<String>();
		FDatei.DateinamenTeile teile = null;
		String aufFernsehserien = "";
		String lastVerz = "";
		String lastVideo = "";
		int anzahlLinksVerz = 0;
		int anzahlLinksVideo = 0;

		for (final String element : verzListe)
		{
			teile = FDatei.instance().zerlegeDateiname(verz + System.getProperty("file.separator") + element);
			// Top-level folders lie directly in verz and are not looked up; their subfolders are.
			if (teile.getPfad().compareTo(verz) != 0)
			{
				FProt.instance().prot(verz + System.getProperty("file.separator") + element);
				// The path changed: the collected links of the previous folder are written before
				// a new list starts.
				if (!lastVerz.isEmpty() && (lastVerz.compareTo(teile.getPfad()) != 0) && (listeVerz.size() > 0))
				{
					new FFile(lastVerz + "/.fernsehserien.txt").StringArrayListToInhalt(listeVerz, true);
					listeVerz.clear();
				}
				aufFernsehserien = isVerfuegbarAufFernsehsereien(teile.getName());
				if (!aufFernsehserien.isEmpty())
				{
					listeVerz.add(teile.getName() + "\t" + aufFernsehserien);
					anzahlLinksVerz++;
				}
				lastVerz = teile.getPfad();
			}
			final String[] videoListe = new FFile(verz + System.getProperty("file.separator") + element).listFileNames('m', false);
			if (videoListe.length > 0)
				for (final String video : videoListe)
				{
					teile = FDatei.instance().zerlegeDateiname(verz + System.getProperty("file.separator") + element + System.getProperty("file.separator") + video);
					// Videos named like their folder are skipped, as the folder link covers them.
					if (teile.getName().compareTo(teile.getParent()) != 0)
					{
						if (!lastVideo.isEmpty() && (lastVideo.compareTo(teile.getPfad()) != 0) && (listeVideo.size() > 0))
						{
							new FFile(lastVideo + "/.fernsehserien.txt").StringArrayListToInhalt(listeVideo, true);
							listeVideo.clear();
						}
						aufFernsehserien = isVerfuegbarAufFernsehsereien(teile.getName());
						if (!aufFernsehserien.isEmpty())
						{
							listeVideo.add(teile.getName() + "\t" + aufFernsehserien);
							anzahlLinksVideo++;
						}
						lastVideo = teile.getPfad();
					}
				}
		}
		if (listeVerz.size() > 0) new FFile(lastVerz + "/.fernsehserien.txt").StringArrayListToInhalt(listeVerz);
		if (listeVideo.size() > 0) new FFile(lastVideo + "/.fernsehserien.txt").StringArrayListToInhalt(listeVideo);
		// Summary with both link counts.
		FProt.instance().prot(verzIn + " Links aus Fernsehserien refreshed, " + anzahlLinksVerz + " Links von Verzeichnissen, " + anzahlLinksVideo + " Links von Videos");
	}

	public static void setAusgabe(String[] Zeile, String datei, JTextArea txtaOutput, boolean istGUI, boolean clip)
	{
		// Default charset text "" and no line limit.
		setAusgabe(Zeile, datei, txtaOutput, istGUI, clip, "", 0);
	}

	public static void setAusgabe(String[] Zeile, String datei, JTextArea txtaOutput, boolean istGUI, boolean clip, String charset)
	{
		setAusgabe(Zeile, datei, txtaOutput, istGUI, clip, charset, 0);
	}

	/**
	 * GUI with text area: its text is replaced by the lines, at most maxZeilen (0 means all), and
	 * copied to the clipboard when clip is set. Without GUI, or GUI without area, the lines go to
	 * datei, or to the log when datei is empty.
	 */
	public static void setAusgabe(String[] Zeile, String datei, JTextArea txtaOutput, boolean istGUI, boolean clip, String charset, int maxZeilen)
	{
		boolean ausgabeText = false;
		final FProt fProt = FProt.instance();

		// wenn keine GUI, immer an Ausgabedatei aus Aufruf weitergeben
		if (istGUI)
			if (txtaOutput == null)
			{
				fProt.prot("TextArea kann nicht vorhanden, es wird Ausgabedatei >" + datei + "< verwendet");
				ausgabeText = true;
			}
			else
			{
				txtaOutput.setText("");
				// maxZeilen 0 means no limit; 2 with five lines shows two; a negative value shows
				// none.
				for (int i = 0; (i < Zeile.length) && ((maxZeilen == 0) || ((maxZeilen > 0) && (i < maxZeilen))); i++)
					txtaOutput.append(Zeile[i] + System.getProperty("line.separator"));
				if (clip)
				{
					// selectAll followed by copy puts the whole area text onto the system
					// clipboard.
					txtaOutput.selectAll();
					txtaOutput.copy();
				}
			}
		else ausgabeText = true;
		if (ausgabeText)
		{
			if (datei.length() > 0)
				new FFile(datei).StringArrayToInhalt(Zeile, charset, maxZeilen);
			else fProt.prot(Zeile, 0, false, maxZeilen);
		}
	}

	public static boolean testInternetConnection()
	{
		// True when any of three well-known hosts accepts a connection; the first success ends the
		// test, so offline it costs up to three attempts of 3 seconds each.
		if (!testInternetConnection("google.com") && !testInternetConnection("amazon.com") && !testInternetConnection("apple.com")) return false;

		return true;
	}

	/**
	 * Plain TCP connect on port 80, no HTTP request; a name that cannot be resolved also counts as
	 * unreachable.
	 */
	public static boolean testInternetConnection(String site)
	{
		boolean status = false;

		final Socket sock = new java.net.Socket();

		final InetSocketAddress addr = new InetSocketAddress(site, 80);

		try
		{
			sock.connect(addr, 3000); // 3 Sekunden
			status = true;
		}
		catch (final IOException e)
		{
			status = false;
		}
		finally
		{
			try
			{
				// The socket is closed in every case; a failing close also reports false.
				sock.close();
			}
			catch (final IOException e)
			{
				status = false;
			}
		}
		return status;
	}

	/**
	 * Reading user.home throws a SecurityException under a restrictive security manager, as in an
	 * applet; that case switches off the file and clipboard features.
	 */
	public Futi()
	{
		try
		{
			System.getProperty("user.home");
			istApplet = false;
		}
		catch (final Exception e)
		{
			istApplet = true;
		}
	}

	/**
	 * Does nothing in applet mode; otherwise places the image on the system clipboard with no
	 * owner to notify.
	 */
	public void copyToClipboard(Image image)
	{
		if (!isApplet())
		{
			final ImageSelection imageSelection = new ImageSelection(image);
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(imageSelection, null);
		}
	}

	public void copyToClipboard(String text)
	{
		if (!isApplet())
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(text), null);
	}

	/**
	 * The application folder is this object's class name without a nested-class suffix.
	 */
	public boolean existsOption(String name)
	{
		return existsOption(getClassName(this), name);
	}

	public String getBuildDate()
	{
		final FGregorianCalendar datum = new FGregorianCalendar();
		try
		{
			// Uses the modification time of this class's .class file as build date; this works
			// only when the class is loaded from a plain file. Inside a jar the URI is not a file
			// URI, and the current date is returned.
			datum.setTime(new Date(new File(getClass().getClassLoader().getResource(getClass().getCanonicalName().replace('.', '/') + ".class").toURI()).lastModified()));
		}
		catch (final URISyntaxException | IllegalArgumentException e)
		{
			e.printStackTrace();
		}
		// Formatted in the default German form of FGregorianCalendar.
		return datum.toGermanFormat();
	}

	public int getLfdNr()
	{
		return LfdNr;
	}

	/**
	 * Resolved once: the root comes from the environment variable named by the user value
	 * RootVonPapierkorb, the folder from the user value Papierkorb. It is stored only when it
	 * exists and is writable; otherwise a message is printed, "" is returned and the lookup
	 * repeats on the next call.
	 */
	public String getPapierkorb()
	{
		if (Papierkorb.length() == 0)
		{
			FSystemProperties.instance();
			final String rootVonPapierkorb = FSystemProperties.holenSystemEnvironmentvariable(getBenutzerWert("RootVonPapierkorb"));
			final String papierkorb = getBenutzerWert("Papierkorb");
			final FFile test = new FFile(rootVonPapierkorb, papierkorb);
			if (!test.exists())
				System.err.println("Papierkorb >" + test.getName() + "< existiert nicht");
			else if (!test.canWrite())
				System.err.println("Papierkorb >" + test.getName() + "< kann nicht benutzt werden");
			else setPapierkorb(test.getAbsolutePath());
		}
		return Papierkorb;
	}

	public void incrementLfdNr()
	{
		LfdNr++;
	}

	public boolean isApplet()
	{
		return istApplet;
	}

	/**
	 * Reads history path + nameAppl + separator + name + ".txt"; in applet mode {""} is returned.
	 */
	public String[] restoreField(String nameAppl, String name)
	{
		String[] Ergebnis = { "" };

		if (!istApplet) Ergebnis = new FFile(FGUI.instance().getHistoriePfad() + nameAppl + System.getProperty("file.separator") + name + ".txt").inhaltToStringArray();
		return Ergebnis;
	}

	public String restoreField1Wert(String nameAppl, String name)
	{
		final String[] rest = restoreField(nameAppl, name);
		String RC = "";

		// First line, or "" when nothing was read.
		if ((rest != null) && (rest.length > 0)) RC = rest[0];
		return RC;
	}

	/**
	 * -9999 when the value is missing or not an integer.
	 */
	public int restoreFieldInteger(String nameAppl, String name)
	{
		final String wert = restoreField1Wert(nameAppl, name);
		int RC = -9999;

		try
		{
			RC = Integer.parseInt(wert);
		}
		catch (Exception e)
		{
		}
		return RC;
	}

	public String restoreFieldLastWert(String nameAppl, String name)
	{
		final String[] rest = restoreField(nameAppl, name);
		String RC = "";

		// Last line, the most recent value when values are appended.
		if ((rest != null) && (rest.length > 0)) RC = rest[rest.length - 1];
		return RC;
	}

	/**
	 * Writes the values to the same file restoreField reads; skipped in applet mode.
	 */
	public void saveField(String nameAppl, String name, String[] values)
	{
		if (!istApplet)
		{
			final FGUI fGUI = FGUI.instance();
			new FFile(fGUI.getHistoriePfad() + nameAppl + System.getProperty("file.separator") + name + ".txt").StringArrayToInhalt(values, true, "", 0, true);
		}
	}

	public void saveField(String nameAppl, String name, String value)
	{
		final String[] values = new String[1];
		values[0] = value;
		// Single value wrapped in a one-element array.
		saveField(nameAppl, name, values);
	}

	public void setLfdNr(int lfdNr)
	{
		LfdNr = lfdNr;
	}

	public void setPapierkorb(String papierkorb)
	{
		Papierkorb = papierkorb;
	}

	/**
	 * Trash folder path cached by getPapierkorb; empty means not yet resolved.
	 */
	private String Papierkorb = "";

} // Futi

package de.dorrira.jfi.Uti;
import java.awt.Image;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.File;
import java.sql.Statement;
import java.text.NumberFormat;
import java.util.ArrayList;

public class Futi
{
	// Transferable fuer ein Bild (z.B. fuer die Zwischenablage)
	public static class ImageSelection implements Transferable
	{
		private final Image image;

		public ImageSelection(Image imageIn)
		{
			image = imageIn;
		}

		@Override
		public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException
		{
			if (!DataFlavor.imageFlavor.equals(flavor))
				throw new UnsupportedFlavorException(flavor);
			return image;
		} // getTransferData

		@Override
		public DataFlavor[] getTransferDataFlavors()
		{
			return new DataFlavor[]{DataFlavor.imageFlavor};
		} // getTransferDataFlavors

		@Override
		public boolean isDataFlavorSupported(DataFlavor flavor)
		{
			return DataFlavor.imageFlavor.equals(flavor);
		} // isDataFlavorSupported
	} // ImageSelection

	static int GeonamesAccountPos = 0;
	static String[] GeonamesAccounts = {"geonames-user-1", "geonames-user-2", "geonames-user-3", "geonames-user-4"};
	static long InternetNichtVerfuegbar = 0;
	static Statement DBStatement = null;
	static String InternetVerfuegbarString = null;
	static boolean InternetVerfuegbar = false;
	static String DBName = "";
	private static Futi instance;
	boolean istApplet;
	int LfdNr;

	public static void addSwiper(ArrayList<String> html, String bereich, String rueckwaerts, String vorwaerts)
	{
		Futi.addSwiper(html, bereich, rueckwaerts, vorwaerts, false);
	}

	/**
	 * The generated script calls window.open with openWindowParm. That variable is defined here
	 * only when the flag is true; otherwise the page must define it elsewhere. A swipe to the
	 * right (end X greater than start X) opens rueckwaerts, a swipe to the left opens vorwaerts.
	 * An empty target adds no branch for that direction.
	 */
	public static void addSwiper(ArrayList<String> html, String bereich, String rueckwaerts, String vorwaerts, boolean mitDefinitionOpenWindowParm)
	{
		if (mitDefinitionOpenWindowParm)
			html.add("var openWindowParm=\"location=no,toolbar=no,menubar=no,status=no,titlebar=no,scrollbars=yes,resizable=yes\";");

		html.add("var swiper = { touchStartX: 0, touchEndX: 0, minSwipePixels: 30, detectionZone: undefined,");
		html.add("swiperCallback: function() {},");
		html.add("  init: function (detectionZone, callback) { swiper.swiperCallback = callback");
		html.add("  detectionZone.addEventListener(\"touchstart\", function (event) {");
		html.add("    swiper.touchStartX = event.changedTouches[0].screenX; }, false);");
		html.add("  detectionZone.addEventListener(\"touchend\", function (event) {");
		html.add("    swiper.touchEndX = event.changedTouches[0].screenX;");
		html.add("    swiper.handleSwipeGesture(); }, false); },");

		html.add("  handleSwipeGesture: function () {");
		if (rueckwaerts.length()>0)
			html.add(new StringBuilder("    if (swiper.touchEndX > swiper.touchStartX) { window.open(\"").append(rueckwaerts).append("\", \"_self\", openWindowParm) }").toString());
		if (vorwaerts.length()>0)
			html.add(new StringBuilder("    if (swiper.touchEndX < swiper.touchStartX) { window.open(\"").append(vorwaerts).append("\", \"_self\", openWindowParm) } },").toString());
		html.add("  swipe: function (direction, movedPixels) { var ret = {}");
		html.add("    ret.direction = direction, ret.movedPixels = movedPixels,  swiper.swiperCallback(ret) } };");
		// bereich must be the id of an element on the page; the touch listeners are attached to
		// it.
		html.add(new StringBuilder("var gestureZone = document.getElementById(\"").append(bereich).append("\"); swiper.init(gestureZone, function(e) { });").toString());
	}

	/**
	 * The versions are compared as strings, character by character. On failure the process exits
	 * with status 0, so a caller never actually receives false.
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

	public static String checkTrennzeichen(String trennzeichen)
	{
		return checkTrennzeichen(trennzeichen, true, "\t");
	} // checkTrennzeichen

	/**
	 * The two-character text "\t" is turned into a real tab. An empty separator is replaced by
	 * ersetzeLeer only when checkBlank is set. A null separator is returned as null.
	 */
	public static String checkTrennzeichen(String trennzeichen, boolean checkBlank, String ersetzeLeer)
	{
		FProt fProt = FProt.instance();
		String Trennzeichen = trennzeichen;
		if (  (trennzeichen != null)
			 && (trennzeichen.compareTo("\\t")==0)){
			Trennzeichen = "\t";
		} // if
		if (  (checkBlank)
			 && (trennzeichen != null)
			 && (trennzeichen.length() == 0)) {
			Trennzeichen = ersetzeLeer;
			fProt.prot(new StringBuilder("Kein Trennzeichen (Separator) angegeben, auf >").append(ersetzeLeer).append("< gesetzt").toString(), 2);
		} // if
		return Trennzeichen;
	} // checkTrennzeichen

	/**
	 * The selection directory under the homepage is brought down to the configured sequences and
	 * files. Extra directories and files are deleted, and nothing is added.
	 */
	public static void checkVideoHomepageAuswahl(String verzHomepage)
	{
		File checkHomepage = new File(verzHomepage);
		if (  (!checkHomepage.exists()) 
			 || (!checkHomepage.canRead())){
			FProt.instance().prot(new StringBuilder("Futi.checkVideoHomepageKategorie: >").append(verzHomepage).append("< kann nicht gelesen werden, keine Verarbeitung").toString());
			return;
		}

		FProt.instance().prot(new StringBuilder("Start Futi.checkVideoHomepageAuswahl >").append(verzHomepage).append("<").toString());
		String verzHomepageAuswahl = new StringBuilder(FDatei.checkFileSeperator(verzHomepage, true)).append(getHomepageAuswahlName()).toString();
		String[][] auswahlSequenzen = getHomepageAuswahlSequenzen();
		String[] auswahlSollVerz = getHomepageAuswahlSequenzenVerz(auswahlSequenzen);

		if (auswahlSollVerz.length>0){
			// The listing is recursive and gives relative paths. Only entries with a separator
			// after the first character, i.e. a directory below a category, are checked. The part
			// after the first separator is the sequence name.
			String[] auswahlIst = (new FFile(verzHomepageAuswahl).listFileNames('v', true));
			for (String ist:auswahlIst){
				int pos = ist.indexOf(System.getProperty("file.separator"));
				if (pos<=0){
					continue;
				} // if
				String sequenz = ist.substring(pos+System.getProperty("file.separator").length());
				
				if (FString.findFirstString(auswahlSollVerz, sequenz, true, true) < 0) { // Verzeichnis gehoert nicht zur Soll-Auswahl
					// The whole directory is deleted, not just emptied, when its sequence is not
					// in the target selection.
					FProt.instance().prot(new StringBuilder(ist).append("\tzuviel in ").append(getHomepageAuswahlName()).append("\tdelete\t").append(FDatei.instance().deleteDirectory(new File(verzHomepageAuswahl, ist))).toString());
					continue;
				} // if

				String[] sequenzInAuswahlSelectedVideos = getHomepageVideos4Sequenz(auswahlSequenzen, sequenz, null);
				// A single entry "*" means the whole sequence is selected, so no per-file check is
				// done. Two or more entries, or one entry other than "*", mean only some videos
				// are selected.
				boolean hasSequenzInAuswahlSelectedVideos = (sequenzInAuswahlSelectedVideos.length>1) ||  (sequenzInAuswahlSelectedVideos.length==1) && (sequenzInAuswahlSelectedVideos[0].compareTo("*")!=0) ;
				String[] dateien;
				if (hasSequenzInAuswahlSelectedVideos){ // Auswahlverzeichnis muss nur dateiWeise abgeglichen werden
					dateien = new FFile(verzHomepageAuswahl, ist).listFileNames('d', false);
					// This is fetched a second time, now with the files actually present, so the
					// selected list can be matched against real file names.
					sequenzInAuswahlSelectedVideos = getHomepageVideos4Sequenz(auswahlSequenzen, sequenz, dateien);
					FProt.instance().prot(new StringBuilder(ist).append("\that Teilauswahl von Videos").toString());
					
					for (String datei:dateien){
						if (FString.findFirstString(sequenzInAuswahlSelectedVideos, datei, true, true)<0) // Datei nicht in der Teilauswahl: loeschen
							FProt.instance().prot(new StringBuilder(datei).append("\tzuviel in ").append(getHomepageAuswahlName()).append(System.getProperty("file.separator")).append(ist).append("\tdelete\t").append((new File(verzHomepageAuswahl, new StringBuilder(ist).append(System.getProperty("file.separator")).append(datei).toString())).delete()).toString());
					} // for
				} // if
			} // for
		} // if

		FProt.instance().prot(new StringBuilder("Ende Futi.checkVideoHomepageAuswahl >").append(verzHomepage).append("<").toString());
	} // checkVideoHomepageAuswahl

	/**
	 * For each category, the subdirectories on the homepage are compared with those in verz, and
	 * extra homepage directories are removed.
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

		String[] katOrg = (new FFile(verz)).listFileNames('v', false);
		ArrayList<String> uKatOrgWork = new ArrayList<String>();

		for (String element:katOrg){
			String[] uKatOrg = (new FFile(verz, element)).listFileNames('v', false);
			for (String element2:uKatOrg){
				// ".Thumbs" and "_ToDo" are working folders that are not expected on the homepage,
				// so they are left out of the comparison.
				if (  (element2.compareTo(".Thumbs") != 0)
					 && (element2.compareTo("_ToDo") != 0)){
					// Names are converted with ersetzeUmlaute first, so they match the converted
					// directory names on the homepage.
					uKatOrgWork.add(ersetzeUmlaute(element2, true, getHomepageZusaetzlichErlaubteZeichenZuAplhaNumerisch()));
				} // if
			} // for
			uKatOrg = FString.arrayListToStringArray(uKatOrgWork);
			// The list is reused for every category and must be emptied, or names from earlier
			// categories would be compared again.
			uKatOrgWork.clear();
			String[] uKatHomepage = (new FFile(verzHomepage, element)).listFileNames('v', false);
			// Index 1 holds directories missing on the homepage and index 2 holds extra ones.
			// Missing ones are only logged, while extra ones are deleted.
			ArrayList[] array = FString.vglArrrays(uKatOrg, uKatHomepage);
			if (  (array[1].size()==0)
				 && (array[2].size()==0)){
				FProt.instance().prot(new StringBuilder("Futi.checkVideoHomepageKategorie: identische Struktur: ").append(element).append(" in >").append(verzHomepage).append("< und >").append(verz).append("<").toString(), 2);
				continue;
			} // if

			if (array[1].size()>0){
				FProt.instance().prot(new StringBuilder("Futi.checkVideoHomepageKategorie: folgende Verzeichnisse fehlen : ").append(element).append(" in >").append(verzHomepage).append("< im Vergleich zu >").append(verz).append("<").toString());
				FProt.instance().prot(array[1]);
			} // if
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
	 * Removes "_exif.txt" entries in the overview work directory that have no homepage directory
	 * of the same name.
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
			// The selection and overview directories have no counterpart in the work directory.
			if (kat.compareTo(getHomepageAuswahlName()) != 0){ // Auswahlverzeichnis nicht betrachten
				if (kat.compareTo(getHomepageUebersichtenName()) == 0) // Uebersichtenverzeichnis nicht betrachten
					continue;
				String[] homepages = (new FFile(verzHomepage, kat)).listFileNames('v', false);

				String[] workfiles = (new FFile(verzUebersichtenWork, kat)).listFileNames('d', false);
				for (int i=0; i<workfiles.length; i++){
					// 9 is the length of "_exif.txt". It is cut off so the work files compare by
					// the same name as the homepage directories, and it is appended again when
					// deleting.
					if (workfiles[i].endsWith("_exif.txt"))
						workfiles[i] = workfiles[i].substring(0, workfiles[i].length()-9);
				} // for i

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
						FProt.instance().prot(new StringBuilder("Futi.checkVideoHomepageWork: ").append(verzUebersichtenWork).append(" Verz: >").append(kat).append(System.getProperty("file.separator")).append(string).append("_exif.txt").append("< deleted: ").append(FDatei.instance().deleteDirectory((new File(verzUebersichtenWork, new StringBuilder(kat).append(System.getProperty("file.separator")).append(string).append("_exif.txt").toString())))).toString());
					} // for
				} // if
			} // if
		} // for

		FProt.instance().prot(new StringBuilder("Ende Futi.checkVideoHomepageWork >").append(verzHomepage).append("< >").append(verzUebersichtenWork).append("<").toString());
	} // checkVideoHomepageWork

	/**
	 * Keeps the Poster and Preview folders in step with the .mp4 files in verzIn and refreshes
	 * index.php.
	 */
	public static void checkVideoPosterUndIndexPHP(String verzIn, String indexPHPOriginal)
	{
		String verz = FDatei.checkFileSeperator(verzIn, true);

		FFile videoFFile = new FFile(verz);
		FFile posterFFile = new FFile(new StringBuilder(verz).append("Poster").toString());
		FFile previewFFile = new FFile(new StringBuilder(verz).append("Preview").toString());

		String[] video = videoFFile.listFileNames('m', false);
		String[] poster = posterFFile.listFileNames('a', false);
		String[] preview = previewFFile.listFileNames('a', false);

		// Poster and preview names are the video name with ".mp4" replaced by ".jpg". Missing
		// images are created from the video.
		for (String element:video){
			if (FString.findFirstString(poster,element.replace(".mp4", ".jpg"), true, true)<0){
				FProt.instance().prot(new StringBuilder(element).append(": Poster nicht vorhanden, erstellt").toString());
				FDatei.extraktPreviewUndPoster1Medium(new StringBuilder(verz).append(element).toString(), "poster");
			} // if
			if (FString.findFirstString(preview,element.replace(".mp4", ".jpg"), true, true)<0){
				FProt.instance().prot(new StringBuilder(element).append(": Preview nicht vorhanden, erstellt").toString());
				FDatei.extraktPreviewUndPoster1Medium(new StringBuilder(verz).append(element).toString(), "preview");
			} // if
		} // for
		// Posters and previews without a matching video are deleted.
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
	 * Only values longer than 8 characters, or starting with "." or "-.", are reformatted; shorter
	 * ones are returned as they are. The result has 3 to 5 fraction digits, e.g. "-.1234567"
	 * becomes "-0.12346". The number is formatted in the default locale and any ',' is then turned
	 * into '.'. If parsing fails, the input is returned unchanged; a null input throws.
	 */
	public static String clearGrad(String grad){
		NumberFormat nf = NumberFormat.getInstance();
		String cleared = grad;
		if (  (grad.length()>8) // xxx.xxxxx
			 || grad.startsWith(".") // .xxxxx
				|| grad.startsWith("-.")){ // -.xxxxx
			nf.setMaximumFractionDigits(5);
			nf.setMinimumFractionDigits(3);
			try{
				cleared = nf.format(Double.parseDouble(grad)).replace(',', '.');
			}
			catch (Exception e){
			}
		} // if
		return cleared;
	} // clearGrad

	public static int copyMyTracks(String nachVerzBase){
		return copyMyTracks(nachVerzBase, false);
	} // copyMyTracks

} // Futi

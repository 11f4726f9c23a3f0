/*
 * Builds a static HTML slideshow site from photos, GIFs and videos, or audits a site built
 * earlier, by running external image commands and writing pages through FFile. main creates the
 * object from the command line, setWerteAusArgTab copies ArgTab into fields, and run then chooses
 * checkWebsite or generation. Generation may first cut photos into tiles and make thumbnails. It
 * then scans the output folder for thumbnails, whose listing order sets each item's neighbours,
 * and writes help, index and display pages. setVideoSteuerung must run before VerzVideos or the
 * URL fields are read, and run resets the write counters that protokolliereWrite raises.
 */
package de.dorrira.jfi;

import de.dorrira.jfi.Uti.FBefehl;
import de.dorrira.jfi.Uti.FBild;
import de.dorrira.jfi.Uti.FDatei;
import de.dorrira.jfi.Uti.FFile;
import de.dorrira.jfi.Uti.FMath;
import de.dorrira.jfi.Uti.FParam;
import de.dorrira.jfi.Uti.FProt;
import de.dorrira.jfi.Uti.FString;
import de.dorrira.jfi.Uti.Futi;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * One instance holds one slideshow's settings and run state; the static helpers only format text
 * and sizes.
 */
public class Diashow {

	/**
	 * Returns an OpenStreetMap link with a marker at the photo position, or "" when [0] or [1] is
	 * empty. With "48.1", "11.5" and zoom 16 the link ends in
	 * "?mlat=48.1&mlon=11.5#map=16/48.1/11.5".
	 */
	private String getLinkOpenStreetMap (String[] fotoMetadaten) {
		return (fotoMetadaten[0].isEmpty()|| fotoMetadaten[1].isEmpty()) ? "" : "https://www.openstreetmap.org/?mlat=" +
			fotoMetadaten[0] + "&mlon=" + fotoMetadaten[1] + "#map=" + getZoomLevelOpenStreetMap() + "/" +
			fotoMetadaten[0] + "/" + fotoMetadaten[1];
	} // eof private String getLinkOpenStreetMap

	/**
	 * Builds the Bing Maps link with a named point. Unlike the OSM link it has no empty check, so
	 * createAnzeigeSeite and createHilfe test both coordinates before calling it. The level is the
	 * OSM zoom minus 3, i.e. 13.
	 */
	private String getLinkBingMap (String[] fotoMetadaten) {
		return "https://bing.com/maps/default.aspx?cp=" +
			fotoMetadaten[0] + "~" + fotoMetadaten[1] + "&lvl=" + (getZoomLevelOpenStreetMap() - 3) +
			"&sp=point." + fotoMetadaten[0] + "_" + fotoMetadaten[1] + "_Foto";
	} // eof private String getLinkBingMap

	/**
	 * Formats a megabyte total with exactly two decimals in the default locale's number format, so
	 * 12.5 gives "12.50 MB" or "12,50 MB" depending on that locale.
	 */
	private static String formatGroesse (double summe) {
        NumberFormat nf = NumberFormat.getInstance();

        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(2);

        return nf.format(summe) + " MB";
	} // of private static String formatGroesse

	/**
	 * Derives a pixel height from a width and an aspect string with integer division: 1920 with
	 * "16:9" gives 1080, 1000 with "16:9" gives 562, and 1024 with "4:3" gives 768. Any other
	 * aspect string yields a square, with height equal to width.
	 */
	private static int getHoeheVonAspekt (int breite, String aspekt) {
		int hoehe = breite;
		
		if (aspekt.compareToIgnoreCase("16:9") == 0) {
			hoehe = (breite * 9) / 16;
		} else if (aspekt.compareToIgnoreCase("4:3") == 0) {
			hoehe = (breite * 3) / 4;
		}
		
		return hoehe;
	}
	
	/**
	 * Builds a duration phrase from a 6x2 table whose column 0 holds the parts of the long
	 * sentence and column 1 the parts of the short label. typ is inserted between row 0 and row 1.
	 */
	private static String getMedienDauer (String typ, String art, int dauerSekGesamt) {
		// Input in Sekunden
		// Output langer oder kurzer Text, je nach art
       
    	String[][] texte = {
       		{" Die Diashow der ", ""},
       		{" dauert etwa ", ": "},
       		{" Minuten", " Min."},
       		{" und ", " "},
       		{" Sekunden", " Sek."},
       		{".", ""}
       	};
    	
    	// The type picks the German article and verb for the long form only. "Bild" relies on row
    	// 1 starting with "es", so the word reads "Bildes". Types such as "Bilder" or "Diashow"
    	// match no branch and keep the default "Die Diashow der ... dauert etwa".
    	if (typ.compareToIgnoreCase("Bild") == 0) {
    		texte[0][0] = " Die Diashow des ";
    		texte[1][0] = "es dauert ";
    	} else if ((typ.compareToIgnoreCase("Video") == 0) || (typ.compareToIgnoreCase("Gif") == 0)) {
    		texte[0][0] = " Das ";
    		texte[1][0] = " dauert ";
    	} else if ((typ.compareToIgnoreCase("Videos") == 0) || (typ.compareToIgnoreCase("Gifs") == 0)) {
    		texte[0][0] = " Die ";
    		texte[1][0] = " dauern ";
    	} else if (typ.compareTo("Gesamt") == 0) {
    		texte[0][0] = " Die ";
    		texte[1][0] = "dauer ist etwa ";
    	}

    	// Column 0 is used when art is "lang" and column 1, the short label, otherwise;
    	// createIndex passes the literals "lang" and "kurz".
    	int index = art == "lang" ? 0 : 1;

    	int dauerMin = dauerSekGesamt / 60; 
    	// Seconds are dropped once the duration exceeds 8 full minutes: 530 s gives 8 min 50 s,
    	// while 600 s gives just 10 min.
    	int dauerSek = dauerMin > 8 ? 0 : dauerSekGesamt % 60;

		// Singular forms exist only for the long column; the short "Min." and "Sek." need none.
		if (dauerMin == 1) {
			texte[2][0] = " Minute";
		}

		if (dauerSek == 1) {
			texte[4][0] = " Sekunde";
		}

		// A zero duration yields an empty string, so callers can concatenate the result without
		// testing. Trace for typ "Videos" and 125 s: the short form is "Videos: 2 Min. 5 Sek." and
		// the long form is " Die Videos dauern 2 Minuten und 5 Sekunden.".
		return dauerSekGesamt == 0	? "" 	: 
			texte[0][index] + typ + texte[1][index]	+
			(dauerMin > 0 ? dauerMin + texte[2][index] : "") +
			((dauerMin > 0) && (dauerSek > 0) ? texte[3][index] : "") +
			(dauerSek > 0 ? dauerSek + texte[4][index] : "") +
			texte[5][index];
	} // eof String getMedienDauer

	/**
	 * The constructor merges args into the parameter table, and FParam.runVorlauf receives both
	 * tables and the help text and decides whether processing happens. Only then are the values
	 * copied into fields and run executed.
	 */
	public static void main (String[] args) {
		Diashow diashow = new Diashow(args);

		FProt fProt = FProt.instance();
        FParam fParam = FParam.instance();

        // Millisecond timestamp, taken only when timing output is requested. The elapsed time is
        // printed in seconds with two decimals, so 2345 ms appears as 2.35.
        double start = 0;

        if (fParam.runVorlauf(diashow.ArgTab, diashow.ArgTabDefault, diashow.getHilfeText())) {
        	try{ 
        		diashow.setWerteAusArgTab();
	            if (fParam.isZeigeZeit()) {
	    			fProt.prot("Start Verarbeitung " + diashow.getClass().getSimpleName() + ": " + Futi.getZeit());
	    			start = new Date().getTime();
	    		}
	            diashow.run();
	            if (fParam.isZeigeZeit()) {
	            	double ende = new Date().getTime();
	                NumberFormat nf = NumberFormat.getInstance();
	                nf.setMaximumFractionDigits(2);
	                nf.setMinimumFractionDigits(2);
                    fProt.prot("Ende  Verarbeitung " + diashow.getClass().getSimpleName() + ": " + Futi.getZeit() + ", " + nf.format((ende - start) / 1000.0) + " Sek.");
	            }
        	} catch (Exception e) { 		
	            // Any exception from setup or run is printed with its stack trace on stderr and
	            // not rethrown, so main returns normally.
	            System.err.println("Fehler in " + diashow.getClass().toString()); 
	            e.printStackTrace();
        	} 
        }
	} // eof public static void main

	// Variablen der Klasse Diashow
		private final boolean SetzenWerteInGUInachRun = true;

        /**
         * Working parameter table: defaults read for this class name, then overwritten by the
         * command-line arguments in the args constructor. Every no-argument setter reads from it.
         */
        private String[][] ArgTab;
        /**
         * Snapshot of the defaults, taken before any arguments are applied. It feeds
         * getParameterBeschreibung and runVorlauf.
         */
        private final String[][] ArgTabDefault; 

		private final String Stand = "1.2.2019";

		/**
		 * Slideshow output folder. run passes it through FDatei.checkFileSeperator, and later code
		 * appends file names to it directly, e.g. getVerzeichnis() + aktiv + ".gif".
		 */
		private String Verzeichnis;
        /**
         * Prefix that setVideoSteuerung puts in front of the $$$VerzVideos$$$ entry of _videos.txt
         * to form VerzVideos.
         */
        private String VideoVerzeichnisBasis;
        /**
         * Folder of the original photos and GIFs that createBilderAndThumbs reads; it is also
         * normalized at the start of run.
         */
        private String BilderVerzeichnis;
		/**
		 * Path of the file that createIndex copies to index.php in the video folder when video
		 * control is valid.
		 */
		private String IndexPHPQuelle;
        /**
         * Extra file name that checkWebsite leaves out of the listing of the slideshow folder.
         */
        private String CheckDateiName;
		/**
		 * URL prefixes that video pages put before links to photo pages and photo pages before
		 * links to video pages; set by setVideoSteuerung.
		 */
		private String UrlBilder;
        /**
         * Mode string. run compares it case-insensitively with "Check", "CheckAndClean" and
         * "CheckAndTableOutput"; any other value selects generation.
         */
        private String Funktion;
        private String UrlVideos;
        /**
         * Folder that receives the video pages, mp4 files, gallery thumbnails and index.php when
         * video control is valid; empty otherwise.
         */
        private String VerzVideos;
        /**
         * Rows of _videos.txt split into 4 columns. Column 0 is the lookup key, column 1 the title
         * or setting value, column 2 the thumbnail caption and column 3 the length in seconds. The
         * field is null when the file yields no lines.
         */
        private String VideoText[][];
        /**
         * Same 4-column layout as VideoText, read from _gifs.txt.
         */
        private String GifText[][];
        /**
         * Slideshow title used in page titles and in the index heading; it may be replaced by the
         * title of an existing index.htm.
         */
        private String Name; 
        /**
         * Aspect strings "16:9" or "4:3" that getHoeheVonAspekt turns into heights; any other
         * value gives square sizes.
         */
        private String BilderAspekt;
        private String ThumbsAspekt;
        /**
         * Target width of the resized photos; together with the derived height it forms the "WxH"
         * geometry passed to ImageMagick.
         */
        private int BilderBreite;
        /**
         * Height of each tile row as a percentage of the photo, passed to the crop.
         * createBilderAndThumbs expects four rows, as with 25.
         */
        private int BilderObenProzent;
        /**
         * Derived in run from width and aspect, not read from the parameters.
         */
        private int BilderHoehe;
        /**
         * Result row for an outside caller. checkWebsite replaces it only when it is already
         * non-null and non-empty.
         */
        private String[] ExterneListe;

        /**
         * Counts of files written or left unchanged, split by slideshow and video folder. run
         * resets them before page generation and protokolliereWrite raises them.
         */
        private int AzHtmlWrite;
        private int AzVideoHtmlWrite;
        private int AzHtmlUnchanged;
        private int AzVideoHtmlUnchanged;
        /**
         * Pixel size of _hilfe.jpg, set by checkHilfe and used for the image map in createHilfe.
         */
        private int HilfeBildHoehe;
        private int HilfeBildBreite;
        /**
         * Sums of the column-3 seconds over all GIFs and videos found, used for the duration
         * statistics.
         */
        private int GesamtdauerVideos;
        private int GesamtdauerGifs;

        /**
         * Megabyte totals per media type, computed by setGroesseBilderGifsUndVideos.
         */
        private double groesseBilder;
        private double groesseGifs;
        private double groesseVideos;

        /**
         * Thumbnail width; run derives ThumbsHoehe from it and ThumbsAspekt.
         */
        private int ThumbsBreite;
        /**
         * Zoom level for OpenStreetMap links; Bing links use this value minus 3.
         */
        private final int ZoomLevelOpenStreetMap = 16;
        private int ThumbsHoehe;

        /**
         * Message level passed with success and status messages; failure messages use level 0.
         */
        private int MsgLvlAufrufVonAussen = 0;
        
        /**
         * Generation flags. CreateVideoThumbsOnly forces CreateBilderUndThumbs off in run.
         */
        private boolean CreateBilderUndThumbs;
        /**
         * True when at least two of photos, GIFs and videos are present; per-type sizes are then
         * added to the media text.
         */
        private boolean MehrAlsEineMedienart;
		/**
		 * Set in run when a file named _keine_Statistik_auf_Indexseite exists; it suppresses the
		 * statistics on the index page.
		 */
		private boolean KeineStatistikAufIndexseite;
        private boolean GetTitleIfAvailable;
        /**
         * CheckAndCleanWebsite, CheckAndTableOutput and CheckWebsite are derived from Funktion in
         * run. Each matches a different string, so at most one of them is true.
         */
        private boolean CheckAndCleanWebsite;
        /**
         * True when _reisebericht.pdf exists in the slideshow folder.
         */
        private boolean reiseberichtVorhanden;
        /**
         * When false, missing-coordinate warnings go out at level 5 instead of 0.
         */
        private boolean ShowWarnMissCoord;
        private boolean CreateVideoThumbsOnly;
        private boolean CheckAndTableOutput;
        /**
         * True only when _videos.txt names a video folder and both URLs, and that folder exists.
         * It decides where video pages live and which links get URL prefixes.
         */
        private boolean VideoSteuerungValid;
        /**
         * Chooses between computing relative URLs from the two folders and taking UrlBilder and
         * UrlVideos from _videos.txt.
         */
        private boolean VideoUrlImWebspace;
        /**
         * Whether protokolliereWrite logs each written file; ShowNoWrite does the same for
         * unchanged files.
         */
        private boolean ShowWrite;
        private boolean ShowNoWrite;
        private boolean CheckWebsite;
        /**
         * True when a readable picture _hilfe.jpg lies two folder levels above the slideshow
         * folder.
         */
        private boolean HilfeBildOK;
      
    // eof Variablen der Klasse Diashow

    public Diashow() {
    	// Reads the defaults for this class name. This constructor copies them into the fields at
    	// once, unlike the args constructor.
    	String[][] Tab = FParam.readParameter(this.getClass().getSimpleName()); // Defaultwerte einlesen        
    	ArgTab = FParam.instance().setArgTab(Tab);
        ArgTabDefault = FParam.copyArgTab(Tab);
        setWerteAusArgTab();
    } // eof public Diashow ()

    /**
     * The values stay in ArgTab only. main must call setWerteAusArgTab before run, otherwise the
     * fields are still unset.
     */
    public Diashow(String[] args) {
       	String[][] Tab = FParam.readParameter(this.getClass().getSimpleName()); // Defaultwerte einlesen
       	ArgTab = FParam.instance().setArgTab(Tab);
        // Copied before the arguments are merged, so ArgTabDefault keeps the pure defaults.
        ArgTabDefault = FParam.copyArgTab(ArgTab);
        ArgTab = FParam.pruefenUndSpeichernParameter(args, ArgTab);
    } // eof public Diashow (String[] args)

    /**
     * Looks for _hilfe.jpg two folder levels above the slideshow folder, matching the
     * "../../_hilfe.jpg" reference in createHilfe. It records whether the picture is usable and
     * its width and height.
     */
    private void checkHilfe () {
		String verzIndex = FDatei.checkFileSeperator(FDatei.verzeichnisEbenenZurueck(getVerzeichnis(), 2), true);
		FFile test = new FFile(verzIndex + "_hilfe.jpg");
		// If the picture is missing, unreadable or not a picture, the help pages fall back to a
		// text table.
		setHilfeBildOK(test.exists() && test.canRead() && test.isPicture());

		if (isHilfeBildOK()) {
			setHilfeBildBreite(FBild.getGroesse(verzIndex + "_hilfe.jpg")[0]);
			setHilfeBildHoehe (FBild.getGroesse(verzIndex + "_hilfe.jpg")[1]);
		}
	} // private void checkHilfe

    /**
     * Compares the files generation would produce with the files present. It checks the slideshow
     * folder first, then the video folder when video control is valid, then the lines of
     * _metadaten.txt. In CheckAndClean mode it deletes surplus files and lines.
     */
    private void checkWebsite () {
    	FProt fProt = FProt.instance();

        boolean websiteOk = true;
        int websiteFehlen = 0;
        int websiteObsolet = 0;

        boolean videoOk = true;
        int videoFehlen = 0;
        int videoObsolet = 0;

        String[] obenMitteUnten = {"oben", "mitte", "unten"};
    		
		ArrayList<String> stamm = new ArrayList<String>();
		ArrayList<String> stammTyp = new ArrayList<String>();
		
    // sammeln Dateinamenstamm
        String[] filenames = new FFile(getVerzeichnis()).listFileNames();

        // Stems come from three thumbnail suffixes that cannot overlap. "IMG1_thumb.jpg" gives
        // stem "IMG1" and type jpg (10 characters cut), "_thumb_gif.jpg" cuts 14 and
        // "_gallery.jpg" cuts 12. The first letter of the type drives the later branches.
        for (String dateiname : filenames) {
        	if        (dateiname.endsWith("_thumb.jpg")) {
        		stamm.add(dateiname.substring(0, dateiname.length() - 10));
        		stammTyp.add("jpg");
            } else if (dateiname.endsWith("_thumb_gif.jpg")) {
        		stamm.add(dateiname.substring(0, dateiname.length() - 14));
        		stammTyp.add("gif");
            } else if (dateiname.endsWith("_gallery.jpg")) {
        		stamm.add(dateiname.substring(0, dateiname.length() - 12));
        		stammTyp.add("mp4");
        	}
        } //for (String dateiname

        // Without any thumbnail the folder is not treated as a generated site, and nothing is
        // checked further or deleted.
        if (stamm.size() == 0) {
    		fProt.prot("Das Verzeichnis >" + getVerzeichnis() + "< ist keine mit de.dorrira.jfi.Diashow generierte Website");
        } else {      	
    	    ArrayList<String> soll = new ArrayList<String>();
    	    ArrayList<String> ist = new ArrayList<String>();

        // zusammensetzen Sollwebsite
	        soll.add("_hilfe.html");             // statische Seite
	        soll.add("_fillerLinks.jpg");        // Fuellbild zur Formatierung
	        soll.add("index.htm");               // Indexseite aller Vorschaubilder

        // var Names
	        for (int i = 0; i < stamm.size(); i++) {
	        	String name = stamm.get(i);
	        	char typChar = stammTyp.get(i).charAt(0);
	        	
	        	if        (typChar == 'j') {
	        		soll.add(name + ".html");
	        		soll.add(name + "_hilfe.html");
	        		soll.add(name + "_dia.html");
	        		soll.add(name + "_dia_3.html");
	        		soll.add(name + "_dia_1.html");
	        		soll.add(name + "_dia_hilfe.html");
	        		soll.add(name + "_hilfe.html");
	        		soll.add(name + "_dia_hilfe.html");
	        		soll.add(name + "_thumb.jpg");

	                // 3 rows by 4 columns, matching the tiles that createBilderAndThumbs produces.
	                for (String element : obenMitteUnten) {
	                	for (int j = 0; j < 4; j++) {
	                		soll.add(name + "-" + element + "-" + j + ".jpg");
	                	} // for j
	    		    } // for String element	
	        	} else if (typChar == 'g') {
	        		soll.add(name + ".html");
		            soll.add(name + "_dia.html");
		            soll.add(name + "_thumb_gif.jpg");
		            soll.add(name + ".gif");
	        	} else if (typChar == 'm') {	        		
	        		soll.add(name + "_gallery.jpg");
	        		soll.add(name + "_video_poster.jpg");

	        		if (!isVideoSteuerungValid()) { // ohne gueltige VideoSteuerung liegen Seiten und Video im Verzeichnis der Diashow
		        		soll.add(name + ".html");
		        		soll.add(name + "_dia.html");
		        		soll.add(name + ".mp4");
	        		}
	        	}
	        } // for i =

        // einlesen Istwebsite
	        filenames = new FFile(getVerzeichnis()).listFileNames();

	        // Control and data files that belong to the site but are not generated are left out of
	        // the actual list, so they never show as obsolete.
	        for (String dateiname : filenames) {
	        	if (   (dateiname.compareTo(".htaccess") != 0)
	        		&& (dateiname.compareTo("_videos.txt") != 0)
	        		&& (dateiname.compareTo("_gifs.txt") != 0)
	        		&& (dateiname.compareTo(getCheckDateiName()) != 0)
        		    && (dateiname.compareTo("_metadaten.txt") != 0)
        		    && (dateiname.compareTo("_reisebericht.pdf") != 0)
	        		&& (dateiname.compareTo("index.htm.save") != 0)
	        		&& (dateiname.compareTo("_keine_Statistik_auf_Indexseite") != 0)) {
	        		ist.add(dateiname);
	        	} // if	
	        } // for String dateiname
	      
        // vergleichen
	        ArrayList<String> sollNichtInIst = FString.arrayListSollNichtInIst(soll, ist);
	        ArrayList<String> istNichtInSoll = FString.arrayListSollNichtInIst(ist, soll);

	        websiteOk = (sollNichtInIst.size() + istNichtInSoll.size()) == 0;

	        // A consistent result is reported at the outside message level, an inconsistent one at
	        // level 0.
	        fProt.prot((websiteOk ? "" : "!!! ") + "Website >" + getVerzeichnis() + "< ist " + (websiteOk ? "" : "nicht ") + "konsistent", websiteOk ? getMsgLvlAufrufVonAussen() : 0);

	        websiteFehlen = sollNichtInIst.size();
	        if (sollNichtInIst.size() > 0) {
	        	fProt.prot("fehlen : " + FString.arrayListToString(sollNichtInIst, false, ", "), 0);
	        }
	        
	        websiteObsolet = istNichtInSoll.size();

	        if (istNichtInSoll.size() > 0) {
	        	fProt.prot("obsolet: " + FString.arrayListToString(istNichtInSoll, false, ", "), 0);
	        	// Obsolete files are deleted only in CheckAndClean mode; missing files are only
	        	// reported.
	        	if (isCheckAndCleanWebsite()) {
	                for (String dateiname: istNichtInSoll) {
	                    new FFile(getVerzeichnis(), dateiname).delete();
	                    fProt.prot("Datei >" + dateiname + "<  geloescht");
	                } // for String dateiname
	            } // isCheckAndCleanWebsite
	        } // istNichtInSoll > 0
        // eof checkWebsite

        // checkVideo
	        if(isVideoSteuerungValid()) {
		        soll.clear();
		        ist.clear();

	            soll.add("index.php");

	        // var Names
		        for (int i = 0; i < stamm.size(); i++) {
		        	String name = stamm.get(i);
		        	char typChar = stammTyp.get(i).charAt(0);
		        	
		        	if (typChar == 'm') {
		            	soll.add(name + "_gallery.jpg");
		            	soll.add(name + "_video_poster.jpg");
		                soll.add(name + ".html");
		                soll.add(name + "_dia.html");
		                soll.add(name + ".mp4");
		             } // if (typ.charAt(0)
		        } // for i =

		        // einlesen Istwebsite Video
			        filenames = new FFile(getVerzVideos()).listFileNames();

			        for (String dateiname : filenames) {
			        	if (   (dateiname.compareTo("_fillerLinks.jpg") != 0)
			        		&& (dateiname.compareTo("_videos.txt") != 0)) {

			        		// A .webm file is counted under its .mp4 name: "clip.webm" loses 4
			        		// characters to "clip." and becomes "clip.mp4", so it meets the
			        		// expected mp4.
			        		if (!dateiname.endsWith(".webm")) {
			        			ist.add(dateiname);
			        		} else {
			        			ist.add(dateiname.substring(0, dateiname.length() - 4) + "mp4");
			        		}
			        	} // if	
			        } // for String dateiname
			      
		        // vergleichen
			        sollNichtInIst = FString.arrayListSollNichtInIst(soll, ist);
			        istNichtInSoll = FString.arrayListSollNichtInIst(ist, soll);

			        videoOk = (sollNichtInIst.size() + istNichtInSoll.size()) == 0;

			        fProt.prot((videoOk ? "" : "!!! ") + "Videoverzeichnis >" + getVerzVideos() + "< ist " + (videoOk ? "" : "nicht ") + "konsistent", videoOk ? getMsgLvlAufrufVonAussen() : 0);

			        videoFehlen = sollNichtInIst.size();
			        if (sollNichtInIst.size() > 0) {
			        	// In table-output mode these lists are logged at level 1, because the
			        	// counts go into the table row instead.
			        	fProt.prot("fehlen : " + FString.arrayListToString(sollNichtInIst, false, ", "), isCheckAndTableOutput() ? 1 : 0); // wird anders ausgegeben
			        }
			        
			        videoObsolet = istNichtInSoll.size();
			        if (istNichtInSoll.size() > 0) {
			        	fProt.prot("obsolet: " + FString.arrayListToString(istNichtInSoll, false, ", "), isCheckAndTableOutput() ? 1 : 0); // wird anders ausgegeben
			        	if (isCheckAndCleanWebsite()) {
		                    for (String dateiname: istNichtInSoll) {
		                        new FFile(getVerzVideos(), dateiname).delete();
		                        fProt.prot("Datei >" + dateiname + "<  geloescht");
		                    } // for String dateiname
		                } // isCheckAndCleanWebsite
			        } // istNichtInSoll > 0
	        } // if isVideoSteuerungValid
	      // eof checkVideo

	        // checkMetadaten
	        ArrayList<String> metadaten = new FFile(getVerzeichnis(), "_metadaten.txt").inhaltToStringArrayList("UTF-8");
	        boolean metadatenOK = true;

	        String[] stammArray = FString.arrayListToStringArray(stamm);

	        for (int i = 0; i < metadaten.size(); i++) {
	        	String zeile = metadaten.get(i);

	        	String dateiname = zeile.contains("\t") ? zeile.substring(0, zeile.indexOf("\t")) : zeile;

	        	if (FString.findFirstString(stammArray, dateiname, true, true) < 0) {
	        		metadatenOK = false;

	        		if (isCheckAndCleanWebsite()) {
	                    fProt.prot(dateiname + "<  geloescht in " + getVerzeichnis() + "_metadaten.txt");
	        			// After line i is removed the next line moves into slot i, so i steps back
	        			// to avoid skipping it.
	        			metadaten.remove(i);

	        			i--;
	        		} else {
	                    fProt.prot(dateiname + "<  obsolet in " + getVerzeichnis() + "_metadaten.txt");
	        		} // if not checkAndClean
	        	} // if Dateiname nicht vorhanden
	        } // for i = for metadaten

	        fProt.prot((metadatenOK ? "" : "!!! ") + "Datei >" + getVerzeichnis() + "_metadaten.txt" + "< ist " + (metadatenOK ? "" : "nicht ") + "konsistent", metadatenOK ? getMsgLvlAufrufVonAussen() : 0);

	        // The cleaned list is written back only in CheckAndClean mode.
	        if (isCheckAndCleanWebsite()) {
	        	new FFile(getVerzeichnis(), "_metadaten.txt").StringArrayListToInhalt(metadaten, "UTF-8", true);
	        } // isCheckAndCleanWebsite
	      // eof checkMetadaten

	        if (isCheckAndTableOutput()) {
	        	// With no outside list, or an empty one, a tab-separated row of label and value
	        	// pairs is logged.
	        	if (getExterneListe() == null || getExterneListe().length <= 0) {
	        		fProt.prot(getVerzeichnis()																		+ "\t" + 
							   "Webseite"																			+ "\t" +
							   (websiteOk ? "OK" : "nicht OK")														+ "\t" + 
							   "WebsiteFehlen"																		+ "\t" +
							   websiteFehlen																		+ "\t" +
							   "WebsiteObsolet"																		+ "\t" +
							   websiteObsolet																		+ "\t" +
							   "Name Diashow"																		+ "\t" +
							   getName(															                )	+ "\t" +
							   "Videos"																				+ "\t" +
							   (isVideoSteuerungValid() ? (videoOk ? "OK" : "nicht OK") : "nicht vorhanden")   		+ "\t" +
							   "Verzeichnis Videos"																	+ "\t" +
							   getVerzVideos()																		+ "\t" +
							   "VideoFehlen"																		+ "\t" + 
							   videoFehlen																			+ "\t" + 
							   "VideoObsolet"																		+ "\t" + 
							   videoObsolet
	                        );
	        	} else {
	        		// Otherwise the outside list is replaced by 11 plain values. Video status is
	        		// "1" or "0", or "-2" when video control is not valid, and slot 4 stays empty.
	        		String[] liste = {
	        			websiteOk ? "1" : "0",
	        			"" + websiteFehlen,
	        			"" + websiteObsolet,
	        			getName(),
	        			"",
	        			isVideoSteuerungValid() ? (videoOk ? "1" : "0") : "-2",
	        			"" + videoFehlen,
	        			getVerzVideos(),
	        			"" + videoObsolet,
	        			getUrlVideos(),
	        			getUrlBilder()
	                };

	        		setExterneListe(liste);
	        	}
	        }
	    } // if Check-Dateien vorhanden
    } //eof private void checkWebsite()

    /**
     * Writes one display page for the item aktiv: a 4x3 grid of linked tiles for photos, or a
     * header table with a video or GIF element. diaSekundenIn 0 makes the static aktiv.html, while
     * 5, 3 and 1 make aktiv_dia.html, aktiv_dia_3.html and aktiv_dia_1.html. prev and next are the
     * neighbour stems, empty at the ends of the sequence.
     */
    private void createAnzeigeSeite (char typCharAktiv, char typCharPrev, char typCharNext, int diaSekundenIn, 
                                     String aktiv, String prev, String next, String[] fotoMetadaten, 
                                     boolean keinRuecksprungNachGanzOben) {
        FProt fProt = FProt.instance();
    // diaSekundenIn: 0 = keine Diashow, sonst Stufe 1, 3 oder 5 (bei Bildern wird 2 zu 1 und 4 zu 3)

    	int diaSekunden = FMath.checkRange(diaSekundenIn, 0, 5);
        int gifSekunden = 0;

        if (diaSekunden > 0) {
        	if        (typCharAktiv == 'j') {
        		// For photos 2 becomes 1 and 4 becomes 3, so only levels 1, 3 and 5 occur.
        		diaSekunden = diaSekunden == 2 ? 1 : diaSekunden == 4 ? 3 : diaSekunden;
        	} else if (typCharAktiv == 'g') {
        		try {
        			// A GIF's slideshow time is its column-3 length plus one second, so "4" gives
        			// a 5 s refresh. A missing or non-numeric entry leaves 0, and then no refresh
        			// is written.
        			gifSekunden = Integer.parseInt(getGifText(aktiv, 3, true)) + 1;
        		} catch (Exception e) {}
        	} 
        } // if diaSekunden > 0

        boolean istDiaModus = diaSekunden > 0;

        // In slideshow mode the prev and next links go to the neighbours' _dia pages and the
        // middle tiles switch to the static page; static pages do the reverse.
        String nextPrev 	= istDiaModus ? "_dia.html" 											: ".html";
        String umschaltenDia= istDiaModus ? ".html" 											: "_dia.html";
        String hilfe 		= istDiaModus ? "_dia_hilfe.html" 										: "_hilfe.html";
        // diaStufe names this page and diaStufeNext the page it refreshes to. _dia (level 5) leads
        // to _dia_3, _dia_3 leads to _dia_1, and _dia_1 leads to the next item's _dia.
        String diaStufe 	= diaSekunden == 3 ? "_dia_3" : diaSekunden == 1 ? "_dia_1" 			: "_dia";
        String nextPrevStore= istDiaModus ? diaStufe + ".html" 							            : ".html";
        String diaStufeNext = diaSekunden == 5 ? "_dia_3" : diaSekunden == 3 ? "_dia_1" 		: "_dia";

        String prefixGallerie = "";
        String prefixPrev = ""; 
        String prefixNext = ""; 
        String workTyp = ""; 

        // Under valid video control video pages live in VerzVideos and all others in the slideshow
        // folder. Links that cross between the two get UrlBilder or UrlVideos in front, while
        // links within one folder stay bare.
        if (isVideoSteuerungValid()) {

        	if (typCharAktiv == 'm') {
				prefixGallerie = getUrlBilder();

        		if ((typCharPrev == 'j') || (typCharPrev == 'g')) {
        			prefixPrev = getUrlBilder();
				}

        		if ((typCharNext == 'j') || (typCharNext == 'g')) {
        			prefixNext = getUrlBilder();
				}
			}

        	if ((typCharAktiv == 'j') || (typCharAktiv == 'g')) {
            	if (typCharPrev == 'm') {
            		prefixPrev = getUrlVideos();
				}

            	if (typCharNext == 'm') {
            		prefixNext = getUrlVideos();
				}
			}
        } // if VideoSteuerungValid

        int breite = 1;
        int hoehe  = 1;

        // A photo's full size is rebuilt from its tiles: four times the top-left tile's width, and
        // the sum of the three row heights. Tiles of 400x225, 400x450 and 400x225 give 1600 x 900.
        if  (typCharAktiv == 'j') {
		    breite = FBild.getGroesse(getVerzeichnis() + aktiv + "-oben-0.jpg")[0] * 4;
			hoehe  = FBild.getGroesse(getVerzeichnis() + aktiv + "-oben-0.jpg")[1] + 
			         FBild.getGroesse(getVerzeichnis() + aktiv + "-mitte-0.jpg")[1] + 
			         FBild.getGroesse(getVerzeichnis() + aktiv + "-unten-0.jpg")[1];
        } else if (typCharAktiv == 'g') {
		    breite = FBild.getGroesse(getVerzeichnis() + aktiv + ".gif")[0];
			hoehe  = FBild.getGroesse(getVerzeichnis() + aktiv + ".gif")[1];
		} else if (typCharAktiv == 'm') {
		    breite = FBild.getGroesse(getVerzeichnis() + aktiv + "_video_poster.jpg")[0];
			hoehe  = FBild.getGroesse(getVerzeichnis() + aktiv + "_video_poster.jpg")[1];
		} // if einlesen Breiten

		float breiteVgl = 0;

		// At the first or last item the missing neighbour is replaced by the gallery index, with a
		// prefix when the index lives in the other folder.
		String vorigeSeite = prev.length() > 0 ? prefixPrev + prev + nextPrev : prefixGallerie + "index.htm";
			
		String naechsteSeite = next.length() > 0 ? prefixNext + next + nextPrev : prefixGallerie + "index.htm";

		// At levels 5 and 3 the refresh target stays on the same item (aktiv + diaStufeNext); at
		// level 1 it moves to the next item's _dia page, prefixed when needed. Each photo thus
		// shows three pages of 2 s, 6 s in total, the value createIndex counts per photo.
		String naechsteSeiteDia = 
			(istDiaModus && (diaSekunden > 1) ? "" : prefixNext) + 
			(istDiaModus && (diaSekunden > 1) ? aktiv : next) + diaStufeNext + ".html";

		String umschaltenSeite = aktiv + umschaltenDia;
		// Without both coordinates the map tiles link to the mode toggle instead.
		String showOpenStreetMap = ((fotoMetadaten[0].isEmpty()) || (fotoMetadaten[1].isEmpty())) ? umschaltenSeite : getLinkOpenStreetMap(fotoMetadaten);
		String showBingMap       = ((fotoMetadaten[0].isEmpty()) || (fotoMetadaten[1].isEmpty())) ? umschaltenSeite : getLinkBingMap(fotoMetadaten);
		
		String hilfeSeite = aktiv + hilfe;
		// "index.htm#stem" scrolls the index to the gallery div whose id createIndex sets to the
		// stem.
		String positionierenIndex = "index.htm#" + aktiv;

		ArrayList<String> html = new ArrayList<String>();

		html.add("<!DOCTYPE html>");
		html.add("<html>");
		html.add("<head>");
		html.add("<meta charset=\"UTF-8\">");
		html.add("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=1\" />");
		html.add("<meta name=\"apple-mobile-web-app-capable\" content=\"yes\" />");
		html.add("<meta name=\"apple-mobile-web-app-status-bar-style\" content=\"black\" />");

		if (typCharAktiv == 'j') {
			if (istDiaModus) {
				// Photo slideshow pages always refresh after 2 s. Only the last item's level-1
				// page returns to index.htm.
				if (next.length() > 0 || diaSekunden > 1) {	
					html.add("<meta http-equiv=\"refresh\" content=\"2; URL=" + naechsteSeiteDia + "\">");
				} else {
					html.add("<meta http-equiv=\"refresh\" content=\"2; URL=index.htm\">");
				}
			}

			html.add("<style>");
			html.add("body { height: 100vh; padding: 0; margin: 0; }");
			html.add(".container img { float: left; object-fit: cover; }");

			if (istDiaModus) {
				// The semi-transparent level marker shifts with the level: left margin 48% at
				// level 5, 50% at level 3 and 52% at level 1.
				html.add(".container .content { position: fixed; margin-left: " + (53 - diaSekunden) + "%; font-size: 2vw; color: #f1f1f1;");
				html.add(" background: rgb(0, 0, 0); /* Fallback color */");
				html.add(" background: rgba(0, 0, 0, 0.2); /* Black background with 0.2 opacity */ }");
			}

			html.add("img.fillerLinks { width: 0%; height: 1px; opacity: 0.0; filter: alpha(opacity=0); }");
			html.add("img.viertel { width: 25%; }");
			// Adds pairs of media queries that widen the invisible left filler and narrow the four
			// columns as the screen gets wider than the picture. For 1600 x 900, step 0.5 gives
			// min-aspect-ratio 1584/900 (98*1600/99), filler 0.5% and columns 24.75%. The loop
			// stops at 6.5, where the ratio would exceed 2. Later rules win in CSS, so the widest
			// matching rule applies.
			for (float prozent = 0.5f; prozent <= 40; prozent+=0.5f) {
				breiteVgl = (float) 98.0 * (float) breite / ((float) 100.0 - (float) 2.0 * prozent);

				if ((breiteVgl / hoehe) > 2.0) break;

				html.add(" @media only screen and (min-aspect-ratio: " + Math.round(breiteVgl) + "/" + hoehe + ") { img.fillerLinks { width: " + prozent + "%; } } ");
				html.add(" @media only screen and (min-aspect-ratio: " + Math.round(breiteVgl) + "/" + hoehe + ") { img.viertel { width: " + (((float) 100.0 - prozent * 2) / 4) + "%; } } ");
			}

			html.add("</style>");
		} else if ((typCharAktiv == 'm') || (typCharAktiv == 'g')) {
            // GIF slideshow pages advance by meta refresh after the GIF's own time; video pages
            // advance from script when playback ends.
            if ((istDiaModus) && (typCharAktiv == 'g') && (gifSekunden > 1)) {
			    html.add("<meta http-equiv=\"refresh\" content=\"" + gifSekunden + "; URL=" + 
                          	(next.length() > 0 ? prefixNext + next  + nextPrev : prefixGallerie + "index.htm") + "\">");
            }
            workTyp = typCharAktiv == 'm' ? "video." : "img.";
    	    html.add("<style> div.textLinks { text-align: left; } div.textMitte { text-align: center; } div.textRechts { text-align: right; } ");
            html.add(".container img.fillerLinks { width: 0%; }");
            html.add(".container " + workTyp + "ganz { width: 100%; }");
   	   	    // Up to 90% of the picture's ratio the media element takes the full width. Wider
   	   	    // screens get the same filler scheme as photos, based on 85% of the width and steps up
   	   	    // to 50%.
   	   	    html.add(" @media only screen and (max-aspect-ratio: " + Math.round(breite * 0.9F) + "/" + hoehe + ") { img.fillerLinks { width: 0%; } } ");
            html.add(" @media only screen and (max-aspect-ratio: " + Math.round(breite * 0.9F) + "/" + hoehe + ") { " + workTyp + "ganz { width: 100% }; } ");
   			for (float prozent = 0.5f; prozent <= 50; prozent+=0.5f) {
    			breiteVgl = (float) 85.0 * (float) breite / ((float) 100.0 - (float) 2.0 * prozent);

    			if (breiteVgl / hoehe > 2.0) break;

       			html.add(" @media only screen and (min-aspect-ratio: " + Math.round(breiteVgl) + "/" + hoehe + ") { img.fillerLinks { width: " + prozent + "%; } } ");
       			html.add(" @media only screen and (min-aspect-ratio: " + Math.round(breiteVgl) + "/" + hoehe + ") { " + workTyp + "ganz { width: " + ((float) 100.0 - prozent * 2) + "% }; } ");
  			}
   			html.add("</style>");
  		}
		html.add("<title>" + Futi.makeHtmlKompatibel(getName(), true) + "</title>");
		html.add("</head>");
		// Photo pages ask for full screen on load through the script below.
		html.add("<body" + ((typCharAktiv == 'j') ? " onload=\"toggleFullScreen(event);\"" : "") + ">"); 

		if (typCharAktiv == 'j') {
			html.add("<div class=\"container\" id=\"myImage\">");
			html.add(" <a><img class=\"fillerLinks\" src=\"_fillerLinks.jpg\"></a>"); 
			// Tile actions: the top row goes to the index at this item, to the index twice, then
			// to help. The middle row goes to previous, toggle, toggle, next. The bottom row goes
			// to the Bing map, OSM twice, then the full-screen toggle.
			html.add(" <a href=\"" + positionierenIndex + "\"><img class=\"viertel\" src=\"" + aktiv + "-oben-0.jpg\"></a>"); 
			html.add(" <a href=\"index.htm\"><img class=\"viertel\" src=\"" + aktiv + "-oben-1.jpg\"></a>");
			html.add(" <a href=\"index.htm\"><img class=\"viertel\" src=\"" + aktiv + "-oben-2.jpg\"></a>");
			html.add(" <a href=\"" + hilfeSeite + "\"><img class=\"viertel\" src=\"" + aktiv + "-oben-3.jpg\"></a>");

			if (istDiaModus) {
				// One degree sign per level: five at level 5, three at level 3 and one at level 1.
				html.add("  <div class=\"content\"><a>&deg;" + (diaSekunden == 5 ? "&nbsp;&deg;&nbsp;&deg;&nbsp;&deg;&nbsp;&deg;" : diaSekunden == 3 ? "&nbsp;&deg;&nbsp;&deg;" : "") + "</a></div>");
			}

			html.add(" <a><img class=\"fillerLinks\" src=\"_fillerLinks.jpg\" style=\"clear: left; opacity: 0;\"></a>"); 
			// The href is a fallback. With script enabled, onclick opens the page in the same
			// window and return false stops the default navigation.
			html.add(" <a href=\""  + vorigeSeite + "\" onclick=\"rueckwaerts();return false;\"><img class=\"viertel\" src=\"" + aktiv + "-mitte-0.jpg\"></a>");
			html.add(" <a href=\"" + umschaltenSeite  + "\"><img class=\"viertel\" src=\"" + aktiv + "-mitte-1.jpg\"></a>");
			html.add(" <a href=\"" + umschaltenSeite  + "\"><img class=\"viertel\" src=\"" + aktiv + "-mitte-2.jpg\"></a>");
			html.add(" <a href=\""  + naechsteSeite + "\" onclick=\"vorwaerts();return false;\"><img class=\"viertel\" src=\"" + aktiv + "-mitte-3.jpg\"></a>");

			html.add(" <a><img class=\"fillerLinks\" src=\"_fillerLinks.jpg\" style=\"clear:left;\"></a>"); 
			html.add(" <a href=\"" + showBingMap + "\"><img class=\"viertel\" src=\"" + aktiv + "-unten-0.jpg\"></a>");
			html.add(" <a href=\"" + showOpenStreetMap + "\"><img class=\"viertel\" src=\"" + aktiv + "-unten-1.jpg\"></a>");
			html.add(" <a href=\"" + showOpenStreetMap + "\"><img class=\"viertel\" src=\"" + aktiv + "-unten-2.jpg\"></a>");
			html.add(" <a onclick=\"toggleFullScreen(event);\"><img class=\"viertel\" src=\"" + aktiv + "-unten-3.jpg\"></a>");
	        html.add("</div>");

			html.add("<script>");

			html.add("var openWindowParm = \"location=no,toolbar=no,menubar=no,status=no,titlebar=no,scrollbars=yes,resizable=yes\";");
			html.add("function rueckwaerts() { window.open(\"" + vorigeSeite + "\", \"_self\", openWindowParm) };");
			html.add("function vorwaerts() { window.open(\"" + naechsteSeite + "\", \"_self\", openWindowParm) };");

			html.add("var element = document.documentElement; // = document.getElementById(\"myImage\")");
			html.add("var isFullscreen = 0;");
			// The flag changes only when the event target is an image. So the onload call asks for
			// full screen without marking it active, and the first click on an image asks again
			// and sets the flag.
			html.add("function toggleFullScreen(event) {");
			html.add("  if (isFullscreen == 0) {");
			html.add("    if (event.target.nodeName == \"IMG\") { isFullscreen = 1; }");
			html.add("    if (element.requestFullscreen) { element.requestFullscreen(); }");
			html.add("    else if (element.mozRequestFullScreen) { element.mozRequestFullScreen(); } /* Firefox */ ");
			html.add("    else if (element.webkitRequestFullscreen) { element.webkitRequestFullscreen(); } /* Chrome, Safari and Opera */");
			html.add("    else if (element.msRequestFullscreen) { element.msRequestFullscreen(); } /* IE/Edge */");
			html.add("  } else {");
			html.add("    if (event.target.nodeName == \"IMG\") { isFullscreen = 0; }");
			html.add("    if (document.exitFullscreen) { document.exitFullscreen(); }");
			html.add("    else if (document.mozCancelFullScreen) { document.mozCancelFullScreen(); } /* Firefox */");
			html.add("    else if (document.webkitExitFullscreen) { document.webkitExitFullscreen(); } /* Chrome, Safari and Opera */");
			html.add("    else if (document.msExitFullscreen) {  document.msExitFullscreen(); } /* IE/Edge */");
			html.add("  } };");

			// Passes the container id and the previous and next URLs to Futi.addSwiper.
			Futi.addSwiper(html, "myImage", vorigeSeite, naechsteSeite);
     		html.add("</script>");
		} else if ((typCharAktiv == 'm') || (typCharAktiv == 'g')) {
			html.add("<table border=\"0\" width=\"100%\">");
			html.add(" <tr>");
			// Video and GIF pages get a text header: a gallery link positioned at this item, a
			// previous link, and the title from column 1 of the video or GIF table (the stem when
			// there is no row).
			html.add("  <td width=\"15%\"><div class=\"textRechts\"><a href=\"" + prefixGallerie + positionierenIndex + "\"><big>Galerie</big></a></div>");
			html.add("                  <div class=\"textLinks\">" + (prev.length() > 0 ?  "<a href=\"" + prefixPrev + prev + nextPrev + "\"><big>voriges</big></a>" : "&nbsp;") + "</div></td>");
			
            if (typCharAktiv == 'm') {
  			    html.add("  <td><div class=\"textMitte\"><big><big>" + Futi.makeHtmlKompatibel(getVideoText(aktiv, 1, true), true) + "</big></big></big></div></td>");
            } else {
            	html.add("  <td><div class=\"textMitte\"><big><big>" + Futi.makeHtmlKompatibel(getGifText  (aktiv, 1, true), true) + "</big></big></big></div></td>");
			}
			
			// run sets keinRuecksprungNachGanzOben for galleries of fewer than 5 items, and the
			// "Galerie oben" link is then left out.
			html.add("  <td width=\"15%\">" +
			       (keinRuecksprungNachGanzOben ? "" :
			        "<div class=\"textLinks\"><a href=\"" + prefixGallerie + "index.htm\"><big>Galerie oben</big></a></div>") + 
			       "<div class=\"textRechts\">" + (next.length() > 0 ? "<a href=\"" + prefixNext + next + nextPrev + "\"><big>n&auml;chstes</big></a>" : "&nbsp;") + "</div></td>");

			html.add(" </tr>");
			html.add("</table>");
            
			html.add("<a><img class=\"fillerLinks\" src=\"_fillerLinks.jpg\" style=\"clear: left; opacity: 0;\"></a>"); 

            if (typCharAktiv == 'm') {
  			    // The video autoplays and shows its poster first. Page, poster and mp4 share a
  			    // folder, so bare file names resolve.
  			    html.add("<video class=\"ganz\" id=\"myVideo\" controls autoplay poster=\"" + aktiv + "_video_poster.jpg\">");
  			    html.add("  <source src=\"" + aktiv + ".mp4\" type=\"video/mp4\">");
  			    html.add("   Your browser does not support HTML5 video.");
  			    html.add("</video>");
            } else {
	            html.add("<a><img class=\"ganz\" id=\"myGif\" src=\"" + aktiv + ".gif\"></a>");
            }

			html.add("<script>");
			html.add("var openWindowParm = \"location=no,toolbar=no,menubar=no,status=no,titlebar=no,scrollbars=yes,resizable=yes\";");  

			// Only in slideshow mode does a finished video jump to the next item, or back to the
			// gallery after the last one.
			if (istDiaModus) {
				html.add("var video = document.getElementById(\"my" + (typCharAktiv == 'm' ? "Video" : "Gif") + "\"); "); 
    			if (typCharAktiv == 'm') {
    				html.add("video.onended = function(){ document.location.href=\"" + 
    	   					     (next.length() > 0 ? prefixNext + next  + nextPrev : prefixGallerie + "index.htm") + "\"; };");
        		}
			}

			Futi.addSwiper(html, "my" + (typCharAktiv == 'm' ? "Video" : "Gif"), vorigeSeite, naechsteSeite);
     		html.add("</script>");
		}

		html.add("</body>");
		html.add("</html>");

        fProt.prot("Htmlseite >" + aktiv + nextPrev + "< in >" + getVerzeichnis() + "< erstellt.", 1);

        // Video pages go to VerzVideos under valid video control and everything else to the
        // slideshow folder. The write result feeds the counters.
        protokolliereWrite(new FFile(typCharAktiv == 'm' ? (isVideoSteuerungValid() ? getVerzVideos() : getVerzeichnis()) : getVerzeichnis(), aktiv + (nextPrevStore)).StringArrayListToInhalt(html, true));

		// Levels 3 and 1 link to the same _dia_hilfe.html as level 5, so photo help pages are
		// written only for the static page and for level 5. Their back link is aktiv.html or
		// aktiv_dia.html.
		if ((typCharAktiv == 'j') && ((!istDiaModus) || (istDiaModus && diaSekunden == 5))) {
			// Hilfe nur einmal bei Diashow oder keiner Show erzeugen
			createHilfe(hilfeSeite, aktiv + nextPrev, fotoMetadaten);
        }
    } //eof private void createAnzeigeSeite (char typCharAktiv, char typCharPrev, char typCharNext, int diaSekunden, ...

    /**
     * Regenerates all tiles, thumbnails and gallery thumbnails in the slideshow folder from the
     * originals in BilderVerzeichnis through ImageMagick convert and mogrify calls.
     */
    private void createBilderAndThumbs() {
    	// Bilder verkleinern, in 4 x 3 Teile zerlegen und Thumbs erstellen

		String[] filenames = new FFile(getVerzeichnis()).listFileNames();
		String[] parmCopyResize;
		ArrayList<String> videoPoster = new ArrayList<String>();

		String[] obenMitteUnten = {"oben", "mitte", "unten"};

        // Every jpg and gif in the slideshow folder is deleted before regeneration, except video
        // posters. These are renamed to .save so the crop over *.jpg below leaves them alone, and
        // they are renamed back afterwards.
        for (String dateiname : filenames) {
        	if (   dateiname.endsWith(".jpg")  || dateiname.endsWith(".JPG")  
        		|| dateiname.endsWith(".jpeg") || dateiname.endsWith(".JPEG")
        		|| dateiname.endsWith(".gif")  || dateiname.endsWith(".GIF")) {
            	if (dateiname.endsWith("_video_poster.jpg")) {
            		videoPoster.add(dateiname);
            		new FFile(getVerzeichnis(), dateiname).renameTo(getVerzeichnis(), dateiname + ".save");
            	} else {
            		new FFile(getVerzeichnis(), dateiname).delete();
            	} // if
            } // if String extension
        } // for String dateiname
	
        ArrayList<String> images = getRelevanteBildernamen();

        // Resize arguments: the ">" after the geometry makes ImageMagick only shrink photos larger
        // than it. Slots 0 and 5 are replaced per file with the source and "<stem>-oben.jpg".
        parmCopyResize = new String[] {getBilderVerzeichnis(), "-resize", 
                                       getBilderGroesse() + ">", 
                                       "-define", "preserve-timestamp=true",
                                       getVerzeichnis() };

        for (String dateiname : images) {
        	if (   dateiname.endsWith(".jpg")  || dateiname.endsWith(".JPG")  
            	|| dateiname.endsWith(".jpeg") || dateiname.endsWith(".JPEG")) {
        		parmCopyResize[0] = getBilderVerzeichnis() + dateiname;
	            parmCopyResize[5] = getVerzeichnis() + dateiname.substring(0, dateiname.length() - 4) + "-oben.jpg";
	            FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"), parmCopyResize, 0);
	        }

        	// GIFs are copied unchanged under their own name.
        	if (   dateiname.endsWith(".gif")  || dateiname.endsWith(".GIF")) {
        		new FFile(getBilderVerzeichnis(), dateiname).copyFile(getVerzeichnis() + dateiname.substring(0, dateiname.length() - 4) + ".gif");
            }
        }
	    
	    // Cuts every jpg in the folder into columns of 25.025% width and rows of BilderObenProzent
	    // height. The code below expects numbered pieces <stem>-oben-N.jpg, row by row: four rows
	    // of four, plus an optional narrow fifth column.
	    String[] parmCrop = {"-crop", "25.025%x" + (getBilderObenProzent()) + "%", 
                getVerzeichnis() + "*.jpg"};
        
        // mogrify runs only when there was at least one source file.
        if (images.size() > 0) {
	        FBefehl.aufrufBefehl("mogrify", parmCrop, 0);        
        }
        
        for (String dateiname : videoPoster) {
            new FFile(getVerzeichnis(), dateiname + ".save").renameTo(getVerzeichnis(), dateiname);
    	}

        String[] parmResizeLetztesTeil = {"-define", "jpeg:size=" + (getBilderGroesse()), 
        		                          "-resize", getBilderGroesse() + ">",
        		                          "-background", "grey", 
        		                          "-gravity", "west", 
        		                          "-extent", getBilderGroesse(), 
        		                          getVerzeichnis()};
        
        String[] parmAppendUntereTeile = { "Teil1",
                                           "Teil2",
		                                   "Teil3",
		                                   "-append",  
        		                           "Teilgesamt" };
        
        int hoehe = 0; 
        int breiteVorletztesTeil = 0; 
        int breiteLetztesTeil = 0;
        
        for (String dateiname : images) {
        	if (   dateiname.endsWith(".jpg")  || dateiname.endsWith(".JPG")  
            	|| dateiname.endsWith(".jpeg") || dateiname.endsWith(".JPEG")) {
        	   String bildName = dateiname.substring(0, dateiname.length() - 4);
        	   
        	   // schmaler Rest rechts beim Zerlegen: ein Teil je Reihe mehr
        	   int restRechtsUeberspringen = 
        	   FBild.getGroesse(getVerzeichnis() + bildName + "-oben-4.jpg")[0] < 10 ? 1 : 0;

        	   // Rows 2 and 3 of each column are stacked into one middle tile, and row 4 becomes
        	   // the bottom tile. Without a remainder column, column 0 uses pieces 4 and 8 for
        	   // -mitte-0 and piece 12 for -unten-0; with one, each row is one piece longer,
        	   // giving 5, 10 and 15.
        	   for (int i = 0; i < 4; i++) {
        		   parmAppendUntereTeile[0] = getVerzeichnis() + bildName + "-oben-" + (i +  4 + restRechtsUeberspringen    ) + ".jpg";
        		   parmAppendUntereTeile[1] = getVerzeichnis() + bildName + "-oben-" + (i +  8 + restRechtsUeberspringen * 2) + ".jpg";
        		   parmAppendUntereTeile[2] = ""; 
        		   parmAppendUntereTeile[4] = getVerzeichnis() + bildName + "-mitte-" + (i) + ".jpg";
        		   FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"), parmAppendUntereTeile, 0);

        		   new FFile(getVerzeichnis(), bildName + "-oben-" + (i + 12 + restRechtsUeberspringen * 3) + ".jpg").renameTo(getVerzeichnis(), bildName + "-unten-" + (i) + ".jpg");
        	   } // for int i

        	   for (String element : obenMitteUnten) {
        		   breiteVorletztesTeil = FBild.getGroesse(getVerzeichnis() + bildName + "-" + element + "-2.jpg")[0];
        		   breiteLetztesTeil    = FBild.getGroesse(getVerzeichnis() + bildName + "-" + element + "-3.jpg")[0];
        		   hoehe                = FBild.getGroesse(getVerzeichnis() + bildName + "-" + element + "-3.jpg")[1];

        		   // The last column can come out narrower than the others. It is then extended on
        		   // the right with grey (gravity west) to the width and height of column 2, so
        		   // all four tiles in a row match.
        		   if (breiteLetztesTeil < breiteVorletztesTeil) {

        			   parmResizeLetztesTeil[1] = "jpeg:size=" + breiteVorletztesTeil + "x" + hoehe;
        			   parmResizeLetztesTeil[3] = breiteVorletztesTeil + "x" + hoehe + ">";
        			   parmResizeLetztesTeil[9] = breiteVorletztesTeil + "x" + hoehe;

        			   parmResizeLetztesTeil[10] = getVerzeichnis() + bildName + "-" + element + "-3.jpg";

        			   FBefehl.aufrufBefehl("mogrify", parmResizeLetztesTeil, 0);
        		   }
        	   } // for String element

        	   // Pieces 4 to 19 hold rows 2 to 4 and any remainder column, already merged or
        	   // renamed; the top row keeps pieces 0 to 3.
        	   for (int i = 4; i < 20; i++) {	
		            new FFile(getVerzeichnis(), bildName + "-oben-" + (i) + ".jpg").delete();        		   
        	   }
        	} // if (dateiname.endswith)
        } // for String dateiname

        // Thumbnail arguments, with slot 2 as source and slot 11 as target. -thumbnail with
        // -extent and centre gravity pads the picture with grey to exactly the thumbnail size.
        String[] parmCreateThumbs = {"-define",     "jpeg:size=" + (getThumbsGroesse()), 
                                 	 getBilderVerzeichnis(),
                                 	 "-thumbnail",  getThumbsGroesse(), 
                                 	 "-background", "grey", 
                                 	 "-gravity",    "center", 
                                 	 "-extent",     getThumbsGroesse(), 
                                 	 getVerzeichnis()};

        for (String dateiname : images) {
            // For a GIF the suffix [0] takes only its first frame, and the target is named
            // _thumb_gif.jpg so that checkWebsite and run can tell the types apart.
            parmCreateThumbs[2] = getBilderVerzeichnis() + dateiname + (dateiname.endsWith(".gif") || dateiname.endsWith(".GIF") ? "[0]" : "");
            parmCreateThumbs[11] = getVerzeichnis() + dateiname.substring(0, dateiname.length() - 4) + "_thumb" + (dateiname.endsWith(".gif") || dateiname.endsWith(".GIF") ? "_gif" : "") + ".jpg";

            FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"), parmCreateThumbs, 0);

            if (dateiname.endsWith(".gif") || dateiname.endsWith(".GIF")) {
            	// GIF thumbnails get the caption from column 2 of the GIF table.
            	setTextOnThumb(parmCreateThumbs[11], dateiname.substring(0, dateiname.length() - 4), 'g');
            }

            // Aenderungsdatum des Originals auf den Thumb uebertragen
            new File(getVerzeichnis(), dateiname.substring(0, dateiname.length() - 4) + "_thumb" + (dateiname.endsWith(".gif") || dateiname.endsWith(".GIF") ? "_gif" : "") + ".jpg")
        	        .setLastModified(new File(getBilderVerzeichnis(), dateiname).lastModified());
        } // for String dateiname

        // Tiles and the photo thumbnail take the original's modification time. For GIFs the
        // _thumb.jpg and tile names do not exist, and File.setLastModified returns false for them.
        long fileCreationDate;
        for (String dateiname : images) {
            fileCreationDate = new File(getBilderVerzeichnis(), dateiname).lastModified();

            if (fileCreationDate > 0) {
                String bildName = dateiname.substring(0, dateiname.length() - 4);

                new File(getVerzeichnis(), bildName + "_thumb.jpg").setLastModified(fileCreationDate);

                for (String element : obenMitteUnten) {
                	for (int k = 0; k < 4; k++) {
						new File(getVerzeichnis(), bildName + "-" + element + "-" + k + ".jpg" ).setLastModified(fileCreationDate);
					} // for k
                } // for String element
            } // if
        } // for String dateiname

        // Video gallery thumbnails are rebuilt in the same pass.
        createVideoAndThumbs();
  		   
        // Fuellbild zur Formatierung der Seiten
    	FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"), new String[]{"-size", "200x1", "xc:none", getVerzeichnis() + "_fillerLinks.jpg"}, 0);
    } //eof private void createBilderAndThumbs ()
	
    /**
     * Writes a help page named name, whose back link and top-left picture area return to back.
     * fotoMetadaten is null for the gallery-wide _hilfe.html. For photo pages it supplies
     * coordinates [0] and [1], height [2], camera data [3] and, in [4], the report marker that
     * getMetadaten adds.
     */
    private void createHilfe (String name, String back, String[] fotoMetadaten) {
        FProt fProt = FProt.instance();
		
		ArrayList<String> hilfe = new ArrayList<String>();

		hilfe.add("<!DOCTYPE html>");
		hilfe.add("<html>");
		hilfe.add("<head>");
		hilfe.add("<meta charset=\"UTF-8\">");
		hilfe.add("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\" />");
		hilfe.add("<meta name=\"apple-mobile-web-app-capable\" content=\"yes\" />");
		hilfe.add("<meta name=\"apple-mobile-web-app-status-bar-style\" content=\"black\" />");

		// With a help picture the page scales it to full width.
		if (isHilfeBildOK()) {
			hilfe.add("<style> img { width:100%; height:auto; } </style>");
		}

		hilfe.add("<title>Hilfe zur Navigation in der Diashow</title>");
		hilfe.add("</head>");
		hilfe.add("<body>");
		hilfe.add("<table border=\"0\" width=\"100%\">");
		hilfe.add("  <tr>");
		hilfe.add("    <td><p align=\"left\"><a href=\"" + back + "\"><big>zur&uuml;ck</big></a></p></td>");
		hilfe.add("    <td><h2 align=\"center\">Hilfe f&uuml;r die Anzeige der Fotos der Bildergalerie</h2></td>");

        // The right header cell appears only when both coordinates, the camera data or the report
        // marker are present.
        if (fotoMetadaten == null) {
        	// nichts machen;
        } else if (   (!fotoMetadaten[0].isEmpty() && !fotoMetadaten[1].isEmpty())
        		    | !fotoMetadaten[3].isEmpty() | !fotoMetadaten[4].isEmpty()) {
        	
        	hilfe.add("    <td><p align=\"right\">");

        	// Coordinates are shown with OSM and Bing links only when both are present. The report
        	// link goes before them, or stands alone when only [4] is set.
        	if (!fotoMetadaten[0].isEmpty() && !fotoMetadaten[1].isEmpty()) {
				hilfe.add("      " + 
						  (fotoMetadaten[4].isEmpty() ? "" : "<a href=\"_reisebericht.pdf\"><big>Reisebericht</big></a></big>&nbsp;&nbsp;") +
						  "<big>Koordinaten: B: " + fotoMetadaten[0] + ", L: " + fotoMetadaten[1] + 
									  (fotoMetadaten[2].isEmpty() ? "" : ", H: " + fotoMetadaten[2]) + 
									  "&nbsp;<a href=\"" + getLinkOpenStreetMap(fotoMetadaten) + "\">"+
				                      "<big>OSM</big></a>&nbsp;<a href=\""+
				                      getLinkBingMap(fotoMetadaten) + "\"><big>Bing</big></a>" +
				                      (fotoMetadaten[3].isEmpty() ? "" : "<br>")
				);

            } else if (!fotoMetadaten[4].isEmpty()) {
    		    hilfe.add("      <a href=\"_reisebericht.pdf\"><big><big>Reisebericht</big></a></big>");
			}

            if (!fotoMetadaten[3].isEmpty()) {
				hilfe.add("      <big>Kameradaten: " + Futi.makeHtmlKompatibel(fotoMetadaten[3]) + "</big>");
		    }

            hilfe.add("    </p></td>");
        } 
		hilfe.add("  </tr>");
		hilfe.add("</table>");

		hilfe.add("<div class=\"container\" id=\"myHelp\">");

		// The image map turns the top-left quarter of the help picture into a back link; a 1200 x
		// 800 picture gives the rectangle 0,0,300,200.
		if (isHilfeBildOK()) {
			hilfe.add("<img src=\"../../_hilfe.jpg\" width=\"" + getHilfeBildBreite() + "\" height=\"" + getHilfeBildHoehe() + "\"  usemap=\"#mapLinksOben\">");
			hilfe.add("<map name=\"mapLinksOben\"><area shape=\"rect\" coords=\"0,0," + (getHilfeBildBreite() / 4) + "," + (getHilfeBildHoehe() / 4) + "\" " + "href=\"" + back + "\">");
        } else { 
			// Without the picture the same tile layout is explained in a text table.
			hilfe.add("<table border=\"1\" cellpadding=\"2\" cellspacing=\"3\" width=\"100%\">");
			hilfe.add("  <tr>");
			hilfe.add("    <td><p align=\"left\"><big>zur &Uuml;bersichtsseite</big></p><p align=\"left\"><big>(positioniert auf aktuelles Bild)</big></p></td>");
			hilfe.add("    <td><p align=\"center\"><big>zur &Uuml;bersichtsseite (oben) </big></p></td>");
			hilfe.add("    <td><p align=\"right\"><big>anzeigen diese Hilfe</big></p></td>");
			hilfe.add("  </tr>");
			hilfe.add("  <tr>");
			hilfe.add("    <td rowspan=\"2\"><p align=\"left\">&nbsp;</p><p align=\"left\">&nbsp;</p><p align=\"left\"><big>zum vorigen Bild&ast;</big></p><p align=\"left\">&nbsp;</p><p align=\"left\">&nbsp;</p></td>");
			hilfe.add("    <td rowspan=\"2\">");
			hilfe.add("      <p align=\"center\">&nbsp;</p>");
			hilfe.add("      <p align=\"center\"><big>Umschalten Diashow (Wechsel 5 Sekunden)</p>");
			hilfe.add("      <p align=\"center\">bzw. keine Diashow (Bildwechsel durch Anklicken links oder rechts)</p>");
			hilfe.add("      <p align=\"center\">Bildwechsel durch Anklicken funktioniert auch in der Diashow</p>");
			hilfe.add("      <p align=\"center\">&nbsp;</p>");
			hilfe.add("    </td>");
			hilfe.add("    <td>");
            hilfe.add("     <p align=\"right\">&nbsp;</p>");
            hilfe.add("     <p align=\"right\">&nbsp;</p>");
            hilfe.add("     <p align=\"right\"><big>zum n&auml;chsten Bild&ast;</big></p>");
            hilfe.add("     <p align=\"right\">&nbsp;</p>");
	        hilfe.add("     <p align=\"right\">&nbsp;</p>");
	  	    hilfe.add("    </td>");
		    hilfe.add("  </tr>");
		    hilfe.add("  <tr>");
		    hilfe.add("    <td><p align=\"right\"><big>Vollbild ein-<br>und ausschalten&ast;&ast;</big></p></td>");
		    hilfe.add("  </tr>");
		    hilfe.add("</table>");
	    
		    hilfe.add("<p><big>&ast;&nbsp;wischen nach links (voriges Bild) und rechts (n&auml;chstes Bild) funktioniert nur bei Touchscreens und aktiviertem Javascript</big></p>");
		    hilfe.add("<p><big>&ast;&ast;&nbsp;funktioniert nur bei Touchscreens und aktiviertem Javascript, verh&auml;lt sich je Browser und Betriebssystem unterschiedlich, iOS unterst&uuml;tzt z.B. kein Vollbild im Browser</big></p>");
	    } // else
		hilfe.add("</div>");

		hilfe.add("<script>");
		Futi.addSwiper(hilfe, "myHelp", back, "");
		hilfe.add("</script>");

		hilfe.add("</body>");
		hilfe.add("</html>");

        // The gallery-wide help is logged at level 0 and the photo help pages at level 1.
        fProt.prot("Hilfeseite >" + name + "< fuer >" + getVerzeichnis() + " erstellt.", name.compareTo("_hilfe.html") == 0 ? 0 : 1);

        protokolliereWrite(new FFile(getVerzeichnis(), name).StringArrayListToInhalt(hilfe, "UTF-8", true));
    } //eof private void createHilfe

    /**
     * Writes index.htm with a heading, optional statistics and one thumbnail per item in scanned
     * order; each thumbnail opens the item's level-5 page. Under valid video control it also
     * copies index.php and _videos.txt into the video folder.
     */
    private void createIndex (ArrayList<String> baseName, ArrayList<String> baseTyp, int az_Bilder, int az_Gifs, int az_Videos) {
        FProt fProt = FProt.instance();
		
		ArrayList<String> index = new ArrayList<String>();

		index.addAll(Futi.getHtmlPageStart(true));
		index.add("<title>" + Futi.makeHtmlKompatibel(getName(), true) + "</title>");
		index.add("</head>");
		index.add("<body>");
		index.add("<table border=\"0\" width=\"100%\">");
	    index.add(" <tr>");
	    index.add("  <td width=\"8%\"><div class=\"textLinks\"><a href=\"../../index.htm\"><big><big><big>zur&uuml;ck</big></big></big></a></div></td>");
		// Short statistics line: sizes, then durations counted at 6 s per photo. For 10 photos and
		// 2 GIFs of 12 s in total it shows "Diashow: 1 Min., Gifs: 12 Sek., Gesamt: 1 Min. 12
		// Sek.".
		index.add("  <td><div class=\"textMitte\"><big><big><big>" + Futi.makeHtmlKompatibel(getName(), true) + "</big></big></big>" + 
	              (isKeineStatistikAufIndexseite() ? "" : 
	               "<br><big>" +
		    	       getMedienGroesse ("kurz", az_Bilder, az_Gifs, az_Videos) + (az_Bilder > 0	   ? ", " : "") +
		    	       getMedienDauer ("Diashow", "kurz", az_Bilder  * 6)		+ (getGesamtdauerGifs()    > 0 ? ", " : "") + 
		    	       getMedienDauer (az_Gifs   > 1 ? "Gifs" : "Gif", "kurz", getGesamtdauerGifs())    + (getGesamtdauerVideos() > 0 ? ", " : "") + 
		    	       getMedienDauer (az_Videos > 1 ? "Videos" : "Video", "kurz", getGesamtdauerVideos()) +
		    	       ((az_Bilder > 0) && ((getGesamtdauerGifs() > 0) || (getGesamtdauerVideos() > 0)) ? (", " + getMedienDauer ("Gesamt", "kurz", az_Bilder * 6 + getGesamtdauerGifs() + getGesamtdauerVideos())) : "") + 
		    	   "</big>") + "</div></td>");
		// The report and help links appear only when there are photos.
		if (az_Bilder > 0) {
			if (isReiseberichtVorhanden()) {
				index.add("  <td width=\"10%\"><div class=\"textRechts\"><a href=\"_reisebericht.pdf\"><big><big>Reisebericht</big></a></big></div></td>");				
			}
			index.add("  <td width=\"25%\"><div class=\"textRechts\"><a href=\"_hilfe.html\"><big><big>Hilfe Anzeige Fotos der Bildergalerie</big></big></a></div></td>");
        }
        index.add(" </tr>");
        index.add("</table>");

        for (int i = 0; i < baseName.size(); i++) {
        	String name = baseName.get(i);
        	char typChar = baseTyp.get(i).charAt(0);
        	
        	// The div id is the stem, the target of the "index.htm#stem" links on the display
        	// pages.
        	index.add("<div class=\"responsive\"> <div class=\"gallery\" id=\"" + name + "\">");
        	// Video entries link through UrlVideos, because their pages live in the video folder
        	// under valid video control; otherwise UrlVideos is empty.
        	index.add("<a target=\"_self\" href=\""  + (typChar == 'm' ? getUrlVideos() : "") + name + "_dia.html\"> <img src=\"" + 
				      name + (  (typChar == 'j' ? "_thumb" :
	                             typChar == 'g' ? "_thumb_gif" : "_gallery") + ".jpg") + 
				      "\">");
			index.add("</a> </div> </div>");
        } // for i =

        index.add("<div class=\"clearfix\"></div>");

        if (!isKeineStatistikAufIndexseite()) {
			index.add("<p><big>" + getMedienGroesse ("lang", az_Bilder, az_Gifs, az_Videos) + 
							       getMedienDauer (az_Bilder  > 1 ? "Bilder" : "Bild", "lang", az_Bilder  * 6)       +		   
							       getMedienDauer (az_Gifs    > 1 ? "Gifs"   : "Gif", "lang", getGesamtdauerGifs())    +		  
							       getMedienDauer (az_Videos  > 1 ? "Videos" : "Video", "lang", getGesamtdauerVideos()) + 		   
					  (az_Bilder > 0 && ((getGesamtdauerGifs() > 0) || (getGesamtdauerVideos() > 0)) ? getMedienDauer ("Gesamt", "lang", az_Bilder * 6 + getGesamtdauerGifs() + getGesamtdauerVideos()) : "") + "</big></p>");
        }
        index.add("</body>");
		index.add("</html>");
            
        fProt.prot("Indexseite >index.htm< fuer >" + getVerzeichnis() + "< mit " + baseName.size() + " Thumbs erstellt."); 

        protokolliereWrite(new FFile(getVerzeichnis(), "index.htm").StringArrayListToInhalt(index, "UTF-8", true));
        if (isVideoSteuerungValid()) {
           	// The index.php source is read in full and written into the video folder, and
           	// _videos.txt is copied after it.
           	String index_videos[] = new FFile(getIndexPHPQuelle()).inhaltToStringArray();
            fProt.prot("Indexseite >index.php< fuer Videos in >" + getVerzVideos() + " aus " + getIndexPHPQuelle() + " neu erstellt, falls veraendert.");
            protokolliereWrite(new FFile(getVerzVideos(), "index.php").StringArrayToInhalt(index_videos, "UTF-8", true));

            String videos_txt[] = new FFile(getVerzeichnis(), "_videos.txt").inhaltToStringArray();
            fProt.prot("Info zu Videos >_videos.txt< von >" + getVerzeichnis() + " nach " + getVerzVideos() + " kopiert, falls veraendert.");
            protokolliereWrite(new FFile(getVerzVideos(), "_videos.txt").StringArrayToInhalt(videos_txt, "UTF-8", true));
        }
     }  //eof private void createIndex

    /**
     * For each *_video_poster.jpg in the slideshow folder it makes <stem>_gallery.jpg with the
     * thumbnail settings, cutting the 17-character suffix so "clip_video_poster.jpg" gives "clip".
     * It then adds the caption from column 2 of the video table and replaces the copy in the video
     * folder.
     */
    private void createVideoAndThumbs () {

        ArrayList<String> videoPoster = new ArrayList<String>();

        videoPoster = getVideoPoster();
        
        if (videoPoster.size() > 0) {
        	String[] parmCreateThumbs = {"-define",    "jpeg:size=" + (getThumbsGroesse()), 
                							getBilderVerzeichnis(),
                							"-thumbnail", getThumbsGroesse(), 
                							"-background", "grey", 
                							"-gravity", "center", 
                							"-extent", getThumbsGroesse(), 
                							getVerzeichnis()};

        	for (String dateiname: videoPoster) {

        		parmCreateThumbs[2] = getVerzeichnis() + dateiname;
        		parmCreateThumbs[11] = getVerzeichnis() + dateiname.substring(0, dateiname.length() - 17) + "_gallery.jpg";

        		FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"), parmCreateThumbs, 0);

        		setTextOnThumb(parmCreateThumbs[11], dateiname.substring(0, dateiname.length() - 17), 'm');

        		// The old copy is removed before copying, so the video folder receives the new
        		// thumbnail.
        		new FFile(getVerzVideos() + dateiname.substring(0, dateiname.length() - 17) + 
                      "_gallery.jpg").deleteIfExits();
        		(new FFile(parmCreateThumbs[11])).copyFile(getVerzVideos() + 
                                                    dateiname.substring(0, dateiname.length() - 17) + 
                                                    "_gallery.jpg");
        	} // for String dateiname

        	// A 200x1 filler picture is also made in the video folder, because video pages load
        	// _fillerLinks.jpg by bare name.
        	FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"), new String[]{"-size", "200x1", "xc:none", getVerzVideos() + "_fillerLinks.jpg"}, 0);
        } // if (videoPoster.size()
    } //eof private void createVideoAndThumbs ()

    private int getAzHtmlUnchanged () {
        return AzHtmlUnchanged;
    } // eof private int getAzHtmlUnchanged

    private int getAzHtmlWrite () {
        return AzHtmlWrite;
    } // eof private int getAzHtmlWrite

    private int getAzVideoHtmlUnchanged () {
        return AzVideoHtmlUnchanged;
    } // eof private int getAzVideoHtmlUnchanged

    private int getAzVideoHtmlWrite () {
        return AzVideoHtmlWrite;
    } // eof private int getAzVideoHtmlWrite

    public String getBilderAspekt () {
        return BilderAspekt;
    } // eof public String getBilderAspekt

    public int getBilderBreite () {
        return BilderBreite;
    } // eof public int getBilderBreite

    /**
     * Geometry in "WxH" form for ImageMagick: 1600 and 900 give "1600x900".
     */
    private String getBilderGroesse () {
        return getBilderBreite() + "x" + getBilderHoehe();
    } // eof private String getBilderGroesse

    private int getBilderHoehe () {
        return BilderHoehe;
    } // eof private int getBilderHoehe

    public int getBilderObenProzent () {
        return BilderObenProzent;
    } // public int getBilderObenProzent

    /**
     * Joins the counts per type in German. Three kinds give "3 Bilder (..), 1 Gif (..) und 2
     * Videos (..)", and photos and videos only give "3 Bilder (..) und 2 Videos (..)". A single
     * kind gives e.g. "1 Video" without size. Zero counts drop out together with their separators.
     */
    private String getBilderUndVideoText (int az_Bilder, int az_Gifs, int az_Videos) {
        String text_Bilder = az_Bilder == 0 ? "" : (az_Bilder == 1 ? "1 Bild"  : az_Bilder + " Bilder") + 
        		          (isMehrAlsEineMedienart() ? " (" + formatGroesse (getGroesseBilder()) + ")" : "");
        String text_Gifs   = az_Gifs   == 0 ? "" : (az_Gifs   == 1 ? "1 Gif"   : az_Gifs   + " Gifs")  + 
                              (isMehrAlsEineMedienart() ? " (" + formatGroesse (getGroesseGifs()) + ")" : "");                   
        String text_Videos = az_Videos == 0 ? "" : (az_Videos == 1 ? "1 Video" : az_Videos + " Videos") + 
                              (isMehrAlsEineMedienart() ? " (" + formatGroesse (getGroesseVideos()) + ")" : "");
        
        return text_Bilder + 
            (text_Bilder.length() == 0 ? "" : (text_Gifs.length()   == 0 ? "" : (text_Videos.length() == 0 ? " und " : ", "))) + 
        	text_Gifs + 
        	(text_Bilder.length() + text_Gifs.length() == 0 ? "" : (text_Videos.length() == 0 ? "" : " und "))  + 
        	text_Videos;    	
    } // eof private String getBilderUndVideoText

    public String getBilderVerzeichnis () {
        return BilderVerzeichnis;
    } // eof public String getBilderVerzeichnis

    public String getCheckDateiName () {
        return CheckDateiName;
    } // eof public String getCheckDateiName

    /**
     * Looks up a default in the working table ArgTab through FParam.
     */
    public String getDefault (String parameter, String typ) {
        return FParam.getDefault(parameter, typ, ArgTab);
    } // eof public String getDefault

    public String[] getExterneListe() {
        return ExterneListe;
    }

    public String getFunktion () {
        return Funktion;
    } // eof public String getFunktion

    private int getGesamtdauerGifs () {
        return GesamtdauerGifs;
    } // eof private int getGesamtdauerGifs

    private int getGesamtdauerVideos () {
        return GesamtdauerVideos;
    } // eof private int getGesamtdauerVideos

    /**
     * Returns column spalte of the GIF row whose column 0 matches suche. With no table or no match
     * it returns suche itself or "", depending on the flag.
     */
    private String getGifText (String suche, int spalte, boolean sucheBeiNotfoundZurueckgeben) {
        String gefunden = sucheBeiNotfoundZurueckgeben ? suche : "";

        if (GifText != null) {
	        int pos = FString.findFirstString (GifText, 0, suche, true, true);
	    
	        if (pos >= 0) {
	        	gefunden = GifText[pos][spalte];
	        } // if gefunden
        } // if GifText != null

        return gefunden;
    } // eof String private getGifText

    private double getGroesseBilder () {
        return groesseBilder;
    } // eof private double getGroesseBilder

    private double getGroesseGifs () {
        return groesseGifs;
    } // eof private double getGroesseGifs

    private double getGroesseVideos () {
        return groesseVideos;
    } // eof private double getGroesseVideos

    private int getHilfeBildBreite() {
        return HilfeBildBreite;
    }

    private int getHilfeBildHoehe() {
        return HilfeBildHoehe;
    } // private int getHilfeBildHoehe

    /**
     * The help text comes from the resource named after the class with the suffix ".bes".
     */
    public String[] getHilfeText () {
        return Futi.readResource(this.getClass().getSimpleName() + ".bes");
    }	// eof getter getHilfeText

    public String getIndexPHPQuelle() {
        return IndexPHPQuelle;
    } // eof public String getIndexPHPQuelle

    private int getZoomLevelOpenStreetMap () {
        return ZoomLevelOpenStreetMap;
    } 

	/**
	 * Long form: "Die Galerie hat 3 Bilder im Umfang von 12,50 MB.". Short form: "3 Bilder: 12,50
	 * MB". The decimal separator follows the locale.
	 */
	private String getMedienGroesse (String art, int az_Bilder, int az_Gifs, int az_Videos) {
		// Output langer oder kurzer Text, je nach art
       
    	String[][] texte = {
       		{"Die Galerie hat ", ""},
       		{" im Umfang von ", ": "},
       		{".", ""}
       	};

    	int index = art == "lang" ? 0 : 1;

    	return texte[0][index] + getBilderUndVideoText(az_Bilder, az_Gifs, az_Videos)	+ 
    		   texte[1][index] + formatGroesse (getGroesseBilder() + getGroesseGifs() + getGroesseVideos()) +
    		   texte[2][index];
	} // eof private String getMedienGroesse

    /**
     * Returns coordinates, height and camera text for one item, taken from the cache list when a
     * line for it exists, otherwise read from EXIF and added to the list.
     */
    private String[] getMetadaten(ArrayList<String> metadaten, String foto, char aktivTypChar) {
    	String[] fotoMetadaten = {"", "", "", ""};
    	
        int posMetadaten = FString.findFirstString(metadaten, foto + "\t");
           	        
	    if (posMetadaten >= 0) {
	    	// String.split drops trailing empty fields. So "x\t48.1\t11.5\t\tCam" fills [0] to [3]
	    	// with 48.1, 11.5, "" and Cam, while "x\t\t\t\t" leaves all four empty.
	    	String[] teile = metadaten.get(posMetadaten).split("\t");
	    	for (int i = 1; i < teile.length; i++) {
	    		fotoMetadaten[i - 1] = teile[i];
	    	} // for int i
	    } else {
	    	// Items not in the cache read EXIF from the photo's top-left tile, or otherwise from
	    	// the video poster. The result is appended to the list that run writes back to
	    	// _metadaten.txt.
	    	FDatei.Exif2Text fotoText = FDatei.instance().new Exif2Text();
	    	fotoText.setData(getVerzeichnis() + foto + (aktivTypChar == 'j' ? "-oben-0.jpg" : "_video_poster.jpg"));
	        
	        fotoMetadaten = fotoText.getDaten4Diashow();

	        if (fotoMetadaten[0] == null || fotoMetadaten[0].isEmpty() ||
	            fotoMetadaten[1] == null || fotoMetadaten[1].isEmpty() ||
	            fotoMetadaten[3] == null || fotoMetadaten[3].isEmpty()) {
	        	// The warning goes out at level 0 when ShowWarnMissCoord is set, else at level 5.
	        	FProt.instance().prot(foto + " hat keine Koordinaten oder Kamera-Metadaten", isShowWarnMissCoord() ? 0 : 5);
	        }
	     
        	metadaten.add(foto  + "\t" + 
                          fotoMetadaten[0] + "\t" + 
					      fotoMetadaten[1] + "\t" + 
					      fotoMetadaten[2] + "\t" + 
					      fotoMetadaten[3]
        	);
	    } // if posMetadaten >= 0
	    
	    // Hinweis auf Reisebericht anhaengen
	    fotoMetadaten = FString.verbindenArrayMitString(fotoMetadaten, isReiseberichtVorhanden() ? "Reisebericht vorhanden" : "");

    	// The report marker is combined in through FString.verbindenArrayMitString; createHilfe
    	// reads index 4 for it.
    	return fotoMetadaten;
    } // eof private String[] getMetadaten(ArrayList<String> metadaten, String foto, char aktivTypChar)

    public int getMsgLvlAufrufVonAussen() {
        return MsgLvlAufrufVonAussen;
    }	// eof getter getMsgLvlAufrufVonAussen

    public String getName () {
        return Name;
    } // eof public String getName

    /**
     * Parameter description built from the default table.
     */
    public String[] getParameterBeschreibung() {
        return FParam.getParameterBeschreibung(ArgTabDefault, true, "");
    } // eof public String[] getParameterBeschreibung

    /**
     * Only .jpg, .JPG, .gif and .GIF files count, so .jpeg photos are not processed. Filler.jpg in
     * any letter case and video posters are excluded.
     */
    private ArrayList<String> getRelevanteBildernamen () {
		String[] filenames = new FFile(getBilderVerzeichnis()).listFileNames();

		ArrayList<String> images = new ArrayList<String>();
		
        for (String dateiname : filenames) {
            if (   (dateiname.endsWith(".JPG") || dateiname.endsWith(".jpg") || 
                    dateiname.endsWith(".GIF") || dateiname.endsWith(".gif")) && 
                    (dateiname.compareToIgnoreCase ("Filler.jpg") != 0) &&
                    !dateiname.endsWith("_video_poster.jpg")) {
   	            images.add(dateiname);
   			} // if String extension
		} // for String dateiname

		return images;
	} // eof private ArrayList<String> getRelevanteBildernamen

    public String getStand () {
        return Stand;
    } // eof public String getStand

    public String getThumbsAspekt () {
        return ThumbsAspekt;
    } // eof public String getThumbAspekt

    public int getThumbsBreite () {
        return ThumbsBreite;
    } // eof public int getThumbBreite

    private String getThumbsGroesse () {
        return getThumbsBreite() + "x" + getThumbsHoehe();
    } // private String getThumbsGroesse

    private int getThumbsHoehe () {
        return ThumbsHoehe;
    } // private int getThumbHoehe

    /**
     * Reads the existing index.htm only when GetTitleIfAvailable is set.
     */
    private String getTitleFromIndex () {
		String titleFromIndex = "";

	    if (isGetTitleIfAvailable()) {
    		String[] index = new FFile(Verzeichnis, "index.htm").inhaltToStringArray("UTF-8");
    		for (String element : index) {
    			if (element.indexOf("<title>") >= 0) {
    				try {
    					String[] teile = element.split("<title>");
    				
    					// Takes the text between <title> and </title> on the first line that
    					// contains <title>. If nothing follows <title> on that line the split
    					// yields one part, the exception ends the search, and the title stays
    					// empty.
    					titleFromIndex = teile[1].split("</title>")[0];
    					break;
    				} catch (Exception e) {
    					break;
    				}
    			}
    	    }
    	}

		// The result goes through Futi.htmlVariablenAufloesen; run uses it only when it is
		// non-empty.
		return Futi.htmlVariablenAufloesen(titleFromIndex);
	} // eof private String getTitleFromIndex

    private String getUrlBilder() {
        return UrlBilder;
    } // eof property getter getUrlBilder

    private String getUrlVideos() {
        return UrlVideos;
    } // eof property getter getUrlVideos

    public String getVerzeichnis () {
        return Verzeichnis;
    } // eof public String getVerzeichnis

    private String getVerzVideos() {
        return VerzVideos;
    } // eof getter getVerzVideos

    /**
     * Lists the *_video_poster.jpg files of the slideshow folder.
     */
    private ArrayList<String> getVideoPoster() {
		String[] filenames = new FFile(getVerzeichnis()).listFileNames();

		ArrayList<String> videoPoster = new ArrayList<String>();

        for (String dateiname: filenames) {
        	if (dateiname.endsWith("_video_poster.jpg")) {
        		videoPoster.add(dateiname);
        	} // if
		} // for String dateiname

        return videoPoster;
    } // private ArrayList<String> getVideoPoster

    /**
     * Same lookup as getGifText, on the video table; it also serves the $$$...$$$ setting keys
     * read by setVideoSteuerung.
     */
    private String getVideoText (String suche, int spalte, boolean sucheBeiNotfoundZurueckgeben) {
        String gefunden = sucheBeiNotfoundZurueckgeben ? suche : "";

        if (VideoText != null) {
	        int pos = FString.findFirstString (VideoText, 0, suche, true, true);
	    
	        if (pos >= 0) {
	        	gefunden = VideoText[pos][spalte];
	        } // if gefunden
        } // if VideoText != null

        return gefunden;
    } // eof String private getVideoText

    public String getVideoVerzeichnisBasis() {
        return VideoVerzeichnisBasis;
    } // eof public String getVideoVerzeichnisBasis

    /**
     * Durations are added up per file in run, after initGesamtdauerGifs and initGesamtdauerVideos
     * reset them.
     */
    private void increaseGesamtdauerGifs (int dauerGif) {
        GesamtdauerGifs += dauerGif;

        return;
    } // eof private void increaseGesamtdauerGif
    
    private void increaseGesamtdauerVideos (int dauerVideo) {
        GesamtdauerVideos += dauerVideo;

        return;
    } // eof private void increaseGesamtdauerVideos

    /**
     * Post-increment returns the count before raising it; callers ignore the value.
     */
    private int incrementAzHtmlUnchanged () {
		return AzHtmlUnchanged++;
	} // eof private int incrementAzHtmlUnchanged

    private int incrementAzHtmlWrite () {
		return AzHtmlWrite++;
	} // eof private int incrementAzHtmlWrite

    private int incrementAzVideoHtmlUnchanged () {
		return AzVideoHtmlUnchanged++;
	} // eof private int incrementAzVideoHtmlUnchanged

    private int incrementAzVideoHtmlWrite () {
		return AzVideoHtmlWrite++;
	} // eof private int incrementAzVideoHtmlWrite

    private void initGesamtdauerGifs () {
        GesamtdauerGifs = 0;

        return;
    } // eof private void initGesamtdauerGifs
    
    private void initGesamtdauerVideos () {
        GesamtdauerVideos = 0;

        return;
    } // eof private void initGesamtdauerVideos

    private boolean isCheckAndCleanWebsite() {
        return CheckAndCleanWebsite;
    } // private boolean isCheckAndCleanWebsite
    
    private boolean isCheckAndTableOutput() {
        return CheckAndTableOutput;
    } // private boolean isCheckAndTableOutput
    
    private boolean isCheckWebsite () {
        return CheckWebsite;
    } // eof private boolean isCheckWebsite

    public boolean isCreateBilderUndThumbs () {
        return CreateBilderUndThumbs;
    } // eof public boolean isCreateBilderUndThumbs
    
    public boolean isCreateVideoThumbsOnly() {
        return CreateVideoThumbsOnly;
    } // eof public boolean isCreateVideoThumbsOnly

    public boolean isGetTitleIfAvailable () {
        return GetTitleIfAvailable;
    } // eof public boolean isGetTitleIfAvailable

    private boolean isHilfeBildOK() {
        return HilfeBildOK;
    } // private boolean isHilfeBildOK

    private boolean isKeineStatistikAufIndexseite () {
        return KeineStatistikAufIndexseite;
    } // eof private boolean isKeineStatistikAufIndexseite

    private boolean isMehrAlsEineMedienart () {
        return MehrAlsEineMedienart;
    } // eof private boolean isMehrAlsEineMedienart

    public boolean isSetzenWerteInGUInachRun() {
        return SetzenWerteInGUInachRun;
    }

    public boolean isShowNoWrite() {
        return ShowNoWrite;
    } // eof property isShowNoWrite

    public boolean isShowWarnMissCoord() {
        return ShowWarnMissCoord;
    } // eof public boolean isShowWarnMissCoord

    public boolean isShowWrite () {
        return ShowWrite;
    } // eof property isShowWrite

    private boolean isVideoSteuerungValid () {
        return VideoSteuerungValid;
    } // eof property getter isVideoSteuerungValid
    
    public boolean isVideoUrlImWebspace() {
		return VideoUrlImWebspace;
	} // eof public boolean isVideoUrlImWebspace

    /**
     * Expects write[0] in the form "<action>: <path>", with the action starting with create,
     * overwrite or nowrite. The path prefix decides whether the slideshow counter or the video
     * counter changes, and ShowWrite or ShowNoWrite decides whether the line is logged. An empty
     * array is ignored.
     */
    private void protokolliereWrite (String[] write) {
        FProt fProt = FProt.instance();
        
        if (write.length > 0) {
    		String Dateiname = write[0].split(": ")[1];
    		
            if (write[0].startsWith("create") || write[0].startsWith("overwrite")) {
            	if (Dateiname.startsWith(getVerzeichnis())) {
            		incrementAzHtmlWrite();
            	} else if (Dateiname.startsWith(getVerzVideos())) {
            		incrementAzVideoHtmlWrite();
            	}
            	
            	if (isShowWrite()) {
            	    fProt.prot(write[0]);
            	}
            }
            
            if (write[0].startsWith("nowrite")) {
            	if (Dateiname.startsWith(getVerzeichnis())) {
            		incrementAzHtmlUnchanged();
            	} else if (Dateiname.startsWith(getVerzVideos())) {
            		incrementAzVideoHtmlUnchanged();
            	}
            	
            	if (isShowNoWrite()) {
            	    fProt.prot(write[0]);
            	}

            }
        } // if write.length > 0
    } // eof private void protokolliereWrite

    /**
     * Entry for processing after setWerteAusArgTab: it prepares paths and tables, then checks or
     * generates.
     */
    public void run() {
        // Normalized first, since every later step appends file names to these paths.
        setVerzeichnis      (FDatei.checkFileSeperator(getVerzeichnis(),      true));
        setBilderVerzeichnis(FDatei.checkFileSeperator(getBilderVerzeichnis(),true));

        // Must come before page generation, because it sets VerzVideos, the URLs and the validity
        // flag that createAnzeigeSeite, createIndex and the size scan read.
        setVideoSteuerung();
        setGifText();

        String titleFromIndex = getTitleFromIndex();

        // When GetTitleIfAvailable is set, a title found in an existing index.htm replaces the
        // Name parameter.
        setName    (titleFromIndex.length() > 0 ? titleFromIndex : getName());
        setCheckWebsite   (getFunktion().compareToIgnoreCase("Check") == 0);
        setCheckAndCleanWebsite(getFunktion().compareToIgnoreCase("CheckAndClean") == 0);
        setCheckAndTableOutput(getFunktion().compareToIgnoreCase("CheckAndTableOutput") == 0);

        // Video-thumbnails-only mode turns off full photo regeneration.
        if (isCreateVideoThumbsOnly()) {
        	setCreateBilderUndThumbs(false);
        }
        
		if  ((isCheckWebsite()) || (isCheckAndCleanWebsite()) || (isCheckAndTableOutput())) {
			checkWebsite();
		} else {
	        FProt fProt = FProt.instance();

			// Heights are derived here; BilderBreite 1600 with "16:9" gives 900, so the size
			// string used below is "1600x900".
			setBilderHoehe (getHoeheVonAspekt(getBilderBreite(), getBilderAspekt()));
			setThumbsHoehe (getHoeheVonAspekt(getThumbsBreite(), getThumbsAspekt()));

	    	int az_Bilder = 0; // Anzahl gefundener Thumbs von Bildern
	    	int az_Gifs = 0;
	    	int az_Videos = 0;

	    	if (isCreateBilderUndThumbs()) {
	            fProt.prot("Bilder: " + getBilderGroesse() + ", Thumbs: " + getThumbsGroesse());
	    		createBilderAndThumbs();
	    	}
	    	
	    	if (isCreateVideoThumbsOnly()) {
	            fProt.prot("Thumbs: " + getThumbsGroesse());
	    		createVideoAndThumbs();
	    	}
	    	
	    	String[] filenames = new FFile(getVerzeichnis()).listFileNames();
	    	
			ArrayList<String> baseName = new ArrayList<String>();
			ArrayList<String> baseTyp = new ArrayList<String>();
        	ArrayList<String> metadaten = new FFile(getVerzeichnis(), "_metadaten.txt").inhaltToStringArrayList("UTF-8");   
			String[] fotoMetadaten = new String[2];
			
			// Drives the report links on the index and help pages and the marker in the metadata.
			setReiseberichtVorhanden(new File(getVerzeichnis(), "_reisebericht.pdf").exists());

            initGesamtdauerGifs();
            initGesamtdauerVideos();
            // First called with zero counts, which clears the totals and the media-kind flag; the
            // real counts are passed again before the index is written.
            setGroesseBilderGifsUndVideos(az_Bilder, az_Gifs, az_Videos);
			
	        String laengeGif = ""; 
	        String laengeVideo = "";

	        setKeineStatistikAufIndexseite(false);
	        // The finished thumbnails, not the source folder, define the items, and the listing
	        // order becomes the slideshow order. Durations come from column 3, and unreadable
	        // entries add nothing. Video durations count only under valid video control.
	        for (String dateiname : filenames) {
	            if (dateiname.endsWith("_thumb.jpg")) {
	        	    baseName.add(dateiname.substring(0, dateiname.length() - 10));
	        	    baseTyp.add("jpg");
	        	    az_Bilder++;
      	        } else if (dateiname.endsWith("_thumb_gif.jpg"))  {
	        	    baseName.add(dateiname.substring(0, dateiname.length() - 14));
	        	    baseTyp.add("gif");
	        	    az_Gifs++;
	        	    laengeGif = getGifText(dateiname.substring(0, dateiname.length() - 14), 3, false);
	    	        try {
                	   increaseGesamtdauerGifs(Integer.parseInt(laengeGif));
	    	        } catch (Exception e) { }
      	        } else if  (dateiname.endsWith("_gallery.jpg")) {
	        	    baseName.add(dateiname.substring(0, dateiname.length() - 12));
	        	    baseTyp.add("mp4");
	        	    az_Videos++;
	        	    if (isVideoSteuerungValid()) {
		        	    laengeVideo = getVideoText(dateiname.substring(0, dateiname.length() - 12), 3, false);
	                    try {
                		   increaseGesamtdauerVideos(Integer.parseInt(laengeVideo));
	                    } catch (Exception e) { }
	        	    } //  if isVideoSteuerungValid
      	        } else if (dateiname.compareToIgnoreCase("_keine_Statistik_auf_Indexseite") == 0) {
      	        	// A marker file with this name suppresses the statistics.
      	        	setKeineStatistikAufIndexseite(true); 
      	        }
	        }
	        
	        // Without thumbnails no pages are written, but the metadata file is still written
	        // below.
	        if  (baseName.size() == 0) {
	    		fProt.prot("Keine Thumbs in >" + getVerzeichnis() + "< vorhanden, keine Verarbeitung");
	    	} else {
	    		fProt.prot("Name der Diashow in >" + getVerzeichnis() + "< " + getName() + 
	    				  (isVideoSteuerungValid() ? ", Videos werden in >" + getVerzVideos() + "< gespeichert" : ""));
	    		if (isVideoSteuerungValid()) {
		    		fProt.prot("URL der Videos: " + getUrlVideos() + ", URL der Bilder: " + getUrlBilder());	    			
	    		}
	    	    
	    	    String aktiv = "";
	    	    String prev = "";
	    	    String next = "";

	    	    char aktivTypChar = 'j';
	    	    char prevTypChar = 'j';
	    	    char nextTypChar = 'j';

	    	    // Counters start at zero here, so the summary reports only this run.
	    	    setAzHtmlUnchanged (0);
	    	    setAzHtmlWrite (0);
	    	    setAzVideoHtmlUnchanged (0);
	    	    setAzVideoHtmlWrite (0);
	
	    	    // Must run before createHilfe and the display pages, which read the help picture's
	    	    // flag and size.
	    	    checkHilfe();

        	    // The gallery-wide help page is written when there are photos or GIFs, and it
        	    // links back to index.htm.
        	    if (az_Bilder + az_Gifs > 0) {
	    	        createHilfe("_hilfe.html", "index.htm", null);
        	    }

                setGroesseBilderGifsUndVideos(az_Bilder, az_Gifs, az_Videos);

	        	createIndex (baseName, baseTyp, az_Bilder, az_Gifs, az_Videos);
	        	
				// Neighbours come from the scanned list. The first item has no prev and the last
				// no next, and those links lead to the index. Each item gets a static page and a
				// level-5 page, and photos also get levels 3 and 1, i.e. four pages per photo.
				for (int i = 0; i < baseName.size(); i++) {
			        aktiv     = baseName.get(i);
			        
			        aktivTypChar = baseTyp.get(i).charAt(0);
			        prev      = i > 0				? baseName.get(i - 1) : "";
			        prevTypChar = i > 0				? baseTyp.get(i - 1).charAt(0) : 'j';
			        next      = i < baseName.size() - 1	? baseName.get(i + 1) : ""; 
			        nextTypChar = i < baseName.size() - 1	? baseTyp.get(i + 1).charAt(0) : 'j';
			        fotoMetadaten = getMetadaten(metadaten, aktiv, aktivTypChar);
			        
	            	createAnzeigeSeite(aktivTypChar, prevTypChar, nextTypChar,  0, aktiv, prev, next, fotoMetadaten, baseName.size() < 5);
	            	createAnzeigeSeite(aktivTypChar, prevTypChar, nextTypChar,  5, aktiv, prev, next, fotoMetadaten, baseName.size() < 5);
	            	
			        if (aktivTypChar == 'j') {
			        	createAnzeigeSeite(aktivTypChar, prevTypChar, nextTypChar, 3, aktiv, prev, next, fotoMetadaten, baseName.size() < 5);
			        	createAnzeigeSeite(aktivTypChar, prevTypChar, nextTypChar, 1, aktiv, prev, next, fotoMetadaten, baseName.size() < 5);
			        } // if aktivTypChar == 'j'
				} // for i = 
    	     
                fProt.prot("Fuer " + getBilderUndVideoText(az_Bilder, az_Gifs, az_Videos) + " je 1 statische Html-Datei und 3 (Video oder Gif: 1) " +
                		   "Html-Dateien fuer Diashow" + " mit den zugehoerigen Hilfeseiten in >" + getVerzeichnis() + "< " +
                		   (isVideoSteuerungValid() ? "bzw. in >" + getVerzVideos() + "< " : "") +
                		   "erstellt.");

                fProt.prot(getAzHtmlWrite() + " Html-Dateien geschrieben, " + getAzHtmlUnchanged() + " Html-Dateien unveraendert in >" + getVerzeichnis() + "<");

                if (isVideoSteuerungValid()) {
                    fProt.prot(getAzVideoHtmlWrite() + " Html-Dateien geschrieben, " + getAzVideoHtmlUnchanged() + " Html-Dateien unveraendert in >" + getVerzVideos() + "<"); 
                }
	        } // if baseName.size() != 0

	    	// Writes the cache, including entries added by getMetadaten, at the end of every
	    	// generation run.
	    	new FFile(getVerzeichnis(), "_metadaten.txt").StringArrayListToInhalt(metadaten, "UTF-8", true);
		} // if auswahl Modus
    } //eof public void run()

    private void setAzHtmlUnchanged(int azHtmlUnchanged) {
		AzHtmlUnchanged = azHtmlUnchanged;
	} // eof private void setAzHtmlUnchanged

	private void setAzHtmlWrite(int azHtmlWrite) {
		AzHtmlWrite = azHtmlWrite;
	} // eof private void setAzHtmlWrite

	private void setAzVideoHtmlUnchanged(int azVideoHtmlUnchanged) {
		AzVideoHtmlUnchanged = azVideoHtmlUnchanged;
	} // eof private void setAzVideoHtmlUnchanged

	private void setAzVideoHtmlWrite(int azVideoHtmlWrite) {
		AzVideoHtmlWrite = azVideoHtmlWrite;
	} // eof private void setAzVideoHtmlWrite

    /**
     * Each setting has a no-argument setter that reads it from ArgTab. Most also have a typed
     * setter: string and number values go through FParam's check methods with ArgTab, while
     * booleans are assigned directly.
     */
    public void setBilderAspekt () {
        BilderAspekt = FParam.getStringParameter("BilderAspekt", ArgTab);
    } // eof public void setBilderAspekt

    public void setBilderAspekt (String bilderAspekt) {
        BilderAspekt = FParam.checkStringParameter("BilderAspekt", bilderAspekt, ArgTab);
    } // eof public void setBilderAspekt (String bilderAspekt)

    public void setBilderBreite () {
        BilderBreite = FParam.getIntParameter("BilderBreite", ArgTab);
    } // eof public void setBilderBreite

    public void setBilderBreite (int bilderBreite) {
        BilderBreite = FParam.checkIntParameter("BilderBreite", bilderBreite, ArgTab);
    } // eof public void setBilderBreite (int bilderBreite)

    public void setBilderBreite (String bilderBreite) {
        BilderBreite = FParam.checkIntParameter("BilderBreite", bilderBreite, ArgTab);
    } // eof public void setBilderBreite

    private void setBilderHoehe (int bilderHoehe) {
        BilderHoehe = bilderHoehe;
    } // eof private void setBilderHoehe

    public void setBilderObenProzent () {
        BilderObenProzent = FParam.getIntParameter("BilderObenProzent", ArgTab);
    } // eof public void setBilderObenProzent

    public void setBilderObenProzent (int bilderObenProzent) {
        BilderObenProzent = FParam.checkIntParameter("BilderObenProzent", bilderObenProzent, ArgTab);
    } // eof public void setBilderObenProzent (int bilderObenProzent)

    public void setBilderObenProzent (String bilderObenProzent) {
        BilderObenProzent = FParam.checkIntParameter("BilderObenProzent", bilderObenProzent, ArgTab);
    } // eof public void setBilderObenProzent 

    public void setBilderVerzeichnis () {
 		BilderVerzeichnis = FParam.getStringParameter("BilderVerzeichnis", ArgTab);
    } // eof public void setBilderVerzeichnis

    public void setBilderVerzeichnis (String bilderVerzeichnis) {
		BilderVerzeichnis = FParam.checkStringParameter("BilderVerzeichnis", bilderVerzeichnis, ArgTab);
    } // eof public void setBilderVerzeichnis

    public void setCheck () {
        Funktion = FParam.getStringParameter("Funktion", ArgTab);
    } // eof public void setCheck

    private void setCheckAndCleanWebsite (boolean checkAndCleanWebsite) {
        CheckAndCleanWebsite = checkAndCleanWebsite;
    } // eof private void setCheckAndCleanWebsite (boolean checkAndCleanWebsite)
    
    private void setCheckAndTableOutput (boolean checkAndTableOutput) {
        CheckAndTableOutput = checkAndTableOutput;
    } // eof private void setCheckAndTableOutput (boolean checkAndTableOutput)
    
    public void setCheckDateiName () {
    	CheckDateiName = FParam.getStringParameter("CheckDateiName", ArgTab);
    } // eof public void setCheckDateiName

    public void setCheckDateiName (String nameCheckDatei) {
    	CheckDateiName = FParam.checkStringParameter("CheckDateiName", nameCheckDatei, ArgTab);
    } // eof public void setCheckDateiName (String nameCheckDatei)

    private void setCheckWebsite (boolean checkWebsite) {
        CheckWebsite = checkWebsite;
    } // eof private void setCheckWebsite (boolean checkWebsite)

    public void setCreateBilderUndThumbs () {
        CreateBilderUndThumbs = FParam.getBooleanParameter("CreateBilderUndThumbs", ArgTab);
    } // eof public void setCreateBilderUndThumbs

    public void setCreateBilderUndThumbs (boolean createBilderUndThumbs) {
        CreateBilderUndThumbs = createBilderUndThumbs;
    } // eof public void setCreateBilderUndThumbs (boolean createBilderUndThumbs) 

    public void setCreateVideoThumbsOnly() {
        CreateVideoThumbsOnly = FParam.getBooleanParameter("CreateVideoThumbsOnly", ArgTab);
    } // eof public void setCreateVideoThumbsOnly

    public void setCreateVideoThumbsOnly(boolean createVideoThumbsOnly) {
        CreateVideoThumbsOnly = createVideoThumbsOnly;
    } // eof public void setCreateVideoThumbsOnly (boolean createVideoThumbsOnly)

    public void setExterneListe (String[] externeListe) {
       ExterneListe = externeListe;
    } // eof setter setExterneListe
    
    public void setFunktion () {
        Funktion = FParam.getStringParameter("Funktion", ArgTab);
    } // eof public void setFunktion

    public void setFunktion (String check) {
        Funktion = FParam.checkStringParameter("Funktion", check, ArgTab);
    } // eof public void setFunktion (String check)

    public void setGetTitleIfAvailable () {
        GetTitleIfAvailable = FParam.getBooleanParameter("GetTitleIfAvailable", ArgTab);
    } // eof public void setGetTitleIfAvailable

    public void setGetTitleIfAvailable (boolean getTitleIfAvailable) {
        GetTitleIfAvailable = getTitleIfAvailable;
    } // eof public void setGetTitleIfAvailable (boolean getTitleIfAvailable)

    /**
     * Loads _gifs.txt into a 4-column table. An empty result leaves GifText null, and the lookups
     * then fall back to their defaults.
     */
    private void setGifText () {
		String[] input = new FFile(getVerzeichnis(), "_gifs.txt").inhaltToStringArray("UTF-8");
		if (input.length == 0) {
			GifText = null;
		} else {
			GifText = FString.convertStringArrayToTabelle(input, 4, true);
		}
	} // eof private void setGifText

    /**
     * Sums, in megabytes of 1048576 bytes, the sizes of files ending in lowercase .jpg, .gif and
     * .mp4 in the slideshow and video folders; .jpg includes tiles, thumbnails and posters. A
     * 5242880-byte mp4 adds 5.0.
     */
    private void setGroesseBilderGifsUndVideos (int az_Bilder, int az_Gifs, int az_Videos) {
        groesseBilder = 0;
        groesseGifs   = 0;
        groesseVideos = 0;

        String[] verz = {getVerzeichnis(), getVerzVideos()};
        
        for (String verzTest : verz) {
            if (verzTest != null) {
            	String[] filenames = new FFile(verzTest).listFileNames();

                for (String dateiname : filenames) {
                    if (dateiname.endsWith(".jpg") || dateiname.endsWith(".gif") || dateiname.endsWith(".mp4")) {
                        File getSize = new File(verzTest, dateiname);

                        if (dateiname.endsWith(".jpg")) {
                            groesseBilder += getSize.length() / 1048576.0;
                        }

                        if (dateiname.endsWith(".gif")) {
                        	groesseGifs += getSize.length() / 1048576.0;
                        }

                        if (dateiname.endsWith(".mp4")) {
                            groesseVideos += getSize.length() / 1048576.0;
                        }
                    } // if
                } // for String dateiname
            } // if verzTest != null
        } // for String verzTest

        // Counts how many of the three media kinds are present. Two or more switch on the per-type
        // sizes in getBilderUndVideoText.
        int anzahlMedienarten = 0;
        if (az_Bilder > 0) {
        	anzahlMedienarten++;
        }
        if (az_Gifs > 0) {
        	anzahlMedienarten++;
        }
        if (az_Videos > 0) {
        	anzahlMedienarten++;
        }
        MehrAlsEineMedienart = anzahlMedienarten > 1;

        return;
    } // eof private void setGroesseBilderGifsUndVideos

    private void setHilfeBildBreite(int hilfeBildBreite) {
        HilfeBildBreite = hilfeBildBreite;
    }

    private void setHilfeBildHoehe(int hilfeBildHoehe) {
        HilfeBildHoehe = hilfeBildHoehe;
    } // eof setter setHilfeBildHoehe
    
    private void setHilfeBildOK(boolean hilfeBildOK) {
        HilfeBildOK = hilfeBildOK;
    } // eof property setter setHilfeBildOK

    public void setIndexPHPQuelle () {
        IndexPHPQuelle = FParam.getStringParameter("IndexPHPQuelle", ArgTab);
    } // eof public void setIndexPHPQuelle

    public void setIndexPHPQuelle (String indexPHPQuelle) {
        IndexPHPQuelle = FParam.checkStringParameter("IndexPHPQuelle", indexPHPQuelle, ArgTab);
    } // eof public void setIndexPHPQuelle

    private void setKeineStatistikAufIndexseite (boolean keineStatistikAufIndexseite) {
        KeineStatistikAufIndexseite = keineStatistikAufIndexseite;
    } // eof private void setKeineStatistikAufIndexseite

    public void setMsgLvlAufrufVonAussen(int msgLvlVideosteuerung) {
        MsgLvlAufrufVonAussen = msgLvlVideosteuerung;
    }	// eof setter setMsgLvlAufrufVonAussen

    public void setName () {
        Name = FParam.getStringParameter("Name", ArgTab);
    } // eof public void setName

    public void setName (String name) {
        Name = FParam.checkStringParameter("Name", name, ArgTab);
    } // eof public void setName

    public void setShowNoWrite () {
        ShowNoWrite = FParam.getBooleanParameter("ShowNoWrite", ArgTab);
    } // eof property setShowNoWrite

    public void setShowNoWrite (boolean showNoWrite) {
    	ShowNoWrite = showNoWrite;
    }	// eof setter setShowNoWrite

    public void setShowWarnMissCoord () {
        ShowWarnMissCoord = FParam.getBooleanParameter("ShowWarnMissCoord", ArgTab);
    } // eof public void setShowWarnMissCoord
    
    public void setShowWarnMissCoord (boolean showWarnMissCoord) {
    	ShowWarnMissCoord = showWarnMissCoord;
    } // eof setter SetShowWarnMissCoord
    
    public void setShowWrite () {
    	ShowWrite = FParam.getBooleanParameter("ShowWrite", ArgTab);
    } // eof public void setShowWrite

    public void setShowWrite (boolean showWrite) {
    	ShowWrite = showWrite;
    }	// eof setter setShowWrite

    /**
     * Draws a caption onto a thumbnail in place, first with a dark stroke, then in white without
     * stroke at the same spot, which gives outlined text. Size scales with thumbnail height: 200
     * px gives point size 20, stroke width 2 and offset +0+5.
     */
    private void setTextOnThumb (String dateiname, String suchString, char typ) {

		int pointSize = getThumbsHoehe() / 10;
		float faktorStroke = (float) 0.133;
    	
    	String[] parmCreateText = {"-gravity", "center",
    	                           "-font", Futi.getBenutzerWert("ExiftoolTAHOMA"), 
    	                           "-pointsize", "" + pointSize,
		                           "-stroke", "#000C", 
		                           "-strokewidth", "" + (int) (pointSize * faktorStroke),
		                           "-annotate", "+0+" + (int) (pointSize * faktorStroke * 2), "Text fehlt", 
		                           "-stroke", "none", 
		                           "-fill", "white",
		                           "-annotate", "+0+" + (int) (pointSize * faktorStroke * 2), "Text fehlt", 
		                           getVerzeichnis(), 
		                           };
        // Only video and GIF captions exist. Other types return at once, and an empty caption
        // leaves the thumbnail untouched.
        String text = "";

    	if (typ == 'm') {
    		text = getVideoText(suchString, 2, false);
    	} else if (typ == 'g') {
    		text = getGifText(suchString, 2, false);
    	} else {
    		return;
    	}

	    if (text.length() > 0) {			
			// Slots 12 and 19 hold the two annotate texts, and slot 20 is the file mogrify edits.
			parmCreateText[12] = text;
			parmCreateText[19] = text;
			parmCreateText[20] = dateiname;

			FBefehl.aufrufBefehl("mogrify", parmCreateText, 0);
	    }
    } // eof private void setTextOnThumb

    public void setThumbsAspekt () {
        ThumbsAspekt = FParam.getStringParameter("ThumbsAspekt", ArgTab);
    } // eof public void setThumbsAspekt

    public void setThumbsAspekt (String thumbsAspekt) {
        ThumbsAspekt = FParam.checkStringParameter("ThumbsAspekt", thumbsAspekt, ArgTab);
    } // eof public void setThumbsAspekt

    public void setThumbsBreite () {
        ThumbsBreite = FParam.getIntParameter("ThumbsBreite", ArgTab);
    } // eof public void setThumbsBreite

    public void setThumbsBreite (int thumbsBreite) {
        ThumbsBreite = FParam.checkIntParameter("ThumbsBreite", thumbsBreite, ArgTab);
    } // eof public void setThumbsBreite

    public void setThumbsBreite (String thumbsBreite) {
        ThumbsBreite = FParam.checkIntParameter("ThumbsBreite", thumbsBreite, ArgTab);
    } // eof public void setThumbsBreite

    private void setThumbsHoehe (int thumbsHoehe) {
        ThumbsHoehe = thumbsHoehe;
    } // eof private void setThumbsHoehe

    public void setVerzeichnis () {
        Verzeichnis = FParam.getStringParameter("Verzeichnis", ArgTab);
    } // eof public void setVerzeichnis

    public void setVerzeichnis (String verzeichnis) {
        Verzeichnis = FParam.checkStringParameter("Verzeichnis", verzeichnis, ArgTab);
    } // eof public void setVerzeichnis

    public void setVerzeichnisStattUrl () {
        VideoUrlImWebspace = FParam.getBooleanParameter("VideoUrlImWebspace", ArgTab);
    } // eof public void setVerzeichnisStattUrl
	
	/**
	 * Reads _videos.txt; an empty result turns video control off and clears its folder and URLs.
	 * Otherwise VerzVideos is VideoVerzeichnisBasis plus the $$$VerzVideos$$$ value. Video control
	 * is valid only if all three special keys are non-empty and VerzVideos is an existing folder.
	 */
	private void setVideoSteuerung () {
		String[] input = new FFile(getVerzeichnis(), "_videos.txt").inhaltToStringArray("UTF-8");
		if (input.length == 0) {
			VideoText = null;
			VerzVideos = "";
			UrlVideos = "";
			UrlBilder = "";
			VideoSteuerungValid = false;
			
			FProt.instance().prot("Keine VideoSteuerung vorhanden", getMsgLvlAufrufVonAussen());
		} else {
			VideoText = FString.convertStringArrayToTabelle(input, 4, true);

	        VerzVideos = getVideoVerzeichnisBasis() + getVideoText ("$$$VerzVideos$$$", 1, false); 

	        // Separators are adjusted to the platform reported by Futi.isWindows and Futi.isMac.
	        if (Futi.isWindows()) {
	            VerzVideos = VerzVideos.replace('/', '\\');        	
	        }

	        if (Futi.isMac()) {
	            VerzVideos = VerzVideos.replace('\\', '/');        	
	        }

	        // Derives the cross links from the two folders. With /web/galerie/tour/ and
	        // /web/videos/tour/ the common prefix ends at index 4, leaving galerie/tour/ and
	        // videos/tour/ once the leading slash is dropped. UrlVideos gets one "../" per count
	        // that Futi.getAnzahlQualifier returns for the photo path, so a count of 2 gives
	        // "../../videos/tour/"; UrlBilder uses the count for the video path.
	        if (isVideoUrlImWebspace()) {
	        	String verzBilder  = getVerzeichnis().replace ('\\', '/');
	        	String verzVideos  =     VerzVideos  .replace ('\\', '/');

	        	int pos = 0;
	        	for (int i = 0; (i < Math.min(verzBilder.length(), verzVideos.length())) && (verzBilder.charAt(i) == verzVideos.charAt(i)); i++) {
	        		pos = i;
	        	} // for i;

	        	verzBilder  = verzBilder.substring(pos);
	        	verzVideos  = verzVideos.substring(pos);

	        	verzBilder  = verzBilder.startsWith ("/") ? verzBilder.substring(1) : verzBilder; 
	        	verzVideos  = verzVideos.startsWith ("/") ? verzVideos.substring(1) : verzVideos;

	        	String back = "";
	        	int anzahlStufenBackBilder = Futi.getAnzahlQualifier (verzBilder, "/");
	        	for (int i = 0; i < anzahlStufenBackBilder; i++) {
	        		back += "../";
	        	} // for
	        	UrlVideos = back + verzVideos;

	        	
	        	back = "";
	        	int anzahlStufenBackVideos = Futi.getAnzahlQualifier (verzVideos, "/");
	        	for (int i = 0; i < anzahlStufenBackVideos; i++) {
	        		back += "../";
	        	} // for
	        	UrlBilder = back + verzBilder;
	        	
	        } else {
		        UrlBilder = getVideoText ("$$$UrlBilder$$$", 1, false);
		        UrlVideos = getVideoText ("$$$UrlVideos$$$", 1, false);
         	}
	        
	        File test = new File (VerzVideos);
	        
	        // The URL keys must be present in the file even when the URLs are computed, because
	        // this check reads the table, not the fields.
	        VideoSteuerungValid = (getVideoText ("$$$VerzVideos$$$", 1, false).length() > 0) &&
	        	                     (getVideoText ("$$$UrlBilder$$$", 1, false).length() > 0) &&
	        	                     (getVideoText ("$$$UrlVideos$$$", 1, false).length() > 0) && 
	        	                     test.exists() && test.isDirectory();

	        FProt.instance().prot(getVerzeichnis() + ": VideoSteuerung gueltig: " + isVideoSteuerungValid(), 0); 
	        
	        // If the check fails, its inputs and the whole table are logged at level 0.
	        if (!isVideoSteuerungValid()) {
	        	FProt.instance().prot(" -> getVideoText(\"$$$VerzVideos$$$\": " + getVideoText("$$$VerzVideos$$$", 1, false)	, 0);
	        	FProt.instance().prot(" -> getVideoText(\"$$$UrlBilder$$$\": " + getVideoText("$$$UrlBilder$$$", 1, false)	, 0);
	        	FProt.instance().prot(" -> getVideoText(\"$$$UrlVideos$$$\": " + getVideoText("$$$UrlVideos$$$", 1, false)	, 0);
	        	FProt.instance().prot(" -> VerzVideos "		                 + test.getAbsolutePath() + " vorhanden: "			+ test.exists(), 0);
	        	FProt.instance().prot(" -> VerzVideos "		                 + test.getAbsolutePath() + " ist Verzeichnis: "	+ test.isDirectory(), 0);
	        	FProt.instance().prot(" ->", 0);
	            FProt.instance().prot(FString.convertTabelleToStringArray(VideoText), 0);
	        }
		} // eof if (input.length == 0)
    } // eof private void setVideoSteuerung

    public void setVideoUrlImWebspace () {
    	VideoUrlImWebspace = FParam.getBooleanParameter("VideoUrlImWebspace", ArgTab);
    } // eof public void setVideoUrlImWebspace

    public void setVideoUrlImWebspace(boolean verzeichnisStattUrl) {
		VideoUrlImWebspace = verzeichnisStattUrl;
	}
    
    public void setVideoVerzeichnisBasis () {
    	VideoVerzeichnisBasis = FParam.getStringParameter("VideoVerzeichnisBasis", ArgTab);
    } // eof public void setVideoVerzeichnisBasis

    public void setVideoVerzeichnisBasis (String videoVerzeichnisBasis) {
		VideoVerzeichnisBasis = FParam.checkStringParameter("VideoVerzeichnisBasis", videoVerzeichnisBasis, ArgTab);	
	} // eof public void setVideoVerzeichnisBasis 

    /**
     * Copies every parameter from ArgTab into its field. BilderHoehe and ThumbsHoehe are not
     * parameters; run computes them.
     */
    public void setWerteAusArgTab () {
		setFunktion();
		setVerzeichnis();
		setBilderVerzeichnis();
		setVideoVerzeichnisBasis();
		setName();
		setGetTitleIfAvailable();
		setCreateBilderUndThumbs();
		setCreateVideoThumbsOnly();
		setBilderBreite();
		setBilderObenProzent();
		setBilderAspekt();
		setThumbsBreite();
		setThumbsAspekt();
		setShowWrite();
		setVideoUrlImWebspace();
		setShowNoWrite();
		setShowWarnMissCoord();
		setCheckDateiName();
		setIndexPHPQuelle();
	} // eof public void setWerteAusArgTab

	/**
	 * Logs each current setting behind a fixed-width label.
	 */
	public void zeigenParameter() {
        FProt fProt = FProt.instance();

		fProt.prot("Funktion                                          :" + getFunktion()); 
		fProt.prot("Verzeichnis der Diashow                           :" + getVerzeichnis());
		fProt.prot("Verzeichnis der Bilder                            :" + getBilderVerzeichnis());
		fProt.prot("Basisverzeichnis der Videos                       :" + getVideoVerzeichnisBasis());
		fProt.prot("Name der Diashow                                  :" + getName()); 
		fProt.prot("Titel aus index.htm holen, falls vorhanden        :" + isGetTitleIfAvailable());
		fProt.prot("Bilder und Thumbs neu erstellen                   :" + isCreateBilderUndThumbs());
		fProt.prot("Nur Thumbs fuer Videos neu erstellen              :" + isCreateVideoThumbsOnly());
		fProt.prot("maximale Breite der Bilder                        :" + getBilderBreite());
		fProt.prot("Prozent des oberen Teils                          :" + getBilderObenProzent());
		fProt.prot("Aspekt der Bilder                                 :" + getBilderAspekt());
		fProt.prot("maximale Breite der Thumbs                        :" + getThumbsBreite());
		fProt.prot("Aspekt der Thumbs                                 :" + getThumbsAspekt());
		fProt.prot("Schreiben Html-Dateien zeigen                     :" + isShowWrite());
		fProt.prot("bei Videos: URLs im Webspace statt im Internet    :" + isVideoUrlImWebspace());
		fProt.prot("Unveraenderte Html-Dateien zeigen                 :" + isShowNoWrite());
		fProt.prot("Warnung, falls Koordinaten oder Kameradaten fehlen:" + isShowWarnMissCoord());
		fProt.prot("Name der CheckDateien                             :" + getCheckDateiName());
		fProt.prot("Quelle fuer index.php                             :" + getIndexPHPQuelle());

		return;
	} // eof public void zeigenParameter

	private boolean isReiseberichtVorhanden () {
		return reiseberichtVorhanden;
	}

	private void setReiseberichtVorhanden (boolean reiseberichtVorhanden) {
		this.reiseberichtVorhanden = reiseberichtVorhanden;
	}

} //eof public class Diashow

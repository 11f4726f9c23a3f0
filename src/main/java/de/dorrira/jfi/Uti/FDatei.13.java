package de.dorrira.jfi.Uti;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class FDatei {

	private static FDatei instance;

	private static String makePoster(String dateiname, String posterNameIn, int anzTeileIn, int size, boolean writeExifDaten) {
		String posterName = "";
		FFile medium = new FFile(dateiname);

		if (medium.isVideo()) {
			float dauer = 0;
			DateinamenTeile dateinamenTeile = FDatei.instance().zerlegeDateiname(medium.getAbsolutePath());
			String[] tags = FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "),
					new String[] { "-Duration#", "-T", medium.getAbsolutePath() }), 5);
			if (tags.length > 0 && tags[0].length() > 0) {
				try {
					dauer = Float.parseFloat(tags[0]);
				} catch (Exception e) {
				}
			}
			// A duration of 0 means exiftool returned nothing parseable, and then no poster is
			// made.
			if (dauer != 0) {
				ArrayList<String> append = new ArrayList<String>();
				ArrayList<String> times = new ArrayList<String>();
				FGregorianCalendar zpunkt = new FGregorianCalendar();
				int anzTeile = FMath.checkRange(anzTeileIn, 2, 5);
				// Splits the duration in milliseconds into anzTeile*anzTeile equal slices, one per
				// grid tile. anzTeile is clamped to 2..5 first, so the divisor is never zero.
				long abstandThumbs = (long) (dauer * 1000) / (anzTeile * anzTeile);
				posterName = posterNameIn != null && posterNameIn.length() > 0 ? posterNameIn : dateinamenTeile.getPfadPlusName() + "_poster.jpg";
				FFile output = new FFile(posterName);
				
				// The output file is checked for writability before any extraction starts.
				FDatei.checkDatei(output.getAbsolutePath(), 'D', 'W', "Poster-File");
				// An existing poster is removed first, so a failed montage does not leave a stale
				// file behind.
				output.deleteIfExits();
				
				// Einzelbilder aus der Mitte jedes Zeitabschnitts, zeilenweise zu einem Raster zusammengesetzt
				for (int z = 1; z <= anzTeile; z++) {
					// The parentheses group one row, so +append joins its tiles horizontally. The
					// final -append then stacks the rows vertically.
					append.add("(");
					for (int s = 1; s <= anzTeile; s++) {
						FFile work = new FFile(dateinamenTeile.getPfadPlusName() + "_Thumb_Zeile_" + z + "_Reihe_" + s + ".jpg");
						work.deleteIfExits();
						// Each frame is taken from the middle of its time slice. With 90 s and a
						// 3x3 grid, the slice is 10000 ms, so tile (1,1) is at 5000 ms and tile
						// (3,3) at 9*10000-5000 = 85000 ms.
						zpunkt.setTimeInMillis(((z - 1) * anzTeile + s) * abstandThumbs - abstandThumbs / 2);
						times.add(zpunkt.toGermanFormat('m'));
						// Each frame is scaled down by anzTeile, so the assembled grid stays about
						// the size of the source video.
						FBefehl.aufrufBefehl("ffmpeg", new String[] { "-y", getMsgLevelMedien() <= 1 ? "-stats" : "", "-loglevel", "panic", "-noaccurate_seek",
								"-ss", zpunkt.toGermanFormat('m'), "-i", medium.getAbsolutePath(), "-vframes", "1", "-vf", "scale=iw/" + anzTeile + ":ih/" + anzTeile,
								work.getAbsolutePath() }, getMsgLevelMedien());
						append.add(work.getAbsolutePath());
					}
					append.add("+append");
					append.add(")");
				}
				append.add("-append");
				append.add(output.getAbsolutePath());
				FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"), FString.arrayListToStringArray(append), getMsgLevelMedien());
				// The '>' shrinks the image only when it is larger than size; a size of 0 or less
				// skips resizing.
				if ( size > 0 ) FBefehl.aufrufBefehl("mogrify", new String[] { "-thumbnail", size + "x" + size + ">", output.getAbsolutePath() }, getMsgLevelMedien());
				if (writeExifDaten) {
					FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "),
							new String[] { "-tagsFromFile", medium.getAbsolutePath(), "-all:all", "-overwrite_original_in_place", output.getAbsolutePath() }), 5);
					FBefehl.aufrufBefehl(
							"exiftool",
							FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "),
									new String[] { "-UserComment=Poster by Erika Beispiel_" + anzTeile + "x" + anzTeile + "_Positionen "
											+ FString.arrayListToString(times, true, ", "), "-overwrite_original_in_place", output.getAbsolutePath() }), 5);
				}
				// The tile images are removed only after the montage and the exif copy have
				// finished.
				for (int i = 1; i <= anzTeile; i++) {
					for (int s = 1; s <= anzTeile; s++) {
						FFile work = new FFile(dateinamenTeile.getPfadPlusName() + "_Thumb_Zeile_" + i + "_Reihe_" + s + ".jpg");
						work.deleteIfExits();
					}
				}
				FProt.instance().prot("Videoposter " + output.getAbsolutePath() + " " + anzTeile + "x" + anzTeile + " Spalten erstellt", 0);
			} else {
				FProt.instance().prot("Laenge des Videos, " + medium.getAbsolutePath() + " nicht verstellbar", 0);
			}

		} else {
			FProt.instance().prot("Videoposter nicht implementiert, " + medium.getAbsolutePath() + " kein Video", 0);
		}
		// The return value is empty unless a poster was attempted. Callers compare it with the
		// requested name to detect success.
		return posterName;
	}

	public static void makeThumbnail(String dateiname) {
		makeThumbnail(dateiname, null, false, 0, false, 0);
	}

	public static void makeThumbnail(String dateiname, boolean refresh) {
		makeThumbnail(dateiname, null, refresh, 0, false, 0);
	}

	public static void makeThumbnail(String dateiname, boolean refresh, boolean copyMDLSComment) {
		makeThumbnail(dateiname, null, refresh, 0, copyMDLSComment, 0);
	}

	public static void makeThumbnail(String dateiname, boolean refresh, int anzahlZeilenSpaltenIn, int msgLvl) {
		makeThumbnail(dateiname, null, refresh, anzahlZeilenSpaltenIn, false, msgLvl);
	}

	public static void makeThumbnail(String dateiname, int msgLvl) {
		makeThumbnail(dateiname, null, false, 0, false, msgLvl);
	}

	public static void makeThumbnail(String dateiname,String postername) {
		makeThumbnail(dateiname, postername, false, 0, false, 0);
	}

	public static void makeThumbnail(String dateiname,String postername, boolean refresh, boolean copyMDLSComment) {
		makeThumbnail(dateiname, postername, refresh, 0, copyMDLSComment, 0);
	}
	
	public static void makeThumbnail(String dateiname,String postername, boolean refreshIn, int anzahlZeilenSpaltenIn, boolean copyMDLSComment, int msgLvl) {
		// 0 means the configured default grid size is used.
		int anzahlZeilenSpalten = anzahlZeilenSpaltenIn == 0 ? FDatei.getAnzahlZeilenSpaltenPoster() : anzahlZeilenSpaltenIn;
		FFile medium = new FFile(dateiname);

		if (medium.isPicture() || medium.isVideo() || medium.isMP3File() || medium.isPDF()) {
			FFile thumbnail = new FFile(FDatei.instance().zerlegeDateiname(dateiname).getPfadPlusName() + "_"
					+ (medium.isPicture() ? "ThumbnailImage" : "UnknownThumbnail") + ".jpg");
			FFile poster = null;
			FFile inbededThumbnail = new FFile(FDatei.instance().zerlegeDateiname(dateiname).getPfadPlusName() + "_inbededThumbnail.jpg");
			boolean thumbnailErstellt = false;
			FFile coverArt = new FFile(FDatei.instance().zerlegeDateiname(dateiname).getPfadPlusName() + "_CoverArt.jpg");
			boolean coverArtErstellt = false;
			thumbnail.deleteIfExits();
			String tagAnzahlPreviews = "";
			String xmpLogComment = "";
			String setDescription = "";
			int pixelAnzahl=0;
			String[] tags = FDatei.getExiftags(medium.getAbsolutePath(), new String[] { "PreviewImageCount", "ImageSize",  });
			if (tags[0] != null && tags[0].compareTo("1") >= 0) tagAnzahlPreviews = tags[0];
			tags = tags[1].split("x");
			// Only the height part is length-checked. A missing or malformed ImageSize leaves
			// pixelAnzahl at 0, which gives the small thumbnail.
			if ( tags[1].length() > 1 ) {
				try {
					pixelAnzahl=Integer.parseInt(tags[0])*Integer.parseInt(tags[1]);
				} catch (Exception e) {}
			}
			// Above 8 megapixels, a 640px thumbnail is made, and it carries its own 160px
			// thumbnail inside.
			boolean createBigThumbnailWithInbededSmallThumbnail = pixelAnzahl > 8000000;
			String tagAnzahlPreviewsSoll = medium.isVideo() ? "2" : "1";
			// The preview count is compared as a string. An empty count ("" when the tag is
			// missing) sorts below "1", so such files always get a thumbnail. Videos need two
			// previews and other media one.
			boolean thumbnailCreate = tagAnzahlPreviews.compareTo(tagAnzahlPreviewsSoll) < 0; // p.e. "1" < "2"
			// refresh forces regeneration even when enough previews already exist.
			if (!thumbnailCreate && refreshIn) thumbnailCreate = true;
			if ( medium.isVideo() && postername != null && postername.length()>0) {
				poster=new FFile(postername);
				// An existing poster image given for a video always triggers regeneration.
				if ( poster.exists() && poster.isPicture() ) thumbnailCreate = true; 
			}
			boolean refreshDescription = false;
			if (medium.isVideo() && Futi.isMac() && copyMDLSComment) {
				// Apple-Kommentar als Description uebernehmen, wenn er abweicht
				String mdlsComment = FString.convertUmlaute(FDatei.getAppleKommentar(medium.getAbsolutePath()));
				String description = FDatei.getDescription(medium.getAbsolutePath());
				// The description is rewritten only if the Apple comment is non-empty and differs
				// from the stored description.
				if (mdlsComment.length() > 0 && mdlsComment.compareTo(description) != 0) {
					setDescription = "-Description=" + mdlsComment;
					refreshDescription = true;
				}
			}
			// Nothing to do, but leftover temporary files from earlier runs are still removed.
			if (!thumbnailCreate && !refreshDescription) {
				FProt.instance().prot("Thumbnail vorhanden,"
						+ (medium.isVideo() && Futi.isMac() && copyMDLSComment ? " Beschreibung korrekt," : "") + " Erneuerung nicht notwendig\t"
						+ medium.getAbsolutePath(), 0);
				thumbnail.deleteIfExits();
				inbededThumbnail.deleteIfExits();
			} else {
				if (medium.isPicture() || medium.isPDF()) {
					if (medium.isPicture()) {
						if (medium.isGIF()) {
							FProt.instance().prot( "Thumbnail fuer " + medium.getAbsolutePath() + " nicht erstellt, bei Gifs nicht sinnvoll");
						} else {
							// grosse Bilder bekommen ein groesseres Thumbnail, das selbst ein kleines Thumbnail enthaelt
							FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"), new String[] { medium.getAbsolutePath(), "-thumbnail", createBigThumbnailWithInbededSmallThumbnail?"640x640>":"160x160>", "-background",
									"white", "-alpha", "remove", "-define", "jpeg:extent="+(createBigThumbnailWithInbededSmallThumbnail?"42":"8")+"kb", thumbnail.getAbsolutePath() }, getMsgLevelMedien());
							if ( createBigThumbnailWithInbededSmallThumbnail ) {
								FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"), new String[] { medium.getAbsolutePath(), "-thumbnail", "160x160>", "-background",
										"white", "-alpha", "remove", "-define", "jpeg:extent=8kb", inbededThumbnail.getAbsolutePath() }, getMsgLevelMedien());
								FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), new String[] { "-thumbnailimage<="+inbededThumbnail.getAbsolutePath(),"-overwrite_original_in_place",thumbnail.getAbsolutePath()}), 5);
								inbededThumbnail.delete();
							}
						}
					} else {
						// [0] nur erste Seite
						FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"), new String[] { medium.getAbsolutePath() + "[0]", "-thumbnail", "300x400>", "-background", "white",
								"-alpha", "remove", "-define", "jpeg:extent=20kb", thumbnail.getAbsolutePath() }, getMsgLevelMedien());
					}
					
					// The thumbnail is embedded into the source file and then deleted. If convert
					// produced nothing, the source is left untouched.
					if ( thumbnail.exists()) {
						FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), new String[] { "-thumbnailimage<="+thumbnail.getAbsolutePath(),"-ThumbnailImageContainsSmallThumbnailOriginal="+(createBigThumbnailWithInbededSmallThumbnail?"1":""), "-overwrite_original_in_place",medium.getAbsolutePath()}), 5);
						thumbnail.delete();
						FProt.instance().prot( "Thumbnail fuer " + medium.getAbsolutePath() + " erstellt", msgLvl );
					}
				} else if (medium.isVideo()) {
					if (thumbnailCreate) {
						coverArtErstellt = makePoster(medium.getAbsolutePath(), coverArt.getAbsolutePath(), anzahlZeilenSpalten )
								.compareTo(coverArt.getAbsolutePath()) == 0;
						if ( poster != null ) {
							thumbnail = new FFile(postername);
							thumbnailErstellt = true;
						} else {
							thumbnailErstellt = makePoster(medium.getAbsolutePath(), thumbnail.getAbsolutePath(), 2, 320, true).compareTo(
								thumbnail.getAbsolutePath()) == 0;
						}
					}
					// An exiftool run happens only if something is to be written: a thumbnail,
					// cover art or a new description.
					if (thumbnailErstellt || coverArtErstellt || setDescription.length() > 0) {
						xmpLogComment = (coverArtErstellt ? "CoverArt=" + getPosterImageDescription(coverArt.getAbsolutePath()) : "")
								+ (thumbnailErstellt && postername==null ? (coverArtErstellt ? ", " : "") + "UnknownThumbnail="
										+ getPosterImageDescription(thumbnail.getAbsolutePath()) : "");
						// altes UnknownThumbnail entfernen, dann CoverArt, Thumbnail und Beschreibung in einem Lauf schreiben
						FBefehl.aufrufBefehl(
								"exiftool",
								FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "),
										new String[] { thumbnailErstellt ? "-UnknownThumbnail=" : "", thumbnailErstellt ? "-overwrite_original_in_place" : "",
												thumbnailErstellt ? medium.getAbsolutePath() : "", thumbnailErstellt ? "-execute" : "",
												coverArtErstellt ? "-CoverArt<=" + coverArt.getAbsolutePath() : "",
												thumbnailErstellt ? "-ThumbnailImage<=" + thumbnail.getAbsolutePath() : "", "-xmp:LogComment=" + xmpLogComment,
												setDescription.length() > 0 ? setDescription : "", setDescription.length() > 0 ? "-Title<BaseName" : "",
												"-overwrite_original_in_place", medium.getAbsolutePath() }), 0 );
						// A poster given by the caller belongs to the caller and is kept. Only the
						// generated thumbnail file is deleted.
						if ( postername == null ) thumbnail.delete();
						coverArt.delete();
						if (thumbnailErstellt || coverArtErstellt )
							FProt.instance().prot("Preview fuer " + medium.getAbsolutePath() + " erstellt", msgLvl); 
						if (setDescription.length() > 0)
							FProt.instance().prot("Description " + medium.getAbsolutePath() + " erneuert", msgLvl);
					} else {
						FProt.instance().prot("Thumbnailerstellung nicht erfolgreich: " + medium.getAbsolutePath(), 0);

					}
				} else if (medium.isMP3File()) {
					// Without an explicit poster, an MP3 uses <name>_picture.jpg next to the file
					// as its front cover.
					poster = new FFile(postername != null && postername.length()>0 ? postername : FDatei.instance().zerlegeDateiname(dateiname).getPfadPlusName() + "_picture.jpg");
					if (poster.exists() && poster.isPicture()) {
						FBefehl.aufrufBefehl("eyed3", new String[] { "--add-image", poster.getAbsolutePath() + ":FRONT_COVER",
								medium.getAbsolutePath() }, getMsgLevelMedien());
					} else {
						FProt.instance()
								.prot("Poster " + poster.getAbsolutePath() + " für " + medium.getAbsolutePath() + " nicht vorhanden, kein Thumbnail (Cover) erstellt", 0);
					}
				} else {
					FProt.instance().prot("Thumbnailerstellung nicht implementiert, " + medium.getAbsolutePath() + " kein Foto, Video oder MP3", 0);
				}
			}
		} else {
			FProt.instance().prot(medium.getAbsolutePath() + " ist weder Foto, Video, MP3 noch PDF");
		}
	}

	public static void makeThumbnailVerzeichnis(String name) {
		FFile verz = new FFile(name);
		if (verz.isDirectory()) {
			verz.setAusgabeNurNamen(true);
			// Only names are listed here, and each entry is processed without a forced refresh but
			// with the Apple comment copied.
			for (String element : verz.listjfi()) {
				FDatei.makeThumbnail(element, false, true);
			}
		} else {
			FDatei.makeThumbnail(name, false, true);
		}
	}

	private static void nachbereitenVideo(String altName, String neuName, boolean overwriteOriginal, boolean refreshThumbnail) {
		FFile alt = new FFile(altName);
		FFile neu = new FFile(neuName);
		float dauerAlt = 0;
		float dauerNeu = 0;
		boolean dauerIdentisch = false;
		if (alt.isVideo() && neu.isVideo()) {
			if (overwriteOriginal) {
				// dauer prüfen
				String[] tags = FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "),
						new String[] { "-Duration#", "-T", alt.getAbsolutePath() }), 5);
				if (tags.length > 0 && tags[0].length() > 0) {
					try {
						dauerAlt = Float.parseFloat(tags[0]);
					} catch (Exception e) {
					}
				}
				tags = FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "),
						new String[] { "-Duration#", "-T", neu.getAbsolutePath() }), 5);
				if (tags.length > 0 && tags[0].length() > 0) {
					try {
						dauerNeu = Float.parseFloat(tags[0]);
					} catch (Exception e) {
					}
				}
				// checkRange clamps dauerNeu into dauerAlt plus or minus 0.1 s, so the equality
				// holds only when the new duration already lies inside that window. If either
				// duration could not be read, the original is kept.
				dauerIdentisch = dauerAlt > 0 && dauerNeu > 0 && dauerNeu == FMath.checkRange(dauerNeu, dauerAlt - 0.1, dauerAlt + 0.1);
			}
			// Tags are copied from the old file except the image dimensions, which belong to the
			// new encoding.
			FBefehl.aufrufBefehl(
					"exiftool",
					FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "),
							new String[] { "-tagsFromFile", alt.getAbsolutePath(), "--SourceImageHeight", "--SourceImageWidth", "--ImageHeight", "--ImageWidth",
									"-overwrite_original_in_place", neu.getAbsolutePath() }), 5);
			// The thumbnail is built on the new file after the tags are copied, so the old tags
			// are not written over it again. Message level 999 passes that value through to the
			// log calls.
			FDatei.makeThumbnail(neu.getAbsolutePath(), refreshThumbnail,  0, 999);
			// The original is deleted and replaced only when overwriting was requested and the
			// durations match. Otherwise both files stay and only the pair is logged.
			if (overwriteOriginal && dauerIdentisch) {
				alt.delete();
				neu.renameTo(altName);
			} else {
				FProt.instance().prot("Video " + alt.getAbsolutePath() + " => " + neu.getAbsolutePath(), 0);
			}

		} else {
			FProt.instance().prot("Nicht beide Dateien, " + alt.getAbsolutePath() + ", " + neu.getAbsolutePath() + " sind Videos", 0);
		}
	}

	/**
	 * Returns null if the file cannot be opened; the failure is only logged.
	 */
	public static BufferedReader openBufferedReader(String datei) {
		FProt fProt = FProt.instance();
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new FileReader(datei));
			fProt.prot(datei + " O.K.", 1);
		} catch (Exception e) {
			fProt.prot(datei + " kann nicht gelesen werden ");
		}
		return reader;
	}

	/**
	 * Returns null if the file cannot be created; the failure is only logged.
	 */
	public static BufferedWriter openBufferedWriter(String datei) {
		BufferedWriter writer = null;
		try {
			writer = new BufferedWriter(new FileWriter(datei));
			FProt.instance().prot(datei + " O.K.", 1);
		} catch (IOException e) {
			FProt.instance().prot(datei + " kann nicht geschrieben werden");
		}
		return writer;
	}

}

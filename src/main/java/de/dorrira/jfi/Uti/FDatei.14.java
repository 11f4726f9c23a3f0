package de.dorrira.jfi.Uti;
import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class FDatei {

	private static FDatei instance;

	/**
	 * aus dem Download eines Videos das Thumbnail erstellen, den Video-Titel setzen und die BaseUrl eintragen
	 * @param videoName Videoname
	 */
	public static void prepareDownloadedFilm(String videoName) {
		prepareDownloadedFilm(videoName, 0);
	}

	/**
	 * aus dem Download eines Videos das Thumbnail erstellen, den Video-Titel setzen und die BaseUrl eintragen
	 * @param videoName Videoname
	 * @param useInfoJPG 0: kein InfoJPG, 1: _info/NAME.jpg, 2: _info/NAME.jpg oder _info.jpg<br>
	 */
	public static void prepareDownloadedFilm(String videoName, int useInfoJPG) {
		if (new FFile(videoName).isVideo()) {
			DateinamenTeile teile = FDatei.instance().zerlegeDateiname(videoName);
			File thumbnail = null;
			if (useInfoJPG > 0) {
				// First choice is _info/NAME.jpg next to the video, NAME being the file name
				// without extension.
				thumbnail = new FFile(teile.getPfad() + System.getProperty("file.separator") + "_info", (teile.getName()) + ".jpg");
				// Only with mode 2 does a folder-wide _info.jpg serve as fallback.
				if (!thumbnail.exists() && useInfoJPG > 1)
					thumbnail = new File(teile.getPfad() + System.getProperty("file.separator") + "_info.jpg");
			}
			String baseUrl = "";
			if (thumbnail != null && thumbnail.exists()) {
				makeThumbnail(videoName, thumbnail.getAbsolutePath(), false, true);
				// The BaseUrl stored in the info picture is carried over to the video.
				baseUrl = getExiftag(thumbnail.getAbsolutePath(), "BaseUrl");
			} else				
				makeThumbnail(videoName, false, true);
			checkAndSetVideoTitleAndDescription(videoName);
			// A web lookup by name is tried only when the info picture gave no BaseUrl.
			if (baseUrl.isEmpty())
				baseUrl = Futi.isVerfuegbarAufFernsehsereien(teile.getName()); // Versuch, die URL zu finden
			// Nothing is written unless the URL passes the check, so an empty result leaves the
			// video's tag unchanged.
			if (Futi.isUrlValid(baseUrl))
				updateExiftag(videoName, "BaseUrl", baseUrl);
		}
	}
	
	/**
	 * Medien fuer Diashow vorbereiten:<br>
	 * StartingPage und EndingPage aus DateTimeOriginal und DatePrecision der Medien setzen,
	 * wenn vorhanden das Album aus der Datenbank eintragen
	 * @param verzIn Verzeichnis
	 * @return die Anzahl geaenderten Medien
	 */
	public static int prepareFotos4Diashow(String verzIn) {
		return prepareFotos4Diashow(verzIn, false, false, false);
	}

	/**
	 * Medien fuer Diashow vorbereiten:<br>
	 * StartingPage und EndingPage aus DateTimeOriginal und DatePrecision der Medien setzen,
	 * wenn vorhanden das Album aus der Datenbank eintragen
	 * @param verzIn Verzeichnis
	 * @param test true nur Protokoll
	 * @return die Anzahl Aenderungen bzw. zu aendernden Medien
	 */
	public static int prepareFotos4Diashow(String verzIn, boolean test) {
		return prepareFotos4Diashow(verzIn, test, false, false);
	}

	/**
	 * Medien fuer Diashow vorbereiten:<br>
	 * StartingPage und EndingPage aus DateTimeOriginal und DatePrecision der Medien setzen,
	 * wenn vorhanden das Album aus der Datenbank eintragen
	 * @param verzIn Verzeichnis
	 * @param test true wenn nur Protokoll
	 * @param nurOverview true wenn nur die Uebersicht protokolliert werden soll
	 * @param noOverwrite true wenn vorhandene Werte nicht ueberschrieben werden sollen
	 * @return die Anzahl Aenderungen bzw. zu aendernden Medien
	 */
	public static int prepareFotos4Diashow(String verzIn, boolean test, boolean nurOverview, boolean noOverwrite) {
		String verz = checkFileSeperator(verzIn, false);
		int anzChangedMedien = 0;
		if (new File(verz).isDirectory()) {
			String[] namen = new String[] { "-Filename", "-DateTimeOriginal", "-DatePrecision", "-StartingPage", "-EndingPage",
					"-Album", "-AlbumIfImageDescriptionEmpty", "-Directory", verz };
			String[][] medienAlle = clearTags(FString.convertStringArrayToTabelle(FString
					.convertStringArrayFromCharset(
							FBefehl.aufrufBefehl("exiftool", 
									FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "),
											FString.verbindenStringArray(new String[] { "-T", "-r", "-ext", "JPEG", "-ext", "JPG", "-ext",
													"PNG", "-ext", "MP4", "-ext", "MOV" }, namen)), 5),
							"UTF-8"), namen.length, true));
			ArrayList<String[]> medienWork = new ArrayList<>();
			for (String[] element : medienAlle) {
				// exiftool runs with -r and so also lists files in subdirectories; only rows whose
				// Directory column (index 7, the "-Directory" entry of namen) equals verz are
				// kept, so subfolders never influence this folder's dates or get changed.
				if (element[7].compareToIgnoreCase(verz) == 0)
					medienWork.add(element);
			}
			if (medienWork.size() == 0) {
				FProt.instance().prot(verz + " hat keine Medien");
				return anzChangedMedien;
			}
			String[][] medien = FString.arrayListToTabelle(medienWork);
			String[][] org = FString.copyTabelle(medien);
			int datePrecision = 0;
			// Sentinels that any real date beats in string comparison; if they survive, no medium
			// had a DateTimeOriginal of at least 10 characters and no fields are derived.
			String ersterTag = "9999.99.99";
			String letzterTag = "0000.00.00";
			for (String[] element : medien) {
				try {
					// The coarsest precision over all media wins; rows with an empty or
					// non-numeric DatePrecision are skipped and do not lower it.
					datePrecision = Math.max(datePrecision, Integer.parseInt(element[2]));
				} catch (Exception e) {}
				// Only the first 10 characters (the "yyyy:MM:dd" date part) are compared, so a
				// lexical string comparison orders the dates correctly.
				if (element[1].length() >= 10) {
					if (ersterTag.compareTo(element[1].substring(0, 10)) > 0)
						ersterTag = element[1].substring(0, 10);
					if (letzterTag.compareTo(element[1].substring(0, 10)) < 0)
						letzterTag = element[1].substring(0, 10);
				}
			}
			boolean einTag = ersterTag.compareTo(letzterTag) == 0;
			// True as soon as either sentinel is still untouched, i.e. no usable date was found;
			// feld1 and feld2 then stay empty and are written as empty values.
			boolean keinGueltigerTag = (ersterTag.compareTo("9999.99.99") == 0 || letzterTag.compareTo("0000.00.00") == 0);
			String albumFromDatabase = getAlbumFromDatabase(verz);
			String feld1 = "";
			String feld2 = "";
			if (!keinGueltigerTag) {
				// The pattern matches the exiftool date part taken above; on a parse failure the
				// calendars keep their initial value.
				DateFormat dateFormat = new SimpleDateFormat("yyyy:MM:dd");
				FGregorianCalendar zeit1 = new FGregorianCalendar();
				FGregorianCalendar zeit2 = new FGregorianCalendar();
				try {
					zeit1.setTime(dateFormat.parse(ersterTag));
					zeit2.setTime(dateFormat.parse(letzterTag));
				} catch (Exception e) {}
				// Precision 0 or 1: a single day gives weekday plus date, a range gives both
				// dates. Precision 2 gives only the month of the last day, 3 the season, with the
				// first season shown only when it differs. Higher values leave both fields empty.
				if (datePrecision < 2) {
					if (einTag) {
						feld1 = zeit1.getWochentag();
						feld2 = zeit2.toGermanFormat('i');
					} else {
						feld1 = zeit1.toGermanFormat('I');
						feld2 = zeit2.toGermanFormat('I');
					}
				} else if (datePrecision == 2) {
					feld2 = zeit2.getMonat();
				} else if (datePrecision == 3) {
					if (zeit1.getJahreszeit().compareTo(zeit2.getJahreszeit()) != 0)
						feld1 = zeit1.getJahreszeit();
					feld2 = zeit2.getJahreszeit();
				}
			}
			FProt.instance().prot(verz + "\tmax DP\t" + datePrecision + "\t"
					+ ersterTag + ((einTag) ? "" : " - " + letzterTag) + "\tFelder\t" + feld1 + " - " + feld2 + "\t"
					+ ((keinGueltigerTag) ? "kein gueltiger Tag " : "") + "\t" +
					((albumFromDatabase.length() > 0) ? "Album von SQL-DB\t" + albumFromDatabase : ""));
			if (!nurOverview) {
				for (int i = 0; i < medien.length; i++) {
					// With noOverwrite a non-blank existing StartingPage is kept; otherwise feld1
					// replaces it, even when feld1 is empty.
					medien[i][3] = (noOverwrite) ? ((medien[i][3].trim().length() > 0) ? medien[i][3] : feld1) : feld1; 
					medien[i][4] = (noOverwrite) ? ((medien[i][4].trim().length() > 0) ? medien[i][4] : feld2) : feld2; 
					// An empty album from the database never clears an existing Album.
					if (albumFromDatabase.length() > 0)
						medien[i][5] = (noOverwrite) ? ((medien[i][5].trim().length() > 0) ? medien[i][5] : albumFromDatabase) : albumFromDatabase;
					// AlbumIfImageDescriptionEmpty is always set to "x", so every medium whose
					// stored value differs counts as changed.
					medien[i][6] = "x";
				}
				ArrayList<String> parm = new ArrayList<>();
				for (int i = 0; i < medien.length; i++) {
					FProt.instance()
							.prot("\t" + FString.stringArrayToString(medien[i], "\t"), 5);
					FProt.instance()
					.prot("O\t" + FString.stringArrayToString(org[i], "\t"), 5);
					// medien and org were copied from the same table, so their rows stay aligned;
					// the filename check guards that pairing before any difference is written.
					if (medien[i][0].compareTo(org[i][0]) == 0) {
						parm.clear();
						// Starts at 1 because column 0 is the filename, which is never written as
						// a tag; Directory (7) is never changed, so it never produces an argument.
						for (int j = 1; j < medien[i].length; j++) {
							if (org[i][j].compareTo(medien[i][j]) != 0)
								parm.add(namen[j] + "=" + medien[i][j]);
						}
						if (parm.size() > 0) {
							FProt.instance()
							.prot("Change " + medien[i][0] + ": " + FString.stringArrayToString(FString.arrayListToStringArray(parm), "\t") , 0);
							if (!test) {
								// The file path must be the last exiftool argument, after all tag
								// assignments; it is added only when actually writing.
								parm.add(medien[i][7] + System.getProperty("file.separator") +  medien[i][0]);
								FBefehl.aufrufBefehl("exiftool", 
										FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "),
												FString.arrayListToStringArray(parm)), 5);
							}
							// Counted in test mode too, so the return value is the number of media
							// that would be changed.
							anzChangedMedien++;
						}
					}
					else
						FProt.instance().prot("Error in Zeile\t" + i + "\t" + medien[i][0] + "\t" + org[i][0] + "\t", 0);
				}
				FProt.instance().prot(verz + ": " + medien.length + " Medien, " + anzChangedMedien + ((test) ? " zu aendernde" : " geaenderte") + " Medien");
			}
		} else {
			FProt.instance().prot(verz + " ist kein Verzeichnis");
		}
		return anzChangedMedien;
	}

	/**
	 * Fotos und Videos eines Verzeichnisses verkleinert mit Postern und Previews in das gleichnamige
	 * Unterverzeichnis kopieren und die index.php dazulegen
	 * @param verz Verzeichnis
	 * @param imageSizeIn maximale Groesse der Fotos
	 * @param videoSizeIn Groesse der laengeren Videoseite
	 */
	public static void prepareReiseMedien(String verz, int imageSizeIn, int videoSizeIn) {
		// Image size is clamped to 640..1920 and video size to 320..960 pixels.
		int imageSize = FMath.checkRange(imageSizeIn, 640, 1920);
		int videoSize = FMath.checkRange(videoSizeIn, 320, 960);
		FFile verzFile = new FFile(verz);
		FFile verzZielFile = new FFile(verz, verzFile.getName());
		File verzPosterFile = new FFile(verzZielFile.getAbsolutePath(), "Poster");
		File verzPreviewFile = new FFile(verzZielFile.getAbsolutePath(), "Preview");
		String[] tagNames = new String[] {"ImageWidth", "ImageHeight", "Rotation"};
		ArrayList<String> files = new ArrayList<>();
		// The target is a subfolder of verz with the same name; it is emptied first so results
		// from earlier runs do not remain.
		verzZielFile.deleteDirectoryIfExist();
		for (String medium : verzFile.listFileNames()) {
			FFile mediumFile = new FFile(verz, medium);
			String baseName = FDatei.instance().zerlegeDateiname(mediumFile.getAbsolutePath()).getName();
			if (mediumFile.isPicture()) {
				verzPosterFile.mkdirs();
				File zielMediumFile = new File(verzZielFile, baseName + ".jpg");
				File posterMediumFile = new File(verzPosterFile.getAbsolutePath(), baseName + ".jpg");
				FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"), new String[] {mediumFile.getAbsolutePath(), "-resize", imageSize + "x" + imageSize + ">", zielMediumFile.getAbsolutePath()}, getMsgLevelMedien());
				FProt.instance().prot("Foto " + mediumFile.getAbsolutePath() + " auf " + imageSize + " verkleinert und in " + zielMediumFile.getAbsolutePath() + " gespeichert");
				drehenNachExif(zielMediumFile.getAbsolutePath());
				FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"), new String[] {zielMediumFile.getAbsolutePath(), "-thumbnail", "160x160>", posterMediumFile.getAbsolutePath()}, getMsgLevelMedien());
				FProt.instance().prot("Foto " + zielMediumFile.getAbsolutePath() + " als Thumbnail " + imageSize + " verkleinert und in " + posterMediumFile.getAbsolutePath() + " gespeichert");
				files.add(medium + "$");
			} else if (mediumFile.isVideo()) {
				verzPreviewFile.mkdirs();
				File zielMediumFile = new File(verzZielFile, baseName + ".mp4");
				File posterMediumFile = new File(verzPosterFile.getAbsolutePath(), baseName + ".jpg");
				File previewMediumFile = new File(verzPreviewFile.getAbsolutePath(), baseName + ".jpg");
				String[] tags = getExiftags(mediumFile.getAbsolutePath(), tagNames);
				int breiteIst = 0;
				int hoeheIst = 0;
				// -1 marks a missing or unreadable Rotation; 0 is a valid value, so a video is
				// processed only when width, height and rotation were all read.
				int rotation = -1;
				try {
					if (tags.length > 0 && tags[0].length() > 0)
						breiteIst = Integer.parseInt(tags[0]);
					if (tags.length > 1 && tags[1].length() > 0)
						hoeheIst = Integer.parseInt(tags[1]);
					if (tags.length > 2 && tags[2].length() > 0)
						rotation = Integer.parseInt(tags[2]);
				} catch (Exception e) {}
				if (breiteIst != 0 && hoeheIst != 0 && rotation >= 0) {
					// The source video's Rotation tag is reset to 0 before scaling, so this step
					// changes the input file.
					if (rotation != 0)
						updateExiftag(mediumFile.getAbsolutePath(), "Rotation", "0");
					int breite;
					int hoehe;
					if (breiteIst > hoeheIst) {
						breite = videoSize;
						// The longer side gets videoSize and the other keeps the aspect ratio,
						// e.g. 1920x1080 at 960 gives 960x540; portrait 1080x1920 gives 540x960.
						hoehe = (int) FMath.runden(videoSize * 1.0F * hoeheIst / breiteIst, 0);
					} else {
						hoehe = videoSize;
						breite = (int) FMath.runden(videoSize * 1.0F * breiteIst / hoeheIst, 0);
					}
					// At message levels above 1 an empty argument is passed in place of -stats.
					FBefehl.aufrufBefehl("ffmpeg", new String[] {"-y", (getMsgLevelMedien()<=1) ? "-stats" : "", "-loglevel", "panic", "-i", mediumFile.getAbsolutePath(), "-acodec", "copy", 
							"-vcodec", "libx264", "-b:v", getVideoBitrateSoll(breite, hoehe) + "k", "-vf", "scale=" + breite + ":" + hoehe, zielMediumFile.getAbsolutePath()}, getMsgLevelMedien());
					FProt.instance().prot("Video " + mediumFile.getAbsolutePath() + " auf " + breite + "x" + hoehe + " verkleinert und in " + zielMediumFile.getAbsolutePath() + " gespeichert");
					makePoster(zielMediumFile.getAbsolutePath(), posterMediumFile.getAbsolutePath(), 2, 160, false);
					FProt.instance().prot("Poster von " + zielMediumFile.getAbsolutePath() + " erstellt und in " + posterMediumFile.getAbsolutePath() + " gespeichert");
					makePoster(zielMediumFile.getAbsolutePath(), previewMediumFile.getAbsolutePath(), 3, -1, false);
					FProt.instance().prot("Preview von " + zielMediumFile.getAbsolutePath() + " erstellt und in " + previewMediumFile.getAbsolutePath() + " gespeichert");
					files.add(medium + "$");
				} else {
					FProt.instance().prot("Hoehe, Breite oder Rotation von " + medium + " nicht feststellbar, keine Verarbeitung");
				}
			}
		}
		String indexOrgName = Futi.instance().restoreField1Wert("FDatei", "index.php");
		if (indexOrgName.isEmpty())
			FProt.instance().prot("Parameterdatei ../FDatei/index.php.txt nicht gefunden");
		else {
			FFile indexFileOrg = new FFile(indexOrgName);
			if (!indexFileOrg.exists())
				FProt.instance().prot(indexOrgName + " nicht gefunden");
			else {
				File indexFile = new File(verzZielFile.getAbsoluteFile(), "index.php");
				indexFileOrg.copyFile(indexFile.getAbsolutePath());
			}
		}
	}
	
	/**
	 * Videos und GIFs fuer Diashow vorbereiten:<br>
	 * <ul>
	 * <li>VERZ/Video_Poster/Video_Poster_fuer_Index_(muessen_im_Diashow_Verzeichnis_sein) und VERZ/Video_Poster/Video_Poster_fuer_Preview anlegen</li>
	 * <li>die Vorschaubilder der Medien mit exiftool nach VERZ/Video_Poster extrahieren</li>
	 * <li>alle NAME_UnknownThumbnail.jpg als NAME_video_poster.jpg nach Video_Poster_fuer_Index_(muessen_im_Diashow_Verzeichnis_sein)
	 * und alle NAME_CoverArt.jpg als NAME_video_poster.jpg nach Video_Poster_fuer_Preview verschieben</li>
	 * <li>die Listen _videos_Input.txt (MP4) und _gifs.txt (GIF) schreiben</li>
	 * </ul>
	 * @param verzIn Verzeichnis
	 */
	public static void prepareVideosAndGifs4Diashow(String verzIn) {
		String verz = checkFileSeperator(verzIn, true);
		String unterVerz = "Video_Poster";
		String unterVerzIndex = unterVerz + System.getProperty("file.separator") + "Video_Poster_fuer_Index_(muessen_im_Diashow_Verzeichnis_sein)";
		String unterVerzPreview = unterVerz + System.getProperty("file.separator") + "Video_Poster_fuer_Preview";
		String unknownThumbnail = "_UnknownThumbnail.jpg";
		String coverArt = "_CoverArt.jpg";
		new File(verz + unterVerzIndex).mkdirs();
		new File(verz + unterVerzPreview).mkdirs();
		
		// vorher alle Bilder im VERZ/Video_Poster loeschen
		String[] verzListe = new FFile(verz + unterVerz).listFileNames('b', true);
		for (String element : verzListe)
			new FFile(verz + unterVerz, element).delete();

		// Vorschaubilder der Medien mit exiftool nach VERZ/Video_Poster extrahieren
		verzListe = new FFile(verz).listFileNames('m', false);
		for (String element : verzListe) {
			File video = new File(verz, element);
			FBefehl.aufrufBefehl("exiftool", 
					FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "),
							new String[] {"-a", "-b", "-W!", "%d/" + unterVerz + "/%f_%t%-c.%s", "-preview:all", video.getAbsolutePath()}), 5);
		}
		// verschiebe alle NAME_UnknownThumbnail.jpg Dateien nach VERZ/Video_Poster_fuer_Index und alle _CoverArt.jpg nach VERZ/Video_Poster_fuer_Preview
		verzListe = new FFile(verz + unterVerz).listFileNames('b', false);
		for (String element : verzListe) {
			FFile preview = new FFile(verz + unterVerz, element);
			if (element.endsWith(unknownThumbnail))
				preview.renameTo(verz + unterVerzIndex, element.substring(0, element.length()-unknownThumbnail.length()) + "_video_poster.jpg");
			else if (element.endsWith(coverArt))
				preview.renameTo(verz + unterVerzPreview, element.substring(0, element.length()-coverArt.length()) + "_video_poster.jpg");
		}
		// 1=Basename, 2=ImageDescription (Title), 3=FileName, -Duration# -> 4 Spalten
		String[] namen = new String[] { "-Basename", "-xmp:ImageDescription", "-Filename", "-Duration#", verz };
		String[][] medien = clearTags(FString.convertStringArrayToTabelle(FQuickSort
				.instance().quickSort(
						FBefehl.aufrufBefehl("exiftool", 
								FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "),
										FString.verbindenStringArray(new String[] { "-T", "-ext", "MP4" }, namen)), 5),
						true, true), namen.length, true));
		if (medien.length > 0) {
			for (int i = 0; i < medien.length; i++) {
				// Rounding to 0 decimals still gives a decimal string such as "12.0" for 12.4;
				// cutting the last two characters leaves "12". A Duration that is not a number
				// throws here.
				double duration = Double.parseDouble(medien[i][3]);
				medien[i][3] = String.valueOf(FMath.runden(duration, 0));
				medien[i][3] = medien[i][3].substring(0, medien[i][3].length()-2);
			}
			// The list file is written only when at least one MP4 was found, so an old list
			// remains otherwise.
			new FFile(verz, "_videos_Input.txt").StringArrayToInhalt(FString.convertTabelleToStringArray(medien));
		}

		// Same columns and duration handling for GIFs as for MP4 above.
		medien = clearTags(FString.convertStringArrayToTabelle(FQuickSort
				.instance().quickSort(
						FBefehl.aufrufBefehl("exiftool", 
								FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "),
										FString.verbindenStringArray(new String[] { "-T", "-ext", "GIF" }, namen)), 5),
						true, true), namen.length, true));
		if (medien.length > 0) {
			for (int i = 0; i < medien.length; i++) {
				double duration = Double.parseDouble(medien[i][3]);
				medien[i][3] = String.valueOf(FMath.runden(duration, 0));
				medien[i][3] = medien[i][3].substring(0, medien[i][3].length()-2);
			}
			new FFile(verz, "_gifs.txt").StringArrayToInhalt(FString.convertTabelleToStringArray(medien));
		}
	}

	/**
	 * prueft einen Pfadnamen auf Korrektheit der Pfadtrenner<br>
	 * @param Pfad Pfadname
	 * @param letzte_Stelle_Fileseperator true wenn der Pfad mit / oder \ aufhoeren soll
	 * @return der korrekte Pfadname
	 */
	public static String pruefenPfadname(String Pfad, boolean letzte_Stelle_Fileseperator) {
		return pruefenPfadname(Pfad, 0, letzte_Stelle_Fileseperator);
	}

}

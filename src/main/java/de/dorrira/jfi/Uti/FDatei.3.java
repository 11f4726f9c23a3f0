package de.dorrira.jfi.Uti;
import java.io.File;
import java.util.ArrayList;

public class FDatei {
	/*
	 * requires exiftool
	 */

	public class Exif2Text {
		/*
		 * extract exif information und display them
		 */

		private String TextOnImage;
		private String XMP_Location;
		private String XMP_City;
		private String XMP_Country;
		private String XMP_State;
		private final String[] Rechts_Oben = { "", "", "", "", "" };
		private String XMP_ImageDescription;
		private String SerialNumber;
		private String XMP_Label;
		private String XMP_Nickname;
		private String Verschlusszeit;
		private String Start;
		private String Titel;
		private String Programm;
		private int PrintZeileVersion = 1;
		private boolean PrintManuellerZeilenumbruch = false;
		private int Strokewidth;
		private int Show_Kuenstler = 0;
		private int Show_Rechte = 0;
		private String ScanInfo;

		// handle Texts

		private void setProgramm(String programm) {
			this.Programm = programm;
		}

		private void setRechts_Oben(String rechts_Oben, int zeile) {
			// The line index is clamped, so an index outside 0..4 writes into the first or last
			// line instead of throwing.
			this.Rechts_Oben[FMath.checkRange(zeile, 0, this.Rechts_Oben.length - 1)] = rechts_Oben;
		}

		private void setScanInfo(String scanInfo) {
			this.ScanInfo = scanInfo;
		}

		private void setSerialNumber(String serialNumber) {
			this.SerialNumber = serialNumber;
		}

		public void setShow_Kuenstler(int show_Kuenstler) {
			this.Show_Kuenstler = show_Kuenstler;
		}

		void setShow_Rechte(int show_Rechte) {
			this.Show_Rechte = show_Rechte;
		}

		private void setStart(String start) {
			this.Start = start;
		}

		private void setStrokewidth(int strokewidth) {
			this.Strokewidth = strokewidth;
		}

		private void setTextOnImage(String textOnImage) {
			this.TextOnImage = textOnImage;
		}

		private void setTitel(String titel) {
			this.Titel = titel;
		}

		private void setVerschlusszeit(String verschlusszeit) {
			this.Verschlusszeit = verschlusszeit;
		}

		private void setXMP_City(String xMP_City) {
			this.XMP_City = xMP_City;
		}

		private void setXMP_Country(String xMP_Country) {
			this.XMP_Country = xMP_Country;
		}

		private void setXMP_ImageDescription(String xMP_ImageDescription) {
			this.XMP_ImageDescription = xMP_ImageDescription;
		}

		private void setXMP_Label(String xMP_Label) {
			this.XMP_Label = xMP_Label;
		}

		private void setXMP_Location(String xMP_Location) {
			this.XMP_Location = xMP_Location;
		}

		private void setXMP_Nickname(String xMP_Nickname) {
			this.XMP_Nickname = xMP_Nickname;
		}

		private void setXMP_State(String xMP_State) {
			this.XMP_State = xMP_State;
		}

		public void setPrintManuellerZeilenumbruch(boolean printManuellerZeilenumbruch) {
			PrintManuellerZeilenumbruch = printManuellerZeilenumbruch;
		}

		public void setPrintMethode(String printMethode) {
			setPrint_Beschreibung(false);
			setPrint_Beschreibung_Flaeche_erweitern(false);
			setPrint_GPS_Angaben(false);
			setPrint_Kuenstler(false);
			setPrint_Rechte(false);
			setPrint_Aufnahme_Details(false);
			setPrint_Dateiname(false);
			setDatum_statt_Rechte(false);
			setHoehe_statt_Kuenstler(false);
			setHoehe_statt_Rechte(false);
			// An empty method is treated the same as "Reisebericht"; an unknown name, like
			// "nichts", leaves every flag false because all of them are reset above.
			if ((printMethode.isEmpty()) || (printMethode.compareToIgnoreCase("Reisebericht") == 0)) { // default
				setPrint_Beschreibung(true);
				setPrint_GPS_Angaben(true);
				setPrint_Kuenstler(true);
				setPrint_Rechte(true);
			} else if (printMethode.compareToIgnoreCase("HoeheStattKuenstler") == 0) {
				setPrint_Beschreibung(true);
				setPrint_GPS_Angaben(true);
				setPrint_Kuenstler(true);
				setHoehe_statt_Kuenstler(true);
				setPrint_Rechte(true);
			} else if (printMethode.compareToIgnoreCase("HoeheStattRechte") == 0) {
				setPrint_Beschreibung(true);
				setPrint_GPS_Angaben(true);
				setPrint_Kuenstler(true);
				setHoehe_statt_Rechte(true);
				setPrint_Rechte(true);
			} else if (printMethode.compareToIgnoreCase("Artist") == 0) {
				setPrint_Kuenstler(true);
			} else if (printMethode.compareToIgnoreCase("ArtistUndZeit") == 0) {
				setPrint_Kuenstler(true);
				setPrint_Rechte(true);
				// The date is shown in the line that otherwise holds the rights.
				setDatum_statt_Rechte(true); // dann Datum statt Rechte in Rechte Zeile
			} else if (printMethode.compareToIgnoreCase("nurBeschreibung") == 0) {
				setPrint_Beschreibung(true);
			} else if (printMethode.compareToIgnoreCase("BeschreibungUnterBild") == 0) {
				setPrint_Beschreibung(true);
				setPrint_Beschreibung_Flaeche_erweitern(true);
				setPrint_Rechte(true);
			} else if (printMethode.compareToIgnoreCase("alles") == 0) {
				setPrint_Beschreibung(true);
				setPrint_GPS_Angaben(true);
				setPrint_Kuenstler(true);
				setPrint_Rechte(true);
				setPrint_Aufnahme_Details(true);
				setPrint_Dateiname(true);
			} else if (printMethode.compareToIgnoreCase("allesMitErweiterung") == 0) {
				setPrint_Beschreibung(true);
				setPrint_Beschreibung_Flaeche_erweitern(true);
				setPrint_GPS_Angaben(true);
				setPrint_Kuenstler(true);
				setPrint_Rechte(true);
				setPrint_Aufnahme_Details(true);
				setPrint_Dateiname(true);
			} else if (printMethode.compareToIgnoreCase("nichts") == 0) {
				// nichts ausgeben
			}
		}

		public void setPrintZeileVersion(int printZeileVersion) {
			PrintZeileVersion = printZeileVersion;
		}
	}

	private static int MsgLevelMedien = 0;
	private static boolean copyStattRecode = false;
	private static int AnzahlZeilenSpaltenPoster = 3;
	static final String[][] CountryCodes = { { "DE", "Deutschland" }, { "FR", "Frankreich" },
			{ "AT", "\u00d6sterreich" }, { "CH", "Schweiz" }, { "IT", "Italien" }, { "CZ", "Tschechien" },
			{ "BE", "Belgien" }, { "NL", "Niederlande" }, { "LU", "Luxemburg" }, { "DK", "D\u00e4nemark" },
			{ "SE", "Schweden" } };
	private static FDatei instance;

	public static void audio(String dateiname, char funktion, boolean overwriteOriginal) {
		/*
		 * funktion m : extract and convert to mp3, d : delete audio of videos (video
		 * stream is copied), x : extract audio of videos and store it in .mp3 files
		 */
		FFile ein = new FFile(dateiname);
		if (ein.isVideo()) {
			FFile aus, thumbnailFile;
			// Without an audio stream there is nothing to extract or remove, so video files
			// without audio are only logged.
			if (hasAudio(ein.getAbsolutePath())) {
				DateinamenTeile dateinamenTeile = instance().zerlegeDateiname(ein.getAbsolutePath());
				if (funktion == 'x' || funktion == 'm') {
					aus = new FFile(dateinamenTeile.getPfad() + System.getProperty("file.separator") + "_audio"
							+ System.getProperty("file.separator") + dateinamenTeile.getName() + ".mp3");
					thumbnailFile = new FFile(dateinamenTeile.getPfad() + System.getProperty("file.separator")
							+ "_audio" + System.getProperty("file.separator") + dateinamenTeile.getName()
							+ "_thumbnail.jpg");
					// Both output files go into the subdirectory "_audio" next to the source;
					// checkDatei is called for them before anything is written there.
					checkDatei(aus.getAbsolutePath(), 'D', 'W', "mp3-File");
					checkDatei(thumbnailFile.getAbsolutePath(), 'D', 'W', "thumbnail-File");
					// An existing mp3 is deleted first, although "-y" also makes ffmpeg overwrite
					// it.
					aus.deleteIfExits();
					// "-stats" is passed only at message level 1 or lower; otherwise an empty
					// argument takes its place.
					FBefehl.aufrufBefehl("ffmpeg", new String[] { "-y", getMsgLevelMedien() <= 1 ? "-stats" : "",
							"-loglevel", "panic", "-i", ein.getAbsolutePath(), "-vn", aus.getAbsolutePath() },
							getMsgLevelMedien());
					// The embedded preview image is extracted so that it can become the mp3 cover;
					// when the source has none, no thumbnail file is created and the cover step is
					// skipped.
					FBefehl.aufrufBefehl("exiftool",
							FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "),
									new String[] { "-a", "-b", "-W!", thumbnailFile.getAbsolutePath(), "-preview:all",
											ein.getAbsolutePath() }),
							5);
					if (thumbnailFile.exists()) {
						FBefehl.aufrufBefehl("eyed3", new String[] { "--add-image",
								thumbnailFile.getAbsolutePath() + ":FRONT_COVER", aus.getAbsolutePath() },
								getMsgLevelMedien());
						// The thumbnail is only needed as input for eyed3 and is removed
						// afterwards.
						thumbnailFile.delete();
					}
					FProt.instance().prot("Video " + ein.getAbsolutePath() + " Audio " + aus.getAbsolutePath()
							+ " extrahiert", 0);
				} else if (funktion == 'd') {
					// The video stream is copied unchanged with "-vcodec copy" and only the audio
					// is dropped with "-an", so the result keeps the source video codec and
					// extension.
					aus = new FFile(dateinamenTeile.getPfadPlusName() + "_ohne_Audio." + dateinamenTeile.getExtend());
					aus.deleteIfExits();
					FBefehl.aufrufBefehl("ffmpeg", new String[] { "-y", getMsgLevelMedien() <= 1 ? "-stats" : "",
							"-loglevel", "panic", "-i", ein.getAbsolutePath(), "-vcodec", "copy", "-an",
							aus.getAbsolutePath() }, getMsgLevelMedien());
					// Whether the original is replaced by the file without audio is decided by
					// overwriteOriginal.
					nachbereitenVideo(ein.getAbsolutePath(), aus.getAbsolutePath(), overwriteOriginal, false);
					FProt.instance().prot("Video " + ein.getAbsolutePath() + " Audio geloescht", 0);
				} else {
					FProt.instance().prot("Funktion " + funktion + " unbekannt: " + ein.getAbsolutePath(), 0);
				}
			} else {
				FProt.instance().prot("Video hat kein Audio: " + ein.getAbsolutePath(), 1);
			}
		} // video
		else if (ein.isAudio()) {
			DateinamenTeile dateinamenTeile = instance().zerlegeDateiname(ein.getAbsolutePath());
			if (funktion == 'm') {
				FFile aus = new FFile(dateinamenTeile.getPfad() + System.getProperty("file.separator") + "_audio"
						+ System.getProperty("file.separator") + dateinamenTeile.getName() + ".mp3");
				FFile thumbnailFile = new FFile(dateinamenTeile.getPfad() + System.getProperty("file.separator")
						+ "_audio" + System.getProperty("file.separator") + dateinamenTeile.getName()
						+ "_thumbnail.jpg");
				checkDatei(aus.getAbsolutePath(), 'D', 'W', "mp3-File");
				checkDatei(thumbnailFile.getAbsolutePath(), 'D', 'W', "thumbnail-File");
				aus.deleteIfExits();
				// "-q:a 2" selects a variable-bitrate quality for the mp3 when an audio file is
				// converted.
				FBefehl.aufrufBefehl("ffmpeg", new String[] { "-y", getMsgLevelMedien() <= 1 ? "-stats" : "",
						"-loglevel", "panic", "-i", ein.getAbsolutePath(), "-vn", "-q:a", "2", aus.getAbsolutePath() },
						getMsgLevelMedien());
				FBefehl.aufrufBefehl("exiftool",
						FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "),
								new String[] { "-a", "-b", "-W!", thumbnailFile.getAbsolutePath(), "-preview:all",
										ein.getAbsolutePath() }),
						5);
				if (thumbnailFile.exists()) {
					FBefehl.aufrufBefehl("eyed3",
							new String[] { "--add-image", thumbnailFile.getAbsolutePath() + ":FRONT_COVER",
									aus.getAbsolutePath() },
							getMsgLevelMedien());
					thumbnailFile.delete();
				}
				FProt.instance().prot("Audio " + ein.getAbsolutePath() + " -> " + aus.getAbsolutePath() + " konvertiert",
						0);
			} else if (funktion == 'd') {
				FProt.instance().prot("Funktion " + funktion + " unbekannt: " + ein.getAbsolutePath(), 0);
			}
		} // audio
		else {
			FProt.instance().prot("Audio nicht implementiert, " + ein.getAbsolutePath() + " kein Video und kein Audio",
					0);
		}
	} // audio

	public static void changeSaturation(String fotoName, int prozentIn, String relVerzOutput) {
		/*
		 * aendert die Saettigung des Fotos und speichert es mit der Zeichenkette
		 * _saturation_<PROZENT>.<Extension> oder im relativen Ausgabeverzeichnis
		 */
		FFile foto = new FFile(fotoName);
		if (!foto.isPicture()) {
			FProt.instance().prot(fotoName + " kein Foto", 0);
			return;
		}
		// The percentage is clamped to 50..150, e.g. 200 becomes 150 and 20 becomes 50.
		int prozent = FMath.checkRange(prozentIn, 50, 150);
		// At 100 percent the image would be unchanged, so no output file is written.
		if (prozent == 100) {
			FProt.instance().prot(fotoName + " kein Verarbeitung, da Saettigung 100", 0);
			return;
		}
		DateinamenTeile dateinamenTeile = instance().zerlegeDateiname(fotoName);
		// With an output directory the file keeps its name there, e.g. dir/out/bild.jpg; without
		// one the result is written next to the source as bild_saturation_120.jpg.
		FFile output = new FFile((relVerzOutput != null && !relVerzOutput.isEmpty()
				? dateinamenTeile.getPfad() + System.getProperty("file.separator") + relVerzOutput
						+ System.getProperty("file.separator") + dateinamenTeile.getName()
				: dateinamenTeile.getPfadPlusName() + "_saturation_" + prozent) + "."
				+ dateinamenTeile.getExtend());
		checkDatei(output.getAbsolutePath(), 'D', 'W', "Foto Saturation");
		output.deleteIfExits();
		FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"),
				new String[] { foto.getAbsolutePath(), "-modulate", "100," + prozent, output.getAbsolutePath() },
				getMsgLevelMedien());
		FProt.instance().prot("Foto " + foto.getAbsolutePath() + " Saettigung auf " + prozent + " geaendert", 0);
	}

	// if missing or NO Altitude GPS: add altitude to Foto and Movie

	/**
	 *
	 * @param medium : medium for fotos
	 * @return anzahl geaenderte dateien
	 */
	public static int checkAndGetHoehe(String medium) {
		int anzChangedMedien = 0;
		String verz = checkFileSeperator(instance().zerlegeDateiname(medium).getPfad(), true);
		// For a directory the media path itself becomes the base directory; for a single file its
		// parent directory is used.
		if (new File(medium).isDirectory()) {
			verz = checkFileSeperator(medium, true);
		}
		// The column order here fixes the indexes used below: 0 filename, 1 latitude, 2 longitude,
		// 3 altitude; "#" asks exiftool for the numeric altitude.
		String[] namen = new String[] { "-Filename", "-GPSLatitude", "-GPSLongitude", "-GPSAltitude#", medium };
		ArrayList<String[]> medienAlle = FString.convertTabelleToArrayList(FString.convertStringArrayToTabelle(
				FString.convertStringArrayFromCharset((FBefehl
						.aufrufBefehl("exiftool",
								FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "),
										FString.verbindenStringArray(new String[] { "-c", "%+.8g", "-T", "-r", "-ext",
												"JPEG", "-ext", "JPG", "-ext", "PNG", "-ext", "MP4", "-ext", "MOV" },
												namen)),
								5)),
						"UTF-8"),
				namen.length, true));
		ArrayList<String[]> medienToChange = new ArrayList<String[]>();
		if (medienAlle.size() == 0) {
			FProt.instance().prot(medium + " hat keine relevanten Medien");
		} else {
			for (int i = 0; i < medienAlle.size(); i++) {
				String[] zeile = clearTags(medienAlle.get(i));
				// Only media with both coordinates present and parseable as numbers are processed,
				// because the lookup below parses them without further checks.
				if (!zeile[1].isEmpty() && !zeile[2].isEmpty()) {
					boolean koordinatenOK = true;
					for (int j = 1; j < 3; j++) {
						try {
							Double.parseDouble(zeile[j]);
						} catch (Exception e) {
							koordinatenOK = false;
						}
					}
					if (koordinatenOK) {
						medienToChange.add(zeile); // nur Medien mit Koordinaten
					}
				}
			}
			String[][] medien = FString.convertArrayListToTabelle(medienToChange);
			// An unchanged copy is kept so that changed altitudes can be found by comparison
			// afterwards.
			String[][] org = FString.copyTabelle(medien);
			String punkt;
			boolean hoeheVorhanden;
			ArrayList<String> hoeheGeholt = new ArrayList<String>();
			for (int i = 0; i < medien.length; i++) {
				punkt = medien[i][1] + "\t" + medien[i][2];
				hoeheVorhanden = false;
				// Altitudes already looked up are cached per coordinate pair so that several media
				// taken at the same point cost only one lookup; the newest entries are searched
				// first.
				if (hoeheGeholt.size() > 0) { // suche neuste zuerst
					for (int j = hoeheGeholt.size() - 1; (j >= 0 && !hoeheVorhanden); j--) {
						if (hoeheGeholt.get(j).startsWith(punkt)) {
							// The cache entry has the form "lat\tlon\talt", so skipping the key
							// plus one tab leaves only the altitude; a key that is merely a prefix
							// of a longer coordinate would also match.
							medien[i][3] = hoeheGeholt.get(j).substring(punkt.length() + 1).trim();
							hoeheVorhanden = true;
						}
					}
				}
				if (!hoeheVorhanden) {
					int alt = Futi.getGeoHoehe(Double.parseDouble(medien[i][1]), Double.parseDouble(medien[i][2]));
					// A negative result means no altitude could be determined; the row keeps its
					// original value and is therefore not changed below.
					if (alt < 0) {
						FProt.instance().prot("\tkeine Hoehe vermittelbar fuer\t" + medien[i][0] + "\t" + medien[i][1]
								+ "\t" + medien[i][2] + "\t");
					} else {
						medien[i][3] = alt + "";
						hoeheGeholt.add(punkt + "\t" + alt);
					}
				}
			} // fuer alle Medien

			// Parameter setzen

			ArrayList<String> parm = new ArrayList<String>();
			for (int i = 0; i < medien.length; i++) {
				FProt.instance().prot("\t" + FString.stringArrayToString(medien[i], "\t"), 5);
				FProt.instance().prot("O\t" + FString.stringArrayToString(org[i], "\t"), 5);
				// The filename column must agree between the working copy and the untouched copy,
				// otherwise altitudes would be written to the wrong file; such rows are only
				// logged.
				if (medien[i][0].compareTo(org[i][0]) != 0) {
					FProt.instance().prot(
							"Error in Zeile\t" + i + "\t" + medien[i][2] + "\t" + org[i][2] + "\t",
							0);
				} else {
					parm.clear();
					// Only rows whose altitude actually changed get an exiftool call, so rows that
					// were found in the cache with an equal value are left alone.
					if (org[i][3].compareTo(medien[i][3]) != 0) {
						parm.add(namen[3] + "=" + medien[i][3]);
					}
					if (parm.size() > 0) {
						FProt.instance()
								.prot("Change " + medien[i][0] + ": "
										+ FString.stringArrayToString(FString.arrayListToStringArray(parm), "\t"), 0);
						// The reference is forced to "above", so a looked-up altitude is always
						// stored as above sea level.
						parm.add("-GPSAltitudeRef=above");
						// exiftool reports the filename without its directory, so the directory is
						// put in front; verz therefore must end with a separator.
						parm.add(verz + medien[i][0]);
						FBefehl.aufrufBefehl("exiftool",
								FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "),
										FString.arrayListToStringArray(parm)),
								5);
						anzChangedMedien++;
					}
				}
			}

			FProt.instance()
					.prot(medium + ": " + medienAlle.size() + " Medien, " + medienToChange.size()
							+ " relevanten Medien, " + anzChangedMedien + " geaenderte Medien");
		}
		return anzChangedMedien;
	}

	public static int checkAndMoveScannedFotos(String medium, boolean datumAlsUnterverzeichnis) {
		// The third argument is passed as false by this shortcut.
		return checkAndMoveScannedFotos(medium, datumAlsUnterverzeichnis, false);
	}
}

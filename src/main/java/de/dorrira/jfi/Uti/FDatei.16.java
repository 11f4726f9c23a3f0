package de.dorrira.jfi.Uti;
import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class FDatei
		{
		private static FDatei instance = null;
		private static int MsgLevelMedien = 0;

		public static void setGPSOrte(String verzIn, int abstand)
			{
			String verz = checkFileSeperator(verzIn, true);
			String[] namen = {"-GPSMapDatum", "-DateTimeOriginal", "-Filename", "-OriginalFileName", "-GPSAreaInformation", "-GPSLatitude", "-GPSLongitude", "-GPSDestLatitude",
			                  "-GPSDestLongitude", "-GPSDestDistance", verz};

			// Columns of each row follow the order of namen, so index 0 is GPSMapDatum, 2
			// Filename, 3 OriginalFileName, 4 GPSAreaInformation, 5/6 latitude/longitude, 7/8
			// destination latitude/longitude, 9 destination distance.
			ArrayList<String[]> medienAlle = FString.convertTabelleToArrayList(
					FString.convertStringArrayToTabelle(
							FString.convertStringArrayFromCharset(
									FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "),
											FString.verbindenStringArray(new String[] { "-c", "%+.8g", "-T", "-r", "-ext", "JPEG", "-ext", "JPG", "-ext", "PNG", "-ext", "MP4",
													"-ext", "MOV" }, namen))
											, 5), "UTF-8"),
							namen.length, true));

			ArrayList<String[]> medienRelevant = new ArrayList<>();
			ArrayList<String[]> medienRelevantOrg = new ArrayList<>();

			if (medienAlle.size() != 0)
				{
				String[] zeile;
				double koord;
				int anzChangedMedien = 0;

				for (int i = 0; i < medienAlle.size(); i++)
					{ // Filtern
					// clearTags works on a row used for the computed values, while
					// medienRelevantOrg keeps a separate copy of the raw row so changes can be
					// detected later by comparing both.
					zeile = clearTags(medienAlle.get(i));
					// Rows without both latitude and longitude are dropped before any rounding, so
					// they never receive a map date or area information.
					if (!zeile[5].isEmpty() && !zeile[6].isEmpty())
						{ // ohne GPS-Koordinaten kein Update
						medienRelevantOrg.add(FString.copyStringArray(medienAlle.get(i)));
						for (int j = 5; j < 7; j++)
							{
							try
								{
								koord = Double.parseDouble(zeile[j]);
								// The sign is written explicitly so the rounded value keeps the
								// hemisphere; a value that fails to parse leaves the destination
								// column as read.
								zeile[j + 2] = (koord < 0 ? "-" : "+") + rundeGPSKoordinate(koord, abstand);
								}
							catch (Exception e)
								{
								}
							}

						// The map date is the concatenation of the rounded latitude and longitude,
						// so media whose rounded coordinates agree share the same key.
						zeile[0] = zeile[7] + zeile[8]; // Mapdatum
						zeile[9] = abstand + "";
						medienRelevant.add(zeile);
						}
					}

				if (medienRelevant.size() != 0)
					{
					// Sorting the rows as joined strings groups equal map dates next to each
					// other, which the grouping loop below relies on.
					String[][] medien = FString.instance().convertStringArrayToTabelle(FQuickSort.instance().quickSort(FString.convertTabelleToStringArray(
							FString.convertArrayListToTabelle(medienRelevant))), namen.length);
					// The originals are sorted by file name so that row i here matches row i of
					// medien after medien is re-sorted by column 2.
					String[][] org = FQuickSort.instance().quickSort(FString.convertArrayListToTabelle(medienRelevantOrg), 2);

					// Every run of equal map dates takes the original file name of its first row
					// as area information; the first row of each run gets an empty value.
					String ersterDerGruppe = medien[0][3];
					for (int i = 0; i < medien.length; i++)
						{
						if (i > 0)
							{
							if (medien[i][0].compareTo(medien[i - 1][0]) == 0)
								medien[i][4] = ersterDerGruppe; // wenn Mapdatum gleich, dann gleich setzen
							else
								{
								medien[i][4] = ""; // auf jeden Fall löschen wenn Mapdatum wechselt
								ersterDerGruppe = medien[i][3]; // neue Gruppe startet
								}
							}
						}

					// Re-sorting by file name restores the pairing with org; a mismatch in column
					// 2 is only logged and that file is left unchanged.
					medien = FQuickSort.instance().quickSort(medien, 2);
					ArrayList<String> parm = new ArrayList<>();
					// -999 marks an unparsable coordinate; since real values never go below -180,
					// the check neu > -300 skips writing a destination value that could not be
					// computed.
					double alt = -999D, neu = -999D;
					for (int i = 0; i < medien.length; i++)
						{
						FProt.instance().prot("\t" + FString.stringArrayToString(medien[i], "\t"), 5);
						FProt.instance().prot("O\t" + FString.stringArrayToString(org[i], "\t"), 5);
						if (medien[i][2].compareTo(org[i][2]) == 0) // gleiche Datei
							{
							parm.clear();
							if (medien[i][0].compareTo(org[i][0]) != 0) // Mapdatum
								{
								parm.add(namen[0] + "=" + medien[i][0]);
								}

							if (medien[i][4].compareTo(org[i][4]) != 0) // GPSAreaInformation
								{
								parm.add(namen[4] + "=" + medien[i][4]);
								}

							for (int j = 7; j < 9; j++) // GPS Dest
								{
								try
									{
									alt = Double.parseDouble(org[i][j]);
									}
								catch (Exception e)
									{
									alt = -999D;
									}
								try
									{
									neu = Double.parseDouble(medien[i][j]);
									}
								catch (Exception e)
									{
									neu = -999D;
									}
								if (neu > -300D && alt != neu)
									{
									parm.add(namen[j] + "=" + medien[i][j]);
									}
								}

							if (medien[i][9].compareTo(org[i][9]) != 0)
								{
								parm.add(namen[9] + "=" + medien[i][9]);
								}
							if (parm.size() > 0)
								{
								FProt.instance().prot("Change " + medien[i][2] + ": " + FString.stringArrayToString(FString.arrayListToStringArray(parm), "\t"), 0);
								// The file path must be the last argument, after all tag
								// assignments collected in parm.
								parm.add(verz + medien[i][2]);
								FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "),
										FString.arrayListToStringArray(parm)), 5);

								anzChangedMedien++;
								}
							}
						else
							FProt.instance().prot("Error in Zeile\t" + i + "\t" + medien[i][2] + "\t" + org[i][2] + "\t", 0);
						}
					}
				else
					FProt.instance().prot(verzIn + " hat keine Medien mit Koordinaten");

				FProt.instance().prot(verzIn + ": " + medienAlle.size() + " Medien, " + medienRelevant.size() + " relevanten Medien, " + anzChangedMedien + " geaenderte Medien");
				}
			else
				FProt.instance().prot(verzIn + " hat keine relevanten Medien");
			}

		public static void setImageQuality2Exif(String dateiname, boolean update)
			{
			if (new FFile(dateiname).isPicture())
				{
				String oldValue = getExiftag(dateiname, "IPTC:ImageQuality");
				// A dash as returned value is treated as an empty tag.
				oldValue = oldValue.compareTo("-") == 0 ? "" : oldValue;
				if (oldValue.isEmpty() || update)
					{
					// Only the first output line of identify is used as the quality value.
					String newValue = FBefehl.aufrufBefehl("identify", new String[] { "-verbose", "-format", "%Q", dateiname }, getMsgLevelMedien())[0];
					if (oldValue.compareTo(newValue) != 0)
						updateExiftag(dateiname, "IPTC:ImageQuality", newValue);
					FProt.instance().prot(dateiname + ": IPTC:ImageQuality: " + oldValue + "=>" + newValue);
					}
				else
					FProt.instance().prot(dateiname + ": IPTC:ImageQuality=" + oldValue, 1);
				}
			else
				FProt.instance().prot(dateiname + " kein Foto, Qualitaet nicht feststellbar", 0);
			}

		public static boolean setJPEGQuality(String dateiname, int prozentIn, String relVerzOutput, boolean overwriteOriginalIn)
			{
			NumberFormat nf = NumberFormat.getInstance();
			nf.setMaximumFractionDigits(2);
			nf.setMinimumFractionDigits(1);
			final float einsparungMinimum = 10;
			boolean resizeToDo = false;

			FFile medium = new FFile(dateiname);
			DateinamenTeile dateinamenTeile = FDatei.instance().zerlegeDateiname(medium.getAbsolutePath());
			FFile output;
			int prozent;
			float einsparung;
			// With an output subdirectory the original is never overwritten, whatever
			// overwriteOriginalIn says.
			boolean overwriteOriginal = relVerzOutput.isEmpty() ? overwriteOriginalIn : false;

			if (medium.isPicture())
				{
				// The quality is clamped to 20..100 before it is used in the output name and the
				// convert call.
				prozent = FMath.checkRange(prozentIn, 20, 100);
				output = new FFile(
						(relVerzOutput.isEmpty() ? dateinamenTeile.getPfadPlusName() + "_jpg_" + prozent + "Proz"
								: dateinamenTeile.getPfad() + System.getProperty("file.separator") + relVerzOutput + System.getProperty("file.separator")
										+ dateinamenTeile.getName()) + "." + dateinamenTeile.getExtend());

				checkDatei(output.getAbsolutePath(), 'D', 'W', "Foto Resize");
				output.deleteIfExits();

				FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"),
						new String[] { medium.getAbsolutePath(), "-quality", prozent + "%", output.getAbsolutePath() }, getMsgLevelMedien());
				setImageQuality2Exif(output.getAbsolutePath(), true);
				// Saving in percent of the original size; for example 800 KB reduced to 600 KB
				// gives (1 - 0.75) * 100 = 25.
				einsparung = (1 - (output.length() * 1F / medium.length())) * 100;

				// The original is only replaced when the saving exceeds 10 percent; otherwise a
				// result in the same folder is deleted again.
				if (overwriteOriginal && einsparung > einsparungMinimum)
					{
					medium.delete();
					output.renameTo(dateiname);
					FProt.instance().prot("Foto " + medium.getAbsolutePath() + " komprimiert: " + nf.format(einsparung) + " Prozent eingespart", 0);
					}
				else if (einsparung > einsparungMinimum)
					FProt.instance().prot("Foto " + medium.getAbsolutePath() + " komprimiert: " + nf.format(einsparung) + " Prozent eingespart, geaenderte Datei: "
							+ output.getAbsolutePath(), 0);
				else
					{
					output.delete();
					FProt.instance().prot("Foto " + medium.getAbsolutePath() + " komprimiert: " + nf.format(einsparung) + " Prozent eingespart, weniger als Minimaleinsparung von "
							+ nf.format(einsparungMinimum) + " Prozent, Foto nicht veraendert", 0);
					}
				}
			else
				FProt.instance().prot(medium.getAbsolutePath() + " kein Foto", 0);
			// resizeToDo is never set, so this method always returns false.
			return resizeToDo;
			}

		public static void setMsgLevelMedien(int MsgLevelMedien)
			{
			FDatei.MsgLevelMedien = MsgLevelMedien;
			}

		public static void setParent2Album(String dateiName, boolean replaceNonAlphanumeric)
			{
			String[] tag = FDatei.getExiftags(dateiName, new String[] { "\"Directory\"", "Album" });
			String directory = tag[0];
			String album = tag[1];
			// Only the last path segment after the final slash becomes the album name.
			String parent = directory.substring(directory.lastIndexOf("/") + 1);

			if (replaceNonAlphanumeric)
				parent = FString.clearString(parent);

			if (parent.compareTo(album) != 0)
				{
				FDatei.updateExiftag(dateiName, "Album", parent);
				}
			}

		public static String shortenDateiname(String Datei, int input_len)
			{
			// Shortens only the name part to len characters while keeping directory and extension;
			// a dot before the last separator is not treated as an extension.
			int Pos_Backslash = Datei.lastIndexOf(System.getProperty("file.separator").charAt(0)); // Baue den Dateinamen zusammen,
			int len = input_len;
			int Pos_Punkt = Datei.lastIndexOf('.');
			if (len < 0)
				len = 0;
			if (Pos_Backslash > Pos_Punkt)
				Pos_Punkt = 0;
			String Aus;
			if (Pos_Punkt > 0)
				{
				int len_ext = Datei.length() - Pos_Punkt;
				if (len > Datei.length() - len_ext)
					len = Datei.length() - len_ext;
				// Caps len so the substring does not reach beyond the end of the string.
				if (Pos_Backslash + len + 1 > Datei.length())
					len = Datei.length() - (Pos_Backslash + 1);
				Aus = Datei.substring(0, Pos_Backslash + len + 1) + Datei.substring(Pos_Punkt);
				}
			else
				{
				if (len > Datei.length())
					len = Datei.length();
				if (Pos_Backslash + len + 1 > Datei.length())
					len = Datei.length() - (Pos_Backslash + 1);
				Aus = Datei.substring(0, Pos_Backslash + len + 1);
				}
			return Aus;
			}

		public static String[] shortenDateinamen(String[] Dateien, int len)
			{
			String[] Aus = new String[Dateien.length];
			for (int i = 0; i < Dateien.length; i++)
				Aus[i] = shortenDateiname(Dateien[i], len);
			return Aus;
			}

		public static void spiegeln(String dateiname, char horiVerti)
			{
			spiegeln(dateiname, horiVerti, false);
			}

		public static void spiegeln(String dateiname, char horiVerti, boolean overwriteOriginal)
			{
			FFile medium = new FFile(dateiname);

			if (medium.isPicture())
				{
				FBefehl.aufrufBefehl("mogrify", new String[] { (horiVerti == 'h' ? "-flop" : "-flip"), medium.getAbsolutePath() }, getMsgLevelMedien());
				FDatei.makeThumbnail(medium.getAbsolutePath(), 999);
				FProt.instance().prot("Foto " + medium.getAbsolutePath() + " " + (horiVerti == 'h' ? "horizontal" : "vertikal") + " gespiegelt", 0);
				}
			else if (medium.isVideo())
				{
				DateinamenTeile dateinamenTeile = FDatei.instance().zerlegeDateiname(dateiname);
				FFile output = new FFile(dateinamenTeile.getPfadPlusName() + "_gespiegelt_" + (horiVerti == 'h' ? "horizontal" : "vertikal") + "." + dateinamenTeile.getExtend());
				output.deleteIfExits();
				// horizontal = "hflip"; vertikal = "vflip"
				FBefehl.aufrufBefehl("ffmpeg", new String[] { "-y", (getMsgLevelMedien() <= 1 ? "-stats" : ""), "-loglevel", "panic", "-i", medium.getAbsolutePath(), "-vf",
						horiVerti == 'h' ? "hflip" : "vflip", output.getAbsolutePath() }, getMsgLevelMedien());
				nachbereitenVideo(medium.getAbsolutePath(), output.getAbsolutePath(), overwriteOriginal, true);
				FProt.instance().prot("Video " + medium.getAbsolutePath() + " " + (horiVerti == 'h' ? "horizontal" : "vertikal") + " gespiegelt", 0);
				}
			else
				FProt.instance().prot("Spiegeln nicht implementiert, " + medium.getAbsolutePath() + " kein Foto und kein Video", 0);
			}

		public static void syncFolderModifyDate(String orgFolder, String zielFolder, boolean extraCheck)
			{
			String[] org = new FFile(orgFolder).listFileNames();
			// With extraCheck, targets with an aaa_ prefix and a _thumb suffix before the
			// extension are also synchronized.
			String[] extra1 = { "", "aaa_", "_thumb" }, extra2 = { "" };
			String[] extra = extraCheck ? extra1 : extra2;
			int anzahlChanged = 0;

			for (String element : org)
				{
				for (int j = 0; j < extra.length; j++)
					{
					File ziel = new File(zielFolder,
							j == 0 ? element
									: j == 1 ? extra[j] + element : element.lastIndexOf(".") > 0
											? element.substring(0, element.lastIndexOf(".")) + extra[j] + element.substring(element.lastIndexOf("."))
											: element);

					if (ziel.exists())
						{
						File orgFile = new File(orgFolder, element);

						if (orgFile.lastModified() != ziel.lastModified())
							{
							ziel.setLastModified(orgFile.lastModified());
							anzahlChanged++;
							}
						}
					}
				}
			FProt.instance().prot("Anzahl changed in " + zielFolder + ": " + anzahlChanged);
			}

		public static void updateExiftag(String mediumName, String tagName, String tagWert)
			{
			updateExiftag(mediumName, tagName, tagWert, false);
			}

		public static void updateExiftag(String mediumName, String tagName, String tagWert, boolean datumNichtAendern)
			{
			FFile medium = new FFile(mediumName);
			if (medium.exists())
				FBefehl.aufrufBefehl("exiftool",
						FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "),
								new String[] { "-" + tagName + "=" + tagWert, (datumNichtAendern ? "-P" : ""), medium.getAbsolutePath() }));
			}

		public static void updateExiftags(String mediumName, String[] tagNamen, String[] tagWerte)
			{
			FFile medium = new FFile(mediumName);

			// Nothing is written when the file is missing, no tags are given or the name and value
			// arrays differ in length.
			if (medium.exists() && tagNamen.length > 0 && tagNamen.length == tagWerte.length)
				{
				String[] listeTags = new String[tagNamen.length];

				for (int i = 0; i < tagNamen.length; i++)
					listeTags[i] = "-" + tagNamen[i] + "=" + tagWerte[i];

				FBefehl.aufrufBefehl("exiftool",
						FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "),
								FString.verbindenStringArray(listeTags, new String[] { "-T", medium.getAbsolutePath() })));
				}
			}

		public static boolean verzeichnis2DateTimeOriginal(String verzeichnis, String[][] fotos, FGregorianCalendar datum)
			{
			FProt fProt = FProt.instance();
			int[][] schritte =
					{ { 10, 60 }, { 20, 30 }, { 40, 15 }, { 60, 10 }, { 120, 5 }, { 600, 1 } }; // anz.Fotos bis Schrittweite (in Minuten) akzeptabel, kein Parameter
			int schrittweite = 1;
			String datumIst = "";
			String datumSoll = "";
			String dateiName = "";

			fProt.prot(verzeichnis + " enthaelt " + fotos.length + " Foto" + (fotos.length > 1 ? "s" : ""));
			boolean etwasGeaendertVerzeichnis = false;

			schrittweite = 1;
			for (int[] element : schritte)
				if (fotos.length <= element[0])
					{
					schrittweite = element[1];
					break;
					}
			fProt.prot(" " + fotos.length + " Fotos => Schrittweite (Minuten): " + schrittweite);

			for (String[] foto : fotos)
				{
				dateiName = foto[0];
				datumIst = foto[1];
				// datum is advanced after each photo, so photos get consecutive times in list
				// order; the caller's calendar object is modified.
				datumSoll = datum.toGermanFormat('E');

				if (datumIst.compareTo(datumSoll) != 0)
					{
					fProt.prot(" " + dateiName + " " + datumIst + " => " + datumSoll);
					FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "),
							new String[] { "-DateTimeOriginal=" + datumSoll, verzeichnis + System.getProperty("file.separator") + dateiName }), 5);
					etwasGeaendertVerzeichnis = true;
					}
				else
					fProt.prot(" " + dateiName + " " + datumIst + " korrekt", 2);

				// For example 15 photos use a 30 minute step, so they span 7 hours starting at the
				// given date.
				datum.add(Calendar.MINUTE, schrittweite);
				}

			if (!etwasGeaendertVerzeichnis)
				fProt.prot("keine Changes in " + verzeichnis + " notwendig");

			return etwasGeaendertVerzeichnis;
			}

		public static String verzeichnisEbenenZurueck(String verzIn, int ebenenZurueck)
			{
			String verz = checkFileSeperator(verzIn, false);
			File test = new File(verzIn);
			int pos;

			if (test.isDirectory())
				{
				pos = verz.length();
				// A negative level count is treated like its absolute value.
				for (int i = 0; i < Math.abs(ebenenZurueck); i++)
					{
					pos = verz.lastIndexOf(System.getProperty("file.separator"));
					// Stops at the root or when no separator is left, returning what has been
					// reached so far.
					if (pos <= 0)
						return verz;
					verz = verz.substring(0, pos);
					}
				return verz;
				}
			else
				{
				// A path that is not a directory is returned only normalized, without removing
				// levels.
				FProt.instance().prot(verzIn + " ist kein Verzeichnis");
				return verz;
				}
			}
		}

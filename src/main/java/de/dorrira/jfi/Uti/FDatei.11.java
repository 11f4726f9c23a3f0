package de.dorrira.jfi.Uti;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class FDatei
{

   private static FDatei instance = null;

   private static int MsgLevelMedien = 0;

    /**
     * <p>
     * <b>Liefert den Wert eines Apple-Kommentars (sofern im Finder auf
     * einem Apple Mac gesetzt).</b>
     * </p>
     * 
     * @param dateiName Name mit Pfad eines Mediums
     * @param msgLevel Meldungslevel fuer die Protokollausgabe
     * 		  (< 0 -> keine Ausgabe)
     * @return gelesener Kommentar, sonst ""
     */

	public static String getAppleKommentar(final String dateiName, final int msgLevel)
	{
		String AppleKommentar = "";

		final FFile datei = new FFile(dateiName);

		if (  datei.exists()
				&& Futi.isMac())
		{

			final String[] comment = FBefehl.aufrufBefehl("mdls", new String[]{"-name", "kMDItemFinderComment", "-raw", datei.getAbsolutePath()}, 2);

			// Output must have at least two characters; an empty or single-character first line is
			// ignored.
			if (  comment.length > 0
					&& comment[0].length() > 0
					&& comment[0].length() > 1)
			{
				AppleKommentar = comment[0];

				// The literal text "(null)" is treated as "no comment".
				if (AppleKommentar.compareTo("(null)") == 0) AppleKommentar = "";
			}

			// Logging happens only for msgLevel >= 0, and only when the file exists and the
			// platform is Mac.
			if (msgLevel >= 0) FProt.instance().prot(datei.getAbsolutePath() + ": " + AppleKommentar, msgLevel);
		}

		return AppleKommentar;
	}


	/**
     * <p>
     * <b>Liefert den Wert des Tags "Description" eines Medium.</b>
     * </p>
     *
     * @param mediumName Name mit Pfad eines Mediums
     * @return Wert des Tags "Description" oder "" (leerer String)
     * 		   falls das Tag nicht existiert bzw. das Medium nicht gefunden wurde
     */

    public static String getDescription(final String mediumName)
    {
		String imageDescription = "";

		final FFile medium = new FFile(mediumName);

		if (medium.exists())
		{
			final String[] tags = FBefehl.aufrufBefehl(
					"exiftool"
					, FString.verbindenStringArray(
							Futi.getBenutzerWert("ExiftoolParameter").split(" ")
							, new String[]
									{
									"-Description"
									, "-T"
									, "-charset"
									, System.getProperty("sun.jnu.encoding") // avoids charset problems
									, medium.getAbsolutePath()
									}
							)
					, 5
					);

			if (  tags.length > 0
					&& tags[0].length() > 0) imageDescription = tags[0];
		}

		return imageDescription;
    }



    /**
     * <p>
     * <b>Liefert den Wert eines EXIF-Tags eines Medium.</b>
     * </p>
     *
     * @param mediumName Name mit Pfad eines Mediums
     * @param tagName    Name eines EXIF-Tags
     * @return Wert des Tags oder "" (leerer String)
     * 		   falls das Tag nicht existiert bzw. das Medium nicht gefunden wurde
     */

    public static String getExiftag(final String mediumName, final String tagName)
    {
		String tagWert = "";

		final FFile medium = new FFile(mediumName);

		if (medium.exists())
		{
			final String[] tags = FBefehl.aufrufBefehl(
					"exiftool"
					, FString.verbindenStringArray(
							Futi.getBenutzerWert("ExiftoolParameter").split(" ")
							, new String[]{ "-" + tagName, "-T", medium.getAbsolutePath() }
							)
					, 5
					);

			if (  tags.length > 0
					&& tags[0].length() > 0) tagWert = tags[0];
		}

		return tagWert;
    }



    /**
     * <p>
     * <b>Liefert die Werte mehrerer EXIF-Tags eines Medium.</b>
     * </p>
     *
     * @param mediumName Name mit Pfad eines Mediums
     * @param tagNamen   Namen von mehreren EXIF-Tag
     * @return Feld mit den Werten der Tags; die Eintraege bleiben null, wenn die Tags
     * 		   nicht gelesen werden konnten oder das Medium nicht gefunden wurde
     */

    public static String[] getExiftags(final String mediumName, final String[] tagNamen)
    {
		final String[] tagWerte = new String[tagNamen.length];

		final FFile medium = new FFile(mediumName);

		if (  medium.exists()
				&& tagNamen.length > 0)
		{
			final String[] listeTags = new String[tagNamen.length];
			for (int i = 0; i < tagNamen.length; i++) listeTags[i] = "-" + tagNamen[i];

			final String[] tags = FBefehl.aufrufBefehl(
					"exiftool"
					, FString.verbindenStringArray(
							Futi.getBenutzerWert("ExiftoolParameter").split(" ")
							, FString.verbindenStringArray(listeTags, new String[]
									{
									"-T"
									, "-c", "%+.8g" // keine Rundung bei manchen Werten z.B. GPSLatitude
									, medium.getAbsolutePath()
									}
					)
							)
					, 5
					);

			if (  tags.length > 0
					&& tags[0].length() > 0)
			{
				final String[] teile = tags[0].split("\t");

				// Values are filled only if the column count does not exceed the number of
				// requested tags. Otherwise every entry stays null, as it does when the file is
				// missing or there is no output.
				if (teile.length <= tagNamen.length)
				{
					for (int i = 0; i < tagWerte.length; i++)
					{
						// When exiftool returns fewer columns than tags were requested, the
						// missing trailing values become "-". For example, with 3 tags and output
						// "a\tb", the result is ["a","b","-"].
						tagWerte[i] = i < teile.length
								? teile[i]
										: "-"
										;
					}
				}
			}
		}

		return tagWerte;
    }



    /**
     * <p>
     * <b>Liefert den kanonischen Namen mit Pfad einer Datei.</b>
     * </p>
     *
     * @param Datei Name mit Pfad
     * @return kanonischer Name mit Pfad bzw. der uebergebene Name bei einem Fehler
     */

    public static String getFullQualifiedName(final String Datei)
    {
        File F = new File(Datei);
        String Name = Datei;

        // If canonicalisation fails, the name is returned unchanged.
        try { Name = F.getCanonicalPath(); } catch (IOException ignore) { /* ignore */ }

        return Name;
    }

    public static int getHardlinkCount(final String fileName)
    {
    	int hardlinkCount = -1;

    	final Path nioAttr = Paths.get(fileName);
    	try
		{
			// "unix:nlink" exists only with the unix attribute view. On other platforms, or if the
			// file is missing, the result stays -1.
			hardlinkCount =  (int) Files.getAttribute(nioAttr, "unix:nlink");
		}
		catch (final Exception ignore)	{ /* ignore */ }

    	return hardlinkCount;
    }

    /**
     * <p>
     * <b>Liefert die Bildabmessungen einer Grafik (Breite, Höhe).</b>
     * </p>
     *
     * @param imageName Dateiname mit Pfad des Image
     * @return Feld mit Breite, Höhe des Image bzw. [0,0], wenn das Image
     * 		   nicht gefunden bzw. die Abmessungen nicht gelesen werden konnten.
     */

	static int[] getImageDimension(final String imageName)
	{
		final FFile image = new FFile(imageName);
		final int[] dimension = new int[2]; // [breite, hoehe]

		if (image.isPicture())
		{
			final String[] tags = FBefehl.aufrufBefehl(
					"exiftool"
					, FString.verbindenStringArray(
							Futi.getBenutzerWert("ExiftoolParameter").split(" ")
							, new String[]{ "-ImageWidth", "-ImageHeight", "-T", image.getAbsolutePath()}
							)
					, 5
					);

			if (  tags.length > 0
					&& tags[0].length() > 0)
			{
				final String[] teile = tags[0].split("\t");

				// With -T, exiftool prints the values tab-separated in the requested order: width
				// first, then height.
				if (teile.length > 1)
				{
					try
					{
						// A value that cannot be parsed leaves the dimension at 0, and height
						// stays 0 if width fails.
						dimension[0] = Integer.parseInt(teile[0]);
						dimension[1] = Integer.parseInt(teile[1]);
					}
					catch (final Exception ignore)
					{ /* ignore */ }
				}
			}
		}


		return dimension;
	}


	/**
     * <p>
     * <b>Liefert die für ein Breite x Höhe-Bild optimale Speichergröße in Byte
     * zurück.</b>
     * </p>
     *
     * @param breite Breite in Pixel
     * @param hoehe  Höhe in Pixel
     * @return optimale Größe des Bildes in Byte
     */

	public static long getImageOptimalFilesize(final int breite, final int hoehe)
	{
		return getImageOptimalFilesize(breite * hoehe);
	}


	/**
     * <p>
     * <b>Liefert die für ein Breite x Höhe-Bild optimale Speichergröße in Byte
     * zurück.</b>
     * </p>
     *
     * @param anzahlPixel Anzahl der Pixel des Bildes
     * @return optimale Größe des Bildes in Byte
     */

	public static long getImageOptimalFilesize(final long anzahlPixel)
	{
		long filesize = anzahlPixel; // Standardwert

		if (anzahlPixel < 50000)
		{
			// Below 50000 pixels the size is 1.5 bytes per pixel, for example 40000 px -> 60000
			// bytes.
			filesize  = (long) (anzahlPixel * 1.5);
		}
		else if (anzahlPixel < 100000)
		{
			// From 50000 to under 100000 pixels it is one byte per pixel, for example 80000 px ->
			// 80000 bytes.
			filesize = anzahlPixel;
		}
		else if (anzahlPixel < 500000)
		{
			// From 100000 to under 500000 pixels, for example 200000 px -> 173913 bytes.
			filesize = (long) (anzahlPixel / 1.15);
		}
		else if (anzahlPixel < 200000)
		{
			filesize = (long) (anzahlPixel / 1.3);
		}
		else if (anzahlPixel < 500000)
		{
			filesize = (long) (anzahlPixel / 1.5);
		}
		else if (anzahlPixel < 1500000)
		{
			// From 500000 to under 1500000 pixels, for example 1000000 px -> 571428 bytes.
			filesize = (long) (anzahlPixel / 1.75);
		}
		else
		{
			// From 1500000 pixels on it is half a byte per pixel, for example 2000000 px ->
			// 1000000 bytes.
			filesize = anzahlPixel / 2;
		}

		return filesize;
	}


    /**
     * <p>
     * <b>Liefert die für ein Breite x Höhe-Bild optimale Speichergröße in KByte
     * zurück.</b>
     * </p>
     *
     * @param breite Breite in Pixel
     * @param hoehe  Höhe in Pixel
     * @return optimale Größe des Bildes in KByte
     */

	public static int getImageOptimalFilesizeKB(final int breite, final int hoehe)
	{
		// Integer division truncates the KB value, for example 60000 bytes -> 58 KB.
		return (int) (getImageOptimalFilesize(breite, hoehe) / 1024);
	}



    /**
     * <p>
     * <b>Liefert die für ein Breite x Höhe-Bild optimale Speichergröße in KByte
     * zurück.</b>
     * </p>
     *
     * @param anzahlPixel Anzahl der Pixel des Bildes (= Breite * Höhe)
     * @return optimale Größe des Bildes in KByte
     */

	public static int getImageOptimalFilesizeKB(final long anzahlPixel)
	{
		return (int) (getImageOptimalFilesize(anzahlPixel) / 1024);
	}




    /**
     * <p>
     * <b>Liefert die Anzahl Pixel des Breite x Höhe-Bildes für die Reduzierung
     * als Prozentwert oder als Seitenlänge der größeren Seite.</b>
     * </p>
     *
     * @param breiteIn Breite in Pixel
     * @param hoeheIn  Höhe in Pixel
	 * @param faktorIn Reduzierfaktor in Prozent (eingegrenzt auf 1..100),
	 * 				   sonst (<= 0) wird sizeIn ausgewertet.
	 * @param sizeIn   neue Seitenlänge der größeren Seite (siehe faktor.)
				       Der Wert wird wie folgt eingegrenzt 10 <= size <= groessere Seitenlänge.
     * @return Anzahl Pixel des Bildes
     */

	public static long getImageResizeAnzahlPixel(final int breiteIn, final int hoeheIn
			                                   , final int faktorIn
			                                   , final int sizeIn
			                                   )
	{
		long anzahlPixel = breiteIn * hoeheIn; // Standardwert

		if (faktorIn > 0)
		{
			// The percentage is clamped to 1..100 and applied to both sides, so the pixel count
			// shrinks with its square. For example, 4000x3000 at 50 gives 2000*1500 = 3000000.
			final float prozent = (float) (FMath.checkRange(faktorIn, 1, 100) / 100.0);

			anzahlPixel = (long)(breiteIn * prozent * (hoeheIn * prozent));
		}
		else
		{
			// The size is clamped to at least 10 and at most the longer side, so the result never
			// enlarges the image.
			final int size = FMath.checkRange(sizeIn, 10, Math.max(breiteIn, hoeheIn));

			int breite;
			int hoehe;

			if (breiteIn >= hoeheIn)
			{
				breite = size;
				// The shorter side keeps the aspect ratio and is truncated, for example 4000x3000
				// with size 1000 -> 1000x750 = 750000.
				hoehe = (int)(breite * hoeheIn * 1.0 / breiteIn);
			}
			else
			{
				hoehe = size;
				breite = (int)(hoehe * breiteIn * 1.0 / hoeheIn);
			}

			anzahlPixel = breite * hoehe;
		}

		return anzahlPixel;
	}

    public static int getMsgLevelMedien()
	{
		return MsgLevelMedien;
	}


    /**
     * <p>
     * <b>Liefert die Nummer in einem Medienamen mit folgender Syntax:</b>
     * </p>
     * <p>
     * z.B. name...name_Nummer.endung
     * </p>
     *
     * @param name Medienname
     * @return Nummer aus dem Medienname bzw. "", wenn Dateiname keins der
     * 		   Formate enhält.
     */

	public static String getNummer(final String name)
	{
		String nummer = "";

		int posPunkt  = name.lastIndexOf(".");
		final int posStrich = name.lastIndexOf("_");

		// Without a dot, the number runs to the end of the name.
		posPunkt = posPunkt < 0 ? name.length() : posPunkt;

		// Examples: "img_0042.jpg" -> "0042", "a_.jpg" -> "". Without "_" the text before the dot
		// is returned, for example "img.jpg" -> "img".
		if (posStrich + 1 < posPunkt) nummer = name.substring(posStrich + 1, posPunkt);

		return nummer;
	}


	/**
     * <p>
     * <b>Liefert die Anzahl an Zeilen und Spalten eines Poster-Bild.</b>
     * </p>
     * <p>
     * Diese meist quadratische Frames beinhalten das Video als Grafik angeordnet.
     * </p>
     *
     * @param thumbnailName Name mit Pfad zum Thumbnail/Poster
     * @return Anzahl der Zeilen (= Anzahl der Spalten) wenn korrekt zu erkennen
     * 		   oder 0
     */

	@SuppressWarnings("unused")
	private static int getPosterAnzahlZeilenSpalten(final String thumbnailName)
	{
		int anzahl = 0;

		final FFile thumbnail = new FFile(thumbnailName);

		if (  thumbnail.exists()
				&& thumbnail.isPicture())
		{
			int zeilen  = 0;
			int spalten = 0;

			final String[] tags = FBefehl.aufrufBefehl(
					"exiftool"
					, FString.verbindenStringArray(
							Futi.getBenutzerWert("ExiftoolParameter").split(" ")
							, new String[]{ "-ImageDescription", "-T", thumbnail.getAbsolutePath()}
							)
					, 5
					);

			if (  tags.length > 0
					&& tags[0].length() > 0)
			{
				// The description is expected to have at least three "_"-separated parts. The
				// second part holds "RxC", for example "a_4x4_b" -> 4.
				String[] teile = tags[0].split("_");

				if (teile.length > 2)
				{
					teile = teile[1].split("x");

					if (teile.length > 1)
					{
						try
						{
							zeilen    = Integer.parseInt(teile[0]);
							spalten   = Integer.parseInt(teile[1]);
						}
						catch (final Exception ignore)
						{
							/* ignore */
						}
					}
				}
			}

			// Only square grids with rows equal to columns count; anything else gives 0.
			if (  zeilen  > 0
					&& spalten > 0
					&& zeilen == spalten) anzahl = zeilen;
		}

		return anzahl;
	}



	/**
     * <p>
     * <b>Liefert die Bildbeschreibung (Tag: ImageDescription) eines Poster-Bild.</b>
     * </p>
     *
     * @param thumbnailName Name mit Pfad zum Thumbnail/Poster
     * @return Tag "ImageDescription" oder "", wenn Tag nicht gefunden bzw.
     * 		   nicht existiert oder das Poster nicht gefunden wurde.
     */

	private static String getPosterImageDescription(final String thumbnailName)
	{
		String imageDescription = "";

		final FFile thumbnail = new FFile(thumbnailName);

		if (  thumbnail.exists()
				&& thumbnail.isPicture())
		{
			final String[] tags = FBefehl.aufrufBefehl(
					"exiftool"
					, FString.verbindenStringArray(
							Futi.getBenutzerWert("ExiftoolParameter").split(" ")
							, new String[]{ "-ImageDescription", "-T", thumbnail.getAbsolutePath()}
							)
					, 5
					);

			if (  tags.length > 0
					&& tags[0].length() > 0) imageDescription = tags[0];
		}

		return imageDescription;
	}

	/** Legt eine temporaere Datei an und liefert deren Namen mit Pfad, bei Fehler "". */
	public static String getTempFileName()
	{
		String Name ="";

		try
		{
			// The file is really created on disk, and this method does not delete it.
			final File tempFile = File.createTempFile("de.dorrira.jfi-Java","FDatei");
			Name = tempFile.getCanonicalPath();
		}
		catch (final IOException e)
		{
			e.printStackTrace();
		}

		return Name;
	}

	/**
	 * Naeherungsweise Bitrate eines Videos aus dessen Abmessungen.
	 * 
	 * @param breite
	 * @param hoehe
	 * @param faktor Teiler fuer die Anzahl der Pixel
	 * @return Bitrate, eingegrenzt auf 150 bis 6000
	 */
	private static int getVideoBitrate(final int breite, final int hoehe, final float faktor)
	{
		final int bitFactorWS  = 150;	// Mindest-Bitrate

		// Pixels divided by faktor, then clamped to 150..6000. For example, 1920x1080/350 -> 5924,
		// and 640x480/350 -> 877.
		final int bitrateSoll = (int)FMath.checkRange(breite * hoehe / faktor, bitFactorWS, 6000);

		return bitrateSoll;
	}

	private static int getVideoBitrateSoll(final int breite, final int hoehe)
	{
		// Standardfaktor 350
		return getVideoBitrate(breite, hoehe, 350);
	}

	/**
     * <p>
     * <b>Liefert die Größe des Videos und dessen Bitrate.</b>
     * </p>
     *
     * @param videoName Dateiname mit Pfad des Video.
     * @return Feld mit grafischer Breite, Höhe und der Bitrate des Videos bzw. [0,0,0], wenn das Video
     * 		   nicht gefunden.
     */

	public static int[] getVideoDimensionAndBitrate(final String videoName)
	{
		final FFile video = new FFile(videoName);
		final int[] dimBitrate = new int[3]; // [breite, hoehe, bitrate in Kbit]

		if (video.isVideo())
		{
			final String[] tags = FBefehl.aufrufBefehl(
					"exiftool"
					, FString.verbindenStringArray(
							Futi.getBenutzerWert("ExiftoolParameter").split(" ")
							, new String[]
									{
									"-ImageWidth", "-ImageHeight", "-AvgBitrate#"
									, "-T", video.getAbsolutePath()
									}
							)
					, 5
					);

			if (  tags.length > 0
					&& tags[0].length() > 0)
			{
				final String[] teile = tags[0].split("\t");

				if (teile.length > 2)
				{
					try
					{
						dimBitrate[0] = Integer.parseInt(teile[0]);
						dimBitrate[1] = Integer.parseInt(teile[1]);
						// AvgBitrate is read as a plain number ("#") and divided by 1024. If
						// parsing fails partway, the values parsed before that point remain and
						// the rest stay 0.
						dimBitrate[2] = Integer.parseInt(teile[2]) / 1024;
					}
					catch (final Exception ignore)
					{ /* ignore */ }
				}
			}
		}

		return dimBitrate;
	}

    /**
     * <p>
     * <b>Liefert die Größe der Thumbnail eines Video.</b>
     * </p>
     *
     * @param videoName Dateiname mit Pfad des Video.
     * @return  Größe der Thumbnail-Datei, sonst 0L
     */

	public static long getVideoUnknownThumbnailSize(final String videoName)
	{
		final FFile video = new FFile(videoName);
		long unknownThumbnailSize = 0L;

		if (video.isVideo())
		{
			final String[] tags = FBefehl.aufrufBefehl(
					"exiftool"
					, FString.verbindenStringArray(
							Futi.getBenutzerWert("ExiftoolParameter").split(" ")
							, new String[]{ "-UnknownThumbnailSize#", "-T", video.getAbsolutePath()}
							)
					, 5
					);

			if (  tags.length > 0
					&& tags[0].length() > 0)
			{
				try
				{
					// The size is read as a plain number ("#"); non-numeric output gives 0.
					unknownThumbnailSize = Long.parseLong(tags[0]);
				}
				catch (final Exception ignore)
				{ /* ignore */ }
			}
		}

		return unknownThumbnailSize;
	}


	/**
     * <p>
     * <b>Verschiebt die Mediendateien gemäß der xmp-Felder
     * CountryCode und Country sowie optional der Felder State, City und
     * Location in eine Verzeichnisstruktur.</b>
     * </p>
     * <p>Verzeichnisstruktur wird:
     * <li>..../Country/State[/City[/Location]]
     * </p>
     * @param verz Verzeichnis mit zu verschiebenden Medien
     * @param nurTest es wird nur untersucht und notiert, was ggf. getan würde,
     *        sonst wird es getan.
     */

	public static void gpsOrtsdaten2verzeichnisstruktur(final String verz, final boolean nurTest)
	{
		FProt.instance().prot("Verzeichnisstruktur wird:\t..../Country/State[/City[/Location]]");

		final String[] namen = new String[]{"-Filename", "-Directory", "-XMP:CountryCode", "-XMP:Country", "-XMP:State", "-XMP:City", "-XMP:Location", verz};

		// The table width is namen.length, and the column order is the order of the tags in namen.
		// Filename must stay at 0 and Directory at 1, because the loop reads them by index.
		final String[][] medien = clearTags(FString.convertStringArrayToTabelle(FQuickSort.instance().quickSort(
				FString.convertStringArrayFromCharset(FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(
						Futi.getBenutzerWert("ExiftoolParameter").split(" ")
						, FString.verbindenStringArray(
								new String[]{"-T", "-ext", "JPEG", "-ext", "JPG", "-ext", "PNG", "-ext", "MP4", "-ext", "GIF", "-ext", "MOV"}
						, namen)
						), 5)
						, "UTF-8"
						)
				)
				, namen.length
				, true));

		String von;
		String nach;

		for (int i = 0; i < medien.length; i++)
		{
			von = medien[i][1] + System.getProperty("file.separator");	// Directory
			von = von + medien[i][0];	// Filename
			final String countryCode =  medien[i][2];
			final String country =  medien[i][3];

			String verzRel = "";

			// Both CountryCode and Country must be non-empty. Only the Country name becomes a
			// directory.
			if (  !countryCode.isEmpty()			// nur wenn Countrycode
					&& !country.isEmpty())			// und Countryname existieren
			{
				// Verzeichnis nach Ländernamen, nicht nach Ländercode
				verzRel += System.getProperty("file.separator") + country;

				// Indices 4..6 are State, City and Location, following the order in namen. Empty
				// values are skipped, so a missing State with a set City gives Country/City.
				for (int j = 4; j <= 6; j++) if (!medien[i][j].isEmpty()) verzRel += System.getProperty("file.separator") + medien[i][j]; // State, City, Location
			}

			// A move happens only when Country/State/City/Location produce a path that, after
			// normalising "..", still lies below the file's own directory. Tag values are used as
			// path segments, so this check guards the target.
			if (  verzRel.isEmpty()
					|| !liegtInVerzeichnis(new File(medien[i][1]), new File(medien[i][1], verzRel)))
			{
				FProt.instance().prot(von + "\that keine gueltigen Ortsdaten");
			}
			else
			{
				nach = medien[i][1] + verzRel + System.getProperty("file.separator") + medien[i][0];

				// If the file's directory already ends with the relative target, for example
				// ".../Germany/Bavaria", the file is left in place. Without this check it would be
				// moved into a nested copy of the same path.
				if (medien[i][1].endsWith(verzRel)) // im Zielverzeichnis bereits enthalten
				{
					FProt.instance().prot(von + "\tist bereits im Zielverzeichnis");
				}
				else
				{
					FProt.instance().prot(von + (nurTest ? "\tto move\t" : "\tmove to\t") + nach);

					if (  !nurTest
							&& von.compareTo(nach) != 0)
					{
						final File nachVerz = new File(medien[i][1], verzRel);

						// The target directory is created before the rename, because the rename
						// does not create missing parent directories itself.
						if (!nachVerz.exists()) nachVerz.mkdirs(); // Verzeichnis anlegen falls noch nicht vorhanden

						new FFile(von).renameTo(nach);
					}
				}
			}
		}
	}


	/** Prueft, ob ein Verzeichnis nach Aufloesung von ".." innerhalb des Basisverzeichnisses liegt. */
	private static boolean liegtInVerzeichnis(final File basis, final File ziel)
	{
		final Path basisPfad = basis.toPath().toAbsolutePath().normalize();
		final Path zielPfad  = ziel.toPath().toAbsolutePath().normalize();

		return zielPfad.startsWith(basisPfad);
	}


	/**
     * <p>
     * <b>Liefert die Information, ob innerhalb des Video Audio-Tags
     * vorhanden sind.</b>
     * </p>
     *
     * @param videoName Dateiname mit Pfad des Video.
     * @return  Information, ob innerhalb des Video
     * 			Tönender Bestandteil vorhanden
     */

	public static boolean hasAudio(final String videoName)
	{
		final FFile video = new FFile(videoName);
		boolean hasAudio = false;

		if (video.isVideo())
		{
			final String[] tags = FBefehl.aufrufBefehl("exiftool"
					, FString.verbindenStringArray(
							Futi.getBenutzerWert("ExiftoolParameter").split(" ")
							, new String[]{ "-audio*", "-T", video.getAbsolutePath() }
							)
					, 5
					);

			// Any non-empty output for the audio* tags counts as audio present.
			hasAudio =  tags.length > 0
					    && tags[0].length() > 0;
		}

		return hasAudio;
	}


    public static synchronized FDatei instance()
    {
        // The instance is created lazily; synchronized ensures that concurrent first calls create
        // only one.
        if (instance == null) instance = new FDatei();

        return instance;
    }

}

package de.dorrira.jfi.Uti;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * FDatei
 * Verarbeitung von Videos und Fotos sowie von ihren Dateinamen und EXIF-Daten
 */
public class FDatei {

  private static FDatei instance = null;

  /**
   * verzeichnisse2DateTimeOriginal
   * Gegeben sind:
   *    ein Verzeichnis mit Verzeichnissen
   *    diese prüfen: Format Jahreszahl-Monat-Tag
   *    und Fotos in diesen: Wert für Datum suchen und setzen
   * Gegeben ist ein Verzeichnis ohne Unterverzeichnisse
   *    diese Fotos prüfen: ob alle Fotos dasselbe Datum haben, sonst Fehlermeldung
   *
   * @param medienVerzeichnisIn
   * @see checkFileSeperator
   */
  public static void verzeichnisse2DateTimeOriginal(String medienVerzeichnisIn) {

    String medienVerzeichnis = checkFileSeperator(medienVerzeichnisIn, false), dirName = "";
    FProt fProt = FProt.instance();

    FFile dir = new FFile(medienVerzeichnis);

    String[] verz = dir.listFileNames('V', true);
    String[][] fotos = {{""}};

    FGregorianCalendar datum = new FGregorianCalendar(System.currentTimeMillis());

    if (verz.length != 0) {
      DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
      FGregorianCalendar now = new FGregorianCalendar(System.currentTimeMillis());
      boolean verzValid, etwasGeaendertVerzeichnis = false, etwasGeaendertGesamt = false;
      //
      for (String element : verz) {
        verzValid = false;
        //
        try {
          // The folder name, without extension, must parse as yyyy-MM-dd; anything else lands in
          // the ParseException branch and the folder is only logged.
          datum.setTime(format.parse(instance().zerlegeDateiname(element).getNamePlusExtend()));
          //
          if ((datum.get(Calendar.YEAR) < 1900) || (datum.getTimeInMillis() >= now.getTimeInMillis())) {
            fProt.prot(element + " ist kein gueltiges Datum");
          } else {
            // Hour 8 is set so the written timestamp sits inside the day; HOUR is the 12-hour
            // field, so this gives 08:00 only while the parsed time is in the morning, which holds
            // after parsing a bare date.
            datum.set(Calendar.HOUR, 8);
            fProt.prot(element + " " + datum.toGermanFormat('E'));
            verzValid = true;
          }
          //
        } catch (ParseException e) {
          fProt.prot(element + " ist kein Datum");
        }
        //
        if (verzValid) {
          //
          dirName = dir.getAbsoluteFile() + System.getProperty("file.separator") + element;
          //
          fotos = FString.convertStringArrayToTabelle(
              FQuickSort.instance().quickSort(
                  FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), new String[]{"-ext", "JPG", "-FileName", "-DateTimeOriginal", "-T", dirName}))
                , true, true), 2, true);
          // An empty table means exiftool listed no JPG files in that folder; the folder is then
          // skipped without touching etwasGeaendertVerzeichnis.
          if (fotos.length == 0) {
            fProt.prot(element + " enthaelt keine Fotos");
          } else {
            // Only the result of the last processed folder is kept here; etwasGeaendertGesamt
            // collects whether any folder changed.
            etwasGeaendertVerzeichnis = verzeichnis2DateTimeOriginal(dirName, fotos, datum);
          }
          if (etwasGeaendertVerzeichnis) {
            etwasGeaendertGesamt = true;
          }
          //
        } // if verzValid...
      } // for verz...
      //
      if (!etwasGeaendertGesamt) {
        fProt.prot("Insgesamt keine Changes notwendig");
      }

    } else { // -> Fotos ...

      fotos = FString.convertStringArrayToTabelle(
          FQuickSort.instance().quickSort(
              FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), new String[]{"-ext", "JPG", "-FileName", "-DateTimeOriginal", "-T", medienVerzeichnis}))
            , true, true), 2, true);
      //
      if (fotos.length == 0) {
        fProt.prot(medienVerzeichnis + " enthaelt keine Fotos");
      } else {
        //
        boolean datumEindeutig = true;
        // The first ten characters of DateTimeOriginal are the date part, e.g. "2019:07:14" from
        // "2019:07:14 10:22:05"; a value shorter than ten characters throws here.
        String datumCheck = fotos[0][1].substring(0, 10);
        //
        for (String[] foto : fotos) {
          // The loop stops at the first differing date, so datumEindeutig is true only if every
          // photo shares the first photo's date.
          datumEindeutig = (foto[1].substring(0, 10).compareTo(datumCheck) == 0);
          if (!datumEindeutig) {
            break;
          }
        }
        //
        if (datumEindeutig) {
          // Only the date part was cut off above, so the pattern has no time fields even though
          // the tag itself carries one.
          DateFormat format = new SimpleDateFormat("yyyy:MM:dd"); // genauer: yyyy:MM:dd HH:mm:ss
          try {
            datum.setTime(format.parse(datumCheck));
            // Field 10 is Calendar.HOUR, the same 08 hour set in the folder branch.
            datum.set(10, 8);
            verzeichnis2DateTimeOriginal(medienVerzeichnis, fotos, datum);
          } catch (ParseException e) {
            fProt.prot(medienVerzeichnis + " mit " + datumCheck + " ist kein gueltiges Datum");
          }
        } else {
          fProt.prot(medienVerzeichnis + " unterschiedliche Dates in DateTimeOriginal");
        }
        //
      } // if ... Fotos

    } // if ... Verzeichnisse

  } // verzeichnisse2DateTimeOriginal(String)

  /**
   * verzeichnisstruktur2GPSOrtsdaten
   * Jedes Verzeichnis wird "gelesen", die Einträge werden zerlegt und sollen dann in die
   * Orts-Daten der Medien eingetragen werden.<br>
   * Deswegen muss die Verzeichnis-Struktur logisch sein, folgender Aufbau gilt unterhalb von verz:<br>
   * /(CountryCode, z.B. DE oder DEU)<br>
   * /(State=z.B. BAYERN)/(City=z.B. AMBERG)/(Location=z.B. GEHEGTER WALD)
   * Der Country wird über CountryCodes ermittelt.
   *
   * @param verz
   * @param inklLeereFelder die Orts-Daten City und Location auf "" setzen, wenn keine Daten vorliegen
   * @param nurTest
   * @return Anzahl geänderte Medien
   */
  public static int verzeichnisstruktur2GPSOrtsdaten(String verz, boolean inklLeereFelder, boolean nurTest) {

    FProt fProt = FProt.instance();
    // The first path part below verz is the country code, then state, city and location; deeper
    // parts are ignored.
    fProt.prot("Verzeichnisstruktur muss sein:\t..../CountryCode/State[/City[/Location]]");

    int anzChangedMedien = 0;

    String[] namen = {"-Filename", "-Directory", "-XMP:CountryCode", "-XMP:Country", "-XMP:State", "-XMP:City", "-XMP:Location", verz};
    String[][] medien = clearTags(FString.convertStringArrayToTabelle(
        FQuickSort.instance().quickSort(
            FString.convertStringArrayFromCharset(
                FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.verbindenStringArray(new String[]{"-T", "-r", "-ext", "JPEG", "-ext", "JPG", "-ext", "PNG", "-ext", "MP4", "-ext", "GIF", "-ext", "MOV"}, namen)), 5)
              , "UTF-8")
          ), namen.length, true));
    // The untouched copy is compared column by column later, so only tags that really differ are
    // passed to exiftool.
    String[][] org = FString.copyTabelle(medien);

    String verzRel, countryCode, country, state, city, location;
    String[] teile;
    int pos;

    for (int i = 0; i < medien.length; i++) {

      // Relativer Verzeichnispfad
      verzRel = (verz.length() < medien[i][1].length() ? medien[i][1].substring(verz.length()) : "");
      verzRel = (verzRel.startsWith("/") ? verzRel.substring(1) : verzRel);
      // Defaults Orts-Daten
      countryCode = "";
      country = "";
      state = "";
      city = "";
      location = "";
      // Verzeichnis-Teile
      teile = verzRel.split("/");
      // Orts-Daten
      if (teile.length > 0) {
        countryCode = teile[0];
        // Codes longer than two characters, e.g. "DEU", are looked up in column 1 and replaced by
        // the two-letter code from column 0 when found.
        if (countryCode.length() > 2) {
          pos = FString.findFirstString(CountryCodes, 1, countryCode, false, true);
          if (pos >= 0) {
            countryCode = CountryCodes[pos][0];
          }
        }
        // The country name is taken from column 1 of the row whose code matches; an unknown code
        // leaves the country empty and the tag unchanged.
        pos = FString.findFirstString(CountryCodes, 0, countryCode, false, true);
        if (pos >= 0) {
          country = CountryCodes[pos][1];
        }
      }
      if (teile.length > 1) {
        state = teile[1];
      }
      if (teile.length > 2) {
        city = teile[2];
      }
      if (teile.length > 3) {
        location = teile[3];
      }
      // Medien-Array ergänzen
      if (!countryCode.isEmpty()) {
        medien[i][2] = countryCode;
      }
      if (!country.isEmpty()) {
        medien[i][3] = country;
      }
      if (!state.isEmpty()) {
        medien[i][4] = state;
      }
      // With inklLeereFelder, a missing city or location overwrites the existing tag with an empty
      // value; without it, existing values stay.
      if (!city.isEmpty() || inklLeereFelder) {
        medien[i][5] = city;
      }
      if (!location.isEmpty() || inklLeereFelder) {
        medien[i][6] = location;
      }
    }
    // Medien ändern:
    // je Element neue und vorherige Medien-Werte ausgeben, Änderungen ausgeben und (wenn nicht nurTest) machen
    ArrayList<String> parm = new ArrayList<String>();
    for (int i = 0; i < medien.length; i++) {
      fProt.prot("\t" + FString.stringArrayToString(medien[i], "\t"), 5);
      fProt.prot("O\t" + FString.stringArrayToString(org[i], "\t"), 5);
      // The file name column is never modified above, so a mismatch means the two tables are out
      // of step; that row is logged and skipped.
      if (medien[i][0].compareTo(org[i][0]) == 0) {
        parm.clear();
        // Columns 0 and 1 are file name and directory; only columns from 2 on are tags that can be
        // written.
        for (int j = 2; j < medien[i].length; j++) {
          if (org[i][j].compareTo(medien[i][j]) != 0) {
            parm.add(namen[j] + "=" + medien[i][j]);
          }
        }
        if (parm.size() > 0) {
          fProt.prot((nurTest ? "To change" : "Change") + " " + medien[i][1] + System.getProperty("file.separator") + medien[i][0] + ": " + FString.stringArrayToString(FString.arrayListToStringArray(parm), "\t"), 0);
          if (!nurTest) {
            // The file path goes last, after all tag assignments, so exiftool receives the options
            // before the file it applies them to.
            parm.add(medien[i][1] + System.getProperty("file.separator") + medien[i][0]);
            FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.arrayListToStringArray(parm)), 5);
          }
          // In test mode the count still includes media that would be changed.
          anzChangedMedien++;
        }
      } else {
        fProt.prot("Error in Zeile\t" + (i + 1) + "\t" + medien[i][1] + System.getProperty("file.separator") + medien[i][0] + "\t" + org[i][0] + "\t", 0);
      }
    }
    //
    fProt.prot(verz + ": " + medien.length + " Medien, " + anzChangedMedien + " " + (nurTest ? "zu aendernde" : "geaenderte") + " Medien");
    //
    return anzChangedMedien;
  } // verzeichnisstruktur2GPSOrtsdaten(String, boolean, boolean)


  // Video => GIF (Wrapper)

  public static long video2GIF(String dateiname, String outputDateiname, int breiteIn, int framesProSekundeIn, boolean fein, long groesseMin, long groesseMax) {
    return video2GIF(dateiname, outputDateiname, breiteIn, framesProSekundeIn, fein, groesseMin, groesseMax, "", "");
  }

  /**
   * video2GIF
   * Konvertiert eine Video-Datei in ein GIF
   *
   * @param dateiname
   * @param outputDateiname der gesamte Dateiname inklusive aller Angaben.
   * @param breiteIn
   * @param framesProSekundeIn
   * @param fein
   * @param groesseMin in Byte
   * @param groesseMax in Byte
   * @param start
   * @param laenge
   * @return die Größe in Byte der erzeugten Datei (auch wenn sie außerhalb der Grenzen lag und gelöscht wurde), 0 wenn nichts erzeugt wurde
   */
  public static long video2GIF(String dateiname, String outputDateiname, int breiteIn, int framesProSekundeIn, boolean fein, long groesseMin, long groesseMax, String start, String laenge) {

    long groesse = 0L;

    if (instance().zerlegeDateiname(dateiname).getExtend().compareToIgnoreCase("gif") == 0) {

      FProt.instance().prot(dateiname + " ist schon gif-Datei", 0);

    } else {

      FFile video = new FFile(dateiname);

      if (video.isVideo()) {
        // ffmpeg, Doku: https://ffmpeg.org/ffmpeg-filters.html
        // Im Folgenden heißt es dann immer <video> (Input) sowie <gif> (Output)
        //
        // Schnell:
        // ffmpeg -i <video> -pix_fmt rgb8 -loop -1 -ss <start> -t <laenge> -r 10 -vf scale=314:-1 <gif>
        // Parameter:
        // -loop -1  |  kein Wiederholen (0 => unendlich)
        // -r 10     |  Framesrate
        // -ss xx.xx |  Start in Sekunden oder hh:mm:ss
        // -t xx.xx  |  Laenge in Sekunden oder hh:mm:ss
        //
        // Fein:
        // Zuerst wird mit palettegen eine Palette erzeugt, dann wird das Video mit paletteuse
        // (dither=bayer:bayer_scale=3) auf diese Palette abgebildet.
        //
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(3);
        nf.setMinimumFractionDigits(3);

        FFile output = new FFile(outputDateiname);

        int breite, framesProSekunde;
        int[] dimBitrate = getVideoDimensionAndBitrate(video.getAbsolutePath());
        breite = dimBitrate[0];
        // The frame rate is kept between 10 and 25, so e.g. 30 becomes 25 and 0 becomes 10.
        framesProSekunde = FMath.checkRange(framesProSekundeIn, 10, 25);

        // A requested width only applies when it is smaller than the video width; the GIF is never
        // scaled up.
        if (breiteIn > 0) {
          if (breiteIn < breite) {
            breite = breiteIn;
          }
        }

        checkDatei(output.getAbsolutePath(), 'D', 'W', "MP4 to GIF");
        output.deleteIfExits();

        if (fein) {

          String palette = Futi.getBenutzerWert("Workfiles") + "palette.png";
          checkDatei(palette, 'D', 'W', "MP4 to GIF: palette");

          String filters = "fps=" + framesProSekunde + ",scale=" + breite + ":-1:flags=lanczos";

          // Empty strings take the place of omitted options, e.g. "-stats" when the message level
          // is above 1.
          FBefehl.aufrufBefehl("ffmpeg", new String[]{"-y", (getMsgLevelMedien() <= 1 ? "-stats" : ""), "-loglevel", "panic", "-i", video.getAbsolutePath(), "-vf", filters+",palettegen", palette}, getMsgLevelMedien());
          // The second pass reads the palette written by the first as input 1, which paletteuse
          // addresses as [1:v].
          FBefehl.aufrufBefehl("ffmpeg", new String[]{"-y", (getMsgLevelMedien() <= 1 ? "-stats" : ""), "-loglevel", "panic", "-i", video.getAbsolutePath(), "-i", palette, "-lavfi", filters + " [x]; [x][1:v] paletteuse=dither=bayer:bayer_scale=3", "-loop", "-1", (start.isEmpty() ? "" : "-ss"), (start.isEmpty() ? "" : start), (laenge.isEmpty() ? "" : "-t"), (laenge.isEmpty() ? "" : laenge), output.getAbsolutePath()}, getMsgLevelMedien());

        } else {

          FBefehl.aufrufBefehl("ffmpeg", new String[]{"-y", (getMsgLevelMedien() <= 1 ? "-stats" : ""), "-loglevel", "panic", "-i", video.getAbsolutePath(), "-pix_fmt", "rgb8", "-loop", "-1", (start.isEmpty() ? "" : "-ss"), (start.isEmpty() ? "" : start), (laenge.isEmpty() ? "" : "-t"), (laenge.isEmpty() ? "" : laenge), "-r", Integer.toString(framesProSekunde), "-vf", "scale=" + breite + ":-1", output.getAbsolutePath()}, getMsgLevelMedien());

        }

        groesse = output.length();

        // gifsicle only runs when the file is under twice the maximum, e.g. below 4 MB for a 2 MB
        // limit, as larger files are not expected to shrink enough.
        if (groesse < (groesseMax * 2)) { // mit gifsicle nur optimieren, wenn kleiner als das doppelte Maximum
          FBefehl.aufrufBefehl("gifsicle", new String[]{"-O3", output.getAbsolutePath(), "-o", output.getAbsolutePath()}, getMsgLevelMedien());
          groesse = output.length();
        }

        // Files outside the size limits are deleted, but their size is still returned to the
        // caller.
        if ((groesse < groesseMin) || (groesse > groesseMax)) {
          output.delete(true);
          new FFile(output.getParent()).delete(true); // auch das Ausgabeverzeichnis löschen
          // The size is divided by 1024*1024, so the printed value is in MB although the label
          // says KB.
          FProt.instance().prot("???\t" + video.getAbsolutePath() + " => " + output.getAbsolutePath() + "\tbreite: " + breite + "\tframesProSekunde: " + framesProSekunde + "\tGroesse (KB): " + nf.format(groesse / (1024.0 * 1024)));
        } else {
          FProt.instance().prot("!!!\t" + video.getAbsolutePath() + " => " + output.getAbsolutePath() + "\tbreite: " + breite + "\tframesProSekunde: " + framesProSekunde + "\tGroesse (KB): " + nf.format(groesse / (1024.0 * 1024)));
        }
      } else {
        FProt.instance().prot(video.getAbsolutePath() + " kein Video", 0);
      }
    }

    return groesse;
  } // video2GIF


  // Video => "Speed" (Wrapper)

  public static void videoChangeSpeed(String videoName, float speedfaktor) {
    videoChangeSpeed(videoName, speedfaktor, "", false);
  }

  /**
   * Umwandlung eines Videos in eine andere Geschwindigkeit
   *
   * @param videoName absoluter Pfad
   * @param speedfaktor 2..., 1/speedfaktor wird angewendet
   * @param relVerzOutput relatives Subverzeichnis; darf leer sein.
   * @param overwriteOriginalIn das Original darf nur überschrieben werden, wenn relVerzOutput.isEmpty(). Sonst erhält der Dateiname die Kennzeichnung _speed_speedfaktor.
   * @see nachbereitenVideo
   */
  public static void videoChangeSpeed(String videoName, float speedfaktor, String relVerzOutput, boolean overwriteOriginalIn) {

    FFile video = new FFile(videoName);
    DateinamenTeile dateinamenTeile = instance().zerlegeDateiname(video.getAbsolutePath());
    // Overwriting the original is only allowed when the output stays in the same directory.
    boolean overwriteOriginal = (relVerzOutput.isEmpty() ? overwriteOriginalIn : false);

    if (video.isVideo()) {
      // ffmpeg -i <in> <out>
      // Option -filter:v
      // setpts=(1/speedfaktor)*PTS

      FFile output = new FFile((relVerzOutput.isEmpty() ? dateinamenTeile.getPfadPlusName() + "_speed_" + speedfaktor : dateinamenTeile.getPfad() + System.getProperty("file.separator") + relVerzOutput + System.getProperty("file.separator") + dateinamenTeile.getName()) + "." + dateinamenTeile.getExtend());

      checkDatei(output.getAbsolutePath(), 'D', 'W', "Video Change Speed");
      output.deleteIfExits();

      // setpts with 1/speedfaktor shortens timestamps, e.g. factor 2 gives 0.5*PTS and double
      // speed; a factor of 0 divides to Infinity.
      FBefehl.aufrufBefehl("ffmpeg", new String[]{"-y", (getMsgLevelMedien() <= 1 ? "-stats" : ""), "-loglevel", "panic", "-i", video.getAbsolutePath(), "-filter:v", "setpts=" + (1/speedfaktor) + "*PTS", output.getAbsolutePath()}, getMsgLevelMedien());

      nachbereitenVideo(video.getAbsolutePath(), output.getAbsolutePath(), overwriteOriginal, false);

    }
  } // videoChangeSpeed


  // Video => "Slow at Position" (Wrapper)

  public static void videoSlowAtPosition(String videoName) {
    // A negative position and still-image length are passed as defaults to the full overload.
    videoSlowAtPosition(videoName, -1.0f, 4.0f, 20, 3.0f, -1.0f, "", false);
  }

  public static void videoSlowAtPosition(String videoName, float position, float lengthStandbild) {
    videoSlowAtPosition(videoName, position, 4.0f, 20, 3.0f, lengthStandbild, "", false);
  }


} // FDatei

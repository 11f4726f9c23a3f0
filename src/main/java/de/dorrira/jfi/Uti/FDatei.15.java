package de.dorrira.jfi.Uti;
import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;

public class FDatei {
  private static boolean copyStattRecode = false;

  public static void setCopyStattRecode(boolean copyStattRecode) { FDatei.copyStattRecode = copyStattRecode; }

  private static FDatei instance;

  public static String pruefenPfadname(final String Pfad, final int pruefen_ab_stelle_in, final boolean letzte_Stelle_Fileseperator) {
    int pruefen_ab_stelle = pruefen_ab_stelle_in;
    String Pfad_geprueft = Pfad;

    // Laufwerksangabe (z.B. "C:\") nicht pruefen
    if (pruefen_ab_stelle < 2 && Pfad.length() > 3 && (Pfad.substring(1).startsWith(System.getProperty("file.separator"))
        || Pfad.substring(1).startsWith(":" + System.getProperty("file.separator")))) {
      pruefen_ab_stelle = 3;
    }

    // unzulaessige Zeichen durch '_' ersetzen
    Pfad_geprueft = Pfad.substring(0, pruefen_ab_stelle) + Pfad.substring(pruefen_ab_stelle).replaceAll("[:*?\"<>|]", "_");
    return checkFileSeperator(Pfad_geprueft, letzte_Stelle_Fileseperator);
  }

  public static boolean reduceImageFilesize(final String dateiname, final int faktorIn, final String relVerzOutput, final boolean overwriteOriginalIn) {
    boolean resizeToDo = false;

    final FFile medium = new FFile(dateiname);
    final DateinamenTeile dateinamenTeile = instance().zerlegeDateiname(medium.getAbsolutePath());
    final boolean overwriteOriginal = relVerzOutput.isEmpty() ? overwriteOriginalIn : false;

    if (medium.isPicture()) {
      // The percentage is limited to 10..90; the target extent is that share of the current file
      // size in bytes, so a 2,000,000-byte photo at 50 gets jpeg:extent=1000000.
      final int prozent = FMath.checkRange(faktorIn, 10, 90);

      final FFile output = new FFile((relVerzOutput.isEmpty() ? dateinamenTeile.getPfadPlusName() + "_reduce_to_" + prozent + "_Proz"
          : dateinamenTeile.getPfad() + System.getProperty("file.separator") + relVerzOutput + System.getProperty("file.separator") + dateinamenTeile.getName()) //
          + "." + dateinamenTeile.getExtend());

      checkDatei(output.getAbsolutePath(), 'D', 'W', "Foto Reduce Filesize");
      output.deleteIfExits();

      FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"),
          new String[] { medium.getAbsolutePath(), "-alpha", "remove", "-define", "jpeg:extent=" + medium.length() * prozent / 100L, output.getAbsolutePath() },
          getMsgLevelMedien());

      FProt.instance().prot("Foto " + medium.getAbsolutePath() + " auf " + prozent + "% verkleinert", getMsgLevelMedien());

      // The original is deleted before the rename so the output can take its name.
      if (overwriteOriginal) {
        medium.delete();
        output.renameTo(dateiname);
      }
    } else {
      FProt.instance().prot(medium.getAbsolutePath() + " kein Foto", 0);
    }

    // Always false, whether or not a photo was reduced.
    return false;
  }

  public static int removeTimeKorrektur(final String medium) {
    String verz = checkFileSeperator(instance().zerlegeDateiname(medium).getPfad(), true);

    if (new File(medium).isDirectory()) {
      verz = checkFileSeperator(medium, true);
    }

    // The order of these tag names is the column order of the result table, and befehl[j] is
    // reused below as the tag name for column j, so both must stay aligned.
    final String[] befehl = {
        // Datei muss an 1. Stelle stehen
        "-Filename", "-DateTimeOriginal",
        "-CreateDate",
        "-CreationDate",
        "-MediaCreateDate",
        "-MediaModifyDate",
        "-TrackCreateDate",
        "-TrackModifyDate",
        "-ModifyDate",
        medium
    };

    final String[][] medien = FString.convertStringArrayToTabelle(FString.convertStringArrayFromCharset(FBefehl
        .aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "),
            FString.verbindenStringArray(new String[] { "-T", "-ext", "JPEG", "-ext", "JPG", "-ext", "PNG", "-ext", "MP4", "-ext", "MOV" }, befehl)), 5), "UTF-8"),
        befehl.length, true);

    // The unchanged copy is kept so that each cut value can be compared with what exiftool
    // returned.
    final String[][] org = FString.copyTabelle(medien);

    // Zeitangaben mit Zeitzonenanteil auf "yyyy:MM:dd HH:mm:ss" kuerzen
    for (int i = 0; i < medien.length; i++) {
      for (int j = 1; j < medien[i].length; j++) {
        // Only values longer than 24 characters with a blank at index 10 are cut back to their
        // first 19 characters, the plain date-time part; shorter values and the file name in
        // column 0 stay unchanged.
        if (medien[i][j].length() > 24 && medien[i][j].charAt(10) == ' ') {
          medien[i][j] = medien[i][j].substring(0, 19);
        }
      }
    }

    int anzChangedMedien = 0;

    final ArrayList<String> parm = new ArrayList<>();

    for (int i = 0; i < medien.length; i++) {
      FProt.instance().prot("\t" + FString.stringArrayToString(medien[i], "\t"), 5);
      FProt.instance().prot("O\t" + FString.stringArrayToString(org[i], "\t"), 5);

      parm.clear();
      for (int j = 1; j < medien[i].length; j++) {
        // A tag is rewritten only where the cut value differs from the value exiftool returned, so
        // unchanged files get no exiftool call.
        if (org[i][j].compareTo(medien[i][j]) != 0) {
          parm.add(befehl[j] + "=" + medien[i][j]);
        }
      }

      if (parm.size() > 0) {
        FProt.instance().prot("Change " + medien[i][0] + ": " + FString.stringArrayToString(FString.arrayListToStringArray(parm), "\t"), 0);

        // The file name must come last; it is the first column of the result row and is joined to
        // the directory, which is the medium itself when a directory was passed.
        parm.add(verz + medien[i][0]);

        FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.arrayListToStringArray(parm)), 5);

        anzChangedMedien++;
      }
    }

    FProt.instance().prot(medium + ": " + medien.length + " Medien, " + anzChangedMedien + " geaenderte Medien");
    return anzChangedMedien;
  }

  public static void removeTimeKorrekturVerzeichnis(final String name) {
    final FFile verz = new FFile(name);
    if (verz.isDirectory()) {
      verz.setAusgabeNurNamen(true);
      verz.setAusgabeVerzeichnisse(true);

      for (final String element : verz.listjfi()) {
        removeTimeKorrektur(element);
      }
    } else {
      removeTimeKorrektur(name);
    }
  }

  public static void renameDateien(final String DirName, final String Extent, final String Endung_alt, final String Endung_neu, final int VerschiebenUm, final boolean Test) {

    String Name_neu;

    // l is the number of trailing characters replaced: the old ending, the dot and the extension,
    // less VerschiebenUm, and never below 0.
    int l = Endung_alt.length() + 1 + Extent.length() - VerschiebenUm;
    if (l < 0) {
      l = 0;
    }

    final File dir = new File(DirName);

    if (dir.isDirectory()) {
      final String[] file = dir.list();

      for (int i = 0; i < file.length; i++) {
        // With Test set, renames are only listed and nothing is changed on disk.
        if (file[i].endsWith(Extent) && file[i].endsWith(Endung_alt + "." + Extent)) {
          // When l covers the whole name, the new name consists only of the new ending and the
          // extension.
          if (l >= file[i].length()) {
            Name_neu = Endung_neu + "." + Extent;
          } else {
            Name_neu = file[i].substring(0, file[i].length() - l) + Endung_neu + "." + Extent;
          }

          final File file_org = new File(dir, file[i]);
          final File file_rename = new File(dir, Name_neu);

          if (Test) {
            System.out.println("Rename '" + file[i] + "' in '" + Name_neu + "' ausgewaehlt");
          } else if (file_org.renameTo(file_rename)) {
            System.out.println("Rename '" + file[i] + "' in '" + Name_neu + "' erfolgreich");
          } else {
            System.out.println("Rename '" + file[i] + "' in '" + Name_neu + "' nicht erfolgreich");
          }
        }
      }
    } else {
      System.err.println(dir + " nicht vorhanden bzw. kein Verzeichnis");
    }
  }

  public static void repairVideoMetadaten(final String dateiname, final String relVerzOutput) {
    final FFile medium = new FFile(dateiname);

    if (!medium.isVideo()) {
      FProt.instance().prot(medium.getAbsolutePath() + " kein Video", 0);
      return;
    }

    final DateinamenTeile dateinamenTeile = instance().zerlegeDateiname(medium.getAbsolutePath());
    final FFile output = new FFile((relVerzOutput.isEmpty() ? dateinamenTeile.getPfad() + System.getProperty("file.separator") + "_repair_Metadaten"
        : dateinamenTeile.getPfad() + System.getProperty("file.separator") + relVerzOutput) + System.getProperty("file.separator") + dateinamenTeile.getName() + "."
        + dateinamenTeile.getExtend());

    checkDatei(output.getAbsolutePath(), 'D', 'W', "Video Repair Metadaten");
    output.deleteIfExits();

    FBefehl.aufrufBefehl("ffmpeg", new String[] {
        "-y", "-loglevel", "panic", "-i", medium.getAbsolutePath(), "-c", "copy", "-map_metadata", "0", output.getAbsolutePath() }, getMsgLevelMedien());

  }

  public static void resize(final String dateiname, final int faktorIn, final int sizeIn, final boolean overwriteOriginal) {
    resize(dateiname, faktorIn, sizeIn, "", overwriteOriginal, false);
  }

  public static boolean resize(final String dateiname, final int faktorIn, final int sizeIn, final boolean overwriteOriginal, final boolean checkOnly) {
    return resize(dateiname, faktorIn, sizeIn, "", overwriteOriginal, checkOnly);
  }

  public static void resize(final String dateiname, final int faktorIn, final int sizeIn, final String relVerzOutput, final boolean overwriteOriginal) {
    resize(dateiname, faktorIn, sizeIn, relVerzOutput, overwriteOriginal, false);
  }

  public static boolean resize(final String dateiname, final int faktorIn, final int sizeIn, final String relVerzOutput, final boolean overwriteOriginalIn, final boolean checkOnly) {
    boolean resizeToDo = false;

    final FFile medium = new FFile(dateiname);
    final DateinamenTeile dateinamenTeile = instance().zerlegeDateiname(medium.getAbsolutePath());
    // A separate output directory always keeps the original, whatever overwriteOriginalIn says.
    final boolean overwriteOriginal = relVerzOutput.isEmpty() ? overwriteOriginalIn : false;

    if (medium.isVideo()) {
      final int[] dimBitrate = getVideoDimensionAndBitrate(medium.getAbsolutePath());
      int breite = dimBitrate[0];
      int hoehe = dimBitrate[1];
      final String groesseIst = breite + "x" + hoehe;
      final int bitrateIst = dimBitrate[2];

      int bitrateSoll = 0;
      // The percentage is turned into a factor limited to 0.05..1.0; a faktorIn of 100 leaves the
      // dimensions unchanged.
      float faktor = FMath.checkRange(faktorIn / 100.0f, 0.05f, 1.0f);

      String verkleinerung = "";
      if (faktorIn != 100 && breite > 0 && hoehe > 0) {
        // A faktorIn of 0 means sizing by sizeIn instead: the factor becomes sizeIn divided by the
        // longer side, so sizeIn 960 on a 1920x1080 video gives 0.5 and 960x540.
        faktor = faktorIn != 0 ? faktor : sizeIn * 1.0f / Math.max(breite, hoehe);
        if (faktor < 1) {
          // Each side is limited to 160..1920 on its own, so a strong reduction can change the
          // aspect ratio.
          breite = FMath.checkRange(Math.round(breite * faktor), 160, 1_920);
          hoehe = FMath.checkRange(Math.round(hoehe * faktor), 160, 1_920);
        }
      }

      if (breite > 0 && hoehe > 0) {
        // Breite und Hoehe auf gerade Zahlen abrunden
        breite = FMath.abrundenAufGeradeZahl(breite);
        hoehe = FMath.abrundenAufGeradeZahl(hoehe);

        final String groesseSoll = breite + "x" + hoehe;
        bitrateSoll = getVideoBitrateSoll(breite, hoehe);

        // A video counts as needing a resize only when its bitrate is more than 10% above the
        // target; for example, with a target of 2000k, 2150k is kept and 2300k is re-encoded.
        resizeToDo = bitrateIst > bitrateSoll * 1.100f;

        // The saving is floored at 0 so that a bitrate already below the target does not show a
        // negative value.
        final float einsparProzent = Math.max((1.0f - bitrateSoll * 1.0f / bitrateIst) * 100.0f, 0.0f);
        final float sizeVideoMB = medium.length() / 1_048_576.0f;
        final float einsparMB = einsparProzent * sizeVideoMB / 100.0f;

        final NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(1);

        if (checkOnly) {
          FProt.instance().prot((resizeToDo ? "resize" : "ok")
              + "\t"
              + nf.format(einsparProzent)
              + "\t"
              + "%"
              + "\t"
              + nf.format(sizeVideoMB)
              + "\t"
              + "MB"
              + "\t"
              + nf.format(einsparMB)
              + "\t"
              + "MB"
              + "\t"
              + medium.getAbsolutePath()
              + "\tBitrate Ist Soll"
              + "\t"
              + bitrateIst
              + "\t"
              + bitrateSoll
              + (groesseIst.compareTo(groesseSoll) == 0 ? "" : "\t" + groesseIst + "\t" + groesseSoll), resizeToDo ? 0 : 2);
        } else {
          if (!resizeToDo) {
            FProt.instance().prot("Bitrate: " + bitrateIst + "k < " + bitrateSoll + "k (Bitrate-Soll * 110% ) => keine Verkleinerung notwendig: "
                + medium.getAbsolutePath(), getMsgLevelMedien());
          } else {
            verkleinerung = ", Bitrate: " + bitrateIst + "k" //
                + " => " + bitrateSoll + "k" //
                + ((faktor < 1) ? ", Groesse: " + groesseIst + " => " + groesseSoll : "");

          }

          // The output is only written when a resize was decided; verkleinerung stays empty
          // otherwise.
          if (verkleinerung.length() > 0) {
            final FFile output = new FFile((relVerzOutput.isEmpty() ? dateinamenTeile.getPfadPlusName() + "_resize_" + breite + "x" + hoehe + "_" + bitrateSoll + "k"
                : dateinamenTeile.getPfad() + System.getProperty("file.separator") + relVerzOutput + System.getProperty("file.separator") + dateinamenTeile.getName()) //
                + "." + dateinamenTeile.getExtend());

            checkDatei(output.getAbsolutePath(), 'D', 'W', "Video Resize");
            output.deleteIfExits();

            if (!Futi.isRaspberry()) {
              checkVideoRotationAndCreateDate(medium.getAbsolutePath());
            }

            FProt.instance().prot("Video " + medium.getAbsolutePath() + verkleinerung + " wird verkleinert", 0);

            if (isCopyStattRecode()) {
              medium.copyFile(output.getAbsolutePath(), true);
            } else {
              FBefehl.aufrufBefehl("ffmpeg", new String[] {
                  "-y", (getMsgLevelMedien() <= 1) ? "-stats" : "", "-loglevel", "panic", "-i", medium.getAbsolutePath(), "-acodec", "copy", "-vcodec", "libx264",
                  "-b:v", bitrateSoll + "k", "-vf", "scale=" + breite + ":" + hoehe, output.getAbsolutePath() }, getMsgLevelMedien());
            }

            // This runs after both the copy and the re-encode, with the overwrite flag already
            // forced off when an output directory is used.
            nachbereitenVideo(medium.getAbsolutePath(), output.getAbsolutePath(), overwriteOriginal, false);

            FProt.instance().prot("Video " + medium.getAbsolutePath() + verkleinerung + " ist verkleinert, Einsparung errechnet: " + nf.format(einsparMB) + " MB"
                + ", erreicht: " + nf.format((medium.length() - output.length()) / 1_048_576.0f) + " MB", 0);
          }
        }
      } else {
        FProt.instance().prot("Breite und Hoehe fuer " + medium.getAbsolutePath() + " nicht verstellbar", 0);
      }
    } else if (medium.isPicture()) {
      // A prozent of 0 switches to sizing by the longest side, size, which is limited to 10..1920.
      final int prozent = FMath.checkRange(faktorIn, 0, 100);
      final int size = FMath.checkRange(sizeIn, 10, 1_920);

      final FFile output = new FFile((relVerzOutput.isEmpty() ? dateinamenTeile.getPfadPlusName() + "_resize_"
          + (prozent > 0 ? prozent + "Proz" : String.valueOf(size))
          : dateinamenTeile.getPfad() + System.getProperty("file.separator") + relVerzOutput + System.getProperty("file.separator") + dateinamenTeile.getName()) //
          + "." + dateinamenTeile.getExtend());

      checkDatei(output.getAbsolutePath(), 'D', 'W', "Foto Resize");

      final int[] dimension = getImageDimension(medium.getAbsolutePath());

      output.deleteIfExits();

      final int filesizeAltKB = (int) (medium.length() / 1024);
      final int filesizeNeuKB = getImageOptimalFilesizeKB(getImageResizeAnzahlPixel(dimension[0], dimension[1], prozent, size));

      // The jpeg:extent limit is passed only when the estimated size is below the current size, so
      // a photo is never pushed up to a larger file.
      final boolean groesseBegrenzen = filesizeNeuKB < filesizeAltKB;

      FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"),
          new String[] { medium.getAbsolutePath(), groesseBegrenzen ? " -define" : "", groesseBegrenzen ? "jpeg:extent=" + filesizeNeuKB + "KB" : "", "-resize",
              prozent > 0 ? prozent + "%" : size + "x" + size + ">",
              output.getAbsolutePath() },
          getMsgLevelMedien());

      FProt.instance().prot("Foto " + medium.getAbsolutePath() + " auf " + (prozent > 0 ? prozent + "%" : String.valueOf(size)) + " verkleinert", getMsgLevelMedien());

      if (overwriteOriginal) {
        medium.delete();
        output.renameTo(dateiname);
      }
    } else {
      FProt.instance().prot(medium.getAbsolutePath() + " kein Foto und kein Video", 0);
    }

    return resizeToDo;
  }

  public static double rundeGPSKoordinate(final double in, final int abstand) {
    float rundenAuf = 2;
    // Larger distances round to fewer places; up to 500 gives 2, above 2000 gives 1.20.
    if (abstand <= 500) {
      rundenAuf = 2;
    } else if (abstand <= 1_000) {
      rundenAuf = 1.75f;
    } else if (abstand <= 2_000) {
      rundenAuf = 1.50f;
    } else {
      rundenAuf = 1.20f;
    }

    return FMath.runden(in, rundenAuf);
  }

  public static void setAlbumFromDatabase(final String mediumName) {
    final FFile medium = new FFile(mediumName);

    if (medium.exists()) {
      final String albumIst = getExiftag(mediumName, "Album");
      final String albumSoll = getAlbumFromDatabase(mediumName);

      // An empty album from the database never clears an existing album tag.
      if (albumSoll.length() > 0) {
        if (albumSoll.compareTo(albumIst) != 0) {
          updateExiftag(mediumName, "Album", albumSoll);
        }
      }
    }
  }

  private static int AnzahlZeilenSpaltenPoster = 3;

  public static void setAnzahlZeilenSpaltenPoster(final int anzahlZeilenSpaltenPoster) { AnzahlZeilenSpaltenPoster = anzahlZeilenSpaltenPoster; }

  public static void setBasename2Album(final String dateiName, final boolean replaceNonAlphanumeric) {

    final String[] tag = getExiftags(dateiName, new String[] { "Basename",
        "Album" });
    String basename = tag[0];
    final String album = tag[1];

    if (replaceNonAlphanumeric) {
      basename = FString.clearString(basename, true).trim();
    }

    // The album tag is written only when it differs from the base name, so repeated calls do no
    // work.
    if (basename.compareTo(album) != 0) {
      updateExiftag(dateiName, "Album", basename);
    }
  }

}

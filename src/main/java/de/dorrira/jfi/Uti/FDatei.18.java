package de.dorrira.jfi.Uti;

/**
 * FDatei stellt Methoden bereit fuer Dateinamen/-pfad pruefen, zerlegen, . . .
 */
public class FDatei {
    private static FDatei instance; // singleton

    /**
     * Video an einer bestimmten Position kurz einfrieren, davor verlangsamen und danach wieder beschleunigen
     * 
     * @param videoName  Video das zu verlangsamen ist
     * @param positionIn   Sekunden im Video das eingefroren werden soll, negativ = aus ProjectName oder Mitte des Videos
     * @param lengthPhase   Sekunden vor und nach der Position, die verlangsamt werden
     * @param anzahlSteps anzahl der video-stuecke, die ueber lengthPhase genutzt werden sollen
     * @param slowestFaktor  hoechster Slowfaktor fuer die Videostuecke
     * @param lengthStandbildIn Laenge des Standbildes in Sec, negativ = aus ProjectName oder 3.0 Sec
     * @param relVerzOutput = relatives Ausgabeverzeichnis, leer = Output-Dateiname wird neben dem Video generiert
     * @param overwriteOriginalIn = Originalvideo ersetzen (nur bei leerem relVerzOutput)
     */
    public static void videoSlowAtPosition(String videoName, float positionIn, float lengthPhase, int anzahlSteps, float slowestFaktor, float lengthStandbildIn, String relVerzOutput,
            boolean overwriteOriginalIn) {
        FFile video = new FFile(videoName);
        DateinamenTeile dateinamenTeile = instance().zerlegeDateiname(video.getAbsolutePath());
        // Overwriting the original is allowed only when the output is written next to the video.
        boolean overwriteOriginal = relVerzOutput.isEmpty() ? overwriteOriginalIn : false;
        if (video.isVideo()) {
            String extent = (videoName.lastIndexOf(".") > 0) ? videoName.substring((videoName.lastIndexOf(".") + 1)) : "mp4";
            float duration = 0F;
            float positionExif = -1;
            float lengthStandbildExif = -1;
            String projectName = "";
            String tags[] = FBefehl.aufrufBefehl("exiftool",
                    FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), new String[] { "-Duration#", "-ProjectName", "-T", video.getAbsolutePath() }), 5);
            // exiftool with -T returns one tab-separated line, "Duration<TAB>ProjectName".
            // ProjectName is read as "position,standbildlaenge", for example "12.5,3".
            if (0 < tags.length && tags[0].length() > 0) {
                String teile[] = tags[0].split("\t");
                if (teile.length > 1) {
                    // If parsing fails part-way, the values already parsed are kept. For example,
                    // a duration can be set while the ProjectName values stay at -1 and fall back
                    // to the defaults.
                    try {
                        duration = Float.parseFloat(teile[0]);
                        projectName = teile[1];
                        teile = projectName.split(",");
                        positionExif = Float.parseFloat(teile[0]);
                        lengthStandbildExif = Float.parseFloat(teile[1]);
                    } catch (Exception e) {
                    } // notfalls ersatz
                }
                // A negative positionIn falls back to the ProjectName value and then to the middle
                // of the video. The middle is taken only when duration was read, otherwise
                // position is 0 and the next check rejects it.
                float position = positionIn < 0 ? (positionExif < 0 ? FMath.runden(duration / 2, 3) : positionExif) : positionIn;
                float lengthStandbild = lengthStandbildIn < 0 ? (lengthStandbildExif < 0 ? 3.0f : lengthStandbildExif) : lengthStandbildIn;
                // The 5-second margins keep the trims at position±lengthPhase inside the video.
                // Only the default lengthPhase of 4 fits inside that margin.
                if (duration <= 0) {
                    FProt.instance().prot(video.getAbsolutePath() + " Dauer nicht feststellbar");
                } else if (position < 5) {
                    FProt.instance().prot(video.getAbsolutePath() + " Position " + position + " zu nahe am Start");
                } else if (position > duration - 5) {
                    FProt.instance().prot(video.getAbsolutePath() + " Position " + position + " zu nahe am Ende oder spaeter als das Ende " + duration);
                } else {
                    // The frame at the position becomes a JPEG, and the JPEG is then looped for
                    // lengthStandbild seconds into a clip. That clip is input 1 of the main filter
                    // graph.
                    FBefehl.aufrufBefehl("ffmpeg", new String[] { "-y", getMsgLevelMedien() <= 1 ? "-stats" : "", "-loglevel", "panic", "-ss", "" + position, "-i", video.getAbsolutePath(),
                            "-vframes", "1", "-q:v", "2", video.getAbsolutePath() + "." + position + ".jpg" }, FDatei.getMsgLevelMedien());
                    FBefehl.aufrufBefehl("ffmpeg", new String[] { "-y", getMsgLevelMedien() <= 1 ? "-stats" : "", "-loglevel", "panic", "-loop", "1", "-i", video.getAbsolutePath() + "." + position + ".jpg",
                            "-t", "" + lengthStandbild, video.getAbsolutePath() + "." + position + "." + extent }, FDatei.getMsgLevelMedien());
                    String v = "";
                    // The concat list must name every label from [v1] to [v(2*anzahlSteps+3)] in
                    // this order: the head, the slow-in pieces, the still image, the speed-up
                    // pieces, and the tail. With 20 steps that is 43 inputs.
                    for (int i = 1; i <= anzahlSteps * 2 + 3; i++) {
                        v += "[v" + i + "]";
                    }
                    // An empty relVerzOutput writes the output next to the video, with the
                    // parameters in the name. A relVerzOutput ending in "AtPosition" gets the
                    // position and still-image length added to the directory name.
                    FFile output = new FFile((relVerzOutput.isEmpty() ? dateinamenTeile.getPfadPlusName()
                            + "_freeze_at_" + position + "_for_" + lengthStandbild + "_sec_S_" + anzahlSteps + "_F_" + slowestFaktor
                            : dateinamenTeile.getPfad() + System.getProperty("file.separator") + (relVerzOutput.endsWith("AtPosition") ? relVerzOutput + "_" + position + "_for_" + lengthStandbild + "_s" : relVerzOutput) + System.getProperty("file.separator") + dateinamenTeile.getName()) +
                            "." + extent);
                    // checkDatei runs before the old output is deleted, so that the target
                    // directory is prepared for writing.
                    checkDatei(output.getAbsolutePath(), 'D', 'W', "Video Change Speed");
                    output.deleteIfExits();
                    FBefehl.aufrufBefehl("ffmpeg", new String[] {
                            "-y",
                            getMsgLevelMedien() <= 1 ? "-stats" : "",
                            "-loglevel", "panic",
                            "-i", video.getAbsolutePath(),
                            "-i", video.getAbsolutePath() + "." + position + "." + extent,
                            "-filter_complex",
                                    "[0:v]trim=0:" + (position - lengthPhase) + ",setpts=PTS-STARTPTS[v1];" +
                                            videoSlowprepare(position, true, lengthPhase, anzahlSteps, slowestFaktor, 2)
                                            + "[1:v]trim=0:" + lengthStandbild + ",setpts=PTS-STARTPTS[v" + (anzahlSteps + 2) + "];" +
                                            videoSlowprepare(position, false, lengthPhase, anzahlSteps, slowestFaktor, anzahlSteps + 3)
                                            +
                                            "[0:v]trim=" + (position + lengthPhase) + ":" + duration + ",setpts=PTS-STARTPTS[v" + (anzahlSteps * 2 + 3) + "];"
                                            + v + " concat=n=" + (anzahlSteps * 2 + 3) + ":v=1 [v]",
                            "-map", "[v]", "-preset", "superfast", "-profile:v", "baseline", output.getAbsolutePath() },
                            FDatei.getMsgLevelMedien());
                    // The temporary JPEG and clip are deleted only after the encode, because
                    // ffmpeg reads them as input 1.
                    nachbereitenVideo(video.getAbsolutePath(), output.getAbsolutePath(), overwriteOriginal, false);
                    new FFile(video.getAbsolutePath() + "." + position + ".jpg").deleteIfExits();
                    new FFile(video.getAbsolutePath() + "." + position + "." + extent).deleteIfExits();
                }
            }
        }
    }

    /**
     * Video an einer bestimmten Position kurz einfrieren, davor verlangsamen und danach wieder beschleunigen
     * 
     * @param videoName  Video das zu verlangsamen ist
     * @param position   Sekunden im Video das eingefroren werden soll, negativ = aus ProjectName oder Mitte des Videos
     * @param lengthStandbild = Laenge des Standbildes in Sec, negativ = aus ProjectName oder 3.0 Sec
     * @param relVerzOutput = relatives Ausgabeverzeichnis, leer = Output-Dateiname wird neben dem Video generiert
     * @param overwriteOriginal = Originalvideo ersetzen (nur bei leerem relVerzOutput)
     */
    public static void videoSlowAtPosition(String videoName, float position, float lengthStandbild, String relVerzOutput, boolean overwriteOriginal) {
        // Defaults: 4 seconds on each side, in 20 pieces, up to 3 times slower.
        videoSlowAtPosition(videoName, position, 4F/*lengthPhase*/, 20/*anzahlSteps*/, 3F/*slowestFaktor*/, lengthStandbild, relVerzOutput, overwriteOriginal);
    }

    /**
     * Video an einer bestimmten Position kurz einfrieren, davor verlangsamen und danach wieder beschleunigen
     * 
     * @param videoName  Video das zu verlangsamen ist
     * @param relVerzOutput = relatives Ausgabeverzeichnis, leer = Output-Dateiname wird neben dem Video generiert
     * @param overwriteOriginal = Originalvideo ersetzen (nur bei leerem relVerzOutput)
     */
    public static void videoSlowAtPosition(String videoName, String relVerzOutput, boolean overwriteOriginal) {
        // -1 for the position and the still-image length means both come from ProjectName or the
        // defaults.
        videoSlowAtPosition(videoName, -1F, 4F/*lengthPhase*/, 20/*anzahlSteps*/, 3F/*slowestFaktor*/, -1F, relVerzOutput, overwriteOriginal);
    }

    /**
     * Filterteile fuer ein anteilig verlangsamtes Videostueck erzeugen
     * 
     * @param position Bezugsposition in Sekunden (Ende des Bereichs bei slowOut, sonst Anfang)
     * @param slowOut true = zur Position hin verlangsamen, false = ab der Position wieder beschleunigen
     * @param lengthPhase Laenge des Bereichs in Sekunden
     * @param anzahlSteps Anzahl der Videostuecke
     * @param slowestFaktor hoechster Slowfaktor
     * @param startVideopart Nummer des ersten Videostuecks [vN]
     * @return String filter_complex for ffmpeg
     */
    public static String videoSlowprepare(float position, boolean slowOut, float lengthPhase, int anzahlSteps, float slowestFaktor, int startVideopart) {
        // Returns the filter chains for anzahlSteps pieces, labelled [v startVideopart] up to [v
        // startVideopart+anzahlSteps-1]; the callers rely on this numbering when they build the
        // concat list.
        String parm = "";
        String step = "";
        double x = 0, slowFaktor = 0;
        // A division by zero in float gives Infinity, not an exception, so anzahlSteps 0 produces
        // no pieces at all and the concat count in the caller would no longer match.
        float schrittweite = lengthPhase / anzahlSteps;
        int i = 0;
        for (; i < anzahlSteps; i++) {
            // x laeuft von -Pi/2 bis knapp Pi/2
            x = FMath.runden(1.0 * i / (1.0 * anzahlSteps / 3.14) - 1.57, 3);
            // The factor is sin(x)+2 plus a linear term that is zero when slowestFaktor is 3. With
            // slowestFaktor 3 it runs from 1.0 at x=-1.57 to almost 3.0, so the speed changes
            // smoothly rather than in one jump.
            slowFaktor = FMath.runden(Math.sin(x) + 2 + (x + 1.57) * (1.0 * (slowestFaktor - 3.0) / 3.14), 3);
            if (slowOut) {
                // When slowing toward the position, the pieces cover [position-lengthPhase,
                // position] in order and the factor grows. With position 10, lengthPhase 4 and 20
                // steps, piece 0 is trim=6.0:6.2 at factor 1.0.
                step = "[0:v]trim=" + FMath.runden((position - (anzahlSteps - i) * schrittweite), 3) + ":" +
                        FMath.runden((position - (anzahlSteps - i - 1) * schrittweite), 3) +
                        ",setpts=" + slowFaktor + "*(PTS-STARTPTS)" + "[v" + (startVideopart + i) + "]; ";
            } else {
                // When speeding up after the position, the pieces cover [position,
                // position+lengthPhase] and the factor is mirrored as slowestFaktor+1-slowFaktor.
                // It starts near the slowest value and returns to about 1.
                step = "[0:v]trim=" + FMath.runden((position + i * schrittweite), 3) + ":" +
                        FMath.runden((position + (i + 1) * schrittweite), 3) +
                        ",setpts=" + FMath.runden((slowestFaktor + 1F - slowFaktor), 3) + "*(PTS-STARTPTS)" + "[v" + (startVideopart + i) + "]; ";
            }
            // Protokoll
            FProt.instance().prot(FMath.runden((position + (slowOut ? (i - anzahlSteps) : i) * schrittweite), 3) + "\t" + x + "\t" + (slowOut ? slowFaktor : (slowestFaktor + 1F - slowFaktor)) + "\t"
                    + step, 5);
            parm += step;
        }
        return parm;
    }

    /**
     * Video anfangs und am Ende kurz verlangsamen
     * 
     * @param videoName  Video das zu verlangsamen ist
     * 
     * 4 sec in 20 Schritten von 3 x langsamer zu normal und wieder 3 x langsamer zu normal
     */
    public static void videoSlowStartAndEnd(String videoName) {
        videoSlowStartAndEnd(videoName, 4F/*lengthPhase*/, 20/*anzahlSteps*/, 3F/*slowestFaktor*/, -1F, -1F, "", false);
    }

    /**
     * Video anfangs und am Ende kurz verlangsamen
     * 
     * @param videoName  Video das zu verlangsamen ist
     * @param lengthPhase   Sekunden das zu verlangsamen ist
     * @param anzahlSteps  anzahl der Schritte, die ueber lengthPhase genutzt werden sollen
     * @param slowestFaktor hoechstes Slowfaktor 
     * 
     * @example 4,20,3F ergibt 4 sec in 20 Schritten von 3 x langsamer zu normal und wieder 3 x langsamer zu normal
     */
    public static void videoSlowStartAndEnd(String videoName, float lengthPhase, int anzahlSteps, float slowestFaktor) {
        videoSlowStartAndEnd(videoName, lengthPhase, anzahlSteps, slowestFaktor, -1F, -1F, "", false);
    }

    /**
     * Video anfangs und am Ende kurz verlangsamen, mit Standbild am Anfang und am Ende
     * 
     * @param videoName  Video das zu verlangsamen ist
     * @param lengthPhase   Sekunden am Anfang und am Ende, die verlangsamt werden
     * @param anzahlSteps Anzahl der Videostuecke je Phase
     * @param slowestFaktor hoechster Slowfaktor
     * @param lengthStandbildStartIn Laenge des Anfangsstandbildes in Sec, negativ = aus ProjectName oder 3.0 Sec
     * @param lengthStandbildEndeIn Laenge des Endstandbildes in Sec, negativ = aus ProjectName oder 3.0 Sec
     * @param relVerzOutput = relatives Ausgabeverzeichnis, leer = Output-Dateiname wird neben dem Video generiert
     * @param overwriteOriginalIn = Originalvideo ersetzen (nur bei leerem relVerzOutput)
     */
    public static void videoSlowStartAndEnd(String videoName, float lengthPhase, int anzahlSteps, float slowestFaktor, float lengthStandbildStartIn, float lengthStandbildEndeIn, String relVerzOutput,
            boolean overwriteOriginalIn) {
        FFile video = new FFile(videoName);
        DateinamenTeile dateinamenTeile = instance().zerlegeDateiname(video.getAbsolutePath());
        boolean overwriteOriginal = relVerzOutput.isEmpty() ? overwriteOriginalIn : false;
        if (video.isVideo()) {
            String extent = (videoName.lastIndexOf(".") > 0) ? videoName.substring((videoName.lastIndexOf(".") + 1)) : "mp4";
            float duration = 0F;
            float lengthStandbildStartExif = -1;
            float lengthStandbildEndeExif = -1;
            String projectName = "";
            String tags[] = FBefehl.aufrufBefehl("exiftool",
                    FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), new String[] { "-Duration#", "-ProjectName", "-T", video.getAbsolutePath() }), 5);
            if (0 < tags.length && tags[0].length() > 0) {
                String teile[] = tags[0].split("\t");
                if (teile.length > 1) {
                    try {
                        duration = Float.parseFloat(teile[0]);
                        projectName = teile[1];
                        teile = projectName.split(",");
                        // Here ProjectName is read as "startstandbild,endstandbild" seconds.
                        lengthStandbildStartExif = Float.parseFloat(teile[0]);
                        lengthStandbildEndeExif = Float.parseFloat(teile[1]);
                    } catch (Exception e) {
                    } // notfalls ersatz
                }
                float lengthStandbildStart = lengthStandbildStartIn < 0 ? (lengthStandbildStartExif < 0 ? 3.0f : lengthStandbildStartExif) : lengthStandbildStartIn;
                float lengthStandbildEnde = lengthStandbildEndeIn < 0 ? (lengthStandbildEndeExif < 0 ? 3.0f : lengthStandbildEndeExif) : lengthStandbildEndeIn;
                if (duration <= 0) {
                    FProt.instance().prot(video.getAbsolutePath() + " Dauer nicht feststellbar");
                } else {
                    // -ss after -i seeks by decoding, so the very first frame is taken as the
                    // opening still image.
                    FBefehl.aufrufBefehl("ffmpeg", new String[] { "-y", getMsgLevelMedien() <= 1 ? "-stats" : "", "-loglevel", "panic", "-i", video.getAbsolutePath(), "-ss", "00:00:00", "-vframes", "1", "-q:v",
                            "2", video.getAbsolutePath() + ".opening.jpg" }, FDatei.getMsgLevelMedien());
                    FBefehl.aufrufBefehl("ffmpeg", new String[] { "-y", getMsgLevelMedien() <= 1 ? "-stats" : "", "-loglevel", "panic", "-loop", "1", "-i", video.getAbsolutePath() + ".opening.jpg", "-t",
                            "" + lengthStandbildStart, video.getAbsolutePath() + ".opening." + extent }, FDatei.getMsgLevelMedien());
                    // -sseof -1 starts one second before the end, and -update 1 keeps overwriting
                    // the single JPEG. This leaves the last frame as the closing still image.
                    FBefehl.aufrufBefehl("ffmpeg", new String[] { "-y", getMsgLevelMedien() <= 1 ? "-stats" : "", "-loglevel", "panic", "-sseof", "-1", "-i", video.getAbsolutePath(), "-update", "1", "-q:v", "2",
                            video.getAbsolutePath() + ".closing.jpg" }, FDatei.getMsgLevelMedien());
                    FBefehl.aufrufBefehl("ffmpeg", new String[] { "-y", getMsgLevelMedien() <= 1 ? "-stats" : "", "-loglevel", "panic", "-loop", "1", "-i", video.getAbsolutePath() + ".closing.jpg", "-t",
                            "" + lengthStandbildEnde, video.getAbsolutePath() + ".closing." + extent }, FDatei.getMsgLevelMedien());
                    String v = "";
                    for (int i = 1; i <= anzahlSteps * 2 + 3; i++) {
                        v += "[v" + i + "]";
                    }
                    // The output extension comes from dateinamenTeile. The temporary clips use the
                    // extension taken from videoName, falling back to "mp4".
                    FFile output = new FFile((relVerzOutput.isEmpty() ? dateinamenTeile.getPfadPlusName() + "_start_L" + lengthStandbildStart + "_end_L" + lengthStandbildEnde + "_slow_L_" + lengthPhase + "_S_"
                            + anzahlSteps + "_F_" + slowestFaktor
                            : (dateinamenTeile.getPfad() + System.getProperty("file.separator") + relVerzOutput + System.getProperty("file.separator") + dateinamenTeile.getName())) +
                            "." + dateinamenTeile.getExtend());
                    checkDatei(output.getAbsolutePath(), 'D', 'W', "Video Change Speed");
                    output.deleteIfExits();
                    FBefehl.aufrufBefehl("ffmpeg", new String[] {
                                                            "-y", getMsgLevelMedien() <= 1 ? "-stats" : "", "-loglevel", "panic",
                                                            "-i", video.getAbsolutePath(),
                                                            "-i", video.getAbsolutePath() + ".opening." + extent,
                                                            "-i", video.getAbsolutePath() + ".closing." + extent,
                                                            "-filter_complex",
                                                            "[1:v]trim=0:" + lengthStandbildStart + ",setpts=PTS-STARTPTS[v1];" +
                                                                    videoSlowprepare(0F, false, lengthPhase, anzahlSteps, slowestFaktor, 2) +
                                                                    "[0:v]trim=" + lengthPhase + ":" + (duration - lengthPhase) + ",setpts=PTS-STARTPTS[v" + (anzahlSteps + 2) + "];" +
                                                                    videoSlowprepare(duration, true, lengthPhase, anzahlSteps, slowestFaktor, anzahlSteps + 3) +
                                                                    "[2:v]trim=0" + ":" + lengthStandbildEnde + ",setpts=PTS-STARTPTS[v" + (anzahlSteps * 2 + 3) + "];" +
                                                                    v + " concat=n=" + (anzahlSteps * 2 + 3) + ":v=1 [v]",
                                                            "-map", "[v]", "-preset", "superfast", "-profile:v", "baseline", output.getAbsolutePath() }, FDatei.getMsgLevelMedien());
                    nachbereitenVideo(video.getAbsolutePath(), output.getAbsolutePath(), overwriteOriginal, false);
                    new FFile(video.getAbsolutePath() + ".opening.jpg").deleteIfExits();
                    new FFile(video.getAbsolutePath() + ".opening." + extent).deleteIfExits();
                    new FFile(video.getAbsolutePath() + ".closing.jpg").deleteIfExits();
                    new FFile(video.getAbsolutePath() + ".closing." + extent).deleteIfExits();
                }
            }
        }
    }

    /**
     * Video anfangs und am Ende kurz verlangsamen
     * 
     * @param videoName  Video das zu verlangsamen ist
     * @param relVerzOutput = relatives Ausgabeverzeichnis, leer = Output-Dateiname wird neben dem Video generiert
     * @param overwriteOriginal = Originalvideo ersetzen (nur bei leerem relVerzOutput)
     */
    public static void videoSlowStartAndEnd(String videoName, String relVerzOutput, boolean overwriteOriginal) {
        videoSlowStartAndEnd(videoName, 4F/*lengthPhase*/, 20/*anzahlSteps*/, 3F/*slowestFaktor*/, -1F, -1F, relVerzOutput, overwriteOriginal);
    }

    /**
     * Videodatei mit ffmpeg (libx264, mp3) in eine mp4-Datei umcodieren
     * 
     * @param dateiname
     */
    public static void videoToMP4(String dateiname) {
        String mimeType = getExiftag(dateiname, "MIMEType");
        if (!mimeType.startsWith("video/")) {
            FProt.instance().prot(dateiname + " ist kein Video");
        } else {
            if (mimeType.endsWith("/mp4")) {
                FProt.instance().prot(dateiname + " ist schon mp4-Datei");
            } else {
                FFile video = new FFile(dateiname);
                DateinamenTeile dateinamenTeile = instance().zerlegeDateiname(video.getAbsolutePath());
                int dimBitrate[] = getVideoDimensionAndBitrate(video.getAbsolutePath());
                int breite = dimBitrate[0], hoehe = dimBitrate[1], bitrateSoll, bitrateIst = dimBitrate[2];
                // A width or height of 0 or less means the dimensions could not be read, and the
                // conversion is skipped.
                if (breite <= 0 || hoehe <= 0) {
                    FProt.instance().prot("Breite und Hoehe fuer " + video.getAbsolutePath() + " nicht verstellbar", 0);
                } else {
                    int anz = getVideoBitrateSoll(breite, hoehe);
                    bitrateSoll = anz;
                    // A source bitrate below the target is only logged. The encode still uses
                    // bitrateSoll.
                    if (bitrateIst < bitrateSoll) {
                        FProt.instance().prot("Bitrate-Ist (" + bitrateIst + "k) < Bitrate-Soll (" + bitrateSoll + "k): " + video.getAbsolutePath(), 0);
                    }
                    // The "_recode" suffix keeps the output from having the same name as an input
                    // that already ends in .mp4.
                    FFile output = new FFile(dateinamenTeile.getPfadPlusName() + (dateinamenTeile.getExtend().compareToIgnoreCase("mp4") == 0 ? "_recode" : "") + ".mp4");
                    output.deleteIfExits();
                    checkVideoRotationAndCreateDate(video.getAbsolutePath());
                    FBefehl.aufrufBefehl("ffmpeg", new String[] { "-y", getMsgLevelMedien() <= 1 ? "-stats" : "", "-loglevel", "panic", "-i", video.getAbsolutePath(), "-acodec", "mp3", "-vcodec", "libx264", "-b:v", bitrateSoll + "k", "-vf", "scale=" + breite + ":"
                            + hoehe, output.getAbsolutePath() }, FDatei.getMsgLevelMedien());
                    // The original is never replaced here.
                    nachbereitenVideo(video.getAbsolutePath(), output.getAbsolutePath(), false/*overwriteOriginal*/, false);
                }
            }
        }
    }

    /**
     * Poster schreiben
     *
     * @param dateiname = Bild oder Bildverzeichnis
     */
    public static String writePoster(String dateiname) {
        // A null poster name and 0 rows/columns select the defaults of the full method.
        return writePoster(dateiname, null/*posterName*/, 0/*anzahlZeilenSpalten*/);
    }

    /**
     * Poster schreiben
     *
     * @param dateiname = Bild oder Bildverzeichnis
     * @param anzahlZeilenSpalten = Zeilen/Spaltenanzahl
     */
    public static String writePoster(String dateiname, int anzahlZeilenSpalten) {
        return writePoster(dateiname, null/*posterName*/, anzahlZeilenSpalten);
    }

    /**
     * Poster schreiben
     *
     * @param dateiname = Bild oder Bildverzeichnis
     * @param posterNameIn = optionaler Name des Posters
     */
    public static String writePoster(String dateiname, String posterNameIn) {
        return writePoster(dateiname, posterNameIn, 0/*anzahlZeilenSpalten*/);
    }
}

package de.dorrira.jfi.Uti;
import java.util.ArrayList;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.io.File;
import java.util.regex.Pattern;
import java.awt.Component;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import javax.swing.JOptionPane;
import java.text.NumberFormat;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Calendar;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.text.ParseException;

/**
 * FDatei stellt Methoden bereit fuer Dateinamen/-pfad pruefen, zerlegen, . . .
 * Verarbeitung von Videos und Fotos sowie von ihren Dateinamen und EXIF-Daten
 */
// Checks and sets metadata and location references of media files by calling exiftool,
// and creates thumbnails and cover art for videos.
public class FDatei {
    
    /**
     * Holds the parts of a file name. The setters are package-private, so only code in this
     * package fills an instance; callers outside it only read.
     */
    public class DateinamenTeile  {
        private String                           Pfad;
        private String                           Name;
        private String                           Extend;
        private String                           Parent;
        private String                           BaseBis_EndeBaseIgnorierenAb;
        private String                           BaseBis_EndeBaseIgnorierenAbUndNummerisch;
        private String                           NumerischesEndeVonBas;
        private String                           BackupVerzeichnis;
        private String                           Pfad_ohne_BackupVerzeichnis;

        public String getBackupVerzeichnis() {
            return BackupVerzeichnis;
        }

        public String getBaseBis_EndeBaseIgnorierenAb() {
            return BaseBis_EndeBaseIgnorierenAb;
        }

        public String getBaseBis_EndeBaseIgnorierenAbUndNummerisch() {
            return BaseBis_EndeBaseIgnorierenAbUndNummerisch;
        }

        public String getExtend() {
            return Extend;
        }

        public String getName() {
            return Name;
        }

        /**
         * The dot is always inserted, so an empty Extend still yields a trailing ".", as in
         * "bild.".
         */
        public String getNamePlusExtend() {
            return Name + "." + Extend;
        }

        public String getNumerischesEndeVonBas() {
            return NumerischesEndeVonBas;
        }

        /**
         * Always yields exactly four characters: shorter values are left-padded with zeros, longer
         * ones keep only their last four characters. For example, "7" gives "0007" and "123456"
         * gives "3456". A null value throws a NullPointerException, so init() must have run first.
         */
        public String getNumerischesEndeVonBas4stellig() {
            String erg = NumerischesEndeVonBas;
            if (erg.length() < 4) {
                // The padded string is "0000" plus the value; dropping its first erg.length()
                // characters leaves the last four. With "42" that is "000042".substring(2), which
                // is "0042".
                erg = ("0000" + erg).substring(erg.length());
            } else if (erg.length() > 4) {
                erg = erg.substring(erg.length() - 4);
            }
            return erg;
        }

        public String getParent() {
            return Parent;
        }

        public String getPfad() {
            return Pfad;
        }

        public String getPfad_ohne_BackupVerzeichnis() {
            return Pfad_ohne_BackupVerzeichnis;
        }

        /**
         * Uses the platform file separator, so the result differs between Windows and Unix-like
         * systems.
         */
        public String getPfadPlusName() {
            return Pfad + System.getProperty("file.separator") + Name;
        }

        /**
         * Sets every part to an empty string so the getters and derived values never see null.
         * Call it before filling a fresh instance.
         */
        void init() {
            setPfad("");
            setName("");
            setExtend("");
            setParent("");
            setBaseBis_EndeBaseIgnorierenAb("");
            setBaseBis_EndeBaseIgnorierenAbUndNummerisch("");
            setNumerischesEndeVonBas("");
            setBackupVerzeichnis("");
            setPfad_ohne_BackupVerzeichnis("");

        }

        void setBackupVerzeichnis(String backupVerzeichnis) {
            BackupVerzeichnis = backupVerzeichnis;
        }

        void setBaseBis_EndeBaseIgnorierenAb(String baseBis_EndeBaseIgnorierenAb) {
            BaseBis_EndeBaseIgnorierenAb = baseBis_EndeBaseIgnorierenAb;
        }

        void setBaseBis_EndeBaseIgnorierenAbUndNummerisch(
                                                          String baseBis_EndeBaseIgnorierenAbUndNummerisch) {
            BaseBis_EndeBaseIgnorierenAbUndNummerisch = baseBis_EndeBaseIgnorierenAbUndNummerisch;
        }

        void setExtend(String extend) {
            Extend = extend;
        }

        void setName(String name) {
            Name = name;
        }

        void setNumerischesEndeVonBas(String numerischesEndeVonBas) {
            NumerischesEndeVonBas = numerischesEndeVonBas;
        }

        void setParent(String parent) {
            Parent = parent;
        }

        void setPfad(String pfad) {
            Pfad = pfad;
        }

        void setPfad_ohne_BackupVerzeichnis(String pfad_ohne_BackupVerzeichnis) {
            Pfad_ohne_BackupVerzeichnis = pfad_ohne_BackupVerzeichnis;
        }

        public void show() {
            FProt fProt = FProt.instance();
            fProt.prot("BackupVerzeichnis: " + getBackupVerzeichnis());
            fProt.prot("BaseBis_EndeBaseIgnorierenAb: "
                    + getBaseBis_EndeBaseIgnorierenAb());
            fProt.prot("BaseBis_EndeBaseIgnorierenAbUndNummerisch: "
                    + getBaseBis_EndeBaseIgnorierenAbUndNummerisch());
            fProt.prot("Extend: " + getExtend());
            fProt.prot("Name: " + getName());
            fProt.prot("NamePlusExtend: " + getNamePlusExtend());
            fProt.prot("NumerischesEndeVonBas: " + getNumerischesEndeVonBas());
            fProt.prot("NumerischesEndeVonBas4stellig: "
                    + getNumerischesEndeVonBas4stellig());
            fProt.prot("Parent: " + getParent());
            fProt.prot("Pfad: " + getPfad());
            fProt.prot("Pfad_ohne_BackupVerzeichnis: "
                    + getPfad_ohne_BackupVerzeichnis());
            fProt.prot("getPfadPlusName: " + getPfadPlusName());
        }
    }
   
	/*
	 * requires exiftool
	 */
   public class Exif2Text

      {
         private String           Dateiname
               ,                       XMP_Country
               ,                       XMP_State
               ,                       XMP_City
               ,                       XMP_Location
               ,                       Datum_Text ;
         final private String[]  Links_Oben= {"","","","","",""},
                                 Rechts_Oben={"","","","",""},
                                 Beschreibung = {"","",""} ;
         private String           XMP_ImageDescription
               ,                       XMP_Label
               ,                       XMP_Nickname ;
         private String           Artist
               ,                       Copyright;
         private int              Bild_Breite = 0
               ,                  Annotate1 = 0
               ,                  Annotate2 = 0
               ,                  Bild_Hoehe = 0;
         private boolean          Datum_statt_Rechte
                            ,     Hoehe_statt_Kuenstler
                            ,     Hoehe_statt_Rechte ;
         private String           Font            = Futi.getBenutzerWert("ExiftoolTAHOMA");
         private int              Max_Size        = 1920
               ,                  Pointsize ;
         private int              PrintZeileVersion         = 1 ;
         private boolean          PrintManuellerZeilenumbruch = false ;
         private float            Faktor_Fontsize = 0.031f
               ,                  Faktor_Stroke   = 0.133f
               ,                  Faktor_Anno1    = 0.266f
               ,                  Faktor_Anno2    = 0.750f ;
         private double           Faktor_Resize ;
         private float            Faktor_Fontsize_Rechte = 0.7f
               ,                  Faktor_Fontsize_Titel = 2.0f;
         private boolean          Print_Aufnahme_Details
               ,                  Print_Dateiname
               ,                  Print_GPS_Angaben
               ,                  Print_Beschreibung
               ,                  Print_Beschreibung_Flaeche_erweitern
               ;

		/*
		 * extract exif information und display them
		 */

		private String TextOnImage;

        /**
         * The initial value is '0'.
         */
        private char                             DatePrecision          = '0';
         private int              Kurze_Seite             = 0 ;
         private String           Model
               ,                  ModelNotice
               ,                  SerialNumber
               ,                  Objektiv
               ,                  Messart
               ,                  Lichtwert
               ,                  Programm
               ,                  Titel
               ,                  Start      // aus Album Datums-Spanne
               ,                  Ende       // aus Album Datums-Spanne
               ,                  ISO
               ,                  Blende
               ,                  Verschlusszeit
               ,                  Brennweite
               ;
         private int              Strokewidth ;
         private String           Kuenstler
               ,                  Hoehe
               ,                  Latitude
               ,                  Longitude
               ;
         private int              Print_Beschreibung_Anzahl_Zeilen
               ;
         private String           ScanInfo
               ;
         private boolean          Print_Kuenstler ;
         private int              Show_Kuenstler          = 0
                            ,     Show_Rechte             = 0 ;
         private boolean          Print_Rechte ;
         private String           Foto_aus_dem_Internet ;

         /**
          * Short form that takes its offsets from the stored Annotate1 and Annotate2. It hands on
          * 0 line spacing and line 0, so the vertical offset is not changed. It calls an overload
          * that takes nine arguments, which is not getPrintZeile_V2.
          */
         private ArrayList<String>  getPrintZeile(ArrayList<String> PrintZeile, String gravity, String pointsize, int strokewidth, String text) {
            return getPrintZeile(PrintZeile, gravity, pointsize, strokewidth, getAnnotate1(), getAnnotate2(), 0, 0, text);
         }
         /**
          * Draws one text line as an ImageMagick -draw argument and appends it to PrintZeile; an
          * empty text adds nothing and the list comes back unchanged.
          */
         private ArrayList<String>  getPrintZeile_V2(ArrayList<String> PrintZeile, String gravity, String pointsize, int strokewidthIn, int annotate1, int annotate2In, float zeilen_Abstand, int zeileNr, String text) {
            if (!text.isEmpty()) {
               // Only lines anchored at the bottom switch to plain black text when the description
               // area is extended; the gravity check matches both capitalisations.
               boolean textNurSchwarz = isPrint_Beschreibung_Flaeche_erweitern() && (gravity.startsWith("South") || gravity.startsWith("south"));
               // Each further line moves down by a multiple of the base offset, e.g. annotate2In
               // 20, zeileNr 2, zeilen_Abstand 1.7 gives 20 * 4.4 = 88.
               int annotate2 = FMath.punkt5abrunden(annotate2In * (1 + zeileNr * zeilen_Abstand));
               // Any input strokewidth is reduced to a fixed shadow width of 1 pixel, since the
               // allowed range here is 1 to 1.
               int strokewidth = FMath.checkRange(strokewidthIn -2, 1, 1); // Breite des Schattens
               String fill;
   
               PrintZeile.add("-font");
               PrintZeile.add(getFont());
               PrintZeile.add("-pointsize");
               PrintZeile.add(pointsize);
   
               PrintZeile.add("-draw");
               fill = "gravity " + gravity ;
               // The text goes straight into a single-quoted draw string, so a quote inside text
               // ends the string early.
               if (textNurSchwarz) {
                  fill += " fill black text " + annotate1 + "," + annotate2 + " '" + text +"'" ; // Schatten aussen for allem unten, wenn die Textbox weisen Hintergrund hat.
               } else {
                  // Four black copies shifted diagonally by strokewidth form the outline, and the
                  // white copy drawn last sits on top; reordering would hide the white text.
                  fill += " fill black text " + (annotate1 - strokewidth ) + "," + (annotate2    + strokewidth ) + " '" + text +"'" ; // unten links
                  fill += " fill black text " + (annotate1 + strokewidth ) + "," + (annotate2    + strokewidth ) + " '" + text +"'" ; // unten rechts
                  fill += " fill black text " + (annotate1 - strokewidth ) + "," + (annotate2    - strokewidth ) + " '" + text +"'" ; // oben  links
                  fill += " fill black text " + (annotate1 + strokewidth ) + "," + (annotate2    - strokewidth ) + " '" + text +"'" ; // oben  rechts
                  fill += " fill white text " + annotate1                  + "," + annotate2                    + " '" + text +"'" ; // zentral (letzte Ebene)
               }
               PrintZeile.add(fill);
            }
            return PrintZeile;
         }
         private int getPrintZeileVersion() {return PrintZeileVersion;}
         private String getProgramm() {return Programm;}
         String[] getRechts_Oben() {return Rechts_Oben;}
         private String getScanInfo() {return ScanInfo;}
         private String getSerialNumber() {return SerialNumber;}
         private int getShow_Kuenstler() {return Show_Kuenstler;}
         private int getShow_Rechte() {return Show_Rechte;}
         private String getStart() {return Start;}
         private int getStrokewidth() {return Strokewidth;}
         private String getTextOnImage() {return TextOnImage;}
         private String getTitel() {return Titel;}
         private String getVerschlusszeit() {return Verschlusszeit;}
         private String getXMP_City() {return XMP_City;}
         private String getXMP_Country() {return XMP_Country;}
         private String getXMP_ImageDescription() {return XMP_ImageDescription;}
         private String getXMP_Label() {return XMP_Label;}
         private String getXMP_Location() {return XMP_Location;}
         private String getXMP_Nickname() {return XMP_Nickname;}
         private String getXMP_State() {return XMP_State;}
         private float getZeilen_Abstand() {return Zeilen_Abstand;}
         private boolean isDatum_statt_Rechte() {return Datum_statt_Rechte;}
         private boolean isHoehe_statt_Kuenstler() {return Hoehe_statt_Kuenstler;}
         private boolean isHoehe_statt_Rechte() {return Hoehe_statt_Rechte;}
         private boolean isPrint_Aufnahme_Details() {return Print_Aufnahme_Details;}
         private boolean isPrint_Beschreibung() {return Print_Beschreibung;}
         private boolean isPrint_Beschreibung_Flaeche_erweitern() {return Print_Beschreibung_Flaeche_erweitern;}
         private boolean isPrint_Dateiname() {return Print_Dateiname;}
         private boolean isPrint_GPS_Angaben() {return Print_GPS_Angaben;}
         private boolean isPrint_Kuenstler() {return Print_Kuenstler;}
         private boolean isPrint_Rechte() {return Print_Rechte;}
         private boolean isPrintManuellerZeilenumbruch() {return PrintManuellerZeilenumbruch;}
         /**
          * A null ScanInfo throws here, but setData always stores a string.
          */
         private boolean isScan() {return !getScanInfo().isEmpty();}
         private void setAnnotate1(int annotate1) {Annotate1 = annotate1;}
         private void setAnnotate2(int annotate2) {Annotate2 = annotate2;}
         private void setArtist(String artist) {Artist = artist;}
         /**
          * An out-of-range line index is clamped to the first or last slot, so it never throws.
          */
         private void setBeschreibung(String beschreibung, int zeile) {Beschreibung[FMath.checkRange(zeile, 0, Beschreibung.length-1)] = beschreibung;}
         private void setBild_Breite(int bild_Breite) {Bild_Breite = bild_Breite;}
         private void setBild_Hoehe(int bild_Hoehe) {Bild_Hoehe = bild_Hoehe;}
         private void setBlende(String blende) {Blende = blende;}
         private void setBrennweite(String brennweite) {Brennweite = brennweite;}
         private void setCopyright(String copyright) {Copyright = copyright;}
         /**
          * Reads the image tags with exiftool and fills every text, line and size field from them.
          * The order of the tag options must match the tag indexes used below. Both setters and
          * the scaled sizes depend on that order.
          */
         public void setData(String dateiname)
         {
            String[][] tags;
            String [] tag =  new String[40];
            DateinamenTeile dateinamenTeile;

            // The exiftool output is turned into a table with 40 columns, one for each tag, and
            // columns with no value are given as empty strings.
            tags = FString.convertStringArrayToTabelle(FString.convertStringArrayFromCharset(
                    FBefehl.aufrufBefehl("exiftool" ,
                          FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" ")
                                ,new String[] {"-lang"
                                      ,"de"
                                      ,"-c"
                                      ,"%+.8g"
                                      ,"-T"
                                      ,"-ImageDescriptionDurchschauMimik"
                                      ,"-xmp:Label"
                                      ,"-xmp:Nickname"
                                      ,"-xmp:Country"
                                      ,"-xmp:State"
                                      ,"-xmp:City"
                                      ,"-xmp:Location"
                                      ,"-Artist"
                                      ,"-Copyright"
                                      ,"-DateTimeOriginal"
                                      ,"-DatePrecision"
                                      ,"-TextOnImage"
                                      ,"-ImageWidth"
                                      ,"-ImageHeight"
                                      ,"-AlbumDurchschauMimik"
                                      ,"-VonDatumDurchschauMimik"
                                      ,"-BisDatumDurchschauMimik"
                                      ,"-ScanInfo"
                                      ,"-Model"
                                      ,"-ModelOriginal"
                                      ,"-ModelNotice"
                                      ,"-SerialNumber"
                                      ,"-LensModel"
                                      ,"-MeteringMode"
                                      ,"-ExposureProgram"
                                      ,"-LightValue"
                                      ,"-ISO"
                                      ,"-Aperture"
                                      ,"-ExposureTime"
                                      ,"-FocalLength"
                                      ,"-FocalLengthIn35mmFormat"
                                      ,"-GPSAltitude#"      // # = sign of altitude is negative for below sea level
                                      ,"-GPSLatitude"
                                      ,"-GPSLongitude"
                                      ,dateiname
                                }), 5), "UTF-8"), 40 ,true);
            // When exiftool returns no row, all 40 tags become empty strings, so the code below
            // always gets strings and not null.
            if (tags.length == 0) {
               for (int i = 0; i < tag.length; i++) tag[i] = "";
            } else {
               tags = clearTags(tags);
               tag = tags[0];
            }

             dateinamenTeile = FDatei.instance().zerlegeDateiname(dateiname);
            setDateiname(dateinamenTeile.getName());
            setXMP_ImageDescription(tag[0]);
            setXMP_Label(tag[1]);
            setXMP_Nickname(tag[2]);
            setXMP_Country(tag[3]);
            setXMP_State(tag[4]);
            setXMP_City(tag[5]);
            setXMP_Location(tag[6]);
            setArtist(tag[7]);
            setCopyright(tag[8]);
            FGregorianCalendar datum = new FGregorianCalendar();
            DateFormat dateFormat = new SimpleDateFormat ("yyyy:MM:dd HH:mm:ss");
            // A date that does not parse leaves datum at its default value, and the error is not
            // reported.
            try
            {
               datum.setTime(dateFormat.parse(tag[9]));
            }
            catch (Exception e1) {}
            // The precision is limited to 0 to 6 and stored as a single digit character, e.g. 9 is
            // stored as '6'.
            setDatePrecision(((FMath.checkRange(getInteger(tag[10]), 0, 6))+ " ").charAt(0));
            setDatum_Text(datum.toGermanFormat(getDatePrecision()));
            setTextOnImage(tag[11]);
            setBild_Breite(getInteger(tag[12]));
            setBild_Hoehe(getInteger(tag[13]));
            setTitel(tag[14]);
            setStart(tag[15]);
            setEnde(tag[16]);
            setScanInfo(tag[17]);
            // The value of -ModelOriginal, when there is one, is used before the value of -Model.
            setModel(tag[19].isEmpty() ? tag[18] : tag[19]);
            setModelNotice(tag[20]);
            setSerialNumber(tag[21]);
            setObjektiv(tag[22]);
            setMessart(tag[23]);
            setProgramm(tag[24]);
            setLichtwert(tag[25]);
            setISO(tag[26]);
            setBlende(tag[27]);
            setVerschlusszeit(tag[28]);
            // The 35 mm equivalent focal length, when there is one, is used before the real focal
            // length.
            setBrennweite(tag[30].isEmpty() ? tag[29] : tag[30]);
            setHoehe(tag[31]);
            setLatitude(tag[32]);
            setLongitude(tag[33]);

            setPrintMethode(getTextOnImage());
            setFoto_aus_dem_Internet(getSerialNumber().compareToIgnoreCase("DownloadFromWeb") == 0
                  ?  " (freies Foto aus dem Internet)"
                  : ""
                  );
            setKuenstler(
                  getArtist().compareToIgnoreCase("unbekannt") != 0
                  && getArtist().compareToIgnoreCase("unknown") != 0
                  ? getArtist()
                  : "");

            // When there is no ImageDescription and TextOnImage asks for it, the album title is
            // used as the description. TextOnImage is then cleared, so the title is not printed a
            // second time.
            if (getXMP_ImageDescription().isEmpty() &&
                  (
                        getTextOnImage().compareToIgnoreCase("AlbumFallsImagedescriptionLeer") == 0
                        ))
            {
               setXMP_ImageDescription(getTitel());
               setTextOnImage("");
            }
            
            // The number of description lines comes from the deepest tag that is set, e.g. only a
            // Label set gives 2 lines, Description and Label.
            setPrint_Beschreibung_Anzahl_Zeilen(getXMP_Nickname().length() > 0   ? 3
                  : getXMP_Label().length() > 0     ? 2
                     : getXMP_ImageDescription().length() > 0 ? 1
                        : 0
                  );
            // The lines fill Beschreibung from the bottom, so the last filled line is always index
            // 2.
            if (getPrint_Beschreibung_Anzahl_Zeilen() == 3) {setBeschreibung(getXMP_ImageDescription(), 0); setBeschreibung(getXMP_Label(), 1); setBeschreibung(getXMP_Nickname(), 2);} else
               if (getPrint_Beschreibung_Anzahl_Zeilen() == 2) {setBeschreibung(getXMP_ImageDescription(), 1); setBeschreibung(getXMP_Label(), 2);} else
                  if (getPrint_Beschreibung_Anzahl_Zeilen() == 1) {setBeschreibung(getXMP_ImageDescription(), 2);}

            String[] ScanInfoTeile = {""} ;
            // Scans show scan details in place of the lens and exposure lines. Slots 4 and 5 are
            // not written for scans and keep their earlier value.
            if (isScan()) {
               ScanInfoTeile = getScanInfo().split(",");
               setLinks_Oben(getModel(), 0);
               setLinks_Oben(getModelNotice(), 1);
               setLinks_Oben(ScanInfoTeile.length > 0 ? ScanInfoTeile[0].trim() : "", 2);
               setLinks_Oben(ScanInfoTeile.length > 1 ? ScanInfoTeile[1].trim() : "", 3);
            } else {
               setLinks_Oben(getModel(), 0);
               setLinks_Oben(getObjektiv(), 1);
               setLinks_Oben(getMessart(), 2);
               setLinks_Oben(getProgramm(), 3);
               // The parts are joined with ", " only when a part stands before them, e.g. only ISO
               // 100 gives "ISO: 100".
               setLinks_Oben(
                     ( getLichtwert().isEmpty()  ? "" : "Lichtwert: "+ getLichtwert())
                     + ( getISO().isEmpty()  ? "" : (getLichtwert().isEmpty() ? "" : ", ") + "ISO: " + getISO())
                     , 4);
               setLinks_Oben(
                     ( getBlende().isEmpty()  ? "" : "f: "+ getBlende() )
                     + ( getVerschlusszeit().isEmpty() ? "" : (getBlende().isEmpty() ? "" : ", ") + "t: " + getVerschlusszeit())
                     + ( getBrennweite().isEmpty()  ? "" : ((getBlende().isEmpty() && getVerschlusszeit().isEmpty()) ? "" : ", ") + "F: " + getBrennweite() )
                     , 5);
            }
            setRechts_Oben(getDatum_Text(), 0);
            setRechts_Oben(getXMP_Country(), 1);
            setRechts_Oben(getXMP_State(), 2);
            setRechts_Oben(getXMP_City(), 3);
            // Location is left out when it matches City, ignoring case, so the same place is not
            // shown twice.
            setRechts_Oben(getXMP_Location().compareToIgnoreCase(getXMP_City()) == 0 ? "" : getXMP_Location(), 4);
            setKurze_Seite(Math.min(getBild_Hoehe(), getBild_Breite()));
            // The scale only shrinks. The longer side 4000 with Max_Size 1920 gives 0.48, and
            // images smaller than Max_Size give 1. A zero image size divides by zero in float,
            // gives Infinity, and min then keeps 1.
            setFaktor_Resize(Math.min(1, getMax_Size()*1f / Math.max(getBild_Hoehe(), getBild_Breite())));
            // The font size follows the shorter side after scaling, e.g. 3000 * 0.48 * 0.031 =
            // 44.64, which rounds to 45.
            setPointsize(FMath.punkt5abrunden(getKurze_Seite() * getFaktor_Resize() * getFaktor_Fontsize()));
            // With the same numbers, the stroke is 44.64 * 0.133 = about 5.94, which rounds to 6.
            setStrokewidth(FMath.punkt5abrunden(getKurze_Seite() * getFaktor_Resize() * getFaktor_Fontsize() * getFaktor_Stroke()));
            // The horizontal offset is 44.64 * 0.266 = about 11.87, which rounds to 12.
            setAnnotate1(FMath.punkt5abrunden(getKurze_Seite() * getFaktor_Resize() * getFaktor_Fontsize() * getFaktor_Anno1()));
            // The vertical offset is 44.64 * 0.75 = 33.48, which rounds to 33.
            setAnnotate2(FMath.punkt5abrunden(getKurze_Seite() * getFaktor_Resize() * getFaktor_Fontsize() * getFaktor_Anno2()));
            // Writes the values used for sizing to the log, at level 2.
            FProt.instance().prot(Dateiname + "\t" + "Max-Size" + "\t" + getMax_Size()
                   + "\t" + "Kurze_Seite" + "\t" + getKurze_Seite()
                   + "\t" + "Faktor_Resize" + "\t" + getFaktor_Resize()
                   + "\t" + "Pointsize" + "\t" + getPointsize()
                                   , 2);
         }
         private void setDateiname(String dateiname) {Dateiname = dateiname;}
         private void setDatePrecision(char datePrecision) {DatePrecision = datePrecision;}
         void setDatum_statt_Rechte(boolean swap_Kuenstler_Rechte_Datum) {Datum_statt_Rechte = swap_Kuenstler_Rechte_Datum;}
         private void setDatum_Text(String datum_Text) {Datum_Text = datum_Text;}
         private void setEnde(String ende) {Ende = ende;}
         public void setFaktor_Anno1(float faktor_Anno1) {Faktor_Anno1 = faktor_Anno1;}
         public void setFaktor_Anno2(float faktor_Anno2) {Faktor_Anno2 = faktor_Anno2;}
         public void setFaktor_Fontsize(float faktor_Fontsize) {Faktor_Fontsize = faktor_Fontsize;}
         public void setFaktor_Fontsize_Rechte(float faktor_Fontsize_Rechte) {Faktor_Fontsize_Rechte = faktor_Fontsize_Rechte;}
         public void setFaktor_Fontsize_Titel(float faktor_Fontsize_Titel) {Faktor_Fontsize_Titel = faktor_Fontsize_Titel;}
         /**
          * Only takes a float, while setData computes the value itself.
          */
         public void setFaktor_Resize(float faktorResize) {Faktor_Resize = faktorResize;}
         /**
          * Takes part in the stroke width and in the text offsets only through setData, so it must
          * be set before setData is called.
          */
         public void setFaktor_Stroke(float faktor_Stroke0) {Faktor_Stroke = faktor_Stroke0;} // Defaultwert: 0.133f
         public void setFont(String font) {Font = font;}
         private void setFoto_aus_dem_Internet(String foto_aus_dem_Internet) {Foto_aus_dem_Internet = foto_aus_dem_Internet;}
         private void setHoehe(String hoehe) {Hoehe = hoehe;}
         void setHoehe_statt_Kuenstler(boolean hoehe_statt_Kuenstler) {Hoehe_statt_Kuenstler = hoehe_statt_Kuenstler;}
         private void setHoehe_statt_Rechte(boolean hoehe_statt_Rechte) {Hoehe_statt_Rechte = hoehe_statt_Rechte;}
         private void setISO(String iSO) {ISO = iSO;}
         private void setKuenstler(String kuenstler) {Kuenstler = kuenstler;}
         private void setKurze_Seite(int kurze_Seite) {Kurze_Seite = kurze_Seite;}
         private void setLatitude(String latitude) {Latitude = latitude;}
         private void setLichtwert(String lichtwert) {Lichtwert = lichtwert;}
         /**
          * An out-of-range index is clamped to the range 0 to 5, so a too-large index overwrites
          * the last line.
          */
         private void setLinks_Oben(String links_Oben, int zeile) {Links_Oben[FMath.checkRange(zeile, 0, Links_Oben.length-1)] = links_Oben;}
         private void setLongitude(String longitude) {Longitude = longitude;}
         /**
          * Must be set before setData is called, since setData computes the scale and font sizes
          * from it.
          */
         public void setMax_Size(int max_Size) {Max_Size = max_Size;} // Defaultwert : 1920
         private void setMessart(String messart) {Messart = messart;}
         private void setModel(String model) {Model = model;}
         private void setModelNotice(String modelNotice) {ModelNotice = modelNotice;}
         private void setObjektiv(String objektiv) {Objektiv = objektiv;}
         private void setPointsize(int pointsize) {Pointsize = pointsize;}
         public void setPrint_Aufnahme_Details(boolean print_Aufnahme_Details) {Print_Aufnahme_Details = print_Aufnahme_Details;}
         public void setPrint_Beschreibung(boolean print_Beschreibung) {Print_Beschreibung = print_Beschreibung;}
         private void setPrint_Beschreibung_Anzahl_Zeilen(int print_Beschreibung_Anzahl_Zeilen) {Print_Beschreibung_Anzahl_Zeilen = print_Beschreibung_Anzahl_Zeilen;}
         void setPrint_Beschreibung_Flaeche_erweitern(boolean print_Beschreibung_Flaeche_erweitern) {Print_Beschreibung_Flaeche_erweitern = print_Beschreibung_Flaeche_erweitern;}
         public void setPrint_Dateiname(boolean print_Dateiname) {Print_Dateiname = print_Dateiname;}
         public void setPrint_GPS_Angaben(boolean print_GPS_Angaben) {Print_GPS_Angaben = print_GPS_Angaben;}
         public void setPrint_Kuenstler(boolean print_Kuenstler) {Print_Kuenstler = print_Kuenstler;}
         public void setPrint_Rechte(boolean print_Rechte) {Print_Rechte = print_Rechte;}

        private final float                      Zeilen_Abstand         = 1.7f;

        private int getAnnotate1() {
            return Annotate1;
        }

        private int getAnnotate2() {
            return Annotate2;
        }

        private String getArtist() {
            return Artist;
        }

        String[] getBeschreibung() {
            return Beschreibung;
        }

        int getBild_Breite() {
            return Bild_Breite;
        }

        int getBild_Hoehe() {
            return Bild_Hoehe;
        }

        private String getBlende() {
            return Blende;
        }

        private String getBrennweite() {
            return Brennweite;
        }

        private String getCopyright() {
            return Copyright;
        }

        private String getDateiname() {
            return Dateiname;
        }

        /**
         * Returns latitude, longitude, height and the top-left lines joined into one string. Fixed
         * filler phrases are removed from that string. The last two replacements swap the whole ",
         * X," fragment for a single comma, so the list separators stay intact.
         */
        public String[] getDaten4Diashow() {

            return new String[] {getLatitude(), getLongitude(), getHoehe(),
                FString
                        .stringArrayToString(getLinks_Oben(), ", ", true)
                                .replaceAll(
                                            ", Details siehe Tag Exif:SEMInfo",
                                            "").replaceAll(", Teilbild,", ",")
                                .replaceAll(", Nicht definiert,", ",")};
        }

        private char getDatePrecision() {
            return DatePrecision;
        }

        private String getDatum_Text() {
            return Datum_Text;
        }

        private String getEnde() {
            return Ende;
        }

        private float getFaktor_Anno1() {
            return Faktor_Anno1;
        }

        private float getFaktor_Anno2() {
            return Faktor_Anno2;
        }

        private float getFaktor_Fontsize() {
            return Faktor_Fontsize;
        }

        private float getFaktor_Fontsize_Rechte() {
            return Faktor_Fontsize_Rechte;
        }

        private float getFaktor_Fontsize_Titel() {
            return Faktor_Fontsize_Titel;
        }

        private double getFaktor_Resize() {
            return Faktor_Resize;
        }

        private float getFaktor_Stroke() {
            return Faktor_Stroke;
        }

        private String getFont() {
            return Font;
        }

        private String getFoto_aus_dem_Internet() {
            return Foto_aus_dem_Internet;
        }

        private String getHoehe() {
            return Hoehe;
        }

        /**
         * Returns 0 both for unparsable input and for null, because every exception is swallowed.
         * A real value of 0 cannot be told apart from a failure.
         */
        private int getInteger(final String input) {
            int aus = 0;
            try {
                aus = Integer.parseInt(input);
            } catch (final Exception e) {
            }

            return aus;
        }

        private String getISO() {
            return ISO;
        }

        private String getKuenstler() {
            return Kuenstler;
        }

        private int getKurze_Seite() {
            return Kurze_Seite;
        }

        private String getLatitude() {
            return Latitude;
        }

        private String getLichtwert() {
            return Lichtwert;
        }

        public String[] getLinks_Oben() {
            return Links_Oben;
        }

        private String getLongitude() {
            return Longitude;
        }

        int getMax_Size() {
            return Max_Size;
        }

        private String getMessart() {
            return Messart;
        }

        private String getModel() {
            return Model;
        }

        private String getModelNotice() {
            return ModelNotice;
        }

        private String getObjektiv() {
            return Objektiv;
        }

        private int getPointsize() {
            return Pointsize;
        }
        private int getPrint_Beschreibung_Anzahl_Zeilen() {
            return Print_Beschreibung_Anzahl_Zeilen;
        }

        /**
         * The text is printed at a reduced size: both pointsize and stroke width are scaled by
         * Faktor_Fontsize_Rechte. For example, a pointsize of 40 at 0.7 gives 28.
         */
        ArrayList<String> getPrintAufnahmeDetails(
                                                  final ArrayList<String> PrintZeile) {

            if (isPrint_Aufnahme_Details()) {
                final String pointsize = ""
                        + FMath.punkt5abrunden(getPointsize()
                                * getFaktor_Fontsize_Rechte());
                final int strokewidth = FMath.punkt5abrunden(getStrokewidth()
                        * getFaktor_Fontsize_Rechte());

                // With manual line breaks each line becomes its own annotation, with its offset
                // scaled by its index. Otherwise all lines are joined with "\n" into a single
                // annotation.
                if (isPrintManuellerZeilenumbruch()) {
                    // The line spacing shrinks by the same factor as the font, so the reduced
                    // lines keep the same relative spacing.
                    final float zeilen_Abstand = getZeilen_Abstand()
                            * getFaktor_Fontsize_Rechte();
                    for (int i = 0; i < getLinks_Oben().length; i++) {
                        getPrintZeile(PrintZeile, "NorthWest", pointsize,
                                      strokewidth, zeilen_Abstand, i,
                                      getLinks_Oben()[i]);
                    }
                    return PrintZeile;
                }
                getPrintZeile(PrintZeile, "NorthWest", pointsize,
                              strokewidth, FString.zusammenfuegenStringArray(
                                                                             getLinks_Oben(),
                                                                             "\n"));
            }
            return PrintZeile;
        }

        /**
         * Keeps the full pointsize but uses the reduced stroke width.
         */
        ArrayList<String> getPrintBeschreibung(
                                               final ArrayList<String> PrintZeile) {
            if (isPrint_Beschreibung()) {
                final String pointsize = "" + getPointsize();
                final int strokewidth = FMath.punkt5abrunden(getStrokewidth()
                        * getFaktor_Fontsize_Rechte());

                if (isPrintManuellerZeilenumbruch()) {
                    // The index is reversed so that the last description line gets row 0. With
                    // South gravity, row 0 sits lowest, so the lines appear top to bottom in array
                    // order.
                    for (int i = 0; i < getBeschreibung().length; i++) {
                        getPrintZeile(PrintZeile, "South", pointsize,
                                      strokewidth, 0, getAnnotate2(),
                                      getZeilen_Abstand(), getBeschreibung().length - 1 - i,
                                      getBeschreibung()[i]);
                    }
                    return PrintZeile;
                }
                getPrintZeile(PrintZeile, "South", pointsize, strokewidth, 0,
                              getAnnotate2(),
                              FString.zusammenfuegenStringArray(
                                                                getBeschreibung(),
                                                                "\n"));
            }
            return PrintZeile;
        }

        ArrayList<String> getPrintBeschreibungFlaecheErweitern(
                                                               final ArrayList<String> PrintZeile) {
            // Adds a white strip at the bottom of the image for the description text. Its height
            // depends on the description being printed at all; when it is not, the strip falls
            // back to the zero-line height.
            if (isPrint_Beschreibung_Flaeche_erweitern()) {
                final int print_Beschreibung_Anzahl_Zeilen = isPrint_Beschreibung() ? getPrint_Beschreibung_Anzahl_Zeilen()
                        : 0;
                // Höhe der angefügten Fläche aus Zeilenzahl, Schriftgröße und Zeilenabstand

                PrintZeile.add("-background");
                PrintZeile.add("white");
                PrintZeile.add("-splice");// [geometry] (über kompletter Breite)
                // The height is (lines × 1.3 + 0.7) × pointsize + lines × line spacing. For
                // example, 3 lines at pointsize 40 with spacing 1.7 gives (3.9 + 0.7) × 40 + 5.1 =
                // 189.1, which rounds to 189. With 0 lines the result is 0.7 × pointsize.
                PrintZeile
                        .add("0x"
                                + FMath.punkt5abrunden((print_Beschreibung_Anzahl_Zeilen
                                        * 1.3 + 0.7)
                                        * getPointsize()
                                        + (print_Beschreibung_Anzahl_Zeilen * getZeilen_Abstand())));
                // Sets South gravity for the splice so that the new strip is added below the image
                // rather than above it.
                PrintZeile.add("-gravity");
                PrintZeile.add("South");
            }
            return PrintZeile;
        }

        ArrayList<String> getPrintDateiname(
                                            final ArrayList<String> PrintZeile) {
            if (isPrint_Dateiname()) {
                final String pointsize = ""
                        + FMath.punkt5abrunden(getPointsize()
                                * getFaktor_Fontsize_Rechte());
                final int strokewidth = FMath.punkt5abrunden(getStrokewidth()
                        * getFaktor_Fontsize_Rechte());
                // Row 0, with only the x offset applied and a y offset of 0, puts the file name
                // directly at the bottom edge.
                getPrintZeile(PrintZeile, "South", pointsize,
                              strokewidth, getAnnotate1(), 0, getZeilen_Abstand(), 0,
                              getDateiname());
            }
            return PrintZeile;
        }

        ArrayList<String> getPrintGPSAngaben(
                                             final ArrayList<String> PrintZeile) {
            if (isPrint_GPS_Angaben()) {
                final String pointsize = "" + getPointsize();
                final int strokewidth = getStrokewidth();

                if (isPrintManuellerZeilenumbruch()) {
                    for (int i = 0; i < getRechts_Oben().length; i++) {
                        getPrintZeile(PrintZeile, "NorthEast", pointsize,
                                      strokewidth, getZeilen_Abstand(), i,
                                      getRechts_Oben()[i]);

                    }
                    return PrintZeile;
                }
                getPrintZeile(PrintZeile, "NorthEast", pointsize,
                              strokewidth, FString.zusammenfuegenStringArray(
                                                                             getRechts_Oben(),
                                                                             "\n"));
            }
            return PrintZeile;
        }

        ArrayList<String> getPrintKuenstler(
                                            final ArrayList<String> PrintZeile) {
            if (isPrint_Kuenstler()) {
                final String pointsize = ""
                        + FMath.punkt5abrunden(getPointsize()
                                * getFaktor_Fontsize_Rechte());
                final int strokewidth = FMath.punkt5abrunden(getStrokewidth()
                        * getFaktor_Fontsize_Rechte());

                // When height is shown instead of the artist, " m" is appended. A null height
                // turns into the text "null m".
                String kuenstler = isHoehe_statt_Kuenstler() ? getHoehe() + " m"
                        : getKuenstler();

                // Show_Kuenstler 0 shortens one name to a letter and removes the other; 1 shortens
                // both. Any other value leaves the text unchanged. replaceAll reads its first
                // argument as a regular expression.
                if (getShow_Kuenstler() == 0) {
                    kuenstler = kuenstler
                            .replaceAll("Anna Beispiel, Musterort", "G");
                    kuenstler = kuenstler.replaceAll(
                                                     "Paul Beispiel, Musterort", "");
                } else if (getShow_Kuenstler() == 1) {
                    kuenstler = kuenstler
                            .replaceAll("Anna Beispiel, Musterort", "G");
                    kuenstler = kuenstler.replaceAll(
                                                     "Paul Beispiel, Musterort", "H");
                }
                // Text longer than one character is put in brackets, so a single-letter result
                // stays bare.
                kuenstler = kuenstler.length() > 1 ? "(" + kuenstler + ")"
                        : kuenstler;
                getPrintZeile(PrintZeile, "SouthWest", pointsize,
                              strokewidth, getAnnotate1(), 0, getZeilen_Abstand(), 0,
                              kuenstler);
            }
            return PrintZeile;
        }

        ArrayList<String> getPrintRechte(
                                         final ArrayList<String> PrintZeile) {
            if (isPrint_Rechte()) {
                final String pointsize = ""
                        + FMath.punkt5abrunden(getPointsize()
                                * getFaktor_Fontsize_Rechte());
                final int strokewidth = FMath.punkt5abrunden(getStrokewidth()
                        * getFaktor_Fontsize_Rechte());

                String rechte = isHoehe_statt_Rechte() ? getHoehe() + " m"
                        : getCopyright();
                if (getShow_Rechte() == 0) {
                    rechte = rechte.replaceAll("Paul Beispiel, Musterort", "");
                }

                // The precedence here is subtle. The "(c) " or "(" prefix depends only on whether
                // rechte is empty, and rechte plus the internet suffix are appended in either
                // case. When Datum_statt_Rechte is set, the date text replaces the whole
                // expression.
                getPrintZeile(PrintZeile, "SouthEast", pointsize, strokewidth,
                              getAnnotate1(), 0, getZeilen_Abstand(), 0,
                              isDatum_statt_Rechte() ? getDatum_Text()
                                      : (rechte.isEmpty() ? ""
                                              : (isHoehe_statt_Rechte() ? "("
                                                      : "(c) "))
                                              + rechte + getFoto_aus_dem_Internet()
                                              + (isHoehe_statt_Rechte() ? ")"
                                                      : ""));
            }
            return PrintZeile;
        }

        ArrayList<String> getPrintTitel(
                                        final ArrayList<String> PrintZeile) {
            return getPrintTitel(PrintZeile, 0);
        }

        /**
         * Titles are wrapped only when the wrap width is at least 10 and the title is longer than
         * that width. The overload that passes 0 therefore never wraps.
         */
        ArrayList<String> getPrintTitel(
                                        final ArrayList<String> PrintZeile,
                                        final int titelUmbrechenNach) {
            String pointsize = ""
                    + FMath.punkt5abrunden(getPointsize()
                            * getFaktor_Fontsize_Titel());
            int strokewidth = FMath.punkt5abrunden(getStrokewidth()
                    * getFaktor_Fontsize_Titel());

            // An empty title still prints a placeholder, so a title annotation is always produced.
            getPrintZeile(PrintZeile, "Center", pointsize, strokewidth,
                          0, 0, getTitel().isEmpty() ? "kein Titel vorhanden, Exif-Tag Album leer"
                                  : titelUmbrechenNach>=10 && getTitel().length() > titelUmbrechenNach ?
                                          FString.zusammenfuegenStringArray(FString.zerlegeString(getTitel()," ",titelUmbrechenNach), "\n")
                                          : getTitel());
            
            // Start and end go in the top corners at the base size, not the title size.
            pointsize = "" + getPointsize();
            strokewidth = getStrokewidth();
            getPrintZeile(PrintZeile, "Northwest", pointsize,
                          strokewidth, 0, 0, getStart());
            getPrintZeile(PrintZeile, "Northeast", pointsize,
                          strokewidth, 0, 0, getEnde());
            return PrintZeile;
        }

        /**
         * Uses the instance offsets Annotate1 and Annotate2, which are needed for per-line
         * vertical stacking.
         */
        private ArrayList<String> getPrintZeile(
                                                final ArrayList<String> PrintZeile,
                                                final String gravity,
                                                final String pointsize,
                                                final int strokewidth,
                                                final float zeilen_Abstand,
                                                final int zeileNr,
                                                final String text) {
            return getPrintZeile(PrintZeile, gravity, pointsize, strokewidth,
                    getAnnotate1(), getAnnotate2(), zeilen_Abstand, zeileNr, text);
        }

        private ArrayList<String> getPrintZeile(
                                                final ArrayList<String> PrintZeile,
                                                final String gravity,
                                                final String pointsize,
                                                final int strokewidth,
                                                final int annotate1,
                                                final int annotate2,
                                                final float zeilen_Abstand,
                                                final int zeileNr,
                                                final String text) {
            // Empty text adds no arguments at all, not even gravity or font.
            if (!text.isEmpty()) {
                // Text at the bottom goes on the white strip when the area is extended, so it is
                // drawn only in black. The outline and the white second pass are skipped.
                final boolean textNurSchwarz = isPrint_Beschreibung_Flaeche_erweitern()
                        && (gravity.startsWith("South") || gravity
                                .startsWith("south"));
                // Version 2 hands the work to getPrintZeile_V2, and none of the arguments below
                // are added.
                if (getPrintZeileVersion()==2) {
                    getPrintZeile_V2(PrintZeile, gravity, pointsize, strokewidth,
                                     annotate1, annotate2,
                                     zeilen_Abstand, zeileNr, text);
                } else {
                    PrintZeile.add("-gravity");
                    PrintZeile.add(gravity);
                    PrintZeile.add("-font");
                    PrintZeile.add(getFont());
                    PrintZeile.add("-pointsize");
                    PrintZeile.add(pointsize);
                    PrintZeile.add("-fill");
                    PrintZeile.add("black");
                    if (!textNurSchwarz) {
                        PrintZeile.add("-stroke");
                        PrintZeile.add("#000C");
                        PrintZeile.add("-strokewidth");
                        PrintZeile.add("" + strokewidth);
                    }
                    // The text is drawn twice at the same offset. First comes a black pass with a
                    // semi-transparent black stroke as the outline, then a white fill on top with
                    // no stroke. Both offsets must stay identical or the outline shifts.
                    PrintZeile.add("-annotate");
                    // The y offset is annotate2 × (1 + row × spacing), rounded. For example, 20 ×
                    // (1 + 2 × 1.7) = 88.
                    PrintZeile
                            .add("+"
                                    + annotate1
                                    + "+"
                                    + FMath.punkt5abrunden(annotate2
                                            * (1 + zeileNr * zeilen_Abstand)));
                    PrintZeile.add(text);
                    if (!textNurSchwarz) {
                        PrintZeile.add("-stroke");
                        PrintZeile.add("none");
                        PrintZeile.add("-fill");
                        PrintZeile.add("white");
                        PrintZeile.add("-annotate");
                        PrintZeile.add("+" + annotate1 + "+"
                                + FMath.punkt5abrunden(annotate2 * (1 + zeileNr * zeilen_Abstand)));
                        PrintZeile.add(text);
                    }
                }
            }
            return PrintZeile;
        }

        /**
         * Single-line variant with row 0 and spacing 0, so the y offset is exactly annotate2.
         */
        private ArrayList<String> getPrintZeile(
                                                final ArrayList<String> PrintZeile,
                                                final String gravity,
                                                final String pointsize,
                                                final int strokewidth,
                                                final int annotate1,
                                                final int annotate2,
                                                final String text) {
            return getPrintZeile(PrintZeile, gravity, pointsize, strokewidth,
                    annotate1, annotate2, 0f, 0, text);
        }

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

  /******************************
   * Members
   ******************************
   */
   private static FDatei   instance;

	private static int MsgLevelMedien = 0;
	private static boolean copyStattRecode = false;


	/**
	 * Number of rows and columns of posters, read through getAnzahlZeilenSpaltenPoster.
	 */
	private static int			AnzahlZeilenSpaltenPoster		= 3;
	static final String[][] CountryCodes = { { "DE", "Deutschland" }, { "FR", "Frankreich" },
			{ "AT", "\u00d6sterreich" }, { "CH", "Schweiz" }, { "IT", "Italien" }, { "CZ", "Tschechien" },
			{ "BE", "Belgien" }, { "NL", "Niederlande" }, { "LU", "Luxemburg" }, { "DK", "D\u00e4nemark" },
			{ "SE", "Schweden" } };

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

   /**
    * Moves scanned photos into the subfolder named by their ScanVerzeichnis tag, optionally with a
    * date level below it. In test mode it only logs. Returns the number of files not in their
    * target folder.
    */
   public static int checkAndMoveScannedFotos(final String medium, final boolean datumAlsUnterverzeichnis, final boolean test)
   {
  	 int           toMove;
  	 String        verz;
  	 String[]      namen;
  	 String[]      medien1D;
  	 String[][]    medien2D;

   toMove = 0;
	 // Base folder is the parent path of medium. When medium is itself a directory it becomes the
	 // base instead, and the trailing separator is needed for the substring in unterVerzIst.
	 verz   = checkFileSeperator(FDatei.instance().zerlegeDateiname(medium).getPfad(),true);
	 if (new File(medium).isDirectory()) verz = checkFileSeperator(medium,true);
   namen  = new String[]{"-Filename","-ScanVerzeichnis","-DateTimeOriginal","-Directory",medium};
   // exiftool runs tab-separated (-T) and recursive (-R) over JPG files. The user parameters come
   // first, and the sorted lines are split into rows with one column per entry of namen.
   medien1D = FQuickSort.instance().quickSort(FString.convertStringArrayFromCharset(FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.verbindenStringArray(new String[]{"-T","-R","-ext","JPG"},namen)),5), "UTF-8"));
   medien2D = clearTags(FString.convertStringArrayToTabelle(medien1D,namen.length,true));
   for(String[] ss: medien2D)
   {
  	 final String datei          = ss[0];
  	 // Target subfolder comes from ScanVerzeichnis. With datumAlsUnterverzeichnis, the first ten
  	 // characters of DateTimeOriginal are appended with ':' replaced by '-', so "2021:05:07
  	 // 10:11:12" gives "2021-05-07". An empty ScanVerzeichnis means the file belongs directly in
  	 // verz, and a DateTimeOriginal shorter than ten characters throws.
  	 final String unterVerzSoll  = (ss[1].isEmpty() ? "" : ss[1] + (!ss[2].isEmpty() && datumAlsUnterverzeichnis ? System.getProperty("file.separator") + ss[2].substring(0,10).replace(':','-'):"")); 
  	 // Current subfolder is the Directory column minus the base path, so verz must be a prefix of
  	 // it. A directory shorter than verz counts as the base itself.
  	 final String unterVerzIst   = (ss[3].length() < verz.length() ? "" : ss[3].substring(verz.length()));
  	 // Case is ignored so that folders differing only in letter case are not moved onto
  	 // themselves.
  	 if (unterVerzSoll.compareToIgnoreCase(unterVerzIst) != 0)
  	 {
  		 toMove++;
  		 FProt.instance().prot(verz + datei + ": " + unterVerzIst + " -> " + unterVerzSoll);
  		 if (!test)
  		 {
  			 final File check = new File(verz, unterVerzSoll);
  			 if (!check.exists() && check.mkdirs())
  		   {
  			   FProt.instance().prot(check.toString() + " wurde erzeugt");
  			 }
  			 new FFile(verz + unterVerzIst, datei).renameTo(verz + unterVerzSoll,datei);
  		 }  
  	 }
   }
   return toMove;
   }

   /**
    * Sorts MP4 videos into width-class folders 3_Klein (<480), 2_Mittel (<720) and 1_Gross,
    * optionally with an upper-case first-letter folder below. In test mode it only logs. Returns
    * the count of videos whose folder differs.
    */
   public static int checkAndMoveVideoSammlung(final String verzIn, boolean ersterBuchstabeAlsQualifier, boolean test, boolean usePrefMsg)
   {
  	 int toMove;
  	 String verz;
  	 String prefMsg;
  	 String[] namen;
  	 String[][] medien;

	 verz     = checkFileSeperator(verzIn,true);
   prefMsg  = usePrefMsg ? "FDatei.checkAndMoveVideoSammlung: ":"";
   namen    = new String[]{"-Directory","-Filename","-ImageWidth",verzIn};
   medien   = FString.convertStringArrayToTabelle( FQuickSort.instance().quickSort(FString.convertStringArrayFromCharset(FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.verbindenStringArray(new String[]{"-T","-R","-ext","MP4"},namen)),5), "UTF-8")),namen.length,true);
   toMove   = 0;
   String[] verzArten     = new String[] {"3_Klein", "2_Mittel", "1_Gross"};
   for (String[] ss: medien)
   {
  	 final String verzIst              = ss[0];
  	 final String datei                = ss[1];
  	 String  verzSoll              = verzIst;
  	 String  unterVerzIst          = "";
  	 String  unterVerzSoll         = "";
  	 boolean unterVerzIstSammlung  = false;
  	 int     breiteInt             = 0;
  	 String[] teile                = verzIst.split(Pattern.quote(System.getProperty("file.separator")));
  	 
  	 // Only paths with at least three parts are checked for an existing class folder. Shallower
  	 // paths keep an empty unterVerzIst and always get the class folder appended.
  	 if (teile.length > 2)
  	 {
  		 unterVerzIst = (ersterBuchstabeAlsQualifier ? teile[teile.length-2] + System.getProperty("file.separator") + teile[teile.length-1]:teile[teile.length-1]);
  		 // A class name one level up means the layout is already class/letter. Both levels are
  		 // then replaced together, so a file is not nested into a second class folder.
  		 if (FString.findFirstString(verzArten, teile[teile.length-2],true,true) >= 0)
  		 {
  			 unterVerzIstSammlung = true;
  			 unterVerzIst         = teile[teile.length-2] + System.getProperty("file.separator") + teile[teile.length-1];
  		 }
  		 else if (FString.findFirstString(verzArten, teile[teile.length-1],true,true) >= 0)
  		 {
  			 unterVerzIstSammlung = true;
  			 unterVerzIst         = teile[teile.length-1];
  		 }
  	 }

  	 // teste und setze die Breite breiteInt
  	 try 
  	 { 
  		 breiteInt = Integer.parseInt(ss[2]); 
  	 } 
  	 catch (Exception e1) 
  	 {
  		 // An unreadable width leaves unterVerzSoll empty, and the video stays where it is.
  		 breiteInt = 0;
  		 FProt.instance().prot(prefMsg + verz + "\t" + verzIst + "\t" + datei + "\tbreite\t" + ss[2] + "\tBreite nicht feststellbar");
  	 }

  	 String verzArt = "";
  	 if (breiteInt > 0)
  	 {
  		 if      (breiteInt < 480) verzArt = verzArten[0];
  		 else if (breiteInt < 720) verzArt = verzArten[1];
  		 else                      verzArt = verzArten[2];
  	 }
  	 // datei must be non-empty here, since substring(0,1) throws otherwise.
  	 unterVerzSoll = (verzArt.length() == 0 ? "":verzArt + (ersterBuchstabeAlsQualifier ? System.getProperty("file.separator")+datei.substring(0, 1).toUpperCase():""));
  			
  	 FProt.instance().prot(prefMsg + verz + "\t" + verzIst + "\t" + datei + "\tbreite\t" + ss[2] + "\tUnterVerzIst:\t" + unterVerzIst + "\tunterVerzIstSammlung:\t" + unterVerzIstSammlung + "\tUnterVerzSoll:\t" + unterVerzSoll, 5); 
  	 if (unterVerzSoll.length() > 0 && unterVerzSoll.compareTo(unterVerzIst) != 0)
  	 {
  	 	if (unterVerzIstSammlung)
  	 	{
  	    // Strips the existing class part from the end of verzIst before appending the new one. For
  	    // example, ".../1_Gross/A" with target "2_Mittel/A" gives ".../2_Mittel/A".
  	    verzSoll      = verzIst.substring(0,verzIst.length() - unterVerzIst.length()) + unterVerzSoll;
  	  }	
  		else
  		{
  		  verzSoll      = verzIst + System.getProperty("file.separator") + unterVerzSoll;
  		}
  	 }

  	 if (verzSoll.compareToIgnoreCase(verzIst) != 0)
  	 {
  		 toMove++;
  		 FProt.instance().prot(prefMsg + datei + "\tbreite\t" + ss[2] + "\t" + verzIst + "\t=>\t" + verzSoll, test ? 0:2);
  		 if (!test)
  		 {
  			 final File check = new File(verzSoll);
  			 if (!check.exists() && check.mkdirs())
  		   {
  			   FProt.instance().prot(check.toString() + " wurde erzeugt");
  			 }
  			 FProt.instance().prot(prefMsg + datei + " moved from >" + verzIst + "< to >" + verzSoll + "< " + new FFile(verzIst, datei).renameTo(verzSoll,datei));
  		 }  
  	 }
   }
   FProt.instance().prot(prefMsg + verzIn + ": " + medien.length + " Video" + (medien.length != 1 ? "s":"") + " vorhanden, " + toMove + " Video" + (toMove != 1 ? "s":"") + (test ? " zu verschieben":" verschoben"));
   
   return toMove;
   }

   /**
    * Gives every medium whose four description tags equal those of its predecessor in sorted order
    * the OriginalFileName of the first medium of that run as ImageRef. With checkOnly it only
    * logs. Returns the number of media needing a change.
    */
   public static int checkAndRepairBeschreibungsreferenzen(final String verzIn, final boolean checkOnly)
   {
   	String                verz;
     String[]              namen;
     ArrayList<String[]>   medienAlle;
     ArrayList<String[]>   medienOrg;
     ArrayList<String[]>   medienToChange;
     String[][]            org;
     String[][]            medien;
     String                ref;
  	  String                descript;
  	  String                lastDescript;
  	  int                   anzChangedMedien;
  	  ArrayList<String>     parm;
  		
  		anzChangedMedien = 0;
  		verz           = checkFileSeperator(verzIn,true);
  		namen    = new String[]{"-xmp:ImageDescription","-xmp:Label","-xmp:Nickname","-xmp:Scene","-ImageRef","-OriginalFileName","-Filename",verz};
  		// The sort over the whole output line is what puts equal descriptions next to each other,
  		// because the four description columns come first.
  		medienAlle   = FString.convertTabelleToArrayList(FString.convertStringArrayToTabelle( FQuickSort.instance().quickSort(FString.convertStringArrayFromCharset(FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.verbindenStringArray(new String[]{"-T","-ext","JPEG","-ext","JPG","-ext","PNG","-ext","MP4","-ext","MOV"},namen)), 5), "UTF-8")),namen.length,true));
  		medienOrg    = new ArrayList<>();
  		medienToChange= new ArrayList<>();
  		if (medienAlle.size() == 0)
  		{
     		FProt.instance().prot(verzIn + " hat keine relevanten Medien");
     		return anzChangedMedien;
  		}
  		else
  		{
       for (int i=0; i<medienAlle.size(); i++)
       {
      	final String[] zeile = clearTags(medienAlle.get(i));
       	// Only rows with an ImageDescription and an OriginalFileName take part.
       	if (!zeile[0].isEmpty() && !zeile[5].isEmpty())
       	{
       		medienOrg.add(zeile);
       		// medien keeps the tags as read for writing back. org holds the cleared copy used to
       		// detect changes.
       		medienToChange.add(FString.copyStringArray(medienAlle.get(i)));
       	}
       }
       
       org    = FString.convertArrayListToTabelle(medienOrg);
  	   medien = FString.convertArrayListToTabelle(medienToChange);

       ref          = "";
       lastDescript = "";
       descript     = "";

       // Medien mit gleicher Beschreibung erhalten die Referenz des ersten Mediums der Gruppe
       for (int i=0; i<medien.length; i++)
       {
       	descript = medien[i][0] + "\t" + medien[i][1] + "\t" + medien[i][2] + "\t" + medien[i][3];
       	if (descript.compareTo(lastDescript) != 0)
       	{
       		ref = medien[i][5];
       	}
       	else
       	{
       		// The first medium of a group keeps its own ImageRef and is not reassigned.
       		medien[i][4] = ref;
       	}
       	lastDescript = descript;
       }

       parm = new ArrayList<>();
       for (int i=0; i<medien.length; i++)
       {
      	 FProt.instance().prot("\t" + FString.stringArrayToString(medien[i], "\t"),5);
      	 FProt.instance().prot("O\t" + FString.stringArrayToString(org[i], "\t"),5);
      	 // Rows are matched by position, and the same file name is required before writing.
      	 if (medien[i][6].compareTo(org[i][6]) == 0)
      	 {
      		 parm.clear();
                   // Only ImageRef (column 4) is compared and written.
                   for (int j=4; j<5; j++)
                   {
                     	if (org[i][j].compareTo(medien[i][j]) != 0)
                     	{
                     		parm.add(namen[j] + "=" + medien[i][j]);
                     	}
                   }
                   if (parm.size() > 0)
                   {
                 		 FProt.instance().prot("Change " + medien[i][6] + ": " + FString.stringArrayToString(FString.arrayListToStringArray(parm), "\t") + "\talter Wert von " + namen[4] + ": " + org[i][4],0);
                 		 // The file path goes last, after all tag assignments.
                 		 parm.add(verz + medien[i][6]);
                 		 if (!checkOnly)
                 		 {
                 		   FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.arrayListToStringArray(parm)),5);
                 		 }
                 		 anzChangedMedien++;
                   }
         }
         else
         {
        	 FProt.instance().prot("Error in Zeile\t" + i + "\t" + medien[i][6] +"\t" + org[i][6] + "\t",0);
         }
       }

       FProt.instance().prot(verzIn + ": " + medienAlle.size() + " Medien, " + medienOrg.size() + " relevanten Medien, " + anzChangedMedien + (checkOnly ? " zu aendernde":" geaenderte") + " Medien");
  	}
   	return anzChangedMedien;
   }

   /**
    * For every medium with an ImageRef, copies the description tags from the medium whose
    * OriginalFileName equals that reference. Unlike the repair method, it always writes. Returns
    * the number of files changed.
    */
   public static int checkAndSetBeschreibungsreferenzen(final String verzIn)
   {
  	 int result;
  	 
  	 result = 0;
  	 
      String        verz;
      String[]      namen;
      ArrayList<String[]>   medienAlle;
      ArrayList<String[]>   medienToChange;
      ArrayList<String[]>   medienReferenz;
      ArrayList<String[]>   medienOrg;
      String[][]    org;
   
  		
  		verz           = checkFileSeperator(verzIn,true);
  		namen         = new String[]{"-Filename","-OriginalFileName","-ImageRef","-xmp:ImageDescription","-xmp:Label","-xmp:Nickname","-xmp:Scene",verz};
  		medienAlle     = FString.convertTabelleToArrayList(FString.convertStringArrayToTabelle( FString.convertStringArrayFromCharset(FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.verbindenStringArray(new String[]{"-T","-ext","JPEG","-ext","JPG","-ext","PNG","-ext","MP4","-ext","MOV"},namen)), 5), "UTF-8"),namen.length,true));
  		medienToChange = new ArrayList<>();
  	  medienOrg      = new ArrayList<>();
  	  medienReferenz = new ArrayList<>();
  	  if (medienAlle.size() == 0)
  	  {
     		FProt.instance().prot(verzIn + " hat keine relevanten Medien");
     		return result;
  	  }
  		else
  		{
      for (int i=0; i<medienAlle.size(); i++)
       {
      	final String[] zeile = clearTags(medienAlle.get(i));
       	// Media without an ImageRef but with a description serve as reference sources. Media with
       	// an ImageRef are the ones to update.
       	if (zeile[2].isEmpty())  
       	{
       		if (!zeile[3].isEmpty()) medienReferenz.add(zeile);
       	}
       	else
       	{
       		medienToChange.add(zeile);
       		medienOrg.add(        FString.copyStringArray(medienAlle.get(i)));
       	}
       }
       
  	 final String[][] medien    = FString.convertArrayListToTabelle(medienToChange);
  	   org       = FString.convertArrayListToTabelle(medienOrg);
  	 final String[][] referenz = FString.convertArrayListToTabelle(medienReferenz);
     int posRef = -1;

       for (int i=0; i<medien.length; i++)
       {
       	// Looks up column 1 (OriginalFileName) of the references. Only the first match is used, so
       	// duplicate original names resolve to the earliest row.
       	posRef = FString.findFirstString(referenz, 1, medien[i][2], true, true);
      	  if (posRef >= 0)
      	  {
   	         // Copies every column from 3 on; this assumes rows of equal length with the path
   	         // column last.
   	         for (int j=3; j<medien[i].length; j++)
             {
          	    medien[i][j] = referenz[posRef][j];
             }
      	  }
      	  else
      	  {
        		 FProt.instance().prot("Error in Zeile\t" + i + "\t" + medien[i][0] + "\t" + medien[i][2] + "\tReferenz nicht gefunden",0);
      	  }
       }

       final ArrayList<String> parm = new ArrayList<>();
       for (int i=0; i<medien.length; i++)
       {
      	 FProt.instance().prot("\t" + FString.stringArrayToString(medien[i], "\t"),5);
      	 FProt.instance().prot("O\t" + FString.stringArrayToString(org[i], "\t"),5);
      	 if (medien[i][0].compareTo(org[i][0]) == 0)
      	 {
      		 parm.clear();
              for (int j=3; j<medien[i].length; j++)
              {
                	if (org[i][j].compareTo(medien[i][j]) != 0)
                	{
                		parm.add(namen[j] + "=" + medien[i][j]);
                	}
              }
              if (parm.size() > 0)
              {
            		 FProt.instance().prot("Change " + medien[i][0] + ": " + FString.stringArrayToString(FString.arrayListToStringArray(parm), "\t"),0);
             		 parm.add(verz + medien[i][0]);
        		       FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.arrayListToStringArray(parm)),5);
         		       result++;
              }
         }
         else
         {
        	 FProt.instance().prot("Error in Zeile\t" + i + "\t" + medien[i][2] +"\t" + org[i][2] + "\t",0);
         }
       }

       FProt.instance().prot(verzIn + ": " + medienAlle.size() + " Medien, " + medienToChange.size() + " relevanten Medien, " + result + " geaenderte Medien");
  		}

     return result;
   }

 public static int checkAndSetGeonamen (String medium_in, boolean overwrite)
 {
  ArrayList<String[]> medienAlle;
  ArrayList<String> parm;
  String[] geonamen;
  String [][] org;
  String [][] medien;
  int anzChangedMedien=0;
  String verz=checkFileSeperator(instance().zerlegeDateiname(medium_in).getPfad(), true);
  if (new File (medium_in).isDirectory())
   verz=checkFileSeperator(medium_in, true);
  String[] namen={"-Filename","-OriginalFileName","-GPSAreaInformation","-xmp:CountryCode","-xmp:Country","-xmp:State","-xmp:City","-xmp:Location","-GPSLatitude","-GPSLongitude","-GPSAltitude#","-XMP:Subject",medium_in};
  // Column order of the exiftool table follows namen; indexes 0..11 below depend on it, and the
  // last entry is the file or directory argument rather than a tag.
  medienAlle=FString.convertTabelleToArrayList(FString.convertStringArrayToTabelle(FString.convertStringArrayFromCharset(FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.verbindenStringArray(new String[]{"-c", "%+.8g", "-T", "-ext", "JPEG","-ext", "JPG", "-ext", "PNG", "-ext", "MP4", "-ext", "MOV"}, namen)), 5),"UTF-8"),namen.length,true));
  ArrayList<String[]> medienToChange=new ArrayList<String[]>();
  ArrayList<String[]> medienOrg=new ArrayList<String[]>();
  if (medienAlle.size()!=0)
  {
   String[] zeile;
   for (int i=0;i<medienAlle.size();i++)
   {
    zeile=clearTags(medienAlle.get(i));
    // Only rows with both GPS coordinates are looked up; a row that already has GPSAreaInformation
    // is skipped unless it is the sole result, so a single named file is always reprocessed.
    if (!zeile[8].isEmpty() && !zeile[9].isEmpty() && (zeile[2].isEmpty() || medienAlle.size()==1))
    {
     boolean koordinatenOK=true;
     // Both latitude and longitude (columns 8 and 9) must parse as double, otherwise the row is
     // dropped instead of failing later in the lookup.
     for (int j=8;j<10;j++)
     {
      try
      {
       Double.parseDouble(zeile[j]);
      } catch (Exception e) {
       koordinatenOK=false;
      }
     }
     if (koordinatenOK)
     {
      medienToChange.add(zeile);
      // The unmodified row is kept beside the edited one so that only tags whose value really
      // changed are written back.
      medienOrg.add(FString.copyStringArray(medienAlle.get(i)));
     }
    }
   }
   medien=FString.convertArrayListToTabelle(medienToChange);
   org=FString.convertArrayListToTabelle(medienOrg);
   for (int i=0;i<medien.length;i++)
   {
    geonamen=Futi.getGeoDataOnline(Double.parseDouble(medien[i][8]),Double.parseDouble(medien[i][9]),1.0d,System.getProperty("user.home")+System.getProperty("file.separator")+"Java"+System.getProperty("file.separator")+"GPS"+System.getProperty("file.separator")+"geonames.sqlite",'A');
    // Without overwrite a tag is filled only when empty; existing values are kept.
    medien[i][3]=(overwrite ? geonamen[0] : medien[i][3].length()==0 ? geonamen[0] : medien[i][3]);
    medien[i][4]=(overwrite ? geonamen[1] : medien[i][4].length()==0 ? geonamen[1] : medien[i][4]);
    medien[i][5]=(overwrite ? geonamen[2] : medien[i][5].length()==0 ? geonamen[2] : medien[i][5]);
    medien[i][6]=(overwrite ? geonamen[5] : medien[i][6].length()==0 ? geonamen[5] : medien[i][6]);
    medien[i][7]=(overwrite ? geonamen[6] : medien[i][7].length()==0 ? geonamen[6] : medien[i][7]);
    // Location is cleared when it equals City, so the same name is not stored twice.
    medien[i][7]=(medien[i][7].compareTo(medien[i][6])==0 ? "" : medien[i][7]);
    medien[i][10]=(overwrite ? geonamen[7] : medien[i][10].length()==0 ? geonamen[7] : medien[i][10]);
    // GPSAreaInformation always receives the full lookup result joined by spaces, regardless of
    // overwrite; this marks the file as processed for the next run.
    medien[i][11]=FString.stringArrayToString(geonamen, " ", true);
   }
   parm=new ArrayList<String>();
   for (int i=0;i<medien.length;i++)
   {
    FProt.instance().prot("\t"+FString.stringArrayToString(medien[i],"\t"),5);
    FProt.instance().prot("O\t"+FString.stringArrayToString(org[i],"\t"),5);
    // The filename column must match between edited and original row; a mismatch means the two
    // tables are out of step and nothing is written for that row.
    if (medien[i][0].compareTo(org[i][0])==0)
    {
     parm.clear();
     // Columns 0 to 2 are read only; only tags from column 3 on are compared and written.
     for (int j=3;j<medien[i].length;j++)
     {
      if (org[i][j].compareTo(medien[i][j])!=0)
      {
       parm.add(namen[j]+"="+medien[i][j]);
      }
     }
     if (parm.size()>0)
     {
      FProt.instance().prot("Change "+medien[i][0]+": "+FString.stringArrayToString(FString.arrayListToStringArray(parm),"\t"),0);
      // The file path goes last, after all tag assignments, as the target of the exiftool call.
      parm.add(verz+medien[i][0]);
      FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.arrayListToStringArray(parm)), 5);
      anzChangedMedien++;
     }
    }
    else
    {
     FProt.instance().prot("Error in Zeile"+"\t"+i+"\t"+medien[i][2]+"\t"+org[i][2]+"\t",0);
    }
   }
   FProt.instance().prot(medium_in+": "+medienAlle.size()+" Medien, "+medienToChange.size()+" relevanten Medien, "+anzChangedMedien+" geaenderte Medien");
   return anzChangedMedien;
  }
  FProt.instance().prot(medium_in+" hat keine relevanten Medien");

  return anzChangedMedien;
 }
 /**
  * Copies place names from reference files onto files whose GPSAreaInformation matches a
  * reference, returning the number of files written.
  */
 public static int checkAndSetOrtsreferenzen (String verz_in, boolean ohneHoehe)
 {
  ArrayList<String[]> medienAlle;
  ArrayList<String> parm;
  String [][] org;
  String [][] medien;
  String [][] referenz;
  String verz;
  // With ohneHoehe the altitude column name is empty, so exiftool gets an empty argument at that
  // position; namen still has to keep its length for the index mapping. The directory is also
  // assigned to verz here.
  String[] namen={"-Filename","-OriginalFileName","-GPSAreaInformation","-xmp:CountryCode","-xmp:Country","-xmp:State","-xmp:City","-xmp:Location",ohneHoehe ? "" : "-GPSAltitude#",verz=checkFileSeperator(verz_in, true)};
  int anzChangedMedien=0;
  medienAlle=FString.convertTabelleToArrayList(FString.convertStringArrayToTabelle(FString.convertStringArrayFromCharset(FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.verbindenStringArray(new String[]{"-c", "%+.8g", "-T", "-ext", "JPEG","-ext", "JPG", "-ext", "PNG", "-ext", "MP4", "-ext", "MOV"}, namen)), 5),"UTF-8"),namen.length,true));
  ArrayList<String[]> medienToChange=new ArrayList<String[]>();
  ArrayList<String[]> medienOrg=new ArrayList<String[]>();
  ArrayList<String[]> medienReferenz=new ArrayList<String[]>();
  if (medienAlle.size()!=0)
  {
   String[] zeile;
   for (int i=0;i<medienAlle.size();i++)
   {
    zeile=clearTags(medienAlle.get(i));
    // Files without GPSAreaInformation serve as references only when CountryCode, Country, State
    // and City are all set; files with it are the ones to update.
    if (zeile[2].isEmpty())
    {
     if (!zeile[3].isEmpty() && !zeile[4].isEmpty() && !zeile[5].isEmpty() && !zeile[6].isEmpty())
     {
      medienReferenz.add(zeile);
     }
    }
    else
    {
     medienToChange.add(zeile);
     medienOrg.add(FString.copyStringArray(medienAlle.get(i)));
    }
   }
   medien=FString.convertArrayListToTabelle(medienToChange);
   org=FString.convertArrayListToTabelle(medienOrg);
   referenz=FString.convertArrayListToTabelle(medienReferenz);
   int posRef=-1;
   for (int i=0;i<medien.length;i++)
   {
    // Reference lookup compares the GPSAreaInformation of the file with column 1 of the reference
    // table; if no reference is found, the row stays unchanged and thus writes nothing.
    posRef=FString.findFirstString(referenz,1,medien[i][2],true,true);
    if (posRef>=0)
    {
     for (int j=3;j<medien[i].length;j++)
     {
      // All tags from column 3 on are copied wholesale, including empty ones from the reference.
      medien[i][j]=referenz[posRef][j];
     }
    }
    else
    {
     FProt.instance().prot("Error in Zeile"+"\t"+i+"\t"+medien[i][0]+"\t"+medien[i][2]+"\t"+"Referenz nicht gefunden",0);
    }
   }
   parm=new ArrayList<String>();
   for (int i=0;i<medien.length;i++)
   {
    FProt.instance().prot("\t"+FString.stringArrayToString(medien[i],"\t"),5);
    FProt.instance().prot("O\t"+FString.stringArrayToString(org[i],"\t"),5);
    if (medien[i][0].compareTo(org[i][0])==0)
    {
     parm.clear();
     for (int j=3;j<medien[i].length;j++)
     {
      if (org[i][j].compareTo(medien[i][j])!=0)
      {
       parm.add(namen[j]+"="+medien[i][j]);
      }
     }
     if (parm.size()>0)
     {
      FProt.instance().prot("Change "+medien[i][0]+": "+FString.stringArrayToString(FString.arrayListToStringArray(parm),"\t"),0);
      parm.add(verz+medien[i][0]);
      FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.arrayListToStringArray(parm)), 5);
      anzChangedMedien++;
     }
    }
    else
    {
     FProt.instance().prot("Error in Zeile"+"\t"+i+"\t"+medien[i][2]+"\t"+org[i][2]+"\t",0);
    }
   }
   FProt.instance().prot(verz_in+": "+medienAlle.size()+" Medien, "+medienToChange.size()+" relevanten Medien, "+anzChangedMedien+" geaenderte Medien");
   return anzChangedMedien;
  }
  FProt.instance().prot(verz_in+" hat keine relevanten Medien");
  return anzChangedMedien;
 }
 /**
  * Sets album and artist of MP4 videos from the filename, clears the other descriptive tags,
  * always renders a thumbnail and optionally extracts cover art.
  */
 public static int checkAndSetVideoSammlung (String video, boolean coverArtExtrahieren)
 {
  int anzChangedMedien=0;
  String dateiname;
  String [][] org;
  String [][] medien;
  ArrayList<String> parm;
  String[] namen={"-Filename","-Album","-Artist","-Description","-xmp:ImageDescription","-exif:ImageDescription","-SeriesDescription","-Comment","-Logcomment","-Comment-eng","-Composer","-Compilation","-Copyright","-Title","-Directory",video};
  // Output lines are sorted before they are split into the table, so rows are in sorted order; -R
  // recurses into subdirectories, so column 14 holds each file's own directory.
  medien=clearTags(FString.convertStringArrayToTabelle(FQuickSort.instance().quickSort(FString.convertStringArrayFromCharset(FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.verbindenStringArray(new String[]{"-T", "-R", "-ext", "MP4"}, namen)), 5),"UTF-8")),namen.length,true));
  org=FString.copyTabelle(medien);
  DateinamenTeile name;
  for (int i=0;i<medien.length;i++)
  {
   name=instance().zerlegeDateiname(medien[i][0],"_");
   // Example: for a name like "Mein_Film_2.mp4" the part after the last separator or a numeric
   // ending is dropped and underscores become spaces.
   medien[i][1]=name.getBaseBis_EndeBaseIgnorierenAbUndNummerisch().replaceAll("_"," ");
   medien[i][2]=medien[i][1];
   // Columns 3 to 13 are emptied, so any existing text in those tags is deleted on the next write.
   for (int j=3;j<14;j++) medien[i][j]="";
  }
  parm=new ArrayList<String>();
  for (int i=0;i<medien.length;i++)
  {
   dateiname=checkFileSeperator(medien[i][14],true)+medien[i][0];
   FProt.instance().prot("\t"+FString.stringArrayToString(medien[i],"\t"),5);
   FProt.instance().prot("O\t"+FString.stringArrayToString(org[i],"\t"),5);
   if (medien[i][0].compareTo(org[i][0])==0)
   {
    parm.clear();
    for (int j=1;j<medien[i].length;j++)
    {
     if (org[i][j].compareTo(medien[i][j])!=0)
     {
      parm.add(namen[j]+"="+medien[i][j]);
     }
    }
    if (parm.size()>0)
    {
     FProt.instance().prot("Change "+dateiname+": "+FString.stringArrayToString(FString.arrayListToStringArray(parm),"\t"),0);
     parm.add(dateiname);
     FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.arrayListToStringArray(parm)), 5);
     anzChangedMedien++;
    }
    else
    {
     FProt.instance().prot("Metadaten korrekt, Update nicht erforderlich"+"\t"+dateiname,0);
    }
    // Thumbnail creation runs even when no tag changed.
    makeThumbnail(dateiname);
    if (coverArtExtrahieren) extraktCoverArtOrUnknownThumbnail(dateiname,'c',checkFileSeperator(medien[i][14],true)+"_Poster");
   }
   else
   {
    FProt.instance().prot("Error in Zeile\t"+i+"\t"+medien[i][0]+"\t"+org[i][0]+"\t",0);
   }
  }
  FProt.instance().prot(video+": "+medien.length+" Video"+(medien.length==1 ? "" : "s")+", "+anzChangedMedien+" geaenderte"+" Video"+(anzChangedMedien==1 ? "" : "s"));
  return anzChangedMedien;
 }
 /**
  * Rebuilds Description, Title and Quicktime information of MP4 videos from the Apple comment, the
  * base name and the base URL.
  */
 public static int checkAndSetVideoTitleAndDescription(String video)
 {
  int anzChangedMedien=0;
  String dateiname;
  String kommentar;
  String[][] medien;
  String[][] org;
  ArrayList<String> parm;
  String[] namen={"-Filename","-Description","-Title","-Quicktime:Information","-Quicktime:Comment","-xmp:logcomment","-BaseUrl","-Basename","-Directory",video};
  medien=clearTags(FString.convertStringArrayToTabelle(FQuickSort.instance().quickSort(FString.convertStringArrayFromCharset(FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.verbindenStringArray(new String[]{"-T", "-R", "-ext", "MP4"}, namen)), 5),"UTF-8")),namen.length,true));
  org=FString.copyTabelle(medien);
  for (int i=0;i<medien.length;i++)
  {
   // exiftool may return the literal "(null)" for Description; it is treated as empty.
   if (medien[i][1].compareTo("(null)")==0)
   {
    medien[i][1]="";
   }
   // A non-empty Apple comment replaces the Description.
   kommentar=FString.convertUmlaute(getAppleKommentar(checkFileSeperator(medien[i][8],true)+medien[i][0]));
   if (!kommentar.isEmpty())
   {
    medien[i][1]=kommentar;
   }
   medien[i][2]=medien[i][7];
   // A comment starting with this poster prefix is moved into logcomment and removed from Comment.
   if (medien[i][4].startsWith("CoverArt=Poster by Max Beispiel_"))
   {
    medien[i][5]=medien[i][4];
    medien[i][4]="";
   }
   // The base URL is appended only when it has at least 10 characters, with " url: " only if a
   // description precedes it.
   medien[i][3]=(Futi.ersetzeUmlaute(medien[i][1],true,0,"().,\"'",' ')+(medien[i][6].length()<10 ? "" : ((medien[i][1].isEmpty() ? "" : " url: ")+medien[i][6]))).trim();
  }
  parm=new ArrayList<String>();
  for (int i=0;i<medien.length;i++)
  {
   dateiname=checkFileSeperator(medien[i][8],true)+medien[i][0];
   FProt.instance().prot("\t"+FString.stringArrayToString(medien[i],"\t"),5);
   FProt.instance().prot("O\t"+FString.stringArrayToString(org[i],"\t"),5);
   if (medien[i][0].compareTo(org[i][0])==0)
   {
    parm.clear();
    // Only columns 1 to 5 are written; BaseUrl, Basename and Directory are read only.
    for (int j=1;j<6;j++)
    {
     if (org[i][j].compareTo(medien[i][j])!=0)
     {
      parm.add(namen[j]+"="+medien[i][j]);
     }
    }
    if (parm.size()>0)
    {
     FProt.instance().prot("Change "+dateiname+": "+FString.stringArrayToString(FString.arrayListToStringArray(parm),"\t"),0);
     parm.add(dateiname);
     FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.arrayListToStringArray(parm)), 5);
     anzChangedMedien++;
    }
    else
    {
     FProt.instance().prot("Description und Title korrekt, Update nicht erforderlich"+"\t"+dateiname,0);
    }
   }
   else
   {
    FProt.instance().prot("Error in Zeile\t"+i+"\t"+medien[i][0]+"\t"+org[i][0]+"\t",0);
   }
  }
  FProt.instance().prot(video+": "+medien.length+" Video"+(medien.length==1 ? "" : "s")+", "+anzChangedMedien+" geaenderte"+" Video"+(anzChangedMedien==1 ? "" : "s"));
  return anzChangedMedien;
 }
 /**
  * Shorthand overloads that pass false and null for the extra parameters.
  */
 public static String checkDatei(String DateiEin, char Art, char Check,String Bedeutung)
 {
  return FDatei.checkDatei(DateiEin, Art, Check, Bedeutung, false, false, null);
 }
 public static String checkDatei(String DateiEin, char Art, char Check,String Bedeutung,boolean keineVerzeichnisstrukturAnlegen)
 {
  return FDatei.checkDatei(DateiEin, Art, Check, Bedeutung, false, keineVerzeichnisstrukturAnlegen, null);
 }
	
	
	
	
	/**
	 * checkDatei, returniert den vollen Pfad mit Dateiname, wobei
	 * "/" durch den Separator des Systems ersetzt wird
	 * @param DateiEin = Dateiname
	 * @param Art = [D]atei, [V]erzeichnis, [F] Datei oder Verzeichnis
	 * @param Check = gegen [R]eadable, [W]ritable
	 * @param Bedeutung = String
	 * @param exitBeiFehler = noetige TextAusgabe bei Fehler incl "Bedeutung=String", Exit mit Ausgang bei TRUE
	 * @param keineVerzeichnisstrukturAnlegen = fehlende Verzeichnisstruktur wird nicht angelegt
	 * @param ParentObject = Komponente, welchen den Dialog aufgerufen hat => MessageBox
	 *                       (also NULL, wenn es sich um ein Kommanozeilen-Programm handelt
	 * @return = "" bei Fehler
	 */
	public static String checkDatei( String DateiEin, char Art, char Check, String Bedeutung, boolean exitBeiFehler, boolean keineVerzeichnisstrukturAnlegen, Component ParentObject ) {
		
		// Null or empty input skips every check and returns "" without any message.
		String DateiAus = "";
		
		// nonnull !!!
		if ( ( DateiEin != null ) && ( DateiEin.length() > 0 ) ) {
			
			// Only the first character of the system separator is used; on Windows "a/b" becomes
			// "a\b" before the canonical form is taken.
			DateiAus = DateiEin.replace('/', System.getProperty( "file.separator" ).charAt(0) );
			// canonical Path ermittlen
			File Test = new File( DateiAus );
			try {
				// If canonicalisation fails, DateiAus keeps the separator-replaced input and the
				// checks below still run on the File built from it.
				DateiAus = Test.getCanonicalPath();
			} catch ( IOException e ) {
			}
			
			// Only an upper-case 'V' appends a trailing separator; 'v' is accepted by the checks
			// below but leaves the path without one.
			if ( Art == 'V' )
				if ( !DateiAus.endsWith( System.getProperty( "file.separator" ) ) )
					DateiAus = DateiAus + System.getProperty( "file.separator" ).charAt(0);
		
			// Any Check other than R/r or W/w skips all tests and returns the normalised path
			// unchanged.
			switch ( Check ) {
				// Read
				case 'R':
				case 'r':
					// A failed readability test returns "" before any type check, so a missing
					// file is reported as unreadable rather than as "keine Datei".
					if ( !Test.canRead() ) {
						DateiAus = "";
						checkDateiMessage( Bedeutung +" >"+ DateiEin +"< kann nicht gelesen werden!", exitBeiFehler, ParentObject );
					} else {
						switch ( Art ) {
							// Datei
							case 'D':
							case 'd':
								if ( !Test.isFile() ) {
									DateiAus = "";
									checkDateiMessage( Bedeutung +" >"+ DateiEin +"< ist keine Datei!", exitBeiFehler, ParentObject );
								}
								break;
							// Verzeichnis, Datei
							case 'F':
							case 'f':
								if ( ( !Test.isFile() && !Test.isDirectory() ) ) {
									DateiAus = "";
									checkDateiMessage( Bedeutung +" >"+ DateiEin +"< ist keine Datei und kein Verzeichnis!", exitBeiFehler, ParentObject );
								}
								break;
							// Verzeichnis
							case 'V':
							case 'v':
								if ( !Test.isDirectory() ) {
									DateiAus = "";
									checkDateiMessage( Bedeutung +" >"+ DateiEin +"< ist kein Verzeichnis!", exitBeiFehler, ParentObject );
								}
								break;
						}
					}
					break;
				// Write
				case 'W':
				case 'w':
					// Each indexOf returns -1 when the character is absent, so the sum of all
					// seven is -7 with none present; the sum only reaches 0 or more when enough of
					// them occur, e.g. one ':' at index 2 gives 2-6 = -4 and is not rejected.
					if ( ( DateiAus.indexOf(':')+DateiAus.indexOf('*')+DateiAus.indexOf('?')+DateiAus.indexOf('"')+DateiAus.indexOf('<')+DateiAus.indexOf('>')+DateiAus.indexOf('|') >= 0 ) || ( DateiEin.length() == 0 ) ) {
						DateiAus = "";
						checkDateiMessage( Bedeutung +" >"+ DateiEin +"< kann nicht geschrieben werden, ungueltiger Dateiname!", exitBeiFehler, ParentObject );
					} else {
						if ( !Test.exists() ) {
							// Filename
							File Work;
							// Only an upper-case 'D' creates the parent directory; every other
							// Art, including 'd', creates the path given in DateiEin itself as a
							// directory.
							if ( Art == 'D' ) {
								Work = new File( instance().zerlegeDateiname( DateiAus ).getPfad() );
							} else {
								// Verzeichnis
								Work = new File( DateiEin );
							}
							
							// With keineVerzeichnisstrukturAnlegen set, a missing target or parent
							// is neither created nor reported, and the path is still returned.
							if ( ( !Work.exists() ) && ( keineVerzeichnisstrukturAnlegen == false ) ) {
								if ( Work.mkdirs() ) {
									// Success is reported with exitBeiFehler false, so creating
									// the directories never ends the program.
									checkDateiMessage( "Verzeichnisstruktur fuer >"+ DateiEin +"< komplettiert!", false, ParentObject );
								} else {
									checkDateiMessage( "File >"+ DateiEin +"< nicht vorhanden und nicht zu erstellen!", exitBeiFehler, ParentObject );
									DateiAus = "";
								}
							}
						}
					}
					
					break;
			}
	
		}
		
		return DateiAus;
		
	}
	
	
	/**
	 * checkDatei, returniert den vollen Pfad mit Dateiname, wobei
	 * "/" durch den Separator des Systems ersetzt wird
	 * @param DateiEin = Dateiname
	 * @param Art = [D]atei, [V]erzeichnis, [F] Datei oder Verzeichnis
	 * @param Check = gegen [R]eadable, [W]ritable
	 * @param Bedeutung = String
	 * @param exitBeiFehler = noetige TextAusgabe bei Fehler incl "Bedeutung=String", Exit mit Ausgang bei TRUE
	 * @param ParentObject  = Komponente, welche den Dialog aufgerufen hat => MessageBox
	 * @return = "" bei Fehler
	 */
	public static String checkDatei( String DateiEin, char Art, char Check, String Bedeutung, boolean exitBeiFehler, Component ParentObject ) {
		// Shorthand that always creates a missing directory structure on a write check.
		return checkDatei( DateiEin, Art, Check, Bedeutung, exitBeiFehler, false, ParentObject );	
	}
	
	
	/**
	 * checkDatei, returniert den vollen Pfad mit Dateiname, wobei
	 * "/" durch den Separator des Systems ersetzt wird
	 * @param DateiEin = Dateiname
	 * @param Art = [D]atei, [V]erzeichnis, [F] Datei oder Verzeichnis
	 * @param Check = gegen [R]eadable, [W]ritable
	 * @param Bedeutung = String
	 * @param ParentObject  = Komponente, welche den Dialog aufgerufen hat => MessageBox
	 * @return = "" bei Fehler
	 */
	public static String checkDatei( String DateiEin, char Art, char Check, String Bedeutung, Component ParentObject ) {
		// Shorthand that never exits on error and always creates a missing directory structure.
		return checkDatei( DateiEin, Art, Check, Bedeutung, false, false, ParentObject );	
	}

	
	/**
	 * checkDateiMessage, Ausgabe eines Textes jeweils auf FProt oder JOptionPane fuer checkDatei
	 * @param message = Text
	 * @param exitBeiFehler = Stop bei "TRUE"
	 * @param ParentObject = JOptionPane, wenn nicht NULL, FProt bei NULL
	 */
	public static void checkDateiMessage( String message, boolean exitBeiFehler, Component ParentObject ) {
		
		// FProt instance
		FProt fProt = FProt.instance();
		
		
		// Without a parent component the message goes to the log and the program may stop; with a
		// component a dialog is shown and exitBeiFehler is ignored.
		if ( ParentObject == null ) {
			fProt.prot( message, getMsgLevelMedien() );
			// The exit code is 0 even though this path reports an error.
			if ( exitBeiFehler ) System.exit(0);
		} else {
			JOptionPane.showMessageDialog( ParentObject, message, "Fehler", JOptionPane.ERROR_MESSAGE );
		}

	}
	
	
	/**
	 * checkFileSeperator setzt bei "." im Pfad den CanonicalPath und ergaenzt bzw. entfernt den abschliessenden Separator
	 * @param pfad = String
	 * @param letzte_Stelle_FileSeparator ( am Ende fehlt "/" ? )
	 * @return = Pfad mit bzw. ohne abschliessenden Separator
	 */
	public static String checkFileSeperator( String pfad, boolean letzte_Stelle_FileSeparator ) {
		
		String Ausgabe = pfad;
		
		// ggf. auf CanonicalPath setzen ?
		if ( pfad.indexOf(".") >= 0 ) {
			File Work = new File( pfad );
			try {
				Ausgabe =  Work.getCanonicalPath();
			} catch (Exception e) {}
		}
			
		if ( !Ausgabe.endsWith( System.getProperty( "file.separator" ) ) && ( letzte_Stelle_FileSeparator == true ) )
			Ausgabe = Ausgabe + System.getProperty( "file.separator" );
		// This runs after the add step, so exactly one trailing separator character is removed
		// when letzte_Stelle_FileSeparator is false; an input ending in two separators keeps one.
		if ( Ausgabe.endsWith( System.getProperty( "file.separator" ) ) && ( letzte_Stelle_FileSeparator == false ) )
			Ausgabe = Ausgabe.substring( 0, Ausgabe.length()-1 );			
		
		return Ausgabe;
		
	}
	
	
	/**
	 * korrigiere Koordinaten in EXIF und XMP in Verzeichnis mit "exiftool"
	 * 
     * @param medienVerzeichnis
	 */
	public static void checkKoordinaten( String medienVerzeichnis ) {
		
		// ... zum Verzeichnis
		FFile dir = new  FFile( medienVerzeichnis );
		
		// instance
		FProt fProt = FProt.instance();
		
		// lese die Verzeichnisse aus
		String[] verz = dir.listFileNames( 'V', true );
		String fotos[][] = { { "" } };
		
		boolean verzValid	= false;
		String dateiName	= "";
		String dirName		= "";
		String latitudeIst  = "";
		String latitudeSoll = "";
		// gueltiger Bereich: Latitude 38 - 67, Longitude -7 - +22
		double latitudeMin  =  38.0;
		double latitudeMax  =  67.0;
		String longitudeIst  = "";
		String longitudeSoll = "";
		double longitudeMin =  -7.0;
		double longitudeMax =  22.0;
		boolean etwasGeaendertVerzeichnis = false;
		boolean etwasGeaendertGesamt      = false;
		
		if ( verz.length != 0 ) {
			
			for ( String element: verz ) {
				
				verzValid = false;
				
				// Verzeichnisname uebernehmen und auf Korrektheit pruefen
				double latitude   = -999.0;
				double longitude  = -999.0;

				// A subdirectory name encodes the target position as "latitude=longitude", e.g.
				// "48.1=11.5"; text after a second "=" is ignored.
				String[] teile = instance().zerlegeDateiname( element ).getNamePlusExtend().split( "=" ); 
				if ( teile.length > 1 ) {

					try {
						latitude  = Double.parseDouble( teile[0] );
						longitude = Double.parseDouble( teile[1] );

						// A value lies in range only when checkRange returns it unchanged; the
						// bounds are latitude 38 to 67 and longitude -7 to 22.
						if ( ( FMath.checkRange( latitude, latitudeMin, latitudeMax ) == latitude ) && ( FMath.checkRange( longitude, longitudeMin, longitudeMax ) == longitude ) ) {
							// The targets are stored as Java double strings so they compare
							// textually with the values read back from the photos, which are
							// normalised the same way below.
							latitudeSoll  = "" + latitude;
							longitudeSoll = "" + longitude;
							verzValid = true;
						}		

					} catch (Exception e) {	
						verzValid = false;
					}	

				} 

				// gueltige Koordinaten ?
				if ( verzValid == false ) {

					fProt.prot( element +" hat keine gueltigen Koordinaten" );

				} else {

					// do it ...
					dirName = dir.getAbsoluteFile() + System.getProperty( "file.separator" ) + element;
					// Each exiftool line gives file name, latitude and longitude, split into 3
					// columns; "%+.8g" fixes the coordinate number format in the output.
					fotos  = FString.convertStringArrayToTabelle( 
											FQuickSort.instance().quickSort( 
											FBefehl.aufrufBefehl( 
												"exiftool",
												FString.verbindenStringArray ( Futi.getBenutzerWert( "ExiftoolParameter" ).split(" "), new String[] { "-c", "%+.8g", "-ext", "JPG", "-FileName", "-GPSLatitude", "-GPSLongitude", "-T", dirName } )
											), true, true ), 3, true );
					
					if ( fotos.length != 0 ) {
						
						fProt.prot( element +" enthaelt "+ fotos.length +"Foto"+ ( fotos.length > 1 ? "s" : "" ) );
						
						// Reset per directory so that "keine Changes" is reported for each
						// directory on its own; etwasGeaendertGesamt collects across all of them.
						etwasGeaendertVerzeichnis = false;
						for ( String[] foto: fotos ) {
							
							// Filename
							dateiName  	= foto[0];
							
							// old latitude, longitude ( Double aufbereiten )
							try {
								// Parsing and reprinting gives the same text form as latitudeSoll,
								// e.g. "+48.10000000" becomes "48.1"; a value that does not parse,
								// such as "-", stays raw and so never matches.
								double hilf = Double.parseDouble( foto[1] );
								latitudeIst = "" + hilf;
							} catch (NumberFormatException e) {
								latitudeIst = foto[1];
							}
							try {	
								double hilf  = Double.parseDouble( foto[2] );
								longitudeIst = "" + hilf;	
							} catch (NumberFormatException e) {
								longitudeIst = foto[2];
							}
							
							// Anzeige und Update ?
							if ( ( latitudeIst.compareTo( latitudeSoll ) == 0 ) && ( longitudeIst.compareTo( longitudeSoll ) == 0 ) ) {
								
								fProt.prot( " "+ dateiName +" "+ latitudeIst +":"+ longitudeIst +" korrekt", 2 );
								
							} else {

								// Protokoll
								fProt.prot(" "+ dateiName +" "+ latitudeIst +":"+ longitudeIst +" => "+ latitudeSoll +":"+ longitudeSoll );

								// write ist ungleich soll
								FBefehl.aufrufBefehl( 
									"exiftool",
									FString.verbindenStringArray (
										Futi.getBenutzerWert( "ExiftoolParameter" ).split(" "), 
										new String[] { 
											"-a",
											"-G",
											// Latitude
											"-GPSLatitude="+ latitudeSoll, 
											// Longitude
											"-GPSLongitude="+ longitudeSoll,
											// Longitude Ref
											( longitudeSoll.startsWith( "-" ) ? "-GPSLongitudeRef=W" : "" ),
											"-GPSDateStamp="+ Futi.getZeit( 'E' ), 
											"-GPSTimeStamp="+ Futi.getZeit( 'Y' ), 
											dirName + System.getProperty( "file.separator" ) + dateiName } 
									), 5 );
								etwasGeaendertVerzeichnis = true;
							}	

						}

						if ( etwasGeaendertVerzeichnis ) {
							etwasGeaendertGesamt = true;
						} else {
							fProt.prot("keine Changes in "+ element +" notwendig");
						}
					} else {
						fProt.prot( element +" enthaelt keine Fotos" );
					}
					
				}
				
			}

			if ( !etwasGeaendertGesamt )
				fProt.prot("Insgesamt keine Changes notwendig");
			
		} else {
			fProt.prot( medienVerzeichnis +" hat keine Unterverzeichnisse" );
		}

	}
	

	
	/**
	 * checkMetadaten
     * @param medium = Verzeichnis oder einzelnes File
	 * @param nurSumme
	 */
    public static int checkMetadaten( String medium, boolean nurSumme ) {
		
        int anzNichtKomplettMedien = 0;
		
		// zum Medium
		String verz = checkFileSeperator( instance().zerlegeDateiname( medium ).getPfad(), true ); 
		// For a single file the directory is its parent; when medium is itself a directory that
		// directory is used instead.
		if ( new File( medium ).isDirectory() ) verz = checkFileSeperator( medium, true );
		// Liste der Metadaten
		String[] namen = {
					"-FileName",
					"-OriginalFileName",
					"-PreviewImageCount",
					"-xmp:ImageDescription",
					"-xmp:CountryCode",
					"-xmp:Country",
					"-xmp:State",
					"-xmp:City",
					"-GPSAltitude",
					"-GPSLatitude",
					"-GPSLongitude",
					"-Artist",
					"-Copyright",
					"-Make",
					"-Model",
					"-SerialNumber",
					"-XMP:Album",
					"-XMP:StartingPage",
					"-XMP:EndingPage",
                    medium
		};
		// Each row has namen.length columns, the last being the path that exiftool echoes; "-"
		// entries become "" so they count as missing.
		String medien[][] = clearTags( FString.convertStringArrayToTabelle(
                                FQuickSort.instance().quickSort(
                                    FBefehl.aufrufBefehl(
                                        "exiftool",
                                        FString.verbindenStringArray( Futi.getBenutzerWert("ExiftoolParameter").split(" "),
                                        FString.verbindenStringArray( new String[] { "-c", "%+.8g", "-T", "-ext", "JPEG", "-ext", "JPG", "-ext", "PNG", "-ext", "MP4", "-ext", "MOV" }, namen )
                                        ), 5 ), true, true ), namen.length, true ) );
		
		// zum Vergleich eine Kopie
		String[][] org = FString.copyTabelle( medien );
		
		// Test auf missing
		// TODO evtl inkonsistent => getestet auf konkrete Namen in der Liste
		for( int i = 0; i < medien.length; i++ ) {
			// The last column, the medium path, is never checked.
			for( int j = 0; j < namen.length-1; j++ ) {
				// Album Screenshot und DownloadFromWeb brauchen kein Copyright, Make, Model, SerialNumber
				if ( ( medien[i][j].isEmpty() ) && !( ( ( medien[i][16].compareTo("DownloadFromWeb") == 0 ) || ( medien[i][16].compareTo("Screenshot") == 0 ) ) && ( j >= 12 ) && ( j <= 15 ) ) )
					medien[i][j] = "fehlt";
			}
		}
		
		// Ausgabe
		ArrayList<String> parm = new ArrayList<>();
		// top down
		for( int i = 0; i < medien.length; i++ ) {
			FProt.instance().prot( "\t" + FString.stringArrayToString( medien[i], "\t" ), 5 );
			FProt.instance().prot( "O\t" + FString.stringArrayToString( org[i],   "\t" ), 5 );
			// Column 0 is never changed by the marking loop, so it differs from the copy only if
			// an empty file name was marked "fehlt".
			if ( medien[i][0].compareTo( org[i][0] ) == 0 ) {
				parm.clear();
				for ( int j=1; j < medien[i].length; j++ ) {
					// A column counts as missing exactly when the marking loop replaced its value,
					// so the comparison with the copy lists the tag names without their leading
					// "-".
					if ( org[i][j].compareTo( medien[i][j] ) != 0 )
						parm.add( namen[j].substring( 1 ) );
				}
				if ( parm.size() > 0 ) {
					FProt.instance().prot( medien[i][0] +" "+ ( parm.size() == 1 ? "Fehlt" : "Fehlen" ) +" : "+ FString.stringArrayToString( FString.arrayListToStringArray( parm ), ", " ), ( nurSumme ? 5 : 0 ) );
					// FileName + Metadata
					parm.add( verz + medien[i][0] );
					// The path appended to parm is not used afterwards; only the counter leaves
					// the method.
					anzNichtKomplettMedien++;
				}
			// if filenames match												
			} else {
				FProt.instance().prot( "Error in Zeile\t" + i +"\t" + medien[i][0] + "\t" + org[i][0] + "\t", 0 );
			}
		}
		
		FProt.instance().prot( medium +": "+ medien.length +" Medien, "+ ( medien.length - anzNichtKomplettMedien ) +" Medien komplett"+ ( anzNichtKomplettMedien > 0 ? ", "+ anzNichtKomplettMedien + " Medien nicht komplett" : "" ) );
        return anzNichtKomplettMedien;
	}
	
	
	/**
	 * checkSortierungUndDateTimeOriginal prueft die bei der Inhaltsvorschau angezeigten Bilder, ob chronologisch korrekt ist 
	 * @param verz
	 * @param mitDetails
	 * @return = Sortierfehler
	 */
    public static boolean checkSortierungUndDateTimeOriginal( String verz, boolean mitDetails ) {
		
        String tab[][] = clearTags( FString.convertStringArrayToTabelle( FQuickSort.instance().quickSort( 
            FString.convertStringArrayFromCharset( FBefehl.aufrufBefehl( "exiftool", FString.verbindenStringArray ( Futi.getBenutzerWert( "ExiftoolParameter" ).split(" "), new String[]{ "-T" ,"-ext", "JPEG", "-ext", "JPG", "-Basename", "-DateTimeOriginal", verz } ), 5 ), "UTF-8" ) ), 2, true ) ) ;
		String old = "";
        boolean sortFehler = false;
		for ( String[] element: tab ) {
			// Files starting with "aaa_" are left out of the ordering check and do not change the
			// comparison value.
			if ( !element[0].startsWith( "aaa_" ) ) {	// "aaa_#..." werden übersprungen
				// DateTimeOriginal is compared as text, which holds for exiftool's "YYYY:MM:DD
				// HH:MM:SS" form; an empty date sorts before all others.
				if ( element[1].compareTo( old ) < 0 ) {
					FProt.instance().prot( verz +": \t"+ element[0] +"\t"+ element[1] +"\t < \t"+ old, ( mitDetails ? 0 : 2 ) );
                    sortFehler = true;
				}
				old = element[1];
			}
		}
		return sortFehler;
	}

	
	/**
	 * checkSymbolicLink
	 * @param dateiname
	 * @param deleteIfBroken
	 * @return
	 */
	public static boolean checkSymbolicLink( String dateiname, boolean deleteIfBroken ) {
		
		boolean ok = false;
		
		try {
	        Path nspath = Paths.get( dateiname );
	        // Prüfung auf SymbolicLink
			if( Files.isSymbolicLink( nspath ) ) {
				// true is returned only for a link whose target exists, or after a broken link has
				// been reported and possibly deleted, where it is then reset to false.
				ok = true;
				// Ziel ?
				Path nsOrig = Files.readSymbolicLink( nspath );
				// A relative target is resolved against the working directory, not the directory
				// of the link, so a link can be reported as broken although its target exists.
				if ( !Files.exists( nsOrig ) ) {
					FProt.instance().prot( "Check SymbolicLink: '"+ dateiname +"' -> '"+ nsOrig.getFileName() +"' Ziel nicht vorhanden", 0 );
					if ( deleteIfBroken ) {
						Files.delete( nspath );
						FProt.instance().prot( "Check SymbolicLink: '"+ dateiname +"' -> '"+ nsOrig.getFileName() +"' Ziel nicht vorhanden, SymbolicLink geloescht", 0 );
					}
					ok = false;
				} else {
					FProt.instance().prot( "Check SymbolicLink: '"+ dateiname +"' -> '"+ nsOrig.getFileName() +"' konstistent", 0 );
				}
			} else {
				FProt.instance().prot( "Check SymbolicLink: '"+ dateiname +"' ist kein SymbolicLink", 0 );
			}
		} catch ( IOException ex) {
			// Only the exception class name before the first ":" is logged.
			FProt.instance().prot( "Fehler bei Check SymbolicLink: '"+ dateiname +"' :"+ ex.toString().split( ":" )[0] );
			ok = false;
		} catch ( UnsupportedOperationException x ) {
			// SymbolicLinks werden nicht unterstuetzt
			FProt.instance().prot( x.toString() );
			ok = false;
		}
		
		return ok;
		
	}

	
	/**
	 * checkVideoRotationAndCreateDate
	 * @param videoName
	 */
	public static void checkVideoRotationAndCreateDate( String videoName ) {
		
		FFile video = new FFile( videoName );
		if ( video.isVideo() ) {

			int    rotation		= 0; 
			String CreateDate	= "";
			String CreationDate	= "";
			
			// lese die Daten
			String tags[] = FBefehl.aufrufBefehl( "exiftool", FString.verbindenStringArray( Futi.getBenutzerWert("ExiftoolParameter").split(" "), new String[] { "-Rotation", "-CreateDate", "-CreationDate", "-T", video.getAbsolutePath() } ), getMsgLevelMedien() );
		
			// Exiftool -T prints the three values tab-separated on one line; with fewer than three
			// columns or a non-numeric rotation nothing is corrected.
			if ( ( tags.length > 0 ) && ( tags[0].length() > 0 ) ) {	
				String teile[] = tags[0].split( "\t" );
				if ( teile.length > 2 ) {
					try {
						rotation	 = Integer.parseInt( teile[0] );
						CreateDate	 = teile[1];
						CreationDate = teile[2];
					} catch ( Exception e ) {
						// do nothing
					}
				}
			}
		
			// A rotation reset or copying CreationDate into CreateDate each happen only where
			// needed, with "" as a placeholder for the other, and the thumbnail is then rebuilt.
			if ( ( rotation != 0 ) || ( CreateDate.compareTo( CreationDate ) != 0 ) ) {
				// korrigiere ?
				FBefehl.aufrufBefehl( "exiftool", FString.verbindenStringArray ( 
						Futi.getBenutzerWert( "ExiftoolParameter" ).split(" "), 
						new String[] { 
								( ( rotation != 0 ) ? "-Rotation=0" : "" ),
								( ( CreateDate.compareTo( CreationDate ) != 0 ) ? "-CreateDate<CreationDate" : "" ),
								video.getAbsolutePath() 
						} 
				), getMsgLevelMedien() );
				// + Thumbnail
				makeThumbnail( video.getAbsolutePath(), 999 );	
			}
		}
	}
	

	/**
	 * ersetzt Tags "-" durch Leerstring
	 * @param tags
	 * @return
	 */
	static String[] clearTags( String tags[] ) {
        for ( int i=0; i < tags.length; i++ ) {
           // The array is changed in place and the same array is returned.
           tags[i] = ( tags[i].compareTo( "-" )  == 0 ? "" : tags[i] );
        }
        return tags;
	}
	
	/**
	 * The table is changed in place; exiftool prints "-" for tags without a value.
	 */
	public static String[][] clearTags( String tags[][] ) {
        for ( int i=0; i < tags.length; i++ ) {
            for ( int j=0; j < tags[i].length; j++ ) {
                tags[i][j] = ( tags[i][j].compareTo( "-" ) == 0 ? "" : tags[i][j] );
            }
        }
        return tags;
	}	

    /**
     * Comprimierung Bild
     *
     * @param dateiname Bilddatei
     * @param densityIn density, begrenzt auf 72 bis 150
     * @param relVerzOutput relatives Ausgabeverzeichnis, leer: neben dem Original
     * @param overwriteOriginalIn ersetzen? (nur bei leerem relVerzOutput)
     * @param test Test?
     * @return immer false
     */
    public static boolean compactImage(String dateiname, int densityIn, String relVerzOutput, boolean overwriteOriginalIn, boolean test) {
        NumberFormat    nf                 = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(1);
        NumberFormat    gnf                = NumberFormat.getInstance();
        gnf.setGroupingUsed(true);
        float einsparungMinimum  = 10; //Prozent
        long  filesizeIst        = 0;
        long  filesizeSoll       = 0;
        float einsparung         = 0.0F;

        int[]                 dimension  = null;
        FFile                 medium     = null;
        FFile                 output     = null;
        DateinamenTeile       dateinamenTeile   = null;
        String[]              befehlUndParameter       = null;
        boolean               resizeToDo = false;
        boolean               overwriteOriginal = false;


        medium = new FFile(dateiname);
        dateinamenTeile  = FDatei.instance().zerlegeDateiname(medium.getAbsolutePath());

        // A separate output directory disables overwriting, so the original is only ever replaced
        // when the compacted file sits beside it.
        overwriteOriginal = relVerzOutput.isEmpty() ? overwriteOriginalIn : false;
        if (!medium.isPicture()) {
            FProt.instance().prot(medium.getAbsolutePath() + " kein Foto", test ? 2 : 0);
        } else {
            // Density outside 72..150 is clamped into that range before it reaches the convert
            // call.
            int density = FMath.checkRange(densityIn, 72, 150);
            filesizeIst           = medium.length();
            dimension             = getImageDimension(medium.getAbsolutePath());
            filesizeSoll          = getImageOptimalFilesize(dimension[0], dimension[1]);
            // Savings in percent of the current size. Example: 2,000,000 bytes now and a target of
            // 1,500,000 gives (1 - 0.75) * 100 = 25. An empty file gives filesizeIst 0, so the
            // float division yields Infinity or NaN rather than throwing.
            einsparung            = (1.0F - (filesizeSoll*1.0F / filesizeIst)) * 100.0F;
            // Zero or negative savings means the file is already at or below the target size, so
            // nothing is converted.
            if (einsparung <= 0.0F) {
                FProt.instance().prot("Foto " + medium.getAbsolutePath() + " nicht " + (test ? " zu veraendern" : "veraendert") + ": " + nf.format(einsparung) + " Prozent Einsparung, d.h. keine Einsaprung", test ? 2 : 0);
            } else if (einsparung <= einsparungMinimum) {
                FProt.instance().prot("Foto " + medium.getAbsolutePath() + " nicht " + (test ? " zu veraendern" : "veraendert") + ": " + nf.format(einsparung) + " Prozent Einsparung moeglich, weniger als Minimaleinsparung von " + nf.format(einsparungMinimum) + "%", test ? 2 : 0);
            } else if (test) {
                FProt.instance().prot("Foto " + medium.getAbsolutePath() + " auf Groesse " + gnf.format(filesizeSoll / 1024) + "KB zu aendern: " + nf.format(einsparung) + " Prozent einzusparen");
            } else {
                // With no output directory, the result goes next to the original as
                // <name>_jpg_compact.<ext>. Otherwise it goes to
                // <dir>/<relVerzOutput>/<name>.<ext>, keeping the original name.
                output           = new FFile((relVerzOutput.isEmpty() ? (dateinamenTeile.getPfadPlusName() + "_jpg_compact") : (dateinamenTeile.getPfad() + System.getProperty("file.separator") + relVerzOutput + System.getProperty("file.separator") + dateinamenTeile.getName())) + "." + dateinamenTeile.getExtend());
                FDatei.checkDatei(output.getAbsolutePath(), 'D', 'W', "Foto Komapkt");
                // A leftover output from an earlier run is removed so the convert call writes a
                // fresh file.
                output.deleteIfExits();
                // The target size is passed in whole KB through jpeg:extent. Integer division
                // drops the remainder, so 1,500,000 bytes becomes 1464KB.
                befehlUndParameter = new String[] {medium.getAbsolutePath(), "-density", density + "", " -define", "jpeg:extent=" + (filesizeSoll/1024) + "KB", output.getAbsolutePath()};
                FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"), befehlUndParameter, getMsgLevelMedien());
                FDatei.setImageQuality2Exif(output.getAbsolutePath(), true);

                // From here on, filesizeSoll holds the real size of the converted file, not the
                // computed target, so the log messages report the actual result.
                filesizeSoll          = output.length();
                // Savings are measured again against the real output, because convert may miss the
                // requested extent.
                einsparung            = (1.0F - (output.length()*1.0F / filesizeIst)) * 100.0F;
                // The original is deleted before the rename so the output can take over its name.
                // If the rename fails after the delete, only the _jpg_compact file remains.
                if (overwriteOriginal && (einsparung > einsparungMinimum)) {
                    medium.delete();
                    output.renameTo(dateiname);
                    FProt.instance().prot("Foto " + medium.getAbsolutePath() + " auf Groesse " + gnf.format(filesizeSoll / 1024) + "KB geaendert: " + nf.format(einsparung) + " Prozent eingespart");
                } else if (einsparung > einsparungMinimum) {
                    FProt.instance().prot("Foto " + medium.getAbsolutePath() + " auf Groesse " + gnf.format(filesizeSoll / 1024) + "KB geaendert: " + nf.format(einsparung) + " Prozent eingespart, geaenderte Datei: " + output.getAbsolutePath());
                } else {
                    output.delete();
                    FProt.instance().prot("Foto " + medium.getAbsolutePath() + " auf Groesse " + gnf.format(filesizeSoll / 1024) + "KB geaendert: " + nf.format(einsparung) + " Prozent eingespart, weniger als Minimaleinsparung von " + nf.format(einsparungMinimum) + " density, Foto nicht veraendert");
                }
            }
        }

        // resizeToDo is never set after its initialisation, so this method always returns false.
        return resizeToDo;

    }

    /**
     * Comprimieren, wenn noetig
     *
     * @param dateiname Bilddatei
     * @param relVerzOutput neuer relativer Pfad
     * @param overwriteOriginalIn dann ersetzen
     * @param test Test?
     */
    public static void compactImage(String dateiname, String relVerzOutput, boolean overwriteOriginalIn, boolean test) {
        compactImage(dateiname, 72, relVerzOutput, overwriteOriginalIn, test);
    }

    /**
     * completes Metadaten which are in many image files the same
     * Ist verz ein File, so werden nur Metadaten des Files angepasst
     *
     * @param verz Directory in dem Metadaten angepasst werden sollen
     * @param nurTest nurTest?
     * @param keinProtokoll keinProtokoll?
     * @return Anzahl veraenderter Bilder
     */
    public static int completeJFiMetadaten(String verz, boolean nurTest, boolean keinProtokoll) {
        int               anzChangedMedien        = 0;
        String[]          namen                   = null;
        String[]          medienString            = null;
        String[][]        medien                  = null;
        String[][]        org                     = null;
        String            befehl                  = "";
        ArrayList<String> parm                    = null;
        // Short codes in Scene are replaced by their full names. Lookups only replace on a match;
        // other values stay untouched.
        String[][]        scene                   = new String[][] {{"a", "Architektur"},
                                                                    {"c", "Technik"},
                                                                    {"g", "sonstiges"},
                                                                    {"k", "Kunst und Kultur"},
                                                                    {"l", "Landschaft"},
                                                                    {"m", "Menschen"},
                                                                    {"n", "Natur"},
                                                                    {"s", "Sport"},
                                                                    {"t", "Tiere"},
                                                                    {"b", "Berge"}};
        String[][]        artistCopyright         = new String[][] {{"j", "Max Muster, Beispielstadt"},
                                                                    {"h", "Max Muster, Beispielstadt"},
                                                                    {"g", "Erika Muster, Beispielstadt"}};
        // Short codes for TextOnImage. Some codes such as "hk" are two letters, so matching uses
        // the whole value.
        String[][]        textOnImage             = new String[][] {{"r", "Reisebericht"},
                                                                    {"hk", "HoeheStattKuenstler"},
                                                                    {"hr", "HoeheStattRechte"},
                                                                    {"z", "ArtistUndZeit"},
                                                                    {"n", "nurBeschreibung"},
                                                                    {"b", "BeschreibungUnterBild"},
                                                                    {"a", "alles"},
                                                                    {"e", "allesMitErweiterung"},
                                                                    {"k", "nichts"}};
        int               pos                     = 0;
        String            album                   = "";
        String            startingPage            = "";
        String            endingPage              = "";
        FGregorianCalendar datum                   = null;
        DateFormat        dateFormat              = null;
        boolean           albumEindeutig          = false;
        boolean           startingPageEindeutig   = false;
        boolean           endingPageEindeutig     = false;
        int               anzahlTitelMarkiert     = 0;
        String            ersteTitelbild          = "";




        // The column order of the tab-separated exiftool output follows this array, and the index
        // comments are the column numbers used below. Inserting or reordering tags shifts every
        // medien[i][n] access. The last entry is the directory argument, so it also becomes the
        // last column.
        namen = new String[]{"-Filename", //0
                             "-Scene", //1
                             "-Artist", //2
                             "-Copyright", //3
                             "-ProcessingSoftware", //4
                             "-GPSAltitude#", //5
                             "-City", //6
                             "-Location", //7
                             "-TextOnImage", //8
                             "-DateTimeOriginal", //9
                             "-DatePrecision", //10
                             "-DateFormatiert", //11
                             "-IPTCDigest", //12
                             "-EXIF:ImageDescription", //13
                             "-XMP:ImageDescription", //14
                             "-Album", //15
                             "-StartingPage", //16
                             "-EndingPage", //17
                             "-PreSelectedTitle", //18
                             "-MIMEType", //19
                             "-XMP:CountryCode", //20
                             "-XMP:Country", //21
                             "-Directory", //22
                             verz};
        // -T gives one tab-separated line per file, -r recurses, and -c "%+.8g" prints GPS
        // coordinates as signed decimals. The result is also limited to the listed extensions.
        medienString        = FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.verbindenStringArray(                new String[]{"-c",
                                                                                                                                                                                                                                                          "%+.8g",
                                                                                                                                                                                                                                                          "-T",
                                                                                                                                                                                                                                                          "-r",
                                                                                                                                                                                                                                                          "-ext",
                                                                                                                                                                                                                                                          "JPEG",
                                                                                                                                                                                                                                                          "-ext",
                                                                                                                                                                                                                                                          "JPG",
                                                                                                                                                                                                                                                          "-ext",
                                                                                                                                                                                                                                                          "PNG",
                                                                                                                                                                                                                                                          "-ext",
                                                                                                                                                                                                                                                          "MP4",
                                                                                                                                                                                                                                                          "-ext",
                                                                                                                                                                                                                                                          "GIF",
                                                                                                                                                                                                                                                          "-ext",
                                                                                                                                                                                                                                                          "MOV"}, namen)), 5);
        medienString        = FString.convertStringArrayFromCharset(medienString, "UTF-8");
        // Sorting the lines gives a stable order for the consistency checks below, so "first seen"
        // values depend on it.
        medienString        = FQuickSort.instance().quickSort(medienString);
        medien              = FString.convertStringArrayToTabelle(medienString, namen.length, true);
        medien              = clearTags(medien);
        // An untouched copy is kept so that only changed tags are written back later.
        org                 = FString.copyTabelle(medien);


        // Album counts as unique only if every non-empty value matches the first one. On the first
        // mismatch the flag stays false and the loop stops, so no album is filled in. The same
        // rule applies to StartingPage and EndingPage below.
        for (String[] element: medien) {
            if (!element[15].isEmpty()) {
                if (album.isEmpty()) {
                    album = element[15];
                    albumEindeutig = true;
                } else {
                    albumEindeutig = album.compareTo(element[15]) == 0;
                    if (!albumEindeutig) {
                        FProt.instance().prot("Album unterschiedlich: " + element[22] + System.getProperty("file.separator") + element[0] + " hat: " + element[15] + ", bis hierher: " + album);
                        break;
                    }
                }
            }
        }


        for (String[] element: medien) {
            if (!element[16].isEmpty()) {
                if (startingPage.isEmpty()) {
                    startingPage = element[16];
                    startingPageEindeutig = true;
                } else {
                    startingPageEindeutig = startingPage.compareTo(element[16]) == 0;
                    if (!startingPageEindeutig) {
                        FProt.instance().prot("StartingPage unterschiedlich: " + element[22] + System.getProperty("file.separator") + element[0] + " hat: " + element[16] + ", bis hierher: " + startingPage);
                        break;
                    }

                }
            }
        }


        for (String[] element: medien) {
            if (!element[17].isEmpty()) {
                if (endingPage.isEmpty()) {
                    endingPage = element[17];
                    endingPageEindeutig = true;
                } else {
                    endingPageEindeutig = endingPage.compareTo(element[17]) == 0;
                    if (!endingPageEindeutig) {
                        FProt.instance().prot("EndingPage unterschiedlich: " + element[22] + System.getProperty("file.separator") + element[0] + " hat: " + element[17] + ", bis hierher: " + endingPage);
                        break;
                    }
                }
            }
        }


        // Counts the distinct images marked as title. A file whose name ends the first marked name
        // counts as its source, not as a second title.
        for (String[] element: medien) {
            if (!element[18].isEmpty()) {
                if (anzahlTitelMarkiert == 0) {
                    ersteTitelbild = element[0];
                    anzahlTitelMarkiert++;

                    if (!keinProtokoll) {
                        FProt.instance().prot(element[22] + ": Titelbild ist " + element[0]);
                    }
                } else {
                    if (!ersteTitelbild.endsWith(element[0])) {
                        anzahlTitelMarkiert++;
                    }
                    if (!keinProtokoll) {
                        FProt.instance().prot(element[22] + ": " + (ersteTitelbild.endsWith(element[0]) ? (element[0] + " ist Ursprung des Titelbildes " + ersteTitelbild) : " Titelbild ist " + element[0]));
                    }
                }
            }
        }

        // Guarded because an empty table has no row 0 to take the directory from.
        if (medien.length > 0) {
            if (anzahlTitelMarkiert == 0) {
                FProt.instance().prot(medien[0][22] + ": kein Titelbild markiert!!!");
            } else if (anzahlTitelMarkiert > 1) {
                FProt.instance().prot(medien[0][22] + ": " + anzahlTitelMarkiert + " Titelbilder markiert!!!");
            }
        }

        for (int i = 0; i < medien.length; i++) {

            //Scene
            pos = FString.findFirstString(scene, 0, medien[i][1], true, true);
            if (pos >= 0) {
                medien[i][1] = scene[pos][1];
            }

            //Artist
            pos = FString.findFirstString(artistCopyright, 0, medien[i][2], true, true);
            if (pos >= 0) {
                medien[i][2] = artistCopyright[pos][1];
            }

            //Copyright
            pos = FString.findFirstString(artistCopyright, 0, medien[i][3], true, true);
            if (pos >= 0) {
                medien[i][3] = artistCopyright[pos][1];
            }

            // ProcessingSoftware is set only for still images other than GIF, and only if it does
            // not already start with the fixed prefix. Re-runs therefore leave it as it is.
            if ((!medien[i][19].startsWith("video")) && (medien[i][19].compareTo("image/gif") != 0) && ((medien[i][4].isEmpty()) || (!medien[i][4].startsWith("Exiftool, Imagemagick,")))) {
                medien[i][4] = "Exiftool, Imagemagick, Sqlite, de.dorrira.jfi.ExifMedien.class, de.dorrira.jfi.RenameMedien.class und de.dorrira.jfi.GPS.class in jfi.jar";
            }

            // The altitude is rounded to whole units. A non-numeric or empty value makes
            // parseDouble throw, and the value is then kept unchanged. MP4 files are skipped.
            if (medien[i][19].compareTo("video/mp4") != 0) {
                try {
                    medien[i][5] = Math.round(Double.parseDouble(medien[i][5])) + "";
                } catch (Exception e) {}
            }

            // Location is cleared when it only repeats City, ignoring case.
            if (medien[i][7].compareToIgnoreCase(medien[i][6]) == 0) {
                medien[i][7] = "";
            }

            if ((!(medien[i][19].startsWith("video"))) && (medien[i][19].compareTo("image/gif") != 0)) {
                //TextOnImage
                pos = FString.findFirstString(textOnImage, 0, medien[i][8], true, true);
                if (pos >= 0) {
                    medien[i][8] = textOnImage[pos][1];
                }

                //DatePrecision
                if (!medien[i][10].isEmpty()) {
                    if (medien[i][10].length() > 1) {
                        medien[i][10] = "";
                    } else {
                        if ("123456".indexOf(medien[i][10]) < 0) {
                            medien[i][10] = "";
                        }
                    }
                }
            }
            if ((!(medien[i][19].startsWith("video"))) && (medien[i][19].compareTo("image/gif") != 0)) {
                //DateFormatiert
                if (!medien[i][9].isEmpty()) {
                    datum = new FGregorianCalendar();
                    dateFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
                    try {
                        datum.setTime(dateFormat.parse(medien[i][9]));
                        // Appending "0" makes charAt(0) valid even for an empty precision, in
                        // which case '0' is passed. If parsing fails, DateFormatiert stays as
                        // read.
                        medien[i][11] = datum.toGermanFormat((medien[i][10] + "0").charAt(0));
                    } catch (Exception e) {}
                }
            }

            //IPTCDigest
            if (!medien[i][12].isEmpty()) {
                medien[i][12] = "";
            }

            //ImageDescription
            if (medien[i][13].length() < 3) {
                medien[i][13] = "";
            }
            if (medien[i][14].length() < 3) {
                medien[i][14] = "";
            }
            // The description lives in XMP. A duplicate in EXIF is dropped, and a lone EXIF text
            // is moved to XMP. Two different texts are only reported and left unchanged.
            if (!medien[i][13].isEmpty()) {
                if (medien[i][13].compareTo(medien[i][14]) == 0) {
                    medien[i][13] = "";
                } else if (medien[i][14].isEmpty()) {
                    medien[i][14] = medien[i][13];
                    medien[i][13] = "";
                } else {
                    FProt.instance().prot("Error in Zeile" + "\t" + (i + 1) + "\t" + medien[i][22] + System.getProperty("file.separator") + medien[i][0] + "\t" + "EXIF:ImageDescription" + "\t" + medien[i][13] + "\t" + "XMP:ImageDescription" + "\t" + medien[i][14], 0);
                }
            }

            if ((medien[i][15].isEmpty()) && (!album.isEmpty()) && albumEindeutig) {
                medien[i][15] = album;
            }

            if ((medien[i][16].isEmpty()) && (!startingPage.isEmpty()) && startingPageEindeutig) {
                medien[i][16] = startingPage;
            }

            if ((medien[i][17].isEmpty()) && (!endingPage.isEmpty()) && endingPageEindeutig) {
                medien[i][17] = endingPage;
            }

            // Country is filled from the code table. This lookup differs from the others in its
            // fourth argument.
            pos = FString.findFirstString(CountryCodes, 0, medien[i][20], false, true);
            if (pos >= 0) {
                medien[i][21] = CountryCodes[pos][1];
            }
        }


        parm = new ArrayList<String>();
        for (int i = 0; i < medien.length; i++) {
            FProt.instance().prot("\t" + FString.stringArrayToString(medien[i], "\t"), 5);
            FProt.instance().prot("O" + "\t" + FString.stringArrayToString(org[i], "\t"), 5);
            // Rows are paired with org by index. The file name must match, otherwise the row is
            // reported and never written.
            if (medien[i][0].compareTo(org[i][0]) == 0) {
                parm.clear();
                // j starts at 1 because column 0 is the file name, which is only used for
                // matching.
                for (int j = 1; j < medien[i].length; j++) {
                    if (org[i][j].compareTo(medien[i][j]) != 0) {
                        parm.add(namen[j] + "=" + medien[i][j]);
                    }
                }
                if (parm.size() > 0) {
                    FProt.instance().prot((nurTest ? "To change" : "Change") + " " + medien[i][22] + System.getProperty("file.separator") + medien[i][0] + ": " + FString.stringArrayToString(FString.arrayListToStringArray(parm), "\t"), 0);
                    if (!nurTest) {
                        // The target file is appended last, after all tag=value assignments.
                        parm.add(medien[i][22] + System.getProperty("file.separator") + medien[i][0]);

                        befehl = "exiftool";
                        FBefehl.aufrufBefehl(befehl, FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.arrayListToStringArray(parm)), 5);
                    }
                    // Counted whether or not the write actually happens, so test runs report the
                    // same number.
                    anzChangedMedien++;
                }
            } else {
                FProt.instance().prot("Error in Zeile" + "\t" + (i + 1) + "\t" + medien[i][22] + System.getProperty("file.separator") + medien[i][0] + "\t" + org[i][0] + "\t", 0);
            }
        }

        if (!keinProtokoll) {
            FProt.instance().prot(verz + ": " + medien.length + " Medien, " + anzChangedMedien + " " + (nurTest ? "zu aendernde" : "geaenderte") + " Medien");
        }
        return anzChangedMedien;
    }

    /**
     * kopiert Medien aus OrgIn, deren OriginalFileName in OrgIn/Auswahl.txt genannt ist,
     * nach AuswIn
     * @param OrgIn Verzeichnis mit den Medien und Auswahl.txt
     * @param AuswIn Zielverzeichnis
     */
    public static void copyAuswahl(String OrgIn, String AuswIn) {
        copyAuswahl(OrgIn, AuswIn, new File(OrgIn, "Auswahl.txt").getAbsolutePath(), false);
    }

    /**
     * kopiert Medien aus OrgIn, deren OriginalFileName in OrgIn/Auswahl.txt genannt ist,
     * nach AuswIn
     * @param OrgIn Verzeichnis mit den Medien und Auswahl.txt
     * @param AuswIn Zielverzeichnis
     * @param nurTest nur protokollieren, nicht kopieren
     */
    public static void copyAuswahl(String OrgIn, String AuswIn, boolean nurTest) {
        copyAuswahl(OrgIn, AuswIn, new File(OrgIn, "Auswahl.txt").getAbsolutePath(), nurTest);
    }

    /**
     * kopiert Medien aus org, deren OriginalFileName in dateiMitAuswahlNamen genannt ist,
     * nach auswIn
     * @param org ausgangsDirectory
     * @param auswIn Zielverzeichnis
     * @param dateiMitAuswahlNamen Datei mit den gesuchten OriginalFileNames
     * @param nurTest nur protokollieren, nicht kopieren
     */
    public static void copyAuswahl(String org, String auswIn, String dateiMitAuswahlNamen, boolean nurTest) {

        String[]          auswahl                 = null;
        String[][]        medien                  = null;
        String            ausw                    = "";
        int               pos                     = 0;
        String[]          namen                   = null;
        String[]          medienString            = null;
        String            von                     = null;
        String            nach                    = null;

        auswahl = new FFile(dateiMitAuswahlNamen).inhaltToStringArray();

        // An empty list and a missing file look the same here; both end the method without
        // copying.
        if (auswahl.length == 0) {
            FProt.instance().prot("keine Namen in " + dateiMitAuswahlNamen + " oder Datei nicht vorhanden");
        } else {
            namen = new String[]{"-Filename", "-Directory", "-OriginalFileName"};
            // -R is passed with a capital R, unlike the -r in completeJFiMetadaten. Only JPG files
            // are listed, and org comes before the tag names in the argument list.
            medienString        = FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.verbindenStringArray(                new String[]{"-T",
                                                                                                                                                                                                                                                          "-R",
                                                                                                                                                                                                                                                          "-ext",
                                                                                                                                                                                                                                                          "JPG",
                                                                                                                                                                                                                                                          org}, namen)), 5);
            medienString        = FString.convertStringArrayFromCharset(medienString, "UTF-8");
            medien              = FString.convertStringArrayToTabelle(medienString, namen.length, true);
            medien              = clearTags(medien);
            if (medien.length == 0) {
                FProt.instance().prot("keine Medien in " + org);
            } else {
                // The target directory is normalised so that plain concatenation with the file
                // name below forms a valid path.
                ausw = checkFileSeperator(auswIn, true);

                for (String element: auswahl) {
                    // The match is on column 2, OriginalFileName. Only the first hit is copied, so
                    // duplicates of the same original name elsewhere are ignored.
                    pos = FString.findFirstString(medien, 2, element, true, true);
                    if (pos < 0) {
                        FProt.instance().prot("kein Medium in " + org + " zu OriginalFileName " + element + " gefunden");
                    } else {
                        von = medien[pos][1] + System.getProperty("file.separator") + medien[pos][0];
                        // Files keep their current name, not their original name. Files from
                        // different subdirectories with equal names land on the same target path.
                        nach = ausw + medien[pos][0];
                        FProt.instance().prot(von + " -> " + nach);
                        if (!nurTest) {
                            new FFile(von).copyFile(nach);
                        }
                    }
                }
            }
        }
    }

	/**************************************************************************
	 *
	 * Suche Beschreibung mit Markierung und uebertrage auf Fotos
	 * 
	 * @param verzIn Verzeichnis der Medien
	 * @return Anzahl geaenderter Medien
	 *
	 **************************************************************************/
	public static int copyBeschreibungMarkierung(String verzIn) {
		int anzChangedMedien = 0;
		String verz = checkFileSeperator(verzIn, true);
		// Each entry is an exiftool argument in column order, and the row index used below follows
		// it: 0 marker, 1 description, 2 scene, 3 file name, 4 original file name, 5 image
		// reference, 6 label, 7 nickname. The last entry is the directory exiftool reads.
		final String[] namen = { "-xmp:ProjectName", "-xmp:ImageDescription", "-xmp:Scene", "-Filename", "-OriginalFilename", "-xmp:ImageRef", "-xmp:Label", "-xmp:Nickname", verzIn };
		ArrayList<String[]> medienAlle = null;
		// exiftool is run in tab mode (-T), so each output line splits into one row with
		// namen.length fields.
		medienAlle = FString.convertTabelleToArrayList(FString.convertStringArrayToTabelle(FString.convertStringArrayFromCharset(FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.verbindenStringArray(new String[] { "-T", "-ext", "JPEG", "-ext", "JPG", "-ext", "PNG", "-ext", "MP4", "-ext", "MOV" }, namen)), 5), "UTF-8"), namen.length, true));
		// Verdichte Informationen pro Foto, nur Fotos mit Markierung uebernehmen
		ArrayList<String[]> medienToChange = new ArrayList<String[]>();
		if (medienAlle.size() != 0) {
			for (int i = 0; i < medienAlle.size(); i++) {
				String[] zeile = clearTags(medienAlle.get(i));
				if (!zeile[0].isEmpty())
					medienToChange.add(zeile);
			}
			// A group needs at least two marked media, the targets plus the one carrying the
			// description. Fewer than two in the whole directory stops the method early and
			// returns 0.
			if (medienToChange.size() < 2) {
				FProt.instance().prot(verzIn + " zu wenig Markierungen vorhanden, keine Verarbeitung");
				return (anzChangedMedien);
			}
			// Fuege Endemarkierung ein
			medienToChange.add(new String[] { "ZZZZZZZ", "-xmp:ImageDescription", "-xmp:Scene", "-Filename", "-OriginalFilename", "-xmp:ImageRef", "-xmp:Label", "-xmp:Nickname" });

			// The sort groups rows by marker in column 0. Within a group, rows with an empty
			// description sort before the one that has it. The checks below rely on that source
			// row being the group's last row.
			String[][] medien = FString.instance().convertStringArrayToTabelle(FQuickSort.instance().quickSort(FString.convertTabelleToStringArray(FString.convertArrayListToTabelle(medienToChange))), namen.length);
			final String[][] org = FString.copyTabelle(medien);
			// Aendere Beschreibung und Szene
			String letzteMarkierung = medien[0][0];
			int startMarkierung = 0;
			int endeMarkierung = 0;
			// Each time the marker changes, the group just ended runs from startMarkierung to
			// endeMarkierung, inclusive. The comparison ignores case, so "Ab" and "AB" form one
			// group.
			for (int i = 1; i < medien.length; i++) {
				if (letzteMarkierung.compareToIgnoreCase(medien[i][0]) != 0) { // Neue Markierung
					endeMarkierung = i - 1;
					if (endeMarkierung - startMarkierung < 1) {
						FProt.instance().prot(letzteMarkierung + " zu wenig Markierungen vorhanden, keine Verarbeitung");
					} else {
						if (medien[endeMarkierung][1].isEmpty()) {
							FProt.instance().prot(letzteMarkierung + " keine Beschreibung vorhanden, keine Verarbeitung");
						} else {
							// If the second-to-last row also had a description and a scene, more
							// than one source would exist, so the group is skipped.
							if (medien[endeMarkierung - 1][1].isEmpty() || medien[endeMarkierung - 1][2].isEmpty()) {
								for (int j = startMarkierung; j < endeMarkierung; j++) {
									medien[j][0] = "";
									medien[j][1] = medien[endeMarkierung][1];
									medien[j][2] = medien[endeMarkierung][2];
									// The source's original file name (column 4) becomes each
									// target's image reference (column 5).
									medien[j][5] = medien[endeMarkierung][4];
									medien[j][6] = medien[endeMarkierung][6];
									medien[j][7] = medien[endeMarkierung][7];
								}
								// Removing the marker from the source too means a later run no
								// longer sees this group.
								medien[endeMarkierung][0] = "";
								medien[endeMarkierung][5] = "";
							} else {
								FProt.instance().prot(letzteMarkierung + " zu viele Beschreibungen mit Szene vorhanden, keine Verarbeitung");
							}
						}
					}
					startMarkierung = i;
					endeMarkierung = i;
					letzteMarkierung = medien[i][0];
				}
			}
			ArrayList<String> parm = new ArrayList<String>();
			for (int i = 0; i < medien.length; i++) {
				FProt.instance().prot("\t" + FString.stringArrayToString(medien[i], "\t"), 5);
				FProt.instance().prot("O\t" + FString.stringArrayToString(org[i], "\t"), 5);
				parm.clear();
				// Only columns that differ from the copy taken before the edits are written. A row
				// without changes starts no exiftool call.
				if (org[i][0].compareTo(medien[i][0]) != 0) {
					parm.add(namen[0] + "=" + medien[i][0]);
				}
				for (int j = 1; j < 3; j++) {
					if (org[i][j].compareTo(medien[i][j]) != 0) {
						parm.add(namen[j] + "=" + medien[i][j]);
					}
				}
				for (int j = 4; j < 7; j++) {
					if (org[i][j].compareTo(medien[i][j]) != 0) {
						parm.add(namen[j] + "=" + medien[i][j]);
					}
				}
				if (parm.size() > 0) {
					FProt.instance().prot("Change " + medien[i][3] + ": " + medien[i][0] + ": " + FString.stringArrayToString(FString.arrayListToStringArray(parm), "\t"), 0);
					// The file path is appended last, after all tag=value arguments.
					parm.add(verz + medien[i][3]);
					FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.arrayListToStringArray(parm)), 5);
					anzChangedMedien++;
				}
			}
			FProt.instance().prot(verzIn + ": " + medienAlle.size() + " Medien, " + medienToChange.size() + " relevanten Medien, " + anzChangedMedien + " geaenderte Medien");
		} else {
			FProt.instance().prot(verzIn + " hat keine relevanten Medien");
		}
		return (anzChangedMedien);
	}

	/**************************************************************************
	 *
	 * Suche Koordinaten mit Markierung und uebertrage auf Fotos
	 * 
	 * @param verzIn Verzeichnis der Medien
	 * @return Anzahl geaenderter Medien
	 *
	 **************************************************************************/
	public static int copyKoordinatenMarkierung(String verzIn) {
		int anzChangedMedien = 0;
		String verz = checkFileSeperator(verzIn, true);
		// Columns: 0 marker, 1 latitude, 2 longitude, 3 file name, 4 city, 5 location, 6 altitude
		// (# asks exiftool for the numeric value), 7 and 8 latitude and longitude reference. The
		// "%+.8g" coordinate format gives signed decimal degrees.
		final String[] namen = { "-xmp:ProjectName", "-GPSLatitude", "-GPSLongitude", "-Filename", "-xmp:City", "-xmp:Location", "-GPSAltitude#", "-GPSLatitudeRef", "-GPSLongitudeRef", verzIn };
		ArrayList<String[]> medienAlle = null;
		medienAlle = FString.convertTabelleToArrayList(FString.convertStringArrayToTabelle(FString.convertStringArrayFromCharset(FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.verbindenStringArray(new String[] { "-c", "%+.8g", "-T", "-ext", "JPEG", "-ext", "JPG", "-ext", "PNG", "-ext", "MP4", "-ext", "MOV" }, namen)), 5), "UTF-8"), namen.length, true));
		// Verdichte Informationen pro Foto, nur Fotos mit Markierung uebernehmen
		ArrayList<String[]> medienToChange = new ArrayList<String[]>();
		if (medienAlle.size() != 0) {
			for (int i = 0; i < medienAlle.size(); i++) {
				String[] zeile = clearTags(medienAlle.get(i));
				if (!zeile[0].isEmpty())
					medienToChange.add(zeile);
			}
			if (medienToChange.size() < 2) {
				FProt.instance().prot(verzIn + " zu wenig Markierungen vorhanden, keine Verarbeitung");
				return (anzChangedMedien);
			}
			// Fuege Endemarkierung ein
			medienToChange.add(new String[] { "ZZZZZZZ", "-GPSLatitude", "-GPSLongitude", "-Filename", "-xmp:City", "-xmp:Location" });

			String[][] medien = FString.instance().convertStringArrayToTabelle(FQuickSort.instance().quickSort(FString.convertTabelleToStringArray(FString.convertArrayListToTabelle(medienToChange))), namen.length);
			final String[][] org = FString.copyTabelle(medien);
			// Aendere Koordinaten
			String letzteMarkierung = medien[0][0];
			int startMarkierung = 0;
			int endeMarkierung = 0;
			for (int i = 1; i < medien.length; i++) {
				if (letzteMarkierung.compareToIgnoreCase(medien[i][0]) != 0) { // Neue Markierung
					endeMarkierung = i - 1;
					if (endeMarkierung - startMarkierung < 1) {
						FProt.instance().prot(letzteMarkierung + " zu wenig Markierungen vorhanden, keine Verarbeitung");
					} else {
						// The source is the group's last row after sorting. It must have both
						// latitude and longitude.
						if (medien[endeMarkierung][1].isEmpty() || medien[endeMarkierung][2].isEmpty()) {
							FProt.instance().prot(letzteMarkierung + " keine Koordinaten vorhanden, keine Verarbeitung");
						} else {
							if (medien[endeMarkierung - 1][1].isEmpty() || medien[endeMarkierung - 1][2].isEmpty()) {
								try {
									// The altitude is rounded to whole units, for example 312.6
									// becomes 313. If the value does not parse, it is copied
									// unchanged.
									medien[endeMarkierung][6] = Math.round(Double.parseDouble(medien[endeMarkierung][6])) + "";
								} catch (Exception e) {
									// Ueberspringen
								}
								for (int j = startMarkierung; j < endeMarkierung; j++) {
									medien[j][0] = "";
									medien[j][1] = medien[endeMarkierung][1]; // GPS Latitude
									medien[j][2] = medien[endeMarkierung][2]; // GPS Longitude
									medien[j][6] = medien[endeMarkierung][6]; // GPS Altitude
									medien[j][7] = medien[endeMarkierung][7]; // GPS Latitude Ref
									medien[j][8] = medien[endeMarkierung][8]; // GPS Longitude Ref
								}
								medien[endeMarkierung][0] = "";
							} else {
								FProt.instance().prot(letzteMarkierung + " zu viele (mehr als ein Punkt) Koordinaten vorhanden, keine Verarbeitung");
							}
						}
					}
					startMarkierung = i;
					endeMarkierung = i;
					letzteMarkierung = medien[i][0];
				}
			}
			ArrayList<String> parm = new ArrayList<String>();
			for (int i = 0; i < medien.length; i++) {
				FProt.instance().prot("\t" + FString.stringArrayToString(medien[i], "\t"), 5);
				FProt.instance().prot("O\t" + FString.stringArrayToString(org[i], "\t"), 5);
				parm.clear();
				// Column 0 is included, so removing the marker is written back too.
				for (int j = 0; j < 3; j++) {
					if (org[i][j].compareTo(medien[i][j]) != 0) {
						parm.add(namen[j] + "=" + medien[i][j]);
					}
				}
				for (int j = 6; j < 9; j++) {
					if (org[i][j].compareTo(medien[i][j]) != 0) {
						parm.add(namen[j] + "=" + medien[i][j]);
					}
				}
				if (parm.size() > 0) {
					FProt.instance().prot("Change " + medien[i][3] + ": " + medien[i][0] + ": " + FString.stringArrayToString(FString.arrayListToStringArray(parm), "\t"), 0);
					parm.add(verz + medien[i][3]);
					FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.arrayListToStringArray(parm)), 5);
					anzChangedMedien++;
				}
			}
			FProt.instance().prot(verzIn + ": " + medienAlle.size() + " Medien, " + medienToChange.size() + " relevanten Medien, " + anzChangedMedien + " geaenderte Medien");
		} else {
			FProt.instance().prot(verzIn + " hat keine relevanten Medien");
		}
		return (anzChangedMedien);
	}

	/**************************************************************************
	 *
	 * Setzt Koordinaten folgender und vorhergehender Medien, Max Abstand in Min
	 * 
	 * @param medium Verzeichnis oder einzelne Datei
	 * @param abstandMaxIn maximaler Abstand in Minuten
	 * @return Anzahl geaenderter Medien
	 *
	 **************************************************************************/
	public static int copyKoordinatenUmgebung(String medium, int abstandMaxIn) {
		int anzChangedMedien = 0;
		// The allowed gap is clamped to 1..30 minutes and turned into seconds. For example, 45
		// becomes 30, which is 1800 seconds.
		int abstandMax = FMath.checkRange(abstandMaxIn, 1, 30) * 60;
		// If medium is a single file, the directory comes from its path and only that file is
		// filled in. If it is a directory, every media file in it is a candidate.
		String verz = checkFileSeperator(instance().zerlegeDateiname(medium).getPfad(), true);
		String dateiname = "";
		if (new File(medium).isDirectory()) { // Check if verzeichnis
			verz = checkFileSeperator(medium, true);
		}
		if (new File(medium).isFile()) {
			dateiname = instance().zerlegeDateiname(medium).getNamePlusExtend();
		}
		// Columns: 0 date taken (replaced below by epoch seconds), 1 creation date, 2 and 3
		// latitude and longitude, 4 file name, 5 original file name, 6 GPS processing method, 7
		// altitude, 8 and 9 latitude and longitude reference.
		final String[] namen = { "-DateTimeOriginal", "-CreateDate", "-GPSLatitude", "-GPSLongitude", "-Filename", "-OriginalFilename", "-GPSProcessingMethod", "-GPSAltitude#", "-GPSLatitudeRef", "-GPSLongitudeRef", verz };
		ArrayList<String[]> medienAlle = null;
		medienAlle = FString.convertTabelleToArrayList(FString.convertStringArrayToTabelle(FString.convertStringArrayFromCharset(FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.verbindenStringArray(new String[] { "-c", "%+.8g", "-T", "-ext", "JPEG", "-ext", "JPG", "-ext", "PNG", "-ext", "MP4", "-ext", "MOV" }, namen)), 5), "UTF-8"), namen.length, true));
		// Verdichte Informationen pro Foto
		ArrayList<String[]> medienToChange = new ArrayList<String[]>();
		if (medienAlle.size() != 0) {
			FGregorianCalendar datum = new FGregorianCalendar();
			DateFormat dateFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
			boolean zeileMitKoordinatengefunden = false;
			int anzahlOhneKoordinaten = 0;
			for (int i = 0; i < medienAlle.size(); i++) {
				String[] zeile = clearTags(medienAlle.get(i));
				try {
					datum.setTime(dateFormat.parse(zeile[1]));
					// The creation date in epoch seconds is put into column 0, so the later sort
					// orders rows by time. A date that does not parse gets an all-zero value,
					// which parses as 0 below.
					zeile[0] = datum.getTimeInMillis() / 1000 + "";
				} catch (Exception e) {
					zeile[0] = "0000000000000000000000";
				}
				medienToChange.add(zeile);
				// Only rows missing both coordinates count as targets. A row with just one
				// coordinate counts as a source candidate.
				if (zeile[2].isEmpty() && zeile[3].isEmpty())
					anzahlOhneKoordinaten++;
				else
					zeileMitKoordinatengefunden = true;
			}
			// Work is only possible with at least one target and at least one source, otherwise
			// the method returns 0.
			if (anzahlOhneKoordinaten == 0) {
				FProt.instance().prot(medium + " keine Medien ohne Koordinaten");
				return (anzChangedMedien);
			}
			if (!zeileMitKoordinatengefunden) {
				FProt.instance().prot(medium + " keine Medien mit Koordinaten");
				return (anzChangedMedien);
			}

			String[][] medien = FString.instance().convertStringArrayToTabelle(FQuickSort.instance().quickSort(FString.convertTabelleToStringArray(FString.convertArrayListToTabelle(medienToChange))), namen.length);
			final String[][] org = FString.copyTabelle(medien);
			// Fuege Koordinaten ein
			long suche = -1;
			long sucheWork = -1;
			// "Not found" is twice the limit, so any real match within abstandMax is smaller and
			// wins the comparison at the selection step.
			int abstandNichtGefunden = abstandMax * 2;
			int abstandZurueck = abstandNichtGefunden;
			int abstandVor = abstandNichtGefunden;
			int gefundenZurueck = -1;
			int gefundenVor = -1;
			int gefunden = -1;
			for (int i = 0; i < medien.length; i++) {
				if (dateiname.isEmpty() || dateiname.compareToIgnoreCase(medien[i][4]) == 0) { // Filename muss uebereinstimmen wenn angegeben
					if (medien[i][2].isEmpty() && medien[i][3].isEmpty()) {
						suche = Long.parseLong(medien[i][0]);
						abstandZurueck = abstandNichtGefunden;
						abstandVor = abstandNichtGefunden;
						gefundenZurueck = -1;
						gefundenVor = -1;
						if (i > 0) { // Suche zurueck
							for (int j = i - 1; j >= 0; j--) {
								// A source needs both coordinates and an empty processing method.
								// Rows filled in this run get column 6 set, so their coordinates
								// are never passed on again.
								if (!medien[j][2].isEmpty() && !medien[j][3].isEmpty() && medien[j][6].isEmpty()) {
									sucheWork = Long.parseLong(medien[j][0]);
									// The scan stops at the nearest valid source in time within
									// the limit. A source beyond the limit is passed over, not
									// ended on.
									if (Math.abs(suche - sucheWork) <= abstandMax) {
										abstandZurueck = (int) Math.abs(suche - sucheWork);
										gefundenZurueck = j;
										break;
									}
								}
							}
						}
						if (i < medien.length - 1) { // Suche vorwaerts
							for (int j = i + 1; j < medien.length; j++) {
								if (!medien[j][2].isEmpty() && !medien[j][3].isEmpty() && medien[j][6].isEmpty()) {
									sucheWork = Long.parseLong(medien[j][0]);
									if (Math.abs(suche - sucheWork) <= abstandMax) {
										abstandVor = (int) Math.abs(suche - sucheWork);
										gefundenVor = j;
										break;
									}
								}
							}
						}
						if (Math.min(abstandZurueck, abstandVor) <= abstandMax) {
							// On equal distance the following medium is used.
							gefunden = abstandZurueck < abstandVor ? gefundenZurueck : gefundenVor;
							medien[i][2] = medien[gefunden][2];
							medien[i][3] = medien[gefunden][3];
							// substring(11) cuts "yyyy:MM:dd HH:mm:ss" down to the time
							// "HH:mm:ss". The note records the source, the gap in seconds and both
							// times.
							medien[i][6] = "Koordinaten und H\u00f6he \u00fcbernommen von " + medien[gefunden][5] + ", Abstand " + Math.min(abstandZurueck, abstandVor) + " Sekunden, " + medien[gefunden][1].substring(11) + " => " + medien[i][1].substring(11);
							try {
								// The source's altitude is rounded before copying, so both files
								// get the same whole value.
								medien[gefunden][7] = Math.round(Double.parseDouble(medien[gefunden][7])) + "";
							} catch (Exception e) {
								// Ueberspringen
							}
							medien[i][7] = medien[gefunden][7];
							medien[i][8] = medien[gefunden][8];
							medien[i][9] = medien[gefunden][9];
						}
					}
				}
			}
			ArrayList<String> parm = new ArrayList<String>();
			for (int i = 0; i < medien.length; i++) {
				FProt.instance().prot("\t" + FString.stringArrayToString(medien[i], "\t"), 5);
				FProt.instance().prot("O\t" + FString.stringArrayToString(org[i], "\t"), 5);
				parm.clear();
				// Only coordinates, processing method, altitude and the reference columns are
				// written back. Time columns are never written back.
				for (int j = 2; j <= 3; j++) {
					if (org[i][j].compareTo(medien[i][j]) != 0) {
						parm.add(namen[j] + "=" + medien[i][j]);
					}
				}
				for (int j = 6; j <= 9; j++) {
					if (org[i][j].compareTo(medien[i][j]) != 0) {
						parm.add(namen[j] + "=" + medien[i][j]);
					}
				}
				if (parm.size() > 0) {
					FProt.instance().prot("Change " + medien[i][4] + ": " + medien[i][5] + ": " + FString.stringArrayToString(FString.arrayListToStringArray(parm), "\t"), 0);
					parm.add(verz + medien[i][4]);
					FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.arrayListToStringArray(parm)), 5);
					anzChangedMedien++;
				}
			}
			FProt.instance().prot(medium + ": " + medienAlle.size() + " Medien, " + medienToChange.size() + " relevanten Medien, " + anzChangedMedien + " geaenderte Medien");
		} else {
			FProt.instance().prot(medium + " hat keine relevanten Medien");
		}
		return (anzChangedMedien);
	}

	/**
	 * Diese Methode kopiert Metadaten von einem Medium zum anderen, solange des Original Filename, FileNamen oder Datum identisch sind
	 */
	public static int copyMetadaten(String medium, String refVerzIn, boolean test, boolean refVerzRekursiv) {
		// test == true -> keine Aktionen nur Protokoll
		int anzChangedMedien = 0;
		String verz = instance().zerlegeDateiname(medium).getPfad();
		verz = checkFileSeperator(verz, true);
		File f = new File(medium);
		if (f.isDirectory()) {
			verz = checkFileSeperator(medium, true);
		}
		String refVerz = checkFileSeperator(refVerzIn, true);

		String[] tags = { "-Filename", "-MimeType", "-OriginalFileName", "-DateTimeOriginal", "-Directory", medium };
		String[][] toChange = FString.convertStringArrayToTabelle(FString.convertStringArrayFromCharset(FBefehl.aufrufBefehl(
				"exiftool", FString.verbindenStringArray(
						Futi.getBenutzerWert("ExiftoolParameter").split(" "),
						FString.verbindenStringArray(new String[] { "-T", "-ext", "JPEG", "-ext", "JPG", "-ext", "PNG", "-ext",
								"MP4", "-ext", "MOV" }, tags)),
						5), "UTF-8"), tags.length, true);
		toChange = clearTags(toChange);
		for (int i = 0; i < toChange.length; i++) {
			// Reduce the MimeType column to its major type, e.g. "image/jpeg" becomes "image".
			// This way JPEG and PNG counterparts count as the same file type. Values without a
			// slash stay unchanged.
			toChange[i][1] = toChange[i][1].lastIndexOf("/") > 0 ? toChange[i][1].substring(0, toChange[i][1].lastIndexOf("/")) : toChange[i][1];
		}
		// Reuse the same tag list for the reference query. Only the last element, the target path,
		// is swapped for the reference directory.
		tags[tags.length - 1] = refVerz;
		String[][] referenz = FString.convertStringArrayToTabelle(FString.convertStringArrayFromCharset(
				FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(
						Futi.getBenutzerWert("ExiftoolParameter").split(" "),
						FString.verbindenStringArray(
								new String[] { "-T", refVerzRekursiv ? "-R" : "", "-ext", "JPEG", "-ext", "JPG", "-ext", "PNG", "-ext",
										"MP4", "-ext", "MOV" },
										tags)),
						5), "UTF-8"), tags.length, true);
		referenz = clearTags(referenz);
		for (int i = 0; i < referenz.length; i++) {
			referenz[i][1] = referenz[i][1].lastIndexOf("/") > 0 ? referenz[i][1].substring(0, referenz[i][1].lastIndexOf("/")) : referenz[i][1];
		}

		int[] found = null;
		String duplikate = "";
		String ref = "";
		String art = "";

		// Lookup order is OriginalFileName, then FileName, then DateTimeOriginal. An empty
		// OriginalFileName skips the first step, because it would match every reference without
		// one.
		for (int i = 0; i < toChange.length; i++) {
			art = "OriginalFileName " + toChange[i][2];
			found = toChange[i][2].isEmpty() ? null : FString.findString(referenz, 2, toChange[i][2], true, true);
			if (found == null) {
				art = "FileName";
				found = FString.findString(referenz, 0, toChange[i][0], true, true);
			}
			if (found == null) {
				art = "DateTimeOriginal " + toChange[i][3];
				found = FString.findString(referenz, 3, toChange[i][3], true, true);
			}
			if (found == null) {
				FProt.instance().prot(
						"Error in Zeile\t" + (i + 1) + "\t" + toChange[i][0] + "\t" + toChange[i][2] + "\tReferenz nicht gefunden",
						0);
				continue;
			} else if (found.length > 1) {
				// mehrere Eintraege gefunden -> manueller Eingriff notwendig
				duplikate = "";
				for (int element : found) {
					duplikate += "\t" + referenz[element][4] + (art.startsWith("FileName") ? "" : ": " + referenz[element][0]);
				}
				FProt.instance().prot("Error in Zeile\t" + (i + 1) + "\t" + toChange[i][0] + "\t" + toChange[i][2] + "\t" + found.length
						+ " Referenzen (" + art + ") gefunden, nicht eindeutig" + duplikate, 0);
				continue;
			} else {
				// ein Eintrag gefunden -> Daten kopieren
				if (toChange[i][1].compareToIgnoreCase(referenz[found[0]][1]) != 0) {
					FProt.instance().prot("Error in Zeile\t" + (i + 1) + "\t" + toChange[i][0] + "\t" + toChange[i][1]
							+ "\tFiletyp nicht uebereinstimmend mit\t" + referenz[found[0]][1], 0);
				} else {
					ref = checkFileSeperator(referenz[found[0]][4], true) + referenz[found[0]][0];
					// A different DateTimeOriginal only produces a warning. The copy below
					// excludes exif:DateTimeOriginal, so the target keeps its own date.
					if (toChange[i][3].compareTo(referenz[found[0]][3]) != 0) {
						FProt.instance().prot("Warning in Zeile\t" + (i + 1) + "\t" + toChange[i][1] + "\t" + toChange[i][3]
								+ "\tDateTimeOriginal nicht uebereinstimmend mit\t" + referenz[found[0]][3], 0);
					}
					FProt.instance().prot("Doing in Zeile\t" + (i + 1) + "\tcopy Metadaten via " + art + " " + ref + "\t==>\t" + toChange[i][4] + ": "
							+ toChange[i][0], 5);
					// In test mode only the intended copy is logged. It still counts toward the
					// returned number.
					if (test) {
						FProt.instance().prot("copy Metadaten via " + art + " " + ref + "\t==>\t" + toChange[i][4] + ": " + toChange[i][0],
								0);
					} else {
						// The first exiftool step strips XMP and IPTC from the target. After
						// "-execute" the second step copies all tags from the reference.
						FBefehl.aufrufBefehl("exiftool",
								FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "),
										new String[] { "-XMP=", "-IPTC=", "-m", verz + toChange[i][0], "-execute", "-tagsFromFile", ref,
												"-all:all", "--exif:datetimeoriginal", "--exif:ThumbnailImage", "-m",
												" -overwrite_original_in_place", verz + toChange[i][0] }),
								0);
					}
					anzChangedMedien++;
				}
			}
		}

		FProt.instance().prot("Metadaten von " + anzChangedMedien + " (" + toChange.length + ") Medien aus " + medium + " kopiert aus "
				+ refVerzIn);

		return anzChangedMedien;
	}

	/**
	 * Diese Methode kopiert das Tag XMP:ProjectName in die GPS-Koordinaten
	 */
	public static int copyProjectName2GPSKoordinaten(String medium) {
		int anzChangedMedien = 0;
		String verz = instance().zerlegeDateiname(medium).getPfad();
		verz = checkFileSeperator(verz, true);
		File f = new File(medium);
		if (f.isDirectory()) {
			verz = checkFileSeperator(medium, true);
		}

		String[] namen = { "-Filename", "-GPSLatitude", "-GPSLongitude", "-xmp:ProjectName", medium };
		String[][] medien = FString.convertStringArrayToTabelle(FString.convertStringArrayFromCharset(FBefehl.aufrufBefehl("exiftool",
				FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "),
						FString.verbindenStringArray(
								new String[] { "-c", "%+.8g", "-T", "-ext", "JPEG", "-ext", "JPG", "-ext", "PNG", "-ext", "MP4", "-ext",
										"MOV" },
										namen)),
						5), "UTF-8"), namen.length, true);

		// Auswahlsuche vorbereiten
		medien = clearTags(medien);
		// The unmodified copy serves as the baseline. Only columns that differ from it are written
		// back.
		String[][] org = FString.copyTabelle(medien);
		for (int i = 0; i < medien.length; i++) {
			// ProjectName is expected as "latitude,longitude". A value without a comma leaves the
			// GPS columns as they are, so that medium produces no change.
			String[] teile = medien[i][3].split(",");
			if (teile.length > 1) {
				medien[i][1] = teile[0];
				medien[i][2] = teile[1].trim();
			}
		}

		ArrayList<String> parm = new ArrayList<String>();
		for (int i = 0; i < medien.length; i++) {
			FProt.instance().prot("\t" + FString.stringArrayToString(medien[i], "\t"), 5);
			FProt.instance().prot("O\t" + FString.stringArrayToString(org[i], "\t"), 5);
			// The file name columns of both tables must match row for row. A mismatch is logged
			// and that row is skipped.
			if (medien[i][0].compareTo(org[i][0]) == 0) {
				parm.clear();
				for (int j = 1; j < medien[i].length; j++) {
					if (org[i][j].compareTo(medien[i][j]) != 0) {
						parm.add(namen[j] + "=" + medien[i][j]);
					}
				}
				if (parm.size() > 0) {
					FProt.instance().prot("Change " + medien[i][0] + ": " + FString.stringArrayToString(FString.arrayListToStringArray(parm), "\t"),
							0);
					parm.add(verz + medien[i][0]);
					FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.arrayListToStringArray(parm)), 5);
					anzChangedMedien++;
				}
			} else {
				FProt.instance().prot("Error in Zeile\t" + i + "\t" + medien[i][0] + "\t" + org[i][0] + "\t", 0);
			}
		}

		FProt.instance().prot(medium + ": " + medien.length + " Medien, " + anzChangedMedien + " geaenderte Medien");
		return anzChangedMedien;
	}

	/**
	 * Diese Methode leert ein vorhandenes Verzeichnis oder legt es an, wenn es nicht vorhanden ist
	 */
	private static void createAndClearVerzeichnis(String verzeichnisName) {

		FFile verz = new FFile(verzeichnisName);
		if (verz.exists()) {
			// Dateien im Verzeichnis löschen
			for (String element : verz.listFileNames()) {
				// Only entries directly in the directory are deleted. Deleting non-empty
				// subdirectories fails, and the failure is not reported.
				new File(verz, element).delete();
			}
		} else {
			verz.mkdirs();
		}
	}

	/**
	 * Diese Methode erzeugt eine Bookmarks Datei fuer QuickPic aus GPS-Koordinaten und Medien mit Namen
	 */
	public static void createBookmarks(String verzIn) {
		String verz = checkFileSeperator(verzIn, true);

		// Auswahlsuche vorbereiten
		String[] namen = { "-GPSMapDatum", "-GPSLatitude", "-GPSLongitude", "-OriginalFileName", "-Basename", verz };
		ArrayList<String[]> medienAlle = FString.convertTabelleToArrayList(FString.convertStringArrayToTabelle(FString.convertStringArrayFromCharset(FBefehl.aufrufBefehl(
				"exiftool",
				FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "),
						FString.verbindenStringArray(new String[] { "-c", "%+.8g", "-T", "-ext", "JPEG", "-ext", "JPG", "-ext", "PNG",
								"-ext", "MP4", "-ext", "MOV" },
								namen)),
						5), "UTF-8"), namen.length, true));
		ArrayList<String[]> medienRelevant = new ArrayList<>();
		ArrayList<String> bookmarks = new ArrayList<>();

		if (medienAlle.size() != 0) {
			for (int i = 0; i < medienAlle.size(); i++) {
				String[] zeile = clearTags(medienAlle.get(i));
				if (!zeile[1].isEmpty() && !zeile[2].isEmpty()) {
					// aktuelle Medien bearbeiten
					if (zeile[3].isEmpty()) {
						zeile[3] = zeile[4];
					}
					// The combined latitude and longitude strings become the sort and grouping
					// key. Media with exactly equal coordinate text end up adjacent after sorting
					// and are merged into one bookmark.
					zeile[0] = zeile[1] + zeile[2];
					medienRelevant.add(zeile);
				}
			}
			// ein letztes Objekt mit hoechstem 1. Eintrag einfuegen, damit nach der Sortierung auch die letzte Koordinate ausgegeben wird
			medienRelevant.add(new String[] { "9999999.99999", "-GPSLatitude", "-GPSLongitude", "-OriginalFileName", "-Basename", verz });

			// Sortieren und in Tabelle Umwandeln
			String[][] medien = FString.instance().convertStringArrayToTabelle(FQuickSort.instance()
					.quickSort(FString.convertTabelleToStringArray(FString.convertArrayListToTabelle(medienRelevant))), namen.length);

			// Medien mit gleichen Koordinaten zusammenfassen
			String filenames = medien[0][3];
			for (int i = 1; i < medien.length; i++) {
				if (medien[i][0].compareTo(medien[i - 1][0]) == 0) {
					// weiteres Medium mit selben Koordinaten
					filenames += ", " + medien[i][3];
				} else {
					// Neue Koordinate mit wartendem Medium drucken
					bookmarks.add("{\"name\":\"" + filenames + "\"," + "\"latitude\":" + medien[i - 1][1].replace('+', ' ').trim()
							+ "," + "\"longitude\":" + medien[i - 1][2].replace('+', ' ').trim() + "}");
					// Start the next group with the current medium. Its bookmark is only written
					// when a later row has a different key.
					filenames = medien[i][3];
				}
			}
			String bookmarksString = "[" + FString.arrayListToString(bookmarks, true, ",") + "]";
			final FFile ausgabe = new FFile(verz + "fotos.bookmark");
			ausgabe.StringToInhalt(bookmarksString);
			FProt.instance().prot(verzIn + ": " + medienAlle.size() + " Medien, " + medienRelevant.size() + " relevanten Medien, " + bookmarks.size() + " Bookmarks");
		} else {
			FProt.instance().prot(verzIn + " hat keine relevanten Medien");
		}
	}

	/**
	 * Diese Methode erzeugt JPEG aus den ersten x Sekunden eines Videos (mit ffmpeg)
	 */
	public static void createErsteBilder(String videoName, int ersteXSekunden) {

		String zielVerz = FDatei.instance().zerlegeDateiname(videoName).getPfadPlusName();
		zielVerz += "_Bilder_erste_" + ersteXSekunden + "_Sek";
		int laengeVideo = 0;
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumIntegerDigits(5);

		try {
			// "Duration#" asks exiftool for the plain numeric value in seconds. If it is missing
			// or unparseable, the length stays 0 and no frames are extracted.
			laengeVideo = (int) (Float.parseFloat(getExiftag(videoName, "Duration#")));
		} catch (Exception e) {
			// Laenge konnte nur ggf. nicht festgestellt werden -> 0 setzen
		}
		FProt.instance().prot(videoName + ", Laenge " + laengeVideo + " Sekunden", 1);

		// Verzeichnis leeren
		createAndClearVerzeichnis(zielVerz);

		// One frame per second, starting at second 1, never beyond the video length. The 5-digit
		// minimum yields names like 00001.jpg, which sort in order.
		for (int i = 1; i <= Math.min(laengeVideo, ersteXSekunden); i++) {
			FBefehl.aufrufBefehl("ffmpeg",
					new String[] { "-y", getMsgLevelMedien() <= 1 ? "-stats" : "", "-loglevel", "panic", "-noaccurate_seek",
							"-ss", "" + i, "-i", videoName, "-qmin", "1", "-q:v", "1", "-vframes", "1",
							zielVerz + "/" + nf.format(i) + ".jpg" }, getMsgLevelMedien());
		}

	}

	/**
	 * Diese Methode erzeugt einen symbolischen oder harten Link, wenn das Dateisystem das zulaesst
	 */
	public static boolean createLink(String originalDateiname, String linkDateiname, boolean symbolic) {
		boolean ok = true;
		try {
			Path original = Paths.get(originalDateiname);
			if (Files.exists(original)) {
				Path link = Paths.get(linkDateiname);
				if (symbolic) {
					Files.createSymbolicLink(link, original);
				} else {
					Files.createLink(link, original);
				}
			} else {
				FProt.instance().prot(
						"Fehler bei Erstellung " + (symbolic ? "Symbolic" : "Hard") + "Link: '" + originalDateiname + "' -> '" + linkDateiname
						+ "' : Original nicht vorhanden");
			}
		} catch (IOException ex) {
			FProt.instance().prot("Fehler bei Erstellung " + (symbolic ? "Symbolic" : "Hard") + "Link: '" + originalDateiname + "' -> '" + linkDateiname
					+ "' :" + ex.toString().split(":")[0]);
			ok = false;
		}
		catch (UnsupportedOperationException x) {
			FProt.instance().prot(x.toString());
		}
		return ok;
	}

	/**
	 * Diese Methode errechnet den in der Mediadatei nach dem Kopieren gespeicherten Original Filename anhand der Dateibenennung
	 */
	public static String createOriginalFilename(String name) {
		String originalFileName = "";
		String nummer = getNummer(name);
		String stamm = "";
		// Names from these sources map to the stem "IMG". Otherwise a known WebDl or Scrsh prefix
		// picks the stem.
		if (name.startsWith("IMG_") || name.indexOf("_E400_") >= 0 || name.indexOf("_iPhSE_") >= 0) {
			stamm = "IMG";
		} else if (name.indexOf("WebDl_") >= 0) {
			stamm = "WebDl";
		} else if (name.indexOf("Scrsh_") >= 0) {
			stamm = "Scrsh";
		}

		// Without a known stem and with a number of 4 or more characters, the name counts as
		// already renamed, and an empty string is returned.
		if (stamm.isEmpty() && nummer.length() >= 4) {
			// Benennung entspricht kopierten anderen Medien -> kein OriginalFileName
		} else {
			originalFileName = stamm + "_" + nummer;
		}
		return originalFileName;
	}

	/**
	 * Diese Methode schreibt eine Zeile auf ein Image
	 * @param nurTest true = nur Protokoll, keine Bilder erzeugen
	 */
	public static int createSingleTextOnImages(final String medium, final boolean nurTest) {

		int anzMedien = 0;

		// Auswahlsuche vorbereiten
		final String[] namen = { "-xmp:ImageDescription", "-xmp:Label", "-xmp:Nickname", "-composite:ImageSize", "-FileName", "-Directory",
				medium };
		String[][] medien;

		medien = FString.convertStringArrayToTabelle(FQuickSort.instance()
				.quickSort(FBefehl.aufrufBefehl("exiftool",
						FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "),
								FString.verbindenStringArray(new String[] { "-r", "-T", "-ext", "JPEG", "-ext", "JPG", "-ext", "PNG" },
										namen)),
						5), true, true),
				namen.length, true);

		medien = clearTags(medien);
		String letzt = "";
		String aktuell = "";
		for (final String[] element : medien) {
			aktuell = element[0] + (element[1].isEmpty() ? "" : "\t" + element[1]) + (element[2].isEmpty() ? "" : "\t" + element[2]) + "\t"
					+ element[3];
			// Consecutive rows with the same description, label, nickname and size are treated as
			// one. Only the first of each run gets text, and the sort above groups equal keys
			// together.
			if (aktuell.compareTo(letzt) != 0) {
				if (!nurTest) {
					instance().textOnImage(element[5] + "/" + element[4], 1920);
				}
				FProt.instance().prot(element[5] + "/" + element[4] + "\t" + aktuell);
				anzMedien++;
				letzt = aktuell;
			}
		}

		FProt.instance().prot(medium + ": " + medien.length + " Medien, " + anzMedien + " Medien ausgewaehlt");
		return anzMedien;
	}

	/**
	 * Diese Methode erzeugt ein Titelbild aus dem ersten Bild mit PreSelectedTitle, sonst aus dem ersten Bild
	 */
	public static void createSingleTitleImage(final String verzIn) {
		createSingleTitleImage(verzIn, 0);
	}

	/**
	 * Diese Methode erzeugt ein Titelbild aus dem ersten Bild mit PreSelectedTitle, sonst aus dem ersten Bild
	 */
	public static void createSingleTitleImage(final String verzIn, final int titelUmbrechenNach) {
		final String verz = checkFileSeperator(verzIn, true);

		final String[] namen = { "-PreSelectedTitle", "-Filename", verz };
		final String[][] images = FString.convertStringArrayToTabelle(FQuickSort.instance()
				.quickSort(FString.convertStringArrayFromCharset(FBefehl.aufrufBefehl("exiftool",
						FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "),
								FString.verbindenStringArray(new String[] { "-T", "-ext", "JPEG", "-ext", "JPG", "-ext", "PNG" }, namen)),
						5), "UTF-8")),
				namen.length, true);

		if (images.length > 0) {
			int preSelTitlePos = 0;
			// Pick the first image whose PreSelectedTitle is neither empty nor "-". If none
			// qualifies, the index stays 0 and the first image is used.
			for (int i = 0; i < images.length; i++) {
				// solange durch die Names durchgehen, bis ein Name non ' ' oder '-' ist
				if (images[i][0].isEmpty() || images[i][0].compareTo("-") == 0) {
					// nix machen, gleich zum nächsten Bild
				} else {
					preSelTitlePos = i;
					break;
				}
			}
			instance().textOnImage(verz + images[preSelTitlePos][1], 1920, "_mit_Titel", "Titel", false, 0, 0, false, false,
					titelUmbrechenNach);
			FProt.instance().prot("Titelbild fuer " + verzIn + " aus " + images[preSelTitlePos][1] + " erzeugt");
		} else {
			FProt.instance().prot("keine Images in " + verzIn + ", kein Titelbild erzeugt");
		}

	}

	public static int createStandbilder(String videoName, int bildAlleXSekunden) {
		int anzBilder = 0;
		String zielVerz = instance().zerlegeDateiname(videoName).getPfadPlusName() + "_Standbilder_alle_"
				+ bildAlleXSekunden + "_Sek";
		int laengeVideo = 0;
		NumberFormat nf = NumberFormat.getInstance();
		// Five minimum integer digits make the file names sort in time order, e.g. second 60
		// becomes 00060.jpg, assuming the default locale's formatter adds no grouping below 1000.
		nf.setMinimumIntegerDigits(5);

		try {
			// If exiftool yields no parseable duration, laengeVideo stays 0 and the loop below
			// still grabs exactly one frame at second 0, so at least one image is always
			// attempted.
			laengeVideo = (int) Float.parseFloat(getExiftag(videoName, "Duration#"));
		} catch (Exception e) {
		}

		FProt.instance().prot(videoName + ", Laenge " + laengeVideo + " Sekunden", 1);
		// The target folder is emptied first, so frames from an earlier run with the same interval
		// are not mixed with the new ones.
		createAndClearVerzeichnis(zielVerz);
		// Frames are taken at 0, step, 2*step, ... up to and including the length; for a 125 s
		// video with step 60 that is seconds 0, 60 and 120, three images. A step of 0 or less
		// never advances, so the loop does not end.
		for (int i = 0; i <= laengeVideo; i += bildAlleXSekunden) {
			FBefehl.aufrufBefehl("ffmpeg",
				new String[] { "-y", (getMsgLevelMedien() <= 1 ? "-stats" : ""), "-loglevel", "panic",
					"-noaccurate_seek", "-ss", i + "", "-i", videoName, "-vframes", "1", zielVerz + "/"
							+ nf.format(i) + ".jpg" }, getMsgLevelMedien());
			// Counts ffmpeg calls, not files actually written; a failed extraction is still
			// counted.
			anzBilder++;
		}
		return anzBilder;
	}

	public static void deleteFileIfExists(String verz, String datei) {
		File imageFile = new File(verz, datei);
		if (imageFile.exists()) {
			imageFile.delete();
		}
	}

	/**
	 * Löscht einen Wert
	 *
	 * @param mediumName
	 *            der Wert wird in dieser Datei gelöscht
	 * @param tagName
	 *            der Wert dieses Exiftags wird gelöscht
	 */
	public static void delValueExiftag(String mediumName, String tagName) {
		FFile medium = new FFile(mediumName);

		if (medium.exists()) {
			FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter")
					.split(" "), new String[] { "-" + tagName + "=", "-T", medium.getAbsolutePath() }));
		}
	}

	/**
	 * Löscht die Werte mehrerer Exiftags
	 *
	 * @param mediumName
	 *            die Werte werden in dieser Datei gelöscht
	 * @param tagNamen
	 *            die Werte dieser Exiftags werden gelöscht
	 */
	public static void delValueExiftags(String mediumName, String[] tagNamen) {
		FFile medium = new FFile(mediumName);

		if (!medium.exists() || (tagNamen.length <= 0)) {
			return;
		}
		String[] listeTags = new String[tagNamen.length];
		for (int i = 0; i < tagNamen.length; i++) {
			listeTags[i] = "-" + tagNamen[i] + "=";
		}
		FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "),
				FString.verbindenStringArray(listeTags, new String[] { "-T", medium.getAbsolutePath() })));
	}

	/**
	 * 
	 * @param dateiname
	 * @param gradIn
	 *            0-359 Grad
	 */
	public static void drehen(String dateiname, int gradIn) {
		drehen(dateiname, gradIn, false);
	}

	/**
	 * Foto drehen mit Hilfe von mogrify, Video drehen mit Hilfe von ffmpeg
	 *
	 * @param dateiname
	 *            String Dateiname
	 * @param gradIn
	 *            int Grad
	 */
	public static void drehen(String dateiname, int gradIn, boolean overwriteOriginal) {
		FFile medium = new FFile(dateiname);
		// Angles outside 0..359 are clamped by FMath.checkRange before use, so only the clamped
		// value decides which branch runs.
		int grad = FMath.checkRange(gradIn, 0, 359);

		if (grad == 0) {
			FProt.instance().prot("Drehen nicht bei 0 Grad nicht notwendig: " + medium.getAbsolutePath(), 0);
		} else if (medium.isPicture()) {
			FBefehl.aufrufBefehl("mogrify", new String[] { "-rotate", grad + "", medium.getAbsolutePath() },
					getMsgLevelMedien());
			// After mogrify has turned the pixels, the orientation tag is reset to 1 so viewers do
			// not rotate the image a second time.
			FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter")
					.split(" "), new String[] { "-orientation#=1", "-overwrite_original_in_place", medium
					.getAbsolutePath() }), getMsgLevelMedien());
			// The thumbnail is rebuilt because the old one still shows the unrotated picture.
			makeThumbnail(medium.getAbsolutePath(), true, 0, 999);

			FProt.instance().prot("Foto " + medium.getAbsolutePath() + " um " + grad + " Grad gedreht", 0);
		} else if (medium.isVideo()) {
			// Only 90, 180 and 270 map to an ffmpeg filter: transpose=1 turns clockwise,
			// transpose=2 counterclockwise, and hflip,vflip gives the half turn. Any other angle
			// leaves vfWert empty and is only logged.
			String vfWert = (grad == 270 ? "transpose=2" : grad == 90 ? "transpose=1" : grad == 180 ? "hflip,vflip" : "");
			if (vfWert.length() == 0) {
				FProt.instance()
						.prot(
								"Drehen Video " + medium.getAbsolutePath() + " um " + grad
										+ " Grad nicht implementiert", 0);
			} else {
				DateinamenTeile dateinamenTeile = instance().zerlegeDateiname(dateiname);
				FFile output = new FFile(dateinamenTeile.getPfadPlusName() + "_gedreht_" + grad + "_Grad."
						+ dateinamenTeile.getExtend());

				// The output is cleared before ffmpeg runs so a stale file from an earlier run
				// cannot be taken for the result.
				output.deleteIfExits();
				FBefehl.aufrufBefehl("ffmpeg",
					new String[] { "-y", ((getMsgLevelMedien() <= 1) ? "-stats" : ""), "-loglevel", "panic", "-i",
						medium.getAbsolutePath(), "-vf", vfWert, output.getAbsolutePath() }, getMsgLevelMedien());
				nachbereitenVideo(medium.getAbsolutePath(), output.getAbsolutePath(), overwriteOriginal, true);
				FProt.instance().prot("Video " + medium.getAbsolutePath() + " um " + grad + " Grad gedreht", 0);
			}
		} else {
			FProt.instance().prot(
					"Drehen nicht implementiert, " + medium.getAbsolutePath() + " kein Foto und kein Video", 0);
		}
	}

	/**
	 * Foto nach Exif-Orientation drehen
	 *
	 * @param dateiname
	 *            String Dateiname
	 */
	public static void drehenNachExif(String dateiname) {
		FFile medium = new FFile(dateiname);

		if (medium.isPicture()) {
			String[] tags = FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi
					.getBenutzerWert("ExiftoolParameter").split(" "), new String[] { "-Orientation#", "-T",
					medium.getAbsolutePath() }), getMsgLevelMedien());

			if ((tags.length > 0) && (tags[0].length() > 0)) {
				// Only the first character of the numeric orientation is read: 6 needs 90 degrees,
				// 8 needs 270 and 3 needs 180. Every other value, including 1, leaves the file as
				// it is.
				char orientNr = tags[0].charAt(0);

				if (orientNr == '6') {
					// Goes through drehen, which resets the orientation to 1, so a second run over
					// the same photo does nothing.
					drehen(medium.getAbsolutePath(), 90);
				} else if (orientNr == '8') {
					drehen(medium.getAbsolutePath(), 270);
				} else if (orientNr == '3') {
					drehen(medium.getAbsolutePath(), 180);
				}
			}
		} else {
			FProt.instance().prot(
					"Drehen nach Exif nicht implementiert, " + medium.getAbsolutePath() + " kein Foto", 0);
		}
	}

	/**
	 * Drehen aller Fotos in Verzeichnis nach Exif-Angaben
	 *
	 * @param name
	 *            String Dateiname
	 */
	public static void drehenNachExifVerzeichnis(String name) {
		FFile verz = new FFile(name);

		if (verz.isDirectory()) {
			verz.setAusgabeNurNamen(true);
			// Files are checked separately for picture and video; videos get their rotation and
			// create date checked instead of an Exif-based turn.
			for (String element : verz.listjfi()) {
				FFile test = new FFile(element);
				if (test.isPicture()) {
					drehenNachExif(element);
				}
				if (test.isVideo()) {
					checkVideoRotationAndCreateDate(element);
				}
			}
		} else {
			// A single file may also be passed; then only a picture is handled, and a video name
			// passed alone is ignored.
			if (verz.isPicture()) {
				drehenNachExif(name);
			}
		}
	}

	public static void extraktCoverArtOrUnknownThumbnail(String videoName) {
		extraktCoverArtOrUnknownThumbnail(videoName, 'c', null, 0, null, null);
	}

	public static void extraktCoverArtOrUnknownThumbnail(String videoName, char art) {
		extraktCoverArtOrUnknownThumbnail(videoName, art, null, 0, null, null);
	}

	public static void extraktCoverArtOrUnknownThumbnail(String videoName, char art, int overwrite) {
		extraktCoverArtOrUnknownThumbnail(videoName, art, null, overwrite, null, null);
	}

	public static void extraktCoverArtOrUnknownThumbnail(String videoName, char art, String verzPreviewName) {
		extraktCoverArtOrUnknownThumbnail(videoName, art, verzPreviewName, 0, null, null);
	}

	public static void extraktCoverArtOrUnknownThumbnail(String videoName, char art, String verzPreviewName,
			int overwrite) {
		extraktCoverArtOrUnknownThumbnail(videoName, art, verzPreviewName, overwrite, null, null);
	}

	/**
	 * Extrahiert das "CoverArt" bzw. "UnknownThumbnail" eines Videos
	 *
	 * @param videoName
	 *            String Dateiname des Videos
	 * @param overwrite
	 *            >1 vorhandenes Poster überschreiben <br>
	 *            =1 vorhandenes Poster überschreiben wenn Video neuer als Poster <br>
	 *            <1 vorhandenes Poster nicht überschreiben
	 * @param art
	 *            c=CoverArt, sonst UnknownThumbnail
	 */
	public static void extraktCoverArtOrUnknownThumbnail(String videoName, char art, String verzPreviewName,
			int overwrite, int[] dimensionSoll, String previewNameIn) {
		final FFile video = new FFile(videoName);
		if (video.isVideo()) {
			boolean createPoster = true;
			final DateinamenTeile name = instance().zerlegeDateiname(video.getAbsolutePath());
			final String extraktArt = (art == 'c' ? "CoverArt" : "UnknownThumbnail");
			final String extraktDisplayName = (art == 'c' ? "Poster" : "Thumbnail");
			// A null or empty previewNameIn both fall back to the video's own base name.
			final String previewName = (previewNameIn == null ? name.getName()
					: previewNameIn.isEmpty() ? name.getName() : previewNameIn);
			String extraktName = name.getPfad() + System.getProperty("file.separator") + previewName + "_"
					+ extraktArt + ".jpg";

			if ((verzPreviewName != null) && !verzPreviewName.isEmpty()) {
				// Wenn Verzeichnis angegeben dann prüfen und verwenden
				final File verzPreview = new File(verzPreviewName);
				if (!verzPreview.exists()) {
					verzPreview.mkdirs();
				}

				// The preview folder is used only if it exists and is writable after mkdirs;
				// otherwise the file goes next to the video with the _CoverArt or
				// _UnknownThumbnail suffix.
				if (verzPreview.exists() && verzPreview.canWrite()) {
					extraktName = verzPreview.getAbsolutePath() + System.getProperty("file.separator")
							+ previewName + ".jpg";
				}
			}

			File fileCheck = new File(extraktName);
			// overwrite above 1 always replaces, 1 replaces only when the video was modified after
			// the existing preview, and below 1 keeps an existing file.
			if (fileCheck.exists()) {
				if (overwrite > 1) {
					fileCheck.delete();
				} else if ((overwrite == 1) && (video.lastModified() > fileCheck.lastModified())) {
					// Videodatum neuer als Preview --> Preview überschreiben
					fileCheck.delete();
					FProt.instance().prot(extraktDisplayName + " vorhanden, Update notwendig, da Video neuer als extrahiertes " + extraktArt + "\t" + fileCheck.getAbsolutePath(), 1);
				} else {
					FProt.instance().prot(extraktDisplayName + " vorhanden, Erstellung nicht notwendig" + "\t" + fileCheck.getAbsolutePath(), 1);
					createPoster = false;
				}
			}
			if (createPoster) {
				FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi
						.getBenutzerWert("ExiftoolParameter").split(" "), new String[] { "-b", "-" + extraktArt,
						"-W", extraktName, video.getAbsolutePath() }), 5);

				// fileCheck was created before the extraction, but exists() asks the file system
				// again, so this tells whether exiftool actually wrote the image.
				if (fileCheck.exists()) {
					FProt.instance().prot(extraktDisplayName + " erstellt (Preview " + extraktArt + " extrahiert)" + "\t" + extraktName);
					if (art == 'c') {
						// Metadaten (u.a. GPS-Koordinaten) des Videos im CoverArt einbetten
						FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi
								.getBenutzerWert("ExiftoolParameter").split(" "), new String[] { "-tagsFromFile",
								video.getAbsolutePath(), "-all:all", "-GPSLatitude<GPSLatitude",
								"-GPSLongitude<GPSLongitude", "-GPSAltitude<GPSAltitude", "-Model<Model",
								"-Make<Make", "-CreationDate<CreateDate", "-DateTimeOriginal<CreateDate", "-m",
								" -overwrite_original_in_place", extraktName }), 0);
					}
				} else {
					FProt.instance().prot(extraktDisplayName + " nicht erstellt (Preview " + extraktArt + " konnte nicht extrahiert werden)" + "\t"
							+ extraktName);
				}
			}

			// Runs even when no new image was made, so an existing preview with the wrong size is
			// still brought to the target size.
			if (fileCheck.exists() && (dimensionSoll != null) && (dimensionSoll.length == 2)) {
				// Expects a two-element array, width first and height second, in the same order as
				// dimensionSoll.
				int[] dimensionIst = getImageDimension(extraktName);
				if ((dimensionIst[0] != dimensionSoll[0]) || (dimensionIst[1] != dimensionSoll[1])) {
					// Auf Solldimension verkleinern und mit grauem Hintergrund auffüllen
					String[] parmResizeAndFillPreview = new String[] {
							"-define",
							"jpeg:size=" + dimensionSoll[0] + "x" + dimensionSoll[1],
							extraktName,
							"-thumbnail",
							"" + dimensionSoll[0] + "x" + dimensionSoll[1],
							"-background",
							"grey",
							"-gravity",
							"center",
							"-extent",
							"" + dimensionSoll[0] + "x" + dimensionSoll[1],
							extraktName + ".resize.jpg"
					};
					String befehl = Futi.getBenutzerWert("ImageMagickConvert");
					// ImageMagick writes into a separate .resize.jpg because input and output must
					// differ; only then is the original removed and the resized file moved into
					// its place.
					FBefehl.aufrufBefehl(befehl, parmResizeAndFillPreview, 0);
					fileCheck.delete();
					new FFile(extraktName + ".resize.jpg").renameTo(extraktName);
				}
			}
		}
	}

	public static void extraktCoverArtOrUnknownThumbnail(String videoName, int overwrite) {
		extraktCoverArtOrUnknownThumbnail(videoName, 'c', null, overwrite, null, null);
	}

	public static void extraktCoverArtOrUnknownThumbnail(String videoName, String verzPreviewName) {
		extraktCoverArtOrUnknownThumbnail(videoName, 'c', verzPreviewName, 0, null, null);
	}

	public static void extraktCoverArtOrUnknownThumbnail(String videoName, String verzPreviewName, int overwrite) {
		extraktCoverArtOrUnknownThumbnail(videoName, 'c', verzPreviewName, overwrite, null, null);
	}

	public static void extraktCoverArtOrUnknownThumbnail(String videoName, String verzPreviewName, int overwrite,
			String previewName) {
		extraktCoverArtOrUnknownThumbnail(videoName, 'c', verzPreviewName, overwrite, null, previewName);
	}

	/**
	 * Alle eingebetteten Preview-Bilder aus videoName extrahieren
	 * 
	 * @param videoName
	 */
	public static void extraktPreviewFiles(String videoName) {
		FFile video = new FFile(videoName);
		// %d= Directory
		// %f= Dateiname
		// %t= Tag-Name
		// %c= Kopieranzahl
		// %s= vorgeschlagene Dateiendung
		FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(
				" "), new String[] { "-a", "-b", "-W!", "%d%f_%t%-c.%s", "-preview:all", video.getAbsolutePath() }),
				5);
	}

	/**
	 * Poster und Preview aller Medien in einem Verzeichnis erzeugen
	 *
	 * @param verz
	 *            String
	 */
	public static void extraktPreviewUndPoster(String verz) {
		extraktPreviewUndPoster(verz, "poster und preview");
	}

	/**
	 * Poster und/oder Preview und/oder IndexDatei aller Medien in einem Verzeichnis erzeugen
	 *
	 * @param verzIn
	 *            String
	 */
	public static void extraktPreviewUndPoster(String verzIn, String funktion) {
		String verz = FDatei.checkFileSeperator(verzIn, true);
		final FFile verzFile = new FFile(verz);
		if (verzFile.isDirectory()) {
			// Names returned here are appended to verz, which is why checkFileSeperator is asked
			// to end the path with a separator.
			final String[] dateien = verzFile.listFileNames('d', false);
			final ArrayList<String> files = new ArrayList<>();
			for (final String element : dateien) {
				extraktPreviewUndPoster1Medium(verz + element, funktion, files);
			}
			// The file list and index.php are only written for the beschreibung mode and when at
			// least one medium was found.
			if ((funktion.contains("beschreibung")) && (files.size() > 0)) {
				// Liste der Dateien erzeugen
				new FFile(verz, "_files.txt").StringArrayListToInhalt(files);

				// Index-Datei kopieren
				String indexOrgName = Futi.instance().restoreField1Wert("FDatei", "index.php");
				// An empty value means the index template is not configured; the file list has
				// already been written at this point.
				if (indexOrgName.isEmpty()) {
					FProt.instance().prot("Parameterdatei ../FDatei/index.php.txt nicht gefunden");
					return;
				}
				FFile indexFileOrg = new FFile(indexOrgName);
				if (!indexFileOrg.exists()) {
					FProt.instance().prot(indexOrgName + " nicht gefunden");
					return;
				}
				File indexFile = new File(verz, "index.php");
				indexFileOrg.copyFile(indexFile.getAbsolutePath());
			}
		} else {
			FProt.instance().prot(verzIn + " ist kein Verzeichnis");
		}
	}

	/**
	 * Poster und Preview eines Mediums erzeugen
	 *
	 * @param mediumName
	 *            String
	 */
	public static void extraktPreviewUndPoster1Medium(String mediumName, String funktion) {
		extraktPreviewUndPoster1Medium(mediumName, funktion, null);
	}

	/**
	 * Poster und Preview und ergänzender Beschreibungstext eines Mediums erzeugen
	 *
	 * @param mediumName
	 *            String
	 * @param files
	 *            ArrayList<String>
	 */
	public static void extraktPreviewUndPoster1Medium(String mediumName, String funktion, ArrayList<String> files) {
		FFile medium = new FFile(mediumName);
		String postername;
		String previewname;
		DateinamenTeile name = instance().zerlegeDateiname(medium.getAbsolutePath());

		if (medium.isPicture() || medium.isVideo()) {
			// Medium darf nicht im Poster- bzw. Preview-Verz. liegen
			if (name.getParent().compareToIgnoreCase("Poster") == 0) {
				FProt.instance().prot(medium.getAbsolutePath() + " ist im Verzeichnis Poster, keine Verarbeitung", 2);
			} else if (name.getParent().compareToIgnoreCase("Preview") == 0) {
				FProt.instance().prot(medium.getAbsolutePath() + " ist im Verzeichnis Preview, keine Verarbeitung", 2);
			} else {
				// Dateiname des Posters bauen
				postername = name.getPfad() + System.getProperty("file.separator") + "Poster"
						+ System.getProperty("file.separator") + name.getName() + ".jpg";
				if (medium.isPicture()) {
					// GIFs are skipped. The geometry 160x160> only shrinks: images smaller than
					// 160 pixels keep their size.
					if (!medium.isGIF() && funktion.contains("poster")) {
						// Erzeugen eines Thumbnails des Fotos als Poster
						new File(name.getPfad(), "Poster").mkdirs();
						FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"), new String[] {
								mediumName, "-thumbnail", "160x160>", postername }, getMsgLevelMedien());
					}
				} else { // Video
					if (funktion.contains("poster")) {
						// Extrahieren des eingebetteten Bildes als Thumbnail
						// mit Exiftool und größentechnische Anpassung mit ImageMagick
						FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi
								.getBenutzerWert("ExiftoolParameter").split(" "), new String[] { "-a", "-b", "-W!",
								postername, "-UnknownThumbnail", mediumName }));
						FBefehl.aufrufBefehl("mogrify", new String[] { "-thumbnail", "160x160>", postername },
								getMsgLevelMedien());
					}

					if (funktion.contains("preview")) {
						// Dateiname der Preview bauen
						previewname = name.getPfad() + System.getProperty("file.separator") + "Preview"
								+ System.getProperty("file.separator") + name.getName() + ".jpg";
						FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi
								.getBenutzerWert("ExiftoolParameter").split(" "), new String[] { "-a", "-b", "-W!",
								previewname, "-CoverArt", mediumName }));
					}
				}
			}
			// Entries are added even for media inside Poster or Preview. The format is name$ for
			// photos and name$$duration for videos.
			if (funktion.contains("beschreibung") && (files != null)) {
				files.add(name.getName()
						+ "$"
						+ (medium.isVideo() ? "$" + FDatei.getExiftag(mediumName, "duration#") : ""));
			}
		}
	}

	public static void extraktPreviewUndPosterCreateBeschreibung(String verz) {
		extraktPreviewUndPoster(verz, "poster und preview und beschreibung");
	}

	/**
	 * Gibt die erste Datei aus der Liste zurück, welche existiert
	 *
	 * @param Datei
	 *            String[]
	 * @return String
	 */
	public static String findDateien(String[] Datei) {
		// Returns an empty string when none of the names exists, never null.
		final String DatChecked = "";

		for (int i = 0; i < Datei.length; i++) {
			File TestDatei = new File(Datei[i]);

			if (TestDatei.exists()) {
				return Datei[i];
			}
		}
		return DatChecked;
	}

	private static String getAlbumFromDatabase(String mediumName) {
		FProt fProt = FProt.instance();
		String album = "";
		FFile medium = new FFile(mediumName);

		if (medium.exists()) {
			// For a folder its own name is matched, for a file the name of its parent folder; the
			// LIKE pattern with a leading % matches any stored path ending in that name.
			String verzQuelle = (medium.isDirectory() ? medium.getName() : FDatei.instance().zerlegeDateiname(
				mediumName).getParent());
			String selectStatement = "SELECT DiashowName FROM Verzeichnisse_Diashow WHERE verzQuelle like \"%"
					+ verzQuelle.replace("\"", "\"\"") + "\"";
			Statement dBStatement = FDB.createDBStatement("/Volumes/User-Dokumente/BilderOverview/bilder.sqlite");
			ResultSet rs = FDB.executeQuery(dBStatement, selectStatement, 2);
			if (rs != null) {
				try {
					// Only the first matching row is used; with no match the album stays empty.
					if (rs.next()) {
						album = rs.getString("DiashowName").trim();
					}
				} catch (SQLException SQLe) {
					fProt.prot("Fehler bei SQL-Statement: " + selectStatement);
					FDB.handleException(SQLe);
				} catch (Exception e) {
					fProt.prot(e.toString());
				}
			}
			// The statement is closed on every path that opened it, including after an SQL error.
			FDB.closeDBStatement(dBStatement);
		}
		return album;
	}

	public static int getAnzahlZeilenSpaltenPoster() {
		return AnzahlZeilenSpaltenPoster;
	}

	public static String getAppleKommentar(String dateiName) {
		// -1 is passed as the default second argument of the overload.
		return getAppleKommentar(dateiName, -1);
	}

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

	/**
	 * Copy iOS-Medien mit Dateidatum auf YYYY-MM-DD-HH-MI-SS-SSS
	 * 
	 * @param vonVerz
	 * @param zielVerz
	 * @param nurAktuelleMedien
	 *            true=nur aktuelles und/-oder Vorjahr
	 * @return Anzahl kopierter Medien
	 */
	public static int iOSMediathekCopy(String vonVerz, String zielVerz, boolean nurAktuelleMedien) {
		int anzWorkedOnMedien = 0;
		int anzErrorOnMedien = 0;
		int anzUntouchedMedien = 0;

		if (new File(zielVerz).exists() && new File(zielVerz).isDirectory()) {
			String dateiname;
			String datumRelevant;
			String datumRelevantDatum;
			String datumRelevantJahr;
			String datumRelevantOriginalFormat = "";
			String datum;
			String datumMitMillisekunden;
			String dateinameNeu;
			String letztesJahr = "" + (new FGregorianCalendar(System.currentTimeMillis()).get(Calendar.YEAR) - 1);

			final DateFormat getShortDate = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
			final DateFormat getLongDate = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS");
			boolean dateinameImDatumformat;
			boolean copyNotwendig;
			boolean datumFound;
			FFile dateiFile;
			FFile dateiNeuFile;
			ArrayList<String> parm = new ArrayList<String>();

			// Alle Dateien ermitteln
			String[] namen = new String[] {/*00*/"-Filename",/*01*/ "-Basename",/*02*/ "-FileTypeExtension",/*03*/ "-Directory",/*04*/ "-SubSecDateTimeOriginal",/*05*/ "-SubSecCreateDate", "-DateTimeOriginal",
					/*07*/ "-CreateDate", "-DateTimeCreated", "-xmp:DateCreated", "-DigitalCreationDateTime", "-FileCreateDate", "-RawFileName", "-Make",
					/*14*/ "-Model", "-ImageSize", "-UserComment", "-SerialNumber",/*18*/ vonVerz };

			// Each row of medien holds one exiftool tab-separated (-T) output line split into
			// namen.length columns, so element[k] matches namen[k]. Rows are sorted with the
			// Filename first, and vonVerz as the last column is the directory read recursively
			// (-R).
			String[][] medien = clearTags(FString.convertStringArrayToTabelle(FQuickSort.instance().quickSort(
					FString.convertStringArrayFromCharset(FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "),
							FString.verbindenStringArray(new String[] { "-T", "-R", "-ext", "JPEG", "-ext", "HEIC", "-ext", "JPG", "-ext", "PNG", "-ext", "MP4", "-ext", "MOV" }, namen)), 5), "UTF-8")), namen.length, true));
			for (String[] element : medien) {
				dateiname = checkFileSeperator(element[3], true) + element[0];
				dateinameImDatumformat = false;
				try {
					// A basename in the form 2019-05-01-12-30-45 (with or without -SSS) is taken
					// as already renamed, and its name is used as the date. A name that does not
					// parse throws, and the catch leaves the flag false.
					dateinameImDatumformat = getShortDate.parse(element[1]).getTime() > 0;
					if (!dateinameImDatumformat) {
						dateinameImDatumformat = getLongDate.parse(element[1]).getTime() > 0;
						if (!dateinameImDatumformat && element[1].length() > 19) {
							dateinameImDatumformat = getLongDate.parse(element[1].substring(0, 19)).getTime() > 0;
						}
					}
				} catch (Exception e) {
				}

				if (!dateinameImDatumformat) {
					datumMitMillisekunden = "";
					datumFound = false;
					for (int j = 4; j < 6; j++) {
						// SubSec dates are taken only if they have at least 23 characters, e.g.
						// "2019:05:01 12:30:45.123". The first of columns 4 and 5 that qualifies
						// wins.
						if (element[j].length() > 22) {
							datumMitMillisekunden = element[j].substring(0, 23);
							datumFound = true;
						}

						if (datumFound) {
							break;
						}
					} // for j
					datum = "";
					datumFound = false;
					for (int j = 6; j < 12; j++) {
						// Columns 6..11 are tried in order, skipping all-zero dates. Only the
						// first 19 characters "yyyy:MM:dd HH:mm:ss" are kept, cutting off any time
						// zone.
						if (element[j].length() > 18 && !element[j].startsWith("0000:00:00 00:00:00")) {
							datum = element[j].substring(0, 19);
							datumFound = true;
						}

						if (datumFound) {
							break;
						}
					} // for j

					// A millisecond date wins over a plain date. An empty result makes the file
					// count as an error further down.
					datumRelevantOriginalFormat = datumMitMillisekunden.isEmpty() ? datum.isEmpty() ? "" : datum : datumMitMillisekunden;
					// "2019:05:01 12:30:45.123" becomes "2019-05-01-12-30-45.123". The dot remains
					// in the new file name.
					datumRelevant = datumRelevantOriginalFormat.replaceAll(":", "-").replaceAll(" ", "-");

					FProt.instance().prot(dateiname + "\t" + datumRelevant + "\t" + datum + "\t" + datumMitMillisekunden, 2);
				} else {
					datumRelevant = element[1];
				}

				if (!datumRelevant.isEmpty()) {
					// The substrings assume the date is at least 10 characters long, which holds
					// for every path that sets datumRelevant.
					datumRelevantJahr = datumRelevant.substring(0, 4);
					datumRelevantDatum = datumRelevant.substring(0, 10);

					// Media from this camera model are only counted as untouched, never renamed or
					// copied.
					if (element[13].compareToIgnoreCase("Canon") == 0 && element[14].compareToIgnoreCase("Canon EOS 400D DIGITAL") == 0) {
						FProt.instance().prot(dateiname + " von Canon EOS 400D schon gesichert", 2);
						anzUntouchedMedien++;
					} else if (nurAktuelleMedien && datumRelevantJahr.compareTo(letztesJahr) < 0) {
						FProt.instance().prot(dateiname + " aelter als Vorjahr " + datumRelevantDatum, 2);
						anzUntouchedMedien++;
					} else {
						copyNotwendig = false;
						// The target is zielVerz/<year>/<date>.<extension>, with the extension in
						// the case exiftool reports.
						dateinameNeu = checkFileSeperator(zielVerz, true) + datumRelevantJahr + System.getProperty("file.separator") + datumRelevant + "." + element[2];
						dateiFile = new FFile(dateiname);
						dateiNeuFile = new FFile(dateinameNeu);

						if (dateiNeuFile.exists()) {
							if (dateiNeuFile.isPicture()) {
								// An existing picture at the target is compared by content. Any
								// other file counts as equal only when its size and modification
								// time match.
								copyNotwendig = !FBild.vergleicheImages(dateiname, dateinameNeu);
							} else {
								copyNotwendig = dateiFile.length() != dateiNeuFile.length() || dateiFile.lastModified() != dateiNeuFile.lastModified();
							}

							if (copyNotwendig) {
								// On a clash the basename is appended, so differing media with the
								// same timestamp keep separate targets. copyNotwendig is then
								// worked out again against that second name.
								dateinameNeu = checkFileSeperator(zielVerz, true) + datumRelevantJahr + System.getProperty("file.separator") + datumRelevant + "-" + element[1] + "." + element[2];

								copyNotwendig = dateiFile.length() != new FFile(dateinameNeu).length() || dateiFile.lastModified() != new FFile(dateinameNeu).lastModified();
							}

							FProt.instance().prot(dateinameNeu + " vorhanden, " + (copyNotwendig ? "" : "keine ") + "Aktion notwendig", copyNotwendig ? 0 : 2);
						} else {
							copyNotwendig = true;
						}

						// Keine Exif-Daten vollständig
						parm.clear();
						if (element[7].isEmpty()) {
							parm.add(namen[7] + "=" + datumRelevantOriginalFormat);
						}

						if (element[12].isEmpty()) {
							parm.add(namen[12] + "=" + element[0]);
						}

						if (element[13].isEmpty() || element[14].isEmpty()) {
							if (element[16].compareToIgnoreCase("Screenshot") == 0) {
								parm.add(namen[13] + "=" + "Apple");
								// A screenshot size of 2048x1536 in either orientation is marked
								// as iPad 4. Any other size is marked as iPhone, 5S before
								// 2018-02-09 and SE from then on (string date compare).
								parm.add(namen[14] + "=" + (element[15].compareTo("2048x1536") != 0 && element[15].compareTo("1536x2048") != 0 ? ("iPhone " + (datumRelevantDatum.compareTo("2018-02-09") < 0 ? "5S" : "SE")) : "iPad 4"));
							}
							if (element[2].compareToIgnoreCase("MP4") == 0 && element[17].isEmpty()) {
								parm.add(namen[17] + "=" + "DownloadFromWeb");
							}
						}
						if (element[17].isEmpty() && element[16].compareToIgnoreCase("Screenshot") == 0) {
							parm.add(namen[17] + "=" + "Screenshot");
						}

						if (parm.size() > 0) {
							FProt.instance().prot("Change " + dateiname + ": " + FString.stringArrayToString(FString.arrayListToStringArray(parm), "\t"), 0);
							// The file name must come last, after all tag assignments, in the
							// exiftool argument list.
							parm.add(dateiname);

							FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.arrayListToStringArray(parm)), 5);
						}

						// Kopieren
						if (copyNotwendig) {
							dateiFile.copyFile(dateinameNeu, true);
							FProt.instance().prot("Copy: " + dateiname + " -> " + dateinameNeu);

							anzWorkedOnMedien++;
						} else {
							anzUntouchedMedien++;
						}
					}
				} else {
					FProt.instance().prot(dateiname + " kein relevantes Datum feststellbar");
					anzErrorOnMedien++;
				}
			} // for

			FProt.instance().prot(vonVerz + ": " + medien.length + " Medien" + ", " + anzWorkedOnMedien + " Medien kopiert, " + anzUntouchedMedien + " Medien O.K., " + anzErrorOnMedien + " Medien mit Problemen");
		} else {
			FProt.instance().prot(zielVerz + " nicht vorhanden oder kein Verzeichnis");
		}

		// Only copied media are counted here. Untouched and failed media appear only in the log.
		return (anzWorkedOnMedien);
	}

	/**
	 * @return the copyStattRecode
	 */
	private static boolean isCopyStattRecode() {
		return copyStattRecode;
	}

	/**
	 * Überlagerung
	 * 
	 * @param verzIn
	 * @param breite
	 * @param hoehe
	 * @param anzahlZeilen
	 */
	public static String[] makeKontaktAbzuege(String verzIn, int breite, int hoehe, int anzahlZeilen) {
		return makeKontaktAbzuege(verzIn, breite, hoehe, anzahlZeilen, 99, false);
	}

	/**
	 * 
	 * @param verzIn
	 * @param breite
	 *            der Kontaktabzuege
	 * @param hoehe
	 *            der Kontaktabzuege
	 * @param anzahlZeilen
	 *            der Kontaktabzuege
	 * @param anzahlMaxKontaktAbzugIn
	 *            maximal zu erstellende Kontaktabzuege
	 * @param nameAufImage
	 *            Name ein oder nicht
	 */
	public static String[] makeKontaktAbzuege(String verzIn, int breite, int hoehe, int anzahlZeilen, int anzahlMaxKontaktAbzugIn, boolean nameAufImage) {
		final String verz = checkFileSeperator(verzIn, true);
		final String verzOutput = checkFileSeperator(verzIn, true) + "_" + "Kontaktabzuege" + "/";
		checkDatei(verzOutput, 'V', 'W', "Kontaktabzuege");

		FFile verzFile;
		String[] liste;
		ArrayList<String> parm;
		// The count of contact sheets is limited to 1..99, matching the 99 numbered sheet names
		// that are cleared below.
		int anzahlMaxKontaktAbzug = FMath.checkRange(anzahlMaxKontaktAbzugIn, 1, 99);

		ArrayList<String> kontaktAbzug = new ArrayList<String>();

		// Each row gets hoehe/anzahlZeilen pixels. For example 1000/4 = 250, giving pointsize 17,
		// strokewidth 2 and offset 4.
		int hoeheThumb = Math.round((hoehe * 1.0f) / anzahlZeilen);
		int breiteThumb = 0;
		int breiteRest = 0;

		int zeile = 1;
		int anzahlThumbs = 0;
		int anzahlThumbsMax = 0;
		int breiteThumbsGesamt = 0;
		int pointsize = Math.round((hoeheThumb * 1.0f) / 15.0f);
		int strokewidth = Math.round((pointsize * 1.0f) / 7.5f);
		int annotate = pointsize / 4;

		String name = "";
		String nummer = "";
		String nameThumbStamm = "_" + "Thumb" + "_";
		String nameThumb = "";
		String nameThumbAlt = "";
		String nameKontaktAbzugStamm = "_" + "KontaktAbzug" + "_";
		String nameKontaktAbzug = "";
		boolean imageWiederholen;
		int anzahlImages = 0;

		ArrayList<String> append = new ArrayList<String>();
		append.add("(");

		verzFile = new FFile(verz);
		verzFile.setAuswahlNurBilder(true);
		verzFile.setAuswahlTiefe(0);
		verzFile.setAusgabeNurNamen(true);
		liste = verzFile.listjfi();
		parm = new ArrayList<String>();
		for (String element : liste) {
			if (kontaktAbzug.size() >= anzahlMaxKontaktAbzug) {
				break;
			}

			name = element.substring(verz.length());
			if (!name.startsWith(nameKontaktAbzugStamm) && !name.startsWith(nameThumbStamm)) {
				anzahlImages++;
				anzahlThumbs++;
				anzahlThumbsMax = Math.max(anzahlThumbsMax, anzahlThumbs);
				// Thumbs are numbered files in the output folder and get reused. Files already
				// starting with the thumb or sheet prefix are skipped.
				nameThumb = verzOutput + nameThumbStamm + anzahlThumbs + ".jpg";

				parm.clear();
				parm.add(element);
				parm.add("-thumbnail");
				parm.add(breite + "x" + hoeheThumb);

				if (nameAufImage) {
					nummer = getNummer(name);
					if (nummer.isEmpty()) {
						nummer = name;
					}

					// The caption is drawn twice, black with a stroke and then white without one,
					// so it can be read on any background.
					parm.add("-gravity");
					parm.add("Southwest");

					parm.add("-font");
					parm.add(Futi.getBenutzerWert("ExiftoolTAHOMA"));

					parm.add("-pointsize");
					parm.add("" + pointsize);

					parm.add("-fill");
					parm.add("black");
					parm.add("-stroke");
					parm.add("#000C");
					parm.add("-strokewidth");
					parm.add("" + strokewidth);
					parm.add("-annotate");
					parm.add("+" + annotate + "+" + annotate);
					parm.add(nummer);

					parm.add("-stroke");
					parm.add("none");
					parm.add("-fill");
					parm.add("white");
					parm.add("-annotate");
					parm.add("+" + annotate + "+" + annotate);
					parm.add(nummer);
				}
				parm.add(nameThumb);

				FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"), FString.arrayListToStringArray(parm), 5);

				breiteThumb = getImageDimension(nameThumb)[0];
				breiteRest = breite - breiteThumbsGesamt;

				// If the thumb does not fit into the rest of the row, a left piece breiteRest wide
				// is cropped to fill the row. The full thumb moves to the next number and is
				// placed again at the start of the next row only if the cut-off part is at least a
				// quarter of the thumb (rest <= 75%).
				if (breiteRest < breiteThumb) {
					imageWiederholen = breiteRest > 0 && breiteRest <= breiteThumb * 0.75f;

					if (breiteRest > 0) {
						nameThumbAlt = nameThumb;
						anzahlThumbs++;
						anzahlThumbsMax = Math.max(anzahlThumbsMax, anzahlThumbs);
						nameThumb = verzOutput + nameThumbStamm + anzahlThumbs + ".jpg";
						new FFile(nameThumb).deleteIfExits();
						new FFile(nameThumbAlt).renameTo(nameThumb);

						FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"), new String[] { nameThumb, "-crop", breiteRest + "x" + hoeheThumb + "+0+0", nameThumbAlt }, 5);

						append.add(nameThumbAlt);
						breiteThumbsGesamt = breiteThumbsGesamt + breiteRest;

						if (!imageWiederholen) {
							anzahlThumbs--;
						}
					}

					append.add("+append");
					append.add(")");
					zeile++;
					// After the last row the rows are stacked vertically (-append) into one
					// contact sheet. The pending thumb is renamed to number 1 so the next sheet
					// can still use it.
					if (zeile > anzahlZeilen) {
						append.add("-append");
						nameKontaktAbzug = verzOutput + nameKontaktAbzugStamm + (kontaktAbzug.size() + 1) + ".jpg";
						append.add(nameKontaktAbzug);

						FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"), FString.arrayListToStringArray(append), getMsgLevelMedien());
						makeThumbnail(nameKontaktAbzug);
						append.clear();
						kontaktAbzug.add(nameKontaktAbzug.substring(verzOutput.length()));

						// Thumbs behalten
						nameThumbAlt = nameThumb;
						anzahlThumbs = 1;
						nameThumb = verzOutput + nameThumbStamm + anzahlThumbs + ".jpg";
						new FFile(nameThumb).deleteIfExits();
						new FFile(nameThumbAlt).renameTo(nameThumb);

						zeile = 1;
					}
					breiteThumbsGesamt = 0;

					if (zeile <= anzahlZeilen) {
						append.add("(");
					}
					if (imageWiederholen) {
						append.add(nameThumb);
						breiteThumbsGesamt = breiteThumbsGesamt + breiteThumb;
					}
				} else {
					append.add(nameThumb);
					breiteThumbsGesamt = breiteThumbsGesamt + breiteThumb;
				}
			}
		}

		// Whatever rows are left make up one last sheet. A row is closed only if it is not already
		// closed.
		if (anzahlThumbs > 0) {
			if (append.get(append.size() - 1).compareToIgnoreCase(")") != 0) {
				append.add("+append");
				append.add(")");
			}

			append.add("-append");
			nameKontaktAbzug = verzOutput + nameKontaktAbzugStamm + (kontaktAbzug.size() + 1) + ".jpg";
			append.add(nameKontaktAbzug);

			FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"), FString.arrayListToStringArray(append), getMsgLevelMedien());
			makeThumbnail(nameKontaktAbzug);
			kontaktAbzug.add(nameKontaktAbzug.substring(verzOutput.length()));
		}

		// Alle unnötigen Thumbs löschen
		for (int i = 0; i <= anzahlThumbsMax; i++) {
			new FFile(verzOutput + nameThumbStamm + i + ".jpg").deleteIfExits();
		}

		// Alle alten KontaktAbzuege löschen
		for (int i = kontaktAbzug.size() + 1; i <= 99; i++) {
			new FFile(verzOutput + nameKontaktAbzugStamm + i + ".jpg").deleteIfExits();
			new FFile(verzOutput + nameKontaktAbzugStamm + "0" + i + ".jpg").deleteIfExits();
		}

		// Umbenennen der ersten neun
		if (kontaktAbzug.size() > 9) {
			String nameNeu = "";
			String nameAlt = "";
			for (int i = 0; i < 9; i++) {
				nameAlt = kontaktAbzug.get(i);
				nameNeu = nameAlt.replaceAll(nameKontaktAbzugStamm, nameKontaktAbzugStamm + "0");

				new FFile(verzOutput + nameNeu).deleteIfExits();

				if (new FFile(verzOutput + nameAlt).renameTo(verzOutput + nameNeu).compareTo(verzOutput + nameNeu) == 0) {
					kontaktAbzug.set(i, nameNeu);
				}
			}
		}

		FProt.instance().prot(verzIn + ": " + kontaktAbzug.size() + " Kontaktabzuege" + " fuer " + anzahlImages + " Bilder erstellt");

		return (FString.arrayListToStringArray(kontaktAbzug));
	}


	/**
	 * @param dateiname
	 * @param posterNameIn
	 * @param anzTeileIn
	 */
	private static String makePoster(String dateiname, String posterNameIn, int anzTeileIn) {
		return makePoster(dateiname, posterNameIn, anzTeileIn, -1, true);
	}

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

  public static void setCopyStattRecode(boolean copyStattRecode) { FDatei.copyStattRecode = copyStattRecode; }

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

    /**
     * Poster fuer ein Video erzeugen
     * 
     * @param dateiname
     * @param posterNameIn
     * @param anzahlZeilenSpaltenIn
     * @return
     */
    public static String writePoster(String dateiname, String posterNameIn, int anzahlZeilenSpaltenIn) {
        String posterName = "";
        FFile medium = new FFile(dateiname);
        if (medium.isVideo()) {
            // A passed 0 means the grid size is taken from the configured default.
            int anzahlZeilenSpalten = (anzahlZeilenSpaltenIn == 0 ? getAnzahlZeilenSpaltenPoster() : anzahlZeilenSpaltenIn);
            DateinamenTeile dateinamenTeile = FDatei.instance().zerlegeDateiname(medium.getAbsolutePath());
            // An empty or null poster name falls back to the media path without extension plus
            // "_poster.jpg".
            posterName = (posterNameIn != null && posterNameIn.length() > 0 ? posterNameIn
                    : dateinamenTeile.getPfadPlusName() + "_poster.jpg");
            FFile poster = new FFile(posterName);
            // The old poster is deleted first, so the later exists() check shows whether exiftool
            // actually wrote an embedded preview.
            poster.deleteIfExits();
            // The configured exiftool parameters are split on single spaces and placed before the
            // extraction arguments.
            FBefehl.aufrufBefehl("exiftool", FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "),
                    new String[] { "-a", "-b", "-W!", poster.getAbsolutePath(), "-preview:all", medium.getAbsolutePath() }), 5);
            // If no embedded preview was written, a poster is built from the video instead.
            if (!poster.exists()) {
                posterName = makePoster(medium.getAbsolutePath(), poster.getAbsolutePath(), anzahlZeilenSpalten);
                FProt.instance()
                        .prot("Poster fuer " + medium.getAbsolutePath() + (poster.exists() ? "" : " nicht") + " erstellt: " + posterName);
            } else if (anzahlZeilenSpalten != getPosterAnzahlZeilenSpalten(poster.getAbsolutePath())) {
                posterName = makePoster(medium.getAbsolutePath(), poster.getAbsolutePath(), anzahlZeilenSpalten);
                FProt.instance()
                        .prot("Poster fuer " + medium.getAbsolutePath() + (poster.exists() ? "" : " nicht") + " erstellt: " + posterName);
            } else {
                posterName = poster.getAbsolutePath();
                FProt.instance().prot("Poster fuer " + medium.getAbsolutePath() + (poster.exists() ? "" : " nicht")
                        + " aus Video extrahiert: " + posterName);
            }
        } else {
            FProt.instance().prot("Videoposter nicht implementiert, " + medium.getAbsolutePath() + " kein Video", 0);
        }
        return posterName;
    }

    /**
     * allgemeinen Schreibcall zusammenfassen
     * 
     * @param out
     * @param zeile
     */
    public static void writeZeile(BufferedWriter out, String zeile) {
        try {
            out.write(zeile);
            out.newLine();
            // Only the first 80 characters of the line are logged. A write error is logged and
            // swallowed, so the caller cannot tell the line is missing.
            FProt.instance().prot(zeile.substring(0, Math.min(80, zeile.length())), 1);
        } catch (IOException e) {
            FProt.instance().prot("Fehler bei schreiben von: " + zeile, 0);
        }
    }

    /**
     * Contents are deleted depth-first before the directory itself. The result only reports
     * whether the top directory was deleted; failures inside it are not returned.
     */
    boolean deleteDirectory(File directoryToBeDeleted) {
        File[] allContents = directoryToBeDeleted.listFiles();
        // listFiles returns null for a plain file or a read error, and in that case only delete is
        // tried.
        if (allContents != null) {
            for (File file : allContents) {
                deleteDirectory(file);
            }
        }
        return directoryToBeDeleted.delete();
    }

    /**
     * generates a notated foto
     * 
     * @param dateiname
     * @param sizeIn
     */
    public void textOnImage(String dateiname, int sizeIn) {
        textOnImage(dateiname, sizeIn, "_mit_Text", "", false, 0, 0, false, false, 0);
    }

    /**
     * generates a notated foto
     * 
     * @param dateiname
     * @param sizeIn
     * @param relVerz
     */
    public void textOnImage(String dateiname, int sizeIn, String relVerz) {
        textOnImage(dateiname, sizeIn, relVerz, "", false, 0, 0, false, false, 0);
    }

    /**
     * textOnImage
     * 
     * @param dateiname
     * @param sizeIn
     * @param relVerzOutput
     * @param printMethode
     * @param beschreibungFlaecheErweitern
     * @param showKuenstler
     * @param showRechte
     * @param datumStattRechte
     * @param hoeheStattKuenstler
     */
    public void textOnImage(String dateiname, int sizeIn, String relVerzOutput, String printMethode, boolean beschreibungFlaecheErweitern,
            int showKuenstler, int showRechte, boolean datumStattRechte, boolean hoeheStattKuenstler) {
        textOnImage(dateiname, sizeIn, relVerzOutput, printMethode, beschreibungFlaecheErweitern, showKuenstler, showRechte, datumStattRechte,
                hoeheStattKuenstler, 0);
    }

    /**
     * textOnImage
     * 
     * @param dateiname
     * @param sizeIn
     * @param relVerzOutput
     * @param printMethode
     * @param beschreibungFlaecheErweitern
     * @param showKuenstler
     * @param showRechte
     */
    public void textOnImage(String dateiname, int sizeIn, String relVerzOutput, String printMethode, boolean beschreibungFlaecheErweitern,
            int showKuenstler, int showRechte, boolean datumStattRechte, boolean hoeheStattKuenstler, int titelUmbrechenNach) {
        FFile medium = new FFile(dateiname);
        DateinamenTeile dateinamenTeile = FDatei.instance().zerlegeDateiname(medium.getAbsolutePath());
        // GIFs are excluded even though they count as pictures.
        if (medium.isPicture() && !medium.isGIF()) {
            Exif2Text image = new Exif2Text();
            // The size is clamped to the range 16 to 1920 pixels.
            image.setMax_Size(FMath.checkRange(sizeIn, 16, 1920));
            image.setData(medium.getAbsolutePath());
            // The print method and the area extension are only set when a method is given.
            if (!printMethode.isEmpty()) {
                image.setPrintMethode(printMethode);
                image.setPrint_Beschreibung_Flaeche_erweitern(beschreibungFlaecheErweitern);
            }
            image.setShow_Kuenstler(showKuenstler);
            image.setShow_Rechte(showRechte);
            if (datumStattRechte) {
                image.setDatum_statt_Rechte(true);
            }
            if (hoeheStattKuenstler) {
                image.setHoehe_statt_Kuenstler(true);
            }
            // With no output directory, the file stays next to the source with "_mit_Text_" and
            // the size appended. Otherwise it goes into the subdirectory under the original name.
            // The extension is kept in both cases.
            FFile output = new FFile((relVerzOutput.isEmpty()
                    ? dateinamenTeile.getPfadPlusName() + "_mit_Text_" + image.getMax_Size()
                    : dateinamenTeile.getPfad() + System.getProperty("file.separator") + relVerzOutput
                            + System.getProperty("file.separator") + dateinamenTeile.getName())
                    + "." + dateinamenTeile.getExtend());
            // The output file is checked before any existing copy is deleted.
            FDatei.checkDatei(output.getAbsolutePath(), 'D', 'W', "Foto mit Text");
            output.deleteIfExits();
            ArrayList<String> convertParm = new ArrayList<>();
            convertParm.add("-resize");
            // The ">" suffix tells ImageMagick to shrink only, never to enlarge.
            convertParm.add(image.getMax_Size() + "x" + image.getMax_Size() + ">");
            convertParm.add("-define");
            // The JPEG target size is derived from the image's pixel count limited to 1920.
            convertParm.add("jpeg:extent="
                    + getImageOptimalFilesizeKB(getImageResizeAnzahlPixel(image.getBild_Breite(), image.getBild_Hoehe(), 0, 1920)) + "KB");
            // The "Titel" method, in any case, prints only the title and the rights. Every other
            // method prints the full set of details.
            if (printMethode.compareToIgnoreCase("Titel") == 0) {
                convertParm = image.getPrintTitel(convertParm, titelUmbrechenNach);
                convertParm = image.getPrintRechte(convertParm);
            } else {
                convertParm = image.getPrintBeschreibungFlaecheErweitern(convertParm);
                convertParm = image.getPrintBeschreibung(convertParm);
                convertParm = image.getPrintGPSAngaben(convertParm);
                convertParm = image.getPrintKuenstler(convertParm);
                convertParm = image.getPrintRechte(convertParm);
                convertParm = image.getPrintAufnahmeDetails(convertParm);
                convertParm = image.getPrintDateiname(convertParm);
            }
            // The source and the target must be the last two arguments to convert.
            convertParm.add(medium.getAbsolutePath());
            convertParm.add(output.getAbsolutePath());
            String[] parm = FString.arrayListToStringArray(convertParm);
            FBefehl.aufrufBefehl(Futi.getBenutzerWert("ImageMagickConvert"), parm, getMsgLevelMedien());
            // The quality is written to the output's EXIF after conversion, so the output must
            // exist by then.
            setImageQuality2Exif(output.getAbsolutePath(), true);
        } else {
            FProt.instance().prot(medium.getAbsolutePath() + " kein Foto oder nicht vorhanden", 0);
        }
    }

    /**
     * Dateiname vollständig oder teilweise in Bestandteile zerlegen
     * 
     * @param dateiname
     * @return
     */
    public DateinamenTeile zerlegeDateiname(String dateiname) {
        return zerlegeDateiname(dateiname, "");
    }

    /**
     * Dateiname zerlegen in Pfad [0], Name ohne Endung [1] und Endung [2]
     */
    public static String[] zerlegeDateinamen(String dateiname) {
        DateinamenTeile teile = instance().zerlegeDateiname(dateiname);
        return new String[] {teile.getPfad(), teile.getName(), teile.getExtend()};
    }

    /**
     * Dateiname vollständig oder teilweise in Bestandteile zerlegen
     * 
     * @param Dateiname
     * @param EndeBaseIgnorierenAb
     * @return
     */
    public DateinamenTeile zerlegeDateiname(String Dateiname, String EndeBaseIgnorierenAb) {
        DateinamenTeile dateinamenTeile = new DateinamenTeile();
        dateinamenTeile.init();
        // Directory, FileName und Endung holen
        // Name + Extend trennen
        int pos_Backslash = Dateiname.lastIndexOf(System.getProperty("file.separator"));
        int pos_Punkt = Dateiname.lastIndexOf(".");
        // A dot that comes before the last separator belongs to a directory name, not to an
        // extension. For example, in "a.b/c" the dot at 1 is before the separator at 3, so there
        // is no extension.
        if (pos_Punkt < pos_Backslash) {
            pos_Punkt = -1; // z.B. bei C:\dir1.5\dir2usw.
        }
        if (pos_Backslash < 0) {
            if (pos_Punkt < 0) { // Name ohne Pfadangabe ohne Punkt
                dateinamenTeile.setName(Dateiname);
            } else { // Name und Dateiendung ohne Pfadangabe
                dateinamenTeile.setName(Dateiname.substring(0, pos_Punkt));
                dateinamenTeile.setExtend(Dateiname.substring(pos_Punkt + 1));
            }
        } else {
            if (pos_Punkt < 0) { // Dateiname und Path ohne Extend
                dateinamenTeile.setPfad(Dateiname.substring(0, pos_Backslash));
                dateinamenTeile.setName(Dateiname.substring(pos_Backslash + 1));
            } else { // Dateiname, Path und Extend
                dateinamenTeile.setPfad(Dateiname.substring(0, pos_Backslash));
                dateinamenTeile.setName(Dateiname.substring(pos_Backslash + 1, pos_Punkt));
                dateinamenTeile.setExtend(Dateiname.substring(pos_Punkt + 1));
            }
        }
        pos_Backslash = dateinamenTeile.getPfad().lastIndexOf(System.getProperty("file.separator"));
        // The parent is the last directory name in the path. It stays unset when the path has no
        // further separator.
        if(pos_Backslash>=0) {
            if(dateinamenTeile.getPfad().length()>pos_Backslash) {
                dateinamenTeile.setParent(dateinamenTeile.getPfad().substring(pos_Backslash+1));
            }
        }
        // Both base fields start as the full name and are only shortened when the marker is found.
        dateinamenTeile.setBaseBis_EndeBaseIgnorierenAb(dateinamenTeile.getName());
        dateinamenTeile.setBaseBis_EndeBaseIgnorierenAbUndNummerisch(dateinamenTeile.getName());
        // Ende der Base ab EndeBaseIgnorierenAb ignorieren
        if (EndeBaseIgnorierenAb != null && EndeBaseIgnorierenAb.length() > 0) {
            int pos_IgnoreAb = dateinamenTeile.getName().lastIndexOf(EndeBaseIgnorierenAb);
            // <=0 wird nicht beruecksichtigt: z.B. bei _2007.09.02-11.35.19.ARW
            if (pos_IgnoreAb > 0 && dateinamenTeile.getName().length() > pos_IgnoreAb) {
                dateinamenTeile.setBaseBis_EndeBaseIgnorierenAb(dateinamenTeile.getName().substring(0, pos_IgnoreAb));
                // numerisches Ende der Base abtrennen
                if (dateinamenTeile.getName().length() > pos_IgnoreAb + 1) {
                    // Only one digit right after the marker is checked. For "IMG_0042" with marker
                    // "_", pos_IgnoreAb is 3, the base becomes "IMG" and the numeric end becomes
                    // "0042".
                    if (dateinamenTeile.getName().charAt(pos_IgnoreAb + 1) >= '0' && dateinamenTeile.getName().charAt(pos_IgnoreAb + 1) <= '9') {
                        dateinamenTeile.setBaseBis_EndeBaseIgnorierenAbUndNummerisch(dateinamenTeile.getName().substring(0, pos_IgnoreAb));
                        dateinamenTeile.setNumerischesEndeVonBas(dateinamenTeile.getName().substring(pos_IgnoreAb + 1));
                    }
                }
            }
        }

        // Backupverz "jjjj.mm.tt-hh.mm.ss_B" im Pfad suchen und abtrennen
        String CheckString = "jjjj.mm.tt-hh.mm.ss_B";
        // The pattern's dots are unescaped and match any character, and "[I|F]" matches "I", "|"
        // or "F". A matching directory name is replaced by the placeholder so its position can be
        // found with indexOf.
        String CheckDateiname = dateinamenTeile.getPfad().replaceFirst("\\d\\d\\d\\d.\\d\\d.\\d\\d-\\d\\d.\\d\\d.\\d\\d_[I|F]", CheckString);
        int pos = CheckDateiname.indexOf(CheckString);
        // pos must be greater than 0, so a path that begins with the backup directory name is not
        // split.
        if (pos > 0) {
            // Verzeichnisname jjjj.mm.tt-hh.mm.ss_B kann auf jedem hoeheren Verzeichnislevel liegen
            dateinamenTeile.setBackupVerzeichnis(dateinamenTeile.getPfad().substring(0, pos + CheckString.length()));
            if (dateinamenTeile.getPfad().length() > (pos + CheckString.length())) {
                // The +1 skips the separator after the backup directory; the rest of the path is
                // kept relative to it.
                dateinamenTeile.setPfad_ohne_BackupVerzeichnis(dateinamenTeile.getPfad().substring((pos + CheckString.length()) + 1));
            }
        }
        return dateinamenTeile;
    }

    /**
     * GPS-Orstbezeichnung in Verzeichnisstruktur einordnen
     * 
     * @param verz
     * @param zielVerz
     * @param nurTest
     */
    public static void gpsOrtsdatenCreateAliasMitVerzeichnisstruktur(String verz, String zielVerz, boolean nurTest) {
        FProt.instance()
                .prot("Verzeichnisstruktur wird: " + zielVerz + "/Country/State[/City[/Location]]");

        // With -T, exiftool gives one tab-separated row per file. The column order here fixes the
        // indices used below: 0 is the file name, 1 the directory, 2 the country code, 3 the
        // country, and 4 to 6 the state, city and location.
        String[] namen = new String[] { "-Filename", "-Directory", "-XMP:CountryCode", "-XMP:Country", "-XMP:State", "-XMP:City", "-XMP:Location", verz };
        String[][] medien = clearTags(FString.convertStringArrayToTabelle(
                FQuickSort.instance().quickSort(FString
                        .convertStringArrayFromCharset(
                                FBefehl.aufrufBefehl("exiftool",
                                        FString.verbindenStringArray(Futi.getBenutzerWert("ExiftoolParameter").split(" "), FString.verbindenStringArray(
                                                new String[] { "-T", "-r", "-ext", "JPEG", "-ext", "JPG", "-ext", "PNG", "-ext", "MP4", "-ext", "GIF",
                                                        "-ext", "MOV" },
                                                namen)),
                                        5),
                                "UTF-8")),
                namen.length, true));
        for (int i = 0; i < medien.length; i++) {
            String von = medien[i][1] + System.getProperty("file.separator") + medien[i][0];
            String countryCode = medien[i][2];
            String country = medien[i][3];
            String verzRel = "";
            // Both the country code and the country are required. Empty state, city or location
            // levels are skipped, not left as empty directories.
            if (!countryCode.isEmpty() && !country.isEmpty()) {
                verzRel += System.getProperty("file.separator") + country;
                for (int j = 4; j <= 6; j++) {
                    if (!medien[i][j].isEmpty()) {
                        verzRel += System.getProperty("file.separator") + medien[i][j];
                    }
                }
            }
            if (verzRel.isEmpty()) {
                FProt.instance().prot(von + "\that keine gueltigen Ortsdaten");
            } else if (enthaeltVerzeichnisWechsel(verzRel + System.getProperty("file.separator") + medien[i][0])) {
                FProt.instance().prot(von + "\that keine gueltigen Ortsdaten");
            } else {
                File alias = new File(zielVerz, verzRel + System.getProperty("file.separator") + medien[i][0]);

                // An existing alias is never replaced.
                if (alias.exists()) {
                    FProt.instance().prot(von + "\tist bereits vorhanden");
                } else {
                    FProt.instance().prot(von + "\talias " + (nurTest ? "to create\t" : "\tcreated\t") + alias);
                    // In test mode, only the log shows what would be created.
                    if (!nurTest) {
                        File aliasVerz = new File(zielVerz, verzRel);
                        if (!aliasVerz.exists()) {
                            aliasVerz.mkdirs();
                        }
                        FBefehl.aufrufBefehl("ln", new String[] { "-s", von, alias.getAbsolutePath() });
                    }
                }
            }
        }
    }

    private static boolean enthaeltVerzeichnisWechsel(String pfad) {
        // Both "/" and "\\" count as separators, whatever the platform.
        for (String teil : pfad.split("[/\\\\]")) {
            if (teil.trim().equals("..")) {
                return true;
            }
        }
        return false;
    }


}

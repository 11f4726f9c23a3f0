package de.dorrira.jfi.Uti;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class FDatei {

   private static FDatei instance = null;
   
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
         private String           TextOnImage;
         private char             DatePrecision           = '0' ;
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
         private float getZeilen_Abstand() {return (float)1.7;}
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
            setPointsize((int)(FMath.punkt5abrunden(getKurze_Seite() * getFaktor_Resize() * getFaktor_Fontsize())));
            // With the same numbers, the stroke is 44.64 * 0.133 = about 5.94, which rounds to 6.
            setStrokewidth((int)(FMath.punkt5abrunden(getKurze_Seite() * getFaktor_Resize() * getFaktor_Fontsize() * getFaktor_Stroke())));
            // The horizontal offset is 44.64 * 0.266 = about 11.87, which rounds to 12.
            setAnnotate1((int)(FMath.punkt5abrunden(getKurze_Seite() * getFaktor_Resize() * getFaktor_Fontsize() * getFaktor_Anno1())));
            // The vertical offset is 44.64 * 0.75 = 33.48, which rounds to 33.
            setAnnotate2((int)(FMath.punkt5abrunden(getKurze_Seite() * getFaktor_Resize() * getFaktor_Fontsize() * getFaktor_Anno2())));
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

      }


}
